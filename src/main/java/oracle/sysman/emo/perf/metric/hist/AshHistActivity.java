package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshWaitClassCount;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * ASH-dependent Historical Database Metric
 * Active Sessions/CPU Histogram 
 **/
public class AshHistActivity extends DataGatherer
{
  public static final int TIME_IN_SEC_BET_TWO_DATA_POINTS = 360;
  public static final int MILLISECONDS_IN_SECOND = 1000;
            
  /**
   * gather required data for this historical database metric

   * @param ctx                a context
   *                           If this is null, null is returned.
   * @param dbId               DB ID (must be valid)
   * @param instanceNumber     instance number
   *                           This should be either a valid instance number for an
   *                           instance in the cluster, or HistoricalDataService.ALL_INSTANCES
   *                           to get data for all instances in the cluster, or 0 for no instances.
   * @param interval           the time interval for which to retrieve values
   * 
   * @return a Vector of MetricResults, one per data point
   **/
  
  public Object getData(Object ctx, final long dbId, final int instanceNumber, Interval interval)
                          throws Exception
    {
      Vector data;
      // Initialize the metric result
      data = new Vector(240);
      // Get all the SNAPIDs in the tab
      // instanceNumber could be ALL_INSTANCES because of ALLinstance/Allservice
      TimestampAndSnapIDSet[] snaps = ((HistoricalDataService) m_dataService)
	.getTimestampAndSnapIDSets(dbId, instanceNumber, interval, true);
      // No ASH metric results available
      if (snaps == null || snaps.length == 0)
	return(data);
      // Snapshots are assumed ordered by time, so the first and last entries bound the queried
      // snap range.
      final long beginSnapId       = snaps[0].getSnapID();
      final long beginSnapTime     = snaps[0].getTimestamp().getTime();
      final long endSnapId         = snaps[snaps.length - 1].getSnapID();
      final long endSnapTime       = snaps[snaps.length - 1].getTimestamp().getTime();
      // The snap range is written into the context before the query so the bind variables cover
      // exactly these snapshots.
      AshHistCtx ashCtx = (AshHistCtx)ctx;
      if (ashCtx == null)
        return(null);
      ashCtx.setBeginSnapId(beginSnapId);
      ashCtx.setEndSnapId(endSnapId);
      final String sqlId = ashCtx.getQuery();
      EMConnection conn = _getConnection();
      ValueResolver rslv = ValueResolver.getValueResolver(conn);
      // The resultset could have more than one entry for a single sample
      // bucket, for instance, a row for every wait event of that bucket
      // (including CPU). All these rows are added to the same histogram result.
      // As soon as we encounter a row for a new sample bucket, we create 
      // a new histogram result.
      // Keeping the "previous" values helps in filling gaps when required.
      if ( conn != null )
      {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
	  {
	    stmt = conn.prepareStatement(sqlId);
	    // e.g. dbid, begin, end, instance_number
	    ashCtx.setBindVariables(stmt);
	    // This reduces the round trips to the server.
	    stmt.setFetchSize(100);
	    rs = stmt.executeQuery();
	    // preliminary counters.
	    long first_computeTime = -1;
	    long first_sampleid    = -1;
	    long first_snapid      = -1;
	    //
	    // counters to hold intermediate values
	    long prev_snapid      = -1; 
	    long prev_computeTime = -1;
	    long prev_sample_id   = -1;
	    long prev_sesstype    = -1;	    
	    long thisWaitTime     = -1;
	    long snapid           = -1;
	    long computeTime      = -1; 
	    long sampleid         = -1;
	    Object appData = null;
            // AshWaitClassCount stores the list of the states and the 
      	    // list of the sessions' count in the  state the at particular computeTime.
	    AshWaitClassCount wcc = null;
	    while (rs.next())
	    {
	      int index = 1;
	      snapid=rs.getLong(index++);
	      long samp_sec    = rs.getLong(index++);
	      // Bucket number times 360 gives the first sample id of that bucket; bucket 5 starts at
	      // sample id 1800.
	      sampleid   = samp_sec*TIME_IN_SEC_BET_TWO_DATA_POINTS;
	      long table_sample_id = rs.getLong(index++);
	      // Moves the row's sample time back by one second per sample id to the bucket start; with
	      // a minimum sample id of 1805 and a bucket start of 1800, it moves back 5000 ms.
	      computeTime = rs.getTimestamp(index++).getTime() - ((table_sample_id - sampleid)* MILLISECONDS_IN_SECOND);
	      // First row or a new sample bucket
	      if (prev_sample_id<0 || samp_sec > prev_sample_id)
	      {
	        // Special stuff to do for first row of data
		if (prev_sample_id<0)
		{
		  first_computeTime=computeTime;
		  first_sampleid=sampleid;
		  first_snapid=snapid;
		}
		//
		wcc=_addDataPoints(snaps, data, prev_snapid, prev_sample_id,
				   prev_computeTime, samp_sec, snapid,
                        sampleid,computeTime);
              }
              // counters to be used for fetched row
              float thisCount = rs.getFloat(index++);
              String eventName;
              String sesstype = rs.getString(index++);
              // Assumes the session type column is never null; the queries always return 'W' or
              // 'C'.
              if (sesstype.equals("C"))
              {
    		  wcc.incrCpuCount(thisCount);
    		  eventName="CPU";
    		  // The event id column is still read past so later columns keep their positions.
    		  index++; // skip event_id
    	      } 
              else 
              {
		  eventName=rslv.getEventNameFromId(dbId, rs.getLong(index++));
              }
              // Save the event names as interned strings to save
	      // space in the metric results. 
              if (eventName != null)  
		eventName = eventName.intern(); 
	      // ASHHelper is used to get the waitClass for the waitName.
	      int waitStateIndex= AshHelper.getWaitStateIndexForEvent(eventName, conn);
              // For SQL contexts this reads the plan hash at the current index; the base context
              // returns -1 without reading.
              ashCtx.incrWaitClass(wcc, ashCtx.getSqlPlanHash(rs, index),
                                waitStateIndex,eventName,thisCount);
	      prev_computeTime  = computeTime;
	      prev_sample_id = samp_sec;
	      prev_snapid=snapid;
 	     }

           // when there exists gaps
            // create the metric data points for those gaps.

            data= _fillGaps(snaps,data,first_computeTime, first_sampleid,first_snapid,computeTime,
                   sampleid,snapid);
	}
	finally // Ensure we clean up statement and ResultSet
	{
	  // Closes both even if the query or row handling throws.
	  JDBCUtil.close(stmt, rs);
	}
      }
      return(data);
    }

  /*
   * Add a MetricResult, of the given data, to the Vector. If sample buckets
   * were skipped since prev_sample_id, first add empty data points for them.
   *  
   */
  private AshWaitClassCount _addDataPoints(TimestampAndSnapIDSet[] snaps,Vector data, long prev_snapid, long prev_sample_id, 
 				 long prev_computeTime, long samp_sec, long thisSnapId, long sampleid,long computeTime)
  {

    final long TIME_IN_MILLISEC_BET_TWO_DATA_POINTS = TIME_IN_SEC_BET_TWO_DATA_POINTS*MILLISECONDS_IN_SECOND;
    final long currentSnapId=thisSnapId;
    MetricResult mr = null;
    long  milliSecFixer = 0;
    long  sampleid_fixer = 0; 
    long fixer_computeTime = 0;
    long localPrevSnapId= prev_snapid;
    long tabSnapTime = 0;
    // Gap filling needs a previous bucket; on the first row (previous id -1) only the current
    // point is added.
    if ( prev_sample_id> 0)
    {
      // at least 1 does exists before.
      milliSecFixer = prev_computeTime;
      sampleid_fixer = prev_sample_id* TIME_IN_SEC_BET_TWO_DATA_POINTS;
      fixer_computeTime = milliSecFixer;
      int i = 0;
      long prevSnapId = snaps[i].getSnapID();
      // One empty point per skipped bucket; previous bucket 3 and current bucket 6 give points for
      // buckets 4 and 5, 360000 ms apart.
      for (long sec = prev_sample_id + 1; sec < samp_sec; sec++)
      {
	fixer_computeTime += TIME_IN_MILLISEC_BET_TWO_DATA_POINTS;
	sampleid_fixer += TIME_IN_SEC_BET_TWO_DATA_POINTS;
	// Stops early so no filler point reaches or passes the current point's sample id or time.
	if ( sampleid_fixer >= sampleid || fixer_computeTime >= computeTime)
	  break;
	// determine the snap_id pertaining to this data point
	// the snap_id is obtained by comparing with the range of timestamps
	if (localPrevSnapId < currentSnapId) // we are not done yet
          for(; i<snaps.length;i++)
	  {
	    tabSnapTime = snaps[i].getTimestamp().getTime();
	    localPrevSnapId = snaps[i].getSnapID();
	    if ( fixer_computeTime == tabSnapTime)
	      break;

	    // Once the filler time is past a snapshot's time, the point is given the snap id seen
	    // before that snapshot.
	    if (fixer_computeTime >tabSnapTime)
	    {
	      localPrevSnapId = prevSnapId;
	      break; 
	    }
            prevSnapId = localPrevSnapId;
	  }
	mr = _createMetricResult(localPrevSnapId, sampleid_fixer, fixer_computeTime);
	data.addElement(mr);
      }
    }

    mr = _createMetricResult(currentSnapId,sampleid, computeTime);

    data.addElement(mr); 
    return (AshWaitClassCount)mr.getDataObject();
  }
  /* *
   * Function to handle the gaps resulting due to delays in collecting the data samples.
   *
   */
  private Vector _fillGaps(TimestampAndSnapIDSet[] snaps,Vector data,long first_computeTime, 
		  long first_sample_id, long first_snapid, long last_computeTime, long last_sample_id, long last_snapid)
  {
    final long TIME_IN_MILLISEC_BET_TWO_DATA_POINTS = TIME_IN_SEC_BET_TWO_DATA_POINTS*MILLISECONDS_IN_SECOND;
    long tabSnapTime = 0;
    int i = 0; // for indexing in to the snap tab 
    long firstTabSnapTime = snaps[0].getTimestamp().getTime();
    long lastTabSnapTime = 0;
    long prevTabSnapid = 0 ;
    long locallastSnapid=0;
    long localfirstSnapid=0;
    // An empty result gives points carrying only a compute time and an empty count, with no header
    // or snap_id row.
    if ( data.size() == 0)
    {
      // no resultset at all. fill data completely.
      lastTabSnapTime =  snaps[ snaps.length -1].getTimestamp().getTime();
      for (long time = firstTabSnapTime; time < lastTabSnapTime; time += TIME_IN_MILLISEC_BET_TWO_DATA_POINTS)
      {
	// create MetricResult for the data point
	MetricResult appDataPoint = new MetricResult();
	appDataPoint.setComputeTime(time);
        appDataPoint.setDataObject(new AshWaitClassCount());
	data.addElement(appDataPoint);
      }
    }
    else
    {
      // combination of resultset and gaps
      Vector newData = new Vector();

      // Leading points are only added when the first row starts more than one step after the first
      // snapshot.
      if(first_computeTime -firstTabSnapTime > TIME_IN_MILLISEC_BET_TWO_DATA_POINTS)
      {
	// Whole steps that fit before the first row; a 1,000,000 ms lead gives 2 points, 720000 and
	// 360000 ms before it.
	long pre_count= (first_computeTime -firstTabSnapTime)/TIME_IN_MILLISEC_BET_TWO_DATA_POINTS;
	long start_computeTime = first_computeTime - pre_count*TIME_IN_MILLISEC_BET_TWO_DATA_POINTS;
	long sample_id1 = first_sample_id - pre_count* TIME_IN_SEC_BET_TWO_DATA_POINTS;
	prevTabSnapid = snaps[0].getSnapID();
	locallastSnapid = prevTabSnapid;
	for ( long time = start_computeTime; time < first_computeTime && sample_id1 < first_sample_id;
              time += TIME_IN_MILLISEC_BET_TWO_DATA_POINTS, sample_id1 += TIME_IN_SEC_BET_TWO_DATA_POINTS)
	{
	  if (prevTabSnapid < first_snapid)
	    for(; i<snaps.length; i++)
	    {
	      tabSnapTime = snaps[i].getTimestamp().getTime();
	      prevTabSnapid = snaps[i].getSnapID();
	      if ( time == tabSnapTime)
		break;

	      if (time >tabSnapTime)
	      {
		prevTabSnapid = locallastSnapid;
		break; 
	      }
              locallastSnapid = prevTabSnapid;
	    }
	  MetricResult appDataPoint = _createMetricResult(prevTabSnapid, sample_id1,time);
	  newData.addElement(appDataPoint);
	}
      }
      // Leading points go in front of the collected ones, keeping the list in time order.
      newData.addAll(data);
      data = newData;
      lastTabSnapTime = snaps[snaps.length -1].getTimestamp().getTime();
      localfirstSnapid = snaps[snaps.length -1].getSnapID();
      prevTabSnapid = last_snapid;
      // Trailing points continue one step after the last row until the last snapshot time,
      // exclusive.
      for (long time = last_computeTime + TIME_IN_MILLISEC_BET_TWO_DATA_POINTS,  sample_id2 = last_sample_id + TIME_IN_SEC_BET_TWO_DATA_POINTS;
	   time < lastTabSnapTime; time += TIME_IN_MILLISEC_BET_TWO_DATA_POINTS, sample_id2 +=TIME_IN_SEC_BET_TWO_DATA_POINTS)
      {
	// Reset each pass so a snapshot scan that stops early falls back to the last row's snap id.
	locallastSnapid = last_snapid;
	if (prevTabSnapid< localfirstSnapid)
	  for(; i< snaps.length; i++)
	  {
	    tabSnapTime = snaps[i].getTimestamp().getTime();
	    prevTabSnapid = snaps[i].getSnapID();
	    if ( time == tabSnapTime)
	      break;

	    if (time >tabSnapTime)
	    {
	      prevTabSnapid =locallastSnapid;
	      break; 
	    }
	    locallastSnapid = prevTabSnapid;
	  }
	MetricResult appDataPoint = _createMetricResult(prevTabSnapid,sample_id2, time);
	data.addElement(appDataPoint);
      }
    }

    return (data );
  }

  private MetricResult _createMetricResult(long  snapid, long sample_id, long time)
  {
    MetricResult appDataPoint = new MetricResult();
    appDataPoint.setTypeHdr(s_header);
    ValueRow newRow = appDataPoint.addValueRow(appDataPoint.getTypeHdr().getColTypes().size());
    newRow.setValue("snap_id", snapid);
    newRow.setValue("sample_id", sample_id);
    appDataPoint.setComputeTime(time);
    AshWaitClassCount wcc = new AshWaitClassCount();
    appDataPoint.setDataObject(wcc);
    return (appDataPoint);
  }

  /**
   * Every point created by _createMetricResult shares this header with numeric snap_id and
   * sample_id columns.
   */
  public static TypeHeader s_header;
  static 
  {
    s_header = new TypeHeader();
    s_header.addColType(new ColType("snap_id", Metric.TYPES[0]));
    s_header.addColType(new ColType("sample_id", Metric.TYPES[0]));    
  }


  // private fields

  private static Category s_log = Category.getInstance("em.db.perf.metric");  
}
