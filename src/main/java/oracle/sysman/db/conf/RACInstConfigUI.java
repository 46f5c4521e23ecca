package oracle.sysman.db.conf;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CategoryProp;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.ValidIf;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.xml.sax.SAXException;

public class RACInstConfigUI extends DBConfigUI
{
  public final static String RACOPTION = "RACOption";
  public final static String RACOPTION_FALSE = "FALSE";


  protected String HEADER_PREFIX = null;

  protected String propsHeader = null;

  //-- flag indicating successful initialization
  protected boolean m_init = false;

  //-------------------------------------------------------------------
  // ****N L S**** fields
  //-------------------------------------------------------------------

  /**
   * Client locale used in translating strings
   */
  protected Locale m_clientLocale     = null;

  /**
   * Cached message bundle classes
   */
  static Class   dbConfigMsgClass;
  static Class   dbConfigSyncMsgClass;
  static Class   prefCredsMsgClass;

  public RACInstConfigUI()
  {
  }

  public RACInstConfigUI(String emdUrl, String targetName, PageInfo pageinfo)
  {
    //-------------------------------------------------------------------
    // ****N L S**** usage.
    //-------------------------------------------------------------------
    // Obtain the client locale from the request
    Locale l = NLSUtil.getClientLocale(pageinfo.getServletRequest());

    // The locale is set first because every bundle lookup below uses it.
    setClientLocale( l );

    //-- Obtain the appropriate MessageBundle based on locale
    m_dbconfigBundle     = getBundle( ( ( null == dbConfigMsgClass )     ? ( dbConfigMsgClass     = classForName( "oracle.sysman.db.rsc.conf.DBConfigMsg" ) )     : dbConfigMsgClass ) . getName()     );
    m_dbconfigSyncBundle = getBundle( ( ( null == dbConfigSyncMsgClass ) ? ( dbConfigSyncMsgClass = classForName( "oracle.sysman.db.rsc.conf.DBConfigSyncMsg" ) ) : dbConfigSyncMsgClass ) . getName() );
    m_prefCredsBundle    = getBundle( ( ( null == prefCredsMsgClass )    ? ( prefCredsMsgClass    = classForName( "oracle.sysman.resources.eml.creds.PrefCredsMsg" ) )    : prefCredsMsgClass ) . getName()    );
    //-------------------------------------------------------------------

    m_dbconfigObj = new RACInstConfigObject(emdUrl, targetName,
                                            getClientLocale());

    // Must run before postInitRacProps, which reads the property list that initialization fills.
    m_init = initialize(pageinfo, emdUrl);

    ((RACInstConfigObject)m_dbconfigObj).postInitRacProps();

    // Prefix for all page headers below; a missing key throws MissingResourceException.
    HEADER_PREFIX = m_dbconfigBundle.getString( "CLSDBINST_WZD_HD" );
  }

  public RACInstConfigUI(Vector hosts,
                         Vector emdUrls,
                         TargetInstance targetInst,
                         String targetName,
                         Locale l) throws Exception
  {
    //-------------------------------------------------------------------
    // ****N L S**** usage.
    //-------------------------------------------------------------------
    setClientLocale( l );

    //-- Obtain the appropriate MessageBundle based on locale
    m_dbconfigBundle = getBundle( ((dbConfigMsgClass == null) ?
      ( dbConfigMsgClass = classForName( "oracle.sysman.db.rsc.conf.DBConfigMsg" ) ) :
      dbConfigMsgClass
    ).getName()
    );
    m_dbconfigSyncBundle = getBundle(   ((dbConfigSyncMsgClass == null) ?
      ( dbConfigSyncMsgClass = classForName( "oracle.sysman.db.rsc.conf.DBConfigSyncMsg" ) ) :
      dbConfigSyncMsgClass
    ).getName()
    );
    m_prefCredsBundle =getBundle(       ((prefCredsMsgClass == null) ?
      ( prefCredsMsgClass    = classForName( "oracle.sysman.resources.eml.creds.PrefCredsMsg" ) ) :
      prefCredsMsgClass
    ).getName()
    );
    //-------------------------------------------------------------------

    m_dbconfigObj = new RACInstConfigObject(hosts, emdUrls, targetInst,
                                            targetName, getClientLocale());

    HEADER_PREFIX = m_dbconfigBundle.getString( "CLSDBINST_WZD_HD" );
  }

  public RACInstConfigUI(Vector hosts, Vector emdUrls, Locale l) throws Exception
  {
    //-------------------------------------------------------------------
    // ****N L S**** usage.
    //-------------------------------------------------------------------
    setClientLocale( l );

    //-- Obtain the appropriate MessageBundle based on locale
    m_dbconfigBundle = getBundle( ((dbConfigMsgClass == null) ?
      ( dbConfigMsgClass = classForName( "oracle.sysman.db.rsc.conf.DBConfigMsg" ) ) :
      dbConfigMsgClass
    ).getName()
    );

    m_dbconfigSyncBundle = getBundle( ((dbConfigSyncMsgClass == null) ?
      ( dbConfigSyncMsgClass = classForName( "oracle.sysman.db.rsc.conf.DBConfigSyncMsg" ) ) :
      dbConfigSyncMsgClass
    ).getName()
    );

    m_prefCredsBundle = getBundle( ((prefCredsMsgClass == null) ?
      ( prefCredsMsgClass = classForName( "oracle.sysman.resources.eml.creds.PrefCredsMsg" ) ) :
      prefCredsMsgClass
    ).getName()
    );

    //-------------------------------------------------------------------

    m_dbconfigObj = new RACInstConfigObject(hosts, emdUrls, getClientLocale());

    HEADER_PREFIX = m_dbconfigBundle.getString( "CLSDBINST_WZD_HD" );
  }

  //-- whether initialization succeeded
  public boolean isInitied()
  {
    return m_init;
  }

  public void setOracleHome(String aOracleHome) throws SAXException
  {
    ((RACInstConfigObject)m_dbconfigObj).setOracleHome(aOracleHome);
  }

  public void setMonUserName(String aUserName) throws SAXException
  {
    ((RACInstConfigObject)m_dbconfigObj).setMonUserName(aUserName);
  }

  public void setMonPassword(String aPassword) throws SAXException
  {
    ((RACInstConfigObject)m_dbconfigObj).setMonPassword(aPassword);
  }

  public void setConnectRole(String aRole) throws SAXException
  {
    ((RACInstConfigObject)m_dbconfigObj).setConnectRole(aRole);
  }

  public String getConnectRole()
  {
    return ((RACInstConfigObject)m_dbconfigObj).getConnectRole();
  }

  public void setHost(String aHost) throws SAXException
  {
    ((RACInstConfigObject)m_dbconfigObj).setHost(aHost);
  }

  public String getMonUserName()
  {
    return ((RACInstConfigObject)m_dbconfigObj).getMonUserName();
  }

  public String getMonPassword()
  {
    return ((RACInstConfigObject)m_dbconfigObj).getMonPassword();
  }

  public String getHost()
  {
    return ((RACInstConfigObject)m_dbconfigObj).getHost();
  }

  public String getPort()
  {  
    return ((RACInstConfigObject)m_dbconfigObj).getPort();
  }

  public String getSid()
  {
    return ((RACInstConfigObject)m_dbconfigObj).getSid();
  }

  public String getDbType()
  {
    return "racinst";
  }  

  public void setPropsHeader(String aHeader)
  {
    propsHeader = aHeader;
  }

  public String getPropsHeader()
  {
    // An explicitly set header wins; otherwise it is built from the prefix and the localized word
    // for properties.
    if (propsHeader == null)
    {
      return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "PROPERTIES" );
    }
    else
    {
      return propsHeader;
    }
  }

  public String getMonitorHeader()
  {
    return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "MONITORING" );
  }

  public void setMonUserNameReadOnly(boolean aIsReadOnly)
  {
    ((RACInstConfigObject)m_dbconfigObj).setMonUserNameReadOnly(aIsReadOnly);
  }

  public String getPackageHeader()
  {
    return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "PACKAGES" );
  }

  public String getCredentialsHeader()
  {
    return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "LOGIN" );
  }

  public String getParamsHeader()
  {
    return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "PARAMETERS" );
  }

  public String getSummaryHeader()
  {
    return HEADER_PREFIX + ": " + m_dbconfigBundle.getString( "SUMMARY" );
  }

  /**
   * Returns true to drop the metric: a null metric is always dropped, and any metric whose
   * validity conditions require the RAC option to be FALSE, compared without regard to case, is
   * dropped too.
   */
  protected boolean filterMetric(Metric aMetric)
  {
    if (aMetric != null)
    {
      // filter the metric out if any validIf has a categoryProp with
      // key "RACOption" and choices "FALSE"
      Vector validIfs = aMetric.getValidIfs();
      if (validIfs != null)
      {
        for (int i = 0; i < validIfs.size(); i++)
        {
          ValidIf vif = (ValidIf) validIfs.elementAt(i);
          Vector cProps = vif.getCategoryProps();

          // Assumes every ValidIf has a non-null category property list.
          for (int j = 0; j < cProps.size(); j++)
          {
            CategoryProp cprop = (CategoryProp) cProps.elementAt(j);
            if (RACOPTION.equalsIgnoreCase(cprop.getName()) && RACOPTION_FALSE.equalsIgnoreCase(cprop.getChoices()))
            {
              return true;
            }
          }
        }
      }

      return false;
    }

    return true;
  }

  //****N L S**** METHODS*****

  //-------------------------------------------------------------------
  // ****N L S**** usage.
  //-------------------------------------------------------------------
  /**
   * Set the client locale into this RACInstConfigUI.
   *
   * @param l The locale to be used by this RACInstConfigUI to translate
   *          strings.
   */
  public void setClientLocale(Locale l)
  {
    m_clientLocale = l;
  }  // setClientLocale( Locale )

  /**
   * Get the locale used by this RACInstConfigUI.
   *
   * @return The locale used by this RACInstConfigUI. If none was explicitly
   *         set through a call to setClientLocale, then the default locale
   *         (as obtained from Locale.getDefault()) will be used.
   */
  public Locale getClientLocale()
  {
    Locale l = m_clientLocale;

    if (null == l)
    {
      l = Locale.getDefault();
    }

    return l;
  }  // getClientLocale()

  /**
   * Get the appropriate message bundle
   *
   * @param resourceBundleName
   *          The name of the ResourceBundle to select. This should contain the
   *          full path.
   * @return The ResourceBundle for the specified name and the locale of this
   *         RACInstConfigUI.
   */
  ResourceBundle getBundle(String resourceBundleName)
  {
    return ResourceBundle.getBundle(resourceBundleName, getClientLocale());
  }  // getBundle( String )

  //---------------------------------------------------------------------
  // Method : classForName()
  // Desc   : Loads a class by name, rethrowing ClassNotFoundException
  //          as NoClassDefFoundError.
  //---------------------------------------------------------------------
  static Class classForName( String className ) 
  {
    try 
    {
      return Class.forName( className );
    }

    catch( ClassNotFoundException cnfex ) 
    {
      // Turns the checked exception into an error so callers inside field initializers need no try
      // block.
      throw new NoClassDefFoundError( cnfex.getMessage() );
    }
  }  // classForName( String )
} //RACInstConfigUI
