// Stand-in for the console framework's licence check: no management pack is licensed here (host not available).
package oracle.sysman.emSDK.license;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Licence checks stay in force: nothing is licensed, so every check answers false and names
 * the page whose licence is missing in the caller's list of violations.
 */
public class LicenseUtil
{
  private LicenseUtil()
  {
  }

  public static boolean isLicensed(HttpServletRequest request, String pageName, Vector violations)
  {
    if (violations != null && pageName != null && !violations.contains(pageName))
      violations.addElement(pageName);
    return false;
  }
}
