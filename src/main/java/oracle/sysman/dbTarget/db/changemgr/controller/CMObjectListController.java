/*
 * Drives a change-manager page that lists the objects of one specification version. Each request
 * gets a cached CMObjectList bean through getBean, which builds it from the guid, version and
 * specType parameters when it is not cached yet. onEvent first checks that the user may view
 * metadata, then hands the event to a handler. Handlers search or filter the list, forward to the
 * selected object's own view page, or generate DDL for it. The DDL bean is cached under
 * "generateDDLBean" so that getNavigatorPath can later add a crumb titled from it.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMObjectList;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.GenMdDDLBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.ListComm;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.XmlInitHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CMObjectListController extends CMBaseController
{
	// Shared logging category
	private static Category s_log = Category.getInstance(CMObjectListController.class);
	
	/**
	 * Resource bundle class for the common change-manager messages, loaded by name through
	 * loadClass the first time onEvent needs it and reused after that.
	 */
	static Class changeMgrCommonMsgClass;
	
	
	/**
	 * Always returns null rather than a PageForward for this controller.
	 */
	protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo) throws ServletException, IOException
	{	
		return null;
	}	

    protected String getCMCompartmentKey(PageInfo pageInfo)
    {
		// Builds the key as guid and version joined by a colon, so guid "ABC" with version "3"
		// gives "ABC:3".
		return((new StringBuffer()).append(CMUIUtils.getParameterValue(pageInfo.getServletRequest(), "guid"))
								   .append(":").append(CMUIUtils.getParameterValue(pageInfo.getServletRequest(), "version")).toString());
    }


	
	// navigation path for this page
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String eventStr = servletRequest.getParameter("event");
		// The printable report page gets no breadcrumb path at all.
		if("prntblPage".equals(eventStr))
			return null;

		Vector paths = new Vector();

		// The order of these calls fixes the crumb order: root links, spec list, spec definition,
		// then this object list.
		CMLinkUtils.addCMRootLinks(pageInfo, paths);	
		CMLinkUtils.addSpecListLink(pageInfo, paths);	
		CMLinkUtils.addSpecDefLink (pageInfo, paths);
		CMLinkUtils.addCMObjectListLink(pageInfo, paths);
		
		// The DDL crumb appears only if handleGenerateObjectDDL has already cached a bean; its
		// text is that bean's title.
		if("generateObjectDDL".equals(eventStr))
		{
			GenMdDDLBean ddlBean = (GenMdDDLBean) getCachedObject(pageInfo, "generateDDLBean");
			if(ddlBean != null)
			{
				Link viewDdlLink = new Link();
				viewDdlLink.setName("GENERATE_DDL");
				viewDdlLink.setText(ddlBean.getTitleString());
				paths.add(viewDdlLink);
			}
		}

		// convert to link[]
		Link[] links = new Link[paths.size()];
		paths.copyInto(links);
		
		return links;			
	}
	protected String getDefaultPage(PageInfo pageInfo)
	{
		return "/database/changemgr/cmObjectList";
	}	

	protected String onEvent(String eventName, PageInfo pageInfo) throws ServletException, IOException
	{
		if(s_log.isDebugEnabled()) 
			s_log.debug("CMObjectListController.onEvent()=" + eventName);
				
		// check if the user can view metadata
		Object cmObjListBean = getBean(pageInfo);
		// This check comes before the null-event test, so a user without the metadata privilege
		// sees the error even on a plain page load with no event.
		if(cmObjListBean != null && cmObjListBean instanceof CMObjectList)
		{
			if(!((CMObjectList) cmObjListBean).getCanViewMetadata())
			{
				HttpServletRequest servletRequest = pageInfo.getServletRequest();
				// The bundle class is looked up once and kept in the static field; if it cannot be
				// found, loadClass throws NoClassDefFoundError.
				CMUIUtils.setupMessaging(servletRequest, 
										 	ResourceBundle.getBundle(
		 										(changeMgrCommonMsgClass == null?
		 											changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg"):changeMgrCommonMsgClass).getName(), 
		 										servletRequest.getLocale()), 
		 									"error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_VIEWMD_MAIN");
				return null;
			}
		}

		if(eventName == null)
			return null;

		String pageDispatch = null;
		// An unrecognised event name matches no branch and returns null, the same as a handler
		// that does not switch pages.
		if("viewBLObject".equals(eventName))
		{
			pageDispatch = handleViewBLObject(pageInfo);
		}
		else if("searchCMObject".equals(eventName))
		{
			pageDispatch = handleSearchCMObject(pageInfo);
		}
		else if("filterResults".equals(eventName))
		{
			pageDispatch = handleFilterResults(pageInfo);
		}
		else if("generateObjectDDL".equals(eventName))
		{
			pageDispatch = handleGenerateObjectDDL(pageInfo);
		}
		else if("prntblPage".equals(eventName))
		{
			pageDispatch = handlePrntblPage(pageInfo);
		}
		return pageDispatch;
	}
	private String handlePrntblPage(PageInfo pageInfo)
	{
		return "/database/changemgr/prntblReport";
	}
	/**
	 * Works out the type, schema and name of the chosen object, preferring the xotype, xsname and
	 * xoname parameters and falling back to the selected row of objListTable. It then forwards to
	 * the view URL from that type's DBObjectDescriptor and returns null.
	 */
	private String handleViewBLObject(PageInfo pageInfo)
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		// get object type
		String commonObjectType = getCommonObjectType(servletRequest);
		
		// get selected index
		int selectedIndex = CMUIUtils.getSelectedIndex(servletRequest, "objListTable");
		CMObjectList cmObjListBean = (CMObjectList) getBean(pageInfo);
		TwoDDataSource twoDDataSource = null;
		if(cmObjListBean != null)
		{
			// The selection is stored on the bean before getUnblockedIndex is called below to pick
			// the row that getDataAt reads.
			cmObjListBean.setSelectedIndex(selectedIndex);
			SimpleTableUIDataSource tableUIDataSource = (SimpleTableUIDataSource)cmObjListBean.getObjListTable();	
			twoDDataSource = tableUIDataSource.getTwoDDataSource();	
		}
		
		// if the object type is null, try to see if we can setup selected row
		String oType = null;
		// The row is read only when xotype gave no known type and a row is actually selected
		// (index zero or more).
		if(commonObjectType == null && twoDDataSource != null && selectedIndex >= 0)
		{
			int tableIndex = cmObjListBean.getUnblockedIndex();
			oType =(String) twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("OBJECTTYPE"));
			commonObjectType = getCommonObjectType(oType);
		}
		
		// check for non-viewable objects
		int objectType = -1;
		try
		{
			// Uses the row's type if one was read, otherwise xotype; a missing or non-numeric
			// value throws NumberFormatException and leaves -1, which is then tested by
			// isCMViewable.
			objectType = (oType != null)? Integer.parseInt(oType):Integer.parseInt(CMUIUtils.getParameterValue(servletRequest, "xotype"));
			
		}
		catch(NumberFormatException nfx)
		{}
		if(!XmlInitHandler.isCMViewable(objectType))
			return null;
		
		// get descriptor of the object
		DBObjectDescriptor dbObjDes = DBObjectDescriptors.getDescriptor(commonObjectType);
		// With no descriptor for the type there is no page to forward to, so the current page
		// stays.
		if(dbObjDes == null)
			return null;		
		
		// setup control attributes for convert page
		String servletPath = (new StringBuffer().append(servletRequest.getContextPath()).append(dbObjDes.getUrl())).toString();

		// get object schema
		String oSchema = CMUIUtils.getParameterValue(servletRequest, "xsname");
		if(oSchema == null && twoDDataSource != null && selectedIndex >= 0)
		{
			int tableIndex = cmObjListBean.getUnblockedIndex();
			oSchema =(String) twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("SCHEMA"));
		}
		
		// get object name
		String oName = CMUIUtils.getParameterValue(servletRequest, "xoname");
		if(oName == null && twoDDataSource != null && selectedIndex >= 0)
		{
			int tableIndex = cmObjListBean.getUnblockedIndex();
			oName =(String) twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("NAME"));
		}

		// Seven entries with load factor 1.0 fit this map without a resize.
		HashMap paramsMap = new HashMap(7, 1.0f);
		paramsMap.put("sname", oSchema);
		paramsMap.put("oname", oName);
		paramsMap.put("otype", commonObjectType);
		paramsMap.put("event" , "view");
		paramsMap.put("initMethod", "xml");
		paramsMap.put("cancelURL", getCMObjectListCancelURL(pageInfo));
		paramsMap.put("cachedKey", "changemgr");
		

        // Each of these names is copied from the current request onto the forward URL, so the
        // object page keeps the spec and target context.
        String paramNames = "name,guid,version,specGuid,target,type,specType,cmCtxType";
		String urlStr = ParamUtil.appendParams(URLUtil.getURL(servletPath,paramsMap), paramNames, servletRequest);

		// forward to the object page
        setPageForward(pageInfo, new PageForward(urlStr, true));
		return null;
	}		
	
	/**
	 * Builds the URL that returns to this object list for the same guid, version, spec type and
	 * context type, with target, type, name and specGuid carried over from the request.
	 */
	static String getCMObjectListCancelURL(PageInfo pageInfo)
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();	
		String guid = CMUIUtils.getParameterValue(servletRequest, "guid");
		String versionStr = CMUIUtils.getParameterValue(servletRequest, "version");		
		String specTypeId = CMUIUtils.getParameterValue(servletRequest, "specType");
		String cmContextType = CMUIUtils.getParameterValue(servletRequest, "cmCtxType");
		
		CMUIUtils.getParameterValue(servletRequest, "name");
		String urlStr = CMLinkUtils.getCMObjectListURL(pageInfo.getServletContext(), guid, versionStr, specTypeId, cmContextType, null);
		return ParamUtil.appendParams(urlStr, "target,type,name,specGuid", servletRequest);
	}
	
	/**
	 * Applies the submitted form through onSubmitForm and then reloads the table. Any Throwable is
	 * swallowed, with a stack trace only when debug logging is on, so the list page is always
	 * redisplayed.
	 */
	private String handleFilterResults(PageInfo pageInfo)
	{
		try
		{
			onSubmitForm(pageInfo);		
			CMObjectList cmObjListBean = (CMObjectList) getBean(pageInfo);			
			if(cmObjListBean != null)
				cmObjListBean.refreshObjListTable();

		}
		catch(Throwable th)
		{
			if(s_log.isDebugEnabled()) th.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Binds the search criteria into the ListComm first, so that the refresh below queries with
	 * the new values.
	 */
	private String handleSearchCMObject(PageInfo pageInfo)
	{
		// set the sub bean's properties
		handleSetSubBeanProperties(pageInfo);
		
		// search cmt objects
		try		
		{
			CMObjectList cmObjListBean = (CMObjectList) getBean(pageInfo);			
			if(cmObjListBean != null)
				cmObjListBean.refreshObjListTable();
		}
		catch(Throwable th)
		{
			if(s_log.isDebugEnabled()) th.printStackTrace();
		}
		return null;
	}
	
	protected String getDefaultCMBeanName()
	{
		return "cmObjListBean";
	}	
	
	/**
	 * Reuses the cached bean and points it at the current request and context. Otherwise it builds
	 * a new one. If version is missing or not a number, parseInt throws, the error is caught and
	 * null is returned, so every caller has to allow for a null bean.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();

		Object cmObjListBeanObj = getCachedObject(pageInfo, getDefaultCMBeanName());
		if(cmObjListBeanObj != null && cmObjListBeanObj instanceof CMObjectList)
		{
			((CMObjectList)cmObjListBeanObj).updateRequest(servletRequest);
			((CMObjectList)cmObjListBeanObj).updateContext(servletContext);
		}
		else
		{
			try{
				String guid =CMUIUtils.getParameterValue(servletRequest, "guid");
				int version =Integer.parseInt(CMUIUtils.getParameterValue(servletRequest, "version"));		
				String specTypeId =CMUIUtils.getParameterValue(servletRequest, "specType");
				cmObjListBeanObj = new CMObjectList(servletRequest, servletContext, guid, version, specTypeId);
			}							
			catch(Throwable th)			
			{				
				if(s_log.isDebugEnabled())	th.printStackTrace();
			}
			// Only a bean that was built successfully is cached; after a failure, the next request
			// tries again.
			if(cmObjListBeanObj != null)
				setCachedObject(pageInfo, getDefaultCMBeanName(), cmObjListBeanObj);
		}	
		return cmObjListBeanObj;
	}
	
	/**
	 * Besides the base attributes, exposes cancelURL and, when present, the bean's ListComm under
	 * ListComm.s_beanKey for the page to render.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		super.setRequestAttributes(pageInfo);
		
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		servletRequest.setAttribute("cancelURL", getCMObjectListCancelURL(pageInfo));
		Object cmObjListBean = getBean(pageInfo);
		if(cmObjListBean != null && cmObjListBean instanceof CMObjectList)
		{
			ListComm lc = ((CMObjectList)cmObjListBean).getListComm();
			if(lc != null)
				servletRequest.setAttribute(ListComm.s_beanKey, lc);
		}
	}
	
	// helper method to map a type id to the common object type
	private static String getCommonObjectType(String oType)
	{
		String commonObjectType = null;
		if(oType != null)
		{
			try
			{
				commonObjectType = (String)SpecListDescriptors.s_typeIdBitMap.get(new Integer(oType));
			}
			catch(Exception e) 
			{	
				if(s_log.isDebugEnabled())
					s_log.debug("getCommonObjectType(): " + oType);	
			}
		}
		return commonObjectType;		
	} 
  
	
	// helper method to get object type from request
	private static String getCommonObjectType(HttpServletRequest request)
	{	
		// Reads the type id from the xotype request parameter.
		return getCommonObjectType(CMUIUtils.getParameterValue(request, "xotype"));		
	} 	
	  
	// helper method for subbean properties
	private void handleSetSubBeanProperties(PageInfo pageInfo)
	{
		if(pageInfo == null) return;
		Object cmObjListBeanObj = getBean(pageInfo);
		if(cmObjListBeanObj != null && cmObjListBeanObj instanceof CMObjectList)
		{
			Hashtable errors = new Hashtable(1, 1.0f);
			HttpServletRequest request = pageInfo.getServletRequest();
			String pageName = request.getParameter("pageName");
			// Request values are bound only when the posted pageName is this page's default path,
			// so a submit from another page cannot overwrite the list criteria.
			if("/database/changemgr/cmObjectList".equals(pageName))
			{	
				ListComm lc = ((CMObjectList)cmObjListBeanObj).getListComm();				
				if(lc != null)
					BeanUtil.setPropertiesFromRequest(lc, request, errors);				
			}	
		}
	}
	
	/**
	 * Collects the type, schema and name from the selected row, lets xotype and version from the
	 * request override them, then generates the DDL over a repository connection. It stores the
	 * bean and returns the DDL page, or returns null if anything fails.
	 */
	private String handleGenerateObjectDDL(PageInfo pageInfo)
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();		
		String specGuid =CMUIUtils.getParameterValue(servletRequest, "guid");
		int version =-1;
		String oName = null, oSchema = null;
		int objectType = -1;

		// get selected index
		int selectedIndex = CMUIUtils.getSelectedIndex(servletRequest, "objListTable");
		CMObjectList cmObjListBean = (CMObjectList) getBean(pageInfo);
		TwoDDataSource twoDDataSource = null;
		if(cmObjListBean != null)
		{
			cmObjListBean.setSelectedIndex(selectedIndex);
			SimpleTableUIDataSource tableUIDataSource = (SimpleTableUIDataSource)cmObjListBean.getObjListTable();	
			twoDDataSource = tableUIDataSource.getTwoDDataSource();	
		}
		
		// read the object info from the selected row
		if(twoDDataSource != null && selectedIndex >= 0)
		{
			// If the row cannot be read, for example a non-numeric type, the values read so far
			// are kept and the type stays -1 when its parse failed.
			try
			{
				int tableIndex = cmObjListBean.getUnblockedIndex();
				String oType =(String) twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("OBJECTTYPE"));
				objectType = Integer.parseInt(oType);
				oSchema =(String) twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("SCHEMA"));
				oName = (String)twoDDataSource.getDataAt(tableIndex, cmObjListBean.getColumnIdx("NAME"));	
			}
			catch(Exception e) 
			{	
			}
		}			
		 
		Connection conn = null;
		GenMdDDLBean ddlBean;
		try
		{
			// request parameters override the values from the selected row
			String xoType = CMUIUtils.getParameterValue(servletRequest, "xotype");
			String versionStr = CMUIUtils.getParameterValue(servletRequest, "version");			
			// A request type wins over the row: row type 2 with xotype=7 gives 7. A non-numeric
			// value throws and is handled in the catch below.
			if(xoType != null) objectType = Integer.parseInt(xoType);			
			if(versionStr != null) version = Integer.parseInt(versionStr);		
		
			// The connection is closed in the finally block whether generation succeeds or throws.
			conn = CMDBUtils.getRepConnection(servletRequest, pageInfo.getServletContext());			
			int mode = 0;
			if(s_log.isDebugEnabled())			
				System.out.println(" >>>> generate DDL: "
				 		    + ", guid=" + specGuid
				 		    + ", version=" + version 
					 	    + ", mode=" + mode
					 	    + ", typecode=" + objectType
					 	    + ", oname=" + oName
					 	    + ", sname=" + oSchema); 

			ddlBean = new GenMdDDLBean(pageInfo.getServletContext(), servletRequest, conn, specGuid, version, mode, objectType, oName, oSchema);
			ddlBean.generateMdapiDDLs();
		}                                                                                                          
		catch(Throwable th)
		{
			if(s_log.isDebugEnabled()) 	th.printStackTrace();	
			// On failure nothing is put into the request or cache, and the current page is kept.
			return null;	
		}
		finally
		{	
			JDBCUtil.close(conn);	
		}
		// The bean goes into the request for the DDL page and into the cache so that later
		// generateObjectDDL requests can build their breadcrumb from it.
		servletRequest.setAttribute("generateDDLBean", ddlBean);
		setCachedObject(pageInfo, "generateDDLBean", ddlBean);
		return "/database/changemgr/generateDDL";
	}

	//Create class method
	 static Class loadClass(String className)
	 {
	 	try
	 	{
	 		return Class.forName(className);
	 	}
	 	catch (ClassNotFoundException e)
	 	{
	 		throw new NoClassDefFoundError(e.getMessage());
	 	}
	 }

}
