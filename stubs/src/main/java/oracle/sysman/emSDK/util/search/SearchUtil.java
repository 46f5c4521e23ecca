// Stand-in for the console framework's search helper (host not available).
package oracle.sysman.emSDK.util.search;

import java.text.MessageFormat;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/** Texts of the console's search pages. */
public class SearchUtil
{
  /** Servlet context init parameter with the most rows a search returns. */
  public static final String MAX_ROWS_PARAM = "oracle.sysman.emSDK.search.maxRows";
  public static final int DEFAULT_MAX_ROWS = 2000;

  private static final String BUNDLE = "oracle.sysman.resources.CommonResourceBundle";

  private SearchUtil()
  {
  }

  /**
   * The message shown when a search hit the row limit. maxRows gives the limit; when null the
   * context's limit (or the default) is used.
   */
  public static String getMaxRowsExceededMsg(ServletContext context, HttpServletRequest request,
                                             Object maxRows)
  {
    Object limit = maxRows;
    if (limit == null)
    {
      String param = (context == null) ? null : context.getInitParameter(MAX_ROWS_PARAM);
      limit = (param == null) ? String.valueOf(DEFAULT_MAX_ROWS) : param;
    }
    String pattern = NLSUtil.getBundle(BUNDLE, request).getString("MAX_ROWS_EXCEEDED");
    return MessageFormat.format(pattern, new Object[] { limit.toString() });
  }
}
