package oracle.sysman.db.rsc.inst;

/**
 * English bundle; uses the messages of the default RsrcGroupMsg.
 */

public class RsrcGroupMsg_en extends RsrcGroupMsg
{
}
