// Stand-in for the server's report functions (workload repository report, session history report, SQL tuning report): one row a line, made from the seeded tables.
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

import org.h2.tools.SimpleResultSet;

/**
 * Seed aliases of dbms_workload_repository.awr_report_html (the snapshots' range of the workload
 * repository: database, snapshots, time model, wait events, statements, statistics), awr_diff_report_html
 * (two such ranges compared),
 * ash_report_html (the active session samples of the window: top events, statements, sessions,
 * services and modules) and dbms_sqltune.report_tuning_task (the task, its statement, findings,
 * recommendations, rationale and plans). A query reads the first three as tables of one column OUTPUT, and
 * selects the last as one value, as the server's function returns its report as a CLOB.
 */
public class Reports
{
  /** dbms_workload_repository.awr_report_html(dbid, inst_num, begin snap, end snap). */
  public static ResultSet awrReportHtml(Connection c, Long dbid, Integer inst, Integer begin, Integer end) throws SQLException
  {
    Vector out = new Vector();
    if (columnList(c) || dbid == null || inst == null || begin == null || end == null)
      return lines(out);
    Object[] args = new Object[] {dbid, inst, begin, end};
    Vector db = rows(c, "SELECT DB_NAME, DBID, INSTANCE_NAME, INSTANCE_NUMBER, VERSION, PARALLEL, HOST_NAME FROM DBA_HIST_DATABASE_INSTANCE"
      + " WHERE DBID = ? AND INSTANCE_NUMBER = ?", new Object[] {dbid, inst});
    Object[] p = period(c, dbid, inst, begin, end);
    Object[] d = db.isEmpty() ? new Object[7] : (Object[])db.elementAt(0);
    out.addElement("<html><head><title>Workload Repository report for DB: " + text(d[0]) + ", Inst: " + text(d[2]) + ", Snaps: " + begin + "-" + end + "</title></head><body>");
    out.addElement("<h1>WORKLOAD REPOSITORY report for</h1>");
    table(out, new String[] {"DB Name", "DB Id", "Instance", "Inst num", "Release", "RAC", "Host"}, db);
    Vector snaps = new Vector();
    snaps.addElement(new Object[] {"Begin Snap:", begin, p[2]});
    snaps.addElement(new Object[] {"End Snap:", end, p[4]});
    snaps.addElement(new Object[] {"Elapsed:", null, p[5] + " (mins)"});
    table(out, new String[] {"", "Snap Id", "Snap Time"}, snaps);
    // The server's report has further sections, such as the load profile and the instance
    // efficiency percentages; this stub writes only the snapshot header, time model, timed events,
    // statements and activity statistics.
    out.addElement("<h2>Time Model Statistics</h2>");
    table(out, new String[] {"Statistic Name", "Time (s)"}, rows(c, "SELECT E.STAT_NAME, (E.VALUE - B.VALUE) / 1000000"
      + " FROM DBA_HIST_SYS_TIME_MODEL B JOIN DBA_HIST_SYS_TIME_MODEL E ON E.STAT_ID = B.STAT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ? ORDER BY 2 DESC", args));
    out.addElement("<h2>Top 5 Timed Events</h2>");
    table(out, new String[] {"Event", "Waits", "Time (s)", "Wait Class"}, rows(c, "SELECT E.EVENT_NAME, E.TOTAL_WAITS - B.TOTAL_WAITS,"
      + " (E.TIME_WAITED_MICRO - B.TIME_WAITED_MICRO) / 1000000, E.WAIT_CLASS FROM DBA_HIST_SYSTEM_EVENT B JOIN DBA_HIST_SYSTEM_EVENT E"
      + " ON E.EVENT_ID = B.EVENT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ? AND E.WAIT_CLASS <> 'Idle'"
      + " ORDER BY 3 DESC, 1 FETCH FIRST 5 ROWS ONLY", args));
    out.addElement("<h2>SQL ordered by Elapsed Time</h2>");
    table(out, new String[] {"Elapsed Time (s)", "CPU Time (s)", "Executions", "Buffer Gets", "SQL Id", "SQL Module", "SQL Text"},
      rows(c, "SELECT SUM(S.ELAPSED_TIME_DELTA) / 1000000, SUM(S.CPU_TIME_DELTA) / 1000000, SUM(S.EXECUTIONS_DELTA), SUM(S.BUFFER_GETS_DELTA),"
      + " S.SQL_ID, MAX(S.MODULE), (SELECT CAST(T.SQL_TEXT AS VARCHAR2(4000)) FROM DBA_HIST_SQLTEXT T WHERE T.SQL_ID = S.SQL_ID AND T.DBID = S.DBID)"
      + " FROM DBA_HIST_SQLSTAT S WHERE S.DBID = ? AND S.INSTANCE_NUMBER = ? AND S.SNAP_ID > ? AND S.SNAP_ID <= ?"
      + " GROUP BY S.SQL_ID, S.DBID ORDER BY 1 DESC", args));
    out.addElement("<h2>Instance Activity Stats</h2>");
    table(out, new String[] {"Statistic", "Total"}, rows(c, "SELECT E.STAT_NAME, E.VALUE - B.VALUE FROM DBA_HIST_SYSSTAT B JOIN DBA_HIST_SYSSTAT E"
      + " ON E.STAT_ID = B.STAT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ? ORDER BY 1", args));
    out.addElement("<p>End of Report</p></body></html>");
    return lines(out);
  }

  /**
   * dbms_workload_repository.awr_diff_report_html(dbid1, inst_num1, begin snap1, end snap1, dbid2, inst_num2, begin snap2,
   * end snap2): the two snapshot ranges side by side (time model, wait events, statistics), with the change from the first.
   */
  public static ResultSet awrDiffReportHtml(Connection c, Long dbid1, Integer inst1, Integer begin1, Integer end1,
    Long dbid2, Integer inst2, Integer begin2, Integer end2) throws SQLException
  {
    Vector out = new Vector();
    if (columnList(c) || dbid1 == null || inst1 == null || begin1 == null || end1 == null
        || dbid2 == null || inst2 == null || begin2 == null || end2 == null)
      return lines(out);
    Object[] first = period(c, dbid1, inst1, begin1, end1);
    Object[] second = period(c, dbid2, inst2, begin2, end2);
    Vector db = rows(c, "SELECT DB_NAME, DBID, INSTANCE_NAME, INSTANCE_NUMBER, VERSION, HOST_NAME FROM DBA_HIST_DATABASE_INSTANCE"
      + " WHERE DBID = ? AND INSTANCE_NUMBER = ? UNION SELECT DB_NAME, DBID, INSTANCE_NAME, INSTANCE_NUMBER, VERSION, HOST_NAME"
      + " FROM DBA_HIST_DATABASE_INSTANCE WHERE DBID = ? AND INSTANCE_NUMBER = ?", new Object[] {dbid1, inst1, dbid2, inst2});
    Object[] d = db.isEmpty() ? new Object[6] : (Object[])db.elementAt(0);
    out.addElement("<html><head><title>Workload Repository Compare Period Report for DB: " + text(d[0]) + ", Snaps: " + begin1 + "-" + end1
      + " and " + begin2 + "-" + end2 + "</title></head><body>");
    out.addElement("<h1>WORKLOAD REPOSITORY COMPARE PERIOD REPORT</h1>");
    table(out, new String[] {"DB Name", "DB Id", "Instance", "Inst num", "Release", "Host"}, db);
    Vector snaps = new Vector();
    snaps.addElement(first);
    snaps.addElement(second);
    table(out, new String[] {"", "Begin Snap Id", "Begin Snap Time", "End Snap Id", "End Snap Time", "Elapsed (mins)"}, snaps);
    Object[] args = new Object[] {dbid1, inst1, begin1, end1, dbid2, inst2, begin2, end2};
    // The server's compare period report also has sections this stub leaves out, such as the load
    // profile; here only the time model, wait events and activity statistics are compared.
    out.addElement("<h2>Time Model Statistics</h2>");
    table(out, new String[] {"Statistic Name", "1st Time (s)", "2nd Time (s)", "%Diff"}, compare(c, "SELECT E.STAT_NAME N, (E.VALUE - B.VALUE) / 1000000 V"
      + " FROM DBA_HIST_SYS_TIME_MODEL B JOIN DBA_HIST_SYS_TIME_MODEL E ON E.STAT_ID = B.STAT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ?", args));
    out.addElement("<h2>Wait Events</h2>");
    table(out, new String[] {"Event", "1st Time (s)", "2nd Time (s)", "%Diff"}, compare(c, "SELECT E.EVENT_NAME N,"
      + " (E.TIME_WAITED_MICRO - B.TIME_WAITED_MICRO) / 1000000 V FROM DBA_HIST_SYSTEM_EVENT B JOIN DBA_HIST_SYSTEM_EVENT E"
      + " ON E.EVENT_ID = B.EVENT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ? AND E.WAIT_CLASS <> 'Idle'", args));
    out.addElement("<h2>Instance Activity Stats</h2>");
    table(out, new String[] {"Statistic", "1st Total", "2nd Total", "%Diff"}, compare(c, "SELECT E.STAT_NAME N, E.VALUE - B.VALUE V"
      + " FROM DBA_HIST_SYSSTAT B JOIN DBA_HIST_SYSSTAT E ON E.STAT_ID = B.STAT_ID AND E.DBID = B.DBID AND E.INSTANCE_NUMBER = B.INSTANCE_NUMBER"
      + " WHERE B.DBID = ? AND B.INSTANCE_NUMBER = ? AND B.SNAP_ID = ? AND E.SNAP_ID = ?", args));
    out.addElement("<p>End of Report</p></body></html>");
    return lines(out);
  }

  /** A snapshot range checked as the server checks it: its name, begin id and time, end id and time, minutes elapsed. */
  private static Object[] period(Connection c, Long dbid, Integer inst, Integer begin, Integer end) throws SQLException
  {
    Vector b = snapshot(c, dbid, inst, begin);
    Vector e = snapshot(c, dbid, inst, end);
    if (b.isEmpty())
      throw new SQLException("ORA-20200: Begin Snapshot Id " + begin + " does not exist for this database/instance", "72000", 20200);
    if (e.isEmpty())
      throw new SQLException("ORA-20200: End Snapshot Id " + end + " does not exist for this database/instance", "72000", 20200);
    if (end.intValue() <= begin.intValue())
      throw new SQLException("ORA-20200: End Snapshot Id " + end + " must be greater than Begin Snapshot Id " + begin, "72000", 20200);
    Timestamp bt = (Timestamp)((Object[])b.elementAt(0))[0], et = (Timestamp)((Object[])e.elementAt(0))[0];
    return new Object[] {"Snaps " + begin + "-" + end, begin, bt, end, et, new Long((et.getTime() - bt.getTime()) / 60000)};
  }

  /** The names and values of a period's query (its binds: dbid, inst, begin, end) for both periods, and the change in percent. */
  private static Vector compare(Connection c, String period, Object[] args) throws SQLException
  {
    Object[] twice = new Object[2 * args.length];
    System.arraycopy(args, 0, twice, 0, args.length);
    System.arraycopy(args, 0, twice, args.length, args.length);
    return rows(c, "SELECT K.N, F.V, S.V, CASE WHEN F.V <> 0 THEN ROUND((S.V - F.V) * 100 / F.V, 2) END"
      + " FROM (SELECT N FROM (" + period + ") UNION SELECT N FROM (" + period + ")) K LEFT JOIN (" + period + ") F ON F.N = K.N"
      + " LEFT JOIN (" + period + ") S ON S.N = K.N ORDER BY 2 DESC NULLS LAST, 1", twice);
  }

  /** dbms_workload_repository.ash_report_html(dbid, inst_num, begin time, end time, options). */
  public static ResultSet ashReportHtml(Connection c, Long dbid, Integer inst, Timestamp begin, Timestamp end, Integer options)
    throws SQLException
  {
    Vector out = new Vector();
    if (columnList(c) || dbid == null || inst == null || begin == null || end == null)
      return lines(out);
    Vector db = rows(c, "SELECT D.NAME, D.DBID, I.INSTANCE_NAME, I.INSTANCE_NUMBER, I.VERSION, I.HOST_NAME FROM V$DATABASE D, V$INSTANCE I"
      + " WHERE D.DBID = ? AND I.INSTANCE_NUMBER = ?", new Object[] {dbid, inst});
    if (db.isEmpty())
      throw new SQLException("ORA-20200: Database/Instance " + dbid + "/" + inst + " does not exist in V$ACTIVE_SESSION_HISTORY", "72000", 20200);
    Object[] d = (Object[])db.elementAt(0);
    String window = " FROM V$ACTIVE_SESSION_HISTORY H WHERE H.SAMPLE_TIME BETWEEN ? AND ?";
    Object[] args = new Object[] {begin, end};
    Object[] counts = (Object[])rows(c, "SELECT COUNT(*), MIN(H.SAMPLE_TIME), MAX(H.SAMPLE_TIME)" + window, args).elementAt(0);
    double all = ((Number)counts[0]).doubleValue();
    out.addElement("<html><head><title>ASH Report for " + text(d[0]) + "/" + text(d[2]) + "</title></head><body>");
    out.addElement("<h1>ASH Report For " + text(d[0]) + "/" + text(d[2]) + "</h1>");
    table(out, new String[] {"DB Name", "DB Id", "Instance", "Inst num", "Release", "Host"}, db);
    Vector range = new Vector();
    range.addElement(new Object[] {"Analysis Begin Time:", begin});
    range.addElement(new Object[] {"Analysis End Time:", end});
    range.addElement(new Object[] {"Sample Count:", counts[0]});
    range.addElement(new Object[] {"Oldest Sample in Window:", counts[1]});
    range.addElement(new Object[] {"Latest Sample in Window:", counts[2]});
    table(out, new String[] {"", ""}, range);
    if (all == 0)
      out.addElement("<p>No ASH samples exist for Database/Instance " + text(d[0]) + "/" + text(d[2]) + " in the analysis period.</p>");
    else
    {
      String pct = ", ROUND(100.0 * COUNT(*) / " + (long)all + ", 2)";
      // The server's ASH report also has sections this stub leaves out, such as activity over
      // time; here only the events, statements, sessions and service/module tables follow.
      out.addElement("<h2>Top User Events</h2>");
      table(out, new String[] {"Event", "Event Class", "% Activity"}, rows(c, "SELECT X.EV, X.CLS" + pct + " FROM (SELECT CASE WHEN H.SESSION_STATE = 'ON CPU'"
        + " THEN 'CPU + Wait for CPU' ELSE H.EVENT END EV, CASE WHEN H.SESSION_STATE = 'ON CPU' THEN 'CPU' ELSE H.WAIT_CLASS END CLS" + window
        + ") X GROUP BY X.EV, X.CLS ORDER BY 3 DESC, 1", args));
      out.addElement("<h2>Top SQL Statements</h2>");
      table(out, new String[] {"SQL ID", "% Activity", "SQL Text"}, rows(c, "SELECT H.SQL_ID" + pct
        + ", (SELECT MAX(S.SQL_TEXT) FROM V$SQL S WHERE S.SQL_ID = H.SQL_ID)" + window + " AND H.SQL_ID IS NOT NULL GROUP BY H.SQL_ID ORDER BY 2 DESC, 1", args));
      out.addElement("<h2>Top Sessions</h2>");
      table(out, new String[] {"Sid, Serial#", "% Activity", "User", "Program"}, rows(c, "SELECT CAST(H.SESSION_ID AS BIGINT) || ',' || CAST(H.SESSION_SERIAL# AS BIGINT)" + pct
        + ", (SELECT MAX(U.USERNAME) FROM DBA_USERS U WHERE U.USER_ID = H.USER_ID), H.PROGRAM" + window
        + " GROUP BY H.SESSION_ID, H.SESSION_SERIAL#, H.USER_ID, H.PROGRAM ORDER BY 2 DESC, 1", args));
      out.addElement("<h2>Top Service/Module</h2>");
      table(out, new String[] {"Service", "Module", "Action", "% Activity"}, rows(c, "SELECT (SELECT MAX(V.NAME) FROM ALL_SERVICES V"
        + " WHERE V.NAME_HASH = H.SERVICE_HASH), H.MODULE, H.ACTION" + pct + window + " GROUP BY H.SERVICE_HASH, H.MODULE, H.ACTION ORDER BY 4 DESC, 2", args));
    }
    out.addElement("<p>End of Report</p></body></html>");
    return lines(out);
  }

  /** dbms_sqltune.report_tuning_task(task_name): the text report of the task, as one value (a CLOB in the server). */
  public static String reportTuningTask(Connection c, String task) throws SQLException
  {
    Vector out = new Vector();
    if (task == null)
      return null;
    Vector t = rows(c, "SELECT TASK_ID, TASK_NAME, OWNER, DESCRIPTION, STATUS, EXECUTION_START, EXECUTION_END FROM DBA_ADVISOR_TASKS"
      + " WHERE TASK_NAME = ? AND ADVISOR_NAME = 'SQL Tuning Advisor' ORDER BY CASE WHEN OWNER = @STANDIN_USER THEN 0 ELSE 1 END", new Object[] {task});
    if (t.isEmpty())
      throw new SQLException("ORA-13605: The specified task or object " + task + " does not exist for the current user.", "72000", 13605);
    Object[] r = (Object[])t.elementAt(0);
    Object id = r[0];
    String line = "-------------------------------------------------------------------------------";
    out.addElement("GENERAL INFORMATION SECTION");
    out.addElement(line);
    out.addElement("Tuning Task Name   : " + text(r[1]));
    out.addElement("Tuning Task Owner  : " + text(r[2]));
    out.addElement("Description        : " + text(r[3]));
    out.addElement("Completion Status  : " + text(r[4]));
    out.addElement("Started at         : " + text(r[5]));
    out.addElement("Completed at       : " + text(r[6]));
    Vector stmts = rows(c, "SELECT ATTR3, ATTR1, CAST(ATTR4 AS VARCHAR2(4000)) FROM DBA_ADVISOR_OBJECTS WHERE TASK_ID = ? AND TYPE = 'SQL' ORDER BY OBJECT_ID",
      new Object[] {id});
    for (int i = 0; i < stmts.size(); i++)
    {
      Object[] s = (Object[])stmts.elementAt(i);
      out.addElement("");
      out.addElement(line);
      out.addElement("Schema Name: " + text(s[0]));
      out.addElement("SQL ID     : " + text(s[1]));
      out.addElement("SQL Text   : " + text(s[2]));
    }
    Vector findings = rows(c, "SELECT FINDING_ID, FINDING_NAME, MESSAGE, IMPACT FROM DBA_ADVISOR_FINDINGS WHERE TASK_ID = ? ORDER BY FINDING_ID",
      new Object[] {id});
    out.addElement("");
    out.addElement(line);
    out.addElement("FINDINGS SECTION (" + findings.size() + (findings.size() == 1 ? " finding)" : " findings)"));
    out.addElement(line);
    for (int i = 0; i < findings.size(); i++)
    {
      Object[] f = (Object[])findings.elementAt(i);
      out.addElement("");
      out.addElement((i + 1) + "- " + text(f[1]) + " Finding (see explain plans section below)");
      out.addElement("  " + text(f[2]));
      Vector recs = rows(c, "SELECT REC_ID, BENEFIT FROM DBA_ADVISOR_RECOMMENDATIONS WHERE TASK_ID = ? AND FINDING_ID = ? ORDER BY RANK, REC_ID",
        new Object[] {id, f[0]});
      for (int k = 0; k < recs.size(); k++)
      {
        Object[] rec = (Object[])recs.elementAt(k);
        out.addElement("");
        out.addElement("  Recommendation (estimated benefit: " + (f[3] == null ? text(rec[1]) : text(f[3])) + "%)");
        Vector acts = rows(c, "SELECT MESSAGE, COMMAND, ATTR1, ATTR2, ATTR3, CAST(ATTR5 AS VARCHAR2(4000)) FROM DBA_ADVISOR_ACTIONS"
          + " WHERE TASK_ID = ? AND REC_ID = ? ORDER BY ACTION_ID", new Object[] {id, rec[0]});
        for (int a = 0; a < acts.size(); a++)
        {
          Object[] act = (Object[])acts.elementAt(a);
          out.addElement("  - " + text(act[0]));
          if ("CREATE INDEX".equals(act[1]))
            out.addElement("    create index " + (text(act[2]).indexOf('.') >= 0 ? text(act[2]) : text(act[2]) + "." + text(act[3])) + " on "
              + text(act[4]) + text(act[5]) + ";");
        }
        Vector why = rows(c, "SELECT MESSAGE FROM DBA_ADVISOR_RATIONALE WHERE TASK_ID = ? AND REC_ID = ? ORDER BY RATIONALE_ID",
          new Object[] {id, rec[0]});
        if (!why.isEmpty())
          out.addElement("");
        out.addElement(why.isEmpty() ? "" : "  Rationale");
        for (int w = 0; w < why.size(); w++)
          out.addElement("    " + text(((Object[])why.elementAt(w))[0]));
      }
    }
    Vector plans = rows(c, "SELECT ATTRIBUTE, ID, OPERATION, OPTIONS, OBJECT_NAME, CARDINALITY, BYTES, COST, TIME FROM DBA_SQLTUNE_PLANS"
      + " WHERE TASK_ID = ? ORDER BY OBJECT_ID, CASE WHEN ATTRIBUTE = 'Original' THEN 0 ELSE 1 END, ATTRIBUTE, ID", new Object[] {id});
    out.addElement("");
    out.addElement(line);
    out.addElement("EXPLAIN PLANS SECTION");
    out.addElement(line);
    String shown = null;
    for (int i = 0; i < plans.size(); i++)
    {
      Object[] p = (Object[])plans.elementAt(i);
      if (!text(p[0]).equals(shown))
      {
        shown = text(p[0]);
        out.addElement("");
        out.addElement("- " + shown);
        out.addElement("| Id | Operation | Name | Rows | Bytes | Cost | Time |");
      }
      out.addElement("| " + text(p[1]) + " | " + text(p[2]) + (p[3] == null ? "" : " " + p[3]) + " | " + text(p[4]) + " | " + text(p[5])
        + " | " + text(p[6]) + " | " + text(p[7]) + " | " + text(p[8]) + " |");
    }
    out.addElement(line);
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < out.size(); i++)
      text.append(i == 0 ? "" : "\n").append(out.elementAt(i));
    return text.toString();
  }

  /** H2 asks a table function for its columns first, on a connection of this URL. */
  private static boolean columnList(Connection c) throws SQLException
  {
    return "jdbc:columnlist:connection".equals(c.getMetaData().getURL());
  }

  private static Vector snapshot(Connection c, Long dbid, Integer inst, Integer snap) throws SQLException
  {
    return rows(c, "SELECT END_INTERVAL_TIME FROM DBA_HIST_SNAPSHOT WHERE DBID = ? AND INSTANCE_NUMBER = ? AND SNAP_ID = ?",
      new Object[] {dbid, inst, snap});
  }

  /** The rows of a query, each an Object[] of its columns. */
  private static Vector rows(Connection c, String sql, Object[] args) throws SQLException
  {
    Vector rows = new Vector();
    PreparedStatement ps = c.prepareStatement(sql);
    try
    {
      for (int i = 0; i < args.length; i++)
        ps.setObject(i + 1, args[i]);
      ResultSet rs = ps.executeQuery();
      int n = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        Object[] row = new Object[n];
        for (int i = 0; i < n; i++)
          row[i] = rs.getObject(i + 1);
        rows.addElement(row);
      }
    }
    finally
    {
      ps.close();
    }
    return rows;
  }

  /** An HTML table of the rows, a line for the header and one a row. */
  private static void table(Vector out, String[] heads, Vector rows)
  {
    out.addElement("<table border=\"1\">");
    StringBuffer h = new StringBuffer("<tr>");
    for (int i = 0; i < heads.length; i++)
      h.append("<th>").append(heads[i]).append("</th>");
    out.addElement(h.append("</tr>").toString());
    for (int r = 0; r < rows.size(); r++)
    {
      Object[] row = (Object[])rows.elementAt(r);
      StringBuffer l = new StringBuffer("<tr>");
      for (int i = 0; i < row.length; i++)
        l.append("<td>").append(html(text(row[i]))).append("</td>");
      out.addElement(l.append("</tr>").toString());
    }
    out.addElement("</table>");
  }

  private static String text(Object o)
  {
    if (o instanceof java.util.Date)
      return new java.text.SimpleDateFormat("dd-MMM-yy HH:mm:ss", java.util.Locale.US).format((java.util.Date)o);
    if (o instanceof java.math.BigDecimal)
      return ((java.math.BigDecimal)o).stripTrailingZeros().toPlainString();
    return o == null ? "" : o.toString();
  }

  private static String html(String s)
  {
    return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
  }

  /** The report as a result set of one column OUTPUT, one row a line. */
  private static ResultSet lines(Vector out)
  {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("OUTPUT", Types.VARCHAR, 4000, 0);
    for (int i = 0; i < out.size(); i++)
      rs.addRow(new Object[] {out.elementAt(i)});
    return rs;
  }
}
