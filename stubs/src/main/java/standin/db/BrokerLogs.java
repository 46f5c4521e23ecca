// Stand-in for the standby broker's log properties (SbyLogInfo, RecvQEntries, SendQEntries, PrimaryLogSeqNumbers): answered from the member database's own log views.
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * A broker member's logs are read from its database (the one its connect descriptor names):
 * V$ARCHIVED_LOG for the logs archived or received there, V$STANDBY_LOG for the standby redo log
 * being written.
 */
public class BrokerLogs
{
  /** The log properties this class answers. */
  public static boolean isLogProperty(String name)
  {
    return "SbyLogInfo".equalsIgnoreCase(name) || "RecvQEntries".equalsIgnoreCase(name)
      || "SendQEntries".equalsIgnoreCase(name) || "PrimaryLogSeqNumbers".equalsIgnoreCase(name);
  }

  /** The answer to a PROPERTY request of one of the log properties of the member site. */
  public static String answer(Connection c, String siteId, String name) throws SQLException
  {
    String[] member = member(c, siteId);
    if (name.equalsIgnoreCase("SbyLogInfo"))
      return "<VALUE property_name=\"" + name + "\" value=\"" + (member == null ? "" : sbyLogInfo(member)) + "\"/>";
    if (name.equalsIgnoreCase("PrimaryLogSeqNumbers"))
      return "<VALUE property_name=\"" + name + "\" value=\"" + (member == null ? "" : primaryLogs(member)) + "\"/>";
    if (name.equalsIgnoreCase("RecvQEntries"))
      return table(name, RECV_COLUMNS, member == null ? null : received(member));
    return table(name, SEND_COLUMNS, member == null ? null : sent(c, member));
  }

  /** NAME, DEFAULT_STATE, CONNECT_ID of the member. */
  private static String[] member(Connection c, String siteId) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT NAME, DEFAULT_STATE, CONNECT_ID FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?");
    ps.setString(1, siteId);
    ResultSet rs = ps.executeQuery();
    String[] m = rs.next() ? new String[] { rs.getString(1), rs.getString(2), rs.getString(3) } : null;
    ps.close();
    return m;
  }

  private static Connection open(String[] member) throws SQLException
  {
    return StandInDatabase.openRaw(StandInDatabase.kindOf(member[2]));
  }

  /**
   * thread###last applied sequence###blocks of that log###last received sequence, one entry a thread
   * (comma-separated); received counts the log a standby redo log is receiving.
   */
  private static String sbyLogInfo(String[] member) throws SQLException
  {
    if ("PRIMARY".equals(member[1]))
      return "";
    Connection db = open(member);
    try
    {
      PreparedStatement ps = db.prepareStatement(
        "SELECT t.THREAD#, (SELECT MAX(a.SEQUENCE#) FROM V$ARCHIVED_LOG a WHERE a.THREAD# = t.THREAD# AND a.APPLIED = 'YES'),"
        + " GREATEST(NVL((SELECT MAX(a.SEQUENCE#) FROM V$ARCHIVED_LOG a WHERE a.THREAD# = t.THREAD#), 0),"
        + " NVL((SELECT MAX(s.SEQUENCE#) FROM V$STANDBY_LOG s WHERE s.THREAD# = t.THREAD# AND s.STATUS = 'ACTIVE'), 0))"
        + " FROM (SELECT THREAD# FROM V$ARCHIVED_LOG UNION SELECT THREAD# FROM V$STANDBY_LOG WHERE STATUS = 'ACTIVE') t"
        + " ORDER BY 1");
      ResultSet rs = ps.executeQuery();
      StringBuffer sb = new StringBuffer();
      while (rs.next())
      {
        String applied = rs.getString(2) == null ? "0" : rs.getString(2);
        PreparedStatement b = db.prepareStatement("SELECT BLOCKS FROM V$ARCHIVED_LOG WHERE THREAD# = ? AND SEQUENCE# = ?");
        b.setInt(1, rs.getInt(1));
        b.setString(2, applied);
        ResultSet br = b.executeQuery();
        String blocks = br.next() ? String.valueOf(br.getLong(1)) : "0";
        b.close();
        if (sb.length() > 0)
          sb.append(',');
        sb.append(rs.getInt(1)).append("###").append(applied).append("###").append(blocks).append("###").append(rs.getInt(3));
      }
      ps.close();
      return sb.toString();
    }
    finally
    {
      db.close();
    }
  }

  /**
   * thread,sequence,percentage of the primary's current online log, one triple a thread; the
   * percentage is left empty (the log views hold no fill of the current log). A standby has none.
   */
  private static String primaryLogs(String[] member) throws SQLException
  {
    if (!"PRIMARY".equals(member[1]))
      return "";
    Connection db = open(member);
    try
    {
      PreparedStatement ps = db.prepareStatement("SELECT THREAD#, SEQUENCE# FROM V$LOG WHERE STATUS = 'CURRENT' ORDER BY THREAD#");
      ResultSet rs = ps.executeQuery();
      StringBuffer sb = new StringBuffer();
      while (rs.next())
        sb.append(sb.length() > 0 ? "," : "").append(rs.getInt(1)).append(',').append(rs.getLong(2)).append(',');
      ps.close();
      return sb.toString();
    }
    finally
    {
      db.close();
    }
  }

  private static final String[] RECV_COLUMNS = { "THREAD", "LOG_SEQ", "STATUS", "RESETLOGS_ID", "FIRST_CHANGE#", "NEXT_CHANGE#",
    "SIZE (KBs)", "TIME_GENERATED", "TIME_COMPLETED" };

  private static final String[] SEND_COLUMNS = { "STANDBY_NAME", "THREAD", "LOG_SEQ", "STATUS", "RESETLOGS_ID", "FIRST_CHANGE#",
    "NEXT_CHANGE#", "SIZE (KBs)", "TIME_GENERATED", "TIME_COMPLETED" };

  /** The logs a standby received and has not applied: archived ones, then those in an active standby redo log. */
  private static String[][] received(String[] member) throws SQLException
  {
    if ("PRIMARY".equals(member[1]))
      return new String[0][];
    Connection db = open(member);
    try
    {
      return rows(db.prepareStatement(
        "SELECT THREAD#, SEQUENCE#, 'NOT_APPLIED', RESETLOGS_CHANGE#, FIRST_CHANGE#, NEXT_CHANGE#, BLOCKS * BLOCK_SIZE / 1024,"
        + " FIRST_TIME, COMPLETION_TIME FROM V$ARCHIVED_LOG WHERE APPLIED = 'NO'"
        + " UNION ALL SELECT s.THREAD#, s.SEQUENCE#, 'NOT_APPLIED', (SELECT MAX(RESETLOGS_CHANGE#) FROM V$ARCHIVED_LOG),"
        + " s.FIRST_CHANGE#, s.LAST_CHANGE#, s.USED / 1024, s.FIRST_TIME, s.LAST_TIME FROM V$STANDBY_LOG s WHERE s.STATUS = 'ACTIVE'"
        + " ORDER BY 1, 2"), 9);
    }
    finally
    {
      db.close();
    }
  }

  /** The logs the primary archived that a standby has not received (past the standby's last received log). */
  private static String[][] sent(Connection c, String[] primary) throws SQLException
  {
    if (!"PRIMARY".equals(primary[1]))
      return new String[0][];
    java.util.Vector all = new java.util.Vector();
    PreparedStatement ps = c.prepareStatement("SELECT SITE_ID FROM STANDIN_BROKER_MEMBERS WHERE DEFAULT_STATE <> 'PRIMARY' ORDER BY SITE_ID");
    ResultSet rs = ps.executeQuery();
    while (rs.next())
    {
      String[] standby = member(c, rs.getString(1));
      String[] info = sbyLogInfo(standby).split(",");
      Connection db = open(primary);
      try
      {
        for (int t = 0; t < info.length; t++)
        {
          String[] f = info[t].split("###");
          if (f.length < 4)
            continue;
          PreparedStatement q = db.prepareStatement(
            "SELECT ?, THREAD#, SEQUENCE#, 'ARCHIVED', RESETLOGS_CHANGE#, FIRST_CHANGE#, NEXT_CHANGE#, BLOCKS * BLOCK_SIZE / 1024,"
            + " FIRST_TIME, COMPLETION_TIME FROM V$ARCHIVED_LOG WHERE THREAD# = ? AND SEQUENCE# > ? ORDER BY SEQUENCE#");
          q.setString(1, standby[0]);
          q.setInt(2, Integer.parseInt(f[0]));
          q.setInt(3, Integer.parseInt(f[3]));
          String[][] r = rows(q, 10);
          for (int i = 0; i < r.length; i++)
            all.addElement(r[i]);
        }
      }
      finally
      {
        db.close();
      }
    }
    ps.close();
    String[][] out = new String[all.size()][];
    all.copyInto(out);
    return out;
  }

  /** The rows of the query, dates in the broker's form MM/dd/yyyy HH:mm:ss. */
  private static String[][] rows(PreparedStatement ps, int cols) throws SQLException
  {
    SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    java.util.Vector v = new java.util.Vector();
    ResultSet rs = ps.executeQuery();
    while (rs.next())
    {
      String[] row = new String[cols];
      for (int i = 0; i < cols; i++)
      {
        int type = rs.getMetaData().getColumnType(i + 1);
        Object o = rs.getObject(i + 1);
        if (type == java.sql.Types.DATE || type == java.sql.Types.TIMESTAMP)
        {
          Timestamp t = rs.getTimestamp(i + 1);
          row[i] = t == null ? null : f.format(t);
        }
        else if (o instanceof java.math.BigDecimal)
          row[i] = ((java.math.BigDecimal) o).stripTrailingZeros().toPlainString();
        else
          row[i] = o == null ? null : o.toString();
      }
      v.addElement(row);
    }
    ps.close();
    String[][] out = new String[v.size()][];
    v.copyInto(out);
    return out;
  }

  /** <TABLE name=".."><DESCRIPTION><COLUMN name=".." type=".." max_length=".."/>...</DESCRIPTION><TR><TD>..</TD>...</TR>...</TABLE> */
  private static String table(String name, String[] cols, String[][] rows)
  {
    StringBuffer sb = new StringBuffer("<TABLE name=\"" + name + "\"><DESCRIPTION>");
    for (int i = 0; i < cols.length; i++)
      sb.append("<COLUMN name=\"").append(cols[i]).append("\" type=\"")
        .append(cols[i].startsWith("TIME_") ? "DATE" : cols[i].endsWith("NAME") || cols[i].equals("STATUS") ? "STRING" : "NUMBER")
        .append("\" max_length=\"").append(cols[i].endsWith("NAME") || cols[i].equals("STATUS") ? 32 : 20).append("\"/>");
    sb.append("</DESCRIPTION>");
    for (int r = 0; rows != null && r < rows.length; r++)
    {
      sb.append("<TR>");
      for (int i = 0; i < rows[r].length; i++)
        sb.append("<TD>").append(rows[r][i] == null ? "" : rows[r][i].replace("&", "&amp;").replace("<", "&lt;")).append("</TD>");
      sb.append("</TR>");
    }
    return sb.append("</TABLE>").toString();
  }
}
