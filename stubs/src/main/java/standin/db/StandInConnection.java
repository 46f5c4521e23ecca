// Stand-in for the database driver's connection: an H2 connection whose statements are logged and rewritten (driver not available).
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.jdbc.OracleConnection;

public class StandInConnection implements InvocationHandler
{
  private Connection m_raw;
  private String m_kind;
  private String m_user;
  private String m_role;
  private OracleConnection m_proxy;

  private StandInConnection(Connection raw, String kind, String user, String role)
  {
    m_raw = raw;
    m_kind = kind;
    m_user = user;
    m_role = role;
  }

  public static OracleConnection create(Connection raw, String kind, String user, String role)
  {
    StandInConnection h = new StandInConnection(raw, kind, user, role);
    h.m_proxy = (OracleConnection)Proxy.newProxyInstance(StandInConnection.class.getClassLoader(),
      new Class[] {OracleConnection.class}, h);
    return h.m_proxy;
  }

  /** The stand-in behind a connection made by create(), or null. */
  public static StandInConnection of(Object conn)
  {
    if (conn != null && Proxy.isProxyClass(conn.getClass())
        && Proxy.getInvocationHandler(conn) instanceof StandInConnection)
      return (StandInConnection)Proxy.getInvocationHandler(conn);
    return null;
  }

  /** The H2 connection itself, for the stand-in's own look-ups (not logged). */
  public Connection getRaw() { return m_raw; }
  public String getKind() { return m_kind; }
  public String getUser() { return m_user; }
  public String getRole() { return m_role; }
  public OracleConnection getProxy() { return m_proxy; }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
  {
    String n = m.getName();
    int argc = args == null ? 0 : args.length;
    if (n.equals("equals") && argc == 1)
      return Boolean.valueOf(proxy == args[0]);
    if (n.equals("hashCode") && argc == 0)
      return new Integer(System.identityHashCode(proxy));
    if (n.equals("toString") && argc == 0)
      return "stand-in " + m_kind + " connection (" + m_user + ")";
    // Any result set type, concurrency or holdability given to createStatement is dropped in this
    // stub, while the driver applies them.
    if (n.equals("createStatement"))
      return StandInStatement.wrap(this, m_raw.createStatement());
    // Here prepareStatement and prepareCall use only the SQL text and ignore any generated-key,
    // column or result set options, which the driver honours.
    if (n.equals("prepareStatement"))
      return StandInStatement.prepare(this, (String)args[0], false);
    if (n.equals("prepareCall"))
      return StandInStatement.prepare(this, (String)args[0], true);
    if (n.equals("nativeSQL"))
      return SqlRewriter.rewrite((String)args[0], m_raw);
    if (n.equals("getUserName"))
      return m_user;
    if (n.equals("unwrap"))
      return ((Class)args[0]).isInstance(proxy) ? proxy : m_raw.unwrap((Class)args[0]);
    if (n.equals("isWrapperFor"))
      return Boolean.valueOf(((Class)args[0]).isInstance(proxy) || m_raw.isWrapperFor((Class)args[0]));
    try
    {
      return m.invoke(m_raw, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }
}
