/*
 * Serves English locales by inheriting ArrayTypeMsg's table and getContents unchanged, so English
 * lookups return the default text.
 */
package oracle.sysman.db.rsc.schm;

public class ArrayTypeMsg_en extends ArrayTypeMsg

{


}
