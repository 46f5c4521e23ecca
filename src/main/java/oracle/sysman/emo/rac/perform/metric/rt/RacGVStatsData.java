/*
 * Samples per-instance system statistic counters from gv$sysstat across a cluster database and
 * turns them into current, delta and per-second values. It also builds throughput and
 * cache-coherency MetricResults from precomputed metric queries. getSample drives takeSample,
 * which queries the version-specific name list, stores values by row position and records each
 * "name:instId" position in m_statsNameTable, so the by-name getters can look values up through
 * getIndex. The constructor's version flags pick the name list and the gc statistic names. In the
 * CCC methods, row reading sets m_interval, which mapInstCCCResult and mapDBCCCResult then use to
 * convert between per-second rates and counts, so rows must be read before mapping. The inherited
 * m_instsNameTable maps Integer instance ids to instance names and is refreshed by
 * populateInstTable.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Relies on the inherited m_instsNameTable and m_totalInsts for the instance set, and keeps the
 * sampled arrays between calls so that each sample can be compared with the previous one.
 */
public class RacGVStatsData extends RacSubMetric
{
  /**
   * These strings are sent as literal IN-list entries in the sampling query and also form the
   * first part of the m_statsNameTable keys, so each must match a gv$sysstat name exactly.
   */
  public static final String DBWR_CROSS_INSTANCE_WRITES = "DBWR cross instance writes";
  public static final String SESSION_LOGICAL_READS = "session logical reads";
  public static final String PHYSICAL_WRITES = "physical writes";
  public static final String GLOBAL_CACHE_GETS = "global cache gets";
  public static final String GLOBAL_CACHE_GET_TIME = "global cache get time";
  public static final String GLOBAL_CACHE_CONVERT_TIME = "global cache convert time";
  public static final String GLOBAL_CACHE_CONVERTS = "global cache converts";

  public static final String CONSISTENT_GETS = "consistent gets";
  public static final String DB_BLOCK_GETS = "db block gets";
  public static final String PHYSICAL_READS = "physical reads";

  public static final String PHYSICAL_READS_DIRECT = "physical reads direct";

  /**
   * The "global cache" receive names are requested by statsNames_9 and statsNames_10; the "gc"
   * forms below are requested only by statsNames_10g.
   */
  public static final String GLOBAL_CACHE_CR_BLOCKS_RECEIVED = "global cache cr blocks received";
  public static final String GLOBAL_CACHE_CR_BLOCK_RECEIVE_TIME = "global cache cr block receive time";
  public static final String GLOBAL_CACHE_CURRENT_BLOCKS_RECEIVED = "global cache current blocks received";
  public static final String GLOBAL_CACHE_CURRENT_BLOCK_RECEIVE_TIME = "global cache current block receive time";
  
  public static final String GC_CR_BLOCKS_RECEIVED = "gc cr blocks received";
  public static final String GC_CR_BLOCK_RECEIVE_TIME = "gc cr block receive time";
  public static final String GC_CURRENT_BLOCKS_RECEIVED = "gc current blocks received";
  public static final String GC_CURRENT_BLOCK_RECEIVE_TIME = "gc current block receive time";
  
  //Throughput statistics names.
  public static final String USER_COMMITS = "user commits";
  public static final String USER_ROLLBACKS = "user rollbacks";
  public static final String PHYSICAL_WRITES_DIRECT = "physical writes direct";
  public static final String CONSISTENT_CHANGES = "consistent changes";
  public static final String DB_BLOCK_CHANGES = "db block changes";
  public static final String PARSE_COUNT_HARD = "parse count (hard)";
  public static final String PARSE_COUNT_TOTAL = "parse count (total)";
  public static final String USER_CALLS = "user calls";
  public static final String LOGONS_CUMULATIVE = "logons cumulative";
  public static final String EXECUTE_COUNT = "execute count";
  public static final String REDO_SIZE = "redo size";

  /**
   * Returns the "gc" form only when m_is10g is set. A 10g beta connection has m_is10g false and
   * samples statsNames_10, which holds the "global cache" forms, so the returned name always
   * matches what was queried.
   */
  protected String getGCCRBlocks()
  { 
    return (m_is10g ? GC_CR_BLOCKS_RECEIVED : GLOBAL_CACHE_CR_BLOCKS_RECEIVED);
  }

  protected String getGCCurBlocks()
  {
    return (m_is10g ? GC_CURRENT_BLOCKS_RECEIVED : GLOBAL_CACHE_CURRENT_BLOCKS_RECEIVED); 
  }

  protected String getGCCRTime()
  {
    return (m_is10g ? GC_CR_BLOCK_RECEIVE_TIME : GLOBAL_CACHE_CR_BLOCK_RECEIVE_TIME);
  }

  protected String getGCCurTime()
  {
    return (m_is10g ? GC_CURRENT_BLOCK_RECEIVE_TIME : GLOBAL_CACHE_CURRENT_BLOCK_RECEIVE_TIME);
  }

  /**
   * Holds 25 names: the 17 shared counters plus 8 global cache names. Its length also sizes the
   * arrays in the constructor because it is the longest of the three lists.
   */
  public static String[] statsNames_9 = {
                                        PHYSICAL_WRITES,
                                        CONSISTENT_GETS,
                                        DB_BLOCK_GETS,
                                        PHYSICAL_READS,
                                        PHYSICAL_READS_DIRECT,
                                        USER_COMMITS,
                                        USER_ROLLBACKS,
                                        SESSION_LOGICAL_READS,
                                        PHYSICAL_WRITES_DIRECT,
                                        CONSISTENT_CHANGES,
                                        DB_BLOCK_CHANGES,
                                        PARSE_COUNT_HARD,
                                        PARSE_COUNT_TOTAL,
                                        USER_CALLS,
                                        LOGONS_CUMULATIVE,
                                        EXECUTE_COUNT,
                                        REDO_SIZE,

                                        GLOBAL_CACHE_CR_BLOCK_RECEIVE_TIME,
                                        GLOBAL_CACHE_CR_BLOCKS_RECEIVED,
                                        GLOBAL_CACHE_CURRENT_BLOCK_RECEIVE_TIME,
                                        GLOBAL_CACHE_CURRENT_BLOCKS_RECEIVED,
                                        GLOBAL_CACHE_GETS,
                                        GLOBAL_CACHE_GET_TIME,
                                        GLOBAL_CACHE_CONVERT_TIME,
                                        GLOBAL_CACHE_CONVERTS
  };

  /**
   * Holds the 17 shared counters plus the four "global cache" receive names, 21 in all. The
   * trailing comma in the initializer is legal Java and adds no element.
   */
  public static String[] statsNames_10 = {
                                       PHYSICAL_WRITES,
                                       CONSISTENT_GETS,
                                       DB_BLOCK_GETS,
                                       PHYSICAL_READS,
                                       PHYSICAL_READS_DIRECT,
                                       USER_COMMITS,
                                       USER_ROLLBACKS,
                                       SESSION_LOGICAL_READS,
                                       PHYSICAL_WRITES_DIRECT,
                                       CONSISTENT_CHANGES,
                                       DB_BLOCK_CHANGES,
                                       PARSE_COUNT_HARD,
                                       PARSE_COUNT_TOTAL,
                                       USER_CALLS,
                                       LOGONS_CUMULATIVE,
                                       EXECUTE_COUNT,
                                       REDO_SIZE,

                                       GLOBAL_CACHE_CR_BLOCK_RECEIVE_TIME,
                                       GLOBAL_CACHE_CR_BLOCKS_RECEIVED,
                                       GLOBAL_CACHE_CURRENT_BLOCK_RECEIVE_TIME,
                                       GLOBAL_CACHE_CURRENT_BLOCKS_RECEIVED,
  };

  /**
   * Holds the 17 shared counters plus the four "gc" receive names, 21 in all. It is used when
   * m_is10g is set.
   */
  public static String[] statsNames_10g = {
                                       PHYSICAL_WRITES,
                                       CONSISTENT_GETS,
                                       DB_BLOCK_GETS,
                                       PHYSICAL_READS,
                                       PHYSICAL_READS_DIRECT,
                                       USER_COMMITS,
                                       USER_ROLLBACKS,
                                       SESSION_LOGICAL_READS,
                                       PHYSICAL_WRITES_DIRECT,
                                       CONSISTENT_CHANGES,
                                       DB_BLOCK_CHANGES,
                                       PARSE_COUNT_HARD,
                                       PARSE_COUNT_TOTAL,
                                       USER_CALLS,
                                       LOGONS_CUMULATIVE,
                                       EXECUTE_COUNT,
                                       REDO_SIZE,

                                       GC_CR_BLOCK_RECEIVE_TIME, 
                                       GC_CR_BLOCKS_RECEIVED,
                                       GC_CURRENT_BLOCK_RECEIVE_TIME,
                                       GC_CURRENT_BLOCKS_RECEIVED
  };
  
  //Value row column names
  public static final String INSTNAME = "instName";
  /**
   * Column names set on per-instance rows by mapInstCCCResult when getV2CCC is called with a
   * non-null nameType.
   */
  public static final String LOGICALREADS = "logicalReads";
  public static final String PHYSICALREADS = "physicalReads";     
  public static final String TOTALTRANSFER = "totalTransfer"; 
  public static final String CURREQUESTTIME = "curRequestTime";
  public static final String CURREQUESTS = "curRequests";
  public static final String CRREQUESTTIME = "crRequestTime";
  public static final String CRREQUESTS = "crRequests";
  public static final String SERVETIME = "serveTime";
  public static final String CURSERVES = "curServes";  
  public static final String AVGCONVERTTIME = "avgConvertTime";
  public static final String AVGGETTIME = "avgGetTime";
  public static final String CONVERTS = "converts";
  public static final String GETS = "gets";     
  
  //Cache Coherency Statistics
  public static final String CONVERTSRATIO = "Global Cache Converts %";
  public static final String GETSRATIO = "Global Cache Gets %";
  public static final String CURREQUESTSRATIO = "Global Cache Current Blocks Received%";
  public static final String CRREQUESTSRATIO = "Global Cache CR Blocks Received %";
  
  /**
   * Matched as a substring of the metric name, so that a value goes to the statPerTran column
   * instead of statPerSec.
   */
  public static final String PER_TXN = "Per Txn";
  
  /**
   * nameType values accepted by getV2CCC. Each one selects which columns mapInstCCCResult fills on
   * the per-instance row.
   */
  public static final String GC_TOTAL_TRANSFER = "GC_TOTAL_TRANSFER";
  public static final String GC_TRANSFER_TIME = "GC_TRANSFER_TIME";
  public static final String GC_TRANSFER_RATE = "GC_TRANSFER_RATE";

  /**
   * Holds the millisecond time returned by the last takeSample, which is the start of the elapsed
   * interval used for the next rate. It is still 0 before the first sample, but rates are not
   * computed then because m_isFirstTime is set.
   */
  private long    m_sampleTime = 0L;
  /**
   * These arrays are indexed by result-row position, and rows come ordered by name and then
   * inst_id. The values at one index belong to the statistic and instance recorded for that index
   * in m_statsNameTable.
   */
  private double[] m_currStatsValues = null;
  private double[] m_prevStatsValues = null;
  private float[] m_deltaStatsValues = null;
  private float[] m_rateStatsValues = null;
  private float[] m_tranStatsValues = null;

  /**
   * This is only the prefix. takeSample appends the quoted names, the closing parenthesis and
   * "order by name, inst_id". That ordering keeps the rows for one statistic next to each other,
   * which the logons index logic depends on.
   */
  private static String allStatsQuery = "select inst_id, name, value from gv$sysstat where name in (";

  private int   m_size = 0;
  /**
   * Set to true when no baseline is available: before the first sample, after the arrays grow, or
   * after a non-logons counter goes down. While it is true, the next sample yields all-zero deltas
   * and rates and then clears it.
   */
  private boolean m_isFirstTime = true;
  /**
   * Maps "statName:instId" to an Integer position in the value arrays. It is rebuilt on every
   * takeSample, so lookups always reflect the latest row layout.
   */
  private Hashtable m_statsNameTable;
  private static Category s_log = Category.getInstance("db.rac");
    /**
     * Remember the index on the stats information array which is
     * used to get "logon cumulative" value.
     * It records the index of the last row returned for that statistic.
     */
    private int   m_logonIndex = -1;
    /**
     * Holds the intsize_csec value of the last non-average CCC row read, and -1 until one is read.
     * The CCC mappers skip the rate conversion while it is -1 or 0.
     */
    private float m_interval = -1;

  public static final int INST_IND = 1;
  public static final int TIME_IND = 2;
  public static final int NAME_IND = 3;
  public static final int VALUE_IND = 4;

  /**
   * When the connection is non-null, exactly one of these flags is set. If the connection is null,
   * all three stay false and takeSample uses statsNames_9.
   */
  public boolean m_is9i = false;
  public boolean m_is10gbeta = false;
  public boolean m_is10g = false;
  

  public RacGVStatsData(MetricCollectorThread mct) throws Exception
  {
    super(mct);
    
    // Sizes the arrays for the longest name list times the instance count. For example, 2
    // instances give 25 × 2 = 50 entries. If the query later returns more rows than this,
    // takeSample grows the arrays.
    m_size = (statsNames_9.length * m_totalInsts);
    if (m_size < 0) m_size = 0;
    
    allocStatsArrays();

    EMConnection conn = (EMConnection) mct.getConnection();
    if (conn != null)
    {
      if (conn.isVersionEqualOrHigher("10.1.0.2")) 
        m_is10g = true;
      else if ((conn.isVersionEqualOrHigher("10.1.0.0")))
        m_is10gbeta = true;
      else 
        m_is9i = true;
    }
  }

  /**
   * (Re)allocates the stored value arrays at m_size entries, all zero.
   */
  private void allocStatsArrays()
  {
    // Replacing the arrays discards all stored values, so any caller must also reset the delta
    // baseline, as takeSample does by setting m_isFirstTime.
    m_currStatsValues = new double[m_size];
    m_prevStatsValues = new double[m_size];
    m_deltaStatsValues = new float[m_size];
    m_rateStatsValues = new float[m_size];
    m_tranStatsValues = new float[m_size];
  }

  /**
   * Wraps takeSample in scratch arrays, so the member arrays change only after a sample completes.
   * If takeSample throws, the stored values stay as they were.
   */
  protected void getSample(Connection conn) throws Exception
  { 
    float[][] deltaRate = new float[3][m_size];
    double[][] stats = new double[2][m_size];
    
    // stats[1] is seeded with the last current values, and takeSample subtracts them from the new
    // readings. If takeSample grows the arrays, it replaces stats[k] and deltaRate[k] inside these
    // outer arrays, so the copies below see the larger arrays.
    System.arraycopy(m_currStatsValues, 0, stats[1], 0, m_size);

    m_sampleTime = takeSample(conn, stats, deltaRate);
    
    // The old current values come back in stats[1] and become the previous values. m_size may have
    // grown during takeSample, and allocStatsArrays has then already enlarged the member arrays.
    System.arraycopy(stats[0], 0, m_currStatsValues, 0, m_size);
    System.arraycopy(stats[1], 0, m_prevStatsValues, 0, m_size);
    System.arraycopy(deltaRate[0], 0, m_deltaStatsValues, 0, m_size);
    System.arraycopy(deltaRate[1], 0, m_rateStatsValues, 0, m_size);
    System.arraycopy(deltaRate[2], 0, m_tranStatsValues, 0, m_size);

  }
  /**
   * Takes one sample of gv$sysstat information, and calculate delta
   * and rate information based on the sample. This method also popuate
   * information for <code>m_statsNameTable</code> which records statistic <---->
   * index relationship for <code>m_currStatsValues</code> array.
   *
   * @param cntxt the default database connection for sampling query.
   * @param stats  an array of 2 elements, each with m_size length.
   *         stats[0] will be filled with current statistics value in DB.
   *         stats[1] is used as input, which should be the statistics
   *         value on the last sampled information. And our logic is to
   *         fill deltaRate[0] = stats[0] - stats[1].
   * @param deltaRate fill deltaRate[0] with the delta of the 2 sampling
   *        information, with deltaRate[1] for rate information, and the
   *        deltaRate[2] for throughtput information.
   *
   */

  private long takeSample(Connection cntxt, double[][] stats,
          float[][] deltaRate) throws Exception
  {
    // Time is captured before the query runs. The elapsed time since m_sampleTime becomes the rate
    // denominator, and this value is returned to become the next m_sampleTime.
    long time = System.currentTimeMillis();

    // The instance table is refreshed only when it is missing or its size differs from
    // m_totalInsts. This avoids an extra query on each sample while the instance set is stable.
    if (m_instsNameTable == null || m_instsNameTable.size() != m_totalInsts)
    {
      populateInstTable(cntxt);
    }

    Vector values = new Vector();
    
    ResultSet rs = null;
    PreparedStatement ps = null;

  // Holds one entry per kept row, so a name appears once for each instance that reported it.
  Vector statNameValue = new Vector();
  // Collects distinct instance ids from all rows, including instances skipped below. Its size is
  // passed to setUpInstsNum in the finally block.
  ArrayList instId = new ArrayList();
  
    try
    {
      m_statsNameTable = new Hashtable(m_size);
      int i=0;

      StringBuffer allStatsStrBuffer = new StringBuffer(allStatsQuery);
      if(m_is10gbeta)
      {
        // The loop appends every name except the last with a trailing comma. The single append
        // after it runs once with i equal to length minus 1 and closes the IN list. For 10g, this
        // means 20 entries with commas plus one closing entry.
        for (i=0; i<statsNames_10.length-1; i++)
          allStatsStrBuffer.append ("'" + statsNames_10[i] +"',");
          allStatsStrBuffer.append ("'" + statsNames_10[i]+"') order by name, inst_id");
      }
      else if(m_is10g)
      {
        for (i=0; i<statsNames_10g.length-1; i++)
          allStatsStrBuffer.append ("'" + statsNames_10g[i] +"',");
        allStatsStrBuffer.append ("'" + statsNames_10g[i]+"') order by name, inst_id");        
      }
      else
      {
        for (i=0; i<statsNames_9.length-1; i++)
          allStatsStrBuffer.append ("'" + statsNames_9[i] +"',");
          allStatsStrBuffer.append ("'" + statsNames_9[i]+"') order by name, inst_id");        
      }
      ps = cntxt.prepareStatement(allStatsStrBuffer.toString());
                                  
      // i is reused as the array position assigned to each kept row.
      i=0;
      Integer tempInstId = null;
            
      rs = ps.executeQuery();
      while (rs.next())
      {
        tempInstId  = new Integer(rs.getInt(1));
        if(!instId.contains(tempInstId))
          instId.add(tempInstId);

        //Some stats(logon cumulative...) may be not active on some of the v$instance, skip these for now
        if(!m_instsNameTable.containsKey(tempInstId)) continue;

        if (rs.getString(2).equals(LOGONS_CUMULATIVE))
        {
          // Because rows are ordered by name and then instance, this ends up at the last logons
          // row. The logons rows for k instances then occupy positions m_logonIndex-k+1 to
          // m_logonIndex.
          m_logonIndex = i;
        }
        statNameValue.addElement(rs.getString(2));

        // The key format must match the one built in getIndex, or lookups return -1 and the
        // getters report 0.
        m_statsNameTable.put(rs.getString(2) + ":" + tempInstId, new
                Integer(i));

        values.addElement(new Double(rs.getDouble(3)));
        i++;
      }

      // The size counts rows, not distinct names, so with several instances it differs from the
      // list length and the planned/actual line is logged. The loop then reports only the names
      // that produced no row at all.
      if(m_is10gbeta)
      {
        if(statNameValue.size() != statsNames_10.length)
        {
          s_log.info("## planned stats number is:" + m_size + ", actual stats number is:" + i);
          
          for(int j=0;j<statsNames_10.length;j++)
          {
            if(!statNameValue.contains(statsNames_10[j]))
               s_log.info("## invalid stats name is:" + statsNames_10[j]);
          }
        }
      }
      // This is a separate if statement, so for a 10g beta connection the else branch below also
      // runs and checks the rows against statsNames_9.
      if(m_is10g)
      {
        if(statNameValue.size() != statsNames_10g.length)
        {
          s_log.info("## planned stats number is:" + m_size + ", actual stats number is:" + i);
          
          for(int j=0;j<statsNames_10g.length;j++)
          {
            if(!statNameValue.contains(statsNames_10g[j]))
               s_log.info("## invalid stats name is:" + statsNames_10g[j]);
          }
        }
      }
      else
      {
        if(statNameValue.size() != statsNames_9.length)
        {
          s_log.info("## planned stats number is:" + m_size + ", actual stats number is:" + i);
          
          for(int j=0;j<statsNames_9.length;j++)
          {
             if(!statNameValue.contains(statsNames_9[j]))
                s_log.info("## invalid stats name is:" + statsNames_9[j]);
          }        
        }
      }

      //consolidate results

      // More instances than the arrays were sized for: grow them and restart the delta baseline,
      // since row positions shift when instances are added.
      if (values.size() > m_size)
      {
        int oldSize = m_size;
        m_size = values.size();
        for (int k = 0; k < stats.length; k++)
        {
          double[] grown = new double[m_size];
          System.arraycopy(stats[k], 0, grown, 0, oldSize);
          stats[k] = grown;
        }
        for (int k = 0; k < deltaRate.length; k++)
          deltaRate[k] = new float[m_size];
        allocStatsArrays();
        m_isFirstTime = true;
      }

      for (int j = 0; j < values.size(); j++)
      {
        stats[0][j] =  ((Double) values.elementAt(j)).doubleValue();
        
      }

      s_log.info("## Active instance number:" + m_instsNameTable.size() + " stats array size:" + m_size); 

      // Deltas are computed only against a real baseline. Positions whose meaning changed are
      // avoided because a layout change either grows the arrays and sets m_isFirstTime, or only
      // shifts positions inside the same size.
      if(!m_isFirstTime)
      {
        for(int n=0; n<m_size;n++)
        {
          deltaRate[0][n] = (float)(stats[0][n] - stats[1][n]);

          // For the logons block, a delta that is negative or above 1.8e19 is zeroed. For example,
          // with 2 instances and m_logonIndex 9, positions 8 and 9 are covered. The block width
          // comes from the current instance table size.
          if(((n <= m_logonIndex) && (n > m_logonIndex - m_instsNameTable.size())) &&
            ((deltaRate[0][n] > 18000000000000000000.0f) || (deltaRate[0][n] < 0)))
          {

            deltaRate[0][n] = 0;
            deltaRate[1][n] = 0;
            deltaRate[2][n] = 0;
          }
          // A counter that went down gets zero delta and zero rate. Outside the logons block, this
          // also sets m_isFirstTime, so the next sample reports zeros and treats the current
          // readings as the new baseline.
          if (deltaRate[0][n] < 0)
          {

            s_log.info("## Delat Value goes to negative, index is:" + n +
               " logon index is:" + m_logonIndex + " value is:" + deltaRate[0][n]);

            deltaRate[0][n] = 0;
            deltaRate[1][n] = 0;
            deltaRate[2][n] = 0;

            if((n <= m_logonIndex) && (n > m_logonIndex - m_instsNameTable.size()))
              { }
            else
              m_isFirstTime = true;
          }

          // Divides by elapsed milliseconds and scales to a per-second value. For example, a delta
          // of 500 over 5000 ms gives 500 / 5000 × 1000 = 100 per second. A delta zeroed above
          // still yields 0 here.
          deltaRate[1][n] = deltaRate[0][n]
                                             / (time - m_sampleTime) * 1000;

          deltaRate[2][n] = deltaRate[2][n];
        }
      }
      else
      {
        // First sample: every delta and rate is zero. The flag is cleared inside the loop, so with
        // m_size 0 it stays true.
        for(int n=0; n<m_size; n++)
        {
          deltaRate[0][n] = 0;
          deltaRate[1][n] = 0;
          deltaRate[2][n] = 0;
          
          m_isFirstTime = false;
        }
      }
    } catch (SQLException sqle)
    {
      // The SQL error is logged with its stack trace and rethrown. The finally block still closes
      // the statement and reports the instance count seen so far.
      RacTargetUtil.logStackTrace(s_log, "Exception in RacGVStatsData.takeSample: " + sqle.toString(), sqle);
      throw sqle;
    } finally
    {
      JDBCUtil.close(ps, rs);
      setUpInstsNum(instId.size());
    }

    return time;
  }

  /**
   * Returns a copy, so callers cannot alter the stored sample. The same holds for the delta and
   * rate array getters below.
   */
  public double[] getCurrValues()
  {
    double[] retVal = new double[m_size];
    System.arraycopy(m_currStatsValues, 0, retVal, 0, m_size); 

    return retVal;
  }

  /**
   * Method to get statistics value with certain names from the current
   * statistics information. As some statistics has related instance by
   * maintains instances information too. This method will get all calues
   * of the given statistics name from all instances for the cluster database.
   * If some of the members are no longer active
   * for the cluster database. Values from that crashed instance will not
   * be counted in.
   *
   * @param name Statistic name to find the value.
   * @return statistics value for the given name. If the given name is not
   *         available to be found, return 0.
   */
  public double getCurrValueByName(String name)
  {
    double val = 0;
    // Sums over every instance in the current table. Instances with no recorded index for this
    // name add 0 through getIndex returning -1.
    Enumeration enm = m_instsNameTable.keys();
    while(enm.hasMoreElements())
    {
      val += getCurrInstValueByName(name, ((Integer)enm.nextElement()).intValue());
    }

    return val;
  }
    /**
     * Returns 0 when the name was not sampled for this instance or when no sample has been taken
     * yet.
     */
    public double getCurrInstValueByName(String name, int instId)
    {
        double val = 0;
        int index = getIndex(name,instId);
        if(index!=-1)
            val =  m_currStatsValues[index];

        return val;
    }

  public double[] getDeltaValues()
  {
    double[] retVal = new double[m_size];

    System.arraycopy(m_deltaStatsValues, 0, retVal, 0, m_size);

    return retVal;
  }

  /**
   * Sums the per-instance deltas in the same way as getCurrValueByName.
   */
  public double getDeltaValueByName(String name)
  {
    double val = 0;
    Enumeration enm = m_instsNameTable.keys();
    while(enm.hasMoreElements())
    {
      val += getDeltaInstValueByName(name, ((Integer)enm.nextElement()).intValue());
    }

    return val;
  }

  /**
   * Same lookup as getCurrInstValueByName, but reads the delta array.
   */
  public double getDeltaInstValueByName(String name, int instId)
  {
    double val = 0;
    int index = getIndex(name,instId);

    if(index!=-1)
      val =  m_deltaStatsValues[index];
    return val;
  }

  public double[] getRateValues()
  {
    double[] retVal = new double[m_size];
    System.arraycopy(m_rateStatsValues, 0, retVal, 0, m_size);
    
    return retVal;
  }

  /**
   * Sums the per-instance per-second rates over the current instance table.
   */
  public double getRateValueByName(String name)
  {
    double val = 0;
    Enumeration enm = m_instsNameTable.keys();
    while(enm.hasMoreElements())
    {
      val += getRateInstValueByName(name, ((Integer)enm.nextElement()).intValue());
    }

    return val;
  }
  /**
   * Same lookup as getCurrInstValueByName, but reads the rate array.
   */
  public double getRateInstValueByName(String name, int instId)
  {
    double val = 0;
    int index = getIndex(name,instId);

    if(index!=-1)
      val =  m_rateStatsValues[index];

    return val;
  }

  /**
   * Divides the cluster-wide delta of name by the cluster-wide commits plus rollbacks delta. For
   * example, a redo size delta of 10000 with 40 commits and 10 rollbacks gives 10000 / 50 = 200
   * per transaction. It returns 0 when no transactions occurred.
   */
  public double getTranValueByName(String name)
  {
    double totalTrans = (getDeltaValueByName(USER_COMMITS) +
                                 getDeltaValueByName(USER_ROLLBACKS));
    double tranValue = 0;

    tranValue = totalTrans > 0 ?
       getDeltaValueByName(name) / totalTrans : 0;

    return tranValue;
  }

  /**
   * Same per-transaction ratio as getTranValueByName, but restricted to one instance's delta
   * values.
   */
  public double getTranInstValueByName(String name, int instId)
  {
	double deltaValue = getDeltaInstValueByName(name,instId);
    double totalTrans = getDeltaInstValueByName(USER_COMMITS,instId) +
                 		getDeltaInstValueByName(USER_ROLLBACKS,instId);
    double tranValue = 0;

    tranValue = totalTrans > 0 ?
       deltaValue / totalTrans : 0;

    return tranValue;
  }
  
  /**
   * Cluster-wide transaction count for the last interval, taken from the commit and rollback
   * deltas.
   */
  public double getTotalTrans()
  {
    double totalTrans = getDeltaValueByName(USER_COMMITS) +
                        getDeltaValueByName(USER_ROLLBACKS);
    
    return totalTrans;
  }

  /**
   * Per-instance transaction count for the last interval. It is 0 if the instance had no index
   * recorded for either statistic.
   */
  public double getTotalTrans(int instId)
  {
    double totalTrans = getDeltaInstValueByName(USER_COMMITS,instId) +
                        getDeltaInstValueByName(USER_ROLLBACKS,instId);

    return totalTrans;
  }

  /**
   * Returns the inherited table object itself, so changes made by a caller affect this sampler.
   */
  public Hashtable getInstsNameTable()
  {
	  return m_instsNameTable; 
  }
  /**
   * Check the running status of this object. It will be changed as
   * long as sampling information changed.
   *
   * @return the running status.
   */
  public boolean isFirstTime()
  {
    return m_isFirstTime;    
  }

  ////////////////////////////////////////////////////////////////////////////
  // Following methods are used to compute metric data for various metric.

  public void getV2ThroughPut(MetricCollectorThread mct, Date currTime, MetricResult metricResult) throws Exception
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    EMConnection cntxt = null;
    
    ArrayList instIdArray = new ArrayList();

    try
    {
      cntxt = (EMConnection)mct.getConnection();
      // With no connection, the method returns before writing anything. instIdArray is empty, so
      // no data object is attached in the finally block.
      if(cntxt==null) return;

      // Work is done only when isFeatureEnabled(0) returns true; otherwise metricResult stays
      // empty.
      if (cntxt.isFeatureEnabled (0))
      {
        int blockSize = cntxt.getDBBlockSize();
        populateInstTable(cntxt);
        ps = cntxt.prepareStatement(RacSQLList.getThroughputMetrics);

        rs = ps.executeQuery();
        Integer tempId = null;
        Hashtable  throughputStats = new Hashtable ();

        while(rs.next())
        {
          String metric_name = rs.getString(3);
          tempId = new Integer(rs.getInt(1));
          // The name is null when the id is not in the freshly populated table, and the null name
          // is then used in the key.
          String instName = (String)m_instsNameTable.get(tempId);
          if(!instIdArray.contains(instName))//collect related instance number so that we can add or remove any related instance on UI.
            instIdArray.add(instName);
          
          float vValue = rs.getFloat(4);
          // The value is keyed by the raw metric name plus instance, so the loop below can look it
          // up for each name and instance pair.
          throughputStats.put(concateInst(metric_name,instName),new Float(vValue));
        }
        metricResult.setComputeTime(currTime.getTime());

        // Iterates every expected metric name for every instance in the table. Pairs with no row
        // contribute 0.
        for (int k=0; k < RacSQLList.DBMETRIC_NAMES.length; k++)
        {
          String metricName = RacSQLList.DBMETRIC_NAMES[k];
          float vTotal = 0;
          
          Enumeration instNameEnum = (m_instsNameTable.elements());
          while(instNameEnum.hasMoreElements())
          {
            String instName = (String)instNameEnum.nextElement();
            Float value = ((Float)throughputStats.get(concateInst(metricName,instName)));
            float vValue = (float)0;
            if (value != null)
            {
              vValue = value.floatValue();
            }

            // Values above one million are logged and treated as 0, both in the instance row and
            // in the total.
            if(vValue > 1E06)
            {
              s_log.info( "## VERY LARGE VALUE for " + metricName  +
                 " on instance " + instName +
                 " value is:"+ vValue);

              vValue = 0;
            }
            // Physical read values are multiplied by the block size. For example, 50 per second
            // with a block size of 8192 gives 409600.
            if (metricName.indexOf("Physical Reads") != -1)
            {
              vValue *= (float)blockSize;
            }

            // mapThroughputNames gives the per-second and per-transaction variants of a statistic
            // the same row name. A row is added only when hasAdded returns null, so a later
            // variant fills the other column of the same row.
            String instNameStatName = concateInst(mapThroughputNames(metricName), instName);
            ValueRow aVal = null;
            if ((aVal = hasAdded (metricResult,instNameStatName,"statName")) == null) 
            {
               int valueCount = metricResult.getTypeHdr().getColTypes().size();
               aVal = metricResult.addValueRow(valueCount);
               aVal.setValue("statName", instNameStatName);
            }
            if (metricName.indexOf(PER_TXN) != -1)
            {
               aVal.setValue("statPerTran", vValue);
            }
            else
            {
               aVal.setValue("statPerSec", vValue);
            }

            // Summed across instances for the cluster row, which uses the mapped name without an
            // instance part.
            vTotal += vValue;
          }

          String sumStatName = (mapThroughputNames(metricName));
          ValueRow aVal = null;
          if ((aVal = hasAdded (metricResult,sumStatName,"statName")) == null) 
          {
             int valueCount = metricResult.getTypeHdr().getColTypes().size();
             aVal = metricResult.addValueRow(valueCount);
             aVal.setValue("statName", sumStatName);
          }
          if (metricName.indexOf(PER_TXN) != -1)
          {
             aVal.setValue("statPerTran", vTotal);
          }
          else
          {
             aVal.setValue("statPerSec", vTotal);
          }
        }
      }
    }catch(Exception e)
    {
      throw e;
    }finally
    {
      // Instance info is attached only when at least one result row was read, using the compute
      // time set above.
      JDBCUtil.close(cntxt, ps, rs);
      int count = instIdArray.size();
      if(count!=0)
      {
        metricResult.setDataObject(getRacInstsInfo(count,metricResult.getComputeTime()));
      }
    }
  }

  /**
   * Historical variant of getV2ThroughPut. Rows carry a timestamp in column 2, and each time
   * addResult returns true a fresh MetricResult for that timestamp is appended to metricList.
   * Later rows then fill that result.
   */
  public void prePopulateV2ThroughPut(MetricCollectorThread mct, Vector metricList) throws Exception
   {
	    PreparedStatement ps = null;
	    ResultSet rs = null;
	    EMConnection cntxt = null;
	    
	    try
	    {
	      cntxt = (EMConnection)mct.getConnection();
	      if(cntxt==null) return;

	      if (cntxt.isFeatureEnabled (0))
	      {
	        int blockSize = cntxt.getDBBlockSize();
	        populateInstTable(cntxt);
	        ps = cntxt.prepareStatement(RacSQLList.getHistoricalThroughputMetrics);

	        rs = ps.executeQuery();
	        
	        Hashtable instStats  = null;
	        MetricResult metricResult = new MetricResult();
	        TreeMap results = new TreeMap();        
	        float previousValue = -1;
	        
	        while(rs.next())
	        {
	          String metric_name = rs.getString(3);
	          Integer instIdInteger = new Integer(rs.getInt(1));
	          String instName = (String)m_instsNameTable.get(instIdInteger);
	          String instNameStatName = concateInst(mapThroughputNames(metric_name),instName);
	          String instNameStatNameSPT = concateInst(metric_name,instName);
	          Timestamp computeTimestamp = rs.getTimestamp(2);
	          
	          // A new Hashtable and MetricResult start whenever addResult returns true, so each
	          // appended result collects the rows that follow until the next switch.
	          if(addResult(instNameStatNameSPT, computeTimestamp, instStats, results))
	          {
	        	  instStats = new Hashtable();
	        	  results.put(computeTimestamp, instStats);
	        	  metricResult = new MetricResult();
	        	  metricResult.setTypeHdr(RacThroughput.s_header);
	        	  metricResult.setComputeTime(computeTimestamp.getTime());
	        	  metricList.addElement(metricResult);
	          }
	          
	          // Values above one million are treated as 0, and physical reads are scaled by block
	          // size, just as in getV2ThroughPut.
	          float vValue = rs.getFloat(4);

	            if(vValue > 1E06)
	            {
	              s_log.info( "## VERY LARGE VALUE for " + instNameStatName  +
	                 " on instance " + instName +
	                 " value is"+ vValue);

	              vValue = 0;
	            }
	            if (metric_name.indexOf("Physical Reads") != -1)
	            {
	              vValue *= (float)blockSize;
	            }
	              // instStats records the adjusted value under the raw-name and instance key. It
	              // is the map passed to addResult for later rows.
	              instStats.put(instNameStatNameSPT, new Float(vValue));

	            ValueRow valueRow = null;
	            if ((valueRow = hasAdded (metricResult,instNameStatName,"statName")) == null)
	            {
	              int valueCount = metricResult.getTypeHdr().getColTypes().size();       
	              valueRow = metricResult.addValueRow(valueCount);
	              valueRow.setValue("statName", instNameStatName);
	            }
	            
               if (metric_name.indexOf(PER_TXN) != -1)
               {
                    valueRow.setValue("statPerTran", vValue);
               }
               else
               {
            	   valueRow.setValue("statPerSec", vValue);
               }
	            
               // The cluster row accumulates across rows. The existing column value is added to
               // this row's value before storing, so instance values 40 and 60 give 100.
               String sumStatName = mapThroughputNames(metric_name);
               valueRow = null;
               if ((valueRow = hasAdded (metricResult,sumStatName,"statName")) == null)
               {
                 int valueCount = metricResult.getTypeHdr().getColTypes().size();       
                 valueRow = metricResult.addValueRow(valueCount);
                 valueRow.setValue("statName", sumStatName);
               }
               
               if (metric_name.indexOf(PER_TXN) != -1)
	            {
	                if(valueRow.getValue("statPerTran") != null)
	                {
	                	vValue += valueRow.getNumValue("statPerTran");
	                }
	                valueRow.setValue("statPerTran", vValue);
	            }
	            else
	            {
	            	if(valueRow.getValue("statPerSec") != null)
                    {
	            		vValue += valueRow.getNumValue("statPerSec");
                    }
	            	valueRow.setValue("statPerSec", vValue);
	            }           
	        }
	      }
	    }catch(Exception e)
	    {
	      throw e;
	    }finally
	    {
	      JDBCUtil.close(cntxt, ps, rs);
	    }
   }

  /**
   * Collapses a throughput metric name onto a statistic name by substring. The first match wins,
   * in this order: Logons, Physical Reads, Redo, Transaction. For example, a name containing
   * "Redo" maps to "redo size", and unmatched names are returned unchanged.
   */
  protected String mapThroughputNames(String s)
   {
    String mappedName = s;
    if (s.indexOf("Logons") != -1)
    {
      mappedName = LOGONS_CUMULATIVE;
    }
    else if (s.indexOf("Physical Reads") != -1)
    {
      mappedName = PHYSICAL_READS;
    }
    else if (s.indexOf("Redo") != -1)
    {
      mappedName = REDO_SIZE;
    }
    else if (s.indexOf("Transaction") != -1)
    {
      mappedName = USER_COMMITS ;
    }
    
    return mappedName;
  }
  
  /**
   * With no nameType, the result gets ratioName and ratioValue rows for each instance and for the
   * whole cluster.
   */
  public void getV2CCC(MetricCollectorThread mct, Date currTime, MetricResult metricResult) throws Exception
  {
    getV2CCC(mct, currTime, metricResult, null);
  }
  
  /**
   * With a nameType, one row per instance is added with INSTNAME and the columns that nameType
   * selects in mapInstCCCResult. With null, ratio rows are added per instance plus cluster rows
   * from mapDBCCCResult.
   */
  public void getV2CCC(MetricCollectorThread mct, Date currTime, MetricResult metricResult, String nameType) throws Exception
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    EMConnection cntxt = null;

    ArrayList instIdArray = new ArrayList();  

    try
    {
      cntxt = (EMConnection)mct.getConnection();
      if(cntxt==null) return;

      if (cntxt.isFeatureEnabled (0))
      {
        populateInstTable(cntxt);
        ps = cntxt.prepareStatement(RacSQLList.getCCCMetrics);
      
        rs = ps.executeQuery();
        Integer tempId = null;
        HashMap  cacheCoherencyStats = new HashMap();
      
       while(rs.next())
       {
         String metric_name = rs.getString(3);
         tempId = new Integer(rs.getInt(1));
         String instName = (String)m_instsNameTable.get(tempId);
         if(!instIdArray.contains(instName))//collect related instance number so that we can add or remove any related instance on UI.
           instIdArray.add(instName); 
         float vValue = rs.getFloat(4);
         float realValue = (float)0;
         // Except for the two average-time metrics, per-second values are turned into counts over
         // the interval. For example, 20 per second with intsize_csec 6000 gives 20 × 6000 / 100 =
         // 1200. m_interval keeps the last such interval for the mappers.
         if(!metric_name.equals(RacSQLList.CCCMETRIC_NAMES[0]) && !metric_name.equals(RacSQLList.CCCMETRIC_NAMES[1]))
         {
            m_interval = rs.getFloat(rs.findColumn("intsize_csec"));
            realValue = (vValue*m_interval)/100;
         }
         else
         {
           // The two average time metrics are scaled by 10.
           realValue = vValue * 10f;
         }
         
         cacheCoherencyStats.put(concateInst(metric_name,instName), new Float(realValue));
       }
       
       metricResult.setComputeTime(currTime.getTime());
       
       // Iterates the table's instances rather than the instances that returned rows, so a missing
       // instance yields rows of zeros.
       Enumeration instNameEnum = (m_instsNameTable.elements());
       HashMap instsCacheCoherencyStats = new HashMap();
       while(instNameEnum.hasMoreElements())
       {
         String instName = (String)instNameEnum.nextElement();
         
         ValueRow row = null;
         if (nameType != null)
         {
            int valueCount = metricResult.getTypeHdr().getColTypes().size();
            row = metricResult.addValueRow(valueCount);
            row.setValue(INSTNAME, instName);
         }
        // The row is null when nameType is null, and mapInstCCCResult then only returns the map.
        HashMap instCacheCoherencyStats = mapInstCCCResult(cacheCoherencyStats, instName, nameType, row);
        instsCacheCoherencyStats.put(instName, instCacheCoherencyStats);        
        if (nameType == null) addToCCCResult (instCacheCoherencyStats, metricResult);
       }
       
       if (nameType == null)
       {
         // Cluster values are derived from the per-instance maps, so they use the same m_interval
         // as the instance conversions.
         HashMap dbCacheCoherencyStats = mapDBCCCResult (instsCacheCoherencyStats);
         addToCCCResult (dbCacheCoherencyStats, metricResult);
       }
     }
    }catch(Exception e)
    {
      throw e;
    }finally
    {
      JDBCUtil.close(cntxt, ps, rs);
    }
  }
  
  /**
   * Historical variant of getV2CCC. Rows are grouped into buckets keyed by timestamp in a TreeMap.
   * Then each bucket becomes one MetricResult with per-instance and cluster ratio rows, appended
   * to metricList in timestamp order.
   */
  public void prePopulateV2CCC(MetricCollectorThread mct, Vector metricList) throws Exception
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    EMConnection cntxt = null;

    try
    {
      cntxt = (EMConnection)mct.getConnection();
      if(cntxt==null) return;

      if (cntxt.isFeatureEnabled (0))
      {
        populateInstTable(cntxt);
        ps = cntxt.prepareStatement(RacSQLList.getHistoricalCCCMetrics);
      
        rs = ps.executeQuery();
        
        TreeMap instStatsTree = new TreeMap();
        
        float previousValue = -1;
        
        TreeMap results = new TreeMap();
        MetricResult metricResult = null;
        HashMap  cacheCoherencyStats = null;
        int intSize = 0;
        
        while(rs.next())
        {
	          String metric_name = rs.getString(3);
	          float vValue = rs.getFloat(4);
	          float realValue = (float)0;
	          // The interval column is located once per row. It gives the conversion factor here
	          // and the bucket window below.
	          int intTimeCol = rs.findColumn("intsize_csec");
	
	          if(!metric_name.equals(RacSQLList.CCCMETRIC_NAMES[0]) && !metric_name.equals(RacSQLList.CCCMETRIC_NAMES[1]))
	          {
	            m_interval = rs.getFloat(intTimeCol);
	            realValue = (vValue*m_interval)/100;
	          }
	          else
	          {
	            // The two average time metrics are scaled by 10.
	            realValue = vValue * 10f;
	          }
	          
	          Integer tempId = new Integer(rs.getInt(1));
	          String instNameStatName = concateInst(metric_name,(String)m_instsNameTable.get(tempId));
	          
	          Timestamp computeTimestamp = rs.getTimestamp(2);

	          // A row whose exact timestamp already has a bucket goes into the current bucket.
	          if(results.containsKey(computeTimestamp) && cacheCoherencyStats != null)//Another instance's row for the current record set.
	          {
	        	  cacheCoherencyStats.put(instNameStatName, new Float(realValue));
	          }
	          else
	          {
	        	  Timestamp lastKey = null;
	        	  try
	        	  {
	        		  // lastKey is the latest bucket timestamp, or null when no bucket exists yet,
	        		  // in which case previous stays 0.
	        		  lastKey = (Timestamp)results.lastKey();
	        	  }catch(NoSuchElementException e)
	        	  {
	        		  lastKey = null;
	        	  }
	        	  // intsize_csec is in centiseconds, so multiplying by 10 gives milliseconds. For
	        	  // example, 6000 gives 60000 ms.
	        	  long realInterval = (rs.getInt(intTimeCol))*10;
	        	  long current = 0;
	        	  long previous = 0;
	        	  if(computeTimestamp != null)
	        		  current = computeTimestamp.getTime();
	        	  if(lastKey != null)
	        		  previous = lastKey.getTime();
	        	  
	        	  // The row joins the current bucket when it falls within one interval of the last
	        	  // key and that instance/metric key is not already present. For example, a row
	        	  // 2000 ms after the last key with a 60000 ms window joins; a repeated key, a
	        	  // late row or no bucket starts a new bucket.
	        	  if(!(current - previous < realInterval && cacheCoherencyStats != null && !cacheCoherencyStats.containsKey(instNameStatName)))
	        	  {
	        		  cacheCoherencyStats = new HashMap();
	        		  cacheCoherencyStats.put(instNameStatName, new Float(realValue));
	        		  results.put(computeTimestamp,cacheCoherencyStats);
	        	  }
	        	  else
	        	  {
	        		  cacheCoherencyStats.put(instNameStatName, new Float(realValue));
	        	  }
	          }
	          tempId.intValue();
        }
        
        // TreeMap keys iterate in ascending time. Every bucket is mapped with the m_interval left
        // by the last row read.
        Iterator timeIterator = results.keySet().iterator();
        while(timeIterator.hasNext())
        {
           metricResult = new MetricResult();
           Timestamp computeTimestamp = (Timestamp)timeIterator.next();
           metricResult.setComputeTime(computeTimestamp.getTime());
           metricResult.setTypeHdr(RacCacheCoherencyByInst.s_header);
           cacheCoherencyStats = (HashMap)results.get(computeTimestamp);
           
	       HashMap instCacheCoherencyStats = null;
	       HashMap instsCache = new HashMap();
	       Enumeration instNameEnum = m_instsNameTable.elements();
	       while(instNameEnum.hasMoreElements())
	       {
	         String instName = (String)instNameEnum.nextElement();
	
	         instCacheCoherencyStats = mapInstCCCResult(cacheCoherencyStats, instName, null, null);
	         instsCache.put(instName, instCacheCoherencyStats);
	         addToCCCResult (instCacheCoherencyStats, metricResult);
	       }
	       instCacheCoherencyStats = mapDBCCCResult (instsCache);
	       addToCCCResult (instCacheCoherencyStats, metricResult);
	      
	       metricList.addElement(metricResult);
        }
      }
    }catch(Exception e)
    {
      throw e;
    }finally
    {
      JDBCUtil.close(cntxt, ps, rs);
    }
  }
   
  
  /**
   * Picks out six metrics by their position in CCCMETRIC_NAMES: [0] and [1] are the CR and current
   * average times, [2] and [3] the CR and current counts, [4] consistentReads and [5] dbblockGets.
   * A metric missing for the instance counts as 0. The returned map keys carry the instance
   * suffix.
   */
  private HashMap mapInstCCCResult(HashMap instStats, String instName, String type, ValueRow row)
  {
	float crGetTimePerRequest= 0, curGetTimePerRequest=0, crRatio=0, curRatio=0, receivedBlocks=0;
        float consistentReads = 0;
        float dbblockGets = 0;

	for(int j=0;j<RacSQLList.CCCMETRIC_NAMES.length;j++)
   	{
   	   String metricName = RacSQLList.CCCMETRIC_NAMES[j];
   	   String instNameStatName = metricName;
   	   Float value = ((Float)instStats.get(concateInst(metricName, instName)));
   	   float vValue = (float)0;
   	   if (value != null)
   	   {
   		  vValue = value.floatValue();
   	   }

   	   if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[0]))
   	   {
   		 crGetTimePerRequest = vValue;
   	   }
   	   else if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[1]))
   	   {
   		 curGetTimePerRequest = vValue;
   	   }
   	   else if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[2]))
   	   {
   		 crRatio = vValue;
   	   }
   	   else if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[3]))
   	   {
   		 curRatio = vValue;
   	   }
       else if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[4]))
       {
         consistentReads = vValue;
       }
       else if(metricName.equals(RacSQLList.CCCMETRIC_NAMES[5]))
       {
         dbblockGets = vValue;
       }
   	   
   	}

    // totalCache starts as the raw block count, CR plus current.
    float totalCache = crRatio + curRatio;
    // The total-transfer row receives the raw counts, so it must be written before the percentage
    // conversion below.
    if(type != null && row != null && type.equals(GC_TOTAL_TRANSFER))
    {
      row.setValue(TOTALTRANSFER, totalCache);
      row.setValue(LOGICALREADS, consistentReads);
      row.setValue(PHYSICALREADS, dbblockGets);
    }

    // Converts to percentages of consistentReads. For example, 300 CR plus 200 current blocks
    // against 10000 gives 5%, and 1000 dbblockGets gives 10%. With zero consistentReads, both
    // values stay raw.
    if(consistentReads != 0)
   	{
    	totalCache = totalCache*100.0F/consistentReads;
    	dbblockGets = dbblockGets*100.0F/consistentReads;
   	}

    // Turns the counts back into per-second values. For example, 1200 × 100 / 6000 gives 20. The
    // conversion is skipped while m_interval is -1 or 0.
    if(m_interval != -1 && m_interval != 0)
    {
       crRatio = crRatio*100.0F/m_interval;
       curRatio = curRatio*100.0F/m_interval;
    }

    if(type != null && row != null)
    {
      if(type.equals(GC_TRANSFER_TIME))
      {
        row.setValue(CURREQUESTTIME, curGetTimePerRequest);
        row.setValue(CRREQUESTTIME, crGetTimePerRequest);
      }
      else if(type.equals(GC_TRANSFER_RATE))
      {
        row.setValue(CURREQUESTS, curRatio);
        row.setValue(CRREQUESTS, crRatio);
      }
    }
    
    HashMap instRet = new HashMap();
    instRet.put(concateInst("AVGCRTIME",instName), new Float(crGetTimePerRequest));
    instRet.put(concateInst("AVGCURTIME",instName), new Float(curGetTimePerRequest));
    instRet.put(concateInst("CRRATIO",instName), new Float(crRatio));
    instRet.put(concateInst("CURRATIO",instName), new Float(curRatio));
    instRet.put(concateInst("PHYSICAL",instName), new Float(dbblockGets));
    instRet.put(concateInst("TOTAL",instName), new Float(totalCache));
    instRet.put(concateInst("LOGICAL",instName), new Float(consistentReads));
   	  	
    return instRet;
	}
  
  /**
   * Combines the per-instance maps from mapInstCCCResult into cluster-wide values. It undoes each
   * instance's percentage and per-second conversions to get counts, sums the counts, and converts
   * the totals back. Every instance map holds all seven keys, since mapInstCCCResult always writes
   * them.
   */
  private HashMap mapDBCCCResult(HashMap instsCache)
  {
    Iterator iter = instsCache.keySet().iterator();
    float crTimePerSecond = 0, curTimePerSecond = 0, crRatios = 0, curRatios = 0, logicalTotal = 0, totalCache = 0, physicalReads = 0;
    while(iter.hasNext())
    {
      String instName = (String)iter.next();
      HashMap instStats = (HashMap)instsCache.get(instName);
      float crTPS = ((Float)instStats.get(concateInst("AVGCRTIME",instName))).floatValue();
      float curTPS = ((Float)instStats.get(concateInst("AVGCURTIME",instName))).floatValue();
      float crRatio = ((Float)instStats.get(concateInst("CRRATIO",instName))).floatValue();
      float curRatio = ((Float)instStats.get(concateInst("CURRATIO",instName))).floatValue();
      float total = ((Float)instStats.get(concateInst("TOTAL", instName))).floatValue();
      float logical = ((Float)instStats.get(concateInst("LOGICAL",instName))).floatValue();
      float physical = ((Float)instStats.get(concateInst("PHYSICAL",instName))).floatValue();

      // Reverses the percentage only when logical is non-zero, which mirrors the condition under
      // which mapInstCCCResult applied it.
      if(logical != 0)
      {
        total = total*logical/100.0F;
        physical = physical*logical/100.0F;
      }
      
      // Reverses the per-second conversion under the same m_interval condition used by
      // mapInstCCCResult.
      if(m_interval != -1 && m_interval != 0)
      {
         crRatio = (crRatio*m_interval)/100.0F ;
         curRatio = (curRatio*m_interval)/100.0F;
      }

      // Weight each instance's average time by its block count.
      crTimePerSecond += crTPS*crRatio;
      // The products are summed so that the division below gives a block-weighted average. For
      // example, 2 with 100 blocks and 4 with 300 blocks gives (200 + 1200) / 400 = 3.5.
      curTimePerSecond += curTPS*curRatio;
      crRatios += crRatio;
      curRatios += curRatio;
      totalCache += total;
      logicalTotal += logical;
      physicalReads += physical;
    }
    // If no blocks were received, the weighted sum is left as it is rather than divided by zero.
    if(crRatios != 0)
    {
      crTimePerSecond /= crRatios;
    }
    if(curRatios != 0)
    {
      curTimePerSecond /= curRatios;
    }

    // Cluster percentages are taken over the summed logical reads, not averaged across instances.
    if(logicalTotal != 0)
    {
       totalCache = (totalCache/logicalTotal)*100.0F;
       physicalReads = (physicalReads/logicalTotal)*100.0F;
    }

    if(m_interval != -1 && m_interval != 0)
    {
      crRatios = (crRatios*100.0F)/m_interval ;
      curRatios = (curRatios*100.0F)/m_interval;
    }

    // Keys have no instance suffix, which separates cluster ratio rows from instance rows.
    HashMap instRet = new HashMap();
    instRet.put("AVGCRTIME", new Float(crTimePerSecond));
    instRet.put("AVGCURTIME", new Float(curTimePerSecond));
    instRet.put("CRRATIO", new Float(crRatios));
    instRet.put("CURRATIO", new Float(curRatios));
    instRet.put("PHYSICAL", new Float(physicalReads));
    instRet.put("TOTAL", new Float(totalCache));
    instRet.put("LOGICAL", new Float(logicalTotal));
    
    return instRet;

  }

  /**
   * Adds one ratioName/ratioValue row per map entry. Row order follows HashMap iteration, which is
   * not defined.
   */
  protected void addToCCCResult (HashMap cccResult, MetricResult metricResult)
  {
    Iterator iter = cccResult.keySet().iterator();
    while(iter.hasNext())
    {
      String ratioName = (String)iter.next();
      Float ratioValue = (Float)cccResult.get(ratioName);

      int valueCount = metricResult.getTypeHdr().getColTypes().size();
      ValueRow ratioRow = metricResult.addValueRow(valueCount);
      ratioRow.setValue("ratioName", ratioName);
      ratioRow.setValue("ratioValue", ratioValue.floatValue());
    }
  }
  
  /**
   * Returns -1 for a null name, before the first sample, or when the name and instance pair
   * produced no row. The key format matches the one built in takeSample.
   */
  private int getIndex(String statName, int instId)
  {
    int index = -1;
    if(statName!=null && m_statsNameTable != null)
    {
      Object value = m_statsNameTable.get(statName + ":" + instId);
      
      if(value != null)
        index = ((Integer)value).intValue();
    }
    return index; 
  }
}
