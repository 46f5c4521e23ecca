package oracle.sysman.emo.util.data;

/**
 * Names and numeric codes passed to the Data Pump server calls and used by the export/import
 * beans.
 */
public interface DatapumpConstants
{
    // category name of the log4j logger
  String DP_LOG_CATEGORY = "em.jobs.datapump"; 
  String DP_KEEP_MASTER = "KEEP_MASTER";
  String DP_JOB_NAME = "JOB_NAME";
  String DP_PARALLELISM = "PARALLELISM";
  String DP_DIRECTORY_OBJECT = "DIRECTORY";
  String DP_LOG_FILE_DIRECTORY = "LOG_FILE_DIRECTORY";
  String DP_LOG_FILE_NAME = "LOG_FILE_NAME";
  String DP_EXPORT = "EXPORT";
  String DP_IMPORT = "IMPORT";
  String DP_NETWORK = "NETWORK"; //DB Link
  String DP_LOAD = "LOAD";
  String DP_GRANT = "GRANT";
  String DP_INDEX = "INDEX";
  String DP_CONTENT = "CONTENT";
  String DP_CONSTRAINT = "CONSTRAINT";
  String DP_QUERY = "QUERY";
  String DP_TRIGGER = "TRIGGER";
  String DP_FLASHBACK_TIME = "FLASHBACK_TIME";
  String DP_FLASHBACK_SCN = "FLASHBACK_SCN";
  String DP_SCHEMA_EXPR = "SCHEMA_EXPR";
  String DP_TABLESPACE_EXPR = "TABLESPACE_EXPR";
  String DP_NAME_EXPR = "NAME_EXPR";
  String DP_INCLUDE_PATH_EXPR = "INCLUDE_PATH_EXPR";
  String DP_EXCLUDE_PATH_EXPR = "EXCLUDE_PATH_EXPR";
  String DP_SUB_QUERY = "SUB_QUERY";
  String DP_ESTIMATE = "ESTIMATE";
  String DP_ESTIMATE_NOW = "ESTIMATE_ONLY";
  String DP_INCLUDE_METADATA = "INCLUDE_METADATA";
  String DP_DATA_ACCESS_METHOD = "DATA_ACCESS_METHOD";
  String DP_REUSE_DATAFILES = "REUSE_DATAFILES";
  String DP_TABLE_EXISTS_ACTION = "TABLE_EXISTS_ACTION";
  String DP_SKIP_UNUSABLE_INDEXES = "SKIP_UNUSABLE_INDEXES";
  String DP_MASTER_ONLY = "MASTER_ONLY";
  String DP_SQL_FILE = "SQL_FILE";
  String DP_TRACE = "TRACE";
  int DP_TRACE_NO = 0x00FF0300;                // NO_TRACE_FLAG
  /**
   * %U in a dump file name is expanded into a sequence number per file, so one pattern can yield
   * several files.
   */
  String DP_DUMP_FILE_NAME_WILDCHAR = "%U";
  String DP_DEFAULT_DUMP_FILE_NAME = "EXPDAT%U.DMP";
  int DP_DEBUG_ON = 0x01;
  
  // Metadata remap
  String DP_REMAP_SCHEMA = "REMAP_SCHEMA";
  String DP_REMAP_TABLESPACE = "REMAP_TABLESPACE";
  String DP_REMAP_DATAFILE = "REMAP_DATAFILE";

  // File Type (fop parameter)
  int DP_FILE_TYPE_DUMP_FILE = 1;   // Dump file
  int DP_FILE_TYPE_BAD_FILE = 2;    // Bad file
  int DP_FILE_TYPE_LOG_FILE = 3;    // Log file
  int DP_FILE_TYPE_SQL_FILE = 4;    // SQL file

  // Mask (Bitmask Value) (flag parameter)
  int DP_MASK_GET_JOB_STATUS_ONLY = 0;  // No additional information
  int DP_MASK_GET_STATUS_WIP = 1;       // Messages about Work-In-Progress
  int DP_MASK_GET_STATUS_JOB_DESC = 2;  // General job description
  int DP_MASK_GET_STATUS_JOB_STATUS = 4;  // General current job status
  int DP_MASK_GET_STATUS_ERROR = 8;       // Any error messages

  // Work-In-Progress, job status and error messages combined
  int DP_MASK_STATUS_WIP_ERROR_STATUS = 13;

  //------------------------------------------------------------------------------
  // Common values used as timeout values to get_status() calls
  //------------------------------------------------------------------------------

  int DP_TIMEOUT_INFINITE = -1;        // Wait for completion infinitely
  int DP_TIMEOUT_IMMEDIATE = 0;        // Check status once and returns the current status

  //------------------------------------------------------------------------------
  // Job states to wait for
  //------------------------------------------------------------------------------

  String DP_WAIT_UNTIL_JOB_COMPLETED = "COMPLETED";
  String DP_WAIT_UNTIL_JOB_STOPPED = "STOPPED";
  String DP_WAIT_UNTIL_JOB_EXECUTING = "EXECUTING";
  String DP_WAIT_UNTIL_JOB_NOT_RUNNING = "NOT RUNNING";

  // Format of DUMPFILE
  String DP_DUMPFILE_TYPE_DISK ="0";
  String DP_DUMPFILE_TYPE_PIPE ="1";
  String DP_DUMPFILE_TYPE_TAPE ="2";
  String DP_DUMPFILE_TYPE_TEMPLATE ="3";

/* Abort the Job */
  int DP_ABORT_STEP = -1;

  //------------------------------------------------------------------------------
  // Type value for the boolean arguments
  //------------------------------------------------------------------------------

  // DP_KEEP_MASTER
  int DP_KEEP_MASTER_YES = 1;
  int DP_KEEP_MASTER_NO= 0;

  // DP_MASTER_ONLY
  int DP_MASTER_ONLY_YES = 1;
  int DP_MASTER_ONLY_NO= 0;

  // DP_REUSE_DATAFILES
  int DP_REUSE_DATAFILES_YES = 1;
  int DP_REUSE_DATAFILES_NO = 0;

  // DP_SKIP_UNUSABLE_INDEXES     
  int DP_SKIP_UNUSABLE_INDEXES_YES = 1;
  int DP_SKIP_UNUSABLE_INDEXES_NO = 0;

  // DP_INCLUDE_METADATA    
  int DP_INCLUDE_METADATA_YES = 1;
  int DP_INCLUDE_METADATA_NO = 0;

  // INCLUDE_ROWS    
  int DP_INCLUDE_ROWS_YES = 1;
  int DP_INCLUDE_ROWS_NO = 0;

  // DP_ESTIMATE_NOW
  int DP_ESTIMATE_NOW_YES = 1;
  int DP_ESTIMATE_NOW_NO = 0;

  // NULL_STRING which is represented as null string 
  String DP_NULL_STRING = null;

  //-----------------------------------------------------------------------
  // Constants for other APIs
  //-----------------------------------------------------------------------

  /* String related constants */
  String DP_JOB_ACTION_STOP = "STOP";
  String DP_JOB_ACTION_SUSPEND = "SUSPEND";
  String DP_JOB_ACTION_RESUME = "RESUME";  
  /**
   * Oracle error numbers kept as text so they can be compared against SQLException messages or
   * codes as strings.
   */
  String DP_ORA_ERROR_JOB_NOT_EXIST = "31626";
  String DP_ORA_ERROR_HANDLE_NOT_VALID = "31623";
  String DP_ORA_ERROR_JOB_ALREADY_EXISTS = "31634";

  //------------------------------------------------------------------------------
  // Defaults
  //------------------------------------------------------------------------------

  int DP_DEFAULT_FILE_TYPE = DP_FILE_TYPE_DUMP_FILE;        // File type is Dump File
  String DP_DEFAULT_VERSION = "COMPATIBLE";                 // Default version is "COMPATIBLE"

  int DP_DEFAULT_SKIP_CURRENT_NO = 0;
  int DP_DEFAULT_SKIP_CURRENT_YES = 1;
  /**
   * 0 means the file currently being written is not skipped.
   */
  int DP_DEFAULT_SKIP_CURRENT = DP_DEFAULT_SKIP_CURRENT_NO;  // Can not skip file which is in progress

  int DP_DEFAULT_ABORT_STEP = 0;
  // Graceful Job Termination flag
  int DP_DEFAULT_STOP_IMMEDIATE = 0;
  int DP_STOP_IMMEDIATE = 1;
  int DP_DEFAULT_STOP_DELAY = 0;
  int DP_DEFAULT_KEEP_MASTER = 0;                          // do not keep the master table

  // return type of get_status
  String DP_GET_STATUS_RETURN_TYPE = "SYS.KU$_STATUS1010";

  // DATA_FILTER names
  String DP_DATA_FILTER_INCLUDE_ROWS = "INCLUDE_ROWS";
  String DP_DATA_FILTER_PARTITION_LIST = "PARTITION_LIST";
  String DP_DATA_FILTER_SUBQUERY = "SUBQUERY";

  //------------------------------------------------------------------------------
  // Dump file formats
  //------------------------------------------------------------------------------

  int DP_FILE_TYPE_UNKNOWN = 0;
  int DP_FILE_TYPE_DATAPUMP = 1;
  int DP_FILE_TYPE_CLASSIC  = 2;
}
