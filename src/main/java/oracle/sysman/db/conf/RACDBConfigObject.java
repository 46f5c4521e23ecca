package oracle.sysman.db.conf;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;

import org.xml.sax.SAXException;

public class RACDBConfigObject extends DBConfigObject
{
  private static final String m_targetType = "rac_database";

  private static final String CLS_DB_DISPLAY_TYPE = "Cluster Database";
  protected static Vector invisiblePropNames = new Vector();

  /**
   * Client locale used in translating strings
   */
  protected Locale m_clientLocale     = null;

  static {
    invisiblePropNames.add("MachineName");
    invisiblePropNames.add("Port");
    invisiblePropNames.add("SID");
    invisiblePropNames.add("emdPerlTraceLevel");
  }

  protected String m_clusterName;

  protected Vector m_racInstances = new Vector();
  protected Vector memberNames = new Vector();
  protected Vector memberEmdUrls = new Vector();

  protected int getMAX_CHECKS_FOR_COMPLETION()
  {
    return 100;
  }

  /**
   * Normal constructor
   * @param emdUrl RACDatabase EmdUrl
   * @param targetName Target name
   * @param locale Client Locale
   */
  public RACDBConfigObject(String emdUrl, String targetName, Locale locale)
  {
     super(emdUrl, targetName, locale);
     m_displayType = CLS_DB_DISPLAY_TYPE;
  }

  /**
   * Constructor using the first emdUrl of the cluster.
   * @param hosts Cluster hosts
   * @param emdUrls Cluster EmdUrls
   * @param clusterName Cluster Name
   * @param locale Client Locale
   */
  public RACDBConfigObject(Vector hosts,
                           Vector emdUrls,
                           String clusterName,
                           Locale locale) throws Exception
  {
     // Throws if emdUrls is empty or its first element is not a String.
     super((String)emdUrls.elementAt(0), locale);
     m_hosts    = hosts;
     m_emdUrls  = emdUrls;
     m_clusterName = clusterName;
     m_displayType = CLS_DB_DISPLAY_TYPE;
     postInitRacProps();
  }

  /**
   * Constructor overriding the target instance, using the first emdUrl of the cluster.
   * @param hosts
   * @param emdUrls
   * @param clusterName
   * @param targetInst
   * @param locale
   * @throws Exception
   */
  public RACDBConfigObject(Vector hosts,
                           Vector emdUrls,
                           String clusterName,
                           TargetInstance targetInst,
                           Locale locale) throws Exception
  {
     super((String)emdUrls.elementAt(0), targetInst, locale);
     m_hosts = hosts;
     m_emdUrls = emdUrls;
     m_clusterName = clusterName;
     m_displayType = CLS_DB_DISPLAY_TYPE;
     postInitRacProps();

     // Taken after postInitRacProps so the saved copy already lacks the hidden properties and
     // carries the cluster name.
     m_original = (DBConfigAttributes) m_current.clone();
  }

  /**
   * Constructor overriding the target instance with an explicit emdUrl.
   * @param hosts
   * @param emdUrls
   * @param clusterName
   * @param targetInst
   * @param emdUrl
   * @param locale
   * @throws Exception
   */
  public RACDBConfigObject(Vector hosts,
                           Vector emdUrls,
                           String clusterName,
                           TargetInstance targetInst,
                           String emdUrl,
                           Locale locale) throws Exception
  {
     super(emdUrl, targetInst, locale);
     m_hosts = hosts;
     m_emdUrls = emdUrls;
     m_clusterName = clusterName;
     m_displayType = CLS_DB_DISPLAY_TYPE;
     postInitRacProps();

     m_original = (DBConfigAttributes) m_current.clone();
  }


  /**
   * Return the target type for the emd represented by this object.
   */
   public String getTargetType ()
   {
      return m_targetType;
    }

  public void postInitRacProps() throws SAXException

   {
   
    // Without a property list there is nothing to hide or lock, so the cluster name is not pushed
    // into the target properties either.
    if (m_current.m_cPropsList == null)
    return;

    // Remove invisiblePropNames
    int i = 0 ;
    // The length is re-read on every pass because removals shrink the list; i only advances when
    // nothing was removed, so the item shifted into slot i is examined next.
    while (i < m_current.m_cPropsList.getLength())
    {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(i);
      String propName = (String)dd.selectValue(null,"propName");
      // The three lists are kept parallel by index, so a hidden property must be removed from all
      // three at the same position or later indexes point at the wrong entries.
      if (invisiblePropNames.contains(propName))
      {
        /* Remove it */
        m_current.m_cPropsList.removeActualItem(i);

        /* Remove corresponding propsReq element */
        m_propsReqList.remove(i);

        /* Remove corresponding propsName element */
        m_propsNameList.remove(i);
      }
      else
       {
        i++ ;
      // The cluster name is always shown read-only; when a cluster name was given it also
      // overwrites both the displayed value and the target property.
      if ("ClusterName".equals(propName))
        {
    
         dd.put("isReadOnly",Boolean.TRUE);
        if (m_clusterName != null)
        {
        dd.put("propValue",m_clusterName);
        if (m_current.m_targetInst != null)
        {
            TargetProperties tp = m_current.m_targetInst.getProperties();
          if (tp != null)
          {
            tp.setValue(propName, m_clusterName);
          }
        }
      }
   }

        
    }
    }
   }

  public String getPropValue(String propName)
  {
    // Returns "" only when there is no target instance; with one, the result is whatever the
    // target properties hold, which may be null.
    if (m_current.m_targetInst == null)
    {
      return "";
    }

    TargetProperties tp = m_current.m_targetInst.getProperties();

    return tp.getValue(propName);
  }

  /**
   * A null value is ignored entirely, so neither setter can clear a property.
   */
  protected void setPropValue(String aPropName, String aPropValue) throws SAXException
  {
    if (m_current.m_cPropsList == null || aPropValue == null)
      return;

    boolean isSecret = false;
    for (int i = 0; i < m_current.m_cPropsList.getLength(); i++) {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(i);
      String propName = (String)dd.selectValue(null,"propName");
      // Only the first matching entry in the property list is updated.
      if (aPropName.equals(propName))
      {
        dd.put("propValue", aPropValue);

        Boolean usSecret = (Boolean)dd.selectValue(null,"isSecret");
        if (usSecret != null)
        {
          isSecret = usSecret.booleanValue();
        }

        break;
      }
    }

    if (m_current.m_targetInst != null)
    {
      TargetProperties tp = m_current.m_targetInst.getProperties();
      if (tp != null)
      {
        // A secret is only written when it differs from the six-asterisk mask, so a masked value
        // sent back unchanged keeps the stored secret; secret writes pass true as the third
        // argument.
        if (isSecret && !"******".equals(aPropValue))
          tp.setValue(aPropName, aPropValue, true);

        if (!isSecret)
        tp.setValue(aPropName, aPropValue);
      }
    }
  }

  public String getOracleHome()
  {
    return getPropValue("OracleHome");
  }

  public String getMonUserName()
  {
    return getPropValue("UserName");
  }

  public String getMonPassword()
  {
    return getPropValue("password");
  }

  public void setMonUserName(String aUserName) throws SAXException
  {
    setPropValue("UserName", aUserName);
  }

  public void setMonPassword(String aPassword) throws SAXException
  {
    setPropValue("password", aPassword);
  }

  public void setConnectRole(String aRole) throws SAXException
  {
    setPropValue("Role", aRole);
  }

  public String getConnectRole()
  {
    return getPropValue("Role");
  }

  /**
   * Add the specified instance config object to the RAC instances vector
   */
  public void addRacInstance(DBConfigObject obj)
  {
    m_racInstances.addElement(obj);
  }

   /**
    * Delete the specified instance config object from the RAC instances vector
    */
  public void deleteRacInstance(DBConfigObject obj)
  {
    int i = 0;
    // Matches by reference, not equals(), and removes only the first occurrence; an object not in
    // the vector is ignored.
    while(i < m_racInstances.size() && (DBConfigObject)m_racInstances.elementAt(i) != obj)
      i++;

    if(i < m_racInstances.size())
      m_racInstances.remove(i);
  }

  /**
   * Return the RAC instances
   */
  public Vector getRacInstances()
  {
    return m_racInstances;
  }

  public String getServiceName()
  {
    return getPropValue("ServiceName");
  }

  public String getConnectString()
  {
    // Builds one TCP address per instance with load balancing over the service name; e.g. two
    // instances on hosts a and b, port 1521, give two ADDRESS entries inside one ADDRESS_LIST.
    // Every element of m_racInstances must be a RACInstConfigObject or the cast throws.
    String connectstr0 = "(DESCRIPTION=" + "(ADDRESS_LIST=";

    for (int i=0; i < m_racInstances.size(); i++)
    {
      RACInstConfigObject racInst = (RACInstConfigObject)m_racInstances.elementAt(i);
      connectstr0 +=
              "(ADDRESS=(PROTOCOL=TCP)(HOST=" +
              racInst.getHost() + ")" + "(PORT=" + racInst.getPort() + "))";
    }

    connectstr0 +=
    "(LOAD_BALANCE=yes))" + "(CONNECT_DATA=" + "(SERVICE_NAME=" + getServiceName() + ")" + ")" + ")" ;

    return connectstr0;
  }

  protected void initializeMembership(ResultSet rs) throws SQLException
  {
    // Rows are appended, so calling this twice adds duplicates to both vectors; the two vectors
    // stay aligned by index.
    if(rs == null) return;

    int column1 = rs.findColumn("member_target_name");
    int column2 = rs.findColumn("emd_url");

    // Initialize the vector
    while(rs.next()) {
      memberNames.addElement(rs.getString(column1));
      memberEmdUrls.addElement(rs.getString(column2));
    }
  }

  public Vector getMemberNames()
  {
    return memberNames;
  }

  public Vector getMemberEmdUrls()
  {
    return memberEmdUrls;
  }

  public boolean needSPPwd()
  {
    return true;
  }

  //-------------------------------------------------------------------
  // ****N L S**** construction
  //-------------------------------------------------------------------

  /**
   * Set the client locale into this RACDBConfigObject.
   *
   * @param l The locale to be used by this RACDBConfigObject to translate
   *          strings.
   */
  public void setClientLocale(Locale l)
  {
    m_clientLocale = l;
  }

  /**
   * Get the locale used by this RACDBConfigObject.
   *
   * @return The locale used by this RACDBConfigObject. If none was explicitly
   *         set through a call to setClientLocale, then the default locale
   *         (as obtained from Locale.getDefault()) will be used.
   */
  public Locale getClientLocale()
  {
    // Falls back to the JVM default locale when none was set, so this never returns null.
    Locale locale = m_clientLocale;

    if (null == locale)
    {
      locale = Locale.getDefault();
    }

    return locale;
  }

  /**
   * Get the appropriate message bundle
   *
   * @param resourceBundleName
   *          The name of the ResourceBundle to select. This should contain the
   *          full path.
   * @return The ResourceBundle for the specified name and the locale of this
   *         RACDBConfigObject.
   */
  ResourceBundle getBundle(String resourceBundleName)
  {
    return ResourceBundle.getBundle(resourceBundleName, getClientLocale());
  }  // getBundle( String )

} //RACDBConfigObject
