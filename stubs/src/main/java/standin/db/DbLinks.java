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
 * services or its instance; the query then runs there as the link's user. Else the server's error.
 */
class DbLinks
{
  private static final Pattern REMOTE = Pattern.compile("(?<=[\\w$#\"])@([A-Za-z][\\w$#]*(?:\\.[A-Za-z][\\w$#]*)*)");
  private static final String TNSNAMES = "u01/app/db_1/network/admin/tnsnames.ora";

  /** The link a statement names (object@link outside literals and quoted names), or null. */
  static String link(String sql)
  {
    Matcher m = REMOTE.matcher(SqlRewriter.mask(sql));
    return m.find() ? m.group(1) : null;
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
    Connection c = StandInDatabase.openRaw(kind);
    PreparedStatement set = c.prepareStatement("SET @STANDIN_USER = ?");
    set.setString(1, user == null ? (String)null : user.toUpperCase());
    set.execute();
    set.close();
    return c;
  }

  /** The service name or SID of a connect string; a net service name is looked up in the server's tnsnames.ora. */
  private static String service(String host) throws SQLException
  {
    if (host.indexOf('(') < 0 && host.indexOf('/') < 0 && host.indexOf(':') < 0)
    {
      NVPair entry = null;
      try
      {
        java.io.File f = new java.io.File(System.getProperty("standin.agent.home", "target/agent"), TNSNAMES);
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
    String own = oracle.sysman.emSDK.conf.ConfigManager.getInstance(null).getProperty("standin.database." + name.toLowerCase());
    if (own != null && own.trim().length() > 0)
      return own.trim();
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
