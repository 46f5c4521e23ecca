package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

/**
 * Base bundle for the configuration sync messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class DBConfigSyncMsg extends ListResourceBundle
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
     {"CHANGE_DBSNMP_PWD", "Change Dbsnmp Pwd"},
     {"SYNC_DRILLDOWN_EDIT_INSTR", "Sync Drilldown Edit Instr"},
     {"SYNC_DRILLDOWN_ADD_INSTR", "Sync Drilldown Add Instr"},
     {"SYNC_BUTTON_INSTR", "Sync Button Instr"},
     {"USER_NAME", "Username"},
     {"USER_PASSWD", "Password"},
     {"NEW_DBSNMP_PASSWD", "New Dbsnmp Passwd"},
     {"CONFIRM_DBSNMP_PASSWD", "Confirm Dbsnmp Passwd"},
     {"SYNC_SUCCESS_EDIT", "Sync Success Edit"},
     {"SYNC_SUCCESS_ADD", "Sync Success Add"},
     {"CONFIRMATION_ERROR", "Confirmation Error"},
     {"USERNAME_SPECIFIED", "Username Specified"},
     {"PWD_SPECIFIED", "Password must be specified"},
     {"CONNECTION_FAILURE", "Connection Failure"},
     {"FAILED_CONNECTION_MSG", "Failed Connection Msg"},
     {"UNABLE_TO_SAVE_TGT_MSG", "Unable To Save Tgt Msg"},
     {"PARTIALLY_CONFIG_TGTS", "Partially Config Tgts"},
     {"TGTS_MISSING_MON_PWD", "Tgts Missing Mon Pwd"},
     {"REPOSITORY", "Repository"},
     {"EMD", "Emd"},
     {"PARTIAL_CONFIG_LEGEND", "Partial Config Legend"}
  };
}
