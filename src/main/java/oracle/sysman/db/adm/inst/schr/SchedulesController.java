/*
 * Serves a scheduler schedules list page. handleEvent reads the "event" request parameter and
 * either redirects to the create, edit, view or create-like pages, or acts on a cached
 * SchedulesBean (refresh, sort, navigation, delete) and then picks the page file and help topic.
 * Row actions read the chosen row index from "schedules:selected" and ask the bean for that row's
 * schema and schedule names. prepareData fills the request with the refresh URL and time, bundles,
 * the jobs link and related links. The bean class and message bundle classes are looked up by name
 * on first use and kept in static fields.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.SchedulesBean;
import oracle.sysman.util.gui.TimeUtil;

public class SchedulesController extends DBController
{

  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";

  /**
   * Ignores pageinfo and returns the key unchanged, so cached objects are stored under the raw key
   * alone.
   */
  public String getCachedKey(PageInfo pageinfo, String key)
  {
    return key;
  }

  protected Object getBean(PageInfo pageinfo)
  {
    // The bean is cached under the SchedulesBean class name. A cached bean is checked against the
    // current connection and re-initialised, and a missing one is built and stored. Several calls
    // in one request (for example getDeleteMsg and then the delete branch) each repeat the check
    // and init.
    String cacheKey = this.getSchedulesBeanClass().getName();

    SchedulesBean bean = (SchedulesBean) getCachedObject(pageinfo, cacheKey);

    if (bean == null)
    {
      bean = new SchedulesBean(pageinfo, getEMConnection(pageinfo));
      setCachedObject(pageinfo, cacheKey, bean);
    }
    else
    {
      bean.checkConnection(getEMConnection(pageinfo), pageinfo);
      bean.init(pageinfo);
    }

    return bean;
  }

  protected void removeBean(PageInfo pageinfo)
  {
    String cacheKey = this.getSchedulesBeanClass().getName();

    SchedulesBean bean = (SchedulesBean) getCachedObject(pageinfo, cacheKey);

    // Removal happens only when a bean is cached, so the next getBean call builds a fresh bean;
    // refresh and create_ok depend on this to reload the list.
    if (bean != null)
    {
      removeCachedObject(pageinfo, cacheKey);
    }
  }

  private String getJobsURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StringBuffer buffer = new StringBuffer();

    // Builds context path + servlet path + "/database/instance/schr/jobs", for example "/em" and
    // "/console" give "/em/console/database/instance/schr/jobs", and then carries over the target
    // and type request parameters.
    buffer.append(request.getContextPath());
    buffer.append(request.getServletPath());
    buffer.append("/");
    buffer.append("database/instance/schr/jobs");

    String url = buffer.toString();

    url = ParamUtil.appendParams(url, "target,type", request);

    return url;
  }

  private String getCreateURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StringBuffer buffer = new StringBuffer();

    buffer.append(request.getContextPath());
    buffer.append(request.getServletPath());
    buffer.append("/");
    buffer.append("database/instance/schr/schedule");
    // The query already holds event=do_create, so the target and type parameters are appended
    // after it.
    buffer.append("?");
    buffer.append("event");
    buffer.append("=");
    buffer.append("do_create");

    String url = buffer.toString();

    url = ParamUtil.appendParams(url, "target,type", request);

    return url;
  }

  // Get the selected index of the table row.
  private int getSelectedIndex(PageInfo pageinfo)
  {
    // The index defaults to 0. A missing or non-numeric parameter makes parseInt throw, and the
    // empty catch keeps 0, so row actions then act on the first row.
    int index = 0;
    HttpServletRequest request = pageinfo.getServletRequest();
    String selected = request.getParameter("schedules:selected");

    try
    {
      index = Integer.parseInt(selected);
    }
    catch (Exception e)
    {
    }

    return index;
  }

  // Get the default URL for this page.
  private String getDefaultURL(PageInfo pageinfo)
  {
    String pageName = getPageName(pageinfo);

    HashMap params = new HashMap(1);
    params.put("pageName", pageName);

    String url;

    // Relative link back to the list page, carrying pageName plus target and type. The delete
    // branch uses it as the back URL of the confirmation page.
    url = "schedules";
    url = URLUtil.getURL(url, params, null, true);
    url = ParamUtil.appendParams(url, "target,type", pageinfo.getServletRequest());

    return url;

  }

  private String getDeleteURL(PageInfo pageinfo)
  {
    String pageName = getPageName(pageinfo);

    // Retrieve selected index to identify user's choosen schc.
    int index = getSelectedIndex(pageinfo);

    SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
    String schemaName = bean.getSchemaName(pageName, index);
    String scheduleName = bean.getScheduleName(pageName, index);

    String url;
    HashMap params = new HashMap(4);
    params.put("event", "doDelete");
    params.put("pageName", pageName);
    params.put("sname", schemaName);
    params.put("oname", scheduleName);

    url = "schedules";
    url = URLUtil.getURL(url, params, null, true);
    url = ParamUtil.appendParams(url, "target,type", pageinfo.getServletRequest());

    return url;
  }

  private String getDeleteMsg(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    ResourceBundle dbObjectBundle = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), request);
    ResourceBundle schedulesBundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), request);

    // Retrieve selected index to identify user's choosen schc.
    String pageName = getPageName(pageinfo);
    int index = getSelectedIndex(pageinfo);

    SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
    String schemaName = bean.getSchemaName(pageName, index);
    String scheduleName = bean.getScheduleName(pageName, index);

    String message;
    message = schedulesBundle.getString("SCHEDULE");
    // SURE_DELETE is formatted with the localized "SCHEDULE" label as argument 0 and
    // "schema.schedule" as argument 1; schema HR and schedule NIGHTLY give "HR.NIGHTLY".
    message = (new MessageFormat(dbObjectBundle.getString("SURE_DELETE"))).format(new Object[]
        { message, schemaName + "." + scheduleName });

    return message;
  }

  private String getPageName(PageInfo pageinfo)
  {
    // The page name is fixed. It feeds the help topic, the page file path, the bean lookups and
    // the URLs.
    String pageName = "schedules";

    return pageName;
  }

  protected PageForward handleEvent(PageInfo pageinfo) throws ServletException, IOException
  {
    String event;
    HttpServletRequest request = pageinfo.getServletRequest();
    // A user who is not logged in is redirected before any event is read.
    PageForward redirect = redirectIfNotLoggedIn(pageinfo);
    if (redirect != null)
      return (redirect);

    String url = null;
    String pageName = getPageName(pageinfo);

    boolean showPage = true;
    boolean setPageNameAttribute = true;
    event = request.getParameter("event");
    if (event == null)
      event = "";

    if ("refresh".equals(event))
    {
      // Dropping the bean makes the next getBean call reload the schedules.
      removeBean(pageinfo);
    }
    else if ("create".equals(event))
    {
      // Create, edit, view and create_like return a redirect at once and skip the page setup at
      // the end.
      return new PageForward(getCreateURL(pageinfo), true);
    }
    else if ("edit".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
      url = bean.getEditURL(pageinfo, getSelectedIndex(pageinfo));

      return new PageForward(url, true);
    }
    else if ("view".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
      url = bean.getViewURL(pageinfo, getSelectedIndex(pageinfo));
      return new PageForward(url, true);
    }
    else if ("create_ok".equals(event))
    {
      String schemaName = request.getParameter("sname");
      String scheduleName = request.getParameter("oname");

      // Missing names become "", so the confirmation still formats; with both missing the second
      // argument is just ".".
      if (schemaName == null)
        schemaName = "";
      if (scheduleName == null)
        scheduleName = "";

      ResourceBundle schedulesBundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), request);
      ResourceBundle dbObjectBundle = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), request);

      String message = dbObjectBundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS");
      message = (new MessageFormat(message)).format(new Object[]
          { schedulesBundle.getString("SCHEDULE"), schemaName + "." + scheduleName });
      Hashtable info = new Hashtable();
      info.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
      info.put("mainText", message);
      request.setAttribute("info", info);

      // The confirmation goes in the "info" attribute, and the bean is dropped so the new schedule
      // appears on reload.
      removeBean(pageinfo);
    }
    else if ("goto".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) this.getBean(pageinfo);
      bean.handleNavigation(pageinfo);

    }
    else if ("delete".equals(event))
    {
      // This branch does not delete. It fills the drop confirmation page, whose forceEvent
      // "doDelete" is what later removes the schedule.
      String message = getDeleteMsg(pageinfo);

      if (message != null)
      {
        ResourceBundle dbObjectBundle = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), request);

        Hashtable msgTable = new Hashtable();
        msgTable.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
        msgTable.put("msgText", message);

        request.setAttribute("msgTable", msgTable);
        request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
            this.getDBObjectMsgClass().getName(), request)));
        String backURL = getDefaultURL(pageinfo);
        request.setAttribute("backURL", backURL);

        // Retrieve selected index to identify user's choosen schc.
        int index = getSelectedIndex(pageinfo);
        SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
        request.setAttribute("oname", bean.getScheduleName(pageName, index));
        request.setAttribute("sname", bean.getSchemaName(pageName, index));
        request.setAttribute("forceEvent", "doDelete");
        // pageName is set here as "schedules" and setPageNameAttribute is cleared, so the common
        // code below does not overwrite it with "dropForce".
        request.setAttribute("pageName", pageName);
        setPageNameAttribute = false;

        // Switching the page name gives the file "database/instance/scheduler/dropForce" and the
        // help topic "oemdba_consens_dropforce_page".
        pageName = "dropForce";
      }
    }
    else if ("doDelete".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
      // Names come from the confirmed request parameters, not from the selected index, because the
      // confirmation page sends them back as sname and oname.
      String schemaName = request.getParameter("sname");
      String scheduleName = request.getParameter("oname");

      bean.deleteSchedule(pageinfo, schemaName, scheduleName);
    }
    else if ("create_like".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
      url = bean.getCreateLikeURL(pageinfo, getSelectedIndex(pageinfo));

      return new PageForward(url, true);
    }
    else if ("sort".equals(event))
    {
      SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
      bean.handleSort(pageinfo);
    }
    if (showPage)
    {
      // The help topic is prefix + lowercased page name + suffix, for example
      // "oemdba_consens_schedules_page". The file path uses the page name unchanged.
      Help.setHelpTopic(request, new StringBuffer().append(HELP_PREFIX).append(pageName.toLowerCase()).append(
          HELP_SUFFIX).toString());
      pageinfo.setFileName(new StringBuffer().append("database/instance/scheduler/").append(pageName).toString());
      if (setPageNameAttribute)
      {
        request.setAttribute("pageName", pageName);
      }
      // Returning null shows the chosen page instead of forwarding elsewhere.
      return null;
    }
    return (null);

  }

  protected PageForward prepareData(PageInfo pageinfo) throws ServletException, IOException
  {
    // The parent runs first, then this request's attributes are added on top.
    super.prepareData(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    setLoggedInUserNameInRequest(pageinfo);

    // Set up the refresh
    HashMap params = new HashMap(2);
    params.put("event", "refresh");
    params.put("pageName", getPageName(pageinfo));

    // The refresh link points at the current path with event=refresh, so the timed reload drops
    // and rebuilds the bean.
    String refreshURL = URLUtil.getURL(request.getContextPath() + request.getServletPath()
        + request.getPathInfo(), params, null, true);

    refreshURL = ParamUtil.appendParams(refreshURL, "target,type", request);

    SchedulesBean bean = (SchedulesBean) getBean(pageinfo);
    // The refresh time is set from the bean's date.
    TimeUtil.setRefreshTime(request, bean.getDate(), refreshURL);

    request.setAttribute("DBObjectBundle", this.getDBObjectMsgClass().getName());
    request.setAttribute("defaultBean", bean);

    BundleDataObject bundle = new BundleDataObject(NLSUtil.getBundle(this.getSchedulesMsgClass().getName(),
        request));
    // The same schedules bundle is exposed as both "bundle" and "ResourceBundle".
    request.setAttribute("bundle", bundle);
    // Assign URL to field.
    request.setAttribute("jobsURL", this.getJobsURL(pageinfo));

    request.setAttribute("ResourceBundle", bundle);

    // Add the integrated related links.
    this.addIntegratedRelatedLinks(pageinfo, "SCHEDULER_SCHEDULES");

    return null;
  }

  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Vector links = new Vector();
    ResourceBundle bundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), request);

    // Target links come first, then one final "SCHEDULES" entry with only its name and text set.
    DBObjectLinkFactory.addTargetLinks(pageinfo, links);

    Link link = new Link();
    link.setName(bundle.getString("SCHEDULES"));
    link.setText(bundle.getString("SCHEDULES"));
    links.addElement(link);

    Link[] path = new Link[links.size()];
    links.copyInto(path);

    return (path);

  }

  // The page header is the localized schedules title.
  protected String getPageHeader(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String header = "";
    ResourceBundle bundle = null;
    bundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), request);
    header = bundle.getString("SCHEDULES");
    return (header);
  }

  // Classes loaded by name on first use.
  static Class schedulesBeanClass;
  static Class dbObjectMsgClass;
  static Class schedulesMsgClass;

  static Class loadClass(String name)
  {
	  try {
		    // A ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error, so
		    // callers need no handler and a missing class ends the request.
		    return Class.forName(name);
	  } catch (ClassNotFoundException ex) {
		   throw new NoClassDefFoundError(ex.getMessage());  
	  }
  }
  
  private Class getSchedulesBeanClass()
  {
    // The class is looked up only while the static field is still null; after that the stored
    // Class is reused.
    if (schedulesBeanClass == null)
    {
	  schedulesBeanClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.SchedulesBean");
    }
    return schedulesBeanClass;
  }

  private Class getDBObjectMsgClass()
  {
    if (dbObjectMsgClass == null)
    {
      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
    }
    return dbObjectMsgClass;
  }

  private Class getSchedulesMsgClass()
  {
    if (schedulesMsgClass == null)
    {
    	schedulesMsgClass = loadClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
    }
    return schedulesMsgClass;
  }
}
