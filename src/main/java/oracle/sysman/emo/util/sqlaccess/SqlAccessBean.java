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

public class SqlAccessBean {

    /**
     * These are the row block sizes used for paging results.
     */
    private static final byte BLOCKSIZE = 10;
    private static final byte BLOCKSIZE_25 = 25;
    public static final int SHOW_ANALYSIS_SCRIPT = 1;
    public static final int SHOW_IMPLEMENT_SCRIPT = 3;
    private static final String DELIMITER = "|";
    private static final String EM_DATA_VERSION = "10gR2";
    /**
     * These are the number of delimited tokens expected in saved data for each format version.
     */
    private static final byte TOKEN_COUNT_10G = 19;
    private static final byte TOKEN_COUNT_10GR2 = 30;
    public static final String SQL_ACCESS_DESTINATION = "/database/sqlaccess";
    public static final String S_MAIN_TEXT = "mainText";
    public static final String S_TITLE_TEXT = "titleText";
    private EMConnection m_conn = null;
    private Locale m_locale = Locale.getDefault();
    String m_rec_id = null;
    String m_exec_id = null;
    Vector m_sqllist;
    String m_storage_size_selected = "DBMS_ADVISOR.ADVISOR_UNLIMITED";
    String m_workloadTable = null;
    String m_origWorkloadTable = null;
    String m_workload_filter_selected = "No";
    String m_task_name = null;
    String m_task_description = null;
    Date m_taskstartdate = null;
    Date m_taskenddate = null;
    String m_reviewTaskStartDate = null;
    String m_taskerror = null;
    String m_taskowner = null;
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
    String m_taskID = null;
    String m_advisorTaskId = null;
    ResourceBundle m_rb = null;
    private DateFormat m_dateFormat = null;
    String m_implJobName = null;
    boolean m_workload_show_advanced = false;
    boolean m_options_show_advanced = false;
    boolean m_quickTuneShowOptions = false;
    boolean m_rec_show_advanced = false;
    boolean m_showTemplates = false;
    AccessRecUIXDataSource m_accessRecUIDataSource = null;
    AccessRecActionsUIXDataSource m_accessRecActionsUIDataSource = null;
    AccessRecStmtsUIXDataSource m_accessRecStmtsUIDataSource = null;
    AccessJournalUIXDataSource m_accessRecDetailsUIDataSource = null;
    AccessWorkloadUIXDataSource m_accessWorkloadUIDataSource = null;
    AccessOptionsUIXDataSource m_accessReviewInputUIDataSource = null;
    Vector m_resultSet = null;
    AccessInputParameters m_parameters = null;
    String m_recView = "SUMM";
    boolean m_filterChecksDisabled = true;
    ListDataObjectList m_taskErrorLines = null;
    String m_taskQSMError = null;
    HashSet m_selSchemas = new HashSet();
    String m_none = null;
    String m_unknown = null;
    String m_jobErrorTitle = null;
    String m_taskExistsError = null;
    String m_jobExistsError = null;
    String m_taskNameTooLong = null;
    String m_jobNameTooLong = null;
    String m_taskDescTooLong = null;
    String m_jobScheName = null;
    String m_jobScheWindow = null;
    boolean m_bTaskExists = false;
    boolean m_bHaveTaskParams = false;
    String m_target = null;
    String m_type = null;
    String m_path = null;
    private String m_successIcon = null;
    private String m_warningIcon = null;
    private String m_failureIcon = null;
    private String m_infoIcon = null;
    private String m_processIcon = null;
    private int m_prevJournalLevel = -1;
    AccessTasksTemplatesUIXDataSource m_accessTasksTemplatesUIDataSource = null;
    private String m_tuneOption = "TUNE_WORKLOAD";
    private String m_currentTaskId = "-1";
    private String m_taskMsg = null;
    private String m_templateMsg = null;
    private String m_defTemplateMsg = null;
    private String m_taskOptsMsg = null;
    private String m_templateOptsMsg = null;
    private String m_optionsHeader = null;
    private String m_optionsTaskDesc = null;
    private String m_optionsTemplateDesc = null;
    private boolean m_loadedTemplates = false;
    private String m_defEMTaskName = null;
    private int m_defEMTaskId;
    private String m_defEMWkldName = null;
    private int m_defEMWkldId;
    private String m_selectionType = null;
    private String m_selectionName = null;
    private String m_quickTuneSQL = null;
    private String m_quickTuneSchema = null;
    private boolean m_bIsQuickTune = false;
    private SimpleChartDataSource m_sqlBreakdownDataSource = null;
    private SimpleChartDataSource m_sqlRangeDataSource = null;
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
    private long m_origCost = 0;
    private long m_newCost = 0;
    /**
     * These are the improvement-ratio thresholds separating green, yellow and red for the overall
     * and adjusted scale-up figures.
     */
    private double m_summOverallGreenThresh = 1.5;
    private double m_summOverallRedThresh = 3;
    private double m_summAdjustedGreenThresh = 1.25;
    private double m_summAdjustedRedThresh = 2;
    private double m_summOverallScaleup = 0;
    private double m_summAdjustedScaleup = 0;
    /**
     * _GREEN_STATUS, _YELLOW_STATUS and _RED_STATUS are the summary status levels.
     * m_summStatusIndicator starts at 1, which is yellow.
     */
    private static final int _GREEN_STATUS = 0;
    private static final int _YELLOW_STATUS = 1;
    private static final int _RED_STATUS = 2;
    private int m_summStatusIndicator = 1;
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
    private boolean m_bShowRetains = true;
    private boolean m_bShowAffectedSQL = true;
    private boolean m_bImpExitOnError = true;
    private String m_actionsTablespace = null;
    private String m_actionsSchema = null;
    private boolean m_bIsCreating = true;
    private String m_schemaName = null;
    private boolean m_bCreationCost = true;
    private String m_includeUsers = "inc";
    private String m_includeActions = "inc";
    private String m_includeModules = "inc";
    // Cached classes of the message bundles, resolved lazily through class$
    static Class class$oracle$sysman$db$rsc$sqla$SqlAccessMsg;
    static Class class$oracle$sysman$db$rsc$inst$DBMsg;
    static Class class$oracle$sysman$db$rsc$schm$SchemaMsg;

    public Locale getLocale() {
        return m_locale;
    }

    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    public EMConnection getEMConnection() {
        return m_conn;
    }

    public void setEMConnection(EMConnection emConn) {
        m_conn = emConn;
    }

    public String getSchemaName() {
        // The user is resolved from the connection once and cached. The value is prepared for
        // display every time it is returned.
        if (m_schemaName == null)
            m_schemaName = getUserFromConnection();
        return BeanUtils.prepForDisplay(m_schemaName);
    }

    private String resolveURLPrefix(String s) {
        // Builds the console URL for the SQL Access pages. With m_path "/em" and s "" this gives
        // "/em/console/database/sqlaccess"; without a path it gives "/console/database/sqlaccess".
        String prefix = null;
        if (m_path != null) {
            prefix =
                new StringBuffer().append(m_path).append("/console").append("/database/sqlaccess").append(s).toString();
        } else {
            prefix =
                    new StringBuffer().append("/console/database/sqlaccess").append(s).toString();
        }
        return prefix;
    }

    public SqlAccessBean() {
        m_parameters = new AccessInputParameters();
    }

    public void setRequestInfo(String target, String type, String path) {
        // Must be called before the icon or NLS getters are used, because both loadNLSStrings and
        // buildImageStrings depend on m_path and the locale.
        m_target = target;
        m_type = type;
        m_path = path;
        loadNLSStrings();
        buildImageStrings();
    }

    private void loadNLSStrings() {
        // Load localized strings from bundle

        m_rb =
ResourceBundle.getBundle((class$oracle$sysman$db$rsc$sqla$SqlAccessMsg == null ? (class$oracle$sysman$db$rsc$sqla$SqlAccessMsg =
class$("oracle.sysman.db.rsc.sqla.SqlAccessMsg")) : class$oracle$sysman$db$rsc$sqla$SqlAccessMsg).getName(),
getLocale());

        ResourceBundle dbMsg =
ResourceBundle.getBundle((class$oracle$sysman$db$rsc$inst$DBMsg == null ? (class$oracle$sysman$db$rsc$inst$DBMsg = class$("oracle.sysman.db.rsc.inst.DBMsg")) :
class$oracle$sysman$db$rsc$inst$DBMsg).getName(), getLocale());

        m_none = dbMsg.getString("NONE");
        m_unknown = dbMsg.getString("UNKNOWN");
        // This bundle is looked up without a locale, so it uses the default locale and not
        // m_locale.
        m_taskExistsError =
ResourceBundle.getBundle((class$oracle$sysman$db$rsc$schm$SchemaMsg == null ? (class$oracle$sysman$db$rsc$schm$SchemaMsg = class$("oracle.sysman.db.rsc.schm.SchemaMsg")) :
class$oracle$sysman$db$rsc$schm$SchemaMsg).getName()).getString("TASK_EXISTS");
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
        // The cost messages are formatted here from the current m_origCost and m_newCost, which
        // are 0 at that point. Later changes to the costs do not update these strings.
        m_summOrigCost =
                new MessageFormat(m_rb.getString("SUMM_ORIG_COST")).format(new Object[] {
        String.valueOf(m_origCost) });
        m_summNewCost =
                new MessageFormat(m_rb.getString("SUMM_NEW_COST")).format(new Object[] {
        String.valueOf(m_newCost) });
        m_notAvailable = m_rb.getString("SUMM_NA");
        // Uses a medium date with a full time style in the bean's locale, so setLocale has to come
        // before setRequestInfo to take effect.
        m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale());
    }

    private void buildImageStrings() {
        // The icon paths are prefixed with the request path when one is known; otherwise they are
        // root-relative.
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

    public int getSelectedIndex() {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        return ds.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        AccessTasksTemplatesUIXDataSource ds = getAccessTasksTemplatesTableUI();
        ds.setSelectedIndex(index);
    }

    public void setViewOptionsHeader() {
        // Needs loadNLSStrings to have run through setRequestInfo, because m_taskMsg is null
        // before that. The header text is either the task label or the template label, followed by
        // the selection name.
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

        // Templates are loaded only the first time they are shown, and m_loadedTemplates guards
        // against loading them again.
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
        m_rec_id = rec_id;
    }

    public String getEditRecActionsHeader() {
        // A recommendation id of "0" means the header is generic and not numbered. m_rec_id must
        // be set first, or this throws a NullPointerException.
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

    public String getQuickTuneSchema() {
        // A null or blank schema falls back to the connection's user, and that value is then kept
        // for later calls.
        if (m_quickTuneSchema == null || m_quickTuneSchema.trim().length() == 0)
            m_quickTuneSchema = getUserFromConnection();

        return m_quickTuneSchema;
    }

    /**
     * @param table
     **/

    public void setWorkloadTable(String table) {
        // The name is stored upper-cased, with quoting kept, so it matches the way the original
        // was recorded.
        m_workloadTable = stringToUpperStringKeepQuote(table);
        // The original is captured only on the first call, so later edits can be detected by
        // isWorkloadTableModified.
        if (m_origWorkloadTable == null)
            m_origWorkloadTable = m_workloadTable;
    }

    public String getWorkloadTable() {
        return m_workloadTable;
    }

    boolean isWorkloadTableModified() {
        // Compares the workload table against the first value it was given. Two nulls count as
        // unchanged, and exactly one null counts as changed.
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


    public String getSqlText() {
        StringBuffer text = generateSQLScript(false);
        return text.toString();
    }

    public void createTask() {
        // Creates an SQL Access Advisor task named getTaskID(), with m_selectionName as the
        // template. Any SQLException is swallowed, so the caller cannot tell whether the task was
        // created.
        CallableStatement stmt = null;

        try {
            stmt =
                    getEMConnection().prepareCall("begin " +
                                                  "dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,:taskid,:taskname,:taskdesc,:templatename); " +
                                                  "end;");
            // Parameter 1 is the out parameter for the new task id. It is registered but never
            // read back.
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

    public String getTaskStatusByName() throws SQLException {
        // Reads the status of the task whose name is getTaskID(). It returns null when no log row
        // exists, and as a side effect it records the advisor's numeric task id in
        // m_advisorTaskId. SQL errors go to the caller.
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

            // Joining dba_advisor_log means a task with no log row counts as not found, just like
            // an unknown id.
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

                // The name is wrapped in double quotes before it goes to drop_job so the scheduler
                // treats it as a case-sensitive identifier; for example MyJob is passed as
                // "MyJob".
                String quotedJobName = new StringBuffer().append("\"").append(jobName).append("\"").toString();

                // force => TRUE lets the job be dropped even while it is running.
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

    public void initParamValuesFromSelection() {
        // Option 16 holds the workload option, and it defaults to CACHE when the chosen task or
        // template does not set it.
        initParamValuesFromTaskOrTemplate();
        // value 16 holds the workload option
        if (getValue(16) == null)
            setWorkloadOption("CACHE");
    }

}
