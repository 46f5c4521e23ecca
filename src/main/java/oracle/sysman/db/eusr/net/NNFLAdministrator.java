package oracle.sysman.db.eusr.net;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.net.config.Config;
import oracle.net.config.ConfigException;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.Login;
import oracle.sysman.db.eusr.dir.Options;
import oracle.sysman.db.eusr.dir.OracleContext;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;

public class NNFLAdministrator implements Administrator, NNFLSearchObjectEventListener, 

  ErrorMessageProvider, SearchResultComparitor
{
  // Fetching Environment

  protected NNFLAdministratorAdapter m_adapter = null;

  // Interfaces

  protected NNFLAttribute m_attribute = null;
  // Login Information

  protected boolean m_isConnected = false;
  protected Login m_login = null;
  protected String m_user = null;
  protected String m_password = null;
  private   String m_id = null;
  private   int m_contextVersion = 0; 



  // Session identity, naming context and search limits

  public    String m_host = ""; 
  public    int    m_port = 0;
  public    int    m_sslLevel = 0;
  protected String m_sslLocation = "";
  protected String m_sslPassword = "";
  protected NNFLWrapper m_session = null;
  public    String m_oracleAdministrationContext = null;
  protected NNFLSearchObject  m_searchObject    = null;
  private   int              m_maxTime          = 0;
  private   int              m_maxResults       = 0;

  // EUS Default Values

  protected int[] m_connAttr = new int[]{1,5,5,30}; 
  private String  m_enterpriseUserSearchFilter=null;
  private String  m_enterpriseUserSearchBase=null;
  protected int   m_enterpriseUserSearchLevel = 1;

  protected SearchResult m_fetchedSearchEntries = null;
  protected Config m_config = null;
  protected ResourceBundle m_msgBundle = null;
	private boolean m_useRACA = true;
	private byte[] m_walletByEWM = null,
								 m_walletByLocalCA = null;
	private String m_WRL = "/etc/ORACLE/WALLETS/CA",				// the local CA dir
								 CA_CERT_DER = "ca-cert.der",
								 ENC_CA_KEY_DER = "enc-ca-key.der";
	private int    CERT_VALIDITY_DAYS = 180;
  /** Directory error codes */

  protected static int NNFLERROR_NNFG_NOTIMP            = 4;
  protected static int NNFLERROR_NNFGECONN              = 101;
  protected static int NNFLERROR_NNFGEINIT              = 102;
  protected static int NNFLERROR_NNFGENINIT             = 103;     
  protected static int NNFLERROR_NNFGEAUTH              = 104;   
  protected static int NNFLERROR_NNFGETIME              = 105;  
  protected static int NNFLERROR_NNFGENOENT             = 106;   
  protected static int NNFLERROR_NNFGEBUF               = 107;     
  protected static int NNFLERROR_NNFGEPERM              = 108;    
  protected static int NNFLERROR_NNFGENOATTR            = 109;  
  protected static int NNFLERROR_NNFGENOVALS            = 110;   
  protected static int NNFLERROR_NNFGEEXIST             = 111;      
  protected static int NNFLERROR_NNFGEGEN               = 112;   
  protected static int NNFLERROR_MALFORMED_URL          = 113;
  protected static int NNFLERROR_INCORRECT_CA_PWD       = 114;       
  protected static int NNFLERROR_WALLET_ERROR           = 115;   
	protected static int NNFLERROR_WALLET_ISSUED_DN				= 116;
	protected static int NNFLERROR_WALLET_SUBJECT_DN			= 117;
	protected static int NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND = 118;
	

  /** Context administrator and group types */

  protected static int CONTEXT_ADMINISTRATOR_DB_SECURITY = 0;
  protected static int CONTEXT_ADMINISTRATOR_DB_REGISTRATION = 1;
  protected static int CONTEXT_ADMINISTRATOR_NETWORK = 2;
  protected static int CONTEXT_ADMINISTRATOR_FULL = 3;
  protected static int CONTEXT_ADMINISTRATOR_USER = 4;			
  protected static int CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN = 5;			

  protected static int GROUP_TYPE_EDOMAIN = 0;
  protected static int GROUP_TYPE_EROLE = 1;
  protected static int GROUP_TYPE_DATABASE = 2;
  protected static int GROUP_TYPE_DATABASE_ADMIN = 3;
  protected static int GROUP_TYPE_EDOMAIN_ADMIN = 4;
  protected static int GROUP_TYPE_CONTEXT_ADMIN = 5;
  protected static int GROUP_TYPE_USER_ADMIN = 6;
  protected static int GROUP_TYPE_SECURITY_ADMIN = 7;
  protected static int GROUP_TYPE_DB_REGISTRATION = 8;
  protected static int GROUP_TYPE_ACCESS_DOMAIN = 9;
  protected static int GROUP_TYPE_NET_ADMIN = 10;

  /**
   * Class constructor
   */
  public NNFLAdministrator()
  {
    // Load Descriptions Bundle

    m_msgBundle = ResourceBundle.getBundle(oracle.sysman.db.eusr.rsc.EsmtMsg.class.getName()); 

    //  Version of Administration Context

    m_contextVersion=1;
		// check whether to use the local CA instead of RACA
		String isLocal = (String)System.getProperties().get("oracle.euser.ca");
		// Only the value "local", in any case, switches to the local CA; any other value or no
		// property keeps the default.
		if (isLocal != null) {
			if (isLocal.equalsIgnoreCase("local")) {
				debug("Use local CA. Assume ca cert and key in directory "+m_WRL+" are existed.");
				m_useRACA = false;
			}
		}
  }
     

  /*
   * Administration - Context
   */
  public int contextVersion()
  {
    return m_contextVersion;
  }
  protected void setContextVersion(int version)
  {
    this.m_contextVersion = version;
  }
  
  /*
   * Administration - Authentication
   */
  public String getSessionIdentifier() throws AdministratorException
  {
    return m_id;
  }
  public void setSessionIdentifier(String Id) throws AdministratorException
  {
    m_id = Id;
  }

  public int getAuthTypeNTNative()
  {
    return 8;
  }
  public int getAuthTypeSimple()
  {
    return 1;
  }
  public int getAuthTypeSSL()
  {
    return 7;
  }


  /*
   * Administration - Directory Specification
   */
  public void initializeDirectory(Login login, Options options) throws AdministratorException
  {
    debug("initializeDirectory: enter..");
    // A null login does nothing, leaving any earlier session and adapter unchanged.
    if (login!=null)
    {
    
  
      // Get Details

      String user = login.getUserDN();
      String password = login.getPassword();
      String host = login.getHost();
      int    port_value = login.getPortValue();
      String port = login.getPort();
      int    sslLevel = login.getSSLAuthenticationLevel();
      String sslLocation = login.getSSLWalletLocation();
      String sslPassword = login.getSSLWalletPassword();
      boolean isSSLUsed = login.isSSLEnabled();
      Object  context = login.getContext();
      boolean isConnected;

      // Save

      m_login = new Login();
      m_login.setUserDN(user);
      m_login.setPassword(password);
      m_login.setHost(host);
      m_login.setPort(port);
      m_login.setSSLAuthenticationLevel(sslLevel);
      m_login.setSSLWalletLocation(sslLocation);
      m_login.setSSLWalletPassword(sslPassword);
      m_login.setSSLEnabled(isSSLUsed);
      m_login.setContext(context);
    
      debug("initializeDirectory: ["+host+"] ["+port_value+"]..");
      debug("initializeDirectory: sslLevel ["+sslLevel+"]..");

      // Get Connected ?
    
      boolean did_connection = (host!=null) && (host.length()>0);
    
      debug("initializeDirectory: do we need to make a session ? "+did_connection);

      // Initialize Instance

      initInstance(user,password,host,port_value,sslLevel,sslLocation,sslPassword,options,did_connection);

      // NotConnected

      if (did_connection)
      {
        debug("initializeDirectory attempt a connect..");
        setAdapter();
        // connect() runs after setAdapter(); if it throws, the connected flag on m_login is never
        // set.
        connect();
        isConnected=true;
      }
      else
      {
        setAdapter();
        isConnected=false;
      }
      m_login.setConnected(isConnected);
    }
    debug("initializeDirectory: complete.");
  }


  /*
   * Administration - Directory Specification
   */
  public void initializeDirectory(Login login) throws AdministratorException
  {
    // Initialize Directory With No Options
  
    initializeDirectory(login,null);

    // State and Fetch Context

    resetOptions(getPreferredOptions());

  }

  /*
   * Administration - Context
   */
  public String[] getDirectoryServers() throws AdministratorException
  {
    String servers[]=null;
    try
    {
      Config config;
    
      // Get Configuration
    
      config = getConfig();

      // Get the configured directory servers
    
      if (config!=null)
      { 
        // Returns null when no configuration is available rather than an empty array.
        servers = config.getDirectoryServers();
      }
    }
    catch(ConfigException e)
    { 
      throw new AdministratorException(e.toString());
    }
    return servers;
  } 

  protected String getBaseSchemaVersion()
  {
    String version = NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_81;
    String dn = getDirectoryRootDN();
    try
    {
        // Any failure to read the root context leaves the default 8.1 schema value, so this never
        // throws.
        version = getOracleContext(dn).getVersion();
    }
    catch(AdministratorException e)
    {
        debug("getBaseSchemaVersion: no root context at ["+dn+"]");
    }
    return version;
    
  }

  protected String getDefaultGroupMemberDN(String dn, int type)
  {
    String newdn = dn;
    // The prefix is added even when dn is empty or null, giving a trailing comma or ",null"; only
    // the edomain, erole and access-domain types use it.
    String dnvalue = ","+dn;

    if (type == GROUP_TYPE_EDOMAIN
    || type == GROUP_TYPE_EROLE)
    {
      newdn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
            + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME
            + "," +NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
            + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME
            + dnvalue;
    }
    else if (type == GROUP_TYPE_ACCESS_DOMAIN)
    {
      newdn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
            + "="+ NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME
            + dnvalue;
    }
    return newdn;
  }

  private String getFullContextDN(String dn)
  {
    String newdn = dn;
    String dnvalue = "";
    
    // A null or empty context yields just "cn=<admin context>" without a trailing comma.
    if (dn != null && dn.length()>0)
    {
      dnvalue = ","+dn;
    }
    newdn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
          + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME
          + dnvalue;
    return newdn;
  }

  public String getDefaultOracleAdministrationContext() throws AdministratorException
  {
    String oracleContext;
    Config config;
    
    oracleContext=null;
    debug("getDefaultOracleAdministrationContext: enter..");
    try
    {
      config = getConfig();

      // Get Default EUS Administration Context from the configured naming context
    
      if (config!=null)
      { 
        debug("getDefaultOracleAdministrationContext: config ok");
        oracleContext = config.namingContext();
        debug("getDefaultOracleAdministrationContext: "+oracleContext);
      }
      else
      {
        debug("getDefaultOracleAdministrationContext: no config!");
      }
      // May return null when there is no configuration or no naming context.
      return (oracleContext);
    }
    catch(ConfigException e)
    { 
      throw new AdministratorException(e.toString());
    }
  }

  public String[] getNamingContexts() throws AdministratorException
  {
    String contexts[];
    contexts = null;
    String context=null;
    debug("getNamingContexts: enter..");
    // Falls back to the adapter's typical context when the root lookup gives nothing, returning a
    // one-element array, or null if that is also empty.
    contexts = m_adapter.getNamingContexts();
    if (contexts != null
    && contexts.length>0)
    {
      // the adapter found the root naming contexts
      debug("getNamingContexts: succeeded");
    }
    else
    {
      // Try an adapter internal schema entry point
      context = m_adapter.getTypicalNamingContext();
      if (context != null
      && context.length()>0)
      {
        debug("getNamingContexts: ["+context+"]");
        contexts = new String[1];
        contexts[0]=context;
      }
      else
      {
        debug("getNamingContexts: adapter declines");
      }
    }
    return contexts;
  }

  public String[] getNamingContextsByDirectoryType(String type) throws AdministratorException
  {
    String contexts[];
    contexts = null;
    // m_host starts as "", so this branch is skipped only when the host was set to null
    // explicitly.
    if (m_host != null) // we dont know where else to look
    {
      try
      {
        Config config;
        // Get Configuration
      
        config = getConfig();

        // The config object only gates the call; the lookup itself is static and keyed by host and
        // directory type.
        if (config!=null)
        { 
          // Get Root Naming Contexts
        
          contexts = Config.getNamingContexts(m_host,type);
        }
      }
      catch(ConfigException e)
      {
        throw new AdministratorException(e.toString());
      }
    }
    else
    {
      debug("getNamingContexts: unknown host name!");
    }

    return contexts;
  }


  public String getCurrentOracleAdministrationContext() throws AdministratorException
  {
    String context;
    context = m_oracleAdministrationContext;
    // Falls back to the configured naming context until a context is set explicitly; setting null
    // restores that fallback.
    if (context == null)
    {
      context = getDefaultOracleAdministrationContext();
    }
    return (context);
  }
  public void setOracleAdministrationContext(
         String oracleContext) throws AdministratorException
  {
      debug("setOracleAdministrationContext: ["+oracleContext+"]");
      m_oracleAdministrationContext = oracleContext;
  } 


  public Vector getOracleContexts() throws AdministratorException
  {
    Vector contexts=null;
    Vector entries; 
    int scope;
    String basedn;
    String filter;
    // Scope 3 is passed through to the search as given, starting at the adapter's root search
    // base.
    scope = 3;
    filter = NNFLConstants.LDAP_SEARCH_ORACLE_CONTEXTS;
    basedn = m_adapter.getDirectoryRootSearchBase();
    entries = searchObjects(scope,basedn,filter);
    contexts = getCommonNameRecsBySearchEntries(entries);
    return (contexts);
  }


  public OracleContext getOracleContext(String oracleContext) throws AdministratorException
  {
    OracleContext entity;
    String[] usersearchbases = new String[0];
    String context_version,nickname,guid,pwdpolicy;
    context_version = NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_81;
    nickname = "";
    guid = "";
    pwdpolicy = "";
    NNFLSearchObject object = null;
    String orclVersionComp = "";
    String dns[];
    Attribute[] atts = null;
    String attname;
    String[] attvalues;
    if (m_session != null)
    {
      // Error code 4 (not implemented) is passed as ignorable, so the search object does not fail
      // on it.
      Integer ignore[] = new Integer[1];
      ignore[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
      object = new NNFLSearchObject(m_session,
              m_maxTime,
              m_maxResults,null,ignore);
      dns = getOracleContextDNValues(oracleContext);
      // Attributes from each DN are folded into one result in order, so a value found in a later
      // DN overwrites one from an earlier DN, except for any attribute absent there.
      for (int i = 0; i < dns.length; i++)
      {
        try
        {
          atts = object.getObjectAttributes(dns[i]);
        }
        catch(NNFLSearchObjectException e)
        {
          // A permission failure on one DN is skipped so the remaining DNs can still be read; atts
          // then keeps the previous DN's array, or stays null on the first DN and triggers the
          // exception below.
          if (e.m_hint == NNFLERROR_NNFGEPERM)
          {
            debug("getOracleContext: ignore ["+e.m_hint+"]");
          }
          else if (e.m_hint > 0)
          {
            throw new AdministratorException(e.m_hint,this);
          }
          else
          {
            throw new AdministratorException(oracleContext,this);
          }
        }
        // Reached after a skipped permission error on the first DN, or when the search returns
        // nothing; either way the context counts as unreadable.
        if (atts == null)
        {
          throw new AdministratorException(oracleContext,this);
        }
      
        // Number of attributes fetched
      
        int max = atts.length;
        debug("getOracleContext :: count "+max);
        Attribute att = null;
        for (int j=0; j < max; j++)
        {
          att = atts[j];
          attname = att.getType();

          if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ORACLE_CONTEXT_VERSION))
          {
            attvalues = att.getValues();
            // Multi-valued attributes keep only their first value; empty ones leave the default.
            if (attvalues.length > 0)
            {
              context_version = attvalues[0];
            }
          }
          else if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_SEARCH_BASE))
          {
            // All user search bases are kept, not just the first.
            usersearchbases = att.getValues();
          }
          else if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_NICKNAME))
          {
            attvalues = att.getValues();
            if (attvalues.length>0)
              nickname = attvalues[0];
          }
          else if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_GUID))
          {
            attvalues = att.getValues();
            if (attvalues.length>0)
              guid = attvalues[0];
          }
					else if(attname.equalsIgnoreCase(NNFLConstants.LDAP_ORCL_DB_VERSION_COMPATIBILITY)) {
						attvalues = att.getValues();
						if (attvalues.length > 0) 
							orclVersionComp = attvalues[0];
					} 
          else if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_PASSWORD_POLICY))
          {
             attvalues = att.getValues();
             if (attvalues.length>0)
               pwdpolicy = attvalues[0];
          }
          else
          {
            debug ("getOracleContext: failed to match ["+attname+"] for user record!");
          }
        }

      }// end for(int i=0; i<dns.length; i++)
      
      entity = new OracleContext();
      entity.setUserSearchBases(usersearchbases);
      entity.setVersion(context_version);
      entity.setNickName(nickname);
      entity.setApplicationGUID(guid);
      entity.setPasswordPolicy(pwdpolicy);
      entity.setorclVersionComp(orclVersionComp);
      return(entity);
    }
    // Without a session no directory lookup is possible, so callers always get an exception here
    // rather than a default context.
    throw new AdministratorException("no session!");

  }

  // get all OracleContextDNs for oracleContext

  protected String[] getOracleContextDNValues(String context) throws AdministratorException
  {
    String dns[] = null;
    String suffix="";
    // A null or empty context makes every DN end at the admin-context entry with no suffix.
    if (context!=null
    &&context.length()>0)
      suffix = ","+context;
    String baseddn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
                   + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME
                   + suffix;
    String commondn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
                    + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_COMMON_NAME
                    + "," +NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
                    + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME
                    + "," +baseddn;

    String secdn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
                    + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME
                    + "," +NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
                    + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME
                    + "," +baseddn;
    // 8.2 schema

    if (getOracleContextVersion(context).
         equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
    {
        dns = new String[3];
        dns[0] = baseddn;
        dns[1] = commondn;
        dns[2] = secdn;
        debug("getOracleContextDNValues: " + baseddn);
        debug("getOracleContextDNValues: " + commondn);
        debug("getOracleContextDNValues: " + secdn);
    }
    else
    {
        dns = new String[1];
        dns[0] = baseddn;
        debug("getOracleContextDNValues: " + baseddn);
    }
    return dns;
  }

  /** reported context version */

  private String getOracleContextVersion(String oracleContext) throws AdministratorException
  {
    return getOracleContextVersion(oracleContext,true);
  }

  private String getOracleContextVersion(String oracleContext,boolean isFullContext) throws AdministratorException
  {
    debug("getOracleContextVersion: "+oracleContext);
    String context_version = "";

    NNFLSearchObject object = null;
    String dn=null;
    String dnvalue="";
    if (oracleContext != null && oracleContext.length()>0)
      dnvalue=","+oracleContext;
    // When isFullContext is true, the admin-context CN is prefixed, e.g. a context
    // "dc=acme,dc=com" gives "cn=<admin context>,dc=acme,dc=com"; otherwise oracleContext is used
    // as the full DN.
    if (isFullContext)
    {
      dn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
           + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME
           +dnvalue;
    }
    else
    {
      dn = oracleContext;
    }
    // With no session, object stays null and the lookup below throws NullPointerException rather
    // than an AdministratorException.
    if (m_session != null)
    {
      Integer ignore[] = new Integer[1];
      ignore[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
      object = new NNFLSearchObject(m_session,
              m_maxTime,
              m_maxResults,null,ignore);
    }
    Attribute[] atts;

    // Fetch context version

    try
    {
        debug("find version of ["+dn+"]");
        atts = object.getObjectAttributes(dn);
    }
    catch(NNFLSearchObjectException e)
    {
        if (e.m_hint > 0)
        {
           throw new AdministratorException(e.m_hint,this);
        }
        throw new AdministratorException(oracleContext,this);
        
    }
    if (atts == null)
    {
      throw new AdministratorException(oracleContext,this);
    }

    // Pick out the version attribute

    Attribute att;
    String   attName;
    String[] attValues;
    for (int j=0; j < atts.length; j++)
    {
        att = atts[j]; 
        attName = att.getType();
        if (attName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ORACLE_CONTEXT_VERSION))
        {
            attValues = att.getValues();
            if (attValues.length > 0)
            {
            context_version = attValues[0];
            }
        }
    }
    // Returns "" when the entry has no version attribute, which callers comparing against the 8.2
    // value treat as an older schema.
    return context_version;
  }


 
}
