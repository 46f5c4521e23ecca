/*
 * Drives a web page that lists scheduler job classes. handleEvent reads the "event" request
 * parameter and then does one of three things: it redirects (create, edit, view, create_like), it
 * changes the cached ClassesBean (sort, goto, doDelete, refresh, create_ok), or it prepares a
 * delete confirmation, before choosing the page template and help topic. prepareData then fills
 * the request attributes the template reads: the refresh time, the message bundles, the bean and
 * the jobs link. The bean is cached per PageInfo under the ClassesBean class name. It is created
 * on first use and reconnected and re-initialised on later requests, and removing it forces a
 * fresh build on the next getBean.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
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
import oracle.sysman.emo.adm.instance.scheduler.ClassesBean;
import oracle.sysman.util.gui.TimeUtil;

public class ClassesController extends DBController
{
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";
  
  /**
   * Class handles that are filled lazily through classForName and reused afterwards; their names
   * serve as the cache key and as the bundle base names.
   */
  static  Class classesBeanClass;
  static  Class dbObjectMsgClass;
  static  Class classMsgClass;
  
  /**
   * Returns the key unchanged, so this controller's cache entries are keyed by the given name
   * alone.
   */
  public String getCachedKey(PageInfo info, String in_key)
  {
    return in_key;
  }
  
  /**
   * On a cache hit the existing bean is re-checked against the current connection and
   * re-initialised with this request's PageInfo before it is returned, so a bean cached earlier is
   * brought up to date with the current request.
   */
  protected Object getBean(PageInfo info)
  {
    String s = (classesBeanClass == null ? (classesBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ClassesBean")) : classesBeanClass).getName();
    ClassesBean b = (ClassesBean)getCachedObject(info, s);
    if (b == null) {
      b = new ClassesBean(info, getEMConnection(info));
      setCachedObject(info, s, b);
    } else {
      b.checkConnection(getEMConnection(info), info);
      b.init(info);
    }

    return b;
  }
  
  /**
   * Dropping the cached bean makes the next getBean construct a new one from the connection;
   * refresh and create_ok use this so the list is reloaded.
   */
  protected void removeBean(PageInfo info)
  {
    String s = (classesBeanClass == null ? (classesBeanClass = classForName("oracle.sysman.emo.adm.instance.scheduler.ClassesBean")) : classesBeanClass).getName();
    ClassesBean classesbean = (ClassesBean)getCachedObject(info, s);
    if (classesbean != null)
      removeCachedObject(info, s);
  }
  
  private String getJobsURL(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    // Produces contextPath + servletPath + "/database/instance/schr/jobs"; the target and type
    // parameters are then copied from the current request so the jobs page keeps the same database
    // context.
    String jobsURL = req.getContextPath() + req.getServletPath() + "/" + "database/instance/schr/jobs";
    return ParamUtil.appendParams(jobsURL, "target,type", req);
  }
  
  private String getCreateURL(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    // The create page is entered with event=do_create, again carrying target and type.
    String createURL = req.getContextPath() + req.getServletPath() + "/" + "database/instance/schr/class" + "?" + "event" + "=" + "do_create";
    return ParamUtil.appendParams(createURL, "target,type", req);
  }
  
  /**
   * Reads the row index from "classes:selected". A missing value makes parseInt throw, as does a
   * non-numeric one, and both leave 0, so the first row is used.
   */
  private int getSelectedIndex(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    int selected = 0;
    String str = req.getParameter("classes:selected");
    try {
      selected = Integer.parseInt(str);
    }
    catch (Exception e)
    {
    }
    return selected;
  }
  
  /**
   * URL back to this list page; the delete confirmation uses it as its back target.
   */
  private String getDefaultURL(PageInfo info)
  {
    String pageName = "classes";
    Map map = new HashMap(1);
    map.put("pageName", pageName);
    HttpServletRequest req = info.getServletRequest();
    String defaultURL = URLUtil.getURL(pageName, map, null, true);
    return ParamUtil.appendParams(defaultURL, "target,type", req);
  }
  
  private String getDeleteURL(PageInfo info)
  {
    String pageName = getPageName(info);
    int selected = getSelectedIndex(info);
    ClassesBean bean = (ClassesBean)getBean(info);
    String className = bean.getClassName(pageName, selected);
    
    Map map = new HashMap(3);
    map.put("event", "doDelete");
    map.put("pageName", pageName);
    map.put("oname", className);
    HttpServletRequest req = info.getServletRequest();
    String deleteURL = URLUtil.getURL(pageName, map, null, true);
    return ParamUtil.appendParams(deleteURL, "target,type", req);
  }
  
  /**
   * Formats the SURE_DELETE pattern with the localized JOB_CLASS label as argument {0} and the
   * selected class name as argument {1}.
   */
  private String getDeleteMsg(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    ResourceBundle msgRB1 = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);
    ResourceBundle msgRB2 = NLSUtil.getBundle((classMsgClass == null ? (classMsgClass = classForName("oracle.sysman.db.rsc.inst.ClassMsg")) : classMsgClass).getName(), req);
    
    String pageName = getPageName(info);
    int selected = getSelectedIndex(info);
    ClassesBean bean = (ClassesBean)getBean(info);

    String className = bean.getClassName(pageName, selected);

    String deleteMsg = new MessageFormat(msgRB1.getString("SURE_DELETE")).format(new Object[] { msgRB2.getString("JOB_CLASS"), className });
    return deleteMsg;
  }
  
  private String getPageName(PageInfo info)
  {
    return "classes";
  }
  
  protected PageForward handleEvent(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest req = info.getServletRequest();
    // Requests from users who are not logged in are redirected before any event is acted on.
    PageForward redirectResult = redirectIfNotLoggedIn(info);
    if (redirectResult != null) {
      return redirectResult;
    }
    String pageName = getPageName(info);
    boolean displayPage = true;
    
    String event = req.getParameter("event");
    // A missing event becomes "", which matches no branch, so the list is simply displayed.
    if (event == null) event = "";
    // Refresh only drops the bean; prepareData later calls getBean, which rebuilds it with current
    // data.
    if ("refresh".equals(event)) {
      removeBean(info);
    }
    else if ("create".equals(event))
    {
      String createURL = getCreateURL(info);
      return new PageForward(createURL, true);
    }
    else if ("edit".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      String editURL = bean.getEditURL(info, getSelectedIndex(info));
      return new PageForward(editURL, true);
    }
    else if ("view".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      String viewURL = bean.getViewURL(info, getSelectedIndex(info));
      return new PageForward(viewURL, true);
    }
    else if ("create_ok".equals(event)) {
      String objName = req.getParameter("oname");
      if (objName == null) objName = "";
      ResourceBundle msgRB1 = NLSUtil.getBundle((classMsgClass == null ? (classMsgClass = classForName("oracle.sysman.db.rsc.inst.ClassMsg")) : classMsgClass).getName(), req);
      ResourceBundle msgRB2 = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);
      String mainText = new MessageFormat(msgRB2.getString("SUCCESS_CREATE_OBJ_WITH_ARGS")).format(new Object[] { msgRB1.getString("JOB_CLASS"), objName });
      Hashtable info1 = new Hashtable();
      info1.put("titleText", msgRB2.getString("CONFIRMATION"));
      info1.put("mainText", mainText);
      req.setAttribute("info", info1);
      removeBean(info);
    } else if ("delete".equals(event)) {
      String deleteMsg = getDeleteMsg(info);
      if (deleteMsg != null) {
        ResourceBundle msgRB = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);
        Hashtable info1 = new Hashtable();
        info1.put("titleText", msgRB.getString("CONFIRMATION"));
        info1.put("msgText", deleteMsg);
        req.setAttribute("msgTable", info1);
        req.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req)));
        req.setAttribute("backURL", getDefaultURL(info));
        int selected = getSelectedIndex(info);
        ClassesBean bean = (ClassesBean)getBean(info);
        String className = bean.getClassName(pageName, selected);
        req.setAttribute("oname", className);
        req.setAttribute("forceEvent", "doDelete");
        req.setAttribute("pageName", pageName);
        pageName = "dropForce";
      }
    }
    else if ("doDelete".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      bean.deleteClass(info, req.getParameter("oname"));
    }
    else if ("create_like".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      String createLikeURL = bean.getCreateLikeURL(info, getSelectedIndex(info));
      return new PageForward(createLikeURL, true);
    }
    else if ("sort".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      bean.handleSort(info);
    }
    else if ("goto".equals(event)) {
      ClassesBean bean = (ClassesBean)getBean(info);
      bean.handleNavigation(info);
    }
    // For a normal request pageName is "classes", giving help topic "oemdba_consens_classes_page"
    // and file "database/instance/scheduler/classes". After the delete branch it gives
    // "oemdba_consens_dropforce_page" and ".../dropForce"; only the help topic is lowercased.
    if (displayPage) {
      Help.setHelpTopic(req, (new StringBuffer()).append("oemdba_consens_").append(pageName.toLowerCase()).append("_page").toString());
      info.setFileName((new StringBuffer()).append("database/instance/scheduler/").append(pageName).toString());
    }
    // Returning null means no forward happens, so rendering continues with the file chosen above.
    return null;
  }
  
  protected PageForward prepareData(PageInfo info) throws ServletException, IOException
  {
    // The superclass setup runs first; the attributes below are added on top of it.
    super.prepareData(info);
    
    HttpServletRequest req = info.getServletRequest();
    setLoggedInUserNameInRequest(info);
    
    Map map = new HashMap(1);
    map.put("event", "refresh");
    // The refresh URL is the current path plus event=refresh plus target and type, so the refresh
    // control re-enters the refresh branch and reloads the bean.
    String url = (new StringBuffer()).append(req.getContextPath()).append(req.getServletPath()).append(req.getPathInfo()).toString();
    String refreshURL = URLUtil.getURL(url, map, null, true);
    refreshURL = ParamUtil.appendParams(refreshURL, "target,type", req);
    // Records the current time with the refresh URL for the page's refresh display.
    TimeUtil.setRefreshTime(req, new Date(), refreshURL);
    req.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
    // getBean builds a new bean here whenever handleEvent removed it, so the template always
    // receives a bean.
    req.setAttribute("defaultBean", getBean(info));
    
    BundleDataObject bundle = new BundleDataObject(NLSUtil.getBundle((classMsgClass == null ? (classMsgClass = classForName("oracle.sysman.db.rsc.inst.ClassMsg")) : classMsgClass).getName(), req));
    req.setAttribute("bundle", bundle);
    // The same bundle object is exposed under two attribute names for the template to read.
    req.setAttribute("ResourceBundle", bundle);
    String jobsURL = getJobsURL(info);
    req.setAttribute("jobsURL", jobsURL);
    // Adds the related links registered under the SCHEDULER_CLASSES key.
    addIntegratedRelatedLinks(info, "SCHEDULER_CLASSES");
    
    return null;
  }
  
  /**
   * The breadcrumb is made of the target links supplied by DBObjectLinkFactory, followed by a
   * final "JOB_CLASSES" entry that has a name and text but no destination.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    Vector links = new Vector();
    ResourceBundle msgRB = NLSUtil.getBundle((classMsgClass == null ? (classMsgClass = classForName("oracle.sysman.db.rsc.inst.ClassMsg")) : classMsgClass).getName(), req);
    DBObjectLinkFactory.addTargetLinks(info, links);
    Link link = new Link();
    link.setName(msgRB.getString("JOB_CLASSES"));
    link.setText(msgRB.getString("JOB_CLASSES"));
    links.addElement(link);
    // The Vector is copied into an array sized to its final count.
    Link[] array = new Link[links.size()];
    links.copyInto(array);
    return array;
  }
  
  protected String getPageHeader(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    ResourceBundle msgRB = NLSUtil.getBundle((classMsgClass == null ? (classMsgClass = classForName("oracle.sysman.db.rsc.inst.ClassMsg")) : classMsgClass).getName(), req);
    return msgRB.getString("JOB_CLASSES");
  }

  // Loads a class by name, turning a missing class into a NoClassDefFoundError
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);


    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an unchecked error with the same message, so the lazy class
      // lookups above need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
