/*
 * Runs the web pages and events for creating, editing, viewing and operating on a materialized
 * view. It maps each request event either to a page path or to a redirect. The MView bean cached
 * under "objectBean" carries form state between requests: getMViewBean sets its mode from the
 * event, onSubmitForm copies request parameters into it and its segment and storage sub-beans
 * before validating, and setRequestAttributes exposes bundles and sub-beans for the page about to
 * render. Refresh and analyze pass through a warning page, with the chosen operation and the
 * "fromSearch" flag cached between requests. A lazily created SpaceUsageController takes over the
 * space usage tab.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.schema.mview.MView;
import oracle.sysman.emo.adm.schema.mview.MViewIndexSegment;
import oracle.sysman.emo.adm.schema.mview.MViewTableSegment;
import oracle.sysman.emo.adm.schema.mview.MasterInfoDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Extends the schema object controller. The base class dispatches to the onEvent, onSubmitForm,
 * onApply, handleGoto and handleSort hooks below, and this class falls back to the base class for
 * anything it does not handle.
 */
public class MViewController extends SchemaObjectController {
	
	/**
	 * Stays null until the first "gotoSpaceUsageTab" event creates it, then is reused. Every
	 * delegation to it checks for null first.
	 */
	private SpaceUsageController m_spaceUsageController = null;
	
	/**
	 * Resolved once at class initialisation through loadClass, so a missing MView class fails
	 * loading this controller with NoClassDefFoundError.
	 */
	private static final String MVIEW_CLASS = (MViewController.mViewClassRef==null ? (MViewController.mViewClassRef=loadClass("oracle.sysman.emo.adm.schema.mview.MView")) : MViewController.mViewClassRef).getName();
	/**
	 * Event carried by the breadcrumb link rebuilt in getNavigatorPath. onEvent handles it by
	 * returning either to the search results or to the bean's current page.
	 */
	private static final String   BREADCRUMB_EVENT = "breadcrumbEvent";
	
	/**
	 * Lazily filled class caches. Each use tests for null, loads through loadClass, and then takes
	 * the class name as a resource bundle base name.
	 */
	static Class mViewClassRef, mViewMsgClass, dbObjectMsgClass, schemaMsgClass;

	/**
	 * Routes every base-class bean lookup through getMViewBean, so the event-driven mode setting
	 * and re-caching apply on each call.
	 */
	protected Object getBean( PageInfo pg_info ) {
		return getMViewBean( pg_info );
	}

	/**
	 * Set bundle named mViewBundle and dBObjectMsg and MasterInfo bean.
	 */
	protected void setRequestAttributes( PageInfo pg_info ) {

		// The base attributes and the LOV destinations are set before the page-specific beans
		// below are added.
		super.setRequestAttributes( pg_info );
		setLOVDestOnRequest( pg_info );
		HttpServletRequest req = pg_info.getServletRequest();

		//
		// Page messages and Page Title
		//
		req.setAttribute( "mViewBundle", (mViewMsgClass==null ? (mViewMsgClass=loadClass("oracle.sysman.db.rsc.schm.MViewMsg")) :mViewMsgClass).getName() );
		// Each bundle is exposed twice: by base name for tags that load it themselves, and as a
		// BundleDataObject built from the bundle loaded for this request.
		req.setAttribute( "DBObjectBundle", (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName() );
		req.setAttribute( "uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)).getName(), req)) );
		req.setAttribute( "uixSchemaBundle", new BundleDataObject(NLSUtil.getBundle(((schemaMsgClass==null ? (schemaMsgClass=loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass)).getName(), req)) );
		req.setAttribute( "uixMViewBundle", new BundleDataObject(NLSUtil.getBundle(((mViewMsgClass==null ? (mViewMsgClass=loadClass("oracle.sysman.db.rsc.schm.MViewMsg")) : mViewMsgClass)).getName(), req)) );

		//
		// Add MasterInfo bean
		//
		
		req.setAttribute("masterInfoBean",getMasterInfoBean(pg_info) );
		// The page name comes from the bean, which onSubmitForm or the goto events set, and not
		// from the request. The attributes therefore match the page the controller chose.
		MView bean = (MView)getBean(pg_info);
		String pageName = bean.getCurrentPageName();	
		//get IndexStorageAttributes
		if( "/database/schema/mview/indexStoragePage".equals(pageName) )
		{
			
			MViewIndexSegment indexSegmentBean = bean.getIndexSegmentBean();
			// Initialisation failures are ignored, and the page renders with whatever values the
			// segment bean already holds.
			try {
				indexSegmentBean.initialize();
			}
			 catch (AdminObjectException x) {}
			// For an existing view, PCT FREE is not offered and every index field is disabled when
			// the view has no index.
			if (!bean.isCreating())
			{
				indexSegmentBean.setPctFreeAvailable(false);
				indexSegmentBean.setDisableAll(!bean.getHasIndex());

			}
			// While creating, the index fields are disabled when createIndex is "no".
			// getCreateIndex must be non-null here, because equals is called on it.
			if (bean.isCreating())
			{
				indexSegmentBean.setDisableAll(bean.getCreateIndex().equals("no"));

			}
			req.setAttribute("indexSegmentBean",indexSegmentBean);
			req.setAttribute("storageClauseBean",bean.getIndexStorageClauseBean());
			req.setAttribute("storageClauseUIBean",bean.getIndexStorageClauseUIBean());		
			
		}
		else if ("/database/schema/mview/storagePage".equals(pageName) )
		{
			MViewTableSegment tableSegmentBean=bean.getTableSegmentBean();
			try
			{
				tableSegmentBean.initialize();

			}
			catch (AdminObjectException x){}
			// While creating, the table storage fields are disabled when the view is built on an
			// existing table. In other modes the flag is left as it is.
			if (bean.isCreating())
				tableSegmentBean.setDisableAll(bean.isFromExistingTable());

			req.setAttribute("segmentBean", bean.getTableSegmentBean());
			req.setAttribute("storageClauseBean",bean.getStorageClauseBean());
			req.setAttribute("storageClauseUIBean",bean.getStorageClauseUIBean());	
			
 		}
		
		else if ("/database/schema/mview/viewMVPage".equals(pageName))
		{
			// The view page shows table and index storage together. The index beans use
			// capitalised attribute names here, unlike the "storageClauseBean" names on the index
			// storage page, so each page must read its own names.
			req.setAttribute("segmentBean", bean.getTableSegmentBean());
			req.setAttribute("storageClauseBean",bean.getStorageClauseBean());
			req.setAttribute("storageClauseUIBean",bean.getStorageClauseUIBean());	
			req.setAttribute("indexSegmentBean",bean.getIndexSegmentBean());
			req.setAttribute("IndexStorageClauseBean",bean.getIndexStorageClauseBean());
			req.setAttribute("IndexStorageClauseUIBean",bean.getIndexStorageClauseUIBean());	
		}	
		else if ("/database/schema/utilities/spaceUsagePage".equals(pageName) && m_spaceUsageController != null)
			m_spaceUsageController.setRequestAttributes(pg_info);	
		}
		
	/**
	 * Set the LOV controller destinations for the schema, tablespace and
	 * existing table selections.
	 */
	private void setLOVDestOnRequest( PageInfo pg_info ) {
		// Uses the requested file name, whereas setRequestAttributes uses the page name stored in
		// the bean.
		String page = pg_info.getFileName();
		if( "/database/schema/mview/generalPage".equals(page) ) {

			// Each non-modal LOV posts back to the mView console with its own event. onEvent
			// handles selectExistingTableName, and the other events fall through to the base
			// class.
			setNonModalLOVDest( pg_info, "schemalovdest",
								"/database/schema/mView", "selectSchema", "/database/schema/mview/generalPage", null );

			setNonModalLOVDest( pg_info, "tablespacelovdest",
								"/database/schema/mView", "selectTablespace", "/database/schema/mview/generalPage", null );

			setNonModalLOVDest( pg_info, "existingtablelovdest",
								"/database/schema/mView", "selectExistingTableName", "/database/schema/mview/generalPage", null );
		}
		else if( "/database/schema/mview/indexStoragePage".equals(page) ) {
				
			// The modal tablespace LOV writes into the field "tablespace" and reports back through
			// the script function callBackLov.
			setModalLOVDest( pg_info, "indextblspclovdest",
								"/database/schema/mView", "selectTablespace", "/database/schema/mview/indexStoragePage", "tablespace", "callBackLov" );


		}
		return;
	}
	
	/**
	 * Builds an inline script and stores it under the attribute named by dest. For example,
	 * valName "tablespace" and callBack "callBackLov" give
	 * "destField='tablespace';javascript:openWindow(window, '<lov url>','lovWindow',{width:600,
	 * height:500},true,'dialog',callBackLov);return false;". valName and callBack are inserted
	 * verbatim.
	 */
	public void setModalLOVDest( PageInfo pg_info, String dest, String newURLName, String newEvent, String returnPageName, String valName, String callBack ) {
		HttpServletRequest req = pg_info.getServletRequest();
		StringBuffer javascript_text = new StringBuffer("destField='");
		javascript_text.append(valName).append("';");
		javascript_text.append("javascript:openWindow(window, '");
		javascript_text.append(getLOVDestUrl(pg_info, newURLName, newEvent, returnPageName, null));
		javascript_text.append("',").append("'lovWindow',");
		javascript_text.append("{width:600, height:500},").append("true,").append("'dialog',").append(callBack).append(");");
		javascript_text.append("return false;");
		req.setAttribute(dest, javascript_text.toString());
	}


    /**
	* Resets the cached state, including the space usage controller.
	*/
	protected void resetBean( PageInfo pg_info ) {

		// The base reset runs first. Clearing "fromSearch" makes the next navigator path and the
		// cancel handling treat the flow as started from the view's own pages.
		super.resetBean( pg_info );

		removeCachedObject( pg_info, "fromSearch" );
		
		// Tell space usage page controller to reset itself, too
		if (m_spaceUsageController != null)
			m_spaceUsageController.resetBean( pg_info );
	}	
	/**
	* Handles naming submission.
	*/
	protected java.util.Hashtable onSubmitForm( PageInfo pg_info ) {
		// Returns null when there is no bean. Otherwise it returns an error table that is empty on
		// success, and callers test for emptiness.
		MView bean = (MView)getBean( pg_info );
		if( bean == null ) return null;
		HttpServletRequest req = pg_info.getServletRequest();

		String curPageName = req.getParameter( "pageName" );
		
		// The bean records the raw pageName parameter, which may be null. The default page below
		// applies only to the local curPageName.
		bean.setCurrentPageName(curPageName);

		int mode = bean.getMode();

        java.util.Hashtable errors = new java.util.Hashtable();
        // First pass copies every matching parameter into the bean, collecting conversion errors.
        // The pass below applies the page-specific exclusions.
        BeanUtils.setPropertiesFromRequest( bean, req, errors );

		// Names in this list are skipped by the second copy. For example, on the general page in
		// create mode (0) while building from an existing table, the list is queryRewrite,
		// updatable, fromExistingTable, reducedPrecision and analyzeMV.
		java.util.Vector ignoreList = new java.util.Vector();
		if( curPageName == null ) {
			curPageName = getDefaultPage();
		}

		if( curPageName.equals("/database/schema/mview/generalPage") ) {
			ignoreList.addElement( "queryRewrite" );
			ignoreList.addElement("updatable");
			ignoreList.addElement("fromExistingTable");
			if (bean.isFromExistingTable()){
				ignoreList.addElement("reducedPrecision");
			}			
			if( mode == 0 ) {
				ignoreList.addElement( "analyzeMV" );
			}
		}
		else if( curPageName.equals("/database/schema/mview/optionsPage") ){
			ignoreList.addElement( "isParallel" );
			ignoreList.addElement( "loggingOption" );
			ignoreList.addElement( "cacheOption");
		}

		else if( curPageName.equals("/database/schema/mview/refreshPage") ){
			ignoreList.addElement( "populateMV" );
		}
		
		// Storage page parameters go only to the table segment and storage clause beans. Every
		// other page feeds the MView bean, and the index storage page also feeds the three index
		// sub-beans.
		if( !(curPageName.equals("/database/schema/mview/storagePage")) )
		{
			BeanUtils.setPropertiesFromRequest( bean, req, errors, ignoreList );

			if( curPageName.equals("/database/schema/mview/indexStoragePage") ) 
			{

			BeanUtils.setPropertiesFromRequest(bean.getIndexSegmentBean(),req,errors);
			BeanUtils.setPropertiesFromRequest(bean.getIndexStorageClauseBean(),req,errors);	
			BeanUtils.setPropertiesFromRequest(bean.getIndexStorageClauseUIBean(),req,errors);
			}
		}

		else
		{	

			BeanUtils.setPropertiesFromRequest(bean.getTableSegmentBean(),req, errors);
			BeanUtils.setPropertiesFromRequest(bean.getStorageClauseBean(),req, errors);	
			BeanUtils.setPropertiesFromRequest(bean.getStorageClauseUIBean(),req, errors);		
		}
	

		// Conversion errors return before validation, so validate only sees values that were
		// copied successfully.
		if( (errors!=null) && !errors.isEmpty() ) return errors;

		// Validation is skipped when only switching to build from an existing table.
		//
		String event = req.getParameter( "event" );
		if( event ==null ) {
			event = "";
		}
		if( !event.equals("buildFromExistingTable") ) {
			bean.validate( curPageName, errors, event );
		}

		// On validation errors, the table is also published as the "errors" attribute, with title
		// and main text added from the client-locale DBObjectMsg bundle.
		if( (errors!=null) && !errors.isEmpty() ) {			
			req.setAttribute( "errors", errors );
			//If there is an error condition then set correct error messags display variables
			ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),NLSUtil.getClientLocale( req ));
			errors.put("titleText", dbObjectMsgBundle.getString("VALIDATION_ERROR") );
			errors.put("mainText",dbObjectMsgBundle.getString("CORRECT_ERROR"));						

		}
		return errors;
	}

    //
    // Navigation.
    //
    public Link[] getNavigatorPath( PageInfo pg_info ) {
		// Builds the breadcrumb trail in order: target links, the search result link, the view
		// link unless the flow came from search, and finally a trailing entry for an operation or
		// tune results page.
		Vector path = new Vector();

		DBObjectLinkFactory.addTargetLinks( pg_info, path );
		DBObjectLinkFactory.addSearchResultLink( pg_info, path );
		HttpServletRequest req = pg_info.getServletRequest();
		String curPage = pg_info.getFileName();
		
		ResourceBundle msgBundle = ResourceBundle.getBundle((mViewMsgClass==null ? (mViewMsgClass=loadClass("oracle.sysman.db.rsc.schm.MViewMsg")) : mViewMsgClass).getName(),NLSUtil.getClientLocale( req ));
		String event = req.getParameter( "event" );
		if( event ==null ) {
			event = "";
		}
		MView bean = getMViewBean( pg_info );

		// A null "fromSearch" means the user reached these pages through the view itself. The view
		// link is then a create link or an object link, depending on isCreating.
		Boolean fromSearch = (Boolean)getCachedObject( pg_info, "fromSearch" );
		if( fromSearch==null ) {
			if( bean.isCreating() ) {
				DBObjectLinkFactory.addCreateSchemaObjectLink( pg_info, path, 
				msgBundle.getString("MATERIALIZED_VIEW") );
			}
			else {
				DBObjectLinkFactory.addSchemaObjectLink( pg_info, path,
				msgBundle.getString("MATERIALIZED_VIEW") );
			}
		}

		// For operation pages, the previous crumb becomes clickable. It points to the mView
		// console with otype MATERIALIZED_VIEW, the breadcrumb event, the cancel URL, the sname
		// and oname parameters when non-empty, and the target and type parameters.
		if( "explain".equals(event) || "explainRewrite".equals(event) ||
			"refresh".equals(event) || "analyze".equals(event) || "okRefreshOption".equals(event) || "onExplainRewrite".equals(event) ) {

			// Relies on the link factories having added at least one link, because lastElement
			// throws on an empty vector.
			Link inst = (Link)path.lastElement();
			if( inst != null ) {
				
				String url = req.getContextPath() + "/console/database/schema/mView"; 
				HashMap parms = new HashMap();
				parms.put("otype", "MATERIALIZED_VIEW" );
				parms.put("event", BREADCRUMB_EVENT);
				parms.put( "cancelURL", getCancelURL(pg_info) );
				String schema = req.getParameter( "sname" );
				if( schema != null && !schema.equals("") ) {
					parms.put( "sname", schema );
				}
				String object = req.getParameter( "oname" );
				if( object != null && !object.equals("") ) {
					parms.put( "oname", object );
				}
				String targetUrl = URLUtil.getURL( url, parms );
				inst.setDestination( getTargetSpecificUrl(targetUrl, pg_info) );
			}
			// The trailing crumb has an empty destination and a header chosen by event. refresh
			// and okRefreshOption share the refresh header, and the two explain-rewrite events
			// share the rewrite header.
			inst = new Link();
			if( "explain".equals(event) ) {
				inst.setText(bean.getExplainHeader());
			}
			else if( "explainRewrite".equals(event) || "onExplainRewrite".equals(event) ) {
				inst.setText(bean.getExplainRewriteHeader());
			}
			else if( "refresh".equals(event) || "okRefreshOption".equals(event) ) {
				inst.setText(bean.getRefreshHeader());
			}
			else if( "analyze".equals(event) ) {
				inst.setText(bean.getAnalyzeHeader());
			}

			inst.setDestination( "" );
			path.addElement(inst);
		}

		if( curPage != null && curPage.equals("/database/schema/mview/tuneMViewResultsPage") ) {
			Link inst = new Link();
			inst.setText(bean.getNLSMsg("TUNE_MVIEW_RESULT"));
			inst.setDestination( "" );
			path.addElement(inst);
		}

		// Copies the vector into an array in insertion order, so the trail reads from the target
		// down to the current page.
		Link[] navpath = new Link[path.size()];
		path.copyInto(navpath);
		return navpath;
    }
	
	/**
	 * Returns the page path to render, or null after a PageForward has been set. Any event left
	 * without a url is passed to the base class at the end.
	 */
	protected String onEvent( String event, PageInfo pg_info ) throws javax.servlet.ServletException, java.io.IOException {

		HttpServletRequest req = pg_info.getServletRequest();
		ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),NLSUtil.getClientLocale( req ));

		MView bean = (MView)getBean( pg_info );
		// Without a bean there is nothing to act on, so no page is chosen.
		if( bean==null ) return null;

		DBObjectDescriptors.getDescriptor( "MATERIALIZED_VIEW" );

		String url=null;

		// Tell space page controller to do compute chart data 
		if (m_spaceUsageController != null && event.equals("refreshTrend") )
			return m_spaceUsageController.onEvent( event, pg_info );
	
		// Rollback segment options are loaded only when the bean has a connection, and the general
		// page opens either way.
		if ("create".equals(event)) {
			EMConnection conn = bean.getEMConnection();
			if( conn != null ) {
				bean.initializeRollbackSegmentOptions(conn);
			}
			
			url = "/database/schema/mview/generalPage";
		}
		else if("view".equals(event)){

		// Remember the current page in the bean
			url = "/database/schema/mview/viewMVPage";
			// Recording the page lets setRequestAttributes expose the table and index beans the
			// view page needs.
			bean.setCurrentPageName(url);			
		
		}
		else if ("createLike".equals(event)) {
			url = "/database/schema/mview/generalPage";
		}
		else if ("edit".equals(event)) {
			url = "/database/schema/mview/generalPage";
		}
		else if ("ok".equals(event)) {
			url = onCancel( pg_info );
		}
		else if( "gotoGeneralTab".equals(event) ) {
	        // Every tab switch submits the current form first. On errors the user stays on the
	        // page named by the pageName parameter. Otherwise the tab index is stored and the page
	        // is set. The indexes are general 0, refresh 1, storage 2, index storage 3, options 4,
	        // master info 5 and space usage 6.
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}
			bean.setSelectedTab( 0 );
			bean.setCurrentPageName("/database/schema/mview/generalPage");
			url = "/database/schema/mview/generalPage";
		}
		else if( "gotoRefreshTab".equals(event) ) {
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}	
			bean.setSelectedTab( 1 );	
			bean.setCurrentPageName("/database/schema/mview/refreshPage");	
			url = "/database/schema/mview/refreshPage";
		}
		else if( "gotoStorageTab".equals(event) ) {
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}
			bean.setSelectedTab( 2 );	
			bean.setCurrentPageName("/database/schema/mview/storagePage");		
			url = "/database/schema/mview/storagePage";
		}

		else if( "gotoIndexStorageTab".equals(event) ) 
		{

        	java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) 
			{
				return req.getParameter("pageName");
			}	
			bean.setSelectedTab(3);
			bean.setCurrentPageName("/database/schema/mview/indexStoragePage");
			url = "/database/schema/mview/indexStoragePage";
		}
		
		else if( "gotoOptionsTab".equals(event) ) {
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}	
			bean.setSelectedTab( 4 );	
			bean.setCurrentPageName("/database/schema/mview/optionsPage");		
			url = "/database/schema/mview/optionsPage";
		}
		
		else if( "gotoMasterInfoTab".equals(event) ) {
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}	
			bean.setSelectedTab( 5 );		
			bean.setCurrentPageName("/database/schema/mview/masterInfoPage");
			url = "/database/schema/mview/masterInfoPage";
		}
		
		// Go to Space page
		else if ("gotoSpaceUsageTab".equals(event)) {
	        java.util.Hashtable errors = onSubmitForm( pg_info );
			if( (errors!=null) && !(errors.isEmpty()) ) {
				return req.getParameter("pageName");
			}
			// The space usage controller is created once and kept, but its chart data is rebuilt
			// each time the tab opens.
			if (m_spaceUsageController == null)
				m_spaceUsageController = new SpaceUsageController( this );

			m_spaceUsageController.initChartData( pg_info );
						
			bean.setSelectedTab( 6 );
			bean.setCurrentPageName("/database/schema/utilities/spaceUsagePage");
			url = "/database/schema/utilities/spaceUsagePage";
		}
		
		
		else if( "noLongOp".equals(event) || "cancelRefreshOption".equals(event) ) {

			// When the flow came from search, cancelling goes back there. After a refresh or
			// analyze started from view mode (2), the user is redirected to the view/edit cancel
			// URL. In any other mode, url stays null and the base class handles the event.
			Boolean fromSearch = (Boolean)getCachedObject( pg_info, "fromSearch" );
			if( fromSearch != null && fromSearch ) {
				return onCancel( pg_info );
			}
			
			String prevPage = (String)getCachedObject( pg_info, "prevEvent" );
			if( prevPage == null ) {
				prevPage = "";
			}
			if( prevPage.equals("MVIEW_REFRESH") || prevPage.equals("MVIEW_ANALYZE") ) {
				if( bean.getMode() == 2 ) {
					url = getViewEditCancelUrl( pg_info );
					setPageForward( pg_info, new PageForward(url, true) );
					return null;
				}				
			}
			else {
				bean.setCurrentPageName("/database/schema/mview/generalPage");
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "okLongOp".equals(event) ) {
			// Runs the operation cached by the analyze or okRefreshOption event. A non-null result
			// table is shown as it is. A null result means success, and the message names the
			// object as schema.name, for example "HR.SALES_MV". The analyze text is replaced when
			// the operation was refresh.
			String msgStr = "";
	        String operation = (String)getCachedObject( pg_info, "operation" );
			java.util.Hashtable result = null;
			if( "analyze".equals(operation) ) {
				result = bean.analyze();
			}
			else if( "refresh".equals(operation) ) {
				result = bean.refresh();
			}
			if( result != null ) {
				req.setAttribute( "info", result );
			}
			else {
				result = new java.util.Hashtable();
				Object[] args = { bean.getSchemaName()+"."+bean.getName() };
				msgStr = bean.getNLSMsg("MVIEW_SUCCESS_ANALYZE", args);
				if( "refresh".equals(operation) ) {
					msgStr = bean.getNLSMsg("MVIEW_SUCCESS_REFRESH", args);
				}
				result.put( "mainText", msgStr );
				req.setAttribute( "info", result );
			}
			Boolean fromSearch = (Boolean)getCachedObject( pg_info, "fromSearch" );
			// Any cached fromSearch value, true or false, sends the user back to the search
			// results with the success message.
			if( fromSearch != null ) {
				return operationDone( pg_info );
			}
			String prevPage = (String)getCachedObject( pg_info, "prevEvent" );
			if( prevPage == null ) {
					prevPage = "";
			}
			if( prevPage.equals("MVIEW_REFRESH") || prevPage.equals("MVIEW_ANALYZE") ) {
				if( bean.getMode() == 2 ) {
					// In view mode, the cancel URL gets the message appended as
					// operation_successful, and the redirect replaces the page render.
					url = appendURLParam( getViewEditCancelUrl(pg_info), "operation_successful", (String)result.get("mainText") );
					setPageForward( pg_info, new PageForward(url, true) );
					return null;
				}				
			}
			else {
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "explain".equals(event) ) {
	        java.util.Hashtable errors = new java.util.Hashtable();
			// Here the local flag is true when the fromSearch parameter is absent, and only then
			// is the form submitted. When the parameter is present, submission is skipped and the
			// cached fromSearch flag is set below.
			boolean fromSearch = req.getParameter("fromSearch")==null ? true : false;
			if( fromSearch ) {			
				errors = onSubmitForm( pg_info );
			}
			if( errors.isEmpty() ) {
				// Previous explain data is cleared before the new explain. Explain errors are
				// shown on the explain page rather than sending the user back.
				bean.resetExplainDS();
				errors = bean.explainMV(req);
				if( errors!=null && !errors.isEmpty() ) {
					req.setAttribute( "errors", errors );
				}
				if( !fromSearch ) {
					setCachedObject( pg_info, "fromSearch", new Boolean(true) );
				}
				url = "/database/schema/mview/explainMV";
			}
			else {
				req.setAttribute( "errors", errors );
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "explainRewrite".equals(event) ) {
	        java.util.Hashtable errors = new java.util.Hashtable();
			// Same parameter handling as explain. Marking the rewrite as new makes the explain
			// rewrite page start without a previous result.
			boolean fromSearch = req.getParameter("fromSearch")==null ? true : false;
			if( fromSearch ) {			
				errors = onSubmitForm( pg_info );
			}
			if( errors.isEmpty() ) {				
				if( !fromSearch ) {
					setCachedObject( pg_info, "fromSearch", new Boolean(true) );
				}
				bean.setNewExplainRewrite(true);
				url = "/database/schema/mview/explainRewrite";
			}
			else {
				req.setAttribute( "errors", errors );
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "onExplainRewrite".equals(event) ) {
			// Explains rewrite for the SQL text just posted. refreshDataExplainRewrite must return
			// a non-null table, because isEmpty is called on it.
			bean.setSqlText(req.getParameter("sqlText"));
			bean.setNewExplainRewrite(false);
			java.util.Hashtable errors = bean.refreshDataExplainRewrite();
			if( !errors.isEmpty() ) {
				req.setAttribute( "errors", errors );
			}
			url = "/database/schema/mview/explainRewrite";
		}
		else if( ("show".equals(event) ||  "hide".equals(event)) &&  "/database/schema/mview/tuneMViewResultsPage".equals(req.getParameter("pageName"))) {
			req.setAttribute( "backURL", req.getParameter("backURL") );
			bean.setShowOriginal( "show".equals(event) );
			url = "/database/schema/mview/tuneMViewResultsPage";
		}
		else if( "tuneMView".equals(event) ) {
			bean.setShowOriginal(false);
	        java.util.Hashtable errors = new java.util.Hashtable();
			// Unlike explain, this flag is true when the fromSearch parameter is present, and the
			// form is submitted only when the parameter is absent. Tuning errors return to the
			// general page, and success opens the results page with a back URL.
			boolean fromSearch = req.getParameter("fromSearch")==null ? false : true;
			if( !fromSearch ) {			
				errors = onSubmitForm( pg_info );
			}
			if( errors.isEmpty() ) {
				errors = bean.tuneMV(req);
				if( errors!=null && !errors.isEmpty() ) {
					req.setAttribute( "errors", errors );
					url = "/database/schema/mview/generalPage";
				}
				else{
					
					req.setAttribute( "backURL", getBackURL(pg_info) );
					url = "/database/schema/mview/tuneMViewResultsPage";
				}
			}
			else {
				req.setAttribute( "errors", errors );
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "refresh".equals(event) ) {
			// Caches fromSearch when the parameter is present. Rollback segments are loaded only
			// for an uninitialised bean, and failures are ignored before the refresh options page
			// opens.
			boolean fromSearch = req.getParameter("fromSearch")==null ? true : false;
			if( !fromSearch ) {
				setCachedObject(pg_info, "fromSearch", new Boolean(true));
			}
			if( !bean.isInitialized() ) {
				try {
					bean.initRollbackSegments();
				}
				catch( AdminObjectException obe ) {}
			}
			url = "/database/schema/mview/refreshOption";
		}
		else if( "compile".equals(event) ) {
			String msgStr = "";
			// A null table from compile means success, and only then is an info message built. The
			// general page is shown in both cases.
			java.util.Hashtable errors = bean.compile();
			if( errors != null ) {
				req.setAttribute( "errors", errors );
			}
			else {
				java.util.Hashtable info = new java.util.Hashtable();
				Object[] args = { bean.getSchemaName()+"."+bean.getName() };

				msgStr = bean.getNLSMsg("MVIEW_SUCCESS_COMPILE", args);
				info.put( "mainText", msgStr );
				req.setAttribute( "info", info );
			}
			url = "/database/schema/mview/generalPage";
		}
		else if( "okFromExplainMV".equals(event) ) {
			// Leaving the explain page goes back to search when the flow started there. Otherwise
			// it goes to the view page in view mode (2), or to the general page.
			Boolean fromSearch = (Boolean)getCachedObject( pg_info, "fromSearch" );
			if( fromSearch != null && fromSearch ) {
				return onCancel( pg_info );
			}
			if( bean.getMode() == 2 ) {
				url = "/database/schema/mview/viewMVPage";
			}
			else {
				url = "/database/schema/mview/generalPage";
			}
		}
		else if( "analyze".equals(event) || "okRefreshOption".equals(event) ) {
			// Both events lead to the confirmation page first. The cached "operation" value tells
			// okLongOp what to run. For refresh, the refresh options form is submitted before the
			// operation is recorded.
			boolean fromSearch = req.getParameter("fromSearch")==null ? true : false;
			if( !fromSearch ) {
				setCachedObject(pg_info, "fromSearch", new Boolean(true));
			}
			java.util.Hashtable warning = new java.util.Hashtable();
			warning.put("titleText", dbObjectMsgBundle.getString("CONFIRMATION") );
			warning.put("mainText", bean.getNLSMsg("MVIEW_TIME_CONSUMING_OP") );
			req.setAttribute( "mVWarning", warning );
			
			if( "okRefreshOption".equals(event) ) {
				onSubmitForm( pg_info );
				setCachedObject( pg_info, "operation", "refresh" );
			}
			else {
				setCachedObject( pg_info, "operation", "analyze" );
			}
			url = "/database/schema/mview/longOpWarning";
		}
		else if( "changeRefreshType".equals(event) ) {
			// Resubmitting stores the newly chosen refresh type so the options page redisplays
			// with it.
			onSubmitForm( pg_info );
			url = "/database/schema/mview/refreshOption";
		}
		
		else if(event.equals("selectExistingTableName")) 
		{
			// The entered values are saved first, then the object search is restricted to tables
			// before the selection page opens.
			onSubmitForm( pg_info);
			getMViewBean( pg_info).setSearchObjectType("TABLE");
			url = onSelectExisitingTableName(pg_info);
		}
		else if( event.equals("createDefaultIndex") ) {
			onSubmitForm( pg_info );
			url = "/database/schema/mview/indexStoragePage";
		}
		else if( event.equals("buildFromExistingTable") ) {
			onSubmitForm( pg_info );
			url = "/database/schema/mview/generalPage";
		}
		
		// if index tablespace is changed, bid the default values for 
		// index attribute bean. 
		else if( event.equals("changeIndexStorageTablespace") ) {
			// Initialisation failures are ignored, and a null index segment bean is skipped.
			onSubmitForm( pg_info );
			MViewIndexSegment indexSegmentBean = bean.getIndexSegmentBean();
			try
			{
				if(indexSegmentBean != null){
				indexSegmentBean.initialize();
				}
			}
			catch( AdminObjectException obe ) {}
			url = "/database/schema/mview/indexStoragePage";
		}
		else if( event.equals(BREADCRUMB_EVENT) ) {
			// Any cached fromSearch value redirects to the search page, redisplaying materialized
			// views with target and type kept. Otherwise the page follows the mode: create (0) and
			// edit (1) go to general, and view (2) goes to the view page. Any other mode leaves
			// url null, so the base class handles the event.
			Boolean fromSearch = (Boolean)getCachedObject( pg_info, "fromSearch" );
			if( fromSearch != null ) {
				
					String mViewUrl = req.getContextPath() + "/console/database/databaseObjectsSearch";		

					Hashtable parms = new Hashtable();
					parms.put( "event", "redisplay" );
					parms.put( "otype", "schema" );
					parms.put( "objectType", "MATERIALIZED_VIEW" );
					String urlsrch = URLUtil.getURL( mViewUrl, parms );
					setPageForward(pg_info, new PageForward(ParamUtil.appendParams(urlsrch,"target,type",req) ,true ) );					
					return null;
				}
			else {
				MView objectBean = getMViewBean( pg_info );
				if( objectBean != null ) {
					if( objectBean.getMode() == 0 ) {
							url = "/database/schema/mview/generalPage";
						}
						if( objectBean.getMode() == 1 ) {
							url = "/database/schema/mview/generalPage";
						}
						if( objectBean.getMode() == 2 ) {
						url = "/database/schema/mview/viewMVPage";
					}
				}
			}			
		}
		
		else if ( event.equals("getIndexesForMView"))
		{
			// Redirects to an index search for this view's schema and name, with fromTable set to
			// "true".
			String mViewUrl = req.getContextPath() + "/console/database/databaseObjectsSearch";		
			MView objectBean = getMViewBean( pg_info );
			Hashtable parms = new Hashtable();
			parms.put( "otype", "schema" );
			parms.put( "oname",objectBean.getName());
			parms.put( "sname",objectBean.getSchemaName() );
			parms.put("event","search");
			parms.put( "objectType", "INDEX" );
			parms.put("fromTable", "true");
			String urlsrch = URLUtil.getURL( mViewUrl, parms );
			setPageForward( pg_info, new PageForward(ParamUtil.appendParams(urlsrch,"target,type",req),true ) );
			return null;
			
		}
		
		
		
		
		// Events not matched above, and matched events that left url null, are resolved by the
		// base class.
		if( url == null ) {
			url = super.onEvent( event, pg_info );
		}

		return url;
	}
	/**
	 * Each LOV destination writes the chosen value into a named field of mviewForm in the window
	 * that opened the LOV.
	 */
	protected String getSelectSchemaDestination()
	{
		return "javascript:lovSelect(window.opener.document.mviewForm.schemaName)";
	}
	protected String getSelectTablespaceDestination() {
		return "javascript:lovSelect(window.opener.document.mviewForm.tablespaceName)";
	}
	
	protected String getDestSchemaObjectDestination() {
		return "javascript:lovSelect(window.opener.document.mviewForm.onSchemaAndObject)";
	}
	
	protected String onSelectExisitingTableName(PageInfo pg_info)
	{
		// The selection page reads this attribute, so here the chosen object is written into
		// onSchemaAndObject instead of a tablespace field.
		pg_info.getServletRequest().setAttribute("selectTablespaceDestination",getDestSchemaObjectDestination());
		MView mViewBean=getMViewBean( pg_info );
		String schName = mViewBean.getSearchSchemaName();
		// An empty or null search schema falls back to the bean's default user before the
		// selection page opens.
		if( schName == null || schName.equals("") ) {
			schName = mViewBean.getDefaultUser(pg_info);
		}
		mViewBean.setSearchSchemaName(schName);

		
		return "/database/schema/selectSchemaObjectPage";
	}
	
	
	
	
	
	/**
	 * The base class applies the change first. After a successful apply in edit mode (1), the bean
	 * is refreshed, and a failure becomes a SQL_ERROR table. In create mode (0) with tuned
	 * statements, a success message is built and the user is redirected to the search page,
	 * returning null.
	 */
	protected java.util.Hashtable onApply(PageInfo pg_info) throws ServletException, IOException {
		HttpServletRequest req = pg_info.getServletRequest();

		MView bean = getMViewBean( pg_info );
		if( bean==null ) return null;
		
		int mode = bean.getMode();
		
		java.util.Hashtable errors = super.onApply( pg_info );
		ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),NLSUtil.getClientLocale( req ));

		if( (errors==null) || errors.isEmpty() ) {
			if( mode == 1) {
				try{
					bean.refreshAfterCommit();
				}
				catch(AdminObjectException obe ) {
					errors = new java.util.Hashtable();
					errors.put("titleText", dbObjectMsgBundle.getString("SQL_ERROR") );
					errors.put("mainText",obe.getMessage());					
				} 				
			}
			if( (mode == 0) && bean.getUseTuneSQL() ) {
				int total = bean.getTuneMVSqls().size();
				int t2 = 0;
				int r2 = 0;
				java.util.Vector newMV = new java.util.Vector();

				// Classifies each non-blank tuned statement. A materialized view log statement
				// sets t2. It is checked first because it also starts with "CREATE MATERIALIZED
				// VIEW ". A create statement contributes the token after that prefix up to the
				// next space, for example "HR.SALES_MV" from "CREATE MATERIALIZED VIEW HR.SALES_MV
				// REFRESH FAST ...". A rewrite-equivalence statement sets r2.
				for( int i=0; i<total; i++ ) {
					String sql = (String)bean.getTuneMVSqls().elementAt(i);
					if( sql != null && sql.trim().length() > 0 ) {
						if( sql.indexOf("CREATE MATERIALIZED VIEW LOG ON") != -1 ) {
							t2 = 1;
							continue;
						}
						if( sql.startsWith("CREATE MATERIALIZED VIEW ") ) {
							String t1 = sql.substring("CREATE MATERIALIZED VIEW ".length());
							int p = t1.indexOf(" ");
							if( p != -1 ) {
								newMV.add(t1.substring(0,p));
							}
							continue;
						}
						if( sql.indexOf("BUILD_SAFE_REWRITE_EQUIVALANCE") != -1 ) {
							r2 = 1;
							continue;
						}
					}
				}
				// Joins the display-prepared names with ", ", for example "A, B" for two views.
				// The result is empty when no create statement was found.
				String newMVText = "";
				total = newMV.size();
				
				if( total > 0 ) {
					for( int i=0; i<total; i++ ) {
						String mviewName = BeanUtils.prepForDisplay((String)newMV.elementAt(i));
						newMVText += mviewName;
						if( i != total-1 )
							newMVText += ", ";
					}
				}
				// The two flags pick one of four messages: log only, rewrite equivalence only,
				// both, or neither. The joined names are the single argument.
				MessageFormat msgFormat = null;
				if( t2 != 0 && r2 == 0 ) {
					msgFormat = new MessageFormat(getNLSMsg(pg_info, "SUCCESS_CREATE_TUNED_MVIEWS_WITH_MLOG"));
				}
				else if( t2 == 0 && r2 != 0 ) {
					msgFormat = new MessageFormat(getNLSMsg(pg_info, "SUCCESS_CREATE_TUNED_MVIEWS_WITH_REWRITE_EQUIV"));				   
				}
				else if( t2 != 0 && r2 != 0 ) {
					msgFormat = new MessageFormat(getNLSMsg(pg_info, "SUCCESS_CREATE_TUNED_MVIEWS_WITH_MLOG_REWRITE_EQUIV"));	
				}
				else {
					msgFormat = new MessageFormat(getNLSMsg(pg_info, "SUCCESS_CREATE_TUNED_MVIEWS"));	
				}
				Object[] args = { newMVText };
				String msgStr = msgFormat.format(args);				  
				String url = appendURLParam( getSearchRedisplayUrl(pg_info), "operation_successful", msgStr );
				setPageForward( pg_info, new PageForward(url,true) );
				return null;
			}
		}
		else {
			// When a tuned create fails, backURL is echoed so the results page keeps its back
			// link.
			if( (mode == 0) && bean.getUseTuneSQL() ) {
				req.setAttribute( "backURL", req.getParameter("backURL") );
			}
		}
		return errors;
	}

	protected String handleGoto( PageInfo pg_info )
		throws ServletException, IOException {
		// The request must carry a source parameter, because equals is called on it directly.
		HttpServletRequest req = pg_info.getServletRequest();
		String source = req.getParameter( "source" );
		if( source.equals("relatedSegsTable") 
			&& ( m_spaceUsageController != null ) ) {
			return m_spaceUsageController.handleGoto( pg_info );
		}
		else if( source.equals("ExplainRewrite") ){
			MView bean = (MView)getBean( pg_info );
			if( bean != null ) {
				String rw = req.getParameter("value");
				// The value is a 1-based row number turned 0-based. For example, "3" gives row 2.
				// "all" is not a number, so it gives 0, and it also turns on show-all.
				int x = stringToInt(rw, 0);
				if( x > 0 ) {
					x--;
				}
				bean.setShowAll("all".equals(rw));
				bean.setRowIndex(x);
			}
			return "/database/schema/mview/explainRewrite";
		}
			
		return super.handleGoto( pg_info );
	}
	
	protected String handleSort( PageInfo pg_info )
		throws ServletException, IOException {
		// Sorting of the related segments table belongs to the space usage controller once it
		// exists. Any other source goes to the base class.
		HttpServletRequest req = pg_info.getServletRequest();
		String source = req.getParameter( "source" );
		if( source.equals("relatedSegsTable") 
			&& ( m_spaceUsageController != null ) ) {
			return m_spaceUsageController.handleSort( pg_info );
		}
		return super.handleSort( pg_info );
	}
	
	protected String onCancel( PageInfo pg_info ) {
		// With no cancel URL, the user goes back to the object search redisplay. The cached SQL
		// error is cleared so it does not reappear there, and null is returned because the forward
		// replaces the page.
		HttpServletRequest req = pg_info.getServletRequest();

		//returning to dbo search
		String cancel = getCancelURL( pg_info );

		if( (cancel == null) || cancel.equals("") ) {
			StringBuffer url = new StringBuffer( req.getContextPath() );
			url.append( "/console/" ).append( "/database/databaseObjectsSearch?event=redisplay" );

			cancel = url.toString();
		}
		// removing the cached sqlError object while hitting cancel button
		removeCachedObject(pg_info,"sqlError");
		setPageForward( pg_info, new PageForward(ParamUtil.appendParams(cancel,"target,type",req),true ) );
		return null;
	}

	
	protected String operationDone( PageInfo pg_info ) {
		// Expects the "info" attribute that okLongOp sets. Its main text is passed to the search
		// page as operation_successful.
		HttpServletRequest req = pg_info.getServletRequest();

		StringBuffer urlbuf = new StringBuffer( req.getContextPath() );
		urlbuf.append( "/console/database/databaseObjectsSearch" );
		String url = urlbuf.toString();

		java.util.Hashtable info = (java.util.Hashtable)req.getAttribute("info");
		HashMap parms = new HashMap();
		parms.put( "operation_successful", (String)info.get("mainText") );
		parms.put( "event", "redisplay" );
		parms.put( "otype", "schema" );
		parms.put( "objectType", "MATERIALIZED_VIEW" );
		url = URLUtil.getURL( url, parms );
		removeCachedObject(pg_info,"sqlError");
		setPageForward( pg_info, new PageForward(ParamUtil.appendParams(url,"target,type",req), true) );
		return null;
	}

	
	protected String onDoDelete( PageInfo pg_info ) throws ServletException, IOException {
		// After the cached bean is removed, getMViewBean loads and caches a fresh bean from the
		// base class, which is then removed. Any exception is discarded.
		removeCachedObject( pg_info, "objectBean" );

		try {
			getMViewBean( pg_info ).remove();
		}
		catch( Exception e ) { }
		return null;
	}

	protected void onRevert( PageInfo pg_info ){
		// Expects a bean to exist, because revert is called without a null check.
		MView bean = (MView)getBean( pg_info );
		bean.revert();
		return;
	}

	
	protected String getDefaultPage() {
		// Used by onSubmitForm when the request has no pageName parameter.
		return "/database/schema/mview/generalPage";
	}
	
	private MasterInfoDataSource getMasterInfoBean(PageInfo pg_info)
	{
		// Builds a new data source on each call and replaces any earlier one cached under
		// "masterInfoBean". Its locale is the client's.
		HttpServletRequest req = pg_info.getServletRequest();
		MasterInfoDataSource masterInfoBean= new MasterInfoDataSource((MView) getBean(pg_info));
		masterInfoBean.setLocale(NLSUtil.getClientLocale(req));
		setCachedObject( pg_info,"masterInfoBean",masterInfoBean);
		return masterInfoBean;
	}
	public MView getMViewBean( PageInfo pg_info ) {
				
		// A missing event is treated as empty, so the bean keeps its current mode.
		String event = pg_info.getServletRequest().getParameter( "event" );
		if( event ==null ) {
			event = "";
		}

		// The cached bean is used first. The base class supplies one only when the cache is empty.
		MView bean = (MView)getCachedObject( pg_info, "objectBean" );

		if( bean == null ) {
			
			bean = (MView)super.getBean( pg_info );
		}

		if( bean != null ) {
			// The mode follows the event: create and createLike give 0, view gives 2, and edit
			// gives 1. For example, an "edit" request leaves the bean in mode 1 for the rest of
			// the request, however often it is fetched.
			if( "create".equals(event) || "createLike".equals(event) ) {
				bean.setMode( 0 );
			}
			else if ("view".equals(event) ){

				bean.setMode( 2 );
			}
			else if( "edit".equals(event) ) {
				bean.setMode( 1 );
			}
			else if ("explainRewrite".equals(event) ) {
				bean.setNewExplainRewrite(true);
			}
		}
		
		
		// Re-caches on every call, including when the bean is null.
		setCachedObject( pg_info, "objectBean", bean );
	
		return bean;
	}

	/**
	 * Returns the navigator help for the page.
	 */
	protected String getHelpTopic( PageInfo  pg_info ) {

		// Reads the page name cached under "pageName", not the bean's page. A missing name or an
		// unlisted page yields no help topic.
		String helpPage=null;
		String pageName = (String)getCachedObject(pg_info,"pageName");
		if( pageName == null )
		{	
		return null;
		}
	
		if( pageName.equals("/database/schema/mview/generalPage") ) {
			helpPage = "oemdba_consens_materialized_view_general_page";
		}
		
		else if( pageName.equals("/database/schema/mview/refreshPage") )
		{
				helpPage = "oemdba_consens_materialized_view_refresh_page";
		}
		else  if( pageName.equals("/database/schema/mview/storagePage") )
		{
				helpPage = "oemdba_consens_materialized_view_storage_page";
		}
		else  if( pageName.equals("/database/schema/mview/indexStoragePage") )
		{
				helpPage = "oemdba_consens_materialized_view_index_storage_page";
		}

		else if (pageName.equals("/database/schema/mview/optionsPage") )
		{
				helpPage ="oemdba_consens_materialized_view_options_page";		
		}

		else if (pageName.equals("/database/schema/mview/masterInfoPage"))
			helpPage = "oemdba_consens_materialized_view_master_info_page";

		else if (pageName.equals("/database/schema/mview/viewMVPage")) {
			helpPage = "oemdba_consens_view_materialized_view_page";
		}
		else if (pageName.equals("/database/schema/mview/tuneMViewResultsPage") ) {	
			helpPage = "oemdba_consens_materialized_view_recommendation_page";
		}
		else if (pageName.equals("/database/schema/mview/explainRewrite") ) {	
			helpPage = "oemdba_consens_materialized_view_explain_rewrite_page";
		}
		return helpPage;
	}

	private String getTargetSpecificUrl(final String url, PageInfo pg_info) {
		// Carries the request's target and type parameters onto the URL so the link stays on the
		// same target.
		HttpServletRequest req = pg_info.getServletRequest();
		return ParamUtil.appendParams(url,"target,type",req);
	}


    protected String handleFinishShowSql( PageInfo pg_info ) {
		// Clearing the flag stops onApply from taking the tuned-statements path for this bean.
		MView bean = getMViewBean(pg_info);
		bean.setUseTuneSQL(false);
		return super.handleFinishShowSql( pg_info );
	}

	public String getNLSMsg( PageInfo pg_info, String id ) {
		// Message lookup is done by the current bean, so onApply's success texts come from the
		// view's own bundle.
		return getMViewBean(pg_info).getNLSMsg(id);
	}

	private int stringToInt( final String s, final int defVal ) {
		// Null or blank input gives defVal. For example, " 7 " gives 7, and "all" fails to parse
		// and gives defVal.
		if( s==null || s.trim().length()==0 ) {
			return defVal;
		}
		int ret = 0;
		try {
			ret = Integer.parseInt(s.trim());
		}
		catch( Exception e ) {
			return defVal;
		}
		return ret;
	}
	static Class loadClass(String property) {
		// Turns a missing class into NoClassDefFoundError. Callers therefore see an unchecked
		// Error rather than a checked exception.
		try {
			return Class.forName(property);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
