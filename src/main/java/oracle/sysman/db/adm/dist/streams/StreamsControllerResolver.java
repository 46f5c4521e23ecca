package oracle.sysman.db.adm.dist.streams;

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

public class StreamsControllerResolver extends PageHandler
{
  /**
   * Shared by every resolver instance and keyed by the exact page path, so one handler object
   * serves all later requests for that path.
   */
  private static Hashtable controllers = new Hashtable();
  private static final Category s_log=Category.getInstance("eml.streams");

  /**
   * Forwards the request to the controller for the page path.  It looks up the
   * controller in a Hashtable controllers to see if there was a previous instance
   * of the controller for the pagePath.  If not looks for the class under
   * oracle.sysman.db.adm.dist.  If the class is found an instance of that class
   * is created and the associated handleRequest method is called with the parameters passed in.
   * @throws ServletException Indicates that something went wrong while looking for the right controller
   */
  public PageForward
    handleRequest( String pagePath, Map pageRequest, Map pageAction,
                   ServletContext context, HttpServletRequest request,
                   HttpServletResponse response )  throws IOException, ServletException
  {
    if( s_log.isDebugEnabled() )
      s_log.debug("StreamsControllerResolver.handleRequest : IN ");

    // Throws ServletException when no handler class can be resolved for the path, so nothing is
    // forwarded in that case.
    PageHandler handler = getController(pagePath);

    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsControllerResolver : handler => "+handler);

    return( handler.handleRequest( pagePath, pageRequest, pageAction, context,
      request, response ));
  }




  /**
   * This is a private method of the class that instantiates the right
   * controller instance. It looks up the controller in a Hashtable controllers
   * to see if there was a previous instance of the controller for the
   * pagePath. If not takes the page path and creates the name of the class.
   * If the class is found an instance of that class is created and is
   * returned to the caller of this method.
   *
   * @param	pagePath 	path of the page requested
   * @return	PageHandler	PageHandler instance of the right controller
   * @see	constructClassNameFromPath(java.lang.String)
   */
  private PageHandler getController(String pagePath)
                                throws ServletException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("StreamsControllerResolver.getController IN");

    // A cached handler is reused as is. It is never rebuilt or evicted here.
    PageHandler controller = (PageHandler)controllers.get(pagePath);

    if (s_log.isDebugEnabled())
      s_log.debug("StreamsControllerResolver.getController controller => "+controller);

    if (controller != null)
    {
      return controller;
    }
    else
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Controller in the hash in null.Will create a new instance");

      String className = constructClassNameFromPath(pagePath);

      Object obj = null;

      try
      {
        // Needs a public no-argument constructor. Without one, the attempt fails with
        // IllegalAccessException or InstantiationException, and each is rethrown as a
        // ServletException.
        obj = Class.forName(className).newInstance();
      }
      catch (ClassNotFoundException c)
      {
        throw new ServletException("Invalid URL: No controller \"" + className +
                                                               "\" exists " +
                                          "corresponding to path \"" + pagePath + "\"");
      }
      catch (IllegalAccessException a)
      {
        throw new ServletException("IllegalAccessException when instantiating " + className);
        // this exception is thrown when the definition of the loaded class is not accessible
      }

      catch (InstantiationException i)
      {
        throw new ServletException("InstantiationException when instantiating " + className);
        // this exception is thrown when the loaded class cannot be instantiated
      }

      // The class is loaded and instantiated before this check, so a class that is not a handler
      // is created and then rejected. Nothing is cached for it.
      if (!(obj instanceof PageHandler))
      {
        throw new ServletException("" + className + " is not an instance of PageHandler");
      }

      controller = (PageHandler)obj;
      // Only caches a handler that passed every check, so a failed path is looked up and loaded
      // again on the next request.
      controllers.put(pagePath, controller);

      return controller;
    }
  }

  /**
   * This is a protected method that takes the page Path and constructs
   * the name of the class.
   *
   * @param	pagePath 	path of the page requested
   * @return	String		name of the class constructed depending on
   *                                      the path provided
   */
  protected String constructClassNameFromPath(String pagePath)
  {
    if (s_log.isDebugEnabled())
      s_log.debug( "StreamsControllerResolver.constructClassNameFromPath IN-->path="+pagePath);

    // Matches on the suffix only, not on a whole segment, so any path ending in these letters maps
    // to the fixed controller before any tokenizing.
    if (pagePath.endsWith("streams"))
      return "oracle.sysman.db.adm.dist.streams.StreamsController";
    if (pagePath.endsWith("tts"))
      return "oracle.sysman.db.adm.dist.streams.TTSController";

    // Empty segments are dropped, so leading or doubled slashes don't shift the skip count.
    StringTokenizer st = new StringTokenizer(pagePath, "/", false);
    StringBuffer buf = new StringBuffer("oracle.sysman.db.adm.dist");
    boolean isEm2go = false;

    int totalTokens = st.countTokens();

    // the first two path segments are skipped; the last one names the controller class
    for (int i = 0; i < totalTokens; i++)
    {
      // Example: "/database/dist/foo/bar" skips "database" and "dist" and gives
      // oracle.sysman.db.adm.dist.foo.BarController.
      if (i != 0 && i != 1)
      {
        String temp = st.nextToken();

        // The em2go segment adds no package dot itself. For "/database/dist/em2go/foo/bar" the
        // result is oracle.sysman.db.adm.dist.foo.em2go.BarControllerEm2go.
        if ("em2go".equals(temp))
        {
          isEm2go = true;
          continue;
        }
        else
          buf.append(".");

        if (i == totalTokens - 1)
        {
          // Safe on the last token because the tokenizer never returns an empty segment. Only the
          // first letter is capitalised.
          String firstLetter = temp.substring(0, 1);
          String remainingLetters = "";
          if (temp.length() > 1)
            remainingLetters = temp.substring(1);

          if (isEm2go == true)
          {
            buf.append("em2go.");
            temp = firstLetter.toUpperCase() + remainingLetters + "ControllerEm2go";
          }
          else
            temp = firstLetter.toUpperCase() + remainingLetters + "Controller";
        }
        buf.append(temp);
      }
      else
        st.nextToken();
    }

    if (s_log.isDebugEnabled())
      s_log.debug("Returning class => "+buf);

    if (s_log.isDebugEnabled())
      s_log.debug("StreamsControllerResolver.constructClassNameFromPath OUT");

    // The flag is local to this call, so each path is built on its own; it is cleared before
    // returning.
    isEm2go = false;
    return buf.toString();
  }
}
