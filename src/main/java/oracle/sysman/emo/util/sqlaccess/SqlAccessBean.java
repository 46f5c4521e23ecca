/*
 * Backs the SQL Access Advisor console pages: one object holds the task being created or reviewed,
 * its workload and task options as numbered slots of an AccessInputParameters set, and lazily
 * built table data sources. setEMConnection and setRequestInfo have to run first, since nearly
 * every method reads the connection or the bundle strings and icon paths setRequestInfo loads.
 * Options arrive from a chosen task or template, from the EM_DATA task parameter, or from page
 * setters, and generateSQLScript turns them into a PL/SQL block that creates, fills and runs the
 * task. initializeAdvisorData then loads status, errors, options and summary figures.
 */
package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.util.Hashtable;
import java.util.StringTokenizer;
import oracle.cabo.ui.data.DictionaryData;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SqlAccessBean {

    private static final byte BLOCKSIZE = 10;
    private static final byte BLOCKSIZE_25 = 25;
    /**
     * These two codes are the action types setSqlList(int) understands: 1 builds the creation
     * script locally with create_task enabled, 3 fetches the implementation script from the
     * database; any other value leaves the SQL list unchanged.
     */
    public static final int SHOW_ANALYSIS_SCRIPT = 1;
    public static final int SHOW_IMPLEMENT_SCRIPT = 3;
    /**
     * Separator and first field of the EM_DATA list that saveEMData writes; the code there uses
     * the same literals directly, and initParamValuesFromEMData skips the version field without
     * checking its text.
     */
    private static final String DELIMITER = "|";
    private static final String EM_DATA_VERSION = "10gR2";
    /**
     * Field counts of the two EM_DATA layouts: 19 fields end after the mview schema name, 30
     * fields carry the full list; initParamValuesFromEMData compares against the same numbers
     * written as literals and ignores any other count.
     */
    private static final byte TOKEN_COUNT_10G = 19;
    private static final byte TOKEN_COUNT_10GR2 = 30;
    /**
     * Same path fragment that resolveURLPrefix appends after "/console".
     */
    public static final String SQL_ACCESS_DESTINATION = "/database/sqlaccess";
    /**
     * Keys of the error Hashtables filled by the validation, privilege and review checks:
     * "mainText" carries the message body and "titleText" its heading.
     */
    public static final String S_MAIN_TEXT = "mainText";
    public static final String S_TITLE_TEXT = "titleText";
    /**
     * Connection for every query in this class; each data source getter passes it on when it
     * builds its source.
     */
    private EMConnection m_conn = null;
    private Locale m_locale = Locale.getDefault();
    /**
     * Recommendation id for the actions and statements pages; "0" selects the generic headers in
     * getEditRecActionsHeader and getEditRecSQLHeader.
     */
    String m_rec_id = null;
    String m_exec_id = null;
    /**
     * Text shown on the show-SQL page as an ordered list of pieces; the setSqlList variants
     * replace it, and getSqlList and getShowMeTheSql both return it.
     */
    Vector m_sqllist;
    /**
     * Storage budget choice from the page; setStorageSizeSelected reverts slot 6 to its default
     * when this becomes the unlimited constant, and the restore paths set it to "yes" when a size
     * was stored.
     */
    String m_storage_size_selected = "DBMS_ADVISOR.ADVISOR_UNLIMITED";
    String m_workloadTable = null;
    /**
     * First value given to setWorkloadTable since the last resetAllParameters, kept so
     * isWorkloadTableModified can tell whether the user changed it; m_orig_hypo_schema and
     * m_orig_wkld_repos play the same role for their fields.
     */
    String m_origWorkloadTable = null;
    /**
     * "Yes" or "No" as last passed to setWorkloadFilterSelected; the restore paths switch it to
     * "Yes" as soon as a stored filter differs from its default.
     */
    String m_workload_filter_selected = "No";
    String m_task_name = null;
    String m_task_description = null;
    /**
     * Execution start and end read from the advisor log as timestamps; the date getters format
     * them with m_dateFormat and getTaskRunningTime subtracts them.
     */
    Date m_taskstartdate = null;
    Date m_taskenddate = null;
    String m_reviewTaskStartDate = null;
    /**
     * Holds "NO_ERROR", the raw additional_info text of the task's scheduler job, or a short code
     * such as "QSM774" that initializeAdvisorData substitutes when it finds a known QSM number in
     * that text.
     */
    String m_taskerror = null;
    String m_taskowner = null;
    /**
     * Recommendation count from the advisor log; getHaveAnyRecs, getHaveMultRecs, getShowRecOk and
     * the summary status indicator test it.
     */
    private int m_recommendation_count = 0;
    String m_taskstatus = null;
    String m_taskscope = null;
    String m_tasktimelimit = null;
    String m_execution_type;
    String m_edit_rec_actions_header = null;
    String m_hypo_schema = null;
    String m_orig_hypo_schema = null;
    String m_wkld_repos = null;
    String m_orig_wkld_repos = null;
    /**
     * Task name used in binds and scripts; getTaskID fills it with a generated "SQLACCESS" name
     * while it is null. m_advisorTaskId below holds the numeric advisor task id as text and is
     * what most dictionary queries filter on.
     */
    String m_taskID = null;
    String m_advisorTaskId = null;
    ResourceBundle m_rb = null;
    private DateFormat m_dateFormat = null;
    /**
     * Name of the implementation job; getImplJobName generates a "SQLACCESSIMPL" name while it is
     * blank, and validateDBImplementOptions checks this field as it stands.
     */
    String m_implJobName = null;
    boolean m_workload_show_advanced = false;
    boolean m_options_show_advanced = false;
    boolean m_quickTuneShowOptions = false;
    boolean m_rec_show_advanced = false;
    boolean m_showTemplates = false;
    /**
     * Data sources for the result and option tables; each getter builds its source once from the
     * fields current at that moment and returns the same object after, so later changes of task or
     * rec id reach them only through calls such as changeRetains or refreshRecActions that pass
     * the values again.
     */
    AccessRecUIXDataSource m_accessRecUIDataSource = null;
    AccessRecActionsUIXDataSource m_accessRecActionsUIDataSource = null;
    AccessRecStmtsUIXDataSource m_accessRecStmtsUIDataSource = null;
    AccessJournalUIXDataSource m_accessRecDetailsUIDataSource = null;
    AccessWorkloadUIXDataSource m_accessWorkloadUIDataSource = null;
    AccessOptionsUIXDataSource m_accessReviewInputUIDataSource = null;
    Vector m_resultSet = null;
    /**
     * Slot numbers used below follow from the accessors: 0 and 23 valid and invalid action lists,
     * 1 and 25 module lists, 7 and 24 username lists, 8 and 22 table lists, 26 and 27 SQL string
     * lists, 4 SQL limit, 5 workload order, 2 execution type, 3 analysis mode, 6 storage size with
     * 17 its unit multiplier, 9 DML costing, 10 analysis order, 11 workload scope, 12 to 15 index
     * tablespace, index owner, mview tablespace and mview owner, 16 workload option, 18 schedule
     * option, 19 mview log tablespace, 20 journal level, 21 creation cost, 28 evaluation only, 29
     * expiration.
     */
    AccessInputParameters m_parameters = null;
    /**
     * Current tab of the results page: "SUMM", "REC", "SQL" or "TASK", which getRecViewSel turns
     * into 0 to 3; initializeAdvisorData switches to "TASK" when the run failed, never ran, or had
     * an empty workload.
     */
    String m_recView = "SUMM";
    /**
     * True while workload filters are off; the Msg getters, saveEMData and addAllParametersToSQL
     * then report or send defaults instead of the stored filter values, and switching filters off
     * clears only the selected flags, not the stored lists.
     */
    boolean m_filterChecksDisabled = true;
    /**
     * One DictionaryData per non-empty line of the job's error text, each under the key "text";
     * the list object is reused and cleared between loads.
     */
    ListDataObjectList m_taskErrorLines = null;
    /**
     * Last line of the error text that starts with "QSM", or the formatted QSM774 message when a
     * completed task has an empty workload; initializeAdvisorData starts it as an empty string
     * before scanning.
     */
    String m_taskQSMError = null;
    HashSet m_selSchemas = new HashSet();
    // used to translate DBMS_ADVISOR.ADVISOR_UNUSED
    String m_none = null;
    String m_unknown = null;
    /**
     * Localized texts loaded by loadNLSStrings; the validators put the matching one into the error
     * table under the two text keys.
     */
    String m_jobErrorTitle = null;
    String m_taskExistsError = null;
    String m_jobExistsError = null;
    String m_taskNameTooLong = null;
    String m_jobNameTooLong = null;
    String m_taskDescTooLong = null;
    String m_jobScheName = null;
    String m_jobScheWindow = null;
    /**
     * Set when initTaskInfoFromTask finds the task; validateDBScheduleOptions skips its name,
     * description and duplicate checks while it is true.
     */
    boolean m_bTaskExists = false;
    /**
     * Set once an options load from the advisor views or from EM_DATA has run.
     */
    boolean m_bHaveTaskParams = false;
    String m_target = null;
    String m_type = null;
    String m_path = null;
    private String m_successIcon = null;
    private String m_warningIcon = null;
    private String m_failureIcon = null;
    private String m_infoIcon = null;
    private String m_processIcon = null;
    /**
     * Highest journal level seen while loading options; processJournalLevel keeps a new level only
     * when it is greater, and -1 lets the first recognized level through.
     */
    private int m_prevJournalLevel = -1;
    AccessTasksTemplatesUIXDataSource m_accessTasksTemplatesUIDataSource = null;
    private String m_tuneOption = "TUNE_WORKLOAD";
    /**
     * Task id of the row whose options are loaded, or "-1" when none is;
     * initParamValuesFromTaskOrTemplate reloads only when the selected row's id differs, and
     * resets options first unless this is "-1".
     */
    private String m_currentTaskId = "-1";
    private String m_taskMsg = null;
    private String m_templateMsg = null;
    private String m_defTemplateMsg = null;
    private String m_taskOptsMsg = null;
    private String m_templateOptsMsg = null;
    private String m_optionsHeader = null;
    private String m_optionsTaskDesc = null;
    private String m_optionsTemplateDesc = null;
    /**
     * Guards loadTasksTemplates so the tasks and templates table is read once per bean.
     */
    private boolean m_loadedTemplates = false;
    /**
     * Default task and workload names and ids returned by
     * DBMS_ADVISOR.GET_ACCESS_ADVISOR_DEFAULTS; getDefTemplateIds fetches them once, using a null
     * task name as the not-yet-loaded marker.
     */
    private String m_defEMTaskName = null;
    private int m_defEMTaskId;
    private String m_defEMWkldName = null;
    private int m_defEMWkldId;
    /**
     * Localized type label of the chosen row (task, template or default template) and its name;
     * the view-options header, description and createTask read them.
     */
    private String m_selectionType = null;
    private String m_selectionName = null;
    private String m_quickTuneSQL = null;
    private String m_quickTuneSchema = null;
    /**
     * Chooses which default description getTaskDescription supplies when the user typed none.
     */
    private boolean m_bIsQuickTune = false;
    private SimpleChartDataSource m_sqlBreakdownDataSource = null;
    private SimpleChartDataSource m_sqlRangeDataSource = null;
    /**
     * Formatted storage change and its unit label; while it is null getSummStorageChange shows the
     * not-available text.
     */
    private String m_summStorageChange = null;
    private String m_summStorageChangeLabel = null;
    private String m_notAvailable = null;
    private long m_summStmtTotal = 0;
    private long m_summStmtInsert = 0;
    private long m_summStmtSelect = 0;
    private long m_summStmtUpdate = 0;
    private long m_summStmtDelete = 0;
    private long m_summStmtMerge = 0;
    private boolean m_showStmtBreakdown = false;
    private boolean m_showRecBreakdown = false;
    private long m_summStmtSkipTotal = 0;
    private long m_summStmtSkipStats = 0;
    private long m_summStmtSkipPrivs = 0;
    /**
     * Percentages per improvement range, seven entries in the order of the range labels below,
     * filled by getSummaryStats and charted by getSqlRangeDataSource.
     */
    private Double m_summImpr[] = null;
    private String m_summ1x = null;
    private String m_summ2x = null;
    private String m_summ4x = null;
    private String m_summ6x = null;
    private String m_summ8x = null;
    private String m_summ10x = null;
    private String m_summ10xPlus = null;
    private String m_summOrigCost = null;
    private String m_summNewCost = null;
    /**
     * Summed costs of the workload statements before and after the recommendations;
     * getSummaryStats fills them, and the cost labels and breakdown chart show them.
     */
    private long m_origCost = 0;
    private long m_newCost = 0;
    /**
     * Thresholds for the status indicator, compared with the overall scale-up (total pre-cost over
     * total post-cost) and the adjusted scale-up built from each statement's own ratio; on 10gR2
     * or later getSummaryStats replaces these defaults with task parameters of matching names.
     */
    private double m_summOverallGreenThresh = 1.5;
    private double m_summOverallRedThresh = 3;
    private double m_summAdjustedGreenThresh = 1.25;
    private double m_summAdjustedRedThresh = 2;
    private double m_summOverallScaleup = 0;
    private double m_summAdjustedScaleup = 0;
    /**
     * Values of m_summStatusIndicator; it starts at 1, and getSummaryStats sets 0 or 2 from the
     * thresholds or keeps the current value.
     */
    private static final int _GREEN_STATUS = 0;
    private static final int _YELLOW_STATUS = 1;
    private static final int _RED_STATUS = 2;
    private int m_summStatusIndicator = 1;
    /**
     * Counts of distinct actions by command id, incremented by getSummaryStats.
     */
    private int m_summICreates = 0;
    private int m_summIDrops = 0;
    private int m_summIRetains = 0;
    private int m_summMVCreates = 0;
    private int m_summMVDrops = 0;
    private int m_summMVRetains = 0;
    private int m_summMVLCreates = 0;
    private int m_summMVLDrops = 0;
    private int m_summMVLRetains = 0;
    private int m_summMVLAlters = 0;
    /**
     * Whether retained objects are shown; passed to the result data sources, forced to true for
     * evaluation-only tasks, and stored as the SHOW_RETAINS task parameter on 10gR2 or later.
     */
    private boolean m_bShowRetains = true;
    private boolean m_bShowAffectedSQL = true;
    /**
     * Flag written into each implement_task call and stored as IMPLEMENT_EXIT_ON_ERROR; a loaded
     * FALSE turns it off.
     */
    private boolean m_bImpExitOnError = true;
    /**
     * Tablespace and schema entered for bulk edits of recommendation actions; refreshRecActions
     * clears both after a reload.
     */
    private String m_actionsTablespace = null;
    private String m_actionsSchema = null;
    /**
     * True until initializeAdvisorData finishes; the review-options data source receives this
     * value when it is first built.
     */
    private boolean m_bIsCreating = true;
    private String m_schemaName = null;
    /**
     * Checkbox state behind slot 21: setCreationCostSelected writes "TRUE" or "FALSE" there, and
     * the loads set the box from the stored text.
     */
    private boolean m_bCreationCost = true;
    /**
     * "inc" points the username filter at the valid-list slot 7, any other value at the
     * invalid-list slot 24; see setIncludeUsers.
     */
    private String m_includeUsers = "inc";
    // Include ("inc") or exclude choice for the action and module filter lists
    private String m_includeActions = "inc";
    private String m_includeModules = "inc";
    // Cached classes of the message bundles, resolved lazily through classForName
    static Class sqlAccessMsgClass;
    static Class dbMsgClass;
    static Class schemaMsgClass;

    /**
     * Lets a class lookup sit inside an expression without a try block; a missing class surfaces
     * as the unchecked NoClassDefFoundError carrying the same message.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Locale getLocale() {
        return m_locale;
    }

    /**
     * Only the field changes: strings and the date format already loaded by setRequestInfo keep
     * the old locale until setRequestInfo runs again, and data sources built earlier keep the
     * locale they received.
     */
    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    public EMConnection getEMConnection() {
        return m_conn;
    }

    /**
     * Every query and data source getter reads this connection, so it has to be set before them.
     */
    public void setEMConnection(EMConnection emConn) {
        m_conn = emConn;
    }

    /**
     * Caches the connection user on the first call, so later reads return that name even if the
     * connection changes, and passes it through BeanUtils.prepForDisplay.
     */
    public String getSchemaName() {
        if (m_schemaName == null)
            m_schemaName = getUserFromConnection();
        return BeanUtils.prepForDisplay(m_schemaName);
    }

    private String resolveURLPrefix(String subPath) {
        // Builds the console URL for the SQL Access pages. With m_path "/em" and subPath "" this gives
        // "/em/console/database/sqlaccess"; without a path it gives "/console/database/sqlaccess".
        String prefix = null;
        if (m_path != null) {
            prefix =
                new StringBuffer().append(m_path).append("/console").append("/database/sqlaccess").append(subPath).toString();
        } else {
            prefix =
                    new StringBuffer().append("/console/database/sqlaccess").append(subPath).toString();
        }
        return prefix;
    }

    /**
     * Only the option set is built here; the bundle, the message fields and the icon paths stay
     * null until setRequestInfo runs.
     */
    public SqlAccessBean() {
        m_parameters = new AccessInputParameters();
    }

    /**
     * Stores the target, type and context path, then reloads the localized strings for the current
     * locale and rebuilds the icon paths, so a locale change through setLocale has to come before
     * this call to show.
     */
    public void setRequestInfo(String target, String type, String path) {
        m_target = target;
        m_type = type;
        m_path = path;
        loadNLSStrings();
        buildImageStrings();
    }

    /**
     * Reads three bundles; each bundle class is looked up once and kept in its static field, and
     * getBundle receives only the class name.
     */
    private void loadNLSStrings() {
        // Load localized strings from bundle

        m_rb =
ResourceBundle.getBundle((sqlAccessMsgClass == null ? (sqlAccessMsgClass =
classForName("oracle.sysman.db.rsc.sqla.SqlAccessMsg")) : sqlAccessMsgClass).getName(),
getLocale());

        ResourceBundle dbMsg =
ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
dbMsgClass).getName(), getLocale());

        m_none = dbMsg.getString("NONE");
        m_unknown = dbMsg.getString("UNKNOWN");
        m_taskExistsError =
ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")) :
schemaMsgClass).getName()).getString("TASK_EXISTS");
        m_jobExistsError = m_rb.getString("JOB_EXISTS");
        m_taskNameTooLong = m_rb.getString("TASK_NAME_TOO_LONG");
        m_jobNameTooLong = m_rb.getString("JOB_NAME_TOO_LONG");
        m_taskDescTooLong = m_rb.getString("TASK_DESC_TOO_LONG");
        m_taskMsg = m_rb.getString("TASK");
        m_templateMsg = m_rb.getString("TEMPLATE");
        m_defTemplateMsg = m_rb.getString("DEF_TEMPLATE");
        m_taskOptsMsg = m_rb.getString("TASK_OPTS");
        m_templateOptsMsg = m_rb.getString("TEMPLATE_OPTS");
        m_optionsTaskDesc = m_rb.getString("VIEW_OPTIONS_TASK_DESC");
        m_optionsTemplateDesc = m_rb.getString("VIEW_OPTIONS_TEMP_DESC");
        m_jobErrorTitle = m_rb.getString("VAL_ERROR");
        m_jobScheName = m_rb.getString("SCHEDULE_NAME_MISSING");
        m_jobScheWindow = m_rb.getString("WINDOW_NAME_MISSING");
        m_summ1x = m_rb.getString("SUMM_1X");
        m_summ2x = m_rb.getString("SUMM_2X");
        m_summ4x = m_rb.getString("SUMM_4X");
        m_summ6x = m_rb.getString("SUMM_6X");
        m_summ8x = m_rb.getString("SUMM_8X");
        m_summ10x = m_rb.getString("SUMM_10X");
        m_summ10xPlus = m_rb.getString("SUMM_10X_PLUS");
        // The cost labels are formatted from the costs held now, which are 0 before
        // getSummaryStats has run; getSummaryStats formats them again after reading the costs.
        m_summOrigCost =
                new MessageFormat(m_rb.getString("SUMM_ORIG_COST")).format(new Object[] {
        String.valueOf(m_origCost) });
        m_summNewCost =
                new MessageFormat(m_rb.getString("SUMM_NEW_COST")).format(new Object[] {
        String.valueOf(m_newCost) });
        m_notAvailable = m_rb.getString("SUMM_NA");
        // Dates show with a medium date style and a full time style in the bean's locale.
        m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale());
    }

    /**
     * With m_path "/em" the warning icon becomes "/em/images/warning.gif"; with no path the icon
     * paths are root relative.
     */
    private void buildImageStrings() {
        if (m_path != null) {
            m_successIcon =
                    new StringBuffer().append(m_path).append("/images/okind_status.gif").toString();
            m_warningIcon =
                    new StringBuffer().append(m_path).append("/images/warning.gif").toString();
            m_failureIcon =
                    new StringBuffer().append(m_path).append("/images/critical.gif").toString();
            m_infoIcon =
                    new StringBuffer().append(m_path).append("/images/infoicon_active.gif").toString();
            m_processIcon =
                    new StringBuffer().append(m_path).append("/images/processl.gif").toString();
        } else {
            m_successIcon = "/images/okind_status.gif";
            m_warningIcon = "/images/warning.gif";
            m_failureIcon = "/images/critical.gif";
            m_infoIcon = "/images/infoicon_active.gif";
            m_processIcon = "/images/processl.gif";
        }
    }

    public String getSuccessIcon() {
        return m_successIcon;
    }

    public String getWarningIcon() {
        return m_warningIcon;
    }

    public String getFailureIcon() {
        return m_failureIcon;
    }

    public String getInfoIcon() {

        return m_infoIcon;
    }

    public String getProcessIcon() {

        return m_processIcon;
    }

    /**
     * Row index within the visible page of the tasks and templates table; loadTasksTemplates sets
     * it from the default task's position, and initParamValuesFromTaskOrTemplate adds the page
     * start to it.
     */
    public int getSelectedIndex() {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        return ds.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        ds.setSelectedIndex(index);
    }

    /**
     * Compares the localized task label with the stored selection type, which holds one of the
     * localized labels, to pick the task or template prefix; the selection name follows the prefix
     * with nothing in between. m_taskMsg is null until setRequestInfo has run.
     */
    public void setViewOptionsHeader() {
        if (m_taskMsg.equals(m_selectionType))
            m_optionsHeader = new StringBuffer().append(m_taskOptsMsg).append(m_selectionName).toString();
        else
            m_optionsHeader = new StringBuffer().append(m_templateOptsMsg).append(m_selectionName).toString();

        // hack to refresh the values
        if (m_accessReviewInputUIDataSource != null)
            m_accessReviewInputUIDataSource.getData();
    }

    public String getSelectionName() {
        return m_selectionName;
    }

    public String getViewOptionsHeader() {
        return m_optionsHeader;
    }

    /**
     * Same task-or-template test as setViewOptionsHeader, so a selection of the default template,
     * recorded with the template label, gets the template description.
     */
    public String getViewOptionsDesc() {
        if (m_taskMsg.equals(m_selectionType))
            return m_optionsTaskDesc;
        else
            return m_optionsTemplateDesc;
    }

    public void changeTaskView(int viewIndex) {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        ds.changeView(viewIndex);
    }

    public int getViewType() {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        return ds.getViewType();
    }

    /**
     * @param show
     **/
    public void setShowTemplates(boolean show) {
        m_showTemplates = show;

        // Turning templates on loads the tasks and templates table on the first request only;
        // turning them off keeps what was loaded.
        if (m_showTemplates) {
            if (!m_loadedTemplates)
                loadTasksTemplates();
        }
    }

    public boolean getShowTemplates() {
        return m_showTemplates;
    }


    /**
     * @param showAdvanced
     **/
    public void setWorkloadShowAdvanced(boolean showAdvanced) {
        m_workload_show_advanced = showAdvanced;
    }

    public boolean getWorkloadShowAdvanced() {
        return m_workload_show_advanced;
    }


    /**
     * @param showAdvanced
     **/
    public void setOptionsShowAdvanced(boolean showAdvanced) {
        m_options_show_advanced = showAdvanced;
    }

    public boolean getOptionsShowAdvanced() {
        return m_options_show_advanced;
    }

    /**
     * @param showOptions
     **/
    public void setQuickTuneShowOptions(boolean showOptions) {
        m_quickTuneShowOptions = showOptions;
    }

    public boolean getQuickTuneShowOptions() {
        return m_quickTuneShowOptions;
    }

    /**
     * @param showAdvanced
     **/
    public void setRecShowAdvanced(boolean showAdvanced) {
        m_rec_show_advanced = showAdvanced;
    }

    public boolean getRecShowAdvanced() {
        return m_rec_show_advanced;
    }

    /**
     * @param rec_id
     **/
    public void setRecId(String rec_id) {
        // Only the field changes; an actions or statements data source built earlier receives the
        // new id when refreshRecActions passes it.
        m_rec_id = rec_id;
    }

    /**
     * An id of "0" gives the generic details header; any other id is appended to the
     * recommendation label.
     */
    public String getEditRecActionsHeader() {
        if (m_rec_id.equals("0"))
            return m_rb.getString("VIEW_REC_DETAILS");
        else
            return new StringBuffer().append(m_rb.getString("RECOMMENDATION")).append(m_rec_id).toString();
    }

    public String getEditRecSQLHeader() {
        if (m_rec_id.equals("0"))
            return m_rb.getString("AFFECTED_SQL2");
        else
            return new StringBuffer().append(m_rb.getString("AFFECTED_SQL")).append(m_rec_id).toString();
    }


    /**
     * @param option
     **/
    public void setTuneOption(String option) {
        m_tuneOption = option;
    }

    public String getTuneOption() {
        return m_tuneOption;
    }


    /**
     * @param sql
     **/
    public void setQuickTuneSQL(String sql) {
        m_quickTuneSQL = sql;
    }

    public String getQuickTuneSQL() {
        return m_quickTuneSQL;
    }

    /**
     * @param schema
     **/
    public void setQuickTuneSchema(String schema) {
        m_quickTuneSchema = schema;
    }

    /**
     * A blank schema is replaced by the connected user and kept, so later reads skip the lookup.
     */
    public String getQuickTuneSchema() {
        if (m_quickTuneSchema == null || m_quickTuneSchema.trim().length() == 0)
            m_quickTuneSchema = getUserFromConnection();

        return m_quickTuneSchema;
    }

    /**
     * @param table
     **/

    public void setWorkloadTable(String table) {
        // Stores the name upper-cased unless a part is quoted, e.g. hr.emp becomes HR.EMP and
        // hr."Emp" becomes HR."Emp"; the first value after a reset also becomes the original that
        // isWorkloadTableModified compares against.
        m_workloadTable = stringToUpperStringKeepQuote(table);
        if (m_origWorkloadTable == null)
            m_origWorkloadTable = m_workloadTable;
    }

    public String getWorkloadTable() {
        return m_workloadTable;
    }

    /**
     * Two nulls count as unchanged, exactly one null as changed, and otherwise case-sensitive
     * equality of the normalized names decides.
     */
    boolean isWorkloadTableModified() {
        if (m_workloadTable == null && m_origWorkloadTable == null)
            return false;
        if (m_workloadTable == null || m_origWorkloadTable == null)
            return true;
        if (m_workloadTable.equals(m_origWorkloadTable))
            return false;
        return true;
    }

    public AccessInputParameters getInputParameters() {
        return m_parameters;
    }

    public String getDestination() {
        return resolveURLPrefix("");
    }


    /**
     * Builds the script with the create_task call written inside a PL/SQL comment; setSqlList(1)
     * builds the same script with that call active.
     */
    public String getSqlText() {
        StringBuffer text = generateSQLScript(false);
        return text.toString();
    }

    /**
     * Binds go by position: 1 is the task id output, 2 the name from getTaskID (generated when
     * none is set), 3 the description from getTaskDescription (defaulted when blank), 4 the
     * selected task or template name as the template argument. A failure is caught here and not
     * reported; getTaskStatusByName returns null when no log row matches the name.
     */
    public void createTask() {
        CallableStatement stmt = null;

        try {
            stmt =
                    getEMConnection().prepareCall("begin " +
                                                  "dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,:taskid,:taskname,:taskdesc,:templatename); " +
                                                  "end;");
            stmt.registerOutParameter(1, Types.INTEGER);
            stmt.setString(2, getTaskID());
            stmt.setString(3, getTaskDescription());
            stmt.setString(4, m_selectionName);

            stmt.execute();

        } catch (SQLException ex) {
        } finally {
            JDBCUtil.close(stmt);

        }
    }

    /**
     * Looks the task up in the advisor log by the name from getTaskID, which generates a name when
     * none is set; the first row's status is returned and its task id stored in m_advisorTaskId,
     * and null comes back when no row matches. SQL errors reach the caller.
     */
    public String getTaskStatusByName() throws SQLException {
        ResultSet rset = null;
        String status = null;
        EMConnection conn = getEMConnection();

        PreparedStatement stmt = null;

        try {
            stmt =
                    conn.prepareStatement("SELECT status, task_id FROM dba_advisor_log WHERE task_name = :1");
            stmt.setString(1, getTaskID());
            rset = stmt.executeQuery();

            if (rset.next()) {
                status = rset.getString(1);
                m_advisorTaskId = rset.getString(2);
            }
        } finally {
            JDBCUtil.close(stmt, rset);
        }

        return status;
    }

    /**
     * Loads name, description, owner and status of a task by numeric id and marks it as existing;
     * if the id matches no logged task, or the query fails, these fields keep their earlier
     * values.
     */
    public void initTaskInfoFromTask(String taskId) {

        EMConnection conn = getEMConnection();
        ResultSet rset = null;
        PreparedStatement stmt = null;

        try {
            stmt =
                    conn.prepareStatement("SELECT t.task_name, t.description, t.owner, l.status " +
                                          "FROM dba_advisor_tasks t, dba_advisor_log l " +
                                          "WHERE t.task_id = :1 AND " +
                                          "t.task_id = l.task_id");
            stmt.setString(1, taskId);
            rset = stmt.executeQuery();

            if (rset.next()) {

                m_advisorTaskId = taskId;
                m_taskID = rset.getString(1);
                m_task_description = rset.getString(2);
                m_taskowner = rset.getString(3);
                m_taskstatus = rset.getString(4);

                m_bTaskExists = true;
            }
        } catch (SQLException ex) {
        } finally {
            JDBCUtil.close(stmt, rset);
        }

    }

    public boolean getTaskExists() {
        return m_bTaskExists;
    }

    /**
     * Drops a scheduler job of this name owned by the current task owner, if one exists. The owner
     * bind is m_taskowner, so with no owner loaded the comparison with NULL matches no row and
     * nothing is dropped.
     */
    public void deleteJobIfExists(String jobName) {

        EMConnection conn = getEMConnection();
        ResultSet rset = null;
        PreparedStatement stmt = null;
        CallableStatement stmt1 = null;

        int job_exist_flag = 0;

        try {
            stmt =
                    conn.prepareStatement("SELECT count(*) from dba_scheduler_jobs " +
                                          " where job_name = :1 and owner = :2 ");
            stmt.setString(1, jobName);
            stmt.setString(2, m_taskowner);
            rset = stmt.executeQuery();

            if (rset.next())

                if (rset.getInt(1) > 0) {
                    job_exist_flag = 1;
                }

            // drop job
            if (job_exist_flag != 0) {

                // The name is wrapped in double quotes before drop_job so the scheduler takes it
                // as a case-sensitive identifier rather than upper-casing it.
                String quotedJobName = new StringBuffer().append("\"").append(jobName).append("\"").toString();

                stmt1 =
                        conn.prepareCall("BEGIN " + "  sys.dbms_scheduler.drop_job(:1, force => TRUE); " +
                                         "end; ");

                stmt1.setString(1, quotedJobName);
                stmt1.execute();
            }

        } catch (SQLException ex) {
        } finally {
            JDBCUtil.close(stmt, rset);
            JDBCUtil.close(stmt1);
        }

    }

    /**
     * Loads the selected row's options, then falls back to the CACHE workload option when the
     * selection stored none.
     */
    public void initParamValuesFromSelection() {
        initParamValuesFromTaskOrTemplate();
        // value 16 holds the workload option
        if (getValue(16) == null)
            setWorkloadOption("CACHE");
    }


  /**
   * Loads options for the row selected in the tasks and templates table. The absolute row is the
   * page start minus one plus the in-page index, so page start 26 with selected index 3 reads row
   * 28; its column 4 holds the id, column 3 the type label and column 0 the name. Nothing happens
   * when that id is already loaded, so repeated calls for the same row keep values edited since.
   */
  public void initParamValuesFromTaskOrTemplate()
  {
    int index = (getAccessTasksTemplatesTableUI().getStartIndex()-1) + 
      getAccessTasksTemplatesTableUI().getSelectedIndex();
    String taskString = (String) getAccessTasksTemplatesTableUI().getDataAt(index,4);
   if (!m_currentTaskId.equals(taskString))
   {
     if (!m_currentTaskId.equals("-1"))
     {
       //Reset old settings
       resetAllParameters();
     }
     m_selectionType = (String) getAccessTasksTemplatesTableUI().getDataAt(index,3);
     m_selectionName = (String) getAccessTasksTemplatesTableUI().getDataAt(index,0);
     if (m_taskMsg.equals(m_selectionType))
     {
       //If a task was selected then init task id's
       initTaskInfoFromTask(taskString);
       // The owner, description and status read just above stay, while the id, name and exists
       // flag are cleared so the selected task serves as a starting point; the kept status decides
       // in initParamValuesFromTask whether options come from EM_DATA or from the advisor views.
       m_advisorTaskId = null;
       m_bTaskExists = false;
       m_task_name = null;
       m_taskID = null;
       initParamValuesFromTask(taskString);
     }
     else
     {
       // The default template row loads from the advisor defaults; other template rows look the
       // template up by name.
       if (m_defTemplateMsg.equals(m_selectionType))
         initParamValuesFromDefTemplate();
       else
         initParamValuesFromTemplate(taskString,m_selectionName);
     }
     // Recorded last, so choosing a different row next time triggers resetAllParameters before
     // loading.
     m_currentTaskId = taskString;
   }
  }

  /**
   * Picks the source by task status: a task not yet started has its options only in EM_DATA, while
   * a started one is read from the advisor views for its linked workload and its task parameters.
   * A null status counts as not started.
   */
  public void initParamValuesFromTask(String taskId)
  {
    if (!getTaskStarted())
    { //Task not started yet, so read from EMDATA.
      initParamValuesFromEMData(taskId);
      return;
    }
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      // Data source of the linked workload; when present it sets the workload option and, for user
      // tables or SQL tuning sets, the source name through processSourceParam.
      stmt = conn.prepareStatement("SELECT s.data_source FROM dba_advisor_sqlw_sum s, dba_advisor_sqla_wk_map m WHERE m.task_id = :1 AND m.workload_id = s.workload_id");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      String dataSource = null;
      if (rs.next())
      {
        dataSource = rs.getString(1);
        if (dataSource != null)
          processSourceParam(dataSource);
      }
    }
    catch (SQLException e) {} // Do not display an error in this case
    finally
    { JDBCUtil.close(stmt,rs); }
    try
    {
      stmt = conn.prepareStatement("SELECT w.parameter_name, w.parameter_value FROM dba_advisor_sqlw_parameters w, dba_advisor_sqla_wk_map m WHERE m.task_id = :1 AND m.workload_id = w.workload_id");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      // loadWorkloadParams and loadTaskParams close the statement and result set they get, which
      // is why the variables can be reassigned for the second query.
      loadWorkloadParams(stmt,rs,false);
      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
    // Set whether or not the queries returned rows.
    m_bHaveTaskParams = true;
  }

  /**
   * The workload template of that name owned by the connected user supplies the workload
   * parameters, with default filters when there is none; task parameters are then read by task id
   * and name. A non-numeric taskId makes Integer.parseInt throw NumberFormatException, which the
   * SQLException handler does not catch.
   */
  private void initParamValuesFromTemplate(String taskId, String templateName)
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      stmt = conn.prepareStatement("SELECT workload_id FROM dba_advisor_sqlw_templates WHERE workload_name = :1 AND owner = :2");
      stmt.setString(1,templateName);
      stmt.setString(2,getUserFromConnection());
      rs = stmt.executeQuery();
      if (rs.next())
      {
        int templateId = rs.getInt(1);
        // Closed here because the same variables carry the parameter query next.
        JDBCUtil.close(stmt,rs);
        stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_sqlw_parameters WHERE workload_id = :1 AND workload_name = :2");
        stmt.setInt(1,templateId);
        stmt.setString(2,templateName);
        rs = stmt.executeQuery();
        loadWorkloadParams(stmt,rs,false);
      } //Workload id associated with advisor template not found
      else
      {
        setAllWorkloadFilterDefaults();
        JDBCUtil.close(stmt,rs);
      }
      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND task_name = :2 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      stmt.setInt(1,Integer.parseInt(taskId));
      stmt.setString(2,templateName);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
  }

  /**
   * Loads options from the advisor's default task and workload, clearing the previous selection's
   * values first when one was loaded. The selection is then recorded with the template label and
   * the default task name, so the options header and description treat it as a template.
   */
  public void initParamValuesFromDefTemplate()
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    if (!(m_currentTaskId.equals("-1")))
    { //Reset old settings
       resetAllParameters();
    }
    try
    {
      getDefTemplateIds();

      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_sqlw_parameters WHERE workload_id = :1 AND workload_name = :2");
      stmt.setInt(1,m_defEMWkldId);
      stmt.setString(2,m_defEMWkldName);
      rs = stmt.executeQuery();
      loadWorkloadParams(stmt,rs,true);

      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND task_name = :2 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      stmt.setInt(1,m_defEMTaskId);
      stmt.setString(2,m_defEMTaskName);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);

      m_selectionType = m_templateMsg;
      m_selectionName = m_defEMTaskName;
      // A stored expiration of "30" is replaced by the DAYS_TO_EXPIRE default of the Default
      // Advisor when that row exists; slot 29 is reset before the new value is set.
      if ("30".equals(getExpiration()))
      { //Pull in default for DB expiration from default advisor
        stmt = conn.prepareStatement("SELECT parameter_value FROM dba_advisor_def_parameters WHERE parameter_name = 'DAYS_TO_EXPIRE' AND advisor_name = 'Default Advisor'");
        rs = stmt.executeQuery();
        if (rs.next())
        {
          resetParam(29);
          setExpiration(rs.getString(1));
        }
      }
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
  }

  /**
   * Fetches the advisor's default task and workload names and ids through four OUT parameters and
   * keeps them; calls after a successful fetch return at once, while after a failure the task name
   * stays null and the next call tries again.
   */
  private void getDefTemplateIds()
  {
    if (m_defEMTaskName == null)
    {
      EMConnection conn = getEMConnection();
      CallableStatement cstmt = null;
      
      //If it is null, load the values
      try
      {
        cstmt = conn.prepareCall(" BEGIN " +
          "  DBMS_ADVISOR.GET_ACCESS_ADVISOR_DEFAULTS(:1,:2,:3,:4); " +
          " END;");
          
        cstmt.registerOutParameter(1, Types.VARCHAR);
        cstmt.registerOutParameter(2, Types.INTEGER);
        cstmt.registerOutParameter(3, Types.VARCHAR);
        cstmt.registerOutParameter(4, Types.INTEGER);

        cstmt.execute();

        m_defEMTaskName = cstmt.getString(1);
        m_defEMTaskId = cstmt.getInt(2);
        m_defEMWkldName = cstmt.getString(3);
        m_defEMWkldId = cstmt.getInt(4);
      }
      catch (SQLException e) {}
      finally
      { JDBCUtil.close(cstmt); }
    }
  }

  /**
   * Replaces the shown SQL with a single statement.
   */
  public void setSqlList(String sqlString)
  {
    m_sqllist = new Vector(1);
    m_sqllist.add(sqlString);
  }

  /**
   * Type 1 builds the creation script with create_task active; type 3 fetches the implementation
   * script from the database; any other type keeps the current list.
   */
  public void setSqlList(int actionType)
  {
    if (actionType == 1)
    {
      StringBuffer sqlImplementStatement = generateSQLScript(true);
      m_sqllist = new Vector(1);
      m_sqllist.add(sqlImplementStatement.toString());
    }
    else if (actionType == 3)
      m_sqllist = getImplementScript();
  }

  /**
   * Both arguments are passed on as the third and fourth GET_TASK_SCRIPT arguments.
   */
  public void setActionSqlList(String dataSource, String implementAction)
  {
    m_sqllist = getActionSql(dataSource,implementAction);
  }

  /**
   * The first argument is used as the recommendation id and the second as the statement id of the
   * workload statement whose full text is fetched.
   */
  public void setStmtSqlList(String dataSource, String implementAction)
  {
    m_sqllist = getFullSqlStmt(dataSource,implementAction);
  }

  public Vector getSqlList()
  {
    return m_sqllist;
  }

  /**
   * Returns the same list as getSqlList.
   */
  public Vector getShowMeTheSql()
  {
    return m_sqllist;
  }

  public String getRecView()
  {
    return m_recView;
  }

  public void setRecView(String currentView)
  {
    m_recView = currentView;
  }

  /**
   * The view tests compare against constants, so a null view answers false to all four.
   */
  public boolean getIsSummView()
  {
    return "SUMM".equals(m_recView);
  }

  public boolean getIsRecView()
  {
    return "REC".equals(m_recView);
  }

  public boolean getIsSqlView()
  {
    return "SQL".equals(m_recView);
  }

  public boolean getIsTaskView()
  {
    return "TASK".equals(m_recView);
  }

  /**
   * Built once with the task id, name, owner, ownership flag and retain flag current at the first
   * call; changeRetains passes those values again later.
   */
  public AccessRecUIXDataSource getAccessRecTableUI()
  {
    if ( m_accessRecUIDataSource == null)
    {
      m_accessRecUIDataSource = 
        new AccessRecUIXDataSource( getEMConnection() ,
                                      m_advisorTaskId,
                                      getTaskName(),
                                      m_taskowner,
                                      getIsNotOwner(),
                                      m_bShowRetains,
                                      m_path,
                                      getLocale());
    }
    return m_accessRecUIDataSource;
  }

  /**
   * Journal source, built once with the advisor task id current at the first call.
   */
  public AccessJournalUIXDataSource getAccessRecDetailsTableUI()
  {
    if ( m_accessRecDetailsUIDataSource == null)
    {
      m_accessRecDetailsUIDataSource = 
        new AccessJournalUIXDataSource( getEMConnection(),
                                        m_advisorTaskId,
                                        m_path,getLocale());
    }
    return m_accessRecDetailsUIDataSource;
  }

  /**
   * Tasks and templates source, built once with the bundle and locale of that moment.
   */
  public AccessTasksTemplatesUIXDataSource getAccessTasksTemplatesTableUI()
  {
    if ( m_accessTasksTemplatesUIDataSource == null)
    {
      m_accessTasksTemplatesUIDataSource = new AccessTasksTemplatesUIXDataSource(m_rb,getLocale());
    }
    return m_accessTasksTemplatesUIDataSource;
  }

  /**
   * Reads the tasks and templates table once, positioned on the advisor's default task; the
   * default names are fetched first because the table load looks for that task name.
   */
  private void loadTasksTemplates()
  {
    if (!m_loadedTemplates)
    {
      getDefTemplateIds();

      // Table pages hold 25 rows; select the page and row of the default task
      int defTaskIndex =
        getAccessTasksTemplatesTableUI().getData(getEMConnection(),m_defEMTaskName);
      // Turns the default task's absolute row into a page and an in-page row: row 57 gives page
      // start 51 (57/25*25+1) and selected index 7 (57%25).
      getAccessTasksTemplatesTableUI().
        setStartIndex((defTaskIndex/25)*25+1);
      setSelectedIndex(defTaskIndex%25);
      m_loadedTemplates = true;
    }
  }

  /**
   * Built once; it receives this bean and the creating flag as it stands at that time, which
   * initializeAdvisorData clears.
   */
  public AccessOptionsUIXDataSource getAccessReviewInputTableUI()
  {
    if ( m_accessReviewInputUIDataSource == null)
    {
      m_accessReviewInputUIDataSource = 
        new AccessOptionsUIXDataSource(m_rb,this,m_bIsCreating,m_path);
    }
    return m_accessReviewInputUIDataSource;
  }

  /**
   * Re-reads options into an existing review source and, when filters are off or every tested
   * filter is at its default, adds an information title and the filter warning to uiErrors.
   */
  public void refreshReviewInputs(Hashtable uiErrors)
  {
    if (m_accessReviewInputUIDataSource != null)
    {
      m_accessReviewInputUIDataSource.getData();
    }
    if (getAllWorkloadFiltersDisabled())
    {
      uiErrors.put("titleText", m_rb.getString("INFORMATION"));
      uiErrors.put("mainText",  m_rb.getString("FILTER_WARN"));
    }
  }

  public void setTablespaceAllActions()
  {
    getAccessRecActionsTableUI().setTablespaces(m_actionsTablespace);
  }

  public void setSchemaAllActions()
  {
    getAccessRecActionsTableUI().setSchemas(m_actionsSchema);
  }

  public AccessRecActionsUIXDataSource getAccessRecActionsTableUI()
  {
    if ( m_accessRecActionsUIDataSource == null)
    {
      m_accessRecActionsUIDataSource = 
        new AccessRecActionsUIXDataSource(getEMConnection(),		 
                                            m_rec_id,
                                            m_advisorTaskId,
                                            getTaskName(),
                                            m_rb,
                                            m_taskowner,
                                            getIsNotOwner(),
                                            m_bShowRetains,
                                            m_path,getLocale());
    }
    return m_accessRecActionsUIDataSource;
    
  }

  /**
   * Validates first; changes are written only if validation left uiErrors empty or no table was
   * given.
   */
  public void updateRecActions(Hashtable uiErrors)
  {
    if (m_accessRecActionsUIDataSource != null )
    {
      m_accessRecActionsUIDataSource.validateData(getEMConnection(),uiErrors);
      if ((uiErrors == null) || (uiErrors.isEmpty()))
      {
        m_accessRecActionsUIDataSource.setData(getEMConnection());
      }
    }
  }

  /**
   * Reloads actions and statements for the current task and rec id; a view change also moves both
   * tables back to their first row. The bulk schema and tablespace inputs are then cleared.
   */
  public void refreshRecActions(boolean changeView)
  {
    if (m_accessRecActionsUIDataSource != null )
    {
      this.m_accessRecActionsUIDataSource.getData(getEMConnection(),m_advisorTaskId,m_rec_id,m_bShowRetains);
    }
    if ((changeView) && (m_accessRecActionsUIDataSource != null ))
    {
      this.m_accessRecActionsUIDataSource.setStartIndex(1);
    }
    if (m_accessRecStmtsUIDataSource != null )
    {
      this.m_accessRecStmtsUIDataSource.getData(getEMConnection(),m_advisorTaskId,m_rec_id,m_bShowRetains);
    }
    if (changeView && (m_accessRecStmtsUIDataSource != null ))
    {
      this.m_accessRecStmtsUIDataSource.setStartIndex(1);
    }
    m_actionsSchema = null;
    m_actionsTablespace = null;
  }

  public AccessRecStmtsUIXDataSource getAccessRecStmtsTableUI()
  {
  	if (m_accessRecStmtsUIDataSource == null)
    {
      m_accessRecStmtsUIDataSource =
        new AccessRecStmtsUIXDataSource(getEMConnection(),
                                          m_advisorTaskId,
                                          m_rec_id,
                                          m_bShowRetains,getLocale());
    }
    return m_accessRecStmtsUIDataSource;
    
  }

  public AccessWorkloadUIXDataSource getAccessWorkloadTableUI()
  {
  	if ( m_accessWorkloadUIDataSource == null)
    {
      m_accessWorkloadUIDataSource = 
        new AccessWorkloadUIXDataSource(getEMConnection(),
                                          m_advisorTaskId,
                                          m_bShowRetains,
                                          m_bShowAffectedSQL,getLocale());
    }
    return m_accessWorkloadUIDataSource;
  }

  /**
   * The chart is rebuilt from the workload source on each call, so it follows the current rows.
   */
  public SimpleChartDataSource getSqlBarDataSource()
  {
    getAccessWorkloadTableUI().rebuildChart();
    return (getAccessWorkloadTableUI().getBarDataSource());
  }

  public SimpleChartDataSource getRecBarDataSource()
  {
    getAccessRecTableUI().rebuildChart();
    return (getAccessRecTableUI().getBarDataSource());
  }

  /**
   * Passes the current task values and retain flags into both result sources again, and on 10gR2
   * or later stores SHOW_RETAINS in the task.
   */
  public void changeRetains()
  {
  	getAccessRecTableUI().changeRetains(getEMConnection(),
                                        m_advisorTaskId,
                                        getTaskName(),
                                        m_taskowner,
                                        getIsNotOwner(),
                                        m_bShowRetains);
    getAccessWorkloadTableUI().changeRetains(getEMConnection(),
                                               m_advisorTaskId,
                                               m_bShowRetains,
                                               m_bShowAffectedSQL);
    if (this.getIs10gR2OrHigher())
      setShowRetainsTaskParameter();
  }

  public boolean getShowRetains()
  {
    return m_bShowRetains;
  }

  /**
   * Ignored unless evaluation-only is exactly "FALSE", so an evaluation-only task keeps showing
   * retains.
   */
  public void setShowRetains(boolean bShowRetains)
  {
    if (this.getIsNotEvalOnly())
      m_bShowRetains = bShowRetains;
  }

  /**
   * Reloads the workload source with the current affected-SQL flag; setShowAffectedSQL on its own
   * does not reload.
   */
  public void changeShowAffectedSQL()
  {
    getAccessWorkloadTableUI().changeRetains(getEMConnection(),
                                               m_advisorTaskId,
                                               m_bShowRetains,
                                               m_bShowAffectedSQL);
  }

  public boolean getShowAffectedSQL()
  {
    return m_bShowAffectedSQL;
  }

  public void setShowAffectedSQL(boolean bShowAffectedSQL)
  {
    m_bShowAffectedSQL = bShowAffectedSQL;
  }

  public boolean getImpExitOnError()
  {
    return m_bImpExitOnError;
  }

  /**
   * Applies only on 10gR2 or later, where the change is also written to the task at once; on older
   * versions the call has no effect.
   */
  public void setImpExitOnError(boolean bImpExitOnError)
  {
    if (getIs10gR2OrHigher())
    {
      m_bImpExitOnError = bImpExitOnError;
      setImpExitOnErrorTaskParameter();
    }
  }

  public String getActionsSchema()
  {
    return m_actionsSchema;
  }

  public void setActionsSchema(String actionsSchema)
  {
    m_actionsSchema = actionsSchema;
  }

  public boolean getCanSetActionsSchema()
  {
    return getAccessRecActionsTableUI().getHasEditableSchema();
  }

  public String getActionsTablespace()
  {
    return m_actionsTablespace;
  }

  public void setActionsTablespace(String actionsTablespace)
  {
    m_actionsTablespace = actionsTablespace;
  }

  public boolean getCanSetActionsTablespace()
  {
    return getAccessRecActionsTableUI().getHasEditableTablespace();
  }

  public boolean getHaveSQLStatements()
  {
    return getAccessRecStmtsTableUI().getHaveSQLStatements();
  }

  /**
   * Compares the task owner case-insensitively with the connected user, which
   * getSchemaFromTableDef returns for a name without a dot; with no owner loaded the task counts
   * as owned.
   */
  public boolean getIsNotOwner()
  {
    boolean bNotOwner = false; //return false if owner is null
    if (m_taskowner != null)
    {
      bNotOwner = !(m_taskowner.equalsIgnoreCase(getSchemaFromTableDef("")));
    }
    return bNotOwner;
  }

  /**
   * Both evaluation tests compare slot 28 with an exact string, so a value other than "TRUE" or
   * "FALSE" makes both answer false.
   */
  public boolean getIsEvalOnly()
  {
    return (getEvaluationOnly().equals("TRUE"));
  }

  public boolean getIsNotEvalOnly()
  {
    return (getEvaluationOnly().equals("FALSE"));
  }

  
  public boolean getIsNotOwnerOrIsEvalOnly()
  {
    return ((getIsNotOwner()) || (getIsEvalOnly()));
  }

  /**
   * Evaluation-only tasks are not editable; otherwise the actions source decides, being created if
   * needed.
   */
  public boolean getActionsAreEditable()
  {
    if (getIsEvalOnly())
      return false;
    else
      return getAccessRecActionsTableUI().haveEditableFields();
  }

  public boolean getActionsAreNotEditable()
  {
    return !getActionsAreEditable();
  }

  public boolean getHaveMultRecs()
  {
    return (m_recommendation_count >1 );
  }

  public boolean getHaveAnyRecs()
  {
    return (m_recommendation_count > 0);
  }

  /**
   * "Yes" enables the filter checkboxes and selects all twelve filter slots; any other value
   * disables them and clears those selections while the stored filter values stay. The restore
   * paths call this with "Yes" for each non-default filter they find.
   */
  public void setWorkloadFilterSelected(String workloadFiltersUsed)
  {
    m_workload_filter_selected = workloadFiltersUsed;
    if (workloadFiltersUsed.equals("Yes"))
    { //Workload filter requested so enable checkboxes and defaults on filters
      m_filterChecksDisabled = false;
      setAllWorkloadFilterSelections(true);
    }
    else
    { 
      //Reset filters
      m_filterChecksDisabled = true;
      setAllWorkloadFilterSelections(false);
    }
  }

   public void setExecId(String execId)
  {
    this.m_exec_id = execId;
  }

  public String getExecId()
  {
    return m_exec_id;
  }

  /**
   * Resolves the name lazily: with no advisor id yet it is the name from getTaskID, otherwise it
   * is read from the advisor tasks by id, the last row winning. A failed or empty query leaves it
   * null and the next call queries again; initializeAdvisorData clears the cached name when it
   * switches tasks.
   */
  public String getTaskName()
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    if (m_task_name == null)
    {
      if (m_advisorTaskId == null)
      {
        m_task_name = getTaskID();
      }
      else
      {
        try
        {
            stmt = conn.prepareStatement("SELECT task_name from dba_advisor_tasks where task_id = :1");
            stmt.setString(1,m_advisorTaskId);
            rs = stmt.executeQuery();
            while (rs.next())
            {
              m_task_name = rs.getString(1);
            }
        }
        catch (SQLException e) {}
        finally
        { JDBCUtil.close(stmt,rs); }
      }
    }
    return m_task_name;
  }

  public String getAdvisorTaskId()
  {
    return m_advisorTaskId;
  }

  /**
   * Switches the bean to an existing advisor task: clears the cached task fields, reads name,
   * description, run times, status, mode, time limit, recommendation count and owner, gathers
   * scheduler error text for failed or never-run tasks, loads the options and then the summary
   * figures. Any exception is printed and stops the remaining steps; the creating flag is cleared
   * in every case.
   */
  public void initializeAdvisorData(String p_taskId)
  {
    ResultSet          rs0 = null;
    PreparedStatement  pstmt0 = null;
    EMConnection       ec = getEMConnection();

    m_advisorTaskId = p_taskId;
    m_task_name = null;
    m_task_description = null;
    m_taskstartdate = null;
    m_taskenddate = null;
    m_taskstatus = null;
    m_tasktimelimit = null;
    m_taskscope = null;
    m_taskerror = null;
    m_recommendation_count = 0;
    m_taskowner = null;

    try
    {
      // The two parameter subqueries are inline views joined without a condition, so a row comes
      // back only when both the MODE and TIME_LIMIT parameters exist for the task.
      pstmt0 =
        ec.prepareStatement("SELECT " +
                            "t.task_name, " + "t.description, " +
                            "cast(l.execution_start as TIMESTAMP),  " +
                            "cast(l.execution_end as TIMESTAMP), " +
                            "l.status, " +
                            "p.scope, " + "tl.time_limit, " +
                            "l.recommendation_count," + "t.owner " +
                            "FROM dba_advisor_tasks t, dba_advisor_log l, " +
                            "(select parameter_value scope from dba_advisor_parameters where task_id = :1 and Parameter_name = 'MODE') p, " +
                            "(select parameter_value time_limit from dba_advisor_parameters where task_id = :2 and Parameter_name = 'TIME_LIMIT') tl " +
                            "WHERE t.task_id = :3 " +
                            "AND t.task_id = l.task_id");
      pstmt0.setString(1, m_advisorTaskId);
      pstmt0.setString(2, m_advisorTaskId);
      pstmt0.setString(3, m_advisorTaskId);
      rs0 = pstmt0.executeQuery();

      while (rs0.next())
      {
        m_task_name = rs0.getString(1);
        m_task_description = rs0.getString(2);
        m_taskstartdate = rs0.getTimestamp(3);
        m_taskenddate = rs0.getTimestamp(4);
        m_taskstatus = rs0.getString(5);
        m_taskscope = rs0.getString(6);
        m_tasktimelimit = rs0.getString(7);
        m_recommendation_count = rs0.getInt(8);
        m_taskowner = rs0.getString(9);
        // Set per row, so the error starts as "NO_ERROR" only when the task row was found;
        // otherwise it stays null.
        m_taskerror = "NO_ERROR";
      }

      // FATAL ERROR and INITIAL tasks are looked up in the scheduler run history, where the job
      // carries the task name with the "ADV_" prefix, the same prefix validateDBScheduleOptions
      // checks for clashes.
      if (m_taskstatus.equals("FATAL ERROR") ||
          m_taskstatus.equals("INITIAL"))
      {
        String job_name = "ADV_" + m_task_name;

        JDBCUtil.close(pstmt0,
                       rs0);

        pstmt0 =
          ec.prepareStatement("SELECT additional_info " +
                              "FROM dba_scheduler_job_run_details " +
                              "WHERE job_name = :1");
        pstmt0.setString(1,
                         job_name);
        rs0 = pstmt0.executeQuery();

        // With several runs the last row read supplies the text; a null or missing text becomes
        // "NO_ERROR".
        while (rs0.next())
        {
          m_taskerror = rs0.getString(1);
        }

        if (m_taskerror == null)
        {
          m_taskerror = "NO_ERROR";
        }

        // The list object is kept and cleared rather than replaced.
        if (m_taskErrorLines == null)
        {
          m_taskErrorLines = new ListDataObjectList();
        }
        else
        {
          m_taskErrorLines.clear();
        }

        String            lineToCheck = null;
        DictionaryData    lineItem = null;
        int               i;

        m_taskQSMError = "";

        // Splits the text at newlines, skips empty lines and keeps the last line starting with
        // "QSM" as the short error; for a two-line text whose second line begins "QSM-00506", that
        // line is kept.
        StringTokenizer st = new StringTokenizer(m_taskerror,
                                                 "\n");

        int n = st.countTokens();

        for (i = 0; i < n; ++i)
        {
          lineToCheck = st.nextToken();

          if (lineToCheck.length() > 0)
          {
            if (lineToCheck.startsWith("QSM"))
            {
              m_taskQSMError = lineToCheck;
            }

            lineItem = new DictionaryData();
            lineItem.put("text",
                         lineToCheck);
            m_taskErrorLines.addItem(lineItem);
          }
        }

        setRecView("TASK");
      }

      // A completed task whose workload is empty is reported as QSM774
      if (getIs10gR2OrHigher() &&
          m_taskstatus.equals("COMPLETED") &&
          getIsWorkloadEmpty(m_task_name))
      {
        // On 10gR2 or later a completed task whose workload has no statements is reported as
        // QSM774 with the task name filled into the message, and the page opens on the task view.
        m_taskQSMError =
          new MessageFormat(m_rb.getString("QSM774")).format(new Object[]
            {
              m_task_name
            });
        m_taskerror = "QSM774";
        setRecView("TASK");
      }

      // Options load after the error handling, with the status read above deciding between EM_DATA
      // and the advisor views.
      initParamValuesFromTask(m_advisorTaskId);

      // Shortens the raw text to a code when it contains one of four QSM numbers, checked in this
      // order, so text holding both QSM-00506 and QSM-00793 becomes "QSM506".
      if (m_taskerror.indexOf("QSM-00774")!=-1)
      {
       m_taskerror = "QSM774";
      }
      else if (m_taskerror.indexOf("QSM-00506")!=-1)
      {
       m_taskerror = "QSM506";
      }
      else if (m_taskerror.indexOf("QSM-00507")!=-1)
      {
       m_taskerror = "QSM507";
      }
      else if (m_taskerror.indexOf("QSM-00793")!=-1)
      {
       m_taskerror = "QSM793";
      }

      // Summary figures come last because their queries filter on m_task_name, set by the first
      // query.
      getSummaryStats();
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pstmt0,
                     rs0);
      // Cleared in finally, so even a failed load marks the bean as reviewing an existing task.
      m_bIsCreating = false;
    }
  }

  /**
   * Chooses which default description getTaskDescription supplies.
   */
  public void setIsQuickTune(
    boolean b)
  {
    m_bIsQuickTune = b;
  }

  public void setAdvisorTaskId(
    String advisorTaskId)
  {
    // Only the id changes; the cached task name and data sources built earlier are not refreshed,
    // unlike the full reload in initializeAdvisorData.
    m_advisorTaskId = advisorTaskId;
  }

  public void setTaskDescription(
    String task_description)
  {
    this.m_task_description = task_description;
  }

  /**
   * A blank description is replaced by the quick-tune or advisor default text and stored, so later
   * reads return the same value.
   */
  public String getTaskDescription()
  {
    if (m_task_description == null || m_task_description.trim().length() == 0)
    {
      m_task_description =
          m_bIsQuickTune ? m_rb.getString("QT_TASK_DESC") : m_rb.getString("ADVISOR_NAME");
    }
    
	  return m_task_description;
  }


  public String getRecommendationHeader()
  {
    return (m_rb.getString("REVREC_TASKHEADER") + m_task_name);
  }

  public String getRecHeader()
  {
    if (this.getIsEvalOnly())
    {
      return m_rb.getString("REVREC_EVAL");
    }
    else
    {
      return m_rb.getString("REVREC_SELECT");
    }
  }

  public String getStmtHeader()
  {
    if (getIsEvalOnly())
    {
      return m_rb.getString("REVSQL_EVAL");
    }
    else
    {
      return m_rb.getString("REVSQL_SELECTSQL");
    }
  }

  /**
   * Maps the view name to the tab index; an unknown or null view selects the summary tab.
   */
  public int getRecViewSel()
  {
    if ("SUMM".equals(m_recView))
    {
      return 0;
    }

    if ("REC".equals(m_recView))
    {
      return 1;
    }

    if ("SQL".equals(m_recView))
    {
      return 2;
    }

    if ("TASK".equals(m_recView))
    {
      return 3;
    }

    // default
    return 0;
  }

  //
  // Storage Budget Info
  //
  public String getSizeMultiplier()
  {
    // Unit multiplier for slot 6 in bytes, as text: 1048576, 1073741824 or 1099511627776 for the
    // units getStorageSizeMsg names.
    return getValueOrDefault(17);
  }

  public void setSizeMultiplier(
    String multiplier)
  {
    setValue(
        17,
        multiplier);
  }

  /**
   * The unlimited constant is shown as an empty field; any other value is the number in the units
   * of slot 17.
   */
  public String getStorageSize()
  {
    String result =
      getValueOrDefault(6);
    return (
        "DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(result) ?
        "" :
        result);
  }

  public void setStorageSize(
    String size)
  {
    // Blank input or the unlimited constant reverts slot 6 to its default instead of storing it;
    // other input is stored unchecked and selected, and isValidStorageSize checks it later.
    if (size == null ||
        size.trim().length() == 0 ||
        size.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      revertToDefault(6);
      return;
    }

    setValue(
        6,
        size);
    setSelected(
        6,
        true);
  }

  public String getStorageSizeMsg()
  {
    String size =
      getValueOrDefault(6);
    // Units come from slot 17: 1048576 shows as MB, 1073741824 as GB and any other value as TB, so
    // a size of 5 with multiplier 1073741824 reads as 5 with the GB label.
    if ("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(size))
    {
      return m_rb.getString("SQLACCESS_UNLIMITED");
    }
    // get units
    String units = getSizeMultiplier();

    if (units.equals("1048576"))
    {
      return size + " " + m_rb.getString("OPT_MB");
    }
    if (units.equals("1073741824"))
    {
      return size + " " + m_rb.getString("OPT_GB");
    }
    else
    {
      return size + " " + m_rb.getString("OPT_TB");
    }
  }

  // Storage size is invalid unless it is UNLIMITED or > 0
  // OR when the workload is FULL
  public boolean isValidStorageSize()
  {
    // Examples: "0" or "-5" pass only when the workload scope is FULL, "12MB" fails to parse and
    // returns false, and the unlimited constant passes at once.
    String size =
      getValueOrDefault(6);

    if ("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(size))
    {
      return true;
    }

    try
    {
      Long l = new Long(size);

      if ((l.longValue() <= 0) && !getIsWorkloadFull())
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  // SQL Ordering
  public String getAnalysisSqlOrderList()
  {
    return getValueOrDefault(10);
  }

  public void setAnalysisSqlOrderList(String order)
  {
    setValue(
        10,
        order);
  }

  public String getAnalysisSqlOrderListMsg()
  {
    // The order value itself, such as BUFFER_GETS, is the bundle key of its label.
    return m_rb.getString(this.getAnalysisSqlOrderList());
  }

  // Storage Budget input type
  public String getStorageSizeSelected()
  {
    return m_storage_size_selected;
  }

  public void setStorageSizeSelected(String choice)
  {
    // Choosing unlimited returns a previously typed size to the default.
    if (choice.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      revertToDefault(6);
    }

    m_storage_size_selected = choice;
  }

  // Workload Form Info
  public String getCreationCost()
  {
    return getValueOrDefault(21);
  }

  public void setCreationCost(
    String creation)
  {
    setValue(
        21,
        creation);
  }

  public void setCreationCostSelected(
    boolean creation)
  {
    // Keeps the checkbox and slot 21 in step.
    m_bCreationCost = creation;

    if (m_bCreationCost)
    {
      setCreationCost("TRUE");
    }
    else
    {
      setCreationCost("FALSE");
    }
  }

  public boolean getCreationCostSelected()
  {
    return m_bCreationCost;
  }

  public String getCreationCostMsg()
  {
    String value = getCreationCost();

    // Any value other than "TRUE" shows as ignoring creation cost.
    if (value.equals("TRUE"))
    {
      return m_rb.getString("USE_CREATION_COST");
    }
    else
    {
      return m_rb.getString("IGNORE_CREATION_COST");
    }
  }

  // Workload Input Info
  public String getWorkloadOption()
  {
    return getValueOrDefault(16);
  }

  public void setWorkloadOption(
    String option)
  {
    setValue(
        16,
        option);
  }

  public String getWorkloadOptionMsg()
  {
    // Unused shows as the localized none; any other option is looked up in the bundle under its
    // own name, so a new option needs a bundle key of that name.
    String option = getWorkloadOption();

    if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(option))
    {
      return this.m_none;
    }
    else
    {
      return this.m_rb.getString(option);
    }
  }

  public boolean getIsWorkloadUser()
  {
    return "USER_DEFINED".equals(getWorkloadOption());
  }

  public boolean getIsWorkloadHypo()
  {
    return "HYPOTHETICAL".equals(getWorkloadOption());
  }

  public boolean getIsWorkloadSTS()
  {
    return "SQL_REPOSITORY".equals(getWorkloadOption());
  }

  // Schedule Info
  public String getScheduleOption()
  {
    // Reads the stored value without a default, so it is null until set; getReviewTaskStartDate
    // compares it with "SCHEDULE" and "RUN".
    return getValue(18);
  }

  public void setScheduleOption(
    String option)
  {
    setValue(
        18,
        option);
  }

  public String getStartDate()
  {
    return (m_dateFormat.format(m_taskstartdate));
  }

  public String getTaskStartDate()
  {
    return (m_dateFormat.format(m_taskstartdate));
  }

  public String getReviewTaskStartDate()
  {
    // "SCHEDULE" shows the formatted start date, "RUN" the localized immediate text, and anything
    // else the date string stored through setReviewTaskStartDate.
    if (getScheduleOption().equals("SCHEDULE"))
    {
      return (m_dateFormat.format(m_taskstartdate));
    }
    else if (getScheduleOption().equals("RUN"))
    {
      return m_rb.getString("REVI_IMMED");
    }
    else
    {
      return m_reviewTaskStartDate;
    }
  }

  public void setReviewTaskStartDate(String date)
  {
    m_reviewTaskStartDate = date;
  }

  /**
   * The scheduled start shares this field with the loaded run start, so the date getters show
   * whichever was set last.
   */
  public void setStartDate(Date date)
  {
    m_taskstartdate = date;
  }

  public String getTaskEndDate()
  {
    return (m_dateFormat.format(m_taskenddate));
  }

  public String getEndDate()
  {
    return (m_dateFormat.format(m_taskenddate));
  }

  public String getTaskScope()
  {
    return m_taskscope;
  }

  public boolean getShowRecOk()
  {
    // False only when the task has no error and at least one recommendation.
    if ((m_taskerror.equals("NO_ERROR")) &&
        (m_recommendation_count > 0))
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public boolean getHaveTaskError()
  {
    return !(m_taskerror.equals("NO_ERROR"));
  }

  public boolean getHaveNoTaskError()
  {
    return m_taskerror.equals("NO_ERROR");
  }

  public String getTaskError()
  {
    return m_taskerror;
  }

  public String getTaskQSMError()
  {
    return m_taskQSMError;
  }

  public ListDataObjectList getTaskErrorLines()
  {
    return (m_taskErrorLines);
  }

  public String getTaskOwner()
  {
    return m_taskowner;
  }

  // Task Info
  public String getTaskStatus()
  {
    return m_taskstatus;
  }

  public boolean getTaskStarted()
  {
    // Null and INITIAL count as not started; any other status, including error states, counts as
    // started.
    if ((m_taskstatus != null) &&
        !m_taskstatus.equals("INITIAL"))
    {
      return true;
    }
    return false;
  }

  public boolean getHaveTaskParams()
  {
    return m_bHaveTaskParams;
  }

  public String getTaskTimeLimit()
  {
    return m_tasktimelimit;
  }

  public String getTaskRunningTime()
  {
    // Whole seconds between start and end, truncated: a run of 90.5 seconds gives "90". A missing
    // date on either side gives null.
    if (m_taskenddate != null && m_taskstartdate != null)
    {
      long startms = m_taskstartdate.getTime();
      long endms = m_taskenddate.getTime();
      long diffms = endms - startms;
      long diffs = diffms / 1000;
      String sDiffs = "" + diffs;
      return sDiffs;
    }
    else
    {
      return null;
    }
  }

  // schemas for hypothetical workload mode
  public String getHypoSchema()
  {
    return m_hypo_schema;
  }

  public void setHypoSchema(
    String schema)
  {
    // Normalizes the comma list, e.g. "hr, sh" becomes "HR, SH", and remembers the first value
    // after a reset for isHypoSchemaModified.
    m_hypo_schema = stringToUpperStringList(schema);

    if (m_orig_hypo_schema == null)
    {
      m_orig_hypo_schema = m_hypo_schema;
    }
  }

  boolean isHypoSchemaModified()
  {
    // Same rule as isWorkloadTableModified: two nulls are unchanged, one null is changed,
    // otherwise equality decides.
    if (m_hypo_schema == null && m_orig_hypo_schema == null)
    {
      return false;
    }
    else if (m_hypo_schema != null && m_orig_hypo_schema != null)
    {
      if (m_hypo_schema.equals(m_orig_hypo_schema))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      return true;
    }
  }

  // workload repository for workload based on STS
  public String getWkldRepos()
  {
    return m_wkld_repos;
  }

  public void setWkldRepos(
    String repos)
  {
    // Normalized like the workload table: unquoted parts upper-cased, quoted parts kept as
    // written.
    m_wkld_repos = stringToUpperStringKeepQuote(repos);

    if (m_orig_wkld_repos == null)
    {
      m_orig_wkld_repos = m_wkld_repos;
    }
  }

  boolean isWkldReposModified()
  {
    if (m_wkld_repos == null && m_orig_wkld_repos == null)
    {
      return false;
    }
    else if (m_wkld_repos != null && m_orig_wkld_repos != null)
    {
      if (m_wkld_repos.equals(m_orig_wkld_repos))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      return true;
    }
  }

  //
  // Parameters access utility methods
  //
  private String getValue(
    int index)
  {
    // getValue may return null, which the Msg getters below test for before showing a value.
    return (m_parameters.getParameter(index).getValue());
  }

  private String getValueOrDefault(int index)
  {
    return (m_parameters.getParameter(index).getValueOrDefault());
  }

  private String getDefaultValue(
    int index)
  {
    return (m_parameters.getParameter(index).getDefaultValue());
  }

  boolean isDefaultOrigValue(
    int index)
  {
    return (m_parameters.getParameter(index).isDefaultOrigValue());
  }

  private void revertToDefault(
    int index)
  {
    // The setting helpers reach into the parameter array directly while the reading helpers go
    // through getParameter; both use the same slot numbers.
    m_parameters.m_all_params[index].revertToDefault();
  }

  private void resetParam(
    int index)
  {
    m_parameters.m_all_params[index].reset();
  }

  private void setValue(
    int    index,
    String value)
  {
    m_parameters.m_all_params[index].setValue(value);
  }

  private void setDefaultOrigValue(
    int     index,
    boolean isDefault)
  {
    m_parameters.m_all_params[index].setDefaultOrigValue(isDefault);
  }

  private void setSelected(
    int     index,
    boolean isSelected)
  {
    m_parameters.m_all_params[index].setSelected(isSelected);
  }

  boolean getSelected(
    int index)
  {
    return (m_parameters.getParameter(index).getSelected());
  }

  boolean getModified(
    int index)
  {
    return (m_parameters.getParameter(index).isModified());
  }

  // Generate DB Implementation SQL...
  public StringBuffer generateDBImplementationSQL()
  {
    // Builds the implementation block for the current task name with its quotes doubled. On 10gR2
    // or later it calls implement_task once per accepted recommendation that has not yet
    // succeeded, passing the exit-on-error flag; older versions implement the whole task in one
    // call.
    StringBuffer sb = new StringBuffer();
    sb.append("DECLARE \n\n taskname varchar2(30);");
    sb.append("\n\n BEGIN");
    sb.append("\n taskname := '");
    sb.append(escapeLiteral(this.getTaskName()));
    sb.append("';");

    if (this.getIs10gR2OrHigher())
    {
      int n = this.getAccessRecTableUI().getLength();
      Long recNumLong = null;
      int recNum = 0;
      String selected;
      String annotation;

      // Walks every row of the recommendation source, not only the visible page; column 1 holds
      // the recommendation id as a Long and column 0 its status, and the annotation comes from one
      // query per row.
      for (int i = 0; i < n; ++i)
      {
        recNumLong = (Long) (this.m_accessRecUIDataSource.getDataAt(i,
                                                          1));
        recNum = recNumLong.intValue();
        annotation = this.get_annotation_status(recNum);
        selected = (String)
          (this.m_accessRecUIDataSource.getDataAt(i,
                                          0));

        if (annotation.equals("ACCEPT") && !selected.equals("SUCCESS"))
        {
          sb.append("\n dbms_advisor.implement_task(taskname,");
          sb.append(recNum);
          sb.append(",");
          // StringBuffer writes the boolean as true or false, which PL/SQL reads as a boolean
          // literal, e.g. implement_task(taskname,3,true);.
          sb.append(m_bImpExitOnError);
          sb.append(");");
        }
      }
    }
    else
    {
      sb.append("\n dbms_advisor.implement_task(taskname);");
    }

    sb.append("\n END;");

    return sb;
  }

  /**
   * Doubles each single quote so the value can sit inside a PL/SQL string literal: it's becomes
   * it''s. Null stays null.
   */
  private static String escapeLiteral(String value)
  {
    if (value == null)
    {
      return null;
    }

    StringBuffer sb = new StringBuffer(value.length());

    for (int i = 0; i < value.length(); ++i)
    {
      char c = value.charAt(i);
      sb.append(c);

      if (c == '\'')
      {
        sb.append('\'');
      }
    }

    return sb.toString();
  }

  /**
   * Appends one set_sqlwkld_parameter or set_task_parameter call per parameter of the given type,
   * depending on sql, naming the variables wkld_name and taskname that generateSQLScript declares.
   * Each slot has its own quoting rule, picked by index below; defaults are appended unquoted so
   * PL/SQL reads them as expressions such as package constants, while user values are quoted and
   * escaped.
   */
  private void addAllParametersToSQL(
    StringBuffer sb,
    int          type,
    boolean      sql)
  {
    int                   i;
    AccessParameter param;

    for (i = 0; i < m_parameters.getParameterCount(); ++i)
    {
      param = m_parameters.getParameter(i);

      if (param.getType() == type)
      {
        // parameter 8 is not sent for a hypothetical workload
        if (!getIsWorkloadHypo() ||
            (i != 8))
        {
          // generate statement just for this param
          sb.append("\n dbms_advisor.");

          if (sql)
          {
            sb.append("set_sqlwkld_parameter(wkld_name,'");
          }
          else
          {
            sb.append("set_task_parameter(taskname,'");
          }

          sb.append(param.getName());
          sb.append("',");

          // Table and SQL string lists send the stored value whenever filters are on and a value
          // exists, whether or not the slot is selected.
          if ((i == 8) ||
              (i == 22) ||
              (i == 26) ||
              (i == 27))
          {
            if (!m_filterChecksDisabled &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if ((i == 0) ||
                   (i == 23) ||
                   (i == 7) ||
                   (i == 24) ||
                   (i == 1) ||
                   (i == 25))
          {
            // Action, module and username lists also need the slot to be selected, which the
            // include and exclude toggles decide; with actions set to exclude, slot 0 sends its
            // default and slot 23 the list.
            if (!m_filterChecksDisabled &&
                param.getSelected() &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if (i == 4)
          {
            // The SQL limit is sent quoted whenever filters are on and a value exists, e.g. '25'.
            if (!m_filterChecksDisabled &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if (i == 5)
          {
            // Workload order becomes a quoted pair with PRIORITY, e.g. 'PRIORITY,BUFFER_GETS';
            // with filters off the default value goes between the same quotes.
            sb.append("'");
            sb.append("PRIORITY,");

            if (m_filterChecksDisabled)
            {
              sb.append(param.getDefaultValue());
            }
            else
            {
              sb.append(escapeLiteral(param.getValueOrDefault()));
            }

            sb.append("'");
          }
          else if (i == 6)
          {
            // storage size: default unless selected and numeric
            if (!param.getSelected())
            {
              sb.append(param.getDefaultValue());
            }
            else
            {
              // size unit conversion...multiplier times
              // size
              AccessParameter mult =
                m_parameters.getParameter(17);

              // Storage is sent in bytes: size 5 with multiplier 1073741824 gives '5368709120'. A
              // size or multiplier that is null or does not parse makes the Long constructor
              // throw, and the unquoted default is sent instead.
              try
              {
                Long lmult = new Long(mult.getValue());
                Long lsize = new Long(param.getValue());
                Long total = new Long(lsize.longValue() * lmult.longValue());
                sb.append("'");
                sb.append(total.toString());
                sb.append("'");
              }
              catch (Exception e)
              {
                sb.append(param.getDefaultValue());
              }
            }
          }
          else if (i == 10)
          {
            // Analysis order is sent as 'PRIORITY,value' whether or not filters are on.
            sb.append("'");
            sb.append("PRIORITY,");
            sb.append(escapeLiteral(param.getValueOrDefault()));
            sb.append("'");
          }
          else
          {
            // all other params send as is, quoted
            // or not, based on isAdvisorDefault().
            if (param.isAdvisorDefault())
            {
              sb.append(param.getValueOrDefault());
            }
            else
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValueOrDefault()));
              sb.append("'");
            }
          }

          sb.append(");");
        }
      }
    }
  }

  /**
   * Clears every option slot and the filter switch, the journal level memory, the hypothetical
   * schema, tuning set and workload table with their originals, and marks no selection as loaded.
   */
  private void resetAllParameters()
  {
    // reset all AccessParameter data
    // invalidate hypo_schema and wkld_repos
    // invalidate workload table info
    int i;
    int n;

    n = m_parameters.getParameterCount();

    for (i = 0; i < n; ++i)
    {
      this.resetParam(i);
    }

    setWorkloadFilterSelected("No");

    m_prevJournalLevel = -1;
    m_hypo_schema = null;
    m_orig_hypo_schema = null;
    m_wkld_repos = null;
    m_orig_wkld_repos = null;
    m_workloadTable = null;
    m_origWorkloadTable = null;
    m_currentTaskId = "-1";
  }

  public String getTaskID()
  {
    // Generated once and kept, so the script, EM_DATA and validation use the same name until
    // setTaskID or a new selection replaces it.
    if (m_taskID == null)
    {
      m_taskID = this.generateTaskID(false);
    }

    return m_taskID;
  }

  public void setTaskID(String taskId)
  {
    // blank values are ignored
    if (null != taskId && 0 < taskId.trim().length())
    {
      m_taskID = taskId;
    }
  }



  public String getImplJobName()
  {
    // A blank name is replaced with a fresh "SQLACCESSIMPL" name and kept.
    if (null == m_implJobName || 0 == m_implJobName.trim().length())
      m_implJobName = generateTaskID(true);
    return m_implJobName;
  }

  public void setImplJobName(String implJobName)
  {
    // blank values are ignored
    if (null != implJobName && 0 < implJobName.trim().length())
    {
      m_implJobName = implJobName;
    }
  }

  private String generateTaskID(boolean bImplNewParam)
  {
    // The suffix runs from 0 to 9999998, so names are at most 16 characters for tasks ("SQLACCESS"
    // plus seven digits) and 20 for implementation jobs, within the 25 and 30 character limits the
    // validators check.
    String suffix = String.valueOf(new Random().nextInt(9999999));
    String orginalName = null;
    if (bImplNewParam)
      orginalName = "SQLACCESSIMPL";
    else
      orginalName = "SQLACCESS";
    StringBuffer sBufName = new StringBuffer();
    sBufName.append(orginalName);
    sBufName.append(suffix);
    return sBufName.toString();
  }

  private String getSchemaFromTableDef(String schemaTable)
  {
    // "HR.EMP" gives "HR"; a name without a dot gives the connected user, which is how
    // getIsNotOwner gets the current user from an empty string.
    int index = schemaTable.indexOf('.');
    if ( index == -1 )
    {
      return getUserFromConnection();
    }
    else
    {
      return schemaTable.substring(0, index);
    }
  }

  private String getTablenameFromTableDef(String schemaTable)
  {
    // Text after the first dot, or the whole string when there is none since indexOf returns -1:
    // "HR.EMP" and "EMP" both give "EMP".
    return schemaTable.substring(schemaTable.indexOf('.') + 1);
  }

  private Vector getFullSqlStmt(String recIdStr, String sqlIdStr)
  {
    Clob clb = null;
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    // Both ids are parsed before the try, so text that is not an integer throws
    // NumberFormatException to the caller.
    Integer recId = new Integer(recIdStr);
    Integer sqlId = new Integer(sqlIdStr);
    Vector sql_text = new Vector();
    try
    {
      stmt = conn.prepareStatement( " SELECT \n" +
                                     "  sql_text \n" +
                                     " FROM \n" +
                                     "  dba_advisor_sqla_wk_stmts \n" +
                                     " WHERE \n" +
                                     "  sql_id = :1 AND rec_id = :2 AND task_id = :3");
      stmt.setInt(1, sqlId.intValue());
      stmt.setInt(2, recId.intValue());
      stmt.setString(3, m_advisorTaskId);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // The statement text is a CLOB read in 1000-character pieces from 1-based positions; 2500
        // characters give pieces of 1000, 1000 and 500, each added as its own element, and several
        // matching rows are appended in turn.
        clb = (Clob)rs.getObject(1);
        long clblen = clb.length();
        int buffersize = 1000;
        long pos = 1L;
        while (pos < clblen + 1L)
        {
          String chunk = clb.getSubString( pos, buffersize );
          pos += chunk.length();
          sql_text.addElement(chunk);
        }
      }
    }
    catch (SQLException e)
    {
      return sql_text;
    }
    catch (Exception e)
    {
      return sql_text;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return sql_text;
  }

  /**
   * Fetches the task's implementation script as a CLOB in 2000-character pieces. For a task owned
   * by another user the five-argument GET_TASK_SCRIPT form is used with nulls in the middle and
   * the owner last. On any failure the pieces read so far are returned, possibly none.
   */
  public Vector getImplementScript()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    Vector  impScript = new Vector();
    try
    {
      boolean isNotOwnerTask = getIsNotOwner();
      if (isNotOwnerTask)
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',null,null,:3); \n" +
                                 " END;" );
      else
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION'); \n" +
                                 " END;" );


      stmt.registerOutParameter( 1, Types.CLOB );
      stmt.setString( 2, getTaskName());
      if (isNotOwnerTask)
      {
        stmt.setString( 3, m_taskowner );
      }
      stmt.execute();
      Clob clb = stmt.getClob(1);
      long clblen = clb.length();
      int buffersize = 2000;
      long pos = 1L;
      while ( pos < clblen + 1L )
      {
        String chunk = clb.getSubString( pos, buffersize );
        pos += chunk.length();
        impScript.addElement(chunk);
      }
    }
    catch (SQLException e)
    {
      return impScript;
    }
    catch (Exception e1)
    {
      return impScript;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return impScript;
  }



  /**
   * Same as getImplementScript but with its two arguments bound as the third and fourth
   * GET_TASK_SCRIPT arguments.
   */
  private Vector getActionSql(String action, String ora_sql)
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    Vector  actionSql = new Vector(10);
    try
    {
      boolean isNotOwnerTask = getIsNotOwner();
      if (isNotOwnerTask)
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4,:5); \n" +
                                 " END;" );
      else
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4); \n" +
                                 " END;" );


      stmt.registerOutParameter( 1, Types.CLOB );
      stmt.setString( 2, getTaskName());
      stmt.setString( 3, action);
      stmt.setString( 4, ora_sql);
      if (isNotOwnerTask)
      {
        stmt.setString( 5, m_taskowner );
      }
      stmt.execute();
      Clob clb = stmt.getClob(1);
      long clblen = clb.length();
      int buffersize = 2000;
      long pos = 1L;
      while ( pos < clblen + 1L )
      {
        String chunk = clb.getSubString( pos, buffersize );
        pos += chunk.length();
        actionSql.addElement(chunk);
      }
    }
    catch (SQLException e)
    {
      return actionSql;
    }
    catch (Exception e1)
    {
      return actionSql;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return actionSql;
  }

  /**
   * Builds one map per visible row of the recommendation table with "selected" and "disabled"
   * flags. A row is selected when its annotation is ACCEPT and its status is not SUCCESS; it is
   * disabled when the task belongs to another user or the row already succeeded. getStartIndex is
   * 1-based, hence the minus one.
   */
  public List getRecSelection()
  {
    List returnValue = new ArrayList(10);
    //Init
    int firstVisibleRow = getAccessRecTableUI().getStartIndex() - 1;
    int visibleRows     = getAccessRecTableUI().getNumVisibleRows();
    boolean bTaskReadOnly = getIsNotOwner();
    Long   recId = null;
    String status = null;
    //prepare selection in rec
    for (int row = 0; row < visibleRows; row++)
    {
      HashMap aGroupSelection= new HashMap();
      recId = (Long)m_accessRecUIDataSource.getDataAt(firstVisibleRow + row, 1);
      String recIDStr = recId.toString();
      String annotationStatus = get_annotation_status(Integer.parseInt(recIDStr));
      status = (String)m_accessRecUIDataSource.getDataAt(firstVisibleRow + row, 0); //recommendation table status

      if ( (annotationStatus.equals("ACCEPT")) && (!status.equals("SUCCESS")))
      {
        aGroupSelection.put("selected", new Boolean(true));
      }
      else
        aGroupSelection.put("selected", new Boolean(false));
      if (bTaskReadOnly)
      {
        aGroupSelection.put("disabled", new Boolean(true));
      }
      else
      {
        aGroupSelection.put("disabled", new Boolean(status.equals("SUCCESS")));
      }
      returnValue.add(aGroupSelection);
    }
    return returnValue;
  }

  /**
   * Same flags for the visible rows of the workload table, where column 2 holds the recommendation
   * id of each statement; id 0 marks a statement without a recommendation, shown unselected and
   * disabled. Status comes from the recommendation source by that id.
   */
  public List getSqlSelection()
  {
    List returnValue = new ArrayList(10);
    //Init
    int firstVisibleRow = getAccessWorkloadTableUI().getStartIndex() - 1;
    int visibleRows     = getAccessWorkloadTableUI().getNumVisibleRows();
    boolean bTaskReadOnly = getIsNotOwner();
    String status = null;
    String sqlId = null;
    //prepare selection in rec
    for (int row = 0; row < visibleRows; row++)
    {
      HashMap aGroupSelection= new HashMap();
      boolean bNoRec = false;
      sqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(firstVisibleRow + row, 2)).toString();
      if (("0").equals(sqlId))
      {
        aGroupSelection.put("selected", new Boolean(false));
        bNoRec = true;
      }
      else
      {
        String annotationStatus = get_annotation_status(Integer.parseInt(sqlId));
        status = getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId));
        if ( (annotationStatus.equals("ACCEPT")) && (!status.equals("SUCCESS")))
        {
          aGroupSelection.put("selected", new Boolean(true));
        }
        else
          aGroupSelection.put("selected", new Boolean(false));
      }
      if ((!bTaskReadOnly) && (!bNoRec))
      {
        aGroupSelection.put("disabled", new Boolean(status.equals("SUCCESS")));
      }
      else
      {
        aGroupSelection.put("disabled", new Boolean(true));
      }
      returnValue.add(aGroupSelection);
    }
    return returnValue;
  }

  /**
   * Marks the recommendation of the clicked row as ACCEPT; aIndex counts from the top of the
   * visible page of the named table. Tasks of other owners and unknown table names leave
   * everything unchanged.
   */
  public void addSelectedRec(int aIndex, String aTable)
  {
    int firstVisibleRow = getTableFirstVisibleRow(aTable);
    String status = null;
    String sqlId = null;
    Long  longSqlId = null;

    int index = firstVisibleRow + aIndex;
    //if the task is loaded by a non owner read only
    if (getIsNotOwner()) {return;}
    if (aTable.equals("accessRecTableUI"))
    {
      String recId = ((Long)m_accessRecUIDataSource.getDataAt(index, 1)).toString();
      status = (String)m_accessRecUIDataSource.getDataAt(index, 0); //recommendation table status
      markRecommendation(recId, "ACCEPT");
    }
    else if (aTable.equals("accessWorkloadTableUI"))
    {
      longSqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(index, 2));
      sqlId = longSqlId.toString();
      status = getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId));
      markRecommendation(sqlId, "ACCEPT");
    }
  }

  /**
   * Counterpart of addSelectedRec that marks the recommendation IGNORE.
   */
  public void removeSelectedRec(int aIndex, String aTable)
  {
    int firstVisibleRow = getTableFirstVisibleRow(aTable);
    String status = null;
    String sqlId = null;
    Long  longSqlId = null;

    int index = firstVisibleRow + aIndex;
    //if the task is loaded by a non owner read only
    if (getIsNotOwner()) {return;}
    if (aTable.equals("accessRecTableUI"))
    {
      String recId = ((Long)m_accessRecUIDataSource.getDataAt(index, 1)).toString();
      status = (String)m_accessRecUIDataSource.getDataAt(index, 0); //recommendation table status
      markRecommendation(recId, "IGNORE");
    }
    else if (aTable.equals("accessWorkloadTableUI"))
    {
      longSqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(index, 2));
      sqlId = longSqlId.toString();
      status = getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId));
      markRecommendation(sqlId, "IGNORE");
    }
  }

  /**
   * Sets the annotation of one recommendation of the current task; a non-numeric id or a database
   * error ends the call without a report.
   */
  public void markRecommendation(String aRecId, String action)
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    Integer recId = new Integer(aRecId);

    try
    {
      stmt = conn.prepareCall(" BEGIN \n" +
                              " DBMS_ADVISOR.MARK_RECOMMENDATION(:1,:2,:3); \n" +
                              " END;");
      stmt.setString( 1, getTaskName());
      stmt.setInt( 2, recId.intValue());
      stmt.setString( 3, action);
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Stores the current retain flag as "TRUE" or "FALSE" under SHOW_RETAINS, which loadTaskParams
   * reads back; errors are dropped.
   */
  public void setShowRetainsTaskParameter()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareCall(" BEGIN " +
                              " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'SHOW_RETAINS',:2); " +
                              " END;");
      stmt.setString(1, getTaskName());
      if (m_bShowRetains)
        stmt.setString(2, "TRUE");
      else
        stmt.setString(2, "FALSE");
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Same pattern for IMPLEMENT_EXIT_ON_ERROR, read back by loadTaskParams.
   */
  public void setImpExitOnErrorTaskParameter()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareCall(" BEGIN " +
                              " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'IMPLEMENT_EXIT_ON_ERROR',:2); " +
                              " END;");
      stmt.setString(1, getTaskName());
      if (m_bImpExitOnError)
        stmt.setString(2, "TRUE");
      else
        stmt.setString(2, "FALSE");
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close( stmt);
    }
  }


  /**
   * Returns the annotation status of one recommendation of the current advisor task, the last row
   * winning, or null when none matches or the query fails.
   */
  public String get_annotation_status(int recId)
  {
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    String annotation_status = null;
    EMConnection conn = getEMConnection();
    try
    {
      stmt = conn.prepareStatement(" SELECT \n" +
                                   "  annotation_status \n" +
                                   " FROM \n" +
                                   "  dba_advisor_recommendations \n" +
                                   "  WHERE \n" +
                                   "   rec_id = :1 \n" +
                                   "   AND task_id = :2 \n");
      stmt.setInt(1, recId);
      stmt.setString(2, m_advisorTaskId);
      rs      = stmt.executeQuery();
      while (rs.next())
      {
        annotation_status = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      return annotation_status;
    }
    catch (Exception e)
    {
      return annotation_status;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return annotation_status;
  }

  /**
   *
   * @return the first visible row index
   * used by remove/addSelectedRec
   */
  private int getTableFirstVisibleRow(String tableName)
  {

    // Page start of the named table minus one, since start indexes are 1-based; unknown names give
    // 0.
    if (tableName.equals("accessRecTableUI"))
    {
      return getAccessRecTableUI().getStartIndex() - 1;
    }
    else if (tableName.equals("accessWorkloadTableUI"))
    {
      return getAccessWorkloadTableUI().getStartIndex() - 1;
    }
    return 0;
  }



  /**
   * Puts a title and message into errors when the session lacks the needed privileges, so an empty
   * table afterwards means the check passed. Query failures are reported under the same keys with
   * the driver's message.
   */
  public void checkRequiredPrivs(Hashtable errors)
  {
    PreparedStatement stmt = null;
    ResultSet rs    = null;
    EMConnection conn = getEMConnection();


    try
    {
      stmt = conn.prepareStatement("SELECT NVL(SUM(CASE WHEN privilege='ADVISOR' THEN 4 WHEN privilege='CREATE JOB' THEN 1 WHEN privilege='CREATE ANY JOB' THEN 2 END),0) FROM session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')");

      rs = stmt.executeQuery();

      // 0 none of the privileges
      // 1 CREATE JOB
      // 2 CREATE ANY JOB
      // 3 CREATE JOB + CREATE ANY JOB
      // 4 ADVISOR
      // 5 ADVISOR + CREATE JOB
      // 6 ADVISOR + CREATE ANY JOB
      // 7 ADVISOR + CREATE JOB + CREATE ANY JOB

      boolean bFail = true;
      if (rs.next())
      {
        // A sum above 4 means ADVISOR plus at least one job privilege, totals 5, 6 or 7; ADVISOR
        // alone, 4, fails.
        if (rs.getInt(1) > 4) bFail = false;
      }

      if (bFail)
      {
        errors.put("titleText", m_rb.getString("PRIV_ERR"));

        if (this.getIs10gR2OrHigher())
            errors.put("mainText",  m_rb.getString("INSUFFICIENT_PRIVS3"));
        else
            errors.put("mainText",  m_rb.getString("INSUFFICIENT_PRIVS"));
      }
      return;
    }
    catch(SQLException e)
    {
      errors.put("titleText", m_rb.getString("PRIV_ERR"));
      errors.put("mainText",  e.getMessage());
      return;
    }
    catch(Exception e)
    {
      errors.put("titleText", m_rb.getString("PRIV_ERR"));
      errors.put("mainText",  e.getMessage());
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  public boolean hasAdvisorPriv()
  {
    PreparedStatement stmt = null;
    ResultSet rs    = null;
    EMConnection conn = getEMConnection();
    boolean hasAdvisorPriv = false;

    try
    {
      // sign(count) gives 0 or 1, so the flag turns true only when the session has ADVISOR.
      stmt = conn.prepareStatement("SELECT sign(count(*)) FROM session_privs WHERE privilege = 'ADVISOR'");
      rs = stmt.executeQuery();
      if (rs.next())
      {
        if ( rs.getInt(1) > 0 )
          hasAdvisorPriv = true;
      }
    }
    catch(SQLException e)
    {
        return hasAdvisorPriv;
    }
    catch(Exception e)
    {
        return hasAdvisorPriv;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return hasAdvisorPriv;
  }


  //
  // Tests to see if the workload associated with the specified task is empty.
  public boolean getIsWorkloadEmpty(String task_name)
  {
    // True only when the count query ran and found zero statements for the task name; a failed
    // query answers false.
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    boolean isWorkloadEmpty = false;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareStatement("SELECT COUNT(*) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1");
      stmt.setString(1, task_name);
      rs = stmt.executeQuery();
      if ((rs.next()) && (rs.getInt(1) == 0))
      {
        isWorkloadEmpty = true;
      }
    }
    catch (SQLException e)
    {
      return isWorkloadEmpty;
    }
    catch (Exception e)
    {
      return isWorkloadEmpty;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isWorkloadEmpty;
  }


  /**
   * @param	errors	a Map that receives the error title and text (out parameter)
   * Validates the task and scheduling inputs against the DB.
   */
  public void validateDBScheduleOptions(Hashtable errors, Job job)
  {
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;

    ResultSet rs = null;

    // Name, description and duplicate checks apply only to a task not loaded from the database; an
    // existing task goes straight to the schedule checks.
    if (!m_bTaskExists)
    {
      // Uses the generated name when none was typed, so validation and later creation see the same
      // name.
      String taskName = getTaskID();

      // First we test if the task name is too long
      if ((taskName != null) && (taskName.length() > 25))
      {
        errors.put("titleText", m_jobErrorTitle);
        errors.put("mainText", m_taskNameTooLong);
        return;
      }

      // Now we test if the task description is too long
      if ((m_task_description != null) && (m_task_description.length() > 256))
      {
        errors.put("titleText", m_jobErrorTitle);
        errors.put("mainText", m_taskDescTooLong);
        return;
      }

      // Then we test if a such task exists
      String username = getUserFromConnection();
      bExists = false;
      try
      {
        // A task of the same name and owner is a clash; it stops the method before the job check.
        stmt = conn.prepareStatement("SELECT count(*) from dba_advisor_tasks  where task_name = :1 and owner = :2 ");
        stmt.setString(1, taskName);
        stmt.setString(2, username);
        rs = stmt.executeQuery();
        if ((rs.next()) && (rs.getInt(1) > 0))
        {
          bExists = true;
        }
        if (bExists)
        {
          errors.put("titleText", m_jobErrorTitle);
          errors.put("mainText", m_taskExistsError);
        }
      }
      catch (SQLException e)
      {
      }
      catch (Exception e)
      {
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }

      if (!(errors.isEmpty()))
      {
        return;
      }
      // Then we test if a job with the same name exists
      taskName = "ADV_" + taskName;
      bExists = false;
      try
      {
        // The job name carries the same ADV_ prefix initializeAdvisorData looks for, and a clash
        // reports the task-exists message.
        stmt = conn.prepareStatement("SELECT count(*) from dba_scheduler_jobs  where job_name = :1 and owner = :2 ");
        stmt.setString(1, taskName);
        stmt.setString(2, username);
        rs = stmt.executeQuery();
        if ((rs.next()) && (rs.getInt(1) > 0))
        {
          bExists = true;
        }
        if (bExists)
        {
          errors.put("titleText", m_jobErrorTitle);
          errors.put("mainText", m_taskExistsError);
        }
      }
      catch (SQLException e)
      {
      }
      catch (Exception e)
      {
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }

      if (!(errors.isEmpty()))
      {
        return;
      }
    }

    // Reached only when none of the checks above reported a problem, or at once for an existing
    // task.
    validateScheduleOptions(errors, job);
  }

  /**
   * @param    errors    a Map that receives the error title and text (out parameter)
   * Validates the implementation job inputs against the DB.
   * The parameter 'job' is a input parameter for scheduling information.
   */
  public void validateDBImplementOptions(Hashtable errors, Job job)
  {
    // Checks the implementation job name length (30 characters) and uniqueness for the connected
    // user, then the schedule. The field is read directly, without the generation done by
    // getImplJobName.
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;
    ResultSet rs    = null;

    // First we test if the job name is too long
    String jobName = m_implJobName;
    if ((jobName != null) && (jobName.length() > 30))
    {
      errors.put("titleText", m_jobErrorTitle);
      errors.put("mainText", m_jobNameTooLong);
      return;
    }

    // Then we test if a job with the same name exists
    bExists = false;
    try
    {
      stmt = conn.prepareStatement("SELECT count(*) from dba_scheduler_jobs  where job_name = :1 and owner = :2 ");
      stmt.setString(1, jobName);
      stmt.setString(2, getUserFromConnection());
      rs = stmt.executeQuery();
      if ((rs.next()) && (rs.getInt(1) > 0))
      {
        bExists = true;
      }
      if (bExists)
      {
        errors.put("titleText", m_jobErrorTitle);
        errors.put("mainText", m_jobExistsError);
      }
    }
    catch (SQLException e)
    {
    }
    catch (Exception e)
    {
    }
    finally
    {
        JDBCUtil.close(stmt, rs);
    }

    if (!(errors.isEmpty()))
    {
      return;
    }

    validateScheduleOptions(errors, job);
  }

  private void validateScheduleOptions(Hashtable errors, Job job)
  {
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;
    ResultSet rs    = null;

    try
    {
      // Finally, we test if the Schedule Window or Schedule Name exists
      String scheduleType = job.getScheduleTypeBean().getUiScheduleType();
      // Schedule type "3" is checked against named schedules and "4" against window groups, then
      // windows; other types need no database check.
      if ((scheduleType != null) && (scheduleType.equals("3")))
      {
        // a named schedule
        String schedName = job.getScheduleTypeBean().getScheduleName();

        // strip the prefix up to the first dot
        schedName = schedName.substring(schedName.indexOf(".")+1);

        // "SYS.NIGHTLY" is looked up as "NIGHTLY"; a name without a dot is used whole, since
        // indexOf gives -1. The owner is not part of the lookup.
        stmt = conn.prepareStatement("select schedule_name from dba_scheduler_schedules where schedule_name = ?");
        stmt.setString(1, schedName);
        rs = stmt.executeQuery();
        bExists = false;
        if (rs.next())
        {
          bExists = true;
        }
        if (!bExists)
        {
          errors.put("titleText", m_jobErrorTitle);
          errors.put("mainText", m_jobScheName);
        }
      }
      else if ((scheduleType != null) && (scheduleType.equals("4")))
      {
        // a scheduler window or window group
        String windowName = job.getScheduleTypeBean().getWindowName();

        // strip the prefix up to the first dot
        windowName = windowName.substring(windowName.indexOf(".")+1);

        stmt = conn.prepareStatement("select window_group_name from dba_scheduler_window_groups where window_group_name = ?");
        stmt.setString(1, windowName.trim());
        rs = stmt.executeQuery();
        bExists = false;
        if (rs.next())
        {
          bExists = true;
        }
        if (!bExists)
        {
          // Closed before the window query because the same variables are reused; the name counts
          // as valid if either view has it.
          JDBCUtil.close( stmt, rs);
          stmt = conn.prepareStatement("select window_name from dba_scheduler_windows where window_name = ?");
          stmt.setString(1, windowName.trim());
          rs = stmt.executeQuery();
          if (rs.next())
          {
            bExists = true;
          }
        }

        if (!bExists)
        {
          errors.put("titleText", m_jobErrorTitle);
          errors.put("mainText", m_jobScheWindow);
        }
      }
    }
    catch (SQLException e)
    {
    }
    catch (Exception e)
    {
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * @param    errors    a Map that receives error strings (out parameter)
   * Performs no validation and always returns true.
   */
  public boolean validateSchemaTable(Hashtable errors)
  {
      return true;
  }

  
// does the supplied tablespace exist?
public boolean isValidTablespace(String tsName)
{
  // Unquoted names are upper-cased and quoted ones used as written, so users is checked as USERS.
  return isExisting(stringToSearchString(tsName), null, "SELECT count (*) FROM sys.dba_tablespaces where tablespace_name = ?");
}

public boolean isValidUser(String userName)
{
  return isExisting(stringToSearchString(userName), null, "SELECT count (*) FROM dba_users where username = ?");
}

/**
 * With owner.name both parts are checked against the set definitions; a dot at position 0 is not a
 * split point and stays in the name.
 */
public boolean isValidSTS(String sts)
{
  boolean stsExist = false;
  
  if ( sts!=null && sts.length()>0)
  {
    String schema = null;
    String name = sts;
    int  dotIndex = -1;
    if ((dotIndex = sts.indexOf("."))>0)
    {
      schema = sts.substring(0, dotIndex);
      name = sts.substring(dotIndex+1);
    }
    if (schema != null)
      stsExist = isExisting(stringToSearchString(schema),
                            stringToSearchString(name), 
                            "SELECT count (*) FROM dba_sqlset_definitions where owner = ? AND name = ?");
    else if (getIs10gR2OrHigher())
      stsExist = isExisting(stringToSearchString(name), 
                            stringToSearchString(getSchemaFromTableDef(name)), 
                            "SELECT count (*) FROM dba_sqlset_definitions where name = ?");
    else
      stsExist = isExisting(stringToSearchString(name), 
                            null, 
                            "SELECT count (*) FROM dba_sqlset_definitions where name = ?");
  }
  return stsExist;
}

// does the supplied table exist?
public boolean isValidSchemaTable(String tabName, boolean hypoAllowed)
{
  // With hypoAllowed, a bare schema or a schema with % or quoted % as table is checked as an
  // existing user, so HR.% checks user HR; otherwise owner and table must exist in dba_tables. The
  // split is at the first dot after position 0.
  boolean tbExist = false;

  if ( tabName!=null && tabName.length()>0)
  {
    String schema = tabName;
    String name = null;
    int  dotIndex = -1;
    if ((dotIndex = tabName.indexOf("."))>0)
    {
      schema = tabName.substring(0, dotIndex);
      name = tabName.substring(dotIndex+1);
    }
    if (hypoAllowed && 
       (!isValidString(name) || (name.equals("%"))|| (name.equals("\"%\""))))
      tbExist = isExisting(stringToSearchString(schema), 
                           null, 
                           "SELECT count (*) FROM dba_users where username = ?");
    else 
      tbExist = isExisting(stringToSearchString(schema), 
                           stringToSearchString(name), 
                           "SELECT count (*) FROM dba_tables WHERE owner = ? AND table_name = ?");
  }
  
  return tbExist;
}

// does the supplied user columns exist?
public boolean isValidUserColumns(String tabName)
{
  // True only when the table has both a USERNAME and a SQL_TEXT column, which doColsExist checks
  // as a count of exactly 2.
  boolean userColumnsExist = false;
  String schema = tabName;
  String name = null;

  if ( tabName!=null && tabName.length()>0)
  {
    int  dotIndex = -1;
    if ((dotIndex = tabName.indexOf("."))>0)
    {
      schema = tabName.substring(0, dotIndex);
      name = tabName.substring(dotIndex+1);
    }
    userColumnsExist = doColsExist(stringToSearchString(schema), 
                                   stringToSearchString(name), 
                                   "SELECT count (*) FROM dba_tab_columns WHERE owner = ? AND table_name = ? AND column_name IN ('USERNAME','SQL_TEXT')");
  }
  
  return userColumnsExist;
}

// does the count query find the object?
private boolean isExisting(String p1, String p2, String p3)
{
  // Runs a count query with one or two string binds and answers whether the count is above 0; a
  // blank first value answers false without querying, a blank second value is left unbound, and
  // any exception answers false.
  boolean bTbExist = false;
  PreparedStatement pstmt = null;
  ResultSet rs =null;
  try
  {
    if (isValidString(p1))
    {
      pstmt = getEMConnection().prepareStatement(p3);
      if (isValidString(p1))
        pstmt.setString(1, p1);
      if (isValidString(p2))
        pstmt.setString(2, p2);
      rs = pstmt.executeQuery();    
      if (rs.next()) 
        bTbExist = (rs.getInt(1) > 0);
    }
  }
  catch(Exception e)
  {
    return bTbExist;
  }
  finally
  {
    JDBCUtil.close(pstmt, rs);
  }
    
  return bTbExist;  
}

// does the count query find exactly both columns?
private boolean doColsExist(String p1, String p2, String p3)
{
  // Same as isExisting but requires the count to be exactly 2.
  boolean bColsExist = false;
  PreparedStatement pstmt = null;
  ResultSet rs =null;
  try
  {
    if (isValidString(p1))
    {
      pstmt = getEMConnection().prepareStatement(p3);
      if (isValidString(p1))
        pstmt.setString(1, p1);
      if (isValidString(p2))
        pstmt.setString(2, p2);
      rs = pstmt.executeQuery();    
      if (rs.next()) 
        bColsExist = (rs.getInt(1) == 2);
    }
  }
  catch(Exception e)
  {
    return bColsExist;
  }
  finally
  {
    JDBCUtil.close(pstmt, rs);
  }
    
  return bColsExist;
}

// remove quotes from quoted string
private String removeQuotes(String p1)
{
  // Strips one pair of surrounding double quotes after trimming: "Emp" in quotes gives Emp, a bare
  // pair of quotes stays as it is because at least one character must sit between them, and null
  // gives an empty string.
  String cp1 = p1!=null? p1.trim() : "";
  int l=cp1.length();

  if ((cp1.indexOf("\"")==0)&&(cp1.lastIndexOf("\"")==(l-1))&& l>2)
    cp1 = cp1.substring(1, l-1);
    
  return cp1;
}


/**
*  Add quotes to a string if it needs quotes
*  <br>
*  @param  p1 A string to check and add quotes if necessary
*  @return A string with quotes added, otherwise the same string as passed in
*/
public String addQuotes(String p1)
{
  String result = "";
  if (p1!=null && p1.length()>0)
  {
    String schema = null;
    String name = p1;
    int  dotIndex = -1;
    if ((dotIndex = p1.indexOf("."))>0)
    {
      schema = p1.substring(0, dotIndex);
      name = p1.substring(dotIndex+1);
    }

    // A part is quoted when upper-casing would change it, so hr.Emp becomes "hr"."Emp" while
    // HR.EMP is returned as is.
    if (!name.toUpperCase().equals(name))
      name = "\"" + name + "\"";
    if (schema != null && !schema.toUpperCase().equals(schema))
      schema = "\"" + schema + "\"";

    if (schema != null)
      result = schema +"." + name;
    else
      result = name;
  }

  return result;
}

// remove quotes from quoted string, or convert to upper case if not a quoted string
private String stringToSearchString(String p1)
{
  // Turns user input into dictionary form: emp gives EMP, "Emp" in quotes gives Emp, and null
  // gives an empty string, which isExisting treats as no value.
  String cp1 = p1!=null? p1.trim() : "";
  int l=cp1.length();

  if ((cp1.indexOf("\"")==0)&&(cp1.lastIndexOf("\"")==(l-1))&& l>2)
    cp1 = cp1.substring(1, l-1);
  else
    cp1 = cp1.toUpperCase();
    
  return cp1;
}

/**
 * Null and whitespace-only text count as invalid.
 */
private boolean isValidString(String p1)
{
  return (p1!=null && p1.trim().length()>0);
}

// convert to upper if the text is not quoted but keep the quote
private String stringToUpperStringKeepQuote(String p1)
{
  // Upper-cases the schema and name parts separately unless a part is wrapped in double quotes, so
  // hr."Emp" gives HR."Emp"; blank input gives an empty string. The split is at the first dot
  // after position 0.
  String cp1 = p1!=null? p1.trim() : "";
  
  if (cp1.length()>0)
  {
    String schema = null;
    String name = p1;
    int  dotIndex = -1;
    if ((dotIndex = p1.indexOf("."))>0)
    {
      schema = p1.substring(0, dotIndex);
      name = p1.substring(dotIndex+1);
    }

    if (name.indexOf("\"")!=0 || name.lastIndexOf("\"")!=name.length()-1)
      name = name.toUpperCase();
    if (schema != null && (schema.indexOf("\"")!=0 || schema.lastIndexOf("\"")!=schema.length()-1))
      schema = schema.toUpperCase();

    if (schema != null)
      cp1 = schema +"." + name;
    else
      cp1 = name;
  }
    
  return cp1;
}

// take a comma separated list, convert each entry to upper case unless quoted, and join with ", "
private String  stringToUpperStringList(String p1)
{
  // Splits at commas, normalizes each entry and joins with ", "; blank entries are dropped, so
  // "emp, ,dept" gives "EMP, DEPT" and blank input gives an empty string.
  String delim   = "";
  StringBuffer rBuf = new StringBuffer();
  StringTokenizer tok;
  String entry;
  if (isValidString(p1))
  {
      tok = new StringTokenizer(p1, ",");
      while (tok.hasMoreTokens()) 
      {
        if (isValidString(entry = tok.nextToken()) &&
            isValidString(entry = stringToUpperStringKeepQuote(entry)))
        {
          rBuf.append(delim + entry);
          delim = ", ";
        }
      }
    }
  return rBuf.toString();
}


public boolean getIs10gR1()
{
  // Any connection below 10.2 counts as 10gR1.
  return !getIs10gR2OrHigher();
}



public boolean getIs10gR2OrHigher()
{
  // Asked on each call; many branches choose PL/SQL call forms and parameters by this answer.
  return getEMConnection().isVersionEqualOrHigher("10.2.0.0.0");
}

private String getUserFromConnection()
{
  // Falls back to an empty string when the driver cannot report the user.
  String m_tuser = "";

  try
  {
    m_tuser = getEMConnection().getUserName();
  }
  catch (SQLException e)
  {
    ;
  }

  return m_tuser;
}

/**
 * Store the current bean property values in the task parameter EM_DATA
 * as a "|" separated list. SQL errors are ignored.
 */
public void saveEMData()
{
  CallableStatement cstmt = null;
  EMConnection conn = getEMConnection(); 
  String setParamSql = new String("begin dbms_advisor.set_task_parameter(:taskname,'EM_DATA',:taskparams); end;");
  StringBuffer params = new StringBuffer();
  String t1 = null;
  boolean isHypo = false;
  
  // Field 1 is the layout tag; initParamValuesFromEMData skips it and tells layouts apart by field
  // count, 30 for this one.
  params.append("10gR2");
  params.append("|");
  t1 = getWorkloadOption();
  params.append(t1);
  params.append("|");
  // Field 3 names the workload source for the chosen option: the workload table, the hypothetical
  // schema list or the tuning set. Other options write a single space, because StringTokenizer
  // drops empty fields and the reader depends on the field count.
  if (t1.equals("USER_DEFINED"))
  {
    params.append(m_workloadTable);
  }
  else if (t1.equals("HYPOTHETICAL"))
  {
    params.append(m_hypo_schema);
    isHypo = true;
  }
  else if (t1.equals("SQL_REPOSITORY"))
  {
    params.append(m_wkld_repos);
  }
  else
    params.append(" ");
  params.append("|");
  params.append(getValueOrDefault(9));
  params.append("|");
  params.append(getValueOrDefault(11));
  params.append("|");
  // Filter fields carry the stored value only when filters are on (and, for the action, module and
  // username lists, when the slot is selected); otherwise the default is written, so a disabled
  // filter reads back as not set.
  t1 = getValue(4);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(4));
  params.append("|");
  t1 = getValue(5);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(5));
  params.append("|");
  t1 = getValue(7);
  if (!m_filterChecksDisabled && getSelected(7) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(7));
  params.append("|");
  // For a hypothetical workload the table list field is a space, since the schema list already
  // went into field 3; the reader skips it in that case.
  if (isHypo)
  {
    params.append(" ");
  }
  else
  {
    t1 = getValue(8);
    if (!m_filterChecksDisabled && t1 != null)
      params.append(t1);
    else
      params.append(getDefaultValue(8));
  }
  params.append("|");
  t1 = getValue(0);
  if (!m_filterChecksDisabled && getSelected(0) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(0));
  params.append("|");
  t1 = getValue(1);
  if (!m_filterChecksDisabled && getSelected(1) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(1));
  params.append("|");
  params.append(getValueOrDefault(2));
  params.append("|");
  params.append(getValueOrDefault(3));
  params.append("|");
  // Storage is written in bytes, size times multiplier, so 5 with 1073741824 gives 5368709120; the
  // reader converts it back to the largest unit it exceeds.
  t1 = getValue(6);
  if (getSelected(6) && t1 != null)
  {
    AccessParameter ap = m_parameters.getParameter(17);
    try
    {
      Long v1 = new Long(ap.getValue());
      Long v2 = new Long(t1);
      params.append(new Long(v2.longValue()*v1.longValue()).toString());
    }
    catch (Exception e)
    {
      params.append(getDefaultValue(6));
    }
  }
  else
    params.append(getDefaultValue(6));
  params.append("|");
  params.append(getValueOrDefault(10));
  params.append("|");
  params.append(getValueOrDefault(12));
  params.append("|");
  params.append(getValueOrDefault(13));
  params.append("|");
  params.append(getValueOrDefault(14));
  params.append("|");
  params.append(getValueOrDefault(15));
  params.append("|");
  params.append(getValueOrDefault(19));
  params.append("|");
  params.append(getValueOrDefault(20));
  params.append("|");  
  params.append(getValueOrDefault(21));
  params.append("|");  
  t1 = getValue(22);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(22));
  params.append("|");
  t1 = getValue(23);
  if (!m_filterChecksDisabled && getSelected(23) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(23));
  params.append("|");
  t1 = getValue(24);
  if (!m_filterChecksDisabled && getSelected(24) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(24));
  params.append("|");
  t1 = getValue(25);
  if (!m_filterChecksDisabled && getSelected(25) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(25));
  params.append("|");
  t1 = getValue(26);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(26));
  params.append("|");
  t1 = getValue(27);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(27));
  params.append("|");
  params.append(getValueOrDefault(28));
  params.append("|");
  params.append(getValueOrDefault(29));
  
  try
  {
    cstmt = conn.prepareCall(setParamSql);
    // The bind is the task name from getTaskID, and the parameter is stored on that task.
    cstmt.setString(1,getTaskID());
    cstmt.setString(2, params.toString());
    cstmt.execute();
  }
  catch (SQLException e)
  {
    return;
  }
  finally
  {
    JDBCUtil.close(cstmt);
  }

}

// Restore the bean property values from the task parameter EM_DATA.
// Lists of 30 fields are read fully; older lists of 19 fields stop after the mv schema name.
private void initParamValuesFromEMData(String taskID)
{
  // Feeds each field back through the public setters in the order saveEMData wrote them, so a new
  // field has to sit at the same position in both methods. Missing data, a failed query or a field
  // count other than 19 or 30 leaves the options untouched.
  EMConnection conn = getEMConnection(); 
  ResultSet rs = null;
  PreparedStatement pstmt = null;
  String params = null;
  StringTokenizer tok = null;
  boolean isHypo = false;
  boolean is10i = false;
  

  try
  {
     String q = "SELECT parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND parameter_name = 'EM_DATA'";
     pstmt = conn.prepareStatement(q);
     pstmt.setString(1,taskID);
     rs = pstmt.executeQuery();
     if ( rs.next() )
     {
       params = rs.getString(1);
     }
   }
   catch (SQLException e)
   {
   }
   finally
   {
     JDBCUtil.close(pstmt, rs);
   }
   
   if (params != null)
   {
     tok = new StringTokenizer(params, "|");
     
     int t = tok.countTokens();
     if (t != 30)
     {
      if (t == 19)
        is10i = true;
      else 
        return;
     }
     
     // version number
     tok.nextToken();
     params = tok.nextToken();
     // Each recognized option consumes the source field after it and sets the matching name; an
     // unknown option skips it, keeping the positions aligned.
     if (params != null && params.length()>0)
     {
        if (params.equals("CACHE"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
        }
        else if (params.equals("USER_DEFINED"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setWorkloadTable(params);
        }
        else if (params.equals("SQL_REPOSITORY"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setWkldRepos(params);
        }
        else if (params.equals("HYPOTHETICAL"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setHypoSchema(params);
          isHypo = true;
        }
        else 
          params = tok.nextToken();
     }
     
     params = tok.nextToken();
     setDmlCosting(params);
     
     params = tok.nextToken();
     setWorkloadScope(params);
     
     params = tok.nextToken();
     // Non-default filter values switch the filter section on; a default marks the slot as holding
     // its original default instead.
     if (!"DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setSqlLimit(params);
     }
     else
       setDefaultOrigValue(4, true);
       
     params = tok.nextToken();
     if (!"OPTIMIZER_COST".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setWorkloadSqlOrderList(params);
     }
     else
       setDefaultOrigValue(5, true);
     
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setValidUsernameList(params);
       setSelected(7, true);
     }
     else
       setDefaultOrigValue(7, true);
     
     params = tok.nextToken();
     // Skipped for hypothetical workloads, whose table list field is a placeholder.
     if (!isHypo && !"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setValidTableList(params);
     }
     else
       setDefaultOrigValue(8, true);
         
     params = tok.nextToken();
     if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setDefaultOrigValue(0, true);
     else
     {
       setWorkloadFilterSelected("Yes");
       setValidActionList(params);
       setSelected(0, true);
     }
         
     params = tok.nextToken();
     if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setDefaultOrigValue(1, true);
     else  
     {
       setWorkloadFilterSelected("Yes");
       setValidModuleList(params);
       setSelected(1, true);
     }
         
     // execution type
     params = tok.nextToken();
     setExecutionType(params);
     
     // analysis mode
     params = tok.nextToken();
     setAnalysisMode(params);
     
     // max storage size
     params = tok.nextToken();
     // Bytes go back to the largest unit strictly exceeded: 5368709120 becomes 5 GB, exactly
     // 1073741824 is not above a gigabyte and becomes 1024 in MB with the default multiplier, and
     // integer division drops remainders so 1610612736 comes back as 1 GB.
     if (!"DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(params))
     {
       try
       {
         Long tb = new Long("1099511627776");
         Long gb = new Long("1073741824");
         Long mb = new Long("1048576");
         Long v = new Long(params);
         if (v.longValue() > tb.longValue())
         {
           setStorageSize(new Long(v.longValue()/tb.longValue()).toString());
           setSizeMultiplier("1099511627776");
         }
         else if (v.longValue() > gb.longValue())
         {
           setStorageSize(new Long(v.longValue()/gb.longValue()).toString());
           setSizeMultiplier("1073741824");
         }
         else
         {
           setStorageSize(new Long(v.longValue()/mb.longValue()).toString());
           setDefaultOrigValue(17, true);
         }
       }
       catch (Exception e)
       {
         setStorageSize(params);
       }
       setStorageSizeSelected("yes");
     }
     else
       setDefaultOrigValue(6, true);
     
     // ordering of sql in result list
     params = tok.nextToken();
     setAnalysisSqlOrderList(params);
     
     // index tablespace name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setIndexTablespace(params);
     else
       setDefaultOrigValue(12, true);
     
     // index schema name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setIndexSchema(params);
     else
       setDefaultOrigValue(13, true);
     
     // mv tablespace name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setMvTablespace(params);
     else
       setDefaultOrigValue(14, true);
     
     // mv schema name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setMvSchema(params);
     else
       setDefaultOrigValue(15, true);
        
     // Older 19-field lists end here, so the remaining options keep their current values.
     if (!is10i)
     {
       // mv log tablespace name
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
         setMvlogTablespace(params);
       else
         setDefaultOrigValue(19, true);

       // journal level
       params = tok.nextToken();
       setJournalLevel(params);
       
       // creation cost
       params = tok.nextToken();  
       setCreationCost(params);
       
       // The checkbox follows the stored text; anything but "TRUE" clears it.
       m_bCreationCost = "TRUE".equals(params);

       // invalid table list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidTableList(params);
       }
       else
         setDefaultOrigValue(22, true);

       // invalid action list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidActionList(params);
         setSelected(23, true);
       }
       else
         setDefaultOrigValue(23, true);
         
       // invalid username list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidUsernameList(params);
         setSelected(24, true);
       }
       else
         setDefaultOrigValue(24, true);
         
       // invalid module list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidModuleList(params);
         setSelected(25, true);
       }
       else
         setDefaultOrigValue(25, true);
         
       // include sql list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setValidSqlstringList(params);
       }
       else
         setDefaultOrigValue(26, true);
         
       // exclude sql list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidSqlstringList(params);
       }
       else
         setDefaultOrigValue(27, true);

       // evaluation only
       params = tok.nextToken();
       setEvaluationOnly(params);
       
       // expiration
       params = tok.nextToken();
       setExpiration(params);        
     }
      
     // Evaluation-only tasks are set to show retains, matching setShowRetains, which refuses
     // changes for them.
     if (getIsEvalOnly())
       m_bShowRetains = true;
       
     m_bHaveTaskParams = true;
  }
  return;
}

    /**
     * Applies workload parameter rows (name, value) from any of the three workload queries and
     * closes the statement and result set when done. isDef marks the advisor's default workload,
     * where a SQL limit of 25 is kept without enabling filters. A value of "UNUSED" marks a slot
     * as holding its default.
     */
    private void loadWorkloadParams(PreparedStatement  stmt, ResultSet rset, boolean isDef )
    {
        String fName=null;
        String fValue=null;
        int journal_level_idx = 0;
        String validTabs = null;
        try
        {
            while(rset.next())
            {
                fName = rset.getString(1);
                fValue = rset.getString(2);
                // The data source row sets the workload option and source name and needs nothing
                // else.
                if( (fName.equals("DEF_DATA_SOURCE")) )
                {
                    processSourceParam( fValue );
                    continue;
                }
                //---------------------------------------------------------------------------------------------------------

                if( fName.equals("ACTION_LIST") || fName.equals("VALID_ACTION_LIST") )
                {
                    // Rows named ACTION_LIST and VALID_ACTION_LIST are handled alike, as are the
                    // short and VALID_ forms of the module and username lists below.
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidActionList( fValue );
                    	setSelected(0, true);
                    }
                    else
                    	setDefaultOrigValue(0, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("MODULE_LIST") || fName.equals("VALID_MODULE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidModuleList( fValue );
                    	setSelected(1, true);
                    }
                    else
                    	setDefaultOrigValue(1, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("SQL_LIMIT") )
                {
                    if( "UNLIMITED".equals(fValue) )
                    	setDefaultOrigValue(4, true);
                    else
                    // a limit of 25 among the default parameters is kept as the unselected default
                    if( isDef && "25".equals(fValue))
                    {
                        setSqlLimitNoSelect( fValue );
                    	setDefaultOrigValue(4, true);
                    }
                    else
                    {
                    	setWorkloadFilterSelected("Yes"); 
                    	setSqlLimit( fValue );
                    }
                }

                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("ORDER_LIST") )
                {
                	// Matches by substring in this order, so a list holding both CPU_TIME and
                	// BUFFER_GETS becomes BUFFER_GETS whatever its order; a value matching none
                	// leaves slot 5 untouched.
                	if( fValue.indexOf("OPTIMIZER_COST") != -1 )
                		setDefaultOrigValue(5, true);
	                else if( fValue.indexOf("BUFFER_GETS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("BUFFER_GETS");
                    }
                    else if( fValue.indexOf("CPU_TIME") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("CPU_TIME");
                    }
                    else if( fValue.indexOf("DISK_READS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("DISK_READS");
                    }
                    else if( fValue.indexOf("ELAPSED_TIME") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("ELAPSED_TIME");
                    }
                    else if( fValue.indexOf("EXECUTIONS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                    	setWorkloadSqlOrderList("EXECUTIONS");
                    }
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("USERNAME_LIST") || fName.equals("VALID_USERNAME_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidUsernameList( fValue );
                    	setSelected(7, true);
                    }
                    else
                    	setDefaultOrigValue(7, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("VALID_TABLE_LIST") )
                {
                    // The table list is held until all rows are read, because the workload option
                    // set by a DEF_DATA_SOURCE row decides what it means and that row can come
                    // later.
                    if(!"UNUSED".equals(fValue))
                    {
                    	validTabs = fValue;
                    }
                }//---------------------------------------------------------------------------------------------------------

                else if(fName.equals("JOURNALING"))
                {
                    // Journal rows can come from more than one query; processJournalLevel keeps
                    // the highest.
                    processJournalLevel( fValue);
                }//---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_TABLE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidTableList( fValue );
                    }
                    else
                    	setDefaultOrigValue(22, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_ACTION_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidActionList( fValue );
                    	setSelected(23, true);
                    }
                    else
                    	setDefaultOrigValue(23, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_USERNAME_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidUsernameList( fValue );
                    	setSelected(24, true);
                    }
                    else
                    	setDefaultOrigValue(24, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_MODULE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidModuleList( fValue );
                    	setSelected(25, true);
                    }
                    else
                    	setDefaultOrigValue(25, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("VALID_SQLSTRING_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidSqlstringList( fValue );
                    }
                    else
                    	setDefaultOrigValue(26, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_SQLSTRING_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidSqlstringList(  fValue );
                    }
                    else
                    	setDefaultOrigValue(27, true);
                }
            }
        }
        catch(SQLException e)
        {
        }
        finally
        {
    		JDBCUtil.close(stmt,rset);
        }
        // for a hypothetical workload the table list names the schema
        if(validTabs != null)
        {
        	// For other workloads the list becomes a selected table filter; for a hypothetical one
        	// it is the schema list and slot 8 stays at its default.
        	if(!getIsWorkloadHypo())
        	{
        		setWorkloadFilterSelected("Yes"); 
        		setValidTableList( validTabs);
        	}
        	else
            {
        		setDefaultOrigValue(8, true);
        		setHypoSchema(validTabs);
            }
        }
        else
            setDefaultOrigValue(8, true);
    }

    /**
     * Turns a journal level name or digit into 0 to 9 and stores it only when it beats the highest
     * level seen since the last reset, so "WARNING" (3) followed by "2" keeps 3; an unknown text
     * maps to -1 and is not stored.
     */
    private void processJournalLevel( String jLvl )
    {
        int value1 = -1;
        if(jLvl.equals("UNUSED") || jLvl.equals("0"))
            value1 = 0;
        else if(jLvl.equals("FATAL") || jLvl.equals("1"))
            value1 = 1;
        else if(jLvl.equals("ERROR") || jLvl.equals("2"))
            value1 = 2;
        else if(jLvl.equals("WARNING") || jLvl.equals("3"))
            value1 = 3;
        else if(jLvl.equals("INFORMATION") || jLvl.equals("4"))
            value1 = 4;
        else if(jLvl.equals("INFORMATION2") || jLvl.equals("5"))
            value1 = 5;
        else if(jLvl.equals("INFORMATION3") || jLvl.equals("6"))
            value1 = 6;
        else if(jLvl.equals("INFORMATION4") || jLvl.equals("7"))
            value1 = 7;
        else if(jLvl.equals("INFORMATION5") || jLvl.equals("8"))
            value1 = 8;
        else if(jLvl.equals("INFORMATION6") || jLvl.equals("9"))
            value1 = 9;
        // only a higher journal level than the one seen before is kept
        if( value1 > m_prevJournalLevel )
        {
        	resetParam(20);
        	setJournalLevel(String.valueOf(value1));
            m_prevJournalLevel = value1;
        }
    }

    /*
     * Derives the workload option from the data source parameter; the name
     * after the first ':' of its first comma-separated entry is kept.
     */
    private void processSourceParam(String param )
    {
        // A first entry containing CACHE selects the cache workload; otherwise USER, STS or SCHEMA
        // anywhere in the whole value select user table, tuning set or hypothetical, with the text
        // after the first colon of the first entry as the table or set name, quoted by addQuotes
        // when it is not upper case. A value matching none leaves the option unchanged.
        StringTokenizer st1 = new StringTokenizer( param, "," );
        String t = st1.nextToken();
        
        StringTokenizer st = new StringTokenizer( t, ":" );
        st.nextToken(); // skip the leading token.
        
        String name = "";
        
        if( st.countTokens() > 0 )
        {
            name = st.nextToken();
        }
        
        if( t.indexOf("CACHE") != -1 )
        {
            setWorkloadOption("CACHE" );
            
        }
        else if( param.indexOf("USER") != -1 )
        {
            setWorkloadOption("USER_DEFINED" ); 
            setWorkloadTable(addQuotes(name));
        }
        else if( param.indexOf("STS") != -1 )
        {
            setWorkloadOption("SQL_REPOSITORY" );
            setWkldRepos(addQuotes(name));
        }
        else if( param.indexOf("SCHEMA") != -1 )
        {                                         
            setWorkloadOption("HYPOTHETICAL" );
        }
    }

    /**
     * Applies task parameter rows by name, then sets retains on for evaluation-only tasks; a read
     * error returns at once and skips that step, and the statement and result set are closed in
     * both cases.
     */
    private void loadTaskParams(PreparedStatement stmt, ResultSet rset)
    {
        String fName = null;
        String fValue = null;
        try
        {
            while(rset.next())
            {
                fName = rset.getString(1);
                fValue = rset.getString(2);
                if( fName.equals("EXECUTION_TYPE") )
                {
                    setExecutionType( fValue );
                }
                else if( fName.equals("MODE") )
                {
                    setAnalysisMode( fValue );
                }
                else if( fName.equals("STORAGE_CHANGE") )
                {
                    // Storage change in bytes is expressed in the largest unit it exceeds, as in
                    // initParamValuesFromEMData: 2199023255552 becomes 2 TB. A value that does not
                    // parse is stored as is.
                    if( !"UNLIMITED".equals(fValue) )
                    {
                        // express the storage change in the largest fitting unit
                        try
                        {
                            Long tb = new Long("1099511627776");
                            Long gb = new Long("1073741824");
                            Long mb = new Long("1048576");
                            Long size = new Long(fValue);
                            if( size > tb )
                            {
                                setStorageSize( new Long(size.longValue() / tb.longValue()).toString() );
                                setSizeMultiplier("1099511627776");
                            }
                            else if( size > gb )
                            {
                                setStorageSize( new Long(size.longValue() / gb.longValue()).toString() );
                                setSizeMultiplier("1073741824");
                            }
                            else
                            {
                                setStorageSize( new Long(size.longValue() / mb.longValue()).toString() );
                                setDefaultOrigValue(17, true);
                            }
                        }
                        catch(Exception e)
                        {
                            setStorageSize( fValue );
                        }
                        setStorageSizeSelected("yes");
                    }
                    else
                        setDefaultOrigValue(6, true);
                }
                else if( fName.equals("DML_VOLATILITY") )
                {
                    setDmlCosting( fValue );
                }
                else if( fName.equals("ORDER_LIST") )
                {
                    // Here OPTIMIZER_COST is matched first and stored as a value, unlike the
                    // workload order list, which reverts the slot to its default for it.
                    if( fValue.indexOf("OPTIMIZER_COST") != -1 )
                        setAnalysisSqlOrderList("OPTIMIZER_COST");
                    else if( fValue.indexOf("BUFFER_GETS") != -1 )
                        setAnalysisSqlOrderList("BUFFER_GETS");
                    else if( fValue.indexOf("CPU_TIME") != -1 )
                        setAnalysisSqlOrderList("CPU_TIME");
                    else if( fValue.indexOf("DISK_READS") != -1 )
                        setAnalysisSqlOrderList("DISK_READS");
                    else if( fValue.indexOf("ELAPSED_TIME") != -1 )
                        setAnalysisSqlOrderList("ELAPSED_TIME");
                    else if( fValue.indexOf("EXECUTIONS") != -1 )
                        setAnalysisSqlOrderList("EXECUTIONS");
                }
                else if( fName.equals("WORKLOAD_SCOPE") )
                {
                    setWorkloadScope( fValue );
                }
                else if( fName.equals("DEF_INDEX_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setIndexTablespace( fValue );
                    else
                        setDefaultOrigValue(12, true);
                }
                else if( fName.equals("DEF_INDEX_OWNER") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setIndexSchema( fValue );
                    else
                        setDefaultOrigValue(13, true);
                }
                else if( fName.equals("DEF_MVIEW_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvTablespace( fValue );
                    else
                        setDefaultOrigValue(14, true);
                }
                else if( fName.equals("DEF_MVIEW_OWNER") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvSchema( fValue );
                    else
                        setDefaultOrigValue(15, true);
                }
                else if( fName.equals("JOURNALING") )
                {
                    processJournalLevel( fValue );
                }
                else if( fName.equals("DEF_MVLOG_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvlogTablespace( fValue );
                    else
                        setDefaultOrigValue(19, true);
                }
                else if( fName.equals("CREATION_COST") )
                {
                    setCreationCost( fValue );
                    m_bCreationCost = "TRUE".equals(fValue);
                }
                else if( fName.equals("EVALUATION_ONLY") )
                {
                    setEvaluationOnly( fValue );
                }
                else if( fName.equals("SHOW_RETAINS") )
                {
                    // Only FALSE is acted on, so a TRUE row leaves the flag as it was.
                    if( fValue.equals("FALSE") )
                        m_bShowRetains = false;
                }
                else if( fName.equals("IMPLEMENT_EXIT_ON_ERROR") )
                {
                    if( fValue.equals("FALSE") )
                        m_bImpExitOnError = false;
                }
                else if( fName.equals("DAYS_TO_EXPIRE") )
                {
                    setExpiration( fValue );
                }
            }
            if( getIsEvalOnly() )
                m_bShowRetains = true;
        }
        catch(SQLException e)
        {
            return;
        }
        finally
        {
            JDBCUtil.close(stmt,rset);
        }
    }

    /**
     * Sets the selected flag of all twelve workload filter slots at once; the include and exclude
     * toggles later pick one slot of each pair.
     */
    private void setAllWorkloadFilterSelections( boolean b )
    {
        setSelected(5, b);
        setSelected(4, b);
        setSelected(7, b);
        setSelected(24, b);
        setSelected(8, b);
        setSelected(22, b);
        setSelected(26, b);
        setSelected(27, b);
        setSelected(0, b);
        setSelected(23, b);
        setSelected(1, b);
        setSelected(25, b);
    }

    /**
     * Marks the same twelve slots as holding their defaults, used when a template has no workload.
     */
    private void setAllWorkloadFilterDefaults()
    {
        setDefaultOrigValue(5, true);
        setDefaultOrigValue(4, true);
        setDefaultOrigValue(7, true);
        setDefaultOrigValue(24, true);
        setDefaultOrigValue(8, true);
        setDefaultOrigValue(22, true);
        setDefaultOrigValue(26, true);
        setDefaultOrigValue(27, true);
        setDefaultOrigValue(0, true);
        setDefaultOrigValue(23, true);
        setDefaultOrigValue(1, true);
        setDefaultOrigValue(25, true);
    }

    private boolean getAllWorkloadFiltersDisabled()
    {
        // True when filters are off, or when eleven filter slots are at their unlimited or unused
        // defaults; the workload order slot 5 is not part of this test.
        if(m_filterChecksDisabled)
            return true;
        if( getValueOrDefault(4).equals("DBMS_ADVISOR.ADVISOR_UNLIMITED")
            && getValueOrDefault(7).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(24).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(8).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(22).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(26).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(27).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(0).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(23).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(1).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(25).equals("DBMS_ADVISOR.ADVISOR_UNUSED") )
            return true;
        return false;
    }

    public boolean getFilterChecksDisabled()
    {
        return m_filterChecksDisabled;
    }

    public String getWorkloadFilterSelected( )
    {
        return m_workload_filter_selected;
    }

       
    /**
     * Returns the stored order or its default regardless of the filter switch;
     * getWorkloadSqlOrderListMsg is the switch-aware form.
     */
    public String getWorkloadSqlOrderList( )
    {
        return getValueOrDefault(5);
    }

    
    /**
     * OPTIMIZER_COST is the default order and reverts the slot instead of selecting it.
     */
    public void setWorkloadSqlOrderList( String wkld_list )
    {
    	if( !"OPTIMIZER_COST".equals(wkld_list) )
    	{
            setValue(5, wkld_list );
        	setSelected(5, true);
    	}
    	else
    		revertToDefault(5);
    }

    
    public String getWorkloadSqlOrderListMsg()
    {
		// The order value is used as a bundle key; with filters off the default key is shown
		// whatever is stored.
		String resString = null;
		String orderKey;

		if(m_filterChecksDisabled)
			orderKey = getDefaultValue(5);
		else
		{
			orderKey = getValueOrDefault(5);
		}
		resString = m_rb.getString(orderKey);
		return resString;
    }

    
    /**
     * Raw value, null until set.
     */
    public String getSqlLimit( )
    {
  		return getValue(4);
    }

    
    /**
     * Blank input reverts the limit; any other text is stored unchecked and selected.
     */
    public void setSqlLimit( String w_limit )
    {
        if( w_limit == null || w_limit.trim().length() == 0 )
        {
        	revertToDefault(4);
        }
        else
        {
        	setValue(4, w_limit );
            setSelected(4, true);
        }
    }

    
    /**
     * Stores the limit without selecting it, so the advisor default workload's limit of 25 does
     * not count as a user filter.
     */
    private void setSqlLimitNoSelect( String w_limit )
    {
        if( w_limit == null || w_limit.trim().length() == 0 )
        {
        	revertToDefault(4);
        }
        else
        {
        	setValue(4, w_limit );
        }
    }

    public String getSqlLimitMsg() 
    {
    	// Shows the default while filters are off; the unlimited constant becomes the localized
    	// unlimited text, other values show as stored.
    	String msg;
    	
    	if(m_filterChecksDisabled)
            msg = getDefaultValue(4);
    	else
    		msg = getValueOrDefault(4);

        if((msg != null) && msg.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
			msg = m_rb.getString("SQLACCESS_UNLIMITED");
    	return msg;
    }

    
    public String getIncludeUsers( )
    {            
        return m_includeUsers;
        
    }

    /**
     * Only the selection moves between slots 7 and 24; setUserFilterList writes the same list into
     * both, so switching between include and exclude needs no re-entry.
     */
    public void setIncludeUsers( String includeUsers  )
    {            
        m_includeUsers = includeUsers;
        if("inc".equals(m_includeUsers))
        {
        	setSelected(7,  true);
        	setSelected(24,  false);
        }
        else
        {
        	setSelected(7,  false);
        	setSelected(24,  true);
        }
    }

    
    public String getValidUsernameList( )
    {
    	// The unused constant and a missing value both come back as null.
    	String uname_filter = getValue(7);
        if(uname_filter == null || uname_filter.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
            uname_filter = null;
        return uname_filter;
    }

    
    public void setValidUsernameList( String username_list )
    {
        if( username_list == null ||  username_list.trim().length() == 0 )
        {
        	revertToDefault(7);
        }
        else
        {
        	// On 10gR1 storing a list also selects it; on later versions selection comes from
        	// setIncludeUsers.
        	setValue( 7, stringToUpperStringList(username_list));

            if( getIs10gR1() ) 
            {            
            	setSelected(7, true);
            }
        }
    }

    public String getValidUsernameListMsg()
    {
    	String msg;
		// Shows the list only when filters are on and slot 7 is selected, else the default; unused
		// becomes the localized none.
		if(!m_filterChecksDisabled && getSelected(7))
			msg = getValue(7);
		else
			msg = getDefaultValue(7);
       	if(msg == null || msg.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		msg = m_none;
    	return msg;
    }

    
    public String getInvalidUsernameList( )
    {
    	String uname_filter = getValue(24);
        if(uname_filter == null || uname_filter.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
            uname_filter = null;
        return uname_filter;
    }

    
    public void setInvalidUsernameList( String username_list )
    {
        if( username_list == null ||  username_list.trim().length() == 0 )
        	revertToDefault(24);
        else
        {
            // Storing the exclusion list does not select it; setIncludeUsers does.
            setValue( 24, stringToUpperStringList(username_list));
        }
    }

    
    public String getInvalidUsernameListMsg()
    {
    	String msg;
	    
		if(!m_filterChecksDisabled && getSelected(24))
			msg = getValue(24);
		else
			msg = getDefaultValue(24);
       	if(msg == null || msg.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		msg = m_none;
    	return msg;
    }

    
    public String getUserFilterList() 
	{
		String uname_filter;
		// Reads the slot the include choice points at; both hold the same list when it was set
		// through setUserFilterList.
		if("inc".equals(m_includeUsers))
		{
        	uname_filter = getValue(7);
		}
		else
		{
        	uname_filter = getValue(24);
		}
        return uname_filter;
	}

    
    public void setUserFilterList(String username_list) 
    {
        // Writes one normalized list into both username slots, or reverts both when blank.
        if( username_list == null ||  username_list.trim().length() == 0 )
        {
        	revertToDefault(7);
        	revertToDefault(24);
        }
        else
        {
        	username_list = stringToUpperStringList(username_list);
          	setValue( 7, username_list );
          	setValue( 24, username_list );
        }
	}

    
    public String getValidTableList( )
    {
        return getValue(8);
    }

    
    public void setValidTableList( String tab_list )
    {
        // Unlike the action and module lists, table lists are selected as soon as they are stored.
        if( tab_list == null || tab_list.trim().length() == 0 )
        {
        	revertToDefault(8);
        }
        else
        {
        	setValue( 8, stringToUpperStringList(tab_list) );
            setSelected(8, true);
        }
    }

    public String getValidTableListMsg()
    {
    	String msg;
    	
    	// Table list messages depend on the filter switch only, not on the selected flag.
    	if(m_filterChecksDisabled)
            msg = getDefaultValue(8);
    	else
    		msg = getValue(8);
       	if(msg == null || msg.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		msg = m_none;
    	return msg;
    }

    public String getInvalidTableList( )
    {
        return getValue(22);
    }

    
    public void setInvalidTableList( String tab_list )
    {
        if( tab_list == null || tab_list.trim().length() == 0 )
        {
        	revertToDefault(22);
        }
        else
        {
        	setValue( 22, stringToUpperStringList(tab_list) );
            setSelected(22, true);
        }
    }

    public String getInvalidTableListMsg()
    {
    	String msg;
    	
    	if(m_filterChecksDisabled)
            msg = getDefaultValue(22);
    	else
    		msg = getValue(22);
       	if(msg == null || msg.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		msg = m_none;
    	return msg;
    }

    public String getValidSqlstringList( )
    {    	
        return getValue(26);
    }

    
    /**
     * SQL string lists go through the same normalization, so an unquoted fragment is stored in
     * upper case.
     */
    public void setValidSqlstringList( String l )
    {
        if( l == null || l.trim().length() == 0 )
        {
        	revertToDefault(26);
        }
        else
        {
        	setValue( 26,  stringToUpperStringList(l));
            setSelected(26, true);
        }
    }

  
  public String    getValidSqlstringListMsg()
  {
    String rslt = null;
    
    if (m_filterChecksDisabled) 
    {
      rslt = getDefaultValue(26);
    }
    else
    {
      rslt = getValue(26);
    }

    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

//***************************************************************************
  public String    getInvalidSqlstringList()
  {
    return getValue(27);
  }

  public void      setInvalidSqlstringList(String invalidSqlstringList)
  {
    if(invalidSqlstringList == null || invalidSqlstringList.trim().length() == 0)
    {
      revertToDefault(27);
      return;
    }

    setValue(27,
             stringToUpperStringList(invalidSqlstringList));
    setSelected(27, true);
  }

  public String    getInvalidSqlstringListMsg()
  {
    String rslt = null;
    
    if (m_filterChecksDisabled) 
    {
      rslt = getDefaultValue(27);
    }
    else
    {
      rslt = getValue(27);
    }

    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getIncludeActions() { return m_includeActions; }

  /**
   * "inc" selects slot 0 and clears 23; anything else does the reverse. setActionFilterList stores
   * one list in both slots.
   */
  public void      setIncludeActions(String includeActions)
  {
    m_includeActions = includeActions;
    if ("inc".equals(m_includeActions)) 
    {
      setSelected(0, true);
      setSelected(23, false);
    }
    else
    {
      setSelected(0, false);
      setSelected(23, true);
      
    }
  }

  public String    getValidActionList()
  {
    return getValue(0);
  }

  public void      setValidActionList(String validActionList)
  {
    if(validActionList == null || validActionList.trim().length() == 0)
    {
      revertToDefault(0);
      return;
    }

    setValue(0,
             stringToUpperStringList(validActionList));

// For 10g, selecting a value automatically checks
    if (getIs10gR1())
    {
      setSelected(0, true);
    }
  }

  public String     getValidActionListMsg()
  {
    String rslt = null;
    
    if (!m_filterChecksDisabled && getSelected(0))
    {
      // prev settings
      rslt = getValue(0);
    }
    else
    {
      // default settings
      rslt = getDefaultValue(0);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }

  public String    getInvalidActionList()
  {
    return getValue(23);
  }

  public void      setInvalidActionList(String invalidActionList)
  {
    if(invalidActionList == null || invalidActionList.trim().length() == 0)
    {
      revertToDefault(23);
      return;
    }

    setValue(23,
             stringToUpperStringList(invalidActionList));
  }

  public String     getInvalidActionListMsg()
  {
    String rslt = null;
    
    if (!m_filterChecksDisabled && getSelected(23))
    {
      rslt = getValue(23);
    }
    else
    {
      rslt = getDefaultValue(23);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }

  // The valid and invalid action lists are set to the *same* list;
  // the include/exclude choice decides which one is read back.
  public String getActionFilterList()
  {
    if ("inc".equals(m_includeActions)) { 
      return getValue(0);
    }
    else
    {
      return getValue(23);
    }
  }

  /**
   * Writes one normalized list into both action slots, or reverts both when blank.
   */
  public void setActionFilterList(String actionFilterList)
  {
    if(actionFilterList == null || actionFilterList.trim().length() == 0)
    {
      revertToDefault(0);
      revertToDefault(23);
    }
    else
    {
      actionFilterList = stringToUpperStringList(actionFilterList);
      setValue(0, actionFilterList);
      setValue(23, actionFilterList);
    }
  }

  public String    getIncludeModules() { return m_includeModules; }

  /**
   * Same toggle as setIncludeActions for module slots 1 and 25.
   */
  public void      setIncludeModules(String includeModules)
  {
    m_includeModules = includeModules;
    if ("inc".equals(m_includeModules)) 
    {
      setSelected(1, true);
      setSelected(25, false);
    }
    else
    {
      setSelected(1, false);
      setSelected(25, true);
    }
  }

  public String    getValidModuleList()
  {
    return getValue(1);
  }

  public void      setValidModuleList(String validModuleList)
  {
    if(validModuleList == null || validModuleList.trim().length() == 0)
    {
      revertToDefault(1);
      return;
    }

    setValue(1,
             stringToUpperStringList(validModuleList));

// For 10g, selecting a value automatically checks
    if (getIs10gR1())
    {
      setSelected(1, true);
    }
  }

  public String     getValidModuleListMsg()
  {
    String rslt = null;

    if (!m_filterChecksDisabled && getSelected(1))
    {
      rslt = getValue(1);
    }
    else
    {
      rslt = getDefaultValue(1);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }

  public String    getInvalidModuleList()
  {
    return getValue(25);
  }

  public void      setInvalidModuleList(String invalidModuleList)
  {
    if(invalidModuleList == null || invalidModuleList.trim().length() == 0)
    {
      revertToDefault(25);
      return;
    }
    setValue(25,
             stringToUpperStringList(invalidModuleList));
  }

  public String     getInvalidModuleListMsg()
  {
    String rslt = null;

    if (!m_filterChecksDisabled && getSelected(25))
    {
      rslt = getValue(25);
    }
    else
    {
      rslt = getDefaultValue(25);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }


  // The valid and invalid module lists are set to the *same* list;
  // the include/exclude choice decides which one is read back.
  public String getModuleFilterList()
  {
    if ("inc".equals(m_includeModules)) {
      return getValue(1);  
    }
    else 
    {
      return getValue(25);
    }
  }

  /**
   * Module counterpart of setActionFilterList.
   */
  public void setModuleFilterList(String moduleFilterList)
  {
    if(moduleFilterList == null || moduleFilterList.trim().length() == 0)
    {
      revertToDefault(1);
      revertToDefault(25);
    }
    else
    {
      moduleFilterList = stringToUpperStringList(moduleFilterList);
      setValue(1, moduleFilterList);
      setValue(25, moduleFilterList);
    }
  }

  public String    getExecutionType()
  {
    return getValueOrDefault(2);
  }

  public void      setExecutionType(String executionType)
  {
    setValue(2,executionType);
  }

  /**
   * Evaluation-only overrides the type label; otherwise INDEX_ONLY and FULL have their own labels
   * and any other type shows as mview only.
   */
  public String    getExecutionTypeMsg()
  {
    String msg = null;

    if (getEvaluationOnly().equals("TRUE")) {
      return m_rb.getString("EVALUATION_ONLY");
    }
    
    String et = getExecutionType();
    if (et.equals("INDEX_ONLY"))
    {
      msg = m_rb.getString("INDEX_ONLY");
    }
    else if (et.equals("FULL"))
    {
      msg = m_rb.getString("ALL_TYPES");
    }
    else
    {
      msg = m_rb.getString("MVIEW_ONLY");
    }

    return msg;
  }

  // maps the eval/exec option to a single GUI value
  public String getExecutionTypeGUI()
  {
    if (getEvaluationOnly().equals("TRUE")) {
      return "EVAL_ONLY";
    }
    else {
      return getExecutionType();
    }
  }

  /**
   * EVAL_ONLY sets only the evaluation flag and keeps slot 2 as it was; any other value stores the
   * type and clears evaluation-only.
   */
  public void   setExecutionTypeGUI(String executionType)
  {
    if (executionType.equals("EVAL_ONLY")) {
      setEvaluationOnly("TRUE");
    }
    else
    {
      setValue(2,executionType);
      setEvaluationOnly("FALSE");
    }
  }

  public String    getEvaluationOnly()
  {
    return getValueOrDefault(28);
  }

  public void      setEvaluationOnly(String b)
  {
    setValue(28, b);
  }

  public String    getAnalysisMode()
  {
    return getValueOrDefault(3);
  }

  public void      setAnalysisMode(String analysisMode)
  {
    setValue(3,analysisMode);
  }

  /**
   * LIMITED shows as brief; any other mode as detailed.
   */
  public String    getAnalysisModeMsg()
  {
    String msg = null;

    String am = getAnalysisMode();
    if (am.equals("LIMITED"))
    {
      msg = m_rb.getString("BRIEF");
    }
    else
    {
      msg = m_rb.getString("DETAILED");
    }

    return msg;
  }

  public String    getDmlCosting()
  {
    return getValueOrDefault(9);
  }

  public void      setDmlCosting(String dmlCosting)
  {
    setValue(9,dmlCosting);
  }

  /**
   * "TRUE" shows as a mixed workload, anything else as read-only.
   */
  public String    getDmlCostingMsg()
  {
    String rslt = null;
    String dc = getDmlCosting();
    if (dc.equals("TRUE"))
    {
      rslt = m_rb.getString("WKLD_MIXED");
    }
    else
    {
      rslt = m_rb.getString("WKLD_READ_ONLY");
    }
    return rslt;
  }

  public String    getWorkloadScope()
  {
    return getValueOrDefault(11);
  }

  public void      setWorkloadScope(String workloadScope)
  {
    setValue(11,workloadScope);
  }

  /**
   * The scope value is itself the bundle key.
   */
  public String getWorkloadScopeMsg()
  {
    String ws = getWorkloadScope();
    return m_rb.getString(ws);
  }

  /**
   * FULL scope also lets isValidStorageSize accept a size of 0 or below.
   */
  public boolean   getIsWorkloadFull()
  {
    String rslt = getValueOrDefault(11);
    return rslt.equals("FULL");
  }

  public String    getIndexSchema()
  {
    return getValue(13);
  }

  /**
   * Blank input reverts to the default; other text is upper-cased unless quoted, as in the
   * tablespace and mview setters below.
   */
  public void      setIndexSchema(String indexSchema)
  {
    if(indexSchema == null || indexSchema.trim().length() == 0)
    {
      revertToDefault(13);
      return;
    }

    setValue(13,
             stringToUpperStringKeepQuote(indexSchema));
  }

  /**
   * Unused or unset shows as the localized none; the other tablespace and owner Msg getters follow
   * the same rule.
   */
  public String    getIndexSchemaMsg()
  {
    String rslt = getIndexSchema();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getIndexTablespace()
  {
    return getValue(12);
  }

  public void      setIndexTablespace(String indexTablespace)
  {
    if(indexTablespace == null || indexTablespace.trim().length() == 0)
    {
      revertToDefault(12);
      return;
    }

    setValue(12,
             stringToUpperStringKeepQuote(indexTablespace));
  }

  public String    getIndexTablespaceMsg()
  {
    String rslt = getIndexTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvTablespace()
  {
    return getValue(14);
  }

  public void      setMvTablespace(String mvTablespace)
  {
    if(mvTablespace == null || mvTablespace.trim().length() == 0)
    {
      revertToDefault(14);
      return;
    }

    setValue(14,stringToUpperStringKeepQuote(mvTablespace));
  }

  public String    getMvTablespaceMsg()
  {
    String rslt = getMvTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvlogTablespace()
  {
    return getValue(19);
  }

  public void      setMvlogTablespace(String mvlogTablespace)
  {
    if(mvlogTablespace == null || mvlogTablespace.trim().length() == 0)
    {
      revertToDefault(19);
      return;
    }

    setValue(19,
             stringToUpperStringKeepQuote(mvlogTablespace));
  }

  public String    getMvlogTablespaceMsg()
  {
    String rslt = getMvlogTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvSchema()
  {
    return getValue(15);
  }

  public void      setMvSchema(String mvSchema)
  {
    if(mvSchema == null || mvSchema.trim().length() == 0)
    {
      revertToDefault(15);
      return;
    }

    setValue(15,
             stringToUpperStringKeepQuote(mvSchema));
  }

  public String    getMvSchemaMsg()
  {
    String rslt = getMvSchema();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getJournalLevel()
  {
    return getValueOrDefault(20);
  }

  public void      setJournalLevel(String journalLevel)
  {
    setValue(20,journalLevel);
  }

  /**
   * Both the digit and the name form are recognised: 4 basic, 6 moderate, 9 full; any other level,
   * such as 3, shows as none.
   */
  public String getJournalLevelMsg()
  {
    String rslt = null;

    String level = getJournalLevel();
    if ("4".equals(level) ||
     "INFORMATION".equals(level))
    {
      rslt = m_rb.getString("J_BASIC");
    }
    else if ("9".equals(level) ||
     "INFORMATION6".equals(level))
    {
      rslt = m_rb.getString("J_FULL");
    }
    else if ("6".equals(level) ||
     "INFORMATION3".equals(level))
    {
      rslt = m_rb.getString("J_MODERATE");
    }
    else
    {
      rslt = m_rb.getString("J_NONE");
    }

    return rslt;
  }

  /**************************************************************************/
  // Access Advisor Basic Task Properties Accessors
  public String    getExpiration()     {
    return getValueOrDefault(29);
  }

  /**
   * Unlimited is stored as "10000", so the slot holds a day count; getExpirationMsg shows none
   * only when the unlimited constant comes from the default.
   */
  public void      setExpiration(String expiration)
  {
    if("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(expiration))
      setValue(29,
               "10000");
    else
      setValue(29,expiration);}

  public String    getExpirationMsg()
  {
    String rslt = getExpiration();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

   /************************************************************************
   **********           SCRIPT                                   ***********
   ************************************************************************/
   // Builds the PL/SQL block that creates, configures and executes the task

    public StringBuffer generateSQLScript(boolean includeComment)
    {

        // The block declares the task, workload and helper variables first, then adds declarations
        // for the chosen workload source: table and owner, hypothetical schema list, or tuning set
        // name with an owner on 10gR2 or later.
        StringBuffer template = new StringBuffer("DECLARE \n\n taskname varchar2(30);");

        String workloadOption = getWorkloadOption();

        template.append("\n task_desc varchar2(256);");
        template.append("\n task_or_template varchar2(30);");
        template.append("\n task_id number;");
        template.append("\n wkld_name varchar2(30);");
        template.append("\n saved_rows number;");
        template.append("\n failed_rows number;");
        template.append("\n num_found number;");

        if (workloadOption.equals("USER_DEFINED"))
        {
          template.append("\n wkld_table varchar2(128);");
          template.append("\n wkld_owner varchar2(30);");
        }
        else if (workloadOption.equals("HYPOTHETICAL"))
        {
          template.append("\n hypo_schema varchar2(512);");
        }
        else if (workloadOption.equals("SQL_REPOSITORY"))
        {
          template.append("\n sts varchar2(256);");
          if (getIs10gR2OrHigher()) {
            template.append("\n sts_owner varchar2(30);");
          }
        }

        template.append("\n\n BEGIN");

        template.append("\n task_id := 0;");
        template.append("\n saved_rows := 0;");
        template.append("\n failed_rows := 0;");


        template.append("\n taskname := '");
        template.append(getTaskID());
        template.append("';");

        // quotes in the description are doubled to keep the PL/SQL literal intact
        template.append("\n task_desc := '");
        template.append(m_task_description == null ? null : m_task_description.replace("'", "''"));
        template.append("';");
        
        template.append("\n task_or_template := '");
        template.append(quoteLiteralText(m_selectionName));
        template.append("';");

        // The workload is named after the task plus "_wkld", e.g. SQLACCESS1234567_wkld.
        template.append("\n wkld_name := '");
        template.append(getTaskID()).append("_wkld");
        template.append("';");
        template.append("\n /* Create Task */");
        // With includeComment true the create_task call is active; with false it sits inside a
        // PL/SQL comment, as in getSqlText.
        if (includeComment)
        {
          template.append("\n dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,task_id,taskname,task_desc,task_or_template);");
        } else {
          template.append("\n /* dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,task_id,taskname,task_desc,task_or_template); */");
        }

       
        // The task could already exist in user_advisor_tasks and have recommendations from
        // a previous execution. This must be cleaned up else duplicated recos result.
        template.append("\n /* Reset Task */");
        template.append("\n dbms_advisor.reset_task(taskname);");

        // check workload exist first before create workload
        // create a SQL workload
        template.append("\n /* Create Workload */");
        // Counting first lets the block create the workload only when absent, so running it again
        // for the same task does not fail at this step.
        template.append("\n select count(*) into num_found from user_advisor_sqlw_sum where workload_name = wkld_name;");
        template.append("\n IF num_found = 0 THEN");
        template.append("\n dbms_advisor.create_sqlwkld(wkld_name,null);");
        template.append("\n END IF;");

        // the workload could already exist in user_advisor_sqlw_sum and have statements imported from a previous
        // execution, so all of its statements are removed
        template.append("\n /* Reset Workload */");
        template.append("\n dbms_advisor.reset_sqlwkld(wkld_name);");        
        

        // Check to see first if the link already exist between the task and workload before adding it.
        template.append("\n /* Link Workload to Task */");
        template.append("\n select count(*) into num_found from user_advisor_sqla_wk_map where task_name = taskname and workload_name = wkld_name;");        
        // Link Workload to Task
        template.append("\n IF num_found = 0 THEN");
        template.append("\n dbms_advisor.add_sqlwkld_ref(taskname,wkld_name);");
        template.append("\n END IF;");
        
        template.append("\n /* Set Workload Parameters */");
        // Workload parameters of types 0 and 3 are set for every version and type 7 only on 10gR2
        // or later; task parameters of types 2 and 3 follow the import, so type 3 parameters go to
        // both the workload and the task.
        addAllParametersToSQL(template,0,true);
        if (getIs10gR2OrHigher()){
           addAllParametersToSQL(template,7,true);
        }
        addAllParametersToSQL(template,3,true);

        // Each import call passes REPLACE and collects the saved and failed row counts into
        // saved_rows and failed_rows.
        if (workloadOption.equals("CACHE"))
        {
          template.append("\n dbms_advisor.import_sqlwkld_sqlcache(wkld_name,'REPLACE',2,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("USER_DEFINED"))
        {
          template.append("\n wkld_owner := '");
          // Owner and table come from the workload table name with quotes removed and single
          // quotes doubled; a name without a dot uses the connected user as owner.
          template.append(quoteLiteralText(removeQuotes(getSchemaFromTableDef(m_workloadTable)))).append("';");
          template.append("\n wkld_table := '");
          template.append(quoteLiteralText(removeQuotes(getTablenameFromTableDef(m_workloadTable)))).append("';");
          template.append("\n dbms_advisor.import_sqlwkld_user(wkld_name,'REPLACE',wkld_owner,wkld_table,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("HYPOTHETICAL"))
        {
          // The schema list becomes the VALID_TABLE_LIST of the workload, which is why
          // addAllParametersToSQL leaves slot 8 out for hypothetical workloads.
          template.append("\n hypo_schema := '");
          template.append(quoteLiteralText(m_hypo_schema)).append("';");
          template.append("\n dbms_advisor.set_sqlwkld_parameter(wkld_name,'VALID_TABLE_LIST',hypo_schema);");
          template.append("\n dbms_advisor.import_sqlwkld_schema(wkld_name,'REPLACE',2,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("SQL_REPOSITORY"))
        {
          // 10gR1 imports the set by name alone; later versions also pass its owner, taken from
          // the part before the dot or the connected user.
          template.append("\n sts := '");
          template.append(quoteLiteralText(removeQuotes(getTablenameFromTableDef(m_wkld_repos)))).append("';");
          if (getIs10gR1()) {
            template.append("\n dbms_advisor.import_sqlwkld_sts(wkld_name,sts,'REPLACE',2,saved_rows,failed_rows);");
          } else {
            template.append("\n sts_owner := '");
            template.append(quoteLiteralText(removeQuotes(getSchemaFromTableDef(m_wkld_repos)))).append("';");
            template.append("\n dbms_advisor.import_sqlwkld_sts(wkld_name,sts_owner,sts,'REPLACE',2,saved_rows,failed_rows);");
          }
        }

        template.append("\n /* Set Task Parameters */");
        // 10gR1 tasks also get _MARK_IMPLEMENTATION set to FALSE before the other task parameters.
        if (getIs10gR1())
        {
          template.append("\n dbms_advisor.set_task_parameter(taskname,'_MARK_IMPLEMENTATION','FALSE');");
        }
        addAllParametersToSQL(template,2,false);
        addAllParametersToSQL(template,3,false);

        template.append("\n /* Execute Task */");
        // Execution comes last, after every parameter is in place.
        template.append("\n dbms_advisor.execute_task(taskname);");
        template.append("\n END;");

        return template;
    }

    // doubles single quotes so the value stays inside a PL/SQL string literal
    private static String quoteLiteralText(String text)
    {
        return text == null ? null : text.replace("'", "''");
    }

    public int       getSummRecCount()           { return m_recommendation_count; }


    /**
     * Shows the formatted figure from getSummaryStats, or the not-available text before it has run
     * or when its query returned no row.
     */
    public String getSummStorageChange() {
      if (m_summStorageChange == null)
      return m_notAvailable;
      else
      return m_summStorageChange; }

    public String getSummStorageChangeLabel() { return m_summStorageChangeLabel; }

    public long      getSummStmtTotal()          { return m_summStmtTotal;     }

    public long      getSummStmtInsert()         { return m_summStmtInsert;    }

    public long      getSummStmtSelect()         { return m_summStmtSelect;    }

    public long      getSummStmtUpdate()         { return m_summStmtUpdate;    }

    public long      getSummStmtDelete()         { return m_summStmtDelete;    }

    public long      getSummStmtMerge()          { return m_summStmtMerge;     }

    public long      getSummStmtSkipStats()      { return m_summStmtSkipStats; }

    public long      getSummStmtSkipPrivs()      { return m_summStmtSkipPrivs; }

    /**
     * Built on the first call from the costs held at that moment and reused after; a single row of
     * original against new cost.
     */
    public SimpleChartDataSource     getSqlBreakdownDataSource()
    {
        if (m_sqlBreakdownDataSource == null)
        {
            ArrayList data = new ArrayList(1);     // 1 data values DML before and after

            Long origDO = new Long(m_origCost); // original SQL cost
            Long newDO  = new Long(m_newCost);  // improved SQL cost

            data.add(new Object[] {origDO, newDO});

            try  {
                    m_sqlBreakdownDataSource = new SimpleChartDataSource(data);
            } catch (Exception e) {}
        }

        return m_sqlBreakdownDataSource;
    }

    public String getOrigCostLabel() { return m_summOrigCost; }

    public String getNewCostLabel()  { return m_summNewCost; }

    /**
     * Built on the first call from the seven range percentages, zeros when getSummaryStats has not
     * filled them; the first range puts its value in the third column and the others in the
     * second.
     */
    public SimpleChartDataSource     getSqlRangeDataSource()
    {
        if (m_sqlRangeDataSource == null)
        {
            ArrayList data = new ArrayList(7);     // 7 data values for each range
            if (m_summImpr == null)
            {
                m_summImpr = new Double[7];
                
                for(int i=0; i < 7; i++)
                  {
                m_summImpr[i] = new Double(0);
              }
            }
            int i = 0;
            data.add(new Object[] {m_summ1x,    new Integer(0), m_summImpr[i++]});
            data.add(new Object[] {m_summ2x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ4x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ6x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ8x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ10x,   m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ10xPlus, m_summImpr[i],new Integer(0)  });

            try {
                    m_sqlRangeDataSource = new SimpleChartDataSource(data);
            } catch (Exception e) {}
        }

        return m_sqlRangeDataSource;
    }

    /**
     * 0, 1 or 2 as set by getSummaryStats; see the status constants.
     */
    public int getSummStatusIndicator() {
        return this.m_summStatusIndicator;
    }

    public int getSummICreates() {
        return this.m_summICreates;
    }

    public int getSummIDrops() {
        return this.m_summIDrops;
    }

    public int getSummIRetains() {
        return this.m_summIRetains;
    }

    public int getSummMVCreates() {
        return this.m_summMVCreates;
    }

    public int getSummMVDrops() {
        return this.m_summMVDrops;
    }

    public int getSummMVRetains() {
        return this.m_summMVRetains;
    }

    public int getSummMVLCreates() {
        return this.m_summMVLCreates;
    }

    public int getSummMVLDrops() {
        return this.m_summMVLDrops;
    }

    public int getSummMVLRetains() {
        return this.m_summMVLRetains;
    }

    public int getSummMVLAlters() {
        return this.m_summMVLAlters;
    }

    public void setShowStmtBreakdown(boolean showStmtBreakdown) {
        this.m_showStmtBreakdown = showStmtBreakdown;
    }

    public boolean getShowStmtBreakdown() {
        return this.m_showStmtBreakdown;
    }

    public void setShowRecBreakdown(boolean showRecBreakdown) {
        this.m_showRecBreakdown = showRecBreakdown;
    }

    public boolean getShowRecBreakdown() {
        return this.m_showRecBreakdown;
    }

    /**
     * Fills the summary tab: net storage change, statement counts by command type, total costs,
     * the share of statements in each improvement range, action counts, skipped statements,
     * thresholds and scale-ups, and finally the status indicator. The queries run in sequence on
     * the current task name, and a SQLException ends the method with the fields filled so far.
     */
    public void getSummaryStats() {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sqlText = null;
        EMConnection emcnxn = getEMConnection();
        NumberFormat format = null;
        // Storage change is shown with exactly three decimals in the bean's locale.
        format = DecimalFormat.getInstance(getLocale());
        format.setMinimumFractionDigits(3);
        format.setMaximumFractionDigits(3);
        try {
            // Net storage in bytes: num_attr1 summed over actions with command ids 2, 3, 4 and 27
            // minus the sum over ids 17, 18 and 19, a missing sum counting as 0.
            sqlText = "SELECT NVL(a.tot1,0) - NVL(b.tot2,0) FROM (SELECT SUM(num_attr1) tot1 FROM dba_advisor_actions WHERE task_name = :1 and command_id in (2,3,4,27)) a, (SELECT SUM(num_attr1) tot2 FROM dba_advisor_actions WHERE task_name = :2 and command_id in (17,18,19)) b";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                double ldv = 0.0D;
                Long TByte = new Long("1099511627776");
                Long GByte = new Long("1073741824");
                Long MByte = new Long("1048576");
                Long oneVal = new Long(rs.getLong(1));

                MessageFormat messFormat = new MessageFormat(this.m_rb.getString("SUMM_SPACE_REQ"));

                // The unit is picked on the absolute value, so a net change of -2147483648 bytes
                // shows as -2.000 with the GB label in an English locale; amounts up to a gigabyte
                // use MB.
                if (Math.abs(oneVal.longValue()) > TByte.longValue()) {
                    double divisor = oneVal.longValue();
                    ldv = divisor / TByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_TB") });
                } else if (Math.abs(oneVal.longValue()) > GByte.longValue()) {
                    double divisor = oneVal.longValue();
                    ldv = divisor / GByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_GB") });
                } else {
                    double divisor = oneVal.longValue();
                    ldv = divisor / MByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_MB") });
                }
            }
            JDBCUtil.close(stmt, rs);

            // Six counts in one row, the total and then command types 2, 3, 6, 7 and 189, each
            // read into the field of the same position below.
            sqlText = "SELECT t.cnt, i.cnt, s.cnt, u.cnt, d.cnt, m.cnt FROM (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1) t,(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND command_type = 2) i, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND command_type = 3) s, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :4 AND command_type = 6) u, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :5 AND command_type = 7) d, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :6 AND command_type = 189) m";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            stmt.setString(3, this.m_task_name);
            stmt.setString(4, this.m_task_name);
            stmt.setString(5, this.m_task_name);
            stmt.setString(6, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                this.m_summStmtTotal = rs.getLong(1);
                this.m_summStmtInsert = rs.getLong(2);
                this.m_summStmtSelect = rs.getLong(3);
                this.m_summStmtUpdate = rs.getLong(4);
                this.m_summStmtDelete = rs.getLong(5);
                this.m_summStmtMerge = rs.getLong(6);
            }
            JDBCUtil.close(stmt, rs);

            sqlText = "SELECT NVL(SUM(precost),0), NVL(SUM(postcost), 0) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                this.m_origCost = rs.getLong(1);
                this.m_newCost = rs.getLong(2);
            }
            // The cost labels are formatted again now that the costs are known.
            MessageFormat messFormat = new MessageFormat(this.m_rb.getString("SUMM_ORIG_COST"));

            this.m_summOrigCost = messFormat.format(new Object[] { String.valueOf(this.m_origCost) });

            messFormat = new MessageFormat(this.m_rb.getString("SUMM_NEW_COST"));

            this.m_summNewCost = messFormat.format(new Object[] { String.valueOf(this.m_newCost) });
            JDBCUtil.close(stmt, rs);

            // Buckets each statement with both costs and a positive post-cost by precost over
            // postcost: up to 1, 2, 4, 6, 8, 10, or above (12), so a ratio of 3 lands in 4. Each
            // bucket's share of the task's statements becomes a percentage, and zero rows for
            // buckets 2 to 12 make those appear even when empty.
            sqlText = "SELECT TO_CHAR(SUM(percentage) * 100, '990.99') FROM ((SELECT x, COUNT(x)/(SELECT COUNT(*) FROM dba_advisor_sqla_wk_stmts where task_name = :1) percentage FROM ( SELECT (CASE WHEN a.precost / a.postcost <=1 THEN 1 WHEN a.precost / a.postcost <=2 THEN 2 WHEN a.precost / a.postcost <=4 THEN 4 WHEN a.precost / a.postcost <=6 THEN 6 WHEN a.precost / a.postcost <=8 THEN 8 WHEN a.precost / a.postcost <=10 THEN 10 ELSE 12 END) x FROM dba_advisor_sqla_wk_stmts a WHERE a.precost IS NOT NULL AND a.postcost IS NOT NULL AND a.postcost > 0 AND a.task_name = :2 ) GROUP BY x ) UNION SELECT 2, 0 FROM dual UNION SELECT 4, 0 FROM dual UNION SELECT 6, 0 FROM dual UNION SELECT 8, 0 FROM dual UNION SELECT 10, 0 FROM dual UNION SELECT 12, 0 FROM dual ) GROUP BY x";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            rs = stmt.executeQuery();
            int j = 0;
            // Rows fill a fresh array in the order the query returns them.
            this.m_summImpr = new Double[7];
            while (rs.next()) {
                this.m_summImpr[(j++)] = new Double(rs.getDouble(1));
            }
            JDBCUtil.close(stmt, rs);

            sqlText = "SELECT DISTINCT action_id, command_id FROM dba_advisor_actions WHERE task_name = :1";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            rs = stmt.executeQuery();
            // Each distinct action and command pair adds one to the counter of its command id.
            while (rs.next()) {
                int command_id = rs.getInt(2);
                if (command_id == 2) {
                    this.m_summICreates += 1;
                } else if (command_id == 17) {
                    this.m_summIDrops += 1;
                } else if (command_id == 20) {
                    this.m_summIRetains += 1;
                } else if ((command_id == 23) || (command_id == 3)) {
                    this.m_summMVCreates += 1;
                } else if (command_id == 18) {
                    this.m_summMVDrops += 1;
                } else if (command_id == 21) {
                    this.m_summMVRetains += 1;
                } else if (command_id == 4) {
                    this.m_summMVLCreates += 1;
                } else if (command_id == 19) {
                    this.m_summMVLDrops += 1;
                } else if (command_id <= 22) {
                    this.m_summMVLRetains += 1;
                } else if (command_id == 27) {
                    this.m_summMVLAlters += 1;
                }
            }
            JDBCUtil.close(stmt, rs);

            if (getIs10gR2OrHigher()) {
                try {
                    JDBCUtil.close(stmt, rs);

                    // On 10gR2 or later, statements with a validated value above 0, and with
                    // values 1 and 2 separately, fill the skip counts; an error here is absorbed
                    // and the method goes on.
                    sqlText = "SELECT c.cnt, d.cnt, e.cnt FROM (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1 AND validated > 0) c, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND validated = 1) d, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND validated = 2) e";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    stmt.setString(2, this.m_task_name);
                    stmt.setString(3, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        this.m_summStmtSkipTotal = rs.getLong(1);
                        this.m_summStmtSkipStats = rs.getLong(2);
                        this.m_summStmtSkipPrivs = rs.getLong(3);
                    }
                } catch (Exception e) {
                    JDBCUtil.close(stmt, rs);
                }
            }

            if (getIs10gR2OrHigher()) {
                // Task parameters of these four names replace the built-in thresholds when
                // present.
                sqlText = "SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_name = :1 AND parameter_name IN ('OVERALL_SCALEUP_GREEN_THRESH','OVERALL_SCALEUP_RED_THRESH', 'ADJUSTED_SCALEUP_GREEN_THRESH','ADJUSTED_SCALEUP_RED_THRESH')";

                stmt = emcnxn.prepareStatement(sqlText);
                stmt.setString(1, this.m_task_name);
                rs = stmt.executeQuery();
                while (rs.next()) {
                    String varName = rs.getString(1);
                    if (varName.equals("OVERALL_SCALEUP_GREEN_THRESH")) {
                        this.m_summOverallGreenThresh = rs.getDouble(2);
                    }
                    if (varName.equals("OVERALL_SCALEUP_RED_THRESH")) {
                        this.m_summOverallRedThresh = rs.getDouble(2);
                    }
                    if (varName.equals("ADJUSTED_SCALEUP_GREEN_THRESH")) {
                        this.m_summAdjustedGreenThresh = rs.getDouble(2);
                    }
                    if (varName.equals("ADJUSTED_SCALEUP_RED_THRESH")) {
                        this.m_summAdjustedRedThresh = rs.getDouble(2);
                    }
                }
                JDBCUtil.close(stmt, rs);

                try {
                    // Overall scale-up is total pre-cost over total post-cost, so 1000 over 400
                    // gives 2.5. The first attempt counts only statements with validated = 0, and
                    // if it throws the figures are taken over all statements. DECODE keeps the
                    // per-statement division off zero, while a zero post-cost total makes the Java
                    // division give Infinity, or NaN when both totals are 0.
                    sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1 AND validated = 0";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                        this.m_summAdjustedScaleup = rs.getDouble(3);
                    }
                } catch (Exception e) {
                    JDBCUtil.close(stmt, rs);

                    sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                        this.m_summAdjustedScaleup = (rs.getDouble(3) / rs.getDouble(1));
                    }
                }
            } else {
                sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

                stmt = emcnxn.prepareStatement(sqlText);
                stmt.setString(1, this.m_task_name);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                    this.m_summAdjustedScaleup = (rs.getDouble(3) / rs.getDouble(1));
                }
            }

            // 0 = no recommendations or below the green thresholds, 2 = above a red threshold,
            // otherwise the indicator keeps its current value
            if (this.m_recommendation_count != 0) {
                // With the default thresholds, scale-ups of 2.5 overall and 1.8 adjusted are not
                // both under the green values 1.5 and 1.25, nor above the red values 3 and 2, so
                // the indicator keeps its previous value, 1 on a fresh bean.
                if ((this.m_summOverallScaleup < this.m_summOverallGreenThresh)
                        && (this.m_summAdjustedScaleup < this.m_summAdjustedGreenThresh))
                    this.m_summStatusIndicator = 0;
                else if ((this.m_summOverallScaleup > this.m_summOverallRedThresh)
                        || (this.m_summAdjustedScaleup > this.m_summAdjustedRedThresh))
                    this.m_summStatusIndicator = 2;
            } else
                this.m_summStatusIndicator = 0;
        } catch (SQLException sqlE) {
            return;
        } finally {
            JDBCUtil.close(stmt, rs);
        }

    }
}
