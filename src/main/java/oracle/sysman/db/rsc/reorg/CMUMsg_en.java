/*
 * English bundle that inherits the base CMUMsg contents unchanged, adding no entries.
 */
package oracle.sysman.db.rsc.reorg;

public class CMUMsg_en extends CMUMsg {
}
