package oracle.sysman.db.rsc.xdb;

/**
 * English messages; same as the default bundle XDBErrMsg.
 */
public class XDBErrMsg_en extends XDBErrMsg
{
}
