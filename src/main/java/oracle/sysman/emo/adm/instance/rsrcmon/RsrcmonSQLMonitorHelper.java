package oracle.sysman.emo.adm.instance.rsrcmon;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Turns the consumer-group statistics query into a vector of RsrcmonMonitorAttributes.
 */
public class RsrcmonSQLMonitorHelper extends SQLHelper
{
  private Vector m_groupStatistics = null;

  // CONSTRUCTORS
   public RsrcmonSQLMonitorHelper()
   {
   }
   public RsrcmonSQLMonitorHelper(EMConnection conn)
   {
      super(conn);
   }


  /**
   * getFromResultSet
   *
   * This method translates the current JDBC result set.
   *
   * @return the values of the result set expressed as a Vector.
   *
   * @throws SQLException
   * <br>Occurs when the state of the result set is incompatible with the
   *     current request.
   */
  protected Object getFromResultSet() throws SQLException
  {
    // Get statistics
    m_groupStatistics = new Vector();
    // Every numeric column is parsed from its string form; a NULL value is read as -1.
    while (m_result.next())
    {
      RsrcmonMonitorAttributes statisticsSet = new RsrcmonMonitorAttributes();

      statisticsSet.consumer_group      = m_result.getString(1);
      // Column 3 (execution_waiters) is stored in sessions_waiting.
      statisticsSet.active_sessions     =  getMonitorLong(m_result.getString(2));
      statisticsSet.sessions_waiting    =  getMonitorLong(m_result.getString(3));
      statisticsSet.requests            =  getMonitorLong(m_result.getString(4));
      statisticsSet.cpu_wait_time       =  getMonitorLong(m_result.getString(5));
      statisticsSet.cpu_waits           =  getMonitorLong(m_result.getString(6));
      statisticsSet.consumed_cpu_time   =  getMonitorLong(m_result.getString(7));
      statisticsSet.yields              =  getMonitorLong(m_result.getString(8));

      // Add element to list
      m_groupStatistics.addElement(statisticsSet);
    } // while
    return m_groupStatistics;
  }

  /**
  * Parses a String into a long, also checking for null.
  */
  private long getMonitorLong(String s)
  {
    // Null maps to -1 so that a missing value can be told apart from a real zero.
    long l = -1;
    
    // Convert to long if not null
    if (null != s)
    {
      l = Long.parseLong(s);
    } 
    
    return l;
  }  
}
