// Stand-in for the console framework's stored credential set of a target (host not available).
package oracle.sysman.emSDK.creds;

/**
 * The columns of one credential set (credSet) kept for a target.
 */
public class TargetCredRecord
{
  public String m_targetName;
  public String m_targetType;
  public String m_credentialSet;
  public CredRowRecord[] m_values;

  public TargetCredRecord(String targetName, String targetType, String credentialSet,
                          CredRowRecord[] values)
  {
    m_targetName = targetName;
    m_targetType = targetType;
    m_credentialSet = credentialSet;
    m_values = values;
  }

  /** The value of the named column (case ignored), or null. */
  public String getValue(String column)
  {
    for (int i = 0; m_values != null && i < m_values.length; i++)
      if (m_values[i] != null && m_values[i].m_credentialSetColumn != null
          && m_values[i].m_credentialSetColumn.equalsIgnoreCase(column))
        return m_values[i].m_credentialValue;
    return null;
  }
}
