/*
 * Declares no members of its own, so all keys and behavior come from DGMsg.
 */
package oracle.sysman.db.dg.rsc;

public class DGMsg_en extends DGMsg
{
}
