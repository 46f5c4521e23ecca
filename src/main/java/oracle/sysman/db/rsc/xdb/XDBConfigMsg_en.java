package oracle.sysman.db.rsc.xdb;

/**
 * English language Resource Bundle
 * 
 */
public class XDBConfigMsg_en extends XDBConfigMsg
{
}
