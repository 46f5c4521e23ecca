/*
 * The English bundle declares nothing of its own, so it inherits everything from CommonMsg.
 */
package oracle.sysman.db.rsc.rec;

public class CommonMsg_en extends CommonMsg{

}
