// Stand-in for the server's database links: a query naming objects @link runs on the stand-in database the link's connect string reaches.
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

/**
 * The link of DBA_DB_LINKS (the session user's or a public one) gives a connect string: a net service
 * name of the server's tnsnames.ora (the home /u01/app/db_1 in the host's folder, standin.agent.home),
 * a connect descriptor, or host:port/service. Its service or SID reaches a database of its own where the
 * console settings name one (standin.database.<name>), or the target where it is one of the target's
 * services or its instance; the query then runs there as the link's user (the session's user for a link
 * without one). Else the server's error.
 */
class DbLinks
{
  private static final Pattern REMOTE = Pattern.compile("(?<=[\\w$#\"])@(\"(?:[^\"]|\"\")*\"|[A-Za-z][\\w$#]*(?:\\.[A-Za-z][\\w$#]*)*)");
  private static final String TNSNAMES = "u01/app/db_1/network/admin/tnsnames.ora";

  /** The link a statement names (object@link or object@"link" outside literals and quoted names), or null. */
  static String link(String sql)
  {
    Matcher m = REMOTE.matcher(SqlRewriter.mask(sql));
    if (!m.find())
      return null;
    String n = sql.substring(m.start(1), m.end(1));
    return n.startsWith("\"") ? n.substring(1, n.length() - 1).replace("\"\"", "\"") : n;
  }

  /** The statement with its @link suffixes dropped: the names as the remote database holds them. */
  static String local(String sql)
  {
    Matcher m = REMOTE.matcher(SqlRewriter.mask(sql));
    StringBuffer out = new StringBuffer();
    int at = 0;
    while (m.find())
    {
      out.append(sql.substring(at, m.start()));
      at = m.end();
    }
    return out.append(sql.substring(at)).toString();
  }

  /** A raw connection to the database the link reaches, with the link's user as the session's; else the server's error. */
  static Connection open(Connection raw, String link) throws SQLException
  {
    PreparedStatement ps = raw.prepareStatement("SELECT HOST, USERNAME FROM DBA_DB_LINKS WHERE (OWNER = 'PUBLIC' OR OWNER = @STANDIN_USER)"
      + " AND (UPPER(DB_LINK) = ? OR UPPER(DB_LINK) LIKE ?) ORDER BY CASE WHEN OWNER = 'PUBLIC' THEN 1 ELSE 0 END");
    ps.setString(1, link.toUpperCase());
    ps.setString(2, link.toUpperCase() + ".%");
    ResultSet rs = ps.executeQuery();
    String host = rs.next() ? rs.getString(1) : null;
    String user = host == null ? null : rs.getString(2);
    ps.close();
    if (host == null)
      throw new SQLException("ORA-02019: connection description for remote database not found", "72000", 2019);
    String kind = reach(service(host.trim()));
    if (kind == null)
      throw new SQLException("ORA-12514: TNS:listener does not currently know of service requested in connect descriptor", "72000", 12514);
    if (user == null)
    {
      // a link without CONNECT TO connects as the session's user
      ResultSet me = raw.createStatement().executeQuery("SELECT @STANDIN_USER");
      user = me.next() ? me.getString(1) : null;
      me.getStatement().close();
    }
    Connection c = StandInDatabase.openRaw(kind);
    PreparedStatement set = c.prepareStatement("SET @STANDIN_USER = ?");
    set.setString(1, user == null ? (String)null : user.toUpperCase());
    set.execute();
    set.close();
    return c;
  }

  private static final Pattern CREATE = Pattern.compile("(?is)^\\s*create\\s+(?:shared\\s+)?(public\\s+)?database\\s+link\\s+(\"[^\"]+\"|[\\w$#.]+)"
    + "(?:\\s+connect\\s+to\\s+(\"[^\"]+\"|[\\w$#]+)(?:\\s+identified\\s+by\\s+(?:\"[^\"]*\"|\\S+))?)?.*?(?:\\s+using\\s+'((?:[^']|'')*)')?\\s*;?\\s*$");
  private static final Pattern DROP = Pattern.compile("(?is)^\\s*drop\\s+(public\\s+)?database\\s+link\\s+(\"[^\"]+\"|[\\w$#.]+)\\s*;?\\s*$");

  /**
   * CREATE and DROP DATABASE LINK keep the dictionary's DBA_DB_LINKS (owner PUBLIC or the session's user,
   * the link's user and connect string), as the server does; other statements are left alone.
   */
  static void ddl(Connection raw, String sql) throws SQLException
  {
    Matcher m = CREATE.matcher(sql == null ? "" : sql);
    boolean create = m.matches();
    if (!create)
      m = DROP.matcher(sql == null ? "" : sql);
    if (!create && !m.matches())
      return;
    String owner = m.group(1) != null ? "PUBLIC" : null;
    String name = name(m.group(2));
    PreparedStatement ps = raw.prepareStatement("SELECT COUNT(*) FROM DBA_DB_LINKS WHERE OWNER = COALESCE(?, @STANDIN_USER) AND DB_LINK = ?");
    ps.setString(1, owner);
    ps.setString(2, name);
    ResultSet rs = ps.executeQuery();
    boolean exists = rs.next() && rs.getInt(1) > 0;
    ps.close();
    if (create && exists)
      throw new SQLException("ORA-02011: duplicate database link name", "72000", 2011);
    if (!create && !exists)
      throw new SQLException("ORA-02024: database link not found", "72000", 2024);
    if (create)
    {
      ps = raw.prepareStatement("INSERT INTO DBA_DB_LINKS (OWNER, DB_LINK, USERNAME, HOST, CREATED) VALUES (COALESCE(?, @STANDIN_USER), ?, ?, ?, SYSDATE)");
      ps.setString(3, m.group(3) == null ? null : name(m.group(3)));
      ps.setString(4, m.group(4) == null ? null : m.group(4).replaceAll("''", "'"));
    }
    else
      ps = raw.prepareStatement("DELETE FROM DBA_DB_LINKS WHERE OWNER = COALESCE(?, @STANDIN_USER) AND DB_LINK = ?");
    ps.setString(1, owner);
    ps.setString(2, name);
    ps.executeUpdate();
    ps.close();
  }

  /** A name as the dictionary keeps it: a quoted one as written, else in upper case. */
  private static String name(String n)
  {
    return n.startsWith("\"") ? n.substring(1, n.length() - 1) : n.toUpperCase();
  }

  /** The service name or SID of a connect string; a net service name is looked up in the server's tnsnames.ora. */
  private static String service(String host) throws SQLException
  {
    if (host.indexOf('(') < 0 && host.indexOf('/') < 0 && host.indexOf(':') < 0)
    {
      NVPair entry = null;
      try
      {
        java.io.File f = new java.io.File(oracle.sysman.emSDK.emd.comm.AgentHome.home(), TNSNAMES);
        NLParamParser p = new NLParamParser(f.getPath());
        String[] names = p.getNLPAllNames();
        for (int i = 0; names != null && i < names.length && entry == null; i++)
          if (names[i].equalsIgnoreCase(host) || names[i].toUpperCase().startsWith(host.toUpperCase() + "."))
            entry = p.getNLPListElement(names[i]);
      }
      catch (Exception e)
      {
        entry = null;
      }
      if (entry == null)
        throw new SQLException("ORA-12154: TNS:could not resolve the connect identifier specified", "72000", 12154);
      host = entry.valueToString();
    }
    Matcher m = Pattern.compile("(?i)\\(\\s*(?:SERVICE_NAME|SID)\\s*=\\s*([^)\\s]+)").matcher(host);
    if (m.find())
      return m.group(1);
    // host:port/service[:server][/instance] or host:port:sid
    m = Pattern.compile("^(?://)?[^:/]+(?::\\d+)?(?:/([^:/]+)|:([^:/]+))").matcher(host);
    if (m.find())
      return m.group(1) != null ? m.group(1) : m.group(2);
    throw new SQLException("ORA-12154: TNS:could not resolve the connect identifier specified", "72000", 12154);
  }

  /** The stand-in database a service or SID reaches, or null. */
  private static String reach(String name) throws SQLException
  {
    String own = StandInDatabase.ownDatabase(name);
    if (own != null)
      return own;
    Connection target = StandInDatabase.openRaw(StandInDatabase.TARGET);
    try
    {
      PreparedStatement ps = target.prepareStatement("SELECT COUNT(*) FROM DUAL WHERE ? IN (SELECT UPPER(NAME) FROM ALL_SERVICES"
        + " UNION SELECT UPPER(NETWORK_NAME) FROM ALL_SERVICES UNION SELECT UPPER(INSTANCE_NAME) FROM V$INSTANCE)");
      ps.setString(1, name.toUpperCase());
      ResultSet rs = ps.executeQuery();
      boolean found = rs.next() && rs.getInt(1) > 0;
      ps.close();
      return found ? StandInDatabase.TARGET : null;
    }
    finally
    {
      target.close();
    }
  }
}
