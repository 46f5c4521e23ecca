package oracle.sysman.dbTarget.db.changemgr.emo.job;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Schedules and edits the capture baseline and comparison jobs. The
 * scheduleCaptureJob() and doEdit methods use the generic
 * getCredentialColumns() method to get the name of the columns for each
 * credential set name passed in.
 */
public class JobHandler {
    private static JobHandler s_jobHandler = null;

    /**
     * The class literal is resolved once through loadClass, and the cached jobHandlerClass is
     * reused if it is already set. A missing class surfaces as NoClassDefFoundError during static
     * initialisation.
     */
    private static final Category s_log = Category
            .getInstance(JobHandler.jobHandlerClass == null ? (jobHandlerClass = loadClass("oracle.sysman.dbTarget.db.changemgr.emo.job.JobHandler"))
                    : JobHandler.jobHandlerClass);

    /**
     * singleton implementation pattern
     */
    public static synchronized JobHandler instance() {
        if (s_jobHandler == null) {
            s_jobHandler = new JobHandler();
        }
        return s_jobHandler;
    }

    /* Job type extensions */
    public static final String JOB_TYPE_CAPTUREBASELINE = "CaptureBaseline"; 
    public static final String JOB_TYPE_COMPARISON = "Comparison"; 
    
    private static final String DB_CREDS_NORMAL_ROLE = "role";
    private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";
    private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";
    private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";

    static final String PARAM_CREDENTIAL_SET_NAME = "credential_set_name";
    static final String PARAM_CREDENTIAL_COLUMNS = "credential_columns";
    static final String PARAM_RIGHT_CREDENTIAL_SET_NAME = "right_credential_set_name";
    static final String PARAM_RIGHT_CREDENTIAL_COLUMNS = "right_credential_columns";
    
    static final String BOTH_DB = "BOTH";
    static final String LEFT_DB = "LEFT";
    static final String RIGHT_DB = "RIGHT";
    static final String NONE_DB = "NONE";

    static Class jobHandlerClass;

    private JobHandler() {
    }

    /**
     * Schedule a job to capture a baseline version.
     * 
     * @param conn
     *            Repository connection to interact with repository.
     * @param loc
     *            Locale used to upper-case the target name in the job name.
     * @param targetName
     *            The target name.
     * @param targetType
     *            The target type.
     * @param blGuid
     *            The baseline ID GUID.
     * @param crSetName
     *            Credential set name.
     * @param schedule
     *            (contains both timezone and schedule start time)
     * @param credsOveride
     *            (credentials for job overriding preference credentials)
     * @return String array of job id, execution id and job name.
     */
    public String[] scheduleCaptureJob(Connection conn, Locale loc, String targetName, String targetType, String blGuid,
            String crSetName, Schedule schedule, JobCredRecord[] credsOveride) throws IllegalArgumentException,
            SQLException, Throwable {
        // rtargetType is not validated here. crSetName and credsOveride may be null, and a null
        // crSetName just leaves out the credential parameters.
        if (conn == null || targetName == null || targetType == null || blGuid == null)
            throw new IllegalArgumentException("One or more invalid params: targetName=" + targetName + ", targetType="
                    + targetType + ", blGuid=" + blGuid);

            String jobId = "";
            String executionId = null;
            String simpleJobId = null;
        try {
            // Create a job target object
            Target[] targetList = new Target[] { new Target(targetName, targetType) };
            Target[] otherTargetList = new Target[0];

            // Define jobParam array for runtime parameters for the job
            Parameter[] jobParams = formatCaptureJobParameters(blGuid, crSetName); 

            // Let's schedule the job and call an instance method of the
            // JobManager class
            String jobType = JOB_TYPE_CAPTUREBASELINE; 
            String jobName;
            String jobDescription = "Capture baseline version"; 
            String jobOwner = "";

            // The sequence value keeps job names unique when the same target is scheduled more
            // than once. For example, target "orcl" with sequence "42" gives BASELINE_ORCL_42.
            String timeSt = JobUtil.getNextJobSequence(conn);
            StringBuffer name = new StringBuffer();
            name.append("BASELINE_");
            // The name is upper-cased with the caller's locale, so the job name can vary with the
            // request locale, for example in how the letter i is upper-cased under a Turkish
            // locale.
            name.append(targetName.substring(0, targetName.length()).toUpperCase(loc));
            name.append("_");
            name.append(timeSt);
            jobName = name.toString();
            // submit job and get job and execution ids
            String[] ids = scheduleJob(conn, jobName, jobType, jobDescription, targetList, jobParams, credsOveride,
                    schedule);
            jobId = ids[0];
            executionId = ids[1];
            simpleJobId = jobName;
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
        // The layout is always 3 slots: job id, execution id, and the generated job name, which
        // the do* wrappers check with length >= 3.
        String[] jobInfo = new String[3];
        jobInfo[0] = jobId;
        jobInfo[1] = executionId;
        jobInfo[2] = simpleJobId;
        return jobInfo;
    }

    /**
     * The function returns the DB cred set names that correspond to each cred
     * set in a generic way
     * @param credSetName
     * @return  String array holding the credentials column names for the
     *           credential set, or null for an unknown set.
     */
    String[] getCredentialColumns(String credSetName) {
        if ("DBCredsNormal".equals(credSetName)) {
            return new String[] { "username", "password", DB_CREDS_NORMAL_ROLE };
        } else if ("DBCredsSYSDBA".equals(credSetName)) {
            return new String[] { DB_CREDS_PRIV_USER, DB_CREDS_PRIV_PASS, DB_CREDS_PRIV_ROLE };
        }
        // Only DBCredsNormal and DBCredsSYSDBA are mapped. Any other name, including null, yields
        // null.
        return null;

    }

    /**
     * This method formats all the parameters which will be passed to the
     * exeuction of the capture job.
     * @param blGuid
     *            the baseline guid (baseline_id)
     * @param crSetName
     *            Credential set name
     * @return Parameter[] containing entries in which to set the job execution
     *         of the BaselineCapture job (there are 2 entries for credentials
     *         if needed)
     */
    public Parameter[] formatCaptureJobParameters(String blGuid, String crSetName) {
        boolean bCredentials = crSetName != null;
        // One baseline_id entry, plus a set-name entry and a columns entry when crSetName is not
        // null. This gives 1 or 3 entries.
        int numParams = 1 + (bCredentials ? 2 : 0);
        Parameter[] jobParams = new Parameter[numParams];
        int i = 0;
        jobParams[i++] = new Parameter("baseline_id", blGuid); //$NON-NLS-1$
        if (bCredentials) {
            jobParams[i++] = new Parameter(PARAM_CREDENTIAL_SET_NAME, crSetName);
            // For a set name that getCredentialColumns does not recognise, the columns parameter
            // is created with a null value.
            jobParams[i++] = new Parameter(PARAM_CREDENTIAL_COLUMNS, getCredentialColumns(crSetName));
        }

        return jobParams;
    }

    /**
     * Schedule a job to do a configuration comparison.
     * 
     * @param conn
     *            Repository connection to interact with repository.
     * @param loc
     *            Locale used to upper-case the left target name in the job
     *            name.
     * @param ltargetName
     *            The left target name.
     * @param ltargetType
     *            The left target type.
     * @param rtargetName
     *            The right target name.
     * @param rtargetType
     *            The right target type.
     * @param comId
     *            The compare ID GUID.
     * @param leftCredsName
     *            Credential set name for the left target.
     * @param rightCredsName
     *            Credential set name for the right target.
     * @param schedule
     *            (contains both timezone and schedule start time)
     * @param credsOveride
     *            (credentials for job overriding preference credentials)
     * @return String array of job id, execution id and job name.
     */
    public String[] scheduleCompareJob(Connection conn, Locale loc, String ltargetName, String ltargetType,
            String rtargetName, String rtargetType, String comId, String leftCredsName, String rightCredsName,
            Schedule schedule, JobCredRecord[] credsOveride) throws IllegalArgumentException, SQLException, Throwable {

        if (conn == null || ltargetName == null || ltargetType == null || comId == null)
            throw new IllegalArgumentException("One or more invalid params: targetName=" + ltargetName + ", targetType="
                    + ltargetType + ", comGuid=" + comId);

        String jobId = "";
        String executionId = null;
        String simpleJobId = null;

        try {
            // Create a job target object
            Target[] targetList = null;
            Target[] otherTargetList = null;
            Parameter[] jobParams = null;
            
            // The flag and target list depend on which sides are oracle_database. Only database
            // targets are submitted with the job. The right side's credentials go into the
            // unprefixed credential parameters when only the right side is a database. Both type
            // arguments must be non-null here, because equals is called on them; rtargetType is
            // not checked at the start of the method.
            if(ltargetType.equals("oracle_database") && rtargetType.equals("oracle_database") )
            {
            	targetList = new Target[] { new Target(ltargetName, ltargetType) ,new Target(rtargetName, rtargetType)};
            	otherTargetList = new Target[0];
            	jobParams = formatCompareJobParameters(BOTH_DB, comId, leftCredsName, rightCredsName); 
            }
            else if(ltargetType.equals("oracle_database") && !rtargetType.equals("oracle_database") )
            {
            	targetList = new Target[] { new Target(ltargetName, ltargetType) };
            	otherTargetList = new Target[0];
            	
            	jobParams = formatCompareJobParameters(LEFT_DB, comId, leftCredsName, null); // only the left target is a database
            }
            else if(!ltargetType.equals("oracle_database") && rtargetType.equals("oracle_database") )
            {
            	targetList = new Target[] {new Target(rtargetName, rtargetType)};
            	otherTargetList = new Target[0];
            	// the right credentials go into the first credential parameters
            	jobParams = formatCompareJobParameters(RIGHT_DB, comId, rightCredsName, null);
            }
            else
            {
            	// When neither side is a database, the job is submitted with no targets and no
            	// credential parameters.
            	targetList = new Target[] { };
            	otherTargetList = new Target[0];
            	jobParams = formatCompareJobParameters(NONE_DB, comId, null, null);
            }

            // Let's schedule the job and call an instance method of the
            // JobManager class
            String jobType = JOB_TYPE_COMPARISON; 
            String jobName; 
            String jobDescription = "Comparison version"; 
            String jobOwner = "";

            String timeSt = JobUtil.getNextJobSequence(conn);
            StringBuffer name = new StringBuffer();
            name.append("COMPARISON_");
            // For example, ltargetName "db1" with sequence "7" gives COMPARISON_DB1_7. Only the
            // left target name appears in the job name.
            name.append(ltargetName.substring(0, ltargetName.length()).toUpperCase(loc));
            name.append("_");
            name.append(timeSt);
            jobName = name.toString();
            // submit job and get job and execution ids
            String[] ids = scheduleJob(conn, jobName, jobType, jobDescription, targetList, jobParams, credsOveride,
                    schedule);
            jobId = ids[0];
            executionId = ids[1];

            simpleJobId = jobName;

        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }

        String[] jobInfo = new String[3];
        jobInfo[0] = jobId;
        jobInfo[1] = executionId;
        jobInfo[2] = simpleJobId;
        return jobInfo;
    }

    /**
     * Formats the parameters passed to the execution of the comparison job.
     * @param bothOrLeft
     *            comparison flag (BOTH, LEFT, RIGHT or NONE)
     * @param comId
     *            the comparison guid (comparison_id)
     * @param leftCredsName
     *            credential set name for the credential parameters
     * @param rightCredsName
     *            credential set name for the right credential parameters
     * @return Parameter[] for the comparison job
     */
    public Parameter[] formatCompareJobParameters(String bothOrLeft, String comId, String leftCredsName, String rightCredsName) {

        boolean bleftCredentials = leftCredsName != null;
        boolean brightCredentials = rightCredsName != null;
        
        // The count is 2 fixed entries plus 2 for each side that has credentials. For example,
        // BOTH with left and right set names gives 6 entries; NONE with neither gives 2. The array
        // has exactly as many slots as the entries filled in below.
        int numParams = 2 + (bleftCredentials ? 2 : 0) + (brightCredentials ? 2 : 0) ;
        Parameter[] jobParams = new Parameter[numParams];
        int i = 0;
        jobParams[i++] = new Parameter("comparison_id", comId); //$NON-NLS-1$
        jobParams[i++] = new Parameter("comparison_flag", bothOrLeft); //$NON-NLS-1$
        
        if (bleftCredentials) {
            jobParams[i++] = new Parameter(PARAM_CREDENTIAL_SET_NAME, leftCredsName);
            jobParams[i++] = new Parameter(PARAM_CREDENTIAL_COLUMNS, getCredentialColumns(leftCredsName));
        }
        if (brightCredentials) {
            jobParams[i++] = new Parameter(PARAM_RIGHT_CREDENTIAL_SET_NAME, rightCredsName);
            jobParams[i++] = new Parameter(PARAM_RIGHT_CREDENTIAL_COLUMNS,
                    getCredentialColumns(rightCredsName));
        }
        return jobParams;
    }

    /**
     * Submits a job and commits it; the transaction is rolled back if the
     * commit is not reached.
     * @param conn
     * @param name
     * @param type
     * @param description
     * @param targets
     * @param params
     * @param credRecs
     * @param schedule
     * @return job id and execution id
     * @throws SQLException
     */
    public String[] scheduleJob(Connection conn, String name, String type, String description, Target[] targets,
            Parameter[] params, JobCredRecord[] credRecs, Schedule schedule) throws SQLException { 
        // Let's schedule the job and call an instance method of the JobManager
        // class
        JobManager jobManager = JobManager.instance();
        // call the schedule method to submit the job
        String[] idList = null;
        boolean bCommitted = false;
        try {
            /*
             * scheduleJob(Connection dbConn, String jobName, String jobType,
             * String jobDescription, String jobOwner, Target[] targets,
             * Parameter[] jobParams, Schedule schedule, JobCredRecord[] credentials)
             * returns jobid and execution id
             */
            if (s_log.isDebugEnabled())
                s_log.debug("Submitting job " + name + " with schedule " + schedule);
            System.out.println("Submitting job " + name + " with schedule " + schedule);
            // The jobOwner argument is passed as null. The scheduling arguments are given in
            // JobManager's order, and targets come before params, which differs from this method's
            // own parameter order.
            idList = jobManager.scheduleJob(conn, name, type, description, null, targets, params, schedule, credRecs);
            if (s_log.isDebugEnabled()) {
                s_log.debug("******* Sumbitted Job  ID: " + idList[0]);
                s_log.debug("******* Sumbitted Exec ID: " + idList[1]);
            }
            // The commit comes after both ids are read, so bCommitted becomes true only once the
            // job is durable in the repository.
            conn.commit();
            bCommitted = true;
            if (s_log.isDebugEnabled())
                s_log.debug("schedule job successfully committed");
        } finally {
            // Any failure before the commit, including an exception thrown by
            // JobManager.scheduleJob, rolls back the repository transaction, so a partly submitted
            // job is not left pending on the connection.
            if (!bCommitted)
                JDBCUtil.forceTransactionRollback(conn);
        }
        return idList;
    }

    /**
     * This method should be used to update the parameters of capture baseline
     * job.
     * 
     * @param info
     * @param jobId
     * @param targetName
     * @param targetType
     * @param blGuid
     * @param crSetName
     * @param schedule
     * @param credsOveride
     * @return job id, execution id and job name
     * @throws Throwable
     */
    public String[] doEditJob(PageInfo info, String jobId, String targetName, String targetType, String blGuid,
            String crSetName, Schedule schedule, JobCredRecord[] credsOveride) throws Throwable {

        JobManager jobManager = JobManager.instance();
        HttpServletRequest req = info.getServletRequest();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        String[] OUT = null;
        try {
            // The job name, execution id, owner and description are taken from the repository
            // rather than from the caller, so an edit keeps the job's existing identity and owner.
            String simpleJobId = null;
            String executionId = null;
            String jobOwner = null;
            String jobDescription = null;

            // create job params
            Parameter[] jobParams = formatCaptureJobParameters(blGuid, crSetName);

            // create job targets
            Target[] targetList = new Target[] { new Target(targetName, targetType) };

            // retrieve all information related to the job, like name and
            // execution
            conn = CMDBUtils.getRepConnection(req, info.getServletContext());

            st = conn.prepareStatement(s_getJobInfo);
            // Both placeholders take the same jobId, because the query joins the job and its
            // execution summary through hextoraw on each table.
            st.setString(1, jobId);
            st.setString(2, jobId);
            rs = st.executeQuery();
            // Only the first row is read. If no job matches jobId, every field stays null, and
            // editJob is then called with a null job name.
            if (rs.next()) {
                executionId = rs.getString("execution_id");
                simpleJobId = rs.getString("job_name");
                jobOwner = rs.getString("job_owner");
                jobDescription = rs.getString("job_description");
            }
            // The statement is closed here, before editJob runs on the same connection. The
            // finally block calls close again with the same references.
            JDBCUtil.close(st, rs);

            jobManager.editJob(conn, simpleJobId, false, jobOwner, jobDescription, jobParams, targetList, schedule,
                    credsOveride);

            OUT = new String[] { jobId, executionId, simpleJobId };

        } catch (Throwable e) {
            // The exception is logged when debug logging is enabled and is always rethrown to
            // the caller.
            if (s_log.isDebugEnabled()) {
                s_log.debug("  Exception editing job.  target=" + targetName + ", targetType=" + targetType
                        + ", blGuid=" + blGuid
                        + ", crSetName=" + crSetName + "  >>>  ");
                e.printStackTrace();
            }
            throw e;
        } finally {
            // Runs on every exit, including an exception thrown from the try, so the repository
            // connection is closed on success and failure alike. On the normal path the statement
            // and result set were already closed, and JDBCUtil.close receives those same
            // references again.
            JDBCUtil.close(conn, st, rs);
        }
        return OUT;
    }

    /**
     * This method is used to create a new capture job.
     * 
     * @param info
     * @param targetName
     * @param targetType
     * @param blGuid
     * @param crSetName
     * @param schedule
     * @param credsOveride
     * @return job id, execution id and job name
     * @throws Throwable
     */
    public String[] doEditScheduleNewCaptureJob(PageInfo info, String targetName, String targetType, String blGuid,
            String crSetName, Schedule schedule, JobCredRecord[] credsOveride) throws Throwable {
        HttpServletRequest req = info.getServletRequest();
        Connection conn = null;
        String[] OUT = null;
        try {
            conn = CMDBUtils.getRepConnection(req, info.getServletContext());
            OUT = scheduleCaptureJob(conn, req.getLocale(), targetName, targetType, blGuid, crSetName, schedule,
                    credsOveride);
            // The job id is stored against the baseline only after the job has been scheduled and
            // committed, so a failure in setJobID leaves a scheduled job whose id was not saved
            // against the baseline.
            if (OUT != null && OUT.length >= 3) {
                CMCommandHandler.instance().setJobID(conn, blGuid, OUT[0]);
            }
        } catch (Throwable e) {
            // The exception is logged when debug logging is enabled and is always rethrown to
            // the caller.
            if (s_log.isDebugEnabled()) {
                s_log.debug("  Exception submitting new capture job.  target=" + targetName + ", targetType="
                        + targetType + ", blGuid=" + blGuid
                        + ", crSetName=" + crSetName + "  >>>  ");
                e.printStackTrace();
            }
            throw e;
        } finally {
            JDBCUtil.close(conn);
        }
        return OUT;
    }

    /**
     * This method is used to edit the scheduled comparison job
     * 
     * @param info
     * @param jobId
     * @param leftTarget
     * @param leftTargetType
     * @param rightTarget
     * @param rightTargetType
     * @param guid
     * @param leftCredSetName
     * @param rightCredSetName
     * @param schedule
     * @param credsOveride
     * @return job id, execution id and job name
     * @throws Throwable
     */
    public String[] doEditComparisonJob(PageInfo info, String jobId, String leftTarget, String leftTargetType,
            String rightTarget, String rightTargetType, String guid, String leftCredSetName, String rightCredSetName,
            Schedule schedule, JobCredRecord[] credsOveride) throws Throwable {

        JobManager jobManager = JobManager.instance();
        HttpServletRequest req = info.getServletRequest();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        String[] OUT = null;
        try {
            Target[] targetList = null;
            Target[] otherTargetList = null;
            Parameter[] jobParams = null;
            
            // This uses the same side selection as scheduleCompareJob. leftTargetType and
            // rightTargetType must be non-null, or the resulting NullPointerException is handled
            // by the catch below.
            if(leftTargetType.equals("oracle_database") && rightTargetType.equals("oracle_database") )
            {
            	targetList = new Target[] { new Target(leftTarget, leftTargetType) ,new Target(rightTarget, rightTargetType)};
            	otherTargetList = new Target[0];
            	jobParams = formatCompareJobParameters(BOTH_DB, guid, leftCredSetName, rightCredSetName);
            }
            else if(leftTargetType.equals("oracle_database") && !rightTargetType.equals("oracle_database") )
            {
            	targetList = new Target[] { new Target(leftTarget, leftTargetType) };
            	otherTargetList = new Target[0];
            	
            	jobParams = formatCompareJobParameters(LEFT_DB, guid, leftCredSetName, null); // only the left target is a database
            }
            else if(!leftTargetType.equals("oracle_database") && rightTargetType.equals("oracle_database") )
            {
            	targetList = new Target[] {new Target(rightTarget, rightTargetType)};
            	otherTargetList = new Target[0];
            	// the right credentials go into the first credential parameters
            	jobParams = formatCompareJobParameters(RIGHT_DB, guid, rightCredSetName, null);
            }
            else
            {
            	targetList = new Target[] { };
            	otherTargetList = new Target[0];
            	jobParams = formatCompareJobParameters(NONE_DB, guid, null, null);
            }

            String simpleJobId = null;
            String executionId = null;
            String jobOwner = null;
            String jobDescription = null;

            // The connection is opened only after the parameters have been built. A failure while
            // building them therefore leaves conn null when finally runs.
            conn = CMDBUtils.getRepConnection(req, info.getServletContext());

            st = conn.prepareStatement(s_getJobInfo);
            st.setString(1, jobId);
            st.setString(2, jobId);
            rs = st.executeQuery();
            if (rs.next()) {
                executionId = rs.getString("execution_id");
                simpleJobId = rs.getString("job_name");
                jobOwner = rs.getString("job_owner");
                jobDescription = rs.getString("job_description");
            }
            JDBCUtil.close(st, rs);

            jobManager.editJob(conn, simpleJobId, false, jobOwner, jobDescription, jobParams, targetList, schedule,
                    credsOveride);

            OUT = new String[] { jobId, executionId, simpleJobId };

        } catch (Throwable e) {
            // As in doEditJob, the exception is logged under debug logging and always propagates.
            if (s_log.isDebugEnabled()) {
                s_log.debug("  Exception editing job.  leftTarget=" + leftTarget + ", leftTargetType=" + leftTargetType
                        + "  rightTarget=" + rightTarget + ", rightTargetType=" + rightTargetType
                        + ", guid=" + guid + ", leftSetName=" + leftCredSetName + ", rightSetName=" + rightCredSetName
                        + "  >>>  ");
                e.printStackTrace();
            }
            throw e;
        } finally {
            JDBCUtil.close(conn, st, rs);
        }
        return OUT;
    }

    /**
     * This method is used to schedule a new comparison job
     * 
     * @param info
     * @param leftTarget
     * @param leftTargetType
     * @param rightTarget
     * @param rightTargetType
     * @param guid
     * @param leftCredsName
     * @param rightCredsName
     * @param schedule
     * @param credsOveride
     * @return job id, execution id and job name
     * @throws Throwable
     */
    public String[] doEditScheduleNewComparisonJob(PageInfo info, String leftTarget, String leftTargetType,
            String rightTarget, String rightTargetType, String guid, String leftCredsName, String rightCredsName,
            Schedule schedule, JobCredRecord[] credsOveride) throws Throwable {
        HttpServletRequest req = info.getServletRequest();
        Connection conn = null;
        String[] OUT = null;
        try {
            conn = CMDBUtils.getRepConnection(req, info.getServletContext());
            OUT = scheduleCompareJob(conn, req.getLocale(), leftTarget, leftTargetType, rightTarget, rightTargetType,
                    guid, leftCredsName, rightCredsName, schedule, credsOveride);
            // The comparison job id is linked to the comparison guid only after the submission has
            // committed.
            if (OUT != null && OUT.length >= 3) {
                CMCommandHandler.instance().setComparisonJobID(conn, guid, OUT[0]);
            }
        } catch (Throwable e) {
            // The exception is logged when debug logging is enabled and is always rethrown to
            // the caller.
            if (s_log.isDebugEnabled()) {
                s_log.debug("  Exception submitting new comparison job.  leftTarget=" + leftTarget
                        + ", leftTargetType=" + leftTargetType + "  rightTarget=" + rightTarget
                        + ", rightTargetType=" + rightTargetType + ", guid=" + guid + ", leftSetName=" + leftCredsName
                        + ", rightSetName=" + rightCredsName + "  >>>  ");
                e.printStackTrace();
            }
            throw e;
        } finally {
            JDBCUtil.close(conn);
        }
        return OUT;
    }

    /**
     * This load class method should only be used in static initialization in
     * static fields.
     */
    static Class loadClass(String clsname) {
        try {
            return Class.forName(clsname);
        } catch (ClassNotFoundException ex) {
            // A checked lookup failure is converted into an Error so that it can be thrown from a
            // static field initializer.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Selects execution id, name, owner and description of a job; both
     * placeholders take the job id in hex.
     */
    public static final String s_getJobInfo = 
            "select exec.execution_id as execution_id, "
                    + "job.job_name as job_name, "
                    + "job.job_owner as job_owner, "
                    + "job.job_description as job_description "
                    + "from mgmt_job_exec_summary exec, "
                    + "mgmt_job job "
                    + "where job.job_id = hextoraw(?) "
                    + "and exec.job_id = hextoraw(?)"; //$NON-NLS-1$

}
