/*
 * Supplies the default English text for the directory-object screens as a ListResourceBundle keyed
 * by the string constants of DirectoryObjectMsgID, whose values equal their own names.
 * ResourceBundle.getBundle returns a locale subclass such as DirectoryObjectMsg_de when one
 * matches. It falls back to this table for locales with no matching subclass, and for keys a
 * locale table lacks.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * As the class named by the bare base name, it is the last parent in every lookup chain, so a key
 * that should resolve for every locale has to be present here.
 */
public class DirectoryObjectMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
   * the array is read once per bundle instance.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key/value pair, and a null in either slot makes ListResourceBundle throw
   * NullPointerException when it loads the table. Values holding {0} take one argument when passed
   * to java.text.MessageFormat: "Edit Directory Object: {0}" with argument SCRATCH becomes "Edit
   * Directory Object: SCRATCH".
   */
  static final Object[][] contents =
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "Create Directory Object"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "Edit Directory Object: {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "Delete Directory Object: {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "Directory Name"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "Directory Path"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "Read Access"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "Write Access"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "Directory Name cannot be blank"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "Directory Path cannot be blank"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES,
      "Directory Privileges"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "Privileges on the directory object have been changed"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "Database connection is not available"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "Directory Object attributes are null"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB,
      "General"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "Privileges"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "Test File System"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "User Name"
    },
    {
      DirectoryObjectMsgID.REMOVE,
      "Remove"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "Host Login"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "Path Confirmation"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "Available Users"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "Select Users"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "This page shows the list of users who have privileges for this directory"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "The directory {0} exist"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "The directory {0} does not exist"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "You are not logged in with SYSDBA privilege. You cannot assign privileges to directory object"
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "You have made no change to permissions for the user(s). Show SQL will be displayed only if permissions are changed"
    }
  };

}
