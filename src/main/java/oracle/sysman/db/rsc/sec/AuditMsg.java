/*
 * Supplies the English display text for the database auditing screens: audit settings, audit
 * trails, login and SYS operation reports, confirmations, hints and error messages. It works as a
 * java.util.ListResourceBundle. getContents hands back one static table of key and text pairs, and
 * the ResourceBundle machinery loads that table into a lookup map the first time a key is
 * requested. Callers then fetch text with getString or getObject on the bundle. Entries holding
 * {0}, {1} and similar markers use java.text.MessageFormat placeholder syntax; the bundle returns
 * them unformatted, so the caller fills the arguments in index order.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Serves as the base bundle for its family name. When ResourceBundle.getBundle is asked for this
 * base name, a locale-specific subclass with the same base name and a locale suffix would be tried
 * first. Keys it lacks fall through its parent chain to this class. A key found nowhere in the
 * chain makes getString throw MissingResourceException, so renaming a key here breaks every page
 * that still asks for the old name. Adding a key is harmless to existing callers. Localized
 * variants should carry the same key set to avoid falling back to English.
 */
public class AuditMsg extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when the bundle is first queried, not on every lookup. The rows
   * are copied into an internal map keyed by the first element of each row. A row with a null key
   * or null value makes that load fail with NullPointerException, and a non-String key can't be
   * used. Because the map holds one value per key, each key in the table must appear only once. If
   * two rows shared a key, only one of the two texts would ever be visible.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Any code that changed a row
    // through this reference would alter the text for every instance of the bundle, and for
    // lookups made before the bundle was cached.
    return contents;
  }

  /**
   * Each inner array is exactly one pair: a String key first, then the display text. The blank
   * lines and // groupings are only for reading; order has no effect on lookup. Placeholder
   * indexes must match the arguments the caller passes. For example, AUDIT_ATTR_HDR formatted with
   * "Table" and "EMP" gives "Attributes for Table: EMP". DAY_HOUR_MINUTE_SECOND_FMT with 1, 2, 3,
   * 4 gives "1 days 2 hr 3 min 4 sec". Formatting with too few arguments leaves the unmatched
   * marker, such as {1}, in the output. Any value that goes through MessageFormat must write a
   * literal apostrophe as two single quotes, because one quote starts a quoted section. Values
   * built with + are constant strings joined at compile time, so each such row still holds two
   * elements. Escaped double quotes, as around OS and XML, appear as plain quote characters on
   * screen.
   */
  static final Object[][] contents = {

  //  Auditing Page
  {"CREATE_PRIV_AUDIT_HDR",      "Add Audited Privilege"},
  {"CREATE_STMT_AUDIT_HDR",      "Add Audited Statement"},
  {"CREATE_OBJ_AUDIT_HDR",       "Add Audited Object"},
  {"CREATE_OBJ_AUDIT_HDR_WITH_ARGS",  "Audit On {0}"},
  {"AUDITING_CONFIG_HDR",        "Configuration"},
  {"AUDITING_SUMMARY_HDR",       "Summary"},    
  {"AUDIT_TRAIL_HDR",            "Audit Trail"},
  {"AUDIT_TRAILS_HDR",           "Audit Trails"},
  {"OS_AUDIT_TRAIL_HDR",         "OS Audit Trail"},
  {"DB_AUDIT_TRAIL_TXT",         "Database Audit Trail"},
  {"CURRENT_AUDIT_SETTING",      "Current Database Audit Trail Setting"},
  {"OS_AUDIT_TRAIL_TXT",         "Operating System Audit Trail"},
  {"AUDIT_SYS_USER_OP_HDR",      "Audit SYS User Operations"},
  {"AUDIT_FILE_DIR_HDR",         "Audit File Directory"},
  {"OBJECT_AUDIT_SETTING_HDR",   "Default Options For Future Audited Objects"},
  {"AUDIT_ATTR_HDR",             "Attributes for {0}: {1}"},

  {"CREATE_AUDIT_OBJ_TIP", "Select the object type to audit, then specify the audit attributes for that object type."},
  {"CREATE_AUDIT_PRIV_PRIVS_TIP", "You can specify a system privilege to audit SQL statements that are authorized by the specified system privilege."},
  {"CREATE_AUDIT_PRIV_ROLE_TIP", "You can also specify roles to audit, however Oracle recommends that you audit individual privileges as privileges for a role can change between database releases."},


  {"AUDIT_STMT_TIP", "Specify the granularity to use for auditing DML statements. DDL statments are always audited by access."},

  {"AUDIT_BY_SESS_TIP", "Summarize by writing a single record per session for the same statement type on the same object."},
  {"AUDIT_BY_ACCESS_TIP", "Write a record each time the audited statement type is executed."},

  {"DEFAULT_AUDIT_OPTIONS_TIP", "The following are the default audit options for all auditable object types. Any subsequently created object is automatically audited with applicable options to that object type. Audit records will be written based on whether the statement is executed successfully. Session indicates writing a single record for all SQL statements or operations of the same type on the same objects for the same session. Access indicates writing a record for each audit statement."},

  // the tip for auditing a synonym object
  {"ON_SYNONYM_TIP", "Synonym for a table, view, sequence, procedure, stored function, package, materialized view, or user-defined type."},

  // the hint for the audit proxy input
  {"PROXY_INPUT_HINT",        "Proxy(Client), ..."},  
     
  {"ANY_USER_PROXY", "Any User or Proxy"},
  
  // the option to audit
  {"SUCC_OR_FAIL", "Success or Failure"},   
  {"SESSION",      "Session"},   
  {"ACCESS",       "Access"},
  {"NOT_AUDITED",  "NOT AUDITED"},
  {"SUCCESS", "Success"},
  {"FAILURE", "Failure"},

  // strings related to audit trail settings
  {"AUDIT_TRAIL",      "audit_trail"},       
  {"AUDIT_FILE_DEST",  "audit_file_dest"},
  {"AUDIT_SYS_OP",     "audit_sys_operations"},

  // the current audit trail stat string
  {"CURRENT_STAT",            "Current Status"},
  {"NUM_AUDITED_OBJS",        "Audited Objects ({0})"},
  {"NUM_AUDITED_PRIVS",       "Audited Privileges ({0})"},
  {"NUM_AUDITED_STMTS",       "Audited Statements ({0})"},
  
  // the header of the table for audit summary and audit trail page
  {"AUDIT_BY_HDR",              "Audit By"},
  {"AUDIT_STMT_EXEC_COND_HDR",  "Statement Execution Condition"},  
  {"AUDIT_DML_STMT_BY_HDR",     "DML Audit Granularity"},

  // header for delete pages
  {"AUDITING_DETAIL_HDR", "Auditing Detail"},  
  {"DELETE_STMT_AUDIT_OPTION_HDR", "Delete Statement Audit Option"},
  {"DELETE_OBJ_AUDIT_OPTION_HDR", "Delete Object Audit Option On {0}.{1}"},

  // header for audit and latest audit pages
  {"MODIFY_AUDIT_OBJ_HDR", "Modify Audit Option On {0}.{1}"},
  {"DEFAULT_AUDIT_OPTIONS_HDR", "Default Options For Future Audited Objects"},  
  {"DEFAULT_AUDIT_OPTIONS_TXT", "Default Audit Options"},  
  {"SQL_STMT_OP_HDR", "SQL Statement Option"},  
  {"AUDITED_ROLES_HDR", "Audited Roles"},  
  {"AVAILABLE_STMTS_HDR", "Available Statements"},  
  {"SELECTED_STMTS_HDR", "Selected Statements"},  
  {"AVAILABLE_PRIVS_HDR", "Available Privileges"},  
  {"SELECTED_PRIVS_HDR", "Selected Privileges"},  

  {"AUDIT_BY_TXT", "By"},
  {"AUDIT_WHENEVER_TXT", "Whenever"},  
  {"AUDIT_SESSION_OPT", "session"},  
  {"AUDIT_ACCESS_OPT", "access"},  
  {"AUDIT_SUCCESSFUL_OPT", "successful"},  
  {"AUDIT_NOT_SUCCESSFUL_OPT", "not successful"},  
  {"REF_OTYPE_TXT", "Referenced Object Type"}, 
  {"STATEMENT_TXT", "Statement"},
 {"AUDIT_ITEMS", "audited items"}, 
  {"OPTION_BY_USER", "{0} by {1}"},  

  // the audit trail column header
  {"AUDIT_SCHEMA_HDR",    "Schema"},
  {"AUDIT_USER_HDR",      "User"},
  {"AUDIT_ONAME_HDR",     "Object Name"},
  {"AUDIT_OPT_HDR",       "Audit Options"},
  {"AUDIT_OTYPE_HDR",     "Object Type"},
  {"AUDIT_PROXY_HDR",   "Proxy"},
  {"AUDIT_PRIVILEGE_HDR",     "Privilege"},
  {"AUDIT_STATEMENT_HDR",     "Statement"},
  {"AUDIT_SUCCESS_HDR",   "Success"},  
  {"AUDIT_FAILURE_HDR",   "Failure"},  
  {"AUDIT_APPLICABLE_OBJECTS_HDR", "Applicable Object Types"},

  {"SUCCESS_CREATE_AUDITED_OBJS", "Audited objects have been added successfully."},
  {"SUCCESS_REMOVE_AUDITED_OBJS", "Audited objects have been removed successfully."},
  {"SUCCESS_CREATE_AUDITED_STMTS", "Audited statements have been added successfully."},
  {"SUCCESS_REMOVE_AUDITED_STMTS", "Audited statements have been removed successfully."},
  {"SUCCESS_CREATE_AUDITED_PRIVS", "Audited privileges have been added successfully."},
  {"SUCCESS_REMOVE_AUDITED_PRIVS", "Audited privileges have been removed successfully."},
  {"SUCCESS_MODIFY_DEF_AUDIT_OPTIONS", "Default audit options have been successfully modified."},
  {"OBJECT_AUDITED_SUCCESS", "{0} {1} has been successfully audited."},

  {"SURE_NO_AUDIT_OBJECTS", "Are you sure you want to remove the {0} selected audited objects?"},
  {"NO_LONGER_AUDIT_OBJS_TXT", "The audited statements you remove will no longer be audited on the objects."},
  {"SURE_NO_AUDIT_STATEMENTS", "Are you sure you want to remove the {0} selected audited statements?"},
  {"NO_LONGER_AUDIT_STMTS_TXT", "Statements you remove will no longer be audited."},
  {"SURE_NO_AUDIT_PRIVILEGES", "Are you sure you want to remove the {0} selected audited privileges?"},
  {"NO_LONGER_AUDIT_PRIVS_TXT", "Privileges you remove will no longer be audited."},

  {"AUDITED_FAILED_LOGINS",   "Audited Failed Logins"},
  {"AUDITED_STMT",            "Audited Statement"},
  {"AUDITED_STMTS",           "Audited Statements"},
  {"AUDITED_OBJS",            "Audited Objects"},
  {"AUDITED_PRIVS",           "Audited Privileges"},
  {"OS_AUDIT_TRAILS",         "OS Audit Trails"},

  {"NO_AUDIT_OPT",            "No Audit Options"},

  {"HIDE_SQL",                "Hide SQL"},
  {"SHOW_SQL",                "Show SQL"},
  {"PUBLIC",                  "Public"},
  {"NONE_PUBLIC",             "Non-Public"},
  {"FILTER_RESULT",           "Filter Result"},  
  
  // hint
	{"AUDIT_DISABLED_HINT", "Standard auditing for this database is disabled. To enable it, change the Audit Trail configuration parameter and restart the database."},
  {"AUDIT_FILE_DEST_HINT", "Audit File Directory value is effective only when Audit Trail is set to \"OS\" or \"XML\"."},
  {"AUDIT_DEF_OPT_JAVA_OBJ_HINT", "Java Schema Objects include java sources, java classes and java resources."},
  {"AUDIT_TRAIL_NOT_VALID_HINT", "All the audit trail information either have no data or contain only obsolete audit records."},
  {"AUDIT_TRAIL_HINT", "Audit information can be located in the database or in an OS file. Some information is always written to the OS audit file. Other information can optionally be written to either the OS audit file or to the database."},
  {"AUDIT_TRAIL_USE_OS_HINT", "Current audit trail is set to \"{0}\", the Database Audit Trails will not have up-to-date information available. We recommend you use the Operating System Audit Trail to browse the audit records."},
  {"AUDIT_TRAIL_USE_DB_HINT", "Current audit trail is set to \"{0}\", the Operating System Audit Trails will not have up-to-date information available. We recommend you use the Database Audit Trail to browse the audit records."},
  {"VIEW_AUDIT_TRAIL_TIP", "To view the audit trail contents, click on the file selection icon next to the File Name field. You can also enter the file name and then click on the View button."},  

  {"NEED_USER_NAME", "Specify user name first."},
  {"NEED_PROXY_NAME", "Specify proxy name first."},
  {"NEED_PRIVILEGES_OR_ROLES", "Select some privileges or specify some roles first."},
  {"NEED_STATEMENTS", "Select some statements first."},
  {"NEED_ONAME", "Specify the object name you want to audit on."},
  {"NEED_SYNONYM_NAME", "Specify the synonym name you want to audit on."},
  {"NEED_PUBLIC_SYNONYM_NAME", "This is not a valid public synonym name."},  
  {"INVALID_PROXY_NAME_FORMAT",  "Invalid proxy name format, the correct format is Proxy(Client)."},   
  
  // the header row for failed login report
  {"USERNAME",    "User Name"},
  {"DB_NAME",     "Database Name"},
  {"OS_USERNAME", "OS User Name"},
  {"CLIENT_HOST", "Client Host"},
  {"DATE_COLUMN", "Date"},
  {"TIMESTAMP",   "Time"},
  {"FAILED_LOGIN_COUNT", "Failed Login Count"},
  {"LOGIN_COUNT", "Login Count"},
  {"SUCC_LOGIN_COUNT", "Successful Login Count"},    
  {"DURATION",    "Duration"},
  {"LOGIN_TIME",  "Login Time"},
  {"LOGOFF_TIME", "Logoff Time"},
  {"SQL_TEXT",    "SQL Text"},  

  {"OS_PRIVILEGE", "OS Privilege"},

  {"AUDIT_TYPE",  "Audit Type"},  

  {"AUDIT_TRAIL_CONTENTS", "Audit Trail Contents: {0}"},  

  {"SECOND_FMT", "{0} sec"},
  {"MINUTE_SECOND_FMT", "{0} min {1} sec"},
  {"HOUR_MINUTE_SECOND_FMT", "{0} hr {1} min {2} sec"},
  {"DAY_HOUR_MINUTE_SECOND_FMT", "{0} days {1} hr {2} min {3} sec"},  

  // the column header for audit sys operation    
  {"TOTAL_STARTUP_OP", "Total Startup Operations"},
  {"TOTAL_SHUTDOWN_OP", "Total Shutdown Operations"},
  {"TOTAL_CONNECT_OP", "Total Connect Operations"},
  {"LAST_COLLECTION_TIMESTAMP", "Last Collection Time"},

  {"NEEDS_DB_SETTING_MSG", "Current database audit setting is {0}, information shown on this page is not current. In order to see the up-to-date user login audit information, database audit_trail setting has to contain either DB or DB_EXTENDED."},
  {"NEEDS_102_AUDIT_SETTING_MSG", "Current database audit setting is {0}, information shown on this page is not current. In order to see the up-to-date user login audit information, database audit_trail setting has to contain one of the followings:(DB, DB_EXTENDED, XML)."},

  {"AUDIT_SESSION_NOT_AVAIL_MSG", "Session is not being audited on this database, the information shown on this page is not current. In order to see up-do-date user login information, audit the Create Session privilege from the Audit Settings page."},
  {"NEEDS_102_DB_MSG", "This report only applies to database with version 10.2 and up."},  
  {"SYS_OP_REPORT_INVALID_SETTING_MSG", "Current database audit setting is {0}, information shown on this page is not current. In order to see the up-to-date SYS user operation audit records, database audit_trail setting has to contain XML"},
  {"NEED_SYS_OP_AUDIT_TURN_ON", "Currently the audit_sys_operations option is set to false, in order to view the up-to-date SYS user operations audit information, audit_sys_operations has to be set to true."},
 {"AUDIT_REPORT_INSTRUCTION", "This report can only be generated for the time period when AUDIT_TRAIL value contains one of the followings: (DB, DB_EXTENDED, XML(Database version 10.2 and above))."},
 {"DB_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION",
  "This report displays failed login attempts and detailed failed login information for the database in the specified time frame. Historic trend for the users with the top five failed login count is also displayed. Real-time data is retrieved from the audit trail of the database. To see up-to-date information, the database audit trail has to be enabled and set to a valid DB or XML setting. If the AUDIT_TRAIL is set to OS, look at the OS audit file to browse the audit records."},
 {"GROUP_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION",
  "This report displays a summary of failed login attempts for each database in the group. Current data is based on the last time the failed login audit data was collected. Historic trend for the databases with the top five failed logins are based on the available data in the specified time frame. To see up-to-date information, the database audit trail has to be enabled and set to a valid DB or XML setting. If the AUDIT_TRAIL is set to OS, look at the OS audit file to browse the audit records."},
 {"DB_SUCC_LOGIN_AUDIT_REPORT_INSTRUCTION",
  "This report displays successful login count by user and detailed successful login information for the database in the specified time period. Real-time data is retrieved from the database audit trail. To see up-to-date information, the database audit trail has to be enabled and set to a valid DB or XML setting. If the AUDIT_TRAIL is set to OS, look at the OS audit file to browse the audit records."},

 {"SYS_OP_AUDIT_REPORT_INSTRUCTION",
  "This report displays audit records for database startup, shutdown, and connect as SYSOPER or SYSDBA over the specified time period. "+
  " If AUDIT_SYS_OPERATIONS is set to TRUE, all operations performed by users connecting as SYSDBA or SYSOPER will also be shown. "+
  "Real-time data is retrieved from the database audit trail . To see up-to-date information, the database audit trail has to be enabled and set to a valid DB or XML setting. If the AUDIT_TRAIL is set to OS, look at the OS audit file to browse the audit records."},

 {"SYS_OP_AUDIT_REPORT_TIP",
 "This report only shows audit data for the time period when the AUDIT_TRAIL for the database is set to one of "+
 "the follow values: XML, or XML,EXTENDED. If the AUDIT_TRAIL is set to OS, please look at the OS audit file to browse the audit records."},  
  {"OS_USER", "OS User Name"},  
  {"DB_USER", "User Name"},
  {"OBJECT_SCHEMA", "Schema"},
  {"OBJECT_NAME", "Object Name"},
  {"USERHOST", "User Host"},
  {"TERMINAL", "Terminal"},
  {"OWNER",    "Schema"},
  {"OBJ_NAME", "Object Name"},
  {"ACTION_NAME", "Action"},
  {"NEW_OWNER", "New Owner"},
  {"NEW_NAME", "New Name"},  
  {"SES_ACTIONS", "Session Actions"},
  {"COMMENT_TEXT", "Comment Text"},
  {"SESSIONID", "Session ID"},
  {"ENTRYID", "Entry ID"},
  {"STATEMENTID", "Statement ID"},
  {"RETURNCODE", "Return Code"},    
  {"PRIV_USED", "Privilege"},
  {"SESSION_ID", "Session ID"},
  {"CLIENT_ID", "Client ID"},
  {"ECONTEXT_ID", "Application Execution ID"},
  {"EXT_NAME", "User External Name"},
  {"POLICY_NAME", "Policy Name"},
  {"STATEMENT_TYPE", "Action"},
  {"SESSION_CPU", "Session CPU Time"},
  {"EXTENDED_TIMESTAMP", "Time (In Session's Time Zone)"},
  {"PROXY_SESSIONID", "Proxy Session ID"},
  {"GLOBAL_UID", "Global User ID"},
  {"INSTANCE_NUMBER", "Instance Number"},
  {"OS_PROCESS", "OS Process"},
  {"TRANSACTIONID", "Transaction ID"},
  {"SCN", "System Change Number"},
  {"SQL_BIND", "SQL Bind Variable"},
  {"OBJ_PRIVILEGE", "Object Privilege"},
  {"SYS_PRIVILEGE", "System Privilege"},
  {"ADMIN_OPTION", "Admin Option"},  
  {"GRANTEE", "Grantee"},
  {"AUDIT_OPTION", "Audit Option"},
  {"ACTION", "Action ID"},
  {"LOGOFF_LREAD", "Session Logical Read"},
  {"LOGOFF_PREAD", "Session Physical Read"},
  {"LOGOFF_LWRITE", "Session Logical Write"},
  {"LOGOFF_DLOCK", "Session Deadlocks"},

  {"FILE_IS_DIRECTORY",        "Can not open {0} for viewing. Reason : It is a directory file"},
  {"NO_CREATE_PERMISSIONS",  "Can not open {0} for viewing. Reason : File does not exist. Additionally, you do not have sufficient privileges to create a new file in this directory."},
  
  {"CANT_ACCESS_FILE",   "Can not open {0} for viewing. Reason : No read privileges"},
  {"NON_VIEWABLE_FILE_CONTENTS", "Can not open {0} for viewing. Reason : File does not contain editable text."},
  {"FILE_TOO_BIG", "Can not open {0} for viewing. Reason : File size is greater than 100 KB limit."}  



          };    
}
