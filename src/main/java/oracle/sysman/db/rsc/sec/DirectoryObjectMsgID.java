package oracle.sysman.db.rsc.sec;

/**
 * Key constants shared by every DirectoryObjectMsg bundle. Each value equals the constant's name,
 * so a key read from a bundle row maps straight back to its constant. Renaming a value means
 * changing every localized bundle too, since rows are matched by this string.
 */
public class DirectoryObjectMsgID
{
  /**
   * Output text: "Create Directory Object"
   */
  public static final String CREATE_DIRECTORY_OBJECT = "CREATE_DIRECTORY_OBJECT";

  /**
   * Output text: "Edit Directory Object: {0}"
   */
  public static final String EDIT_DIRECTORY_OBJECT = "EDIT_DIRECTORY_OBJECT";

  /**
   * Output text: "Delete Directory Object: {0}"
   */
  public static final String DELETE_DIRECTORY_OBJECT = "DELETE_DIRECTORY_OBJECT";

  /**
   * Output text: "Directory Name"
   */
  public static final String DIRECTORY_NAME = "DIRECTORY_NAME";

  /**
   * Output text: "Directory Path"
   */
  public static final String DIRECTORY_PATH = "DIRECTORY_PATH";

  /**
   * Output text: "Directory Name cannot be blank"
   */
  public static final String DIR_NAME_BLANK = "DIR_NAME_BLANK";

  /**
   * Output text: "Directory Path cannot be blank"
   */
  public static final String DIR_PATH_BLANK = "DIR_PATH_BLANK";

  /**
   * Output text: "Directory Privileges"
   */
  public static final String DIRECTORY_PRIVILEGES = "DIRECTORY_PRIVILEGES";

  /**
   * Output text: "Privileges on the directory object have been changed"
   */
  public static final String DIRECTORY_PRIVILEGES_CHANGED = "DIRECTORY_PRIVILEGES_CHANGED";

  /**
   * Output text: "Database connection is not available"
   */
  public static final String NULL_CONNECTION = "NULL_CONNECTION";

  /**
   * Output text: "Directory Object attributes are null"
   */
  public static final String NULL_ATTRIBUTES = "NULL_ATTRIBUTES";

  /**
   * Output text: "General"
   */
  public static final String GENERAL_TAB = "GENERAL_TAB";

  /**
   * Output text: "Privileges"
   */
  public static final String PRIVILEGE_TAB = "PRIVILEGE_TAB";

  /**
   * Output text: "Test File System"
   */
  public static final String TEST_FILE_SYSTEM = "TEST_FILE_SYSTEM";

   /**
   * Output text: "Read Access"
   */
  public static final String READ_ACCESS = "READ_ACCESS";

   /**
   * Output text: "Write Access"
   */
  public static final String WRITE_ACCESS = "WRITE_ACCESS";

  /**
   * Output text: "User Name"
   */
  public static final String USER_NAME = "USER_NAME";

  /**
   * Output text: "Remove"
   */
  public static final String REMOVE = "REMOVE";

  /**
   * Output text: "Host Login"
   */
  public static final String HOST_LOGIN_HEADER = "HOST_LOGIN_HEADER";

  /**
   * Output text: "Path Confirmation"
   */
  public static final String PATH_CONFIRM_HEADER = "PATH_CONFIRM_HEADER";

  /**
   * Output text: "Available Users"
   */
  public static final String AVAILABLE_USERS = "AVAILABLE_USERS";

  /**
   * Output text: "Select Users"
   */
  public static final String SELECT_USER_HEADER = "SELECT_USER_HEADER";

  /**
   * Output text: "This page shows the list of users who have privileges for this directory"
   */
  public static final String USER_LIST_MSG = "USER_LIST_MSG";

  /**
   * Output text: "The directory {0} exist"
   */
  public static final String DIR_EXIST_MSG = "DIR_EXIST_MSG";

  /**
   * Output text: "The directory {0} does not exist"
   */
  public static final String DIR_NOT_EXIST_MSG = "DIR_NOT_EXIST_MSG";

  /**
   * Output text: "You are not logged in with SYSDBA privilege. You cannot assign privileges to directory object"
   */
  public static final String NOT_SYSDBA_INFO = "NOT_SYSDBA_INFO";

  /**
   * Output text: "You have made no change to permissions for the user(s). Show SQL will be displayed only if permissions are changed"
   */
  public static final String PERM_NO_CHANGE = "PERM_NO_CHANGE";
}
