// Stand-in for the console host: starts the web server, the console servlet and the plug-ins (host not available).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;

/**
 * Starts Jetty on port 7788 (system property console.port), serves the console servlet at
 * /console/* under the context path /em (the prefix of the project's own links) and calls init(ServletContext) on each Integration named in
 * standin/integrations.txt. An Integration that is not in the build or whose init fails is
 * reported as skipped, with the reason; the others as loaded.
 */
public class Console
{
  public static final int DEFAULT_PORT = 7788;
  /** The context path of the console application. */
  public static final String CONTEXT_PATH = "/em";
  public static final String INTEGRATIONS = "standin/integrations.txt";
  /** Servlet context attribute holding the Vector of loaded Integration class names. */
  public static final String LOADED_ATTR = "standin.integrations.loaded";
  /** Servlet context attribute holding the Hashtable of skipped class names -> reason. */
  public static final String SKIPPED_ATTR = "standin.integrations.skipped";

  private static Category s_log = Category.getInstance(Console.class);

  private Console()
  {
  }

  public static void main(String[] args)
    throws Exception
  {
    if (!Logger.getRootLogger().getAllAppenders().hasMoreElements())
    {
      BasicConfigurator.configure();
      Logger.getRootLogger().setLevel(Level.INFO);
    }
    int port = Integer.parseInt(System.getProperty("console.port", String.valueOf(DEFAULT_PORT)));
    Server server = start(port);
    System.out.println("Console started: http://localhost:" + getPort(server) + CONTEXT_PATH + "/console/ ("
                       + getLoaded(server).size() + " Integrations loaded, "
                       + getSkipped(server).size() + " skipped)");
    server.join();
  }

  /**
   * Starts the console on the given port (0 for any free port) and returns the running server.
   */
  public static Server start(int port)
    throws Exception
  {
    Server server = new Server(port);
    ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
    handler.setContextPath(CONTEXT_PATH);
    // The web application's init parameters the code reads: the standby pages' developer mode is off.
    handler.setInitParameter("DGDevMode", "false");
    // The UI configuration's accessibility mode: the console's default, accessibility features off
    // (charts as SVG where the browser reported a viewer at sign-in).
    handler.setInitParameter("accessibilityMode", "inaccessible");
    // The web application's folder (getRealPath; default target/web), with the tmp folder the wallet download writes to.
    java.io.File webRoot = new java.io.File(System.getProperty("standin.web.root", "target/web")).getAbsoluteFile();
    new java.io.File(webRoot, "tmp").mkdirs();
    seedWebRoot(webRoot);
    handler.setResourceBase(webRoot.getPath());
    handler.addServlet(new ServletHolder(new ConsoleServlet()), "/console/*");
    handler.addServlet(new ServletHolder(new AgentServlet()), "/emd/main/*");
    // The context root (/em/): the console's front page.
    handler.addServlet(new ServletHolder(new FrontPageServlet()), "");
    // The server's root: a console link written without the context path (/console/...) is sent on to the console.
    ServletContextHandler root = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
    root.setContextPath("/");
    root.addServlet(new ServletHolder(new ContextRedirectServlet(CONTEXT_PATH)), "/console/*");
    ContextHandlerCollection contexts = new ContextHandlerCollection();
    contexts.addHandler(handler);
    contexts.addHandler(root);
    server.setHandler(contexts);
    server.start();
    // The agent's address the repository seed gives the hosts dbhost1 and dbhost2 (their EMD URL, dbhost2's under its
    // own name); a repository seeded by an earlier console of this JVM is pointed at this one's port.
    String agentUrl = "http://localhost:" + getPort(server) + CONTEXT_PATH + "/emd/main/";
    System.setProperty("standin.agent.url", agentUrl);
    java.sql.Connection repository = standin.db.StandInDatabase.openRaw(standin.db.StandInDatabase.REPOSITORY);
    java.sql.PreparedStatement ps = repository.prepareStatement(
      "UPDATE MGMT_TARGETS SET EMD_URL = REGEXP_REPLACE(EMD_URL, ':[0-9]+/', ?) WHERE EMD_URL LIKE ?");
    ps.setString(1, ":" + getPort(server) + "/");
    ps.setString(2, "http://%:%" + CONTEXT_PATH + "/emd/main/");
    ps.executeUpdate();
    ps.close();
    repository.close();

    ServletContext context = handler.getServletContext();
    setContextAttributes(context, getPort(server));
    loadIntegrations(context);
    return server;
  }

  /**
   * Copies the web application's files that the folder lacks from the resources under standin/web/
   * (the console's scripts that the code reads from WEB-INF/perl and sends to the agent, and the
   * stylesheets it reads from WEB-INF/xsls).
   */
  static void seedWebRoot(java.io.File webRoot)
    throws IOException
  {
    for (int i = 0; i < WEB_SEED.length; i++)
    {
      java.io.File f = new java.io.File(webRoot, WEB_SEED[i]);
      InputStream in = Console.class.getClassLoader().getResourceAsStream("standin/web/" + WEB_SEED[i]);
      if (in == null || f.exists())
      {
        if (in != null)
          in.close();
        continue;
      }
      f.getParentFile().mkdirs();
      java.io.OutputStream out = new java.io.FileOutputStream(f);
      try
      {
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0)
          out.write(b, 0, n);
      }
      finally
      {
        out.close();
        in.close();
      }
    }
  }

  /** Files of the web application a fresh web root starts with (resources under standin/web/). */
  private static final String[] WEB_SEED = { "WEB-INF/perl/clone_util_10_2.pl", "WEB-INF/perl/db/rman/rman_o.pl",
    "WEB-INF/perl/ha_dbstate_o.pl", "WEB-INF/perl/db_clone_10_2.pl", "WEB-INF/perl/db/dg/dgcreate_o.pl",
    "WEB-INF/perl/db/ob/ob_o.pl", "WEB-INF/xsls/kutable.xsl", "WEB-INF/xsls/kuindex.xsl",
    "WEB-INF/xsls/cmxsl/cmkutable.xsl", "WEB-INF/xsls/cmxsl/cmkuindex.xsl" };

  /** The port the server listens on. */
  public static int getPort(Server server)
  {
    return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  /** The servlet context of the console. */
  public static ServletContext getServletContext(Server server)
  {
    return ((ServletContextHandler) ((ContextHandlerCollection) server.getHandler()).getHandlers()[0]).getServletContext();
  }

  /** Class names of the Integrations that were loaded. */
  public static Vector getLoaded(Server server)
  {
    return (Vector) getServletContext(server).getAttribute(LOADED_ATTR);
  }

  /** Class names of the Integrations that were skipped, with the reason. */
  public static Hashtable getSkipped(Server server)
  {
    return (Hashtable) getServletContext(server).getAttribute(SKIPPED_ATTR);
  }

  private static void setContextAttributes(ServletContext context, int port)
  {
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleMode",
                         System.getProperty("console.mode", "standalone"));
    context.setAttribute("oracle.sysman.emSDK.svlt.ContextPath", CONTEXT_PATH);
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServletPath", CONTEXT_PATH + "/console");
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerScheme", "http");
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerPort", String.valueOf(port));
    String host = "localhost";
    try
    {
      host = InetAddress.getLocalHost().getHostName();
    }
    catch (IOException e)
    {
      // keep localhost
    }
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerHost", host);
    context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerName", host);
    // Page types served by the host itself that plug-in pages link to.
    IntegrationManager mgr = IntegrationManager.getInstance(context);
    mgr.setPageURLGenerator("METRIC_ERRORS", URLGenerator.create("metrics/metricErrors", new String[] {"target", "type"}));
    mgr.setPageURLGenerator("DEPLOYMENTS", URLGenerator.create("ecm/deployments", new String[] {"target", "type"}));
  }

  /** Reads the list of Integration classes and calls init on each. */
  static void loadIntegrations(ServletContext context)
    throws IOException
  {
    Vector loaded = new Vector();
    Hashtable skipped = new Hashtable();
    context.setAttribute(LOADED_ATTR, loaded);
    context.setAttribute(SKIPPED_ATTR, skipped);

    InputStream in = Console.class.getClassLoader().getResourceAsStream(INTEGRATIONS);
    if (in == null)
    {
      s_log.error("No " + INTEGRATIONS + " on the class path: no Integration started");
      return;
    }
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    try
    {
      String line;
      while ((line = reader.readLine()) != null)
      {
        String name = line.trim();
        if (name.length() == 0 || name.startsWith("#"))
          continue;
        String reason = initIntegration(name, context);
        if (reason == null)
        {
          loaded.addElement(name);
          s_log.info("Integration loaded: " + name);
        }
        else
        {
          skipped.put(name, reason);
          s_log.warn("Integration skipped: " + name + ": " + reason);
        }
      }
    }
    finally
    {
      reader.close();
    }
  }

  /** Creates the Integration and calls its init; returns null, or why it was skipped. */
  private static String initIntegration(String name, ServletContext context)
  {
    try
    {
      Class c = Class.forName(name, true, Console.class.getClassLoader());
      Object integration = c.newInstance();
      Method init = c.getMethod("init", new Class[] { ServletContext.class });
      init.invoke(integration, new Object[] { context });
      return null;
    }
    catch (ClassNotFoundException e)
    {
      return "not in the build (" + e + ")";
    }
    catch (LinkageError e)
    {
      return "not in the build (" + e + ")";
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = (e.getCause() != null) ? e.getCause() : e;
      s_log.debug("init of " + name + " failed", cause);
      return "init failed: " + cause;
    }
    catch (Exception e)
    {
      return "could not be started: " + e;
    }
  }
}
