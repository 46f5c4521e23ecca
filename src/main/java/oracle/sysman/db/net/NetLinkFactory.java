package oracle.sysman.db.net;

import java.lang.reflect.Method;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.NetMsgID;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * NetLinkFactory - the navigation (bread crumb) links of the network
 * administration pages: the target and host the pages were opened for,
 * the net services administration page, the listeners and the parts of
 * one listener. Each add method appends one link to the given vector;
 * the text of a link to an object being edited is the header of the
 * object kept in the session.
 */
public class NetLinkFactory extends BaseLinkFactory
{
  private static final Category s_log = Category.getInstance("eml.net");

  public NetLinkFactory()
  {
    setName("net");
  }

  /**
   * The path of the network administration pages: target, host and the
   * net services administration page.
   */
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    // The calls run in crumb order, target then host then net services administration; the target
    // and host steps add nothing when their values are missing.
    Vector v = new Vector();
    addTargetLinks(context, request, v);
    addHostLink(context, request, v);
    addNetAdminLink(context, request, v);
    Link[] links = new Link[v.size()];
    v.copyInto(links);
    return links;
  }

  // ---------------------------------------------------------------------
  // helpers
  // ---------------------------------------------------------------------

  /** Header text of a session object (its getHeader()), or null. */
  protected static String getHeader(Object obj)
  {
    if (obj == null)
      return null;
    try
    {
      // Found by reflection, so any session object with a public no-argument getHeader works
      // without sharing a type.
      Method m = obj.getClass().getMethod("getHeader", new Class[0]);
      Object text = m.invoke(obj, new Object[0]);
      return (text == null) ? null : text.toString();
    }
    catch (Exception e)
    {
      // An object without getHeader, or whose getHeader throws, shows its toString; a getHeader
      // that returns null gives null text.
      return obj.toString();
    }
  }

  private static String _msg(HttpServletRequest request, String key, String dflt)
  {
    try
    {
      // The bundle is looked up per call in the request's locale; a missing bundle or key yields
      // the given English default instead of failing the page.
      ResourceBundle rb = ResourceBundle.getBundle(NetMsg.class.getName(), request.getLocale());
      return rb.getString(key);
    }
    catch (Exception e)
    {
      return dflt;
    }
  }

  /** Appends target and type of the request to a page URL. */
  private static String _withTarget(HttpServletRequest request, String url)
  {
    StringBuffer sb = new StringBuffer(url);
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    if (target != null)
    {
      // Uses '?' if the URL has no query yet, otherwise '&'.
      sb.append((url.indexOf('?') < 0) ? '?' : '&');
      sb.append("target=").append(URLUtil.encode(target));
    }
    if (type != null)
    {
      // Checks the buffer, not url, because the target step may just have added '?'. For example,
      // "/em/net/admin" with target db1 and type oracle_database becomes
      // "/em/net/admin?target=db1&type=oracle_database".
      sb.append((sb.toString().indexOf('?') < 0) ? '?' : '&');
      sb.append("type=").append(URLUtil.encode(type));
    }
    return sb.toString();
  }

  private static void _add(Vector links, String name, String text, String destination)
  {
    Link link = new Link();
    // Falls back to the text when no name is given; both may be null.
    link.setName((name != null) ? name : text);
    link.setText(text);
    link.setDestination(destination);
    links.addElement(link);
    if (s_log.isDebugEnabled())
      s_log.debug("net link dest=[" + destination + "] name=" + text);
  }

  private static void _addSessionObjectLink(PageInfo pageInfo, Vector links, String attr,
                                            String path, String event)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // A missing session attribute gives null text, because getHeader returns null for null.
    String text = getHeader(session.getAttribute(attr));
    String dest = ServletUtil.getServletContextPath(request, path);
    // These links carry only the event; target and type are not appended.
    if (event != null)
      dest = dest + "?event=" + event;
    _add(links, path, text, dest);
  }

  // ---------------------------------------------------------------------
  // links
  // ---------------------------------------------------------------------

  /** The home page of the target (database, listener or host) the pages work for. */
  public static void addTargetLinks(PageInfo pageInfo, Vector links)
  {
    addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), links);
  }

  public static void addTargetLinks(ServletContext context, HttpServletRequest request,
                                    Vector links)
  {
    String target = request.getParameter("target");
    // Falls back to the session target when the request has none; with neither, no target link is
    // added.
    if (target == null)
      target = (String)request.getSession().getAttribute("target");
    if (target == null)
      return;

    String type = request.getParameter("type");
    // Only the listener type leads to the listener home; any other or missing type leads to the
    // database home.
    String path = "oracle_listener".equals(type) ? "net/lsnr/home" : "database/home";
    String dest = ServletUtil.getServletContextPath(request, path);
    // A target taken from the session is added here because _withTarget copies only request
    // parameters; with a request target, _withTarget adds it instead, so it is never added twice.
    if (request.getParameter("target") == null)
      dest = dest + ((dest.indexOf('?') < 0) ? '?' : '&') + "target=" + URLUtil.encode(target);
    _add(links, path, target, _withTarget(request, dest));
  }

  /** The host the network configuration belongs to. */
  public static void addHostLink(PageInfo pageInfo, Vector links)
  {
    addHostLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), links);
  }

  public static void addHostLink(ServletContext context, HttpServletRequest request,
                                 Vector links)
  {
    Object host = request.getSession().getAttribute("host");
    if (host == null)
      return;
    // The host header is both the link text and the target parameter of the host home, and the
    // type is fixed to host.
    String hostName = getHeader(host);
    _add(links, "host", hostName,
         ServletUtil.getServletContextPath(request, "host/home") + "?target="
         + URLUtil.encode(hostName) + "&type=host");
  }

  /** URL of the net services administration page of the current target. */
  public static String getNetAdminLink(HttpServletRequest request)
  {
    return _withTarget(request,
                       ServletUtil.getServletContextPath(request, ControllerNames.ADMIN_PATH));
  }

  public static void addNetAdminLink(PageInfo pageInfo, Vector links)
  {
    addNetAdminLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), links);
  }

  public static void addNetAdminLink(ServletContext context, HttpServletRequest request,
                                     Vector links)
  {
    // The link name is ADMIN_PATH, the same path getNetAdminLink points to.
    _add(links, ControllerNames.ADMIN_PATH,
         _msg(request, NetMsgID.NET_SERVICE_ADMIN_HDR, "Net Services Administration"),
         getNetAdminLink(request));
  }

  /** The page that changes the configuration file location. */
  public static void addChangeConfigLocLink(PageInfo pageInfo, Vector links)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Goes to the admin page with an event; target and type are not appended.
    _add(links, "net/changeConfigLoc",
         _msg(request, NetMsgID.CHANGE_CONFIG_LOC_TITLE, "File Location"),
         ServletUtil.getServletContextPath(request, ControllerNames.ADMIN_PATH)
         + "?event=changeConfigLoc");
  }

  /** The list of listeners of the configuration. */
  public static void addListenersAdminLink(PageInfo pageInfo, Vector links)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    _add(links, ControllerNames.LISTENER_PATH,
         _msg(request, NetMsgID.LISTENER, "Listeners"),
         ServletUtil.getServletContextPath(request, ControllerNames.LISTENER_PATH)
         + "?event=list");
  }

  /** The listener target being administered (from its target home page). */
  public static void addListenerTargetLink(PageInfo pageInfo, Vector links)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object id = request.getSession().getAttribute("id");
    // Without an "id" session attribute, the link text is null.
    String name = (id == null) ? null : getHeader(id);
    _add(links, "net/lsnr/home", name,
         _withTarget(request, ServletUtil.getServletContextPath(request, "net/lsnr/home")));
  }

  /** The listener being edited. */
  public static void addListenerLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "listener", ControllerNames.LISTENER_PATH, "edit");
  }

  /** The listener address being edited. */
  public static void addListenerAddrLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "address", ControllerNames.LISTENER_PATH,
                          "editAddress");
  }

  /** The database service of the listener being edited. */
  public static void addListenerDBServiceLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "dbService", ControllerNames.LISTENER_PATH,
                          "editDBService");
  }

  /** The other (non database) service of the listener being edited. */
  public static void addListenerOtherServiceLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "otherService", ControllerNames.LISTENER_PATH,
                          "editOtherService");
  }

  /** The page that asks how to apply the changes. */
  public static void addSaveOptionLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "applyOptionObject", ControllerNames.LISTENER_PATH,
                          null);
  }

  /** The page of a listener action (start, stop, reload). */
  public static void addActionLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "listenerActionObject",
                          ControllerNames.LISTENER_PATH, null);
  }

  /** The result page of a listener action. */
  public static void addActionResultLink(PageInfo pageInfo, Vector links)
  {
    _addSessionObjectLink(pageInfo, links, "actionResult", ControllerNames.LISTENER_PATH, null);
  }
}
