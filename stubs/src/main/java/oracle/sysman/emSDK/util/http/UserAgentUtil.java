// Stand-in for the console framework's browser (User-Agent) helper (host not available).
package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the browser's name (upper case, e.g. "MSIE", "MOZILLA"), version ("major.minor") and
 * operating system ("WINDOWS", "MAC", "UNIX") from the User-Agent header.
 */
public class UserAgentUtil
{
  /** User-Agent token -> browser name, most specific first. */
  private static final String[][] BROWSERS = {
    { "Edg/", "EDGE" }, { "OPR/", "OPERA" }, { "Opera/", "OPERA" }, { "Chrome/", "CHROME" },
    { "Firefox/", "FIREFOX" }, { "MSIE ", "MSIE" }, { "rv:", "MSIE" }, { "Version/", "SAFARI" },
    { "Mozilla/", "MOZILLA" } };

  private UserAgentUtil()
  {
  }

  public static String getBrowserName(HttpServletRequest request)
  {
    int i = match(agent(request));
    return (i < 0) ? "UNKNOWN" : BROWSERS[i][1];
  }

  /** The major.minor version after the browser's token; "" when none. */
  public static String getBrowserVersion(HttpServletRequest request)
  {
    String agent = agent(request);
    int i = match(agent);
    if (i < 0)
      return "";
    int start = agent.indexOf(BROWSERS[i][0]) + BROWSERS[i][0].length();
    int end = start;
    int dots = 0;
    while (end < agent.length())
    {
      char ch = agent.charAt(end);
      if (ch == '.' && ++dots > 1)
        break;
      if (ch != '.' && !Character.isDigit(ch))
        break;
      end++;
    }
    return agent.substring(start, end);
  }

  public static String getBrowserOS(HttpServletRequest request)
  {
    String agent = agent(request);
    if (agent.indexOf("Windows") >= 0 || agent.indexOf("Win32") >= 0)
      return "WINDOWS";
    if (agent.indexOf("Mac") >= 0)
      return "MAC";
    if (agent.indexOf("Linux") >= 0 || agent.indexOf("X11") >= 0 || agent.indexOf("SunOS") >= 0)
      return "UNIX";
    return "UNKNOWN";
  }

  private static int match(String agent)
  {
    for (int i = 0; i < BROWSERS.length; i++)
    {
      if (agent.indexOf(BROWSERS[i][0]) < 0)
        continue;
      if ("rv:".equals(BROWSERS[i][0]) && agent.indexOf("Trident/") < 0)
        continue;
      return i;
    }
    return -1;
  }

  private static String agent(HttpServletRequest request)
  {
    String agent = (request == null) ? null : request.getHeader("User-Agent");
    return (agent == null) ? "" : agent;
  }
}
