// Stand-in for the configuration pages' URLs of inventory snapshots (framework not available).
package oracle.sysman.eml.ecm.track.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

public class SnapshotUrls
{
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

  private static String base(HttpServletRequest r)
  {
    return r == null ? "/console/" : r.getContextPath() + r.getServletPath() + "/";
  }

  /** URL of the inventory page of an Oracle home on a host. */
  public static String getOracleHomePageURL(BajaContext bc, String host, String type, String snapshotId,
                                            String snapshotType, String home)
  {
    return base(bc == null ? null : bc.getServletRequest()) + "ecm/track/homeInventory?target=" + enc(host)
           + "&type=" + enc(type) + "&home=" + enc(home)
           + (snapshotId == null ? "" : "&snapshot=" + enc(snapshotId));
  }

  /** URL of the summary of the comparison of two hosts' snapshots. */
  public static String getSnapshotComparisonSummaryPageURL(HttpServletRequest r, ServletContext c, String first,
                                                           String firstType, String second, String secondType)
  {
    return base(r) + "ecm/track/comparisonSummary?first=" + enc(first) + "&firstType=" + enc(firstType)
           + "&second=" + enc(second) + "&secondType=" + enc(secondType);
  }
}
