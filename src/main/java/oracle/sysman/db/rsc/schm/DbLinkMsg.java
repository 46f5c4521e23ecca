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
    // EDIT_HEADER and VIEW_HEADER take two arguments joined by a dot. Formatting EDIT_HEADER with
    // "APP" and "LINK1" gives "Edit Database Link: APP.LINK1". DBLINK_TEST_FAIL_SQL_ERROR ends in
    // a colon and a space and has no placeholder, so it reads as a prefix to text appended after
    // it rather than filled in through {0}.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"CREATE_HEADER", "Create Database Link"},
     {"EDIT_HEADER", "Edit Database Link: {0}.{1}"},
     {"VIEW_HEADER", "View Database Link: {0}.{1}"},
     {"TEST", "Test"},
     {"PUBLIC_TEXT", "Public - This database link is available to all users."},
     {"CONNECT_AS", "Connect As"},
     {"DBLINK_NET_SERVICE_NAME", "Net Service Name"},
     {"CONNECTED_USER", "Connected User"},
     {"CURRENT_USER", "Current User"},
     {"FIXED_USER", "Fixed User"},
     {"USER", "User"},
     {"USERNAME", "Username"},
     {"PASSWORD", "Password"},
     {"CONFIRM_PASSWORD", "Confirm Password"},
     {"DBLINK_INTERNAL_ERROR", "Internal Error"},
     {"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "There is no database connection."},
     {"DBLINK_TEST_FAIL", "The database link is not active."},
     {"DBLINK_TEST_OK", "The database link is active."},
     {"DBLINK_TEST_FAIL_SQL_ERROR", "The test failed because of the following SQL error: "},
     {"NEED_SPECIFY_DBLINK_NAME", "The database link must be specified"},
     {"NEED_SPECIFY_SERVICE_NAME", "The net service name must be specified"},
     {"NEED_SPECIFY_USERNAME", "The user name must be specified"},
     {"NEED_SPECIFY_PASSWORD", "Password must be specified"},
     {"NEED_SPECIFY_PASSWORD_MATCH", "The confirm password must be specified and must match the password specified before."},
     {"NO_NEED_SPECIFY_PASSWORD", "Fixed user not chosen; there is no need to specify the password."},
     {"NO_NEED_SPECIFY_USERNAME", "Fixed user not chosen; there is no need to specify the user name."}
  };
}
