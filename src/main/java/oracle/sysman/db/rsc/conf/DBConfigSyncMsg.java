/*
 * Supplies the English texts for changing the dbsnmp password and for marking partially configured
 * targets, as a key-to-text table that ResourceBundle reads through getContents. A caller fetches
 * a key with getString, and passes a text that holds a placeholder to MessageFormat with its
 * argument. Lookup is case-sensitive, and a key found in no bundle of the chain raises
 * MissingResourceException rather than returning null.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

/**
 * Base bundle for the configuration sync messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class DBConfigSyncMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into a hash map keyed by
   * the first column, so a row with a null key or text throws NullPointerException at that point.
   * Example: UNABLE_TO_SAVE_TGT_MSG formatted with the REPOSITORY text gives " : Cannot save the
   * target in the repository", keeping the leading space and colon, so the text reads as a suffix.
   */
  public Object[][] getContents()
  {
    // Returns the one static table that every instance shares. TGTS_MISSING_MON_PWD formatted with
    // the integer 3 gives "The Monitor Password is missing for 3 selected target(s)."
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"CHANGE_DBSNMP_PWD", "Change dbsnmp Password"},
     {"SYNC_DRILLDOWN_EDIT_INSTR", "Enter the name and password of a user with enough privileges to change the dbsnmp password in this database. Enter the new dbsnmp password and its confirmation. Click OK to set the new dbsnmp password in the database and have the agent use it as the new Monitor Password. When this operation completes successfully, the dbsnmp user is unlocked."},
     {"SYNC_DRILLDOWN_ADD_INSTR", "Enter the name and password of a user with enough privileges to change the dbsnmp password in this database. Enter the new dbsnmp password and its confirmation. Click OK to set the new dbsnmp password in the database. When this operation completes successfully, the dbsnmp user is unlocked."},
     {"SYNC_BUTTON_INSTR", "The error message above shows that the agent cannot monitor this database because it cannot log in. To correct this, the Monitor Password must match the database password for dbsnmp. To change the dbsnmp database password and the Monitor Password, click the Change dbsnmp Password button. This operation also unlocks the dbsnmp user."},
     {"USER_NAME", "Username"},
     {"USER_PASSWD", "Password"},
     {"NEW_DBSNMP_PASSWD", "New dbsnmp Password"},
     {"CONFIRM_DBSNMP_PASSWD", "Confirm New dbsnmp Password"},
     {"SYNC_SUCCESS_EDIT", "The dbsnmp password was changed successfully for the database and the agent. The new password has also been set below as the Monitor Password. The dbsnmp user is unlocked in the database. You can now go on with any further configuration; otherwise, click Cancel to leave the wizard."},
     {"SYNC_SUCCESS_ADD", "The dbsnmp password was changed successfully in the database. The new password has also been set below to be used as the Monitor Password. The dbsnmp user is unlocked in the database. You can go on configuring this target; otherwise, click Cancel to leave the wizard."},
     {"CONFIRMATION_ERROR", "The confirm password does not match"},
     {"USERNAME_SPECIFIED", "Specify a user name"},
     {"PWD_SPECIFIED", "Specify a password"},
     {"CONNECTION_FAILURE", "Connection Failure"},
     {"FAILED_CONNECTION_MSG", "Cannot connect with the specified credentials"},
     {"UNABLE_TO_SAVE_TGT_MSG", " : Cannot save the target in the {0}"},
     {"PARTIALLY_CONFIG_TGTS", "Partially Configured Targets"},
     {"TGTS_MISSING_MON_PWD", "The Monitor Password is missing for {0} selected target(s)."},
     {"REPOSITORY", "repository"},
     {"EMD", "emd"},
     {"PARTIAL_CONFIG_LEGEND", "Targets with this configuration icon are only partially configured. To add one of these targets, click the icon in the configuration column and finish the configuration."}
  };
}
