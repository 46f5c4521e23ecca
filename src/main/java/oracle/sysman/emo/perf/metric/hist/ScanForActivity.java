/*
 * Finds when a SQL statement was first or last active within the snapshots that cover an interval.
 * The parameter list picks the source: ASH samples or SQL statistics by sql_id, optionally
 * narrowed to one plan hash, or the statspack summary by hash value when sql_id is empty. A query
 * that keeps only one row returns either a sample time directly or a snapshot ID. A snapshot ID is
 * mapped back to a Timestamp through the snapshot sets already fetched.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Scans a given range of snapshots for occurrences of a given SQL_ID.
// Returns the first snapshot or sample time which matches.
// Time is returned as a Timestamp.
// Returns null if nothing is found.
public class ScanForActivity extends DataGatherer
{
  public Object getData(Object oParams, long dbID, int instNum, Interval interval)
    throws java.sql.SQLException, NoSuchInstanceException
  {
    // Expected entries are 0 sql_id String, 1 searchBackwards Boolean, 2 actSample Boolean, 3 plan
    // hash Long, and an optional 4 hash value String. With fewer than four entries the method
    // returns null.
    ArrayList params = (ArrayList)oParams;
    
    if (params == null || params.size() < 4)
      return null;
    
    boolean isSqlId = true;
    String sqlId = (String)params.get(0);
    boolean searchBackwards = ((Boolean)params.get(1)).booleanValue();
    boolean actSample = ((Boolean)params.get(2)).booleanValue();
    long planHash = ((Long)params.get(3)).longValue(); // Negative means not set
    long hashValue = -1L;
    // The hash value is used only when sql_id is empty. If it does not parse, hashValue keeps -1.
    if (params.size() >= 5 && sqlId.length() == 0)
    {
      isSqlId = false;
      String strHash = (String)params.get(4);
      try {
        hashValue = Long.parseLong(strHash); }
      catch (Exception e) { }
    }
    
    HistoricalDataService svc = (HistoricalDataService)m_dataService;
    
    TimestampAndSnapIDSet[] pairs = svc.getTimestampAndSnapIDSets(dbID, instNum, interval, true);
    
    // The first and last snapshot sets give the inclusive range to search.
    int startSnapID = pairs[0].getSnapID();
    int endSnapID = pairs[pairs.length - 1].getSnapID();
    
    
    String query = null;
    if (isSqlId)
    {
      // A negative plan hash leaves out the plan filter. Otherwise sql_plan_hash_value or
      // plan_hash_value is added as a sixth bind.
      if (planHash < 0)
        
        if (actSample)
          query = searchBackwards
            ? "SELECT * FROM (SELECT sample_time FROM dba_hist_active_sess_history WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? " +
              "ORDER BY snap_id DESC) WHERE rownum = 1"
            : "SELECT * FROM (SELECT sample_time FROM dba_hist_active_sess_history WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? " +
              "ORDER BY snap_id ASC) WHERE rownum = 1";
            
        else
          query = searchBackwards
            ? "SELECT * FROM (SELECT snap_id FROM dba_hist_sqlstat WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? " +
              "ORDER BY snap_id DESC) WHERE rownum = 1"
            : "SELECT * FROM (SELECT snap_id FROM dba_hist_sqlstat WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? " +
              "ORDER BY snap_id ASC) WHERE rownum = 1";

      else
      {
        if (actSample)
          query = searchBackwards
            ? "SELECT * FROM (SELECT sample_time FROM dba_hist_active_sess_history WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? AND " +
              "sql_plan_hash_value = ? ORDER BY snap_id DESC) WHERE rownum = 1"
            : "SELECT * FROM (SELECT sample_time FROM dba_hist_active_sess_history WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? AND " +
              "sql_plan_hash_value = ? ORDER BY snap_id ASC) WHERE rownum = 1";
        else
          query = searchBackwards
            ? "SELECT * FROM (SELECT snap_id FROM dba_hist_sqlstat WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? AND " +
              "plan_hash_value = ? ORDER BY snap_id DESC) WHERE rownum = 1"
            : "SELECT * FROM (SELECT snap_id FROM dba_hist_sqlstat WHERE dbid = ? AND " +
              "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND sql_id = ? AND " +
              "plan_hash_value = ? ORDER BY snap_id ASC) WHERE rownum = 1";
      }
    }
    else
    {
      // The statspack search selects only snap_id and matches on hash_value.
      query = searchBackwards
        ? "SELECT * FROM (SELECT snap_id FROM perfstat.stats$sql_summary WHERE dbid = ? AND " +
          "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND hash_value = ? " +
          "ORDER BY snap_id DESC) WHERE rownum = 1"
        : "SELECT * FROM (SELECT snap_id FROM perfstat.stats$sql_summary WHERE dbid = ? AND " +
          "snap_id >= ? AND snap_id <= ? AND instance_number = ? AND hash_value = ? " +
          "ORDER BY snap_id ASC) WHERE rownum = 1";
    }
    
    PreparedStatement stmt = null;
    ResultSet rse = null;
    
    Timestamp stamp = null;

    EMConnection conn = _getConnection();
    
    // With no connection, nothing is queried and null is returned.
    if (conn != null)
    {
      try
      {
        stmt = conn.prepareStatement(query);
        int field = 1;
        stmt.setLong(field++, dbID);
        // Every query takes its binds in this order: dbid, start and end snapshot, instance, then
        // sql_id or hash value, then the plan hash when one was given.
        stmt.setInt(field++, startSnapID);
        stmt.setInt(field++, endSnapID);
        stmt.setInt(field++, instNum);
      
        if (isSqlId)
        {
          stmt.setString(field++, sqlId);
          if (planHash >= 0)
            stmt.setLong(field++, planHash);
        }
        else
          stmt.setLong(field++, hashValue);
      
        rse = stmt.executeQuery();
      
        // ORDER BY with rownum = 1 leaves at most one row: the latest snapshot when searching
        // backwards, otherwise the earliest. If no row comes back, stamp stays null.
        if (rse != null && rse.next())
        {
          if (actSample)
            stamp = rse.getTimestamp(1);
          else
          {
            // We got a snap_id; convert it to a Timestamp
            long scanSnapID = rse.getLong(1);
            stamp = getTimestampAt(pairs, scanSnapID, searchBackwards, isSqlId);
          }
        }
      }
      finally
      {
        JDBCUtil.close(stmt, rse);
      }
    }
    
    return stamp;
  }
  
  /**
   * Walks the snapshot sets for snapID and returns null when none matches. With ignoreSample true,
   * as for sql_id searches, a backward search gives the set's getTimestamp and a forward search
   * its getBeginTimestamp. With ignoreSample false, getTimestamp is used in both directions.
   */
  private Timestamp getTimestampAt(TimestampAndSnapIDSet[] pairs, long snapID, boolean searchBackwards, boolean ignoreSample)
  {
    Timestamp ret = null;
  
    for (int i = 0; i < pairs.length; i++)
    {
      if (snapID == pairs[i].getSnapID())
      {
        if (ignoreSample)
          ret = searchBackwards? pairs[i].getTimestamp() : pairs[i].getBeginTimestamp();
        else
          ret = pairs[i].getTimestamp();
      
        // The first set with a matching snapshot ID decides the result.
        break;
      }
    }
    
    return ret;
  }
  
  private static Category s_log = Category.getInstance("em.db.perf.metric");
}
