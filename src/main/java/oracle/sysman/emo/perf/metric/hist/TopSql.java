package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.ds.hist.SnapshotDescriptor;
import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TopSql extends DataGatherer
{
  //
  // Column names for finding out total resource numbers from sysstat.
  //
  private static final String S_TOTAL_DB_TIME_10G = "DB time";  // (10g, elapsed time)
  private static final int S_TOTAL_DB_TIME_10G_IDX = 5;
  private static final String S_TOTAL_CPU_TIME = "CPU used when call started";  // (cpu time)
  private static final int S_TOTAL_CPU_TIME_IDX = 5;
  private static final String S_TOTAL_BUFFER_GETS = "session logical reads"; 
  private static final int S_TOTAL_BUFFER_GETS_IDX = 1;
  private static final String S_TOTAL_DISK_READS = "physical reads";
  private static final int S_TOTAL_DISK_READS_IDX = 2;
  private static final String S_TOTAL_PASE_CALLS = "parse count (total)";
  private static final int S_TOTAL_PASE_CALLS_IDX = 3;
  private static final String S_TOTAL_EXECUTIONS = "execute count";
  private static final int S_TOTAL_EXECUTIONS_IDX = 4;
  
  //
  // Column index for building out array of snap_id
  //
  private static final int S_SNAP_ID_IDX = 0;

  //
  // Criteria for choosing top SQLs.
  //
  private static final double PCT1 = 0.005;
  private static final double PCT2 = 0.10;


  /**
   * getData
   * 
   * @param params
   * @param dbId
   * @param instanceNumber
   * @param interval
   * @return
   */
  public Object getData( Object params, 
                         long dbId,
                         int instanceNumber,
                         Interval interval )
    throws Exception
  {
    EMConnection conn = _getConnection();
    SnapshotInfo snInfo = getSnapshotInfo( params, dbId, instanceNumber, interval );
    if (snInfo == null)
    {
      return null; //no snapshots. Return here.
    }

    // 10g and later read AWR history; older versions use the Statspack-style summary tables.
    if ( conn.isVersionEqualOrHigher( "10" ) )
    {
      return getData10g( params, dbId, instanceNumber, snInfo );
    }

    return getDataPre10g( params, dbId, instanceNumber, snInfo );
  }
  
  
  /**
   * set up snapshot ids for later processing
   * 
   * @param params
   * @param dbId
   * @param instanceNumber
   * @param interval
   * 
   * @return SnapshotInfo
   */
  private SnapshotInfo getSnapshotInfo( Object params,
                                        long dbId, 
                                        int instanceNumber, 
                                        Interval interval )
    throws Exception
  {
    SnapshotInfo snapInfo = null;
    ArrayList openSnapIds = new ArrayList();
    int[] closedSnapshotIds = null;
    TimestampAndSnapIDSet[] tsIds = ( (HistoricalDataService) m_dataService )
      .getTimestampAndSnapIDSets( dbId, instanceNumber, interval, true );

    if (tsIds != null && tsIds.length > 0)
    {
      // cache beginning and ending snapshot id.
      int beginSnapId = tsIds[ 0 ].getSnapID();
      int endSnapId = tsIds[ tsIds.length - 1 ].getSnapID();
      closedSnapshotIds = new int[] { beginSnapId, endSnapId };
      ArrayList params2 = ( ArrayList ) params;
      Object inst = null;
      if (params2 != null && params2.size() > 0)
      {
        inst = params2.get( 0 );
      }
      
      // Matching against Oracle snapshots needs an OraInstance as the first parameter; without
      // one, only the begin/end closed pair is returned with no open ids.
      if (inst != null && inst instanceof OraInstance)
      {
        Interval oracleMatchingInterval = new Interval( tsIds[ 0 ].getTimestamp(), 
                                                        tsIds[ tsIds.length - 1 ].getTimestamp() );
        SnapshotDescriptor[] snaps = ( (OraInstance) inst ).getEndingSnapshots( oracleMatchingInterval );
        //
        // The EM snapshots are matched against the Oracle snapshots by timestamp.
        // An EM snapshot that does not coincide with an Oracle snapshot is used
        // as an open snapshot.
        //

        if ((snaps != null) && (snaps.length > 0))
        {
          //
          // Note on how the snapshot id sets are arranged in the snapshot descriptor array
          //
          // closedSnapshotIds 
          //   closedSnapshotIds[0] -- beginning snapshot id for the last closed snapshot available
          //   closedSnapshotIds[1] -- ending snapshot id for the last closed snapshot available
          // open snapshot ids
          //   openSnapshotIds     -- the open snapshot Ids which fall in the closedSnapshotId range
          //
          

          int i = 0; 
          boolean first = true;

          for (int j = 0; j < tsIds.length; j++)
          {
            if (i >= snaps.length)
            {
              // all Oracle snapshots have been consumed
              continue;
            }

            SnapshotDescriptor snap = snaps[ i ];
            // Walks both time-ordered lists together. An Oracle snapshot later than the current EM
            // one leaves i unchanged and waits for a later EM snapshot.
            if (snap.getTime().after(tsIds[j].getTimestamp()))
            {
              // go to the next EM snapshot
              continue;
            }
            else if(snap.getTime().equals(tsIds[j].getTimestamp()))
            {
              // Got a match. Need to check this is the first one or not.
              if (first)
              {
                // The first match means the beginning of closedSnapshotIds by Oracle time.
                // If this is 1st snapshot at the repository, we invalidate all the range.
                if (j == 0)
                {
                  closedSnapshotIds = null;
                }
                else
                {
                  // set the ending all the times
                  closedSnapshotIds[1] = tsIds[j].getSnapID();
                }
                // only do it once
                first = false;
              }
              else
              {
                // We get the snapshot id *after* comparing the timestamp and this way,
                // we can guarantee that these snapshot ids to be in order
                openSnapIds.add(new Integer( tsIds[j].getSnapID() ));
              }
              // Go to the next Oracle snapshot and the next EM snapshot.
              i++;
            }
            else
            {
              // The Oracle snapshot is before this EM snapshot: go to the next Oracle
              // snapshot and compare it with this same EM snapshot.
              i++;
              j--;
            }
          }
          
          //
          // Now we need to take care of the very last snap. If the last Oracle snapshot
          // is before the last EM snapshot, the last EM snapshot is used as an open snapshot.
          //
          SnapshotDescriptor lastSnap = snaps[ snaps.length - 1 ];
          TimestampAndSnapIDSet lastTsId = tsIds[ tsIds.length - 1 ];
          // A trailing EM snapshot newer than every Oracle snapshot is also counted as open.
          if (lastSnap.getTime().before(lastTsId.getTimestamp()))
          {
            openSnapIds.add(new Integer( lastTsId.getSnapID() ));
          }
        } 
      } // end of instance
      
      // Created whenever any EM snapshot exists; returns null only when the interval holds none,
      // which getData treats as no data.
      snapInfo = new SnapshotInfo( beginSnapId, 
                                   endSnapId, 
                                   closedSnapshotIds,
                                   openSnapIds );
    } 

    return snapInfo;
  }


  /**
   * Get 10g data.
   *
   */
  public Object getData10g( Object params,
                            long dbId,
                            int instanceNumber,
                            SnapshotInfo snInfo )
    throws Exception
  {
    String ShowModuleInput = null;
    ArrayList params2 = ( ArrayList ) params;
    if (params2 != null && params2.size() >= 2)
    {
      ShowModuleInput = (String) params2.get( 1 );
      if (ShowModuleInput != null)
      {
        // An empty module string is treated the same as no filter, so no module placeholder is
        // added or bound.
        if (ShowModuleInput.length() == 0 )
        {
          ShowModuleInput  = null;
        }
      }
    }

    //
    // cache the required data.
    //
    int bss = snInfo.getBeginSnapId();
    int ess = snInfo.getEndSnapId();
    double totalElapsedTime = getTotalElapsedtime( getSysStats( dbId, instanceNumber, snInfo ), snInfo );

    //
    // Get top sqls based on elapsed time
    // 
    totalElapsedTime *= 10000;
    
    ArrayList results = new ArrayList();
    ResultSet rs = null;
    PreparedStatement pstmt = null;  
    try
    {
      String query = getQuery10g( ShowModuleInput );
      pstmt = _getConnection().prepareStatement( query );
      pstmt.setFetchSize( 2000 );

      int k = 1;
      // The begin snapshot is excluded when the range spans more than one snapshot, since each
      // sqlstat delta row already covers the time since the previous snapshot. For bss 100 and ess
      // 105 this binds 101..105; when bss equals ess the single snapshot is used on both sides.
      if (bss < ess)
      {
        pstmt.setInt( k++, bss + 1 );
      }
      else
      {
        pstmt.setInt( k++, bss );
      }
      pstmt.setInt( k++, ess ); 
      pstmt.setLong( k++, dbId );
      pstmt.setInt( k++, instanceNumber );
      if ( ShowModuleInput != null)
      {
        // Bound only when a module filter was given, matching the extra :5 placeholder that
        // getQuery10g adds in that case; the two must change together.
        pstmt.setString( k++, getModuleMatchingString( ShowModuleInput ) );
      }
      rs = pstmt.executeQuery();

      while (rs != null && rs.next())
      {
        results.add( createSqlEntity10g( rs ) ); 
      }

      //
      // calculate percentage values
      //
      calculatePercentElapsedTime( results, totalElapsedTime );
    }
    finally
    {
      JDBCUtil.close( pstmt, rs );
    }
    
    return results;
  }


  /**
   * getDataPre10g
   * 
   * @param params
   * @param dbId
   * @param instanceNumber
   * @param snInfo
   * 
   * @return
   * @throws Exception
   */
  public Object getDataPre10g( Object params,
                               long dbId,
                               int instanceNumber,
                               SnapshotInfo snInfo )
    throws Exception
  {
    //
    // user input
    //
    String ShowModuleInput = null;
    ArrayList params2 = ( ArrayList ) params;
    if (params != null && params2.size() >= 2)
    {
      ShowModuleInput = (String) params2.get( 1 );
      if (ShowModuleInput != null)
      {
        // An empty module string is treated the same as no filter, matching the 10g path.
        if (ShowModuleInput.length() == 0 )
        {
          ShowModuleInput  = null;
        }
      }
    }

    //
    // cache total resourced used
    //
    double totalDiskReads = 0;
    double totalBufferGets = 0;

    ArrayList results = new ArrayList();
    ResultSet rs = null;
    PreparedStatement pstmt = null; 
    try
    {
      EMConnection conn = _getConnection();
      boolean is9i = conn.isVersionEqualOrHigher( "9.0" );

      //
      // Query varies according to the close and open snapshots available in the 
      // snapshots range.
      //

      String query = getQueryPre10g( snInfo, is9i, ShowModuleInput );
    
      pstmt = conn.prepareStatement( query );
      pstmt.setFetchSize( 2000 );
     
      //
      // fetch and cache execution totals of Physical Reads and Buffer Gets.
      // The number and order of the sub-queries is decided by the
      // available open and closed snapshot IDs, so the binding values
      // are set together with the totals.
      //
      double[] total = fetchSysStatsAndBindingVariables( pstmt, dbId, instanceNumber, snInfo, is9i, ShowModuleInput ); 
      totalBufferGets = total[S_TOTAL_BUFFER_GETS_IDX];
      totalDiskReads = total[S_TOTAL_DISK_READS_IDX];
     
      //
      // variables to cache SQL results from sql summary
      //
      rs = pstmt.executeQuery();
     
      //
      // Generate the list of Sql Entity objects
      //
      while ( rs != null && rs.next() )
      {
        results.add( createSqlEntityPre10g( rs, totalBufferGets, totalDiskReads ) ); 
      }
    }
    finally
    {
      JDBCUtil.close( pstmt, rs );
    }
    
    return results;
  }
  

  /**
   * getQueryPre10g
   * 
   * @param snInfo
   * @param is9i
   * @param ShowModuleInput
   * 
   * @return String
   */
  private String getQueryPre10g( SnapshotInfo snInfo,
                                 boolean is9i,
                                 String ShowModuleInput )
  {
    int[] closedSnapshotIds = snInfo.getClosedSnapshotIds();
    ArrayList openSnapshotIds = snInfo.getOpenSnapshotIds();
    EMConnection conn = _getConnection();
    String groupBySelectClause = null;

    String query = null;
    // A single sub-query is used when there is exactly one closed pair and no open snapshots, or
    // no closed pair and exactly one open snapshot. Every other mix is summed through the union
    // all branch below.
    if ( ( closedSnapshotIds != null && 
           (openSnapshotIds == null || openSnapshotIds.size() == 0) ) ||
         ( closedSnapshotIds == null && 
           openSnapshotIds != null && openSnapshotIds.size() == 1 ) 
       )
    {
      StringBuffer queryBuf = new StringBuffer( "select * from (" );
      if (closedSnapshotIds != null)
      {
        if (is9i)
        {
          queryBuf.append( 
            "select e.hash_value, e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, e.disk_reads - nvl(b.disk_reads,0) disk_reads, e.executions - nvl(b.executions,0) executions, e.parse_calls - nvl(b.parse_calls,0) parse_calls,  e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, e.sorts - nvl(b.sorts,0) sorts, e.module, e.text_subset, e.cpu_time - nvl(b.cpu_time,0) cpu_time, e.elapsed_time - nvl(b.elapsed_time,0) elapsed_time from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b where b.snap_id(+) = ? and e.snap_id = ? and e.dbid = ? and e.instance_number = ? and b.dbid(+) = e.dbid and b.instance_number(+) = e.instance_number and b.hash_value(+) = e.hash_value and b.address(+) = e.address and b.text_subset(+) = e.text_subset and e.executions  > nvl(b.executions,0) and (e.cpu_time - nvl(b.cpu_time,0) >= ? or e.disk_reads - nvl(b.disk_reads,0) >= ? or e.parse_calls - nvl(b.parse_calls,0) >= ? or e.executions - nvl(b.executions,0) >= ?)"
          );
        }
        else
        {
          queryBuf.append( 
            "select e.hash_value, e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, e.disk_reads - nvl(b.disk_reads,0) disk_reads, e.executions - nvl(b.executions,0) executions, e.parse_calls - nvl(b.parse_calls,0) parse_calls,  e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, e.sorts - nvl(b.sorts,0) sorts, e.module, e.text_subset, -1 cpu_time, -1 elapsed_time from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b where b.snap_id(+) = ? and e.snap_id = ? and e.dbid = ? and e.instance_number = ? and b.dbid(+) = e.dbid and b.instance_number(+) = e.instance_number and b.hash_value(+) = e.hash_value and b.address(+) = e.address and b.text_subset(+) = e.text_subset and e.executions  > nvl(b.executions,0) and (e.buffer_gets - nvl(b.buffer_gets,0) >= ? or e.disk_reads - nvl(b.disk_reads,0) >= ? or e.parse_calls - nvl(b.parse_calls,0) >= ? or e.executions - nvl(b.executions,0) >= ?)"
          );
        }
      }
      else
      {
        if (is9i)
        {
          queryBuf.append( 
            "select e.hash_value, e.buffer_gets, e.disk_reads, e.executions, e.parse_calls, e.sharable_mem, e.sorts, e.module, e.text_subset, e.cpu_time, e.elapsed_time  from perfstat.stats$sql_summary e where e.snap_id = ? and e.dbid = ? and e.instance_number = ? and e.executions  > 0 and (e.cpu_time >= ? or e.disk_reads >= ? or e.parse_calls >= ? or e.executions  >= ?)"
          );        
        }
        else
        {
          // On pre-9i servers the open-snapshot query comes from SqlSQLList and must expose the
          // same eleven columns in the same order as the 9i variants, because
          // createSqlEntityPre10g reads them by position.
          queryBuf.append( SqlSQLList.getOpenTopSql8i );
        }
      }
      
      if (ShowModuleInput != null)
      {
        // Appended inside the sub-query, so the placeholder follows that sub-query's four
        // threshold binds. fetchSysStatsAndBindingVariables sets it in that same position.
        queryBuf.append( " and upper(e.module) like upper(?)" );
      }
      queryBuf.append( ") where rownum <= 2000");    
      query = queryBuf.toString();
    }
    else
    {
      groupBySelectClause = SqlSQLList.getTopSqlSelectClauseForGroupByPre10g;
      
      StringBuffer queryBuf = new StringBuffer( "select * from (" );
      queryBuf.append( groupBySelectClause );
      boolean unionAll = false;
      if (closedSnapshotIds != null)  
      {
        String e1 = null;
        if (is9i)
        {
          e1 =  "select e.hash_value, e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, e.disk_reads - nvl(b.disk_reads,0) disk_reads, e.executions - nvl(b.executions,0) executions, e.parse_calls - nvl(b.parse_calls,0) parse_calls,  e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, e.sorts - nvl(b.sorts,0) sorts, e.module, e.text_subset, e.cpu_time - nvl(b.cpu_time,0) cpu_time, e.elapsed_time - nvl(b.elapsed_time,0) elapsed_time from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b where b.snap_id(+) = ? and e.snap_id = ? and e.dbid = ? and e.instance_number = ? and b.dbid(+) = e.dbid and b.instance_number(+) = e.instance_number and b.hash_value(+) = e.hash_value and b.address(+) = e.address and b.text_subset(+) = e.text_subset and e.executions  > nvl(b.executions,0) and (e.cpu_time - nvl(b.cpu_time,0) >= ? or e.disk_reads - nvl(b.disk_reads,0) >= ? or e.parse_calls - nvl(b.parse_calls,0) >= ? or e.executions - nvl(b.executions,0) >= ?)";
        }
        else
        {
          e1 = "select e.hash_value, e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, e.disk_reads - nvl(b.disk_reads,0) disk_reads, e.executions - nvl(b.executions,0) executions, e.parse_calls - nvl(b.parse_calls,0) parse_calls,  e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, e.sorts - nvl(b.sorts,0) sorts, e.module, e.text_subset, -1 cpu_time, -1 elapsed_time from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b where b.snap_id(+) = ? and e.snap_id = ? and e.dbid = ? and e.instance_number = ? and b.dbid(+) = e.dbid and b.instance_number(+) = e.instance_number and b.hash_value(+) = e.hash_value and b.address(+) = e.address and b.text_subset(+) = e.text_subset and e.executions  > nvl(b.executions,0) and (e.buffer_gets - nvl(b.buffer_gets,0) >= ? or e.disk_reads - nvl(b.disk_reads,0) >= ? or e.parse_calls - nvl(b.parse_calls,0) >= ? or e.executions - nvl(b.executions,0) >= ?)";
        }
        queryBuf.append( e1 );
        if (ShowModuleInput != null)
        {
          queryBuf.append( " and upper(e.module) like upper(?)" );
        }
        unionAll = true;
      }

      // openSnapshotIds is never null here because getSnapshotInfo always supplies a list. Each
      // open snapshot adds one sub-query whose placeholder order must match the open-snapshot loop
      // in fetchSysStatsAndBindingVariables.
      int osize = openSnapshotIds.size();
      for (int z = 0; z < osize; z ++)
      {
        if (unionAll)
        {
          queryBuf.append( " union all " );
        }

        String e1 = null;
        if (is9i)
        {
          e1 =  "select e.hash_value, e.buffer_gets, e.disk_reads, e.executions, e.parse_calls, e.sharable_mem, e.sorts, e.module, e.text_subset, e.cpu_time, e.elapsed_time  from perfstat.stats$sql_summary e where e.snap_id = ? and e.dbid = ? and e.instance_number = ? and e.executions  > 0 and (e.cpu_time >= ? or e.disk_reads >= ? or e.parse_calls >= ? or e.executions  >= ?)"; 
        }
        else
        {
          e1 = SqlSQLList.getOpenTopSql8i;
        }

        queryBuf.append( e1 );
        if (ShowModuleInput != null)
        {
          queryBuf.append( " and upper(e.module) like upper(?)" );
        }
        unionAll = true;
      }

      String order = null;
      // 9i groups and orders by elapsed_time; older versions have no elapsed time (their closed
      // query yields -1), so they order by buffer_gets.
      if (is9i)
      {
        order = ") group by hash_value order by elapsed_time desc";
      }
      else
      {
        order = ") group by hash_value order by buffer_gets desc";
      }
      queryBuf.append( order );
      queryBuf.append( ") where rownum <= 2000" );
      query = queryBuf.toString();
    } 
    return query;
  }


  /**
   * fetchSysStatsAndBindingVariables
   * 
   * @param pstmt
   * @param dbId
   * @param instanceNumber
   * @param snInfo
   * @param is9i
   * @param ShowModuleInput
   * 
   * @return
   */
  private double[] fetchSysStatsAndBindingVariables( PreparedStatement pstmt,
                                                     long dbId,
                                                     int instanceNumber,
                                                     SnapshotInfo snInfo,
                                                     boolean is9i,
                                                     String ShowModuleInput )
   throws SQLException
  {
    int[] closedSnapshotIds = snInfo.getClosedSnapshotIds();
    ArrayList openSnapshotIds = snInfo.getOpenSnapshotIds();

    //
    // get module matching string
    //
    String moduleMatchingString = null;
    if (ShowModuleInput != null)
    {
      moduleMatchingString = getModuleMatchingString( ShowModuleInput );
    }


    //
    //  Get the required data.
    //
    double[][] sysStats = getSysStats( dbId, instanceNumber, snInfo );

    //
    // total up 
    //
    double totalDiskReads = 0;
    double totalBufferGets = 0;
    // Six slots so the stat index constants address it directly; only the buffer gets and disk
    // reads slots are filled.
    double[] results = new double[6];

    //
    // variables to cache SQL results from sql summary
    //
    double linesfrombind, pct2fromstats$sysstat;
    int i = 0, k = 1, j = 0;

    //
    // Closed snapshots
    //
    if (closedSnapshotIds != null)
    {
      //
      // Set binding values.
      //
      pstmt.setInt( k++, (int)sysStats[0][S_SNAP_ID_IDX] );
      pstmt.setInt( k++, (int)sysStats[1][S_SNAP_ID_IDX] );
      
      //
      // dbid, instance
      //
      pstmt.setLong( k++, dbId );
      pstmt.setInt( k++, instanceNumber );

      //
      // Total
      //
      linesfrombind = sysStats[1][S_TOTAL_BUFFER_GETS_IDX] - sysStats[0][S_TOTAL_BUFFER_GETS_IDX];
      totalBufferGets += linesfrombind;
      linesfrombind = sysStats[1][S_TOTAL_DISK_READS_IDX] - sysStats[0][S_TOTAL_DISK_READS_IDX];
      totalDiskReads += linesfrombind;

      //
      // cpu or buffer_gets pct
      //
      if (is9i)
      {
        pct2fromstats$sysstat = ( sysStats[1][S_TOTAL_CPU_TIME_IDX] - sysStats[0][S_TOTAL_CPU_TIME_IDX] ) * PCT1 * 10000;
      }
      else
      {
        linesfrombind = sysStats[1][S_TOTAL_BUFFER_GETS_IDX] - sysStats[0][S_TOTAL_BUFFER_GETS_IDX];
        pct2fromstats$sysstat = linesfrombind*PCT1;
      }
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // disk reads pct
      //
      linesfrombind = sysStats[1][S_TOTAL_DISK_READS_IDX] - sysStats[0][S_TOTAL_DISK_READS_IDX];
      pct2fromstats$sysstat = linesfrombind*PCT1;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // Parse count pct
      //
      pct2fromstats$sysstat = ( sysStats[1][S_TOTAL_PASE_CALLS_IDX] - sysStats[0][S_TOTAL_PASE_CALLS_IDX] ) * PCT1;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // execution pct
      //
      pct2fromstats$sysstat = (sysStats[1][S_TOTAL_EXECUTIONS_IDX] - sysStats[0][S_TOTAL_EXECUTIONS_IDX]) * PCT2;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      // Skips the two closed rows so the loop below only visits open snapshots, whose stats are
      // used as raw values rather than deltas.
      i += 2;

      if (ShowModuleInput != null)
      {
        pstmt.setString( k++, moduleMatchingString );
      }
    }

    //
    // Open snapshots
    //
    for (j = i; j < sysStats.length; j ++)
    {
      
      //
      // Set binding values.
      //
      pstmt.setInt( k++, (int)sysStats[j][S_SNAP_ID_IDX] );

      //
      // dbid, instance
      //
      pstmt.setLong( k++, dbId );
      pstmt.setInt( k++, instanceNumber );

      //
      // cpu or buffer_gets pct
      //
      if (is9i)
      {
        // Same scaling as the closed range, but on the raw open-snapshot value rather than a
        // delta: 400 CPU gives 400 * 0.005 * 10000 = 20000.
        pct2fromstats$sysstat = sysStats[j][S_TOTAL_CPU_TIME_IDX] * PCT1 * 10000;
      }
      else
      {
        pct2fromstats$sysstat = sysStats[j][S_TOTAL_BUFFER_GETS_IDX]*PCT1;
      }
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // disk reads pct
      //
      pct2fromstats$sysstat = sysStats[j][2]*PCT1;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // parse count pct
      // 
      pct2fromstats$sysstat = sysStats[j][S_TOTAL_PASE_CALLS_IDX] * PCT1;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // execution pct
      //
      pct2fromstats$sysstat = sysStats[j][S_TOTAL_EXECUTIONS_IDX]*PCT2;
      pstmt.setDouble( k++, pct2fromstats$sysstat );

      //
      // totals from  stats$sysstat
      //
      linesfrombind = sysStats[j][S_TOTAL_BUFFER_GETS_IDX];
      totalBufferGets += linesfrombind;

      // The module bind comes after the four thresholds of this sub-query, as in the query text.
      // Moving it after the totals would not change the order, but moving it before the thresholds
      // would.
      if (ShowModuleInput != null)
      {
        pstmt.setString( k++, moduleMatchingString );
      }

      linesfrombind = sysStats[j][S_TOTAL_DISK_READS_IDX];
      totalDiskReads += linesfrombind;
    }

    //
    // Return the totals.
    //
    results[S_TOTAL_BUFFER_GETS_IDX] = totalBufferGets;
    results[S_TOTAL_DISK_READS_IDX] = totalDiskReads;
    return results;
  }


  /**
   * Gather total for elapsed time
   * 
   * @param stats
   * @param snInfo
   * 
   * @return total elapsed time.
   */
  private double getTotalElapsedtime( double[][] stats, SnapshotInfo snInfo )
  {
    int i = 0;
    double result = 0;
    if (snInfo.getClosedSnapshotIds() != null)
    {
      i += 2;
      // A negative delta, where the end counter is below the begin one, is clamped to zero before
      // the open-snapshot totals are added.
      result =  stats[1][S_TOTAL_DB_TIME_10G_IDX] - stats[0][S_TOTAL_DB_TIME_10G_IDX];
      if (result < 0)
      {
        result = 0;
      }
    }

    for (int j = i; j < stats.length; j ++)
    {
      // Open snapshots contribute their raw DB time, not a difference.
      result += stats[j][S_TOTAL_DB_TIME_10G_IDX];
    }

    return result;
  }


  /**
   *  <statsSIts[0]>
   *  <sSIdx_Id> <total buffer gets> <total disk_reads> <total parse calls> <total executions> <total_cpu or db time>
   *  </statsSIts[0]>
   *  ...
   *  <statsSIts[sSnapshotIds.length - 1]>
   *  ...
   *  </statsSIts[statsSIts.length - 1]>
   * 
   *  Obtain the sum of resources used for the closed and open snapshots.
   *  
   *  @param dbId
   *  @param instanceNumber
   *  @param snInfo
   *  
   *  @return [number of snapshot ids][6] double
   *
   */
  private double[][] getSysStats( long dbId,
                                  int instanceNumber,
                                  SnapshotInfo snInfo )
    throws SQLException
  {
    //
    // cache the required data and closed and open snapshot ids
    //
    int[] closedSnapshotIds = snInfo.getClosedSnapshotIds();
    ArrayList openSnapshotIds = snInfo.getOpenSnapshotIds();

    //
    // get the number of snapshots and underlying array of snapshot ids
    // 
    int nsid = 0;
    if (closedSnapshotIds != null)
    {
      nsid = 2;
    }

    int osize = 0;
    if (openSnapshotIds != null)
    {
      osize = openSnapshotIds.size();
      nsid += osize;
    }

    // Closed ids take slots 0 and 1, followed by the open ids in list order. Callers rely on this
    // layout when they index the rows.
    int[] sSnapshotIds = new int[nsid];
    int k = 0;
    if (closedSnapshotIds != null)
    {
      sSnapshotIds[k ++] = closedSnapshotIds[0];
      sSnapshotIds[k ++] = closedSnapshotIds[1];
    }
    if (openSnapshotIds != null)
    {
      for (int z = 0; z < osize; z ++)
      {
        int temp = ((Integer) openSnapshotIds.get( z )).intValue();
        sSnapshotIds[ k ++ ] = temp;
      }
    }

    //
    // resultset from sql query
    //
    double[][] statsSIts = new double[nsid][6];
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    int stmtIndex = 0;
    try
    {
      EMConnection conn = _getConnection();
      boolean is10g = conn.isVersionEqualOrHigher( "10" );
      boolean is9i = conn.isVersionEqualOrHigher( "9.0" );
      pstmt = conn.prepareStatement( SqlSQLList.getSysStatsSQLQuery( nsid, is9i, is10g ) );

      pstmt.setFetchSize( 2000 );

      k = 1;
      for (int i = 0; i < sSnapshotIds.length; i ++)
      {
        pstmt.setInt( k++, sSnapshotIds[i] );
      }

      //
      // dbid, instance
      //
      pstmt.setLong( k++, dbId );
      pstmt.setInt( k++, instanceNumber );

      //
      // statistic name
      //
      if (is10g)
      {
        pstmt.setString( k++, S_TOTAL_DB_TIME_10G );
      }
      else if (is9i)
      {
        pstmt.setString( k++, S_TOTAL_CPU_TIME );
      }
      
      // Before 10g the four counters are requested by name. On 10g only DB time is bound, so the
      // other columns of each row stay zero.
      if (!is10g)
      {
        pstmt.setString( k++, S_TOTAL_BUFFER_GETS );
        pstmt.setString( k++, S_TOTAL_DISK_READS );
        pstmt.setString( k++, S_TOTAL_PASE_CALLS );
        pstmt.setString( k++, S_TOTAL_EXECUTIONS );
      }

      rs = pstmt.executeQuery();

      int i = 0;
      while (rs != null && rs.next())
      {
        // get snapshot id and find its position in the snapshot id array.
        int temp = rs.getInt( 1 );
        stmtIndex = -1;

        // Rows are assumed to arrive grouped by snapshot in array order, so the current or next
        // slot is tried first; otherwise a full scan repositions i. Rows for an unknown snapshot
        // id are skipped.
        if (sSnapshotIds[i] == temp)
        {
          stmtIndex = i;
        }
        else if ( i < sSnapshotIds.length - 2 &&
                  sSnapshotIds[i + 1] == temp )
        {
          i ++;
          stmtIndex = i;
        }
        else
        {
          for (int j = 0; j < sSnapshotIds.length; j ++)
          {
            if (sSnapshotIds[j] == temp)
            {
              stmtIndex = j;
              i = j;
              break;
            }
          }
        }

        if (stmtIndex < 0)
        {
          continue;
        }

        statsSIts[stmtIndex][S_SNAP_ID_IDX] = temp;
        String statName = rs.getString( 2 );

        double value = rs.getDouble( 3 );
        // Interning both sides makes the == comparison equal to a content comparison. A name that
        // matches none of the constants is ignored.
        if (statName.intern() == S_TOTAL_EXECUTIONS.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_EXECUTIONS_IDX] = value;
        }
        else if (statName.intern() == S_TOTAL_PASE_CALLS.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_PASE_CALLS_IDX] = value;
        }
        else if (statName.intern() == S_TOTAL_DISK_READS.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_DISK_READS_IDX] = value;
        }
        else if (statName.intern() == S_TOTAL_DB_TIME_10G.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_DB_TIME_10G_IDX] = value; // just copy to it
        }
        else if (statName.intern() == S_TOTAL_CPU_TIME.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_CPU_TIME_IDX] = value;
        }
        else if (statName.intern() == S_TOTAL_BUFFER_GETS.intern())
        {
          statsSIts[stmtIndex][S_TOTAL_BUFFER_GETS_IDX] = value;
        } 
      }
    }
    finally
    {
      JDBCUtil.close( pstmt, rs );
    }

    return statsSIts;
  }


  /**
   * createSqlEntity. A SQL entity for pre 10g
   * 
   * @param rs
   * @param totalBufferGets
   * @param totalDiskReads
   * 
   * @return SqlEntity
   */
  private SqlEntity createSqlEntityPre10g( ResultSet rs,
                                           double totalBufferGets,
                                           double totalDiskReads )
    throws SQLException
  {
    //
    // housekeeping objects
    // 
    SqlEntity sqlEntity = null;

    int index = 1;
    String address = rs.getString( index ++ );
    sqlEntity = new SqlEntity( null, address, -1 );

    long bufferGets = rs.getLong( index ++ );
    sqlEntity.setBufferGets( bufferGets );
    // Division is done in double because the totals are double. A zero total gives infinity or NaN
    // rather than an exception.
    sqlEntity.setPercentBufferGets( bufferGets / ( totalBufferGets ) * 100 );

    long diskReads = rs.getLong( index ++ );
    sqlEntity.setDiskReads( diskReads );
    sqlEntity.setPercentDiskReads( diskReads / ( totalDiskReads ) * 100 );

    long executions = rs.getLong( index ++ );
    sqlEntity.setExecutions( executions );
    // Integer division of longs truncates: 7 gets over 2 executions gives 3. The pre-10g queries
    // only return rows with executions above zero, so this does not divide by zero.
    sqlEntity.setBufferGetsPerExec( bufferGets / executions );
    sqlEntity.setDiskReadsPerExec( diskReads / executions );

    sqlEntity.setParseCalls( rs.getLong( index ++ ) );
    sqlEntity.setSharableMem( rs.getLong( index ++ ) );
    sqlEntity.setSorts( (int) rs.getLong( index ++ ) );
    sqlEntity.setModule( rs.getString( index ++ ) );
    
    //
    // text_subset
    //
    String temp = rs.getString( index ++ );
    sqlEntity.setSqlText( temp );

    //
    // cpu time and elapsed time
    //
    sqlEntity.setCpuTime( rs.getLong( index ++ ) );
    sqlEntity.setElapsedTime( rs.getLong( index ++ ) );

    return sqlEntity;
  }


  /**
   * createSqlEntity. A SQL entity built from ResultSet. The order of the
   *                  columns in the ResultSet must match the order of the query
   *                  results from getQuery10g.
   *  
   *  @param rs
   *  
   *  @return SqlEntity
   */
  private SqlEntity createSqlEntity10g( ResultSet rs )
    throws SQLException
  {
    //
    // housekeeping objects
    // 
    SqlEntity sqlEntity = null;

    // Columns are read by position in the order produced by getQuery10g: sql_id, plan hash, text,
    // elapsed, cpu, executions, module.
    int index0 = 1;
    int index = 1;
    String sqlId = rs.getString( index ++ );
    long planHashValue = rs.getLong( index ++ );
    sqlEntity = new SqlEntity( sqlId, planHashValue, -1, null, null );

    //
    // sql text
    //
    String text = rs.getString( index ++ );
    sqlEntity.setSqlText( text );

    //
    // elapsed time, cpu time, executions and module.
    //
    sqlEntity.setElapsedTime( rs.getLong( index ++ ) );
    sqlEntity.setCpuTime( rs.getLong( index ++ ) );
    sqlEntity.setExecutions( rs.getLong( index ++ ) );
    sqlEntity.setModule( rs.getString( index ++ ) );

    return sqlEntity;
  }

  
  /**
   * calculatePercentElapsedTime
   * 
   * @param results
   * @param totalElapsedTime
   */
  private void calculatePercentElapsedTime( ArrayList results, 
                                            double totalElapsedTime )
  {
    int size = results.size();
    SqlEntity sqlEntity = null;
    
    for (int i = 0; i < size; i ++)
    {
      sqlEntity = (SqlEntity) results.get( i );
      // Elapsed time is divided by the already scaled total from getData10g.
      sqlEntity.setPercentElapsedTime( sqlEntity.getElapsedTime() / totalElapsedTime * 100);
    }
  }
  
  
  /**
   * return matching string for module.
   * 
   * @param ShowModuleInput
   * @return
   */
  private String getModuleMatchingString( String ShowModuleInput )
  {
    StringBuffer sb = new StringBuffer();
    if (ShowModuleInput == null || ShowModuleInput.length() == 0)
    {
      sb.append('%');
    }
    else
    {
      // Wraps the input in % wildcards unless they are already there: "abc" becomes "%abc%", and
      // "%abc" becomes "%abc%".
      if (ShowModuleInput.charAt(0) != '%')
      {
        sb.append('%');
      }
      sb.append( ShowModuleInput );
      if (ShowModuleInput.charAt( ShowModuleInput.length() - 1 ) != '%')
      {
        sb.append('%');
      }
    }
    return sb.toString();
  }
  
  
  /**
   * Return query for getting top SQLs. 
   *  
   * @param ShowModuleInput
   * 
   * @return String
   */
  private String getQuery10g( String ShowModuleInput )
  {
    String groupBySelectClause = null;

    //
    // Handling matching strings
    //
    if (ShowModuleInput == null)
    {
      groupBySelectClause = "SELECT sg.sql_id, sg.plan_hash_value, to_char(substr(t.sql_text, 1, 30)), sg.elapsed_time, sg.cpu_time, sg.executions, sg.module FROM dba_hist_sqltext t, (SELECT s.dbid, s.sql_id, s.plan_hash_value, SUM(s.elapsed_time_delta) elapsed_time, SUM(s.cpu_time_delta) cpu_time, SUM(s.executions_delta) executions, MAX(s.module) module FROM dba_hist_sqlstat s WHERE s.snap_id >= :1 AND s.snap_id <= :2 AND s.dbid = :3 AND s.instance_number = :4 GROUP BY s.dbid, s.sql_id, s.plan_hash_value) sg WHERE sg.dbid = t.dbid AND sg.sql_id = t.sql_id ORDER BY sg.elapsed_time DESC";
    }
    else
    {
      groupBySelectClause = "SELECT sg.sql_id, sg.plan_hash_value, to_char(substr(t.sql_text, 1, 30)), sg.elapsed_time, sg.cpu_time, sg.executions, sg.module FROM dba_hist_sqltext t, (SELECT s.dbid, s.sql_id, s.plan_hash_value, SUM(s.elapsed_time_delta) elapsed_time, SUM(s.cpu_time_delta) cpu_time, SUM(s.executions_delta) executions, MAX(s.module) module FROM dba_hist_sqlstat s WHERE s.snap_id >= :1 AND s.snap_id <= :2 AND s.dbid = :3 AND s.instance_number = :4 AND upper(s.module) like upper(:5) GROUP BY s.dbid, s.sql_id, s.plan_hash_value) sg WHERE sg.dbid = t.dbid AND sg.sql_id = t.sql_id ORDER BY sg.elapsed_time DESC";
    }
    StringBuffer queryBuf = new StringBuffer( "select * from (" );
    // Caps the result at 2000 rows, which matches the fetch size used by the callers.
    queryBuf.append(groupBySelectClause).append( ") where rownum <= 2000" );
   
    return queryBuf.toString();
  }
  
  /**
   * Holds the snapshot bounds for one request. The closed ids are either null or a begin/end pair,
   * and the open list is never null.
   */
  private class SnapshotInfo
  {
    private int m_beginSnapId;
    private int m_endSnapId;
    private int[] m_closedSnapshotIds;
    private ArrayList m_openSnapshotIds;
    
    protected SnapshotInfo( int beginSnapId,
                            int endSnapId,
                            int[] closedSnapshotIds,
                            ArrayList openSnapshotIds )
    {
      m_beginSnapId = beginSnapId;
      m_endSnapId = endSnapId;
      m_closedSnapshotIds = closedSnapshotIds;
      m_openSnapshotIds = openSnapshotIds;
    }
    
    protected int getBeginSnapId()
    {
      return m_beginSnapId;
    }
    
    protected int getEndSnapId()
    {
      return m_endSnapId;
    }
    
    protected int[] getClosedSnapshotIds()
    {
      return m_closedSnapshotIds;
    }
    
    protected ArrayList getOpenSnapshotIds()
    {
      return m_openSnapshotIds;
    }
  }
  
  
  private static Category s_log = Category.getInstance( "em.db.perf.metric" );
}
