/*
 * Runs the feature-usage search pages: it routes each request event (tab, search, clear, SQL view,
 * drilldown, printable page, save-to-file, create/edit/delete) to a handler that returns the next
 * page name or sets a page forward. One UsageSearchBean is kept in the base controller's object
 * cache under "usageSearchBean"; getUsageSearchBean creates it lazily, and the table bean is
 * always read through it. Most handle* methods first call onSubmitForm to bind and validate the
 * form. If that yields errors, they are put in the "errors" request attribute and the posted
 * pageName is returned; otherwise the matching on* method does the work. setRequestAttributes then
 * exposes the beans and message bundles to the JSPs, and handleRequest intercepts "doSaveToFile"
 * before the superclass dispatch.
 */
package oracle.sysman.db.usage;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rprt.search.SearchConfigUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.usage.DBFeatureUsageMsg;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.usage.UsageSQLGenerator;
import oracle.sysman.emo.adm.usage.UsageSearchBean;
import oracle.sysman.emo.adm.usage.UsageSearchTableBean;
import oracle.sysman.emo.adm.usage.UsageSearchUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class UsageSearchController extends DBController 
{
	/**
	 * Class name of the search bean, used both as the logger category and as the key
	 * AdminObjectFactory uses to build a new search object.
	 */
	public final static String USAGE_SEARCH_CLASS =
		oracle.sysman.emo.adm.usage.UsageSearchBean.class.getName();
	/**
	 * Logs the generated search SQL at DEBUG level and save-to-file failures at ERROR level.
	 */
	private static Category  s_log = Category.getInstance(USAGE_SEARCH_CLASS);

	public UsageSearchController()
	{
		super();
	}

	/////////////////////////////////////////////////////////////////
	// getDefaultPage
	/////////////////////////////////////////////////////////////////

	protected String getDefaultPage()
	{
		// Main search page name, compared with the "pageName" request parameter to decide where
		// form values are bound and which bean getBean returns.
		return "/database/usage/search/searchFeatureUsage";
	}

	/////////////////////////////////////////////////////////////////
	// getDrilldownPage
	/////////////////////////////////////////////////////////////////

	private String getDrilldownPage()
	{
		// Page shown after a feature drilldown succeeds in onFeatureDrilldown.
		return "/database/usage/search/searchFeatureDrilldown";
	}


	/////////////////////////////////////////////////////////////////
	// getHelpTopic
	/////////////////////////////////////////////////////////////////

	protected String getHelpTopic(PageInfo info)
	{
		String helpTopic = null;
		info.getServletRequest().getSession(true);

		// The page name comes from the controller cache here, not from the request parameter used
		// by the other methods; both known pages map to the same topic, and any other or missing
		// name gives null.
		String pageName = (String) getCachedObject(info, "pageName");
		if (null == pageName)
		{
			return null;
		}

		if (pageName.equals(getDefaultPage()))
		{
			helpTopic = "invsearch_feature_usage_page";
		}
		else if (pageName.equals(getDrilldownPage()))
		{
			helpTopic = "invsearch_feature_usage_page";
		}

		return helpTopic;
	}



	/////////////////////////////////////////////////////////////////
	// onEvent
	/////////////////////////////////////////////////////////////////
	protected String onEvent(String event, PageInfo info)
			throws ServletException, IOException
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);

		String pageName = servletRequest.getParameter("pageName");
		String nextPage = null;

		// Fetched, and created if absent, before dispatch, but only the doClear branch uses this
		// reference; the other handlers look the bean up again, because resetBean may have dropped
		// it from the cache.
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getUsageSearchBean(info);
		//
		// handle the transition from another page or from initial page activation.
		//
		if (null == event)
		{
			// A null event means first activation, so the cached beans are discarded and the next
			// lookup builds a fresh search bean.
			resetBean(info);
			nextPage = null;
		}
		else if (0 == event.length() &&
		         null == pageName)
		{
			resetBean(info);
			nextPage = null;
		}
		else if (0 == event.length() &&
		         null != pageName)
		{
			// When click on an tab button
			nextPage = handleTab(pageName, info);
		}
		else if (event.equals("doSearch"))
		{
			nextPage =  handleDoSearch(info);
		}
		else if (event.equals("doClear"))
		{
			// Clears only the criteria; the bean and its results stay cached, and a null next page
			// is returned.
			usageSearchBean.resetSearchCriteria();
			nextPage =  null;
		}
		else if (event.equals("doSqlSearch"))
		{
			nextPage =  handleDoSqlSearch(info);
		}
		else if (event.equals("featureDrilldown"))
		{
			nextPage =  handleFeatureDrilldown(info);
		}
		else if (event.equals("printablePage"))
		{
			// Without a page name there is nothing to append "Printable" to, so the next page
			// stays null.
			if (null != pageName)
			{
				nextPage = handlePrintablePage(info);
			}
		}
		// handle events which can apply to more than one page.
		else
		{
			if (null != pageName)
			{
				// Unrecognised events reach onGeneralEvent only when a page name was posted;
				// otherwise the result is null.
				nextPage = onGeneralEvent(event, info);
			}
		}

		return nextPage;
	};
    //////////////////////////////////////////////////////////////
    // onSubmitForm
    //////////////////////////////////////////////////////////////////////
    protected Hashtable onSubmitForm(PageInfo info)
    {
        UsageSearchBean usageSearchBean = (UsageSearchBean)getUsageSearchBean(info);
        UsageSearchTableBean usageSearchTableBean = usageSearchBean.getUsageSearchTableBean();
        HttpServletRequest servletRequest = info.getServletRequest();

        // Page may be null on first page presentation
        servletRequest.getParameter("event");
        String pageName = servletRequest.getParameter("pageName");

        Hashtable errors = new Hashtable();

        // Request values are copied into both the search bean and its table bean only for the main
        // search page, and conversion problems are collected in errors; every other page is bound
        // by the superclass.
        if(pageName !=null && pageName.equals(getDefaultPage())){
                BeanUtils.setPropertiesFromRequest( usageSearchBean, servletRequest, errors);
                BeanUtils.setPropertiesFromRequest( usageSearchTableBean, servletRequest, errors);
        }else{
                errors = super.onSubmitForm(info);
        }

        if ((errors != null) && (!errors.isEmpty()) )
        {
            return errors;
        }
        // Validation runs only after binding succeeded, so a form with bad input shows its binding
        // errors alone.
        validateBean(usageSearchBean, info, errors);

       return errors;
    }



	/////////////////////////////////////////////////////////////////
	// validateBean
	/////////////////////////////////////////////////////////////////
	private boolean validateBean(Validation bean, PageInfo info, Hashtable errors)
	{
		// bean.validate fills the shared errors table; when it adds anything, localized titleText
		// and mainText entries are added for the error header. onSubmitForm relies on the filled
		// table rather than on this boolean.
		boolean validBean = true;

		HttpServletRequest request = info.getServletRequest();
		request.getParameter("event");

		if (bean instanceof Validation)
		{
			bean.validate(errors);
			if (errors != null &&
				!errors.isEmpty())
			{
				errors.put("titleText", getString("VALIDATION_ERROR", info));
				errors.put("mainText", getString("CORRECT_ERROR", info));
				validBean = false;
			}
		}
		return validBean;
	}

	/////////////////////////////////////////////////////////////////
	// handleTab
	// When a tab button is selected we reload the page.
	/////////////////////////////////////////////////////////////////

	private String handleTab(String destination, PageInfo info)
	{
		// onEvent passes the posted pageName as destination, so destination and currentPage hold
		// the same value; the visible difference is only whether the "errors" attribute is set for
		// redisplay.
		String nextPage = destination;
		HttpServletRequest request = info.getServletRequest();
		String currentPage = request.getParameter("pageName");

		Hashtable errors = onSubmitForm(info);
        if ((null != errors) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
        	nextPage = currentPage;
        }
        return nextPage;
    } // end handleTab()

	/////////////////////////////////////////////////////////////////
	// getBean
	/////////////////////////////////////////////////////////////////

	protected Object getBean(PageInfo info)
	{
		String pageName = null;

		HttpServletRequest request = info.getServletRequest();
		pageName = request.getParameter("pageName");

		Object bean = null;

		// The main search page binds to the table bean, while any other page, or a request with no
		// page name, gets the search bean itself.
		if (null == pageName) {
			bean = getUsageSearchBean(info);
		}
		else
		{
			request.getParameter("event");
			if (pageName.equals(getDefaultPage())) {
				bean = getUsageSearchTableBean(info);
			} else {
				bean = getUsageSearchBean(info);
			}
		}
		return bean;
	}
	/////////////////////////////////////////////////////////////////
	// getUsageSearchBean
	/////////////////////////////////////////////////////////////////

	protected Object getUsageSearchBean(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);

		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getCachedObject(info, "usageSearchBean");

		// On a cache miss, a new object is built through the factory, and it is used only if it is
		// a DBObject. The repository view connection and client locale are set before initialize()
		// is called.
		if (null == usageSearchBean)
		{
			// create new empty usage search object
			AdminObject adminObject = null;

			try
			{
				adminObject = AdminObjectFactory.getObjectForCreate(USAGE_SEARCH_CLASS);
				if (adminObject instanceof DBObject)
				{
					DBObject dbObject = (DBObject)adminObject;
					// initialize
					usageSearchBean = (UsageSearchBean)dbObject;

					usageSearchBean.setRepConnection(SearchConfigUtil.getViewConnection(info));

					dbObject.setLocale(NLSUtil.getClientLocale(servletRequest));
					dbObject.initialize();
				}
			}
			catch(AdminObjectException adme)
			{
			}

			// The client locale is applied again after initialization whenever it is known.
			if (null != NLSUtil.getClientLocale(servletRequest) &&
				null != usageSearchBean)
			{
				usageSearchBean.setLocale(NLSUtil.getClientLocale(servletRequest));
			}

		} // end if (null == usageSearchBean)
		// Stored on every call, including cache hits, so later lookups in the same cache scope get
		// this same instance.
		setCachedObject(info, "usageSearchBean", usageSearchBean);
		return usageSearchBean;
	}


	private UsageSearchTableBean getUsageSearchTableBean(PageInfo info)
	{
		info.getServletRequest().getSession(true);
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getCachedObject(info, "usageSearchBean");
		// The table bean is owned by the search bean, so the search bean is created first if
		// needed; a null search bean yields a null table bean.
		if (null == usageSearchBean)
		{
			usageSearchBean = (UsageSearchBean)getUsageSearchBean(info);
		}

		UsageSearchTableBean usageSearchTableBean = null;
		if (null !=  usageSearchBean) {
			usageSearchTableBean = usageSearchBean.getUsageSearchTableBean();
		}
		setCachedObject(info, "usageSearchTableBean", usageSearchBean);
		return usageSearchTableBean;
	}



	protected String handleGoto(PageInfo info) throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();
		String source = request.getParameter("source");
		String nextPage = null;

		// The table bean is exposed before binding so an error redisplay can render the current
		// results.
		request.setAttribute("usageSearchTableBean", getUsageSearchTableBean(info));
		Hashtable errors = onSubmitForm(info);

		if ((null != errors) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
            nextPage =  request.getParameter("pageName");
            return nextPage;
        }

		// With no "source" parameter there is no goto target, and null is returned after a
		// successful bind.
		if (null != source) {
			nextPage = super.handleGoto(info);
		}

		return nextPage;
	}


	//////////////////////////////////////////////////////////
	// setRequestAttributes
	//////////////////////////////////////////////////////////
	protected void setRequestAttributes(PageInfo info)
	{
		// Runs after the superclass so these attributes are the ones the JSPs see: the search bean
		// under two names, its table bean, an optional target, and the message bundles.
		super.setRequestAttributes(info);

		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);

		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getUsageSearchBean(info);

		servletRequest.setAttribute("usageSearchBean", usageSearchBean);
		servletRequest.setAttribute("mainEmoBean", usageSearchBean);
		servletRequest.setAttribute("usageSearchTableBean", getUsageSearchTableBean(info));
		//
		// Add the target if it is provided in the servletRequest.
		//
		String target = servletRequest.getParameter("target");
		if (null != target) {servletRequest.setAttribute("target", target);}
		//
		// Put the message bundles in the servlet request for access from the
		// JSP pages.
		//
		servletRequest.setAttribute("dbFeatureUsageBundle",
			new BundleDataObject(NLSUtil.getBundle(
				DBFeatureUsageMsg.class.getName(),
				servletRequest)));
		// This attribute holds only the bundle class name as a string, while "uixDBObjectBundle"
		// holds the loaded bundle wrapped in a BundleDataObject.
		servletRequest.setAttribute("DBObjectBundle",
				DBObjectMsg.class.getName());

		servletRequest.setAttribute("uixDBObjectBundle",
			new BundleDataObject(NLSUtil.getBundle(
				DBObjectMsg.class.getName(),
				servletRequest)));

	} // end setRequestAttributes(PageInfo)





	/////////////////////////////////////////////////////////////////
	// onApply
	/////////////////////////////////////////////////////////////////

	protected Hashtable onApply(PageInfo info)
		throws ServletException, IOException
	{

		Hashtable errors = null;
		try
		{
			HttpServletRequest servletRequest = info.getServletRequest();
			servletRequest.getSession(true);
			UsageSearchBean usageSearchBean = (UsageSearchBean)getUsageSearchBean(info);
			//
			// get the mode of the bean.
			//
			String mode = "edit";
			if (usageSearchBean.isCreating())
			{
				mode = "create";
			}
			servletRequest.setAttribute("mode", mode);
			usageSearchBean.commit();
			if (mode.equals("create")) {
			}
		}

		catch(final AdminObjectInfoException aoie)
		{
			// Info exceptions are translated by the base controller; any other
			// AdminObjectException becomes a table whose titleText is exactly "SQL Error", which
			// handleApply tests for. Success returns null.
			errors = catchAdminObjectInfoException(aoie, info);
		}
		catch(final AdminObjectException adme)
		{
			errors = new Hashtable();
			errors.put("titleText", "SQL Error");
			errors.put("mainText", adme.getMessage());
		}
		return errors;
	}

	/////////////////////////////////////////////////////////////////
	// handleApply
	/////////////////////////////////////////////////////////////////

	protected String handleApply(PageInfo info) throws ServletException, IOException
	{
		super.handleApply(info);

		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);
		String nextPage = null;
		// Reads the errors the apply step left in the request. An "SQL Error" title caches its
		// message as "sqlError", and the posted page is redisplayed.
		Hashtable errors = (Hashtable)servletRequest.getAttribute("errors");
		if ((null != errors) &&
	        (!errors.isEmpty()) )
        {
			if (((String)errors.get("titleText")).equals("SQL Error"))
			{
				setCachedObject(info, "sqlError", errors.get("mainText"));
			}
            nextPage =  servletRequest.getParameter("pageName");
            return nextPage;
        }

		// With no errors, any earlier SQL error is cleared; info messages still keep the user on
		// the posted page, otherwise null is returned.
		setCachedObject(info, "sqlError", null);
        Hashtable info_ = (Hashtable)servletRequest.getAttribute("info");
		if ((null != info_) &&
	        (!info_.isEmpty()) )
        {
        	// don't go anywhere for now
            nextPage =  servletRequest.getParameter("pageName");
            return nextPage;
        }
		return nextPage;
	} // end handleApply(PageInfo)

	/////////////////////////////////////////////////////////////////
	// onRevert
	/////////////////////////////////////////////////////////////////

	protected void onRevert(PageInfo info)
			throws ServletException, IOException
	{
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getUsageSearchBean(info);
		// Restores the bean's state through its own revert; the cached reference stays the same.
		usageSearchBean.revert();
	}

	private String handleSelectButton(PageInfo info)
	{
		String nextPage = null;
		// Binding errors are ignored here; the main search page is always returned.
		onSubmitForm(info);
		nextPage = getDefaultPage();
		return nextPage;
	}


	/////////////////////////////////////////////////////////////////
	// handleRevert
	/////////////////////////////////////////////////////////////////

	protected String handleRevert(PageInfo info)
		throws ServletException, IOException
	{
		super.handleRevert(info);
		HttpServletRequest servletRequest = info.getServletRequest();
		//
		// revert the sqlError.
		//
		servletRequest.getSession(true).setAttribute("sqlError", null);
		String nextPage = servletRequest.getParameter("pageName");
		return nextPage;
	}

	/////////////////////////////////////////////////////////////////
	// getNavigatorPath
	/////////////////////////////////////////////////////////////////
	public Link[] getNavigatorPath(PageInfo info)
	{
		// Builds five links in order: the four fixed entries (root, target, db, and configuration
		// search, pointing to the console path plus "/ecm/search/searchConfiguration"), then the
		// localized feature-usage label as both name and text, with no destination because it is
		// the current page.
		Vector vector = new Vector();

		//
		// Create the static part, following the root.
		//
		Link link = new Link();
		link.setName("/");
		vector.addElement(link);

		link = new Link();
		link.setName("target");
		vector.addElement(link);

		link = new Link();
		link.setName("db");
		vector.addElement(link);

		link = new Link();
		link.setName("ecmSearch");
		link.setText(getUsageString("SEARCH_CONFIGURATIONS_BREADCRUMB", info));
		link.setDestination(
			UsageSearchUtil.getConsolePath(info) +
			"/" + "ecm/search/searchConfiguration");
		vector.addElement(link);

		//
		// Add the dynamic part.
		//
		link = new Link();

		String resourceKey = "FEATURE_USAGE_SEARCH_BREADCRUMB";
		String name = getUsageString(resourceKey, info);
		link.setName(name);
		link.setText(name);
		vector.addElement(link);
		//
		// Now copy that to a result Link array.
		//
		Link links[] = new Link[vector.size()];
		vector.copyInto(links);
		//
		// Return it in the expected array format.
		//
		return links;
	} // end getNavigatorPath(PageInfo)



	//////////////////////////////////////////////////////////////////
	// resetBean
	////////////////////////////////////////////////////////////////
	protected void resetBean(PageInfo info)
	{
		// Both cache entries are nulled after the superclass reset, so the next getUsageSearchBean
		// call builds and initializes a new bean.
		super.resetBean(info);

		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);
		setCachedObject(info, "usageSearchBean", null);
		setCachedObject(info, "usageSearchTableBean", null);
	}

	//////////////////////////////////////////////////////////////////
	// handleFeatureDrilldown
	////////////////////////////////////////////////////////////////
	private String handleFeatureDrilldown(PageInfo info) throws ServletException, IOException
	{
		// Same bind-then-act pattern as the other handlers: on errors the posted page is
		// redisplayed with the "errors" attribute, otherwise the drilldown runs.
		Hashtable errors = onSubmitForm(info);

		HttpServletRequest request = info.getServletRequest();
		String pageName = request.getParameter("pageName");
        if ((errors != null) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
        }
        else
        {
	      pageName = onFeatureDrilldown(info);
        }
		return pageName;
	}

	//////////////////////////////////////////////////////////////////
	// onFeatureDrilldown
	////////////////////////////////////////////////////////////////
	private String onFeatureDrilldown(PageInfo info)
	{
		String nextPage = null;
		HttpServletRequest servletRequest = info.getServletRequest();
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)this.getUsageSearchBean(info);
		if (null == usageSearchBean) {
			return nextPage;
		}
		// The target, type and featureName request parameters are all required; if any is missing,
		// null is returned and the bean is left unchanged.
		String target =  servletRequest.getParameter("target");
		if (null == target) {
			return nextPage;
		}

		String type =  servletRequest.getParameter("type");
		if (null == type) {
			return nextPage;
		}

		String featureName =  servletRequest.getParameter("featureName");
		if (null == featureName) {
			return nextPage;
		}

		// Setting up filtering attributes for Feature Drilldown portion
		usageSearchBean.setCurrentDrilldownAttributes(target, type, featureName);
		setCachedObject(info, "usageSearchBean", usageSearchBean);
		setCachedObject(info, "usageSearchTableBean", usageSearchBean.getUsageSearchTableBean());
		setOnCancelAttribute(info);
		nextPage = getDrilldownPage();
		return nextPage;
	}

	//////////////////////////////////////////////////////////////////
	// handleDoSearch
	////////////////////////////////////////////////////////////////
	private String handleDoSearch(PageInfo info) throws ServletException, IOException
	{
		// The row-count check below uses this table bean reference, taken before binding and
		// before the search ran.
		UsageSearchTableBean usageSearchTableBean =
			this.getUsageSearchTableBean(info);
		Hashtable errors = onSubmitForm(info);
		HttpServletRequest request = info.getServletRequest();
		String pageName = request.getParameter("pageName");
        if ((errors != null) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
        }
        else
        {
	      // onDoSearch always returns null, so a successful search returns a null page name.
	      pageName = onDoSearch(info);
	      // An empty result or missing table adds an info table with a localized INFORMATION
	      // title, keyed by the localized SEARCH_STATUS text with the no-results message as its
	      // value.
	      if ((null == usageSearchTableBean) || (0 == usageSearchTableBean.getRowCount()) )
	      {
				Hashtable info_ = new Hashtable();
				info_.put("titleText", getString("INFORMATION", info));
				info_.put(getUsageString("SEARCH_STATUS", info),
					getUsageString("NO_SEARCH_RESULTS_INFO", info));
				request.setAttribute("info",info_);
	      }
        }
		return pageName;
	}

	//////////////////////////////////////////////////////////////////
	// onDoSearch
	////////////////////////////////////////////////////////////////
	private String onDoSearch(PageInfo info)
	{
		String nextPage = null;
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)this.getUsageSearchBean(info);
		if (null == usageSearchBean) {
			return nextPage;
		}
        // The repository connection is set again before every refresh, and then both beans are
        // re-cached.
        usageSearchBean.setRepConnection(SearchConfigUtil.getViewConnection(info));
		usageSearchBean.refreshFeatureUsageSearchResults();
		setCachedObject(info, "usageSearchBean", usageSearchBean);
		setCachedObject(info, "usageSearchTableBean", usageSearchBean.getUsageSearchTableBean());

		return nextPage;
	}

	//////////////////////////////////////////////////////////////////
	// handleDoSqlSearch
	////////////////////////////////////////////////////////////////
	private String handleDoSqlSearch(PageInfo info) throws ServletException, IOException
	{
		// Same pattern: errors keep the posted page, otherwise onDoSqlSearch sets a page forward
		// and returns null.
		Hashtable errors = onSubmitForm(info);
		HttpServletRequest request = info.getServletRequest();
		String pageName = request.getParameter("pageName");
        if ((errors != null) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
        }
        else
        {
	      pageName = onDoSqlSearch(info);
        }
		return pageName;
	}

	//////////////////////////////////////////////////////////////////
	// onDoSqlSearch
	////////////////////////////////////////////////////////////////
	private String onDoSqlSearch(PageInfo info)
	{
		String nextPage = null;
		UsageSearchBean usageSearchBean =
			(UsageSearchBean)this.getUsageSearchBean(info);
		// strSQL starts empty, so without a SQL generator the forward still happens with empty
		// query text; only a null from getSearchSQL skips it.
		String strSQL = "";
		if (null != usageSearchBean) {
			UsageSQLGenerator sqlGenerator =
				(UsageSQLGenerator) usageSearchBean.getSQLGenerator();
			if (null != sqlGenerator) {
				strSQL = sqlGenerator.getSearchSQL(usageSearchBean);
			}

			if (s_log.isEnabledFor(Priority.DEBUG))
			{
				s_log.debug(" UsageSearchController._handleDoSqlSearch(): sql = " + strSQL);
			}
			if (null != strSQL)
			{
				// A capacity of 3 with load factor 1 fits exactly the three parameters added below
				// without resizing. The URL targets the console's SQL query result destination,
				// with the query page, the SQL text and the feature-usage bundle name.
				Map parameters = new HashMap(3, 1);
				String action =
					UsageSearchUtil.getConsolePath(info) +
					"/" + "ecm/sql/sqlQueryResultDestination";
				parameters.put("pageName", "/ecm/sql/sqlQuery");
				parameters.put("sqlQueryText", strSQL);
				parameters.put("ecmClientBundle",
					DBFeatureUsageMsg.class.getName());
				String uri = URLUtil.getURL(action, parameters);
				setPageForward(info, new PageForward(uri, true));
			}
		}

		return nextPage;
	}



	/**
	 *  Handles the save-to-file event; all other requests go to the superclass.
	 */
	public PageForward handleRequest (
			String name,
			Map resources,
			Map errors,
			ServletContext context,
			HttpServletRequest request,
			HttpServletResponse response)
		throws IOException, ServletException
	{
		 // The save event is checked before the superclass dispatch because it writes the response
		 // body directly instead of choosing a page.
		 String eventName = request.getParameter("event");
		 if (eventName != null         &&
			 eventName.equals("doSaveToFile"))
		 {
					return handleDoSaveToFile(name,
						resources, errors, context, request,
						response);
		 }
		 return super.handleRequest(name, resources, errors, context, request,
						response);
	}

	/////////////////////////////////////////////////////////////////
	// handleDoSaveToFile
	/////////////////////////////////////////////////////////////////

	private PageForward handleDoSaveToFile(String name,
		Map resources, Map errors,
		ServletContext context, HttpServletRequest request,
		HttpServletResponse response)
	{
		// A PageInfo is built from the raw arguments so the usual bean lookup works outside the
		// normal event path.
		PageInfo info = new PageInfo(name,
			resources, errors, context,
			request, response);
		//
		// Write the search results to a CSV file
		//
		request.getContentType();
		request.getHeader("Content-Disposition");

		UsageSearchBean usageSearchBean =
			(UsageSearchBean)getUsageSearchBean(info);
		PageForward pf = null;

		try {
			String str;
			StringBuffer output = new StringBuffer();
			Hashtable errorHT = new Hashtable();
			// writeSearchResults fills the output buffer and errorHT; any entries in errorHT are
			// shown as info, and the normal request handling renders the page instead of a file.
			usageSearchBean.writeSearchResults(output, errorHT);
			if (null != errorHT && !errorHT.isEmpty()) {
			    request.setAttribute("info",errorHT);
			    return super.handleRequest(name,
					resources, errors, context, request,
					response);
			}

			// "kk" is hour of day from 1 to 24, so at five past two in the afternoon the time part
			// is "1405", and just after midnight it is "2405", giving names like
			// FeatureUsage_<yyyyMMdd>_1405.csv.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_kkmm");
			Date d = new Date();
			str = "FeatureUsage_" + sdf.format(d) + ".csv";


			PrintWriter writer = response.getWriter();
			response.setContentType("application/text/plain");

			if (str != null) {
			    String contentDisposition = "attachment;filename=" + str;
			    // The attachment disposition makes the browser save the body under the generated
			    // file name.
			    response.setHeader("Content-Disposition", contentDisposition);
			}
			writer.write(output.toString());
			writer.flush();
			writer.close();
		} catch (Exception e) {
			String message = e.getMessage();
			Hashtable info_ = new Hashtable();
			info_.put("titleText", getUsageString("SAVE_TO_FILE_ERR", info));
			info_.put("mainText", message);
			request.setAttribute("errors",info_);

			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(
		  "SearchConfigController._handleDoSaveToFile(): Exception " + message);
		} // end catch
		return pf;
	} // end handleDoSaveToFile




	//////////////////////////////////////////////////////////////////
	// handlePrintablePage
	////////////////////////////////////////////////////////////////
	private String handlePrintablePage(PageInfo info) throws ServletException, IOException
	{

		Hashtable errors = onSubmitForm(info);

		HttpServletRequest request = info.getServletRequest();
		String pageName = request.getParameter("pageName");
        if ((errors != null) &&
	        (!errors.isEmpty()) )
        {
        	request.setAttribute("errors",errors);
        }
        else
        {
	      // Reached only with a posted page name, because onEvent checks it before calling the
	      // handler.
	      pageName = onPrintablePage(info);
        }
		return pageName;
	}

	//////////////////////////////////////////////////////////////////
	// onPrintablePage
	////////////////////////////////////////////////////////////////
	private String onPrintablePage(PageInfo info)
	{
		String nextPage = null;
		HttpServletRequest servletRequest = info.getServletRequest();
		nextPage = servletRequest.getParameter("pageName");

		setOnCancelAttribute(info);
		// Derives the printable variant by suffix; for example,
		// "/database/usage/search/searchFeatureUsage" becomes
		// "/database/usage/search/searchFeatureUsagePrintable".
		nextPage += "Printable";
		return nextPage;
	}


	private void setOnCancelAttribute(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		String pageName = servletRequest.getParameter("pageName");
		// With no posted page, cancel returns to the main search page.
		if (null == pageName) {
			pageName = getDefaultPage();
		}

		servletRequest.setAttribute("cancelURL", getCancelURL(info, pageName));
	}



	private String getCancelURL(
		PageInfo info,
		String pageName)
	{
		// The action prefix comes from the base controller for the given page, and pageName is the
		// only query parameter.
		String action = resolveURLPrefix(info, pageName);
		Map parameters =
			new HashMap();

		parameters.put("pageName", pageName);
		return URLUtil.getURL(action, parameters);
	}

	private String getTabDestination(PageInfo info)
	{
		HttpServletRequest servletRequest  = info.getServletRequest();
		servletRequest.getParameter("event");
		//Create the url for the destination
		String action = getCancelURL(info,
			"/database/usage/search/" + "searchFeatureUsage");
		//Set the forward.
		setPageForward(info, new PageForward(action, true));
		return null;
	}


	/////////////////////////////////////////////////////////////////
	// onGeneralEvent
	/////////////////////////////////////////////////////////////////
	private String onGeneralEvent(String event, PageInfo info)
		throws ServletException, IOException
	{

		HttpServletRequest servletRequest = info.getServletRequest();
		servletRequest.getSession(true);
		String nextPage = null;

		// "create" discards the beans and any SQL error before showing the empty search page,
		// while "edit" clears only the SQL error and keeps the current bean.
		if (event.equals("create"))
		{
			resetBean(info);
			setCachedObject(info, "sqlError", null);
			nextPage = "/database/usage/search/searchFeatureUsage";
		}
		else if (event.equals("edit"))
		{
			setCachedObject(info, "sqlError", null);
			nextPage = "/database/usage/search/searchFeatureUsage";
		}
		else if (event.equals("delete"))
		{
			// The beans are dropped before the confirmation page is shown.
			resetBean(info);
			nextPage = "/database/usage/search/deleteUsageConfirmation";
		}
		else if (event.equals("doDelete"))
		{
			try
			{
				UsageSearchBean usageSearchBean =
					(UsageSearchBean)getUsageSearchBean(info);

				// An AdminObjectException from remove is ignored and the next page stays null;
				// "finishShowSql" returns to the page cached as "prevPage", and any other event
				// gives null.
				usageSearchBean.remove();
			}
			catch(final AdminObjectException adme)
			{

			}
		}
		else if (event.equals("finishShowSql"))
		{
			nextPage = (String)getCachedObject(info, "prevPage");
		}
		return nextPage;
	} // end onGeneralEvent

	private String getUsageString(String key, PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		// Looks up the key in the feature-usage message bundle for the request's locale; used for
		// breadcrumbs, info messages and save errors.
		String value = NLSUtil.getBundle(
						DBFeatureUsageMsg.class.getName(),
						servletRequest).getString(key);
		return value;
	}

	 protected PageForward redirectIfNotLoggedIn (PageInfo info)
		throws ServletException, IOException 
    {
        // Returning null means this controller issues no login redirect of its own.
        return null;
    }
    /**
     * @return a unique string that will be used by the underlying
     * page compartment manager to manage aspects of its internal work.  
     */
    protected String getCompartmentKey(PageInfo info) 
    {
        // Uses the runtime class name, so a subclass gets its own key; this class yields
        // "compartment@@oracle.sysman.db.usage.UsageSearchController".
        return "compartment@@" + getClass().getName();
    }
}
