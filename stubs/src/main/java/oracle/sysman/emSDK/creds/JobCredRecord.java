// Stand-in for the console framework's credentials a submitted job uses for one target (host not available).
package oracle.sysman.emSDK.creds;

/**
 * The credential set a job overrides for a target: target, console user, set name and columns.
 */
public class JobCredRecord extends TargetCredRecord
{
  public String m_user;

  public JobCredRecord(String targetName, String targetType, String user, String credentialSet,
                       CredRowRecord[] values)
  {
    super(targetName, targetType, credentialSet, values);
    m_user = user;
  }
}
