/*
 * Serves the English locale with ChainsMsg's rows unchanged, inheriting getContents and its table.
 */
package oracle.sysman.db.rsc.inst;

public class ChainsMsg_en extends ChainsMsg {

}
