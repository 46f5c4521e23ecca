/*
 * Holds every setting a database clone job uses in one mutable object: source and destination
 * hosts, Oracle homes, credentials, backup set locations, job schedule, init.ora and database file
 * details, and storage, ASM and configuration options. Grouped setters such as setSrcAttributes,
 * setDestAttributes and setJobAttributes skip null arguments, so callers can fill a group in
 * parts, and several single setters also ignore empty strings. Order matters: the backup set
 * location setters append the unique sub-directory held at that moment, so the sub-directory
 * setters must run first. Init-parameter and database-file helpers are created on demand and given
 * this object. Derived values such as the pfile name, destination domain, perl script paths and
 * restored control file path are computed from stored fields.
 */
package oracle.sysman.emo.util.dbclone;

import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbclone.xml.TemplateAttributes;
import oracle.sysman.emo.util.dbclone.xml.TemplateManager;

import org.apache.log4j.Category;

public class DBCloneAttributes
{
  /**
   * Logger for the "em.jobs.dbclone" category; it is written to only when database file or
   * template attributes are read before they were set.
   */
  private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

  /**
   * Source fields start as empty strings rather than null, and setSrcAttributes never overwrites
   * them with null, so their getters return "" until a value is given.
   */
  protected String m_srcHostName = "";
  protected String m_srcUserName = "";
  protected String m_srcPassWord = "";
  protected String m_srcOracleHome = "";
  protected String m_srcDbName = "";
  protected String m_srcDatabaseName = "";
  protected String m_srcDbUserName = "";
  protected String m_srcDbPassWord = "";
  protected String m_srcBsLocation = "";

  protected String m_srcDbVersion = "";
  protected String m_passwordFileUsage = "";

  /**
   * Both TNS address fields start as "0" and keep it until setSrcTNSAddr or setDestTNSAddr stores
   * a value; those setters accept any argument, including null.
   */
  protected String m_srcTNSAddr = "0";
  
  protected String m_destTNSAddr = "0";

  protected String m_destHostName = "";
  protected String m_destUserName = "";
  protected String m_destPassWord = "";
  protected String m_destOracleHome = "";

  /**
   * Full destination global name; setDestGlobalName splits it at the first dot into m_destDbName
   * and m_destDbDomain.
   */
  protected String m_globalName = "";
  protected String m_destDbName = "";
  protected String m_destSid = "";
  protected String m_destBsLocation = "";
  protected String m_overrideDfDir = "";
  protected String m_overrideCfDir = "";
  protected String m_overrideLfDir = "";

  /**
   * Null here has meaning: a null domain means the global name had no usable dot, and a null pfile
   * name makes getPfileName derive one from the destination SID.
   */
  protected String m_destDbDomain = null;
  protected String m_pfileName = null;

  /**
   * Both standby control file names stay null until set, and their getters turn null into "" for
   * callers.
   */
  protected String m_standbyCtlFile = null;
  protected String m_destStandbyCtlFile = null;

  protected String m_jobName = "";
  protected String m_jobDescription = "";
  /**
   * _printCloneAttributes reads the start date from this bean without a null check, so it must be
   * set before printing.
   */
  protected ScheduleBean m_scheduleBean = null;

  private OracleConnection m_repConn = null;   // connection to Repository
  /**
   * setEMConnection ignores null, so once set this connection cannot be cleared, while
   * setRepConnection overwrites m_repConn with whatever it is given.
   */
  private OracleConnection m_emConn = null;   // connection to EM

  // added for init.ora parameter manipulation
  protected InitParamAttributes    m_initParam = null;

  // added for database files manipulation
  protected DatabaseFileAttributes   m_dbFileAttr = null;
  /**
   * Redo log sizes kept here by setDatabaseFiles rather than in m_dbFileAttr; getLogfileSizes
   * joins them into one string.
   */
  protected String[] m_logfileSizes = null;

  // added for clone purpose
  protected String m_clonePurpose = "NORMAL";


  // added for cold clone flag
  private String m_coldCloneFlag = "N";

  // added to support rebounce source db with log_archive_dest
  // parameter
  private String m_archDir = null;
  /**
   * Used only for source versions below 10.0.0.0.0, where it becomes the log_archive_start value;
   * it is stored only together with a non-empty archive directory.
   */
  private boolean m_autoArchiving = false;

  // added to support customized pfile
  private String m_srcDBPfile = null;

  // flag for cloning between same or different hosts
  protected boolean m_sameHost = false;

  // flag for file transfer by ftp
  protected boolean m_ftp = false;

  // flag for future use of backup set
  protected boolean m_retainBackupSet = false;

  // flag for using an existing backup set
  protected boolean m_useExistingBackupSet = false;

  // added for restore/recover manipulation
  protected TemplateAttributes m_tempAttr = null;

  // added for unique sub-directories
  private String m_uniqueSrcSubDir = "";
  /**
   * Both sub-directories start empty and their setters ignore null or empty input; each is
   * appended to a backup set location only when that location is set, so later changes do not
   * update stored locations.
   */
  private String m_uniqueDestSubDir = "";

  // added for listener name
  protected String m_listenerName ;
  /**
   * The listener name and file have no initializer, so they read back as null until their setters
   * run.
   */
  protected String m_listenerFile ;
  
  /**
   * Null until setNetConfigFileLocation receives a non-empty value.
   */
  protected String m_netConfigFileLocation = null;

  // added for admin directories
  protected String[] m_adminDumpDirs = null;

  /**
   * Null until their setters receive non-empty values; empty input leaves them null.
   */
  private String m_registerDBName = null;
  private String m_destDbUsername = null;
  private String m_destDbPassword = null;

  // added for global date format by cloning task
  protected Locale m_locale = null;
  // added for token of destination host whether is a windows box
  private String m_dirToken = null;

  // store whether clone files to be stored in NFS
  // mounted directory or not.
  private boolean m_isNFSMounted = false;

  // flag for compressing backup files
  private boolean m_compressBackupFiles = false;
  // flag for user filesystem option
  private boolean m_useFileSystem = true;
  // flag for user Omf option
  private boolean m_useOmf = false;
  // flag for to use asm option
  private boolean m_convertToAsm = false;

  // added for asm diskgroups for Datafiles and control files
  private String m_databaseArea = ":::";
  // recovery area destination and size
  private String m_recoveryArea = ":::";
  /**
   * The area, size and multiplex fields start as ":::" and their setters store the argument as
   * given, null included.
   */
  private String m_recoveryAreaSize = ":::";
  // multiplexed locations for control/log files
  private String m_multiplexLocs = ":::";

  /**
   * Defaults to false and is changed only through setUseOMFRecArea.
   */
  private boolean m_useOMFRecArea;
  // oms perl paths
  private String m_oms_perl_clone = "";
  private String m_oms_perl_util = "";
  private String m_oms_perl_dg = "";

  //Config DB after create standby flag
  private boolean m_configDB = false;
  /**
   * These fields are written only by setConfigureDatabase, which replaces all of them in one call.
   */
  private String m_sys_password = "";
  private String m_dbsnmp_password = "";
  private String m_sysman_password = "";
  private String m_http_port = "";
  private String m_asmOracleHome = "";
  private String m_asmSID = "";
  private String m_asmPort = "";
  private String m_asmRole = "";
  private String m_asmUsername = "";
  private String m_sysPassword = "";

  /**
   * Every field has an initializer, so a new object already holds the defaults shown above and
   * needs no further setup before its setters run.
   */
  public DBCloneAttributes()
  {
  } //Default constructor

  public void setClonePurpose(String clonePurpose)
  {
   // The purpose is stored upper-cased, so "standby" becomes "STANDBY"; a null argument throws
   // NullPointerException from toUpperCase.
   m_clonePurpose = clonePurpose.toUpperCase();
  } // setClonePurpose()

  public String getClonePurpose()
  {
    return m_clonePurpose;
  } // getClonePurpose()

  public void setUniqueSrcSubDir(String subdir)
  {
   // Null or empty input keeps the current value; call this before setSrcAttributes, because
   // setSrcBsLocation reads this field at that moment.
   if (subdir != null && !(subdir.equals("")))
     m_uniqueSrcSubDir = subdir;
  } // setUniqueSrcSubDir(String subdir)

  public void setUniqueDestSubDir(String subdir)
  {
   // Null or empty input keeps the current value; call this before setDestAttributes, since
   // setDestBsLocation and getSubDirForSameHostExistingBS both read this field.
   if (subdir != null && !(subdir.equals("")))
     m_uniqueDestSubDir = subdir;
  } // setUniqueDestSubDir(String subdir)

  /**
   * Each argument that is null is skipped and leaves its field unchanged, so a caller can update
   * only some source values; empty strings, by contrast, are stored. The DB username, password and
   * version are written straight to their fields without a helper.
   */
  public void setSrcAttributes(String hostName,
  			String databaseName,
  			String dbName,
                        String oracleHome,
                        String userName,
                        String passWord,
                        String bsLocation,
                        String dbUserName,
                        String dbPassWord,
                        String dbVersion)
  {
    // If needed, set source host name.
    if (hostName != null)
      setSrcHostName(hostName);

    // If needed, set source database name.
    if (databaseName != null)
      setSrcDatabaseName(databaseName);

    // If needed, set source db name.
    if (dbName != null)
      setSrcDbName(dbName);

    // If needed, set source Oracle Home.
    if (oracleHome != null)
      setSrcOracleHome(oracleHome);

    // If needed, set source username.
    if (userName != null)
      setSrcUserName(userName);

    // If needed, set source password.
    if (passWord != null)
      setSrcPassWord(passWord);

    // If needed, set source backup set location.
    if (bsLocation != null)
      setSrcBsLocation(bsLocation);

    // If needed, set source DB username.
    if (dbUserName != null)
      m_srcDbUserName = dbUserName;

    // If needed, set source DB password.
    if (dbPassWord != null)
      m_srcDbPassWord = dbPassWord;

    // If needed, set source DB version.
    if (dbVersion != null)
      m_srcDbVersion = dbVersion;
  }

  private void setSrcHostName(String hostName)
  {
    m_srcHostName = hostName;
  } // setSrcHostName

  private void setSrcUserName(String userName)
  {
    m_srcUserName = userName;
  }

  private void setSrcPassWord(String passWord)
  {
    m_srcPassWord = passWord;
  }

  /**
   * The raw location is stored, then replaced by DBCloneUtil.addSubdir applied with the source
   * sub-directory current at this call; a sub-directory set afterwards is not applied.
   */
  private void setSrcBsLocation(String bsLocation)
  {
    m_srcBsLocation = bsLocation;
    m_srcBsLocation =
           DBCloneUtil.addSubdir(m_srcBsLocation,m_uniqueSrcSubDir);
  }

 // add to support source database name
  private void setSrcDatabaseName(String databaseName)
  {
    m_srcDatabaseName = databaseName;
  }

  private void setSrcDbName(String dbName)
  {
    m_srcDbName = dbName;
  }

  protected void setSrcOracleHome(String oraHome)
  {
    m_srcOracleHome = oraHome;

  }

  public void setPasswordFileUsage(String passwordFileUsage)
  {
    m_passwordFileUsage = passwordFileUsage;
  }

  /**
   * Each null argument is skipped, leaving its field as it was; a non-null global name also
   * updates the destination DB name and possibly the domain, and a non-null backup location gets
   * the destination sub-directory.
   */
  public void setDestAttributes(String hostName,
                        String globalName,
                        String sid,
                        String oracleHome,
                        String userName,
                        String passWord,
                        String bsLocation)
  {
    // If needed, set destination host name.
    if (hostName != null)
      setDestHostName(hostName);

    // If needed, set destination global name.
    if (globalName != null)
      setDestGlobalName(globalName);

    // If needed, set destination instance name.
    if (sid != null)
      setDestSid(sid);

    // If needed, set destination Oracle Home.
    if (oracleHome != null)
      setDestOracleHome(oracleHome);

    // If needed, set destination username.
    if (userName != null)
      setDestUserName(userName);

    // If needed, set destination password.
    if (passWord != null)
      setDestPassWord(passWord);

    // If needed, set destination backup set location.
    if (bsLocation != null)
      setDestBsLocation(bsLocation);
  }

  /**
   * Each null directory is skipped, so callers can override only some of the datafile, control
   * file and log file directories; the values are stored as given.
   */
  public void setDestDirAttributes(String dfDir, String cfDir, String lfDir)
  {
    // If needed, set destination grouped datafile directory.
    if (dfDir != null)
      setOverrideDfDir(dfDir);

    // If needed, set destination grouped control file directory.
    if (cfDir != null)
      setOverrideCfDir(cfDir);

    // If needed, set destination grouped log file directory.
    if (lfDir != null)
      setOverrideLfDir(lfDir);

  }

  private void setDestHostName(String hostName)
  {
    m_destHostName = hostName;

  } // setDestHostName

  private void setDestUserName(String userName)
  {
    m_destUserName = userName;
  }

  private void setDestPassWord(String passWord)
  {
    m_destPassWord = passWord;
  }

  /**
   * Same two-step as the source location, but using m_uniqueDestSubDir as it stands at this call.
   */
  private void setDestBsLocation(String bsLocation)
  {
    m_destBsLocation = bsLocation;
    m_destBsLocation =
           DBCloneUtil.addSubdir(m_destBsLocation,m_uniqueDestSubDir);
  }

  /**
   * The name is split at its first dot: "orcl.world" gives DB name "orcl" and domain "world".
   */
  private void setDestGlobalName(String globalName)
  {
    m_globalName = globalName;

    // A dot at index 0, as in ".world", is not treated as a split point, so the whole string
    // becomes the DB name; in that case and when there is no dot, m_destDbDomain keeps its
    // previous value.
    int indexOfDomain = m_globalName.indexOf('.');
    if (indexOfDomain > 0)
    {
      m_destDbName = m_globalName.substring(0, indexOfDomain);
      m_destDbDomain = m_globalName.substring(indexOfDomain+1);
    }
    else
      m_destDbName = m_globalName;
  }

  private void setDestSid(String sid)
  {
    m_destSid = sid;
  }

  protected void setDestOracleHome(String oracleHome)
  {
    m_destOracleHome = oracleHome;
  }

  private void setOverrideDfDir(String dfDir)
  {
    m_overrideDfDir = dfDir;
  }

  private void setOverrideCfDir(String cfDir)
  {
    m_overrideCfDir = cfDir;
  }

  private void setOverrideLfDir(String lfDir)
  {
    m_overrideLfDir = lfDir;
  }

  /**
   * Null arguments are skipped, so a later call can change the description or schedule without
   * clearing the job name.
   */
  public void setJobAttributes(String jobName,
                        String jobDescription,
                        ScheduleBean scheduleBean)
  {
    // Set job name.
    if (jobName != null)
      setJobName(jobName);

    // Set job description.
    if (jobDescription != null)
      setJobDescription(jobDescription);

    // Set job schedule.
    if (scheduleBean != null)
      setScheduleBean(scheduleBean);
  }

  private void setJobName(String jobName)
  {
    m_jobName = jobName;
  }

  private void setJobDescription(String jobDescription)
  {
    m_jobDescription = jobDescription;
  }

  private void setScheduleBean(ScheduleBean scheduleBean)
  {
    m_scheduleBean = scheduleBean;
  }

  public void setRepConnection(OracleConnection repConn)
  {
    m_repConn = repConn;
  }

  public void setEMConnection(OracleConnection emConn)
  {
    // A null connection is ignored and the previous one kept.
    if(emConn != null)
    {
      m_emConn = emConn;
    }
  }

  // add for same host clone
  // m_sameHost is set to true only when destBsLocation is given
  public void setSameHostCloning(String destBsLocation)
  {
    // A non-null location turns on same-host mode and replaces any destination location set
    // earlier, appending m_uniqueSrcSubDir rather than the destination sub-directory; a null
    // argument leaves both flag and location unchanged.
    if (destBsLocation != null)
    {
      m_sameHost = true;
      m_destBsLocation = destBsLocation;
      m_destBsLocation =
           DBCloneUtil.addSubdir(m_destBsLocation,m_uniqueSrcSubDir);
    }
  }

  public void setFtpForFileTransfer(boolean ftpRequired)
  {
    m_ftp = ftpRequired;
  }

  public void setRetainBackupSet(boolean retain)
  {
    m_retainBackupSet = retain;
  }

  /**
   * A non-null location also forces m_retainBackupSet to true and stores the location without any
   * sub-directory; a later setSrcAttributes with a backup location would overwrite it.
   */
  public void setUseExistingBackupSet(String existingBsLocation)
  {
    if (existingBsLocation != null)
    {
      m_useExistingBackupSet = true;
      m_retainBackupSet= true;
      m_srcBsLocation = existingBsLocation;
    }  
  }

  public void setDestLocationForExistingBS(String destBsLocation)
  {
    // check whether is clone in same host
    // if not, return because we can not change the destLocation
    if (!m_sameHost) return;
    
    if (destBsLocation != null)
    {
      // Stored as given, with no sub-directory appended, and only when same-host mode was set
      // earlier by setSameHostCloning.
      m_destBsLocation = destBsLocation;
    }  
  }  
  // added for warm/cold clone
  public void setColdCloneMode(boolean isColdClone)
  {
    // The boolean is kept as the string "Y" or "N" and returned that way by getColdCloneFlag.
    if (isColdClone)
      m_coldCloneFlag = "Y";
    else
      m_coldCloneFlag = "N";
  } // setColdCloneMode(boolean isColdClone)

  // stores the log archive settings of the source database
  //--------------------------------------------------------------
  public void setArchDestProperties(String arcDestDir,
                                    boolean autoArchiving)
  {
    // Null or empty directory input leaves both values untouched, so the auto-archiving flag only
    // takes effect together with a directory.
    if (arcDestDir != null && !arcDestDir.equals(""))
    {
      m_archDir = arcDestDir;
      m_autoArchiving = autoArchiving;
    }
  } // setArchDestProperties()

  //--------------------------------------------------------------
  public void setSrcDBPfile(String srcDBPfile)
  {
    // Null or empty input is ignored and the previous pfile, null by default, is kept.
    if (srcDBPfile != null && !srcDBPfile.equals(""))
    {
      m_srcDBPfile = srcDBPfile;
    }
  } // setSrcDBPfile(String srcDBPfile)
  
  //--------------------------------------------------------------
  public void setNetConfigFileLocation(String netConfLocation)
  {
    // Null or empty input is ignored and the previous location, null by default, is kept.
    if (netConfLocation != null && !netConfLocation.equals(""))
    {
      m_netConfigFileLocation = netConfLocation;
    }
  } // setNetConfigFileLocation(String netConfLocation)

  public void setAdminDumpDirs(String[] adminDirs)
  {
    m_adminDumpDirs = adminDirs;
  } // setAdminDumpDirs(String[] adminDirs)


  public String[] getAdminDumpDirs()
  {
    return m_adminDumpDirs;
  } // getAdminDumpDirs()

  // the pfile location is the fourth admin dump directory entry
  public String getAdminPfileLocation()
  {
    // Reads index 3, so the array passed to setAdminDumpDirs must hold at least four entries; a
    // shorter array throws ArrayIndexOutOfBoundsException and a null one throws
    // NullPointerException.
    return m_adminDumpDirs[3];
  } // getAdminPfileLocation()

  //--------------------------------------------------------------------------
  public void setDirToken(String token)
  {
    m_dirToken = token;
  } // setDirToken(String token)

  public String getDirToken()
  {
    return m_dirToken;
  } // getDirToken()

  //--------------------------------------------------------------------------
  public void setRegisterDBName(String regDBName)
  {
    // Null or empty input is ignored, so the name stays null until a real value is given.
    if (regDBName != null && !(regDBName.equals("")) )
      m_registerDBName = regDBName;
  } // setRegisterDBName()

  //-------------------------------------------------------------------------
  public void setDestDBUsername(String destDBUsername)
  {
    // Null or empty input is ignored; this username is separate from m_destUserName set by
    // setDestAttributes.
    if (destDBUsername != null && !(destDBUsername.equals("")))
      m_destDbUsername = destDBUsername;
  }

  //-------------------------------------------------------------------------
  public void setDestDBPassword(String destDBPassword)
  {
    // Null or empty input is ignored; this password is separate from m_destPassWord set by
    // setDestAttributes.
    if (destDBPassword != null && !(destDBPassword.equals("")))
      m_destDbPassword = destDBPassword;
  }

  public String getSrcHostName()
  {
    return m_srcHostName;
  } // getSrcHostName

  public String getSrcUserName()
  {
    return m_srcUserName;
  }

  public String getSrcPassWord()
  {
    return m_srcPassWord;
  }

  public  String getSrcOracleHome()
  {
    return m_srcOracleHome;
  }

  //add to support source database name
  public String getSrcDatabaseName()
  {
    return m_srcDatabaseName;
  }

  public String getSrcDbName()
  {
    return m_srcDbName;
  }

  public String getSrcDbUserName()
  {
    return m_srcDbUserName;
  }

  public String getSrcDbPassWord()
  {
    return m_srcDbPassWord;
  }

  public String getSrcBsLocation()
  {
    return m_srcBsLocation;
  }

  String getSrcDbVersion()
  {
    return m_srcDbVersion;
  }

  public String getPasswordFileUsage()
  {
    return m_passwordFileUsage;
  }

  public  String getDestHostName()
  {
    return m_destHostName;
  } // getDestHostName

  public  String getDestUserName()
  {
    return m_destUserName;
  }

  public  String getDestPassWord()
  {
    return m_destPassWord;
  }

  public  String getDestOracleHome()
  {
    return m_destOracleHome;
  }

  protected  String getDestGlobalName()
  {
    return m_globalName;
  }

  public  String getDestDbName()
  {
    return m_destDbName;
  }

  public String getDestSid()
  {
    return m_destSid;
  }

  String getDestDbDomain()
  {
    return m_destDbDomain;
  }

  String getDestBsLocation()
  {
    return m_destBsLocation;
  }

  String getDfDir()
  {
    return m_overrideDfDir;
  }

  String getCfDir()
  {
    return m_overrideCfDir;
  }

  String getLfDir()
  {
    return m_overrideLfDir;
  }

 protected String getJobName()
  {
    return m_jobName;
  }

  String getJobDescription()
  {
    return m_jobDescription;
  }

  ScheduleBean getScheduleBean()
  {
    return m_scheduleBean;
  }

  OracleConnection getRepConnection()
  {
    return m_repConn;
  }

  OracleConnection getEMConnection()
  {
    return m_emConn;
  }

  public boolean getSameHostCloning()
  {
    return m_sameHost;
  }

  public boolean isFtpForFileTransfer()
  {
    return m_ftp;
  }

  boolean getRetainBackupSet()
  {
    return m_retainBackupSet;
  }

  boolean getUseExistingBackupSet()
  {
    return m_useExistingBackupSet;
  }

  /**
   * Applies DBCloneUtil.addSubdir with the destination sub-directory to a caller-supplied base
   * path; the same-host branches of the control file name methods use it.
   */
  String getSubDirForSameHostExistingBS(String manualBackupLocation)
  {
    return DBCloneUtil.addSubdir(manualBackupLocation,m_uniqueDestSubDir);
  }  

  String getColdCloneFlag()
  {
    return m_coldCloneFlag;
  } // getColdCloneFlag()

  // Builds the log archive parameters used to rebounce the
  // source database; returns null when no archive directory is set.
  //----------------------------------------------------------------
  protected InitParamAttributes getInitParamsToRebounceSrcDB()
  {
    // Stays null, and is returned as null, when no archive directory was stored; the object built
    // below is new and separate from m_initParam, so it does not change the clone's own parameter
    // set.
    InitParamAttributes obj_initParam  = null;
    if (m_archDir != null && !m_archDir.equals(""))
    {
      // if (9i)
      // log_archive_dest = <arc_dir>;      - 9i
      // log_archive_start =
      // true or false;                     - 9i
      if (TemplateManager.compareVersion(m_srcDbVersion,"10.0.0.0.0") < 0)
      {
        // Below version 10.0.0.0.0 two parameters are set; with directory /u01/arch and
        // auto-archiving on, log_archive_dest becomes '/u01/arch' and log_archive_start becomes
        // true.
        String[] filterFirst = new String[2];
        String[] filterLast = new String[2];

        filterFirst[0] = "log_archive_dest";
        filterFirst[1] = "log_archive_start";

        // The directory is wrapped in single quotes, so /u01/arch is written as '/u01/arch'.
        filterLast[0] = new StringBuffer().append("'").
                        append(m_archDir).append("'").toString();
        if (m_autoArchiving)
          filterLast[1] = "true";
        else
          filterLast[1] = "false";

        // Construct an InitParamAttributes() object.
        obj_initParam  = new InitParamAttributes();

        // Set modified values for the parameters listed in the given arrays.
        obj_initParam.modifyInitParameters(filterFirst, filterLast);
      }
      else
      {
        // if (10g and beyond)
        // log_archive_dest = arc_dir      - [10g]
        String[] filterFirst = new String[1];
        // From 10.0.0.0.0 on only log_archive_dest is set, with the same quoting, and
        // m_autoArchiving is not used.
        String[] filterLast = new String[1];

        filterFirst[0] = "log_archive_dest";

        filterLast[0] = new StringBuffer().append("'").
                                   append(m_archDir).append("'").toString();
        // Construct an InitParamAttributes() object.
        obj_initParam  = new InitParamAttributes();

        // Set modified values for the parameters listed in the given arrays.
        obj_initParam.modifyInitParameters(filterFirst, filterLast);
      } // 10g
    } // if (null or blank)

    // return the InitParamAttributes() object.
    return obj_initParam;
  } // getInitParamsToRebounceSrcDB()

  public String getSourceDBPfile()
  {
    return m_srcDBPfile;
  } // getSourceDBPfile()

  protected String getNetConfigFileLocation()
  {
    return m_netConfigFileLocation;
  } // getNetConfigFileLocation()

  protected String getRegisterDBName()
  {
    return m_registerDBName;
  }

  String getDestDBUsername()
  {
    return m_destDbUsername;
  }

  String getDestDBPassword()
  {
    return m_destDbPassword;
  }

  protected String getSourceTargetType()
  {
    // Returns the literal ":::"; being protected, a subclass can override it.
    return ":::";
  }

  protected String getSourceTargetName()
  {
    // Returns the literal ":::"; being protected, a subclass can override it.
    return ":::";
  }
  //
  // Methods to manipulate init.ora parameters
  //---------------------------------------------------------
  // get, filter, and modify parameters
  public void setInitParametersAttr( String[] filterNames, String[] names, String[] values,  String pfileName)
  {
    // The shared helper is created on first use and given this object; each call then filters with
    // filterNames before modifying names with values, and a null pfileName makes getPfileName
    // derive the name later.
    if (m_initParam == null)
      m_initParam  = new InitParamAttributes(this);

    m_initParam.filterInitParameters(filterNames);

    m_initParam.modifyInitParameters( names, values);

    m_pfileName = pfileName;
  }

  public void filterMoreInitParameters( String[] filterNames)
  {
    // Creates the shared helper on first use, so this can be called before setInitParametersAttr.
    if (m_initParam == null)
      m_initParam  = new InitParamAttributes(this);

    m_initParam.filterMoreInitParameters(filterNames);
  }

  public void modifyMoreInitParameters( String[] names, String[] values)
  {
    // Creates the shared helper on first use, so this can be called before setInitParametersAttr.
    if (m_initParam == null)
      m_initParam  = new InitParamAttributes(this);

    m_initParam.modifyMoreInitParameters( names, values);
  }


  public void setStandbyCtlFileName( String standbyCtl)
  {
    m_standbyCtlFile = standbyCtl;
  }

   public void setDestStandbyCtlFileName( String destStandbyCtl)
  {
    m_destStandbyCtlFile = destStandbyCtl;
  }
  // getters
  //---------
  protected InitParamAttributes getInitParametersAttr()
  {
    // Never returns null: the helper is created here if no setter has made it yet.
    if (m_initParam == null)
      m_initParam  = new InitParamAttributes(this);

    return m_initParam;
  }

  public String getSrcPfileName()
  {
    // Built on every call from the source DB name: "orcl" gives "initorcl.ora", and the default
    // empty name gives "init.ora".
    return new StringBuffer().append("init").append( getSrcDbName()).append( ".ora").toString();
  }
  
  public String getPfileName()
  {
    // Derived only once from the destination SID, so SID "clone1" gives "initclone1.ora"; the
    // result is cached, so a SID set afterwards does not change it unless setInitParametersAttr
    // stores a new name.
    if (m_pfileName == null)
      m_pfileName = new StringBuffer().append("init").append(getDestSid()).append(".ora").toString();

    return m_pfileName;
  }


  public String getStandbyCtlFileName()
  {
    // Null is returned as "" so callers can concatenate without a null check.
    if (m_standbyCtlFile == null)
      return "";
    return m_standbyCtlFile;
  }
  
  public String getDestStandbyCtlFileName()
  {
    if (m_destStandbyCtlFile == null)
      return "";
    return m_destStandbyCtlFile;
  }

  public String getSrcTNSAddr()
  {
    return m_srcTNSAddr;
  }
  public void setSrcTNSAddr(String m_srcTNSAddr){
	  this.m_srcTNSAddr = m_srcTNSAddr;
  }
  public String getDestTNSAddr()
  {
	    return m_destTNSAddr;
  }
  /**
   * @param m_destTNSAddr The m_destTNSAddr to set.
   */
  public void setDestTNSAddr(String m_destTNSAddr)
  {
	this.m_destTNSAddr = m_destTNSAddr;
  }

public String getListenerName()
  {
    return m_listenerName;
  }
public void setListenerName(String m_listenerName)
  {
    this.m_listenerName = m_listenerName;
  }
  
public String getListenerFile()
  {
    return m_listenerFile;
  }
public void setListenerFile(String m_listenerFile)
  {
    this.m_listenerFile = m_listenerFile;
  }

  //
  // Methods to manipulate database files
  //----------------------------------------------
  public void setDatabaseFiles( DatabaseFileItem[] datafileItems,
                                DatabaseFileItem[] controlfileItems,
                                DatabaseFileItem[] redologfileItems,
                                DatabaseFileItem[] tempfileItems,
                                TempFileAttributes[] tempfileItems_ora9,
                                String[] redologfileSizes,
                                DirObjAttributes[] dirObjItems,
                                DirObjAttributes[] externalFileItems
                              )
  {
    // Created on first use and given this object; every array is passed on to it as is, except the
    // redo log sizes, which stay in this object.
    if (m_dbFileAttr == null)
      m_dbFileAttr  = new DatabaseFileAttributes(this);

    // datafiles
    //----------
    m_dbFileAttr.setDatafiles(datafileItems);

    // controlfiles
    //-------------
    m_dbFileAttr.setControlfiles(controlfileItems);

    // redo log files
    //---------------
    m_dbFileAttr.setLogfiles(redologfileItems);

    // temp files
    //-----------
    m_dbFileAttr.setTempfiles(tempfileItems);

    // temp files for Oracle v9i
    //--------------------------
    m_dbFileAttr.setTempfileAttributes(tempfileItems_ora9);

    // redo log file sizes
    //--------------------
    m_logfileSizes = redologfileSizes;

    // directory objects for Oracle v10g
    //----------------------------------
    m_dbFileAttr.setDirObjAttributes(dirObjItems);

    // external files for Oracle v10g
    //-------------------------------
    m_dbFileAttr.setExternalFileAttributes(externalFileItems);
  }

  public DatabaseFileAttributes getDatabaseFileAttr()
  {
    // Unlike getInitParametersAttr, this does not create the helper; before setDatabaseFiles it
    // logs an error and returns null.
    if (m_dbFileAttr == null)
    {
      m_logger.error("DBCloneAttributes.getDatabaseFileAttr(): Database " +
                     "file attributes not set!");
      return null;
    }

    return m_dbFileAttr;
  } // getDatabaseFileAttr()

  public String getLogfileSizes()
  {
    // Converts the redo log size array stored by setDatabaseFiles into one string through
    // DBCloneUtil.
    return DBCloneUtil.convertStringArrayToString(m_logfileSizes);
  } // getLogfileSizes()

  //
  // Methods to manipulate restore/recover
  //----------------------------------------------
  public void setTemplateAttributes( TemplateAttributes tempAttr)
  {
    m_tempAttr  = tempAttr;
  }


  // getter
  //-------
  public TemplateAttributes getTemplateAttributes()
  {
    // Logs an error and returns null if setTemplateAttributes has not been called.
    if (m_tempAttr == null)
    {
      m_logger.error("DBCloneAttributes.getTemplateAttributes(): Template " +
                     "attributes not set!");
      return null;
    }

    return m_tempAttr;
  } // getTemplateAttributes()


  public void setLocale(Locale loc)
  {
    m_locale = loc;
  } // setLocale(Locale loc)

  Locale getLocale()
  {
    return m_locale;
  }

  public void setNFSMount(boolean bNFS)
  {
    m_isNFSMounted = bNFS;
  } // setNFSMount(boolean bNFS)

  boolean getNFSMount()
  {
    return m_isNFSMounted;
  }

  public void setCompressBackupFiles(boolean compress_backup_file)
  {
    m_compressBackupFiles = compress_backup_file;
  } // setCompressBackupFiles(boolean compress_backup_file)

  public String getCompressBackupFilesFlag()
  {
    // The flag is returned as "Y" or "N", the same string form used for the cold clone flag.
    return m_compressBackupFiles ? "Y" : "N";
  } // getCompressBackupFilesFlag()

  public void setUseFileSystem(boolean bUseFileSystem)
  {
    m_useFileSystem = bUseFileSystem;
  } // setUseFileSystem(boolean bUseFileSystem)

  String getUseFileSystem()
  {
    // Returns "Y" by default, because m_useFileSystem starts as true.
    return (m_useFileSystem)? "Y" : "N";
  } // getUseFileSystem()

  public void setUseOmf(boolean bUseOmf)
  {
    m_useOmf = bUseOmf;
  } // setUseOmf(boolean bUseOmf)

  public String getUseOmf()
  {
    // Returns "N" by default, because m_useOmf starts as false.
    return (m_useOmf)? "Y" : "N";
  } // getUseOmf()

  public void setUseAsm(boolean bUseAsm)
  {
    m_convertToAsm = bUseAsm;
  } // setUseAsm(boolean bUseAsm)

  public String getUseAsm()
  {
    // Reports m_convertToAsm, set through setUseAsm, as "Y" or "N"; it defaults to "N".
    return (m_convertToAsm)? "Y" : "N";
  } // getUseAsm()
  
  // added for asm diskgroups for Datafiles and control files
  public void setDatabaseArea(String databaseAreaDG)
  {
    m_databaseArea = databaseAreaDG;
  } // setDatabaseArea(String databaseAreaDG)

  String getDatabaseArea()
  {
    return m_databaseArea;
  } // getDatabaseArea()

  public boolean getUseOMFRecArea()
  {
    return m_useOMFRecArea;
  } // getUseOMFRecArea()

  public void setUseOMFRecArea(boolean bOMF)
  {
    m_useOMFRecArea = bOMF;
  } // setUseOMFRecArea(boolean bOMF)


  public void setRecoveryArea(String inRecoveryArea)
  {
    m_recoveryArea = inRecoveryArea;
  } // setRecoveryArea(String inRecoveryArea)

  public String getRecoveryArea()
  {
    return m_recoveryArea;
  } // getRecoveryArea()
  
  public void setRecoveryAreaSize(String inRecoveryAreaSize)
  {
    m_recoveryAreaSize = inRecoveryAreaSize;
  } // setRecoveryAreaSize(String inRecoveryAreaSize)

  public String getRecoveryAreaSize()
  {
    return m_recoveryAreaSize;
  } // getRecoveryAreaSize()

  // multiple locations for control/log files
  public void setMultiplexLocs(String inMultiplexLocs)
  {
    m_multiplexLocs = inMultiplexLocs;
  } // setMultiplexLocs(String inMultiplexLocs)

  String getMultiplexLocs()
  {
    return m_multiplexLocs;
  } // getMultiplexLocs()

  //
  // Methods to manipulate oms perl paths
  //
  // getter & setter
  //----------------------------------------------------------
  public void setOmsPerlPath(String inOms_perl_clone)
  {
    m_oms_perl_clone = inOms_perl_clone;
  } // setOmsPerlPath(String inOms_perl_clone)

  String getOmsPerlPath()
  { 
    return m_oms_perl_clone;
  } // getOmsPerlPath()
  
  public String getOmsPerlClonePath()
  { 
    // Joins the stored base path, the separator of the JVM running this code, and the script name;
    // base /oms/perl on Unix gives /oms/perl/db_clone_10_2.pl.
    StringBuffer sb = new StringBuffer();
    sb.append(m_oms_perl_clone);  
    sb.append(System.getProperty("file.separator"));
    sb.append("db_clone_10_2.pl");
    return sb.toString();
  } // getOmsPerlClonePath()

  String getOmsPerlUtilPath()
  { 
    // Built from the same base as the clone path, m_oms_perl_clone, with only the script name
    // changed.
    StringBuffer sb = new StringBuffer();
    sb.append(m_oms_perl_clone);  
    sb.append(System.getProperty("file.separator"));
    sb.append("clone_util_10_2.pl");
    return sb.toString();
  } // getOmsPerlUtilPath()

  String getOmsPerlDGPath()
  { 
    // Adds two directory levels under the same base; /oms/perl on Unix gives
    // /oms/perl/db/dg/dgcreate_o.pl.
    StringBuffer sb = new StringBuffer();
    sb.append(m_oms_perl_clone);  
    sb.append(System.getProperty("file.separator"));
    sb.append("db");  
    sb.append(System.getProperty("file.separator"));    
    sb.append("dg");  
    sb.append(System.getProperty("file.separator"));
    sb.append("dgcreate_o.pl");
    return sb.toString();
  } // getOmsPerlDGPath()
  
  // get information to judge is 10g or higher
  //----------------------------------------------------------
  boolean is10gOrHigher()
  {
    // Uses the same 10.0.0.0.0 threshold as getInitParamsToRebounceSrcDB, so both agree on which
    // source versions count as 10g or later.
    if (TemplateManager.compareVersion(m_srcDbVersion,"10.0.0.0.0") >= 0)
      return true;      
    else
      return false;          
  } // is10gOrHigher()
  
  // utility function to get correct destination control file
  // when for clone in same host
  String getDestinationBackupControlName(String name)
  {
    // In same-host mode the base is DBCloneObject.getDBPath of the destination Oracle home plus
    // the destination sub-directory; otherwise it is the destination backup set location. The
    // given name is then added to that base through DBCloneUtil.addSubdir.
    if (m_sameHost)
      return  DBCloneUtil.addSubdir(this.getSubDirForSameHostExistingBS(DBCloneObject.getDBPath(getDestOracleHome())), name);    
    else  
      return  DBCloneUtil.addSubdir(this.getDestBsLocation(), name);
    
  } // getDestinationBackupControlName(String name)
  
  protected String getRestoredControlFileName()
  {
    // Same path choice as getDestinationBackupControlName, with the fixed name
    // "RESTORED_CONTROL_FILE".
    if (m_sameHost)
      return  DBCloneUtil.addSubdir(this.getSubDirForSameHostExistingBS(DBCloneObject.getDBPath(getDestOracleHome())), "RESTORED_CONTROL_FILE");    
    else  
      return  DBCloneUtil.addSubdir(this.getDestBsLocation(), "RESTORED_CONTROL_FILE");  
  } // getRestoredControlFileName()
  
  public void setConfigureDatabase(boolean configureDatabase, 
  									String sysPass, 
  									String dbsnmpPass, 
  									String sysmanPass, 
  									String httpPort, 
  									String asmOracleHome, 
  									String asmSID, 
  									String asmPort, 
  									String asmRole,
  									String asmUsername, 
  									String sysPassword)
	{
		// Every field is overwritten on each call, nulls included, so callers must pass all values
		// together.
		m_configDB = configureDatabase;
		m_sys_password = sysPass;
		m_dbsnmp_password = dbsnmpPass;
    	m_sysman_password = sysmanPass;
    	m_http_port = httpPort;
    	m_asmOracleHome = asmOracleHome;
		m_asmSID = asmSID; 
		m_asmPort = asmPort;
		m_asmRole = asmRole;
		m_asmUsername = asmUsername;
		m_sysPassword = sysPassword;
	}//setConfigureDatabase(...)
  
  boolean getConfigDb() {
    return m_configDB;
  }//getConfigDb() 

  String getSyspassword()
  {
    return m_sys_password;
  }
  
  String getDbsnmppassword()
  {
    return m_dbsnmp_password;
  }
  
  String getsysmanpassword()
  {
    return m_sysman_password;
  }
  
  String getHttpport()
  {
    return m_http_port;
  }
  
  String getAsmOracleHome()
  {
    return m_asmOracleHome;
  }
  
  String getAsmSID()
  {
    return m_asmSID;
  }
  
  String getAsmPort()
  {
    return m_asmPort;
  }
  
  String getAsmRole()
  {
    return m_asmRole;
  }
  
  String getAsmUsername()
  {
    return m_asmUsername;
  }
  
  String getSysPassword()
  {
    return m_sysPassword;
  }

  public void _printCloneAttributes()
  {
    // Values are written one per message through DBVerify._printMesg; the password fields are not
    // printed.
    DBVerify._printMesg(new StringBuffer().append("DBClone: source host: ").append(m_srcHostName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source username: ").append(m_srcUserName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source ORACLE_HOME: ").append(m_srcOracleHome).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source Database name: ").append( m_srcDatabaseName ).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source DB sid: ").append(m_srcDbName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source DB username: ").append(m_srcDbUserName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source temp backup location: ").append(m_srcBsLocation).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source DB version: ").append(m_srcDbVersion).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination host: ").append(m_destHostName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination username: ").append(m_destUserName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination ORACLE_HOME: ").append(m_destOracleHome).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination DB name: ").append(m_destDbName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination DB global name: ").append(m_globalName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination temp backup location: ").append(m_destBsLocation).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination grouped datafile directory: ").append(m_overrideDfDir).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: ddestination grouped control file directory: ").append(m_overrideCfDir).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination grouped log file directory: ").append(m_overrideLfDir).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: source TNS Addr: ").append(m_srcTNSAddr).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination TNS Addr: ").append(m_destTNSAddr).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: destination username: ").append(m_destUserName).toString());

    // File details are printed only when setDatabaseFiles has run; each list below is skipped when
    // its getter returns null.
    if (m_dbFileAttr == null)
      DBVerify._printMesg("DBClone: Database file attributes not set!");
    else
    {
      String fileNames = null;
      
      fileNames = m_dbFileAttr.getDatafileNames();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Datafiles: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getDatafileIDs();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Datafile IDs: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getControlFileNames();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Control files: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getLogFileNames();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Log files: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getLogGroupNums();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Log file IDs: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getTempFileNames();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Temp files: ").append(fileNames).toString());

      fileNames = m_dbFileAttr.getTempFileIDs();
      if (fileNames != null)
        DBVerify._printMesg(new StringBuffer().append("DBClone: Temp file IDs: ").append(fileNames).toString());

    }

    // The domain is null when the global name had no dot after its first character.
    if (m_destDbDomain != null)
      DBVerify._printMesg(new StringBuffer().append("DBClone: destination DB domain: ").append(m_destDbDomain).toString());
    else
      DBVerify._printMesg("DBClone: destination DB domain: name not set.");

    // Stays null, and is reported as not set, until setInitParametersAttr stores a name or
    // getPfileName derives one.
    if (m_pfileName != null)
      DBVerify._printMesg(new StringBuffer().append("DBClone: destination init parameter file: ").append( m_pfileName).toString());
    else
      DBVerify._printMesg("DBClone: destination init parameter file: name not set.");

    // Only the source-side standby control file name is reported; m_destStandbyCtlFile is not
    // printed.
    if (m_standbyCtlFile != null)
      DBVerify._printMesg(new StringBuffer().append("DBClone: destination standby control file: ").append( m_standbyCtlFile).toString());
    else
      DBVerify._printMesg("DBClone: destination standby control file: not backed up.");

    DBVerify._printMesg(new StringBuffer().append("DBClone: job name: ").append(m_jobName).toString());
    DBVerify._printMesg(new StringBuffer().append("DBClone: job describtion: ").append(m_jobDescription).toString());
    // Calls getStartDateSB on the schedule without a null check, so setJobAttributes must have
    // supplied a schedule before this runs.
    DBVerify._printMesg(new StringBuffer().append("DBClone: job start date: ").append(m_scheduleBean.getStartDateSB()).toString());

    if (m_repConn != null)
      DBVerify._printMesg("DBClone: repository connection is OK.");
    else
      DBVerify._printMesg("DBClone: repository is not connected!");

    if (m_emConn != null)
      DBVerify._printMesg("DBClone: EM connection is OK.");
    else
      DBVerify._printMesg("DBClone: EM is not connected!");

    if (m_sameHost)
      DBVerify._printMesg("DBClone: same-host cloning.");
    else
      DBVerify._printMesg("DBClone: different-host cloning.");

    if (m_retainBackupSet)
      DBVerify._printMesg("DBClone: retain backup set for future use.");
    else
      DBVerify._printMesg("DBClone: delete backup set after restoring.");

    // Reflects setUseExistingBackupSet, which also forces the retain flag printed just above to
    // true.
    if (m_useExistingBackupSet)
      DBVerify._printMesg("DBClone: use existing backup set.");
    else
      DBVerify._printMesg("DBClone: create new backup set.");

  }

}
