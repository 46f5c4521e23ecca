/*
 * Fills a caller-supplied SqlEntity with the statistics of one SQL statement over a range of
 * snapshots, and always returns null. When the connection reports version 10 or higher, one query
 * adds up the per-snapshot delta columns into a single row. For older versions, one row per
 * snapshot with cumulative counters is read, and setupData turns those counters into per-interval
 * differences and sums them. On that older path, getPrevSnapId may first move the start of the
 * range back to an earlier snapshot that holds the statement. The entity's stats-found flag
 * records whether any data was loaded.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SqlStatistics extends DataGatherer
{
  /**
   * Used only to report a begin snapshot that equals the end snapshot.
   */
  private static Category s_log = Category.getInstance("em.db.perf.metric");

  /**
   * this gets sql stat data over time from historical stats for summary.
   * the data is stored in the SqlEntity passed in inData; always returns null.
   */
  public Object getData( Object inData, long dbid,
          int inst_num, Interval interval) throws Exception
  {
    //first get inData from the caller
    Object[] params = (Object[]) inData;

    // The parameters are, in order: the SqlEntity, the begin snapshot ID (Integer), the end
    // snapshot ID (Integer), the statement key (String) and, on version 10 or higher only, an
    // optional plan hash value string. A null or empty array returns before the entity is touched.
    if (params == null || params.length == 0)
      return null;

	SqlEntity entity = (SqlEntity) params[0];
    boolean is10g = false;

    //prepare
    int beginSnapID = ((Integer)params[1]).intValue();
    int endSnapID = ((Integer)params[2]).intValue();
    String sqlID = null;
    String planHashVal = null;
    String hashVal = null;

    EMConnection conn = _getConnection();


    // The version decides what parameter 3 means: a sql_id for version 10 and higher, or a hash
    // value for older versions that query the summary table.
    if ( conn.isVersionEqualOrHigher("10") )
    {
        sqlID = (String) params[3];
        if (params.length > 4)
        	planHashVal = (String)params[4];
        is10g = true;
    }
    else
    {
      hashVal = (String)params[3];
      //check the begin time.  If either time stamp or sqlid exists in
      //the gap between begin time and the very first snap in the historical,
      //use it.

      Object[] snapIDAndTime = getPrevSnapId(dbid, inst_num, hashVal, endSnapID);
      // getPrevSnapId returns the end snapshot itself when it finds no row, so the range stays
      // unchanged. For example, with begin 100 and end 110, a found snapshot 95 moves the begin to
      // 95; finding nothing gives 110, which is not below 100.
      int prevId = (Integer)snapIDAndTime[0];

      if (prevId < beginSnapID)
      {
        beginSnapID = prevId;
        // The interval is replaced as well, so that setupData later fetches timestamps that cover
        // the widened range.
        interval = new Interval((Timestamp)snapIDAndTime[1], interval.getEndTime());
      }
    }

    ResultSet rset = null;
    PreparedStatement stmt = null;
    try
    {
      String planHVClause = "";
	  // The privilege flag picks how the parsing schema name is resolved: through sys.user$ joined
	  // on user#, or through all_users joined on user_id.
	  boolean additionalPrivs = conn.hasAdditionalDbappsPrivs();
	  boolean hasPlanHashValue = false;

	  // A plan hash counts only if it parses as a long of zero or more. For example, "-1" or a
	  // non-numeric string, whose exception is swallowed, gives a query with no plan filter. The
	  // original string, not the parsed number, is what gets bound later.
	  try
	  {
		  if (planHashVal != null)
		  {
			 long pval = Long.parseLong(planHashVal);
			 if (pval > -1L)
				 hasPlanHashValue = true;
		  }
	  }
	  catch (Exception ei){}

      String sql;
      if (is10g)
      {
          if (additionalPrivs)
		  {
	      	sql =
			  (!hasPlanHashValue ?
			  "SELECT MAX(s.sharable_mem), " +

                " SUM(s.sharable_mem), " +
                "SUM(s.loaded_versions), " +
                "SUM(s.version_count), " +
                " MAX(s.module), " +
				"MAX(s.action), " +
				"MAX(u.name), " +
               "SUM(s.fetches_delta), " +
               " SUM(s.end_of_fetch_count_delta), " +
                "SUM(s.sorts_delta), " +
                "SUM(s.executions_delta), " +
                " SUM(s.loads_delta), " +
                "SUM(s.invalidations_delta), " +
               "SUM(s.parse_calls_delta), " +
               " SUM(s.disk_reads_delta), " +
                "SUM(s.buffer_gets_delta), " +
                "SUM(s.rows_processed_delta), " +
                " SUM(s.cpu_time_delta), " +
                "SUM(s.elapsed_time_delta), " +
				  "SUM(s.iowait_delta), " +
				  " SUM(s.clwait_delta), " +
				  "SUM(s.apwait_delta), " +
				  "SUM(s.ccwait_delta), " +
				  " SUM(s.direct_writes_delta), " +
				  "SUM(s.plsexec_time_delta), " +
				  "SUM(s.javexec_time_delta) " +
				 "FROM dba_hist_sqlstat s, sys.user$ u "+
                "WHERE dbid = :1 AND " +
               "instance_number = :2 AND " +
                "s.sql_id = :3 AND " +
                "snap_id >= :4 AND " +
                "snap_id <= :5 " +
				"AND s.parsing_schema_id = u.user#(+) "+
                " GROUP BY  s.sql_id"
				:
			  "SELECT MAX(s.sharable_mem), " +
                "SUM(s.sharable_mem), " +
                "SUM(s.loaded_versions), " +
                "SUM(s.version_count), " + 
                "MAX(s.module), " +
				"MAX(s.action), " + 
				"MAX(u.name), " +
                "SUM(s.fetches_delta), " +   
				 " SUM(s.end_of_fetch_count_delta), " +
                "SUM(s.sorts_delta), " +
                "SUM(s.executions_delta), " +
                "SUM(s.loads_delta), " +
                "SUM(s.invalidations_delta), " +
                "SUM(s.parse_calls_delta), " +
                "SUM(s.disk_reads_delta), " +
                "SUM(s.buffer_gets_delta), " +
                "SUM(s.rows_processed_delta), " +
                " SUM(s.cpu_time_delta), " +
                "SUM(s.elapsed_time_delta), " +
				  "SUM(s.iowait_delta), " +
				  "SUM(s.clwait_delta), " +
				  "SUM(s.apwait_delta), " +
				  "SUM(s.ccwait_delta), " +
				  " SUM(s.direct_writes_delta), " +
				  "SUM(s.plsexec_time_delta), " +
				  "SUM(s.javexec_time_delta) " +
				 "FROM dba_hist_sqlstat s, sys.user$  u "+
                " WHERE dbid = :1 " +
                " AND instance_number = :2 AND " +
                " s.sql_id = :3 AND " +
                "snap_id >= :4 AND " +
                "snap_id <= :5 " +
                " AND s.plan_hash_value = :6 AND " +
                "s.parsing_schema_id = u.user#(+)" +
                " GROUP BY  s.sql_id, s.plan_hash_value");
		  }
		  else
		  {
			  sql = (!hasPlanHashValue ?
			  "SELECT MAX(s.sharable_mem), " +
                " SUM(s.sharable_mem), " +
                "SUM(s.loaded_versions), " +
                 "SUM(s.version_count), " +
                 " MAX(s.module), " +
				 "MAX(s.action), " +
				 "MAX(u.username), " +
                "SUM(s.fetches_delta), " +
                 " SUM(s.end_of_fetch_count_delta), " +
                "SUM(s.sorts_delta), " +
                 "SUM(s.executions_delta), " +
                 " SUM(s.loads_delta), " +
                "SUM(s.invalidations_delta), " +
                 "SUM(s.parse_calls_delta), " +
               " SUM(s.disk_reads_delta), " +
               "SUM(s.buffer_gets_delta), " +
                 "SUM(s.rows_processed_delta), " +
                 " SUM(s.cpu_time_delta), " +
                 "SUM(s.elapsed_time_delta), " +
				 "SUM(s.iowait_delta), " +
				 " SUM(s.clwait_delta), " +
				 "SUM(s.apwait_delta), " +
				 "SUM(s.ccwait_delta), " +
				 " SUM(s.direct_writes_delta), " +
				 "SUM(s.plsexec_time_delta), " +
				 "SUM(s.javexec_time_delta) " +
                 "FROM dba_hist_sqlstat s, all_users  u"+
                 " WHERE dbid = :1 " +
                 "AND instance_number = :2 AND " +
                 "s.sql_id = :3 AND " +
                 "snap_id >= :4 AND " +
                 "snap_id <= :5 " +
					"AND s.parsing_schema_id = u.user_id(+) "+
                 " GROUP BY  s.sql_id"
				 :
				 "SELECT MAX(s.sharable_mem), " +
			  "SUM(s.sharable_mem), " +
			  "SUM(s.loaded_versions), " +
			  "SUM(s.version_count), " +
			  "MAX(s.module), " +
			  "MAX(s.action), " +
			  "MAX(u.username), " +
			  "SUM(s.fetches_delta), " +
			  " SUM(s.end_of_fetch_count_delta), " +
			  "SUM(s.sorts_delta), " +
			  "SUM(s.executions_delta), " +
			  "SUM(s.loads_delta), " +
			  "SUM(s.invalidations_delta), " +
			  "SUM(s.parse_calls_delta), " +
			  "SUM(s.disk_reads_delta), " +
			  "SUM(s.buffer_gets_delta), " +
			  "SUM(s.rows_processed_delta), " +
			  " SUM(s.cpu_time_delta), " +
			  "SUM(s.elapsed_time_delta), " +
			  "SUM(s.iowait_delta), " +
			  "SUM(s.clwait_delta), " +
			  "SUM(s.apwait_delta), " +
			  "SUM(s.ccwait_delta), " +
			  " SUM(s.direct_writes_delta), " +
			  "SUM(s.plsexec_time_delta), " +
			  "SUM(s.javexec_time_delta) " +
             "FROM dba_hist_sqlstat s, all_users  u "+
             " WHERE dbid = :1 " +
             " AND instance_number = :2 AND " +
             " s.sql_id = :3 AND " +
             "snap_id >= :4 AND " +
             "snap_id <= :5 " +
                 " AND s.plan_hash_value = :6 AND " +
			"s.parsing_schema_id = u.user_id(+)" +
			  " GROUP BY  s.sql_id, s.plan_hash_value");
		  }
      }
      else if(conn.isVersionEqualOrHigher("9.2"))
      {
         // This and the older queries return one row per snapshot, ordered by snap_id, with 16
         // columns: snapshot ID, sharable memory, module, then 13 numbers that setupData stores as
         // series 1 to 13 in this exact order.
         sql = "SELECT s.snap_id, s.sharable_mem, " +
              "s.module, " +
              "s.loaded_versions, s.fetches, s.executions, " +
              "s.loads, s.invalidations, s.parse_calls, " +
              "s.disk_reads, s.buffer_gets, s.rows_processed, s.version_count, " +
              " s.cpu_time, s.elapsed_time, s.child_latch FROM perfstat.stats$sql_summary s " +
		    "WHERE s.dbid = :1 " +
              " AND s.instance_number = :2 AND " +
              " s.hash_value = :3 AND " +
              " s.snap_id >= :4 AND s.snap_id <= :5 ORDER BY 1";
      }
      else if(conn.isVersionEqualOrHigher("9.0"))
      {
         // The constant -1 fills columns this version does not select. After differencing it
         // becomes 0, and getSum skips it when it is left unchanged, so those totals come out as
         // 0.
         sql ="SELECT s.snap_id, s.sharable_mem, s.module, " +
              "s.loaded_versions, -1, s.executions, s.loads, " +
              "s.invalidations, s.parse_calls, s.disk_reads, " +
              "s.buffer_gets, s.rows_processed, s.version_count, " +
			  "s.cpu_time, s.elapsed_time, -1 FROM perfstat.stats$sql_summary s " +
              "WHERE s.dbid = :1 " +
              " AND s.instance_number = :2 AND " +
              " s.hash_value = :3 " +
              " AND  s.snap_id >= :4 AND s.snap_id <= :5 ORDER BY 1";
      }
      else
      {
          sql ="SELECT s.snap_id, s.sharable_mem, s.module,  " +
              "s.loaded_versions, -1, s.executions, s.loads, " +
              " s.invalidations, s.parse_calls, s.disk_reads, " +
              "s.buffer_gets,  s.rows_processed, s.version_count, " +
			  "-1, -1, -1 FROM perfstat.stats$sql_summary s " +
              "WHERE s.dbid = :1 " +
              " AND s.instance_number = :2 AND " +
              " s.hash_value = :3 AND " +
              " s.snap_id >= :4 AND s.snap_id <= :5 ORDER BY 1";
      }
      // Binds go in a fixed order: dbid, instance, statement key, begin snapshot, end snapshot,
      // then the plan hash when one is in use.
      stmt = conn.prepareStatement(sql);
      // Set binding variables.
      int ci = 1;
      stmt.setLong (ci++, dbid);
      stmt.setInt (ci++, inst_num);

      if (is10g)
        stmt.setString (ci++, sqlID);
      else
      {
        stmt.setString (ci++, hashVal);
        // On the summary-table path an empty range is rejected after the statement has been
        // prepared; the finally block still closes it. The stats-found flag is left as it was.
        if (beginSnapID == endSnapID)
        {
          if(s_log.isEnabledFor(Priority.ERROR))
          {
            s_log.error("Begin and end snapshot should not be the same: "+beginSnapID );
          }
          return null;
        }
      }

      stmt.setInt (ci++, beginSnapID);
      stmt.setInt (ci++, endSnapID);

	  // This is set only when the query text contains :6. A plan hash string is read only on the
	  // version 10 path, so hasPlanHashValue implies that branch.
	  if (hasPlanHashValue)
	    stmt.setString (ci++, planHashVal);

      rset = stmt.executeQuery();

      if(rset != null)
      {
          if (is10g)
          {
              // No row leaves the stats-found flag as it was on entry. The read positions follow
              // the SELECT list of whichever query was built above.
              if(rset.next())
			  {
				  entity.setIsStatsFound(true);
                  ci = 1;
				  entity.setSharableMem(rset.getLong(ci++));
				  entity.setTotalSharableMem(rset.getLong(ci++));
                  entity.setLoadedVersions(rset.getInt(ci++));
				  entity.setNumberOfChildCursors(rset.getInt(ci++));
				  entity.setModule(rset.getString(ci++));
				  entity.setAction(rset.getString(ci++));
				  entity.setParsingSchema(rset.getString(ci++));
				  entity.setFetches(rset.getLong(ci++));

				  entity.setEndFetchCount(rset.getLong(ci++));
                  entity.setSorts(rset.getInt(ci++));

				  entity.setExecutions(rset.getLong(ci++));
                  entity.setLoads(rset.getInt(ci++));
				  entity.setInvalidations(rset.getInt(ci++));
                  entity.setParseCalls(rset.getLong(ci++));
                  entity.setDiskReads( rset.getLong(ci++));
				  entity.setBufferGets(rset.getLong(ci++));
				  entity.setRowsProcessed(rset.getLong(ci++));
                  entity.setCpuTime(rset.getLong(ci++));
                  entity.setElapsedTime(rset.getLong(ci++));
                  entity.setIOWait(rset.getLong(ci++));
                  entity.setCLWait(rset.getLong(ci++));
                  entity.setAPWait(rset.getLong(ci++));
                  entity.setCCWait(rset.getLong(ci++));
                  entity.setDirectWrites(rset.getLong(ci++));
                  entity.setPLSQLExecTime(rset.getLong(ci++));
                  entity.setJavaExecTime(rset.getLong(ci++));
              }
          }
          else
          {
          	// The pre-10 rows are cumulative per snapshot, so they need differencing before they
          	// are summed.
          	setupData(entity, rset, dbid, inst_num, interval,
                 beginSnapID, endSnapID);
          }
      }
	  else
	  {
	  	entity.setIsStatsFound(false);
	  }
      }
      catch (Exception e)
	  {
	  	// Any failure clears the flag before rethrowing, and the finally block closes the
	  	// statement and result set on every path.
	  	entity.setIsStatsFound(false);
        throw e;
      }
      finally
      {
        JDBCUtil.close (stmt,rset);
      }

      return null;
  }

  /**
   * Sets up the data in the SqlEntity appropriately
   */
   private void setupData(SqlEntity entity, ResultSet rset,
         long dbid, int inst_num, Interval interval,
         int beginSnapID, int endSnapID) throws Exception
  {
	// The flag is cleared first, so each early return below reports that no stats were found.
	entity.setIsStatsFound(false);

	// There is one slot per snapshot in the interval, and that count sizes the arrays below.
	TimestampAndSnapIDSet[] timestampAndSnapIDSets = ((HistoricalDataService)m_dataService).getTimestampAndSnapIDSets( dbid, inst_num,
			interval, true);

    if (timestampAndSnapIDSets.length == 0)
    {
      return;
    }

    //Number of data series.
    int aggregateIdx = 14;
    //Data vector.  Number of series x size
    double dataValues[][];
    double origMax = 0;
    // Indexed as [series][row]. Series 0 is sharable memory and series 1 to 13 follow the query's
    // numeric columns; the rows are read into slots 0, 1, 2 and so on.
    dataValues = new double[aggregateIdx][timestampAndSnapIDSets.length];
    int snapIDs[]=new int[ timestampAndSnapIDSets.length];
    int tid = 0;
    boolean noVersion = true;
    boolean curCompressed = false;
    // Each row stores its snapshot ID and tracks the largest sharable memory seen. The module is
    // overwritten on each row, so the last row's module is the one kept.
    while (rset != null && rset.next())
    {
      int ci = 1;
      int i=0;
      snapIDs[tid] = rset.getInt(ci++);
      double maxVal = rset.getDouble(ci++);

      dataValues[i++][tid] = maxVal;

      if(maxVal > origMax)
      {
        origMax = maxVal;
      }

	  entity.setModule(rset.getString(ci++));

      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      dataValues[i++][tid] = rset.getDouble(ci++);
      tid++;
    }//end of while

    if (tid > 0)
    {
      // A lone row at the begin snapshot, or an empty range, leaves no interval to measure, so no
      // stats are reported. For example, with begin 100, a single row at 100 stops here, while a
      // single row at 105 goes on.
      if (tid == 1 && (beginSnapID == endSnapID || beginSnapID == snapIDs[0]))
	  {
	  	entity.setIsStatsFound(false);
	  	return;
	  }

      double[][] newData = null;
      long[] startTime = null;


      //truncate
      if (tid != timestampAndSnapIDSets.length)
      {
        newData = new double[aggregateIdx][tid];

        for (int i=0;i<aggregateIdx;i++)
        {
          for (int j=0;j<tid;j++)
          {
            newData[i][j] = dataValues[i][j];
          }
        }
      }
      else
        newData = dataValues;

      //prepare dataset time list
      Timestamp[] times = new Timestamp[tid];
      // The timestamp of each row is looked up from its snapshot ID among the interval's sets.
      for (int i=0;i<tid;i++)
      {
        times[i] = (oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet.getTimestampForSnapID(
                    timestampAndSnapIDSets, snapIDs[i]));
      }

      //interval is really important here for diff snapshots.
      Interval diffItr = null;
      // With several rows, the interval runs from the first row's time to the last. With one row,
      // it runs from the begin snapshot's time to that row's time.
      if (tid > 1)
        diffItr = new Interval(times[0], times[tid-1]);
      else if (tid == 1)
      {
        Timestamp beginTs = oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet.getTimestampForSnapID(
                    timestampAndSnapIDSets, beginSnapID);
        diffItr = new Interval(beginTs, times[0]);
      }


      IntervalDataSeries[] dataSeries = new IntervalDataSeries[aggregateIdx];

      //prepare dataseries for diff data
      for(int i=0;i<aggregateIdx;i++)
      {
        // With more than one row, each series is replaced by its difference series. With one row,
        // the raw value is kept.
        dataSeries[i] = new IntervalDataSeries(diffItr, times, newData[i]);
	//convert to diff data
        if (tid > 1)
          dataSeries[i] = dataSeries[i].getDiffIntervalDataSeries();
      }

      // Sharable memory uses the largest raw value and is not differenced. For example, rows of
      // 2000, 3500 and 3000 set both fields to 3500.
      entity.setTotalSharableMem((long)origMax);
      entity.setSharableMem((long)origMax);
      // The index starts at 1 because series 0 is sharable memory. Each setter must follow the
      // query's column order, so version_count lands in the number of child cursors.
      int di = 1;
      entity.setLoadedVersions((int)getSum(dataSeries[di++].getValues()));
      entity.setFetches((long)getSum(dataSeries[di++].getValues()));
      entity.setExecutions((long)getSum(dataSeries[di++].getValues()));
      entity.setLoads((int)getSum(dataSeries[di++].getValues()));
	  entity.setInvalidations((int)getSum(dataSeries[di++].getValues()));
      entity.setParseCalls((long)getSum(dataSeries[di++].getValues()));
      entity.setDiskReads((long)getSum(dataSeries[di++].getValues()));
      entity.setBufferGets((long)getSum(dataSeries[di++].getValues()));
      entity.setRowsProcessed((long)getSum(dataSeries[di++].getValues()));
      entity.setNumberOfChildCursors((int)getSum(dataSeries[di++].getValues()));
      entity.setCpuTime((long)getSum(dataSeries[di++].getValues()));
      entity.setElapsedTime((long)getSum(dataSeries[di++].getValues()));
      entity.setChildLatch((int)getSum(dataSeries[di++].getValues()));
	  // This is reached only after every series has been summed.
	  entity.setIsStatsFound(true);

    }
  }

  /*
  * Get, if exists, the closest snap_id and the equivalent timestamp of those snapshots
  * right before the beginning snap time
  */
  private Object[] getPrevSnapId(long dbid, int inst_num, String hash_val, int snap_id) throws SQLException
  {
      // The defaults are the given snapshot and a null time, so when no row matches, the caller's
      // prevId < beginSnapID test fails and the range is left alone.
      Integer result = new Integer(snap_id);
      Timestamp snapTime = null;

      EMConnection conn = _getConnection();
      PreparedStatement stmt = null;
      ResultSet rs = null;

      try
      {
          // Binds dbid, instance, hash value and snapshot, then takes the snapshot ID and
          // timestamp from columns 1 and 2 of the first row only.
          stmt = conn.prepareStatement(SqlSQLList.getPrevSnapId);

          int ci = 1;
          stmt.setLong(ci++, dbid);
          stmt.setInt(ci++, inst_num);
          stmt.setString(ci++, hash_val);
         stmt.setInt(ci++, snap_id);

          rs = stmt.executeQuery();
          if(rs!=null && rs.next())
          {
              result =new Integer(rs.getInt(1));
              snapTime =  rs.getTimestamp(2);
          }
      }
      finally
      {
          JDBCUtil.close (stmt,rs);
      }

      Object[] retVal = new Object[2];
      retVal[0] = result;
      retVal[1] = snapTime;
      return retVal;

  }

/**
 * Returns the largest value with a floor of 0, and 0 for null. For example, {-3, -1} gives 0.
 */
private double getMax( double[] values)
  {
    double max = 0.0;
    if (values == null)
      return 0;

    for ( int i=0; i<values.length ;i++)
    {
      if (values[i] > max)
      max = values[i];
    }

    return max;
  }

  /**
   * Adds only positive entries, so -1 fill values and negative differences are skipped, and
   * returns 0 for null. For example, {5, -1, 0, 3} gives 8.
   */
  private double getSum( double[] values)
  {
    double sum = 0.0;
    if (values == null)
      return 0;

    for ( int i=0; i<values.length ;i++)
    {
      if (values[i] > 0)
      sum += values[i];
    }

    return sum;

  }
}
