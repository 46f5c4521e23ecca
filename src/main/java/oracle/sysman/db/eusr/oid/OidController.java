/*
 * Serves the directory-server monitoring pages by matching the end of the page's file name and
 * either running a user event or preparing that page's data. handleEvent sends events from the
 * home and security events pages to a new OidEventHandler, while prepareData builds a data bean
 * for the page and puts it on the request before the superclass finishes the request. The home
 * page also stores its OidHomeData in the session under "oidHomeData". OidEventHandler reads it
 * back there, so stop and restart events find instance data only after the home page was prepared
 * in the same session.
 */
package oracle.sysman.db.eusr.oid;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class OidController extends PageHandler
                           implements OidConstants, OidMsgID
{
  protected PageForward handleEvent(PageInfo pageInfo)
                            throws IOException, ServletException
  {
    String filename = pageInfo.getFileName();
    s_log.debug("handleEvent: fileName = " + filename);
    // Matching is by suffix, so any path ending in "euser/oid/oidHome" selects the home page
    // whatever prefix precedes it.
    if(filename.endsWith("euser/oid/oidHome"))
    {
      s_log.debug("handleEvent: end with page oidhome");
      OidEventHandler oidEventHandler = new OidEventHandler();
      if(oidEventHandler != null)
        return oidEventHandler.onHomePageEvent(pageInfo);
    }
    else if(filename.endsWith("euser/oid/securityEvents"))
    {
      OidEventHandler oidEventHandler = new OidEventHandler();
      if(oidEventHandler != null)
        return oidEventHandler.onSecurityPageEvent(pageInfo);
    }

    // File names other than the home and security events pages get no event handling and yield
    // null.
    return null;
  }

  /**
   * Each page builder fills request attributes and returns the PageInfo it was given. The home and
   * performance builders return null when the page has no properties map. A file name that matches
   * no suffix passes through unchanged, while a null file name raises IOException before the
   * superclass is reached.
   */
  protected PageForward prepareData(PageInfo pageInfo)
                        throws ServletException, IOException
  {
    PageInfo pageInfo1 = null;
    String filename = pageInfo.getFileName();
    s_log.debug(" prepareData:filename = " + filename);
    if(filename != null )
    {
      if(filename.endsWith("euser/oid/oidHome"))
      {
        pageInfo1 = oidHomePage(pageInfo);
      }
      else if(filename.endsWith("euser/oid/newInstance"))
      {
        pageInfo1 = newInstancePage(pageInfo);
      }
      else if(filename.endsWith("euser/oid/oidConfigSet"))
      {
        pageInfo1 = oidConfigSetPage(pageInfo);
      }
      else if(filename.endsWith("euser/oid/securityEvents"))
      {
        pageInfo1 = oidSecurityEventsPage(pageInfo);
      }
      else if(filename.endsWith("euser/oid/oidPerformance"))
      {
        pageInfo1 = oidPerformancePage(pageInfo);
      }
    }
    else
      throw new IOException("prepareData: filename is null");

    // A null from a builder keeps the original PageInfo, so the superclass is always called with a
    // non-null page.
    if(pageInfo1 != null)
    {
      pageInfo = pageInfo1;
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Reads "target" and "type" from the page properties and loads OidHomeData for them. The bean is
   * exposed both as the request's "defaultBean" and in the session, where later event requests
   * look it up.
   */
  private PageInfo oidHomePage(PageInfo pageInfo)
                   throws ServletException,IOException
  {
    s_log.debug("OidnController::oidHomePage");
    OidHomeData oidHome = new OidHomeData();
    Map map = pageInfo.getProperties();
    if(map == null)
      return null;
    String target = (String)map.get("target");
    String targetType = (String)map.get("type");
    s_log.debug("oidHomePage:target=" + target);
    s_log.debug("oidHomePage:targetType = " + targetType);
    oidHome.setLdapHomeData(pageInfo, target, targetType);
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    setCurrentTime(request, servletContext);
    // getSession(true) creates a session when none exists. OidEventHandler reads the bean with
    // getSession(false) under the same "oidHomeData" key, so the two key strings must stay equal.
    HttpSession session = request.getSession(true);
    session.setAttribute("oidHomeData", oidHome);

    request.setAttribute("defaultBean", oidHome);
    return pageInfo;
  }

  private PageInfo oidConfigSetPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("OidnController::oidConfigSetPage");
    OidConfigSetData oidConfigSetData = new OidConfigSetData();
    oidConfigSetData.setConfigSetData(pageInfo);
    pageInfo.getServletRequest().setAttribute("defaultBean", oidConfigSetData);

    return pageInfo;
  }

  /**
   * Picks the table's time frame by comparing the "timeFrame" parameter with the localized labels
   * from OidMsg. For example, a value equal to the LABEL_BYWEEK text builds a "byWeek" table and
   * echoes that text as "selectedTime". A non-null value matching no label keeps the "Real Time"
   * table but still echoes the raw value. A null value sets selectedTime to the localized
   * real-time label.
   */
  private PageInfo oidSecurityEventsPage(PageInfo pageInfo)
                   throws ServletException, IOException
  {
    s_log.debug("OidnController::oidSecurityEventsPage");
    HttpServletRequest req = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    String timeFrame = req.getParameter("timeFrame");
    OidSecurityEventsTable oidTable = new OidSecurityEventsTable(pageInfo, "Real Time");
    OidMsg oidMsg = new OidMsg();
    if(timeFrame != null)
    {
      if(timeFrame.equals(oidMsg.getString("LABEL_BYDAY")))
        oidTable = new OidSecurityEventsTable(pageInfo, "byDay");
      else if(timeFrame.equals(oidMsg.getString("LABEL_BYWEEK")))
        oidTable = new OidSecurityEventsTable(pageInfo, "byWeek");
      else if(timeFrame.equals(oidMsg.getString("LABEL_BYMONTH")))
        oidTable = new OidSecurityEventsTable(pageInfo, "byMonth");
    }
    else
    {
      timeFrame = oidMsg.getString("LABEL_REALTIME");
    }

    OidTableUI oidTableUI = new OidTableUI(oidTable);
    s_log.debug("oidSecurityEventsPage:oidTableUI= " + oidTableUI);

    if(oidTableUI != null)
      oidTableUI.setIndexOfFirstVisibleRow(-1);

    req.setAttribute("tableDataSource", oidTableUI);
    req.setAttribute("selectedTime", timeFrame);
    setCurrentTime(req, servletContext);

    return pageInfo;
  }

  /**
   * The new-instance page needs no prepared data and returns its PageInfo as is.
   */
  private PageInfo newInstancePage(PageInfo pageInfo)
                    throws ServletException, IOException
  {
    s_log.debug("OidnController::newInstancePage");
    return pageInfo;
  }

  /**
   * Works like the home page builder but stores nothing in the session, so its bean lives only for
   * this request.
   */
  private PageInfo oidPerformancePage(PageInfo pageInfo)
                   throws ServletException, IOException
  {
    s_log.debug("OidnController::oidPerformancePage");
    OidPerformanceData oidPerformance = new OidPerformanceData();
    Map map = pageInfo.getProperties();
    if(map == null)
      return null;
    String target = (String)map.get("target");
    String targetType = (String)map.get("type");
    s_log.debug("oidPerformancePage:target=" + target);
    s_log.debug("oidPerformance:targetType = " + targetType);
    oidPerformance.setPerformanceData(pageInfo, target, targetType);

    HttpServletRequest req = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    req.setAttribute("defaultBean", oidPerformance);
    setCurrentTime(req, servletContext);

    return pageInfo;
  }

  /**
   * Formats the current moment through NLSUtil using both the servlet context and the request, and
   * stores the string as "currentTime". The home, security events and performance builders call
   * it; the config set and new-instance builders do not.
   */
  private void setCurrentTime(HttpServletRequest req, ServletContext servletContext)
  {
    Date currentTime = new Date();
    String currentTimeString = NLSUtil.getFormattedDate(servletContext, req, currentTime);
    s_log.debug("setCurrentTime: currentTime = " + currentTimeString);
    req.setAttribute("currentTime", currentTimeString);
  }

  /**
   * oidControllerClass has no initializer of its own, so the value assigned during this lookup is
   * not reset later in static initialization.
   */
  private static final Category s_log = Category.getInstance(OidController.oidControllerClass == null ? (oidControllerClass = classForName("oracle.sysman.db.eusr.oid.OidController")) : OidController.oidControllerClass);

  // cached class used for the logger lookup
  static Class oidControllerClass;

  // resolves a class by name for the logger lookup
  static  Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      // NoClassDefFoundError is an Error, so if thrown during static initialization it propagates
      // as is rather than being wrapped.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  public OidController()
  {
  }
}
