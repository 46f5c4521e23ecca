/*
 * Holds the state of a multi-step web wizard that moves a database's data, control, redo, temp and
 * recovery files into ASM disk groups or, when the file-system option is chosen, plain
 * directories. setDefaultBeanProperties does the main setup: it loads the target attributes,
 * builds the file tables, takes a job sequence number, looks up an existing ASM target in the
 * repository and derives the working directory. The page and locale must be in place first,
 * through setPageInfo and setBeanLocale or initBundle, because most getters read m_pageInfo,
 * m_targetAttr and m_ConvertBundle without checking for null. Getters come in pairs: "ForReview"
 * values are localized labels for the review page, and "ForBackend" values are fixed tokens or
 * "+"-prefixed disk group names for the job. The backup methods must run before the matching
 * Cancel restores and before getOldDatabaseFileNames.
 */
package oracle.sysman.db.util.convert;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.convert.ConvertObject;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.emo.util.convert.TargetAttributes;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Extends the credentials bean so that initCreds, and the user name and password setters it
 * supplies, share state with the host fields of this wizard.
 */
public class ConvertBean extends DBHostCredsBean
{

  // Logger
  private static final Category m_logger = Category.getInstance("em.jobs.convert");

  /**
   * Set only through setPageName, which ignores null, so along that path the field starts as ""
   * and never becomes null.
   */
  private String m_pageName = "";
  protected PageInfo m_pageInfo;

  /**
   * Stored only by setRepConnection and returned by getRepConnection; every repository query in
   * this class asks for a new connection through getFreshRepConnection instead.
   */
  private OracleConnection  m_repConn;                  //   Connection to the repository
  private OracleConnection  m_emConn;                   //   Connection to the target database
  /**
   * Filled by getASMConnection(Hashtable, Locale); a failed attempt returns null and leaves the
   * earlier value in place, and getBeanASMConnection hands this field out cast to EMConnection.
   */
  private OracleConnection  m_ASMConnection;

  /**
   * Chooses the resource bundle and is passed to ConvertBeanValidator.addString for the space
   * figures; setBeanLocale replaces it and rebuilds the bundle.
   */
  protected Locale m_locale = Locale.getDefault();

  /**
   * URL prefix for every link this bean builds; setConsolePath trims its input, while setURLPrefix
   * stores its argument as given.
   */
  private String m_console = "/console";

  /**
   * Starts at "1"; setVisitingIndex skips null and unchanged values.
   */
  private String m_visitingIndex = "1";

  /**
   * Written by setTrainIndex, but getTrainIndex does not read it and derives its result from
   * m_navValue instead.
   */
  private int m_trainIndex;
  private int m_maxNavValue;
  private int m_navValue; // at which tab do we show nav bars

  private String m_type = "";

  /**
   * Null until setDefaultBeanProperties runs; every wrapper getter below dereferences it, and so
   * does isNT through getOsName.
   */
  private TargetAttributes m_targetAttr = null;

  /**
   * Set once the default properties load without a thrown exception; an error only recorded in the
   * error table still sets it.
   */
  private boolean m_isDefaultBeanPropSet = false;
  /**
   * Guards setDefaultDiskGroupsForLovs so the first disk groups are picked only once, unless
   * setIsDefaultDiskGroupsSet resets it.
   */
  private boolean m_isDefaultDiskGroupsSet = false;

  private String m_oracleHome = "";

  private boolean m_asmInstanceExist = false;
  private boolean m_asmTargetExist   = false;
  /**
   * Default ASM disk discovery string; setDiskString replaces it with a trimmed value and ignores
   * null.
   */
  private String m_diskString    = "/private/raw/*";
  /**
   * Plain value kept here; the page sees only the masked form from getSecretSysPassword.
   */
  private String m_sysPassword    = "";
  private String m_sysRepeatPassword    = "";

  /**
   * Start from setDefaultASMTargetProp values; setASMTarget then overwrites the name, home, SID
   * and port when the repository holds an osm_instance target on the host.
   */
  private String m_ASMInstanceName = "";
  private String m_asmOracleHome = "";
  private String m_asmUsername   = "";
  private String m_asmRole       = "";
  private String m_asmPort       = "";
  private String m_asmSID        = "";
  private boolean m_saveAsmPrefCreds  = true;

  /**
   * Used as the target in the cancel URL and as the middle part of the default job name; setting a
   * new value reloads credentials.
   */
  private String m_targetDbName = "";  // Name of the source database

  private boolean m_convertDatabaseFiles = true;
  /**
   * When false, getRecoverySpace reports "0" and the setup-only space is "0" too.
   */
  private boolean m_convertRecoveryRelatedFiles = true;

  private boolean m_parallelize_file_copy = true;

  /**
   * Decided by _setSpfileUsed from the target's spfile attribute; when false, m_pfile holds the
   * default init file path.
   */
  private boolean m_spfileUsed    =  false;
  private String m_pfile          = "";

  private String  m_hostUserName = "";
  private String  m_hostPassword = "";
  private String  m_srcDbUsername  = "";
  private String  m_srcDbPassword  = "";
  private String  m_srcDbRole = "";
  /**
   * Holds only the text between the first and second colons of the string passed to setSrcDBPort.
   */
  private String  m_srcDbPort = "";
  private String  m_racTarget = "";

  /**
   * When false, every "ForBackend" location getter adds a leading "+" to the disk group name.
   */
  private boolean m_useFileSystem = false;

  private String m_diskGroupDF = "";

  private boolean m_suspendSwitch = false;
  private boolean m_convertSpfile = false;
  private boolean m_deleteDatabase = false;

  /**
   * Rebuilt only by setMultiplexLocs from the five location fields; several getters test just
   * whether it is empty.
   */
  private String m_multiplexLocs = "";
  private String m_location_1 = "";
  private String m_location_2 = "";
  private String m_location_3 = "";
  private String m_location_4 = "";
  private String m_location_5 = "";
  private String m_uniqueSpfile = "";

  /**
   * Compared with "HOT" in isHotMigration; any other value, including this default, counts as
   * cold.
   */
  private String m_migrationType = "COLD";

  /**
   * Backups of the five locations, written by backOldMultiplexLocationsForCancel and copied back
   * by setMultiplexLocationsOnCancel.
   */
  private String m_oldLocation_1 = "";
  private String m_oldLocation_2 = "";
  private String m_oldLocation_3 = "";
  private String m_oldLocation_4 = "";
  private String m_oldLocation_5 = "";

  private boolean m_isDatafilesCustomized = false;

  private String m_diskGroupRF  = "";

  /**
   * Compared with "MIGRATE" by the recovery-file getters; any other value, including this default,
   * means setting up the area without moving the files.
   */
  private String m_setupRecoveryAreaOnly = "SETUPONLY";

  /**
   * Holds the localized "ALL" or "NONE" label, or one archive directory;
   * getArchiveLocToBeDeletedForBackend maps the labels to fixed tokens.
   */
  private String m_archiveLocToBeDeleted = "";
  private boolean m_useRecoveryAreaForArchiving = false;

  /**
   * Kept as text; getRecoveryAreaSizeForBackend parses it and drops any fraction.
   */
  private String m_recoveryAreaSize = "";
  private boolean m_defaultRecoveryAreaSizeSet = false;

  private ConvertUIDataSource m_selectDfDgTable;
  private ConvertUIDataSource m_selectRfDgTable;
  private String  m_DfDgSearchCriteria;
  private String  m_RfDgSearchCriteria;

  private boolean m_dfDiskGroupError = false;
  private boolean m_rfDiskGroupError = false;
  private boolean m_rfSizeError = false;

  private String m_overrideDfDiskGroup = "";
  private String m_overrideCfDiskGroup = "";
  private String m_overrideLfDiskGroup = "";
  private String m_overrideTfDiskGroup = "";

  private ConvertUIDataSource m_datafileListTableConvert;
  private ConvertUIDataSource m_controlfileListTableConvert;
  private ConvertUIDataSource m_logfileListTableConvert;
  private ConvertUIDataSource m_tempfileListTableConvert;

  private ConvertUIDataSource m_recoveryfileListTable;

  /**
   * Null until backOldDatasourceForCancelConvert runs; getOldDatabaseFileNames and the Cancel
   * restore need that call first.
   */
  private List  m_oldDatafileListConvert;   // To back up datasource, for Cancel
  private List  m_oldControlfileListConvert;
  private List  m_oldLogfileListConvert;
  private List  m_oldTempfileListConvert;

  private boolean m_filenameCustomized = false;

  private boolean m_filenameCustomizedForWarning = false;

  /**
   * Makes setJobProperties build the default job name only once, so a name the user typed later is
   * not overwritten.
   */
  private boolean m_isDefaultJobNameSet = false;

  private String m_jobName = "";
  private String m_jobDescription = "";
  private ScheduleBean m_scheduleBean = null;

  private String m_emUsername = "";

  private boolean m_showDatabaseFiles = false;

  private String m_workingDirLoc = "";
  private String m_uniqueSequence = "";
  private String m_uniqueSubDir = "";
  /**
   * Value of m_workingDirLoc before the most recent setWorkingDirLoc call, which
   * isWorkingDirChanged compares against.
   */
  private String m_oldWorkingDirLoc = "";

  private String m_currentPageOnWarning	= null;		//		which page is displaying a warning message
  private String m_currentPageIndexOnWarning	= null;	// which index page is displaying a warning message

  Hashtable m_warnedFileNames  = new Hashtable();

  private String m_dbInstances = "";
  private String m_asmInstances = "";

  private boolean m_asmConnected = false;

  private boolean m_isTargeDBReposDB = true;

  private boolean m_asmTest = false;

  /**
   * Null until initBundle runs; most getters use it directly, and only getConvertBundle and
   * getTitleWithLoginUser load it on demand.
   */
  private ResourceBundle m_ConvertBundle;


  /**
   * Defaults to "error" and is changed only by setMesgType.
   */
  private String m_mesgType = "error";

  /**
   * Builds a default schedule of type "now", which getJobSchedule shows as the immediate label,
   * and hides the time zone, repeat and duration choices on the schedule page.
   */
  public ConvertBean()
  {
  // Set default schedule bean
    m_scheduleBean = new ScheduleBean();
    m_scheduleBean.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
    m_scheduleBean.set5MinuteAccuracy();
    m_scheduleBean.setShowTimeZone(false);
    m_scheduleBean.setShowOneTimeOnlyRepeatTypeSB(false);
    m_scheduleBean.setShowDurationSB(false);
  }


  /* Manage PageInfo object */
  public void setPageInfo(PageInfo info)
  {
    m_pageInfo = info;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  /**
   * A null argument keeps the connection already stored.
   */
  public void setRepConnection(OracleConnection conn)
  {
    if (conn != null)
      m_repConn = conn;
  }

  OracleConnection getRepConnection()
  {
    return m_repConn;
  }

  /**
   * Needs m_pageInfo to be set; every call asks ConvertUIUtil for a connection again rather than
   * reusing m_repConn.
   */
  OracleConnection getFreshRepConnection()     throws SQLException
  {
    return ConvertUIUtil.getRepConnection(m_pageInfo);
  }

  /**
   * Connects as SYS with SYSDBA and the current sys password to the instance named in
   * m_ASMInstanceName; a SQLException goes to the caller.
   */
  OracleConnection getASMConnection(Hashtable errorTable)  throws SQLException
  {
    OracleConnection conn = ConvertUIUtil.getASMConnection(m_pageInfo, m_ASMInstanceName, "osm_instance", "SYS", getSysPassword(), "SYSDBA", m_saveAsmPrefCreds, errorTable);
    return conn;
  }

  /**
   * Needs the bundle loaded for its error text; on a SQLException it fills "titleText" and
   * "mainText", returns null and keeps the previous m_ASMConnection.
   */
  public OracleConnection getASMConnection(Hashtable errorTable, Locale locale)
  {

    try {
      m_ASMConnection = getASMConnection(errorTable);
    } catch (SQLException sqle) {
      m_logger.error("ConvertBean.getASMConnection(): SQLException: " + sqle.getMessage());
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return null;
    }
    return m_ASMConnection;
  }

  /**
   * Names the target sid + "_" + host, so SID "+ASM" on host "h1" gives "+ASM_h1"; a null
   * connection is reported in the error table and still returned.
   */
  public OracleConnection getASMConnectionWithHostSid(String theHostName, String theSid, Hashtable errorTable)
  {

    try {
      OracleConnection conn = ConvertUIUtil.getASMConnection(m_pageInfo, theSid + "_" + theHostName, "osm_instance", theHostName, m_asmPort, theSid, m_asmUsername, m_sysPassword, m_asmRole, m_saveAsmPrefCreds, errorTable);
      if (conn == null) {
        m_logger.error("ConvertBean.getASMConnectionWithHostSid(): Null ASM connection!");
        errorTable.put("titleText", m_ConvertBundle.getString("ERR_TITLE_TEXT"));
        errorTable.put("mainText", m_ConvertBundle.getString("ASM_CONN_ERR"));
      }
      return conn;
    } catch (SQLException sqle) {
      m_logger.error("ConvertBean.getASMConnectionWithHostSid(): SQLException: " + sqle.getMessage());
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return null;
    }
  }

  /**
   * The cast succeeds only when the stored connection is an EMConnection; a null field comes back
   * as null.
   */
  public EMConnection  getBeanASMConnection()
  {
    return (EMConnection)m_ASMConnection; // may be null
  }

  /**
   * Same connection as getASMConnectionWithHostSid but built from the bean's own instance name,
   * host, port and SID, and not stored in m_ASMConnection.
   */
  public OracleConnection getASMConnectionWithoutRepTarget(Hashtable errorTable)
  {
    OracleConnection asmConn = null;
    try {
      asmConn = ConvertUIUtil.getASMConnection(
						m_pageInfo,
						m_ASMInstanceName,
						"osm_instance",
						getHostNameConvert(),
						m_asmPort,
						m_asmSID,
						m_asmUsername,
						m_sysPassword,
						m_asmRole,
						m_saveAsmPrefCreds,
						errorTable
			);
      if (asmConn == null) {
        m_logger.error("ConvertBean.getASMConnectionWithoutRepTarget(): Null ASM connection!");
        errorTable.put("titleText", m_ConvertBundle.getString("ERR_TITLE_TEXT"));
        errorTable.put("mainText",  m_ConvertBundle.getString("ASM_CONN_ERR"));
      }
    } catch (SQLException sqle) {
      m_logger.error("ConvertBean.getASMConnectionWithoutRepTarget(): SQLException: " + sqle.getMessage());
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return null;
    }
    return asmConn;
  }

  /**
   * Registers the ASM instance with the repository and then reads it back to check that the name
   * appears; a mismatch is only logged at debug level and is not reported to the page.
   */
  public void addTarget(Hashtable errorTable)
  {
    try {
      ConvertUIUtil.addTarget(
					getFreshRepConnection(),
					m_ASMInstanceName,
					"osm_instance",
					getHostNameConvert(),
					m_asmPort,
					m_asmSID,
					m_asmOracleHome,
					m_asmUsername,
					m_sysPassword,
					m_asmRole
			);

      // Any Exception, not only SQLException, ends up in the error table under the "EXCEPTION"
      // title.
      String m_asmNameFromRepository = null;
      String [] theParams = new String[1];
      theParams[0] = getHostNameConvert();
      ArrayList results = ConvertUtil.executeQuery(getFreshRepConnection(), 
                                            "\n" +
                                            "SELECT    db.target_name, \n" +
                                            "          h.property_value, \n" +
                                            "          s.property_value,  \n" +
                                            "          p.property_value  \n" +
                                            "FROM      mgmt_targets db, \n" +
                                            "          mgmt_target_properties h, \n" +
                                            "          mgmt_target_properties s,  \n" +
                                            "          mgmt_target_properties p  \n" +
                                            "WHERE     db.target_type   = 'osm_instance' AND \n" +
                                            "          s.target_guid    =  db.target_guid AND \n" +
                                            "          h.target_guid    =  db.target_guid AND \n" +
                                            "          p.target_guid    =  db.target_guid AND \n" +
                                            "          h.property_name  = 'OracleHome' AND \n" +
                                            "          s.property_name  = 'SID' AND \n" +
                                            "          p.property_name  = 'Port' AND db.host_name = ? \n", theParams);
      // Reads only the entry at index 3 of the list returned by ConvertUtil.executeQuery, and only
      // when the list has more than three entries, so just that one row is checked.
      if (results.size() > 3) {
        String [] resultRow = ((String [])results.get(3));
        if (resultRow != null && resultRow.length != 0) {
          m_asmNameFromRepository = resultRow[0];
        }
      }
      // A null name, meaning no row was read, and a different name are handled the same way.
      if (m_asmNameFromRepository == null ||
          !m_asmNameFromRepository.equals(m_ASMInstanceName)) {
        if (m_logger.isDebugEnabled()) {
          m_logger.debug("ConvertBean.addTarget(): Could not find ASM target in repository: " + m_ASMInstanceName);
        }
      }
    } catch (Exception e) {
      m_logger.error("ConvertBean.addTarget(): Exception: " + e.getMessage());
      errorTable.put("titleText", m_ConvertBundle.getString("EXCEPTION"));
      errorTable.put("mainText", e.getMessage());
    }
  }

  /**
   * Trims the path and ignores null; the inner comparison skips assigning a value that is already
   * stored.
   */
  public void setConsolePath(String path)
  {
    if (path != null) {
      path = ConvertUIUtil.trimReqParam(path);
      if (!path.equals(m_console)) {
        m_console = path;
      }
    }
  }

  public String getConsolePath()
  {
    return m_console;
  }

  public void initBundle()
  {
    m_ConvertBundle    = initConvertBundle();
  }

  /**
   * Filled on first use by initConvertBundle or getConnection and shared by every instance, since
   * it is static.
   */
  static Class convertMsgClass;

  /**
   * Takes the bundle base name from the message class's name and pairs it with m_locale; a missing
   * class surfaces as NoClassDefFoundError from classForName.
   */
  protected ResourceBundle initConvertBundle()
  {
    return ResourceBundle.getBundle(
      (convertMsgClass == null ? (convertMsgClass = classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(),
      m_locale);
  }

  /**
   * Loads the bundle on first use with the current m_locale.
   */
  public ResourceBundle getConvertBundle()
  {
    if (m_ConvertBundle == null)
      initBundle();
    return m_ConvertBundle;
  }

  public void setBeanLocale(Locale locale)
  {
    if (locale != null) {
      // The bundle is built when none exists yet or the locale changes. A null argument is ignored.
      if (m_locale == null || !m_locale.equals(locale) || m_ConvertBundle == null) {
        // The locale is stored before initBundle because initConvertBundle reads m_locale.
        m_locale = locale;
        initBundle();
      }
    }
  }

  public Locale getBeanLocale()
  {
    return m_locale;
  }

  public void setBeanEMConnection(OracleConnection conn)
  {
    if (conn != null)
      m_emConn = conn;
  }

  public OracleConnection getBeanEMConnection()
  {
    return m_emConn;
  }


  public String getPageName()
  {
    return m_pageName;
  }

  public void setPageName(String name)
  {
    if (name != null) {
      name = ConvertUIUtil.trimReqParam(name);
      if (!name.equals(m_pageName))
        m_pageName = name;
    }
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getType()
  {
    return m_type;
  }

  /**
   * Reloads credentials with the fixed type "rac_database" on every call, even when the name is
   * unchanged.
   */
  public void setRacTargetName(String racTarget)
  {
    m_racTarget = racTarget;
    initCreds(m_pageInfo, m_racTarget, "rac_database");
  }

  /**
   * Needs m_pageInfo set, since its servlet context is read directly.
   */
  public boolean isEnterpriseMode()
  {
    return EMServletUtil.isEnterpriseMode(m_pageInfo.getServletContext());
  }

  /* Form submission URL. */
  public String getFormDestination()
  {
    // Gives the same URL as getDestination; with the default prefix it is
    // "/console/database/convert/convert".
    return m_console + "/" + "database/convert/" + "convert";
  }

  public void setURLPrefix(String prefix)
  {
    m_console = prefix;
  }

  /**
   * With prefix "/console" and target "db1", a single-instance type yields
   * "/console/database/instance/sitemap?event=doLoad&target=db1&type=oracle_database&pageNum=3";
   * type "rac_database" switches to the rac sitemap path.
   */
  public String getCancelURL()
  {
    String url = m_console + "/database/instance/sitemap?event=doLoad&target=" + m_targetDbName +
			"&type=oracle_database&pageNum=3";
    if (m_type != null && m_type.equals("rac_database"))
      url = m_console + "/rac/racSitemap" +
	"?event=doLoad" +
	"&target=" + m_targetDbName +
	"&type=" + m_type +
	"&pageNum=3";
    return url;
  }

  public String getDestination()
  {
    return m_console + "/" + "database/convert/" + "convert";
  }

  /**
   * Also copies the name into the host user name, trimmed, so host credentials follow the parent's
   * login field.
   */
  public void setUserName(String username)
  {
    super.setUserName(username);
    setHostUserName(username);
  }

  /**
   * Goes through the secret setter, so the masked "**********" value posted back by the page
   * leaves the host password unchanged.
   */
  public void setSecretPassword(String password)
  {
    super.setSecretPassword(password);
    setSecretSrcHostPassword(password);
  }

  /**
   * A non-empty OS name decides alone: "Windows NT" gives true and "Linux" gives false; with a
   * null or empty name, a home without ":" gives false and one with ":" gives true.
   */
  public boolean isNT()
  {
    String osName = getOsName();
    // Without an OS name, a drive colon in the Oracle home means Windows
    if (
	 (osName != null && !osName.equals(""))
	 ||
	 (getOracleHome().indexOf(":") < 0)
	 )
      {
	if (osName != null && osName.toUpperCase().indexOf("Windows".toUpperCase()) >= 0)
	  {
	    return true;
	  }
	else
	  {
	    return false;
	  }
      } else
      {
	return true;
      }
  }

  /**
   * Depends on isNT, so it needs m_targetAttr loaded.
   */
  public String getDirToken()
  {
    if (isNT()) {
      return "\\";
    } else {
      return "/";
    }
  }

  public String getTargetDbName()
  {
    return m_targetDbName;
  }

  /**
   * Only a changed, trimmed name reloads credentials, and it uses the current getType(), so
   * setType has to come before this call.
   */
  public void setTargetDbName(String tgt)
  {

    if (tgt != null) {
      tgt = ConvertUIUtil.trimReqParam(tgt);
      if (!tgt.equals(m_targetDbName)) {
        m_targetDbName = tgt;
	initCreds(m_pageInfo, m_targetDbName, getType());
      }
    }
  }


  public String getSrcDBUsrname()
  {
    return m_srcDbUsername;
  }

  /**
   * Trimmed; null is ignored and keeps the earlier value, as in the other source-database setters.
   */
  public void setSrcDBUsername(String username)
  {
    if (username != null)
      m_srcDbUsername = ConvertUIUtil.trimReqParam(username);
  }

  public String getSrcDBPassword()
  {
    return m_srcDbPassword;
  }

  public void setSrcDBPassword(String password)
  {
    if (password != null)
      m_srcDbPassword = ConvertUIUtil.trimReqParam(password);
  }


  public String getSrcDBRole()
  {
    return m_srcDbRole;
  }

  public void setSrcDBRole(String role)
  {
    if (role != null)
      m_srcDbRole = ConvertUIUtil.trimReqParam(role);
  }


  /**
   * Keeps the text between the first two colons, so "h1:1521:db1" stores "1521"; input with fewer
   * than two colons leaves the previous port.
   */
  public void setSrcDBPort(String port)
  {
    if (port != null) {
      port =  ConvertUIUtil.trimReqParam(port);
      int pos = port.indexOf(":");
      int pos2 = port.indexOf(":", pos + 1);
      if (pos >= 0 && pos2 > pos)
	m_srcDbPort = port.substring(pos + 1, pos2);
    }
  }

  public String getSrcDBPort()
  {
    return m_srcDbPort;
  }


  /**
   * Order matters: the oracle home comes before the spfile check, which builds the init file path
   * from it; the sequence comes before the subdirectory pattern that uses it; the ASM defaults
   * come before setASMTarget so repository values can replace them. Errors the steps record in
   * errorTable do not stop the run, but a non-empty table makes setUniqueSequence and setASMTarget
   * leave their values blank.
   */
  public void setDefaultBeanProperties(TargetAttributes targetAttr, Hashtable errorTable)
  {
    try {
      m_targetAttr = targetAttr;
      if (m_targetAttr == null) {
        // With no attributes passed in, they are loaded from the repository and the target
        // connection by target name and type.
        m_targetAttr = ConvertObject.getTargetAttributes(getFreshRepConnection(), getBeanEMConnection(), getTargetDbName(), getType());
      }
      _setOracleHome();
      _setSpfileUsed();

      setUpTableInitialSettingsConvert(errorTable);
      setUniqueSequence(errorTable);

      setDefaultASMTargetProp();

      setASMTarget(errorTable);

      // setWorkingDirLoc records the prior value, so isWorkingDirChanged compares against whatever
      // was set before this default.
      setWorkingDirLoc(ConvertUtil.getDBPath(getOracleHome()));
      setUniqueSrcSubDir(ConvertUIUtil.addSubdir(getWorkingDirLoc(), getUniqueSrcSubDirPattern()));
      setDefaultArchiveLocToBeDeleted();

      setUseRecoveryAreaForArchiving(errorTable);

    } catch (Exception e)
	{
	  // Only a thrown exception reaches here; it returns before the flag is set, so
	  // isDefaultBeanPropSet stays false. The message text falls back to toString when the
	  // exception has none.
	  errorTable.put("titleText", m_ConvertBundle.getString("EXCEPTION"));
	  if (e.getMessage() != null)
	    errorTable.put("mainText", e.getMessage());
	  else
	    errorTable.put("mainText", e.toString());
	  return;
	}

    if (!m_isDefaultBeanPropSet) {
      m_isDefaultBeanPropSet = true;
    }
  }


  /**
   * Each call builds new table data sources from the target attributes, which discards edits made
   * to the earlier tables.
   */
  protected void setUpTableInitialSettingsConvert(Hashtable errorTable)
  {
    _initDatafileListTable(m_targetAttr.tablespaceList, errorTable);
    _initControlfileListTable(m_targetAttr.controlFileList, errorTable);
    _initLogfileListTable(m_targetAttr.logFileList, errorTable);
    _initTempfileListTable(m_targetAttr.tempFileList, errorTable);
    _initRecoveryfileListTable(m_targetAttr.recoveryFileList, errorTable);
  }

  public boolean isDefaultBeanPropSet()
  {
    return m_isDefaultBeanPropSet;
  }

  public TargetAttributes getTargetAttributes()
  {
    return m_targetAttr;
  }

  /**
   * Takes the next value of db_job_sequence; the result feeds the job name, the source
   * subdirectory pattern and the unique spfile name.
   */
  private void setUniqueSequence(Hashtable errorTable)
  {
    String [] result = null;
    try {
      ArrayList results = ConvertUtil.executeQuery(getFreshRepConnection(), 
                                            "\n" +
                                            "SELECT db_job_sequence.nextval FROM dual \n",
                                            null);
      if (results.size() > 3)
        result = (String [])results.get(3);
    } catch (SQLException sqle) {
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return;
    }

    // Any entry already in the table, even one recorded by an earlier step, blanks the sequence.
    if (errorTable != null && !errorTable.isEmpty()) {
      m_uniqueSequence =  "";
    } else {
      if (result != null && result.length != 0) {
        m_uniqueSequence = result[0];
      }
    }
  }

  /**
   * Resets m_asmTargetExist first, so the flag is true only when this query returns a row with at
   * least four columns.
   */
  private void setASMTarget(Hashtable errorTable)
  {
    String [] results = null;
    m_asmTargetExist =  false;
    try {
      String [] theParams = new String[1];
      theParams[0] = getHostNameConvert();
      ArrayList temps = ConvertUtil.executeQuery(getFreshRepConnection(), 
                                            "\n" +
                                            "SELECT    db.target_name, \n" +
                                            "          h.property_value, \n" +
                                            "          s.property_value,  \n" +
                                            "          p.property_value  \n" +
                                            "FROM      mgmt_targets db, \n" +
                                            "          mgmt_target_properties h, \n" +
                                            "          mgmt_target_properties s,  \n" +
                                            "          mgmt_target_properties p  \n" +
                                            "WHERE     db.target_type   = 'osm_instance' AND \n" +
                                            "          s.target_guid    =  db.target_guid AND \n" +
                                            "          h.target_guid    =  db.target_guid AND \n" +
                                            "          p.target_guid    =  db.target_guid AND \n" +
                                            "          h.property_name  = 'OracleHome' AND \n" +
                                            "          s.property_name  = 'SID' AND \n" +
                                            "          p.property_name  = 'Port' AND db.host_name = ? \n", theParams);
      if (temps.size() > 3)
        results = (String [])temps.get(3);
    } catch (SQLException sqle) {
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return;
    }

    if (errorTable != null && !errorTable.isEmpty()) {
      m_asmTargetExist =  false;
    } else {
      // Columns are read in query order: target name, OracleHome, SID and Port.
      if (results != null && results.length >= 4) {
        m_ASMInstanceName = results[0];
        m_asmOracleHome = results[1];
        m_asmSID = results[2];
        m_asmPort = results[3];

        m_asmTargetExist = true;
      }

    }
  }

  // wrappers
  public String getOsName()
  {
    return m_targetAttr.commAttr.osName;
  }

  public String getOsVersion()
  {
    return m_targetAttr.commAttr.osVersion;
  }

  public String getDbName()
  {
    return m_targetAttr.commAttr.dbName;
  }

  protected String getHostNameConvert()
  {
    return m_targetAttr.commAttr.hostName;
  }

  public String getHostName()
  {
    return getHostNameConvert();
  }

  /**
   * Returns the home as adjusted by _setOracleHome, which may use backslashes, not the raw
   * attribute.
   */
  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getOracleSid()
  {
    return m_targetAttr.commAttr.oracleSid;
  }

  public String getDbVersion()
  {
    return m_targetAttr.commAttr.dbVersion;
  }

  /**
   * Appends "init" + SID + ".ora" to ConvertUtil.getDBPath(home); SID "db1" ends the path in
   * "initdb1.ora".
   */
  private String getDefaultInitFile()
  {
    return ConvertUtil.getDBPath(m_oracleHome) + "init" + m_targetAttr.commAttr.oracleSid + ".ora";
  }

  public String getSpfile()
  {
    return m_targetAttr.commAttr.spFile;
  }


  public String getArchiveLogMode()
  {
    return m_targetAttr.commAttr.archLogMode;
  }

  /**
   * The comparison ignores case, so "archivelog" also counts; a null mode gives false.
   */
  public boolean getIsArchiveLogMode()
  {
    String archLogMode = getArchiveLogMode();
    if (archLogMode != null && archLogMode.toUpperCase().equals("ARCHIVELOG")) {
      return true;
    } else {
      return false;
    }
  }

  public String getChangeTrackingFile()
  {
    return m_targetAttr.commAttr.changeTrackingFile;
  }

  /**
   * Tracking counts as on whenever a file name is present; null or "" means off.
   */
  public boolean getIsChangeTrackingOn()
  {
    String changeTrackingFile = getChangeTrackingFile();
    if (changeTrackingFile != null && !changeTrackingFile.equals("")) {
      return true;
    } else {
      return false;
    }
  }

  public String getChangeTrackingFlag()
  {
    if (getIsChangeTrackingOn()) {
      return "Y";
    } else {
      return "N";
    }
  }

  public String getChangeTrackingForReview()
  {
    if (getIsChangeTrackingOn()) {
      return m_ConvertBundle.getString("ENABLED");
    } else {
      return m_ConvertBundle.getString("DISABLED");
    }
  }

  public String getFlashbackLogfile()
  {
    return m_targetAttr.commAttr.flashbackLogfile;
  }

  /**
   * Flashback counts as on whenever a log file name is present, the same test as change tracking.
   */
  public boolean getIsFlashbackOn()
  {
    String flashbackLogfile = getFlashbackLogfile();
    if (flashbackLogfile != null && !flashbackLogfile.equals("")) {
      return true;
    } else {
      return false;
    }
  }

  public String getFlashbackFlag()
  {
    if (getIsFlashbackOn()) {
      return "Y";
    } else {
      return "N";
    }
  }

  public String getFlashbackFlagForReview()
  {
    if (getIsFlashbackOn()) {
      return m_ConvertBundle.getString("ON");
    } else {
      return m_ConvertBundle.getString("OFF");
    }
  }

  public String getDatabaseSpace()
  {
    return m_targetAttr.commAttr.databaseSpace;
  }

  private String getRecoveryFilesTotalSize()
  {
    return m_targetAttr.commAttr.recoverySpace;
  }

  /**
   * Picks the migrate figure, which adds the recovery files' total, or the setup-only figure; "0"
   * when recovery files are not being moved.
   */
  public String getRecoverySpace()
  {
    if (!m_convertRecoveryRelatedFiles) {
      return "0";
    }

    if (getIsMigrateRecoveryFilesForReview()) {
      return getRecoveryFilesSpaceRequiredSetupMigrate();
    } else {
      return getRecoveryFilesSpaceRequiredSetupOnly();
    }
  }

  public String[] getArchiveLocs()
  {
    return m_targetAttr.commAttr.archiveLocs;
  }

  // Progress Bar
  public String[] getTrainLegend()
  {
    Vector legend = new Vector();
    legend.addElement(m_ConvertBundle.getString("SOURCE_OPTIONS"));
    legend.addElement(m_ConvertBundle.getString("DESTINATION_OPTIONS"));
    legend.addElement(m_ConvertBundle.getString("SCHEDULE"));
    legend.addElement(m_ConvertBundle.getString("REVIEW"));
    String[] retVal = new String[legend.size()];
    legend.copyInto(retVal);
    return retVal;
  }


  public void setTrainIndex(int index)
  {
    m_trainIndex = index;
  }

  /**
   * Derived from the nav value minus one, so nav value 3 gives train index 2.
   */
  public int getTrainIndex()
  {
    return getNavValue() -1;
  }

  //Set the maximum nav value inside convert pages
  public void  setMaxNavValueConvert(int maxNavValue)
  {
    m_maxNavValue = maxNavValue;
  }

  public int getMaxNavValue() {
    return m_maxNavValue;
  }

  //Set the nav value convert pages
  public void setNavValueConvert(int navValue) {
    m_navValue = navValue;
  }

  public int getNavValue() {
    return m_navValue;
  }

  /**
   * Ignores null and values equal to the current index.
   */
  void setVisitingIndex(String index)
  {
    if (index != null && !index.equals(m_visitingIndex)) {
      m_visitingIndex = index;
    }
  }

  String getVisitingIndex()
  {
    return m_visitingIndex;
  }

  public void setPageOnWarning(String pageName, String pageIndexName)
  {
    m_currentPageOnWarning = pageName;
    m_currentPageIndexOnWarning = pageIndexName;
  }

  public String getCurrentPageOnWarning()
  {
    return m_currentPageOnWarning;
  }

  public String getCurrentPageIndexOnWarning()
  {
    return m_currentPageIndexOnWarning;
  }

  // Validate bean properties for each step submission
  public void validateConvert(Hashtable warningTable, Hashtable attentionTable, Hashtable fatalErrorTable, Hashtable errorTable) {

    if (m_pageName == null) {
      return;
    }

    ConvertBeanValidator cloneValidator = new ConvertBeanValidator(this);
    if (cloneValidator == null) {
      warningTable.put("titleText", m_ConvertBundle.getString("INTERNAL_ERR"));
    } else {
      cloneValidator.validate(warningTable, attentionTable, fatalErrorTable, errorTable);
    }
  }


  /* ASM related */
  public String getAsmInstance()
  {
    return m_ASMInstanceName;
  }

  public void setAsmInstance(String asmInstanceName)
  {
    if (asmInstanceName != null)
      m_ASMInstanceName = ConvertUIUtil.trimReqParam(asmInstanceName);
  }

  public boolean getIsASMInstanceExist()
  {
    return m_asmInstanceExist;
  }

  public void setIsASMInstanceExist(boolean isExist)
  {
    m_asmInstanceExist = isExist;
  }

  /**
   * The "Not" getters are negations so pages can test either state directly.
   */
  public boolean getIsASMInstanceNotExist()
  {
    return (!m_asmInstanceExist);
  }

  public boolean getIsASMTargetExist()
  {
    return m_asmTargetExist;
  }

  public void setIsASMTargetExist(boolean isExist)
  {
    m_asmTargetExist = isExist;
  }

  public boolean getIsASMTargetNotExist()
  {
    return (!m_asmTargetExist);
  }

  public boolean getIsASMTgtNotEstInstEst()
  {
    return ((!m_asmTargetExist) && m_asmInstanceExist);
  }

  /**
   * True when either the target or the instance is missing, unlike getIsASMTgtNotEstInstEst, which
   * needs the instance present.
   */
  public boolean getIsASMTgtNotEstInstNotEst()
  {
    return ((!m_asmTargetExist) || (!m_asmInstanceExist));
  }


  public String getDiskString()
  {
    return m_diskString;
  }

  public void setDiskString(String diskString)
  {
    if (diskString != null)
      m_diskString = ConvertUIUtil.trimReqParam(diskString);
  }

  public String getSysPassword()
  {
    return m_sysPassword;
  }

  public void setSysPassword(String password)
  {
    if (password != null)
      m_sysPassword = ConvertUIUtil.trimReqParam(password);
  }

  /**
   * Shows "" when no password is stored and the fixed mask otherwise, so the real value never
   * reaches the page.
   */
  public String getSecretSysPassword()
  {
    if (m_sysPassword.equals("")) {
      return "";
    } else {
      return "**********";
    }
  }

  // Don't set anything for the secret password
  public void setSecretSysPassword(String password)
  {
    if (password != null) {
      password = ConvertUIUtil.trimReqParam(password);
      // The form posts the mask back unchanged, so only a value different from the mask replaces
      // the stored password.
      if (!password.equals("**********"))
	setSysPassword(password);
    }
  }

  public String getSysRepeatPassword()
  {
    return m_sysRepeatPassword;
  }

  public void setSysRepeatPassword(String password)
  {
    if (password != null)
      m_sysRepeatPassword = ConvertUIUtil.trimReqParam(password);
  }

  public String getSecretSysRepeatPassword()
  {
    if (m_sysRepeatPassword.equals("")) {
      return "";
    } else {
      return "**********";
    }
  }

  // Don't set anything for the secret password
  public void setSecretSysRepeatPassword(String password)
  {
    if (password != null) {
      password = ConvertUIUtil.trimReqParam(password);
      // Same mask rule as for the first sys password.
      if (!password.equals("**********"))
	setSysRepeatPassword(password);
    }
  }

  /**
   * Three cases: no instance gives the create instruction; an instance without a target, or with
   * one, gives the matching message with the host name substituted for the first placeholder.
   */
  public String getStartingPageInstruction()
  {
    String retval;
    if (!m_asmInstanceExist) {
      retval = m_ConvertBundle.getString("CREATE_ASM_INSTRUCTION");
    } else {
      if (!m_asmTargetExist) {
        Object[] args = new Object[] { getHostNameConvert() };
	retval = MessageFormat.format(m_ConvertBundle.getString("ASM_TARGET_NOT_EXIST"), args);
      } else {
        Object[] args = new Object[] { getHostNameConvert() };
	retval = MessageFormat.format(m_ConvertBundle.getString("ASM_TARGET_EXIST"), args);
      }
    }

    return retval;
  }

  public String getAsmOracleHome()
  {
    return m_asmOracleHome;
  }

  public void setAsmOracleHome(String oracleHome)
  {
    if (oracleHome != null)
      m_asmOracleHome = ConvertUIUtil.trimReqParam(oracleHome);
  }

  public String getAsmUsername()
  {
    return m_asmUsername;
  }


  public void setAsmUsername(String username)
  {
    if (username != null)
      m_asmUsername = ConvertUIUtil.trimReqParam(username);
  }

  public String getAsmRole()
  {
    return m_asmRole;
  }

  public void setAsmRole(String role)
  {
    if (role != null)
      m_asmRole = ConvertUIUtil.trimReqParam(role);
  }

  public boolean getSaveAsmPrefCreds()
  {
    return m_saveAsmPrefCreds;
  }

  public void setSaveAsmPrefCreds(boolean savePreferredCredentials)
  {
    m_saveAsmPrefCreds = savePreferredCredentials;
  }

  public String getAsmPort()
  {
    return m_asmPort;
  }

  public void setAsmPort(String port)
  {
    if (port != null)
      m_asmPort = ConvertUIUtil.trimReqParam(port);
  }

  public String getAsmSID()
  {
    return m_asmSID;
  }

  public void setAsmSID(String sid)
  {
    if (sid != null)
      m_asmSID = ConvertUIUtil.trimReqParam(sid);
  }

  /**
   * Host "h1" gives the name "+ASM_h1" and SID "+ASM"; the user is SYS with SYSDBA, and the sys
   * password is cleared.
   */
  public void setDefaultASMTargetProp(String theHost, String theOraHome, String runningPort)
  {
    m_ASMInstanceName = "+ASM_" + theHost;
    m_asmOracleHome = theOraHome;
    m_asmUsername   = "SYS";
    m_sysPassword    = "";
    m_asmRole       = "SYSDBA";
    m_asmPort       = runningPort;
    m_asmSID        = "+ASM";
  }

  /**
   * Uses the source database's parsed port as the default ASM port.
   */
  protected void setDefaultASMTargetProp()
  {
    setDefaultASMTargetProp(getHostNameConvert(), getOracleHome(), getSrcDBPort());
  }


  /**
   * The first argument is a help link wrapping the OVERVIEW_P2_0 text; the second is OVERVIEW_P2_1
   * only when the ASM instance or its target is missing, and "" otherwise.
   */
  public String getOverviewP2ForUI()
  {
    String link = "<a href=\"javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/console/help/?topic=','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});\" target=\"_top\"><span class=\"xq\">" +
			m_ConvertBundle.getString("OVERVIEW_P2_0") + "</span></a>";
    String part1 = "";
    if (!getIsASMInstanceExist() || !getIsASMTargetExist()) {
      part1 = m_ConvertBundle.getString("OVERVIEW_P2_1");
    }

    Object[] args =  new Object[] {link, part1};
    return MessageFormat.format(m_ConvertBundle.getString("OVERVIEW_P2"), args);
   }

  public void setConvertDatabaseFiles(boolean b)
  {
    m_convertDatabaseFiles = b;
  }

  public boolean getConvertDatabaseFiles()
  {
    return m_convertDatabaseFiles;
  }

  public void setConvertRecoveryAreaFiles(boolean b)
  {
    m_convertRecoveryRelatedFiles = b;
  }

  public boolean getConvertRecoveryAreaFiles()
  {
    return m_convertRecoveryRelatedFiles;
  }

  /**
   * Needs m_oracleHome already set, because the pfile default is built from it when no spfile is
   * reported.
   */
  private void _setSpfileUsed()
  {
    String spfile = getSpfile();
    if (spfile != null && !spfile.equals("")) {
      m_spfileUsed = true;
    } else {
      m_spfileUsed = false;
      setPfile(getDefaultInitFile());
    }
  }

  public boolean getSpfileUsed() {
    return m_spfileUsed;
  }

  public void setPfile(String pfile)
  {
    if (pfile != null) {
      m_pfile = ConvertUIUtil.trimReqParam(pfile);
    }
  }

  public String getPfile()
  {
    return m_pfile;
  }

  public boolean getPfileUsed()
  {
    return (!m_spfileUsed);
  }

  private void _setOracleHome() {
    m_oracleHome = m_targetAttr.commAttr.oracleHome;
    // Use backslashes for Windows Oracle homes
    if ((isNT() || (m_oracleHome != null && m_oracleHome.indexOf(":") >= 0))) {
      m_oracleHome = ConvertUIUtil.convertSlashFowardToBack(m_oracleHome);
    }
  }

  public void setMigrationType(String type)
  {
    m_migrationType = type;
  }

  public String getMigrationType()
  {
    return m_migrationType;
  }

  /**
   * Hot needs both ARCHIVELOG mode and a "HOT" choice; a "HOT" choice on a database not in that
   * mode still counts as cold.
   */
  public boolean isHotMigration()
  {
    if (getIsArchiveLogMode() && getMigrationType().equals("HOT")) {
      return true;
    } else {
      return false;
    }
  }

  public boolean getIsHotMigrationAvailableForUI()
  {
    if (getIsArchiveLogMode()) {
      return true;
    } else {
      return false;
    }
  }


  public String getDatabaseFilesCheckboxHint()
  {
    if (getIsArchiveLogMode()) {
      return m_ConvertBundle.getString("DATABASE_FILES_HINT_ARCHIVELOG");
    } else {
      return m_ConvertBundle.getString("DATABASE_FILES_HINT_NOARCHIVELOG");
    }
  }



  public String getDiskGroupForDFInstruction()
  {
    return m_ConvertBundle.getString("CONVERT_LOCATION_INSTRUCTION");
  }

  /**
   * Same assignment as the private _setDiskGroupForDF; setDefaultDiskGroupsForLovs uses the
   * private one.
   */
  public void setDiskGroupForDF(String diskGroupname)
  {
    m_diskGroupDF = diskGroupname;
  }

  private void _setDiskGroupForDF(String diskGroupname)
  {
    m_diskGroupDF = diskGroupname;
  }

  public String getDiskGroupForDF()
  {
    return m_diskGroupDF;
  }

  /**
   * Disk group "DATA" gives "+DATA" for ASM and stays "DATA" when the file system is chosen.
   */
  public String getDiskGroupForDFForBackend()
  {
    return m_useFileSystem ? m_diskGroupDF :
        ("+" + m_diskGroupDF);
  }

  public String getMigrationTypeForReview()
  {
    if (isHotMigration()) {
      return m_ConvertBundle.getString("HOT");
    } else {
      return m_ConvertBundle.getString("COLD");
    }
  }

  public void setSuspendSwitch(boolean b)
  {
    m_suspendSwitch = b;
  }

  public boolean getSuspendSwitch()
  {
    return m_suspendSwitch;
  }

  /**
   * The suspend option is offered only for a hot move that includes the database files.
   */
  public boolean getShowSuspendSwitch()
  {
    return (isHotMigration() && m_convertDatabaseFiles);
  }

  public String getSuspendSwitchForReview()
  {
    if (m_suspendSwitch) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  public void setConvertSpfile(boolean convertSpfile)
  {
    m_convertSpfile = convertSpfile;
  }

  public boolean getConvertSpfile()
  {
    return m_convertSpfile;
  }

  public boolean getShowUniqueSpfile()
  {
    return (m_convertSpfile && m_convertDatabaseFiles);
  }

  public String getConvertSpfileForReview()
  {
    if (m_convertSpfile) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  /**
   * The label says migrate when an spfile exists and create when a pfile is used.
   */
  public String getConvertSpfileLabel()
  {
    if (m_spfileUsed) {
      return m_ConvertBundle.getString("MIGRATE_SPFILE");
    } else {
      return m_ConvertBundle.getString("CREATE_SPFILE");
    }
  }

  public void setDeleteDatabase(boolean deleteDatabase)
  {
    m_deleteDatabase = deleteDatabase;
  }

  public boolean getDeleteDatabase()
  {
    return m_deleteDatabase;
  }

  public String getDeleteDatabaseForReview()
  {
    if (m_deleteDatabase) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }


  /**
   * Joins each non-empty location followed by ":::", so locations 1 = "A" and 3 = "B" give
   * "A:::B:::"; has to run after the location setters for the review and status getters to see the
   * change.
   */
  public void setMultiplexLocs() {
      m_multiplexLocs = "";
      if (m_location_1 != null && !m_location_1.equals("")) {
	m_multiplexLocs += m_location_1;
	m_multiplexLocs += ":::";
      }
      if (m_location_2 != null && !m_location_2.equals("")) {
	m_multiplexLocs += m_location_2;
	m_multiplexLocs += ":::";
      }
      if (m_location_3 != null && !m_location_3.equals("")) {
	m_multiplexLocs += m_location_3;
	m_multiplexLocs += ":::";
      }
      if (m_location_4 != null && !m_location_4.equals("")) {
	m_multiplexLocs += m_location_4;
	m_multiplexLocs += ":::";
      }
      if (m_location_5 != null && !m_location_5.equals("")) {
	m_multiplexLocs += m_location_5;
	m_multiplexLocs += ":::";
      }
  }

  public String getMultiplexLocs()
  {
    return m_multiplexLocs;
  }

  /**
   * Reads the location fields directly, not m_multiplexLocs, and adds "+" to each in ASM mode,
   * e.g. "A" and "B" give "+A:::+B:::".
   */
  public String getMultiplexLocsForBackend()
  {
    String multiplexLocsForBackend = "";
    if (m_location_1 != null && !m_location_1.equals("")) {
      multiplexLocsForBackend += m_useFileSystem ? m_location_1 :
        ("+" + m_location_1);
      multiplexLocsForBackend += ":::";
    }
    if (m_location_2 != null && !m_location_2.equals("")) {
      multiplexLocsForBackend += m_useFileSystem ? m_location_2 :
        ("+" + m_location_2);
      multiplexLocsForBackend += ":::";
    }
    if (m_location_3 != null && !m_location_3.equals("")) {
      multiplexLocsForBackend += m_useFileSystem ? m_location_3 :
        ("+" + m_location_3);
      multiplexLocsForBackend += ":::";
    }
    if (m_location_4 != null && !m_location_4.equals("")) {
      multiplexLocsForBackend += m_useFileSystem ? m_location_4 :
        ("+" + m_location_4);
      multiplexLocsForBackend += ":::";
    }
    if (m_location_5 != null && !m_location_5.equals("")) {
      multiplexLocsForBackend += m_useFileSystem ? m_location_5 :
        ("+" + m_location_5);
      multiplexLocsForBackend += ":::";
    }

    return multiplexLocsForBackend;
  }

  public void setLocation_1(String loc) {
    m_location_1 = loc;
  }

  public String getLocation_1() {
    return m_location_1;
  }

  public void setLocation_2(String loc) {
    m_location_2 = loc;
  }

  public String getLocation_2() {
    return m_location_2;
  }

  public void setLocation_3(String loc) {
    m_location_3 = loc;
  }

  public String getLocation_3() {
    return m_location_3;
  }

  public void setLocation_4(String loc) {
    m_location_4 = loc;
  }

  public String getLocation_4() {
    return m_location_4;
  }

  public void setLocation_5(String loc) {
    m_location_5 = loc;
  }

  public String getLocation_5() {
    return m_location_5;
  }

  /**
   * Whether to list is decided by m_multiplexLocs, but the names come from the current location
   * fields; each entry ends in "; ", and two character removals strip the final separator, so "A;
   * B; " becomes "A; B".
   */
  public String getMultiplexLocsForReview()
  {
    if (!m_multiplexLocs.equals("")) {
      String retval = "";
      if (m_location_1 != null && !m_location_1.equals("")) {
	retval += m_location_1;
	retval += "; ";
      }
      if (m_location_2 != null && !m_location_2.equals("")) {
	retval += m_location_2;
	retval += "; ";
      }
      if (m_location_3 != null && !m_location_3.equals("")) {
	retval += m_location_3;
	retval += "; ";
      }
      if (m_location_4 != null && !m_location_4.equals("")) {
	retval += m_location_4;
	retval += "; ";
      }
      if (m_location_5 != null && !m_location_5.equals("")) {
	retval += m_location_5;
	retval += "; ";
      }
      return removeEndingChar(removeEndingChar(retval)); // remove the trailing "; "
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  /**
   * Drops exactly one character; an empty string throws StringIndexOutOfBoundsException and null
   * throws NullPointerException.
   */
  public static String removeEndingChar(String end)
  {
    return end.substring(0, end.length() - 1);
  }

  /**
   * Without multiplexing and with recovery files moved to a different group, "DATA" and "FRA" give
   * "DATA; FRA"; otherwise only the datafile group is shown.
   */
  public String getMultiplexLocsForToLocation()
  {
    if (!m_multiplexLocs.equals("")) {
      return getMultiplexLocsForReview();
    } else if (getConvertRecoveryAreaFiles() && !m_diskGroupDF.equals(m_diskGroupRF)){
      return m_diskGroupDF + "; " + m_diskGroupRF;
    } else {
      return m_diskGroupDF;
    }
  }

  // RF
  public void setDiskGroupForRF(String loc)
  {
    m_diskGroupRF = loc;
  }

  public String getDiskGroupForRF()
  {
    return m_diskGroupRF;

  }

  /**
   * Same "+" rule as the datafile disk group.
   */
  public String getDiskGroupForRFForBackend()
  {
    return m_useFileSystem ? m_diskGroupRF :
        ("+" + m_diskGroupRF);
  }

  public boolean getUseFileSystem()
  {
    return m_useFileSystem;
  }

  public void setUseFileSystem(boolean b)
  {
    m_useFileSystem  = b;
  }

  /**
   * Runs once; any entry in errorTable after the table is built, even one placed there earlier,
   * returns without setting the flag, so a later call tries again.
   */
  public void setDefaultDiskGroupsForLovs(Hashtable errorTable)
  {
    if (!m_isDefaultDiskGroupsSet) {
      initSelectDfDiskGroupTable(errorTable);
      if (!errorTable.isEmpty()) {
	return;
      }
      // Row 0, column 0 becomes the datafile group; row 1 becomes the recovery group, falling back
      // to row 0 when there is no second row.
      Object firstElement = ((ConvertDataSource)m_selectDfDgTable.getTwoDDataSource()).getDataAt(0,0); // should always have at least one disk group
      Object altFirstElement = ((ConvertDataSource)m_selectDfDgTable.getTwoDDataSource()).getDataAt(1,0);
      if (altFirstElement == null) {
        altFirstElement = firstElement;
      }
      if (firstElement != null) {
	_setDiskGroupForDF((String)firstElement);
	setDefaultDatafileLocationsForCustomization();
      }
      if (altFirstElement != null) {
	setDiskGroupForRF((String)altFirstElement);
      }
      m_isDefaultDiskGroupsSet = true;
    }
  }

  public void setIsDefaultDiskGroupsSet(boolean b)
  {
    m_isDefaultDiskGroupsSet = b;
  }

  /**
   * Writes the datafile group into column 4 of every datafile row unless the user has customized
   * the locations.
   */
  public void setDefaultDatafileLocationsForCustomization()
  {
    if (!getIsDatafilesCustomized()) {  // keep user-customized locations
      _populateAllDirConvert(getDiskGroupForDF(), m_datafileListTableConvert, 4);
    }
  }

  public void setIsDatafilesCustomized(boolean b)
  {
    m_isDatafilesCustomized = b;
  }

  public boolean getIsDatafilesCustomized()
  {
    return m_isDatafilesCustomized;
  }

  public void setSetupRecoveryAreaOnly(String value)
  {
    m_setupRecoveryAreaOnly = value;
  }

  public String getSetupRecoveryAreaOnly()
  {
    return m_setupRecoveryAreaOnly;
  }

  /**
   * True only when recovery files are being moved and the choice is exactly "MIGRATE".
   */
  public boolean getIsMigrateRecoveryFilesForReview()
  {
    if (m_convertRecoveryRelatedFiles && m_setupRecoveryAreaOnly.equals("MIGRATE")) {
      return true;
    } else {
      return false;
    }
  }

  public String getMigrateRecoveryFilesForReview()
  {
    if (m_convertRecoveryRelatedFiles && m_setupRecoveryAreaOnly.equals("MIGRATE")) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  /**
   * The two fixed entries come first, then every archive directory in order, so two directories
   * give [ALL, NONE, d1, d2]; with none, only the two entries remain.
   */
  public String [] getArchiveLocsForChoiceBox()
  {
    int size = 2; // "ALL" + "NONE"
    String [] retval = null;
    Object nullVal = null;
    String [] archiveLocDirs = getArchiveLocs();
    if (archiveLocDirs != null && archiveLocDirs.length > 0) {
      size = size + archiveLocDirs.length;
    }
    retval = new String[size];
    retval[0] = m_ConvertBundle.getString("ALL");
    retval[1] = m_ConvertBundle.getString("NONE");

    for (int i = 2; i < size; i++) {
      retval[i] = archiveLocDirs[i - 2];
    }

    return retval;
  }

  private void setDefaultArchiveLocToBeDeleted()
  {
      setArchiveLocToBeDeleted(m_ConvertBundle.getString("NONE"));
  }

  public void setArchiveLocToBeDeleted(String loc)
  {
    m_archiveLocToBeDeleted = loc;
  }

  public String getArchiveLocToBeDeleted()
  {
    return m_archiveLocToBeDeleted;
  }

  /**
   * Localized labels are mapped back to the fixed tokens "ALL" and "NONE"; a directory passes
   * through unchanged.
   */
  public String getArchiveLocToBeDeletedForBackend()
  {
    String all = m_ConvertBundle.getString("ALL");
    String none = m_ConvertBundle.getString("NONE");
    if (m_archiveLocToBeDeleted.equals(all)) {
      return "ALL";
    } else if (m_archiveLocToBeDeleted.equals(none)) {
      return "NONE";
    } else {
      return m_archiveLocToBeDeleted;
    }
  }


  public void setDefaultRecoveryAreaSizeSet(boolean b) {
    m_defaultRecoveryAreaSizeSet = b;
  }

  public boolean getDefaultRecoveryAreaSizeSet() {
    return m_defaultRecoveryAreaSizeSet;
  }

  public void setRecoveryAreaSize(String size)
  {
    m_recoveryAreaSize = size;
  }

  public String getRecoveryAreaSize()
  {
    return m_recoveryAreaSize;
  }

  /**
   * "1024.7" gives "1024", since the cast drops the fraction; non-numeric text throws
   * NumberFormatException and null throws NullPointerException.
   */
  public String getRecoveryAreaSizeForBackend()
    throws NumberFormatException
  {
    double size = Double.parseDouble(getRecoveryAreaSize());
    return String.valueOf((long)size);
  }


  public void setShowDatabaseFileLocError(boolean b)
  {
    m_dfDiskGroupError = b;
  }

  public boolean getShowDatabaseFileLocError()
  {
    return m_dfDiskGroupError;
  }

  public void setShowRecoveryFileLocError(boolean b)
  {
    m_rfDiskGroupError = b;
  }

  public boolean getShowRecoveryFileLocError()
  {
    return m_rfDiskGroupError;
  }

  public void setShowRecoveryFileSizeError(boolean b)
  {
    m_rfSizeError = b;
  }

  public boolean getShowRecoveryFileSizeError()
  {
    return m_rfSizeError;
  }


  /**
   * Wraps the figure in bold markup for the page.
   */
  public String getDatabaseFilesSpaceRequired()
  {
    return "<b>" + getDatabaseSpace() + " " + m_ConvertBundle.getString("MB") + "</b>";
  }

  // Space needed to set up the recovery area only
  public String getRecoveryFilesSpaceRequiredSetupOnly()
  {
    // "0" when either move is off, when logs are multiplexed, or when both files share one disk
    // group; otherwise the redo and control file sizes are added.
    if (!m_convertRecoveryRelatedFiles || !m_convertDatabaseFiles
	|| !m_multiplexLocs.equals("") || getDiskGroupForDF().equals(getDiskGroupForRF())) {
      return "0";
    }

    // A new table for each call, so any size errors are dropped.
    Hashtable errorTable = new Hashtable();

    return ConvertBeanValidator.addString(getRedoLogsSize(errorTable), getControlFilesSize(errorTable), errorTable, m_locale);
  }


  // Space needed to set up the recovery area and migrate the recovery files
  public String getRecoveryFilesSpaceRequiredSetupMigrate()
  {
    Hashtable errorTable = new Hashtable();

    return ConvertBeanValidator.addString(getRecoveryFilesTotalSize(), getRecoveryFilesSpaceRequiredSetupOnly(), errorTable, m_locale);

  }

  public String getSetupRecoveryAreaOnlyLabel()
  {
    Object[] args =  new Object[] {getRecoveryFilesSpaceRequiredSetupOnly()};
    return MessageFormat.format(m_ConvertBundle.getString("CREATE_RECOVERY_AREA_ONLY"), args);
  }

  public String getSetupRecoveryAreaMigrateLabel()
  {
    Object[] args =  new Object[] {getRecoveryFilesSpaceRequiredSetupMigrate()};
    return MessageFormat.format(m_ConvertBundle.getString("CREATE_RECOVERY_AREA_AND_MIGRATE_FILES"), args);
  }


  /**
   * The same table object serves both pages; each getter sets the read-only flag, so the last
   * getter called decides the state.
   */
  public ConvertUIDataSource getDatafileListTableConvert()
  {
    m_datafileListTableConvert.setReadOnly(false);
    return m_datafileListTableConvert;
  }

  public ConvertUIDataSource getReviewDatafileListTableConvert()
  {
    m_datafileListTableConvert.setReadOnly(true);
    return m_datafileListTableConvert;
  }


  /**
   * Editing pages hide the to-location column and the review page shows it, both on the same
   * shared object.
   */
  public ConvertUIDataSource getControlfileListTableConvert()
  {
    m_controlfileListTableConvert.setReadOnly(true);
    m_controlfileListTableConvert.setHideToLocation(true);
    return m_controlfileListTableConvert;
  }

  public ConvertUIDataSource getReviewControlfileListTableConvert()
  {
    m_controlfileListTableConvert.setReadOnly(true);
    m_controlfileListTableConvert.setHideToLocation(false);
    return m_controlfileListTableConvert;
  }


  public ConvertUIDataSource getLogfileListTableConvert()
  {
    m_logfileListTableConvert.setReadOnly(true);
    m_logfileListTableConvert.setHideToLocation(true);
    return m_logfileListTableConvert;
  }

  public ConvertUIDataSource getReviewLogfileListTableConvert()
  {
    m_logfileListTableConvert.setReadOnly(true);
    m_logfileListTableConvert.setHideToLocation(false);
    return m_logfileListTableConvert;
  }


  public ConvertUIDataSource getTempfileListTableConvert()
  {
    m_tempfileListTableConvert.setReadOnly(false);
    return m_tempfileListTableConvert;
  }

  public ConvertUIDataSource getReviewTempfileListTableConvert()
  {
    m_tempfileListTableConvert.setReadOnly(true);
    return m_tempfileListTableConvert;
  }


  public ConvertUIDataSource getRecoveryfileListTable()
  {
    m_recoveryfileListTable.setReadOnly(true);
    m_recoveryfileListTable.setHideToLocation(true);
    return m_recoveryfileListTable;
  }

  public ConvertUIDataSource getReviewRecoveryfileListTable()
  {
    m_recoveryfileListTable.setReadOnly(true);
    m_recoveryfileListTable.setHideToLocation(false);
    return m_recoveryfileListTable;
  }

  /**
   * Passes no row list, leaving the contents to ConvertDataSource under the "selectDfDgTable" key;
   * setDefaultDiskGroupsForLovs reads its first rows.
   */
  public void initSelectDfDiskGroupTable(Hashtable errorTable)
  {
    m_selectDfDgTable = new ConvertUIDataSource(
      new ConvertDataSource(this, "selectDfDgTable", null, errorTable));
  }


  public ConvertUIDataSource getSelectDfDiskGroupTable()
  {
    return m_selectDfDgTable;
  }

  public void initSelectRfDiskGroupTable(Hashtable errorTable)
  {
    m_selectRfDgTable = new ConvertUIDataSource(
      new ConvertDataSource(this, "selectRfDgTable", null, errorTable));
  }


  public ConvertUIDataSource getSelectRfDiskGroupTable()
  {
    return m_selectRfDgTable;
  }


  /* Tables */
  private void _initDatafileListTable(ArrayList list, Hashtable errorTable)
  {
    // Each table is keyed by its name string and replaces any earlier data source along with its
    // edits.
    m_datafileListTableConvert = new ConvertUIDataSource(
      new ConvertDataSource(this, "datafileListTableConvert", list, errorTable));
  }

  private void _initControlfileListTable(ArrayList list, Hashtable errorTable)
  {
    m_controlfileListTableConvert = new ConvertUIDataSource(
      new ConvertDataSource(this, "controlfileListTableConvert", list, errorTable));
  }

  private void _initLogfileListTable(ArrayList list, Hashtable errorTable)
  {
    m_logfileListTableConvert = new ConvertUIDataSource(
      new ConvertDataSource(this, "logfileListTableConvert", list, errorTable));
  }

  private void _initTempfileListTable(ArrayList list, Hashtable errorTable)
  {
    m_tempfileListTableConvert = new ConvertUIDataSource(
      new ConvertDataSource(this, "tempfileListTableConvert", list, errorTable));
  }


  private void _initRecoveryfileListTable(ArrayList list, Hashtable errorTable)
  {
    m_recoveryfileListTable = new ConvertUIDataSource(
      new ConvertDataSource(this, "recoveryfileListTable", list, errorTable));
  }

  public String getHostUserName() {
    return m_hostUserName;
  }

  /**
   * Trimmed; null is ignored, and an equal value is not assigned again.
   */
  public void setHostUserName(String hostUserName) {
    if (hostUserName != null) {
      hostUserName = ConvertUIUtil.trimReqParam(hostUserName);
      if (!hostUserName.equals(m_hostUserName))
	m_hostUserName = hostUserName;
    }
  }

  public String getHostPassword() {
    return m_hostPassword;
  }

  public void setHostPassword(String hostPassword) {
    if (hostPassword != null) {
      hostPassword = ConvertUIUtil.trimReqParam(hostPassword);
      if (!hostPassword.equals(m_hostPassword))
	m_hostPassword = hostPassword;
    }
  }

  public String getSecretSrcHostPassword() {
    if (m_hostPassword.equals("")) {
      return "";
    } else {
      return "**********";
    }
  }

  /**
   * The posted mask leaves the stored host password as it is.
   */
  public void setSecretSrcHostPassword(String hostPassword)
  {
    if (hostPassword != null) {
      hostPassword = ConvertUIUtil.trimReqParam(hostPassword);
      if (!hostPassword.equals("**********"))
	setHostPassword(hostPassword);
    }
  }




  /**
   * Column index per table: datafiles 4, control files 1, redo logs 3, temp files 1; an empty
   * override group changes nothing.
   */
  public void populateAllDfDirConvert()
  {
    _populateAllDirConvert(m_overrideDfDiskGroup, m_datafileListTableConvert, 4);
  }

  public void populateAllCfDirConvert()
  {
    _populateAllDirConvert(m_overrideCfDiskGroup, m_controlfileListTableConvert, 1);
  }

  public void populateAllLfDirConvert()
  {
    _populateAllDirConvert(m_overrideLfDiskGroup, m_logfileListTableConvert, 3);
  }

  public void populateAllTfDirConvert()
  {
    _populateAllDirConvert(m_overrideTfDiskGroup, m_tempfileListTableConvert, 1);
  }

  protected void _populateAllDirConvert(String dir, ConvertUIDataSource dataSource)
  {
    _populateAllDirConvert(dir, dataSource, 0);
  }

  /**
   * On Windows only backslashes are stripped and elsewhere only slashes, so "/u01/data//" becomes
   * "/u01/data"; the same trimmed value then goes into every row.
   */
  protected void _populateAllDirConvert(String dir, ConvertUIDataSource dataSource, int columnIndex)
  {
    if (dir == null || dir.length() == 0) {
      return;
    }

    String newDir = dir;

    int sep = '/';
    if (isNT()) sep = '\\';

    // Delete trailing separators
    while (newDir.length() > 0 && newDir.lastIndexOf(sep) == newDir.length() - 1)
       newDir = newDir.substring(0, newDir.length() - 1);

    // Set the directory on every row
    if (dataSource != null) {
      ConvertDataSource dataSrc = (ConvertDataSource)dataSource.getTwoDDataSource();
      int rows = dataSrc.getRowCount();
      if (rows > 0) {
	for (int i = 0; i < rows; i++) {
	  dataSrc.setDataAt(i, columnIndex, newDir);
	}
      }
    }
  }


  public String getOverrideDfDiskGroup() {
    return m_overrideDfDiskGroup;
  }

  public void setOverrideDfDiskGroup(String diskGroup) {
    if (diskGroup != null) {
      diskGroup = ConvertUIUtil.trimReqParam(diskGroup);
      if (!diskGroup.equals(m_overrideDfDiskGroup)) {
	m_overrideDfDiskGroup = diskGroup;
      }
    }
  }

  public String getOverrideCfDiskGroup() {
    return m_overrideCfDiskGroup;
  }

  public void setOverrideCfDiskGroup(String diskGroup) {
    if (diskGroup != null) {
      diskGroup = ConvertUIUtil.trimReqParam(diskGroup);
      if (!diskGroup.equals(m_overrideCfDiskGroup)) {
	m_overrideCfDiskGroup = diskGroup;
      }
    }
  }

  public String getOverrideLfDiskGroup() {
    return m_overrideLfDiskGroup;
  }

  public void setOverrideLfDiskGroup(String diskGroup) {
    if (diskGroup != null) {
      diskGroup = ConvertUIUtil.trimReqParam(diskGroup);
      if (!diskGroup.equals(m_overrideLfDiskGroup)) {
	m_overrideLfDiskGroup = diskGroup;
      }
    }
  }

  public String getOverrideTfDiskGroup() {
    return m_overrideTfDiskGroup;
  }

  public void setOverrideTfDiskGroup(String diskGroup) {
    if (diskGroup != null) {
      diskGroup = ConvertUIUtil.trimReqParam(diskGroup);
      if (!diskGroup.equals(m_overrideTfDiskGroup)) {
	m_overrideTfDiskGroup = diskGroup;
      }
    }
  }

  /* back up the datafile table so a later Cancel can restore it */
  public void backOldDatasourceForCancelConvert()
  {
    // This takes a copy of the rows so that edits made before Cancel do not reach the backup. Only
    // the datafile table is restored on Cancel; the other copies feed getOldDatabaseFileNames.
    m_oldDatafileListConvert = ((ConvertDataSource)m_datafileListTableConvert.getTwoDDataSource()).getDataCopy();
    // The other three backups are only read by getOldDatabaseFileNames, not restored on Cancel.
    m_oldControlfileListConvert = ((ConvertDataSource)m_controlfileListTableConvert.getTwoDDataSource()).getDataCopy();
    m_oldLogfileListConvert = ((ConvertDataSource)m_logfileListTableConvert.getTwoDDataSource()).getDataCopy();
    m_oldTempfileListConvert = ((ConvertDataSource)m_tempfileListTableConvert.getTwoDDataSource()).getDataCopy();
  }

  /* when "Cancel" button clicked */
  public void setDatasourceOnCancelConvert()
  {
    ((ConvertDataSource)m_datafileListTableConvert.getTwoDDataSource()).setData(m_oldDatafileListConvert);
  }


  /**
   * Saves the five locations so setMultiplexLocationsOnCancel can restore them.
   */
  public void backOldMultiplexLocationsForCancel()
  {
    m_oldLocation_1 = m_location_1;
    m_oldLocation_2 = m_location_2;
    m_oldLocation_3 = m_location_3;
    m_oldLocation_4 = m_location_4;
    m_oldLocation_5 = m_location_5;
  }

  /**
   * m_multiplexLocs keeps its current value until setMultiplexLocs runs again.
   */
  public void setMultiplexLocationsOnCancel()
  {
    m_location_1 = m_oldLocation_1;
    m_location_2 = m_oldLocation_2;
    m_location_3 = m_oldLocation_3;
    m_location_4 = m_oldLocation_4;
    m_location_5 = m_oldLocation_5;
  }

  /**
   * Temp files come first from the datafile table; control files (column 1) and redo logs (column
   * 3) then get the combined to-location text, and recovery files (column 3) get the recovery
   * group.
   */
  public void setToLocations()
  {
    setTempfileToLocations();
    ((ConvertDataSource)m_controlfileListTableConvert.getTwoDDataSource()).setDataByColumn(1, getMultiplexLocsForToLocation());
    ((ConvertDataSource)m_logfileListTableConvert.getTwoDDataSource()).setDataByColumn(3, getMultiplexLocsForToLocation());
    ((ConvertDataSource)m_recoveryfileListTable.getTwoDDataSource()).setDataByColumn(3, getDiskGroupForRF());
  }

  /**
   * Maps each TEMPORARY row's group name in column 5 to its location in column 4, then copies the
   * location into column 1 of each temp file with that name; a name with no match gets null. A
   * null key or location on a TEMPORARY row throws NullPointerException from Hashtable.
   */
  public void setTempfileToLocations()
  {
    // Build a Hashtable, make grouptmpfileName as key, To location as value
    ConvertDataSource dfTable = (ConvertDataSource)m_datafileListTableConvert.getTwoDDataSource();
    int rows = dfTable.getRowCount();
    Hashtable toLocHT = new Hashtable();
    for (int i = 0; i < rows; i++) {
      String ft = (String)dfTable.getDataAt(i, 3);
      if (ft != null && ft.equals("TEMPORARY")) {
	toLocHT.put((String)dfTable.getDataAt(i, 5),
		    (String)dfTable.getDataAt(i, 4));
      }
    }

    ConvertDataSource tfTable = (ConvertDataSource)m_tempfileListTableConvert.getTwoDDataSource();
    rows = tfTable.getRowCount();
    String grouptmpfileName;
    for (int i = 0; i < rows; i++) {
      grouptmpfileName = (String)tfTable.getDataAt(i, 5);
      if (grouptmpfileName != null) {
	tfTable.setDataAt(i, 1, toLocHT.get(grouptmpfileName));
      }
    }
  }


  /**
   * Collects column 4 of datafiles, column 1 of control and temp files and column 3 of redo logs
   * from the backups; it throws NullPointerException if the backup has not been taken, and returns
   * an empty array when the lists are empty.
   */
  public String [] getOldDatabaseFileNames()
  {
    String [] retval = null;
    Vector fileNames = new Vector();

    // These loops dereference all four backup lists, which backOldDatasourceForCancelConvert
    // assigns together.
    for (int i = 0; i < m_oldDatafileListConvert.size(); i++) {
      fileNames.add(((String [])m_oldDatafileListConvert.get(i))[4]);
    }
    for (int i = 0; i < m_oldControlfileListConvert.size(); i++) {
      fileNames.add(((String [])m_oldControlfileListConvert.get(i))[1]);
    }
    for (int i = 0; i < m_oldLogfileListConvert.size(); i++) {
      fileNames.add(((String [])m_oldLogfileListConvert.get(i))[3]);
    }
    for (int i = 0; i < m_oldTempfileListConvert.size(); i++) {
      fileNames.add(((String [])m_oldTempfileListConvert.get(i))[1]);
    }

    if (fileNames != null && !fileNames.isEmpty()) {
      retval = new String[fileNames.size()];
      fileNames.copyInto(retval);
    } else {
      retval = new String[0];
    }

    return retval;
  }

  public void setFilenamesCustomized(boolean b)
  {
    m_filenameCustomized = b;
  }

  public boolean isFilenamesCustomized()
  {
    return m_filenameCustomized;
  }


  public void setFilenamesCustomizedForWarning(boolean b)
  {
    m_filenameCustomizedForWarning = b;
  }

  public boolean isFilenamesCustomizedForWarning()
  {
    return m_filenameCustomizedForWarning;
  }


  // Job
  // Schedule
  public String getJobName()
  {
    return m_jobName;
  }

  public void setJobName(String name)
  {
    // No null check here; the null case rests on ConvertUIUtil.trimReqParam.
    m_jobName = ConvertUIUtil.trimReqParam(name);
  }

  public String getJobDescription()
  {
    return m_jobDescription;
  }

  public void setJobDescription(String description)
  {
    m_jobDescription = ConvertUIUtil.trimReqParam(description);
  }

  /**
   * Needs a non-null description, which the default "" gives.
   */
  public boolean getJobDescriptionProvided()
  {
    if (!m_jobDescription.equals("")) {
      return true;
    } else {
      return false;
    }
  }


  public ScheduleBean getScheduleBean()
  {
    return m_scheduleBean;
  }

  /**
   * Type "now" shows the immediate label; otherwise start date, hour and minute, with "PM_VALUE"
   * read as PM and anything else as AM.
   */
  public String getJobSchedule()
  {
    String jobSchedule;
    if (m_scheduleBean.getScheduleTypeSB().equals("now")) {
      jobSchedule = m_ConvertBundle.getString("IMMEDIATELY");
    } else {
      String ampmStr;
      if ((m_scheduleBean.getStartAmPmSB()).equals("PM_VALUE"))
	ampmStr = "PM";
      else
	ampmStr = "AM";
      jobSchedule = m_scheduleBean.getStartDateSB() + " " + m_scheduleBean.getStartHourSB() + ":" + m_scheduleBean.getStartMinuteSB() + " " + ampmStr;
    }
    return jobSchedule;
  }

  /**
   * Needs m_uniqueSequence set first; prefix "P", target "db1" and sequence "42" give "P_db1_42".
   */
  public void setJobProperties(Hashtable errorTable)
  {
    if (!m_isDefaultJobNameSet) {
      _setJobName(m_uniqueSequence);
      m_isDefaultJobNameSet = true;
    }
  }

  private void _setJobName(String uniqueSequence)
  {
    if (m_targetDbName != null) {
      String jobPrefix = m_ConvertBundle.getString("DEFAULT_JOB_NAME_PREFIX");
      m_jobName = jobPrefix + "_" + m_targetDbName + "_" + uniqueSequence;
    }
  }



  // Used for em login job owner
  public String getJobOwner()
  {
    return getEMUsrname();
  }

  public String getEMUsrname()
  {
    return m_emUsername;
  }

  public void setEMUsrname(String emUsrname)
  {
    m_emUsername = ConvertUIUtil.trimReqParam(emUsrname);
  }


  public boolean isShowDatabaseFiles() {
    return m_showDatabaseFiles;
  }

  public void setShowDatabaseFiles(boolean show) {
    m_showDatabaseFiles = show;
  }

  public String getJobsTableURL()
  {
    return m_console + "/" + "jobs/jobsTable";
  }


  public String getWorkingDirLoc()
  {
    return m_workingDirLoc;
  }

  // set m_oldWorkingDirLoc for later checking purpose
  public void setWorkingDirLoc(String loc)
  {
    // Null is ignored and leaves the previous-value record as it is; otherwise the trimmed value
    // is stored without its ending slash.
    if (loc != null) {
      m_oldWorkingDirLoc = m_workingDirLoc;
      loc = ConvertUIUtil.trimReqParam(loc);
      m_workingDirLoc = ConvertUIUtil.rmEndingSlash(loc);
    }
  }

  public boolean isWorkingDirChanged()
  {
    if (m_oldWorkingDirLoc.equals(m_workingDirLoc)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Placeholder 0 is the leaf of the unique subdirectory and placeholder 1 is the redo log size;
   * size errors are dropped.
   */
  public String getWorkingDirLocHint()
  {
    Hashtable errorTable = new Hashtable();
    String redoLogSize = getRedoLogsSize(errorTable);
    Object[] args =  new Object[] {getUniqueSrcSubDirLeaf(), redoLogSize};
    return MessageFormat.format(m_ConvertBundle.getString("WORKING_DIR_LOCATION_HINT"), args);
  }

  public String getUniqueSrcSubDir()
  {
    return m_uniqueSubDir;
  }

  public void setUniqueSrcSubDir(String subdir)
  {
    m_uniqueSubDir = subdir;
  }

  /**
   * Gives the last directory of the unique subdirectory path via ConvertUIUtil.getLeafDir.
   */
  public String getUniqueSrcSubDirLeaf()
  {
    return ConvertUIUtil.getLeafDir(m_uniqueSubDir);
  }

  /**
   * SID "db1" with sequence "42" gives "db1_42"; the ASM test flag swaps the sequence for the
   * fixed "asmTest".
   */
  public String getUniqueSrcSubDirPattern()
  {
    if (getAsmTest()) {
      return getOracleSid() + "_" + "asmTest";
    } else {
      return getOracleSid() + "_" + m_uniqueSequence;
    }
  }

  /**
   * On a non-Windows host, group "DATA", database "db1", SID "db1" and sequence "42" give
   * "DATA/db1/spfiledb1.ora_42".
   */
  public String getUniqueSpfileNamePattern() {
    return getDiskGroupForDF() + getDirToken() + getDbName() + getDirToken() + "spfile" + getOracleSid() + ".ora_" + m_uniqueSequence;
  }

  public String getUniqueSpfileName()
  {
    return m_uniqueSpfile;
  }

  /**
   * Same "+" rule as the disk group getters.
   */
  public String getUniqueSpfileNameForBackend()
  {
    return m_useFileSystem ? m_uniqueSpfile :
       ("+" + m_uniqueSpfile);
  }

  public void setUniqueSpfileName(String spfile)
  {
    m_uniqueSpfile = spfile;
  }




  /**
   * Returns a repository connection; on failure fills the error table and returns null.
   **/
  public static OracleConnection getConnection(PageInfo pageInfo, Hashtable errorTable, Locale locale) {
    try {
      return ConvertUIUtil.getRepConnection(pageInfo);
    } catch (SQLException sqle) {
      m_logger.error("ConvertBean.getConnection(): SQLException: " + sqle.getMessage());
      // A static method cannot use the instance bundle, so the caller's locale loads one just for
      // the error text.
      ResourceBundle convertBundle=ResourceBundle.getBundle((convertMsgClass == null?(convertMsgClass=classForName("oracle.sysman.db.rsc.convert.ConvertMsg")):convertMsgClass).getName(),locale);
      errorTable.put("titleText", convertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return null;
    }
  }


    public boolean isRAC(Hashtable errorTable)
    {
	// Without a connection the answer is false; the parameter "cluster_database" must equal "TRUE"
	// in any case.
	boolean retval = false;
	try
	    {
		EMConnection emConn	= (EMConnection)getBeanEMConnection();
		if (emConn== null)
		    return false;
		String rac = emConn.getDatabaseParameter("cluster_database");
		if (rac!=null && rac.equalsIgnoreCase("TRUE"))
		    return true;
	    } catch (SQLException sqle)
	    {
		// Records the error under the localized title as its key, not under "titleText" and
		// "mainText" as the other methods do.
		errorTable.put(m_ConvertBundle.getString("SQL_EXCEPTION_ERR"), sqle.getMessage());
	    }
	return retval;
    }





  /**
   * "0" when there is no connection or the parameter is empty; a SQLException keeps "0" and
   * records the error under the localized title key.
   */
  public String getOriginalRecoveryAreaSize(Hashtable errorTable)
  {
	  String retval = "0";
    try {
      EMConnection emConn = (EMConnection)getBeanEMConnection();
      if (emConn != null) {
	retval = emConn.getDatabaseParameter("db_recovery_file_dest_size");
	if (retval == null || retval.equals("")) {
	  retval = "0";
	}
      }
    } catch (SQLException sqle) {
      errorTable.put(m_ConvertBundle.getString("SQL_EXCEPTION_ERR"), sqle.getMessage());
    }
    return retval;
  }

  /**
   * The size check opens its own error table, so failures show up only as the no-size hint.
   */
  public String getDefaultRecoveryAreaSizeHint()
  {
    String origSize = getOriginalRecoveryAreaSize(new Hashtable());
    if (origSize == null || origSize.equals("0")) {
      return m_ConvertBundle.getString("CREATE_RECOVERY_AREA_SIZE_1");
    } else {
      return m_ConvertBundle.getString("CREATE_RECOVERY_AREA_SIZE");
    }
  }

  /**
   * Sums column 2 of the redo table, truncating the running total to a long at each step, so
   * "10.5" and "10.5" give 10 and then 20; bad text records an error and returns "0". Calling the
   * table getter also sets its read-only and hide flags.
   */
  public String getRedoLogsSize(Hashtable errorTable)
  {
    String retval = "0";
    ConvertUIDataSource lfListTble = null;
    long lfFilessize = 0L;
    try {
      if ((lfListTble = getLogfileListTableConvert()) != null) {
	ConvertDataSource cds = (ConvertDataSource)lfListTble.getTwoDDataSource();
	if (cds != null) {
	  for (int i = 0;i < cds.getRowCount();i++) {
	    lfFilessize += Double.parseDouble((String)cds.getDataAt(i, 2));
	  }
	  retval = String.valueOf(lfFilessize);
	}
      }
    } catch (NumberFormatException nfe) {
      errorTable.put(m_ConvertBundle.getString("GENERAL_ERROR"), nfe.getMessage());
    }
    return retval;
  }

    // Asm specific

  public void setDbInstances(String dbInst)
  {
    m_dbInstances = dbInst;
  }

  public String getDbInstances()
  {
    return m_dbInstances;
  }

  public void setAsmInstances(String asmInst)
  {
    m_asmInstances = asmInst;
  }

  public String getAsmInstances()
  {
    return m_asmInstances;
  }

  public boolean getIsAsmConnected()
  {
    return m_asmConnected;
  }

  public boolean getIsAsmNotConnected()
  {
    return (!m_asmConnected);
  }

  public void setAsmConnected(boolean b)
  {
    m_asmConnected = b;
  }


  public String getRecAreaHint()
  {
    return m_ConvertBundle.getString("CREATE_RECOVERY_AREA_SIZE");
  }

  /**
   * An utility method to check is this an clone context.
   **/
  public boolean getCloneContext() {
    return false;
  }

  /**
   * An utility method to check is this an convert context.
   **/
  public boolean getConvertContext() {
    return true;
  }

  public boolean getTargetDBReposDB() {
    return m_isTargeDBReposDB;
  }

  public void setTargetDBReposDB(boolean value) {
    m_isTargeDBReposDB = value;
  }

  /**
   * Counts valid primary archive destinations that use the recovery area; only a count of exactly
   * "1" sets the flag, so "0" or "2" leave it false.
   */
  public void setUseRecoveryAreaForArchiving(Hashtable errorTable)
  {
	  String theResult[] = null;
    m_useRecoveryAreaForArchiving = false;
    try {
      EMConnection emConn = (EMConnection)getBeanEMConnection();
      if (emConn != null) {
	ArrayList results = ConvertUtil.executeQuery(emConn, 
                                              "\n" +
                                              "SELECT count(*) \n" +
                                              "FROM v$archive_dest \n" +
                                              "WHERE status = 'VALID' and target = 'PRIMARY' and destination = 'USE_DB_RECOVERY_FILE_DEST' \n",
                                              null);
        if (results.size() > 3)
          theResult = (String [])results.get(3);
      }
    } catch (SQLException sqle) {
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return;
    }

    // As in the other lookups, any earlier entry in errorTable keeps the flag false.
    if (errorTable != null && !errorTable.isEmpty()) {
      m_useRecoveryAreaForArchiving = false;
    } else {
        if (theResult != null && theResult.length != 0) {
          if (theResult[0].equals("1")) {
            m_useRecoveryAreaForArchiving = true;
          }
        }
    }
  }

  public boolean getUseRecoveryAreaForArchiving()
  {
    return  m_useRecoveryAreaForArchiving;
  }

  public String getRecoveryAreaFilesHint()
  {
    if (m_useRecoveryAreaForArchiving) {
      return m_ConvertBundle.getString("RECOVERY_AREA_FILES_HINT");
    } else {
      return m_ConvertBundle.getString("RECOVERY_AREA_FILES_HINT_NO_ARCH");
    }
  }

  public void setParallelizeFileCopy(boolean value) {
    m_parallelize_file_copy = value;
  }

  public boolean getParallelizeFileCopy() {
    return m_parallelize_file_copy;
  }

  public String getParallelizeFileCopyForReview() {
    if (m_parallelize_file_copy) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  public String getParallelizeFileCopyForBackend() {
    if (m_parallelize_file_copy) {
      return "Y";
    } else {
      return "N";
    }
  }

  /**
   * The query turns the bytes of archived logs with status 'A' into megabytes, plus ten less the
   * remainder modulo ten, so 23 MB gives 30 and exactly 20 gives 30; with no such rows NVL gives
   * 0.
   */
  public String getArchivedLogSize(Hashtable errorTable)
  {
    String retval = "0";
    String theResult[] = null;
    try {
      EMConnection emConn = (EMConnection)getBeanEMConnection();
      if (emConn != null) {
        ArrayList results = ConvertUtil.executeQuery(emConn, 
                                              "\n" +
                                              "SELECT NVL(SUM(files_size)/1024/1024+10 - MOD(SUM(files_size)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" \n" +
                                              " FROM \n" +
                                              " (SELECT blocks * block_size as files_size \n" +
                                              " FROM v$archived_log \n" +
                                              " WHERE status = 'A' \n" +
                                              " ) \n",
                                              null);
        if (results.size() > 3)
          theResult = (String [])results.get(3);
      }
    } catch (SQLException sqle) {
      errorTable.put("titleText", m_ConvertBundle.getString("SQL_EXCEPTION_ERR"));
      errorTable.put("mainText", sqle.getMessage());
      return retval;
    }
    if (theResult != null && theResult.length != 0) {
      retval = theResult[0];
    }
    return retval;
  }

  public String getMultiplexLocsStatus()
  {
    if (m_multiplexLocs.equals("")) {
      return m_ConvertBundle.getString("DEFAULT");
    } else {
      return m_ConvertBundle.getString("MULTIPLEXED");
    }
  }

  public String getCustomizLocsStatus()
  {
    if (!getIsDatafilesCustomized()) {
      return m_ConvertBundle.getString("DEFAULT");
    } else {
      return m_ConvertBundle.getString("CUSTOMIZED");
    }
  }


  public String getMigrateArchivedLogToRecoveryArea()
  {
    if (getUseRecoveryAreaForArchiving()) {
      return m_ConvertBundle.getString("YES");
    } else {
      return m_ConvertBundle.getString("NO");
    }
  }

  public String getMigrateArchivedLogToRecoveryAreaForBackend()
  {
    if (getUseRecoveryAreaForArchiving()) {
      return "Y";
    } else {
      return "N";
    }
  }


  public void setAsmTest(boolean b)
  {
    m_asmTest = b;
  }

  public boolean getAsmTest()
  {
    return m_asmTest;
  }



  /**
   * Compares loc with each of the five locations; null entries are skipped, and a null loc matches
   * nothing.
   */
  private boolean isOneMultiplexLoc(String loc)
  {
    if (!(m_location_1 == null) && m_location_1.equals(loc)) return true;
    if (!(m_location_2 == null) && m_location_2.equals(loc)) return true;
    if (!(m_location_3 == null) && m_location_3.equals(loc)) return true;
    if (!(m_location_4 == null) && m_location_4.equals(loc)) return true;
    if (!(m_location_5 == null) && m_location_5.equals(loc)) return true;
    return false;
  }


  public void setMesgType(String messageType)
  {
    m_mesgType = messageType;
  }

  public String getMesgType()
  {
    return m_mesgType;
  }

  /**
   * Uses getConvertBundle, so a title can be built before initBundle has run; the login user fills
   * placeholder 0.
   */
  public String getTitleWithLoginUser(String titleKey)
  {
    Object[] args =  new Object[] {getEMUsrname()}; // EM login username
    return MessageFormat.format(getConvertBundle().getString(titleKey), args);
  }

  // Page title
  public String getStartingPageTitle()
  {
    return getTitleWithLoginUser("STARTING_PAGE_TITLE");
  }

  public String getSourceOptionsPageTitle()
  {
    return getTitleWithLoginUser("SOURCE_OPTIONS_TITLE");
  }

  public String getDestOptionsPageTitle()
  {
    return getTitleWithLoginUser("DESTINATION_OPTIONS_TITLE");
  }

  public String getMultiplexLogsPageTitle()
  {
    return getTitleWithLoginUser("MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE");
  }

  public String getViewLogsPageTitle()
  {
    return getTitleWithLoginUser("VIEW_REDOLOGS_CONTROLFILES_TITLE");
  }

  public String getCustomizeDestOptionsPageTitle()
  {
    return getTitleWithLoginUser("CUSTOMIZE_DESTINATION_OPTIONS_TITLE");
  }

  public String getCustomizeDestAsmPageTitle()
  {
    return getTitleWithLoginUser("CUSTOMIZE_DESTINATION_OPTIONS_TITLE_ASM");
  }

  public String getViewRecoveryPageTitle()
  {
    return getTitleWithLoginUser("VIEW_RECOVERY_RELATED_FILES_TITLE");
  }

  public String getMigrateDiffArchivePageTitle()
  {
    return getTitleWithLoginUser("MIGRATE_DIFFERENT_ARCHIVE_LOGS_TITLE");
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


  // Each control file is counted as 10 MB
  public String getControlFilesSize(Hashtable errorTable)
  {
    // Three control-file rows give "30". Calling the table getter also sets its read-only and
    // hide-column flags.
    String retval = "0";
    ConvertUIDataSource cfListTble = null;
    long cfFilessize = 0L;
    try {
      if ((cfListTble = getControlfileListTableConvert()) != null) {
        ConvertDataSource cds = (ConvertDataSource)cfListTble.getTwoDDataSource();
        if (cds != null) {
          for (int i = 0;i < cds.getRowCount();i++) {
            cfFilessize += Double.parseDouble("10");
          }
          retval = String.valueOf(cfFilessize);
        }
      }
    } catch (NumberFormatException nfe) {
      errorTable.put(m_ConvertBundle.getString("GENERAL_ERROR"), nfe.getMessage());
    }
    return retval;
  }

  //Class helper
  static Class classForName(String name)
  {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no try
    // block.
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
