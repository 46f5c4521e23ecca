/*
 * Serves the wait-event histogram page, building one histogram bean for each wait event named by
 * the request's waitEvent parameter. setBeanProperties copies that parameter into the bean, and
 * setRequestAttributes then publishes the bean, the message bundle, the refresh choice and the
 * self-referencing URLs for the page. onEvent sends the reload and changeRefreshChoice events back
 * through onDoLoad. getNavigatorPath builds the breadcrumb from the bean's wait class and header.
 * Two static Class fields are loaded on first use and shared by every instance.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitEventHistogram;
import oracle.sysman.emo.perf.metric.rt.WaitsList;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/*
  Controller class for the WaitHistogram page.
*/
public class WaitHistogramController extends BaseController
{
  /**
   * Each catch block in this class logs to this category only when ERROR is enabled, and then
   * carries on with whatever values it already has.
   */
  private static Category s_log = Category.getInstance("em.db.perf.waits");

  public String getDefaultPage(PageInfo pinfo)
  {
    return "/database/instance/waitevent/waitHistogram";
  }

  /**
   * Starts null and is filled by the first getBeanClass call; later calls reuse it.
   */
  static Class waitEventHistogramClass;

  public Class getBeanClass(PageInfo pinfo)
  {
    if (waitEventHistogramClass == null)
 {
waitEventHistogramClass=loadClass("oracle.sysman.emo.perf.bean.wait.WaitEventHistogram");
}
    return waitEventHistogramClass;
  }

  public String getDefaultBeanName(PageInfo pinfo)
  {
    // Reading the parameter inside try means any failure is logged and treated as an absent
    // parameter, so a bean name is still produced.
    String waitEvent = null;
    try
    {
      waitEvent = pinfo.getServletRequest().getParameter("waitEvent");
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error("WaitHistogramController.getDefaultBeanName throws: ", e);
      }
    }
    if (waitEvent == null)
    {
      waitEvent = "";
    }
    // Each wait event gets a distinct bean name, for example "waitHistogramBean.log file sync"; a
    // missing parameter gives "waitHistogramBean.".
    return "waitHistogramBean." + waitEvent;
  }

  protected void setRequestAttributes(PageInfo pinfo)
  {
    super.setRequestAttributes(pinfo);

    HttpServletRequest request = pinfo.getServletRequest();
    WaitEventHistogram histoBean = (WaitEventHistogram)getBean(pinfo);
    String target = histoBean.getTargetName();
    String type = histoBean.getTargetType();
    String waitevent = histoBean.getWaitEvent();

    // Stays null if anything before it in the try block throws; encodeParam then returns null and
    // the refresh URL ends in "&refreshChoice=null".
    String refreshChoice = null;

    try 
    {
      if (dbMsgClass == null)
      {
        dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
      }

      request.setAttribute("DBMsgBundle", 
         new BundleDataObject(NLSUtil.getBundle(dbMsgClass.getName(),
                                                        request)));

      // Both stores the choice as a request attribute and may change the bean's manual-refresh
      // flag, so it runs before the bean itself is published.
      refreshChoice = _setRefreshChoice(request, histoBean);

      request.setAttribute("waitHistogramBean", histoBean);
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error("WaitHistogramController.setRequestAttributes throws: ",
                    e);
      }
    }

     // Target, type and wait event come from the bean, so the reloaded page shows the same
     // histogram; onEvent sends changeRefreshChoice to onChangeRefreshChoice.
     request.setAttribute("onChangeRefreshChoiceDest", request.getContextPath()
                            + "/console/database/instance/waitHistogram" + 
                            getTargetInfoLink(target, type, waitevent, "changeRefreshChoice"));

     // Carries the current choice back as the refreshChoice parameter, which _setRefreshChoice
     // reads on the next request.
     request.setAttribute("refreshDest", request.getContextPath()
                            + "/console/database/instance/waitHistogram" + 
                            getTargetInfoLink(target, type, waitevent, "doLoad") +
                            "&refreshChoice=" + encodeParam(refreshChoice));

    Help.setHelpTopic(request, "oemdba_consens_wait_histogram_page");
  }

  protected String onEvent(String event, PageInfo pinfo) throws ServletException, IOException
  {
    HttpServletRequest request = pinfo.getServletRequest();

    // Events other than reload and changeRefreshChoice return null.
    if (event.equals("reload"))
    {
      return onReload(pinfo);
    }
    else if (event.equals("changeRefreshChoice"))
    {
      return onChangeRefreshChoice(pinfo);
    }
    else
    {
      return null;
    }
  }

  public Link[] getNavigatorPath(PageInfo pinfo)
  {
    HttpServletRequest req = pinfo.getServletRequest();
    // Creates the session if it does not exist, so the target and type attributes can be read from
    // it.
    HttpSession session = req.getSession(true);
    WaitEventHistogram histBean = 
      (WaitEventHistogram)getBean(pinfo);
    String waitClass = WaitsList.getWaitClass(histBean.getWaitEvent(), 
                                              getEMConnection(pinfo));
    String waitDetailsURL = LinkingUtil.getWaitDetailsURL(
                                       req.getContextPath(),
                                       (String)session.getAttribute(
                                         "target"),
                                       (String)session.getAttribute(
                                         "type"),
                                       waitClass);
    Link waitClassLink = new Link();
    ResourceBundle rb = null;
    if (dbMsgClass == null)
    {
      dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
    }
    rb = java.util.ResourceBundle.getBundle(dbMsgClass.getName(), 
                                            req.getLocale());
    waitClassLink.setName(rb.getString("WAITING_SESS_SHORT"));
    waitClassLink.setDestination(waitDetailsURL);
    String[] params = new String[1];
    params[0] = waitClass;
    // The wait class is substituted as argument {0} of the localized ACTIVE_SESSIONS_WAITING
    // pattern.
    String message =
      MessageFormat.format(rb.getString("ACTIVE_SESSIONS_WAITING"),
                           params);
    waitClassLink.setText(message);

    Link linkHistogram = new Link();
    linkHistogram.setName(histBean.getHeader());
    linkHistogram.setDestination(waitDetailsURL);
    linkHistogram.setText(histBean.getHeader());
    Vector linkVector = new Vector();
    DBMonitoringLinkFactory.addTargetLinks(pinfo, linkVector, 2);
    // For the Idle class the path goes straight from the target links to the histogram link.
    if (!"Idle".equals(waitClass))
    {
      linkVector.addElement(waitClassLink);
    }
    linkVector.addElement(linkHistogram);
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  private String onReload(PageInfo pinfo)
  {
    return onDoLoad(pinfo);
  }

  private String onChangeRefreshChoice(PageInfo pinfo)
  {
    _setRefreshChoice(pinfo.getServletRequest(),
 (WaitEventHistogram)getBean(pinfo));
    return onDoLoad(pinfo);
  }

  /**
   * A refreshChoice request parameter takes precedence and sets the bean: only "RT_MAN" turns
   * manual refresh on, and any other value turns it off. Without the parameter the choice comes
   * from the bean: "RT_MAN" when manual, otherwise "RT_15".
   */
  private String _setRefreshChoice(HttpServletRequest request, WaitEventHistogram histoBean)
  {
    String refreshChoice = request.getParameter("refreshChoice");
    if (refreshChoice == null)
    {
      refreshChoice =
        histoBean.getManualRefresh() ? "RT_MAN"
                                     : "RT_15";
      request.setAttribute("refreshChoice", refreshChoice);
    }
    else
    {
      request.setAttribute("refreshChoice", refreshChoice);
      histoBean.setManualRefresh(
        refreshChoice.equals("RT_MAN"));
    }
    return refreshChoice;
  }

  protected void setBeanProperties(PageInfo pinfo, 
                                   DBMonitoringObject mainBean)
  {
    super.setBeanProperties(pinfo, mainBean);
    HttpServletRequest request = pinfo.getServletRequest();
    try
    {
      WaitEventHistogram histBean = (WaitEventHistogram)mainBean;
      // A missing parameter passes null to the bean; a mainBean of another type fails the cast and
      // is only logged.
      histBean.setWaitEvent(request.getParameter("waitEvent"));
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error("WaitHistogramController.setBeanProperties throws: ",
                    e);
      }
    }
  }

  private String getTargetInfoLink(String targetName, String targetType, 
                                   String waitEvent, String event)
  {
    // Each value is URL-encoded, for example target "db 1" becomes "target=db+1"; null values
    // appear as "null".
    return "?event=" + encodeParam(event) + "&target=" +
           encodeParam(targetName) + "&type=" + 
           encodeParam(targetType) + "&waitEvent=" + encodeParam(waitEvent);
  }

  private static String encodeParam(String value)
  {
    if (value == null)
    {
      return null;
    }
    try
    {
      // UTF-8 is a charset every Java platform must support.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  protected String getPageHeader(PageInfo pinfo)
  {
    return(((WaitEventHistogram)getBean(pinfo)).getHeader());
  }

  /**
   * Loaded lazily by setRequestAttributes or getNavigatorPath, whichever runs first.
   */
  static Class dbMsgClass;

  static Class loadClass(String name)
  {
    try
    { 
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    { 
      // Rethrown as an Error, so the catch (Exception) blocks in this class do not intercept it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
