package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the profile messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class ProfileMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"GENERAL", "General"},
     {"PASSWORD", "Password"},
     {"CREATE_PROFILE", "Create Profile"},
     {"EDIT_PROFILE", "Edit Profile"},
     {"DETAILS", "Details"},
     {"DATABASE_SERVICES", "Database Services"},
     {"HISTORY", "History"},
     {"COMPLEXITY", "Complexity"},
     {"FAILED_LOGIN", "Failed Login"},
     {"CPU_SESS", "Cpu Sess"},
     {"CPU_CALL", "Cpu Call"},
     {"CONNECT_TIME", "Connect Time (min)"},
     {"IDLE_TIME", "Idle Time"},
     {"CONCUR_SESS", "Concurrent Sessions (Per User)"},
     {"READS_SESS", "Reads Sess"},
     {"READS_CALL", "Reads Call"},
     {"PRIVATE_SGA", "Private SGA (KB)"},
     {"COMP_LIMIT", "Comp Limit"},
     {"EXPIRE_DAYS", "Expire Days"},
     {"LOCK_DAYS", "Lock Days"},
     {"NUM_PASSWORDS", "Num Passwords"},
     {"KEEP_DAYS", "Keep Days"},
     {"COMPL_FUNCT", "Compl Funct"},
     {"LOCK_AFTER", "Lock After"},
     {"LOCK_FOR", "Lock For"},
     {"NAME_ERROR", "A plan name must be specified."},
     {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "Password Reuse Max Not Unlimited Error"},
     {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "Password Reuse Time Not Unlimited Error"},
     {"PROFILE_GENERAL_TITLE", "Profile General Title"},
     {"PROFILE_PASSWORD_TITLE", "Profile Password Title"},
     {"PROFILE_VIEW_TITLE", "Profile View Title"},
     {"SQL_ERROR", "SQL Error"}
  };
}
