// Stand-in for the critical patch advisory check of a home (advisory feed not available).
package oracle.sysman.eml.ecm.patch.critical;

import oracle.sysman.eml.ecm.Repository;
import oracle.sysman.emSDK.svlt.PageInfo;

public class PatchAdvisories
{
  /** True when the repository holds an open critical advisory for the home on the host. */
  public static boolean hasCriticalPatchAdvisory(PageInfo info, String host, String home)
  {
    String[] r = Repository.row(null,
      "SELECT COUNT(*) FROM mgmt_patch_advisories WHERE host_name = ? AND home_location = ? AND is_critical = 1",
      new String[] { host, home });
    return r != null && !"0".equals(r[0]);
  }
}
