package oracle.sysman.db.dg.crt;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectException;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.DGCredentialsMgr;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBCredentialsManager;
import oracle.sysman.db.util.dbclone.DBCloneBean;
import oracle.sysman.db.util.dbclone.DBCloneConstants;
import oracle.sysman.db.util.dbclone.DBCloneDataSource;
import oracle.sysman.db.util.dbclone.DBCloneUIDataSource;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Wizard state bean layered on DBCloneBean: the inherited clone fields (m_srcDbName, m_racTarget,
 * m_destSid, m_destOracleHome and others) carry the source and destination, while the fields below
 * add standby-specific choices, sessions and the delegate addBean.
 */
public class CreateBean extends DBCloneBean implements DBCloneConstants
{
  private static ConnectionFactory s_connFactory = new ConnectionFactory();

  /**
   *  Name of this JavaBean
   */
  public static final String NAME = "dataguardCreateBean";

  /**
   * Creation type codes stored in createType and posted as strings through setCreateTypeStr;
   * initAddBean chooses the addBean implementation from them and setCreateTypeStr chooses the page
   * count.
   */
  public static final int EXISTING = 0;
  public static final int PHYSICAL = 1;
  public static final int LOGICAL = 2;
  public static final int BU_ONLY = 3;

  /**
   * Values of destType (REG_DEST, REC_AREA) and of buLoc (PRIMARY, STANDBY); both are compared
   * with equals, so the posted strings must match exactly.
   */
  public static final String REG_DEST = "REG_DEST";
  public static final String REC_AREA = "REC_AREA";
  public static final String PRIMARY = "PRIMARY";
  public static final String STANDBY = "STANDBY";

  /**
   * Page counts per creation type; NUM_PAGES holds the one in effect for this instance and
   * isLastPage compares page against it plus one.
   */
  private static int NUM_PAGES_NEW = 6;
  private static int NUM_PAGES_EXISTING = 3;
  private static int NUM_PAGES_BU_ONLY = 3;
  private int NUM_PAGES = NUM_PAGES_NEW;

  /**
   * Current wizard step, starting at 1; getDisplayPage and getIndex derive page minus one and page
   * minus two from it.
   */
  private int page = 1;
  private int createType = PHYSICAL;

  private String configName;
  private String clusterName;
  private String contextTarget;
  private String origContextTarget;
  private String contextType;

  /**
   * Cached result of needPrimaryLogin; once true it stays true and the primary login check is no
   * longer repeated.
   */
  private boolean needPrimaryLogin;

  private boolean is10i;
  private boolean is102;

  private ConfigInfo configInfo;
  /**
   * Number of databases reported by configInfo; setConfigInfo refuses a tenth, and _setSrcSID
   * builds the generated standby SID from it.
   */
  private int numSites;

  private String refererURL;
  private DBCredsBean connBean = new DBCredsBean();
  private DBTableUI dbTable;
  private LogDestTable logTable;

  /**
   * Type-specific delegate created only by initAddBean; every getter that reads it fails with a
   * NullPointerException until initAddBean has run, except the few that test it for null first.
   */
  private CreateConfigBean addBean;

  /**
   * prmyInfo describes a single-instance primary or the chosen instance of a RAC primary;
   * prmyRACInfo describes the cluster database and stays null for a non-RAC primary.
   */
  private StandbyTargetInfo prmyInfo;
  private StandbyTargetInfo prmyRACInfo;

  /**
   * Sessions in use: contextSess is supplied from outside by setEMConnection, while prmySess and
   * stbySess are opened here and are closed by cleanup only when they are not the context session.
   */
  private EMConnection stbySess;
  private EMConnection prmySess;
  private EMConnection contextSess;


  public ResourceBundle m_DGBundle;

  private int selectedExisting = EXISTING;
  private int selectedHome = 0;

  /**
   * Connections keyed by connect string; loginPrimary and loginStandby add to it and needLogin
   * looks there before asking for credentials again.
   */
  private DGConnectionMgr connMgr = new DGConnectionMgr();
  /**
   * Created once by initBundle because it needs m_DGBundle; getPrmyCreds, needLogin and
   * loginPrimary all use it.
   */
  private DGCredentialsMgr dgCredMgr;

  /**
   * SID held before the last setDestSid call that replaced a non-empty value.
   */
  private String destSidOrig;
  private String destType = REC_AREA;
  private String buLoc = PRIMARY;
  private String sizeUnits = "M";
  /**
   * Flag set and read by the JSP pages; this class itself never tests it.
   */
  private boolean alreadyWarned;
  private boolean autoDelete = true; //default
  /**
   * Per-request markers for getAutoDelete: autoSet records a setAutoDelete call and destSet a
   * setDestType call since the last read.
   */
  private boolean autoSet;
  private boolean destSet;

  /**
   * Filled by resetOldDestDbName with the current m_destSid and returned by getOldDestDbName.
   */
  private String oldDestSid;

  /**
   * Destination home and host as of the last setDefaultBeanProperties call that saw them change.
   */
  private String origDestOracleHome;
  private String origDestHostName;
  private String spName;

  /**
   * When true, getShowLogDestTable hides the log destination table regardless of addBean;
   * setOverrideShowLogDestTable only changes it for a sufficiently new primary.
   */
  private boolean overrideShowLogDestTable = false;
  private boolean metadataFilesWarn = false;

  /**
   * Constructor
   */
  public CreateBean(PageInfo pageInfo)
  {
    super();
    m_pageInfo = pageInfo;

    // This bean clones to a new standby rather than cloning the context database, and it does not
    // register the result as an ordinary database.
    m_cloneContext = false;
 
    setRegisterDatabase(false);
  }

  /**
   * Set the context connection
   */
  public void setEMConnection(EMConnection contextSess)
  {
    this.contextSess = contextSess;
    // The version flags decide between the 9i and 10g addBean classes and gate the OMF, ASM and
    // recovery area options, so this call must precede initAddBean.
    is10i = this.contextSess.isVersionEqualOrHigher("10.0.0");
    is102 = this.contextSess.isVersionEqualOrHigher("10.2.0");
  }

  /**
   * Repository connection for the superclass; on SQLException it logs the message and returns null
   * instead of throwing, so callers must handle null.
   */
  protected OracleConnection getRepConnection()
  {
    try {
      return StandbyUtil.getRepConnection(m_pageInfo);
    } catch (SQLException e) {
      StandbyUtil.logger.error("CreateBean.getRepConnection: " + e.getMessage());
      return null;
    }
  }

  /**
   * Loads the DGMsg bundle for the bean locale, lets the superclass load its own bundles, and
   * creates dgCredMgr on the first call only; the credential lookups later in this class depend on
   * that.
   */
  public void initBundle()
  {
    m_DGBundle = java.util.ResourceBundle.getBundle((dgMsgClass==null?(dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")):dgMsgClass).getName(),
        getBeanLocale());
    super.initBundle();
    if (dgCredMgr == null) dgCredMgr = new DGCredentialsMgr(m_DGBundle);
  }

  /**
   * Builds the conversion message bundle from three bundles with setParentBundle, nesting the call
   * that joins DBCloneCommonMsg and ConvertMsg inside the call whose first argument is DGCloneMsg.
   */
  protected ResourceBundle initConvertBundle()
  {
    return setParentBundle(
                   java.util.ResourceBundle.getBundle((dgCloneMsgClass==null?(dgCloneMsgClass = classForName("oracle.sysman.db.dg.rsc.DGCloneMsg")):dgCloneMsgClass).getName(),
                                                      getBeanLocale()),
    setParentBundle(
                   java.util.ResourceBundle.getBundle((dbCloneCommonMsgClass==null?(dbCloneCommonMsgClass = classForName("oracle.sysman.db.rsc.clone.DBCloneCommonMsg")):dbCloneCommonMsgClass).getName(),
                                                      getBeanLocale()),
                   java.util.ResourceBundle.getBundle((convertMsgClass==null?(convertMsgClass = classForName("oracle.sysman.db.rsc.convert.ConvertMsg")):convertMsgClass).getName(),
                                                      getBeanLocale())));
  }


  public ResourceBundle getBundle()
  {
    // Lazy load, so JSP pages may read messages before initBundle has been called explicitly.
    if (m_DGBundle == null)
    {
      initBundle();
    }

    return m_DGBundle;
  }

  /**
   * Get configName. The configuration name
   */
  public String getConfigName() {
    return configName;
  }

  /**
   * Set configName. The configuration name
   */
  public void setConfigName(String configName) {
    this.configName = configName;
  }

  /**
   * Get standby archive destination
   */
  public String getStbyArchDest()
  {
    return addBean.getStbyArchDest();
  }

  /**
   * Set standby archive destination
   */
  public void setStbyArchDest(String stbyArchDest)
  {
    addBean.setStbyArchDest(stbyArchDest);
  }

  /**
   * Get standby archive destination type (regular destination or recovery area)
   */
  public String getDestType()
  {
    return destType;
  }

  /**
   * Set standby archive destination type (regular destination or recovery area)
   */
  public void setDestType(String destType)
  {
    // Marks that destType was posted in this request; getAutoDelete uses the mark to tell an
    // unticked auto delete option from one that was never on the page.
    destSet = true;
    this.destType = destType;
  }

  /**
   * Get default backup location
   */
  public String getBuLoc() {
    return buLoc;
  }

  public void setBuLoc(String buLoc) {
    this.buLoc = buLoc;
  }

  /**
   * Show backup set location ?
   */
  public boolean getShowBackupSetLocation() {
    return !getIsExBkpOnStby();
  }

  /**
   * Backup set is on standby ?
   */
  public boolean getIsExBkpOnStby() {
    // True only when an existing backup is used and it sits on the standby side;
    // getShowBackupSetLocation shows the location field only when this is false.
    return useExistingBackup() && buLoc.equals(STANDBY);
  }

  /**
   * Show existing backup location on source host ?
   */
  public boolean getShowExBkpLocOnSrc() {
    return !useExistingBackup();
  }

  /**
   * Show existing backup location on dest host ?
   */
  public boolean getShowExBkpLocOnDest() {
    return useExistingBackup();
  }

  /**
   * Username of existing backup to use
   */
  protected String getExistingBuUser() {
    // The existing-backup getters pick the source host login when buLoc is PRIMARY and the
    // destination host login for any other value.
    if (buLoc.equals(PRIMARY))
      return getSrcHostUserName();
    else
      return getDestHostUserName();
  }

  /**
   * Password of existing backup to use
   */
  protected String getExistingBuPassword() {
    if (buLoc.equals(PRIMARY))
      return getSrcHostPassword();
    else
      return getDestHostPassword();
  }

  /**
   * Hostname of existing backup to use
   */
  protected String getExistingBuHost() {
    if (buLoc.equals(PRIMARY))
      return getSrcHostName();
    else
      return getDestHostName();
  }

  /**
   * Use standby recovery area?
   */
  public boolean getUseRecArea() {
    // True in two cases: a 10g physical standby with destType REC_AREA, or any non-EXISTING type
    // whose primary uses OMF or ASM with the OMF recovery area chosen. Calling getUseOMFRecArea in
    // the second test can also switch destType to REG_DEST as a side effect.
    if ((is10i && createType == PHYSICAL && destType != null && destType.equals(REC_AREA)) ||
        (createType != EXISTING && (getUseOMFFlag() || getConvertASMFlag()) && getUseOMFRecArea()))
      return true;
    else
      return false;
  }

  public boolean getUseRegDest() {
    return !getUseRecArea();
  }

  /**
   * Get destSize - size of the initial recovery area
   */
  public String getDestSize() {
    return addBean.getDestSize();
  }

  public String getRecoveryAreaSizeOmf() {
    return getDestSize();
  }

  /**
   * Set destSize - size of the initial recovery area
   */
  public void setDestSize(String destSize) {
    addBean.setDestSize(destSize);
  }

  /**
   * True if auto delete of files in standby recovery area is enabled
   */
  public boolean getAutoDelete() {
    // Reading consumes the request markers: if destType was posted but setAutoDelete was not, auto
    // delete is taken as switched off, and both markers are cleared so the next submission is
    // judged afresh. Example: a post of destType alone turns true into false.
    if (destSet && !autoSet)
      autoDelete = false;
    autoSet = false;
    destSet = false;
    return autoDelete;
  }

  /**
   * Records that the auto delete value arrived with this request so the next getAutoDelete keeps
   * it.
   */
  public void setAutoDelete(boolean autoDelete) {
    autoSet = true;
    this.autoDelete = autoDelete;
  }

  /**
   * Get the size units for the recovery area
   */
  public String getSizeUnits() {
    return sizeUnits;
  }

  /**
   * Set the size units for the recovery area
   */
  public void setSizeUnits(String sizeUnits) {
    this.sizeUnits = sizeUnits;
  }

  /**
   * Returns the size of the standby recovery area
   */
  public String getRecAreaSize() {
    // Appends the unit suffix to the size held by addBean, e.g. size 500 with units M gives
    // "500M".
    return addBean.getDestSize() + sizeUnits;
  }

  // Getter method
  public String getStbyTargetNameMsg()
  {
    String msg = null;
    // Builds the label from message parts; the 10g form inserts the second part between the first
    // and third.
    if (is10i)
      msg = m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG") + " "
          + m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG2") + " "
          + m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG3");
    else
      msg = m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG") + " "
          + m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG3");

    return msg;
  }

  // Getter method
  public String getStbyArchDestMsg()
  {
    // Precedence: the recovery area description when it can be shown, then the in-use text, then
    // the 10.2 logical text, and the plain description otherwise.
    if (getShowRecArea())
      return m_DGBundle.getString("STANDBYARCHDEST_DESC_REC");
    else if (getUsingRecArea())
      return m_DGBundle.getString("STANDBYARCHDEST_DESC_REC_IN_USE");
    else if (is102 && getIsLogical())
      return m_DGBundle.getString("STANDBYARCHDEST_DESC_LOGICAL_102");
    else
      return m_DGBundle.getString("STANDBYARCHDEST_DESC");
  }

  /**
   * A logical standby is never reported as using the recovery area, whatever addBean says.
   */
  public boolean getUsingRecArea() {
    return !getIsLogical() && addBean.getUsingRecArea();
  }

  // Getter method
  public String getSpName() {
    // Falls back to the site name computed by addBean until setSpName stores a value.
    if (spName == null)
      return addBean.getSiteName();
    else
      return spName;
  }
  // Setter method
  public void setSpName(String spName) {
      this.spName = spName;
  }

  // Getter method
  public boolean getShowDBName() {
      return addBean.getShowDBName();
  }

  // Getter method
  public boolean getShowRecArea() {
      // The recovery area choice is hidden whenever the primary uses OMF or ASM.
      return !getUseOMFFlag() && !getConvertASMFlag() && addBean.getShowRecArea();
  }

  // Getter method
  public boolean getIsDiffHost() {
      return !m_isSameHost;
  }

  // Getter method
  public boolean getShowSPName() {
      return addBean.getShowSPName();
  }

  public String getBackupTypeStr() {
    if (useExistingBackup())
      return m_DGBundle.getString("ADD_DRWIZ_SUMMARY_EXIST_BU");
    else
      return m_DGBundle.getString("ADD_DRWIZ_SUMMARY_NEW_BU");
  }

  public boolean getShowHost() {
    // The host field is hidden only when adding an existing RAC database.
    if (m_racTarget != null && createType == EXISTING)
      return false;
    else
      return true;
  }

  /**
   * Show standby host ?
   */
  public boolean getShowStbyHost() {
    return addBean.getShowStbyHost();
  }

  public boolean getShowStbyCluster() {
    return !getShowStbyHost();
  }

  /**
   * Set standby target name
   */
  public void setStbyTargetName(String stbyTargetName)
  {
    addBean.setStbyTargetName(stbyTargetName);
  }


  /**
   * Get standby target name
   */
  public String getStbyTargetName() {
    return addBean.getStbyTargetName();
  }

  /**
   * Get current page value.
   * The page value is used in JSP pages to determine which page we are on.
   */
  public int getPage()
  {
    return page;
  }

  /**
   * This program can run against 10i databases ?
   */
  public boolean getIs10i()
  {
    return is10i;
  }

  /**
   * This program can run against 10.2 databases ?
   */
  public boolean getIs102()
  {
    return is102;
  }

  /**
   * Created Logical Standby ?
   */
  public boolean getIsLogical()
  {
    return createType == LOGICAL;
  }

  public boolean getIsPhysical()
  {
    return createType == PHYSICAL;
  }

  /**
   * Zero-based step numbers for display and table indexing; for page 3, getDisplayPage gives 2 and
   * getIndex gives 1.
   */
  public int getDisplayPage()
  {
    return page - 1;
  }

  /**
   * set current page value.
   * The page value is used in JSP pages to determine which page we are on.
   */
  public void setPage(int page)
  {
    this.page = page;
  }

  /**
   * Get current index
   * The index value is used in JSP pages to determine which page we are on, minus 2.
   */
  public int getIndex()
  {
    return page - 2;
  }

  /**
   * Get the type of standby creation
   * (new type or existing type)
   */
  public String getCreateTypeStr()
  {
    return Integer.toString(createType);
  }

  /**
   * Get the type of standby creation
   * (new type or existing type)
   */
  public int getCreateType()
  {
    return createType;
  }

  /**
   * Set createType.
   */
  public void setCreateTypeStr(String typeStr)
  {
    // A non-numeric string throws NumberFormatException; any number other than EXISTING or
    // BU_ONLY, including out-of-range codes, gets the six-page flow.
    createType = Integer.parseInt(typeStr);

    // NUM_PAGES is per instance, so changing the creation type here changes the page count of this
    // bean only.
    if (createType == EXISTING) NUM_PAGES = NUM_PAGES_EXISTING;
    else if (createType == BU_ONLY) NUM_PAGES = NUM_PAGES_BU_ONLY;
    else NUM_PAGES = NUM_PAGES_NEW;
  }

  public void setAlreadyWarned(boolean alreadyWarned)
  {
    this.alreadyWarned = alreadyWarned;
  }

  public boolean getAlreadyWarned()
  {
    return alreadyWarned;
  }

  /**
   * Binds the wizard to an existing configuration: looks up the repository target of its primary,
   * records it as the RAC or single-instance primary, settles whether a primary login is needed,
   * and refuses a configuration that already holds ten databases. Returns false only in that last
   * case; a missing target raises VxxStandbyException. A null configInfo just clears the
   * configuration and returns true.
   */
  public boolean setConfigInfo(ConfigInfo configInfo) throws SQLException, VxxStandbyException
  {
    this.configInfo = configInfo;
    if (this.configInfo != null)
    {
      DBInfo primary = this.configInfo.getPrimary();
      StandbyTargetInfo dbTargetInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                                            primary, m_pageInfo);
      if (dbTargetInfo == null)
      {
        StandbyUtil.logger.error("CreateBean.setConfigInfo: Cannot find target information for " + primary.getName());
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NO_TARGET_ERR"));
      }

      // A RAC primary fills m_racTarget and prmyRACInfo; otherwise m_srcDbName and prmyInfo. The
      // other pair keeps whatever value it already had.
      if (primary.isRAC())
      {
        m_racTarget = dbTargetInfo.targetName;
        prmyRACInfo = dbTargetInfo;
      }
      else
      {
        m_srcDbName = dbTargetInfo.targetName;
        prmyInfo = dbTargetInfo;
      }

      if (m_srcDbName == null && m_racTarget == null)
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NO_TARGET_ERR"));

      // This call may open prmySess through needLogin, so contextTarget, contextType and dgCredMgr
      // must already be set.
      boolean needPrimaryLogin = needPrimaryLogin();

      // With usable primary credentials a RAC primary is narrowed to the first instance that
      // accepts them; without them this is left to loginPrimary after the user signs in.
      if (primary.isRAC() && !needPrimaryLogin)
      {
        m_srcDbName = getDBTargetFromRAC(m_racTarget);
        prmyInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                        m_srcDbName, "oracle_database", m_pageInfo);
      }

      numSites = configInfo.getDBSize();
      // Only a count of exactly ten is refused; the message goes into the request attribute
      // "errors" for the page to show, rather than being thrown.
      if (numSites == 10) // limit the max number of standbys to 9
      {
        Hashtable errors = new Hashtable();
        errors.put(m_DGBundle.getString("ERROR"), m_DGBundle.getString("ADD_DRWIZ_MAXSITES_ERROR"));
        m_pageInfo.getServletRequest().setAttribute("errors", errors);

        return false;
      }
    }

    return true;
  }

  /**
   * Set primary target for non-Data Guard config flow
   */
  public void setPrmyTarget(String racTarget, String targetType) throws SQLException, VxxStandbyException
  {
    // With no type given, the context session decides: cluster_database equal to TRUE, in any
    // case, means a RAC database.
    if (targetType == null) {
      targetType = "oracle_database";
      String clusterVal = contextSess.getDatabaseParameter("cluster_database");
      if (clusterVal != null && clusterVal.equalsIgnoreCase("TRUE"))
        targetType = "rac_database";
    }

    // The configuration name defaults to the primary target name in both branches.
    if (targetType.equals("rac_database"))
    {
      m_racTarget = racTarget;
      configName = m_racTarget;
      prmyRACInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                         m_racTarget, "rac_database", m_pageInfo);
      // getDBTargetInfo may return null here, in which case reading ClusterName throws a
      // NullPointerException.
      clusterName = prmyRACInfo.ClusterName;
    }
    else
    {
      m_srcDbName = racTarget;
      prmyInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                      m_srcDbName, "oracle_database", m_pageInfo);
      configName = m_srcDbName;
    }

    // As in setConfigInfo, settling the login need may open prmySess and, for RAC, picks a
    // concrete instance when credentials allow.
    boolean needPrimaryLogin = needPrimaryLogin();

    if (targetType.equals("rac_database") && !needPrimaryLogin)
    {
      m_srcDbName = getDBTargetFromRAC(m_racTarget);
      prmyInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                      m_srcDbName, "oracle_database", m_pageInfo);
    }

    return;
  }

  /**
   * Set context instance target for non-Data Guard config flow
   */
  public void setContextTarget(String target, String type) throws VxxStandbyException, SQLException
  {
    this.contextTarget = target;

    // Same type inference as setPrmyTarget; contextTarget and contextType are what needLogin
    // compares a target against to reuse contextSess.
    if (type == null) {
      type = "oracle_database";
      String clusterVal = contextSess.getDatabaseParameter("cluster_database");
      if (clusterVal != null && clusterVal.equalsIgnoreCase("TRUE"))
        type = "rac_database";
    }
    contextType = type;
  }

  /**
   * Picks the first RAC instance of the cluster database that accepts the stored primary
   * credentials, by lists its component instances and trying a connection to each in turn. Throws
   * when no credentials exist or when no instance could be reached.
   */
  private String getDBTargetFromRAC(String racTarget) throws VxxStandbyException, SQLException
  {
    Vector v = RacTargetUtil.getComps(m_pageInfo, racTarget, "rac_database");

    // Credentials must be SYS as SYSDBA; getPrmyCreds returns null otherwise, which ends the
    // search at once.
    String[] prmyCreds = getPrmyCreds();
    if (prmyCreds == null)
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_CREDS_ERROR"));

    // return the first instance that accepts the primary credentials
    for (int i = 0; i < v.size(); i++)
    {
      String target = (String) v.elementAt(i);
      // Instances without repository information are skipped silently.
      StandbyTargetInfo dbTargetInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                                            target, "oracle_database", m_pageInfo);
      if (dbTargetInfo != null)
      {
        // The fourth credential slot is overwritten with each instance's connect string before the
        // attempt.
        prmyCreds[3] = StandbyUtil.getConnectString(dbTargetInfo.TNSAddress);

        EMConnection emc = null;
        try
        {
          emc = StandbyUtil.connectDB(prmyCreds);
        }
        catch (SQLException e)
        {
          if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("CreateBean.getDBTargetFromRAC(): SQLException: " + e.getMessage());
          if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("CreateBean.getDBTargetFromRAC(): Connect to RAC inst " +
                                     dbTargetInfo.targetName + " unsuccessful; trying a different instance");

          // A failed connect only moves on to the next instance; the failure is visible in debug
          // logging alone.
          continue;
        }

        // The probe connection is closed; only the instance name is kept.
        emc.close();
        return dbTargetInfo.targetName;
      }
    }

    // Reached when the list is empty or every instance was skipped or refused the credentials.
    throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NO_TARGET_ERR"));
  }

  /**
   * Get primary database name for display
   */
  public String getPrmyDBName()
  {
    return getPrmyTarget();
  }

  /**
   * Get source database display name
   */
  public String getSrcDbDisplayName()
  {
    return getPrmyDBName();
  }

  /**
   * Get primary target. This consists of the database name if a database is registered, or consists of
   * the rac database name if a rac database is registered.
   */
  public String getPrmyTarget()
  {
    // The RAC name takes precedence whenever m_racTarget is set, even when m_srcDbName also holds
    // a chosen instance.
    if (m_racTarget != null)
      return m_racTarget;
    else
      return m_srcDbName;
  }

  /**
   * Get cluster database name
   */
  public String getRACTarget() {
    return m_racTarget;
  }

  /**
   * get cluster name
   */
  public String getClusterName() {
    return clusterName;
  }

  /**
   * Get primary target type: rac database if a rac database is registered, otherwise database.
   */
  public String getPrmyType()
  {
    // Type string matching getPrmyTarget, used for credential and repository lookups.
    if (m_racTarget != null)
      return "rac_database";
    else
      return "oracle_database";
  }

  /**
   * Initialize credentials
   */
  public void initCreds()
  {
    // Loads stored credentials for the current primary target and type, so setPrmyTarget or
    // setConfigInfo must have run first.
    initCreds(m_pageInfo, getPrmyTarget(), getPrmyType());
  }

  /**
   * Get context instance target
   */
  public String getContextTarget()
  {
    return contextTarget;
  }

  /**
   * create page title
   */
  public String getCreateTitle() {
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), m_DGBundle.getString("ADD_DRWIZ_TITLE"));
  }

  /**
   * Warn if not in archive log mode ?
   */
  public boolean getArchModeWarn()
  {
    // No warning before addBean exists, and none when an existing backup is used; otherwise
    // addBean decides whether archive log mode is missing.
    if (addBean == null) return false;
    if (!useExistingBackup() && addBean.needArchLogMode())
      return true;
    else
      return false;
  }

  /**
   * Warn if force logging is off ?
   */
  public boolean getForceLogWarn()
  {
    // Never warns when adding a site to an existing configuration; otherwise asks addBean.
    if (getIsAddSite() || !addBean.needForceLog())
      return false;
    else
      return true;
  }

  /**
   * Get connection bean
   */
  public DBCredsBean getConnBean()
  {
    return connBean;
  }

  public String getReferer()
  {
    return refererURL;
  }

  public void setReferer(String refererURL)
  {
    this.refererURL = refererURL;
  }

  public String getHeader()
  {
    // Lazy bundle load, as in getBundle, since the header can be rendered first.
    if (m_DGBundle == null)
      initBundle();

    return m_DGBundle.getString("ADD_DRWIZ_TITLE");
  }

  public String getConfigHeader()
  {
    return m_DGBundle.getString("DATA_GUARD");
  }

  /**
   * Get index of selected existing database
   */
  public int getSelectedExisting()
  {
    // Maps the stored absolute row to a row of the visible ten-row window. Example: with the
    // window starting at 10, a selection of 13 returns 3 and a selection of 5 returns -1, meaning
    // not on this window; before row 10 the absolute index is returned unchanged.
    if (dbTable.getIndexOfFirstVisibleRow() >= 10)
    {
      if (selectedExisting < 10 && selectedExisting < dbTable.getIndexOfFirstVisibleRow())
        return -1;
      else if (selectedExisting > dbTable.getIndexOfFirstVisibleRow() &&
               selectedExisting < dbTable.getIndexOfFirstVisibleRow() + 10)
        return (selectedExisting - dbTable.getIndexOfFirstVisibleRow());
    }

    return selectedExisting;
  }

  /**
   * Set index of selected existing database
   */
  public void setSelectedExisting(int num)
  {
    // Negative indexes are ignored; the posted window-relative row is turned into an absolute row
    // by adding the first visible row, e.g. row 3 with the window at 10 stores 13. dbTable must
    // have been fetched through getDbTable first.
    if (num >= EXISTING)
    {
      selectedExisting = num;
      if (dbTable.getIndexOfFirstVisibleRow() >= 0)
        selectedExisting += dbTable.getIndexOfFirstVisibleRow();
    }
  }

  /**
   * Get index of selected existing home for new instance
   */
  public int getSelectedHome()
  {
    return selectedHome;
  }

  /**
   * Get index of selected destination host
   */
  public int getSelectedDest()
  {
    return addBean.getSelectedDest();
  }

  /**
   * Clear index of selected destination host
   */
  public void clearSelectedDest()
  {
    addBean.clearSelectedDest();
  }

  /**
   * Get number of pages in wizard
   */
  public int getNumPages()
  {
    return NUM_PAGES;
  }

  /**
   * Whether we are on the last page
   */
  public boolean isLastPage()
  {
    // The page after the last counted one; with six pages, page 7 is the last.
    if (page == NUM_PAGES + 1)
      return true;
    else
      return false;
  }

  /**
   * Add or create ?
   */
  public boolean getIsExisting()
  {
    return addBean.getIsExisting();
  }

  /**
   * Add or create ?
   */
  public boolean getIsCreateNew()
  {
    return !addBean.getIsExisting();
  }

  /**
   * Get configInfo
   */
  public ConfigInfo getConfigInfo()
  {
    return configInfo;
  }

  /**
   * Adding a site to an existing configuration ?
   */
  public boolean getIsAddSite()
  {
    // Adding a site and creating a configuration are distinguished only by whether setConfigInfo
    // stored a non-null configInfo.
    if (configInfo == null)
      return false;
    else
      return true;
  }

  /**
   * Create new configuration ?
   */
  public boolean getIsCreateConfig()
  {
    if (configInfo == null)
      return true;
    else
      return false;
  }

  /**
   * Get add bean, used by the JSP page
   */
  public CreateConfigBean getAddBean()
  {
    return addBean;
  }

  /**
   * Selected createTypeStr ?
   */
  public boolean getSelected(int num)
  {
    if (num == createType)
      return true;
    else
      return false;
  }

  /**
   * Filter tip message for the primary version and OS
   */
  public String getFilterMsg()
  {
    // Four cases by which of Version and OS are known: neither gives an empty string, one gives
    // the matching single-value tip, and both give the combined tip. prmyInfo must be set.
    if (prmyInfo.Version == null && prmyInfo.OS == null)
      return "";
    else if (prmyInfo.Version == null)
      return StandbyUtil.getMessage("ADD_DRWIZ_CONNECT_STBY_TIP_OS",
                                    new Object[]{prmyInfo.OS},
                                    m_DGBundle);
    else if (prmyInfo.OS == null)
      return StandbyUtil.getMessage("ADD_DRWIZ_CONNECT_STBY_TIP_VERSION",
                                    new Object[]{prmyInfo.Version},
                                    m_DGBundle);
    else
      return StandbyUtil.getMessage("ADD_DRWIZ_CONNECT_STBY_TIP",
                                    new Object[]{prmyInfo.Version,
                                                 prmyInfo.OS},
                                    m_DGBundle);
  }

  /**
   * Get existing databases selection table
   */
  public DBTableUI getDbTable()
  {
    // Also caches the table in dbTable, which the selection methods and getStandbyTargetInfo read;
    // they need this getter called first.
    dbTable = addBean.getDbTable();
    return dbTable;
  }

  /**
   * Set Logical Table
   */
  public void setLogicalTableChoice(String logicalTableChoice)
  {
    addBean.setLogicalTableChoice(logicalTableChoice);
  }

  /**
   * Get Logical Table Choice
   */
  public String getLogicalTableChoice()
  {
    return addBean.getLogicalTableChoice();
  }

  /**
   * Get logicalTable
   */
  public LogicalTableUI getLogicalTable()
  {
    return addBean.getLogicalTable();
  }

  /**
   * Validates the entries of the current page.
   * Collected errors are thrown as a VxxStandbyException.
   * @return an error message for the standby archive destination, or null
   */
  public String validate() throws VxxStandbyException, SQLException
  {
    // Checks in two passes: required bean properties first, then for non-EXISTING types from page
    // 4 on, specific posted fields. Errors collect in this table and the finally block throws them
    // as one VxxStandbyException, even when a return value has already been chosen.
    Hashtable errors = new Hashtable();

    // set message type
    setMesgType("error");

    HttpServletRequest req = m_pageInfo.getServletRequest();

    // When the request's value parameter is a number below the current page, nothing is validated;
    // a non-numeric value throws NumberFormatException.
    String value = req.getParameter("value");
    if (value != null && Integer.parseInt(value) < page)
      return null;

    try {
      // Introspection covers every bean property of this class, including inherited ones, not only
      // those on the current page.
      BeanInfo csInfo = Introspector.getBeanInfo(Class.forName("oracle.sysman.db.dg.crt.CreateBean"));

      String errorMsg, propName;
      int found = 0;
      if (csInfo != null)
      {
        PropertyDescriptor[] pd = csInfo.getPropertyDescriptors();
        for (int i = 0; i < pd.length; i++)
        {
          propName = pd[i].getName();
          Method readMethod = pd[i].getReadMethod();
          try {
            // Only properties with a resource key named after them plus "Error" are checked; e.g.
            // destSize is checked through the key destSizeError, and properties without such a key
            // are skipped.
            errorMsg = m_DGBundle.getString(propName+"Error");
          } catch (MissingResourceException e) {
            continue;
          }

          // The getter's result is cast to String, so only String properties can pass through this
          // check.
          String value2 = (String) readMethod.invoke(this, null);
          // An empty value counts as an error only when the property was posted in this request,
          // so required fields on other pages do not fail the current one.
          if (value2 == null || value2.equals(""))
          {
            found = 0;
            Enumeration e = req.getParameterNames();
            while (e.hasMoreElements())
            {
              if (((String)e.nextElement()).equals(propName))
              {
                found = 1;
                break;
              }
            }

            if (found != 0)
            {
              // destSize is only required when destType was posted with the recovery area value.
              if (propName.equals("destSize"))
              {
                String destType = req.getParameter("destType");
                if (destType != null && !destType.equals(REC_AREA))
                  continue;
              }

              // The key is the same message as the value, so a repeated error replaces itself
              // instead of duplicating.
              errors.put(m_DGBundle.getString(propName+"Error"), errorMsg);
            }
          }
        }

        // Required-field errors stop validation here; the finally block then throws them.
        if (!errors.isEmpty())
          return null;

        // Check the options entered on page 4 and later
        if (createType != EXISTING && page >= 4)
        {
          Enumeration names = req.getParameterNames();

          while (names.hasMoreElements())
          {
            String name = (String) names.nextElement();
            if (name.equals("stbyTargetName"))
            {
              // check if standby target name already registered in the repository
              String stbyTargetName = req.getParameter(name);

              if (stbyTargetName != null && stbyTargetName.length() != 0)
              {
                // A standby target name that already exists in the repository is rejected.
                StandbyTargetInfo standbyTgtInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                                                        stbyTargetName, "oracle_database", m_pageInfo);
                if (standbyTgtInfo != null)
                  errors.put(m_DGBundle.getString(name),
                             m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_NAME_ERROR"));
              }
            }
            else if (name.equals("spName") && addBean != null)
            {
              String siteName = req.getParameter(name);

              if (siteName != null && siteName.length() != 0)
              {
                // Site names must be unique within the configuration held by addBean and at most
                // 30 characters; the uniqueness test only runs when addBean has a configuration.
                if (addBean.getConfigInfo() != null && !StandbyUtil.isSiteNameUnique(addBean.getConfigInfo(), siteName))
                  errors.put(m_DGBundle.getString(name),
                             m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_SPNAME_ERROR"));
                else if (siteName.length() > 30)
                  errors.put(m_DGBundle.getString(name),
                             m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_SPNAME_ERROR2"));
              }
            }
            else if (name.equals("destGlobalDbName"))
            {
              String globalDBName = req.getParameter(name);

              // The database name is limited to 8 characters; a missing parameter would throw
              // here, since the name was listed as posted.
              if (globalDBName.length() > 8)
                errors.put(m_DGBundle.getString(name),
                           m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_DBNAME_ERROR"));

              // A logical standby may not reuse the primary's db_name, compared
              // case-insensitively; failures reading the parameter are ignored.
              if (prmySess != null && createType == LOGICAL)
              {
                try {
                  if (prmySess.getDatabaseParameter("db_name").equalsIgnoreCase(globalDBName))
                    errors.put(m_DGBundle.getString(name),
                               m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_DBNAME_ERROR"));
                }
                catch (Exception e) {}
              }
            }
            else if (name.equals("destSid"))
            {
              String destSid = req.getParameter(name);

              // SIDs longer than 15 characters or containing $ or _ are rejected.
              if (destSid.length() > 15 ||
                  destSid.indexOf('$') != -1 ||
                  destSid.indexOf('_') != -1)
                errors.put(m_DGBundle.getString(name),
                           m_DGBundle.getString("ADD_DRWIZ_OPTIONS_PAGE_INSTNAME_ERROR"));
            }
            else if (name.equals("stbyArchDest") && (!getConvertASMFlag() || !getUseOMFRecArea()))
            {
              String stbyArchDest = req.getParameter(name);

              // A directory problem reported by validateDir is returned as the method result
              // rather than added to the table, unless the destination is unchanged from the
              // original.
              if ((errorMsg = DGVerify.validateDir(m_pageInfo, stbyArchDest, getDestHostName(), getDestHostUserName(), getDestHostPassword(),
                                                   getBeanLocale(), m_DGBundle)) != null)
              {
                // Comparison follows the primary OS: case-insensitive on NT, exact elsewhere.
                boolean ignore = false;

                // an unchanged destination is not reported
                if (StandbyUtil.isArchNT(prmyInfo.OS))
                {
                  // NT path names are case insensitive
                  ignore = addBean.getStbyArchDest().equalsIgnoreCase(addBean.getStbyArchDestOrig());
                }
                else
                {
                  ignore = addBean.getStbyArchDest().equals(addBean.getStbyArchDestOrig());
                }

                if (!ignore)
                {
                  Object[] args = new Object[1];
                  args[0] = addBean.getStbyArchDest();

                  // If earlier fields already put errors in the table, the finally block throws
                  // them instead of this message being returned.
                  return errorMsg;
                }
              }

              // A logical standby may not archive into its own recovery area path.
              if (getIsLogical()  && getUseRecArea() &&
                  getRecoveryArea() != null &&
                  stbyArchDest.equals(getRecoveryArea()))
                errors.put(m_DGBundle.getString(name),
                           m_DGBundle.getString("STANDBYARCHDEST_DESC_LOGICAL_ERROR"));
            }
            else if (name.equals("destSize") && !getConvertASMFlag())
            {
              String destSize = req.getParameter(name);
              String destType = req.getParameter("destType");

              // Size is checked only when a recovery area is actually used: OMF with the OMF area,
              // or destType posted as REC_AREA.
              if ((getUseOMFFlag() && getUseOMFRecArea()) ||
                  REC_AREA.equals(destType))
              {
                try {
                  Integer.parseInt(destSize);

                  // check available space
                  String stbyArchDest = addBean.getStbyArchDest();
                  // With OMF the space check targets the recovery area instead of the archive
                  // destination.
                  if (getUseOMFFlag()) stbyArchDest = getRecoveryArea();

                  DGVerify.checkSpace(m_pageInfo, stbyArchDest, destSize, getDestHostName(), getDestHostUserName(), getDestHostPassword(),
                                      getBeanLocale(), m_DGBundle, sizeUnits);
                }
                catch (NumberFormatException e) {
                  // A non-integer size such as "10.5" fails parsing and is reported with the
                  // destSize message; checkSpace is then skipped.
                  errors.put(m_DGBundle.getString(name),
                             m_DGBundle.getString("destSizeError"));
                }
              }
            }
          }
        }
      }

      // No directory message; any table errors still surface from the finally block.
      return null;
    } catch (IntrospectionException e) {
      // Reflection failures are logged and validation treated as passed, apart from errors already
      // collected.
      StandbyUtil.logger.error("CreateBean: IntrospectionException: " + e.getMessage());
      return null;
    } catch (ClassNotFoundException e) {
      StandbyUtil.logger.error("CreateBean: ClassNotFoundException: " + e.getMessage());
      return null;
    } catch (IllegalAccessException e) {
      StandbyUtil.logger.error("CreateBean: ClassNotFoundException: " + e.getMessage());
      return null;
    } catch (IllegalArgumentException e) {
      StandbyUtil.logger.error("CreateBean: ClassNotFoundException: " + e.getMessage());
      return null;
    } catch (InvocationTargetException e) {
      StandbyUtil.logger.error("CreateBean: ClassNotFoundException: " + e.getMessage());
      return null;
    } finally {
      // Runs after every return above, so collected errors always win over a returned value.
      if (errors != null && !errors.isEmpty())
        throw new VxxStandbyException(errors);
    }
  }

  /**
   * Returns a connection to the target if no login is needed;
   * otherwise prepares the connection bean for a login and returns null.
   */
  public EMConnection needLogin(StandbyTargetInfo st)
      throws VxxStandbyException, SQLException
  {
    // create new connection bean each time
    if (connBean != null) connBean = new DBCredsBean();

    //
    // Validate arguments
    //
    if (st == null)
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NO_TARGET_ERR"));

    // True when the primary has no usable SYS credentials, which forces the prompt and skips every
    // reuse and auto-connect path below.
    boolean creds = false;

    // Form messages
    String[] args = new String[1];
    args[0] = st.targetName;

    // Default prompt text is the standby login message; it is replaced for the primary below.
    String tns = StandbyUtil.getMessage("ADD_DRWIZ_STBY_LOGIN_MSG", args, m_DGBundle);
    String tnsAddress = StandbyUtil.getConnectString(st.TNSAddress);

    // A RAC cluster database is reached through its cluster-wide address, not one instance's.
    if (st == prmyRACInfo && m_racTarget != null)
      tnsAddress = RacTargetUtil.getRacTNSAddress(m_pageInfo, m_racTarget, "rac_database");

    // The prompt is set up for SYSDBA credentials of this target whether or not it is finally
    // shown.
    connBean.initCreds(m_pageInfo, st.targetName, st.targetType, "DBCredsSYSDBA");

    String[] userCreds = null;
    // Identity comparison: only the exact prmyInfo or prmyRACInfo objects count as the primary.
    if (st == prmyInfo || st == prmyRACInfo)
    {
      tns = StandbyUtil.getMessage("ADD_DRWIZ_PRMY_LOGIN_MSG", args, m_DGBundle);

      userCreds = getPrmyCreds();
      if (userCreds == null)
      {
        creds = true;

        if (m_racTarget != null)
          tns = StandbyUtil.getMessage("ADD_DRWIZ_RAC_LOGIN_MSG", args, m_DGBundle);

        // Without stored primary credentials the user may only log in as sys; the name field is
        // locked.
        connBean.setUserName("sys");
        connBean.setUserNameDisabled(true);
      }
    }

    EMConnection conn = null;

    // Reuse order: the context session when the target is the context target, then a connection
    // already cached in connMgr for this address, then stored credentials; only when all fail is
    // connBean left ready for a prompt.
    if (!creds && StandbyUtil.targetMatch(contextTarget, contextType, st, m_pageInfo, m_DGBundle))
    {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("CreateBean.needLogin(): login not needed; context session is " + tnsAddress);
      // Returning contextSess means prmySess may be the same object, which is why cleanup skips
      // closing it.
      conn = contextSess;
    }
    else if ((conn = connMgr.getConnection(tnsAddress)) != null)
    {
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("CreateBean.needLogin(): login not needed; already connected to " + tnsAddress + " previously");
    }
    else
    {
      // Stored credentials are looked up in dgCredMgr first, then in the HTTP session.
      if (userCreds == null)
        userCreds = dgCredMgr.getCredentials(st.targetName, st.targetType, m_pageInfo);

      if (userCreds == null)
      {
        userCreds = DBCredentialsManager.getCredentials(m_pageInfo.getServletRequest().getSession(true),
                                                        st.targetName, st.targetType);
      }

      // When creds is true the lookups above still run, but no connection is tried, so the prompt
      // is shown.
      if (!creds && userCreds != null)
      {
        // Three-element credentials are widened to four so the connect string fits: {user,
        // password, role} becomes {user, password, role, tnsAddress}.
        if (userCreds.length == 3)
        {
          String[] tmpCreds = new String[4];
          for (int i = 0; i < userCreds.length; i++)
            tmpCreds[i] = userCreds[i];
          userCreds = tmpCreds;
        }

        userCreds[3] = tnsAddress;
        conn = StandbyUtil.connectDB(userCreds);
        if (conn != null)
        {
          if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("CreateBean.needLogin(): login not needed; successfully connected with cached credentials");

          // A connection made from stored credentials is not added to connMgr.
          return conn;
        }
      }

      // this screen is not for entering roles; disable them
      connBean.setRoleDisabled(true);

      // Prompt user for credentials
      connBean.setConnectString(tnsAddress);
      // Reaching the prompt setup leaves conn null, which callers read as login needed.
      connBean.setConnectMsg(tns);
      connBean.setCredsLabelWidth("20"); //creds label width
    }

    // Non-null only when the context session or a connMgr connection was reused.
    return conn;
  }

  /**
   * Whether current page has table (LogDestTable) to be displayed
   */
  public boolean getShowLogDestTable()
  {
    // The override can only hide the table, never force it visible.
    if (!overrideShowLogDestTable)
      return addBean.getShowLogDestTable();
    else
      return false;
  }

  /**
   * Max number of standby targets configured ?
   */
  public boolean getMaxSites()
  {
    // Nine or more rows in the log destination table mean the site limit is reached.
    if (logTable != null && logTable.getRowCount() >= 9)
      return true;
    else
      return false;
  }

  /**
   * get LogDestTable table data structure
   */
  public LogDestTable getLogDestTable()
  {
    // Built once from prmySess; logTable keeps the instance even when the SQL error causes null to
    // be returned, so later calls return it without checking again.
    if (logTable == null)
    {
      logTable = new LogDestTable(prmySess, m_DGBundle, this);

      // check for errors
      String errMsg = logTable.getSQLError();
      if (errMsg != null)
      {
        if (StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("CreateBean.getDBTable(): SQLException: " + errMsg);

        return null;
      }
    }

    return logTable;
  }

  /**
   * Get needPrimaryLogin
   */
  public boolean getNeedPrimaryLogin()
  {
    return needPrimaryLogin;
  }

  /**
   * Get old destination sid
   */
  public String getDestSidOrig()
  {
    return destSidOrig;
  }

  /**
   * Set destination instance SID (and also cache the previous SID)
   */
  public void setDestSid(String destSid)
  {
    // Only a non-empty previous SID is remembered, so clearing and then setting keeps the older
    // value.
    if (getDestSid() != null && !getDestSid().equals(""))
      destSidOrig = getDestSid();
    super.setDestSid(destSid);
  }

  /**
   * Get summary intro
   */
  public String getSummaryIntro()
  {
    return addBean.getSummaryIntro();
  }

  public String getJobMsg()
  {
    return addBean.getJobMsg();
  }

  /**
   * Return primary database EM connection
   */
  public EMConnection getPrmySess()
  {
    return prmySess;
  }

  /**
   * Return prmyInfo
   */
  public StandbyTargetInfo getPrmyInfo()
  {
    return prmyInfo;
  }

  /**
   * Will need standby login?
   */
  public boolean needStandbyLogin() throws VxxStandbyException, SQLException
  {
    return addBean.needStandbyLogin();
  }

  /**
   * Primary target info; the cluster database info if the primary is a RAC database
   */
  public StandbyTargetInfo getTruePrmyInfo()
  {
    // A RAC primary is represented by the cluster database info; needPrimaryLogin passes this to
    // needLogin.
    if (prmyRACInfo != null)
      return prmyRACInfo;
    else
      return prmyInfo;
  }

  public String getClonePurpose()
  {
    return addBean.getClonePurpose();
  }

  /**
   * will need primary login? also initialize session
   */
  public boolean needPrimaryLogin() throws VxxStandbyException, SQLException
  {
    // A true result is sticky; a false result is rechecked on every call, and each recheck goes
    // through needLogin, which replaces connBean.
    if (needPrimaryLogin)
      return needPrimaryLogin;

    EMConnection _prmySess;
    // A returned session means no prompt is needed and becomes prmySess.
    if ((_prmySess = needLogin(getTruePrmyInfo())) != null)
    {
      prmySess = _prmySess;
      needPrimaryLogin = false;
    }
    else
      needPrimaryLogin = true;

    return needPrimaryLogin;
  }

  /**
   * Get Primary db session credentials
   * [username,password,role,tnsaddress]
   */
  public String[] getPrmyCreds()
  {
    // Returns the stored primary login as {user, password, role, connect string}, or null when
    // none is stored or it is not SYS as SYSDBA.
    String[] pCreds = null;

    String tnsAddress = null;
    String targetType = "oracle_database";
    // For RAC the cluster-wide address is used; otherwise prmyInfo must already be set.
    if (m_racTarget != null)
    {
      targetType = "rac_database";
      tnsAddress = RacTargetUtil.getRacTNSAddress(m_pageInfo, m_racTarget, targetType);
    }
    else
    {
      tnsAddress = StandbyUtil.getConnectString(prmyInfo.TNSAddress);
    }

    // dgCredMgr is keyed by m_srcDbName with the primary type, so for RAC the key is the instance
    // name paired with rac_database.
    if (tnsAddress != null)
      pCreds = dgCredMgr.getCredentials(m_srcDbName, targetType, m_pageInfo);

    // Session fallback: the instance as a database first, then the cluster as a RAC database.
    if (pCreds == null)
    {
      pCreds = DBCredentialsManager.getCredentials(m_pageInfo.getServletRequest().getSession(true), m_srcDbName,
                                                   "oracle_database");
      if (pCreds == null && m_racTarget != null)
      {
        pCreds = DBCredentialsManager.getCredentials(m_pageInfo.getServletRequest().getSession(true),
                                                     m_racTarget, "rac_database");
      }
    }

    if (pCreds != null)
    {
      // Widened as in needLogin so the address can be stored in slot 3.
      if (pCreds.length == 3)
      {
        String[] tmpCreds = new String[4];
        for (int i = 0; i < pCreds.length; i++)
          tmpCreds[i] = pCreds[i];
        pCreds = tmpCreds;
      }

      pCreds[3] = tnsAddress;
    }

    if (pCreds != null)
    {
      // Example: {"sys", password, "sysdba", address} is kept, while a SYSTEM or NORMAL login
      // yields null, since only SYS with SYSDBA, in any case, is accepted.
      if (!pCreds[0].equalsIgnoreCase("SYS") ||
          !pCreds[2].equalsIgnoreCase("SYSDBA"))
        pCreds = null; // only SYS as SYSDBA credentials are usable
    }

    return pCreds;
  }

  /**
   * Standby target info
   */
  public StandbyTargetInfo getStandbyTargetInfo() throws VxxStandbyException
  {
    m_pageInfo.getServletRequest();

    // Needs both getDbTable and a selection; either missing reports the same no-selection error.
    if (dbTable == null)
      throw new VxxStandbyException(m_DGBundle.getString("NO_SELECTION_ERROR"));

    // selectedExisting is an absolute row, as stored by setSelectedExisting.
    StandbyTargetInfo st = dbTable.getDbInfo(selectedExisting);

    if (st == null)
      throw new VxxStandbyException(m_DGBundle.getString("NO_SELECTION_ERROR"));

    // Selecting an existing standby also fixes the destination SID and Oracle home from its row.
    m_destSid = st.SID;
    m_destOracleHome = st.oHome;

    return st;
  }

  /**
   * Login to primary db
   */
  public void loginPrimary() throws VxxStandbyException, ConnectException, SQLException
  {
    // Consumes the login form prepared by needLogin: copies the posted fields into connBean,
    // validates and saves them, opens prmySess, and records the credentials for later lookups.
    HttpServletRequest req = m_pageInfo.getServletRequest();

    // get dbcredsbean setup
    StandbyUtil.setPropertiesFromRequest(connBean, req);

    if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.loginPrimary(): connecting");
    // Validation errors come back as text and are raised as ConnectException.
    String errMsg = connBean.validateCreds(m_pageInfo, true);
    if (errMsg != null)
      throw new ConnectException(errMsg);

    // Credentials are saved before connecting.
    connBean.saveCreds(m_pageInfo);

    prmySess = (EMConnection) connBean.getDBConnection();
    // Cached by connect string so later needLogin calls for this address reuse the session.
    connMgr.addConnection(connBean.getConnectString(), prmySess);

    // Same four-slot layout getPrmyCreds returns.
    String userCreds[] = new String[4];
    userCreds[0] = connBean.getUserName();
    userCreds[1] = connBean.getPassword();
    userCreds[2] = connBean.getRole();
    userCreds[3] = connBean.getConnectString();

    // handle RAC target selection ...
    if (m_racTarget != null)
    {
      // For RAC, picks an instance; this runs before addCredentials below, so it sees only
      // credentials already known elsewhere.
      m_srcDbName = getDBTargetFromRAC(m_racTarget);
      prmyInfo = StandbyTargetService.getDBTargetInfo(StandbyUtil.getRepConnection(m_pageInfo),
                                                      m_srcDbName, "oracle_database", m_pageInfo);
    }
    // Stored under m_srcDbName, the key getPrmyCreds looks up.
    dgCredMgr.addCredentials(m_srcDbName, userCreds);
  }

  /**
   * Get connections to the standby database
   */
  public void loginStandby() throws VxxStandbyException, ConnectException, SQLException
  {
    // Standby counterpart of loginPrimary, using the same connBean that needLogin prepared.
    HttpServletRequest req = m_pageInfo.getServletRequest();

    // get dbcredsbean setup
    StandbyUtil.setPropertiesFromRequest(connBean, req);

    if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.loginStandby(): connecting");
    String errMsg = connBean.validateCreds(m_pageInfo, true);
    if (errMsg != null)
      throw new ConnectException(errMsg);

    connBean.saveCreds(m_pageInfo);
    // Opened session is cached in connMgr and passed to addBean, when it exists, for the creation
    // steps.
    stbySess = (EMConnection) connBean.getDBConnection();
    connMgr.addConnection(connBean.getConnectString(), stbySess);

    // set destination db session on addBean
    if (addBean != null)
      addBean.setStbySess(stbySess);
  }

  /**
   * Validate page, check for any required parameters and let Creating object do validation
   */
  public String validatePage(int page) throws VxxStandbyException, SQLException
  {
    return addBean.validatePage(page);
  }

  public boolean creationInProgress()
  {
    return addBean.getCreationInProgress();
  }

  /**
   * Do the standby configuration work for this bean
   */
  public void doAdd() throws VxxStandbyException, SQLException, Exception
  {
    addBean.doAdd();
  }

  /**
   * Cancel one of this page's background processes
   */
  public void cancelProcess()
  {
    addBean.cancelProcess();
  }

  /**
   * Check on the progress of the background process
   */
  public String refreshProcess() throws VxxStandbyException
  {
    return addBean.refreshProcess();
  }

  /**
   * Handle failure of doAdd, attempt to cleanup.
   */
  public void handleFailure() throws VxxStandbyException, SQLException
  {
    addBean.handleFailure();
  }

  /**
   * Cleanup any allocated resources
   */
  public void cleanup()
  {
    // Cleanup all the resources that were allocated during creation
    try {
      // Each close is skipped for the context session, which is owned by the caller; any
      // exception, including a null addBean, ends cleanup silently.
      addBean.cleanup();
      if (prmySess != null && prmySess != contextSess)
        JDBCUtil.close(prmySess);
      if (stbySess != null && stbySess != contextSess)
        JDBCUtil.close(stbySess);
    } catch (Exception e) {
    }
  }

  /**
   * A new configuration can only be built on a primary in maximum performance mode; sites added to
   * existing configurations and a missing prmySess skip the check.
   */
  private void checkProtMode() throws VxxStandbyException, SQLException
  {
    if (getIsAddSite() || prmySess == null)
      return;

    // Fetches one column; a result other than one row skips the check.
    String[] protMode = StandbyUtil.executeQuery(prmySess, "select protection_mode from v$database", 1);
    if (protMode != null && protMode.length == 1)
    {
      if (!protMode[0].equalsIgnoreCase("MAXIMUM PERFORMANCE"))
        throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_MAX_PROT_ERROR"));
    }
  }

  /**
   * Chooses the addBean implementation by createType and is10i, checking the protection mode first
   * for new physical and logical standbys. A createType outside the four codes leaves addBean
   * unchanged.
   */
  public void initAddBean() throws VxxStandbyException, SQLException
  {
    if (createType == EXISTING)
    {
      if (is10i)
        addBean = new AddExistingBean10g(this);
      else
        addBean = new AddExistingBean9i(this);
    }
    else if (createType == PHYSICAL)
    {
      checkProtMode();
      if (is10i)
        addBean = new CreateJob10g(this);
      else
        addBean = new CreateJob9i(this);
    }
    else if (createType == LOGICAL)
    {
      checkProtMode();
      if (is10i)
        addBean = new CreateJobLogical10g(this);
      else
        addBean = new CreateJobLogical9i(this);
    }
    else if (createType == BU_ONLY)
    {
      // Backup-only jobs keep their backup sets.
      addBean = new CreateJobBackup(this);
      setBsDelete("RETAIN_BS");
    }
  }

  /**
   * Whether directory exists on specified host
   */
  private boolean dirExists(String dir)
      throws VxxStandbyException, SQLException
  {
    // Checks a directory on the destination host by using the list returned by DBVerify: slot 2 is
    // error text and slot 3 a state string, and only state OK counts as existing. Any error text
    // raises VxxStandbyException.
    ArrayList messages = new ArrayList();
    messages = DBVerify.dirExists(StandbyUtil.getRepConnection(m_pageInfo), getDestHostName(), "host",
                                  getDestHostUserName(), getDestHostPassword(), dir, getBeanLocale());

    String targetNodeRet = (String) messages.get(0);
    String osDirName = (String) messages.get(1);
    String errorMessage = (String) messages.get(2);

    if (errorMessage.length() != 0)
    {
      StandbyUtil.logger.error("CreateBean.dirExists(): Error: " + errorMessage);
      throw new VxxStandbyException(errorMessage);
    }

    String state = (String) messages.get(3);

    if (state.equals("OK"))
      return true;
    else
      return false;
  }

  /**
   * OFA data directory of the destination: <oracle home>/oradata/<sid>
   */
  public String getOFABase()
  {
    // Example: home /oh, SID dg2 and a "/" token give /oh/oradata/dg2; null if either part is
    // unset.
    if (m_destOracleHome != null && m_destSid != null)
      return m_destOracleHome + getDirToken() + "oradata" + getDirToken() + m_destSid;

    return null;
  }

  /**
   * Overrides the superclass setSrcDbName with a no-op;
   * _setSrcDbName sets the value
   */
  public void setSrcDbName(String srcDb)
  {
  }

  /**
   * Only route to the superclass setter, since setSrcDbName above does nothing, so the property
   * cannot be set through bean population.
   */
  public void _setSrcDbName(String srcDb)
  {
    super.setSrcDbName(srcDb);
  }

  protected void _setSrcSID(String srcSID)
  {
    // Proceeds only when StandbyUtil.checkEmpty reports m_destSid as empty, so a chosen SID is
    // never replaced.
    if (!StandbyUtil.checkEmpty(m_destSid))
      return;

    // After the superclass step, the destination SID is replaced with a generated one: numSites 3
    // gives "dg4", while a new configuration with numSites 0 gives "dg2".
    super._setSrcSID(srcSID);

    // standby SID is auto-generated
    String newSID = "dg" + Integer.toString(numSites + 1);

    // if it is a first time configuration start sid numbering at 2
    if (numSites == 0)
      newSID = "dg" + Integer.toString(numSites + 2);

    m_destSid = newSID;
  }

  public void initSelectDestTable(Hashtable selectedDBMap, StandbyTargetInfo[] dbTarget) throws SQLException
  {
    // Wraps the destination choices in the clone UI data source; on NT the paths are converted to
    // backslashes.
    m_selectDestTable = new DBCloneUIDataSource(
                            new DGCloneDataSource(this, "selectDestTable", selectedDBMap, dbTarget, getSrcHostName(), getSrcOracleHome()));

    if (isNT())
      convertSlashForwardToBackward(m_selectDestTable);
  }

  public String getCtlFileName()
  {
    String ctlFileName = null;

    // Takes row 0, column 1 of the control file table; null when no table exists.
    if (m_controlfileListTable != null)
      ctlFileName = (String)((DBCloneDataSource)m_controlfileListTable.getTwoDDataSource()).getDataAt(0, 1);

    return ctlFileName;
  }

  protected void _setJobName(String id)
  {
    // In test mode the name gets a fixed suffix and ignores id; otherwise the message prefix
    // depends on whether only a backup is made.
    if (StandbyUtil.getDGMode("DGTestMode"))
    {
      String regTestMsg = StandbyUtil.getMessage("CLONE_JOB_NAME", m_DGBundle);
      m_jobName = regTestMsg + "_REGTEST";
    }
    else
    {
      if (createType == BU_ONLY)
      {
        String regTestMsg = StandbyUtil.getMessage("CLONE_JOB_NAME_BU_ONLY", m_DGBundle);
        m_jobName = regTestMsg + id;
      }
      else
      {
        String regTestMsg = StandbyUtil.getMessage("CLONE_JOB_NAME", m_DGBundle);
        m_jobName = regTestMsg + id;
      }
    }

    return;
  }

  public String getBuType()
  {
    // Combines backup kind (existing or new) with host placement (same or different) into one
    // label, e.g. new backup on a different host.
    if (useExistingBackup())
    {
      String bkupStr = StandbyUtil.getMessage("EXIST_BACKUP", m_DGBundle);
      if (getIsSameHost())
        return bkupStr + ", " + StandbyUtil.getMessage("SAME_HOST", m_DGBundle);
      else
        return bkupStr + ", " + StandbyUtil.getMessage("DIFF_HOST", m_DGBundle);
    }
    else
    {
      String bkupStr = StandbyUtil.getMessage("NEW_BACKUP", m_DGBundle);
      if (getIsSameHost())
        return bkupStr + ", " + StandbyUtil.getMessage("SAME_HOST", m_DGBundle);
      else
        return bkupStr + ", " + StandbyUtil.getMessage("DIFF_HOST", m_DGBundle);
    }
  }

  public String getBuRetain()
  {
    // Only the value DELETE_BS reads as not retained; null or any other value reads as retained.
    if ("DELETE_BS".equals(getBsDelete()))
      return StandbyUtil.getMessage("NO", m_DGBundle);
    else
      return StandbyUtil.getMessage("YES", m_DGBundle);
  }

  public String getFormDestination()
  {
    return "/console/database/dataguard/create";
  }

  /**
   * Resetting old destination sid
   */
  protected void resetOldDestDbName()
  {
    // cache old dest sid
    oldDestSid = m_destSid;
  }


  protected String getOldDestDbName()
  {
    return oldDestSid;
  }

  public String getCustomizeCompString()
  {
    return getDestSid();
  }

  public String getSourceDBName()
  {
    return super.getSourceDBName().toLowerCase();
  }

  public String getReviewOverviewNewBS()
  {
    return addBean.getSummaryIntro();
  }

  /**
   * Also remembers the destination Oracle home and host
   */
  public void setDefaultBeanProperties(Hashtable prop, String type)
  {
    // After this call origDestOracleHome and origDestHostName always equal the current destination
    // values; they are replaced only when unset or changed, host compared case-insensitively.
    super.setDefaultBeanProperties(prop, type);

    if (origDestOracleHome == null ||
        origDestHostName == null ||
        !getDestHostName().equalsIgnoreCase(origDestHostName) ||
        !m_destOracleHome.equals(origDestOracleHome))
    {
      origDestOracleHome = m_destOracleHome;
      origDestHostName = getDestHostName();
    }
  }

  public void setDefaultNetConfigFileLocation()
  {
    // In development mode on a non-NT primary the network files go under the destination home's
    // work directory.
    if (StandbyUtil.getDevMode() && !StandbyUtil.isArchNT(prmyInfo.OS))
      setNetConfigFileLocation(m_destOracleHome + "/work");
    else
      super.setDefaultNetConfigFileLocation();
  }

  /**
   * Clearing the flag makes the superclass compute its default source properties again on next
   * use.
   */
  public void resetSrcDefault()
  {
    // This should force a recompute of the default
    m_isDefaultSrcPropSet = false;
  }

  /**
   * Method calls superclass and sets a flag if needed
   */
  public void setBsUsage(String scheme)
  {
    // if the backup set scheme is to be toggled, reset the defaults computed so far
    if (scheme != null && !scheme.equals(getBsUsage()))
      resetSrcDefault();

    // Toggling to a different scheme discards defaults computed for the old one before storing the
    // new value.
    super.setBsUsage(scheme);
  }

  /**
   * Primary uses OMF (10g and later only)
   */
  public boolean getUseOMFFlag()
  {
    // Both OMF and ASM detection are off below 10g, whatever addBean reports.
    return is10i && addBean.getIsPrmyOMF();
  }

  /**
   * Useful to differentiate between 10g ASM and non-ASM targets
   */
  public boolean getConvertASMFlag()
  {
    return is10i && addBean.getIsPrmyASM();
  }

  /**
   * Overrides default implementation
   */
  public boolean getFileSystemFlag()
  {
    // ASM storage is never treated as a file system.
    if (getConvertASMFlag()) return false;

    return super.getFileSystemFlag();
  }

  /**
   * Overrides superclass implementation.
   */
  public String getAllDir()
  {
    // Checks addBean for null first, unlike getUseOMFFlag, and does not test is10i.
    if (addBean != null && addBean.getIsPrmyOMF())
      return "CONVERT_OMF";
    else 
      return super.getAllDir();
  }

  /**
   * Show appropriate options if primary uses OMF or ASM
   */
  public boolean getShowDGOMF()
  {
    // OMF and ASM options apply only to new standbys, not to EXISTING ones.
    return (createType != EXISTING && (getUseOMFFlag() || getConvertASMFlag()));
  }

  /**
   * Whether the customize ui is displayed
   */
  public boolean getShowCustomize()
  {
    return (!getUseOMFFlag() && !getConvertASMFlag());
  }

  /**
   * Whether 10g features are displayed
   */
  public boolean getShow10gFeatures()
  {
    return (is10i && !getUseOMFFlag() && !getConvertASMFlag());
  }

  /**
   * Whether the file system choice for a different host is displayed
   */
  public boolean getShowFileSysChoiceDiffHost10g()
  {
    return !getUseOMFFlag();
  }

  /**
   * ASM gets its own label from the conversion bundle.
   */
  public String getStorageType()
  {
    if (getConvertASMFlag())
      return getConvertBundle().getString("STORAGE_ASM");
    else
      return super.getStorageType();
  }

  /**
   * Recovery area source depends on storage: ASM disk group, OMF superclass value, or otherwise
   * the standby archive destination.
   */
  public String getRecoveryArea()
  {
    if (getConvertASMFlag()) return getDiskGroupForRFForBackend();
    else if (getUseOMFFlag()) return super.getRecoveryArea();
    else return getStbyArchDest();
  }

  /**
   * ASM uses its data file disk group; anything else uses the superclass value.
   */
  public String getDatabaseArea()
  {
    if (getConvertASMFlag()) return getDiskGroupForDFForBackend();
    else return super.getDatabaseArea(); 
  }

  public String getRecAreaHint()
  {
    if (getIsLogical())
      return StandbyUtil.getMessage("LOGICAL_REC_AREA_HINT", m_DGBundle);
    else
      return StandbyUtil.getMessage("PHYSICAL_REC_AREA_HINT", m_DGBundle);
  }

  /**
   * Standby archive logs are hidden only for a physical standby using the OMF recovery area with
   * OMF or ASM.
   */
  public boolean getShowSAL()
  {
    if (createType == PHYSICAL &&
        (getUseOMFFlag() || getConvertASMFlag()) && getUseOMFRecArea())
      return false;
    else
      return true;
  }

  /**
   * Shown for existing databases, logical standbys, and whenever no recovery area is used.
   */
  public boolean getShowStbyArchDest()
  {
    return (createType == EXISTING || getUseRegDest() || getIsLogical());
  }

  /**
   * prmySess takes precedence once opened.
   */
  public OracleConnection getBeanEMConnection()
  {
    if (prmySess != null)
      return prmySess;
    else
      return super.getBeanEMConnection();
  }

  /**
   * Override show logdest table default; only for a 10.1.0.3 or later primary
   */
  protected void setOverrideShowLogDestTable(boolean show)
  {
    if (prmySess.isVersionEqualOrHigher("10.1.0.3"))
      overrideShowLogDestTable = show;
  }

  protected boolean getOverrideShowLogDestTable()
  {
    return overrideShowLogDestTable;
  }

  /**
   * Side effect: when the superclass reports false, destType is forced to REG_DEST, so
   * getUseRecArea and getShowSAL can also change destType.
   */
  public boolean getUseOMFRecArea()
  {
    boolean superUseOMF = super.getUseOMFRecArea();

    // if use OMF rec area is toggled to false; make sure regular destination radio button is toggled on
    if (!superUseOMF)
      destType = REG_DEST;

    return superUseOMF;
  }

  public String getFormName()
  {
    return "createForm";
  }

  public void setMetadataFilesWarn(boolean flag)
  {
    metadataFilesWarn = flag;
  }

  public boolean getMetadataFilesWarn()
  {
    return metadataFilesWarn;
  }

  /**
   * Every type except BU_ONLY creates a standby, and the page titles and backup options follow
   * that.
   */
  public boolean getIsStandbyCreation()
  {
    return createType != BU_ONLY;
  }

  public boolean getShowBuOptions()
  {
    return getIsStandbyCreation();
  }

  public String getSourcePageTitle()
  {
    if (getIsStandbyCreation())
      return StandbyUtil.getMessage("ADD_DRWIZ_BACKUP_PAGE_TITLE", m_DGBundle);
    else
      return StandbyUtil.getMessage("ADD_DRWIZ_BACKUP_PAGE_TITLE_BU_ONLY", m_DGBundle);
  }

  public String getSummaryPageTitle()
  {
    if (getIsStandbyCreation())
      return StandbyUtil.getMessage("ADD_DRWIZ_SUMMARY_PAGE_PAGE_TITLE", m_DGBundle);
    else
      return StandbyUtil.getMessage("ADD_DRWIZ_SUMMARY_PAGE_PAGE_TITLE_BU_ONLY", m_DGBundle);
  }

  /**
   * Message bundle classes resolved on first use by initBundle and initConvertBundle, then kept
   * for later calls.
   */
  static Class dgMsgClass;
  static Class dgCloneMsgClass;
  static Class dbCloneCommonMsgClass;
  static Class convertMsgClass;

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing message class surfaces
   * as an Error rather than a checked exception.
   */
  static Class classForName(String name)
  {
      try {
        return Class.forName(name);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
