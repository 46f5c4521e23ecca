/*
 * Drives the database feature usage pages (statistics, feature drilldown, high water marks and
 * their printable forms) by turning request events into page names or forwards. A single UsageBean
 * is built through AdminObjectFactory and cached with getCachedObject/setCachedObject. Its
 * statistics and high-water child beans are cached under their own keys, and resetBean drops all
 * three so the getters rebuild them on next access. onEvent dispatches on the event and the posted
 * pageName. The tab, drilldown, printable and goto handlers first call onSubmitForm, which binds
 * request parameters into the beans and validates them; on errors they put the table on the
 * request and return the posted page. setRequestAttributes then publishes the beans, message
 * bundles and patch and configuration-advice URLs for rendering.
 */
package oracle.sysman.db.usage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.usage.UsageBean;
import oracle.sysman.emo.adm.usage.UsageHighWaterBean;
import oracle.sysman.emo.adm.usage.UsageStatisticsBean;

/**
 * UsageController handles actions of the database feature usage pages.
 *
 */

public class UsageController extends DBController {

  //
  // Constants
  //
  public static final String RSRCMON_CLASS =
    ((UsageController.usageBeanClass == null) ? (UsageController.usageBeanClass = loadClass("oracle.sysman.emo.adm.usage.UsageBean")) : UsageController.usageBeanClass).getName();

  //
  //  Tab events
  //
  private static final String FEATURE_USAGE_TAB = "featureUsageTab";
  private static final String HIGH_WATER_TAB = "highWaterTab";

  /**
   * These have no initializers, so the value the RSRCMON_CLASS initializer stores in
   * usageBeanClass during earlier static initialization is not overwritten; each is otherwise
   * filled on first use through loadClass.
   */
  static Class usageBeanClass ;
  static Class featureUsageMsgClass ;
  static Class dbObjectMsgClass ;

  /**************************************************************************
   * getDefaultPage
   * @return - String
   **************************************************************************/
  protected String getDefaultPage() {
    // The three page names are compared exactly with the posted or cached pageName in
    // getHelpTopic, onSubmitForm and getBean, so a page gets the matching handling only when its
    // name equals one of these strings.
    return "/database/usage/usageFeatureUsage";
  }

  /**************************************************************************
   * getHighWaterPage
   * @return - String
   **************************************************************************/
  private String getHighWaterPage() {
    return "/database/usage/usageHighWater";
  }

  /**************************************************************************
   * getDrilldownPage
   * @return - String
   **************************************************************************/
  private String getDrilldownPage() {
    return "/database/usage/usageFeatureDrilldown";
  }
  
  /**************************************************************************
   * getHelpTopic
   * @return - String
   **************************************************************************/

  protected String getHelpTopic(PageInfo pageInfo) {
    String helpTopic = null;
    HttpSession ses = pageInfo.getServletRequest().getSession(true);

      // The page name comes from the controller cache, not from the request; a cached name that
      // matches none of the three usage pages, or none at all, yields a null help topic.
      String pageName
        = (String)getCachedObject(pageInfo, "pageName");
    if (null == pageName) {
      return null;
    }
    if (pageName.equals(getDefaultPage())) {
      helpTopic = "oemdba_consens_database_feature_usage_statistics_page";
    } else if (pageName.equals(getDrilldownPage())) {
      helpTopic =
        "oemdba_consens_database_feature_usage_statistics_details_page";
    } else if (pageName.equals(getHighWaterPage())) {
      helpTopic =
        "oemdba_consens_database_feature_usage_statistics_high_water_marks_page";
    }
    return helpTopic;
  }
  
  /***************************************************************************
   * The main event processor.
   * @param event String - the event to process
   * @param pInfo PageInfo
   * @return String the name of the page that should be served
   ***************************************************************************/

  protected String onEvent(String event, PageInfo pInfo)
    throws ServletException, IOException {

    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    // pageName names the page that posted the request; when the event is empty it separates a
    // first visit (no page) from a resubmission of an existing page.
    String pageName = request.getParameter("pageName");
    String pageDest = null;

    UsageBean bean = (UsageBean)getUsageBean(pInfo);

    // A null event, or an empty event with no posted page, is treated as a fresh entry: the cached
    // beans are dropped so the next getUsageBean reloads data, and null is returned as the
    // destination.
    if (null == event) {
      resetBean(pInfo);
      pageDest = null;
    } else if ((0 == event.length()) && (null == pageName)) {
      resetBean(pInfo);
      pageDest = null;
    } else if ((0 == event.length()) && (null != pageName)) {
      // An empty event from an existing page binds and validates the form and returns that same
      // page, with any validation errors on the request.
      pageDest = handleTab(pageName, pInfo);
    } else if (event.equals("featureDrilldown")) {
      pageDest = handleFeatureDrilldown(pInfo);
    } else if (event.equals(FEATURE_USAGE_TAB)) {
      // getTabDestination sets a PageForward to the chosen tab and returns null, so handleTab
      // returns null unless form errors send the user back to the posted page.
      pageDest = handleTab(getTabDestination(pInfo), pInfo);
    } else if (event.equals(HIGH_WATER_TAB)) {
      pageDest = handleTab(getTabDestination(pInfo), pInfo);
    } else if (event.equals("printablePage")) {
      // Without a posted pageName there is no base name to build the printable page from, so the
      // event leaves the destination null.
      if (null != pageName) {
        pageDest = handlePrintablePage(pInfo);
      }
    } else if (null != pageName) {
      resetBean(pInfo);
      pageDest = onGeneralEvent(event, pInfo);
    }

    return pageDest;
  }

  /**************************************************************************
   * onSubmitForm: updates the properties of the bean with request parameters
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - Hashtable of validation error
   **************************************************************************/
  protected Hashtable onSubmitForm(PageInfo pInfo) {

    UsageBean bean = (UsageBean)getUsageBean(pInfo);
    HttpServletRequest request = pInfo.getServletRequest();
    // A usage bean that could not be built has put its error on the request.
    if (null == bean) {
      return (Hashtable)request.getAttribute("errors");
    }
    // The statistics bean is read straight from the usage bean here, not through the separate
    // statistics cache.
    UsageStatisticsBean statBean = bean.getUsageStatisticsBean();
    String reqEvent = request.getParameter("event");
    String pageName = request.getParameter("pageName");
    Hashtable errors = new Hashtable();

    // Only the main feature usage page binds request parameters, into both the usage bean and its
    // statistics bean, collecting binding errors in one table; every other page uses
    // DBController's default submit handling.
    if ((null != pageName)
        && (pageName.equals(getDefaultPage()))) {
      // Main page submit
      BeanUtils.setPropertiesFromRequest(bean, request, errors);
      BeanUtils.setPropertiesFromRequest(statBean, request, errors);
    } else {
        errors = super.onSubmitForm(pInfo);
    }

    // Bean validation runs only when binding produced no errors, so a user sees binding errors
    // first and validation errors on a later submit.
    if ((null == errors) || errors.isEmpty()) {  // validate the bean
      validateBean(bean, pInfo, errors);
    }
    return errors;
  }

  /**************************************************************************
   * validateBean
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - boolean
   **************************************************************************/
  private boolean validateBean(Validation v, PageInfo pInfo,
                               Hashtable errors) {
    HttpServletRequest request = pInfo.getServletRequest();
    String reqEvent = request.getParameter("event");
    // Validation errors are added to the caller's table; when any are present, titleText and
    // mainText headings are added to the same table and false is returned.
    boolean status = true;
    if (v instanceof Validation) {
      Validation validation = v;
      validation.validate(errors);
      if ((null != errors) && !errors.isEmpty()) {
        errors.put("titleText",
                               getString("VALIDATION_ERROR", pInfo));
        errors.put("mainText",
                               getString("CORRECT_ERROR", pInfo));
        status = false;
      }
    }
    return status;
  }

  /**************************************************************************
   * handleTab: switches between Feature Usage and High Water Marks tabs
   *
   * @param pageDest - String Destination page for this action
   * @param pInfo PageInfo that contains all information about this request
   * @return - String
   **************************************************************************/
  private String handleTab(String pageDest, PageInfo pInfo) {

    // sourcePage is the page that posted the request and is where the user stays if the form
    // fails.
    HttpServletRequest req = pInfo.getServletRequest();
    String sourcePage = req.getParameter("pageName");

    // The form is submitted before leaving the page so that edits made there reach the beans; on
    // errors the requested destination is replaced by the source page.
    Hashtable errors = onSubmitForm(pInfo);

    if ((null != errors) && !errors.isEmpty()) {
      req.setAttribute("errors", errors);
      pageDest = sourcePage;
    }
    return pageDest;
  }

  /**************************************************************************
   * getBean
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - Object
   **************************************************************************/
  protected Object getBean(PageInfo pInfo) {
    // Chooses which bean request parameters bind to: with no posted page the usage bean, on the
    // main page the statistics bean, elsewhere the usage bean. For example, pageName
    // /database/usage/usageFeatureUsage yields the UsageStatisticsBean.
    HttpServletRequest req = pInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    Object bean = null;
    if (null == pageName) {
      bean = getUsageBean(pInfo);
    } else {
      String reqEvent = req.getParameter("event");
      if (pageName.equals(getDefaultPage())) {
        bean = getUsageStatisticsBean(pInfo);
      } else {
        bean = getUsageBean(pInfo);
      }

    }
    return bean;
  }

  /**************************************************************************
   * getUsageBean
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - UsageBean
   **************************************************************************/
  protected Object getUsageBean(PageInfo pInfo) {
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    // The usage bean is created once per cache and reused; when creation or initialization fails
    // with AdminObjectException, the error is put on the request and the bean is null.
    UsageBean tempBean = (UsageBean)getCachedObject(pInfo,"usageBean");
    if (null == tempBean) {
      AdminObject bean = null;
      try{
        // RSRCMON_CLASS holds the UsageBean class name, so the factory builds a UsageBean; only a
        // DBObject result gets the connection and the client locale before initialize() loads its
        // data.
        bean = AdminObjectFactory.getObjectForCreate(RSRCMON_CLASS);
        if(bean instanceof DBObject)
        {
          DBObject dbbean = (DBObject)bean;
          dbbean.setEMConnection(getEMConnection(pInfo));
          dbbean.setLocale(NLSUtil.getClientLocale(request));
          dbbean.initialize();
        }
      } catch (AdminObjectException e) {
        Hashtable errors = new Hashtable();
        errors.put("titleText", getString("SQL_ERROR", pInfo));
        errors.put("mainText", getString("FAILED_TO_INITIALIZE", pInfo) + e.getMessage());
        request.setAttribute("errors", errors);
        bean = null;
      }
      // After a failure tempBean is null, and storing that null in the cache makes the next call
      // try to build the bean again instead of reusing a failed one.
      tempBean = (UsageBean)bean;
      if ((null != NLSUtil.getClientLocale(request)) && (null != tempBean)) {
        tempBean.setLocale(NLSUtil.getClientLocale(request));
      }
    }
    setCachedObject(pInfo,"usageBean", tempBean);
    return tempBean;
  }

  /**************************************************************************
   * getUsageStatisticsBean
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - UsageStatisticsBean
   **************************************************************************/
  private UsageStatisticsBean getUsageStatisticsBean(PageInfo pInfo) {
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    // The statistics bean has its own cache key; on first use it is taken from the usage bean, and
    // if that bean could not be built, null is cached and returned.
    UsageStatisticsBean tempBean
      = (UsageStatisticsBean)getCachedObject(pInfo,"usageStatisticsBean");

    if (null == tempBean) { // usageStatisticsBean cached separately
      UsageBean bean = (UsageBean)getUsageBean(pInfo);
      if (null != bean) {
        tempBean = bean.getUsageStatisticsBean();
      }
    }
    setCachedObject(pInfo,"usageStatisticsBean", tempBean);
    return tempBean;
  }

  /**************************************************************************
   * getUsageHighWaterBean
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - UsageHighWaterBean
   **************************************************************************/
  private UsageHighWaterBean getUsageHighWaterBean(PageInfo pInfo) {
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    // Same scheme as the statistics bean: cached separately, taken from the usage bean when
    // missing, null when the usage bean cannot be built.
    UsageHighWaterBean tempBean
      = (UsageHighWaterBean)getCachedObject(pInfo,"usageHighWaterBean");

    if (null == tempBean) { // usageHighWaterBean cached separately
      UsageBean bean = (UsageBean)getUsageBean(pInfo);
      if (null != bean) {
        tempBean = bean.getUsageHighWaterBean();
      }
    }
    setCachedObject(pInfo,"usageHighWaterBean", tempBean);
    return tempBean;
  }

  /**************************************************************************
   * handleGoto:
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   * @exception ServletException, IOException
   **************************************************************************/
  protected String handleGoto(PageInfo pInfo) throws ServletException, IOException {
    HttpServletRequest request = pInfo.getServletRequest();
    String source = request.getParameter("source");
    String forwardPage = null;

    // Copy latest information
    UsageStatisticsBean tempBean = getUsageStatisticsBean(pInfo);
    // The statistics bean is placed on the request before the submit, so the page returned on form
    // errors still has it to render.
    request.setAttribute("usageStatisticsBean", tempBean);

    Hashtable errors = onSubmitForm(pInfo);
    // Form errors return the posted page; otherwise DBController's goto handling runs only when a
    // source parameter was posted, and without one null is returned.
    if ((null != errors) && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
      return request.getParameter("pageName");
    }
    if (null != source) {
      forwardPage = super.handleGoto(pInfo);
    }
    return forwardPage;
  }
  /**************************************************************************
   * setRequestAttributes:
   *
   * @param pInfo PageInfo that contains all information about a request
   **************************************************************************/
  protected void setRequestAttributes(PageInfo pInfo) {
    // Superclass attributes are set first; the usage bean is then published under both usageBean
    // and mainEmoBean.
    super.setRequestAttributes(pInfo);
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    UsageBean tempBean = (UsageBean)getUsageBean(pInfo);
    request.setAttribute("usageBean", tempBean);
    request.setAttribute("mainEmoBean", tempBean);

    UsageStatisticsBean tempBean2 = getUsageStatisticsBean(pInfo);
    // Each getter builds and caches its bean when missing, so a render that follows resetBean
    // loads fresh data before the page reads these attributes.
    request.setAttribute("usageStatisticsBean", tempBean2);
    request.setAttribute("usageHighWaterBean", getUsageHighWaterBean(pInfo));

    // target and type are copied only when posted; the same parameters also feed the patch,
    // configuration-advice and cancel URLs.
    String target = request.getParameter("target");
    if (null != target) {
      request.setAttribute("target", target);
    }

    String type = request.getParameter("type");
    if (null != type) {
      request.setAttribute("type", type);
    }

    request.setAttribute("applyPatchDest", getPatchURL(pInfo));
    request.setAttribute("configAdviceDest", getConfigurationAdviceURL(pInfo));
    // The message classes are loaded on first use; DBObjectBundle receives only the bundle class
    // name, while the two Bundle attributes wrap bundles obtained for this request.
    request.setAttribute("dbFeatureUsageBundle", new BundleDataObject(NLSUtil.getBundle(((featureUsageMsgClass == null) ? (featureUsageMsgClass = loadClass("oracle.sysman.db.rsc.usage.DBFeatureUsageMsg")) : featureUsageMsgClass).getName(), request)));
    request.setAttribute("DBObjectBundle", ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
    request.setAttribute("uixDBObjectBundle",new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
  }

  /**************************************************************************
   * onApply:
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - Hashtable
   * @exception ServletException, IOException
   **************************************************************************/
  protected Hashtable onApply(PageInfo pInfo) throws ServletException, IOException {

    // errors stays null when the commit succeeds.
    Hashtable errors = null;

    try {
      HttpServletRequest request = pInfo.getServletRequest();
      HttpSession ses = request.getSession(true);

      UsageBean bean = (UsageBean)getUsageBean(pInfo);

      // The request's mode attribute records whether this commit creates or edits, read from the
      // bean before committing.
      String mode = "edit";
      if (bean.isCreating()) {
        mode = "create";
      }
      request.setAttribute("mode", mode);

      bean.commit();  // auto apply

      if (mode.equals("create")) {
      }
    } catch (AdminObjectInfoException iee) {
      // Info exceptions are turned into an error table by the shared DBController helper; other
      // AdminObjectExceptions get the fixed title "SQL Error", which handleApply looks for.
      errors = catchAdminObjectInfoException(iee, pInfo);
    } catch (AdminObjectException se) {
      errors = new Hashtable();
      errors.put("titleText", "SQL Error");
      errors.put("mainText", se.getMessage());
    }

    return errors;
  }
  /**************************************************************************
   * handleApply:
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   * @exception ServletException, IOException
   **************************************************************************/
  protected String handleApply(PageInfo pInfo) throws ServletException, IOException {

    // The outcome of the superclass apply is read back from the request's errors and info
    // attributes.
    super.handleApply(pInfo); // DBController.handleApply
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    String pageDest = null;
    Hashtable errors = (Hashtable)request.getAttribute("errors");
    if ((null != errors) && !errors.isEmpty()) {
      // Any error returns the posted page; only errors titled exactly "SQL Error", as onApply
      // builds them, also have their message cached under sqlError.
      if ( ((String)errors.get("titleText")).equals("SQL Error")) {
        // only if it is an sql error put it up for the BackgroundInfoDialog
        setCachedObject(pInfo,"sqlError", errors.get("mainText"));
      }
      return request.getParameter("pageName");
    } else {
      // A successful apply clears an sqlError left by an earlier failure.
      setCachedObject(pInfo,"sqlError", null);
    }

    Hashtable infoProps = (Hashtable)request.getAttribute("info");
    // Informational messages also keep the user on the posted page; with neither errors nor info,
    // null is returned.
    if ((null != infoProps) && !infoProps.isEmpty()) {
      return request.getParameter("pageName");
    }

    return pageDest;
  }
  
  /**************************************************************************
   * onRevert:
   *
   * @param pInfo PageInfo that contains all information about a request
   * @exception ServletException, IOException
   **************************************************************************/
  protected void onRevert(PageInfo pInfo) throws ServletException, IOException {
    UsageBean bean = (UsageBean)getUsageBean(pInfo);
    // With no usage bean, for example after a failed creation, there is nothing to revert.
    if (null == bean) {
      return;
    }
    bean.revert();
  }

    /**************************************************************************
     * handleSelectButton: handles select event
     *
     * @param pInfo PageInfo that contains all information about a request
     * @return - String
     **************************************************************************/

    private String handleSelectButton(PageInfo pInfo) {
      // The form is bound and validated, and the main page is returned whatever the outcome.
      Hashtable errors = onSubmitForm(pInfo);
      return getDefaultPage();
    }
  
  /**************************************************************************
   * handleRevert:
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   * @exception ServletException, IOException
   **************************************************************************/
  protected String handleRevert(PageInfo pInfo) throws ServletException, IOException {
    super.handleRevert(pInfo);
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);
    // After the superclass revert, sqlError is cleared in the session and the posted page is shown
    // again.
    ses.setAttribute("sqlError", null);
    return request.getParameter("pageName");
  }

  /**************************************************************************
   * overridden DBController methods follow
   **************************************************************************/

  /**************************************************************************
   * getNavigatorPath
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - Link[]
   **************************************************************************/

  public Link[] getNavigatorPath(PageInfo pInfo) {
    UsageBean bean = (UsageBean)getUsageBean(pInfo);

    // The breadcrumb trail holds the target links, then the feature usage link, and is copied from
    // the Vector into an array of the same size.
    Vector linkPath = new Vector();

    // to get the target links
    DBObjectLinkFactory.addTargetLinks(pInfo, linkPath);
     
    // to get Feature Usage page 
    DBObjectLinkFactory.addFeatureUsageLink(pInfo, linkPath, getString("DB_FEATURE_USAGE_STATS", pInfo));
    
    // copy vector to Array
    Link[] navPath = new Link[linkPath.size()];
    linkPath.copyInto(navPath);

    return navPath;
  }

    /************************************************************************
     * wipes out the cached beans
     *
     * @param pInfo PageInfo that contains all information about a request
     ***********************************************************************/
    protected void resetBean(PageInfo pInfo) {
      // The child beans are cleared together with the usage bean, so a statistics or high-water
      // bean never outlives the usage bean it came from; the getters rebuild all three on next
      // access.
      super.resetBean(pInfo);
      HttpSession ses = pInfo.getServletRequest().getSession(true);

      setCachedObject(pInfo,"usageBean", null);
      setCachedObject(pInfo,"usageStatisticsBean", null);
      setCachedObject(pInfo,"usageHighWaterBean", null);
    }
  
  /**************************************************************************
   * handleFeatureDrilldown: handles feature drilldown request
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   **************************************************************************/
  private String handleFeatureDrilldown(PageInfo pInfo)
    throws ServletException, IOException {
    // On form errors the posted page is returned with the errors on the request; otherwise
    // onFeatureDrilldown picks the page.
    Hashtable errors = onSubmitForm(pInfo);
    HttpServletRequest request = pInfo.getServletRequest();
    String pageDest = request.getParameter("pageName");

    if ((null != errors) && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
    } else {
      pageDest = onFeatureDrilldown(pInfo);
    }
    return pageDest;
  }
  
  /**************************************************************************
   * onFeatureDrilldown: handles feature drilldown request
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   **************************************************************************/
  private String onFeatureDrilldown(PageInfo pInfo) {
    String pageDest = null;
    HttpServletRequest req = pInfo.getServletRequest();
    UsageStatisticsBean statBean = getUsageStatisticsBean(pInfo);
    // Without a statistics bean or a featureName parameter, null is returned and no feature is
    // selected.
    if (null == statBean) {
      return pageDest;
    }
    String featureName = req.getParameter("featureName");
    if (null == featureName) {
      return pageDest;
    }
    // The chosen feature is stored in the cached statistics bean, where the drilldown page can
    // read it, and cancelURL is set to lead back to the posted page.
    statBean.setCurrentFeature(featureName);
    setOnCancelAttribute(pInfo);
    return getDrilldownPage();
  }

  /**************************************************************************
   * handlePrintablePage: handles printablePage request
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   **************************************************************************/
  private String handlePrintablePage(PageInfo pInfo)
    throws ServletException, IOException {

    // Same flow as the drilldown: bind and validate, then either stay on the posted page with
    // errors or switch to its printable form.
    Hashtable errors = onSubmitForm(pInfo);
    HttpServletRequest request = pInfo.getServletRequest();
    String pageDest = request.getParameter("pageName");

    if ((null != errors) && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
    } else {
      pageDest = onPrintablePage(pInfo);
    }
    return pageDest;
  }

  /**************************************************************************
   * onPrintablePage
   *
   * @param pInfo PageInfo that contains all information about a request
   * @return - String
   **************************************************************************/
  private String onPrintablePage(PageInfo pInfo) {

    String pageDest = null;
    HttpServletRequest req = pInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    setOnCancelAttribute(pInfo);
    // The printable page is the posted name plus "Printable"; for example,
    // /database/usage/usageHighWater gives /database/usage/usageHighWaterPrintable. onEvent calls
    // this path only with a non-null pageName.
    return new StringBuffer().append(pageName).append("Printable")
                      .toString();
  }
  
  /**************************************************************************
   * private helper method to get the patch url
   * @param pInfo PageInfo that contains all information about a request
   * @return String
   **************************************************************************/
  private String getPatchURL(PageInfo pInfo) {
    String patchURL = null;
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);
    ServletContext ctx = pInfo.getServletContext();
    

    String target = request.getParameter("target");
    String type = request.getParameter("type");
    // The patch wizard URL is resolved through IntegrationManager with the current target and type
    // and init=targetFirst.
    HashMap params = new HashMap();
    params.put("target", target);
    params.put("type", type);
    params.put("init", "targetFirst");
    String URL = IntegrationManager.getPageURL(ctx, request,"PATCH_WIZARD", params);

    // The event and the fragment are appended as plain text, giving the wizard URL followed by
    // ?event=doSearch#RESULTS.
    URL = new StringBuffer().append(URL).append("?event=")
                               .append("doSearch"+"#RESULTS")
                               .toString();

    return URL;
  }

  /**************************************************************************
   * private helper method to get Configuration Advise url
   * @param pInfo PageInfo that contains all information about a request
   * @return String
   **************************************************************************/
  private String getConfigurationAdviceURL(PageInfo pInfo) {
    String patchURL = null;
    HttpServletRequest req = pInfo.getServletRequest();
    HttpSession ses = req.getSession(true);

    String target = req.getParameter("target");
    String type = req.getParameter("type");
    UsageBean bean = (UsageBean)getUsageBean(pInfo);                  
    // The rules page prefix is resolved through the usage bean, then target, type,
    // event=setSession and rulesType=rulesGeneral are added as query parameters by URLUtil.getURL.
    String url = bean.resolveURLPrefix("/database/reports/rules/rules");

    HashMap params = new HashMap();
    params.put("target", target);
    params.put("type", type);
    params.put("event", "setSession");
    params.put("rulesType", "rulesGeneral");
    url = URLUtil.getURL(url, params);
    return url;
  }
  
  private void setOnCancelAttribute(PageInfo pInfo) {

    HttpServletRequest req = pInfo.getServletRequest();
    String pageDest = req.getParameter("pageName");
    // With no posted page, cancelling returns to the main feature usage page.
    if (null == pageDest) {
      pageDest = getDefaultPage();
    }
    req.setAttribute("cancelURL", getCancelURL(pInfo, pageDest));
  }

  private String getCancelURL(PageInfo pInfo, String forwardPage) {

    HttpServletRequest req = pInfo.getServletRequest();
    // The link back to forwardPage carries target, type and pageName, so the page reopens on the
    // same database target.
    String url = resolveURLPrefix(pInfo, forwardPage);

    String target = req.getParameter("target");
    String type = req.getParameter("type");
    HashMap params = new HashMap();
    params.put("target", target);
    params.put("type", type);
    params.put("pageName", forwardPage);
    return URLUtil.getURL(url, params);
  }

  private String getTabDestination(PageInfo pInfo) {
    HttpServletRequest req = pInfo.getServletRequest();
    String event = req.getParameter("event");
    String target = "usageFeatureUsage";

    // Any event other than highWaterTab selects the feature usage tab.
    if (event.equals(HIGH_WATER_TAB)) {
      target = "usageHighWater";
    }
    String url = getCancelURL(pInfo, new StringBuffer("/database/usage/")
                                         .append(target).toString());
    // The tab is reached through a PageForward to a URL built like a cancel link, which is why
    // null is returned instead of a page name.
    this.setPageForward(pInfo, new PageForward(url, true));
    return null;
  }
  private String onGeneralEvent(String event, PageInfo pInfo)
    throws ServletException, IOException {
    UsageBean bean;

    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession ses = request.getSession(true);

    String pageDest = null;

    // create drops the cached beans and clears sqlError before showing the main page; edit keeps
    // the beans and only clears sqlError.
    if (event.equals("create")) {
      resetBean(pInfo);
      setCachedObject(pInfo,"sqlError", null);
      pageDest = getDefaultPage();
    } else if (event.equals("edit")) {
      setCachedObject(pInfo,"sqlError", null);
      pageDest = getDefaultPage();
    } else if (event.equals("delete")) {
      // delete drops the cached beans and shows the confirmation page; doDelete builds the usage
      // bean again, removes it and returns null.
      resetBean(pInfo);
      pageDest = "/database/usage/deleteUsageConfirmation";
    } else if (event.equals("doDelete")) {
      bean = (UsageBean)getUsageBean(pInfo);
      try {
        bean.remove();
          } catch (AdminObjectException see) {
          }
    } else if (event.equals("finishShowSql")) {
      // finishShowSql returns the page cached under prevPage; any event not listed here returns
      // null.
      pageDest = (String)getCachedObject(pInfo,"prevPage");
    }
    return pageDest;
  }

  /**
   * Splits the ";"-separated items parameter of a shuttle field into a
   * vector.
   */
  private Vector getShuttleItems(HttpServletRequest request, String fieldName) {
    String itemString = request.getParameter(new StringBuffer().append(fieldName)
                                            .append(":items").toString());
    // The parameter read is fieldName followed by ":items". For example, "a;b;;c" yields a, b, c,
    // because StringTokenizer skips empty tokens; a missing parameter yields an empty vector.
    Vector items = new Vector();
    if (null != itemString) {
      StringTokenizer tok = new StringTokenizer(itemString, ";");
      while (tok.hasMoreTokens()) {
        items.addElement(tok.nextToken());
      }
    }
    return items;
  }

  /**
   * convenience method to retrieve the string from the usage bundle given
   * the key
   */
  private String getUsageString(String key, PageInfo pInfo) {
    HttpServletRequest request = pInfo.getServletRequest();

    // The key is looked up in the feature usage message bundle that NLSUtil returns for this
    // request.
    return NLSUtil.getBundle(((featureUsageMsgClass == null) ? (featureUsageMsgClass = loadClass("oracle.sysman.db.rsc.usage.DBFeatureUsageMsg")) : featureUsageMsgClass).getName()
                                        , request)
      .getString(key);
  }
  static Class loadClass(String s) {
      // A missing class is rethrown as NoClassDefFoundError, so callers never receive a null Class
      // and the RSRCMON_CLASS initializer fails outright.
      try {
          return Class.forName(s);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
