package oracle.sysman.db.dg.crt;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emo.util.dbclone.DBCloneAttributes;
import oracle.sysman.emo.util.dbclone.InitParamAttributes;

/**
 * DGCloneAttributes extends the DBCloneAttributes class to try
 * to override the init.ora options for standby cloning.
 */

public class DGCloneAttributes extends DBCloneAttributes
{
  /**
   * Data Guard-specific clone settings; several are passed to the clone subsystem through
   * getDGOptions.
   */
  private String domainName;
  private String siteID;
  private String resName;
  private String dbObjID;
  private String destPort;
  private String destDBName;

  private CreateBean createBean;
  
  private static final String TEMP_CTL_FILE = "DG_CONTROL_FILE";

  //-------------- constructor

  /**
   * Constructs the CloneAttributes object.
   */
  public DGCloneAttributes(CreateBean createbean)
  {
    this.createBean = createbean;
    
    // In dev mode the backup set is kept after cloning.
    if (StandbyUtil.getDevMode())
      m_retainBackupSet=true;
  }

  //--------------------- overrides

  protected InitParamAttributes getInitParametersAttr()
  {

    // The parameter object is built once, based on whether this is standby creation, the create
    // type (1 is physical, otherwise logical) and the database version, with 10.2 checked before
    // 10i.
    if (m_initParam == null)
    {
      if (!createBean.getIsStandbyCreation())
      {
        m_initParam = new InitParamAttributes(this);
      }
      else if (createBean.getCreateType() == 1)
      {
        if (createBean.getIs102())
        {
          m_initParam = new PhysicalInitParameters102(this);
        }
        else if (createBean.getIs10i())
        {
          m_initParam = new PhysicalInitParameters10i(this);
        }
        else
        {
          m_initParam = new PhysicalInitParameters9i(this);
        }
      }
      else
      {
        if (createBean.getIs102())
        {
          m_initParam = new LogicalInitParameters102(this);
        }
        else if(createBean.getIs10i())
        {
          m_initParam = new LogicalInitParameters10i(this);
        }
        else
        {
          m_initParam = new LogicalInitParameters9i(this);
        }
      }
    }
    
    // if 10i, set spfile name
    if (createBean.getIsStandbyCreation())
    {
      if (createBean.getIs10i())
      {
        (( DGInitParamAttributes)m_initParam).setSpName(createBean.getSpName());
      }
      // if user passes in a format, set it in the parameters.
      if (!StandbyUtil.checkEmpty( ((CreateJob)createBean.getAddBean()).getLogArchiveFormat() ))
        (( DGInitParamAttributes)m_initParam).modify( "log_archive_format",
                                                       ((CreateJob)createBean.getAddBean()).getLogArchiveFormat());
                                                       
    }

    return m_initParam;
  }


  /**
   * Get the clone purpose for the current database.
   * @return the clone purpose for the current database.
   */
  public String getClonePurpose()
  {
    return createBean.getClonePurpose();
  }

  /**
   * Get the createtype for the current database.
   * @return the createtype for the current database.
   */
  public int getCreateType()
  {
    return createBean.getCreateType();
  }

   /**
    * if in dev mode, replace /ade/<view>/oracle with
    * "ade" value, due to varying ADE names.
    */
  protected void setDestOracleHome(String aOracleHome)
  {
    // Paths containing a colon are skipped, so Windows-style homes pass through unchanged.
    if (StandbyUtil.getDevMode() &&
        aOracleHome.indexOf("ade") != -1 &&
        // don't support this on windows
        aOracleHome.indexOf(":") == -1 )
    {
      // Keeps the last two path segments under /ade; for example /ade/x/view/oracle becomes
      // /ade/view/oracle.
      int lastSlash = StandbyUtil.findLastSeparator(aOracleHome);
      if (lastSlash != -1)
      {
        String tempstr = aOracleHome.substring(0, lastSlash);
        lastSlash = StandbyUtil.findLastSeparator(tempstr);
        if (lastSlash != -1)
        {
          m_destOracleHome = "/ade" + aOracleHome.substring(lastSlash);
          return;
        }
      }
    }
    super.setDestOracleHome(aOracleHome);
  }

  /**
   * if in dev mode, replace /ade/<view>/oracle with
   * "ade" value, due to varying ADE names.
   */
  protected void setSrcOracleHome(String aOracleHome)
  {
    if (StandbyUtil.getDevMode() &&
        aOracleHome.indexOf("ade") != -1 &&
        // don't support this on windows
        aOracleHome.indexOf(":") == -1 )
    {
      int lastSlash = StandbyUtil.findLastSeparator(aOracleHome);
      if (lastSlash != -1)
      {
        String tempstr = aOracleHome.substring(0, lastSlash);
        lastSlash = StandbyUtil.findLastSeparator(tempstr);
        if (lastSlash != -1)
        {
          m_srcOracleHome = "/ade" + aOracleHome.substring(lastSlash);
          return;
        }
      }
    }
    super.setSrcOracleHome(aOracleHome);
  }

  /**
   * Get the dest standby control file name.
   *
   * @return the dest standby control file name.
   */
  public String getDestStandbyCtlFileName()
  {
    // The control file is written into the destination backup location; addTerminator ensures a
    // separator before the name.
    String destStandbyCtlFileName = StandbyUtil.addTerminator( m_destBsLocation ) + TEMP_CTL_FILE;
    return destStandbyCtlFileName;
  }

  /**
   * Get the restored control file name.
   *
   * @return the restored control file name.
   */
  protected String getRestoredControlFileName()
  {
    return "";
  }

  /**
   * Get TNS address of the source database.
   *
   * @return the TNS address of source database.
   */
  public String getSrcTNSAddr()
  {
    return createBean.getPrmyInfo().TNSAddress;
  }

  /**
   * Get the value of archive log restore directory.
   *        - if using the recovery area, use REC_AREA
   *        - otherwise use stby archive location
   *
   * @return the value of archive log restored directory.
   */
  public String getArchLogRestoreDir()
  {
    // REC_AREA is a keyword, not a directory, telling the clone to restore into the recovery area.
    if (createBean.getUseRecArea())
    {
      return "REC_AREA";
    }
    else
    {
      return getStbyArchDest();
    }
  }
  public String getStbyArchDest()
  {
    return createBean.getStbyArchDest();
  }
  public String getRecoveryArea()
  {
    return createBean.getRecoveryArea();
  }
  public String getDestType()
  {
    return createBean.getDestType();
  }
  public String getRecAreaSize()
  {
    return createBean.getRecAreaSize();
  }

  public String getRecoveryAreaSize()
  {
    return getRecAreaSize();
  }

  public void setSiteID(String siteid)
  {
    siteID = siteid;
  }

  public void setDBObjID(String dbobjid)
  {
    dbObjID = dbobjid;
  }

  public String getSiteID()
  {
    return siteID;
  }

  public void setResName(String resname)
  {
    resName = resname;
  }

  public boolean getUseRecArea()
  {
    return createBean.getUseRecArea();
  }

  /**
   * Override for Dataguard.<br>
   * Pass DataGuard parameters as options to the clone sub-system
   * @return a string of parameters separated by colons.
   */
  protected String getDGOptions()
  {
    // Colon-separated fields in a fixed order: dev flag, site ID, resource name, standby target,
    // object ID, remove-backup flag and control file name. The receiver parses them by position,
    // so the order must not change, and any value containing a colon would shift the fields after
    // it.
    String devMode = "0";
    if (StandbyUtil.getDevMode())
      devMode = "1";

    // remove backup set and backup controlfile when auto delete is
    // requested and the recovery area is used
    boolean rremoveBuSets = false;

    // Backup sets are removed only when auto delete is requested and the recovery area is in use.
    rremoveBuSets = createBean.getAutoDelete() && createBean.getUseRecArea();

    StringBuffer sb = new StringBuffer();

    sb.append(devMode);
    sb.append(":");
    sb.append(siteID);
    sb.append(":");
    sb.append(resName);
    sb.append(":");
    sb.append(createBean.getStbyTargetName());
    sb.append(":");
    sb.append(dbObjID);

    // backup set removal flag, then the controlfile name
    sb.append(":");
    sb.append(new Boolean(rremoveBuSets).toString());
    sb.append(":");

      sb.append(createBean.getCtlFileName());

    return sb.toString();
  }


  /**
   * Override for Dataguard.<br>
   * so the clone sub-system can use it to authenticate us.
   * @param dbPasswd database user password.
   */
  public void setSrcDbPassword(String dbPasswd)
  {
    m_srcDbPassWord = dbPasswd;
  }

  /*
   * setSrcDbUsername
   */
  public void setSrcDbUsername(String dbUsername)
  {
    m_srcDbUserName = dbUsername;
  }


  public void setDestPort(String aPort)
  {
    destPort = aPort;
  }

  public String getDestPort()
  {
    return destPort;
  }

  public void setDomainName(String filename)
  {
    domainName = filename;
  }

  public String getDomainName()
  {
    return domainName;
  }

  /**
   * Override this method, because for
   * standby cloning for 10g, a different naming
   * convention is used for database service name.
   * It follows the following pattern: <spName>_DGMGRL
   */
  protected String getDestGlobalName()
  {
    // On 10g the service is named after the spfile name with _DGMGRL added. On earlier releases on
    // the same host it uses the SID, so the listener does not see two services with the same name.
    String globalName = m_destDbName;
    if (createBean.getIs10i())
    {
        globalName = createBean.getSpName() + "_DGMGRL";
    }
    else if (m_sameHost)
    {
      // if the same host, lsnrctl can't register
      // services that have same db name and sid
      globalName = m_destSid;
    }

    m_globalName = globalName;
    return m_globalName;
  }

  public void setInitDBName(String adbname)
  {
    destDBName = adbname;
  }

  public String getInitDBName()
  {
    return destDBName;
  }

  /**+
   * Override for Dataguard.
   * Get the name of clonelate control file for cloning based on clone purpose.
   *
   * @return the name of clonelate control file.
   */
  public String getStandbyCtlFileName()
  {
    // The name depends on the clone purpose, so the 9i and 10g logical jobs get different files.
    return "CONTROL_FILE_BACKUP_" + createBean.getClonePurpose();
  }

  protected boolean getUseRawDevices()
  {
    return createBean.getUseRawDeviceFlag();
  }
  protected String getRegisterDBName()
  {
    return createBean.getStbyTargetName();
  }

  protected String getSourceTargetType()
  {
    return createBean.getPrmyType();
  }

  protected String getSourceTargetName()
  {
    return createBean.getPrmyTarget();
  }

}
