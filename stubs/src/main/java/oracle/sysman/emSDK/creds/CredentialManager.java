// Stand-in for the console framework's credential store (preferred credentials kept in memory per user and target) (host not available).
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.AgentHome;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;

/**
 * Keeps credential sets by console user, target, target type and set name, for the life of the
 * console. A set stored without a user (null) is the target's own (for example the monitoring
 * credentials) and is found for every user who has none of their own. A target's monitoring set
 * (DBCredsMonitoring) that nobody stored is the one the host keeps for a discovered target: the
 * credential properties its type declares (MGMT_TYPE_PROPERTIES), as the target's agent holds them.
 */
public class CredentialManager
{
  static final String MONITORING = "DBCredsMonitoring";

  private static final CredentialManager s_instance = new CredentialManager();

  private final Hashtable m_store = new Hashtable();

  protected CredentialManager()
  {
  }

  public static CredentialManager getInstance()
  {
    return s_instance;
  }

  /**
   * The stored set, or null. The connection (to the management repository) is not needed by
   * this in-memory store.
   */
  public TargetCredRecord getTargetCredentials(Connection conn, String targetName,
                                               String targetType, String credentialSet,
                                               String user)
  {
    return getCredentials(user, targetName, targetType, credentialSet);
  }

  TargetCredRecord getCredentials(String user, String targetName, String targetType,
                                  String credentialSet)
  {
    CredRowRecord[] rows = (CredRowRecord[]) m_store.get(key(user, targetName, targetType, credentialSet));
    if (rows == null && user != null)
      rows = (CredRowRecord[]) m_store.get(key(null, targetName, targetType, credentialSet));
    if (rows == null && MONITORING.equals(credentialSet))
      rows = monitoring(targetName, targetType);
    if (rows == null)
      return null;
    return new TargetCredRecord(targetName, targetType, credentialSet, copy(rows));
  }

  void setCredentials(String user, String targetName, String targetType, String credentialSet,
                      CredRowRecord[] rows)
  {
    String key = key(user, targetName, targetType, credentialSet);
    if (rows == null)
      m_store.remove(key);
    else
      m_store.put(key, copy(rows));
  }

  /**
   * The credential properties of the target's type, with the values the target's agent (its
   * repository EMD_URL) holds for it; null when the target is unknown or has none of them.
   */
  private static CredRowRecord[] monitoring(String targetName, String targetType)
  {
    Vector names = new Vector();
    String url = null;
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement("SELECT PROPERTY_NAME FROM MGMT_TYPE_PROPERTIES WHERE TARGET_TYPE = ?"
                                                + " AND CREDENTIAL_FLAG = 1 ORDER BY ORDER_NUM");
      ps.setString(1, targetType);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        names.addElement(rs.getString(1));
      ps.close();
      ps = c.prepareStatement("SELECT EMD_URL FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?");
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      rs = ps.executeQuery();
      url = rs.next() ? rs.getString(1) : null;
      ps.close();
    }
    catch (SQLException e)
    {
      return null;
    }
    finally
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
    if (url == null || names.isEmpty())
      return null;
    TargetProperties props;
    try
    {
      props = EMDClient.createRemoteEMDClient(url).getTarget(targetType, targetName).getProperties();
    }
    catch (CommException e)
    {
      return null;
    }
    catch (NoSuchTargetException e)
    {
      return null;
    }
    Vector rows = new Vector();
    for (int i = 0; i < names.size(); i++)
    {
      String name = (String) names.elementAt(i);
      if (props.getValue(name) != null)
        rows.addElement(new CredRowRecord(name, props.getValue(name)));
    }
    if (rows.isEmpty())
      return null;
    CredRowRecord[] a = new CredRowRecord[rows.size()];
    rows.copyInto(a);
    return a;
  }

  private static CredRowRecord[] copy(CredRowRecord[] rows)
  {
    CredRowRecord[] copy = new CredRowRecord[rows.length];
    for (int i = 0; i < rows.length; i++)
      copy[i] = (rows[i] == null) ? null
        : new CredRowRecord(rows[i].m_credentialSetColumn, rows[i].m_credentialValue);
    return copy;
  }

  static String key(String user, String targetName, String targetType, String credentialSet)
  {
    return (user == null ? "" : user.toUpperCase()) + '\u0000' + targetName + '\u0000'
      + targetType + '\u0000' + credentialSet;
  }
}
