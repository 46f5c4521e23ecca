/*
 * Runs the wizard that either creates a new Data Guard configuration around a primary database or
 * adds a standby to an existing one, depending on whether the parent CreateBean already holds a
 * ConfigInfo. validatePage dispatches to per-page checks. Page 1 reads and vets the primary
 * through getPrmyInfo and records flags such as needArchMode, needForceLog and ASM/OMF use.
 * configBroker then adds the standby DBInfo, starts the broker on the primary and hands both sites
 * to a version-specific CreateStandbyConfig. doAdd starts processBean, which the progress methods
 * poll, and handleFailure undoes broker work while no job has been submitted.
 */
package oracle.sysman.db.dg.crt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.CreateStandbyConfig10i;
import oracle.sysman.db.dg.util.CreateStandbyConfig9i;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Subclasses choose the database version path through _getSiteName and getConfigObj, supply pages
 * 2 to 6, and may override the empty hooks checkLogical, checkOpen, checkSpName, validatePrimary,
 * configLogical and removeStbyTarget.
 */
public abstract class CreateConfigBean 
{
  public static final int UNKNOWN = 0;

  /**
   * Assigned only through setStbySess; prmySess is taken from the parent bean in the constructor.
   */
  protected EMConnection stbySess;
  protected EMConnection prmySess;
  protected StandbyTargetInfo stbyInfo;
  protected ResourceBundle m_DGBundle;

  /**
   * Either a freshly built offline configuration or the parent's existing one; see initConfigInfo.
   */
  protected ConfigInfo mConfig;
  protected DBInfo primarySite;             // info for Primary DB site
  protected DBInfo standbySite;          // info for Standby DB site
  protected boolean isAddSite;          // true if adding to DG Config
  protected boolean stbyDrsStart;
  protected CreateStandbyConfig createConfig;
  /**
   * Both flags are private and are only ever set to true by getPrmyInfo, so once raised they stay
   * raised for the life of this bean.
   */
  private boolean needArchMode;
  private boolean needForceLog;
  protected String stbyArchDest;
  protected String stbyArchDestOrig;
  protected CreateProcBean processBean;
  /**
   * Set to true only by doAdd.
   */
  private boolean creationInProgress = false;
  protected OracleConnection privRepConn;
  /**
   * Once true, handleFailure returns without removing anything.
   */
  protected boolean jobSubmitted;
  /**
   * Gates incrProcess and doneProcess; when false, no progress steps are reported to processBean.
   */
  protected boolean updateSteps = true;
  protected String stbyTargetName;
  protected CreateBean createBean;
  /**
   * Row data taken from column 0 of the chosen log destination row; null means no choice, which
   * getSelectedDest reports as -1.
   */
  protected String selectedDest;
  protected String prmyVersion;
  protected String prmydbID;

  /**
   * Parsed from the page's choice string by setLogicalTableChoice.
   */
  protected int logicalTableType;
  protected boolean isPrmyOMF;
  protected boolean isPrmyASM;

  public final static String DB_CREATE_FILE_DEST = "db_create_file_dest";
  /**
   * getPrmyInfo reads these columns by position (1 status, 2 parallel, 3 host, 4 instance), so the
   * select order must not change.
   */
  public final static String INST_QUERY = "select status, parallel, host_name, instance_name from v$instance";
  /**
   * Also read by position in getPrmyInfo; PROTECTION_MODE is fetched but its value is not used.
   */
  public final static String DB_QUERY = 
    "SELECT DBID, CONTROLFILE_TYPE, LOG_MODE, FORCE_LOGGING, DATABASE_ROLE, PROTECTION_MODE from v$database";
  public final static String ADD_SUPP_LOG_SQL =
    "ALTER DATABASE ADD SUPPLEMENTAL LOG DATA (PRIMARY KEY, UNIQUE INDEX) COLUMNS";
  public final static String STBY_FILE_MGMT_SQL = 
    "alter system set standby_file_management=auto";
  /**
   * Any datafile whose name starts with '+' is taken as evidence that the primary stores data in
   * ASM.
   */
  public final static String ASM_DATAFILE_SQL = 
    "select name from v$datafile where name like '+%'";
  
  /**
   * The bundle must be copied from the parent before initConfigInfo runs, because it builds DBInfo
   * objects with m_DGBundle.
   */
  public CreateConfigBean(CreateBean parent)
  {
    this.createBean = parent;
    this.prmySess = createBean.getPrmySess();
    m_DGBundle = createBean.getBundle();
    
    initConfigInfo();
  }
  
  public void setStbySess(EMConnection stbySess)
  {
    this.stbySess = stbySess;
  }

  /**
   * Ignores the connection and only validates the supplied default name.
   */
  protected final String _getSiteName9i(EMConnection conn, String defaultName)
  throws SQLException
  {
    return StandbyUtil.validateName(defaultName);
  }
  
  /**
   * Prefers the database's db_unique_name parameter when it is non-null and non-empty; otherwise
   * it falls back to the validated default name.
   */
  protected final String _getSiteName10g(EMConnection conn, String defaultName)
  throws SQLException
  {
    String name;
    name = conn.getDatabaseParameter("db_unique_name");
    if (name != null && ! name.equals(""))
      return name;
    else
      return StandbyUtil.validateName(defaultName);
  }
  
  protected abstract String _getSiteName(EMConnection conn, String defaultName)
  throws SQLException;
  
  /**
   * Builds candidates from the bundle prefix plus a counter and stops at the first one
   * StandbyUtil.isSiteNameUnique accepts for mConfig. The counter starts at 1 for a new
   * configuration and at 2 when adding a site, since the primary already holds suffix 1.
   */
  protected String getSiteName()
  {
    String prefix = m_DGBundle.getString("DEFAULT_SITE_EXTENSION");
    int ii = 1;
    if (isAddSite) ii++; // Primary has already been added, skip "suffix 1"

    String name = prefix + Integer.toString(ii);
    while (!StandbyUtil.isSiteNameUnique(mConfig, name))
       name = prefix + Integer.toString(ii++);

    return name;
  }
  
  //-------------------------------------------------------------------- 
  // Call this method to return whether user has chosen to add a new database
  // to an existing Data Guard Configuration.
  //--------------------------------------------------------------------
  boolean isAddSite()
  {
      return isAddSite;
  }

  /**
   * For a new configuration it builds an OFFLINE ConfigInfo and a physical primary DBInfo with one
   * instance. Otherwise it reuses the parent's configuration and its primary. In both cases a
   * fresh STANDBY DBInfo with one instance is created, but it is added to mConfig only later, by
   * configBroker.
   */
  private void initConfigInfo()
  {
    if (createBean.getConfigInfo() == null) 
    { // Add configuration
      isAddSite = false;
      mConfig = new ConfigInfo();
      mConfig.setConfigBean(new ConfigBean(createBean.getPageInfo()));
      mConfig.setName(StandbyUtil.validateName(createBean.getConfigName()));
      mConfig.setState("OFFLINE");    // Config is offline until the properties are set
      // Create the primary target info and add it to the configuration
      primarySite = new DBInfo(m_DGBundle);
      primarySite.setPrimary(true);
      primarySite.setParent(mConfig);
      primarySite.setState("PRIMARY");
      primarySite.setDefaultState("PRIMARY");
      primarySite.setStandbyType("physical");
      InstanceInfo ii = new InstanceInfo();
      primarySite.addInstance(ii);
    } else { // Add/Remove target
      isAddSite = true;
      mConfig = createBean.getConfigInfo();
      primarySite = mConfig.getPrimary();
    }

    // Create the standby target info and add to configuration.  Note: the configuration
    //  must not go online unless BOTH the primary and standby are defined.
    standbySite = new DBInfo(m_DGBundle);
    standbySite.setParent(mConfig);
    standbySite.setState("STANDBY");
    standbySite.setDefaultState("STANDBY"); // Should be per destination
    InstanceInfo stbyInst = new InstanceInfo();
    standbySite.addInstance(stbyInst);
    
    // When adding a site the primary is already part of the existing configuration, so adding it
    // again would duplicate it.
    if (!isAddSite)
      mConfig.addDB(primarySite);
  }
  
  // Public accessors
  public ConfigInfo getConfigInfo()  { return mConfig; }
  
  // Page validation methods
  public String validatePage1()
  throws VxxStandbyException, SQLException
  {
    // Any VxxStandbyException from getPrmyInfo or validatePrimary aborts the page. A non-null
    // message from validatePrimary is only a warning that is passed on to the request.
    String message = null;
    
    primarySite.setDisplayName(createBean.getPrmyTarget());
    if (createBean.getClusterName() != null)
      primarySite.setClusterName(createBean.getClusterName());
    
    //***     Get primary access info      ***
    getPrmyInfo();
    
    //***     Validate primary     ***
    message = validatePrimary();
    
    if (!isAddSite) 
    { // Adding new configuration
       // The same derived name is given to both the site and its single instance; an existing
       // configuration keeps its primary's names unchanged.
       String primaryName = _getSiteName(prmySess, createBean.getPrmyInfo().targetName);
       primarySite.setName(primaryName);
       primarySite.setConnectDescriptor(createBean.getPrmyInfo().TNSAddress);
       primarySite.getSingleInstance().setName(primaryName);
    } 

    return StandbyUtil.setWarning(createBean.getPageInfo().getServletRequest(), message);
  }

  /*
    getPrmyInfo:

      Reads the instance and database info of the primary and checks
      that it can get a standby.  Also finds out whether the primary
      uses ASM or OMF.
   */
  protected String getPrmyInfo()
  throws SQLException, VxxStandbyException
  {
    // Runs the primary checks in a fixed order and throws VxxStandbyException with a bundle
    // message at the first failure. On success it always returns null. As side effects it sets
    // prmyVersion, prmydbID, needArchMode, needForceLog, isPrmyASM and isPrmyOMF.
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // Three queries run in turn on the same stmt/rs variables. The first two pairs are closed
    // explicitly before reuse, and the finally block closes whichever pair is open when the method
    // exits.
    try {
      // Instance 
      stmt = (OraclePreparedStatement) prmySess.prepareStatement(INST_QUERY);
      rs = (OracleResultSet) stmt.executeQuery();
      // An empty v$instance result is treated as missing data rather than as a failed check.
      if (!rs.next())
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));

      String status = rs.getString(1);
      // The PARALLEL column reading "YES" marks a RAC primary, which is used below to reject a 9.2
      // RAC database.
      boolean isRac = "YES".equals(rs.getString(2));
      // Host and instance details are recorded only for a new configuration; an existing
      // configuration's primary already carries them.
      if (!isAddSite) {
        primarySite.getSingleInstance().setHostName(rs.getString(3));
        primarySite.getSingleInstance().setInstanceName(rs.getString(4));
        primarySite.getSingleInstance().setSid(rs.getString(4));
      }
    
      // Primary is at nomount / not started
      if (status == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
      // STARTED means the instance is not mounted, so the database views needed below are not
      // usable.
      if (status.equalsIgnoreCase("STARTED"))
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_NOMOUNT_ERROR"));

      // Check version
      prmyVersion = prmySess.getDBVersion();
      if (prmyVersion == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
      // Versions below 9.2 are rejected. Exactly 9.2 is accepted only when it is not RAC, so "9.2"
      // with PARALLEL = "YES" fails with the 92RAC message.
      if( StandbyUtil.compareVersion(prmyVersion, "9.2") <0 )
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_VERSION_ERROR"));

      if( (StandbyUtil.compareVersion(prmyVersion, "9.2") == 0) && isRac )
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_92RAC_ERROR"));

      if( !prmySess.isEnterpriseEdition() )
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_EDITION_ERROR"));
      // Closed here so the variables can be reused for the database query.
      JDBCUtil.close(stmt, rs);
    
      // Database 
      stmt = (OraclePreparedStatement) prmySess.prepareStatement(DB_QUERY);
      rs = (OracleResultSet) stmt.executeQuery();
      if (!rs.next())
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));

      prmydbID = rs.getString(1);
      String ctlFileType = rs.getString(2);
      String logMode = rs.getString(3);
      String forceLogging = rs.getString(4);
      String dbRole = rs.getString(5);
      rs.getString(6);
 
      // Any null among these columns is reported as missing data before the values are used with
      // equalsIgnoreCase below.
      if (logMode == null || prmydbID == null || ctlFileType == null || forceLogging == null ||
          dbRole == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
          
      // The compatible parameter must be present and at least 9.0.
      String compat = prmySess.getDatabaseParameter("compatible");
      if (compat == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
      else if (StandbyUtil.compareVersion(compat, "9.0") < 0)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_COMPAT_ERROR"));
        
      // Is this instance entitled to operate as primary
      checkSpName(prmySess);
      // Both hooks do nothing in this class; subclasses can add version-specific checks here,
      // after the compatibility check and before the role check.
      checkOpen(status);

      // The checks below go in this order. The role must be PRIMARY. A current control file is
      // required only for a new configuration. NOARCHIVELOG on an OPEN database is an error, while
      // a NOARCHIVELOG database that is not open only sets needArchMode. FORCE_LOGGING "NO" sets
      // needForceLog. A null platform is rejected.
      if (!dbRole.equalsIgnoreCase("PRIMARY"))
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_ROLE_ERROR"));
    
      // Primary database must have a current control file
      if (!ctlFileType.equalsIgnoreCase("CURRENT") && !isAddSite())
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_CONTROLFILE_ERROR"));

      // Primary database must be in archivelog mode
      if (logMode.equalsIgnoreCase("NOARCHIVELOG") && status.equalsIgnoreCase("OPEN"))
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_NOARCHIVELOG_ERROR"));
      else if (logMode.equalsIgnoreCase("NOARCHIVELOG"))
        needArchMode = true;
  
      // Primary database needs to turn on force logging
      if (forceLogging.equalsIgnoreCase("NO"))
        needForceLog = true;
  
      // Primary platform must be known
      if (createBean.getPrmyInfo().Platform == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_ARCH_ERROR"));
        
      if (StandbyUtil.logger.isDebugEnabled())
         StandbyUtil.logger.info("osName = " + createBean.getPrmyInfo().Platform);
  
      // Check for Logical data
      checkLogical();
      // Closed before the same variables are reused for the ASM datafile query.
      JDBCUtil.close(stmt, rs);

      // Does the primary use ASM or OMF?
      stmt = (OraclePreparedStatement) prmySess.prepareStatement(ASM_DATAFILE_SQL);
      rs = (OracleResultSet) stmt.executeQuery();
      // One matching row is enough to mark the primary as ASM.
      if (rs.next()) 
      {
        isPrmyASM = true;
      }
      else
      {
        // With no '+' datafiles, db_create_file_dest decides: "+DATA" marks ASM, "/u01/oradata"
        // marks OMF, and an empty value leaves both flags false.
        String dest = prmySess.getDatabaseParameter(DB_CREATE_FILE_DEST);
        if (!StandbyUtil.checkEmpty(dest))
        {
          if (dest.startsWith("+"))
            isPrmyASM = true;
          else
            isPrmyOMF = true;
        }
      }
    } 
    finally { JDBCUtil.close(stmt, rs); }

    return null;
  }

  protected boolean getIsPrmyOMF() { return isPrmyOMF; }
  protected boolean getIsPrmyASM() { return isPrmyASM; }

  public String getPrmyDBID() { return prmydbID; }

  /**
   * Empty hook, called from getPrmyInfo after the archive and force-logging checks.
   */
  protected void checkLogical() 
  throws SQLException, VxxStandbyException
  {
  }

  protected void checkOpen(String status) 
  throws SQLException, VxxStandbyException
  {
  }

  // No-op here; subclasses may check the db_unique_name
  protected void checkSpName(EMConnection prmySess) 
  throws SQLException, VxxStandbyException
  {
    return;    
  }

  // db_unique_name for 10g target
  protected void _checkSpName(EMConnection prmySess) 
  throws SQLException, VxxStandbyException
  {
    // Requires a non-null, non-empty db_unique_name on the primary and throws NOSPNAME otherwise;
    // subclasses can call it from checkSpName.
    String name;
    name = prmySess.getDatabaseParameter("db_unique_name");
    if (name != null && ! name.equals(""))
      return;
    else
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NOSPNAME_ERROR"));
  }

  //------------------
  protected String validatePrimary()
  throws SQLException, VxxStandbyException
  {
    // Default is no warning; the value flows into validatePage1's setWarning call.
    return null;
  }
  
  /**
   * Skipped when adding a site. For a non-RAC primary on a port other than "1521", local_listener
   * must be set, or an error is thrown that names the primary role. A RAC target always gets a
   * warning. A non-RAC target with a null port or port "1521" returns null.
   */
  protected final String _validatePrimary10g()
  throws SQLException, VxxStandbyException
  {
    if (isAddSite())
      return null;
    
    String warning = null;
    // if not RAC target, and non-default listening port, need to
    // check if local_listener is set
    if (createBean.getRACTarget() == null && 
        createBean.getPrmyInfo().port != null &&
        !createBean.getPrmyInfo().port.equals("1521"))
    { 
      String ll = prmySess.getDatabaseParameter("local_listener");
      if (ll==null || ll.length()==0) {
        String loc = m_DGBundle.getString("PRIMARY_ROLE");
        Object args[] = {loc};
        throw new VxxStandbyException( StandbyUtil.getMessage( "ADD_DRWIZ_PRMY_LOCLISTENER_ERROR",
                                                               args, m_DGBundle) );
      }
    }
    else if (createBean.getRACTarget() != null)
      warning = m_DGBundle.getString("ADD_DRWIZ_PRMY_LOCLISTENER_WARN");

    return warning;
  }

  public boolean needArchLogMode() { return needArchMode; }
  public boolean needForceLog() { return needForceLog; }

  /**
   * Both factory methods read selectedDest when the object is built, so setImportDest must run
   * before configBroker calls getConfigObj.
   */
  protected final CreateStandbyConfig10i getConfigObj10g()
  {
    return new CreateStandbyConfig10i(prmySess, createBean.getCreateType(), 
      selectedDest, m_DGBundle);
  }

  protected final CreateStandbyConfig9i getConfigObj9i()
  {
    return new CreateStandbyConfig9i(prmySess, createBean.getCreateType(), 
      selectedDest, m_DGBundle);
  }

  protected abstract CreateStandbyConfig getConfigObj();
  
  /**
   * Order matters. The standby is added to mConfig first, then the broker is started on the
   * primary and waitForDR is called before the configLogical hook and before any
   * CreateStandbyConfig work. Setting createConfig here is what later allows handleFailure and
   * removeStandby to act.
   */
  public void configBroker()
  throws SQLException,  VxxStandbyException
  {
    if (mConfig == null)
    {
      StandbyUtil.logger.error("config == null; aborting");
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
    }
    
    mConfig.addDB(standbySite);

    setDrsStart(prmySess, "TRUE");
    StandbyUtil.waitForDR(prmySess);
    configLogical();

    createConfig = getConfigObj();

    Hashtable props = new Hashtable(1);
    // ImportDestID defaults to "0" and is replaced by the chosen log destination row value when
    // one was selected.
    props.put("ImportDestID", new String("0") ); 
    // If provided, override the default import dest
    if(selectedDest != null)
      props.put("ImportDestID", selectedDest);
    if (!props.isEmpty())
      createConfig.setPrmyProperties(props);

    if (! isAddSite())
    { // Adding new configuration
       // The primary is given the standby's type before the configuration is created, so both
       // sites start with the same type.
       primarySite.setStandbyType(standbySite.getStandbyType());
       createConfig.addDRConfiguration(mConfig, primarySite, 
                                       standbySite);
    }
    else
    { // Adding new standby to existing config
       createConfig.addSite(mConfig, primarySite, standbySite);
    }
  }

  //--------------------------------------------------------------------
  // handleFailure()
  //
  //     Invoked if an error occurs while adding, as long as the
  // processing job has not been submitted.
  // When adding a new configuration, the configuration is removed and the
  // primary's status properties are updated; when adding to an existing
  // configuration, only the standby is removed.  The standby target is
  // removed in both cases.
  //--------------------------------------------------------------------

  public void handleFailure()
  {
    // Nothing is undone before configBroker has created createConfig. Exceptions from the broker
    // cleanup are only logged, so removeStbyTarget still runs.
    if (createConfig == null || jobSubmitted)
      return;
  
    try 
    {
      if (!isAddSite()) 
      {
        createConfig.removeConfig();
         StandbyTargetService.updateDynamicProperties(privRepConn,
           createBean.getPrmyTarget(), createBean.getPrmyType(), m_DGBundle);
      }
      else 
      {  // Adding a standby, remove the standby from configuration
       createConfig.removeStandby();
      }
    } catch (Exception e) {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.info("CreateConfigBean.handleFailure(): exception from addBean.handleFailure(): "
        + e.getMessage());
    }

    removeStbyTarget();
  }
  
  /**
   * Empty hook run at the end of handleFailure.
   */
  protected void removeStbyTarget()
  {
  }

  public void removeStandby()
  {
    if (createConfig != null)
       createConfig.removeStandby();
  }

  //----------------------------------
  //      Get methods for addBeans
  //----------------------------------
  public DBInfo getPrmySite() { return primarySite; }
  public DBInfo getStbySite() { return standbySite; }

  /**
   * The value is spliced directly into the DDL text. SCOPE=BOTH applies the setting to the running
   * instance and to the server parameter file.
   */
  public static void setDrsStart(EMConnection sess, String value)
  throws SQLException
  {
    if (StandbyUtil.logger.isDebugEnabled())
       StandbyUtil.logger.info("CreateConfigBean.setDrsStart(): " + value);

    sess.executeDDL("ALTER SYSTEM SET dg_broker_start = " + value + " SCOPE=BOTH");
  }

  protected void configLogical()
  throws SQLException
  {
  }
  
  /**
   * Issues ADD_SUPP_LOG_SQL on the given session; errors propagate as SQLException.
   */
  protected void suppLog(EMConnection sess)
  throws SQLException
  {
    String sql;
    sql = CreateConfigBean.ADD_SUPP_LOG_SQL;
    if (StandbyUtil.logger.isDebugEnabled())
      StandbyUtil.logger.info("CreateConfigBean.suppLog(): " + sql);
    sess.executeDDL(sql);
  }

  public String getStbyArchDest() { return(stbyArchDest); }
  public String getStbyArchDestOrig() { return(stbyArchDestOrig); }
  public void setStbyArchDest(String dest) { stbyArchDest = dest; }

  // These should be overriden in subclasses
  public boolean getUsingRecArea() { return false; }
  public boolean getShowDBName() { return false; }
  public boolean getShowRecArea() { return false; }
  public boolean getShowSPName() { return false; }
  public boolean getShowStbyHost() { return true; }
  public String getStbyTargetName() { return(stbyInfo.targetName); }
  public void setStbyTargetName(String name) { stbyTargetName = name; }
  public boolean getIsExisting() { return true; }
  public DBTableUI getDbTable() { return null; }
  public LogicalTableUI getLogicalTable() { return null; }
  public void setLogicalTableChoice(String choice) 
  { 
    // A non-numeric choice throws NumberFormatException.
    logicalTableType = Integer.parseInt(choice); 
  }
  public String getLogicalTableChoice() { return Integer.toString(logicalTableType); }
  public String getJobMsg() { return null; }
  public String getSummaryIntro() { return(null); }
  public boolean jobSubmitted() { return jobSubmitted; }
  public boolean getCreationInProgress() { return creationInProgress; }
  public String getClonePurpose() { return null; }
  /**
   * Returns -1 when no destination is chosen; otherwise it parses the stored value, so "3" gives
   * 3.
   */
  public int getSelectedDest() 
  { 
    if ( selectedDest == null )
      return -1;
    else
      return( Integer.parseInt( selectedDest ) ); 
  }
  protected String getStbyType()
  {
    return "physical";
  }
  public void clearSelectedDest()  { selectedDest = null; }
  
  public String getDestOracleHome() { return(stbyInfo.oHome); }
  public String getDestSid() { return(stbyInfo.SID); }
  public boolean needStandbyLogin() 
  throws VxxStandbyException, SQLException
  {
    return false;
  }

  /**
   * Applies only when creating a new configuration with an open primary session. Any failure is
   * logged at debug level and swallowed.
   */
  protected void setStbyFileMgmt()
  {
    try
    {
      if(!isAddSite() && prmySess != null)
        prmySess.executeDDL(STBY_FILE_MGMT_SQL);
    }
    catch(Exception e)
    {
      if (StandbyUtil.logger.isDebugEnabled())
      {
        StandbyUtil.logger.info(
          "CreateConfigBean.setStbyFileMgmt(): setting standby_file_management=auto failed" +
          e.getMessage());
      }    
    }
  }
  
  public String getDestSize() {return null;}
  public void setDestSize(String size) {}

  //--------------------------------------------------------------------
  // doAdd(), addConfig() 
  // 
  // Call this to add a new database into an existing Data Guard Configuration
  // or to create a new Data Guard Configuration.
  // AddConfig() does the real work.
  //--------------------------------------------------------------------
  public abstract void addConfig() 
  throws VxxStandbyException, SQLException, Exception;
  
  /**
   * processBean must already be set, since it is dereferenced without a check. The repository
   * connection is captured from it before processing starts, because setDGStatusProperty,
   * handleFailure and setupMonitoringUser9i use privRepConn.
   */
  public void doAdd()
  throws VxxStandbyException, SQLException, Exception
  {
    /* Launch addConfig() and present progress */
    createBean.getPageInfo().getServletRequest().setAttribute("processBean", processBean);
    privRepConn = processBean.getRepSess();      
    creationInProgress = true;
    processBean.startProcessing();
  }
  
  public void cleanup()
  {
    return;
  }

  public void incrProcess()
  {
    if (processBean != null && updateSteps)
    {
      processBean.nextStep();
    }
  }

  /**
   * Reports the last step and calls sleep(3) before marking processing done, which is the state
   * refreshProcess checks to redirect.
   */
  public void doneProcess()
  {
    if (processBean != null && updateSteps) 
    {
      processBean.nextStep();
      processBean.sleep(3);
      processBean.setProcessingDone();
    }
  }

  /**
   * Returns true only when a processBean exists and reports that processing was cancelled.
   */
  public boolean isCancelled()
  {
    if (processBean != null && processBean.processingCancelled()) 
    {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.info("CreateConfigBean.addConfig(): standby creation cancelled");
      return true;
    }

    return false;
  }

  /**
   * Updates the primary target's dynamic properties only for a new configuration; failures are
   * logged and swallowed.
   */
  public void setDGStatusProperty()
  {
    try
    {
      if(!isAddSite())
        StandbyTargetService.updateDynamicProperties(privRepConn,
          createBean.getPrmyTarget(), createBean.getPrmyType(), m_DGBundle);
    }
    catch(Exception e)
    {
      if (StandbyUtil.logger.isDebugEnabled())
      {
        StandbyUtil.logger.info(
          "CreateConfigBean.setDGStatusProperty() failed: " +
          e.getMessage());
      }    
    }
  }
  
  public void setupMonitoringUser()
  { 
  }
  
  /**
   * Runs only for a new configuration with both the primary session and the repository connection
   * available. It looks up the primary's monitoring user and grants it dictionary access and
   * execute on sys.dbms_drs. Failures are logged and not rethrown.
   */
  protected void setupMonitoringUser9i()
  {
    if (!isAddSite() && prmySess != null && privRepConn != null)
    {
      try
      {
        String userName = 
          StandbyTargetService.getMonitoringUser(
            privRepConn, createBean.getPrmyTarget(), 
            "oracle_database", m_DGBundle);

        // grant select any dictionary to userName
        prmySess.executeDDL("grant select any dictionary to " + userName);
        
        // grant execute on sys.dbms_drs to userName
        prmySess.executeDDL("grant execute on sys.dbms_drs to " + userName);

      }
      catch(SQLException sqle)
      {
        if (StandbyUtil.logger.isDebugEnabled())
        {
          StandbyUtil.logger.info(
            "CreateConfigBean.setupMonitoringUser9i(): non-essential operation failed : " +
            sqle.getMessage()); 
        }    
      } 
      catch(VxxStandbyException vxxe)
      {
        if (StandbyUtil.logger.isDebugEnabled())
        {
          StandbyUtil.logger.info(
            "CreateConfigBean.setupMonitoringUser9i(): non-essential operation failed : " +
            vxxe.getMessage()); 
        }    
      } 
    }
  }

  /**
   * Requests cancellation and re-exposes processBean on the request. If the bean still reports
   * that it is not cancelled, an information message is added to the request as well.
   */
  public void cancelProcess()
  {
    if (processBean != null)
    {
      HttpServletRequest request = createBean.getPageInfo().getServletRequest();
      
      processBean.cancelProcessing();
      processBean.setPageInfo(createBean.getPageInfo());
      request.setAttribute("processBean", processBean);
      if (!processBean.processingCancelled()) {
        Hashtable info = new Hashtable();
        info.put("titleText", m_DGBundle.getString("INFORMATION"));
        info.put("mainText", m_DGBundle.getString("CREATE_PROC_NO_CANCEL"));
        request.setAttribute("info", info);
      }
    }
  }
  
  /**
   * Returns the processing view while work continues or when no processBean exists, the redirect
   * view once processing is done, and throws the bean's error text if processing failed.
   */
  public String refreshProcess() throws VxxStandbyException
  {
    String result = null;
    
    if (processBean == null)
    {
      result = "database/dataguard/processing";
    }
    else
    {
      HttpServletRequest request = createBean.getPageInfo().getServletRequest();
      if (processBean.processingDone())
      {
        // Clearing the bean means later refreshes return the processing view again.
        processBean = null;
        request.setAttribute("processBean", null);
        result = "database/dataguard/dgRedirect";
      }
      else if (processBean.processingError())
      {
        throw new VxxStandbyException(processBean.getError());
      }
      else
      {
        processBean.setPageInfo(createBean.getPageInfo());
        request.setAttribute("processBean", processBean);
        result = "database/dataguard/processing";
      }
    }
    return(result);
  }
  
  /**
   * Returns false when the parent has no log destination table or the table has zero rows.
   */
  public boolean getShowLogDestTable()
  {
    if (createBean.getLogDestTable() == null ||
        createBean.getLogDestTable().getRowCount() == 0)
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
  /**
   * Reads the selected row key from the request and stores column 0 of that row. A missing or
   * empty key leaves the previous selectedDest unchanged, and a non-numeric key throws
   * NumberFormatException.
   */
  protected void setImportDest()
  {
    String rowKeyStr = 
      createBean.getPageInfo().getServletRequest().getParameter("logDestTable:selected");
    if (rowKeyStr != null && rowKeyStr.length() != 0) 
    {
      int rowKey = Integer.parseInt(rowKeyStr);
      selectedDest = (String) createBean.getLogDestTable().getDataAt(rowKey, 0);
    }
  }
  
  /**
   * Only pages 1 to 6 are validated; any other page number returns null.
   */
  public String validatePage(int page)
  throws VxxStandbyException, SQLException
  {
    String newView = null;
    
    switch (page)
    {
      case 1:
        newView = validatePage1();
        break;
      case 2:
        newView = validatePage2();
        break;
      case 3:
        newView = validatePage3();
        break;
      case 4:
        newView = validatePage4();
        break;
      case 5:
        newView = validatePage5();
        break;
      case 6:
        newView = validatePage6();
        break;
      default:
        break;
    }
    
    return newView;
  }
  
  public abstract String validatePage2()
  throws VxxStandbyException, SQLException;
  
  public abstract String validatePage3()
  throws VxxStandbyException, SQLException;
  
  public abstract String validatePage4()
  throws VxxStandbyException, SQLException;
    
  public abstract String validatePage5()
  throws VxxStandbyException, SQLException;
  
  public abstract String validatePage6()
  throws VxxStandbyException, SQLException;
}
