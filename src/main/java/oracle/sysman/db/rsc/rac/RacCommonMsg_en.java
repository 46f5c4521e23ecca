package oracle.sysman.db.rsc.rac;

/**
 * The RacCommonMsg_en class is used to hold the English strings of
 * common RAC maintenance GUI elements.
 *
 */
public class RacCommonMsg_en extends oracle.sysman.db.rsc.rac.RacCommonMsg
{

}
