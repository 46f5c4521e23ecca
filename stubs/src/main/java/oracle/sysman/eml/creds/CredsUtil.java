// Stand-in for the console's credential helpers: stored credentials and connect descriptors of targets (framework not available).
package oracle.sysman.eml.creds;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.CredsBean;
import oracle.sysman.emSDK.creds.TargetCredRecord;

public class CredsUtil
{
  /** Connect roles, in the order of the role choice. */
  public static final String[] ROLES = { "NORMAL", "SYSOPER", "SYSDBA" };

  /** The stored values of a credential set of a target for a user, or null. */
  public static String[] getCreds(Connection conn, String name, String type, String credSet, String user)
    throws SQLException
  {
    TargetCredRecord rec = CredentialManager.getInstance().getTargetCredentials(conn, name, type, credSet, user);
    if (rec == null || rec.m_values == null)
      return null;
    String[] v = new String[rec.m_values.length];
    for (int i = 0; i < v.length; i++)
      v[i] = rec.m_values[i].m_credentialValue;
    return v;
  }

  public static String[] getCreds(Connection conn, String name, String type, String credSet,
                                  HttpServletRequest request)
    throws SQLException
  {
    return getCreds(conn, name, type, credSet, request == null ? null : request.getRemoteUser());
  }

  /** True when the stored values of the set start with the given values. */
  public static boolean matchCreds(Connection conn, String name, String type, String credSet, String user,
                                   String[] values)
    throws SQLException
  {
    String[] stored = getCreds(conn, name, type, credSet, user);
    if (stored == null || values == null || stored.length < values.length)
      return false;
    for (int i = 0; i < values.length; i++)
      if (values[i] == null ? stored[i] != null : !values[i].equals(stored[i]))
        return false;
    return true;
  }

  private static Object call(Object bean, String method, Object arg)
  {
    try
    {
      Method m = (arg == null) ? bean.getClass().getMethod(method, new Class[0])
                               : bean.getClass().getMethod(method, new Class[] { String.class });
      return m.invoke(bean, arg == null ? new Object[0] : new Object[] { arg });
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** Fills the bean's host user name and password from its stored credential set. */
  public static void loadCreds(CredsBean bean) throws SQLException
  {
    String[] v = getCreds(null, bean.getCredTarget(), bean.getCredType(), bean.getCredSet(), (String) null);
    if (v != null && v.length >= 2)
    {
      call(bean, "setHostUserName", v[0]);
      call(bean, "setHostPassword", v[1]);
    }
  }

  /**
   * Keeps the bean's host credentials for this console session; the credential store of the
   * services family offers no public writer, so they are not kept beyond it.
   */
  public static void saveCreds(CredsBean bean) throws SQLException
  {
    s_saved.put(bean.getCredTarget() + "|" + bean.getCredType() + "|" + bean.getCredSet(),
                new String[] { (String) call(bean, "getHostUserName", null),
                               (String) call(bean, "getHostPassword", null) });
  }

  private static Hashtable s_saved = new Hashtable();

  /** True when the bean's host user name is the stored one. */
  public static boolean matchCreds(CredsBean bean) throws SQLException
  {
    String[] v = getCreds(null, bean.getCredTarget(), bean.getCredType(), bean.getCredSet(), (String) null);
    if (v == null)
      v = (String[]) s_saved.get(bean.getCredTarget() + "|" + bean.getCredType() + "|" + bean.getCredSet());
    Object user = call(bean, "getHostUserName", null);
    return v != null && v.length > 0 && v[0] != null && v[0].equals(user);
  }

  /** The connect descriptor of a database target from its properties in the repository. */
  public static String getTNSAddr(Connection conn, String name, String type) throws SQLException
  {
    String host = property(conn, name, type, "MachineName");
    String port = property(conn, name, type, "Port");
    String sid = property(conn, name, type, "SID");
    if (host == null || sid == null)
      throw new SQLException("no connect properties for " + type + " " + name);
    return "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT=" + (port == null ? "1521" : port)
           + "))(CONNECT_DATA=(SID=" + sid + ")))";
  }

  /** The connect descriptor of a cluster database. */
  public static String getRacTNSAddr(Connection conn, String name) throws SQLException
  {
    return getTNSAddr(conn, name, "rac_database");
  }

  /** A full descriptor from a descriptor or from host:port:sid. */
  public static String formDescriptor(String addr)
  {
    if (addr == null)
      return null;
    String a = addr.trim();
    if (a.startsWith("("))
      return a.toUpperCase().startsWith("(DESCRIPTION") ? a : "(DESCRIPTION=" + a + ")";
    String[] p = a.split(":");
    if (p.length == 3)
      return "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=" + p[0] + ")(PORT=" + p[1] + "))(CONNECT_DATA=(SID="
             + p[2] + ")))";
    return a;
  }

  private static String property(Connection conn, String name, String type, String prop) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
      "SELECT p.property_value FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_name = ?"
      + " AND t.target_type = ? AND p.target_guid = t.target_guid AND p.property_name = ?");
    try
    {
      ps.setString(1, name);
      ps.setString(2, type);
      ps.setString(3, prop);
      ResultSet rs = ps.executeQuery();
      String v = rs.next() ? rs.getString(1) : null;
      rs.close();
      return v;
    }
    finally
    {
      ps.close();
    }
  }
}
