/*
 * Prepares the session-timeout page. handleEvent works out where the user should go next and loads
 * the NetMsg resource bundle for the request's locale. It then puts the destination URL, a table
 * with the title and message text, and a wrapper around the bundle on the request as attributes,
 * and names "/net/sessionTimeout" as the page file. The bundle class is resolved once through
 * classForName and kept in the static netMsgClass for later requests.
 */
package oracle.sysman.db.net;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class SessionTimeoutController extends PageHandler
{
  private static final Category s_log = Category.getInstance("eml.net");
  /**
   * Filled on first use by the conditional expressions in handleEvent and reused after that.
   */
  static Class netMsgClass;


  protected PageForward handleEvent(PageInfo ip)
    throws ServletException, IOException
  {
    String strDesinationURLString = null;

    if (s_log.isDebugEnabled()) s_log.debug("SessionTimeoutController.handleEvent IN");

    HttpServletRequest lRequest = ip.getServletRequest();
    Hashtable lServletMsgCache = null;

    // Outside enterprise mode the destination is the database home. With a context path of "/em"
    // the attribute becomes "/em/console/database/home", and in enterprise mode it becomes
    // "/em/console/home".
    if (!EMServletUtil.isEnterpriseMode(ip.getServletContext()))
      strDesinationURLString = new StringBuffer()
                                       .append(lRequest.getContextPath())
                                       .append("/console/database/home")
                                       .toString();
    else
      strDesinationURLString = new StringBuffer()
                                       .append(lRequest.getContextPath())
                                       .append("/console/home")
                                       .toString();
    lRequest.setAttribute("destinationURL", strDesinationURLString);

    // Added for the custom session timeout message
    {
      lServletMsgCache = new Hashtable();
      ResourceBundle netMsgRB = NLSUtil.getBundle((netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(),lRequest);
      // getString throws MissingResourceException if either key is absent from the bundle, and
      // then none of the message attributes below is set.
      lServletMsgCache.put("titleText",netMsgRB.getString("NET_SESSION_TIMEOUT_TITLE"));
      lServletMsgCache.put("msgText",netMsgRB.getString("NET_SESSION_TIMEOUT"));
      lRequest.setAttribute("msgTable",lServletMsgCache);

      ResourceBundle lDefaultMsgRB = NLSUtil.getBundle((netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), lRequest);
      // Wraps the same NetMsg bundle so the page can look up keys through the defaultMsgBundle
      // attribute.
      BundleDataObject lMsgBundle = new BundleDataObject(lDefaultMsgRB);
      lRequest.setAttribute("defaultMsgBundle",lMsgBundle);
    }

    ip.setFileName("/net/sessionTimeout");

    if (s_log.isDebugEnabled())
    {
      s_log.debug( "request.getAttribute(destinationURL)=" + lRequest.getAttribute("destinationURL"));
      s_log.debug( "request.getAttribute(DEFAULT_MSG_BUNDLE)=" + lRequest.getAttribute("defaultMsgBundle"));
    }

    // Returns null rather than a PageForward; the page is named only through setFileName above.
    return null;
  }


  public Link [] getNavigatorPath(PageInfo ip) { return null; }
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // A missing class is rethrown as NoClassDefFoundError, which is an Error, so handleEvent
      // needs no extra checked exception in its signature.
      throw new  NoClassDefFoundError (e.getMessage());
    }
 }

}
