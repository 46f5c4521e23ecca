package oracle.sysman.emo.perf.bean.advfrwk;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.db.rsc.inst.AdvisorTasksMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the DBOJ instance belonging to Advisor Central page under performance -> advisor central
 *
 * This object holds the class member variables that hold state. Additionally it has methods like setxxx
 * and getxxx to set/get those values. The methods also perform DB interactions for the desired
 * operations on Advisor jobs and tasks.
 */

public class AdvisorTasksObject extends DBObject
{
        /**
         * Reference to the currently used locale bundle
         */
        private ResourceBundle m_bundle = null;

        /*
         * Data source holding the advisor tasks
         */
        protected AdvisorTasksDataSource m_advisorTasksDS = null;

        /**
         * This is the operation to be performed, selected by the user
         */
        private String m_selectedAdvOperation;


        /**
         *  This represents the number of day for which the advisor task is suppose to expire.
         */
        private String m_selectedExpiresIn = null;


        /**
         *  This represents the default number of day for which the advisor task is suppose to expire.
         *  This can be changed by the user.
         */
        private String m_defaultExpiresIn = null;

        /**
         *  This represents the default target IO bandwidth utilized by ADDM
         */
        private String m_defaultADDMDbIOExpected = null;

        /**
         *  This holds the original value for default expires in.
         */
        private String m_orig_defaultExpiresIn = null;

        /**
         *  This holds the original value for the default target IO bandwidth utilized by ADDM
         */
        private String m_orig_defaultADDMDbIOExpected = null;

        /**
         *  This represents the time when the admin page was last refreshed
         */
        private long m_lastUpdatedTime = -1;

        /**
         *  This represents the time delta between repository database and the OMS
         */
        private long m_deltaTime = 0;


        private String m_targetName;

        private String m_targetType;

        /**
         * required DBA privileges for advisor central actions
         */
        public final static String ADMINISTER_SQL_TUNING_SET = "ADMINISTER SQL TUNING SET";
        public final static String ADVISOR= "ADVISOR";
        public final static String CREATE_JOB = "CREATE JOB";
        public final static String DBMS_WORKLOAD_REPOSITORY = "DBMS_WORKLOAD_REPOSITORY";

        /**
         *
         * An instance of category for This class to log messages
         */
        private static Category s_log = Category.getInstance("em.db.perf.advfrwk");

        /**
         * Constructor
         */
        public AdvisorTasksObject(EMConnection con)
        {
                setEMConnection(con);
                // The bundle follows getLocale() at construction. setLocale reloads it, and doing
                // so resets the selected operation to the localized RESCHEDULE, dropping any
                // earlier selection.
                m_bundle = ResourceBundle.getBundle(AdvisorTasksMsg.class.getName(),
                                                    getLocale());

                /**
                 * set default values for some of the member variables
                 */
                m_selectedAdvOperation = m_bundle.getString("RESCHEDULE");

                try
                {
                        // If the delta cannot be read, it stays 0, and times are the local clock
                        // unshifted.
                        m_deltaTime = con.getDeltaTime();

                }
                catch(SQLException se)
                {
                }
        }

        /**
         * Sets the locale for the AdvisorObject and also the localized bundle
         */
        public void setLocale(Locale locale)
        {
                super.setLocale(locale);

                m_bundle = ResourceBundle.getBundle(AdvisorTasksMsg.class.getName(),
                                                    locale);

                /**
                 * set default values for some of the member variables
                 */
                m_selectedAdvOperation = m_bundle.getString("RESCHEDULE");

        }

        /**
         * get the initializer
         */
        public EMObjectInitializer getInitializer()
        {
                return AdvisorTasksInitializer.getInstance();
        }

        /**
         * Only the message of the SQLException is carried into the AdminObjectException.
         */
        public void initializeAll() throws AdminObjectException
        {
            try
            {
                rePopulateAdvisorTasksDS(getEMConnection());
            }
            catch(SQLException se)
            {
                throw new AdminObjectException(se.getMessage());
            }
        }


        /**
         * returns the data source which can be directly fed to the UI table
         */
        public AdvisorTasksUIDataSource getAdvisorTasksUIDataSource()
        {
                // This reads the field directly, so getAdvisorTasksDataSource or initializeAll
                // must have run first; otherwise m_advisorTasksDS is null.
                return m_advisorTasksDS.getAdvisorTasksUIDS();
        }

        /**
         * returns the data source from DBOJ.
         */
        public AdvisorTasksDataSource getAdvisorTasksDataSource()
        {
                // The data source is created on first use and reused afterwards. Repopulating
                // refills this same instance.
                if(m_advisorTasksDS == null)
                {
                        m_advisorTasksDS = new AdvisorTasksDataSource();
                }

                return m_advisorTasksDS;
        }

    private TIMESTAMPTZ getTaskScheduledStartTime(String owner, String taskName) throws SQLException
    {
        TIMESTAMPTZ start_date = null;
        PreparedStatement ps = null;
        OracleResultSet rs = null;

                try
                {
                    // The scheduler job for a task is named 'ADV_' plus the task name; for
                    // example, task T1 maps to job ADV_T1. When start_date is null, nvl falls back
                    // to last_start_date.
                    ps = (getEMConnection()).prepareStatement("select nvl(start_date, last_start_date) from dba_scheduler_jobs where owner=? and job_name=concat('ADV_', ?)");
                    ((oracle.jdbc.OraclePreparedStatement)ps).setDisableStmtCaching(true);
                    ps.setString(1, owner);
                    ps.setString(2, taskName);
                    rs = (OracleResultSet) ps.executeQuery();

                    // return the first job that matches
                    if(rs.next())
                    {
                        start_date = rs.getTIMESTAMPTZ(1);
                    }

                }
                finally
                {
                    JDBCUtil.close(ps, rs);
                }

        return start_date;
    }
    /**
     * initializes the schedule bean; a scheduled task keeps its start time,
     * otherwise the schedule starts now
     */
    private void initScheduleBean(ScheduleBean sb) throws SQLException
    {
        sb.setConnection(getEMConnection());
        //Get the start date and init the schedule bean
        AdvisorTasksDataSource   advDS = getAdvisorTasksDataSource();

        // The status must be non-null at the selected index. Only tasks in SCHEDULED status look
        // up their job's start time.
        if(advDS.getTaskStatus(advDS.getSelectedIndex()).equals("SCHEDULED") )
        {
        String user = advDS.getTaskUser(advDS.getSelectedIndex());
        String name = advDS.getTaskName(advDS.getSelectedIndex());
        TIMESTAMPTZ start_date = null;
        try
        {
            // A failed lookup is treated the same as no job found, so the schedule falls back to
            // starting now.
            start_date = getTaskScheduledStartTime(user, name);
        } catch (SQLException se)
        {
            // ignore the error
        }
        //If we found a start time use it as start date.
        if (start_date!=null)
        {
            // The job's own start time is used as a one-time run with no repeat.
            sb.init("later",
                    "oneTimeOnly",
                    "indefinite",
                    start_date,
                    null,
                    -1,-1, true);
            return;
        }
      }
      //Otherwise start now
        sb.init("later",
            "oneTimeOnly",
            "indefinite",
            -1 ,
            new GregorianCalendar(),
            new GregorianCalendar(), -1, -1, true);
  }

    /**
     * get the schedule bean for this
     */
    public ScheduleBean getScheduleBean() throws SQLException
    {
            // Each call builds a fresh bean from the currently selected task.
            ScheduleBean sb = new ScheduleBean();

            /**
             * set default values of the schedule object
             */
            initScheduleBean(sb);

            return sb;
    }

    /**
     * no SQL generator is used
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
            return null;
    }

        /**
         * This method returns the possible advisor operations
         */

    public String[] getAdvOperations()
    {
            // The labels are localized, so a selected operation only matches these if it came from
            // the same bundle.
            String[] retArr = { m_bundle.getString("RESCHEDULE"), m_bundle.getString("INTERRUPT"), m_bundle.getString("CANCEL"), m_bundle.getString("CHANGE_EXPIRATION"), m_bundle.getString("EDIT_BTN") };

                return retArr;
    }

    public String getLastUpdatedTime()
    {
        // -1 means not yet set. The time is taken lazily, once, shifted by m_deltaTime; for
        // example, a delta of 5000 ms turns 10:00:05 into 10:00:00.
        if (m_lastUpdatedTime == -1)
            m_lastUpdatedTime = System.currentTimeMillis() - m_deltaTime;

        // This shows a MEDIUM date with a FULL time, formatted in the object's locale.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale()).format(new Date(m_lastUpdatedTime));
    }


        /**
         * returns the operation that was selected by the user
         */
    public String getSelectedAdvOperation()
    {
            return m_selectedAdvOperation;
    }


        /**
         * sets the advisor operation
         */
    public void setSelectedAdvOperation(String op)
    {
            this.m_selectedAdvOperation = op;
    }


        /**
         * This method will take a task name and deletes the task.
         *
         */
        public void deleteTask(String taskName)
                                                       throws SQLException
        {
                String sql = "begin   sys.dbms_advisor.delete_task(?); end; ";

                String[] arrays = {taskName};

                execute(sql,arrays,(arrays.length));

        }

        /**
         * This method will take an workload name and deletes it.
         *
         */
        public void deleteWorkload(String workloadName)
                                                       throws SQLException
        {
                String sql = "begin   sys.dbms_advisor.delete_sqlwkld(?); end; ";

                String[] arrays = {workloadName};

                execute(sql,arrays,(arrays.length));

        }

    /**
     * This returns every workload mapped to the task, or an empty list when none is mapped.
     */
    public ArrayList saveWorkloadNames(String taskName) throws SQLException {
        PreparedStatement ps = null;
        OracleResultSet rs = null;
        ArrayList workloadNames = new ArrayList(3);

        try {
            // dba_advisor_sqla_wk_map view maps tasks to workloads
            ps = (getEMConnection()).prepareStatement("SELECT workload_name FROM sys.dba_advisor_sqla_wk_map WHERE task_name = ?");
            ((OraclePreparedStatement)ps).setDisableStmtCaching(true);

            ps.setString(1, taskName);
            rs = (OracleResultSet)ps.executeQuery();

            // collect all workloads of the task
            while(rs.next()) {
                workloadNames.add(rs.getString(1));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }

        return workloadNames;
    }


    public void deleteWorkloads(ArrayList workloadNames) throws SQLException {

        // Workloads are deleted in list order. The first failure throws and leaves the remaining
        // ones in place.
        for (int i=0; i < workloadNames.size(); i++) {
            String workloadName = (String)workloadNames.get(i);
            deleteWorkload(workloadName);
        }
    }

        /**
         * This method will take a task name and interrupts the task.
         *
         */
        public void interruptTask(String taskName)
                                                       throws SQLException
        {
                String sql = "begin   sys.dbms_advisor.interrupt_task(?); end; ";

                String[] arrays = {taskName};

                execute(sql,arrays,(arrays.length));

        }


        /**
         * This method will take a task name and cancels the task.
         *
         */
        public void cancelTask(String taskName)
                                                       throws SQLException
        {
                String sql = "begin   sys.dbms_advisor.cancel_task(?); end; ";

                String[] arrays = {taskName};

                execute(sql,arrays,(arrays.length));

        }

        /**
         * This method will take a task name and resets the task.
         */
        public void resetTask(String taskName)
                                                       throws SQLException
        {
                String sql = "begin   sys.dbms_advisor.reset_task(?); end; ";

                String[] arrays = {taskName};

                execute(sql,arrays,(arrays.length));

        }

        /**
         * This method will reschedule the job, whose name is passed in.
         */

        public void rescheduleJob(String job_name, String start_date, String start_datefunc)
                                                       throws SQLException
        {
                // The name is wrapped in double quotes before being embedded; for example, ADV_T1
                // becomes "ADV_T1". doesJobExist takes the bare name, not this quoted form.
                String job_name_val = (new StringBuffer()).append("\"").append(job_name).append("\"").toString();
                String sql = getRescheduleJobSQL(job_name_val, start_date, start_datefunc);

                String[] arrays = {};

                execute(sql,arrays,(arrays.length));

        }

    public String getRescheduleJobSQL(String job_name,
                                      String start_date, String start_datefunc)
        {
                //Need to split the logic for being or not the else one because
                //the java.sql processing will throw exception when the
                //job_name is enclosed in quotes and you are not using
                //the NULL case.
                StringBuffer sb = new StringBuffer();
                // quotes inside the job name are doubled to stay within the literal
                String job_name_lit = job_name == null ? null : job_name.replace("'", "''");
                sb.append("begin ");
                // start_date must not be null. The literal "now" clears the job's start date,
                // while any other value makes start_datefunc be spliced into the block as a PL/SQL
                // expression, not as a quoted value.
                if(start_date.equals("now"))
                {
                    sb.append("sys.dbms_scheduler.set_attribute_null(");
                }
                else
                {
                    sb.append("sys.dbms_scheduler.set_attribute(");
                }

                // job_name_lit already includes the double quotes added by the callers, with
                // single quotes doubled so it stays one literal.
                sb.append("name=>").append("'").append(job_name_lit).append("'");
                sb.append(", ");
                sb.append("attribute=>").append("'start_date'");

                if(!start_date.equals("now"))
                {
                    sb.append(", ");
                    sb.append("value=>").append(start_datefunc);
                }

                sb.append("); ");

                /**
                 * the jobs are disabled after rescheduling. So, enable
                 * them.
                 */
                sb.append("sys.dbms_scheduler.enable(").append("'").append(job_name_lit).append("'").append("); ");

                sb.append("end; ");


                return sb.toString();
        }

        /**
         * This method will create a job and schedule it.
         */
        public void createJob(String job_name, String task_name, String start_date, String start_datefunc) throws SQLException
        {

                //Enclose job_name in double quotes
                String job_name_val = (new StringBuffer()).append("\"").append(job_name).append("\"").toString();
                String sql = getCreateJobSQL(job_name_val, task_name, start_date, start_datefunc);


                String[] arrays = {};

                execute(sql,arrays,(arrays.length));

        }

    /**
     * Helper Method to generate SQL String for creating a job
     */
    public String getCreateJobSQL(String job_name,
                                   String task_name,
                                   String start_date,
                                   String start_datefunc)
    {
        StringBuffer sb = new StringBuffer();
        // quotes are escaped for the literal; the task name sits inside a nested literal
        String job_name_lit = job_name == null ? null : job_name.replace("'", "''");
        // The task name lands in a literal nested inside the job_action literal, so each quote
        // becomes four. For example, O'Brien becomes O''''Brien, which the outer block reads as
        // O''Brien inside the action text, and the job then runs it as O'Brien.
        String task_name_lit = task_name == null ? null : task_name.replace("'", "''''");

        sb.append("begin ");
        sb.append("sys.dbms_scheduler.create_job(");
        sb.append("job_name => '").append(job_name_lit).append("'");
        sb.append(", ");
        sb.append("job_type => 'PLSQL_BLOCK'");
        sb.append(", ");
        // Inside this literal, the two-quote pairs become single quotes once the outer block is
        // parsed, giving begin sys.dbms_advisor.execute_task('name'); end; as the job's action.
        sb.append("job_action => 'begin sys.dbms_advisor.execute_task(").append("''").append(task_name_lit).append("''").append("); end;'");

        //If there's a start date to add,  add onto string

        if(!start_date.equals("now"))
        {
            // This is left out for "now", so create_job uses its own default start.
            sb.append(", ");
            sb.append("start_date => ");
            sb.append(start_datefunc);
        }

        sb.append(", ");
        // The job is created enabled, so no separate enable call is needed, unlike in
        // rescheduleJob.
        sb.append("enabled => true");
        sb.append("); ");

        sb.append("end; ");

        return sb.toString();
    }

    /**
     *  Checks if an input job exists
     */
    public boolean doesJobExist(String taskUser, String jobName) throws SQLException
    {
        PreparedStatement ps = null;
        OracleResultSet rs = null;

        try
        {
            ps = (getEMConnection()).prepareStatement("select job_name from dba_scheduler_jobs where owner=? and job_name=?");
            ((oracle.jdbc.OraclePreparedStatement)ps).setDisableStmtCaching(true);
            ps.setString(1, taskUser);
            ps.setString(2, jobName);
            rs = (OracleResultSet) ps.executeQuery();

            // the job exists if any row matches
            if(rs.next())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        finally
        {
             JDBCUtil.close(ps, rs);
        }
    }

    /**
     * This method will drop the job, whose name is passed in.
     *
     */
    public void dropJob(String job_name)
                        throws SQLException
    {
        String job_name_val = (new StringBuffer()).append("\"").append(job_name).append("\"").toString();
        // The quoted name is bound, not spliced. force => TRUE drops the job even while it is
        // running.
        String sql = "begin   sys.dbms_scheduler.drop_job(job_name => ?, force => TRUE); end; ";
        String[] arrays = {job_name_val};
        execute(sql, arrays, arrays.length);

    }


    /**
     * This method will stop the job.
     *
     */
    public void stopJob(String job_name)
                        throws SQLException
    {
        String job_name_val = (new StringBuffer()).append("\"").append(job_name).append("\"").toString();
        String sql = "begin   sys.dbms_scheduler.stop_job(job_name => ?); end; ";
        String[] arrays = {job_name_val};
        execute(sql, arrays, arrays.length);

    }
        /**
         * This method will take an connection to the repository database and populate the
         * AdvisorTasksDataSource with populate() method defined in there.
         */
        public void rePopulateAdvisorTasksDS(EMConnection con)
                                                       throws SQLException
        {
                AdvisorTasksDataSource templateDS = getAdvisorTasksDataSource();

                templateDS.populate(con);

                //Populate is a very time consuming function, so update the lastUpdatedTime
                m_lastUpdatedTime = System.currentTimeMillis() - m_deltaTime;
        }


        /**
         * This method extends the expiration of the task by the given number of days.
         */
        public void changeExpiration(String taskName, String previousExpires, String expires)
                                                       throws SQLException
        {
            // Negative values are rejected as malformed numbers
            if (Integer.parseInt(previousExpires) < 0)
                throw new NumberFormatException();
            // A non-numeric or empty string throws NumberFormatException before any SQL runs. A
            // negative previousExpires is refused, but expires is added as parsed; for example, 30
            // and 7 give 37, and 30 and -5 give 25. int overflow wraps.
            int newExpires = Integer.parseInt(previousExpires) + Integer.parseInt(expires);

                String expiresVal = Integer.toString(newExpires);
                String sql = "begin   sys.dbms_advisor.set_task_parameter(?, 'DAYS_TO_EXPIRE', ?); end; ";

                String[] arrays = {taskName, expiresVal};

                execute(sql,arrays,(arrays.length));

        }


        /**
         * This method sets the default expiration of advisor tasks.
         *
         */
        public void changeDefaultExpiration(String expires)
                                                       throws SQLException
        {
            // Negative values are rejected as malformed numbers
            if (Integer.parseInt(expires) < 0)
                throw new NumberFormatException();

                // The value must parse as a non-negative int, but the original string is what gets
                // bound; for example, "007" is sent as "007".
                String sql = "begin   sys.dbms_advisor.set_default_task_parameter( 'Default Advisor', 'DAYS_TO_EXPIRE', ?); end; ";

                String[] arrays = {expires};

                execute(sql,arrays,(arrays.length));

        }



        /**
         * This method will take ADDM parameter DBIO_expected and executes it.
         *
         */
        public void changeDefaultADDMDbIOExpected(String dbIO_expected)
                                                       throws SQLException
        {

                // Negative values are rejected as malformed numbers
                if (Integer.parseInt(dbIO_expected) < 0)
                    throw new NumberFormatException();

                String sql = "begin   sys.dbms_advisor.set_default_task_parameter( 'ADDM', ?, ?); end; ";

                // The parameter name is bound as the second placeholder and the value as the
                // third.
                String[] arrays = {"DBIO_EXPECTED", dbIO_expected};

                execute(sql,arrays,(arrays.length));
        }

        /**
         * This method will take change default input parameters and execute all accumulative DB statements
         * involved iin the process.
         */
        public void changeDefaultParameters()
                                                       throws SQLException
        {
                // A value is written only if it was loaded or set and differs from its baseline.
                // Expiry goes first, so if it fails, the ADDM change is not attempted.
                if ((m_defaultExpiresIn != null) && (!m_defaultExpiresIn.equals(m_orig_defaultExpiresIn)))
                  changeDefaultExpiration(m_defaultExpiresIn);

                if ((m_defaultADDMDbIOExpected != null) && (!m_defaultADDMDbIOExpected.equals(m_orig_defaultADDMDbIOExpected)))
                  changeDefaultADDMDbIOExpected(m_defaultADDMDbIOExpected);

        }

        /**
         * The method which really execute the sql, with local sql transaction.
         *
         */
        private void execute(String sql, String[] arrays, int elements)
                                                       throws SQLException
        {

                OracleCallableStatement currStmt = null;

                try
                {
                        // Every call prepares its own statement and closes it in finally, even
                        // when execute throws.
                        currStmt = (OracleCallableStatement)((OracleConnection)getEMConnection()).prepareCall(sql);
                        currStmt.clearParameters();

                        // Binds are 1-based and all strings. elements must not exceed
                        // arrays.length, and blocks with no placeholders pass 0.
                        for(int i = 0; i < elements; i++)
                                currStmt.setString(i+1, arrays[i]);

                        currStmt.execute();
                }
                finally
                {
                        JDBCUtil.close(currStmt);
                }
        }


        /**
         * this methods gets the confirm message based on whether the default parameters changed.
         */
        public String getConfirmationMessage()
        {
                String retVal = "";

                // Do this first for highest precedence
                if ( ( m_defaultExpiresIn != null && !m_defaultExpiresIn.equals(m_orig_defaultExpiresIn) ) ||
                        ( m_defaultADDMDbIOExpected != null && !m_defaultADDMDbIOExpected.equals(m_orig_defaultADDMDbIOExpected)))
                        return m_bundle.getString("CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL");

                if (retVal.equals(""))
                  retVal = m_bundle.getString("NO_DEF_PARAM_CHANGE_MESSAGE");

                return retVal;
        }


        /**
         * returns the Expires In that was selected by the user
         */
        public String getSelectedExpiresIn()
        {
                // The value is taken once from the selected row and cached. Selecting another row
                // does not refresh it unless setSelectedExpiresIn is called.
                if(m_selectedExpiresIn == null)
                {
                    AdvisorTasksDataSource dataSource = getAdvisorTasksDataSource();
                    m_selectedExpiresIn = dataSource.getExpiresIn(dataSource.getSelectedIndex());
                }
                return m_selectedExpiresIn;
        }


        /**
         * sets the Expires In
         */
        public void setSelectedExpiresIn(String i)
        {
                this.m_selectedExpiresIn = i;
        }


        /**
         * returns the default Expires In that is currently set to.
         * @throws SQLException if SQL exception occurs
         */
        public String getDefaultExpiresIn() throws SQLException
        {
                // The first read loads both defaults from the database and sets the baselines.
                if (m_defaultExpiresIn == null)
                 initializeDefaultParameters();

                return m_defaultExpiresIn;
        }


         /**
         * returns the default DBIO_EXPECTED ADDM parameter that is currently set to.
         * @throws SQLException if SQL exception occurs
         */
        public String getDefaultADDMDbIOExpected() throws SQLException
        {
                if (m_defaultADDMDbIOExpected == null)
                 initializeDefaultParameters();

                return m_defaultADDMDbIOExpected;
        }

        /**
         * initiallize the default parameters from the database.
         * @throws SQLException if SQL exception occurs
         */
        public void initializeDefaultParameters() throws SQLException
        {
                // The query only runs when a default is still unloaded. If both are already set,
                // no database call is made.
                if ((m_defaultExpiresIn == null) || (m_defaultADDMDbIOExpected == null))
                {
                  PreparedStatement ps = null;
                  OracleResultSet rs = null;

                        try
                        {
                                ps = (getEMConnection()).prepareStatement("select parameter_value,parameter_name from dba_advisor_def_parameters where parameter_name = 'DAYS_TO_EXPIRE' OR parameter_name = 'DBIO_EXPECTED' ORDER by parameter_name");
                                ((OraclePreparedStatement)ps).setDisableStmtCaching(true);
                                rs = (OracleResultSet)ps.executeQuery();

                                 // Rows are assigned by position. The ORDER BY puts DAYS_TO_EXPIRE
                                 // ('DA') before DBIO_EXPECTED ('DB'), so the first row is the
                                 // expiry and the second the ADDM value.
                                 if(rs.next())
                                 {
                                         m_defaultExpiresIn = rs.getString(1);
                                 }

                                 if(rs.next())
                                 {
                                         m_defaultADDMDbIOExpected = rs.getString(1);
                                 }
                        }
                        finally
                        {
                                JDBCUtil.close(ps, rs);
                        }
                }

                // This runs even when the query was skipped. Calling the method after the setters
                // makes the current values the new baseline, so changeDefaultParameters and
                // getConfirmationMessage then see no change.
                m_orig_defaultExpiresIn = m_defaultExpiresIn;
                m_orig_defaultADDMDbIOExpected = m_defaultADDMDbIOExpected;

        }

        /**
         * reset the default values for parameters.
         */
        public void resetDefaultParameters()
        {
                // Nulling both values and baselines forces the next getter to reload them and
                // leaves nothing counted as changed.
                m_defaultExpiresIn = null;
                m_defaultADDMDbIOExpected = null;
                m_orig_defaultExpiresIn = m_defaultExpiresIn;
                m_orig_defaultADDMDbIOExpected = m_defaultADDMDbIOExpected;
        }


        /**
         * sets the default Expires In
         */
        public void setDefaultExpiresIn(String i)
        {
                this.m_defaultExpiresIn = i;
        }


        /**
         * sets the Default ADDM parameter DBIO_EXPECTED.
         */
        public void setDefaultADDMDbIOExpected(String i)
        {
                this.m_defaultADDMDbIOExpected = i;
        }


    public void setTargetName(String newTargetName)
    {
        m_targetName = newTargetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }



        public void setTargetType(String newTargetType)
        {
                m_targetType = newTargetType;
        }

        public String getTargetType()
        {
                return m_targetType;
        }


    /**
     * Check if the schema has the appropiate privileges  to Run the page.
     */
    public boolean hasSufficientPrivs(EMConnection con)
        throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet         rset  = null;
        try
        {
            // ORDER BY gives ADMINISTER SQL TUNING SET, then ADVISOR, then CREATE JOB, since 'ADM'
            // sorts before 'ADV' and both before 'CREATE'. Each of the three rows is checked by
            // position, so if any privilege is absent the rows shift and the check fails.
            pstmt =
                con.prepareStatement("select privilege from session_privs where privilege in ('ADVISOR', 'CREATE JOB', 'ADMINISTER SQL TUNING SET') order by privilege");
            rset  = pstmt.executeQuery();
            // Three rows in sorted order => one for each privilege needed.
            if (!rset.next() || !AdvisorTasksObject.ADMINISTER_SQL_TUNING_SET.equals(rset.getString(1)))
            {
                return false;
            }
            if (!rset.next() || !AdvisorTasksObject.ADVISOR.equals(rset.getString(1)))
            {
                return false;
            }
            if (!rset.next() || !AdvisorTasksObject.CREATE_JOB.equals(rset.getString(1)))
            {
                return false;
            }

        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }

        return true;
    }

}
