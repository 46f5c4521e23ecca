/*
 * Defines string codes for the TRB facility and its messages. A first block, numbered from 0001,
 * holds severity levels and system-level codes. Message blocks follow, grouped by their first
 * digit from 1xxx to 8xxx. Every field is an interface constant, so it is implicitly public,
 * static and final, and any class can reach it by implementing the interface or by writing
 * TRBMsgID.NAME. The values are String compile-time constants, so the Java compiler copies them
 * into each class that reads them; after a value changes, those classes must be recompiled or they
 * keep the old string.
 */
package oracle.sysman.db.rsc.reorg;

/*
 * This is the class which holds messageSet and messageID for the TRB Facility.
 */
public interface TRBMsgID
{
	/**
	 * Three-letter facility name shared by the codes in this interface; it is its own constant and
	 * does not appear inside any code value.
	 */
	static final String facility = "TRB";

	/*
	* Severity Levels
	*/
	static final String FATAL = "0001";

	/**
	 * Severity codes are four-character strings, so "0002" keeps its leading zeros. Parsed as an
	 * int it would become 2 and lose the fixed width that all numbered codes here share.
	 */
	static final String ERROR = "0002";

	static final String WARNING = "0003";

	static final String INFORMATION = "0004";

	static final String NO_ERROR = "0005";

	/**
	 * Despite the field name, its value is the numbered code "0006" and not an empty string.
	 * Compare it, like every code here, with equals rather than by length or emptiness.
	 */
	static final String EMPTY_STRING = "0006";

	static final String UNEXPECTED_EXCEPTION = "0007";

	/*
	* for System level constants
	*/
	static final String SYSTEM = "0008";

	/**
	 * System-level codes continue the same 0xxx sequence as the severity levels, so 0008 to 0010
	 * are taken and a new entry in this block would start at 0011.
	 */
	static final String PLAN = "0009";

	static final String RESOURCE_WARNING = "0010";

	/**
	* message id starting with 1
	*/

	static final String WHILE_ACCESSING_DESTINATION_DB = "1001";

	/**
	 * Within each block the last three digits count up from 001 without gaps, so the first digit
	 * names the block and the rest gives the order; 1002 is the second entry of block 1.
	 */
	static final String WHILE_CHECKING_DEPENDENCIES = "1002";

	static final String WHILE_GENERATING_SCRIPT = "1003";

	static final String WHILE_DOING_CLUSTER_ANALYSIS = "1004";

	static final String WHILE_INITIALIZING_TRANSLATOR = "1005";

	static final String UNEXPECTED_SQL_EXCEPTION = "1006";

	static final String UNEXPECTED_LOST_CONNECTION = "1007";

	/**
	* message id starting with 2
	*/

	static final String CANNOT_REORG_ONLINE = "2001";

	/**
	 * A new ID takes the next free number of its own block. Block 2 ends at 2019, so the next
	 * entry there would be 2020, not a number from another block.
	 */
	static final String IR_IGNORE_ONLINE = "2002";

	static final String ENTIRE_REORG_ONLINE = "2003";

	static final String SPECIFY_FAVOR_SPEED = "2004";

	static final String ONLINE_NO_PRIMARY_KEY = "2005";

	static final String ONLINE_UNSUPPORTED_DATATYPE = "2006";

	static final String ONLINE_UNSUPPORTED_SCHEMA = "2007";

	static final String ONLINE_MATERIALIZED_VIEWS = "2008";

	static final String ONLINE_REPLICATED = "2009";

	/**
	 * Two fields with the same string could not be told apart by comparing codes, so each value
	 * must stay distinct from every other value in the interface. As written, none of them repeat.
	 */
	static final String ONLINE_8I_UNSUPPORTED_INDEX_TYPE = "2010";

	static final String ONLINE_BITMAP_INDEX_TYPE = "2011";

	static final String ONLINE_CLUSTER_INDEX_TYPE = "2012";

	static final String ONLINE_BITMAP_JOIN_INDEX_TYPE = "2013";

	static final String ONLINE_TABLE_NOT_SUPPORTED = "2014";

	static final String ONLINE_IOT_COMPRESS_8I = "2015";

	static final String ONLINE_IOT_LOBS_8I = "2016";

	static final String ONLINE_IOT_PARALLEL_8I = "2017";

	static final String ONLINE_PIOT_8I = "2018";

	static final String ONLINE_OVERFLOW_8I = "2019";

	/**
	* message ID starting with 3
	*/
	static final String SPECIFY_ROWID_REORG_ALLOWED = "3001";

	/**
	 * Block 3 is the smallest numbered message block, with four codes from 3001 to 3004.
	 */
	static final String ROWID_REORG_ALLOWED = "3002";

	static final String ROWID_REORG_POSSIBLE = "3003";

	static final String USING_ROWID_REORG = "3004";

	/**
	* message ID starting with 4
	*/
	static final String TR_ASSERTION_EXCEPTION = "4001";

	static final String TR_INIT_FAILURE_EXCEPTION = "4002";

	static final String TR_GETTING_TABLESPACE_DEPENDENTS = "4003";

	static final String TR_GETTING_TABLE_DEPENDENTS = "4004";

	/**
	 * Block 4 is the largest, running from 4001 to 4038 without gaps, so adding an entry here
	 * means checking its last code first.
	 */
	static final String TR_GENERATING_SCRIPT = "4005";

	static final String TR_MISSING_TBSP = "4006";

	static final String TR_CANNOT_REORG_TBSP = "4007";

	static final String TR_CANNOT_REORG_TBSP_ORACLE = "4008";

	static final String TR_CANNOT_REORG_OBJECT = "4009";

	static final String TR_CANNOT_REORG_SEGMENT = "4010";

	static final String TR_CANNOT_REORG_ROLLBACK = "4011";

	static final String TR_CANNOT_REORG_CLUSTER = "4012";

	static final String TR_CANNOT_REORG_OBJTBL = "4013";

	static final String TR_CANNOT_REORG_NESTTBL = "4014";

	static final String TR_CANNOT_REORG_SYSTEM_TBSP = "4015";

	static final String TR_CANNOT_REORG_TEMP = "4016";

	static final String TR_CANNOT_REORG_UNDO = "4017";

	static final String TR_CANNOT_REORG_STATUS = "4018";

	static final String TR_REORGANIZE_SYSOBJ = "4019";

	static final String TR_MISSING_OR_UNSUPPORTED = "4020";

	static final String TR_LOB_PARTITION_MISSING = "4021";

	static final String TR_PARTITION_OVERFLOW_MISSING = "4022";

	static final String TR_PARTITION_MISSING = "4023";

	static final String TR_SUBPARTITION_MISSING = "4024";

	static final String TR_LOB_MISSING = "4025";

	static final String TR_OVERFLOW_MISSING = "4026";

	static final String TR_REMOVE_OBJ_AND_REGEN = "4027";

	static final String TR_CANNOT_REORG_CLUS_TABLE = "4028";

	static final String TR_REORGANIZE_SYSOBJ_ACTION = "4029";

	static final String TR_UNSUPPORTED_LONG_COMBO = "4030";

	static final String TR_TS_HAS_RECBIN_SEGS = "4031";

	static final String TR_PURGE_TABLESPACE = "4032";

	static final String TR_CANNOT_ONLINE_REORG_SOME = "4033";

	static final String TR_REORG_NOT_ONLINE = "4034";

	static final String TR_CANNOT_REORG_DEF_TS = "4035";

	static final String TR_CHANGE_DEF_TS = "4036";

	static final String TR_CANNOT_REORG_ADV_QUEUE = "4037";

	/**
	 * Last code of block 4; the next entry would take 4039.
	 */
	static final String TR_CANNOT_MV_STG_TBL = "4038";

	/**
	* message id starting with 5
	*/
	static final String ERROR_IN_PLAN = "5001";

	static final String IMPACT_REPORT_HEADER = "5002";

	static final String IR_PLAN_NAME = "5003";

	static final String IR_DEST_NAME = "5004";

	static final String IR_ERROR_LEVEL = "5005";

	static final String IR_TRANS_WARN_ERRORS = "5006";

	static final String IR_PLAN_GENERATION_SUMM = "5007";

	static final String IR_IMPACT_TABLE_INTRO = "5008";

	static final String IR_IMPACT_TABLE_NONE = "5009";

	static final String IR_OBJ_TYPE = "5010";

	static final String IR_OBJ_NAME = "5011";

	static final String IR_NOTES = "5012";

	static final String IR_TRANS_STARTED = "5013";

	static final String IR_TRANS_COMPLETE = "5014";

	static final String DEST_SCRIPT_COPY_DATA = "5015";

	/**
	 * Some blocks place an error code directly before its action code, as 5016 and 5017 do here.
	 * The pairing comes only from the names and their adjacent numbers; no field refers to
	 * another.
	 */
	static final String MOVELONGCOMMAND_ERROR = "5016";

	static final String MOVELONGCOMMAND_ACTION = "5017";

	/**
	* messages starting with 6
	*/
	static final String SCRIPT_HEADER = "6001";

	/**
	 * Block 6 runs from 6001 to 6030 in one unbroken sequence.
	 */
	static final String SCRIPT_EXECUTION_CONTROLLER = "6002";

	static final String SCRIPT_START = "6003";

	static final String SCRIPT_END = "6004";

	static final String SCRIPT_USER = "6005";

	static final String COPYING_DATA_USING = "6006";

	static final String PLSQL_COPY_FAILED = "6007";

	static final String LONG_DATA_COPY_FAILED = "6008";

	static final String SCRIPT_CLEANUP = "6009";

	static final String SCRIPT_CLEANUP_STARTING = "6010";

	static final String SCRIPT_CLEANUP_COMPLETE = "6011";

	static final String SCRIPT_CLEANUP_PROC_STARTING = "6012";

	static final String SCRIPT_CLEANUP_PROC_COMPLETE = "6013";

	static final String ERRORS_IN_SCRIPT = "6014";

	static final String SCRIPT_WONT_EXECUTE = "6015";

	static final String RESOURCE_WARNINGS_IN_SCRIPT = "6016";

	static final String MUST_FIX_RESOURCES = "6017";

	static final String WARNINGS_IN_SCRIPT = "6018";

	static final String REVIEW_IMPACT_REPORT = "6019";

	static final String TARGET_DB = "6020";

	static final String SCRIPT_GENERATION_START = "6021";

	static final String SCRIPT_CHECK_PRIVS = "6022";

	static final String SCRIPT_NO_DBA_PRIVS = "6023";

	static final String SCRIPT_FAIL_WARNING = "6024";

	static final String SCRIPT_ERROR_SELECT = "6025";

	static final String SCRIPT_ERROR_ACCESS = "6026";

	static final String SCRIPT_ERROR_DELETE = "6027";

	static final String SCRIPT_NOTFOUND_EXCEPTION = "6028";

	static final String SCRIPT_PROCESSING_GRANTS = "6029";

	static final String SCRIPT_ERROR_EXECUTE = "6030";

	/*****************************************************************************
	*
	* Messages starting with 7; all of them are related to Feedback Processor Error Messages
	*
	****************************************************************************/
	static final String FP_INSUFFICIENT_SPACE_AUTOEXTEND_DISABLED_ERROR = "7001";

	/**
	 * 7001 has no ACTION partner, while 7002 is followed by its action at 7003. So error and
	 * action codes in block 7 do not alternate strictly, and an action's number cannot be computed
	 * from its error's number.
	 */
	static final String FP_INSUFFICIENT_SPACE_AUTOEXTEND_ENABLED_ERROR = "7002";

	static final String FP_INSUFFICIENT_SPACE_AUTOEXTEND_ENABLED_ACTION = "7003";

	static final String FP_INSUFFICIENT_QUOTA_ERROR = "7004";

	static final String FP_INSUFFICIENT_QUOTA_ACTION = "7005";

	static final String FP_INSUFFICIENT_NUM_EXTENTS_ERROR = "7006";

	static final String FP_INSUFFICIENT_NUM_EXTENTS_ACTION = "7007";

	static final String FP_TABLESPACE_AUTOEXTEND_DISABLED_ERROR = "7008";

	static final String FP_TABLESPACE_AUTOEXTEND_DISABLED_ACTION = "7009";

	static final String FP_TABLESPACE_AUTOEXTEND_ENABLED_ERROR = "7010";

	static final String FP_TABLESPACE_AUTOEXTEND_ENABLED_ACTION = "7011";

	static final String FP_QUOTA_ERROR = "7012";

	static final String FP_QUOTA_ACTION = "7013";

	static final String FP_SUFFICIENT_SPACE_AUTOEXTEND_DISABLED = "7014";

	static final String FP_SUFFICIENT_SPACE_AUTOEXTEND_ENABLED = "7015";

	static final String FP_SUFFICIENT_QUOTA = "7016";

	static final String FP_NO_ACTION = "7017";

	/**
	 * From here, block 7 pairs each tablespace state code with the action code right after it, for
	 * example 7018 with 7019 and 7020 with 7021.
	 */
	static final String FP_TBSP_OFFLINE = "7018";

	static final String FP_TBSP_OFFLINE_ACTION = "7019";

	static final String FP_TBSP_READONLY = "7020";

	static final String FP_TBSP_READONLY_ACTION = "7021";

	static final String FP_TBSP_NOT_EXIST = "7022";

	static final String FP_TBSP_NOT_EXIST_ACTION = "7023";

	static final String FP_TBSP_TEMPORARY = "7024";

	static final String FP_TBSP_TEMPORARY_ACTION = "7025";

	static final String FP_TBSP_UNDO = "7026";

	static final String FP_TBSP_UNDO_ACTION = "7027";

	static final String FP_DIDNOT_RUN = "7028";

	static final String FP_NO_LOBS_IN_TABLESPACE = "7029";

	/**
	 * Last code of block 7, which runs from 7001 to 7030.
	 */
	static final String FP_SELECT_DIFFERENT_TABLESPACE = "7030";

	/*****************************************************************************
	*
	* Messages starting from 8; 
	* The following block of messages will contain messages specific to a 
	* command line frontend (ConsoleInvoker)
	*
	****************************************************************************/
	static final String CI_CANNOT_ONLINE_REORG_8I = "8001";

	/**
	 * Block 8 starts at 8001 and, for numbered codes, ends at 8011.
	 */
	static final String CI_TS_REORG_NO_TS_SPECIFIED = "8002";

	static final String CI_TS_REORG_NO_SCRATCH_TS = "8003";

	static final String CI_CANNOT_RENAME_TS_PRIOR_10 = "8004";

	static final String CI_RENAME_TS_AND_SCRATCH_BOTH = "8005";

	static final String CI_INVALID_SCRIPT_ID = "8006";

	static final String CI_INVALID_SCRIPT_FILENAME = "8007";

	static final String CI_INVALID_SPOOL_FILENAME = "8008";

	static final String CI_INVALID_USER = "8009";

	static final String CI_INVALID_SAMPLE_SIZE = "8010";

	static final String CI_CANNOT_SAMPLE_SIZE_DEFAULT_PRIOR_90 = "8011";

	/**
	 * This value and the next one repeat the constant's own name instead of a four-digit code, so
	 * they fall outside the 8xxx numbering used by the rest of block 8.
	 */
	static final String CI_TS_NAME_TOO_LONG_FOR_RENAME = "CI_TS_NAME_TOO_LONG_FOR_RENAME";

	/**
	 * Because its value equals its name, it stays distinct from every numeric code and from the
	 * preceding name-valued constant.
	 */
	static final String CI_USE_SCRATCH_TS_INSTEAD = "CI_USE_SCRATCH_TS_INSTEAD";
}
