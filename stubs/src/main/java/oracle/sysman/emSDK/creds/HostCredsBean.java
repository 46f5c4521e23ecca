// Stand-in for the console framework's host credential form bean (host not available).
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 * Operating-system credentials of a host target (credential set HostCredsNormal).
 */
public class HostCredsBean extends CredsBean
{
  public HostCredsBean()
  {
  }

  public HostCredsBean(PageInfo info, String targetName, String targetType)
  {
    super(info, targetName, targetType);
  }

  public String getDefaultCredSet()
  {
    String set = super.getDefaultCredSet();
    return (set == null) ? "HostCredsNormal" : set;
  }

  protected void validateTypeCreds() throws CredsException
  {
    validateUserPassword();
  }
}
