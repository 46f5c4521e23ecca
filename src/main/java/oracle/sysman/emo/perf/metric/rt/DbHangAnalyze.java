package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;

import org.apache.log4j.Category;

/**
 * The HANG_ANALYSIS metric of the hang analysis target: the latest hang analysis sample the agent
 * took from the instance's memory. The sample's first line is the total number of sessions, each
 * further line one waiting or blocking session in the form HangAnalyzeRecord reads
 * (node, sid, serial, session, blocker, OS pid). The data object of the result is
 * { total sessions (String), HangAnalyzeRecord[] }; with no sample it is { "0", empty array }.
 */
public class DbHangAnalyze extends MetricCached
{
  private static TypeHeader s_header;

  private static Category s_log;

  protected MetricResult getData(Date resultDate, Object colCacheParameter) throws Exception
  {
    MetricResult metricResult = new MetricResult();
    metricResult.setTypeHdr(s_header);

    String totalSessions = "0";
    ArrayList records = new ArrayList();

    DbMetricCollectorTarget metricTarget = (DbMetricCollectorTarget)getCollectorThread().getTarget();
    EMDClient client = metricTarget.getEMDClient();
    // Without an agent client there is no sample, and the result stays { "0", empty array }.
    ArrayList payLoads = (client == null) ? null
      : SGASubMetricUtils.getPayloads(SGASubMetricUtils.getData(client, metricTarget.getTargetName(),
                                                                 "oracle_database", HANG_QUERY));
    if (payLoads != null && payLoads.size() > 0)
    {
      // The latest sample is the last one.
      Object[] payLoad = (Object[])payLoads.get(payLoads.size() - 1);
      // Every record of the sample carries the sample's time, not the time of this collection.
      long computeTime = ((Date)payLoad[1]).getTime();
      StringTokenizer lines = new StringTokenizer((String)payLoad[0], "\n");
      if (lines.hasMoreTokens())
        totalSessions = lines.nextToken().trim();
      while (lines.hasMoreTokens())
      {
        String line = lines.nextToken().trim();
        // The tokenizer already drops empty tokens; this also skips lines that are blank after
        // trimming, such as a lone "\r".
        if (line.length() > 0)
          records.add(new HangAnalyzeRecord(line, computeTime));
      }
    }
    else if (s_log.isDebugEnabled())
      s_log.debug("no hang analysis sample for " + metricTarget.getTargetName());

    // The array is typed HangAnalyzeRecord[], so callers can cast the second element directly.
    metricResult.setDataObject(new Object[] { totalSessions,
      records.toArray(new HangAnalyzeRecord[records.size()]) });
    return metricResult;
  }

  /** Query name of the hang analysis samples in the agent's memory statistics metric. */
  private static final String HANG_QUERY = "HANGANALYZE";

  static
  {
    s_header = new TypeHeader();
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
    s_log = Category.getInstance("em.db.perf.hangs");
  }
}
