package oracle.sysman.db.rsc.sec;

/**
 * ListResourceBundle for User Management (English)
 */
public class UserMsg_en extends UserMsg{}
