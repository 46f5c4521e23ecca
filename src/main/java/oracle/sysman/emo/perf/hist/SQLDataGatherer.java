/*
 * Loads top SQL statistics for a database instance over a snapshot interval and serves them as
 * keys and interval series. getKeyValues runs the top-SQL query and caches every row in m_sqlData;
 * getValueAtEnd and getIntervalData look a row up by key in that cache, loading it first when it
 * is empty. getIntervalDataSeries runs a separate per-statement query over every snapshot in the
 * interval. Each query has a 10i form, used when the connection's isFeatureEnabled(0) is true, and
 * an older form built with the statspack schema name, and the two differ in bind order and result
 * columns.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Specialized DataGatherer for SQL metrics
 */
public class SQLDataGatherer extends DataGatherer
{

  static final Category s_log = Category.getInstance("em.db.perf.sql");

  /**
   * Both overloads pass this class's log category to the inherited logStackTrace methods.
   */
  static void logStackTrace(Exception e, Priority p)
  {
    logStackTrace(s_log, e, p);
  }

  static void logStackTrace(Exception e)
  {
    logStackTrace(s_log, e);
  }

  /**
   * Class which wraps the data for a row
   */
  class SQLDataRow
  {
    /**
     * Only the 10i constructor sets the signature and plan hash; rows from the older query keep
     * null and 0 here.
     */
    String m_signature; //signature for SQL statement
    long m_planHashValue; //plan hash  for SQL statement
    long m_hashValue;
    /**
     * Only the older-query constructor sets the address, so 10i rows keep null.
     */
    String m_address;
    String m_sqlText;
    String m_module;

    /**
     * Indexed by the *_IDX fields; each array has NUM_STATS entries.
     */
    double[] m_diffs;
    double[] m_initialValues;

    SQLDataRow(String signature, long phv, long hash, String sqlText, String module, double[] diffs, double[] initialValues)
    {
      m_signature = signature;
      m_planHashValue = phv;
      m_hashValue = hash;
      m_sqlText = sqlText;
      m_module = module;
      m_diffs = diffs;
      m_initialValues = initialValues;

    }

    SQLDataRow(long hash, String address, String sqlText, String module, double[] diffs, double[] initialValues)
    {
      m_hashValue = hash;
      m_address = address;
      m_sqlText = sqlText;
      m_module = module;
      m_diffs = diffs;
      m_initialValues = initialValues;

    }

    public String toString()
    {

      StringBuffer retStr = new StringBuffer("Hashval: " + m_hashValue + ", " +
                                             m_sqlText + "\n\t");
      for (int i = 0; i < m_diffs.length; i++)
      {
        retStr.append(m_diffs[i]);
        retStr.append(", ");
      }
      return retStr.toString();
    }
  }

  /**
   * Class which wraps the data in the specified interval.
   */
  class SQLDataForInterval
  {
    Interval m_interval;
    TimestampAndSnapIDSet m_begin;
    TimestampAndSnapIDSet m_end;
    ArrayList m_sqlDataRows;

    SQLDataForInterval(Interval interval, TimestampAndSnapIDSet begin, TimestampAndSnapIDSet end)
    {
      m_begin = begin;
      m_end = end;
      // Initialize the data structures
      m_sqlDataRows = new ArrayList();
      m_interval = interval;
    }
  }

  /**
   * The highest layer helper function to get the Data Gatherer.
   */
  public static SQLDataGatherer getDataGatherer(DataService ds)
  {
    // Any failure to load the class is swallowed and gives a null result instead of an exception.
    Class cls = null;
    try
    {
      cls = Class.forName("oracle.sysman.emo.perf.hist.SQLDataGatherer");
    }
    catch (Exception e)
    {
    }

    return (SQLDataGatherer) (cls == null ? null : getDataGatherer(cls, ds));
  }

  /**
   * Runs the top-SQL query over the full snapshot range of the interval and returns one
   * five-element key per row, in query order: hash value, SQL text, signature, plan hash value and
   * address. Plan hash and address go through String.valueOf, so a 10i row's null address becomes
   * the text "null" and an older row's plan hash becomes "0".
   */
  public String[][] getKeyValues(Interval interval, long dbid, int inst_id, TopSpecification topSpec) throws SQLException,
                                                                                                       NoSuchInstanceException
  {
    TimestampAndSnapIDSet[] tsSetArray = ((HistoricalDataService) m_dataService).getTimestampAndSnapIDSets(dbid, inst_id, interval, true);

    TimestampAndSnapIDSet begin = tsSetArray[0];
    int bsID = begin.getSnapID();

    TimestampAndSnapIDSet end = tsSetArray[tsSetArray.length - 1];
    int esID = end.getSnapID();

    // Replaces m_sqlData, which the lookups in _getRowForKey then read.
    _getSQLData(dbid, inst_id, tsSetArray[0], tsSetArray[tsSetArray.length - 1], topSpec, interval);

    String[][] keyVals = new String[m_sqlData.m_sqlDataRows.size()][];
    int index = 0;

    Iterator e = m_sqlData.m_sqlDataRows.iterator();
    while (e.hasNext())
    {
      SQLDataRow sqlDataRow = (SQLDataRow) e.next();
      keyVals[index] = new String[5];
      keyVals[index][0] = String.valueOf(sqlDataRow.m_hashValue);
      keyVals[index][1] = sqlDataRow.m_sqlText;
      keyVals[index][2] = sqlDataRow.m_signature;
      keyVals[index][3] = String.valueOf(sqlDataRow.m_planHashValue);
      keyVals[index++][4] = String.valueOf(sqlDataRow.m_address);
    }

    return keyVals;
  }

  /**
   * Loads the rows only when none are cached, so a cached load is reused whatever interval is
   * passed. Matches on the hash in key[0]; a null signature in key[2] or a plan hash of -1 in
   * key[3] matches any row. The first matching row wins, and no match throws
   * StatisticNameNotFoundException.
   */
  private SQLDataRow _getRowForKey(String[] keyVal, long dbid, int inst_id, Interval interval) throws StatisticNameNotFoundException,
                                                                                                     SQLException, NoSuchInstanceException
  {
    if (m_sqlData == null)
    {
      TimestampAndSnapIDSet[] tsSetArray =
        ((HistoricalDataService) m_dataService).getTimestampAndSnapIDSets(dbid, inst_id, interval, true);

      _getSQLData(dbid, inst_id, tsSetArray[0],
                  tsSetArray[tsSetArray.length - 1], null, interval);
    }

    Iterator e = m_sqlData.m_sqlDataRows.iterator();
    SQLDataRow sqlDataRow = null;

    long hash = new Long(keyVal[0]).longValue();
    String signature = keyVal[2];
    // A null key[3] leaves -1, which disables the plan hash check; a key built by getKeyValues
    // never has a null here.
    long planHashValue = -1;
    if (keyVal[3] != null)
    {
      planHashValue = new Long(keyVal[3]).longValue();
    }

    while (e.hasNext())
    {
      sqlDataRow = (SQLDataRow) e.next();
      if (sqlDataRow.m_hashValue == hash && 
          (signature == null || signature.equals(sqlDataRow.m_signature)) && 
          (planHashValue == -1 || planHashValue == sqlDataRow.m_planHashValue))
      {
        return sqlDataRow;
      }
    }

    throw new StatisticNameNotFoundException("Key not found");
  }

  public Object getValueAtEnd(String[] keyVal, String statName, long dbid, int inst_id, Interval interval) throws
    StatisticNameNotFoundException, SQLException, NoSuchInstanceException
  {
    SQLDataRow sqlDataRow = _getRowForKey(keyVal, dbid, inst_id, interval);
    // Gives the row's module column, not a statistic value, whatever statName says.
    return sqlDataRow.m_module;
  }

  public IntervalDataSeries getIntervalData(String[] keyVal, String statName, long dbid, int inst_id, Interval interval) throws
    StatisticNameNotFoundException, SQLException, NoSuchInstanceException
  {
    // Maps statName to a slot of the row's arrays; any name not listed throws
    // StatisticNameNotFoundException.
    SQLDataRow sqlDataRow = _getRowForKey(keyVal, dbid, inst_id, interval);

    // give a numerical index corresponding to the statName
    int statIndex;
    if (MetadataConstants.TOPSQL_BUFFER_GETS.equals(statName))
    {
      statIndex = BUFFER_GETS_IDX;
    }
    else if (MetadataConstants.TOPSQL_CPU_TIME.equals(statName))
    {
      statIndex = CPU_TIME_IDX;
    }
    else if (MetadataConstants.TOPSQL_DISK_READS.equals(statName))
    {
      statIndex = DISK_READS_IDX;
    }
    else if (MetadataConstants.TOPSQL_ELAPSED_TIME.equals(statName))
    {
      statIndex = ELAPSED_TIME_IDX;
    }
    else if (MetadataConstants.TOPSQL_EXECUTIONS.equals(statName))
    {
      statIndex = EXECUTIONS_IDX;
    }
    else if (MetadataConstants.TOPSQL_PARSE_CALLS.equals(statName))
    {
      statIndex = PARSE_CALLS_IDX;
    }
    else if (MetadataConstants.TOPSQL_ROWS_PROCESSED.equals(statName))
    {
      statIndex = ROWS_PROCESSED_IDX;
    }
    else if (MetadataConstants.TOPSQL_SHARABLE_MEM.equals(statName))
    {
      statIndex = SHARABLE_MEM_IDX;
    }
    else if (MetadataConstants.TOPSQL_SORTS.equals(statName))
    {
      statIndex = SORTS_IDX;
    }
    else if (MetadataConstants.TOPSQL_VERSION_COUNT.equals(statName))
    {
      statIndex = VERSION_COUNT_IDX;
    }
    else
    {
      throw new StatisticNameNotFoundException("Metric not found: " + statName);
    }

    // The series has exactly two timestamps, the begin and end of the loaded range, one difference
    // value and one initial value; for 10i rows every statistic but CPU time, elapsed time and
    // executions is 0, and every initial value is 0.
    return new IntervalDataSeries(interval, new Timestamp[]
                                  {
                                  m_sqlData.m_begin.getTimestamp(),
                                  m_sqlData.m_end.getTimestamp()}
                                  , new double[]
                                  {
                                  sqlDataRow.m_diffs[statIndex]}
                                  , sqlDataRow.m_initialValues[statIndex]);
  }

  /**
   * Unlike the other lookups, this reads nothing from m_sqlData and queries the database on every
   * call.
   */
  public IntervalDataSeries[] getIntervalDataSeries(String[] keyVal, String statName, long dbid, int inst_id, Interval interval) throws
    StatisticNameNotFoundException, SQLException, NoSuchInstanceException
  {
    return _getSQLData(dbid, inst_id, interval, keyVal);
  }

  // Loads the top SQL rows of the given snapshot range into m_sqlData
  private void _getSQLData(long dbid, int instanceNumber, TimestampAndSnapIDSet begin, TimestampAndSnapIDSet end, TopSpecification topSpec, Interval
                        interval) throws SQLException, NoSuchInstanceException
  {
    int i;
    EMConnection conn = _getConnection();

    if (conn == null)
      return;
    m_sqlData = new SQLDataForInterval(interval, begin, end);

    TopSpecification orderByArray = _ensureValidTopSpec(topSpec);

    orderByArray.getOrderBy();
    Object attribute = orderByArray.getAttribute();

    // A count of -1 means no row limit, so no count value is bound.
    boolean count = (orderByArray.getCount() != -1);

    boolean is10i = conn.isFeatureEnabled(0);

    boolean is9i = true;
    // On 10i is9i is forced false, so the 9i column handling below applies only to the older
    // query.
    if (is10i)
    {
      is9i = false;
    }
    else
    {
      is9i = conn.isCompatibleVersionEqualOrHigher("9.0");
    }

    ResultSet rs = null;
    String query = null;
    PreparedStatement stmt = null;

    try
    {
      if (is10i)
      {
        query = DataGatherersSQLList.get10iTopSQLQuery;
      }
      else
      {
        query =
          DataGatherersSQLList.getTopSQLQuery(_getStatspackSchemaName(), count,
                                              is9i, attribute);
      }

      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug(" - SQLDataGatherer._getSQLData query is: " + query);

      stmt = conn.prepareStatement(query);
      i = 1;

      int beginSnapID = begin.getSnapID();
      int endSnapID = end.getSnapID();

      // Example: snapshots 100 to 105 bind 101 and 105 on 10i; when begin is not below end, or on
      // older versions, begin is bound unchanged.
      if (is10i && (beginSnapID < endSnapID))
      {
        // increment first snapid, since the query implicitly takes
        // the boundary limits into account.
        stmt.setInt(i++, beginSnapID + 1);
      }
      else
      {
        stmt.setInt(i++, beginSnapID);
      }

      stmt.setInt(i++, endSnapID);
      stmt.setLong(i++, dbid);
      stmt.setInt(i++, instanceNumber);

      // These binds exist only in the older query, whose text getTopSQLQuery built from the same
      // count, is9i and attribute values, so their number and order must match it.
      if (!is10i)
      {
        if (count && !is10i)
        {
          stmt.setInt(i++, orderByArray.getCount());
        }

        if ((attribute != null) && (attribute instanceof long[]))
        {

          long[] userTopSQLAttributes = (long[]) attribute;

          // Only a five-element long[] is bound: element 2 on 9i or element 1 otherwise, then
          // elements 0, 3 and 4; any other attribute adds no binds.
          if (userTopSQLAttributes.length == 5)
          {
            if (is9i)
              stmt.setLong(i++, userTopSQLAttributes[2]); // only one of them
            else
              stmt.setLong(i++, userTopSQLAttributes[1]); // only one of them

            stmt.setLong(i++, userTopSQLAttributes[0]);
            stmt.setLong(i++, userTopSQLAttributes[3]);
            stmt.setLong(i++, userTopSQLAttributes[4]);
          }
        }
      }

      rs = stmt.executeQuery();
      while (rs.next())
      {
        double[] diffs = null;
        double[] initialValues = null;

        SQLDataRow sqlDataRow = null;
        if (!is10i)
        {
          diffs = new double[NUM_STATS];
          initialValues = new double[NUM_STATS];
          // statistics start after the hash value and address columns
          i = 3;

          // Columns 3 to 18 come in difference/initial pairs for eight statistics, so i ends at
          // 19.
          diffs[BUFFER_GETS_IDX] = rs.getDouble(i++);
          initialValues[BUFFER_GETS_IDX] = rs.getDouble(i++);
          diffs[DISK_READS_IDX] = rs.getDouble(i++);
          initialValues[DISK_READS_IDX] = rs.getDouble(i++);
          diffs[EXECUTIONS_IDX] = rs.getDouble(i++);
          initialValues[EXECUTIONS_IDX] = rs.getDouble(i++);
          diffs[PARSE_CALLS_IDX] = rs.getDouble(i++);
          initialValues[PARSE_CALLS_IDX] = rs.getDouble(i++);
          diffs[SHARABLE_MEM_IDX] = rs.getDouble(i++);
          initialValues[SHARABLE_MEM_IDX] = rs.getDouble(i++);
          diffs[ROWS_PROCESSED_IDX] = rs.getDouble(i++);
          initialValues[ROWS_PROCESSED_IDX] = rs.getDouble(i++);
          diffs[SORTS_IDX] = rs.getDouble(i++);
          initialValues[SORTS_IDX] = rs.getDouble(i++);
          diffs[VERSION_COUNT_IDX] = rs.getDouble(i++);
          initialValues[VERSION_COUNT_IDX] = rs.getDouble(i++);
          // Module and text sit in columns 19 and 20, so the 9i CPU and elapsed pairs are read
          // from columns 21 to 24; before 9i those two statistics stay 0.
          if (is9i)
          {
            // skip the module and sql text columns
            i += 2;
            diffs[CPU_TIME_IDX] = rs.getDouble(i++);
            initialValues[CPU_TIME_IDX] = rs.getDouble(i++);
            diffs[ELAPSED_TIME_IDX] = rs.getDouble(i++);
            initialValues[ELAPSED_TIME_IDX] = rs.getDouble(i++);
          }

          long hashValue = rs.getLong(1);
          String address = rs.getString(2);
          String sqlText = rs.getString(20);
          String module = rs.getString(19);

          sqlDataRow =
            new SQLDataRow(hashValue, address, sqlText, module, diffs, initialValues);
        }
        else
        {
          // 10i columns in order: hash, signature, plan hash, text, elapsed time, CPU time,
          // executions, module.
          i = 1;
          long hashValue = rs.getLong(i++);
          String signature = rs.getString(i++);
          long planHashValue = rs.getLong(i++);
          String sqlText = rs.getString(i++);
          long ELAPSED_TIME = rs.getLong(i++);
          long CPU_TIME = rs.getLong(i++);
          long EXECUTIONS = rs.getLong(i++);
          String module = rs.getString(i++);
          // --------------10i-----------------                    
          diffs = new double[NUM_STATS];
          diffs[CPU_TIME_IDX] = (double) CPU_TIME;
          diffs[ELAPSED_TIME_IDX] = (double) ELAPSED_TIME;
          diffs[EXECUTIONS_IDX] = (double) EXECUTIONS;

          diffs[BUFFER_GETS_IDX] = 0;
          diffs[DISK_READS_IDX] = 0;
          diffs[PARSE_CALLS_IDX] = 0;
          diffs[SHARABLE_MEM_IDX] = 0;
          diffs[ROWS_PROCESSED_IDX] = 0;
          diffs[SORTS_IDX] = 0;
          diffs[VERSION_COUNT_IDX] = 0;
          initialValues = new double[NUM_STATS];

          sqlDataRow =
            new SQLDataRow(signature, planHashValue, hashValue, sqlText, module, diffs, initialValues);
          // --------------10i-----------------                                        
        }

        m_sqlData.m_sqlDataRows.add(sqlDataRow);
      }
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Returns five series, one per row of data, holding one point per snapshot in the interval. Rows
   * that name an unknown snapshot are skipped, and snapshots with no row stay 0.
   */
  private IntervalDataSeries[] _getSQLData(long dbid, int instanceNumber, Interval
                                           interval, String[] keyValues) throws
    SQLException, NoSuchInstanceException
  {
    int i;
    TimestampAndSnapIDSet[] sqlStmtExecs =
      ((HistoricalDataService) m_dataService).getTimestampAndSnapIDSets(dbid, instanceNumber,
       interval, true /* Do round up */);

    EMConnection conn = _getConnection();
    // is9i and is10i are computed independently here, so on 10i the older query is not used and
    // is9i does not matter.
    boolean is9i = conn.isCompatibleVersionEqualOrHigher("9.0");
    boolean is10i = conn.isFeatureEnabled(0);

    String query = null;
    if (is10i)
    {
      query = DataGatherersSQLList.getSQLStatisticsSeriesWithSqlId10i;
    }
    else
    {
      query = DataGatherersSQLList.getSQLStatisticsSeries(_getStatspackSchemaName(), is9i);
    }

    if (s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug(" - SQLDataGatherer._getSQLData query is: " + query);

    PreparedStatement pstmt = conn.prepareStatement(query);
    ResultSet rs = null;
    i = 1;

    // store all the data in a temp double[][] and then form the IntervalDataSeries[]
    double[][] data = new double[NUM_STATS / 2][sqlStmtExecs.length];
    int l = 0;
    boolean bValidData = false;

    if (sqlStmtExecs.length > 0)
    {
      try
      {
        // The 10i query binds the signature from key[2] and snapshot ids; the older one binds the
        // hash from key[0] and the first and last snapshot timestamps.
        if (is10i)
        {
          int beginSnapID = sqlStmtExecs[0].getSnapID();
          int endSnapID =
            sqlStmtExecs[sqlStmtExecs.length - 1].getSnapID();
          pstmt.setLong(i++, dbid);
          pstmt.setInt(i++, instanceNumber);
          pstmt.setString(i++, keyValues[2]);
          pstmt.setInt(i++, beginSnapID);
          pstmt.setInt(i++, endSnapID);

        }
        else
        {
          Timestamp beginTime = sqlStmtExecs[0].getTimestamp();
          Timestamp endTime =
            sqlStmtExecs[sqlStmtExecs.length - 1].getTimestamp();

          pstmt.setString(i++, keyValues[0]/* hash value */);
          pstmt.setTimestamp(i++, beginTime);
          pstmt.setTimestamp(i++, endTime);
          pstmt.setLong(i++, dbid);
          pstmt.setInt(i++, instanceNumber);
        }

        rs = pstmt.executeQuery();

        int[] statspackBornSnapTimes = TimestampAndSnapIDSet.getSnapIds(sqlStmtExecs);

        /* Need to pad the data */
        for (int ii = 0; ii < NUM_STATS / 2; ii++)
        {
          for (int j = 0; j < sqlStmtExecs.length; j++)
          {
            data[ii][j] = 0;
          }
        }

        while (rs.next())
        {
          bValidData = true;
          l = 1;
          int snapID = rs.getInt(l++);
          int idIndex = getIndexForSnapId(snapID, statspackBornSnapTimes);

          if (idIndex == -1)
          {
            continue;
          }

          // Columns after the snapshot id fill rows 0, 2, 4, 1 and 3 in that order; the last two
          // are divided by one million, so 2500000 becomes 2.5.
          data[0][idIndex] = rs.getDouble(l++);
          data[2][idIndex] = rs.getDouble(l++);
          data[4][idIndex] = rs.getDouble(l++);
          data[1][idIndex] =
            rs.getDouble(l++) / 1000000.0;
          data[3][idIndex] =
            rs.getDouble(l++) / 1000000.0;

        }
        // With no rows at all, every series gets zero values while the timestamps keep their full
        // length.
        if (bValidData == false)
        {
          // Query returned no rows because no execution during this time frame
          data = new double[NUM_STATS / 2][0];
        }
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
    IntervalDataSeries[] ids = new IntervalDataSeries[NUM_STATS / 2];
    // 2. Create IntervalDataSeries from the double[][]

    Timestamp timestamps[] =
      TimestampAndSnapIDSet.getTimestamps(sqlStmtExecs);
    for (i = 0; i < NUM_STATS / 2; i++)
    {
      IntervalDataSeries ds =
        new IntervalDataSeries(interval, timestamps, data[i]);
      // 10i values are kept as read; older values become the series from getDiffIntervalDataSeries
      // when there are at least two timestamps, and a shorter series is kept as is.
      if (is10i)
        ids[i] = ds;
      else
      {
        if (ds.getTimestamps().length >= 2)
          ids[i] = ds.getDiffIntervalDataSeries();
        else
          ids[i] = ds;
      }
    }

    return ids;
  }

  /**
   * Creates a default spec for null. A count below 1 becomes 20 unless it is -1, which means no
   * limit: 0 becomes 20 and -1 stays. A null order-by or one with more than one entry becomes {0}.
   */
  private TopSpecification _ensureValidTopSpec(TopSpecification topSpec)
  {
    if (topSpec == null)
    {
      topSpec = new TopSpecification();
    }
    if ((topSpec.getCount() < 1) && (topSpec.getCount()!=-1))
    {
      topSpec.setCount(DEFAULT_ROW_COUNT);
    }

    int[] orderBy = topSpec.getOrderBy();
    if (orderBy == null || orderBy.length > 1)
    {
      topSpec.setOrderBy(new int[]
                         {
                         0});
    }

    return topSpec;
  }

  /**
   * Tries a direct offset first, which works when ids are consecutive from the first one, then
   * falls back to a linear scan. Example: with {100,101,102,104}, 102 gives offset 2 and matches;
   * 104 gives offset 4, which is out of range, so the scan returns 3; an absent id gives -1.
   */
  private int getIndexForSnapId(int snapID, int[] sortedSnapIds)
  {
    int nElements = sortedSnapIds.length;
    if (nElements == 0)
      return -1;

    int candIdx = snapID - sortedSnapIds[0];

    if (candIdx >= 0 && candIdx < nElements && snapID == sortedSnapIds[candIdx])
      return candIdx;

    for (int i = 0; i < nElements; i++)
      if (snapID == sortedSnapIds[i])
        return i;
    return -1;
  }

  private int ROW_PIECE_COUNT = 10;
  private int DEFAULT_ROW_COUNT = 20;

  /**
   * Ten statistics; the *_IDX fields below number them 0 to 9, and half of this count sizes the
   * per-statement series array.
   */
  private int NUM_STATS = 10;

  private int BUFFER_GETS_IDX = 0;
  private int CPU_TIME_IDX = 1;
  private int DISK_READS_IDX = 2;
  private int ELAPSED_TIME_IDX = 3;
  private int EXECUTIONS_IDX = 4;
  private int PARSE_CALLS_IDX = 5;
  private int SHARABLE_MEM_IDX = 6;
  private int ROWS_PROCESSED_IDX = 7;
  private int SORTS_IDX = 8;
  private int VERSION_COUNT_IDX = 9;

  /**
   * Rows of the latest top-SQL load, replaced by each call to the first _getSQLData overload.
   */
  private SQLDataForInterval m_sqlData;
}
