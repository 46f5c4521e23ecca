/*
 * Reports cluster throughput: logons, transactions, physical read bytes and redo size, each per
 * second and per transaction, for every instance and for the whole cluster. All methods share one
 * RacGVStatsData kept in the collector thread state under RAC_STATS_COLLECTOR, created by
 * whichever method finds it missing. When connection feature 0 is enabled, both history and
 * current values come from that object's V2 routines. Otherwise getData triggers a sample and
 * builds the rows itself. createEmptyMetric supplies a zero-filled result with the same header.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacThroughput extends MetricCached
{

  public RacThroughput()
  {
  }

  /**
   * Seeds metric history before the first sample. Returns false when there is no connection or any
   * step throws, and true otherwise.
   */
  protected boolean prePopulate()
  {
    try
    {
      EMConnection connection = null;
      Vector history = new Vector();
      connection = (EMConnection)getCollectorThread().getConnection();

      if (connection == null)
        return false;

      RacGVStatsData racgvstatsdata = (RacGVStatsData)getCollectorThread().getThreadState("RAC_STATS_COLLECTOR");

      if (racgvstatsdata == null)
      {
        racgvstatsdata = new RacGVStatsData(getCollectorThread());
        getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", racgvstatsdata);
      }

      // Only the feature-0 path fills the history; without it, prePopulateMetricHistory receives
      // an empty vector.
      if (connection.isFeatureEnabled(0))
      	{
	        racgvstatsdata.prePopulateV2ThroughPut(getCollectorThread(),history);
	        setMetricHistory(history);
      	}

      prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), history);
    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug(e, e);

      return false;
    }

    return true;
  }

  protected MetricResult createEmptyMetric(long computeTime)
  {
    MetricResult metricresult = new MetricResult();
    metricresult.setTypeHdr(s_header);
    metricresult.setComputeTime(computeTime);
    RacGVStatsData racgvstatsdata = (RacGVStatsData)getCollectorThread().getThreadState("RAC_STATS_COLLECTOR");

    if (racgvstatsdata == null)
      try
      {
        racgvstatsdata = new RacGVStatsData(getCollectorThread());
        getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", racgvstatsdata);
      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(e, e);
      }

    // Adds one zero row per mapped name from RacSQLList.DBMETRIC_NAMES. The hasAdded check keeps a
    // single row when two names map to the same label.
    for (int i = 0; i < RacSQLList.DBMETRIC_NAMES.length; i++)
    {
      String statName = RacSQLList.DBMETRIC_NAMES[i];
      statName = racgvstatsdata.mapThroughputNames(statName);
      ValueRow existingRow = racgvstatsdata.hasAdded(metricresult, statName, "statName");

      if (existingRow == null)
      {
        ValueRow newRow = addValueRow(metricresult);
        newRow.setValue("statName", statName);
        newRow.setValue("statPerTran", 0.0F);
        newRow.setValue("statPerSec", 0.0F);
      }
    }

    return metricresult;
  }

  /**
   * Builds the current result, then both returns it and stores it through setMetricResult.
   */
  protected MetricResult getData(Date date, Object context)
    throws Exception
  {
    String transStat = "user commits";
    String logonsStat = "logons cumulative";
    String redoStat = "redo size";
    String readsStat = "physical reads";
    double noValue = 0.0D;
    MetricResult metricresult = new MetricResult();
    metricresult.setTypeHdr(s_header);

    RacGVStatsData racgvstatsdata = (RacGVStatsData)getCollectorThread().getThreadState("RAC_STATS_COLLECTOR");
    if(racgvstatsdata == null)
    {
    	racgvstatsdata = new RacGVStatsData(getCollectorThread());
        getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", racgvstatsdata);
    }

    EMConnection connection = (EMConnection)getCollectorThread().getConnection();

   // The message is logged at info level but only when debug logging is enabled.
   if(s_log.isDebugEnabled())
   	{
   		s_log.info("*** RAC PERFORMANCE **** current connected instance is:"+connection.getDatabaseParameter("instance_name"));
   	}

    // Block size turns physical reads, counted in blocks, into bytes; 10 reads per second at 8192
    // bytes gives 81920.
    int blockSize = connection.getDBBlockSize();

    if (connection.isFeatureEnabled(0))
    	{
		racgvstatsdata.getV2ThroughPut(getCollectorThread(),date, metricresult);
		setMetricResult(metricresult);
    	}
    else
    {
        // The RAC_STATS_DATE stamp in the shared thread state limits sampling to once per date.
        // Other metrics on the same thread asking for the same date reuse that sample.
        Date lastSampleDate = (Date)getCollectorThread().getThreadState("RAC_STATS_DATE");

        if ((lastSampleDate == null) || (!lastSampleDate.equals(date)))
        {
          getCollectorThread().setThreadState("RAC_STATS_DATE", date);
          racgvstatsdata.getSample(date);
        }

        Hashtable instsNameTable = racgvstatsdata.getInstsNameTable();

        // Hashtable key order is unspecified, so the instances come out in no fixed order. Each
        // instance adds four rows named stat:instance.
        for (Enumeration instIds = instsNameTable.keys(); instIds.hasMoreElements();)
        {
          Integer instId = (Integer)instIds.nextElement();
          String instName = (String)instsNameTable.get(instId);
          // per second values
          double transPerSec = racgvstatsdata.getRateInstValueByName(transStat, instId);
          // Transactions are commits plus rollbacks.
          transPerSec += racgvstatsdata.getRateInstValueByName("user rollbacks", instId);
          double logonsPerSec = racgvstatsdata.getRateInstValueByName(logonsStat, instId);

          // A logon rate above one million per second is reported as 0; the same cap applies to
          // the per-transaction and cluster-wide logon values.
          if (logonsPerSec > 1000000D)
            logonsPerSec = 0.0D;
          double redoPerSec = racgvstatsdata.getRateInstValueByName(redoStat, instId);
          double readsPerSec = racgvstatsdata.getRateInstValueByName(readsStat, instId);
          readsPerSec *= blockSize;
          noValue = -1D;
          // per transaction values
          double logonsPerTran = racgvstatsdata.getTranInstValueByName(logonsStat, instId);

          if (logonsPerTran > 1000000D)
            logonsPerTran = 0.0D;
          double redoPerTran = racgvstatsdata.getTranInstValueByName(redoStat, instId);
          double readsPerTran = racgvstatsdata.getTranInstValueByName(readsStat, instId);
          readsPerTran *= blockSize;
          ValueRow logonsRow = addValueRow(metricresult);
          logonsRow.setValue("statName", logonsStat + ":" + instName);
          logonsRow.setValue("statPerSec", (float)logonsPerSec);
          logonsRow.setValue("statPerTran", (float)logonsPerTran);
          // The transaction row sets only statPerSec.
          ValueRow transRow = addValueRow(metricresult);
          transRow.setValue("statName", transStat + ":" + instName);
          transRow.setValue("statPerSec", (float)transPerSec);
          ValueRow readsRow = addValueRow(metricresult);
          readsRow.setValue("statName", readsStat + ":" + instName);
          readsRow.setValue("statPerSec", (float)readsPerSec);
          readsRow.setValue("statPerTran", (float)readsPerTran);
          ValueRow redoRow = addValueRow(metricresult);
          redoRow.setValue("statName", redoStat + ":" + instName);
          redoRow.setValue("statPerSec", (float)redoPerSec);
          redoRow.setValue("statPerTran", (float)redoPerTran);
        }

        // cluster-wide values
        double transPerSec = racgvstatsdata.getRateValueByName(transStat);
        // Cluster-wide rows repeat the four stats without the instance suffix, using the aggregate
        // rate and per-transaction getters.
        transPerSec += racgvstatsdata.getRateValueByName("user rollbacks");
        double logonsPerSec = racgvstatsdata.getRateValueByName(logonsStat);

        if (logonsPerSec > 1000000D)
          logonsPerSec = 0.0D;
        double redoPerSec = racgvstatsdata.getRateValueByName(redoStat);
        double readsPerSec = racgvstatsdata.getRateValueByName(readsStat);
        readsPerSec *= blockSize;
        noValue = -1D;
        double logonsPerTran = racgvstatsdata.getTranValueByName(logonsStat);

        if (logonsPerTran > 1000000D)
          logonsPerTran = 0.0D;
        double redoPerTran = racgvstatsdata.getTranValueByName(redoStat);
        double readsPerTran = racgvstatsdata.getTranValueByName(readsStat);
        readsPerTran *= blockSize;
        ValueRow logonsRow = addValueRow(metricresult);
        logonsRow.setValue("statName", logonsStat);
        logonsRow.setValue("statPerSec", (float)logonsPerSec);
        logonsRow.setValue("statPerTran", (float)logonsPerTran);
        ValueRow transRow = addValueRow(metricresult);
        transRow.setValue("statName", transStat);
        transRow.setValue("statPerSec", (float)transPerSec);
        ValueRow readsRow = addValueRow(metricresult);
        readsRow.setValue("statName", readsStat);
        readsRow.setValue("statPerSec", (float)readsPerSec);
        readsRow.setValue("statPerTran", (float)readsPerTran);
        ValueRow redoRow = addValueRow(metricresult);
        redoRow.setValue("statName", redoStat);
        redoRow.setValue("statPerSec", (float)redoPerSec);
        redoRow.setValue("statPerTran", (float)redoPerTran);
        // Attaches instance-count info built for the result's compute time.
        metricresult.setDataObject(racgvstatsdata.getRacInstsInfo(metricresult.getComputeTime()));
        setMetricResult(metricresult);

    }

    return metricresult;
  }

  /**
   * Column names and stat names used in the rows; per-instance rows append MARKER and the instance
   * name to the stat name.
   */
  public static final String NAME = "statName";
  public static final String PERSEC = "statPerSec";
  public static final String PERTRANS = "statPerTran";
  public static final String TRANS = "user commits";
  public static final String LOGONS = "logons cumulative";
  public static final String REDOSIZE = "redo size";
  public static final String PHYREADS = "physical reads";
  public static final String MARKER = ":";
  public static final String CURRENT = "statCurrent";
  public static final String DELTA = "statDelta";
  public static final String INSTNAME = "instName";

  private static Category s_log = Category.getInstance("db.rac");
  protected static TypeHeader s_header;

  /**
   * Header shared by every result built here: a statName column followed by the statPerSec and
   * statPerTran columns, which receive float values.
   */
  static
  {
    s_header = new TypeHeader();
    s_header.addColType(new ColType("statName", Metric.TYPES[1]));
    MetricColType perSecColType = new MetricColType("statPerSec", Metric.TYPES[0], 2);
    s_header.addColType(perSecColType);
    MetricColType perTranColType = new MetricColType("statPerTran", Metric.TYPES[0], 2);
    s_header.addColType(perTranColType);
  }
}
