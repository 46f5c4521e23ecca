package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

import org.apache.log4j.Category;

/**
 * Collector target of the memory (SGA) data source of a database instance
 * (target type oracle_database_sga): the site map metrics are read from the
 * agent's direct SGA statistics instead of through a database session, so
 * this target has no connection of its own. SGA collection is off until it
 * is enabled for the target.
 */
public class SgaMetricCollectorTarget extends DbMetricCollectorTarget
{
  /**
   * Target type of the SGA data source.
   */
  public static final String SGA_TARGET_TYPE = "oracle_database_sga";

  /**
   * Columns as in DbMetricCollectorTarget: metric name, class, thread, store
   * in DB, cache size, cache available, cache duration.
   */
  private static final String[][] s_metricDetails = {
    { "DB_WAIT_CLASS",        "DbWaitClass",         "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME },
    { "DB_HOST",              "DbHost",              "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME },
    { "DB_THROUGHPUT",        "DbThroughput",        "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME },
    { "DB_IO",                "DbIO",                "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME },
    { "DB_WAIT",              "DbWait",              "SGA_THREAD", "true", "180", "false", s_WAIT_DATA_RETAIN_TIME },
    { "WAIT_EVENTS_BY_CLASS", "DbWaitEventsByClass", "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME },
    { "WAIT_ROLLUP",          "DbWaitRollup",        "SGA_THREAD", "true", "180", "true",  s_WAIT_DATA_RETAIN_TIME }
  };

  /**
   * Returns the SGA collector of the given database target, creating it
   * when needed.
   *
   * @param targetType the type of the page's target; the collector itself
   *                   always has the SGA target type
   */
  public static SgaMetricCollectorTarget getSgaCollector(HttpServletRequest request,
                                                         String targetName,
                                                         String targetType)
  {
    try
    {
      // The lookup always uses SGA_TARGET_TYPE whatever targetType holds, so every page of a
      // database shares one SGA collector.
      return (SgaMetricCollectorTarget)DBUtil.getCollectorTarget(request, targetName, SGA_TARGET_TYPE);
    }
    catch (RuntimeException e)
    {
      // Runtime exceptions pass through unchanged.
      throw e;
    }
    catch (Exception e)
    {
      // Checked exceptions are wrapped with only their message text, so the original cause is not
      // chained.
      throw new IllegalStateException(e.toString());
    }
  }

  public String[][] getMetricDetails()
  {
    return s_metricDetails;
  }

  public int getThreadInterval(String threadType)
  {
    // Any thread type starting with "SGA_THREAD" gets interval 15. Every other type keeps the
    // inherited interval.
    if (threadType != null && threadType.startsWith("SGA_THREAD"))
      return 15;
    return super.getThreadInterval(threadType);
  }

  /**
   * This target has no database connection; its metrics get their data
   * through the agent.
   */
  public synchronized Object getConnection(MetricCollectorThread thread) throws Exception
  {
    // A null connection is the normal case here. The metrics in s_metricDetails read through
    // getEMDClient instead.
    return null;
  }

  /**
   * Nothing to sign in to: the agent reads the SGA.
   */
  public boolean authenticate() throws Exception
  {
    return true;
  }

  /**
   * The agent of the database instance, located on first use.
   */
  EMDClient getEMDClient()
  {
    // The agent is located under the database's own type, not the SGA type. With no connection
    // service the client stays null, and the next call tries again.
    if (m_emdClient == null)
    {
      ConnectionService conService = getTargetFactory().getConnectionService();
      if (conService != null)
      {
        m_emdClient = EMDClient.createRemoteEMDClient(
            EMDLocator.locateEMD(conService, getTargetName(), "oracle_database"));
      }
    }
    return m_emdClient;
  }

  /**
   * True when SGA collection is enabled for this target.
   */
  public boolean isEnable()
  {
    return m_enabled;
  }

  /**
   * Enables or disables SGA collection for this target.
   */
  public void setEnable(boolean enable)
  {
    m_enabled = enable;
  }

  /**
   * The number of CPUs of the instance's host as reported by the agent's SGA
   * statistics; "1" when the agent does not tell.
   */
  public String getCpuCount()
  {
    // The count is cached only once a positive integer was read. Until then every call asks the
    // agent again and "1" is returned.
    if (m_cpuCount == null)
    {
      String count = null;
      EMDClient client = getEMDClient();
      if (client != null)
      {
        try
        {
          ArrayList payloads = SGASubMetricUtils.getPayloads(
              SGASubMetricUtils.getData(client, getTargetName(), "oracle_database", "CPUCOUNT"));
          if (payloads != null && payloads.size() > 0)
          {
            // The first field of the first payload holds the payload text. The count is the first
            // cell of its first row, so " 4 " becomes "4".
            Object[] payload = (Object[])payloads.get(0);
            ArrayList rows = SGASubMetricUtils.getPayloadRows((String)payload[0]);
            if (rows != null && rows.size() > 0 && ((ArrayList)rows.get(0)).size() > 0)
              count = ((String)((ArrayList)rows.get(0)).get(0)).trim();
          }
        }
        catch (RuntimeException re)
        {
          // an empty or malformed answer of the agent
          if (s_log.isDebugEnabled())
            s_log.debug(re, re);
        }
      }

      try
      {
        // "0", a negative number or non-numeric text leaves the cache empty. For example, "abc" is
        // logged and "1" is returned.
        if (count != null && Integer.parseInt(count) > 0)
          m_cpuCount = count;
      }
      catch (NumberFormatException nfe)
      {
        s_log.warn("Unexpected CPU count from the agent: " + count);
      }
    }

    return (m_cpuCount == null) ? "1" : m_cpuCount;
  }

  /**
   * SGA collection stays off until setEnable(true) is called.
   */
  private boolean m_enabled = false;
  private String m_cpuCount = null;

  private static Category s_log = Category.getInstance("em.db.perf.sgatarget");
}
