/*
 * Collector target backed by an Agent: connections are remote EMD clients built from the first
 * credential, and authentication always succeeds. Each metric it creates is an EmdTargetMetric
 * with caching on and a cache size derived from the thread's collection interval. Non-warning
 * collection failures disconnect all threads and are stored for getCollectionException.
 * getTargetTime measures the Agent's clock offset once, from its Load metric, then reuses it.
 */
package oracle.sysman.emo.perf.metric.eng;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

/**
 * Represents an Agent in the system.
 * 
 * @see oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget
 */
public class EmdTarget extends MetricCollectorTarget
{
  /**
   * Method to connect to EMD.
   * 
   * @param thread collector thread
   * @return remote EMD client for the first credential
   * @throws Exception connection not possible
   */
  public Object getConnection(MetricCollectorThread thread) throws Exception
  {
    // Only the first credential is used; the thread argument is ignored, so getTargetTime can pass
    // null.
    return EMDClient.createRemoteEMDClient(getCredentials()[0]);
  }

  public void disconnect(MetricCollectorThread thread, boolean linkDown) throws Exception
  {
      // Disconnecting only clears the thread's dedicated connection; linkDown is not used.
      thread.setDedicatedConnection(null);
  }

  public boolean authenticate() throws Exception
  {
      return true;
  }

  public String getVersionString() throws Exception
  {
      return super.getVersionString();
  }

  public int getVersion() throws Exception
  {
      return super.getVersion();
  }

  public String getDefaultThreadId()
  {
      return("EMDCOLL");
  }

  public int getDefaultThreadInterval()
  {
      return(15);
  }

  public String getPackagePrefix()
  {
      return("oracle.sysman.emSDK.emd.rt.");
  }

  public MetricCached createMetric(MetricCollectorThread thread, String metricId, Object context)
  {
    EmdTargetMetric metric = new EmdTargetMetric(metricId, thread);

    metric.setCacheAvailable(true);
    metric.setCacheSize(calcCacheSize(metricId, thread.getCollectionInterval()));

    metric.setContext(context);
    return metric;
  }

  public String[][] getMetricDetails()
  {
    return null;
  }

  public void handleCollectionException(Exception collectionException )
  {
    try
    {
      // Warnings are ignored: nothing is disconnected and the stored exception keeps its previous
      // value.
      if (collectionException instanceof MetricCollectorWarningException)
      {
      }
      else
      {
        // If disconnectAll throws, the catch below logs it and the collection exception is not
        // stored.
        disconnectAll(true);

        if (collectionException instanceof CommException)
          m_collectionException = new Exception("Unable to communicate with Agent; check to ensure it is started.");
        else
          m_collectionException = collectionException;
      }

    }
    catch (Exception e)
    {
      m_log.error("ERROR in EmdTarget.handleCollectionException: "+e.toString());
    }
  }

  public Exception getCollectionException()
  {
      return(m_collectionException);
  }

  public long getTargetTime()
  {
    // The offset is measured only on the first call; a zero from a failed query is also kept.
    if (m_deltaTime == null)
    {
      MetricResult res = null;
      // Any failure leaves res null, which gives a delta of 0.
      try
      {
        // Get the agent load metric
        res = ((EMDClient)getConnection(null)).getMetric(new MetricQuery(getTargetType(), getTargetName(), "Load"), false );
      }
      catch (Exception e)
      {
      }

      // The difference between now and the result's compute time is our delta;
      // without a result the delta is 0
      if (res != null)
      {
          long remTime = res.getComputeTime();
          // Example: now 1,000,500 ms and compute time 1,000,000 ms give a delta of 500, so target
          // time is now minus 500.
          m_deltaTime = new Long(System.currentTimeMillis() - remTime);
      }
      else
      {
          m_deltaTime = new Long(0L);
      }
    }

    return System.currentTimeMillis() - m_deltaTime.longValue();
  }
  
  /**
   * Null means the offset has not been measured yet.
   */
  private Long m_deltaTime = null;
  private Exception m_collectionException = null;

  private static Category m_log = Category.getInstance(EmdTarget.class);
}
