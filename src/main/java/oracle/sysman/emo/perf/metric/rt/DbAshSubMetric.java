/*
 * Keeps a sliding window of raw ASH samples for one collector thread, split into three
 * newest-first lists: samples from the latest query, the rest of the window, and samples that just
 * aged out. Each getSample call moves aged samples from the oldest end of the middle list into the
 * decrement list, shifts the previous increment into the middle, then queries only the time
 * elapsed since the last query. DbAshRollupMetric reads the lists through getAshRawDataSlice. It
 * can also fetch a whole window ending at any time without touching them.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DbAshSubMetric extends SubMetric 
{ 
  
  public DbAshSubMetric(MetricCollectorThread thread) throws Exception
  {
    super(thread);
  }
    
  /**
   * The window end is the OMS clock minus the connection's delta time, which places windows on the
   * database clock. m_omsLastQueryTime advances only when every step succeeds.
   */
  protected void getSample(Date collectedFor) throws Exception
  {
    EMConnection con = null;
    
    try 
      {
      con = (EMConnection) getCollectorThread().getConnection();
    
      Timestamp omsCurrentTime = new Timestamp(System.currentTimeMillis());
      m_dbIntervalEnd = new Timestamp(omsCurrentTime.getTime() - con.getDeltaTime());
      Timestamp dbIntervalStart = new Timestamp(m_dbIntervalEnd.getTime() - WINDOW_WIDTH_MILLI);

      // The first sample loads the whole window into the middle list; the increment list is still
      // empty at that point.
      if( m_init == false )
      {
        m_rawDataSlice[MIDDLE_SLICE] = _getAshRawDataListForTime(m_dbIntervalEnd.getTime(), WINDOW_WIDTH_MILLI);
        m_init = true;
      }
      else
      {
        // Elapsed time is measured on the OMS clock; for example, samples taken 60000 ms apart
        // fetch an increment spanning the 60000 ms before m_dbIntervalEnd.
        long deltaTime = omsCurrentTime.getTime() - m_omsLastQueryTime.getTime();
        
        // A new list on each call, so samples aged out last time are not handed to the rollup
        // again.
        m_rawDataSlice[DECR_SLICE] = new LinkedList();
        
        // Determine how many elements in the middle slice are now decrementing
        
        while( m_rawDataSlice[MIDDLE_SLICE].size() > 0 )
        {
          // Get the last element in the list and check if it's decrementing
          
          AshRawData decrMaybe = (AshRawData) m_rawDataSlice[MIDDLE_SLICE].getLast();
          // The lists are newest-first, so the tail is the oldest sample, and the loop stops at
          // the first sample still inside the window. With width 300000 ms and end T, a sample at
          // T-300001 moves out while one at exactly T-300000 stays. addFirst keeps the decrement
          // list newest-first.
          long diff = (m_dbIntervalEnd.getTime() - decrMaybe.getSampleTime());
          
          if( diff > WINDOW_WIDTH_MILLI )
          {
            // This element belongs to the decrement slice, so remove it from here
            
            m_rawDataSlice[DECR_SLICE].addFirst(m_rawDataSlice[MIDDLE_SLICE].removeLast());
          }
          else break;
        }
        
        
        // Shift the elements in the incremental slice to the head of middle slice
        
        while( m_rawDataSlice[INCR_SLICE].size() > 0 )
        {
          // Moving from the increment's tail to the middle's head keeps the increment's
          // newest-first order, placed ahead of the existing middle samples.
          m_rawDataSlice[MIDDLE_SLICE].addFirst(m_rawDataSlice[INCR_SLICE].removeLast());
        }
        
        // Get the incremental raw ash data from the database
               
        m_rawDataSlice[INCR_SLICE] = _getAshRawDataListForTime(m_dbIntervalEnd.getTime(), deltaTime);       
      }
            
      m_omsLastQueryTime = omsCurrentTime;
      
      _logSlices();
    }
    catch( Exception ex )
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(con);
    }
  }
  
  /**
   * Writes all three lists at debug level only, one line per sample, so the output grows with the
   * window.
   */
  private void _logSlices() 
  {
    Category log = this.getTracingCategory();
    
    if( log != null )
    {
      if( log.isDebugEnabled() )
      {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\n");
        buffer.append("vvv " + this.getClass() + " vvv" + "\n");
        buffer.append("Decr slice: ");
        buffer.append(_printSlice(m_rawDataSlice[DECR_SLICE]));
        buffer.append("Middle slice: ");
        buffer.append(_printSlice(m_rawDataSlice[MIDDLE_SLICE]));
        buffer.append("Incr slice: ");
        buffer.append(_printSlice(m_rawDataSlice[INCR_SLICE]));
        buffer.append("^^^ " + this.getClass() + " ^^^" + "\n");
        
        log.debug(buffer.toString());
      }
    }
  }
  
  private String _printSlice(List list)
  {
    StringBuffer buffer = new StringBuffer();
    
    // A null list prints as size 0.
    int size = list == null ? 0 : list.size();
    
    buffer.append("size = ");
    buffer.append(size);
    buffer.append("\n");
    
    for( int i=0; i < size; i++ )
    {
      buffer.append(list.get(i));
      buffer.append("\n");
    }
    
    return buffer.toString();
  }
  
  /**
   * Fetches a full window from the database with the blank context; the slices are neither read
   * nor changed.
   */
  public AshRawData[] getAshRawDataForTime(long targetTime) throws Exception
  {
    return getAshRawDataForTime(targetTime, AshCtx.getBlankCtx());
  }
  
  /**
   * Returns the window of WINDOW_WIDTH_MILLI ending at targetTime as an array sorted newest-first;
   * a null ctx falls back to the blank context in _fetchAshRawData.
   */
  public AshRawData[] getAshRawDataForTime(long targetTime, Object ctx) throws Exception
  {
    List unsortedList = _getAshRawDataListForTime(targetTime, WINDOW_WIDTH_MILLI, ctx);
    
    AshRawData[] dataArr = (AshRawData[]) unsortedList.toArray(new AshRawData[unsortedList.size()]);
    
    return dataArr;
  }
  
  private LinkedList _getAshRawDataListForTime(long targetTime,  long width) throws Exception
  {
    return _getAshRawDataListForTime(targetTime, width, AshCtx.getBlankCtx());
  }
  
  /**
   * Opens its own connection for the query and always closes it, even when the fetch throws.
   */
  private LinkedList _getAshRawDataListForTime(long targetTime,  long width, Object ctx) throws Exception
  {
    EMConnection con = null;
    
    try 
    {
      con = (EMConnection) getCollectorThread().getConnection();
    
      Timestamp end = new Timestamp(targetTime);
      Timestamp start = new Timestamp(targetTime - width);
      
      return _fetchAshRawData(con, start, end, ctx);
      
    }
    finally
    {
      JDBCUtil.close(con);
    }
  }
  
  /**
   * Binds start at position 1 and end at position 2, then any context bind variables from position
   * 3 on, so the context's SQL must order its placeholders that way.
   */
  private static LinkedList _fetchAshRawData(EMConnection con, Timestamp start, Timestamp end, Object ctx) throws Exception
  {
    if( ctx == null ) ctx = AshCtx.getBlankCtx();
    
    AshCtx oCtx = (AshCtx) ctx;
    
    LinkedList dataList = new LinkedList();
    ResultSet rs = null;
    PreparedStatement ps = null;
    
    AshRawData data = null;
            
    int CPU_IDX = 0;
    int UNKNOWN2_IDX = 12;
      
    try
    {
      String sql = oCtx.getRawAshSql();
      ps = con.prepareStatement(sql);
      
      ps.setFetchSize(100);
    
      ps.setTimestamp(2, end);
      ps.setTimestamp(1, start);
    
      Object[] bindVariables = oCtx.getBindVariables();
      
      if( bindVariables != null )
        for( int i=0; i < bindVariables.length; i++ )
          ps.setObject(2+1+i, bindVariables[i]);
      
      rs = ps.executeQuery();
    
      while( rs.next() )
      {
      
        int stateMapIndex = 0;
      
        // Column 10 marks CPU rows with C; other rows map their event number from column 1 to a
        // wait-state index, and rows mapping to UNKNOWN2_IDX are dropped.
        if( rs.getString(10).equals("C") )
          stateMapIndex = CPU_IDX;
        else
          stateMapIndex = AshHelper.getWaitStateIndexForEvent(rs.getInt(1),con);
      
        if( stateMapIndex != UNKNOWN2_IDX )
        {
          data = new AshRawData();
          data.setWaitStateIdx(stateMapIndex);
          data.setCount(rs.getInt(11));
          data.setSqlId(rs.getString(2));
          data.setSqlPlanHash(rs.getLong(3));
          data.setSqlOpcode(rs.getInt(4));
          data.setSessionId(rs.getLong(5));
        
          if( stateMapIndex == CPU_IDX )
            data.setWaitEvent("CPU");
          else
            data.setWaitEvent(WaitsList.getEventNameFromNum(rs.getInt(1), con));
        
          data.setTime(rs.getLong(12));
          data.setModule(rs.getString(7));
          data.setAction(rs.getString(8));
          data.setClientID(rs.getString(9));
          data.setService(rs.getLong(13));
          data.setSessionSerialNumber(rs.getLong(6));
          data.setUserId(rs.getLong(14));
          data.setProgram(rs.getString(15));
          // The sample time drives both the sort below and the aging test in getSample.
          data.setSampleTime(rs.getTimestamp(16).getTime());
          data.setP1(rs.getBigDecimal(17).toBigInteger());
          data.setP2(rs.getBigDecimal(18).toBigInteger());
          data.setP3(rs.getBigDecimal(19).toBigInteger());
          data.setFileNum(rs.getInt(20));
          data.setObjNum(rs.getLong(21));
          data.setBlockNum(rs.getLong(22));
          data.setQCSessId(rs.getLong(23));
          data.setQCInstId(rs.getLong(24));
        
          dataList.add(data);
        }
        else
        {
          continue;
        }
      }
      
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    
    // Order in descending order by sample time
   
    Collections.sort(dataList, AshRawDataComparator.getInstance());
           
    return dataList;
  }
    
  /**
   * Returns a new array copy of the list. It returns null for an index outside 0 to SLICE_COUNT-1
   * or for an unset list; the rollup's merging code counts null as empty.
   */
  public AshRawData[] getAshRawDataSlice(int arrIdx)
  {
    if( arrIdx < 0 || arrIdx >= SLICE_COUNT )
      return null;
    
    LinkedList slice = m_rawDataSlice[arrIdx];
    
    if( slice == null )
      return null;
    
    return ((AshRawData[]) slice.toArray(new AshRawData[slice.size()]));
  }
  
  /**
   * OMS-clock time of the last successful query; its gap to the next call sets the increment's
   * width.
   */
  protected Timestamp m_omsLastQueryTime = null;
  /**
   * End of the latest window on the database clock; the aging test measures sample times against
   * it.
   */
  protected Timestamp m_dbIntervalEnd = null;
  
  private static Category s_log = Category.getInstance("em.db.perf.wait");
  
  /**
   * 5 * 60 * 1000 = 300000 ms, used both for full fetches and for the aging test.
   */
  public static long WINDOW_WIDTH_MILLI = 5 * 60 * 1000;
  
  private boolean m_init = false;
  
  /**
   * Indices into m_rawDataSlice, passed by DbAshRollupMetric to getAshRawDataSlice.
   */
  public static final int INCR_SLICE = 0;
  public static final int MIDDLE_SLICE = 1;
  public static final int DECR_SLICE = 2;
  
  public static final int SLICE_COUNT = 3;
  
  // Raw ASH data slices, retrieved by DbAshRollupMetric
  
  private LinkedList[] m_rawDataSlice = new LinkedList[]{new LinkedList(),new LinkedList(),new LinkedList()};
  
  /**
   * Sorts newest-first by returning the second sample's time minus the first's: first at 1000 and
   * second at 2000 gives 1000, so the first sorts after the second. One shared instance is created
   * lazily.
   */
  private static class AshRawDataComparator implements Comparator
  {
    private static Comparator s_instance = null;
    
    static Comparator getInstance()
    {
      if(s_instance == null)
        s_instance = new AshRawDataComparator();
      
      return s_instance;
    }
    
    public int compare(Object firstObj,Object secondObj)
    {
      AshRawData first = (AshRawData) firstObj;
      AshRawData second = (AshRawData) secondObj;
            
      return (int) (second.getSampleTime() - first.getSampleTime());
    }
    
    public boolean equals(Object obj)
    {
      // Any two instances count as equal, since they hold no state.
      return obj instanceof AshRawDataComparator ? true : false;
    }
  }
  
}
