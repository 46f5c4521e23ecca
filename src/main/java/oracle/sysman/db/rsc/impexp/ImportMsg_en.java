/*
 * Adds no members; every entry is inherited unchanged from ImportMsg.
 */
package oracle.sysman.db.rsc.impexp;

public class ImportMsg_en extends ImportMsg
{
}
