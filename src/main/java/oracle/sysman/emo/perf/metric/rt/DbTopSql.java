/*
 * Reports the most expensive statements in v$sql as one metric row per statement, ordered
 * descending by a column the filter chooses and capped at the filter's limit. getData builds and
 * runs the query, fills each row column by column and resolves an application name per module. It
 * then calls getUserNames, which adds schema and user names with a single all_users query, before
 * caching the result through setMetricResult. The static header defines the row layout that both
 * methods write into.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class for implementing Top SQL metric.
 */
public class DbTopSql extends MetricCached implements DbFilterConstants
{

  protected MetricResult getData(Date cur_time, Object filter_param)
    throws Exception
  {
    String cmdStr = null;
    DbFilter f;
    // Any other filter argument, including null, falls back to a DbFilter built from (4, 20).
    if (filter_param!=null && filter_param instanceof DbFilter)
      f = (DbFilter) filter_param;
    else
      f = new DbFilter(4, 20);

    Connection conn = null;
    MetricResult result = new MetricResult();
    result.setTypeHdr(s_header);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    ValueRow toprow;

    // Refreshed from the target on every call; it decides which of the two query texts below is
    // used.
    m_dbVersion = getCollectorThread().getTarget().getVersion();

    try {
      conn = (Connection) getCollectorThread().getConnection();

      // Both queries return the same 21 columns in the same order; the older form selects a
      // constant 0 in place of plan_hash_value and returns the full sql_text instead of its first
      // 50 characters.
      if (m_dbVersion >= VERSION_90) {
        // greatest(...,1) keeps every divisor at least 1, so a statement with 0 executions divides
        // by 1. The percentages are shares of the sums over all of v$sql, e.g. 50 disk reads out
        // of 200 in total gives 25.
        cmdStr = "SELECT  /*+ first_rows */" +
          "to_char(hash_value), rawtohex(address), substr(sql_text, 0, 50), " +
          " disk_reads/greatest(executions,1), disk_reads, " +
          " buffer_gets/greatest(executions,1), " +
          " buffer_gets, " +
          " executions, " +
          " sharable_mem, " +
          " parsing_user_id, (disk_reads/greatest(a.tot_dr,1)) * 100, (buffer_gets/greatest(a.tot_bg,1)) * 100, " +
          "sorts, parse_calls, NVL(module, ' '), length(sql_text), " +
          " command_type, plan_hash_value, child_number, parsing_schema_id, "+
          " rows_processed FROM v$sql, " +
          " (SELECT sum(disk_reads) tot_dr, sum(buffer_gets) tot_bg " +
          "  FROM  v$sql ) a " +
          " ORDER BY ";
      } else {
        cmdStr = "SELECT  /*+ first_rows */" +
          "to_char(hash_value), rawtohex(address), sql_text,  " +
          " disk_reads/greatest(executions,1), disk_reads, " +
          " buffer_gets/greatest(executions,1), " +
          " buffer_gets, " +
          " executions, " +
          " sharable_mem, " +
          " parsing_user_id, (disk_reads/greatest(a.tot_dr,1)) * 100, (buffer_gets/greatest(a.tot_bg,1)) * 100, " +
          "sorts, parse_calls, NVL(module, ' '), length(sql_text), " +
          " command_type, 0, child_number, parsing_schema_id, "+
          " rows_processed FROM v$sql, " +
          " (SELECT sum(disk_reads) tot_dr, sum(buffer_gets) tot_bg " +
          "  FROM  v$sql ) a " +
          " ORDER BY ";
      }
      // The sort column from the filter is appended as-is, followed by desc, so the filter alone
      // decides the ranking.
      stmt = conn.prepareStatement(cmdStr + f.getSortBy() + " desc");

      // Fetch size is the smaller of 250 and the limit, e.g. a limit of 20 fetches 20 rows per
      // round trip.
      stmt.setFetchSize(Math.min(250, f.getLimit()));

      rs = stmt.executeQuery();

      int col = 1;

      // The loop ends when the rows run out or after limit rows, whichever comes first.
      for (int rsCtr=0;rs.next() && rsCtr < f.getLimit(); rsCtr++)
      {
        // The reads below must follow the SELECT column order exactly, since col advances once per
        // column.
        col = 1;
        toprow = addValueRow(result);
        toprow.setValue("sqlHashValue", rs.getString(col++));
        toprow.setValue("sqlAddress", rs.getString(col++));
        String sqlText = rs.getString(col++);
        toprow.setValue("sqlFullText", sqlText);
        // Under the 9.0 query the text is already at most 50 characters, so sqlText and
        // sqlFullText then hold the same string; they differ only under the older query.
        if (sqlText != null && sqlText.length() > 50) {
        	toprow.setValue("sqlText", sqlText.substring(0, 50));
        } else {
        	toprow.setValue("sqlText", sqlText);
        }
        toprow.setValue("sqlDiskPerExec", rs.getFloat(col++));
        toprow.setValue("sqlDisk", rs.getFloat(col++));
        toprow.setValue("sqlBufferPerExec", rs.getFloat(col++));
        toprow.setValue("sqlBuffer", rs.getFloat(col++));
        toprow.setValue("sqlExec", rs.getFloat(col++));
        toprow.setValue("sqlShareableMem", rs.getFloat(col++));
        toprow.setValue("sqlParsingUser", rs.getInt(col++));
        toprow.setValue("sqlPercDisk", rs.getFloat(col++));
        toprow.setValue("sqlPercBuffer", rs.getFloat(col++));
        toprow.setValue("sqlSorts", rs.getFloat(col++));
        toprow.setValue("sqlParses", rs.getFloat(col++));
        String moduleName = rs.getString(col++);
        toprow.setValue("sqlModule", moduleName);
        // Looked up once per row, so the same module may be resolved several times.
        String appName = getApplicationName(conn, moduleName);
        toprow.setValue("sqlApplication", appName);
        toprow.setValue("sqlLength", rs.getFloat(col++));
        toprow.setValue("sqlCommandType", rs.getFloat(col++));
        toprow.setValue("sqlPlanHashValue", rs.getString(col++));
        toprow.setValue("sqlChildNumber", rs.getFloat(col++));
        toprow.setValue("sqlParsingSchema", rs.getInt(col++));
        toprow.setValue("sqlRowsProcessed", rs.getFloat(col++));
      }

      // Must run after all rows exist, because it reads the parsing user and schema ids from every
      // row.
      getUserNames(result, conn);

      setMetricResult(result);
    }
    catch (Exception ex)
    {
      throw ex;
    }
    finally
    {
      // The connection taken from the collector thread is closed here together with the statement
      // and result set, whether or not the query succeeded.
      JDBCUtil.close(conn, stmt, rs);
    }

    return result;
  }

 /**
  * Any SQLException from the lookup is ignored, and a null or empty name becomes a single space,
  * so sqlApplication is never null or empty.
  */
 private String getApplicationName(Connection conn, String module) {
    String app = null;
    try {
      app = SqlCollectionUtils.getApplicationName(conn, module, true);
    } catch (SQLException e) {};
    if (app == null || app.length() == 0)
      app = " ";
    return app;
  }

  /**
   * Retrieve user names given user ids for all rows in the result
   * We do a single query to obtain all user names at a time.
   * @param ref Metric result
   * @param dbConn JDBC Connection
   */
  public static HashMap getUserNames(MetricResult ref, Connection dbConn)
    throws Exception
  {
    // Determine all distinct user ids
    HashMap users = new HashMap();
    // Ids are stored as decimal strings mapped to themselves, so duplicates across rows and
    // between user and schema ids collapse into one key.
    Vector vec = ref.getValueRows();
    int rows = vec.size();
    for (int row=0; row<rows; row++) {
      ValueRow vrow = (ValueRow) vec.elementAt(row);
      int schid = (int) vrow.getNumValue("sqlParsingSchema");
      String id = ""+schid;
      users.put(id, id);
      int uid = (int) vrow.getNumValue("sqlParsingUser");
      id = ""+uid;
      users.put(id, id);
    }

    // Compose the IN-list
    String uids = "";
    // num counts the distinct ids for the fetch size; first stays true only when there were no
    // rows.
    int num = 0;
    boolean first = true;

    // Get the schema names and the database user names
    Iterator iter = users.keySet().iterator();
    String id;
    // Builds the list in HashMap iteration order, e.g. ids 0 and 57 give "0, 57"; the order does
    // not matter to IN.
    while (iter.hasNext()) {
      id = (String) iter.next();
      if (first) {
        uids += id;
        first = false;
      }
      else
        uids += (", " + id);
      num++;
    }

    // With no rows there is nothing to look up, so null is returned and no query runs.
    if (first) return null;

    // Query ALL_USERS view for the user names
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = dbConn.prepareStatement(
          "SELECT username, user_id FROM all_users WHERE user_id in (" +
          uids + ")");

      // Fetch size matches the number of ids, capped at 100.
      stmt.setFetchSize(Math.min(num, 100));
      rs = stmt.executeQuery();

      while (rs.next()) {
        String name = rs.getString(1);
        String uid = rs.getString(2);
        // Each id found in all_users has its placeholder value replaced by the user name; other
        // ids keep their own id string as the value.
        users.put(uid, name);
      }

      // Both name columns are looked up with the same string form of the ids, so an unmatched id
      // shows up as its number.
      for (int row=0; row<rows; row++) {
        ValueRow vrow = (ValueRow) vec.elementAt(row);
        vrow.setValue("sqlParsingSchemaName", (String)
                      users.get("" + (int) vrow.getNumValue("sqlParsingSchema")));
        vrow.setValue("sqlParsingUserName", (String)
                      users.get("" + (int) vrow.getNumValue("sqlParsingUser")));
      }

    }
    finally {
      JDBCUtil.close(stmt, rs);
    }

    // The returned map goes from id string to user name, or to the id itself when no name was
    // found.
    return users;
  }

  private static TypeHeader s_header;

  private Integer m_state = null;
  
  private int m_dbVersion;
  
  /**
   * Versions are compared as plain ints against this value in getData.
   */
  private		final static int VERSION_90		= 900;

  static
  {
    // Built once at class load and shared by every instance; column names must match those passed
    // to setValue in getData and getUserNames.
    s_header = new TypeHeader();
    s_header.addColType(new ColType("sqlHashValue", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlAddress", Metric.TYPES[1]));
    s_header.addColType(new MetricColType("sqlText", Metric.TYPES[1]));
    s_header.addColType(new MetricColType("sqlDiskPerExec", Metric.TYPES[0], 1));
    s_header.addColType(new MetricColType("sqlDisk", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlBufferPerExec", Metric.TYPES[0], 1));
    s_header.addColType(new MetricColType("sqlBuffer", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlExec", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlShareableMem", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlParsingUser", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlPercDisk", Metric.TYPES[0], 2));
    s_header.addColType(new MetricColType("sqlPercBuffer", Metric.TYPES[0], 2));
    s_header.addColType(new MetricColType("sqlSorts", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlParses", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlModule", Metric.TYPES[1], 0));
    s_header.addColType(new MetricColType("sqlApplication", Metric.TYPES[1], 0));
    s_header.addColType(new MetricColType("sqlProblemStatus", Metric.TYPES[1], 0));
    s_header.addColType(new MetricColType("severity", Metric.TYPES[1], 0));
    s_header.addColType(new MetricColType("sqlLength", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlCommandType", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlPlanHashValue", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlChildNumber", Metric.TYPES[0], 0));
    // Additional columns
    s_header.addColType(new MetricColType("sqlRowsProcessed", Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType("sqlParsingSchema", Metric.TYPES[0], 0));
    s_header.addColType(new ColType("sqlParsingSchemaName", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlParsingUserName", Metric.TYPES[1]));
    s_header.addColType(new MetricColType("sqlFullText", Metric.TYPES[1]));
  }
}
