/*
 * Gathers, in one interface, the shared names of the database configuration report code: request
 * parameter keys, page paths, report-category keys, event and link names, repository view names,
 * result labels and numeric indexes. It holds no methods and no state; every member is an
 * implicitly static final field. Many values are built by concatenating others, so a change to a
 * base key such as INIT_PARAMS, LINK_DIFF or LINK_SINGLE carries into each constant derived from
 * it. Fields set from constant expressions are compile-time constants, which Java copies into each
 * class that reads them, so such classes must be recompiled when a value here changes.
 */
package oracle.sysman.db.rprt;

/**
 * Because this extends ReportConfigurationSqlList, any class implementing this interface also sees
 * that interface's constants alongside these.
 */
public interface ReportConstants extends ReportConfigurationSqlList
{
    public static final String UNAVAILABLE = "Unavailable";
    public static final String TARGET_TYPE_NAME = "type";
    public static final String TARGET_NAME_NAME = "target";
    public static final String EVENT_NAME = "event";
    public static final String REPORT_TYPE_NAME = "reportType";
    public static final String INSTANCE_NAME_NAME = "instance";
    public static final String REPORT_TABLE_NAME = "reportTable";
    public static final String SELECTED = "selected";
    /**
     * Evaluates to "reportTable:selected", but the "reportTable" part is a repeated literal rather
     * than REPORT_TABLE_NAME, so renaming the table name alone leaves this key unchanged.
     */
    public static final String SELECTED_INDEX_NAME = "reportTable:" + SELECTED;
    public static final String FIRST_SELECTED_DB = "firstSelectedDb";
    public static final String SECOND_SELECTED_DB = "secondSelectedDb";
    public static final String FIRST_HOST_NAME = "firstCompareTarget";
    public static final String SECOND_HOST_NAME = "secondCompareTarget";
    public static final String FIRST_HOST_TYPE_NAME = "firstCompareType";
    public static final String SECOND_HOST_TYPE_NAME = "secondCompareType";
    public static final String KEY_VALUE_NAME = "keyValue";
    public static final String SIDE_NAME = "side";
    public static final String SHOW_OPTIONS_NAME = "options";
    public static final String VERSION_OPTIONS_NAME = "show_versions";

    //JSP names
    public static final String HOST_COMPARE_ROOT = "/ecm/track/compare/snapshotComparisonSummaryPage";
    /**
     * The paths differ in form: some begin with a slash, some end with one and others are
     * relative, so one value cannot replace another without checking how it is joined to a prefix.
     */
    public static final String HOST_ROOT = "/monitoring/";
    public static final String DB_ROOT = "/database/";
    public static final String REPORT_ROOT = "/database/reports/reports";
    public static final String NEW_SITEMAP = "instance/sitemap";
    public static final String CONSOLE_REPORT_ROOT = "console/database/reports/reports";
    public static final String DB_LIST_PAGE = "database/reports/listDatabase";
    public static final String REPORT_PAGE = "database/reports/reportResults";
    public static final String LIST_BACK_PAGE = "/functions";
    /**
     * Holds the same path as DB_LIST_PAGE, so the first database choice of a comparison and the
     * plain database list name one page; COMPARE_SECOND_PAGE is the only separate list page.
     */
    public static final String COMPARE_FIRST_PAGE = "database/reports/listDatabase";
    public static final String COMPARE_SECOND_PAGE = "database/reports/secondListDatabase";
    public static final String REPORT_DIFF_PAGE = "database/reports/reportDiff";
    public static final String DIFF_PAGE = "database/reports/differentConfig";
    public static final String SINGLE_PAGE = "database/reports/singleConfig";
    public static final String DB_USAGE_PAGE = "database/reports/dbUsage";

    // Report Categories
    public static final String DBNINSTANCE_INFO = "dbNInstanceInfo";
    public static final String INIT_PARAMS = "initParams";
    public static final String DATAFILES = "datafiles";
    public static final String REDOLOGS = "redoLogs";
    public static final String TABLESPACES = "tablespaces";
    public static final String CONTROLFILES = "controlfiles";
    public static final String SGA = "sga";
    public static final String ROLLBACKSEGS = "rollbacksegs";
    public static final String HA_REPORT = "ha";
    public static final String LICENSE = "license";
    public static final String OPTION = "option";
    public static final String REGISTRY = "registry";
    /**
     * Appended to a category key to form its history key, for example INIT_PARAMS plus this suffix
     * gives "initParamsHistory".
     */
    public static final String HISTORY_SUFFIX = "History";
    public static final String INIT_PARAMS_HISTORY = INIT_PARAMS + HISTORY_SUFFIX;
    public static final String LIST_REPORT_TYPE = "dblist";
    /**
     * Evaluates to "second_dblist", so it always tracks LIST_REPORT_TYPE.
     */
    public static final String SECOND_LIST_REPORT_TYPE = "second_" +  LIST_REPORT_TYPE;
    public static final String DIFF_REPORT_TYPE = "reportDiff";
    public static final String GENERAL_DIFF_REPORT_TYPE = "reportDiffGeneral";
    public static final String SGA_DIFF_REPORT_TYPE = "reportDiffSga";
    public static final String TBSP_DIFF_REPORT_TYPE = "reportDiffTbsp";
    public static final String INITPARAMS_DIFF_REPORT_TYPE = "reportDiffInitParams";
    public static final String DATAFILES_DIFF_REPORT_TYPE = "reportDiffDatafiles";
    public static final String CONTROLFILES_DIFF_REPORT_TYPE = "reportDiffControlfiles";
    public static final String REDOLOGS_DIFF_REPORT_TYPE = "reportDiffRedologs";
    public static final String ROLLBACKSEGS_DIFF_REPORT_TYPE = "reportDiffRollbacksegs";
    /**
     * These two prefixes build the per-file link names that follow, for example LINK_DIFF plus
     * "Datafile" gives "differentDatafile" and LINK_SINGLE plus "Redologs" gives "singleRedologs".
     */
    public static final String LINK_DIFF = "different";
    public static final String LINK_SINGLE = "single";
    public static final String LINK_DATAFILE_DIFF = LINK_DIFF + "Datafile";
    public static final String LINK_DATAFILE_SINGLE = LINK_SINGLE + "Datafile";
    public static final String LINK_CONTROLFILES_DIFF = LINK_DIFF + "Controlfile";
    public static final String LINK_CONTROLFILES_SINGLE = LINK_SINGLE + "Controlfile";
    public static final String LINK_REDOLOGS_DIFF = LINK_DIFF + "Redologs";
    public static final String LINK_REDOLOGS_SINGLE = LINK_SINGLE + "Redologs";
    public static final String LINK_ROLLBACKSEGS_DIFF = LINK_DIFF + "Rollbacksegs";
    public static final String LINK_ROLLBACKSEGS_SINGLE = LINK_SINGLE + "Rollbacksegs";
    public static final String DB_FEATURE_USAGE = "dbFeatureUsage";
    public static final String DB_HIGH_WATER_MARK = "dbHighWaterMark";
    public static final String DB_APP_FEATURE_USAGE = "dbAppFeatureUsage";
    public static final String DB_LICENSE = "dbLicense";
    
    public static final String LEFT_SIDE = "left";
    public static final String RIGHT_SIDE = "right";
    
    /**
     * Category indexes run from 1 to 9, with 0 taken by OTHERS_INDEX. Each index group in this
     * interface is numbered on its own, so equal numbers in different groups mean different
     * things, for example OTHERS_INDEX and DB_FEATURE_USAGE_INDEX are both 0.
     */
    public static final int INIT_PARAMS_INDEX = 1;
    public static final int SGA_INDEX = 2;
    public static final int TABLESPACES_INDEX = 3;
    public static final int DATAFILES_INDEX = 4;
    public static final int CONTROLFILES_INDEX = 5;
    public static final int REDOLOGS_INDEX = 6;
    public static final int ROLLBACKSEGS_INDEX = 7;
    public static final int HA_INDEX = 8;
    public static final int LICENSE_INDEX = 9;
    public static final int OTHERS_INDEX = 0;
    
    /**
     * Usage-report indexes run from 0 to 3, one for each of DB_FEATURE_USAGE, DB_HIGH_WATER_MARK,
     * DB_APP_FEATURE_USAGE and DB_LICENSE.
     */
    public static final int DB_FEATURE_USAGE_INDEX = 0;
    public static final int DB_HIGH_WATER_MARK_INDEX = 1;
    public static final int DB_APP_FEATURE_USAGE_INDEX = 2;
    public static final int DB_LICENSE_INDEX = 3;
    
    /**
     * Diff-report indexes run from 0 to 7 in their own order, which differs from the category
     * order: SGA is 2 as a category but 1 here, and init parameters are 1 as a category but 2
     * here, so the two sets cannot be mapped by number.
     */
    public static final int GENERAL_DIFF_REPORT_INDEX = 0;
    public static final int SGA_DIFF_REPORT_INDEX = 1;
    public static final int INITPARAMS_DIFF_REPORT_INDEX = 2;
    public static final int TBSP_DIFF_REPORT_INDEX = 3;
    public static final int DATAFILE_DIFF_REPORT_INDEX = 4;
    public static final int CONTROLFILE_DIFF_REPORT_INDEX = 5;
    public static final int REDOLOGS_DIFF_REPORT_INDEX = 6;
    public static final int ROLLBACKSEGS_DIFF_REPORT_INDEX = 7;
    

    //Various report tabular views
    public static final String DBNINSTANCE_INFO_TAB = "mgmt$db_" + DBNINSTANCE_INFO;
    public static final String INIT_PARAMS_TAB = "mgmt$db_init_params";
    public static final String DATAFILES_TAB = "mgmt$db_" + DATAFILES;
    public static final String REDOLOGS_TAB = "mgmt$db_" + REDOLOGS;
    public static final String TABLESPACES_TAB = "mgmt$db_" + TABLESPACES;
    public static final String CONTROLFILES_TAB = "mgmt$db_" + CONTROLFILES;
    public static final String SGA_TAB = "mgmt$db_" + SGA;
    /**
     * The two literals join to "mgmt$db_rollback_segs", which differs from the category key
     * "rollbacksegs" in its underscore.
     */
    public static final String ROLLBACKSEGS_TAB = "mgmt$db_rollback_" + "segs";
    public static final String HA_TAB = "mgmt$ha_info";
    public static final String LICENSE_TAB = "mgmt$db_" + LICENSE;
    public static final String HOST_TARGET_TYPE = "host";
    public static final String DB_TARGET_TYPE = "oracle_database";
    public static final String LIST_TARGET_NAME = "all_databases";
    public static final String RAC_TARGET_TYPE = "rac_database";
    public static final String COMPARE_EVENT = "compare";
    public static final String LOAD_EVENT = "doLoad";
    public static final String SORT_EVENT = "sort";
    public static final String LIST_VIEW_EVENT = "list_view";
    public static final String LIST_FIND_EVENT = "list_find";
    public static final String GOTO_FIRST_EVENT = "gotoFirst";
    public static final String GOTO_SECOND_EVENT = "gotoSecond";
    public static final String FILTER_EVENT = "filter";
    public static final String COMPARE_CONFIGURATION_EVENT = "compare_configuration";
    public static final String LIST_DBNAME = "list_dbname";
    public static final String ALL_DB_LIST_LINK = "databaseListLink";
    public static final String REPORT_LINK = "reportLink";
    public static final String COMPARE_CONFIGURATION_LINK = "compareConfigurationLink";
    public static final String TARGET_TYPE_GROUP = "oracle_database_group";
    /**
     * TARGET_COLUMN and DB_NAME_COLUMN_INDEX both point at the first column (0), while HOST_COLUMN
     * points at the third (2).
     */
    public static final int TARGET_COLUMN = 0;
    public static final int HOST_COLUMN = 2;
    /**
     * The two format codes 0 and 1 are distinct values of one setting, telling a table-column
     * layout from a name-value layout.
     */
    public static final int TABLE_COLUMN_FORMAT = 0;
    public static final int NAME_VALUE_FORMAT = 1;
    public static final int DB_NAME_COLUMN_INDEX = 0;
    /**
     * Same strings as TARGET_NAME_NAME ("target") and TARGET_TYPE_NAME ("type"), so page
     * properties and request parameters share spellings; changing one pair without the other
     * splits them.
     */
    public static final String TARGET_PAGE_PROPERTY = "target";
    public static final String TARGET_TYPE_PAGE_PROPERTY = "type";
    public static final String TABLE_BEAN = "reportTableBean";
    public static final String COLLECTION_TIMESTAMP = "ReportTableDataTimeStamp";
    public static final String UIDATASOURCE = "ReportTableDataUISource";
    public static final String DIFF_BEAN = "reportDiffBean";
    public static final String DIFF_DATASOURCE = "diffDataSource";
    public static final String SESSION_FIRST_TARGET = "oldFirstTarget";
    public static final String SESSION_SECOND_TARGET = "oldSecondTarget";
    /**
     * RESULT_DIFF has the same text as SHOW_OPTIONS_DIFF, "Different", so a result label and a
     * filter option compare equal as strings.
     */
    public static final String RESULT_DIFF = "Different";
    public static final String RESULT_SAME = "Same";
    public static final String RESULT_NOTINFIRSTDB = "Not In First DB";
    public static final String RESULT_NOTINSECONDDB = "Not In Second DB";
    public static final String NO_DATA_FOUND = "No data found.";
    /**
     * SIMPLE_DIFF_COLUMN_COUNT is 4, as many as the four headings COMP_RESULT_NAME through
     * COMP_SECOND_NAME, and SIMPLE_DIFF_DB_COLUMN_COUNT is one fewer at 3.
     */
    public static final int SIMPLE_DIFF_DB_COLUMN_COUNT = 3;
    public static final int SIMPLE_DIFF_COLUMN_COUNT = 4;
    /**
     * The init-parameter diff keys on column 0 and the other simple diffs key on column 1.
     */
    public static final int SIMPLE_DIFF_INIT_KEY_INDEX = 0;
    public static final int SIMPLE_DIFF_KEY_INDEX = 1;
    public static final String COMP_RESULT_NAME = "Result";
    public static final String COMP_KEY_NAME = "Parameter Name";
    public static final String COMP_FIRST_NAME = "First Database";
    public static final String COMP_SECOND_NAME = "Second Database";
    /**
     * The two entries are the same strings as SHOW_OPTIONS_DEFAULT and SHOW_OPTIONS_DIFF, so
     * editing one spelling without the other leaves them out of step. Unlike the string and int
     * fields, this array is not a compile-time constant, so it is read at run time rather than
     * copied into callers.
     */
    public static final String[] SHOW_OPTIONS = {"All", "Different"};
    public static final String SHOW_OPTIONS_DEFAULT = "All";
    public static final String SHOW_OPTIONS_DIFF = "Different";
    /**
     * Three distinct context keys, one each for report, database and ECM, kept as separate names
     * so each has its own lookup key.
     */
    public static final String REPORT_CXT = "reportCxt";
    public static final String DB_CXT = "dbCxt";
    public static final String ECM_CXT = "ecmCxt";
    public static final String IS_RACINST = "YES";
}
