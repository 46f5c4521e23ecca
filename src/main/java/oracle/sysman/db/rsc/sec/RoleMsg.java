package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the role messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class RoleMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    // CONFIRM_CASCADE_DELETE uses {0} twice, so one argument fills both places, while UserMsg's
    // text for the same key needs two. SURE_USEROPS takes two arguments. The lowercase
    // USER_*_OP_MSG texts read as verb phrases for its {0} slot, as in "Are you sure you want to
    // unlock" followed by a name, so they stay lowercase with no final stop. Keys shared with
    // UserMsg are separate entries; editing one bundle leaves the other as it is.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"CONFIRMATION", "Confirmation"},
     {"CONFIRM_CASCADE_DELETE", "Role {0} is granted to users or roles. Are you sure you want to delete role {0}?"},
     {"CORRECT_ERROR", "Please correct the following error:"},
     {"EXPIRE_MOD_MSG", "The password of role {0} has been expired."},
     {"EXTERNAL", "External"},
     {"GLOBAL", "Global"},
     {"GRANTEE_MOD_MSG", "The grantees of role {0} have been modified successfully."},
     {"GRANTEE_ROLES", "Roles Granted Role {0}"},
     {"GRANTEE_USERS", "Users Granted Role {0}"},
     {"JOBCLASS_NULL_ERROR", "Job Classes object cannot be null"},
     {"LOCKED", "Locked"},
     {"MOD_MSG", "Role {0} has been modified successfully."},
     {"NONE", "None"},
     {"NO_PASSWORD_ERROR", "Password must be specified."},
     {"PASSWORD", "Password"},
     {"PASSWORD_NOT_MATCH_ERROR", "The passwords you entered do not match."},
     {"PLEASE_CORRECT_ERROR", "Examine and correct the following errors, then retry the operation:"},
     {"PRIVS_NULL_ERROR", "Privileges cannot be null"},
     {"PRIV_ERROR", "You do not have enough privileges to perform this operation. You must have the appropriate system and object privileges to create, edit, or drop database objects or objects outside of your schema."},
     {"QUOTE_ERROR", "Quotes not ended properly"},
     {"ROLE", "Role"},
     {"SCHEMA_COL_OBJ_USAGE_ERROR", "Usage: SchemaName.ObjectName.ColumnName"},
     {"SCHEMA_NULL_ERROR", "Schema object cannot be null"},
     {"SCHEMA_OBJ_USAGE_ERROR", "Usage: SchemaName.ObjectName"},
     {"SHOW_GRANTEES", "Show Grantees of Role {0}"},
     {"SQL_ERROR", "SQL Error"},
     {"SURE_USEROPS", "Are you sure you want to {0} {1}?"},
     {"TITLE", "Roles"},
     {"UNLOCKED", "Unlocked"},
     {"USER_EXPIRE_OP_MSG", "expire the password of"},
     {"USER_LOCK_OP_MSG", "lock"},
     {"USER_UNLOCK_OP_MSG", "unlock"},
     {"VALIDATION_ERROR", "Validation Error"},
     {"WKSPC_NULL_ERROR", "Workspace object cannot be null"},
     {"WKSPC_USAGE_ERROR", "Usage: Workspace1,Workspace2,..."}
  };
}
