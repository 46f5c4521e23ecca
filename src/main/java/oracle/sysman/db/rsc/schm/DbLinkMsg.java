package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the database link messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class DbLinkMsg extends ListResourceBundle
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
     {"CREATE_HEADER", "Create Database Link"},
     {"EDIT_HEADER", "Edit Header"},
     {"VIEW_HEADER", "View Header"},
     {"TEST", "Test"},
     {"PUBLIC_TEXT", "Public Text"},
     {"CONNECT_AS", "Connect As"},
     {"DBLINK_NET_SERVICE_NAME", "Dblink Net Service Name"},
     {"CONNECTED_USER", "Connected User"},
     {"CURRENT_USER", "Current User"},
     {"FIXED_USER", "Fixed User"},
     {"USER", "User"},
     {"USERNAME", "Username"},
     {"PASSWORD", "Password"},
     {"CONFIRM_PASSWORD", "Confirm Password"},
     {"DBLINK_INTERNAL_ERROR", "Internal Error"},
     {"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "Dblink Invalid Connection Or Dblink Name"},
     {"DBLINK_TEST_FAIL", "Dblink Test Fail"},
     {"DBLINK_TEST_OK", "Dblink Test Ok"},
     {"DBLINK_TEST_FAIL_SQL_ERROR", "Dblink Test Fail Sql Error"},
     {"NEED_SPECIFY_DBLINK_NAME", "Need Specify Dblink Name"},
     {"NEED_SPECIFY_SERVICE_NAME", "Need Specify Service Name"},
     {"NEED_SPECIFY_USERNAME", "Need Specify Username"},
     {"NEED_SPECIFY_PASSWORD", "Password must be specified"},
     {"NEED_SPECIFY_PASSWORD_MATCH", "Need Specify Password Match"},
     {"NO_NEED_SPECIFY_PASSWORD", "No Need Specify Password"},
     {"NO_NEED_SPECIFY_USERNAME", "No Need Specify Username"}
  };
}
