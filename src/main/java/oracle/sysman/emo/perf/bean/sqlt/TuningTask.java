package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Date;

import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Tuning Task bean which performs the function of creating a tuning task and
 *  invoking the tuning task for STS and cursor cache.
 */
public class TuningTask extends DBMonitoringObject
{
    static final Category s_log  = Category.getInstance("em.db.perf.sql");

    /** The default scope of a tuning task. */
    public static final String SCOPE_COMPREHENSIVE = "COMPREHENSIVE";
    
    /** The alternative (limited) scope of a tuning task. */
    public static final String SCOPE_LIMITED = "LIMITED";
    
    /** The connection to the database. */
    private EMConnection connection = null;
    
    /** The user defined task name. */
    private String taskName;
    
    /** The task description. */
    private String description;
    
    /** The task scope. */
    private String scope = SCOPE_COMPREHENSIVE;

    /** The task time limit (minutes). */
    private int timeLimitMinutes = 30;
    
    /** Constructor. */
    public TuningTask()
    {
    }
    
    /** Returns the database connection. */
    public EMConnection getEMConnection()
    {
        return connection;
    }

    /**
     * Initialize the Tuning Task object.
     *
     * @param connection Database connection
     * @throws java.lang.Exception
     */
    protected void init(
            EMConnection connection)
        throws Exception
    {
        // Every method that runs SQL uses this connection, so init must be called before any of
        // them.
        this.connection = connection;
    }
    
    /**
     * Returns the tuning task page header.
     *
     * @return Page header
     */
    public String getHeader (
    )
    {
        return "SQL Tuning (tuning task header)";
    }

    /**
     * Returns the user defined task name. If this attribute was not specified,
     *  a name based on the current system time is generated.
     *
     * @return User defined task name
     */
    public String getTaskName()
    {
        // The generated name is SQL_TUNING_ followed by the epoch milliseconds. It is stored, so
        // later calls return the same name. The create methods bind the field, not this getter, so
        // a generated name reaches them only if this was called first.
        if (taskName == null)
        {
            Date now    = new Date();
            taskName = "SQL_TUNING_" + now.getTime();
        }
        return taskName;
    }
        
    /**
     * Returns the user defined task description.
     *
     * @return Description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Returns the task scope.
     *
     * @return COMPREHENSIVE or LIMITED
     */
    public String getScope()
    {
        return scope;
    }

    /**
     * Set the task scope.
     *
     * @param scope COMPREHENSIVE or LIMITED
     */
    public void setScope(String scope)
    {
        this.scope = scope;
    }
    
    /**
     * Set the user defined task name.
     *
     * @param name User defined task name
     */
    public void setTaskName(
            String name)
    {
        // Trimmed so stray spaces do not become part of the name. A null name throws
        // NullPointerException.
        this.taskName = name.trim();
    }

    /**
     * Set the user defined task description.
     *
     * @param description Description
     */
    public void setDescription(
            String description)
    {
        this.description = description;
    }
    
    /**
     * Returns the task time limit (minutes).
     *
     * @return Time limit
     */
    public int getTimeLimitedMinutes()
    {
        return timeLimitMinutes;
    }

    /**
     * Set the task time limit (minutes).
     *
     * @param timeLimitMinutes Time limit (minutes)
     */
    public void setTimeLimitedMinutes(
        int    timeLimitMinutes)
    {
        this.timeLimitMinutes = timeLimitMinutes;
    }
    
    /**
     * Create a tuning task for the given SQL Tuning Set.
     *
     * @param sqlsetName name of the SQL Tuning Set
     * @param sqlsetOwner owner of the SQL Tuning Set
     * @return the name of the tuning task created
     * @exception SQLException
     */
    public String createFromSTS(
            String sqlsetName, String sqlsetOwner)
        throws SQLException
    {
        CallableStatement cstmt = null;
        
        try
        {            
            // Prepare the statement and bind parameters
            if(connection.isVersionEqualOrHigher("10.2.0.0.0"))
                cstmt = connection.prepareCall (TuningSQL.createTaskFromSTS);
            else
                cstmt = connection.prepareCall (TuningSQL.createTaskFromSTS_PRE10gR2);
            
            // Positions follow the placeholders of the chosen text. Position 1 is the returned
            // task name, then sqlset name, scope, time limit, task name and description. Only the
            // 10.2 text has a seventh, for the owner.
            int bindIndex = 1;
            cstmt.registerOutParameter(bindIndex++, Types.VARCHAR);

            cstmt.setString(bindIndex++, sqlsetName);
            cstmt.setString(bindIndex++, scope);
            // The limit is kept in minutes but bound in seconds: the default 30 becomes 1800.
            cstmt.setInt(bindIndex++, timeLimitMinutes * 60);
            cstmt.setString(bindIndex++, taskName);
            cstmt.setString(bindIndex++, description);
            
            // This check must match the one that chose the statement text, or a bind has no
            // placeholder or a placeholder is left unbound.
            if(connection.isVersionEqualOrHigher("10.2.0.0.0"))
                cstmt.setString(bindIndex++, sqlsetOwner);
            
            // Execute the procedure and get the return value
            cstmt.execute();
            
            // The name returned by the procedure replaces the field, even when no name was set
            // before the call.
            taskName = cstmt.getString(1);
        }     
        finally
        {
            // Closed in finally, so the statement is released even when preparing, binding or
            // executing throws.
            JDBCUtil.close(cstmt);
        }
        return taskName;
    }

    /**
     * Create a tuning task for a given SQL statement in the cursor cache.
     *
     * @param stmt SQL statement
     * @return the name of the tuning task created
     * @exception SQLException
     */
    public String createFromCacheForOneSQL(
            SQLStmt stmt)
        throws SQLException
    {
        CallableStatement cstmt = null;

        try
        {
            String createTaskStr;
            long planHashValue = stmt.getPlanHashValue();

            // A plan hash value of zero or less counts as absent and selects the text without that
            // placeholder. The bind test below must agree: with a hash, scope is position 4, and
            // without one it moves to 3.
            if (planHashValue <= 0)
            {
                createTaskStr =
                    TuningSQL.createTaskFromCacheForOneSQLWithNoPlanHashValue;
            }
            else
            {
                createTaskStr = 
                    TuningSQL.createTaskFromCacheForOneSQL;
            }
                
            // Prepare the statement and bind parameters
            cstmt = connection.prepareCall (createTaskStr);
            
            int bindIndex = 1;
            cstmt.registerOutParameter(bindIndex++, Types.VARCHAR);

            cstmt.setString(bindIndex++, stmt.getSqlId());
            if (planHashValue > 0)
            {
                cstmt.setLong(bindIndex++, stmt.getPlanHashValue());
            }
            cstmt.setString(bindIndex++, scope);
            cstmt.setInt(bindIndex++, timeLimitMinutes * 60);
            cstmt.setString(bindIndex++, taskName);
            cstmt.setString(bindIndex++, description);
            
            // Execute the procedure and get the return value
            cstmt.execute();
            
            taskName = cstmt.getString(1);
        }     
        finally
        {
            JDBCUtil.close(cstmt);
        }
        return taskName;
    }

    /**
     * Create a tuning task for a given SQL statement from a snapshot.
     *
     * @param stmt SQL statement with its snapshot range
     * @return the name of the tuning task created
     * @exception SQLException
     */
    public String createFromSWRFForOneSQL(
            SQLStmt stmt)
        throws SQLException
    {
        CallableStatement cstmt = null;

        try
        {
            String createTaskStr;
            long planHashValue = stmt.getPlanHashValue();

            if (planHashValue <= 0)
            {
                createTaskStr =
                    TuningSQL.createTaskFromSWRFForOneSQLNoPlanHashValue;
            }
            else
            {
                createTaskStr = 
                    TuningSQL.createTaskFromSWRFForOneSQL;
            }
            
            // Prepare the statement and bind parameters
            cstmt = connection.prepareCall (createTaskStr);
              
            int bindIndex = 1;
            cstmt.registerOutParameter(bindIndex++, Types.VARCHAR);
            
            // Fall back to the end snapshot when no begin snapshot is set
            int beginSnapId = stmt.getBeginSnapId();
            // Zero or negative counts as unset. Begin 0 with end 120 binds 120 for both, a range
            // of one snapshot.
            if (beginSnapId <= 0)
            {
                beginSnapId = stmt.getEndSnapId();
            }
            
            cstmt.setInt(bindIndex++, beginSnapId);
            cstmt.setInt(bindIndex++, stmt.getEndSnapId());
            cstmt.setString(bindIndex++, stmt.getSqlId());
            if (planHashValue > 0)
            {
                cstmt.setLong(bindIndex++, stmt.getPlanHashValue());
            }
            cstmt.setString(bindIndex++, scope);
            cstmt.setInt(bindIndex++, timeLimitMinutes * 60);
            cstmt.setString(bindIndex++, taskName);
            cstmt.setString(bindIndex++, description);
            
            // Execute the procedure and get the return value
            cstmt.execute();
            
            taskName = cstmt.getString(1);
        }     
        finally
        {
            JDBCUtil.close(cstmt);
        }
        return taskName;
    }

    /**
     * Execute tuning task through a scheduler job.
     *
     * @param startDate start date expression, or "sysdate" to start at once
     */
    private void execute(
        String    startDate)
        throws SQLException
    { 
        // Quotes in the task name are doubled for the job name literal and
        // doubled again for the literal nested in the job action
        String name = String.valueOf(taskName);
        // The job is named ADV_ plus the task name, in double quotes so its case is kept.
        // getJobStatus looks it up under the same prefix. Task A'B gives job_name => '"ADV_A''B"'
        // and job_action => 'begin dbms_sqltune.execute_tuning_task(''A''''B''); end;'.
        StringBuffer cmd = new StringBuffer();
        cmd.append("begin ");
        cmd.append("DBMS_SCHEDULER.CREATE_JOB(");
        cmd.append("job_name => '\"ADV_");
        cmd.append(name.replace("'", "''"));
        cmd.append("\"', ");
        cmd.append("job_type => 'PLSQL_BLOCK', ");
        cmd.append("job_action => 'begin dbms_sqltune.execute_tuning_task(''");
        cmd.append(name.replace("'", "''''"));
        cmd.append("''); ");
        cmd.append("end;', ");
        // For sysdate, start_date is left out and the enabled job starts at once. Any other value
        // is spliced in as a SQL expression rather than bound, so it must already be valid SQL. A
        // null value throws here.
        if(!startDate.equals("sysdate"))
            cmd.append("start_date => " + startDate + ", ");
        cmd.append("enabled => TRUE); ");
        cmd.append("end;");
        
        Statement stmt = null;
        try
        {
          stmt = connection.createStatement ();
          stmt.execute(cmd.toString());
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Set scheduler job.
     */
    public void execute(ScheduleBean 
    theWeb)
        throws SQLException
    {   
        String startDate;
        // Only the schedule type now starts the job at once. Every other type uses the start
        // timestamp string from the bean.
        if(theWeb.getScheduleTypeSB().equals("now"))
            startDate = "sysdate";
        else
            startDate = theWeb.getStartTIMESTAMPTZStr();
        
        execute(startDate);   
    }

    /**
     * Execute tuning task.
     */
    public void executeNow(
        String    taskName)
        throws SQLException
    {   
        CallableStatement cstmt = null;
    
        try
        {
            // No scheduler job is created here; the task runs in this session. The parameter, not
            // the taskName field, names the task.
            cstmt = connection.prepareCall (TuningSQL.executeTuningTask);
            cstmt.setString(1, taskName);
            
            // Execute the procedure
            cstmt.execute();
        }     
        finally
        {
            JDBCUtil.close(cstmt);
        }   
    }
    
    /**
     * With the given task name, return the task ID and an object ID (only for
     * one statement)
     *
     * @param name  task name
     * @returns int array of size two - taskId, objectId
     */
    public int[] getTaskDetailsForOneStmt(
        String    name) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet  rset = null;
        // Both entries stay 0 when the task has no objects. Only the first row is read and the
        // query has no ordering, so for several objects the object ID comes from whichever row is
        // returned first.
        int values[] = new int[2];
        try
        {
            pstmt = connection.prepareStatement (TuningSQL.getTaskDetailsForOneStmt);
            pstmt.setString (1, name);                    
            rset = pstmt.executeQuery();
            if (rset.next ())
            {
                values[0] = rset.getInt (1);
                values[1] = rset.getInt (2);    
            }       
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }    
        return values;
    }

    /**
     * With the given task name, return the task ID.
     *
     * @param name  task name
     * @returns int array of size one - taskId
     */
    public int[] getTaskDetailsForSTS(
        String    name) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet  rset = null;
        int values[] = new int[1];
        try
        {
            // Reuses the one-statement query but keeps only task_id, which is the same on every
            // row. It stays 0 when no row is found.
            pstmt = connection.prepareStatement (TuningSQL.getTaskDetailsForOneStmt);
            pstmt.setString (1, name);
            rset = pstmt.executeQuery();
            if (rset.next ())
            {
                values[0] = rset.getInt (1);
            }
        }
        finally
        {
            JDBCUtil.close (pstmt, rset);
        }
        return values;
    }

    /**
     * With the given task name, return the task status.
     *
     * @param name  task name
     * @returns status
     */
    public String getTaskStatus(
        String    name) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet  rset = null;
        String status = null;
        try
        {
            pstmt = connection.prepareStatement (TuningSQL.getTaskStatus);
            pstmt.setString (1, name);                    
            rset = pstmt.executeQuery();
            
            // Null when the log has no row for the name. Rows are filtered by name only, so when
            // several owners use one name, the first returned row is used.
            if (rset.next ())
                status = rset.getString (1);            
        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }    
        return status;
    }
  
    /**
     * With the given task name, return the status of an associated DB job.
     *
     * @param name  task name
     * @returns job status
     */
    public String getJobStatus(
        String name) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet  rset = null;
        String status = null;
        try
        {
            // Matches the name that execute gives the job. The status stays null until the log
            // holds a RUN entry for it.
            String jobName = "ADV_" + name;
            pstmt = connection.prepareStatement (TuningSQL.getJobStatus);
            pstmt.setString (1, jobName);                   
            rset = pstmt.executeQuery();
            if (rset.next ())
            {
                status = rset.getString (1);    
            }       
        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }    
        return status;
    }
}
