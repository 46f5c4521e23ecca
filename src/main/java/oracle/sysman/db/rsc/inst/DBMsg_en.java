/*
 * Subclasses DBMsg unchanged, so English-locale lookups behave exactly as DBMsg.
 */
package oracle.sysman.db.rsc.inst;

public class DBMsg_en extends DBMsg
{
}
