package oracle.sysman.db.rsc.rconfig;

/**
 * Contains English Strings
 */
public class RconfigMsg_en extends RconfigMsg
{

}
