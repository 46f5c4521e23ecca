/*
 * Serves the audited-objects console pages: the add-audited-object form and the delete
 * confirmation. onEvent routes each event to a handler, and every handler works on one
 * AuditObjectItem bean held in the page cache under "auditObjectItem" and "mainEmoBean".
 * getAuditObjectBean rebuilds that bean from hidden request parameters when the cache is empty, so
 * resetBean must run before a fresh create or delete flow. Form posts go through onSubmitForm,
 * which copies list-box and field values into the bean and validates them. Deletion runs in two
 * steps: "delete" shows a confirmation with the delete SQL and caches the URLs, then "doDelete"
 * issues MULTI_DELETE and redirects to the audit home page.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditConstants;
import oracle.sysman.emo.adm.security.audit.AuditObjectItem;

/**
 * A file-based pagehandler that is responsible for creating and deleting audited objects through a Console page. 
 * The pagehandler provides a main method to handle events and various loading/populating forms for UI to display.
 */
public class ObjectAuditController extends SecurityObjectController implements AuditConstants {

	/**
	 * Maps the page name cached under "pageName" to a help topic; any other page, or no cached
	 * name, yields null.
	 */
	protected String getHelpTopic(PageInfo pageInfo)
	{
		String helpTopic = null ;
		String pageName = (String )getCachedObject(pageInfo,"pageName");
		if(pageName != null){
			if(pageName.equals("/database/security/audit/auditedObjectsPage"))
				helpTopic = "oemdba_consens_audit_audited_objects_page";
			else if(pageName.equals("/database/security/audit/createAuditObjPage"))
				helpTopic = "oemdba_consens_add_audited_object_page";
		}
		return helpTopic ;
	}
	
	/**
	 * Handles the page events. As a default it returns the current page
	 * named by the "pageName" parameter.
	 * 
	 * @param evt
	 *            the event passed in
	 * @param pageinf
	 *            the PageInfo containing all the necessary information needed
	 *            to process the event.
	 * @return the next page
	 */
	protected String onEvent(String evt, PageInfo pageinf)
			throws javax.servlet.ServletException, IOException {
		HttpServletRequest rq = pageinf.getServletRequest();
		// Creates a session if the request has none; the returned session is not used here.
		rq.getSession(true);

		String event = evt;
		String currentPage = null, netPage = null;

		currentPage = rq.getParameter("pageName");
		netPage = null;

		// These two events return their own page or forward directly, so they skip the fallback to
		// currentPage at the end.
		if(event.equals("doDelete")) {
			return onDoDelete(pageinf);
		} else 
		if(event.equals("createAuditObj")) {
			return onCreateAuditObject(pageinf);
		} else if (event.equals("delete")) {
			// Clearing the cache first makes onDelete's bean lookup build a new bean, in delete
			// mode when the request's event parameter is also "delete".
			resetBean(pageinf);
			return onDelete(pageinf);
		} else if (event.equals("updateOnObjAvailOptions")) {
			// The submitted form values are stored first, then the available options are rebuilt
			// and the selected options and object name cleared, so the lists restart from
			// initAvailableObjectOptions.
			onSubmitForm(pageinf);
			AuditObjectItem bean = getAuditObjectBean(pageinf);
			bean.initAvailableObjectOptions();
			bean.clearSelectedObjectOptions();
			bean.setOnObjectName("");
			netPage = "/database/security/audit/createAuditObjPage";
		} else if (event.equals("changeObjectType")) {
			// Same steps as the branch above: keep the submitted values, rebuild the available
			// options and clear the selection and object name.
			onSubmitForm(pageinf);
			AuditObjectItem bean = getAuditObjectBean(pageinf);
			bean.initAvailableObjectOptions();
			bean.clearSelectedObjectOptions();
			bean.setOnObjectName("");
			netPage = "/database/security/audit/createAuditObjPage";
		} else if (event.equals("changeSynRefOType")) {
			// Only the synonym type options are rebuilt; unlike the branches above, the object
			// name is kept.
			onSubmitForm(pageinf);
			AuditObjectItem bean = getAuditObjectBean(pageinf);
			bean.initAvailableAuditSynonymOTypeOptions();
			bean.clearSelectedObjectOptions();
			netPage = "/database/security/audit/createAuditObjPage";
		} else if ((event.equals("show") || event.equals("hide"))
				&& currentPage.equals("/database/security/audit/deleteConfirmation")) {
			// Redisplaying the confirmation after a show/hide toggle: the delete and back URLs
			// come from the cache where onDelete stored them, because this request does not carry
			// them.
			ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class
					.getName(), rq);
			Hashtable msgTable = new Hashtable();
			msgTable.put("titleText", bundle.getString("CONFIRMATION"));
			msgTable.put("msgText", getDeleteMsg(pageinf));

			rq.setAttribute("msgTable", msgTable);
			rq.setAttribute("deleteURL", getCachedObject(pageinf, "deleteURL"));
			rq.setAttribute("backURL", getCachedObject(pageinf, "backURL"));

			AuditObjectItem bean = getAuditObjectBean(pageinf);
			bean.setShowDeleteSQL(event.equals("show"));
		}

		// Events that set no page, including unknown ones, redisplay the page named by the
		// "pageName" parameter.
		if (netPage == null)
			netPage = currentPage;

		return netPage;
	}
	
	protected String onCreateAuditObject(PageInfo pageinf)
	{
		// With the cached bean removed, getAuditObjectBean builds a new one, through
		// AdminObjectFactory.getObjectForCreate when the request's event parameter is
		// "createAuditObj".
		resetBean(pageinf);
		
		AuditObjectItem bean = getAuditObjectBean(pageinf);
		bean.initAvailableObjectOptions();
		if(bean.getCreateOnSynonym())
			bean.initAvailableAuditSynonymOTypeOptions();

		bean.setShowUserProxyControll(false);
		
		// The cancel URL given in the request is passed on to the page as a request attribute.
		HttpServletRequest rq = pageinf.getServletRequest();
		rq.setAttribute("cancelURL",rq.getParameter("cancelURL"));
		
		return "/database/security/audit/createAuditObjPage" ;
	}

	/**
	 * Builds the confirmation text from the number of selected items cached under
	 * "selectedItemsKey"; for example, 3 selected items pass "3" as argument {0} of
	 * SURE_NO_AUDIT_OBJECTS. Returns an empty string, not null, when nothing is cached.
	 */
	private String getDeleteMsg(PageInfo pageinf) {
		/* load MSG for display */
		HttpServletRequest rq = pageinf.getServletRequest();

		ResourceBundle.getBundle(DBObjectMsg.class
				.getName(), rq.getLocale());
		ResourceBundle bundle = ResourceBundle.getBundle(
				AuditMsg.class.getName(), rq.getLocale());

		Vector vec = (Vector) getCachedObject(pageinf,"","selectedItemsKey");
		if (vec != null)
			return new MessageFormat(bundle
					.getString("SURE_NO_AUDIT_OBJECTS"))
					.format(new Object[] { String.valueOf(vec.size()) });

		return "";
	}

	
	/**
	 * Wraps the cached selection as "deleteObjects", with "deleteObjectType" set to "objectType";
	 * returns null when no selection is cached. onDoDelete passes it to MULTI_DELETE, and onDelete
	 * uses it to fetch the delete SQL.
	 */
	protected AdminObjectContext getContextForOperation(PageInfo pageInfo)
	{
		Vector selectedItems = (Vector) getCachedObject(pageInfo, "", "selectedItemsKey");

		if (selectedItems != null) {
			AdminObjectContext context = new AdminObjectContext();
			context.setContextAttribute("deleteObjectType", "objectType");
			context.setContextAttribute("deleteObjects", selectedItems);	
			return context;
		}

		return null;
	}

	protected String onDoDelete(PageInfo pageInfo)
	{
		AdminObjectContext context = getContextForOperation(pageInfo);
		
		HttpServletRequest rq = pageInfo.getServletRequest();
		AuditObjectItem bean = getAuditObjectBean(pageInfo);
		DBObjectCommandHandler cmdHandler = bean.getCommandHandler();

		NLSUtil.getBundle(DBObjectMsg.class
				.getName(), rq);
		ResourceBundle bundle = NLSUtil.getBundle(
				AuditMsg.class.getName(), rq);

		// Stays true when the bean has no command handler, so the success message is posted even
		// though no command ran.
		boolean result = true;
		
		Map forwardParams = new HashMap();
		forwardParams.put("event","redisplay");
		String subTabIndex = rq.getParameter("subTabIndex");
		forwardParams.put("subTabIndex", subTabIndex); 

		try
		{
			if(cmdHandler != null)
				cmdHandler.commandIssued(
					"MULTI_DELETE",
					getEMConnection(pageInfo),context);
		}
		catch(Exception e)
		{
			// The exception message is forwarded as "operation_failed", and no success message is
			// added.
			result = false;
			forwardParams.put("operation_failed",e.getMessage());
		}
		
		if(result)
			forwardParams.put("operation_successful", bundle.getString("SUCCESS_REMOVE_AUDITED_OBJS"));
		
		// The redirect target is the context path plus /console/database/security/auditHome,
		// carrying event=redisplay, subTabIndex, the outcome message, and the target and type
		// parameters copied from the request.
		String forwardURL = new StringBuffer()
				.append(rq.getContextPath())
				.append("/console/database/security/auditHome").toString();
		forwardURL = URLUtil.getURL(forwardURL, forwardParams);
		forwardURL = ParamUtil.appendParams(forwardURL,"target,type",rq);
		setPageForward(pageInfo, new PageForward(forwardURL, true));

		// The result is delivered by the page forward set above, so no page name is returned.
		return null ;
	}
	
	/**
	 * On a cache hit the cached bean is returned unchanged; on a miss the create or delete mode is
	 * picked from the request's event parameter. In both cases the bean is stored again under both
	 * cache keys.
	 */
	protected AuditObjectItem getAuditObjectBean(PageInfo pageinf) {
		HttpServletRequest rq = pageinf.getServletRequest();

		AuditObjectItem bean = (AuditObjectItem)getCachedObject(pageinf,"auditObjectItem");
		String event = rq.getParameter("event");
		if(event == null)
			event = "";
		
		if (bean == null) {
			/*
			 * bean is not created or already removed from cache. Needs to
			 * retrieve the bean from hidden parameters (passed in by requests)
			 */
			String owner = rq.getParameter("auditOwner");
			String name = rq.getParameter("auditName");
			String type = rq.getParameter("auditType");
			String options = rq.getParameter("auditOptions");

			try {
				if(event.equals("createAuditObj")) {
					bean = (AuditObjectItem)AdminObjectFactory.getObjectForCreate(AuditObjectItem.class.getName());
				
				} else if (event.equals("delete")) {
					bean = new AuditObjectItem();
					bean.setDeleteMode();
				} else { // default creation mode is "none of the mode defined above for now"
					bean = new AuditObjectItem();
				}

				// Each hidden parameter is applied only when present, so an absent one leaves the
				// bean's default.
				if (owner != null) {
					bean.setOwner(owner);
				}
				if(name != null) {
					bean.setName(name);
				}

				if(type != null) {
					bean.setSelectedAuditObject(type);
				}

				if(options != null) {
					bean.setAuditedOptions(options);
				}

				// Connection, locale and login name are set before initialize(), which runs last.
				bean.setEMConnection(getEMConnection(pageinf));
				bean.setLocale(NLSUtil.getClientLocale(rq));
				bean.setLoginName(DBLoginUtil.getUsername(rq));
				bean.initialize();
				
			} catch(AdminObjectException e) {
				// The checked AdminObjectException is wrapped as an unchecked
				// IllegalStateException, so it reaches callers that declare no checked exceptions.
				throw new IllegalStateException(e);
				
			}			
		} 
		
		setCachedObject(pageinf,"auditObjectItem",bean);
		setCachedObject(pageinf,"mainEmoBean",bean);

		return bean ;
	}
	
	protected Object getBean(PageInfo pageInfo){
		// Returns the same bean as getAuditObjectBean, building and caching it if absent.
		return getAuditObjectBean(pageInfo);
	}
	
	protected void setRequestAttributes(PageInfo pageinf) {
		super.setRequestAttributes(pageinf);
		HttpServletRequest rq = pageinf.getServletRequest();
		rq.getSession(true);

		// The page is chosen by the file name being rendered, not by the "pageName" parameter.
		String pageName = pageinf.getFileName();

		ResourceBundle.getBundle(AuditMsg.class
				.getName(), rq.getLocale());

		if (pageName != null) {
			if (pageName.equals("/database/security/audit/createAuditObjPage")) {
				AuditObjectItem bean = getAuditObjectBean(pageinf);
				// The create page shows the bean's create header, and the bean is exposed as
				// "auditObjBean".
				bean.setHeader(bean.getCreateHeader());
				rq.setAttribute("auditObjBean", bean);
			} else if (pageName.equals("/database/security/audit/deleteConfirmation")) {
				rq.setAttribute("mainEmoBean", getAuditObjectBean(pageinf));
			}
		}
	}

	/**
	 * Puts the localized SQL_ERROR title and the SQLException's message into the "errors" request
	 * attribute.
	 */
	private void setSQLErrorToRequest(PageInfo pageinf, SQLException e) {
		HttpServletRequest rq = pageinf.getServletRequest();
		ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class
				.getName(), rq.getLocale());
		
		Hashtable errors = new Hashtable();
		errors.put("titleText", bundle.getString("SQL_ERROR"));
		errors.put("mainText", e.getMessage()); // error message from the SQLException

		rq.setAttribute("errors", errors);
	}
	
	@Override
	public Link[] getNavigatorPath(PageInfo pageinf){
		HttpServletRequest rq = pageinf.getServletRequest();
		Vector<Link> tmpPath = new Vector<Link>();
		DBObjectLinkFactory.addTargetLinks(pageinf, tmpPath);

		Link auditObjLink = new Link();
		ResourceBundle dbObjectBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), rq.getLocale());
		ResourceBundle.getBundle(AuditMsg.class.getName(), rq.getLocale());
		auditObjLink.setName(dbObjectBundle.getString("AUDIT"));
		auditObjLink.setText(dbObjectBundle.getString("AUDIT"));
		tmpPath.addElement(auditObjLink);
		
		// The last element is the Audit link just added; it is pointed at audit home with
		// subTabIndex=1 and event=redisplay.
		Link auditHomeLink = tmpPath.lastElement();
		if(auditHomeLink != null){
			String urlStr = new StringBuffer().append(rq.getContextPath()).append(
			"/console/database/security/auditHome").toString();
			urlStr = ParamUtil.appendParams(urlStr,"target,type",pageinf.getServletRequest());
			urlStr = appendURLParam(urlStr,"subTabIndex","1");
			urlStr = appendURLParam(urlStr,"event","redisplay");
			auditHomeLink.setDestination(urlStr);
		}
		
		//Add a link titled with the bean's header
		Link link = new Link();
		AuditObjectItem bean = getAuditObjectBean(pageinf);
		link.setText(bean.getHeader());
		tmpPath.addElement(link);
		Link navPath[] = new Link[tmpPath.size()];
		tmpPath.copyInto(navPath);
	   
		return navPath;
	}
	
	/**
	 * Clears the bean and both confirmation URLs, so the next lookup starts fresh, before the
	 * superclass's own reset.
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		removeCachedObject(pageInfo,"auditObjectItem");
		removeCachedObject(pageInfo,"backURL");
		removeCachedObject(pageInfo,"deleteURL");
		super.resetBean(pageInfo);
	}

	/**
	 * Called after HTML form sumbission. The method directly updates the data
	 * model with data submitted through current HTML form
	 */

	protected Hashtable onSubmitForm(PageInfo pageinf) {
		HttpServletRequest rq = pageinf.getServletRequest();
		Hashtable errors = null;

		String pageName = rq.getParameter("pageName");
		if (pageName == null)
			pageName = "";

		errors = new Hashtable();

		if (pageName.equals("/database/security/audit/createAuditObjPage")) {
			AuditObjectItem bean = getAuditObjectBean(pageinf);
			/*
			 * update the list box options used by UI from current HTML form
			 */
			String leadingOptions = rq.getParameter("objAuditOptions:leading:items");
			// The list-box values arrive as semicolon-separated strings; "SELECT;UPDATE" becomes
			// [SELECT, UPDATE], and StringTokenizer drops empty tokens, so "A;;B" gives [A, B]. A
			// missing parameter leaves the bean's list unchanged.
			if(leadingOptions != null) {
				StringTokenizer strTokens = new StringTokenizer(leadingOptions, ";");
				Vector leadingObjAuditOptions = new Vector();
				while(strTokens.hasMoreTokens()) {
					leadingObjAuditOptions.addElement(strTokens.nextToken());
				}
				bean.setAvailableObjectOptions(leadingObjAuditOptions);
			}
			
			String trailingOptions = rq.getParameter("objAuditOptions:trailing:items");
			if(trailingOptions != null) {
				StringTokenizer strTokens = new StringTokenizer(trailingOptions, ";");
				Vector trailingObjAuditOptions = new Vector();
				while(strTokens.hasMoreTokens()) {
					trailingObjAuditOptions.addElement(strTokens.nextToken());
				}
				bean.setSelectedObjectOptions(trailingObjAuditOptions);
			}

			/* set cached bean properties from request */
			BeanUtils.setPropertiesFromRequest(bean, rq, errors);
			bean.validate(errors);
		}

		if (errors != null && !errors.isEmpty()) {
			/* load MSG for display */
			ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class
					.getName(), rq);
			errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
			errors.put("mainText", bundle.getString("CORRECT_ERROR"));
		}

		return errors;
	}
	
	protected Hashtable onApply(PageInfo pageinf) throws ServletException, IOException
	{
		// The superclass apply runs first; the redirect below only adds a forward and keeps the
		// returned errors.
		Hashtable errors = super.onApply(pageinf);
		HttpServletRequest request = pageinf.getServletRequest();

		AuditObjectItem bean = this.getAuditObjectBean(pageinf);
		Object mode = request.getAttribute("mode");
		// Only an in-context create redirects, to the cancel URL with a success message.
		if(mode.equals("create") && bean.isCreateInContext())
		{
			String cancelURL = "";
			// Cancel URL priority: the request parameter if isLocalURL accepts it, else the cached
			// "cancelURL", else the session attribute of that name.
			String requestedCancelURL = request.getParameter("cancelURL");
			if (requestedCancelURL != null && isLocalURL(requestedCancelURL, request))
				cancelURL = requestedCancelURL;
			else
				if ((cancelURL = (String) getCachedObject(pageinf, "cancelURL")) == null)
					cancelURL = (String) request.getSession(true).getAttribute("cancelURL");

			ResourceBundle dbObjBundle = NLSUtil.getBundle(DBObjectMsg.class
					.getName(), request);
			ResourceBundle bundle = NLSUtil.getBundle(AuditMsg.class
					.getName(), request);

			/* post the success message to the return page */
			String resultURL = appendURLParam(cancelURL,"operation_successful",
					new MessageFormat(bundle.getString("OBJECT_AUDITED_SUCCESS"))
						.format(new Object[] {
							dbObjBundle.getString(bean.getSelectedAuditObject()),
							new StringBuffer().append(BeanUtils.prepForDisplay(bean.getOwner())).append(".").append(bean.getName()).toString()
							,
						})
					);

			resultURL = ParamUtil.appendParams(resultURL,"target,type",request);
			setPageForward(pageinf, new PageForward(resultURL, true));
		}
		
		return errors;
	}
	
	private static boolean isLocalURL(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			if (scheme == null && uri.getRawAuthority() == null)
				return !url.startsWith("//");
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null
					&& uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * Prepares the confirmation page: message table, URLs and delete SQL preview.
	 */
	protected String onDelete(PageInfo pageinf)
		throws ServletException, IOException {
		HttpServletRequest rq = pageinf.getServletRequest();
		String forward = null;
		
		String msg = getDeleteMsg(pageinf);
		// getDeleteMsg returns an empty string rather than null, so this branch runs whenever
		// onDelete is reached.
		if (msg != null) { // goto delete confirm page
			Hashtable msgTable = new Hashtable();
			msgTable.put("titleText",NLSUtil.getBundle(DBObjectMsg.class.getName(), rq).getString("CONFIRMATION"));
			msgTable.put("msgText", msg);
			
			rq.setAttribute("msgTable", msgTable);
			rq.setAttribute("deleteURL", rq.getParameter("deleteURL"));
			rq.setAttribute("backURL",rq.getParameter("backURL"));
			
			AuditObjectItem bean = getAuditObjectBean(pageinf);
			AuditCommandHandler cmdHandler = bean.getCommandHandler();
			
			// If fetching the SQL throws, the exception is swallowed and the confirmation still
			// shows, with the bean's delete SQL left as it was.
			try {				
				bean.setDeleteSQLs(cmdHandler.getDeleteSQLs(getContextForOperation(pageinf)));
			} catch(Exception e) { }
			
			// The URLs are also cached so that later show/hide events, which do not carry them,
			// can restore them.
			setCachedObject(pageinf,"backURL",rq.getParameter("backURL"));
			setCachedObject(pageinf,"deleteURL",rq.getParameter("deleteURL"));
			
			forward = "/database/security/audit/deleteConfirmation";
		}
		
		return forward ;
	}
}
