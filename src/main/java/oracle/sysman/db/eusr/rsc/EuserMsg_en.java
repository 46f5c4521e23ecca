package oracle.sysman.db.eusr.rsc;

/**
 * English bundle; uses the base messages unchanged.
 */
public class EuserMsg_en extends EuserMsg
{
}
