/*
 * Sends each request path to a controller object chosen from that path. The path is turned into a
 * class name under oracle.sysman.db.net, and the class is instantiated by reflection on first use.
 * The instance is cached in a static table keyed by path and reused for later requests with the
 * same path. handleRequest passes all of its arguments unchanged to that controller. A class that
 * cannot be found or instantiated, or that is not a PageHandler, surfaces as a ServletException
 * naming the class.
 */
package oracle.sysman.db.net;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;

import org.apache.log4j.Category;

public class NetControllerResolver extends PageHandler
{
  private static Hashtable controllers = new Hashtable();
  private static final Category s_log = Category.getInstance("eml.net");
  public NetControllerResolver()
  {
  }

  /**
   * Drops the first segment, appends middle segments as package parts, and capitalizes the last
   * segment with a "Controller" suffix: "/net/login" gives "oracle.sysman.db.net.LoginController".
   * An "em2go" segment is not appended where it appears but switches the suffix, so
   * "/net/x/em2go/y" gives "oracle.sysman.db.net.x.em2go.YControllerEm2go".
   */
  protected String constructClassNameFromPath(String path)
  {

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.NetControllerResolver IN-->path=" +
                  path);
    }
    // "/" is the only delimiter, and empty segments from leading or doubled slashes are skipped,
    // so every token is at least one character long.
    StringTokenizer st = new StringTokenizer(path, "/", false);
    StringBuffer sbToken = new StringBuffer("oracle.sysman.db.net");
    String token = null;
    boolean isEm2go = false;
    int tokenCount = st.countTokens();

    for (int i = 0; i < tokenCount; i++)
    {

      if (i == 0 ) st.nextToken();  /* To ignore unwanted part */
      else
      {
        token = st.nextToken();
        if("em2go".equals(token) ) {
          isEm2go =true;
        } else {
        	sbToken.append(".");
        	// Only the final segment is capitalized and suffixed; if "em2go" is itself last, no
        	// controller suffix is added and the name stays at the package parts built so far.
        	if (i == tokenCount - 1)
        	{
        		// Capitalize the last element and append the controller suffix
        		String lowerCaseChar = token.substring(0, 1);
        		String rest = "";
        		if (token.length() > 1)
        		{
        			rest = token.substring(1);
        			
        		}
        		if(isEm2go){
        			sbToken.append("em2go.");
        			token = lowerCaseChar.toUpperCase() + rest +
        			"ControllerEm2go";
        		}
        		else{
        			token = lowerCaseChar.toUpperCase() + rest +
        			"Controller";
        		}
        	}	
        	sbToken.append(token);
        }
      }
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Returning class=" + sbToken);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.NetControllerResolver IN");
    }
    isEm2go = false;
    return sbToken.toString();
  }

  private PageHandler getController(String path) throws ServletException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.getController IN");
    }
    // The cache key is the raw path string, so differently written paths that map to the same
    // class each get their own instance.
    PageHandler controller = (PageHandler) controllers.get(path);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.getController controller=" +
                  controller);
    }

    if (controller != null)
      return controller;

    // /net/em2go/login =>
    // oracle.sysman.db.net.em2go.LoginControllerEm2go
    String className = constructClassNameFromPath(path);
    
    Object newInstance = null;

    try
    {
      // Class.newInstance needs a public no-argument constructor; its absence shows up as one of
      // the exceptions handled below.
      newInstance = Class.forName(className).newInstance();
    }
    catch (ClassNotFoundException e)
    {
      throw new ServletException("Invalid URL: No controller " + "\"" +
                                 className + "\" exists corresponding to " +
                                 "path \"" + path + "\"");
    }
    catch (IllegalAccessException e)
    {
      throw new ServletException("IllegalAccessException when instantiating " +
                                 className);
    }
    catch (InstantiationException e)
    {
      throw new ServletException(
        "InstantiationException when instantiating " +
        className);
    }

    // The type is checked before the cast, so a class that is not a controller yields a
    // ServletException instead of a ClassCastException.
    if (!(newInstance instanceof PageHandler))
    {
      throw new ServletException("" + className +
                                 " is not an instance of PageHandler");
    }

    controller = (PageHandler) newInstance;

    // One instance per path is shared by every later request for that path.
    controllers.put(path, controller);

    return controller;
  }

  public PageForward handleRequest(String path, Map formValues, Map urlParams,
                                   ServletContext servletContext,
                                   HttpServletRequest request,
                                   HttpServletResponse response) throws
    java.io.IOException, ServletException
  {

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.handleRequest In");
    }
    PageHandler handler = getController(path);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetControllerResolver.handleRequest handler=" + handler);
    }

    return handler.handleRequest(path, formValues, urlParams, servletContext,
                                 request, response);
  }
}
