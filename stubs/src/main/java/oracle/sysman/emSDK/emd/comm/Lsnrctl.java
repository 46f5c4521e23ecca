// Stand-in for the listener control utility (lsnrctl) on the agent's host and the listeners it runs: listeners of the listener.ora files under the agent folder, their state kept in the agent folder.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Category;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

/**
 * Mimics lsnrctl without running any tnslsnr process or opening any socket. Listeners come from
 * the listener.ora files under the agent folder, and their started or stopped state is kept in
 * lsnrctl/listeners.properties there. A listener with no recorded state counts as running when its
 * repository target's Response Status is 1, whereas the real utility asks the listener process
 * itself.
 */
public class Lsnrctl
{
  private static Category s_log = Category.getInstance(Lsnrctl.class.getName());

  /** The script's values:  my $tnsAdmin = '...';  my $lsnrName = "...";  my @command = ("...", ...); */
  private static final Pattern TNS_ADMIN = Pattern.compile("\\$tnsAdmin\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");
  private static final Pattern LSNR_NAME = Pattern.compile("\\$lsnrName\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
  private static final Pattern COMMANDS = Pattern.compile("@command\\s*=\\s*\\(((?:\\s*\"(?:[^\"\\\\]|\\\\.)*\"\\s*,?)*)\\)\\s*;");
  private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
  /** The text the state check prints for a listener that is not running:  else { print "..."; } */
  private static final Pattern NOT_RUNNING = Pattern.compile(
    "isThisListenerRunning\\([^)]*\\)\\)\\s*\\{[^}]*\\}\\s*else\\s*\\{\\s*print\\s+\"((?:[^\"\\\\]|\\\\.)*)\"");
  private static final Pattern SHOW_VALUE = Pattern.compile("parseShowForLogOrTrace\\([^)]*\"(\\w+)\"\\)");

  private static final String NO_LISTENER = "TNS-12541: TNS:no listener\n TNS-12560: TNS:protocol adapter error\n  TNS-00511: No listener\n";
  private static final String DONE = "The command completed successfully\n";

  /** One listener of a listener.ora. */
  static class Listener
  {
    String m_name;
    String m_tnsAdmin;
    /** {protocol, host, port, key} of each address */
    Vector m_addresses = new Vector();
    /** {global name, SID} of each static service */
    Vector m_services = new Vector();
    Properties m_params = new Properties();
  }

  /**
   * The output of a listener script of the network library: lsnStatusChange's lsnrctl session, or
   * the state check (isThisListenerRunning); null for any other script.
   */
  public static String answer(String script, String[] args)
  {
    if (script == null || (script.indexOf("lsnStatusChange(") < 0 && script.indexOf("isThisListenerRunning(") < 0))
      return null;
    String tnsAdmin = value(TNS_ADMIN, script);
    String name = value(LSNR_NAME, script);
    String home = args != null && args.length > 1 ? args[1] : "";
    if (script.indexOf("isThisListenerRunning(") >= 0)
    {
      Listener l = find(tnsAdmin, name);
      if (l == null)
        return "TNS-01101: Could not find service name " + name + "\n";
      if (isRunning(l))
        return "YES";
      Matcher m = NOT_RUNNING.matcher(script);
      String text = m.find() ? m.group(1) : "TNS-error: TNS:listener '$lsnrName' is not running";
      return unescape(text.replace("$lsnrName", name).replace("$tnsAdmin", tnsAdmin));
    }
    StringBuffer out = new StringBuffer();
    Matcher c = COMMANDS.matcher(script);
    Vector commands = new Vector();
    if (c.find())
    {
      Matcher s = STRING.matcher(c.group(1));
      while (s.find())
        commands.addElement(unescape(s.group(1)));
    }
    String current = name;
    String value = null;
    Matcher show = SHOW_VALUE.matcher(script);
    for (int i = 0; i < commands.size(); i++)
    {
      String cmd = ((String) commands.elementAt(i)).trim();
      String[] w = cmd.split("\\s+");
      String verb = w[0].toLowerCase();
      if (verb.equals("exit"))
        break;
      // set password prints success without checking or storing the password, unlike lsnrctl,
      // which sends it to the listener.
      if (verb.equals("set") && w.length > 1 && w[1].equalsIgnoreCase("password"))
        out.append(DONE);
      else if (verb.equals("set") && w.length > 2 && w[1].equalsIgnoreCase("current_listener"))
      {
        current = w[2];
        out.append("Current Listener is ").append(current).append('\n');
      }
      else if (verb.equals("set") && w.length > 2)
        out.append(set(tnsAdmin, current, w[1].toLowerCase(), w[2]));
      else if (verb.equals("show") && w.length > 1)
      {
        String picked = show.find() ? show.group(1) : null;
        String shown = show(tnsAdmin, current, w[1].toLowerCase(), picked);
        // parseShowForLogOrTrace leaves the shown value alone as the script's output
        if (w[1].equalsIgnoreCase(picked))
          value = shown;
        out.append(shown);
      }
      else if (verb.equals("save_config"))
        out.append(saveConfig(tnsAdmin, current));
      else
        out.append(control(verb, tnsAdmin, w.length > 1 ? w[w.length - 1] : current, home));
    }
    return value != null ? value : out.toString();
  }

  /** start, stop, status, reload and services of one listener. */
  private static String control(String verb, String tnsAdmin, String name, String home)
  {
    Listener l = find(tnsAdmin, name);
    if (l == null)
      return "TNS-01101: Could not find service name " + name + "\n";
    boolean running = isRunning(l);
    String connect = "Connecting to " + description(l) + "\n";
    if (verb.equals("start"))
    {
      if (running)
        return "TNS-01106: Listener using listener name " + l.m_name + " has already been started\n";
      // start only records "started" and the current milliseconds in the state file; the real
      // lsnrctl launches tnslsnr and fails when it cannot bind the listener's addresses.
      setState(l, "started " + System.currentTimeMillis());
      AgentHome.record("listener " + l.m_name + " of " + l.m_tnsAdmin + " started");
      StringBuffer sb = new StringBuffer("Starting " + home + "/bin/tnslsnr: please wait...\n\n");
      sb.append(version()).append("\nSystem parameter file is ").append(l.m_tnsAdmin).append("/listener.ora\n");
      sb.append("Log messages written to ").append(logFile(l)).append('\n');
      for (int i = 0; i < l.m_addresses.size(); i++)
        sb.append("Listening on: ").append(endpoint((String[]) l.m_addresses.elementAt(i))).append('\n');
      return sb.append('\n').append(connect).append(status(l)).toString();
    }
    if (!running)
      return connect + NO_LISTENER;
    if (verb.equals("stop"))
    {
      setState(l, "stopped");
      AgentHome.record("listener " + l.m_name + " of " + l.m_tnsAdmin + " stopped");
      return connect + DONE;
    }
    if (verb.equals("status"))
      return connect + status(l);
    if (verb.equals("services"))
      return connect + services(l) + DONE;
    // reload, and any other verb not handled above, just prints the completion line for a running
    // listener here. The real lsnrctl makes reload reread listener.ora and prints an error for an
    // unknown command.
    return connect + DONE;
  }

  private static String status(Listener l)
  {
    String started = state(l);
    long since = started.startsWith("started ") ? Long.parseLong(started.substring(8)) : System.currentTimeMillis();
    long up = (System.currentTimeMillis() - since) / 1000;
    StringBuffer sb = new StringBuffer("STATUS of the LISTENER\n------------------------\n");
    sb.append(pad("Alias")).append(l.m_name).append('\n');
    sb.append(pad("Version")).append(version()).append('\n');
    sb.append(pad("Start Date")).append(new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH)
                                          .format(new Date(since)).toUpperCase()).append('\n');
    sb.append(pad("Uptime")).append(up / 86400).append(" days ").append(up / 3600 % 24).append(" hr. ")
      .append(up / 60 % 60).append(" min. ").append(up % 60).append(" sec\n");
    sb.append(pad("Trace Level")).append(param(l, "trc_level").toLowerCase()).append('\n');
    // The Security and SNMP lines are fixed text in this stub; lsnrctl reports the listener's
    // actual settings.
    sb.append(pad("Security")).append("ON: Local OS Authentication\n");
    sb.append(pad("SNMP")).append("OFF\n");
    sb.append(pad("Listener Parameter File")).append(l.m_tnsAdmin).append("/listener.ora\n");
    if ("ON".equalsIgnoreCase(param(l, "log_status")))
      sb.append(pad("Listener Log File")).append(logFile(l)).append('\n');
    sb.append("Listening Endpoints Summary...\n");
    for (int i = 0; i < l.m_addresses.size(); i++)
      sb.append("  ").append(endpoint((String[]) l.m_addresses.elementAt(i))).append('\n');
    return sb.append(services(l)).append(DONE).toString();
  }

  private static String services(Listener l)
  {
    Vector v = served(l);
    if (v.isEmpty())
      return "The listener supports no services\n";
    StringBuffer sb = new StringBuffer("Services Summary...\n");
    for (int i = 0; i < v.size(); i++)
    {
      String[] s = (String[]) v.elementAt(i);
      // Each service is always shown with one instance and one handler, whatever the real listener
      // would count from its registrations.
      sb.append("Service \"").append(s[0]).append("\" has 1 instance(s).\n");
      sb.append("  Instance \"").append(s[1]).append("\", status ").append(s[2])
        .append(", has 1 handler(s) for this service...\n");
    }
    return sb.toString();
  }

  /** The running value of a parameter (log_status, trc_level ...): set in this run, else listener.ora's. */
  private static String param(Listener l, String p)
  {
    String v = states().getProperty(key(l) + "." + p);
    if (v != null)
      return v;
    if (p.equals("log_status"))
      return l.m_params.getProperty("LOGGING_" + l.m_name.toUpperCase(), "ON").toUpperCase();
    if (p.equals("trc_level"))
      return l.m_params.getProperty("TRACE_LEVEL_" + l.m_name.toUpperCase(), "OFF").toUpperCase();
    return l.m_params.getProperty(p.toUpperCase() + "_" + l.m_name.toUpperCase(), "");
  }

  private static String set(String tnsAdmin, String name, String p, String value)
  {
    Listener l = find(tnsAdmin, name);
    if (l == null || !isRunning(l))
      return "Connecting to " + (l == null ? name : description(l)) + "\n" + NO_LISTENER;
    Properties s = states();
    s.setProperty(key(l) + "." + p, value.toUpperCase());
    AgentHome.storeProperties(stateFile(), s, "listener states (lsnrctl)");
    return "Connecting to " + description(l) + "\n" + l.m_name + " parameter \"" + p + "\" set to " + value.toUpperCase()
      + "\n" + DONE;
  }

  /** A show of one parameter; the value alone when the script picks it out (parseShowForLogOrTrace). */
  private static String show(String tnsAdmin, String name, String p, String picked)
  {
    Listener l = find(tnsAdmin, name);
    if (l == null || !isRunning(l))
      return "Connecting to " + (l == null ? name : description(l)) + "\n" + NO_LISTENER;
    if (p.equalsIgnoreCase(picked))
      return param(l, p);
    return "Connecting to " + description(l) + "\n" + l.m_name + " parameter \"" + p + "\" set to " + param(l, p) + "\n"
      + DONE;
  }

  private static String saveConfig(String tnsAdmin, String name)
  {
    Listener l = find(tnsAdmin, name);
    if (l == null || !isRunning(l))
      return "Connecting to " + (l == null ? name : description(l)) + "\n" + NO_LISTENER;
    File ora = AgentHome.file(l.m_tnsAdmin + "/listener.ora");
    File bak = AgentHome.file(l.m_tnsAdmin + "/listener.bak");
    try
    {
      NLParamParser p = new NLParamParser(ora.getPath());
      p.setFilename(bak.getPath());
      p.saveNLParams();
      p.setFilename(ora.getPath());
      // the parameters set in this run, by their listener.ora names
      Properties s = states();
      String prefix = key(l) + ".";
      for (java.util.Enumeration e = s.propertyNames(); e.hasMoreElements(); )
      {
        String k = (String) e.nextElement();
        if (k.startsWith(prefix))
          p.addNLPListElement(oraName(k.substring(prefix.length()), l.m_name) + "=" + s.getProperty(k));
      }
      p.saveNLParams();
    }
    catch (Exception e)
    {
      return "Connecting to " + description(l) + "\nCannot save " + l.m_tnsAdmin + "/listener.ora: " + e.getMessage() + "\n";
    }
    AgentHome.record("listener " + l.m_name + " of " + l.m_tnsAdmin + " parameters saved to listener.ora");
    return "Connecting to " + description(l) + "\nSaved " + l.m_name + " configuration parameters.\n"
      + pad("Listener Parameter File") + l.m_tnsAdmin + "/listener.ora\n"
      + pad("Old Parameter File") + l.m_tnsAdmin + "/listener.bak\n" + DONE;
  }

  /** The listener.ora name of a parameter lsnrctl sets: LOGGING_, TRACE_LEVEL_, LOG_FILE_ ... and the listener's name. */
  private static String oraName(String p, String listener)
  {
    String n = p.toUpperCase();
    if (n.equals("LOG_STATUS"))
      n = "LOGGING";
    else if (n.startsWith("TRC_"))
      n = "TRACE_" + n.substring(4);
    return n + "_" + listener.toUpperCase();
  }

  /** The port of the first TCP address of a running listener of the listener.ora under tnsAdmin, or "". */
  static String runningPort(String tnsAdmin)
  {
    Vector v = read(AgentHome.file(tnsAdmin + "/listener.ora"), tnsAdmin);
    for (int i = 0; i < v.size(); i++)
    {
      Listener l = (Listener) v.elementAt(i);
      for (int j = 0; isRunning(l) && j < l.m_addresses.size(); j++)
      {
        String[] a = (String[]) l.m_addresses.elementAt(j);
        if ("TCP".equalsIgnoreCase(a[0]) && a[2] != null)
          return a[2];
      }
    }
    return "";
  }

  // ---- connection test -----------------------------------------------------------------------

  private static final Pattern ADDRESS = Pattern.compile("\\(\\s*ADDRESS\\s*=((?:[^()]|\\([^()]*\\))*)\\)", Pattern.CASE_INSENSITIVE);

  /**
   * How a connect descriptor is answered by the listeners: null when a running listener listens at
   * one of its addresses and serves its SERVICE_NAME or SID, else the client's error.
   */
  public static String connect(String descriptor)
  {
    String service = field(descriptor, "SERVICE_NAME");
    String sid = field(descriptor, "SID");
    String error = null;
    Matcher a = ADDRESS.matcher(descriptor);
    while (a.find())
    {
      String host = field(a.group(1), "HOST");
      String port = field(a.group(1), "PORT");
      if (host == null || port == null)
        continue;
      Vector ls = listeners();
      boolean heard = false;
      for (int i = 0; i < ls.size(); i++)
      {
        Listener l = (Listener) ls.elementAt(i);
        // No connection is attempted. An address counts as heard only when a listener.ora listener
        // lists the same TCP host and port and its recorded or repository state says it is
        // running.
        if (!listensAt(l, host, port) || !isRunning(l))
          continue;
        heard = true;
        Vector v = served(l);
        for (int j = 0; j < v.size(); j++)
        {
          String[] s = (String[]) v.elementAt(j);
          if (service != null ? service.equalsIgnoreCase(s[0]) : sid != null && sid.equalsIgnoreCase(s[1]))
            return null;
        }
      }
      if (heard)
        error = service != null || sid == null
          ? "ORA-12514: TNS:listener does not currently know of service requested in connect descriptor"
          : "ORA-12505: TNS:listener does not currently know of SID given in connect descriptor";
      else if (error == null)
        error = "ORA-12541: TNS:no listener";
    }
    return error == null ? "ORA-12545: Connect failed because target host or object does not exist" : error;
  }

  private static String field(String s, String name)
  {
    Matcher m = Pattern.compile("\\(\\s*" + name + "\\s*=\\s*([^)\\s]+)\\s*\\)", Pattern.CASE_INSENSITIVE).matcher(s);
    return m.find() ? m.group(1) : null;
  }

  private static boolean sameHost(String a, String b)
  {
    String x = a.toLowerCase(), y = b.toLowerCase();
    // Hosts match by text alone, with no name resolution as a real client would do. They match
    // when the names are equal, or when either name has no dot and the first labels agree: "db1"
    // matches "db1.x", but "db1.x" does not match "db1.y".
    return x.equals(y) || (x.indexOf('.') < 0 || y.indexOf('.') < 0) && x.split("\\.")[0].equals(y.split("\\.")[0]);
  }

  private static boolean listensAt(Listener l, String host, String port)
  {
    for (int i = 0; i < l.m_addresses.size(); i++)
    {
      String[] a = (String[]) l.m_addresses.elementAt(i);
      if ("TCP".equalsIgnoreCase(a[0]) && a[1] != null && sameHost(a[1], host) && port.equals(a[2]))
        return true;
    }
    return false;
  }

  /**
   * The services a listener serves, {service, SID, status}: its static SID_LIST, and the databases of
   * the repository that register with it (MachineName and Port of one of its TCP addresses).
   */
  private static Vector served(Listener l)
  {
    Vector v = new Vector();
    for (int i = 0; i < l.m_services.size(); i++)
    {
      String[] s = (String[]) l.m_services.elementAt(i);
      v.addElement(new String[] { s[0] != null ? s[0] : s[1], s[1], "UNKNOWN" });
    }
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT h.property_value, p.property_value, s.property_value, n.property_value"
        + " FROM mgmt_targets t JOIN mgmt_target_properties h ON h.target_guid = t.target_guid AND h.property_name = 'MachineName'"
        + " JOIN mgmt_target_properties p ON p.target_guid = t.target_guid AND p.property_name = 'Port'"
        + " JOIN mgmt_target_properties s ON s.target_guid = t.target_guid AND s.property_name = 'SID'"
        + " LEFT JOIN mgmt_target_properties n ON n.target_guid = t.target_guid AND n.property_name IN ('ServiceName', 'DBName')"
        + " WHERE t.target_type = 'oracle_database' ORDER BY t.target_name");
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        if (!listensAt(l, rs.getString(1), rs.getString(2)))
          continue;
        String sid = rs.getString(3);
        v.addElement(new String[] { sid, sid, "READY" });
        if (rs.getString(4) != null)
          v.addElement(new String[] { rs.getString(4), sid, "READY" });
      }
      rs.close();
      ps.close();
    }
    catch (SQLException e)
    {
      s_log.warn("repository: " + e.getMessage());
    }
    finally
    {
      try { if (c != null) c.close(); } catch (SQLException e) { }
    }
    return v;
  }

  // ---- listeners and their state ---------------------------------------------------------------

  /** The listeners of every listener.ora under the agent folder. */
  static Vector listeners()
  {
    Vector files = new Vector();
    collect(AgentHome.home(), files, 0);
    Vector v = new Vector();
    for (int i = 0; i < files.size(); i++)
    {
      File f = (File) files.elementAt(i);
      String rel = f.getParentFile().getAbsolutePath().substring(AgentHome.home().getAbsolutePath().length())
        .replace('\\', '/');
      v.addAll(read(f, rel.length() == 0 ? "/" : rel));
    }
    return v;
  }

  private static void collect(File dir, Vector files, int depth)
  {
    File[] fs = dir.listFiles();
    for (int i = 0; fs != null && depth < 8 && i < fs.length; i++)
    {
      if (fs[i].isDirectory())
        collect(fs[i], files, depth + 1);
      else if (fs[i].getName().equals("listener.ora"))
        files.addElement(fs[i]);
    }
  }

  private static Listener find(String tnsAdmin, String name)
  {
    if (tnsAdmin == null || name == null)
      return null;
    String dir = tnsAdmin.replace('\\', '/');
    while (dir.length() > 1 && dir.endsWith("/"))
      dir = dir.substring(0, dir.length() - 1);
    Vector v = read(AgentHome.file(dir + "/listener.ora"), dir);
    for (int i = 0; i < v.size(); i++)
      if (((Listener) v.elementAt(i)).m_name.equalsIgnoreCase(name))
        return (Listener) v.elementAt(i);
    return null;
  }

  /** The listeners a listener.ora defines: names with an address list, and their SID_LIST_ and parameters. */
  private static Vector read(File f, String tnsAdmin)
  {
    Vector v = new Vector();
    if (!f.isFile())
      return v;
    NLParamParser p;
    try
    {
      p = new NLParamParser(f.getPath());
    }
    catch (IOException e)
    {
      return v;
    }
    catch (NLException e)
    {
      s_log.warn("cannot read " + f + ": " + e.getMessage());
      return v;
    }
    String[] names = p.getNLPAllNames();
    Properties params = new Properties();
    for (int i = 0; i < names.length; i++)
    {
      NVPair nv = p.getNLPListElement(names[i]);
      if (nv != null && !nv.isList())
        params.setProperty(names[i].toUpperCase(), nv.getAtom() == null ? "" : nv.getAtom());
    }
    for (int i = 0; i < names.length; i++)
    {
      NVPair nv = p.getNLPListElement(names[i]);
      if (nv == null || !nv.isList() || names[i].toUpperCase().startsWith("SID_LIST_"))
        continue;
      Listener l = new Listener();
      l.m_name = names[i];
      l.m_tnsAdmin = tnsAdmin;
      l.m_params = params;
      addresses(nv, l.m_addresses);
      if (l.m_addresses.isEmpty())
        continue;
      NVPair sids = p.getNLPListElement("SID_LIST_" + names[i]);
      if (sids != null)
        sidDescs(sids, l.m_services);
      v.addElement(l);
    }
    return v;
  }

  private static void addresses(NVPair nv, Vector out)
  {
    if (nv.getName() != null && nv.getName().equalsIgnoreCase("ADDRESS") && nv.isList())
    {
      out.addElement(new String[] { child(nv, "PROTOCOL"), child(nv, "HOST"), child(nv, "PORT"), child(nv, "KEY") });
      return;
    }
    for (int i = 0; nv.isList() && i < nv.getListSize(); i++)
      addresses(nv.getListElement(i), out);
  }

  private static void sidDescs(NVPair nv, Vector out)
  {
    if (nv.getName() != null && nv.getName().equalsIgnoreCase("SID_DESC") && nv.isList())
    {
      out.addElement(new String[] { child(nv, "GLOBAL_DBNAME"), child(nv, "SID_NAME") });
      return;
    }
    for (int i = 0; nv.isList() && i < nv.getListSize(); i++)
      sidDescs(nv.getListElement(i), out);
  }

  private static String child(NVPair nv, String name)
  {
    for (int i = 0; i < nv.getListSize(); i++)
    {
      NVPair c = nv.getListElement(i);
      if (c.getName() != null && c.getName().equalsIgnoreCase(name))
        return c.getAtom() == null ? null : c.getAtom().trim();
    }
    return null;
  }

  private static File stateFile()
  {
    return new File(new File(AgentHome.home(), "lsnrctl"), "listeners.properties");
  }

  private static Properties states()
  {
    return AgentHome.loadProperties(stateFile());
  }

  private static String key(Listener l)
  {
    return l.m_tnsAdmin + "/" + l.m_name.toUpperCase();
  }

  /** "started <since>" or "stopped"; a listener never started or stopped here runs as its target's status says. */
  private static String state(Listener l)
  {
    String s = states().getProperty(key(l));
    if (s != null)
      return s;
    return targetUp(l) ? "started " + AgentHome.home().lastModified() : "stopped";
  }

  private static boolean isRunning(Listener l)
  {
    return state(l).startsWith("started");
  }

  private static void setState(Listener l, String state)
  {
    Properties s = states();
    s.setProperty(key(l), state);
    AgentHome.storeProperties(stateFile(), s, "listener states (lsnrctl)");
    String target = targetName(l);
    if (target != null)
      AgentHome.uploadAvailability(target, "oracle_listener", state.startsWith("started"));
  }

  /** The repository's listener target of this listener.ora and name, or null. */
  private static String targetName(Listener l)
  {
    return (String) listenerTarget(l, "t.target_name", "");
  }

  /** Whether the repository's listener target of this listener.ora and name has Response Status 1. */
  private static boolean targetUp(Listener l)
  {
    Object status = listenerTarget(l, "cm.\"VALUE\"",
      " JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.metric_name = 'Response' AND m.metric_column = 'Status'"
      + " JOIN mgmt_current_metrics cm ON cm.target_guid = t.target_guid AND cm.metric_guid = m.metric_guid");
    return status instanceof Number && ((Number) status).intValue() == 1;
  }

  /** A column of the repository's listener target of this listener.ora and name (t), with the given joins; null when none. */
  private static Object listenerTarget(Listener l, String column, String joins)
  {
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT " + column + " FROM mgmt_targets t"
        + " JOIN mgmt_target_properties n ON n.target_guid = t.target_guid AND n.property_name = 'LsnrName'"
        + " JOIN mgmt_target_properties d ON d.target_guid = t.target_guid AND d.property_name = 'ListenerOraDir'" + joins
        + " WHERE t.target_type = 'oracle_listener' AND UPPER(n.property_value) = UPPER(?) AND d.property_value = ?");
      ps.setString(1, l.m_name);
      ps.setString(2, l.m_tnsAdmin);
      ResultSet rs = ps.executeQuery();
      Object value = rs.next() ? rs.getObject(1) : null;
      rs.close();
      ps.close();
      return value;
    }
    catch (SQLException e)
    {
      s_log.warn("repository: " + e.getMessage());
      return null;
    }
    finally
    {
      try { if (c != null) c.close(); } catch (SQLException e) { }
    }
  }

  // ---- text --------------------------------------------------------------------------------------

  private static String value(Pattern p, String script)
  {
    Matcher m = p.matcher(script);
    return m.find() ? unescape(m.group(1)) : null;
  }

  private static String unescape(String s)
  {
    return s.replace("\\n", "\n").replaceAll("\\\\(.)", "$1");
  }

  private static String pad(String label)
  {
    StringBuffer sb = new StringBuffer(label);
    while (sb.length() < 26)
      sb.append(' ');
    return sb.toString();
  }

  private static String version()
  {
    String os = System.getProperty("standin.agent.os", "linux");
    // The banner's platform and version come from system properties or the fixed defaults, not
    // from an installed tnslsnr binary.
    return "TNSLSNR for " + Character.toUpperCase(os.charAt(0)) + os.substring(1) + ": Version "
      + System.getProperty("standin.agent.version", "10.2.0.1.0") + " - Production";
  }

  private static String logFile(Listener l)
  {
    String dir = l.m_params.getProperty("LOG_DIRECTORY_" + l.m_name.toUpperCase(), l.m_tnsAdmin.replaceAll("/admin$", "/log"));
    return dir + "/" + l.m_params.getProperty("LOG_FILE_" + l.m_name.toUpperCase(), l.m_name.toLowerCase() + ".log");
  }

  private static String endpoint(String[] a)
  {
    if (a[3] != null)
      return "(DESCRIPTION=(ADDRESS=(PROTOCOL=" + String.valueOf(a[0]).toLowerCase() + ")(KEY=" + a[3] + ")))";
    return "(DESCRIPTION=(ADDRESS=(PROTOCOL=" + String.valueOf(a[0]).toLowerCase() + ")(HOST=" + a[1] + ")(PORT=" + a[2] + ")))";
  }

  private static String description(Listener l)
  {
    String[] a = (String[]) l.m_addresses.elementAt(0);
    return endpoint(a).replace("(PROTOCOL=" + String.valueOf(a[0]).toLowerCase() + ")", "(PROTOCOL=" + a[0] + ")");
  }
}
