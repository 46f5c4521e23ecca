/*
 * Serves the pages for creating, viewing, editing and create-like copying of a scheduler job class
 * on top of DBController. The request parameters "event", "state", "pageName" and "oname" decide
 * the mode, the cache key of the JobClass bean and the page file, while handleEvent dispatches
 * each event and prepareData loads the bean and publishes URLs and resource bundles as request
 * attributes. The bean lives in the controller's object cache under a key built from the bean
 * class name, with "_" and the object name added in edit and view mode. A cancel URL from the
 * request or the bean is used only when isLocalURL accepts it. Load and commit failures become an
 * "errors" request attribute holding titleText and mainText.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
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
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.JobClass;

public class ClassController extends DBController
{
  /**
   * Prefix and suffix of a help topic; handleEvent builds its topic from the same literal strings.
   */
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";

  /**
   * Returns the key unchanged, so cache entries are keyed only by the bean name that getBeanName
   * builds.
   */
  public String getCachedKey(PageInfo pageinfo, String key)
  {
    return key;
  }

  /**
   * Falls back to "classGeneral" when the parameter is absent; unlike handleEvent, it does not
   * filter the value, which getBackURL copies into its URL.
   */
  private String getPageName(PageInfo pageinfo)
  {
    String pageName = pageinfo.getServletRequest().getParameter("pageName");

    if (pageName == null) {
      pageName = "classGeneral";
    }

    return pageName;
  }

  /**
   * The mode is resolved in order: an "edit" event wins, then the "state" parameter, then
   * "create", with a "view" event turning that default into "view". Example: event=view with
   * state=edit gives "edit" because state is read first; event=view with no state gives "view".
   */
  private String getMode(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String mode = null;
    String event = request.getParameter("event");

    if ("edit".equals(event)) {
      mode = "edit";
    }

    if (mode == null) {
      mode = request.getParameter("state");

      if (mode == null) {
        mode = "create";
        if (event != null) {
          if ("edit".equals(event))
            mode = "edit";
          else if ("view".equals(event))
            mode = "view";
        }
      }
    }

    return mode;
  }

  /**
   * A missing oname yields an empty string, so in edit or view mode the bean name ends in a bare
   * "_".
   */
  private String getObjectName(PageInfo pageinfo)
  {
    String objectName = pageinfo.getServletRequest().getParameter("oname");

    if (objectName == null) {
      objectName = "";
    }

    return objectName;
  }

  /**
   * Example: mode edit with oname=C1 gives the JobClass class name followed by "_C1"; in create
   * mode the key is the class name alone, so every create page shares one cached bean.
   */
  private String getBeanName(PageInfo pageinfo)
  {
    pageinfo.getServletRequest();
    String mode = getMode(pageinfo);
    String beanName = (jobClassClass != null ? jobClassClass : (jobClassClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName();

    if ("edit".equals(mode) || "view".equals(mode)) {
      beanName = beanName + "_" + getObjectName(pageinfo);
    }
    return beanName;
  }

  /**
   * Loads the existing class named by oname, initializes it, asks the factory for a create-like
   * copy, gives the copy the connection and client locale, and blanks its name so a new one must
   * be entered. The copy then replaces any bean cached under the current bean name, whose mode
   * comes from the state parameter or defaults to create.
   */
  private void setCreateLikeBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    request.getSession();
    Object bean = null;

    try
    {
      AdminObjectContext context = new AdminObjectContext();
      bean = (JobClass)AdminObjectFactory.getExistingObject((jobClassClass != null ? jobClassClass : (jobClassClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), getObjectName(pageinfo), context, false);
      
      ((JobClass)bean).setEMConnection(getEMConnection(pageinfo));
      ((JobClass)bean).initializeAll();
      Object copy = (JobClass)AdminObjectFactory.getObjectForCreateLike((jobClassClass != null ? jobClassClass : (jobClassClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), context, (JobClass)bean);
      
      ((JobClass)copy).setEMConnection(getEMConnection(pageinfo));
      ((JobClass)copy).setLocale(NLSUtil.getClientLocale(request));
      ((JobClass)copy).setName("");
      // bean only becomes the copy after every step succeeds. If any call throws, bean is cleared
      // and nothing is cached below.
      bean = copy;
    }
    catch (AdminObjectException e)
    {
      bean = null;
      // The error title comes from the ERROR key of the class message bundle, and the main text is
      // the exception's toString.
      ResourceBundle bundle = NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", e.toString());
      request.setAttribute("errors", errors);
    }

    if (bean != null) {
      String beanName = getBeanName(pageinfo);

      // The old entry is removed before storing so the fresh bean replaces it under the same key.
      if (getCachedObject(pageinfo, beanName) != null) {
        removeCachedObject(pageinfo, beanName);
      }
      setCachedObject(pageinfo, beanName, bean);
    }
  }

  /**
   * Builds a bean for the current mode through createClassBean and replaces the cached one; on a
   * load failure the cache is left as it was.
   */
  private void setCreateBean(PageInfo pageinfo) {
    Object bean = createClassBean(pageinfo);

    if (bean != null) {
      String beanName = getBeanName(pageinfo);

      if (getCachedObject(pageinfo, beanName) != null) {
        removeCachedObject(pageinfo, beanName);
      }
      setCachedObject(pageinfo, beanName, bean);
    }
  }

  /**
   * Called after a successful create so the next create page starts from a fresh bean instead of
   * the committed one.
   */
  private void removeClassBean(PageInfo pageinfo) {
    String beanName = getBeanName(pageinfo);
    if (getCachedObject(pageinfo, beanName) != null)
      removeCachedObject(pageinfo, beanName);
  }

  /**
   * In any mode other than edit or view, asks the factory for a new object; otherwise loads the
   * existing object named by oname. Both paths set the connection and client locale and call
   * initializeAll. On AdminObjectException it records the error on the request and returns null.
   */
  private Object createClassBean(PageInfo pageinfo) {
    HttpServletRequest request = pageinfo.getServletRequest();
    Object bean = null;
    String mode = getMode(pageinfo);
    try
    {
      if (!"edit".equals(mode) && !"view".equals(mode))
      {
        bean = (JobClass)AdminObjectFactory.getObjectForCreate((jobClassClass != null ? jobClassClass : (jobClassClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName());
        
        ((JobClass)bean).setEMConnection(getEMConnection(pageinfo));
        
        ((JobClass)bean).setLocale(NLSUtil.getClientLocale(request));
        ((JobClass)bean).initializeAll();
      }
      else {
        AdminObjectContext context = new AdminObjectContext();
        bean = (JobClass)AdminObjectFactory.getExistingObject((jobClassClass != null ? jobClassClass : (jobClassClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), getObjectName(pageinfo), context, false);

        
        ((JobClass)bean).setEMConnection(getEMConnection(pageinfo));
        ((JobClass)bean).setLocale(NLSUtil.getClientLocale(request));
        ((JobClass)bean).initializeAll();
      }

    }
    catch (AdminObjectException e)
    {
      ResourceBundle bundle = NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", e.toString());
      request.setAttribute("errors", errors);
    }
    return bean;
  }

  /**
   * Looks the bean up in the cache and creates and caches it on a miss. On a hit with an edit
   * event and the needInit flag set, which handleOK sets after a successful edit, it reloads the
   * bean so the edit page shows the committed values, then clears the flag.
   */
  protected Object getBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String beanName = getBeanName(pageinfo);
    JobClass jobclass = (JobClass)getCachedObject(pageinfo, beanName);
    
    if (jobclass == null) {
      jobclass = (JobClass)createClassBean(pageinfo);
      // createClassBean returns null when loading fails, so only a loaded bean is cached here and
      // callers check the result for null.
      if (jobclass != null) {
        setCachedObject(pageinfo, beanName, jobclass);
      }
    }
    else if ("edit".equals(request.getParameter("event")))
    {
      if (jobclass.getNeedInit()) {
        removeCachedObject(pageinfo, beanName);
        jobclass = (JobClass)createClassBean(pageinfo);
        setCachedObject(pageinfo, beanName, jobclass);
        jobclass.setNeedInit(false);
      }
    }
    
    return jobclass;
  }


  /**
   * This is the bean onOK commits.
   */
  protected Object getMainBean(PageInfo pageinfo) {

    pageinfo.getServletRequest();

    return getBean(pageinfo);
  }

  /**
   * Example: context /em, path database/instance/schr/class, mode edit, pageName classGeneral,
   * oname C1 gives
   * /em/console/database/instance/schr/class?event=finishShowSql&state=edit&pageName=classGeneral&oname=C1,
   * then target and type are appended. Only edit mode adds oname.
   */
  protected String getBackURL(PageInfo pageinfo)
  {
    String mode = getMode(pageinfo);
    String contextPath = pageinfo.getServletRequest().getContextPath();
    String url = contextPath + "/console/" + pageinfo.getPath() + "?" + "event" + "=finishShowSql" + "&" + "state" + "=" + mode + "&" + "pageName" + "=" + getPageName(pageinfo);

    if ("edit".equals(mode)) {
      url = url + "&oname=" + getObjectName(pageinfo);
    }
    url = ParamUtil.appendParams(url, "target,type", pageinfo.getServletRequest());
    return url;
  }

  /**
   * Tries the request's cancelURL, then the URL stored on the bean, then the job classes list.
   * Each candidate is dropped unless isLocalURL accepts it, and an empty string counts as missing.
   */
  private String getCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String cancelURL = request.getParameter("cancelURL");
    if ((cancelURL != null) && (!isLocalURL(cancelURL, request))) {
      cancelURL = null;
    }

    if ((cancelURL == null) || (cancelURL.equals(""))) {
      JobClass jobclass = (JobClass)getBean(pageinfo);
      cancelURL = jobclass != null ? jobclass.getCancelURL() : null;
      if ((cancelURL != null) && (!isLocalURL(cancelURL, request))) {
        cancelURL = null;
      }
      if ((cancelURL == null) || (cancelURL.equals(""))) {
        cancelURL = request.getContextPath() + request.getServletPath() + "/" + "database/instance/schr/classes";
      }

    }

    return cancelURL;
  }

  private static boolean isLocalURL(String url, HttpServletRequest request)
  {
    try {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if ((scheme == null) && (uri.getRawAuthority() == null)) {
        // A string starting with "//" is rejected even when the parser reports no authority for
        // it.
        return !url.startsWith("//");
      }
      return (("http".equalsIgnoreCase(scheme)) || ("https".equalsIgnoreCase(scheme)))
        && (uri.getHost() != null)
        && (uri.getHost().equalsIgnoreCase(request.getServerName()));
    }
    catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * Commits the main bean. A null result means success to handleOK. On AdminObjectException it
   * returns errors titled by the SQL_ERROR message, with the exception message as main text.
   */
  protected Hashtable onOK(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    Hashtable errors = null;
    try {
      Object bean = getMainBean(pageinfo);

      // A null bean fails instanceof, so nothing is committed and null is returned.
      if (!(bean instanceof AdminObject)) {
        return errors;
      }

      ((AdminObject)bean).commit();
    } catch (AdminObjectException e) {
      errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request).getString("SQL_ERROR"));

      errors.put("mainText", e.getMessage());
      request.setAttribute("errors", errors);
    }
    return errors;
  }

  /**
   * Form validation through onSubmitForm runs first, and the commit happens only without form
   * errors. A create redirects to the cancel URL with event=create_ok and the new oname, then
   * drops the cached bean. An edit stays on the page with a confirmation built from
   * getModifyMessage, with {0} as the JOB_CLASS label and {1} as the class name. Returning null
   * renders the current page.
   */
  protected PageForward handleOK(PageInfo pageinfo)
    throws ServletException, IOException
  {
    String url = null;

    Hashtable formErrors = onSubmitForm(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    if ((formErrors == null) || (formErrors.isEmpty()))
    {
      Hashtable errors = onOK(pageinfo);
      String mode = getMode(pageinfo);
      if ((errors == null) || (errors.isEmpty()))
      {
        JobClass jobclass = (JobClass)getBean(pageinfo);
        String name = jobclass.getName();

        if ("create".equals(mode))
        {
          HashMap params = new HashMap();
          params.put("event", "create_ok");
          params.put("oname", name);

          url = URLUtil.getURL(getCancelURL(pageinfo), params);
          url = ParamUtil.appendParams(url, "target,type", request);

          removeClassBean(pageinfo);

          return new PageForward(url, true);
        }

        ResourceBundle classBundle = NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);

        ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request);

        String message = new MessageFormat(getModifyMessage(pageinfo)).format(new Object[] { classBundle.getString("JOB_CLASS"), name });

        Hashtable info = new Hashtable();
        info.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
        info.put("mainText", message);
        request.setAttribute("info", info);

        // getBean checks this flag on the next edit event and reloads the bean from the database.
        jobclass.setNeedInit(true);
      }
    }
    else {
      request.setAttribute("errors", formErrors);
    }

    return null;
  }

  /**
   * The login redirect is checked first. The create_like, do_create and view events skip
   * onSubmitForm, and every other event binds the submitted form before dispatch.
   */
  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    PageForward redirect = redirectIfNotLoggedIn(pageinfo);
    if (redirect != null) {
      return redirect;
    }
    String event = request.getParameter("event");
    Hashtable errors = null;
    if (("create_like".equals(event)) || ("do_create".equals(event)) || ("view".equals(event)))
    {
      errors = null;
    }
    else
    {
      errors = onSubmitForm(pageinfo);
    }

    String pageName = request.getParameter("pageName");
    boolean usePageFolder = true;
    // The page name becomes part of the file path set below and of the help topic, so a name with
    // a slash, backslash or ".." is replaced. Example: "../x" becomes "classGeneral".
    if ((pageName == null) || (pageName.indexOf('/') >= 0) || (pageName.indexOf('\\') >= 0) || (pageName.indexOf("..") >= 0)) {
      pageName = "classGeneral";
    }

    if ("showSql".equals(event)) {
      String sqlPage = handleShowSql(pageinfo);

      // A page name returned by handleShowSql is used directly as the file name, and the usePageFolder
      // stops the help topic and folder prefix from being applied below.
      if ((sqlPage != null) && (!"classGeneral".equals(sqlPage)))
      {
        pageName = sqlPage;
        usePageFolder = false;
        pageinfo.setFileName(pageName);
      }
      
    }
    else if ("revert".equals(event))
    {
      onRevert(pageinfo);
    }
    else {
      if ("cancel".equals(event)) {
        // Cancel redirects straight away, carrying the target and type parameters.
        String cancelURL = getCancelURL(pageinfo);
        cancelURL = ParamUtil.appendParams(cancelURL, "target,type", request);

        return new PageForward(cancelURL, true);
      }if ("apply".equals(event)) {
        // handleOK returns a forward only after a create; otherwise the current page renders again
        // with its info or errors attribute.
        PageForward forward = handleOK(pageinfo);
        if (forward != null)
          return forward;
      }
      else if ("create_like".equals(event)) {
        setCreateLikeBean(pageinfo);
      }
      else if ("do_create".equals(event)) {
        setCreateBean(pageinfo);
      }
      else if ("view".equals(event)) {
        pageName = "classView";
      }
      else if ("edit".equals(event)) {
        pageName = "classGeneral";
      }
      else if ("selectRscGrp".equals(event))
      {
        ((JobClass)getBean(pageinfo)).setRscGrpSearch(true);
        // Sets the search flag on the bean and the javascript destination the resource group list
        // page uses to write the chosen value into the opener form's rscGroup field.
        request.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
        pageName = "rscGrp";
      } else if ("changeRscGrp".equals(event))
      {
        ((JobClass)getBean(pageinfo)).setRscGrpSearch(true);
        request.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
        pageName = "rscGrp";
      } else if ("goto".equals(event)) {
        // Paging for the popup lists: the "source" parameter picks the resource group table or the
        // service table, and the start row from handleNavigation is stored on the bean for that
        // table.
        int start;
        if ("rscGrpTable".equals(request.getParameter("source"))) {
          start = handleNavigation(pageinfo);
          ((JobClass)getBean(pageinfo)).setRscGrpStart(start);
          request.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
          pageName = "rscGrp";
        }
        else {
          start = handleNavigation(pageinfo);
          ((JobClass)getBean(pageinfo)).setServiceStart(start);
          request.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
          pageName = "service";
        }
      } else if ("selectService".equals(event))
      {
        ((JobClass)getBean(pageinfo)).setServiceSearch(true);
        // Same as the resource group branches, but for the service list and the opener form's
        // service field.
        request.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
        pageName = "service";
      } else if ("changeService".equals(event))
      {
        ((JobClass)getBean(pageinfo)).setServiceSearch(true);
        request.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
        pageName = "service";
      }
      else
      {
        if ("launchExecuteSQL".equals(event)) {
          // Delegates to the superclass only when the submitted form had no errors; otherwise the
          // errors are shown on the current page.
          if ((errors == null) || (errors.isEmpty()))
          {
            return super.handleEvent(pageinfo);
          }

          request.setAttribute("errors", errors);
        }
        else if ("finishShowSql".equals(event)) {
          // On return from the show-SQL page, the superclass handles the event only when
          // launchExecuteSQL equals "clicked".
          String launchExecuteSQL = request.getParameter("launchExecuteSQL");
          if ((launchExecuteSQL != null) && (launchExecuteSQL.equals("clicked")))
          {
            return super.handleEvent(pageinfo);
          }
        }
      }
    }

    if (usePageFolder) {
      // Example: pageName "rscGrp" gives help topic "oemdba_consens_rscgrp_page" and file
      // "database/instance/scheduler/rscGrp".
      Help.setHelpTopic(request, "oemdba_consens_" + pageName.toLowerCase() + "_page");

      pageinfo.setFileName("database/instance/scheduler/" + pageName);
    }

    request.setAttribute("pageName", pageName);

    return null;
  }

  /**
   * Publishes state, plus oname in edit and view mode. A non-empty cancelURL parameter that passes
   * isLocalURL is stored on the bean, so getCancelURL can still find it on later requests without
   * the parameter.
   */
  protected void setRequestAttributes(PageInfo pageinfo) {
    super.setRequestAttributes(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();

    String mode = getMode(pageinfo);
    request.setAttribute("state", mode);

    if (("edit".equals(mode)) || ("view".equals(mode))) {
      request.setAttribute("oname", getObjectName(pageinfo));
    }

    String cancelURL = request.getParameter("cancelURL");
    if ((cancelURL != null) && (!cancelURL.equals("")) && (isLocalURL(cancelURL, request)))
      ((JobClass)getBean(pageinfo)).setCancelURL(cancelURL);
  }

  /**
   * The superclass runs first. When the bean loaded, it gets the client locale and supplies the
   * resource group and service popup URLs. Then the request attributes are set and both message
   * bundles are wrapped as BundleDataObjects for the page.
   */
  protected PageForward prepareData(PageInfo pageinfo)
    throws ServletException, IOException
  {
    super.prepareData(pageinfo);
    
    HttpServletRequest request = pageinfo.getServletRequest();
    
    JobClass jobclass = (JobClass)getBean(pageinfo);
    
    if (jobclass != null)
    {
      jobclass.setLocale(NLSUtil.getClientLocale(request));
      
      request.setAttribute("rscgrpURL", jobclass.getRscGrpURL(pageinfo));
      request.setAttribute("serviceURL", jobclass.getServiceURL(pageinfo));
    }


    setRequestAttributes(pageinfo);




    ResourceBundle classBundle = NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);

    request.setAttribute("bundle", new BundleDataObject(classBundle));

    ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request);

    request.setAttribute("uixDBObjectBundle", new BundleDataObject(dbObjectBundle));

    return null;
  }

  /**
   * Adds the final breadcrumb for the current class, with the view header in view mode and the
   * normal header otherwise, and an empty destination. No link is added when the bean cannot be
   * loaded.
   */
  public void addClassLink(PageInfo pageinfo, Vector links)
  {
    String header = "";
    String mode = getMode(pageinfo);
    JobClass jobclass = (JobClass)getBean(pageinfo);
    if (jobclass == null) {
      return;
    }

    if ("view".equals(mode))
      header = jobclass.getViewHeader();
    else {
      header = jobclass.getHeader();
    }
    Link link = new Link();
    link.setName(header);
    link.setDestination("");
    link.setText(header);
    links.addElement(link);
  }

  /**
   * Adds the breadcrumb for the job classes list, labelled by the JOB_CLASSES message and carrying
   * the target and type parameters.
   */
  private static void addClassesLink(PageInfo pageinfo, Vector links) {
    HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);

    Link link = new Link();
    link.setName(bundle.getString("JOB_CLASSES"));

    String url = request.getContextPath() + request.getServletPath() + "/" + "database/instance/schr/classes";

    url = ParamUtil.appendParams(url, "target,type", request);

    link.setDestination(url);

    link.setText(bundle.getString("JOB_CLASSES"));
    links.addElement(link);
  }

  /**
   * The breadcrumb order is the target links, then the job classes list, then the current class.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    getMode(pageinfo);

    Vector links = new Vector();

    NLSUtil.getBundle((classMsgClass != null ? classMsgClass : (classMsgClass = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), request);

    DBObjectLinkFactory.addTargetLinks(pageinfo, links);
    addClassesLink(pageinfo, links);
    addClassLink(pageinfo, links);

    Link[] path = new Link[links.size()];
    links.copyInto(path);
    return path;
  }

  /**
   * Reads the start row from the "value" parameter, and both a missing and a non-numeric value
   * give 1. Example: "26" gives 26 and "abc" gives 1.
   */
  public int handleNavigation(PageInfo pageinfo) {
    HttpServletRequest request = pageinfo.getServletRequest();

    String value = request.getParameter("value");
    if (value == null) {
      value = "1";
    }
    int start = 1;
    if (value != null)
      try {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException e) {
      }
    return start;
  }

  /**
   * Returns an empty header when the bean cannot be loaded; otherwise the view header in view mode
   * and the normal header in every other mode.
   */
  protected String getPageHeader(PageInfo pageinfo)
  {
    String header = "";
    String mode = getMode(pageinfo);
    JobClass jobclass = (JobClass)getBean(pageinfo);
    if (jobclass == null) {
      return header;
    }

    if ("view".equals(mode))
      header = jobclass.getViewHeader();
    else {
      header = jobclass.getHeader();
    }
    return header;
  }

	/**
	 * Class references filled lazily by the conditional expressions above on first use; only their
	 * names are read.
	 */
	static Class jobClassClass;
	static Class classMsgClass;
	static Class dbObjectMsgClass;

	// Loads a class by name for the lazily cached class references above.
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turning ClassNotFoundException into NoClassDefFoundError, an unchecked Error, lets
			// the callers skip declaring it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
