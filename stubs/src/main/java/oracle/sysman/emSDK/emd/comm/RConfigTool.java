// Stand-in for the cluster conversion tool rconfig on the agent's host: answers its request documents (LocalNodeCheck, ClusterCheck, OptionsCheck, SharedStorageCheck, DeleteCheck) from the repository's cluster and the stand-in databases.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.db.StandInDatabase;

/**
 * The tool is run with the environment EMRCONFIG <home> and the request on its standard input:
 * RConfig / request (ConvertToRAC, AddInstanceToRAC, DeleteInstanceFromRAC) / step, with the home,
 * the database instance's SID and credentials (the password encrypted with the key the console put
 * at <home>/rconfig.key) and the nodes. The answer is the request and step with their Response
 * (Result code 0, or 1 with ErrorDetails) and the step's ReturnValue, computed from the
 * repository (the cluster of the database's host, the software of each node, the instances of the
 * cluster database) and the database the SID names (its files, recovery area, instances).
 */
public class RConfigTool
{
  private static final Pattern HEAD = Pattern.compile("<n:RConfig[^>]*>\\s*<n:(\\w+)>\\s*<n:(\\w+)>");
  private static final Pattern NODE = Pattern.compile("<n:Node\\s+name=\"([^\"]*)\"(?:\\s+instance=\"([^\"]*)\")?");

  private String m_xml;
  private String m_home;
  private String m_sid;
  private String m_kind;

  private RConfigTool(String xml, String home)
  {
    m_xml = xml;
    m_home = home;
  }

  /** The tool's answer, or null when the command is not an rconfig run. */
  public static RemoteOperationResult run(String stdin, String[] env)
  {
    if (env == null || env.length < 2 || !"EMRCONFIG".equals(env[0]) || stdin == null)
      return null;
    Matcher h = HEAD.matcher(stdin);
    if (!h.find())
      return null;
    RConfigTool tool = new RConfigTool(stdin, env[1]);
    String out = tool.answer(h.group(1), h.group(2));
    AgentHome.record("rconfig " + h.group(1) + "/" + h.group(2) + " answered");
    return new RemoteOperationResult(out, 0);
  }

  private String answer(String request, String step)
  {
    StringBuffer rv = new StringBuffer();
    String error;
    try
    {
      m_sid = attribute(element("SourceDBInfo"), "SID");
      m_kind = StandInDatabase.kindOf("(SID=" + m_sid + ")");
      error = signIn();
      if (error == null)
        error = step(request, step, rv);
    }
    catch (SQLException e)
    {
      error = e.getMessage();
    }
    StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" ?>\n<RConfig><").append(request).append("><").append(step)
      .append("><Response><Result code=\"").append(error == null ? 0 : 1).append("\">")
      .append(error == null ? "Operation Succeeded" : "Operation Failed").append("</Result>");
    if (error != null)
      sb.append("<ErrorDetails>").append(escape(error)).append("</ErrorDetails>");
    sb.append("</Response>");
    if (error == null)
      sb.append("<ReturnValue type=\"").append(step).append("\">").append(rv).append("</ReturnValue>");
    return sb.append("</").append(step).append("></").append(request).append("></RConfig>\n").toString();
  }

  /** The instance credentials of the request: the database of the SID must take them. */
  private String signIn() throws SQLException
  {
    String creds = element("SourceDBInfo");
    String user = text(creds, "User");
    String role = text(creds, "Role");
    String password;
    try
    {
      password = decrypt(text(creds, "Password"), text(creds, "PasswordKeyFile"));
    }
    catch (Exception e)
    {
      return "Cannot decrypt the password with key file " + text(creds, "PasswordKeyFile") + ": " + e.getMessage();
    }
    StandInDatabase.signIn(m_kind, user, password, role).close();
    return null;
  }

  private static String decrypt(String cipherText, String keyFile) throws Exception
  {
    File f = AgentHome.file(keyFile);
    byte[] key = new byte[(int) f.length()];
    FileInputStream in = new FileInputStream(f);
    try
    {
      if (in.read(key) != key.length)
        throw new IOException("short key file");
    }
    finally
    {
      in.close();
    }
    Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
    c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
    return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(cipherText.trim())), "UTF8");
  }

  /** The step's check; null when it passes (its return value in rv), else the error. */
  private String step(String request, String step, StringBuffer rv) throws SQLException
  {
    Vector nodes = nodes();
    if (step.equals("LocalNodeCheck"))
    {
      Vector members = instances();
      rv.append("<NodeList>");
      if (request.equals("DeleteInstanceFromRAC"))
      {
        for (int i = 0; i < members.size(); i++)
        {
          String[] m = (String[]) members.elementAt(i);
          rv.append("<Node name=\"").append(escape(m[0])).append("\" instance=\"").append(escape(m[1])).append("\">")
            .append(installed(m[0]) ? "Software Installed" : "Software Not Installed").append("</Node>");
        }
      }
      else
      {
        for (int i = 0; i < nodes.size(); i++)
        {
          String node = ((String[]) nodes.elementAt(i))[0];
          rv.append("<Node name=\"").append(escape(node)).append('"');
          String inst = instanceOn(members, node);
          if (inst != null)
            rv.append(" instance=\"").append(escape(inst)).append('"');
          rv.append('>').append(installed(node) ? "Software Installed" : "Software Not Installed").append("</Node>");
        }
      }
      rv.append("</NodeList>");
      return null;
    }
    if (step.equals("ClusterCheck") && request.equals("ConvertToRAC"))
    {
      rv.append("<ExistingListenerPort>").append(Lsnrctl.runningPort(m_home + "/network/admin")).append("</ExistingListenerPort>");
      return null;
    }
    if (step.equals("ClusterCheck") || step.equals("OptionsCheck"))
    {
      storage(rv);
      return null;
    }
    if (step.equals("SharedStorageCheck"))
    {
      String area = text(m_xml, "TargetDatabaseArea");
      String error = area(area);
      if (error == null)
        error = area(text(m_xml, "TargetFlashRecoveryArea"));
      return error;
    }
    if (step.equals("DeleteCheck"))
    {
      Vector members = instances();
      for (int i = 0; i < nodes.size(); i++)
      {
        String[] n = (String[]) nodes.elementAt(i);
        String inst = instanceOn(members, n[0]);
        if (inst == null || n[1] != null && !n[1].equalsIgnoreCase(inst))
          return "There is no instance " + (n[1] == null ? "" : n[1] + " ") + "of the database on node " + n[0];
      }
      if (nodes.size() >= members.size())
        return "The last instance of the database cannot be deleted";
      return null;
    }
    return "Step " + step + " of " + request + " is not known to the stand-in tool";
  }

  /** Where the database's files and recovery area are: ASM or a cluster database's files are shared across nodes. */
  private void storage(StringBuffer rv) throws SQLException
  {
    Connection c = StandInDatabase.openRaw(m_kind);
    try
    {
      boolean asm = count(c, "SELECT COUNT(*) FROM DBA_DATA_FILES WHERE FILE_NAME NOT LIKE '+%'") == 0;
      boolean cluster = count(c, "SELECT COUNT(*) FROM GV$INSTANCE") > 1;
      String area = null;
      ResultSet rs = c.createStatement().executeQuery("SELECT NAME FROM V$RECOVERY_FILE_DEST");
      if (rs.next())
        area = rs.getString(1);
      rs.close();
      boolean dbShared = asm || cluster;
      boolean recShared = area != null && (area.startsWith("+") || cluster);
      rv.append("<LocalStorageType>").append(asm ? "ASM" : cluster ? "CFS" : "LOCAL").append("</LocalStorageType>");
      rv.append("<LocalStorageStateForDBArea shared=\"").append(dbShared).append("\">")
        .append(dbShared ? "SHARED_ACROSS_NODES" : "The database files are on storage local to this node")
        .append("</LocalStorageStateForDBArea>");
      rv.append("<LocalStorageStateForRecoveryArea shared=\"").append(recShared).append("\">")
        .append(recShared ? "SHARED_ACROSS_NODES" : "The recovery area is on storage local to this node")
        .append("</LocalStorageStateForRecoveryArea>");
      rv.append("<ExistingRecoveryArea>").append(area == null ? "" : escape(area)).append("</ExistingRecoveryArea>");
    }
    finally
    {
      c.close();
    }
  }

  /** A target area: a disk group of the storage manager's instance, or a folder of the host. */
  private String area(String area) throws SQLException
  {
    if (area == null || area.trim().length() == 0)
      return null;
    if (area.startsWith("+"))
    {
      String dg = area.substring(1).split("/")[0];
      Connection c = StandInDatabase.openRaw(StandInDatabase.kindOf("(SID=+ASM_dbhost1)"));
      try
      {
        PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM V$ASM_DISKGROUP WHERE NAME = UPPER(?)");
        ps.setString(1, dg);
        ResultSet rs = ps.executeQuery();
        boolean found = rs.next() && rs.getInt(1) > 0;
        rs.close();
        ps.close();
        return found ? null : "Disk group " + dg + " does not exist";
      }
      finally
      {
        c.close();
      }
    }
    return AgentHome.file(area).isDirectory() ? null : "The location " + area + " does not exist";
  }

  private static int count(Connection c, String sql) throws SQLException
  {
    ResultSet rs = c.createStatement().executeQuery(sql);
    int n = rs.next() ? rs.getInt(1) : 0;
    rs.close();
    return n;
  }

  /** Whether the repository lists the request's Oracle home on the node. */
  private boolean installed(String node) throws SQLException
  {
    Connection c = AgentHome.repository();
    try
    {
      PreparedStatement ps = c.prepareStatement(
        "SELECT COUNT(*) FROM MGMT$SOFTWARE_COMPONENTS WHERE HOST_NAME = ? AND HOME_LOCATION = ?");
      ps.setString(1, node);
      ps.setString(2, m_home);
      ResultSet rs = ps.executeQuery();
      boolean found = rs.next() && rs.getInt(1) > 0;
      rs.close();
      ps.close();
      return found;
    }
    finally
    {
      c.close();
    }
  }

  /** {host, SID} of each instance of the cluster database whose instance the request's SID is (none for a single instance). */
  private Vector instances() throws SQLException
  {
    Vector v = new Vector();
    Connection c = AgentHome.repository();
    try
    {
      PreparedStatement ps = c.prepareStatement(
        "SELECT t.host_name, p.property_value FROM mgmt_target_memberships m"
        + " JOIN mgmt_targets t ON t.target_name = m.member_target_name AND t.target_type = m.member_target_type"
        + " JOIN mgmt_target_properties p ON p.target_guid = t.target_guid AND p.property_name = 'SID'"
        + " WHERE m.composite_target_type = 'rac_database' AND m.composite_target_name IN"
        + " (SELECT m2.composite_target_name FROM mgmt_target_memberships m2"
        + "  JOIN mgmt_targets t2 ON t2.target_name = m2.member_target_name AND t2.target_type = m2.member_target_type"
        + "  JOIN mgmt_target_properties p2 ON p2.target_guid = t2.target_guid AND p2.property_name = 'SID'"
        + "  WHERE m2.composite_target_type = 'rac_database' AND p2.property_value = ?)"
        + " ORDER BY t.host_name");
      ps.setString(1, m_sid);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        v.addElement(new String[] { rs.getString(1), rs.getString(2) });
      rs.close();
      ps.close();
    }
    finally
    {
      c.close();
    }
    return v;
  }

  private static String instanceOn(Vector members, String node)
  {
    for (int i = 0; i < members.size(); i++)
    {
      String[] m = (String[]) members.elementAt(i);
      if (m[0].equalsIgnoreCase(node))
        return m[1];
    }
    return null;
  }

  /** {name, instance or null} of each Node of the request. */
  private Vector nodes()
  {
    Vector v = new Vector();
    Matcher m = NODE.matcher(m_xml);
    while (m.find())
      v.addElement(new String[] { m.group(1), m.group(2) });
    return v;
  }

  private String element(String name)
  {
    Matcher m = Pattern.compile("<n:" + name + "\\b[^>]*>.*?</n:" + name + ">", Pattern.DOTALL).matcher(m_xml);
    return m.find() ? m.group() : "";
  }

  private static String attribute(String element, String name)
  {
    Matcher m = Pattern.compile("^<[^>]*\\s" + name + "=\"([^\"]*)\"").matcher(element);
    return m.find() ? m.group(1) : "";
  }

  private static String text(String xml, String name)
  {
    Matcher m = Pattern.compile("<n:" + name + "\\b[^>]*>(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</n:" + name + ">", Pattern.DOTALL)
      .matcher(xml);
    if (!m.find())
      return "";
    return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
