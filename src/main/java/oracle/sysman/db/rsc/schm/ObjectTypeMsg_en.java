/*
 * Serves the English locale with ObjectTypeMsg's entries, adding or overriding nothing.
 */
package oracle.sysman.db.rsc.schm;

public class ObjectTypeMsg_en  extends ObjectTypeMsg
{
}
