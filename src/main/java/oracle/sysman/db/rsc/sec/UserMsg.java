/*
 * Supplies the English labels, tab titles, validation errors and confirmation texts of the user
 * create and edit pages, including the quota, proxy user and password status screens, keyed by
 * plain strings. ListResourceBundle reads the rows through getContents on the first lookup and
 * caches them in a map. A key absent from every bundle in the chain makes getString throw
 * MissingResourceException instead of yielding any fallback text.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the user messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class UserMsg extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared static table rather than a copy. The rows are loaded into
   * the lookup map only once, so a later change to the array is not seen by a bundle that is
   * already loaded. A null key or null text in any row makes that load fail with
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Patterns with two arguments need both of them. MOD_MSG formatted with "HR" and "created"
    // gives "User HR has been created successfully". CONFIRM_CASCADE_DELETE formatted with only
    // one argument leaves "{1}" in the text, because MessageFormat prints the placeholder of a
    // missing argument as it stands.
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
     {"DEFAULTTABLESPACE_ERROR", "Select a default tablespace"},
     {"TEMPORARYTABLESPACE", "Temporary Tablespace"},
     {"PROFILE", "Profile"},
     {"EXTERNAL_MSG", "Choosing External means the role is authorized by the operating system, the network or another external source."},
     {"GLOBAL_MSG", "Choosing Global means the role is authorized globally by an enterprise directory service."},
     {"ADD_OBJ_PRIV_MSG", "Select the object category to add privileges"},
     {"TABLESPACE_COLUMN_INDEX", "Tablespace"},
     {"QUOTASIZE_COLUMN_INDEX", "Quota"},
     {"VALUE_COLUMN_INDEX", "Value"},
     {"UNITS_COLUMN_INDEX", "Drive"},
     {"NONE", "None"},
     {"UNLIMITED", "Unlimited"},
     {"VALUE", "Value"},
     {"KBYTES", "KB"},
     {"MBYTES", "MB"},
     {"OEM_QUOTA_TITLE", "Console - Quota"},
     {"QUOTA_TITLE", "Quota"},
     {"QUOTA_HEADER", "Quota"},
     {"QUOTA_TAB", "Quota"},
     {"PROXY_TAB", "Proxy Users"},
     {"PROXYFOR_TAB", "Proxied for Users"},
     {"PROXY_TITLE", "Proxy Users"},
     {"NOT_SAME_ERROR", "Password and confirm password must be the same"},
     {"BLANK_PASSWD_ERROR", "Password cannot be empty"},
     {"CONFIRMATION_TITLE", "Confirmation"},
     {"EXPIRE_PASSWORD_NOW", "Expire password now"},
     {"LOCKED", "Locked"},
     {"UNLOCKED", "Unlocked"},
     {"USERS_WHO_CAN_PROXY", "Users who can proxy for this user"},
     {"WHO_THIS_USER_CAN_PROXY", "Users who this user can proxy for"},
     {"AVAILABLE_USERS", "Available Users"},
     {"PROXY_USERS", "Proxy Users"},
     {"USERS_PROXIED_FOR", "Users proxied for"},
     {"TABLESPACE_SYSTEM_ASSIGNED", ""},
     {"TABLESPACE_SELECT", ""},
     {"PASSWORD_STATUS", "Password Status"},
     {"X500NAME", "X.500 Distinguished Name"},
     {"BLANK_DNAME_ERROR", "Distinguished name cannot be empty"},
     {"EXPIREINFO", "Enter and confirm a password to undo the expiry of the password."},
     {"MOD_MSG", "User {0} has been {1} successfully"},
     {"SELUSERS", "Select Users"},
     {"REMOVE", "Remove"},
     {"QUOTAUNLIMITED", "Resource role or UNLIMITED TABLESPACE system privilege granted"},
     {"EXPIRE_MOD_MSG", "The password of user {0} has been expired successfully"},
     {"CONFIRM_CASCADE_DELETE", "User {0} still owns some objects. Are you sure you want to remove both user {1} and the objects with the CASCADE option?"},
     {"PUBLIC_USER_GRP", "Every database user can access the PUBLIC user group; all privileges and roles granted to PUBLIC are available to every database user. To grant privileges or roles to PUBLIC, click the matching tab."},
     {"NO_OP_ON_PUBLIC_USER_GRP", "Operation not allowed on the PUBLIC user group."},
     {"USER_LOCK_OP_MSG", "Locks"},
     {"USER_UNLOCK_OP_MSG", "unlock"},
     {"USER_EXPIRE_OP_MSG", "expire the password of"},
     {"PASSWORD_MSG", "Choosing Password means the role is authorized by password."}
  };
}
