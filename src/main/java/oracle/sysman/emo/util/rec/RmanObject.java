/*
 * Manages one session's RMAN backup and recovery settings for a database target. It reads from the
 * management repository connection and the target database, and pushes changes or commands to the
 * target host through agent remote operations. initialize sets up the state most other methods
 * read: it refreshes the repository session, resolves the cluster database GUID that getTargetGUID
 * then prefers, loads recovery catalog settings and fills the recovery counters. Backup settings
 * live in three BackupConfig copies (original, current, temporary) that getBackupConfiguration
 * creates lazily and the revert and update methods clone between, while catalog settings have
 * their own saved snapshot for undo. Remote operations build a Perl program, prepend the OMS Perl
 * libraries, run it through an EMDClient and return a two-element list of exit status text and
 * output.
 */
package oracle.sysman.emo.util.rec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.rec.CommonMsg;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RmanObject extends DBJobObject implements RmanConstants, CacheBindingListener
{
  /**
   * Logger shared by every instance; several calls below log at error or info level only after
   * checking that debug is enabled, so those messages appear only under debug logging.
   */
  private static final Category m_logger = Category.getInstance("em.jobs");
  /**
   * File name that getOMSRMANPerlPath places under db/rman of the OMS Perl directory; its content
   * is prepended to every generated remote Perl script.
   */
  private static final String RMAN_PL = "rman_o.pl";
  /**
   * Original settings as last loaded or saved; getBackupConfiguration clones it from
   * m_currentConfig on first call, and saveConfiguration diffs m_currentConfig against it.
   */
  private BackupConfig m_origConfig;
  /**
   * Settings being edited; created in the constructor so the delegating getters work before
   * initialize.
   */
  private BackupConfig m_currentConfig;
  /**
   * Working copy returned while override mode is on; revertTempToCurr and updateCurrWithTemp clone
   * it to and from m_currentConfig.
   */
  private BackupConfig m_tempConfig;
  /**
   * Datafiles of the target, null until initializeDatafiles runs; each item keeps its selection
   * flag across calls to getSelectedDatafiles.
   */
  private DatafileItem [] m_datafiles;
  /**
   * Lists rebuilt on every getSelectedDatafiles call from the selection flags on m_datafiles;
   * getAvailableDatafiles filters the available one.
   */
  private ArrayList m_availDatafiles;
  private ArrayList m_selDatafiles;
  /**
   * Text typed into the search box; getAvailableTablespaces and getAvailableDatafiles filter on
   * it, and the getSelected methods clear it.
   */
  private String m_searchFilter = "";
  /**
   * Tablespaces of the target, null until initializeTablespaces runs; items carry selected,
   * excluded and need-recovery flags.
   */
  private TablespaceItem [] m_tablespaces;
  /**
   * Shared by getSelectedTablespaces and getExcludedTablespaces, so whichever ran last decides
   * what the lists hold.
   */
  private ArrayList m_availTablespaces;
  private ArrayList m_selTablespaces;
  /**
   * Caches filled once by getTablespacesWithRollbackSegs and getDatafilesWithRollbackSegs and not
   * refreshed afterwards for the life of this object.
   */
  private String [] rollbackTablespaces;
  private int [] rollbackDatafiles;
  /**
   * Cluster database name and GUID; a non-empty GUID makes isRacTarget true and makes
   * getTargetGUID return it instead of the instance GUID.
   */
  private String m_racDatabaseName = "";
  private String m_racDbGUID = "";
  /**
   * Whether RMAN runs against the recovery catalog; written into generated scripts and job
   * parameters as use_rcvcat YES or NO.
   */
  private boolean useRC = false;
  private boolean hasOngoingBackups = false;
  private boolean m_hasBackupJobs = false;
  /**
   * True when the catalog is a repository target picked through databases[selectedIndex]; false
   * when it is given as rcHost, rcPort and rcSID.
   */
  private boolean isRcvcatDiscovered;
  private boolean isTargetRegistered = false;
  private boolean m_isTargetConfigured = false;
  /**
   * Catalog credentials and connect string; rcPassword is held decrypted after loading from the
   * repository.
   */
  private String rcUsername = "";
  private String rcSelectedUsername = "";

  private String rcPassword = "";
  private String rcConnStr = "";
  private String rcHost = "";
  private String rcPort = "";
  private String rcSID = "";
  /**
   * rcTargetGUID is the catalog database's target GUID, empty when the catalog was typed in;
   * populateDiscoveredDatabases uses it to reselect the catalog in the list.
   */
  private String rcTargetGUID = "";
  private String rcGUID = "";
  /**
   * Index into the parallel arrays databases, databaseTypes and targetGUIDs.
   */
  private int selectedIndex = 0;

  /**
   * Snapshot written by saveOrigRCInfo and restored by revertToOrigRCInfo.
   */
  private boolean isRcvcatDiscovered_saved;
  private boolean isTargetRegistered_saved;
  private String rcUsername_saved = "";
  private String rcPassword_saved = "";
  private String rcConnStr_saved = "";
  private String rcHost_saved = "";
  private String rcPort_saved = "";
  private String rcSID_saved = "";
  private String rcTargetGUID_saved = "";
  private String rcGUID_saved = "";
  private int selectedIndex_saved;

  /**
   * Parallel arrays of discovered databases: a display label made of the name followed by the type
   * display name in parentheses, the target type, and the target GUID.
   */
  private String [] databases;
  private String [] databaseTypes;
  private String [] targetGUIDs;
  private String [] displayedTypes;
  private int exitVal;
  /**
   * Title and message for the page, set by the catalog verification methods; a successful check
   * clears both again.
   */
  private String errTitle = "";
  private String errMsg = "";
  /**
   * True until the first successful saveConfiguration; passed to saveBackupConfiguration along
   * with the original settings.
   */
  private boolean m_bNewConfig = true;
  /**
   * Together these choose the copy returned by getBackupConfiguration; read-only takes precedence
   * over override.
   */
  private boolean m_bOverrideConfig = false;
  private boolean m_bConfigReadOnly = false;
  /**
   * Created on first use to decrypt the catalog password read from the repository.
   */
  private Crypt crypt;
  /**
   * rmanScript is what the job runs; rmanScriptCopy holds the user's edits and is copied into
   * rmanScript by submitJob; bModified tracks whether an edit changed the text.
   */
  private String rmanScript = "";
  private String rmanScriptCopy = "";
  private boolean bModified = false;
  private ResourceBundle commonBundle;
  /**
   * One factory shared by all instances for opening recovery catalog connections.
   */
  private static ConnectionFactory s_connFactory = new ConnectionFactory();
  /**
   * Cached recovery catalog connection; getRcConnection reuses it once set and cacheRemoved closes
   * it.
   */
  private EMConnection rcConn;
  private String m_emdUrl = "";
  /**
   * When the flag is set, getRemoteEMDClient keeps the client it creates and hands it out once on
   * the next call.
   */
  private boolean m_bSaveEMDClient = false;
  private EMDClient m_savedClient = null;
  private boolean bEmbeddedDBConsoleMode;
  private DBHostCredsBean m_dbHostCredsBean;
  /**
   * Counters filled by initialize when the database is open or mounted and the user has SYS
   * privilege; they stay zero otherwise.
   */
  private int numDFNeedRecovery = 0;
  private int numOfflineTS = 0;
  private int numDFCorrupted = 0;
  /**
   * Last [exit status, output] list stored by startDb, openDb, bounceDbToNomountRemoteOp and the
   * disk and tape tests, read back through getRemoteOpResult.
   */
  private ArrayList m_remoteOpResult = null;
  /**
   * Holds the open_resetlogs value read by getDbLogAndCFTypeRemoteOp; any value containing NOT is
   * stored as this default phrase.
   */
  private String m_openResetlogs =  "NOT ALLOWED";  
  /**
   * Connection to the catalog database opened by verifyRcvcatTargetConnection with caller
   * credentials; closed by cacheRemoved.
   */
  private EMConnection rcTargetConn;
  /**
   * Set to true by verifyRcvcatUserConnection when the catalog user lacks the
   * RECOVERY_CATALOG_OWNER default role or the CREATE TYPE privilege; nothing here resets them.
   */
  private boolean m_needRmanRole;
  private boolean m_needRmanPriv;
  /**
   * Name of the primary database's target, filled only for a standby control file by
   * prepareAndCall_InitRcvcatCred.
   */
  private String m_prmyEMName = "";


  /**
   * Only the current configuration is built here; the original and temporary copies stay null
   * until getBackupConfiguration clones them.
   */
  public RmanObject()
  {
    m_currentConfig = new BackupConfig();
  }

  /**
   * Full initialization: verifies the repository session, runs the base initialization, then loads
   * database mode, cluster identity, catalog settings, recovery area and the recovery counters,
   * each step guarded by the connections and versions it needs.
   */
  public void initialize (EMConnection m_repConn,
                          EMConnection m_targetConn,
                          String m_oracleHome,
                          String m_sid)
  {

    //initialize connections and other common info
    //
    try
    {
      // ensure that repository connection is still alive
      if (m_repConn != null)
        m_repConn.refresh();
    }
    catch(SQLException ex)
    {
      if( m_logger.isDebugEnabled() )
        m_logger.error("RmanObject.initialize(): Session no longer valid."+ex);
      return;
    }

    // Runs before the steps below, which read inherited fields such as m_dbid, m_targetType,
    // m_targetName and m_targetGUID.
    super.initialize(m_repConn, m_targetConn, m_oracleHome, m_sid);

    //
    // initialize our database specific info.
    //
    if( m_repConn != null )
    {
      initDBMode();
      // A zero dbid is not copied, so the current configuration keeps its own value.
      if( m_dbid != 0 )
        setDbid(m_dbid);
    }
    
    if( m_targetConn != null )   
    {
      // Must precede the catalog lookup, because that lookup binds getTargetGUID, which returns
      // the cluster GUID once it is set.
      initRacDbGUID(m_targetConn);
      
      prepareAndCall_InitRcvcatCred(m_targetConn);
    }

    // Recovery area settings are read only from release 10 on.
    if( isDB10orHigher() )
    {
      //
      // initialize our recovery area info
      //
      this.m_currentConfig.initRecoveryArea(m_repConn, m_targetConn,
                                            this.m_targetGUID);
    }

    // The counters below query the target's dynamic views, so they run only with a repository
    // connection and SYS privilege.
    if( (m_repConn != null) && m_hasSysPriv )
    {
      // Datafile headers are readable when mounted, so recovery and corruption counts run for
      // MOUNTED too; the corruption view is queried only from 9.2.
      if (getDbStatus().equals("OPEN") || getDbStatus().equals("MOUNTED"))
      {
        initializeNumDFNeedRecovery();
        if (isDB92orHigher())
          initializeNumDFCorrupted();
      }

      // dba_tablespaces and v$backup checks are done only on an open database.
      if (getDbStatus().equals("OPEN"))
      {
        initializeNumOfflineTS();
        checkOngoingBackups();
      }
    }
  }
  
  

    /**
     * With basic true only the base class is initialized, skipping the repository refresh, cluster
     * lookup, catalog settings and counters; otherwise this is the four-argument initialize.
     */
    public void initialize(EMConnection m_repConn, EMConnection m_targetConn, String m_oracleHome, String m_sid, boolean basic)
    {
        if(basic)
          super.initialize(m_repConn, m_targetConn, m_oracleHome, m_sid);
        else
          initialize(m_repConn, m_targetConn, m_oracleHome, m_sid);
    }
    
    /**
     * A rac_database target is its own cluster database; for any other type RacTargetUtil returns
     * a two-element array of cluster name and cluster GUID, and an empty GUID means the target is
     * not clustered.
     */
    protected void initRacDbGUID(EMConnection targetConn)
    {
        if (m_targetType.equals("rac_database")) {
            m_racDbGUID = m_targetGUID;
            m_racDatabaseName = m_targetName;
        } else {
            String[] retArr = RacTargetUtil.getRacOrClusterInfo(targetConn, m_targetName, m_targetType);
            m_racDatabaseName = retArr[0];
            m_racDbGUID = retArr[1];
        }
    }
    
    /**
     * For a standby control file the catalog settings are looked up through the primary: the call
     * binds the target GUID, returns the primary's EM name in parameter 2 and the key used for the
     * catalog lookup in parameter 3. Any SQL error falls back to the standby's own settings with
     * an empty primary name.
     */
    private void prepareAndCall_InitRcvcatCred(EMConnection targetConn)
    {
        if(targetConn != null)
        {
            CallableStatement cs2 = null;
            try
            {
                if("Standby".equalsIgnoreCase(getControlfileType()))
                {
                    cs2 = targetConn.prepareCall(BackupSQLList.getPrmyDetails);
                    cs2.clearParameters();
                    cs2.setString(1,getTargetGUID());
                    cs2.registerOutParameter(2,Types.VARCHAR);
                    cs2.registerOutParameter(3,Types.VARCHAR);

                    cs2.execute();
                    m_prmyEMName = cs2.getString(2);
                    initRcvcatCred(targetConn,true,cs2.getString(3));

                }
                else
                {
                    initRcvcatCred(targetConn);
                }
            }
            catch(SQLException ex)
            {
                if( m_logger.isDebugEnabled() )
                {
                    m_logger.error(" Exception occured while getting details about Pirmary for a physical standby \n"+ex);
                }

                m_prmyEMName = "";
                // In case of an exception, we still need to call the next method
                initRcvcatCred(targetConn);
            }
            finally
            {
                JDBCUtil.close(cs2);
            }
        }

    }

    /**
     * Reads catalog settings from mgmt_rcvcat_cred, where any row turns useRC on; an outer join to
     * mgmt_targets leaves the catalog's target name null when its target no longer exists.
     */
    private void initRcvcatCredOld(EMConnection repConn)
    {
        if (this.m_targetType.equals("rac_database")) {
            m_racDbGUID = this.m_targetGUID;
            m_racDatabaseName = this.m_targetName;
        } else {
            String[] retArr = RacTargetUtil.getRacOrClusterInfo(repConn, m_targetName, m_targetType);
            m_racDatabaseName = retArr[0];
            m_racDbGUID = retArr[1];
        }
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            stmt = repConn.prepareStatement(
                  "SELECT r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, r.rcvcat_guid, " +
                  "t.target_name, t.type_display_name, t.target_type " +
                  "FROM mgmt_rcvcat_cred r, mgmt_targets t " +
                  "WHERE (r.target_guid = ?) AND (r.rcvcat_guid = t.target_guid(+)) " +
                  "AND (t.target_type is null OR t.target_type = 'oracle_database' OR t.target_type = 'rac_database')");
            stmt.setString(1, getTargetGUID());
            rset = stmt.executeQuery();
            // Only the first row is used.
            if (rset.next())
            {
                useRC = true;
                rcUsername = rset.getString(1);
                if( crypt == null )
                  crypt = new Crypt();
                String ePassword = rset.getString(2);
                // A null stored password becomes an empty one rather than being decrypted.
                if (ePassword != null)
                  rcPassword = crypt.decrypt(ePassword, "mgmt_recovery_catalog");
                else
                  rcPassword = "";
                rcConnStr = rset.getString(3);
                rcTargetGUID = rset.getString(4);
                if (rcTargetGUID == null)
                  rcTargetGUID = "";
                // No catalog target GUID means the catalog was typed in, so host, port and SID are
                // recovered from the stored connect string.
                if (rcTargetGUID.length() == 0) {
                    parseTNSDescriptor(rcConnStr);
                } else {
                    String targetName = rset.getString(5);
                    // A GUID whose target row is missing reports RC_NOT_FOUND_ERROR and clears all
                    // catalog settings.
                    if (targetName == null || targetName.length() == 0) {
                        errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
                        errMsg = getCommonMsgBundle().getString("RC_NOT_FOUND_ERROR");
                        removeRCInfo();
                    } else {
                        isRcvcatDiscovered = true;
                        databases = new String[1];
                        databases[0] = targetName + " (" + rset.getString(6) + ")";
                        databaseTypes = new String[1];
                        databaseTypes[0] = rset.getString(7);
                        selectedIndex = 0;
                    }
                }
            }
            else
            {
                // No stored row at all sets the NEW_RC_ERROR message; the fields keep their
                // defaults.
                errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
                errMsg = getCommonMsgBundle().getString("NEW_RC_ERROR");
            }
        }
        catch (SQLException ex)
        {
            m_logger.error("RmanObject.initRcvcatCred() SQLException: " + ex);
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
    }

    private void initRcvcatCred(EMConnection repConn)
    {
        initRcvcatCred(repConn,false,null);
    }

    /**
     * Looks up the catalog assigned to a target: mgmt_rcvcat_repos maps the target key to a
     * catalog GUID, mgmt_rcvcat_config holds that catalog's credentials and target GUID, and
     * mgmt_targets is outer-joined so a vanished catalog target yields null names. In standby mode
     * the key bound is dbUniqueName from the primary lookup instead of getTargetGUID.
     */
    private void initRcvcatCred(EMConnection repConn, boolean stdby , String dbUniqueName)
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            stmt = repConn.prepareStatement(
                    "SELECT r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, " +
                            "r.rcvcat_guid, r.target_guid, t.target_name, t.type_display_name, t.target_type, " +
                            "s.use_rcvcat " +
                            "FROM mgmt_rcvcat_config r, mgmt_rcvcat_repos s, mgmt_targets t " +
                            "WHERE (s.target_guid = ?) AND (r.rcvcat_guid = s.rcvcat_guid) " +
                            "AND (r.target_guid = t.target_guid(+)) " +
                            "AND (t.target_type is null OR t.target_type = 'oracle_database' OR " +
                            "t.target_type = 'rac_database')");

            if(stdby)
            {
                stmt.setString(1, dbUniqueName);
            }
            else
            {
                stmt.setString(1, getTargetGUID());
            }
            
            rset = stmt.executeQuery();
            // A matching row marks the target configured even if it does not use the catalog.
            if (rset.next())
            {
                setTargetConfigured(true);
                String useRcvcat = rset.getString(9);
                boolean useRc = false;
                // Only the exact value YES enables the catalog; any other value leaves it off.
                if (useRcvcat.equals("YES"))
                    useRc = true;

                // Column order differs from initRCInfo's parameters: column 6 is the target name,
                // 8 the target type and 7 the type display name, passed as dbNameDisplayType,
                // dbTypeDisplayType and dbDisplayType respectively.
                String connStr = rset.getString(3);
                String guidStr = rset.getString(4);
                String rctargetGuid = rset.getString(5);
                String username = rset.getString(1);
                String dbNameDisplayType = rset.getString(6);
                String dbTypeDisplayType = rset.getString(8);
                String ePassword = rset.getString(2);
                String password = "";
                String dbDisplayType = rset.getString(7);

                if (crypt == null)
                    crypt = new Crypt();

                if (ePassword != null)
                    password = crypt.decrypt(ePassword, "mgmt_recovery_catalog");

                initRCInfo(useRc, username, password, connStr, guidStr, rctargetGuid, dbNameDisplayType, dbTypeDisplayType, dbDisplayType);
            }
            else
            {
                // Closed here because the same variables are reused for the fallback query, and
                // finally closes only the last pair.
                JDBCUtil.close(stmt, rset);

                // Without catalog credentials a repos row can still record whether a catalog is to
                // be used; this query binds getTargetGUID in both modes.
                stmt = repConn.prepareStatement(
                        "SELECT s.use_rcvcat FROM mgmt_rcvcat_repos s WHERE s.target_guid = ?");
                stmt.setString(1, getTargetGUID());
                rset = stmt.executeQuery();
                if (rset.next())
                {
                    String useRcvcat = rset.getString(1);
                    boolean useRc = false;
                    if (useRcvcat.equals("YES"))
                        useRc = true;
                    setUseRC(useRc);
                    setTargetConfigured(true);
                }
            }
        }
        catch (SQLException ex)
        {
            m_logger.error("RmanObject.initRcvcatCred() SQLException: " + ex);
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
    }

    /**
     * True once initRacDbGUID found a non-empty cluster GUID.
     */
    public boolean isRacTarget()
  {
    return m_racDbGUID != null && m_racDbGUID.length() > 0;
  }
  
  public String getRacDatabaseName()
  {
    return m_racDatabaseName;
  }
  
  /**
   * Fills the parallel database arrays once per object: non-null targetGUIDs marks the work done.
   * Targets of type oracle_database or rac_database are listed, leaving out instances that belong
   * to a rac_database composite, so a cluster appears once. A target db1 whose type display name
   * is T gets the label "db1 (T)"; later code cuts the label at " (" to get the name back.
   */
  public void populateDiscoveredDatabases(EMConnection repConn)
  {
    // One time only
    if (targetGUIDs != null)
      return;
    
    // Without a repository the arrays are empty, which also marks the work done.
    if (repConn == null) {
      databases = new String[0];
      databaseTypes = new String[0];
      targetGUIDs = new String[0];
      return;
    }
    
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Vector dbs = new Vector();
    Vector dbTypes = new Vector();
    Vector tguids = new Vector();
    try
    {
      stmt = repConn.prepareStatement("SELECT target_name, target_type, target_guid, type_display_name FROM mgmt_targets WHERE (target_type = ? OR target_type = ?) AND target_guid NOT IN " +
                                      "(SELECT member_target_guid FROM mgmt_target_memberships WHERE composite_target_type=?)");      
      stmt.setString(1, "oracle_database");
      stmt.setString(2, "rac_database");
      stmt.setString(3, "rac_database");
      rset = stmt.executeQuery();
      while (rset.next())
      {
        String dbName = rset.getString(1);
        String dbType = rset.getString(2);
        String targetGUID = rset.getString(3);
        dbs.add(dbName + " (" + rset.getString(4) + ")");
        dbTypes.add(dbType);
        tguids.add(targetGUID);
      }
      stmt.close();
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.populateDiscoveredDatabases() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    // Arrays are built from whatever rows were read, so a query error midway leaves a partial
    // list.
    databases = new String[dbs.size()];
    dbs.copyInto(databases);
    
    databaseTypes = new String[dbTypes.size()];
    dbTypes.copyInto(databaseTypes);
    
    targetGUIDs = new String[tguids.size()];
    tguids.copyInto(targetGUIDs);
    
    dbs.removeAllElements();
    dbTypes.removeAllElements();
    tguids.removeAllElements();
    
    // Reselects the stored catalog so the list shows it; if its GUID is absent the previous
    // selectedIndex stays.
    if (this.isRcvcatDiscovered)
    {
      for (int i=0; i<targetGUIDs.length; i++)
      {
        if (this.rcTargetGUID.equals(targetGUIDs[i]))
        {
          selectedIndex = i;
          break;
        }
      }
    }
  }

  /**
   * Tokenizes on '(', ')' and '=' so each value is the token after its keyword; for
   * (HOST=h1)(PORT=1521) the tokens are HOST, h1, PORT, 1521. Keywords match in upper case only,
   * and a field whose keyword is absent keeps its previous value.
   */
  private void parseTNSDescriptor(String tns)
  {
    // reads HOST, PORT and SID out of a descriptor such as
    // (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=...)(PORT=...))(CONNECT_DATA=(SID=...)))
    String listOfDelims = "()=";
    StringTokenizer st = new StringTokenizer(tns, listOfDelims);
    String token;
    while (st.hasMoreTokens())
    {
      token = st.nextToken();
      if (token.equals("HOST")) {
        rcHost = st.nextToken();
      }
      else if (token.equals("PORT")) {
        rcPort = st.nextToken();
      }
      else if (token.equals("SID")) {
        rcSID = st.nextToken();
      }
    }
  }

  /**
   * Checks that the chosen catalog schema is usable: rebuilds rcConnStr from the selected
   * discovered database or the typed host, port and SID, connects and reads the highest version in
   * rcver. getRcConnection reuses a cached connection, so the rebuilt string takes effect only
   * when none is open yet. Returns false with errTitle and errMsg set when the schema is missing,
   * unreachable or rejected by the version check.
   */
  public boolean verifyRcvcatSchema(EMConnection repConn)
  {
    errTitle = "";
    errMsg    = "";

    if (isRcvcatDiscovered){
      String database = databases[selectedIndex];
      // For the label "db1 (T)" indexOf returns 3 and the substring is db1.
      int lenBeforeParens = database.indexOf(" (");
      String targetName = database.substring(0, lenBeforeParens);
      String targetType = databaseTypes[selectedIndex];

      if (targetType.equals("oracle_database")) {
        rcConnStr = getTNSDescriptorForDatabase(repConn, targetName, "oracle_database");
      } else {
        rcConnStr = RacTargetUtil.getRacTNSAddress(repConn, targetName, "rac_database");
      }
    }
    else
    {
      rcConnStr = getTNSDescriptor(rcHost, rcPort, rcSID);
    }
    errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
    boolean bResult = true;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String errStr = "";
    try
    {
      rcConn = getRcConnection();
      stmt = rcConn.prepareStatement("SELECT max(version) from rcver");
      rset = stmt.executeQuery();
      if (rset.next())
      {
    	  String version = rset.getString(1);
        String dot = new String(".");
        StringTokenizer tokenizer = new StringTokenizer(version.trim(),dot);
        //ignore the extra version component (e.g. 10.2.005 ; 10.2 is valid major version)
          if(tokenizer.hasMoreTokens()) {
              version = tokenizer.nextToken();
          }
          if(tokenizer.hasMoreTokens()) {
              version = version + dot + tokenizer.nextToken();
          }

          //only main RC version is important for checks
          int res = compareDBVersionTo(version);
          if( res > 0 ) {
              Object[] vers = { version };
              errMsg =  MessageFormat.format(getCommonMsgBundle().getString("OLD_RC_ERROR"), vers) ;
              bResult = false;
              JDBCUtil.close(stmt, rset);
              return bResult;
          }
      }
      stmt.close();
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject verifyRcvcatSchema() SQLException: " + ex);
      int errCode = ex.getErrorCode();
      m_logger.error("RmanObject verifyRcvcatSchema() SQLException errorCode: " + errCode);
      // ORA-00942 means the rcver table does not exist, so the schema is reported with
      // NO_RC_ERROR; any other error text is shown as is.
      if (ex.toString().indexOf("ORA-00942") != -1)
        errMsg = getCommonMsgBundle().getString("NO_RC_ERROR");
      else
        errMsg = ex.toString();
      bResult = false;
      JDBCUtil.close(stmt, rset);
      return bResult;
    }

    // Success clears the title set above so the page shows no error.
    errTitle = "";
    errMsg    = "";
    return bResult;
  }

  /**
   * Looks up this database's dbid in the catalog's rc_database_incarnation and records the outcome
   * in isTargetRegistered and the message fields. It uses rcConn directly, so a catalog connection
   * must already be open, for example from verifyRcvcatSchema. Before release 10 without a target
   * connection the check is skipped and true returned.
   */
  public boolean verifyTargetInRC(EMConnection repConn)
  {
    if (!isDB10orHigher() && m_targetConn == null)
    {
      return true;
    }
    isTargetRegistered = false;
    long rcResetLogsChange = 0;
    String rcResetLogsTime = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      // Before release 10 the incarnation is matched also on resetlogs change number and time,
      // read here from v$database; the time is compared as text in MM-DD-YYYY HH24:MI:SS form on
      // both sides.
      if (!isDB10orHigher() && m_targetConn != null)
      {
        stmt = m_targetConn.prepareStatement("select dbid,resetlogs_change#,TO_CHAR(resetlogs_time, 'MM-DD-YYYY HH24:MI:SS') from v$database");
        rset = stmt.executeQuery();
        if (rset.next())
        {
          rcResetLogsChange = rset.getLong(2);
          rcResetLogsTime = rset.getString(3);
        }
        stmt.close();
      }
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject VerifyTargetInRC() SQLException: " + ex);
      // A target read failure returns false without querying the catalog.
      errTitle = getCommonMsgBundle().getString("TARGET_ERROR_TITLE");
      errMsg = ex.toString();
      return isTargetRegistered;
    }

    try
    {
      if (isDB10orHigher())
      {
        stmt = rcConn.prepareStatement("select db_key,dbinc_key,current_incarnation from rc_database_incarnation where dbid = ?");
        stmt.setLong(1, this.getDbid());
      }
      else
      {
        stmt = rcConn.prepareStatement("select db_key,dbinc_key,current_incarnation from rc_database_incarnation where dbid = ? and resetlogs_change# = ? and TO_CHAR(resetlogs_time,'MM-DD-YYYY HH24:MI:SS') = ?");
        stmt.setLong(1, this.getDbid());
        stmt.setLong(2, rcResetLogsChange);
        stmt.setString(3, rcResetLogsTime);
      }
      rset = stmt.executeQuery();
      // Any matching incarnation row counts as registered, whether or not it is the current one.
      if (rset.next())
      {
        if(m_logger.isDebugEnabled())
          m_logger.debug("RmanObject.verifyTargetInRC target registered:"+getDbid());
        isTargetRegistered = true;
        errTitle = getCommonMsgBundle().getString("TARGET_REGISTERED");
        errMsg = "";
      }
      else
      {
        if(m_logger.isDebugEnabled())
          m_logger.debug("RmanObject.verifyTargetInRC target NOT registered:"+getDbid());
        errTitle = getCommonMsgBundle().getString("WARNING");
        errMsg = getCommonMsgBundle().getString("TARGET_UNREGISTERED");
      }
      stmt.close();
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject verifyTargetInRC() SQLException: " + ex);
      errMsg = ex.toString();
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return isTargetRegistered;
  }

  /**
   * Builds a connect descriptor for a repository target from its Port, MachineName and SID
   * properties; the other listed properties are read and ignored, and a missing one stays empty.
   */
  private String getTNSDescriptorForDatabase(EMConnection repConn, String targetName, String targetType)
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String machineName = "";
    String port = "";
    String SID = "";
    try
    {
      stmt = repConn.prepareStatement("select p.property_name, p.property_value, t.target_guid " +
                                      "from mgmt_targets t, mgmt_target_properties p " +
                                      "where t.target_guid = p.target_guid " +
                                      "and t.target_name = ? and t.target_type = ? " +
                                      "and p.property_name IN ('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', 'DBName')");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rset = stmt.executeQuery();
      while (rset.next())
      {
        String propName = rset.getString(1);
        if (propName.equals("Port"))
          port = rset.getString(2);
        else if (propName.equals("MachineName"))
          machineName = rset.getString(2);
        else if (propName.equals("SID"))
          SID = rset.getString(2);        
      }
      stmt.close();
    }
    catch (SQLException ex)
    {
      m_logger.error("CatalogObject.setTripletForRC() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return getTNSDescriptor(machineName, port, SID);
  }

  //
  // Sets the recovery catalog configuration of this session from the given values.
  public void initRCInfo(boolean useRc, String username, String password,
                         String connStr, String rcguid, String rctargetGuid,
                         String dbNameDisplayType, String dbTypeDisplayType,
                         String dbDisplayType)
  {
    setUseRC(useRc);
    setRcUsername(username);
    setRcPassword(password);
    setRcConnStr(connStr);
    setRcGUID(rcguid);
    // Null is turned into empty so the length test below works and the stored GUID is never null.
    if (rctargetGuid == null)
      rctargetGuid = "";
    setRcTargetGUID(rctargetGuid);

    if (rctargetGuid.length() == 0)
    {
      // A typed catalog: host, port and SID are parsed out of the connect string for the form
      // fields.
      setRcDiscovered(false);
      parseTNSDescriptor(connStr);
    }
    else
    {
      // The catalog target GUID is set but its name came back empty from the outer join, so the
      // target is gone; removeRCInfo then also turns useRC back off.
      if (dbNameDisplayType == null || dbNameDisplayType.length() == 0)
      {
        errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
        errMsg = getCommonMsgBundle().getString("RC_NOT_FOUND_ERROR");
        removeRCInfo();
      }
      else
      {
        setRcDiscovered(true);
        // A one-entry list holds just the catalog until populateDiscoveredDatabases replaces it
        // and reselects the catalog by GUID.
        databases = new String[1];
        databases[0] = dbNameDisplayType + " (" + dbDisplayType + ")";
        databaseTypes = new String[1];
        databaseTypes[0] = dbTypeDisplayType;
        selectedIndex = 0;
      }
    }
  }

  /**
   * Saves the catalog fields that revertToOrigRCInfo restores; useRC and rcSelectedUsername are
   * not part of the snapshot.
   */
  public void saveOrigRCInfo()
  {
    isRcvcatDiscovered_saved =  isRcvcatDiscovered;
    isTargetRegistered_saved = isTargetRegistered;
    rcUsername_saved = rcUsername;
    rcPassword_saved = rcPassword;
    rcConnStr_saved = rcConnStr;
    rcHost_saved = rcHost;
    rcPort_saved = rcPort;
    rcSID_saved = rcSID;
    rcTargetGUID_saved = rcTargetGUID;
    rcGUID_saved = rcGUID;
    selectedIndex_saved = selectedIndex;
  }

  /**
   * Undoes catalog edits made since saveOrigRCInfo; the discovered database arrays are not
   * restored, so selectedIndex refers to whatever list is current.
   */
  public void revertToOrigRCInfo()
  {
    isRcvcatDiscovered = isRcvcatDiscovered_saved;
    isTargetRegistered = isTargetRegistered_saved ;
    rcUsername =  rcUsername_saved;
    rcPassword =  rcPassword_saved;
    rcConnStr  =  rcConnStr_saved;
    rcHost     =  rcHost_saved;
    rcPort     =  rcPort_saved;
    rcSID      =  rcSID_saved;
    rcTargetGUID = rcTargetGUID_saved;
    setRcGUID(rcGUID_saved);
    selectedIndex = selectedIndex_saved;
  }

  /**
   * Clears the catalog settings and turns useRC off; outside embedded DB Console mode it leaves
   * discovered mode on with index 0, so the page offers the first discovered database. rcGUID and
   * the database arrays are kept.
   */
  public void removeRCInfo()
  {
    if(getEmbeddedDBConsoleMode())
      isRcvcatDiscovered = false;
    else
      isRcvcatDiscovered = true;
    isTargetRegistered = false;
    rcUsername = "";
    rcSelectedUsername = "";
    rcPassword = "";
    rcConnStr = "";
    rcHost = "";
    rcPort = "";
    rcSID = "";
    rcTargetGUID = "";
    selectedIndex = 0;
    setUseRC(false);
  }

  public void initBackupConfiguration(EMConnection repConn)
  {
    // The flag returned by BackupConfig is kept and later passed back to saveBackupConfiguration.
    m_bNewConfig = m_currentConfig.initBackupConfiguration(repConn, getTargetGUID());
  }

  /**
   * Loads RMAN settings from the target and derives the excluded tablespace list from the
   * tablespace flags; nothing is done before release 9.0.1.
   */
  protected void initRmanConfiguration()
  {
      if (!isDB901orHigher())
          return;

      m_currentConfig.initRmanConfiguration(m_targetConn);

      if (m_tablespaces == null)
          initializeTablespaces();

      // set the excluded tablespace list
      String excludedList = "";
      // Names are joined with ", ": excluded tablespaces A and C give "A, C", the form
      // resetExcludedInTablespaces parses back.
      for (int i = 0; i < m_tablespaces.length; i++)
      {
          if (m_tablespaces[i].getExcluded())
          {
              if (excludedList.length() > 0)
                  excludedList = excludedList + ", " + m_tablespaces[i].getName();
              else
                  excludedList = m_tablespaces[i].getName();
          }
      }
      
      m_currentConfig.setExcludedTSList(excludedList);
  }

  /**
   * Loads the tablespace list with one of four queries chosen by open state and release. An open
   * database joins dba_tablespaces with v$tablespace and drops locally managed temporary
   * tablespaces; otherwise only v$tablespace is read, tablespaces with tempfiles are dropped and
   * status and contents are set empty. The excluded flag comes from included_in_database_backup =
   * NO and is read only from 9.0.1. On a SQL error m_tablespaces keeps its earlier value.
   */
  private void initializeTablespaces()
  {
    PreparedStatement stmt = null;
    Vector tsVec = new Vector();
    TablespaceItem item;
    ResultSet rset = null;
    try
    {
      if (getDbStatus().equals("OPEN"))
      {
        if (isDB901orHigher())
        {
          stmt = getTargetConnection().prepareStatement("SELECT v.ts#, d.tablespace_name, v.included_in_database_backup, d.status, d.contents FROM dba_tablespaces d, v$tablespace v WHERE d.tablespace_name = v.name and not (d.contents = 'TEMPORARY' and d.extent_management = 'LOCAL')");
          rset = stmt.executeQuery();
          while (rset.next())
          {
            item = new TablespaceItem();
            item.setTSNum(rset.getInt(1));
            item.setName(rset.getString(2));
            item.setExcluded(rset.getString(3).equals("NO"));
            item.setStatus(rset.getString(4));
            item.setContents(rset.getString(5));
            tsVec.add(item);
          }
        }
        else
        {
          stmt = getTargetConnection().prepareStatement("SELECT v.ts#, d.tablespace_name, d.status, d.contents FROM dba_tablespaces d, v$tablespace v WHERE d.tablespace_name = v.name and not (d.contents = 'TEMPORARY' and d.extent_management = 'LOCAL')");
          rset = stmt.executeQuery();
          while (rset.next())
          {
            item = new TablespaceItem();
            item.setTSNum(rset.getInt(1));
            item.setName(rset.getString(2));
            item.setStatus(rset.getString(3));
            item.setContents(rset.getString(4));
            tsVec.add(item);
          }
        }
      }
      else
      {
        if (isDB901orHigher())
        {
          stmt = getTargetConnection().prepareStatement("SELECT ts#, name, included_in_database_backup FROM v$tablespace WHERE ts# NOT IN (select ts# from v$tempfile)");
          rset = stmt.executeQuery();
          while (rset.next())
          {
            item = new TablespaceItem();
            item.setTSNum(rset.getInt(1));
            item.setName(rset.getString(2));
            item.setExcluded(rset.getString(3).equals("NO"));
            item.setStatus("");
            item.setContents("");
            tsVec.add(item);
          }
        }
        else
        {
          stmt = getTargetConnection().prepareStatement("SELECT ts#, name FROM v$tablespace WHERE ts# NOT IN (select ts# from v$tempfile)");
          rset = stmt.executeQuery();
          while (rset.next())
          {
            item = new TablespaceItem();
            item.setTSNum(rset.getInt(1));
            item.setName(rset.getString(2));
            item.setStatus("");
            item.setContents("");
            tsVec.add(item);
          }
        }
      }
      m_tablespaces = new TablespaceItem[tsVec.size()];
      tsVec.copyInto(m_tablespaces);
            tsVec.removeAllElements();           
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.initializeTablespaces() SQLException: " + ex);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Loads every datafile with a need-recovery flag that is YES when its header reports RECOVER =
   * YES or any header error; block numbers start empty for the user to fill in. On a SQL error
   * m_datafiles keeps its earlier value.
   */
  private void initializeDatafiles()
  {
    PreparedStatement stmt = null;
    Vector dfVec = new Vector();
    DatafileItem item;
    ResultSet rset = null;
    try
    {
      stmt = getTargetConnection().prepareStatement("SELECT d.name, d.file#, d.ts#, d.status, d.enabled, decode(h.recover, 'YES', h.recover, decode(h.error, null, 'NO', 'YES')) FROM v$datafile d, v$datafile_header h where d.file# = h.file#");
      rset = stmt.executeQuery();
      while (rset.next())
      {
        item = new DatafileItem();
        item.setName(rset.getString(1));
        item.setFileNum(rset.getInt(2));
        item.setTSNum(rset.getInt(3));
        item.setStatus(rset.getString(4));
        item.setEnabled(rset.getString(5));
        item.setNeedRecovery(rset.getString(6).equals("YES"));
        item.setBlockNums("");
        dfVec.add(item);
      }
      m_datafiles = new DatafileItem[dfVec.size()];
      dfVec.copyInto(m_datafiles);
            dfVec.removeAllElements();
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.initializeDatafiles() SQLException: " + ex);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Counts the datafiles that need recovery.
   * **/
  private void initializeNumDFNeedRecovery()
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      // Uses the same rule as initializeDatafiles, so the count matches the files flagged there.
      stmt = getTargetConnection().prepareStatement("SELECT count(h.file#) from v$datafile_header h where h.recover = 'YES' OR h.error is not null");
      rset = stmt.executeQuery();
      if (rset.next())
        numDFNeedRecovery = rset.getInt(1);
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.initializeNumDFNeedRecovery() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  private void initializeNumOfflineTS()
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      // Same temporary-tablespace filter as initializeTablespaces, so offline counts match the
      // listed tablespaces.
      stmt = getTargetConnection().prepareStatement("SELECT count(tablespace_name) from dba_tablespaces where status = 'OFFLINE' and not (contents = 'TEMPORARY' and extent_management = 'LOCAL')");
      rset = stmt.executeQuery();
      if (rset.next())
        numOfflineTS = rset.getInt(1);
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.initializeNumOfflineTS() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  public void initializeNumDFCorrupted()
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      // Counts distinct files, not blocks: five corrupt blocks spread over two files give 2.
      stmt = getTargetConnection().prepareStatement("SELECT count(unique(file#)) FROM v$database_block_corruption");
      rset = stmt.executeQuery();
      if (rset.next())
        numDFCorrupted = rset.getInt(1);
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.initializeNumDFCorrupted() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * True when any datafile has block numbers entered; needs m_datafiles loaded first, for example
   * by getDatafiles.
   */
  public boolean isBlockIdSpecified()
  {
    for (int i=0; i<m_datafiles.length; i++)
    {
      if (m_datafiles[i].getBlockNums().length() > 0)
        return true;
    }
    return false;
  }

  /**
   * True when any tablespace has data block addresses entered; needs m_tablespaces loaded first.
   */
  public boolean isDbaSpecified()
  {
    for (int i=0; i<m_tablespaces.length; i++)
    {
      if (m_tablespaces[i].getDBAs().length() > 0)
        return true;
    }
    return false;
  }

  /**
   * Any datafile with an ACTIVE row in v$backup sets the flag; this method only ever sets it to
   * true.
   */
  private void checkOngoingBackups()
  {
    PreparedStatement stmt = null;
    Vector dfVec = new Vector();
    ResultSet rset = null;
    try
    {
      stmt = getTargetConnection().prepareStatement("SELECT file# from v$backup where status = 'ACTIVE'");
      rset = stmt.executeQuery();
      if (rset.next())
        hasOngoingBackups = true;
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.checkOngoingBackups() SQLException: " + ex);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }
    
  /**
   * Sets m_hasBackupJobs when the current EM user owns a Backup job on this target whose summary
   * status is one of the listed codes. It binds m_targetGUID rather than getTargetGUID, so the
   * cluster GUID is not used here.
   */
  public void checkBackupJobs(EMConnection repConn)
  {
    PreparedStatement stmt = null;
    Vector dfVec = new Vector();
    ResultSet rset = null;
    try
    {
      if (getEMUserName() != null && m_targetGUID != null) {
        stmt = repConn.prepareStatement("select count(*) from mgmt_job j, mgmt_job_exec_summary s, mgmt_job_target t " +
                                        "where j.job_id=s.job_id and s.job_id=t.job_id and s.execution_id=t.execution_id " +
                                        "and j.job_owner=? and j.job_type='Backup' and s.status IN (1,2,6,7,11) and t.target_guid=?");
        stmt.setString(1, getEMUserName());
        stmt.setString(2, m_targetGUID);
        rset = stmt.executeQuery();
        if (rset.next()) {
          if(rset.getInt(1)>0)
           m_hasBackupJobs = true;
        }
      }
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.checkBackupJobs() SQLException: " + ex);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Discards edits; m_origConfig must exist, which getBackupConfiguration or updateOrigWithCurr
   * ensures, and the tablespace exclusion flags are reset to the original list.
   */
  public void revertCurrToOrig()
  {
    m_currentConfig = (BackupConfig)m_origConfig.clone();
    resetExcludedInTablespaces(m_origConfig);
  }

  /**
   * Starts an override edit from the current settings.
   */
  public void revertTempToCurr()
  {
    m_tempConfig = (BackupConfig)m_currentConfig.clone();
  }

  /**
   * Makes the current settings the new baseline for later diffs and reverts.
   */
  public void updateOrigWithCurr()
  {
    m_origConfig = (BackupConfig)m_currentConfig.clone();
  }

  /**
   * Accepts the override copy as the current settings.
   */
  public void updateCurrWithTemp()
  {
    m_currentConfig = (BackupConfig)m_tempConfig.clone();
  }

  /**
   * Rebuilds the current excluded list from the flags on m_tablespaces, joined with ", "; needs
   * the tablespaces loaded.
   */
  public void resetExcludedTSList()
  {
    if (isDB901orHigher())
    {
      m_currentConfig.setExcludedTSList("");
      for (int i = 0; i < m_tablespaces.length; i++)
      {
        if (m_tablespaces[i].getExcluded())
        {
          if (m_currentConfig.getExcludedTSList().length() > 0)
            m_currentConfig.setExcludedTSList(m_currentConfig.getExcludedTSList() + ", " + m_tablespaces[i].getName());
          else
            m_currentConfig.setExcludedTSList(m_currentConfig.getExcludedTSList() + m_tablespaces[i].getName());
        }
      }
    }
  }

  /**
   * Inverse of resetExcludedTSList: clears every flag, then tokenizes the list on commas and
   * spaces and flags each exact name, so "A, C" excludes A and C. Names in the list not found
   * among the tablespaces are ignored.
   */
  public void resetExcludedInTablespaces(BackupConfig config)
  {
    if (isDB901orHigher())
    {
      for (int i = 0; i < m_tablespaces.length; i++)
      {
          m_tablespaces[i].setExcluded(false);
      }

      if (config.getExcludedTSList() == null
          || config.getExcludedTSList().length() == 0)
          return;
      StringTokenizer st = new StringTokenizer(config.getExcludedTSList(), ", ");
      while (st.hasMoreTokens())
      {
        String name = st.nextToken();
        for (int i = 0; i < m_tablespaces.length; i++)
        {
          if (m_tablespaces[i].getName().equals(name))
              m_tablespaces[i].setExcluded(true);
        }
      }
    }
  }

  public void setOracleHomeSidUrl(String oracleHome, String sid, String emdUrl)
  {
    this.m_oracleHome = oracleHome;
    this.m_sid = sid;
    // m_emdUrl is used to reach the agent directly when there is no repository connection.
    this.m_emdUrl = emdUrl;
  }

  /**
   * Only tape parameters are reverted; other edits in the current settings stay.
   */
  public void revertMMVParms()
  {
    m_currentConfig.setTapeParms(m_origConfig.getTapeParms());
  }

  /**
   * On first call both the original and temporary copies are cloned from the current settings, so
   * the baseline is whatever the settings were then. Read-only mode returns the original, override
   * mode the temporary copy, otherwise the current one.
   */
  public BackupConfig getBackupConfiguration()
  {
    if (m_origConfig == null)
    {
      m_origConfig = (BackupConfig)m_currentConfig.clone();
    }

    if (m_tempConfig == null)
    {
      m_tempConfig = (BackupConfig)m_currentConfig.clone();
    }

    if (getConfigReadOnly())
    {
      return m_origConfig;
    }
    else if (getOverrideConfig())
    {
      return m_tempConfig;
    }
    else
      return m_currentConfig;
  }
  
  /**
   * For an instance of a cluster database this returns the cluster GUID, so repository lookups
   * keyed by it use the cluster's settings.
   */
  public String getTargetGUID()
  {
    if (m_racDbGUID != null && m_racDbGUID.length() > 0)
      return m_racDbGUID;
    return m_targetGUID;
  }

  /**
   * The dbid lives in the current configuration, so cloning another copy into m_currentConfig
   * replaces it too.
   */
  public long getDbid()
  {
    return getCurrentConfig().getdbid();
  }

  public void setDbid(long dbid)
  {
    getCurrentConfig().setdbid(dbid);
  }

  public boolean getUseRecoveryArea()
  {
    return m_currentConfig.getUseRecoveryArea();
  }

  public String getRecoveryArea()
  {
    return m_currentConfig.getRecoveryArea();
  }

  public void setRecoveryArea(String s)
  {
    m_currentConfig.setRecoveryArea(s);
  }

  public boolean getUseOmf()
  {
    return m_currentConfig.getUseOmf();
  }

  public String getOmfLocation()
  {
    return m_currentConfig.getOmfLocation();
  }

  public void setEmbeddedDBConsoleMode(boolean m)
  {
    bEmbeddedDBConsoleMode = m;
  }

  public boolean getEmbeddedDBConsoleMode()
  {
    return bEmbeddedDBConsoleMode;
  }

  /**
   * Returns ["0", ""] when the release is before 9.0.1 or the generated tape script is empty;
   * otherwise the result of running that RMAN script on the target.
   */
  protected ArrayList saveMMVParms() {
      ArrayList retArr = new ArrayList();
      retArr.add("0"); // success for now

      if (!isDB901orHigher()) {
          retArr.add("");
          return retArr;
      }

      String rmanScript = m_currentConfig.getRmanSaveMMVScript(m_origConfig);
      if (rmanScript.length() == 0) {
          retArr.add("");
          return retArr;
      }
      retArr.clear();
    
      return rmanScriptRemoteOp(rmanScript);
  }
  
  /**
   * Saves in three steps and stops at the first with a non-zero status: RMAN settings on the
   * target through the agent, then backup settings in the repository, then block change tracking
   * on the target. m_bNewConfig is cleared after the repository save succeeds. Each step's first
   * element must parse as an integer.
   */
  public ArrayList saveConfiguration(EMConnection repConn)
  {
      ArrayList retArr = saveRmanConfiguration(repConn);
      if( Integer.parseInt((String)retArr.get(0)) != 0 )
          return retArr;

      retArr = m_currentConfig.saveBackupConfiguration(repConn, m_bNewConfig, m_origConfig, getTargetGUID());
      if( Integer.parseInt((String)retArr.get(0)) != 0 )
          return retArr;

      if( m_bNewConfig )
          m_bNewConfig = false;
      
      ArrayList mmvRetStrArr = m_currentConfig.saveBlockChangeTracking(m_targetConn, m_origConfig);
      if( Integer.parseInt((String)mmvRetStrArr.get(0)) != 0 )
          return mmvRetStrArr;

      return mmvRetStrArr;
  }

  /**
   * Sends only the RMAN commands that differ between the original and current settings; no
   * difference or a release before 9.0.1 returns ["0", ""] without contacting the agent.
   */
  private ArrayList saveRmanConfiguration(EMConnection repConn)
  {
      ArrayList retArr = new ArrayList();
      retArr.add("0");
      retArr.add("");

      if (!isDB901orHigher())
          return retArr;

      String rmanScript = m_currentConfig.getRmanDiffScript(m_origConfig);
      if (rmanScript.length() == 0)
          return retArr;
      retArr.clear();
    
      // Hands the given connection to the inherited setter before running the script through the
      // agent.
      setRepositoryConnection(repConn);        
      return rmanScriptRemoteOp(rmanScript);
  }

  public boolean getOverrideConfig()
  {
    return m_bOverrideConfig;
  }

  public void setOverrideConfig(boolean b)
  {
    m_bOverrideConfig = b;
  }

  public boolean getConfigReadOnly()
  {
    return m_bConfigReadOnly;
  }

  public void setConfigReadOnly(boolean b)
  {
    m_bConfigReadOnly = b;
  }

  public boolean getNewConfig()
  {
    return m_bNewConfig;
  }

  public boolean getUseRC()
  {
    return useRC;
  }

  public void setUseRC(boolean b)
  {
    useRC = b;
  }

  public String getRcGUID()
  {
    return this.rcGUID;
  }

  public void setRcGUID(String g)
  {
    this.rcGUID = g;
  }

  public String getRcTargetGUID()
  {
    return this.rcTargetGUID;
  }

  public void setRcTargetGUID(String t)
  {
    this.rcTargetGUID = t;
  }

  public String getSearchFilter()
  {
    return m_searchFilter;
  }

  public void setSearchFilter(String s)
  {
    m_searchFilter = s;
  }

  public void clearSearchFilter()
  {
    setSearchFilter("");
  }

  /**
   * Loads on first call; may still return null if loading failed.
   */
  public TablespaceItem[] getTablespaces()
  {
    if (m_tablespaces == null)
        initializeTablespaces();

    return m_tablespaces;
  }

  /**
   * Names of tablespaces holding online rollback segments, queried once and cached.
   */
  private String [] getTablespacesWithRollbackSegs()
  {
    if (rollbackTablespaces != null)
        return rollbackTablespaces;
        
    PreparedStatement stmt = null;
    Vector tsVec = new Vector();
    ResultSet rset = null;
    try
    {
      stmt = getTargetConnection().prepareStatement("SELECT unique(tablespace_name) FROM dba_rollback_segs WHERE status = 'ONLINE'");
      rset = stmt.executeQuery();
      while (rset.next()){
        tsVec.add(rset.getString(1));
      }
      rollbackTablespaces = new String[tsVec.size()];
      tsVec.copyInto(rollbackTablespaces);
      tsVec.removeAllElements();
    }
    catch (SQLException ex)
    {
      m_logger.error("RmanObject.getTablespacesWithRollbackSegs() SQLException: " + ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return rollbackTablespaces;
  }

  /**
   * Rebuilds the selected and available tablespace lists and returns the selected one;
   * getAvailableTablespaces returns the other. Selection flags stay on the items between calls, so
   * earlier choices persist. Any exception is logged and the lists built so far are returned.
   */
  public ArrayList getSelectedTablespaces(String jobType)
  {
    if (m_tablespaces == null)
        initializeTablespaces();
    
    try
    {
      if (m_selTablespaces == null)
      {
        m_availTablespaces = new ArrayList();
        m_selTablespaces = new ArrayList();
      }
      else
      {
        m_availTablespaces.clear();
        m_selTablespaces.clear();
      }

      this.clearSearchFilter();   
      // Runs only when datafiles have been loaded; the need-recovery flag is set, never cleared,
      // on the first tablespace with the file's TS number.
      if (m_datafiles != null) {
          for (int i = 0; i < m_datafiles.length; i++) {
              if (m_datafiles[i].getNeedRecovery()) {
                  for (int j = 0; j < m_tablespaces.length; j++) {
                      if (m_tablespaces[j].getTSNum() == m_datafiles[i].getTSNum()) {
                          m_tablespaces[j].setNeedRecovery(true);
                          break;
                      }
                  }
              }
          }
      }

      // tablespaces holding online rollback segments are left out of recovery on an open database
      boolean checkRollback = false;
      if ( (jobType.equals("Recovery") || jobType.equals("tspitr"))
           && getDbStatus().equals("OPEN") ) {
          checkRollback = true;
      }                
      
      for (int i=0; i<m_tablespaces.length; i++)
      {
	boolean hasRollbackSeg = false;
	if (checkRollback) {  
	    
          //We exclude SYSAUX Tablespace as precaution to protect
          //SYSMAN objects for Embedded DBConsole Mode
          if( getEmbeddedDBConsoleMode()
              && "SYSAUX".equals(m_tablespaces[i].getName()) )
          {
            continue; // remove SYSAUX Tablespace from List
          }

            // The rollback list is fetched once and cached, and matched by exact tablespace name.
            rollbackTablespaces = getTablespacesWithRollbackSegs();
	    for (int j=0; j<rollbackTablespaces.length; j++)
 	        if (m_tablespaces[i].getName().equals(rollbackTablespaces[j]) ) {
		    hasRollbackSeg = true;
		    break;
		}
        }
        
        if (!hasRollbackSeg)
        {
            // For Recovery, tablespaces whose datafiles need recovery are selected automatically;
            // for other job types only user selections count. A tablespace holding one datafile
            // that needs recovery therefore lands in the selected list.
            if (jobType.equals("Recovery")
                && m_tablespaces[i].getNeedRecovery())
            {
                m_tablespaces[i].setSelected(true);
            }
            if (m_tablespaces[i].getSelected())
                m_selTablespaces.add(m_tablespaces[i]);
            else
                m_availTablespaces.add(m_tablespaces[i]);
        }
      }
    }
    catch (Exception ex)
    {
      m_logger.error("Exception: BackupObject.getSelectedTablespaces(): " + ex);
    }
    return m_selTablespaces;
  }

  public ArrayList getAvailableTablespaces() {
      // Case-insensitive match of the cleaned filter anywhere in the name: filter "us" matches
      // USERS. Requires m_availTablespaces built by getSelectedTablespaces or
      // getExcludedTablespaces.
      String searchFilter = RecUtils.getCleanedSearchFilter(this.getSearchFilter()).toUpperCase();
      if (searchFilter.length() > 0) {
          ArrayList arraylist = new ArrayList();
          for (int i = 0; i < m_availTablespaces.size(); i++) {
              if(((TablespaceItem) m_availTablespaces.get(i)).getName().toUpperCase().indexOf(searchFilter) != -1)
                  arraylist.add(m_availTablespaces.get(i));
          }
          return arraylist;
      } else {
          return m_availTablespaces;
      }
  }

  /**
   * Matches on tablespace number and updates the stored item, not the one passed in; only the
   * first match changes.
   */
  public void setTablespaceItemSelection(TablespaceItem item, boolean selected)
  {
    for (int i = 0; i < m_tablespaces.length; i++)
    {
      if (m_tablespaces[i].getTSNum() == item.getTSNum())
      {
        m_tablespaces[i].setSelected(selected);
        break;
      }
    }
  }

  /**
   * Fills the shared lists with excluded tablespaces as selected and the rest as available,
   * replacing any result of getSelectedTablespaces. On an open database tablespace number 0 and
   * UNDO tablespaces are left out of both lists. Unlike getSelectedTablespaces it keeps the search
   * filter.
   */
  public ArrayList getExcludedTablespaces()
  {
    if (m_tablespaces == null)
        initializeTablespaces();
    
    try
    {
      if (m_selTablespaces == null)
      {
        m_availTablespaces = new ArrayList();
        m_selTablespaces = new ArrayList();
      }
      else
      {
        m_availTablespaces.clear();
        m_selTablespaces.clear();
      }

      for (int i=0; i<m_tablespaces.length; i++)
      {
        if (getDbStatus().equals("OPEN") && (m_tablespaces[i].getTSNum() == 0 || m_tablespaces[i].getContents().equals("UNDO")))
            continue;
        if (m_tablespaces[i].getExcluded())
            m_selTablespaces.add(m_tablespaces[i]);
        else
            m_availTablespaces.add(m_tablespaces[i]);
      }
    }
    catch (Exception ex)
    {
      m_logger.error("Exception: BackupObject.getExcludedTablespaces(): " + ex);
    }
    return m_selTablespaces;
  }

  /**
   * Updates every tablespace with the same number, not just the first.
   */
  public void setTablespaceItemExclusion(TablespaceItem item, boolean excluded)
  {
    for (int i = 0; i < m_tablespaces.length; i++)
    {
      if (m_tablespaces[i].getTSNum() == item.getTSNum())
      {
          m_tablespaces[i].setExcluded(excluded);
      }
    }
  }

  /**
   * Loads on first call; may still return null if loading failed.
   */
  public DatafileItem[] getDatafiles()
  {
    if (m_datafiles == null)
      initializeDatafiles();

    return m_datafiles;
  }
    
  /**
   * File numbers holding online rollback segments, queried once and cached.
   */
  private int[] getDatafilesWithRollbackSegs() {
        if(rollbackDatafiles != null)
            return rollbackDatafiles;

     PreparedStatement stmt = null;
     Vector dfVec = new Vector();
     ResultSet rset = null;
     try
     {
        stmt = getTargetConnection().prepareStatement("SELECT unique(file_id) FROM dba_rollback_segs WHERE status = 'ONLINE'");
        rset = stmt.executeQuery();
        while (rset.next()){
          dfVec.add(new Integer(rset.getInt(1)));
        }
        rollbackDatafiles = new int[dfVec.size()];
        for( int i=0; i<dfVec.size(); i++) {
            rollbackDatafiles[i] = ((Integer)dfVec.elementAt(i)).intValue();
        }
        dfVec.removeAllElements();
      }
      catch (SQLException ex)
      {
        m_logger.error("RmanObject.getDatafilesWithRollbackSegs() SQLException: " + ex);
      }
      finally
      {
        JDBCUtil.close(stmt, rset);
      }
      return rollbackDatafiles;
  }

  /**
   * Same scheme as getSelectedTablespaces for datafiles, except that rollback filtering applies
   * only to Recovery, not tspitr, and SYSAUX is recognised through the tablespace number.
   * Datafiles needing recovery are selected automatically for Recovery.
   */
  public ArrayList getSelectedDatafiles(String jobType)
  {
    if (m_datafiles == null)
        initializeDatafiles();

    try
    {
      if (m_selDatafiles == null)
      {
        m_availDatafiles = new ArrayList();
        m_selDatafiles = new ArrayList();
      }
      else
      {
        m_availDatafiles.clear();
        m_selDatafiles.clear();
      }

      this.clearSearchFilter();

      // datafiles holding online rollback segments are left out of recovery on an open database
      boolean checkRollback = false;
      if (jobType.equals("Recovery") && getDbStatus().equals("OPEN") )
            checkRollback = true;
      
      for (int i=0; i<m_datafiles.length; i++)
      {
	boolean hasRollbackSeg = false;
	if (checkRollback) {  
	    
          //We exclude SYSAUX Tablespace as precaution to protect
          //SYSMAN objects for Embedded DBConsole Mode
          if( getEmbeddedDBConsoleMode()
              && isSYSAUX(m_datafiles[i].getTSNum()) )
          {
            continue; // remove SYSAUX Tablespace from List
          }

            // Matched by file number against the cached rollback list.
            rollbackDatafiles = getDatafilesWithRollbackSegs();
	    for (int j=0; j<rollbackDatafiles.length; j++)
 	        if (rollbackDatafiles[j] == m_datafiles[i].getFileNum() ) {
		    hasRollbackSeg = true;
		    break;
		}
        }
        
        if (!hasRollbackSeg)
        {
            if (jobType.equals("Recovery")
                && m_datafiles[i].getNeedRecovery())
            {
                m_datafiles[i].setSelected(true);
            }
            if (m_datafiles[i].getSelected())
                m_selDatafiles.add(m_datafiles[i]);
            else
                m_availDatafiles.add(m_datafiles[i]);
        }
      }
    }
    catch (Exception ex)
    {
      m_logger.error("Exception: BackupObject.getSelectedDatafiles(): " + ex);
    }
    return m_selDatafiles;
  }

  public ArrayList getAvailableDatafiles()
  {
    // Unlike the tablespace filter this match is case-sensitive and runs over the full file path.
    String searchFilter = RecUtils.getCleanedSearchFilter(this.getSearchFilter());
    if (searchFilter.length() > 0)
    {
      ArrayList list = new ArrayList();
      DatafileItem item;
      for (int i=0; i<m_availDatafiles.size(); i++)
      {
          item = (DatafileItem)m_availDatafiles.get(i);
          if (item.getName().indexOf(searchFilter) != -1)
              list.add(m_availDatafiles.get(i));
      }
      return list;
    }
    return m_availDatafiles;
  }

  /**
   * Matches on file number and updates the stored item; only the first match changes.
   */
  public void setDatafileItemSelection(DatafileItem item, boolean selected)
  {
    for (int i = 0; i < m_datafiles.length; i++)
    {
      if (m_datafiles[i].getFileNum() == item.getFileNum())
      {
        m_datafiles[i].setSelected(selected);
        break;
      }
    }
  }

  /**
   * Loads tablespaces if needed; the first tablespace with the given number decides, and an
   * unknown number gives false.
   */
  private boolean isSYSAUX(int tsNum) {
      getTablespaces();
      for (int i = 0; i < m_tablespaces.length; i++) {
        if(m_tablespaces[i].getTSNum() == tsNum) {
          if("SYSAUX".equals(m_tablespaces[i].getName()))
            return true;
          else return false;    
        }

      }
      return false;
  }
    
  public BackupConfig getCurrentConfig()
  {
    return m_currentConfig;
  }

  //
  // This method returns the parameters required to call the remote
  // job submission.
  //
  public oracle.sysman.emSDK.job.dtd.Parameter[] getJobParameters()
      throws Exception
  {
    // Parameters are built in a fixed order; the RMAN script is escaped for a Perl string and
    // passwords are passed as plain values.
    Vector parmVec = new Vector();

    // add Rman SQL script parameter
    parmVec.add(new Parameter("rman_script",
                              RecUtils.getEscapedOutputForPerl(getRmanScript())));

    //
    // add host credential parameters
    //
    parmVec.add(new Parameter("host_username", getHostUserName()));
    parmVec.add(new Parameter("host_password", getHostPassword()));

    //
    // add target credential parameters
    //
    parmVec.add(new Parameter("db_username", getTargetUserName()));
    parmVec.add(new Parameter("db_password", getTargetPassword()));

    // the role is passed in upper case
    parmVec.add(new Parameter("db_role",
                              getTargetRole().toUpperCase()));

    // Cluster databases get an address from the repository for the cluster name; others a
    // descriptor from host, port and SID.
    String connStr = null;
    if( isRacTarget() )
    {
      connStr = RacTargetUtil.getRacTNSAddress(
                                               m_repConn, 
                                               m_racDatabaseName, 
                                               "rac_database");
    }
    else
    {
      connStr = getTNSDescriptor(m_host, m_port, m_sid);
    }

    parmVec.add(new Parameter("db_connect_string", connStr));

    // Catalog credentials are sent only when the catalog is used.
    if (useRC)
    {
      parmVec.add(new Parameter("use_rcvcat", "YES"));
      parmVec.add(new Parameter("rcvcat_username", rcUsername));
      parmVec.add(new Parameter("rcvcat_password", rcPassword));
      parmVec.add(new Parameter("rcvcat_connect_string", rcConnStr));
    }
    else
    {
      parmVec.add(new Parameter("use_rcvcat", "NO"));
    }

    // return array of parameters
    oracle.sysman.emSDK.job.dtd.Parameter  [] params =
      new oracle.sysman.emSDK.job.dtd.Parameter [parmVec.size()];
    parmVec.copyInto(params);
    
    return params;
  }

  public String getScriptName()
  {
    return "rman_script";
  }

  public String getJobType()
  {
    return "Rman";
  }
  
    /**
     * Override to add custom credentials.
     */
    protected JobCredRecord [] getJobOverridenCredentials() throws SQLException
    {
        // Collects the non-null records from the two helpers, host first, into an array sized to
        // fit; returns null when both are null. For example, matching host credentials with new
        // database credentials return a one-element array holding the database record.
        JobCredRecord [] credRecords = new JobCredRecord [2];

        int credCount = 0;   
        credRecords[0] = getDbHostOverrideCredentials();
        if( credRecords[0] != null )
            credCount++;
            
        credRecords[1] = getDbOverrideCredentials();
        if( credRecords[1] != null )
            credCount++;
            
        if( credCount > 0 )
        {
            JobCredRecord [] overrides = new JobCredRecord [credCount];
            int ctr = 0;
            if( credRecords[0] != null )
            {
                overrides[ctr++] = credRecords[0];
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("BackupObject.getJobOverridenCredentials() overriding database host credentials");
                }
            }
            if( credRecords[1] != null )
            {
                overrides[ctr] = credRecords[1];    
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("BackupObject.getJobOverridenCredentials() overriding database credentials");
                }
            }
            return overrides;
        }
        else
        {
            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("BackupObject.getJobOverridenCredentials() not overriding any credentials");
            }
            return null;
        }
    }

    /**
     * When CredsUtil.matchCreds reports that the host user name and password match the stored
     * DBHostCreds for this target and EM user, returns null; otherwise a record with HostUsername
     * and HostPassword.
     */
    private JobCredRecord getDbHostOverrideCredentials() throws SQLException
    {   
        /* Save new host creds if they are different from the ones we already
           have, or if we never saved them before */
        String userName = getHostUserName();
        String password = getHostPassword();
        if( CredsUtil.matchCreds(getRepConnection(), 
                                 getTargetName(), 
                                 getTargetType(),
                                 "DBHostCreds",
                                 getEMUserName(),
                                 new String[] { userName, password } ) )
            return null;
        else
        {
            String[] propNames = new String[] { "HostUsername", "HostPassword" };
            CredRowRecord rowRecords [] =  new CredRowRecord [] {
                    new CredRowRecord(propNames[0], userName),
                    new CredRowRecord(propNames[1], password)};
            JobCredRecord jobCredRecord = new JobCredRecord(getTargetName(), 
                                                            getTargetType(),
                                                            getEMUserName(), 
                                                            "DBHostCreds", 
                                                            rowRecords);
            return jobCredRecord;
        }
    }
    
    /**
     * The credential set is chosen by role: SYSDBA in any case, such as sysdba, uses DBCredsSYSDBA
     * with the sysDBA property names; every other role uses DBCredsNormal. The role is compared
     * and stored upper-cased.
     */
    private JobCredRecord getDbOverrideCredentials() throws SQLException
    {
        /* Save new database creds if they are different from the ones
           we already have, or if we never saved them before */
        String userName = getTargetUserName();
        String password = getTargetPassword();
        String role = getTargetRole().toUpperCase();
        String credentialType = "DBCredsNormal";
        if( getTargetRole().toUpperCase().equals("SYSDBA") )
            credentialType = "DBCredsSYSDBA";
        if( CredsUtil.matchCreds(getRepConnection(), 
                                 getTargetName(), 
                                 getTargetType(),
                                 credentialType,
                                 getEMUserName(),
                                 new String[] { userName, password, role } ) )
            return null;
        else
        {
            String[] propNames = new String[3];
            if( "DBCredsNormal".equals(credentialType) )
            {
                 propNames[0] = "username";
                 propNames[1] = "password";
                 propNames[2] = "role";
            }
            else if( "DBCredsSYSDBA".equals(credentialType) )
            {
                propNames[0] = "sysDBAUserName";
                propNames[1] = "sysDBAPassword";   
                propNames[2] = "sysDBARole";
            }
            CredRowRecord  rowRecords [] =  new CredRowRecord [] {
                    new CredRowRecord(propNames[0], userName),
                    new CredRowRecord(propNames[1], password),
                    new CredRowRecord(propNames[2], role) };
            return new JobCredRecord(getTargetName(), 
                                     getTargetType(),
                                     getEMUserName(), 
                                     credentialType, 
                                     rowRecords);
        }
    }

  public String getRcUsername()
  {
    return this.rcUsername;
  }

  public void setRcUsername(String user)
  {
    this.rcUsername = user;
  }

  public String getRcSelectedUsername()
  {
    return this.rcSelectedUsername;
  }

  public void setRcSelectedUsername(String user)
  {
    this.rcSelectedUsername = user;
  }

  public String getRcPassword()
  {
    return this.rcPassword;
  }

  public void setRcPassword(String password)
  {
    this.rcPassword = password;
  }
  
  /**
   * A non-empty password is shown as ten asterisks; null or empty is returned unchanged so the
   * field shows blank.
   */
  public String getRcSecretPassword()
  {
       String pw = getRcPassword();
       if( pw != null && !pw.equals("") )
           pw = "**********";
       return pw;
  }
  
  /**
   * Receiving the mask back means the user did not retype the password, so the stored one is kept;
   * null is ignored too.
   */
  public void setRcSecretPassword(String secret)
  {
    if (secret == null || secret.equals("**********"))
      return;
     setRcPassword(secret);
  }

  public String getRcConnStr()
  {
    return this.rcConnStr;
  }

  public String getRcHost()
  {
    return this.rcHost;
  }

  public void setRcHost(String host)
  {
    this.rcHost = host;
  }

  public String getRcPort()
  {
    return this.rcPort;
  }

  public void setRcPort(String port)
  {
    this.rcPort = port;
  }

  public String getRcSID()
  {
    return this.rcSID;
  }

  public void setRcSID(String sid)
  {
    this.rcSID = sid;
  }

  public boolean getRcDiscovered()
  {
    return this.isRcvcatDiscovered;
  }

  public void setRcDiscovered(boolean b)
  {
    isRcvcatDiscovered = b;
  }

  public void setTargetRegistered(boolean b)
  {
    isTargetRegistered = b;
  }

  public boolean getTargetRegistered()
  {
    return this.isTargetRegistered;
  }

  public boolean getTargetUnregistered()
  {
    return !this.isTargetRegistered;
  }

  public void setTargetConfigured(boolean b)
  {
    m_isTargetConfigured = b;
  }

  public boolean getTargetConfigured()
  {
    return m_isTargetConfigured;
  }

  public String [] getDiscoveredDatabases()
  {
    return this.databases;
  }

  /**
   * Assumes databases has an entry at selectedIndex.
   */
  public String getSelectedDatabase()
  {
    return this.databases[selectedIndex];
  }

  /**
   * Exact label match; an unknown label leaves the selection unchanged.
   */
  public void setSelectedDatabase(String dbName)
  {
    for (int i=0; i<databases.length; i++)
      if (databases[i].equals(dbName))
      {
        selectedIndex = i;
        break;
      }
  }

  /**
   * targetGUIDs is filled only by populateDiscoveredDatabases, which must run before this.
   */
  public String getSelectedGUID()
  {
    return this.targetGUIDs[selectedIndex];
  }

  /**
   * A typed catalog is shown as host:port:SID, such as h1:1521:rc.
   */
  public String getRcDatabase()
  {
    if (getRcDiscovered())
      return this.databases[selectedIndex];
    else
      return this.rcHost + ":" + this.rcPort + ":" + this.rcSID;
  }

  public String getErrTitle()
  {
    return errTitle;
  }

  public void setErrTitle(String m)
  {
    this.errTitle = m;
  }

  public String getErrMsg()
  {
    return errMsg;
  }

  public void setErrMsg(String m)
  {
    this.errMsg = m;
  }

  public int getExitVal()
  {
    return this.exitVal;
  }

  public int getNumDFNeedRecovery()
  {
    return numDFNeedRecovery;
  }

  public int getNumDFCorrupted()
  {
    return numDFCorrupted;
  }

  public void setNumDFCorrupted(int i)
  {
    numDFCorrupted = i;
  }

    public String getOpenResetlogs()
    {
       return m_openResetlogs;
    }
    
    public void setOpenResetlogs(String openResetlogs)
    {
       m_openResetlogs = openResetlogs;
    }

  public int getNumOfflineTS()
  {
    return numOfflineTS;
  }

  public boolean getOngoingBackups()
  {
    return hasOngoingBackups;
  }
    
  public boolean getBackupJobs() {
    return m_hasBackupJobs;
  }

  public String getRmanScript()
  {
    return rmanScript;
  }

  /**
   * Sets both the job script and the edit copy; the modified flag is left as it is.
   */
  public void setRmanScript(String script)
  {
    this.rmanScript = script;
    this.rmanScriptCopy = script;
  }

  public String getRmanScriptCopy()
  {
    return rmanScriptCopy;
  }

  /**
   * The flag turns on as soon as the copy differs from the script and stays on even if later edits
   * restore the text; only revertRmanScript clears it.
   */
  public void setRmanScriptCopy(String script)
  {
    this.rmanScriptCopy = script;
    if (!getModified() && !this.rmanScript.equals(this.rmanScriptCopy))
      setModified(true);
  }

  public void revertRmanScript()
  {
    this.rmanScriptCopy = rmanScript;
    setModified(false);
  }

  public boolean getModified()
  {
    return bModified;
  }

  public void setModified(boolean b)
  {
    bModified = b;
  }

  /**
   * Returns a SQL to_date expression wrapped in double quotes with the time formatted yyyy-MM-dd
   * HH:mm:ss; SimpleDateFormat formats in the JVM default time zone, not the calendar's.
   */
  protected String getDateTimeStr(GregorianCalendar gTime)
  {
        StringBuffer returnStr = new StringBuffer();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date sysDate = gTime.getTime();
        returnStr.append("\"to_date('").append(dateFormat.format(sysDate));
        returnStr.append("', 'YYYY-MM-DD HH24:MI:SS')\"");
        return returnStr.toString();
  }

  /**
   * Same as getDateTimeStr with the date part only.
   */
  protected String getDateStr(GregorianCalendar gTime)
  {
        StringBuffer returnStr = new StringBuffer();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date sysDate = gTime.getTime();
        returnStr.append("\"to_date('").append(dateFormat.format(sysDate));
        returnStr.append("', 'YYYY-MM-DD')\"");
        return returnStr.toString();
  }

    /**
     * False when no target connection is available.
     */
    public boolean isStandardEdition()
    {
        EMConnection targetConn = getTargetConnection();
        if (targetConn != null)
          return targetConn.isStandardEdition();
        else
          return false;
    }
  
    /**
     * Loaded once with the locale in effect at the first call.
     */
    public ResourceBundle getCommonMsgBundle()
    {
        if (this.commonBundle == null)
        {
            String bundleName = CommonMsg.class.getName();
            this.commonBundle = ResourceBundle.getBundle(bundleName, getLocale());
        }
        return commonBundle;
    }
    
    public String submitJob() throws Exception
    {
       // The edited copy becomes the job script so getJobParameters sends the user's edits.
       this.rmanScript = this.rmanScriptCopy;
       return super.submitJob();       
    }
    
    public void testDiskConnection()
    {
        // The result is stored for the page to read; the repository connection is closed
        // afterwards.
        setRemoteOpResult(rmanScriptRemoteOp(m_currentConfig.getDiskTestScript(isDB10orHigher(), isDB901orHigher())));
        closeRepConnection();
    }
    
    public void testTapeConnection()
    {
        setRemoteOpResult(rmanScriptRemoteOp(m_currentConfig.getTapeTestScript(isDB10orHigher(), isDB901orHigher())));
        closeRepConnection();
    }    
    
    public void setSaveEMDClient(boolean b)
    {
        m_bSaveEMDClient = b;
    }
    
    public void setEMDClient(EMDClient c)
    {
        m_savedClient = c;
    }
        
   
    /**
     * Without a repository the client is built from m_emdUrl. With one, and the save flag on, the
     * first call creates and keeps a client and the next call returns it and clears both the flag
     * and the saved client, so a third call creates a fresh one.
     */
    public EMDClient getRemoteEMDClient() throws SQLException
    {
      EMDClient client = null;
      if (m_repConn == null) {
          client = EMDClient.createRemoteEMDClient(m_emdUrl);
      } else {
          if (m_bSaveEMDClient && m_savedClient != null)
          {
            client = m_savedClient;
            m_savedClient = null;
            m_bSaveEMDClient = false;
          }
          else
          {
            client = DBVerify.createRemoteEMDClient(m_repConn, m_targetName, m_targetType);
            if (m_bSaveEMDClient)
              m_savedClient = client;
          }
      }
      
      return client;
    }
    
    /**
     * Runs a Perl program on the target host with the host credentials and returns [exit status,
     * output]. Perl's "-" argument makes it read the program from standard input, here the script
     * bytes, so $ARGV[0] is m_oracleHome and $ARGV[1] the SID. Status is -1 when no client is
     * available and 1 on lookup, remote operation, communication or I/O failures, with the message
     * as output.
     */
    public ArrayList remoteOp(String perlScript)
    {
      ArrayList retArr = new ArrayList();
      
      String targetUserName = getTargetUserName();
      String targetPassword = getTargetPassword();
      EMDClient client = null;
      String hostUserName = getHostUserName();
      String hostPassword = getHostPassword();      
      int exitStatus = 0;
      String result = "";
      String perlPath = "%perlbin%/perl";

      try {
        client = getRemoteEMDClient();
      } catch (SQLException sqlEx) {
        exitStatus = 1;
        String errStr = sqlEx.getMessage();    
        retArr.add(new Integer(exitStatus).toString());
        retArr.add(errStr);
        return retArr;
      }

     if (client == null) {
        String errStr = "No Emd client available";
        exitStatus = -1;
        retArr.add(new Integer(exitStatus).toString());
        retArr.add(errStr);
        return retArr;
      }
           
      String [] args = new String[3];
      args[0] = "-";
      args[1] = m_oracleHome;
      args[2] = m_sid;
      
      try
      {
        // The libraries come first so the br_ subroutines they define exist when the generated
        // statements call them.
        perlScript = prependOMSPerlScript(perlScript);
        
        RemoteOperationInputStream rois =
        client.remoteOperation(hostUserName, hostPassword, perlPath, args, new ByteArrayInputStream(perlScript.getBytes("UTF-8")));
        
        byte [] buff = new byte[1024];

        if (rois != null) {
          int bytesread = 0;
          result = "";
          // Output is read in 1024-byte chunks until read returns zero or less; the exit value is
          // read after the stream is drained.
          while ((bytesread = rois.read(buff, 0, buff.length)) > 0) {
              String apout = new String(buff, 0, bytesread, "UTF-8");
              result = result + apout;
          }
          exitStatus = rois.getExitVal();
        }
      }
      catch (RemoteOperationException roEx) {
        result = roEx.getErrMsg();
        result = result.trim();
        exitStatus = 1;
      }
      catch (CommException commEx)
      {
        exitStatus = 1;
        result = commEx.getMessage();
      }
      catch (IOException ioEx)
      {
        exitStatus = 1;
        result = ioEx.getMessage();
      }
      retArr.add(new Integer(exitStatus).toString());
      retArr.add(result);
      
      return retArr;
    }
    
    /**
     * Wraps an RMAN script in Perl that sets the target environment, assigns credentials and
     * connect strings as q'' literals escaped by quoteForPerl, and calls br_rman, whose return
     * becomes the exit status. The RMAN text goes into a double-quoted Perl string escaped by
     * RecUtils.
     */
    public ArrayList rmanScriptRemoteOp(String rmanScript)
    {
      StringBuffer perlScript = new StringBuffer();
      String targetHome = "$ARGV[0]";  
      String sid = "$ARGV[1]";
      perlScript.append("$target_home = ").append(targetHome).append("; \n");
      perlScript.append("$target_sid = ").append(sid).append("; \n");
      perlScript.append("&br_set_target_env(); \n");
      
      perlScript.append("$db_username = q'").append(quoteForPerl(getTargetUserName())).append("'; \n");
      perlScript.append("$db_password = q'").append(quoteForPerl(getTargetPassword())).append("'; \n");
      perlScript.append("$db_role = q'").append(quoteForPerl(getTargetRole().toUpperCase())).append("'; \n");
      
      // Connect string choice: cluster address for rac_database, a descriptor when host and port
      // are known, otherwise empty.
      if (m_targetType.equals("rac_database")) {
        perlScript.append("$db_connect_string = q'").
          append(quoteForPerl(RacTargetUtil.getRacTNSAddress(
                                                getRepConnection(), 
                                                m_targetName, 
                                                m_targetType))).
          append("'; \n");
      } else if (m_host != null && m_port != null) {
        perlScript.append("$db_connect_string = q'").
          append(quoteForPerl(getTNSDescriptor(m_host, m_port, m_sid))).
          append("'; \n"); 
      } else {
        perlScript.append("$db_connect_string = '';\n");
      }
   
      if (getUseRC())
        perlScript.append("$use_rcvcat = 'YES';\n");
      else
        perlScript.append("$use_rcvcat = 'NO';\n");

      perlScript.append("$rcvcat_username = q'").append(quoteForPerl(this.rcUsername)).append("'; \n");
      perlScript.append("$rcvcat_password = q'").append(quoteForPerl(this.rcPassword)).append("'; \n");
      perlScript.append("$rcvcat_connect_string = q'").append(quoteForPerl(this.rcConnStr)).append("'; \n");
      
      perlScript.append("$rman_script=\"").append(RecUtils.getEscapedOutputForPerl(rmanScript));
      perlScript.append("\";\n");
      
      perlScript.append("my $code = &br_rman($use_rcvcat, $db_connect_string);\n");
      perlScript.append("exit($code);\n");
      
      return remoteOp(perlScript.toString());
    }
    
    /**
     * Restarts the database into stateS and returns [exit status, output]. Cluster databases run
     * br_bounce_db through a Perl script that saves the agent environment first and sets
     * $blackout_target_type to rac_database; single instances go through
     * DBStateUtil.doDatabaseRestart with the immediate mode and the mount and wait flags below.
     */
    public ArrayList bounceDb(String stateS)
    {
        m_logger.debug("RmanObject.bounceDb toState: "+stateS);

        if (isRacTarget()) {  // RAC target
          String targetHome = "$ARGV[0]";
          String sid = "$ARGV[1]";  
          String blackoutTargetType = "rac_database";
      
          StringBuffer perlScript = new StringBuffer(); 
          perlScript.append("&br_save_agent_env();\n"); 

          perlScript.append("$target_home = ").append(targetHome).append("; \n");
          perlScript.append("$target_sid = ").append(sid).append("; \n");
          perlScript.append("&br_set_target_env(); \n"); 
                                 
          String databaseName = getDatabaseName();
          perlScript.append("$db_name = q'").append(quoteForPerl(databaseName)).append("'; \n");
          perlScript.append("$db_username = q'").append(quoteForPerl(getTargetUserName())).append("'; \n");
          perlScript.append("$db_password = q'").append(quoteForPerl(getTargetPassword())).append("'; \n");
          perlScript.append("$db_role = q'").append(quoteForPerl(getTargetRole().toUpperCase())).append("'; \n");
          if (m_targetType.equals("rac_database")) {
            perlScript.append("$db_connect_string = q'").
              append(quoteForPerl(RacTargetUtil.getRacTNSAddress(
                                                    getRepConnection(), 
                                                    m_targetName, 
                                                    m_targetType))).
              append("'; \n");
          } else if (m_host != null && m_port != null) {
              perlScript.append("$db_connect_string = q'").
                append(quoteForPerl(getTNSDescriptor(m_host, m_port, m_sid))).
                append("'; \n"); 
          } else {
             perlScript.append("$db_connect_string = '';\n");
          }

          perlScript.append("$blackout_target_type = q'").append(blackoutTargetType).append("'; \n");
          perlScript.append("$to_state = q'").append(quoteForPerl(stateS)).append("';\n");
          perlScript.append("my $status = &br_bounce_db();\n");
          perlScript.append("exit($status);\n");

          return remoteOp(perlScript.toString());
        }
        else { // non-RAC case
          ArrayList retArr = new ArrayList();
          int exitVal = 0;
          String output = "";

          EMDClient emdc = null;
          try {
            emdc = getRemoteEMDClient();
          } catch (SQLException roEx) {
            output = roEx.getMessage();
            exitVal = 1;
            retArr.add(new Integer(exitVal).toString());
            retArr.add(output);
            return retArr;
          }
          if (emdc == null) {
            output = "No Emd client available";
            exitVal = 1;
            retArr.add(new Integer(exitVal).toString());
            retArr.add(output);
            return retArr;
          }
	
          String dbScript = null;
          String basedeloScript = null;
          String [] sqlStatements = null;
          boolean mount = true;
          boolean nomount = false;
          boolean towait = true;

          // the restart always runs as SYSDBA; other roles fall back to OS authentication
          String targetUserName = getTargetUserName();
          String targetPassword = getTargetPassword();
          String targetRole = getTargetRole().toUpperCase();
          // For example a NORMAL role sends an empty user and password with role SYSDBA.
          if (!targetRole.equals("SYSDBA")) {
            targetUserName = "";
            targetPassword = "";
            targetRole = "SYSDBA";
          }

          DBStateResult dbStateRes = DBStateUtil.doDatabaseRestart
            (getOMSPerlPath(), "oracle_database", emdc, m_oracleHome, m_sid, getDatabaseName(), targetUserName,
             targetPassword, targetRole, dbScript, getHostUserName(),
             getHostPassword(), basedeloScript, this.isDB10orHigher(), "immediate", sqlStatements, stateS,
             (String[])null, (String)null, mount, nomount, towait, getLocale());

          retArr.add(new Integer(dbStateRes.getExitVal()).toString());
          retArr.add(dbStateRes.getOutput());
          m_logger.debug( "RmanObject.bounceDb " + "exit val: " + dbStateRes.getExitVal() );
          m_logger.debug( "RmanObject.bounceDb " + "output: " + dbStateRes.getOutput());

          return retArr;
        }
    }
    
    /**
     * Result stored for the page; repository connection closed afterwards.
     */
    public void bounceDbToNomountRemoteOp()
    {
        ArrayList retArr = bounceDb("nomount");
        setRemoteOpResult(retArr);
        closeRepConnection();
    }
  
    /**
     * Asks the agent side to check RMAN syntax; only home, SID and script are set, no credentials.
     */
    public ArrayList validateRmanSyntax(String rmanScript)
    {
      StringBuffer perlScript = new StringBuffer();

      String targetHome = "$ARGV[0]"; 
      String sid = "$ARGV[1]";
      perlScript.append("$target_home = ").append(targetHome).append("; \n");
      perlScript.append("$target_sid = ").append(sid).append("; \n");
                                                                        
      perlScript.append("$rman_script=\"").append(RecUtils.getEscapedOutputForPerl(rmanScript));
      perlScript.append("\";\n");
      
      perlScript.append("my $code = &br_validate_rman_syntax();\n");
      perlScript.append("exit($code);\n");
      
      return remoteOp(perlScript.toString());
    }
    
        
    /**
     * Reads the instance state and maps it onto setDbStatus only when the exit status is 0. The
     * output is searched in the order OPEN, MOUNTED, STARTED, anything else meaning CLOSED, so
     * text holding both OPEN and MOUNTED counts as OPEN.
     */
    public ArrayList getDbStatusRemoteOp()
    {
      ArrayList retArr = new ArrayList();
      int exitVal = 0;
      String output = "";
   
      EMDClient emdc = null;
      try
      {
        emdc = getRemoteEMDClient();
      } catch (SQLException roEx) {
        output = roEx.getMessage();
        exitVal = 1;
        retArr.add(new Integer(exitVal).toString());
        retArr.add(output);
        return retArr;
      }
      if (emdc == null) {
        output = "No Emd client available";
        exitVal = 1;
        retArr.add(new Integer(exitVal).toString());
        retArr.add(output);
        return retArr;
      }
      
      DBStateResult dbStateRes1 = DBStateUtil.getDatabaseState(getOMSPerlPath(), "oracle_database", emdc, m_oracleHome, m_sid,
                                                              getDatabaseName(),getTargetUserName(),getTargetPassword(),
                                                              getTargetRole().toUpperCase(), (String)null,
                                                              getHostUserName(), getHostPassword(), (String)null, this.isDB10orHigher(),getLocale());
      
      retArr.add(new Integer(dbStateRes1.getExitVal()).toString());
      retArr.add(dbStateRes1.getOutput());

      String exitValStr = (String)retArr.get(0);
      String status = (String)retArr.get(1);

      if (Integer.parseInt(exitValStr) == 0)
      {
         if (status.indexOf("OPEN") != -1)
         {
            setDbStatus("OPEN");
         }
         else if (status.indexOf("MOUNTED") != -1)
         {
            setDbStatus("MOUNTED");
         }
         else if (status.indexOf("STARTED") != -1)
         {
            setDbStatus("STARTED");
         }
         else 
         {
            setDbStatus("CLOSED");
         }
      }
      return retArr;
    } 
    
    public ArrayList getRemoteOpResult() {
        return m_remoteOpResult;
    }
    
    public void setRemoteOpResult(ArrayList arr) {
        m_remoteOpResult = arr;
    }
    
    /**
     * Runs SQL through DBStateUtil, by agent URL when there is no repository connection and by
     * target name otherwise; returns [exit status, output].
     */
    public ArrayList sqlScriptRemoteOp(String [] sqlStatements)
    {
        ArrayList retArr = new ArrayList();
        DBStateResult dbScriptRes = null;
        
        OracleConnection repConn = this.getRepConnection();
        if (repConn == null) {
          dbScriptRes = DBStateUtil.executeDatabaseSQL(getOMSPerlPath(), this.m_targetType, this.m_emdUrl, m_oracleHome, m_sid,
                                                     getTargetUserName(),getTargetPassword(), getTargetRole().toUpperCase(),
                                                     (String)null, getHostUserName(), getHostPassword(),
                                                     this.isDB10orHigher(), sqlStatements, getLocale());
        } else {
          dbScriptRes = DBStateUtil.executeDatabaseSQL(repConn, getOMSPerlPath(), this.m_targetName, this.m_targetType, getTargetUserName(),getTargetPassword(), 
                                                       getTargetRole().toUpperCase(), getHostUserName(), 
                                                       getHostPassword(), this.isDB10orHigher(), sqlStatements, getLocale());
        }

        retArr.add(new Integer(dbScriptRes.getExitVal()).toString());
        retArr.add(dbScriptRes.getOutput());

        return retArr;
    }

    /**
     * Reads log mode, control file type and open_resetlogs by parsing the SQL output text. Tokens
     * split on spaces, hyphens, tabs and newlines, so dashed separator lines vanish; the scan
     * stops at the first token containing ARCHIVELOG, which also matches NOARCHIVELOG, and the
     * next two tokens are the control file type and resetlogs value. Output "ARCHIVELOG CURRENT
     * NOT ALLOWED" sets ARCHIVELOG, CURRENT and, because NOT is split from ALLOWED, the full
     * phrase NOT ALLOWED.
     */
    public void getDbLogAndCFTypeRemoteOp()
    {
        String []sqlStatements = {"SELECT log_mode, controlfile_type, open_resetlogs FROM v$database"};
        ArrayList retArr = sqlScriptRemoteOp(sqlStatements);
        String status = (String)retArr.get(0);
        String output = (String)retArr.get(1);
        if (Integer.parseInt(status) == 0)
        {       
          m_logger.info("RmanObject.getDbLogAndCFTypeRemoteOp output: "+output);

          StringTokenizer st = new StringTokenizer(output," -\n\t");
          String token="";
          String token2="";
          while( st.hasMoreTokens() )
          {
              token = st.nextToken();
              if( token.indexOf("ARCHIVELOG") != -1 )
                break;
          }
          
	  if(token.indexOf("ARCHIVELOG") != -1)
              {
                  setAlMode(token);
                  m_logger.info("RmanObject.getDbLogAndCFTypeRemoteOp Database Log Mode: "+token);
               }
	      
          if( st.hasMoreTokens() )
          {
             token = st.nextToken();
             setControlfileType(token);
             m_logger.info("RmanObject.getDbLogAndCFTypeRemoteOp Database Control File Type: "+token);
          }
	  if( st.hasMoreTokens() )
          {
             token2 = st.nextToken();
             m_logger.info("RmanObject.getDbLogAndCFTypeRemoteOp Database token : "+token2);
             if(token2.indexOf("NOT") != -1)
               setOpenResetlogs("NOT ALLOWED");
             else
               setOpenResetlogs(token2);
             m_logger.info("RmanObject.getDbLogAndCFTypeRemoteOp Database Open Resetlogs: "+this.getOpenResetlogs()); 	 
          }
       }
    }

    public void startDbToMount()
    { 
       startDb("mount");
    } 
            
    public void startDb()
    { 
       startDb("open");
    } 
            
    /**
     * Starts the database to toState and stores, not returns, the result. Status is read again
     * afterwards: STARTED, MOUNTED or OPEN counts as success with exit 0 and the startup output,
     * even if startup reported an error; otherwise the startup error, or if none the status query
     * result, is stored.
     */
    public void startDb(String toState)
    {
        ArrayList retArr = new ArrayList();
        int exitVal = 0;
        String output = "";

        EMDClient emdc = null;
        try {
            emdc = getRemoteEMDClient();
        } catch (SQLException roEx) {
            output = roEx.getMessage();
            exitVal = 1;       
            retArr.add(new Integer(exitVal).toString());
            retArr.add(output);
            m_remoteOpResult = retArr;
            return;
        }
        if (emdc == null) {
            output = "No Emd client available";
            exitVal = 1;       
            retArr.add(new Integer(exitVal).toString());
            retArr.add(output);
            m_remoteOpResult = retArr;
            return;
        }

        String dbScript = null;
        String basedeloScript = null;
        int step = 0;
        DBStateResult dbScrRes = DBStateUtil.doDatabaseStartup(getOMSPerlPath(), "oracle_database", emdc, m_oracleHome, m_sid,
                                                            getDatabaseName(), getTargetUserName(), getTargetPassword(),
                                                            getTargetRole().toUpperCase(), dbScript, getHostUserName(), getHostPassword(),
                                                            basedeloScript, this.isDB10orHigher(), toState, null, null, false, false, getLocale());


        ArrayList retArr1 = getDbStatusRemoteOp();
        String curStatus = this.getDbStatus();
        if (curStatus.equals("STARTED") || curStatus.equals("MOUNTED") || curStatus.equals("OPEN")) 
        {
            retArr.add(new Integer(0).toString());
            retArr.add(dbScrRes.getOutput());
        }
        else
        {
            if (dbScrRes.hasErr()) {
                retArr.add(new Integer(dbScrRes.getExitVal()).toString());
                retArr.add(dbScrRes.getOutput());
            } else {
                retArr.add(retArr1.get(0));
                retArr.add(retArr1.get(1));
            }
        }
        m_remoteOpResult = retArr;
    }


    public void setRcConnection (EMConnection conn)
    {
       rcConn = conn;
    }

    /**
     * Returns the cached connection if any; only the first call opens one, with the rcConnStr,
     * user and password current at that time and no role.
     */
    public EMConnection getRcConnection()
           throws SQLException
    {
        if (m_logger.isDebugEnabled()) 
          m_logger.debug( "RmanObject.getRcConnection: " + rcConn);
         
        if (this.rcConn != null) 
          return rcConn;
          
        rcConn = (EMConnection) s_connFactory.createConnection(this.rcConnStr,
                                                               this.rcUsername,
                                                               this.rcPassword, null);
        return rcConn;
    }

    public void initBlockChangeTracking() {
	// Block change tracking is read only from release 10.
	if (!isDB10orHigher()) 
	    return;
	m_currentConfig.initBlockChangeTracking(m_targetConn);
    }
    /**
     * Sets the archive log policy configuration; it is disabled before 10g.
     */
    public void setALPolicyConfig()
    {
        // Before release 10 the archive log policy is marked disabled instead of being read.
        if( !isDB10orHigher() )
        {
            m_currentConfig.setArchiveLogPolicyDisable(true);
            return;
        }

        //get info from db
        m_currentConfig.setALPolicyConfig(m_targetConn);
    }

    public void initOracleBackup() {
	// Loaded only from 10.2.
	if (!isDB102orHigher()) 
	    return;

	m_currentConfig.initOracleBackup(m_targetConn);
    }
    /**
     * Validates devices for both disk and tape, then policies, returning the first result whose
     * status is non-zero or else the policy result.
     */
    public ArrayList validateBackupSettings() {
        ArrayList retStrArr = validateDeviceSettings("both");
        if( Integer.parseInt((String)retStrArr.get(0)) != 0 )
            return retStrArr;
            
        ArrayList retStrArr2 = validatePolicySettings();
        if( Integer.parseInt((String)retStrArr2.get(0)) != 0 )
            return retStrArr2;
            
        return retStrArr2;
    }

    public ArrayList validateDeviceSettings(String whichDevice) {
      return m_currentConfig.validateDeviceSettings(getTargetConnection(), getCommonMsgBundle(), whichDevice);
    }

    public ArrayList validatePolicySettings() {
      return m_currentConfig.validatePolicySettings(getCommonMsgBundle(), m_origConfig);
    }
    
    public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo) {
      // Created once with the pageInfo of the first call; later calls ignore their argument.
      if(m_dbHostCredsBean == null) {
         m_dbHostCredsBean = new DBHostCredsBean(pageInfo, m_targetName, m_targetType);
      }
      return m_dbHostCredsBean;
    }
  
    public void setDBHostCredsBean(DBHostCredsBean hostCredsBean) {
      m_dbHostCredsBean = hostCredsBean;
    }
  
    /*
     * Host credentials come from the DBHostCredsBean when one is set.
     */
    public String getHostUserName() {
       return m_dbHostCredsBean != null ? m_dbHostCredsBean.getUserName() :
                                          super.getHostUserName();
    }
    /**
     * Writes to the same place the getter reads, the bean when one is set.
     */
    public void setHostUserName(String str) {
       if(m_dbHostCredsBean != null) {
         m_dbHostCredsBean.setUserName(str);
       }
       else {
         super.setHostUserName(str);
       }
    }
    public String getHostPassword() {
       return m_dbHostCredsBean != null ? m_dbHostCredsBean.getPassword() :
                                          super.getHostPassword();
    }
    
    /**
     * Same masking as getRcSecretPassword.
     */
    public String getHostSecretPassword()
    {
       String pw = getHostPassword();
       if( pw != null && !pw.equals("") )
           pw = "**********";
       return pw;
    }
    
    /**
     * With a bean the secret is passed to it unfiltered; without one the mask and null are
     * ignored.
     */
    public void setHostSecretPassword(String secret) {
      if(m_dbHostCredsBean != null) {
        m_dbHostCredsBean.setSecretPassword(secret);
      } else {
        if (secret != null && !secret.equals("**********"))
          super.setHostPassword(secret);
      }
    }
    
    /**
     * Connects to the recovery catalog database with the given credentials
     * and reads its instance status, name and version.
     */
    public boolean verifyRcvcatTargetConnection(EMConnection repConn,
                                   String usrName,
                                   String password,
                                   String role)
    {
        errTitle = "";
        errMsg = "";

        PreparedStatement stmt = null;
        ResultSet rset = null;

        // Same connect-string rebuild as verifyRcvcatSchema.
        if (this.isRcvcatDiscovered){
            String database = databases[selectedIndex];
            int lenBeforeParens = database.indexOf(" (");
            String targetName = database.substring(0, lenBeforeParens);
            String targetType = databaseTypes[selectedIndex];

            if (targetType.equals("oracle_database")) {
                rcConnStr = getTNSDescriptorForDatabase(repConn, targetName, "oracle_database");
            } else {
                rcConnStr = RacTargetUtil.getRacTNSAddress(repConn, targetName, "rac_database");
            }
        }
        else
        {
              rcConnStr = getTNSDescriptor(rcHost, rcPort, rcSID);
        }
        
        errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
        boolean bResult = true;
    
        try
        {
          // A new connection is opened on every call with the given role; the inherited
          // m_dbStatus, m_instanceName and m_dbVersion are then overwritten with the catalog
          // database's values.
          rcTargetConn = (EMConnection) s_connFactory.createConnection(rcConnStr, usrName, password, role);
          stmt = rcTargetConn.prepareStatement("select status, instance_name, version from v$instance");
            rset = stmt.executeQuery();
            if (rset.next())
            {
                this.m_dbStatus = rset.getString(1);
                this.m_instanceName = rset.getString(2);
                this.m_dbVersion = rset.getString(3);
            }
        }
        catch (SQLException ex)
        {
          m_logger.error("RmanObject verifyRcvcatTargetConnection() SQLException: " + ex);
          int errCode = ex.getErrorCode();
          m_logger.error("RmanObject verifyRcvcatTargetConnection() SQLException errorCode: " + errCode);
          errMsg = ex.toString();
          bResult = false;
          return bResult;
        } finally {
          JDBCUtil.close(stmt, rset);
        }
        
        errTitle = "";
        errMsg    = "";
        return bResult;
    }

    /**
     * Discovered catalogs look up the host of the selected target; typed ones return rcHost parsed
     * earlier.
     */
    public String getRcvcatTargetHost(EMConnection repConn) {
        
        String database = getRcDatabase();
        if (getRcDiscovered()) {
          int lenBeforeParens = database.indexOf(" (");
          String targetName = database.substring(0, lenBeforeParens);
          String targetType = this.getRcvcatTargetType();
          return getRcvcatTargetHost2(repConn, targetName, targetType);
        } else {
            // rcHost is already parsed in
            return rcHost;
        }
    }
      
    public String getRcvcatTargetHost2(EMConnection repConn, String targetName, String targetType) {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        String host = "";
        
        if (getRcDiscovered()) {
          try
          {
              stmt = repConn.prepareStatement("select host_name from mgmt_targets where target_name=? and target_type=?");
              stmt.setString(1, targetName);
              stmt.setString(2, targetType);
              rset = stmt.executeQuery();
              if (rset.next())
                  host = rset.getString(1);
              stmt.close();
          }
          catch (SQLException ex)
          {
              m_logger.error("CatalogObject.setTripletForRC() SQLException: " + ex);
          } 
          finally
          {
              JDBCUtil.close(stmt, rset);
          }
        } else
            // rcHost is already parsed in
            host = rcHost;
        
        return host;
    }      
    
    /**
     * Any type other than oracle_database is treated as rac_database; a typed catalog counts as
     * oracle_database.
     */
    public String getRcvcatTargetType()
    {
        String targetType = "oracle_database";
        if (getRcDiscovered()) {
            if (databaseTypes[selectedIndex].equals("oracle_database")) {
                targetType = "oracle_database";
            } else {
                targetType = "rac_database";
            }
        }
        return targetType;
    }
    
    public String getHost()
    {
        return m_host;
    }

    public void setHost(String h) {
      this.m_host = h;
    }
    
    public EMConnection getRcTargetConnection() {
       return rcTargetConn;
    }
    
    public void setRcTargetConnection(EMConnection conn) {
       rcTargetConn = conn;
    }
    
    /**
     * Connects to the recovery catalog as the catalog user and, if asked,
     * records whether the RECOVERY_CATALOG_OWNER role or the CREATE TYPE
     * privilege is missing.
     */
    public boolean verifyRcvcatUserConnection(EMConnection repConn, boolean checkPrivilege)
    {
        errTitle = "";
        errMsg = "";

        int ownerRole = 0;
        
        if (isRcvcatDiscovered){
          String database = databases[selectedIndex];
          int lenBeforeParens = database.indexOf(" (");
          String targetName = database.substring(0, lenBeforeParens);
          String targetType = databaseTypes[selectedIndex];

          if (targetType.equals("oracle_database")) {
            rcConnStr = getTNSDescriptorForDatabase(repConn, targetName, "oracle_database");
          } else {
            rcConnStr = RacTargetUtil.getRacTNSAddress(repConn, targetName, "rac_database");
          }
        } else {
          rcConnStr = getTNSDescriptor(rcHost, rcPort,rcSID);
        }

        boolean bResult = true;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        
        try
        {
            // Reuses a cached catalog connection if one is open, so the rebuilt string is used
            // only for a new one.
            rcConn = getRcConnection();
            bResult = true;
            stmt = rcConn.prepareStatement("select count(*) from user_role_privs where default_role='YES' " +
                                           "and granted_role='RECOVERY_CATALOG_OWNER'");
            rset = stmt.executeQuery();
            // Without checkPrivilege only the connection and the role query run; the counts are
            // not read.
            if (checkPrivilege) {
              if (rset.next() && rset.getInt(1) == 0) {
                m_needRmanRole = true;
              }
              
              // The CREATE TYPE check is tied to this target's release, not the catalog's.
              if (isDB10orHigher()) {
                stmt = rcConn.prepareStatement("select count(*) from session_privs where privilege='CREATE TYPE'");
                rset = stmt.executeQuery();
                if (rset.next() && rset.getInt(1) == 0) {
                  m_needRmanPriv = true;
                }
              }
            }
        }
        catch (SQLException ex)
        {
            m_logger.error("RmanObject verifyRcvcatUserConnection() SQLException: " + ex);
            int errCode = ex.getErrorCode();
            m_logger.error("RmanObject verifyRcvcatUserConnection() SQLException errorCode: " + errCode);
            errMsg = ex.toString();
            return false;
        } finally
        {
          JDBCUtil.close(stmt, rset);
        }
        return bResult;
    }
    
    public boolean getNeedRmanRole() {
      return m_needRmanRole;
    }
    
    public boolean getNeedRmanPriv() {
      return m_needRmanPriv;
    }
    
    public void setRcConnStr(String tns) {
      this.rcConnStr = tns;
    }
    
    /**
     * Runs an RMAN script as a host-level operation: the agent environment is used and no target
     * connection is made, so only catalog settings are assigned and this script sets no
     * $db_connect_string.
     */
    public ArrayList rmanScriptRemoteHostOp(String rmanScript) {
        
      StringBuffer perlScript = new StringBuffer();
      String targetHome = "$ARGV[0]";  
      String sid = "$ARGV[1]";
      perlScript.append("$target_home = ").append(targetHome).append("; \n");
      perlScript.append("$target_sid = ").append(sid).append("; \n");
      
      perlScript.append("$use_agent_env = 'YES';\n");
      perlScript.append("$do_target_connect = 'NO';\n");
      perlScript.append("&br_save_agent_env(); \n");
      
      if (getUseRC())
        perlScript.append("$use_rcvcat = 'YES';\n");
      else
        perlScript.append("$use_rcvcat = 'NO';\n");
        
      perlScript.append("$rcvcat_username = q'").append(quoteForPerl(this.rcUsername)).append("'; \n");
      perlScript.append("$rcvcat_password = q'").append(quoteForPerl(this.rcPassword)).append("'; \n");
      perlScript.append("$rcvcat_connect_string = q'").append(quoteForPerl(this.rcConnStr)).append("'; \n");
      
      perlScript.append("$rman_script=\"").append(RecUtils.getEscapedOutputForPerl(rmanScript));
      perlScript.append("\";\n");
      
      perlScript.append("my $code = &br_rman($use_rcvcat, $db_connect_string);\n");
      perlScript.append("exit($code);\n");
      
      return remoteHostOp(perlScript.toString());
    }

  /**
   * Like remoteOp, but the agent is found through the host target named by getHost and a single
   * empty argument is passed.
   */
  public ArrayList remoteHostOp(String perlScript)
  {
        ArrayList retArr = new ArrayList();
        
        EMDClient client = null;
        String hostUserName = getHostUserName();
        String hostPassword = getHostPassword();
        int exitStatus = 0;
        String result = "";
        String perlPath = "%perlbin%/perl";
        
        try {
            if (m_repConn == null) {
                client = EMDClient.createRemoteEMDClient(m_emdUrl);
            } else  
                client = DBVerify.createRemoteEMDClient(m_repConn, getHost(), "host");
        } catch (SQLException sqlEx) {
            exitStatus = 1;
            String errStr = sqlEx.getMessage();        
            retArr.add(new Integer(exitStatus).toString());
            retArr.add(errStr);   
            return retArr;
        }

        if(client == null)
        {
            String errStr = "No Emd client available";     
            exitStatus = -1;
            retArr.add(new Integer(exitStatus).toString());
            retArr.add(errStr);
            return retArr;
        }
           
        String [] args = new String[1];
        args[0] = "";
  
        try
        {
          perlScript = prependOMSPerlScript(perlScript);
          java.io.InputStream iStr = new ByteArrayInputStream(perlScript.getBytes("UTF-8"));
          RemoteOperationInputStream rois = client.remoteOperation(
                                            hostUserName, hostPassword, perlPath, args, iStr);
          byte [] buff = new byte[1024];
          if (rois != null) {
            int bytesread = 0;
            result = "";
            while ((bytesread = rois.read(buff, 0, buff.length)) > 0) {
              String apout = new String(buff, 0, bytesread, "UTF-8");
              result = result + apout;
            }         
            exitStatus = rois.getExitVal();
          }       
        }
        catch (RemoteOperationException roEx) {
          result = roEx.getErrMsg();
          result = result.trim();
          exitStatus = 1;
        }
        catch (CommException commEx) {
          exitStatus = 1;
          result = commEx.getMessage();
        }
        catch (IOException ioEx) {
          exitStatus = 1;
          result = ioEx.getMessage();
        }
        retArr.add(new Integer(exitStatus).toString());
        retArr.add(result);
        if (m_logger.isDebugEnabled()) m_logger.debug("RmanObject.remoteHostOp error message:" + result);
        return retArr;
    }
    
    /**
     * Returns the raw highest rcver version, or empty on failure; errTitle and errMsg are empty on
     * return in every path.
     */
    public String getRcvcatVersion(EMConnection repConn) {
      errTitle = "";
      errMsg = "";

      if (isRcvcatDiscovered){
        String database = databases[selectedIndex];
        int lenBeforeParens = database.indexOf(" (");
        String targetName = database.substring(0, lenBeforeParens);
        String targetType = databaseTypes[selectedIndex];

        if (targetType.equals("oracle_database")) {
          rcConnStr = getTNSDescriptorForDatabase(repConn, targetName, "oracle_database");
        } else {
          rcConnStr = RacTargetUtil.getRacTNSAddress(repConn, targetName, "rac_database");
        }
      }
      else
      {
        rcConnStr = getTNSDescriptor(rcHost, rcPort, rcSID);
      }
      
      errTitle = getCommonMsgBundle().getString("RC_ERROR_TITLE");
      PreparedStatement stmt = null;
      ResultSet rset = null;
      String rcVer = "";
      try
      {
          rcConn = getRcConnection();
          
          stmt = rcConn.prepareStatement("SELECT max(version) from rcver");
          rset = stmt.executeQuery();
          if (rset.next())
          {
              rcVer = rset.getString(1);
          }
          stmt.close();
      }
      catch (SQLException ex)
      {
          m_logger.error("RmanObject getRcvcatVersion() SQLException: " + ex);
          int errCode = ex.getErrorCode();
          m_logger.error("RmanObject getRcvcatVersion() SQLException errorCode: " + errCode);
          errMsg = ex.toString();
          JDBCUtil.close(stmt, rset);
      }
      
      errTitle = "";
      errMsg    = "";
      return rcVer;
    }
    
    
    /**
     * Returns the path of db/rman/rman_o.pl under the given OMS perl directory.
     */
    public static String getOMSRMANPerlPath(String omsPerlPath)
    {
        if (omsPerlPath == null)
        {
            return "";
        }
        
        // With a Perl directory /p and separator / this gives /p/db/rman/rman_o.pl.
        String rman_pl_path = omsPerlPath + System.getProperty("file.separator") + "db" + System.getProperty("file.separator")+ "rman" + System.getProperty("file.separator") + RMAN_PL;

        if (m_logger.isDebugEnabled()) 
            m_logger.debug( "RMANObject.getOMSPerlRMANPath() " + "rman_pl_path = " + rman_pl_path);

        return rman_pl_path;
    }


    /**
     * Builds the RMAN library, then the database-state library, then the given script; a library
     * whose content comes back null is skipped.
     */
    private String prependOMSPerlScript(String perlScript) throws IOException
    {
        StringBuffer script = new StringBuffer("");
        String omsPerlPath = getOMSPerlPath();
        if( omsPerlPath != null )
        {
            String rman_pl_path = getOMSRMANPerlPath(omsPerlPath);
            if( rman_pl_path != null )
            {
                String rmanPerlScript = DBVerify.getFileContent(rman_pl_path);
                if  (rmanPerlScript != null)
                    script.append(rmanPerlScript);
            }
            
            String dbstate_pl_path = DBStateUtil.getOMSDBStatePerlPath(omsPerlPath);
            if( dbstate_pl_path != null )
            {
                String dbStatePerlScript = DBVerify.getFileContent(dbstate_pl_path);
                if  (dbStatePerlScript != null)
                    script.append(dbStatePerlScript);
            }
        }
        
        if( perlScript != null )
            script.append(perlScript);

        return script.toString();
    }

    /**
     * Escapes backslashes and single quotes so the value can be placed
     * inside a Perl q'' literal.
     */
    private static String quoteForPerl(String value)
    {
        // String.valueOf turns null into the text "null". Inside a Perl q'' literal only backslash
        // and the single quote need escaping, so it's becomes it\'s and everything else stays
        // literal.
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'')
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Falls back to the unique name when the database name is null or empty.
     */
    public String getDatabaseName()
    {
        String dbName = getDbName();
        if (dbName == null || dbName.length() == 0) {
          dbName = getDbUniqueName();
        }
        return dbName;
    }
    
    /**
     * Opens a mounted database, optionally with resetlogs, stores the result and returns true on
     * exit status 0. Cluster targets, or any target when forced, use br_open_db in a Perl script;
     * others run ALTER DATABASE OPEN through sqlScriptRemoteOp.
     */
    public boolean openDb(boolean resetlogs, boolean forceRemoteOp)
    {
        m_logger.debug( "RmanObject.openDb " + "resetlogs:" + resetlogs);
        ArrayList retArr = null;
        if( isRacTarget() || forceRemoteOp )
        {
            String toState = "open";
            if(resetlogs)
                toState = "open resetlogs";

          
          StringBuffer dbCommand = new StringBuffer(); 
          dbCommand.append("&br_save_agent_env();\n"); 

          String targetHome = "$ARGV[0]";  
          String sid = "$ARGV[1]";
          dbCommand.append("$target_home = ").append(targetHome).append("; \n");
          dbCommand.append("$target_sid = ").append(sid).append("; \n");
          dbCommand.append("&br_set_target_env(); \n");
                                 
          String databaseName = getDatabaseName();
          dbCommand.append("$db_name = q'").append(quoteForPerl(databaseName)).append("'; \n");
          dbCommand.append("$db_username = q'").append(quoteForPerl(getTargetUserName())).append("'; \n");
          dbCommand.append("$db_password = q'").append(quoteForPerl(getTargetPassword())).append("'; \n");
          dbCommand.append("$db_role = q'").append(quoteForPerl(getTargetRole().toUpperCase())).append("'; \n");
          if (m_targetType.equals("rac_database")) {
            dbCommand.append("$db_connect_string = q'").
              append(quoteForPerl(RacTargetUtil.getRacTNSAddress(
                                                    getRepConnection(), 
                                                    m_targetName, 
                                                    m_targetType))).
              append("'; \n");
          } else if (m_host != null && m_port != null) {
            dbCommand.append("$db_connect_string = q'").
              append(quoteForPerl(getTNSDescriptor(m_host, m_port, m_sid))).
              append("'; \n"); 
          } else {
            dbCommand.append("$db_connect_string = '';\n");
          }
     
          dbCommand.append("$blackout_target_type = q'").append("rac_database").append("'; \n"); 
          // The state is one of two fixed strings and is placed inside Perl q`` backtick-delimited
          // quoting.
          dbCommand.append("my $status = &br_open_db(q`").append(toState).append("`);\n"); 
          dbCommand.append("exit($status);\n");

          retArr =  remoteOp(dbCommand.toString());
        }
        else
        {
            String [] sql = new String [1];
            if( resetlogs )
                sql[0] = "alter database open resetlogs";
            else
                sql[0] = "alter database open";
                
             retArr = sqlScriptRemoteOp(sql);
        }
        this.setRemoteOpResult(retArr);

        int exitVal = Integer.parseInt((String)retArr.get(0));
        return ( exitVal == 0 );
    }
    
    public void cacheAdded(CacheBindingEvent cacheBindingEvent)
    {
        // Logged at info level but only when debug is enabled.
        if(m_logger.isDebugEnabled() )
          m_logger.info("An RmanObject is added to cached identified by key "
                                  + cacheBindingEvent.getName());
        
    }
    
    /**
     * Closes the recovery catalog connections when this object leaves the cache.
     */
    public void cacheRemoved(CacheBindingEvent cacheBindingEvent)
    {
        if(m_logger.isDebugEnabled() )
          m_logger.info("The RmanObject identified by key "
                                  + cacheBindingEvent.getName() +" is removed from the cache.");

        JDBCUtil.close(rcConn);
        JDBCUtil.close(rcTargetConn);
    }
    
  /**
   * Empty unless the standby lookup in prepareAndCall_InitRcvcatCred succeeded.
   */
  public String getPrimaryEMName()
  {
     return m_prmyEMName;

  }
    
}
