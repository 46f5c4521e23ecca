// Stand-in for the cluster's srvctl command on the agent's host: version, service configuration and status from the cluster database; keeps the services added or changed.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.db.StandInDatabase;

/**
 * Finds each call of the srvctl helper functions in a script's text, unquotes its quoted
 * arguments, and answers the calls in order, appending each one's text or, on SQLException, the
 * error message; the result is null when no call counts, and get_db_state counts only when its
 * first argument is rac_database. The version comes from the cluster database whose DBName the
 * repository lists, preferring the target whose OracleHome matches. Service calls read and write a
 * properties file per database under the agent home's srvctl folder, mapping each service to
 * preferred|available|TAF policy|disabled, with an empty value marking a removed one; a service
 * without an entry takes its configuration from GV$ACTIVE_SERVICES and DBA_SERVICES. Start, stop
 * and relocate first save the current configuration to that file, then delete or insert
 * GV$ACTIVE_SERVICES rows per instance, so later status listings show the change.
 */
public class Srvctl
{
  /** A call of the script libraries:  $errCode=f("a","b");  my $errCode=&f('home');  my ($errCode, $dbState)=&get_db_state(...); */
  private static final Pattern CALL = Pattern.compile("\\$errCode[^=\\n]*=\\s*&?(get_srvctl_version|get_db_state|get_service_config"
    + "|get_service_status|do_service_\\w+)\\(([^\\n]*)\\);");
  private static final Pattern ARG = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|'((?:[^'\\\\]|\\\\.)*)'");

  /** The output of the script's srvctl calls; null when the script calls none. */
  public static String answer(String script)
  {
    Matcher m = CALL.matcher(script == null ? "" : script);
    StringBuffer out = new StringBuffer();
    boolean any = false;
    while (m.find())
    {
      Vector a = new Vector();
      Matcher g = ARG.matcher(m.group(2));
      while (g.find())
      {
        String s = (g.group(1) != null ? g.group(1) : g.group(2)).replaceAll("\\\\(.)", "$1");
        a.addElement(s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s);
      }
      if (m.group(1).equals("get_db_state") && !"rac_database".equals(arg(a, 0)))
        continue;
      any = true;
      try
      {
        out.append(call(m.group(1), a));
      }
      catch (SQLException e)
      {
        out.append(e.getMessage()).append('\n');
      }
    }
    return any ? out.toString() : null;
  }

  private static String arg(Vector a, int i)
  {
    return i < a.size() ? (String) a.elementAt(i) : "";
  }

  private static String call(String fn, Vector a) throws SQLException
  {
    if (fn.equals("get_srvctl_version"))
      return "srvctl version: " + version(arg(a, 0)) + "\n";
    String db = arg(a, fn.equals("get_db_state") ? 3 : 0), service = arg(a, 1);
    Connection c = StandInDatabase.openRaw(StandInDatabase.kindOf("(SERVICE_NAME=" + db + ")"));
    try
    {
      if (fn.equals("get_db_state"))
        return instances(c);
      File f = new File(new File(AgentHome.home(), "srvctl"), db + ".properties");
      Properties known = AgentHome.loadProperties(f);
      Vector insts = column(c, "SELECT INSTANCE_NAME FROM GV$INSTANCE ORDER BY INST_ID", null);
      if (fn.startsWith("get_service_"))
        return list(c, db, known, insts, service.length() > 0 ? service : null, fn.endsWith("status"));
      if (fn.equals("do_service_add") || fn.equals("do_service_modify"))
      {
        String disabled = fn.endsWith("modify") ? field(config(c, known, insts, service), 3) : "";
        known.setProperty(service, arg(a, 2) + "|" + arg(a, 3) + "|" + arg(a, 4) + "|" + disabled);
      }
      else if (fn.equals("do_service_remove"))
        known.setProperty(service, "");
      else if (fn.equals("do_service_enable") || fn.equals("do_service_disable"))
      {
        String[] s = config(c, known, insts, service).split("\\|", -1);
        Vector dis = split(s[3]);
        Vector on = a.size() > 2 ? split(arg(a, 2)) : split(s[0] + "," + s[1]);
        for (int i = 0; i < on.size(); i++)
        {
          dis.removeElement(on.elementAt(i));
          if (fn.endsWith("disable"))
            dis.addElement(on.elementAt(i));
        }
        known.setProperty(service, s[0] + "|" + s[1] + "|" + s[2] + "|" + join(dis));
      }
      else if (fn.equals("do_service_start") || fn.equals("do_service_stop") || fn.equals("do_service_relocate"))
      {
        // the configuration is kept before the running instances change, so it stays as it was
        String[] s = config(c, known, insts, service).split("\\|", -1);
        known.setProperty(service, s[0] + "|" + s[1] + "|" + s[2] + "|" + s[3]);
        Vector on = a.size() > 2 && arg(a, 2).length() > 0 ? split(arg(a, 2))
          : split(fn.endsWith("stop") ? s[0] + "," + s[1] : s[0]);
        if (fn.endsWith("relocate"))
        {
          active(c, service, arg(a, 2), false);
          on = split(arg(a, 3));
        }
        for (int i = 0; i < on.size(); i++)
          active(c, service, (String) on.elementAt(i), !fn.endsWith("stop"));
      }
      AgentHome.storeProperties(f, known, "services added or changed with srvctl: preferred|available|TAF policy|disabled (empty: removed)");
      return "";
    }
    finally
    {
      c.close();
    }
  }

  /** The version of the cluster database of that Oracle home (its DBName in the repository). */
  private static String version(String home) throws SQLException
  {
    Connection r = AgentHome.repository();
    Vector dbs;
    try
    {
      dbs = column(r, "SELECT d.PROPERTY_VALUE FROM MGMT_TARGETS t JOIN MGMT_TARGET_PROPERTIES d ON d.TARGET_GUID ="
                   + " t.TARGET_GUID AND d.PROPERTY_NAME = 'DBName' LEFT JOIN MGMT_TARGET_PROPERTIES h ON h.TARGET_GUID ="
                   + " t.TARGET_GUID AND h.PROPERTY_NAME = 'OracleHome' WHERE t.TARGET_TYPE = 'rac_database'"
                   + " ORDER BY CASE WHEN h.PROPERTY_VALUE = ? THEN 0 ELSE 1 END", home);
    }
    finally
    {
      r.close();
    }
    String db = dbs.size() > 0 ? (String) dbs.elementAt(0) : "";
    Connection c = StandInDatabase.openRaw(StandInDatabase.kindOf("(SERVICE_NAME=" + db + ")"));
    try
    {
      Vector v = column(c, "SELECT VERSION FROM V$INSTANCE", null);
      return v.size() > 0 ? (String) v.elementAt(0) : "";
    }
    finally
    {
      c.close();
    }
  }

  /**
   * preferred|available|TAF policy|disabled instances of a service: as srvctl recorded it, else from the
   * database (preferred where GV$ACTIVE_SERVICES runs it, the other instances available).
   */
  private static String config(Connection c, Properties known, Vector insts, String service) throws SQLException
  {
    if (known.getProperty(service) != null)
      return known.getProperty(service).length() > 0 ? known.getProperty(service) : "|||";
    Vector pref = column(c, "SELECT i.INSTANCE_NAME FROM GV$ACTIVE_SERVICES s, GV$INSTANCE i WHERE"
                         + " s.INST_ID = i.INST_ID AND s.NAME = ? ORDER BY i.INST_ID", service);
    Vector avail = (Vector) insts.clone();
    avail.removeAll(pref);
    Vector taf = column(c, "SELECT COALESCE(FAILOVER_METHOD, 'NONE') FROM DBA_SERVICES WHERE NAME = ?", service);
    return join(pref) + "|" + join(avail) + "|" + (taf.size() > 0 ? taf.elementAt(0) : "NONE") + "|";
  }

  /** A  #@=service  line each (and its  #@=result  status line), for the services of the database or those named. */
  private static String list(Connection c, String db, Properties known, Vector insts, String names, boolean status)
    throws SQLException
  {
    Vector all = column(c, "SELECT NAME FROM DBA_SERVICES WHERE NAME NOT LIKE 'SYS$%' AND LOWER(NAME) <> LOWER(?)"
                        + " ORDER BY SERVICE_ID", db);
    for (java.util.Enumeration e = known.keys(); e.hasMoreElements();)
    {
      Object n = e.nextElement();
      if (!all.contains(n))
        all.addElement(n);
    }
    Vector want = names == null ? all : split(names);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < want.size(); i++)
    {
      String n = (String) want.elementAt(i);
      if (!all.contains(n) || "".equals(known.getProperty(n)))
        continue;
      String[] s = config(c, known, insts, n).split("\\|", -1);
      sb.append("#@=service {" + n + "} {" + db + "} {" + s[0] + "} {" + s[1] + "} {" + s[3] + "} {" + s[2] + "} {user}\n");
      if (!status)
        continue;
      Vector on = column(c, "SELECT i.INSTANCE_NAME FROM GV$ACTIVE_SERVICES s, GV$INSTANCE i WHERE"
                         + " s.INST_ID = i.INST_ID AND s.NAME = ? ORDER BY i.INST_ID", n);
      Vector off = split(s[0] + "," + s[1]);
      off.removeAll(on);
      sb.append("#@=result {" + join(on) + "} {" + join(off) + "} {" + s[3] + "} {}\n");
    }
    return sb.toString();
  }

  /** srvctl status database: an  Instance <name> is running on node <host>  line each (GV$INSTANCE). */
  private static String instances(Connection c) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT INSTANCE_NAME, HOST_NAME, STATUS FROM GV$INSTANCE ORDER BY INST_ID");
    ResultSet rs = ps.executeQuery();
    StringBuffer sb = new StringBuffer();
    while (rs.next())
      sb.append("Instance " + rs.getString(1) + " is " + ("OPEN".equals(rs.getString(3)) || "MOUNTED".equals(rs.getString(3))
                ? "running" : "not running") + " on node " + rs.getString(2).replaceAll("\\..*$", "") + "\n");
    ps.close();
    return sb.toString();
  }

  /** Starts (a row in GV$ACTIVE_SERVICES) or stops the service on an instance. */
  private static void active(Connection c, String service, String inst, boolean start) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("DELETE FROM GV$ACTIVE_SERVICES WHERE NAME = ? AND INST_ID ="
                                              + " (SELECT INST_ID FROM GV$INSTANCE WHERE INSTANCE_NAME = ?)");
    ps.setString(1, service);
    ps.setString(2, inst);
    ps.executeUpdate();
    ps.close();
    if (!start)
      return;
    ps = c.prepareStatement("INSERT INTO GV$ACTIVE_SERVICES (INST_ID, NAME, NETWORK_NAME) SELECT INST_ID, ?, ?"
                            + " FROM GV$INSTANCE WHERE INSTANCE_NAME = ?");
    ps.setString(1, service);
    ps.setString(2, service);
    ps.setString(3, inst);
    ps.executeUpdate();
    ps.close();
  }

  private static Vector column(Connection c, String sql, String param) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(sql);
    if (param != null)
      ps.setString(1, param);
    ResultSet rs = ps.executeQuery();
    Vector v = new Vector();
    while (rs.next())
      v.addElement(rs.getString(1));
    ps.close();
    return v;
  }

  private static String field(String config, int i)
  {
    return config.split("\\|", -1)[i];
  }

  private static Vector split(String list)
  {
    Vector v = new Vector();
    String[] p = list.split(",");
    for (int i = 0; i < p.length; i++)
      if (p[i].trim().length() > 0 && !v.contains(p[i].trim()))
        v.addElement(p[i].trim());
    return v;
  }

  private static String join(Vector v)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.size(); i++)
      sb.append(i > 0 ? "," : "").append(v.elementAt(i));
    return sb.toString();
  }
}
