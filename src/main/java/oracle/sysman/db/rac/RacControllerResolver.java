/*
 * Maps a request page id to a controller class by a naming rule, creates that controller on first
 * use, and forwards the request to it. handleRequest asks getController for a handler.
 * getController first checks a static cache keyed by path, which all resolver instances share. On
 * a miss it builds a class name with constructClassNameFromPath, loads the class reflectively and
 * caches the new instance. Later requests for the same path reuse that one instance.
 */
package oracle.sysman.db.rac;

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

public class RacControllerResolver extends PageHandler 
{
  /**
   * Path-to-controller cache shared by every resolver instance; Hashtable rejects a null key, so a
   * null path throws NullPointerException at the get.
   */
  private static Hashtable controllers = new Hashtable();
  
  /**
   * Drops the first path segment, turns middle segments into package parts, upper-cases the first
   * letter of the last segment and appends "Controller"; for example "/rac/cluster/home" gives
   * oracle.sysman.db.rac.cluster.HomeController. A path with one segment or none yields only the
   * base package.
   */
  private String constructClassNameFromPath(String path) {
    // The tokenizer skips empty segments, so leading or repeated slashes add no tokens; "//a/b"
    // counts two.
    StringTokenizer tokenizer = new StringTokenizer(path,"/",false);
    
    StringBuffer controllerName = new StringBuffer("oracle.sysman.db.rac");
    
    int controllerTokens = tokenizer.countTokens();
    
    for(int i=0; i<controllerTokens; i++) {
      if(i==0)
        tokenizer.nextToken();
      else {
        controllerName.append(".");
        String nextToken = tokenizer.nextToken();
        if(i==(controllerTokens-1)) {
          String first = nextToken.substring(0,1);
          String remainder = "";
          if(nextToken.length()>1) {
            remainder = nextToken.substring(1);
          }
          nextToken = (new StringBuffer()).append(first.toUpperCase()).append(remainder).append("Controller").toString();
        }
        else if("cluster".equals(nextToken)) {
          nextToken = "cluster";
        }
        else if("conf".equals(nextToken)) {
          nextToken = "conf";
        }
        
        controllerName.append(nextToken);
      }  
    }
    
    return controllerName.toString();
  }
  
  private PageHandler getController(String path) throws ServletException {
    PageHandler ctrlr = (PageHandler)controllers.get(path);
    if(ctrlr!=null)
      return ctrlr;
    
    
    String controllerClassName = constructClassNameFromPath(path);
    
    Object objCtrlr = null;
    PageHandler actionCtrlr = null;
    try {
      // The class needs an accessible no-argument constructor; any load or instantiation failure
      // becomes a ServletException without the original cause.
      objCtrlr = Class.forName(controllerClassName).newInstance();
    }
    catch (ClassNotFoundException e) {
      throw new ServletException("Invalid URL: No controller exists for this path.");
    }
    catch (IllegalAccessException iae) {
      throw new ServletException("IllegalAccessException when instantiating controller class.");
    }
    catch (InstantiationException ie) {
      throw new ServletException("InstantiationException when instantiating controller class.");
    }
    
    if(!(objCtrlr instanceof PageHandler)) {
      throw new ServletException(""
                                         + controllerClassName
                                         + " is not an instance of PageHandler");
    }
    else {
      actionCtrlr = (PageHandler)objCtrlr;
    }
    
    controllers.put(path, actionCtrlr);    
    
    return actionCtrlr;
  }
  
  public PageForward handleRequest(String pageId, Map parameterMap, Map pageContext, ServletContext context, HttpServletRequest request, HttpServletResponse response) 
  throws IOException, ServletException 
  {
    PageHandler pageHandler = getController(pageId);    
    return pageHandler.handleRequest(pageId, parameterMap,pageContext,context,request,response);
  }
}
