/*
 * Administers enterprise users, domains, roles, databases, mappings, wallets and administrator
 * groups in a directory over a native NNFL session. A caller runs initializeDirectory first: it
 * copies the login, builds the session and its NNFLAttribute helper through initInstance, loads an
 * adapter class by reflection from the reported server type and, when a host is given, connects
 * through that adapter. Most write and read methods first fetch a context entry's version
 * attribute and branch between the 8.2 group-based layout and the 8.1 attribute-based layout,
 * building entry DNs from fixed common-name constants. Every search empties the shared
 * m_fetchedSearchEntries buffer, registers this object as the listener that fills it, then reads,
 * sorts or converts the buffer, so searches must not overlap. Directory failures become
 * AdministratorException instances whose codes getErrorMessage turns into bundle text.
 */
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
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.db.eusr.dir.Wallet;
import oracle.sysman.db.eusr.svc.PhaosWallet;
import oracle.sysman.db.eusr.svc.WalletWrapper;
import oracle.sysman.db.eusr.dir.EnterpriseDomain;
import java.util.Hashtable;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.GlobalRole;
import oracle.sysman.db.eusr.dir.Mapping;
import oracle.sysman.db.eusr.dir.MappingSet;
import oracle.sysman.db.eusr.dir.AttributeIdentifier;
import oracle.sysman.euser.AdminStringUtil;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.euser.AdminTRACE;

/**
 * Directory administrator over an NNFL session; it serves as its own search-event listener,
 * error-message provider and sort comparator, and hands vendor-specific work to an adapter chosen
 * from the directory server type.
 *
 * The implementation of the <b>Administrator</b> interface for an NNFL
 * implementation of an LDAPv3 Directory Service Connection.
 *
 *  NNFL Implementation of Administrator
 *
 * @see Administrator
 */
public class NNFLAdministrator implements Administrator, NNFLSearchObjectEventListener, 

  ErrorMessageProvider, SearchResultComparitor
{
  // Fetching Environment

  protected NNFLAdministratorAdapter m_adapter = null;

  // Interfaces

  protected NNFLAttribute m_attribute = null;
  // Login Information

  protected boolean m_isConnected = false;
  /**
   * Copy of the caller's login made by initializeDirectory; nnflOpenBindCon and disconnect update
   * it, and it stays null until initializeDirectory runs with a non-null login.
   */
  protected Login m_login = null;
  /**
   * Bind name and password; nnflOpenBindCon may replace m_user with a DN found by user ID, or with
   * a cn= form of the ID.
   */
  protected String m_user = null;
  protected String m_password = null;
  private   String m_id = null;
  /**
   * Set to 1 by the constructor and handed to NNFLAttribute only when initSession runs, so a later
   * change reaches the helper only after the session is rebuilt.
   */
  private   int m_contextVersion = 0; 



  // Session identity, naming context and search limits

  public    String m_host = ""; 
  public    int    m_port = 0;
  /**
   * NNFL auth level used for setAuthInfo and both binds: 1, 7 or 8 from initInstance, or -1 until
   * nnflOpenBindCon asks the adapter for its preferred level.
   */
  public    int    m_sslLevel = 0;
  /**
   * Wallet location; nnflOpenBindCon rewrites it with a file: prefix before passing it to
   * setAuthInfo.
   */
  protected String m_sslLocation = "";
  protected String m_sslPassword = "";
  /**
   * Native session shared by every search and add object in this class; null until initInstance is
   * told to create it, and replaced with a fresh one by each disconnect.
   */
  protected NNFLWrapper m_session = null;
  /**
   * Explicit administration context; while null, getCurrentOracleAdministrationContext falls back
   * to the configured naming context.
   */
  public    String m_oracleAdministrationContext = null;
  protected NNFLSearchObject  m_searchObject    = null;
  /**
   * Time and result limits passed to every NNFLSearchObject; both stay 0 until resetOptions
   * supplies a non-negative value.
   */
  private   int              m_maxTime          = 0;
  private   int              m_maxResults       = 0;

  // EUS Default Values

  protected int[] m_connAttr = new int[]{1,5,5,30}; 
  /**
   * User search filter and base set through resetOptions or setEnterpriseUserSearchBase; a
   * non-empty filter overrides the adapter's filter, and a null base makes newGetEnterpriseUsers
   * throw.
   */
  private String  m_enterpriseUserSearchFilter=null;
  private String  m_enterpriseUserSearchBase=null;
  protected int   m_enterpriseUserSearchLevel = 1;

  /**
   * Shared result buffer that processNNFLEvent appends to during a search; each search creates or
   * empties it first, so its contents always belong to the latest search of any kind.
   */
  protected SearchResult m_fetchedSearchEntries = null;
  /**
   * Config cached by the first successful getConfig(true) and reused for the life of the instance.
   */
  protected Config m_config = null;
  protected ResourceBundle m_msgBundle = null;
	/**
	 * true makes createUserWallet call WalletWrapper and getWallet read m_walletByEWM; false uses
	 * the local CA files under m_WRL and m_walletByLocalCA.
	 */
	private boolean m_useRACA = true;
	/**
	 * Bytes of the last wallet createUserWallet produced in each mode; getWallet hands them to
	 * createEnterpriseUser without checking which user they were made for.
	 */
	private byte[] m_walletByEWM = null,
								 m_walletByLocalCA = null;
	/**
	 * Local CA directory; createLocalWallet joins the two file names below to it with the platform
	 * file separator.
	 */
	private String m_WRL = "/etc/ORACLE/WALLETS/CA",				// the local CA dir
								 CA_CERT_DER = "ca-cert.der",
								 ENC_CA_KEY_DER = "enc-ca-key.der";
	/**
	 * Validity in days given to local-CA wallets through createLocalWallet's validOn argument.
	 */
	private int    CERT_VALIDITY_DAYS = 180;
  /** Directory error codes */

  protected static int NNFLERROR_NNFG_NOTIMP            = 4;
  /**
   * NNFL error codes compared with exception hints and return values and carried by
   * AdministratorException; getErrorMessage turns the codes up to NNFLERROR_NNFGEEXIST into bundle
   * text. NNFLERROR_NNFG_NOTIMP is the single ignorable error given to every search object here,
   * and createUserWallet raises codes 113 to 115 and 118.
   */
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
  /**
   * Selectors for get82ContextAdminsGroupDN: the DB security, DB registration and network types
   * name groups directly below the admin context entry, the full, user and password access domain
   * types name groups inside its context groups container.
   */
  protected static int CONTEXT_ADMINISTRATOR_DB_REGISTRATION = 1;
  protected static int CONTEXT_ADMINISTRATOR_NETWORK = 2;
  protected static int CONTEXT_ADMINISTRATOR_FULL = 3;
  protected static int CONTEXT_ADMINISTRATOR_USER = 4;			
  protected static int CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN = 5;			

  /**
   * Group types for getDefaultGroupMemberDN; only GROUP_TYPE_EDOMAIN, GROUP_TYPE_EROLE and
   * GROUP_TYPE_ACCESS_DOMAIN change the DN, every other type returns it unchanged.
   */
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
		// The oracle.euser.ca system property switches wallet creation to the local CA only when
		// it equals local, compared case-insensitively; any other value or no property keeps
		// m_useRACA true.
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
  /**
   * initSession hands the stored version to NNFLAttribute, so a value set here only reaches
   * m_attribute once the session is rebuilt, as disconnect does.
   */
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

  /**
   * These three codes equal the levels initInstance stores in m_sslLevel for native, simple and
   * two-way logins, and getLoginSSLLevelByNNFL maps them back to Login levels.
   */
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
    // A null login skips everything but the trace lines, leaving no session, adapter, options or
    // login copy set.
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
      // The copy keeps the caller's Login apart from this instance; nnflOpenBindCon later rewrites
      // its user DN and SSL level and connect or disconnect flip its connected flag. setPort
      // receives the string form, while initInstance below receives getPortValue().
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
    
      // The same flag decides both whether initInstance creates the NNFL session and whether a
      // connect is attempted; a null or empty host skips both.
      debug("initializeDirectory: do we need to make a session ? "+did_connection);

      // Initialize Instance

      initInstance(user,password,host,port_value,sslLevel,sslLocation,sslPassword,options,did_connection);

      // NotConnected

      if (did_connection)
      {
        // With a host, initInstance has built the session, so setAdapter can ask it for the server
        // type before connect hands the bind to the adapter. Without a host there is no session,
        // getDirectoryType returns 0 and the default adapter class is loaded without connecting.
        debug("initializeDirectory attempt a connect..");
        setAdapter();
        connect();
        isConnected=true;
      }
      else
      {
        setAdapter();
        isConnected=false;
      }
      // connect throws on failure, so reaching this line with did_connection true means the
      // adapter's connect returned normally.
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
    // Returns null when getConfig yields no Config; getConfig itself throws when the ORACLE_HOME
    // system property is missing, and a ConfigException is rewrapped with its text.
    String servers[]=null;
    try
    {
      Config config;
    
      // Get Configuration
    
      config = getConfig();

      // Get the configured directory servers
    
      if (config!=null)
      { 
        servers = config.getDirectoryServers();
      }
    }
    catch(ConfigException e)
    { 
      throw new AdministratorException(e.toString());
    }
    return servers;
  } 

  /**
   * Reads the version of the context at getDirectoryRootDN(), the empty string in this class, so
   * getOracleContextDNValues reads the admin context entry with no suffix. Any read failure, or a
   * context without a version attribute, leaves the 8.1 schema constant, so every caller treats an
   * unreadable root as 8.1.
   */
  protected String getBaseSchemaVersion()
  {
    String version = NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_81;
    String dn = getDirectoryRootDN();
    try
    {
        version = getOracleContext(dn).getVersion();
    }
    catch(AdministratorException e)
    {
        debug("getBaseSchemaVersion: no root context at ["+dn+"]");
    }
    return version;
    
  }

  /**
   * Prefixes container RDNs to dn by type: domains and roles get the security container under the
   * product container, access domains get the DB security admin entry, and other types return dn
   * as given. For example GROUP_TYPE_EROLE with dn cn=ctx,dc=example gives <cn>=<security
   * container>,<cn>=<product container>,cn=ctx,dc=example. The comma is always added, so an empty
   * dn leaves a trailing comma.
   */
  protected String getDefaultGroupMemberDN(String dn, int type)
  {
    String newdn = dn;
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

  /**
   * Builds the admin context entry DN, appending ,dn only when dn is non-empty: dc=example gives
   * <cn>=<admin context>,dc=example, while null or empty gives the first RDN alone.
   */
  private String getFullContextDN(String dn)
  {
    String newdn = dn;
    String dnvalue = "";
    
    if (dn != null && dn.length()>0)
    {
      dnvalue = ","+dn;
    }
    newdn = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME
          + "="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME
          + dnvalue;
    return newdn;
  }

  /**
   * Takes the naming context from the cached Config; returns null when no Config could be
   * obtained, and rewraps a ConfigException with its text.
   */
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
      return (oracleContext);
    }
    catch(ConfigException e)
    { 
      throw new AdministratorException(e.toString());
    }
  }

  /**
   * Asks the adapter for root naming contexts first; only when that result is null or empty does
   * it fall back to the adapter's single typical naming context, wrapped in a one-element array.
   * When both are absent the adapter's first result, null or empty, is returned. The adapter must
   * already be loaded, as initializeDirectory does.
   */
  public String[] getNamingContexts() throws AdministratorException
  {
    String contexts[];
    contexts = null;
    String context=null;
    debug("getNamingContexts: enter..");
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

  /**
   * Uses the static Config lookup for m_host and the given type, but only after getConfig
   * succeeds, which needs the ORACLE_HOME property. m_host starts as the empty string, so the null
   * branch is reached only when initInstance stored a null host.
   */
  public String[] getNamingContextsByDirectoryType(String type) throws AdministratorException
  {
    String contexts[];
    contexts = null;
    if (m_host != null) // we dont know where else to look
    {
      try
      {
        Config config;
        // Get Configuration
      
        config = getConfig();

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


  /**
   * An explicit context from setOracleAdministrationContext wins; while it is null each call falls
   * back to the configured naming context, which may itself be null.
   */
  public String getCurrentOracleAdministrationContext() throws AdministratorException
  {
    String context;
    context = m_oracleAdministrationContext;
    if (context == null)
    {
      context = getDefaultOracleAdministrationContext();
    }
    return (context);
  }
  /**
   * Passing null restores the fallback to the configured default in
   * getCurrentOracleAdministrationContext.
   */
  public void setOracleAdministrationContext(
         String oracleContext) throws AdministratorException
  {
      debug("setOracleAdministrationContext: ["+oracleContext+"]");
      m_oracleAdministrationContext = oracleContext;
  } 


  /**
   * Searches from the adapter's root search base at scope 3 with the LDAP_SEARCH_ORACLE_CONTEXTS
   * filter and converts the sorted entries into CommonNameRec records; an entry without a common
   * name makes getEntryCommonName throw and aborts the whole list.
   */
  public Vector getOracleContexts() throws AdministratorException
  {
    Vector contexts=null;
    Vector entries; 
    int scope;
    String basedn;
    String filter;
    scope = 3;
    filter = NNFLConstants.LDAP_SEARCH_ORACLE_CONTEXTS;
    basedn = m_adapter.getDirectoryRootSearchBase();
    entries = searchObjects(scope,basedn,filter);
    contexts = getCommonNameRecsBySearchEntries(entries);
    return (contexts);
  }


  /**
   * Reads the entries returned by getOracleContextDNValues: the admin context entry alone for 8.1,
   * plus the common and security entries below the product container for 8.2. Version, user search
   * bases, nickname, GUID, version compatibility and password policy are collected across those
   * entries, and a later entry overwrites an earlier one. Missing attributes keep their defaults:
   * the 8.1 schema constant for the version, an empty array for search bases and empty strings for
   * the rest.
   */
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
      // NNFLERROR_NNFG_NOTIMP is passed as the only ignorable error, the same one-element list
      // every search object in this class is given.
      Integer ignore[] = new Integer[1];
      ignore[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
      object = new NNFLSearchObject(m_session,
              m_maxTime,
              m_maxResults,null,ignore);
      // getOracleContextDNValues reads this context's version first, so one call reads the
      // directory up to four times: the version, then one or three context entries.
      dns = getOracleContextDNValues(oracleContext);
      for (int i = 0; i < dns.length; i++)
      {
        try
        {
          atts = object.getObjectAttributes(dns[i]);
        }
        catch(NNFLSearchObjectException e)
        {
          // A permission error on one entry is only logged and the loop goes on; other positive
          // hints become coded exceptions, and a zero or negative hint an exception carrying the
          // context name.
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

          // Attribute names are matched case-insensitively; single-valued fields keep only the
          // first value, and an attribute present without values leaves the default in place.
          if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ORACLE_CONTEXT_VERSION))
          {
            attvalues = att.getValues();
            if (attvalues.length > 0)
            {
              context_version = attvalues[0];
            }
          }
          else if (attname.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_SEARCH_BASE))
          {
            // Every search base value is kept, and a later entry with this attribute replaces the
            // whole array rather than adding to it.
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
      
      // The OracleContext is built only after all entries are read, so any failure above yields no
      // partial result.
      entity = new OracleContext();
      entity.setUserSearchBases(usersearchbases);
      entity.setVersion(context_version);
      entity.setNickName(nickname);
      entity.setApplicationGUID(guid);
      entity.setPasswordPolicy(pwdpolicy);
      entity.setorclVersionComp(orclVersionComp);
      return(entity);
    }
    // Without a session, as after initializeDirectory with no host, no directory access is tried.
    throw new AdministratorException("no session!");

  }

  // get all OracleContextDNs for oracleContext

  protected String[] getOracleContextDNValues(String context) throws AdministratorException
  {
    // The admin context DN is <cn>=<admin context> plus ,context when context is non-empty; the
    // common and security entries sit below its product container. Only an 8.2 version returns all
    // three as [admin, common, security], an order setOracleContext relies on by index; any other
    // version, including an entry with no version attribute, returns the admin DN alone. For
    // example dc=example gives a common DN of <cn>=<common>,<cn>=<product container>,<cn>=<admin
    // context>,dc=example.
    String dns[] = null;
    String suffix="";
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
    // Treats oracleContext as the parent of the admin context entry, so the entry read is
    // <cn>=<admin context>,oracleContext; callers already holding the admin context DN use the
    // two-argument form with false.
    return getOracleContextVersion(oracleContext,true);
  }

  /**
   * Returns the first value of the version attribute of one entry, or an empty string when the
   * entry has none. With isFullContext true the admin context RDN is prepended; with false
   * oracleContext is read as given, which is how DNs cut by getEnterpriseDomainOracleContext or
   * getEnterpriseRoleOracleContext are used. A failed read becomes an AdministratorException, so
   * callers never branch on an unreadable entry.
   */
  private String getOracleContextVersion(String oracleContext,boolean isFullContext) throws AdministratorException
  {
    debug("getOracleContextVersion: "+oracleContext);
    String context_version = "";

    NNFLSearchObject object = null;
    String dn=null;
    String dnvalue="";
    // No comma is added for an empty context, so isFullContext true with an empty context reads
    // <cn>=<admin context> alone, as getBaseSchemaVersion does.
    if (oracleContext != null && oracleContext.length()>0)
      dnvalue=","+oracleContext;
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
    // The loop does not stop at a match, so if the version attribute occurred more than once, the
    // last occurrence's first value is returned.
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
    return context_version;
  }


 

 
   // ---------------------------
   // Implementations
   // ---------------------------
      

   public void setOracleContext(OracleContext oc, String dn) throws AdministratorException
   {
      Attribute[] contextAttrs = null;
      NNFLAddObject no = null; 
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);

         // Only an 8.2 context yields more than one DN; then the version compatibility attribute
         // is written to the security entry at index 2 and every other attribute to the common
         // entry at index 1. For an 8.1 context nothing is written and ret keeps its
         // NNFLConstants.ERROR start value for the check below.
         String orclCtxDN[] = getOracleContextDNValues(dn);
         if (orclCtxDN != null && orclCtxDN.length > 1) {

            try {
               contextAttrs = getReplaceOracleContextAttributes(oc);
               for (int i=0; i<contextAttrs.length ; i++) {
                  Attribute attr = contextAttrs[i];
                  String type = attr.getType();
                  String values[] = attr.getValues();
                  // An attribute without values counts as success and is skipped, so empty
                  // OracleContext fields do not clear directory values; the loop stops at the
                  // first failed replace and later attributes are not written.
                  if (values != null && values.length > 0) {

                     debug("setOracleContext: " + type + " [" + values[0] + "]..");
                     if ( type.equals(NNFLConstants.LDAP_ORCL_DB_VERSION_COMPATIBILITY) ) {
                        ret = no.replaceAttributeValue(orclCtxDN[2], type, values);
                     }
                     else {
                        ret = no.replaceAttributeValue(orclCtxDN[1], type, values);
                     }
                  }
                  else {
                     ret = NNFLConstants.NNFL_RETURN_SUCCESS;
                  }
                  if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) break;
               }
            }
            catch(NNFLAddObjectException ee) {
               throw new AdministratorException(dn, this);
            }
         }
         else {
            // no-op
            debug("setOracleContext: no known context attrs to modify..");
         }
         if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
            return;
         }
         throw new AdministratorException(ret, this);
      }
      // Without a session the exception carries the DN rather than a code.
      throw new AdministratorException(dn, this);
   }

   /**
    * The attribute list comes from NNFLAttribute, which initSession creates together with the
    * session; before that m_attribute is null.
    */
   protected Attribute[] getReplaceOracleContextAttributes(OracleContext oc)
   {
      return m_attribute.getReplaceOracleContextAttributes(oc);
   }

   // Context Users
   public Vector getContextUserSearchBases(String ldapcontext) throws AdministratorException
   {
      // Wraps each user search base of the context into a CommonNameRec built from the DN alone.
      // Any failure, including an AdministratorException from getOracleContext, is rethrown as a
      // new AdministratorException built from the original's toString text.
      Vector v = new Vector();
      try {
         OracleContext oc = getOracleContext(ldapcontext);
         String[] searchBases = oc.getUserSearchBases();
         if (searchBases != null) {
            for (int i=0; i<searchBases.length; i++) {
               String tmp = searchBases[i];
               debug("getContextUserSearchBases: found [" + tmp +"]");
               v.addElement(new CommonNameRec(tmp));
            }
         }
         else {
            debug("getContextUserSearchBases: none exist!");
         }
      }
      catch ( Exception ee2 )
      {
         throw new AdministratorException(ee2.toString(), this);
      }
      return v;
   }

   public Login getLoginAuthorization() throws AdministratorException
   {
      // Returns the copy made in initializeDirectory, which nnflOpenBindCon may have updated with
      // a resolved user DN and SSL level; null before any initialization with a login.
      return m_login;
   }

   /**
    * This helper and the remove and replace helpers below delegate to NNFLAttribute and so need
    * initSession to have run.
    */
   protected void addObjectAttributes(String dn, String type, Object value) 
      throws AdministratorException
   {
      m_attribute.addObjectAttributes(dn, type, value);
   }

   protected void removeObjectAttributes(String dn, String type, String[] values) 
      throws AdministratorException
   {
      m_attribute.removeObjectAttributes(dn, type, values);
   }

   protected void replaceObjectAttributes(String dn, String type, String[] values) 
      throws AdministratorException
   {
      m_attribute.replaceObjectAttributes(dn, type, values);
   }

   /**
    * Deletes one entry through a fresh NNFLAddObject on the current session. A thrown
    * NNFLAddObjectException becomes an exception carrying the DN, a non-success return an
    * exception carrying that code, and a missing session an exception carrying the DN. Removal of
    * users, roles, databases, domains and mappings all goes through here.
    */
   protected void removeObject(String dn) throws AdministratorException
   {
      NNFLAddObject no = null; 
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);


         try {
            debug("removeObject: removeEntry at [" + dn +"]..");
            ret = no.deleteEntry(dn);
         }
         catch(NNFLAddObjectException ee) {
            throw new AdministratorException(dn, this);
         }
         if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
            return;
         }
         throw new AdministratorException(ret, this);
      }
      throw new AdministratorException(dn, this);
   }

   /**
    * Creates or, with bOnlyUpdate, only refreshes an enterprise user in three steps: add the entry
    * with schema-specific attributes, store the cached wallet when the User says it has one, then
    * write the password attributes. The wallet bytes come from the last createUserWallet call in
    * this instance, for whichever user it ran, so createUserWallet for the same DN must come
    * first. ldapcontext names the context whose nickname attribute supplies the password user ID.
    */
   public void createEnterpriseUser(User user, String ldapcontext, boolean bOnlyUpdate)
   throws AdministratorException
   {
      Attribute[] addAttrs = null;
      NNFLAddObject no = null; 
      String dn = null;
      String password = null;
      String userID = null;
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);

         try {
             dn = user.getDN();
             debug("createEnterpriseUser: updating user with dn [" + dn + "]");

             // The add goes through the adapter so its entry handling applies; a non-success code
             // throws at once and the wallet and password steps are skipped.
             if (!bOnlyUpdate) {
                try {
                   debug("createEnterpriseUser: addEntry at [" + dn +"]..");
                   addAttrs = getCreateEnterpriseUserAttributes(user, false);
                   ret = m_adapter.addEntry(no, dn, addAttrs);
                   if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) {
                      throw new AdministratorException(ret, this);
                   }
                   debug("createEnterpriseUser: entry created at [" + dn +"]..");
                }
                catch(NNFLAddObjectException ee) {
                   debug("createEnterpriseUser: addEntry failed on " + dn);
                   throw ee;
                }
             }
             else {
                debug("createEnterpriseUser: reset the users attributes..");
                // In update mode ret is set to success by hand, since no add call produces it;
                // failures in the later steps surface through their own exceptions.
                ret = NNFLConstants.NNFL_RETURN_SUCCESS;
             }
             // The wallet is written only when the User's wallet flag is set; getWallet does not
             // look at the DN and supplies whichever bytes the last createUserWallet cached for
             // the current mode.
             boolean walletStatus = getWalletStatus(user);
             if (walletStatus) {
                debug("createEnterpriseUser: set new wallet..");
                setEnterpriseUserEncryptedWallet(
                   dn,
                   getWallet(dn)
                );
             }
             else {
                debug("createEnterpriseUser: no wallet..");
             }
             userID = getUserIDForPassword(user, ldapcontext);
             password = user.getPassword();

             debug("createEnterpriseUser: user id [" + userID + "]");
             debug("createEnterpriseUser: user pwd [****]");

             // The user ID is also passed as the password reminder, and the value 2 is passed
             // through as authenticationDirection; getReplaceUserPasswordAttributes then picks the
             // 8.1 or 8.2 attribute set from the root schema version.
             String externalName = userID;
             int domainType = 2;

             setEnterpriseUserPassword(dn, userID, password, externalName, domainType);
         }
         catch(NNFLAddObjectException ee) {
            // The stack trace is printed and the failure becomes an exception naming the user DN.
            ee.printStackTrace();
            throw new AdministratorException(dn, this);
         }
          if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
              return;
          }
          throw new AdministratorException(ret, this);
       }
       else {
          throw new AdministratorException("createEnterpriseUser: no session!");
       }
   }

   public void createEnterpriseUser(User user) throws AdministratorException
   {
      // Uses getDirectoryRootDN(), the empty string in this class, as the context, so the nickname
      // attribute comes from the admin context entry with no suffix.
      createEnterpriseUser(user, getDirectoryRootDN(), false);
   }

   /**
     * @see Administrator
     */
   public void resetEnterpriseUser(User user) throws AdministratorException
   {
      // Reset runs the same path with bOnlyUpdate true: no entry is added, only the wallet, when
      // flagged, and the password attributes are rewritten.
      createEnterpriseUser(user, getDirectoryRootDN(), true);
   }

   /**
    * Chooses the attribute set by the root context version from getBaseSchemaVersion, not by the
    * context the user lives in; any value other than the 8.2 constant, including an unreadable
    * root, yields the 8.1 set.
    */
   protected Attribute[] getCreateEnterpriseUserAttributes (
         User user, 
         boolean bOnlyUpdate 
      ) {
         debug("getCreateEnterpriseUserAttributes: " + bOnlyUpdate);
         if (getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
            return get82CreateEnterpriseUserAttributes(user, bOnlyUpdate);
         }
         else {
            return get81CreateEnterpriseUserAttributes(user, bOnlyUpdate);
         }
      }

   /**
    * Each version first asks the adapter for its object class list, true requesting the 8.2 list,
    * before NNFLAttribute builds the attributes.
    */
   private Attribute[] get81CreateEnterpriseUserAttributes(User user, boolean bOnlyUpdate)
   {
      String[] objClassList = m_adapter.getEnterpriseUserObjectClassList(false);
      return m_attribute.get81CreateEnterpriseUserAttributes(user, objClassList, bOnlyUpdate);
   }

   private Attribute[] get82CreateEnterpriseUserAttributes(User user, boolean bOnlyUpdate)
   {
      String[] objClassList = m_adapter.getEnterpriseUserObjectClassList(true);
      return m_attribute.get82CreateEnterpriseUserAttributes(user, objClassList, bOnlyUpdate);
   }

   /**
    * Finds the ID used for the password: the context's nickname names an attribute, and the user's
    * entry is read for it. If the context cannot be read, or the entry holds no value for that
    * attribute, it falls back to User.getUserID() and then to the DN. For example with nickname
    * uid and entry values uid=[jdoe, j.doe] the result is jdoe; with no uid value and no user ID
    * set, the full DN is returned.
    */
   protected String getUserIDForPassword(User user, String base) throws AdministratorException
   {
      String common = null;
      String nickName = null;
      try {
         OracleContext oc = getOracleContext(base);
         nickName = oc.getNickName();

         debug("getUserIDForPassword: user id is [" + nickName + "]");
      }
      catch(AdministratorException ee) {
         debug("getUserIDForPassword: no context at [" + base + "]");
      }
      if (nickName != null) {
         String dn = user.getDN();
         Attribute[] attrs = getObjectAttributes(dn);
         // The loop does not break, so when several attributes match the nickname, the last one
         // with a value wins.
         for (int i = 0; i<attrs.length; i++) {
            Attribute tmp = attrs[i];
            String type = tmp.getType();
            if (type.equalsIgnoreCase(nickName)) {
               // choose one
               String[] values = tmp.getValues();
               if (values.length > 0) {
                  common = values[0];
                  debug("getUserIDForPassword: [" + common + "]");
               }
            }
         }
      }
      else {
         debug("getUserIDForPassword: no userID attribute obtained!");
      }
      if (common == null) {
         common = user.getUserID();
         if (common == null) {
            common = user.getDN();
         }
         debug("getUserIDForPassword: failed! use [" + common + "]");
      }
      debug("getUserIDForPassword: will use [" + common + "]");
      return common;
   }

   /**
    * Hands out the bytes cached by the last createUserWallet in the current mode: m_walletByEWM
    * when m_useRACA is true, otherwise m_walletByLocalCA. userDN is not compared with the user
    * those bytes were made for. When nothing is cached the returned Wallet has no PKCS12 bytes
    * set.
    */
   private Wallet getWallet(String userDN) {
      Wallet userWallet = new Wallet();
      if(m_useRACA) {
        if (m_walletByEWM != null) {
          userWallet.setPKCS12Wallet(m_walletByEWM);
        } else {
          debug("getWallet: m_walletByEWM is null!");
        }
      } else {
        if (m_walletByLocalCA != null) {
          userWallet.setPKCS12Wallet(m_walletByLocalCA);
        }
      }
      return userWallet;
    }

  /**
   * Builds a PKCS12 wallet for userName signed by a CA whose certificate and encrypted key are
   * read from fixed file names under caParent; validOn is the validity in days given to
   * setValidDays. For example caParent /tmp/ca on a slash-separated platform reads
   * /tmp/ca/ca-cert.der and /tmp/ca/enc-ca-key.der, with caPassword for the key. Any failure,
   * checked or runtime, is rethrown as an AdministratorException holding the original text.
   */
  public byte[] createLocalWallet( String userName, String userPassword,
    int validOn, String caParent, String caPassword )
            throws AdministratorException {
    try {
      PhaosWallet pw = new PhaosWallet();
      pw.setDN(userName);
      pw.setWalletPassword(userPassword);
      pw.setValidDays(validOn);

      String SEP = (String) System.getProperties().get("file.separator");
      pw.setCA(caParent + SEP + CA_CERT_DER, caParent + SEP + ENC_CA_KEY_DER, caPassword);
      pw.printAttributes();
      pw.createWallet();
      byte[] wallet = pw.getWallet();
      return wallet;
    } catch (Exception e) {
      throw new AdministratorException(e.toString());
    }
  }

  /**
   * Overrides the mode the constructor read from oracle.euser.ca; it decides both which path
   * createUserWallet takes and which cache getWallet reads, so changing it between those calls
   * makes getWallet read the other cache.
   */
  public void setUseRACA(boolean useRACA) {
    m_useRACA = useRACA;
  }

  /*
   * set root wallet location
   */
  public void setWRL(String WRL) {
    // Sets the directory createUserWallet passes as caParent in local-CA mode; null makes that
    // path throw.
    m_WRL = WRL;
  }

  /**
   * Creates a wallet for userDN and keeps it in this instance for the next createEnterpriseUser
   * instead of writing it to the directory. Only an 8.2 root schema allows this; with any other
   * root version the call throws NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND.
   */
  public void createUserWallet(String userDN, String sslPassword, String rootKeyPassword)
          throws AdministratorException {
    debug("createUserWallet:enter");
    boolean is82Schema = getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82);
    // years holds CERT_VALIDITY_DAYS, a day count of 180, and is passed as createLocalWallet's
    // validOn.
    int years = CERT_VALIDITY_DAYS;

    if (is82Schema) {
      // wallets are only generated with the 8.2 schema
      if (m_useRACA) {
        debug("createUserWallet: for " + userDN + " ..");
        WalletWrapper walletTool = new WalletWrapper();
        byte[] returnWallet = walletTool.getWallet(userDN, sslPassword, rootKeyPassword);
        // A non-null result is cached before the status is examined, so it stays cached even when
        // a status check below throws; the four checks map WalletWrapper statuses to this class's
        // wallet error codes.
        if (returnWallet != null) {
          debug("createUserWallet: obtained length " + returnWallet.length);
          m_walletByEWM = returnWallet;
        }
        if (walletTool.getStatus() == WalletWrapper.WALLET_MALFORMED_URL) {
          throw new AdministratorException(NNFLERROR_MALFORMED_URL, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_INCORRECT_CA_PWD) {
          throw new AdministratorException(NNFLERROR_INCORRECT_CA_PWD, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_UNKNOWN_ERROR) {
          throw new AdministratorException(NNFLERROR_WALLET_ERROR, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_ADMIN_NOT_FOUND) {
          throw new AdministratorException(NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND, this);
        }
      } else {
        if(null == m_WRL) {
          System.err.println("m_WRL is null");
          throw new AdministratorException("Root wallet location is null");
        } else {
          // Local mode signs the wallet with the CA files under m_WRL and rootKeyPassword as the
          // CA key password; exceptions from createLocalWallet propagate unchanged.
          byte[] returnWallet = createLocalWallet(userDN, sslPassword, years, m_WRL, rootKeyPassword);
          m_walletByLocalCA = returnWallet;
        }
      }
    }
    else {
      throw new AdministratorException(NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND, this);
    }
  }

    private boolean getWalletStatus(User user) {
       return user.getWalletStatus();
    }

    public String getUserWalletIssuedDN() throws AdministratorException
    {
        // Returns an empty string without reading the directory; getUserSubjectDN below does the
        // same.
        String ret = "";
        return ret;
    }

    public String getUserSubjectDN() throws AdministratorException
    {
       return "";
    }

   public void removeEnterpriseUser(String userDN) throws AdministratorException
   {
      if (0!=0) {
         String ctxDN = getCurrentOracleAdministrationContext();
         EnterpriseRole[] ents = null;
         try {
            ents = getEnterpriseUserEnterpriseRoles(ctxDN, userDN);
         }
         catch(AdministratorException ee) {
            if (ee.getError() != NNFLERROR_NNFGENOENT) {
               throw ee;
            }
            // else it's ok!
         }
         if (ents != null && ents.length > 0) {
            throw new AdministratorException(NNFLERROR_NNFGEEXIST, this);             
         }
         removeObject(userDN);
      }
      else {
         removeObject(userDN);
      }
   }

   /**
    * Runs one enterprise user search and returns the matching NNFLSearchEntry objects sorted by
    * name, case-insensitively. The configured filter is extended with prefix clauses by
    * modifySearchByFilter, and results arrive through processNNFLEvent into
    * m_fetchedSearchEntries. A null base falls back to getDirectoryRootDN(), the empty string in
    * this class.
    */
   protected Vector typedSearchEnterpriseUsers(
      int searchScope,
      String searchBase, 
      String searchFilter,
      String[] attributes) 
   throws AdministratorException
   {
      int itmp = -1;
      String[] attrList = null;
      Vector ret = null;

      if (searchBase==null) {
        debug("typedSearchEnterpriseUsers: empty search base!..");
	searchBase = getDirectoryRootDN();
      }

      // sanity check
      if (m_session != null) {
         Integer excl[] = {
            new Integer(NNFLERROR_NNFG_NOTIMP)
         };
         
         String adjustedFilter = modifySearchByFilter(searchFilter, attributes);
         NNFLSearchObject sobj = new 
            NNFLSearchObject(
               m_session,
               m_maxTime,
               m_maxResults,
               adjustedFilter, 
               excl);
         // Entries named after the net, DB security and DB install administrator groups are handed
         // to the search object as unwanted, so they are left out of user results.
         String unwantedUserNames[] = {
           // never show these as enterprise users
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_NET_ADMIN_COMMON_NAME,
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME,
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME
         };
         sobj.setUnwantedEntries(unwantedUserNames);
         // The shared buffer is created on first use and emptied before each search, since
         // processNNFLEvent only appends; whatever the previous search of any kind left there is
         // discarded.
         if (m_fetchedSearchEntries == null) {
            m_fetchedSearchEntries = new SearchResult();
         }
         else {
            m_fetchedSearchEntries.removeAllElements();
         }
         try {
            if (sobj != null) {
               // Registering this object makes processNNFLEvent receive each found entry; the
               // NNFLAdministratorSearch tag is what processNNFLEvent checks before keeping an
               // entry.
               sobj.addNNFLSearchObjectEventListener(this);
               NNFLAdministratorSearch nas = new NNFLAdministratorSearch();
               nas.setSearch(NNFLAdministratorSearch.SEARCH_ENTERPRISE_USERS);
               // attrList is null here; the caller's attributes array only shapes the filter, not
               // which attributes are requested.
               itmp = sobj.nnflFindEntry(nas, searchBase, searchScope, attrList, null);
               if (itmp != NNFLConstants.NNFL_RETURN_SUCCESS) {
                  throw new AdministratorException(itmp, this);
               }
            }
         }
         catch(NNFLSearchObjectException ee) {
            // A positive hint is the NNFL error code and becomes a coded exception; otherwise the
            // exception names the search base. Most searches in this class follow the same rule.
            if (ee.m_hint > 0) {
               throw new AdministratorException(ee.m_hint, this);
            }
            else {
               throw new AdministratorException(searchBase, this);
            }
         }
         // Once the search returns, the listener is removed and getLastFetchedSearchEntries(true)
         // sorts the buffer in place and returns a clone, so later searches do not change the
         // returned Vector.
         sobj.removeNNFLSearchObjectEventListener(this);
         ret = getLastFetchedSearchEntries(true);
      }
      else {
         throw new AdministratorException("typedSearchEnterpriseUsers: no session!");
      }
      debug("typedSearchEnterpriseUsers: exit..");
      return ret;
   }

  /* Append attribute/value prefix pairs to the search filter */
  private String modifySearchByFilter(String origFilter, String[] attributes) {
    // Reads attributes as (name, prefix) pairs and ANDs a (name=prefix*) clause for each pair onto
    // the original filter. For example origFilter F with {uid, jd, mail, j} gives
    // (&F(uid=jd*)(mail=j*)). An array of length 0 or 1, such as the {""} passed by the
    // two-argument getEnterpriseUsers, adds nothing, and the original filter comes back unchanged.
    String oid = null;
    String value = null;
    String result = "";
    int i=0;

    // if no additional filter is chosen then just return
    boolean lastPass = false;
    if((null != attributes) && (attributes.length >1)) {
      do {
        // i advances by two per pair, so the loop ends when fewer than two elements remain; with
        // three elements the third is ignored.
        if(i + 1 < attributes.length) {  // get next pair to attach
          oid = attributes[i++];
          value = attributes[i++];
          result = result + "(" + oid + "=" + value + "*" + ")";
        } else {
          lastPass = true;
        }
      } while(!lastPass);
    }
    if(result.length() > 0) {
      result = "(&" + origFilter + result + ")";
    } else {
      result = origFilter;
    }

    return result;
  }

   /**
    * Searches enterprise users below the given base.
    */
  protected Vector searchEnterpriseUsersAtBase(
      boolean scopeSub, String base, String[] attributes) 
            throws AdministratorException
  {
    // scopeSub selects scope 2, otherwise scope 3; newGetAllObjectDNs chooses between the same two
    // values with allAttribs.
    int scope = 3;
    if (scopeSub) {
      scope = 2;
    }
    return typedSearchEnterpriseUsers(
      scope, 
      base, 
      getSearchUsersAndGroupsFilter(),
      attributes);
  }

   
  protected String getSearchUsersAndGroupsFilter() throws AdministratorException
  {
     String ff = null;
     // A non-empty filter set through resetOptions overrides the adapter's filter; an empty string
     // counts as unset.
     if (m_enterpriseUserSearchFilter != null && m_enterpriseUserSearchFilter.length() > 0) {
       ff = m_enterpriseUserSearchFilter;
     }
     else {
       ff = m_adapter.getSearchUsersAndGroupsFilter();
     }
     return ff;
  }

  public Vector getEnterpriseUsers(boolean scopeSub, boolean doSearchAgain)
    throws AdministratorException
  {
    return getEnterpriseUsers(scopeSub, doSearchAgain, new String[] {""});
  }

  public Vector getEnterpriseUsers(boolean scopeSub, 
                                   boolean doSearchAgain,
                                   String[] attributes) throws AdministratorException
  {
    Vector ret = null;
    debug("getEnterpriseUsers: enter: newsearch [" + doSearchAgain + "]");
    // doSearchAgain false makes no directory call and converts whatever the last search in this
    // instance left in m_fetchedSearchEntries, which may be a role, domain or mapping search run
    // since. It needs some earlier search, because only a search creates the buffer.
    if (doSearchAgain) {
      ret = newGetEnterpriseUsers(scopeSub, attributes);
    }
    else {
      ret = currentGetEnterpriseUsers();
    }
    return ret;
  }

  /* fetch users from the last search only
   */
  private Vector currentGetEnterpriseUsers() throws AdministratorException
  {
    return getCommonNameRecsBySearchEntries(
      getLastFetchedSearchEntries(true));
  }

  private Vector newGetEnterpriseUsers(boolean scopeSub, String[] attributes) 
      throws AdministratorException
  {
     Vector ret = null;
     // The user search base must have been set through setEnterpriseUserSearchBase or
     // resetOptions; otherwise the call throws before searching.
     if (m_enterpriseUserSearchBase == null) {
        debug("User Search Base not set!..throwing");
        throw new AdministratorException("newGetEnterpriseUsers", this);
     }
     else {
        ret = searchEnterpriseUsersAtBase(
          scopeSub, 
          m_enterpriseUserSearchBase,
	  attributes);
     }
     debug("newGetEnterpriseUsers: get commonRecs..");
     // The sorted search entries are converted here, so callers receive CommonNameRec records
     // rather than raw entries.
     return getCommonNameRecsBySearchEntries(ret);
  }

  /**
   * Converts search entries into CommonNameRec records in order, skipping entries with a null
   * name. Each element is cast to NNFLSearchEntry, and an entry without a common name makes
   * getEntryCommonName throw; the stack trace is printed and the exception aborts the whole
   * conversion.
   */
  private Vector getCommonNameRecsBySearchEntries(Vector entries) throws AdministratorException {
    Vector searchResult = new Vector();
    NNFLSearchEntry sent = null;
    CommonNameRec rec = null;

    debug("getCommonNameRecsBySearchEntries: enter..");
    for (int i=0, limit=entries.size(); i<limit; i++) {
      sent = (NNFLSearchEntry)entries.elementAt(i);
      try {
         rec = getCommonNameRecByEntry(sent);
         if (rec != null) {
            searchResult.addElement(rec);
         }
      }
      catch(AdministratorException ee) {
         ee.printStackTrace();
         throw ee;
      }
    }
    return searchResult;
  }

  
   public CommonNameRec[] getAuthorizedUsers(String resource) 
   throws AdministratorException
   {
      return null;
   }

	/**
	 * Get user object for user indicated by dn.
	 */
	public User getEnterpriseUserDetails(String dn) throws AdministratorException
	{
		// Reads all attributes of the entry at dn and maps the known ones onto a new User,
		// matching names case-insensitively and taking the first value. The user ID value is
		// copied into user ID, user name and email alike. The wallet attribute only sets the
		// wallet flag; the bytes themselves come from getEnterpriseUserEncryptedWallet.
		User user = null;
		Attribute[] attributes = null;
		NNFLSearchObject nnflSearchObject = null;
		
		if(m_session != null)
		{
			Integer[] filteredException = { new Integer(NNFLERROR_NNFG_NOTIMP) };
			nnflSearchObject = new NNFLSearchObject(m_session,
															m_maxTime,
															m_maxResults,
															null,
															filteredException);

			try
			{
				attributes = nnflSearchObject.getObjectAttributes(dn);
			} // end try
			catch(NNFLSearchObjectException nnflsoe)
			{
				if(nnflsoe.m_hint > 0)
					throw new AdministratorException(nnflsoe.m_hint, this);
				else
					throw new AdministratorException(dn, this);
			} // end catch

			if(attributes != null)
			{
				user = new User();
				user.setDN(dn);
this.debug("getEnterpriseUserDetails:setting wallet to false");				
				// The flag starts false and becomes true only when the wallet attribute is present
				// with at least one value.
				user.setWalletStatus(false); // At first, they have no wallet.. need to
									// do a separate query to get it.
				int attributesLength = attributes.length;
this.debug("getEnterpriseUserDetails: entry at [" + dn + "] has [" + attributesLength + "] attributes in total..");
				for(int i = 0; i < attributesLength; ++i)
				{
					Attribute currentAttribute = attributes[i];
					String attributeType = currentAttribute.getType();
this.debug("getEnterpriseUserDetails: attribute of type [" + attributeType + "]..");
					// The list of LDAP "supported" (recognized) attribute for enterprise
					// user record:
					if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME))
					{
this.debug("..LDAP_ATTRIBUTE_COMMON_NAME.."); 					
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
this.debug("getEnterpriseUserDetails: [" + value + "]..");
							user.setName(attributeValues[0]);
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end if(LDAP_ATTRIBUTE_COMMON_NAME)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_TELEPHONE_NUMBER))
					{
this.debug("..LDAP_ATTRIBUTE_TELEPHONE_NUMBER..");
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
this.debug("getEnterpriseUserDetails: [" + value + "]..");							
							user.setTelephone(attributeValues[0]);
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_TELEPHONE_NUMBER)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if (attributeValuesLength > 0)
						{
this.debug("getEnterpriseUserDetails:setting wallet to true");					
						// The bundle text fetched here is only written to the trace, not to the
						// User.
						String value = getBinaryValueText();
this.debug(" wallet = " + value);
						user.setWalletStatus(true);
						}
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_USER_WALLET)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USERID))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
							user.setUserID(value);
							user.setUserName(value);
							user.setEmail(value);
							
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_USERID)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_SURNAME))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							user.setSurname(attributeValues[0]);
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_SURNAME)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							user.setPassword(attributeValues[0]);
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if
					else
						this.debug("getEnterpriseUserDetails: failed to match [" + attributeType + "] for user record!");
				} // end for loop for attribute types
			} // end if(attributes != null)
			else
				throw new AdministratorException(dn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("no session!");

		return(user);
	} // end getEnterpriseUserDetails

	/**
	 * Get wallet for user indicated by dn.
	 */
	public Wallet getEnterpriseUserEncryptedWallet(String dn) throws AdministratorException
	{
		Wallet wallet = null;
		byte[] pkcs12Wallet = null;
	
		// Reads the wallet attribute in binary form through NNFLAttribute; a missing value throws
		// with the DN rather than returning an empty Wallet.
		pkcs12Wallet = searchFilteredBinaryAttributes(dn, NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET);
		wallet = new Wallet();
		if(pkcs12Wallet != null)
			wallet.setPKCS12Wallet(pkcs12Wallet);
		else
			throw new AdministratorException(dn, this);

		return(wallet);
	} // end getEnterpriseUserEncryptedWallet

	/**
	 * Set wallet for user indicated by dn
	 */
	public void setEnterpriseUserEncryptedWallet(String dn, Wallet wallet)
		throws AdministratorException
	{
// Adds the PKCS12 bytes as a value of the wallet attribute through addObjectAttributes; null or
// zero-length bytes are only logged and raise no error.
this.debug("setEnterpriseUserEncryptedWallet: wallet for " + dn);
		String attributeName = NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET;
		byte[] pkcs12Wallet = wallet.getPKCS12Wallet();
		if(pkcs12Wallet != null)
		{
			if (pkcs12Wallet.length > 0)
					addObjectAttributes(dn, attributeName, pkcs12Wallet);
			else
				this.debug("setEnterpriseUserEncryptedWallet: 0 length!");
		} // end if
		else
		{
			this.debug("setEnterpriseUserEncryptedWallet: null wallet!");
		}
		
	} // end setEnterpriseUserEncryptedWallet

	/**
	 * Using a given userID (short name), change the password.
	 * This is based on repository authentication.
	 */
	public void setEnterpriseUserPassword(String dn,
															String userID,
															String password,
															String passwordReminder,
															int authenticationDirection)
		throws AdministratorException
	{
		// Writes the password attributes of dn from a temporary User holding the ID, password and
		// reminder; the attribute set depends on the root schema version and
		// authenticationDirection. Attributes with values are replaced in order, and the loop
		// stops at the first non-success return. nnflReturn starts as NNFLConstants.ERROR and only
		// a replace call changes it; the final check throws the coded exception for its last
		// value.
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;

this.debug("setEnterpriseUserPassword: " + dn);

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
	
			User user = new User();
			user.setDN(dn);
			user.setUserID(userID);
			user.setPassword(password);
			user.setPasswordReminder(passwordReminder);

			Attribute[] attributesToReplace = getReplaceUserPasswordAttributes(user, authenticationDirection);
			int attributesToReplaceLength = attributesToReplace.length;
			for(int i = 0; i < attributesToReplaceLength; ++i)
			{
				String tempAttributeType = attributesToReplace[i].getType();
				String[] tempAttributeValues = attributesToReplace[i].getValues();
				this.debug("setEnterpriseUserPassword: replace [" + attributesToReplace[i] + "]");
				if(tempAttributeValues != null)
				{
					if(tempAttributeValues.length > 0)
					{
						try
						{
							nnflReturn = nnflao.replaceAttributeValue(dn, tempAttributeType, tempAttributeValues);
						} // end try
						catch(NNFLAddObjectException nnflaoe)
						{
							this.debug("setEnterpriseUserPassword: failed on: " + tempAttributeType);
							throw new AdministratorException(dn, this);
						} // end catch
					} // end if
				} // end if
				if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
					break;
			} // end for
			this.debug("setEnterpriseUserPassword: nnfl error " + nnflReturn);
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException(dn, this);
	} // end setEnterpriseUserPassword

	/**
	 * Uses the root schema version from getBaseSchemaVersion, so an unreadable root context
	 * selects the 8.1 attributes.
	 */
	private Attribute[] getReplaceUserPasswordAttributes(User user, int authenticationDirection)
	{
		Attribute[] attributes = null;
		
		if(getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			attributes = m_attribute.get82ReplaceUserPasswordAttributes(user, authenticationDirection);
		else
			attributes = m_attribute.get81ReplaceUserPasswordAttributes(user, authenticationDirection);
		return(attributes);
	} // end getReplaceUserPasswordAttributes

	/**
	 * Get the password reminder (hint) of the user indicated by dn.
	 */
	public String getEnterpriseUserPasswordReminder(String dn)
		throws AdministratorException
	{
		// Returns the first value of the password hint attribute, or null when the entry has none;
		// a missing entry or session throws instead.
		NNFLSearchObject nnflSearchObject = null;
		Attribute[] attributes = null;
		String reminder = null;

		if(m_session != null)
		{
			Integer[] filteredException = { new Integer(NNFLERROR_NNFG_NOTIMP) };
			nnflSearchObject = new NNFLSearchObject(m_session,
															m_maxTime,
															m_maxResults,
															null,
															filteredException);

			try
			{
				attributes = nnflSearchObject.getObjectAttributes(dn);
			} // end try
			catch(NNFLSearchObjectException nnflsoe)
			{
				if(nnflsoe.m_hint > 0)
					throw new AdministratorException(nnflsoe.m_hint, this);
				else
					throw new AdministratorException(dn, this);
			} // end catch

			if(attributes != null)
			{
				int attributesLength = attributes.length;
				for(int i = 0; i < attributesLength; ++i)
				{
					Attribute currentAttribute = attributes[i];
					String attributeType = currentAttribute.getType();
					if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD_HINT))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							reminder = attributeValues[0];
						else
							this.debug("getEnterpriseUserPasswordReminder: bad attr!");
					} // end if(attributeType...)
				} // end for
			} // end if(attributes != null)
			else
				throw new AdministratorException(dn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("no session!");

		return(reminder);
	} // end getEnterpriseUserPasswordReminder

	/**
		Not supported; always throws.
	*/
	public void createEnterpriseDomainEnterpriseUsers(String dn,
																			String[] enterpriseUserDNs)
		throws AdministratorException
	{
		AdministratorException aeException = new AdministratorException(dn, this);

		throw aeException;
	} // end createEnterpriseDomainEnterpriseUsers

	/**
	* Returns the enterprise users which belong
	* directly to this enterprise role.
	*/
	public CommonNameRec[] getEnterpriseRoleEnterpriseUsers(String enterpriseRoleDN)
		throws AdministratorException
	{
		// The role's context is cut from its DN at the admin context RDN and read as given, so
		// roleDN must contain that RDN. 8.2 reads the role's group member attribute and 8.1 its
		// grantee attribute; both resolve member DNs into CommonNameRec records with display
		// names.
		CommonNameRec[] enterpriseUsers = null;
		String enterpriseRoleOracleContext = getEnterpriseRoleOracleContext(enterpriseRoleDN);
this.debug("createEnterpriseRole " + enterpriseRoleDN + " @ " + enterpriseRoleOracleContext);
		if(getOracleContextVersion(enterpriseRoleOracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			enterpriseUsers = get82EnterpriseRoleEnterpriseUsers(enterpriseRoleOracleContext, enterpriseRoleDN);
		else
			enterpriseUsers = get81EnterpriseRoleEnterpriseUsers(enterpriseRoleDN);

		return(enterpriseUsers);
	} // end getEnterpriseRoleEnterpriseUsers

	private CommonNameRec[] get82EnterpriseRoleEnterpriseUsers(String enterpriseRoleOracleContext,
																					String enterpriseRoleDN)
		throws AdministratorException
	{
		// Reads the group member attribute of the role
		CommonNameRec[] enterpriseUsers = null;
		// The default member DN is computed the same way create82EnterpriseRole computes it for
		// the role's attributes, and is passed as the defaultValue argument.
		String defaultGroupMemberDN = getDefaultGroupMemberDN(enterpriseRoleOracleContext, GROUP_TYPE_EROLE);
		String[] names = searchEnterpriseRoleAttributes(enterpriseRoleDN, NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER, defaultGroupMemberDN);
		enterpriseUsers = getCommonNameRecs(names);
		return(enterpriseUsers);
	} // end get82EnterpriseRoleEnterpriseUsers

	private CommonNameRec[] get81EnterpriseRoleEnterpriseUsers(String roleDN)
		throws AdministratorException
	{
		CommonNameRec[] entries = null;
		String nnflAttributeName = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE;

this.debug("getEnterpriseRoleEnterpriseUsers: " + roleDN);
this.debug("getEnterpriseRoleEnterpriseUsers: " + nnflAttributeName);
		// Return an array of names for this Enterprise Role
		String[] names = searchEnterpriseRoleAttributes(roleDN, nnflAttributeName);
		entries = getCommonNameRecs(names);
		return(entries);
	} // end get81EnterpriseRoleEnterpriseUsers

	/** Search base DN (location) for enterprise user search */
	public String getEnterpriseUserSearchBase() throws AdministratorException
	{
this.debug("getEnterpriseUserSearchBase: " + m_enterpriseUserSearchBase);
		return(m_enterpriseUserSearchBase);
	} // end getEnterpriseUserSearchBase

	/** Search base DN (location) for enterprise user search */
	public void setEnterpriseUserSearchBase(String enterpriseUserSearchBase)
		throws AdministratorException
	{
this.debug("setEnterpriseUserSearchBase: " + enterpriseUserSearchBase);
		// A null base leaves the current value unchanged; the exception is created and caught
		// locally only to print a stack trace, and the caller sees no error.
		if(enterpriseUserSearchBase == null)
		{
			try
			{
				throw new Exception("attempted null search base!");
			} // end try
			catch(Exception nnfe)
			{
				nnfe.printStackTrace();
			} // end catch
		} // end if
		else
			m_enterpriseUserSearchBase = enterpriseUserSearchBase;
	} // end setEnterpriseUserSearchBase

	/** Search base DN scope (level) for enterprise user search */
	public void setEnterpriseUserSearchLevel(int level)
		throws AdministratorException
	{
		m_enterpriseUserSearchLevel = level;
	} // end setEnterpriseUserSearchLevel

	protected String[] searchEnterpriseDomainAttributes(String dn,
																		String nnflAttribute) throws AdministratorException
	{
		return(searchEnterpriseDomainAttributes(dn, nnflAttribute, null));
	} // end searchEnterpriseDomainAttributes

	protected String[] searchEnterpriseDomainAttributes(String dn,
																		String nnflAttribute,
																		String defaultValue) throws AdministratorException
	{
		return(m_attribute.searchEnterpriseDomainAttributes(dn, nnflAttribute, defaultValue));
	} // end searchEnterpriseDomainAttributes

	protected void addEnterpriseDomainAttributes(String dn,
																String nnflAttribute,
																String[] values) throws AdministratorException
	{
		m_attribute.addEnterpriseDomainAttributes(dn, nnflAttribute, values);
	} // end addEnterpriseDomainAttributes

	protected void removeEnterpriseDomainAttributes(String dn,
																String nnflAttribute,
																String[] values) throws AdministratorException
	{
		m_attribute.removeEnterpriseDomainAttributes(dn, nnflAttribute, values);
	} // end removeEnterpriseDomainAttributes

	/**
	 * b82 selects the attribute builder; the 8.1 builder receives only the domain and ignores the
	 * default member DN and DB auth arguments.
	 */
	protected Attribute[] getCreateEnterpriseDomainAttributes(EnterpriseDomain ed, String defaultGroupMemberDN, String defaultDbAuth, boolean b82)
	{
		if(b82)
			return(m_attribute.get82CreateEnterpriseDomainAttributes(ed, defaultGroupMemberDN, defaultDbAuth));
		else
			return(m_attribute.get81CreateEnterpriseDomainAttributes(ed));
	} // end getCreateEnterpriseDomainAttributes

	protected Attribute[] getCreateEnterpriseDomainAdminAttributes(EnterpriseDomain ed, String defaultGroupMemberDN)
	{
		return(m_attribute.getCreateEnterpriseDomainAdminAttributes(ed, defaultGroupMemberDN));
	} // end getCreateEnterpriseDomainAdminAttributes

	public void createEnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		// ed.getContext() is the parent of the admin context, so the version is read with
		// isFullContext true; 8.2 creates a domain entry plus an administrators entry and ACLs,
		// 8.1 a single entry.
		if(getOracleContextVersion(ed.getContext(), true).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			create82EnterpriseDomain(ed);
		else
			create81EnterpriseDomain(ed);
	} // end createEnterpriseDomain

	/**
	 * Adds the domain at <cn>=name under the security, product and admin context entries of ed's
	 * context, then its administrators group as a child entry, then writes ACLs on the domain.
	 * Each step runs only when the previous add returned success, and the final check throws with
	 * the failing code. Entries already added stay in place when a later step fails.
	 */
	private void create82EnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;
		String defaultGroupMemberDN = null;
		String enterpriseDomainDN = null;

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
			Attribute attributes[] = null;
			String context = ed.getContext();
			String oracleContext = getFullContextDN(context);
			String domainAdminDN = null;
			try
			{
				enterpriseDomainDN = getEnterpriseDomainDN(context, ed.getName());
				String dbAuth = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
				domainAdminDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
										NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME +
										"," + enterpriseDomainDN;
				// The domain group gets the security and product containers of the full context as
				// default member, and its DB auth starts as the all constant.
				defaultGroupMemberDN = getDefaultGroupMemberDN(oracleContext, GROUP_TYPE_EDOMAIN);
				attributes = getCreateEnterpriseDomainAttributes(ed, defaultGroupMemberDN, dbAuth, true);
				nnflReturn = m_adapter.addEntry(nnflao, enterpriseDomainDN, attributes);
				if(nnflReturn == NNFLConstants.NNFL_RETURN_SUCCESS)
				{
					// The administrators group uses its own default group member DN.
					defaultGroupMemberDN = getDefaultGroupMemberDN(oracleContext, GROUP_TYPE_EDOMAIN_ADMIN);
					attributes = getCreateEnterpriseDomainAdminAttributes(ed, defaultGroupMemberDN);
					nnflReturn = m_adapter.addEntry(nnflao, domainAdminDN, attributes);
					if(nnflReturn == NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						String[] group = { domainAdminDN, enterpriseDomainDN };
						String[] acls = { NNFLConstants.LDAP_ACL_VALUE_S_C_R_W, NNFLConstants.LDAP_ACL_VALUE_R_S_C };
						String[] acltypes = { NNFLConstants.LDAP_ACL_VALUE_B_A_D, NNFLConstants.LDAP_ACL_VALUE_BROWSE };
						// With asGroup true and two rights per list, the ACLs grant by group and
						// pair each right with the DN at the same index: the administrators group
						// gets LDAP_ACL_VALUE_B_A_D on the entry and LDAP_ACL_VALUE_S_C_R_W on
						// attributes, the domain group LDAP_ACL_VALUE_BROWSE and
						// LDAP_ACL_VALUE_R_S_C.
						replaceObjectAdministrators(enterpriseDomainDN, group, null, true, acltypes, acls);
					} // end if(nnflReturn ...
				} // end if(nnflReturn ...
			} // end try
			catch(NNFLAddObjectException nnfloe1)
			{
				// An NNFLAddObjectException from either add becomes an exception naming the
				// context rather than the entry.
				AdministratorException aeException = new AdministratorException(context, this);
				throw aeException;
			} // end catch
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("createEnterpriseDomain: no session!");
	} // end create82EnterpriseDomain

	/**
	 * 8.1 domains are one entry with no administrators child and no ACLs.
	 */
	private void create81EnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;

		String enterpriseDomainDN = null;

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
			Attribute attributes[] = null;
			String context = ed.getContext();
			try
			{
				enterpriseDomainDN = getEnterpriseDomainDN(context, ed.getName());
				attributes = getCreateEnterpriseDomainAttributes(ed, null, null, false);
				nnflReturn = m_adapter.addEntry(nnflao, enterpriseDomainDN, attributes);
			} // end try
			catch(NNFLAddObjectException nnfloe1)
			{
				AdministratorException aeException = new AdministratorException(context, this);
				throw aeException;
			} // end catch
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("createEnterpriseDomain: no session!");
	} // end create81EnterpriseDomain

	/**
	 * Builds <cn>=name,<cn>=<security container>,<cn>=<product container>,<cn>=<admin context> and
	 * appends ,context when the context name is non-empty. For example name Sales with context
	 * dc=example ends in <cn>=<admin context>,dc=example.
	 */
	protected String getEnterpriseDomainDN(String oracleContextName, String enterpriseDomainName)
	{
		String enterpriseDomainDN;
		String oracleContext = "";
		if(oracleContextName != null)
		{
			if(oracleContextName.length() > 0)
				oracleContext = "," + oracleContextName;
		} // end if
		enterpriseDomainDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + enterpriseDomainName +
									"," + NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME +
									oracleContext;
		return(enterpriseDomainDN);
	} // end getEnterpriseDomainDN

	/**
	 * The same DN without the domain RDN; searchEnterpriseDomains searches below it when useBaseDN
	 * is true.
	 */
	protected String getEnterpriseDomainBaseDN(String oracleContextName)
	{
		String enterpriseDomainBaseDN;
		String oracleContext = "";
		if(oracleContextName != null)
		{
			if(oracleContextName.length() > 0)
				oracleContext = "," + oracleContextName;
		} // end if
		enterpriseDomainBaseDN =
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME +
									oracleContext;
		return(enterpriseDomainBaseDN);
	} // end getEnterpriseDomainBaseDN

	// Returns the part of the enterprise domain DN starting at the
	// admin context (Oracle Context) entry
	protected String getEnterpriseDomainOracleContext(String enterpriseDomainDN)
	{
		// Cuts the DN at the first case-sensitive occurrence of <cn>=<admin context> and keeps
		// that part. For example cn=D,<cn>=<security>,<cn>=<product>,<cn>=<admin
		// context>,dc=example yields <cn>=<admin context>,dc=example. A DN without that text makes
		// indexOf return -1 and substring throw StringIndexOutOfBoundsException.
		String oracleContext = null;
		int oracleContextIndex = enterpriseDomainDN.indexOf(
													NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
														NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME);
		oracleContext = enterpriseDomainDN.substring(oracleContextIndex);
		return(oracleContext);
	} // end getEnterpriseDomainOracleContext

	public void removeEnterpriseDomain(String dn) throws AdministratorException
	{
		// The cut DN already starts at the admin context entry, so its version is read as given.
		String oracleContext = getEnterpriseDomainOracleContext(dn);
		if(getOracleContextVersion(oracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			remove82EnterpriseDomain(dn);
		else
			remove81EnterpriseDomain(dn);
	} // end removeEnterpriseDomain

	private void remove82EnterpriseDomain(String dn) throws AdministratorException
	{
		// Remove the domain administrators entry first, then the domain itself;
		// a failure on the administrators entry is rethrown afterwards.
		String adminsDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
								NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME + "," + dn;
		AdministratorException aeException = null;
		try
		{
			removeObject(adminsDN);
		} // end try
		catch(AdministratorException aeRemoveAdministratorsException)
		{
			aeException = aeRemoveAdministratorsException;
		} // end catch
		// The administrators entry sits below the domain DN, which is why it is deleted before its
		// parent; if the domain delete itself throws, that exception propagates and the stored one
		// is dropped.
		removeObject(dn);
		if(aeException != null)
			throw aeException;
	} // end remove82EnterpriseDomain

	private void remove81EnterpriseDomain(String dn) throws AdministratorException
	{
		removeObject(dn);
	} // end remove81EnterpriseDomain

  protected EnterpriseDomain[] searchEnterpriseDomains(String baseDN, String filter,
                                                  boolean useBaseDN) throws 
                                         AdministratorException {
    // Searches enterprise domains with the given filter at scope 2, below the domain container of
    // baseDN when useBaseDN is true and directly below baseDN otherwise. Each collected entry
    // becomes an EnterpriseDomain with its DN and common name, in event order and unsorted. An
    // entry without a common name makes getEntryCommonName throw.
    int i = -1;
		EnterpriseDomain domains[] = null;
		EnterpriseDomain domain;
		String attributes[] = null;
		String entrycn = null;
		int searchlevel = 2;
    String authvalues[] = null;

    if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			NNFLSearchObject session = new NNFLSearchObject(m_session,
                                                      m_maxTime,
                                                      m_maxResults,
                                                      filter,
                                                      ldaperrorlist);
			if (m_fetchedSearchEntries == null) {
				m_fetchedSearchEntries = new SearchResult();
      } else {
				m_fetchedSearchEntries.removeAllElements();
			}
			try {
        if (session != null) {
					int ret;
					NNFLAdministratorSearch nnflSearch;
					nnflSearch = new NNFLAdministratorSearch();
					nnflSearch.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_DOMAINS );
          session.addNNFLSearchObjectEventListener(this);
					// baseDN is rewritten inside the try, so an exception raised for a zero hint
					// names the rewritten base.
					if (useBaseDN) {
						baseDN = getEnterpriseDomainBaseDN(baseDN);
					}
          ret = session.nnflFindEntry(filter,
                                      nnflSearch,
                                      baseDN,
                                      searchlevel,
                                      attributes,
                                      authvalues);
          if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) {
					throw new AdministratorException(ret, this);
        }
        }
			} catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) { 
					throw new AdministratorException(e.m_hint, this);
        } else {
					throw new AdministratorException(baseDN, this);
        }
      }
            
			// The buffer is read directly rather than through getLastFetchedSearchEntries, so
			// domains come back unsorted.
			session.removeNNFLSearchObjectEventListener(this);
			if (m_fetchedSearchEntries != null) {
        Object obj = null;
        int len = m_fetchedSearchEntries.size();
        // The array has one slot per buffered element; an element that is not an NNFLSearchEntry
        // leaves its slot null.
        domains = new EnterpriseDomain[len];
				for (i = 0; i < len; i++) {
					NNFLSearchEntry result = null;
					obj = m_fetchedSearchEntries.elementAt(i);
					if (obj instanceof NNFLSearchEntry) {
						result = (NNFLSearchEntry) obj;
						entrycn = result.getName();
						domain = new EnterpriseDomain();
						domain.setDN(entrycn);
						domain.setName(this.getEntryCommonName(result));
						domains[i] = domain;
					} else {
						debug("getEnterpriseDomains: ivalid entry type!");
          }
        }
			}
		} else {
            throw new AdministratorException( "no session!" );
		}
		return domains;
	}

  protected EnterpriseDomain[] searchEnterpriseDomains( String baseDN,
                                                        String filter )
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, filter, true);
	}

	public EnterpriseDomain[] getEnterpriseDomains(String baseDN) 
  throws AdministratorException {
		EnterpriseDomain domains[] = null;

    // baseDN must already be the admin context DN, since it is read with isFullContext false; both
    // versions run the same filter below the domain container of baseDN.
    if (getOracleContextVersion(baseDN, false).equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      domains = get82EnterpriseDomains(baseDN);
    } else {
      domains = get81EnterpriseDomains(baseDN);
    }
		return domains;
	}

	public EnterpriseDomain[] get81EnterpriseDomains(String baseDN) 
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, NNFLConstants.LDAP_SEARCH_ENTERPRISE_DOMAINS);
	}

	public EnterpriseDomain[] get82EnterpriseDomains(String baseDN) 
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, NNFLConstants.LDAP_SEARCH_ENTERPRISE_DOMAINS);
	}

	public EnterpriseDomain[] getEnterpriseDatabaseEnterpriseDomains
                        (String baseDN,String dbName) 
  throws AdministratorException {
		EnterpriseDomain domains[] = null;
    String uid;
    // The root schema version picks the filter prefix; dbName and two closing parentheses are
    // appended as given, so prefix P with dbName cn=db1 gives Pcn=db1)).
    if (getBaseSchemaVersion().equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      uid = NNFLConstants.LDAP_82_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS + dbName + "))";
    } else {
      uid = NNFLConstants.LDAP_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS + dbName + "))";
    }
		domains = searchEnterpriseDomains(baseDN,uid);
    return domains;
	}

	/**
	 * Reads the domain's trust attribute: a missing attribute or one without values yields false,
	 * the TRUE and FALSE constants match case-insensitively, and any other value throws with the
	 * domain DN. If the attribute occurs more than once, the last occurrence with a value decides.
	 */
	public boolean getEnterpriseDomainTrust(String edomainDN) 
  throws AdministratorException {
		NNFLSearchObject session;
		Attribute attrArray[];
		boolean bTrust = false;
		String trustValue = null;
		if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			session = new NNFLSearchObject(m_session,
                                     m_maxTime,
																		 m_maxResults,
                                     null, ldaperrorlist);
			try {
				attrArray = session.getObjectAttributes(edomainDN);
      } catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) {
					throw new AdministratorException(e.m_hint, this);
        } else {
					throw new AdministratorException(edomainDN, this);
        }
      }

			if (attrArray != null) {
				String attrValues[] = null;
				for (int i = 0; i < attrArray.length; i++) {
					Attribute attribute = attrArray[i];
					if (attribute
                .getType()
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_TRUST)) {
						attrValues = attribute.getValues();
						if (attrValues.length > 0) {
							trustValue = attrValues[0];
							debug("getEnterpriseDomainTrust: [" + trustValue + "]..");
						} else {
							debug("getEnterpriseDomainTrust: bad attr value!");
            }
          }
				}
				if (trustValue == null) {
					debug("getEnterpriseDomainTrustUnknown: null attribute fetched!");
					bTrust = false;
				} else {
					if (trustValue
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_TRUE)) {
						bTrust = true;
					} else {
						if (trustValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_FALSE)) {
							bTrust = false;
						} else {
							throw new AdministratorException(edomainDN, this);
            }
          }
				}
			} else {
				throw new AdministratorException(edomainDN, this);
      }
		} else {
			throw new AdministratorException("no session!");
		}
		return bTrust;
	}

	/**
	 * Returns the DB auth value spelled as its constant: a missing attribute defaults to the
	 * password constant, password, SSL and all values match case-insensitively, and any other
	 * value throws with the domain DN.
	 */
	public String getEnterpriseDomainDBAuth(String edomainDN) 
  throws AdministratorException {
		NNFLSearchObject session;
		Attribute attrArray[];
		String authValue = null;
		String authType = null;
		if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			session = new NNFLSearchObject(m_session,
                                     m_maxTime,
																		 m_maxResults,
                                     null, ldaperrorlist);
			try {
				attrArray = session.getObjectAttributes(edomainDN);
      } catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) {
					throw new AdministratorException(e.m_hint, this);
        } else {
          throw new AdministratorException(edomainDN, this);
        }
      }
			if (attrArray != null) {
				String attrValues[] = null;
				for (int i = 0; i < attrArray.length; i++) {
					Attribute attribute = attrArray[i];
					if (attribute
                .getType()
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH)) {
						attrValues = attribute.getValues();
						if (attrValues.length > 0) {
							authValue = attrValues[0];
							debug("getEnterpriseDomainDBAuth: [" + authValue + "]..");
						} else {
							debug("getEnterpriseDomainDBAuth: bad attr value!");
            }
          }
				}
				if (authValue == null) {
					debug("getEnterpriseDomainDBAuth:Unknown: null attr fetched!");
					authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
				} else {
					if (authValue
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD)) {
						authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
					} else if (authValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL)) {
						authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL;
          } else {
						if (authValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL)) {
							authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
            } else {
							throw new AdministratorException(edomainDN, this);
            }
          }
				}
			} else {
				throw new AdministratorException(edomainDN, this);
      }
		} else {
			throw new AdministratorException("no session!");
		}
		return authType;
	}

	public void setEnterpriseDomainTrust(String edomainDN, boolean bTrust) 
  throws AdministratorException {
		NNFLAddObject session;
		if (m_session != null) {
			int __retValue = NNFLConstants.ERROR;
			session = new NNFLAddObject(m_session);
			try {
				String attrType = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_TRUST;
				// The boolean is written as one of the two trust constants, replacing any existing
				// values with that single value.
				String attrValue = (bTrust) ?
                NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_TRUE :
                NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_FALSE;
				String attrValues[] = new String[1];
				attrValues[0] = attrValue;
				debug("setEnterpriseDomainTrust: replaceAttributeValue at ["
                + edomainDN + "]..");
				__retValue =
           session.replaceAttributeValue(edomainDN, attrType, attrValues);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(edomainDN, this);
      }

			if (__retValue != NNFLConstants.NNFL_RETURN_SUCCESS) {
				throw new AdministratorException(__retValue, this);
      }
		} else {
			throw new AdministratorException(edomainDN, this);
		}
	}

	public void setEnterpriseDomainDBAuth(String edomainDN,String auth) 
  throws AdministratorException {
		NNFLAddObject session;
		if (m_session != null) { 
			int __retValue = NNFLConstants.ERROR;
			session = new NNFLAddObject(m_session);
			try {
				String attrType = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH;
				String attrValue = "";
				// auth is matched case-insensitively against the three DB auth constants and
				// written in the constant's spelling; an unmatched auth leaves attrValue empty and
				// that empty value is still passed to replaceAttributeValue.
				if (auth
            .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
        } else if (auth
              .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL;
        } else if (auth
              .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
        }
				String attrValues[] = new String[1];
				attrValues[0] = attrValue;
				debug("setEnterpriseDomainDBAuth: replaceAttributeValue at ["
                + edomainDN + "]..");
				__retValue =
           session.replaceAttributeValue(edomainDN, attrType, attrValues);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(edomainDN, this);
      }

			if (__retValue != NNFLConstants.NNFL_RETURN_SUCCESS) {
				throw new AdministratorException(__retValue, this);
      }
		} else {
			throw new AdministratorException(edomainDN, this);
		}
	}

	protected String[] searchEnterpriseRoleAttributes(String DN,
                                                    String filter)
  throws AdministratorException {
    return searchEnterpriseRoleAttributes(DN,filter,null);
  }

	protected String[] searchEnterpriseRoleAttributes(String DN,
                                                    String filter,String adminType) 
  throws AdministratorException {
    return m_attribute.searchEnterpriseRoleAttributes(DN, filter, adminType);
  }

	protected void addEnterpriseRoleAttributes(String nnflDN, 
                                             String nnflGroup, String[] nnflAttributes) 
  throws AdministratorException {
    m_attribute.addEnterpriseRoleAttributes(nnflDN, nnflGroup ,nnflAttributes);
  }

    

	protected void removeEnterpriseRoleAttributes(String nnflDN, 
                                                String nnflGroup,
                                                String[] nnflAttributes) 
  throws AdministratorException {
    m_attribute.removeEnterpriseRoleAttributes(nnflDN, nnflGroup, nnflAttributes);
  }

	protected Attribute[] getCreateEnterpriseRoleAttributes(EnterpriseRole enterpriseRole,
                                                          String defaultMemberDN,
                                                          boolean areYouOn82) {
    // Only the 8.2 builder receives the default member DN.
    if (areYouOn82) {
      return m_attribute.get82CreateEnterpriseRoleAttributes(enterpriseRole,
                                                             defaultMemberDN);
    } else {
      return m_attribute.get81CreateEnterpriseRoleAttributes(enterpriseRole);
    }
  }

	public void createEnterpriseRole(EnterpriseRole role) 
  throws AdministratorException {
		String roleDN = role.getDN();
    // The context is cut from the role DN at the admin context RDN, so roleDN must contain it, and
    // its version is read from that entry as given.
    String oracleContext = getEnterpriseRoleOracleContext(roleDN);
    debug("createEnterpriseRole "+roleDN+" @ "+oracleContext);
    if (getOracleContextVersion(oracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82EnterpriseRole(oracleContext,role);
    } else {
      create81EnterpriseRole(role);
    }
  }

	/**
	 * Adds the role at its own DN through the adapter, with the security and product containers of
	 * the role's context as default member; an add exception names the DN and a non-success return
	 * throws its code.
	 */
	private void create82EnterpriseRole(String oracleContext,
                                      EnterpriseRole role) 
  throws AdministratorException {
		NNFLAddObject session;
		Attribute newAttrs[];
		int ret = NNFLConstants.ERROR;
		if (m_session != null) {
			session = new NNFLAddObject(m_session);
      String DN = role.getDN();  
			try {
				DN = role.getDN();
				newAttrs = getCreateEnterpriseRoleAttributes(role,
                          getDefaultGroupMemberDN(oracleContext,GROUP_TYPE_EROLE),true);
				ret = m_adapter.addEntry(session, DN, newAttrs);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(DN, this);
      }
			if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
				return;
      } else {
				throw new AdministratorException(ret, this);
      }
		} else {
			throw new AdministratorException("createEnterpriseRole: no session!");
		}
	}

	private void create81EnterpriseRole(EnterpriseRole role) 
  throws AdministratorException {
		NNFLAddObject session;
		Attribute newAttrs[];
		int ret = NNFLConstants.ERROR;
		if (m_session != null) {
			session = new NNFLAddObject(m_session);
      String DN = role.getDN();  
			try {
				DN = role.getDN();
				newAttrs = getCreateEnterpriseRoleAttributes(role,null,false);
				ret = m_adapter.addEntry(session, DN, newAttrs);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(DN, this);
      }
			if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
				return;
      } else {
				throw new AdministratorException(ret, this);
      }
		} else {
			throw new AdministratorException("createEnterpriseRole: no session!");
		}
	}

  /**
   * The same cut as getEnterpriseDomainOracleContext, applied to a role DN; a DN without
   * <cn>=<admin context> makes substring throw StringIndexOutOfBoundsException.
   */
  protected String getEnterpriseRoleOracleContext(String roleDN) {
    String EnterpriseRoleOracleContext = roleDN;
    int nstart = EnterpriseRoleOracleContext.indexOf(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME+"="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME);
    EnterpriseRoleOracleContext = EnterpriseRoleOracleContext.substring(nstart);
    return EnterpriseRoleOracleContext;
  }

	public void removeEnterpriseRole(String roleDN) 
  throws AdministratorException {
    removeObject(roleDN);
  }

  /**
   * An AdministratorException reaches the caller after its stack trace is printed; any other
   * exception is printed and the method returns null.
   */
  protected EnterpriseRole[] searchEnterpriseRoles(String baseDN, String filter) 
  throws AdministratorException {
    EnterpriseRole[] roles = null;
    try {
      roles = _searchEnterpriseRoles(baseDN, filter);
    } catch (Exception ex) {
      ex.printStackTrace();
      if(ex instanceof AdministratorException) {
        throw (AdministratorException)ex;
      }
    }  
    return roles;
  }


  /**
   * operates an LDAP Search to return EnterpriseRole entries
   *
   * @param  searchBase the Enterprise Domain
   * @param  searchRoot the search root
   * @exception AdministratorException thrown on exception
   */
  private EnterpriseRole[] _searchEnterpriseRoles( String searchBase,
                                                   String searchRoot )
    throws AdministratorException
  {
    // Searches below searchBase at scope 3, with searchRoot passed where the other searches pass
    // their filter, and builds one EnterpriseRole per entry with its DN, common name and global
    // role values.
    final String signature  = "searchEnterpriseRoles";
    final Object Me         = null;

    EnterpriseRole           enterpriseRole = null;

    EnterpriseRole []        enterpriseRoles   = null;

    NNFLAdministratorSearch  search         = null;

    NNFLSearchObject         nnflSearchObject = null;
    NNFLSearchEntry          nnflSearchEntry  = null;

    Object                   nnflSearchCandidate = null;

    String                   entryName = null;
    String []                globalRoleValues = null;

    Attribute []             entryAttributes = null;
    Attribute                entryAttribute = null;

    int                      success = -1;

    // set up search parameters
    String    searchFilter    = null;
    String [] searchAttributes= null;
    Object    searchValues    = null;
    int       searchResultsLimit  = 0;
    int       searchResultsIndex = 0;
    int       searchScope        = 3;
    Object    reference = null;

    debug( signature + ": enter.." );

    if( m_session != null )
    { // we have a session..

      // Return a SearchObject conforming to a
      // reference capable, ObjectEvent model.
      Integer [] ignorableErrors = new Integer[1];
      ignorableErrors[0] = new Integer( NNFLERROR_NNFG_NOTIMP );

      nnflSearchObject  = new NNFLSearchObject( m_session,
                                                m_maxTime,
                                                // Max Search Dur (sec)
                                                m_maxResults,
                                                // Max Data (Search Entries)
                                                searchRoot,
                                                // Reference to Context (DN)
                                                ignorableErrors );

      if( m_fetchedSearchEntries == null )
      {
        // create the cumulative results container..
        m_fetchedSearchEntries = new SearchResult();
      }
      else
      {
        // clear any previous results..
        m_fetchedSearchEntries.removeAllElements();
      }

      try
      { // ..do the search..an exception will be raised
        // if an error is encountered..
        if( nnflSearchObject != null )
        {
          nnflSearchObject.addNNFLSearchObjectEventListener( this );
          // listen for events and make applicable
          // error codes available..

          // create a search
          search = new NNFLAdministratorSearch();

          // select the enterprise role search..
          search.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_ROLES );

          debug( signature + ": search " + searchRoot );
          debug( signature + ": search " + searchBase );

          success = nnflSearchObject.nnflFindEntry(  searchRoot,
                                                     search,
                                                     searchBase,
                                                     searchScope,
                                                     searchAttributes,
                                                     searchValues );
          if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
          { // results are in m_fetchedSearchEntries..
            debug( signature + ": search complete" );
          }
          else
          {
            AdministratorException adminException
              = new AdministratorException( success,
                                            this );
            adminException.setError( success );
          }
        } // search object
        else
        {
          //error..
          debug( signature + ": no Search Object!" );
        }
      } // try
      catch( NNFLSearchObjectException e )
      {
        debug( signature + ": " + e.toString() );
        if( e.m_hint > 0 )
        { // an error..
          throw new AdministratorException( e.m_hint, this );
        }
        else
        { // a processing fault.

          debug( signature + ": throw for " + searchBase );

          throw new AdministratorException( searchBase, this );
        }
      }

      // The buffer is read directly, so roles are returned in event order, unsorted.
      debug( signature + ": remove as a listener.." );
      nnflSearchObject.removeNNFLSearchObjectEventListener( this );

    // deal with result data from search..
      if( m_fetchedSearchEntries != null )
      { // build results
        int searchEntryCount = m_fetchedSearchEntries.size();
        if( searchEntryCount == 0 )
        { // some kind of problem..
          debug( signature + ": no SearchEntries fetched!" );
        }
        // Slots whose buffered element is not an NNFLSearchEntry stay null in the returned array.
        enterpriseRoles = new EnterpriseRole [searchEntryCount];

        debug( signature + ": build return list.." );

        for( int s = 0; s < searchEntryCount; s++)
        {
          nnflSearchEntry = null;

          nnflSearchCandidate = m_fetchedSearchEntries.elementAt( s );

          if( nnflSearchCandidate instanceof NNFLSearchEntry )
          {
            nnflSearchEntry = (NNFLSearchEntry)nnflSearchCandidate;

            entryName = nnflSearchEntry.getName();

            debug( signature + ": entry " + entryName );

            enterpriseRole = new EnterpriseRole();
            globalRoleValues        = null;

            entryAttributes = nnflSearchEntry.getAttributes();
            int searchEntryAttributeCount = 0;

            // An entry without an attribute array aborts the whole result with an exception naming
            // the search base.
            if( entryAttributes == null )
            { // protect against no attributes being returned
              debug( signature + ": attr fetch failed" );
              throw new AdministratorException( searchBase, this );
            }
            else
            {
              searchEntryAttributeCount = entryAttributes.length;
            }

            boolean entryAttributeFound = false;

            // Only the first global role attribute is used; its values go onto the role as they
            // are, or null when the entry has none.
            for( int a = 0;
                 (a < searchEntryAttributeCount) && (entryAttributeFound == false);
                 a++ )
            {
              entryAttribute = entryAttributes[a];

              if( entryAttribute.getType().equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE ))
              {
                globalRoleValues = entryAttribute.getValues();

                entryAttributeFound = true;
              }
            }
              // build this Role..
            enterpriseRole.setDN                (entryName );
            enterpriseRole.setName              (getEntryCommonName( nnflSearchEntry ));
            enterpriseRole.setGlobalRoleAttribues
                                                (globalRoleValues );
              // put this Enterprise Role in the results array..
            enterpriseRoles[s] = enterpriseRole;
          }
          else
          { // invalid return
            debug( signature + ": invalid entry type!" );
          }
        }
      }
      else
      { // no return
        debug( signature + ": no search entries!" );
      }
    }
    else
    { // error
      throw new AdministratorException( "no session!" );
    }
    return enterpriseRoles;
  }

  /**
   * returns enterprise role results..
   *
   */
  public EnterpriseRole[] getEnterpriseRoles( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "getEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String          enterpriseDomainOracleContext = null;
    String          oracleLDAPSchemaVersion = null;

    // find the Oracle Context of the Enterprise Domain
    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );
    // checkForErrors is passed as isFullContext false, because the cut DN already starts at the
    // admin context entry; the same pattern recurs in the methods below.
    boolean checkForErrors = false;
    oracleLDAPSchemaVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                      checkForErrors );
    // Both branches run the same search below the domain with LDAP_SEARCH_ENTERPRISE_ROLES; only
    // the version read decides the path.
    if( oracleLDAPSchemaVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ))
    {
      enterpriseRoles = get82EnterpriseRoles( enterpriseDomainOracleContext,
                                              enterpriseDomain );
    }
    else // lesser vesion of the schema..
    {
      enterpriseRoles = get81EnterpriseRoles( enterpriseDomain );
    }

    return enterpriseRoles;
  }

  /**
   * returns enterprise role results from an 8.1 Enterprise Schema version..
   *
   */
  private EnterpriseRole[] get81EnterpriseRoles( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "get81EnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String            rolesSearchRoot   = NNFLConstants.LDAP_SEARCH_ENTERPRISE_ROLES;

    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             rolesSearchRoot );
    return enterpriseRoles;
  }

  /**
   * returns enterprise role results from an 8.2 Enterprise Schema version..
   *
   */
    private EnterpriseRole[] get82EnterpriseRoles( String enterpriseDomainOracleContext,
                                                   String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "get82EnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String            rolesSearchRoot   = NNFLConstants.LDAP_SEARCH_ENTERPRISE_ROLES;

    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             rolesSearchRoot );
    return enterpriseRoles;
  }

  /**
   * not supported; always throws an AdministratorException
   *
   */
  public String getEnterpriseUsersEnterpriseRole()
    throws AdministratorException
  {
    final String signature = "getEnterpriseUsersEnterpriseRole";
    final Object Me        = null;

    String            errorMesage       = signature;

    throw new AdministratorException( errorMesage, this );
  }

  /**
   * returns enterprise Role results for a User..
   *
   */
  public EnterpriseRole[] getEnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                            String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "getEnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String          enterpriseDomainOracleContext  = null;
    String          oracleLDAPSchemaVersion = null;

    // enterpriseDomain must contain the admin context RDN so its context can be cut; the version
    // then picks which filter prefix goes in front of the user DN.
    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );
    boolean checkForErrors = false;
    oracleLDAPSchemaVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                      checkForErrors );
    if( oracleLDAPSchemaVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ))
    {
      enterpriseRoles = get82EnterpriseUserEnterpriseRoles( enterpriseDomain,
                                                            enterpriseUser );
    }
    else // lesser vesion of the schema..
    {
      enterpriseRoles = get81EnterpriseUserEnterpriseRoles( enterpriseDomain,
                                                            enterpriseUser );
    }

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User from an older back end Enterprise
   * Schema Version..
   *
   */
  private EnterpriseRole[] get81EnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                               String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "get81EnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // build search filter..
    roleSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    // The filter is the 8.1 prefix, the user DN as given and two closing parentheses.
    roleSearchFilter.append( enterpriseUser );
    roleSearchFilter.append( "))" );

    enterpriseRoles = getEnterpriseUserEnterpriseRolesByFilter( enterpriseDomain,
                                                                enterpriseUser,
                                                                roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User from a Newer back end Enterprise
   * Schema Version..
   *
   */
  private EnterpriseRole[] get82EnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                               String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "get82EnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // build search filter..
    roleSearchFilter.append( NNFLConstants.LDAP_82_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    roleSearchFilter.append( enterpriseUser );
    roleSearchFilter.append( "))" );

    enterpriseRoles = getEnterpriseUserEnterpriseRolesByFilter( enterpriseDomain,
                                                                enterpriseUser,
                                                                roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User..
   *
   */
  private EnterpriseRole[] getEnterpriseUserEnterpriseRolesByFilter( String enterpriseDomain,
                                                                     String enterpriseUser,
                                                                     String roleSearchFilter )
    throws AdministratorException
  {
    final String signature = "getEnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;

    Vector        enterpriseRoleResults   = null;
    Hashtable     enterpriseRoleRecords   = null;

    // Collects roles in two passes below enterpriseDomain: first roles for each group the adapter
    // reports for the user, when the adapter supports group-level roles, then roles found with
    // roleSearchFilter. The Hashtable keyed by role DN keeps the first copy of each role, so group
    // roles come first. For example group roles A and B with user roles B and C give [A, B, C].
    enterpriseRoleResults = new Vector();
    enterpriseRoleRecords = new Hashtable();

    if( m_adapter.enterpriseRoleGroupLevelSupport() == true )
    { // get roles assigned to the users groups..
      String []     enterpriseUserGroups = null;

      enterpriseUserGroups = m_adapter.getEnterpriseUserGroups( enterpriseUser );

      if( (enterpriseUserGroups != null)
          && (enterpriseUserGroups.length > 0)
      )
      {
        EnterpriseRole [] groupLevelRoles = null;
        StringBuffer      groupSearchFilter = null;

        for( String enterpriseUserGroup : enterpriseUserGroups )
        {
          groupSearchFilter = new StringBuffer();
          // Group filters always use the 8.1 prefix, on the 8.2 path too; only the user-level
          // filter differs by version.
          groupSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
          groupSearchFilter.append( enterpriseUserGroup );
          groupSearchFilter.append( "))" );
          groupLevelRoles = searchEnterpriseRoles( enterpriseDomain,
                                                   groupSearchFilter.toString() );

          updateUniqueEroles( groupLevelRoles,
                              enterpriseRoleRecords,
                              enterpriseRoleResults );
        }

      } // we have groups..
      else
      { // we didn't get groups..
        debug( signature + ": no groups fetched!" );
      }
    } // group level eroles
    else
    { // no supported..
      debug( signature + ": adapter declines groups" );
    }
    // user level..
    EnterpriseRole [] userLevelRoles = null;

    userLevelRoles = searchEnterpriseRoles( enterpriseDomain,
                                            roleSearchFilter );

    updateUniqueEroles( userLevelRoles,
                        enterpriseRoleRecords,
                        enterpriseRoleResults );

    // return result set..
    int resultSize = enterpriseRoleResults.size();

    // No roles at all returns null rather than an empty array.
    if( resultSize > 0 )
    { // new array..
      enterpriseRoles = new EnterpriseRole[ resultSize ];
      enterpriseRoleResults.copyInto( enterpriseRoles );
    }
    else
    {
        // no roles assigned
      debug( signature + ": none assigned.." );
    }

    return enterpriseRoles;
  }

  /**
   * adds the passed in Enterprise Roles to the results vector,
   * skipping Roles already recorded..
   *
   */
  private void updateUniqueEroles( EnterpriseRole [] enterpriseRoles,
                                   Hashtable enterpriseRoleRecords,
                                   Vector enterpriseRoleResults )
  {
    final String signature = "updateUniqueEroles";
    final Object Me        = null;

    debug( signature + ": enter.." );

    // Appends each role whose DN is not yet a key and records it; DN comparison is exact and
    // case-sensitive, since Hashtable keys compare with String.equals.
    if( (enterpriseRoles != null) && (enterpriseRoles.length > 0 ))
    {
      String dn = null;
      for( EnterpriseRole role : enterpriseRoles )
      {
        dn = role.getDN();
        if( enterpriseRoleRecorded( enterpriseRoleRecords,
                                    dn ) == false )
        { // a new eRole..
          debug( signature + ": new " + dn );
          enterpriseRoleResults.addElement( role );

          recordEnterpriseRole( enterpriseRoleRecords,
                                dn );
        }
        else
        { // do not re-add this role..
          debug( signature + ": decline " + dn );
        }
      }
    }
  }

  /**
   * adds the name of the enterpriseRole to the HashTable
   *
   */
  private void recordEnterpriseRole( Hashtable enterpriseRoleRecords,
                                     String value )
  {
    final String signature = "recordEnterpriseRole";
    final Object Me        = null;

    debug( signature + " [" + value + "]" );

    // The DN is stored as both key and value; only key membership is checked.
    enterpriseRoleRecords.put( value, value );
  }

  /**
   * looks up the name of the enterpriseRole in the HashTable
   *
   */
  private boolean enterpriseRoleRecorded( Hashtable enterpriseRoleRecords,
                                          String value )
  {
    final String signature = "enterpriseRoleRecorded";
    final Object Me        = null;

    boolean alreadyRecorded = false;

    if( enterpriseRoleRecords.containsKey( value ) == true )
    { // match..
      alreadyRecorded = true;
    }

    return alreadyRecorded;
  }

  /**
   * returns enterprise Role results for a dabase..
   *
   */
  public EnterpriseRole[] getEnterpriseDatabaseEnterpriseRoles( String enterpriseDomain,
                                                                String enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "getEnterpriseDatabaseEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // Builds the same filter as get81EnterpriseUserEnterpriseRoles but with the database DN where
    // the user DN goes.
    roleSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    roleSearchFilter.append( enterpriseDatabase );
    roleSearchFilter.append( "))" );

    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * assigns EnterpriseRoles to EnterpriseUsers..
   *
   */
  public void assignEnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                   String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assignEnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseRoleOracleContext = null;
    boolean checkForErrors = false;
    // The role's context is cut from its DN and read as given; 8.2 adds the users to the role's
    // group member attribute, 8.1 to its grantee attribute.
    enterpriseRoleOracleContext = getEnterpriseRoleOracleContext( enterpriseRole );

    debug( signature + " " + enterpriseRole + " @ " + enterpriseRoleOracleContext );

    oracleContextVersion = getOracleContextVersion( enterpriseRoleOracleContext,
                                                    checkForErrors );

    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      assign82EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
    else
    {
      assign81EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
  }

  /**
   * 8.2.XX usage of an Ldap Group
   */
  private void assign82EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assign82EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    addEnterpriseRoleAttributes( enterpriseRole,
                                 NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                 enterpriseUsers );
  }

  /**
   * 8.1.XX usage of Specialized Groups..
   */
  private void assign81EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assign81EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    addEnterpriseRoleAttributes( enterpriseRole,
                                 NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE,
                                 enterpriseUsers );
  }

  /**
   * revoke assigned EnterpriseRoles from EnterpriseUsers..
   *
   */
  public void revokeEnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                   String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revokeEnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseRoleOracleContext = null;
    boolean checkForErrors = false;
    // Mirrors assignEnterpriseRoleEnterpriseUsers: the same version test picks the attribute the
    // users are removed from.
    enterpriseRoleOracleContext = getEnterpriseRoleOracleContext( enterpriseRole );
    debug( "createEnterpriseRole " + enterpriseRole + " @ " + enterpriseRoleOracleContext );

    oracleContextVersion = getOracleContextVersion( enterpriseRoleOracleContext,
                                                    checkForErrors );

    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      revoke82EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
    else
    {
      revoke81EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
  }

  /**
   * 8.2.XX usage of an Ldap Group
   */
  private void revoke82EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revoke82EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                    enterpriseUsers );
  }

  /**
   * 8.1.XX usage of Specialized Groups..
   */
  private void revoke81EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revoke81EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE,
                                    enterpriseUsers );
  }

  /**
  * returns GlobalRoles for a single EnterpriseRole..
  *
  */
  public GlobalRole [] getEnterpriseRoleGlobalRoles( String enterpriseRole )
    throws AdministratorException
  {
    final String signature = "getEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    String [] globalRoleDNs       = null;
    GlobalRole [] userGlobalRoles = null;
    GlobalRole    userGlobalRole  = null;

    final String eroleGlobalRoleSearchProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    try
    {
      // Each global role value becomes a GlobalRole built from the string and no values give an
      // empty array; any failure, coded or not, is rethrown as an exception naming the role.
      globalRoleDNs = searchEnterpriseRoleAttributes( enterpriseRole,
                                                      eroleGlobalRoleSearchProperty );

      if( globalRoleDNs != null )
      {
        int globalRoleCount = globalRoleDNs.length;

        userGlobalRoles  = new GlobalRole [globalRoleCount];

        for(int r = 0; r < globalRoleCount; r++ )
        {
          userGlobalRole = new GlobalRole( globalRoleDNs[ r ] );
          userGlobalRoles[r] = userGlobalRole;
        }
      }
      else
      {
        userGlobalRoles = new GlobalRole [0];
      }

      return userGlobalRoles;
    }
    catch( Exception e )
    {
      throw new AdministratorException( enterpriseRole, this );
    }
  }

  /**
   * returns GlobalRoles for an EnterpriseUser..
   *
   */
  public GlobalRole [] getEnterpriseUserGlobalRoles( String enterpriseDomain,
                                                     String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "getEnterpriseUserGlobalRoles";
    final Object Me        = null;

    final String labeledUri = null;

    String [] globalRoleDNs       = null;
    GlobalRole [] userGlobalRoles = null;
    GlobalRole    userGlobalRole  = null;

    final String eroleGlobalRoleSearchProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    globalRoleDNs = searchEnterpriseRoleAttributes( labeledUri,
                                                    eroleGlobalRoleSearchProperty );

    if( globalRoleDNs != null )
    {
      int globalRoleCount = globalRoleDNs.length;

      userGlobalRoles  = new GlobalRole [globalRoleCount];

      for(int r = 0; r < globalRoleCount; r++ )
      {
        userGlobalRole = new GlobalRole( globalRoleDNs[ r ] );
        userGlobalRoles[r] = userGlobalRole;
      }
    }
    else
    {
      throw new AdministratorException( labeledUri, this );
    }

    return userGlobalRoles;
  }

  /**
   * assigns GlobalRoles to a single EnterpriseRole..
   *
   */
  public void createEnterpriseRoleGlobalRoles( String enterpriseRole,
                                               GlobalRole [] globalRoles )
    throws AdministratorException
  {
    final String signature = "createEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    debug( signature + ":" + enterpriseRole );

    final String eroleGlobalRoleAddProperty     = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    // The GlobalRole names, not DNs, become values of the global role attribute;
    // removeEnterpriseRoleGlobalRoles removes by the same getName() strings, so adding and
    // removing match.
    int globalRoleCount = globalRoles.length;
    String [] globalRoleNames = new String [globalRoleCount];

    String globalRoleName = null;

    for(int r = 0; r < globalRoleCount; r++ )
    {
      globalRoleName = globalRoles[r].getName();

      debug( signature + ": value: [" + globalRoleName + "]" );

      globalRoleNames[r] = globalRoleName;
    }

    addEnterpriseRoleAttributes( enterpriseRole,
                                 eroleGlobalRoleAddProperty,
                                 globalRoleNames );
  }

  /**
   * deletes previously assigned GlobalRoles from a single EnterpriseRole..
   *
   */
  public void removeEnterpriseRoleGlobalRoles( String enterpriseRole,
                                               GlobalRole[] globalRoles )
    throws AdministratorException
  {
    final String signature = "removeEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    final String eroleGlobalRoleDeleteProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    int globalRoleCount = globalRoles.length;
    String [] globalRoleDNs = new String [globalRoleCount];

    for(int r = 0; r < globalRoleCount; r++ )
    {
      globalRoleDNs[r] = globalRoles[r].getName();
    }

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    eroleGlobalRoleDeleteProperty,
                                    globalRoleDNs );
  }

  /**
   * basic search for an attribute on an EnterpriseDatabase
   *
   */
  protected String[] searchEnterpriseDatabaseAttributes( String enterpriseDatabase,
                                                         String enterpriseDatabaseAttribute )
    throws AdministratorException
  {
    final String signature = "searchEnterpriseDatabaseAttributes";
    final Object Me        = null;

    return m_attribute.searchEnterpriseDatabaseAttributes( enterpriseDatabase,
                                                           enterpriseDatabaseAttribute );
  }

  /**
   * returns enterprise Databases..
   *
   */
  public EnterpriseDatabase [] getEnterpriseDatabases( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "getEnterpriseDatabases";
    final Object Me        = null;

    String        enterpriseCommonAttribute = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
    final String  enterpriseCommonValue     = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME;
    String        enterpriseCommonRoot      = "";

    StringBuffer enterpriseDBSearchFilter = null;
    enterpriseCommonRoot = "";

    // The search base is <cn>=<admin context> followed by ,enterpriseDomain when that is
    // non-empty, kept in the reused variable enterpriseCommonAttribute. For example dc=example
    // gives <cn>=<admin context>,dc=example, so the argument is read as the admin context's
    // parent.
    if( (enterpriseDomain != null)
        && (enterpriseDomain.length() > 0)
    )
    {
      enterpriseCommonRoot = "," + enterpriseDomain;
    }

    enterpriseDBSearchFilter = new StringBuffer();
    enterpriseDBSearchFilter.append( enterpriseCommonAttribute );
    enterpriseDBSearchFilter.append( "=" );
    enterpriseDBSearchFilter.append( enterpriseCommonValue );
    enterpriseDBSearchFilter.append( enterpriseCommonRoot );

    enterpriseCommonAttribute  = enterpriseDBSearchFilter.toString();

    int success = -1;

    EnterpriseDatabase              enterpriseDatabase      = null;

    EnterpriseDatabase []           enterpriseDatabases   = null;

    NNFLAdministratorSearch  search         = null;

    NNFLSearchObject         nnflSearchObject = null;
    NNFLSearchEntry          nnflSearchEntry  = null;

    Object                   nnflSearchCandidate = null;

    String                   entryName = null;

      // set up search parameters
    String []    searchAttributes   = null;
    Object       searchValues = null;
    int          searchResultsLimit = 0;
    int          searchResultsIndex = 0;
    // Scope 2 with LDAP_SEARCH_ENTERPRISE_DATABASES as filter; results keep event order, unsorted.
    int          searchScope        = 2;
    Object       reference = null;

    String       searchRoot         = NNFLConstants.LDAP_SEARCH_ENTERPRISE_DATABASES;

    if( m_session != null )
    { // we have a session..

      // Return a SearchObject conforming to a
      // reference capable, ObjectEvent model.
      Integer [] ignorableErrors = new Integer[1];
      ignorableErrors[0] = new Integer( NNFLERROR_NNFG_NOTIMP );

      nnflSearchObject  = new NNFLSearchObject( m_session,
                                                m_maxTime,
                                                // Max Search Dur (sec)
                                                m_maxResults,
                                                // Max Data (Search Entries)
                                                null,
                                                // Reference to Context (DN)
                                                ignorableErrors );

      if( m_fetchedSearchEntries == null )
      {
        // create the cumulative results container..
        m_fetchedSearchEntries = new SearchResult();
      }
      else
      {
        // clear any previous results..
        m_fetchedSearchEntries.removeAllElements();
      }

      try
      { // ..do the search..an exception will be raised
        // if an error is encountered..
        if( nnflSearchObject != null )
        {
          nnflSearchObject.addNNFLSearchObjectEventListener( this );
          // listen for events and make applicable
          // error codes available..

          // create a search
          search = new NNFLAdministratorSearch();

          // select the enterprise database search..
          search.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_DATABASES );

          success = nnflSearchObject.nnflFindEntry( searchRoot,
                                                    search,
                                                    enterpriseCommonAttribute,
                                                    searchScope,
                                                    searchAttributes,
                                                    searchValues );
          if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
          { // results are in m_fetchedSearchEntries..
          }
          else
          {
            throw new AdministratorException( success, this );
          }
        } // search object
      } // try
      catch( NNFLSearchObjectException e )
      {
        if( e.m_hint > 0 )
        { // an error..
          throw new AdministratorException( e.m_hint, this );
        }
        else
        { // a processing fault.
          throw new AdministratorException( enterpriseCommonAttribute, this );
        }
      }

      nnflSearchObject.removeNNFLSearchObjectEventListener( this );

    // deal with result data from search..
      if( m_fetchedSearchEntries != null )
      { // build results
        int searchEntryCount = m_fetchedSearchEntries.size();

        // One slot per buffered element; elements that are not NNFLSearchEntry objects leave null
        // slots, and an entry without a common name throws.
        enterpriseDatabases = new EnterpriseDatabase [searchEntryCount];

        for( int s = 0; s < searchEntryCount; s++)
        {
          nnflSearchEntry = null;

          nnflSearchCandidate = m_fetchedSearchEntries.elementAt( s );

          if( nnflSearchCandidate instanceof NNFLSearchEntry )
          {
            nnflSearchEntry = (NNFLSearchEntry)nnflSearchCandidate;

            entryName = nnflSearchEntry.getName();

            enterpriseDatabase = new EnterpriseDatabase();

            enterpriseDatabase.setDN     ( entryName );
            enterpriseDatabase.setName   ( getEntryCommonName( nnflSearchEntry ));
              // put this Enterprise Database in the results array.
            enterpriseDatabases[s] = enterpriseDatabase;
          }
          else
          { // invalid return
            debug( signature + ": invalid entry type!" );
          }
        }
      }
    }
    else
    { // error
      throw new AdministratorException( "no session!" );
    }

    return enterpriseDatabases;
  }

  /**
   * returns the attributes for creating an EnterpriseDatabase...
   *
   */
  protected Attribute[] getCreateEnterpriseDatabaseAttributes( EnterpriseDatabase enterpriseDatabase )
  {
    final String signature = "getCreateEnterpriseDatabaseAttributes";
    final Object Me        = null;

    return m_attribute.getCreateEnterpriseDatabaseAttributes( enterpriseDatabase );
  }

  /**
   * creates an enterprise DB..
   *
   */
  public void createEnterpriseDatabase( EnterpriseDatabase enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "createEnterpriseDatabase";
    final Object Me        = null;

    String          entryDN                   = null;

    int             success     = NNFLConstants.ERROR;

    NNFLAddObject   nnflAddOperation = null;

    String          entryPath   = null;
    Attribute []    entryAttributes         = null;

    if( m_session != null )
    { // session ???
      nnflAddOperation = new NNFLAddObject( m_session );

      entryPath = null;
      entryAttributes = null;
      // The DN comes from the EnterpriseDatabase itself and the adapter adds the entry with
      // NNFLAttribute's attributes; a missing session throws before any add.
      entryDN = enterpriseDatabase.getDN();
      try
      { // build the entry..
        entryDN = enterpriseDatabase.getDN();
            // full DN (not a URL)..
        entryAttributes = getCreateEnterpriseDatabaseAttributes( enterpriseDatabase );
            // build attributes
        // add the entry.
        debug( signature + ": addEntry at [" + entryDN + "].." );
        success = m_adapter.addEntry( nnflAddOperation,
                                      entryDN,
                                      entryAttributes );

      }
      catch( NNFLAddObjectException e )
      {
        throw new AdministratorException( entryDN, this );
      }
    }
    else
    {
      throw new AdministratorException( "createEnterpriseDatabase: no session!" );
    }

    if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
    { // success
      return;
    }
    else
    { // errorCode
      throw new AdministratorException( success, this );
    }
  }

  /**
   * Deletes an existing enterprise DB..
   *
   */
  public void removeEnterpriseDatabase( String enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "removeEnterpriseDatabase";
    final Object Me        = null;

    // removes any entry
    removeObject( enterpriseDatabase );

    return;
  }

  /**
   * applies EnterpriseDatabases to an Enterprise Domain..
   *
   */
  public void createEnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                         String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "createEnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseDomainOracleContext = null;
    boolean checkForErrors = false;
    // The domain DN must contain the admin context RDN; the version read from the cut DN decides
    // whether databases join the domain group (8.2) or the domain's database attribute with ACLs
    // (8.1).
    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );

    // looks for a specific LDAP schema version for a Version 8.2.XX database
    oracleContextVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                    checkForErrors );

    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      create82EnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                   enterpriseDatabases );
    }
    else
    {
      create81EnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                   enterpriseDatabases );
    }
  }

  /**
   * 8.2.XX usage
   *
   */
  private void create82EnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                            String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "create82EnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    // easy..just attribute add one or more Enterprise DB(s)..

    addPrivilegeGroupAttributes( enterpriseDomain,
                                 NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                 enterpriseDatabases );

    // The same DNs go in twice, as group members and as values of the domain's database attribute;
    // remove82EnterpriseDomainEnterpriseDatabases removes both.
    addPrivilegeGroupAttributes( enterpriseDomain,
                                 NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE,
                                 enterpriseDatabases );
  }

  /**
   * 8.1.XX usage and up..
   *
   */
  private void create81EnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                            String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "createEnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    EnterpriseDomain [] databaseDomains = null;
    // Before any change, each database is looked up as a member of any domain under the current
    // administration context; the first one already assigned aborts the call with an exception
    // naming the target domain, and no database is added. With none assigned, the three-argument
    // form adds them with ACLs.
    boolean uniqueAssignment = true;

    // check each database for assignment to a domain..
    int enterpriseDatabaseCount = enterpriseDatabases.length;
    String currentOracleContext = getCurrentOracleAdministrationContext();
    for( int d = 0; d < enterpriseDatabaseCount; d++ )
    {
      // The lookup uses the root schema version for its filter and searches below the domain
      // container of the current context.
      databaseDomains = getEnterpriseDatabaseEnterpriseDomains( currentOracleContext,
                                                                enterpriseDatabases[d] );

      if( (databaseDomains != null) && (databaseDomains.length > 0) )
      { // existing assignment, database already assigned to a domain..
        uniqueAssignment = false;
        debug( signature + ": abort!" );
        break;
      }
      else
      { // continue..
        debug( signature + ": " );
        debug( " no exiting domains for [" + enterpriseDatabases[d] + "].." );
      }
    }

    if( uniqueAssignment == true )
    {
      boolean forceAssignment = true;

      createEnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                 enterpriseDatabases,
                                                 forceAssignment );
        // forceAssignment means that we need not check for exisitng
        // assignments of each container, this has already been done..
    }
    else
    { // exception
      throw new AdministratorException( enterpriseDomain, this );
    }
  }



	/*--------------------------------------------------------------
	 * METHODS
	 */

	public void createEnterpriseDomainEnterpriseDatabases( 
		String dn	        , 
		String[] dat        , 
		boolean createACLs  ) 
		throws AdministratorException
	{

		// createACLs true first has the adapter write the database ACLs, then adds the databases
		// to the domain's database attribute; false only adds the attribute values.
		if( true == createACLs )
		{
			assignEnterpriseDomainDatabaseACLs( dn, dat );
		} // end if

		addEnterpriseDomainAttributes( 
			dn								, 
			NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE  , 
			dat                             ); 

	} // end createEnterpriseDomainEnterpriseDatabases()



	protected void assignEnterpriseDomainDatabaseACLs( 
		String edDN                 , 
		String[] dat                ) 
		throws
			AdministratorException
	{
		m_adapter.assignEnterpriseDomainDatabaseACLs( edDN, dat );

	} // end assignEnterpriseDomainDatabaseACLs()


	/**
	 * remove EnterpriseDatabases as from the given list EnterpriseDomain object.
	 */

	public void removeEnterpriseDomainEnterpriseDatabases
		( 
		String rDN, String[] dat ) 
		throws 
			AdministratorException
	{
		// The domain's context version decides: 8.2 removes the databases from both the group
		// member and database attributes, 8.1 also drops their ACLs through the adapter.
		String oracleContext =
			getEnterpriseDomainOracleContext( rDN );

		String version =
			getOracleContextVersion( oracleContext, false );

		if( version.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) )
		{
			remove82EnterpriseDomainEnterpriseDatabases( rDN, dat );
		} 
		else
			remove81EnterpriseDomainEnterpriseDatabases( rDN, dat );


	} // end removeEnterpriseDomainEnterpriseDatabases()



	private void remove82EnterpriseDomainEnterpriseDatabases(
		String rDN, String[] dat )
		throws AdministratorException
	{
		String attr	= NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
		
		removePrivilegeGroupAttributes( rDN, attr, dat );

		attr = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE;

		removePrivilegeGroupAttributes( rDN, attr, dat );

	} // end remove82EnterpriseDomainEnterpriseDatabases()




	private void remove81EnterpriseDomainEnterpriseDatabases(
		String rDN, String[] dat )
		throws AdministratorException
	{
		removeEnterpriseDomainEnterpriseDatabases( rDN, dat, true );

	} // end remove81EnterpriseDomainEnterpriseDatabases()




	public void removeEnterpriseDomainEnterpriseDatabases( 
		String dn	 , 
		String[] dat , 
		boolean rem  ) 
		throws
			AdministratorException
	{

		// rem true has the adapter remove the database ACLs before the attribute values are
		// removed.
		if( true == rem )
		{
			removeEnterpriseDomainDatabaseACLs( dn, dat );
		} // end if

		removeEnterpriseDomainAttributes(
			dn                                                                  , 
			NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE  , 
			dat                                                                 );


	}




	protected void removeEnterpriseDomainDatabaseACLs( 
		String dn	, 
		String[] dat) 
		throws AdministratorException
	{
		m_adapter.removeEnterpriseDomainDatabaseACLs( dn, dat );

	} // removeEnterpriseDomainDatabaseACLs()




	public EnterpriseDatabase[] getEnterpriseDomainEnterpriseDatabases(
		String dn ) 
		throws AdministratorException
	{
		EnterpriseDatabase [] edbAry = null;

		// 8.2 reads the domain's group members with its context's default member DN passed as
		// defaultValue, 8.1 reads the database attribute; both resolve names through
		// getEnterpriseDatabaseRecs.
		String oracleContext =
			getEnterpriseDomainOracleContext( dn );

		String version =
			getOracleContextVersion( oracleContext, false );

		if( version.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) ) {
			edbAry = get82EnterpriseDomainEnterpriseDatabases( oracleContext, dn );
		} 
		else
			edbAry = get81EnterpriseDomainEnterpriseDatabases( dn );

		return edbAry;

	} // end getEnterpriseDomainEnterpriseDatabases()

		


	private EnterpriseDatabase [] get82EnterpriseDomainEnterpriseDatabases(
		String or, String dn )
		throws AdministratorException
	{

		EnterpriseDatabase [] edbAry = null;

		// This default member DN equals the one create82EnterpriseDomain built, as both come from
		// GROUP_TYPE_EDOMAIN over the admin context DN.
		String [] dat = searchEnterpriseDomainAttributes
			( dn, 
			NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
			getDefaultGroupMemberDN( or, GROUP_TYPE_EDOMAIN ) );


		edbAry = getEnterpriseDatabaseRecs( dat );


		return edbAry;

	} // end get82EnterpriseDomainEnterpriseDatabases()


		
	private EnterpriseDatabase [] get81EnterpriseDomainEnterpriseDatabases(
		String dn )
		throws AdministratorException
	{

		EnterpriseDatabase [] edbAry = null;


		String [] dat = searchEnterpriseDomainAttributes
			( dn, NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE );
		
		edbAry = getEnterpriseDatabaseRecs( dat );


		return edbAry;

	} // end get81EnterpriseDomainEnterpriseDatabases()




	/**
	 * Builds one EnterpriseDatabase per non-null DN, in input order. The name is the first common
	 * name read from the entry; if that read throws, the DN itself becomes the name, a null result
	 * leaves the name unset and an empty result throws. Null input or null DNs produce no records,
	 * so the array can be shorter than dat.
	 */
	private EnterpriseDatabase [] getEnterpriseDatabaseRecs(
		String [] dat )
		throws AdministratorException
	{
		EnterpriseDatabase [] edbAry      = null;


		int len = ( dat == null ) ? 0 : dat.length;

		Vector vec = new Vector();

		String [] cn = null;
	   
		for( int i = 0; i < len; i++ )
		{
			String dn = dat[ i ];

			if( null == dn )
				continue;

			EnterpriseDatabase edb = new EnterpriseDatabase();

			edb.setDN( dn );

			String attr = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;

			cn = null;

			try
			{
				cn = searchEnterpriseDatabaseAttributes( dn, attr );
			} // end try
			catch (AdministratorException e)
			{
				cn		= new String[1];
				cn[0]	= dn;
			} // end catch

			if( null != cn )
			{
				int lenCn = cn.length;
				if( lenCn > 0 )
					edb.setName( cn[0] );
				else
					throw new AdministratorException( dn, this );
			} // end if

			vec.addElement( edb );

		} // end for							


		edbAry = new EnterpriseDatabase[ vec.size() ];

		vec.copyInto( edbAry );


		return edbAry;

	} // end getEnterpriseDatabaseRecs()




	/**
	 * create attributes for a mapping in form useful for directory
	 */
	protected Attribute [] getCreateMappingAttributes(
		Mapping mapping, String cn ) 
	{
		return m_attribute.getCreateMappingAttributes( mapping, cn );

	} // end getCreateMappingAttributes()



	protected String [] searchMappingAttributes( 
		String dn		   , 
		String object      ) 
		throws AdministratorException
	{
		return m_attribute.searchMappingAttributes( dn, object );

	} // end searchMappingAttributes()

		



	/**
	 * alter a given mapping such that the values are added to the entry.
	 */

	public void alterMapping( Mapping mapping ) 
		throws AdministratorException
	{

		NNFLAddObject    	add 			= null;
		Attribute [] attrs 					= null;
		String 		 str 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		// Replaces, at the mapping's existing DN, each attribute the builder produces, in order;
		// attributes without values are only logged, and the first non-success return stops the
		// loop and is thrown. err starts as NNFLConstants.ERROR and only a replace call changes
		// it.
		debug( "alterMapping: enter.." );

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			String mDN = mapping.getMappingDN();

			try 
			{

				str = mapping.getMappingName();

				debug( "[" + mapping.toString() + "] [" + str + "].." );

				attrs = getCreateMappingAttributes( mapping, str );

				debug( "alterMapping: Entry at [" + mDN + "].." );

				int len = attrs.length;

				for( int i = 0; i < len; i++ )
				{	
				
					Attribute curr 		= attrs[i];
					String    type 		= curr.getType();
					String [] values 	= curr.getValues();				
				
					if( ( null != values ) && ( values.length > 0 ) )
					{
						debug( "alterMapping: [" + type + "] [" + values[ 0 ] + "]" );

						err = add.replaceAttributeValue( mDN, type, values );

						if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
							break;	
						
					} // end if
					else
					{
						debug( "alterMapping: bad attribute [" + type + "] !"  );
					} // end else

				} // end for

			
			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					mDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				"createEnterpriseDatabase: no session!" );

		} // end else

	} // end alterMapping()




	/**
	 * addMapping adds a given mapping
	 */

	public void createMapping( Mapping mapping ) 
		throws
			AdministratorException
	{

		NNFLAddObject    	add 			= null;
		Attribute [] attrs 					= null;
		String 		 entry 					= null;
		String 		 str 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			// The new entry takes the first unused mappingN name under the base DN; getMappingDN
			// runs that search again to build the DN, so each create searches the mappings twice.
			String bDN = mapping.getBaseLevelDN();

			try 
			{

				bDN = mapping.getBaseLevelDN();

				str			 = getUniqueMappingCommonName( bDN );

				entry		 = getMappingDN( bDN );

				attrs        = getCreateMappingAttributes( mapping, str );

				debug( "createMapping: addEntry at [" + entry + "].." );

				err			 = m_adapter.addEntry( add, entry, attrs );

			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					bDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				"createEnterpriseDatabase: no session!" );

		} // end else

		return;

	} // end createMapping()




	/**
	 * Joins the base DN and a fresh unique mapping name through CommonNameRec.setDN(base, name)
	 * and returns the resulting DN.
	 */
	protected String getMappingDN( String bDN )
		throws AdministratorException
	{

		String str	  = getUniqueMappingCommonName( bDN );

		String result = null;

		CommonNameRec rec = new CommonNameRec();

		rec.setDN( bDN, str );

		result = rec.getDN();

		return result;

	} // end getMappingDN()



	/**
	 * return the first "mappingN" name not used by a mapping under bDN,
	 * or null if no mappings could be fetched there
	 */
	protected String getUniqueMappingCommonName( String bDN )
		throws AdministratorException
	{

		// Tries mapping0, mapping1 and so on, comparing case-insensitively with every existing
		// mapping's name, and returns the first free one. For example existing names Mapping0 and
		// mapping1 give mapping2, and a base with no mappings gives mapping0.
		String result = null;

		Mapping [] mapArr = getMappings( bDN );


		String match = null;
		String name  = "mapping";

		boolean unique = false;

		int len		   = ( mapArr == null ) ? 0 : mapArr.length;
		int cnt		   = -1;

		String currName = null;
		Mapping currMapping = null;

		if( mapArr != null )
		{

			// Each round tests one candidate against all len names; since len names can block at
			// most len candidates, the loop ends within len + 1 rounds.
			while( false == unique )
			{

				unique = true;

				cnt++;

				currName = ( name + cnt );

				debug( "getUniqueMappingCommonName: try [" + currName + "] ?" );

				for( int i = 0; i < len; i++ )
				{

					currMapping = mapArr[ i ];

					match = currMapping.getMappingName();

					if( currName.equalsIgnoreCase( match ) )
					{
						unique = false;

						break;

					} // end if												

				} // end for

				if( unique == true )					
				{
					result = currName;

					debug( "mapping name [" + result + "] ok" );

				} // end if
					

			} // end while

		} // end if

		return result;

	} // end getUniqueMappingCommonName()


	
	/**
	 * remove object at given location in directory
	 */

	public void removeMapping( String mDN ) 
		throws AdministratorException
	{
		debug( "removeMapping [" + mDN + "].." );
			
		removeObject( mDN );

	} // end removeMapping()



	/**
 	 * add a new value to a mapping entry.
	 */

	public void setMappingValue( String mDN, String val ) 
		throws
			AdministratorException
	{


		NNFLAddObject    	add 			= null;
		String 		 attr 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			try 
			{

				// Replaces every value of the mapping values attribute with val alone, so earlier
				// values do not survive.
				attr		 =	NNFLConstants.LDAP_ATTRIBUTE_MAPPING_VALUES;

				String [] vals = new String[ 1 ];

				vals[ 0 ]	=	val;

				debug( "setMappingValue: replaceAttributeValue at [" + mDN + "].." );

				err			 =	add.replaceAttributeValue( mDN, attr, vals );


			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					mDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException
				( 
				mDN, 
				this );

		} // end else

		return;

	} // end setMappingValue()




	/**
	 * removeMappingValue removes a value associated with this mapping
	 */

	public void removeMappingValue( String mDN, String val ) 
		throws AdministratorException
	{

		// Every call throws with the mapping DN; no value is removed.
		throw new AdministratorException
			 (
			  mDN, 
			  this );

	} // end removeMappingValue()




	public void setMappingTarget( String mDN, String target ) 
		throws AdministratorException
	{

		NNFLAddObject    	add 			= null;
		String 		 attr 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			try 
			{

				// Replaces the native user attribute with target alone; an NNFLAddObjectException
				// is rewrapped from its text here rather than with the DN.
				attr		 =	NNFLConstants.LDAP_ATTRIBUTE_MAPPING_NATIVE_USER; 

				String [] vals = new String[ 1 ];

				vals[ 0 ]	=	target;

				debug( "setMappingTarget: replaceAttributeValue at [" + mDN + "].." );

				err			 =	add.replaceAttributeValue( mDN, attr, vals );


			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( e.toString() );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				mDN,
				this );

		} // end else

		return;

	} // end setMappingTarget()




	public void updateMappings( MappingSet mSet ) 
		throws AdministratorException
	{

		// Applies a MappingSet in a fixed order: creations, then alterations, then removals. Each
		// step throws on its first failure, leaving the rest of that step and all later steps
		// undone, and a removal without a DN stops the removals there. Each create searches again,
		// so two new mappings under an empty base become mapping0 and then mapping1.
		debug( "updateMappings: enter.." );

		Mapping [] 	newMaps 	= mSet.getNewMappings();
		Mapping [] 	remMaps 	= mSet.getRemovedMappings();
		Mapping [] 	altMaps 	= mSet.getAlteredMappings();


		if( (newMaps != null ) && ( newMaps.length > 0 ) )
		{
			debug( "updateMappings: handle new mappings.." );

			for( int i = 0; i < newMaps.length; i++ )
			{
				createMapping( newMaps[ i ] );

			} // end for

		} // end if
		else
		{
			debug( "updateMappings: newMappings empty!" );
			
		} // end else

		if( (altMaps != null ) && ( altMaps.length > 0 ) )
		{
			debug( "updateMappings: handle altered mappings.." );

			for( int i = 0; i < altMaps.length; i++ )
			{
				alterMapping( altMaps[ i ] );

			} // end for

		} // end if
		else
		{
			debug( "alteredMappings: newMappings empty!" );
			
		} // end else


		if( (remMaps != null ) && ( remMaps.length > 0 ) )
		{
			debug( "updateMappings: handle removed mappings.." );

			int len = remMaps.length;

			debug( "updateMappings: remove [" + len + "]" );

			for( int i = 0; i < len; i++ )
			{
				Mapping mCurr = remMaps[ i ];				
			
				String mDN	= mCurr.getMappingDN();

				if( null == mDN )
				{

						throw new AdministratorException( 
							"updateMappings: null DN!", 
							this );
				} // end if
				else
				{
					removeMapping( mDN );

				} // end else
				
			} // end for

		} // end if
		else
		{
			debug( "updateMappings: removedMappings empty!" );
			
		} // end else



	} // end updateMappings()

				

	/**
	 * return Mapping [] that is all mappings under mPoint
	 */


	protected Mapping [] searchMappings(
		String mPoint, String searchFilter ) 
		throws
			AdministratorException
	{

		Mapping [] 		 	mappings =  null;

		// Searches at scope 3 below mPoint with searchFilter and turns each entry into a Mapping
		// located by the entry's DN. The level defaults to subtree and becomes entry level when an
		// object class is the entry-level mapping class. Only the first native user value, first
		// mapping value and first common name are copied, the common name replacing the DN as the
		// mapping name.
		int scope	 =	3;

		String [] attribute	= null;

		NNFLAdministratorSearch search = null;
		
		debug( "searchMappings: enter at [" + mPoint + "]" );

		if( null != m_session )
		{

			Integer errTypeTrapped = new Integer( NNFLERROR_NNFG_NOTIMP );

			Integer [] nnflErrTypeTrapped = new Integer[1]; 

			nnflErrTypeTrapped[ 0 ]	= errTypeTrapped;

			NNFLSearchObject searcher = 
				new NNFLSearchObject( m_session, 
				m_maxTime, 
				m_maxResults, 
				searchFilter, 
				nnflErrTypeTrapped );

			if( m_fetchedSearchEntries == null )
				m_fetchedSearchEntries = new SearchResult();
			else
				m_fetchedSearchEntries.removeAllElements();

			try 
			{				

				if( searcher != null )
				{
					searcher.addNNFLSearchObjectEventListener( this );

					search = new NNFLAdministratorSearch();

					search.setSearch( NNFLAdministratorSearch.SEARCH_MAPPINGS );

					int rc = searcher.nnflFindEntry( 
						searchFilter	   	, 
						search				,
						mPoint              ,
						scope				, 
						attribute	            , 
						null	            );

					if( rc != NNFLConstants.NNFL_RETURN_SUCCESS )
					{
						throw new  AdministratorException( rc, this );


					} // end if
					
				} // end if		
				else
				{
					debug( 
						"searchMappings: empty search object!" );				

				} // end else

			} // end try
			catch (NNFLSearchObjectException e)
			{
				if( e.m_hint > 0 )
					throw new AdministratorException( e.m_hint, this );
				else
					throw new  AdministratorException( 
						mPoint, 
						this	);                   

			} // end catch

			searcher.removeNNFLSearchObjectEventListener( this );


			if( m_fetchedSearchEntries != null )
			{

				debug( "searchMappings: entries fetched.." );

				int entryCnt = m_fetchedSearchEntries.size();

				if( 0 == entryCnt )
				{

					debug( "searchMappings: no SearchEntries fetched!" );

				} // end if

				// The array has one slot per buffered element, in event order; non-entry elements
				// leave null slots.
				mappings = new Mapping[ entryCnt ];


				for( int i = 0; i < entryCnt; i++ )
				{

					String [] oclc			= null;
					String [] ntUsr			= null;
					String [] mtVal			= null;
					String [] cmNm			= null;

					Object temp = m_fetchedSearchEntries.elementAt( i );			

					if( temp instanceof NNFLSearchEntry )
					{
						NNFLSearchEntry currSE = 
							(NNFLSearchEntry)temp;


						String cn = currSE.getName();

						Mapping currMapping = new Mapping( cn );
						
						// set mapping DN
						currMapping.setMappingDN( cn );


						

						Attribute [] attrs = currSE.getAttributes();
						String 	 currAttr = null;


						for( int j = 0; j < attrs.length; j++ )
						{
							

							Attribute attr = attrs[ j ];

							currAttr = attr.getType();

							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS ) )
								oclc = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_MAPPING_NATIVE_USER ) )
								ntUsr = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_MAPPING_VALUES ) )
								mtVal = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME ) )
								cmNm  = attr.getValues();

						} // end for



						int mptMode			= Mapping.SUBTREE_LEVEL_MAPPING;

						int j = ( oclc == null ) ? 0 : oclc.length;

						if( ( null != oclc ) && ( j > 0 ) )
						{
						
							for( int k = 0; k < j; k++ )
							{
						
								currAttr = oclc[ k ];
																	
								if( currAttr.equalsIgnoreCase( NNFLConstants.LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING ) )
								{																										
									debug( 
										"[" +
										currAttr + 
										"] is entry level" );

									mptMode = Mapping.ENTRY_LEVEL_MAPPING;

									break;

								} // end if

							} // end for

						} // end if
						else
						{
							debug( "searchMappings: no mapping level found!" );
							
						} // end else

					
						currMapping.setMappingLevel( mptMode );


						if( ( null != ntUsr ) && ( ntUsr.length > 0 ) )
							currMapping.setTarget( ntUsr[ 0 ] );
						else
							debug( "searchMappings: no native user found!" );
	
							
						// Only the first mapping value is copied, even when the attribute holds
						// several.
						if( ( null != mtVal ) && ( mtVal.length > 0 ) )
							currMapping.addValue( mtVal[ 0 ] );
						else
							debug( "searchMappings: no mapping value found!" );
															

						if( ( null != cmNm ) && ( cmNm.length > 0 ) )
							currMapping.setMappingName( cmNm[ 0 ] );
						else
							debug( "searchMappings: no common name!" );


						if( currMapping.getMappingLevel() == Mapping.ENTRY_LEVEL_MAPPING )
						{
							debug( "mapping [" +
								currMapping.toString() + "].." );

						} // end if


						mappings[ i ] = currMapping;


					} // end if
					else
					{
						debug( "getEnterpriseRoles: invalid entry type!" );
						
					} // end else


				} // end for

			} // end if
			else
			{
				debug( "searchMappings: no entries found" );
				
			} // end else
				

		} // end if
		else
		{						
			throw new AdministratorException( "no session!" );

		} // end else

		return mappings;

	} // end searchMappings()


	/**
	 * return Mapping [] that is all mappings under mPoint
	 */

	public Mapping [] getMappings( String mPoint ) 
		throws
			AdministratorException
	{

		return searchMappings( mPoint, 			
			NNFLConstants.LDAP_SEARCH_MAPPINGS );

	} // end getMappings






	/**
	 * return Vector of all entries that match the given filter and
     * scope at the given point in the tree
	 */


	protected Vector searchObjects( int scope, String point, String filter ) 
		throws
			AdministratorException
	{
	
		// Generic search used for contexts and user lookups: runs filter at the given scope below
		// point, or below the root DN when point is null, and returns a sorted clone of the
		// collected entries. The tag is always SEARCH_ORACLE_CONTEXTS, whatever the filter;
		// processNNFLEvent only checks that the tag's type is below SEARCH_TYPE_LAST.
		String [] attribute	= null;
		Vector vec			= null;

		if( point == null )
		{
			debug( "searchObjects: empty search base!.." );
			point = getDirectoryRootDN();

		} // end if

	

		if( null != m_session )
		{
			Integer errTypeTrapped = new Integer( NNFLERROR_NNFG_NOTIMP );		

			Integer [] nnflErrTypeTrapped = new Integer[1]; 

			nnflErrTypeTrapped[ 0 ]	= errTypeTrapped;

			NNFLSearchObject searcher = 
				new NNFLSearchObject( 
				m_session,  
				m_maxTime, 
				m_maxResults, 
				filter, 
				nnflErrTypeTrapped ) ;

			if( m_fetchedSearchEntries == null )
				m_fetchedSearchEntries = new SearchResult();
			else
				m_fetchedSearchEntries.removeAllElements();

			try 
			{


				if( searcher != null )
				{
					searcher.addNNFLSearchObjectEventListener( this );

					NNFLAdministratorSearch search 
						= new NNFLAdministratorSearch();

					// search object for database contexts
					search.setSearch( NNFLAdministratorSearch.SEARCH_ORACLE_CONTEXTS );

					
					int rc = searcher.nnflFindEntry( 
						search	, 
						point	, 
						scope   , 
						attribute      , 
						null	  );

					if( rc != NNFLConstants.NNFL_RETURN_SUCCESS )
					{
						throw new  AdministratorException( rc, this );

					} // end if

				} // end if

			} // end try
			catch (NNFLSearchObjectException e)
			{
				if( e.m_hint > 0 )
					throw new AdministratorException( e.m_hint, this );
				else
					throw new  AdministratorException( point, this );

			} // end catch

			searcher.removeNNFLSearchObjectEventListener( this );

			vec = getLastFetchedSearchEntries(true);

			debug( "searchObjects: exit.." );

		} // end if
		else
		{			
			throw new AdministratorException( 
				"searchObjects: no session!" );

		} // end else

		return vec;

	} // end searchObjects()

	
	/**
	 * return attributes that match criteria.
	 */

	public String [] searchFilteredAttributes(
		String dn, String filter ) 		
			throws AdministratorException
	{
		return m_attribute.searchFilteredAttributes( dn, filter );

	} // end searchFilteredAttributes()


	public byte [] searchFilteredBinaryAttributes(
		String dn, String filter ) 		
			throws AdministratorException
	{
		return m_attribute.searchFilteredBinaryAttributes( dn, filter );

	} // end searchFilteredBinaryAttributes()

	
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getCommonNameRecs
	 */
	public CommonNameRec[] getCommonNameRecs (String[] dns) 
		throws AdministratorException
	{
		// Builds one CommonNameRec per non-null DN, in input order, finding the display name in
		// three steps: the entry's first common name from the directory; if that read throws or
		// returns null, the common name parsed from the DN text; if still empty, the DN's first
		// attribute from CommonNameRec. An empty value array skips the parsing step and goes
		// straight to the last fallback.
		CommonNameRec commonNameRec = null;
		int i = 0;
		int count = 0;
		
		if (dns != null) count = dns.length;
		
		Vector vect = new Vector ();

		for (i = 0; i < count; i++)
		{
			String dn = dns[i];
			
			if (dn != null)
			{
				commonNameRec = new CommonNameRec();
				commonNameRec.setDN (dn);
		
				/**
				 * Get the common name 
				 */
				String 		attrType = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
				String[]	attrValues = null;
				boolean		bool = false;
				
				try
				{
					attrValues = searchFilteredAttributes (dn, attrType);
				}
				catch (AdministratorException aex)
				{
					bool = true;
				}
				
				if (attrValues == null) bool = true;
				
				String commonName = null;
				
				if (bool == false)
				{
					if (attrValues.length > 0)
					{
						commonName = attrValues[0];
					}
				}
				else
				{
					try
					{
						// The DN text is parsed with a comma separator for the common name
						// attribute; a parsing exception is only logged and leads to the last
						// fallback.
						commonName = new AdminStringUtil().getAttr(dn, ",", NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME);
					}
					catch (Exception ex)
					{
						debug ("getCommonNameRecs : " + ex.toString());
					}
				}
				
				if ((commonName != null) && (commonName.length () > 0))
				{
					commonNameRec.setName (commonName);
				}
				else
				{
					/**
					 * Fall back to the first attribute of the DN as common name
					 */
					String libName = commonNameRec.getDNFirstAttribute();
					commonNameRec.setName (libName);
				}
				vect.addElement (commonNameRec);
			}
		}
		
		CommonNameRec[] commonNameRecs = new CommonNameRec[vect.size()];
		vect.copyInto(commonNameRecs);
		
		return commonNameRecs;
	}

	
	/**
	 * @return common name record
	 */
	private CommonNameRec getCommonNameRecByEntry (NNFLSearchEntry entry)
		throws AdministratorException
	{
		CommonNameRec rec = null;
		
		// Returns null only when the entry has no name; a missing common name throws from
		// getEntryCommonName instead.
		String dn = entry.getName ();
		
		debug ("getCommonNameRecByEntry: [" + dn + "]..");
		
		String commonName = getEntryCommonName (entry);
		
		if ((dn != null) && (commonName != null))
		{
			rec = new CommonNameRec ();
			rec.setDN (dn);
			rec.setName (commonName);
		}
		else debug ("getCommonNameRecByEntry: unable to perform");
		
		return rec;
	}

	
	/**
	 * @return Common name
	 */
	protected String getEntryCommonName (NNFLSearchEntry entry)
		throws AdministratorException
	{
		// Returns the first value of the first common name attribute, matched case-insensitively.
		// When that attribute is missing or empty the exception names the entry's DN, so callers
		// converting whole lists abort on such an entry.
		String[] values = null;
		
		Attribute attrObg = null;

		Attribute[] attrsObg = entry.getAttributes();
		
		int count = attrsObg.length;
		
		boolean bool = false;
		
		debug ("getEntryCommonName: entry has " + count +  " attributes");
		
		for (int i = 0; i < count && bool == false; i++)
		{	
			attrObg = attrsObg[i];
			
			String attrType = attrObg.getType();
			
			debug ("getEntryCommonName: attribute of type [" + attrType + "]");
			
			if (attrType.equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME))
			{
				debug ("getEntryCommonName: common name attribute found..");
				
				values = attrObg.getValues();
				bool = true;
				break;
			}
			else
				debug ("getEntryCommonName: not of interest");
		}
		
		if ((values != null) && (values.length > 0)) return values[0];
		else
		{
			String dn = entry.getName();

			throw new AdministratorException (dn, this);
		}
	}

	
	/**
	 * @return A partial filter for any number of attributes
	 * @param attrsObg  Attributes for which search filter to be built
	 */
	protected String getPartialFilter (Attribute[] attrsObg)
	{
		// Writes one equality clause per value of every attribute, in order, with no enclosing
		// operator. For example cn with values a and b plus sn with c gives (cn=a)(cn=b)(sn=c),
		// which getANDFilter wraps as (&(cn=a)(cn=b)(sn=c)) and getORFilter as
		// (|(cn=a)(cn=b)(sn=c)).
		String filter = "";

		for (Attribute attrObg : attrsObg)
		{
			String type = attrObg.getType ();
			
			String[] values = attrObg.getValues ();
			
			for (String value : values)
			{
				filter += "(" + type + "=" + value + ")";
			}
		}

		debug ("getPartialFilter: obtained [" + filter + "]..");

		return filter;
	}

	/**
	 * @return The AND filter string for given attributes
	 * @param attrsObg	Attributes to be AND'ed
	 */
	protected String getANDFilter (Attribute[] attrsObg)
	{
		String andFilter = getPartialFilter(attrsObg);

		return "(&" + andFilter + ")";
	}

	/**
	 * @return The OR filter string for given attributes
	 * @param attrsObg	Attributes to be OR'ed
	 */
	protected String getORFilter (Attribute[] attrsObg)
	{
		String orFilter = getPartialFilter(attrsObg);

		return "(|" + orFilter + ")";
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getCustomAttributeIdentifiers
	 */
	public AttributeIdentifier[] getCustomAttributeIdentifiers (int iArea)
		throws AdministratorException
	{
		AttributeIdentifier[] attrIdentifiers = null;
		
		Vector vect = null;

		// Areas 0 and 1 both return the six typical attribute names as identifiers; any other area
		// returns null.
		if (iArea == 0)
		{
			vect = getTypicalAttributeIdentifiers ();

			attrIdentifiers = new AttributeIdentifier [vect.size()];
			vect.copyInto(attrIdentifiers);
		}
		else if (iArea == 1)
		{
			vect = getTypicalAttributeIdentifiers ();

			attrIdentifiers = new AttributeIdentifier [vect.size()];
			vect.copyInto(attrIdentifiers);
		}	
		return attrIdentifiers;
	}

	protected Vector getTypicalAttributeIdentifiers ()
	{
		Vector vect = new Vector ();
		
		AttributeIdentifier attrIden = null;

		String[] typicalAttrNames = getTypicalAttributeNames();
		
		for (String attrName : typicalAttrNames)
		{
			attrIden = new AttributeIdentifier ();
			attrIden.setValue (attrName);
			vect.addElement(attrIden);
		}
		return vect;
	}

	public String[]  getTypicalAttributeNames()
	{
		// A new array is built on every call, so callers may change the one they receive.
		return new String[]{	
				NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_ORGANIZATION_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_ORGANIZATION_UNIT_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_STATE_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_LOCALITY_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS};
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDefaultAttributeSearchValue
	 */
	public String getDefaultAttributeSearchValue (String type, int iArea)
	{
		return m_adapter.getDefaultAttributeSearchValue(type, iArea);
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getAttributeIdentifiers
	 */
	public AttributeIdentifier[] getAttributeIdentifiers () throws AdministratorException
	{
		return m_adapter.getAttributeIdentifiers();
	}

	/**
	 * @return OID attributes
	 */
	public AttributeIdentifier[] getOIDAttributeIdentifiers () throws AdministratorException
	{
		// Lists the names held in the indexed attribute of the first entry below the catalogs
		// base: one search at scope 1 with the all-entries filter, after which only buffer element
		// 0 is examined. Returns null when nothing was found, element 0 is not an entry or it has
		// no indexed attribute.
		AttributeIdentifier[] attrIdentifiers = null;

		String filter	 	= NNFLConstants.LDAP_SEARCH_ALL_ENTRIES;
		String startBase 	= NNFLConstants.LDAP_SEARCH_CATALOGS;
		int scope = 1;
		String names[] = null; 
		String srchMsg = null;

		int status = -1;
		
		if (m_session != null)
		{	
			Integer[] nnfgRetCodes = {new Integer(NNFLERROR_NNFG_NOTIMP)};
			
			/**
			 * Set the session control information...
			 */
			NNFLSearchObject nnflSearchObj = new NNFLSearchObject(m_session,
																  m_maxTime,
																  m_maxResults,
																  filter,
																  nnfgRetCodes);
			if (m_fetchedSearchEntries == null)
			{
				
				/**
				 * Vect to hold the fetched search enetries
				 */
				m_fetchedSearchEntries = new SearchResult();
			}
			else m_fetchedSearchEntries.removeAllElements ();
			
			try 
			{		
				if (nnflSearchObj != null)
				{
					/**
					 * Add search event listener
					 */
					nnflSearchObj.addNNFLSearchObjectEventListener(this);
					
					NNFLAdministratorSearch searchCriteria = new NNFLAdministratorSearch();
					searchCriteria.setSearch(NNFLAdministratorSearch.SEARCH_CATALOGS);
						
					status = nnflSearchObj.nnflFindEntry(filter, 
											  searchCriteria,
											  startBase,
											  scope,
											  names,
											  srchMsg);
	
					if (status != NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						
						throw  new AdministratorException(status, this);
					}
				}
			} 
			catch (NNFLSearchObjectException nnflex)
			{
				if (nnflex.m_hint > 0)
				{
					throw new AdministratorException(nnflex.m_hint, this);
				}
				else 
					throw new AdministratorException(startBase, this);
			}
			/**
			 * Remove the event listener
			 */
			nnflSearchObj.removeNNFLSearchObjectEventListener(this);
			
			if (m_fetchedSearchEntries != null)
			{
				if (m_fetchedSearchEntries.size() > 0)
				{
					/**
					 * Only the first fetched entry is examined
					 */
					Object obj = m_fetchedSearchEntries.elementAt(0);
	
					if (obj instanceof NNFLSearchEntry)
					{
						NNFLSearchEntry entry = (NNFLSearchEntry) obj;
						
						Attribute[] attrsObg = entry.getAttributes ();
						int count = attrsObg.length;
						
						boolean bool = false;
						
						for (int i = 0; i < count && bool == false; i++)
						{	
							Attribute attrObg = attrsObg[i];
							
							String attrType = attrObg.getType();
						
							if (attrType.equalsIgnoreCase (NNFLConstants.LDAP_INDEXED_ATTRIBUTE))
							{
								String[] vals = attrObg.getValues();
								// Each value becomes one AttributeIdentifier, so the array length
								// equals the number of values.
								attrIdentifiers = new AttributeIdentifier[vals.length];
								
								for (int j = 0; j < vals.length; j++)
								{
									String val = vals[j];
									
									AttributeIdentifier attrIden = new AttributeIdentifier ();
									attrIden.setValue (val);
								
									attrIdentifiers[j] = attrIden;
								}
								bool = true; 
							}
						}
					}
				}//end of if fetched search entries
				else debug ("getAttributeIdentifiers: failed to fetch entries!");
				
			} // end if m_fetchedSearchEntries != null
			else debug ("getAttributeIdentifiers: null m_fetchedSearchEntries!");
		}// end of if session!=null
		else throw new AdministratorException ("no session!");
		
		return attrIdentifiers;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getAllObjectDNs
	 */
	public String[] getAllObjectDNs (String startRoot, Attribute[] attrsObg, boolean deep, boolean allAttribs)
		throws AdministratorException
	{
		// deep runs a new search built from attrsObg; otherwise the DNs come, unsorted, from
		// whatever the last search in this instance left in the buffer.
		String[] dns = null;
		
		if (deep) dns = newGetAllObjectDNs (startRoot, attrsObg, allAttribs);
		else	  dns = currentGetAllObjectDNs ();
		
		return dns;
	}

	
	private String[] newGetAllObjectDNs (String startRoot, Attribute[] attrsObg, boolean allAttribs)
		throws AdministratorException
	{
		/**
		 * CONSTANTS FOR SEARCH
		 */
		String srchMsg = null;
		int    status 	= -1;
		String[] names = null; 
		
		String filter = null;
		
  		for (int i = 0; i < attrsObg.length; i++)
		{
			debug ("attributes: " + i + " " + attrsObg[i].getType());
		}
  		// The first attribute's isAndFilter flag decides for all attributes whether the clauses
  		// are ANDed or ORed, so attrsObg must hold at least one element.
  		boolean andFilter = attrsObg[0].isAndFilter();

  		if (andFilter)
  		{
	  		filter = getANDFilter(attrsObg);
  		}
  		else
  		{
  			filter = getORFilter(attrsObg);
  		}
  		
		int scope;
		
		// allAttribs selects scope 2, otherwise scope 3; the names array passed to the search
		// stays null either way.
		if (allAttribs)
		{
			 scope = 2;
		}
		else
		{
			 scope = 3;
		}
	
		if (m_session != null)
		{	
			Integer[] nnfgRetCodes = {new Integer(NNFLERROR_NNFG_NOTIMP)};
			
			/**
			 * Set the session control information...
			 */
			NNFLSearchObject nnflSearchObj =	new NNFLSearchObject(m_session,
																	 m_maxTime,
																	 m_maxResults,
																	 filter,
																	 nnfgRetCodes);
			if (m_fetchedSearchEntries == null)
			{
				/**
				 * Vect to hold the fetched search enetries
				 */
				m_fetchedSearchEntries = new SearchResult();
			}
			else m_fetchedSearchEntries.removeAllElements ();
			
			try
			{	
				if (nnflSearchObj != null)
				{
					/**
					 * Add search event listener
					 */
					nnflSearchObj.addNNFLSearchObjectEventListener(this);
				
					NNFLAdministratorSearch searchCriteria = new NNFLAdministratorSearch();
					searchCriteria.setSearch(NNFLAdministratorSearch.SEARCH_ALL_ENTRIES);
	
					// A null start root falls back to getDirectoryRootDN(), the empty string in
					// this class.
					if (startRoot == null) startRoot = getDirectoryRootDN();
					
					status = nnflSearchObj.nnflFindEntry(searchCriteria,
												startRoot,
												scope,
												names,
												srchMsg);
										 					 
					if (status != NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						throw new AdministratorException (status, this);
					}
				}
			} 
			catch (NNFLSearchObjectException nnflex)
			{
				if (nnflex.m_hint > 0) throw new AdministratorException (nnflex.m_hint, this);
				else throw new AdministratorException (startRoot, this);
			} //end of catch	 
			/**
			 * Remove the event listener
			 */
			nnflSearchObj.removeNNFLSearchObjectEventListener(this);
			/**
			 * Fill up the objects for each 
			 */
			Vector vect = getLastFetchedSearchEntries (false);
			
			// The buffer clone is unsorted here; non-entry elements give null slots in the DN
			// array.
			return getDNListBySearchEntries (vect);
		}//end of if session
		else throw new AdministratorException ("newGetAllObjectDNs: no session!");
	}

	
	private String[] currentGetAllObjectDNs () throws AdministratorException
	{
		/**
		 * Fill up the objects for each 
		 */
		Vector vect = getLastFetchedSearchEntries (false);
		
		return getDNListBySearchEntries (vect);
	}

	
	/**
	 * @return The array of DNs string derived from given vector of search entry objects
	 * @param vect A vector containing search entries
	 */
	private String[]  getDNListBySearchEntries (Vector vect)
	{
		// Returns null for a null vector, otherwise one slot per element holding the entry's name,
		// or null for an element that is not an NNFLSearchEntry.
		String[] dns = null;
		
		String dn = null;
		
		if (vect != null)
		{
			int count = vect.size();
			
			dns = new String[count];
			
			for (int i = 0; i < count; i++)
			{
				Object obj = null;
				
				obj = vect.elementAt(i);				
				
				if (obj instanceof NNFLSearchEntry)
				{
					NNFLSearchEntry entry = (NNFLSearchEntry) obj;
			
					dn = entry.getName();
					
					dns[i] = dn;
				}
				else debug ("getDNListBySearchEntries: invalid entry type!");
			}
		}
		
		return dns;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getObjectAttributes
	 */
	public Attribute[] getObjectAttributes (String dn) throws AdministratorException
	{
		Attribute[] attrsObg = null;
		
		// Returns null when no session helper exists, that is before initInstance created a
		// session.
		if (m_attribute != null)
		{
			attrsObg = m_attribute.getObjectAttributes(dn);
		}
		
		return attrsObg;
	}

	
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#createContextAccessableDomains
	 */
	public void createContextAccessableDomains (String contextDN, String[] contextAdministratorDNs)
		throws AdministratorException
	{
		// Only an 8.2 context gets the DNs added to its password access domain group; any other
		// version changes nothing and raises no error.
		String schemaName = getOracleContextVersion (contextDN);
		
		if (schemaName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			create82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);
	}

	
	
	/**
	 * <p>
	 * Removes the given password access domain administrators of a context.
	 * Nothing is done unless the context is of the 8.2 version.
	 * </p>
	 * 
	 * @param contextDN The context DN
	 * @param contextAdministratorDNs The array of full DNs
	 */
	public void removeContextAccessableDomains (String contextDN, 
											   String[] contextAdministratorDNs)
		throws AdministratorException
	{
		String schemaName = getOracleContextVersion(contextDN);
		
		// The same version gate as createContextAccessableDomains: other versions leave the group
		// unchanged.
		if (schemaName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			remove82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);
		}
	}

  
	/**
	 * Restricts or releases password management of the given object within
	 * the current Oracle administration context.
	 */
	public void setPasswordRestrictedUsers(String objectDN, 
										   boolean yes)
		throws AdministratorException
	{
		// Uses the current administration context, which falls back to the configured naming
		// context while none is set.
		String contextDN = getCurrentOracleAdministrationContext();
		
		setPasswordRestrictedUsers (objectDN, contextDN, yes);
	}

	
	/**
	 * 
	 * @param objectDN Object DN of user
	 * @param contextDN The context DN
	 * @param yes True to restrict user to reset/set password
	 *  
	 * @throws AdministratorException
	 */
	private void setPasswordRestrictedUsers(String objectDN,
					 						String contextDN,
											boolean yes )
		throws AdministratorException
	{
		// Releasing calls removeObjectAdministrators, which removes the object's ACL attributes
		// through NNFLAttribute without any version check.
		if (yes == false)
		{
			removeObjectAdministrators	(objectDN);
			
		}
		else
		{
			// Restricting needs an 8.2 context; for other versions nothing is written and no error
			// is raised.
			String version = getOracleContextVersion(contextDN);
			
			if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			{
				String groupDN			  = get82ContextAdminsGroupDN(contextDN, CONTEXT_ADMINISTRATOR_USER);
				String accessDomainGroupDN = get82ContextAdminsGroupDN(contextDN, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);

				debug ("setPasswordRestrictedUsers: for group " + accessDomainGroupDN);
		
				String[] groupDNs = {accessDomainGroupDN};
				
				// Traced through getTypedACLGranteeByUsers, the entry value is the entry access
				// type, the access domain group by group with LDAP_ACL_VALUE_B_NA_ND, then the
				// wildcard with LDAP_ACL_VALUE_NONE. The attribute value starts with
				// LDAP_ACL_ACCESS_TO_DB_PASSWORD_ATTR, then the access domain group with
				// LDAP_ACL_VALUE_R_S_C_NW_NSW, self and the user admins group with
				// LDAP_ACL_VALUE_R_S_C_W, and the wildcard with LDAP_ACL_VALUE_NONE.
				replaceObjectAdministrators	(objectDN,
											 groupDNs,
											 null,
											 true,
											 true,
											 true,
											 groupDN,
											 NNFLConstants.LDAP_ACL_ACCESS_TO_DB_PASSWORD_ATTR,
											 getRestrictedUserEntryACLPermissions (),
											 getRestrictedUserAttrACLPermissions());
			}
		}			
	}

	private String[] getRestrictedUserEntryACLPermissions ()
	{
		// Both helpers return one-element arrays, so their single right pairs by index with the
		// single grantee DN in getTypedACLGranteeByUsers.
		String aclPerm = null;
		
		aclPerm = NNFLConstants.LDAP_ACL_VALUE_B_NA_ND;
	
		return new String[]{aclPerm};
	}

	
	
	private String[] getRestrictedUserAttrACLPermissions ()
	{
		String aclPerm = null;
		
		aclPerm = NNFLConstants.LDAP_ACL_VALUE_R_S_C_NW_NSW;
  		
		return new String[]{aclPerm};
	}

    public boolean passwordRestrictedUsers (String dn)
    throws AdministratorException 
    {
		// Reports true when the entry has any ACL value at all, whether or not
		// setPasswordRestrictedUsers wrote it.
		boolean yesNo = false;
		
		/**
		 * Get the ACL values of the entry
		 */
		String[] value = searchFilteredAttributes(dn, NNFLConstants.LDAP_ATTRIBUTE_ACL);
		
		if ((value != null) && (value.length > 0))
		{
			yesNo = true;
		} 
		else debug ("passwordRestrictedUsers: no acl at [" + dn + "]");
		
		return yesNo;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getContextAccessableDomains
	 */
	public CommonNameRec[] getContextAccessableDomains (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRec = null;
		
		// contextDN is the admin context's parent: the access domain default member is built on
		// the full admin context DN and passed as the search filter argument. Contexts of other
		// versions return null.
		String cxtDN =  getFullContextDN (contextDN);
				
		String groupMemberDN = getDefaultGroupMemberDN (cxtDN, GROUP_TYPE_ACCESS_DOMAIN);
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRec = get82ContextAdministrators (contextDN, 
						  								CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN,
						  								groupMemberDN);
		}

		return commonNameRec;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getFullContextAdministrators
	 */
	public CommonNameRec[] getFullContextAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		// 8.2 reads the full context administrators group; every other version falls back to the
		// adapter's DB security administrators, the same fallback the user, net and DB security
		// getters below use.
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_FULL);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}

	/**
	 * Gets the user administrators. If the given context is a new 
	 * version 8.2 context, then the group's member values are returned. Otherwise the
	 * adapter's DB security administrators are returned.
	 * 
	 * @param contextDN The name of Oracle Net administration context
	 * @return The user administrators
	 */
	public CommonNameRec[] getUserAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_USER);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getNetAdministrators
	 */
	public CommonNameRec[] getNetAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_NETWORK);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBSecurityAdministrators
	 */
	public CommonNameRec[] getDBSecurityAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_DB_SECURITY);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		
		return commonNameRecs;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBInstallAdministrators
	 */
	public CommonNameRec[] getDBInstallAdministrators (String contextDN)
		throws AdministratorException
	{
		return m_adapter.getDBInstallAdministrators (contextDN);
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBAdministrators
	 */
	public CommonNameRec[] getDBAdministrators (String entryDN)
		throws AdministratorException
	{
		return m_adapter.getDBAdministrators (entryDN);
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getEnterpriseDomainAdministrators
	 */
	public CommonNameRec[] getEnterpriseDomainAdministrators (String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		// edDN must contain the admin context RDN; 8.2 lists the members of the domain's
		// administrators child entry, 8.1 asks the adapter.
		String contextDN = getEnterpriseDomainOracleContext (edDN);
		
		String version = getOracleContextVersion (contextDN, false);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82EnterpriseDomainAdministrators (edDN);
		}
		else commonNameRecs = get81EnterpriseDomainAdministrators (edDN);
		
		return commonNameRecs;
	}

	private CommonNameRec[] get82EnterpriseDomainAdministrators (String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;

		// The group is the child entry <cn>=<domain admin>,edDN that create82EnterpriseDomain
		// adds.
		String adminDN = get82EnterpriseDomainAdminsGroupDN (edDN);
		
		String attrType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
		
        String[] memberDNs = searchPrivilegeGroupAttributes(adminDN, attrType);
		
		commonNameRecs = getCommonNameRecs(memberDNs);
		
		return commonNameRecs;
	}

	private CommonNameRec[] get81EnterpriseDomainAdministrators	(String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = m_adapter.getEnterpriseDomainAdministrators (edDN);
		
		return commonNameRecs;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#createFullContextAdministrators
	 */
	public void  createFullContextAdministrators (String contextDN, 
												  String[] contextAdministratorDNs)
		throws AdministratorException
	{
		// Only 8.2 contexts get administrators added; other versions are left unchanged without
		// error, as in the user and net variants below.
		String version = getOracleContextVersion (contextDN);
		
		/**
		 * If context presently is of new version, then add values to group.
		 */
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			create82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_FULL);
		}
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#removeFullContextAdministrators
	 */
	public void removeFullContextAdministrators	(String contextDN, 
												 String[] contextAdministratorDNs)
		throws AdministratorException
	{
		String version = getOracleContextVersion (contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			remove82ContextAdministrators (contextDN, 
										   contextAdministratorDNs, 
										   CONTEXT_ADMINISTRATOR_FULL);
		}	
	}

  /**
   * @brief Grant the set of user administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createUserAdministrators( String contextDN,
                                        String[] adminDNs )
                                 throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_USER);
    }
  }

  /**
   * @brief Revoke the set of user administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeUserAdministrators( String contextDN,
                                        String[] adminDNs )
                                 throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_USER);
    }
  }

  /**
   * @brief Grant the set of Net administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createNetAdministrators( String contextDN,
                                       String[] adminDNs )
                                throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_NETWORK);
    }
  }

  /**
   * @brief Revoke the set of Net administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeNetAdministrators( String contextDN,
                                       String[] adminDNs )
                                throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_NETWORK);
    }
  }

  /**
   * @brief Grant the set of DB Security administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBSecurityAdministrators( String contextDN,
                                              String[] adminDNs )
                                       throws AdministratorException {
    // Unlike the full, user and net variants, a non-8.2 context is still handled, through the
    // adapter.
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_DB_SECURITY);
    }
    else {
      /* 81 */
      m_adapter.createDBSecurityAdministrators(contextDN, adminDNs);
    }
  }

  /**
   * @brief Revoke the set of DB Security administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBSecurityAdministrators( String contextDN,
                                              String[] adminDNs )
                                       throws AdministratorException {
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_DB_SECURITY);
    }
    else {
      m_adapter.removeDBSecurityAdministrators(contextDN, adminDNs);
    }
  }

  /**
   * @brief Grant the set of DB Registration administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBInstallAdministrators( String contextDN,
                                             String[] adminDNs )
                                      throws AdministratorException {
    m_adapter.createDBInstallAdministrators(contextDN, adminDNs);
  }

  /**
   * @brief Revoke the set of DB Registration administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBInstallAdministrators( String contextDN,
                                             String[] adminDNs )
                                      throws AdministratorException {
    m_adapter.removeDBInstallAdministrators(contextDN, adminDNs);
  }

  /**
   * @brief Grant the set of DB administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBAdministrators( String contextDN,
                                      String[] adminDNs )
                               throws AdministratorException {
    m_adapter.createDBAdministrators(contextDN, adminDNs);
  }

  /** 
   * @brief 
   * Grant the set of administrators of the enterprise domain.
   *
   * @param domainName Represents &lt;domainName&gt; which is the distinguished name
   * of the enterprise domain.
   * @param adminDNs Represents &lt;adminDNs&gt; which is a string array of distinguished 
   * names of administrators of the enterprise domain.
   *
   * @exception AdministratorException
   */
  public void createEnterpriseDomainAdministrators( String domainName,
                                                    String[] adminDNs )
                                             throws AdministratorException {
    // The version comes from the domain's cut context read as given; 8.2 adds to the
    // administrators child group, 8.1 delegates to the adapter.
    if (getOracleContextVersion(getEnterpriseDomainOracleContext(domainName),
      false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82EnterpriseDomainAdministrators(domainName, adminDNs);
    }
    else {
      create81EnterpriseDomainAdministrators(domainName, adminDNs);
    }
  }

  /**
   * create admnistrators at 82
   */
  private void create82EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    addPrivilegeGroupAttributes(get82EnterpriseDomainAdminsGroupDN(domainName),
                                NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                adminDNs);
  }

  /**
   * get strDN for the enterprise domain admin group
   *
   * @parm domainName - domain-dn
   */
  private String get82EnterpriseDomainAdminsGroupDN(String domainName) {
    // Gives <cn>=<domain admin>,domainName, or the first RDN alone for a null or empty name, the
    // same DN create82EnterpriseDomain adds as domainAdminDN.
    String subString = "";

    // don't build extra comma when scope is base
    if (domainName != null && domainName.length() > 0) {
      subString = new StringBuffer().append(",")
                  .append(domainName).toString();
    }

    return new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
       .append("=")
       .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME)
       .append(subString)
       .toString();
  }

  /** 
   * create admnistrators at 81
   */
  private void create81EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    m_adapter.createEnterpriseDomainAdministrators(domainName,
                                                   adminDNs);
  }

  /* Context administrators */

  /**
   * search administrators at 82
   */
  public CommonNameRec[] get82ContextAdministrators( String contextDN,
                                                     int contextType)
                                              throws AdministratorException
  {
    return get82ContextAdministrators(contextDN, contextType, null);
  }

  /**
   * search administrators at 82
   */
  public CommonNameRec[] get82ContextAdministrators( String contextDN,
                                                     int contextType,
                                                     String filter)
                                              throws AdministratorException
  {
    // Reads the group member values of the chosen administrators group, passing filter through,
    // and resolves them into CommonNameRec records with display names.
    String[] userDNs = null;

    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    // search user dns 
    userDNs = searchPrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType), uidType, filter);

    return getCommonNameRecs(userDNs);
  }

    
  /** 
   * create admnistrators at 82
   */
  public void create82ContextAdministrators( String contextDN,
                                             String[] adminDNs,
                                             int contextType)
                                      throws AdministratorException
  {
    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    // create
    addPrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType),
                                uidType,
                                adminDNs);
  }


  /** 
   * remove admnistrators at 82
   */
  public void remove82ContextAdministrators( String contextDN,
                                             String[] adminDNs,
                                             int contextType)
                                      throws AdministratorException
  {
    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    removePrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType),
                                   uidType, 
                                   adminDNs);
  }

  /**
   * get strDN for user & db container container level admin group
   *
   * @parm contextDN - context-dn
   */
  private String get82ContextAdminsGroupDN(String contextDN,
                                           int contextType) {
    // Maps a context administrator type to a group DN: DB security, DB registration and network
    // types name an entry directly below the admin context, while full, user and password access
    // domain types name an entry inside the context groups container. For example
    // CONTEXT_ADMINISTRATOR_USER with dc=example gives <cn>=<user security admin>,<cn>=<context
    // groups>,<cn>=<admin context>,dc=example. An unrecognised type keeps level 0 and puts the
    // text assigned to ouString into the first RDN.
    String ouString = null;
    String cnString = null;
    // 0 - 1 level ; 1 - 2 level
    int nLevel = 0;

    if (contextType == CONTEXT_ADMINISTRATOR_DB_SECURITY) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_DB_REGISTRATION) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_NETWORK) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_NET_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_FULL) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_CONTEXT_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_USER) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_USER_SECURITY_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_PWD_ACCESS_DOMAIN_ADMIN_COMMON_NAME;
    }
    else{ouString = "get82ContextAdminsGroupDN: UNKNOWN!";}

    String subString = "";

    // don't build extra comma when scope is base
    if (contextDN != null && contextDN.length() > 0) {
      subString = new StringBuffer().append(",")
                  .append(contextDN).toString();
    }

    StringBuffer sbuf = null;
    String conDNStr = null;

    if (nLevel != 0) {
      sbuf = new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(cnString)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=") 
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_CONTEXT_GROUPS_COMMON_NAME)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME)
             .append(subString);
      conDNStr = sbuf.toString();
    }
    else {
      sbuf = new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(ouString)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=") 
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME)
             .append(subString);
      conDNStr = sbuf.toString();
    }

    return conDNStr;
  }

  /**
   * Search group members - it may be dns or uids depending on the directory
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   */
  public String[] searchPrivilegeGroupAttributes( String groupDN,
                                                  String attrType)
                                           throws AdministratorException
  {
    return searchPrivilegeGroupAttributes(groupDN, attrType, null);
  }

  /**
   * Search group members - it may be dns or uids depending on the directory
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param filter : search filter
   */
  public String[] searchPrivilegeGroupAttributes( String groupDN,
                                                  String attrType,
                                                  String filter)
                                           throws AdministratorException
  {
    return m_attribute.searchPrivilegeGroupAttributes(groupDN, attrType, filter);
  }

  /**
   * Add group attributes with group dn + attrtype + dns  
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param uidVals : member values
   */
  public void addPrivilegeGroupAttributes( String groupDN,
                                           String attrType,
                                           String[] uidVals)
                                    throws AdministratorException
  {
    m_attribute.addPrivilegeGroupAttributes(groupDN, attrType, uidVals);
  }

  /**
   * Remove group attributes with group dn + attrtype + dns  
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param uidVals : member values
   */
  public void removePrivilegeGroupAttributes( String groupDN,
                                              String attrType,
                                              String[] uidVals)
                                       throws AdministratorException
  {
    m_attribute.removePrivilegeGroupAttributes(groupDN, attrType, uidVals);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param acls : db/pwd ACLs
   */
  protected void replaceObjectACLAttributes(String objectDN,
                                            String[] acls)
                                     throws AdministratorException
  {
    m_attribute.replaceObjectACLAttributes(objectDN, acls);
  }

  /**
   * Add the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param acls : db/pwd ACLs
   */
  protected void addObjectACLAttributes(String objectDN,
                                        String[] acls)
                                 throws AdministratorException
  {
    m_attribute.addObjectACLAttributes(objectDN, acls);
  }

  /**
   * Remove the object administrators
   *
   * @param objectDN : db/pwd DN
   */
  protected void removeObjectACLAttributes(String objectDN)
                                    throws AdministratorException
  {
    m_attribute.removeObjectACLAttributes(objectDN);
  }

  /**
   * Get database set for enterprise domain
   *
   * @param domainName : enterprise domain name
   */
  protected String[] getDatabaseSetForACL(String domainName)
                                   throws AdministratorException
  {
    // Returns the DNs of the domain's databases in the order
    // getEnterpriseDomainEnterpriseDatabases gives them, or null when there are none.
    String[] dns = null;

    // get listed enterprise databases from enterprise domain
    EnterpriseDatabase[] edbs = getEnterpriseDomainEnterpriseDatabases(domainName);

    int n = (edbs != null) ? edbs.length : 0;

    if (edbs != null && n > 0) {
      dns = new String[n];

      int i = 0;

      while (i < n) {
        dns[i] = edbs[i].getDN();

        ++i;
      }
    }

    return dns;
  }


  /**
   * Create the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   */
  public void createObjectAdministrators(String objectDN,
                                         String[] userDNs)
                                  throws AdministratorException
  {
    // default no database rights
    createObjectAdministrators(objectDN, userDNs, null);
  }

  /**
   * Create the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   */
  public void createObjectAdministrators(String objectDN,
                                         String[] userDNs,
                                         String[] dbDNs)
                                  throws AdministratorException
  {
    // An empty dbDNs array counts as no range, meaning all databases; with no user DNs either, the
    // object's ACL attributes are removed instead of written.
    debug("createObjectAdministrators: enter..");

    if (dbDNs != null && dbDNs.length > 0) {
      debug("createObjectAdministrators: handle user & db dns..");
      replaceObjectAdministrators(objectDN, userDNs, dbDNs);
    }
    else {
      // db range is all
      if (userDNs != null && userDNs.length > 0) {
        debug("createObjectAdministrators: handle only user dns..");
        replaceObjectAdministrators(objectDN, userDNs);
      }
      else {
        // there are no dns to handle 
        debug("createObjectAdministrators: no dns to handle!");
        removeObjectAdministrators(objectDN);
      }
    }
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, false);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param asGroup : should create xxxGroup ACLs
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             boolean asGroup)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, null, asGroup);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup, null, null);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup,
                                NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS,
                                entryRights,
                                attrRights);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param accessType : database-access or security-access
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             String accessType,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup, false, false, null, accessType,
                                entryRights, attrRights);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param grantWildcard : should grant "*" wildcard
   * @param grantSelf : should grant "self" 
   * @param groupName : should grant "group dn" 
   * @param accessType : database-access or security-access
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             boolean grantWildcard,
                                             boolean grantSelf,
                                             String groupName,
                                             String accessType,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    // With dbDNs null and userDNs null nothing is built and the directory is left unchanged; an
    // empty userDNs array still produces grantees holding only the access types.
    String entryGrantee = null;
    String attrsGrantee = null;

    // create acl - one for entry and another for attrs
    if (dbDNs != null) {
      entryGrantee = getAccessToEntryGrantee(userDNs, dbDNs, asGroup, entryRights, grantWildcard);
      attrsGrantee = getAccessToAttrsGrantee(userDNs, dbDNs, asGroup, accessType, attrRights, 
                                             grantWildcard, grantSelf, groupName);
      debug("replaceObjectAdministrators: " +  entryGrantee);
      debug("replaceObjectAdministrators: " +  attrsGrantee);
    }
    else {
      // db range is all
      if (userDNs != null) {
        entryGrantee = getAccessToEntryGrantee(userDNs, null, asGroup, entryRights, grantWildcard);
        attrsGrantee = getAccessToAttrsGrantee(userDNs, null, asGroup, accessType, attrRights,
                                               grantWildcard, grantSelf, groupName);
        debug("replaceObjectAdministrators: " +  entryGrantee);
        debug("replaceObjectAdministrators: " +  attrsGrantee);
      }
    }

    // Both values must exist; they are written together as a two-value replacement, entry value
    // first, then the attribute value.
    if (entryGrantee != null && attrsGrantee != null) {
      String[] acls = new String[2];
      acls[0] = entryGrantee;
      acls[1] = attrsGrantee;

      // replace db/pwd ACL attributes in directory
      replaceObjectACLAttributes(objectDN, acls);
    }
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, false);
  }

  /**
   * Remove the object administrators
   *
   * @param objectDN : db/pwd DN
   */
  protected void removeObjectAdministrators(String objectDN)
                                     throws AdministratorException
  {
    debug("removeObjectAdministrators: [" + objectDN + "]");

    // remove acl from the db/pwd dn
    removeObjectACLAttributes(objectDN);
  }

  /**
   * Get ACLs for access to entry
   *
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @return ACL
   */
  protected String getAccessToEntryGrantee(String[] userDNs,
                                           String[] dbDNs,
                                           boolean asGroup,
                                           String[] rights,
                                           boolean grantWildcard)
  {
    // The entry value always uses LDAP_ACL_ACCESS_TO_ENTRY and never adds self or a group grant;
    // only the wildcard flag is passed on.
    return getTypedACLGrantee(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY, userDNs, dbDNs, asGroup, rights, grantWildcard,
                              false, null);
  }

  /**
   * Get ACLs for access to attr
   *
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param accessType : database-access or security-access
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getAccessToAttrsGrantee(String[] userDNs,
                                           String[] dbDNs,
                                           boolean asGroup,
                                           String accessType,
                                           String[] rights,
                                           boolean grantWildcard,
                                           boolean grantSelf,
                                           String groupName)
  {
    return getTypedACLGrantee(accessType, userDNs, dbDNs, asGroup, rights, grantWildcard, grantSelf, groupName);
  }

  /**
   * Get ACLs for typed access
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getTypedACLGrantee(String accessType,
                                      String[] userDNs,
                                      String[] dbDNs,
                                      boolean asGroup,
                                      String[] rights,
                                      boolean grantWildcard,
                                      boolean grantSelf,
                                      String groupName)
  {
    // handle with or without db range
    if (dbDNs != null) {
      // With a database range, per-user rights, asGroup and the wildcard, self and group extras
      // are all ignored.
      return getTypedACLGranteeByUsersByDBs(accessType, userDNs, dbDNs, rights);
    }

    return getTypedACLGranteeByUsers(accessType, userDNs, asGroup, rights, grantWildcard, grantSelf, groupName);
  }

  /**
   * Get ACLs for typed access with users
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getTypedACLGranteeByUsers(String accessType,
                                             String[] userDNs,
                                             boolean asGroup,
                                             String[] rights,
                                             boolean grantWildcard,
                                             boolean grantSelf,
                                             String groupName)
  {
    // Builds one ACL string: the access type, then the grantee and rights of each non-empty user
    // DN, separated by single spaces. Rights come per user from rights when its length equals that
    // of userDNs, otherwise from the default for attribute or entry access. For example entry
    // access with users u1 and u2 and no rights gives the entry type, then the by-DN grantee for
    // u1 with LDAP_ACL_VALUE_B_A_D, then the same for u2.
    String privs = null;

    // get access string
    if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS)) {
      // default rights for attrs
      privs = NNFLConstants.LDAP_ACL_VALUE_S_C_R_W;
    }
    else if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY)) {
      // default rights for entry
      privs = NNFLConstants.LDAP_ACL_VALUE_B_A_D;
    }

    // start with the access type
    String tmp = accessType;

    int n = 0;

    // append user list 
    if (userDNs != null) {
      n = userDNs.length;
    }

    String uid = null;
    String userPrivs = null;
 
    for (int i = 0; i < n; i++) {
      if (userDNs[i] != null && userDNs[i].length() > 0) {
        uid = userDNs[i]; 

        // get user privs, from rights when given per user
        userPrivs = null;
        // The length match pairs rights[i] with userDNs[i]; any mismatch, such as one right for
        // two users, gives every user the default, and access types other than attribute or entry
        // have no default.
        if (rights != null && rights.length == userDNs.length) {
          userPrivs = getACLGranteeForDN(uid, rights[i], asGroup);
        }
        else {
          userPrivs = getACLGranteeForDN(uid, privs, asGroup);
        }
        // write user privilege
        tmp = tmp + " " + userPrivs;
      } // if (uid != null)

      // Self, group and wildcard grants are appended inside the user loop, once per user slot
      // including empty ones, so two users with grantSelf give two self grants and no users give
      // none.
      if (grantSelf) {
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_SELF + " " + NNFLConstants.LDAP_ACL_VALUE_R_S_C_W;
      }

      if (groupName != null && groupName.length() > 0) {
        String grpName = new StringBuffer().append("\"")
                           .append(groupName)
                           .append("\" ")
                           .toString();
        // The group DN is written in double quotes followed by a space, then
        // LDAP_ACL_VALUE_R_S_C_W.
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_GROUP + grpName + NNFLConstants.LDAP_ACL_VALUE_R_S_C_W;
      }

      if (grantWildcard) {
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_WILDCARD + " " + NNFLConstants.LDAP_ACL_VALUE_NONE;
      }
    } // for (i < n) 

    return tmp;
  }

  /**
   * Get ACLs for typed access with users and databases
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param rights : rights
   * @return ACL
   */
  protected String getTypedACLGranteeByUsersByDBs(String accessType,
                                                  String[] userDNs,
                                                  String[] dbDNs,
                                                  String[] rights)
  {
    // Users get the full defaults and databases the read-only defaults for the access type, all by
    // DN, since the two-argument getACLGranteeForDN passes asGroup false. For example entry access
    // with user u1 and database d1 gives the entry type, u1 with LDAP_ACL_VALUE_B_A_D, then d1
    // with LDAP_ACL_VALUE_BROWSE. Null or empty DNs are skipped.
    String userPrivs = null;

    // get access string for db
    String dbPrivs = null;
    if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS)) {
      // default rights for attrs
      userPrivs = NNFLConstants.LDAP_ACL_VALUE_S_C_R_W;
      dbPrivs = NNFLConstants.LDAP_ACL_VALUE_R_S_C;
    }
    else if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY)) {
      // default rights for entry
      userPrivs = NNFLConstants.LDAP_ACL_VALUE_B_A_D;
      dbPrivs = NNFLConstants.LDAP_ACL_VALUE_BROWSE;
    }

    // start with the access type
    String tmp = accessType;

    int n = 0;
    String uid = null;

    // append user list 
    if (userDNs != null) {
      n = userDNs.length;
    }

    // start ACL for user/pwd  
    for (int i = 0; i < n; i++) {
      if (userDNs[i] != null && userDNs[i].length() > 0) {
        uid = userDNs[i];

        // get user privs 
        String userPrivilege  = getACLGranteeForDN(uid, userPrivs);
 
        // write user privilege
        tmp = tmp + " " + userPrivilege;
      }
    } 

    // append db list 
    n = 0;
    if (dbDNs != null) {
      n = dbDNs.length;
    }

    String dbDN = null;

    // start ACL for databases
    for (int i = 0; i < n; i++) {
      if (dbDNs[i] != null && dbDNs[i].length() > 0) {
        dbDN = dbDNs[i];

        // get privileges for database 
        String databasePrivs  = getACLGranteeForDN(dbDN, dbPrivs);
 
        // write database privilege
        tmp = tmp + " " + databasePrivs;
      }
    } 

    return tmp;
  }

  /**
   * Get bind or group by ACLs for dn 
   *
   * @param dn : database dn and user dn
   * @param perm : permission;
   * @param asGroup : whether a group dn
   * @return ACL
   */
  protected String getACLGranteeForDN(String dn,
                                      String perm,
                                      boolean asGroup)
  {
    // Writes the by-DN or by-group keyword, the DN in double quotes, a space and the permission;
    // isGroupDN can force the group keyword even when asGroup is false.
    String byString = null;
    String grpName = null;

    // default
    if (! asGroup) {
      byString = NNFLConstants.LDAP_ACL_BY_DN;
    }
    else {
      byString = NNFLConstants.LDAP_ACL_BY_GROUP;
    }

    // if the dn is a group dn, change to group explicitly
    if (isGroupDN(dn)) {
      byString = NNFLConstants.LDAP_ACL_BY_GROUP;
    }

    grpName = byString + "\"" + dn + "\" ";
 
    return grpName + perm;
  }

  /**
   * Get by DN ACLs for dn 
   *
   * @param dn : database dn and user dn
   * @param perm : permission
   * @return ACL
   */
  protected String getACLGranteeForDN(String dn,
                                      String perm)
  {
    return getACLGranteeForDN(dn, perm, false);
  }

  /**
   * whether the dn is a group dn; always no here
   *
   * @param dn : database dn and user dn
   * @return yes or no 
   */
  protected boolean isGroupDN(String dn)
  {
    // Answers false for every DN, so in this class only asGroup selects the group keyword.
    return false;
  }


  /**
   * @brief Revoke the set of DB administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBAdministrators( String contextDN,
                                      String[] adminDNs )
                               throws AdministratorException {
    m_adapter.removeDBAdministrators( contextDN, adminDNs );
  }

  /** 
   * @brief Revoke administration from a set of enterprise domain administrators.
   *
   * @param domainName Represents &lt;domainName&gt; which is the distinguished name
   * of the enterprise domain.
   * @param adminDNs Represents &lt;adminDNs&gt; which is a string array of distinguished 
   * names of administrators of the enterprise domain.
   *
   * @exception AdministratorException
   */
  public void removeEnterpriseDomainAdministrators( String domainName,
                                                    String[] adminDNs )
                                             throws AdministratorException {
    // Mirrors createEnterpriseDomainAdministrators: the cut context's version picks group member
    // removal or the adapter.
    if (getOracleContextVersion(getEnterpriseDomainOracleContext(domainName),
      false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82EnterpriseDomainAdministrators(domainName, adminDNs);
    }
    else {
      remove81EnterpriseDomainAdministrators(domainName, adminDNs);
    }
  }

   /** 
   * remove admnistrators at 82
   */
  private void remove82EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    removePrivilegeGroupAttributes(get82EnterpriseDomainAdminsGroupDN(domainName),
                                   NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                   adminDNs);
  }

  /** 
   * remove admnistrators at 81
   */
  private void remove81EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    m_adapter.removeEnterpriseDomainAdministrators(domainName,
                                                   adminDNs);
  }

    
    // protected methods
    protected String getDirectoryRootDN()
    {
        // The root DN is the empty string, so root-based lookups such as getBaseSchemaVersion and
        // defaulted search bases use DNs with no suffix.
        return "";
    }

;
    
    // public interfaces to MIDtier
    
    public void initInstance(String user, String password,
                             String host, int port, int authType,
                             String sslLocation, String sslPassword,
                             Options options, boolean useNativeSession) 
        throws AdministratorException
    {
        // Stores credentials and connection settings and maps the Login SSL level onto the NNFL
        // levels 1, 7 and 8 that getAuthTypeSimple, getAuthTypeSSL and getAuthTypeNTNative report;
        // any other level becomes -1, which nnflOpenBindCon later replaces with the adapter's
        // preferred level.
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
          m_sslLevel = -1;
        }
          
                
        // Options are applied before the session exists, so on a first call m_attribute is still
        // null and only this object's fields change; a later resetOptions also reaches
        // NNFLAttribute.
        if( options != null )
        {
          resetOptions(options);
        }

        // useNativeSession true builds the session and its helper; false leaves both unset, so
        // later directory methods fail for lack of a session.
        if( useNativeSession )
          initSession();
        else
          debug("initInstance: session not required!");
        
        return;
    }

    
    private void initSession()
    {
      // Creates a new unbound NNFL session and an NNFLAttribute sharing it, with the current
      // context version; disconnect calls this again, so both objects are replaced after every
      // disconnect.
      m_session = new NNFLWrapper();
      m_attribute = new NNFLAttribute(m_session, this,
                                      m_contextVersion);
      
    }

    
    private int getLoginSSLLevelByNNFL(int sslLevel)
    {
      // Inverse of the mapping in initInstance: 1, 7 and 8 map back to the simple, two-way and
      // native Login levels, anything else to -1.
      int result = -1;
      if( sslLevel == 1 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_SIMPLE;
      else if( sslLevel == 7 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_TWO_WAY;
      
      if( sslLevel == 8 )
        result = Login.LOGIN_SSL_LEVEL_AUTH_NATIVE;
        
      return result;
    }

    
    public void resetOptions(Options options) throws AdministratorException 
    {
        // Negative max values and null search base or filter keep the current settings, so one
        // Options object can change single fields; for example maxTime 30 with maxResults -1 sets
        // only the time limit. A null Options changes nothing, and the exception is created and
        // caught locally only to print a stack trace.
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
      // Requires a loaded adapter, so it can only run after setAdapter.
      return m_adapter.getPreferredOptions();
    }

    
    public Options getCurrentOptions() throws AdministratorException
    {
        debug("getCurrentOptions..");
        // A snapshot of the current limits and user search settings, built fresh on each call.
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
      // Tries the wallet directory from the network configuration when byNet8 is true and falls
      // back to the user.dir system property when that gives null; an exception from the lookup
      // propagates instead of falling back.
      String result = null;

      if( byNet8 )
        result = getWalletLocationByNet8();
      
      if( result == null )
      {
        debug("getDefaultWalletLocation: Net8 lookup failed!");
        result = System.getProperty("user.dir");
      }
                  
      return result;
    }

      
    private String getWalletLocationByNet8() throws AdministratorException
    {        
      String result = null;
      // Reads the file Config.getFilename(2) names, finds the oss.source.my_wallet parameter and
      // returns the atom of the DIRECTORY pair found anywhere beneath it. Returns null when there
      // is no Config, no such parameter or no DIRECTORY pair; any failure, including a missing
      // ORACLE_HOME, is rethrown as an exception naming the parameter key.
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

    
    private void disconnect( boolean force ) throws AdministratorException
    {        
      // Closes and finalizes the current session, then replaces it through initSession so the
      // object can bind again. force runs this even while m_isConnected is false, as the
      // failed-connect path and the user ID lookup in nnflOpenBindCon need.
      if( m_isConnected || force )
      {
	      // disconnect
	      m_session.closeConn();
	      m_session.finalize();
	      
	      initSession();              

        m_login.setConnected(false);
        m_isConnected = false;
      }
    }

    
    public void connect() throws AdministratorException
    {
      // The adapter performs the bind; on failure the session is force-reset before the exception
      // is rethrown, and without an adapter the call throws at once.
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
      // An adapter already loaded is kept unless usePreset is true. getDirectoryType picks the
      // class: 1, 2 and 3 select adClass, nsClass and ndsClass, and 0, also returned when no
      // session exists, selects oidClass. Loading failures are printed and rethrown naming the
      // class.
      if( m_adapter != null && !usePreset )
        debug("setAdapter: already loaded.");
      else
      {
        String adClass = "oracle.sysman.db.eusr.net.winnt.NTAdministrator";
        String nsClass = "oracle.sysman.db.eusr.net.netscape.NetscapeAdministrator";        
        String ndsClass = "oracle.sysman.db.eusr.net.nds.NDSAdministrator"; 
        String oidClass = "oracle.sysman.db.eusr.net.OIDAdministrator";
        String adapterClass = null;
        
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
       // Instantiates the adapter through a public constructor whose single parameter type's name
       // equals this class's fully qualified name, ignoring case, passing this object. If no
       // constructor matches, null is returned without an exception and m_adapter ends up null; a
       // constructor taking a supertype or interface does not match.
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
      // Binds in up to three steps: set the wallet auth info, optionally resolve a bare user ID to
      // a DN through an anonymous bind, then bind with m_user and m_password. When setting auth
      // info fails, m_isConnected stays false and the method throws with that return code. After a
      // successful bind with no host known, the first server the session reports becomes m_host.
      int result = -1;      
      
      // The stored location gains a file: prefix and the field keeps the prefixed form; for
      // example /u/wallet becomes file:/u/wallet.
      m_sslLocation = getFileWRL( m_sslLocation );
      String[] authInfo = new String[] { m_sslLocation, m_sslPassword };
      m_isConnected = false;
      
      ///////////////////////////////////////////////////////////
      // Set authentication info
      ///////////////////////////////////////////////////////////
      
      if( m_session != null )
      {
        // Without a session result stays -1, the bind steps are skipped and the method throws with
        // that value below.
        result = 
          m_session.setAuthInfo(m_sslLevel, authInfo);
      }
      
      // do if successful
      if( result == 0 )
      {
      
        // An undetermined level from initInstance is replaced by the adapter's preferred NNFL
        // level and copied back to the login in Login terms, so the binds below use a concrete
        // level.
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
          // For a simple-level login by user ID, an anonymous bind with empty name and password
          // runs first so the user's entry can be found through the context nickname attribute.
          Vector vecDNs = null;
          if( result != 0 )                                            
          {
            throw new AdministratorException(result, this);
          }
                                                               
          // try a userdn login by userID, if failed try a simple login
          try
          {
            // A failed lookup is only logged; the bind below then uses the ID as given or with a
            // cn= prefix.
            vecDNs = getUserObjectsByUserID( m_user );                                              
          }
          catch(AdministratorException e)
          {
            debug("userid lookup failed on " + m_user);               
          }
          finally
          {
            // The anonymous connection is always closed and m_session replaced, so the
            // named bind below goes through the fresh session.
            disconnect( true );
          }
                                                
          // Matches come sorted by name, case-insensitively, so the first in that order becomes
          // the bind DN and is written back to the login. With no match, an ID without = after its
          // first character gets cn= prepended: jdoe becomes cn=jdoe, while uid=jdoe is kept.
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
        // Success is a zero return from openBindConn, the same convention the setAuthInfo check
        // above uses.
        m_isConnected = ( result == 0 );
      }
      else
        debug("nnflOpenBindCon: failed to set AuthInfo!");
      
       
        if( ! m_isConnected )
        {
            throw new AdministratorException(result, this);
        }
        
        if( !( m_host != null && m_host.length() > 0 ) )
          setConnectedServer();
        else
          debug( "nnflOpenBindCon: we are connected to [" + m_host +  "]");
                
        return;
    }

    private Vector getUserObjectsByUserID(String userID) 
                   throws AdministratorException
    {
      // Finds entries whose context nickname attribute equals userID, combined with the enterprise
      // user filter, at scope 3 from the adapter's root search base, and returns them as sorted
      // CommonNameRec records. The ID is escaped first, so a value such as a(b)* is matched as
      // literal text instead of changing the filter.
      Vector result = null;
      
      String root = null;

      OracleContext oc = getOracleContext(getDirectoryRootDN());
      String theAttribute = oc.getNickName();

      int searchFlag = 3;
      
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
        // Any failure, including a coded AdministratorException, is rewrapped as a new exception
        // built from its text.
        throw new AdministratorException(e.toString(), this);
      }
                     
      return result;
    }

    private static String escapeFilterValue(String value)
    {
      // Replaces backslash, asterisk, both parentheses and NUL, the characters with special
      // meaning in LDAP filter values, by a backslash and their two-digit hex code; for example
      // a*b becomes a\2ab. A null value becomes an empty string.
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
      // Only after a bind: takes the first server the session reports as m_host, and an empty or
      // null list leaves m_host unchanged.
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
      // The first Config built is cached and returned by every later call, whatever getNewConfig
      // is. Without a cache, true builds one from the ORACLE_HOME JVM system property, not the
      // environment variable, and throws when it is missing; false returns null.
      debug("getConfig: enter..");
          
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

    
    public int getDirectoryType()
    {
      // Maps the session's server type code onto the index setAdapter uses: 1 gives 0, 2 gives 1,
      // 4 gives 2 and 8 gives 3. Any other code, or no session, gives 0 and so the default adapter
      // class.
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

    
    public void 
    addData(NNFLSearchObjectEvent searchObjectEvent)
    {
        // Listener callback for every search: data that is not an NNFLEvent is logged and passed
        // on as null, which processNNFLEvent then only logs.
        NNFLEvent anNNFLEvent = null;

        Object eventData = searchObjectEvent.getEventData();
        if( eventData instanceof NNFLEvent)
            anNNFLEvent = (NNFLEvent) eventData;
        else
            debug("addData: unrecognized Event!");

        processNNFLEvent(anNNFLEvent);
        
        return;
    }

    
    protected void processNNFLEvent( NNFLEvent anNNFLEvent )
    {
      // Appends the event's entry to m_fetchedSearchEntries when the tag is an
      // NNFLAdministratorSearch whose type is below SEARCH_TYPE_LAST. The search methods create or
      // empty the buffer before starting, so it exists by the time their events arrive.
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
      // Sorting, when asked, reorders the shared buffer itself with isLessThan; the returned
      // Vector is a shallow clone, so emptying the buffer on the next search leaves it intact
      // while the entry objects stay shared.
      Vector result = null;
      debug("getLastFetchedSearchEntries: enter..");
    
      if( isSorted )
        m_fetchedSearchEntries.sort(this);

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
        // Orders entries by their upper-cased names, so cn=b sorts after CN=A; a pair that is not
        // two NNFLSearchEntry objects compares as not less.
        boolean result = false;
        if(o1 instanceof NNFLSearchEntry &&
           o2 instanceof NNFLSearchEntry)
        {
            result = ((NNFLSearchEntry) o1).getName().toUpperCase().compareTo(
                      ((NNFLSearchEntry) o2).getName().toUpperCase()) < 0;
        }
        
        return result;
     }

    public String getErrorMessage( int errno )
    {
      // Maps each known NNFL code to its own bundle text; the general error code and every
      // unmatched code, including the wallet codes from createUserWallet, share the unknown-error
      // text.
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
      // Uses the same bundle key as getUnknownErrorMessage, so both return identical text.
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

    
    public void debug(String message)
    { 
      // All trace output of this class goes through AdminTRACE with one fixed prefix.
      AdminTRACE.out("NNFLAdmininistrator: " + message);
      
      return;
    }
} // end class NNFLAdministrator
