/*
 * Serves the page that shows and edits the scheduler's global attributes. A GlobalAttributes bean
 * is obtained from the admin-object factory, given the connection and client locale, initialized,
 * and cached under its class name, so later requests reuse it. handleEvent dispatches on the
 * "event" parameter: every event other than "doLoad" first validates the form and copies posted
 * values into the cached bean, "apply" commits through onOK and handleOK, and "doLoad" builds a
 * fresh bean that replaces the cached one. prepareData, getNavigatorPath and getPageHeader all
 * read that same cached bean when the page is rendered.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.scheduler.GlobalAttributes;

public class AttributesController extends DBController

{

  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";

  /**
   * Keys are used as given, with nothing from the page info added, so the bean's cache key is just
   * the class name that getBeanName returns.
   */
  public String getCachedKey(PageInfo pi,String key)
  {
    return key;
  }

  /**
   * Resolved on first use through loadClass and shared by all instances; getBeanName and
   * createAttributesBean each fill it if it is still null.
   */
  static Class  globalAttributesClass;
  /**
   * The fully qualified class name serves as the cache key in getBean and in the "doLoad" branch.
   */
  private String getBeanName(PageInfo pi) 
  {
    HttpServletRequest request = pi.getServletRequest();
    if (globalAttributesClass ==null)
    globalAttributesClass =  loadClass("oracle.sysman.emo.adm.instance.scheduler.GlobalAttributes");
    return globalAttributesClass.getName();
  }

  static Class  jobsMsgClass;
  /**
   * If an AdminObjectException is caught, a titled error table is posted under the "errors"
   * request attribute and whatever bean was reached is returned, which is null when the exception
   * came before the factory assignment.
   */
  private Object createAttributesBean(PageInfo pi) 
  {
    HttpServletRequest request = pi.getServletRequest();
    GlobalAttributes bean = null;
    AdminObjectContext context;
    try
    {
      context = new AdminObjectContext();

      if (globalAttributesClass==null)
      globalAttributesClass =  loadClass("oracle.sysman.emo.adm.instance.scheduler.GlobalAttributes");
      bean = (GlobalAttributes)AdminObjectFactory.getExistingObject(globalAttributesClass.getName(),
                                                          "GlobalAttributes", context, false);

      bean.setEMConnection(getEMConnection(pi));
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.initializeAll();
    }
    catch (AdminObjectException e) 
    {
      if (jobsMsgClass==null)
      jobsMsgClass =  loadClass("oracle.sysman.db.rsc.inst.JobsMsg");
      ResourceBundle bundle = NLSUtil.getBundle(jobsMsgClass.getName(), request);
      Hashtable errTable = new Hashtable();
      errTable.put("titleText",bundle.getString("ERROR"));
      errTable.put("mainText", e.toString());
      request.setAttribute("errors",errTable);
    }    
    return bean;
  }

  /**
   * On a cache miss the bean is created and then stored, so later calls sharing this cache scope
   * work on one bean and keep its edited values.
   */
  protected Object getBean(PageInfo pi) 
  {
    ServletContext servletContext = pi.getServletContext();
    HttpServletRequest request = pi.getServletRequest();

    String key = getBeanName(pi);
    GlobalAttributes bean = (GlobalAttributes)getCachedObject(pi, key);
    if (bean==null)
    {
      bean = (GlobalAttributes)createAttributesBean(pi);
      setCachedObject(pi, key, bean);
    }
    return  bean;
  }

  protected Object getMainBean(PageInfo pi) 
  {
    HttpServletRequest request = pi.getServletRequest();
    return getBean(pi);
  }

  /**
   * Row count comes from "aTab:length" and row i from "aTab:attr:i", written into the "val" entry
   * of the i-th list item. For example, length 3 with only rows 0 and 2 posted sets item 1 to "".
   * A non-numeric length makes Integer.parseInt throw NumberFormatException.
   */
  private void handleAttributes(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    String lengthStr = request.getParameter("aTab:length");
    if (lengthStr != null)
    {
      int length = Integer.parseInt(lengthStr);
      GlobalAttributes bean = (GlobalAttributes)getBean(pi);
      GenDataObjectList attributesList = (GenDataObjectList) bean.getAttributesList();

      for (int i=0; i<length; i++)
      {
        String font = request.getParameter("aTab:attr:"+i);
        if (font == null) font = "";
        ((DictionaryData)attributesList.getItem(i)).put("val", font);
      }
    }
  }

  /**
   * Returns null when the main bean is not an AdminObject, so nothing is committed, and also when
   * the commit succeeds. A failed commit yields a table titled SQL_ERROR that holds the exception
   * message, which is also set as the "errors" attribute.
   */
  protected Hashtable onOK(PageInfo pi) throws ServletException, IOException
  {
    HttpServletRequest request = pi.getServletRequest();
    Hashtable errTable = null;

    try
    {
      Object bean = getMainBean(pi); 
      if (!(bean instanceof AdminObject))
        {
        return errTable;
      }
      ((AdminObject)bean).commit();
    }
    catch (AdminObjectException e)
    {
      if (dbObjectMsgClass==null)
      dbObjectMsgClass =  loadClass("oracle.sysman.db.rsc.DBObjectMsg");
      ResourceBundle bundle1 = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
      errTable = new Hashtable();
      errTable.put("titleText", bundle1.getString("SQL_ERROR"));
      errTable.put("mainText", e.getMessage());
      request.setAttribute("errors", errTable);
    }

    return errTable;
  }

  /**
   * Always returns null, so the caller goes on to render the attributes page.
   */
  protected PageForward handleOK(PageInfo pi) throws ServletException, IOException
  {
    Hashtable errTable = onOK(pi);
    HttpServletRequest request = pi.getServletRequest();

    if (errTable == null || errTable.isEmpty()) 
    {
      GlobalAttributes bean = (GlobalAttributes)getBean(pi);

      if (jobsMsgClass==null)
      jobsMsgClass =  loadClass("oracle.sysman.db.rsc.inst.JobsMsg");
      ResourceBundle bundle = NLSUtil.getBundle(jobsMsgClass.getName(), request);
      if (dbObjectMsgClass==null)
      dbObjectMsgClass =  loadClass("oracle.sysman.db.rsc.DBObjectMsg");
      ResourceBundle bundle1 = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

      // The getModifyMessage pattern is filled with the localized ATTRIBUTE text as argument 0 and
      // an empty string as argument 1.
      Object[] arguments = new Object[2];
      arguments[0] = bundle.getString("ATTRIBUTE");
      arguments[1] = "";

      MessageFormat messageForm = new MessageFormat(getModifyMessage(pi));
      String message = messageForm.format(arguments);

      Hashtable infoTable = new Hashtable();
      infoTable.put("titleText", bundle1.getString("CONFIRMATION"));
      infoTable.put("mainText", message);
      request.setAttribute("info", infoTable);
    }

    return null;
  }

  protected PageForward handleEvent(PageInfo pi) throws ServletException, IOException
  {
    HttpServletRequest request = pi.getServletRequest();

    // The login check runs before any parameter is read or any bean is touched.
    PageForward forward = redirectIfNotLoggedIn(pi);
    if (forward != null) return forward;

    String event = request.getParameter("event");
    Hashtable errTable = null;
    // Values are copied into the bean even when onSubmitForm reported errors, so the page shows
    // what the user entered.
    if (!"doLoad".equals(event))
    { 
      errTable = onSubmitForm(pi);
      handleAttributes(pi);
    }

    // Only "showSql" turns help off. That keeps the final block from overwriting the file name it
    // sets for the SQL view.
    boolean helpOn = true;
    String page = "attributes";
    if ("showSql".equals(event)) 
    {
      onShowSql(pi);
      page = "/database/showSQL";
      helpOn = false;
      pi.setFileName(page);
    }
    else
    if ("revert".equals(event)) 
    {
      onRevert(pi);
    }
    else
    if ("apply".equals(event)) 
    {
      // Form errors stop the commit and are shown instead.
      if (errTable != null && !errTable.isEmpty())
        request.setAttribute("errors",errTable);
      else
        forward = handleOK(pi);
      if (forward != null) return forward;                       
    }
    else
    if ("doLoad".equals(event)) 
    {
      // The cached bean is replaced only when creation returns a bean. A reload that fails before
      // the factory returns keeps the earlier cached bean.
      Object bean = createAttributesBean(pi);
      if (bean!=null)
      {
        String key = getBeanName(pi);
        if (getCachedObject(pi, key) != null) 
          removeCachedObject(pi, key);
        setCachedObject(pi, key, bean);
      }
    }
    else
    if ("launchExecuteSQL".equals(event))
    {
      // Passed on to the superclass only when the form raised no errors.
      if (errTable == null || errTable.isEmpty()) 
      {
        return super.handleEvent(pi);
      }
      else
      {
        request.setAttribute("errors",errTable);
      }
    }
    else if ("finishShowSql".equals(event))
    {
      // Passed on only when the "launchExecuteSQL" parameter is exactly "clicked". Any other value
      // falls through and shows the attributes page again.
      String result = request.getParameter("launchExecuteSQL");
      if (result != null && result.equals("clicked"))  
      {
        return super.handleEvent(pi);
      }
    }

    if (helpOn)
    {
      // With the default page this gives the topic "oemdba_consens_global_attributes_page" and the
      // file "database/instance/scheduler/attributes".
      Help.setHelpTopic(request, HELP_PREFIX + "global_" + page.toLowerCase() + HELP_SUFFIX);
      pi.setFileName("database/instance/scheduler/"+page);
    }
    return null;
  }

  /**
   * The locale is set again on every render because the cached bean may have been created for an
   * earlier request. The JobsMsg bundle is exposed to the page as "bundle".
   */
  protected PageForward prepareData(PageInfo pi) throws ServletException, IOException
  {
    super.prepareData(pi);
    HttpServletRequest request = pi.getServletRequest();

    GlobalAttributes bean = (GlobalAttributes)getBean(pi);
    if (bean!=null)
    bean.setLocale(NLSUtil.getClientLocale(request));
    setRequestAttributes(pi);

    if (jobsMsgClass==null)
    jobsMsgClass =  loadClass("oracle.sysman.db.rsc.inst.JobsMsg");
    ResourceBundle b = NLSUtil.getBundle(jobsMsgClass.getName(), request);

    BundleDataObject bundle = new BundleDataObject(b);
    request.setAttribute("bundle", bundle);

    addIntegratedRelatedLinks(pi, "SCHEDULER_ATTRIBUTES");
    return null;
  }

  /**
   * Adds the last breadcrumb entry, labelled with the bean's header and given an empty
   * destination.
   */
  public void addAttributesLink(PageInfo pi, Vector links)
  {
    GlobalAttributes bean = (GlobalAttributes)getBean(pi);
    String header = bean.getHeader();
    Link link = new Link();
    link.setName(header);
    link.setDestination("");
    link.setText(header);
    links.addElement(link);
  }

  /**
   * Target links are added before the attributes entry, so the path runs from the target down to
   * this page.
   */
  public Link[]  getNavigatorPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    Vector links = new Vector();
    if (jobsMsgClass==null)
    jobsMsgClass =  loadClass("oracle.sysman.db.rsc.inst.JobsMsg");
    ResourceBundle bundle = NLSUtil.getBundle(jobsMsgClass.getName(), request);

    DBObjectLinkFactory.addTargetLinks(pi, links);
    addAttributesLink(pi, links);
  
    Link linkArray[] = new Link[links.size()];
    links.copyInto(linkArray);
    return linkArray;
  }

  protected String getPageHeader(PageInfo pi)
  {
    GlobalAttributes bean = (GlobalAttributes)getBean(pi);
    return bean.getHeader(); 
  }

  static Class  dbObjectMsgClass;
  /**
   * ClassNotFoundException is turned into NoClassDefFoundError, an Error, so none of the lazy
   * lookups above has to catch a checked exception.
   */
  static Class loadClass(String className)
  {
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
