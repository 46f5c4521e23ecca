/*
 * Samples cumulative database statistics and wait-event data through SGASubMetricUtils queries,
 * and turns them into throughput rates and CPU percentages kept in bounded histories. The
 * constructor maps statistic names to row positions, then replays stored history: each
 * ALLSTATSHISTORY payload passes through processSample, which diffs it against the previous
 * sample, and getTOutputResult turns the rates into a four-row MetricResult. Later getNewData
 * calls fetch the latest ALLSTATS and WAITEVENTS payloads. They add an entry only when its date is
 * later than the last one seen, and otherwise return the newest stored entry. The previous-sample
 * arrays and dates are shared by the history replay and live sampling, so the first live sample is
 * diffed against the last replayed one.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;

import org.apache.log4j.Category;

/** This class provides a way to get CPU Usage and
 *  Throughput Usage of SGA.
 * 
 */
public class SGAThroughputSubMetric extends SubMetric
{
  private static Category s_log = Category
      .getInstance(SGAThroughputSubMetric.class);

  /**
   * Throughput history of Object[]{MetricResult, Date} entries; the MAX_HIST_SIZE cap is checked
   * on live appends, while thunkHistoricalData replaces the whole list.
   */
  private ArrayList histTData = null;
  /**
   * CPU history of Object[]{Float percentage, Date} entries, with the same cap on live appends.
   */
  private ArrayList histCData = null;

  /**
   * True until processSample has stored a baseline; the first sample only primes time1vals and
   * produces no rates.
   */
  private boolean isFirst = true;

  /**
   * Counters of the previous sample, indexed by the stat constants; time2vals holds the sample
   * being processed.
   */
  private long time1vals[];
  private long time2vals[];
  /**
   * Per-stat deltas between the two samples, clamped at zero; rateDiffVals divides them by elapsed
   * seconds and transDiffVals by committed plus rolled-back transactions.
   */
  private long diffvals[];
  private float rateDiffVals[];
  private float transDiffVals[];
  /**
   * Row position of each statistic inside a sample payload, or -1 when not found; stays null until
   * initStatIndices succeeds.
   */
  private int indices[] = null;

  /**
   * Dates of the previous and current throughput samples; time1date also decides whether an
   * ALLSTATS payload is new.
   */
  private Date time1date;
  private Date time2date;
  /**
   * Date of the last WAITEVENTS payload seen, used to detect a new CPU sample.
   */
  private Date prevCPUDate;

  private EMDClient m_clnt;
  private String    m_targetName;
  private String    m_targetType;

  /**
   * Names matched against STATSNUMQUERY rows; the position in this array equals the index constant
   * below.
   */
  private static String statsNames[] = { "user commits",
                                    "user rollbacks",
                                    "logons cumulative",
                                    "physical reads",
                                    "redo size",
                                    "CPU used when call started" };

  private static final int USER_COMMITS             = 0;
  private static final int USER_ROLLBACKS           = 1;
  private static final int LOGONS_CUMULATIVE        = 2;
  private static final int PHYSICAL_READS           = 3;
  private static final int REDO_SIZE                = 4;
  private static final int CPU_USED_WHEN_CALL_STARTED = 5;

  /**
   * Equals the length of statsNames and sizes every per-stat array.
   */
  private static final int NUM_PROC_STATS           = 6;
  
  public static final String PER_SEC_COL      = "perSec";  
  public static final String PER_TXN_COL      = "perTxn";  

  /**
   * Column layout shared by every throughput MetricResult: one per-second column and one
   * per-transaction column.
   */
  private static TypeHeader s_header = new TypeHeader();
  static
  {
    s_header.addColType(new MetricColType(PER_SEC_COL, Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType(PER_TXN_COL, Metric.TYPES[0], 0));
  }

  private static int MAX_HIST_SIZE = 240;

  /**
   * Reads the client and target name from the thread's target, which must be a
   * DbMetricCollectorTarget, maps statistic indices and then loads both histories. Failures inside
   * the try are only logged, so the object is still built and thunkHistoricalData still runs;
   * later processSample calls retry the index lookup.
   */
  public SGAThroughputSubMetric(MetricCollectorThread thread)
  {
    super(thread);
    
    histTData = new ArrayList();
    histCData = new ArrayList();

    try
    {

      time1vals = new long[NUM_PROC_STATS];
      time2vals = new long[NUM_PROC_STATS];
      diffvals = new long[NUM_PROC_STATS];
      rateDiffVals = new float[NUM_PROC_STATS];
      transDiffVals = new float[NUM_PROC_STATS];
      DbMetricCollectorTarget db =
          (DbMetricCollectorTarget)getCollectorThread().getTarget();
      m_clnt = db.getEMDClient();
      m_targetName = db.getTargetName();
      m_targetType = "oracle_database";
      
      initStatIndices();
      
      
      if(s_log.isDebugEnabled())
         s_log.debug("SGADEBUG: Printing thunked historical data AFTER creation");
         
    }
    catch(Exception e)
    {
      s_log.error("SGADEBUG: Exception thrown while constructing Throughput");
      s_log.error(e, e);
    }

    thunkHistoricalData();
  }

  /**
   * Takes a live throughput sample, which also advances the CPU history through getNewData, then
   * logs the CPU history.
   */
  protected void getSample(Date date) throws Exception
  {
  	if(s_log.isDebugEnabled())
 		  s_log.debug("SGADEBUG: getSample..." + date);
 		  
    getNewData(date, true);
    
    if(s_log.isDebugEnabled())
       s_log.error("SGADEBUG: Printing thunked historical data AFTER getSample");
    // This loop sits outside the debug guard, so it runs on every sample and logs each CPU history
    // entry at error level.
    for(int i = 0; i < histCData.size(); i++)
    {
      Object[] payload = (Object[])histCData.get(i);
      
      s_log.error("SGADEBUG: history element " + i + " has date " + payload[1]
          + " and value " + payload[0]);
    }
  }
  
  /** Return an ArrayList holding the historical data. The ArrayList values are of
      type Object[], containing element 0 -- data values 
                                    element 1 -- the date for this row
   */
	public ArrayList getTHistoricalData()
	{
  	return histTData;
	}
	
	/**
	 * Entries are Object[]{Float CPU percentage, Date}.
	 */
	public ArrayList getCHistoricalData()
	{
     	if(s_log.isDebugEnabled())
		  s_log.debug("SGADEBUG: getCHistoricalData");
		  
    return histCData;
	}
	/** Gets the latest throughput data 
	    @return a single MetricResult holding the throughput rows.
	 */
	public MetricResult getTNewData(Date date)
	{
    // Returns null when ALLSTATS cannot be fetched, or when no new sample arrived and the history
    // is empty.
    return (MetricResult)getNewData(date, true);
    
	}
	
	public Float getCNewData(Date date)
	{
    // Null when ALLSTATS cannot be fetched, because getNewData returns before reading the CPU
    // value.
    return (Float)getNewData(date, false);
	}
	
	
  /*******************************************
   * CPU GATHERING CODE
   */
  private float calcAvgCPU(ArrayList waits, int i)
  {
    int totalCpuWaits;
    Date currWait = (Date)((Object[])waits.get(i))[1];
    float avg;

   	totalCpuWaits = 0;
    Object[] historyRow = (Object[])waits.get(i);
    String datares = (String)historyRow[0];
    Date date = (Date)historyRow[1];

    // percentage of CPU samples over a 15 second sample interval
    avg = (getTotalCPUWaits(datares) / 15.0F) * 100;
    
    return avg;
  }
  
  /**
   * Rebuilds histCData from WAITEVENTSHISTORY by walking the payloads from last to first, so the
   * new list is in reverse payload order; it replaces the list rather than appending to it.
   */
  private void getHistoricalCPUReading()
  {
  	ArrayList data = getHistoricalCPUPayloads();
  	ArrayList toFill = new ArrayList();

		for(int i = data.size() - 1; i >= 0; i--)
		{
	    float avg = calcAvgCPU(data, i);
	    Date wait = (Date)((Object[])data.get(i))[1];
	    toFill.add(new Object[]{new Float(avg), wait});
		}
    
    histCData = toFill;
  }
	
	/* returns an ArrayList of Object[] {resultstring, date} */
	private ArrayList getHistoricalCPUPayloads()
  {
  	return SGASubMetricUtils.getPayloads(
  		SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "WAITEVENTSHISTORY"));
  }

  /* returns [resultString, date] */
  private ArrayList getCurrentCPUPayload()
  {
    return SGASubMetricUtils.getPayloads(
    	SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "WAITEVENTS"));
  }

  /**
   * Counts payload rows whose column at index 5 equals "C"; an empty payload gives 0.
   */
  private int getTotalCPUWaits(String result)
  {
    int total = 0; // number of CPU wait rows
    int i;
    String eventType;
	
	ArrayList rows = SGASubMetricUtils.getPayloadRows(result);
	for(i = 0; i < rows.size(); i++)
	{
	  eventType = (String)((ArrayList)rows.get(i)).get(5);
	  if(eventType.equals("C"))
	    total++;
	}
	  	  
    return total;
  }

  
	
  /** @return a Float containing the CPU for the passed in date */
  private Float getCurrentCPUReading()
  {
    if(s_log.isDebugEnabled())
	  s_log.debug("SGADEBUG: getCurrentCpuReading entering...");
	  
	int newValue = 0;
	int wi = 0;

    ArrayList waits = getCurrentCPUPayload();
    // Requires a non-empty payload list; an empty one throws here.
    Date currDate = (Date)((Object[])waits.get(wi))[1];
    //see if this date is later than the last date
	if(prevCPUDate != null && 
		prevCPUDate.compareTo(currDate) < 0)
	{
		newValue = 1;
	}

	Object[] newEntry = null;
	
    if(newValue == 1 || histCData.size() == 0)
    {
      
	  float avg = calcAvgCPU(waits, wi);
	  newEntry = new Object[] {new Float(avg), currDate};
	  // Drops the oldest entry so this path never grows the list past MAX_HIST_SIZE.
	  if(histCData.size() == MAX_HIST_SIZE) 
	    histCData.remove(0);
	  histCData.add(newEntry);
	  
      if(s_log.isDebugEnabled())
	    s_log.debug("SGADEBUG: getCurrentCPU: avg CPU this 15 sec: "
	    	+ currDate + " : " + avg);
    }
    else
    {
      // get latest from history
      newEntry = (Object[])histCData.get(histCData.size() -1);
    }
    // Updated whether or not an entry was added.
    prevCPUDate = currDate;
	return (Float)newEntry[0];
  }
  /********************************************
   * THROUGHPUT GATHERING CODE
   */

  private boolean initStatIndices()
  {
    try
    {
    	/* need number of stats so we can parse statsnumberquery correctly */
	    ArrayList nstats = SGASubMetricUtils.getPayloads(
	    	SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "NUMSTATSQUERY"));
	    if(nstats == null)
	    {
	    	s_log.error("Could not obtain number of statistics");
	    	throw new Exception();
	    }

      // The first payload string holds the row count; a count larger than the rows returned causes
      // an index exception that the catch below handles.
      int numStats = Integer.parseInt(
        (String)(((Object[])nstats.get(0))[0]));

      /* get the stat numbers */
      ArrayList statnumbers = SGASubMetricUtils.getPayloads(
      	SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "STATSNUMQUERY"));
      if(statnumbers == null)
      {
      	s_log.error("Could not obtain statistic numbers");
      	throw new Exception();
      }
	    
	    ArrayList rows = SGASubMetricUtils.getPayloadRows((String)((Object[])statnumbers.get(0))[0]);
  	  int[] localIndices = new int[NUM_PROC_STATS];
  	  for(int k = 0; k < NUM_PROC_STATS; k++)
  	    localIndices[k] = -1;

	    // Each row is {name, number}; if a name appears twice, the last number wins.
	    for(int k = 0; k < numStats; k++)
  	  {
  	    ArrayList row = (ArrayList)rows.get(k);
  	    String stat = (String)row.get(0);
  	    int number = Integer.parseInt((String)row.get(1));
  	    for(int q = 0; q < statsNames.length; q++)
  	    	if(stat.equals(statsNames[q]))
  	    	  localIndices[q] = number;
  	  }
  	  
  		// CPU_USED_WHEN_CALL_STARTED is not checked here. It may stay -1, and then processSample
  		// skips that statistic.
  		if(localIndices[USER_COMMITS] < 0 || localIndices[USER_ROLLBACKS] < 0
			|| localIndices[LOGONS_CUMULATIVE] < 0 || localIndices[PHYSICAL_READS] < 0
			|| localIndices[REDO_SIZE] < 0)
		{
		  s_log.error("Could not map statistic names to statistic numbers");		  
		  s_log.error("Numbers are: " 
		      + localIndices[USER_COMMITS] + " "
		      + localIndices[USER_ROLLBACKS] + " "
		      + localIndices[LOGONS_CUMULATIVE] + " "
		      + localIndices[PHYSICAL_READS] + " "
		      + localIndices[REDO_SIZE]);
			return false;
		}

        this.indices = localIndices;

        return true;
      
    }
    catch(Exception e)
    {
      /* leave array uninit so we try to fetch again */
      s_log.error("SGADEBUG: Exception thrown while constructing Throughput");
      s_log.error(e, e);
      return false;
    }
  }
  
  /** fill up the history data by finding interval diff's */
  private void thunkHistoricalData()
  {
    try
    {
      ArrayList toFill = new ArrayList();

      ArrayList allstats = SGASubMetricUtils.getPayloads(
          SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "ALLSTATSHISTORY"));
      if(allstats == null)
      {
      	s_log.error("Could not obtain ALLSTATSHISTORY");
      	throw new Exception();
      }
      for(int i = allstats.size() - 1; i >= 0; i--)
      {
        Object[] row = (Object[])allstats.get(i);
        String payload = (String)row[0];
        Date dateft = (Date)row[1];
     	processSample(payload, dateft);
        
        MetricResult mr = getTOutputResult();
        toFill.add(new Object[] {mr, dateft});
      }
  
      // Reached only when the whole replay succeeds; on an exception, the list set by the
      // constructor stays.
      histTData = toFill;

    }
    catch(Exception e)
    {
      s_log.error("SGADEBUG: Exception thrown while populating historical example");
      s_log.error(e, e);
    }
    try
    {
      getHistoricalCPUReading();
    }
    catch(Exception e)
    {
      s_log.error("SGADEBUG: Exception thrown while populating CPU history");
      s_log.error(e, e);
    }
  }

  /**
   * Synchronized so concurrent callers cannot interleave updates to the sample arrays and
   * throughput history. The first ALLSTATS payload counts as new when time1date is null or earlier
   * than its date; after a successful replay, time1date is the last replayed date.
   */
  private synchronized Object getNewData(Date date, boolean wantTResult)
  {
    if(s_log.isDebugEnabled())
      s_log.debug("SGADEBUG: getNewData: " + date + " : " + wantTResult);
	  
	int newValue = 0;
	MetricResult mr = null;
    Object[] newEntry = null;

    /* fetch the new stats */
    ArrayList allstats =  SGASubMetricUtils.getPayloads(
        SGASubMetricUtils.getData(m_clnt, m_targetName, m_targetType, "ALLSTATS"));
    if(allstats == null)
    {
      s_log.error("Could not obtain ALLSTATS");
      return null;
    }
	
	Object[] currPayload = (Object[])allstats.get(0);
	String payloadStr = (String)currPayload[0];
	Date currDate = (Date)currPayload[1];
		
    //see if there's a date and is this different from last date
    if((time1date == null) || 
       (time1date != null && time1date.compareTo(currDate) < 0))
    {
       newValue = 1;
    }
    
    // CPU is read on every call, even for throughput requests, so the CPU history advances with
    // each sample.
    Float newCPU = getCurrentCPUReading();

    if(newValue == 1)
    {
      processSample(payloadStr, currDate);
      mr = getTOutputResult();
	  
	  if(histTData.size() == MAX_HIST_SIZE) 
	    histTData.remove(0);

      Object[] newValues = new Object[] {mr, currDate};
	  histTData.add(newValues);
    }
    else
    {
      // get latest from history
	  if(histTData.size() > 0)
	  {
        Object[] tData = (Object[])histTData.get(histTData.size() -1);
	    mr = (MetricResult)tData[0];
	  }
    }


    if(wantTResult)
      return (Object)mr;
	
    return (Object)newCPU;
  }
	
	/** computes per-second and per-transaction rates against the previous sample */
  private synchronized void processSample(String sample, Date date)
  {
    if(indices == null)
      if(!initStatIndices())
        return;

    ArrayList statRows = SGASubMetricUtils.getPayloadRows(sample);

	for(int i = 0; i < NUM_PROC_STATS; i++)
	{
	  if(indices[i] < 0)
	    continue;
	  ArrayList row = (ArrayList)statRows.get(indices[i]);
	  String valueStr = (String)row.get(0);
	  this.time2vals[i]  = Long.parseLong(valueStr);
	}

	this.time2date = date;

    if(isFirst)
    {
	  isFirst = false;
	  this.time1date = this.time2date;
	  System.arraycopy(time2vals, 0, time1vals, 0, NUM_PROC_STATS);
	  return;
    }

	for(int i = 0; i < NUM_PROC_STATS; i++)
	{
	  diffvals[i] = time2vals[i] - time1vals[i];
	  if(diffvals[i] < 0) 
	    diffvals[i] = 0;
	}

    // Computed from raw counters rather than clamped deltas, so a counter drop can make it
    // negative, in which case it is replaced by 1.
    float commitRollbackTotal = time2vals[USER_COMMITS] + time2vals[USER_ROLLBACKS]
	    - time1vals[USER_COMMITS] - time1vals[USER_ROLLBACKS];
    if(commitRollbackTotal < 0)
      commitRollbackTotal = 1;
    
	// Elapsed seconds as a float; equal dates give 0, and float division then yields infinity or
	// NaN instead of throwing.
	float timeDiff = (float)(this.time2date.getTime() - this.time1date.getTime())/1000;

	for(int i = 0; i < NUM_PROC_STATS; i++)
	{
	  rateDiffVals[i] = diffvals[i]/timeDiff;
	}

	for(int i = 0; i < NUM_PROC_STATS; i++)
	{
      if(commitRollbackTotal == 0)
	    transDiffVals[i] = 0;
	  else
	    transDiffVals[i] = diffvals[i]/commitRollbackTotal;
	}

	// The current sample becomes the baseline for the next call.
	System.arraycopy(time2vals, 0, time1vals, 0, NUM_PROC_STATS);
	this.time1date = this.time2date;

  }

  /**
   * Builds four rows in fixed order: logons, physical reads in KB, redo in KB, and transactions,
   * each with a per-second and a per-transaction value.
   */
  private MetricResult getTOutputResult()
  {
    MetricResult mr = new MetricResult();
    mr.setTypeHdr(s_header);
	
	// Logon values above 1,000,000 are reported as 0.
	float f = rateDiffVals[LOGONS_CUMULATIVE];
	if(f > 1000000)
	  f = 0;
    float g = transDiffVals[LOGONS_CUMULATIVE];
	if(g > 1000000)
	  g = 0;
    {
	  ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      vr.setValue(PER_SEC_COL, f);
      vr.setValue(PER_TXN_COL, g);
	}
	
	// getDbBlockSize()/1024 uses integer division, 2048/1024 = 2, so 50 blocks per second become
	// 100 KB per second.
	float h = rateDiffVals[PHYSICAL_READS] * (getDbBlockSize()/1024);
	
	float i = transDiffVals[PHYSICAL_READS] * (getDbBlockSize()/1024);
    {
	  ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      vr.setValue(PER_SEC_COL, h);
      vr.setValue(PER_TXN_COL, i);
	}
	
	// Converts bytes to KB: 20480 bytes per second give 20.
	float j = (float)(rateDiffVals[REDO_SIZE]/1024.0);
	
	float k = (float)(transDiffVals[REDO_SIZE]/1024.0);
    {
	  ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      vr.setValue(PER_SEC_COL, j);
      vr.setValue(PER_TXN_COL, k);
	}
	
	float m = rateDiffVals[USER_COMMITS] + rateDiffVals[USER_ROLLBACKS];
	
	// The per-transaction value of the transaction row is always 1.
	float n = 1;
    {
	  ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      vr.setValue(PER_SEC_COL, m);
      vr.setValue(PER_TXN_COL, n);
	}

	return mr;
  }

  /**
   * Per-second rate of the CPU statistic from the last processSample; an unmapped statistic has a
   * zero delta.
   */
  private Float getCOutputResult()
  {
    return new Float(rateDiffVals[CPU_USED_WHEN_CALL_STARTED]);
  }
  
  /**
   * Fixed block size in bytes, used to convert physical reads to KB.
   */
  private int getDbBlockSize()
  {
		return 2048;
  }
} //end SGAThroughputSubMetric
