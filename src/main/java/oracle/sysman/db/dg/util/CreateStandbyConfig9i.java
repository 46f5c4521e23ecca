/*
 * Registers a primary and standby with the broker and also registers a database resource for each
 * instance, with a default state chosen from the site's standby type. getSites re-reads the
 * configuration and site list to swap in the broker copies, which carry the object IDs the
 * resource calls need. With createType 0, the standby resource is added, the destination named by
 * removeDestID is cleared, and the configuration is enabled last. Otherwise the configuration is
 * enabled after the primary resource, and the standby gets no resource here.
 */
package oracle.sysman.db.dg.util;

import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;

public class CreateStandbyConfig9i extends CreateStandbyConfig
{
  public CreateStandbyConfig9i(EMConnection prmySess, int createType,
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

      // Passing false skips the standby lookup because the standby is not added yet.
      getSites(false); // make sure config objectID is valid

      addPrimaryDBResource();

      if (createType != 0)
      {
        enable();
      }
    }

    addStandbySite();

    // need standby site objectID
    getSites(true);

    // Runs after getSites, so a newly created primary already carries its refreshed IDs.
    setPrimaryProps();

    if (createType == 0)
    {
      addStandbyDBResource();
      enable();
    }
  }

  protected void getSites(boolean verifyStby)
    throws VxxStandbyException
  {
    // get the objectID
    m_configInfo = configImpl.initDRC(m_configInfo.getConfigBean());
    configImpl.getSiteList(m_configInfo);

    // With the addSite flag set, the primary passed in is kept and getPrimary is not consulted.
    if (!addSite)
    {
      m_primarySite = m_configInfo.getPrimary();
      // get the updated site info with objectID
      if (m_primarySite == null)
        throw new VxxStandbyException(0, StandbyUtil.getMessage("NO_SITE_ERROR",
                                                             m_DGBundle), new String[0]);
    }

    if (verifyStby)
    {
      m_standbySite = m_configInfo.getDB(m_standbySite.getBrokerName());
      // get the updated site info with objectID
      if (m_standbySite == null)
        throw new VxxStandbyException(0, StandbyUtil.getMessage("NO_SITE_ERROR",
                                                             m_DGBundle), new String[0]);
    }
  }

  private void addPrimaryDBResource()
    throws VxxStandbyException
  {
    // register the db resource
    m_primaryInst.setState("READ-WRITE-XPTON");

    // Any standby type other than exactly "physical" is treated as logical, including a different
    // case such as "Physical".
    if (m_primarySite.getStandbyType().equals("physical"))
      m_primaryInst.setDefaultState("PHYSICAL-APPLY-ON");
    else
      m_primaryInst.setDefaultState("LOGICAL-APPLY-ON");

    configImpl.addDBRes(m_primaryInst, m_primarySite.getObjectID());
  }

  // need to register standby DB resource
  private void addStandbyDBResource()
    throws VxxStandbyException
  {
    if (m_standbySite.getStandbyType().equals("physical"))
      m_standbyInst.setDefaultState("PHYSICAL-APPLY-ON");
    else
      m_standbyInst.setDefaultState("LOGICAL-APPLY-ON");

    configImpl.addDBRes(m_standbyInst, m_standbySite.getObjectID());
    // The old archive destination is cleared only after the standby resource is registered.
    if (removeDestID != null)
      removeDest();

    // The base enable() does nothing when the addSite flag is set, so the new standby is enabled
    // here by its object ID.
    if (addSite) // enable standby
      configImpl.enable(prmySess, m_standbySite.getObjectID());
  }

  public String getStbySiteID()
  {
    // The site ID here is the standby's object ID, which is valid only after getSites(true) has
    // run.
    return m_standbySite.getObjectID();
  }
}
