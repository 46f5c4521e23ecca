/*
 * Queries the job repository tables by a job or execution id that callers pass as hex text, which
 * each statement converts with hextoraw. executeQuery is a general helper that turns any result
 * set into a list of String arrays, and getNextJobSequence is built on it. The other methods
 * prepare their own statements, pass SQLException up to the caller, and release the statement and
 * result set through JDBCUtil.close. getJobExecBaselineId and getJobExecComparisonId each run
 * three lookups in turn and pack id, version and status into an array indexed by the JOB_EXEC_*
 * constants, while getIsJobRunning reads its status through getCMJobExecStatus.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.job;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class JobUtil
{
  private static final Category m_logger = Category.getInstance("dbTarget.db.changemgr.emo.job");
  
  /**
   * Each evaluation of nextval advances db_job_sequence, so every call consumes one value.
   */
  public final static String NEXT_JOB_SEQUENCE =
    "select db_job_sequence.nextval from dual";

  /**
   * The ? is bound as a string and converted by hextoraw before the comparison, so callers pass
   * the id in hex text form.
   */
  public final static String s_getJobScheduleId =
    "select schedule_id from mgmt_job where job_id = hextoraw(?)";
  
  /**
   * The alias baseline_guid is the label getJobExecBaselineId reads, so renaming it here breaks
   * that lookup.
   */
  public final static String s_getJobExecBaselineId =
    "select scalar_value as baseline_guid from mgmt_job_parameter " +
    "where execution_id = hextoraw(?) and parameter_name = 'baseline_id' ";

  public final static String s_getJobExecBaselineVersion =
    "select baseline_version from mgmt_cm_baseline_versions where job_execution_id = hextoraw(?) ";
  
  /**
   * Shared by getJobExecBaselineId, getJobExecComparisonId and getCMJobExecStatus.
   */
  public final static String s_getJobExecStatus =
    "select status_bucket from mgmt_job_exec_summary where execution_id = hextoraw(?) ";
  
  public final static String s_getJobExecComparisonId =
    "select scalar_value as comparison_guid from mgmt_job_parameter " +
    "where execution_id = hextoraw(?) and parameter_name = 'comparison_id' ";

  public final static String s_getJobExecComparisonVersion =
    "select comparison_version from mgmt_cm_comparison_versions where job_execution_id = hextoraw(?) ";
  
  // Size and positions of the values returned by getJobExecBaselineId() / getJobExecComparisonId()
  public final static int JOB_EXEC_BLID_VERSION_SIZE = 3;
  public final static int JOB_EXEC_BLID_IDX          = 0;
  public final static int JOB_EXEC_BLVERSION_IDX     = 1;
  public final static int JOB_EXEC_STATUS_IDX        = 2;
  /**
   * Marks a status that no row supplied: getCMJobExecStatus returns it when the execution has no
   * summary row, and the id methods then store the text "-999" in the status slot.
   */
  public final static int JOB_EXEC_STATUS_UNINIT     = -999;
  
  /**
   * Returns the single column of the first row as text. If executeQuery returns null because the
   * connection is null, this throws NullPointerException. If the query failed, the list is empty
   * and get(0) throws IndexOutOfBoundsException.
   */
  public static String getNextJobSequence(Connection a_conn)
  {
    ArrayList rows = executeQuery(a_conn, NEXT_JOB_SEQUENCE, null);
    return ((String[])rows.get(0))[0];
  }
 
  /**
   * Executes a sql query and returns the results
   *
   * @param a_conn The database connection.
   * @param a_sql The sql to be executed on the repository.
   * @param a_values The values used to substitute for ?'s in a_sql.
   * @return ArrayList of query values
   */
  public static ArrayList executeQuery(Connection a_conn,
				       String     a_sql,
				       String     a_values[])
  {
    /* Validate arguments */
    if (a_conn == null) {
      // A null connection or null SQL yields null, while a failed query yields a list, so callers
      // must handle both outcomes.
      m_logger.error("JobUtil.executeQuery(): NULL connection!");
      return null;
    }
    if (a_sql == null) {
      m_logger.error("JobUtil.executeQuery(): NULL sql!");
      return null;
    }
    
    // initialize data structures
    PreparedStatement stmt = null;
    ResultSet         rset = null;
    String            tmpstr = null;
    // Created before the try so that the SQLException path can still return it, holding whatever
    // rows were read before the failure, possibly none.
    ArrayList         alist = new ArrayList();
    
    if (m_logger.isDebugEnabled()) {
      m_logger.debug("JobUtil.executeQuery(): SQL: "+a_sql);
    }
    
    try {
      stmt  = a_conn.prepareStatement(a_sql);
      // Set query values
      if (a_values != null) {
	// Every value is bound as a string at position i+1 because JDBC parameters are 1-based, so the
	// array length must match the number of ? markers.
	for (int i = 0; i < a_values.length; i++) { stmt.setString (i+1,a_values[i]); }
      }
      rset = stmt.executeQuery();
      
      ResultSetMetaData meta_rsrc = rset.getMetaData();
      // Read once and reused as the array size for every row.
      final int len_column = meta_rsrc.getColumnCount();
      
      /* Debug */
      if (m_logger.isDebugEnabled()) {
	m_logger.debug("JobUtil.executeQuery(): Column count: "+len_column);
      }
      
      String   str[]   = null;
      int      i       = 0;
      while (rset.next()) {
	// A new array is needed for each row because the list keeps references. Reusing one array
	// would leave every entry showing the last row. For example, 3 rows of 2 columns give a list
	// of 3 String[2], and SQL NULL becomes a null element.
	str = new String[len_column];
	for (i = 0; i < len_column; i++) {
	  str[i] = rset.getString(i+1);
	}
	alist.add(str);
      }
      
    }  catch (SQLException sql_e) {
      
      // The error is logged together with the SQL, and the exception is not passed to the caller.
      m_logger.error("JobUtil.executeQuery(): SQLException: "+sql_e.getMessage()+" SQL is "+a_sql);
      
      // The finally block still runs after this return, so the statement is closed on the error
      // path too.
      return alist;
    } finally
    {
      /* Close resources */
      JDBCUtil.close(stmt, rset);
      rset = null;
    }
    
    return alist;
  } // executeQuery()
  
  
  /**
   * Binds a_execId to the job_id marker and returns the first row's schedule_id. The result is
   * null when the connection is null or no row matches.
   */
  public final static String getJobScheduleId(Connection a_conn, String a_execId) throws SQLException
  {
    // validate connection
    if (a_conn == null) { return null; }
    
    PreparedStatement stmt = null;
    ResultSet         rset = null;
    String            id   = null;
    
    try
    {
      stmt = a_conn.prepareStatement(s_getJobScheduleId);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      
      if(rset.next())
      {
        id = rset.getString("schedule_id");
      }
    }
    catch(SQLException sqle) { throw sqle; }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    return id;
  } // getJobScheduleId()
  
  public static String[] getJobExecBaselineId(Connection a_conn, String a_execId) throws SQLException
  {
    // validate connection
    if (a_conn == null) { return null; }
    
    PreparedStatement stmt  = null;
    ResultSet         rset  = null;
    String            id = null;
    String            version    = null;
    int               blVersion = -1;
    int               status = JOB_EXEC_STATUS_UNINIT;
    
    try
    {
      // The three queries run in order on the same execution id. A query with no row leaves its
      // default in place: null id, version -1, and status JOB_EXEC_STATUS_UNINIT.
      stmt = a_conn.prepareStatement(s_getJobExecBaselineId);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      
      if(rset.next())
      {
        id = rset.getString("baseline_guid");
      }
      // Closed here because stmt and rset are reassigned next, and the finally block only sees the
      // last pair.
      JDBCUtil.close(stmt, rset);
      
      stmt = a_conn.prepareStatement(s_getJobExecBaselineVersion);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        // getInt returns 0 for SQL NULL, which the version conversion below turns into an empty
        // string.
        blVersion = rset.getInt("baseline_version");
      }
      JDBCUtil.close(stmt, rset);
      
      // Get Execution Status
      stmt = a_conn.prepareStatement(s_getJobExecStatus);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        status = rset.getInt("status_bucket");
      }
      JDBCUtil.close(stmt, rset);
    }
    catch(SQLException sqle) { throw sqle; }
    finally
    {
      // On normal completion this repeats the close just done above. On an exception it releases
      // whichever pair was open at the time.
      JDBCUtil.close(stmt, rset);
    }
    
    // A version of 0 or less, including the -1 left when no row exists, becomes ""; for example,
    // version 3 becomes "3".
    String blVersionStr = blVersion <= 0 ? "" : String.valueOf(blVersion);
    // With this and the version conversion, the id and version slots are never null, so callers
    // can test for empty strings instead.
    if(id == null) { id = ""; }
    
    String vals[] = new String[JOB_EXEC_BLID_VERSION_SIZE];
    vals[JOB_EXEC_BLID_IDX] = id;
    vals[JOB_EXEC_BLVERSION_IDX] = blVersionStr;
    // Stored as text, for example "-2", or "-999" when no summary row was found.
    vals[JOB_EXEC_STATUS_IDX] = String.valueOf(status);
    
    return vals;
  } // getJobExecBaselineId()
  
  /**
   * Mirrors getJobExecBaselineId but reads the comparison_id parameter and the comparison version
   * table. The result uses the same JOB_EXEC_* indices, with the comparison version in the
   * JOB_EXEC_BLVERSION_IDX slot.
   */
  public static String[] getJobExecComparisonId(Connection a_conn, String a_execId) throws SQLException
  {
    // validate connection
    if (a_conn == null) { return null; }
    
    PreparedStatement stmt  = null;
    ResultSet         rset  = null;
    String            id = null;
    String            version    = null;
    int               blVersion = -1;
    int               status = JOB_EXEC_STATUS_UNINIT;
    
    try
    {
      stmt = a_conn.prepareStatement(s_getJobExecComparisonId);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      
      if(rset.next())
      {
        id = rset.getString("comparison_guid");
      }
      JDBCUtil.close(stmt, rset);
      
      stmt = a_conn.prepareStatement(s_getJobExecComparisonVersion);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        blVersion = rset.getInt("comparison_version");
      }
      JDBCUtil.close(stmt, rset);
      
      // Get Execution Status
      stmt = a_conn.prepareStatement(s_getJobExecStatus);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        status = rset.getInt("status_bucket");
      }
      JDBCUtil.close(stmt, rset);
    }
    catch(SQLException sqle) { throw sqle; }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    String blVersionStr = blVersion <= 0 ? "" : String.valueOf(blVersion);
    if(id == null) { id = ""; }
    
    String vals[] = new String[JOB_EXEC_BLID_VERSION_SIZE];
    vals[JOB_EXEC_BLID_IDX] = id;
    vals[JOB_EXEC_BLVERSION_IDX] = blVersionStr;
    vals[JOB_EXEC_STATUS_IDX] = String.valueOf(status);
    
    return vals;
  } // getJobExecComparisonId()
  
  public static boolean getIsJobRunning(Connection a_conn, String a_execId) throws SQLException
  {
    boolean isRunning = false;
    
    int status = JOB_EXEC_STATUS_UNINIT;
    try
    {
      // Get Execution Status; -2 is the executing status bucket
      status =  getCMJobExecStatus(a_conn, a_execId);
      // A missing summary row yields JOB_EXEC_STATUS_UNINIT, so this is false in that case, and
      // SQLException passes through to the caller.
      isRunning = (status == -2);
      
    }
    catch(SQLException sqle) { throw sqle; }
    
    return isRunning;
    
  } // getIsJobRunning()
  
  /**
   * Returns the first summary row's status_bucket, or JOB_EXEC_STATUS_UNINIT when no row exists.
   * The early return in the else branch still runs the finally close. Unlike the id methods, it
   * does not check a_conn for null before using it.
   */
  public static int getCMJobExecStatus(Connection a_conn, String a_execId) throws SQLException
  {
    int jobExecStatus = JOB_EXEC_STATUS_UNINIT;
    PreparedStatement stmt = null;
    ResultSet         rset = null;
    try {
      // Get Execution Status
      stmt = a_conn.prepareStatement(s_getJobExecStatus);
      stmt.setString(1, a_execId);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        jobExecStatus = rset.getInt("status_bucket");
      }
      else
      {
        return JOB_EXEC_STATUS_UNINIT;
      }
    }
    catch(SQLException sqle) { throw sqle; }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    return jobExecStatus;
  }
  
} // class JobUtil
