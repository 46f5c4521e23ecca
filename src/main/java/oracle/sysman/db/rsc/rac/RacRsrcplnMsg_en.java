package oracle.sysman.db.rsc.rac;

/**
 * RacRsrcplnMessage_en provides English Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_en extends oracle.sysman.db.rsc.rac.RacRsrcplnMsg
{
}
