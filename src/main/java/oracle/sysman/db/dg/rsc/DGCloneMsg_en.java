/*
 * Adds no entries or code, so this English variant behaves exactly like DGCloneMsg.
 */
package oracle.sysman.db.dg.rsc;

public class DGCloneMsg_en extends DGCloneMsg
{

}
