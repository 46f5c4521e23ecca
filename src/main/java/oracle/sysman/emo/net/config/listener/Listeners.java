package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.DescriptionListConfig;
import oracle.net.config.Listener;
import oracle.net.config.ListenerException;
import oracle.net.config.SchemaObjectConfig;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.common.addr.TCPAddress;
import oracle.sysman.emo.net.manager.ListenerManager;
import oracle.sysman.emo.net.util.StringIDMap;

import org.apache.log4j.Category;

/*
 This class represents the list of listeners present in the node specified by the user in the username/host dialog.
 This class is created and instantiated from the ListenerController class.
*/

public class Listeners{
	
	/**
	 * Unlike listenerToSearch, which starts as "", this field starts as null.
	 */
	private String _listener2Search = null;
    private static final Category s_log = Category.getInstance( "emo.net" );

	/* context that holds the current oracle_home,username,hostname and the Config object representing the listener config file*/
	private WebConfigContext m_context = null;

	private ServletContext m_servletContext = null;
	private HttpServletRequest m_servletRequest = null;

    	/* this map holds the key as listenername and value as ListenerBean */
      private HashMap m_listenersMap = new HashMap();

 	/* names of the listeners handled by this object */
	   private ArrayList m_listenersNames = null;
        private ListenersTableUI m_listenersUI;



    	private boolean m_isCompleteInitDone = false;

	/* other objects that get initialized */
	private String m_oracleHome = null;
	private String m_tnsAdmin = null;
    	private String m_host = null;

    	/**
    	 * An empty string means no search filter; commonReinitialize then takes every listener
    	 * from listener.ora. It must not be null, since equalsIgnoreCase is called on it.
    	 */
    	private String listenerToSearch="";
	/*** Action Types ***/
	private final static String[] ACTION_TYPE_IDS_SA = {
	   "CHANGE_STATE"
	   ,"CHANGE_TRACE"
	   ,"CHANGE_LOGGING"
	   ,"LSNRCTRL_STATUS"
	};
	private final static String[] ACTION_TYPE_IDS = {
	   "CHANGE_STATE"
	   ,"CHANGE_TRACE"
	   ,"CHANGE_LOGGING"
	   ,"MAKE_TARGET"
	   ,"LSNRCTRL_STATUS"
	};
       // action type id -> number map
	private static HashMap m_actionTypeMap;
       // string id map
	private StringIDMap m_actionType;
	private int m_actionType_selected = 0;
	
		
	/** DBConsole mode ? */
	private boolean m_bDBConsoleMode = true;

	/** Action types */
	private String[] m_action_type_ids = ACTION_TYPE_IDS_SA;

	/** client locale, found in init */
	private Locale m_locale = null;
   	
	public Listeners( )
	throws ListenerException {
		if (s_log.isDebugEnabled()) {s_log.debug( "Listeners Constructor : IN" );}

	}



	/********************** interface listening requests from descriptor ***************************/

    /**
     * Reinitialize a single listener and add it to the list of listeners handled
     *
     * @param listenerName String holding the name of the listener
     * @param context
     * @param servletContext
     * @param servletRequest
     * @throws    ListenerException Request has to be deferred
     * @throws    ContextException is more fatal and should not be retried
    */
	public void reinitialize( String listenerName,WebConfigContext context, ServletContext servletContext, HttpServletRequest servletRequest)
	throws ListenerException,ContextException
	{
		  if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:reinitialize for single listener "+listenerName+" IN" );}
		  commonReinitialize(context,servletContext,servletRequest);
		  // Map keys are upper-cased listener names, so the lookup ignores case; a listener
		  // already loaded keeps its bean and is not re-read here.
		  if (m_listenersMap.get(listenerName.toUpperCase()) == null)
			  {
			      if (s_log.isDebugEnabled()) {s_log.debug( "The listener "+listenerName+" will be initialized" );}
				  updateListener(listenerName);

			  }
		  if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:reinitialize for single listener "+listenerName+" OUT" );}
	  }

	/**
	* reread and map <b>whole</b> net service context info to
	* internal object and UI components
	* throws Exception; Request has to be deferred
 	* throws ContextException ; more fatal and should not be retried.
	*/
	public void reinitialize( WebConfigContext context, ServletContext servletContext, HttpServletRequest servletRequest)
		throws ListenerException,ContextException {
		if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:Full reinitialize IN" );}
		commonReinitialize(context,servletContext,servletRequest);
		if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:Full reinitialize OUT" );}
	}
	
public void setListenerToSearch(String listenerName)
{
  listenerToSearch=listenerName;
}
public String getListenerToSearch()
{
  return listenerToSearch;
}


    /**
   * Helper method: Updates listener details in the m_listenersMap which holds the list of listeners that will be updated/changed.
   * If the listener is not already present in the m_listerNames list then
   * 1) validation will be performed to check if the listener is present in the listener.ora file and if not an exception will thrown
   * 2) the listener will be added to the m_listenerNames list
   * @param listenerName
   * @throws ListenerException
   * @throws ContextException
   *
   */
	private void updateListener(String listenerName)
	throws ListenerException,ContextException {

			if (s_log.isDebugEnabled()) {s_log.debug( "Listeners: UpdateListener IN for listener "+listenerName);}
			// isNew means the name is not in m_listenersNames yet. existing means it is listed but
			// has no bean yet, so the UI is neither added to nor updated for it.
			boolean isNew = true;
			boolean existing = false;
			for (int i = 0; i < m_listenersNames.size(); i++)
			{
				if (listenerName.equalsIgnoreCase((String)m_listenersNames.get(i)))
					{
					  isNew = false;
				  	break;
					}
			}
			if (isNew) /*means that it might be a new addition */
			{
				if (s_log.isDebugEnabled()) {s_log.debug( "The listener  "+listenerName+" does not exist in the list.Might be a new addition" );}
						Config config = m_context.getConfig();
				// Only names not already listed are checked against listener.ora. A listed name is
				// trusted and its bean is built directly.
				boolean exist = Listener.exists(config,listenerName);
				if (!exist)
				{
					if (s_log.isDebugEnabled()) {s_log.debug( "The listener  "+listenerName+" does not exist in the listener.ora file" );}
					/** not a valid listener. Throws exception here */
					ResourceBundle listenersMessages =
						ResourceBundle.getBundle(
							ListenerMsg.class.getName(),
							NLSUtil.getClientLocale(this.m_servletRequest));
			
					// Filename slot 3 is the same slot main sets from its command-line argument as
					// the listener file.
					String[] resourceArgs = {listenerName,config.getFilename(3)};	
					MessageFormat messageFormat = new MessageFormat(listenersMessages.getString("LISTENER_INIT_ERROR"));
					String errorMessage = messageFormat.format(resourceArgs);

						// An unknown listener raises ContextException, the fatal kind, so callers
						// should not retry with the same name.
						throw new oracle.sysman.emo.net.common.ContextException(errorMessage);
				
				}
				m_listenersNames.add(listenerName);
			}
			/* If the listener existed earlier and had been already set,then it need not be set */
			else if (m_listenersMap.get(listenerName.toUpperCase()) == null){
					existing = true;
				}
                     /* the listener bean by reading the listener.ora file*/
			ListenerBean listener_ = new ListenerBean(m_context, listenerName);
			// The bean always replaces any previous one under the upper-cased name, so a repeat
			// call re-reads the configuration.
			m_listenersMap.put(listenerName.toUpperCase(),listener_);
			
			/* set viewable fields : state */
	        	WebIOHandler webIOHandler = IOHandlerFactory.getWebIOHandler(m_context.getHost(), m_servletContext, m_servletRequest);
              	 
              	ListenerManager manger  = new ListenerManager ( m_context.getCredentials(), webIOHandler,m_context.getHost().getHostName(), m_context.getOracleHome(), m_context.getTNSAdmin() );
		// The state is true only when the status query through ListenerManager reports success;
		// any failure shows as down.
		boolean state = manger.getListenerState( listenerName ).wasSuccessful();
		listener_.setState(state);
			/* set viewable fields : target */
			listener_.setTargetInfo(m_context.getHost().getListenerTargetInfo(m_servletContext,m_servletRequest,listenerName,m_context.getTNSAdmin()));
	
                     /* add the record to the UI */
			if (isNew) 
			{
				// Only new names add a UI row. Listed names that already had a bean get their row
				// refreshed. Listed names with no bean yet get no UI call.
				getlistenersUI().addListener(listener_);
				
			}else if (!existing) 
			{
	                      getlistenersUI().updateListener(listenerName);
			}
			if (s_log.isDebugEnabled()) {s_log.debug( "Listeners: UpdateListener OUT for listener "+listenerName);}
	  }


	/********************************** interface methods processed by bean **************************/

	/**
    * Set the collection of listeners handled by the given context by reading the listener.ora file
    * for the specified oraclehome/user/hostname context.
    * throws Exception; Request has to be deferred
 	* throws ContextException ; more fatal and should not be retried.
    
    */
	private void commonReinitialize( WebConfigContext context, ServletContext servletContext, HttpServletRequest servletRequest)
		throws ListenerException,ContextException {
		this.m_context = context;
		this.m_servletContext = servletContext;
		this.m_servletRequest = servletRequest;
		if ( this.m_context == null ) return;
		
		// read listener config file
		Config config = this.m_context.getConfig();
		
		 // Setting the list to null here makes the following condition always true, so every call
		 // re-enumerates listener.ora and rebuilds the UI list, whatever isConfigSettingChanged
		 // would return.
		 m_listenersNames = null;
		if (m_listenersNames==null 
			|| m_listenersNames.size()==0 || isConfigSettingChanged(context))
		{
		 String[] listenerNames = null;
		 try {
			listenerNames = Listener.enumListeners(config);
		} 
		catch (NullPointerException e)
		{
			// treated as no listeners; handled below
		}
		catch (Exception e)
		{
			// Any other failure while enumerating is turned into a ContextException, which the
			// callers treat as fatal and not to be retried.
			throw new oracle.sysman.emo.net.common.ContextException(e.getMessage());
		}
		// A null name array, including one caused by the NullPointerException swallowed above,
		// becomes an empty list rather than an error.
		if (listenerNames == null)
		{
			m_listenersNames = new ArrayList(0);
			if (s_log.isDebugEnabled()) {s_log.debug( "No listeners read from listener.ora file" );}
		}
		else 
		/** allow searching of listener based on name*/
		if(!listenerToSearch.equalsIgnoreCase(""))
		{
			    boolean bFound = false;
			    m_listenersNames = new ArrayList();

				for (int index=0; index < listenerNames.length; index++) {
				   // The match is a case-insensitive substring test, so a search for "lsn" keeps
				   // both LISTENER_LSN1 and LSNR2.
				   if (listenerNames[index].toLowerCase().indexOf(listenerToSearch.toLowerCase()) != -1)
				   {
				  	m_listenersNames.add(listenerNames[index]);
 				  	bFound = true;
 				  	if (s_log.isDebugEnabled()) {s_log.debug( "@@@@@ ::" + listenerNames[index]);}
				    }
				}
				    /* if the search criteria does not find a matching listener it is an empty list to be processed */
				    if (!bFound) { m_listenersNames = new ArrayList(0); }
				    if (s_log.isDebugEnabled()) {s_log.debug( "******FOUND::"+ bFound + "*****");}

		}
		else
		{
		    /* the listeners were obtained as usual*/
			if (s_log.isDebugEnabled()) {s_log.debug( "******SEARCH 4 LISTENER IS NOT SET*****");}
			m_listenersNames = new ArrayList(listenerNames.length);
			for (int index=0; index < listenerNames.length; index++) {
					   	m_listenersNames.add(listenerNames[index]);
			}

		}

             	   /* update the member fields that have been set */
			m_oracleHome   = context.getOracleHome();
			m_tnsAdmin     = context.getTNSAdmin();
			m_host = context.getHost().getHostName();
			             /* now freshly set all the listeners */
			getlistenersUI().setListeners(this,NLSUtil.getClientLocale(servletRequest));
			    // A fresh name list has no beans checked against it yet, so the complete-init flag
			    // is cleared; the check below may set it again.
			    m_isCompleteInitDone = false;
        	}

        	/* if this object was used to initialize all the listeners then mark it as done */
			if (! m_isCompleteInitDone && m_listenersMap != null && m_listenersNames.size() == m_listenersMap.size()) m_isCompleteInitDone = true;
	
        
        
		/** recreate action type map */

		/* reinit mode */
        m_bDBConsoleMode = EMServletUtil.isEmbeddedDBConsoleMode(m_servletContext);
   
        /* Get Client Locale */
        m_locale = NLSUtil.getClientLocale(servletRequest);

        /* init action types */
		m_action_type_ids = m_bDBConsoleMode ? ACTION_TYPE_IDS_SA : ACTION_TYPE_IDS;
		// The map is static and replaced on every reinitialize, so all instances share the table
		// built by the latest call.
		m_actionTypeMap = new HashMap(m_action_type_ids.length);
		
		m_actionTypeMap.put( "CHANGE_STATE", new Integer(0) );
		m_actionTypeMap.put( "CHANGE_TRACE", new Integer(1) );
		m_actionTypeMap.put( "CHANGE_LOGGING", new Integer(2) );
		// MAKE_TARGET appears only outside DBConsole mode, matching ACTION_TYPE_IDS, which is the
		// only array that contains it.
		if( !m_bDBConsoleMode)
			m_actionTypeMap.put( "MAKE_TARGET", new Integer(3) );
		// LSNRCTRL_STATUS maps to the listener manager's action code 10, not to its array position,
		// so getActionType looks the selected value up in this map.
		m_actionTypeMap.put( "LSNRCTRL_STATUS", new Integer(10) );
		m_actionType = new StringIDMap(m_action_type_ids, m_actionTypeMap, m_locale, ListenerMsg.class.getName());  // default
		// The StringIDMap starts at type 4 while m_actionType_selected is reset to 0, so the two
		// selections can differ until a setter is called.
		m_actionType.setType(4);
		m_actionType_selected = 0;
		
		if( s_log.isDebugEnabled () ) 
			s_log.debug( "m_actionType="+m_actionType );
		
		}
	
	/**
	* @return the number of listeners handled by this context
	*/
	public int getListenersCount() {
		return this.m_listenersNames.size();
	}
	
	/** 
	* Return the specified indexed listener
	* @param index index of the listener for which the listener bean required
	* @return the listener instance for the given index 
	* @exception ListenerException error reading specified listener
	* @exception ContextException more fatal and should not be retried.
	*/
	public ListenerBean getListenerAt(int index)
	throws ListenerException, oracle.sysman.emo.net.common.ContextException {
				if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:getListenerAt "+index + " IN");}
				ListenerBean listener_ =
				(ListenerBean)m_listenersMap.get( ((String)m_listenersNames.get( index )).toUpperCase() );
				if (listener_ == null)
					{
						if (s_log.isDebugEnabled()) {s_log.debug( "The listener is null.Will try to reinitialize the listener "+m_listenersNames.get( index ));}
						updateListener((String)m_listenersNames.get( index ));
						listener_ =(ListenerBean)m_listenersMap.get( ((String)m_listenersNames.get( index )).toUpperCase() );
					}
				
                if (s_log.isDebugEnabled()) {s_log.debug( "Listeners: getListenerAt() OUT The listener returned is "+listener_);}
		return listener_;
	}
	
	/** 
	* Return the specified named listener
	* @param listenerName name of the listener for which the listener bean is required
	* @return the listener instance for the given listener name 
	* @exception ListenerException
	* @exception ContextException
	*/
	public ListenerBean getListener(String listenerName)
	throws ListenerException,oracle.sysman.emo.net.common.ContextException {
			// Unlike reinitialize, a missing bean is always built here. An unknown name makes
			// updateListener throw ContextException.
			ListenerBean listener_ = (ListenerBean)m_listenersMap.get( listenerName.toUpperCase() );
			if (listener_ == null)
				{
				  updateListener(listenerName);
				  listener_ =(ListenerBean)m_listenersMap.get( listenerName.toUpperCase() );
				}
		return listener_;
	}

	/** 
	 * indicate change of the given listener via UI bean properties
	 * @param listenerName name of the listener.
	 * @exception ListenerException
         * @exception ContextException
	 */
	public void setListenerModified(String listenerName,HttpServletRequest servletRequest )
	throws ListenerException,oracle.sysman.emo.net.common.ContextException {
			// The request is kept because updateListener uses it for the client locale and for the
			// listener state and target lookups.
			this.m_servletRequest = servletRequest;
			updateListener(listenerName);
		}
	

	/**
	* Set logging status for the given listener.
	* @param listenerName name of the listener to be processed
	* @param loggingEnabled change logging status accordingly
	* @exception throwable AdminObjectException Message Error Already processed
	*/
	public void setLogEnabled(String listenerName, boolean loggingEnabled)
			throws AdminObjectException {
			if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:setLogEnabled :IN Setting logging "
							                                   +" for listener "+listenerName+" to "+loggingEnabled);}
			// A listener that was never loaded into the map is silently skipped, and nothing is
			// saved for it.
			ListenerBean listener_   = (ListenerBean)m_listenersMap.get( listenerName.toUpperCase() );
			if (listener_ != null)
				{
					listener_.setLoggingStatus(loggingEnabled);
					if (this.m_context != null) listener_.save( this.m_context.getConfig() );
				}
			}


	/**
		* Set trace level for the given listener.
		* @param listenerName name of the listener to be processed
		* @param traceLevel change trace level accordingly
		* @exception throwable AdminObjectException Message Error Already processed
	*/
	public void setTraceLevel(String listenerName, String traceLevel,HttpServletRequest servletRequest )
			throws AdminObjectException {
				this.m_servletRequest = servletRequest;
				if (s_log.isDebugEnabled()) {s_log.debug( "Listeners:setTraceLevel :IN Setting tracing "
															                               +" for listener "+listenerName+" to "+traceLevel);}
				ListenerBean listener_   = (ListenerBean)m_listenersMap.get( listenerName.toUpperCase() );				
				if (listener_ != null)
					{
						/* Checks to see if the trace level is off */
						ResourceBundle listenersMessages =
							ResourceBundle.getBundle(
								ListenerMsg.class.getName(),
								NLSUtil.getClientLocale(m_servletRequest));
							// The trace level is compared with the localized "off" text of the
							// client locale, so traceLevel must be the localized display string,
							// not a locale-independent code.
							if (traceLevel.equals(listenersMessages.getString("TRACE_LEVEL_OFF")))
								listener_.setTracingStatus(false);
						else
							{
						    /* Set tracing to true here taking into account a trace level is also specified*/
						   		listener_.setTracingStatus(true);							
							   	// The same client locale is passed so the bean can map the display
							   	// string back to a level.
							   	listener_.setTraceLevelStr(NLSUtil.getClientLocale(m_servletRequest),traceLevel);
						}
						/* now write this to the config file */
						if (this.m_context != null) listener_.save( this.m_context.getConfig() );
					}
			
			} /* end of trace level definition */
				
	/**
	* Check if the current listener set has to be re-initialized because the the context changed.
	* @param checks if the context changed since last read of listeners.ora
	*/
	private boolean isConfigSettingChanged(WebConfigContext context) {

		// Any null cached value counts as a change, so the first call after construction always
		// re-reads the configuration.
		if ( m_host == null ) return true;
		if ( m_oracleHome == null ) return true;
		if ( m_tnsAdmin == null ) return true;
		/* first check if the config setting has changed */
		if (! m_host.equals( context.getHost().getHostName() )) return true;
		if (! m_oracleHome.equals( context.getOracleHome() )) return true;
		if (! m_tnsAdmin.equals( context.getTNSAdmin() )) return true;
		return false;
	}
 
	/**
	 * Delete the given listener name by removing it from the config file and by deleting it from the list of listeners names handled by the object
	 * @param listenerName name of the listener to be deleted.
	 */
	public void delete(String listenerName ) 
	throws ListenerException {
			int numListeners = m_listenersNames.size();
		 
			// numListeners is read once, but the method returns right after the removal, so the
			// shrinking list is never indexed past its end. An unmatched name changes nothing.
			for ( int i = 0; i < numListeners; i++ )
				if( ((String)m_listenersNames.get(i)).equalsIgnoreCase(listenerName) )
					{
					  // The entry is removed from the configuration before the in-memory lists. If
					  // Listener.delete throws, the lists and UI keep the listener.
					  Listener.delete(m_context.getConfig(), listenerName );
                                       /* remove from the lists and maps */
					  m_listenersNames.remove(i);
					  m_listenersMap.remove( listenerName.toUpperCase() );
					  getlistenersUI().deleteListener(listenerName);
						    return;
							}
	}

	/**
    * Get the value of the current directory where listener.ora files reside
    * @return value of the tns_admin directory*/
	public  String getTNSAdmin() {
		if (this.m_context != null) 
		{
			 if (s_log.isDebugEnabled()) {s_log.debug( "m_context != null returning "+m_context.getTNSAdmin());}
			return m_context.getTNSAdmin();
		}
		 if (s_log.isDebugEnabled()) {s_log.debug( "Returning tnsadmin as null");}
		return null;
	}
	

	/**
	 * @return the RDBMS ORACLE_HOME from where the net services have been accessed.
	 */
	public  String getOracleHome() {
		if (this.m_context != null) return this.m_context.getOracleHome();
		return null;
	}

	/** 
	* @return the listener objects list  representing the UI
	* @see oracle.sysman.emo.net.config.listener.ListenersTableUI
	*/
	public ListenersTableUI getlistenersUI() {
		if (m_listenersUI == null) m_listenersUI = new ListenersTableUI();
		return m_listenersUI;
	}
	/**
	 * @return the locale associated with this User.
	*/
	protected Locale getLocale()
	{
		return  m_locale;
	}
		/** 
     *  bean retrieval using data objects */
	public ListDataObjectList getActionTypes() {
			ResourceBundle listenermsg =
				ResourceBundle.getBundle(ListenerMsg.class.getName(),getLocale());
			String[] actionTypeList = new String[m_action_type_ids.length];
	
			for ( int i = 0; i < m_action_type_ids.length; i++ )
				actionTypeList[i] = listenermsg.getString(m_action_type_ids[i]);
			return buildDataObjectList( m_action_type_ids, actionTypeList);
		}

	/** 
	* build a data object list from provided values and text */
	protected ListDataObjectList buildDataObjectList( String[] values, String[] texts ) {
		ListDataObjectList dol = new ListDataObjectList();
		for ( int i = 0; i < values.length; i++ ) {
			DictionaryData option = new DictionaryData();
			option.put( "value", values[i] );
			option.put( "text",  texts[i] );
			dol.addItem( option );
		}
		return dol;
	}
   /** 
     * id-based action type selection */
	public void setActionTypeID(int actionTypeId ) {
		m_actionType.setType(actionTypeId);
		m_actionType_selected = actionTypeId;
	}
    /** 
     * string-based action type selection */
	public void setActionType(String actionType ) {
	    if( s_log.isDebugEnabled() )
			s_log.debug( "Listeners.setActionType: "+actionType );
		m_actionType.setSelectedStr(actionType);
		m_actionType_selected = 0;
		try {
			// An unknown action string leaves the selection at 0, since the failed lookup or cast
			// is caught and ignored.
			m_actionType_selected = ((Integer)m_actionTypeMap.get(actionType)).intValue();
		} catch (Exception e) {
			/* ignore exception */
		}
		if( s_log.isDebugEnabled() ) 
			s_log.debug( "NetServiceAdminObject.actionType_selected: "+m_actionType_selected );
	}

	/** 
     * get action type
     * @return id of the selected action type */
	public String getActionType() {
		// m_actionType_selected holds the map value of the selection, which is not the array index
		// for LSNRCTRL_STATUS (10).
		for ( int i = 0; i < m_action_type_ids.length; i++ ) {
			if ( new Integer(m_actionType_selected).equals(m_actionTypeMap.get(m_action_type_ids[i])) )
				return m_action_type_ids[i];
		}
		return m_action_type_ids[m_actionType_selected];
	}
	
    /** 
     * get action type by index
     * @param idx display index
     * @return action type id */
	public String getActionTypeID( int idx ) {
		return m_actionType.getID(idx);
	}
	
	/**
	 * @return the currently selected action.
	 */
	public int getSelectedAction()
	{
		return m_actionType_selected;
	}

/********************************* test code *****************************************************/
	
  public static void main(String[] args) throws Exception {
	
	// This command-line check takes the listener file, port, host and old host from args[0] to
	// args[3] and stops at the first listener using the port.
	Config config = new Config( null, 1, null);
	config.setFilename( 3, args[0] );
    String[] listenerNames = null;
	System.out.println( "listener file="+config.getFilename(3));
	try {
		   listenerNames = Listener.enumListeners(config);
		   int count = 0;
		   System.out.println( "#listeners="+listenerNames.length);
		   for (int index=0; index < listenerNames.length; index++) {
			System.out.println( "Listener["+index+"] = "+ listenerNames[index]);    
			try {
			Listener l = new Listener(config, listenerNames[index]);
			System.out.println( "Checking for Port ="+ args[1] + " in listener ="+ listenerNames[index]);
			Enumeration endpoints = l.enumEndpoints();
			if (Listeners.isPortUsed(endpoints,args[1],args[2],args[3]))
			{
			   System.out.println( "Port ="+ args[1] + " is used by="+ listenerNames[index]);
			   return;
			}
			
			} catch ( ListenerException e) {
			 if (s_log.isDebugEnabled()) {s_log.debug( "ListenerException error#="+e.errno);}
			}

		} /* end all listener loop */
	}
	catch (NullPointerException e) {
	}
	catch (Exception e) {
	}
	if (listenerNames == null)
		System.out.println( "listenerNames is NUll so count =0");
	else
		System.out.println( "listenerNames is NOT NUll, its length="+listenerNames.length);
		
		
  }
  
  public String isPortOccupied(ProtocolAddress protocolAddr,String oldHost)throws ListenerException,ContextException
  {
  	String otherListener = null;
	ListenerBean bean = null;
	TCPAddress address = null;
  	if (s_log.isDebugEnabled()) {s_log.debug( "@@@ Old Host :: "+ oldHost);}
  	if (protocolAddr instanceof TCPAddress)
  	{
  		address = (TCPAddress)protocolAddr;
		String port = address.getPort();
		String host = address.getHost();
		if (s_log.isDebugEnabled()) {s_log.debug( "The port specified for the new address is "+port);}
		if (s_log.isDebugEnabled()) {s_log.debug( "The host specified for the new address is "+host);}
		// Before every listener has a bean, every listener in listener.ora is checked through its
		// endpoints. After that, the loaded beans' addresses are checked instead.
		if (!m_isCompleteInitDone)
		{
			

			/* read listener config file*/
			Config config = this.m_context.getConfig();
			// Unlike commonReinitialize, a null result is not handled here, so the loop needs
			// enumListeners to return an array.
			String[] listenerNames = Listener.enumListeners(config);
                       /* iterate through handled listeners */
			for (int index=0; index < listenerNames.length; index++) {
				   if (s_log.isDebugEnabled()) {s_log.debug( "Listener["+index+"] = "+ listenerNames[index]);}
					try {
					Listener l = new Listener(config, listenerNames[index]);
				   
		                    /* check if the protocol for the port exists already */
					Enumeration endpoints = l.enumEndpoints();
					/* endpoints now have the other endpoints being handled */
					if (isPortUsed(endpoints,port,host,oldHost)) return  listenerNames[index];     
					} 
					catch ( ListenerException e) {
					 // A listener whose endpoints cannot be read is logged and skipped, so it
					 // never counts as occupying the port.
					 if (s_log.isDebugEnabled()) {s_log.debug( "ListenerException error#="+e.errno);}
					}
			    
			} /* end all listener loop to check if the port is being used elsewhere */
		}
		else
		{	
			
			if (s_log.isDebugEnabled()) {s_log.debug( "Total count of other listeners is "+getListenersCount());}
						
			for (int loop = 0; loop < getListenersCount(); loop ++)
			{
			    bean = getListenerAt(loop);
			    Vector vectorAddresses = bean.getAddresses();
			    for (int i =0; i< vectorAddresses.size(); i++)
			    {
			    	protocolAddr = (ProtocolAddress)vectorAddresses.get(i);
			    	if (protocolAddr instanceof TCPAddress)
			    	{
			    		if (s_log.isDebugEnabled()) {s_log.debug( "@@@@@@ protocolAddr.toAddressString():: "+ protocolAddr.toAddressString());}
			    		address = (TCPAddress)protocolAddr;
			    		// The port must match exactly. The host match ignores case and surrounding
			    		// spaces. The first listener found wins.
			    		if (address.getPort().equals(port) && ((address.getHost().trim()).equalsIgnoreCase(host.trim())))
			    		{
			    			if (s_log.isDebugEnabled()) {s_log.debug( "The port used by the listener "+bean.getName()+" is same as that of the new address");}
			    			return bean.getName();
			    		}
			    	}
		    	}
			}
		
		
		}
   	}
   	else
   		if (s_log.isDebugEnabled()) {s_log.debug( "The protocol specified in the new address is not TCP or related.Check for port occupied will not be performed");}
   	// Non-TCP addresses, and TCP addresses with no clash, return null.
   	return null;
  }
  
  /**
  * Check if any of the endpoints use the same port specified
   *
   * @return true/false indicating if the port is being used
   * @param endpoints The list of endpoints to be checked
   * @param port The port whose usage need to be checked
   * @param host the host specified
   * @param oldHost old host (not used)
   *
   *
   */
   
  public static boolean isPortUsed(Enumeration endpoints, String port,String host,String oldHost)
  {
  	 if (s_log.isDebugEnabled()) {s_log.debug( "in isPortUsed");}
      // The stack walks nested description lists, descriptions and address lists depth-first
      // without recursion. Each enumeration stays on top until it is exhausted, then it is popped.
      Stack enumListStack = new Stack();
      enumListStack.push(endpoints);
      while (!enumListStack.empty())
      {
           Enumeration nextEnum =
               (Enumeration) enumListStack.peek();
           if (nextEnum.hasMoreElements())
           {
               SchemaObjectConfig soc =
                   (SchemaObjectConfig) nextEnum.nextElement();
               /* 0: address, 3: description list, 2: description, 1: address list */
               if (soc.isA() == 0)
               {
                    if (s_log.isDebugEnabled()) {s_log.debug( "@@@@@  AddressConfig.getProtocolParam('HOST')" + ((AddressConfig) soc).getProtocolParam("HOST"));}
                    if (s_log.isDebugEnabled()) {s_log.debug( "@@@@@  AddressConfig.getProtocolParam('PORT')" + ((AddressConfig) soc).getProtocolParam("PORT"));} 
                    // Only TCP, TCPS and SDP addresses count. A missing PORT or HOST parameter
                    // would make these calls throw a NullPointerException. Only the new host is
                    // trimmed, not the configured one.
                    if (((((AddressConfig) soc).prot.equalsIgnoreCase("TCP")) || (((AddressConfig) soc).prot.equalsIgnoreCase("TCPS"))
                    || (((AddressConfig) soc).prot.equalsIgnoreCase("SDP"))) && ((((AddressConfig) soc).getProtocolParam("PORT")).equals(port))
                    && ((((AddressConfig) soc).getProtocolParam("HOST")).equalsIgnoreCase(host.trim()))) 
                   {
                       return true;
                   }
               }
               else if (soc.isA() == 3)
                   enumListStack.push(
                       ((DescriptionListConfig) soc).children.elements());
               else if (soc.isA() == 2)
                   enumListStack.push(
                       ((DescriptionConfig) soc).children.elements());
               else if (soc.isA() == 1)
                   enumListStack.push(
                       ((AddressListConfig) soc).children.elements());
           } /* endif hasMoreElements */
           else
           {
               enumListStack.pop();
               // An empty stack after a pop means the top-level endpoints are exhausted and no
               // match was found.
               if (enumListStack.empty())
                   break;
           } /* endelse !hasMoreElements */
      } 
      return false;
  }
}
