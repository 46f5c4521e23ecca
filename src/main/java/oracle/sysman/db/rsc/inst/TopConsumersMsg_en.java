/*
 * English bundle inheriting every TopConsumersMsg entry unchanged, adding none.
 */
package oracle.sysman.db.rsc.inst;

public class TopConsumersMsg_en extends TopConsumersMsg {

}
