/*
 * Collects host CPU figures for a RAC hosts page, either as a single current snapshot or as a
 * history of per-timestamp snapshots. Both paths first check for a usable connection, feature 0
 * and database version 10.2 or later, and refresh the instance-to-host name table when its size no
 * longer matches the instance count. Each SQL row maps an instance id to a host row and records a
 * float load value. Each snapshot then gets MAX, AVG and MIN summary rows from rollUpData. The
 * m_hasLoad flag chosen at construction picks which host metric is queried.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
This class captures basic host data
for the RAC hosts page.
 */
public class RacGVHostsData extends RacSubMetric
{
  /**
   * Column positions 1, 2 and 3 match the instance id, timestamp and value that the query result
   * sets are read from.
   */
  public static final int INST_IND = 1;
  public static final int TIME_IND = 2;
  public static final int VALUE_IND = 3;
  
  /**
	Constructor
	@param threadObj thread.
	 */
  public RacGVHostsData(MetricCollectorThread threadObj, boolean hasLoad)
      throws Exception
  {
    super(threadObj);
    // The flag decides whether "Current OS Load" or "Host CPU Utilization (%)" is queried, and it
    // is also stored on each historical result.
    m_hasLoad = hasLoad;
  }

  /**
  Get the relevant host information
  @param threadObj thread.
  @param resultObj result values.
   */
  public void getHostsData(MetricCollectorThread threadObj, Date sdt, 
                           MetricResult resultObj) throws Exception
  {
    PreparedStatement statement = null;
    ResultSet rs = null;
    EMConnection con = null;
    String hostKey = null;
    ArrayList hosts = new ArrayList();

    try
    {
      con = (EMConnection) threadObj.getConnection();
      if ( con == null )
        return;
      
      boolean isGreaterEqual102 = con.isVersionEqualOrHigher("10.2.0.0.0");
      if ( con.isFeatureEnabled(0) && isGreaterEqual102 )
      {

        // The host table is rebuilt lazily, only when it is missing or has a different number of
        // entries than there are instances.
        if ( m_hostsNameTable == null ||
             m_hostsNameTable.size() != m_totalInsts )
          populateHostTable(con);

        String metricName = null;
        if ( m_hasLoad )
          metricName = "Current OS Load";
        else
          metricName = "Host CPU Utilization (%)";

        statement = con.prepareStatement(RacSQLList.getHostRunqueue);
        statement.setString(1, metricName);
        rs = statement.executeQuery();
        float inVal = 0;
        int instId = 0; 
        ArrayList cpuLoads = new ArrayList();

        // Hosts are keyed by name, so two instances on one host share a row and the later value
        // overwrites cpuLoad. Both values still go into cpuLoads, so that host is counted twice in
        // the summary rows.
        while ( rs != null && rs.next() )
        {
          instId = rs.getInt(1);
          Integer instIdObj = new Integer(instId);
          hostKey = (String) m_hostsNameTable.get(instIdObj);

          if ( !hosts.contains(hostKey) )
            hosts.add(hostKey);

          inVal = rs.getFloat(3);

          ValueRow rowObj = null;
          rowObj = hasAdded(resultObj, hostKey, "hostName");

          if ( rowObj == null )
          {
            rowObj = resultObj.addValueRow(resultObj.getTypeHdr().getColTypes().
                size());
            rowObj.setValue("hostName", hostKey);
          }
          rowObj.setValue("cpuLoad", inVal);
          cpuLoads.add(new Float(inVal));

        }

        // Summary rows are added before the zero fill, so hosts without data do not lower the MIN
        // or AVG.
        rollUpData(resultObj, cpuLoads);

        //For hosts for which there we were unable to populate data
        //lets populate zeroes to avoid missing columns
        fillInZeroes(resultObj);

        // The snapshot is stamped with the caller's start time, not the time the query ran.
        resultObj.setComputeTime(sdt.getTime());

      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(con, statement, rs);
    }

  }

  /**
   Get the relevant pre-populated hosts information
  @param threadObj thread.
  @param vResults result values.
   */
  public void prePopulateHosts(MetricCollectorThread threadObj, 
		  Vector vResults) throws Exception
  {
    PreparedStatement statement = null;
    ResultSet rs = null;
    EMConnection con = null;
    String hostKey = null;

    Timestamp curTime = null;

    try
    {
      con = (EMConnection) threadObj.getConnection();
      if ( con == null )
        return;

      boolean isGreaterEqual102 = con.isVersionEqualOrHigher("10.2.0.0.0");

      if ( con.isFeatureEnabled(0) && isGreaterEqual102 )
      {

        if ( m_hostsNameTable == null ||
             m_hostsNameTable.size() != m_totalInsts )
          populateHostTable(con);

        String metricName = null;
        if ( m_hasLoad )
          metricName = "Current OS Load";
        else
          metricName = "Host CPU Utilization (%)";
        
        statement = con.prepareStatement(RacSQLList.getHistoricalHostRunqueue);
        statement.setString(1, metricName);

        rs = statement.executeQuery();
        float inVal = 0;
        int instId = 0;
        ArrayList cpuLoads = null;

        Hashtable hostLatency = null;
        TreeMap resultsByTime = new TreeMap();

        ValueRow rowObj = null;
        MetricResult prevResult = new MetricResult();

        // The rows are grouped into one MetricResult per timestamp. When addResult reports a new
        // group, the previous group's loads are rolled up into its own result before new
        // containers are made.
        while ( rs.next() )
        {
          instId = rs.getInt(1);
          Integer instIdObj = new Integer(instId);
          hostKey = (String) m_hostsNameTable.get(instIdObj);
          curTime = rs.getTimestamp(2);

          if ( addResult(hostKey, curTime, hostLatency, resultsByTime) )
          {
            // On the first new group, cpuLoads is still null, so the placeholder prevResult is
            // never rolled up.
            if ( cpuLoads != null && prevResult != null )
              rollUpData(prevResult, cpuLoads);
            hostLatency = new Hashtable();
            cpuLoads = new ArrayList();
            // The same hostLatency table stays referenced from resultsByTime, so the puts below
            // are visible through that map.
            resultsByTime.put(curTime, hostLatency);

            prevResult = new MetricResult();
            prevResult.setTypeHdr(RacHosts.s_header);
            prevResult.setComputeTime(curTime.getTime());
            prevResult.setDataObject(m_hasLoad);
            vResults.addElement(prevResult);
          }

          inVal = rs.getFloat(3);
          hostLatency.put(hostKey, new Float(inVal));
          cpuLoads.add(new Float(inVal));

          rowObj = hasAdded(prevResult, hostKey, "hostName");

          if ( rowObj == null )
          {
            rowObj = prevResult.addValueRow(prevResult.getTypeHdr().getColTypes().
                size());
            rowObj.setValue("hostName", hostKey);
          }

          rowObj.setValue("cpuLoad", inVal);
          // The load value is also copied into pgScanRate.
          rowObj.setValue("pgScanRate", inVal); //dimension hold value

        }
        // The last timestamp group is never followed by a new group inside the loop, so it is
        // rolled up here. Zero rows are not filled in on this historical path.
        if ( cpuLoads != null && prevResult != null )
          rollUpData(prevResult, cpuLoads);
      }

    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(con, statement, rs);
    }

  }

  /**
   * The MAX, AVG and MIN rows are looked up by their hostName label before being created, so
   * repeated calls on the same result overwrite the rows instead of duplicating them.
   */
  protected void rollUpData(MetricResult resultObj, ArrayList cpuLoads)
  {
	ValueRow rowObj;
    rowObj = hasAdded(resultObj, "MAX", "hostName");

    if ( rowObj == null )
    {
      rowObj = resultObj.addValueRow(resultObj.getTypeHdr().getColTypes().size());
      rowObj.setValue("hostName", "MAX");
    }
    rowObj.setValue("cpuLoad", getMax(cpuLoads));

    rowObj = hasAdded(resultObj, "AVG", "hostName");

    if ( rowObj == null )
    {
      rowObj = resultObj.addValueRow(resultObj.getTypeHdr().getColTypes().size());
      rowObj.setValue("hostName", "AVG");
    }
    rowObj.setValue("cpuLoad", getAvg(cpuLoads));

    rowObj = hasAdded(resultObj, "MIN", "hostName");

    if ( rowObj == null )
    {
      rowObj = resultObj.addValueRow(resultObj.getTypeHdr().getColTypes().size());
      rowObj.setValue("hostName", "MIN");
    }
    rowObj.setValue("cpuLoad", getMin(cpuLoads));

  }

  /**
   * Adds a cpuLoad 0 row for every known host that has no row yet, so every host appears in the
   * result.
   */
  protected void fillInZeroes(MetricResult resultObj)
  {
    Collection hosts = m_hostsNameTable.values();
    String key = null;
    ValueRow rowObj = null;

    for ( Iterator iter = hosts.iterator(); iter.hasNext(); )
    {
      key = (String) iter.next();
      if ( hasAdded(resultObj, key, "hostName") == null )
      {
        rowObj = resultObj.addValueRow(resultObj.getTypeHdr().getColTypes().size());
        rowObj.setValue("hostName", key);
        rowObj.setValue("cpuLoad", 0.0f);
      }
    }
  }

  /**
   * The maximum starts at 0, so an empty list gives 0, and so does a list with only negative
   * values. For example, [1.5, 3.0, 2.0] gives 3.0.
   */
  private float getMax(ArrayList list)
  {
    float max = (float) 0;
    for ( int i = 0; i < list.size(); i++ )
    {
      Float val = (Float) list.get(i);
      if ( max < val.floatValue() )
        max = val.floatValue();

    }
    return max;
  }
  
  /**
   * -1 serves as the "unset" marker, and any negative result is clamped to 0, so an empty list
   * gives 0. For example, [2.0, 0.5] gives 0.5.
   */
  private float getMin(ArrayList list)
  {
    float min = (float) -1;
    for ( int i = 0; i < list.size(); i++ )
    {
      Float val = (Float) list.get(i);
      if ( min == -1 || min > val.floatValue() )
        min = val.floatValue();

    }
    if ( min < 0 )
      min = 0;
    return min;
  }

  /**
   * The average is the sum divided by the count, and division is skipped for an empty list, which
   * returns 0. For example, [1, 2, 3] gives 6 / 3 = 2.0.
   */
  private float getAvg(ArrayList list)
  {
    float total = (float) 0;
    for ( int i = 0; i < list.size(); i++ )
    {
      Float val = (Float) list.get(i);
      total += val.floatValue();
    }

    if ( list.size() != 0 )
      total = total / (float) list.size();

    return total;
  }
  
  private boolean m_hasLoad = true;
}
