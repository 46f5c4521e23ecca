package oracle.sysman.db.net.listener;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.net.config.ListenerException;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.common.addr.TCPAddress;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.ListenerAdminContext;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.OtherServices;
import oracle.sysman.emo.net.config.listener.OtherServicesUI;
import oracle.sysman.emo.net.config.listener.StaticService;
import oracle.sysman.emo.net.manager.ListenerActionObject;

import org.apache.log4j.Category;

public class ListenerController extends NetController
{
	protected static String APPLY_OPTION_PAGE = "/net/listener/applyOption";

	protected static String DB_SERVICE_PAGE     = "/net/listener/dbService";
	protected static String DB_SERVICE_TAB_PAGE = "/net/listener/dbServiceTab";

	private static final Category s_log = Category.getInstance("eml.net");
	protected static String ACTION_PROGRESS_PAGE = "/net/listener/actionProgress";
	protected static String LIST_PAGE = "/net/listener/listenersList";
	protected static String LISTENER_LOGIN_PAGE = "/net/listener/lsnrLogin";
	
	private static String GENERAL_PAGE = "/net/listener/generalPage";
	private static String AUTHENTICATION_TAB_PAGE = "/net/listener/authenticationTab";
	private static String PROTOCOL_PAGE = "/net/listener/addressPage";		
	private static String OTHER_SERVICE_TAB_PAGE = "/net/listener/otherServiceTab";
	private static String OTHER_SERVICE_PAGE = "/net/listener/otherService";
	private static String LOG_TRACE_PAGE = "/net/listener/traceLogPage";


	/**
	 * Syncs the session's other-services list to the row picked on the page, then returns the
	 * service at the absolute index reported by its UI. Returns null when no row is picked, there
	 * is no list in the session, or there is no UI.
	 */
	protected StaticService getSelectedOtherService(PageInfo p_pageInfo)
	{
		StaticService svc = null;
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		int index = getSelectedOtherServiceIndex(p_pageInfo);
		if (index != -1)
		{
			if(s_log.isDebugEnabled()) s_log.debug("index = " + index);
			OtherServices svcs = (OtherServices) session.getAttribute("otherServices");
			if (svcs != null)
			{
				svcs.setSelectedIndex(index);
				OtherServicesUI ui = svcs.getOtherServicesUI();
				if (ui != null)
				{
					svc = svcs.getServiceObjectAt(ui.getAbsoluteSelectedIndex());
				}
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}

	/**
	 * Returns the bean for the page named by the request parameter "pageName".
	 */
	protected Object getBean(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		return getBean(p_pageInfo, request.getParameter("pageName"));
		
	}		


	/**
	 * Chooses the bean for the named page, creating and caching session state where needed. Names
	 * that match no listener page, or branches that find no listener, fall back to the parent
	 * controller.
	 */
	protected Object getBean(PageInfo p_pageInfo, String p_pageName)
	{

		Object bean = null;
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		if(s_log.isDebugEnabled()) s_log.debug("ListenerController.getBean: IN");
		
		String jspPage = p_pageName;
		String event = request.getParameter("event");
		

		if(s_log.isDebugEnabled()) s_log.debug("page in passed = [" +jspPage + "] Event=" + event);
		if (jspPage != null)
		{

			if (jspPage.equals(LIST_PAGE))
			{
				Listeners lsnrs = (Listeners)session.getAttribute("listeners");
				// A new Listeners is built only when none is in the session. A "redisplay" event
				// with an existing list just falls through to the reinitialize step.
				if (lsnrs == null || (event != null && event.equals("redisplay")))
				{
					if(s_log.isDebugEnabled()) s_log.debug("Redisplay the listeners");

					if (lsnrs == null)
					{
						try 
						{
							//Initialization
							lsnrs = new Listeners();
							//Store into the session
							session.setAttribute("listeners",lsnrs);
						} 
						catch (ListenerException e) 
						{
							if(s_log.isDebugEnabled())s_log.debug(e);
							if (s_log.isDebugEnabled())s_log.debug("ListenerException thrown = " + e.getMessage());
						}
					}

				}

				try
				{
					WebConfigContext contextObj = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
					if (s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": context = " + contextObj);
					// Reinitialize runs on every request for the list page, not only after a
					// redisplay. If building Listeners failed above, lsnrs is still null, and the
					// exception from this call is handled by the catch below.
					lsnrs.reinitialize(contextObj,p_pageInfo.getServletContext(),p_pageInfo.getServletRequest());

					lsnrs.getlistenersUI().setDefaultControllerURL(this.getServletContextPath(request,"net/listener/listener"));
					lsnrs.getlistenersUI().setHomeURLContext(p_pageInfo.getServletContext(), p_pageInfo.getServletRequest(), "oracle_listener");
				}
				catch(Exception e)
				{
					ResourceBundle netRb = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
					ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
					Object nullObj = null;
					// A null exception message becomes an empty string so the formatted text never
					// shows the word "null".
					Object []args = {(e.getMessage()==null?"":e.getMessage())};
					
					// Set the error message and forward to the administration page
					String msgs[] = {rb.getString("LISTENERS_INIT_ERROR")};
	                setErrorMessage(p_pageInfo.getServletRequest(), 
							netRb.getString("ERROR_TITLE"), 
							MessageFormat.format(msgs[0],args));
					
					if(s_log.isDebugEnabled())s_log.debug(e);
					
			        // The list is dropped from the session so the next visit to the list page
			        // builds it again instead of reusing a half-initialized one.
			        session.removeAttribute("listeners");
					setPageForward(	p_pageInfo,new PageForward(getServletContextPath(request, "net/administration"),true) );

					return nullObj;
				}  
				
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": listeners = " + lsnrs);
				return lsnrs;

			}
			else if (jspPage.equals(OTHER_SERVICE_TAB_PAGE))
			{
				ListenerAdminObject lsnrObj = (ListenerAdminObject)getListenerAdminObject(p_pageInfo);
				if (lsnrObj != null)
				{
					OtherServices svcs = (OtherServices)session.getAttribute("otherServices");
					// The services list is built once and kept in the session. Later visits return
					// the cached list even if the listener changes, until the attribute is removed
					// elsewhere.
					if (svcs == null)
					{
						svcs = lsnrObj.getOtherServices();
						try 
						{
							// An initialization failure is ignored, and the partly filled list is
							// still cached.
							svcs.initialize();
						}
						catch(AdminObjectException admException)
						{
							//Exception ignored
						}
						session.setAttribute("otherServices",svcs);
					}
					if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": otherServices = " + svcs);
					return svcs;
				}
			}
			else if (jspPage.equals(DB_SERVICE_TAB_PAGE))
			{
				// Unlike the other-services tab, this tab reads the listener straight from the
				// session and never creates one. If no listener is stored, the request falls
				// through to the parent.
				ListenerAdminObject lsnrObj = (ListenerAdminObject)session.getAttribute("listener");
				if (lsnrObj != null)
				{
					DBServices svcs = (DBServices)session.getAttribute("dbServices");

					if(s_log.isDebugEnabled())s_log.debug("In ListenerController.getBean: DBServices="+svcs);
					if (svcs == null)
					{
						svcs = lsnrObj.getDBServices();
						try 
						{
							svcs.initialize();
						}
						catch(AdminObjectException admException)
						{
							if(s_log.isDebugEnabled())s_log.debug("AdminObjectException exception"+admException.getMessage());
						}
						if(s_log.isDebugEnabled())s_log.debug("In ListenerController.getBean: Setting new DBServices");
						session.setAttribute("dbServices",svcs);
					}
					return svcs;
				}
			}
			else if (jspPage.equals(OTHER_SERVICE_PAGE))
			{
				StaticService svc = (StaticService)getOtherServiceObject(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": otherService = " + svc);
				// Mode 0 is set only for the add event. Other events keep the mode the cached
				// service already has.
				if ("addOtherService".equals(event))
					svc.setMode(0);
				
				return svc;
			}
			else if (jspPage.equals(DB_SERVICE_PAGE))
			{
				StaticService svc = (StaticService)getDBServiceObject(p_pageInfo);

				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": dbService = " + svc);

				return svc;
			}
			else if (jspPage.equals(GENERAL_PAGE) || jspPage.equals(LOG_TRACE_PAGE) || jspPage.equals(AUTHENTICATION_TAB_PAGE))
			{
				ListenerAdminObject lsnrObj = (ListenerAdminObject)getListenerAdminObject(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": m_listenerAdminObj = " + lsnrObj);

				return lsnrObj;
			}
			else if(jspPage.equals(PROTOCOL_PAGE))
			{
				ProtocolAddress protAddr = (ProtocolAddress)getAddress(p_pageInfo);
				if(s_log.isDebugEnabled())s_log.debug("ListenerController.getBean" + ": protAddr = " + protAddr.getAddress().addr);

				return protAddr;
			}
			else if ( jspPage.equals( ACTION_PROGRESS_PAGE ) )
			{ // for action progess
				ListenerActionObject listAction = this.getListenerActionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for ACTION_PROGRESS_PAGE = " + listAction );
				return listAction;
			}
			else if ( jspPage.equals( this.getActionConfirmPage() ) )
			{ // for action confirm
				ListenerActionObject listAction = this.getListenerActionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for ACTION_CONFIRM_PAGE = " + listAction );
				return listAction;
			}
			else if ( jspPage.equals( APPLY_OPTION_PAGE ) )
			{ // for apply option page
				bean = this.getApplyOptionObject( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for APPLY_OPTION_PAGE = " + bean );
				return bean;
			}
			else if ( jspPage.equals( LISTENER_LOGIN_PAGE ) )
			{ // for listener login bean
				bean = this.getListenerLoginBean( p_pageInfo );
				if( s_log.isDebugEnabled() )
					s_log.debug( "ListenerController.getBean" + ": for LISTENER_LOGIN_PAGE = " + bean );
				return bean;
			}			
		}
		return super.getBean(p_pageInfo, p_pageName);
	}



	/**
	 * Returns the address held in the session. Otherwise it builds one from the stored protocol
	 * prefix and caches it. Returns null when neither is present.
	 */
	protected ProtocolAddress getAddress(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		ProtocolAddress protAddr = (ProtocolAddress)session.getAttribute("address");
		if (protAddr == null)
		{
			String protPrefix = (String)session.getAttribute("protPrefix");
			if (protPrefix != null)
			{
				protAddr = AddressFactory.getAddress(protPrefix);
				session.setAttribute("address",protAddr);
				//host is set only for a tcp address
				if (protAddr instanceof TCPAddress)
				{
					Host theHost = (Host)session.getAttribute(HOST_ATTR);
					if (theHost != null) 
					{
						((TCPAddress)protAddr).setHost(theHost.getHostName());
					}
				}

			}
		}

		if (protAddr != null) 
		{
			// The locale is reapplied on every call because the cached address may have been built
			// under a different request's locale.
			protAddr.setLocale(NLSUtil.getClientLocale(request));
		}

		return protAddr;
	}

	/**
	 * Returns the cached service being edited or added. Otherwise it asks the other-services list
	 * for a new blank service and caches that. Returns null when no list exists yet.
	 */
	protected StaticService getOtherServiceObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		StaticService svc = (StaticService)session.getAttribute("otherService");
		if (svc == null)
		{
			OtherServices svcs = (OtherServices)session.getAttribute("otherServices");
			if (svcs != null)
			{
				svc = svcs.getNewService();
				session.setAttribute("otherService", svc);
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}

	/**
	 * Same pattern as the other-service lookup, but backed by the "dbService" and "dbServices"
	 * session attributes.
	 */
	protected StaticService getDBServiceObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		StaticService svc = (StaticService)session.getAttribute("dbService");
		if (svc == null)
		{
			DBServices svcs = (DBServices)session.getAttribute("dbServices");
			if (svcs != null)
			{
				svc = svcs.getNewService();
				session.setAttribute("dbService", svc);
			}
		}
		if (svc != null) 
		{
			svc.setLocale(NLSUtil.getClientLocale(request));
		}
		return svc;
	}



	/**
	 * Returns the appropriate listener admin object. If there is an
	 * object stored in the session then it's returned, otherwise a
	 * new instance is returned. The session parameter "id" is looked
	 * up to determine whether it is a current listener or a new listener.
	 */
	protected ListenerAdminObject getListenerAdminObject(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		String listenerName = (String)session.getAttribute("id");
		ListenerAdminObject lsnrObj = (ListenerAdminObject)session.getAttribute("listener");
		if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: id = " + listenerName);
		if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: listenerAdmin = "+ lsnrObj);
		try 
		{	
			// A listener already in the session is reused as is. The "id" attribute matters only
			// when the object is first created.
			if (lsnrObj == null)
			{
				WebConfigContext ctx = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
				Listeners lsnrs = (Listeners)session.getAttribute("listeners");
				if (ctx != null && lsnrs != null)
				{
					ListenerAdminContext lsnrCtx = new ListenerAdminContext(ctx,lsnrs,NLSUtil.getClientLocale(request));
					// No "id" in the session means a new listener. Otherwise the named one is
					// loaded for editing.
					if (listenerName == null)
					{
						//Create new listener
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Creating a NEW listener");
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getObjectForCreate(LISTENER_ADMIN_CLASS, 
											   lsnrCtx);
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: new listener ");
					}
					else // Edit Listener
					{
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Editing an existing listener: " + listenerName);
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getExistingObject(LISTENER_ADMIN_CLASS,
											  listenerName, lsnrCtx, false);
						if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: edit listener ");
					}
	
					lsnrObj.initialize();
	
					// Create-like runs only when the listener is first built for this session. The
					// copy replaces the object just initialized, and its name is blanked so the
					// user must give a new one. Later requests reuse the session copy and never
					// see this event again.
					if ("createLike".equals(request.getParameter("event")))
					{
						if (s_log.isDebugEnabled()) s_log.debug("\n\nCreate Like Starte");
						//Create a copy of the listener using the create like method
						lsnrObj = (ListenerAdminObject) AdminObjectFactory.
							getObjectForCreateLike(
												   LISTENER_ADMIN_CLASS,
												   lsnrCtx, lsnrObj);
						if (s_log.isDebugEnabled()) s_log.debug("Init address done");
						lsnrObj.setName("");
						if (s_log.isDebugEnabled()) s_log.debug("Create Like Initialize DONE \n\n");
					}
	
				}
			}
			else
			{
				if (s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Using object from the session");
			}
	
			// If the context or the listeners list was missing from the session, lsnrObj is still
			// null here. The call throws, and the catch below reports it as an init or create
			// error.
			lsnrObj.setLocale(NLSUtil.getClientLocale(request));
			if(s_log.isDebugEnabled())s_log.debug("ListenerController.getListenerAdminObject: Setting session:listener ="+lsnrObj.getName());
			// Both attributes are set to the same object so this listener is also the main bean
			// for the shared net pages. The catch clears both together so they never point at
			// different objects.
			session.setAttribute("listener", lsnrObj);
			session.setAttribute("mainNetBean", lsnrObj);
			return lsnrObj;
       
		}
		catch (Exception e) 
		{
			ResourceBundle netRb = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
			ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(p_pageInfo.getServletRequest()));
			WebConfigContext ctx = (WebConfigContext) session.getAttribute(CONTEXT_ATTR);
			Object []args = null;
			Object msgs = null;

			// The presence of "id" decides the message. With a name, the message gets the listener
			// name and the TNS admin location. Without one, it gets only the location. An empty
			// string stands in when there is no context.
			if( listenerName != null )
			{
				args = new Object[] {listenerName,ctx!=null?ctx.getTNSAdmin():""};
				msgs = new String[] {rb.getString("LISTENER_INIT_ERROR")};
			}
			else
			{
				args = new Object[] {ctx!=null?ctx.getTNSAdmin():""};
				msgs = new String[] {rb.getString("LISTENER_CREATE_ERROR")};
			}

			// Set the error message
            setErrorMessage(p_pageInfo.getServletRequest(), netRb.getString("ERROR_TITLE"), MessageFormat.format(((String[])msgs)[0], args ));
			if (s_log.isDebugEnabled())s_log.debug("Error in getListenerAdminObject",e);

			session.removeAttribute("listener");
			session.removeAttribute("mainNetBean");

			// Callers get null after the error message is set. getBean returns that null straight
			// to the page.
			return null;
		}

	}
	
}
