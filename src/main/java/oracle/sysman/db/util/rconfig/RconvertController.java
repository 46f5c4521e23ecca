/*
 * Runs a five-page job wizard whose page identity is an int index into DBJobParams.pageNames, with
 * 231 to 235 being the credentials, host selection, options, shared storage and review pages as
 * getPageHeader labels them. handleStart screens the database through a cached RconvertBean and
 * either blocks the wizard or shows page 231. onNext calls validatePage, which on success for
 * pages 231 to 234 starts background checks and forwards to a progress page. The event that
 * follows ("hostlist", "options", "storage", "review") reads the bean's process results and either
 * moves on or rolls the page sequence back. The bean, the host list data source and the cancel URL
 * are kept through getCachedObject and cleared by resetBean and onCancel.
 */
package oracle.sysman.db.util.rconfig;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rconfig.ASMComboCredsBean;
import oracle.sysman.emo.util.rconfig.RConfigLogger;

/**
 * Overrides DBJobController's page hooks; the base class stores the current page index and page
 * sequence that these methods read and set.
 */
public class RconvertController extends DBJobController
{
	
	/**
	 * Used as the fallback for unrecognised events, so it redisplays whatever page index is
	 * currently stored rather than moving anywhere.
	 */
	protected String getDefaultPage(PageInfo pageInfo)
	{
		RConfigLogger.debug("onEvent, setting help");
		Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_rac_conversion_page");

		int pageIdx = this.getPageNameIndex(pageInfo);
		return (DBJobParams.pageNames[pageIdx]);

	}
	
  /**
   * Creates and initialises the RconvertBean only when none is cached under "defaultBean", so
   * every method in this class shares one bean and its state across requests until the cache is
   * cleared.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    Object rvtBean = getCachedObject(pageInfo, "defaultBean");
    RConfigLogger.debug("get cached rconvertbean=" + rvtBean);
    if (rvtBean == null) {
      rvtBean = new RconvertBean(pageInfo);
      super.initializeBean((RconvertBean)rvtBean, pageInfo);
      setBean(pageInfo, rvtBean);
    }

    return rvtBean;
  }

	/**
	 * Returned as Object; callers cast it to ASMComboCredsBean or DBCredsBean, and it may be null.
	 */
	private Object getASMComboCredsBean (PageInfo pageInfo){
		
		RconvertBean rvtBean = (RconvertBean) this.getBean(pageInfo);
		return rvtBean.getASMComboCredsBean(pageInfo);
	}
	private Object getDBCredsBean (PageInfo pageInfo){
		
		RconvertBean rvtBean = (RconvertBean) this.getBean(pageInfo);
		return rvtBean.getDBCredsBean(pageInfo);
	}
	
  /**
   * Caches the data source on first use and sets it as the "hostListDataSourceBean" request
   * attribute on every call, so calling this only for that side effect is enough to make it
   * available to the page.
   */
  protected Object getHostListDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object dsObject = getCachedObject(pageInfo, "hostListDataSourceBean");

    // Casting null is legal in Java, so ds stays null on a cache miss until the bean supplies it
    // below.
    HostListDS ds = (HostListDS)dsObject;
    RConfigLogger.debug("get cached hostlistds bean=" + dsObject);
    if (dsObject == null) {
      RconvertBean bean = (RconvertBean)getBean(pageInfo);
      ds = bean.getHostListDataSource();
      setCachedObject(pageInfo, "hostListDataSourceBean", ds);
    }
    request.setAttribute("hostListDataSourceBean", ds);

    return ds;
  }
	
  /**
   * Only the host selection page (232) has a navigable source; every other page yields null, which
   * handleGoto treats as "no page to show".
   */
  protected Object getSourceObject(PageInfo pageInfo, String beanName)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    int pageNameIdx = getPageNameIndex(pageInfo);
    Object bean = null;
    
    if (pageNameIdx == 232) {
      bean = getHostListDataSourceBean(pageInfo);
    }

    if (bean == null) {
      return null;
    }
    // Reads the property named by the request's "source" parameter from the data source by bean
    // introspection.
    return BeanUtils.readBeanProperty(bean, beanName);
  }

  /**
   * Publishes the message bundle, the cached bean and the per-page beans that the current page
   * binds to.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    RConfigLogger.debug("Entering setAttributes");
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // The message class is resolved on first use and kept in the static field; only its name is
    // used to look up the localised bundle.
    request.setAttribute("rconfigBundle", new BundleDataObject(NLSUtil.getBundle((rconfigMsgClass == null
        ? (rconfigMsgClass = classForName("oracle.sysman.db.rsc.rconfig.RconfigMsg"))
        : rconfigMsgClass).getName(), request)));
    Object defBean = getCachedObject(pageInfo, "defaultBean");
    request.setAttribute("defaultBean", defBean);
    int pageNameIdx = getPageNameIndex(pageInfo);

    // Only the credentials page gets "credsBean"; the host page's data source is published as a
    // side effect of the getter.
    if (pageNameIdx == 231) {
      ASMComboCredsBean credsBean = (ASMComboCredsBean)getASMComboCredsBean(pageInfo);

      request.setAttribute("credsBean", credsBean);
      
    }
    else if (pageNameIdx == 232) {
      getHostListDataSourceBean(pageInfo);
    }
    RConfigLogger.debug("Leaving setAttributes");
  }

  protected void resetBean(PageInfo pageInfo)
  {
    super.resetBean(pageInfo);
    // Also drops the host list data source, so the next run builds it from a fresh bean instead of
    // reusing stale host rows.
    removeCachedObject(pageInfo, "hostListDataSourceBean");
  }

  protected String handleStart(PageInfo pageInfo)
    throws ServletException, IOException
  {
    RConfigLogger.debug("Entering handleStart");
    super.handleStart(pageInfo);
    // Must run before the pageNames lookup at the end of this method.
    DBJobParams.initPageNames();

    // Forgets any cancel URL from an earlier run so getCancelURL reads the request again.
    removeCachedObject(pageInfo, "cancelURL");

    int pageNameIdx = 231;

    HttpServletRequest request = pageInfo.getServletRequest();
  	Help.setHelpTopic(request, "rac_cs_rac_conversion_page");

    RconvertBean bean = (RconvertBean)getBean(pageInfo);

    Hashtable warns = new Hashtable();
    Hashtable infos = new Hashtable();
    ResourceBundle msg = getMsgBundle(pageInfo);
    // Blocking checks run in order and the first match wins; each hides the page, reports the
    // reason under "mainText" and resets the bean so the next start re-reads the database state.
    if(bean.getIsRACDatabase()){
      warns.put("mainText", msg.getString("DATABASE_ALREADY_RAC"));
      request.setAttribute("showPage", "false");
      request.setAttribute("errors", warns);
      this.resetBean(pageInfo);
    }
    else if(bean.getIsStandby()){
      warns.put("mainText", msg.getString("STANDBY_NOT_SUPPORTED"));
      request.setAttribute("showPage", "false");
      request.setAttribute("errors", warns);
      this.resetBean(pageInfo);
    }
    else if(!(bean.isDB10gR2orHigher())){
      warns.put("mainText", msg.getString("VERSION_NOT_SUPPORTED"));
      request.setAttribute("showPage", "false");
      request.setAttribute("errors", warns);
      this.resetBean(pageInfo);
    }
    else if(bean.getClusterName()==null){	  
      warns.put("mainText", msg.getString("NOT_CLUSTER"));
      request.setAttribute("showPage", "false");
      request.setAttribute("errors", warns);
      this.resetBean(pageInfo);
    }
	  else if (bean.getIsASMDatabase() && bean.getASMTargetName() == null){
		  warns.put("mainText", "This database uses ASM storage but a monitoring target is not configured in Enterprise Manager for" +
		  			" the asm instance being used. Configure a related asm target with target type as osm_instance");
		  request.setAttribute("showPage", "false");
		  request.setAttribute("errors", warns);
		  this.resetBean(pageInfo);
		  
	  }
    else {
      // The backup message and its URL are stored under the same key in two tables so the page can
      // pair each message with its link.
      warns.put(msg.getString("PERFORM_BACKUP"), msg.getString("PERFORM_BACKUP_TEXT"));
      String targetType = bean.getTargetType();
      String target = bean.getTargetName();
      infos.put(msg.getString("PERFORM_BACKUP"), this.getBackupURL(pageInfo,target,targetType));
      request.setAttribute("info", warns);
      request.setAttribute("infoUrls", infos);
      request.setAttribute("showPage", "true");
      
    }

    // The wizard always lands on page 231, whether or not a check blocked it; "showPage" decides
    // what the page renders.
    setPageNameIndex(pageInfo, pageNameIdx);

    return DBJobParams.pageNames[pageNameIdx];
  }

  protected String handlePrev(PageInfo pageInfo) throws ServletException, IOException
  {
    return super.handlePrev(pageInfo);
  }

  /**
   * Keeps the user on the host selection page after sorting, whatever page the base class chose.
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    String nextPage = super.handleSort(pageInfo);
    int pageNameIdx = getPageNameIndex(pageInfo);  
    if (pageNameIdx == 232) {
      return DBJobParams.pageNames[232];
    }
    return nextPage;
  }

  /**
   * Handles table navigation for the host list; "tableNav" and a missing source fall back to the
   * base class.
   */
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    RConfigLogger.debug("Entering handlegoto");
    HttpServletRequest request = pageInfo.getServletRequest();
    String sourceBeanName = request.getParameter("source");

    RConfigLogger.debug("source=" + sourceBeanName);

    if ((sourceBeanName == null) || (sourceBeanName.equals("tableNav"))) {
      return super.handleGoto(pageInfo);
    }
    // Submits the form first so checkbox choices made on the current page are kept before the
    // table scrolls.
    onSubmitForm(pageInfo);
    Object sourceBean = null;
    try {
      sourceBean = getSourceObject(pageInfo, sourceBeanName);
    }
    catch (Exception e) {
      RConfigLogger.error("RconvertController: " + e.getMessage());
      throw new ServletException(e.toString());
    }
    // A null source means the current page has no such table, and null is returned as the page
    // name.
    if (sourceBean == null) {
      return null;
    }

    String value = request.getParameter("value");
    int pageNameIdx = getPageNameIndex(pageInfo);
    RConfigLogger.debug("pageNameIdx=" + pageNameIdx);
    if (pageNameIdx == 232) {
      HostListUI hostListBean = (HostListUI)sourceBean;
      if ((value != null) && (!value.equals(""))) {
        // The value is a 1-based row number, so "11" makes index 10 the first visible row; a
        // non-numeric value throws NumberFormatException here.
        hostListBean.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      }
      String pageName = DBJobParams.pageNames[232];
      return pageName;
    }

    return super.handleGoto(pageInfo);
  }

  
  /**
   * The bean fills the three tables and a new ProcessBean for the check set named by name
   * ("creds", "hosts", "options", "shstorage"); the forward to the progress page replaces the
   * normal page output, and the results are read back later through getProcessBeanImpl.
   */
  public void startProcessingChecks(PageInfo pageInfo, Hashtable errorset, Hashtable warnings, Hashtable infos, String name)
  {
	  RConfigLogger.debug("Entering startProcessingChecks for type="+ name);
	  HttpServletRequest request = pageInfo.getServletRequest();
	  RconvertBean bean = (RconvertBean)getBean(pageInfo);
	  ProcessBean pbean = new ProcessBean();
	  bean.createProcessBeanImpl(pageInfo, errorset, warnings,infos, pbean, name);

	  PageForward nextForward = ProgressPageUtils.getPageForwardForProgressPage(request, pbean);
	  setPageForward(pageInfo, nextForward);
  }
  
  /**
   * A page that fails validation keeps its index; otherwise each page advances by one from 231 to
   * 235, and 235 or any other index maps to 235.
   */
  protected int onNext(PageInfo pageInfo, int pageNameIdx)
    throws ServletException, IOException
  {
    RConfigLogger.debug("Entering onNext");
    ResourceBundle msg = getMsgBundle(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    RconvertBean rvtBean = (RconvertBean)getBean(pageInfo);
  	Help.setHelpTopic(request, "rac_cs_rac_conversion_page");

    if (!validatePage(pageInfo, pageNameIdx)) {
      return pageNameIdx;
    }

    if (pageNameIdx == 231) {
	  return 232;
    }

    if (pageNameIdx == 232) {
      return 233;
    }
    if (pageNameIdx == 233) {
      return 234;
    }

    if (pageNameIdx == 234) {
    	return 235; 
    }
    if (pageNameIdx == 235)
    {
      return 235;
    }
    return 235;
  }

  /**
   * Each check event handles the results of the checks started on the previous page; for example,
   * "hostlist" reads the credential checks and leads to host selection.
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
    throws ServletException, IOException
  {
    RConfigLogger.debug("Entering onEvent");
    
    RConfigLogger.debug("onEvent, setting help");
    Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_rac_conversion_page");
  
    if (eventName.equals("cancel"))
    {
		return onCancel(pageInfo);
    }

    if (eventName.equals("roleSwitch")) {
      // Reloads the credentials after a role change and redisplays the credentials page.
      ASMComboCredsBean.reloadCreds(pageInfo, (DBCredsBean)getASMComboCredsBean(pageInfo));
      return DBJobParams.pageNames[231];
    }

    if(eventName.equals("submitJob")){
    	return onSubmitJob(pageInfo);
    }
    if(eventName.equals("viewJob")){
    	return onViewJob(pageInfo);
    }
    
    if(eventName.equals("hostlist")) {
    	return onLocalNodeCheck(pageInfo);	
    }
    
    if(eventName.equals("options")){
	    return onHostListCheck(pageInfo);
    }
    if(eventName.equals("storage")){
	    return onOptionsCheck(pageInfo);
    }
    if ( eventName.equals("review")) {
	    return onShStorageCheck(pageInfo);
	  }
    return getDefaultPage(pageInfo);
  }
  
  /**
   * On failed credential checks it steps the page sequence back one and pins the index to 231; on
   * success it loads the host rows before showing page 232.
   */
  public String onLocalNodeCheck(PageInfo pageInfo){
    RConfigLogger.debug("Entering onLocalNodeCheck");
	RconvertBean bean = (RconvertBean)getBean(pageInfo);
    boolean bRetValue = bean.getProcessBeanImpl().getReturnValue();
    Hashtable errors = bean.getProcessBeanImpl().getPageErrors();
    Hashtable warnings = bean.getProcessBeanImpl().getPageWarns();
    // Empty tables are published as null so the page renders no message box.
    pageInfo.getServletRequest().setAttribute("errors",errors.size()==0?null:errors);
    pageInfo.getServletRequest().setAttribute("warnings",warnings.size()==0?null:warnings);

    RConfigLogger.debug("bRetValue=" + bRetValue);
    if(!bRetValue){
		setPageSequence(pageInfo, getPageSequence(pageInfo)-1);
		setPageNameIndex(pageInfo,231);
		return DBJobParams.pageNames[231];
    }
    populateHostListDataSourceBean(pageInfo);
    return DBJobParams.pageNames[232];
  }
  
  /**
   * On failure it re-records 231 as the previous page at position sequence minus 2, so Back still
   * leads to credentials; for example, sequence 3 records 231 at 1 and becomes 2.
   */
  public String onHostListCheck(PageInfo pageInfo){
    RConfigLogger.debug("Entering onHostListCheck");
	RconvertBean bean = (RconvertBean)getBean(pageInfo);
    boolean bRetValue = bean.getProcessBeanImpl().getReturnValue();
    Hashtable errors = bean.getProcessBeanImpl().getPageErrors();
    Hashtable warnings = bean.getProcessBeanImpl().getPageWarns();
    pageInfo.getServletRequest().setAttribute("errors",errors.size()==0?null:errors);
    pageInfo.getServletRequest().setAttribute("warnings",warnings.size()==0?null:warnings);

    RConfigLogger.debug("bRetValue=" + bRetValue);
    if(!bRetValue){
		int pageidx = getPageSequence(pageInfo);

		addPageIntoPrevPageIndices(pageInfo, pageidx - 2, 231);
		setPageSequence(pageInfo, (pageidx - 1));
    	setPageNameIndex(pageInfo,232);
		return DBJobParams.pageNames[232];
    }

   	return DBJobParams.pageNames[233];
  }
  
  /**
   * Same pattern as onHostListCheck, one page later: on failure, 232 is recorded as the previous
   * page and 233 is redisplayed.
   */
  public String onOptionsCheck(PageInfo pageInfo){
	RConfigLogger.debug("Entering onOptionsCheck");
	RconvertBean bean = (RconvertBean)getBean(pageInfo);
    boolean bRetValue = bean.getProcessBeanImpl().getReturnValue();
    Hashtable errors = bean.getProcessBeanImpl().getPageErrors();
    Hashtable warnings = bean.getProcessBeanImpl().getPageWarns();
    pageInfo.getServletRequest().setAttribute("errors",errors.size()==0?null:errors);
    pageInfo.getServletRequest().setAttribute("warnings",warnings.size()==0?null:warnings);

    RConfigLogger.debug("bRetValue=" + bRetValue);
    if(!bRetValue){
		int pageidx = getPageSequence(pageInfo);
        RConfigLogger.debug("pageSeq=" + pageidx);
		addPageIntoPrevPageIndices(pageInfo, pageidx - 2, 232);
		setPageSequence(pageInfo, (pageidx - 1));
    	setPageNameIndex(pageInfo,233);
		return DBJobParams.pageNames[233];
    }
	
   	return DBJobParams.pageNames[234];
  }

  /**
   * Same pattern again for the storage checks: on failure it returns to 234 with 233 as its
   * previous page, and on success it goes to review.
   */
  public String onShStorageCheck(PageInfo pageInfo){
	RConfigLogger.debug("Entering onShStorageCheck");
	RconvertBean bean = (RconvertBean)getBean(pageInfo);
    boolean bRetValue = bean.getProcessBeanImpl().getReturnValue();
    Hashtable errors = bean.getProcessBeanImpl().getPageErrors();
    Hashtable warnings = bean.getProcessBeanImpl().getPageWarns();
    pageInfo.getServletRequest().setAttribute("errors",errors.size()==0?null:errors);
    pageInfo.getServletRequest().setAttribute("warnings",warnings.size()==0?null:warnings);

    RConfigLogger.debug("bRetValue=" + bRetValue);
    if(!bRetValue){
		int pageidx = getPageSequence(pageInfo);
        RConfigLogger.debug("pageSeq=" + pageidx);
		addPageIntoPrevPageIndices(pageInfo, pageidx - 2, 233);
		setPageSequence(pageInfo, (pageidx - 1));
    	setPageNameIndex(pageInfo,234);
		return DBJobParams.pageNames[234];
    }
	
   	return DBJobParams.pageNames[235];
  }
	
	

  /**
   * Returns null because the page forward set here, not a page name, decides the response; the
   * cancel URL is read before its cache entry is removed.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    resetBean(pageInfo);
    PageForward pageFwd = new PageForward(getCancelURL(pageInfo), true);
    setPageForward(pageInfo, pageFwd);
    removeCachedObject(pageInfo, "cancelURL");
    return null;
  }
  
  protected String getSitemapPageNum()
  {
    return "3";
  }

  /**
   * Forwards to the job summary under the context path and resets the bean, so the wizard starts
   * fresh next time.
   */
  protected String onViewJob(PageInfo pageInfo){
    RconvertBean rvtBean = (RconvertBean)getBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward viewJobPageFwd = new PageForward( (request.getContextPath()) + rvtBean.getJobSummary(), true);
    RConfigLogger.debug("jobSummaryPage=" + viewJobPageFwd);
    setPageForward(pageInfo,viewJobPageFwd);
    this.resetBean(pageInfo);
    return DBJobParams.pageNames[236];

  }

  /**
   * Appends a single wizard link, carrying only text, after the target links.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector navPath = new Vector();
    DBJobObjectLinkFactory.addTargetLinks(pageInfo, navPath);


    ResourceBundle msg = getMsgBundle(pageInfo);
    RconvertBean rvtBean = (RconvertBean)getBean(pageInfo);
    Link navigatorPathWizard = new Link();
    navigatorPathWizard.setText(msg.getString("RCONVERT_WIZARD"));
    navPath.addElement(navigatorPathWizard);

    Link[] links = new Link[navPath.size()];
    navPath.copyInto(links);
    return links;
  }

  /**
   * Goes through getBean, so it creates and caches the bean if none exists yet.
   */
  private ResourceBundle getMsgBundle(PageInfo pageInfo)
  {
    RconvertBean bean = (RconvertBean)getBean(pageInfo);
    return bean.getMsgBundle();
  }

  /**
   * Matches the request's file name against the page names; any other file gets the general wizard
   * title.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    ResourceBundle msg = getMsgBundle(pageInfo);
    RconvertBean bean = (RconvertBean)getBean(pageInfo);
    String fileName = pageInfo.getFileName();
    String header = msg.getString("RCONVERT_WIZARD");

    if (fileName.equals(DBJobParams.pageNames[231])) {
      header = msg.getString("SPECIFY_CREDENTIALS");
    }
    else if (fileName.equals(DBJobParams.pageNames[232])) {
      header = msg.getString("HOST_SELECTION");
    } 
    else if (fileName.equals(DBJobParams.pageNames[233])) {
      header = msg.getString("OPTIONS");
    }
    else if (fileName.equals(DBJobParams.pageNames[234])) {
      header = msg.getString("SPECIFY_SHARED_STORAGE");
    }
    else if(fileName.equals(DBJobParams.pageNames[235])) {
      header = msg.getString("REVIEW");
    }

    return header;
  }

  /**
   * Copies submitted form values into the current page's bean (credential fields, or the selected
   * host rows named "hostListUI") before the bean is stored again.
   */
  protected void setCheckBoxes(PageInfo pageInfo, int pageNameIdx)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object bean = null;
    RconvertBean rvtBean = (RconvertBean)getBean(pageInfo);
    if (pageNameIdx == 231) {
        // the combo creds bean may be null
        bean = (ASMComboCredsBean)getASMComboCredsBean(pageInfo);
        if(bean != null) 
        	BeanUtils.setPropertiesFromRequest(bean, request, new Hashtable());
    }
    else if (pageNameIdx == 232) {
      HostListDS ds = (HostListDS)getHostListDataSourceBean(pageInfo);
      ds.setSelectedRows(request, "hostListUI");
    }

    setBean(pageInfo, rvtBean);
  }
  /**
   * Fills the data source and scrolls its table back to the first row; any exception is logged and
   * swallowed, so the page shows whatever rows the data source already holds.
   */
  protected void populateHostListDataSourceBean(PageInfo pageInfo) {
    try
    {
      HostListDS ds = (HostListDS)getHostListDataSourceBean(pageInfo);
      ds.populate();
      HostListUI ui = (HostListUI) ds.getHostListUI();
      ui.setIndexOfFirstVisibleRow(0);
    }
    catch (Exception e) {
      RConfigLogger.error(e.getMessage());
    }
  }

  /**
   * The three tables are published before they are filled, so entries added below appear on the
   * page; each page that passes its rules starts its checks and returns true.
   */
  protected boolean validatePage(PageInfo pageInfo, int pageNameIdx)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RconvertBean rvtBean = (RconvertBean)getBean(pageInfo);
    String errorMsg = null;
    ResourceBundle msg = getMsgBundle(pageInfo);

    Hashtable errors = new Hashtable();
    Hashtable warnings = new Hashtable();
    Hashtable infomsgs = new Hashtable();
    
    boolean bRetValue = false;

    RConfigLogger.debug("RconvertController: Enter validatePage pageInfo = " + pageInfo + " pageNameIdx = " + pageNameIdx);

    request.setAttribute("errors", errors);
    request.setAttribute("warnings", warnings);
    request.setAttribute("info", infomsgs);
    
    RConfigLogger.debug("rconvertbean=" + rvtBean);
    if (pageNameIdx == 231)
    {
    	if(rvtBean.validateASMComboCreds(pageInfo, errors)==true){
   	 	  startProcessingChecks(pageInfo, errors, warnings,infomsgs, "creds");
    	  bRetValue = true;
    	}
    }
    else if (pageNameIdx == 232)
    {
      ArrayList hosts = rvtBean.getSelectedHostList();

      // Host selection needs at least one selected host, and the local host must be among them.
      if ((hosts == null) || (hosts.size() == 0)) {
        errorMsg = msg.getString("NO_HOST_SELECTED");
        errors.put(msg.getString("HOST_SELECTION_ERROR"), errorMsg);
      } 
      else if (!rvtBean.isHostSelected(rvtBean.getLocalHost())) 
      {
        errorMsg = msg.getString("LOCALHOST_NOT_SELECTED");
        errors.put(msg.getString("HOST_SELECTION_ERROR"), errorMsg);
      }
      else {
    	startProcessingChecks(pageInfo, errors, warnings,infomsgs, "hosts");
        bRetValue = true;
      }
      
    }
    
    else if (pageNameIdx == 233) {
      // A "new" listener needs a port, while "existing" clears the port to an empty string; the
      // instance prefix is checked separately, and errorMsg keeps only the last failure, which
      // only gates whether checks run.
      if ((rvtBean.getLsnrType().equals("new")) && (rvtBean.getListenerPort() == null)) {
        errorMsg = msg.getString("INVALID_LISTENER_PORT");
        errors.put(msg.getString("LISTENER_PORT_ERROR"), errorMsg);
      }else if (rvtBean.getLsnrType().equals("existing")) 
      {
    	rvtBean.setListenerPort("");
      }
      
      if ((rvtBean.getInstancePrefix() == null)){ 
        errorMsg = msg.getString("INSTANCE_PREFIX_EMPTY");
        errors.put(msg.getString("INSTANCE_PREFIX_ERROR"), errorMsg);
      }
      if(errorMsg==null){
      	startProcessingChecks(pageInfo, errors, warnings,infomsgs, "options");
      	bRetValue = true;
      }
    }
    else if (pageNameIdx == 234) {
      // Only the first failing storage rule is reported; for databases flagged as ASM, area values
      // must start with "+", so "+DATA" passes and "/u01/data" fails.
      if ((rvtBean.getDbAreaType().equals("new")) && (rvtBean.getDatabaseArea() == null)) {
        RConfigLogger.debug("databaseArea is null while dbAreaType is new");
        errorMsg = msg.getString("DATABASE_AREA_ERROR_TEXT");
        errors.put(msg.getString("DATABASE_AREA_ERROR"), errorMsg);
      } else if ((rvtBean.getDatabaseArea() == null) && (!rvtBean.getIsStorageShared())) {
        RConfigLogger.debug("dbArea is null while storage is not shared");
        errorMsg = msg.getString("DATABASE_AREA_ERROR_TEXT");
        errors.put(msg.getString("DATABASE_AREA_ERROR"), errorMsg);
      } else if ((rvtBean.getIsRecoveryAreaConfigured()) && (rvtBean.getRecoveryAreaType().equals("new")) && (rvtBean.getRecoveryArea() == null)) {
        errorMsg = msg.getString("RECOVERY_AREA_ERROR_TEXT");
        errors.put(msg.getString("RECOVERY_AREA_ERROR"), errorMsg);
      }
      else if(rvtBean.getIsASMDatabase() && rvtBean.getDatabaseArea() != null && !(rvtBean.getDatabaseArea().startsWith("+"))){
        errorMsg = msg.getString("DATABASE_AREA_ERROR_TEXT");
        errors.put(msg.getString("ASM_DG_ERROR_TEXT"), errorMsg);
      }
      else if(rvtBean.getIsASMDatabase() && rvtBean.getRecoveryArea() != null && !(rvtBean.getRecoveryArea().startsWith("+"))){
        errorMsg = msg.getString("RECOVERY_AREA_ERROR_TEXT");
        errors.put(msg.getString("ASM_DG_ERROR_TEXT"), errorMsg);
      }
      if(errorMsg==null){
        	startProcessingChecks(pageInfo, errors, warnings,infomsgs, "shstorage");
        	bRetValue = true;
        }
    }
    else if (pageNameIdx == 235) {
      // The review page has no rules or checks of its own.
      bRetValue = true;
      RConfigLogger.debug("Returning true for review page");
    }
    
    // An empty error table becomes null so no error box is shown.
    if(errors.size()==0)
    {
      request.setAttribute("errors", null);
    }
    if(warnings.size()==0)
    {
      request.setAttribute("warnings", warnings);
    }

    RConfigLogger.debug("RconvertController: Leave validatePage valid = " + bRetValue);
    return bRetValue;
  }

  protected String onSubmitJob(PageInfo pageInfo)
  throws ServletException, IOException{

	RConfigLogger.debug("Submitting Job");
	// Form errors send the user back to the page named by the request's "pageName" parameter.
	Hashtable errors = onSubmitForm(pageInfo);
	HttpServletRequest request = pageInfo.getServletRequest();
	String pageName = request.getParameter("pageName");

    if((errors != null) && !errors.isEmpty()){
    	request.setAttribute("errors", errors);
		return pageName;
	}

	RconvertBean bean = (RconvertBean)(this.getBean(pageInfo));
    // The repository connection must be set on the bean before submitJob is called.
    bean.setRepositoryConnection(getRepositoryConnection(pageInfo));
    Exception errorException = null;

	try{
		bean.submitJob();
	}catch(Exception e){
		errorException = e;
	  }

	Hashtable errMap = new Hashtable();
	ResourceBundle msg = getMsgBundle(pageInfo);

	// A failed submission shows the exception message on page 237; a successful one goes to page
	// 236 with the view-job message.
	if(errorException != null){
		errMap.put("titleText",msg.getString("JOB_FAILURE"));
		errMap.put("mainText",errorException.getMessage());
		request.setAttribute("errors",errMap);
	    return DBJobParams.pageNames[237];

	}else{
    	request.setAttribute("viewJobMsg",(getMsgBundle(pageInfo)).getString("VIEW_JOB"));
    	return DBJobParams.pageNames[236]; //if no exception, then show the submission page
	}
  }
  /**
   * Builds a backup page start URL under the context path and copies the request's "target" and
   * "type" parameters onto it.
   */
  public String getBackupURL(PageInfo pageInfo,String targetName, String targetType){
	  HttpServletRequest request = pageInfo.getServletRequest();
	  RConfigLogger.debug("ContextPath="+request.getContextPath());
	  String url = (request.getContextPath()) + "/console/database/rec/backup";
      url = url + "?event=start";
	  
      String items = "target,type";
      url=ParamUtil.appendParams(url,items,request);
      RConfigLogger.debug("BACKUP="+url);
	  return url;
  }
  /**
   * Uses the cached URL first; otherwise it takes the request parameter only if isLocalURL accepts
   * it, or the base class default, and caches only a non-empty result, so an empty result is
   * looked up again next time.
   */
  protected String getCancelURL(PageInfo pageInfo)
  {
    String cancelURL = null;
    String URL = (String)getCachedObject(pageInfo, "cancelURL");
    RConfigLogger.debug("cancelURL from cache=" + URL);
    if ((URL == null) || (URL.equals("")))
    {
      URL = pageInfo.getServletRequest().getParameter("cancelURL");

      RConfigLogger.debug("cancelURL from request.getParameter=" + URL);

      if ((URL != null) && (!URL.equals("")) && (!isLocalURL(URL))) {
        URL = null;
      }

      if (URL == null) {
        URL = super.getCancelURL(pageInfo);
        RConfigLogger.debug("cancelURL default=" + URL);
      }
      if ((URL != null) && (!URL.equals(""))) {
        cancelURL = URL;
        setCachedObject(pageInfo, "cancelURL", URL);
      }
      else {
        cancelURL = "";
      }
    }
    else {
      cancelURL = URL;
    }

    return cancelURL;
  }

  /**
   * Rejects URLs that start with "//", contain a backslash, or, before the first '/', '?' or '#',
   * contain a space, a control character, DEL or a ':'; for example, "/em/page?x=a:b" passes the
   * loop, while "javascript:x" fails at the colon.
   */
  private static boolean isLocalURL(String url)
  {
    if (url.startsWith("//") || (url.indexOf('\\') >= 0)) {
      return false;
    }
    for (int i = 0; i < url.length(); i++) {
      char c = url.charAt(i);
      if ((c <= ' ') || (c == 0x7f)) {
        return false;
      }
      if ((c == '/') || (c == '?') || (c == '#')) {
        break;
      }
      if (c == ':') {
        return false;
      }
    }
    return !url.substring(1).startsWith("//") || !url.startsWith("/");
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called inside
   * an expression without a try block.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Null until setRequestAttributes first needs the message class, then reused for every later
   * request.
   */
  static Class rconfigMsgClass;

}
