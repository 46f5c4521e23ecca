package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

/**
 * Represents a cached metric running on an Agent.
 * 
 * @see oracle.sysman.emo.perf.metric.eng.MetricCached
 */
public class EmdTargetMetric extends MetricCached
{
  /**
   * Constructor
   *
   * @param metricId is the id of the metric to create
   * @param thread is the associated collection thread
   */
  public EmdTargetMetric(String metricId, MetricCollectorThread thread)
  {
      super(metricId, thread);
  }

  /**
   * Method to retrieve the data from EMD
   * 
   * @param collectDateStamp date to retrive data from
   * @param context context
   * @return object result from Agent, in the form of a MetricResult
   * @throws Exception problems retrieving data
   * @see oracle.sysman.emSDK.emd.dtd.MetricResult
   */
  protected MetricResult getData(Date collectDateStamp, Object context) throws Exception
  {
    int i;

    // First, see if we did a getMetrics for all the metrics assigned to a thread
    // for this moment in time.  If so, don't do it again, just send back the
    // MetricResult for this metric.  If no batch was done, do the metrics as
    // aggregate call to the agent for all the metrics.
    MetricCollectorThread collectorThread = getCollectorThread();
    // COLLECT_DATE marks the timestamp for which a batched getMetrics has already been run on this
    // thread.
    Date lastDate = (Date)collectorThread.getThreadState("COLLECT_DATE");

    Vector queries = null;
    EmdTargetMetric[] metricArray = null;
    if (collectorThread.isAlive())
    {
      // Another metric of this thread already fetched the batch for this timestamp, so this
      // metric's result is taken from the stored batch without contacting the agent.
      if ((lastDate != null) && (lastDate.equals(collectDateStamp)) )
      {
        Hashtable results = (Hashtable)collectorThread.getThreadState("BATCH_RESULTS");
        MetricResult result = (MetricResult)results.get(this);

        setResultHeader(result);
        setMetricResult(result);
        return result;
      }

      // We are the first metric to get called for this date; if the thread has
      // more than one metric, load the query vector for a combined getMetrics.
      Vector threadMetrics = collectorThread.getMetrics();
      MetricCollectorTarget ct = getCollectorThread().getTarget();
      // With a single metric there is no batch; queries stays null and the single-query path below
      // is used.
      if (threadMetrics.size() > 1)
      {
        metricArray = new EmdTargetMetric[threadMetrics.size()];
        for (i=0; i<threadMetrics.size(); i++)
        {
          MetricCached threadMetric = (MetricCached)threadMetrics.elementAt(i);
          metricArray[i] = (EmdTargetMetric)threadMetric;

          if (i == 0)
          {
            queries = new Vector();
          }

          queries.addElement(new MetricQuery(ct.getTargetType(), ct.getTargetName(), threadMetric.getMetricId()));
        }
      }

      // Set after building the queries, so the remaining metrics of this pass reuse the batch
      // instead of querying again.
      collectorThread.setThreadState("COLLECT_DATE", collectDateStamp);
    }

    // The first call for a metric asks the agent for cached data; every later call stores FALSE
    // and requests fresh data.
    Boolean cached = (Boolean)getCollectorThread().getThreadState("CACHED_"+getMetricId());
    if (cached == null)
    {
      cached = Boolean.TRUE;
      getCollectorThread().setThreadState("CACHED_"+getMetricId(), Boolean.FALSE);
    }

    MetricResult result = new MetricResult();

    try
    {
      // The single-metric query is built lazily once and reused across collections.
      if ((queries == null) && (m_metricQuery == null))
      {
        MetricCollectorTarget ct = getCollectorThread().getTarget();
        m_metricQuery = new MetricQuery(ct.getTargetType(), ct.getTargetName(), getMetricId());
      }

      // Ask the agent for the data
      EMDClient ec = (EMDClient)getCollectorThread().getDedicatedConnection();
      if (queries == null)
      {
        result = ec.getMetric(m_metricQuery, cached.booleanValue());
      }
      else
      {
        MetricResultSet modResultSet = ec.getMetrics(queries, cached.booleanValue() );

        // Set each of the results into its EmdTargetMetric wrapper
        Hashtable results = new Hashtable(metricArray.length);
        for (i=0; i<metricArray.length; i++)
        {
          EmdTargetMetric etm = metricArray[i];
          MetricResult mr = modResultSet.getResult(i);
          results.put(etm, mr);

          // Do we return this one?
          if (this.equals(etm))
            result = mr;
        }

        // Stash the batch for future use
        collectorThread.setThreadState("BATCH_RESULTS", results);
      }

      setResultHeader(result);
      setMetricResult(result);

      return result;
    }
    catch (Exception e)
    {
        m_log.error("ERROR in EmdTargetMetric.getData(): "+e.toString());
        throw e;
    }
  }

  /**
   * Rebuild the header of a MetricResult object
   * 
   * @param result MetricResult object whose header is rebuilt
   */
  protected void setResultHeader(MetricResult result)
  {
    // Get the fresh header
    Vector colTypes = result.getTypeHdr().getColTypes();

    // Build a new typeheader
    TypeHeader newHdr = new TypeHeader();
    for (int i=0; i<colTypes.size(); i++)
    {
      ColType colType = (ColType)colTypes.elementAt(i);

      // Columns of the first type are replaced by this metric's own MetricColType, created once
      // per column name; other columns keep the agent's type.
      if (colType.getType().equals(Metric.TYPES[0]))
        newHdr.addColType(getColType(colType.getName()));
      else
        newHdr.addColType(colType);
    }

    // Set the new type header
    result.setTypeHdr(newHdr);

    // Set the data vectors to use this header
    Vector valueRows = result.getValueRows();
    if (valueRows != null)
    {
      for (int i=0; i<valueRows.size(); i++)
      {
        ValueRow row = (ValueRow)valueRows.elementAt(i);
        // Rows are repointed at the result carrying the rebuilt header so they read the new column
        // types.
        row.setResult(result);
      }
    }
  }

  private MetricColType getColType(String colName)
  {
    MetricColType colType = null;

    if (m_colTypes != null)
    {
      colType = (MetricColType) m_colTypes.get(colName);
    }

    if (colType == null)
    {
      // New column types are cached by name so repeated collections share the same instance.
      colType = new MetricColType(colName, Metric.TYPES[0], 2);
      if (m_colTypes == null)
      {
        m_colTypes = new Hashtable();
      }
      m_colTypes.put(colName, colType);
    }

    return colType;
  }

  private MetricQuery m_metricQuery = null;
  private Hashtable m_colTypes = null;

  private static Category m_log = Category.getInstance(EmdTargetMetric.class);
}
