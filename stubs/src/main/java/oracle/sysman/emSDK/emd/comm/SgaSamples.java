// Stand-in for the agent's direct SGA samples of a database (metric sga_stats): taken from the target database's V$SESSION at each request.
package oracle.sysman.emSDK.emd.comm;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import standin.db.StandInDatabase;

/**
 * The sample of sga_stats that a query's METRIC_QUERY_NAME names, from the sessions of the target's
 * database (its own, standin.database.<target>, or the target database). Each sample is a time line
 * (yyyy-MM-dd HH:mm:ss), then:
 * WAITEVENTS one line a session: sid, sql address, sql hash value, event, p1, state (W waiting, C on
 * CPU), serial#, user#, program, seconds in wait; WAITEVENTSHISTORY the same one sample (no history is
 * kept); HANGANALYZE the number of sessions in blocking chains, then one line a session that waits on
 * another or blocks one: [node],sid,serial#,instance,the blocker's node or none,OS pid (nodes in sid order).
 */
class SgaSamples
{
  static final String METRIC = "sga_stats";

  private static final String WAITEVENTS =
    "SELECT SID, NVL(UPPER(RAWTOHEX(SQL_ADDRESS)), '00'), NVL(SQL_HASH_VALUE, 0), EVENT, NVL(P1, 0),"
    + " DECODE(WAIT_TIME, 0, 'W', 'C'), SERIAL#, NVL(USER#, 0), PROGRAM, NVL(SECONDS_IN_WAIT, 0)"
    + " FROM V$SESSION ORDER BY SID";

  private static final String HANGANALYZE =
    "SELECT s.SID, s.SERIAL#, (SELECT MIN(INSTANCE_NUMBER) FROM V$INSTANCE), s.BLOCKING_SESSION, p.SPID"
    + " FROM V$SESSION s LEFT JOIN V$PROCESS p ON p.ADDR = s.PADDR"
    + " WHERE s.BLOCKING_SESSION IS NOT NULL"
    + " OR s.SID IN (SELECT BLOCKING_SESSION FROM V$SESSION WHERE BLOCKING_SESSION IS NOT NULL) ORDER BY s.SID";

  private SgaSamples()
  {
  }

  /** The sample of the query's METRIC_QUERY_NAME, or null for a query this stand-in does not take. */
  static String sample(MetricQuery q) throws SQLException
  {
    String name = null;
    Vector props = q.getNVProperties();
    for (int i = 0; i < props.size(); i++)
      if ("METRIC_QUERY_NAME".equals(((NVProperty) props.elementAt(i)).getName()))
        name = ((NVProperty) props.elementAt(i)).getValue();
    if (!METRIC.equals(q.getMetricName())
        || !("WAITEVENTS".equals(name) || "WAITEVENTSHISTORY".equals(name) || "HANGANALYZE".equals(name)))
      return null;

    StringBuffer sb = new StringBuffer(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    Connection c = StandInDatabase.openRaw(StandInDatabase.kindOf("(SID=" + q.getTargetName() + ")"));
    try
    {
      Statement st = c.createStatement();
      if (name.equals("HANGANALYZE"))
      {
        Vector rows = new Vector();
        Hashtable nodes = new Hashtable();
        ResultSet rs = st.executeQuery(HANGANALYZE);
        while (rs.next())
        {
          rows.addElement(new String[] { value(rs, 1), value(rs, 2), value(rs, 3), value(rs, 4), value(rs, 5) });
          nodes.put(value(rs, 1), String.valueOf(rows.size()));
        }
        sb.append('\n').append(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
          String[] r = (String[]) rows.elementAt(i);
          String blocker = (r[3] == null) ? null : (String) nodes.get(r[3]);
          sb.append("\n[").append(i + 1).append("],").append(r[0]).append(',').append(r[1]).append(',')
            .append(field(r[2])).append(',').append(blocker == null ? "none" : blocker).append(',').append(field(r[4]));
        }
      }
      else
      {
        ResultSet rs = st.executeQuery(WAITEVENTS);
        while (rs.next())
        {
          sb.append('\n');
          for (int i = 1; i <= 10; i++)
            sb.append(i > 1 ? "," : "").append(field(value(rs, i)));
        }
      }
      st.close();
    }
    finally
    {
      c.close();
    }
    return sb.toString();
  }

  /** A column's value as the server prints it (a number in plain digits). */
  private static String value(ResultSet rs, int i) throws SQLException
  {
    Object v = rs.getObject(i);
    return (v instanceof BigDecimal) ? ((BigDecimal) v).toPlainString() : rs.getString(i);
  }

  /** A field of a sample line: without the separators of lines, fields and samples, and never empty (the readers skip empty fields). */
  private static String field(String v)
  {
    v = (v == null) ? "" : v.replace(',', ' ').replace('\n', ' ').replace('$', ' ').trim();
    return (v.length() == 0) ? " " : v;
  }
}
