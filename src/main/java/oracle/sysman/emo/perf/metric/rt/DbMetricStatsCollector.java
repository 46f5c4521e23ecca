package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.eng.SubMetric;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Samples the system statistics view and keeps, for each statistic, the current and previous raw
 * values plus the delta, per-second rate and per-transaction value of the last sample. The
 * position of a value in the collected arrays is its row position in the statistics query, not its
 * index in statsNames.
 */
public class DbMetricStatsCollector extends SubMetric
{
  //-----------------------------------------------------------------------------------
  // DATA 
  //-----------------------------------------------------------------------------------

  // Needed for rate calculation (to get rate, divide by elapsed seconds)
  private long m_sampleTime = 0;

  // The actual number of statistics that are collected
  private int numStats = 0;

  /**
   * Never read or cleared in the shown code; the first collection is detected by m_sampleTime
   * being 0 instead.
   */
  private boolean m_firstTime = true;

  // The structures that hold the values of the collected statistics.
  // These should only be accessed through the get.* methods which pull
  // out only the statistics requested by the user
  private double[] currStatsValues = null;
  /**
   * Filled by getSample with the values that were current before the latest sample.
   */
  private double[] prevStatsValues = null;
  private float[]  rateStatsValues = null;
  private float[]  tranStatsValues = null;
  private float[]  deltaStatsValues = null;

  // The names and classes of all statistics in V$sysstat.
  public String[] dbStatNames = null;
  public String[] dbStatClasses = null;

  /**
   * Raw library cache pin and pin hit sums from the last sample, kept so the next sample can
   * compute deltas.
   */
  private float[] ratioPrevRawValues = null;
  /**
   * Pin and pin hit deltas between the last two samples; on the first sample they equal the raw
   * sums, since the previous values start at 0.
   */
  private float[] ratioCurDeltaValues = null;

  // The following is the list of names supported by this API
  protected static String[] statsNames = 
    {
      "logons cumulative",                      // 0
      "user commits",                           // 1
      "user rollbacks",                         // 2
      "user calls",                             
      "recursive calls",                        
      "recursive cpu usage",
      "session logical reads",                  // 6
      "CPU used by this session",               // 7
      "session uga memory",
      "session uga memory max",
      "session pga memory",
      "enqueue waits",
      "db block gets",
      "consistent gets",
      "physical reads",                         // 14
      "db block changes",                       // 15
      "consistent changes",                     
      "redo synch writes",
      "free buffer requested",
      "dirty buffers inspected",
      "free buffer inspected",
      "physical reads direct",                  // 21
      "physical writes direct",
      "physical writes",
      "summed dirty queue length",
      "DBWR make free requests",
      "DBWR free buffers found",                
      "DBWR lru scans",
      "DBWR summed scan depth",
      "DBWR buffers scanned",
      "DBWR checkpoints",
      "redo entries",                           // 31
      "redo size",                              // 32
      "redo buffer allocation retries",
      "redo writes",
      "redo blocks written",                    // 35
      "redo log space requests",
      "table scans (short tables)",
      "table scans (long tables)",
      "table scans (rowid ranges)",            
      "table scans (cache partitions)",         // 40
      "table scans (direct read)",
      "table scan rows gotten",                 // 42                      
      "table scan blocks gotten",               // 43
      "table fetch by rowid",                   // 44
      "table fetch continued row",              // 45
      "index fast full scans (full)",           // 46
      "parse time cpu",                         // 47
      "parse time elapsed",
      "parse count (total)",
      "parse count (hard)",                     // 50
      "execute count",                          // 51
      "bytes sent via SQL*Net to client",        
      "bytes received via SQL*Net from client",   
      "bytes sent via SQL*Net to dblink",         
      "bytes received via SQL*Net from dblink",   
      "sorts (memory)",                          // 56
      "sorts (disk)",
      "sorts (rows)",
      "session cursor cache hits",
      "session cursor cache count",
      "buffer is not pinned count",
      "logons current",
      "physical writes non checkpoint",
      "SQL*Net roundtrips to/from client",
      "SQL*Net roundtrips to/from dblink",
      "messages sent",
      "messages received",
      "opened cursors cumulative",
      "opened cursors current",
      "cursor authentications",
      "CPU used when call started",             
    };


  /**
   * For each entry of statsNames, the statistic number that the database reports for it, or -1
   * when the name is not found. Filled in the constructor.
   */
  private int[] statsNumbers = new int[statsNames.length];

  // Indices into statsNames, usable with the get*ByStatNum methods
  public static final int LOGONS_CUMULATIVE      = 0;
  /**
   * These constants must match the positions in statsNames, because lookups go through
   * statsNumbers[constant].
   */
  public static final int USER_COMMITS           = 1;
  public static final int USER_ROLLBACKS         = 2;
  public static final int USER_CALLS             = 3;
  public static final int RECURSIVE_CALLS        = 4;
  public static final int RECURSIVE_CPU_USAGE    = 5;
  public static final int SESSION_LOGICAL_READS  = 6;
  public static final int CPU_USED_BY_THIS_SESSION              = 7;
  public static final int SESSION_UGA_MEMORY     = 8;
  public static final int SESSION_UGA_MEMORY_MAX = 9;
  public static final int SESSION_PGA_MEMORY     = 10;
  public static final int ENQUEUE_WAITS          = 11;
  public static final int DB_BLOCK_GETS          = 12;
  public static final int CONSISTENT_GETS        = 13;
  public static final int PHYSICAL_READS         = 14;
  public static final int DB_BLOCK_CHANGES       = 15; 
  public static final int CONSISTENT_CHANGES     = 16;
  public static final int REDO_SYNCH_WRITES      = 17;
  public static final int FREE_BUFFER_REQUESTED  = 18;
  public static final int DIRTY_BUFFERS_INSPECTED = 19;
  public static final int FREE_BUFFER_INSPECTED  = 20;
  public static final int PHYSICAL_READS_DIRECT  = 21;
  public static final int PHYSICAL_WRITES_DIRECT = 22;
  public static final int PHYSICAL_WRITES        = 23;
  public static final int SUMMED_DIRTY_QUEUE_LENGTH = 24;
  public static final int DBWR_MAKE_FREE_REQUESTS    = 25;
  public static final int DBWR_FREE_BUFFERS_FOUND    = 26;
  public static final int DBWR_LRU_SCANS             = 27;
  public static final int DBWR_SUMMED_SCAN_DEPTH     = 28;
  public static final int DBWR_BUFFERS_SCANNED       = 29;
  public static final int DBWR_CHECKPOINTS           = 30;
  public static final int REDO_ENTRIES               = 31;
  public static final int REDO_SIZE                  = 32;
  public static final int REDO_BUFFER_ALLOCATION_RETRIES = 33;
  public static final int REDO_WRITES                = 34;
  public static final int REDO_BLOCKS_WRITTEN        = 35;
  public static final int REDO_LOG_SPACE_REQUESTS    = 36;
  public static final int TABLE_SCANS_SHORT_TABLES   = 37;
  public static final int TABLE_SCANS_LONG_TABLES    = 38;
  public static final int TABLE_SCANS_ROWID_RANGES   = 39;
  public static final int TABLE_SCANS_CACHE_PARTITIONS = 40;
  public static final int TABLE_SCANS_DIRECT_READ    = 41;
  public static final int TABLE_SCAN_ROWS_GOTTEN     = 42;
  public static final int TABLE_SCAN_BLOCKS_GOTTEN   = 43;
  public static final int TABLE_FETCH_BY_ROWID       = 44;
  public static final int TABLE_FETCH_CONTINUED_ROW  = 45;
  public static final int INDEX_FAST_FULL_SCANS_FULL = 46;
  public static final int PARSE_TIME_CPU             = 47;
  public static final int PARSE_TIME_ELAPSED         = 48;
  public static final int PARSE_COUNT_TOTAL          = 49;
  public static final int PARSE_COUNT_HARD           = 50;
  public static final int EXECUTE_COUNT              = 51;
  public static final int BYTES_SENT_VIA_SQLNET_TO_CLIENT = 52;
  public static final int BYTES_RECEIVED_VIA_SQLNET_FROM_CLIENT  = 53;
  public static final int BYTES_SENT_VIA_SQLNET_TO_DBLINK = 54;
  public static final int BYTES_RECEIVED_VIA_SQLNET_FROM_DBLINK  = 55;
  public static final int SORTS_MEMORY               = 56;
  public static final int SORTS_DISK                 = 57;
  public static final int SORTS_ROWS                 = 58;
  public static final int SESSION_CURSOR_CACHE_HITS  = 59;
  public static final int SESSION_CURSOR_CACHE_COUNT = 60;
  public static final int BUFFER_IS_NOT_PINNED_COUNT = 61;
  public static final int LOGONS_CURRENT             = 62;
  public static final int PHYSICAL_WRITES_NON_CHECKPOINT = 63;
  public static final int SQLNET_ROUNDTRIPS_TO_OR_FROM_CLIENT = 64;
  public static final int SQLNET_ROUNDTRIPS_TO_OR_FROM_DBLINK = 65;
  public static final int MESSAGES_SENT             = 66;
  public static final int MESSAGES_RECEIVED       = 67;
  public static final int OPENED_CURSORS_CUMULATIVE  = 68;
  public static final int OPENED_CURSORS_CURRENT  = 69;
  public static final int CURSOR_AUTHETICATIONS     = 70;
  public static final int CPU_USED_WHEN_CALL_STARTED   = 71;

  

  // Number of library cache values (pins, pin hits) kept for ratios
  private static final int SYSTATS_RATIOS_NUM_STATS  = 2;

  // Hash table mapping each stat name to its index in statsNames
  private static final Hashtable statsNameTable = new Hashtable(statsNames.length);

  // Fill up the hash table
  static
  {
    // Duplicate names would keep only the last index; the list has none.
    for( int i=0; i < statsNames.length; i++)
    {
      statsNameTable.put(statsNames[i], new Integer(i));
    }
  }

  /**
   * Never used in the shown code.
   */
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  //-----------------------------------------------------------------------------------
  // FUNCTIONS
  //-----------------------------------------------------------------------------------

  public DbMetricStatsCollector(MetricCollectorThread oct)
    throws Exception
  {
    // The connection used below comes from the collector thread set up by super.
    super(oct);
 
    // Both arrays start at 0, so the first library cache delta equals the raw value.
    ratioPrevRawValues   = new float[SYSTATS_RATIOS_NUM_STATS];
    ratioCurDeltaValues  = new float[SYSTATS_RATIOS_NUM_STATS]; 
    for (int i = 0;i < SYSTATS_RATIOS_NUM_STATS;i++)
    {
      ratioPrevRawValues[i]  = 0.0f;
      ratioCurDeltaValues[i] = 0.0f;
    }

    Connection conn        = null;
    PreparedStatement stmt = null;
    ResultSet rs           = null; 
    try 
    {
      conn = (Connection) (super.getCollectorThread().getConnection());
        
      stmt = conn.prepareStatement(DbMetricStatsSQLList.numStatsQuery);
        
      rs = stmt.executeQuery();
        
      // If the count query returns no row, numStats stays 0 and every per-statistic array is
      // empty.
      if (rs.next())
        numStats = rs.getInt(1);

      // Closing each statement and nulling it before reusing the variables keeps the finally block
      // from closing something twice.
      rs.close();
      stmt.close();
      rs = null;
      stmt = null;

      // All per-statistic arrays are sized from the same count, which takeSample relies on when it
      // copies numStats values.
      currStatsValues   = new double[numStats];
      prevStatsValues   = new double[numStats];
      deltaStatsValues  = new float[numStats];
      rateStatsValues   = new float[numStats];
      tranStatsValues   = new float[numStats];
        
      dbStatNames = new String[numStats];
      dbStatClasses = new String[numStats];
        
      stmt = conn.prepareStatement(DbMetricStatsSQLList.statsNamesQuery);
        
      // Fetching 100 rows per round trip keeps the name listing to a few round trips.
      stmt.setFetchSize(100);
        
      rs = stmt.executeQuery();
        
      // If the view returned more rows than the earlier count, the write at dbStatNames[j] would
      // run past the array.
      int j =0;
        
      while(rs.next())
      {
        dbStatNames[j] = rs.getString(1);
        dbStatClasses[j++] = rs.getString(2);
      }
        
      rs.close();
      stmt.close();
      rs = null;
      stmt = null;
      
      // Create a HashMap for holding <StatName, StatNumber> pairs
      //
      stmt = conn.prepareStatement(DbMetricStatsSQLList.statsNumQuery);
      stmt.setFetchSize(100);
      rs = stmt.executeQuery();
        
      // The statistic number is used as a position in the value arrays, so it must match the row
      // order of allStatsQuery for the lookups to find the right value.
      HashMap allStatsInfo = new HashMap(297);
      while (rs.next())
      {
        int index = 1;
        String statName = rs.getString(index++);
        int    statNum  = rs.getInt(index++);
        
        allStatsInfo.put(statName, new Integer(statNum));
      }
      
      // Now compile the statsNumbers table using this allStatsInfo table
      int statNumber = -1;
      Integer tmpStatNum;
      for (int i = 0; i < statsNames.length; i++)
      {
        // Reset for every name so a missing statistic gets -1 and not the previous name's number.
        statNumber = -1;
        
        // Look up the statistic number for the i-th statsNames' statistic
        //
        tmpStatNum = (Integer)(allStatsInfo.get(statsNames[i]));
        if (tmpStatNum != null)
          statNumber = tmpStatNum.intValue();
        
        // Set statsNumbers' statistic information for i-th statsNames' statistic
        //
        statsNumbers[i] = statNumber;
      }
      
      rs.close();
      stmt.close();
      rs = null;
      stmt = null;
      
      // Get an appropriate sample. The baseline sample is taken with m_sampleTime still at its
      // initial 0, so takeSample treats it as the first collection: the deltas, rates and
      // per-transaction values are -1 (not ready).
      getSample(conn);
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      // The connection, statement and result set are released on both success and failure.
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  /**
   * Called by the collection engine; it opens a connection for each sample and closes it
   * afterwards.
   */
  protected void getSample(Date sampleTime) throws Exception
  {
    Connection conn = null;
    try
    {
      conn = (Connection) (super.getCollectorThread().getConnection());
      getSample(conn);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
 
  private void getSample(Connection conn) throws Exception
  {
    // Rows hold delta, rate and per-transaction values; takeSample fills them and getSample copies
    // them out.
    float[][] fnoResults = new float[3][numStats];
    double[][] stats = new double[2][numStats];
    // The last current values become the previous values of this sample
    System.arraycopy(currStatsValues, 0, 
      stats[1], 0, numStats);
    
    // Collect a new sample, put it in the get* values
    m_sampleTime = takeSample(conn, stats, fnoResults);
    
    // Copy out the arrays using System.arraycopy
    System.arraycopy(stats[0], 0, currStatsValues, 0, numStats);
    // stats[1] was seeded with the old current values, so prevStatsValues gets the previous
    // sample.
    System.arraycopy(stats[1], 0, prevStatsValues, 0, numStats);
    System.arraycopy(fnoResults[0], 0, deltaStatsValues, 0, numStats);
    System.arraycopy(fnoResults[1], 0, rateStatsValues, 0, numStats);
    System.arraycopy(fnoResults[2], 0, tranStatsValues, 0, numStats);
    
    // Library cache pins and pin hits for the ratio values
    float[] sqlneti = new float[SYSTATS_RATIOS_NUM_STATS];
    float[] deltas  = new float[SYSTATS_RATIOS_NUM_STATS];        

    PreparedStatement          pstmt = null;  
    ResultSet                  rset  = null;
    try 
    {          
      pstmt = conn.prepareStatement(DbMetricStatsSQLList.library_cache_sql);  
      rset  = pstmt.executeQuery();
      // This aggregate query always returns one row, so the result of next() is not checked.
      rset.next();      
      sqlneti[0] = rset.getFloat(1);
      sqlneti[1] = rset.getFloat(2);
      // Derive the global variables.            
      for ( int i=0;i<SYSTATS_RATIOS_NUM_STATS;i++) {
        // The delta is not clamped at 0, unlike the statistic deltas in takeSample.
        ratioCurDeltaValues[i] = sqlneti[i]  - ratioPrevRawValues[i];
        ratioPrevRawValues[i]  = sqlneti[i];
      }      
    } catch(Exception sqle) {
      throw sqle;
    } finally {
      JDBCUtil.close(pstmt, rset); 
    }
  } // getSample()

  /**
   * Takes a sample of the database statistics. stats[0] receives the
   *   current values, stats[1] must hold the previous values.
   *   fnoResults receives the deltas (negative deltas become 0), the rates
   *   per second and the values per transaction; on the first collection
   *   all of them are -1.
   *
   * Returns the time of the sample in milliseconds.
   */
  private long takeSample( Connection        conn,
                           double[][]        stats, // IN/OUT:
                           float[][]         fnoResults )// OUT:
       throws Exception
  {
    // The time is taken before the query, so the rate interval runs from query start to query
    // start.
    long                    nowMsec     = System.currentTimeMillis();
    int                     j           = 0, pos = 0;
    double[]                ss          = new double[numStats];
    ResultSet               rset        = null;
    PreparedStatement       pstmt       = null;
    
    try 
    {
      // Prefetch all rows at once
      pstmt = conn.prepareStatement(DbMetricStatsSQLList.allStatsQuery);
      pstmt.setFetchSize(100);
      ((OraclePreparedStatement)pstmt).setRowPrefetch(numStats);
   
      j = 0;        
      rset = pstmt.executeQuery();      
      // Values are stored in row order, and the arrays' length is taken from the earlier count.
      while(rset.next())
        ss[j++] = rset.getDouble(1);        
      System.arraycopy(ss, 0,
                       stats[0], 0, numStats);
      
      // This is counted based on transactions (user commits + rollbacks).     
      float denominator = (float)(stats[0][statsNumbers[USER_COMMITS]] + 
                                  stats[0][statsNumbers[USER_ROLLBACKS]])-
                          (float)(stats[1][statsNumbers[USER_COMMITS]] + 
                                  stats[1][statsNumbers[USER_ROLLBACKS]]);
      // A zero or negative number of transactions becomes 1, so the per-transaction values are the
      // plain deltas and never divide by zero.
      if (denominator <= 0)
        denominator = 1;
      
      // These are the important counts
      for (pos = 0; pos < ss.length; pos++)
      {
        // m_sampleTime is 0 only before the first sample; after that every sample has a value.
        if (m_sampleTime != 0) // This will be 0 if it is the first collection
        {
          fnoResults[0][pos] = 
            (float)(stats[0][pos] - stats[1][pos]);
          // A counter that went down, for example after a reset, is reported as 0.
          if (fnoResults[0][pos] < 0) {
            fnoResults[0][pos] = 0f;
          }
          
          // For example, a delta of 500 over 2000 ms gives 500 / 2000 * 1000 = 250 per second.
          fnoResults[1][pos] = 
            fnoResults[0][pos] / (nowMsec - m_sampleTime) * 1000.0f;
          fnoResults[2][pos] = 
            fnoResults[0][pos] / denominator;
        }
        else // If it is the first collection, write -1 to indicate not ready
        {
          // -1 means no value is ready yet.
          fnoResults[0][pos] = -1;
          fnoResults[1][pos] = -1;
          fnoResults[2][pos] = -1;
        }
      }      
      
    } catch( SQLException sqle ){          
      throw sqle;      
    } finally {
      JDBCUtil.close(pstmt, rset); 
    }
    
    // Must do this at very end, so exception is thrown before
    return nowMsec;
  } 

  // accessor functions for getting client stats
  
  /** Returns a copy of all current values from the last sample */
  public double[] getCurrValues() 
  { 
    double[] returnArray = new double[numStats];

    // This is what all get*Values() methods do
    System.arraycopy(currStatsValues, 0, returnArray, 0, numStats);

    return returnArray;
  }
  
  /**
   * num is an index into statsNames, such as USER_COMMITS; 0 is returned when the database lacks
   * that statistic.
   */
  public double getCurrValueByStatNum( int num )
  {
    int index = statsNumbers[num];
    if (index < 0) return 0;
    return currStatsValues[statsNumbers[num]];
  }

  /**
   * An unknown name gives a null lookup result, and unboxing it throws a NullPointerException.
   */
  public double getCurrValueByName( String name )
  {
    return getCurrValueByStatNum(((Integer)getStatNameTable().get(name)).intValue());
  }
  
  /** Returns a copy of all delta values from the last sample */
  public float[] getDeltaValues() 
  { 
    float[] returnArray = new float[numStats];

    // This is what all get*Values() methods do
    System.arraycopy(deltaStatsValues, 0, returnArray, 0, numStats);

    return returnArray;
  }
  
  public float getDeltaValueByStatNum( int num )
   { 
    if (statsNumbers[num] < 0)
      return 0;
    else
      return deltaStatsValues[statsNumbers[num]];
  }

  public float getDeltaValueByName( String name )
   { 
     return getDeltaValueByStatNum(((Integer)getStatNameTable().get(name)).intValue());
  }

  /** Returns a copy of all per-second rates from the last sample */
  public float[] getRateValues() 
  { 
    float[] returnArray = new float[numStats];

    // This is what all get*Values() methods do
    System.arraycopy(rateStatsValues, 0, returnArray, 0, numStats);

    return returnArray;
  }
  public float[] getTranValues() 
  { 
    float[] returnArray = new float[numStats];

    // This is what all get*Values() methods do
    System.arraycopy(tranStatsValues, 0, returnArray, 0, numStats);

    return returnArray;
  }
  
  public float getRateValueByStatNum( int num )
   { 
    if (statsNumbers[num] < 0)
      return 0;
    else
      return rateStatsValues[statsNumbers[num]];
  }

  public float getRateValueByName( String name)
   { 
    return getRateValueByStatNum(((Integer)getStatNameTable().get(name)).intValue());
  }

  public float getTranValueByStatNum( int num )
   { 
    if (statsNumbers[num] < 0)
      return 0;
    else
      return tranStatsValues[statsNumbers[num]];
  }

  public float getTranValueByName( String name)
   { 
    return getTranValueByStatNum(((Integer)getStatNameTable().get(name)).intValue());
  }
    
  
	protected float[] getRatioPrevValues() { 
		float[] prevRetArray = new float[SYSTATS_RATIOS_NUM_STATS ];    	
		// This is what all get*Values() methods do
		System.arraycopy( ratioPrevRawValues, 0, prevRetArray, 0, SYSTATS_RATIOS_NUM_STATS);
		return prevRetArray;				
	}
	
	protected float[] getRatioDeltaValues() { 
		float[] deltaRetArray = new float[SYSTATS_RATIOS_NUM_STATS];    	
		// This is what all get*Values() methods do
		System.arraycopy( ratioCurDeltaValues, 0, deltaRetArray, 0, SYSTATS_RATIOS_NUM_STATS);
		return deltaRetArray;				
	}
	
  /** Returns the names of the statistics collected */
  public String[] getStatNames()
  { 
    String[] returnArray = new String[statsNames.length];
    System.arraycopy(statsNames, 0, returnArray, 0, statsNames.length);

    // This is what all get*Values() methods do
    return returnArray;
  }

  public String[] getAllStatNames()
  { 
    String[] returnArray = new String[dbStatNames.length];
    System.arraycopy(dbStatNames, 0, returnArray, 0, dbStatNames.length);

    // This is what all get*Values() methods do
    return returnArray;
  }

  /**
   * Returns the internal array itself, not a copy, so changes by callers affect this collector.
   */
  public String[] getAllStatClasses()
  { 
    String[] returnArray = dbStatClasses; // Now returnArray points reference to dbStatClasses array
    
    return returnArray;
  }
  
  /** Returns the statistic numbers for the statistics collected */
  public int[] getStatNumbers()
  { 
    int[] returnArray = new int[statsNumbers.length];
    System.arraycopy(statsNumbers, 0, returnArray, 0, statsNumbers.length);

    // This is what all get*Values() methods do
    return returnArray;
  }
  
  // Get the stats name table 
  public static Hashtable getStatNameTable()
  {
    return statsNameTable;
  }
  
}
