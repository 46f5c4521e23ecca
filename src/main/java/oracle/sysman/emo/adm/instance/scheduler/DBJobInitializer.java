/*
 * Loads an existing database scheduler job into a JobAttributes object by querying the data
 * dictionary views over the given connection. initialize runs three steps in a fixed order: the
 * general job row, then the job's own arguments, then the arguments declared by the job's program.
 * The third step runs only when setAction left the command type at "1", and it merges its results
 * into the same argument list the second step filled. The general query is chosen by database
 * version, and the row reader walks its columns by position, so each query's column order and that
 * reader must change together. SQL failures are rethrown as AdminObjectException, except while
 * reading program arguments.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class DBJobInitializer is the related initializer for DatabaseJob
 *
 */
public class DBJobInitializer extends EMObjectInitializer
{

    /**
     * Shared instance, created lazily by getInstance and never reset.
     */
    private static DBJobInitializer s_instance    = null;

    /**
     * Ignores the target type, so every caller gets the same shared instance.
     */
    public static EMObjectInitializer getInitializer(String p_targetType)
    {
        return getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    protected static DBJobInitializer getInstance()
    {
        if (s_instance == null)
            s_instance = new DBJobInitializer();

        return s_instance;
    }

    /**
     * Casts the row to JobAttributes, so any other Attributes type fails here with a
     * ClassCastException.
     */
    public void initialize(Attributes p_row, EMConnection p_connection)
    throws AdminObjectException
    {
        JobAttributes jobRow = (JobAttributes)p_row;
        // Order matters. initializeGeneral sets m_cmdType (through setAction) and m_program, which
        // the program-argument step reads. The job arguments must already be in m_progArgList
        // before program arguments are merged into it.
        initializeGeneral( jobRow, p_connection );
        initializeArgument( jobRow, p_connection );
        // m_cmdType is "1" only when the job type read from the row is none of PLSQL_BLOCK,
        // STORED_PROCEDURE, EXECUTABLE or CHAIN, which includes a job that names a program instead
        // of an inline action.
        if ("1".equals(jobRow.m_cmdType))
        {
            initializeProgramArgument( jobRow, p_connection );
        }
    }

    /**
     * function checkWindow - given a name, check if this object is a window or not
     * @param p_connection - connection to the repository
     * @param p_name - name of the object to be checked
     * @return true - if object is a window, false otherwise
     * @throws AdminObjectException
     */
    public static boolean checkWindow(EMConnection  p_connection,
                                      String  p_name)
    throws AdminObjectException
    {
        PreparedStatement  statement = null;
        boolean  isWindow = false;
        ResultSet  rs = null;
        try{
            int  ind = 1;
            // A missing connection is turned into an SQLException so it leaves through the same
            // AdminObjectException path as a database error.
            if ( p_connection == null ) throw new SQLException();
            // The lookup filters on the window name alone, with no owner condition.
            statement = p_connection.prepareStatement
            (" SELECT 1 FROM all_scheduler_windows"+
             " WHERE window_name = ?");
            statement.setString( ind++, p_name );
            rs = statement.executeQuery();
            // Any row at all means a window by that name is visible; the selected value itself is
            // never read.
            if ( rs != null && rs.next() ) {
                isWindow = true;
            }
        } catch (SQLException e) {
            throw new AdminObjectException("Failed checkWindow: " + e.getMessage() );
        } finally {
            // Statement and result set are closed whether the lookup succeeded or threw.
            JDBCUtil.close( statement, rs );
        }
        return isWindow;
    }

    /**
     * function checkWindowGroup - given a name, check if this object is a window group or not
     * @param p_connection - connection to the repository
     * @param p_name - name of the object to be checked
     * @return true - if object is a window group, false otherwise
     * @throws AdminObjectException
     */
    private boolean checkWindowGroup(EMConnection  p_connection,
                                     String  p_name)
    throws AdminObjectException
    {
        PreparedStatement  statement = null;
        boolean  isWindowGroup = false;
        ResultSet  rs = null;
        try{
            int  ind = 1;
            // Same null-connection handling as checkWindow, so a null connection surfaces as
            // "Failed checkWindowGroups".
            if ( p_connection == null ) throw new SQLException();
            statement = p_connection.prepareStatement
            (" SELECT 1 FROM all_scheduler_window_groups"+
             " WHERE window_group_name = ?");
            statement.setString( ind++, p_name );
            rs = statement.executeQuery();
            // The existence of a matching row is the whole answer; the match is on the exact name
            // passed in, with no owner filter.
            if ( rs != null && rs.next() ) {
                isWindowGroup = true;
            }
        } catch (SQLException e) {
            throw new AdminObjectException("Failed checkWindowGroups: " + e.getMessage() );
        } finally {
            JDBCUtil.close( statement, rs );
        }
        return isWindowGroup;
    }

    /*
     * initialize the general attributes for Scheduler Job
     */
    private void initializeGeneral(Attributes p_row, EMConnection p_connection)
    throws AdminObjectException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;
        try {
            JobAttributes wrapper = (JobAttributes)p_row;
            int ind = 1;
            if ( p_connection == null ) throw new SQLException();
            // There are three query shapes by version. From 10.2 up, the select adds two
            // resolve_name columns after job_action, the four event queue columns at the end, and
            // a job_subname is NULL filter. The row reader expects exactly that column order.
            if (p_connection.isVersionEqualOrHigher("10.2"))
            {
                // BITAND keeps only the listed flag bits, and DECODE maps the exact result to a
                // schedule type name; a combination not listed, such as 512+1024, yields ''. The
                // zone columns give the region name, or the numeric offset when the region is
                // UNKNOWN. schedule_limit is flattened to minutes, e.g. 1 day 2 hours 5 minutes
                // gives 1440+120+5 = 1565, and a null limit becomes -1.
                statement = p_connection.prepareStatement(
                "SELECT program_owner, program_name, job_action, "+
                "dbms_scheduler.resolve_name(job_action,owner,1), "+
                "dbms_scheduler.resolve_name(job_action,owner,2), "+
                "job_type, number_of_arguments, "+
                "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "+
                "       512, 'PLSQL_EXPR',  1024, 'NAMED', 1024+1, 'NAMED', "+
                "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', "+
                "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, "+
                "schedule_owner, schedule_name, repeat_interval,  "+
                "CAST(start_date AS TIMESTAMP), decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), "+
                "CAST(end_date AS TIMESTAMP), decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)),  "+
                "decode(extract(timezone_region from last_start_date), 'UNKNOWN', to_char(last_start_date, 'TZH:TZM'), extract(timezone_region from last_start_date)), NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), "+
                "job_class, comments, job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level,  NVL(job_weight, -1), instance_stickiness, stop_on_window_close, "+
                "auto_drop, restartable, EVENT_QUEUE_OWNER, EVENT_QUEUE_NAME ,EVENT_QUEUE_AGENT,EVENT_CONDITION  "+ 
                "FROM all_scheduler_jobs WHERE owner = ? AND job_name = ? AND job_subname is NULL");
           }
           else if (p_connection.isVersionEqualOrHigher("10.1.0.2"))
           {
                statement = p_connection.prepareStatement(
                "SELECT program_owner, program_name, job_action, "+
                "job_type, number_of_arguments, "+
                "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "+
                "       512, 'PLSQL_EXPR',  1024, 'NAMED', 1024+1, 'NAMED', "+
                "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', "+
                "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, "+
                "schedule_owner, schedule_name, repeat_interval,  "+
                "CAST(start_date AS TIMESTAMP), decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), "+
                "CAST(end_date AS TIMESTAMP), decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)),  "+
                "decode(extract(timezone_region from last_start_date), 'UNKNOWN', to_char(last_start_date, 'TZH:TZM'), extract(timezone_region from last_start_date)), NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), "+
                "job_class, comments, job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level,  NVL(job_weight, -1), instance_stickiness, stop_on_window_close, "+
                "auto_drop, restartable "+ 
                "FROM all_scheduler_jobs WHERE owner = ? AND job_name = ?");
           }
           else {
                // In the oldest query the mask leaves out bits 1 and 2, and 4096 maps to NAMED
                // rather than WINDOW. Window schedules therefore surface as NAMED, and the row
                // reader must look them up with checkWindow and checkWindowGroup. Zones here are
                // always numeric offsets from to_char.
                statement = p_connection.prepareStatement(
                "SELECT program_owner, program_name, job_action, "+
                "job_type, number_of_arguments, "+
                "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384), "+
                "       512, 'PLSQL_EXPR',  1024, 'NAMED', "+
                "       2048, 'CALENDAR_STRING', 4096, 'NAMED', "+
                "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, "+
                "schedule_owner, schedule_name, repeat_interval,  "+
                "CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "+
                "CAST(end_date AS TIMESTAMP), to_char(end_date, 'TZH:TZM'), to_char(last_start_date, 'TZH:TZM'), NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), "+
                "job_class, comments, job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level,  NVL(job_weight, -1), instance_stickiness, stop_on_window_close, "+
                "auto_drop, restartable "+ 
                "FROM all_scheduler_jobs WHERE owner = ? AND job_name = ?");
           }
             ((OraclePreparedStatement) statement).setDisableStmtCaching(true);
            // Owner and job name bind, in that order, to the two placeholders common to all three
            // queries.
            statement.setString( ind++, wrapper.m_schemaName);
            statement.setString( ind++, wrapper.name );
            rs = statement.executeQuery();
            // Only the first row is read. With no row, the job is flagged as absent and every
            // other field of the wrapper is left as it was.
            if ( rs.next() )
            {
                initializeGeneral( p_connection, rs, wrapper );
                wrapper.m_jobExist = true;
            }
            else
            {
                wrapper.m_jobExist = false;
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Job object: " + e.getMessage() );
        }
        finally
        {
            JDBCUtil.close( statement, rs );
        }
    }
    
    /**
     * Maps the dictionary's logging level to a DBMS_SCHEDULER constant name: "OFF" and "FULL" have
     * their own constants, and anything else, including null, falls back to LOGGING_RUNS.
     */
    public static String getLogLevel(String lev)
    {
        if ("OFF".equals(lev))  return "DBMS_SCHEDULER.LOGGING_OFF";
        if ("FULL".equals(lev))  return "DBMS_SCHEDULER.LOGGING_FULL";
        return "DBMS_SCHEDULER.LOGGING_RUNS";
    }

    /*
     * initialize the general attributes part from ResultSet for Scheduler Job
     */
    private void initializeGeneral(EMConnection con, ResultSet p_rs, JobAttributes p_wrapper)
    throws AdminObjectException
    {
        int colID = 1;
        try {
            boolean  v101 = !con.isVersionEqualOrHigher("10.1.0.2");
            boolean  v102 = con.isVersionEqualOrHigher("10.2");

            OracleResultSet rs = (OracleResultSet) p_rs;
            
            // program_owner and program_name combine into "owner.name", e.g. HR and LOAD_P give
            // "HR.LOAD_P". With no owner it is just the name, and with neither it is "".
            String tempStr = rs.getString(colID++);
            String tempStr1 = rs.getString(colID++);
            p_wrapper.m_program = ((tempStr1 == null) ? "" : tempStr1);
            if (tempStr != null && ! tempStr.equals(""))
               p_wrapper.m_program = tempStr + "." + p_wrapper.m_program;
            
            tempStr = rs.getString(colID++);
            p_wrapper.m_action = ((tempStr == null) ? "" : tempStr);
            
            // resolved owner and name of the job action, used for chains
            String act_owner = "";
            String act_name  = "";

            // These two columns exist only in the 10.2 query, so colID advances by two only there,
            // which keeps job_type at the right position in both layouts.
            if (v102) {
              tempStr1 = rs.getString(colID++);
              act_owner = ((tempStr1 == null) ? "" : tempStr1);

              tempStr1 = rs.getString(colID++);
              act_name = ((tempStr1 == null) ? "" : tempStr1);
            }

            tempStr1 = rs.getString(colID++);
            // For a chain, the raw job_action is replaced by the owner and name resolve_name
            // returned, e.g. "HR.MY_CHAIN". This happens before setAction, so m_chain gets the
            // resolved form.
            if (v102 && "CHAIN".equals (tempStr1)) {
              p_wrapper.m_action = act_owner + "." + act_name;
            }

            p_wrapper.m_actionType = ((tempStr1 == null) ? "" : tempStr1);
            // setAction also sets m_programType, but that value is overwritten further down by the
            // check on m_actionType and m_program.
            setAction(p_wrapper, p_wrapper.m_actionType, p_wrapper.m_action);
            
            // getInt returns 0 for a NULL number_of_arguments, so m_argNum is then "0".
            int tempInt = rs.getInt(colID++);
            p_wrapper.m_argNum = tempInt + "";
    
            tempStr1 = rs.getString(colID++);
            p_wrapper.m_scheduleTypeAttributes.m_scheduleType = ((tempStr1 == null) ? "" : tempStr1);
    
            tempStr = rs.getString(colID++);
            String schedule_owner = ((tempStr == null) ? "" : tempStr);
            
            tempStr1 = rs.getString(colID++);
            String schedule_name = ((tempStr1 == null) ? "" : tempStr1);
            p_wrapper.m_scheduleTypeAttributes.m_scheduleName = schedule_name;
            
            // Same owner qualifying as for the program; the bare schedule_name and owner are kept
            // separately for the window lookups below.
            if( !schedule_owner.equals("") )
               p_wrapper.m_scheduleTypeAttributes.m_scheduleName = schedule_owner + "." + p_wrapper.m_scheduleTypeAttributes.m_scheduleName;
    
            tempStr1 = rs.getString(colID++);
            String repeat_interval = ((tempStr1 == null) ? "" : tempStr1);
           
            Timestamp startDateValue; 
            Timestamp endDateValue; 
            String start_date_tz = null;
            String end_date_tz = null;
            String last_start_date_tz = null;
            
            // The read order of these five columns must match the select lists exactly: start
            // value, start zone, end value, end zone, last start zone.
            startDateValue = rs.getTimestamp(colID++);
            start_date_tz = rs.getString(colID++);
            
            endDateValue = rs.getTimestamp(colID++);
            end_date_tz = rs.getString(colID++);

            last_start_date_tz = rs.getString(colID++);
            
            p_wrapper.m_scheduleTypeAttributes.m_startDate = "";
            // The displayed start date is the locale-formatted timestamp followed by its zone. A
            // zone that ScheduleBean.isRegionTimeZone does not accept, such as "+05:30", is shown
            // as "GMT +05:30". start_date_tz keeps that prefix, so the zone handed to ScheduleBean
            // below carries it too. With no start date the field stays "".
            if (startDateValue != null)
            {
               p_wrapper.m_scheduleTypeAttributes.m_startDate = NLSUtil.getFormattedDate(getLocale(), startDateValue);
               if( start_date_tz != null )
               {
                  if( !ScheduleBean.isRegionTimeZone(start_date_tz) )
                     start_date_tz = "GMT " + start_date_tz;
                  p_wrapper.m_scheduleTypeAttributes.m_startDate = p_wrapper.m_scheduleTypeAttributes.m_startDate + " " + start_date_tz;
               }
            }
    
            p_wrapper.m_scheduleTypeAttributes.m_endDate = "";
            // The end date follows the same rule as the start date, including keeping the prefixed
            // zone for later use.
            if (endDateValue != null)
            {
               p_wrapper.m_scheduleTypeAttributes.m_endDate = NLSUtil.getFormattedDate(getLocale(), endDateValue);
               if( end_date_tz != null )
               {
                  if( !ScheduleBean.isRegionTimeZone(end_date_tz) )
                     end_date_tz = "GMT " + end_date_tz;
                  p_wrapper.m_scheduleTypeAttributes.m_endDate = p_wrapper.m_scheduleTypeAttributes.m_endDate + " " + end_date_tz;
               }
            }
            
            // The last start zone is only used as a fallback time zone further down, so it gets
            // the same prefix but is never displayed.
            if( last_start_date_tz != null && !ScheduleBean.isRegionTimeZone(last_start_date_tz) )
               last_start_date_tz = "GMT " + last_start_date_tz;
    
            // This is the minute count built in SQL; -1 (no limit) becomes "", and e.g. 1565
            // becomes "1565".
            tempInt = rs.getInt(colID++);
            p_wrapper.m_scheduleLimit = (tempInt == -1) ? "" : tempInt + "";
    
            p_wrapper.m_jobClass = rs.getString(colID++);
    
            p_wrapper.m_jobComment = rs.getString(colID++);
    
    
            // Priority has no -1 mapping, so a NULL priority reads as "0".
            tempInt = rs.getInt(colID++);
            p_wrapper.m_priority = tempInt + "";
    
            p_wrapper.m_enabled = rs.getString(colID++);
    
            // max_runs, max_failures and job_weight were NVL'd to -1 in SQL, and -1 maps to ""
            // here so an unset value reads as blank.
            tempInt = rs.getInt(colID++);
            p_wrapper.m_maxRuns = (tempInt == -1) ? "" : tempInt + "";
    
            tempInt = rs.getInt(colID++);
            p_wrapper.m_maxFailues = (tempInt == -1) ? "" : tempInt + "";
    
        
            // The raw logging level is immediately replaced by the constant name from getLogLevel.
            p_wrapper.m_loggingLevel = rs.getString(colID++);
            p_wrapper.m_loggingLevel = getLogLevel(p_wrapper.m_loggingLevel);
    
            tempInt = rs.getInt(colID++);
            p_wrapper.m_jobWeight = (tempInt == -1) ? "" : tempInt + "";
    
            p_wrapper.m_instStick = rs.getString(colID++);
    
            // m_stopWinExit is only assigned when the column is non-null; otherwise it keeps
            // whatever value the wrapper had.
            tempStr = rs.getString(colID++);
            if( tempStr != null )
               p_wrapper.m_scheduleTypeAttributes.m_stopWinExit = "TRUE".equals(tempStr);
            p_wrapper.m_persistent = rs.getString(colID++);
            p_wrapper.m_restartable = rs.getString(colID++);
            String eventQueueAgent=null, eventQueueName=null,  eventQueueOwner=null,  eventCondition=null;            
            // Event columns are read by name, not position, and only on the 10.2 layout. On older
            // versions all four stay null, so the event branch below cannot be taken.
            if (v102)
            {
                  eventQueueAgent = rs.getString("EVENT_QUEUE_AGENT");
                  eventQueueName = rs.getString("EVENT_QUEUE_NAME");
                  eventQueueOwner = rs.getString("EVENT_QUEUE_OWNER");
                  eventCondition = rs.getString("EVENT_CONDITION");
            }
                   
            // An inline action wins over a program: any non-empty action type gives "2", otherwise
            // a program name gives "1", otherwise "3". This overrides the m_programType set in
            // setAction.
            if ( p_wrapper.m_actionType != null &&
                 !p_wrapper.m_actionType.equals("")) {
                p_wrapper.m_programType = "2";
            } else if ( p_wrapper.m_program != null &&
                        !p_wrapper.m_program.equals("") ) {
                p_wrapper.m_programType = "1";
            }else { 
                p_wrapper.m_programType = "3";
            } 
    
    
            // Only the oldest query reports windows as NAMED. So only there is a SYS-owned named
            // schedule checked first as a window and then as a window group. A hit moves the
            // qualified name into m_windowName, clears m_scheduleName and switches the UI type to
            // "4"; schedules with other owners stay "3".
            if ( "NAMED".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType)&&v101)
            {
                p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "3";            
                p_wrapper.m_scheduleTypeAttributes.m_isWindow = false;
                if( "SYS".equals(schedule_owner) )
                {
                   p_wrapper.m_scheduleTypeAttributes.m_isWindow = checkWindow( con, schedule_name );
                   if( p_wrapper.m_scheduleTypeAttributes.m_isWindow )
                   {
                      p_wrapper.m_scheduleTypeAttributes.m_windowName = p_wrapper.m_scheduleTypeAttributes.m_scheduleName;
                      p_wrapper.m_scheduleTypeAttributes.m_scheduleName = "";
                      p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "4";
                   }
                   else
                   {
                        p_wrapper.m_scheduleTypeAttributes.m_isWindowGroup = checkWindowGroup( con, schedule_name );
                        if( p_wrapper.m_scheduleTypeAttributes.m_isWindowGroup )
                        {
                                   p_wrapper.m_scheduleTypeAttributes.m_windowName = p_wrapper.m_scheduleTypeAttributes.m_scheduleName;
                              p_wrapper.m_scheduleTypeAttributes.m_scheduleName = "";
                           p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "4";
                        }
                   }
                }
            }
             else if ( "NAMED".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) )
            {
                // On newer versions NAMED means a named schedule proper, since windows arrive as
                // WINDOW or WINDOW_GROUP.
                p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "3";
            }
            else if ( "WINDOW".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) )
            {
                     // The schedule name is moved to m_windowName and cleared, the same result the
                     // oldest-version lookup gives.
                     p_wrapper.m_scheduleTypeAttributes.m_isWindow = true;
                     p_wrapper.m_scheduleTypeAttributes.m_isWindowGroup = false;
                 p_wrapper.m_scheduleTypeAttributes.m_windowName = p_wrapper.m_scheduleTypeAttributes.m_scheduleName;
                     p_wrapper.m_scheduleTypeAttributes.m_scheduleName = "";
                     p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "4";
            }
            else if ( "WINDOW_GROUP".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) )
            {
                     p_wrapper.m_scheduleTypeAttributes.m_isWindow = false;
                     p_wrapper.m_scheduleTypeAttributes.m_isWindowGroup = true;
                 p_wrapper.m_scheduleTypeAttributes.m_windowName = p_wrapper.m_scheduleTypeAttributes.m_scheduleName;
                     p_wrapper.m_scheduleTypeAttributes.m_scheduleName = "";
                     p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "4";
            }
            else if ( "PLSQL_EXPR".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) )
            {
                p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "2";
            }
            else 
            {
                // ONCE, NOW, CALENDAR_STRING and the empty type all land here with UI type "1".
                p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "1";
            }
    
            // Only inline schedules (not NAMED, WINDOW or WINDOW_GROUP) are rebuilt into the
            // ScheduleBean; for the others the bean is left untouched.
            if ( ! "NAMED".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) &&
                 ! "WINDOW".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) &&
                 ! "WINDOW_GROUP".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) )
            {
                // initialize ScheduleBean according to data from Database
    
               String startMode = "now";
                // The defaults describe a recurring job that starts now and never ends; each is
                // changed below only when the row says otherwise.
                String repeatInterval = "byMinutes";
                String endMode = "indefinite";
                GregorianCalendar customDate = null;
                GregorianCalendar customEndDate = null;
    
                // A ONCE type or an empty repeat interval, e.g. a NOW job with no interval, is
                // shown as a one-time run.
                if ( "ONCE".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType) ||
                     repeat_interval == null ||
                     repeat_interval.equals("") )
                {
                    repeatInterval = "oneTimeOnly";
                }
    
                // Start and end timestamps become calendars; a present start date switches to
                // "later", and a present end date to "custom".
                if( startDateValue != null) {
                    startMode = "later";
                    customDate = new GregorianCalendar();
                    customDate.setTime(startDateValue);
                }
    
                if( endDateValue != null) {
                    endMode = "custom";
                    customEndDate = new GregorianCalendar();
                    customEndDate.setTime(endDateValue);
                }
    
                String repeat_calInterval = "";
                // A PL/SQL expression interval is stored as m_repeatInterval, and the calendar
                // string passed to init stays "". Any other type stores the interval as a calendar
                // interval and hands it to init.
                if ( "PLSQL_EXPR".equals(p_wrapper.m_scheduleTypeAttributes.m_scheduleType))
                {
                    p_wrapper.m_scheduleTypeAttributes.m_repeatInterval = repeat_interval;
                }
                else
                {
                    p_wrapper.m_scheduleTypeAttributes.m_repeatIntervalCal = repeat_interval;
                    repeat_calInterval = repeat_interval;
                }
    
                String timeZoneID = null;
                //the time zone is taken from start_date,
                //if null, then from end_date and last_start_date
                if( start_date_tz != null )
                   timeZoneID = start_date_tz;
                if( timeZoneID == null )
                   timeZoneID = end_date_tz;
                if( timeZoneID == null )
                   timeZoneID = last_start_date_tz;
                // This is the last fallback when no date carried a zone; any earlier value may
                // already include the GMT prefix added above.
                if( timeZoneID == null )
                   timeZoneID = p_wrapper.m_scheduleTypeAttributes.m_scheduleBean.getDefaultTimeZone();
    
                // A non-blank event queue name makes this an event schedule with UI type "6". The
                // bean gets the qualified queue "owner.name", the agent and the condition instead
                // of repeat settings, and endMode is not passed on this path.
                if (eventQueueName != null && ! eventQueueName.trim().equals(""))
                {                   
                   //Event based schedule
                   p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "6";
                   p_wrapper.m_scheduleTypeAttributes.m_scheduleBean.init(startMode, eventQueueOwner+"."+eventQueueName,
                                                                  eventQueueAgent, eventCondition,
                                                                  timeZoneID, customDate, customEndDate, false);
                }
                else
                {                
                   // For time-based schedules the bean is initialized from the derived modes. If
                   // it then reports its type as "ical", the UI type becomes "7"; otherwise it
                   // keeps the value chosen above.
                   p_wrapper.m_scheduleTypeAttributes.m_scheduleBean.init(startMode, repeatInterval,
                                                                  endMode, timeZoneID, customDate,
                                                                  customEndDate, repeat_calInterval, false);
                   String schedBeanType = p_wrapper.m_scheduleTypeAttributes.m_scheduleBean.getEventScheduleTypeSB();
                   if ("ical".equals(schedBeanType))
                     p_wrapper.m_scheduleTypeAttributes.m_uiScheduleType = "7";
                }
                
                // Both date expressions use the bean's show-start-time setting, so they must be
                // built after init; a null calendar is passed through when the row had no such
                // date.
                boolean showStartTime = p_wrapper.m_scheduleTypeAttributes.m_scheduleBean.getShowStartTime();
                p_wrapper.m_scheduleTypeAttributes.m_startDateExpr = ScheduleBean.createToTIMESTAMPTZStr(customDate, start_date_tz, true, showStartTime);
                p_wrapper.m_scheduleTypeAttributes.m_endDateExpr = ScheduleBean.createToTIMESTAMPTZStr(customEndDate, end_date_tz, true, showStartTime);
           
            }//end of not-named  schedule section
        
        }
        catch (SQLException e)
        {
            // Any SQLException while reading the row ends the whole load; fields set before the
            // failing column keep their new values.
            throw new AdminObjectException("Failed initialize Job object: " + e.getMessage() );
        }
     }

    /*
     * initialize the argument attributes for Scheduler Job
     */
    private void initializeArgument(Attributes p_row, EMConnection p_connection)
    throws AdminObjectException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;
        try {
            JobAttributes wrapper = (JobAttributes)p_row;
            int ind = 1;
            if ( p_connection == null ) throw new SQLException();
            // Rows are sorted by the NVL'd position, so arguments without a position (-1) come
            // first.
            statement = p_connection.prepareStatement(
                    "SELECT argument_name, NVL(argument_position, -1) ap, argument_type, value, owner "+
                    "FROM  all_scheduler_job_args "+
                    "WHERE owner = ? AND job_name = ? "+
                    "order by ap");
            ((OraclePreparedStatement) statement).setDisableStmtCaching(true);
            statement.setString( ind++, wrapper.m_schemaName);
            statement.setString( ind++, wrapper.name );
            rs = statement.executeQuery();
            // Each job argument row becomes one entry appended to m_progArgList, in query order.
            while (rs != null && rs.next())
            {
                initializeArgument( p_connection, rs, wrapper );
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Job object: " + e.getMessage() );
        }
        finally
        {
            JDBCUtil.close( statement, rs );
        }
    }
    /*
     * initialize the argument attributes from ResultSet for Scheduler Job
     */
    private void initializeArgument(EMConnection con, ResultSet rs, JobAttributes p_wrapper)
    throws AdminObjectException
    {
        try
        {
            int colID = 1;
            // Each argument becomes a DictionaryData with keys name, order, type, argVal and
            // use_default. The program-argument merge later matches on the name and order stored
            // here.
            DictionaryData dData = new DictionaryData();
        
            String tempStr = rs.getString(colID++); // name
            dData.put("name", ((tempStr == null) ? "" : tempStr) );
    
            int tempInt = rs.getInt(colID++); // order
            // -1 from the NVL marks a missing position and is stored as ""; position 2 becomes
            // "2".
            dData.put("order", ((tempInt == -1) ? "" : tempInt + "") );
    
            tempStr = rs.getString(colID++);// type
            dData.put("type", ((tempStr == null) ? "" : tempStr) );
    
            tempStr = rs.getString(colID++); // value
            dData.put("argVal", ((tempStr == null) ? "" : tempStr) );
        
            // Values set on the job itself are never flagged to use the program default.
            dData.put("use_default", "FALSE");
    
            p_wrapper.m_progArgList.addItem(dData);
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Job arguments: " + e.getMessage() );
        }
     }

    /*
     * initialize the program argument attributes for Scheduler Job
     */
    private void initializeProgramArgument(Attributes p_row, EMConnection p_connection)
    throws AdminObjectException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;
        try {
            JobAttributes wrapper = (JobAttributes)p_row;
            int ind = 1;
            if ( p_connection == null ) throw new SQLException();
            // no program name
            if ( wrapper.m_program == null ) return;
            String schema_name = wrapper.m_schemaName;
            String tmpStr = wrapper.m_program;
            String program_name = "";
            // A qualified name such as "HR.LOAD_P" is split at the first dot into owner "HR" and
            // program "LOAD_P", overriding the job's own schema for this lookup.
            int sep_index = tmpStr.indexOf('.');
            if( sep_index > -1 )
            {
                schema_name = tmpStr.substring(0, sep_index);
                program_name = tmpStr.substring(sep_index + 1);
            }
            statement = p_connection.prepareStatement(
                    "SELECT argument_name, NVL(argument_position, -1) ap, argument_type, default_value "+
                    "FROM  all_scheduler_program_args "+
                    "WHERE program_name = ? AND owner = ? "+
                    "order by ap");
            ((OraclePreparedStatement) statement).setDisableStmtCaching(true);
            // Binds the program name first and the owner second, matching this query's placeholder
            // order, which is the reverse of the job queries.
            statement.setString( ind++, program_name);
            statement.setString( ind++, schema_name );
            rs = statement.executeQuery();
            // Each program argument is merged into the job's argument list by the row helper; an
            // AdminObjectException from it is not caught here and propagates.
            while (rs != null && rs.next())
            {
                initializeProgramArgument( p_connection, rs, wrapper );
            }
        }
        catch (SQLException e)
        {
            // errors while reading program arguments are ignored
        }
        finally
        {
            JDBCUtil.close( statement, rs );
        }
    }
    /*
     * initialize the program argument attributes from ResultSet for Scheduler Job
     */
    private void initializeProgramArgument(EMConnection con, ResultSet rs, JobAttributes p_wrapper)
    throws AdminObjectException
    {
        try
        {
            int colID = 1;
            String tempStr = rs.getString(colID++); // name
            String argName = ((tempStr == null) ? "" : tempStr);
    
            int tempInt = rs.getInt(colID++); // order
            String argOrder = ((tempInt == -1) ? "" : tempInt + "");
    
            tempStr = rs.getString(colID++);// type
            String argType = ((tempStr == null) ? "" : tempStr);
    
            tempStr = rs.getString(colID++); // default_value
            String defVal = ((tempStr == null) ? "" : tempStr);

            // The list size is taken once per program argument, so entries appended for earlier
            // program arguments are also searched.
            int max = 0;
            DictionaryData matchedData = null;
        
            if ( p_wrapper.m_progArgList != null )
            {
               max = p_wrapper.m_progArgList.getMax();
            }
            
            for ( int i = 0; i < max; i ++)
            {
               DictionaryData dData = null;
               dData = (DictionaryData)p_wrapper.m_progArgList.getItem(i);
        
               String dictArgName = (String)dData.selectValue(null, "name");
               String dictArgOrder = (String)dData.selectValue(null, "order");
        
               // A list entry with a non-empty name is matched by name only, and one without a
               // name by position only. For example, an unnamed job argument with order "2"
               // matches the program argument at position 2. The first match wins.
               if ( dictArgName != null && ! dictArgName.equals("")
               ) {
                   if( dictArgName.equals(argName) )
                   {
                       // found the match argument from Program
                       matchedData = dData;
                       break;
                   }
               }
               else if ( dictArgOrder != null && ! dictArgOrder.equals("") )
               {
                   if ( dictArgOrder.equals(argOrder) )
                   {
                       // found the match argument from Program
                       matchedData = dData;
                       break;
                   }
               }
            }
        
            // A matched job argument keeps its own argVal, gains the program's type and default
            // value, and stays marked not to use the default.
            if ( matchedData != null )
            {
               // update the matched argument
               matchedData.put("type", argType );
               matchedData.put("defVal", defVal );
               matchedData.put("use_default", "FALSE" );
            }
            else
            {
               // add new program default argument
               DictionaryData dData = new DictionaryData();
               // A program argument the job does not set is appended with its default value and
               // use_default "TRUE", and has no argVal key.
               dData.put("name", argName );
               dData.put("order", argOrder );
               dData.put("type", argType );
               dData.put("defVal", defVal );
               dData.put("use_default", "TRUE" );
               p_wrapper.m_progArgList.addItem(dData);
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Job arguments: " + e.getMessage() );
        }
    }

    /**
     * Maps the job type to the field that holds the action text and to a command type: PLSQL_BLOCK
     * gives 2, STORED_PROCEDURE 3, EXECUTABLE 4, CHAIN 5. Any other value, including "", gives 1
     * and stores no action text.
     */
    private void setAction( Attributes p_wrapper, String actionType, String action )
    {
        JobAttributes wrapper = (JobAttributes)p_wrapper;
        if ( "PLSQL_BLOCK".equals(actionType) )
        {
            wrapper.m_programType = "2";
            wrapper.m_plsql = action;
            wrapper.m_cmdType = "2";
        }
        else if ( "STORED_PROCEDURE".equals(actionType) )
        {
            wrapper.m_programType = "2";
            wrapper.m_sp = action;
            wrapper.m_cmdType = "3";
        }
        else if ( "EXECUTABLE".equals(actionType) )
        {
            wrapper.m_programType = "2";
            wrapper.m_exe = action;        
            wrapper.m_cmdType = "4";        
        }
           else if ( "CHAIN".equals(actionType) )
        {
            wrapper.m_programType = "2";
            wrapper.m_chain = action;
            wrapper.m_cmdType = "5";        
        }
        else
        {
            wrapper.m_programType = "1";
            wrapper.m_cmdType = "1";
        }
    }
       
    

}
