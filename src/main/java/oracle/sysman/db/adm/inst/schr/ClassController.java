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
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";

  /**
   * The key is returned unchanged, so the bean names from getBeanName are used as cache keys as
   * they stand.
   */
  public String getCachedKey(PageInfo pageinfo, String s)
  {
    return s;
  }

  private String getPageName(PageInfo pageinfo)
  {
    String s = pageinfo.getServletRequest().getParameter("pageName");

    if (s == null) {
      s = "classGeneral";
    }

    return s;
  }

  /**
   * An "edit" event always wins. Otherwise the "state" parameter is used, and only when that is
   * absent does the event decide between "edit", "view" and the default "create".
   */
  private String getMode(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = null;
    String s1 = httpservletrequest.getParameter("event");

    if ("edit".equals(s1)) {
      s = "edit";
    }

    if (s == null) {
      s = httpservletrequest.getParameter("state");

      if (s == null) {
        s = "create";
        if (s1 != null) {
          if ("edit".equals(s1))
            s = "edit";
          else if ("view".equals(s1))
            s = "view";
        }
      }
    }

    return s;
  }

  private String getObjectName(PageInfo pageinfo)
  {
    String s = pageinfo.getServletRequest().getParameter("oname");

    if (s == null) {
      s = "";
    }

    return s;
  }

  /**
   * Create mode caches under the bare JobClass class name, while edit and view append "_" plus the
   * object name. Each edited class therefore gets its own cache slot, for example
   * "...JobClass_MYCLASS", and every create shares one slot.
   */
  private String getBeanName(PageInfo pageinfo)
  {
    pageinfo.getServletRequest();
    String s = getMode(pageinfo);
    String s1 = (class$oracle$sysman$emo$adm$instance$scheduler$JobClass != null ? class$oracle$sysman$emo$adm$instance$scheduler$JobClass : (class$oracle$sysman$emo$adm$instance$scheduler$JobClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName();

    if ("edit".equals(s) || "view".equals(s)) {
      s1 = s1 + "_" + getObjectName(pageinfo);
    }
    return s1;
  }

  /**
   * Loads the named existing class, builds a copy through getObjectForCreateLike, and clears the
   * copy's name so the user must enter a new one. The copy replaces whatever is cached under the
   * current bean name.
   */
  private void setCreateLikeBean(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    httpservletrequest.getSession();
    Object obj = null;

    try
    {
      AdminObjectContext adminobjectcontext = new AdminObjectContext();
      obj = (JobClass)AdminObjectFactory.getExistingObject((class$oracle$sysman$emo$adm$instance$scheduler$JobClass != null ? class$oracle$sysman$emo$adm$instance$scheduler$JobClass : (class$oracle$sysman$emo$adm$instance$scheduler$JobClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), getObjectName(pageinfo), adminobjectcontext, false);
      
      ((JobClass)obj).setEMConnection(getEMConnection(pageinfo));
      ((JobClass)obj).initializeAll();
      Object obj1 = (JobClass)AdminObjectFactory.getObjectForCreateLike((class$oracle$sysman$emo$adm$instance$scheduler$JobClass != null ? class$oracle$sysman$emo$adm$instance$scheduler$JobClass : (class$oracle$sysman$emo$adm$instance$scheduler$JobClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), adminobjectcontext, (JobClass)obj);
      
      ((JobClass)obj1).setEMConnection(getEMConnection(pageinfo));
      ((JobClass)obj1).setLocale(NLSUtil.getClientLocale(httpservletrequest));
      ((JobClass)obj1).setName("");
      // obj only becomes the copy after every step succeeds. If any call throws, obj is cleared
      // and nothing is cached below.
      obj = obj1;
    }
    catch (AdminObjectException adminobjectexception)
    {
      obj = null;
      ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);
      Hashtable hashtable = new Hashtable();
      hashtable.put("titleText", resourcebundle.getString("ERROR"));
      hashtable.put("mainText", adminobjectexception.toString());
      httpservletrequest.setAttribute("errors", hashtable);
    }

    if (obj != null) {
      String s = getBeanName(pageinfo);

      if (getCachedObject(pageinfo, s) != null) {
        removeCachedObject(pageinfo, s);
      }
      setCachedObject(pageinfo, s, obj);
    }
  }

  private void setCreateBean(PageInfo pageinfo) {
    Object obj = createClassBean(pageinfo);

    if (obj != null) {
      String s = getBeanName(pageinfo);

      if (getCachedObject(pageinfo, s) != null) {
        removeCachedObject(pageinfo, s);
      }
      setCachedObject(pageinfo, s, obj);
    }
  }

  private void removeClassBean(PageInfo pageinfo) {
    String s = getBeanName(pageinfo);
    if (getCachedObject(pageinfo, s) != null)
      removeCachedObject(pageinfo, s);
  }

  /**
   * Builds a fresh empty bean in create mode, or loads the named existing class in edit and view
   * mode. On failure it records a localized error in the request's "errors" attribute and returns
   * null.
   */
  private Object createClassBean(PageInfo pageinfo) {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Object obj = null;
    String s = getMode(pageinfo);
    try
    {
      if (!"edit".equals(s) && !"view".equals(s))
      {
        obj = (JobClass)AdminObjectFactory.getObjectForCreate((class$oracle$sysman$emo$adm$instance$scheduler$JobClass != null ? class$oracle$sysman$emo$adm$instance$scheduler$JobClass : (class$oracle$sysman$emo$adm$instance$scheduler$JobClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName());
        
        ((JobClass)obj).setEMConnection(getEMConnection(pageinfo));
        
        ((JobClass)obj).setLocale(NLSUtil.getClientLocale(httpservletrequest));
        ((JobClass)obj).initializeAll();
      }
      else {
        AdminObjectContext adminobjectcontext = new AdminObjectContext();
        obj = (JobClass)AdminObjectFactory.getExistingObject((class$oracle$sysman$emo$adm$instance$scheduler$JobClass != null ? class$oracle$sysman$emo$adm$instance$scheduler$JobClass : (class$oracle$sysman$emo$adm$instance$scheduler$JobClass = ClassController.classForName("oracle.sysman.emo.adm.instance.scheduler.JobClass"))).getName(), getObjectName(pageinfo), adminobjectcontext, false);

        
        ((JobClass)obj).setEMConnection(getEMConnection(pageinfo));
        ((JobClass)obj).setLocale(NLSUtil.getClientLocale(httpservletrequest));
        ((JobClass)obj).initializeAll();
      }

    }
    catch (AdminObjectException adminobjectexception)
    {
      ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);
      Hashtable hashtable = new Hashtable();
      hashtable.put("titleText", resourcebundle.getString("ERROR"));
      hashtable.put("mainText", adminobjectexception.toString());
      httpservletrequest.setAttribute("errors", hashtable);
    }
    return obj;
  }

  /**
   * Reuses the cached bean for this name and builds one only on a cache miss. On an "edit" event,
   * a bean that handleOK flagged with needInit is rebuilt so the page shows values reloaded after
   * the commit.
   */
  protected Object getBean(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = getBeanName(pageinfo);
    JobClass jobclass = (JobClass)getCachedObject(pageinfo, s);
    
    if (jobclass == null) {
      jobclass = (JobClass)createClassBean(pageinfo);
      // createClassBean returns null when loading fails, so only a loaded bean is cached here and
      // callers check the result for null.
      if (jobclass != null) {
        setCachedObject(pageinfo, s, jobclass);
      }
    }
    else if ("edit".equals(httpservletrequest.getParameter("event")))
    {
      if (jobclass.getNeedInit()) {
        removeCachedObject(pageinfo, s);
        jobclass = (JobClass)createClassBean(pageinfo);
        setCachedObject(pageinfo, s, jobclass);
        jobclass.setNeedInit(false);
      }
    }
    
    return jobclass;
  }


  protected Object getMainBean(PageInfo pageinfo) {

    pageinfo.getServletRequest();

    return getBean(pageinfo);
  }

  /**
   * Builds the return link used after the SQL is shown. It carries the mode and page name so the
   * same form comes back, and adds the object name only in edit mode.
   */
  protected String getBackURL(PageInfo pageinfo)
  {
    String s2 = getMode(pageinfo);
    String s = pageinfo.getServletRequest().getContextPath();
    String s1 = s + "/console/" + pageinfo.getPath() + "?" + "event" + "=finishShowSql" + "&" + "state" + "=" + s2 + "&" + "pageName" + "=" + getPageName(pageinfo);

    if ("edit".equals(s2)) {
      s1 = s1 + "&oname=" + getObjectName(pageinfo);
    }
    s1 = ParamUtil.appendParams(s1, "target,type", pageinfo.getServletRequest());
    return s1;
  }

  private String getCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();

    String s = httpservletrequest.getParameter("cancelURL");
    // A cancelURL parameter that is not local is dropped before use, so the redirect falls back to
    // the bean's stored URL and then to the classes list page.
    if ((s != null) && (!isLocalURL(s, httpservletrequest))) {
      s = null;
    }

    if ((s == null) || (s.equals(""))) {
      JobClass jobclass = (JobClass)getBean(pageinfo);
      s = jobclass != null ? jobclass.getCancelURL() : null;
      // The URL stored on the bean is checked again here because it is read back from the cached
      // bean rather than taken from this request.
      if ((s != null) && (!isLocalURL(s, httpservletrequest))) {
        s = null;
      }
      if ((s == null) || (s.equals(""))) {
        s = httpservletrequest.getContextPath() + httpservletrequest.getServletPath() + "/" + "database/instance/schr/classes";
      }

    }

    return s;
  }

  /**
   * Treats a URL as local only when it has no scheme and no authority (a relative path), or is
   * http/https with a host equal to this request's server name. For example "/em/console/x"
   * passes, "//other/x" fails because it has an authority, and unparsable input fails.
   */
  private static boolean isLocalURL(String s, HttpServletRequest httpservletrequest)
  {
    try {
      URI uri = new URI(s);
      String scheme = uri.getScheme();
      if ((scheme == null) && (uri.getRawAuthority() == null)) {
        return !s.startsWith("//");
      }
      return (("http".equalsIgnoreCase(scheme)) || ("https".equalsIgnoreCase(scheme)))
        && (uri.getHost() != null)
        && (uri.getHost().equalsIgnoreCase(httpservletrequest.getServerName()));
    }
    catch (URISyntaxException urisyntaxexception) {
      return false;
    }
  }

  /**
   * Returns null on success or when the bean is not an AdminObject. On a commit failure it returns
   * the error table and also stores it in the request.
   */
  protected Hashtable onOK(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();

    Hashtable hashtable = null;
    try {
      Object obj3 = getMainBean(pageinfo);

      if (!(obj3 instanceof AdminObject)) {
        return hashtable;
      }

      ((AdminObject)obj3).commit();
    } catch (AdminObjectException adminobjectexception) {
      hashtable = new Hashtable();
      hashtable.put("titleText", NLSUtil.getBundle((class$oracle$sysman$db$rsc$DBObjectMsg != null ? class$oracle$sysman$db$rsc$DBObjectMsg : (class$oracle$sysman$db$rsc$DBObjectMsg = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), httpservletrequest).getString("SQL_ERROR"));

      hashtable.put("mainText", adminobjectexception.getMessage());
      httpservletrequest.setAttribute("errors", hashtable);
    }
    return hashtable;
  }

  /**
   * Form validation errors from onSubmitForm stop the commit. A commit error from onOK stops the
   * confirmation. Only a successful commit in create mode redirects to the cancel URL with
   * event=create_ok and the new name. Edit mode stays on the page with an info message.
   */
  protected PageForward handleOK(PageInfo pageinfo)
    throws ServletException, IOException
  {
    String s = null;

    Hashtable hashtable = onSubmitForm(pageinfo);
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    if ((hashtable == null) || (hashtable.isEmpty()))
    {
      Hashtable hashtable1 = onOK(pageinfo);
      String s1 = getMode(pageinfo);
      if ((hashtable1 == null) || (hashtable1.isEmpty()))
      {
        JobClass jobclass = (JobClass)getBean(pageinfo);
        String s2 = jobclass.getName();

        if ("create".equals(s1))
        {
          HashMap hashmap = new HashMap();
          hashmap.put("event", "create_ok");
          hashmap.put("oname", s2);

          s = URLUtil.getURL(getCancelURL(pageinfo), hashmap);
          s = ParamUtil.appendParams(s, "target,type", httpservletrequest);

          // The create bean is dropped after the commit, so the next create starts from an empty
          // object instead of the one just saved.
          removeClassBean(pageinfo);

          return new PageForward(s, true);
        }

        ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);

        ResourceBundle resourcebundle1 = NLSUtil.getBundle((class$oracle$sysman$db$rsc$DBObjectMsg != null ? class$oracle$sysman$db$rsc$DBObjectMsg : (class$oracle$sysman$db$rsc$DBObjectMsg = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), httpservletrequest);

        String s3 = new MessageFormat(getModifyMessage(pageinfo)).format(new Object[] { resourcebundle.getString("JOB_CLASS"), s2 });

        Hashtable hashtable2 = new Hashtable();
        hashtable2.put("titleText", resourcebundle1.getString("CONFIRMATION"));
        hashtable2.put("mainText", s3);
        httpservletrequest.setAttribute("info", hashtable2);

        // Marks the edited bean stale so that getBean reloads it from the database on the next
        // edit event.
        jobclass.setNeedInit(true);
      }
    }
    else {
      httpservletrequest.setAttribute("errors", hashtable);
    }

    return null;
  }

  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    PageForward pageforward = redirectIfNotLoggedIn(pageinfo);
    if (pageforward != null) {
      return pageforward;
    }
    String s = httpservletrequest.getParameter("event");
    Hashtable hashtable = null;
    // These events start or show a page rather than submit form input, so form processing is
    // skipped for them.
    if (("create_like".equals(s)) || ("do_create".equals(s)) || ("view".equals(s)))
    {
      hashtable = null;
    }
    else
    {
      hashtable = onSubmitForm(pageinfo);
    }

    String s1 = httpservletrequest.getParameter("pageName");
    boolean flag = true;
    if ((s1 == null) || (s1.indexOf('/') >= 0) || (s1.indexOf('\\') >= 0) || (s1.indexOf("..") >= 0)) {
      s1 = "classGeneral";
    }

    if ("showSql".equals(s)) {
      String s2 = handleShowSql(pageinfo);

      // A page name returned by handleShowSql is used directly as the file name, and the flag
      // stops the help topic and folder prefix from being applied below.
      if ((s2 != null) && (!"classGeneral".equals(s2)))
      {
        s1 = s2;
        flag = false;
        pageinfo.setFileName(s1);
      }
      
    }
    else if ("revert".equals(s))
    {
      onRevert(pageinfo);
    }
    else {
      if ("cancel".equals(s)) {
        String s3 = getCancelURL(pageinfo);
        s3 = ParamUtil.appendParams(s3, "target,type", httpservletrequest);

        // Cancel returns before the shared page setup at the end, so no file name or help topic is
        // set on this path.
        return new PageForward(s3, true);
      }if ("apply".equals(s)) {
        PageForward pageforward1 = handleOK(pageinfo);
        if (pageforward1 != null)
          return pageforward1;
      }
      else if ("create_like".equals(s)) {
        setCreateLikeBean(pageinfo);
      }
      else if ("do_create".equals(s)) {
        setCreateBean(pageinfo);
      }
      else if ("view".equals(s)) {
        s1 = "classView";
      }
      else if ("edit".equals(s)) {
        s1 = "classGeneral";
      }
      else if ("selectRscGrp".equals(s))
      {
        ((JobClass)getBean(pageinfo)).setRscGrpSearch(true);
        httpservletrequest.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
        s1 = "rscGrp";
      } else if ("changeRscGrp".equals(s))
      {
        ((JobClass)getBean(pageinfo)).setRscGrpSearch(true);
        httpservletrequest.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
        s1 = "rscGrp";
      } else if ("goto".equals(s)) {
        // The "source" parameter chooses which picker list is being paged. Any source other than
        // the resource group table pages the service list.
        int i;
        if ("rscGrpTable".equals(httpservletrequest.getParameter("source"))) {
          i = handleNavigation(pageinfo);
          ((JobClass)getBean(pageinfo)).setRscGrpStart(i);
          httpservletrequest.setAttribute("rscGrpDest", "javascript:lovSelect(window.opener.document.generalForm.rscGroup)");
          s1 = "rscGrp";
        }
        else {
          i = handleNavigation(pageinfo);
          ((JobClass)getBean(pageinfo)).setServiceStart(i);
          httpservletrequest.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
          s1 = "service";
        }
      } else if ("selectService".equals(s))
      {
        ((JobClass)getBean(pageinfo)).setServiceSearch(true);
        httpservletrequest.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
        s1 = "service";
      } else if ("changeService".equals(s))
      {
        ((JobClass)getBean(pageinfo)).setServiceSearch(true);
        httpservletrequest.setAttribute("serviceDest", "javascript:lovSelect(window.opener.document.generalForm.service)");
        s1 = "service";
      }
      else
      {
        if ("launchExecuteSQL".equals(s)) {
          if ((hashtable == null) || (hashtable.isEmpty()))
          {
            // When the form has no errors, the SQL execution launch is handed to the parent
            // controller. When it has errors, they are shown on the current page.
            return super.handleEvent(pageinfo);
          }

          httpservletrequest.setAttribute("errors", hashtable);
        }
        else if ("finishShowSql".equals(s)) {
          String s4 = httpservletrequest.getParameter("launchExecuteSQL");
          if ((s4 != null) && (s4.equals("clicked")))
          {
            return super.handleEvent(pageinfo);
          }
        }
      }
    }

    if (flag) {
      // The help topic comes from the lower-cased page name. For example "classGeneral" gives
      // "oemdba_consens_classgeneral_page".
      Help.setHelpTopic(httpservletrequest, "oemdba_consens_" + s1.toLowerCase() + "_page");

      pageinfo.setFileName("database/instance/scheduler/" + s1);
    }

    httpservletrequest.setAttribute("pageName", s1);

    return null;
  }

  protected void setRequestAttributes(PageInfo pageinfo) {
    super.setRequestAttributes(pageinfo);

    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();

    String s1 = getMode(pageinfo);
    httpservletrequest.setAttribute("state", s1);

    if (("edit".equals(s1)) || ("view".equals(s1))) {
      httpservletrequest.setAttribute("oname", getObjectName(pageinfo));
    }

    // A cancelURL is stored on the bean only when it is local, so it lasts across requests without
    // its own parameter.
    String s = httpservletrequest.getParameter("cancelURL");
    if ((s != null) && (!s.equals("")) && (isLocalURL(s, httpservletrequest)))
      ((JobClass)getBean(pageinfo)).setCancelURL(s);
  }

  /**
   * The bean is loaded and given the client locale before setRequestAttributes runs. That method
   * also reads the bean when a cancelURL is present.
   */
  protected PageForward prepareData(PageInfo pageinfo)
    throws ServletException, IOException
  {
    super.prepareData(pageinfo);
    
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    
    JobClass jobclass = (JobClass)getBean(pageinfo);
    
    if (jobclass != null)
    {
      jobclass.setLocale(NLSUtil.getClientLocale(httpservletrequest));
      
      httpservletrequest.setAttribute("rscgrpURL", jobclass.getRscGrpURL(pageinfo));
      httpservletrequest.setAttribute("serviceURL", jobclass.getServiceURL(pageinfo));
    }


    setRequestAttributes(pageinfo);




    ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);

    httpservletrequest.setAttribute("bundle", new BundleDataObject(resourcebundle));

    ResourceBundle resourcebundle1 = NLSUtil.getBundle((class$oracle$sysman$db$rsc$DBObjectMsg != null ? class$oracle$sysman$db$rsc$DBObjectMsg : (class$oracle$sysman$db$rsc$DBObjectMsg = ClassController.classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), httpservletrequest);

    httpservletrequest.setAttribute("uixDBObjectBundle", new BundleDataObject(resourcebundle1));

    return null;
  }

  public void addClassLink(PageInfo pageinfo, Vector vector)
  {
    String s1 = "";
    String s2 = getMode(pageinfo);
    JobClass jobclass = (JobClass)getBean(pageinfo);
    if (jobclass == null) {
      return;
    }

    if ("view".equals(s2))
      s1 = jobclass.getViewHeader();
    else {
      s1 = jobclass.getHeader();
    }
    Link link = new Link();
    link.setName(s1);
    link.setDestination("");
    link.setText(s1);
    vector.addElement(link);
  }

  private static void addClassesLink(PageInfo pageinfo, Vector vector) {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);

    Link link = new Link();
    link.setName(resourcebundle.getString("JOB_CLASSES"));

    String s = httpservletrequest.getContextPath() + httpservletrequest.getServletPath() + "/" + "database/instance/schr/classes";

    s = ParamUtil.appendParams(s, "target,type", httpservletrequest);

    link.setDestination(s);

    link.setText(resourcebundle.getString("JOB_CLASSES"));
    vector.addElement(link);
  }

  /**
   * The breadcrumb order is the target links, then the job classes list, then the current class
   * header.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    getMode(pageinfo);

    Vector vector = new Vector();

    NLSUtil.getBundle((class$oracle$sysman$db$rsc$inst$ClassMsg != null ? class$oracle$sysman$db$rsc$inst$ClassMsg : (class$oracle$sysman$db$rsc$inst$ClassMsg = ClassController.classForName("oracle.sysman.db.rsc.inst.ClassMsg"))).getName(), httpservletrequest);

    DBObjectLinkFactory.addTargetLinks(pageinfo, vector);
    addClassesLink(pageinfo, vector);
    addClassLink(pageinfo, vector);

    Link[] alink = new Link[vector.size()];
    vector.copyInto(alink);
    return alink;
  }

  /**
   * A missing or non-numeric "value" parameter gives 1, so picker paging starts at the first row.
   */
  public int handleNavigation(PageInfo pageinfo) {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();

    String s = httpservletrequest.getParameter("value");
    if (s == null) {
      s = "1";
    }
    int i = 1;
    if (s != null)
      try {
        i = Integer.parseInt(s);
      }
      catch (NumberFormatException numberformatexception) {
      }
    return i;
  }

  protected String getPageHeader(PageInfo pageinfo)
  {
    String s = "";
    String s1 = getMode(pageinfo);
    JobClass jobclass = (JobClass)getBean(pageinfo);
    if (jobclass == null) {
      return s;
    }

    if ("view".equals(s1))
      s = jobclass.getViewHeader();
    else {
      s = jobclass.getHeader();
    }
    return s;
  }

	static Class class$oracle$sysman$emo$adm$instance$scheduler$JobClass;
	static Class class$oracle$sysman$db$rsc$inst$ClassMsg;
	static Class class$oracle$sysman$db$rsc$DBObjectMsg;

	// Loads a class by name for the lazily cached class references above.
	static Class classForName(String s)
	{
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
