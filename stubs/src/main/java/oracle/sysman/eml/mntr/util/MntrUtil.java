// Stand-in for the monitoring framework's page helpers (framework not available).
package oracle.sysman.eml.mntr.util;

import javax.servlet.http.HttpServletRequest;

public class MntrUtil
{
  /** The title with the request's target name, as "title: target". */
  public static String getFormattedPageTitle(HttpServletRequest request, String title)
  {
    String target = request == null ? null : request.getParameter("target");
    return (target == null || target.length() == 0) ? title : title + ": " + target;
  }
}
