package oracle.sysman.emo.dist.streams;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Utility class used by the bean class - StreamsOverviewBean. Its methods
 * are invoked from the populate method of StreamsOverviewBean. 
 */
public class StreamsOverviewSQLUtil
{
  private static StreamsOverviewSQLUtil thisInstance = null;
  private StreamsOverviewSQLUtil()
  {    
  }

  /**
   * Synchronized so that two threads calling at the same time cannot each build an instance.
   */
  public static synchronized StreamsOverviewSQLUtil getInstance()
  {
    if (null == thisInstance)
      thisInstance = new StreamsOverviewSQLUtil();
   
    return thisInstance;
  }
  
  /**
   * Retrieves the appropriate data for the corresponding fields of StreamsOverviewBean.
   * @param bean   the bean object which contains the data from the DA layer 
   * @param econn  The database connection
   * @throws java.sql.SQLException
   */
  public void populateOverviewStats(StreamsOverviewBean bean, EMConnection econn)
    throws SQLException
  {
    // The four groups run in this order on the same connection. A failure in one skips all that
    // follow it.
    populateCaptureProcStats(bean, econn);
    populatePropagationJobStats(bean, econn);
    populateApplyProcStats(bean, econn);
    populateMessagingStats(bean, econn);
  }
  
  /**
   * OverviewSQLUtil - populateCaptureProcStats()
   * This method retrieves information about Capture Processes
   * (SELECTIONS FROM DBA_CAPTURE)
   * @param bean   the bean object which contains the data from the DA layer 
   * @param econn  The database connection
   * @throws java.sql.SQLException
   */
  private void populateCaptureProcStats(StreamsOverviewBean bean, EMConnection econn)
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = econn.createStatement();

      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_CAPTURE");
      if (rset.next())
        bean.setCaptureProcs(rset.getInt(1));
      // The first result set is closed before the statement runs its second query, so only one
      // result set is open at a time.
      JDBCUtil.close(rset);
      rset = null;

      // A capture process counts as failed when its ERROR_NUMBER is set.
      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_CAPTURE WHERE ERROR_NUMBER IS NOT NULL");
      if (rset.next())
        bean.setCaptureErrors(rset.getInt(1));     
    }
    catch(SQLException ex)
    {
      // Rethrown unchanged. The catch only makes sure the finally block still closes both
      // resources.
      throw ex;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }
  
  /**
   * populatePropagationJobStats()
   * This method retrieves information about Propagation jobs
   * (SELECTS FROM DBA_PROPAGATION)
   * @param bean   the bean object which contains the data from the DA layer 
   * @param econn  The database connection
   * @throws java.sql.SQLException
   */
  private void populatePropagationJobStats(StreamsOverviewBean bean, EMConnection econn)
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = econn.createStatement();

      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_PROPAGATION");
      if (rset.next())
        bean.setPropagationJobs(rset.getInt(1));
      JDBCUtil.close(rset);
      rset = null;

      // Counts each propagation once, even if several of its queue schedules have failures. A NULL
      // FAILURES value is treated as zero.
      rset = stmt.executeQuery ("select count(distinct(propagation_name)) from " +
                                "dba_propagation,dba_queue_schedules where " +
                                "dba_propagation.SOURCE_QUEUE_NAME=dba_queue_schedules.QNAME and " +
                                "dba_propagation.SOURCE_QUEUE_OWNER=dba_queue_schedules.SCHEMA " +
                                 "and NVL(FAILURES, 0) > 0");                       
      if (rset.next())
        bean.setPropagationErrors(rset.getInt(1));
    }
    catch(SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * OverviewSQLUtil - populateApplyProcStats() 
   * This method retrieves information about Apply Processes
   * (SELECTIONS FROM DBA_APPLY)
   * @param bean   the bean object which contains the data from the DA layer 
   * @param econn  The database connection
   * @throws java.sql.SQLException
   */
  private void populateApplyProcStats(StreamsOverviewBean bean, EMConnection econn)
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = econn.createStatement();

      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_APPLY");
      if (rset.next())
        bean.setApplyProcs(rset.getInt(1));
      JDBCUtil.close(rset);
      rset = null;

      // An apply process counts as failed when its ERROR_NUMBER is set.
      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_APPLY WHERE ERROR_NUMBER IS NOT NULL");
      if (rset.next())
        bean.setApplyErrors(rset.getInt(1)); 
    }
     catch(SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * OverviewSQLUtil - populateMessagingStats() 
   * This method retrieves Messaging information :
   * (1) Queue Tables 
   * (2) Queues
   * (3) Queue Propagation Errors
   * @param bean   the bean object which contains the data from the DA layer 
   * @param econn  The database connection
   * @throws java.sql.SQLException
   */
  private void populateMessagingStats(StreamsOverviewBean bean, EMConnection econn)
    throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = econn.createStatement();

      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_QUEUE_TABLES");
      if (rset.next())
        bean.setQTables(rset.getInt(1));
      JDBCUtil.close(rset);
      rset = null;

      rset = stmt.executeQuery("SELECT COUNT(*) FROM SYS.DBA_QUEUES");
      if (rset.next())
        bean.setQueues(rset.getInt(1));
      JDBCUtil.close(rset);
      rset = null;

      // This is a sum of failures, not a count of schedules. For example, two schedules with 3 and
      // 4 failures give 7. NVL makes it 0 when there are no rows.
      rset = stmt.executeQuery("SELECT NVL(SUM(FAILURES), 0) FROM SYS.DBA_QUEUE_SCHEDULES");      
      if (rset.next())
        bean.setQPropagationErrors(rset.getInt(1));     
    }
    catch(SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }
}
