package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.net.config.ListenerException;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.common.addr.TCPAddress;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.DBServicesUI;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.ListenerBean;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.OtherServiceEnvsUI;
import oracle.sysman.emo.net.config.listener.OtherServices;
import oracle.sysman.emo.net.config.listener.OtherServicesUI;
import oracle.sysman.emo.net.config.listener.StaticService;
import oracle.sysman.emo.net.manager.ListenerActionObject;
import oracle.sysman.emo.net.manager.ListenerManager;
import oracle.sysman.emo.net.util.NetUtil;

import org.apache.log4j.Category;

public class ListenerController extends NetController {

	private static final Category s_log = Category.getInstance("eml.net");
	private static String GENERAL_PAGE ="/net/listener/generalPage"; 
	private static String AUTHENTICATION_TAB_PAGE ="/net/listener/authenticationTab"; 
	private static String LOG_TRACE_PAGE ="/net/listener/traceLogPage";
	private static String PROTOCOL_PAGE = "/net/listener/addressPage";
	private static String OTHER_SERVICE_TAB_PAGE = "/net/listener/otherServiceTab";
	private static String OTHER_SERVICE_PAGE = "/net/listener/otherService";
	protected static String DB_SERVICE_PAGE = "/net/listener/dbService";
	protected static String DB_SERVICE_TAB_PAGE = "/net/listener/dbServiceTab";

	static Class class$oracle$sysman$db$rsc$net$NetMsg;
	static Class class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg;
	static Class class$oracle$sysman$db$rsc$impexp$ExportMsg;
	
	protected String onEvent(
		String topReservedEvent,
		PageInfo pageInfo)
		throws ServletException, IOException {
	
		String returnString = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		WebConfigContext nc =(WebConfigContext)session.getAttribute(CONTEXT_ATTR);

	    ResourceBundle netMsg =
		    ResourceBundle.getBundle(
			(class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg =class$("oracle.sysman.db.rsc.net.NetMsg")):class$oracle$sysman$db$rsc$net$NetMsg).getName(),
		    NLSUtil.getClientLocale(request));

		ResourceBundle listenerMsg =
		ResourceBundle.getBundle(
		    (class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg==null?(class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg =class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg).getName(),
		    NLSUtil.getClientLocale(request));

		if ( topReservedEvent.equals("lsnTAdmin") ) {
            //listener target
            String hostName    = request.getParameter("lsnTHost");
            String lsnTNS_Admin= request.getParameter("lsnTTNSAdmin");
            String listenerTargetName= request.getParameter("lsnTName");
			String listenerName = request.getParameter("lsnName");
         	String targetType   = request.getParameter("lsnTType");
    		String oracleHome   = request.getParameter("lsnTOHome");

			ServletContext servletContext =  pageInfo.getServletContext();
			String targetDest = (TargetUtil.getTargetDest(servletContext
				  ,request
				  ,null
				  ,listenerTargetName
				  ,targetType
				  ,null));
			
			try
	         {
 			session.setAttribute("host", hostName);
            Host host = getHost(pageInfo);
		 	Hashtable errorHashTable = new Hashtable();
			PageForward pageForward = onNetAdmin(pageInfo
			  ,host
			  ,oracleHome
			  ,lsnTNS_Admin
			  ,errorHashTable
			  ,targetDest
			  ,0
							 );
			if( pageForward != null ){
				//forward as decided by onNetAdmin
				setPageForward(pageInfo,pageForward);
				}
			else if( !errorHashTable.isEmpty() ) {
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"),errorHashTable);
				pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
				}
			else {
						IOHandlerFactory.getWebIOHandler
						  ( host
						   ,servletContext
						   ,request
						  );
			try {
	        nc = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			  if(listeners == null) {
				listeners = new Listeners();
				session.setAttribute("listeners", listeners);
			  }   
			  session.removeAttribute("listener");
			  session.setAttribute("listenerTargetAdmin","yes");
			  session.setAttribute("lsnTType", targetType);
			  session.setAttribute("lsnTName", listenerTargetName);
		      listeners.reinitialize(listenerName
			    ,nc
			    ,pageInfo.getServletContext()
			    ,request );
				
		     session.setAttribute("id", listenerName);

			   //set the destination to return to cancel or OK
			    addCancelDestination(pageInfo,targetDest);
			    session.setAttribute("netCreateOK",targetDest);
			    return GENERAL_PAGE;
			  }
				catch(ListenerException e) {
				    if (s_log.isDebugEnabled())
				    {
				    	s_log.debug("Error in lsnTAdmin", e);
				    	s_log.debug("ListenerException thrown = " + e.getMessage());
				    }
				    
				    setErrorMessage(request,netMsg.getString("ERROR_TITLE"), e.getMessage());
				    pageForward = new PageForward(targetDest,true);
				    setPageForward(pageInfo,pageForward);
				  }
				}
				 } 
			catch (ContextException ce)
			{
			    if (s_log.isDebugEnabled())
			    {
			    	s_log.debug("Error in lsnTAdmin", ce);
			    	s_log.debug("ContextException thrown = " + ce.getMessage());
			    }
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"), ce.getMessage());
				PageForward pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
			}
			catch(NullPointerException npe) {	  
				String localizedMessage = ResourceBundle.getBundle(
					    (class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg =class$("oracle.sysman.db.rsc.net.NetMsg")):class$oracle$sysman$db$rsc$net$NetMsg).getName(),
					    NLSUtil.getClientLocale(request)).getString("NO_CONFIG_LOC");
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"), localizedMessage);
				PageForward pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);				
				}		
			}
	
	
	if ( topReservedEvent.equals("lsnTStateChange"))
	{	
	  if(s_log.isDebugEnabled()) {
		  s_log.debug("In onEVent LSN_TARGET_STATUS_CHANGE");
	   	}	  
      //listener target
      String   hostName      = request.getParameter("lsnTHost");
      String   lsnTNS_Admin  = request.getParameter("lsnTTNSAdmin");
      String listenerTargetName= request.getParameter("lsnTName");
	  String listenerName = request.getParameter("lsnName");
      String oracleHome = request.getParameter("lsnTOHome");
      request.getParameter("lsnTSecurity");
      String targetType   = request.getParameter("lsnTType");
      String targetStatus = request.getParameter("lsnTStatus");
      String emdurl = request.getParameter("lsnTEmdUrl");
	  session.setAttribute("lsnTEmdUrl", emdurl);

	  ServletContext servletContext =  pageInfo.getServletContext();

      String targetDest = (TargetUtil.getTargetDest(servletContext
						  ,request
						  ,null
						  ,listenerTargetName
						  ,targetType
						  ,null));
	
	  if(s_log.isDebugEnabled()) {	
		s_log.debug("hostName="+hostName);
		s_log.debug("lsnTNS_Admin="+lsnTNS_Admin);
		s_log.debug("listenerTargetName="+listenerTargetName);
		s_log.debug("targetStatus="+targetStatus);
		s_log.debug("oracleHome="+oracleHome);
		s_log.debug("targetType="+targetType);
		s_log.debug("listenerName="+listenerName);
	    s_log.debug("emdURL="+emdurl);
	   }
		  
	  //check for validation
	  if(hostName != null && lsnTNS_Admin != null && listenerTargetName != null
	    && targetStatus != null && oracleHome != null && targetType != null && listenerName != null)	
	  {
	    if(s_log.isDebugEnabled()) {	
		   s_log.debug("NO validation error");
	    }	
	    
		try
		{ 

			//set attributes here
			session.setAttribute("host", hostName);

			//Set the Old OracleHome in session
			session.setAttribute("HandleRepLsnrDnOH",oracleHome);
			//Set the old tns admin
			session.setAttribute("HandleRepLsnrDnTA",lsnTNS_Admin);

     		if(s_log.isDebugEnabled()) {
  			  if( session.getAttribute("HandleRepLsnrDn") != null)
					s_log.debug(new StringBuffer().append("#### @@@@ LSNR_DOWN").append((String)session.getAttribute("HandleRepLsnrDn")).toString());
 			  else
		            s_log.debug("#######  LSNR_UP @@@@@@");
			 }

            Host host = getHost(pageInfo);
			WebIOHandler webIOHandler =
					     IOHandlerFactory.getWebIOHandler
						  ( host
						   ,servletContext
						   ,request
						  );

		 	Hashtable errorHashTable = new Hashtable();
			PageForward pageForward = onNetAdmin(pageInfo
			  ,host
			  ,oracleHome
			  ,lsnTNS_Admin
			  ,errorHashTable
			  ,targetDest
			  ,0
							 );
			if( pageForward != null ){
				//forward as decided by onNetAdmin
				if(s_log.isDebugEnabled()) {
					s_log.debug("forward to login");	
				  }
				setPageForward(pageInfo,pageForward);
				}
			else if( !errorHashTable.isEmpty() ) {
				if(s_log.isDebugEnabled()) {
					s_log.debug("Errors in init, forward to target dest");	
				  }
				setErrorMessage(request,netMsg.getString("ERROR_TITLE"),errorHashTable);
				pageForward = new PageForward(targetDest,true);
				setPageForward(pageInfo,pageForward);
				}
			else
			  { 
				try
				 {				
					//Check to see if the listener is not running(DOWN) 
					String handleRepLsnrDn = (String)session.getAttribute("HandleRepLsnrDn");
					if((handleRepLsnrDn != null) && (handleRepLsnrDn.equals("LSNR_DOWN")))
					 {
						 nc = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
						 ListenerActionObject lao = new ListenerActionObject(listenerName,6);
						 ListenerManager lm = 
								new ListenerManager (nc.getCredentials(),webIOHandler,nc.getHost().getHostName(),nc.getOracleHome(),nc.getTNSAdmin());
						 session.setAttribute("actionResult",lm.doStateAction(lao));
						 session.removeAttribute("HandleRepLsnrDn");
						 session.removeAttribute("lsnTEmdUrl");
					  }
					Listeners listeners = (Listeners)session.getAttribute("listeners");
					if(listeners == null) {
						listeners = new Listeners();
						session.setAttribute("listeners", listeners);
					  }   
					session.removeAttribute("listener");
					listeners.reinitialize(listenerName
					  ,nc
					  ,pageInfo.getServletContext()
					  ,request );

				    listeners.setActionTypeID(0);
					session.setAttribute("listenerTargetAdmin","yes");
				    session.setAttribute("lsnTType", targetType);
				    session.setAttribute("lsnTName", listenerTargetName);

					  int action_Type = 14;
					  
					  if("lsnTStatusStarted".equals(targetStatus)){
							action_Type = 6;
						}
					else if("lsnTStatusStopped".equals(targetStatus)){
							action_Type = 5;
						}
					  //call OnAction
					 return  onAction(pageInfo
					  ,targetDest
					  ,targetDest
					  ,action_Type
					  ,listenerMsg.getString("LISTENER_HOME_PAGE")
					  ,listenerName);

                  } catch(Exception e) {
					 if( s_log.isDebugEnabled() ) {
					 s_log.debug("on Action exception",e);
				    }
				   setErrorMessage(request,netMsg.getString("ERROR_TITLE"),e.getMessage());
				   pageForward = new PageForward(targetDest,true);
				   setPageForward(pageInfo,pageForward);
				   return null;
				 }
			   }//else no errors
			}
           catch(Exception e) {
			 setErrorMessage(request,netMsg.getString("ERROR_TITLE"),e.getMessage());
		   }

		} else { //there is validation error forward to home page
				
			Hashtable errorHashTable = new Hashtable();
			setErrorMessage(request, errorHashTable);
			errorHashTable.put("titleText", listenerMsg.getString("VALIDATION_ERROR"));
			errorHashTable.put("mainText", listenerMsg.getString("PLEASE_CORRECT_ERROR"));

			PageForward pageForward = new PageForward(targetDest,true);
			setPageForward(pageInfo,pageForward);

		    if(s_log.isDebugEnabled()) {
			 s_log.debug("There is a validation error foward to home page");
		    }
		
		   }

        }

			
		if ( topReservedEvent.equals("lsnApplyOption") )
		{
			return getListenerApplyOptionPage(pageInfo);
		}
		
		if ( topReservedEvent.equals("targetDelete") )
		{
			onDeleteAndRemoveTarget(pageInfo);			
		}
		
		if ( topReservedEvent.equals("generalTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(0);
			}
			return GENERAL_PAGE;
		}
		else if ( topReservedEvent.equals("authenticationTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(1);
			}
			return AUTHENTICATION_TAB_PAGE;
		}
		else if ( topReservedEvent.equals("authStatusChanged") )
		{
			handleSubmitForm(pageInfo,false);
			return request.getParameter("pageName");
		}
		else if ( topReservedEvent.equals("logTraceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(2);
			}
			return LOG_TRACE_PAGE;
		}
		else if ( topReservedEvent.equals("dbServiceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(3);
			}
			return DB_SERVICE_TAB_PAGE;
		}
		else if ( topReservedEvent.equals("otherServiceTab") )
		{
			Hashtable errorHashTable = onSubmitForm(pageInfo);
			
			if(errorHashTable != null && !errorHashTable.isEmpty())
			{
				setErrorMessage(request, netMsg.getString("ERROR_TITLE"),errorHashTable);
				return request.getParameter("pageName");
			}
			
			ListenerAdminObject mainNetBean = (ListenerAdminObject)session.getAttribute("mainNetBean");
			if (mainNetBean != null)
			{
				mainNetBean.setSubTabBarSelectedIndex(4);
			}
			return OTHER_SERVICE_TAB_PAGE;
		}		
		
		else if ( topReservedEvent.equals("action") )
		{
			onSubmitForm(pageInfo);
			
			String listener = getSelectedListenerName(pageInfo);
			if ( listener!= null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("listener:"+listener);
				}
				
                Listeners listeners = (Listeners)session.getAttribute("listeners");
                ListenerBean listenerBean = null;
                try
                {
                    listenerBean = listeners.getListener(listener);
                }
                catch (Exception le)
                {
                    if ( s_log.isDebugEnabled() )
                    {
                        s_log.debug("ListenerController: Error while trying to get listener"
                                    + "   "
                                    + listener);
                    }
                }

                String listenerDest = getDefaultControllerURL(pageInfo.getServletRequest());
                
                String returnURL = getDefaultControllerURL(pageInfo.getServletRequest()) + "?event="+"redisplay";
                
                returnString = onAction(pageInfo
                                       ,listenerDest
                                      ,returnURL
									  ,listenerBean.getState()? 6:5
                                      ,listenerMsg.getString("LISTENERS_PAGE")
                                      ,listener);
                
			}
		}
		
		if ( topReservedEvent.equals("doAction") )
		{			
			returnString = handleWait(pageInfo);
		}
		else if (topReservedEvent.equals("completeAction"))
		{
			returnString = handleCompleteAction(pageInfo);
		}
		//Processing of Add listener button
		if ( topReservedEvent.equals("add") )
		{
			session.removeAttribute("id");
			session.removeAttribute("listener");
		    addCancelURL(pageInfo,null);
			session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay");
			
            returnString = GENERAL_PAGE;
		}
		if ( topReservedEvent.equals("edit") )
		{
			String listener = getSelectedListenerName(pageInfo);
			if ( listener != null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected listener = " + listener);
				}
				session.setAttribute("id", listener);
				addCancelURL(pageInfo,null);
				session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay");
				returnString = GENERAL_PAGE;
			}
		}
		
		if( topReservedEvent.equals("search") )
		{
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			listeners.setListenerToSearch(request.getParameter("listenerToSearch"));
			NetUtil.ProcessingCode processingCode = new NetUtil.ProcessingCode();
			String tnsAdmin = "";
			WebConfigContext wcc = (WebConfigContext)request.getSession().getAttribute(CONTEXT_ATTR);
			if (wcc !=null)
			{
				tnsAdmin = wcc.getTNSAdmin();
			}
			netMsg = ResourceBundle.getBundle(((class$oracle$sysman$db$rsc$impexp$ExportMsg==null)?(class$oracle$sysman$db$rsc$impexp$ExportMsg=class$("oracle.sysman.db.rsc.impexp.ExportMsg")):class$oracle$sysman$db$rsc$impexp$ExportMsg).getName(),
			NLSUtil.getClientLocale(request));
			String primaryStep = netMsg.getString("IN_PROGRESS");

			ProcessBean processBean = new ProcessBean();
			processBean.setProcessingObject(processingCode);
			processBean .addStep("methodForTheOnlyStep", primaryStep);
			processBean.setPageHeader(tnsAdmin);
			processBean.setPrimaryMessage(primaryStep);
			processBean.setSecondaryMessage("");			

			String returnURL = getDefaultControllerURL(pageInfo.getServletRequest())+ "?event="+"redisplay";
			processBean.setReturnURL(returnURL);    
			
			processBean.setSelectedGlobalTabOrButton("targets");
			processBean.setSelectedGlobalHeader("allTargets");
			processBean.setHelpTopic("net_cs_list_listenersList");
			
			processBean.storeData(request);
			
			returnString = null;
			PageForward forward = ProgressPageUtils.getPageForwardForProgressPage(request, processBean);
			setPageForward(pageInfo, forward);
		}	
		
		if ( topReservedEvent.equals("addDBService") )
		{
			handleSubmitForm(pageInfo,false);
			//remove any previously selected service
			session.removeAttribute("dbService");

			HashMap params = new HashMap();
			params.put("event", "dbServiceTab");
			addCancelURL(pageInfo, params);

			returnString = DB_SERVICE_PAGE;
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");
		}
		
		if ( topReservedEvent.equals("addOtherService") )
		{
			handleSubmitForm(pageInfo,false);
			HashMap params = new HashMap();
			params.put("event", "otherServiceTab");
			addCancelURL(pageInfo, params);

			//remove any previously selected service
			session.removeAttribute("otherService");
			session.removeAttribute("otherServiceEnvsList");
			
			request.setAttribute("mode","create");
			session.setAttribute("mode","create");
			returnString = OTHER_SERVICE_PAGE;
		}
		
		if ( topReservedEvent.equals("show") )
		{
			handleSubmitForm(pageInfo,false);
			ProtocolAddress address = getAddress(pageInfo);
			if (address != null)
			{
				address.setShowAdvancedOptions(true);
			}
			request.setAttribute("mode", session.getAttribute("mode"));
			return request.getParameter("pageName");
		}
		
		if ( topReservedEvent.equals("hide") )
		{
			handleSubmitForm(pageInfo,false);
			ProtocolAddress address = getAddress(pageInfo);
			if (address != null)
			{
				address.setShowAdvancedOptions(false);
			}		
			request.setAttribute("mode", session.getAttribute("mode"));
			return request.getParameter("pageName");
		}
		if ( topReservedEvent.equals("addAnotherEnvsRow")){

			returnString = handleSubmitForm(pageInfo);
			if (returnString == null){
				OtherServiceEnvsUI otherServiceEnvsList = (OtherServiceEnvsUI)session.getAttribute("otherServiceEnvsList");
				if (otherServiceEnvsList != null){
					otherServiceEnvsList.addAnotherRow();
			   	}
				request.setAttribute("mode", session.getAttribute("mode"));
			   	returnString = OTHER_SERVICE_PAGE;
				}
			else
			 {
				 request.setAttribute("mode", session.getAttribute("mode"));
			   }	
		 }
		else if (topReservedEvent.equals("deleteEnvRow") ) {
					handleSubmitForm(pageInfo);
				   	OtherServiceEnvsUI otherServiceEnvsList = (OtherServiceEnvsUI)session.getAttribute("otherServiceEnvsList");
					 int rowToDelete = (Integer.valueOf(request.getParameter("envRowID"))).intValue();
					 if (otherServiceEnvsList != null){
					 	otherServiceEnvsList.removeRowAt(rowToDelete);
					}
					request.setAttribute("mode", session.getAttribute("mode"));
			   	returnString = OTHER_SERVICE_PAGE;					
				}
		if (topReservedEvent.equals("applyAddress"))
		{
			returnString = handleSubmitForm(pageInfo);
			if (returnString == null ){
					session.removeAttribute("address");
					popCancelURL(pageInfo);
                    returnString = GENERAL_PAGE;
				}
			else{
				request.setAttribute("mode", session.getAttribute("mode"));
			}
			
		}
		
		if (topReservedEvent.equals("createAddress"))
		{
			returnString = handleSubmitForm(pageInfo);
			if (returnString == null ){
				ProtocolAddress address = (ProtocolAddress)session.getAttribute("address");
				String pageName = validateProtocolAddress(pageInfo, address);
				if(pageName != null)
					return pageName;
				ListenerAdminObject object = getListenerAdminObject(pageInfo);
					ListenerBean origBean = (ListenerBean) object.getOriginalAttributes();
					ListenerBean bean = (ListenerBean) object.getCurrentAttributes();
					String mode = (String)session.getAttribute("mode");
					ProtocolAddress origAdress = null;
					String oldPort = null;
					String oldHost = null;
					if (mode.equals("edit"))
					{
						origAdress = (ProtocolAddress)session.getAttribute("origAddress");
					}
					if (origAdress instanceof TCPAddress) 
					{
						oldPort = ((TCPAddress)origAdress).getPort(); 
						oldHost = ((TCPAddress)origAdress).getHost(); 
					}
					String port = null;
					if (address instanceof TCPAddress) 
					{
						port = ((TCPAddress)address).getPort(); 
						Listeners listeners = (Listeners)session.getAttribute("listeners");
						if(listeners != null){
							String listenerOccupiedPort = null;
							try{
							if (s_log.isDebugEnabled()) {
								s_log.debug("@@@@@  OldPort:: " +oldPort +" NewPort:: " +port);
								s_log.debug("@@@@@  OldHost:: " +oldHost +" NewHost:: " +((TCPAddress)address).getHost());
							}

							if (mode.equals("edit"))
							{
								 if(!(oldPort.trim().equalsIgnoreCase(port.trim())) || 
									!(oldHost.trim().equalsIgnoreCase(((TCPAddress)address).getHost().trim())))
									{
										listenerOccupiedPort =  listeners.isPortOccupied(address, oldHost);	
										if (s_log.isDebugEnabled()) {
											s_log.debug("@@@@@  else part of EDIT existingListener = " +listenerOccupiedPort);
										}
									}	
									else
									{
										listenerOccupiedPort = null;
										if (s_log.isDebugEnabled()) {
											s_log.debug("@@@@@  existingListener = NULL");
									  }
									}
							}
							else
							{
								listenerOccupiedPort =  listeners.isPortOccupied(address, oldHost);	
								if (s_log.isDebugEnabled()) {
									s_log.debug("@@@@@  CREATE existingListener = " +listenerOccupiedPort);
								}
							}
								
							}catch(Exception e){
								if(s_log.isDebugEnabled()) {
								s_log.debug("ListenerController: Error while trying to get listener port occupied");
								}
							}
								if (listenerOccupiedPort != null ){
									String[] options = {port, listenerOccupiedPort};
									if (s_log.isDebugEnabled()) {
										s_log.debug("Listener " + listenerOccupiedPort +" is already listening on the port "+ port);
									}
									setErrorMessage(request, netMsg.getString("ERROR_TITLE"),MessageFormat.format(listenerMsg.getString("LISTENER_PORT_OCCUPIED_ERROR"), options));
									session.removeAttribute("address");
									session.removeAttribute("protPrefix");	
									session.removeAttribute("mode");
									if (origBean != null) 
									{
										object.setCurrentAttributes((ListenerBean)origBean.clone());
										if (s_log.isDebugEnabled()) {
										s_log.debug("There is no change to the listener since port already occupied");
										}
									}
								popCancelURL(pageInfo);
								return GENERAL_PAGE;
							}
						}
					}
		
					String modeForCreate = (String)session.getAttribute("mode");
					
					if (request.getParameter("presentation") == null){
						address.setPresentation(new Boolean("false"));
					}
					else {address.setPresentation(new Boolean("true")); 
					}
					if (request.getParameter("imap") == null) {address.setImap(new Boolean("false")); }
					else {address.setImap(new Boolean("true")); }
					bean.setIMAP(address.getNewImap());
					bean.setPresentation(address.getNewPresentation());
					if (modeForCreate.equals("edit"))
					{  	
						bean.replaceAddress((ProtocolAddress)session.getAttribute("origAddress"),address); 
					}
					else
					{	
						bean.addAddress(address.getAddress()); 
					}
					session.removeAttribute("address");
					session.removeAttribute("origAddress");
					session.removeAttribute("protPrefix");
					session.removeAttribute("mode");
					popCancelURL(pageInfo);
                    returnString = GENERAL_PAGE;	
			}
			else{
				request.setAttribute("mode", session.getAttribute("mode"));
			}
		 }
			
		if ( topReservedEvent.equals("editOtherService") )
		{
			StaticService service = getSelectedOtherService(pageInfo);
			if (service != null)
			{
				HashMap params = new HashMap();
				params.put("event", "otherServiceTab");
				addCancelURL(pageInfo, params);
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected other service = " + service.toString());
				}
				session.setAttribute("otherService", service);
				service.setMode(1);
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");
				returnString = OTHER_SERVICE_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("editDBService") )
		{
			StaticService service = getSelectedDBService(pageInfo);
			if (service != null)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected DB service = " + service.toString());
				}
				session.setAttribute("dbService", service);
				HashMap params = new HashMap();
				params.put("event", "dbServiceTab");
				addCancelURL(pageInfo, params);
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");
				returnString = DB_SERVICE_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("addAddress") )
		{
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
			String prefix = ProtocolAddress.getProtocolPrefix(bean.getSelectedProtocolID());
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("Selected protocol to add= " + prefix);
			}
			
			session.setAttribute("protPrefix", prefix);
			session.removeAttribute("address");
			returnString = PROTOCOL_PAGE;
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");	
			HashMap params = new HashMap();
			params.put("event", "generalTab");
			addCancelURL(pageInfo, params);
		}
		if (topReservedEvent.equals("changePresentation")) {
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
		    String presenting = request.getParameter("presentation");
			if(presenting == null){
				bean.setPresentation(new Boolean("false"));
			}
			else{
				bean.setPresentation(new Boolean("true"));
			}
		   	if ( s_log.isDebugEnabled() )
			{
				s_log.debug("@@@@@ Selected Presentation = " + bean.getPresentation().toString());
				s_log.debug("@@@@@ Presenting = " + presenting);
				s_log.debug("@@@@@ Request Mode = " + (String)request.getAttribute("mode"));
				s_log.debug("@@@@@ Session Mode = " + (String)session.getAttribute("mode"));
			}
			request.setAttribute("mode",session.getAttribute("mode"));
			return request.getParameter("pageName");
		    }
		if (topReservedEvent.equals("changeIMAP")) {
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
		    String imap = request.getParameter("imap");
			if(imap == null){
				bean.setIMAP(new Boolean("false"));
			}
			else{
				bean.setIMAP(new Boolean("true"));
			}
		   	if ( s_log.isDebugEnabled() )
			{
				s_log.debug("@@@@@ Selected IMAP = " + bean.getIMAP().toString());
				s_log.debug("@@@@@ imap = " + imap);
				s_log.debug("@@@@@ Request Mode = " + (String)request.getAttribute("mode"));
				s_log.debug("@@@@@ Session Mode = " + (String)session.getAttribute("mode"));
			}
			request.setAttribute("mode",session.getAttribute("mode"));
			return request.getParameter("pageName");
		    }
		if (topReservedEvent.equals("changeProtocol")) {
			handleSubmitForm(pageInfo,false);
			ListenerAdminObject bean = getListenerAdminObject(pageInfo);
			String prefix = ProtocolAddress.getProtocolPrefix(bean.getSelectedProtocolID());
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("Selected protocol to add= " + prefix);
			}
			session.setAttribute("protPrefix", prefix);
			session.removeAttribute("address"); //remove a changed address
			request.setAttribute("mode", "create");
			session.setAttribute("mode", "create");
			return request.getParameter("pageName");
			}
		
		if ( topReservedEvent.equals("editAddress") )
		{
			handleSubmitForm(pageInfo,false);
            
			ProtocolAddress address = getSelectedAddress(pageInfo);
			ListenerBean listBean = (ListenerBean)getListenerAdminObject(pageInfo).getCurrentAttributes();
			ProtocolAddress addressObj = listBean.cloneAddress(address);
			String endPoints[] = listBean.getListenerObject().enumEndpointsArray();
			String endPoint = "";
			for (int i=0; i < endPoints.length; i++){
				 endPoint = endPoint + endPoints[i]; 
			 }
			if (endPoint.indexOf("PRESENTATION") != -1){
				if (endPoint.indexOf("IMAP") != -1) {
			       	listBean.setIMAP(new Boolean("true")); 
				    listBean.setPresentation(new Boolean("true")); 
				} else {
					listBean.setIMAP(new Boolean("false")); 
					listBean.setPresentation(new Boolean("true"));
				}
			} else {
				listBean.setPresentation(new Boolean("false"));
			}
            
			if (addressObj != null)
			{	
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected address = " + addressObj.toString());
				}
				//use the client locale
				addressObj.setLocale(NLSUtil.getClientLocale(request));
				session.setAttribute("address", addressObj);
				session.setAttribute("origAddress", address);
				addressObj.getProtocol();
				returnString = PROTOCOL_PAGE;
				request.setAttribute("mode", "edit");
				session.setAttribute("mode", "edit");		
				HashMap params = new HashMap();
				params.put("event", "generalTab");
				addCancelURL(pageInfo, params);
			}
			else
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("The clone for the address " + address + " is null ");
				}
			}
		}
		
		if ( topReservedEvent.equals("deleteOtherService") )
		{
			int toDelete = getSelectedOtherServiceIndex(pageInfo);
			if(s_log.isDebugEnabled()){
				s_log.debug("Index to be deleted : "+toDelete);
			}
			if (toDelete >= 0)
			{
				OtherServices services = (OtherServices)session.getAttribute("otherServices");
				if (services != null)
				{
					if ( s_log.isDebugEnabled() )
					{
						s_log.debug("Other service to Delete= " + toDelete);
					}
					OtherServicesUI servicesUI = services.getOtherServicesUI();
					if(servicesUI != null){
						services.removeServiceAt(toDelete+servicesUI.getIndexOfFirstVisibleRow());					
					}
				}
				return OTHER_SERVICE_TAB_PAGE;
			}
		}
		
		if ( topReservedEvent.equals("deleteDBService") )
		{
			int toDelete = getSelectedDBServiceIndex(pageInfo);
			if ( toDelete >= 0)
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("DBService to delete address = " + toDelete);
				}
				DBServices services =(DBServices ) session.getAttribute("dbServices");
				if (services != null)
				{
					DBServicesUI servicesUI =services.getDBServicesUI();
					if(servicesUI != null){
						services.removeServiceAt(toDelete+servicesUI.getIndexOfFirstVisibleRow());						
						}
				}
				return request.getParameter("pageName");
			}		
		}
		
		
		if ( topReservedEvent.equals("deleteAddress") )
		{
			ProtocolAddress addressToDelete = getSelectedAddress(pageInfo);
			if ( addressToDelete != null )
			{
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Selected address = " + addressToDelete.toString());
				}
				
				ListenerAdminObject mainNetBean = getListenerAdminObject(pageInfo);
				ListenerBean listener = (ListenerBean )mainNetBean.getCurrentAttributes();
				listener.deleteAddress(addressToDelete.getAddress());
				return request.getParameter("pageName");
			}
		}
		
		return returnString;
	}


}
