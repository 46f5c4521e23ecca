// Stand-in for the managed database server and the management repository: H2 databases seeded from SQL scripts.
package standin.db;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;

public class StandInDatabase
{
  public static final String TARGET = "target";
  public static final String REPOSITORY = "repository";

  private static final String NON_KEYWORDS = "VALUE,KEY,TOP,LIMIT,YEAR,MONTH,DAY,HOUR,MINUTE,SECOND";
  private static final Hashtable s_seeded = new Hashtable();
  private static Category s_log = Category.getInstance(StandInDatabase.class.getName());

  /** JDBC URL of the target or repository database (system properties standin.target.url, standin.repository.url). */
  public static String getURL(String kind)
  {
    String def = "jdbc:h2:mem:" + kind + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
    return System.getProperty("standin." + kind + ".url", def);
  }

  /** Opens a raw H2 connection to the target or repository database, seeding it on first use. */
  public static Connection openRaw(String kind) throws SQLException
  {
    String url = getURL(kind);
    try
    {
      Class.forName("org.h2.Driver");
    }
    catch (ClassNotFoundException e)
    {
      throw new SQLException("H2 driver not on the class path");
    }
    Connection conn = DriverManager.getConnection(url, "sa", "");
    // Column names of the server's views that are key words in H2 (V$PARAMETER.VALUE ...).
    Statement set = conn.createStatement();
    set.execute("SET NON_KEYWORDS " + NON_KEYWORDS);
    set.close();
    synchronized (s_seeded)
    {
      if (s_seeded.get(url) == null)
      {
        seed(conn, kind);
        s_seeded.put(url, Boolean.TRUE);
      }
    }
    return conn;
  }

  /** Opens a connection of the stand-in (statement log, rewriting) to the target or repository database. */
  public static OracleConnection open(String kind, String user, String role) throws SQLException
  {
    // This checks no password or role, unlike a sign-in to the server; only signIn() checks both
    // against STANDIN_ACCOUNTS.
    return StandInConnection.create(sessionUser(openRaw(kind), user), kind, user, role);
  }

  /** Keeps the session's user as the server's session context does: the seed's stored calls read @STANDIN_USER. */
  private static Connection sessionUser(Connection raw, String user) throws SQLException
  {
    PreparedStatement set = raw.prepareStatement("SET @STANDIN_USER = ?");
    set.setString(1, user == null ? null : user.trim().toUpperCase());
    set.execute();
    set.close();
    return raw;
  }

  /**
   * Signs in to the target database: the user name and password must match a seeded account
   * (STANDIN_ACCOUNTS) and the role asked for must be one the account may use.
   */
  public static OracleConnection signIn(String user, String password, String role) throws SQLException
  {
    return signIn(TARGET, user, password, role);
  }

  /** Signs in to the managed database kindOf(descriptor) names, as signIn(user, password, role). */
  public static OracleConnection signIn(String kind, String user, String password, String role) throws SQLException
  {
    String r = (role == null || role.trim().length() == 0) ? "NORMAL" : role.trim().toUpperCase();
    if (r.startsWith("AS "))
      r = r.substring(3).trim();
    Connection raw = openRaw(kind);
    boolean ok = false;
    String roles = null;
    try
    {
      PreparedStatement ps = raw.prepareStatement(
        "SELECT ALLOWED_ROLES FROM STANDIN_ACCOUNTS WHERE UPPER(USERNAME) = ? AND PASSWORD = ?");
      ps.setString(1, user == null ? "" : user.trim().toUpperCase());
      ps.setString(2, password == null ? "" : password);
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
        ok = true;
        roles = rs.getString(1);
      }
      rs.close();
      ps.close();
    }
    catch (SQLException e)
    {
      raw.close();
      throw e;
    }
    if (!ok)
    {
      raw.close();
      throw new SQLException("ORA-01017: invalid username/password; logon denied", "72000", 1017);
    }
    if (("," + (roles == null ? "" : roles.toUpperCase().replace(" ", "")) + ",").indexOf("," + r + ",") < 0)
    {
      raw.close();
      if (r.equals("NORMAL"))
        throw new SQLException("ORA-28009: connection as " + user.trim().toUpperCase()
                               + " should be as SYSDBA or SYSOPER", "72000", 28009);
      throw new SQLException("ORA-01031: insufficient privileges", "42000", 1031);
    }
    return StandInConnection.create(sessionUser(raw, user), kind, user.trim().toUpperCase(), r);
  }

  /**
   * Chooses the database a connect descriptor or URL names: the repository for descriptors naming it;
   * a database of its own where the console settings give one for the descriptor's service or SID, or the
   * net service name a descriptor of one name gives (standin.database.<name>=<seed>, seeded from target.sql
   * and then <seed>.sql); else the target.
   */
  public static String kindOf(String descriptor)
  {
    if (descriptor != null && descriptor.toLowerCase().indexOf(REPOSITORY) >= 0)
      return REPOSITORY;
    java.util.regex.Matcher m = java.util.regex.Pattern.compile(
      "(?i)\\(\\s*(?:SERVICE_NAME|SID)\\s*=\\s*([^)\\s]+)|[:@]([^:@/()\\s]+)$").matcher(descriptor == null ? "" : descriptor);
    while (m.find())
    {
      String own = ownDatabase(m.group(1) != null ? m.group(1) : m.group(2));
      if (own != null)
        return own;
    }
    return TARGET;
  }

  /** The database of its own the console settings give a service, SID or net service name (standin.database.<name>), or null. */
  static String ownDatabase(String name)
  {
    String own = oracle.sysman.emSDK.conf.ConfigManager.getInstance(null).getProperty("standin.database." + name.toLowerCase());
    return (own != null && own.trim().length() > 0) ? own.trim() : null;
  }

  /** Runs one seed statement; a failing one is logged and the seed goes on. */
  private static void run(Statement st, String sql)
  {
    try
    {
      st.execute(sql);
    }
    catch (SQLException e)
    {
      s_log.error("seed statement failed: " + e.getMessage());
    }
  }

  /**
   * The code names the dictionary with the owner's prefix (sys.dba_users ...): every seeded table and
   * view of the default schema is also reachable as SYS.name.
   */
  private static void addSysNames(Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    java.util.Vector sql = new java.util.Vector();
    ResultSet rs = st.executeQuery("SELECT TABLE_NAME, TABLE_TYPE FROM INFORMATION_SCHEMA.TABLES"
                                   + " WHERE TABLE_SCHEMA = 'PUBLIC'");
    while (rs.next())
    {
      String name = "\"" + rs.getString(1) + "\"";
      if ("VIEW".equals(rs.getString(2)))
        sql.addElement("CREATE VIEW IF NOT EXISTS SYS." + name + " AS SELECT * FROM PUBLIC." + name);
      else
        sql.addElement("CREATE SYNONYM IF NOT EXISTS SYS." + name + " FOR PUBLIC." + name);
    }
    rs.close();
    run(st, "CREATE SCHEMA IF NOT EXISTS SYS");
    for (int i = 0; i < sql.size(); i++)
      run(st, (String)sql.elementAt(i));
    st.close();
  }

  /** Each seeded user (DBA_USERS) gets an H2 schema of its name, so DDL on its objects runs on H2. */
  private static void addUserSchemas(Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    java.util.Vector sql = new java.util.Vector();
    try
    {
      ResultSet rs = st.executeQuery("SELECT DISTINCT USERNAME FROM DBA_USERS");
      while (rs.next())
        sql.addElement("CREATE SCHEMA IF NOT EXISTS \"" + rs.getString(1).replace("\"", "") + "\"");
      rs.close();
    }
    catch (SQLException e)
    {
      s_log.info("no seeded users: " + e.getMessage());
    }
    for (int i = 0; i < sql.size(); i++)
      run(st, (String)sql.elementAt(i));
    st.close();
  }

  private static void seed(Connection conn, String kind) throws SQLException
  {
    // A database of its own starts as the target and then runs its own seed over it.
    String[] names = kind.equals(TARGET) || kind.equals(REPOSITORY) ? new String[] {kind} : new String[] {TARGET, kind};
    Statement st = conn.createStatement();
    try
    {
      // Skip seeding when the database already holds the seed (a file database, or another class loader).
      ResultSet rs = st.executeQuery(
        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'STANDIN_SEEDED'");
      rs.next();
      boolean done = rs.getInt(1) > 0;
      rs.close();
      if (done)
        return;
      st.execute("CREATE ALIAS IF NOT EXISTS STANDIN_HEXTORAW FOR 'standin.db.SqlRewriter.hexToRaw'");
      st.execute("CREATE ALIAS IF NOT EXISTS STANDIN_RAWTOHEX FOR 'standin.db.SqlRewriter.rawToHex'");
      for (int i = 0; i < names.length; i++)
        seed(st, "/standin/" + names[i] + ".sql");
      addSysNames(conn);
      addUserSchemas(conn);
      st.execute("CREATE TABLE STANDIN_SEEDED (SEEDED_AT TIMESTAMP)");
      st.execute("INSERT INTO STANDIN_SEEDED VALUES (CURRENT_TIMESTAMP)");
    }
    finally
    {
      st.close();
    }
  }

  /** Runs the statements of one seed script. */
  private static void seed(Statement st, String res) throws SQLException
  {
    InputStream in = StandInDatabase.class.getResourceAsStream(res);
    if (in == null)
    {
      s_log.warn("seed script " + res + " not found on the class path");
      return;
    }
    try
    {
      BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      StringBuffer sb = new StringBuffer();
      String line;
      while ((line = r.readLine()) != null)
      {
        String t = line.trim();
        if (t.startsWith("--") && sb.toString().trim().length() == 0)
          continue;
        sb.append(line).append('\n');
        if (t.endsWith(";"))
        {
          String sql = sb.toString().trim();
          sql = sql.substring(0, sql.length() - 1);
          sb.setLength(0);
          if (sql.length() > 0)
            run(st, SqlRewriter.raw(sql));
        }
      }
      if (sb.toString().trim().length() > 0)
        run(st, SqlRewriter.raw(sb.toString()));
    }
    catch (java.io.IOException e)
    {
      throw new SQLException("cannot read " + res + ": " + e.getMessage());
    }
  }
}
