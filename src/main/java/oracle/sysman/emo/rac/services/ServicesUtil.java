/*
 * Static helpers that read and change database service settings over a caller's EMConnection. The
 * read methods query data dictionary views and return either a list of names or a fixed-size
 * String array whose slots are addressed by the public index constants. The write methods bind
 * parameters into anonymous PL/SQL blocks that call DBMS_SCHEDULER, DBMS_RESOURCE_MANAGER,
 * DBMS_SERVICE and DBMS_SERVER_ALERT. Each method prepares its own statements and releases them
 * with JDBCUtil.close in a finally block, so the caller owns only the connection. Threshold values
 * cross a factor of 1000: the setter multiplies input by 1000 and the getter divides stored values
 * by 1000 with integer division.
 */
package oracle.sysman.emo.rac.services;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Helper class for dealing with Cluster Service.
 */
public class ServicesUtil
{
/**
 * Shared logger, written to only when clearing the resource manager pending area fails or when a
 * threshold string cannot be parsed.
 */
private static Category log = Category.getInstance("em.rac.services");

    //service flag indexes 
    public static final int GOAL = 0;
    /**
     * GOAL, DTP, AQHA and CLB_GOAL are positions in the array returned by getServiceFlags, and
     * they follow the column order of its query.
     */
    public static final int DTP = 1; 
    public static final int AQHA = 2;
    public static final int CLB_GOAL = 3;
    
    //threshold indexes
    public static final int ELAPSED_TIME_WARN = 0;
    /**
     * ELAPSED_TIME_WARN, ELAPSED_TIME_CRIT, CPU_TIME_WARN and CPU_TIME_CRIT are positions in the
     * array returned by getServiceMetricThresholds.
     */
    public static final int ELAPSED_TIME_CRIT = 1;
    public static final int CPU_TIME_WARN = 2;
    public static final int CPU_TIME_CRIT = 3;
      
    //goals   
    public static final int GOAL_NONE_PLSQL_CONST = 0;
    /**
     * These values are bound as the goal argument of DBMS_SERVICE in setServiceFlags, and
     * GOAL_NONE_PLSQL_CONST is used whenever setGoal is false.
     */
    public static final int SERVICE_TIME_PLSQL_CONST = 1;
    public static final int THROUGHPUT_PLSQL_CONST = 2;

    //threshold operator and clb_goals   
    public static final int SET_THRESHOLD_GT_CONST = 0;
    /**
     * SET_THRESHOLD_GT_CONST is bound as both the warning and the critical operator in
     * setServiceMetricThresholds. The CLB values are bound as clb_goal, where "short" applies to
     * any clbGoal other than "long".
     */
    public static final int CLB_SHORT_PLSQL_CONST = 1;
    public static final int CLB_LONG_PLSQL_CONST = 2;

    /**
     * Get the list of job classes from the database.
     *
     * @param con The database connection
     *
     * @return A list of job classes.
     */
    public static ArrayList getJobClassList( EMConnection con ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        ArrayList params = null;
        ArrayList jobClasses = new ArrayList();

        try
        {
            // unique() drops duplicate names, so each job class appears once. There is no ORDER
            // BY, so rows come back in whatever order the database returns them.
            sql = "select unique(job_class_name) from ALL_SCHEDULER_JOB_CLASSES";
            pstmt = con.prepareStatement(sql);
            rs = pstmt.executeQuery();
            while (rs != null && rs.next())
            {
                jobClasses.add( rs.getString(1) );
            }
        }
        finally
        {
            // Runs even when the query throws. With no matching rows the caller gets an empty
            // list, not null.
            JDBCUtil.close( pstmt, rs );
        }

        return jobClasses;
    }
    
    /**
     * Reads the distinct consumer group names from DBA_RSRC_CONSUMER_GROUPS in the same way as
     * getJobClassList. It returns an empty list when there are no rows and closes the statement in
     * finally.
     */
    public static ArrayList getConsumerGroupList( EMConnection con ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        ArrayList params = null;
        ArrayList consumerGroups = new ArrayList();

        try
        {
            sql = "select unique(consumer_group) from DBA_RSRC_CONSUMER_GROUPS";
            pstmt = con.prepareStatement(sql);
            rs = pstmt.executeQuery();
            while (rs != null && rs.next())
            {
                consumerGroups.add( rs.getString(1) );
            }
        }
        finally
        {
            JDBCUtil.close( pstmt, rs );
        }

        return consumerGroups;
    }    
    
    /**
     * Get the various service flags for the given service name.
     *  Currently the returned array values are as follows:
     *	  0 - goal
     *  1 - dtp
     *  2 - aqha 
     *  3 - clbgoal
     *
     * @param con The database connection
     * @param serviceName The name of the service.
     *
     * @return An array of flags for the service.
     */
    public static String[] getServiceFlags( EMConnection con, String serviceName ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        // Four slots, one per index constant. If no service has this name, every slot stays null.
        String[] flags = new String[4];

        try
        {
            sql = "select goal,dtp,aq_ha_notifications,clb_goal from DBA_SERVICES where name=?";
            pstmt = con.prepareStatement(sql);
            pstmt.setString( 1, serviceName );
            rs = pstmt.executeQuery();
            // Each row overwrites all four slots, so if several rows matched, the values from the
            // last row would be returned.
            while (rs != null && rs.next())
            {
                flags[ServicesUtil.GOAL] = rs.getString(1);
                flags[ServicesUtil.DTP] = rs.getString(2);
                flags[ServicesUtil.AQHA] = rs.getString(3);
                flags[ServicesUtil.CLB_GOAL] = rs.getString(4);
            }
        }
        finally
        {
            JDBCUtil.close( pstmt, rs );
        }

        return flags;
    }
    
    public static String[] getServiceMetricThresholds( EMConnection con, String serviceName ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        // The array has five slots, but only indexes 0 to 3 are written. A slot stays null when
        // its threshold row is absent or its column is NULL.
        String[] thresholdValues = new String[5];

        try
        {
            // Selects only the database-wide service entry for the elapsed-time metric. The like
            // pattern has no wildcard, so it matches the metric name exactly.
            sql = "select warning_value,critical_value from DBA_THRESHOLDS where object_type='SERVICE' AND object_name=? AND metrics_name like 'Elapsed Time Per User Call' AND instance_name='database_wide'";
            pstmt = con.prepareStatement(sql);
            pstmt.setString( 1, serviceName );
            rs = pstmt.executeQuery();
            while (rs != null && rs.next())
            {
            	String warningThreshold = rs.getString(1);
            	if (warningThreshold != null)
            	{
            		// Integer.parseInt throws NumberFormatException for a value that is not a
            		// whole number, such as "1.5", and that exception is not caught here.
            		int warning = Integer.parseInt(warningThreshold);
            		// Integer division truncates: a stored 2500 becomes "2", and any value below
            		// 1000 becomes "0".
            		thresholdValues[ServicesUtil.ELAPSED_TIME_WARN] = String.valueOf(warning/1000);
            	}
            	String criticalThreshold = rs.getString(2);
            	if (criticalThreshold != null)
            	{
            		int critical = Integer.parseInt(criticalThreshold);
            		thresholdValues[ServicesUtil.ELAPSED_TIME_CRIT] = String.valueOf(critical/1000);
            	}
            }

            // Closes the first statement and result set before the variables are reused. The
            // finally block closes only the last pair assigned, so skipping this would leave the
            // first cursor open.
            JDBCUtil.close( pstmt, rs );
            // Same query for the CPU-time metric, and it fills the CPU slots with the same
            // divide-by-1000 conversion.
            sql = "select warning_value,critical_value from DBA_THRESHOLDS where object_type='SERVICE' AND object_name=? AND metrics_name like 'CPU Time Per User Call' AND instance_name='database_wide'";
            pstmt = con.prepareStatement(sql);
            pstmt.setString( 1, serviceName );
            rs = pstmt.executeQuery();
            while (rs != null && rs.next())
            {
            	String warningThreshold = rs.getString(1);
            	if (warningThreshold != null)
            	{
            		int warning = Integer.parseInt(warningThreshold);
            		thresholdValues[ServicesUtil.CPU_TIME_WARN] = String.valueOf(warning/1000);
            	}
            	String criticalThreshold = rs.getString(2);
            	if (criticalThreshold != null)
            	{
            		int critical = Integer.parseInt(criticalThreshold);
            		thresholdValues[ServicesUtil.CPU_TIME_CRIT] = String.valueOf(critical/1000);
            	}
            }
        }
        finally
        {
            JDBCUtil.close( pstmt, rs );
        }

        return thresholdValues;
    }

    /**
     * Map the given job class to the given service.
     *
     * @param con The database connection
     * @param jobClassName The name of the job class
     * @param serviceName The name of the service.
     */
    public static void setJobClassMapping( EMConnection con, String jobClassName, String serviceName ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;

        // A null, empty or whitespace-only job class makes the method return without touching the
        // database. serviceName is passed through unchecked.
        if ( jobClassName != null && !jobClassName.trim().equals("") )
        {
            try
            {
                // SET_ATTRIBUTE sets the 'service' attribute of the named job class, and the first
                // placeholder is the job class name.
                sql = "BEGIN\n"
                    + "   DBMS_SCHEDULER.SET_ATTRIBUTE(\n"
                    + "   name => ?,\n"
                    + "   attribute => 'service',\n"
                    + "   value => ?);\n"
                    + "END;";

                pstmt = con.prepareStatement(sql);
                pstmt.setString( 1, jobClassName );
                pstmt.setString( 2, serviceName );
                // The PL/SQL block is run through executeQuery, and the result set is kept only so
                // that it can be closed.
                rs = pstmt.executeQuery();
            }
            finally
            {
                JDBCUtil.close( pstmt, rs );
            }
        }
    }
    
    /**
     * Map the given consumer group to the given service.
     *
     * @param con The database connection
     * @param consumerGroup The name of the consumer group
     * @param serviceName The name of the service.
     */
    public static void setConsumerGroupMapping( EMConnection con, String consumerGroup, String serviceName ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;

        // As in setJobClassMapping, a null or blank consumer group skips the database call
        // entirely.
        if ( consumerGroup != null && !consumerGroup.trim().equals("") )
        {
            try
            {
                // Resource manager mapping changes are staged in a pending area. The block creates
                // the area, maps the service name to the consumer group, and submits it, all in
                // one round trip.
                sql = "BEGIN\n"
                    + "   DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA();\n"
                    + "   DBMS_RESOURCE_MANAGER.SET_CONSUMER_GROUP_MAPPING(\n"
                    + "     attribute => DBMS_RESOURCE_MANAGER.SERVICE_NAME,\n"
                    + "     value => ?,\n"
                    + "     consumer_group => ?);\n"
                    + "   DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA();\n"
                    + "END;";

                pstmt = con.prepareStatement(sql);
                // The bind order is reversed from the parameter order: the first placeholder is
                // the service name (value), and the second is the consumer group.
                pstmt.setString( 1, serviceName);
                pstmt.setString( 2, consumerGroup );
                rs = pstmt.executeQuery();
            }            
            finally
            {
            		// CLEAR_PENDING_AREA is attempted after both success and failure, so a pending
            		// area left open by a failed create, map or submit is discarded.
            		try
            		{
            			// Closes the mapping statement before pstmt is reassigned to the clearing
            			// block.
            			JDBCUtil.close( pstmt, rs );
            			sql = "BEGIN\n"
            				+ "   DBMS_RESOURCE_MANAGER.CLEAR_PENDING_AREA();\n"
            				+ "END;";
                
            			pstmt = con.prepareStatement(sql);
            			pstmt.executeQuery();
            		}
            		catch ( SQLException e )
            		{
            			// Failures while clearing are logged and swallowed. An exception from the
            			// mapping block therefore still reaches the caller unchanged.
            			RacTargetUtil.logStackTrace( log, "Could not clear pending area: " + e.getMessage(), e );
            		}
            			
                // Closes the statement prepared for clearing. It sits outside the inner try, so it
                // runs even when preparing or running the clear failed.
                JDBCUtil.close( pstmt, rs );
            }
        }
    }    

    /**
     * Creates or modifies the given service's attributes
     *
     * @param con The database connection
     * @param serviceName The name of the service.
     * @param create Should create the service instead of modifying it
     * @param setGoal Set goal
     * @param goal Service time or throughput
     * @param setAQHA set AQHA
     * @param setDTP set DTP
     * @param clbGoal Long or short connection load balancing goal
     */
    public static void setServiceFlags( EMConnection con, String serviceName, boolean create, boolean setGoal, String goal, boolean setAQHA, boolean setDTP, String clbGoal ) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;

        try
        {
            // dtp and aq_ha_notifications are written into the text as TRUE or FALSE literals
            // rather than bound. Each of the four setDTP/setAQHA combinations therefore picks its
            // own block, and every block passes NULL for all failover settings.
            if ( create == true )
            {
            		if ( setDTP == true && setAQHA == true )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.CREATE_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     network_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => TRUE,\n"
            				+ "     aq_ha_notifications => TRUE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else if ( setDTP == true && setAQHA == false )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.CREATE_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     network_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => TRUE,\n"
            				+ "     aq_ha_notifications => FALSE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else if ( setDTP == false && setAQHA == true )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.CREATE_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     network_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => FALSE,\n"
            				+ "     aq_ha_notifications => TRUE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.CREATE_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     network_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => FALSE,\n"
            				+ "     aq_ha_notifications => FALSE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            }
            else
            {
            		// MODIFY_SERVICE has no network_name argument, so these blocks carry three
            		// placeholders instead of the four in the create blocks.
            		if ( setDTP == true && setAQHA == true )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.MODIFY_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => TRUE,\n"
            				+ "     aq_ha_notifications => TRUE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else if ( setDTP == true && setAQHA == false )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.MODIFY_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => TRUE,\n"
            				+ "     aq_ha_notifications => FALSE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else if ( setDTP == false && setAQHA == true )
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.MODIFY_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => FALSE,\n"
            				+ "     aq_ha_notifications => TRUE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
            		}
            		else
            		{
            			sql = "BEGIN\n"
            				+ "   DBMS_SERVICE.MODIFY_SERVICE(\n"
            				+ "     service_name => ?,\n"
            				+ "     goal => ?,\n"
            				+ "     dtp => FALSE,\n"
            				+ "     aq_ha_notifications => FALSE,\n"
            				+ "     failover_method => NULL,\n"
            				+ "     failover_type => NULL,\n"
            				+ "     failover_retries => NULL,\n"
            				+ "     failover_delay => NULL,\n"
            				+ "     clb_goal => ?);\n"
            				+ "END;";
                }
            }
                
            // count tracks the next placeholder. For a create, the positions are 1 service name, 2
            // network name, 3 goal, 4 clb_goal. For a modify, they are 1 service name, 2 goal, 3
            // clb_goal.
            int count = 1;
            pstmt = con.prepareStatement(sql);
            pstmt.setString( count, serviceName );
            if ( create == true )
            {
               // the network name is the service name
               count++;
            	   pstmt.setString( count, serviceName );
            }
            
            count++;
            if ( setGoal == true )
            {
            		// goal is read only when setGoal is true, and in that case it must be
            		// non-null. Any value other than "service_time" (case-insensitive), for
            		// example "throughput" or "xyz", binds THROUGHPUT_PLSQL_CONST (2).
            		if ( goal.equalsIgnoreCase("service_time") )
            		{
            			pstmt.setInt( count, ServicesUtil.SERVICE_TIME_PLSQL_CONST );                
            		}
            		else
            		{
            			pstmt.setInt( count, ServicesUtil.THROUGHPUT_PLSQL_CONST );                            	
            		}
            }
            else
            {
            		pstmt.setInt( count, ServicesUtil.GOAL_NONE_PLSQL_CONST );
            }

            count++;
            // clbGoal is read unconditionally, so it must be non-null. "LONG" or "long" binds 2,
            // and anything else binds 1.
            if ( clbGoal.equalsIgnoreCase("long") )
            {
            		pstmt.setInt( count, ServicesUtil.CLB_LONG_PLSQL_CONST );
            }
            else
            {
            		pstmt.setInt( count, ServicesUtil.CLB_SHORT_PLSQL_CONST );
            }
            
            // One execution either creates or modifies the service. No change is made until this
            // point, because every bind happens first.
            rs = pstmt.executeQuery();
        }
        finally
        {
            JDBCUtil.close( pstmt, rs );
        }
    }
    
    /**
     * Sets the per-call elapsed-time and CPU-time alert thresholds of a service through
     * DBMS_SERVER_ALERT.SET_THRESHOLD, with one call per metric. A metric is skipped when both its
     * warning and critical strings are null or blank. Inputs must be whole numbers, and they are
     * multiplied by 1000 before binding, which is the inverse of getServiceMetricThresholds.
     */
    public static void setServiceMetricThresholds( EMConnection con, String serviceName, String elapsedWarning, String elapsedCritical, String cpuWarning, String cpuCritical ) throws SQLException
    {
    		PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = null;
        int count = 0;
        
        try
        {
        		// The elapsed block runs if at least one of its two values is given. For example,
        		// elapsedWarning "5" with elapsedCritical "" binds operator 0 and value 5000 for
        		// the warning, and NULL for both critical arguments.
        		if ( (elapsedWarning != null && !elapsedWarning.trim().equals("")) ||
        		     (elapsedCritical != null && !elapsedCritical.trim().equals("")) )
        		{
        			// The observation period, consecutive occurrences, database-wide instance
        			// (NULL) and service object type are fixed here rather than taken from the
        			// caller.
        			sql = "BEGIN\n"
        				+ "   DBMS_SERVER_ALERT.SET_THRESHOLD(\n"
        				+ "      metrics_id => DBMS_SERVER_ALERT.ELAPSED_TIME_PER_CALL,\n"
        				+ "      warning_operator => ?,\n"
        				+ "      warning_value => ?,\n"
        				+ "      critical_operator => ?,\n"
        				+ "      critical_value => ?,\n"
        				+ "      observation_period => 2,\n"
        				+ "      consecutive_occurrences => 1,\n"
        				+ "      instance_name => NULL,\n"
        				+ "      object_type => DBMS_SERVER_ALERT.OBJECT_TYPE_SERVICE,\n"
        				+ "      object_name => ?);\n"
        				+ "END;";        			
        			pstmt = con.prepareStatement(sql);
        			
        			if ( elapsedWarning != null && !elapsedWarning.trim().equals("") )
        			{
        			    int warning = Integer.parseInt(elapsedWarning);
        				pstmt.setInt( 1, ServicesUtil.SET_THRESHOLD_GT_CONST );
        				// The multiplication is int arithmetic: an input of 2 gives 2000, while
        				// inputs above 2147483 overflow and wrap before binding.
        				pstmt.setInt( 2, warning*1000 );
        			}
        			else
        			{
        				pstmt.setNull( 1, Types.NUMERIC );
        				pstmt.setNull( 2, Types.NUMERIC );
        			}
        			if ( elapsedCritical != null && !elapsedCritical.trim().equals("") )
        			{
        			    int critical = Integer.parseInt(elapsedCritical);
        				pstmt.setInt( 3, ServicesUtil.SET_THRESHOLD_GT_CONST );
        				pstmt.setInt( 4, critical*1000 );
        			}
        			else
        			{
        				pstmt.setNull( 3, Types.NUMERIC );
        				pstmt.setNull( 4, Types.NUMERIC );
        			}
        			
        			pstmt.setString( 5, serviceName );
        			rs = pstmt.executeQuery();
        		}

        		if ( (cpuWarning != null && !cpuWarning.trim().equals("")) ||
        		     (cpuCritical != null && !cpuCritical.trim().equals("")) )
        		{
        			// Closes the elapsed-time statement, when one was prepared, before pstmt is
        			// reassigned. Otherwise the finally block would close only the CPU statement.
        			JDBCUtil.close( pstmt, rs );
        			sql = "BEGIN\n"
        				+ "   DBMS_SERVER_ALERT.SET_THRESHOLD(\n"
        				+ "      metrics_id => DBMS_SERVER_ALERT.CPU_TIME_PER_CALL,\n"
        				+ "      warning_operator => ?,\n"
        				+ "      warning_value => ?,\n"
        				+ "      critical_operator => ?,\n"
        				+ "      critical_value => ?,\n"
        				+ "      observation_period => 2,\n"
        				+ "      consecutive_occurrences => 1,\n"
        				+ "      instance_name => NULL,\n"
        				+ "      object_type => DBMS_SERVER_ALERT.OBJECT_TYPE_SERVICE,\n"
        				+ "      object_name => ?);\n"
        				+ "END;";        			
        			// The CPU-time metric gets the same binding rules as the elapsed block: a
        			// blank side binds NULL for its operator and value.
        			pstmt = con.prepareStatement(sql);
        			
        			if ( cpuWarning != null && !cpuWarning.trim().equals("") )
        			{
        				int warning = Integer.parseInt(cpuWarning);
        				pstmt.setInt( 1, ServicesUtil.SET_THRESHOLD_GT_CONST );
        				pstmt.setInt( 2, warning*1000 );
        			}
        			else
        			{
        				pstmt.setNull( 1, Types.NUMERIC );
        				pstmt.setNull( 2, Types.NUMERIC );
        			}
        			if ( cpuCritical != null && !cpuCritical.trim().equals("") )
        			{
        			    int critical = Integer.parseInt(cpuCritical);
        				pstmt.setInt( 3, ServicesUtil.SET_THRESHOLD_GT_CONST );
        				// Same int multiplication as the elapsed values, so the same overflow
        				// range applies.
        				pstmt.setInt( 4, critical*1000 );
        			}
        			else
        			{
        				pstmt.setNull( 3, Types.NUMERIC );
        				pstmt.setNull( 4, Types.NUMERIC );
        			}
        			
        			pstmt.setString( 5, serviceName );
        			rs = pstmt.executeQuery();
        		}

        }
        catch ( NumberFormatException nfe )
        {
          // Any unparsable input, such as "abc" or "1.5", is logged and rethrown as SQLException
          // so callers handle a single exception type. If only a CPU value is bad, the elapsed
          // threshold has already been set by then and stays set.
          String message = "Error parsing threshold string:" + nfe.getMessage();
          RacTargetUtil.logStackTrace( log, message, nfe );
          throw new SQLException( message );
        }
        finally
        {
        		JDBCUtil.close( pstmt, rs );
        }
    }

    /**
     * Remove the specified service from the database.
     *
     * @param con The database connection
     * @param serviceName The name of the service.
     */
    public static void removeService( EMConnection con, String serviceName ) throws SQLException
    {
        String sql = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try
        {
        	// DELETE_SERVICE removes the service by name. Whatever error the database raises, for
        	// example for an unknown name, reaches the caller as SQLException.
        	sql = "BEGIN\n"
        		+ "   DBMS_SERVICE.DELETE_SERVICE(\n"
        		+ "     service_name => ?);\n"
        		+ "END;";
            pstmt = con.prepareStatement( sql );
            pstmt.setString( 1, serviceName );
            rs = pstmt.executeQuery();
        }
        finally
        {
            // Releases the statement whether or not the delete succeeded.
            JDBCUtil.close( pstmt, rs );
        }
    }
}
