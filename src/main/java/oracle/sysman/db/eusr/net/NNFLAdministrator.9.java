package oracle.sysman.db.eusr.net;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.net.config.Config;
import oracle.net.config.ConfigException;
import oracle.net.ldap.NNFLWrapper;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.Login;
import oracle.sysman.db.eusr.dir.Options;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;
import oracle.sysman.euser.AdminTRACE;

/**
 * Directory administrator over an NNFL session; it serves as its own search-event listener,
 * error-message provider and sort comparator, and hands vendor-specific work to an adapter chosen
 * from the directory server type.
 */
public class NNFLAdministrator 
    implements Administrator, NNFLSearchObjectEventListener,
               ErrorMessageProvider, SearchResultComparitor
{

    // protected members
    protected NNFLAdministratorAdapter m_adapter = null;
    protected NNFLAttribute m_attribute = null;

    protected boolean m_isConnected = false;
    protected Login m_login = null;
    
    protected String m_user = null;
    protected String m_password = null;
    
    // Wallet/SSL info
    public String m_host = "";
    public int    m_port = 0;
    public int    m_sslLevel = 0;
    protected String m_sslLocation = "";
    protected String m_sslPassword = "";
    
    protected NNFLWrapper m_session = null;
    /**
     * Passed unchanged to every openBindConn call made in this class.
     */
    protected int[] m_connAttr = { 
        1, 5, 5, 30};
    
    // protected methods
    protected String getDirectoryRootDN()
    {
        return "";
    };
    
    // public interfaces to MIDtier
    
    public void initInstance(String user, String password,
                             String host, int port, int authType,
                             String sslLocation, String sslPassword,
                             Options options, boolean useNativeSession) 
        throws AdministratorException
    {
        debug("initInstance for [" + host + "] [" + port + "]..");
        m_user = user;
        m_password = password;
        
        m_host = host;
        m_port = port;
        m_sslLocation = sslLocation;
        m_sslPassword = sslPassword;
        
        // map the login authentication type to the NNFL level
        if( authType == Login.LOGIN_SSL_LEVEL_AUTH_SIMPLE )
          m_sslLevel = 1;
        else if( authType == Login.LOGIN_SSL_LEVEL_AUTH_TWO_WAY )
          m_sslLevel = 7;
        else if( authType == Login.LOGIN_SSL_LEVEL_AUTH_NATIVE )
          m_sslLevel = 8;
        else
        {
          debug("initInstance: auth type set to an undetermined value..");
          // A negative level marks the auth type as undetermined; nnflOpenBindCon later replaces
          // it with the adapter's preferred type after setAuthInfo succeeds.
          m_sslLevel = -1;
        }
          
                
        if( options != null )
        {
          resetOptions(options);
        }

        // Without a native session, m_session and m_attribute stay null, so nnflOpenBindCon never
        // gets a zero result from setAuthInfo and throws, and getDirectoryType returns 0.
        if( useNativeSession )
          initSession();
        else
          debug("initInstance: session not required!");
        
        return;
    }
    
    /**
     * Builds a new wrapper and attribute helper together, so that m_attribute always refers to the
     * current session; disconnect calls this again to replace a closed session.
     */
    private void initSession()
    {
      m_session = new NNFLWrapper();
      m_attribute = new NNFLAttribute(m_session, this,
                                      m_contextVersion);
      
    }
    
    /**
     * Inverse of the mapping in initInstance: 1, 7 and 8 map back to the Login constants, and any
     * other level, including -1, gives -1.
     */
    private int getLoginSSLLevelByNNFL(int sslLevel)
    {
      int result = -1;
      if( sslLevel == 1 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_SIMPLE;
      else if( sslLevel == 7 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_TWO_WAY;
      
      if( sslLevel == 8 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_NATIVE;
        
      return result;
    }
    
    /**
     * Negative max time or max results, and null search base or filter, leave the current values
     * in place, so callers can change one option alone.
     */
    public void resetOptions(Options options) throws AdministratorException 
    {
        if( options != null)
        {
            if( options.getMaxTime() >=0 )
              m_maxTime = options.getMaxTime();
            
            if( options.getMaxResults() >=0 )
              m_maxResults = options.getMaxResults();
            
            if( options.getUserSearchBase() != null )
              m_enterpriseUserSearchBase = options.getUserSearchBase();
            
            if( options.getUserSearchFilter() != null )
              m_enterpriseUserSearchFilter = options.getUserSearchFilter();
            
            debug(
              "resetOptions: " + m_maxTime + m_maxResults + 
              m_enterpriseUserSearchBase + m_enterpriseUserSearchFilter);

            if( m_attribute != null )
              m_attribute.resetOptions(options);                
        }
        else
        {
          // A null Options value is only traced as a stack dump and no exception reaches the
          // caller; the current options are left unchanged.
          try {
            throw new Exception("attempted null Options!");
          } catch (Exception e) {
            e.printStackTrace();
		  }
        }
    }
    
    public Options getPreferredOptions() throws AdministratorException
    {
      debug("getPreferredOptions using adapter..");
      return m_adapter.getPreferredOptions();
    }
    
    public Options getCurrentOptions() throws AdministratorException
    {
        debug("getCurrentOptions..");
        return new Options(m_maxTime, m_maxResults,
                           m_enterpriseUserSearchFilter, 
                           m_enterpriseUserSearchBase);
    }
        
    public String getDefaultWalletLocation() throws AdministratorException
    {
      return getDefaultWalletLocation( true );
    }
    
    public String getDefaultWalletLocation(boolean byNet8) 
          throws AdministratorException
    {
      String result = null;

      // Falls back to the working directory both when the Net8 lookup is skipped and when it finds
      // no DIRECTORY entry.
      if( byNet8 )
        result = getWalletLocationByNet8();
      
      if( result == null )
      {
        debug("getDefaultWalletLocation: Net8 lookup failed!");
        result = System.getProperty("user.dir");
      }
                  
      return result;
    }
      
    /**
     * Reads the DIRECTORY atom nested under the oss.source.my_wallet entry of the file returned by
     * config.getFilename(2); any parse or config failure is thrown as an AdministratorException
     * keyed by that entry name.
     */
    private String getWalletLocationByNet8() throws AdministratorException
    {        
      String result = null;
      String key = "oss.source.my_wallet";
      
      try {                
      
        Config config = getConfig();
        if( config != null )
        {
          String filename = config.getFilename(2);
                                                    
          NLParamParser myNLParamParser = new NLParamParser( filename );
          NVPair myNVPair = myNLParamParser.getNLPListElement( key );
          if ( myNVPair != null )
          {
            NVNavigator myNVNavigator = new NVNavigator();
            NVPair itemNVPair = myNVNavigator.findNVPairRecurse( myNVPair, "DIRECTORY" );
            if ( itemNVPair != null )
                result = itemNVPair.getAtom();
          }
        }
      }
      catch( NLException e )
      {
        throw new AdministratorException(key, this);                    
      }
      catch( Exception e )
      {
        throw new AdministratorException(key, this);        
      }
                  
      return result;
    }
    
    public void disconnect() throws AdministratorException
    {        
        disconnect( false );
    }
    
    /**
     * With force set, the session is closed even if m_isConnected is false, which lets connect
     * clean up after a partly opened connection. This needs m_session and m_login to be non-null.
     */
    private void disconnect( boolean force ) throws AdministratorException
    {        
      if( m_isConnected || force )
      {
	      // disconnect
	      m_session.closeConn();
	      m_session.finalize();
	      
	      // Replaces the closed session with a fresh one, so later binds do not reuse the closed
	      // wrapper.
	      initSession();              

        m_login.setConnected(false);
        m_isConnected = false;
      }
    }
    
    public void connect() throws AdministratorException
    {
      // With no adapter loaded, connect always fails. When the adapter fails, a forced disconnect
      // runs before the original exception is rethrown.
      if( m_adapter != null )
        try
        {
          m_adapter.connect();
          return;
        }
        catch( AdministratorException e )
        {
          disconnect(true);
          throw e;                    
        }
      throw new AdministratorException("connect", this);
    }
    
    private void setAdapter( boolean usePreset ) throws AdministratorException
    {
      // Without usePreset, an adapter that is already loaded is kept; usePreset forces a reload
      // based on the current server type.
      if( m_adapter != null && !usePreset )
        debug("setAdapter: already loaded.");
      else
      {
        String adClass = "oracle.sysman.db.eusr.net.winnt.NTAdministrator";
        String nsClass = "oracle.sysman.db.eusr.net.netscape.NetscapeAdministrator";        
        String ndsClass = "oracle.sysman.db.eusr.net.nds.NDSAdministrator"; 
        String oidClass = "oracle.sysman.db.eusr.net.OIDAdministrator";
        String adapterClass = null;
        
        // Types 1, 2 and 3 select the AD, Netscape and NDS adapters; 0 and any other value fall
        // through to the OID adapter.
        int type = getDirectoryType();
        
        if( type == 1 )
          adapterClass = adClass;
        else if( type == 2 )
          adapterClass = nsClass;
        else if( type == 3 )
          adapterClass = ndsClass;
        else
          adapterClass = oidClass;
                            
        try
        {
          m_adapter = getAdapterForClassName( adapterClass );
        }
        catch( Exception e )
        {
          e.printStackTrace();
          throw new AdministratorException(adapterClass, this);
        }
      }
      return;
    }
        
    private void setAdapter() throws AdministratorException
    {
      setAdapter(false);
    }
    
    
    /////////////////////////////////////////////////////////////////////
    // adapter instantiation through its constructor taking this class
    /////////////////////////////////////////////////////////////////////
                
     private NNFLAdministratorAdapter getAdapterForClassName(String className)
       throws ClassNotFoundException, IllegalAccessException,
              InvocationTargetException, InstantiationException
     {
       NNFLAdministratorAdapter result = null;
                     
       String thisClass = "oracle.sysman.db.eusr.net.NNFLAdministrator";
         
       debug( "getAdapterForClassName: enter [" + className + "]");
          
       Class adapterClass = Class.forName(className);          
       if( adapterClass != null )
       {
                  
         Constructor[] constructors = adapterClass.getConstructors();
         if( constructors != null )
         {
           for(int i = 0; i < constructors.length; i ++)
           {
             debug( "getAdapterForClassName: " + 
                       constructors.length + "cons..");
                      
             Constructor aConstructor = constructors[i];
             Class[] params = aConstructor.getParameterTypes();
             if( params != null )
             { 
               if( params.length == 1 )
               {
                 String className2 = params[0].getName();
             
                 debug( "getAdapterForClassName: formal " + className2);
                    
                 if( className2.equalsIgnoreCase(thisClass) )
                 {
                   debug( "getAdapterForClassName:new instance..");
                   result = (NNFLAdministratorAdapter)
                            aConstructor.newInstance(this);
                 }
                 else
                   debug( "bad paramter type!");                          
               }
               else
                 debug( "bad paramters length!");
             }
             else
               debug( "no formal parameters");                                  
           }
         }
         else
           debug( "no constructors!");
                  
       }
       else
          debug( "no class for [" + className +"]");
                 
        return result;      
     }    
     
    ////////////////////////////////////////////////
    public void nnflOpenBindCon() throws AdministratorException
    {
      int result = -1;      
      
      // Prefixes "file:" every time this runs, so a second call on the same instance gives
      // "file:file:...".
      m_sslLocation = getFileWRL( m_sslLocation );
      String[] authInfo = new String[] { m_sslLocation, m_sslPassword };
      m_isConnected = false;
      
      ///////////////////////////////////////////////////////////
      // Set authentication info
      ///////////////////////////////////////////////////////////
      
      if( m_session != null )
      {
        // Stays -1 when there is no session, which skips the bind and ends in the exception below.
        result = 
          m_session.setAuthInfo(m_sslLevel, authInfo);
      }
      
      // do if successful
      if( result == 0 )
      {
      
        // Only reached after setAuthInfo has used the negative level; the adapter's preferred type
        // then replaces it and is copied back to the Login.
        if( m_sslLevel < 0 )
        {
          
          debug( "we have an undetermined authentication type..");
                  
          // get the vendor's preferred authentication type         
          m_sslLevel = m_adapter.getPreferredAuthType();
          
          // set the login to same as NNFL's
          if( m_login != null )
          {                                  
            // set back to Login...
            int sslLogin = getLoginSSLLevelByNNFL( m_sslLevel );
            
            m_login.setSSLAuthenticationLevel( sslLogin );                         
                    
          }
          else
            debug("nnflOpenBindCon: no login!");
        }

        ////////////////////////////////////////////////////////////////
        // We are either loging in by userID only or SSL...
        ////////////////////////////////////////////////////////////////
        
        if( m_login.loginByUserID() && m_sslLevel == 1 )
        {                 
          // connected only with port...
          result =
            m_session.openBindConn(m_host, m_port, "", "",
                                   m_sslLevel, m_connAttr );
          Vector vecDNs = null;
          if( result != 0 )                                            
          {
            throw new AdministratorException(result, this);
          }
                                                               
          // try a userdn login by userID, if failed try a simple login
          try
          {
            vecDNs = getUserObjectsByUserID( m_user );                                              
            // disconnect runs only when the lookup succeeds, and it replaces m_session, so the
            // named bind below goes through the fresh session.
            disconnect();
          }
          catch(AdministratorException e)
          {
            debug("userid lookup failed on " + m_user);               
          }
                                                
          // Uses the first matching DN. With no match, a bare ID such as "scott" becomes
          // "cn=scott"; a value with '=' after its first character is kept as given.
          if( vecDNs != null && vecDNs.size() > 0 )
          {
            // add these dn to the selections
            CommonNameRec[] admins = 
              new CommonNameRec[vecDNs.size()];
            vecDNs.copyInto(admins);
                              
            m_user = admins[0].getDN();
            
            m_login.setUserDN( m_user );
          }
          else
          if( m_user.indexOf("=") <= 0 )
            m_user = "cn=" + m_user;
        }
        ////////////////////
        
        // bind with user name and password
        result = m_session.openBindConn(m_host, m_port, m_user, m_password, 
                                        m_sslLevel, m_connAttr);
        m_isConnected = ( result == 0 );
      }
      else
        debug("nnflOpenBindCon: failed to set AuthInfo!");
      
       
        if( ! m_isConnected )
        {
            throw new AdministratorException(result, this);
        }
        
        // When no host was given, the host is taken from the first directory server the session
        // reports.
        if( !( m_host != null && m_host.length() > 0 ) )
          setConnectedServer();
        else
          debug( "nnflOpenBindCon: we are connected to [" + m_host +  "]");
                
        return;
    }

    private Vector getUserObjectsByUserID(String userID) 
                   throws AdministratorException
    {
      Vector result = null;
      
      String root = null;

      OracleContext oc = getOracleContext(getDirectoryRootDN());
      String theAttribute = oc.getNickName();

      int searchFlag = 3;
      
      // Escaping the ID stops filter metacharacters in it from changing the search; for example,
      // "a*b" becomes "a\2ab".
      String theFilter = "(&" +
        NNFLConstants.LDAP_SEARCH_ENTERPRISE_USERS +
        "(" + theAttribute + "=" + escapeFilterValue(userID) + ")" +
        ")";

      root = m_adapter.getDirectoryRootSearchBase();

      try
      {
        result = searchObjects(searchFlag, root, theFilter);
        result = getCommonNameRecsBySearchEntries(result);
      }
      catch( Exception e )
      {
        throw new AdministratorException(e.toString(), this);
      }
                     
      return result;
    }

    /**
     * Replaces the characters that are special in LDAP search filters (backslash, *, (, ) and NUL)
     * with a backslash and two hex digits. Null gives an empty string.
     */
    private static String escapeFilterValue(String value)
    {
      if( value == null )
        return "";
      StringBuffer sb = new StringBuffer(value.length());
      for( int i = 0; i < value.length(); i++ )
      {
        char c = value.charAt(i);
        switch( c )
        {
          case '\\': sb.append("\\5c"); break;
          case '*':  sb.append("\\2a"); break;
          case '(':  sb.append("\\28"); break;
          case ')':  sb.append("\\29"); break;
          case '\0': sb.append("\\00"); break;
          default:   sb.append(c);
        }
      }
      return sb.toString();
    }
            
    private void setConnectedServer()
    {
      debug("setConnectedServer: enter..");
      
      if( m_isConnected )
      {
        String[] gotServers = m_session.getDirectoryServers();
        if( gotServers != null && gotServers.length > 0 )
        {
          m_host = gotServers[0];
          debug("setConnectedServer: determined [" + m_host + "]");
        }
        else
          debug("setConnectedServer: failed to dtermine server!");
      }
      else
        debug("setConnectedServer: not connected!");
    }
    
    protected String getFileWRL(String location)
    {
      String result = "file:" + location;
      return result;
    }
    
    
    protected Config getConfig(boolean getNewConfig) 
              throws ConfigException, AdministratorException
    {
      debug("getConfig: enter..");
          
      // A cached config is always returned. getNewConfig only decides whether a missing config is
      // created, and ORACLE_HOME must be set as a system property for that.
      if( m_config != null )
        debug("getConfig: already created..");
      else            
      if( getNewConfig )
      {
        debug("getConfig: reload a new config..");
	    
          
        String ORACLE_HOME = System.getProperty("ORACLE_HOME", null);
	      if(ORACLE_HOME == null)
	      { 
	        debug("getConfig: throwing no ORACLE_HOME!");
	        throw new AdministratorException("NO ORACLE_HOME");	  
	      }        
        debug("getConfig: ORACLE_HOME [" + ORACLE_HOME + "]..");
            
        m_config = new Config(ORACLE_HOME, 0, null);
      }
      else
        debug("getConfig: no config and not reloaded!");
      
      return m_config;
    }
    
    protected Config getConfig() 
              throws ConfigException, AdministratorException
    {
      return getConfig( true );
    }
    
    /**
     * Maps the session's server type flags 1, 2, 4 and 8 to directory types 0 to 3. Unknown flags,
     * or no session, give 0, which setAdapter treats as OID.
     */
    public int getDirectoryType()
    {
      int result = 0;
      
      if( m_session != null )
      {
        int serverType = m_session.getDirServerType();
        
        if( serverType == 1 )
        {
          result = 0;
          debug("..DIRECTORY_TYPE_OID");
        }
        else if( serverType == 2 )
        {
          result = 1;
          debug("..DIRECTORY_TYPE_AD");
        }
        else if( serverType == 4 )
        {
          result = 2;
          debug("..DIRECTORY_TYPE_NETSCAPE");
        }
        else if( serverType == 8 )
        {
          result = 3;
          debug("..DIRECTORY_TYPE_NDS");
        }
      }
      
      return result;
    }
    
    private String m_enterpriseUserSearchFilter=null;
    private String m_enterpriseUserSearchBase=null;
    protected SearchResult m_fetchedSearchEntries= null;
    protected Config m_config = null;
    protected ResourceBundle m_msgBundle = null;
    
    private int m_contextVersion = 0;
    private int m_maxTime=0;
    private int m_maxResults=0;
    
    public void 
    addData(NNFLSearchObjectEvent searchObjectEvent)
    {
        NNFLEvent anNNFLEvent = null;

        Object eventData = searchObjectEvent.getEventData();
        if( eventData instanceof NNFLEvent)
            anNNFLEvent = (NNFLEvent) eventData;
        else
            debug("addData: unrecognized Event!");

        // Called even when the event data is not an NNFLEvent; processNNFLEvent then only traces
        // the null.
        processNNFLEvent(anNNFLEvent);
        
        return;
    }
    
    protected void processNNFLEvent( NNFLEvent anNNFLEvent )
    {
      NNFLSearchEntry searchEntry = null;
    
      Object tag;
      
      if(anNNFLEvent != null)
      {    
        searchEntry = anNNFLEvent.getSearchEntry();
        tag = anNNFLEvent.getNNFLEventTag();

          
        if( tag instanceof NNFLAdministratorSearch )
        {
          NNFLAdministratorSearch search;
      
          search = (NNFLAdministratorSearch)tag;
        
          // Only entries from search types below SEARCH_TYPE_LAST are collected.
          // m_fetchedSearchEntries must already exist before events arrive.
          if(search.getSearch() < NNFLAdministratorSearch.SEARCH_TYPE_LAST)
          {
            if(searchEntry != null)
            {
              m_fetchedSearchEntries.addElement(searchEntry);
            }
            else
            {
              debug("processNNFLEvent: null searchEntry!");
            }
          }
        }
        else
        {        
          debug("processNNFLEvent: unrecognized search");
        }
        
      }
      else
        debug("processNNFLEvent: null NNFLEvent!");
        
      return;
    }
    
    private Vector getLastFetchedSearchEntries( boolean isSorted )
    {
      Vector result = null;
      debug("getLastFetchedSearchEntries: enter..");
    
      if( isSorted )
        m_fetchedSearchEntries.sort(this);

      // Returns a clone, so changes the caller makes do not affect the stored results.
      result = (Vector)m_fetchedSearchEntries.getResults().clone();       
      return result;
    }
    
    
    
    /** 
     * Comparison used for sorting; compares NNFLSearchEntry names
     * case-insensitively.
     * 
     * @param o1: NNFLSearchEntry of object 1 
     * @param o2: NNFLSearchEntry of object 2 
     * 
     */
    public boolean 
    isLessThan(Object o1, Object o2)
    {            
        boolean result = false;
        if(o1 instanceof NNFLSearchEntry &&
           o2 instanceof NNFLSearchEntry)
        {
            // Both names must be non-null. Pairs that are not NNFLSearchEntry objects compare as
            // not less, so their order is left to the sort.
            result = ((NNFLSearchEntry) o1).getName().toUpperCase().compareTo(
                      ((NNFLSearchEntry) o2).getName().toUpperCase()) < 0;
        }
        
        return result;
     }

    public String getErrorMessage( int errno )
    {
      String result = null;
      
      if( errno == NNFLERROR_NNFGECONN )
      {
        result = getErrorMessageNNFLERROR_NNFGECONN();
      }
      else
      if( errno == NNFLERROR_NNFGEINIT )
      {
        result = getErrorMessageNNFLERROR_NNFGEINIT();
      }
      else 
      if( errno == NNFLERROR_NNFGENINIT )
      {
        result = getErrorMessageNNFLERROR_NNFGENINIT();
      }
      else  
      if( errno == NNFLERROR_NNFGEAUTH )
      {
        result = getErrorMessageNNFLERROR_NNFGEAUTH();
      }
      else
      if( errno == NNFLERROR_NNFGETIME )
      {
        result = getErrorMessageNNFLERROR_NNFGETIME();
      }
      else
      if( errno == NNFLERROR_NNFGENOENT )
      {
        result = getErrorMessageNNFLERROR_NNFGENOENT();
      }
      else
      if( errno == NNFLERROR_NNFGEBUF )
      {
        result = getErrorMessageNNFLERROR_NNFGEBUF();
      }
      else
      if( errno == NNFLERROR_NNFGEPERM )
      {
        result = getErrorMessageNNFLERROR_NNFGEPERM();
      }
      else
      if( errno == NNFLERROR_NNFGENOATTR )
      {
        result = getErrorMessageNNFLERROR_NNFGENOATTR();
      }
      else
      if( errno == NNFLERROR_NNFGENOVALS )
      {
        result = getErrorMessageNNFLERROR_NNFGENOVALS();
      }
      else
      if( errno == NNFLERROR_NNFGEEXIST )
      {
        result = getErrorMessageNNFLERROR_NNFGEEXIST();
      }
      else
      if( errno == NNFLERROR_NNFG_NOTIMP )
      {
        result = getErrorMessageNNFLERROR_NNFG_NOTIMP();        
      }
      else
      if( errno == NNFLERROR_NNFGEGEN )
      {
        result = getUnknownErrorMessage();            
      }
      else
        result = getUnknownErrorMessage();
      
      debug( "getErrorMessage [" + result + "]");
      return result;
    }
    
    public String getErrorMessageNNFLERROR_NNFG_NOTIMP()
    {
      return m_msgBundle.getString( "4012" );
    }
    
    public String getGeneralErrorMessage()
    {
      // Same message key as getUnknownErrorMessage.
      return m_msgBundle.getString( "4011" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGECONN()
    {
      return m_msgBundle.getString( "4000" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGEINIT()
    {
      return m_msgBundle.getString( "4001" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGENINIT()
    {
      return m_msgBundle.getString( "4002" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGEAUTH()
    {
      return m_msgBundle.getString( "4003" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGETIME()
    {
      return m_msgBundle.getString( "4004" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGENOENT()
    {
      return m_msgBundle.getString( "4005" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGEBUF()
    {
      return m_msgBundle.getString( "4006" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGEPERM()
    {
      return m_msgBundle.getString( "4007" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGENOATTR()
    {
      return m_msgBundle.getString( "4008" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGENOVALS()
    {
      return m_msgBundle.getString( "4009" );
    }
    
    private String getErrorMessageNNFLERROR_NNFGEEXIST()
    {
      return m_msgBundle.getString( "4010" );
    }
    
    private String getUnknownErrorMessage()
    {
      return m_msgBundle.getString( "4011" );            
    }
      
      
    private String getBinaryValueText()
    {
      return m_msgBundle.getString( "5015" );      
    }
      
      
    static protected int NNFLERROR_NNFG_NOTIMP   = 4;
    static protected int NNFLERROR_NNFGECONN   = 101;
    static protected int NNFLERROR_NNFGEINIT   = 102;
    static protected int NNFLERROR_NNFGENINIT  = 103;
    static protected int NNFLERROR_NNFGEAUTH   = 104;
    static protected int NNFLERROR_NNFGETIME   = 105;
    static protected int NNFLERROR_NNFGENOENT  = 106;
    static protected int NNFLERROR_NNFGEBUF    = 107;
    static protected int NNFLERROR_NNFGEPERM   = 108;
    static protected int NNFLERROR_NNFGENOATTR = 109;
    static protected int NNFLERROR_NNFGENOVALS = 110;
    static protected int NNFLERROR_NNFGEEXIST  = 111;
    static protected int NNFLERROR_NNFGEGEN    = 112;
    
    public void debug(String message)
    { 
      AdminTRACE.out("NNFLAdmininistrator: " + message);
      
      return;
    }
}
