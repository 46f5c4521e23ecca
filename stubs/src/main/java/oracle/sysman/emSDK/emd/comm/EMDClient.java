// Stand-in for the client of the host's management agent: files under standin.agent.home, commands recorded (file checks answered), metrics from the repository.
package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.ServletContext;

import org.xml.sax.SAXException;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

public class EMDClient
{
  private String m_url;
  private String m_host;

  private EMDClient(String url)
  {
    m_url = url;
    String h = url == null ? "" : url;
    int i = h.indexOf("://");
    if (i >= 0)
      h = h.substring(i + 3);
    int j = h.indexOf('/');
    if (j >= 0)
      h = h.substring(0, j);
    j = h.indexOf(':');
    if (j >= 0)
      h = h.substring(0, j);
    m_host = h;
  }

  public static EMDClient createRemoteEMDClient(String emdUrl)
  {
    return new EMDClient(emdUrl);
  }

  /** The agent on the console's own host. */
  public static EMDClient createLocalEMDClient(ServletContext context)
  {
    String host = "localhost";
    try
    {
      host = InetAddress.getLocalHost().getHostName();
    }
    catch (IOException e)
    {
    }
    return new EMDClient(System.getProperty("standin.agent.url", "https://" + host + ":3872/emd/main/"));
  }

  public String getEMDUrl() { return m_url; }
  /**
   * The agent's host: the host target the repository lists under this agent's URL, else the URL's
   * host; the URL must be a well-formed http or https URL.
   */
  public String getHost() throws java.net.MalformedURLException, HTTPClient.ProtocolNotSuppException
  {
    String protocol = new java.net.URL(m_url).getProtocol();
    if (!protocol.equalsIgnoreCase("http") && !protocol.equalsIgnoreCase("https"))
      throw new HTTPClient.ProtocolNotSuppException("protocol " + protocol + " not supported");
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT target_name FROM mgmt_targets WHERE emd_url = ? AND target_type = 'host' ORDER BY target_name");
      ps.setString(1, m_url);
      ResultSet rs = ps.executeQuery();
      String host = rs.next() ? rs.getString(1) : m_host;
      rs.close();
      ps.close();
      return host;
    }
    catch (SQLException e)
    {
      return m_host;
    }
    finally
    {
      close(c);
    }
  }

  public void returnConnection()
  {
  }

  /**
   * Only checks that the agent folder exists, and sends no request; the real client contacts the
   * agent at its URL and fails when the agent does not answer.
   */
  public void ping() throws CommException
  {
    if (!AgentHome.home().isDirectory())
      throw new CommException("agent at " + m_url + " is not reachable");
  }

  public String getAgentVersion() throws CommException
  {
    Properties p = load(new File(AgentHome.home(), "agent.properties"));
    return p.getProperty("version", System.getProperty("standin.agent.version", "10.2.0.1.0"));
  }

  // ---- files and commands --------------------------------------------------------------------

  public RemoteOperationInputStream remoteGet(String user, String password, String path)
    throws CommException, RemoteOperationException
  {
    AgentHome.record("get " + path + " as " + user);
    login(user, password);
    try
    {
      return new RemoteOperationInputStream(AgentHome.open(path), 0);
    }
    catch (IOException e)
    {
      throw new RemoteOperationException("cannot read " + path + ": " + e.getMessage(), 1);
    }
  }

  /** Copies a file of the console's host (or text when no such file) to a path on the agent's host. */
  public RemoteOperationInputStream remotePut(String user, String password, String source, String dest)
    throws CommException, RemoteOperationException
  {
    File f = new File(source);
    try
    {
      InputStream in = f.isFile() ? (InputStream) new FileInputStream(f)
                                  : new ByteArrayInputStream(source.getBytes("UTF-8"));
      return remotePut(user, password, in, 4096, dest);
    }
    catch (IOException e)
    {
      throw new RemoteOperationException("cannot put " + dest + ": " + e.getMessage(), 1);
    }
  }

  public RemoteOperationInputStream remotePut(String user, String password, InputStream in, int blockSize,
                                              String dest)
    throws CommException, RemoteOperationException
  {
    AgentHome.record("put " + dest + " as " + user);
    login(user, password);
    try
    {
      AgentHome.write(dest, in);
      return new RemoteOperationInputStream(null, 0);
    }
    catch (IOException e)
    {
      throw new RemoteOperationException("cannot write " + dest + ": " + e.getMessage(), 1);
    }
  }

  private static String commandLine(String program, String[] args)
  {
    StringBuffer sb = new StringBuffer(program == null ? "" : program);
    for (int i = 0; args != null && i < args.length; i++)
      sb.append(' ').append(args[i]);
    return sb.toString();
  }

  /** Records the command and its standard input; runs nothing. */
  public RemoteOperationInputStream remoteOperation(String user, String password, String program, String[] args,
                                                    InputStream stdin)
    throws CommException, RemoteOperationException
  {
    StringBuffer in = new StringBuffer();
    if (stdin != null)
    {
      try
      {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = stdin.read(buf)) > 0)
          b.write(buf, 0, n);
        in.append(new String(b.toByteArray(), "UTF-8"));
      }
      catch (IOException e)
      {
        throw new RemoteOperationException(e.getMessage(), 1);
      }
    }
    AgentHome.record("run as " + user + ": " + commandLine(program, args)
                     + (in.length() > 0 ? " <<STDIN\n" + in + "\nSTDIN" : ""));
    login(user, password);
    RemoteOperationResult answer = answer(in.toString(), args);
    return new RemoteOperationInputStream(answer == null ? null : new ByteArrayInputStream(answer.getOutput().getBytes()),
                                          answer == null ? 0 : answer.getExitVal());
  }

  public RemoteOperationResult remoteOperation(String user, String password, String program, String[] args,
                                               String stdin)
    throws CommException, RemoteOperationException
  {
    AgentHome.record("run as " + user + ": " + commandLine(program, args)
                     + (stdin != null && stdin.length() > 0 ? " <<STDIN\n" + stdin + "\nSTDIN" : ""));
    login(user, password);
    RemoteOperationResult answer = answer(stdin, args);
    return answer == null ? new RemoteOperationResult("", 0) : answer;
  }

  /** The answer of the script stand-in that knows the script sent; null when none does. */
  private static RemoteOperationResult answer(String script, String[] args)
  {
    RemoteOperationResult web = WebRootScripts.run(script, args);
    if (web == null)
      web = DbInstanceScript.run(script);
    if (web == null)
      web = RConfigTool.run(script, args);
    if (web != null)
      return web;
    String out = ConvertScript.answer(script, args);
    if (out == null)
      out = HostScript.answer(script, args);
    if (out == null)
      out = Lsnrctl.answer(script, args);
    if (out == null)
      out = TtsScript.answer(script);
    if (out == null)
      out = ObTool.answer(script);
    if (out == null)
      out = Srvctl.answer(script);
    return out == null ? null : new RemoteOperationResult(out, 0);
  }

  /**
   * The host's login check: the user must be an account of the host (host-accounts.properties in
   * the agent folder, user=password) and give its password; else the host's error, with the
   * process status the console's callers read (6 no such user, 7 wrong password).
   */
  private static void login(String user, String password) throws RemoteOperationException
  {
    String known = AgentHome.hostAccounts().getProperty(user == null ? "" : user);
    if (known == null)
      throw new RemoteOperationException("Error from external process: no such user " + user + ", status 6", 6);
    if (!known.equals(password))
      throw new RemoteOperationException("Error from external process: wrong password for user " + user
                                         + ", status 7", 7);
  }

  /**
   * Only records the request in this stub, and the agent keeps whatever state it has; the real
   * client asks the agent to drop the target's state.
   */
  public void discardState(String targetType, String targetName, boolean b, String metric)
    throws CommException, NoSuchTargetException
  {
    AgentHome.record("discard state of " + targetType + " " + targetName);
  }

  /**
   * Only records the request in this stub, and no properties are recomputed; the real client has
   * the agent recompute the target's dynamic properties.
   */
  public void recomputeDynProps(String targetType, String targetName)
    throws CommException, NoSuchTargetException
  {
    AgentHome.record("recompute dynamic properties of " + targetType + " " + targetName);
  }

  /** Finds the targets of the agent's host: those the repository lists under this agent's URL. */
  public void discoverTargetsNowWithWarnings(Vector targets, Vector warnings) throws CommException
  {
    AgentHome.record("discover targets on " + m_host);
    Connection c = null;
    Vector found = new Vector();
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT target_type, target_name FROM mgmt_targets WHERE emd_url = ? ORDER BY target_type, target_name");
      ps.setString(1, m_url);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        found.addElement(new String[] { rs.getString(1), rs.getString(2) });
      rs.close();
      ps.close();
    }
    catch (SQLException e)
    {
      throw new CommException("repository: " + e.getMessage());
    }
    finally
    {
      close(c);
    }
    for (int i = 0; i < found.size(); i++)
    {
      String[] t = (String[]) found.elementAt(i);
      try
      {
        targets.addElement(getTarget(t[0], t[1]));
      }
      catch (NoSuchTargetException e)
      {
        warnings.addElement(e.getMessage());
      }
    }
  }

  /**
   * Only records the query in this stub, and no collection runs; the real client asks the agent to
   * run the metric's collection now.
   */
  public void collectMetric(MetricQuery q)
    throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
  {
    AgentHome.record("collect " + q);
  }

  /** Asks for a collection of each query (recorded) and answers what the repository holds. */
  public MetricResultSet collectDefinedColls(Vector queries) throws CommException, NoSuchTargetException
  {
    for (int i = 0; i < queries.size(); i++)
      AgentHome.record("collect " + queries.elementAt(i));
    try
    {
      return getMetrics(queries, false);
    }
    catch (NoSuchMetricException e)
    {
      throw new CommException(e.getErrMsg());
    }
    catch (MetricGetException e)
    {
      throw new CommException(e.getErrMsg());
    }
  }

  // ---- targets ----------------------------------------------------------------------------------

  private static File targetFile(String dir, String type, String name)
  {
    return new File(new File(new File(AgentHome.home(), dir), safe(type)), safe(name) + ".properties");
  }

  private static String safe(String s)
  {
    return s == null ? "_" : s.replaceAll("[^A-Za-z0-9._-]", "_");
  }

  private static Properties load(File f)
  {
    Properties p = new Properties();
    if (f.isFile())
    {
      try
      {
        FileInputStream in = new FileInputStream(f);
        p.load(in);
        in.close();
      }
      catch (IOException e)
      {
      }
    }
    return p;
  }

  private static void store(File f, Properties p) throws CommException
  {
    try
    {
      f.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(f);
      p.store(out, null);
      out.close();
    }
    catch (IOException e)
    {
      throw new CommException("cannot write " + f + ": " + e.getMessage());
    }
  }

  private static TargetInstance toTarget(Properties p)
  {
    TargetInstance ti = new TargetInstance(p.getProperty("type"), p.getProperty("name"),
                                           p.getProperty("displayName"), p.getProperty("version"),
                                           p.getProperty("host"));
    ti.setTypeDisplayName(p.getProperty("typeDisplayName"));
    TargetProperties props = new TargetProperties();
    for (Enumeration e = p.propertyNames(); e.hasMoreElements(); )
    {
      String k = (String) e.nextElement();
      if (k.startsWith("prop."))
        props.setProperty(new TargetProperty(k.substring(5), p.getProperty(k)));
      else if (k.startsWith("member."))
      {
        String[] v = p.getProperty(k).split("\t", -1);
        ti.addMembership(new CompositeTarget(v[0], v.length > 1 ? v[1] : "", v.length > 2 ? v[2] : ""));
      }
    }
    ti.setProperties(props);
    return ti;
  }

  public TargetInstance getTarget(String type, String name) throws CommException, NoSuchTargetException
  {
    return getTarget(type, name, true);
  }

  /** The target as saved at the agent, else as the repository's target list has it, with its properties. */
  public TargetInstance getTarget(String type, String name, boolean decrypt)
    throws CommException, NoSuchTargetException
  {
    File f = targetFile("targets", type, name);
    if (f.isFile())
      return toTarget(load(f));
    Vector v = repositoryTargets(type, name);
    if (v.isEmpty())
      throw new NoSuchTargetException("target " + name + " of type " + type + " is not known to the agent", 1);
    return (TargetInstance) v.elementAt(0);
  }

  /** The repository's targets of a type (of one name when name is not null), with their properties. */
  private static Vector repositoryTargets(String type, String name) throws CommException
  {
    Connection c = null;
    Vector v = new Vector();
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT t.target_name, t.display_name, t.host_name, p.property_name, p.property_value"
        + " FROM mgmt_targets t LEFT JOIN mgmt_target_properties p ON p.target_guid = t.target_guid"
        + " WHERE t.target_type = ? AND (? IS NULL OR t.target_name = ?) ORDER BY t.target_name");
      ps.setString(1, type);
      ps.setString(2, name);
      ps.setString(3, name);
      ResultSet rs = ps.executeQuery();
      Properties p = null;
      while (rs.next())
      {
        if (p == null || !rs.getString(1).equals(p.getProperty("name")))
        {
          if (p != null)
            v.addElement(toTarget(p));
          p = new Properties();
          p.setProperty("type", type);
          p.setProperty("name", rs.getString(1));
          put(p, "displayName", rs.getString(2) == null ? rs.getString(1) : rs.getString(2));
          put(p, "host", rs.getString(3));
        }
        if (rs.getString(4) != null)
        {
          put(p, "prop." + rs.getString(4), rs.getString(5));
          if (rs.getString(4).equals("Version"))
            put(p, "version", rs.getString(5));
        }
      }
      if (p != null)
        v.addElement(toTarget(p));
      rs.close();
      ps.close();
      return v;
    }
    catch (SQLException e)
    {
      throw new CommException("repository: " + e.getMessage());
    }
    finally
    {
      close(c);
    }
  }

  /** The targets of a type the agent monitors: those saved at the agent and the repository's others. */
  public TargetInstance[] getTargetInstances(String type) throws CommException
  {
    Vector v = new Vector();
    File[] files = new File(new File(AgentHome.home(), "targets"), safe(type)).listFiles();
    for (int i = 0; files != null && i < files.length; i++)
      if (files[i].getName().endsWith(".properties"))
        v.addElement(toTarget(load(files[i])));
    Vector rep = repositoryTargets(type, null);
    for (int i = 0; i < rep.size(); i++)
      if (!targetFile("targets", type, ((TargetInstance) rep.elementAt(i)).getName()).isFile())
        v.addElement(rep.elementAt(i));
    TargetInstance[] a = new TargetInstance[v.size()];
    v.copyInto(a);
    return a;
  }

  public void saveTarget(TargetInstance ti, boolean b) throws CommException, OperationException
  {
    Properties p = new Properties();
    put(p, "type", ti.getType());
    put(p, "name", ti.getName());
    put(p, "displayName", ti.getDisplayName());
    put(p, "version", ti.getVersion());
    put(p, "host", ti.getHost());
    put(p, "typeDisplayName", ti.getTypeDisplayName());
    for (Enumeration e = ti.getProperties().elements(); e.hasMoreElements(); )
    {
      TargetProperty tp = (TargetProperty) e.nextElement();
      put(p, "prop." + tp.getName(), tp.getValue());
    }
    Vector m = ti.getMemberships();
    for (int i = 0; m != null && i < m.size(); i++)
    {
      CompositeTarget ct = (CompositeTarget) m.elementAt(i);
      p.setProperty("member." + i, ct.getType() + "\t" + ct.getName() + "\t"
                    + (ct.getAssocName() == null ? "" : ct.getAssocName()));
    }
    AgentHome.record("save target " + ti.getType() + " " + ti.getName());
    store(targetFile("targets", ti.getType(), ti.getName()), p);
    upload(ti);
  }

  /**
   * The agent's upload of a saved target the repository knows: its properties, but those its type
   * marks as credentials, become the repository's target properties.
   */
  private static void upload(TargetInstance ti) throws CommException
  {
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT target_guid FROM mgmt_targets WHERE target_type = ? AND target_name = ?");
      ps.setString(1, ti.getType());
      ps.setString(2, ti.getName());
      ResultSet rs = ps.executeQuery();
      byte[] guid = rs.next() ? rs.getBytes(1) : null;
      rs.close();
      ps.close();
      if (guid == null)
        return;
      ps = c.prepareStatement(
        "SELECT property_name FROM mgmt_type_properties WHERE target_type = ? AND credential_flag = 1");
      ps.setString(1, ti.getType());
      rs = ps.executeQuery();
      Vector secret = new Vector();
      while (rs.next())
        secret.addElement(rs.getString(1));
      rs.close();
      ps.close();
      PreparedStatement upd = c.prepareStatement(
        "UPDATE mgmt_target_properties SET property_value = ? WHERE target_guid = ? AND property_name = ?");
      PreparedStatement ins = c.prepareStatement("INSERT INTO mgmt_target_properties (target_guid, property_name,"
                                                 + " property_type, property_value) VALUES (?, ?, 'INSTANCE', ?)");
      for (Enumeration e = ti.getProperties().elements(); e.hasMoreElements(); )
      {
        TargetProperty tp = (TargetProperty) e.nextElement();
        if (secret.contains(tp.getName()) || tp.getValue() == null)
          continue;
        upd.setString(1, tp.getValue());
        upd.setBytes(2, guid);
        upd.setString(3, tp.getName());
        if (upd.executeUpdate() == 0)
        {
          ins.setBytes(1, guid);
          ins.setString(2, tp.getName());
          ins.setString(3, tp.getValue());
          ins.executeUpdate();
        }
      }
      upd.close();
      ins.close();
    }
    catch (SQLException e)
    {
      throw new CommException("repository: " + e.getMessage());
    }
    finally
    {
      close(c);
    }
  }

  private static void put(Properties p, String k, String v)
  {
    if (v != null)
      p.setProperty(k, v);
  }

  public void removeTarget(String type, String name) throws CommException, OperationException
  {
    AgentHome.record("remove target " + type + " " + name);
    File f = targetFile("targets", type, name);
    if (!f.isFile())
      throw new OperationException("target " + name + " of type " + type + " is not known to the agent", 1);
    f.delete();
  }

  // ---- collections -------------------------------------------------------------------------------
  // A collection file holds lines  item.metric.prop.NAME=VALUE  and  item.metric.cond.COLUMN.warning|critical=V

  public TargetCollection getActiveTargetCollection(String type, String name)
    throws CommException, NoSuchTargetException
  {
    Properties p = load(targetFile("collections", type, name));
    TargetCollection tc = new TargetCollection(type, name);
    Hashtable conds = new Hashtable();
    for (Enumeration e = Collections.enumeration(new TreeSet(p.keySet())); e.hasMoreElements(); )
    {
      String k = (String) e.nextElement();
      String[] part = k.split("\\.", 5);
      if (part.length < 4)
        continue;
      CollectionItem item = tc.getCollectionItem(part[0]);
      if (item == null)
      {
        item = new CollectionItem(part[0]);
        tc.addCollectionItem(item);
      }
      MetricColl mc = item.getMetricColl(part[1]);
      if (mc == null)
      {
        mc = new MetricColl(part[1], part[0]);
        item.addMetricColl(mc);
      }
      try
      {
      if ("prop".equals(part[2]))
      {
        ItemProperty ip = new ItemProperty();
        ip.setName(part[3]);
        ip.setValue(p.getProperty(k));
        mc.addItemProperty(ip);
      }
      else if ("cond".equals(part[2]) && part.length == 5)
      {
        String ck = part[0] + "." + part[1] + "." + part[3];
        Condition c = (Condition) conds.get(ck);
        if (c == null)
        {
          c = new Condition();
          c.setColumnName(part[3]);
          conds.put(ck, c);
          mc.getConditions().addElement(c);
        }
        if ("warning".equals(part[4]))
          c.setWarning(p.getProperty(k));
        else
          c.setCritical(p.getProperty(k));
      }
      }
      catch (SAXException ex)
      {
        throw new CommException("bad collection file of " + type + " " + name + ": " + ex.getMessage());
      }
    }
    return tc;
  }

  public TargetCollection getDefaultTargetCollection(String type, String level)
    throws CommException, NoSuchTargetException
  {
    return getActiveTargetCollection(type, "default-" + level);
  }

  public String[] getCollectionLevels(String type) throws CommException
  {
    Vector v = new Vector();
    File[] files = new File(new File(AgentHome.home(), "collections"), safe(type)).listFiles();
    for (int i = 0; files != null && i < files.length; i++)
    {
      String n = files[i].getName();
      if (n.startsWith("default-") && n.endsWith(".properties"))
        v.addElement(n.substring(8, n.length() - 11));
    }
    String[] a = new String[v.size()];
    v.copyInto(a);
    return a;
  }

  public CollectionItem getCollectionItem(String type, String name, String item)
    throws CommException, NoSuchTargetException
  {
    return getActiveTargetCollection(type, name).getCollectionItem(item);
  }

  public void saveTargetCollection(TargetCollection tc)
    throws CommException, NoSuchTargetException
  {
    Properties p = new Properties();
    for (Enumeration e = tc.getCollections(); e.hasMoreElements(); )
    {
      CollectionItem item = (CollectionItem) e.nextElement();
      for (Enumeration m = item.getMetricCollsEn(); m.hasMoreElements(); )
      {
        MetricColl mc = (MetricColl) m.nextElement();
        String pre = item.getCollName() + "." + mc.getMetricName() + ".";
        Vector ips = mc.getItemProperties();
        for (int i = 0; i < ips.size(); i++)
        {
          ItemProperty ip = (ItemProperty) ips.elementAt(i);
          if (ip.getName() != null)
            put(p, pre + "prop." + ip.getName(), ip.getValue());
        }
        Vector cs = mc.getConditions();
        for (int i = 0; i < cs.size(); i++)
        {
          Condition c = (Condition) cs.elementAt(i);
          put(p, pre + "cond." + c.getColumnName() + ".warning", c.getWarning());
          put(p, pre + "cond." + c.getColumnName() + ".critical", c.getCritical());
        }
      }
    }
    AgentHome.record("save collection of " + tc.getTargetType() + " " + tc.getTargetName());
    store(targetFile("collections", tc.getTargetType(), tc.getTargetName()), p);
  }

  // ---- metrics, answered from the repository's metric tables ----------------------------------

  public TargetMetadata getTargetMetadata(String type) throws CommException
  {
    TargetMetadata tm = new TargetMetadata(type);
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT metric_name, metric_column, metric_label, column_label, key_column, column_type, metric_guid"
        + " FROM mgmt_metrics WHERE target_type = ? ORDER BY metric_name, column_order, metric_column");
      ps.setString(1, type);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        String name = rs.getString(1);
        String col = rs.getString(2);
        Metric m = tm.getMetric(name);
        if (m == null)
        {
          m = new Metric(name, rs.getString(3), rs.getString(7));
          tm.getMetrics().addElement(m);
        }
        if (col == null || col.trim().length() == 0)
        {
          String key = rs.getString(5);
          if (key != null && key.trim().length() > 0)
            m.setKeyName(key);
        }
        else
          m.addColumn(new ColType(col, Metric.TYPES[rs.getInt(6) == 1 ? 1 : 0]), rs.getString(4));
      }
      rs.close();
      ps.close();
      ps = c.prepareStatement("SELECT property_name, property_display_name, default_value, credential_flag, optional_flag"
                              + " FROM mgmt_type_properties WHERE target_type = ? ORDER BY order_num");
      ps.setString(1, type);
      rs = ps.executeQuery();
      while (rs.next())
        tm.getInstanceProperties().addElement(new InstanceProperty(rs.getString(1), rs.getString(2), rs.getString(3),
                                                                   rs.getInt(4) == 1, rs.getInt(5) == 1));
      rs.close();
      ps.close();
    }
    catch (SQLException e)
    {
      throw new CommException("repository: " + e.getMessage());
    }
    finally
    {
      close(c);
    }
    return tm;
  }

  /** The metadata of the target's type; the target itself may be one being added, not known yet. */
  public TargetMetadata getTargetMetadata(String type, String name) throws CommException, NoSuchTargetException
  {
    TargetMetadata tm = getTargetMetadata(type);
    if (tm.getMetrics().isEmpty() && tm.getInstanceProperties().isEmpty())
      throw new NoSuchTargetException("target type " + type + " of " + name + " is not known to the agent", 1);
    return tm;
  }

  /**
   * The current values of a metric of a target: one row per key value, one column per metric
   * column, from mgmt_targets, mgmt_metrics and mgmt_current_metrics; the samples of sga_stats from the
   * target's database (SgaSamples).
   */
  public MetricResult getMetric(MetricQuery q, boolean cached)
    throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
  {
    getTarget(q.getTargetType(), q.getTargetName());
    Metric m = getTargetMetadata(q.getTargetType()).getMetric(q.getMetricName());
    if (m == null)
      throw new NoSuchMetricException("metric " + q.getMetricName() + " is not defined for "
                                      + q.getTargetType(), 1);
    TypeHeader hdr = new TypeHeader();
    String key = m.getKeyName();
    if (key != null && m.findColumnId(key) < 0)
      hdr.addColType(new ColType(key, Metric.TYPES[1]));
    Vector cols = m.getColumns();
    for (int i = 0; i < cols.size(); i++)
      hdr.addColType((ColType) cols.elementAt(i));
    MetricResult result = new MetricResult(0, hdr, null, new Vector());
    Connection c = null;
    try
    {
      // the direct SGA samples are taken from the target's database when asked for
      String sample = SgaSamples.sample(q);
      if (sample != null && hdr.getColTypes().size() > 0)
      {
        result.addValueRow(hdr.getColTypes().size()).setValue(((ColType) hdr.getColTypes().elementAt(0)).getName(), sample);
        result.setComputeTime(System.currentTimeMillis());
        return result;
      }
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT cm.key_value, m.metric_column, cm.\"VALUE\", cm.string_value, cm.collection_timestamp"
        + " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_metrics cm"
        + " WHERE t.target_name = ? AND t.target_type = ? AND m.target_type = t.target_type"
        + " AND m.metric_name = ? AND cm.target_guid = t.target_guid AND cm.metric_guid = m.metric_guid"
        + " ORDER BY cm.key_value, m.metric_column");
      ps.setString(1, q.getTargetName());
      ps.setString(2, q.getTargetType());
      ps.setString(3, q.getMetricName());
      ResultSet rs = ps.executeQuery();
      Hashtable rows = new Hashtable();
      long latest = 0;
      Vector asked = new Vector();
      for (int i = 0; i < q.getNVProperties().size(); i++)
        asked.addElement(((NVProperty) q.getNVProperties().elementAt(i)).getValue());
      while (rs.next())
      {
        String kv = rs.getString(1) == null ? "" : rs.getString(1);
        // a metric without a key column keeps one value row for each query its properties name
        if (key == null && kv.length() > 0 && !asked.isEmpty() && !asked.contains(kv))
          continue;
        ValueRow row = (ValueRow) rows.get(kv);
        if (row == null)
        {
          row = result.addValueRow(hdr.getColTypes().size());
          rows.put(kv, row);
          if (key != null)
            row.setValue(key, kv);
        }
        String v = rs.getString(4) != null ? rs.getString(4) : rs.getString(3);
        row.setValue(rs.getString(2), v);
        Timestamp ts = rs.getTimestamp(5);
        if (ts != null)
        {
          row.setRowTimestamp(ts);
          latest = Math.max(latest, ts.getTime());
        }
      }
      rs.close();
      ps.close();
      if (latest > 0)
        result.setComputeTime(latest);
    }
    catch (SQLException e)
    {
      throw new MetricGetException("repository: " + e.getMessage(), 1);
    }
    finally
    {
      close(c);
    }
    return result;
  }

  public MetricResultSet getMetrics(Vector queries, boolean cached)
    throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
  {
    MetricResultSet set = new MetricResultSet();
    for (int i = 0; i < queries.size(); i++)
      set.addResult(getMetric((MetricQuery) queries.elementAt(i), cached));
    return set;
  }

  private static void close(Connection c)
  {
    try
    {
      if (c != null)
        c.close();
    }
    catch (SQLException e)
    {
    }
  }
}
