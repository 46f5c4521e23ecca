/*
 * Backs the SQL tuning advisor results pages for one tuned statement, which is identified by a
 * task id and an advisor object id that must both be set before any query runs. Data is loaded
 * lazily over the shared EMConnection and cached in fields: statement text, then recommendations,
 * errors, miscellaneous messages and rationales, with getRecommendations running the four
 * recommendation queries once and the typed getters filtering that cached Vector by action
 * command. Action lists built from those recommendations feed PL/SQL blocks for creating indexes
 * or gathering statistics, and execute submits such a block as a DBMS_SCHEDULER job. Explain-plan
 * metric rows become SqltunePlanStepEntity trees and then DictionaryData tree nodes, paired with
 * column header and format lists for display; each of the three plan kinds is cached separately.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.plan.topo.SqlPlanTopoUtil;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlanContext;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The data bean for SQL Tuning Advisor results pages.
 *
 */
public class StatementResults extends DBMonitoringObject
{
    /**
     * Shared by every query in this bean; it is null until init runs, so init must come before any
     * other call that reaches the database.
     */
    private EMConnection    connection;
    /**
     * Created on first need by initTuningResults or injected by setTuningResults; supplies task
     * name, status, tuned object type, execution end date and plan hash value.
     */
    private TuningResults   tuningResults;
    /**
     * -1 means not set; the query methods throw a localized SQLTuningException while either this
     * or advisorObjectId is still -1.
     */
    private int             taskId                    = -1;
    private int             advisorObjectId           = -1;
    /**
     * Kept after queryStatementDetails so getSqlProfileName can bind it and initOutlineSignature
     * can read the full text from it.
     */
    private Clob            sqlTextClob;
    /**
     * Holds at most the first 32768 characters of the statement; null doubles as the "details not
     * loaded yet" flag checked by several getters.
     */
    private String          sqlText;
    /**
     * Computed once by initOutlineSignature and then bound by getEnabledOutlineName.
     */
    private RAW             outlineSignature;
    private String          sqlProfileName;
    private String          outlineName;
    /**
     * Null until the first load; besides real recommendations it can hold pseudo entries with id
     * -1 for errors and -2 for miscellaneous messages.
     */
    private Vector          recommendations;
    private int             m_tunedObjectType         = -1;
    /**
     * Task name, status and completed time are cached here on first lookup; null means not fetched
     * yet.
     */
    private String          m_taskName                = null;
    private String          m_taskStatus              = null;
    private String          m_taskCompletedTime       = null;
    private String          m_sqlId                   = null;
    /**
     * Built on first call of getActionsForIndexRecommendations and then reused;
     * getCreateIndexCommand reads it directly and returns null while it is still null.
     */
    private Vector          m_indexActions            = null;
    /**
     * Built on first call of getActionsForStatisticsRecommendations; getGatherStatisticsCommand
     * yields null while it is null or empty.
     */
    private Vector          m_statsActions            = null;
    /**
     * Null or empty means getJobName derives a default from the implementation type and SQL id.
     */
    private String          m_jobName;
    /**
     * Appended as the scheduler job comment only when non-empty.
     */
    private String          m_jobComment              = "";
    private String          m_taskOwner               = null;
    private Timestamp       m_execStart;
    private Timestamp       m_execEnd;
    /**
     * The string "-1" is a sentinel meaning the plan hash value has not been looked up.
     */
    private String          m_planHashValue           = "-1";
    /**
     * Set by initExplainPlan when the original plan's first row carries the adjusted-cost
     * attribute.
     */
    private boolean         m_isOriginalWithAdjusted  = false;
    /**
     * DictionaryData trees cached by the getTreeData getters; a null value means the plan is built
     * again on the next call.
     */
    private DataObject      m_origPlanRootNode        = null;
    private DataObject      m_indPlanRootNode         = null;
    private DataObject      m_hintPlanRootNode        = null;
    /**
     * Step trees cached by initExplainPlan per plan type; a null root is never cached, so a
     * missing plan is fetched again each time.
     */
    private SqltunePlanStepEntity m_origPlanRootStep  = null;
    private SqltunePlanStepEntity m_indPlanRootStep   = null;
    private SqltunePlanStepEntity m_hintPlanRootStep  = null;
    /**
     * True when any step of the matching plan has a non-empty object node, which adds the
     * object-node column to headers and formats.
     */
    private boolean         m_showObjectNodeInOriginal = false;
    private boolean         m_showObjectNodeInIndex = false;
    private boolean         m_showObjectNodeInHint = false;
    /**
     * Passed to LinkingUtil when building object links in getObjectURL.
     */
    private String          m_currentUrl;
    /**
     * Holds one of the recommendation type values, 2 (INDEX_RECOM) by default or 0
     * (STATISTICS_RECOM), and selects the preview in getSqlList and the default job name.
     */
    private int             m_implementationType = 2;
    private String        m_displayType = "graphical";

    /**
     * Plan type strings passed to DbExplainPlanContext and compared by equals in initExplainPlan
     * and getExplainPlanSteps to pick the cache slot.
     */
    static final String ORIGINAL_XPLAN_TYPE = "Original";
    /**
     * Compared with the "attribute" value of the first original-plan row to detect the paired
     * real/previous row layout.
     */
    static final String ORIGINAL_WITH_ADJUSTED_TYPE = "Original with adjusted cost";
    static final String NEW_XPLAN_W_HINT_TYPE = "Using SQL profile";
    static final String NEW_XPLAN_W_IND_TYPE = "Using new indices";
    /**
     * queryRecommendations rewrites this command to RESTRUCTURE_SQL_RECOMM so
     * getRewriteRecommendation finds these actions under one name.
     */
    static final String RESTRUCTURE_SQL_COMMAND = "REWRITE QUERY";
    static final String RESTRUCTURE_SQL_RECOMM = "RESTRUCTURE SQL";
    /**
     * Values used for m_implementationType.
     */
    public static final int STATISTICS_RECOM = 0;
    public static final int SQL_PROFILE_RECOM = 1;
    public static final int INDEX_RECOM = 2;
    /**
     * Path relative to the web context; getImagePath prefixes the request context path.
     */
    public static final String  CHANGED_ITEM_IMAGE = "images/database/sql/changeditemicon_status.gif";

    // Logging
    static final Category   s_log                     = Category.getInstance( "em.db.perf.sql") ;

    // Last update time stamp
    private long             m_lastUpdatedTime;

    /**
     * Loaded on first use by loadClass and then reused; only the class name is needed, as the
     * resource bundle base name.
     */
    static Class sqlMsgClass;
    static Class dbMsgClass;

    /**
     * Get extended EMConnection.
     */
    public EMConnection getEMConnection()
    {
        return connection;
    }

    /*
     * Bean initialization.
     */
    protected void init(EMConnection connection)
        throws Exception
    {
        // Must run before any query method, since all of them use this connection.
        this.connection = connection;
    }

    public void setCurrentUrl( String url )
    {
        m_currentUrl = url;
    }
    public void setCurrentImplementationType( int type )
        {
        // 2 makes getSqlList preview the create-index block and getJobName default to
        // CREATE_INDEXES_; 0 selects the statistics block and GATHER_STATS_; other values preview
        // an empty string and leave the default name unset.
        m_implementationType = type;
        }

    public int getCurrentImplementationType()
    {
        return m_implementationType;
    }

    public String getHeader()
    {
        return "";
    }

    public String getJobName()
    {
        // The default is derived only when no name is set, then stored, so a later change of
        // implementation type does not rename the job. For example SQL id "abc" with type 2 gives
        // "CREATE_INDEXES_abc"; if the SQL id was never loaded the null concatenates as "null".
        if (m_jobName == null || m_jobName.length() == 0)
        {
          if ( m_implementationType == 2 )
             m_jobName = "CREATE_INDEXES_" + m_sqlId;
          else if ( m_implementationType == 0 )
             m_jobName = "GATHER_STATS_" + m_sqlId;
        }
        
        return m_jobName;
    }

    /*
     * Use this one for a user-specified name.
     */
    public void setJobName(String jobName)
    {
        // Setting null or an empty string brings back the derived default on the next getJobName
        // call.
        m_jobName = jobName;
    }

    public String getJobComment()
    {
        return m_jobComment;
    }

    /*
     * Use this one for a user-specified comment.
     */    
    public void setJobComment(String jobComment)
    {
        // execute doubles single quotes in this text before placing it in the comments literal.
        m_jobComment = jobComment;
    }

    /**
     * Initialize tuningResults instance.
     */
    private void initTuningResults() throws SQLTuningException
    {
        // A fresh TuningResults is built on every call; any failure, including the missing task id
        // message, is rethrown as SQLTuningException carrying only the message text.
        tuningResults = new TuningResults();
        try
        {
            // Set the connection.
            tuningResults.init(connection);

            // If we have a taskId, set it up.
            if( taskId != -1 )
                tuningResults.setTaskId(taskId);
            else
            {
                ResourceBundle bundle;
                // The bundle base name is the loaded class's name, resolved in the bean's locale;
                // the class reference is cached in sqlMsgClass after the first load.
                bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
                String msg = bundle.getString("TASKID_NOT_SPECIFIED");
                throw new SQLTuningException(msg);
            }
        }
        catch( Exception e )
        {
            throw new SQLTuningException(e.getMessage());
        }

    }

    /*
     * Set the taskId.
     * @param taskId The taskId.
     */
    public void setTaskId(int taskId)
    {
        // Changing the id does not clear any cached field, so a bean already loaded for one task
        // keeps that task's text, recommendations and plans.
        this.taskId = taskId;
    }

    /*
     * Get the taskId.
     */
    public int getTaskId()
    {
        return taskId;
    }

    /*
     * Set the advisorObjectId.
     * @param advisorObjectId The advisorObjectId.
     */
    public void setAdvisorObjectId(int advisorObjectId)
    {
        this.advisorObjectId = advisorObjectId;
    }

    /**
     * Get the objectId.
     */
    public int getObjectId() { return advisorObjectId; }

    /**
     * Get the advisorObjectId.
     */
    public int getAdvisorObjectId()
    {
        return advisorObjectId;
    }

    /**
     * Get the tuning task name.
     * @return String
     */
    public String getTaskName() throws SQLException, SQLTuningException
    {
        // A name given through setTaskName is returned as is without touching the database.
        if(m_taskName == null)
        {
            if( tuningResults == null )
                initTuningResults();
            m_taskName = tuningResults.getTaskName();
        }

        return m_taskName;
    }

    /**
     * Set the tuning task name.
     */
    public void setTaskName(String taskName)
    {
        m_taskName = taskName;
    }


    /**
     * Get the tuned object type.
     */
    public int getTunedObjectType() throws SQLException, SQLTuningException
    {
        // Not cached here; each call goes through tuningResults, which queryStatementDetails
        // consults to pick its query.
        if( tuningResults == null )
            initTuningResults();

        return tuningResults.getTunedObjectType();
    }

    /*
     * Get the tuning task status.
     * @return String
     */
    public String getTaskStatus() throws SQLException, SQLTuningException
    {
        // Fetched once and cached, so a status change in the database is not seen by this bean
        // afterwards.
        if(m_taskStatus == null)
        {
            if( tuningResults == null )
                initTuningResults();
            m_taskStatus = tuningResults.getTaskStatus();
        }

        return m_taskStatus;
    }

    /**
     * Get the SQL text and signature from the SQL ID associated with this statement.
     */
    private void queryStatementDetails() throws SQLException, SQLTuningException
    {
        // Both ids are bind values of the query below, so neither may still be -1.
        if( (taskId == -1) || (advisorObjectId == -1) )
        {
        	ResourceBundle bundle;
        	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
        	String msg = bundle.getString("TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED");
            throw new SQLTuningException(msg);
        }

        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
        	String sql;
            // A tuned object type of 7 selects the single-statement query; both queries bind
            // taskId then advisorObjectId.
            if(getTunedObjectType() == 7) 
                sql = TuningSQL.getSQLDetailsForOneSQL;
            else
                sql = TuningSQL.getSQLDetails;
            statement = connection.prepareStatement(sql);
            statement.setInt(1, taskId);
            statement.setInt(2, advisorObjectId);
            rs = statement.executeQuery();
            if( rs.next() )
            {
                // Column 1 is the SQL id returned by getSignature; column 2 is the statement text
                // as a CLOB.
                m_sqlId = rs.getString(1);
                sqlTextClob = rs.getClob(2);
                long clobLen = sqlTextClob.length();
                // Caps the read at 32768 characters: a 50000-character CLOB yields its first
                // 32768, a 120-character one all 120; getSubString positions start at 1.
                int modLen = 32768;
                if( modLen > clobLen )
                    modLen = (int)clobLen;
                sqlText = sqlTextClob.getSubString(1, modLen);
            }
            else
            {
            	// No matching row means the task and object pair has no statement, reported with a
            	// localized message.
            	ResourceBundle bundle;
            	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
            	String msg = bundle.getString("SQL_STMT_TXT_NOT_FOUND");
                throw new SQLTuningException(msg);
            }
        }
        finally
        {
            // Statement and result set are closed whether the lookup succeeds or throws.
            JDBCUtil.close(statement, rs);
        }
    }

    /**
     * Get the SQL text associated with this statement.
     */
    public String getSQLText() throws SQLException, SQLTuningException
    {
        // Loads lazily; also sets the SQL id and keeps the CLOB for later profile and outline
        // lookups.
        if( sqlText == null )
            queryStatementDetails();
        return sqlText;        
    }

    /**
     * Return SQL text for display (truncate if too long).
     */
    public String getDisplaySQLText() throws SQLException, SQLTuningException
    {
        // Loads details first so the null check below normally passes.
        if (sqlText == null)
          queryStatementDetails();

        String displaySQLText = sqlText;
        int maxLength = 200;
        // Texts longer than 200 characters are cut and marked: a 250-character text becomes its
        // first 200 characters plus "...", 203 in all.
        if( (sqlText != null) && (sqlText.length() > maxLength) )
            displaySQLText = sqlText.substring(0, maxLength) + "...";
        return displaySQLText;        
    }

    /**
     * Get the SQL signature associated with this statement.
     */
    public String getSignature() throws SQLException, SQLTuningException
    {
        // Returns the SQL id, loading statement details when it is still null.
        if( m_sqlId == null )
            queryStatementDetails();
        return m_sqlId;        
    }

    /**
     * Find a recommendation in the list.
     */
    private Recommendation findRecommendation(int recId)
    {
        // Linear search by recId returning the first match or null; callers must have created the
        // recommendations Vector first.
        int sz = recommendations.size();
        for(int i = 0; i < sz; i++)
        {
            Recommendation r = (Recommendation)recommendations.elementAt(i);
            if( r.recId == recId )
                return r;
        }
        return null;
    }

    /**
     * Query errors for this statement.
     */
    private void queryErrors() throws SQLException, SQLTuningException
    {
        // Unlike queryRecommendations this method appends to the existing Vector, creating it only
        // when null.
        if( (taskId == -1) || (advisorObjectId == -1) )
        {
        	ResourceBundle bundle;
        	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
        	String msg = bundle.getString("TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED");            
            throw new SQLTuningException(msg);
        }

        if( recommendations == null )
            recommendations = new Vector();

        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            // Binds the same task and object ids as every other statement query in this bean.
            statement = connection.prepareStatement(TuningSQL.getErrors);
            statement.setInt(1, taskId);
            statement.setInt(2, advisorObjectId);
            rs = statement.executeQuery();

            // Temporaily put errors in an artificial recommendation with id -1.

            String taskName = getTaskName();
            // Once a -1 entry exists, later rows find it and add nothing; since reload and
            // getRecommendations run queryRecommendations first, which replaces the Vector, a
            // fresh -1 entry is built on each load.
            while( rs.next() )
            {
                // Get error details.

                String findingText = rs.getString(1);

                // Only the first error is kept.

                Recommendation r = findRecommendation(-1);
                if( r == null )
                {
                    // The pseudo recommendation uses priority -1 and holds no actions.
                    r = new Recommendation(taskId,
                                           taskName,
                                           -1,
                                           -1);
                    r.addFinding(findingText);
                    recommendations.addElement( r );
                }
            }
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }
    }

    /**
     * Query miscs for this statement.
     */
    private void queryMiscs() throws SQLException, SQLTuningException
    {
        // Same checks and flow as queryErrors, but for miscellaneous messages.
        if( (taskId == -1) || (advisorObjectId == -1) )
        {
        	ResourceBundle bundle;
        	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
        	String msg = bundle.getString("TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED");
            throw new SQLTuningException(msg);
        }

        if( recommendations == null )
            recommendations = new Vector();

        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            statement = connection.prepareStatement(TuningSQL.getMiscs);
            statement.setInt(1, taskId);
            statement.setInt(2, advisorObjectId);
            rs = statement.executeQuery();

            // Temporaily put miscs in an artificial recommendation with id -2.

            String taskName = getTaskName();
            while( rs.next() )
            {
                // Get the message text.

                String findingText = rs.getString(1);

                // Only the first message row creates the -2 entry; later rows find it and are
                // skipped.
                Recommendation r = findRecommendation(-2);
                if( r == null )
                {
                    r = new Recommendation(taskId,
                                           taskName,
                                           -2,
                                           -1);
                    r.addFinding(findingText);
                    recommendations.addElement( r );
                }
            }
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }
    }

    /**
     * Query recommendations for this statement.
     */
    private void queryRecommendations() throws SQLException, SQLTuningException
    {
        // Builds a new Vector, discarding any earlier load; this is why it must run before
        // queryErrors, queryMiscs and queryRationales, which append to or search this Vector.
        if( (taskId == -1) || (advisorObjectId == -1) )
        {
        	ResourceBundle bundle;
        	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
        	String msg = bundle.getString("TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED");
            throw new SQLTuningException(msg);
        }

        recommendations = new Vector();

        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            statement = connection.prepareStatement(TuningSQL.getActions);
            statement.setInt(1, taskId);
            statement.setInt(2, advisorObjectId);
            rs = statement.executeQuery();

            String taskName = getTaskName();
            while( rs.next() )
            {
                // Columns are read strictly in result order through the running counter, so the
                // select list of the query must keep this order.
                int col = 1;

                int recId = rs.getInt(col++);

                int actionId = rs.getInt(col++);
                String command = rs.getString(col++);
                String attr1 = rs.getString(col++);
                String attr2 = rs.getString(col++);
                String attr3 = rs.getString(col++);
                String attr4 = rs.getString(col++);
                // The eighth column is a CLOB, read through getStringFromClob, which returns null
                // when the CLOB is empty.
                String attr5 = getStringFromClob( rs.getClob(col++) );
                String message = rs.getString(col++);
                int priority = rs.getInt(col++);
                String findingText = rs.getString(col++);

                // Translate old command to new command.

                if( RESTRUCTURE_SQL_COMMAND.equals(command) )
                    command = RESTRUCTURE_SQL_RECOMM;

                // Each row is one action; rows that share a recId belong to the same
                // recommendation.
                Action action = new Action(actionId,
                                           command,
                                           attr1,
                                           attr2,
                                           attr3,
                                           attr4,
                                           attr5,
                                           message);

                // The first row of a recId creates the recommendation and fixes its priority;
                // later rows of the same id only add to it.
                Recommendation r = findRecommendation(recId);
                if( r == null )
                {
                    r = new Recommendation(taskId,
                                           taskName,
                                           recId,
                                           priority);
                    recommendations.addElement( r );
                }
                // addFinding is called once per row, so a recommendation with three actions
                // receives three finding texts.
                r.addAction(action);
                r.addFinding(findingText);
            }
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }        
    }

    /*
     * Extract a string from the clob.
     */
    private String getStringFromClob(Clob clob) throws SQLException
    {
        // Returns null for a zero-length CLOB and at most 32768 characters otherwise; a null Clob
        // argument fails at length() with a NullPointerException.
        String clobStr = null;

        long clobLen = clob.length();

        if( clobLen > 0 )
        {
            int modLen = 32768;
            if( modLen > clobLen )
                modLen = (int)clobLen;

            clobStr = clob.getSubString(1, modLen);
        }

        return clobStr;
    }

    /**
     * Query rationales for this statement.
     */
    private void queryRationales() throws SQLException, SQLTuningException
    {
        // Rationales are only attached, never create recommendations, so this must run after
        // queryRecommendations.
        if( (taskId == -1) || (advisorObjectId == -1) )
        {
        	ResourceBundle bundle;
        	bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());
        	String msg = bundle.getString("TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED");
            throw new SQLTuningException(msg);
        }

        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            statement = connection.prepareStatement(TuningSQL.getRationale);
            statement.setInt(1, taskId);
            statement.setInt(2, advisorObjectId);
            rs = statement.executeQuery();

            while( rs.next() )
            {
                // Get rationale details.

                int recId = rs.getInt(1);
                String messageType = rs.getString(2);
                String message = rs.getString(3);
                Rationale rationale = new Rationale(messageType, message);

                // A rationale whose recId matches no loaded recommendation is dropped.
                Recommendation r = findRecommendation(recId);
                if( r != null )
                    r.addRationale(rationale);
            }
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }
    }

    /**
     * Find recommendations of a particular type.
     */
    public Vector getRecommendationsOfType(String command)
        throws SQLException, SQLTuningException
    {
        // A recommendation is included once when any of its actions has the given command; the
        // loop breaks after the first match.
        Vector recs = new Vector();
        // Triggers the full four-query load if nothing is cached yet.
        Vector allRecs = getRecommendations();
        int csz = allRecs.size();
        for(int i = 0; i < csz; i++)
        {
            Recommendation r = (Recommendation)allRecs.elementAt(i);
            Vector actions = r.getActions();
            int sz = actions.size();
            for(int j = 0; j < sz; j++)
            {
                Action a = (Action)actions.elementAt(j);
                if( a.getCommand().equals(command) )
                {
                    recs.addElement(r);
                    break;
                }
            }
        }
        return recs;
    }

    /**
     * Find error recommendation.
     */
    public Recommendation getErrorRecommendation()
        throws SQLException, SQLTuningException
    {
        // Returns the pseudo entry queryErrors builds, or null when the task reported no errors.
        Vector allRecs = getRecommendations();
        int sz = allRecs.size();
        for(int i = 0; i < sz; i++)
        {
            Recommendation r = (Recommendation)allRecs.elementAt(i);
            if( r.recId == -1 )
                return r;
        }
        return null;
    }

    /**
     * Find miscellaneous recommendation.
     */
    public Recommendation getMiscRecommendation()
        throws SQLException, SQLTuningException
    {
        // Returns the -2 pseudo entry queryMiscs builds, or null when there were no such messages.
        Vector allRecs = getRecommendations();
        int sz = allRecs.size();
        for(int i = 0; i < sz; i++)
        {
            Recommendation r = (Recommendation)allRecs.elementAt(i);
            if( r.recId == -2 )
                return r;
        }
        return null;
    }

    /**
     * Get statistics recommendation.
     * @return StatisticsRecommendation.
     */
    public StatisticsRecommendation getStatisticsRecommendation()
        throws SQLException, SQLTuningException
    {
        // Both lookups return new Vectors, so appending index recommendations to the table list
        // below changes no cached data.
        Vector tableRecs = getRecommendationsOfType("GATHER TABLE STATISTICS");
        Vector indexRecs = getRecommendationsOfType("GATHER INDEX STATISTICS");

        Vector recs = null;
        // Null when neither command occurs; otherwise table recommendations come first, followed
        // by index ones.
        if( ((tableRecs == null) || (tableRecs.size() == 0)) &&
            ((indexRecs == null) || (indexRecs.size() == 0)) )
            return null;
        else
        {
            if( (tableRecs != null) && (tableRecs.size() != 0) )
            {
                if( (indexRecs != null) && (indexRecs.size() != 0) )
                {
                    tableRecs.addAll(indexRecs);
                }
                recs = tableRecs;
            }
            else
                recs = indexRecs;

            return new StatisticsRecommendation(recs);
        }
    }

    /**
     * Get SQL profile recommendation.
     */
    public HintsetRecommendation getHintsetRecommendation()
        throws SQLException, SQLTuningException
    {
        // Null when no action carries the SQL profile command.
        Vector recs = getRecommendationsOfType("ACCEPT SQL PROFILE");
        if( (recs == null) || (recs.size() == 0) )
            return null;
        else
            return new HintsetRecommendation(recs);
    }

    /**
     * Get rewrite recommendation for an SQL.
     */
    public RewriteRecommendation getRewriteRecommendation()
        throws SQLException, SQLTuningException
    {
        // Matches the command name queryRecommendations also uses for translated REWRITE QUERY
        // actions.
        Vector recs = getRecommendationsOfType("RESTRUCTURE SQL");
        if( (recs == null) || (recs.size() == 0) )
            return null;
        else
            return new RewriteRecommendation(recs);
    }

    /**
     * Get index recommendation for an SQL.
     */
    public IndexRecommendation getIndexRecommendation()
        throws SQLException, SQLTuningException
    {
        // Null when no create-index action exists, which getTreeDataForNewIndexPlan uses to skip
        // the index plan.
        Vector recs = getRecommendationsOfType("CREATE INDEX");
        if( (recs == null) || (recs.size() == 0) )
            return null;
        else
            return new IndexRecommendation(recs);
    }

    /**
     * Get action commands of index recommendations for implementation.
     */
    public Vector getActionsForIndexRecommendations()
        throws SQLException, SQLTuningException
    {
        // Built only once, so reload does not refresh it; the Action objects are those held by the
        // recommendations, and setIndexActionsSelection marks them in place.
        if( m_indexActions == null )
        {
            m_indexActions = new Vector();            
            Vector indexRecomms =
                getRecommendationsOfType("CREATE INDEX");
            int sz = indexRecomms.size();
            for(int i = 0; i < sz; i++)
            {
                Recommendation r = (Recommendation)indexRecomms.elementAt(i);
                Vector action = r.getActions();
                m_indexActions.addAll(action);
            }
        }

        return m_indexActions;
    }

    /**
     * Get action commands of statistics recommendations for implementation.
     */
    public Vector getActionsForStatisticsRecommendations()
        throws SQLException, SQLTuningException
    {
        // Index-statistics actions go in first and table-statistics actions after, which is the
        // order of the dbms_stats calls in the generated block.
        if( m_statsActions == null )
        {
            m_statsActions = new Vector();            
            Vector indexRecomms =
                getRecommendationsOfType("GATHER INDEX STATISTICS");
            int sz = indexRecomms.size();
            for(int i = 0; i < sz; i++)
            {
                Recommendation r = (Recommendation)indexRecomms.elementAt(i);
                Vector action = r.getActions();
                m_statsActions.addAll(action);
            }

            Vector tableRecomms =
                getRecommendationsOfType("GATHER TABLE STATISTICS");
            sz = tableRecomms.size();
            for(int i = 0; i < sz; i++)
            {
                Recommendation r = (Recommendation)tableRecomms.elementAt(i);
                Vector action = r.getActions();
                m_statsActions.addAll(action);
            }
        }

        return m_statsActions;
    }

    /**
     * Get all recommendations for an SQL.
     */
    public Vector getRecommendations() throws SQLException, SQLTuningException
    {
        if( recommendations == null )
        {
            queryRecommendations();
            queryErrors();
            queryMiscs();
            queryRationales();
        }
        return recommendations;
    }

    /**
     * Dump a recommendation.
     */
    public String dumpRecommendations(Vector recommendations)
        throws SQLException, SQLTuningException
    {
        StringBuffer buff = new StringBuffer();
        int sz = recommendations.size();
        buff.append("" + sz + " recommendations\n");
        for(int i = 0; i < sz; i++)
        {
            Recommendation r = (Recommendation)recommendations.elementAt(i);
            buff.append("Recommendation " + i + "\n");
            buff.append("----------------\n");
            Vector actions = r.getActions();
            int asz = actions.size();
            for(int j = 0; j < asz; j++)
            {
                buff.append("Action " + j + "\n");
                buff.append("--------\n");
                Action a = (Action)actions.elementAt(j);
                buff.append("command = " + a.getCommand() + "\n");
                buff.append("message = " + a.getMessage() + "\n");
            }
            Vector rationales = r.getRationales();
            int rsz = rationales.size();
            if ( rsz != 0)
            {
             for(int j = 0; j < rsz; j++)
             {
                Rationale m = (Rationale)rationales.elementAt(j);
                buff.append("Rationale " + j + " = " + m.getMessage() + "\n");
             }
            }
        }
        return buff.toString();
    }

    /**
     * Create hintset without recomputing recommendation.
     */
    public String createHintset()
    {
        // Returns null on success and the exception message on failure, after logging it; nothing
        // is thrown to the caller.
        OracleCallableStatement statement = null;

        String sql = null;
        String msg = null;

        // The version check picks both the statement text and whether a fourth bind, the task
        // owner, is set.
        if (connection.isVersionEqualOrHigher("10.1.0.2"))
            sql = TuningSQL.implementHintsetRecommendation;
        else
            sql = TuningSQL.implementHintsetRecommendationBETA;

        try
        {
            statement = (OracleCallableStatement)connection.prepareCall(sql);

            // Parameter 1 is a VARCHAR out parameter; its value is not read here.
            statement.registerOutParameter(1, java.sql.Types.VARCHAR);
            statement.setString(2, getTaskName());
            statement.setInt(3, advisorObjectId);

            // getTaskOwner returns only what setTaskOwner stored, so the owner must be set before
            // this call.
            if (connection.isVersionEqualOrHigher("10.1.0.2"))
                statement.setString(4, getTaskOwner());

            statement.execute();
        }
        catch(SQLException e) { s_log.error(e,e); msg = e.getMessage(); }
        catch(SQLTuningException e) { s_log.error(e,e); msg = e.getMessage(); }
        finally
        {
            JDBCUtil.close(statement);
        }
        return msg;                
    }

    /**
     * Index positions refer to the order of getActionsForIndexRecommendations; every action is
     * first deselected, then the listed ones selected.
     */
    public void setIndexActionsSelection(int[] indexActionSelection)
        throws SQLException, SQLTuningException
    {
        if( m_indexActions == null )
            getActionsForIndexRecommendations();

        // Clearing all flags first makes the call a full replacement: {0, 2} over three actions
        // leaves only the first and third selected.
        int sz = m_indexActions.size();
        for(int i = 0; i < sz; i++)
        {
            Action a = (Action)m_indexActions.get(i);
            a.setSelected(false);
        }

        if( (indexActionSelection != null) && (indexActionSelection.length != 0) )
            for(int i = 0; i < indexActionSelection.length; i++)
            {
                // A position outside the list makes Vector.get throw
                // ArrayIndexOutOfBoundsException, after all earlier flags were already cleared.
                Action a = (Action)m_indexActions.get(indexActionSelection[i]);
                a.setSelected(true);
            }        
    }

    /**
     * Create indexes.
     */
        public String createIndexes(ScheduleBean m_sb)
        throws SQLException
    {
        // Builds the non-display block from whatever is in m_indexActions and schedules it;
        // returns the job name used.
        String command = getCreateIndexCommand();
        return execute(command, m_sb);        
        }

    /**
     * Gather statistics.
     */
    public String gatherStatistics(ScheduleBean m_sb)
        throws SQLException
    {
        // Same flow as createIndexes with the statistics block from m_statsActions.
        String command = getGatherStatisticsCommand();
        return execute(command, m_sb);        
    }

    /**
     * SQL statements that are executed.
     */
    public Vector getSqlList()
    {
        // Always returns exactly one element, the display form of the block for the current type,
        // or an empty string when there is nothing to show.
        Vector stmts = new Vector();
        String sql = null;
        int currentType = getCurrentImplementationType();

        // The create-index preview stays empty until the index action list has been built by
        // getActionsForIndexRecommendations.
        if( currentType == 2 )
        {
            sql = getCreateIndexCommand(true);
        }
        else
        if( currentType == 0 )
        {
            sql = getGatherStatisticsCommand(true);
        }

        if( sql == null )
            sql = "";
        stmts.addElement(sql);
        return stmts;
    }

    public String getPlanHashValue()
    {
        // Any failure, such as no matching statement, is swallowed and leaves "-1", so the next
        // call tries again.
        if (m_planHashValue.equals("-1")  )
        {
           try
           {
              if (tuningResults == null)
                initTuningResults();
               m_planHashValue = String.valueOf(tuningResults.findStmtByAdvisorObjectId(advisorObjectId).getPlanHashValue());
           }
           catch( Exception e ) {}
        }

        return m_planHashValue;

    }

    /**
     * Storing "-1" here makes the next getPlanHashValue look the value up.
     */
    public void setPlanHashValue(String planHashValue)
    {
        m_planHashValue =  planHashValue;
    }

    /**
     * Only the value from setTaskOwner; createHintset binds it on newer databases.
     */
    public String getTaskOwner()
    {
        return m_taskOwner;
    }

    public void setTaskOwner(String taskOwner)
    {
        m_taskOwner = taskOwner;
    }

    /**
     * Get the tuning task completed time.
     * @return String
     */
    public String getTaskCompletedTime() throws SQLException, SQLTuningException
    {
        // Formatted once in the bean's locale with medium date and time styles; an absent end date
        // is cached as an empty string.
        if(m_taskCompletedTime == null)
        {
            if( tuningResults == null )
                initTuningResults();
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());

            Date execEndDate = tuningResults.getExecutionEndDate();
            if (execEndDate == null)
                m_taskCompletedTime = "";
            else
                m_taskCompletedTime = df.format(execEndDate);
        }
        return m_taskCompletedTime;
    }

    public void setTaskCompletedTime(String taskCompletedTime)
    {
        m_taskCompletedTime = taskCompletedTime;
    }

    public Timestamp getExecutionStartTimestamp()
    {
        return m_execStart;
    }

    public void setExecutionStartTimestamp(Timestamp execStart)
    {
        m_execStart = execStart;
    }

    public Timestamp getExecutionEndTimestamp()
    {
        return m_execEnd;
    }

    public void setExecutionEndTimestamp(Timestamp execEnd)
    {
        m_execEnd = execEnd;
    }
    /**
     * Return PL/SQL block to create indexes.
     */
    protected String getCreateIndexCommand()
    {
        // The scheduling path needs the quote-doubled form, since the block is embedded in a
        // string literal by execute.
        return getCreateIndexCommand(false);
        }

    /**
     * Return PL/SQL block to create indexes (For Display purpose).
     */
    protected String getCreateIndexCommand(boolean forDisplay)
    {
        // Returns null when the list was never built and also when it is empty, since text is only
        // initialized for a non-empty list.
        if( m_indexActions == null )
            return null;

        String text = null;
        int sz = m_indexActions.size();
        if( sz > 0 )
            text = "declare\n cmd varchar2(400);\n sname varchar2(400);\n begin\n";
        for(int i = 0; i < sz; i++)
        {
            Action indexAction = (Action)m_indexActions.get(i);
            // For the job form one extra quote sits on each side, so cmd := ''ddl''; becomes cmd
            // := 'ddl'; once the block is unwrapped from the job_action literal; the display form
            // shows cmd := 'ddl'; directly.
            text += " cmd := '";
            if (!forDisplay)
              text += "'";
            text += TuningSQL.getIndexCreateCommand(indexAction);
            if (!forDisplay)
                text += "'";

            text +=  "';\n EXECUTE IMMEDIATE cmd;\n";
        }

        // Create a hintset if needed.
        
            if( sz > 0 )
            {
                // A profile-creation step is appended only when a SQL profile recommendation
                // exists; any exception while checking is ignored so the block is still closed.
                try
                {
                    HintsetRecommendation r = getHintsetRecommendation();
                    if( r != null )
                        text += TuningSQL.getCreateHintsetCommand(getTaskName(),
                                                                  advisorObjectId,forDisplay);
                }
                catch(Exception e)
                {
                }
                // END closes the declare block opened above for any non-empty list.
                text +=  "\nEND;\n";
        }
        return text;
    }

    /**
     * Return PL/SQL block to gather statistics.
     */
    protected String getGatherStatisticsCommand()
    {
        return getGatherStatisticsCommand(false);
    }

    /**
     * Return PL/SQL block to gather statistics (For Display purpose).
     */
    protected String getGatherStatisticsCommand(boolean forDisplay)
    {
        // Produces one dbms_stats call per action between begin and end, or null when the action
        // list is missing or empty.
        String text = null;

        int sz = 0;
        if( m_statsActions != null )
            sz = m_statsActions.size();

        if( sz > 0 )
        {
            StringBuffer sb = new StringBuffer("begin\n");
            for(int i = 0; i < sz; i++)
            {
                Action statsAction = (Action)m_statsActions.get(i);

                // Any command other than the table-statistics one is treated as an index action.
                boolean isTable =
                    "GATHER TABLE STATISTICS".equals(
                        statsAction.getCommand());

                if( isTable )
                    sb.append("dbms_stats.gather_table_stats(" +
                              "ownname => '");
                else
                    sb.append("dbms_stats.gather_index_stats(" +
                              "ownname => '");

                if (!forDisplay)
                  sb.append("'");

                // Owner and name go through quoteLiteralText with the same forDisplay flag, so
                // their quotes are doubled to match the literal nesting.
                sb.append(quoteLiteralText(statsAction.getAttr1(), forDisplay)).append("'");

                if (!forDisplay)
                  sb.append("'");

                sb.append(", ");

                if( isTable )
                    sb.append("tabname ");
                else
                    sb.append("indname ");
                sb.append("=> '");

                if (!forDisplay)
                  sb.append("'");

                // attr2 holds the table or index name depending on the action kind chosen above.
                sb.append(quoteLiteralText(statsAction.getAttr2(), forDisplay));

                sb.append("'");

                if (!forDisplay)
                  sb.append("'");

                // Every call asks dbms_stats for its automatic sample size.
                sb.append(", estimate_percent => DBMS_STATS.AUTO_SAMPLE_SIZE");

                if( isTable )
                {
                    // Cascade is requested only for table actions whose attr3 is exactly CASCADE.
                    if( "CASCADE".equals(statsAction.getAttr3()) )
                        sb.append(", cascade=>TRUE");
                }

                if( isTable )
                {
                    sb.append(", method_opt=>");

                    if (!forDisplay)
                      sb.append("'");

                    // The method_opt value is itself a literal, so it gets the extra outer quotes
                    // in the job form just like the names.
                    sb.append("'FOR ALL COLUMNS SIZE AUTO'");

                    if (!forDisplay)
                      sb.append("'");

                }


                sb.append(");\n");
            }

            sb.append("end;\n");

            text = sb.toString();
        }
        return text;        
    }

    /**
     * Double the quotes of a value placed inside a string literal of the
     * PL/SQL block; when the block itself is embedded as a literal, the
     * quotes are doubled once more.
     */
    private static String quoteLiteralText(String value, boolean forDisplay)
    {
        // For example A'B becomes A''B for display and A''''B for the job form; null stays null
        // and is later appended by StringBuffer as the text null.
        if( value == null )
            return null;
        String quoted = value.replace("'", "''");
        return forDisplay ? quoted : quoted.replace("'", "''");
    }

    /**
     * Implement an SQL recommendation.
     */
    private String execute(
        String block,
        ScheduleBean m_sb)
        throws SQLException
    {
        // Create the statement.

    	String startTime;
        // An immediate schedule passes no start date at all; otherwise the schedule bean's
        // timestamp expression is inserted unquoted.
        if (m_sb.getScheduleTypeSB().equals("now"))
            startTime = "sysdate";
        else
            startTime = m_sb.getStartTIMESTAMPTZStr();

        StringBuffer sb = new StringBuffer();

        sb.append("begin ");
        sb.append("DBMS_SCHEDULER.CREATE_JOB(");

        sb.append("job_name => '");
        // Quotes are doubled so they stay inside the string literal.
        sb.append(getJobName() == null ? null : getJobName().replace("'", "''"));
        sb.append("', ");

        sb.append("job_type => 'PLSQL_BLOCK', ");

        // The block goes in as is between quotes, which is why the command builders already
        // doubled its quotes in non-display mode.
        sb.append("job_action => '").append( block ).append("', ");

        if (!startTime.equals("sysdate"))
          sb.append("start_date => ").append(startTime).append(", ");

        // The job is created enabled, so it runs at the start date or right away.
        sb.append("enabled => TRUE");

        // The comment is quote-doubled the same way as the job name and omitted when empty.
        if (m_jobComment != null && m_jobComment.length() > 0)
            sb.append(", comments => '" + m_jobComment.replace("'", "''") + "'");

        sb.append(");\n");

        sb.append("end;");

        Statement statement = null;

        try
        {
            statement = connection.createStatement();
            
            // Any SQLException from job creation propagates to the caller after the statement is
            // closed.
            statement.execute(sb.toString());
        }
        finally
        {
            JDBCUtil.close(statement);
        }

        // Returns the job name the statement was built with (getJobName above set the default).
        return m_jobName;
    }

    public SqltunePlanStepEntity getOrigPlanRootStep()
    throws Exception
    {
        // Loads and caches the original plan tree, or returns null when no plan rows exist.
        return initExplainPlan(ORIGINAL_XPLAN_TYPE);
    }

    public SqltunePlanStepEntity getHintPlanRootStep()
    throws Exception
    {
        return initExplainPlan(NEW_XPLAN_W_HINT_TYPE);
    }

    public SqltunePlanStepEntity getIndPlanRootStep()
    throws Exception
    {
        return initExplainPlan(NEW_XPLAN_W_IND_TYPE);
    }

    public boolean isOriginalWithAdjusted()
    {
        return m_isOriginalWithAdjusted;
    }

    /**
     * Depth-first search that returns true as soon as any step in the subtree has a non-empty
     * object node.
     */
    private boolean getShowObjectNode( SqltunePlanStepEntity step)
    {
        boolean showObjNode = false;
        String objNode = step.getObjectNode();
        if( objNode != null && objNode.length() > 0 )
            showObjNode = true;
        else
        {
            ArrayList children = step.getChildren();
            for( int i = 0; i < children.size(); i++ )
            {
                if( getShowObjectNode((SqltunePlanStepEntity)children.get(i)) )
                {
                    showObjNode = true;
                    break;
                }
            }
        }
        return showObjNode;
    }

    /* Returns whether the original plan is available.
       This does not indicate the availability of new plans associated with
       individual recommendations.
    */

    public boolean isOriginalPlanAvailable()
    throws Exception
    {
            // Calling this loads and caches the original plan, and sets m_isOriginalWithAdjusted
            // as a side effect.
            return (getOrigPlanRootStep() != null);
    }
    
    /**
     * Cached roots are returned directly; only a non-null root is kept, so an unavailable plan is
     * fetched from the metric again on each call.
     */
    private SqltunePlanStepEntity initExplainPlan(String planType)
        throws Exception
    {
        // Return the cached plan if already loaded.
        if (planType.equals(ORIGINAL_XPLAN_TYPE) && m_origPlanRootStep != null)
        {
            return m_origPlanRootStep;
        }
        else
        if (planType.equals(NEW_XPLAN_W_HINT_TYPE) && m_hintPlanRootStep != null)
        {
            return m_hintPlanRootStep;
        }
        else
        if (planType.equals(NEW_XPLAN_W_IND_TYPE) && m_indPlanRootStep != null)
        {
            return m_indPlanRootStep;
        }

        SqltunePlanStepEntity root = null;

        // One empty SqlEntity is shared by every step built for this plan.
        SqlEntity sqlEntity = new SqlEntity("");

        //Get the MR as DbExplainPlanContext
        DbExplainPlanContext ctx = new DbExplainPlanContext(taskId, advisorObjectId, planType);

        //Get the result
        MetricResult mainMR = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(),
                                                         "EXPLAIN_PLAN", ctx);
               
        // A null metric result or null rows leave root null, which callers treat as no plan.
        if (mainMR != null)
        {
            Vector xplanRows = mainMR.getValueRows();
            if (xplanRows != null)
            {
                ArrayList nodeList = null;
                int rowCount = xplanRows.size();

                // Check whether it's ORIGINAL_XPLAN_TYPE and m_isOriginalWithAdjusted
                if (planType.equals(ORIGINAL_XPLAN_TYPE))
                {
                    // Reads the first row, so the paired layout is decided by that row's attribute
                    // alone.
                    m_isOriginalWithAdjusted = ((ValueRow)xplanRows.elementAt(0)).getValue("attribute").equals(ORIGINAL_WITH_ADJUSTED_TYPE);
                    if (m_isOriginalWithAdjusted)
                    {
                        // Previous plan statement. This means, table contains both real and previous value rows
                        rowCount = rowCount / 2;
                    }
                }
                nodeList = new ArrayList(rowCount);
                
                for (int i=0; i<rowCount; i++)
                {
                    //realLine and prevLine are only used when ORIGINAL_XPLAN_TYPE and contain real value and previous value row respectively.
                    ValueRow realLine = null, prevLine = null;
                    SqltunePlanStepEntity step = null;

                    // Get the value row
                    if (planType.equals(ORIGINAL_XPLAN_TYPE) && m_isOriginalWithAdjusted)
                    {
                        realLine = (ValueRow)xplanRows.elementAt(2*i);
                        prevLine = (ValueRow)xplanRows.elementAt(2*i+1);
                    }
                    else
                    {
                        realLine = (ValueRow)xplanRows.elementAt(i);
                    }

                    if (realLine != null)
                    {
                        // Id 0 marks the root, and the last root row seen becomes the returned
                        // root.
                        int id = (int)realLine.getNumValue("id");
                        String operation = realLine.getValue("operation");
                        if (id == 0) // root step
                        {
                            // Create real root step  along with parent step
                            step = new SqltunePlanStepEntity(sqlEntity,id, operation);
                            root = step;
                        }
                        else
                        {
                            // The parent is looked up by its id in nodeList, so a parent row must
                            // come before its children.
                            SqltunePlanStepEntity parentNode = (SqltunePlanStepEntity)nodeList.get((int)realLine.getNumValue("parentId"));
                            //Create real step along with parent node
                            step = new SqltunePlanStepEntity(sqlEntity,parentNode, id, operation);
                        }

                        step.setOptions(realLine.getValue("options"));
                        // Numeric values are cast to long for the step fields.
                        step.setCost((long)realLine.getNumValue("cost"));
                        step.setCardinality((long)realLine.getNumValue("cardinality"));
                        step.setBytes((long)realLine.getNumValue("bytes"));
                        step.setObjectOwner(realLine.getValue("objectOwner"));
                        step.setObjectName(realLine.getValue("objectName"));
                        step.setOptimizer(realLine.getValue("optimizer"));
                        step.setObjectNode(realLine.getValue("objectNode"));
                        step.setObjectType(realLine.getValue("objectType"));
                        step.setCpuCost((long)realLine.getNumValue("cpuCost"));
                        step.setIoCost((long)realLine.getNumValue("ioCost"));
                        step.setTime((long)realLine.getNumValue("time"));
                        
                        // if it's ORIGINAL_XPLAN_TYPE and contains previuos value, we need to copy to it.
                        if (prevLine != null)
                        {
                            // Only the paired layout supplies previous costs; createNode shows
                            // them next to the current costs.
                            step.setOrigCost((long)prevLine.getNumValue("cost"));
                            step.setOrigCpuCost((long)prevLine.getNumValue("cpuCost"));
                            step.setOrigIoCost((long)prevLine.getNumValue("ioCost"));
                        }

                        // nodeList is kept indexed by step id and gaps are padded with null: with
                        // size 2 and id 4, nulls go to positions 2 and 3 and the step to position
                        // 4.
                        int nodeCount = nodeList.size();
                        if (id >= nodeCount)
                        {
                            while(nodeCount++ < id)
                            {
                                nodeList.add(null);
                            }
                            
                            nodeList.add(step);
                        }
                        else
                            nodeList.set(id, step);
                    }
                }
            }
           
        }

        // The new root is cached by type and the object-node flag for that type is computed from
        // it.
        if (planType.equals(ORIGINAL_XPLAN_TYPE))
        {
            m_origPlanRootStep = root;

            if (m_origPlanRootStep != null )
            {
               m_showObjectNodeInOriginal = getShowObjectNode(m_origPlanRootStep);
            }

        }
        else
        if (planType.equals(NEW_XPLAN_W_HINT_TYPE) )
        {
            m_hintPlanRootStep = root;

            if (m_hintPlanRootStep != null )
            {
                m_showObjectNodeInHint = getShowObjectNode(m_hintPlanRootStep);
            }

        }
        else
        if (planType.equals(NEW_XPLAN_W_IND_TYPE) )
        {
            m_indPlanRootStep = root;
            if (m_indPlanRootStep != null )
            {
              m_showObjectNodeInIndex = getShowObjectNode(m_indPlanRootStep);
            }
        }

       return root;
    }

    /**
     * Built once; a null tree is not cached, so a later call retries.
     */
    public DataObject getTreeDataForOrigPlan() throws Exception
    {
       if (m_origPlanRootNode == null)
       {
            m_origPlanRootNode = getExplainPlanSteps(ORIGINAL_XPLAN_TYPE);
       }

       return m_origPlanRootNode;
    }

    /**
     * Returns null without loading the plan when there is no SQL profile recommendation.
     */
    public DataObject getTreeDataForNewHintsetPlan() throws Exception
    {
       DataObject rc = null;

       if ( getHintsetRecommendation() != null )
       {
           if (m_hintPlanRootNode == null)
           {
             m_hintPlanRootNode = getExplainPlanSteps(NEW_XPLAN_W_HINT_TYPE);
           }
       rc = m_hintPlanRootNode;
       }

       return rc;

    }

    /**
     * Returns null without loading the plan when there is no create-index recommendation.
     */
    public DataObject getTreeDataForNewIndexPlan() throws Exception
    {
       DataObject rc = null;

       if ( getIndexRecommendation() != null )
       {
           if (m_indPlanRootNode == null)
           {
             m_indPlanRootNode = getExplainPlanSteps(NEW_XPLAN_W_IND_TYPE);
           }
       rc = m_indPlanRootNode;
       } 

       return rc;
    }

    /**
     * The root node is expanded and disabled, its children are added recursively, execution order
     * numbers are assigned, and then the object-node flag is copied onto every node.
     */
    private DataObject getExplainPlanSteps(String planType) throws Exception
    {
        SqltunePlanStepEntity root = initExplainPlan(planType);

        DictionaryData rv = null;

        boolean showObjectNode = false;

        if (root  != null)
        {
            rv = createNode(root, "expanded", true);
            ArrayList children = root.getChildren();
            addChildToParent(rv, children);
            // The one-element array is a counter shared across the recursion, starting at 0 so the
            // first node numbered gets 1.
            setExecutionOrders( rv, new int[] {0} );

            if (planType.equals(ORIGINAL_XPLAN_TYPE))
            {
                showObjectNode = m_showObjectNodeInOriginal;
            }
            else
            if (planType.equals(NEW_XPLAN_W_HINT_TYPE))
            {
                showObjectNode = m_showObjectNodeInHint;
            }
            else
           if (planType.equals(NEW_XPLAN_W_IND_TYPE))
            {
                showObjectNode = m_showObjectNodeInIndex;
            }
           setShowObjectNode(rv, showObjectNode);
        }

        return rv;
    }

    /**
     * Writes the same flag onto every node of the tree, children first and then the parent.
     */
    private void setShowObjectNode( DictionaryData rv,
                                           boolean show )
    {

        GenDataObjectList nodes = (GenDataObjectList)rv.selectValue(null, "nodes");
        if (nodes!=null && nodes.getMax() != 0)
        {
            // Process child nodes
            for (int i = 0; i < nodes.getMax(); i++)
            {
                DictionaryData child = (DictionaryData)nodes.getItem(i);
                setShowObjectNode(child, show);
            }

            // Process parent node.
            rv.put("showObjectNode", new Boolean(show));

        }
        else
        {
                // Process this tree node.
                 rv.put("showObjectNode", new Boolean(show));
        }

    }



    /**
     * Numbers nodes in post-order, children before parent: a root with a leaf A and a child B that
     * has leaf C gets A=1, C=2, B=3, root=4.
     */
    private void setExecutionOrders( DictionaryData rv,
                                     int[] order )
    {
        GenDataObjectList nodes = (GenDataObjectList)rv.selectValue(null, "nodes");
        if (nodes!=null && nodes.getMax() != 0)
        {
            // Process child nodes
            for (int i = 0; i < nodes.getMax(); i++)
            {
                DictionaryData child = (DictionaryData)nodes.getItem(i);
                setExecutionOrders(child, order);
            }

            // Process parent node.
            rv.put("xp_order", String.valueOf(++order[0]));

        }
        else
        {
                // Process this tree node.
                rv.put("xp_order", String.valueOf(++order[0]));
        }
    }

    /**
     * Negative numeric values show as empty text; original-cost labels and icons are added only
     * when both the current and the original value are non-negative.
     */
    private DictionaryData createNode(SqltunePlanStepEntity dataNode,
                                      String expandable,
                                      boolean disabled)
    {
        ResourceBundle bundle;
        // Loaded for the original-value label prefixed to the previous costs.
        bundle = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());

        DictionaryData rv = new DictionaryData();

        if (dataNode.getId() >= 0L)
            rv.put("xp_id", String.valueOf(dataNode.getId()));
        else
            rv.put("xp_id", "");


        long cost  = dataNode.getCost();

        if (cost >= 0L)
        {
            rv.put("xp_cost", String.valueOf(cost));
            long origCost = dataNode.getOrigCost();
            if (origCost >= 0)
            {
                rv.put("xp_orig_cost", bundle.getString("ORIGINAL_VALUE_LABEL")+String.valueOf(origCost));
                rv.put("xp_orig_cost_icon", getImagePath(CHANGED_ITEM_IMAGE));
            }
        }
        else
            rv.put("xp_cost", "");

        if (dataNode.getTime() >= 0L)
            rv.put("xp_time", String.valueOf(dataNode.getTime()));
        else
            rv.put("xp_time", "");

        long cpuCost = dataNode.getCpuCost();
        if (cpuCost >= 0L)
        {
            rv.put("xp_cpu_cost", String.valueOf(cpuCost));
            long origCpuCost = dataNode.getOrigCpuCost();
            if (origCpuCost >= 0)
            {
                rv.put("xp_orig_cpu_cost", bundle.getString("ORIGINAL_VALUE_LABEL")+String.valueOf(origCpuCost));
                rv.put("xp_orig_cpu_cost_icon", getImagePath(CHANGED_ITEM_IMAGE));
            }
        }
        else
            rv.put("xp_cpu_cost", "");

        long ioCost = dataNode.getIoCost();

        if (ioCost >= 0L)
        {
            rv.put("xp_io_cost", String.valueOf(ioCost));
            long origIoCost = dataNode.getOrigIoCost();
            if (origIoCost >= 0)
            {
                rv.put("xp_orig_io_cost", bundle.getString("ORIGINAL_VALUE_LABEL")+String.valueOf(origIoCost));
                rv.put("xp_orig_io_cost_icon", getImagePath(CHANGED_ITEM_IMAGE));
            }
        }
        else
            rv.put("xp_io_cost", "");

        if (dataNode.getCardinality() >= 0L)
            rv.put("xp_cadinality", String.valueOf(dataNode.getCardinality()));
        else
            rv.put("xp_cadinality", "");

        // Bytes are shown in kilobytes with three decimals through getKBytes.
        if (dataNode.getBytes() >= 0L)
            rv.put("xp_bytes", String.valueOf(getKBytes(dataNode.getBytes())));
        else
            rv.put("xp_bytes", "");

        String objectType = dataNode.getObjectType();
        if (objectType == null)
            objectType = "";
        rv.put("xp_object_type", objectType);

        String objectNode = dataNode.getObjectNode();
        if (objectNode == null)
            objectNode = "";
        rv.put("xp_object_node", objectNode);

        // getObjectName yields an empty string when the step has no object name.
        rv.put("xp_object", getObjectName(dataNode));

        if(getOperation(dataNode) != null)
            rv.put("text", getOperation(dataNode));
        else
            rv.put("text", "");
        
        rv.put("expandable", expandable );
        
        // Each node starts with an empty child list, which addChildToParent fills.
        rv.put("nodes", new GenDataObjectList(false));
        
        rv.put("disabled", new Boolean(disabled));

        String operation = dataNode.getOperation();
        // A link is built only when owner, name and operation are all present; getObjectURL may
        // still return null for unlinked operations.
        if (!(dataNode.getObjectOwner() == null || dataNode.getObjectName() == null || operation== null))
        {
              String objURL = getObjectURL(dataNode.getObjectOwner(), dataNode.getObjectName(), operation, m_currentUrl);
              if( objURL != null )
                  rv.put("objURL", objURL);
        }


        return rv;
    }

    /**
     * Children with children of their own become expanded nodes filled recursively; leaves get
     * expandable "no".
     */
    private void addChildToParent(DictionaryData parent, ArrayList children)
    {
        if (children == null || children.size() == 0)
          return;

        // Reads the list createNode stored under "nodes", so items added here appear in the
        // parent's tree.
        GenDataObjectList nodeList = (GenDataObjectList)parent.selectValue(null, "nodes");
        if (nodeList == null)
         nodeList = new GenDataObjectList(false);


        for(int i = 0, size = children.size(); i < size; i++)
        {
            DictionaryData d;
            SqltunePlanStepEntity child = (SqltunePlanStepEntity)children.get(i);

            if (child.getChildren().size() > 0)
            {
               d = createNode(child, "expanded", false);
               addChildToParent(d, child.getChildren());
            }
            else
               d = createNode(child, "no", false);

            nodeList.addItem(d);
       }
    }



    private String getKBytes( long bytes )
    {
        // Divides by 1024 and always shows three decimals: 1536 bytes give 1.500; new
        // DecimalFormat uses the default locale, so larger values get grouping separators.
        double kbytes = bytes/1024.0;

        DecimalFormat formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(3);
        formatter.setMinimumFractionDigits(3);
        
        return formatter.format(kbytes);
    }

    private String getOperation(SqltunePlanStepEntity dataNode)
    {
        // Joins operation and options with a space, e.g. TABLE ACCESS and FULL give TABLE ACCESS
        // FULL; empty options add nothing.
        String operation = dataNode.getOperation();
        String options = dataNode.getOptions();

        StringBuffer description = new StringBuffer(operation);

        if (options != null && options.length() > 0)
        {
          description.append(' ');
          description.append(options);
        }
        
        return description.toString();
    }

    private String getObjectName(SqltunePlanStepEntity dataNode)
    {
        // Returns an empty string when the step has no name, so the node field is never null.
        String name = "";

        String objName = dataNode.getObjectName();
        if (objName != null && objName.length() > 0)
        {
            StringBuffer objNameBuff = new StringBuffer();
            objNameBuff.append(objName);
            name = objNameBuff.toString();
        }

        return name;
    }

    protected String getObjectURL( String objOwner, String objName, String operation,
                                 String currentUrl )
    {
        // Only the exact TABLE ACCESS operation maps to a table, any operation containing INDEX to
        // an index, and any containing VIEW to a view except SYS views named VW_NSO_; all others
        // get no link.
        String objType = null;
        if( "TABLE ACCESS".equals(operation) )
            objType = "TABLE";
        else
        if( operation.indexOf("INDEX") != -1 )
            objType = "INDEX";
        else
        if( operation.indexOf("VIEW") != -1 )
        {
            boolean isNSOInSys = "SYS".equals(objOwner) && objName.startsWith("VW_NSO_");
            if( !isNSOInSys )
                objType = "VIEW";
        }

        String url = null;
        // The link is requested only when a type was chosen and an owner is known; the field
        // m_currentUrl is what gets passed.
        if( (objType != null) && (objOwner != null) )
        {
            url =
                LinkingUtil.getObjectURL("view",
                                         objOwner,
                                         objName,
                                         objType,
                                         getContextPath(),
                                         m_currentUrl,
                                         getTargetName(),
                                         getTargetType());
        }

        return url;
    }

    public DataObjectList getColumnFormatsForOrigPlan()
    {
       return getColumnFormatData(m_showObjectNodeInOriginal);
    }

    public DataObjectList getColumnFormatsForNewIndexPlan()
    {
       return getColumnFormatData(m_showObjectNodeInIndex);
    }

    public DataObjectList getColumnFormatsForNewHintsetPlan()
    {
       return getColumnFormatData(m_showObjectNodeInHint);
    }

    /**
     * Three text columns, an optional object-node text column, then seven number columns; the
     * order must match getColumnHeaderData so formats line up with headers.
     */
    public DataObjectList getColumnFormatData(boolean showObjectNode)
    {
      GenDataObjectList retVal = new GenDataObjectList(false);

      DictionaryData data = null;

      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      retVal.addItem(data);

            data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      retVal.addItem(data);

         if (showObjectNode)
         {
            data = new DictionaryData();
            data.put("columnDataFormat", "textFormat");
            retVal.addItem(data);
         }

         data = new DictionaryData();
         data.put("columnDataFormat", "numberFormat");
         retVal.addItem(data);

         data = new DictionaryData();
         data.put("columnDataFormat", "numberFormat");
         retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "numberFormat");
      retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "numberFormat");
      retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "numberFormat");
      retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "numberFormat");
      retVal.addItem(data);

      data = new DictionaryData();
      data.put("columnDataFormat", "numberFormat");
      retVal.addItem(data);

      return retVal;
    }

    public DataObjectList getColumnHeaderDataForOrigPlan()
    {
       return getColumnHeaderData(m_showObjectNodeInOriginal);
    }

    public DataObjectList getColumnHeaderDataForNewIndexPlan()
    {
       return getColumnHeaderData(m_showObjectNodeInIndex);
    }

    public DataObjectList getColumnHeaderDataForNewHintsetPlan()
    {
       return getColumnHeaderData(m_showObjectNodeInHint);
    }

    public DataObjectList getColumnHeaderData(boolean showObjectNode)
    {
       GenDataObjectList retVal = new GenDataObjectList(false);

       // Header texts come from a different bundle than the SQL messages, cached in dbMsgClass.
       ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), getLocale());

       DictionaryData data = null;

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_LINE_ID"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_OBJECTNAME"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_OBJECTTYPE"));
          retVal.addItem(data);

          // The object-node header appears under the same flag as its text format entry, keeping
          // both lists at ten or eleven entries.
          if (showObjectNode)
          {
             data = new DictionaryData();
             data.put("text", bundle.getString("XP_OBJECTNODE"));
             retVal.addItem(data);
          }

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_EXE_ORDER"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_CARDINALITY"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_KBYTES"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_COST"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_TIME"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_CPU_COST"));
          retVal.addItem(data);

          data = new DictionaryData();
          data.put("text", bundle.getString("XP_IO_COST"));
          retVal.addItem(data);

            return retVal;

    }

    public String getLastUpdatedTime()
    {
        // Until reload has run the time is 0, so the start of the epoch is formatted.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale()).format(new Date(m_lastUpdatedTime));
    }

    /**
     * Reload sql data.
     */
    public void reload() throws SQLException, SQLTuningException
    {
        // sqlText doesn't change so only reload if not loaded.
        if( sqlText == null )
            queryStatementDetails();

        // Recommendations must come first because that query replaces the Vector the next three
        // queries search or append to; the index and statistics action caches are not refreshed
        // here.
        queryRecommendations();
        queryRationales();
        queryErrors();
        queryMiscs();

        // Records when this reload finished, as shown by getLastUpdatedTime.
        m_lastUpdatedTime = System.currentTimeMillis();
    }

    public void setTuningResults(TuningResults tuningResults) {
        // Lets a caller supply an existing results object so initTuningResults is not needed.
        this.tuningResults = tuningResults;
    }

    /**
     * Binds whatever getSqlProfileName last stored, so that method must have found a profile
     * before this is called.
     */
    public void dropSqlProfile() throws SQLException {
        CallableStatement statement = null;

        try
        {
            statement = connection.prepareCall(TuningSQL.dropSqlProfile);

            statement.setString(1, sqlProfileName);
            statement.execute();
        }
        finally
        {
            JDBCUtil.close(statement);
        }
    }

    public String getSqlProfileName() throws SQLException, SQLTuningException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            // Binds the CLOB kept by queryStatementDetails, so statement details must be loaded
            // first.
            statement = connection.prepareStatement(TuningSQL.getSqlProfile);
            statement.setClob(1, sqlTextClob);
            rs = statement.executeQuery();
            // With no matching row the previously stored name, possibly null, is returned.
            if( rs.next() )
               sqlProfileName = rs.getString(1);
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }
        return sqlProfileName;
    }

    public void initOutlineSignature() throws SQLException, SQLTuningException
    {
            // Returns at once when the signature is already known.
            if( outlineSignature != null )
          return;

            // Loading the details also sets sqlTextClob, which the call below reads.
            if (sqlText == null)
                queryStatementDetails();

                if (outlineSignature == null)
                {
                    OracleCallableStatement statement = null;
                    try
                    {
                        statement = (OracleCallableStatement)connection.prepareCall(TuningSQL.getOutlineSignature);

                        Long sqlTextLength = new Long(sqlTextClob.length());

                        // Reads the whole CLOB, so the full statement text is passed.
                        statement.setString(1, sqlTextClob.getSubString(Long.parseLong("1"), sqlTextLength.intValue() ));
                        // The signature comes back as a binary out parameter, read as a RAW.
                        statement.registerOutParameter(2, java.sql.Types.BINARY);

                        statement.execute();

                        outlineSignature = statement.getRAW(2);
                    }
                    finally
                    {
                        JDBCUtil.close(statement);
                    }
        }
    }

    public String getEnabledOutlineName() throws SQLException, SQLTuningException
    {

             // Computes the signature first, which may also load statement details.
             if (outlineSignature == null)
             {
                 initOutlineSignature();
             }

         OraclePreparedStatement statement = null;
        ResultSet rs = null;
            try
            {
                statement = (OraclePreparedStatement)connection.prepareStatement(TuningSQL.getEnabledOutline);

                statement.setRAW(1, outlineSignature);

                rs = statement.executeQuery();

                // With no enabled outline the previously stored name, possibly null, is returned.
                if( rs.next() )
                   outlineName = rs.getString(1);
            }
            finally
            {
                JDBCUtil.close(statement, rs);
            }

            return outlineName;
    }

    public String getDisplayType()
        {
        return m_displayType;
        }

    public void setDisplayType(String myDisplayType)
         {
            m_displayType = myDisplayType;
         }

    public ArrayList getDisplayTypesList()
    {

        // Builds the display type choices for the tsForm form with the current type selected.
        return  SqlPlanTopoUtil.getDisplayTypesList ("tsForm", m_displayType, getLocale() );
    }


    private String getImagePath(String fname)
    {
        ServletRequest requestObj = getServletRequest();
        // The servlet request is cast to an HTTP request to get the context path, which is joined
        // to fname with a slash.
        String urlStr =  ((javax.servlet.http.HttpServletRequest)requestObj).getContextPath()+"/"+fname;
        return urlStr;
    }


    /**
     * Turns a missing class into a NoClassDefFoundError, so bundle loading fails with an error
     * instead of a checked exception.
     */
    static Class loadClass(String className) {
    	try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
