/*
 * Backs a multi-page wizard that sets up and runs the database's Segment Advisor on chosen
 * tablespaces or schema objects, and reports the state of the SYS-owned AUTO_SPACE_ADVISOR_JOB.
 * The chosen scope (tablespaces, schema objects, related segments or one object) is flattened into
 * parallel type and attribute arrays. generateAnalysisShowSQL turns these arrays into one PL/SQL
 * block in m_showSql, and createShrinkAdvisorTasksAndObjects executes that block and reads the new
 * task id through its single out-bind. Validation methods check names and options against the
 * advisor and scheduler dictionary views, while other getters query those views to fill display
 * fields. The task name comes from getJobName, which generates and keeps one on first use, and
 * several getters depend on earlier calls: setLocale fills the bundle used for headers, and
 * getAutoJobInfo sets the status that getDisableConfigure reads before getEnableConfigure returns
 * its stored result.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentAttrs;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBObjUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ShrinkAdvBean extends DBJobObject implements ShrinkAdvConstants {

    /**
     * Shared logger for the "em.jobs" category; the catch blocks that swallow a database error
     * write its message here at warn or error level.
     */
    private static final Category s_log = Category.getInstance("em.jobs");

    /**
     * Default wizard length; when m_numSteps is set one lower, to 3, getIndexTrain shifts the
     * train index by one and getShowScope hides the scope step.
     */
    private static int NUM_STEPS_IN_WIZARD = 4;

    private static String S_ADVISOR_NAME = "Object Space Growth Trend";

    /**
     * Created lazily by getSqlDateFormat and then reused for the lifetime of the bean.
     */
    private SimpleDateFormat m_sqlDateFormat = null;

    private int m_numSteps = NUM_STEPS_IN_WIZARD;

    /**
     * Only assigned in setLocale, so setPageHeader, getAutomaticRecomDesc and getTimeLimitDisplay
     * need setLocale to have run first; getMessage loads its own bundle instead.
     */
    private ResourceBundle m_resources;

    /**
     * Holds "tablespace" or "schema"; getTrainObjectHeader treats any value other than
     * "tablespace" as the schema scope.
     */
    private String m_launchType = "tablespace";

    /**
     * Only the value "getRecommendationsShrink" is reported as YES by getAutomaticRecomDesc, so
     * the default reads as NO.
     */
    private String m_automaticRecom = "getRecommendations";

    /**
     * Either "timeLimitUnlimited" or "timeLimitLimited"; only the limited value makes
     * validateOptions require m_timeLimit and makes generateAnalysisShowSQL emit a TIME_LIMIT
     * parameter.
     */
    private String m_timeLimitBounds = "timeLimitUnlimited";

    /**
     * Minutes as typed by the user; generateAnalysisShowSQL multiplies it by 60 before writing it
     * into the block.
     */
    private String m_timeLimit;

    /**
     * Kept as text; setTaskParamDefaults may replace it with the default advisor's DAYS_TO_EXPIRE
     * value.
     */
    private String m_numDaysToRetain = "30";

    /**
     * The four selection fields below are tried in a fixed order by
     * generateCreateTargetObjectShowSQL (tablespaces, schema objects, related segments, then the
     * single object), and only the first non-null one supplies the task objects.
     */
    private ShrinkAdvSchemaObjectsBean m_selectedSchema = null;

    private ShrinkAdvTablespaceBean m_selectedTablespace = null;

    private ArrayList m_selectedRelatedSegments = null;

    private ShrinkAdvRecommendationsBean m_recommendationsBean = null;

    private String m_selectedObject = null;

    private String m_selectedObjectType = null;

    private String m_selectedSchemaName = null;

    /**
     * m_attr1, m_attr2, m_attr3 and m_objectTypes are parallel arrays: entry i of each becomes the
     * string arguments of one dbms_advisor.create_object call, so all four must have the same
     * length.
     */
    private String m_attr1[] = null;

    private String m_attr2[] = null;

    private String m_attr3[] = null;

    private String m_objectTypes[] = null;

    private String m_searchType;

    private String m_searchSchema;

    private String m_searchObjectName;

    private String m_searchPartitionName;

    private String m_searchSubPartitionName;

    private String m_searchTablespace;

    private String m_searchSize;

    private String m_lovCallingPage;

    private String m_pageHeader;

    private boolean m_drillDown = false;

    /**
     * Must be set through setPageInfo before getRepositoryConnection() is called, because that
     * method takes the servlet context and request from it.
     */
    private PageInfo m_pageInfo = null;

    /**
     * Maps a page name to the resource key of its header pattern; filled once by the static block
     * and read by setPageHeader.
     */
    private static final HashMap s_pageHeaders = new HashMap();

    /**
     * Stays unchanged when task creation fails, because createShrinkAdvisorTasksAndObjects only
     * assigns it after the block has executed.
     */
    private String m_taskId; // id returned by dbms_advisor.create_task

    /**
     * These task details are cleared and refilled by setTaskParams from the advisor views; the two
     * dates also feed the formatted date getters and getTaskRunningTime.
     */
    Date m_taskstartdate = null;

    Date m_taskenddate = null;

    String m_taskerror = null;

    String m_taskowner = null;

    String m_recommendation_count = null;

    String m_taskstatus = null;

    String m_taskscope = null;

    String m_tasktimelimit = null;

    private String m_cancelURL;

    private boolean m_launchedAdvisorCentral = false;

    private boolean m_launchInSchemaList = false;

    private boolean m_launchInTablespaceList = false;

    /**
     * Holds the last block built by generateAnalysisShowSQL; the same text is executed by
     * createShrinkAdvisorTasksAndObjects and shown by getCreateTaskAndObjectsSQLDesc, so it is
     * empty until a generation has run.
     */
    private StringBuffer m_showSql = new StringBuffer();

    private boolean m_optionsHideShow = false;

    /**
     * Localized status text set by getAutoJobInfo; getDisableConfigure compares it with the
     * NOT_AVAILABLE message, so that method depends on getAutoJobInfo having run first.
     */
    private String m_autoTaskStatus;

    private String m_retentionPeriod;

    private String m_lastRunDate;

    private String m_lastRunStatus;

    private String m_lastRunDuration;

    private String m_autoJobCount;

    private String m_nextRunDate;

    private String m_nextRunWindow;

    private String m_autoTaskScheduleType;

    /**
     * Cache for getLastAutoTaskId; getSegsProcessedLastRun clears and reloads it.
     */
    private String m_lastAutoTaskId;

    /**
     * Written only by getDisableConfigure, so getEnableConfigure reflects the last call to that
     * getter and reads true before it has ever run.
     */
    private boolean m_disableConfigure;

    private int m_selectedTab = 0; //default selected tab.

    private String m_viewTask = "all"; //view all recommendations

    // populate the hashmaps with appropriate page headers
    static {
        // Keys are entries of DBJobParams.pageNames; several pages share one header key, for
        // example three recommendation-detail pages all map to RECOMMENDATION_DETAIL_HDR, which
        // setPageHeader fills with the search tablespace.
        s_pageHeaders.put(DBJobParams.pageNames[101], "START_HEADER_BC");
        s_pageHeaders.put(DBJobParams.pageNames[102], "SELECT_OBJECTS_TABLESPACES_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[107], "SELECT_OBJECTS_TABLESPACES_ADD_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[104], "SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[108], "SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[112], "SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[109], "SCHEDULE_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[110], "RECOMMENDATION_DETAIL_HDR");

        s_pageHeaders.put(DBJobParams.pageNames[111], "RECOMMENDATIONS_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[106], "REVIEW_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[113], "SHOW_SQL_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[114], "SCHEDULE_SHRINK_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[115], "SHOW_SHRINK_SQL_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[117], "RECOMMENDATION_DETAIL_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[118], "ALL_RECOMMENDATIONS_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[119], "CONFIG_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[120], "RECOMMENDATION_DETAIL_HDR");
        s_pageHeaders.put(DBJobParams.pageNames[121], "RECOMMENDATIONS_AUTO_JOB_LAST_RUN");
        s_pageHeaders.put(DBJobParams.pageNames[116], "SHRINK_OPT_HEADER");
        s_pageHeaders.put(DBJobParams.pageNames[123], "CHAINED_ROW_ANALYSIS");


    }

    /**
     * Returns false only when the target user name equals SYS, compared case-insensitively; a null
     * user name counts as lacking SYS privileges. getDisableConfigure combines this with
     * getHasAlterJobPrivs.
     */
    public boolean getNotHaveSysPrivs() {
        if (getTargetUserName() != null) {
            if (getTargetUserName().equalsIgnoreCase("SYS")) {
                return false;
            }
        }
        return true;
    }

    /**
     * To override in order to set the private Resource Bundle
     * 
     * @param locale
     */
    public void setLocale(Locale locale) {
        super.setLocale(locale);
        // The message bundle class is resolved once through the lazily cached shrinkAdvMsgClass
        // and loaded for the given locale; the result backs every m_resources lookup.
        m_resources = ResourceBundle.getBundle(
                (shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : shrinkAdvMsgClass).getName(),
                locale);

    }

    public int getCurrentStep() {
        // The page sequence is one-based, so the first page gives step 0; getIndexTrain builds on
        // this value.
        return getPageSequence() - 1;
    }

    public String getTaskId() {
        return m_taskId;
    }

    public void setTaskId(String id) {
        m_taskId = id;
    }

    /**
     * @return Returns the selectedTab.
     */
    public int getSelectedTab() {
        return m_selectedTab;
    }

    /**
     * @param selectedTab
     *            The selectedTab to set.
     */
    public void setSelectedTab(int selectedTab) {
        m_selectedTab = selectedTab;
    }

    /**
     * @return Returns the viewTask.
     */
    public String getViewTask() {
        return m_viewTask;
    }

    /**
     * @param viewTask
     *            The viewTask to set.
     */
    public void setViewTask(String viewTask) {
        m_viewTask = viewTask;
    }

    /**
     * @return the recommendations tip text for the current viewTask.
     */
    public String getRecommendationTbInfo() {
        // Any view other than "all" is treated as the last automatic run, so only "all" selects
        // the all-recommendations text.
        if (m_viewTask.equals("all")) {
            return getMessage("ALL_RECOMMENDATIONS_INFO_TB");
        }
        return getMessage("AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB");
    }

    /**
     * @return the recommendations info text for the current viewTask.
     */
    public String getRecommendationInfo() {
        if (m_viewTask.equals("all")) {
            return getMessage("ALL_RECOMMENDATIONS_INFO");
        }
        return getMessage("AUTO_LAST_RUN_RECOMMENDATIONS_INFO");
    }

    public String getCancelURL() {
        return m_cancelURL;
    }

    public void setCancelURL(String url) {
        m_cancelURL = url;
    }

    public boolean getDrillDown() {
        return m_drillDown;
    }

    public void setDrillDown(boolean drilldown) {
        m_drillDown = drilldown;
    }

    public void setLaunchedAdvisorCentral(boolean launmchedAdvisor) {
        m_launchedAdvisorCentral = launmchedAdvisor;
    }

    public boolean getLaunchedAdvisorCentral() {
        return m_launchedAdvisorCentral;
    }

    public boolean getNotLaunchedAdvisorCentral() {
        return !m_launchedAdvisorCentral;
    }

    public void setPageHeader(String pageName) {
        // pageName must be a key of s_pageHeaders; an unknown page yields a null resource key, and
        // the bundle lookup below cannot succeed with it.
        String resourceId = (String) s_pageHeaders.get(pageName);
        Object args[] = new String[1];
        // The single {0} argument depends on the page: the recommendations page shows the job
        // name, the three recommendation-detail pages show the search tablespace, and every other
        // page shows the target name.
        if (pageName.equals(DBJobParams.pageNames[111])) {
            args[0] = getJobName();
        }
        else if (pageName.equals(DBJobParams.pageNames[110]) || pageName.equals(DBJobParams.pageNames[120]) || pageName.equals(DBJobParams.pageNames[117])) {
            args[0] = getSearchTablespace();
        }
        else {
            args[0] = getTargetName();
        }
        MessageFormat mf = new MessageFormat(m_resources.getString(resourceId));
        m_pageHeader = mf.format(args);
    }

    public void setPageHeaderString(String resourceId) {
        m_pageHeader = getMessage(resourceId);
    }

    public TableUIDataSource getSelectedTablespaces() {
        // Returns an empty table data source carrying the tablespace descriptor's column types and
        // names; no rows are added here.
        DBObjectsMCWInfo mcw = DBObjectDescriptors.s_tablespaceDesc.getMCWInfo();

        TableUIDataSourceImpl tds = new TableUIDataSourceImpl(mcw.getColumnTypes());
        tds.setColumnNames(mcw.getColumnNames());
        return tds;
    }

    public String getPageHeader() {
        return m_pageHeader;
    }

    public String getTitle() {
        // Wraps the current page header in the SDK's TITLE pattern; this bundle is loaded without
        // a locale argument, so it follows the JVM default locale rather than getLocale().
        Object args[] = new Object[1];
        args[0] = getPageHeader();
        MessageFormat mf = new MessageFormat(ResourceBundle.getBundle(
                (sdkUIMsgClass == null ? (sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName()).getString(
                "TITLE"));
        return mf.format(args);
    }

    public String getLaunchType() {
        return m_launchType;
    }

    public void setLaunchType(String m_targetsType) {
        this.m_launchType = m_targetsType;
    }

    public String getAutomaticRecom() {
        return m_automaticRecom;
    }

    public void setAutomaticRecom(String m_automaticRecom) {
        this.m_automaticRecom = m_automaticRecom;
    }

    public String getTimeLimitBounds() {
        return m_timeLimitBounds;
    }

    public void setTimeLimitBounds(String bounds) {
        m_timeLimitBounds = bounds;
    }

    public String getAutomaticRecomDesc() {
        // Reads m_resources, so setLocale must already have been called.
        if (m_automaticRecom.equals("getRecommendationsShrink"))
            return m_resources.getString("YES");
        return m_resources.getString("NO");
    }

    public String getTimeLimit() {
        return m_timeLimit;
    }

    public String getTimeLimitDisplay() {
        // Returns the localized unlimited text whenever the bounds are unlimited, whatever
        // m_timeLimit holds; otherwise the raw minutes string, which may be null.
        if (getTimeLimitBounds().equals("timeLimitUnlimited"))
            return m_resources.getString("TIME_LIMIT_UNLIMITED");
        return m_timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        m_timeLimit = timeLimit;
    }

    public String getNumDaysToRetain() {
        return m_numDaysToRetain;
    }

    public void setNumDaysToRetain(String numDaysToRetain) {
        m_numDaysToRetain = numDaysToRetain;
    }

    public ShrinkAdvSchemaObjectsBean getSelectedSchema() {
        return m_selectedSchema;
    }

    public void setSelectedSchema(ShrinkAdvSchemaObjectsBean selectedSchema) {
        m_selectedSchema = selectedSchema;
    }

    public String getSelectedObject() {
        return m_selectedObject;
    }

    public void setSelectedObject(String selectedObject) {
        m_selectedObject = selectedObject;
    }

    public String getSelectedSchemaName() {
        return m_selectedSchemaName;
    }

    public void setSelectedSchemaName(String selectedSchemaName) {
        m_selectedSchemaName = selectedSchemaName;
    }

    public String getSelectedObjectType() {
        return m_selectedObjectType;
    }

    public void setSelectedObjectType(String selectedObjectType) {
        m_selectedObjectType = selectedObjectType;
    }

    public String[] getAttr2() {
        return m_attr2;
    }

    public void setAttr2(String[] attr2) {
        m_attr2 = attr2;
    }

    public String[] getAttr1() {
        return m_attr1;
    }

    public void setAttr1(String[] attr1) {
        m_attr1 = attr1;
    }

    public String[] getAttr3() {
        return m_attr3;
    }

    public void setAttr3(String[] attr3) {
        m_attr3 = attr3;
    }

    public String[] getObjectTypes() {
        return m_objectTypes;
    }

    public void setObjectTypes(String[] objectTypes) {
        m_objectTypes = objectTypes;
    }

    public String getJobType() {
        // Fixed job type; generateTaskId uses it as the prefix of generated task names.
        return "SegmentAdv";
    }

    public String getSecretTargetPassword() {
        // The password itself is never returned: a null or empty password gives an empty string,
        // anything else gives the ten-asterisk mask that setSecretTargetPassword recognises and
        // ignores.
        if (getTargetPassword() == null || getTargetPassword().equals("")) {
            return "";
        }
        return "**********";
    }

    public void setSecretTargetPassword(String value) {
        // Only a value other than the masked placeholder ("**********") is taken as the new password.
        if ((value != null) && !value.equals("**********"))
            setTargetPassword(value);
    }

    public ShrinkAdvTablespaceBean getSelectedTablespace() {
        return m_selectedTablespace;
    }

    public void setSelectedTablespace(ShrinkAdvTablespaceBean selectedTablespace) {
        m_selectedTablespace = selectedTablespace;
    }

    public ShrinkAdvRecommendationsBean getRecommendationsBean() {
        return m_recommendationsBean;
    }

    public void setRecommendationsBean(ShrinkAdvRecommendationsBean m_recommendationsBean) {
        this.m_recommendationsBean = m_recommendationsBean;
    }

    public ArrayList getSelectedRelatedSegments() {
        return m_selectedRelatedSegments;
    }

    public void setSelectedRelatedSegments(ArrayList m_selectedRelatedSegments) {
        this.m_selectedRelatedSegments = m_selectedRelatedSegments;
    }

    /**
     * i_jobUniqueId is not used; a random number is appended instead, so type "SegmentAdv" with a
     * draw of 42 gives "SegmentAdv_42". Unlike generateTaskId, the result keeps its case.
     */
    protected String getUniqueJobName(String i_jobType, int i_jobUniqueId) {
        String uniqueId =
                // an integer of at most 7 digits
            String.valueOf((new Random()).nextInt(9999999));
        // composite job name: jobType_uniqueId
        StringBuffer uniqueJobName = new StringBuffer().append(i_jobType);
        uniqueJobName.append("_");
        uniqueJobName.append(uniqueId);
        return uniqueJobName.toString();
    }

    public String getJobDescription() {
        // Null, empty or whitespace-only descriptions fall back to the localized default, so
        // generateAnalysisShowSQL always has a description to quote even when the user left the
        // field empty.
        String description = super.getJobDescription();
        if (description == null || description.trim().length() == 0)
            description = getMessage("DEFAULT_JOB_DESC");
        return description;
    }

    // Search criteria methods
    public String getSearchType() {
        return m_searchType;
    }

    public void setSearchType(String searchType) {
        m_searchType = searchType;
    }

    public String getSearchSchema() {
        return m_searchSchema;
    }

    public void setSearchSchema(String searchSchema) {
        // The search setters trim their argument, so callers must pass non-null values;
        // resetSchemaObjectsSearchCriteria is the way to clear these fields.
        m_searchSchema = searchSchema.trim();
    }

    public String getSearchObjectName() {
        return m_searchObjectName;
    }

    public void setSearchObjectName(String searchObjectName) {
        m_searchObjectName = searchObjectName.trim();
    }

    public String getSearchPartitionName() {
        return m_searchPartitionName;
    }

    public void setSearchPartitionName(String searchPartitionName) {
        m_searchPartitionName = searchPartitionName.trim();
    }

    public String getSearchSubPartitionName() {
        return m_searchSubPartitionName;
    }

    public void setSearchSubPartitionName(String searchSubPartitionName) {
        m_searchSubPartitionName = searchSubPartitionName.trim();
    }

    public String getSearchTablespace() {
        return m_searchTablespace;
    }

    public void setSearchTablespace(String searchTablespace) {
        m_searchTablespace = searchTablespace.trim();
    }

    public String getLovCallingPage() {
        return m_lovCallingPage;
    }

    public void setLovCallingPage(String page) {
        m_lovCallingPage = page.trim();
    }

    public String getSearchSize() {
        return m_searchSize;
    }

    public void setSearchSize(String searchSize) {
        m_searchSize = searchSize.trim();
    }

    public void resetSchemaObjectsSearchCriteria() {
        // Clears the search type and every search value; m_lovCallingPage is left as it is.
        m_searchType = null;
        m_searchSchema = null;
        m_searchObjectName = null;
        m_searchPartitionName = null;
        m_searchSubPartitionName = null;
        m_searchTablespace = null;
        m_searchSize = null;
    }

    public void setPageInfo(PageInfo pageInfo) {
        m_pageInfo = pageInfo;
    }

    public Boolean getIsLastStep() {
        // True only when the page sequence equals m_numSteps, that is, on the final page for the
        // current wizard length.
        if (getPageSequence() == m_numSteps)
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    public Boolean getShowSubmit() {

        // True on the last three pages: with four steps, page sequences 2, 3 and 4 show Submit and
        // page 1 does not.
        if (getPageSequence() == m_numSteps || getPageSequence() == (m_numSteps - 1) || getPageSequence() == (m_numSteps - 2)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public int getNumSteps() {
        return m_numSteps;
    }

    public void setNumSteps(int numSteps) {
        m_numSteps = numSteps;
    }

    public int getIndexTrain() {
        // In the shortened three-step wizard the scope step is hidden, so the train index is one
        // higher than the step; for example page sequence 2 gives step 1 and train index 2. With
        // four steps the index equals the current step.
        if (m_numSteps == NUM_STEPS_IN_WIZARD - 1) {
            return getCurrentStep() + 1;
        }
        return getCurrentStep();
    }

    public boolean getShowScope() {
        // Scope is shown for every wizard length except NUM_STEPS_IN_WIZARD - 1.
        if (m_numSteps == NUM_STEPS_IN_WIZARD - 1) {
            return false;
        }
        return true;
    }

    /**
     * Runs three checks in order (advisor task name, scheduler job name, then named schedule or
     * window) and returns after any stage that leaves errors non-empty, so errors already in the
     * table when this is called also skip the later database checks. Failed queries are only
     * logged and add no error.
     */
    public void validateDBScheduleOptions(Hashtable errors, Job job) {

        if ((getJobName() == null) || getJobName().equals("")) {
            errors.put("jobName", getMessage("MSG_NO_JOB_NAME"));
        }
        else {
            ResourceBundle m_schmResource = ResourceBundle.getBundle(
                    (schemaMsgClass == null ? (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName(),
                    getLocale());
            ResourceBundle m_jobsResourceBundle = ResourceBundle.getBundle(
                    (jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), getLocale());

            PreparedStatement ps = null;
            EMConnection ec = getTargetConnection();
            ResultSet rs = null;

            String taskName = getJobName();
            String targetUser = getTargetUserName();
            // The owner is compared in upper case, while the task name is bound exactly as
            // returned by getJobName.
            targetUser = targetUser.toUpperCase();
            // check for task name, eliminate duplicates
            try {
                ps = ec.prepareStatement("SELECT count(*) from dba_advisor_tasks " + " where task_name = :1 and owner = :2 ");
                ps.setString(1, taskName);
                ps.setString(2, targetUser);
                rs = ps.executeQuery();
                boolean retval_bool = false;
                if ((rs.next()) && (rs.getInt(1) > 0)) {
                    retval_bool = true;
                }
                if (retval_bool) {
                    errors.put("jobName", m_schmResource.getString("TASK_EXISTS"));
                }

            }
            catch (SQLException sqe) {
                this.s_log.warn(sqe.getMessage());
            }
            catch (Exception e) {
                this.s_log.warn(e.getMessage());
            }
            finally {
                JDBCUtil.close(ps, rs);
            }
            if (!errors.isEmpty()) {
                return;
            }
            // check for job name, eliminate duplicates
            try {
                // The scheduler job checked here is named ADV_ plus the task name, the same naming
                // setTaskParams uses; task SEGMENTADV_42 gives ADV_SEGMENTADV_42. A match is
                // reported under the same jobName key as a duplicate task.
                String jobName = new StringBuffer("ADV_").append(taskName).toString();

                ps = ec.prepareStatement("SELECT count(*) from dba_scheduler_jobs " + " where job_name = :1 and owner = :2 ");
                ps.setString(1, jobName);
                ps.setString(2, targetUser);
                rs = ps.executeQuery();
                boolean retval_bool = false;
                if ((rs.next()) && (rs.getInt(1) > 0)) {
                    retval_bool = true;
                }
                if (retval_bool) {
                    errors.put("jobName", m_schmResource.getString("TASK_EXISTS"));
                }

            }
            catch (SQLException sqe) {
                this.s_log.warn(sqe.getMessage());
            }
            catch (Exception e) {
                this.s_log.warn(e.getMessage());
            }
            finally {
                JDBCUtil.close(ps, rs);
            }
            if (!errors.isEmpty()) {
                return;
            }
            // Validate schedule name and / or window name
            try {
                // Only UI schedule types "3" (named schedule) and "4" (window) are checked; any
                // other type passes without a query.
                String uiScheduleType = job.getScheduleTypeBean().getUiScheduleType();

                if ((uiScheduleType != null) && (uiScheduleType.equals("3"))) {
                    String scheduleName = null;

                    scheduleName = job.getScheduleTypeBean().getScheduleName();
                    // Text after the first dot is used, so "SYS.DAILY" becomes "DAILY"; a name
                    // without a dot is used whole because indexOf returns -1 and the substring
                    // starts at 0.
                    String StrScheduleName = scheduleName.substring(scheduleName.indexOf(".") + 1);

                    ps = ec.prepareStatement("select schedule_name from dba_scheduler_schedules where schedule_name = ?");
                    ps.setString(1, StrScheduleName);
                    rs = ps.executeQuery();
                    boolean retval_bool = false;
                    if (rs.next()) {
                        retval_bool = true;
                    }
                    if (!retval_bool) {
                        errors.put("scheduleName", m_jobsResourceBundle.getString("SCHE_NAME"));
                    }
                }
                else if ((uiScheduleType != null) && (uiScheduleType.equals("4"))) {
                    // for window
                    String strWindowName;
                    strWindowName = job.getScheduleTypeBean().getWindowName();
                    // The same owner prefix is stripped; the name is then looked up first among
                    // window groups and then among single windows, and a windowName error is added
                    // only when neither view holds it.
                    strWindowName = strWindowName.substring(strWindowName.indexOf(".") + 1);
                    ps = ec.prepareStatement("select window_group_name from dba_scheduler_window_groups where window_group_name = ?");
                    ps.setString(1, strWindowName.trim());
                    rs = ps.executeQuery();
                    boolean retval_bool = false;
                    if (rs.next()) {
                        retval_bool = true;
                    }
                    if (!retval_bool) {
                        retval_bool = false;
                        // Closes the group query before ps and rs are reused for the window query,
                        // so the first statement is not left open.
                        JDBCUtil.close(ps, rs);
                        ps = ec.prepareStatement("select window_name from dba_scheduler_windows where window_name = ?");
                        ps.setString(1, strWindowName.trim());
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            retval_bool = true;
                        }
                    }
                    if (!retval_bool) {
                        errors.put("windowName", m_jobsResourceBundle.getString("SCHE_WINDOW"));
                    }
                }
            }
            catch (SQLException sqe) {
                this.s_log.warn(sqe.getMessage());
                // A failing schedule or window query ends validation without adding any error.
                return;
            }
            catch (Exception e) {
                this.s_log.warn(e.getMessage());
                return;
            }
            finally {
                JDBCUtil.close(ps, rs);
            }
        }
    }

    /**
     * Reads the enabled flag of the SYS-owned AUTO_SPACE_ADVISOR_JOB; only the text TRUE, trimmed
     * and in any case, yields true, while a missing row, a null value or a query error all yield
     * false.
     */
    public boolean getAutoJobStatus() {

        PreparedStatement ps = null;
        ResultSet rs = null;
        String autoJobStatus = "FALSE";
        try {
            EMConnection ec = getTargetConnection();
            ps =
                ec.prepareStatement("select enabled" + " from dba_scheduler_jobs"
                        + " where job_name='AUTO_SPACE_ADVISOR_JOB' and owner='SYS'");
            rs = ps.executeQuery();
            if (rs.next()) {
                autoJobStatus = rs.getString(1);
            }

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rs);
        }
        if ((autoJobStatus != null) && autoJobStatus.trim().equalsIgnoreCase("TRUE")) {
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Loads the automatic job's state into m_nextRunWindow, m_autoTaskScheduleType, m_nextRunDate
     * and m_autoTaskStatus, and returns the status text. SQL errors are not caught here and reach
     * the caller after the statement is closed.
     */
    public String getAutoJobInfo() throws SQLException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        String autoJobStatus = null;
        try {
            EMConnection ec = getTargetConnection();
            // The DECODE masks the job's flags and turns the result into a schedule type label;
            // column 3 is the job's schedule name, which is used as the window or window group
            // name for the lookups below.
            ps =
                ec.prepareStatement("select enabled, to_char(next_run_date, 'YYYY-MM-DD HH24:MI:SS'), schedule_name,"
                        + " DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1),"
                        + "        512, 'PLSQL_EXPR',"
                        + "  1024, 'NAMED', 1024+1, 'NON_EXIST',"
                        + "        2048, 'CALENDAR_STRING'," + " 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP',"
                        + "        8192, 'ONCE', 16384, 'NOW', '')" + " schedule_type"
                        + " from dba_scheduler_jobs where job_name='AUTO_SPACE_ADVISOR_JOB' and owner='SYS'");
            rs = ps.executeQuery();
            if (rs.next()) {
                autoJobStatus = rs.getString(1);
                String nextRunDateWithColumns = rs.getString(2);
                m_nextRunWindow = rs.getString(3);
                m_autoTaskScheduleType = rs.getString(4);

                // For window-group and window schedules the next run date comes from the window's
                // next start, using the earliest member window for a group; every other type,
                // including an unrecognised or null label, formats the job's own next_run_date.
                if ((m_autoTaskScheduleType != null) && m_autoTaskScheduleType.equals("WINDOW_GROUP")) {
                    m_nextRunDate = getNextRunDateWindowGroup(m_nextRunWindow);
                }
                else if ((m_autoTaskScheduleType != null) && m_autoTaskScheduleType.equals("WINDOW")) {
                    m_nextRunDate = getNextRunDateWindow(m_nextRunWindow);
                }
                else {
                    m_nextRunDate = formatDateColumns(nextRunDateWithColumns);
                }
            }

        }

        finally {
            JDBCUtil.close(ps, rs);
        }

        // Three outcomes: TRUE gives the enabled text, FALSE the disabled text, and a missing row
        // or any other value the NOT_AVAILABLE text that getDisableConfigure checks for.
        if ((autoJobStatus != null) && autoJobStatus.trim().equalsIgnoreCase("TRUE")) {
            m_autoTaskStatus = getMessage("AUTOMATED_TASK_ENABLED");
        }
        else if ((autoJobStatus != null) && autoJobStatus.trim().equalsIgnoreCase("FALSE")) {
            m_autoTaskStatus = getMessage("AUTOMATED_TASK_DISABLED");
        }
        else {
            m_autoTaskStatus = getMessage("NOT_AVAILABLE");
        }
        return m_autoTaskStatus;

    }

    /**
     * @return Returns the disableConfigure.
     */
    public boolean getDisableConfigure() {

        // Configuration is disabled when the user is neither SYS nor holds ALTER on the automatic
        // job, or when the job's status was found unavailable. Because && short-circuits,
        // getHasAlterJobPrivs queries the database only for non-SYS users.
        if ((getNotHaveSysPrivs() && !getHasAlterJobPrivs()) || (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("NOT_AVAILABLE")))) {
            m_disableConfigure = true;
        }
        else {
            m_disableConfigure = false;

        }
        return m_disableConfigure;
    }

    /**
     * @return Returns the EnableConfigure.
     */
    public boolean getEnableConfigure() {
        return !m_disableConfigure;
    }

    /**
     * Runs two queries: the newest auto task id whose summary ended before now, then the count of
     * COMPLETE control rows with a segment type for that id. Returns null when no finished run
     * exists or a query fails, otherwise the count as text.
     */
    public String getSegsProcessedLastRun() {

        PreparedStatement ps = null;
        ResultSet rs = null;
        String segsProcessed = null;
        // Cleared first so that a failed lookup does not leave the previous run's id in the cache.
        m_lastAutoTaskId = null;
        EMConnection ec = getTargetConnection();

        // To get last_auto_taskid
        try {
            ps =
                ec.prepareStatement("select max(auto_taskid) from sys.dba_auto_segadv_summary where end_time < systimestamp");
            rs = ps.executeQuery();
            if (rs.next()) {
                m_lastAutoTaskId = rs.getString(1);
            }

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rs);
        }

        if (m_lastAutoTaskId == null) {
            return segsProcessed;
        }

        // To get the segments processed last run.
        try {
            ps =
                ec.prepareStatement(" select  count(*)" + " from sys.dba_auto_segadv_ctl c" + " where c.auto_taskid = ? "
                        + " and c.status='COMPLETE' and c.segment_type IS NOT NULL");

            ps.setString(1, m_lastAutoTaskId);
            rs = ps.executeQuery();
            if (rs.next()) {
                segsProcessed = rs.getString(1);
            }
        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rs);
        }
        return segsProcessed;
    }

    public String getLastRunDate() {
        // Null or empty values left by getLastAutoJobRunInfo show as the localized NOT_AVAILABLE
        // text; the status and duration getters follow the same rule.
        return (m_lastRunDate == null || m_lastRunDate.equals("")) ? getMessage("NOT_AVAILABLE") : m_lastRunDate;
    }

    public void setLastRunDate(String lastRunDate) {
        this.m_lastRunDate = lastRunDate;
    }

    public String getAutoTaskStatus() {
        return m_autoTaskStatus;
    }

    public String getLastAutoTaskId() {
        // Returns the cached id when one is set; otherwise it runs the same max(auto_taskid) query
        // as getSegsProcessedLastRun and caches the result, which stays null when no run has
        // finished.
        if (m_lastAutoTaskId != null && !m_lastAutoTaskId.equals("")) {
            return m_lastAutoTaskId;
        }

        PreparedStatement ps = null;
        ResultSet rs = null;
        EMConnection ec = getTargetConnection();

        // To get last_auto_taskid
        try {
            ps =
                ec.prepareStatement("select max(auto_taskid) from sys.dba_auto_segadv_summary where end_time < systimestamp");
            rs = ps.executeQuery();
            if (rs.next()) {
                m_lastAutoTaskId = rs.getString(1);
            }

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rs);
        }

        return m_lastAutoTaskId;
    }

    public String getNextRunDate() {
        return m_nextRunDate;
    }

    public void setNextRunDate(String m_nextRunDate) {
        this.m_nextRunDate = m_nextRunDate;
    }

    public String getNextRunWindow() {
        return m_nextRunWindow;
    }

    public void setNextRunWindow(String m_nextRunWindow) {
        this.m_nextRunWindow = m_nextRunWindow;
    }

    /**
     * @return Returns the m_autoTaskScheduleType.
     */
    public String getAutoTaskScheduleType() {
        return m_autoTaskScheduleType;
    }

    /**
     * @param taskScheduleType
     *            The autoTaskScheduleType to set.
     */
    public void setAutoTaskScheduleType(String taskScheduleType) {
        m_autoTaskScheduleType = taskScheduleType;
    }

    public String getAutoJobCount() {
        return m_autoJobCount;
    }

    public void setAutoJobCount(String jobCount) {
        m_autoJobCount = jobCount;
    }

    public String getLastRunStatus() {
        return (m_lastRunStatus == null || m_lastRunStatus.equals("")) ? getMessage("NOT_AVAILABLE") : m_lastRunStatus;
    }

    public void setLastRunStatus(String lastRunStatus) {
        this.m_lastRunStatus = lastRunStatus;
    }

    public String getLastRunDuration() {
        return (m_lastRunDuration == null || m_lastRunDuration.equals("")) ? getMessage("NOT_AVAILABLE") : m_lastRunDuration;
    }

    public void setLastRunDuration(String lastRunDuration) {
        this.m_lastRunDuration = lastRunDuration;
    }

    /**
     * Fills m_lastRunStatus, m_lastRunDate, m_lastRunDuration and m_autoJobCount for the automatic
     * job. Results go to fields only, and SQL errors propagate after the statements are closed.
     */
    public void getLastAutoJobRunInfo() throws SQLException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        String autoJobStatus = "FALSE";

        try {
            EMConnection ec = getTargetConnection();

            // Rows are ordered newest first and only the first is read, so the fields describe the
            // latest RUN log entry. Duration is in minutes, truncated to two decimals: 0 days, 1
            // hour, 2 minutes and 30 seconds gives 60 + 2 + 0.5 = 62.5.
            ps =
                ec.prepareStatement("select l.status, to_char(l.log_date ,'YYYY-MM-DD HH24:MI:SS'), "
                        + "to_char(l.log_date, 'TZH:TZM'), "
                        + " TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2)"
                        + " from dba_scheduler_job_log l, dba_scheduler_job_run_details r "
                        + " where l.job_name='AUTO_SPACE_ADVISOR_JOB' and l.owner='SYS' and l.operation='RUN' and l.log_id=r.log_id"
                        + " order by l.log_date desc ");
            rs = ps.executeQuery();
            if (rs.next()) {
                m_lastRunStatus = rs.getString(1);
                String lastRunDate = rs.getString(2);
                // An empty string rather than null is stored when the log date is missing;
                // getLastRunDate turns both into NOT_AVAILABLE.
                m_lastRunDate = "";
                if (lastRunDate != null) m_lastRunDate = formatDateColumns(lastRunDate);
                m_lastRunDuration = rs.getString(4);
            }
            // The first statement is closed before ps and rs are reused for the count, because the
            // finally block only closes the second.
            JDBCUtil.close(ps, rs);
            ps =
                ec.prepareStatement("select count(*) from dba_scheduler_job_log" + " where job_name='AUTO_SPACE_ADVISOR_JOB'"
                        + " and owner='SYS' and operation='RUN'");

            rs = ps.executeQuery();
            // count(*) returns exactly one row, so m_autoJobCount is assigned once, as text.
            while (rs.next()) {
                m_autoJobCount = rs.getString(1);
            }

        }

        finally {
            JDBCUtil.close(ps, rs);
        }

    }

    /**
     * Joins the group's member windows and orders them by next start ascending, so the first row
     * is the earliest upcoming window; only column 1 is formatted, and null is returned when the
     * group has no members.
     */
    public String getNextRunDateWindowGroup(String windowGrpName) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        String nextRunDate = null;

        try {
            EMConnection ec = getTargetConnection();

            //To get next run date of the window group for which the AUTO_SPACE_ADVISOR_JOB is associated.
            ps =
                ec.prepareStatement("SELECT to_char(next_start_date,'YYYY-MM-DD HH24:MI:SS' ), to_char(next_start_date, 'TZH:TZM')"
                        + "  FROM dba_scheduler_windows w, dba_scheduler_wingroup_members m"
                        + "  WHERE window_group_name = ?" + " AND w.window_name = m.window_name "
                        + " ORDER BY next_start_date ");
            ps.setString(1, windowGrpName);
            rs = ps.executeQuery();
            if (rs.next()) {
                nextRunDate = formatDateColumns(rs.getString(1));
            }

        }

        finally {
            JDBCUtil.close(ps, rs);
        }

        return nextRunDate;

    }

    /**
     * Looks up one window's next start and formats it through formatDateColumns; null when no
     * window has that name.
     */
    public String getNextRunDateWindow(String windowName) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        String nextRunDate = null;
        try {
            EMConnection ec = getTargetConnection();

            // To get next run date of the window for which the AUTO_SPACE_ADVISOR_JOB is enabled.
            ps =
                ec.prepareStatement("SELECT to_char(next_start_date,'YYYY-MM-DD HH24:MI:SS'), to_char(next_start_date, 'TZH:TZM')"
                        + "  FROM dba_scheduler_windows where window_name = ? " + " ORDER BY next_start_date ");
            ps.setString(1, windowName);
            rs = ps.executeQuery();
            if (rs.next()) {
                nextRunDate = formatDateColumns(rs.getString(1));
            }
        }
        finally {
            JDBCUtil.close(ps, rs);
        }

        return nextRunDate;

    }

    /**
     * The time limit is checked only for limited bounds: it must be present and parse to an
     * integer above zero, so "0", "-5" and "abc" all give MSG_TIME_LIMIT_NAN and an empty value
     * gives MSG_NO_TIME_LIMIT. Retention days are optional, but a non-empty value must be a
     * positive integer.
     */
    public void validateOptions(Hashtable errors) {
        if (getTimeLimitBounds().equals("timeLimitLimited")) {
            if ((getTimeLimit() != null) && !getTimeLimit().equals("")) {
                try {
                    int tl = Integer.parseInt(getTimeLimit());
                    if (tl <= 0) {
                        errors.put("timeLimit", getMessage("MSG_TIME_LIMIT_NAN"));
                    }
                }
                catch (NumberFormatException nfe) {
                    errors.put("timeLimit", getMessage("MSG_TIME_LIMIT_NAN"));
                }
            }
            else {
                errors.put("timeLimit", getMessage("MSG_NO_TIME_LIMIT"));
            }
        }
        if ((getNumDaysToRetain() != null) && !getNumDaysToRetain().equals("")) {
            try {
                int tl = Integer.parseInt(getNumDaysToRetain());
                if (tl <= 0) {
                    errors.put("numDaysToRetain", getMessage("MSG_RETENTION_RESULT_NAN"));
                }
            }
            catch (NumberFormatException nfe) {
                errors.put("numDaysToRetain", getMessage("MSG_RETENTION_RESULT_NAN"));
            }
        }
    }

    /**
     * Loads the bundle for the current locale on every call and does not use m_resources; a key
     * missing from the bundle makes getString throw MissingResourceException.
     */
    public String getMessage(String key) {
        ResourceBundle __res =
            ResourceBundle.getBundle(
                    (shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : shrinkAdvMsgClass)
                            .getName(),
                    getLocale());
        return __res.getString(key);
    }

    // get the repository connection
    public OracleConnection getRepositoryConnection() {
        return getRepositoryConnection(m_pageInfo);
    } // getRepositoryConnection

    /**
     * Gets the connection service from the servlet context and asks it for the request's
     * repository connection; any failure is logged and null is returned.
     */
    private OracleConnection getRepositoryConnection(PageInfo pageInfo) {
        ConnectionService connectionService =
            (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
                    (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                            : connectionServiceClass).getName());
        EMConnection conn = null;
        try {
            conn = (EMConnection) connectionService.getConnection(pageInfo.getServletRequest());
        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        return conn;
    } // getRepositoryConnection

    /**
     * The task name is passed in as a bind variable, so it is never placed inside the PL/SQL text.
     */
    private static final String DELETE_ADVISOR_TASK = " DECLARE " + " task_name VARCHAR2(100); " + " BEGIN " + "task_name := ?;"
            + "dbms_advisor.delete_task(task_name); " + "END; ";

    /**
     * To delete the advisor task
     * 
     */
    public void deleteShrinkAdvisorTask(PageInfo pageInfo) {
        OracleCallableStatement cs = null;
        try {

            // Deletes the advisor task named by getJobName through the inherited m_targetConn; SQL
            // errors are logged and not thrown, so the caller cannot tell whether a task was
            // removed.
            cs = (OracleCallableStatement) m_targetConn.prepareCall(DELETE_ADVISOR_TASK);
            cs.setString(1, getJobName());
            cs.execute();
        }
        catch (SQLException se) {
            this.s_log.error(se.getMessage());
        }
        finally {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Regenerates m_showSql from the current wizard state and runs it; the block's only ? is the
     * create_task out-argument, so out-parameter 1 returns the new task id. Returns null on
     * success, otherwise a localized failure message built from the exception text.
     */
    public String createShrinkAdvisorTasksAndObjects(PageInfo pageInfo) {

        String retval = null;
        OracleCallableStatement cs = null;
        int task_id = -1;
        ResultSet rs = null;

        try {
            Connection dbc = getTargetConnection();

            generateAnalysisShowSQL(pageInfo);

            cs = (OracleCallableStatement) dbc.prepareCall(m_showSql.toString());
            cs.registerOutParameter(1, Types.INTEGER);
            cs.execute();

            // Stored as text, so id 1234 becomes "1234".
            task_id = cs.getInt(1);
            setTaskId(Integer.toString(task_id));

        }
        catch (Exception e) {
            // Errors from SQL generation, such as a time limit that does not parse, are caught
            // here as well and become the returned message.
            e.printStackTrace();
            MessageFormat mf = new MessageFormat(getMessage("SUBMIT_JOB_FAILED_EXC"));
            Object args[] = { e.getMessage() };
            retval = mf.format(args);

        }
        finally {
            JDBCUtil.close(cs);
            JDBCUtil.close(rs);
        }

        return retval;

    }

    /**
     * Adds one TABLESPACE entry per selected row, named from column 0, with a single space in the
     * schema and subobject slots; rows USERS and TOOLS give attr1 [USERS, TOOLS] and attr2 and
     * attr3 [" ", " "].
     */
    private void createTablespaceTaskObjects(PageInfo pageInfo) {

        int numTablespaces = m_selectedTablespace.getRowCount();

        String[] m_schnames = new String[numTablespaces];
        String[] m_objnames = new String[numTablespaces];
        String[] m_subobjnames = new String[numTablespaces];
        String[] m_objtypes = new String[numTablespaces];

        for (int t = 0; t < m_selectedTablespace.getRowCount(); t++) {
            String tablespace = (String) m_selectedTablespace.getDataAt(t, 0);
            m_objtypes[t] = "TABLESPACE";

            m_objnames[t] = tablespace;
            m_schnames[t] = " ";
            m_subobjnames[t] = " ";

        }

        setObjectTypes(m_objtypes);
        setAttr1(m_objnames);
        setAttr2(m_schnames);
        setAttr3(m_subobjnames);

    }

    /**
     * Column 0 of each row holds a dotted object name and column 1 a type id; the id is mapped to
     * a type name through the client-locale lookup, so every id must appear in that map. getNames
     * splits the name into schema, object, partition and subpartition.
     */
    private void createSchemaTaskObjects(PageInfo pageInfo) {
        HashMap dbLookupCols = DBObjUtils.getObjectTypes(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
        String jobName = getJobName();

        int numRows = m_selectedSchema.getRowCount();

        String[] m_schnames = new String[numRows];
        String[] m_objnames = new String[numRows];
        String[] m_subobjnames = new String[numRows];
        String[] m_objtypes = new String[numRows];

        for (int t = 0; t < m_selectedSchema.getRowCount(); t++) {
            String objectName = (String) m_selectedSchema.getDataAt(t, 0);
            String objectId = (String) m_selectedSchema.getDataAt(t, 1);
            String schemaName = null;
            String subObjectName = null;

            String objectType = (String) dbLookupCols.get(objectId);
            String fullName[] = getNames(objectName);

            // Plain tables, indexes and LOBs take no subobject, partitions take part 2, and every
            // other type takes part 3. A TABLE PARTITION named SCOTT.SALES.P1 gives SCOTT, SALES,
            // P1; a four-part SCOTT.SALES.P1.SP1 of another type gives SCOTT, SALES, SP1.
            if (objectType.equals("TABLE") || objectType.equals("INDEX") || objectType.equals("LOB")) {
                schemaName = fullName[0];
                objectName = fullName[1];
                subObjectName = " ";

            }
            else if (objectType.equals("TABLE PARTITION") || objectType.equals("INDEX PARTITION") || objectType.equals("LOB PARTITION")) {
                schemaName = fullName[0];
                objectName = fullName[1];
                subObjectName = fullName[2];

            }
            else {
                schemaName = fullName[0];
                objectName = fullName[1];
                subObjectName = fullName[3];
            }

            m_objtypes[t] = objectType;
            // The array called m_objnames receives the schema and m_schnames the object name, and
            // they are passed to attr1 and attr2 in that order, so attr1 holds the schema and
            // attr2 the object.
            m_objnames[t] = schemaName;
            m_schnames[t] = objectName;
            m_subobjnames[t] = subObjectName;

        }

        setAttr1(m_objnames);
        setAttr2(m_schnames);
        setAttr3(m_subobjnames);
        setObjectTypes(m_objtypes);

    }

    /**
     * Turns each RelatedSegmentAttrs in m_selectedRelatedSegments into one task object, with attr1
     * always the schema, attr2 the object or segment name and attr3 the subobject.
     */
    private void createRelatedSegmentsTaskObjects(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();

        ResourceBundle m_segBundle =
        ResourceBundle.getBundle(
                (shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : shrinkAdvMsgClass)
                        .getName(), NLSUtil.getClientLocale(request));

        String strTable = m_segBundle.getString("TABLES");
        String strIndex = m_segBundle.getString("INDEXES");
        String strTablePart = m_segBundle.getString("TABLE_PARTS");
        String strIndexPart = m_segBundle.getString("INDEX_PARTS");

        String jobName = getJobName();
        int numSegments = m_selectedRelatedSegments.size();
        String[] m_objTypes = new String[numSegments];
        String[] m_objNames = new String[numSegments];
        String[] m_schNames = new String[numSegments];
        String[] m_subObjNames = new String[numSegments];

        for (int i = 0; i < numSegments; i++) {
            RelatedSegmentAttrs attrs = (RelatedSegmentAttrs) m_selectedRelatedSegments.get(i);
            String schemaName = attrs.getSchemaName();
            String objName = attrs.getObjectName();
            String objType = attrs.getObjectType();
            String relatedType = attrs.getDependentSegType();
            String relatedName = attrs.getDependentSegName();
            String lobPartName = attrs.getLobPartName();

            String lobSegName = attrs.getLobSegName();
            m_schNames[i] = schemaName;
            // With no dependent segment the base object itself is analysed. A LOBSEGMENT
            // dependency becomes type LOB named after the dependent segment, LOB partitions and
            // subpartitions use the LOB segment and LOB partition names, and any other dependent
            // type is handled as a partition of the base object with the dependent name as
            // subobject.
            if ((relatedName == null) || relatedName.equals("")) {
                m_objTypes[i] = objType;
                m_objNames[i] = objName;
                m_subObjNames[i] = " ";

            }
            else if (relatedType.equals("LOBSEGMENT")) {
                m_objTypes[i] = "LOB";
                m_objNames[i] = relatedName;
                m_subObjNames[i] = " ";

            }
            else if (relatedType.equals("LOB PARTITION") || relatedType.equals("LOB SUBPARTITION")) {
                m_objTypes[i] = relatedType;
                m_objNames[i] = lobSegName;
                m_subObjNames[i] = lobPartName;

            }
            else {
                // table or index partition
                m_objTypes[i] = relatedType;
                m_objNames[i] = objName;
                m_subObjNames[i] = relatedName;

            }

        }
        setObjectTypes(m_objTypes);
        setAttr1(m_schNames);
        setAttr2(m_objNames);
        setAttr3(m_subObjNames);

    }

    /**
     * Builds a single entry from m_selectedObjectType and m_selectedObject, placing the object
     * name in attr1 and single spaces in the other two slots.
     */
    private void createSelectedObject(PageInfo pageInfo) {

        // handle one object
        String[] m_objtypes = new String[1];
        String[] m_objnames = new String[1];

        String[] m_schnames = new String[1];
        String[] m_subobjnames = new String[1];

        m_objtypes[0] = m_selectedObjectType;
        m_objnames[0] = m_selectedObject;
        m_schnames[0] = " ";
        m_subobjnames[0] = " ";

        setObjectTypes(m_objtypes);
        setAttr1(m_objnames);
        setAttr2(m_schnames);
        setAttr3(m_subobjnames);

    }

    /**
     * Wraps the reset-and-execute block from generateAnalysisSQL in a one-element list for
     * display.
     */
    public Vector getAnalysisSQLDesc() {
        Vector sqlList = new Vector();

        StringBuffer sql = generateAnalysisSQL();

        sqlList.add(sql.toString());

        return sqlList;

    }

    /**
     * Returns the last text built by generateAnalysisShowSQL, which is an empty string when
     * nothing has been built yet.
     */
    public Vector getCreateTaskAndObjectsSQLDesc() {
        Vector sqlList = new Vector();

        sqlList.add(m_showSql.toString());

        return sqlList;
    }

    /**
     * Builds a block that resets and then executes the task named by getJobName. reset_task
     * returns the task to its initial state so execute_task can run it again, and the name is
     * quoted through escapeSqlLiteral, so O'X is written as 'O''X'.
     */
    public StringBuffer generateAnalysisSQL() {

        String taskName = getJobName();
        String taskDesc = getJobDescription();

        StringBuffer sb = new StringBuffer("DECLARE \n ");

        sb.append("taskname varchar2(100);");

        sb.append("\n BEGIN");
        sb.append("\n taskname := '");

        sb.append(escapeSqlLiteral(taskName));
        sb.append("';");

        // reset the task
        sb.append("\n dbms_advisor.reset_task(taskname);");

        sb.append("\n dbms_advisor.execute_task(taskname);");

        sb.append("\n END;");

        return sb;
    }

    public String getTrainObjectHeader() {

        // Any launch type other than "tablespace" gets the schema scope header.
        if (m_launchType.equals("tablespace")) {
            return getMessage("SCOPE_TABLESPACES");
        }
        else {
            return getMessage("SCOPE_SCHEMAS");
        }

    }

    /**
     * @param launchInLovDest
     *            whether the wizard is launched from the schema list.
     */
    public void setSchemaListLaunch(boolean launchInLovDest) {
        // Passing true also forces the launch type to "schema"; false only clears the flag and
        // keeps the current launch type.
        m_launchInSchemaList = launchInLovDest;
        if (launchInLovDest) {
            setLaunchType("schema");
        }
    }

    /**
     * @return Returns whether the wizard is launched from the schema list.
     */
    public boolean getSchemaListLaunch() {
        return m_launchInSchemaList;
    }

    /**
     * @param launchInLovDest
     *            whether the wizard is launched from the tablespace list.
     */
    public void setTablespaceListLaunch(boolean launchInLovDest) {
        // Passing true also forces the launch type to "tablespace"; false only clears the flag.
        m_launchInTablespaceList = launchInLovDest;
        if (launchInLovDest)
            setLaunchType("tablespace");
    }

    /**
     * @return Returns whether the wizard is launched from the tablespace list.
     */
    public boolean getTablepsaceListLaunch() {
        return m_launchInTablespaceList;
    }

    public String getStartDate() {
        return NLSUtil.getFormattedDate(getLocale(), m_taskstartdate);
    }

    public String getTaskStartDate() {
        return NLSUtil.getFormattedDate(getLocale(), m_taskstartdate);
    }

    public void setStartDate(Date startDate) {
        m_taskstartdate = startDate;
    }

    public String getTaskEndDate() {
        return NLSUtil.getFormattedDate(getLocale(), m_taskenddate);
    }

    public String getEndDate() {
        return NLSUtil.getFormattedDate(getLocale(), m_taskenddate);
    }

    public String getTaskScope() {
        return m_taskscope;
    }

    public String getTaskError() {
        return m_taskerror;
    }

    public String getTaskOwner() {
        return m_taskowner;
    }

    public String getRecommendationCount() {
        return m_recommendation_count;
    }

    public String getTaskStatus() {
        return m_taskstatus;
    }

    public String getTaskTimeLimit() {
        return m_tasktimelimit;
    }

    /**
     * Seconds between start and end, truncated by integer division, so a run from 10:00:00 to
     * 10:02:30 gives "150"; null when either date is missing. The local named endDate holds the
     * start time.
     */
    public String getTaskRunningTime() {
        String returnString = null;

        if ((m_taskenddate != null) && (m_taskstartdate != null)) {
            long endDate = m_taskstartdate.getTime();
            long runningTime = (m_taskenddate.getTime() - endDate) / 1000;
            returnString = Long.toString(runningTime);
        }
        return returnString;

    }

    public boolean getIfVersion10GR2OrHigher() {
        try {
            EMConnection ec = getTargetConnection();
            if (!ec.isVersionEqualOrHigher("10.2.0.0"))
                return false;

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
            return true;
        }
        return true;
    }

    public boolean getIfVersion10GR1() {
        try {
            EMConnection ec = getTargetConnection();
            if (!ec.isVersionEqualOrHigher("10.2.0.0"))
                return true;

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
            return true;
        }
        return false;
    }

    /**
     * @return Returns the optionsHideShow.
     */
    public boolean getOptionsHideShow() {
        return m_optionsHideShow;
    }

    /**
     * @param optionsHideShow
     *            The optionsHideShow to set.
     */
    public void setOptionsHideShow(boolean optionsHideShow) {
        m_optionsHideShow = optionsHideShow;
    }

    /**
     * Takes a task id despite the parameter name, since every :1 in the query is compared with
     * task_id. All task fields are cleared first so that a task with no rows leaves nulls instead
     * of the previous task's values; the matching row then fills them and sets the job name and
     * description.
     */
    public void setTaskParams(String taskName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        EMConnection ec = getTargetConnection();
        NumberFormat numFormat = NumberFormat.getNumberInstance(getLocale());
        numFormat.setMaximumFractionDigits(2);
        String jobName = null;
        String jobDesc = null;
        m_taskstartdate = null;
        m_taskenddate = null;
        m_taskstatus = null;
        m_tasktimelimit = null;
        m_taskscope = null;
        m_taskerror = null;
        m_recommendation_count = null;
        m_taskowner = null;

        try {
            ps =
                ec.prepareStatement("SELECT t.task_name, t.description, "
                        + "cast(l.execution_start as TIMESTAMP), "
                        + " cast(l.execution_end as TIMESTAMP), "
                        + "l.status, p.scope, tl.time_limit, l.recommendation_count,t.owner "
                        + "FROM dba_advisor_tasks t, dba_advisor_log l, "
                        + "(select parameter_value scope from dba_advisor_parameters where task_id = :1 and Parameter_name = 'MODE') p, "
                        + "(select parameter_value time_limit from dba_advisor_parameters where task_id = :1 and Parameter_name = 'TIME_LIMIT') tl "
                        + "WHERE t.task_id = :1 AND l.task_id = :1");
            // The query text has four :1 markers, and each is bound by position, 1 to 4, to the
            // same value.
            ps.setString(1, taskName);
            ps.setString(2, taskName);
            ps.setString(3, taskName);
            ps.setString(4, taskName);
            rs = ps.executeQuery();
            while (rs.next()) {
                jobName = rs.getString(1);
                jobDesc = rs.getString(2);
                m_taskstartdate = rs.getTimestamp(3);
                m_taskenddate = rs.getTimestamp(4);
                m_taskstatus = rs.getString(5);
                m_taskscope = rs.getString(6);
                m_tasktimelimit = rs.getString(7);

                if (m_tasktimelimit != null) {
                    try {
                        // TIME_LIMIT is stored in seconds and shown in minutes with at most two
                        // decimals: "90" becomes 1.5 and "100" becomes 1.67 in an English locale.
                        // A value that does not parse is kept raw.
                        float ftimeLimit = Float.parseFloat(m_tasktimelimit) / 60;
                        m_tasktimelimit = numFormat.format(ftimeLimit);
                    }
                    catch (NumberFormatException nfe) {
                        // keep the raw value
                    }
                }
                m_recommendation_count = rs.getString(8);
                m_taskowner = rs.getString(9);

                // Any matched row marks the task as free of errors; only the FATAL ERROR and
                // INITIAL statuses trigger the scheduler lookup below, whose additional_info, last
                // row winning, replaces this marker.
                m_taskerror = "NO_ERROR";
            }

            setJobName(jobName);
            setJobDescription(jobDesc);
            if (m_taskstatus.equals("FATAL ERROR") || m_taskstatus.equals("INITIAL")) {
                String jobNameScheduler = new StringBuffer("ADV_").append(jobName).toString();

                JDBCUtil.close(ps, rs);
                ps = ec.prepareStatement("SELECT additional_info FROM dba_scheduler_job_run_details WHERE job_name = :1");
                ps.setString(1, jobNameScheduler);
                rs = ps.executeQuery();

                while (rs.next()) {
                    m_taskerror = rs.getString(1);
                }

            }

        }
        catch (SQLException sqe) {
            this.s_log.error(sqe.getMessage());
        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rs);
        }

    }

    /**
     * Both arguments are used as LIKE patterns, so % and _ act as wildcards; when several rows
     * match, the last one read wins, and null is returned for no match or any error.
     */
    public String getTaskParams(String parameterName, String advisorName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        EMConnection ec = getTargetConnection();
        String paramValue = null;
        try {
            ps =
                ec.prepareStatement("SELECT parameter_value from dba_advisor_def_parameters "
                        + "WHERE parameter_name LIKE ? and " + "advisor_name LIKE ?");
            ps.setString(1, parameterName);
            ps.setString(2, advisorName);
            rs = ps.executeQuery();
            while (rs.next()) {
                paramValue = rs.getString(1);
            }

        }
        catch (SQLException sqe) {
            this.s_log.error(sqe.getMessage());
            return paramValue;
        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
            return paramValue;
        }
        finally {
            JDBCUtil.close(ps, rs);
        }
        return paramValue;

    }

    /**
     * Seeds the retention field from the default advisor's DAYS_TO_EXPIRE; when that lookup yields
     * null, the current value ("30" by default) is kept.
     */
    public void setTaskParamDefaults() {
        String numDays = getTaskParams("DAYS_TO_EXPIRE", "Default Advisor");
        if (numDays != null) {
            setNumDaysToRetain(numDays);
        }

    }

    /**
     * True only when the session holds ADVISOR and at least one of CREATE JOB or CREATE ANY JOB.
     */
    public boolean getHasAdvisorPrivs() {
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean advisor = false;
        boolean job = false;

        EMConnection ec = getTargetConnection();
        try {
            ps = ec.prepareStatement("SELECT privilege from session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')");
            rs = ps.executeQuery();
            while (rs.next()) {
                String priv = rs.getString(1);
                if ((priv != null) && (priv.equalsIgnoreCase("ADVISOR"))) {
                    advisor = true;
                }
                else if ((priv != null) && ((priv.equalsIgnoreCase("CREATE JOB")) || (priv.equalsIgnoreCase("CREATE ANY JOB")))) {
                    job = true;
                }
            }
        }
        catch (SQLException sqe) {
            advisor = true; // assume true, let it die later
            job = true;
            this.s_log.warn(sqe.getMessage());

        }
        catch (Exception e) {
            advisor = true; // assume true, let it die later
            job = true;
            this.s_log.warn(e.getMessage());

        }
        finally {
            JDBCUtil.close(ps, rs);
        }
        return (advisor && job);

    }

    /**
     * Performs the same test as getHasAdvisorPrivs() but reports problems through errMap under
     * titleText and mainText. A query error records the exception text, yet if either flag is
     * still false afterwards the insufficient-privileges message overwrites mainText, and false is
     * returned instead of the true the other variant gives on error.
     */
    public boolean getHasAdvisorPrivs(Hashtable errMap) {
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean advisor = false;
        boolean job = false;

        EMConnection ec = getTargetConnection();

        ResourceBundle dbObjectMsg =
            ResourceBundle.getBundle(
                    (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                    getLocale());

        try {
            ps = ec.prepareStatement("SELECT privilege from session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')");
            rs = ps.executeQuery();
            while (rs.next()) {
                String priv = rs.getString(1);
                if ((priv != null) && (priv.equalsIgnoreCase("ADVISOR"))) {
                    advisor = true;
                }
                else if ((priv != null) && ((priv.equalsIgnoreCase("CREATE JOB")) || (priv.equalsIgnoreCase("CREATE ANY JOB")))) {
                    job = true;
                }
            }
        }
        catch (SQLException sqe) {
            errMap.put("titleText", dbObjectMsg.getString("ERRORS"));
            errMap.put("mainText", sqe.getMessage());
        } // catch
        catch (Exception e) {
            errMap.put("titleText", dbObjectMsg.getString("ERRORS"));
            errMap.put("mainText", e.getMessage());
        } // catch
        finally {
            JDBCUtil.close(ps, rs);
        }
        if (!advisor || !job) {
            errMap.put("titleText", dbObjectMsg.getString("ERRORS"));

            errMap.put("mainText", getMessage("INSUFFICIENT_PRIVS"));
        }
        return (advisor && job);

    }

    /**
     * sign(count(*)) yields 0 or 1, so the result is whether any ALTER grant on
     * SYS.AUTO_SPACE_ADVISOR_JOB has the target user name itself as grantee; a query error yields
     * false.
     */
    public boolean getHasAlterJobPrivs() {
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean alter_job_priv = false;
        EMConnection ec = getTargetConnection();
        try {
            ps =
                ec.prepareStatement("SELECT sign(count(*)) from  dba_tab_privs "
                        + "WHERE privilege = 'ALTER' and owner = 'SYS' and table_name='AUTO_SPACE_ADVISOR_JOB' " + "and grantee = ? ");
            ps.setString(1, getTargetUserName());
            rs = ps.executeQuery();

            if ((rs.next()) && (rs.getInt(1) > 0)) {
                alter_job_priv = true;
            }

        }
        catch (SQLException sqe) {
            this.s_log.error(sqe.getMessage());
            return alter_job_priv;

        }
        catch (Exception e) {
            this.s_log.error(e.getMessage());
            return alter_job_priv;

        }
        finally {
            JDBCUtil.close(ps, rs);
        }
        return alter_job_priv;

    }

    /**
     * Generates the 'Show SQL' PL/SQL block that creates and configures the advisor task.
     * 
     * @param pageInfo
     */
    public void generateAnalysisShowSQL(PageInfo pageInfo) {

        // The block is built in a fixed order: declarations, literal assignments, create_task with
        // its ? out-argument, one create_object per target, RECOMMEND_ALL, and then the optional
        // TIME_LIMIT and DAYS_TO_EXPIRE parameters. Each call replaces m_showSql.
        String taskname = getJobName();
        String taskdesc = getJobDescription();
        String timelimit = getTimeLimit();
        if ((timelimit != null) && !timelimit.equals("")) {
            // The conversion runs whenever a time limit is present, even with unlimited bounds, so
            // any non-empty value must parse as an integer; "5" minutes becomes "300". The result
            // is appended without escaping because it is then a plain number.
            timelimit = Integer.toString(Integer.parseInt(timelimit) * 60); // in seconds
        }
        String numDaysToRetain = getNumDaysToRetain();

        m_showSql = new StringBuffer("DECLARE \n");
        m_showSql.append("\ntaskname varchar2(100);");
        m_showSql.append("\ntaskdesc varchar2(128);");
        m_showSql.append("\ntask_id number;");
        m_showSql.append("\nobject_id number;");
        m_showSql.append("\ntimeLimit varchar2(25);");
        m_showSql.append("\nnumDaysToRetain varchar2(25);");
        m_showSql.append("\nobjectName varchar2(100);");
        m_showSql.append("\nobjectType varchar2(100);");
        m_showSql.append("\n\n BEGIN");
        m_showSql.append("\n taskname := '");

        m_showSql.append(escapeSqlLiteral(taskname));
        m_showSql.append("';");
        m_showSql.append("\n taskdesc :='");
        m_showSql.append(escapeSqlLiteral(taskdesc));
        m_showSql.append("';");

        m_showSql.append("\n numDaysToRetain :='");
        // A null retention value is appended by StringBuffer as the text null, giving 'null'
        // inside the quotes; the DAYS_TO_EXPIRE call below is skipped in that case.
        m_showSql.append(escapeSqlLiteral(numDaysToRetain));
        m_showSql.append("';");

        // createShrinkAdvisorTasksAndObjects registers out-parameter 1 for the task id, so this ?
        // must remain the block's only placeholder.
        m_showSql.append("\n dbms_advisor.create_task('Segment Advisor',?,taskname,taskdesc,NULL);");

        // create target objects to be analyzed and configure them.
        generateCreateTargetObjectShowSQL(m_showSql, pageInfo);

        m_showSql.append("\n dbms_advisor.set_task_parameter(taskname, 'RECOMMEND_ALL', 'TRUE');");

        if (getTimeLimitBounds().equals("timeLimitLimited") && (timelimit != null) && !timelimit.equals("")) {
            m_showSql.append("\n timeLimit :='");
            m_showSql.append(timelimit);
            m_showSql.append("';");

            m_showSql.append("\n dbms_advisor.set_task_parameter(taskname, 'TIME_LIMIT', timeLimit);");
        }

        if ((numDaysToRetain != null) && !numDaysToRetain.equals("")) {
            m_showSql.append("\n dbms_advisor.set_task_parameter(taskname, 'DAYS_TO_EXPIRE', numDaysToRetain);");
        }
        m_showSql.append("\n END;");

    } // end generateAnalysisShowSQL

    /**
     * Selects the source of task objects by fixed precedence, using only the first non-null of
     * tablespaces, schema objects, related segments and single object, and then emits one
     * create_object call per array entry. When none is set, the arrays left by an earlier call are
     * used as they are.
     */
    private void generateCreateTargetObjectShowSQL(StringBuffer sb, PageInfo pageInfo) {

        if (m_selectedTablespace != null) {
            createTablespaceTaskObjects(pageInfo);
        }
        else if (m_selectedSchema != null) {
            // schema
            createSchemaTaskObjects(pageInfo);
        }
        else if (m_selectedRelatedSegments != null) {
            createRelatedSegmentsTaskObjects(pageInfo);
        }
        else if (m_selectedObject != null) {
            createSelectedObject(pageInfo);
        }

        String[] m_objectTypes = getObjectTypes();
        String[] m_attr1 = getAttr1();
        String[] m_attr2 = getAttr2();
        String[] m_attr3 = getAttr3();

        for (int i = 0; i < m_objectTypes.length; i++) {

            // Each call passes the type and the three attributes as quoted literals, NULL as the
            // fifth argument, and the object_id variable to receive the new object's id.
            sb.append("\n dbms_advisor.create_object(taskname, '");
            sb.append(escapeSqlLiteral(m_objectTypes[i]));
            sb.append("', '");
            sb.append(escapeSqlLiteral(m_attr1[i]));
            sb.append("', '");
            sb.append(escapeSqlLiteral(m_attr2[i]));
            sb.append("', '");
            sb.append(escapeSqlLiteral(m_attr3[i]));
            sb.append("', NULL, object_id);");

        }

    }

    // doubles single quotes so a value can be placed inside a PL/SQL string literal
    private static String escapeSqlLiteral(String value) {
        // For example O'Brien becomes O''Brien; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds the schema LOV event URL with the target name and type appended as raw text.
     */
    public String getSchemaLovDestination() {
        StringBuffer url =
            new StringBuffer("/em/console/database/shrinkAdv/shrinkAdv?").append("event=launchSchemaLov").append("&").append(
                    "callingPageName=" + "/database/shrinkAdv/wizAddSchemaObjects").append("&").append("target=" + getTargetName()).append("&").append(
                    "type=" + getTargetType());

        return url.toString();
    }

    public String getTablespaceLovDestination() {
        StringBuffer url =
            new StringBuffer("/em/console/database/shrinkAdv/shrinkAdv?").append("event=launchTablespaceLov").append("&").append(
                    "source=" + "/database/shrinkAdv/wizAddSchemaObjects").append("&").append("target=" + getTargetName()).append("&").append(
                    "type=" + getTargetType());

        return url.toString();
    }

    /**
     * Generates and stores a task name the first time the name is null or blank, so that
     * validation, SQL generation and deletion all see the same value afterwards.
     */
    public String getJobName() {
        String jobName = super.getDBJobName();
        if (jobName == null || jobName.trim().length() == 0) {
            jobName = generateTaskId();
            setDBJobName(jobName);
        }
        return jobName;
    }

    /**
     * To generate task name.
     * 
     * @return
     */
    protected String generateTaskId() {
        String uniqueId =
            // an integer of at most 7 digits
        String.valueOf((new Random()).nextInt(9999999));
        // Job type prefix plus a random number, upper-cased, so a draw of 4821 gives
        // "SEGMENTADV_4821". Two calls can draw the same number; validateDBScheduleOptions reports
        // a name that already exists as a task.
        StringBuffer uniqueJobName = new StringBuffer(getJobType());
        uniqueJobName.append("_").append(uniqueId);
        return uniqueJobName.toString().toUpperCase();
    }

    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss shape produced by the queries' to_char masks and
     * reformats it in the locale's style; any failure, including null input, returns the input
     * unchanged.
     */
    private String formatDateColumns(String InputDate) {
        Calendar DateTimeValueInCalendar = new GregorianCalendar();

        try {
            DateTimeValueInCalendar.setTime(getSqlDateFormat().parse(InputDate));

            // format in the locale's date and time format
            return getNLSDateFormat().format(DateTimeValueInCalendar.getTime());
        }
        catch (Exception e) {
            //show raw date time value as is from the db instead showing the exception message
            return InputDate;
        }
    }

    /**
     * getNLSDateFormat - returns the NLS date format for the current locale
     */

    private DateFormat getNLSDateFormat() {
        // Uses a medium-length date and a long time, the latter including the time zone, in the
        // bean's locale.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, getLocale());
    }

    /**
     * @return formatted sql date
     */
    private SimpleDateFormat getSqlDateFormat() {

        // The fixed US-locale pattern matches the numeric to_char output whatever the user's
        // locale is; it is created on first use and kept in the field.
        if (m_sqlDateFormat == null)
            m_sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        return m_sqlDateFormat;
    }

    /*
     * split a dotted name (parts may be double-quoted) into its fields.
     * parts[0] = schema
     * parts[1]= obj_name
     * parts[2] = subobj_name/part_name 
     * parts[3] = subpartition name
     */
    public String[] getNames(String nameString) {

        // Holds at most four parts, so the input must have no more than four dotted pieces; unused
        // slots stay null, and SCOTT.EMP gives SCOTT, EMP, null, null.
        String[] parts = new String[4];

        int part = 0;

        boolean lastPart = false;

        if (nameString == null) {
            return parts;
        }

        while (!lastPart) {

            int len = nameString.length();

            // A quoted part runs to the next quote; when text follows, nIndex + 2 skips both the
            // closing quote and the dot, so "My T".P1 gives My T and then P1.
            if (nameString.startsWith("\"")) {
                int nIndex = nameString.indexOf("\"", 1);

                if ((nIndex + 1) < len) {
                    parts[part++] = nameString.substring(1, nIndex);
                    nameString = nameString.substring(nIndex + 2);
                }
                else {
                    parts[part++] = nameString.substring(1, nIndex);
                    lastPart = true;
                }
            }
            else {
                // An unquoted part ends at the first dot, and a part without any dot ends the
                // parse.
                int nIndex = nameString.indexOf(".");

                if (nIndex < 0) {
                    parts[part++] = nameString;
                    lastPart = true;
                }
                else {
                    parts[part++] = nameString.substring(0, nIndex);
                    nameString = nameString.substring(nIndex + 1);
                }
            }
        }

        return parts;
    }

    /**
     * These Class objects are filled lazily by classForName on first use in the bundle and service
     * lookups, and reused afterwards.
     */
    static Class shrinkAdvMsgClass;

    static Class sdkUIMsgClass;

    static Class schemaMsgClass;

    static Class jobsMsgClass;

    static Class connectionServiceClass;

    static Class dbObjectMsgClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
     * Error that the catch (Exception) blocks in this class do not handle.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
