/*
 * English bundle that adds nothing and serves every key from InitParametersMsg.
 */
package oracle.sysman.db.rsc.inst;

public class InitParametersMsg_en extends InitParametersMsg
{
}
