package oracle.sysman.emo.adm.usage;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

public class UsageBean
  extends DBObject
{
  private UsageSQLGenerator m_usageSQLGenerator = null;
  private UsageStatisticsBean m_usageStatisticsBean = null;
  private UsageHighWaterBean m_usageHighWaterBean = null;
  private UsageStatisticsAttributes m_currentStatisticsAttributes =  null;

  //Cached instance name
  private String _sid = null;

  //==============================================================================
  /** Constructor.
  ============================================================================*/
  public UsageBean()
  {
      // Current and original attributes start as separate objects so edits to one do not show in
      // the other.
      setCurrentAttributes( new UsageAttributes() );
      setOriginalAttributes( new UsageAttributes() );
  }


  //==============================================================================
  /** Initialize the component.
   * The initialization populates the current attributes with object defined
   * properties.
   * The component may be reinitialized by the use of this method without having
   * to construct it again.  Any changes to the current attributes will be lost
   * if a re-initialization is performed.
   * @param None
   * @return void
   * @exception AdminObjectException
  ============================================================================*/
  public void initializeAll()
    throws AdminObjectException
  {
    // This bean is initialized before the statistics bean, which is given this bean as owner.
    initialize();

    getUsageStatisticsBean().initialize();

  }
  //==============================================================================
  /** Initialize the component.
   * The initialization populates the current attributes with object defined
   * properties.
   * The component may be reinitialized by the use of this method without having
   * to construct it again.  Any changes to the current attributes will be lost
   * if a re-initialization is performed.
   * @param None
   * @return void
   * @exception AdminObjectException
  ============================================================================*/
  public void initialize()
    throws AdminObjectException
  {
    // Runs the base initialization before the usage initializer fills the current attributes.
    super.initialize();

    UsageAttributes usageAttributes = (UsageAttributes)getCurrentAttributes();

    // getInitializer returns null unless the initialization type is 0, which would throw
    // NullPointerException here.
    getInitializer().initialize(usageAttributes, getEMConnection());
  }

  /*==========================================================================
// Get a text string from the bundled resource file.
// param The resource id
// return String
// @see java.lang.String
==========================================================================*/
  public String getString(String resourceid)
  {
    return getBundle().getString(resourceid);
  }

  static Class dbFeatureUsageMsgClass;
/*==========================================================================
// Get the resource bundle.
// return ResourceBundle
// @see java.util.ResourceBundle
==========================================================================*/
  private ResourceBundle getBundle()
  {
    // The bundle class is loaded once and cached in a static field; a missing class becomes
    // NoClassDefFoundError.
    ResourceBundle bundle = ResourceBundle.getBundle((dbFeatureUsageMsgClass == null ?
                                                      dbFeatureUsageMsgClass = loadClass("oracle.sysman.db.rsc.usage.DBFeatureUsageMsg") :
                                                      dbFeatureUsageMsgClass).getName(), getLocale()
    );
    return bundle;
  }

  //================================================================
  // Stub for refreshing the usage attributes with the current usage.
  // It only returns the current statistics attributes.
  //================================================================
  private UsageStatisticsAttributes refreshCurrentStatisticsAttributes()
  {
    UsageAttributes usageAttributes = (UsageAttributes)getCurrentAttributes();

    return( m_currentStatisticsAttributes );
  }


  //================================================================
  //Name: getUsageStatisticsBean
  //Return a UsageStatisticsBean component
  //@see oracle.sysman.emo.adm.usage.UsageStatisticsBean
  //================================================================
  public UsageStatisticsBean getUsageStatisticsBean()
  {
    // Created once and reused, with this bean as its owner.
    if (null == m_usageStatisticsBean)
      m_usageStatisticsBean = new UsageStatisticsBean (this);
    return m_usageStatisticsBean;
  }

  //================================================================
  //Name: getUsageHighWaterBean
  //Return a UsageHighWaterBean component
  //@see oracle.sysman.emo.adm.usage.UsageHighWaterBean
  //================================================================
  public UsageHighWaterBean getUsageHighWaterBean()
  {
    if (null == m_usageHighWaterBean)
      m_usageHighWaterBean = new UsageHighWaterBean(this);
    return m_usageHighWaterBean;
  }

  //================================================================
  //Name: getStatisticsTable
  //Return a UsageStatisticsTableUIDataSource object
  //@see oracle.sysman.emo.adm.usage.UsageStatisticsTableUIDataSource
  //================================================================
  public UsageStatisticsTableUIDataSource getStatisticsTable()
  {
    return getUsageStatisticsBean().getStatisticsTable();
  }

  //================================================================
  //Name: getPrintableStatisticsTable
  //Return a UsageStatisticsTableUIDataSource object
  //@see oracle.sysman.emo.adm.usage.UsageStatisticsTableUIDataSource
  //================================================================
  public UsageStatisticsTableUIDataSource getPrintableStatisticsTable()
  {
    return getUsageStatisticsBean().getPrintableStatisticsTable();
  }

  //================================================================
  //Name: getHighWaterTable
  //Return a UsageHighWaterTableUIDataSource object
  //@see oracle.sysman.emo.adm.usage.UsageHighWaterTableUIDataSource
  //================================================================
  public UsageHighWaterTableUIDataSource getHighWaterTable()
  {
    return getUsageHighWaterBean().getHighWaterTable();
  }

  //================================================================
  //Name: getPrintableHighWaterTable
  //Return a UsageHighWaterTableUIDataSource object
  //@see oracle.sysman.emo.adm.usage.UsageHighWaterTableUIDataSource
  //================================================================
  public UsageHighWaterTableUIDataSource getPrintableHighWaterTable()
  {
    return getUsageHighWaterBean().getPrintableHighWaterTable();
  }

  //================================================================
  //Override method: getSQLGenerator
  //Return a UsageSQLGenerator
  //@see oracle.sysman.emo.adm.usage.UsageSQLGenerator
  //================================================================
  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The generator is fetched once and cached in the field.
    EMObjectSQLGenerator usageSQLGenerator = null;
    if (null == m_usageSQLGenerator)
      m_usageSQLGenerator = UsageSQLGenerator.getInstance();
    return m_usageSQLGenerator;

  }


 //================================================================
 // Name: getInitializer
 // Return a UsageInitializer object
 // @see oracle.sysman.emo.adm.usage.DBUsageInitializer
 //================================================================
  public EMObjectInitializer getInitializer()
  {
    DBUsageInitializer dbUsageInitializer = null;
    // Only initialization type 0 has an initializer; every other type yields null.
    if(0 == getInitializationType())
      dbUsageInitializer = DBUsageInitializer.getInstance();

    return (dbUsageInitializer);
  }

  //=================================================================
  // Name: getFeatureUsageStatistics
  // Return the feature usage statistics vector stored in the
  // UsageAttributes object
  // @see oracle.sysman.emo.adm.usage.UsageAttributes
  //=================================================================
  public Vector getFeatureUsageStatistics()
  {
    refreshCurrentStatisticsAttributes();
    return(((UsageAttributes)getCurrentAttributes()).featureUsageStatistics);
  }

  //=================================================================
  // Name: getHighWaterMarks
  // Return the highwater marks vector stored in the UsageAttributes
  // object.
  // @see oracle.sysman.emo.adm.usage.UsageAttributes
  //=================================================================
  public Vector getHighWaterMarks()
  {
    refreshCurrentStatisticsAttributes();
    return(((UsageAttributes)getCurrentAttributes()).highWaterMarks);
  }

  //================================================================
  // Set the highwater vector stored in the UsageAttributes object
  // @see oracle.sysman.emo.adm.usage.UsageAttributes
  //================================================================
  public void setHighWaterMarks( Vector vHighWater )
  {
    refreshCurrentStatisticsAttributes();

    ((UsageAttributes)getCurrentAttributes()).highWaterMarks = vHighWater;
  }

  //================================================================
  // Provide a container writer with a service to get the feature
  // usage statistics.
  //================================================================
  public void setCurrentFeature(String currentFeature) {
    refreshCurrentStatisticsAttributes();

    // Becomes null when no feature has that name, and the getters below would then throw
    // NullPointerException.
    m_currentStatisticsAttributes =
      ((UsageAttributes)getCurrentAttributes()).
        getFeatureUsageStatistics(currentFeature);
  }

  /**
   * Getters below read columns by index and require setCurrentFeature to have selected a row
   * first.
   */
  public String getFeatureName()
  {
    return((String)m_currentStatisticsAttributes.getColumnObject(0));
  }

  public String getAuxCount()
  {
    return((String)m_currentStatisticsAttributes.getColumnObject(7));
  }

  public boolean getAuxCountNull()
  {
    return(null == m_currentStatisticsAttributes.getColumnObject(7));
  }

  /**
   * Inserts a <br> every 130 characters, reading at most 32768 characters; e.g. 300 chars gives
   * 130, 130, then 40. A SQLException yields "".
   */
  public String getFeatureInfo()
  {
    String retValue = "";
    Object clobObj = m_currentStatisticsAttributes.getColumnObject(8);

    if(null != clobObj)
    {
      Clob featureInfoClob = (Clob)clobObj;
      try
      {
        int lineSize = 130;
        int featureInfoCLOBLen = (int)featureInfoClob.length();
        featureInfoCLOBLen = Math.min(featureInfoCLOBLen, 32768);
        String featureInfoStr = featureInfoClob.getSubString(1,
                                                             featureInfoCLOBLen);
        int startPosition = 0;
        int endPosition = startPosition + lineSize;
        // The strict comparison leaves the final, possibly full-length, segment to the append
        // after the loop, so there is no trailing <br>.
        while(endPosition < featureInfoCLOBLen)
        {
          retValue +=
              (featureInfoStr.substring(startPosition, endPosition) + "<br>");

          startPosition += lineSize;
          endPosition += lineSize;
        }
        retValue += (featureInfoStr.substring(startPosition,
                                              featureInfoCLOBLen));
      }
      catch (java.sql.SQLException ex) {}
    }
    return(retValue);
  }

  public boolean getFeatureInfoNull()
  {
    return(null == m_currentStatisticsAttributes.getColumnObject(8));
  }

  public String getDescription()
  {
    return((String)m_currentStatisticsAttributes.getColumnObject(12));
  }

  public String getVersion()
  {
    return( (String)m_currentStatisticsAttributes.getColumnObject(6));
  }

  public Long getDetectedUsages()
  {
    return((Long)m_currentStatisticsAttributes.getColumnObject(2));
  }

  public String getCurrentlyUsed()
  {
    return(getBooleanString((String)m_currentStatisticsAttributes.
                            getColumnObject(1)));
  }

  public String getFirstUsageDate()
  {
    return(
        getFormattedDate((String)m_currentStatisticsAttributes.getColumnObject(
        4)));
  }

  public String getLastUsageDate()
  {
    return(
        getFormattedDate((String)m_currentStatisticsAttributes.getColumnObject(
        5)));
  }

  public Long getTotalSamples()
  {
    return((Long)m_currentStatisticsAttributes.getColumnObject(3));
  }

  public String getLastSampleDate()
  {
    refreshCurrentStatisticsAttributes();
    return(getFormattedDate(((UsageAttributes)getCurrentAttributes()).
                            getLastSampleDate()));
  }

  public String getNextSampleDate()
  {
    refreshCurrentStatisticsAttributes();
    return(getFormattedDate(((UsageAttributes)getCurrentAttributes()).
                            getNextSampleDate()));
  }

  public String getLastSamplePeriod()
  {
    refreshCurrentStatisticsAttributes();
    return(((UsageAttributes)getCurrentAttributes()).getLastSamplePeriod());
  }

  public String getInstanceName()
  {
    return getSID();
  }

  private String getSID()
  {
    // The instance name is looked up once and cached; on failure or no rows it stays null and is
    // retried next call.
    if (null == _sid)
    {
      EMConnection connection = getEMConnection();

      try
      {
          List resultList=
            connection.executeQuery("SELECT instance_name FROM v$instance", 1);

          if (null != resultList && !resultList.isEmpty())
           {
             String[] values = (String[])resultList.get(0);
             _sid = values[0];
           }
      }
      catch (Exception ex) {}
    }
    return _sid;
  }

  public String getInstanceVersion()
  {
     EMConnection connection = getEMConnection();

     return connection.getDBVersion();
  }

  public boolean getDbVersionPre10()
  {
    EMConnection connection = getEMConnection();

    return(!connection.isCompatibleVersionEqualOrHigher("10.0.0"));
  }

  public String getHeader()
  {
    return(getString("DB_FEATURE_USAGE_STATS"));
  }

  /**
   * Null or empty input is returned unchanged; other text must be in Timestamp.valueOf format or
   * IllegalArgumentException is thrown.
   */
  public String getFormattedDate(String strDateAsString)
  {
    String retDate = strDateAsString;
    if(null != strDateAsString && 0 != strDateAsString.length())
    {
      Timestamp curTimestamp = Timestamp.valueOf(strDateAsString);
      retDate = NLSUtil.getFormattedDate(getLocale(), curTimestamp);
    }
    return(retDate);
  }

  private String getBooleanString(String boolValue)
  {
    String noValue = getString("NO");
    String yesValue = getString("YES");
    String retStr = noValue;

    // Only the exact uppercase string "TRUE" maps to yes; null or anything else maps to no.
    if(null != boolValue && boolValue.equals("TRUE"))
    {
        retStr = yesValue;
    }
    return( retStr );
  }

  /**
   * Converts a missing class into NoClassDefFoundError so callers need not handle a checked
   * exception.
   */
  static Class loadClass(String s)
  {
    try
    {
        return(Class.forName(s));
    }
    catch (ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }



}
