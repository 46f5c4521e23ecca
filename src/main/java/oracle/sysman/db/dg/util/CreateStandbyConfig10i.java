/*
 * Registers a primary and standby with the broker, re-reading the configuration after each
 * database is added so later property calls use the broker-assigned object IDs. createType 0 adds
 * the standby enabled, enables everything at the end, then resets the primary's import properties.
 * Any other value enables the configuration right after the primary and adds the standby disabled
 * with a display name prefixed by CREATING. With the addSite flag set, the configuration and
 * primary steps are skipped and only the new standby is enabled.
 */
package oracle.sysman.db.dg.util;

import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;

public class CreateStandbyConfig10i extends CreateStandbyConfig
{

  public CreateStandbyConfig10i(EMConnection prmySess, int createType,
                                String removeDestID, ResourceBundle bundle)
  {
    super(prmySess, createType, removeDestID, bundle);
  }

  public void addDRConfiguration(ConfigInfo configInfo, DBInfo primary,
                                 DBInfo standby)
    throws VxxStandbyException
  {
    if (prmySess == null)
    {
      if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("CreateStandbyConfig::AddDRConfiguration:"
                                  + " null parameter.. ");
      throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
    }

    m_configInfo = configInfo;
    m_primarySite = primary;
    m_standbySite = standby;
    m_primaryInst = m_primarySite.getSingleInstance();
    m_standbyInst = m_standbySite.getSingleInstance();

    if (!addSite)
    {
      // if on add-instance we already have the config
      addConfig();
      addPrimarySite();

      // For a non-zero createType the configuration is enabled before the standby is added, and
      // the standby then joins as a disabled database.
      if (createType != 0)
      {
        enable();
      }
    }

    setPrimaryProps();

    // Must come before _getStbySiteID, which looks the standby up in the re-read configuration and
    // throws NO_SITE_ERROR if it is not there.
    addStandbySite();
    _getStbySiteID();

    if (createType == 0)
    {
      // With the addSite flag set this call does nothing, because _getStbySiteID already enabled
      // the new standby.
      enable();
      clearDestProps();
    }
  }

  // reset the import properties on the primary
  private void clearDestProps()
    throws VxxStandbyException
  {
    final String destIDProp = "ImportDestID";
    final String destSiteIDProp = "ImportSiteID";
    // Both import properties are reset to "0". A failure on ImportDestID propagates unchanged.
    final String dummyValue = "0";
    configImpl.setDBProperty(m_primarySite, destIDProp, dummyValue,
                             m_primarySite.getDBObjectID());
    try
    {
      configImpl.setDBProperty(m_primarySite, destSiteIDProp, dummyValue,
                               m_primarySite.getDBObjectID());
    }
    catch (VxxStandbyException e)
    {
      // error 16538 is tolerated
      if (e.exceptionId != 16538)
        throw e;

      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("CreateStandbyConfig10i::clearDestProps:"
                                 + " 16538 exception - ok. ");
    }

  }

  private void setImportSiteID()
    throws VxxStandbyException
  {
    final String destSiteIDProp = "ImportSiteID";

    try
    {
      // Writes the broker's ID for the standby, fetched in _getStbySiteID, into the primary's
      // ImportSiteID property.
      configImpl.setDBProperty(m_primarySite, destSiteIDProp, stbySiteID,
                               m_primarySite.getDBObjectID());
    }
    catch (VxxStandbyException e)
    {
      // error 16538 is tolerated
      if (e.exceptionId != 16538)
        throw e;

      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("CreateStandbyConfig10i::clearDestProps:"
                                 + " 16538 exception - ok. ");
    }
  }

  protected void addPrimarySite()
    throws VxxStandbyException
  {
    super.addPrimarySite();
    String sDisplayName = m_primarySite.getName();
    String sCluster = m_primarySite.getClusterName();
    // Re-reading replaces m_configInfo, so anything held only on the previous object is dropped.
    m_configInfo =
      configImpl.initDRC(m_configInfo.getConfigBean());

    // get the updated site info with the objectID
    m_primarySite = m_configInfo.getDB(m_primarySite.getBrokerName());
    if (m_primarySite == null)
      throw new VxxStandbyException(0, StandbyUtil.getMessage("NO_SITE_ERROR",
                                                       m_DGBundle), new String[0]);
    // The display and cluster names were read from the caller's DBInfo before the swap. These
    // properties target the site object ID, unlike setPrimaryProps, which uses the database object
    // ID.
    configImpl.setDBProperty(m_primarySite, DISPLAY_NAME, sDisplayName,
                             m_primarySite.getObjectID());
    // A null or empty cluster name leaves the property unset.
    if (sCluster != null && sCluster.length() != 0)
      configImpl.setDBProperty(m_primarySite, CLUSTER_NAME, sCluster,
                               m_primarySite.getObjectID());
  }

  protected void addStandbySite()
    throws VxxStandbyException
  {
    // A non-zero createType adds the standby disabled; 0 uses the base add.
    if (createType != 0)
      configImpl.addDBDisabled(m_standbySite);
    else
      super.addStandbySite();
  }

  protected void _getStbySiteID()
    throws VxxStandbyException
  {
    String sDisplayName = m_standbySite.getName();
    String sCluster = m_standbySite.getClusterName();

    // The bypass flag is switched on before the re-read and is not switched off again in this
    // class.
    configImpl.setBypassPrmyCheck(true);

    m_configInfo =
      configImpl.initDRC(m_configInfo.getConfigBean());

    // get the updated site info with the objectID
    m_standbySite = m_configInfo.getDB(m_standbySite.getBrokerName());
    if (m_standbySite == null)
      throw new VxxStandbyException(0, StandbyUtil.getMessage("NO_SITE_ERROR",
                                                           m_DGBundle), new String[0]);

    // For example, a standby named stby with a non-zero createType gets the display name
    // %CREATING%stby.
    if (createType != 0)
       sDisplayName = CREATING+sDisplayName;

    configImpl.setDBProperty(m_standbySite, DISPLAY_NAME, sDisplayName,
                             m_standbySite.getObjectID());
    if (sCluster != null && sCluster.length() != 0)
       configImpl.setDBProperty(m_standbySite, CLUSTER_NAME, sCluster,
                                m_standbySite.getObjectID());

    // set the ImportSiteID on the primary to correct value
    stbySiteID =
      configImpl.getSiteID(m_configInfo, m_standbySite.getBrokerName());

    if (stbySiteID == null)
      throw new VxxStandbyException(0, StandbyUtil.getMessage("NO_SITE_ERROR",
                                                           m_DGBundle), new String[0]);

    // removeDestID serves only as a switch here; its value is not read.
    if (removeDestID != null)
      setImportSiteID();

    // When joining an existing configuration with createType 0, only the new standby is enabled,
    // using its site ID.
    if (addSite && createType == 0)
    {
      // enable standby
      configImpl.enable(prmySess, stbySiteID);
    }
  }

  public String getStbySiteID()
  {
    return stbySiteID;
  }
}
