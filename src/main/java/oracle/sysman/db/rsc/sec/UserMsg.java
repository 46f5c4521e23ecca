package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the user messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class UserMsg extends ListResourceBundle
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
     {"USER", "User"},
     {"CREATE_USER", "Create User"},
     {"EDIT_USER", "Edit User: {0}"},
     {"AUTHENTICATION", "Authentication"},
     {"PASSWORD", "Password"},
     {"EXTERNAL", "External"},
     {"GLOBAL", "Global"},
     {"ENTER_PASSWORD", "Enter Password"},
     {"CONFIRM_PASSWORD", "Confirm Password"},
     {"DEFAULTTABLESPACE", "Default Tablespace"},
     {"DEFAULTTABLESPACE_ERROR", "Select a tablespace by defect"},
     {"TEMPORARYTABLESPACE", "Temporary Tablespace"},
     {"PROFILE", "Profile"},
     {"EXTERNAL_MSG", "For the External option, the permission of the role makes it the operating system, net or another external origin."},
     {"GLOBAL_MSG", "For the Global option, the permission of the role makes it as a whole a service of directories of company."},
     {"ADD_OBJ_PRIV_MSG", "It select the category of object to add privileges"},
     {"TABLESPACE_COLUMN_INDEX", "Tablespace"},
     {"QUOTASIZE_COLUMN_INDEX", "Quota"},
     {"VALUE_COLUMN_INDEX", "Value"},
     {"UNITS_COLUMN_INDEX", "Drive"},
     {"NONE", "None"},
     {"UNLIMITED", "Unlimited"},
     {"VALUE", "Value"},
     {"KBYTES", "KB"},
     {"MBYTES", "MB"},
     {"OEM_QUOTA_TITLE", "Oracle Enterprise Manager - Quotas"},
     {"QUOTA_TITLE", "Quota"},
     {"QUOTA_HEADER", "Quotas"},
     {"QUOTA_TAB", "Quotas"},
     {"PROXY_TAB", "Users of Proxy"},
     {"PROXYFOR_TAB", "Proxy for Users"},
     {"PROXY_TITLE", "Users of Proxy"},
     {"NOT_SAME_ERROR", "The password and the password confirmed have to be equal"},
     {"BLANK_PASSWD_ERROR", "The password can not be in target"},
     {"CONFIRMATION_TITLE", "Confirmation"},
     {"EXPIRE_PASSWORD_NOW", "Force Vencimiento of Password Now Unblocked"},
     {"LOCKED", "Locked"},
     {"UNLOCKED", "Unlocked"},
     {"USERS_WHO_CAN_PROXY", "Users that can act of proxy for this user"},
     {"WHO_THIS_USER_CAN_PROXY", "Users for which this user can act of proxy"},
     {"AVAILABLE_USERS", "Available Users"},
     {"PROXY_USERS", "Users of Proxy"},
     {"USERS_PROXIED_FOR", "Users of Proxy for"},
     {"TABLESPACE_SYSTEM_ASSIGNED", "Tablespace System Assigned"},
     {"TABLESPACE_SELECT", "Tablespace Select"},
     {"PASSWORD_STATUS", "State of the Password"},
     {"X500NAME", "Appoint Distinguished X.500"},
     {"BLANK_DNAME_ERROR", "The name distinguished can not be in target"},
     {"EXPIREINFO", "Enter and confirm a password to annul his vencimiento"},
     {"MOD_MSG", "The user {0} has  {1} correctly Awarded"},
     {"SELUSERS", "Select Users"},
     {"REMOVE", "Remove"},
     {"QUOTAUNLIMITED", "the privilege of the system of Tablespace no Limited or Role of Resources"},
     {"EXPIRE_MOD_MSG", "The password of the user {0} has won correctly"},
     {"CONFIRM_CASCADE_DELETE", "The user {0} still has objects. Sure that wishes to delete the user {1} and the objects at the same time using the option CRACKED?"},
     {"PUBLIC_USER_GRP", "All the users of the database can access to the group of users PUBLIC and to all the privileges and roles awarded to this group. To award privileges or roles to the group PUBLIC, do click in the separador corresponding."},
     {"NO_OP_ON_PUBLIC_USER_GRP", "Operation no allowed in the group of users PUBLIC."},
     {"USER_LOCK_OP_MSG", "Locks"},
     {"USER_UNLOCK_OP_MSG", "Unblock"},
     {"USER_EXPIRE_OP_MSG", "force vencimiento of password of"},
     {"PASSWORD_MSG", "For the option Password, the permission of the role makes it the password."}
  };
}
