package oracle.sysman.db.util;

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

/**
 * Loads a Controller class for a page and direct the HTTP request to it
*/
public class UtilControllerResolver extends PageHandler
{
  /**
   * The Hashtable is shared by all instances, and each path is resolved to one controller that
   * then serves every request.
   */
  private static Hashtable controllers = new Hashtable();

  /**
   * Given a path, returns the name of the class implementing the handler
   * for this page.
   * @param path Path of the page that requires the constructing of
   * the class name. This path comes from the URL you type in the web browser.
   * @return Name of the class constructed with the given path.
   */
  private String constructClassNameFromPath(String path)
  {
    // The first path segment is dropped and the rest become subpackages of oracle.sysman.db.util;
    // for example "/x/admin/user" gives oracle.sysman.db.util.admin.UserController.
    StringTokenizer tokenizer = new StringTokenizer(path, "/", false);
    StringBuffer className = new StringBuffer("oracle.sysman.db.util");
    int numPieces = tokenizer.countTokens();
    for (int i = 0; i < numPieces; i++)
    {
      if (i==0)
        tokenizer.nextToken();
      else
      {
        className.append(".");
        String piece = tokenizer.nextToken();
        // Only the last segment is capitalised and suffixed; an empty path yields the bare package
        // name, which fails to load.
        if (i == numPieces-1)
        {
          // construct the controller class name for the last piece
          String firstLetter = piece.substring(0, 1);
          String restOfLetter = "";
          if (piece.length() > 1) restOfLetter = piece.substring(1);
          piece = firstLetter.toUpperCase() + restOfLetter + "Controller";
        }
        className.append(piece);
      }
    }

    return className.toString();
  }


  /**
   * Controller class is a singleton and is held in the static table.
   * If one exists for the given path we return a reference to it otherwise,
   * we create an instance and put it in the table.
   * @param path Path that is represented by the Controller class instance
   * @return A reference to a Controller class instance
   * @exception ServletException when one could not be found or some other
   * error occurred.
   */
  private PageHandler getController(String path) throws ServletException
  {
    // The check and the put are not atomic, so two concurrent first requests may create two
    // instances; the last one stored wins.
    PageHandler controllerInstance = (PageHandler)controllers.get(path);
    if (controllerInstance != null)
      return controllerInstance;
    else
    {
      // construct the class name from the path
      String controllerClassName = constructClassNameFromPath(path);

      // get a controller instance
      Object obj = null;
      try
      {
        obj = Class.forName(controllerClassName).newInstance();
      }
      catch(ClassNotFoundException cnfe)
      {
        throw new ServletException("Invalid URL: "
          + "No controller exists for this path");
      }
      catch(IllegalAccessException iae)
      {
        throw new ServletException("IllegalAccessException when instantiating "
          + "controller class");
      }
      catch(InstantiationException ie)
      {
        throw new ServletException("InstantiationException when instantiating "
          + "controller class");
      }

      // A loaded class that is not a PageHandler is rejected and not cached, so each such request
      // tries again.
      if (!(obj instanceof PageHandler))
        throw new ServletException(controllerClassName + " is not an instance "
          + "of PageHandler");
      controllerInstance = (PageHandler) obj;
      controllers.put(path, controllerInstance);
      return controllerInstance;
    }

  }

  /**
   * Given a path, an HttpServletRequest, and an HttpServletResponse object,
   * find the correct Controller class instance and direct the request to
   * it.
   * @param path Path of the URL. The URL is what you type in the web browser.
   * @param getParameters All the GET parameters in a Map object.
   * Get parameters are in value/pair format:
   * ?key1=value1&key2=value2
   * @param postParameters All the POST parameters in a Map object.
   * @param servletContext Servlet context.
   * @param request HTTP request.
   * @param response HTTP response.
   * @exception ServletException when the class could not be found or
   * some other error occurred.
   * @exception IOException I/O exception.
   * @return A PageForward to go next: either another subpath or a JSP page.
   */
  public PageForward handleRequest(String path, Map getParameters, Map postParameters,
        ServletContext servletContext, HttpServletRequest request,
          HttpServletResponse response)
          throws IOException, ServletException
  {
    // Resolution failures surface as ServletException before any delegation.
    PageHandler controller = getController(path);
    return controller.handleRequest(path, getParameters, postParameters,
      servletContext, request, response) ;
  }

}
