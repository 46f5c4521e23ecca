package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;

import org.apache.log4j.Category;

/** This class provides the wait class activity of an SGA target: the
 *  sessions on CPU and waiting, by wait class, read from the agent's
 *  direct SGA samples of the waiting sessions.
 *  <p>
 *  Each agent sample holds one row per session and second of the sample
 *  interval, in the columns of the waiting sessions query (sid, sql address,
 *  sql hash value, event, p1, state 'C' on CPU or 'W' waiting, serial#,
 *  user#, program). A wait class value is the number of session rows of the
 *  class over the interval length, times 100: the same unit (centiseconds
 *  per second) as the wait class metric of a database connection.
 */
public class SGAWaitSubMetric extends SubMetric
{
  private static Category s_log = Category.getInstance(SGAWaitSubMetric.class);

  /** Column of the event name in a session row. */
  static final int EVENT_COL = 3;
  /** Column of the state ('C' on CPU, 'W' waiting) in a session row. */
  static final int STATE_COL = 5;

  public static final String WAIT_NAME_COL = "waitName";
  public static final String WAIT_TIME_COL = "waitTime";
  public static final String CPU_USED      = "CPU Used";

  /** Seconds covered by one agent sample. */
  private static final float SAMPLE_SECONDS = 15.0F;

  /** The release whose wait class tables name the classes of the events. */
  private static final String SGA_RELEASE = "9.2";

  /**
   * 240 samples of 15 s each hold one hour of history.
   */
  private static int MAX_HIST_SIZE = 240;

  private static TypeHeader s_header = new TypeHeader();
  static
  {
    s_header.addColType(new ColType(WAIT_NAME_COL, Metric.TYPES[1]));
    s_header.addColType(new MetricColType(WAIT_TIME_COL, Metric.TYPES[0], 0));
  }

  private ArrayList histCData = new ArrayList();

  private EMDClient m_clnt;
  private String    m_targetName;
  private String    m_targetType;

  private Date    m_lastDate = null;
  private float[] m_lastValues = null;

  public SGAWaitSubMetric(MetricCollectorThread thread)
  {
    super(thread);

    try
    {
      // When this fails, m_clnt stays null, and getNewData and thunkHistoricalData return without
      // data.
      DbMetricCollectorTarget db =
          (DbMetricCollectorTarget)getCollectorThread().getTarget();
      m_clnt = db.getEMDClient();
      m_targetName = db.getTargetName();
      m_targetType = "oracle_database";
    }
    catch (Exception e)
    {
      s_log.error("SGAWaitSubMetric: cannot reach the agent of the target");
      s_log.error(e, e);
    }

    // Loading the history also sets m_lastDate, so later collections keep only newer samples.
    thunkHistoricalData();
  }

  protected void getSample(Date date) throws Exception
  {
    if (s_log.isDebugEnabled())
      s_log.debug("SGAWaitSubMetric.getSample " + date);

    getNewData();
  }

  /** Return an ArrayList holding the historical data, oldest first. The
      ArrayList values are of type Object[], containing element 0 -- the
      MetricResult of the sample, element 1 -- the date of the sample.
   */
  public ArrayList getCHistoricalData()
  {
    return histCData;
  }

  /** Returns the latest wait class values, stamped with the given time; a
      result of zeros when the agent gave no sample yet.
   */
  public MetricResult getCNewData(Date date)
  {
    // With no sample yet, the agent is asked once; if it still gives none, createResult returns
    // zeros.
    if (m_lastValues == null)
      getNewData();

    MetricResult mr = createResult(m_lastValues);
    mr.setComputeTime(date.getTime());
    return mr;
  }

  /** fetches the current sample of the agent and keeps it when it is new */
  private synchronized void getNewData()
  {
    if (m_clnt == null)
      return;

    ArrayList payloads = SGASubMetricUtils.getPayloads(
        SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "WAITEVENTS"));
    if (payloads == null || payloads.size() == 0)
    {
      s_log.error("Could not obtain WAITEVENTS");
      return;
    }

    // Only the first payload, the current sample, is used.
    Object[] payload = (Object[])payloads.get(0);
    Date currDate = (Date)payload[1];
    // A sample not newer than the last one adds nothing, and the last values stay as they were.
    if (m_lastDate != null && m_lastDate.compareTo(currDate) >= 0)
      return;   // same sample as before

    float[] values = computeValues((String)payload[0]);
    MetricResult mr = createResult(values);
    mr.setComputeTime(currDate.getTime());

    // The history is bounded: the oldest sample goes when it is full.
    if (histCData.size() == MAX_HIST_SIZE)
      histCData.remove(0);
    histCData.add(new Object[] {mr, currDate});

    m_lastDate = currDate;
    m_lastValues = values;
  }

  /** fill up the history from the agent's history of samples */
  private void thunkHistoricalData()
  {
    if (m_clnt == null)
      return;

    try
    {
      ArrayList payloads = SGASubMetricUtils.getPayloads(
          SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "WAITEVENTSHISTORY"));
      if (payloads == null)
      {
        s_log.error("Could not obtain WAITEVENTSHISTORY");
        return;
      }

      // the agent gives the newest sample first
      ArrayList toFill = new ArrayList();
      // Walking oldest first leaves m_lastDate and m_lastValues at the newest sample.
      for (int i = payloads.size() - 1; i >= 0; i--)
      {
        Object[] payload = (Object[])payloads.get(i);
        Date date = (Date)payload[1];
        float[] values = computeValues((String)payload[0]);
        MetricResult mr = createResult(values);
        mr.setComputeTime(date.getTime());
        toFill.add(new Object[] {mr, date});

        m_lastDate = date;
        m_lastValues = values;
      }

      // Only the newest MAX_HIST_SIZE samples are kept.
      while (toFill.size() > MAX_HIST_SIZE)
        toFill.remove(0);
      histCData = toFill;
    }
    catch (Exception e)
    {
      s_log.error("SGAWaitSubMetric: exception while reading the history");
      s_log.error(e, e);
    }
  }

  /** The wait classes reported, after CPU. */
  private static String[] getWaitClasses()
  {
    return WaitsList.getNonDiscardedWaitClasses(null);
  }

  /** counts the session rows of a sample by CPU and wait class */
  private static float[] computeValues(String payload)
  {
    String[] classes = getWaitClasses();
    // Slot 0 holds CPU; wait class i goes in slot i + 1, matching the row order of createResult.
    float[] values = new float[classes.length + 1];
    Hashtable classIdx = new Hashtable();
    for (int i = 0; i < classes.length; i++)
      classIdx.put(classes[i], new Integer(i + 1));

    ArrayList rows = SGASubMetricUtils.getPayloadRows(payload);
    for (int i = 0; rows != null && i < rows.size(); i++)
    {
      ArrayList row = (ArrayList)rows.get(i);
      // STATE_COL is a 0-based index here; rows that do not reach it are skipped.
      if (row.size() <= STATE_COL)
        continue;

      String state = ((String)row.get(STATE_COL)).trim();
      if ("C".equals(state))
      {
        values[0]++;
        continue;
      }

      String event = ((String)row.get(EVENT_COL)).trim();
      Integer idx = (Integer)classIdx.get(WaitsList.getWaitClass(event, SGA_RELEASE));
      // idle and unknown waits are not reported
      if (idx != null)
        values[idx.intValue()]++;
    }

    // Example: 30 rows of a class over a 15 s sample give 30 / 15 * 100 = 200 centiseconds per
    // second, which is 2 sessions on average.
    for (int i = 0; i < values.length; i++)
      values[i] = (values[i] / SAMPLE_SECONDS) * 100;

    return values;
  }

  /** one row for CPU, then one for each wait class */
  private static MetricResult createResult(float[] values)
  {
    MetricResult mr = new MetricResult();
    mr.setTypeHdr(s_header);

    String[] classes = getWaitClasses();
    // i = -1 is the CPU row, so each value is read at i + 1.
    for (int i = -1; i < classes.length; i++)
    {
      ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      vr.setValue(WAIT_NAME_COL, (i == -1) ? CPU_USED : classes[i]);
      // Null values give a row of zeros.
      vr.setValue(WAIT_TIME_COL, (values == null) ? 0.0F : values[i + 1]);
    }
    return mr;
  }
}
