/*
 * English variant that adds nothing, so lookups resolve through ReorgMsg.
 */
package oracle.sysman.db.rsc.reorg;

public class ReorgMsg_en extends ReorgMsg {
}
