/*
 * Supplies the English display texts for the database object pages as a ListResourceBundle. The
 * class holds a fixed table of key and text pairs, and ResourceBundle.getBundle can load it by
 * this class name. getContents hands that table to the base class, which builds its key lookup
 * from it. The texts are labels, button captions, column headers, hints, confirmations and status
 * messages. Many of them carry MessageFormat placeholders such as {0} and {1}, which callers fill
 * in. The only state is the static contents array, and every instance shares it.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection through its implicit public
 * no-argument constructor. The class must therefore stay public, keep that constructor and keep
 * its name and package, or the lookup fails with MissingResourceException. Locale subclasses named
 * with a suffix such as _fr are searched first. A key they do not define falls back to this bundle
 * through the parent chain, so this table is the default text for every key.
 */
public class DBObjectMsg extends ListResourceBundle
{

  /**
   * The base class calls this when it first needs a key and turns the rows into a map keyed by
   * element 0. Each row must be a two-element array whose key is a String and whose value is not
   * null. A non-String key causes a ClassCastException during that load, and a null key or value
   * causes a NullPointerException. When a key appears in two rows, the later row's value replaces
   * the earlier one. "ENABLED" appears twice with the same text, so its lookup result does not
   * change.
   */
  public Object[][] getContents()
  {
    // No copy is made, and every call returns the same array object. Anything a caller writes into
    // the array is therefore seen by later readers of this field, and by every bundle instance
    // that builds its map afterwards.
    return contents;
  }

  /**
   * Each row is {key, text}. Keys are matched exactly and are case sensitive, so a lookup must
   * spell a key character for character. For example, getString("EDIT_OBJ_HDR") returns "Edit {0}:
   * {1}", and MessageFormat.format of that with "Table" and "EMP" gives "Edit Table: EMP". Texts
   * shown through getString without formatting keep their braces as written. When a text will go
   * through MessageFormat, a single quote starts a quoted section, so write two single quotes for
   * one literal apostrophe. Asking for a key found in no row or parent bundle throws
   * MissingResourceException. The word final only fixes the array reference, not its elements.
   * Literals joined with + are combined into one constant at compile time. Escaped sequences such
   * as \n and \" become real newline and quote characters in the text.
   */
  static final Object contents[][] = 
  {
    { "NAME", "Name" }, 
    { "SCHEMA", "Schema" }, 
    { "SOURCE", "Source" }
    , 
    { "METHODS", "Methods" }
    , 
    { "ERRORS", "Errors" }
    , 
    { "SEARCH_RESULTS", "Search Results" }
    , 
    { "NAMED_SEARCH_RESULTS", "{0} Search Results" }
    , 
    { "OEM_SEARCH_RESULTS", "Oracle Enterprise Manager - Search Results" }
    , 
    { "DATABASE_LOGIN", "Database Login" }
    , 
    { "OEM_SHOW_DDL", "Oracle Enterprise Manager - Show DDL" }
    , 
    { "OEM_SHOW_SQL", "Oracle Enterprise Manager - Show SQL" }
    , 
    { "EDIT_OBJ_HDR", "Edit {0}: {1}" }
    , 
    { "VIEW_OBJ_HDR", "View {0}: {1}" }
    , 
    { "CREATE_OBJ_HDR", "Create {0}" }
    , 
    { "CANCEL", "Cancel" }
    , 
    { "BACK", "Back" }
    , 
    { "SHOWSQL", "Show SQL" }
    , 
    { "OK", "OK" }
    , 
    { "CONTINUE", "Continue" }
    , 
    { "REVERT", "Revert" }
    , 
    { "APPLY", "Apply" }
    , 
    { "OPTIONS", "Options" }
    , 
    { "VALUES", "Values" }
    , 
    { "DELETE", "Delete" }
    , 
    { "DELETE_WITH_OPTIONS", "Delete With Options" }
    , 
    { "SELECT", "Select" }
    , 
    { "SEARCH", "Search" }
    , 
    { "GO", "Go" }
    , 
    { "RESULTS", "Results" }
    , 
    { "ADD", "Add" }
    , 
    { "REMOVE", "Remove" }
    , 
    { "EDIT", "Edit" }
    , 
    { "YES", "Yes" }
    , 
    { "NO", "No" }
    , 
    { "CREATE", "Create" }
    , 
    { "CREATE_TABLE", "Create Table" }
    , 
    { "ADVANCED_SEARCH", "Advanced Search" }
    , 
    { "LOGIN", "Login" }
    , 
    { "MODIFY", "Modify" }
    , 
    { "ENABLE", "Enable" }
    , 
    { "DISABLE", "Disable" }
    , 
    { "ENABLED", "Enabled" }
    , 
    { "DISABLED", "Disabled" }
    , 
    { "ENABLED_COLUMN", "Enabled?" }
    , 
    { "GENERAL", "General" }
    , 
    { "ADVANCED", "Advanced" }
    , 
    { "STORAGE", "Storage" }
    , 
    { "INDEX_STORAGE", "Index Storage" }
    , 
    { "OVERFLOWSTORAGE", "Overflow Storage" }
    , 
    { "PERCENT", "%" }
    , 
    { "DEFAULT_OPT", "<Default>" }
    , 
    { "SYSTEM_ASSIGNED", "<System Assigned>" }
    , 
    { "SYSTEM_ASSIGNED_NUM", "<System Assigned {0}>" }
    , 
    { "SUBMIT", "Submit" }
    , 
    { "SCHEDULE_JOB", "Schedule Job" }
    , 
    { "RETURN", "Return" }
    , 
    { "EXECUTE_SQL", "Execute SQL On Multiple Databases" }
    , 
    { "LAUNCH_EXECUTE_SQL", "Launch Execute SQL" }
    , 
    { "BYTES", "B" }
    , 
    { "KBYTES", "KB" }
    , 
    { "MBYTES", "MB" }
    , 
    { "DEFAULT", "Default" }
    , 
    { "VALUE", "Value" }
    , 
    { "LOGGING", "Logging" }
    , 
    { "NOLOGGING", "No Logging" }
    , 
    { "OVERWRITE_LOGGING", "Override Default Logging Value" }
    , 
    { "LOGGING_ON", "Logging - Generate redo logs. Updates are slower but recoverable." }
    , 
    { "LOGGING_OFF", "No Logging - Do not generate redo logs. Updates are faster but not recoverable." }
    , 
    { "PARELLEL", "Parellel" }
    , 
    { "CACHING", "Caching" }
    , 
    { "INITIAL_SIZE", "Initial Size" }
    , 
    { "NEXT_SIZE", "Next Size" }
    , 
    { "INCREMENT_SIZE", "Increment Size (%)" }
    , 
    { "MINIMUM_NUMBER", "Minimum Number" }
    , 
    { "MAXIMUM_NUMBER", "Maximum Number" }
    , 
    { "UNLIMITED", "Unlimited" }
    , 
    { "LOCAL", "Local" }
    , 
    { "DICTIONARY", "Dictionary" }
    , 
    { "ALLOCATION_TYPE", "Allocation Type" }
    , 
    { "AUTOMATIC", "Automatic" }
    , 
    { "UNIFORM", "Uniform" }
    , 
    { "MANUAL", "Manual" }
    , 
    { "SPACE_USAGE", "Space Usage" }
    , 
    { "FREE_SPACE_PCT", "Free Space (PCTFREE)(%)" }
    , 
    { "USED_SPACE_PCT", "Used Space (PCTUSED)(%)" }
    , 
    { "NUM_OF_TRAN", "Number of Transactions" }
    , 
    { "INITIAL", "Initial" }
    , 
    { "MAXIMUM", "Maximum" }
    , 
    { "MINIMUM", "Minimum" }
    , 
    { "FREE_LISTS", "Free Lists" }
    , 
    { "FREE_LIST_GROUPS", "Free List Groups" }
    , 
    { "BUFFER_POOL", "Buffer Pool" }
    , 
    { "EXTENT_ALLOCATION", "Extent Allocation" }
    , 
    { "SEGMENT_MANAGEMENT", "Segment Management" }
    , 
    { "USED_SPACE", "Used Space" }
    , 
    { "STORAGE_TIP", "Default values for storage parameters are acceptable in most cases.  In some cases these options may be changed to improve object performance." }
    , 
    { "STATISTICS", "Statistics" }
    , 
    { "LOB_DEFAULT_SETTINGS", "Use these settings for all new Lob columns." }
    , 
    { "LOB_STORAGE_ATTRIBUTES", "LOB Storage Attributes" }
    , 
    { "LOB_ATTRIBUTES", "LOB Attributes" }
    , 
    { "SEGMENT", "Segment Name" }
    , 
    { "NUM_OF_BLOCKS_ACC", "Size of Data Accessed at One Time (CHUNK)" }
    , 
    { "PCTVERSION", "Space Used for Maintaining Old Versions of the LOB (PCTVERSION)(%)" }
    , 
    { "ENABLE_STORAGE_IN_ROW", "Store LOB Data in the Row (ENABLE STORAGE IN ROW)" }
    , 
    { "LOBSTORAGE", "LOB Storage" }
    , 
    { "SEGMENT_CONTROL_HINT", "Use <System Assigned> to let the database assign a unique name for this segment." }
    , 
    { "TABLESPACE_CONTROL_HINT", "Use <Default> to use the default tablespace." }
    , 
    { "CHANGE", "Change" }
    , 
    { "IOT_TIP", "A primary key constraint is required for an Index Organized Table." }
    , 
    { "ADD_PRIMARY_KEY_LINK", "Click here to add a primary key" }
    , 
    { "COMPRESS", "Number of Primary Key Columns to Compress" }
    , 
    { "OVERFLOW_OPTIONS", "Overflow Options" }
    , 
    { "USE_OVERFLOW_DATA_SEGMENT", "Use Overflow Data Segment" }
    , 
    { "PERCENT_THRESHOLD", "Threshold (%)" }
    , 
    { "INCLUDING_COLUMN", "Including Column" }
    , 
    { "SELECT_OBJECT_TYPE_SCHEMA", "Select an object type and optionally enter a schema name and an object name to filter the data that is displayed in your results set." }
    , 
    { "SELECT_OBJECT_TYPE_MC", "Select an object type and optionally enter an object name to filter the data that is displayed in your results set." }
    , 
    { "ENTER_OBJECT_NAME", "Enter search criteria to filter the data that is displayed in the results table." }
    , 
    { "SCHEMA_NAME_COLON", "Schema" }
    , 
    { "OBJECT_NAME_COLON", "Object Name" }
    , 
    { "OBJECT_TYPE_COLON", "Object Type" }
    , 
    { "SELECT_TABLESPACE", "Select Tablespace" }
    , 
    { "SCHEMA_TABLE_LABEL", "Table (Schema.Table)" }
    , 
    { "SCHEMA_VIEW_LABEL", "View (Schema.View)" }
    , 
    { "SCHEMA_OBJECT_LABEL", "Object (Schema.Object)" }
    , 
    { "SEARCH_AND_SELECT_SCHEMA", "Search and Select: Schema" }
    , 
    { "SEARCH_AND_SELECT_TABLESPACE", "Search and Select: Tablespace" }
    , 
    { "TO_FIND_ITEM", "To find your item, enter a word in the text field, then select the \"Go\" button. To see a list of all items, clear the search box and click the \"Go\" button." }
    , 
    { "SEARCH_FOR_TABLESPACE", "Search for Tablespace" }
    , 
    { "SELECT_VALUE", "Select Value" }
    , 
    { "SELECT_A_VALUE", "Select a Value" }
    , 
    { "SELECT_VALUE_FROM_LIST", "Select a value from the following list." }
    , 
    { "DDL", "Show DDL" }
    , 
    { "SQL", "SQL" }
    , 
    { "WARNING", "Warning" }
    , 
    { "NO_ITEMS_FOUND", "No items found" }
    , 
    { "SEARCH_AND_SELECT_HEADER", "Search and Select" }
    , 
    { "SEARCH_FOR_SCHEMA", "Search for Schema" }
    , 
    { "OBJ_REF_PRIV_REVOKE_OPT_INSTRUCTION", "The items you have selected contains REFERENCES object privilege, specify the following revoke parameter to delete the privilege." }
    , 
    { "OBJ_EXEC_PRIV_REVOKE_OPT_INSTRUCTION", "The items you have selected contains EXECUTE object privilege, specify the following revoke parameter to delete the privilege." }
    , 
    { "GRANT_PRIVS_INSTRUCTION", "First select some privileges from the \"Available privileges\" table, then search and select the user(role) you want to grant the privileges to, check the option at the bottom of the screen if you want to grant the object privileges to other users and roles." }
    , 
    { "PRIVILEGE", "Privilege" }
    , 
    { "AVAIL_PRIVS_HEADER", "Available Privileges" }
    , 
    { "GRANT_TO_HEADER", "Available Users And Roles" }
    , 
    { "SELECT_USER_ROLE", "Select the search type and optionally enter a user(role) name to filter the data displayed in the result table." }
    , 
    { "GRANT_OPTION", "Allow user to grant the object privileges to other users and roles" }
    , 
    { "SEARCH_FOR", "Search for" }
    , 
    { "NEED_PRIVILEGE", "Must select at least one privilege." }
    , 
    { "NEED_USER_OR_ROLE", "Must select at least one user or role." }
    , 
    { "CANNOT_GRANT_ROLE_WITH_GRANT_OPTION", "The selected grantees list has roles in it. You may not grant privileges WITH GRANT OPTION to a role." }
    , 
    { "REVOKE_OBJ_PRIV_OPTION_HDR", "Revoke Object Privilege Option" }
    , 
    { "VALIDATION_ERROR", "Validation Error" }
    , 
    { "ERROR_SELECT_VALUES", "No selection detected, select some values from the result table first." }
    , 
    { "CORRECT_ERROR", "Please correct the following errors:" }
    , 
    { "SQL_ERROR", "SQL Error" }
    , 
    { "UPDATE_MESSAGE", "Update Message" }
    , 
    { "INFORMATION", "Information" }
    , 
    { "ERROR", "Error" }
    , 
    { "SUCCESS_MOD_OBJ", "The object has been modified successfully" }
    , 
    { "SUCCESS_MOD_OBJ_WITH_ARGS", "{0} {1} has been modified successfully" }
    , 
    { "SUCCESS_GRANT_PRIVILEGE", "Privileges have been successfully granted on {0} {1}" }
    , 
    { "SUCCESS_MOD_OBJ_PRIVILEGE", "Privileges on {0} {1} have been successfully modified" }
    , 
    { "OBJ_PRIVS_HEADER", "Object Privileges On {0}: {1}" }
    , 
    { "GRANT_PRIVS_ON", "Grant Privileges On {0}: {1}" }
    , 
    { "NO_NAME_ERROR", " Name must be specified" }
    , 
    { "NO_SCHEMA_ERROR", " Schema must be specified" }
    , 
    { "SUCCESS_DEL_OBJ", "The object has been deleted successfully" }
    , 
    { "SUCCESS_DEL_OBJS", "The following objects have been deleted successfully. {0}" }
    , 
    { "SUCCESS_DEL_OBJ_WITH_ARGS", "{0} {1} has been deleted successfully" }
    , 
    { "SUCCESS_DEL_OBJS_WITH_ARGS", "{0} {1} have been deleted successfully" }
    , 
    { "SUCCESS_DROP_OBJ", "{0} {1} has been dropped successfully" }
    , 
    { "SUCCESS_DROP_OBJS", "{0} {1} have been dropped successfully" }
    , 
    { "SUCCESS_TRUNCATE_OBJ", "{0} {1} has been truncated successfully" }
    , 
    { "SUCCESS_TRUNCATE_OBJS", "{0} {1} have been truncated successfully" }
    , 
    { "SUCCESS_ACTIVATE_OBJ", "{0} has been activated successfully" }
    , 
    { "SUCCESS_DEACTIVATE_OBJ", "{0} has been deactivated successfully" }
    , 
    { "SUCCESS_DEACTIVATE", "No Resource Plan is currently active" }
    , 
    { "SUCCESS_OPERATION_TBS", "The tablespace has been modified successfully" }
    , 
    { "SUCCESS_CREATE_OBJ", "The object has been created successfully" }
    , 
    { "SUCCESS_CREATE_SCHEMA_OBJ", "The {0} has been created successfully" }
    , 
    { "SUCCESS_CREATE_OBJ_WITH_ARGS", "{0} {1} has been created successfully" }
    , 
    { "SUCCESS_CREATE_JOB_WITH_ARGS", "The job {0} has been submitted successfully" }
    , 
    {"SUCCESS_EXECUTE_DM_TASK_WITH_ARGS", "Task {0} has been successfully executed"}
    , 
    {"SUCCESS_TERMINATE_DM_TASK_WITH_ARGS", "Task {0} has been successfully terminated"}
    , 
    { "OBJECT_SUC_ENABLED", "{0} {1} has been successfully enabled." }
    , 
    { "OBJECT_SUC_DISABLED", "{0} {1} has been successfully disabled." }
    , 
    { "OBJECTS_SUC_ENABLED", "{0} {1} have been successfully enabled." }
    , 
    { "OBJECTS_SUC_DISABLED", "{0} {1} have been successfully disabled." }
    , 
    { "OBJECTS_SUC_COMPILED", "{0} have been compiled successfully." }
    , 
    { "OBJECTS_COMPILED_WITH_ERROR", "{0} {1} have been compiled with compilation errors." }
    , 
    { "INVALID_OBJECTS_COMPILED_WITH_ERROR", "All selected objects have been compiled with compilation errors." }
    , 
    { "INVALID_OBJECTS_COMPILED_SUCCESSFULLY", "All objects selected have been successfully compiled and become valid objects, they are removed from the invalid objects result table." }
    , 
    { "INVALID_OBJECTS_COMPILED_UPDATE_MSG", "Some objects are compiled with errors, but others are compiled successfully and have been removed from the result table." }
    , 
    { "OBJECTS_WITH_COMPILE_ERRORS_MSG", "The objects that are selected and remain in the table are compiled with errors." }
    , 
    { "ERROR_DROP_JAVACLASS_MSG", "The following java class objects in the current selection cannot be dropped, because they are the results of compilation of existing java source objects. To drop these java class objects, select the corresponding java source objects in the table and try again. {0}" }
    , 
    { "INVALID_OBJECTS_INST", "This table is a result of current invalid objects in the target database. Click refresh button to update the result. You can also recompile or delete the existing invalid objects. Some objects might become valid after compilation and will be removed from the table." }
    , 
    { "OBJECTS_WITH_COMPILE_ERRORS", "Objects With Compilation Errors" }
    , 
    { "SUCCESSFULLY_COMPILED_OBJS", "Successfully Recompiled Objects" }
    , 
    { "CONFIRMATION", "Confirmation" }
    , 
    { "DB_ERROR", "Database Error" }
    , 
    { "NOT_FOUND", "Not Found" }
    , 
    { "NO_OBJ_FOUND", "There are no matched objects found. Please try again." }
    , 
    { "NOT_IMPL_YET", "Not implemented yet. Coming soon!" }
    , 
    { "JOB_NAME_NOT_UNIQUE_ERROR", "The job name specified is not unique. Please specify a unique job name." }
    , 
    { "CHANGES_DETECTED_MSG","You have made some changes to the object, please either revert or apply the changes before using the \"{0}\" operation." }
    ,  
    { "CANNOT_DISPLAY_CONTENTS", "Synonym {0} is not on a table or a view. Contents can only be displayed for tables and views" }
    , 
    { "CANNOT_DISPLAY_CONTENTS_FOR_REMOTE_DB", "Synonym {0} is for an object in a remote database. Contents can only be displayed for objects on the local database." }
    , 
    { "DISPLAY_ALL_ROWS_OPTION", "Display all columns and all rows" }
    , 
    { "REFINE_QUERY_OPTION", "Select columns and specify the where clause" }
    , 
    { "SURE_ACTIVATE", "Are you sure you want to activate Resource Plan {0}?" }
    , 
    { "SURE_DEACTIVATE", "Are you sure you want to deactivate {0}?" }
    , 
    { "SURE_DELETE",  "Are you sure you want to delete {0} {1}?" }
    , 
    { "SURE_DELETE_TABLE",
        "Dropping a table removes the table definition from the data dictionary. All rows of the table are no longer accessable. " +
        "All associated indexes and triggers are dropped. All associated views, PL/SQL program units and synonyms remain but become invalid. " +
        "Are you sure you want to delete table {0}?" }
    , 
    { "SURE_DELETE_TABLES",
        "Dropping a table removes the table definition from the data dictionary. All rows of the table are no longer accessable. " +
        "All associated indexes and triggers are dropped. All associated views, PL/SQL program units and synonyms remain but become invalid. " +
        "Are you sure you want to delete the following tables? {0}" }
    , 
    { "SURE_DELETE_OBJECTS",      "Are you sure you want to delete the following {0}? {1}" }
    , 
    { "SURE_DELETE_THE_OBJECTS",  "Are you sure you want to delete the {0} {1}?" }
    , 
    { "SURE_DELETE_NUM_OBJECTS",  "Are you sure you want to delete the following {0} objects? {1}" }
    , 
    { "SURE_USEROPS", "Are you sure you want to {0} {1} {2}?" }
    , 
    { "FAILED_TO_INITIALIZE", "Failed to initialize object:" }
    , 
    { "EXAMINE_AND_CORRECT", "Examine and correct the following errors, then retry the operation:" }
    , 
    { "SURE_CREATE",  "{0} {1} could not be found. Would you like to create it?" }
    , 
    { "SIZE_RANGE_INCORRECT", "Size should be a positive integer" }
    , 
    { "LENGTH_TYPE_INCORRECT", "Length applies only to CHAR, VARCHAR, NUM, FLOAT, and RAW types" }
    , 
    { "LENGTH_RANGE_INCORRECT", "Length should be a positive integer" }
    , 
    { "PRECISION_TYPE_INCORRECT", "Precision only applies to NUMBER type" }
    , 
    { "PRECISION_RANGE_INCORRECT", "Precision should be a positive integer" }
    , 
    { "RESTORED_ORIGINAL", "You have not made any changes to the current property sheet" }
    , 
    { "MSG_SUCCESS_SWITCHED", "Log group successfully switched." },
    { "MSG_SUCCESS_CHECKPOINT", "Checkpoint successfully completed." },
    { "MSG_SUCCESS_CLEARED", "Log group successfully cleared." },
    { "MSG_SIZING_ADVICE_NO_DATA", "Sorry, the database does not have enough activities for the estimation.  The recommended online redo logs switch interval is  about 30 minutes. If they switch sooner, use larger redo log files." },
    { "MSG_SIZING_ADVICE_WITH_DATA", "The redo logs currently switch approximately every {0} minutes. The recommended online redo logs switch interval is   about 30 minutes. If they switch sooner, use larger redo log files." },
    { "MSG_SIZING_ADVICE_10I_NO_DATA", "The database cannot recommend the optimal redolog file size. Please set the initialization parameter FAST_START_MTTR_TARGET." },
    { "MSG_SIZING_ADVICE_10I_WITH_DATA", "The recommended optimal redolog file size is {0} MB." },
    {"STATUS", "Status" },
    {"PARTITIONED", "Partitioned" },
    {"PARTITION_TYPE", "Partition Type" },
    {"NUM_PARTITION", "Partitions" },
    {"NUM_SUB_PARTITION", "Subpartitions" },
    {"IOT", "IOT" },
    {"CLUSTERED", "Clustered" },
    {"OWNER", "Owner" },
    {"TABLE_OWNER", "Table Owner" },
    {"INDEXED_COLUMNS", "Indexed Columns" },
    {"INDEX_TYPE", "Index Type" },
    {"SPATIAL_COLS", "Create index on a single spatial column" },
    {"RESET", "Reset" },
    {"NON_SPATIAL_COLS", "Create index on one or more non-spatial columns" },
    {"TABLE_TYPE", "Table Type" },
    {"LAST_ANALYZED", "Last Analyzed" },
    {"CREATED", "Created" },
    {"LAST_MODIFIED", "Last Modified" },
    {"TYPE", "Type" },
    {"EVENT", "Event" },
    {"BASE_OBJ_TYPE", "Base Object Type" },
    {"BASE_OBJ_SCHEMA", "Base Object Schema" },
    {"BASE_OBJ_OWNER", "Base Object Owner" },
    {"BASE_OBJ_NAME", "Base Object Name" },
    {"OBJECT_SCHEMA", "Object Schema" },
    {"OBJECT_NAME", "Object Name" },
    {"OBJECT", "Object" },
    {"REF_OBJECT_NAME", "Ref. Object Name" },
    {"REF_OBJECT_TYPE", "Ref. Object Type" },
    {"SCHEMA_NAME", "Schema Name" },
    {"OBJECT_TYPE", "Object Type" },
    {"LINK", "Link" },
    {"MIN_VAL", "Minimum Value" },
    {"MAX_VAL", "Maximum Value" },
    {"INTERVAL", "Interval" },
    {"CYCLE", "Cycle" },
    {"ORDER", "Order" },
    {"CACHE", "Cache" },
    {"LOGIN_ATTEMPTS", "Login Attempts" },
    {"PASSWORD_LIFETIME", "Password Lifetime (Days)" },
    {"LOCKOUT_TIME", "Lockout Time (Days)" },
    {"CONNECT_TIME", "Connect Time (Min.)" },
    {"IDLE_TIME", "Idle Time (Min.)" },
    {"CONCURRENT_SESSIONS", "Concurrent Sessions" },
    {"CONSUMER_GROUP", "Consumer Group" },
    {"MANDATORY", "Mandatory" },
    {"DESCRIPTION", "Description" },
    {"SHORT_DESC", "Short Description" },
    {"LONG_DESC", "Long Description" },
    {"EXTENTS", "Extents" },
    {"NUM_DATAFILES", "Num. of Datafiles" },
    {"SIZE_M", "Size (MB)" },
    {"TOTAL_SIZE_M", "Total Size (MB)" },
    {"LIMIT", "Limit" },
    {"ELEM_TYPE_SCHEMA", "Element Type Schema" },
    {"ELEM_TYPE_NAME", "Element Type Name" },
    {"USED_SIZE_M", "Used (MB)" },
    {"TOTAL_USED_M", "Total Used (MB)" },
    {"USED_PERCENT", "Used (%)" },
    {"FREE_SIZE_M", "Free (MB)" },
    {"TOTAL_FREE_M", "Total Free (MB)" },
    {"EXTENT_MGMT", "Extent Management" },
    {"AUTHENTICATION", "Authentication" },
    {"INCOMPLETE", "Incomplete" },
    {"NUM_ATTRIBUTES", "Number of Attributes" },
    {"NUM_METHODS;", "Number of Methods" },
    {"COLUMN_NAME", "Column Name" },
    {"DATA_TYPE", "Data Type" },
    {"COLUMN", "Column" },
    {"GROUP", "Group" },
    {"NUM_MEMBERS", "# of Members" },
    {"THREAD", "Thread" },
    {"ARCHIVED", "Archived" },
    {"SIZE_K", "Size (KB)" },
    {"FIRST_CHANGE_NUM", "First Change#" },
    {"ACCOUNTSTATUS", "Account Status" },
    {"EXPIREDATE", "Expiration Date" },
    {"DEFAULTTABLESPACE", "Default Tablespace" },
    {"TEMPTABLESPACE", "Temporary Tablespace" },
    {"USERNAME", "UserName" },
    {"FILENAME", "File Name" },
    {"AUTO_EXTEND", "Auto Extend" },
    {"ALERT_STATUS", "Alert Status" },
    {"ALL", "All" },
    {"VALID", "Valid" },
    {"INVALID", "Invalid" },
    {"PARENT_FOLDER", "Parent Folder" },
    {"MEASURES", "Measures" },
    {"ACTIVE_INSTANCES", "Instances" },
    {"WRAPS", "Wraps" },
    {"SHRINKS", "Shrinks" },
    {"HIGH_WATER_MARK_M", "High Water Mark (MB) " },
    {"ACTIVE_TRANS", "Active Transactions" },
    {"ACTIVATE", "Activate" },
    {"ACTIVATE_DEACTIVE", "Activate/Deactivate" },
    {"DEACTIVATE", "Deactivate" },
    {"CREATE_LIKE", "Create Like" },
    {"COMPILE", "Compile" },
    {"RECOMPILE", "Recompile" },
    {"SHOW_DEPENDENCIES", "Show Dependencies" },
    {"GENERATE_DDL", "Generate DDL" },
    {"CREATE_SYNONYM", "Create Synonym" },
    {"OBJECT_PRIVS", "Object Privileges" },
    {"GRANT_PRIVS", "Grant Privileges" },
    {"ANALYZE", "Manage Optimizer Statistics" },
    {"REORGANIZE", "Reorganize" },
    {"CREATE_INDEX", "Create Index" },
    {"CREATE_TRIGGER", "Create Trigger" },
    {"DISPLAY_CONTENTS", "Display Contents" },
    {"CREATE_REPORT", "Create Report" },
    {"SHRINK", "Shrink" },
    {"SHRINK_SEGMENTS", "Shrink Segments" },
    {"ONLINE", "Online" },
    {"OFFLINE", "Offline" },
    {"READ_ONLY", "Read Only" },
    {"PLACE_ONLINE", "Place Online" },
    {"TAKE_OFFLINE", "Take Offline" },
    {"SHRINK_ADVICE_TS",  "Run Segment Advisor" },
    {"SHRINK_ADVICE_SCHEMA", "Run Segment Advisor"},
    {"VIEW_DATA", "View Data" },
    {"SHOW_GRANTEES","Show Grantees" },
    {"MAP_STORAGE","Map Storage" },
    {"SHOW_FILE_STATISTICS","Show File Statistics" },
    {"ADD_DATAFILE","Add Datafile" },
    {"ADD_RBS","Add Rollback Segment" },
    {"MAKE_READONLY","Make Readonly" },
    {"MAKE_WRITABLE","Make Writable" },
    {"GET_SPACE_ADVICE","Get Space Advice" },
    {"SWITCH_LOGFILE", "Switch logfile"},
    {"FORCE_CHECKPOINT", "Force checkpoint"},
    {"CLEAR_LOGFILE", "Clear logfile"},
    {"SIZING_ADVICE", "Sizing advice"},
    {"REFRESH","Refresh" },
    {"SEGMENT_SHRINK","Shrink Segment"},
    {"REORGANIZE_TBSPC","Reorganize"},
    {"MAKE_LOCAL","Make Locally Managed"},
    {"SHOW_SEGMENTS","Show Tablespace Contents"},
    {"SHOW_COLUMNS","Show Columns"},
    {"SHOW_STGLAYOUT", "Show Storage Layout"},
    {"ALL_SCHEMA_TYPE", "All Types" },
    {"ALL_SCHEMA_TYPES", "All Types" },
    {"CONTROLFILES", "Control Files" },
    {"CONTROLFILE", "Control File" },
    {"DB_FEATURE_USAGE_STATS", "Database Usage Statistics" },
    {"VIEW", "View" },
    {"VIEW_BUTTON", "View" },
    {"VIEWS", "Views" },
    {"VIEW_NAME", "View Name" },
    {"SEQUENCE", "Sequence" },
    {"SEQUENCES", "Sequences" },
    {"SEQUENCE_NAME", "Sequence Name" },
    {"TABLE", "Table" },
    {"TABLES", "Tables" },
    {"TABLE_PARTITIONS", "Table (Partitions)" },
    {"CREATE_PARTITIONS", "Create Partitions" },
    {"TABLE_NAME", "Table Name" },
    {"CLUSTER_NAME", "Cluster Name" },
    {"INDEX", "Index" },
    {"INDEXES", "Indexes" },
    {"INDEX_PARTITIONS", "Index (Partitions)" },
    {"INDEX_NAME", "Index Name" },
    {"PACKAGE", "Package" },
    {"PACKAGES", "Packages" },
    {"PACKAGE_NAME", "Package Name" },
    {"PACKAGE_BODY", "Package Body" },
    {"PACKAGE_BODIES", "Package Bodies" },
    {"PACKAGE_BODY_NAME", "Package Body Name" },
    {"PROCEDURE", "Procedure" },
    {"PROCEDURES", "Procedures" },
    {"PROCEDURE_NAME", "Procedure Name" },
    {"FUNCTION", "Function" },
    {"FUNCTIONS", "Functions" },
    {"FUNCTION_NAME", "Function Name" },
    {"TRIGGER", "Trigger" },
    {"TRIGGERS", "Triggers" },
    {"TRIGGER_NAME", "Trigger Name" },
    {"SYNONYM", "Synonym" },
    {"SYNONYMS", "Synonyms" },
    {"ARRAYTYPE", "Array Type" },
    {"ARRAYTYPES", "Array Types" },
    {"ARRAYTYPE_NAME", "Array Type Name" },
    {"OBJECTTYPE", "Object Type" },
    {"OBJECTTYPES", "Object Types" },
    {"OBJECTTYPE_NAME", "Object Type Name" },
    {"TABLETYPE", "Table Type" },
    {"TABLETYPES", "Table Types" },
    {"TABLETYPE_NAME", "Table Type Name" },
    {"PROFILE", "Profile" },
    {"PROFILES", "Profiles" },
    {"RESOURCE_DIRECTIVES", "Resource Group Directives" },
    {"RESOURCE_DIRECTIVE", "Resource Group Directive" },
    {"RESOURCE_GROUPS", "Resource Consumer Groups" },
    {"RESOURCE_GROUP", "Resource Consumer Group" },
    {"RESOURCE_MAPPINGS", "Resource Consumer Group Mappings" },
    {"RESOURCE_MAPPING", "Resource Consumer Group Mapping" },
    {"RESOURCE_MONITORS", "Resource Monitors" },
    {"RESOURCE_MONITOR", "Resource Monitor" },
    {"RB_SEGMENT", "Rollback Segment" },
    {"TABLESPACE", "Tablespace" },
    {"TABLESPACES", "Tablespaces" },
    {"ROLE", "Role" },
    {"ROLES", "Roles" },
    {"USER", "User" },
    {"USERS", "Users" },
    {"PROXY", "Proxy" },
    {"PROXIES", "Proxies" },
    {"OPTION", "Option" },
    {"PATH", "Path" },
    {"DIRECTORY", "Directory" },
    {"DIRECTORY_OBJECT", "Directory Object" },
    {"DIRECTORY_OBJECTS", "Directory Objects" },
    {"DIROBJECT", "Directory Object" },
    {"DIROBJECTS", "Directory Objects" },
    {"QTABLENAME", "Queue Table" },
    {"QTYPE", "Queue Type" },
    {"ENQENABLE", "Enqueue Enabled" },
    {"DEQENABLE", "Dequeue Enabled" },
    {"QUEUE_OBJECTS", "Queues" },
    {"QUEUE", "Queue" },
    {"NUM_OF_QUEUES", "Number Of Queues" },
    {"PAYLOAD_TYPE", "Type" },
    {"COMPATIBLE", "Compatible" },
    {"QTABLE_OBJECTS", "Queue Tables" },
    {"QTABLE", "Queue Table" },
    {"SUBSCRIBER", "Subscriber" },
    {"SUBSCRIBERS", "Subscribers" },
    {"ADDRESS", "Address" },
    {"DBLINK", "Database Link" },
    {"RULE", "Rule" },
    {"TRANSFORMATION", "Transformation" },
    {"FROM_TYPE", "From Type" },
    {"TO_TYPE", "To Type" },
    {"ATTRIBUTE_NUM", "Attribute No." },
    {"TRANSFORMATION_EXPRESSION", "Transformation Expression" },
    {"LIBRARY", "Library" },
    {"CONTEXT", "Context" },
    {"PROPAGATIONSCHEDULES", "Propagation Schedules" },
    {"PROPAGATIONSCHEDULE", "Propagation Schedule" },
    {"DESTINATION","Destination" },
    {"ENABLED","Enabled" },
    {"TMPTBSGRPS","Temporary Tablespace Groups" },
    {"TMPTBSGRP","Temporary Tablespace Group" },
    {"DATAFILES", "Datafiles" },
    {"DATAFILE", "Datafile" },
    {"PLAN", "Plan" },
    {"RESOURCE_PLANS", "Resource Plans" },
    {"RAC_RESOURCE_PLANS", "Resource Plans" },
    {"RAC_RESOURCE_PLAN", "Resource Plan" },
    {"RESOURCE_PLAN", "Resource Plan" },
    {"CLUSTER", "Cluster" },
    {"JAVA_SCHEMA_OBJECT", "Java Schema Object"},
    {"JAVASOURCE", "Java Source" },
    {"JAVASOURCES", "Java Sources" },
    {"JAVASOURCE_NAME", "Java Source Name" },
    {"JAVASOURCE_DATA", "Java Source Data" },
    {"JAVACLASS", "Java Class" },
    {"JAVACLASSES", "Java Classes" },
    {"JAVACLASS_NAME", "Java Class Name" },
    {"JAVACLASS_DATA", "Java Class Data" },
    {"LOAD_JAVA", "Load Java"},
    {"DROP_JAVA", "Drop Java" },
    {"REDOLOG", "Redo Log Group" },
    {"REDOLOGS", "Redo Log Groups" },
    {"REDOLOG_MEMBER", "Redo Log Member"},
    {"MCWS_JAVASOURCE_OWNER","Schema"},
    {"MCWS_JAVASOURCE_TYPE","Java Source"},
    {"MCWS_JAVASOURCE_CREATED","Created"},
    {"MCWS_JAVASOURCE_LAST_MODIFIED","Last Modified"},
    {"MCWS_JAVASOURCE_STATUS","Status"},
    {"DATABASE","Database" },
    {"DATABASE_LINK","Database Link" },
    {"DATABASE_LINKS","Database Links" },
    {"SEARCH_SEL_DB_LINK","Search and Select: Database Link" },
    {"SERVICE_NAME","Service Name" },
    {"DBLINK_USERNAME","User Name" },
    {"DBLINK_PUBLIC_DESC","Public. This database link is available to all users." },
    {"DIMENSION", "Dimension" },
    {"DIMENSIONS", "Dimensions" },
    {"DIMENSION_NAME", "Dimension Name" },
    {"ANALYTIC", "Analytic Workspace" },
    {"ANALYTICS", "Analytic Workspaces" },
    {"ANALYTIC_NAME", "Analytic Workspace Name" },
    {"CUBE", "Cube" },
    {"CUBES", "Cubes" },
    {"CUBE_NAME", "Cube Name" },
    {"MEASFLDR", "Measure Folder" },
    {"MEASFLDRS", "Measure Folders" },
    {"MEASFLDR_NAME", "Measure Folder Name" },
    {"PARENT_MEASFLDR", "Parent Measure Folder" },
    {"OLAP_UNAVAILABLE", "OLAP option is not enabled on this database. OLAP features are not available."},
    {"DM_DM", "Data Mining"},
    {"DM_FUNCTION", "Function"},
    {"DM_ALGORITHM", "Algorithm"},
    {"DM_CREATION_TIME", "Creation Time"},
    {"DM_START_TIME", "Start Time"},
    {"DM_DURATION", "Duration (minutes)"},
    {"DM_MFS", "Function Setting"},
    {"DM_MFSS", "Function Settings"},
    {"DM_MFS_NAME", "Function Settings Name"},
    {"DM_PD", "Physical Data"},
    {"DM_PDS", "Physical Data Specification"},
    {"DM_PDSS", "Physical Data Specifications"},
    {"DM_PDS_NAME", "Physical Data Name"},
    {"DM_PDS_FORMAT", "Format"},
    {"DM_MAO", "Apply Output"},
    {"DM_MAOS", "Apply Outputs"},
    {"DM_MAO_NAME", "Apply Output Name"},
    {"DM_TASK", "Mining Task"},
    {"DM_TASKS", "Mining Tasks"},
    {"DM_TASK_NAME", "Mining Task Name"},
    {"DM_TASK_STATE", "Execution State"},
    {"DM_TASK_STATE_ENTRY_TIME", "State Entry Time"},
    {"DM_TASK_EXECUTE", "Execute"},
    {"DM_TASK_TERMINATE", "Terminate"},
    {"DM_MODEL", "Model"},
    {"DM_MODELS", "Models"},
    {"DM_MODEL_NAME", "Model Name"},
    {"DM_RESULT", "Result"},
    {"DM_RESULTS", "Results"},
    {"DM_RESULT_NAME", "Result Name"},
    {"LOCK_USER","Lock User" },
    {"UNLOCK_USER","Unlock User" },
    {"EXPIREPASSWD","Expire Password"},
    {"SEARCH_SEL_USER_OBJ","Search and Select: User Object"},
    {"SEARCH_INSTRUCTIONS", "To find your item, select a schema in the pulldown list and enter a word in the text field, then select the \"Go\" button. To see a list of all tables in the selected schema,clear the search box and click the \"Go\" button."},
    {"SEARCH_SCHEMA_OBJECT_INTS", "To find your item, optionally enter a schema name and object name in the text field, then hit \"Go\" button. To see a list of all items, clear the text field and hit \"Go\" button"},
    {"SEARCH_OBJ_NAME", "Search {0} Name"},
    {"SEARCH_OBJECT_NAME", "Object Name"},
    {"SEARCH_COLUMN_NAME", "Search Column Name"},
    {"SEARCH_SELECT_SCHEMA_NAME", "Search and Select: Schema"},
    {"SEARCH_HINT", "By default, the search returns all uppercase matches beginning with the string you entered. To run an exact or case-sensitive match, double quote the search string. You can use the wildcard symbol (%) in a double quoted string."},
    {"JAVA_SEARCH_HINT", "By default Java Source and Java Class are case-sensitive searches. To run an exact match, double quote the search string. You can use the wildcard symbol (%) in a double quoted string."},
    {"DATAFILES_SEARCH_HINT", "By default Datafiles are case-sensitive searches. To run an exact match, double quote the search string. You can use the wildcard symbol (%) in a double quoted string."},
    {"ROWS", "Rows"},
    {"SEARCH_BY", "Search By"},
    {"NUMBER_OF_INDEXES", "Number of Indexes"},
    {"INDEX_OWNER", "Index Owner"},
    {"NO_OBJECT_FOUND", "No object found."},
    {"SHOWDEP_DEPENDENCIES_TAB", "Dependencies"},
    {"SHOWDEP_DEPENDENCIES_TITLE", "Show Dependencies: {0}"},
    {"SHOWDEP_DEPENDENCIES_TEXT", "The following objects are dependencies of {0}:"},
    {"SHOWDEP_DEPENDENTS_TAB", "Dependents"},
    {"SHOWDEP_DEPENDENTS_TITLE", "Show Dependents: {0}"},
    {"SHOWDEP_DEPENDENTS_TEXT", "The following objects depend on {0}:"},
    {"SHOWDEP_TABLE_TRUNCATED", "Table Truncated"},
    {"SHOWDEP_DEPENDENCIES_TRUNCATED", "More than 1000 dependencies were found - the dependencies table has been truncated."},
    {"SHOWDEP_DEPENDENTS_TRUNCATED", "More than 1000 dependents were found - the dependents table has been truncated."},
    {"LINE_NUM", "Line #"},
    {"COLUMN_NUM", "Column #"},
    {"ERROR_TEXT", "Error Text"},
    {"SHOW_ERRORS", "Show Errors"},
    {"HIDE_ERRORS", "Hide Errors"},
    {"USER_DEFINED_TYPE_INCOMPLETE","User defined type either does not exist or incomplete"},
    {"FULLOBJECTNAME_USAGE_INCORRECT","Type should not contain data when in Predefined Mode"},
    {"TYPEREF_USAGE_INCORRECT","Ref should not be used in Predefined Mode"},
    {"ARCHIVELOG","Archive Log"},
    {"COL_NAME","Name"},
    {"COL_SEQUENCE","Sequence"},
    {"COL_THREAD","Thread"},
    {"COL_NUM_BACKUPS","# Backups"},
    {"COL_FIRST_CHANGE_NUM","First Change #"},
    {"COL_FIRST_TIME","First Time"},
    {"COL_ARCHIVAL_TIME","Archival Time"},
    {"APPLIES_LENGTH","Only applies to CHAR, VARCHAR, NUM, FLOAT, and RAW"},
    {"APPLIES_NUMBER","Only applies to NUMBER"},
    {"RB_SEGMENTS","Rollback Segments"},
    {"ARCHIVELOGS","Archive Logs"},
    {"MATERIALIZED_VIEW","Materialized View" },
    {"MATERIALIZED_VIEWS","Materialized Views" },
    {".MATERIALIZED_VIEW_SNAPSHOT","Materialized View(Snapshot)" },
    {"MASTER_OWNER","Master Owner" },
    {"MASTER_TABLE","Master Table" },
    {"MASTER_LINK","Master Link" },
    {"UPDATABLE","Updatable" },
    {"CAN_USE_LOG","Can Use Log" },
    {"LAST_REFRESH","Last Refresh" },
    {"MVIEW_LOG","MView Log" },
    {"MATERIALIZED_VIEW_LOG","Materialized View Log" },
    {"MATERIALIZED_VIEW_LOGS","Materialized View Logs" },
    {"MASTER","Master" },
    {"LOG_TABLE","Log Table" },
    {"MEMBERS","# of temporary tablespaces" },
    {"DEFAULTTMPGRP","Default" },
    {"REFRESH_GROUP","Refresh Group" },
    {"REFRESH_GROUPS","Refresh Groups" },
    {"NEXT_DATE","Next Date" },
    {"BROKEN","Broken" },
    {"SESSION_TIMEOUT_TITLE","Session Information Unavailable"},
    {"SESSION_TIMEOUT","Enterprise Manager is unable to proceed. The most likely cause of this is that database session information could not be retrieved or that EM was unable to process a user-invoked bookmark.\n\nPress OK to continue."},
    {"TABLE_ROW_SELECTION_TIP","You have selected {0} rows from previously viewed record sets."},
    {"INSUFFICIENT_PRIVS","The application requires more database privileges than you have currently been granted. Click on Help to get more version specific information."},
    {"HIDDEN","Hidden"},
    {"QUERY","Query"},
    {"RESULT","Result"},
    {"REFINE_QUERY","Refine Query"},
    {"SELECT_COLUMNS","Select Columns"},
    {"AVAILABLE_COLUMNS","Available Columns"},
    {"SELECTED_COLUMNS","Selected Columns"},
    {"WHERE_CLAUSE","Where Clause"},
    {"WHERE_CLAUSE_TIP","Where clause puts a filter on the result set. Start with \"where\" in the text field. eg. \" where foo=1000\""},
    {"GRAPH_NAVIGATOR","Graph Navigator"},
    {"GRAPH_PREFERENCES", "Graph Preferences"},
    {"ZOOM", "Zoom"},
    {"LAYOUT", "Layout"},
    {"ROOT_ON_TOP", "Root on Top"},
    {"ROOT_ON_BOTTOM", "Root on Bottom"},
    {"ROOT_ON_LEFT", "Root on Left"},
    {"ROOT_ON_RIGHT", "Root on Right"},
    {"GRAPHICAL_TOPO_HEADER_TEXT", "Graphical I/O Topology"},
    {"TABULAR_TOPO_HEADER_TEXT", "Tabular I/O Topology"},
    {"FILE_MAP", "File Map"},
    {"TABULAR_TOPO_BUTTON_TEXT", "Graphical Display"},
    {"GRAPHICAL_TOPO_BUTTON_TEXT", "Tabular Display"},
    {"TOPO_CHILDREN_COL_HEADER", "# Children"},
    {"TOPO_STRIPE_COL_HEADER", "Stripe Size (KB)"},
    {"STORAGELAYOUT", "Storage Layout"},
    {"STORAGELAYOUT_HEADER", "Storage Layout For {0}: {1}"},
    {"FILEINFO", "File Info"},
    {"FILE_STATUS", "File Status"},
    {"FILE_EXTENTS", "# File Extents"},
    {"FILE_STRUCTURE", "File Structure"},
    {"MAPPED_FILE_SIZE", "Mapped File Size (KB)"},
    {"REFRESH_MAP", "Refresh Map"},
    {"DROP_MAP", "Drop Map"},
    {"SELECTION_MODE", "Selection Mode"},
    {"SINGLE", "Single"},
    {"MULTIPLE", "Multiple"},
    {"NO_STGLAYOUT_INFO", "No Storage Layout Information."},
    {"REFRESH_MAP_INSTRUCTION", "Click 'File Info' tab to refresh file map. You must have SYSDBA role to refresh or drop map."},
    {"NO_STGLAYOUT_INFO_OBJ", "There is no storage layout information for this object."},
    {"REFRESH_MAP_SUCTITLE","Refresh Map Successful"},
    {"REFRESH_MAP_SUCTEXT","Refresh Map completed successfully. Click on 'Storage Layout' to view updated information."},
    {"DROP_MAP_SUCTITLE","Drop Map Successful"},
    {"DROP_MAP_SUCTEXT","Drop Map successfully completed. There is no layout information for the file."},
    {"IO_TOP_UNAVAILABLE", "Unavailable"},
    {"NO_DEPENDENT_FOUND", "No dependents found for the element."},
    {"NUM_SUB_ELEMENTS", "# Sub Elements"},
    {"ELEMENT_SIZE", "Element Size"},
    {"STRIPE_SIZE", "Stripe Size"},
    {"OBJSIZE_ON_ELEMENT", "Object Size on Element"},
    {"STG_DETAIL_HEADER", "Storage Layout: Details"},
    {"STG_DEPEND_HEADER", "Storage Layout: Dependents"},
    {"STG_DEPEND_TITLE", "Oracle Enterprise Manager - Storage Layout: Dependents"},
    {"STG_DETAIL_TITLE", "Oracle Enterprise Manager - Storage Layout: Details"},
    {"STG_DETAIL_ELEMENT", "Element Information"},
    {"STG_DETAIL_SUPPLEM", "Supplementary Information"},
    {"STG_DEPEND_VIEWTREE", "View Tree"},
    {"STG_DEPEND_VIEWLIST", "View List"},
    {"STG_SELECTION_ERROR", "Please select a storage mapping element."},
    {"EXPAND", "Expand"},
    {"COLLAPSE", "Collapse"},
    {"GOTO_GRID", "Go to grid location"},
    {"PAN_LEFT", "Pan Left"},
    {"PAN_RIGHT", "Pan Right"},
    {"PAN_UP", "Pan Up"},
    {"PAN_DOWN", "Pan Down"},
    {"ACTIONS", "Actions"},
    {"LOGGED_IN_AS", "Logged in As {0}"},
    {"LOGGED_IN_AS_LABEL", "Logged In As"},
    {"PERCENT_THR_HINT", "Specify a value between 1 and 50. All columns which are not part of the primary key and which are large enough to use more than this percentage of the index block will be stored in the overflow segment."},
    {"IOT_PROPERTIES", "IOT Properties"},
    {"INCLUDING_COLUMN_HINT", "All columns after the one specified will be stored in the overflow segment."},
    {"NESTED_TABLE_ATTRIBUTES", "Nested Table Attributes"},
    {"NESTED_TABLE_NAME", "Nested Table Name"},
    {"TABLE_ORGANIZATION", "Table Organization"},
    {"OBJECT_DOESNOT_EXIST", "Object doesn't exist."},
    {"SCHEDULE", "Schedule"},
    {"WINDOW", "Window"},
    {"RECYCLE_BIN", "Recycle Bin"},
    {"FLASHBACK_TABLE", "Flashback Table"},
    {"FLASHBACK_ROW_HISTORY", "Flashback Row History"},
    {"FLASHBACK_TXN_HISTORY", "Flashback Transaction History"},
    {"FLASHBACK_BY_ROW_VERSIONS", "Flashback Versions Query"},
    {"CLICKTOSELECTTABLESPACE", "Click here to select tablespace"},
    {"VARIABLES_FOR_ESTIMATE", "Variables for Estimate"},
    {"PERFORM_ESTIMATION", "Perform Estimation"},
    {"ESTIMATE_TABLE_SIZE", "Estimate Table Size"},
    {"ESTIMATE_INDEX_SIZE", "Estimate Index Size"},
    {"PROJECTED_ROW_COUNT", "Projected Row Count"},
    {"PROJECTED_TABLE_ROW_COUNT", "Projected Table Row Count"},
    {"ESTIMATE", "Estimate"},
    {"RESULT_OF_CREATING_TABLE", "Estimated Result of Creating the Table in Tablespace {0}"},
    {"RESULT_OF_CREATING_INDEX", "Estimated Result of Creating the Index in Tablespace {0}"},
    {"ESTIMATED_SIZE_TABLE", "Table Size (MB)"},
    {"ESTIMATED_SIZE_INDEX", "Index Size (KB)"},
    {"SPACE_ALLOCATED", "Allocation Required in this Tablespace (MB)"},
    {"IMPACT_ON_TABLESPACE", "Impact on Tablespace"},
    {"CURRENT", "Current"},
    {"AFTER_ADDING_TABLE", "After Adding This Table"},
    {"AFTER_ADDING_INDEX", "After Adding This Index"},
    {"FREE_SPACE", "Free Space in Tablespace After Allocation (%)"},
    {"ESTIMATE_SIZE_SELECT_TABLESPACE", "Select a tablespace and estimate the row count in order to estimate tablespace usage."},
    {"ESTIMATED_TABLE_SIZE", "Does not include space for LOB,IOT Overflow, Nested Table or Partition segments."},
    {"ESTIMATED_INDEX_SIZE", "The Estimated Index Size does not include an estimate for LOB,IOT Overflow, Nested Table or Partition segments."},
    {"ESTIMATE_TOP_HINT_TABLE", "To get an accurate estimate for the size of the table, all table columns and storage parameters must be defined."},
    {"ESTIMATE_TEXT_TABLE", "To get an accurate estimate for the size of the table, all table columns and storage parameters must be defined. The estimate of the table size is based on: column data types, column sizes, Free Space (PCTFREE). Extent information is used to calculate the space allocation impact on the tablespace."},
    {"ESTIMATE_TOP_HINT_INDEX", "To get an accurate estimate for the size of the index, indexed columns and storage parameters must be defined."},
    {"ESTIMATE_TEXT_INDEX", "To get an accurate estimate for the size of the index, indexed columns and storage parameters must be defined. The estimate of the index size is based on: indexed columns, Free Space (PCTFREE). Extent information is used to calculate the space allocation impact on the tablespace."},
    {"AVAILABLE_SCHEMAS", "Available Schemas"},
    {"SELECTED_SCHEMAS", "Selected Schemas"},
    {"AVAILABLE_ATTRIBUTES", "Available Attributes"},
    {"SELECTED_ATTRIBUTES", "Selected  Attributes"},
    {"ALLOW_AUTO_PLAN_CHANGES","Allow automatic plan changes"},
    {"CANNOT_GET_REF_OBJECT_INFO", "Cannot get information for {0}.{1}, object does not exist."},
    {"OP_NOT_AVAIL_FOR_LOB_INDEX", "This operation is not available for a LOB index type."},
    {"CANNOT_DELETE_DBLINK", "Cannot delete a database link in another user's schema."},
    {"JAVA_NOT_AVAIL_MSG", "Java option is not installed on target database, {0} is not available."},
    {"MVIEW_REFRESH","Refresh"},
    {"MVIEW_ANALYZE","Analyze"},
    {"MVIEW_TUNE","Tune"},
    {"MVIEW_EXPLAIN","Explain Materialized View"},
    {"EXPLAIN_REWRITE","Explain Rewrite"},
    {"OBJECT_TIMEOUT_MSG", "The Enterprise Manager Console was inactive for 15 minutes while you were performing a database management operation. As a result, you must restart the operation."},
    {"SESSION_TIMEOUT_ERRORMSG", "An error occured when processing this request. Please check the log file emoms.log for a complete stack trace."},
    {"SPATIAL", "Spatial"},
    {"SPATIAL_NO_DIMS_TO_INDEX", "Number of Dimensions to Index"},
    {"SPATIAL_GEODETIC_NO_DIMS_TO_INDEX", "2"},
    {"SPATIAL_GEOMETRY_TYPE", "Geometry Type"},
    {"SPATIAL_FREE_SLOTS_IN_INDEX", "Free slots in Index tree (%)"},
    {"SPATIAL_WORK_TABLESPACE", "Work Tablespace"},
    {"XDBRESOURCE", "XML Database Resource"},
    {"XMLSCHEMA", "XML Schema"},
    {"XMLTABLE", "XMLType Table"},
    {"XMLCOLUMN", "XMLType Column"},
    {"XMLVIEW", "XMLType View"},
    {"XDBACL", "XML Database ACL file"},
    {"XDBRESOURCES", "XML Database Resources"},
    {"XMLSCHEMAS", "XML Schemas"},
    {"XMLTABLES", "XMLType Tables"},
    {"XMLCOLUMNS", "XMLType Columns"},
    {"XMLVIEWS", "XMLType Views"},
    {"XDBACLS", "XML Database ACL files"},
    {"XML_SCHEMA_URL", "XML Schema URL"},
    {"XDB_RES_NAME", "Resource Name"},
    {"XDB_RES_TYPE", "Resource Type"},
    {"XML_SCH_OWNER", "XML Schema Owner"},
    {"ELEM_NAME", "Element Name"},
    {"STORAGE_TYPE", "Storage Type"},
    {"XDBACL_FILENAME", "ACL File Name"},
    {"XML_SCHEMA_PUBLIC", "Public"},
    {"CREATE_XMLSCHEMA", "Create XML Schema"},
    {"CREATE_XDBRESOURCE", "Create XML Database Resource"},
    {"LRS_REFINE", "Only {0} rows are retrieved. Use \"Search\" to refine the list."},
    {"LRS_SORTING_REFINE", "Only {0} rows are retrieved. The sorting is performed among them. Use \"Search\" to refine the list."},
    {"XML_DATABASE_MAINPAGE", "XML Database"},
    {"XML_CONFIG_MAINPAGE", "XDB Configuration"},
    {"AUDIT","Audit"},
    {"AUDIT_ITEM","Audit Item"},
    {"AUDIT_ITEMS","audit items"},
    {"INVALID_OBJECTS_HDR", "Invalid Objects: {0}" },
    {"INVALID_OBJECTS_COUNT", "Invalid Objects Count: {0}" },
    {"VIEW_PRIVILEGE_SUMMARY","The table shows the list of users and their privileges"},
    {"SELECT_AVAILABLE_SUMMARY","The table shows the list of users which can be added to hotlist of any Diretory Object"},
    {"SELECT_SHORTDESC", "Select one or more Users"},
    {"ALLOCATED_SIZE", "Allocated Size(MB)"},
    {"ALLOCATED_SPACE_USED", "Space Used(MB)"},
    {"ALLOCATED_SPACE_USED_PCT", "Allocated Space Used(%)"},
    {"ALLOCATED_FREE_SPACE", "Allocated Free Space(MB)"}
  };

}
