/*
 * Caches per-instance lookup data for RAC sub-metrics and shares it with the
 * RacMetricCollectorThread that drives them. Each populate method starts from the value cached on
 * that thread, queries the database, and writes its result back to the thread so sibling metrics
 * can reuse it. The instance count feeds the scaling in getMaxCpu and the RacInstsInfo objects
 * built by getRacInstsInfo. getSample(Date) gets a connection, passes it to the protected
 * getSample(Connection) hook, and hands it to JDBCUtil.close in a finally block.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacSubMetric extends SubMetric
{

  /**
   * Starts with an unknown instance count (-1), no cached tables and one up instance, then
   * resolves the instance count at once over the collector thread's connection.
   */
  public RacSubMetric(MetricCollectorThread metriccollectorthread)
    throws Exception
  {
    super(metriccollectorthread);
    m_totalInsts = -1;
    m_instsNameTable = null;
    m_hostsNameTable = null;
    m_cpuTable = null;
    m_upInstsNum = 1;
    Connection connection = (Connection)getCollectorThread().getConnection();
    populateTotalInst(connection);
  }

  protected void populateTotalInst(Connection connection)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // Seeding from the thread's cached count means a failed query or a null connection still
    // leaves the last known value.
    m_totalInsts = ((RacMetricCollectorThread)getCollectorThread()).m_totalInsts;

    try
    {
      // Returning here skips the write-back after the finally block, so the thread's cached count
      // is left as it was.
      if(connection == null){
        return;
      }

      stmt = connection.prepareStatement(instNumQuery);
      rs = stmt.executeQuery();

      // The count query yields one row; with no rows the seeded value stands.
      while (rs.next())
        m_totalInsts = rs.getInt(1);

      s_log.info("## Number of instances is:" + m_totalInsts);
      stmt.close();
      rs.close();
    }
    catch (Exception ex)
    {
      RacTargetUtil.logStackTrace(s_log,
       "Exception in RacSubMetric(): " + ex.toString(), ex);
    } finally
    {
      JDBCUtil.close(stmt, rs);
    }

    ((RacMetricCollectorThread)getCollectorThread()).m_totalInsts = m_totalInsts;
  }

  protected void populateInstTable(Connection connection)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    m_instsNameTable = ((RacMetricCollectorThread)getCollectorThread()).m_instsNameTable;

    try
    {
      // The cached table read above is replaced, so every call re-queries; keys are Integer
      // inst_id and values are instance_name.
      m_instsNameTable = new Hashtable();
      stmt = connection.prepareStatement(instQuery);
      rs = stmt.executeQuery();
      for (; rs.next(); m_instsNameTable.put(new Integer(rs.getInt(1)), rs.getString(2)))
        ;
    }
    catch (Exception ex)
    {
      RacTargetUtil.logStackTrace(s_log,
       "Exception in RacSubMetric(): " + ex.toString(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    ((RacMetricCollectorThread)getCollectorThread()).m_instsNameTable = m_instsNameTable;
    // Refreshes the instance count, which populateHostTable compares against its cached table
    // size.
    populateTotalInst(connection);
  }

  // Show host and instance name for the instance column
  protected void populateHostTable(Connection connection)
  {
    m_hostsNameTable = ((RacMetricCollectorThread)getCollectorThread()).m_hostsNameTable;

    // The shared table is reused only when it has one entry per known instance; for example, 3
    // entries with m_totalInsts 4 forces a re-query.
    if ((m_hostsNameTable != null) && (m_hostsNameTable.size() == m_totalInsts))
      return;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      m_hostsNameTable = new Hashtable();
      stmt = connection.prepareStatement(instQuery);
      rs = stmt.executeQuery();
      // The label combines host_name and instance_name, so host node2 running orcl2 gives "node2
      // (orcl2)".
      for (; rs.next(); m_hostsNameTable.put(new Integer(rs.getInt(1)), rs.getString(3) + " (" + rs.getString(2) +")"))
        ;
    }
    catch (Exception ex)
    { RacTargetUtil.logStackTrace(s_log,
        "Exception in RacSubMetric(): " + ex.toString(), ex);
    } finally
    {
      JDBCUtil.close(stmt, rs);
    }

    ((RacMetricCollectorThread)getCollectorThread()).m_hostsNameTable = m_hostsNameTable;
  }

  protected void populateCpuTable(Connection connection)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    m_cpuTable = ((RacMetricCollectorThread)getCollectorThread()).m_cpuTable;

    try
    {
      m_cpuTable = new HashMap();
      stmt = connection.prepareStatement(cpuQuery);
      rs = stmt.executeQuery();
      // cpu_count arrives as a string and is parsed only in getMaxCpu.
      for (; rs.next(); m_cpuTable.put(new Integer(rs.getInt(1)), rs.getString(2)))
        ;

      stmt.close();
      rs.close();
    }
    catch (Exception ex)
    {
      RacTargetUtil.logStackTrace(s_log,
       "Exception in RacSubMetric(): " + ex.toString(), ex);
    } finally
    {
      JDBCUtil.close(stmt, rs);
    }

    ((RacMetricCollectorThread)getCollectorThread()).m_cpuTable = m_cpuTable;
  }

  /**
   * Sums cpu_count over the given Integer instance ids; ids missing from the table add nothing,
   * and values that fail to parse are logged and skipped. Returns 0 when the table or the list is
   * null.
   */
  protected int getMaxCpu(ArrayList instIds)
  {
    int cpuCount = 0;

    if ((m_cpuTable != null) && (instIds != null))
    {
      for (int index = 0; index < instIds.size(); index++)
      {
        String cpuValue = (String)m_cpuTable.get(instIds.get(index));

        if (cpuValue != null)
          try
          {
            cpuCount += Integer.valueOf(cpuValue).intValue();
          }
          catch (Exception ex)
          {
            RacTargetUtil.logStackTrace(s_log, "Exception in RacSubMetric:getMaxCpu(): " + ex.toString(), ex);
          }
      }

      // Scale up to all instances when CPU counts are known for only part of them
      if ((m_cpuTable.keySet().size() != m_totalInsts) && (m_cpuTable.keySet().size() < instIds.size()) && (instIds.size() != 0) && (m_totalInsts != 0))
      {
        // When the table is partial and smaller than the id list, the sum is projected to every
        // instance. For example, a sum of 8 over 2 ids with 4 instances gives 8*4/2 = 16, using
        // integer division.
        int scaled = cpuCount * m_totalInsts;
        cpuCount = scaled / instIds.size();
      }
    }

    return cpuCount;
  }

  /**
   * Any failure is logged and then rethrown to the caller after the connection has been released.
   */
  public void getSample(Date date)
    throws Exception
  {
    Connection connection = null;

    try
    {
      connection = (Connection)getCollectorThread().getConnection();
      getSample(connection);
    }
    catch (Exception ex)
    {
      RacTargetUtil.logStackTrace(s_log, "Exception in RacSubMetric.getSample: " + ex.toString(), ex);
      throw ex;
    }
    finally
    {
      JDBCUtil.close(connection);
    }
  }

  /**
   * Subclass hook; here it does nothing.
   */
  protected void getSample(Connection connection)
    throws Exception
  {
  }

  /**
   * Linear scan that returns the first row whose given column equals value, or null when there is
   * no match or no rows. Callers use it to avoid adding a duplicate row.
   */
  protected ValueRow hasAdded(MetricResult metricresult, String value, String column)
  {
    Vector rows = metricresult.getValueRows();

    if (rows == null)
      return null;

    if (rows.size() == 0)
      return null;

    for (int i = 0; i < rows.size(); i++)
    {
      ValueRow valuerow = (ValueRow)rows.elementAt(i);

      if (!valuerow.getValue(column).equals(value))
        continue;

      return valuerow;
    }

    return null;
  }

  /**
   * Never adds a timestamp that resultsByTime already holds. Otherwise it adds when the gap since
   * the latest stored key is at least interval ms, when hashtable is null, or when hashtable
   * already contains key.
   */
  protected boolean addResult(String key, Timestamp timestamp, Hashtable hashtable, TreeMap resultsByTime, int interval)
  {
    boolean add = true;

    if ((resultsByTime == null) || (!resultsByTime.containsKey(timestamp)))
    {
      Timestamp lastTimestamp = null;

      try
      {
        // lastKey throws on an empty map, and this line throws on a null map; both are swallowed
        // and lastTime stays 0.
        lastTimestamp = (Timestamp)resultsByTime.lastKey();
      }
      catch (Exception ex) {
      }

      long time = 0L;
      long lastTime = 0L;

      if (timestamp != null)
        time = timestamp.getTime();

      if (lastTimestamp != null)
        lastTime = lastTimestamp.getTime();

      // With interval 60000, a last key at 120000 ms and a new sample at 150000 ms leave a 30000
      // ms gap, so the sample is added only through the hashtable conditions.
      if ((time - lastTime >= (long)interval) || (hashtable == null) || (hashtable.containsKey(key)))
        add = true;
      else
        add = false;
    }
    else
    {
      add = false;
    }

    return add;
  }

  protected boolean addResult(String key, Timestamp timestamp, Hashtable hashtable, TreeMap resultsByTime)
  {
    // Default spacing is 60000 ms.
    return addResult(key, timestamp, hashtable, resultsByTime, 60000);
  }

  /**
   * Retries the count query while the count is still -1. If that also fails, upInstsNum serves as
   * both the total and the up count; for example, 2 up instances gives a total of 2.
   */
  public RacInstsInfo getRacInstsInfo(int upInstsNum, long time)
  {
    if (m_totalInsts == -1)
    {
      Connection connection = null;

      try
      {
        connection = (Connection)getCollectorThread().getConnection();
        populateTotalInst(connection);
      }
      catch (Exception ex)
      {
        RacTargetUtil.logStackTrace(s_log, "Exception in RacSubMetric.populateTotalInst: " + ex.toString(), ex);
      }
      finally
      {
        JDBCUtil.close(connection);
      }

    }

    if (m_totalInsts != -1)
      m_instsInfo = new RacInstsInfo(m_totalInsts, upInstsNum, time);
    else
      m_instsInfo = new RacInstsInfo(upInstsNum, upInstsNum, time);

    if (m_instsNameTable != null)
      m_instsInfo.setInstNameTable(m_instsNameTable);

    return m_instsInfo;
  }

  /**
   * Same as the two-argument form, but uses the count from setUpInstsNum, which is 1 until set.
   */
  public RacInstsInfo getRacInstsInfo(long time)
  {
    if (m_totalInsts == -1)
    {
      Connection connection = null;

      try
      {
        connection = (Connection)getCollectorThread().getConnection();
        populateTotalInst(connection);
      }
      catch (Exception ex)
      {
        RacTargetUtil.logStackTrace(s_log, "Exception in RacSubMetric.populateTotalInst: " + ex.toString(),  ex);
      }
      finally
      {
        JDBCUtil.close(connection);
      }

    }

    if (m_totalInsts != -1)
      m_instsInfo = new RacInstsInfo(m_totalInsts, m_upInstsNum, time);
    else
      m_instsInfo = new RacInstsInfo(m_upInstsNum, m_upInstsNum, time);

    if (m_instsNameTable != null)
      m_instsInfo.setInstNameTable(m_instsNameTable);

    return m_instsInfo;
  }

  public void setUpInstsNum(int upInstsNum)
  {
    m_upInstsNum = upInstsNum;
  }

  public int getUpInstsNum()
  {
    return m_upInstsNum;
  }

  /**
   * Joins with ':', so ("redo size", "orcl2") gives "redo size:orcl2", the shape RacThroughput
   * uses for per-instance names.
   */
  protected String concateInst(String prefix, String suffix)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.setLength(0);
    buffer.append(prefix);
    buffer.append(":");
    buffer.append(suffix);
    return buffer.toString();
  }

  /**
   * -1 marks the instance count as unknown.
   */
  protected int m_totalInsts;
  protected Hashtable m_instsNameTable;
  protected Hashtable m_hostsNameTable;
  protected HashMap m_cpuTable;
  private RacInstsInfo m_instsInfo;
  private int m_upInstsNum;
  private static Category s_log = Category.getInstance("db.rac");

  public static String cpuQuery = "select inst_id, value from gv$parameter  where name='cpu_count'";
  public static String instQuery = "select inst_id, instance_name, host_name from gv$instance order by inst_id";
  /**
   * Counts distinct redo threads, which this class takes as the cluster's instance count.
   */
  public static String instNumQuery = "select count(distinct thread#) from v$log";
}
