/*
 * Adds no members of its own; all behavior comes from LovMsg.
 */
package oracle.sysman.db.rsc;

public class LovMsg_en extends LovMsg {
}
