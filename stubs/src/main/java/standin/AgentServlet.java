// Stand-in for the agent's HTTP address (EMD URL): answers the console's ping while the agent's folder is there.
package standin;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.emd.comm.AgentHome;

/**
 * The agent's upload address, served by the console host at /em/emd/main/ (system property
 * standin.agent.url). A GET, the console's ping, answers 200 while the agent is up (its folder
 * exists), as EMDClient.ping does, and 503 otherwise.
 */
public class AgentServlet extends HttpServlet
{
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    boolean up = AgentHome.home().isDirectory();
    response.setStatus(up ? HttpServletResponse.SC_OK : HttpServletResponse.SC_SERVICE_UNAVAILABLE);
    response.setContentType("text/plain");
    response.getWriter().println(up ? "Agent is Running and Ready" : "Agent is unreachable");
  }
}
