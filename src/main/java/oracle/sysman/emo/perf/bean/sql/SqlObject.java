/*
 * Abstract bean behind a SQL details page. It holds one SqlEntity and an EMConnection, loads facts
 * about that SQL in stages, and turns the entity into localized strings, links and an explain-plan
 * tree for the UI layer. Callers drive loading through init with a bit mask of the *_INIT flags,
 * and m_currentInit records finished stages so a stage whose flag is set is skipped;
 * recommendation history and SQL profile status are fetched again on every request. The first init
 * call fixes the connection plus the version and feature flags that many getters consult when
 * choosing between NOT_APPLICABLE and UNAVAILABLE labels. Subclasses load the SQL text and plan;
 * assessment, statistics, profile status and tuning history come from evaluators and metric
 * results.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.uix.SqlPresentationUtils;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.bean.sql.eval.SqlEvaluator;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblem;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblemClass;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class SqlObject extends DBHistoricalObject
{

    /**
     * The entity every getter reads and every init stage fills; most getters fall back to a
     * localized label when it is null, but getHeader, getLastLoadTime, getSqlProblemsExist and the
     * tree builders assume it is set.
     */
    protected SqlEntity m_sql = null;
    /**
     * Bit set of the *_INIT flags whose stages have completed; read and changed only through
     * isInitialized, setInitialized and resetInitialized.
     */
    private int m_currentInit = 0;
    /**
     * Set only by the first init call and kept afterwards, so later init calls with a different
     * connection still use this one for the getters and the snapshot lookup.
     */
    private EMConnection m_connection = null;
    private boolean m_bAutoRefresh = false;
    protected String m_currentUrl = "";

    protected SqlProblemsUIDataSource m_sqlProblemUIDS = null;

    /**
     * Cached plan tree returned by getTreeData; getNodeValue rebuilds and replaces it.
     */
    private DataObject m_rootNode = null;
    /**
     * Becomes "okNode" as soon as createNode builds any node and is never cleared in this class,
     * so it stays null only while no plan tree has ever been built.
     */
    private String m_nodeValue = null;
    private String m_errMsg = null;
    private String m_expandedSqlText = null;

    /**
     * Copied from conn.isFeatureEnabled(0) on the first init; selects signature over hash value in
     * getHeader and enables snapshot lookups for the plan source.
     */
    protected boolean m_bSWRF = false;
    /**
     * True when the connected database reports a version below "9"; changes how the plan fallbacks
     * decide between NOT_APPLICABLE and UNAVAILABLE.
     */
    private boolean m_b8i = false;

    /**
     * Starts with a null row source so getSqlRecomHistTableUIDS never returns null before
     * initRecommendationHistory replaces it.
     */
    private SqlRecomHistTableUIDS m_recomHistTUIDS = new SqlRecomHistTableUIDS(null);
    /**
     * Rows of the recommendation-history metric; replaced by an empty list when the metric gives
     * nothing.
     */
    private ArrayList             m_tuningResults;

    /**
     * Reset to false and then set again by each statistics load, exposed to pages as the string
     * "true" or "false".
     */
    private boolean m_bStatisticsExist = false;
    private boolean m_bSqlTextFound = false;

    private boolean    m_attrInited = false;

    /**
     * The *ForURL fields are plain holders for request parameters and are not read anywhere else
     * in this class.
     */
    private String     m_sqlId         = null;
    private String     m_planHashValue = null;

    private String m_hashValue = null;

    private String     m_sqlAddress    = null;
    private String    m_childNumber    = null;

    private HashMap m_breadCrumbs = null;

    /**
     * Each flag takes its own bit so any combination can be passed to init and recorded in
     * m_currentInit, for example GENERAL_INIT | STATISTICS_INIT = 5.
     */
    public static final int GENERAL_INIT            = 1;
    public static final int EXPLAIN_PLAN_INIT       = 2;
    public static final int STATISTICS_INIT 		= 4;
    public static final int ASSESSMENT_INIT         = 8;
    public static final int WAIT_INIT               = 16;
    public static final int RECOMM_HIS_INIT         = 32;
    public static final int SQL_PROFILE_STAT_INIT   = 64;

    /**
     * Defaults to the total statistics charts until a page sets the per-execution type.
     */
    private String m_chartType = TOTAL_STATISTICS_CHARTS;
    public static final String TOTAL_STATISTICS_CHARTS    = "totalStatisticsCharts";
    public static final String PER_EXEC_STATISTICS_CHARTS = "perExecStatisticsCharts";

    private static final String SQL_RECOM_HIST_METRIC_NAME = "SQL_RECOM_HISTORY";
    private static final String SQL_PROFILE_STATUS_METRIC_NAME = "SQL_PROFILE_STATUS";

    /**
     * Private operation codes for actionOnSqlProfile: DROP runs the drop procedure with one bind,
     * while the other two run the alter procedure with a STATUS value.
     */
    private static final int DROP_SQL_PROFILE    = 0;
    private static final int ENABLE_SQL_PROFILE  = 1;
    private static final int DISABLE_SQL_PROFILE = 2;

    protected static final Category s_log = Category.getInstance("em.db.perf.sql");

    public SqlObject() {
    }

    /**
     * Fills the single placeholder of the SQL_DETAILS message with the signature when m_bSWRF is
     * set and with the hash value otherwise; needs m_sql to be set.
     */
    public String getHeader() {
        ResourceBundle resbundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
        MessageFormat msgfmt = new MessageFormat(resbundle.getString("SQL_DETAILS"));
        String header;
        if (m_bSWRF) {
            String signature = m_sql.getSignature();
            header = msgfmt.format((new String[] { signature }));
        } else {
            String hashValue = m_sql.getHashValue();
            header = msgfmt.format((new String[] { hashValue }));
        }
        return header;
    }

    /**
     * Formats the current moment, not a stored time, with the MEDIUM date and time styles of the
     * page locale.
     */
    public String getLastUpdatedTime() {
        Date date = new Date();
        return DateFormat.getDateTimeInstance(2, 2, getLocale()).format(date);
    }

    /**
     * An entity with no load time yields an empty string rather than a placeholder label.
     */
    public String getLastLoadTime() {
        java.util.Date date = m_sql.getLastLoadTime();
        if (date == null)
            return "";
        else
            return NLSUtil.getFormattedDate(getLocale(), date);
    }

    /**
     * Source 1 reports the current time and source 2 the stored capture timestamp; anything else,
     * or no plan at all, drops to the fallback label below.
     */
    public String getPlanCaptureTime() {
        String captureTime = null;
        if ((m_sql != null) && (m_sql.getPlan() != null)) {
            if (m_sql.getPlanDataSource() == 1) {
                captureTime = getLastUpdatedTime();
            } else if (m_sql.getPlanDataSource() == 2) {
                captureTime = DateFormat.getDateTimeInstance(2, 2, getLocale()).format(m_sql.getPlanCaptureTime());
            }
        }
        // Fallback label: NOT_APPLICABLE unless the SQL could have a plan, in which case
        // UNAVAILABLE. When m_sql is null, or the command-type check throws, naKey stays true and
        // the label is NOT_APPLICABLE.
        if (captureTime == null) {
            boolean naKey = true;
            // For versions below 9 the choice depends on the command type through
            // canHaveExecutionPlan; for later versions a positive plan hash alone means a plan
            // should exist.
            if (m_sql != null)
                if (m_b8i) {
                    int command_type = m_sql.getCommandType();
                    try {
                        naKey = !canHaveExecutionPlan(m_connection, command_type);
                    } catch (Exception E) {
                    }
                } else {
                    if (m_sql.getPlanHashValue() > 0)
                        naKey = false;
                }
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());

            if (naKey) {
                captureTime = msgClass.getString("NOT_APPLICABLE");
            } else {
                captureTime = msgClass.getString("UNAVAILABLE");
            }
        }
        return captureTime;
    }

    /**
     * Returns "true" only with SWRF on, a plan present and a positive snapshot id. Call it before
     * getPlanDataSourceURLForSnapshot, because only getPlanDataSource resolves and stores the id
     * on the entity.
     */
    public String getPlanDataSourceURLForSnapshotExisted() {
        boolean bExisted = false;
        if (m_bSWRF && (m_sql != null) && (m_sql.getPlan() != null)) {
            // resolves and caches the plan snapshot id as a side effect
            getPlanDataSource();
            long planSnapId = m_sql.getPlanSnapId();
            if (planSnapId > 0) {
                bExisted = true;
            }
        }

        return bExisted ? "true" : "false";
    }

    /**
     * Reads the snapshot id already stored on the entity and never resolves it, so it returns null
     * until getPlanDataSource has stored a positive id.
     */
    public String getPlanDataSourceURLForSnapshot() {
        String srcURL = null;
        if (m_bSWRF && (m_sql != null) && (m_sql.getPlan() != null)) {
            long planSnapId = m_sql.getPlanSnapId();
            if (planSnapId > 0) {
                srcURL = LinkingUtil.getSwrfSnapshotDetailsURL(getContextPath(), getTargetName(), getTargetType(),
                        Long.toString(planSnapId));
            }
        }
        return srcURL;
    }

    /**
     * Labels source 1 with the CURSOR_CACHE message and source 2 with the SNAPSHOT message. For
     * source 2 with SWRF, a capture time and a connection, the snapshot id is looked up once from
     * the capture timestamp and cached on the entity, giving a label such as "Snapshot (1234)".
     */
    public String getPlanDataSource() {
        String dataSource = null;
        if ((m_sql != null) && (m_sql.getPlan() != null)) {
            int source = m_sql.getPlanDataSource();
            ResourceBundle dbMsg = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
            ResourceBundle sqlMsg = ResourceBundle.getBundle((sqlMsgClass == null ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), getLocale());
            if (source == 1) {
                dataSource = sqlMsg.getString("CURSOR_CACHE");
            } else if (source == 2) {
                dataSource = dbMsg.getString("SNAPSHOT");
                Timestamp ts = m_sql.getPlanCaptureTime();
                if ((ts != null) && (m_connection != null) && (m_bSWRF)) {
                    SqlEntity myEntity = m_sql;
                    long snapId = myEntity.getPlanSnapId();
                    // A non-positive id means not resolved yet; any failure of the lookup is
                    // swallowed, the id stays unresolved and the label is shown without a number.
                    if (snapId <= 0) {
                        try {
                            m_connection.getDBID();
                            m_connection.getInstanceNumber();
                            OraInstance instance = new OraInstance(m_connection);
                            snapId = instance.getSnapIdForTimestamp(ts);
                            myEntity.setPlanSnapId(snapId);
                        } catch (Exception e) {
                        }
                    }
                    if (snapId > 0) {
                        dataSource = dataSource + " (" + snapId + ")";
                    }
                }
            }
        }

        // Same NOT_APPLICABLE or UNAVAILABLE choice as getPlanCaptureTime, used when there is no
        // plan or the source code is neither 1 nor 2.
        if (dataSource == null) {
            boolean naKey = true;
            if (m_sql != null)
                if (m_b8i) {
                    int command_type = m_sql.getCommandType();
                    try {
                        naKey = !canHaveExecutionPlan(m_connection, command_type);
                    } catch (Exception E) {
                    }
                } else {
                    if (m_sql.getPlanHashValue() > 0)
                        naKey = false;
                }
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());

            if (naKey) {
                dataSource = msgClass.getString("NOT_APPLICABLE");
            } else {
                dataSource = msgClass.getString("UNAVAILABLE");
            }
        }
        return dataSource;
    }

    /**
     * getAction, getModule, getParsingSchema, getOptimizerMode and the profile getters treat null
     * and empty alike and show the localized UNAVAILABLE text for both.
     */
    public String getAction() {
        String actValue = null;

        if (m_sql != null)
            actValue = m_sql.getAction();

        if ((actValue == null) || (actValue.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            actValue = msgClass.getString("UNAVAILABLE");
        }

        return actValue;
    }

    public String getModule() {
        String modValue = null;

        if (m_sql != null)
            modValue = m_sql.getModule();

        if ((modValue == null) || (modValue.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            modValue = msgClass.getString("UNAVAILABLE");
        }

        return modValue;
    }

    public String getParsingSchema() {
        String psValue = null;

        if (m_sql != null)
            psValue = m_sql.getParsingSchema();

        if ((psValue == null) || (psValue.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            psValue = msgClass.getString("UNAVAILABLE");
        }

        return psValue;
    }

    /**
     * A positive plan hash is shown as a decimal number. Otherwise, for version 9 and later, the
     * label is UNAVAILABLE when the command type can have a plan and NOT_APPLICABLE when it
     * cannot; for versions below 9 it is always NOT_APPLICABLE.
     */
    public String getPlanHashValue() {
        String v = null;
        long lplanhash = -1;
        if (m_sql != null) {
            lplanhash = m_sql.getPlanHashValue();
        }
        if (lplanhash > 0)
            v = Long.toString(lplanhash);
        else {
            boolean naKey = true;
            if (!m_b8i) {
                if (m_sql != null) {
                    int command_type = m_sql.getCommandType();
                    try {
                        naKey = !canHaveExecutionPlan(m_connection, command_type);
                    } catch (Exception E) {
                    }
                }
            }
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            if (naKey) {
                v = msgClass.getString("NOT_APPLICABLE");
            } else {
                v = msgClass.getString("UNAVAILABLE");
            }
        }
        return v;
    }

    public String getOptimizerMode() {
        String opValue = null;

        if (m_sql != null)
            opValue = m_sql.getOptimizerMode();

        if ((opValue == null) || (opValue.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            opValue = msgClass.getString("UNAVAILABLE");
        }

        return opValue;
    }

    /**
     * Both timestamp getters return null when no time interval has been set on the bean.
     */
    public Timestamp getBeginTimestamp()
    {
        Timestamp startTimestamp = null;

        TimeInterval timeInterval = getTimeInterval();
        if (timeInterval != null) {
            startTimestamp = timeInterval.getInterval().getStartTime();
        }
        return startTimestamp;
    }

    public Timestamp getEndTimestamp()
    {
        Timestamp endTimestamp = null;

        TimeInterval timeInterval = getTimeInterval();
        if (timeInterval != null) {
            endTimestamp = timeInterval.getInterval().getEndTime();
        }
        return endTimestamp;
    }

    public boolean getAutoRefreshed() {
        return m_bAutoRefresh;
    }

    protected void setAutoRefreshed(boolean bRefresh) {
        m_bAutoRefresh = bRefresh;
    }

    public void setSqlEntityObject(SqlEntity sqlEntity) {
        m_sql = sqlEntity;
    }

    public SqlEntity getSqlEntityObject() {
        return m_sql;
    }

    public void setCurrentUrl(String url) {
        m_currentUrl = url;
    }

    public String getCurrentUrl() {
        return m_currentUrl;
    }

    public String getStatisticsExisted() {
        return m_bStatisticsExist ? "true" : "false";
    }

    protected void setStatisticsExisted(boolean bStatisticsExist) {
        m_bStatisticsExist = bStatisticsExist;
    }

    public String get8i() {
        return m_b8i ? "true" : "false";
    }

    public String getSWRF() {
        return m_bSWRF ? "true" : "false";
    }

    /**
     * Picks the tab label from feature flag 0 of the stored connection; before the first init
     * there is no connection and the SQL_ASSESSMENT label is used.
     */
    public String getSqlAssessRecommTab() {
        String retValue = null;
        ResourceBundle dbLocalRB = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());

        boolean b = false;
        if (m_connection != null) {
            b = m_connection.isFeatureEnabled(0);
        }
        if (b)
            retValue = dbLocalRB.getString("TUNING_HISTORY");
        else
            retValue = dbLocalRB.getString("SQL_ASSESSMENT");

        return retValue;
    }

    /**
     * Runs the requested stages in a fixed order: SQL text, statistics, explain plan, assessment,
     * recommendation history, profile status. Statistics load whenever STATISTICS_INIT or
     * EXPLAIN_PLAN_INIT is requested, so they are ready before the plan stage runs.
     */
    public void init(EMConnection conn, int initValue) throws Exception {
        // Connection, SWRF flag and version flag are captured only once; a later call with another
        // connection still runs its stages with that connection but leaves these fields unchanged.
        if (m_connection == null) {
            m_connection = conn;
            m_bSWRF = conn.isFeatureEnabled(0);
            m_b8i = !conn.isVersionEqualOrHigher("9");
        }

        if (((initValue & GENERAL_INIT)) > 0) {
            if (!isInitialized(GENERAL_INIT)) {
                initSqlText(conn);
            }
        }

        boolean bExpStmtInit = (((initValue & STATISTICS_INIT)) > 0) | ((initValue & EXPLAIN_PLAN_INIT) > 0);
        if (bExpStmtInit) {
            if (!isInitialized(STATISTICS_INIT)) {
                initStatistics(conn);
            }
        }
        if (((initValue & EXPLAIN_PLAN_INIT)) > 0) {
            if (!isInitialized(EXPLAIN_PLAN_INIT)) {
                initExplainPlan(conn);
            }
        }
        if (((initValue & ASSESSMENT_INIT)) > 0) {
            if (!isInitialized(ASSESSMENT_INIT)) {
                initAssessment(conn);
            }
        }
        // Neither of the last two stages checks or sets an initialized bit, so each request
        // containing these flags fetches the metric again.
        if (((initValue & RECOMM_HIS_INIT)) > 0) {
            initRecommendationHistory(conn);
        }

        if (((initValue & SQL_PROFILE_STAT_INIT)) > 0) {
            initSqlProfileStatus(conn);
        }
    }

    /**
     * Any Throwable raised while reading the text is swallowed and leaves sqlText null, which the
     * static formatter turns into an empty string.
     */
    public String getFormatedSqlText() {
        String sqlText = null;
        try {
            sqlText = getOriginalSqlText();
        } catch (Throwable ex) {
        }
        return getFormatedSqlText(sqlText);
    }

    
    public String getSqlText() {
        if (m_sql == null) {
            return "";
        }
        return m_sql.getSqlText();
    }

    public boolean getSqlTextFound() {
        return m_bSqlTextFound;
    }

    public void setSqlTextFound(boolean bSqlTextFound) {
        m_bSqlTextFound = bSqlTextFound;
    }

    /**
     * Returns "true" only when a non-empty profile name is set on the entity; after
     * initSqlProfileStatus finds no row the name is null and this returns "false".
     */
    public String getSqlProfileFound() {
        String bFound = "false";

        if (m_sql != null) {
            String profileName = m_sql.getSqlProfileName();
            if (profileName != null && profileName.length() > 0) {
                bFound = "true";
            }
        }
        return bFound;
    }

    public String getSqlProfile() {
        String sqlProfileName = null;

        if (m_sql != null)
            sqlProfileName = m_sql.getSqlProfileName();

        if ((sqlProfileName == null) || (sqlProfileName.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            sqlProfileName = msgClass.getString("UNAVAILABLE");
        }

        return sqlProfileName;
    }

    public String getSqlProfileStatus() {
        String sqlProfileStatus = null;

        if (m_sql != null)
            sqlProfileStatus = m_sql.getSqlProfileStatus();

        if ((sqlProfileStatus == null) || (sqlProfileStatus.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            sqlProfileStatus = msgClass.getString("UNAVAILABLE");
        }

        return sqlProfileStatus;
    }

    public String getSqlProfileCategory() {
        String sqlProfileCategory = null;

        if (m_sql != null)
            sqlProfileCategory = m_sql.getSqlProfileCategory();

        if ((sqlProfileCategory == null) || (sqlProfileCategory.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            sqlProfileCategory = msgClass.getString("UNAVAILABLE");
        }

        return sqlProfileCategory;
    }

    /**
     * Public and not final, so a subclass may return different text here; by default it is the
     * entity text or "" when there is no entity.
     */
    public String getOriginalSqlText() {
        return getSqlText();
    }

    /**
     * Assumes m_sql is set and that its problem list is not null; the list is filled by the
     * assessment stage.
     */
    public String getSqlProblemsExist() {
        if (m_sql.getSqlProblems().size() == 0) {
            return "false";
        }
        return "true";
    }

    /**
     * Built lazily around the current entity and cached; a later setSqlEntityObject does not
     * rebuild it.
     */
    public SqlProblemsUIDataSource getProblemsUIDataSource() {
        if (m_sqlProblemUIDS == null) {
            m_sqlProblemUIDS = new SqlProblemsUIDataSource(m_sql);
            m_sqlProblemUIDS.setLocale(getLocale());
            m_sqlProblemUIDS.setContextPath(getContextPath());
        }
        return m_sqlProblemUIDS;
    }

    /**
     * Always two fraction digits with at least one integer digit, for example 3.14159 becomes
     * "3.14" and 0.5 becomes "0.50"; the separator follows the default locale, not the page
     * locale.
     */
    private String formatDoubleValue(double dValue) {
        return new DecimalFormat("#0.00").format(dValue);
    }

    public String getElapsedTimeInSecPerExec() {
        String elapsedTimInSecPerExec = null;
        if (m_sql != null) {
            elapsedTimInSecPerExec = formatDoubleValue(m_sql.getElapsedTimeInSecPerExec());
        }
        return elapsedTimInSecPerExec;
    }

    public String getCpuTimeInSecPerExec() {
        String cpuTimeInSecPerExec = null;
        if (m_sql != null) {
            cpuTimeInSecPerExec = formatDoubleValue(m_sql.getCpuTimeInSecPerExec());
        }
        return cpuTimeInSecPerExec;
    }

    public String getWaitRatio() {
        String waitRatio = null;
        if (m_sql != null) {
            waitRatio = formatDoubleValue(m_sql.getWaitRatio());
        }
        return waitRatio;
    }
    
    /**
     * True only when every bit of the mask is set: with m_currentInit = 5 (GENERAL and
     * STATISTICS), isInitialized(3) computes 5 & 3 = 1, which is not 3, so it returns false.
     */
    public final boolean isInitialized(int mask) {
        return (m_currentInit & mask) == mask;
    }
    
    protected final void setInitialized(int mask) {
        m_currentInit |= mask;
    }
    
    /**
     * Clears only the given bits, so the next init call with those flags runs those stages again.
     */
    public final void resetInitialized(int mask) {
        m_currentInit &= ~mask;
    }

    /**
     * Rebuilds the plan tree on every call and refreshes the cached root; the returned marker is
     * null only if no node has ever been built.
     */
    public String getNodeValue() {
        m_rootNode = getExplainPlanSteps();
        return m_nodeValue;
    }

    public String getErrorMessage() {
        return m_errMsg;
    }

	
    /**
     * Ten header entries; getColumnFormatData returns a list of the same length and order, and the
     * two must stay aligned by index when a column is added or moved.
     */
    public DataObjectList getColumnHeaderData() {
        GenDataObjectList columnHeaderDataList = new GenDataObjectList(false);
        ResourceBundle dbLocalRB = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());

        DictionaryData column1 = new DictionaryData();
        column1.put("text", dbLocalRB.getString("XP_OBJECTNAME"));
        columnHeaderDataList.addItem(column1);
        DictionaryData column2 = new DictionaryData();
        column2.put("text", dbLocalRB.getString("XP_OBJECTTYPE"));
        columnHeaderDataList.addItem(column2);
        DictionaryData column3 = new DictionaryData();
        column3.put("text", dbLocalRB.getString("XP_EXE_ORDER"));
        columnHeaderDataList.addItem(column3);
        DictionaryData column4 = new DictionaryData();
        column4.put("text", dbLocalRB.getString("XP_CARDINALITY"));
        columnHeaderDataList.addItem(column4);
        DictionaryData column5 = new DictionaryData();
        column5.put("text", dbLocalRB.getString("XP_KBYTES"));
        columnHeaderDataList.addItem(column5);
        DictionaryData column6 = new DictionaryData();
        column6.put("text", dbLocalRB.getString("XP_COST"));
        columnHeaderDataList.addItem(column6);
        DictionaryData column7 = new DictionaryData();
        column7.put("text", dbLocalRB.getString("XP_TIME"));
        columnHeaderDataList.addItem(column7);
        DictionaryData column8 = new DictionaryData();
        column8.put("text", dbLocalRB.getString("XP_CPU_COST"));
        columnHeaderDataList.addItem(column8);
        DictionaryData column9 = new DictionaryData();
        column9.put("text", dbLocalRB.getString("XP_IO_COST"));
        columnHeaderDataList.addItem(column9);
        DictionaryData column10 = new DictionaryData();
        column10.put("text", dbLocalRB.getString("XP_OBJECTNODE"));
        columnHeaderDataList.addItem(column10);

        return columnHeaderDataList;
    }

    /**
     * Text format for the object name, object type and object node columns, number format for the
     * seven numeric columns in between.
     */
    public DataObjectList getColumnFormatData() {
        GenDataObjectList columnFormatDataList = new GenDataObjectList(false);

        DictionaryData column1 = new DictionaryData();
        column1.put("columnDataFormat", "textFormat");
        columnFormatDataList.addItem(column1);
        DictionaryData column2 = new DictionaryData();
        column2.put("columnDataFormat", "textFormat");
        columnFormatDataList.addItem(column2);
        DictionaryData column3 = new DictionaryData();
        column3.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column3);
        DictionaryData column4 = new DictionaryData();
        column4.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column4);
        DictionaryData column5 = new DictionaryData();
        column5.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column5);
        DictionaryData column6 = new DictionaryData();
        column6.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column6);
        DictionaryData column7 = new DictionaryData();
        column7.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column7);
        DictionaryData column8 = new DictionaryData();
        column8.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column8);
        DictionaryData column9 = new DictionaryData();
        column9.put("columnDataFormat", "numberFormat");
        columnFormatDataList.addItem(column9);
        DictionaryData column10 = new DictionaryData();
        column10.put("columnDataFormat", "textFormat");
        columnFormatDataList.addItem(column10);

        return columnFormatDataList;
    }

	public String getStatisticsChartType()
	{
		return m_chartType;
	}

	public void setStatisticsChartType(String sChartType)
	{
		m_chartType = sChartType;
	}

    /**
     * Builds the tree on first use only; it stays null while the entity has no plan, so each call
     * retries until a plan appears.
     */
    public DataObject getTreeData() {
        if (m_rootNode == null)
            m_rootNode = getExplainPlanSteps();
        return m_rootNode;
    }

    /**
     * Null text gives an empty string; otherwise the text goes through
     * SqlPresentationUtils.format.
     */
    public static String getFormatedSqlText(String sqlText) {
        String formatted = "";
        if (sqlText != null) {
            formatted = SqlPresentationUtils.format(sqlText);
        }

        
        return formatted;
    }

    public SqlRecomHistTableUIDS getSqlRecomHistTableUIDS() {
        return m_recomHistTUIDS;
    }

    /**
     * The three profile actions return null on success or the database error message on failure.
     */
    public String enableSqlProfile(EMConnection conn) {
        return actionOnSqlProfile(conn, ENABLE_SQL_PROFILE);
    }

    public String disableSqlProfile(EMConnection conn) {
        return actionOnSqlProfile(conn, DISABLE_SQL_PROFILE);
    }

    public String dropSqlProfile(EMConnection conn) {
        return actionOnSqlProfile(conn, DROP_SQL_PROFILE);
    }

    protected abstract void initSqlText(EMConnection conn) throws Exception;

    protected abstract void initExplainPlan(EMConnection conn) throws Exception;

    /**
     * The command type is turned into a command name by the connection; only the exact names
     * SELECT, INSERT, DELETE and UPDATE count, so any other name, including null, gives false. A
     * SQLException from the lookup reaches the caller.
     */
    public static boolean canHaveExecutionPlan(EMConnection conn, int command_type) throws SQLException {
        boolean canHaveExecutionPlan = true;
        String sql_command = conn.getSqlType(command_type);
        if ("SELECT".equals(sql_command) || "INSERT".equals(sql_command) || "DELETE".equals(sql_command)
                || "UPDATE".equals(sql_command)) {
            canHaveExecutionPlan = true;
        } else {
            canHaveExecutionPlan = false;
        }
        return canHaveExecutionPlan;
    }

    /**
     * A loaded plan makes the SQL tunable at once; without one the command type decides, and a
     * SQLException during that check leaves the result "false".
     */
    public String getSqlTunable() {
        boolean tunable = false;
        if (this.m_sql != null) {
            SqlEntity myEntity = m_sql;
            if (myEntity.getPlan() != null) {
                tunable = true;
            } else {
                try {
                    int command_type = myEntity.getCommandType();
                    tunable = canHaveExecutionPlan(m_connection, command_type);
                } catch (SQLException sqle) {
                }
            }
        }
        return tunable ? "true" : "false";
    }

    /**
     * Clears the entity's statistics before reloading and marks the stage done even when the
     * metric returned nothing, so a failed lookup is not retried until resetInitialized clears the
     * bit.
     */
    protected void initStatistics(EMConnection conn) throws Exception {
        m_sql.resetStatistics();
        initStatistics(conn, m_sql);
        setInitialized(STATISTICS_INIT);
    }

    /**
     * Only the program name decides this flag, while getProgramNameAndLineNumber needs both owner
     * and name, so the flag can be "true" while that text is NOT_APPLICABLE.
     */
    public String getProgramNameAndLineNumberExisted() {
        String bProgNameExists = "false";

        if (m_sql != null) {
            String progName = m_sql.getProgramName();
            if ((progName != null) && (progName.length() > 0)) {
                bProgNameExists = "true";
            }
        }

        return bProgNameExists;
    }

    public String getProgramNameAndLineNumber() {
        String result = null;
        if (m_sql != null) {
            String progName = m_sql.getProgramName();
            String progOwner = m_sql.getProgramOwner();
            if ((progOwner != null) && (progOwner.length() > 0)) {
                if ((progName != null) && (progName.length() > 0)) {
                    StringBuffer sb = new StringBuffer(progOwner);
                    sb.append('.').append(progName).append(" (").append(m_sql.getProgramLineNum()).append(")");
                    result = sb.toString();
                }
            }
        }
        if ((result == null) || (result.length() == 0)) {
            ResourceBundle msgClass = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());
            result = msgClass.getString("NOT_APPLICABLE");
        }

        return result;
    }

    /**
     * Links only package bodies, procedures and functions; "PACKAGE BODY" is passed on as
     * PACKAGE_BODY, and any other type, or a null owner, name or type, gives null.
     */
    public String getProgramURL() {
        String url = null;

        if (m_sql != null) {
            String progOwner = m_sql.getProgramOwner();
            String progName = m_sql.getProgramName();
            String progType = m_sql.getProgramType();

            if (progOwner != null && progName != null && progType != null) {
                String objectType = null;
                if ("PACKAGE BODY".equals(progType))
                    objectType = "PACKAGE_BODY";
                else if ("PROCEDURE".equals(progType))
                    objectType = "PROCEDURE";
                else if ("FUNCTION".equals(progType))
                    objectType = "FUNCTION";
                else
                    objectType = null;

                if (objectType != null) {
                    url = LinkingUtil.getObjectURL("view", progOwner, progName, objectType, getContextPath(),
                            getCurrentUrl(), getTargetName(), getTargetType());
                }
            }
        }

        return url;
    }

    /**
     * Checks run in order: an exact "TABLE ACCESS" links a table, then any operation containing
     * INDEX links an index, then any containing VIEW links a view. Other operations get no link.
     */
    protected String getObjectURL(String objectOwner, String objectName, String operation, String parentURL) {
        String url = null;

        String objectType = null;
        if ("TABLE ACCESS".equals(operation)) {
            objectType = "TABLE";
        } else if (operation.indexOf("INDEX") != -1) {
            objectType = "INDEX";
        } else if (operation.indexOf("VIEW") != -1) {
            if ("SYS".equals(objectOwner) && objectName.startsWith("VW_NSO_")) {
                // system-generated views get no link
            } else {
                objectType = "VIEW";
            }
        }

        if (objectType != null) {
            url = LinkingUtil.getObjectURL("view", objectOwner, objectName, objectType, getContextPath(), getCurrentUrl(),
                    getTargetName(), getTargetType());
        }

        return url;
    }

    /**
     * Makes sure text, statistics and plan are loaded first; the nested init skips stages whose
     * bits are already set, then the problems are rebuilt from scratch.
     */
    protected void initAssessment(EMConnection conn) throws Exception {
        init(conn, GENERAL_INIT | STATISTICS_INIT | EXPLAIN_PLAN_INIT);
        assessment(m_sql);
        setInitialized(ASSESSMENT_INIT);
    }

    /**
     * Loads the history metric keyed by the SQL signature, wraps the rows in a new table data
     * source and replaces the table bean, so any earlier table state is discarded.
     */
    protected void initRecommendationHistory(EMConnection conn) throws Exception {

        init(conn, GENERAL_INIT);


        String sig = m_sql.getSignature();

        MetricResult recomHistDS = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(),
                SQL_RECOM_HIST_METRIC_NAME, sig );

        if (recomHistDS != null)
            m_tuningResults = (ArrayList) recomHistDS.getDataObject();

        if (m_tuningResults == null)
            m_tuningResults = new ArrayList();

        SqlRecomHistTwoDDS rds = new SqlRecomHistTwoDDS(m_tuningResults);
        rds.setLocale(getLocale());
        m_recomHistTUIDS = new SqlRecomHistTableUIDS(rds);
        m_recomHistTUIDS.setSqlobject(this);
    }

    /**
     * Profile fields are cleared before the lookup, so when the SQL id is empty or the metric has
     * no row the getters show UNAVAILABLE rather than values from an earlier request. Only the
     * first row of the metric is read.
     */
    protected void initSqlProfileStatus(EMConnection conn) throws Exception {
        init(conn, GENERAL_INIT | STATISTICS_INIT);
        resetSqlProfile(m_sql);

        String sqlId = m_sql.getSqlId();
        if (sqlId != null && sqlId.length() > 0) {
            MetricResult sqlProfileStatusDS = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(),
                    SQL_PROFILE_STATUS_METRIC_NAME, sqlId);
            if (sqlProfileStatusDS != null) {
                Vector vect = sqlProfileStatusDS.getValueRows();
                if (vect != null && vect.size() > 0) {
                    ValueRow row = (ValueRow) vect.elementAt(0);
                    if (row != null) {
                        m_sql.setSqlProfileName(row.getValue("sqlProfileName"));
                        m_sql.setSqlProfileStatus(row.getValue("sqlProfileStatus"));
                        m_sql.setSqlProfileCategory(row.getValue("sqlProfileCategory"));
                    }
                }
            }
        }
    }

    private void resetSqlProfile(SqlEntity sql) {
        sql.setSqlProfileName(null);
        sql.setSqlProfileStatus(null);
        sql.setSqlProfileCategory(null);
    }

    /**
     * Always throws a plain Exception with no message.
     */
    public void doGetData() throws Exception {
        throw new Exception();
    }

    public void setSqlIdForURL(String sqlId) {
        m_sqlId = sqlId;
    }

    public String getSqlIdForURL() {
        return m_sqlId;
    }

    public void setPlanHashValueForURL(String plan_hash) {
        m_planHashValue = plan_hash;
    }

    public String getPlanHashValueForURL() {
        return m_planHashValue;
    }

    public void setHashValueForURL(String h) {
        m_hashValue = h;
    }

    public String getHashValueForURL() {
        return m_hashValue;
    }

    public void setSqlAddressForURL(String addr) {
        m_sqlAddress = addr;
    }

    public String getSqlAddressForURL() {
        return m_sqlAddress;
    }

    public void setChildNumberForURL(String child) {
        m_childNumber = child;
    }

    public String getChildNumberForURL() {
        return m_childNumber;
    }

    public boolean isAttrInited() {
        return m_attrInited;
    }

    public void setAttrInited(boolean attrInited) {
        m_attrInited = attrInited;
    }

    /**
     * Rebuilds the problem list in two evaluator passes: classes 2 and 3 run on every entity, and
     * the second set runs only when a plan exists. Without a plan the second pass runs with no
     * problem classes registered.
     */
    private void assessment(SqlEntity sql) {
        sql.removeAllSqlProblems();
        {
            SqlEvaluator eval = new SqlEvaluator();
            eval.addProblemClass(new SqlProblemClass(2));
            eval.addProblemClass(new SqlProblemClass(3));
            for (Iterator it = eval.evaluate(sql).iterator(); it.hasNext();) {
                SqlProblem prob = (SqlProblem) it.next();
                sql.addSqlProblem(prob);
            }
            eval.removeAllProblemClasses();
            // plan-based problem classes only apply when an execution plan exists
            if (sql.getPlan() != null) {
                eval.addProblemClass(new SqlProblemClass(4));
                eval.addProblemClass(new SqlProblemClass(5));
                eval.addProblemClass(new SqlProblemClass(6));
                eval.addProblemClass(new SqlProblemClass(7));
                eval.addProblemClass(new SqlProblemClass(8));
                eval.addProblemClass(new SqlProblemClass(10));
            }
            for (Iterator it = eval.evaluate(sql).iterator(); it.hasNext();) {
                SqlProblem prob = (SqlProblem) it.next();
                sql.addSqlProblem(prob);
            }
        }
    }

    /**
     * The root node is marked selected and expanded, its subtree is attached depth-first, and a
     * counter starting at 0 then numbers every node in execution order.
     */
    private DataObject getExplainPlanSteps() {
        SqlPlanStepEntity root = m_sql.getPlan();
        DictionaryData rootDD = null;
        if (root != null) {
            rootDD = createNode(root, "expanded", true);
            addChildToParent(rootDD, root.getChildren());
            int[] count = new int[1];
            count[0] = 0;
            setExecutionOrders(rootDD, count);
        }
        return rootDD;
	}
	
	/**
	 * createNode always stores an empty "nodes" list, so the lookup returns that list and each
	 * child is appended to it in input order; children with their own children are expanded and
	 * filled recursively before the next sibling.
	 */
	private void addChildToParent(DictionaryData parent, ArrayList children) { 
        if (children == null || children.size() == 0) {
			return;
		}

        GenDataObjectList nodeList = (GenDataObjectList) parent.selectValue(null, "nodes");
        if (nodeList == null) {
            nodeList = new GenDataObjectList(false);
        }

        int numChild = children.size();
        for (int i = 0; i < numChild; i++) {
            SqlPlanStepEntity child = (SqlPlanStepEntity) children.get(i);
            DictionaryData childDD = null;

            if (child.getChildren().size() > 0) {
                childDD = createNode(child, "expanded", false);
                addChildToParent(childDD, child.getChildren());
            } else
                childDD = createNode(child, "no", false);

            nodeList.addItem(childDD);
        }
    }

    // post-order numbering: children execute before their parent
    private void setExecutionOrders(DictionaryData rootNode, int[] count) {
        // Example: a root with children C and E, where C has one child D, gives D=1, C=2, E=3 and
        // root=4; a lone root with no children gets 1.
        GenDataObjectList nodeList = (GenDataObjectList) rootNode.selectValue(null, "nodes");
        if (nodeList == null || nodeList.getMax() == 0) {
            count[0]++;
            rootNode.put("xp_order", String.valueOf(count[0]));
        } else {
            for (int i = 0; i < nodeList.getMax(); i++)
                setExecutionOrders((DictionaryData) nodeList.getItem(i), count);
            count[0]++;
            rootNode.put("xp_order", String.valueOf(count[0]));
        }

    }

    /**
     * Negative cost, time, CPU cost, IO cost, cardinality or byte values are stored as empty
     * strings, so a value of -1 shows as a blank cell. The selected flag goes into "disabled", so
     * only the root built by getExplainPlanSteps has it true.
     */
    private DictionaryData createNode(SqlPlanStepEntity child, String expandable, boolean selected) {
        DictionaryData childDD = new DictionaryData();
        if (child.getCost() >= 0)
            childDD.put("xp_cost", String.valueOf(child.getCost()));
        else
            childDD.put("xp_cost", "");
        if (child.getTime() >= 0)
            childDD.put("xp_time", String.valueOf(child.getTime()));
        else
            childDD.put("xp_time", "");
        if (child.getCpuCost() >= 0)
            childDD.put("xp_cpu_cost", String.valueOf(child.getCpuCost()));
        else
            childDD.put("xp_cpu_cost", "");
        if (child.getIoCost() >= 0)
            childDD.put("xp_io_cost", String.valueOf(child.getIoCost()));
        else
            childDD.put("xp_io_cost", "");
        if (child.getCardinality() >= 0)
            childDD.put("xp_cadinality", String.valueOf(child.getCardinality()));
        else
            childDD.put("xp_cadinality", "");
        // Bytes are stored as kilobytes, for example 1536 becomes "1.5".
        if (child.getBytes() >= 0)
            childDD.put("xp_bytes", String.valueOf(getKBytes(child.getBytes())));
        else
            childDD.put("xp_bytes", "");
        String objectType = child.getObjectType();
        if (objectType == null) {
            objectType = "";
        }
        childDD.put("xp_object_type", objectType);
        String objectNode = child.getObjectNode();
        if (objectNode == null) {
            objectNode = "";
        }
        childDD.put("xp_object_node", objectNode);
        childDD.put("xp_object", getObjectName(child));
        childDD.put("text", getOperation(child));
        childDD.put("expandable", expandable);
        childDD.put("nodes", new GenDataObjectList(false));
        childDD.put("disabled", new Boolean(selected));
        String operation = child.getOperation();
        // A link is stored only when getObjectURL maps the operation to a table, index or view;
        // otherwise the node has no "objURL" key.
        String url = getObjectURL(child.getObjectOwner(), child.getObjectName(), operation, m_currentUrl);
        if (url != null) {
            childDD.put("objURL", url);
        }
        m_nodeValue = "okNode";
        return childDD;
    }

    /**
     * Divides by 1024 and keeps up to three fraction digits with the default locale's grouping,
     * for example 1000 bytes give "0.977" and 2097152 bytes give "2,048".
     */
    private String getKBytes(long bytes) {
        double d = (double) bytes / 1024;
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(3);
        return df.format(d);
    }

    /**
     * Joins operation and options with one space, for example "INDEX" and "RANGE SCAN" give "INDEX
     * RANGE SCAN"; empty options leave the operation alone.
     */
    private String getOperation(SqlPlanStepEntity step) {
        String operation = step.getOperation();
        String opt = step.getOptions();
        StringBuffer sb = new StringBuffer(operation);
        if (opt != null && opt.length() > 0) {
            sb.append(' ');
            sb.append(opt);
        }
        return sb.toString();
    }

    /**
     * Gives "OWNER.NAME" only when the step has an object name, and an empty string otherwise.
     */
    private String getObjectName(SqlPlanStepEntity child) {
        String name = "";
        String objectName = child.getObjectName();
        if (objectName != null && objectName.length() > 0) {
            StringBuffer sb = new StringBuffer(child.getObjectOwner());
            sb.append('.');
            sb.append(objectName);
            name = sb.toString();
        }
        return name;
    }

    /**
     * Statistics count as present only when the SESSION_CURSOR_STATS metric, requested with the
     * entity itself as key, returns a non-null data object.
     */
    private void initStatistics(EMConnection conn, SqlEntity sqlEntity) throws Exception {
        String key = getTargetName();
        String targetType = getTargetType();

        setStatisticsExisted(false);

        conn.isFeatureEnabled(0);


        MetricResult rs = DBUtil.getMetricResult(getServletRequest(), key, targetType,
                "SESSION_CURSOR_STATS", sqlEntity);

        if (rs != null && (SqlEntity) rs.getDataObject() != null) {
            setStatisticsExisted(true);
        }
    }

    /**
     * Binds the profile name as the first parameter; the alter call also binds attribute STATUS
     * and value ENABLED or DISABLED. A SQLException is logged and its message returned, and the
     * statement is closed in every case.
     */
    private String actionOnSqlProfile(EMConnection conn, int operation) {
        OracleCallableStatement stmt = null;
        String errorMsg = null;

        try {
            String sql;

            if (operation == DROP_SQL_PROFILE) {
                sql = "begin dbms_sqltune.drop_sql_profile(:1); end;";
            } else {
                sql = "begin dbms_sqltune.alter_sql_profile(:1, :2, :3); end;";
            }

            stmt = (OracleCallableStatement) conn.prepareCall(sql);

            stmt.setString(1, getSqlProfile());

            if (operation != DROP_SQL_PROFILE) {
                stmt.setString(2, "STATUS");
                if (operation == ENABLE_SQL_PROFILE) {
                    stmt.setString(3, "ENABLED");
                } else {
                    stmt.setString(3, "DISABLED");
                }
            }

            stmt.execute();
        } catch (SQLException sqle) {
            s_log.error(sqle, sqle);
            errorMsg = sqle.getMessage();
        } finally {
            JDBCUtil.close(stmt);
        }

        return errorMsg;
    }

    public void setBreadCrumbs(HashMap hashMap) {
        m_breadCrumbs = hashMap;
    }

    public HashMap getBreadCrumbs() {
        return m_breadCrumbs;
    }

	
    /**
     * Lazily filled caches for the message bundle classes, loaded once through classForName by the
     * ternary expressions in the getters.
     */
    static Class dbMsgClass;
    static Class sdkUiMsgClass;
    static Class sqlMsgClass;

    /**
     * A missing class becomes a NoClassDefFoundError carrying the original message, so callers
     * need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
