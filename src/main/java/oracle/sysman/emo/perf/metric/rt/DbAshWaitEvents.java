/*
 * Builds per-interval wait-event breakdowns from Active Session History data, kept as
 * MetricResults whose data object is a WaitStateCount. prePopulate runs the context's history
 * query once and groups the rows into 15-second buckets by the row's index column. It then pads
 * the series with empty buckets so it reaches the adjusted current time and goes back at least one
 * hour, and stores it with setMetricHistory. getData later turns each raw-data slice from the
 * DbAshSubMetric thread state into one new WaitStateCount, scaled to a per-second rate. Both paths
 * pass every counted row to AshCtx.incrWaitState, and m_lastSampleTime carries the previous sample
 * time from one getData call to the next.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.db.util.HashKey;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Cached metric whose history is seeded by prePopulate and extended by getData. m_lastSampleTime
 * starts at -1, so the first getData call divides by the 15-second interval instead of a measured
 * gap.
 */
public class DbAshWaitEvents extends MetricCached
{
  //-------------------------------------------------------------
  // Instant variables
  //-------------------------------------------------------------
  // this stores the last sample time 
  private long m_lastSampleTime = -1;
  
  //-------------------------------------------------------------
  // static variables
  //------------------------------------------------------------- 
  private static TypeHeader s_header = new TypeHeader();
  private static Category   s_log    = Category.getInstance("em.db.perf.sitemap");
  
  
  // time interval used for prepopulating ash data
  private static int PRE_POPULATE_TIME_INTERVAL_SEC = 15;
  
  
  static
  {
    // A single result column. This class adds no value rows; each sample is carried as the
    // WaitStateCount data object of its MetricResult.
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1],
                                          0));
  }
  
  
  //-------------------------------------------------------------
  // Public methods
  //------------------------------------------------------------- 
  public class EventCount
  {
    /**
     * Running total of per-second sample counts for one event under one SQL plan hash. sqlPlanHash
     * is stored as passed, so it is -1 when the caller had no valid plan hash.
     */
    EventCount(long sqlPlanHash, String eventName, float count) {
      m_sqlPlanHash = sqlPlanHash;
      m_eventName = eventName;
      m_count = count;
    }
    
    public String getEventName() {
      return m_eventName;
    }
    
    public float getCount() {
      return m_count;
    }      
    
    public long getSqlPlanHash() {
      return m_sqlPlanHash;
    }
    
    /**
     * Private, but WaitStateCount can still call it because both are nested in the same top-level
     * class; repeated adds for the same key accumulate through it.
     */
    private void incrCount(float count) {
      m_count += count;
    }
    
    public String toString() {
      return "["+m_eventName+"] "+m_count+" "+m_sqlPlanHash;
    }
    
    String m_eventName;
    float m_count;
    long m_sqlPlanHash;    
  }
  
  
  //---------------------------------------------------------------  
  public class WaitStateCount
  {
    /**
     * Twelve maps, one for each wait-state index 0 to 11, each keyed by plan hash and event name.
     * A separate map totals all events per plan hash. Index 12 would be out of range, and getData
     * drops idle rows with that index before they get here.
     */
    public WaitStateCount() {
      m_eventsPerWaitStateMap = new HashMap[12];
      for (int i = 0; i < m_eventsPerWaitStateMap.length; i++)
        m_eventsPerWaitStateMap[i] = new HashMap();
      m_allEventsMap = new HashMap();     
    }
    
    
    /**
     * Adds count to the entry for this plan hash and event in the given wait state, creating the
     * entry the first time. A plan hash of -1 is keyed with AshHelper.INVALID_SQL_PLAN_HASH_OBJ,
     * so all such rows share one entry per event. Index 0, which getData treats as CPU, feeds no
     * wait total; index 2 feeds the user I/O total and any other index the other-waits total. For
     * example, add(h, 2, e, 0.5f) twice gives one entry of 1.0 and a user I/O total of 1.0.
     */
    public void add(long sqlPlanHash, int waitStateIdx, String eventName, float count) {
      HashKey key;
      // two different kinds of key depending if sqlPlanHash is valid or not
      if (sqlPlanHash != -1) {
        key = new HashKey(new Object[] {new Long(sqlPlanHash), eventName});
      }
      else {
        key = new HashKey(new Object[] {AshHelper.INVALID_SQL_PLAN_HASH_OBJ, eventName});
      }      
      
      EventCount count2 = (EventCount) m_eventsPerWaitStateMap[waitStateIdx].get(key);
      if (count2 != null)
        count2.incrCount(count);
      else {
        EventCount newCount = new EventCount(sqlPlanHash, eventName, count);
        m_eventsPerWaitStateMap[waitStateIdx].put(key, newCount);
      }
      
      // increment user io and other waits count
      if (waitStateIdx == 0)
        return;
      else if (waitStateIdx == 2)
        m_userIoWaitsCount += count;
      else
        m_otherWaitsCount += count;
    }
    
    
    //------------------------------------------------------------------
    void add(long sqlPlanHash, float count) {
      // two different kinds of key depending if sqlPlanHash is valid or not
      HashKey key;
      // Totals across all events per plan hash only, stored under the event name "all event".
      if (sqlPlanHash != -1) {
        key = new HashKey(new Object[] {new Long(sqlPlanHash)});
      }
      else {
        key = new HashKey(new Object[] {AshHelper.INVALID_SQL_PLAN_HASH_OBJ});
      }
      
      EventCount count2 = (EventCount) m_allEventsMap.get(key);
      if (count2 != null)
        count2.incrCount(count);
      else {
        EventCount newCount = new EventCount(sqlPlanHash, "all event", count);
        m_allEventsMap.put(key, newCount);
      }        
    }     
    
    
    
    //------------------------------------------------------------------
    private void convertToArray() {
      // One-way snapshot: copies each map's values into a list, then nulls the maps. Every add
      // must therefore come before the first getter or toString call, or it will reach a null map.
      m_eventsPerWaitState = new ArrayList[12];
      for (int i = 0; i < m_eventsPerWaitStateMap.length; i++) {
        m_eventsPerWaitState[i] = new ArrayList(m_eventsPerWaitStateMap[i].values());
      }
      m_eventsPerWaitStateMap = null;
      
      m_allEventsList = new ArrayList(m_allEventsMap.values());
      m_allEventsMap = null;
    }
    
    
    //------------------------------------------------------------------
    public void incrCpuCount(float count) {
      m_cpuCount += count;
    }
    
    
    //------------------------------------------------------------------
    // return an arraylist that contains all the eventcount for that particular
    // waitstate
    //
    public ArrayList getEventsForWaitState(int waitStateIdx) {
      // Converts on first access. The array element is returned as it is held, so any change to
      // the list shows up in later calls.
      if (m_eventsPerWaitState == null)
        convertToArray();      
      return m_eventsPerWaitState[waitStateIdx]; 
    }
    
    
    //------------------------------------------------------------------
    public ArrayList getAllEvents() {
      if (m_allEventsList == null)
        convertToArray();
      return m_allEventsList;
    }
    
    
    //-------------------------------------------------------
    public float getCountForUserIoWaits() {
      return m_userIoWaitsCount;
    }
    
    //-------------------------------------------------------
    public float getCountForOtherWaits() {
      return m_otherWaitsCount;
    }
    
    //-------------------------------------------------------
    public float getCountForCpu() {
      return m_cpuCount;
    }
    
    //-------------------------------------------------------
    public String toString() {
      StringBuffer strBuf = new StringBuffer();
      strBuf.append("user io wait count = "+m_userIoWaitsCount+"\n");
      strBuf.append("other wait count = "+m_otherWaitsCount+"\n");
      strBuf.append("cpu count = "+m_cpuCount+"\n");
      // Printing also triggers the conversion, so logging a count before all adds are done freezes
      // it.
      if (m_eventsPerWaitState == null)
        convertToArray();
      
      if (m_eventsPerWaitState != null) {
        for (int i = 0; i < m_eventsPerWaitState.length; i++) {
          ArrayList events = m_eventsPerWaitState[i];
          int size = (events == null) ? 0 : events.size();
          if (size > 0) {
            strBuf.append("wait class = "+i+" size = "+size+"\n");
            for (int j = 0; j < size; j++) {
              strBuf.append(events.get(j)+"\n");
            }
          }
        }
      }
      
      if (m_allEventsList != null && m_allEventsList.size() > 0) {
        int size = m_allEventsList.size();
        strBuf.append("all events "+size+"\n");
        for (int i = 0; i < size; i++) {
          strBuf.append(m_allEventsList.get(i)+"\n");
        }
      }
      
      return strBuf.toString();
    }
    
    //
    // instance variables
    //
    private HashMap m_eventsPerWaitStateMap[]; 
    private ArrayList m_eventsPerWaitState[];
    private HashMap m_allEventsMap;
    private ArrayList m_allEventsList;
    private float m_userIoWaitsCount = 0, m_otherWaitsCount = 0, m_cpuCount = 0;
  }  
  
  
  //-------------------------------------------------------------
  // Protected methods
  //------------------------------------------------------------- 
  protected boolean prePopulate()
  {
    EMConnection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;    
    
    try
    {
      // get the connection and check if the connection has access to ash feature
      conn = (EMConnection)
      getCollectorThread().getConnection();
      // Builds no history and returns false when the connection reports feature 0 disabled;
      // getData makes the same check.
      if (!conn.isFeatureEnabled(0))
        return false;
      
      // get the context for this metric
      AshCtx ctx = (AshCtx)getContext();
      // A missing context falls back to AshCtx.getBlankCtx, so the query, the binds, the plan-hash
      // lookup and the counting always go through an AshCtx.
      if (ctx == null)
        ctx = AshCtx.getBlankCtx();
      
      // query the history
      ps = conn.prepareStatement(ctx.getPrePopulateSql());
      Object[] bindVars = ctx.getBindVariables();
      if (bindVars != null)
      {
        for (int i = 0; i < bindVars.length; i++)
        {
          // JDBC parameters are 1-based, so bind variable i goes to position i+1.
          ps.setObject(i+1, bindVars[i]);
        }
      }
      ps.setFetchSize(100);
      rs = ps.executeQuery();
      
      // run through all the rows and build the wait event count for every 
      // PRE_POPULATE_TIME_INTERVAL_SEC
      Vector eventCountVector = null;
      Timestamp maxTimestamp = null, previousTimestamp = null;
      long previousIndex = -1, maxIndex = -1;            
      WaitStateCount currWaitStateCount = null;
      // An initial capacity of 240 is one hour of 15-second buckets.
      eventCountVector = new Vector(4*60);
      
      String sessionState = null, eventName = null;
      short samples=-1;
      float multiplier = 1.0f;
      while (rs.next())
      {
        // Column 1 is the event number, read only for non-CPU rows. Columns 2 to 5 are the session
        // state, the sample count, the sample timestamp and the bucket index.
        int idx = 2;
        short eventNum = -1;
        sessionState = rs.getString(idx++);
        samples = rs.getShort(idx++);
        Timestamp ts = rs.getTimestamp(idx++);
        long currIndex = rs.getLong(idx++);
        
        // determine the maximum timestamp available, need to keep
        // track because we might not get any data in the current wall clock
        // time, so we'd like to calculate maxtime based on what we got from query
        if (maxTimestamp == null || (maxTimestamp.getTime() < ts.getTime()))
          maxTimestamp = ts;
        
        // The first row opens the first bucket. Later rows whose index is the same as or lower
        // than previousIndex are counted into the current, newest bucket.
        if (previousIndex == -1)
        {
          // this is the very first row in the ash table
          MetricResult mr = _createMetricResult();
          currWaitStateCount = (WaitStateCount)mr.getDataObject();
          eventCountVector.addElement(mr);
          previousIndex = currIndex;
        }
        else if (currIndex > previousIndex)
        {
          // the current row is a newer one than the previous row we saw
          // so let's first add enough metric results to bring ourself
          // up to speed
          for (long k=previousIndex+1; k <= currIndex; k++)
          {
            // One empty bucket is added per index step, so a gap in the index still takes 15
            // seconds per step. For example, previousIndex 4 and currIndex 7 add buckets for 5, 6
            // and 7, and the row lands in the one for 7.
            MetricResult mr = _createMetricResult();
            currWaitStateCount = (WaitStateCount)mr.getDataObject();
            eventCountVector.addElement(mr);
          }
          previousIndex = currIndex;
        }
        
        // scale the sample count to a per-second rate
        multiplier = samples*1.0f/PRE_POPULATE_TIME_INTERVAL_SEC;
        long sqlPlanHash = ctx.getSqlPlanHash(rs);
        // A CPU row ('C') adds its rate to the CPU total, for example 30 samples / 15 = 2.0, and
        // uses event number -1 for the lookups below. Other rows take the event number from column
        // 1.
        if (sessionState.equals("C"))
        {
          // note we treated intermediate states of cpu as cpu reference
          currWaitStateCount.incrCpuCount(multiplier);
          eventNum = -1;
        }
        else
        {
          eventNum = rs.getShort(1);
        }
        
        // CPU rows are also passed to incrWaitState, with whatever wait-state index and event name
        // AshHelper and WaitsList return for event number -1.
        int waitStateIdx = AshHelper.getWaitStateIndexForEvent(eventNum, conn);
        ctx.incrWaitState(currWaitStateCount, sqlPlanHash, waitStateIdx,
                          WaitsList.getEventNameFromNum(eventNum, conn), multiplier);          
      }
      
      // The current time is the local clock minus the connection's delta time, and all padding
      // below runs up to this value.
      long deltaTime = conn.getDeltaTime();
      long currTime = System.currentTimeMillis() - deltaTime;
      
      // With no rows, the history is 240 empty buckets stamped from one hour ago in 15-second
      // steps.
      if (eventCountVector.size() == 0 ) {
        // we got nothing, we at least pre-populate 1 hour data
        long startTime = currTime - (60*60*1000);
        while (startTime < currTime) {
          eventCountVector.addElement(_createMetricResult(startTime));
          startTime += (PRE_POPULATE_TIME_INTERVAL_SEC*1000);
        }
      }
      else {
      
        // fill in every PRE_POPULATE_TIME_INTERVAL_SEC.
        int n = eventCountVector.size();
        // Compute times are assigned backwards from maxTimestamp in 15-second steps, so the last
        // bucket gets maxTimestamp. For example, n = 3 gives max - 30 s, max - 15 s and max.
        // Bucket times come from position in the vector, not from each row's own timestamp.
        for (int i = n-1; i >= 0; i--) {
          MetricResult mr = (MetricResult)eventCountVector.elementAt(i);
          mr.setComputeTime(maxTimestamp.getTime()-(n-1-i)*PRE_POPULATE_TIME_INTERVAL_SEC*1000);
        }
        
        // fill until current time into the vector
        Vector resultVec = new Vector();
        long startTime = ((MetricResult)eventCountVector.elementAt(0)).getComputeTime();
        long lastTime = ((MetricResult)eventCountVector.elementAt(eventCountVector.size()-1)).getComputeTime()+
        PRE_POPULATE_TIME_INTERVAL_SEC*1000;
        // fill up to current time if there is any missing
        while (lastTime < currTime) {
          // Appends empty buckets starting 15 s after the last one, for as long as the stamp is
          // still below the adjusted current time.
          eventCountVector.addElement(_createMetricResult(lastTime));
          lastTime += (PRE_POPULATE_TIME_INTERVAL_SEC*1000);
        }
        
        // fill down to one hour in the past if there is
        // missing data
        startTime = currTime-(60*60*1000);
        // Empty buckets from one hour back up to the first existing stamp are built in a separate
        // vector and put in front, which keeps the series in time order. If the data already
        // starts earlier than that, nothing is added.
        while (startTime < ((MetricResult)eventCountVector.elementAt(0)).getComputeTime()) {
          resultVec.addElement(_createMetricResult(startTime));
          startTime += (PRE_POPULATE_TIME_INTERVAL_SEC*1000);
        }
        resultVec.addAll(eventCountVector);
        eventCountVector = resultVec;
      }
          
      
      //
      // done building historical data
      //
      // set the historical data
      setMetricHistory(eventCountVector);
    }
    catch (Exception e)
    {
      // Any failure, such as an SQL error or a failed cast, is logged and reported as false.
      // History is set only when the whole try block completes.
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error(" Pre-populate ", e);
      }
      return false;
    }
    finally
    {
      // Releases conn, ps and rs whether or not the build succeeded.
      JDBCUtil.close(conn, ps, rs);
    }
    return true;
  }
  
  
  //-------------------------------------------------------------
  protected MetricResult getData(Date currTime, Object context) throws Exception
  {
    // Each call yields one MetricResult stamped with currTime, whose data object is a fresh
    // WaitStateCount; the result is also stored with setMetricResult.
    MetricResult dataObj = new MetricResult();
    dataObj.setTypeHdr(s_header);
    EMConnection conn = null;
    Statement ps = null;
    ResultSet rs = null;
    
    try
    {
      // get the connection and check if the connection has access to ash feature
      conn = (EMConnection)
      getCollectorThread().getConnection();
      // Returns null, leaving m_lastSampleTime unchanged, when feature 0 is disabled or the
      // DbAshSubMetric has no slice 0.
      if (!conn.isFeatureEnabled(0))
        return null;
      
      // get the ash raw data information from delta sub-metric
      DbAshSubMetric ashSubMetric = (DbAshSubMetric)getCollectorThread().
      getThreadState(DbAshSubMetric.class, currTime);
      AshRawData[] rawData = ashSubMetric.getAshRawDataSlice(0);
      if (rawData == null)
        return null;
      
      // get the context for this metric
      AshCtx ctx = (AshCtx)getContext();
      if (ctx == null)
        ctx = AshCtx.getBlankCtx();
      
      // filter the data
      rawData  = ctx.filter(rawData);
      
      WaitStateCount currWaitStateCount = null;
      // The divisor is the number of seconds since the previous successful call, or 15 on the
      // first call. For example, samples 10 s apart with a raw count of 30 give 3.0 per second.
      float multiplier = (m_lastSampleTime==-1)?PRE_POPULATE_TIME_INTERVAL_SEC:
      (currTime.getTime()-m_lastSampleTime)/1000.0f;
            
      // create an instance of waitstatecount
      currWaitStateCount = new WaitStateCount();      
      
      for (int i = 0; i < rawData.length; i++)
      {
        float eventCnt = rawData[i].getCount()*1.0f/multiplier;
        String eventName = rawData[i].getWaitEvent();
        int waitStateIdx = rawData[i].getWaitStateIdx();
        
        // Index 0 is CPU: its rate goes to the CPU total, and the event name is replaced with
        // "CPU" before the regular count.
        if (waitStateIdx == 0)
        {
          // note we treated intermediate states of cpu as cpu reference
          currWaitStateCount.incrCpuCount(eventCnt);
          eventName = "CPU";
        }
        
        
        // Idle rows, index 12, are dropped here; WaitStateCount only has maps for indexes 0 to 11.
        if (waitStateIdx == 12) {
          // we simply ignore all idles
          continue;
        }
        
        long sqlPlanHash = ctx.getSqlPlanHash(rawData[i]);
        ctx.incrWaitState(currWaitStateCount, sqlPlanHash, waitStateIdx,
                          eventName, eventCnt);        
        
      }
      
      dataObj.setComputeTime(currTime.getTime());
      dataObj.setDataObject(currWaitStateCount);
      setMetricResult(dataObj);
      // Updated only after a successful pass, so the next divisor spans back to the last stored
      // sample.
      m_lastSampleTime = currTime.getTime();
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error(" Pre-populate ", e);
      }
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }
    
    return dataObj;
  }
  
  
  //-------------------------------------------------------------
  // Protected methods
  //------------------------------------------------------------- 
  
  //-------------------------------------------------------------
  protected long getDataWaitPeriod()
  {
    return 5*1000;
  }
  
  
  //-------------------------------------------------------------
  // Private methods
  //------------------------------------------------------------- 
  private MetricResult _createMetricResult(long timeMillis) {
    // Empty bucket stamped with the given time, used for the padding in prePopulate.
    MetricResult mr = _createMetricResult();
    mr.setComputeTime(timeMillis);
    return mr;
  }
  
  //-------------------------------------------------------------
  private MetricResult _createMetricResult() {
    // Each bucket gets its own empty WaitStateCount, so counts added to one bucket never touch
    // another.
    MetricResult mr = new MetricResult();
    mr.setTypeHdr(s_header);
    WaitStateCount waitStateCnt = new WaitStateCount();
    mr.setDataObject(waitStateCnt);
    return mr;
  }
  
  
  //-------------------------------------------------------------
  public WaitStateCount getNewWaitStateCount() {
    // WaitStateCount is an inner class and needs an enclosing DbAshWaitEvents instance; this gives
    // code that holds the metric a way to create one.
    return new WaitStateCount();
  }
  
}
