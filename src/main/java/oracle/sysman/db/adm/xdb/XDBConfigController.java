/*
 * Runs the XDB configuration screens: a main page and three sub-pages for MIME mappings, other
 * mappings and the welcome file list. All handlers share one XDBConfigObject. getXDBConfigBean
 * caches it under XDBCONFIG_BEAN, creates it on first use and rebinds it to the current request on
 * every call. onEvent routes page events to initialize a sub-page's details bean, add or delete
 * table rows, or reset and reload the main page. handleApply binds and validates the form through
 * onSubmitForm, commits through onApply, and reports the outcome through "info" or "errors"
 * request attributes. setRequestAttributes and getBeanForTableSource expose the active sub-page
 * bean to the view as "objectBean" and "defaultBean".
 */
package oracle.sysman.db.adm.xdb;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBConfigMsg;
import oracle.sysman.db.rsc.xdb.XDBErrMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.emo.xdb.config.XDBConfigBaseDetailsBean;
import oracle.sysman.emo.xdb.config.XDBConfigInitializer;
import oracle.sysman.emo.xdb.config.XDBConfigMimeMapPageDetailsBean;
import oracle.sysman.emo.xdb.config.XDBConfigObject;
import oracle.sysman.emo.xdb.config.XDBConfigOtherMapPageDetailsBean;
import oracle.sysman.emo.xdb.config.XDBConfigWelcomePageDetailsBean;

import org.apache.log4j.Priority;

/**
 * Every page here shares the one cached config object. Which sub-page is active is decided by the
 * "pageName" request parameter, the rendered file name, or the commit page stored on that object,
 * depending on the method.
 */
public class XDBConfigController extends XDBRootController
{

	/**
	 * Cache key for the shared XDBConfigObject. resetBean removes this entry, so the next
	 * getXDBConfigBean call builds a new object.
	 */
	static final String XDBCONFIG_BEAN = "xdbConfigBean";
	private ResourceBundle m_objDBMsgBundle;
	
	public XDBConfigController()
	{
		super();

		logDebugMessage("XDBConfigController called...");
	}

	/**
	 * Returns the path of the next page. A null result from the branches below falls back to the
	 * inherited onEvent.
	 */
	protected String onEvent(String strPageName, PageInfo pageInfo) throws ServletException, IOException
	{
		logDebugMessage("onEvent method called for XDBConfigController, event is: " + strPageName);

		String strNextPage = null;
		
		// The XDB check runs before any event. On failure the "errors" table goes on the request
		// and the "pageName" parameter is returned, so the submitting page shows the error again.
		if (!isXDBInstalled(pageInfo)) {
			// if XDB is not installed, display error page
			Hashtable errorsHashtable = new Hashtable();
			ResourceBundle objResourceBundle = NLSUtil.getBundle(XDBErrMsg.class.getName(), pageInfo.getServletRequest());

			errorsHashtable.put("titleText", objResourceBundle.getString("XDB_SETUP_ERROR"));
			errorsHashtable.put("mainText", objResourceBundle.getString("XDB_NOT_INSTALLED"));
			pageInfo.getServletRequest().setAttribute("errors", errorsHashtable);

			return pageInfo.getServletRequest().getParameter("pageName");
		}
		
		try {

			// Each of the three sub-page events fills only that sub-page's details bean from the
			// object's connection. The other pages' data in the shared object is left as it is.
			if ("xdbCfgSelMimeMapping".equals(strPageName)) {
				XDBConfigObject objXDBConfig = (XDBConfigObject) getBean(pageInfo);
				logDebugMessage("Initializing XDBConfigObject....");
				XDBConfigInitializer objInitializer = (XDBConfigInitializer) objXDBConfig.getInitializer();
				strNextPage = "/database/xdb/config/mimeMappings";
				objInitializer.initializeBean(objXDBConfig, objXDBConfig.getMimeMapPageBean(), objXDBConfig.getEMConnection());
			} else if ("xdbCfgSelOtherMapping".equals(strPageName)) {
				XDBConfigObject objXDBConfig = (XDBConfigObject) getBean(pageInfo);
				logDebugMessage("Initializing XDBConfigObject....");
				XDBConfigInitializer objInitializer = (XDBConfigInitializer) objXDBConfig.getInitializer();
				strNextPage = "/database/xdb/config/otherMappings";
				objInitializer.initializeBean(objXDBConfig, objXDBConfig.getOtherMapPageBean(), objXDBConfig.getEMConnection());
			} else if ("xdbCfgWelcomeFile".equals(strPageName)) {
				XDBConfigObject objXDBConfig = (XDBConfigObject) getBean(pageInfo);
				logDebugMessage("Initializing XDBConfigObject....");
				XDBConfigInitializer objInitializer = (XDBConfigInitializer) objXDBConfig.getInitializer();
				strNextPage = "/database/xdb/config/welcomeFileList";
				objInitializer.initializeBean(objXDBConfig, objXDBConfig.getWelcomePageBean(),
						objXDBConfig.getEMConnection());
			} else if ("xdbCfgReDisplay".equals(strPageName)) {
				// refresh only writes a log line, so this event just shows the main page with
				// whatever the cached object already holds.
				refresh(pageInfo);
				strNextPage = "/database/xdb/config/mainPage";
			} else if ("addRows".equals(strPageName)) {
				strNextPage = onAddRowsEvent(pageInfo);
			} else if ("xdbCfgLangMapAddRows".equals(strPageName)) {
				strNextPage = onAddRowsEventForLangMapping(pageInfo);
			} else if ("xdbCfgEncMapAddRows".equals(strPageName)) {
				strNextPage = onAddRowsEventForEncMapping(pageInfo);
			} else if ("xdbCfgCharMapAddRows".equals(strPageName)) {
				strNextPage = onAddRowsEventForCharMapping(pageInfo);
			} else if ("delRow".equals(strPageName)) {
				strNextPage = onDeleteRowEvent(pageInfo);
			} else {
				strNextPage = "/database/xdb/config/mainPage";
				//initialize
				resetBean(pageInfo);				
				XDBConfigObject objXDBConfig = (XDBConfigObject) getBean(pageInfo);
				logDebugMessage("Initializing XDBConfigObject....");
				XDBConfigInitializer objInitializer = (XDBConfigInitializer) objXDBConfig.getInitializer();
				objInitializer.initializeBean(objXDBConfig, objXDBConfig.getMainPageBean(), objXDBConfig.getEMConnection());
			} 
		} catch (AdminObjectException aox) {
			logException("Exception while initializing", aox, Priority.ERROR);
			throw new IOException(aox.getMessage());
		}

		// This can be null only when a row handler returned a missing "pageName" parameter. Every
		// other branch assigns a path, and getBeanForTableSource returns "" rather than null.
		if (null == strNextPage) {
			strNextPage = super.onEvent(strPageName, pageInfo);
		}
		logDebugMessage("XDBConfigController onEvent method returned :" + strNextPage);
		
		return strNextPage;
	}

	protected String getDefaultPage()
	{
		logDebugMessage("getDefaultPage called for XDBConfigController");
		return "/database/xdb/config/mainPage";
	}

	/**
	 * The main page gets a single crumb with the title and an empty destination. Every other page
	 * builds its trail in XDBUtil from the current request parameters.
	 */
	protected void addPageBreadCrumbs(PageInfo pageInfo, String strPageName, Vector vBreadCrumbs)
	{
		logDebugMessage("XDBConfigController.addPageBreadCrumbs() called...");
		
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle objResourceBundle = NLSUtil.getBundle(XDBConfigMsg.class.getName(),
				request);

		if ("/database/xdb/config/mainPage".equals(strPageName)) {
			Link lnkBreadCrumb = new Link();
			lnkBreadCrumb.setName(objResourceBundle.getString("XDBCONFIG_TITLE"));
			lnkBreadCrumb.setDestination("");	
			lnkBreadCrumb.setText(objResourceBundle.getString("XDBCONFIG_TITLE"));
			vBreadCrumbs.add(lnkBreadCrumb);
						
		} else {
		  XDBUtil.addXDBConfigPageBreadCrumbs(getRequestParams(pageInfo), strPageName,
					vBreadCrumbs);
		}
	}

	/**
	 * Returns the shared config object, creating and caching it on the first call of the session.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		logDebugMessage("XDBConfigController.getBean() called...");

		return getXDBConfigBean(pageInfo);
	}

	/**
	 * Records the rendered file as the commit page, which onCancel reads later to decide which
	 * sub-page's data to revert. Names are compared case-insensitively.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		logDebugMessage("XDBConfigController().setRequestAttributes() called...");
		
		super.setRequestAttributes(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();
		String strPageName = pageInfo.getFileName();

		XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);
		objXDBConfigBean.setCommitPage(strPageName);

		// Cancel on the main page leads back out to the database sitemap. Cancel on a sub-page
		// goes through XDBUtil's config URL with the "cancel" action.
		if (strPageName.equalsIgnoreCase("/database/xdb/config/mainPage")) {
			logDebugMessage("Setting MainPageDetailsBean...");
			request.setAttribute("objectBean", objXDBConfigBean.getMainPageBean());
			request.setAttribute("defaultBean", objXDBConfigBean.getMainPageBean());
			request.setAttribute("cancelURL", getBackURL(pageInfo));
		} else if (strPageName.equalsIgnoreCase("/database/xdb/config/mimeMappings")) {
			request.setAttribute("objectBean", objXDBConfigBean.getMimeMapPageBean());
			request.setAttribute("defaultBean", objXDBConfigBean.getMimeMapPageBean());
			request.setAttribute("cancelURL", XDBUtil.getXDBConfigURL(getRequestParams(pageInfo), "cancel"));
		} else if (strPageName.equalsIgnoreCase("/database/xdb/config/otherMappings")) {
			request.setAttribute("objectBean", objXDBConfigBean.getOtherMapPageBean());
			request.setAttribute("defaultBean", objXDBConfigBean.getOtherMapPageBean());
			request.setAttribute("cancelURL", XDBUtil.getXDBConfigURL(getRequestParams(pageInfo), "cancel"));
		} else if (strPageName.equalsIgnoreCase("/database/xdb/config/welcomeFileList")) {
			request.setAttribute("objectBean", objXDBConfigBean.getWelcomePageBean());
			request.setAttribute("defaultBean", objXDBConfigBean.getWelcomePageBean());
			request.setAttribute("cancelURL", XDBUtil.getXDBConfigURL(getRequestParams(pageInfo), "cancel"));
		}
		
		// The config message bundle is exposed for every page, including names that match none of
		// the branches above.
		request.setAttribute("xdbConfigResBundle", new BundleDataObject(NLSUtil.getBundle(XDBConfigMsg.class.getName(),request)));
	}

	/**
	 * This method returns the URL which will be used to redirect from "Database Configuration" page
	 */
	 
	protected String getBackURL(PageInfo a_objPageInfo) 
	 {		
		 // The URL is built from the request's context path, and the current "target" and "type"
		 // parameters are then appended by ParamUtil.
		 String a_sLastURL = a_objPageInfo.getServletRequest().getContextPath() + "/console/database/instance/sitemap?event=doLoad&pageNum=3";
		 return ParamUtil.appendParams( a_sLastURL, "target,type", a_objPageInfo.getServletRequest());			 
	 }	
	  
	/**
	 * Flow: bind and validate, skip the commit if nothing changed, commit, then set an "info" or
	 * "errors" request attribute. On success the result is the main page for sub-pages; otherwise
	 * it is the submitted page.
	 */
	protected String handleApply(PageInfo pageInfo) throws ServletException, IOException
 {
		HttpServletRequest request = pageInfo.getServletRequest();

		String strPageName = request.getParameter("pageName");

		logDebugMessage("XDBConfigController.handleApply called for page name: " + strPageName);

		Hashtable hshInfo;

		// A non-empty result means binding or validation failed. In that case the commit below is
		// skipped and the table is reported as errors.
		Hashtable hshValidationOutput = onSubmitForm(pageInfo);

		XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);
		ResourceBundle objResourceBundle = NLSUtil.getBundle(XDBConfigMsg.class.getName(), request);
		ResourceBundle objDBResourceBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

		if (hshValidationOutput == null || hshValidationOutput.isEmpty()) {

			// With no changes on the page, nothing is committed. The page's start index is reset,
			// a "no changes" information message is shown, and the same page is returned.
			if (!objXDBConfigBean.isPageChanged(strPageName)) {

				objXDBConfigBean.resetStartIndex(strPageName);
				
				// The empty table returned by onSubmitForm is reused here as the info payload.
				hshValidationOutput.put("titleText", objDBResourceBundle.getString("INFORMATION"));
				hshValidationOutput.put("mainText", objResourceBundle.getString("XDBCONFIG_NOCHANGES"));
				request.setAttribute("info", hshValidationOutput);
				
				return strPageName;
			}
			
			hshValidationOutput = onApply(pageInfo);
		}
		
		// Still empty after onApply means the commit succeeded. The success text depends on the
		// page; see getPageDependentUpdMsg.
		if (hshValidationOutput == null || hshValidationOutput.isEmpty()) {
			String strPageDependentMsg = getPageDependentUpdMsg(pageInfo, objResourceBundle);
			
			hshInfo = new Hashtable();
			hshInfo.put("titleText", objDBResourceBundle.getString("UPDATE_MESSAGE"));
			hshInfo.put("mainText", strPageDependentMsg);
			
			request.setAttribute("info", hshInfo);
			
			logDebugMessage("XDBConfigController.handleApply ended for page name: " + strPageName);
			
			return getReturnPageOnApply(pageInfo);
			
		} else {

			// The table is set as "errors" first. The two checks below may turn it into "info", or
			// cache its text.
			request.setAttribute("errors", hshValidationOutput);
		
			String titleText = (String) hshValidationOutput.get("titleText");
			
			// A title equal to the literal "Information" is shown as info instead of an error, and
			// any cached "sqlError" is cleared.
			if (titleText != null && titleText.equals("Information")) {
				removeCachedObject(pageInfo, "sqlError");
				request.setAttribute("errors", null);
				request.setAttribute("info", hshValidationOutput);
				
			} else if (titleText != null &&	titleText.equals(objDBResourceBundle.getString("SQL_ERROR"))) {
				setCachedObject(pageInfo, "sqlError", hshValidationOutput.get("mainText"));
			}
			
			return strPageName;
		}
	}

	/*
	 * Retrieve the UI Page dependent message for Update Message dialog
	 */
	protected String getPageDependentUpdMsg(PageInfo a_objPageInfo, ResourceBundle a_objResourceBundle)
	{
		// Page names are matched exactly. A page not listed below gives an empty message body.
		String strPageDependentMsg = "";
		String strPageName = a_objPageInfo.getServletRequest().getParameter("pageName");
		
		if ("/database/xdb/config/mainPage".equals(strPageName)) {
			
			strPageDependentMsg = a_objResourceBundle.getString("XDBCONFIG_MAINPAGESAVE");
			
		} else if ("/database/xdb/config/mimeMappings".equals(strPageName)) {
			
			strPageDependentMsg = a_objResourceBundle.getString("XDBCONFIG_MIMEPAGESAVE");
			
		} else if ("/database/xdb/config/otherMappings".equals(strPageName)) {
			
			strPageDependentMsg = a_objResourceBundle.getString("XDBCONFIG_OTHERMAPPAGESAVE");
			
		} else if ("/database/xdb/config/welcomeFileList".equals(strPageName)) {
			
			strPageDependentMsg = a_objResourceBundle.getString("XDBCONFIG_WELCOMEFILESAVE");
			
		}
		
		return strPageDependentMsg;
	}	
	
	/**
	 * Returns an empty table on success. Otherwise it returns a table with "titleText" and
	 * "mainText" describing the failure.
	 */
	protected Hashtable onApply(PageInfo pageInfo) throws ServletException, IOException
	{
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage("Entering XDBConfigController.onApply() method called for " + strPageName);

		Hashtable hshValidationOutput = new Hashtable();
		
		//save configuration details

		try {
			XDBConfigObject objXDBConfig = getXDBConfigBean(pageInfo);
			// The submitted page is recorded as the commit page before commit is called on the
			// shared object.
			objXDBConfig.setCommitPage(strPageName);
			objXDBConfig.commit();
		} catch (AdminObjectInfoException aoix) {
			// Info-level failures are turned into a message table by the inherited handler.
			hshValidationOutput = catchAdminObjectInfoException(aoix, pageInfo);
		} catch (AdminObjectException aox) {
			// Any other admin failure becomes a table titled with the localized SQL_ERROR text.
			// handleApply checks for that same title.
			hshValidationOutput = new Hashtable();
			String titleText = NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest()).getString("SQL_ERROR");
			hshValidationOutput.put("titleText", titleText);
			hshValidationOutput.put("mainText", aox.getMessage());
		}

		logDebugMessage("Exiting XDBConfigController.onApply() method called for " + strPageName);
		return hshValidationOutput;
	}

	protected String onCancel(PageInfo pageInfo)
	{
		pageInfo.getServletRequest();

		XDBConfigObject objBean = getXDBConfigBean(pageInfo);
		// The commit page was last set by setRequestAttributes, onSubmitForm or onApply for the
		// page being cancelled.
		String strCommitPage = objBean.getCommitPage();

		logDebugMessage("XDBConfigController.onCancel() method called for pageName:[" + strCommitPage + "]....");
		String strNextPage = null;

		// Cancelling a sub-page returns to the main page and reverts only that sub-page's data, so
		// unsaved main-page edits in the shared object survive. Any other page falls back to the
		// inherited onCancel.
		if (strCommitPage.equalsIgnoreCase("/database/xdb/config/mimeMappings")) {
			strNextPage = "/database/xdb/config/mainPage";
			//revert back only Mime mapping changes and no other changes.
			objBean.revertMimeMapData();

		} else if (strCommitPage.equalsIgnoreCase("/database/xdb/config/otherMappings")) {
			strNextPage = "/database/xdb/config/mainPage";
			//revert back only other mapping changes and no other changes.
			objBean.revertOtherMapData();
			
		} else if (strCommitPage.equalsIgnoreCase("/database/xdb/config/welcomeFileList")) {
			strNextPage = "/database/xdb/config/mainPage";
			//revert back only welcome file changes and no other changes.
			objBean.revertWelcomeFileData();
						
		}
		
		if (null == strNextPage) {
			strNextPage = super.onCancel(pageInfo);
		}

		return strNextPage;
	}

	protected void refresh(PageInfo pageInfo)
	{
		logDebugMessage("XDBConfigController.refresh() method called...");
	}

	/**
	 * The inherited handler does the sorting. The "source" parameter then picks the page to show
	 * and sets its bean as the request's objectBean and defaultBean. A missing or unknown source
	 * returns "".
	 */
	protected String handleSort(PageInfo pageInfo) throws IOException, ServletException
	{
		logDebugMessage(" ### XDBConfigController.handleSort() called....");

		super.handleSort(pageInfo);

		String strSource = pageInfo.getServletRequest().getParameter("source");

		String strNextPage = getBeanForTableSource(strSource, pageInfo);

		logDebugMessage(" ### XDBConfigController.handleSort() completed....");

		return strNextPage;
	}

	/**
	 * Same pattern as handleSort: the inherited handler moves through the table pages, then the
	 * "source" parameter selects the page and its bean.
	 */
	protected String handleGoto(PageInfo pageInfo) throws IOException, ServletException
	{
		logDebugMessage(" ###### XDBConfigController.handleGoto method called..");

		super.handleGoto(pageInfo);

		String strSource = pageInfo.getServletRequest().getParameter("source");

		String strNextPage = getBeanForTableSource(strSource, pageInfo);

		logDebugMessage(" ###### XDBConfigController.handleGoto method completed..");

		return strNextPage;
	}
	
	/**
	 * This method is invoked when the user clicks on Add Row button.
	 */

	protected String onAddRowsEvent(PageInfo pageInfo)
	{
		// The page comes from the request, not from the commit page. Only the MIME mappings and
		// welcome file list pages add rows through this handler.
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage(" ### XDBConfigController.addRows Event called for XDBConfigController for page: " + strPageName);

		Hashtable hshValidationOutput = new Hashtable();
		hshValidationOutput = onSubmitForm(pageInfo);

		// Rows are added only when the submitted values bound without error. Otherwise the
		// unchanged "pageName" is returned, so the same page shows the errors.
		if (hshValidationOutput != null && hshValidationOutput.isEmpty()) {

			SimpleTableUIDataSource uiBean = null;

			int numRows = -1;

			XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);

			int blocksize=10;

			// The MIME source is the default, so it also picks the next page when neither page
			// check below matches.
			String strTableNameSource = "mimeMapDataSourceUI"; //table source used to pick the next page

			if ("/database/xdb/config/mimeMappings".equalsIgnoreCase(strPageName)) {

				uiBean = objXDBConfigBean.getMimeMapPageBean().getMimeMapDataSourceUI();
				numRows = objXDBConfigBean.getMimeMapPageBean().getAddRows();
				// The block size is read from the MIME bean's max-display-rows setting. Here it
				// appears only in the log line below.
				blocksize = Integer.parseInt(objXDBConfigBean.getMimeMapPageBean().getMaxDisplayRows());

			} else if ("/database/xdb/config/welcomeFileList".equalsIgnoreCase(strPageName)) {

				uiBean = objXDBConfigBean.getWelcomePageBean().getWelcomeFileUI();
				numRows = objXDBConfigBean.getWelcomePageBean().getAddRows();
				strTableNameSource = "welcomeFileUI"; //table source used to pick the next page
			}

			if (uiBean != null) {
				// The number of blank rows comes from the page bean's add-row count, which
				// onSubmitForm has just bound from the request.
				uiBean.addRows(numRows);
				logDebugMessage("uiBean class name is:[" + uiBean.getClass().getName() + "], numRows is:[" + numRows + "], blocksize is:[" + blocksize);
			} else {
				logDebugMessage("ERROR: uiBean is null..");
			}

			// Routing by table source also sets "objectBean" and "defaultBean" for the page that
			// will render.
			strPageName = getBeanForTableSource(strTableNameSource, pageInfo);
		}

		logDebugMessage("#### XDBConfigController.onAddRowsEvent returns pageName:[" + strPageName + "]");

		return strPageName;
	}

	/**
	 * Adds blank rows to the language-mapping table of the other-mappings page, after the form has
	 * bound without error.
	 */
	protected String onAddRowsEventForLangMapping(PageInfo pageInfo)
	{
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage("addRowsEventForLangMapping Event called for XDBConfigController for page: " + strPageName);

		Hashtable hshValidationOutput = new Hashtable();
		hshValidationOutput = onSubmitForm(pageInfo);

		if (hshValidationOutput != null && hshValidationOutput.isEmpty()) {

			XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);

			// The language, encoding and character-set tables all live on the one other-mappings
			// bean and share its single add-row count.
			SimpleTableUIDataSource uiBean = objXDBConfigBean.getOtherMapPageBean().getLangMapDataSourceUI();

			uiBean.addRows(objXDBConfigBean.getOtherMapPageBean().getAddRows());

			strPageName = getBeanForTableSource("langMapDataSourceUI", pageInfo);
		}

		return strPageName;
	}

	/**
	 * Adds blank rows to the encoding-mapping table on the other-mappings page. It follows the
	 * same bind-then-add steps as the language variant.
	 */
	protected String onAddRowsEventForEncMapping(PageInfo pageInfo)
	{
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage("addRowsEventForEncMapping Event called for XDBConfigController for page: " + strPageName);

		Hashtable hshValidationOutput = new Hashtable();
		hshValidationOutput = onSubmitForm(pageInfo);

		if (hshValidationOutput != null && hshValidationOutput.isEmpty()) {

			XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);

			SimpleTableUIDataSource uiBean = objXDBConfigBean.getOtherMapPageBean().getEncMapDataSourceUI();

			uiBean.addRows(objXDBConfigBean.getOtherMapPageBean().getAddRows());

			strPageName = getBeanForTableSource("encMapDataSourceUI", pageInfo);
		}

		return strPageName;
	}

	/**
	 * Adds blank rows to the character-set mapping table on the other-mappings page. It follows
	 * the same bind-then-add steps as the language variant.
	 */
	protected String onAddRowsEventForCharMapping(PageInfo pageInfo)
	{
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage("addRowsEventForCharMapping Event called for XDBConfigController for page: " + strPageName);

		Hashtable hshValidationOutput = new Hashtable();
		hshValidationOutput = onSubmitForm(pageInfo);

		if (hshValidationOutput != null && hshValidationOutput.isEmpty()) {

			XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);

			SimpleTableUIDataSource uiBean = objXDBConfigBean.getOtherMapPageBean().getCharSetDataSourceUI();

			uiBean.addRows(objXDBConfigBean.getOtherMapPageBean().getAddRows());

			strPageName = getBeanForTableSource("charSetDataSourceUI", pageInfo);
		}

		return strPageName;
	}

	/**
	 * "delIndx" names the row to remove and "source" names the table it belongs to. The row is
	 * removed only when form binding succeeds. Otherwise the submitted "pageName" is returned
	 * unchanged.
	 */
	protected String onDeleteRowEvent(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		String strPageName = request.getParameter("pageName");
		String strRowIndex = request.getParameter("delIndx");
		String strSource = request.getParameter("source");
		 
		logDebugMessage("XDBConfigController.onDeleteRowEvent called for :" + strPageName + " for row index: " + strRowIndex + " for source: " + strSource);

		XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);

		// Form values are bound before the row is removed, so the removal works on what was just
		// submitted.
		Hashtable hshValidationOutput = onSubmitForm(pageInfo);

		if (hshValidationOutput != null && hshValidationOutput.isEmpty()) {

			// addRows is passed on only as the count that resetIndexForAddedRows logs. blocksize
			// stays 10 for the MIME table and is read from the bean for the other tables.
			int addRows=5;
			int blocksize=10;
			
			if (strSource.equalsIgnoreCase("mimeMapDataSourceUI")) {
				strPageName = "/database/xdb/config/mimeMappings";

				XDBConfigMimeMapPageDetailsBean mimeMapBean = objXDBConfigBean.getMimeMapPageBean();
				mimeMapBean.removeDataAt(strRowIndex);
				
				SimpleTableUIDataSource uiBean = mimeMapBean.getMimeMapDataSourceUI();

				// After the removal the table view moves to the last block of rows; see
				// resetIndexForAddedRows for the arithmetic.
				resetIndexForAddedRows(uiBean, addRows, blocksize);

				request.setAttribute("objectBean", mimeMapBean);
				request.setAttribute("defaultBean", mimeMapBean);

			} else if (strSource.equalsIgnoreCase("langMapDataSourceUI")) {

				strPageName = "/database/xdb/config/otherMappings";
				XDBConfigOtherMapPageDetailsBean otherMapBean = objXDBConfigBean.getOtherMapPageBean();
				// The second argument picks the table inside the other-mappings bean: 1 for
				// language, 2 for encoding and 3 for character set, matching the source names in
				// these branches.
				otherMapBean.removeDataAt(strRowIndex, 1);
								
				blocksize = Integer.parseInt(otherMapBean.getMaxDisplayRows());

				SimpleTableUIDataSource uiBean = otherMapBean.getLangMapDataSourceUI();
				resetIndexForAddedRows(uiBean, addRows, blocksize);

				request.setAttribute("objectBean", otherMapBean);
				request.setAttribute("defaultBean", otherMapBean);

			} else if (strSource.equalsIgnoreCase("encMapDataSourceUI")) {

				strPageName = "/database/xdb/config/otherMappings";
				XDBConfigOtherMapPageDetailsBean otherMapBean = objXDBConfigBean.getOtherMapPageBean();
				otherMapBean.removeDataAt(strRowIndex, 2);

				blocksize = Integer.parseInt(otherMapBean.getMaxDisplayRows());

				SimpleTableUIDataSource uiBean = otherMapBean.getEncMapDataSourceUI();
				resetIndexForAddedRows(uiBean, addRows, blocksize);

				request.setAttribute("objectBean", otherMapBean);
				request.setAttribute("defaultBean", otherMapBean);
				
			} else if (strSource.equalsIgnoreCase("charSetDataSourceUI")) {

				strPageName = "/database/xdb/config/otherMappings";
				XDBConfigOtherMapPageDetailsBean otherMapBean = objXDBConfigBean.getOtherMapPageBean();
				otherMapBean.removeDataAt(strRowIndex, 3);

				blocksize = Integer.parseInt(otherMapBean.getMaxDisplayRows());

				SimpleTableUIDataSource uiBean = otherMapBean.getCharSetDataSourceUI();
				resetIndexForAddedRows(uiBean, addRows, blocksize);

				request.setAttribute("objectBean", otherMapBean);
				request.setAttribute("defaultBean", otherMapBean);
				
			} else if (strSource.equalsIgnoreCase("welcomeFileUI")) {

				strPageName = "/database/xdb/config/welcomeFileList";
				XDBConfigWelcomePageDetailsBean welcomePageBean = objXDBConfigBean.getWelcomePageBean();
				welcomePageBean.removeDataAt(strRowIndex);

				blocksize = Integer.parseInt(welcomePageBean.getMaxDisplayRows());

				SimpleTableUIDataSource uiBean = welcomePageBean.getWelcomeFileUI();
				resetIndexForAddedRows(uiBean, addRows, blocksize);

				request.setAttribute("objectBean", welcomePageBean);
				request.setAttribute("defaultBean", welcomePageBean);
			}
		}

		return strPageName;
	}

	/**
	 * Always returns a non-null table, and an empty table means success. Binding into the sub-page
	 * bean happens for every event. Whole-object validation runs only for the "apply" event.
	 */
	protected Hashtable onSubmitForm(PageInfo pageInfo)
	{
		Hashtable hshValidationOutput = new Hashtable();
		String strPageName = pageInfo.getServletRequest().getParameter("pageName");
		String strEvent = pageInfo.getServletRequest().getParameter("event");

		logDebugMessage("onSubmitForm called for page: " + strPageName);

		XDBConfigObject objXDBConfigBean = getXDBConfigBean(pageInfo);
		// The commit page is updated before binding, so a later onCancel or commit refers to the
		// page that was just submitted.
		objXDBConfigBean.setCommitPage(strPageName);

		if ("/database/xdb/config/mainPage".equalsIgnoreCase(strPageName)) {

			// Binding failures from BeanUtils are collected into the output table rather than
			// thrown.
			BeanUtils.setPropertiesFromRequest(objXDBConfigBean.getMainPageBean(), pageInfo.getServletRequest(), hshValidationOutput);

		} else if ("/database/xdb/config/mimeMappings".equalsIgnoreCase(strPageName)) {

			BeanUtils.setPropertiesFromRequest(objXDBConfigBean.getMimeMapPageBean(), pageInfo.getServletRequest(),
					hshValidationOutput);

		} else if ("/database/xdb/config/otherMappings".equalsIgnoreCase(strPageName)) {

			BeanUtils.setPropertiesFromRequest(objXDBConfigBean.getOtherMapPageBean(), pageInfo.getServletRequest(),
					hshValidationOutput);

		} else if ("/database/xdb/config/welcomeFileList".equalsIgnoreCase(strPageName)) {

			BeanUtils.setPropertiesFromRequest(objXDBConfigBean.getWelcomePageBean(), pageInfo.getServletRequest(),
					hshValidationOutput);
		}

		// Binding errors are returned as they are, without the generic title and text that
		// errorsSetup adds. handleApply still sets them as "errors".
		if (hshValidationOutput != null && !hshValidationOutput.isEmpty()) {
			return hshValidationOutput;
		}

		// Validation of the whole object runs only when the "event" parameter is "apply", compared
		// case-insensitively. Row and table events skip it.
		if (strEvent != null && strEvent.equalsIgnoreCase("apply")) {

			objXDBConfigBean.validate(hshValidationOutput);
		}

		if (hshValidationOutput != null && !hshValidationOutput.isEmpty()) {
			errorsSetup(hshValidationOutput, pageInfo.getServletRequest());
		}

		logDebugMessage("leaving onSubmitForm for pageName: " + strPageName);

		return hshValidationOutput;
	}
	
	/**
	 * Reads the bean property named by the UI source name from the current sub-page bean by
	 * reflection. The main page or an unknown page name gives null. Page names here are matched
	 * exactly, unlike the case-insensitive checks in onSubmitForm.
	 */
	protected Object getSourceObject(PageInfo a_objPageInfo, String a_sSourceUIName)
	 throws IntrospectionException , InvocationTargetException , IllegalAccessException
	{
		XDBConfigObject objXDBConfig = getXDBConfigBean(a_objPageInfo);
		XDBConfigBaseDetailsBean objDetailsBean = null;

		String strPageName = a_objPageInfo.getServletRequest().getParameter("pageName");

		logDebugMessage("getSourceObject called for pageName: " + strPageName);

		if ("/database/xdb/config/mimeMappings".equals(strPageName)) {

			objDetailsBean = (XDBConfigBaseDetailsBean) (objXDBConfig.getMimeMapPageBean());

		} else if ("/database/xdb/config/otherMappings".equals(strPageName)) {

			objDetailsBean = (XDBConfigBaseDetailsBean) (objXDBConfig.getOtherMapPageBean());
			
		} else if ("/database/xdb/config/welcomeFileList".equals(strPageName)) {

			objDetailsBean = (XDBConfigBaseDetailsBean) (objXDBConfig.getWelcomePageBean());
		}
		
		if (null == objDetailsBean) {
			return null;
		}  		
		
		return BeanUtils.readBeanProperty(objDetailsBean, a_sSourceUIName);
	}

	/**
	 * This is the same path that getXDBConfigBean passes to resolveURLPrefix as the config
	 * object's destination.
	 */
	protected String getFwdControllerPath()
	{
		return "/database/xdb/XDBConfig";
	}

	/**
	 * This is in addition to super.resetBean(). 
	 * It also removes the config bean from cache.
	 */	
		
	protected void resetBean (PageInfo a_objPageInfo)
	{
		// first reset
	  super.resetBean(a_objPageInfo);
	  // finally remove bean...
	  removeCachedObject(a_objPageInfo, XDBCONFIG_BEAN);
	}
 	 
	/**
	 * Maps the rendered file name, compared case-insensitively, to a help topic id. Any other or
	 * null file name gives null.
	 */
	protected String getHelpTopic(PageInfo a_objPageInfo)
	{
		String strHelpTopic = null;
		
		
		String strFileName = a_objPageInfo.getFileName();

		if ((null != strFileName) && strFileName.equalsIgnoreCase("/database/xdb/config/mainPage")) {

			strHelpTopic = "xmldb_cs_xdb_configuration_page";
			
		} else if ((null != strFileName) && strFileName.equalsIgnoreCase("/database/xdb/config/welcomeFileList")) {
		 
				strHelpTopic = "xmldb_cs_welcome_file_list_page";
				
		} else if ((null != strFileName) && strFileName.equalsIgnoreCase("/database/xdb/config/otherMappings")) {
			 
				strHelpTopic = "xmldb_cs_language_encoding_character_set_mappings_page";
				
		} else	if ((null != strFileName) && strFileName.equalsIgnoreCase("/database/xdb/config/mimeMappings")) {
						
				strHelpTopic = "xmldb_cs_mime_mappings_page";
			}
		
	  	logDebugMessage("#### XDBConfigController.getHelpTopic returned:[" + strHelpTopic + "]");
		
		return strHelpTopic;
	}

	/**
	 * The page name comes from the cached "pageName" object, not from the request parameter. Names
	 * are matched exactly, and an unknown page gives a null header.
	 */
	protected String getPageHeader(PageInfo a_objPageInfo)
	{
		String strPageHeader = null;

		HttpServletRequest request = a_objPageInfo.getServletRequest();
		String strPageName = (String) getCachedObject(a_objPageInfo, "pageName");

		logDebugMessage("### XDBConfigController.getPageHeader() called for pageName:[ " + strPageName + "]...");

		ResourceBundle objResourceBundle = NLSUtil.getBundle(XDBConfigMsg.class.getName(), request);

		if ("/database/xdb/config/mainPage".equals(strPageName)) {

			strPageHeader = objResourceBundle.getString("XDBCONFIG_TITLE");

		} else if ("/database/xdb/config/mimeMappings".equals(strPageName)) {
				
			strPageHeader = objResourceBundle.getString("XDBCONFIG_MIMEMAPPINGS");
				
		} else if ("/database/xdb/config/otherMappings".equals(strPageName)) {
			
			strPageHeader = objResourceBundle.getString("XDBCONFIG_OTHERMAPPINGS");
				
		} else 	if ("/database/xdb/config/welcomeFileList".equals(strPageName)) {
			
			strPageHeader = objResourceBundle.getString("XDBCONFIG_WELCOMELIST");
		}

		logDebugMessage("### XDBConfigController.getPageHeader() returned header:[ " + strPageHeader + "]..");

		return strPageHeader;
	}
	
	
	/**
	 * After a successful apply, each sub-page returns to the main page. The main page, or any
	 * other name, stays where it is.
	 */
	private String getReturnPageOnApply(PageInfo a_objpageInfo)
	{
		String strPageName = a_objpageInfo.getServletRequest().getParameter("pageName");
	
		if ("/database/xdb/config/mimeMappings".equalsIgnoreCase(strPageName) ||
			"/database/xdb/config/otherMappings".equalsIgnoreCase(strPageName) ||
			"/database/xdb/config/welcomeFileList".equalsIgnoreCase(strPageName)
			) {
				return "/database/xdb/config/mainPage";
		}
		return strPageName;
	}

	/**
	 * Looks up the shared object in the cache, and on a miss creates it through
	 * AdminObjectFactory, caches it, connects it and reads the logged-in user's permissions.
	 */
	private XDBConfigObject getXDBConfigBean(PageInfo pageInfo)
	{
		logDebugMessage("XDBConfigController.getXDBConfigBean() called...");

		XDBConfigObject objXDBConfigBean = null;
		pageInfo.getServletRequest();

		objXDBConfigBean = (XDBConfigObject) (getCachedObject(pageInfo, XDBCONFIG_BEAN));

		if (objXDBConfigBean == null) {

			try {
				objXDBConfigBean = (XDBConfigObject) AdminObjectFactory
						.getObjectForCreate("oracle.sysman.emo.xdb.config.XDBConfigObject");

				// The new object is cached before it is configured, so the setup calls below act
				// on the cached instance.
				setCachedObject(pageInfo, XDBCONFIG_BEAN, objXDBConfigBean);
				logDebugMessage("XDBConfigController.getXDBConfigBean(), new bean created with hash code: "
						+ objXDBConfigBean.hashCode());

				objXDBConfigBean.setEMConnection(getEMConnection(pageInfo));
				objXDBConfigBean.readLoggedInUserPerms();
				objXDBConfigBean.setMode(1);

			} catch (AdminObjectException aoex) {
				logException("Exception in creating admin object for XDBConfig", aoex, Priority.ERROR);
			}
		}

		// These four values are set again on every call, including cache hits, so the shared
		// object uses this request's connection, page info, destination and parameters.
		objXDBConfigBean.setEMConnection(getEMConnection(pageInfo));
		objXDBConfigBean.setCurrentPageInfo(pageInfo);
		objXDBConfigBean.setDestination(resolveURLPrefix(pageInfo, "/database/xdb/XDBConfig"));
		objXDBConfigBean.setRequestParams(getRequestParams(pageInfo));

		return objXDBConfigBean;
	}
	
	/**
	 * Maps a table source name to the page that shows it and puts that page's bean on the request.
	 * The three other-mapping sources share one page. A null source is logged and gives "", as
	 * does any unknown source.
	 */
	private String getBeanForTableSource(String strTableName, PageInfo pageInfo)
	{
		String strNextPage = "";

		String strSource = strTableName;

		HttpServletRequest request = pageInfo.getServletRequest();

		if (strSource != null) {
			
			if (strSource.equalsIgnoreCase("mimeMapDataSourceUI")) {

				strNextPage = "/database/xdb/config/mimeMappings";
				request.setAttribute("objectBean", getXDBConfigBean(pageInfo).getMimeMapPageBean());
				request.setAttribute("defaultBean", getXDBConfigBean(pageInfo).getMimeMapPageBean());
			
			} else if (strSource.equalsIgnoreCase("langMapDataSourceUI")) {

				strNextPage = "/database/xdb/config/otherMappings";
				request.setAttribute("objectBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());
				request.setAttribute("defaultBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());
			} else if (strSource.equalsIgnoreCase("encMapDataSourceUI")) {

				strNextPage = "/database/xdb/config/otherMappings";
				request.setAttribute("objectBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());
				request.setAttribute("defaultBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());
				
			} else if (strSource.equalsIgnoreCase("charSetDataSourceUI")) {

				strNextPage = "/database/xdb/config/otherMappings";
				request.setAttribute("objectBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());
				request.setAttribute("defaultBean", getXDBConfigBean(pageInfo).getOtherMapPageBean());

			} else if (strSource.equalsIgnoreCase("welcomeFileUI")) {

				strNextPage = "/database/xdb/config/welcomeFileList";
				request.setAttribute("objectBean", getXDBConfigBean(pageInfo).getWelcomePageBean());
				request.setAttribute("defaultBean", getXDBConfigBean(pageInfo).getWelcomePageBean());
			} 

		} else {
			logMessage("Source parameter not set", Priority.ERROR);
		}

		return strNextPage;
	}
	
	/**
	 * Points the table at the first row of its last block and sets showAll to "no". The count
	 * passed in is only logged. Example with blocksize 10: 25 rows give quotient 2 and remainder
	 * 5, so newIndex is 21 and the zero-based index is 20. 20 rows give remainder 0, so newIndex
	 * is 11 and the index is 10. 7 rows, or 0, give index 0.
	 */
	private void resetIndexForAddedRows(SimpleTableUIDataSource uiBean, int numRows, int blocksize)
	{
		logDebugMessage(" ### XDBConfigController.resetIndexForAddedRows called for uiBean class:" + uiBean.getClass().getName()
				+ " with numRows added as:" + numRows + " and blockSize:" + blocksize);
		
		int rowCount = uiBean.getRowCount();
		int newIndex = -1;
		int quotient = rowCount / blocksize;
		int remainder = rowCount % blocksize;

		logDebugMessage("rowCount is: " + rowCount + ", quotient is:" + quotient + ",remainder is: " + remainder);

		if (rowCount < blocksize) { //means index of first visible row will always be 1
			newIndex = 1; //first showing first row, so index will be 1
		} else {
			if (remainder == 0) {
				newIndex = ((quotient - 1) * blocksize + 1);
			} else {
				newIndex = (quotient * blocksize + 1);
			}
		}
		
		logDebugMessage("New index is: " + newIndex);

		if (newIndex > 0) {
			// newIndex is one-based, so 1 is subtracted before it is passed to the zero-based
			// setter.
			uiBean.setIndexOfFirstVisibleRow(newIndex - 1);
			//make showAll invisible
			uiBean.setShowAll("no");
		}
	}
	
	/**
	 * Overwrites any "titleText" and "mainText" entries with the generic localized
	 * validation-error texts. The table, with its field errors, is then stored as the request's
	 * "errors" attribute.
	 */
	private void errorsSetup(Hashtable htErrors, HttpServletRequest request)
	{
		if (htErrors != null && !htErrors.isEmpty()) {

			ResourceBundle objResourceBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

			htErrors.put("titleText", objResourceBundle.getString("VALIDATION_ERROR"));
			htErrors.put("mainText", objResourceBundle.getString("EXAMINE_AND_CORRECT"));

			request.setAttribute("errors", htErrors);
		}
	}
}
