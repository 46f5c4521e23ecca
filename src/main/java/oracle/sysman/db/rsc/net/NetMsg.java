/*
 * Supplies the default English text for the network administration screens as a
 * java.util.ListResourceBundle. A static table pairs each key from NetMsgID with its display
 * string, and getContents hands that table to the ResourceBundle machinery. That machinery reads
 * the table when the bundle is first queried and answers later lookups from its own map. Callers
 * pass a NetMsgID constant to getString or getObject, and a key absent from the table makes those
 * calls throw MissingResourceException. Many strings carry numbered markers such as {0} and {1},
 * which are filled with the caller's arguments by position.
 */
package oracle.sysman.db.rsc.net;

import java.util.ListResourceBundle;

/**
 * With no locale suffix in its name, this class is the base bundle that ResourceBundle.getBundle
 * falls back to when no locale-specific variant, such as NetMsg_fr, is found. Any translated
 * variant must reuse exactly the same key strings, because lookups match on the key value alone.
 */
public class NetMsg extends ListResourceBundle

{
  /**
   * Required by ListResourceBundle: every row must be a two-element array whose first element is a
   * String key and whose second is the value. A null key or value, or a row of another shape,
   * makes the superclass throw while it builds its lookup map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. The superclass copies the pairs
    // into its own map on first use, so changes made to the rows after that load are not seen by
    // lookups.
    return contents;
  }
  /**
   * Each row pairs a NetMsgID key with its text, and markers are numbered from zero in argument
   * order. For example, SURE_DELETE with the arguments "listener" and "LSNR1" reads "Are you sure
   * you want to delete listener LSNR1?", and NOT_SUPP_CONFIG takes three arguments: the feature,
   * the Oracle Home and the configuration location. Strings split with + are constant expressions
   * joined at compile time, so NO_OHS_FOUND and NET_SESSION_TIMEOUT are each a single value, and
   * the latter keeps its two embedded newlines as a paragraph break.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    // this is the message shown on the dialog when the validations error
    {NetMsgID.VALIDATION_ERROR, "Validation Error"},
    {NetMsgID.PLEASE_CORRECT_ERROR,
     "Examine and correct the following errors, then retry the operation:"},
    {NetMsgID.NO_OHOME, "Oracle Home \"{0}\" does not exist."},
    {NetMsgID.NO_CONFIG_LOC,
     "The specified network configuration location \"{0}\" does not exist. Provide an existing location."},
    {NetMsgID.ORACLE_HOME,"Oracle Home"},
    {NetMsgID.CONFIG_LOC, "Configuration File Location"},
    {NetMsgID.NO_CONFIG_LOC, "Configuration file location cannot be empty."},
    {NetMsgID.CONFIG_LOC_DESC,
     "Specify the file location for the Oracle Home. This is the location where network configuration files are located."},
    {NetMsgID.NET_SERVICE_ADMIN_HDR, "Net Services Administration"},
    {NetMsgID.NET_SERVICE_ADMIN_DESC,
     "The table below contains configuration file locations used for network administration. Use this to access functions such as adding a listener or adding net service name. Choose the configuration file, then select the category that you want to administer and click Go."},
    {NetMsgID.LISTENER, "Listeners"},
    {NetMsgID.LDAP_NAMING, "Directory Naming"},
    {NetMsgID.LOCAL_NAMING, "Local Naming"},
    {NetMsgID.PROFILE, "Profile"},
    {NetMsgID.CONFIG_FILE_LOC, "File Location"},
    {NetMsgID.ACTIONS, "Actions"},
    {NetMsgID.LOGIN, "Login"},
    {NetMsgID.CREATE, "Create"},
    {NetMsgID.CREATE_LIKE, "Create Like"},
    {NetMsgID.ADD, "Add"},
    {NetMsgID.EDIT, "Edit"},
    {NetMsgID.STOP, "Stop"},
    {NetMsgID.START, "Start"},
    {NetMsgID.RESTART, "Restart"},
    {NetMsgID.GO, "Go"},
    {NetMsgID.FINISH, "Finish"},
    {NetMsgID.SAVE_TO_REMOTE_HOST, "Save Changes To The Remote Host"},
    {NetMsgID.SAVE_TO_FILE,"Save Result To File"},
    {NetMsgID.SAVE, "Save"},
    {NetMsgID.OK, "OK"},
    {NetMsgID.CANCEL, "Cancel"},
    {NetMsgID.APPLY, "Apply"},
    {NetMsgID.DELETE, "Delete"},
    {NetMsgID.ADMINISTER, "Administer"},
    {NetMsgID.NO, "No"},
    {NetMsgID.YES, "Yes"},
    {NetMsgID.REMOVE, "Remove"},
    {NetMsgID.SEARCH, "Search"},
    {NetMsgID.CLEAR, "Clear"},
    {NetMsgID.CLEAR, "Clear"},
    {NetMsgID.CHANGE_CONFIG_LOCATION, "Change Location"},
    {NetMsgID.CHANGE_CONFIG_LOC_TITLE, "File Location"},
    {NetMsgID.NAME_FIELD, "Name"},
    {NetMsgID.PROTOCOL_FIELD, "Protocol"},
    {NetMsgID.NAME_ALREADY_EXISTS, "\"{0}\" name already exists. Choose another name"},
    {NetMsgID.NAME_INVALID_CHARS, "\"{0}\" name has invalid characters. Choose another name"},
    {NetMsgID.CONFIRMATION, "Confirmation"},
    {NetMsgID.SURE_DELETE, "Are you sure you want to delete {0} {1}?"},
    {NetMsgID.APPLY_ERROR, "Error Applying Changes"},
    {NetMsgID.CREATE_ERROR, "Creation Error"},
    {NetMsgID.SAVE_MSG, "Save Message"},
    {NetMsgID.ADD_ANOTHER_ROW, "Add Another Row"},
    {NetMsgID.NET_LOGIN_TITLE, "Net Services Administration: Host Login"},
    {NetMsgID.NET_LOGIN_DESC,
     "Specify the username and password to login to the host computer."},
    {NetMsgID.NET_LOGIN_USERNAME, "Username"},
    {NetMsgID.NO_NAME, "This cannot be blank."},
    {NetMsgID.NET_LOGIN_PSWD, "Password"},
    {NetMsgID.NO_NET_LOGIN_USERNAME, "Username must be specified"},
    {NetMsgID.NO_NET_LOGIN_PSWD, "Password must be specified"},
    {NetMsgID.CANNOT_EXEC, "Cannot execute \"{0}\", reason being \"{1}\"."},
    {NetMsgID.DELETE_ERROR, "Delete Error"},
    {NetMsgID.ERROR_TITLE, "Error Message"},
    {NetMsgID.INFO_TITLE, "Information"},
    {NetMsgID.NO_ORACLE_HOME, "Oracle Home \"{0}\" does not exist!"},
    {NetMsgID.NO_TNS_ADMIN, "Configuration location \"{0}\" does not exist!"},
    {NetMsgID.REMOTE_OP_ERROR, "Remote operation error; reason being \"{0}\"."},
    {NetMsgID.ERR_TARGET_DOES_NOT_EXIST, "Error finding target {0} from the repository. The target does not exist or you may not have the access to the target."},
    {NetMsgID.ERR_GET_DATA_FROM_REPOS, "Error getting data from the repository for target {0}. Exception: {1}"},
    {NetMsgID.NOT_SUPP_CONFIG, "{0} administartion is not possible for Oracle Home {1} and configuration location {2}. May be required configuration files are not present."},
    {NetMsgID.NO_SEARCH_RES, "(No Search Results.)"},
    {NetMsgID.NO_SEARCH_CONDUCTED, "(No Search Conducted.)"},
    {NetMsgID.NO_ITEMS_FOUND, "(No items found.)"},
    {NetMsgID.NO_OHS_FOUND, "(No Oracle Homes found. Check if this host has any "+
                            "Oracle Homes.)"},
    {NetMsgID.NET_SESSION_TIMEOUT_TITLE, "Session Information Unavailable"},
    {NetMsgID.NET_SESSION_TIMEOUT,
     "Enterprise Manager is unable to proceed. The most likely cause of this is that the browser session has timed out or that EM was unable to process a user-invoked bookmark.\n\n" +
     "Click OK to go to the EM home page."
    },
    {NetMsgID.SEARCH_CRITERIA, "Search Criteria"},
    {NetMsgID.SIMPLE_SEARCH, "Simple Search"},
    {NetMsgID.ADVANCED_SEARCH, "Advanced Search"},
    {NetMsgID.SEARCH_RESULTS, "Results"},
    {NetMsgID.CTRL_CHANGE_EVENT_HINT, "Click \"GO\" to update the controls below when you change the selection."},
    {NetMsgID.OID_USER, "User DN"},
    {NetMsgID.RELATED_LINK, "Related Links"},
    {NetMsgID.ACTION_NAME, "Action"},
    {NetMsgID.OLD_STATUS, "Old Status"},
    {NetMsgID.OPERATION, "Operation"},
    {NetMsgID.VIEW_DETAILS_HDR, "Action Details"},
    {NetMsgID.ACTION_UPDATE, "{0} {1}. {2} {3}"},
    {NetMsgID.SEE_DETAILS_MSG, "Click on \"{0}\" for details."},
    {NetMsgID.ACTION_SUCC, "has been successfully performed"},
    {NetMsgID.ACTION_FAIL, "has failed"},
    {NetMsgID.ACTION_ACTIVITY_HEADER, "Activity Information"},
    {NetMsgID.NO_RESULT_TO_SAVE,"Click Search to populate results table, then click {0}."},
    {NetMsgID.HOST_CONTEXT, "Host"},
    {NetMsgID.ACTION_RESULT_TITLE, "{0} Result"},
    {NetMsgID.ACTION_RESULT_SUCC_MSG, "{0} completed sucessfully."},
    {NetMsgID.ACTION_RESULT_FAIL_MSG, "{0} failed. {1}"},
    {NetMsgID.CANNOT_CANCEL_TIP, "This operation cannot be canceled. It will continue even if the browser window is closed."},
    {NetMsgID.PROCESSING_HDR, "Processing: {0}"},
    {NetMsgID.MAY_TAKE_SOME_TIME, "This may take some time."},
    {NetMsgID.PROGRESSING_MSG, "{0} is in progress."},
    {NetMsgID.LOG_OUTPUT_HDR, "Log"},
    {NetMsgID.LAST_UNKNOWN_LABEL, "Related Link"},
    {NetMsgID.LSNRORA_NOT_FOUND, "listener.ora file at \"{0}\" for the listener \"{1}\" not found"},
    {NetMsgID.ENV_VAR_LIST, "This table shows the list of environment variables."},
    {NetMsgID.OTHER_SERVICES_LIST, "This table shows the list of other services."},
    {NetMsgID.SERVICED_DATABASES_LIST, "This table shows the list of serviced databases."},
    {NetMsgID.ORACLE_HOME_LIST, "This table shows the list of Oracle Homes."},
    {NetMsgID.NET_SERVICES_LIST, "This table shows the list of Net Services."},
    {NetMsgID.SERVICES_LIST, "This table shows the list of services."},
    {NetMsgID.CONNECT_DATAS_LIST, "This table shows the list of Connect Datas."},
    {NetMsgID.ALERTS_LIST, "This table shows the list of alerts."},
    {NetMsgID.RELATED_ALERTS_LIST, "This table shows the list of related alerts."},
    {NetMsgID.OUTPUT, "Output of the last action performed."},
    {NetMsgID.NO_DIRECTORY, "Directory \"{0}\" does not exist."},
    {NetMsgID.NO_CHANGE_MADE, "You have not made any changes to the current property sheet."},
    {NetMsgID.SUB_EDIT_TIP,  "Changes made here will not take effect until you click \"{0}\" "+
     "on the page \"{1}\"."},
    {NetMsgID.ADDRESS, "An address"},
    {NetMsgID.SUB_EDIT_CHANGED,  "{0} has been changed."},
    {NetMsgID.SUB_EDIT_ADDED,  "{0} has been added."},
    {NetMsgID.INVALID_INPUT_SPECIAL_CHARS_FOUND,
     "Special characters '#','@', '(',')','+' or '=' are not allowed."},
     {NetMsgID.SUB_EDIT_INFORMATION,
      "{0} This change will not take effect until you click \"{1}\" on this page."}
  };
}
