package oracle.sysman.db.uix.space;

import oracle.sysman.db.uix.Constants;

/**
 * Interface used to group together the space package. Serves as
 * a go-to location for common constants.
 *
 * @see Constants
 */
public interface SqlConstants extends Constants
{
   
   //Problem Tablespaces Page  
   String PROBLEM_TBSP_PAGE_HEADER = "Problem Tablespaces";
   
   //Column headers
   String PROBLEM_TBSP_COLUMN_STATUS = "Status";
   String PROBLEM_TBSP_COLUMN_NAME = "Tablespace";
   String PROBLEM_TBSP_COLUMN_PROBLEM = "Problem";
   
   //Specify the problem
   String PROBLEM_TBSP_TOO_FULL = "{0} tablespace is {1}% used.";
   
   //Expand the problem
   String PROBLEM_TBSP_UNABLE_TO_EXTEND = "Segments Unable to Extend: {0} ({1}). ";
   String PROBLEM_TBSP_APPROACH_MAXEXTENTS = "Segments Approaching MaxExtents: {0} ({1}). ";
   
   //Dump Area
   String DUMP_AREA_PAGE_HEADER = "Dump Area";
   
   //Archive Area
   String ARCHIVE_AREA_PAGE_HEADER = "Archive Area";
   
   //Constant used to sort in a certain direction
   int ASC = 0;
   int DESC = 1;
   
   //Severity key
   String SEVERITY_PROBLEM_KEY = "severity";
   
   //int Severity key
   String SEVERITY_INT_VALUE_KEY = "intSeverityValue";
   
   //Last updated key
   String LAST_UPDATED_KEY = "lastUpdated";
   
   //Timestamp key
   String TIMESTAMP_PROBLEM_KEY = "timestamp";
   
   //Parameter used for locating the metric
   String METRIC_PARAMETER_KEY = "parameter";
   
   //Parameter used for cell value
   String VALUE_KEY = "value";
   
   //Key for directory
   String DIRECTORY_KEY = "directoryName";
   
   //Key for percent used argument
   String PERCENT_USED_KEY = "percentUsed";
   
   //Key for log mode metric
   String LOG_MODE_KEY = "log_mode";
   
   //Key for name
   String NAME_KEY = "name";
   
   //Key for percent used
   String PCTUSED_KEY = "pctused";
   
   //Key for problem
   String PROBLEM_KEY = "problem";
   
   //Key for percent used hyperlink destination
   String PERCENT_USED_DEST_KEY = "pctUsedDest";
   
   //Key for tablespace-containing-object hyperlink destination
   String TABLESPACE_NAME_DEST_KEY = "tbspNameDest";
   
   //Key for flag if tablespace has a problem
   String TABLESPACE_HAS_PROBLEM_KEY = "hasProblem";
   
   //String representation for log mode value of a directory
   String NO_ARCHIVE_LOG_VALUE = "NOARCHIVELOG";
   
   //String representation of in archive log mode
   String ARCHIVE_LOG_MODE_KEY = "inArchiveLogMode";
   
   //tbsp is in archive log mode
   String ARCHIVE_LOG_ON = "true";
   
   //tbsp is not in archiveLogMode
   String ARCHIVE_LOG_OFF = "false";
   
   //Flag to register wether a certain item has a problem or not
   String TABLESPACE_HAS_PROBLEM = "true";
   
   //Flag to register wether a certain item has a problem or not
   String TABLESPACE_NO_PROBLEM = "false";
   
   //true flag
   String TRUE_VALUE = "true";
   
   //false flag
   String FALSE_VALUE = "false";
   
   //flag for showing table
   String SHOW_CHUNKSML_KEY = "showChunkSml";
   String SHOW_MAXEXTS_KEY = "showMaxExts";
   
   //flag for selected table
   String CHUNKSML_TABLE_KEY = "chunkSmlTable";
   String MAXEXTS_TABLE_KEY = "maxExtsTable";  
   
   //Keys for Max Values of Tables:
   String CHUNKSML_MAX_VALUE_KEY = "chunkSmlMaxValue";
   String MAXEXTS_MAX_VALUE_KEY = "maxExtsMaxValue";
   
   //Keys for Table Data
   String CHUNKSML_TABLE_DATA_KEY = "chunkSmlTableData";
   String MAXEXTS_TABLE_DATA_KEY = "maxExtsTableData";
   
   //Keys for Values of Current Selected Start of Tables
   String CHUNKSML_VALUE_KEY = "chunkSmlValue";
   String MAXEXTS_VALUE_KEY = "maxExtsValue";
   
   //Flags for whether to show the tables or not
   String HAS_CHUNKSML_VALUE_KEY = "hasChunkSmlValue";
   String HAS_MAXEXTS_VALUE_KEY = "hasMaxExtsValue";
   
   //Key for the segmentList Destination
   String SEGMENT_LIST_DEST_KEY = "segListDest";
   
   //Param used by these metric names
   String TARGET_TABLESPACE_PARAM = "targetTbspName";
   
   //Minvalue, initalvalue and blocksize of list table
   Integer PROBLEM_TABLESPACE_MINVALUE = new Integer(1);
   Integer PROBLEM_TABLESPACE_INITIALVALUE = new Integer(1);
   Integer PROBLEM_TABLESPACE_BLOCKSIZE = new Integer(25);
}
