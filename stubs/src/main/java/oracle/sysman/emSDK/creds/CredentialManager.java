// Stand-in for the console framework's credential store (preferred credentials kept in memory per user and target) (host not available).
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Keeps credential sets by console user, target, target type and set name, for the life of the
 * console. A set stored without a user (null) is the target's own (for example the monitoring
 * credentials) and is found for every user who has none of their own.
 */
public class CredentialManager
{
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
