package oracle.sysman.emo.util.stats;

/**
 * Shared constants for the statistics pages: row limits, DBMS_STATS option values, alert and
 * binding attribute names.
 */
public interface StatsConstants
{
  // Maximum number of rows that can be fetched.
  int     MAX_RESULTSET_SIZE = 2000;
  
  // Auto gather stats default job name
  String  AUTO_GATHER_STATS_JOB = "GATHER_STATS_JOB";
  
  // Default string representing default sample block size
  String  S_BLOCK_SIZE = "10";

  // Convenience constant created out of S_BLOCK_SIZE.
  int     S_BLOCK_SIZE_INT = 10; 
  
  // DBMS_STATS default values
  String  ESTIMATE_DEFAULT = "DBMS_STATS.AUTO_SAMPLE_SIZE";
  /**
   * These are passed as PL/SQL expressions naming DBMS_STATS constants, not as numbers.
   */
  String  DEGREE_DEFAULT = "DBMS_STATS.DEFAULT_DEGREE";
  String  DEGREE_AUTO = "DBMS_STATS.AUTO_DEGREE";
  
  // String used to select indexed columns only when a column list is built
  // out of an array of columns to be included in the column list.
  String  INDEXED_COLUMNS = "INDEXED";

  /**
   * Like INDEXED_COLUMNS, this is a marker that selects a group of columns when a column list is
   * built.
   */
  String  HIDDEN_COLUMNS = "HIDDEN";
  
  // Denotes DBMS_STATS 'size' passed within 'method_opt'.
  String  SIZE_CLAUSE = "SIZE";
  /**
   * SIZE values that follow SIZE_CLAUSE inside method_opt.
   */
  String  SIZE_AUTO = "AUTO";
  String  SIZE_REPEAT = "REPEAT";
  String  SIZE_SKEWONLY = "SKEWONLY";

  // method_opt values
  String  GATHER_AUTO = "GATHER AUTO";
  /**
   * Option values for stale, empty or all objects. GATHER_ALL is the bare keyword.
   */
  String  GATHER_STALE = "GATHER STALE";
  String  GATHER_EMPTY = "GATHER EMPTY";
  String  GATHER_ALL = "GATHER";
  
  // DB roles
  String  DB_NORMAL_ROLE = "NORMAL";
  /**
   * Connection roles, compared as plain strings.
   */
  String  DB_SYSDBA_ROLE = "SYSDBA";
  
  // Schemas
  String  SYS_SCHEMA = "SYS";
  /**
   * Schema names compared in upper case.
   */
  String  SYSTEM_SCHEMA = "SYSTEM";

  // Request attributes
  
  // Attribute to display title text in alert box.
  String  TITLE_TEXT_ATTR = "titleText";
  // Attribute to display main message in alert box.
  String  MAIN_TEXT_ATTR = "mainText";
  // Attribute used to signal that message is related to an error.
  String  ERRORS_ATTR = "errors";

  // Attribute used to set type of message within alert box.
  String  MESSAGE_TYPE_ATTR = "messageType";
  // Alert box message types.
  String MESSAGE_TYPE_WARNING = "warning";
  /**
   * The message type chosen here selects the style of the alert box. init returns the warning and
   * error values.
   */
  String MESSAGE_TYPE_INFO = "information";
  String MESSAGE_TYPE_ERROR = "error";
  String MESSAGE_TYPE_CONFIRMATION = "confirmation";

  // Attribute used to set type of select on LOV.
  String  MULTI_SELECT = "multiSelect";
  /**
   * Select modes for lists of values, set through SELECT_TYPE_ATTR.
   */
  String  SINGLE_SELECT = "singleSelect";
  String  DISPLAY_REMOVE = "displayRemove";

  // Attribute used to set if the current item should be disabled or not.
  String  DISABLED_ATTR = "isDisabled";
  // Attribute used to set kind of select operation that can be performed on a
  // select list.
  String  SELECT_TYPE_ATTR = "selectType";
  // Attribute used to set if the tag should be selected in the LOV.
  String  SELECTED_ATTR = "selected";
  // Attribute used to set index to be selected.
  String  SELECTED_INDEX = "selectedIndex";
  // Attribute used to indicate if item is to be rendered.
  String  RENDERED_ATTR = "isRendered";
  // Attribute used to set a name attribute.
  String  NAME_ATTR = "name";
  // Attribute used to set a sort direction for the name column.
  String  SORT_NAME_ATTR = "sortNameAttr";
  // Attribute used to set a sort direction for the type column.
  String  SORT_TYPE_ATTR = "sortTypeAttr";
  // Attribute used to set a sort direction for the partitioned column.
  String  SORT_PARTITIONED_ATTR = "sortPartitionedAttr";
  // Attribute used to set a sort direction for the last analyzed column.
  String  SORT_LAST_ANALYZED_ATTR = "sortLastAnalyzedAttr";
  // Attribute used to set a sort direction for the stats locked column.
  String  SORT_STATS_LOCKED_ATTR = "sortStatsLockedAttr";
  // Attribute used to set type attributes
  String  TYPE_ATTR = "type";
  // Attribute used to set if target has partitions
  String  PARTITIONED_ATTR = "partitioned";
  // Attribute used to set if target has stats locked
  String  STATS_LOCKED_ATTR = "statsLocked";
  // Attribute used to get last date stats were analyzed
  String  LAST_ANALYZED_ATTR = "lastAnalyzed";
  // Attribute used to set rowData.
  String  ROW_DATA_ATTR = "rowData";
  // Attribute used to set numRows.
  String  NUM_ROWS_ATTR = "numRows";
  // Attribute used to set startIndex.
  String  START_INDEX_ATTR = "startIndex";
  // Attribute used to set alternate text to be shown in a table when
  // it does not have any rows of data.
  String  ALTERNATE_TEXT = "alternateText";
  
  // Property name
  String  JOB_NAME_ATTR = "jobName";
  // Property name
  String  JOB_OWNER_ATTR = "jobOwner";
  // Property name
  String  JOB_COMPLETION_DATE_ATTR = "jobCompletionDate";
  // Property name
  String  JOB_DURATION_ATTR = "jobDuration";
    
  // Property name
  String  OPERATION_ATTR = "operationAttr";
  // Property name
  String  SORT_OPERATION_ATTR = "sortOperationAttr";
  // Property name
  String  TARGET_ATTR = "targetAttr";
  // Property name
  String  SORT_TARGET_ATTR = "sortTargetAttr";
  // Property name
  String  START_TIME_ATTR = "startTimeAttr";
  // Property name
  String  SORT_START_TIME_ATTR = "sortStartTimeAttr";
  // Property name
  String  DURATION_ATTR = "durationAttr";
  // Property name
  String  SORT_DURATION_ATTR = "sortDurationAttr";
  // Property name
  String  STATUS_ATTR = "statusAttr";  
  // Property name
  String  SORT_STATUS_ATTR = "sortStatusAttr";
  // Property name
  String  RECOMMENDATIONS_ATTR = "recommendationsAttr";
  // Property name
  String  SORT_RECOMMENDATIONS_ATTR = "sortRecommendationsAttr";
  // Property name
  String  OBJECT_ATTR = "objectAttr";
  // Property name
  String  SCHEMA_ATTR = "schemaAttr";
  // Property name
  String  PARTITION_ATTR = "partitionAttr";
  // Property name
  String  SUBPARTITION_ATTR = "subPartitionAttr";
  // Property name
  String  ELAPSED_TIME_ATTR = "elapsedTimeAttr";
  // Property name
  String  SAMPLE_PCT_USED_ATTR = "samplePctUsedAttr";
  // Property name
  String  NUM_TIMES_ANALYZED_ATTR = "numTimesAnalyzedAttr";
  // Property name
  String  OBJECT_TYPE_ATTR = "objectTypeAttr";
  // Property name
  String  OBJECT_LOCKED_ATTR = "objectLockedAttr";
  // Property name
  String  OBJECT_STATUS_ATTR = "objectStatusAttr";
  // Property name
  String  STALENESS_ATTR = "stalenessAttr";
  // Property name
  String  REASON_ATTR = "reasonAttr";
  // Property name
  String  SORT_OBJECT_ATTR = "sortObjectAttr";
  // Property name
  String  SORT_SCHEMA_ATTR = "sortSchemaAttr";
  // Property name
  String  SORT_PARTITION_ATTR= "sortPartitionAttr";
  // Property name
  String  SORT_SUBPARTITION_ATTR= "sortSubPartitionAttr";
  // Property name
  String  SORT_ELAPSED_TIME_ATTR = "sortElapsedTimeAttr";
  // Property name
  String  SORT_SAMPLE_PCT_USED_ATTR = "sortSamplePctUsedAttr";
  // Property name
  String  SORT_OBJECT_LOCKED_ATTR = "sortObjectLockedAttr";
  // Property name
  String  SORT_OBJECT_STATUS_ATTR = "sortObjectStatusAttr";
  // Property name
  String  SORT_OBJECT_TYPE_ATTR = "sortObjectTypeAttr";
  // Property name
  String  SORT_STALENESS_ATTR = "sortStalenessAttr";
  // Property name
  String  SORT_NUM_TIMES_ANALYZED_ATTR = "sortNumTimesAnalyzedAttr";
  // Property name
  String  SORT_REASON_ATTR = "sortReasonAttr";
  // Report period
  String  REPORT_PERIOD = "24";
  // Property name
  String  ERROR_ATTR = "errorAttr";  
  // Property name
  String  SORT_ERROR_ATTR = "sortErrorAttr";
  // Property name
  String  LOCK_TYPE_ATTR = "lockTypeAttr";  
  // Property name
  String  SORT_LOCK_TYPE_ATTR = "sortLockTypeAttr";
  // Property name
  String  TIMESTAMP_ATTR = "restoreTimestamp";

  // Property names used to manage auto management and default stats
  // gathering frequency.
  String  RUN_IMMEDIATELY = "runImmediately";
  /**
   * Alternatives to RUN_IMMEDIATELY for when default statistics gathering runs: under its own job
   * schedule or in a window.
   */
  String  SCHEDULE_JOB = "scheduleJob";
  String  SCHEDULE_WINDOW = "scheduleWindow";
}
