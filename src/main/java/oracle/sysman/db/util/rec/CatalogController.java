/*
 * Runs a web page that configures a recovery catalog for a target database and starts register,
 * unregister or resync operations against it. Every handler works on one CatalogBean that getBean
 * caches under "defaultBean"; the bean carries the chosen operation code, the error title and
 * message, and the flags that decide where the user lands. The register, unregister and resync
 * events first record an operation code and show pageNames[34]; the later "okFunction" event runs
 * the matching do* method. That method validates, gives the bean a private repository connection
 * and forwards to a progress page, which comes back through the "refreshAfterProcessingPage"
 * event. Each handler calls onSubmitForm first, so request values are bound into the credentials
 * bean before any validation reads them.
 */
package oracle.sysman.db.util.rec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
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
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.RmanConstants;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class CatalogController extends DBJobController implements
		RmanConstants {
	private static final Category m_logger = Category.getInstance("em.jobs");

	/**
	 * Returns the bean cached under "defaultBean". Only when nothing is cached does it build a
	 * CatalogBean, set its embedded-console flag, let the superclass initialize it and register it
	 * with setBean. Later calls should then get the same instance, so an operation code or error
	 * text set in one event is still there in the next.
	 */
	protected Object getBean(PageInfo pginfo) {
		Object bean = getCachedObject(pginfo, "defaultBean");

		if (bean == null) {
			CatalogBean catalogBean = new CatalogBean(pginfo);
			catalogBean.setEmbeddedDBConsoleMode(EMServletUtil
					.isEmbeddedDBConsoleMode(pginfo.getServletContext()));
			super.initializeBean(catalogBean, pginfo);

			bean = catalogBean;
			setBean(pginfo, bean);

		}

		return bean;

	}

	/**
	 * Asks the cached CatalogBean for its host credentials bean. Callers cast the result to
	 * DBHostCredsBean and treat null as "no credentials to check".
	 */
	private Object getDBHostCredsBean(PageInfo pginfo) {
		HttpServletRequest request = pginfo.getServletRequest();

		Object credsBean = ((CatalogBean) this.getBean(pginfo)).getDBHostCredsBean(pginfo);

		return credsBean;
	}

	/**
	 * Publishes what the JSP needs: two message bundles, the cached bean, the credentials bean and
	 * event links. The bundle classes are looked up once and kept in the static fields
	 * catalogMsgClass and commonMsgClass; later calls reuse them.
	 */
	protected void setRequestAttributes(PageInfo pginfo) {
		super.setRequestAttributes(pginfo);

		HttpServletRequest request = pginfo.getServletRequest();

		// Set the catalog message bundle.
		request.setAttribute("catalogBundle", new BundleDataObject(NLSUtil
		.getBundle((catalogMsgClass == null ? 
				catalogMsgClass = loadClass("oracle.sysman.db.rsc.rec.CatalogMsg")
				: catalogMsgClass).getName(), request)));
        
        // Same lazy lookup as the catalog bundle, using commonMsgClass as the cache.
        request.setAttribute("commonBundle", new BundleDataObject(NLSUtil
		.getBundle((commonMsgClass == null ? 
				commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")
				: commonMsgClass).getName(), request)));

		request.setAttribute("defaultBean", getCachedObject(pginfo,
				"defaultBean"));
		request.setAttribute("credsBean", getDBHostCredsBean(pginfo));
		// These links carry the request's target and type parameters (see getControllerURI with an
		// action). The catalog-list link below does not carry them.
		request.setAttribute("resyncLink", getControllerURI(pginfo, "resync"));
		request.setAttribute("registerLink", getControllerURI(pginfo,
				"register"));
		request.setAttribute("unregisterLink", getControllerURI(pginfo,
				"unregister"));
		request.setAttribute("recoveryCatalogsLink",
				getCatalogListControllerURI(pginfo, "start"));
	}

	/**
	 * Builds the start page. A database whose control file type is "Standby" (in any letter case)
	 * gets an info message page instead of the settings page, and no catalog operation can be
	 * started from it.
	 */
	protected String handleStart(PageInfo pginfo) throws ServletException,
			IOException {
		super.handleStart(pginfo);

		HttpServletRequest request = pginfo.getServletRequest();

		CatalogBean bean = (CatalogBean) this.getBean(pginfo);
		
		// Initialize page names
		DBJobParams.initPageNames();

		// if the current instance is a standby database, disallow the start
		// operation
		if (bean.getControlfileType() != null
				&& "Standby".equalsIgnoreCase(bean.getControlfileType())) {
			// The message box holds only "mainText". The JSP also gets the message type, this
			// controller's path and the localized OK label.
			ResourceBundle msgBundle = bean.getMsgBundle(pginfo);
			ResourceBundle commonMsgBundle = bean.getCommonMsgBundle();

			Hashtable errorBox = new Hashtable();

			// Fills placeholder {0} of the localized pattern. For example, a pattern "see {0}"
			// with primary name "P1" gives "see P1".
			Object args[] = { bean.getPrimaryEMName() };
			errorBox.put("mainText", MessageFormat.format(msgBundle
					.getString("RC_SETTINGS_ERROR_FOR_PHY_STBY"), args));

			request.setAttribute("msgBox", errorBox);
			request.setAttribute("messageType", "info");
			request.setAttribute("controllerPath", getControllerURI(pginfo));

			request.setAttribute("OK", commonMsgBundle.getString("OK"));

			return "/database/rec/catalog/catalogMessage.jsp";
		}

		Help.setHelpTopic(request, "oembkup_cs_configure_recovery_catalog_settings_page");
		// Non-standby case: the page at pageNames[33], after its help topic is set.
		return DBJobParams.pageNames[33];
	}

	/**
	 * Dispatches on the event name. "continueApply" and "okFunction" run an action but drop its
	 * returned page name, so they fall through to pageNames[33]; any unknown event does the same.
	 */
	protected String onEvent(String eventName, PageInfo pginfo)
			throws ServletException, IOException {
		HttpServletRequest request = pginfo.getServletRequest();

		// The register, unregister and resync events only record the operation and show
		// pageNames[34]. The real work happens on the later "okFunction" event.
		if (eventName.equals("register")) {
			return onRegisterDatabase(pginfo);
		} else if (eventName.equals("refreshAfterProcessingPage")) {
		    return onRefreshAfterProcessingPage(pginfo);
		} else if (eventName.equals("continueApply")) {
			((CatalogBean) this.getBean(pginfo)).setBack2MPage(false);
			doRegisterDatabase(pginfo, false);
		} else if (eventName.equals("unregister")) {
			return onUnregisterDatabase(pginfo);
		} else if (eventName.equals("resync")) {
			return onResyncDatabase(pginfo);
		} else if (eventName.equals("okFunction")) {
			CatalogBean catBean = (CatalogBean) this.getBean(pginfo);
			// Operation codes come from the on* handlers: 0 from onRegisterDatabase, 1 from
			// onUnregisterDatabase, 2 from onResyncDatabase. Any other value does nothing. Each
			// branch turns on catalog use before acting.
			if (catBean.getCatalogOperation() == 0) {
				catBean.setUseRC(true);
				doRegisterDatabase(pginfo, false);
			} else if (catBean.getCatalogOperation() == 1) {
				catBean.setUseRC(true);
				doUnregisterDatabase(pginfo);

			} else if (catBean.getCatalogOperation() == 2) {
				catBean.setUseRC(true);
				doResyncDatabase(pginfo);
			}

		} else if (eventName.equals("ok")) {
			return onSaveSettings(pginfo);
		} else if (eventName.equals("add")) {
			return onAddCatalog(pginfo);
		}

		return DBJobParams.pageNames[33];

	}

	/**
	 * Binds the submitted form, then forwards to the cancel URL. Returning null means no page name
	 * is rendered; the PageForward is used instead.
	 */
	protected String onCancel(PageInfo pginfo) {

		onSubmitForm(pginfo);
		String redirectpath = getCancelURL(pginfo);
		setPageForward(pginfo, new PageForward(redirectpath, true));
		return null;
	}

	/**
	 * Sets operation code 0 so that "okFunction" later calls doRegisterDatabase. It then shows
	 * pageNames[34] with the register help topic.
	 */
	protected String onRegisterDatabase(PageInfo pginfo) {

		onSubmitForm(pginfo);
		((CatalogBean) getBean(pginfo))
				.setCatalogOperation(0);
		HttpServletRequest request = pginfo.getServletRequest();

		Help.setHelpTopic(request, "oembkup_cs_register_database_page");
		return DBJobParams.pageNames[34];
	}

	/**
	 * Registers the target in the selected catalog. With confirmationPage true, both catalog and
	 * credential checks run first, and a failure returns pageNames[34]. The flow then branches: a
	 * bad catalog schema gives an error box; a target already in the catalog only needs its
	 * catalog credentials saved; otherwise valid host credentials launch the progress page.
	 */
	protected String doRegisterDatabase(PageInfo pginfo, boolean confirmationPage)
			throws ServletException, IOException {

		onSubmitForm(pginfo);

		if (confirmationPage == true && !validatePage(pginfo)) {
			return DBJobParams.pageNames[34];
		}

		HttpServletRequest request = pginfo.getServletRequest();

		CatalogBean catalogBean = (CatalogBean) this.getBean(pginfo);

		EMConnection repCon = this.getRepositoryConnection(pginfo);

		// Refreshes the bean's catalog selection from the bound form before the schema and target
		// checks read it.
		catalogBean.updateSelectedRecoveryCatalog();

		if (catalogBean.verifyRcvcatSchema(repCon)) {
			if (catalogBean.verifyTargetInRC(repCon)) {
				
				// save both changed username and password
				if (!catalogBean.saveRcvcatCred(repCon)) {
					// Clearing back2MPage keeps onSaveSettings from leaving the page, so the error
					// set below stays visible.
					if (confirmationPage != true)
						catalogBean.setBack2MPage(false);
					catalogBean
							.setErrTitle(catalogBean.getCommonMsgBundle()
									.getString("ERROR"));

					this.setRequestErrors(request, catalogBean.getErrTitle(),
							catalogBean.getErrMsg());
				}

			} else { //Target is not in RC.
				// On a confirmation page the credentials were already checked by validatePage, so
				// only the other path checks them here.
				if (confirmationPage == true || validateDBHostCreds(pginfo)) {
					if (confirmationPage == false)
						catalogBean.setBack2MPage(false);
				
					// The bean gets its own repository connection, because the bean is handed to
					// the ProcessBean below as its processing object.
					catalogBean.setRepConnection(this.getPrivateRepConnection(pginfo));
				
					 ResourceBundle commonMsgBundle = catalogBean.getCommonMsgBundle();
					 PageForward forward = null;
					 ProcessBean processBean = null;
			            Object processingObject = null;
			            String url = null;
			            processBean = new ProcessBean();
			            processBean.setProcessingObject(catalogBean);
			            // Adds a single step: the id "registerDatabase" paired with the localized
			            // text the progress page shows for it.
			            processBean.addStep("registerDatabase", commonMsgBundle.getString("PP_MESSAGE_REGISTER"));
			            processBean.setPageHeader(commonMsgBundle.getString("PP_HEADER_REGISTER"));
			            processBean.setPrimaryMessage(commonMsgBundle.getString("PP_TITLE_REGISTER"));
			            processBean.setSecondaryMessage("");
			            // The return URL brings the browser back through the
			            // "refreshAfterProcessingPage" event, which shows the bean's outcome.
			            // appendParams then adds the current request's target and type.
			            url = (new StringBuffer()).append(getControllerURI(pginfo)).append("?event=refreshAfterProcessingPage&ignoreRelogin=true").toString();
			            processingObject = ParamUtil.appendParams(url, "target,type", pginfo.getServletRequest());
			            processBean.setReturnURL(((String) (processingObject)));
			            processBean.setSelectedGlobalTabOrButton("targets");
			            processBean.setSelectedGlobalHeader("allTargets");
			            // The process data is stored on the request before the progress-page
			            // forward is built from that same request.
			            processBean.storeData(request);
			            forward = ProgressPageUtils.getPageForwardForProgressPage(request, processBean);
			            setPageForward(pginfo, forward);
					
				}
				else
				{
					// Invalid credentials: validateDBHostCreds has already put the "errors" box on
					// the request, so the settings page is shown again.
					catalogBean.setBack2MPage(false);
					return DBJobParams.pageNames[33];
				}
			}
		} else { // schema and version error.
			// The error box gets the schema/version text as its main text. It also gets an extra
			// entry keyed by the localized "ERROR" word that holds the bean's own error message.
			String	commonError = catalogBean.getCommonMsgBundle().getString(
			"ERROR");
			catalogBean.setErrTitle(commonError);
			String schemaError = catalogBean.getMsgBundle(pginfo).getString(
					"SCHEMA_AND_VERSION_ERROR");

			this.setRequestErrors(request, catalogBean.getErrTitle(),
					schemaError, commonError, catalogBean.getErrMsg());

		}
		return DBJobParams.pageNames[33];
	}

	/**
	 * Runs when the progress page returns. It reads the outcome from the bean returned by getBean,
	 * the same cached object the do* methods gave to the ProcessBean. A success flag shows an info
	 * box; otherwise an error box. Both use the bean's title and message.
	 */
	protected String onRefreshAfterProcessingPage(PageInfo pginfo) {
        HttpServletRequest request = pginfo.getServletRequest();
        CatalogBean catalogBean = (CatalogBean) getBean(pginfo);
		
		if(catalogBean.getSuccessDisplay())
	    {
	    	setRequestInfo(request, catalogBean.getErrTitle(), catalogBean.getErrMsg());	
	    }
	    else
	    {	
	    	setRequestErrors(request, catalogBean.getErrTitle(), catalogBean.getErrMsg());
	    }
	    return DBJobParams.pageNames[33];
	}

	/**
	 * Sets operation code 1 so that "okFunction" later calls doUnregisterDatabase.
	 */
	protected String onUnregisterDatabase(PageInfo pginfo) {
		onSubmitForm(pginfo);

		((CatalogBean) getBean(pginfo))
				.setCatalogOperation(1);

		HttpServletRequest request = pginfo.getServletRequest();
		Help.setHelpTopic(request, "oembkup_cs_unregister_database_page");
		return DBJobParams.pageNames[34];
	}

	/**
	 * Unlike registration, this always runs the full validatePage check first. Once valid, it
	 * always launches the progress page with the "unregisterDatabase" step and returns null, so
	 * the forward is used.
	 */
	protected String doUnregisterDatabase(PageInfo pginfo)
			throws ServletException, IOException {
		onSubmitForm(pginfo);

		if (validatePage(pginfo) == false) {
			return DBJobParams.pageNames[34];
		}

		HttpServletRequest request = pginfo.getServletRequest();

		CatalogBean catBean = (CatalogBean) this.getBean(pginfo);

		catBean.updateSelectedRecoveryCatalog();

		
		catBean.setRepConnection(this.getPrivateRepConnection(pginfo));
		
		ResourceBundle commonMsgBundle = catBean.getCommonMsgBundle();
		PageForward forward = null;
        ProcessBean processBean = null;
        Object processingObject = null;
        String url = null;
        processBean = new ProcessBean();
        processBean.setProcessingObject(catBean);
        processBean.addStep("unregisterDatabase", commonMsgBundle.getString("PP_MESSAGE_UNREGISTER"));
        processBean.setPageHeader(commonMsgBundle.getString("PP_HEADER_UNREGISTER"));
        processBean.setPrimaryMessage(commonMsgBundle.getString("PP_TITLE_UNREGISTER"));
        processBean.setSecondaryMessage("");
        url = (new StringBuffer()).append(getControllerURI(pginfo)).append("?event=refreshAfterProcessingPage&ignoreRelogin=true").toString();
        processingObject = ParamUtil.appendParams(url, "target,type", pginfo.getServletRequest());
        processBean.setReturnURL(((String) (processingObject)));
        processBean.setSelectedGlobalTabOrButton("targets");
        processBean.setSelectedGlobalHeader("allTargets");
        processBean.storeData(request);
        forward = ProgressPageUtils.getPageForwardForProgressPage(request, processBean);
        setPageForward(pginfo, forward);
		
        return null;
	}

	/**
	 * Sets operation code 2 so that "okFunction" later calls doResyncDatabase.
	 */
	protected String onResyncDatabase(PageInfo pginfo)
			throws ServletException, IOException {
		onSubmitForm(pginfo);

		((CatalogBean) getBean(pginfo))
				.setCatalogOperation(2);

		HttpServletRequest request = pginfo.getServletRequest();
		Help.setHelpTopic(request, "oembkup_cs_resynchronize_catalog_page");
		return DBJobParams.pageNames[34];
	}

	/**
	 * Same shape as doUnregisterDatabase, but with the "resyncDatabase" step and its own
	 * progress-page texts.
	 */
	protected String doResyncDatabase(PageInfo pginfo)
			throws ServletException, IOException {
		onSubmitForm(pginfo);
		if (validatePage(pginfo) == false) {
			return DBJobParams.pageNames[34];
		}

		HttpServletRequest request = pginfo.getServletRequest();
		CatalogBean catBean = (CatalogBean) this.getBean(pginfo);
		catBean.updateSelectedRecoveryCatalog();
		
		catBean.setRepConnection(this.getPrivateRepConnection(pginfo));
				
		PageForward forward = null;
        ProcessBean processBean = null;
        Object processingObject = null;
        String url = null;
        processBean = new ProcessBean();
        processBean.setProcessingObject(catBean);
        ResourceBundle commonMsgBundle = catBean.getCommonMsgBundle();
        processBean.addStep("resyncDatabase", commonMsgBundle.getString("PP_MESSAGE_RESYNCH"));
        processBean.setPageHeader(commonMsgBundle.getString("PP_HEADER_RESYNCH"));
        processBean.setPrimaryMessage(commonMsgBundle.getString("PP_TITLE_RESYNCH"));
        processBean.setSecondaryMessage("");
        url = (new StringBuffer()).append(getControllerURI(pginfo)).append("?event=refreshAfterProcessingPage&ignoreRelogin=true").toString();
        processingObject = ParamUtil.appendParams(url, "target,type", pginfo.getServletRequest());
        processBean.setReturnURL(((String) (processingObject)));
        processBean.setSelectedGlobalTabOrButton("targets");
        processBean.setSelectedGlobalHeader("allTargets");
        processBean.storeData(request);
        forward = ProgressPageUtils.getPageForwardForProgressPage(request, processBean);
        setPageForward(pginfo, forward);
		return null;
	}

	/**
	 * Forwards to the catalog-item controller with event=add. Its cancelURL points back to this
	 * controller's start event, so cancelling there returns here.
	 */
	protected String onAddCatalog(PageInfo pginfo) {
		onSubmitForm(pginfo);

		HashMap params = new HashMap();
		params.put("event", "add");

		params.put("cancelURL", getControllerURI(pginfo, "start"));
		// The map version of getCatalogItemControllerURI builds the query string through
		// ParamUtil.appendParams.
		String addCatalogPageURL = getCatalogItemControllerURI(pginfo, params);
		PageForward forward = new PageForward(addCatalogPageURL, true);
		setPageForward(pginfo, forward);
		Help.setHelpTopic(pginfo.getServletRequest(), "oembkup_cs_catalog_information_page");

		return DBJobParams.pageNames[210];
	}

	/**
	 * Handles "ok". It first checks the catalog selection, then sets back2MPage to true; any later
	 * failure clears it or leaves a message box on the request. At the end, the page leaves
	 * through onCancel only if back2MPage is still true and no info, warnings or errors attribute
	 * was set.
	 */
	protected String onSaveSettings(PageInfo pginfo) throws ServletException,
			IOException {

		onSubmitForm(pginfo);

		if (validateRecoveryCatalogInfo(pginfo) == false) {
			return DBJobParams.pageNames[33];
		}

		CatalogBean bean = (CatalogBean) getBean(pginfo);
		bean.setBack2MPage(true);

		HttpServletRequest request = pginfo.getServletRequest();

		ResourceBundle commonMsgBundle = bean.getCommonMsgBundle();

		if (bean.getUseRC() == true) { // register using RC.
			// A changed catalog while using one shows a yes/no warning page and returns at once,
			// so nothing is saved yet.
			if (bean.isRcChange() == true) {
				ResourceBundle msgBundle = bean.getMsgBundle(pginfo);

				Hashtable warningtable = new Hashtable();
				warningtable.put("mainText", msgBundle
						.getString("WARNING_MAIN_TEXT"));
				warningtable.put("titleText", msgBundle
						.getString("WARNING_HEADER"));
				request.setAttribute("msgBox", warningtable);
				request.setAttribute("messageType", "warning");
				request.setAttribute("controllerPath", getControllerURI(pginfo));
				request.setAttribute("YES", commonMsgBundle.getString("YES"));
				request.setAttribute("NO", commonMsgBundle.getString("NO"));
				request.setAttribute("Catalog.Title", new Short(
						(short) 4));
				return "/database/instance/recovery/recoveryWarning.jsp";
			} else
				doRegisterDatabase(pginfo, false);
		} else {
			// Not using a catalog: the control-file record keep time is updated only when the bean
			// asks for it, and the catalog credentials are saved either way. If both steps fail,
			// the second error box replaces the first, because both use the "errors" attribute.
			if (bean.getUpdateRmanRecords() == true) {
				if (bean.updateCFRecordKeepTime(bean.getTargetConnection()) == false) {
					this
							.setRequestErrors(request, bean.getErrTitle(), bean
									.getErrMsg());
				}
			}
			if (bean.saveRcvcatCred(getRepositoryConnection(pginfo)) == false) {
				bean.setErrTitle(commonMsgBundle.getString("ERROR"));
				this.setRequestErrors(request, bean.getErrTitle(), bean
						.getErrMsg());

			}
		}
		boolean back2PageOne = bean.getBack2MPage();

		// Example: with no catalog use and both saves succeeding, no message attribute exists, so
		// onCancel forwards away. If saveRcvcatCred fails, "errors" is set and pageNames[33] is
		// shown again.
		if (back2PageOne == true) {
			if (request.getAttribute("info") != null
					|| request.getAttribute("warnings") != null
					|| request.getAttribute("errors") != null) {
				return DBJobParams.pageNames[33];
			} else {
				return this.onCancel(pginfo);
			}
		}

		return DBJobParams.pageNames[33];
	}

	/**
	 * Builds the breadcrumb trail: the target links, then the recovery catalog link, plus a
	 * catalog-info link only when the current file is pageNames[31]. Both added links point to
	 * this controller.
	 */
	public Link[] getNavigatorPath(PageInfo pginfo) {
		Vector vec = new Vector();

		DBJobObjectLinkFactory.addTargetLinks(pginfo, vec);

		ResourceBundle msgBundle = ((CatalogBean) this.getBean(pginfo))
				.getMsgBundle(pginfo);

		Link recoveryCatalogLink = new Link();
		recoveryCatalogLink.setName("recoveryCatalog");
		recoveryCatalogLink.setDestination(getControllerURI(pginfo));
		recoveryCatalogLink
				.setText(msgBundle.getString("RECOVERY_CATALOG"));
		vec.addElement(recoveryCatalogLink);

		String filename = pginfo.getFileName();

		if(filename != null && filename.equals(DBJobParams.pageNames[31])) {
			Link catalogInfoLink = new Link();
			catalogInfoLink.setName("catalogInfo");
			catalogInfoLink.setDestination(getControllerURI(pginfo));
			catalogInfoLink.setText(msgBundle.getString("CATALOG_INFO"));
			vec.addElement(catalogInfoLink);
		}

		// Sized to the vector, so copyInto fills the array exactly.
		Link navigatorPath[] = new Link[vec.size()];

		vec.copyInto(navigatorPath);
		return navigatorPath;
	}

	/**
	 * Error box with only a title and main text.
	 */
	private void setRequestErrors(HttpServletRequest request, String titleKey,
			String mainKey) {
		setRequestErrors(request, titleKey, mainKey, null, null);
	}

	/**
	 * The extra entry is added only when both its key and value are non-null, because
	 * Hashtable.put throws NullPointerException on either. For the same reason, titleKey and
	 * mainKey must not be null. Each call replaces any earlier "errors" attribute on the request.
	 */
	private void setRequestErrors(HttpServletRequest request, String titleKey,
			String mainKey, String errorKey, String errorValue) {
		Hashtable errorBox = new Hashtable();
		errorBox.put("titleText", titleKey);
		errorBox.put("mainText", mainKey);

		if (errorKey != null && errorValue != null)
			errorBox.put(errorKey, errorValue);

		request.setAttribute("errors", errorBox);

	}

	/**
	 * Same layout as the error box, but stored under "info"; onSaveSettings checks this attribute
	 * when deciding whether to stay on the page.
	 */
	private void setRequestInfo(HttpServletRequest request, String infoTitle,
			String infoMessage) {
		Hashtable messageBox = new Hashtable();
		messageBox.put("titleText", infoTitle);
		messageBox.put("mainText", infoMessage);

		request.setAttribute("info", messageBox);

	}

	/**
	 * Stored under "warnings", which onSaveSettings also checks before leaving the page.
	 */
	private void setRequestWarnings(HttpServletRequest request,
			String warningTitle, String warningMessage) {
		Hashtable messageBox = new Hashtable();
		messageBox.put("titleText", warningTitle);
		messageBox.put("mainText", warningMessage);

		request.setAttribute("warnings", messageBox);

	}

	/**
	 * Example: context path "/app" gives "/app/console/database/rec/catalog". At the root context
	 * it is "/console/database/rec/catalog".
	 */
	protected String getControllerURI(PageInfo pageInfo) {
		String ctxPath = pageInfo.getServletRequest().getContextPath();
		String path = ctxPath + "/console/database/rec/catalog";
		return path;
	}

	/**
	 * Example: action "resync" gives ".../rec/catalog?event=resync", then appendParams adds the
	 * request's target and type.
	 */
	private String getControllerURI(PageInfo pageInfo, String actionName) {

		return ParamUtil.appendParams(this.getControllerURI(pageInfo)
				+ "?event=" + actionName, "target,type", pageInfo
				.getServletRequest());
	}

	/**
	 * Unlike the action version of getControllerURI, no target or type parameters are copied here.
	 */
	private String getCatalogListControllerURI(PageInfo pageInfo,
			String actionName) {
		String ctxPath = pageInfo.getServletRequest().getContextPath();
		String path = ctxPath + "/console/database/rec/catalogList"
				+ "?event=" + actionName;
		return path;
	}

	protected String getCatalogItemControllerURI(PageInfo pageInfo,
			String actionName) {
		String ctxPath = pageInfo.getServletRequest().getContextPath();
		String path = ctxPath + "/console/database/rec/catalogItem"
				+ "?event=" + actionName;
		return path;
	}

	protected String getCatalogItemControllerURI(PageInfo pageInfo,
			HashMap params) {
		String ctxPath = pageInfo.getServletRequest().getContextPath();
		String path = ctxPath + "/console/database/rec/catalogItem";
		String newPath = ParamUtil.appendParams(path, params);

		return newPath;
	}

	/**
	 * Credential checks run only when the catalog check passes. So at most one "errors" box is
	 * set, and credentials are not saved while no catalog is selected.
	 */
	private boolean validatePage(PageInfo pginfo) {
		boolean allOK = true;

		//catalog settings validation
		allOK = validateRecoveryCatalogInfo(pginfo);

		if (allOK == true) {
			//following steps validate login info
			allOK = validateDBHostCreds(pginfo);
		}
		return allOK;
	}

	/**
	 * Passes when there is no credentials bean. Otherwise validateCreds returns null on success. A
	 * connecting role other than exactly "sysdba" then also needs verifyIsDBA to return null. Only
	 * fully valid credentials are saved.
	 */
	private boolean validateDBHostCreds(PageInfo pginfo) {
		CatalogBean catalogBean = (CatalogBean) getBean(pginfo);
		ResourceBundle commonMsgBundle = catalogBean.getCommonMsgBundle();
		HttpServletRequest request = pginfo.getServletRequest();

		Hashtable errorBox = new Hashtable();
		boolean allOK = true;

		DBHostCredsBean dbHostCredsBean = (DBHostCredsBean) getDBHostCredsBean(pginfo);

		String errMsg = null;

		if (dbHostCredsBean != null) {
			errMsg = dbHostCredsBean.validateCreds(pginfo);
			if (errMsg == null) {
				// Unless connecting as SYSDBA, the DB user must have the DBA role
				if (!catalogBean.getTargetConnection().getConnectingRole()
						.equals("sysdba")) {
					errMsg = dbHostCredsBean.verifyIsDBA();
				}
			}
			if (errMsg != null) {
				// The message is keyed by the localized "ERROR" word, next to the title and main
				// text added below.
				errorBox.put(commonMsgBundle.getString("ERROR"), errMsg);
				allOK = false;
			} else {
				// new creds are good save them
				dbHostCredsBean.saveCreds(pginfo);
			}
		}

		if (!allOK) {
			errorBox.put("titleText", commonMsgBundle
					.getString("ERROR_VALIDATION_TITLE"));
			errorBox.put("mainText", commonMsgBundle
					.getString("ERROR_VALIDATION_TEXT"));
			request.setAttribute("errors", errorBox);
		}

		return allOK;
	}

	/**
	 * Fails only when catalog use is on and no catalog GUID is set. For example, useRC true with
	 * GUID "" gives the OPERATION_NOCAT_ERROR box; with useRC false, any GUID passes.
	 */
	private boolean validateRecoveryCatalogInfo(PageInfo pginfo) {
		boolean allOK = true;
		//catalog settings validation
		CatalogBean catalogBean = (CatalogBean) getBean(pginfo);
		if ((catalogBean.getUseRC()) == true
				&& (catalogBean.getRcGUID() == null || catalogBean.getRcGUID()
						.length() <= 0)) {
			ResourceBundle commonMsgBundle = catalogBean.getCommonMsgBundle();
			HttpServletRequest request = pginfo.getServletRequest();
			Hashtable errorBox = new Hashtable();
			errorBox.put("titleText", commonMsgBundle
					.getString("ERROR_VALIDATION_TITLE"));
			errorBox.put("mainText", catalogBean.getMsgBundle(pginfo)
					.getString("OPERATION_NOCAT_ERROR"));
			request.setAttribute("errors", errorBox);
			allOK = false;
			return allOK;
		}
		return allOK;
	}

	/**
	 * Copies request values into the credentials bean, collecting conversion errors in errorTable.
	 * The superclass binding runs only when that table is empty, and its table is returned.
	 * Otherwise the errors get a localized title and main text and are returned without the
	 * superclass step.
	 */
	protected Hashtable onSubmitForm(PageInfo pginfo) {

		HttpServletRequest request = pginfo.getServletRequest();

		Hashtable errorTable = new Hashtable();

		DBHostCredsBean dbHostCredsBean = (DBHostCredsBean) getDBHostCredsBean(pginfo);

		if (dbHostCredsBean != null) {
			BeanUtils.setPropertiesFromRequest(dbHostCredsBean, request,
					errorTable);
		}

		if (errorTable.isEmpty()) {
			errorTable = super.onSubmitForm(pginfo);
		} else {
			ResourceBundle commonMsgBundle = ((CatalogBean) this
					.getBean(pginfo)).getCommonMsgBundle();
			errorTable.put("titleText", commonMsgBundle
					.getString("ERROR_VALIDATION_TITLE"));
			errorTable.put("mainText", commonMsgBundle
					.getString("ERROR_VALIDATION_TEXT"));
		}
		return errorTable;
	}

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError,
     * so setRequestAttributes can call it without declaring the exception.
     */
    static Class loadClass(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return class1;
    }
    /**
     * Static lookup caches filled on the first setRequestAttributes call and shared by every
     * instance afterwards.
     */
    static Class catalogMsgClass;
	static Class commonMsgClass;
	 
}
