package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.dist.streams.subscriber.Subscriber;
import oracle.sysman.emo.dist.streams.subscriber.SubscriberAttributes;
import oracle.sysman.emo.dist.streams.subscriber.SubscribersList;

import org.apache.log4j.Category;

public class QueueSubscriberController extends StreamsController
{
	// init logger
	private static final Category s_log = Category.getInstance("eml.streams");

	// page names
	private static final String SUBSCRIBERS_LIST_PAGE	= "/database/dist/streams/queue/subscr/subscribersList";
	private static final String NP_SUBSCRIBERS_LIST_PAGE = "/database/dist/streams/queue/subscr/npSubscribersList";
	private static final String SUBSCRIBERS_REDISPLAY_PAGE  = "/console/database/dist/streams/queueSubscriber";
	private static final String REDISPLAY_PAGE_PARAMS = "target,type,otype, " + "oname, " + "objectType," + "QTYPE" + "," + "QNAME" + ", " + "QTABLENAME" + ", IS_SECURE_QTABLE, " + "QSCHEMA";

	private static final String CREATE_CANCEL_PARAMS = "target,type,otype," 
  													   + "objectType," + "QNAME" + "," + "QTYPE" + "," + "QTABLENAME" + ", IS_SECURE_QTABLE, " + "QSCHEMA";


	// bean names
	private static final String SUBSCRIBERS_LIST_BEAN = "subscribersListBean";

	// pnames
	private static final String SUBSCRIBER_EDIT_PAGE = "/database/dist/streams/queue/subscr/editSubscriber";
	private static final String SUBSCRIBER_CREATE_PAGE = "/database/dist/streams/queue/subscr/createSubscriber";
	private static final String SUBSCRIBER_MAIN_BEAN = "subscriberMainBean";
	
	private static final String TRANSFORMATIONS_URL = "TransformationsURL";

    // get the class name to load the nls resource: Since we are trying to get the bundle
    // in almost all the methods, it makes sense to have its once and then
    // reuse the resolved class in the remaining parts
    
    
	static Class dbObjectMsgClass; // oracle.sysman.db.rsc.DBObjectMsg
	static Class subscriberMsgClass; // oracle.sysman.db.rsc.streams.SubscriberMsg


	/**
	 * Method getHelpTopic. This method returns the helptopic key (defined in online help
	 * xml file) given the pageinfo. This key then gets resolved based on the nls context.
	 * 
	 * @param pageInfo
	 * @return String
	 */
	public String getHelpTopic(PageInfo pageInfo)
	{
		String filename = pageInfo.getFileName();
		String helpTopic = null;
		if (filename.equals(SUBSCRIBERS_LIST_PAGE) || filename.equals(NP_SUBSCRIBERS_LIST_PAGE))
		{
			helpTopic = "strms_cs_queue_name_subscribers";
		}
		else if (filename.equals(SUBSCRIBER_CREATE_PAGE))
		{
			helpTopic = "strms_cs_create_subscriber";
		} 
		else if (filename.equals(SUBSCRIBER_EDIT_PAGE))
		{
			helpTopic = "strms_cs_edit_subscriber_name";
		}
		else
		{
			helpTopic = super.getHelpTopic(pageInfo);
		}
		return helpTopic;
	}

    /**
     * Method getSubscribersList. This method returns the uixDatasource to be used in the subscribersList.jsp.
     * The uixDatasource is put into the cache at the origin page and a query is run on the database to 
     * populate the elemnts in the uixDatasource.
     * 
     * @param pageInfo
     * @return List
     */
	private SubscribersList getSubscribersList(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();		

		SubscribersList subsList = (SubscribersList)getCachedObject(pageInfo, SUBSCRIBERS_LIST_BEAN);
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SubscribersList obtained from the cache: " + subsList);			
		}
		
		// no entry in cache means we should add one + populate
		if (subsList == null)
		{
			String qname = req.getParameter("QNAME");			
			String qtableName = req.getParameter("QTABLENAME");			
			String qschema = req.getParameter("QSCHEMA");			
			String qtype = req.getParameter("QTYPE");			
			String target = req.getParameter("target");			
			String type = req.getParameter("type");
			String isCompatibleW80 = req.getParameter("IS_80_COMPATIBLE");			
			subsList = new SubscribersList(qname, qtableName, qschema, qtype, target, type, isCompatibleW80);
			try
			{
				subsList.populate(getEMConnection(pageInfo));
			}
			catch (Exception e)
			{
				ResourceBundle bundle = NLSUtil.getBundle(
					         (dbObjectMsgClass == null
							   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
					           : dbObjectMsgClass).getName(),
						req);					
				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", e.toString());
				req.setAttribute("errors", errors);
				// The errors table was just filled with two entries, so the create button is
				// always disabled here.
				if (errors != null && errors.size() > 0)
				{
					req.setAttribute("createButtonDisabled", new Boolean("true"));
				}
				else
				{
					req.setAttribute("createButtonDisabled", new Boolean("false"));
				}
				s_log.error(e.getMessage());
			}
			// The list is cached even when populate failed, so later requests show the partly
			// filled list and do not query again until the cache entry is removed.
			setCachedObject(pageInfo, SUBSCRIBERS_LIST_BEAN, subsList);
		}
		if(s_log.isDebugEnabled())
		{
			s_log.debug("The list bean returned is " + subsList);
		}

		return subsList;
		
	}

    /**
     * Method getSubscriberAdminBean. This method returns the Subscriber admin object of the current page,
     * or null if the current bean is not a Subscriber.
     * 
     * @param pageInfo
     * @return Subscriber
     */
	private Subscriber getSubscriberAdminBean(PageInfo pageInfo)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.getSubscriberAdminBean:IN");
		}

		Object adminBean = super.getBean(pageInfo);
		Subscriber subsBean = null;
		if (adminBean instanceof Subscriber)
		{
			
			subsBean = (Subscriber)adminBean;
			if (s_log.isDebugEnabled())
			{
				s_log.debug("QueueSubscriberController.getSubscriberAdminBean:OUT The bean is " + subsBean);
			}

		}
		return subsBean;
	}



	/**
	 * Method handleEvent.
	 * 
	 * @param pageInfo
	 * @return PageForward
	 * @see oracle.sysman.emSDK.svlt.DefaultController#handleEvent(PageInfo) 
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		String event = Em2goUtil.getParameterFromRequest(req, "event");

	    if (event != null && (event.equals("edit") || event.equals("delete") || event.equals("create")) )
		{
			SubscribersList subsList = getSubscribersList(pageInfo);
			/**
			 * Set the request attribute, so we can determine whether to disable the toolbar buttons for these cases.
			 */
			if (subsList.isCompatibleWith80())
			{
				req.setAttribute("IS_80_COMPATIBLE", "true");
			}
			else
			{
				req.setAttribute("IS_80_COMPATIBLE", "false");
			}
			
			// Create needs no selected row; edit and delete take the subscriber details either
			// from the selected row or, without a selection, from the URL.
			if (!event.equals("create"))
			{
				int rowIndex = getSelectedIndex(pageInfo);
				String subscriberName = null;
				String address = null;
				String dbLink = null;
				String secureUser = null;
				
				// A value of -1 means no row was selected, as returned by getSelectedIndex.
				if ( rowIndex != -1 )
				{
				/** 
				 * Take the subscriber details from the selected row, including the SECURE_USER
				 * needed for later processing.
				 */ 
					subscriberName = (String) subsList.getDataAt(rowIndex,0);
					address =  (String)subsList.getDataAt(rowIndex,1);
					dbLink = (String)subsList.getDataAt(rowIndex,2);
					// Column 6 of the list holds the secure user, which the delete path later
					// needs through getDeleteURL.
					secureUser = (String)subsList.getDataAt(rowIndex,6);
					req.setAttribute("DBLINK", dbLink);
					req.setAttribute("ADDRESS", address);
					req.setAttribute("oname", subscriberName);
					req.setAttribute("SECURE_USER", secureUser);
				}
				else
				{
					if (s_log.isDebugEnabled())
					{
						s_log.debug( "Selected Index is null .Will get from the URL");
					}
					req.setAttribute("DBLINK",req.getParameter("DBLINK"));
					req.setAttribute("ADDRESS",req.getParameter("ADDRESS"));
					req.setAttribute("oname",req.getParameter("oname"));
					// With no selection the request attribute set above is overwritten by the URL
					// value, which may be null.
					req.setAttribute("IS_80_COMPATIBLE",req.getParameter("IS_80_COMPATIBLE"));					
				}
							

			}
						

		}		
		
		return super.handleEvent(pageInfo);
	}

	/**
	 * Method onEvent.
	 * 
	 * @param event
	 * @param pageInfo
	 * @return String
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController : onEvent -> IN");			
		}


		HttpServletRequest req = pageInfo.getServletRequest();

		String nextPage = null;		

		if (event == null || event.trim().equals(""))
		{
			// remove the UIX DataSource element from the cache here
			
			removeCachedObject(pageInfo, SUBSCRIBERS_LIST_BEAN);
			String qtype = req.getParameter("QTYPE");
			if (qtype != null)
			{
				// Both normal queue kinds and any unknown type use the persistent page; only
				// NON_PERSISTENT_QUEUE gets the non-persistent page.
				if (qtype.equals("NORMAL_ANYDATA_QUEUE") || qtype.equals("NORMAL_FIXED_QUEUE"))
				{
					nextPage = SUBSCRIBERS_LIST_PAGE;
				}
				else if (qtype.equals("NON_PERSISTENT_QUEUE"))
				{
					nextPage = NP_SUBSCRIBERS_LIST_PAGE;
				}
				else
				{
					nextPage = SUBSCRIBERS_LIST_PAGE;
				}
			}
			else
			{
				// by default we always show the persistent subscribers page
				nextPage = SUBSCRIBERS_LIST_PAGE;				
			}
		
		}

		else if (event.equals("create"))
		{			
			// The create page resets the bean except when coming back from link creation, so the
			// form values entered before leaving survive.
			resetBean(pageInfo);
			nextPage = SUBSCRIBER_CREATE_PAGE;
		}
		
		else if (event.equals("edit"))
		{
			nextPage = SUBSCRIBER_EDIT_PAGE;
		}		

		else if (event.equals("redisplay"))
		{			
			nextPage = onRedisplay(pageInfo);
		}
		else if (event.equals("cancelnp"))
		{
			nextPage = onCancelNP(pageInfo);
		}
		else if (event.equals("applynp"))
		{
			nextPage = onApplyNP(pageInfo);
		}
		else if (event.equals("addRow"))
		{
			nextPage = onAddRow(pageInfo);
		}
		else if (event.equals("deleteNP"))
		{
			nextPage = onDeleteNP(pageInfo);
		}
		else if (event.equals("doDeleteNP"))
		{
			nextPage = onDoDeleteNP(pageInfo);
		}
		else if (event.equals("createDBLink"))
		{
			// The form is applied to the bean before leaving for link creation so the entered
			// values are kept in the cached bean.
			onSubmitForm(pageInfo);				
			
			/// build the cancelURL that takes the user back to the create subsciber page
			HashMap dbLinkCancelEventMap = new HashMap();
			dbLinkCancelEventMap.put("event", "create");
			dbLinkCancelEventMap.put("otype", "SUBSCRIBER");
			dbLinkCancelEventMap.put("objectType", "SUBSCRIBER");

			
			dbLinkCancelEventMap.put("QNAME", req.getParameter("QNAME"));
			dbLinkCancelEventMap.put("QSCHEMA", req.getParameter("QSCHEMA"));
			dbLinkCancelEventMap.put("QTYPE", req.getParameter("QTYPE"));
			dbLinkCancelEventMap.put("QTABLENAME", req.getParameter("QTABLENAME"));
			dbLinkCancelEventMap.put("IS_SECURE_QTABLE", req.getParameter("IS_SECURE_QTABLE"));			
			// This flag on the cancel URL tells resetBean, getCachedKey and setRequestAttributes
			// that the page is reached on return from link creation.
			dbLinkCancelEventMap.put("dbLinkCreate", "yes");
			
			String cancelURL = URLUtil.getURL(req.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, dbLinkCancelEventMap);
			// Only target and type are appended here, since the queue parameters were already put
			// in the map.
			cancelURL = ParamUtil.appendParams(cancelURL, "target,type", req);
					
			//transfer to the database link pages with setPageforward
			String oTypeStr = "DATABASE_LINK";
			// let's obtain the right page from the descriptor
			DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(oTypeStr, getEMConnection(pageInfo));
			HashMap params = new HashMap();
			
			params.put ( "cancelURL", cancelURL);
			params.put ( "event", "create" );
			params.put ( "otype", oTypeStr);
			String url = URLUtil.getURL(
				(req.getContextPath()+descriptor.getUrl()), params);
			url = ParamUtil.appendParams ( url, "target,type", pageInfo.getServletRequest());	
			
			// The forward replaces the page result, so nextPage stays null on this branch.
			setPageForward(pageInfo, new 
				  PageForward(url, true));			
		}				
		
		else if (event.equals("search"))
		{
			// The page name is read before the form is applied, and the search returns to the page
			// that issued it.
			String pageToReturn = req.getParameter("pageName");			
			onSubmitForm(pageInfo, null );
			onSearch(pageInfo);
			if(s_log.isDebugEnabled())
			{
				s_log.debug("##### QueueSubscriberController:OnEvent => page Returned after Search: " + pageToReturn);
			}

			nextPage = pageToReturn;
		}
		else if (event.equals("onLocalDBSelect"))
		{
			onSubmitForm(pageInfo);		
			nextPage = SUBSCRIBER_CREATE_PAGE;
		}		
				
		else if (event.equals("onRemoteDBSelect"))
		{
			onSubmitForm(pageInfo);		
			nextPage = SUBSCRIBER_CREATE_PAGE;
		}					
	
		else
		{
		   nextPage = super.onEvent(event, pageInfo);
		}			

		return nextPage;

	}


	/**
	 * Method onCancelNP.
	 * @param pageInfo
	 * @return String
	 */
	private String onCancelNP(PageInfo pageInfo)
	{
		refresh(pageInfo, NP_SUBSCRIBERS_LIST_PAGE);		
		return NP_SUBSCRIBERS_LIST_PAGE;
	}

	/**
	 * Method onDeleteNP.
	 * @param pageInfo
	 * @return String
	 */
	private String onDeleteNP(PageInfo pageInfo)
	{

		HttpServletRequest req = pageInfo.getServletRequest();
		
		ResourceBundle bundle = NLSUtil.getBundle(
			         (dbObjectMsgClass == null
					   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
			           : dbObjectMsgClass).getName(),
				req);					
		
		String oType = "SUBSCRIBER";
		String oName = req.getParameter("oname");
		oName = BeanUtils.prepForDisplay(oName);
		
		if (oType != null)
		{
			oType = bundle.getString(oType.toUpperCase());
		}
		
		String msgText = new MessageFormat( bundle.getString("SURE_DELETE")).format(new Object[] { oType, oName });
		Hashtable msgHash = new Hashtable(); 
		msgHash.put("titleText", bundle.getString("CONFIRMATION"));
		msgHash.put("msgText", msgText);
		req.setAttribute("msgTable", msgHash);

		
		HashMap eventMap = new HashMap();
		eventMap.put("event", "doDeleteNP");
		// The row index parameter must be present; a missing one fails on trim.
		eventMap.put("rowIndex", req.getParameter("rowIndex").trim());
		String deleteURL = URLUtil.getURL(req.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, eventMap);

		deleteURL = ParamUtil.appendParams(deleteURL, REDISPLAY_PAGE_PARAMS, req);	

		
		// A fresh empty map gives a cancel URL with no event, which leads back to the list through
		// the empty-event branch of onEvent.
		eventMap = new HashMap();
		String cancelURL = URLUtil.getURL(req.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, eventMap);
		
		cancelURL = ParamUtil.appendParams(cancelURL, REDISPLAY_PAGE_PARAMS, req);		

		req.setAttribute("deleteURL", deleteURL);
		req.setAttribute("backURL", cancelURL);

		return "/database/confirmation";		
	}

	/**
	 * Method onDoDeleteNP.
	 * @param pageInfo
	 * @return String
	 */
	private String onDoDeleteNP(PageInfo pageInfo)
	{

		HttpServletRequest req = pageInfo.getServletRequest();
		String subsName = req.getParameter("oname");

		SubscribersList subsList = getSubscribersList(pageInfo);

		// The row index comes from the confirmation URL built in onDeleteNP; a non-numeric value
		// throws NumberFormatException, which this method does not catch.
		int rowIndex = Integer.valueOf(req.getParameter("rowIndex")).intValue();
		try
		{
			subsList.doDelete(getEMConnection(pageInfo), subsName, rowIndex);
		}
		catch (Exception e)
		{
			ResourceBundle bundle = NLSUtil.getBundle(
				         (dbObjectMsgClass == null
						   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				           : dbObjectMsgClass).getName(),
					req);					
			Hashtable errors = new Hashtable();
			errors.put("titleText", bundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			req.setAttribute("errors", errors);			
		}
			
		return NP_SUBSCRIBERS_LIST_PAGE;
	}

	/**
	 * Method onApplyNP.
	 * @param pageInfo
	 * @return String
	 */
	private String onApplyNP(PageInfo pageInfo)
	{

		HttpServletRequest req = pageInfo.getServletRequest();

		SubscribersList subsList = getSubscribersList(pageInfo);

		//For each row in subssiber list bean, first put user data into the bean
		for (int i = 0; i < (subsList.getLength()); i++)
		{
			String subsName = req.getParameter(SUBSCRIBERS_LIST_BEAN + ":subscriberName:" + i);
			if(subsName != null && !subsName.trim().equals("") )
			{
				subsList.putNPDataAt(i, 0, subsName.trim());
			}
		}
		
		try
		{
				// check if we need to restore original values
				if (subsList.checkForUserChanges())
				{
					ResourceBundle bundle = NLSUtil.getBundle(
						         (dbObjectMsgClass == null
								   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
						           : dbObjectMsgClass).getName(),
							req);					

					// set the original values
					Hashtable info = new Hashtable();
					info.put("titleText", bundle.getString("INFORMATION"));
	
					info.put("mainText", bundle.getString("RESTORED_ORIGINAL"));
					req.setAttribute("info", info);
					return onCancelNP(pageInfo);
				}

			// apply the changes			
			Hashtable errors = subsList.applyChanges(getEMConnection(pageInfo));

			// a non-empty result means applying the changes failed
			if (errors.size() != 0)
			{
				req.setAttribute("errors", errors);
			}
			
		}
		catch (Exception e)
		{
			ResourceBundle bundle = NLSUtil.getBundle(
				         (dbObjectMsgClass == null
						   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				           : dbObjectMsgClass).getName(),
					req);					
			Hashtable errors = new Hashtable();
			errors.put("titleText", bundle.getString("ERRORS"));
			if (e.getMessage() != null)
			{
				errors.put("mainText", e.getMessage());
			}
			req.setAttribute("errors", errors);
			s_log.error(e.getMessage());
			if (s_log.isDebugEnabled())
			{
				s_log.debug("QueueSubscriberController.onApplyNP:EXCEPTION ! ! " + e.getMessage()) ;				
			}
		}
			
		return NP_SUBSCRIBERS_LIST_PAGE;
	}

	/**
	 * Method onAddRow.
	 * @param pageInfo
	 * @return String
	 */
	private String onAddRow(PageInfo pageInfo)
	{

		HttpServletRequest req = pageInfo.getServletRequest();

		SubscribersList subsList = getSubscribersList(pageInfo);

		//For each row in subssiber list bean, first put user data into the bean
		for (int i = 0; i < (subsList.getLength()); i++)
		{
			String subsName = req.getParameter(SUBSCRIBERS_LIST_BEAN + ":subscriberName:" + i);
			if(subsName != null && !subsName.trim().equals("") )
			{
				subsList.putNPDataAt(i, 0, subsName.trim());
			}
		}

		subsList.addARow();
		
		// reset the start index to include the newly added row on the current page
		subsList.setNewStartIndex();
		
		return NP_SUBSCRIBERS_LIST_PAGE;
	}
	
    /**
     * Method getUIXDataSource.
     * 
     * @param pageInfo
     * @return Object
     */
	protected Object getUIXDataSource(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		String pageName = req.getParameter("pageName");	
		Object returnobj = null;

		// The page name parameter must be present; without it this line throws a
		// NullPointerException.
		if (pageName.equals(SUBSCRIBERS_LIST_PAGE) || pageName.equals(NP_SUBSCRIBERS_LIST_PAGE))
		{
			returnobj = getSubscribersList(pageInfo);
		}
		
		return returnobj;

	}

    /**
     * Method getSelectedIndex. This method determines the selected row in the uixDatasource in the cache.
     * 
     * @param pageInfo
     * @return int
     */
	protected int getSelectedIndex(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		int selectedIndex = -1;
		SubscribersList subsList = getSubscribersList(pageInfo);		

		//Get the data of the selected radio button if one has been selected
		String selectedRowInString = req.getParameter(SUBSCRIBERS_LIST_BEAN + ":selected");
		if (selectedRowInString != null)
		{
			 selectedIndex = Integer.parseInt(selectedRowInString) + (subsList.getStartIndex() - 1);
		}
		return selectedIndex;
	}

  private String getSubscribersRedisplayURL(PageInfo pageInfo)
  {
	  HttpServletRequest request = pageInfo.getServletRequest();
			
	  HashMap map = new HashMap();
	  map.put("event", "redisplay");
			
	  String subsURL = URLUtil.getURL(request.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, map);
	  subsURL = ParamUtil.appendParams(subsURL, REDISPLAY_PAGE_PARAMS, request);

	  return subsURL;  
  }


	/**
	 * Method getCreateCancelURL.
	 * @param pageInfo
	 * @return String
	 */
  protected String getCreateCancelURL(PageInfo pageInfo)
  {
	  HttpServletRequest request = pageInfo.getServletRequest();
			
	  HashMap map = new HashMap();
	  map.put("event", "redisplay");
	  map.put("lastEvent", "create");
			
	  String subsURL = URLUtil.getURL(request.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, map);
	  subsURL = ParamUtil.appendParams(subsURL, CREATE_CANCEL_PARAMS, request);

	  return subsURL;  
  }

    /**
     * Method redisplay. This method is called when the action Redisplay Subscribers is chosen
     * 
     * @param pageInfo
     */
	protected String onRedisplay(PageInfo pageInfo)
		throws ServletException, IOException
	{
		refresh(pageInfo, SUBSCRIBERS_LIST_PAGE);
		processOnRedisplay(pageInfo);
		return SUBSCRIBERS_LIST_PAGE;		
	}
	/**
	 * Method resetBean. This method is called as a part of the onEvent method when the action Create Subscriber is chosen
	 * 
	 * @param pageInfo
	 */
	 
	protected void resetBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String fromCreateDBLink = request.getParameter("dbLinkCreate");
		// An empty flag means a normal create, so the bean is reset; on return from link creation
		// it is left as is.
		if (fromCreateDBLink == null || fromCreateDBLink.trim().equals(""))
		{		
 			super.resetBean(pageInfo);
		}
	}

	/**
	 * Method onSearch.
	 * @param pageInfo
	 */
	protected void onSearch(PageInfo pageInfo)
	{
		// clear the current uixdatasource element and populate it again

		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.onSearch; IN");					
		}

		HttpServletRequest req = pageInfo.getServletRequest();
		
		// The list is found by page name, which leads to the cached list through getBean.
		SubscribersList subsList = (SubscribersList)getBean(pageInfo, SUBSCRIBERS_LIST_PAGE);			
		if (subsList != null)
		{
			// The list is cleared before populating so the search results replace the old rows.
			subsList.reset();
			try
			{
				subsList.populate(getEMConnection(pageInfo));
			}
			catch (Exception e)
			{
				if (s_log.isDebugEnabled())
				{
					s_log.debug("Exception caught while populating UIXDatasource in search");					
				}

				ResourceBundle bundle = NLSUtil.getBundle(
					         (dbObjectMsgClass == null
							   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
					           : dbObjectMsgClass).getName(),
						req);					
				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", e.getMessage());
				req.setAttribute("errors", errors);					
				if (errors != null && errors.size() > 0)
				{
					req.setAttribute("createButtonDisabled", new Boolean("true"));
				}
				else
				{
					req.setAttribute("createButtonDisabled", new Boolean("false"));
				}
					
			}
		}
	   if (s_log.isDebugEnabled())
	   {
		   s_log.debug("QueueSubscriberController.onSearch; OUT");					
	   }
		   
	}

	/**
	 * Method refresh.
	 * @param pageInfo
	 * @param pageName
	 */
	
   private void refresh(PageInfo pageInfo, String pageName)
   {
	   HttpServletRequest req = pageInfo.getServletRequest();
			
	   SubscribersList subsList = (SubscribersList)getBean(pageInfo, pageName);		

	if (subsList != null)
	{

		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.refresh:IN");				
		}

		try
		{
			subsList.populate(getEMConnection(pageInfo));
		}
		catch (SQLException e)
		{
			ResourceBundle bundle = NLSUtil.getBundle(
				         (dbObjectMsgClass == null
						   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				           : dbObjectMsgClass).getName(),
					req);					
			Hashtable errors = new Hashtable();
			errors.put("titleText", bundle.getString("SQL_ERROR"));
			errors.put("mainText", e.toString());
			req.setAttribute("errors", errors);
			s_log.error(e.getMessage());
			if (s_log.isDebugEnabled())
			{
				s_log.debug("QueueSubscriberController.refresh:EXCEPTION ! ! " + e.getMessage()) ;				
			}

		}
		if(s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.refresh:OUT");				
		}

	}
   }

	/**
	 * Method onSubmitForm.
	 * @param pageInfo
	 * @param floatParams
	 * @return Hashtable
	 */
	protected Hashtable onSubmitForm(PageInfo pageInfo, Vector floatParams)
	{
		
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.onSubmitForm(): IN");			
		}

		HttpServletRequest req = pageInfo.getServletRequest();

		String pageName = req.getParameter("pageName");
		
		Object bean;

		bean = getBean(pageInfo, pageName);
		if (bean == null)
		{
			return null;
		}
		
		Hashtable errors = new Hashtable();
		
		if (null != floatParams)
		{
			BeanUtils.setPropertiesFromRequest(bean, req, errors, floatParams);
		}
		else
		{
			BeanUtils.setPropertiesFromRequest(bean, req, errors);
		}
		
		// Binding errors are returned before validation runs, so validation only sees a fully
		// bound bean.
		if (errors != null && ! (errors.isEmpty()))
		{
			return errors;
		}
		
		// Only the create page yields a bean for validation; for other pages this is null and
		// validation is skipped.
		Subscriber valObj = (Subscriber)getBeanForValidation(pageInfo, pageName);
		if (valObj instanceof Validation)
		{
			((Validation)valObj).validate(errors);
			if (errors != null && ! (errors.isEmpty()))
			{
				
				ResourceBundle bundle = NLSUtil.getBundle(
					         (dbObjectMsgClass == null
							   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
					           : dbObjectMsgClass).getName(),
						req);					
				errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
				errors.put("mainText", bundle.getString("EXAMINE_AND_CORRECT"));

			}
		}

		return errors;
	}
	/**
	 * Method getBean.
	 * @param pageInfo
	 * @return Object
	 */
	
	protected Object getBean(PageInfo pageInfo)
	{
		return super.getBean(pageInfo);
	}

	/**
	 * Method getBean.
	 * @param pageInfo
	 * @param pageName
	 * @return Object
	 */
	protected Object getBean(PageInfo pageInfo, String pageName)
	{

		Object returnBean = null;
		
		// default is return SUBSCRIBERS_LIST_BEAN
		if (pageName == null)
		{
			pageName = SUBSCRIBERS_LIST_PAGE;
		}
		
		if (pageName.equals(SUBSCRIBERS_LIST_PAGE) || pageName.equals(NP_SUBSCRIBERS_LIST_PAGE))
		{
			returnBean = getSubscribersList(pageInfo);
		}
		
		else if (pageName.equals(SUBSCRIBER_EDIT_PAGE) || pageName.equals(SUBSCRIBER_CREATE_PAGE))
		{		
			Subscriber subscriberBean = getSubscriberAdminBean(pageInfo);
			if (subscriberBean != null)
			{
				// Edit and create pages bind to the subscriber's current attributes, not to the
				// subscriber itself.
				returnBean = subscriberBean.getCurrentAttributes();
			}
		}
			
		return returnBean;
	}

	/**
	 * Method getBeanForValidation.
	 * @param pageInfo
	 * @param pageName
	 * @return Object
	 */
	protected Object getBeanForValidation(PageInfo pageInfo, String pageName)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SubscriberController:getBeanForValidation(pageInfo, pageName) => pageName: " +  pageName);			
		}

		Subscriber returnBean = null;
		
		if (pageName != null && pageName.equals(SUBSCRIBER_CREATE_PAGE))
		{
			returnBean = getSubscriberAdminBean(pageInfo);				
		}
		
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SubscriberController:getBeanForValidation(pageInfo, pageName) => Returned bean: " +  returnBean);			
		}

		return returnBean;
	}

	
    /**
     * Method setRequestAttributes.
     * @param pageInfo
     * @see oracle.sysman.emSDK.svlt.PageHelper#setRequestAttributes(PageInfo)
     */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		super.setRequestAttributes( pageInfo );
		
		String filename = pageInfo.getFileName();		
		/**
		 * We set this request attribute to be false if page is being rendered for 80-compatible-queue.
		 */
		SubscribersList subsList = getSubscribersList(pageInfo);
		if (subsList != null )
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("SubscriberController:setRequestAttributes => subsList.isCompatibleWith80(): " +  subsList.isCompatibleWith80());			
			}

			// The attribute is the inverse of the compatibility flag: a queue compatible with 8.0
			// gives false.
			if (subsList.isCompatibleWith80())
			{
				req.setAttribute("IS_RENDEREDFOR_80_COMPATIBLE", new Boolean("false"));			
			}
			else
			{
				req.setAttribute("IS_RENDEREDFOR_80_COMPATIBLE", new Boolean("true"));			
			}
		}
		
		if (filename.equals(SUBSCRIBERS_LIST_PAGE) || filename.equals(NP_SUBSCRIBERS_LIST_PAGE))
		{
			/** The locale is set on the list bean before it is put into the request.
			 */						
            if (getSubscribersList(pageInfo) != null)
            {
				// The list is fetched again from the cache on each call; the same cached instance
				// receives the locale and is put on the request.
				getSubscribersList(pageInfo).setLocale(NLSUtil.getClientLocale(req));
            }
			req.setAttribute(SUBSCRIBERS_LIST_BEAN, getSubscribersList(pageInfo));
			req.setAttribute(TRANSFORMATIONS_URL, getManageTransformationsURL(pageInfo));
		}
		else if(filename.equals(SUBSCRIBER_EDIT_PAGE) || filename.equals(SUBSCRIBER_CREATE_PAGE))
		{
			// set cancel URL to take back to subscribers list
			req.setAttribute("cancelURL", getSubscribersRedisplayURL(pageInfo));

			Subscriber subscriberBean = getSubscriberAdminBean(pageInfo);
			
			SubscriberAttributes attr = null;
			if (subscriberBean != null)
			{
				attr = (SubscriberAttributes)subscriberBean.getCurrentAttributes();
			}
			if (s_log.isDebugEnabled())
			{
				s_log.debug("QueueSubscriberController:setRequestAttributes: SubscriberAttributes is: " + attr);				
			}

			// Build the db link text for display and decide, from the db location,
			// which of the local and remote db fields are disabled.

			int dbLocationSelected = 0;
			if (attr != null)
			{
				req.setAttribute(SUBSCRIBER_MAIN_BEAN, attr);
				ResourceBundle bundle = NLSUtil.getBundle(
						(subscriberMsgClass == null ? 
								(subscriberMsgClass = classForName("oracle.sysman.db.rsc.streams.SubscriberMsg")
								) : subscriberMsgClass).getName(),
								req);
				StringBuffer dbLinkForDisplay = new StringBuffer();		
		
				String db_link = attr.getDbLink();
				if ( db_link == null || db_link.trim().equals(""))	
				{
					/***
					 * No db link: display the instance name of this database as the local db.
					 */
					try
					{
						dbLinkForDisplay.append(getEMConnection(pageInfo).getInstanceName());
						dbLinkForDisplay.append(" ("+bundle.getString("LOCAL_DB")+")");
					}
					catch(SQLException e)
					{
						if (s_log.isDebugEnabled())
						{
							s_log.error("**** QueueSubscriberController:setRequestAttributes: Could not get Database instance name" + e.getLocalizedMessage());						
						}
						ResourceBundle Dbbundle = NLSUtil.getBundle(
								(dbObjectMsgClass == null ?
										(
										 dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")											
										) : dbObjectMsgClass).getName(),
										req);         								         				
						Hashtable errors = new Hashtable();
						errors.put("titleText", Dbbundle.getString("SQL_ERROR"));
						errors.put("mainText", e.getLocalizedMessage());
						req.setAttribute("errors", errors);
					}
				
				}
				else							
				{					

				/***
				 * A db link containing "@" is shown as local db, otherwise as remote db
				 */

					StringTokenizer st2 = new StringTokenizer(db_link, "@");
					dbLinkForDisplay.append(db_link);
					
					if (st2.countTokens() > 1)
					{
						dbLinkForDisplay.append(" ("+bundle.getString("LOCAL_DB")+")");
					}
					else
					{
						dbLinkForDisplay.append(" ("+bundle.getString("REMOTE_DB")+")");
					}							

				}	
				req.setAttribute("DBLinkForDisplay", dbLinkForDisplay);
				
				/** This is to keep track of the db location radio button - whether user selected local location or remote dblocation
				 ***/
				 				 
				dbLocationSelected = attr.getDbLocation();						
	
				// Location 0 means local, and any other value means remote; only the matching set
				// of fields stays enabled.
				if (dbLocationSelected == 0)
				{
					req.setAttribute("selectedDBLocation", "0");
					req.setAttribute("disableLocalDBFields", new Boolean("false"));
					req.setAttribute("disableRemoteDBFields", new Boolean("true"));
				}
				else
				{
					req.setAttribute("selectedDBLocation", "1");
					req.setAttribute("disableLocalDBFields", new Boolean("true"));
					req.setAttribute("disableRemoteDBFields", new Boolean("false"));					
				}			
			}
			
			/****
			 * Since the queue could be a secure queue, add an attribute in the request object to indicate so.
			 */			    			
			 
			String secure_queue = req.getParameter("IS_SECURE_QTABLE");
			// A missing or non-"true" parameter gives false, since the Boolean string constructor
			// treats everything except "true" in any case as false.
			req.setAttribute("IS_SECURE_QTABLE", new Boolean( secure_queue) );
		
			String loggedInUser = getEMConnection(pageInfo).getUsername();
			req.setAttribute("loggedInUser", loggedInUser);			

			
			/**
			 * If this page is being rendered after a db link has been created, the dbLinkCreate parameter is in the request;
			 * then check createOK to tell the user that the link has been created.
			 */ 

			String dbLinkCreated = "false";
			String fromCreateDBLink = req.getParameter("dbLinkCreate");

			if (fromCreateDBLink != null && ! fromCreateDBLink.trim().equals(""))
			{
				if (fromCreateDBLink.equalsIgnoreCase("yes"))
				{
					String createDBLinkOK = req.getParameter("createOK");
					if (createDBLinkOK != null && ! createDBLinkOK.trim().equals("") && createDBLinkOK.equalsIgnoreCase("true"))
					{
						dbLinkCreated = "true";
						String newDBLink = req.getParameter("oname");
						// The new link name goes to the local or remote field depending on the
						// location chosen before leaving, and the other field is cleared.
						if (dbLocationSelected == 0)
						{
							// user had choose to create a new local db link
							req.setAttribute("newlyCreatedLocalDBLinkName", newDBLink);
							req.setAttribute("newlyCreatedDBLinkName", null);
						}					
						else
						{
							req.setAttribute("newlyCreatedDBLinkName", newDBLink);
							req.setAttribute("newlyCreatedLocalDBLinkName", null);
						}							
					} 

				}
			}
			req.setAttribute("DBLinkCreated", dbLinkCreated);
						
		}

		String header = getHeader(pageInfo);
		req.setAttribute("header", header);
		req.setAttribute("title", getWindowTitleText(pageInfo)+header);		
	}

	/**
	 * Method getNavigatorPath.
	 * @param pageInfo
	 * @return Link[]
	 * @see oracle.sysman.emSDK.svlt.PageHelper#getNavigatorPath(PageInfo)
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		if (s_log.isDebugEnabled())
		{ 
			s_log.debug("QueueSubscriberController : getNavigatorPath : IN");
		}

		String filename = pageInfo.getFileName();
	
		Vector navigationVector = new Vector();
		
		// add target selection pulldown menu
		DBObjectLinkFactory.addTargetLinks(pageInfo, navigationVector,4); //imply 4 navg states

		addMessageTabLink(pageInfo, navigationVector);
				
		addSubscribersLink(pageInfo, navigationVector);		
		
		// The list pages are the last breadcrumb, so only edit and create pages add a link for
		// themselves.
		if (!(filename.equals(SUBSCRIBERS_LIST_PAGE) || filename.equals(NP_SUBSCRIBERS_LIST_PAGE) ) )
		{
			DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), navigationVector, pageInfo.getPath(), "www", null, null, getHeader(pageInfo));			

		}


		Link[] navPath = new Link[navigationVector.size()];
		navigationVector.copyInto(navPath);			

		if (s_log.isDebugEnabled())
		{ 
			s_log.debug("QueueSubscriberController : getNavigatorPath : OUT");
		}

		return navPath;
	}

	/**
	 * Method addSubscribersLink.
	 * This method gets the navigator link to the subscribers' page that shows the subscribers for the currently selected queue
	 * @param pageInfo
	 * @param nodes
	 */
	private void addSubscribersLink(PageInfo pageInfo, Vector nodes)
	{

		HttpServletRequest req = pageInfo.getServletRequest();

		String url = getSubscribersURLForNavigation(pageInfo);		

		String QName = req.getParameter("QNAME");
		ResourceBundle strmsbundle = ResourceBundle.getBundle(
							(subscriberMsgClass == null ?
									 (
									  subscriberMsgClass = classForName("oracle.sysman.db.rsc.streams.SubscriberMsg")
									 ) : subscriberMsgClass).getName(),
									NLSUtil.getClientLocale(pageInfo.getServletRequest())
		);		
		String queueName = QName;
		
		StringBuffer key = new StringBuffer();
		key = key.append(queueName).append(": ").append(strmsbundle.getString("SUBSCRIBERS"));

		DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), nodes, "Subscriber URL", url, null, null, key.toString());
	}

	/**
	 * Method getSubscribersURLForNavigation.
	 * This method gets the navigator link to the subscribers' page.
	 * @param pageInfo
	 * @return String
	 */
	protected String getSubscribersURLForNavigation (PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap queryParams = new HashMap();
		queryParams.put( "event", "redisplay"); 
				
		// Unlike the other URLs, this one is built without the context path.
		String subscribersURLforNavigation = URLUtil.getURL(SUBSCRIBERS_REDISPLAY_PAGE, queryParams);
		subscribersURLforNavigation = ParamUtil.appendParams(subscribersURLforNavigation, REDISPLAY_PAGE_PARAMS, request);

		return subscribersURLforNavigation;  
	}

	/**
	 * Overridden to only check that the file name is set.
	 * @param fileName
	 * @param pageInfo
	 * @return boolean
	 * @see oracle.sysman.emSDK.svlt.PageHelper#validateFileNameState(String, PageInfo)
	 */	
	protected boolean validateFileNameState(String fileName, PageInfo pageInfo)
	{
		return (fileName != null);
	}


	/***********************************************************************************
	 * Overridden so that, when the objects in the cachemgr have expired, the user is forwarded
	 * to the database sitemap with a timeout message.
	 ************************************************************************************/
	protected boolean handleCacheMgrTimeout(PageInfo pageInfo, String profileType)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController:handleCacheMgrTimeout: IN");
		}

		HttpServletRequest req = pageInfo.getServletRequest();
		HttpSession session = req.getSession();

		String className = this.getClass().getName();
	
		if (s_log.isDebugEnabled())
		{
			s_log.debug(className + ": session last accessed time " + new Date(req.getSession().getLastAccessedTime()).toString());
			s_log.debug(className + ": current time in milliseconds is " + System.currentTimeMillis());
			s_log.debug(className + ": cachemgr timeout time " + RootController.CACHE_EXPIRATION_TIME);
			s_log.debug(className + ": current time in string format " + new Date().toString());			
			s_log.debug(className + ": session id is " + session.getId());			
		}


		// The check uses the session's last access time against the cache expiration, so a request
		// arriving after the cached beans expired is sent to the sitemap instead of using missing
		// beans.
		if (System.currentTimeMillis() - session.getLastAccessedTime() > RootController.CACHE_EXPIRATION_TIME)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Objects in the cachemgr have expired after cachemgrtimeout.");
			}

			// set infobox info message
			ResourceBundle bundle = NLSUtil.getBundle(
							         (dbObjectMsgClass == null
									   ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
							           : dbObjectMsgClass).getName(),
									req);

			HashMap eventMap = new HashMap();
			eventMap.put("timeout_msg", bundle.getString("OBJECT_TIMEOUT_MSG"));			
			eventMap.put("event", "doLoad");
			eventMap.put("ctxType", "Databases");

			String forwardURL = URLUtil.getURL(pageInfo.getServletRequest().getContextPath()+"/console/database/instance/sitemap", eventMap);
			if (s_log.isDebugEnabled())
			{
				s_log.debug("forwardURL is "+forwardURL);
			}

	  		setPageForward(pageInfo, new PageForward(ParamUtil.appendParams ( forwardURL, "target,type", pageInfo.getServletRequest()), true));			
				
			return true;
		}
		return false;
	}

	/**
	 * Method getHeader.
	 * @param pageInfo
	 * @return String
	 */
	private String getHeader(PageInfo pageInfo)
	{
		String fileName = pageInfo.getFileName();				
		String header = null, subHeader = null;
		HttpServletRequest request = pageInfo.getServletRequest();	

		if (fileName != null)
		{
			if (fileName.equals(SUBSCRIBERS_LIST_PAGE) || fileName.equals(NP_SUBSCRIBERS_LIST_PAGE))
			{
				header  = getSubscribersList(pageInfo).getHeader(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
			}
			else
			{
				ResourceBundle bundle = ResourceBundle.getBundle(
									(dbObjectMsgClass == null ?
									(
									 dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")											
									) : dbObjectMsgClass).getName(),
									NLSUtil.getClientLocale(pageInfo.getServletRequest()));       				
								         				
				String hdr = bundle.getString("SUBSCRIBER");
					
				// for a non-persistent queue the subscriber name comes from the request

				String qtype = request.getParameter("QTYPE");	
				if ( qtype != null && qtype.equals("NON_PERSISTENT_QUEUE") )
				{
					
					subHeader = request.getParameter("oname");										
				}
			
				else
				{
					// For persistent queues the admin bean must be present here, or getName throws
					// a NullPointerException.
					Subscriber subscriberBean = getSubscriberAdminBean(pageInfo);
					subHeader = subscriberBean.getName();
					if (subHeader == null)
					{
						/***
						 * Without a name, the subscriber address is used
						 ***/

						subHeader = ((SubscriberAttributes)subscriberBean.getCurrentAttributes()).getAddress();
						if (subHeader == null || subHeader.trim().equals(""))						
						{
							subHeader = "";
						}								
					}
				}
							
				header = super.getHeader(pageInfo, hdr, BeanUtils.prepForDisplay(subHeader));

			}
		}
		return header;		
	}


	

	// Overridden so that every instantiated subscriber bean gets the connection, locale and queue
	// details from the request and, when editing, the details of the selected subscriber.
	
	/**
     * Method getBeanForInstantiation.
     * @param pageInfo
     * @param objectType
     * @param create
     * @param initLevel
     * @return AdminObject
     * @throws AdminObjectException
     */
	protected AdminObject getBeanForInstantiation(PageInfo pageInfo, String objectType, boolean create, int initLevel)
		throws AdminObjectException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.getBeanForInstantiation :IN");				
		}
		AdminObject adminObj = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		String objectName = getOname(pageInfo);

		AdminObjectContext context = new AdminObjectContext();

		if (create )
		{
			adminObj = AdminObjectFactory.getObjectForCreate(objectType);
		}
		else
		{
			adminObj = AdminObjectFactory.getExistingObject(objectType, objectName, context, false);
		}
		if (adminObj instanceof Subscriber)
		{
			Subscriber subscriberBean = (Subscriber) adminObj;

			subscriberBean.setEMConnection(getEMConnection(pageInfo));
			// Now configure the locale too ... 
			subscriberBean.setLocale(NLSUtil.getClientLocale(request));
			
			subscriberBean.setQName(request.getParameter("QNAME"));
			subscriberBean.setQTableName(request.getParameter("QTABLENAME"));	
			subscriberBean.setQSchema(request.getParameter("QSCHEMA"));
			/*
			 * Set the compatibility details in this instance bean: taken from the request parameter,
			 * or else from the request attribute.
			 ***/
			String isCompatibleW80 = request.getParameter("IS_80_COMPATIBLE");
			// The parameter wins; the request attribute set by handleEvent is used only when the
			// parameter is missing.
			if (isCompatibleW80 == null)
				isCompatibleW80 = (String)request.getAttribute("IS_80_COMPATIBLE");
			subscriberBean.setIsCompatibleWith80(isCompatibleW80);
			if (s_log.isDebugEnabled())
			{
				
				SubscriberAttributes subscriberAttr = (SubscriberAttributes)subscriberBean.getCurrentAttributes();
				s_log.debug("subscriberAttr.isCompatibleWith80(): "+subscriberAttr.isCompatibleWith80());								
			}						

			String secureTab = request.getParameter("IS_SECURE_QTABLE");
			// A missing or blank parameter leaves the secure flag unchanged; any value other than
			// "true" in any case sets it false.
			if (secureTab != null && !secureTab.trim().equals(""))
			{
				if (secureTab.trim().equalsIgnoreCase("true"))
				{
					subscriberBean.setIsSecureQueueTable(true);
				}
				else
				{
					subscriberBean.setIsSecureQueueTable(false);
				}
			}			

			if (!create)
			{
				SubscribersList subsList = getSubscribersList(pageInfo);
	
				int rowIndex = getSelectedIndex(pageInfo);
				// The row details are only copied when a row was selected; otherwise the existing
				// object keeps what the factory loaded.
				if ( rowIndex != -1 )
				{
					if ( subsList != null )
					{
						subscriberBean.setAddress( (String)subsList.getDataAt(rowIndex,1) );
						subscriberBean.setDbLink( (String)subsList.getDataAt(rowIndex,2) );
						subscriberBean.setRule( (String)subsList.getDataAt(rowIndex,3) );
						subscriberBean.setTransformation( (String)subsList.getDataAt(rowIndex,4) );
					}
				}
			}
			
			// Level 2 initializes everything, level 1 the basic state, and any other level skips
			// initialization.
			if ( initLevel == 2 ) 
			{
				subscriberBean.initializeAll();
			}
			else if ( initLevel == 1 )
			{
				subscriberBean.initialize();
			}						
		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.getBeanForInstantiation :OUT");			
		}
		
		return adminObj;
	}
	 
	/**
	 * Method onDelete. This method is called when the delete action is chosen.
	 * 
	 * @param pageInfo
	 * @see oracle.sysman.db.adm.ProcessDBObjectController#onDelete(PageInfo)
	 */
	protected String onDelete(PageInfo pageInfo) throws ServletException, IOException
	{
		String confirmMsg = getSubscriberDeleteMsg(pageInfo);
		if (confirmMsg != null)
		{
			HttpServletRequest req = pageInfo.getServletRequest();
			Hashtable msgHash = new Hashtable(); 
			msgHash.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),req).getString("CONFIRMATION"));
			msgHash.put("msgText", confirmMsg);
			req.setAttribute("msgTable", msgHash);
			req.setAttribute("deleteURL", getDeleteURL(pageInfo));
 			req.setAttribute("backURL", getSubscribersRedisplayURL(pageInfo));
				

			return "/database/confirmation";
		}
		else
		{
			return null;
		}
		
	}

	/**
	 * Method getDeleteURL. This method returns the url that deletes the subscriber.
	 * 
	 * @param pageInfo
	 * @return String
	 */
	protected String getDeleteURL(PageInfo pageInfo)
	{

		String deleteURL;

		HttpServletRequest req = pageInfo.getServletRequest();
		
		HashMap map = new HashMap();
		String oname = req.getParameter("oname");
		if (oname == null)
		{
			oname = (String)req.getAttribute("oname");
		}
		map.put("oname", oname );	
		map.put("event", "doDelete");
		
						
		// This local string hides the class constant of the same name and lists the same
		// parameters.
		String REDISPLAY_PAGE_PARAMS = "target,type,otype, oname, objectType,QTYPE,QNAME, QTABLENAME, IS_SECURE_QTABLE, QSCHEMA";
						
		map.put("ADDRESS", (String)req.getAttribute("ADDRESS"));
		map.put("DBLINK", (String)req.getAttribute("DBLINK"));

		// Get the secure_user into the page_info cache for delete processing
		String secureUser = req.getParameter("SECURE_USER");
		if (secureUser == null)
		{
			secureUser = (String)req.getAttribute("SECURE_USER");
		}
		if (s_log.isDebugEnabled())
		{				
			s_log.debug("$$$$$ QueueSubscriberController:getDeleteURL: secureUser => "+secureUser);				
		}
		// The secure user is cached rather than put on the delete URL, and onDoDelete reads it
		// back from the same cache under the same key, so both must use the "SECURE_USER" name.
		setCachedObject(pageInfo, "SECURE_USER", secureUser);
		
		
		deleteURL = URLUtil.getURL(req.getContextPath()+SUBSCRIBERS_REDISPLAY_PAGE, map);
		deleteURL = ParamUtil.appendParams(deleteURL, REDISPLAY_PAGE_PARAMS, req);	

		return deleteURL;
	}
	
	private String getSubscriberDeleteMsg(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();

		ResourceBundle bundle = NLSUtil.getBundle(
					(dbObjectMsgClass == null ? 
							(dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")
							) : dbObjectMsgClass).getName(),
							req);
		String objectType = getRealOType(pageInfo);		
		String oname = req.getParameter("oname");
		if (oname == null)
		{
			oname = (String)req.getAttribute("oname");
		}	
		oname = BeanUtils.prepForDisplay(oname);
		// The display name is replaced by an empty text so the message never shows a null name.
		if (oname == null)
		{
			oname = "";
		}

		if (objectType != null)
		{
			objectType = bundle.getString(objectType.toUpperCase());
		}

		String confirmMsg = new MessageFormat(bundle.getString("SURE_DELETE")).format(new Object[] { objectType, oname });		
		return confirmMsg;
	}

    /**
     * Deletes the selected subscriber through the command handler and redisplays the subscribers list.
     * @param pageInfo
     * @param objectType
     * @return String, the page name to go to
     */	 
	protected String onDoDelete(PageInfo pageInfo, String objectType) throws ServletException, IOException
	{		
		// validate form again
		onSubmitForm(pageInfo);

		AdminObjectContext context = getContextForOperation(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		
		DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(objectType);
		DBObjectCommandHandler commandHandler = null;
		if (descriptor != null)
		{
			commandHandler = descriptor.getCommandHandler();
		}
		
		try
		{
			if (commandHandler != null)
			{
				Subscriber subscriberBean = (Subscriber) getBean(pageInfo);
				SubscriberAttributes subscriberBeanAttributes = (SubscriberAttributes)subscriberBean.getCurrentAttributes();

				if (subscriberBeanAttributes.getName() != null)
				{
					context.setContextAttribute("oname", subscriberBeanAttributes.getName());
				}
				
				if (subscriberBeanAttributes.getAddress() != null)
				{
					context.setContextAttribute("ADDRESS", subscriberBeanAttributes.getAddress());
				}
				
				if (subscriberBeanAttributes.getDbLink() != null)
				{
					context.setContextAttribute("DBLINK", subscriberBeanAttributes.getDbLink());
				}
				
				if (request.getParameter("QNAME") != null)
				{
					context.setContextAttribute("QNAME", request.getParameter("QNAME"));
				}
				if (request.getParameter("QSCHEMA") != null)
				{
					context.setContextAttribute("QSCHEMA", request.getParameter("QSCHEMA"));
				}
				
				// pass the secure user on to the command handler
				String secureUser = (String)getCachedObject(pageInfo, "SECURE_USER");
				if (s_log.isDebugEnabled())
				{					
					// The index is shifted by the list's start index minus one, so a radio value
					// relative to the visible page maps to an absolute row; for example selected
					// value 2 with start index 11 gives row 12.
					s_log.debug("+++++ getting secureUser from cache: "+secureUser);
				}
				if (secureUser != null)
				{
					context.setContextAttribute("SECURE_USER", secureUser);				
				}
				commandHandler.commandIssued("DELETE", getEMConnection(pageInfo), context);
			}		
		}

		catch (Exception e)
		{
			Hashtable errors = new Hashtable();
			errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request).getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			request.setAttribute("errors", errors);					
		}
		
		// Errors are read back from the request, so errors set earlier in the same request also
		// suppress the success message.
		Hashtable errors = (Hashtable)request.getAttribute("errors");

		// if there are no errors, set the operation successful message 
		if (errors == null || errors.isEmpty())
		{
			ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);
			String oname = request.getParameter("oname");
			oname = BeanUtils.prepForDisplay(oname);

			if (objectType != null)
			{
				objectType = bundle.getString(objectType.toUpperCase());
			}
						
			String msg = MessageFormat.format(bundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"), new Object[] {objectType, oname});
			request.setAttribute("operation_successful", msg);
		}
		
		// The list is always reloaded after a delete, whether it succeeded or not.
		String nextPage = onRedisplay(pageInfo);		
		
		return nextPage;
	}

	public String getCachedKey(PageInfo pageInfo,String objName)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		StringBuffer buffer = new StringBuffer(objName);
		String qSchema = request.getParameter("QSCHEMA");		
		if (qSchema != null && !qSchema.equals(""))
		{
			// Parts are joined with "@@" in a fixed order of schema, table and queue; changing the
			// order or separator orphans beans cached under the old key.
			buffer = buffer.append("@@").append(qSchema);
		}
		String qtableName = request.getParameter("QTABLENAME");		
		if (qtableName != null && !qtableName.equals(""))
		{
			buffer = buffer.append("@@").append(qtableName);
		}					
		String qName = request.getParameter("QNAME");		
		if (qName != null && ! qName.equals(""))
		{
			buffer = buffer.append("@@").append(qName);
		}
	
		
		// The list bean key covers only the queue, so every subscriber row of one queue shares one
		// cached list; subscriber beans add link, address and name so that each selected
		// subscriber gets its own cache entry.
		if (!objName.equals(SUBSCRIBERS_LIST_BEAN))
		{
			String dbLink = request.getParameter("DBLINK");
			if (dbLink == null)
			{
				dbLink = (String)request.getAttribute("DBLINK");
			}
			if (dbLink != null && !dbLink.equals(""))
			{
				buffer = buffer.append("@@").append(dbLink);
			}
			String address = request.getParameter("ADDRESS");		
			if (address == null)
			{
				address = (String)request.getAttribute("ADDRESS");
			}
			if (address != null && !address.equals(""))
			{
				buffer = buffer.append("@@").append(address);
			}
			
			// the object name is only part of the key when not coming back from a db link creation
			String dbLinkCreate = request.getParameter("dbLinkCreate");
			// An empty or missing flag means a normal visit, so the object name joins the key.
			if (dbLinkCreate == null || dbLinkCreate.trim().equals(""))
			{
				String oname = getOname(pageInfo);
				if (oname != null && !oname.equals(""))
				{
					buffer = buffer.append("@@").append(oname);
				}
			}
		}		

		return buffer.toString();
	}

	protected String getBackURL(PageInfo pageInfo)
	{
		String backURL = new StringBuffer().append(pageInfo.getServletRequest().getContextPath()).append("/console/").append(pageInfo.getPath()).append("?event=finishShowSql&prevPage=").append(pageInfo.getServletRequest().getParameter("pageName")).toString();

		backURL = ParamUtil.appendParams (backURL, "target,type,oname,otype,ADDRESS,DBLINK," + "QSCHEMA" + ", " + "QTABLENAME" + ", IS_SECURE_QTABLE, " + "QNAME" + ", " + "QTYPE" + ", cancelURL", pageInfo.getServletRequest());
		if (s_log.isDebugEnabled())
		{
			s_log.debug("QueueSubscriberController.getBackURL :OUT: BackURL is: "+backURL);				
		}
		
		return backURL;		
	}



	// loads a class by name, turning a missing class into a NoClassDefFoundError
	static Class classForName(String name) {
	    try {
	        return Class.forName( name );
	    } catch ( ClassNotFoundException e ) {
	        // A missing resource class is turned into an unchecked error so the message bundle
	        // lookups need no checked exception handling.
	        NoClassDefFoundError ex = new NoClassDefFoundError(e.getMessage());
	        throw ex;
	    } //end try
	} //end classForName(String)
}
