/*
 * Base for registering a primary and standby database pair with a broker configuration through
 * ConfigImpl. A subclass's addDRConfiguration sets the shared protected fields, then calls the
 * protected steps defined here in its own order. Through addSite the same sequence runs against a
 * configuration that already exists, and the flag it sets makes enable() leave the configuration
 * alone. removeConfig and removeStandby undo that work and only log what fails.
 */
package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class is used add the objects
 */

public abstract class CreateStandbyConfig
{
  public final static String CREATE_FAILED="%CREATE_FAILED%";
  public final static String CREATING="%CREATING%";
  public final static String DISPLAY_NAME="DbDisplayName";
  public final static String CLUSTER_NAME="ClusterName";

  protected EMConnection  prmySess;
  protected ConfigImpl    configImpl;
  protected ConfigInfo    m_configInfo;
  protected DBInfo        m_primarySite;
  protected DBInfo        m_standbySite;
  protected InstanceInfo  m_primaryInst;
  protected InstanceInfo  m_standbyInst;
  protected Hashtable prmyProps;
  protected Hashtable stbyProps;
  protected boolean addSite = false;
  protected String  removeDestID;
  protected boolean is10i;
  protected String  stbySiteID;
  protected int createType;
  protected ResourceBundle m_DGBundle;

  /**
   * Constructor.
   */
  public CreateStandbyConfig(EMConnection prmySess, int createType,
                             String removeDestID, ResourceBundle bundle)
  {
    this.prmySess = prmySess;
    // Computed once from the primary session when the object is built.
    is10i = this.prmySess.isVersionEqualOrHigher("10.0.0");
    this.removeDestID = removeDestID;
    this.createType = createType;
    configImpl = new ConfigImpl (prmySess, bundle);
    m_DGBundle = bundle;
  }

  public void addSite(ConfigInfo configInfo, DBInfo primary, DBInfo standby)
    throws VxxStandbyException
  {
    // The flag stays set for the object's lifetime. Subclasses read it to skip creating the
    // configuration and primary, and enable() reads it to skip enabling the whole configuration.
    addSite = true;
    addDRConfiguration(configInfo, primary, standby);
  }

  /**
   * Registers the configuration and its databases with the broker.
   */
  public abstract void addDRConfiguration(ConfigInfo configInfo, DBInfo primary, DBInfo standby)
    throws VxxStandbyException;

  protected void removeDest()
    throws VxxStandbyException
  {
    try
    {
      // removeDestID is appended as the parameter's suffix, so an ID of 2 gives log_archive_dest_2
      // = '' with SCOPE=BOTH, which clears the setting in memory and in the server parameter file.
      String sql =
        "ALTER SYSTEM SET log_archive_dest_"+removeDestID+ " = '' SCOPE=BOTH";
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("CreateStandbyConfig.removeDest(): sql = "+sql);

      prmySess.executeDDL(sql);
    }
    catch (SQLException e)
    {
      // Only the message is carried over; the SQLException itself is not passed on.
      throw new VxxStandbyException(e.getMessage());
    }
  }

  protected void enable()
    throws VxxStandbyException
  {
    // When joining an existing configuration, the configuration is not enabled again here; the
    // subclasses enable just the new standby in that case.
    if (!addSite)
      configImpl.enable(prmySess, m_configInfo.getObjectID());
  }

  protected void addConfig()
    throws VxxStandbyException
  {
    m_configInfo.setDefaultState("ONLINE");
    configImpl.addConfig(m_configInfo);
  }

  protected void addPrimarySite()
    throws VxxStandbyException
  {
    configImpl.addSite(m_primarySite);
  }

  protected void addStandbySite()
    throws VxxStandbyException
  {
    configImpl.addSite(m_standbySite);
  }

  protected void setPrimaryProps()
    throws VxxStandbyException
  {
    // Nothing is set until both the table from setPrmyProperties and the primary from
    // addDRConfiguration exist.
    if (prmyProps == null || m_primarySite == null)
      return;

    for (Enumeration e = prmyProps.keys(); e.hasMoreElements() ;)
    {
      // Keys and values are cast to String, so the table must hold only strings. Each property
      // targets the primary's database object ID, not its site object ID.
      String propName = (String)e.nextElement();
      String propValue = (String)prmyProps.get(propName);
      configImpl.setDBProperty(m_primarySite, propName, propValue,
                               m_primarySite.getDBObjectID());
    }

  }

  public abstract String getStbySiteID();

  /**
   * Valid only after addDRConfiguration has set m_standbySite. Subclasses replace that object with
   * the broker's copy, which carries the object ID.
   */
  public String getStbyDBID()
  {
    return m_standbySite.getObjectID();
  }

  public void setPrmyProperties(Hashtable props)
  {
    prmyProps = props;
  }

  public void setStbyProperties(Hashtable props)
  {
    stbyProps = props;
  }

  public void removeConfig()
  {
    // There is nothing to undo if addDRConfiguration never stored a configuration.
    if (m_configInfo == null)
      return;

    try
    {
      // The failure is logged rather than thrown, so callers cleaning up after a failed create get
      // no second exception.
      configImpl.removeConfig(m_configInfo, true);
    }
    catch (VxxStandbyException e)
    {
      StandbyUtil.logger.error("CreateStandbyConfig:removeConfig()"
                               + " VxxStandbyException:"+e.getMessage());
    }

  }

  public void removeStandby()
  {
    try
    {
      // As in removeConfig, broker errors are only logged.
      configImpl.removeSite(m_standbySite, true);
    }
    catch (VxxStandbyException e)
    {
      StandbyUtil.logger.error("CreateStandbyConfig:removeSite()"
                               + " VxxStandbyException:"+e.getMessage());
    }

  }
}
