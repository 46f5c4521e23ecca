// Stand-in for the console framework's one column of a credential set (name and value) (host not available).
package oracle.sysman.emSDK.creds;

/**
 * One column of a credential set: e.g. ("username", "SCOTT"), ("password", ...), ("role", "SYSDBA").
 */
public class CredRowRecord
{
  public String m_credentialSetColumn;
  public String m_credentialValue;

  public CredRowRecord(String credentialSetColumn, String credentialValue)
  {
    m_credentialSetColumn = credentialSetColumn;
    m_credentialValue = credentialValue;
  }
}
