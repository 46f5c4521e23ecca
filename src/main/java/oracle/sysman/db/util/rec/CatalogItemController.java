/*
 * Drives the pages that add, edit, remove and upgrade a recovery catalog entry as a multi-step
 * controller over one CatalogItemBean, which is cached under "defaultBean" and holds both form
 * values and wizard state. Start events (add, edit, remove, upgrade) drop the cached bean so a
 * fresh one is built from the current request, then pick the first page by its index into
 * DBJobParams.pageNames. Follow-up events validate the bean, move between pages 210 to 214, or run
 * the add or remove work on a progress page that calls back with refreshAfterProcessingPage. Every
 * path ends in handleCompletedEvent, which hands any message to CatalogListController's cache and
 * forwards to the catalog list or to a stored cancel URL.
 */
package oracle.sysman.db.util.rec;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.rsc.DBVerifyMsg;
import oracle.sysman.db.rsc.rec.CatalogMsg;
import oracle.sysman.db.rsc.rec.CommonMsg;
import oracle.sysman.db.util.DBBaseController;
import oracle.sysman.db.util.DBJobPageInfo;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.rec.RmanConstants;
import oracle.sysman.emo.util.rec.SelectUserDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CatalogItemController extends DBBaseController implements RmanConstants {
	/**
	 * Shared "em.jobs" log category; in this class it is only used for the debug line in
	 * handleGoto.
	 */
	private static final Category m_logger = Category.getInstance("em.jobs");

	/**
	 * Cache key for the CatalogItemBean, also reused as the request attribute name through which
	 * setRequestAttributes exposes the bean to the page.
	 */
	private static final String CATALOG_ITEM_BEAN = "defaultBean";

	public String getClassName() {
		return CatalogItemController.class.getName();
	}

	/**
	 * Builds the bean lazily: the first call in a cached scope creates it, sets embedded mode from
	 * the servlet context, initializes it and caches it, and later calls return the same object
	 * until resetBean removes it. Because the catalog GUID is read only during this creation, a
	 * bean built on one request keeps that request's catalogGuid.
	 */
	protected Object getBean(PageInfo pageInfo) {
		Object oBean = getCachedObject(pageInfo, CATALOG_ITEM_BEAN);
		if (oBean == null) {
			CatalogItemBean catalogItemBean = new CatalogItemBean(pageInfo);
			catalogItemBean
					.setEmbeddedDBConsoleMode(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()));
			initializeBean(catalogItemBean, pageInfo);
			// Runs on each bean creation so that the pageNames array indexed throughout this
			// controller is filled before it is read.
			DBJobParams.initPageNames();
			setCachedObject(pageInfo, CATALOG_ITEM_BEAN, catalogItemBean);
			oBean = (Object) catalogItemBean;
		}
		return oBean;
	}

	/**
	 * Gives the bean the repository connection and the OMS Perl path, and takes the catalog GUID
	 * from the "catalogGuid" request parameter; setupSelectedCatalog later loads the catalog by
	 * that GUID.
	 */
	protected void initializeBean(CatalogItemBean bean, PageInfo pageInfo) {
		EMConnection connection = getRepositoryConnection(pageInfo);

		HttpServletRequest serRequest = pageInfo.getServletRequest();
		bean.initialize(null, connection, null, null);
		bean.setOMSPerlPath(pageInfo);
		bean.setCatalogGUID(serRequest.getParameter("catalogGuid"));
	}

	/**
	 * Publishes the catalog and common message bundles under "catalogBundle" and "commonBundle",
	 * then the bean itself. The bean is read straight from the cache without getBean, so this
	 * attribute is null if no bean has been built yet.
	 */
	protected void setRequestAttributes(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		BundleDataObject catalogBundle = new BundleDataObject(NLSUtil.getBundle(CatalogMsg.class.getName(),
				servletReq));
		servletReq.setAttribute("catalogBundle", catalogBundle);
		BundleDataObject commonBundle = new BundleDataObject(NLSUtil
				.getBundle(CommonMsg.class.getName(), servletReq));
		servletReq.setAttribute("commonBundle", commonBundle);
		CatalogItemBean catalogItemBean = (CatalogItemBean) getCachedObject(pageInfo, CATALOG_ITEM_BEAN);

		servletReq.setAttribute(CATALOG_ITEM_BEAN, catalogItemBean);
	}

	/**
	 * Clears the bean and the three message entries left in CatalogListController's cache. The
	 * keys, including the spelling "messsageType", must match the ones handleCompletedEvent
	 * writes, or stale messages would survive into the next operation.
	 */
	protected void resetBean(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		removeCachedObject(pageInfo, CATALOG_ITEM_BEAN);
		removeCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(),
				"messsageType");
		removeCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(), "msgBox");
		removeCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(), "msgUrls");
	}

	/**
	 * Dispatches on the event name. Only the four start events call resetBean first; the follow-up
	 * events keep the cached bean because they depend on values and operation codes set by earlier
	 * steps. The cancel events, and any unknown event, go straight to handleCompletedEvent.
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest serRequest = pageInfo.getServletRequest();
		if (event.equals("add")) {
			resetBean(pageInfo);
			return onAddCatalog(pageInfo);
		} else if (event.equals("edit")) {
			resetBean(pageInfo);
			return onEditCatalog(pageInfo);
		} else if (event.equals("addNext")) {
			return onAddNext(pageInfo);
		} else if (event.equals("addFinish")) {
			return doAddCatalog(pageInfo);
		} else if (event.equals("addCancel")) {
			return handleCompletedEvent(pageInfo);
		} else if (event.equals("remove")) {
			resetBean(pageInfo);
			return onRemoveCatalog(pageInfo);
		} else if (event.equals("removeFinish")) {
			return doRemoveCatalog(pageInfo);
		} else if (event.equals("removeCancel")) {
			return handleCompletedEvent(pageInfo);
		} else if (event.equals("upgrade")) {
			resetBean(pageInfo);
			return onUpgradeCatalog(pageInfo);
		} else if (event.equals("upgradeFinish")) {
			return doUpgradeCatalog(pageInfo);
		} else if (event.equals("upgradeCancel")) {
			return handleCompletedEvent(pageInfo);
		} else if (event.equals("lovFilter")) {
			return onLOVFilter(pageInfo);
		} else if (event.equals("lovSelect")) {
			return onLOVSelect(pageInfo);
		} else if (event.equals("lovUpdate")) {
			return onLOVUpdate(pageInfo);
		} else if (event.equals("refreshAfterProcessingPage")) {
			return onRefreshAfterProcessingPage(pageInfo);
		}
		// any other event returns to the catalog list
		else
			return handleCompletedEvent(pageInfo);

	}

	/**
	 * Ends an operation by handing its outcome to the catalog list. The list event is "start"
	 * unless a message type is present in the request, in which case it is "redisplay" so the list
	 * shows that message.
	 */
	private String handleCompletedEvent(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		String nextPage = "start";
		// now save in session the message type from the jsp, if present
		String strMsgType = (String) servletReq.getAttribute("messsageType");
		// The message type, message box and message URLs are copied into CatalogListController's
		// cache under its class name, so that controller can find them after the forward.
		if (strMsgType != null && strMsgType.length() > 0) {
			nextPage = "redisplay";
			setCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(),
					"messsageType", strMsgType);
		}

		Hashtable htMsgBox = (Hashtable) servletReq.getAttribute("msgBox");
		if (htMsgBox != null && !htMsgBox.isEmpty()) {
			setCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(),
					"msgBox", htMsgBox);
		}

		Hashtable htMsgUrls = (Hashtable) servletReq.getAttribute("msgUrls");
		if (htMsgUrls != null && !htMsgUrls.isEmpty()) {
			setCachedObjectWithClassName(pageInfo, CatalogListController.class.getName(), "msgUrls",
					htMsgUrls);
		}

		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);

		// Clears the recovery catalog details held in the bean before leaving.
		catalogItemBean.removeRCInfo();
		String targetURL = getCatalogListControllerURI(pageInfo, nextPage);
		// check if back to some other place has to be done
		String cancelURL = catalogItemBean.getCancelURL();
		// A stored cancel URL wins only when no message is pending or the message type is "info".
		// For example, with cancelURL "/em/x" and message type "errors", the target stays on the
		// catalog list with event "redisplay" so the error is shown there.
		if (cancelURL != null && cancelURL.length() > 0) {
			if (nextPage.equals("start")
					|| (strMsgType != null && strMsgType
							.equals("info")))
				targetURL = cancelURL;
		}

		// The forward is set on pageInfo, so the returned page name at index 201 is not the page
		// the user lands on.
		setPageForward(pageInfo, new PageForward(targetURL, true));

		Help.setHelpTopic(servletReq, "oembkup_cs_recovery_catalog_page");

		return DBJobParams.pageNames[201];
	}

	/**
	 * Starts the add flow as operation 0 on page 210 after loading the discovered databases. In
	 * embedded console mode the catalog is marked as not discovered and not to be created;
	 * otherwise both flags are true, which sends onNext from page 210 to the credentials page 211
	 * instead of straight to review.
	 */
	protected String onAddCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		catalogItemBean.populateDiscoveredDatabases(getRepositoryConnection(pageInfo));
		catalogItemBean.setCatalogOperation(0);
		if (catalogItemBean.getEmbeddedDBConsoleMode()) {
			catalogItemBean.setRcDiscovered(false);
			catalogItemBean.setCreateCatalog(false);
		} else {
			catalogItemBean.setRcDiscovered(true);
			catalogItemBean.setCreateCatalog(true);
		}

		HttpServletRequest servletReq = pageInfo.getServletRequest();
		String cancelURL = servletReq.getParameter("cancelURL");
		// A cancel URL from the request is kept only if isLocalURL accepts it; otherwise
		// handleCompletedEvent falls back to the catalog list.
		if (cancelURL != null && cancelURL.length() > 0 && isLocalURL(cancelURL))
			catalogItemBean.setCancelURL(cancelURL);

		Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_database_page");

		setPageNameIndex(pageInfo, 210);
		return DBJobParams.pageNames[210];
	}

	/**
	 * Edit reuses the add pages with operation code 1, but loads the chosen catalog first and
	 * takes no cancel URL.
	 */
	protected String onEditCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);

		catalogItemBean.setCatalogOperation(1);
		setupSelectedCatalog(catalogItemBean, pageInfo);
		Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_add_recovery_catalog_database_page");
		setPageNameIndex(pageInfo, 210);
		return DBJobParams.pageNames[210];
	}

	/**
	 * onNext returns the same index when validation fails, so the user stays on the current page
	 * and sees the errors.
	 */
	protected String onAddNext(PageInfo pageInfo) throws ServletException, IOException {
		int nextPage = onNext(pageInfo, 210);
		setPageNameIndex(pageInfo, nextPage);

		return DBJobParams.pageNames[nextPage];
	}

	/**
	 * Runs the add through the progress page only when the bean's grant to the RMAN user succeeds.
	 * The bean gets its own private repository connection because the work happens on a later
	 * request, where the progress page drives the bean's "createCatalog" step.
	 */
	protected String doAddCatalog(PageInfo pageInfo) throws ServletException, IOException {
		onSubmitForm(pageInfo);
		HttpServletRequest servletReq = pageInfo.getServletRequest();

		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		EMConnection connection = getPrivateRepConnection(pageInfo); 

		if (catalogItemBean.grantToRmanUser()) {

			ResourceBundle catalogBundle = catalogItemBean.getMsgBundle(pageInfo);

			catalogItemBean.setRepConnection(connection);

			// set up process bean
			ProcessBean processBean = new ProcessBean();
			processBean.setProcessingObject(catalogItemBean);
			processBean.addStep("createCatalog", catalogBundle.getString("PP_MESSAGE_ADD"));
			processBean.setPageHeader(catalogBundle.getString("PP_HEADER_ADD"));
			processBean.setPrimaryMessage(catalogBundle.getString("PP_TITLE_ADD"));
			processBean.setSecondaryMessage("");
			// The return URL brings the progress page back to this controller with op_type=add,
			// which onRefreshAfterProcessingPage reads to choose ADD_ERROR as the message on
			// failure; the "target" and "type" request parameters are carried over.
			String backURL = getControllerURI(pageInfo) + "?event=refreshAfterProcessingPage"
					+ "&ignoreRelogin=true&op_type=add";
			backURL = ParamUtil.appendParams(backURL, "target,type", pageInfo.getServletRequest());
			processBean.setReturnURL(backURL);
			processBean.setSelectedGlobalTabOrButton("targets");
			processBean.setSelectedGlobalHeader("allTargets");
			processBean.storeData(servletReq);

			PageForward forward = ProgressPageUtils.getPageForwardForProgressPage(servletReq, processBean);
			setPageForward(pageInfo, forward);
			// Null tells the caller that the page forward set above decides where the response
			// goes.
			return null;
		} else {
			// No progress page runs, so the private connection opened above is closed here.
			JDBCUtil.close(connection);
			ResourceBundle catalogBundle = catalogItemBean.getMsgBundle(pageInfo);
			String mainMsg = catalogBundle.getString("ADD_ERROR");
			setRequestErrors(pageInfo, catalogItemBean.getErrTitle(), mainMsg, catalogItemBean.getErrMsg());
			return handleCompletedEvent(pageInfo);
		}

	}

	/**
	 * Starts removal as operation 3 on page 220. Unlike add and edit, the page name index is not
	 * recorded here.
	 */
	protected String onRemoveCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		catalogItemBean.setCatalogOperation(3);
		setupSelectedCatalog(catalogItemBean, pageInfo);

		Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_remove_recovery_catalog_page");

		return DBJobParams.pageNames[220];
	}

	/**
	 * Validation on page 220 checks host and recovery catalog credentials only when the
	 * drop-catalog box was ticked, since onSubmitForm sets that flag for operation 3. On failure
	 * the same page is shown again with the errors.
	 */
	protected String doRemoveCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		if (!validatePage(pageInfo, 220))
			return DBJobParams.pageNames[220];

		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		String catalogGuid = catalogItemBean.getCatalogGUID();
		HttpServletRequest servletReq = pageInfo.getServletRequest();

		EMConnection connection = getPrivateRepConnection(pageInfo);

		ResourceBundle catalogBundle = catalogItemBean.getMsgBundle(pageInfo);
		catalogItemBean.setRepConnection(connection);

		// set up process bean
		ProcessBean processBean = new ProcessBean();
		processBean.setProcessingObject(catalogItemBean);
		processBean.addStep("removeCatalog", catalogBundle.getString("PP_MESSAGE_REMOVE"));
		processBean.setPageHeader(catalogBundle.getString("PP_HEADER_REMOVE"));
		processBean.setPrimaryMessage(catalogBundle.getString("PP_TITLE_REMOVE"));
		processBean.setSecondaryMessage("");
		// Same progress-page pattern as add, with step "removeCatalog" and op_type=remove so the
		// refresh handler picks REMOVE_ERROR on failure.
		String backURL = getControllerURI(pageInfo) + "?event="
				+ "refreshAfterProcessingPage" + "&ignoreRelogin=true&op_type=remove";
		backURL = ParamUtil.appendParams(backURL, "target,type", pageInfo.getServletRequest());
		processBean.setReturnURL(backURL);
		processBean.setSelectedGlobalTabOrButton("targets");
		processBean.setSelectedGlobalHeader("allTargets");
		processBean.storeData(servletReq);

		PageForward forward = ProgressPageUtils.getPageForwardForProgressPage(servletReq, processBean);
		setPageForward(pageInfo, forward);
		return null;
	}

	/**
	 * Called when the progress page returns. Success shows the bean's title and message as info;
	 * failure builds an error box whose main text depends on op_type, and any other op_type leaves
	 * the main text null.
	 */
	public String onRefreshAfterProcessingPage(PageInfo pageInfo) {
		onSubmitForm(pageInfo);

		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		if (catalogItemBean.getSuccessDisplay()) {
			setRequestInfo(pageInfo, catalogItemBean.getErrTitle(), catalogItemBean.getErrMsg());
		} else {
			ResourceBundle catalogBundle = catalogItemBean.getMsgBundle(pageInfo);
			String mainMsg = null;
			HttpServletRequest servletReq = pageInfo.getServletRequest();
			String opType = servletReq.getParameter("op_type");
			if (opType != null && opType.equals("remove")) {
				mainMsg = catalogBundle.getString("REMOVE_ERROR");
			} else if (opType != null && opType.equals("add")) {
				mainMsg = catalogBundle.getString("ADD_ERROR");
			}

			setRequestErrors(pageInfo, catalogItemBean.getErrTitle(), mainMsg, catalogItemBean.getErrMsg());
		}
		return handleCompletedEvent(pageInfo);

	}

	/**
	 * Starts an upgrade as operation 2 on page 230, loading the chosen catalog first.
	 */
	protected String onUpgradeCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		catalogItemBean.setCatalogOperation(2);
		setupSelectedCatalog(catalogItemBean, pageInfo);

		Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_upgrade_recovery_catalog_page");

		return DBJobParams.pageNames[230];
	}

	/**
	 * Unlike add and remove, the upgrade runs within this request on the shared repository
	 * connection, with no progress page, and the result is reported at once through
	 * handleCompletedEvent.
	 */
	protected String doUpgradeCatalog(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		if (!validatePage(pageInfo, 230))
			return DBJobParams.pageNames[230];

		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		String catalogGuid = catalogItemBean.getCatalogGUID();
		boolean success = catalogItemBean.upgradeCatalog(getRepositoryConnection(pageInfo), catalogGuid);
		if (success) {
			setRequestInfo(pageInfo, catalogItemBean.getErrTitle(), catalogItemBean.getErrMsg());
		} else {
			ResourceBundle catalogBundle = catalogItemBean.getMsgBundle(pageInfo);
			String mainMsg = catalogBundle.getString("UPGRADE_ERROR");
			setRequestErrors(pageInfo, catalogItemBean.getErrTitle(), mainMsg, catalogItemBean.getErrMsg());
		}
		return handleCompletedEvent(pageInfo);
	}

	/**
	 * Two filter paths: with no "source" the search text comes from the request and is applied
	 * only when "pageName" names page 214, and with source "rcUsername" the form is read first and
	 * the search runs with empty text. Any other combination returns null.
	 */
	private String onLOVFilter(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		String lovType = servletReq.getParameter("source");
		String pageName = servletReq.getParameter("pageName");
		String searchText = "";
		// When "source" is missing or empty, the "pageName" parameter must be present for this
		// branch.
		if (lovType == null || lovType.equals("")) {
			searchText = servletReq.getParameter("searchText");
			if (pageName.equals(DBJobParams.pageNames[214]))
				return onLOVFilterSchema(pageInfo, searchText);
		} else {
			onSubmitForm(pageInfo);

			if (lovType.equals("rcUsername")) {
				return onLOVFilterSchema(pageInfo, searchText);

			}

		}
		return null;
	}

	/**
	 * Stores the search text in the bean and runs its search, then shows the user list page 214
	 * whatever the search outcome.
	 */
	private String onLOVFilterSchema(PageInfo pageInfo, String searchText) {
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);

		try {
			catalogItemBean.setSearchCriteria(searchText);
			catalogItemBean.search();
		} catch (SQLException e) {
			// ignored; the search failure leaves the list as it is
		}
		Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_add_recovery_catalog_users_page");
		return DBJobParams.pageNames[214];
	}

	/**
	 * Only selections made on page 214 are handled; any other page name gives null.
	 */
	private String onLOVSelect(PageInfo pageInfo) {

		HttpServletRequest servletReq = pageInfo.getServletRequest();
		String pageName = servletReq.getParameter("pageName");
		if (pageName.equals(DBJobParams.pageNames[214]))
			return onLOVSelectUser(pageInfo);

		return null;
	}

	/**
	 * The selected row from "dataSource:selected" counts from the top of the visible window, so
	 * the first visible row is added to get the absolute row. For example, selecting row 2 while
	 * rows start at 10 reads row 12. The choice is only held as the selected name until
	 * onLOVUpdate applies it.
	 */
	private String onLOVSelectUser(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();

		int selectedRow = Integer.parseInt(servletReq.getParameter("dataSource:selected"));
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);

		SelectUserDS dataSource = catalogItemBean.getDataSource();

		int indexOfFirstVisibleRow = dataSource.getIndexOfFirstVisibleRow();

		// column 0 holds the user name
		String selectedUsername = (String) dataSource.getDataAt(selectedRow + indexOfFirstVisibleRow, 0);

		catalogItemBean.setRcSelectedUsername(selectedUsername);
		Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_users_page");

		return DBJobParams.pageNames[214];
	}

	/**
	 * Copies the name picked in the list into the recovery catalog user name and goes back to page
	 * 212. Requires a "source" parameter; any source other than "rcUsername" returns null.
	 */
	private String onLOVUpdate(PageInfo pageInfo) {
		onSubmitForm(pageInfo);
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		String lovType = servletReq.getParameter("source");
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);

		if (lovType.equals("rcUsername")) {
			catalogItemBean.setRcUsername(catalogItemBean.getRcSelectedUsername());
			Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_users_page");
			return DBJobParams.pageNames[212];
		}

		return null;
	}

	/**
	 * This method is used as a utility to obtain required information to be
	 * used in either edit, upgrade and delete operations
	 * 
	 * @param catalogItemBean
	 * @param pageInfo
	 */
	private void setupSelectedCatalog(CatalogItemBean catalogItemBean, PageInfo pageInfo) {
		// The GUID comes from the bean, which reads it from the request when it is created; this
		// is why the start events call resetBean before reaching here.
		EMConnection connection = getRepositoryConnection(pageInfo);
		String catalogGuid = catalogItemBean.getCatalogGUID();

		catalogItemBean.populateDiscoveredDatabases(connection);
		HttpServletRequest serRequest = pageInfo.getServletRequest();
		
		catalogItemBean.getRecoveryCatalog(catalogGuid);
		// Marks the operation as working against a recovery catalog, as the last step of page 212
		// does for a new catalog.
		catalogItemBean.setUseRC(true);
	}

	/**
	 * Returns the navigator path for the corresponding page
	 */
	public Link[] getNavigatorPath(PageInfo pi) {

		// Builds the breadcrumb links. In embedded mode it adds the target links, a catalog list
		// link, and on page 210 or 213 one more link titled for that page; otherwise only the tab
		// links are added.
		Vector v = new Vector();
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pi);
		ResourceBundle navBundle = catalogItemBean.getMsgBundle(pi);

		if (EMServletUtil.isEmbeddedDBConsoleMode(pi.getServletContext())) {
			// Add the target links
			DBMonitoringLinkFactory.addTargetLinksNoLogin(pi, v, 0);

			// Add the recovery catalog link
			Link rclink = new Link();
			rclink.setName("recoveryCatalog");
			rclink.setDestination(getCatalogListControllerURI(pi));
			rclink.setText(navBundle.getString("CATALOG_LIST"));
			v.addElement(rclink);

			String fileName = pi.getFileName();
			// Both extra links point back at the catalog list, so they change only the displayed
			// title.
			if (fileName != null && fileName.equals(DBJobParams.pageNames[210])) {
				// Add the catalog info link
				Link link = new Link();
				link.setName("catalogInfo");
				link.setDestination(getCatalogListControllerURI(pi));
				link.setText(navBundle.getString("ADD_DATABASE_TITLE"));
				v.addElement(link);
			} else if (fileName != null && fileName.equals(DBJobParams.pageNames[213])) {
				// Add the catalog info link
				Link link = new Link();
				link.setName("catalogInfo");
				link.setDestination(getCatalogListControllerURI(pi));
				link.setText(navBundle.getString("ADD_REVIEW_TITLE"));
				v.addElement(link);
			}
		} else {
			DBMonitoringLinkFactory.addTabsInfo(pi, v);
		}

		Link[] links = new Link[v.size()];
		v.copyInto(links);
		return links;
	}

	/**
	 * For example, a context path of "/em" gives "/em/console/database/rec/catalogItem".
	 */
	protected String getControllerURI(PageInfo pageInfo) {
		HttpServletRequest httpServletReq = pageInfo.getServletRequest();
		String prefix = httpServletReq.getContextPath();

		return (prefix + "/console/database/rec/catalogItem");
	}

	private String getControllerURI(PageInfo pageInfo, String event) {
		return getControllerURI(pageInfo) + "?event=" + event;
	}

	protected String getCatalogListControllerURI(PageInfo pageInfo) {
		HttpServletRequest httpServletReq = pageInfo.getServletRequest();
		String prefix = httpServletReq.getContextPath();
		return (prefix + "/console/database/rec/catalogList");
	}

	private String getCatalogListControllerURI(PageInfo pageInfo, String event) {
		return getCatalogListControllerURI(pageInfo) + "?event=" + event;
	}

	private static boolean isLocalURL(String url) {
		if (!url.startsWith("/") || url.startsWith("//") || url.startsWith("/\\"))
			return false;
		for (int i = 0; i < url.length(); i++) {
			if (Character.isISOControl(url.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * Builds the error box from a title and a main text. When a detailed message exists, a "View
	 * Error" entry is added to the box with an empty value, and the URL map ties the same label to
	 * the catalog list's "viewError" event and carries the detail under "errorMsg".
	 */
	private void setRequestErrors(PageInfo pageInfo, String errTitle, String mainMsg, String errMsg) {
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		ResourceBundle commonMsgBundle = catalogItemBean.getCommonMsgBundle();
		Hashtable msgBox = new Hashtable();
		msgBox.put("titleText", errTitle);
		msgBox.put("mainText", mainMsg);
		if (errMsg != null)
			msgBox.put(commonMsgBundle.getString("VIEW_ERROR"), "");
		Hashtable msgUrls = null;
		if (errMsg != null) {
			msgUrls = new Hashtable();
			msgUrls.put(commonMsgBundle.getString("VIEW_ERROR"), getCatalogListControllerURI(pageInfo,
					"viewError"));
			msgUrls.put("errorMsg", errMsg);
		}
		setRequestType(pageInfo, "errors", msgBox, msgUrls);
	}

	/**
	 * Validates the bean for the given page in three checks, each run only when the operation and
	 * page call for it, and the later two only when the earlier checks passed. Errors are keyed by
	 * field label so each message can sit next to its field. On failure the table gets a title and
	 * main text and is set as the request's error box.
	 */
	private boolean validatePage(PageInfo pageInfo, int index) {
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		ResourceBundle commonMsgBundle = catalogItemBean.getCommonMsgBundle();
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		Hashtable hashErrors = new Hashtable();
		String strInvalidField = null;
		boolean bValid = true;
		boolean bValidatePassword = true;
		int catalogOperation = catalogItemBean.getCatalogOperation();

		// operations: 0 create, 1 edit, 2 upgrade, 3 drop
		if (((catalogOperation == 0 || catalogOperation == 1) && index == 211)
				|| (catalogOperation == 3 && catalogItemBean.getDropCatalog())
				|| catalogOperation == 2) {
			strInvalidField = catalogItemBean.getHostUserName();
			if (strInvalidField == null || strInvalidField.length() == 0) {
				strInvalidField = commonMsgBundle.getString("HOST_USER_NAME_ERROR");
				hashErrors.put(commonMsgBundle.getString("USERNAME"), strInvalidField);
				// A missing user name or password skips the remote check, so the user is not told
				// their credentials are wrong before both were given.
				bValidatePassword = false;
				bValid = false;
			}
			strInvalidField = catalogItemBean.getHostPassword();
			if (strInvalidField == null || strInvalidField.length() == 0) {
				strInvalidField = commonMsgBundle.getString("HOST_PASSWORD_ERROR");
				hashErrors.put(commonMsgBundle.getString("PASSWORD"), strInvalidField);
				bValidatePassword = false;
				bValid = false;
			}

			if (bValidatePassword == true) {
				EMConnection connection = getRepositoryConnection(pageInfo);
				if (connection != null) {
					List arrReturnList = DBVerify.verifyCredentials(connection, catalogItemBean
							.getHostUserName(), catalogItemBean.getHostPassword(), catalogItemBean.getHost(),
							"host", catalogItemBean.getLocale());
					// Element 2 of the returned list is the error text, and an empty string means
					// the host accepted the credentials.
					strInvalidField = (String) arrReturnList.get(2);
					if (strInvalidField.length() != 0) {
						// check if it is incorrect password
						ResourceBundle verifyDBMsgBundle = ResourceBundle.getBundle(DBVerifyMsg.class.getName(),
								catalogItemBean.getLocale());
						String strTemp = verifyDBMsgBundle.getString("ERR_BADPASSWORD");
						// A bad-password result is compared with DBVerifyMsg's ERR_BADPASSWORD in
						// the bean's locale so it can be shown against the password field; any
						// other text goes under the general "ERROR" label.
						if (strInvalidField.equals(strTemp)) {
							strInvalidField = commonMsgBundle.getString("INCORRECT_PASSWORD_ERROR");
							hashErrors.put(commonMsgBundle.getString("PASSWORD"), strInvalidField);
						} else {
							hashErrors.put(commonMsgBundle.getString("ERROR"), strInvalidField);
						}
						bValid = false;
					}
				}
			}

		}

		// The target database login is checked only for create or edit on page 211, and only after
		// the host credentials passed.
		if (bValid && ((catalogOperation == 0 || catalogOperation == 1) && index == 211)) {
			strInvalidField = catalogItemBean.getTargetUserName();
			if (strInvalidField == null || strInvalidField.length() == 0) {
				strInvalidField = commonMsgBundle.getString("TARGET_USER_NAME_ERROR");
				hashErrors.put(commonMsgBundle.getString("USERNAME"), strInvalidField);
				bValid = false;
			}
			strInvalidField = catalogItemBean.getTargetPassword();
			if (strInvalidField == null || strInvalidField.length() == 0) {
				strInvalidField = commonMsgBundle.getString("TARGET_PASSWORD_ERROR");
				hashErrors.put(commonMsgBundle.getString("PASSWORD"), strInvalidField);
				bValid = false;
			}
			if (bValid) {
				EMConnection connection = getRepositoryConnection(pageInfo);
				if (!catalogItemBean.verifyRcvcatTargetConnection(connection, catalogItemBean.getTargetUserName(),
						catalogItemBean.getTargetPassword(), catalogItemBean.getTargetRole())) {
					strInvalidField = catalogItemBean.getErrMsg();
					// If the bean reports a failed connection but no message, the page still
					// counts as valid.
					if (strInvalidField != null) {
						hashErrors.put(commonMsgBundle.getString("ERROR"), strInvalidField);
						bValid = false;
					}
				}
			}
		}

		// Recovery catalog user checks apply for create or edit on page 212, or on page 210 when
		// the catalog is not discovered, and also for a ticked drop and any upgrade. Unlike the
		// host fields, a value of only spaces is rejected here because it is trimmed.
		if (bValid && ((catalogOperation == 0 || catalogOperation == 1) && ((index == 210 && !catalogItemBean
				.getRcDiscovered()) || index == 212)
				|| (catalogOperation == 3 && catalogItemBean.getDropCatalog())
				|| catalogOperation == 2)) {
			strInvalidField = catalogItemBean.getRcUsername();
			if (strInvalidField == null || strInvalidField.trim().equals("")) {
				strInvalidField = commonMsgBundle.getString("RC_USER_NAME_ERROR");
				hashErrors.put(commonMsgBundle.getString("RC_USERNAME"), strInvalidField);
				bValid = false;
			}
			strInvalidField = catalogItemBean.getRcPassword();
			if (strInvalidField == null || strInvalidField.trim().equals("")) {
				strInvalidField = commonMsgBundle.getString("RC_PASSWORD_ERROR");
				hashErrors.put(commonMsgBundle.getString("RC_PASSWORD"), strInvalidField);
				bValid = false;
			}
			if (bValid) {
				EMConnection connection = getRepositoryConnection(pageInfo);
				// The stored catalog connection is cleared first so the check below works against
				// the credentials just entered.
				catalogItemBean.setRcConnection(null);
				if (!catalogItemBean.verifyRcvcatUserConnection(connection, catalogItemBean.getRcDiscovered())) {
					strInvalidField = catalogItemBean.getErrMsg();
					if (strInvalidField != null) {
						hashErrors.put(commonMsgBundle.getString("ERROR"), strInvalidField);
						bValid = false;
					}
				}
			}
		}

		if (!bValid) {
			hashErrors.put("titleText", commonMsgBundle.getString("ERROR_VALIDATION_TITLE"));
			hashErrors.put("mainText", commonMsgBundle.getString("ERROR_VALIDATION_TEXT"));
			setRequestType(pageInfo, "errors", hashErrors, null);
		}
		return bValid;
	}

	/**
	 * Reads the drop-catalog checkbox before the base class handles the form: for operation 3 the
	 * flag is true only when the "dropCatalog" parameter is present, because an unticked checkbox
	 * sends nothing.
	 */
	protected Hashtable onSubmitForm(PageInfo pageInfo) {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
		if (catalogItemBean.getCatalogOperation() == 3)
			catalogItemBean.setDropCatalog((servletReq.getParameter("dropCatalog") != null));

		Hashtable hashErrors = new Hashtable();
		if (hashErrors.isEmpty())
			return super.onSubmitForm(pageInfo);
		else {
			ResourceBundle commonMsgBundle = catalogItemBean.getCommonMsgBundle();
			hashErrors.put("titleText", commonMsgBundle.getString("ERROR_VALIDATION_TITLE"));
			hashErrors.put("mainText", commonMsgBundle.getString("ERROR_VALIDATION_TEXT"));
			return hashErrors;

		}
	}

	/**
	 * Validates the page and picks the next one in the add flow: 210 goes to 211 when the catalog
	 * is discovered and to review page 213 when it is not, 211 goes to 212, and 212 goes to 213.
	 * Any other index, or a failed validation, returns the index unchanged.
	 */
	protected int onNext(PageInfo pageInfo, int index) throws ServletException, IOException {
		onSubmitForm(pageInfo);
		if (!validatePage(pageInfo, index))
			return index;
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		if (index == 210) {
			CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
			// The host is looked up here because the host credential check on page 211 runs
			// against it.
			catalogItemBean.setHost(catalogItemBean.getRcvcatTargetHost(getRepositoryConnection(pageInfo)));
			if (catalogItemBean.getRcDiscovered()) {
				Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_credentials_page");
				return 211;
			}
			Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_review_page");
			return 213;
		} else if (index == 211) {
			Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_users_page");
			return 212;
		} else if (index == 212) {
			CatalogItemBean catalogItemBean = (CatalogItemBean) getBean(pageInfo);
			catalogItemBean.setUseRC(true);
			Help.setHelpTopic(servletReq, "oembkup_cs_add_recovery_catalog_review_page");
			return 213;
		} else
			return index;
	}

	/***************************************************************************
	 * Overridden method to handle the case for different table sources
	 **************************************************************************/
	protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest servletReq = pageInfo.getServletRequest();
		onSubmitForm(pageInfo);
		onGoto(pageInfo);
		DBJobObject selectUserBean = (DBJobObject) getBean(pageInfo);

		if (m_logger.isDebugEnabled())
			m_logger.debug("CatalogItemController.handleGoto");

		try {
			String source = servletReq.getParameter("source");
			String value = servletReq.getParameter("value");
			if (source == null || source.equals("")) {
				TableUIDataSource table = (TableUIDataSource) getSourceObject(pageInfo, source);
				if (table == null) {
					return null;
				}

				if (value != null && !value.equals(""))
					table.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
				return (DBJobParams.pageNames[getPageNameIndex(pageInfo)]);
			} else {
				if (source.equals("tableNav")) {
					int currentStep = getPageSequence(pageInfo);
					int beginStep = currentStep;
					String strBeginStep = servletReq.getParameter("pageSeq");
					if (strBeginStep != null)
						beginStep = Integer.valueOf(strBeginStep).intValue();
					int nextStep = Integer.parseInt(value);
					// Moves only when the requested step differs from both the current and
					// starting steps, and only one step at a time. For example, current 3 with no
					// "pageSeq" and target 4 calls handleNext, while target 2 calls handlePrev;
					// with "pageSeq" 1, current 3 and target 2, the page is just redisplayed.
					if (currentStep != nextStep && beginStep != nextStep) {
						if (nextStep > beginStep) {
							if (nextStep > currentStep)
								return (handleNext(pageInfo));
							else
								return (DBJobParams.pageNames[getPageNameIndex(pageInfo)]);
						} else {
							if (nextStep < currentStep)
								return (handlePrev(pageInfo));
							else
								return (DBJobParams.pageNames[getPageNameIndex(pageInfo)]);
						}
					} else
						return (DBJobParams.pageNames[getPageNameIndex(pageInfo)]);
				}
				if (source.equals("dataSource")) {
					String pageName = servletReq.getParameter("pageName");
					if (pageName.equals(DBJobParams.pageNames[214])) {
						SelectUserDS table = ((CatalogItemBean) selectUserBean).getDataSource();
						if (value != null && !value.equals(""))
							table.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
						return pageName;
					}

				}
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServletException(e.toString());
		}
	}

	protected String handleNext(PageInfo pageInfo) throws ServletException, IOException {
		// Records the page being left so handlePrev can return to it, and only when onNext
		// actually moved; a failed validation leaves the history and sequence untouched.
		ArrayList prevPageIndices = ((DBJobObject) getBean(pageInfo)).prevPageIndices;
		int nextPageIndex = 0;
		int currentPageIndex = getPageNameIndex(pageInfo);
		int currentPageSeq = getPageSequence(pageInfo);
		nextPageIndex = onNext(pageInfo, currentPageIndex);
		if (nextPageIndex != currentPageIndex) {
			DBJobPageInfo dbPageInfo = new DBJobPageInfo(currentPageSeq, currentPageIndex);
			prevPageIndices.add(dbPageInfo);
			int pageSeq = getPageSequence(pageInfo) + 1;
			setPageSequence(pageInfo, pageSeq);
			setPageNameIndex(pageInfo, nextPageIndex);
		}
		return (DBJobParams.pageNames[nextPageIndex]);
	}

	/**
	 * Pops the newest history entry and restores its sequence and page index. The history must
	 * hold at least one entry, or the removal at index -1 throws.
	 */
	protected String handlePrev(PageInfo pageInfo) throws ServletException, IOException {
		ArrayList prevPageIndices = ((DBJobObject) getBean(pageInfo)).prevPageIndices;
		int size = prevPageIndices.size();
		DBJobPageInfo dbPageInfo = (DBJobPageInfo) prevPageIndices.remove(prevPageIndices.size() - 1);
		int prevPageSeq = dbPageInfo.getPageSeq();
		int prevPageIndex = dbPageInfo.getPageIndex();
		setPageSequence(pageInfo, prevPageSeq);
		setPageNameIndex(pageInfo, prevPageIndex);

		return (DBJobParams.pageNames[prevPageIndex]);
	}

	protected int getPageSequence(PageInfo pageInfo) {
		return ((DBJobObject) getBean(pageInfo)).getPageSequence();
	}

	protected void setPageSequence(PageInfo pageInfo, int pageSeq) {
		((DBJobObject) getBean(pageInfo)).setPageSequence(pageSeq);
	}

	/**
	 * The index is cached as a string and parsed here; -1 means no page has been recorded yet.
	 */
	protected int getPageNameIndex(PageInfo pageInfo) {
		String strPageNameIndex = (String) getCachedObject(pageInfo, "pageNameIndex");
		if (strPageNameIndex == null)
			return -1;
		else
			return Integer.parseInt(strPageNameIndex);
	}

	protected void setPageNameIndex(PageInfo pageInfo, int pageNameIndex) {
		setCachedObject(pageInfo, "pageNameIndex", Integer.toString(pageNameIndex));
	}

	/***************************************************************************
	 * Reset the value of pageSequence to 1.
	 **************************************************************************/
	protected void resetPageSequence(PageInfo pageInfo) {
		setPageSequence(pageInfo, 1);
	}

	/**
	 * If the current step is not the bean's last, advances one step through handleNext and then
	 * sets the sequence straight to the maximum. Returns null, so the caller decides what is shown
	 * next.
	 */
	protected String handleFinish(PageInfo pageInfo) throws ServletException, IOException {
		onSubmitForm(pageInfo);
		int finishedPageSeq = ((DBJobObject) getBean(pageInfo)).getMaxPageSequence();
		int curPageSeq = getPageSequence(pageInfo);
		if (finishedPageSeq != curPageSeq) { // not on the last step yet
			String ps = (handleNext(pageInfo));
			setPageSequence(pageInfo, finishedPageSeq);
		}

		return null;
	}

	protected void clearPrevPageIndices(PageInfo pageInfo) {
		((DBJobObject) getBean(pageInfo)).prevPageIndices.clear();
	}

	protected void addPageIntoPrevPageIndices(PageInfo pageInfo, int pageSeq, int pageIndex) {
		addPageIntoPrevPageIndices(pageInfo, new DBJobPageInfo(pageSeq, pageIndex));
	}

	protected void addPageIntoPrevPageIndices(PageInfo pageInfo, DBJobPageInfo dbPageInfo) {
		((DBJobObject) getBean(pageInfo)).prevPageIndices.add(dbPageInfo);
	}

	/**
	 * Shifts only the sequence number; the page history and page index are left as they are.
	 */
	protected void jumpToNextNStep(PageInfo pageInfo, int n) {
		int curPageSeq = getPageSequence(pageInfo);
		setPageSequence(pageInfo, curPageSeq + n);
	}

	/**
	 * Asks the connection service for a private connection tied to this request. A SQLException is
	 * printed and null is returned, so callers receive null instead of an exception.
	 */
	protected EMConnection getPrivateRepConnection(PageInfo pi) {
		ConnectionService connService = (ConnectionService) ServiceUtil.getService(pi.getServletContext(),
				ConnectionService.class.getName());
		EMConnection emc = null;
		try {
			emc = (EMConnection) connService.getPrivateConnection(pi.getServletRequest());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return emc;
	}

}
