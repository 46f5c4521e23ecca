// Stand-in for the policy pages' violation roll-ups and URLs (framework not available).
package oracle.sysman.eml.ecm.policy.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import oracle.sysman.eml.ecm.Repository;
import oracle.sysman.emSDK.svlt.PageInfo;

public class PolicyUtil
{
  private static final String[] LEVELS = { "", "Informational", "Warning", "Critical" };

  private static String enc(String s)
  {
    try
    {
      return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
  }

  public static String getRollupURL(String name, String type)
  {
    return getRollupURL(name, type, null);
  }

  public static String getRollupURL(String name, String type, String category)
  {
    return "policy/rollup?target=" + enc(name) + "&type=" + enc(type)
           + (category == null ? "" : "&category=" + enc(category));
  }

  public static String getRollupViolationCount(PageInfo info, String name, String type)
  {
    return getRollupViolationCount(info, name, type, null);
  }

  /** Number of open policy violations of the target (in the category), from the repository. */
  public static String getRollupViolationCount(PageInfo info, String name, String type, String category)
  {
    String[] r = Repository.row(null,
      "SELECT COUNT(*) FROM mgmt_policy_violations WHERE target_name = ? AND target_type = ?"
      + " AND category = NVL(?, category)", new String[] { name, type, category });
    return r == null ? "0" : r[0];
  }

  public static String getRollupViolationPriority(PageInfo info, String name, String type)
  {
    return getRollupViolationPriority(info, name, type, null);
  }

  /** The highest level among the target's open violations ("" when none). */
  public static String getRollupViolationPriority(PageInfo info, String name, String type, String category)
  {
    String[] r = Repository.row(null,
      "SELECT MAX(violation_level) FROM mgmt_policy_violations WHERE target_name = ? AND target_type = ?"
      + " AND category = NVL(?, category)", new String[] { name, type, category });
    if (r == null || r[0] == null)
      return "";
    int l = Integer.parseInt(r[0].trim());
    return (l > 0 && l < LEVELS.length) ? LEVELS[l] : "";
  }
}
