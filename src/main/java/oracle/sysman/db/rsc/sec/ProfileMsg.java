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
    // Keys here are plain literals, so a key misspelt by a caller only shows up at lookup, when
    // getString throws MissingResourceException. Only EDIT_PROFILE takes an argument. The two
    // PASSWORD_REUSE_*_ERROR texts state opposite halves of one rule: at most one of the two reuse
    // limits may be an integer, and the other must be UNLIMITED.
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
     {"EDIT_PROFILE", "Edit Profile: {0}"},
     {"DETAILS", "Details"},
     {"DATABASE_SERVICES", "Database Services"},
     {"HISTORY", "History"},
     {"COMPLEXITY", "Complexity"},
     {"FAILED_LOGIN", "Failed Login"},
     {"CPU_SESS", "CPU/Session (sec/100)"},
     {"CPU_CALL", "CPU/Call (sec/100)"},
     {"CONNECT_TIME", "Connect Time (min)"},
     {"IDLE_TIME", "Idle Time (minutes)"},
     {"CONCUR_SESS", "Concurrent Sessions (Per User)"},
     {"READS_SESS", "Reads/Session (blocks)"},
     {"READS_CALL", "Reads/Call (blocks)"},
     {"PRIVATE_SGA", "Private SGA (KB)"},
     {"COMP_LIMIT", "Composite Limit (service units)"},
     {"EXPIRE_DAYS", "Expire in (days)"},
     {"LOCK_DAYS", "Lock (days after expiration)"},
     {"NUM_PASSWORDS", "Number of passwords to keep"},
     {"KEEP_DAYS", "Number of days to keep for"},
     {"COMPL_FUNCT", "Complexity function"},
     {"LOCK_AFTER", "Number of failed login attempts to lock after"},
     {"LOCK_FOR", "Number of days to lock for"},
     {"NAME_ERROR", "A profile name must be specified."},
     {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "If the number of days to keep passwords is set to an integer, the number of passwords to keep must be set to UNLIMITED"},
     {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "If the number of passwords to keep is set to an integer, the number of days to keep must be set to UNLIMITED"},
     {"PROFILE_GENERAL_TITLE", "Console - Profile General"},
     {"PROFILE_PASSWORD_TITLE", "Console - Profile Password"},
     {"PROFILE_VIEW_TITLE", "Console - View Profile"},
     {"SQL_ERROR", "SQL Error"}
  };
}
