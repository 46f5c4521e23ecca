/*
 * Maps a report name to everything needed to show that report: column label keys, per-column
 * alignment codes, a display-name key, a page index, a source view name and a parameterized SQL
 * query. Each lookup is a chain of string comparisons that falls through to a fixed default. Each
 * column-id array has as many entries as its query's select list, in the same order. For the
 * tablespaces, datafiles, controlfiles, redoLogs, rollbacksegs, sga and license reports, the
 * matching type array also has that many entries. Most queries take two positional binds, target
 * name then target type.
 */
package oracle.sysman.db.rprt;

/**
 * Holds no instance state; every lookup is a static method reading the constant arrays and strings
 * declared here.
 */
public class ReportDescriptors implements ReportConstants {
    //~ Static fields/initializers =============================================

    //column lables for dbNInstanceInfo Report
    public static final String[] s_instanceInfoIds =
    {"DATABASE_NAME_COL",
     "INSTANCE_NAME_COL",
     "GLOBAL_DB_NAME_COL",
     "DB_VERSION_COL",
     "HOST_NAME_COL",
     "INSTANCE_START_TIME_COL",
     "RESTRICTED_MODE_COL",
     "ARCHIVE_LOG_MODE_COL"};

    //column lables for initParams Report
    public static final String[] s_initParamsIds =
    {"PARAMETER_NAME_COL",
     "VALUE_COL",
     "DEFAULT_COL"};

    //column lables for initParamsHistory Report
    public static final String[] s_initParamsHistoryIds =
    {"TIME_DETECTED",
     "OPERATION_COL",
     "NAME_COL",
     "OLD_VALUE_COL",
     "NEW_VALUE_COL"};

    //column lables for sga report
    public static final String[] s_sgaIds =
    {"NAME_COL",
     "SIZE_COL"};

    //column lables for Tablespaces report
    public static final String[] s_tablespacesIds =
    {"NAME_COL",
     "STATUS_COL",
     "TYPE_COL",
     "EXT_MANAGEMENT_COL",
     "ALLOCATION_COL",
     "ENABLE_LOGGING_COL",
     "SIZE_M_COL",
     "INIT_EXT_K_COL",
     "INCREASE_PCT_COL",
     "MAXIMUM_EXTENTS_COL"};

    //column lables for Datafiles report
    public static final String[] s_datafilesIds =
    {"FILE_NAME_COL",
     "STATUS_COL",
     "TABLESPACE_COL",
     "SIZE_M_COL",
     "AUTO_COL",
     "INCREMENT_BLOCKS_COL",
     "MAX_FILE_SIZE_M_COL"};

    //column lables for RedoLog report
    public static final String[] s_redoIds =
    {"GROUP_NUM_COL",
     "STATUS_COL",
     "MEMBERS_COL",
     "LOG_FILE_COL",
     "ARCHIVED_COL",
     "SIZE_K_COL",
     "SEQUENCE_NUM_COL",
     "FIRST_CHANGE_NUM_COL"};

    //column lables for Controlfile report
    public static final String[] s_controlfilesIds =
    {"FILE_NAME_COL",
     "STATUS_COL",
     "CREATION_DATE_COL",
     "SEQUENCE_NUM_COL",
     "LAST_CHANGE_SCN_COL",
     "LAST_MODIFIED_AT_COL"};

    //column lables for Rollbacksegs report
    public static final String[] s_rollbackIds =
    {"NAME_COL",
     "STATUS_COL",
     "TABLESPACE_COL",
     "EXTENTS_COL",
     "SIZE_M_COL",
     "INITIAL_SIZE_K_COL",
     "NEXT_SIZE_K_COL",
     "MAXIMUM_EXTENTS_COL"};

    //column lables for HA report
    public static final String[] s_haIds =
    {"LAST_BACKUP_COL",
     "CTL_AUTOBACKUP_STATE_COL",
     "CTL_AUTOBACKUP_FORMAT_COL",
     "MTTR_COL",
     "FORCE_LOGGING_COL",
     "REC_AREA_LOC_COL",
     "REC_AREA_SIZE_COL"};

    //column lables for Licence report
    public static final String[] s_licenceIds =
    {"MAXIMUM_SESSIONS_COL",
     "WARNING_SESSIONS_COL",
     "CURRENT_SESSIONS_COL",
     "HIGHWATER_SESSIONS_COL",
     "MAXIMUM_USERS_COL"};

    //column lables for Comparison/Collection State wizard
    public static final String[] s_comparisonWizIds =
    {"DATABASE_NAME_COL",
     "TYPE_COL",
     "HOST_NAME_COL",
     "LAST_COLLECTION_TIME_COL"};

    //column lables for Compare Results report - flat
    public static final String[] s_compResultFlatIds =
    {"RESULT_COL",
     "PARAMETER_NAME_COL",
     "FIRST_DATABASE_COL",
     "SECOND_DATABASE_COL"};

    //column lables for Compare Results report - rollup
    public static final String[] s_compResultRollupIds =
    {"RESULT_COL",
     "FIRST_DATABASE_COL",
     "SECOND_DATABASE_COL"};

    /**
     * Picks a label array by exact name first, then by a substring test, then by the rollup names.
     * The single-object variants, such as "singleDatafile", share the label array of their list
     * report, so both render with the same headers.
     */
    public static String[] getReportTableColumnIds(String reportName) {
	// The equals calls use literal receivers and tolerate null, but the later indexOf call would
	// throw on a null name, so this guard must stay ahead of it.
	if (reportName == null || reportName.equals("")) return null;
	
        if ("initParams".equals(reportName)) return s_initParamsIds;//initParams rep.
	if ("initParamsHistory".equals(reportName)) return s_initParamsHistoryIds;//initParamsHistory rep
	if ("dbNInstanceInfo".equals(reportName)) return s_instanceInfoIds;//dbNInstanceInfo rep. 
	if ("sga".equals(reportName)) return s_sgaIds;//sga rep.
	
	// "single" with no suffix is grouped with tablespaces, so it gets the ten tablespace labels.
	if ("tablespaces".equals(reportName) || "single".equals(reportName))
	    return s_tablespacesIds;//tbsp rep.
	
	if ("datafiles".equals(reportName) || "singleDatafile".equals(reportName))
	    return s_datafilesIds;//datafiles rep.
	
	if ("controlfiles".equals(reportName) || "singleControlfile".equals(reportName))
	    return s_controlfilesIds;//controlfiles rep.
	
	if ("redoLogs".equals(reportName) || "singleRedologs".equals(reportName))
	    return s_redoIds;//redoLogs rep.
	
	if ("rollbacksegs".equals(reportName) || "singleRollbacksegs".equals(reportName))
	    return s_rollbackIds;//rollbacksegs rep.
	
	if ("ha".equals(reportName)) return s_haIds;//ha rep.
	if ("license".equals(reportName)) return s_licenceIds;//license rep.
	if ("initParamsHistory".equals(reportName)) return s_initParamsHistoryIds;//initParamsHistory rep.
	
	if ("dblist".equals(reportName) || "second_dblist".equals(reportName)) {
            return s_comparisonWizIds;//Comparison/Collection State wizard
        }
	
	// Any name containing the lowercase word "different" gets the flat comparison layout, even if
	// no exact name matches. The test is case-sensitive: "reportDiffTbsp" contains "Diff", not
	// "different", so it falls to the rollup branch below.
	if ("reportDiffGeneral".equals(reportName) ||
	    "reportDiffSga".equals(reportName) ||
	    "reportDiffInitParams".equals(reportName) ||
	    (reportName.indexOf("different") >= 0)) {
            return s_compResultFlatIds;//Comparison result report, compare by parameters
        }
	
	// The rollup layout drops the parameter-name column because these results are grouped by
	// database rather than listed per parameter.
	if ("reportDiffTbsp".equals(reportName) ||
	    "reportDiffDatafiles".equals(reportName) ||
	    "reportDiffControlfiles".equals(reportName) ||
	    "reportDiffRedologs".equals(reportName) ||
	    "reportDiffRollbacksegs".equals(reportName)) {
            return s_compResultRollupIds;//Comparison result report, compare by databases
        }
	
	// Unrecognized names return null, so callers must check for it before indexing.
	return null;
    }

    //	column types for the following report tables
    //	type: 0 - NONNUMERIC ; 1 - RIGHT ALIGNMENT
    static final int[] s_sgaColTypes =
    {0, 1};

    /**
     * The last four entries right-align Size(M), Init Ext(K), Increase % and Maximum Extents,
     * matching positions 6 to 9 of s_tablespacesIds.
     */
    static final int[] s_tablespacesColTypes =
    {0, 0, 0, 0, 0, 0, 1, 1, 1, 1};

    /**
     * Index 4 (Autoextensible) stays 0 between numeric columns, so alignment is set per position,
     * not per column range.
     */
    static final int[] s_datafilesColTypes =
    {0, 0, 0, 1, 0, 1, 1};

    /**
     * Sequence # and Last Change SCN are right-aligned; the two date columns are not.
     */
    static final int[] s_controlfilesColTypes =
    {0, 0, 0, 1, 1, 0};

    /**
     * Group# and Members are numbers rendered as text but keep code 0; only Size(K), Sequence# and
     * First Change# are right-aligned.
     */
    static final int[] s_redoColTypes =
    {0, 0, 0, 0, 0, 1, 1, 1};

    /**
     * Every column from Extents onward is right-aligned, including Maximum Extents.
     */
    static final int[] s_rollbackColTypes =
    {0, 0, 0, 1, 1, 1, 1, 1};

    /**
     * All five license columns are session or user counts, so all are right-aligned.
     */
    static final int[] s_licenceColTypes =
    {1, 1, 1, 1, 1};

    /**
     * Only exact base names match, so the single-object variants and the initParams, ha and
     * dbNInstanceInfo reports get null here even though they have label arrays. A null name also
     * returns null without throwing.
     */
    public static int[] getReportTableColumnTypes(String reportName) {
	if ("sga".equals(reportName)) return s_sgaColTypes;//sga
	if ("tablespaces".equals(reportName)) return s_tablespacesColTypes;//tblsp
	if ("datafiles".equals(reportName)) return s_datafilesColTypes;//datafiles
	if ("controlfiles".equals(reportName)) return s_controlfilesColTypes;//controlfiles
	if ("redoLogs".equals(reportName)) return s_redoColTypes;//redoLogs
	if ("rollbacksegs".equals(reportName)) return s_rollbackColTypes;//rollbacksegs
	if ("license".equals(reportName)) return s_licenceColTypes;//license
	return null;
    }

    /**
     * Never returns null; any unlisted or null name yields the unknown-display key.
     */
    static String getReportDisplayId(String reportName) {
	if ("initParams".equals(reportName)) return "INIT_PARAMS_DISPLAY_NAME";
	if ("initParamsHistory".equals(reportName)) return "INIT_PARAMS_HISTORY_DISPLAY_NAME";
	if ("datafiles".equals(reportName)) return "DATAFILES_DISPLAY_NAME";
	if ("redoLogs".equals(reportName)) return "REDO_DISPLAY_NAME";
	if ("tablespaces".equals(reportName)) return "TABLESPACES_DISPLAY_NAME";
	if ("dbNInstanceInfo".equals(reportName)) return "INSTANCEINFO_DISPLAY_NAME";
	if ("controlfiles".equals(reportName)) return "CONTROLFILES_DISPLAY_NAME";
	if ("sga".equals(reportName)) return "SGA_DISPLAY_NAME";
	if ("rollbacksegs".equals(reportName)) return "ROLLBACKSEGS_DISPLAY_NAME";
	if ("ha".equals(reportName)) return "HA_DISPLAY_NAME";
	if ("license".equals(reportName)) return "LICENSE_DISPLAY_NAME";

	return "UNKNOWN_DISPLAY_NAME";
    }

    //pageIndex for pages displaying different reports
    static int getReportPageIndex(String reportName) {
	// Both init-parameter reports share page 1; dbNInstanceInfo, the comparison names and any
	// unknown name fall through to 0.
	if ("initParams".equals(reportName) || "initParamsHistory".equals(reportName))return 1;//initParams, initParamsHistory 
	if ("sga".equals(reportName)) return 2;//sga
	if ("tablespaces".equals(reportName)) return 3;//tblsp
	if ("datafiles".equals(reportName)) return 4;//datafiles
	if ("controlfiles".equals(reportName)) return 5;//controlfiles
	if ("redoLogs".equals(reportName)) return 6;//redoLogs
	if ("rollbacksegs".equals(reportName)) return 7;//rollbacksegs
	if ("ha".equals(reportName)) return 8;//ha
	if ("license".equals(reportName)) return 9;//license

	return 0;
    }

    //table name
    static String getSourceTableName(String repName) {
	// Both init-parameter report names map to the same view name.
	if ("initParams".equals(repName) || "initParamsHistory".equals(repName))
	    return "mgmt$db_init_params";  //initParams,initParamsHistory
	if ("datafiles".equals(repName)) return "mgmt$db_datafiles";//datafiles
	if ("redoLogs".equals(repName)) return "mgmt$db_redoLogs";//redoLogs
	if ("tablespaces".equals(repName)) return "mgmt$db_tablespaces";//tblsp
	if ("dbNInstanceInfo".equals(repName)) return "mgmt$db_dbNInstanceInfo";//dbNInstanceInfo
	if ("controlfiles".equals(repName)) return "mgmt$db_controlfiles";//controlfiles
	if ("sga".equals(repName)) return "mgmt$db_sga";//sga
	if ("rollbacksegs".equals(repName)) return "mgmt$db_rollback_segs";//rollbacksegs
	else if ("ha".equals(repName)) return "mgmt$ha_info";//HA
	else if ("license".equals(repName)) return "mgmt$db_license";//license
	// Unknown or null names yield an empty string rather than null.
	return "";
    }

    //a report query string
    static String getReportQuery(String repName) {
	// The two placeholders are bound in order: target name, then target type.
	if ("initParams".equals(repName))
	    return "SELECT name \"Parameter Name\", value \"Value\", isdefault \"Default\" " +
		"FROM MGMT$DB_INIT_PARAMS WHERE target_name=? AND target_type = ? ORDER BY name";//initParams.rep
	
	// Sorted by delta_time descending, so the newest change comes first.
	if ("initParamsHistory".equals(repName))
	    return "SELECT delta_time \"Delta Time\", operation \"Operation\", name \"Name\", " +
		"old_value \"Old Value\", new_value \"New Value\" " +
		"FROM mgmt$delta_init WHERE target_name=? AND target_type = ? ORDER BY delta_time desc";//initParamsHistory.rep
	
	// Sizes are stored in bytes and divided by 1024 twice to get megabytes: 104857600 bytes
	// becomes 100, shown as 100.000, where D is the session's decimal separator. NVL turns a null
	// size into 0. A max_file_size of 0 is shown as UNLIMITED instead of a number.
	if ("datafiles".equals(repName))
	    return "SELECT file_name \"File Name\", status \"Status\", tablespace_name \"Tablespace\", " +
		"TO_CHAR(NVL(file_size/1024/1024, 0), " +
		"'99999990D000') \"File Size(M)\", autoextensible \"Autoextensible\", " +
		"TO_CHAR(increment_by,'999999990D000') \"Increment (Blocks)\", " +
		"DECODE(max_file_size,0,'UNLIMITED',TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000'))" +
		" \"Max File Size(M)\" FROM MGMT$DB_DATAFILES WHERE target_name=? " +
		"AND target_type = ? ORDER BY file_name";//datafiles.rep
	
	// logsize is divided once by 1024 to give kilobytes: 52428800 becomes 51200, shown with the
	// session's group separator, as in 51,200. ORDER BY uses the raw numeric group_num, so group
	// 10 sorts after group 2 even though the selected value is text.
	if ("redoLogs".equals(repName))
	    return "SELECT TO_CHAR(group_num) \"Group#\", status \"Status\", " +
		"TO_CHAR(members) \"Members\", file_name \"Log File\" ," +
		"archived \"Archived\", TO_CHAR((logsize/1024), '99G999G990') \"Size(K)\", " +
		"TO_CHAR(sequence_num) \"Sequence#\", TO_CHAR(first_change_scn) \"First Change#\" " +
		"FROM MGMT$DB_REDOLOGS WHERE target_name=? AND target_type = ? ORDER BY group_num";//redoLogs.rep
	
	// A null max_extents is shown as UNLIMITED. Size is converted from bytes to megabytes with
	// three decimals, and the initial extent from bytes to kilobytes.
	if ("tablespaces".equals(repName))
	    return "SELECT tablespace_name \"Name\", status \"Status\",  contents \"Type\", " +
		"extent_management \"Ext Management\", allocation_type \"Allocation\", " +
		"logging \"Enable Logging\", TO_CHAR(NVL(tablespace_size/1024/1024, 0)" +
		",'99G999G990D900') \"Size(M)\", TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') \"Init Ext(K)\", " +
		"TO_CHAR(NVL(increment_by,0),'999999990D00') \"Increase %\", " +
		"DECODE(max_extents,null,'UNLIMITED',TO_CHAR(max_extents)) " +
		"\"Maximum Extents\" FROM MGMT$DB_TABLESPACES " +
		"WHERE target_name =? AND target_type = ? ORDER BY tablespace_name";//tablespaces.rep

	// Has no ORDER BY. The read-only column sits inside a SQL comment within the string, so only
	// eight columns are selected, matching s_instanceInfoIds.
	if ("dbNInstanceInfo".equals(repName))
	    return "SELECT database_name \"Database Name\", " +
		"instance_name \"Instance Name\", global_name \"Global DB Name\", " +
		"banner \"DB Version\", host \"Host Name\", startup_time  " +
		"\"Instance Start Time\", logins \"Restricted Mode\", log_mode  " +
		"\"Archive Log Mode\"/*, null \"Read Only Mode\"*/ FROM MGMT$DB_DBNINSTANCEINFO " +
		"WHERE target_name=? AND target_type = ? ";//dbNInstanceInfo.rep

	// TO_CHAR without a format mask renders sequence and SCN numbers as plain digit strings.
	if ("controlfiles".equals(repName))
	    return "SELECT file_name \"File Name\", status \"Status\", " +
		"creation_date \"Creation Date\", TO_CHAR(sequence_num) \"Sequence #\", TO_CHAR(change_num) \"Last Change SCN\", " +
		"mod_date \"Last Modified At\" FROM MGMT$DB_CONTROLFILES " +
		"WHERE target_name =? AND target_type = ? ORDER BY file_name";//controlfiles.rep
	
	// SGA sizes are formatted with grouping and three decimals but not divided, so they stay in
	// the stored unit.
	if ("sga".equals(repName))
	    return "SELECT sganame \"Name\", TO_CHAR(sgasize,'99G999G990D900') \"Size\" FROM MGMT$DB_SGA " +
		"WHERE target_name= ? AND target_type = ? ORDER BY sganame";//sga.rep
	
	//--mgmt$db_rollback_segs
	if ("rollbacksegs".equals(repName))
	    return "SELECT rollname \"Name\", status \"Status\", tablespace_name \"Tablespace\", " +
		"TO_CHAR(extents) \"Extents\", TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') \"Size(M)\"" +
		", TO_CHAR(NVL(initial_size/1024,0),'99G999G990') \"Initial Size(K)\"," +
		"TO_CHAR(NVL(next_size/1024,0),'99G999G990') \"Next Size(K)\"," +
		"maximum_extents \"Maximum Extents\" FROM mgmt$db_rollback_segs " +
		"WHERE target_name =? AND target_type = ? ORDER BY rollname ";//rollbacksegs.rep
	
	//one single-row subquery per HA column:
	//end_time for LAST_BACKUP field
	//status for CTL_AUTOBACKUP field
	//VALUE for CTL_AUTOBACKUP_FORMAT field
	//ESTIMATED_MTTR for MTTR field
	//FORCE_LOGGING for FORCE_LOGGING field
	//VALUE for REC_AREA_LOC field
	//VALUE for REC_AREA_SIZE field	
	if ("ha".equals(repName))
	    return "select to_char(p1.end_time), p2.value, p3.value, p4.estimated_mttr, " +
		"p5.force_logging, p6.value, p7.value from " +
		"(select nvl((select end_time from mgmt$ha_backup where database_name=? and " +
		"target_type = ? ), '') \"END_TIME\" from dual) p1, " +
		"(select nvl((select value from mgmt$ha_rman_config where target_name=? and target_type = ? " +
		"and name='CONTROLFILE AUTOBACKUP'), '') \"VALUE\" from dual) p2, " +
		"(select nvl((select value from mgmt$ha_rman_config where target_name=? " +
		"and target_type = ? " +
		"and name='CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE'), '') \"VALUE\" from dual) p3, " +
		"(select nvl((select estimated_mttr from mgmt$ha_mttr where database_name=? and " +
		"target_type = ? ), '') \"ESTIMATED_MTTR\" from dual) p4, " +
		"(select nvl((select force_logging from mgmt$ha_info where target_name=? " +
		"and target_type = ? ), '') \"FORCE_LOGGING\" from dual) p5, " +
		"(select nvl((select value from mgmt$db_init_params where target_name=? " +
		"and target_type = ? and name='db_recovery_file_dest'), '') \"VALUE\" from dual) p6," +
		" (select nvl((select value from mgmt$db_init_params where target_name=? " +
		"and target_type = ? and name='db_recovery_file_dest_size'), '') \"VALUE\" from dual) p7 ";//ha.rep
	else if ("license".equals(repName))
	    return "SELECT TO_CHAR(sessions_max) \"Maximum Sessions\", " +
		"TO_CHAR(sessions_warning) \"Warning Sessions\", " +
		"TO_CHAR(sessions_current) \"Current Sessions\", " +
		"TO_CHAR(sessions_highwater) \"Highwater Sessions\", " +
		"TO_CHAR(users_max) \"Maximum Users\" FROM mgmt$db_license " +
		"WHERE target_name=? AND target_type = ? ORDER BY sessions_max ";//licence.rep
	// Reached for null or any name not matched above. The ha branch before this needs fourteen
	// binds, seven name/type pairs in subquery order. Each lookup is a scalar subquery selected
	// from dual, so a missing row gives a null column rather than an empty result. A subquery
	// returning more than one row raises an error.
	return null;
    }
}
