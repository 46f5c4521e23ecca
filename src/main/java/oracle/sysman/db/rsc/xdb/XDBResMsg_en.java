package oracle.sysman.db.rsc.xdb;

/** English messages; the base XDBResMsg bundle is used unchanged. */

public class XDBResMsg_en extends XDBResMsg
{

}
