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

  public String getCachedKey(PageInfo pageinfo, String s)
  {
    return s;
  }

  protected Object getBean(PageInfo pageinfo)
  {
    String s = this.getSchedulesBeanClass().getName();

    SchedulesBean bean = (SchedulesBean) getCachedObject(pageinfo, s);

    if (bean == null)
    {
      bean = new SchedulesBean(pageinfo, getEMConnection(pageinfo));
      setCachedObject(pageinfo, s, bean);
    }
    else
    {
      bean.checkConnection(getEMConnection(pageinfo), pageinfo);
      bean.init(pageinfo);
    }

    return (Object) bean;
  }

  protected void removeBean(PageInfo pageinfo)
  {
    String s = this.getSchedulesBeanClass().getName();

    SchedulesBean bean = (SchedulesBean) getCachedObject(pageinfo, s);

    if (bean != null)
    {
      removeCachedObject(pageinfo, s);
    }
  }

  private String getJobsURL(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    StringBuffer stringbuffer = new StringBuffer();

    stringbuffer.append(httpservletrequest.getContextPath());
    stringbuffer.append(httpservletrequest.getServletPath());
    stringbuffer.append("/");
    stringbuffer.append("database/instance/schr/jobs");

    String s = stringbuffer.toString();

    s = ParamUtil.appendParams(s, "target,type", httpservletrequest);

    return s;
  }

  private String getCreateURL(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    StringBuffer stringbuffer = new StringBuffer();

    stringbuffer.append(httpservletrequest.getContextPath());
    stringbuffer.append(httpservletrequest.getServletPath());
    stringbuffer.append("/");
    stringbuffer.append("database/instance/schr/schedule");
    stringbuffer.append("?");
    stringbuffer.append("event");
    stringbuffer.append("=");
    stringbuffer.append("do_create");

    String s = stringbuffer.toString();

    s = ParamUtil.appendParams(s, "target,type", httpservletrequest);

    return s;
  }

  // Get the selected index of the table row.
  private int getSelectedIndex(PageInfo pageinfo)
  {
    int i = 0;
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = httpservletrequest.getParameter("schedules:selected");

    try
    {
      i = Integer.parseInt(s);
    }
    catch (Exception exception1)
    {
    }

    return i;
  }

  // Get the default URL for this page.
  private String getDefaultURL(PageInfo pageinfo)
  {
    String s = getPageName(pageinfo);

    HashMap hashmap = new HashMap(1);
    hashmap.put("pageName", s);

    String s1;

    s1 = "schedules";
    s1 = URLUtil.getURL(s1, hashmap, null, true);
    s1 = ParamUtil.appendParams(s1, "target,type", pageinfo.getServletRequest());

    return s1;

  }

  private String getDeleteURL(PageInfo pageinfo)
  {
    String s = getPageName(pageinfo);

    // Retrieve selected index to identify user's choosen schc.
    int i = getSelectedIndex(pageinfo);

    SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
    String s1 = schedulesbean.getSchemaName(s, i);
    String s2 = schedulesbean.getScheduleName(s, i);

    String s3;
    HashMap hashmap = new HashMap(4);
    hashmap.put("event", "doDelete");
    hashmap.put("pageName", s);
    hashmap.put("sname", s1);
    hashmap.put("oname", s2);

    s3 = "schedules";
    s3 = URLUtil.getURL(s3, hashmap, null, true);
    s3 = ParamUtil.appendParams(s3, "target,type", pageinfo.getServletRequest());

    return s3;
  }

  private String getDeleteMsg(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();

    ResourceBundle resourcebundle = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), httpservletrequest);
    ResourceBundle resourcebundle1 = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), httpservletrequest);

    // Retrieve selected index to identify user's choosen schc.
    String s = getPageName(pageinfo);
    int i = getSelectedIndex(pageinfo);

    SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
    String s1 = schedulesbean.getSchemaName(s, i);
    String s2 = schedulesbean.getScheduleName(s, i);

    String s3;
    s3 = resourcebundle1.getString("SCHEDULE");
    s3 = (new MessageFormat(resourcebundle.getString("SURE_DELETE"))).format(new Object[]
        { s3, s1 + "." + s2 });

    return s3;
  }

  private String getPageName(PageInfo pageinfo)
  {
    String s = "schedules";

    return s;
  }

  protected PageForward handleEvent(PageInfo pageinfo) throws ServletException, IOException
  {
    String s1;
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    PageForward pageforward = redirectIfNotLoggedIn(pageinfo);
    if (pageforward != null)
      return (pageforward);

    String s3 = null;
    String s = getPageName(pageinfo);

    boolean flag = true;
    boolean flag1 = true;
    s1 = httpservletrequest.getParameter("event");
    if (s1 == null)
      s1 = "";

    if ("refresh".equals(s1))
    {
      removeBean(pageinfo);
    }
    else if ("create".equals(s1))
    {
      return new PageForward(getCreateURL(pageinfo), true);
    }
    else if ("edit".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
      s3 = schedulesbean.getEditURL(pageinfo, getSelectedIndex(pageinfo));

      return new PageForward(s3, true);
    }
    else if ("view".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
      s3 = schedulesbean.getViewURL(pageinfo, getSelectedIndex(pageinfo));
      return new PageForward(s3, true);
    }
    else if ("create_ok".equals(s1))
    {
      String s14 = httpservletrequest.getParameter("sname");
      String s15 = httpservletrequest.getParameter("oname");

      if (s14 == null)
        s14 = "";
      if (s15 == null)
        s15 = "";

      ResourceBundle resourcebundle3 = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), httpservletrequest);
      ResourceBundle resourcebundle6 = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), httpservletrequest);

      String s20 = resourcebundle6.getString("SUCCESS_CREATE_OBJ_WITH_ARGS");
      s20 = (new MessageFormat(s20)).format(new Object[]
          { resourcebundle3.getString("SCHEDULE"), s14 + "." + s15 });
      Hashtable hashtable = new Hashtable();
      hashtable.put("titleText", resourcebundle6.getString("CONFIRMATION"));
      hashtable.put("mainText", s20);
      httpservletrequest.setAttribute("info", hashtable);

      removeBean(pageinfo);
    }
    else if ("goto".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) this.getBean(pageinfo);
      schedulesbean.handleNavigation(pageinfo);

    }
    else if ("delete".equals(s1))
    {
      String s5 = getDeleteMsg(pageinfo);

      if (s5 != null)
      {
        ResourceBundle resourcebundle = NLSUtil.getBundle(this.getDBObjectMsgClass().getName(), httpservletrequest);

        Hashtable hashtable = new Hashtable();
        hashtable.put("titleText", resourcebundle.getString("CONFIRMATION"));
        hashtable.put("msgText", s5);

        httpservletrequest.setAttribute("msgTable", hashtable);
        httpservletrequest.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
            this.getDBObjectMsgClass().getName(), httpservletrequest)));
        String s13 = getDefaultURL(pageinfo);
        httpservletrequest.setAttribute("backURL", s13);

        // Retrieve selected index to identify user's choosen schc.
        int i = getSelectedIndex(pageinfo);
        SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
        httpservletrequest.setAttribute("oname", schedulesbean.getScheduleName(s, i));
        httpservletrequest.setAttribute("sname", schedulesbean.getSchemaName(s, i));
        httpservletrequest.setAttribute("forceEvent", "doDelete");
        httpservletrequest.setAttribute("pageName", s);
        flag1 = false;

        s = "dropForce";
      }
    }
    else if ("doDelete".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
      String s6 = httpservletrequest.getParameter("sname");
      String s7 = httpservletrequest.getParameter("oname");

      schedulesbean.deleteSchedule(pageinfo, s6, s7);
    }
    else if ("create_like".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
      s3 = schedulesbean.getCreateLikeURL(pageinfo, getSelectedIndex(pageinfo));

      return new PageForward(s3, true);
    }
    else if ("sort".equals(s1))
    {
      SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
      schedulesbean.handleSort(pageinfo);
    }
    if (flag)
    {
      Help.setHelpTopic(httpservletrequest, new StringBuffer().append(HELP_PREFIX).append(s.toLowerCase()).append(
          HELP_SUFFIX).toString());
      pageinfo.setFileName(new StringBuffer().append("database/instance/scheduler/").append(s).toString());
      if (flag1)
      {
        httpservletrequest.setAttribute("pageName", s);
      }
      return null;
    }
    return (null);

  }

  protected PageForward prepareData(PageInfo pageinfo) throws ServletException, IOException
  {
    super.prepareData(pageinfo);

    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    setLoggedInUserNameInRequest(pageinfo);

    // Set up the refresh
    HashMap hashmap = new HashMap(2);
    hashmap.put("event", "refresh");
    hashmap.put("pageName", getPageName(pageinfo));

    String s1 = URLUtil.getURL(httpservletrequest.getContextPath() + httpservletrequest.getServletPath()
        + httpservletrequest.getPathInfo(), hashmap, null, true);

    s1 = ParamUtil.appendParams(s1, "target,type", httpservletrequest);

    SchedulesBean schedulesbean = (SchedulesBean) getBean(pageinfo);
    TimeUtil.setRefreshTime(httpservletrequest, schedulesbean.getDate(), s1);

    httpservletrequest.setAttribute("DBObjectBundle", this.getDBObjectMsgClass().getName());
    httpservletrequest.setAttribute("defaultBean", schedulesbean);

    BundleDataObject bundledataobject = new BundleDataObject(NLSUtil.getBundle(this.getSchedulesMsgClass().getName(),
        httpservletrequest));
    httpservletrequest.setAttribute("bundle", bundledataobject);
    // Assign URL to field.
    httpservletrequest.setAttribute("jobsURL", this.getJobsURL(pageinfo));

    httpservletrequest.setAttribute("ResourceBundle", bundledataobject);

    // Add the integrated related links.
    this.addIntegratedRelatedLinks(pageinfo, "SCHEDULER_SCHEDULES");

    return null;
  }

  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Vector vector = new Vector();
    ResourceBundle resourcebundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), httpservletrequest);

    DBObjectLinkFactory.addTargetLinks(pageinfo, vector);

    Link link = new Link();
    link.setName(resourcebundle.getString("SCHEDULES"));
    link.setText(resourcebundle.getString("SCHEDULES"));
    vector.addElement(link);

    Link[] alink = new Link[vector.size()];
    vector.copyInto(alink);

    return (alink);

  }

  // The page header is the localized schedules title.
  protected String getPageHeader(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = "";
    ResourceBundle resourcebundle = null;
    resourcebundle = NLSUtil.getBundle(this.getSchedulesMsgClass().getName(), httpservletrequest);
    s = resourcebundle.getString("SCHEDULES");
    return (s);
  }

  // Classes loaded by name on first use.
  static Class schedulesBeanClass;
  static Class dbObjectMsgClass;
  static Class schedulesMsgClass;

  static Class loadClass(String name)
  {
	  try {
		    return Class.forName(name);
	  } catch (ClassNotFoundException ex) {
		   throw new NoClassDefFoundError(ex.getMessage());  
	  }
  }
  
  private Class getSchedulesBeanClass()
  {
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
