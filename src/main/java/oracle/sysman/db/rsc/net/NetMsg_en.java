package oracle.sysman.db.rsc.net;

/**
 * OEM Messages
 */
public class NetMsg_en extends NetMsg
{
}
