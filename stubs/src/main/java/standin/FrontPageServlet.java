// Stand-in for the console host's answer at its context root: the console's front page, the home page of the database it manages.
package standin;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;

/**
 * Served at the console's context root (/em/): the console manages one database (standalone mode,
 * console.properties), so its front page is that database's home page, as the plug-in serving
 * the database's type builds it; the request is redirected there.
 */
public class FrontPageServlet extends HttpServlet
{
  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    ConfigManager config = ConfigManager.getInstance(getServletContext());
    String type = "TRUE".equalsIgnoreCase(config.getProperty("oracle.sysman.eml.mntr.emdRepRAC"))
      ? "rac_database" : "oracle_database";
    Hashtable data = new Hashtable();
    data.put("target", config.getProperty("oracle.sysman.eml.mntr.emdRepDBName"));
    data.put("type", type);
    String home = IntegrationManager.getTargetHomepageURL(getServletContext(), request, type, data);
    if (home == null)
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "No plug-in serves the home page of " + type);
    else
      response.sendRedirect(response.encodeRedirectURL(home));
  }
}
