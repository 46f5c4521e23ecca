/*
 * Drives the web pages for browsing the rows of a database object. onEvent picks one of three
 * flows by page name: show contents, apply the chosen filter options, or open the refine-query
 * options page. Every handler works on one DisplayContentsObject bean kept in the session cache
 * under "objectBean" by getDisplayContentsObject. Large tables are sent to the options page before
 * any query runs. Failures go into the request attribute "errors" as a Hashtable with "titleText"
 * and "mainText" entries, and headers and breadcrumbs are formatted from message bundles looked up
 * by class name.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.DisplayContentsObject;

public class DisplayContentsController extends DBController {

	/**
	 * Resolved when the class is initialized; if the bean class cannot be loaded, classForName
	 * throws NoClassDefFoundError and class initialization fails.
	 */
	public final static String DISPLAYCONTENTS_OBJECT_CLASS = 
		classForName(
			"oracle.sysman.emo.adm.schema.DisplayContentsObject"
		).getName();

	static Class displayContentsObjectClass;
	/**
	 * Filled on first use by setRequestAttributes or getHeader, then reused.
	 */
	static Class dataBrowserMsgClass;
	/**
	 * Filled on first use by whichever method first needs the DBObjectMsg bundle.
	 */
	static Class dbObjectMsgClass;

	protected void setRequestAttributes(PageInfo info){		
		super.setRequestAttributes(info);		
		HttpServletRequest request = info.getServletRequest();	
		// Exposes only the bundle's class name, so the page can load the bundle for its own
		// locale.
		request.setAttribute(	
			"DataBrowserMsgBundle",						
			((dataBrowserMsgClass == null) 			
				? (dataBrowserMsgClass = classForName("oracle.sysman.db.rsc.schm.DataBrowserMsg"))			
				: dataBrowserMsgClass)	
			.getName()	
		); 	
	}
	

	protected String getHelpTopic(PageInfo info){
		return "oemdba_consens_view_data_for_table_page";
	}

	/**
	 * Returns the next page path, or null when there is no page name or no bean, which includes a
	 * request with no "event" parameter.
	 */
	protected String onEvent(
		String pageName,
		oracle.sysman.emSDK.svlt.PageInfo info
	) throws ServletException, IOException {		

		HttpServletRequest request = info.getServletRequest();
		request.getParameter("pageName");

		// Retrieve bean
		DisplayContentsObject obj = getDisplayContentsObject(info);

		if (pageName == null || obj == null)
			return null;

		// Event type and header are set before dispatch, so every flow renders with the header for
		// this page name.
		obj.setEventType(pageName);
		obj.setHeader(getHeader(info, pageName));
		
		if (pageName.equals("displayContents")) {
			return onDisplayContents(info);
		} else if (pageName.equals("displayOnOptions")) {
			return onDisplayRowsOnOptions(info);
		} else if (pageName.equals("refineQuery")) {
			return onRefineQuery(info);
		}

		return null;
	}

	/**
	 * Queries nothing; it only switches the bean to display option 1, the same value
	 * onDisplayContents sets for large tables, and opens the options page.
	 */
	private String onRefineQuery(PageInfo info){
		
		DisplayContentsObject obj = getDisplayContentsObject(info);

		obj.setDisplayOption(1);

		return "/database/schema/dataBrowsingOptionPage";

	}

	/**
	 * Returns a table that is never null: empty on success, otherwise field errors plus title and
	 * main text.
	 */
	protected Hashtable onSubmitForm(
		oracle.sysman.emSDK.svlt.PageInfo info
	){
		
		HttpServletRequest request = info.getServletRequest();
		request.getParameter("pageName");

		// Declare Hashtable for submitting errors
		Hashtable errors = new Hashtable();

		// Retrieve the bean from Session.
		request.getParameter("event");
		DisplayContentsObject ns = getDisplayContentsObject(info);
		// Copies matching request parameters onto the bean and records conversion problems in
		// errors before the column lists are parsed.
		BeanUtils.setPropertiesFromRequest(ns, request, errors);

		// The shuttle sends each side as a semicolon-separated list, e.g. "ENAME;SAL" becomes
		// [ENAME, SAL]; StringTokenizer skips empty tokens, so ";;SAL" gives [SAL]. If the
		// parameter is absent, the bean keeps its current list.
		String leadingItems = request.getParameter("tableColumns:leading:items");
		if (leadingItems!=null){
			StringTokenizer st=new StringTokenizer(leadingItems, ";");
			Vector columns = new Vector();			
			while(st.hasMoreTokens()){
				columns.addElement(st.nextToken());	
			}
			ns.setAvailableColumns(columns);
		}
		String trailingItems = request.getParameter("tableColumns:trailing:items");
		if (trailingItems!=null){
			StringTokenizer st=new StringTokenizer(trailingItems, ";");
			Vector columns = new Vector();
			while(st.hasMoreTokens()){
				columns.addElement(st.nextToken());	
			}
			ns.setFilterColumns(columns);
		}
		// Validation runs only when the bean is not displaying all rows.
		if (!ns.isDisplayingAll())
			ns.validate(errors);



		if (errors != null && !errors.isEmpty()) {
			// Put the errors to request,
			// so that the page shall retrieve them, and render them out
			request.setAttribute("errors", errors);

			ResourceBundle bundle =
				NLSUtil.getBundle(
					((dbObjectMsgClass == null)
						? (
							dbObjectMsgClass =
								classForName("oracle.sysman.db.rsc.DBObjectMsg")
					)
						: dbObjectMsgClass)
							.getName(),
					request);

			// Added to the same table already stored in the request, so the page still sees these
			// entries.
			errors.put(
				"titleText",
				bundle.getString("VALIDATION_ERROR"));
			errors.put(
				"mainText",
				bundle.getString("CORRECT_ERROR"));

		}

		return errors;
	}


	/**
	 * Used only when getDisplayContentsObject builds a new bean.
	 */
	protected String getSchemaName(PageInfo pageInfo){

	    HttpServletRequest request = pageInfo.getServletRequest();
	    return request.getParameter("sname");
	  
	}

	protected String getObjectName(PageInfo pageInfo){

	    HttpServletRequest request = pageInfo.getServletRequest();
	    return request.getParameter("oname");
	  
	}

	protected String getObjectType(PageInfo pageInfo){

	    HttpServletRequest request = pageInfo.getServletRequest();
	    return request.getParameter("otype");
	  
	}

	protected String onDisplayContents(
		PageInfo info
	){

		HttpServletRequest request = info.getServletRequest();
		DisplayContentsObject obj = getDisplayContentsObject(info);
		// Starts at -1, so a failed count falls through to populating as if the table were small.
		int size = -1;

		try{
			
			size = obj.getNumRowsInfo();

		} catch (SQLException e){

			// Row count unavailable; treated as a small table
		}

		// Too many rows: ask the user to refine the query first
		if (size > 2000){
			Hashtable hash = new Hashtable();
			// The title is a literal, not taken from a bundle; the body text comes from the bean.
			hash.put("titleText", "Warning");
			hash.put("mainText", obj.getDisplayOptionText());
			request.setAttribute("info", hash);

			try{
				// By default automatically set all columns as the data filter 
				if (obj.getFilterColumns().size() == 0)
					obj.presetAvailableColumns();
				obj.setDisplayOption(1);
			} catch (SQLException e){

				// Ignored; the options page is shown anyway
			}
			return "/database/schema/dataBrowsingOptionPage";
		}
		// No filter columns chosen: display all rows
		if (obj.getFilterColumns().size() == 0)
			obj.setDisplayOption(0);

		return onDisplayAllRows(info);
		
	}


	/**
	 * Runs the bean's query with whatever display option and filters it already holds, then goes
	 * to the contents page.
	 */
	protected String onDisplayAllRows(
		PageInfo info
	){
		
		HttpServletRequest request = info.getServletRequest();
		DisplayContentsObject obj = getDisplayContentsObject(info);
		ResourceBundle bundle = null;

		try{
		
			obj.populate();

		} catch (SQLException e){

			bundle =
				NLSUtil.getBundle(
				((dbObjectMsgClass == null)
					? (
							dbObjectMsgClass =
								classForName("oracle.sysman.db.rsc.DBObjectMsg")
					)
					: dbObjectMsgClass). getName(),request);
			
			Hashtable hashtable = new Hashtable();

			hashtable.put("titleText", bundle.getString("SQL_ERROR"));
			// The driver's exception message is shown as is, and the user is returned to the
			// options page.
			hashtable.put("mainText", e.getMessage());
			request.setAttribute("errors", hashtable);
			return "/database/schema/dataBrowsingOptionPage";
		}
		return getDefaultPage();
	}

	
	protected String onDisplayRowsOnOptions(
		PageInfo info
	){
		HttpServletRequest request = info.getServletRequest();
		DisplayContentsObject obj = getDisplayContentsObject(info);
		
		// Retrieve bundle
		ResourceBundle bundle = 
		NLSUtil.getBundle(
				((dbObjectMsgClass == null)
					? (
							dbObjectMsgClass =
								classForName("oracle.sysman.db.rsc.DBObjectMsg")
					)
					: dbObjectMsgClass)
							.getName(),
					request
		);

		// Do form validation for the options page
		Hashtable errors = onSubmitForm(info);

		// Return directly to the options page if error occurs
		if (errors != null && !errors.isEmpty()) {	
		
			// Set error title text		
			errors.put(
				"titleText",
				 bundle.getString("ERROR")
			);

			// Put the errors to request,
			// so that the page shall retrieve them, and render them out
			request.setAttribute("errors", errors);

			return "/database/schema/dataBrowsingOptionPage";
		}

		try{

			// Reached only when the options validated cleanly.
			obj.populate();
		
		} catch (SQLException e){
			
			// Populate Hashtable with error message
			Hashtable errorList = new Hashtable();

			errorList.put(
				"titleText", 
				bundle.getString("SQL_ERROR")
			);
			errorList.put("mainText", e.getMessage());
			
			// Put errorList into request scope
			request.setAttribute("errors", errorList);

			return "/database/schema/dataBrowsingOptionPage";
		}

		return getDefaultPage();
	}

	protected String getDefaultPage(){
		
		return "/database/schema/displayContentsPage";
		
	}
	
	
	protected DisplayContentsObject getDisplayContentsObject(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();

		// Try to retrieve the bean from Session
		DisplayContentsObject obj = (DisplayContentsObject) getCachedObject(info, "objectBean");		
		// Read after the cache lookup but before the early returns below.
		String event = request.getParameter("event");
	
		// Set cancelURL not only in session object but in server page also	
		setCachedObject(info, "cancelURL", getCancelURL(info));
		request.setAttribute("cancelURL", getCancelURL(info));

		//  If there's no "event" parameter, we'll view nothing
		if(null == event) return null;

		// A cached bean is returned for any event, including "displayContents", so a new bean is
		// built only when the session has none.
		if(null != obj) return obj;

		// obj is still null, so create or look up a new one
		String sname = getSchemaName(info);
		String oname = getObjectName(info);
		String otype = getObjectType(info);		
				
		try{
		
			// Only the first event builds and initializes a bean from the schema, name and type
			// parameters; any other event defers to the parent's getBean.
			if (event.equals("displayContents")){

				obj = (DisplayContentsObject)
				AdminObjectFactory.getObjectForCreate(
					DISPLAYCONTENTS_OBJECT_CLASS
				);

				obj.setEMConnection(getEMConnection(info));
				obj.setSchemaName(sname);
				obj.setName(oname);
				obj.setDBObjectType(otype);
				obj.initialize();

			}else{
				
				obj = (DisplayContentsObject) super.getBean(info);
			}

		}catch (Exception e){

			// Report the failure on the page and cache nothing
			Hashtable errors = new Hashtable();
			errors.put(
				"titleText",
				NLSUtil.getBundle(
					((dbObjectMsgClass == null)
						? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
						: dbObjectMsgClass).getName(),
					request).getString("ERROR"));
			errors.put("mainText", e.toString());
			request.setAttribute("errors", errors);
			return null;
		}
		setCachedObject(info, "cancelURL", getCancelURL(info));
		// Caching here lets later requests and other methods in the same request, such as
		// getHeader, reuse this bean.
		setCachedObject(info, "objectBean", obj);
		return obj;
	}

	/**
	 * A wrapper for getting the cancelURL
	 * 	@return java.lang.String
	 * 		@parameter pageInfo (PageInfo)
	 */
	protected String getCancelURL(PageInfo pageInfo){
		
		String cancel_url = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		// A missing or empty parameter falls back to the session value, so a URL passed once
		// persists for later requests that omit it.
		cancel_url = request.getParameter("cancelURL");

		// Recover cancelURL from session object
		if (cancel_url == null || cancel_url.equals(""))
			cancel_url = (String)getCachedObject(pageInfo, "cancelURL");
		return cancel_url;
	}


	
	/**
	 * Builds the breadcrumb: target links, search result link, then a plain link for the current
	 * page.
	 */
	public oracle.sysman.emSDK.nav.Link[] getNavigatorPath(
		oracle.sysman.emSDK.svlt.PageInfo  pageInfo
	) {
		HttpServletRequest request =
			pageInfo.getServletRequest();

		Vector linkVector = new Vector();
		
		// Add Target Name and Type path
		DBObjectLinkFactory.addTargetLinks(pageInfo, linkVector);
		// Add Search Result Link
		DBObjectLinkFactory.addSearchResultLink(pageInfo, linkVector);

		// Retrieve the "event" parameter to decide the header type
		String type =
			request.getParameter("event");
		request.getParameter("pageName");
	
		// Retrieve bundle message
		DisplayContentsObject src =
			getDisplayContentsObject(pageInfo);
		ResourceBundle dbObjectMsgBundle = src.getDBObjectMsgBundle();
		ResourceBundle dataBrowserMsgBundle = src.getDataBrowserMsgBundle();


		// Branch link according to the object and page type
		MessageFormat mf =
			new MessageFormat(
				dataBrowserMsgBundle.getString("DISPLAY_CONTENTS_HEADER")
			);

		// Refine query
		if (type.equals("refineQuery")){
			mf =
			new MessageFormat(
				dataBrowserMsgBundle.getString("OPTION_HEADER")
			);
		}
		String schemaName = src.getSchemaName();
		String objectName = src.getName();
		String objectType = src.getDBObjectType();
		// For example, schema SCOTT and object EMP give "SCOTT.EMP", which is format argument {1};
		// the localized type is {0}.
		String objectFullName = schemaName + "." + objectName;
				
		// The object type string is used as a bundle key; ResourceBundle.getString throws
		// MissingResourceException if there is no such key.
		String formatedObjectType = dbObjectMsgBundle.getString(objectType);
		// Add the link for the current page
		DBObjectLinkFactory.addPlainLink(
			linkVector,
			mf.format(
				new Object[] {
					formatedObjectType,
					objectFullName
				}
			)
		);
		

		// Copies into an array sized exactly to the collected links.
		Link links[] = new Link[linkVector.size()];
		linkVector.copyInto(links);
		return links;
	
	}
	/**
	 * displayContents and displayOnOptions share one header pattern; refineQuery uses
	 * OPTION_HEADER.
	 */
	protected String getHeader(PageInfo pageInfo, String pageName){
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// Usually served from the session cache, since onEvent has just fetched the bean.
		DisplayContentsObject obj = getDisplayContentsObject(pageInfo);
		ResourceBundle dataBrowserMsgBundle =
			NLSUtil
				.getBundle(
					((dataBrowserMsgClass == null)
						? (
							dataBrowserMsgClass =
								classForName("oracle.sysman.db.rsc.schm.DataBrowserMsg")
						)
						: dataBrowserMsgClass)
							.getName(),
					request);

		ResourceBundle dbObjectMsgBundle =
			NLSUtil
				.getBundle(
					((dbObjectMsgClass == null)
						? (
							dbObjectMsgClass =
								classForName("oracle.sysman.db.rsc.DBObjectMsg")
						)
						: dbObjectMsgClass)
							.getName(),
					request);
		String header = null;
		MessageFormat mf = null;
				
		// Set header text
		if (pageName.equals("displayContents") 
			|| pageName.equals("displayOnOptions")){
		
			mf =
					new MessageFormat(
						dataBrowserMsgBundle.getString("DISPLAY_CONTENTS_HEADER")
					);
		}else if (pageName.equals("refineQuery")){
				
			mf =
				new MessageFormat(
					dataBrowserMsgBundle.getString("OPTION_HEADER")
				);
		
		}

		String schemaName = obj.getSchemaName();
		String objectName = obj.getName();
		String objectType = obj.getDBObjectType();
		String objectFullName = schemaName + "." + objectName;
		String formatedObjectType = dbObjectMsgBundle.getString(objectType);
	
		header = mf.format( 
						new Object[] {
							formatedObjectType,
							objectFullName
						}
		);
		return header;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lookup can sit in field
	 * initializers and expressions without try blocks.
	 */
	static Class classForName(String name) {

		try {

			return Class.forName(name);

		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());

		}

	}

}
