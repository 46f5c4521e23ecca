// Stand-in for the server's parse of a statement text into a session cursor: a block that parses its text with dbms_sql and reads back the sql_id of the session's open cursors of that text (database server not available).
package standin.db;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sql.CLOB;

import org.apache.log4j.Category;

/**
 * One block `declare text := ?; ... begin ... dbms_sql.parse(cursor, text, ...); for r in (select sql_id
 * from sys.v_$open_cursor where ... text like ...) loop ids := ids || r.sql_id || ' '; end loop; ... ? := ids;
 * end;`: parsing a text the server already holds in its shared pool opens a cursor of that statement, so
 * the OUT bind answers the SQL_ID of each V$SQL row whose text the parsed text starts with (as the block's
 * own condition), each followed by a space; null when there is none.
 */
class SqlIdBlock
{
  private static final String BIND = "(?:\\?|:\\w+)";
  private static final Pattern MARK = Pattern.compile("(?<![:\\w])(?:\\?|:\\w+)");
  private static final Pattern FORM = Pattern.compile(
    "(?is)^\\s*declare\\s+([A-Za-z_][\\w$#]*)\\s+[^:;]*:=\\s*" + BIND + "\\s*;.*\\bdbms_sql\\.parse\\s*\\(\\s*[A-Za-z_][\\w$#]*\\s*,\\s*\\1\\b"
    + ".*\\bselect\\s+sql_id\\s+from\\s+(?:sys\\.)?v_\\$open_cursor\\b.*\\bloop\\s+([A-Za-z_][\\w$#]*)\\s*:=.*" + BIND + "\\s*:=\\s*\\2\\s*;.*$");
  private static Category s_log = Category.getInstance(SqlIdBlock.class.getName());

  private Connection m_raw;
  private int m_out;                             // index of the OUT bind
  private Hashtable m_binds = new Hashtable();   // Integer -> value
  private String m_ids;

  /** The block's evaluator, or null when the statement is no such block. */
  static SqlIdBlock parse(String sql, Connection raw)
  {
    Matcher m = FORM.matcher(sql);
    if (!m.matches())
      return null;
    SqlIdBlock b = new SqlIdBlock();
    b.m_raw = raw;
    // the OUT bind is the block's last bind marker
    Matcher k = MARK.matcher(sql.replaceAll("'[^']*'", "''"));
    while (k.find())
      b.m_out++;
    return b;
  }

  /** Handles binds, execution and the OUT read; answers `unhandled` for anything else. */
  Object invoke(Object proxy, Method m, Object[] args, Object unhandled) throws SQLException
  {
    String n = m.getName();
    int argc = args == null ? 0 : args.length;
    if (n.equals("clearParameters"))
    {
      m_binds.clear();
      return null;
    }
    if (n.equals("registerOutParameter"))
      return null;
    if (n.startsWith("set") && argc >= 2 && args[0] instanceof Integer)
    {
      // A null value keeps the earlier value of that index, where a JDBC statement would bind
      // NULL. Only clearParameters drops it.
      if (args[1] != null)
        m_binds.put(args[0], args[1] instanceof CLOB ? ((CLOB)args[1]).stringValue() : args[1]);
      return null;
    }
    if (n.equals("execute") || n.equals("executeUpdate"))
    {
      run();
      return n.equals("execute") ? (Object)Boolean.FALSE : (Object)new Integer(1);
    }
    if ((n.equals("getString") || n.equals("getObject")) && argc == 1 && new Integer(m_out).equals(args[0]))
      return m_ids;
    return unhandled;
  }

  private void run()
  {
    m_ids = null;
    Object text = m_binds.get(new Integer(1));
    if (text == null)
      return;
    try
    {
      PreparedStatement ps = m_raw.prepareStatement("SELECT SQL_ID FROM V$SQL WHERE ? LIKE SUBSTR(SQL_TEXT, 1, LENGTH(SQL_TEXT) - 1) || '%'");
      ps.setString(1, text.toString());
      ResultSet rs = ps.executeQuery();
      StringBuffer ids = new StringBuffer();
      while (rs.next())
        ids.append(rs.getString(1)).append(' ');
      ps.close();
      m_ids = ids.length() == 0 ? null : ids.toString();
    }
    catch (SQLException e)
    {
      s_log.warn("sql_id lookup rejected by H2: " + e.getMessage());
    }
  }
}
