package oracle.sysman.db.rsc.inst;

/**
 * The English implementation of the message resource bundle for creating
 * resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsg
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsgID
 */
public class RsrcMapMsg_en extends RsrcMapMsg
{
}
