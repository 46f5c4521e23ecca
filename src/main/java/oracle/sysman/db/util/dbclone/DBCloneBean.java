package oracle.sysman.db.util.dbclone;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.convert.ConvertBean;
import oracle.sysman.db.util.convert.ConvertBeanValidator;
import oracle.sysman.db.util.convert.ConvertDataSource;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.convert.CommonAttributes;
import oracle.sysman.emo.util.convert.TargetAttributes;
import oracle.sysman.emo.util.dbclone.DBCloneObject;
import oracle.sysman.emo.util.dbclone.xml.TemplateAttributes;
import oracle.sysman.emo.util.dbclone.xml.TemplateManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Members such as m_pageInfo, initCreds, isEnterpriseMode, getBeanLocale, getConvertBundle and the
 * ...Convert table and disk-group accessors come from ConvertBean. This class adds the clone
 * wizard's source, backup, destination and schedule state on top. Its review getters return this
 * class's own tables unless ASM storage is chosen, in which case they defer to the superclass's
 * convert tables.
 */
public class DBCloneBean
  extends ConvertBean
  implements DBCloneConstants
{

  /**
   * Shared by all instances. Debug messages are built only when isDebugEnabled is true. Failures
   * such as a missing archive destination, a failed connection or a bad size value are logged here
   * in addition to being reported through the caller's dbProps.
   */
  private static final Category m_logger = Category.getInstance("em.jobs.dbclone");

  private String m_pageName = "";
  /**
   * Connection handed in by the page. The repository queries in this class open their own
   * connection through getFreshRepConnection instead. This one is only returned by
   * getRepConnection and closed by clean().
   */
  private OracleConnection m_repConn;
  /**
   * Reused for reading the source template attributes and for the archive destination queries in
   * _setSrcArchiveDest. When it is null, that query step returns at once and leaves m_archDir
   * unchanged.
   */
  private OracleConnection m_emConn;
  /**
   * Context prefix for every URL this bean builds, such as the form, cancel and jobs table links.
   * setConsolePath trims the value, while setURLPrefix stores it exactly as given.
   */
  private String m_console = "/console";
  protected String m_searchName = "";
  /**
   * Set by setIsSameHost from an address comparison of the two hosts. When true, the external-file
   * table becomes read-only; for a new backup the directory-object table is read-only too and the
   * override directory fields are hidden.
   */
  protected boolean m_isSameHost = false;

  // Source host and backup set
  private String m_srcHostUserName = "";
  private String m_srcHostPassword = "";
  /**
   * Holds either "NEW_BS" or "EXISTING_BS". getSrcBsLocation, getIsNewBackupSet, getRestartDB and
   * the train legend all branch on it. setBsUsage ignores null, so the setter can never make it
   * null.
   */
  private String m_bsUsage = "NEW_BS";
  private String m_srcBsLocation = "";
  /**
   * Location for a backup set that the job creates. _setSrcBsLocation seeds it with the source
   * Oracle home's dbs directory, or database on Windows. The setter strips the trailing slash
   * through rmEndingSlash.
   */
  protected String m_newSrcBsLocation = "";
  private String m_existingSrcBsLocation = "";
  /**
   * Holds either "DELETE_BS" or "RETAIN_BS". getRetainWorkingDir maps only "RETAIN_BS" to the yes
   * label.
   */
  private String m_bsDelete = "DELETE_BS";
  private String m_srcHostName = "";
  /**
   * Copy of the last host name passed to _setSrcHostName. _setDestHostName uses it to restore
   * m_srcHostName for a RAC target.
   */
  private String m_origSrcHostName = "";
  protected String m_srcDbName = "";
  /**
   * Null until setRacTargetName runs. While it is non-null, each destination host change may
   * restore the source host name from m_origSrcHostName.
   */
  protected String m_racTarget;
  private String m_srcOracleHome = "";
  private String m_srcSID = "";
  private String m_srcDbUsername = "";
  private String m_srcDbPassword = "";
  private String m_srcDbRole = "";
  /**
   * The destination database credentials start as these defaults. Only non-null request values
   * replace them.
   */
  private String m_destDbUsername = "dbsnmp";
  private String m_destDbPassword = "dbsnmp";
  private String m_destDbRepeatPassword = "dbsnmp";
  private String m_srcTmpDiskSpace = "";
  private String m_srcTmpTotDiskSpace = "";
  private String m_compatibleDbVersion = "";
  private String m_compatibleOSType = "";
  private String m_compatibleOSVersion = "";
  private String m_compatibleOS = "";
  private String m_srcDbMode = "";
  /**
   * Becomes "Y" in _setSrcPasswordFile when the template reports an EXCLUSIVE or SHARED password
   * file. Nothing in this class sets it back to "N", so it stays "Y" for a later template that
   * lacks one.
   */
  private String m_password_file = "N";

  // Destination host and database
  private String m_destHostUserName = "";
  private String m_destHostPassword = "";
  private String m_destBsLocation = "";
  /**
   * Placement mode for the destination files. "CONVERT_OFA_DIR" rewrites the file tables under
   * getOFABase. "CONVERT_OMF" leaves the tables alone and uses the OMF areas. "KEEP_SOURCE_DIR" is
   * reported as same-as-source. setIsSameHost forces the OFA mode.
   */
  protected String m_allDir = "CONVERT_OFA_DIR";
  /**
   * Snapshot of m_allDir taken by resetOldAllDir. Comparing it with m_allDir shows whether the
   * mode changed since the last snapshot.
   */
  protected String m_oldAllDir = "CONVERT_OFA_DIR";
  protected String m_destDbName = "";
  protected String m_destGlobalDbName = "";
  protected String m_destSid = "";
  private String m_overrideDfDir = "";
  private String m_overrideCfDir = "";
  private String m_overrideLfDir = "";
  private String m_overrideTfDir = "";
  private String m_overrideDoDir = "";
  private String m_overrideEfDir = "";
  /**
   * Kept in step with m_fileTransferOrShare by setFileTransferOrShare. setIsSameHost clears it
   * whenever it decides the two hosts are the same.
   */
  private boolean m_isNfsMounted = false;
  private String m_destBsLocation_nfs = "";
  /**
   * Holds either "TRANSFER" or "NFS". With "NFS" no file transfer is used; otherwise a transfer is
   * used only when the hosts differ.
   */
  private String m_fileTransferOrShare = "TRANSFER";
  /**
   * Holds either "FTP" or "HTTP". setDefaultFileTransfer picks HTTP on Windows and FTP on other
   * platforms.
   */
  private String m_fileTransferType = "FTP";
  private String m_destHostName = "";
  protected String m_destOracleHome = "";
  private String m_destTmpDiskSpace = "";
  private String m_destHomeVersion = "";
  private String m_destOSType = "";
  private String m_destOSVersion = "";

  // Job schedule
  protected String m_jobName = "";
  private String m_jobDescription = "";
  private String m_jobDate = "";
  /**
   * getConvertedJobDate tests only for "IMMEDIATE"; any other value is treated as a dated schedule
   * and the date text is converted.
   */
  private String m_scheduleType = "IMMEDIATE";
  /**
   * Hour, minute and AM/PM text fields, combined by getConvertedJobTime into a 24-hour time
   * string.
   */
  private String m_hour = "10";
  private String m_minute = "00";
  private String m_ampm = "AM";
  /**
   * Created in the constructor and never replaced in this class. getJobSchedule reads the user's
   * choice back from it rather than from the hour and minute fields.
   */
  private ScheduleBean m_scheduleBean = null;

  // Table data sources
  protected DBCloneUIDataSource m_selectDestTable;
  /**
   * File tables rebuilt from the template by setUpTableInitialSettings. Their destination columns
   * are 4 for data files, 1 for control files, 3 for logs and 4 for temp files. The OFA, override,
   * clear and cancel helpers all use these same column indices.
   */
  protected DBCloneUIDataSource m_datafileListTable;
  protected DBCloneUIDataSource m_controlfileListTable;
  protected DBCloneUIDataSource m_logfileListTable;
  protected DBCloneUIDataSource m_tempfileListTable;
  protected DBCloneUIDataSource m_directoryObjListTable;
  protected DBCloneUIDataSource m_externalFileListTable;
  /**
   * Second table built from the same external-file template data. getCombinedExternalFileListTable
   * overwrites it with full directory-plus-file paths.
   */
  protected DBCloneUIDataSource m_combinedExternalFileListTable;
  /**
   * Copies taken by backOldDatasourceForCancel and written back by setDatasourceOnCancel when the
   * user cancels an edit page. getOldDatabaseFileNames also reads them.
   */
  protected List m_oldDatafileList;
  protected List m_oldControlfileList;
  protected List m_oldLogfileList;
  protected List m_oldTempfileList;
  protected List m_oldDirectoryObjList;
  protected List m_oldExternalFileList;

  /**
   * Set once the source or destination defaults have been loaded. Nothing in this class clears
   * either flag.
   */
  protected boolean m_isDefaultSrcPropSet = false;
  protected boolean m_isDefaultDestPropSet = false;
  /**
   * These flags guard prefillDestHostUsernamePassword, so each source host credential is copied at
   * most once and later user edits survive.
   */
  private boolean m_isDefaultDestHostUserNameSet = false;
  private boolean m_isDefaultDestHostPasswordSet = false;
  /**
   * Guards setJobProperties, so the default job name is built only on the first call.
   */
  private boolean m_isDefaultJobNameSet = false;
  /**
   * True for the clone wizard. It drives getRegisterDBFlag, getConfigDBControlFlag and
   * getShowOMFChoice.
   */
  protected boolean m_cloneContext = true;
  /**
   * Row index into the whole destination table model, already shifted by modifyIndex.
   * getSelectedIndex maps it back to a position on the visible page.
   */
  private int m_selectedIndex = 0;
  /**
   * Host and Oracle home of the last row chosen through setSelectedIndex. isReselectHostOracleHome
   * compares a row against them.
   */
  private String m_selectedHost = "";
  private String m_selectedOracleHome = "";
  private String m_visitingIndex = "1";
  private String m_destOldDbName = "";
  private String m_destOldSid = "";
  /**
   * Parsed template of the source database. It stays null until setDefaultBeanProperties("source")
   * succeeds. Every table builder, the source property setters, getSourceDBName and the ASM
   * mapping read it.
   */
  private TemplateAttributes m_tempAttr = null;
  /**
   * Stored by setTrainIndex, while getTrainIndex derives its result from m_navValue instead.
   */
  private int m_trainIndex;
  private int m_maxNavValue;
  private int m_navValue;
  /**
   * Archive log mode chosen for the clone. getSwitchArchivingMode and isColdCloneMode compare it
   * with m_srcDbMode.
   */
  private String m_archMode = "NOARCHIVELOG";
  /**
   * Filled by _setSrcArchiveDest with the value read from v$archive_dest. When that value is
   * USE_DB_RECOVERY_FILE_DEST, it holds the db_recovery_file_dest parameter instead.
   */
  private String m_archDir = "";
  private boolean m_autoArchiving = true;
  private boolean m_isSpfileUsed = false;
  private String m_srcPfile = "";
  private boolean m_useDbRecoveryFileDest = false;
  private String m_netConfigFileLocation = "";
  private boolean m_registerDB = true;
  private String m_registerDBName = "";
  /**
   * Next value of db_job_sequence, or "" when the query reported an error. It becomes both
   * sub-directory suffixes and the default job name suffix.
   */
  private String m_uniqueSequence = "";
  private String m_uniqueSrcSubDirSuffix = "";
  private String m_uniqueDestSubDirSuffix = "";
  /**
   * When true, the source host comes from the host picker instead of a repository query, and
   * getCancelURL returns the functions page.
   */
  private boolean m_ecmContext = false;
  private String m_databaseName = "";
  private String m_databaseSearchCriteria = null;
  private DBCloneUIDataSource m_selectDatabaseTable;
  private String m_hostName = "";
  private String m_hostSearchCriteria = null;
  private DBCloneUIDataSource m_selectHostTable;
  private boolean m_showDatabaseFiles = false;
  /**
   * Page, page index and row index stored together by setPageOnWarning and read back through the
   * matching getters.
   */
  private String m_currentPageOnWarning = null;
  private String m_currentPageIndexOnWarning = null;
  private String m_currentRowIndexOnWarning = null;
  private String m_rowIndex = null;
  /**
   * Root for the bdump, cdump, udump and pfile directories returned by getAdminDumpDirs.
   * setDefaultAdminLocation fills it as <base>/admin/<SID>.
   */
  private String m_adminLocation = "";

  // OMF multiplex locations
  private String m_location_1 = "";
  private String m_location_2 = "";
  private String m_location_3 = "";
  private String m_location_4 = "";
  private String m_location_5 = "";
  /**
   * There are five OMF multiplex locations, and blank ones are skipped when they are joined. The
   * matching old copies are taken and restored by the multiplex cancel pair.
   */
  private String m_oldLocation_1 = "";
  private String m_oldLocation_2 = "";
  private String m_oldLocation_3 = "";
  private String m_oldLocation_4 = "";
  private String m_oldLocation_5 = "";

  // Cached classes, loaded by name
  static Class resourceBundleClass;
  static Class commonMsgClass;
  static Class connectionServiceClass;

  // Constructor
  public DBCloneBean()
  {
    // initialize schedule bean here
    m_scheduleBean = new ScheduleBean();
    // Starts as a one-time, immediate ("now") schedule. getJobSchedule tests for "now" to show the
    // immediate label.
    m_scheduleBean.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
    m_scheduleBean.set5MinuteAccuracy();
    m_scheduleBean.setShowTimeZone(false);
  
    // Disable the "repeat" , "duration" functionality
    m_scheduleBean.setShowOneTimeOnlyRepeatTypeSB(false);
    m_scheduleBean.setShowDurationSB(false);
  }

  /**
   * Bean properties from Web UI
   *
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    // m_pageInfo is inherited. It supplies the servlet request for fresh repository connections,
    // the credential setup and the OMS Perl path lookup.
    m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public void setRepConnection(OracleConnection repConn)
  {
    // Null is ignored, so a later call without a connection keeps the earlier one.
    if (repConn != null)
      m_repConn = repConn;
  }

  protected OracleConnection getRepConnection()
  {
    return m_repConn;
  }

  OracleConnection getFreshRepConnection()
    throws SQLException
  {
    // Opens a new connection on every call. Every caller in this class closes it in a finally
    // block, and any new caller must do the same.
    return DBCloneUtil.getRepConnection(m_pageInfo);
  }

  public void setConsolePath(String console)
  {
    if (console != null)
    {
      // The trimmed value replaces m_console only when it differs. Null leaves the path unchanged.
      console = DBCloneUtil.trimReqParam(console);
      if (!console.equals(m_console))
        m_console = console;
    }
  }

  public String getConsolePath()
  {
    return m_console;
  }

  /**
   * <PRE>
   * Description:
   *      get the convert resource bundle.
   * Input argument:
   *      none
   * Return value:
   *      The resource bundle from the super class.
   * </PRE>
   */
  protected ResourceBundle initConvertBundle()
  {
    return super.initConvertBundle() ;
  }

  
  /**
   * <PRE>
   * Description:
   *      Setting parent of the resource bundles.
   * Input arguments:
   *      ResourceBundle convrb, ResourceBundle dbcrb.
   * Return value:
   *      convrb with parent dbcrb if the parent could be set,
   *      otherwise dbcrb.
   * </PRE>
   */
  protected ResourceBundle setParentBundle(ResourceBundle convrb, ResourceBundle dbcrb)
  {
    // set the parent through reflection
    try
    {                
      // Looks up a public _setParent(ResourceBundle) method on the runtime class of convrb.
      // getMethod throws when no such method exists, and the catch below then returns dbcrb.
      Method setParentMethod = convrb.getClass().getMethod(
        "_setParent", 
        new Class[] {resourceBundleClass==null
          ? resourceBundleClass=loadClass("java.util.ResourceBundle") : resourceBundleClass});
      if (setParentMethod != null)
      {
        // With dbcrb set as its parent, keys missing from convrb are looked up in dbcrb, so the
        // returned bundle serves both sets of messages.
        setParentMethod.invoke(convrb, new Object[] {dbcrb});
        return convrb;
      }
      else 
      {
        m_logger.error("Data Guard create NLS problem: using Clone bundle");
        return dbcrb;
      }
    }
    catch(Exception e){
      // Any failure is logged and dbcrb alone is returned, including an exception thrown from
      // inside the invoked method.
      m_logger.error("create NLS exception : " + e);
      return dbcrb;
    }        
  }
  
  /**
   * <PRE>
   * Description:
   *      Get the Base Resource Bundle for DBClone.
   * Input argument:
   *      none.
   * Return value:
   *      The resouce bundle ResourceBundle.
   * </PRE>
   */
  public ResourceBundle getCloneBundle()
  {
    // Looks the bundle up by the message class name and the bean locale on every call, so the text
    // follows the current locale. Only the class object is cached, in commonMsgClass.
    return ResourceBundle.getBundle(
      (commonMsgClass==null ?
       commonMsgClass=loadClass("oracle.sysman.db.rsc.clone.DBCloneCommonMsg") :
       commonMsgClass).getName(), 
      getBeanLocale());
  }


  public void setBeanEMConnection(OracleConnection emConn)
  {
    if (emConn != null)
      m_emConn = emConn;
  }

  public OracleConnection getBeanEMConnection()
  {
    return m_emConn;
  }

  public String getSrcDbName()
  {
    return m_srcDbName;
  }

  public String getSrcDbDisplayName()
  {
    return getSrcDbName();
  }

  public void setSrcDbName(String name)
  {
    if (name != null)
    {
      // Credentials for the oracle_database target are reinitialised only when the trimmed name
      // actually changes, so re-posting the same name keeps them.
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_srcDbName))
      {
        m_srcDbName = name;
        // initialize credentials for the source database target
        initCreds(m_pageInfo, name, "oracle_database");
      }
    }
  }

  public TemplateAttributes getTemplateAttributes()
  {
    return m_tempAttr;
  }

  public boolean getShowExBkpLocOnSrc()
  {
    return true;
  }

  public boolean getShowBackupSetLocation()
  {
    return true;
  }

  public boolean useExistingBackup()
  {
    // Only the exact value "EXISTING_BS" counts. Anything else, including the default "NEW_BS",
    // means a new backup.
    return getBsUsage().equals("EXISTING_BS");
  }

  public String getSrcDBUsrname()
  {
    return m_srcDbUsername;
  }

  public void setSrcDBUsername(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      m_srcDbUsername = name;
    }
  }

  public String getSrcDBPassword()
  {
    return m_srcDbPassword;
  }

  public void setSrcDBPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      m_srcDbPassword = password;
    }
  }

  public String getSrcDBRole()
  {
    return m_srcDbRole;
  }

  public void setSrcDBRole(String role)
  {
    if (role != null)
    {
      role = DBCloneUtil.trimReqParam(role);
      m_srcDbRole = role;
    }
  }

  // Destination database username
  public String getDestDBUsername()
  {
    return m_destDbUsername;
  }

  public void setDestDBUsername(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      m_destDbUsername = name;
    }
  }

  // Destination database password
  public String getDestDBPassword()
  {
    return m_destDbPassword;
  }

  public void setDestDBPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      m_destDbPassword = password;
    }
  }

  // Destination database repeat password
  public String getDestDBRepeatPassword()
  {
    return m_destDbRepeatPassword;
  }

  public void setDestDBRepeatPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      m_destDbRepeatPassword = password;
    }
  }

  // Destination database masked password
  public String getSecretDestDBPassword()
  {
    // Returns ten asterisks whenever a password is held, so the form never echoes it back. An
    // empty password shows as empty.
    if (m_destDbPassword.equals(""))
      return "";
    else
      return "**********";
  }

  public void setSecretDestDBPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      // The exact mask posted back by the form means unchanged, so only other values overwrite the
      // stored password. A password that equals the mask cannot be set this way.
      if (!password.equals("**********"))
      {
        setDestDBPassword(password);
      }
    }
  }

  // Destination database masked repeat password
  public String getSecretDestDBRepeatPassword()
  {
    if (m_destDbRepeatPassword.equals(""))
      return "";
    else
      return "**********";
  }

  public void setSecretDestDBRepeatPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      if (!password.equals("**********"))
      {
        setDestDBRepeatPassword(password);
      }
    }
  }


  // clean up Bean properties
  public void clean()
  {
    // Closes both connections but leaves the fields set, so the getters still return the closed
    // objects afterwards.
    if (m_repConn != null)
      JDBCUtil.close(m_repConn);

    if (m_emConn != null)
      JDBCUtil.close(m_emConn);
  }

  // If clone context, show register DB option as long as it is EE mode
  public boolean getRegisterDBFlag()
  {
    // Within the clone context, registration and DB Control configuration are complements.
    // Enterprise mode offers registration, and any other mode offers DB Control configuration.
    return (m_cloneContext && isEnterpriseMode());
  }

  public boolean getConfigDBControlFlag()
  {
    return (m_cloneContext && !isEnterpriseMode());
  }

  // Distiguish between Clone (Replet) and Convert (DG UI)
  public boolean getCloneContext()
  {
    return m_cloneContext;
  }

  public String getClonePurpose()
  {
    return "NORMAL";
  }

  public boolean getConvertContext()
  {
    return false;
  }

  // Setup context of Clone
  public void setCloneContext(boolean context)
  {
    m_cloneContext = context;
  }

  // Get template content and populate the corresponding properties
  public void setDefaultBeanProperties(Hashtable dbProps, String beanCategory)
  {
    // Serves two wizard steps. "source" loads the template and derives every source property from
    // it. "destination" copies the selected destination row and rebuilds the file tables. Any
    // other category, including null, does nothing. Errors go into dbProps as titleText and
    // mainText.
    String resultFile  = null;

    // Initialize properties from source
    if (beanCategory != null && beanCategory.equals("source"))
    {

      try
      {
        // A new backup set reads the template attributes from the repository for the named source
        // database. An existing backup set instead fetches the template file from the host holding
        // the backup, parses it and deletes the local copy.
        if (getIsNewBackupSet())
        {
          // get the template attributes of the source target
          OracleConnection repConn = getFreshRepConnection();
          try
          {
            // Both the fresh repository connection and the bean's EM connection are passed. Only
            // the fresh one is closed here; the EM connection stays open for later steps.
            m_tempAttr = TemplateManager.getTemplateAttributes(
              repConn,
              getBeanEMConnection(),
              getSrcDbName());
          }
          finally
          {
            JDBCUtil.close(repConn);
          }
        } 
        else  //user specified existing backup set
        {
          // fetch the template file from the existing backup host
          OracleConnection repConn = getFreshRepConnection();
          try
          {
            // The backup host is the source host, reached with the source host credentials through
            // getExistingBu*. The template is read from the existing backup-set location that
            // getSrcBsLocation returns for EXISTING_BS.
            resultFile = TemplateManager.getFileFromEMD(
              repConn,
              getExistingBuHost(),"host",
              getExistingBuUser(), getExistingBuPassword(),
              getSrcBsLocation(),
              null/*username*/, null/*password*/);
          }
          finally
          {
            JDBCUtil.close(repConn);
          }

          // Parse the TEMPLATE.XML
          m_tempAttr = TemplateManager.parseTemplate(resultFile);

          // remove the temporary file
          boolean ret = DBCloneObject.deleteFile(resultFile);
          if (m_logger.isDebugEnabled() && ret)
            m_logger.debug("DBCloneBean.setDefaultBeanProperties(): Temp TEMPLATE.XML has been deleted.");
        }
      }

      catch(Exception e)
      {
        // Any failure returns before the _set calls, so no source property is refreshed and
        // m_isDefaultSrcPropSet keeps its value. Every call that can throw runs before m_tempAttr
        // is assigned, so it keeps its previous value.
        dbProps.put("titleText", getCloneBundle().getString("EXCEPTION"));
        if (e.getMessage() != null)
          dbProps.put("mainText", e.getMessage());
        else
          dbProps.put("mainText", e.toString());
        return;
      }

      // _setSrcDbProperties runs first because it stores the source Oracle home and SID, which
      // _setSrcBsLocation and _setSrcInitFileDefaultLocation build paths from. _setSrcOSProperties
      // must run before those two, because their isNT() calls read the OS type it stores.
      _setSrcDbProperties(dbProps);
      _setSrcOSProperties(dbProps);
      _setSrcTmpDiskSpace(dbProps);
      // Receives the same dbProps as the other steps, so an error already recorded by an earlier
      // step makes this query step return without reading anything.
      _setSrcArchiveDest(dbProps);
      _setSrcBsLocation();
      _setSrcSpfileUsage(dbProps);
      _setSrcInitFileDefaultLocation(dbProps);
      _setSrcPasswordFile(dbProps);

      // Set after all the source steps have run, even if some of them only recorded an
      // INTERNAL_ERR in dbProps.
      if (!m_isDefaultSrcPropSet)
      {
        m_isDefaultSrcPropSet = true;
      }
    }

    else if (beanCategory != null && beanCategory.equals("destination"))
    {
      //get values from m_selectedIndex
      _setDestPropertiesFromDataSource();
      // setup table initial settings
      setUpTableInitialSettings(dbProps);

      // By this point the selected row's host, home, version and OS have been copied in. Every
      // file table has also been rebuilt from the template, which discards earlier edits.
      if (!m_isDefaultDestPropSet)
      {
        m_isDefaultDestPropSet = true;
      }
    }

  }

  // Default bean properties when the rowIndex is null
  public void setDefaultBeanPropertiesForNullRowIndex(Hashtable dbProps)
  {
      // Destination defaults to the source
      _setDestHostName(getSrcHostName());
      // With no destination row chosen, the destination mirrors the source. The host set just
      // above makes setIsSameHost compare the source host with itself, and the version and OS come
      // from the template's compatible values.
      _setDestOracleHome(getSrcOracleHome());
      _setDestHomeVersion(getCompatibleDbVersion());
      _setDestOSType(getCompatibleOSType());
      _setDestOSVersion(getCompatibleOSVersion());
      // update to set backup set location for destination
      _setDestBsLocation();

      // setup table initial settings
      setUpTableInitialSettings(dbProps);

      if (!m_isDefaultDestPropSet)
      {
        m_isDefaultDestPropSet = true;
      }

  }


  public boolean isDefaultSrcPropSet()
  {
    return m_isDefaultSrcPropSet;
  }

  public boolean isDefaultDestPropSet()
  {
    return m_isDefaultDestPropSet;
  }


  // setup initial datasources
  public void setUpTableInitialSettings(Hashtable dbProps)
  {
    // initialize table models
    _initDatafileListTable(m_tempAttr.datafileList,dbProps);
    // Each table is rebuilt from the template lists, so edits made on the file pages are lost.
    // m_tempAttr must be set. The OFA conversion inside each builder needs m_destGlobalDbName and
    // m_destOracleHome already known, or it skips the renaming.
    _initControlfileListTable(m_tempAttr.controlFileList,dbProps);
    _initLogfileListTable(m_tempAttr.logFileList,dbProps);
    _initTempfileListTable(m_tempAttr.tempFileList,dbProps);

    _initDirectoryObjListTable(m_tempAttr.directoryObjList,dbProps);
    _initExternalFileListTable(m_tempAttr.externalFileList,dbProps);

    // initialize OMF location - database area, recovery area
    _initOmfLocations(dbProps);
  }

  // Expose this method for UI tweaking
  void initExternalFileListTable(Hashtable dbProps)
  {
    // Rebuilds only the directory-object and external-file tables from the template. The other
    // file tables and their edits are left alone.
    _initDirectoryObjListTable(m_tempAttr.directoryObjList,dbProps);
    _initExternalFileListTable(m_tempAttr.externalFileList,dbProps);
  }

  // Update the external file size
  void updateExternalFileSizes(int row, int kbCol,
                               String externalFileSizeKb,
                               int mbCol,
                               int externalFileSizeMb)
  {
    // Writes the sizes into the template row itself, so any later rebuild from
    // m_tempAttr.externalFileList carries them. row indexes that list, and kbCol and mbCol are
    // positions in its string arrays.
    String[] oneRow = (String[])m_tempAttr.externalFileList.get(row);
    oneRow[kbCol] = externalFileSizeKb;
    oneRow[mbCol] = String.valueOf(externalFileSizeMb);
  }

  public DBCloneUIDataSource getSelectDestTable()
  {
    return m_selectDestTable;
  }

  public DBCloneUIDataSource getDatafileListTable()
  {
    // Each getter sets the read-only and hide-destination flags on the shared table object before
    // returning it. How the table renders therefore depends on which getter a page called last.
    m_datafileListTable.setReadOnly(false);
    m_datafileListTable.setHideDest(false);
    return m_datafileListTable;
  }

  // Overriding super class method
  public Object getReviewDatafileListTable()
  {
    // With ASM storage the superclass's convert table is returned instead of this class's file
    // table.
    if(getConvertASMFlag())
      return getReviewDatafileListTableConvert();
    else
    {
      m_datafileListTable.setReadOnly(true);
      m_datafileListTable.setHideDest(false);
      return m_datafileListTable;
    }
  }

  // Source dataFile table for MULTI-PAGE version
  public Object getReviewSourceDatafileListTable()
  {
    m_datafileListTable.setReadOnly(true);
    m_datafileListTable.setHideDest(true);
    return m_datafileListTable;
  }

  public DBCloneUIDataSource getControlfileListTable()
  {
    // Column 0's header is rewritten on every call because the multiplex view switches it to the
    // convert bundle's COL_NAME label.
    m_controlfileListTable.setReadOnly(false);
    m_controlfileListTable.setHideDest(false);
    ((DBCloneDataSource)m_controlfileListTable.getTwoDDataSource()).
      setColumnName(0,getCloneBundle().getString("SOURCE_NAME"));
    return m_controlfileListTable;
  }

  // Overriding super class method
  public Object getReviewControlfileListTable()
  {
    if(getConvertASMFlag())
      return getControlfileListTableConvert();
    else
    {
      m_controlfileListTable.setReadOnly(true);
      m_controlfileListTable.setHideDest(false);
      ((DBCloneDataSource)m_controlfileListTable.getTwoDDataSource()).
        setColumnName(0,getCloneBundle().getString("SOURCE_NAME"));
      return m_controlfileListTable;
    }
  }

  // Change the column name prior to rendering the UI
  public DBCloneUIDataSource getViewControlfileListTableForMultiplex()
  {
    m_controlfileListTable.setReadOnly(true);
    m_controlfileListTable.setHideDest(true);
    ((DBCloneDataSource)m_controlfileListTable.getTwoDDataSource()).
      setColumnName(0,getConvertBundle().getString("COL_NAME"));
    return m_controlfileListTable;
  }

  public DBCloneUIDataSource getLogfileListTable()
  {
    // Column 1 is the member column. Its header is reset here because the multiplex view renames
    // it to COL_MEMBER.
    m_logfileListTable.setReadOnly(false);
    m_logfileListTable.setHideDest(false);
    ((DBCloneDataSource)m_logfileListTable.getTwoDDataSource()).
      setColumnName(1,getCloneBundle().getString("SOURCE_MEMBER"));
    return m_logfileListTable;
  }

  // Overriding super class method
  public Object getReviewLogfileListTable()
  {
    if(getConvertASMFlag())
      return getLogfileListTableConvert();
    else
    {
      m_logfileListTable.setReadOnly(true);
      m_logfileListTable.setHideDest(false);
      ((DBCloneDataSource)m_logfileListTable.getTwoDDataSource()).
        setColumnName(1,getCloneBundle().getString("SOURCE_MEMBER"));
      return m_logfileListTable;
    }
  }

  public DBCloneUIDataSource getViewLogfileListTableForMultiplex()
  {
    m_logfileListTable.setReadOnly(true);
    m_logfileListTable.setHideDest(true);
    ((DBCloneDataSource)m_logfileListTable.getTwoDDataSource()).
      setColumnName(1,getConvertBundle().getString("COL_MEMBER"));
    return m_logfileListTable;
  }

  public DBCloneUIDataSource getTempfileListTable()
  {
    m_tempfileListTable.setReadOnly(false);
    m_tempfileListTable.setHideDest(false);
    return m_tempfileListTable;
  }

  // Overriding super class method
  public Object getReviewTempfileListTable()
  {
    if(getConvertASMFlag())
      return getReviewTempfileListTableConvert();
    else
    {
      m_tempfileListTable.setReadOnly(true);
      m_tempfileListTable.setHideDest(false);
      return m_tempfileListTable;
    }
  }

  // Source tempFile table for MULTI-PAGE version
  public Object getReviewSourceTempfileListTable()
  {
    m_tempfileListTable.setReadOnly(true);
    m_tempfileListTable.setHideDest(true);
    return m_tempfileListTable;
  }


  public DBCloneUIDataSource getDirectoryObjListTable()
  {
    m_directoryObjListTable.setReadOnly(false);
    // Read-only for a new backup on the same host. It stays editable for an existing backup or a
    // different host.
    if (m_isSameHost && !useExistingBackup())
    {
      m_directoryObjListTable.setReadOnly(true);
    }
    return m_directoryObjListTable;
  }

  // For review only purpose
  public DBCloneUIDataSource getReviewDirectoryObjListTable()
  {
    m_directoryObjListTable.setReadOnly(true);
    return m_directoryObjListTable;
  }

  public DBCloneUIDataSource getExternalFileListTable()
  {
    m_externalFileListTable.setReadOnly(false);

    // read-only on the same host
    if (m_isSameHost)
    {
      m_externalFileListTable.setReadOnly(true);
    }

    return m_externalFileListTable;
  }

  // For review only purpose
  public DBCloneUIDataSource getReviewExternalFileListTable()
  {
    m_externalFileListTable.setReadOnly(true);
    return m_externalFileListTable;
  }

  public DBCloneDataSource getCombinedExternalFileListTable()
  {
    // Combine directory object paths and file names
    DBCloneDataSource combinedDataSource = null;

    // When the external-file table has no rows, combinedDataSource stays null and null is
    // returned.
    int externalFileListTableRows = m_externalFileListTable.getRowCount();

    if (externalFileListTableRows > 0)
    {
      // The combined table is reset to the rows returned by getDataCopy. Columns 3 and 1 of each
      // row are then replaced with full paths.
      List copiedDataList =
        ((DBCloneDataSource) m_externalFileListTable.getTwoDDataSource()).getDataCopy();

      combinedDataSource = (DBCloneDataSource) m_combinedExternalFileListTable.getTwoDDataSource();

      combinedDataSource.setData(copiedDataList);

      String[] dirPath = new String[2];
      String doName = "";

      for (int i = 0; i < externalFileListTableRows; i++)
      {

        // this is the directory name: path info
        String doPkValue = (String)m_externalFileListTable.getDataAt(i, 3);

        // get the DO
        dirPath = getDirPath(m_directoryObjListTable, doPkValue);

        // this is the external file with extension
        String extFile = (String)m_externalFileListTable.getDataAt(i, 0);

        // If any row's directory object cannot be resolved, the whole result is null, even though
        // earlier rows were already rewritten in the combined table.
        if ((dirPath == null) ||
            (extFile == null))
          return null;
        if ((dirPath[0] == null) ||
            (dirPath[1] == null))
          return null;

        // The separator follows the source platform. Every trailing separator is stripped from
        // both directories before one separator and the file name are appended.
        char leafChar = isNT() ? '\\' : '/';

        // Rule: clear ending '/', '\\' within directory object or external file name
        while ((dirPath[0].lastIndexOf(leafChar) == dirPath[0].length()-1))
          dirPath[0] = dirPath[0].substring(0,dirPath[0].length()-1);
        while ((dirPath[1].lastIndexOf(leafChar) == dirPath[1].length()-1))
          dirPath[1] = dirPath[1].substring(0,dirPath[1].length()-1);

        // Column 3 becomes the directory object's own path plus the file name. For example, path
        // "/u01/ext/" and file "a.dat" give "/u01/ext/a.dat".
        combinedDataSource.setDataAt(i,3,dirPath[0]+leafChar+extFile);

        // For an existing backup, the exported copy is named EXTERNAL_FILE_ plus column 4 of the
        // row, and dirPath[1] is already the source backup location. A backup at "/bk" with column
        // 4 "2" thus gives "/bk/EXTERNAL_FILE_2".
        if (useExistingBackup())
          extFile = "EXTERNAL_FILE_"+(String)m_externalFileListTable.getDataAt(i, 4);

        // Column 1 becomes the export directory plus the file name chosen just above.
        combinedDataSource.setDataAt(i,1,dirPath[1]+leafChar+extFile);

      } // Done looping thru ext file list table
    }

    return combinedDataSource;
  }

  // ext file table COL_DIR_OBJECT_PK ==> dir obj table COL_DIR_OBJECT_NAME
  private String[] getDirPath(DBCloneUIDataSource dirObjSource, String ext)
  {
    // Returns {path, export directory} from columns 2 and 1 of the directory-object row whose
    // column 0 equals the key. Both entries stay null when the table is missing or no row matches,
    // and the caller then returns null.
    String[] ret = new String[2];

    // The dir obj source not inited yet
    if (dirObjSource == null)
      return ret;

    DBCloneDataSource source = (DBCloneDataSource) dirObjSource.getTwoDDataSource();

    int rows = source.getRowCount();

    if (rows > 0)
    {
      String key = "";
      for (int i = 0; i < rows; i++)
      {

        key = (String) source.getDataAt(i, 0);
        if (key != null && key.equals(ext))
        {

          // Directory object path
          ret[0] = (String) source.getDataAt(i, 2);

          // External file, where data pump will export to
          ret[1] = (String) source.getDataAt(i, 1);

          // use the backup location for an existing backup
          if (useExistingBackup())
            ret[1] = getSrcBsLocation();

          return ret;

        }
      }
    }
   return ret;

  }


  /**
   * Setup the select destination table.
   */
  public void initSelectDestTable(Hashtable dbProps)
  {
    // Built from the selectDestTable key and dbProps. On Windows, the Oracle home column is
    // rewritten with backslashes right afterwards.
    m_selectDestTable =
      new DBCloneUIDataSource(new DBCloneDataSource(this, "selectDestTable", dbProps));

    // Oracle home paths use backslashes on Windows
    if (isNT())
    {
      convertSlashForwardToBackward(m_selectDestTable);
    }

  }

  /**
   * Setup the select database table.
   */
  public void initSelectDatabaseTable(Hashtable dbProps)
  {
    m_selectDatabaseTable =
      new DBCloneUIDataSource(new DBCloneDataSource(this, "selectDatabaseTable", dbProps));
  }

  public DBCloneUIDataSource getSelectDatabaseTable()
  {
    return m_selectDatabaseTable;
  }

  /**
   * Setup the select host table.
   */
  public void initSelectHostTable(Hashtable dbProps)
  {
    m_selectHostTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "selectHostTable", dbProps));
  }

  public DBCloneUIDataSource getSelectHostTable()
  {
    return m_selectHostTable;
  }

  /**
   * Setup the target database file locations of the source database files
   */
  private void _initDatafileListTable(Hashtable dbProps)
  {
    // Without tableData the data source is built from the table key alone; with it, from the
    // template rows. Both versions then apply OFA naming and the OMF prefix through _convertToOFA.
    m_datafileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "datafileListTable", dbProps));
    // for OFA only
    _convertToOFA("datafileListTable");
  }

  private void _initDatafileListTable(ArrayList tableData,Hashtable dbProps)
  {
    m_datafileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "datafileListTable", tableData,dbProps));
    // for OFA only
    _convertToOFA("datafileListTable");
  }

  private void _initControlfileListTable(Hashtable dbProps)
  {
    m_controlfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "controlfileListTable", dbProps));
    _convertToOFA("controlfileListTable");
  }

  private void _initControlfileListTable(ArrayList tableData,Hashtable dbProps)
  {
    m_controlfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "controlfileListTable", tableData,dbProps));
    _convertToOFA("controlfileListTable");
  }

  private void _initLogfileListTable(Hashtable dbProps)
  {
    m_logfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "logfileListTable", dbProps));
    _convertToOFA("logfileListTable");
  }

  private void _initLogfileListTable(ArrayList tableData,Hashtable dbProps)
  {
    m_logfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "logfileListTable", tableData,dbProps));
    _convertToOFA("logfileListTable");
  }

  private void _initTempfileListTable(Hashtable dbProps)
  {
    m_tempfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "tempfileListTable", dbProps));
    _convertToOFA("tempfileListTable");
  }

  private void _initTempfileListTable(ArrayList tableData,Hashtable dbProps)
  {
    m_tempfileListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "tempfileListTable", tableData,dbProps));
    _convertToOFA("tempfileListTable");
  }

  private void _initDirectoryObjListTable(ArrayList tableData,Hashtable dbProps)
  {
    m_directoryObjListTable =
      new DBCloneUIDataSource(
        new DBCloneDataSource(this, "directoryObjListTable", tableData,dbProps));

  }

  private void _initExternalFileListTable(ArrayList tableData,Hashtable dbProps)
  {
    String tableName = "externalFileListTable";
    // Both tables start from the same template list. getCombinedExternalFileListTable later gives
    // the combined one its own rows.
    m_externalFileListTable =
        new DBCloneUIDataSource(
          new DBCloneDataSource(this, tableName, tableData,dbProps));

    // This is the combined external table (w/ paths)
    m_combinedExternalFileListTable =
        new DBCloneUIDataSource(
          new DBCloneDataSource(this, tableName, tableData,dbProps));
  }

  // <base>/<dir>/<short db name>, base is ORACLE_BASE or the destination Oracle home
  private String getBase(String dbname)
  {
    int index;
    // Builds <base><sep><dbname><sep><short name>. For example, base "/u01/app", dbname "oradata"
    // and global name "db1.sales" give "/u01/app/oradata/db1". A global name without a dot is used
    // whole, and a null global name or home gives null.
    if (m_destGlobalDbName == null
        || m_destOracleHome == null)
      return null;

    index = m_destGlobalDbName.indexOf(".");
    if (index == -1)
      index = m_destGlobalDbName.length();
    String destDbShortName = m_destGlobalDbName.substring(0, index);
    String sep = getDirToken();
    String tmpOracleBase = m_oracle_base;
    // An empty ORACLE_BASE falls back to the destination Oracle home.
    if (tmpOracleBase.equals(""))
      tmpOracleBase = m_destOracleHome;
    return tmpOracleBase + sep + dbname + sep + destDbShortName;
  }

  // <base>/<dir>, base is ORACLE_BASE or the destination Oracle home
  private String getBaseWithoutDBName(String dbname)
  {
    // Uses the same base rule without the short name, and the parameter is a sub-directory. For
    // example, "flash_recovery_area" under "/u01/app" gives "/u01/app/flash_recovery_area".
    if (m_destOracleHome == null)
      return null;

    String sep = getDirToken();
    String tmpOracleBase = m_oracle_base;
    if (tmpOracleBase.equals(""))
      tmpOracleBase = m_destOracleHome;
    return tmpOracleBase + sep + dbname ;
  }


  // Base directory used to convert the file names in the file tables to OFA
  public String getOFABase()
  {
    // getOFABase is the target directory for OFA renaming. getOMFDatabaseArea and
    // getOMFRecoveryArea seed the OMF areas in _initOmfLocations.
    return getBase("oradata");
  }

  public String getOMFDatabaseArea()
  {
    return  getBaseWithoutDBName("oradata");
  }

  public String getOMFRecoveryArea()
  {
    return  getBaseWithoutDBName("flash_recovery_area");
  }


  private void _convertToOFA(String tableName)
  {
    // Only for OFA ...., if CONVERT_OMF, don't do anything
    if ((m_allDir != null) && (m_allDir.equals("CONVERT_OFA_DIR")))
    {

      String OFAbase = null;

      // getOFABase returns null until both the destination global name and the Oracle home are
      // known. Once they are, the table's destination column is moved under that base and given
      // the standard suffix for its file type.
      if (tableName != null && (OFAbase = getOFABase()) != null)
      {
        if (tableName.equals("datafileListTable"))
        {
          _populateAllDir(OFAbase, m_datafileListTable, 4);
          _convertSuffix(m_datafileListTable, "datafileListTable", 4);

        }

        else if (tableName.equals("controlfileListTable"))
        {
          _populateAllDir(OFAbase, m_controlfileListTable, 1);
          _convertSuffix(m_controlfileListTable, "controlfileListTable", 1);

        }

        else if (tableName.equals("logfileListTable"))
        {
          _populateAllDir(OFAbase, m_logfileListTable, 3);
          _convertSuffix(m_logfileListTable, "logfileListTable", 3);

        }

        else if (tableName.equals("tempfileListTable"))
        {
          _populateAllDir(OFAbase, m_tempfileListTable, 4);
          _convertSuffix(m_tempfileListTable, "tempfileListTable", 4);

        }
      }

    } // Done if m_allDir is null

    // Prefix for control files and temp files
    if (tableName.equals("controlfileListTable"))
    {
      // This step runs in every placement mode, so OMF-generated control and temp file names get
      // the dbclone_ prefix even when OFA conversion was skipped.
      _addPrefix(m_controlfileListTable, 1);
    }
    else if (tableName.equals("tempfileListTable"))
    {
      _addPrefix(m_tempfileListTable, 4);
    }

  }


  private void _convertSuffix(DBCloneUIDataSource listTable, String tableName,
                                  int col)
  {
    if (listTable == null || tableName == null)
      return;

    DBCloneDataSource source = (DBCloneDataSource) listTable.getTwoDDataSource();
    int rows = source.getRowCount();

    // Suffix by table: .ctl for control files, .log for redo logs, and .dbf for data files, temp
    // files and any other table.
    String prefix = ".";
    String suffix = null;
    if (tableName.equals("datafileListTable"))
      suffix = prefix + "dbf";
    else if (tableName.equals("controlfileListTable"))
      suffix = prefix + "ctl";
    else if (tableName.equals("logfileListTable"))
      suffix = prefix + "log";
    else
      suffix = prefix + "dbf";

    if (rows > 0)
    {
      int tmpIndex = -1;
      for (int i = 0; i < rows; i++)
      {
        String leaf = (String) source.getDataAt(i, col);
        String name = "";
        if (leaf != null)
        {
          // A dot that comes before the last separator belongs to a directory, so the whole leaf
          // is kept. "/u01/x.d/sys01" becomes "/u01/x.d/sys01.dbf", while "/u01/x/sys01.ora"
          // becomes "/u01/x/sys01.dbf".
          int dotIndex = leaf.lastIndexOf(".");
          int dirIndex = leaf.lastIndexOf(getDirToken());

          if (dotIndex >= 0)
          {
            if (dotIndex < dirIndex)
            {
              dotIndex = leaf.length();
            }
          }
          else
          {
            dotIndex = leaf.length();
          }
          name = leaf.substring(0, dotIndex);
        }

        // A null cell becomes just the suffix, because name stays empty.
        source.setDataAt(i, col, name + suffix);
      }
    }
  }


  private void _addPrefix(DBCloneUIDataSource listTable,
                          int col)
  {
    if (listTable == null)
      return;

    DBCloneDataSource source = (DBCloneDataSource) listTable.getTwoDDataSource();
    int rows = source.getRowCount();

    String prefix = "dbclone_";

    if (rows > 0)
    {
      int colIndex = -1;
      for (int i = 0; i < rows; i++)
      {
        String leaf = (String) source.getDataAt(i, col);
        String path = "";
        String name = "";
        if (leaf != null)
        {
          // Splits at the last separator, so "/d/o1_mf_ab.ctl" becomes "/d/" and "o1_mf_ab.ctl".
          // With no separator the path is empty and the whole leaf is the name.
          int lastIndex = leaf.length();
          int index = leaf.lastIndexOf(getDirToken());
          path = leaf.substring(0, index + 1);
          name = leaf.substring(index + 1, lastIndex);

        }
        // only OMF file names get the prefix
        if (name.startsWith("o1_mf_"))
        {
          // The example yields "/d/dbclone_o1_mf_ab.ctl". A second pass adds no further prefix,
          // because the name no longer starts with o1_mf_.
          name = prefix + name;
        }
        else
        {
          continue;
        }
        source.setDataAt(i, col, path + name);
      }
    }
  }


  // OFA only, for OMF TYPE, Don't CALL
  public void populateAllDfDir()
  {
    // Each populateAll method moves one table's destination column under the matching override
    // directory and keeps the file names. An empty override does nothing.
    _populateAllDir(m_overrideDfDir, m_datafileListTable, 4);
  }

  public void populateAllCfDir()
  {
    _populateAllDir(m_overrideCfDir, m_controlfileListTable, 1);
  }

  public void populateAllLfDir()
  {
    _populateAllDir(m_overrideLfDir, m_logfileListTable, 3);
  }

  public void populateAllTfDir()
  {
    _populateAllDir(m_overrideTfDir, m_tempfileListTable, 4);
  }


  /**
   * Directory objects and external files get the override written as the whole cell through
   * _replaceAllDir, not joined with a file name.
   */
  public void populateAllDoDir()
  {
    // This is the Directory Object target location
    _replaceAllDir(m_overrideDoDir, m_directoryObjListTable, 2,"directoryObjListTable");
  }

  public void populateAllEfDir()
  {
    // This is the External File target location
    _replaceAllDir(m_overrideEfDir, m_externalFileListTable, 3, "externalFileListTable");
  }


/**
 * Populate the all file names of a column with the new directory specified
 * @param dir new directory to set to the filenames
 */
  protected void _populateAllDir(String dir,
                                 DBCloneUIDataSource listTable)
  {
    // Callers that give no column use column 0.
    _populateAllDir(dir,listTable,0);

  }

  protected void _populateAllDir(String dirParam, DBCloneUIDataSource listTable, int col)
  {
    if (dirParam == null || dirParam.length() == 0)
      return;


    String dir = dirParam;

    // Trailing separators are stripped first, so "/new/" becomes "/new".
    char leafChar = isNT() ? '\\' : '/';

    // Rule: clear ending '/', '\\' of the directory
    while ((dir.lastIndexOf(leafChar) == dir.length()-1))
      dir = dir.substring(0,dir.length()-1);

    if (listTable != null)
    {
      DBCloneDataSource source = (DBCloneDataSource) listTable.getTwoDDataSource();
      int rows = source.getRowCount();

      if (rows > 0)
      {
        for (int i = 0; i < rows; i++)
        {
          String leaf = (String) source.getDataAt(i, col);
          String name = "";
          String path = "";

          char curLeafChar = leafChar;
          if (leaf != null)
          {
            // ASM names always use '/' to find the leaf, even on Windows. The joined result still
            // uses the platform separator.
            if (isASMFile(leaf))
              curLeafChar = '/';
            int index = leaf.lastIndexOf(curLeafChar);
            int lastIndex = leaf.length();
            // A leaf without any separator, or a null cell, leaves the name empty, so the cell
            // becomes the directory plus a trailing separator.
            if (index >= 0)
              name = leaf.substring(index + 1, lastIndex);
          }

          // For example, dir "/new" and leaf "/old/a.dbf" give "/new/a.dbf".
          source.setDataAt(i, col, dir + leafChar + name);
        }
      }
    }
  }


  protected void _replaceAllDir(String dirParam, DBCloneUIDataSource listTable,
                                int col, String tableName)
  {
    if (dirParam == null || dirParam.length() == 0)
      return;

    String dir = dirParam;

    char leafChar = isNT() ? '\\' : '/';

    // Rule: clear ending '/', '\\' of the directory
    while ((dir.lastIndexOf(leafChar) == dir.length()-1))
      dir = dir.substring(0,dir.length()-1);

    if (listTable != null)
    {
      DBCloneDataSource source = (DBCloneDataSource) listTable.getTwoDDataSource();
      int rows = source.getRowCount();

      if (rows > 0)
      {
        for (int i = 0; i < rows; i++)
        {
          // Every row's column receives the stripped directory unchanged.
          source.setDataAt(i, col,dir);
        } // Done looping
      } // Done row cnt
    }
  }

  // Clear mapping of specific column of a list table
  private void _clearColumn(DBCloneUIDataSource listTable,
                                    int col)
  {
    String name = "";

    if (listTable == null)
      return;

    DBCloneDataSource source = (DBCloneDataSource) listTable.getTwoDDataSource();
    int rows = source.getRowCount();

    if (rows > 0)
    {
      for (int i = 0; i < rows; i++)
      {
        // Each row's cell is set to the empty string.
        source.setDataAt(i, col, name);
      }
    }
  }

  public void clearDatabaseFileNames()
  {
    // Clears the same destination columns that _convertToOFA and the populate helpers write.
    _clearColumn(m_datafileListTable, 4);
    _clearColumn(m_controlfileListTable, 1);
    _clearColumn(m_logfileListTable, 3);
    _clearColumn(m_tempfileListTable, 4);
  }


  public String getPageName()
  {
    return m_pageName;
  }

  public void setPageName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_pageName))
      {
        m_pageName = name;
      }
    }
  }

  public String getSearchName()
  {
    return m_searchName;
  }

  public void setSearchName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_searchName))
      {
        m_searchName = name;
      }
    }
  }

  public String getArchMode()
  {
    return m_archMode;
  }

  public void setArchMode(String mode)
  {
    if (mode != null)
    {
      mode = DBCloneUtil.trimReqParam(mode);
      if (!mode.equals(m_archMode))
      {
        m_archMode = mode;
      }
    }
  }

  public String getArchDir()
  {
    return m_archDir;
  }

  public void setArchDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);
      if (!dir.equals(m_archDir))
      {
        m_archDir = dir;
      }
    }
  }

  public boolean isAutoArchiving()
  {
    return m_autoArchiving;
  }

  public void setAutoArchiving(boolean doAuto)
  {
    m_autoArchiving = doAuto;
  }


  public boolean getIsSpfileUsed()
  {
    return m_isSpfileUsed;
  }

  public void setIsSpfileUsed(boolean isSpfileUsed)
  {
    m_isSpfileUsed = isSpfileUsed;
  }

/**
 * getPfileUsedForSwitchingArchMode
 * @return boolean
 */
  public boolean getPfileUsedForSwitchingArchMode()
  {
    // A pfile is reported only when no spfile is in use and the source is switched or cold-cloned.
    // For example, a NOARCHIVELOG source with ARCHIVELOG chosen and no spfile gives true, while
    // any spfile gives false.
    if ((!getSwitchArchivingMode() && !isColdCloneMode())
        || getIsSpfileUsed()
        )
    {
      return false;
    }
    return true;
  }

  public String getSrcPfile()
  {
    return m_srcPfile;
  }

  public void setSrcPfile(String pfile)
  {
    if (pfile != null)
    {
      pfile = DBCloneUtil.trimReqParam(pfile);
      if (!pfile.equals(m_srcPfile))
      {
        m_srcPfile = pfile;
      }
    }
  }

  public boolean getHideDBNameForECMExistingBackup()
  {
    boolean ret = false;
    if (m_bsUsage.equals("EXISTING_BS"))
    {
      ret = true;
    }
    return ret;
  }

/**
 * Is the source database original archive log mode: no archive log
 * @return boolean
 */
  public boolean getIsOriginalNoArchMode()
  {
    boolean ret = false;

    if (getSrcDbMode().equals("NOARCHIVELOG"))
    {
       ret = true;
    }
    return ret;
  }

  /**
   * getExistingBuUser
   * The user on the host holding the existing backup set: the source host user
   * @return java.lang.String
   */
  protected String getExistingBuUser()
  {
    return getSrcHostUserName();
  }

  /**
   * getExistingBuPassword
   * @return java.lang.String
   */
  protected String getExistingBuPassword()
  {
    return getSrcHostPassword();
  }

/**
 * getExistingBuHost
 * @return java.lang.String
 */
  protected String getExistingBuHost()
  {
    return getSrcHostName();
  }

  public String getSrcHostUserName()
  {
    return m_srcHostUserName;
  }

  public void setSrcHostUserName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_srcHostUserName))
      {
        m_srcHostUserName = name;
      }
    }
  }

  public String getSrcHostPassword()
  {
    return m_srcHostPassword;
  }

  public void setSrcHostPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      if (!password.equals(m_srcHostPassword))
      {
        m_srcHostPassword = password;
      }
    }
  }

  public String getSecretSrcHostPassword()
  {
    if (m_srcHostPassword.equals(""))
      return "";
    else
      return "**********";
  }

  public void setSecretSrcHostPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      if (!password.equals("**********"))
      {
        setSrcHostPassword(password);
      }
    }
  }

  // Pre-fill destination host username/password with source
  // host username/password
  public void prefillDestHostUsernamePassword()
  {
    // Each default is copied at most once. After that the destination credentials are whatever the
    // user entered, even if the source credentials change.
    if (!m_isDefaultDestHostUserNameSet)
    {
      setDestHostUserName(m_srcHostUserName);
      m_isDefaultDestHostUserNameSet = true;
    }
    if (!m_isDefaultDestHostPasswordSet)
    {
      setDestHostPassword(m_srcHostPassword);
      m_isDefaultDestHostPasswordSet = true;
    }
  }

  // Backup set Usage: NEW_BS or EXISTING_BS
  public String getBsUsage()
  {
    return m_bsUsage;
  }

  public void setBsUsage(String usage)
  {
    if (usage != null)
    {
      usage = DBCloneUtil.trimReqParam(usage);
      if (!usage.equals(m_bsUsage))
      {
        m_bsUsage = usage;
      }
    }
  }

  // Backup set location
  public String getSrcBsLocation()
  {
    // Also overwrites m_srcBsLocation from the new or existing location. A value given to
    // setSrcBsLocation therefore survives only when m_bsUsage is neither of those two values.
    if (m_bsUsage != null && m_bsUsage.equals("NEW_BS"))
    {
      m_srcBsLocation = m_newSrcBsLocation;
    }
    else if (m_bsUsage != null && m_bsUsage.equals("EXISTING_BS"))
    {
      m_srcBsLocation = m_existingSrcBsLocation;
    }
    return m_srcBsLocation;
  }

  public boolean getIsNewBackupSet()
  {
    return m_bsUsage.equals("NEW_BS");
  }

  public void setSrcBsLocation(String location)
  {
    if (location != null)
    {
      location = DBCloneUtil.trimReqParam(location);
      if (!location.equals(m_srcBsLocation))
      {
        m_srcBsLocation = location;
      }
    }
  }

  public String getNewSrcBsLocation()
  {
    return m_newSrcBsLocation;
  }

  public void setNewSrcBsLocation(String location)
  {
    if (location != null)
    {
      location = DBCloneUtil.trimReqParam(location);
      location = DBCloneUtil.rmEndingSlash(location);
      if (!location.equals(m_newSrcBsLocation))
      {
        m_newSrcBsLocation = location;
      }
    }
  }

  public String getExistingSrcBsLocation()
  {
    return m_existingSrcBsLocation;
  }

  public void setExistingSrcBsLocation(String location)
  {
    if (location != null)
    {
      location = DBCloneUtil.trimReqParam(location);
      location = DBCloneUtil.rmEndingSlash(location);
      if (!location.equals(m_existingSrcBsLocation))
      {
        m_existingSrcBsLocation = location;
      }
    }
  }

  // Retain or delete backup set location after clone
  public String getBsDelete()
  {
    return  m_bsDelete;
  }

  public void setBsDelete(String bsDelete)
  {
    if (bsDelete != null)
    {
      bsDelete = DBCloneUtil.trimReqParam(bsDelete);
      if (!bsDelete.equals(m_bsDelete))
      {
        m_bsDelete = bsDelete;
      }
    }
  }

  // Retain working directory after job completion.
  public String getRetainWorkingDir()
  {
    // Only "RETAIN_BS" gives the yes label. "DELETE_BS" or any other value gives no.
    if (m_bsDelete.equals("RETAIN_BS"))
    {
      return getCloneBundle().getString("YES");
    }
    return getCloneBundle().getString("NO");
  }

  public boolean getRestartDB()
  {
    boolean ret = false;
    // True exactly for a new backup of a NOARCHIVELOG source. getTrainLegend uses the same test to
    // add the archiving-mode step.
    if (getIsNewBackupSet() &&
        getSrcDbMode().equals("NOARCHIVELOG"))
    {
      ret = true;
    }
    return ret;
  }

  // Yes or No is the fix word of restart DB
  public String getRestartDBValue()
  {
    String ret = getCloneBundle().getString("NO");
    if (getRestartDB())
    {
      ret = getCloneBundle().getString("YES");
    }
    return ret;
  }

  public boolean getSwitchArchivingMode()
  {
    boolean ret = false;
    // True only when the source is NOARCHIVELOG and the user chose ARCHIVELOG.
    if (getSrcDbMode().equals("NOARCHIVELOG")
        && getArchMode().equals("ARCHIVELOG"))
      ret = true;
    return ret;
  }

  // Yes or No for switching the archiving mode
  public String getSwitchArchivingModeValue()
  {
    String ret = getCloneBundle().getString("NO");

    if (getSwitchArchivingMode())
      ret = getCloneBundle().getString("YES");
    return ret;
  }


  public String getSourceDBName()
  {
    String dbname = "";
    // Requires m_tempAttr to be non-null. A missing common block or database name yields "".
    if (m_tempAttr.commAttr != null
        && m_tempAttr.commAttr.dbName != null)
      dbname = m_tempAttr.commAttr.dbName.trim();
    return dbname;
  }

  public boolean getIsSameHost()
  {
    return m_isSameHost;
  }

  public boolean getIsDiffHost()
  {
    return !m_isSameHost;
  }

  // RAC Target integration
  public void setRacTargetName(String racTarget)
  {
    // Credentials for the rac_database target are initialised on every call, even when the name is
    // unchanged.
    m_racTarget = racTarget;
    // initialize credentials for the RAC target
    initCreds(m_pageInfo, racTarget, "rac_database");
  }

  protected void setIsSameHost()
  {

    // Does nothing until both host names are known, so m_isSameHost keeps its earlier value.
    if (m_srcHostName == null || m_srcHostName.length() == 0 ||
        m_destHostName == null || m_destHostName.length() == 0)
      return;

    // Compare the IP addresses of both hosts
    String srcIp = StandbyUtil.getIPAddr(m_srcHostName);
    // The hosts count as the same when their resolved addresses match, ignoring case.
    String destIp = StandbyUtil.getIPAddr(m_destHostName);

    if (srcIp != null && destIp != null)
    {
      if (srcIp.compareToIgnoreCase(destIp) == 0)
      {
        m_isSameHost = true;
        m_isNfsMounted = false;
        setAllDir("CONVERT_OFA_DIR");
      } else
        m_isSameHost = false;
    } else
    {
      // If either address cannot be resolved, the hosts are treated as the same. NFS is cleared
      // and OFA placement forced, just as in the matching case.
      m_isSameHost = true;
      // Set the m_allDir, to Convert OFA
      m_isNfsMounted = false;
      setAllDir("CONVERT_OFA_DIR");
    }
  }


  // Is NFS mounted the same directory on both source and destination hosts
  public boolean isNfsMounted()
  {
    return m_isNfsMounted;
  }

  public void setNfsMounted(boolean ret)
  {
    m_isNfsMounted = ret;
  }

  // FTP is chosen
  public boolean isFtpUsed()
  {
    if (getFileTransferType().equals("FTP"))
      return true;

    return false;
  }

  // Is the file transfer method uses FTP or Share
  public String getFileTransferOrShare()
  {
    return m_fileTransferOrShare;
  }

  /**
   * Only "NFS" sets the NFS flag. Any other value, including "TRANSFER", clears it.
   */
  public void setFileTransferOrShare(String fileTransferOrShare)
  {
    // Range: "TRANSFER" , "NFS"
    m_fileTransferOrShare = DBCloneUtil.trimReqParam(fileTransferOrShare);

    // sync up isNfsMounted
    if (m_fileTransferOrShare.equals("NFS"))
      setNfsMounted(true);
    else
      setNfsMounted(false);
  }

  // File transfer is used when not sharing over NFS and the hosts differ
  public boolean getFileTransferUsed()
  {
    // For example, TRANSFER with different hosts gives true, while NFS or the same host gives
    // false. getFileTransferMechanism then shows the shared working-directory label.
    if (!m_fileTransferOrShare.equals("NFS") &&
        !getIsSameHost())
      return true;
    else
      return false;
  }

  // {'HTTP', 'FTP'}
  public String getFileTransferType()
  {
    return m_fileTransferType;
  }

  public void setFileTransferType(String type)
  {
    m_fileTransferType = DBCloneUtil.trimReqParam(type);
  }

  // Translating <N/A>, "HTTP", "NFS", "FTP"
  public String getFileTransferMechanism()
  {
    String ret = "";

    if (!getFileTransferUsed())
    {
      ret = getCloneBundle().getString("SHARE_SOURCE_WORKING_DIR");
    }
    else if (getFileTransferType().equals("FTP"))
    {
      ret = getCloneBundle().getString("FTP_OPTION");
    }
    else if (getFileTransferType().equals("HTTP"))
    {
      ret = getCloneBundle().getString("HTTP_OPTION");
    }

    return ret;
  }


  public void setDefaultFileTransfer()
  {
    // Both platforms transfer rather than share, and only the protocol differs. This matches
    // getDisableFTPOption, which disables FTP on Windows.
    if (isNT())
    {
      setFileTransferOrShare("TRANSFER");
      setFileTransferType("HTTP");
    }
    else
    {
      setFileTransferOrShare("TRANSFER");
      setFileTransferType("FTP");
    }

    // reset the backupset location on NFS
    setDestBsLocationNfs("");
  }


  // Flag for the cold-clone mode:
  // source and chosen archive log modes are both no archive log
  public boolean isColdCloneMode()
  {
    // True when the source is NOARCHIVELOG and the user keeps NOARCHIVELOG.
    boolean ret = false;
    if (getSrcDbMode().equals("NOARCHIVELOG")
        && getArchMode().equals("NOARCHIVELOG")
        )
    {
      ret = true;
    }
    return ret;
  }


  // Destination host
  public String getDestHostUserName()
  {
    return m_destHostUserName;
  }

  public void setDestHostUserName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_destHostUserName))
      {
        m_destHostUserName = name;
      }
    }
  }

  public String getDestHostPassword()
  {
    return m_destHostPassword;
  }

  public void setDestHostPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      if (!password.equals(m_destHostPassword))
      {
        m_destHostPassword = password;
      }
    }
  }

  public String getSecretDestHostPassword()
  {
    if (m_destHostPassword.equals(""))
      return "";
    else
      return "**********";
  }

  public void setSecretDestHostPassword(String password)
  {
    if (password != null)
    {
      password = DBCloneUtil.trimReqParam(password);
      if (!password.equals("**********"))
      {
        setDestHostPassword(password);
      }
    }

  }

  // Destination backup set location
  public String getDestBsLocation()
  {
    return m_destBsLocation;
  }

  public void setDestBsLocation(String location)
  {
    if (location != null)
    {
      location = DBCloneUtil.trimReqParam(location);

      // remove the ending slash
      location = DBCloneUtil.rmEndingSlash(location);

      if (!location.equals(m_destBsLocation))
      {
        m_destBsLocation = location;
      }
    }
  }

  public String getDestBsLocationNfs()
  {
    return m_destBsLocation_nfs ;
  }

  public void setDestBsLocationNfs(String location)
  {
    if (location != null)
    {
      location = DBCloneUtil.trimReqParam(location);
      if (!location.equals(m_destBsLocation_nfs))
      {
        m_destBsLocation_nfs = location;
      }
    }
  }

  public String getDestDbName()
  {
    return m_destDbName;
  }

  public void setDestDbName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_destDbName))
      {
        m_destDbName = name;
      }
    }
  }

  // Global database name
  public String getDestGlobalDbName()
  {
    return m_destGlobalDbName;
  }

  public void setDestGlobalDbName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_destGlobalDbName))
      {
        m_destGlobalDbName = name;
      }
    }
  }

  // Destination database ORACLE_SID
   public String getDestSid()
  {
    return m_destSid;
  }

   public void setDestSid(String sid)
   {
     if (sid != null)
     {
       sid = DBCloneUtil.trimReqParam(sid);
       if (!sid.equals(m_destSid))
       {
         m_destSid = sid;
       }
     }
   }

   // Register the database only in enterprise mode
   public boolean isRegisterDatabase()
   {
     // isRegisterDatabase adds the enterprise-mode test, while getRegisterDatabase returns the raw
     // checkbox value.
     return (m_registerDB && isEnterpriseMode());
   }

   public void setRegisterDatabase(boolean register)
   {
     m_registerDB = register;
   }

   public boolean getRegisterDatabase()
   {
     return m_registerDB;
   }


   // Net config file location for the backend
   public String getNetConfigFileLocationForBackEnd()
   {
     // The backend form ends with a separator, for example "/oh/network/admin/".
     return m_netConfigFileLocation + getDirToken();
   }

   public String getNetConfigFileLocation()
   {
     return  m_netConfigFileLocation;
   }

   public void setNetConfigFileLocation(String loc)
   {
     if (loc != null)
     {
       loc = DBCloneUtil.trimReqParam(loc);
       loc = DBCloneUtil.rmEndingSlash(loc);
       if (!loc.equals(m_netConfigFileLocation))
       {
         m_netConfigFileLocation = loc;
       }
     }
   }

   // Admin locations
   public String getAdminLocation()
   {
     return  m_adminLocation;
   }

   public void setAdminLocation(String loc)
   {
     if (loc != null)
     {
       loc = DBCloneUtil.trimReqParam(loc);
       loc = DBCloneUtil.rmEndingSlash(loc);
       if (!loc.equals(m_adminLocation))
       {
         m_adminLocation = loc;
       }
     }
   }


   public void setDefaultNetConfigFileLocation()
   {
     String defaultLoc = m_tns_admin ;

     // TNS_ADMIN is used when set. Otherwise the location is <destination home>/network/admin, for
     // example "/u02/oh/network/admin".
     if (m_tns_admin.equals(""))
      defaultLoc = m_destOracleHome + getDirToken() + "network" + getDirToken() + "admin";

     setNetConfigFileLocation(defaultLoc);
   }

   // Default admin location: <base>/admin/<SID>
   public void setDefaultAdminLocation()
   {
     // The base falls back to the destination home as in getBase. For example, base "/u01/app" and
     // SID "db2" give "/u01/app/admin/db2".
     String tmpOracleBase = m_oracle_base;
     if (tmpOracleBase.equals(""))
       tmpOracleBase = m_destOracleHome;
     setAdminLocation(tmpOracleBase + getDirToken() + "admin" + getDirToken() + this.getDestSid());
   }

   // Name for database registration
   public String getRegisterDBName()
   {
     return  m_registerDBName;
   }

   public void setRegisterDBName(String name)
   {
     if (name != null)
     {
       name = DBCloneUtil.trimReqParam(name);
       if (!name.equals(m_registerDBName))
       {
         m_registerDBName = name;
       }
     }
   }

   // Auto default Register database name, SID_HOST
   public void setDefaultRegisterDBName()
   {
     // For example, SID "db2" on host "h1" gives "db2_h1". Both values must be set first, since
     // the name is built from their current values.
     setRegisterDBName(getDestSid() +
                       "_" +
                       getDestHostName()
                       );
   }


  // OVERRIDE DESTINATION directories
  public String getOverrideDfDir()
  {
    return m_overrideDfDir;
  }

  public void setOverrideDfDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideDfDir))
      {
        m_overrideDfDir = dir;
      }
    }
  }


  // OVERRIDE DESTINATION directories
  public String getOverrideCfDir()
  {
    return m_overrideCfDir;
  }

  public void setOverrideCfDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideCfDir))
      {
        m_overrideCfDir = dir;
      }
    }
  }


  // OVERRIDE DESTINATION directories
  public String getOverrideLfDir()
  {
    return m_overrideLfDir;
  }

  public void setOverrideLfDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideLfDir))
      {
        m_overrideLfDir = dir;
      }
    }
  }

  // OVERRIDE DESTINATION directories
  public String getOverrideTfDir()
  {
    return m_overrideTfDir;
  }

  public void setOverrideTfDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideTfDir))
      {
        m_overrideTfDir = dir;
      }
    }
  }

  // OVERRIDE DESTINATION directories
  public String getOverrideDoDir()
  {
    return m_overrideDoDir;
  }

  public void setOverrideDoDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideDoDir))
      {
        m_overrideDoDir = dir;
      }
    }
  }

  // OVERRIDE DESTINATION directories
  public String getOverrideEfDir()
  {
    return m_overrideEfDir;
  }

  public void setOverrideEfDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);

      if (!dir.equals(m_overrideEfDir))
      {
        m_overrideEfDir = dir;
      }
    }
  }


  // Directory of the first data file
  public String getDfDir()
  {
    // Reads the destination column of the first row and returns its parent directory. Returns null
    // when the table is not built or the cell is null.
    if (m_datafileListTable != null)
    {
      String firstLocation =  (String) ((DBCloneDataSource)
          m_datafileListTable.getTwoDDataSource()).getDataAt(0, 4);
      if (firstLocation != null)
      {
          return DBCloneUtil.getDirAboveLeaf(firstLocation);
      }
    }
    return null;
  }

  // Directory of the first control file
  public String getCfDir()
  {
    if (m_controlfileListTable != null)
    {
      String firstLocation =  (String) ((DBCloneDataSource)
          m_controlfileListTable.getTwoDDataSource()).getDataAt(0, 1);
      if (firstLocation != null)
      {
        return DBCloneUtil.getDirAboveLeaf(firstLocation);
       }
    }
    return null;
  }

  // Directory of the first online redo log
  public String getLfDir()
  {
    if (m_logfileListTable != null)
    {
      String firstLocation =  (String) ((DBCloneDataSource)
          m_logfileListTable.getTwoDDataSource()).getDataAt(0, 3);
      if (firstLocation != null)
      {
        return DBCloneUtil.getDirAboveLeaf(firstLocation);
      }
    }
    return null;
  }

  // Working dir, convert to OFA, OMF
  public String getAllDir()
  {
    return m_allDir;
  }

  public void setAllDir(String dir)
  {
    if (dir != null)
    {
      dir = DBCloneUtil.trimReqParam(dir);
      if (!dir.equals(m_allDir))
      {
        m_allDir = dir;
      }
    }
  }

  public String getOldAllDir()
  {
    return m_oldAllDir;
  }

  /**
   * After this call getOldAllDir matches m_allDir until m_allDir changes again.
   */
  public void resetOldAllDir()
  {
    m_oldAllDir = m_allDir;
  }

  public String getJobName()
  {
    return m_jobName;
  }

  public void setJobName(String name)
  {
    m_jobName = DBCloneUtil.trimReqParam(name);
  }

  public String getJobDescription()
  {
    return m_jobDescription;
  }

  public void setJobDescription(String description)
  {
    m_jobDescription = DBCloneUtil.trimReqParam(description);
  }

  //Flag to show whether Job description is provided by the user
  public boolean getJobDescriptionProvided()
  {
    boolean ret = false;
    if (!m_jobDescription.equals(""))
      ret = true;
    return ret;
  }

  public String getJobDate()
  {
    return m_jobDate;
  }

  public void setJobDate(String date)
  {
    m_jobDate = DBCloneUtil.trimReqParam(date);
  }

  public String getScheduleType()
  {
    return m_scheduleType;
  }

  public void setScheduleType(String type)
  {
    m_scheduleType = DBCloneUtil.trimReqParam(type);
  }


  public String getHour()
  {
    return m_hour;
  }

  public void setHour(String hour)
  {
    m_hour = DBCloneUtil.trimReqParam(hour);
  }

  public String getMinute()
  {
    return m_minute;
  }

  public void setMinute(String minute)
  {
    m_minute = DBCloneUtil.trimReqParam(minute);
  }

  public String getAmpm()
  {
    return m_ampm;
  }

  public void setAmpm(String ampm)
  {
    m_ampm = DBCloneUtil.trimReqParam(ampm);
  }

  // DBClone scheduler section
  public ScheduleBean getScheduleBean()
  {
    return m_scheduleBean;
  }

  // Converts month/day/year to year-month-day
  public String getConvertedJobDate()
  {
    String jobDate = "";
    if (m_scheduleType.equals("IMMEDIATE"))
    {
      jobDate = "";
    }
    else // DATE_TIME
    {
      String temp = getJobDate();
      String year = null;
      String month = null;
      String day = null;
      int index = -1;

      // Splits month/day/year at the first two slashes and rearranges the parts, so "a/b/c"
      // becomes "c-a-b". A text missing either slash after a non-empty part yields "".
      if ((index = temp.indexOf('/')) > 0)
      {
        month = temp.substring(0, index);
        temp = temp.substring(index + 1);
      }
      if ((index = temp.indexOf('/')) > 0)
      {
        day = temp.substring(0, index);
        year = temp.substring(index + 1);
      }
      if (year != null && month != null && day != null)
      {
        jobDate = year + "-" + month + "-" + day;
      }
    }
    return jobDate;
  }

  /**
   * Builds "HH:MM:00.000000". For "PM", 12 is added to hours below 12, as 3 PM giving
   * "15:00:00.000000"; 12 AM gives "00".
   * The hour must be a number for "PM", or parseInt throws.
   */
  public String getConvertedJobTime()
  {
    String hour = m_hour;
    String minute = m_minute;

    if (m_ampm.equals("PM"))
    {
      int militaryHour = Integer.parseInt(hour) % 12 + 12;
      hour = new Integer(militaryHour).toString();
    }
    else if (hour.equals("12"))
    {
      hour = "00";
    }

    return (hour + ":" + minute + ":" + "00"
         + "." + "000000");
  }

  // Show job schedule to review page
  public String getJobSchedule()
  {
    // Reads the schedule bean rather than m_scheduleType and the hour fields. "now" gives the
    // immediate label.
    if (m_scheduleBean.getScheduleTypeSB().equals("now"))
    {
      // Immediately
      return getCloneBundle().getString("IMMEDIATELY");
    }

    // Later
    String ampm = "AM";
    // The bean reports PM as "PM_VALUE". Anything else is shown as AM.
    if (m_scheduleBean.getStartAmPmSB().equals("PM_VALUE"))
      ampm = "PM";
    return m_scheduleBean.getStartDateSB() + " "
        + m_scheduleBean.getStartHourSB() + ":"
        + m_scheduleBean.getStartMinuteSB() + " "
        + ampm;
  }

  public String getFormDestination()
  {
    return m_console + "/" + "database/dbclone/" + "dBClone";
  }

  public void setURLPrefix(String prefix)
  {
    m_console = prefix;
  }

  public String getCancelURL()
  {
    // The default cancel target is the database site map page for the source database, built with
    // the oracle_database type.
    String cancelURL = m_console + "/database/instance/sitemap"
        + "?event=doLoad&target=" + m_srcDbName
        + "&type=oracle_database"
        + "&pageNum=4";
    // A RAC type switches to the RAC site map. The ECM context then overrides both with the
    // functions page.
    if (m_type != null && m_type.equals("rac_database"))
    {
      cancelURL = m_console +  "/rac/racSitemap"
          + "?event=doLoad"
          + "&target=" + m_srcDbName
          + "&type=" + m_type
          + "&pageNum=4";
    }

    if (getIsECMContext())
      cancelURL = m_console +  "/functions";

    return cancelURL;
  }

  public String getDestination()
  {
    return m_console + "/" + "database/dbclone/" + "dBClone";
  }

  public String getDatabaseDestination()
  {
    // Builds a javascript launchLov call with the selectDatabase event. getHostDestination does
    // the same for selectHost.
    String destination = "javascript:launchLov('" +
        this.getDestination() +
        "?event=selectDatabase" +
        "',700,500)";

    if (m_logger.isDebugEnabled())
      m_logger.debug("DBCloneBean.getDatabaseDestination(): destination: " + destination);

    return destination;
  }

  public String getHostDestination()
  {
    return "javascript:launchLov('" +
        this.getDestination() +
        "?event=selectHost" +
        "',700,500)";
  }

  public boolean getIsShowLOV()
  {
    // The pickers are shown only in the ECM context under enterprise mode.
    return (getIsECMContext() && isEnterpriseMode());
  }

  // Indicate the clone bean context is within ECM site map
  public boolean getIsECMContext()
  {
     return m_ecmContext;
  }

  public void setECMContext(boolean context)
  {
   m_ecmContext = context;
  }

  public String getDatabaseName()
  {
    return m_databaseName;
  }

  public void setDatabaseName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_databaseName))
      {
        m_databaseName = name;
      }
    }
  }

  public String getDatabaseSearchCriteria()
  {
    return m_databaseSearchCriteria;
  }

  public void setDatabaseSearchCriteria(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_databaseSearchCriteria))
      {
        m_databaseSearchCriteria = name;
      }
    }
  }

  public String getHostName()
  {
    return m_hostName;
  }

  public void setHostName(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_hostName))
      {
        m_hostName = name;
      }
    }
  }

  public String getHostSearchCriteria()
  {
    return m_hostSearchCriteria;
  }

  public void setHostSearchCriteria(String name)
  {
    if (name != null)
    {
      name = DBCloneUtil.trimReqParam(name);
      if (!name.equals(m_hostSearchCriteria))
      {
        m_hostSearchCriteria = name;
      }
    }
  }

  public boolean isShowDatabaseFiles()
  {
    return m_showDatabaseFiles;
  }

  public void setShowDatabaseFiles(boolean show)
  {
    m_showDatabaseFiles = show;
  }

  public void setPageOnWarning(String page, String pageIndex, String rowIndex)
  {
    m_currentPageOnWarning = page;
    m_currentPageIndexOnWarning = pageIndex;
    m_currentRowIndexOnWarning = rowIndex;
  }

  public String getCurrentPageOnWarning()
  {
    return m_currentPageOnWarning;
  }

  public String getCurrentPageIndexOnWarning()
  {
    return m_currentPageIndexOnWarning;
  }

  public String getCurrentRowIndexOnWarning()
  {
    return m_currentRowIndexOnWarning;
  }

  public String getRowIndex()
  {
    return m_rowIndex;
  }

  public void setRowIndex(String rowIndex)
  {
    m_rowIndex = rowIndex;
  }

  // jobsTable link URL
  public String getJobsTableURL()
  {
    return m_console + "/" + "jobs/jobsTable";
  }

  // Unique source sub directory: <SID>_<suffix>
  public String getUniqueSrcSubDir()
  {
    // In test mode the suffix is fixed to cloneTest. Otherwise it is the sequence from
    // setUniqueSequence, so SID "db1" and sequence "42" give "db1_42".
    if (getCloneTest())
    {
      return getSrcSID() + "_" + "cloneTest";
    }
    return getSrcSID() + "_" + m_uniqueSrcSubDirSuffix;
  }


  public String getUniqueSrcSubDirSuffix()
  {
    return m_uniqueSrcSubDirSuffix;
  }

  public void setUniqueSrcSubDirSuffix(String id)
  {
    m_uniqueSrcSubDirSuffix = id;
  }

  // Unique destination sub directory: <SID>_<suffix>
  public String getUniqueDestSubDir()
  {
    // Same rule for the destination SID, without the test-mode case.
    return getDestSid() + "_" + m_uniqueDestSubDirSuffix;

  }

  public String getUniqueDestSubDirSuffix()
  {
    return m_uniqueDestSubDirSuffix;
  }

  public void setUniqueDestSubDirSuffix(String id)
  {
    m_uniqueDestSubDirSuffix = id;
  }

  public String getSameHostInstruction()
  {
    Object[] objArray = {m_srcHostName};
    // MessageFormat fills the bundle pattern's first argument with the source host name.
    return MessageFormat.format(getCloneBundle().getString("OPTIONS_SAME_HOST_INSTRUCTION"), objArray);
  }

  // New backup location hint
  public String getBsLocationHint()
  {
    Object[] objArray = {getUniqueSrcSubDir()};
    return MessageFormat.format(getCloneBundle().getString("NEW_BACKUP_SET_LOCATION_HINT"), objArray);
  }

  // Backup set location not exist (need to create directory warning)
  public String getSrcBsLocationNotExistWarn()
  {
    // The location is wrapped in single quotes as part of the argument value.
    Object[] objArray = {"'" + getNewSrcBsLocation() + "'"};
    return MessageFormat.format(getCloneBundle().getString("BS_LOCATION_NOT_EXIST_WARN"), objArray);
  }

  // Delete backup set location on source
  public String getDeleteBSLocationRadioLabel()
  {
    // The delete choice reports the temporary disk space, while the retain choice below reports
    // the total space. Each is followed by the MB label.
    Object[] objArray = {getUniqueSrcSubDir(), getSrcTmpDiskSpace(), getCloneBundle().getString("MB")};

    return MessageFormat.format(getCloneBundle().getString("DELETE_BS_MSG_PROMPT"), objArray);
  }

  // With boldface
  public String getDeleteBSLocationRadioLabel2()
  {
    // Same message, with each argument wrapped in bold tags.
    Object[] objArray = {"<b>" + getUniqueSrcSubDir() + "</b>",
                         "<b>" + getSrcTmpDiskSpace() + "</b>",
                         "<b>" + getCloneBundle().getString("MB") + "</b>"};

    return MessageFormat.format(getCloneBundle().getString("DELETE_BS_MSG_PROMPT"), objArray);
  }

  // Retain backup set location on source
  public String getRetainBSLocationRadioLabel()
  {
    Object[] objArray = {getUniqueSrcSubDir(), getSrcTmpTotDiskSpace(), getCloneBundle().getString("MB")};

    return MessageFormat.format(getCloneBundle().getString("RETAIN_BS_MSG_PROMPT"), objArray);
  }

  // With boldface
  public String getRetainBSLocationRadioLabel2()
  {
    Object[] objArray = {"<b>" + getUniqueSrcSubDir() + "</b>",
                         "<b>" + getSrcTmpTotDiskSpace() + "</b>",
                         "<b>" + getCloneBundle().getString("MB") + "</b>"};

    return MessageFormat.format(getCloneBundle().getString("RETAIN_BS_MSG_PROMPT"), objArray);
  }

  // Backup set location + source sub directory
  public String getBsLocationNewSrcSubDir()
  {
    Object[] objArray = {"'" + getUniqueSrcSubDir() +"'"};
    return MessageFormat.format(getCloneBundle().getString("BS_LOCATION_SUB_DIR_INVALID"), objArray);
  }

  public String getArchivingInstruction()
  {
    Object[] objArray = {getSrcDbName()};
    return MessageFormat.format(getCloneBundle().getString("SHUTDOWN_RESTART_TEXT"), objArray);
  }

  // Duplicate ORACLE_SID in the oratab file
  public String getSidExistInOratabWarn()
  {
    Object[] objArray = {"'" + getDestSid() + "'"};
    return MessageFormat.format(getCloneBundle().getString("DEST_SID_ORATAB"), objArray);
  }

  // Duplicate the ORACLE_SID, complaints on init file
  public String getSidExistInInitWarn()
  {
    // The init-file directory under the destination home is dbs, or database on Windows.
    String replacement = "dbs";
    if (isNT())
    {
      replacement  = "database";
    }
    Object[] objArray = {"'" + getDestSid() + "'", "'" + DBCloneUtil.addSubdir(getDestOracleHome(),replacement) + "'"};
    return MessageFormat.format(getCloneBundle().getString("DEST_SID_INIT"), objArray);
  }

  // The destination backup set location does not exist
  public String getDestBsLocationNotExistWarn()
  {
    Object[] objArray = {"'" + getDestBsLocation() + "'"};
    return MessageFormat.format(getCloneBundle().getString("BS_LOCATION_NOT_EXIST_WARN"), objArray);
  }

  // The given location does not exist
  public String getLocationNotExistWarn(String location)
  {
    Object[] objArray = {"'" + location + "'"};
    return MessageFormat.format(getCloneBundle().getString("BS_LOCATION_NOT_EXIST_WARN"), objArray);
  }


  // Backup set location on destination
  public String getDestBsLocationHint()
   {
     Object[] objArray = {getUniqueDestSubDir()};

     return MessageFormat.format(getCloneBundle().getString("DEST_BACKUP_SET_LOCATION_HINT"), objArray);
   }

  public String getBsLocationDestSubDir()
   {
     Object[] objArray = {"'" + getUniqueDestSubDir() + "'"};
     return MessageFormat.format(getCloneBundle().getString("BS_LOCATION_SUB_DIR_INVALID"), objArray);
   }


  // Temporary disk space (MB) required on destination, in boldface
  public String getDestTempSpaceRequired()
  {
    // The destination temporary space shown here reuses the source template value. The total uses
    // the destination temp space, which _setSrcTmpDiskSpace copied from the template's total.
    return "<b>" + getSrcTmpDiskSpace()+ " " + getCloneBundle().getString("MB") + "</b>";
  }

  // Total disk space required for destination, in boldface
  public String getDestTotalSpaceRequired()
  {
    return "<b>" + getDestTmpDiskSpace()+ " " + getCloneBundle().getString("MB") + "</b>";
  }

  // Review overview for a new backup
  public String getReviewOverviewNewBS()
  {
    Object[] objArray = {"<b>" + getSourceDBName()+ "</b>",
                         "<b>" + getSrcHostName()+ "</b>",
                         "<b>" + getDestGlobalDbName()+ "</b>",
                         "<b>" + getDestHostName()+ "</b>",
                         "<b>" + getDestOracleHome()+ "</b>"
    };
    return MessageFormat.format(getCloneBundle().getString("OVERVIEW_NEW_BS"), objArray);
  }

  // Review overview for an existing backup
  public String getReviewOverviewExistingBS()
  {
    // The existing-backup overview names the backup location where the new-backup overview names
    // the source database.
    Object[] objArray = {"<b>" + getSrcBsLocation()+ "</b>",
                         "<b>" + getSrcHostName()+ "</b>",
                         "<b>" + getDestGlobalDbName()+ "</b>",
                         "<b>" + getDestHostName()+ "</b>",
                         "<b>" + getDestOracleHome()+ "</b>"
    };
    return MessageFormat.format(getCloneBundle().getString("OVERVIEW_EXISTING_BS"), objArray);
    }

  // Labels of the wizard train
  public String[] getTrainLegend()
  {
    // trainLegend for train nav
    Vector trainLegendVec = new Vector();
    trainLegendVec.addElement(getCloneBundle().getString("SOURCE_OPTIONS"));
    // The legend has six labels when the archiving-mode step applies and five otherwise, so every
    // later step shifts by one position.
    if (getIsNewBackupSet()
         && getSrcDbMode().equals("NOARCHIVELOG"))
      trainLegendVec.addElement(getCloneBundle().getString("ARCHIVING_MODE"));
    trainLegendVec.addElement(getCloneBundle().getString("SELECT_DESTINATION"));
    trainLegendVec.addElement(getCloneBundle().getString("DESTINATION_OPTIONS"));
    trainLegendVec.addElement(getCloneBundle().getString("SCHEDULE"));
    trainLegendVec.addElement(getCloneBundle().getString("REVIEW"));

    String[] trainLegend = new String[trainLegendVec.size()];
    trainLegendVec.copyInto(trainLegend);
    return trainLegend;
  }


  public void setTrainIndex(int navIndex)
  {
    m_trainIndex = navIndex;
  }

  public int getTrainIndex()
  {
    // Navigation values are one-based, so nav value 3 gives train index 2. m_trainIndex is not
    // consulted.
    return getNavValue()-1;
  }

  public void setMaxNavValue(int navValue)
  {
    m_maxNavValue = navValue;
  }

  public int getMaxNavValue()
  {
    return m_maxNavValue;
  }

  public void setNavValue(int navValue)
  {
    m_navValue = navValue;
  }

  public int getNavValue()
  {
    return m_navValue;
  }

  public void setSelectedIndexOnly(int selectedIndex)
  {
    // Negative indices are ignored. This variant stores the model index without caching the row's
    // host and home.
    if (selectedIndex >= 0)
    {
      m_selectedIndex = modifyIndex(selectedIndex);
    }
  }

  public void setSelectedIndex(int selectedIndex)
  {
    if (selectedIndex >= 0)
    {
      // The page-relative index is shifted to a model row, so 3 on a page starting at row 20 gives
      // 23.
      m_selectedIndex = modifyIndex(selectedIndex);
      // cache selected host, oracle home for resetting purpose
      if (m_selectDestTable != null)
      {
        DBCloneDataSource source = (DBCloneDataSource) m_selectDestTable.getTwoDDataSource();
        // Host and home are cached from columns 0 and 1 for isReselectHostOracleHome.
        m_selectedHost = (String) source.getDataAt(m_selectedIndex, 0);
        m_selectedOracleHome = (String) source.getDataAt(m_selectedIndex, 1);
      }
    }
  }


  // This is the convert checkbox index
  public int getSelectedIndex()
  {

    // Checkbox indeces gets modified here, it adjusts
    // to the first index of the current page
    if (m_selectDestTable.getIndexOfFirstVisibleRow()>=10)
    {
      // Assumes pages of ten rows. With the page starting at row 20, model index 23 gives 3, model
      // index 5 gives -1, and 15 or 35 are returned unchanged. On the first page the model index
      // is returned as it is.
      if (m_selectedIndex <10
          && m_selectedIndex < m_selectDestTable.getIndexOfFirstVisibleRow())
        return -1;
      else if (m_selectedIndex >= m_selectDestTable.getIndexOfFirstVisibleRow()
          && m_selectedIndex < m_selectDestTable.getIndexOfFirstVisibleRow()+10
          )
        return m_selectedIndex -  m_selectDestTable.getIndexOfFirstVisibleRow();
    }


    return m_selectedIndex;
  }

  /**
   * Converts an index on the current page to the table model row index
   * @param index int
   * @return int
   */
  public int modifyIndex(int index)
  {
     if (m_selectDestTable == null)
       return index;

    return index + m_selectDestTable.getIndexOfFirstVisibleRow();
  }

  /**
   * isReselectHostOracleHome
   * True unless the row holds the cached selected host and Oracle home
   * @return boolean
   */
  public boolean isReselectHostOracleHome(int localIndex)
  {
    boolean ret = true; // for the initial condition, do reselect
    // Compares columns 0 and 1 of the model row with the cached values. A negative index or a
    // missing table means reselect.
    if (localIndex >= 0 && m_selectDestTable != null)
    {
      DBCloneDataSource source = (DBCloneDataSource) m_selectDestTable.getTwoDDataSource();
      String host = (String) source.getDataAt(modifyIndex(localIndex), 0);
      String oracleHome = (String) source.getDataAt(modifyIndex(localIndex), 1);

      // same host and same oracle home as before
      if (host.equals(m_selectedHost) &&
          oracleHome.equals(m_selectedOracleHome)
          )
        ret = false;
    }
    return ret;
  }

  // Source DB properties
  public String getSrcHostName()
  {
    return m_srcHostName;
  }

  public String getSrcOracleHome()
  {
    return m_srcOracleHome;
  }

  public String getSrcSID()
  {
    return m_srcSID;
  }

  public String getCompatibleDbVersion()
  {
    return m_compatibleDbVersion;
  }

  public String getCompatibleOSType()
  {
    return m_compatibleOSType;
  }

  public String getCompatibleOSVersion()
  {
    return m_compatibleOSVersion;
  }

  public String getCompatibleOS()
  {
    return m_compatibleOS;
  }

  // The following methods are used to get
  // destination host's system info
  public String getDestHostName()
  {
    return m_destHostName;
  }

  public String getDestOracleHome()
  {
    return m_destOracleHome;
  }

  // Old database archive log mode
  public String getSrcDbMode()
  {
    return m_srcDbMode;
  }

  // Temp disk space for cloning (MB)
  public  String getSrcTmpDiskSpace()
  {
    return m_srcTmpDiskSpace;
  }

  // Total space required
  public  String getSrcTmpTotDiskSpace()
  {
    return m_srcTmpTotDiskSpace;
  }

  public String getDestHomeVersion()
  {
    return m_destHomeVersion;
  }

  public String getDestOSType()
  {
    return m_destOSType;
  }

  public String getDestOSVersion()
  {
    return m_destOSVersion;
  }

  // free temp disk space on destination (MB)
  public String getDestTmpDiskSpace()
  {
    return m_destTmpDiskSpace;
  }

  // Look up the host of the source database
  public void setSrcDbHostName(Hashtable dbProps)
  {
    // For ECM context
    if (m_ecmContext)
    {
      // In the ECM context the host chosen in the picker is used directly and no query runs.
      _setSrcHostName(getHostName());
      if (m_logger.isDebugEnabled())
        m_logger.debug("DBCloneBean.setSrcDbHostName(): Host: " + getHostName());
      return;
    }

    StringBuffer sb = new StringBuffer();
    // Queries the repository's target table for the oracle_database target. setTargetEqualClause
    // then appends the name comparison for this bean's target.
    sb.append("\nSELECT    t.host_name "
              + "\nFROM      mgmt_targets t "
              + "\nWHERE     t.target_type   = 'oracle_database' AND "
              + "\n          t.target_name   = "
    );

    String[] rowInfo = new String[1];

    DBCloneDataSource.setTargetEqualClause(this, sb);

    if (m_logger.isDebugEnabled())
      m_logger.debug("DBCloneBean.setSrcDbHostName(): sql = " + sb);

    OracleConnection repConn = null;
    try
    {
      repConn = getFreshRepConnection();
      // Errors are signalled by entries in dbProps. The code treats a non-empty dbProps as a
      // failure and reads rowInfo only when it is empty.
      DBCloneDataSource.getRowFromResultSet(repConn,
                                            sb.toString(),
                                            dbProps,
                                            rowInfo);
    }
    catch (SQLException ex)
    {
      // A connection failure is reported through dbProps and stops the lookup. The finally block
      // still closes any connection that was opened.
      dbProps.put("titleText", getCloneBundle().getString("SQL_EXCEPTION_ERR"));
      dbProps.put("mainText", ex.getMessage());
      return;
    }
    finally
    {
      if (repConn != null)
        JDBCUtil.close(repConn);
    }

    if (dbProps == null || dbProps.isEmpty())
    {
      if (rowInfo == null || rowInfo.length == 0)
      {
        dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
      }
      else
      {
        // A blank or null host leaves the source host name unchanged.
        if (rowInfo[0] != null && rowInfo[0].trim().length() != 0)
          _setSrcHostName(rowInfo[0].trim());
      }
    }

  }



  private void _setSrcDbProperties(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      // host name from the template, only for a new backup set
      if (getIsNewBackupSet() &&
          m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.hostName != null)
      {
        // For an existing backup set the host name is left as set earlier and is not taken from
        // the template.
        _setSrcHostName(m_tempAttr.commAttr.hostName.trim());
      }

      // Each attribute is trimmed and copied only when present, so a missing value keeps the
      // earlier one.
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.oracleHome != null)
        _setSrcOracleHome(m_tempAttr.commAttr.oracleHome.trim());

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.dbVersion != null)
        _setCompatibleDbVersion(m_tempAttr.commAttr.dbVersion.trim());

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.archLogMode != null)
        _setSrcDbMode(m_tempAttr.commAttr.archLogMode.trim());

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.oracleSid != null)
        _setSrcSID(m_tempAttr.commAttr.oracleSid.trim());
    }
    else
    {
      // should not happen here
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }

  private void _setSrcHostName(String name)
  {
    // Also records the original value, which _setDestHostName can restore.
    m_srcHostName = name;
    m_origSrcHostName = m_srcHostName;
  }

  private void _setSrcOracleHome(String name)
  {
    // Windows paths use backslashes
    if (isNT() ||
        ((name != null) && (name.indexOf(":") >= 0)) )
      name = DBCloneUtil.convertSlashFowardToBack(name);

    // A path such as "C:/oh" gets backslashes on Windows, or whenever it contains a drive colon.
    // The colon test applies even before any OS type is known.
    m_srcOracleHome = name;
  }

  public void _setCompatibleDbVersion(String name)
  {
    m_compatibleDbVersion = name;
  }

  private void _setSrcDbMode(String name)
  {
    m_srcDbMode = name;
  }

  // Set the ORACLE_SID for source database
  protected void _setSrcSID(String name)
  {
    m_srcSID = name;
  }

  // Source OS properties
  private void _setSrcOSProperties(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.osName != null)
        _setCompatibleOSType(m_tempAttr.commAttr.osName.trim());

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.osVersion != null)
        _setCompatibleOSVersion(m_tempAttr.commAttr.osVersion.trim());

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.os != null)
        _setCompatibleOS(m_tempAttr.commAttr.os.trim());
    }
    else
    {
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }


  /**
   * _setSrcPasswordFile
   * The password file is used if its mode is 'EXCLUSIVE' or 'SHARED'
   * @param dbProps Hashtable
   */
  private void _setSrcPasswordFile(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.passwordFile != null)
      {
        // Compared after trimming and upper-casing, so "shared" also matches.
        String password_file = m_tempAttr.commAttr.passwordFile.trim().toUpperCase();
        if (password_file.equals("EXCLUSIVE")
            || password_file.equals("SHARED") )
            m_password_file = "Y";
      }
    }
    else
    {
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }


/**
 * getSrcPasswordFile
 * @return java.lang.String
 */
  public String getSrcPasswordFile()
  {
    return m_password_file;
  }

  private void _setCompatibleOSType(String osType)
  {
    m_compatibleOSType = osType;
  }

  private void _setCompatibleOSVersion(String osVersion)
  {
    m_compatibleOSVersion = osVersion;
  }

  private void _setCompatibleOS(String os)
  {
    m_compatibleOS = os;
  }

  protected void _setSrcBsLocation()
  {
    // "/u01/oh" becomes "/u01/oh/dbs", and on Windows "C:\oh\" becomes "C:\oh\database". The
    // result goes only to the new-backup location. An empty home leaves it unchanged.
    if (m_srcOracleHome != null && m_srcOracleHome.length()!=0)
    {
      // $ORACLE_HOME
      m_srcBsLocation = m_srcOracleHome;
      // . append '/' to the home location $ORACLE_HOME
      if (m_srcOracleHome.lastIndexOf(getDirToken()) !=
       m_srcOracleHome.length() - 1)
      {
        m_srcBsLocation = m_srcBsLocation + getDirToken();
      }

      // $ORACLE_HOME/dbs/
      String dir = "dbs"; // unix
      if (isNT())
      {
        dir  = "database";
      }
      m_srcBsLocation = m_srcBsLocation +  dir;
      setNewSrcBsLocation(m_srcBsLocation);
    }
  }

  private void _setSrcTmpDiskSpace(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.tempSpace != null)
      {
        // The template's temp space becomes the source temp disk space. Its total space is also
        // used as the destination temp space.
        m_srcTmpDiskSpace = m_tempAttr.commAttr.tempSpace.trim();
      }

      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.totalSpace != null)
      {
        m_srcTmpTotDiskSpace = m_tempAttr.commAttr.totalSpace.trim();
        _setDestTmpDiskSpace(m_srcTmpTotDiskSpace);
      }
    }
    else
    {
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }


  private void _setSrcSpfileUsage(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      // Any non-blank spfile entry turns the flag on. Nothing here turns it off, so a later
      // template without one keeps the flag set.
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.spFile != null &&
          m_tempAttr.commAttr.spFile.trim().length() != 0)
      {
        setIsSpfileUsed(true);
      }
    }
    else
    {
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }




  /**
   * _setSrcInitFileDefaultLocation
   *
   * @param dbProps Hashtable
   */
  private void _setSrcInitFileDefaultLocation(Hashtable dbProps)
  {
    if (m_tempAttr != null)
    {
      if (m_tempAttr.commAttr != null &&
          m_tempAttr.commAttr.initFile != null)
      {
        // A non-blank template init file is used as given. Otherwise the default
        // <home>/dbs/init<SID>.ora is built, so "/u01/oh" with SID "db1" gives
        // "/u01/oh/dbs/initdb1.ora".
        if (m_tempAttr.commAttr.initFile.trim().length() != 0)
        {
          setSrcPfile(m_tempAttr.commAttr.initFile);
        }
        else if (m_srcOracleHome != null &&
                 m_srcSID != null)
        {
          // $ORACLE_HOME
          String prefixPfile = m_srcOracleHome;
          // . append '/' to the home location $ORACLE_HOME
          if (m_srcOracleHome.lastIndexOf(getDirToken()) !=
              m_srcOracleHome.length() - 1)
          {
            prefixPfile = prefixPfile + getDirToken();
          }

          // $ORACLE_HOME/dbs/
          String dir = "dbs"; // unix
          if (isNT())
          {
            dir = "database";
          }
          prefixPfile = prefixPfile + dir;
          prefixPfile = prefixPfile + getDirToken();
          // init<$ORACLE_SID>.ora
          String initFile = prefixPfile + "init" + m_srcSID + ".ora";
          setSrcPfile(initFile);
        }
      }
    }
    else
    {
      dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }


  /**
   * _setSrcArchiveDest
   *
   * @param dbProps Hashtable
   */
  private void _setSrcArchiveDest(Hashtable dbProps)
  {
    // Reads the archive destination over the EM connection. If the value is
    // USE_DB_RECOVERY_FILE_DEST, a second query reads the db_recovery_file_dest parameter. The
    // final text becomes m_archDir.
    StringBuffer sb = new StringBuffer();
    sb.append("\nSELECT destination "
              + "\nFROM v$archive_dest "
              + "\nWHERE status = 'VALID' "
              + "\n");

    String[] rowInfo = new String[1];

    String archDest = "";

    if (m_emConn == null)
      return;

    DBCloneDataSource.getRowFromResultSet(m_emConn,
                                          sb.toString(),
                                          dbProps,
                                          rowInfo);

    // Any entry already in dbProps, from this query or an earlier step, returns here and leaves
    // m_archDir as it was.
    if (dbProps != null && !dbProps.isEmpty())
      return;
    else
    {
      if (rowInfo != null && rowInfo.length != 0)
        archDest = rowInfo[0];
    }

    // A null result cell means no valid destination was found. The error is recorded in dbProps
    // and logged, and m_archDir is left unchanged.
    if (archDest == null)
    {
      dbProps.put("titleText", getCloneBundle().getString("ERR_TITLE_TEXT"));
      dbProps.put("mainText", getCloneBundle().getString("NO_VALID_ARCH_DEST"));

      m_logger.error("DBCloneBean._setSrcArchiveDest(): null archDest!");
      return;
    }

    // archDest is USE_DB_RECOVERY_FILE_DEST
    m_useDbRecoveryFileDest = false;
    // The flag is reset first so a value from an earlier template does not linger. The comparison
    // ignores case.
    if (archDest.equalsIgnoreCase("USE_DB_RECOVERY_FILE_DEST"))
    {
      m_useDbRecoveryFileDest = true;

      sb = new StringBuffer();
      sb.append("\nSELECT value "
              + "\nFROM v$parameter "
              + "\nWHERE name = 'db_recovery_file_dest' "
              + "\n");

      rowInfo = new String[1];

      archDest = "";

      DBCloneDataSource.getRowFromResultSet(m_emConn,
                                            sb.toString(),
                                            dbProps,
                                            rowInfo);

      if (dbProps != null && !dbProps.isEmpty())
        return;
      else
      {
        if (rowInfo != null && rowInfo.length != 0)
          archDest = rowInfo[0];
      }

      if (archDest == null)
      {
        dbProps.put("titleText", getCloneBundle().getString("ERR_TITLE_TEXT"));
        dbProps.put("mainText", getCloneBundle().getString("NO_VALID_ARCH_DEST"));

        m_logger.error("DBCloneBean._setSrcArchiveDest(): null archDest!");
        return;
      }

    }

    // set the archive destination
    m_archDir = archDest;
  }

  /**
   * getUseDbRecoveryFileDest
   * Whether the archive log destination is USE_DB_RECOVERY_FILE_DEST
   * @return boolean
   */
  public boolean getUseDbRecoveryFileDest()
  {
    return m_useDbRecoveryFileDest;
  }


  /**
   * setUniqueSequence
   * Fetch the next job sequence value as the unique id
   * @param dbProps Hashtable
   */
  public void setUniqueSequence(Hashtable dbProps)
  {
    // Takes the next value of db_job_sequence from the repository, so each call consumes a new
    // number.
    StringBuffer sb = new StringBuffer();
    sb.append("\nSELECT db_job_sequence.nextval FROM dual \n");

    String[] rowInfo = new String[1];

    OracleConnection repConn = null;
    try
    {
      repConn = getFreshRepConnection();
      DBCloneDataSource.getRowFromResultSet(repConn,
                                            sb.toString(),
                                            dbProps,
                                            rowInfo);
    }
    catch (SQLException ex)
    {
      // A connection failure returns before the suffixes are touched, so the previous sequence
      // stays in use.
      dbProps.put("titleText", getCloneBundle().getString("SQL_EXCEPTION_ERR"));
      dbProps.put("mainText", ex.getMessage());
      return;
    }
    finally
    {
      if (repConn != null)
        JDBCUtil.close(repConn);
    }


    if (dbProps == null || dbProps.isEmpty())
    {
      if (rowInfo != null && rowInfo.length != 0)
      {
        m_uniqueSequence = rowInfo[0];
      }
    }
    else
    {
      // A query error reported in dbProps clears the sequence, so the sub-directory names end with
      // a bare underscore, such as "db1_".
      m_uniqueSequence = "";
    }

    // Update unique sub dir suffix ids
    m_uniqueSrcSubDirSuffix = m_uniqueSequence;
    m_uniqueDestSubDirSuffix = m_uniqueSequence;
  }

  // Set destination DB properties from the selected row
  private void _setDestPropertiesFromDataSource()
  {
    // Columns 0 to 4 of the selected row hold host, Oracle home, database version, OS type and OS
    // version. _setDestBsLocation runs last because it builds on the Oracle home set just before
    // it.
    if (m_selectedIndex >= 0 && m_selectDestTable != null)
    {
      DBCloneDataSource source = (DBCloneDataSource) m_selectDestTable.getTwoDDataSource();
      String host = (String) source.getDataAt(m_selectedIndex, 0);
      String oracleHome = (String) source.getDataAt(m_selectedIndex, 1);
      String dbVersion = (String) source.getDataAt(m_selectedIndex, 2);
      String osType = (String) source.getDataAt(m_selectedIndex, 3);
      String osVersion = (String) source.getDataAt(m_selectedIndex, 4);

      _setDestHostName(host);
      _setDestOracleHome(oracleHome);
      _setDestHomeVersion(dbVersion);
      _setDestOSType(osType);
      _setDestOSVersion(osVersion);
      _setDestBsLocation();
    }
  }

  // Destination hostname
  private void _setDestHostName(String name)
  {
    if (name != null)
    {
      // RAC TARGET
      if (m_racTarget != null)
      {
        // For a RAC target, choosing a destination host other than the current source host
        // restores the source host name saved by _setSrcHostName.
        if (!name.trim().equalsIgnoreCase(m_srcHostName))
        {
          m_srcHostName = m_origSrcHostName;
        }
      }
      m_destHostName = name.trim();
      // Every host change re-runs the same-host test, which can force OFA placement and clear NFS.
      setIsSameHost();
    }
  }

  // Destination home directory
  private void _setDestOracleHome(String name)
  {
    if (name != null)
    {
      m_destOracleHome = name.trim();
    }
  }

  // Destination Backupset Location
  private void _setDestBsLocation()
  {
    if (m_destOracleHome != null)
    {
      // $ORACLE_HOME/dbs/
      String dir = "dbs"; // unix

      if (isNT())
        dir = "database";

      // For example, "/u02/oh" gives "/u02/oh/dbs", or "/u02/oh/database" when isNT() is true.
      m_destBsLocation = m_destOracleHome + getDirToken() + dir;
    }
  }

  // Destination Database home version
  private void _setDestHomeVersion(String name)
  {
    if (name != null)
    {
      m_destHomeVersion = name.trim();
    }
  }

  // Destination Database OS Type
  private void _setDestOSType(String name)
  {
    if (name != null)
    {
      m_destOSType = name.trim();
    }
  }

  // Destination Database OS version
  private void _setDestOSVersion(String name)
  {
    if (name != null)
    {
      m_destOSVersion = name.trim();
    }
  }

  protected void _setDestDbName()
  {
    // DBNAME derived from the destination host name
    int index = -1;
    // A host without a dot becomes the upper-cased host, so "h1" gives "H1". With a dot, the text
    // from the first dot onward is upper-cased after CLONE, so "h1.dom" gives "CLONE.DOM".
    if (m_destHostName != null)
      if ((index = m_destHostName.indexOf(".")) == -1)
      {
        m_destDbName = m_destHostName.toUpperCase();
      }
      else
      {
        String destPart = m_destHostName.substring(index, m_destHostName.length()).toUpperCase();
        m_destDbName = "CLONE" + destPart;
      }
  }

  // Destination host temp disk space
  private void _setDestTmpDiskSpace(String name)
  {
    if (name != null)
    {
      m_destTmpDiskSpace = name;
    }
  }

  // Set job properties that have not been set before
  public void setJobProperties(Hashtable dbProps)
  {
    if (!m_isDefaultJobNameSet)
    {
      // setUniqueSequence must run first. Otherwise the name ends with an empty suffix such as
      // "P_db1_".
      _setJobName(m_uniqueSequence);
      m_isDefaultJobNameSet = true;
    }
  }

/**
 * Default job name: <prefix>_<source db or host>_<unique suffix>
 * @param uniqueSuffix String
 */
  protected void _setJobName(String uniqueSuffix)
  {
    // Nothing is built until the source name, destination global name and source host are all
    // non-null. Prefix "P", database "db1" and suffix "42" give "P_db1_42", and an empty database
    // name uses the host instead.
    if (m_srcDbName != null && m_destGlobalDbName != null && m_srcHostName != null)
    {
      String prefix = getCloneBundle().getString("DEFAULT_JOB_NAME_PREFIX");
      if (!m_srcDbName.equals(""))
      {
        m_jobName =
        prefix + "_" + m_srcDbName + "_" +
        uniqueSuffix;
      }
      else
      {
        m_jobName =
        prefix + "_" + m_srcHostName + "_" +
        uniqueSuffix;
      }
    }
  }

  private void _setJobDate()
  {
  }

  // This is the unified validate method for all input parameters
  public void validate(Hashtable dbProps, Hashtable dbButtons, Hashtable dbUserParams, Hashtable dbEnv)
  {
    // Examine all input parameters from web page
    if (m_pageName != null)
    {
      // The validator reads this bean's fields and reports problems through the same hashtables
      // passed in here.
      DBCloneBeanValidator validator = new DBCloneBeanValidator(this);
      if (validator != null)
        validator.validate(dbProps, dbButtons, dbUserParams, dbEnv);
      else
        dbProps.put("titleText", getCloneBundle().getString("INTERNAL_ERR"));
    }
  }

  /**
   * <PRE>
   * Description:
   *      Removes the dbClone bean from session.
   *
   * Input parameter(s):
   *      session: The current HttpSession
   *
   * Return value:
   *      None.
   *
   * Exceptions:
   *      None.
   * </PRE>
   */
  public static void clearDBCloneBeanCache(HttpSession session)
  {
    // Clear the following attributes
    session.removeAttribute("dbCloneBean");

    session.removeAttribute("defaultBean");

  }


  // Dump all properties of the dbClone bean
  void _dumpBeanParameters()
    throws Exception
  {
    try
    {
      // Reads the bean's parameters through the validator's reader and logs each key and value at
      // debug level. Any failure is logged and rethrown.
      Hashtable params = DBCloneBeanValidator._readParamsFromBean(this);
      if (params != null)
      {
        Enumeration keys = params.keys();
        while (keys.hasMoreElements())
        {
          String key = (String) keys.nextElement();
          String value = (String) params.get(key);
          if (m_logger.isDebugEnabled())
            m_logger.debug("DBCloneBean._dumpBeanParameters(): > db clone bean property: "
                           + key + "=" + value + ",");
        }
      }
    }
    catch(Exception ex)
    {
      m_logger.error("DBCloneBean._dumpBeanParameters(): Exception: " + ex);
      throw (ex);
    }
  }


  void setVisitingIndex(String index)
  {
    // Null or unchanged values are ignored.
    if (index != null && !index.equals(m_visitingIndex))
      m_visitingIndex = index;
  }

  String getVisitingIndex()
  {
    return m_visitingIndex;
  }


  // Used for redisplay when UI vs Bean inconsistency occurs
  protected void resetOldDestDbName()
  {
    // Snapshots the global name, not m_destDbName, for redisplay.
    m_destOldDbName = m_destGlobalDbName;
  }

  protected String getOldDestDbName()
  {
    return m_destOldDbName;
  }

  void resetOldDestSid()
  {
    m_destOldSid = m_destSid;
  }

  // Used for client UI for redisplay only
  String getOldDestSid()
  {
    return m_destOldSid;
  }


  // Get a connection to the EM repository
  public static OracleConnection getConnection(PageInfo pageInfo,
                                               Hashtable beanProps,
                                               Locale locale
                                               )
  {
    // ECM connection
    if (pageInfo != null)
    {
      // get connection service
      ConnectionService connService = (ConnectionService)
        ServiceUtil.getService(pageInfo.getServletContext(),
                               (connectionServiceClass==null ? 
                               connectionServiceClass=
                                 loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") :
                               connectionServiceClass).getName());

      // Gets the connection service from the servlet context, then a connection tied to the
      // current request. On SQLException the error is written to beanProps in the given locale and
      // null is returned, as it also is when pageInfo is null.
      OracleConnection emConn = null;

      try
      {
         // Get an EM connection to the EM repository
        emConn = connService.getConnection(pageInfo.getServletRequest());
      }

      catch (SQLException ex)
      {
        m_logger.error("DBCloneBean.getConnection(): SQLException: " + ex.getMessage());
        beanProps.put("titleText",
                      ResourceBundle.getBundle((commonMsgClass==null ? 
                                                commonMsgClass=
                                                   loadClass("oracle.sysman.db.rsc.clone.DBCloneCommonMsg") :
                                                commonMsgClass).getName(),locale)
                      .getString("SQL_EXCEPTION_ERR"));
        beanProps.put("mainText", ex.getMessage());
      }

      return emConn;
    }

    return null;
  }

  public boolean getShowDBName()
  {
    return true;
  }

  // ==> setDatasourceOnCancel()
  public void backOldDatasourceForCancel()
  {
    // Backup all valid files in the datasource
    m_oldDatafileList = 
      ((DBCloneDataSource) m_datafileListTable.getTwoDDataSource()).getDataCopy();
    
    // Snapshots all six file tables through getDataCopy. setDatasourceOnCancel writes these fields
    // back exactly as they stand, so this must run first.
    m_oldControlfileList = 
      ((DBCloneDataSource) m_controlfileListTable.getTwoDDataSource()).getDataCopy();
      
    m_oldLogfileList = 
      ((DBCloneDataSource) m_logfileListTable.getTwoDDataSource()).getDataCopy();
      
    m_oldTempfileList = 
      ((DBCloneDataSource) m_tempfileListTable.getTwoDDataSource()).getDataCopy();
      
    m_oldDirectoryObjList = 
      ((DBCloneDataSource) m_directoryObjListTable.getTwoDDataSource()).getDataCopy();
      
    m_oldExternalFileList = 
      ((DBCloneDataSource) m_externalFileListTable.getTwoDDataSource()).getDataCopy();      
  }

  // Restore the backed up datasources on cancel
  public void setDatasourceOnCancel()
  {
    ((DBCloneDataSource) m_datafileListTable.getTwoDDataSource()).setData(m_oldDatafileList);
    ((DBCloneDataSource) m_controlfileListTable.getTwoDDataSource()).setData(m_oldControlfileList);
    ((DBCloneDataSource) m_logfileListTable.getTwoDDataSource()).setData(m_oldLogfileList);
    ((DBCloneDataSource) m_tempfileListTable.getTwoDDataSource()).setData(m_oldTempfileList);
    ((DBCloneDataSource) m_directoryObjListTable.getTwoDDataSource()).setData(m_oldDirectoryObjList);
    ((DBCloneDataSource) m_externalFileListTable.getTwoDDataSource()).setData(m_oldExternalFileList);
  }
  
  // Destination names of the backed up database files
  public String[] getOldDatabaseFileNames()
  {
    // Collects the destination-name column of each backed-up table in data, control, log, temp
    // order, so two data files and one control file give three names. Requires
    // backOldDatasourceForCancel to have run first.
    Vector fileNameVec = new Vector();
    
    for(int i=0; i<m_oldDatafileList.size(); i++)
    {
      fileNameVec.add(((String[])m_oldDatafileList.get(i))[4]);
    }
    
    for(int i=0; i<m_oldControlfileList.size(); i++)
    {
      fileNameVec.add(((String[])m_oldControlfileList.get(i))[1]);
    }
    
    for(int i=0; i<m_oldLogfileList.size(); i++)
    {
      fileNameVec.add(((String[])m_oldLogfileList.get(i))[3]);
    }
    
    for(int i=0; i<m_oldTempfileList.size(); i++)
    {
      fileNameVec.add(((String[])m_oldTempfileList.get(i))[4]);
    }    
    
    String[] fileNames;
    if (fileNameVec == null || fileNameVec.isEmpty())
      fileNames = new String[0];
    else
    {
        fileNames = new String[fileNameVec.size()];
        fileNameVec.copyInto(fileNames);
    }
    
    return fileNames;
  }


  public String getSrcExistingParentWorkingDir()
  {
    return m_srcExistingParentWorkingDir;
  }

  private String m_srcExistingParentWorkingDir;
  public void setSrcExistingParentWorkingDir(String m_srcExistingParentWorkingDir)
  {
    this.m_srcExistingParentWorkingDir = m_srcExistingParentWorkingDir;
  }


  public String getDestExistingParentWorkingDir()
  {
    return m_destExistingParentWorkingDir;
  }

  private String m_destExistingParentWorkingDir;
  public void setDestExistingParentWorkingDir(String m_destExistingParentWorkingDir)
  {
    this.m_destExistingParentWorkingDir = m_destExistingParentWorkingDir;
  }

  Hashtable m_warnedFileNames = new Hashtable();

/**
 * getDisableTNSLoc
 * @return boolean
 */
  public boolean getDisableTNSLoc()
  {
    // The TNS location field is disabled on Windows.
    return isNT();
  }

  // Whether the environment is Windows
  public boolean isNT()
  {
   // get OS source type, if empty, based on source oracle_home
   String os = getCompatibleOSType();
    // Windows is assumed when no OS type is known and the source home contains a drive colon, such
    // as "C:\oh". Otherwise it is assumed when the OS type contains "windows" in any case. Every
    // path separator in this class follows this result.
    if ( ((os == null) || (os.equals("")))
          && (getSrcOracleHome().indexOf(":") >= 0)
        )
      return true; // NT is the target

    return ((os != null ) &&
            (os.toUpperCase().indexOf("Windows".toUpperCase()) >= 0)) ? true : false;
  }

  // Directory separator
  public String getDirToken()
  {
    return (isNT() ? "\\" : "/");
  }

  public String getCustomizeCompString()
  {
    return getDestGlobalDbName();
  }

  /**
   * Target type. "rac_database" makes getCancelURL return to the RAC site map.
   */
  private String m_type = "";

  public void setType(String type)
  {
    m_type = type;
  }

  public String getType()
  {
    return m_type;
  }

  private boolean m_filenameCustomized = false;

  public void setFilenamesCustomized(boolean customized)
  {
    m_filenameCustomized = customized;
  }

  public boolean isFilenamesCustomized()
  {
    return m_filenameCustomized;
  }

  // Flag for reverting back to customized files for warning
  public void setFilenamesCustomizedForWarning(boolean customized)
  {
    m_filenameCustomizedForWarning = customized;
  }

  public boolean isFilenamesCustomizedForWarning()
  {
    return  m_filenameCustomizedForWarning;
  }


  private boolean m_filenameCustomizedForWarning = false;

  /**
   * Empty means unset, and the defaults then fall back to paths under the destination home.
   */
  private String m_tns_admin = "";
  private String m_oracle_base = "";

  public void setTnsAdmin(String tns_admin)
  {
    // Both values are stored without a trailing slash. getBase, setDefaultAdminLocation and
    // setDefaultNetConfigFileLocation add their own separator.
    m_tns_admin = DBCloneUtil.rmEndingSlash(tns_admin);
  }

  public void setOracleBase(String oracle_base)
  {
    m_oracle_base = DBCloneUtil.rmEndingSlash(oracle_base);
  }

  public String[] getAdminDumpDirs()
  {
    // For example, admin location "/u01/app/admin/db2" gives its bdump, cdump, udump and pfile
    // sub-directories in that order.
    String[] ret = new String[4] ;
    ret[0] = getAdminLocation() + getDirToken() + "bdump" ;
    ret[1] = getAdminLocation() + getDirToken() + "cdump" ;
    ret[2] = getAdminLocation() + getDirToken() + "udump" ;
    ret[3] = getAdminLocation() + getDirToken() + "pfile" ;
    return ret;
  }


  public boolean getShowOracleBase()
  {
    if (m_oracle_base.equals(""))
      return false;

    return true;
  }

  public String getOracleBaseLabel()
  {
    return getCloneBundle().getString("ORACLE_BASE");
  }

  public String getOracleBase()
  {
    return m_oracle_base;
  }


  // Also sets the source host user name
  public void setUserName(String userName)
  {
    // The source host credentials follow the generic login fields, so one login fills both.
    super.setUserName(userName);
    setSrcHostUserName(userName);
  }

  // Also sets the source host password
  public void setSecretPassword(String password)
  {
    super.setSecretPassword(password);
    setSecretSrcHostPassword(password);
  }


  public void convertSlashForwardToBackward(DBCloneUIDataSource selectDestTable)
  {
    // Work on a copy of the data
    List dataList = ((DBCloneDataSource) selectDestTable.getTwoDDataSource()).getDataCopy();

    List destList = new ArrayList();

    for(int i = 0; i<dataList.size(); i++)
    {
      String[] strArray = (String[]) dataList.get(i);

      strArray[1] = DBCloneUtil.convertSlashFowardToBack(strArray[1]);

      destList.add(strArray);
    }

    // Set the modified rows back
    ((DBCloneDataSource) selectDestTable.getTwoDDataSource()).setData(destList);

  }

  // Destination database directory, for display
  public String getDestDBLocation()
   {
     // Display form of the destination database directory. Returns "" when no home is known.
     String dbDir = "";
     if (m_destOracleHome != null)
     {
       String dir = "dbs";   // unix

       if (isNT())
         dir = "database";

         dbDir = m_destOracleHome + getDirToken() + dir;
     }
     return dbDir;
   }

  public boolean getIs10gOrHigher()
  {
    boolean ret = false;
   // Compares the template's database version with 10.0.0.0.0 through TemplateManager. An equal
   // version counts as 10g.
   if (TemplateManager.compareVersion(getCompatibleDbVersion(),
                                     "10.0.0.0.0") >= 0)
   {
     ret = true;
   }
   return ret;
  }

  /**
   * getIs9iOrHigher
   * return True if source database version is 9i or above
   * @return boolean
   */
  public boolean getIs9iOrHigher()
  {
    boolean ret = false;
    if (TemplateManager.compareVersion(getCompatibleDbVersion(), "9.0.0.0.0") >= 0)
    {
      ret = true;
    }
    return ret;
  }

  // Compression of backup files
  private boolean m_compressBackupFiles = false;


  public void setCompressBackupFiles(boolean compress)
  {
    m_compressBackupFiles = compress;
  }

  public boolean getCompressBackupFiles()
  {
    return m_compressBackupFiles;
  }

  // false ==> NO
  public String getCompressBackupFilesForUI()
  {
    String ret = getCloneBundle().getString("NO");
    if (m_compressBackupFiles)
    {
      ret = getCloneBundle().getString("YES");
    }

    return ret;
  }

  /**
   * getStorageTypeForReview
   * @return java.lang.String
   */
  public String getStorageTypeForReview()
  {
    // File system storage is described by its placement mode: OFA, OMF or same as source. ASM and
    // raw devices have fixed labels. An unknown type or mode yields "".
    String descr = "";

    if(getFileSystemFlag()) // File System
    {
      if(m_allDir.equals("CONVERT_OFA_DIR")) // OFA
      {
        descr = getCloneBundle().getString("STORAGE_FILE_SYSTEM_OFA");
      }
      else if(getUseOMFFlag()) // OMF
      {
        descr = getCloneBundle().getString("STORAGE_FILE_SYSTEM_OMF");
      }
      else if(m_allDir.equals("KEEP_SOURCE_DIR")) // Same as Source
      {
        descr = getCloneBundle().getString("STORAGE_FILE_SYSTEM_SAME_AS_SOURCE");
      }
    }
    else if(getConvertASMFlag()) // ASM
    {
      descr = getCloneBundle().getString("STORAGE_ASM_REVIEW");
    }
    else if(getUseRawDeviceFlag()) // Raw Device
    {
      descr =  getCloneBundle().getString("STORAGE_RAW_DEVICE");
    }

    return descr;
  }

  /**
   * getDatabaseFileLocationsInstructionReview
   * @return java.lang.String
   */
  public String getDatabaseFileLocationsInstructionReview()
  {
    String descr = "";

    String storage = "";
    String prompt = "";
    String description = "";
    if(getFileSystemFlag()) // File System
    {
      // For file system storage the message combines the storage type, the mode prompt and, for
      // OMF only, an extra description.
      storage = getStorageType(); // File System
      if(m_allDir.equals("CONVERT_OFA_DIR")) // OFA
      {
        prompt = getCloneBundle().getString("CONVERT_OFA_PROMPT");
      }
      else if(getUseOMFFlag()) // OMF
      {
        prompt = getCloneBundle().getString("USE_OMF_PROMPT");
        description = getCloneBundle().getString("DATABASE_FILE_CREATION_DESCRIPTION_OMF");
      }
      else if(m_allDir.equals("KEEP_SOURCE_DIR")) // Same as Source
      {
        prompt = getCloneBundle().getString("KEEP_SOURCE_DIR_PROMPT");
      }

      Object[] objArray = {"<b>" + storage + "</b>",
                           "<b>" + prompt + "</b>",
                           description
                           };
      descr = MessageFormat.format(getCloneBundle().getString("DATABASE_FILE_CREATION_DESCRIPTION"), objArray);

    }
    else if(getConvertASMFlag()) // ASM
    {
      // ASM and raw devices use the two-argument message, and raw devices pass an empty
      // description.
      storage = getStorageTypeForReview();
      prompt = getCloneBundle().getString("USE_OMF_PROMPT");
      description = getCloneBundle().getString("DATABASE_FILE_CREATION_DESCRIPTION_ASM");

      Object[] objArray = {"<b>" + storage + "</b>",
                           description
      };
      descr = MessageFormat.format(getCloneBundle().getString("DATABASE_FILE_CREATION_DESCRIPTION_1"), objArray);
    }
    else if(getUseRawDeviceFlag()) // Raw Device
    {
      storage = getStorageType();

      Object[] objArray = {"<b>" + storage + "</b>",
                           ""};
      descr = MessageFormat.format(getCloneBundle().getString("DATABASE_FILE_CREATION_DESCRIPTION_1"), objArray);
    }

    return descr;
  }

  /**
   * getShowOracleHomeForReview
   * @return boolean
   */
  public boolean getShowOracleHomeForReview()
  {
    boolean ret = false;
    if(getFileSystemFlag() && m_allDir.equals("CONVERT_OFA_DIR"))
      ret =  true;
    return ret;
  }

  /**
   * getShowOMFSpecForReview
   * @return boolean
   */
  public boolean getShowOMFSpecForReview()
  {
    boolean ret = false;
    if(getConvertASMFlag())
      ret =  true;
    else if(getFileSystemFlag() && getUseOMFFlag())
      ret =  true;
    return ret;
  }

  /**
   * getShowRecoveryAreaSpecForReview
   * @return boolean
   */
  public boolean getShowRecoveryAreaSpecForReview()
  {
    boolean ret = false;
    // Calls getUseOMFRecArea, which clears the submission flags, so this check consumes the
    // per-request state.
    if(getUseOMFRecArea() && getShowOMFSpecForReview())
      ret =  true;
    return ret;
  }

  /**
   * getOracleHomeLabelForReview
   * @return java.lang.String
   */
  public String getOracleHomeLabelForReview()
  {
    // When an ORACLE_BASE is set it is shown in place of the destination home, with the matching
    // label.
    if (!m_oracle_base.equals(""))
      return getCloneBundle().getString("ORACLE_BASE");
    else
      return getCloneBundle().getString("ORACLE_HOME_PROMPT");
  }

  /**
   * getOracleHomeForReview
   * @return java.lang.String
   */
  public String getOracleHomeForReview()
  {
    if (!m_oracle_base.equals(""))
      return m_oracle_base;
    else
      return m_destOracleHome;
  }

  /**
   * getStorageType
   * @return java.lang.String
   */
  public String getStorageType()
  {
    return m_storageType;
  }

  // Storage types: FILE_SYSTEM, ASM_STORAGE, RAW_DEVICES
  protected String m_storageType = "";
  private String m_oldStorageType = "";

  /**
   * setStorageType
   * @param type java.lang.String
   */
  public void setStorageType(String type)
  {
    // The previous type is saved before each update, so IsStorageTypeChanged compares the last two
    // submitted values. Posting the same type twice makes it report no change.
    if(type != null)
    {
      m_oldStorageType = m_storageType;
      m_storageType = DBCloneUtil.trimReqParam(type);
    }
  }

  /**
   * IsStorageTypeChanged
   * @return boolean
   */
  public boolean IsStorageTypeChanged()
  {
    return !m_oldStorageType.equals(m_storageType);
  }

  /**
   * setDefaultStorageType
   *
   */
  protected void setDefaultStorageType()
  {
    setStorageType("FILE_SYSTEM");
  }

  /**
   * getFileSystemFlag
   * @return boolean
   */
  public boolean getFileSystemFlag()
  {
    return  (m_storageType.equals("FILE_SYSTEM"));
  }

  public boolean getShowOMFChoice()
  {
    return getIs10gOrHigher() && getCloneContext();
  }

  public boolean getShowFileSysChoiceDiffHost10g()
  {
    return true;
  }

  public boolean getShowDGOMF()
  {
    return false;
  }


  public boolean getShowCustomize()
  {
    return true;
  }

  /**
   * getConvertASMFlag
   * @return boolean
   */
  public boolean getConvertASMFlag()
  {
    return (m_storageType.equals("ASM_STORAGE"));
  }

  public boolean isConvertASM()
  {
    return getConvertASMFlag();
  }

  /**
   * getUseRawDeviceFlag
   * @return boolean
   */
  public boolean getUseRawDeviceFlag()
  {
    return (m_storageType.equals("RAW_DEVICES"));
  }

  /**
   * getUseOMFFlag
   * @return boolean
   */
  public boolean getUseOMFFlag()
  {
    // OMF means file system storage together with the CONVERT_OMF mode. The mode alone does not
    // count.
    return getFileSystemFlag() && m_allDir.equals("CONVERT_OMF");
  }

  /**
   * getAsmPageInstruction
   * @return java.lang.String
   */
  public String getAsmPageInstruction()
  {
    Object[] objArray = {"<b>" + getDestHostName() + "</b>"};

    // Three cases come from the superclass: no ASM instance, an instance without a target, or an
    // existing target. Each fills the destination host into its message.
    if(getIsASMInstanceNotExist()) // no ASM instance on the host
      return MessageFormat.format(getCloneBundle().getString("CREATE_ASM_INSTRUCTION"), objArray);

    else if(getIsASMTgtNotEstInstEst()) // ASM instance exists but no ASM target
      return MessageFormat.format(getCloneBundle().getString("ASM_TARGET_NOT_EXIST"), objArray);

    else // ASM target exists
      return MessageFormat.format(getCloneBundle().getString("ASM_TARGET_EXIST"), objArray);
  }

  /**
   * getAsmPageNoLabel
   * @return java.lang.String
   */
  public String getAsmPageNoLabel()
  {
    if(getIsASMInstanceNotExist()) // no ASM instance on the host
      return getCloneBundle().getString("CANCEL_BUTTON_TEXT");

    else if(getIsASMTgtNotEstInstEst()) // ASM instance exists but no ASM target
      return getCloneBundle().getString("CANCEL_BUTTON_TEXT");

    else // ASM target exists
      return getCloneBundle().getString("CANCEL_BUTTON_TEXT");
  }

  /**
   * getAsmPageYesLabel
   * @return java.lang.String
   */
  public String getAsmPageYesLabel()
  {
    // Only an existing ASM target changes the yes label, to LOGIN. The no label is cancel in every
    // case.
    if(getIsASMInstanceNotExist()) // no ASM instance on the host
      return getCloneBundle().getString("OK_BUTTON_TEXT");

    else if(getIsASMTgtNotEstInstEst()) // ASM instance exists but no ASM target
      return getCloneBundle().getString("OK_BUTTON_TEXT");

    else // ASM target exists
      return getCloneBundle().getString("LOGIN");
  }

  // Final values to be submitted
  private String m_databaseArea = "";
  private String m_recoveryArea = "";
  private String m_recoveryAreaSizeOmf = "";
  private boolean m_defaultRecoveryAreaSizeSetOmf = false;
  private boolean m_useOMFRecArea = true;// Default yes
  /**
   * m_recSet marks that an area was submitted in this request, and m_useRecSet that the checkbox
   * setter ran. getUseOMFRecArea reads and clears both.
   */
  private boolean m_recSet = false;
  private boolean m_useRecSet = false;

  // Old values transfer
  private String m_oldDatabaseArea = "";
  private String m_oldRecoveryArea = "";
  private String m_oldRecoveryAreaSizeOmf = "";
  private boolean m_oldUseOMFRecArea = false;

  /**
   * _setDatabaseArea
   * @param dbArea java.lang.String
   */
  protected void _setDatabaseArea(String dbArea)
  {
      // Programmatic default. Unlike setDatabaseArea, it does not mark a submission.
      m_databaseArea = dbArea;
  }

  /**
   * setDatabaseArea
   * @param dbArea java.lang.String
   */
  public void setDatabaseArea(String dbArea)
  {
    m_recSet = true;
    m_databaseArea = dbArea;
  }

  public void setDiskGroupForDF(String diskGroup)
  {
    m_recSet = true;
    // Choosing a disk group also counts as an area submission for the recovery-area checkbox
    // logic.
    super.setDiskGroupForDF(diskGroup);
  }

  /**
   * getDatabaseArea
   * @return java.lang.String
   */
  public String getDatabaseArea()
  {
    return m_databaseArea;
  }

  /**
   * setRecoveryArea
   * @param recArea java.lang.String
   */
  public void setRecoveryArea(String recArea)
  {
    m_recoveryArea = recArea;
  }

  /**
   * getRecoveryArea
   * @return java.lang.String
   */
  public String getRecoveryArea()
  {
    return m_recoveryArea;
  }

  /**
   * setUseOMFRecArea
   * @param useOMFRecArea boolean
   */
  public void setUseOMFRecArea(boolean useOMFRecArea)
  {
    m_useRecSet = true;
    m_useOMFRecArea = useOMFRecArea;
  }

  /**
   * getDisableRecArea
   * @return boolean
   */
  public boolean getDisableRecArea()
  {
    return !getUseOMFRecArea();
  }

  /**
   *
   * @return boolean
   */
  public boolean getUseOMFRecArea()
  {
    // An area was submitted without the checkbox: it was unchecked
    if(m_recSet && !m_useRecSet)
      m_useOMFRecArea = false;

    // reset the flags
    m_useRecSet = false;
    // Both flags are cleared so the next request starts fresh. A second call in the same request
    // returns the stored value without re-checking.
    m_recSet = false;

    return m_useOMFRecArea;
  }

  /**
   * _initOmfLocations
   * @param props java.util.Hashtable
   */
  private void _initOmfLocations(Hashtable props)
  {
    // Initialize omf supporting properties
    _setDatabaseArea(getOMFDatabaseArea());
    // The defaults come from the destination base: <base>/oradata for the database area and
    // <base>/flash_recovery_area for recovery. The size comes from getDefaultRecoveryAreaSize.
    setRecoveryArea(getOMFRecoveryArea());
    setRecoveryAreaSizeOmf(getDefaultRecoveryAreaSize(props));
  }

  /**
   * setLocationOmf_1
   * @param location_1 java.lang.String
   */
  public void setLocationOmf_1(String location_1)
  {
    m_location_1 = location_1;
  }

  /**
   * getLocationOmf_1
   * @return java.lang.String
   */
  public String getLocationOmf_1()
  {
    return m_location_1;
  }

  /**
   * setLocationOmf_2
   * @param location_2 java.lang.String
   */
  public void setLocationOmf_2(String location_2)
  {
    m_location_2 = location_2;
  }

  /**
   * getLocationOmf_2
   * @return java.lang.String
   */
  public String getLocationOmf_2()
  {
    return m_location_2;
  }

  /**
   * setLocationOmf_3
   * @param location_3 java.lang.String
   */
  public void setLocationOmf_3(String location_3)
  {
    m_location_3 = location_3;
  }

  /**
   * getLocationOmf_3
   * @return java.lang.String
   */
  public String getLocationOmf_3()
  {
    return m_location_3;
  }

  /**
   * setLocationOmf_4
   * @param location_4 java.lang.String
   */
  public void setLocationOmf_4(String location_4)
  {
    m_location_4 = location_4;
  }

  /**
   * getLocationOmf_4
   * @return java.lang.String
   */
  public String getLocationOmf_4()
  {
    return m_location_4;
  }

  /**
   * setLocationOmf_5
   * @param location_5 java.lang.String
   */
  public void setLocationOmf_5(String location_5)
  {
    m_location_5 = location_5;
  }

  /**
   * getLocationOmf_5
   * @return java.lang.String
   */
  public String getLocationOmf_5()
  {
    return m_location_5;
  }

  /**
   * backOldOmfLocationsForCancel
   *
   */
  public void backOldOmfLocationsForCancel()
  {
    m_oldDatabaseArea = m_databaseArea;
    m_oldRecoveryArea = m_recoveryArea;
    m_oldRecoveryAreaSizeOmf = m_recoveryAreaSizeOmf;
    m_oldUseOMFRecArea = m_useOMFRecArea;
  }

  /**
   * setOmfLocationsOnCancel
   *
   */
  public void setOmfLocationsOnCancel()
  {
    m_databaseArea = m_oldDatabaseArea;
    m_recoveryArea = m_oldRecoveryArea;
    m_recoveryAreaSizeOmf = m_oldRecoveryAreaSizeOmf;
    m_useOMFRecArea = m_oldUseOMFRecArea;
  }

  /**
   * backOldMultiplexLocationsForCancelOmf
   *
   */
  public void backOldMultiplexLocationsForCancelOmf()
  {
    m_oldLocation_1 = m_location_1;
    m_oldLocation_2 = m_location_2;
    m_oldLocation_3 = m_location_3;
    m_oldLocation_4 = m_location_4;
    m_oldLocation_5 = m_location_5;
  }

  /**
   * setMultiplexLocationsOnCancelOmf
   *
   */
  public void setMultiplexLocationsOnCancelOmf()
  {
    m_location_1 = m_oldLocation_1;
    m_location_2 = m_oldLocation_2;
    m_location_3 = m_oldLocation_3;
    m_location_4 = m_oldLocation_4;
    m_location_5 = m_oldLocation_5;
  }

  /**
   * getMultiplexLocsOmf
   * @return java.lang.String
   */
  public String getMultiplexLocsOmf()
  {
    String ret = "";
    // Non-blank locations are joined in order with ":::" after each one, so "/a" and "/c" give
    // "/a:::/c:::". No locations gives "".
    if(m_location_1 != null && !m_location_1.equals(""))
    {
      ret = ret + m_location_1  + ":::";
    }
    if(m_location_2 != null && !m_location_2.equals(""))
    {
      ret = ret + m_location_2  + ":::";
    }
    if(m_location_3 != null && !m_location_3.equals(""))
    {
      ret = ret + m_location_3  + ":::";
    }
    if(m_location_4 != null && !m_location_4.equals(""))
    {
      ret = ret + m_location_4  + ":::";
    }
    if(m_location_5 != null && !m_location_5.equals(""))
    {
      ret = ret + m_location_5  + ":::";
    }
    return ret;
  }

  /**
   * getMultiplexLocsForReviewOmf
   * @return java.lang.String
   */
  public String getMultiplexLocsForReviewOmf()
  {
    String ret = "";
    // The review form uses "; " as the separator, giving "/a; /c" once the final separator is
    // trimmed. No locations gives the NO label.
    if(m_location_1 != null && !m_location_1.equals(""))
    {
      ret = ret + m_location_1  + "; ";
    }
    if(m_location_2 != null && !m_location_2.equals(""))
    {
      ret = ret + m_location_2  + "; ";
    }
    if(m_location_3 != null && !m_location_3.equals(""))
    {
      ret = ret + m_location_3  + "; ";
    }
    if(m_location_4 != null && !m_location_4.equals(""))
    {
      ret = ret + m_location_4  + "; ";
    }
    if(m_location_5 != null && !m_location_5.equals(""))
    {
      ret = ret + m_location_5  + "; ";
    }

    if (!ret.equals(""))
    {
      // Remove the trailing '; '
      return removeEndingChar((removeEndingChar(ret)));
    }
    return getCloneBundle().getString("NO");
  }


  /**
   * getDatabaseAreaForReview
   * @return java.lang.String
   */
   public String getDatabaseAreaForReview()
   {
     // OMF reviews show the database area and ASM the data-file disk group. Any other storage
     // gives "".
     if(getUseOMFFlag()) // OMF
       return getDatabaseArea();
     if(getConvertASMFlag()) // ASM
       return getDiskGroupForDF();

     return "";
   }

   /**
   * getRecoveryAreaForReview
   * @return java.lang.String
   */
   public String getRecoveryAreaForReview()
   {
     if(getUseOMFFlag()) // OMF
       return getRecoveryArea();
     if(getConvertASMFlag()) // ASM
       return getDiskGroupForRF();

     return "";
   }

   /**
   * getRecoveryAreaSizeForReview
   * @return java.lang.String
   */
   public String getRecoveryAreaSizeForReview()
   {
     if(getUseOMFFlag()) // OMF
       return getRecoveryAreaSizeOmf();
     if(getConvertASMFlag()) // ASM
       return getRecoveryAreaSize();

     return "";
   }

   /**
   * getMultiplexLocationsForReview
   * @return java.lang.String
   */
   public String getMultiplexLocationsForReview()
   {
     if(getUseOMFFlag()) // OMF
       return getMultiplexLocsForReviewOmf();
     if(getConvertASMFlag()) // ASM
       return getMultiplexLocsForReview();

     return "";
   }


   /**
    * getPerlLocationOnOMS
    *
    * @return java.lang.String
    */
   public String getPerlLocationOnOMS()
   {
     return DBVerify.getOMSPerlPath(m_pageInfo, null);

   }


  // Tablespace name to file name, for data files or temporary files
  public Hashtable getTablespaceHash(String type)
  {
    // Maps each tablespace in column 5 to its file name in column 4, reading the convert data-file
    // table and filtering on column 3.
    ConvertDataSource source = (ConvertDataSource) getDatafileListTableConvert().getTwoDDataSource();
    int datafileTableCount = source.getRowCount();
    Hashtable tabsHash = new Hashtable();
    for(int i = 0; i < datafileTableCount; i++)
    {
      // The result table col 3 has the file category
      String test = (String)source.getDataAt(i, 3);

      // DATAFILE keeps rows whose category is not TEMPORARY, and TEMPORARY keeps only TEMPORARY
      // rows. Any other type keeps every row that has a category. A repeated tablespace keeps the
      // last file.
      if(test != null &&
         !( (type.equals("DATAFILE"))
        &&
        (test.equals("TEMPORARY")))
        &&
        !( (type.equals("TEMPORARY"))&&
        !(test.equals("TEMPORARY"))
    ))
    {
      tabsHash.put((String)source.getDataAt(i, 5),(String)source.getDataAt(i, 4)); // (TABLESPACE_NAME, FILE_NAME)
    }
    }

    return tabsHash;
  }

   /**
    * Same host instruction, depending on the database version
    * @return String
    */
   public String getDatabaseFileLocInstSameHost()
   {
     String text = "";
    // Version 10g and later use the general instruction, while older versions get the 9i text.
    if(getIs10gOrHigher())
    {
      text = getCloneBundle().getString("OPTIONS_SAME_HOST_INSTRUCTION");
    }
    else
    {
      text = getCloneBundle().getString("OPTIONS_SAME_HOST_INSTRUCTION_9i");
    }
    return text;
  }


  /**
   * setDefaultASMTargetProp
   * Default ASM target properties on the destination host
   *
   */
  protected void setDefaultASMTargetProp()
  {
    // Same host: use the source database port
    String port = "1521";
    // Port 1521 is used unless both databases share the host, in which case the source database
    // port is reused.
    if(getIsSameHost())
      port = getSrcDBPort();
    setDefaultASMTargetProp(getDestHostName(), getDestOracleHome(), port);
  }

  /**
   * getHostNameConvert
   * @return String the destination host name
   */
  protected String getHostNameConvert()
  {
    return getDestHostName();
  }

  /**
   * getDatabaseFileLocationsHeaderForReview
   * @return java.lang.String
   */
  public String getDatabaseFileLocationsHeaderForReview()
  {
    if(getFileSystemFlag() || getConvertASMFlag() || getUseRawDeviceFlag())
      return getCloneBundle().getString("DATABASE_FILES_HEADER_1");

    return "";
  }

  /**
   * getViewDatabaseFilesButtonText
   * @return java.lang.String
   */
  public String getViewDatabaseFilesButtonText()
  {
    String descr = "";
    // Button text exists only for OMF file system storage or ASM. Other cases give "".
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr =  getCloneBundle().getString("VIEW_DATABASE_FILES_BUTTON_1");
    }
    else
    if(getConvertASMFlag()) // ASM
      descr =  getCloneBundle().getString("VIEW_DATABASE_FILES_BUTTON_2");
    return descr;
  }

  /**
   * getViewDatabaseFilesTitleText
   * @return java.lang.String
   */
  public String getViewDatabaseFilesTitleText()
  {
    String descr = "";

    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr =  getTitleWithLoginUser("VIEW_DATABASE_FILES_TITLE_1");
    }
    else
    if(getConvertASMFlag()) // ASM
      descr =  getTitleWithLoginUser("VIEW_DATABASE_FILES_TITLE_2");
    return descr;
  }

  /**
   * getViewDatabaseFilesHeaderText
   * @return java.lang.String
   */
  public String getViewDatabaseFilesHeaderText()
  {
    String descr = "";
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr =  getCloneBundle().getString("VIEW_DATABASE_FILES_HEADER_1");
    }
    else
    if(getConvertASMFlag()) // ASM
      descr =  getCloneBundle().getString("VIEW_DATABASE_FILES_HEADER_2");
    return descr;

  }

  /**
   * getViewDatabaseFilesInstruction
   * @return java.lang.String
   */
  public String getViewDatabaseFilesInstruction()
  {
    String descr = "";
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr =  getCloneBundle().getString("VIEW_DATABASE_FILES_INSTRUCTION");
    }
    else
    if(getConvertASMFlag()) // ASM
      descr =  getConvertBundle().getString("VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION");

    return descr;

  }

  /**
   * getDataFilesHeaderForReview
   * @return java.lang.String
   */
  public String getDataFilesHeaderForReview()
  {
    String descr = "";

    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr = getCloneBundle().getString("SOURCE_DATAFILES_HEADER");
      else
        descr = getCloneBundle().getString("DATAFILES_HEADER");// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      descr =  getConvertBundle().getString("TABLESPACE_HEADER");
    else if(getUseRawDeviceFlag()) // Raw Device
      descr =  getCloneBundle().getString("DATAFILES_HEADER");

    return descr;
  }

  /**
   * getTempFilesHeaderForReview
   * @return java.lang.String
   */
  public String getTempFilesHeaderForReview()
  {
    String descr = "";

    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr = getCloneBundle().getString("SOURCE_TEMPFILES_HEADER");
      else
        descr = getCloneBundle().getString("TEMPFILES_HEADER");// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      descr =  getCloneBundle().getString("TEMPFILES_HEADER");
    else if(getUseRawDeviceFlag()) // Raw Device
      descr =  getCloneBundle().getString("TEMPFILES_HEADER");

      return descr;
  }

  /**
   * getLogFilesHeaderForReview
   * @return java.lang.String
   */
  public String getLogFilesHeaderForReview()
  {
    String descr = "";

    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        descr = getCloneBundle().getString("SOURCE_LOGFILES_HEADER");
      else
        descr = getCloneBundle().getString("LOGFILES_HEADER");// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      descr =  getCloneBundle().getString("SOURCE_LOGFILES_HEADER");
    else if(getUseRawDeviceFlag()) // Raw Device
      descr =  getCloneBundle().getString("LOGFILES_HEADER");

    return descr;
  }

  /**
   * getControlFilesHeaderForReview
   * @return java.lang.String
   */
  public String getControlFilesHeaderForReview()
  {
   String descr = "";

    if(getFileSystemFlag()) // File System
    {
       if(getUseOMFFlag()) // OMF
        descr = getCloneBundle().getString("SOURCE_CONTROLFILES_HEADER");
      else
        descr = getCloneBundle().getString("CONTROLFILES_HEADER");// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      descr =  getCloneBundle().getString("SOURCE_CONTROLFILES_HEADER");
    else if(getUseRawDeviceFlag()) // Raw Device
      descr =  getCloneBundle().getString("CONTROLFILES_HEADER");

    return descr;
  }

  /**
   * getShowDataFilesForReview
   * @return boolean
   */
  public boolean getShowDataFilesForReview()
  {
    // The destination file tables are shown for OFA, same-as-source and raw devices. OMF shows the
    // source tables through the getShowSource methods instead, and ASM shows only data files.
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  false;
      return true;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
        return true;
    else if(getUseRawDeviceFlag()) // Raw Device
        return true;

    return false;
  }

  /**
   * getShowTempfilesForReview
   * @return boolean
   */
  public boolean getShowTempfilesForReview()
  {
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  false;
      return true;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      return false;
    else if(getUseRawDeviceFlag()) // Raw Device
      return true;

    return false;
  }

  /**
   * getShowLogFilesForReview
   * @return boolean
   */
  public boolean getShowLogFilesForReview()
  {
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  false;
      return true;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      return false;
    else if(getUseRawDeviceFlag()) // Raw Device
      return true;

    return false;
  }

  /**
   * getShowControlFilesForReview
   * @return boolean
   */
  public boolean getShowControlFilesForReview()
  {
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  false;
      return true;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      return false;
    else if(getUseRawDeviceFlag()) // Raw Device
      return true;

    return false;
  }

  /**
   * getShowSourceDataFilesForReview
   * @return boolean
   */
  public boolean getShowSourceDataFilesForReview()
  {
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  true;
      return false;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      return false;

    return false;
  }

  /**
   * getShowSourceTempfilesForReview
   * @return boolean
   */
  public boolean getShowSourceTempfilesForReview()
  {
    if(getFileSystemFlag()) // File System
    {
      if(getUseOMFFlag()) // OMF
        return  true;
      return false;// OFA + Same as Source
    }
    else if(getConvertASMFlag()) // ASM
      return false;

    return false;
  }


  /**
   * getRecAreaFormValue
   * Script submitting the form with the changeUseRecArea event
   * @return java.lang.String
   */
  public String getRecAreaFormValue()
  {
     // Builds the javascript that submits the bean's form with the changeUseRecArea event. A
     // subclass can change the form through getFormName.
     return "submitForm('" +
     getFormName() +
     "', true, {'event':'changeUseRecArea'})";
  }

  /**
   * getFormName
   * @return java.lang.String
   */
  protected String getFormName()
  {
    return "dbCloneForm";
  }

  /**
   * getValidationBundle
   * @return ResourceBundle
   */
  protected ResourceBundle getValidationBundle()
  {
    return getCloneBundle();
  }

  public boolean getShowBuOptions()
  {
     return true;
  }

  public String getRecoveryAreaSizeOmfForBackend()
  throws NumberFormatException
  {
    // Truncates toward zero, so "2048.7" gives "2048". A non-number throws NumberFormatException
    // to the caller.
    return String.valueOf((long)Double.parseDouble(getRecoveryAreaSizeOmf()));
  }

  public String getRecoveryAreaSizeOmf()
  {
    return m_recoveryAreaSizeOmf;
  }

  public void setRecoveryAreaSizeOmf(String m_recoveryAreaSizeOmf)
  {
    this.m_recoveryAreaSizeOmf = m_recoveryAreaSizeOmf;
  }

  /**
   * setDefaultRecoveryAreaSizeSetOmf
   * @param flag boolean
   */
  public void setDefaultRecoveryAreaSizeSetOmf(boolean flag)
  {
    m_defaultRecoveryAreaSizeSetOmf = flag;
  }

  /**
   * getDefaultRecoveryAreaSizeSetOmf
   * @return boolean
   */
  public boolean getDefaultRecoveryAreaSizeSetOmf()
  {
    return m_defaultRecoveryAreaSizeSetOmf;
  }

  /**
   * getDefaultRecoveryAreaSize
   * @return java.lang.String size in MB
   */
  public String getDefaultRecoveryAreaSize(Hashtable props)
  {
    String ret = "0"; // Default 0MB
    try
    {
      ret = getOriginalRecoveryAreaSize(props);
      // Converts the original size from bytes to MB by integer division, so 2147483648 gives 2048
      // and anything below 1048576 gives 0. A result of 0 falls back to twice the destination temp
      // space plus one, so "500" gives "1001".
      ret = String.valueOf((long)Double.parseDouble(ret)/1024/1024);

      // If no size was found, use twice the destination temp disk space
      if (ret.equals("0"))
      {
        //  2 times DESTINATION system TEMP_FREE SPACE
        ret = ConvertBeanValidator.addString(getDestTmpDiskSpace(),
                                             getDestTmpDiskSpace(),
                                             props,
                                             getBeanLocale()
                                             );

        // Increase 1MB more
        ret =
          ConvertBeanValidator.addString(ret,
                                         "1",
                                         props,
                                         getBeanLocale()
          ); // Increase 1MB

      }
    }
    catch(NumberFormatException ex)
    {
      // A malformed number stores the message under the GENERAL_ERROR label in props. The method
      // then returns whatever ret held when the parse failed.
      props.put(getCloneBundle().getString("GENERAL_ERROR"), ex.getMessage());
    }

    return ret;
  }

 /**
  * getMultiplexLocsStatusOmf
  *
  * @return java.lang.String
  */
  public String getMultiplexLocsStatusOmf()
  {
    // Reports DEFAULT until at least one OMF multiplex location is set.
    String ret = getConvertBundle().getString("DEFAULT");
    if(!getMultiplexLocsOmf().equals(""))
      ret = getConvertBundle().getString("MULTIPLEXED");

    return ret;
  }


  /**
  * initializeTargetAttributes
  *
  * @return TargetAttributes
  */
 public TargetAttributes initializeTargetAttributes()
 {
   // Map dataTables to template

   TargetAttributes targetAttr = new TargetAttributes();

    // Assembles the target description from the template's common attributes and the current
    // control, log and temp tables, each reordered as its map method describes. Tablespaces come
    // from the template, and the recovery list has only headers.
    targetAttr.commAttr = mapCommonAttribuesForASM();

    targetAttr.tablespaceList = mapTablespceForASM();

    targetAttr.controlFileList = mapControlFileForASM();

    targetAttr.logFileList = mapLogFileForASM();

    targetAttr.tempFileList = mapTempFileForASM();

    targetAttr.recoveryFileList = mapRecoveryFileForASM();

   return targetAttr;

 }



 /**
  * mapCommonAttribuesForASM
  *
  * @return CommonAttributes
  */
 private CommonAttributes mapCommonAttribuesForASM()
   {
     CommonAttributes commAttr = new CommonAttributes();
     // Copies template fields one to one, except that the template's total space becomes
     // databaseSpace.
     commAttr.osName = m_tempAttr.commAttr.osName;

     commAttr.osVersion = m_tempAttr.commAttr.osVersion;

     commAttr.hostName = m_tempAttr.commAttr.hostName;

     commAttr.dbName = m_tempAttr.commAttr.dbName;

     commAttr.oracleHome = m_tempAttr.commAttr.oracleHome;

     commAttr.oracleSid = m_tempAttr.commAttr.oracleSid;

     commAttr.dbVersion = m_tempAttr.commAttr.dbVersion;

     commAttr.initFile = m_tempAttr.commAttr.initFile;

     commAttr.spFile = m_tempAttr.commAttr.spFile;

     commAttr.archLogMode = m_tempAttr.commAttr.archLogMode;

     commAttr.databaseSpace = m_tempAttr.commAttr.totalSpace;

     return commAttr;
   }

 /**
  * mapTablespceForASM
  *
  * @return java.util.ArrayList
  */
 private ArrayList mapTablespceForASM()
    {
      ArrayList tbsList = new ArrayList();
      List tempTbsList = m_tempAttr.tablespaceList;

      // The template list holds header names at index 1, column sizes at index 2 and rows from
      // index 3 on. The output repeats that layout with an empty string at index 0 and the first
      // six columns of each row.
      String[] header  =  (String[]) tempTbsList.get(1) ;
      int[] colSize = (int[]) tempTbsList.get(2);
      //adding header attributes
      tbsList.add("");
      tbsList.add(header);
      tbsList.add(colSize);
      //adding the data rows
      for(int i = 3; i < tempTbsList.size(); i++)
      {
        String[] temp = (String[]) tempTbsList.get(i);
        String[] newList = new String[6];
        newList[0] = temp[0];
        newList[1] = temp[1];
        newList[2] = temp[2];
        newList[3] = temp[3];
        newList[4] = temp[4];
        newList[5] = temp[5];
        tbsList.add(newList);
      }
      return tbsList;
    }


   /**
     * mapControlFileForASM
     *
     * @return java.util.ArrayList
     */
    private ArrayList mapControlFileForASM()
    {
      ArrayList ctrlList = new ArrayList();
      List tempCtrlList = ((DBCloneDataSource) m_controlfileListTable.getTwoDDataSource()).getDataCopy();

      String[] header  = ((DBCloneDataSource) m_controlfileListTable.getTwoDDataSource()).getColumnNames();
      int[] colSize = ((DBCloneDataSource) m_controlfileListTable.getTwoDDataSource()).getColumnTypes();

      // swap columns 1 and 2
      String tempString = header[1];
      // Columns 1 and 2 are swapped in the header, in the sizes and in every row, so the
      // destination name moves to position 2.
      header[1] = header[2];
      header[2] = tempString;
      //changeColumnSize
      int temp = colSize[1];
      colSize[1] = colSize[2];
      colSize[2] = temp;
      //adding header attributes
      ctrlList.add("");
      ctrlList.add(header);
      ctrlList.add(colSize);
      //adding the data rows
      for(int i = 0; i < tempCtrlList.size(); i++)
      {
        String[] temporx = (String[]) tempCtrlList.get(i);
        //rearranging list
        String[] newList = new String[3];
        newList[0] = temporx[0];
        newList[1] = temporx[2];
        newList[2] = temporx[1];
        ctrlList.add(newList);
      }
      return ctrlList;
    }

    /**mapLogFileForASM
     *
     * @return ArrayList
     */
    private ArrayList mapLogFileForASM()
    {
      ArrayList logList = new ArrayList();
      List tempLogList = ((DBCloneDataSource) m_logfileListTable.getTwoDDataSource()).getDataCopy();

      String[] header  = ((DBCloneDataSource) m_logfileListTable.getTwoDDataSource()).getColumnNames();
      int[] colSize = ((DBCloneDataSource) m_logfileListTable.getTwoDDataSource()).getColumnTypes();
      String temp = header[4];

      // rotate columns 2, 3 and 4
      header[4] = header[3];
      // The new order is 0, 1, 4, 2, 3, with the last column converted from KB to MB. A row {g, m,
      // d, s, t} becomes {g, m, t, d, s in MB}, and the header and sizes are rotated to match.
      header[3] = header[2];
      header[2] = temp;
      //changeColumnSsize
      int tempx = colSize[4];
      colSize[4] = colSize[3];
      colSize[3] = colSize[2];
      colSize[2] = tempx;

      //adding header attributes
      logList.add("");
      logList.add(header);
      logList.add(colSize);
      //adding the data rows
      for(int i = 0; i < tempLogList.size(); i++)
      {
        String[] temporx = (String[]) tempLogList.get(i);
        //rearranging list
        String[] newList = new String[5];
        newList[0] = temporx[0];
        newList[1] = temporx[1];
        newList[2] = temporx[4];
        newList[3] = temporx[2];
        newList[4] = convertKBToMB(temporx[3]);
        logList.add(newList);
      }
      return logList;
    }

    /**mapTempFileForASM
     *
     * @return ArrayList
     */
    private ArrayList mapTempFileForASM()
    {
      ArrayList tempFileList = new ArrayList();
      List tempFileListx = ((DBCloneDataSource) m_tempfileListTable.getTwoDDataSource()).getDataCopy();

      String[] header  = ((DBCloneDataSource) m_tempfileListTable.getTwoDDataSource()).getColumnNames();
      int[] colSize = ((DBCloneDataSource) m_tempfileListTable.getTwoDDataSource()).getColumnTypes();
      // rearrange the column names
      String temp = header[8];
      // Column 8 moves to position 1, and columns 1, 5, 6 and 7 shift to 5, 6, 7 and 8. Column 4
      // is converted from KB to MB. Headers and sizes follow the same move.
      header[8] = header[7];
      header[7] = header[6];
      header[6] = header[5];
      header[5] = header[1];
      header[1] = temp;

      //changeColumnSsize
      int tempx = colSize[8];

      colSize[8] = colSize[7];
      colSize[7] = colSize[6];
      colSize[6] = colSize[5];
      colSize[5] = colSize[1];
      colSize[1] = tempx;

      //adding header attributes
      tempFileList.add("");
      tempFileList.add(header);
      tempFileList.add(colSize);
      //adding the data rows
      for(int i = 0; i < tempFileListx.size(); i++)
      {
        String[] temporx = (String[]) tempFileListx.get(i);
        //rearranging list
        String[] newList = new String[9];
        newList[0] = temporx[0];
        newList[1] = temporx[8];
        newList[2] = temporx[2];
        newList[3] = temporx[3];
        newList[4] = convertKBToMB(temporx[4]);
        newList[5] = temporx[1];
        newList[6] = temporx[5];
        newList[7] = temporx[6];
        newList[8] =  temporx[7];
        tempFileList.add(newList);
      }
      return tempFileList;
    }


     /**
     * mapRecoveryFileForASM
     *
     * @return java.util.ArrayList
     */
    private ArrayList mapRecoveryFileForASM()
    {
      ArrayList recList = new ArrayList();
      String[] header  = new String[4];
      int[] colSize = new int[4];


      // Header-only list with no rows, in the same layout as the other lists.
      header[0] = "Name";
      header[1] = "Name";
      header[2] = "Type";
      header[3] = "Size";

      colSize[0] = 0;
      colSize[1] = 0;
      colSize[2] = 0;
      colSize[3] = 1;

      //adding header attributes
      recList.add("");
      recList.add(header);
      recList.add(colSize);
     return recList;
    }

    /**
     * convertKBToMB
     *
     * @param inString String
     * @return String
     */
    public static String convertKBToMB(String inString)
    {
      String outString = "0";
      try
      {
        // Truncates, so "3072" gives "3" and "1500" gives "1". A non-number is logged and "0" is
        // returned.
        outString = String.valueOf((long)Double.parseDouble(inString) / 1024);
      }
      catch (NumberFormatException ex)
      {
        m_logger.error("DBCloneBean.convertKBToMB(): NumberFormatException: " + ex.getMessage());
      }
      return outString;
    }

    //Flag to show whether user wants to configure the database for DB Control
    private boolean m_configDB = false;

    public boolean getConfigureDatabase()
    {
      return m_configDB;
    }

    public void setConfigureDatabase(boolean m_configDB)
    {
      this.m_configDB = m_configDB;
    }

    //Property to hold password for the user <SYS >
    private String m_sys_password = "";

    public String getSyspassword()
    {
      return m_sys_password;
    }

    /**
     * These account fields are stored as given, without trimming or null checks.
     */
    public void setSyspassword(String m_sys_password)
    {
      this.m_sys_password = m_sys_password;
    }

    //Property to hold password for the user <DBSNMP >
    private String m_dbsnmp_password = "";

    public String getDbsnmppassword()
    {
      return m_dbsnmp_password;
    }

    public void setDbsnmppassword(String m_dbsnmp_password)
    {
      this.m_dbsnmp_password = m_dbsnmp_password;
    }

    //Property to hold password for the user <SYSMAN >
    private String m_sysman_password = "";

    public String getSysmanpassword()
    {
      return m_sysman_password;
    }

    public void setSysmanpassword(String m_sysman_password)
    {
      this.m_sysman_password = m_sysman_password;
    }

    //Property to hold re-entered password for the user <SYS >
    private String m_repeat_sys_password = "";

    public String getRepeatSyspassword()
    {
      return m_repeat_sys_password;
    }

    public void setRepeatSyspassword(String m_repeat_sys_password)
    {
      this.m_repeat_sys_password = m_repeat_sys_password;
    }

    //Property to hold re-entered password for the user <DBSNMP >
    private String m_repeat_dbsnmp_password = "";

    public String getRepeatDbsnmppassword()
    {
      return m_repeat_dbsnmp_password;
    }

    public void setRepeatDbsnmppassword(String m_repeat_dbsnmp_password)
    {
      this.m_repeat_dbsnmp_password = m_repeat_dbsnmp_password;
    }

    //Property to hold re-entered password for the user <SYSMAN >
    private String m_repeat_sysman_password = "";

    public String getRepeatSysmanpassword()
    {
      return m_repeat_sysman_password;
    }

    public void setRepeatSysmanpassword(String m_repeat_sysman_password)
    {
      this.m_repeat_sysman_password = m_repeat_sysman_password;
    }

    //Property to hold the http port
    private String m_http_port = "5500";

    public String getHttpport()
    {
      return m_http_port;
    }

    public void setHttpport(String m_http_port)
    {
      this.m_http_port = m_http_port;
    }


    /**
     * When true, getUniqueSrcSubDir uses a fixed cloneTest suffix instead of the job sequence.
     */
    private boolean m_cloneTest = false;

    public void setCloneTest(boolean m_cloneTest)
    {
      this.m_cloneTest = m_cloneTest;
    }

    public boolean getCloneTest()
    {
      return m_cloneTest;
    }

    public boolean getShowOverrideDirObj()
    {
      // Reduces to hidden only on the same host with a new backup. This matches the case in which
      // the directory-object table is read-only.
      if (
          m_isSameHost &&
          (
            !(m_isSameHost && useExistingBackup())
          )
      )
        return false;
      return true;
    }

    public String getSpecifyLocsStatus()
    {
      if(getIsDatabaseFilesSpecified())
        return getCloneBundle().getString("SPECIFIED");
      else
        return getCloneBundle().getString("NOT_SPECIFIED");
    }

    /**
     * Drives the SPECIFIED or NOT_SPECIFIED label returned by getSpecifyLocsStatus.
     */
    private boolean m_isDatabaseFilesSpecified = false;

    public void setIsDatabaseFilesSpecified(boolean m_isDatabaseFilesSpecified)
    {
      this.m_isDatabaseFilesSpecified = m_isDatabaseFilesSpecified;
    }

    public boolean getIsDatabaseFilesSpecified()
    {
      return m_isDatabaseFilesSpecified;
    }

    public String testSysConnection()
    {
      // Tests a SYSDBA login as SYS to the source database with the entered password. The returned
      // text comes from DBCloneUtil.
      return
      DBCloneUtil.testDBConnection(getPageInfo(), getSrcDbName(),
                                   "SYS", getSyspassword(), "SYSDBA");
    }

    public static boolean isASMFile(String file)
    {
      // ASM file names start with "+", such as "+DATA/db1/a.dbf". A null name is not accepted.
      return file.startsWith("+");
    }

    public String getTitleWithLoginUser(String key)
    {
      // Fills the message's argument with the logged-in EM user name from getEMUsrname.
      Object[] objArray = {getEMUsrname()};
      return MessageFormat.format(getCloneBundle().getString(key), objArray);
    }

    // Page Titles
    public String getStartingPageTitle()
    {
      return getTitleWithLoginUser("STARTING_PAGE_TITLE");
    }

    public String getSourceOptionsPageTitle()
    {
      return getTitleWithLoginUser("SOURCE_OPTIONS_TITLE");
    }

    public String getArchivingModePageTitle()
    {
      return getTitleWithLoginUser("ARCHIVING_MODE_TITLE");
    }

    public String getSelectDestPageTitle()
    {
      return getTitleWithLoginUser("SELECT_DESTINATION_TITLE");
    }

    public String getAsmLoginPageTitle()
    {
      return getTitleWithLoginUser("ASM_LOGIN_PAGE_TITLE");
    }

    public String getAsmPageTitle()
    {
      return getTitleWithLoginUser("ASM_PAGE_TITLE");
    }

    public String getDestOptionsPageTitle()
    {
      return getTitleWithLoginUser("DESTINATION_OPTIONS_TITLE");
    }

    public String getMultiplexLogsOmfPageTitle()
    {
      return getTitleWithLoginUser("MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE_OMF");
    }

    public String getCustomizeDestOptionsPageTitle()
    {
      return getTitleWithLoginUser("CUSTOMIZE_DESTINATION_OPTIONS_TITLE");
    }

    public String getSchedulePageTitle()
    {
      return getTitleWithLoginUser("SCHEDULE_TITLE");
    }

    public String getReviewPageTitle()
    {
      return getTitleWithLoginUser("REVIEW_TITLE");
    }

    public String getSubmitConfirmPageTitle()
    {
      return getTitleWithLoginUser("SUBMIT_CONFIRMATION_TITLE");
    }

    public String getSubmitErrorPageTitle()
    {
      return getTitleWithLoginUser("SUBMIT_ERROR_TITLE");
    }

    public String getWarningPageTitle()
    {
      return getTitleWithLoginUser("WARNING_TITLE_TEXT");
    }

    // Disable FTP on Windows
    public boolean getDisableFTPOption()
    {
      return isNT();
    }

    // Choose FTP by default on UNIX
    public boolean getFtpSelectedAsDefault()
    {
      if (isNT())
        return false;

      return true;
    }

    // Choose HTTP by default on Windows
    public boolean getHttpSelectedAsDefault()
    {
      if (isNT())
        return true;

      return false;
    }

    // Loads a class by name
    static Class loadClass(String className)
    {
      try
      {
        // Turns a missing class into NoClassDefFoundError, an unchecked error, so the conditional
        // expressions that call this need no try block.
        return Class.forName(className);
      }
      catch(java.lang.ClassNotFoundException cfe)
      {
        throw new java.lang.NoClassDefFoundError(cfe.getMessage());
      }
    }


}
