package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMFPObject;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilBtree;
import oracle.sysman.emo.cmu.CMUtilBtreeElement;
import oracle.sysman.emo.cmu.CMUtilBtreeEnum;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.cmu.CMUtilUniquenessException;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.adap.TRImpactLog;
import oracle.sysman.emo.trb.adap.TRScript;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Abstract base for a reorganization engine. It owns the per-type work item btrees and the
 * MGMT$REORG_OBJECTS dependency table on the target, and drives the generation pipeline: init,
 * work items, drop/create analysis, then left and right script passes. Subclasses supply the reorg
 * kind, the body of the reorg spec and any interlude or postlude steps.
 */
public abstract class TREngTurboReorg
  implements Runnable
{

  /** log4j Category */
  private static final Category s_log = Category.getInstance("emo.trb.eng");


  /**
   * Guards cleanup() so the temporary table is dropped at most once, even when both an explicit
   * call and finalize() reach it.
   */
  private boolean                m_cleanedUp  = false;

  
  // Script storage and impact log
  private TRScript m_script;
  private TRImpactLog m_impactLog;



  // Generation support
  
  // Used for feeding progress and results back to controller
  private TREngGenerationListener m_genListener = null;

  // == TRUE if the user calls cancelScriptGeneration()
  private boolean    m_cancelled  = false;
  // == TRUE if we have made a global decision to stop doing work because it is
  //    moot, either because of user cancel or because of error conditions.
  private boolean    m_genStopped = false;

  

  // Work items, kept per object type
  protected CMUtilBtree m_reorgIndexItems;
  protected CMUtilBtree m_reorgTableItems;
  protected CMUtilBtree m_reorgClusterItems;
  private   CMUtilBtree m_sourceObjects;

  /**
   * Tail of each btree's previous-item chain, recorded by the left pass. The right pass walks back
   * from these, so it emits objects in reverse order.
   */
  private   TREngWorkItem    m_lastClusterWI = null;
  private   TREngWorkItem    m_lastIndexWI = null;
  private   TREngWorkItem    m_lastTableWI = null;


  private TRDBAccess m_targetDBAccess;
  private TREngEnvironment m_environment;

  private CMFPObject m_fpObject; // failure prediction object
  protected String           m_targetName = null;
  protected String           m_scriptStart = null;      // start of script generation
  protected String           m_scriptEnd = null;        // end of script generation

  /**
   * Highest level passed to updateMostSevereError. It only ever rises. run() maps it to a result
   * code, generateScriptHeader() picks warning comments from it, and 6 or higher stops generation
   * after createWorkItems.
   */
  protected int              m_mostSevereErrorLevel = 0;
  protected int              m_lowestErrorToRecord = 0;
  private   int              m_numSourceObjs = 0;

  protected int              m_tableCount = 0;  // Number of tables
  protected int              m_clusterCount = 0;// Number of clusters

  /**
   * Defaults to false and changes only through setReorgInPlace.
   */
  private   boolean          m_reorgInPlace = false;
  /**
   * Filled in by init() from the target's version. The three flags stay consistent, so a later
   * version also implies every earlier one.
   */
  private   boolean          m_is90orLater  = false;
  private   boolean          m_is92orLater  = false;
  private   boolean          m_is100orLater = false;

  private   String           m_formattedImpactReport = null;

  // These are the oracle object types we recognize
  public static final int TR_TYPE_UNKNOWN   = -1;
  public static final int TR_TYPE_CLUSTER   = 0;
  public static final int TR_TYPE_FUNCTION  = 3;
  public static final int TR_TYPE_INDEX     = 4;
  public static final int TR_TYPE_PACKAGE   = 5;
  public static final int TR_TYPE_PACKAGE_BODY = 6;
  public static final int TR_TYPE_PROCEDURE = 7;
  public static final int TR_TYPE_SEQUENCE  = 11;
  public static final int TR_TYPE_SYNONYM   = 12;
  public static final int TR_TYPE_TABLE     = 13;
  public static final int TR_TYPE_TABLESPACE= 14;
  public static final int TR_TYPE_TRIGGER   = 15;
  public static final int TR_TYPE_USER      = 16;
  public static final int TR_TYPE_VIEW      = 17;
  public static final int TR_TYPE_NONE      = 20;
  public static final int TR_TYPE_CONSTRAINT= 21;
  public static final int TR_TYPE_MATERIALIZED_VIEW = 22;
  public static final int TR_TYPE_TYPE      = 23;
  public static final int TR_TYPE_TYPE_BODY = 24;



  // Static constants used to identify variables of reorg.
  public static final int STATS_SAMPLE_SIZE_DEFAULT = -1;
  public static final int STATS_COMPUTE             = -2;
  public static final int DEFAULT_COMMIT_INTERVAL   = 100;
  public static final int NO_INTERMEDIATE_COMMIT    = 0;
  /**
   * Placeholder partition name under which rename-tablespace storage for subpartitions is
   * collected, because a subpartition row carries no parent partition.
   */
  public static final String ALL_SUBPARTITIONS = "REORG$ALL_SUBPARTITIONS";


  // Bit-mapped values describing why an object needs a drop/create reorg.
  static final int ALTERMOVE         = 0;  // 00000
  /**
   * Only DROPCREATE_LONG_ILEG is tested in this class, against the flags returned by
   * m_getLongsSQL.
   */
  static final int DROPCREATE_LONG   = (1 << 0);   // Requires drop-create because of LONGS
  static final int DROPCREATE_ONLINE = (1 << 1);   // Requires drop-create b.c. onlineReorg not possible
  static final int DROPCREATE_CLUSTERED = (1 << 2);  // Requires drop-create because of clustered tables
  static final int DROPCREATE_LONG_ILEG = (1 << 3); // Requires drop-create because of an illegal long

  // Bits of the FLAGS column in MGMT$REORG_OBJECTS.
  // Set if the object was explicitly specified by the user.
  static final int FLG_USER_SPECIFIED = (1 << 0);
  /**
   * Each bit is tested in createWorkItems against column 8 of the m_getDepObjects result. Bit
   * values must match what the SQL writes into FLAGS.
   */
  static final int FLG_IOT            = (1 << 1);
  static final int FLG_LOB_COLS       = (1 << 2);
  static final int FLG_MAPPING_TABLES = (1 << 3);
// This indicates that this table is clustered
  static final int FLG_CLUSTERED      = (1 << 4);
  static final int FLG_ALL_PARTITIONS = (1 << 5);
// This indicates that we need the basic info about the segment, but that we
// aren't going to be reorganizing the segment.
  static final int FLG_IGNORE_SEGMENT = (1 << 6);
// This indicates that this is an Advanced Queuing table.
  static final int FLG_AQ_TABLE       = (1 << 7);
  /**
   * Marks a single mapping table row, which createWorkItems skips. FLG_MAPPING_TABLES instead says
   * that a table's partitions have mapping tables.
   */
  static final int FLG_MAPPING_TABLE  = (1 << 8);
// This indicates that this is a Nested table
  static final int FLG_NESTED_TABLE   = (1 << 9);
// This indicates that this is a Object table
  static final int FLG_OBJECT_TABLE   = (1 << 10);

// Scratch tablespace
  private   String             m_scratchTablespace = null;

// Online reorganization; false means offline.
  private  boolean             m_isOnlineReorg = false;

// Online reorganization method; ROWID allowed if TRUE.
  private  boolean             m_onlineRowidMethod  = false;

// Parallel execution
  private  boolean             m_parallelExec   = false;
// Parallel degree
  private  int                 m_parallelDegree = -1;

// No logging. If set, we disable logging for tables and indexes
// where possible.
  private  boolean             m_execWithNologging = false;

// Failure prediction: if TRUE, we use FP.  It's TRUE by default,
// and can be turned off by the user setting NO_FAILURE_PREDICTION
// in the options block of the DEFINE section.
  private  boolean             m_failurePrediction = true;

// Regenerate CBO statistics if TRUE. Defaults to false.
  private  boolean             m_regenStats = false;

// Value of sample size percent, used when computing new stats.
// Possible values:
//   STATS_SAMPLE_SIZE_DEFAULT = USE A DEFAULT VALUE.
//   STATS_COMPUTE             = compute the statistics.
//   <number>                  = percent of data to use; must be > 0.
  private  int                 m_statsSampleSize  = STATS_SAMPLE_SIZE_DEFAULT;

// Commit interval in rows. It can be turned off specifying
// NO_COMMIT_INTERVAL. The default is 100 rows.
  private  int                 m_commitInterval = DEFAULT_COMMIT_INTERVAL;

  /**
   * Copied into the script storage by generateScript().
   */
  private  int                 m_scriptId = 0;

  // The following four members are used to save information for launching
  // the script.
  private  String              m_user = null;
  private  String              m_passwd = null;
  private  String              m_role = "NORMAL";
  /**
   * Connection descriptor passed into the script storage. It is not interpreted here.
   */
  private  String              m_desc = null;

// This is the ORACLE_HOME that was active during script generation.
  private  String              m_oracleHome = "";

// Session parameters (TREngSessionParameter) applied by the script.
  private  Vector              m_sessParams;

// Parallel clause; set in getParallelClause
  private  String              m_parallelClause = null;
// Used when parallel work is not supported in an execution step
  static final int PARALLEL_NOT_ALLOWED = -2;

// hash table to keep track of all generated names that are used for
// intermediate/temporary objects. The key of the hash table is the
// generated name, and the value of an entry is the id it was made for.
  private  Hashtable         m_genNamesHash = null;

// Lookup key for the work item btrees.  We hold one instance of this
// object per engine, for performance.
  private TREngWorkItemKey m_key = new TREngWorkItemKey();

  /**
   * Loaded once by getMsgs(locale). After that, the locale argument is ignored.
   */
  private ResourceBundle     m_msgs = null;


  // This is used as common output generation helper. It holds a run
  // of spaces, for a fast indent.
  static final char [] SPACES = "                ".toCharArray();
  /**
   * Spaces per indent level in the written reorg spec. writeLine takes indentLevel * INDENT_SIZE
   * characters from SPACES, so a level above 8 overruns the 16-character run and makes write
   * throw.
   */
  static final int INDENT_SIZE = 2;

  // Class handles
  static Class trbMsgClass;

//==============================================================================  

  public static String typeIndextoDisplayName( int mtsTypeIndex )
  {
    // Human-readable name for the impact report. TR_TYPE_SEQUENCE, TR_TYPE_CONSTRAINT and
    // TR_TYPE_UNKNOWN have no case here and fall into the "UNKNOWN TYPE" text.
    String mtsDisplayName = null;
    switch ( mtsTypeIndex )
    {
    case TR_TYPE_CLUSTER:
      mtsDisplayName = "Cluster";
      break;
    case TR_TYPE_FUNCTION:
      mtsDisplayName = "Function";
      break;
    case TR_TYPE_INDEX:
      mtsDisplayName = "Index";
      break;
    case TR_TYPE_PACKAGE:
      mtsDisplayName = "Package";
      break;
    case TR_TYPE_PACKAGE_BODY:
      mtsDisplayName = "Package Body";
      break;
    case TR_TYPE_PROCEDURE:
      mtsDisplayName = "Procedure";
      break;
    case TR_TYPE_SYNONYM:
      mtsDisplayName = "Synonym";
      break;
    case TR_TYPE_TABLE:
      mtsDisplayName = "Table";
      break;
    case TR_TYPE_TABLESPACE:
      mtsDisplayName = "Tablespace";
      break;
    case TR_TYPE_TRIGGER:
      mtsDisplayName = "Trigger";
      break;
    case TR_TYPE_USER:
      mtsDisplayName = "User";
      break;
    case TR_TYPE_VIEW:
      mtsDisplayName = "View";
      break;
    case TR_TYPE_NONE:
      mtsDisplayName = " ";
      break;
    case TR_TYPE_MATERIALIZED_VIEW:
      mtsDisplayName = "Materialized View";
      break;
    case TR_TYPE_TYPE:
      mtsDisplayName = "Type";
      break;
    case TR_TYPE_TYPE_BODY:
      mtsDisplayName = "Type Body";
      break;
    default:
      mtsDisplayName = "** UNKNOWN TYPE " + mtsTypeIndex + " **";
      break;
    }
    return mtsDisplayName;
  }


//==============================================================================  

  public static String typeIndextoName( int mtsTypeIndex )
  {
    // Same mapping as typeIndextoDisplayName, but with SQL-style upper-case keywords.
    // writeImpactLog uses it for the object type column.
    String mtsName = null;
    switch ( mtsTypeIndex )
    {
    case TR_TYPE_CLUSTER:
      mtsName = "CLUSTER";
      break;
    case TR_TYPE_FUNCTION:
      mtsName = "FUNCTION";
      break;
    case TR_TYPE_INDEX:
      mtsName = "INDEX";
      break;
    case TR_TYPE_PACKAGE:
      mtsName = "PACKAGE";
      break;
    case TR_TYPE_PACKAGE_BODY:
      mtsName = "PACKAGE BODY";
      break;
    case TR_TYPE_PROCEDURE:
      mtsName = "PROCEDURE";
      break;
    case TR_TYPE_SYNONYM:
      mtsName = "SYNONYM";
      break;
    case TR_TYPE_TABLE:
      mtsName = "TABLE";
      break;
    case TR_TYPE_TABLESPACE:
      mtsName = "TABLESPACE";
      break;
    case TR_TYPE_TRIGGER:
      mtsName = "TRIGGER";
      break;
    case TR_TYPE_USER:
      mtsName = "USER";
      break;
    case TR_TYPE_VIEW:
      mtsName = "VIEW";
      break;
    case TR_TYPE_NONE:
      mtsName = " ";
      break;
    case TR_TYPE_MATERIALIZED_VIEW:
      mtsName = "MATERIALIZED VIEW";
      break;
    case TR_TYPE_TYPE:
      mtsName = "TYPE";
      break;
    case TR_TYPE_TYPE_BODY:
      mtsName = "TYPE BODY";
      break;
    default:
      mtsName = "** UNKNOWN TYPE " + mtsTypeIndex + " **";
      break;
    }
    return mtsName;
  }



  /**
   * Takes a prebuilt environment. Script storage, impact log and DB access all come from it.
   */
  public TREngTurboReorg(TREngEnvironment env)
  {
    setEnvironment(env);
  }



  /**
   * All objects get created dynamically as plans are generated.  Nothing
   * is generated here.
   */
  public TREngTurboReorg( TRDBAccess targetDBAccess,
                          Locale locale,
                          String targetName, String user)
  {
    // Builds its own environment. Script storage and impact report are created here, bound to this
    // engine, and both need the message bundle first.
    m_targetName = targetName;
    m_user        = user;

    // These are the basic environment pieces needed before we can access
    // the classes with more complex behavior
    TREngEnvironmentImpl env = new TREngEnvironmentImpl(targetDBAccess, locale);

    ResourceBundle msgs = getMsgs(locale);

    env.setScriptStorage     (new TREngScript(targetDBAccess, this));
    env.setImpactLog  (new TREngImpactReport (targetDBAccess, msgs, this));
    setEnvironment(env);
  }

  /**
   * Like the 4-argument constructor, but also keeps the credentials that the script will use at
   * launch.
   */
  public TREngTurboReorg( TRDBAccess targetDBAccess,
                          Locale locale,
                          String targetName,
                          String user,
                          String passwd,
                          String role)
  {
    m_targetName = targetName;
    m_user        = user;
    m_passwd = passwd;
    // Null, "0" or "" all mean a normal connection role, so m_role is never null.
    if (role == null || role.equals("0") || role.equals(""))
      role = "NORMAL";
    m_role = role.toUpperCase();

    // These are the basic environment pieces needed before we can access
    // the classes with more complex behavior
    TREngEnvironmentImpl env = new TREngEnvironmentImpl(targetDBAccess, locale);

    ResourceBundle msgs = getMsgs(locale);

    env.setScriptStorage     (new TREngScript(targetDBAccess, this));
    env.setImpactLog  (new TREngImpactReport (targetDBAccess, msgs, this));
    setEnvironment(env);
  }



  /**
   * Caches the environment's pieces in fields, so later code does not go back through the
   * environment.
   */
  private void setEnvironment(TREngEnvironment env)
  {
    m_targetDBAccess = env.getTargetDBAccess();
    m_script     = env.getScriptStorage();
    m_impactLog  = env.getImpactLog();

    m_environment = env;
  }

//==============================================================================
  public void setScratchTablespace(String scratchTablespace)
  {
    m_scratchTablespace = scratchTablespace;
  }

  public String getScratchTablespace()
  {
    return m_scratchTablespace;
  }

  public void setOnlineReorganization(boolean onlineReorg)
  {
    m_isOnlineReorg = onlineReorg;
  }

  public boolean getOnlineReorganization()
  {
    return m_isOnlineReorg;
  }

  public void setOnlineRowidMethod(boolean rowidMethod)
  {
    m_onlineRowidMethod = rowidMethod;
  }

  public boolean getOnlineRowidMethod()
  {
    return m_onlineRowidMethod;
  }

  public void setParallelExecution(boolean parallelExec)
  {
    m_parallelExec = parallelExec;
  }

  public boolean getParallelExecution()
  {
    return m_parallelExec;
  }

  public void setParallelDegree(int parallelDegree)
  {
    m_parallelDegree = parallelDegree;
  }

  public int getParallelDegree()
  {
    return m_parallelDegree;
  }

  /**
   * Built once and cached. Changing the degree after the first call has no effect on the clause.
   * For example, degree 4 gives " PARALLEL 4", while degree -1 or 0 gives " PARALLEL".
   */
  String getParallelClause()
  {
    if (m_parallelClause == null)
    {
      m_parallelClause = " PARALLEL";
      if (m_parallelDegree > 0)
        m_parallelClause += " " + m_parallelDegree;
    }
    return m_parallelClause;
  }


  public void setNologging(boolean nologging)
  {
    m_execWithNologging = nologging;
  }

  public boolean getNologging()
  {
    return m_execWithNologging;
  }

  public void setFailurePrediction(boolean failurePrediction)
  {
    m_failurePrediction = failurePrediction;
  }

  public boolean getFailurePrediction()
  {
    return m_failurePrediction;
  }


  public void setRegenerateCBOStats(boolean regenStats)
  {
    m_regenStats = regenStats;
  }

  public boolean getRegenerateCBOStats()
  {
    return m_regenStats;
  }

  public void setCBOStatsSampleSize(int statsSampleSize)
  {
    m_statsSampleSize = statsSampleSize;
  }

  public int getCBOStatsSampleSize()
  {
    return m_statsSampleSize;
  }

  public void setCommitInterval(int commitInterval)
  {
    m_commitInterval = commitInterval;
  }

  public int getCommitInterval()
  {
    return m_commitInterval;
  }

  public void setScriptId(int scriptId)
  {
    m_scriptId = scriptId;
  }

  public void setPasswd(String passwd)
  {
    m_passwd = passwd;
  }

  public void setConnectionDescriptor(String desc)
  {
    m_desc = desc;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public int getScriptId()
  {
    return m_scriptId;
  }

  public void setSessionParameters(Vector sp)
  {
    m_sessParams = sp;
  }

  public Vector getSessionParameters()
  {
    return m_sessParams;
  }


  protected TRScript getScriptStorage()
  {
    return m_script;
  }


//==============================================================================
//
// Generation interface. Mostly used by the control classes
//
//==============================================================================
  /**
   * Implements Runnable.run() by calling the script generation routine;
   * this method just handles any errors gracefully, so they can be
   * passed back to the controller class.
   */
  public void run()
  {
    // Every Throwable is captured, so the listener is always notified and the generation thread
    // never dies silently.
    Exception    origException = null;

    try
    {
      // This is the central script generation routine, overriden by
      // subclasses.
      generateScript();
    }
    catch (CMUtilAssertionException ae)
    {
      origException = ae;
    }
    catch (CMUtilClientInputException ce)
    {
      origException = ce;
    }
    catch (TRDBAccessException te)
    {
      origException = te;
    }
    catch (Exception e)
    {
      origException = e;
    }
    catch (Error       e)
    {
      // Errors are wrapped up so they can be reported as an exception
      origException = new CMUtilAssertionException(e.toString());
    }
    
    // Status 1 means done, 2 means failed by exception, 3 means cancelled. Cancel overrides
    // failure in the final call.
    int status = 1;

    // On an exception, the listener is called twice: once here with the exception and result code
    // 5, then again below with the computed codes and a null exception.
    if (origException != null)
    {
      status = 2;
      m_genListener.generationComplete(status, 5, origException);
    }

    if (m_cancelled == true)
    {
      status = 3;
    }

    // Map the most severe error level to the listener's result code
    int excCode = 0;
    // Error levels 0-3 map to codes 1-4. Any other level, such as 6 or 7, maps to 5.
    switch (m_mostSevereErrorLevel)
    {
      case 0:
        excCode = 1;
        break;
      case 1:
        excCode = 2;
        break;
      case 2:
        excCode = 3;
        break;
      case 3:
        excCode = 4;
        break;
      default:
        excCode = 5;
      break;
    }

    m_genListener.generationComplete(status, excCode, null);
  }


  /**
   * Start the process of generating a script.  It's running asynchronously,
   * so we need something to provide us with status at the end of the process.
   */
  public void generateScript(TREngGenerationListener genListener)
  {
    // The listener must be set before the thread starts, because run() dereferences it
    // unconditionally.
    m_genListener = genListener;
    (new Thread(this)).start();
  }


  /**
   * Can be called from a different thread than the running one.
   */
  public void cancelScriptGeneration()
  {
    // Both flags are plain booleans, written here from another thread without synchronization.
    m_cancelled = true;
    stopScriptGeneration();
  }

  // This is the general notification from any stage in the process that the
  // user has either cancelled it or that it is dead, and the generation
  // needs to stop whatever it is doing right now.
  void stopScriptGeneration()
  {
    // Every long loop polls isCancelled(), which reads this flag. Setting it makes loops stop at
    // their next row or step, not immediately.
    m_genStopped = true;
  }

  /**
   * Reports m_genStopped, not m_cancelled, so it is also true after internal stops such as an
   * illegal LONG or a severe error.
   */
  boolean isCancelled()
  {
    return m_genStopped;
  }


  /**
   * Validates the options and sets up the common script data.
   */
  public void generateScript()
    throws CMUtilAssertionException, CMUtilClientInputException,
           TRDBAccessException
  {

    // Check for valid values for regen stats.
    if (getRegenerateCBOStats())
    {
      // An explicit sample size must lie strictly between 0 and 100. For example, 50 passes but 0
      // or 100 throws. COMPUTE always passes, and DEFAULT needs a 9.0 or later target.
      int sampleSize = getCBOStatsSampleSize();
      if (sampleSize != STATS_SAMPLE_SIZE_DEFAULT &&
          sampleSize != STATS_COMPUTE)
      {
        if (sampleSize <= 0 || sampleSize >= 100)
          throw new CMUtilClientInputException(getMsgs().getString("8010"));
      }
      else if (sampleSize == STATS_SAMPLE_SIZE_DEFAULT
               && !is90orLater())
        throw new CMUtilClientInputException(getMsgs().getString("8011"));
    }

    // Capture the sysdate
    m_scriptStart = getSYSDATE();

    // Setup the common data stored with any script we generate
    m_script.setCommitInterval(m_commitInterval);
    m_script.setScriptId(m_scriptId);
    m_script.setUser(m_user);
    m_script.setPasswd(m_passwd);
    m_script.setRole(m_role);
    m_script.setConnectionDescriptor(m_desc);
    m_script.setOracleHome(m_oracleHome); 
  }


  /**
   * Save the given script under the given name.
   * @param scriptName the logical name to save the script under
   * @param originalDefinition Reorg-language original definition of the input
   *                           to this script generation.
   */
  public void saveScript(String scriptName, String originalDefinition)
    throws TRDBAccessException, IOException, CMUtilAssertionException
  {
    m_script.saveScript(scriptName, originalDefinition);
  }


  /**
   * @return list of the scripts, in summary form
   */
  public Vector getScriptSummary()
    throws TRDBAccessException
  {
    return m_script.getScriptSummary();
  }

  /**
   * @return reorg statement object for finding the reorg script
   */
  public TRDBStatement getRTSScriptStatement()
    throws TRDBAccessException, CMUtilAssertionException
  {
    return m_script.getRTSScriptStatement();
  }



//==============================================================================
//
//  Utility methods to be used by the controller and UE in order to get at all
//  of the different "storage" modules.
//
//==============================================================================

  /**
   * Get the impact report for this script.  This can be called only
   * after the script is generated
   * @return string containing the formatted report
   */
  public String getImpactReport()
    throws TRDBAccessException
  {
    // Formatting happens only on the first call, so entries logged afterwards do not appear in the
    // returned report.
    formatImpactReport();
    return m_formattedImpactReport;
  }

  /**
   * Return our generation "environment" information.
   */
  TREngEnvironment getEnvironment()
  {
    return m_environment;
  }

  /**
   * Get target access, so that the client tier can access data
   * that we store there already, such as the pre-existing scripts.
   */
  public TRDBAccess getTargetDBAccess()
  {
    return m_targetDBAccess;
  }

  /**
   * Get a generic handle to the impact log, so that the client tier can make
   * sense out of what it saved there.
   */
  public TRImpactLog getImpactLog()
  {
    return m_impactLog;
  }

  /**
   * Returns the entries of the impact log, which must be a TREngImpactReport.
   */
  public CMUtilBtree getImpactEntries() throws CMUtilAssertionException
  {
    if (m_impactLog != null)
    {
      try
      {
        // The cast relies on the impact log being a TREngImpactReport, as both the 4-argument and
        // 6-argument constructors build it.
        return ((TREngImpactReport)m_impactLog).getImpactLogEntries();
      }
      catch (ClassCastException cce)
      {
        throw new CMUtilAssertionException(
                    "ERROR: getImpactEntries: ClassCastException " +
                    "trying to cast to TREngImpactReport: " +
                    cce.getMessage());
      }
    }
    // Null only when there is no impact log at all.
    return null;
  }

  /**
   * Return the failure prediction object.
   */
  CMFPObject getFPObject()
  {
    return m_fpObject;
  }



//==============================================================================
//
//  Info about the object being reorg'ed
//
//==============================================================================

  /**
   * Says whether this is a tablespace reorg or not.
   */
  abstract boolean isTablespaceReorg();


  /**
   * Says whether the reorg is done in place.
   */
  boolean isReorgInPlace()
  {
    return m_reorgInPlace;
  }

  /**
   * Sets whether the reorg is done in place.
   */
  protected void setReorgInPlace(boolean inPlace)
  {
    m_reorgInPlace = inPlace;
  }

  /**
  * Says whether the 'update global indexes' option is available or not.
  * Will always be false for tablespace reorgs.
  */
   boolean getUpdGlblIndexesOK()
   {
     // Needs a 9.0 or later target, and is never offered for a tablespace reorg.
     return (m_is90orLater && !isTablespaceReorg());
   }

  /**
  * Says whether the 'rename constraints' option is available or not.
  */
   boolean getRenameConstraintsOK()
   {
     return (m_is92orLater);
   }

  /**
  * Says whether the 'register dependent objects' option is available or not.
  */
   boolean getRegisterDepObjectsOK()
   {
     return (m_is100orLater);
   }

  /**
  * Says whether the 'rename tablespace' option is available or not.
  */
   boolean getRenameTablespaceOK()
   {
     return (m_is100orLater);
   }


   public boolean is90orLater()
   {
     return m_is90orLater;
   }

   public boolean is92orLater()
   {
     return m_is92orLater;
   }

   public boolean is100orLater()
   {
     return m_is100orLater;
   }

//============================================================================
//
// Methods dealing with generated names: setting, adding and retrieving them
//
//============================================================================

  // this method is used when generating names, to ensure that no generated
  // name will conflict with an already generated name
  boolean genNameInUse(String possGenName, String idStr)
  {
    // A name already taken by the same id is not a conflict, so regenerating a name for the same
    // object reuses it.
    boolean nameInUse = false;

    // If the hash is null, we haven't gotten started yet, so no names
    // could conflict
    if (m_genNamesHash != null)
    {
      // Looking for a name with this name
      Object objId  = m_genNamesHash.get(possGenName);

      // If it's found and it's NOT a name that was made for id "idStr",
      // then the candidate generated name is considered to be in use
      if ((objId != null) && !((String)objId).equals(idStr))
      {
        nameInUse = true;
      }
    }
    return nameInUse;
  }


  // This is used to track generated names as they get used
  void addGenName(String newName, String idString)
  {
    // Ensure the hash is set up before we access it
    if (m_genNamesHash == null)
    {
      m_genNamesHash = new Hashtable();
    }
    // A later put for the same name replaces the earlier owner id.
    m_genNamesHash.put(newName, idString);

  }


//==============================================================================

  /**
   * Sets up the in-memory work item structures and the temporary tables
   * on the target, and determines the database version.
   */
  protected void init()
    throws TRDBAccessException
  {
    // Must be called before the work-item or analysis methods, which dereference these btrees and
    // the FP object.
    m_fpObject      = new CMFPObject(this);
    
    // Build the Btree structures we'll need to keep track of our work
    m_reorgIndexItems = new CMUtilBtree();
    m_reorgTableItems = new CMUtilBtree();
    m_reorgClusterItems = new CMUtilBtree();
    m_sourceObjects     = new CMUtilBtree();

    // Setup a global temporary table where we will store our
    // dependency information.
    try
    {
      // ON COMMIT PRESERVE ROWS keeps rows across the commits the analysis issues. Rows are per
      // session, so concurrent engines do not see each other's data.
      m_targetDBAccess.executeDDL("CREATE GLOBAL TEMPORARY TABLE " +
                                   "MGMT$REORG_OBJECTS" +
                                   " (OBJ_NBR         NUMBER NOT NULL, " +
                                   "OBJ_TYPE         NUMBER(2) NOT NULL, " +
                                   "OBJ_OWNER        VARCHAR2(30) NOT NULL, " +
                                   "OBJ_NAME         VARCHAR2(30) NOT NULL, " +
                                   "OBJ_STATE        NUMBER(2) DEFAULT 0 NOT NULL, " +
                                   "BASE_OBJ_NBR     NUMBER, " +
                                   "STORAGE_TYPE     NUMBER(2) NOT NULL, " +
                                   "PARTITION_TYPE   NUMBER(2) DEFAULT -1 NOT NULL, " +
                                   "PARTITION_NAME   VARCHAR2(30), " +
                                   "PARTITION_POSITION NUMBER, " +
                                   "COLUMN_NAME      VARCHAR2(4000), " +
                                   "FLAGS              NUMBER DEFAULT 0 NOT NULL, " +
                                   "TABLESPACE       VARCHAR2(30), " +
                                   "TBSP_BLOCK_SIZE    NUMBER, " +
                                   "TBSP_MIN_EXT_LEN   NUMBER, " +
                                   "PCT_FREE         NUMBER, " +
                                   "INI_TRANS        NUMBER, " +
                                   "INITIAL_EXTENT     NUMBER, " +
                                   "NEXT_EXTENT        NUMBER, " +
                                   "PCT_INCREASE       NUMBER, " +
                                   "MIN_EXTENTS        NUMBER, " +
                                   "MAX_EXTENTS        NUMBER, " +
                                   "IS_ANALYZED        NUMBER(2), " +
                                   "STAT1              NUMBER, " +
                                   "STAT2              NUMBER, " +
                                   "ONLINE_REORG_TYPE  NUMBER(2) DEFAULT 0 NOT NULL, " +
                                   "LOGGING            NUMBER(2) DEFAULT 0 NOT NULL, " +
                                   "DEGREE             NUMBER(3) DEFAULT -1 NOT NULL, " +
                                   "SEG_FILE_ID        NUMBER, " +
                                   "SEG_BLOCK_ID       NUMBER" +
                                   ") ON COMMIT PRESERVE ROWS");
    }
    catch (TRDBAccessException tre)
    {
      // ORA-955: the table already exists
      if ((tre.getExceptionType() == 1) &&
          (tre.getOracleError() != 955))
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "init (MGMT$REORG_OBJECTS): " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
        throw tre;
      }
    }

    // Create 3 indexes on global temporary table.
    // Don't throw exception if any of them fails.
    try
    {
      String indexStmtStr1 = "CREATE INDEX MGMT$REORG_OBJECTS_IDX01" +
                             " ON MGMT$REORG_OBJECTS" +
                             "(OBJ_NBR)";
      String indexStmtStr2 = "CREATE INDEX MGMT$REORG_OBJECTS_IDX02" +
                             " ON MGMT$REORG_OBJECTS" +
                             "(BASE_OBJ_NBR)";
      String indexStmtStr3 = "CREATE INDEX MGMT$REORG_OBJECTS_IDX03" +
                             " ON MGMT$REORG_OBJECTS" +
                             "(OBJ_TYPE, OBJ_OWNER, OBJ_NAME, OBJ_STATE)";

      m_targetDBAccess.executeDDL(indexStmtStr1);

      // Create index on BASE_OBJ_NBR.
      m_targetDBAccess.executeDDL(indexStmtStr2);

      // Create index on OBJ_TYPE, OBJ_OWNER, OBJ_NAME, OBJ_STATE
      m_targetDBAccess.executeDDL(indexStmtStr3);
    }
    catch (TRDBAccessException tre)
    {
      // Only if the error is something other than ORA-955 (object already
      // exists), then log an error.
      if (( tre.getExceptionType() == 1) &&
          ( tre.getOracleError() != 955))
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "init (MGMT$REORG_OBJECTS_IDX): " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
    }

    // Let the script storage set up its tables.
    try
    {
      // Receives m_msgs, which is already loaded because the constructors call getMsgs(locale).
      // With the environment-only constructor it may still be null.
      m_script.init(m_targetDBAccess, m_msgs);
    }
    catch (TRDBAccessException tre)
    {
      if ((tre.getExceptionType() == 1) &&
          (tre.getOracleError() != 955))
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "init (MGMT$REORG_SCRIPTS): " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
        throw tre;
      }
    }

    // Determine whether we have 9.0 version database or later.
    try
    {
      int compare100 = m_targetDBAccess.compareDatabaseProductVersionTo("10.0");
      if (compare100>=0)
      {
        m_is100orLater = true;
        m_is92orLater  = true;
        m_is90orLater  = true;
      }
      else
      {
        // It was not (10.0) 
        int compare902 = m_targetDBAccess.compareDatabaseProductVersionTo("9.2");
        if (compare902>=0)
        {
          m_is100orLater = false;
          m_is92orLater  = true;   // it's 9.2 or later
          m_is90orLater  = true;   // if it is 9.2, it's 9.0 +.
        }
        else
        {
          // It was not (10.0) or (9.2) so see if its (9.0)
          int compare900 = m_targetDBAccess.compareDatabaseProductVersionTo("9.0");
          if (compare900>=0)
          {
            m_is100orLater = false;
            m_is92orLater  = false;  // not 9.2 or later
            m_is90orLater  = true;   // if it's 9.0, it's 9.0 +.
          }
          else
          {
            m_is100orLater = false;
            m_is92orLater  = false;  // not 9.2 or later
            m_is90orLater  = false;  // not even 9.0 (or later)
          }
        }
      }
    }
    catch (TRDBAccessException tre)
    {
      if (s_log.isEnabledFor(Priority.INFO))
        s_log.info( "init (version-check): " +
                    tre.getReason() + " : " +
                    tre.getSQLStatement());
    }
  }

    /**
     * This is what should be used to clean up after this object.
     * It drops the temporary tables and cleans up the script storage
     * and the impact log.  It only runs once.
     */
    public void cleanup()
    {
      // Only runs once. m_cleanedUp is set in finally, so a failing DROP still marks cleanup as
      // done, and the script and impact log cleanups after it are skipped.
      if (!m_cleanedUp)
      {
        try
        {
          // Delete the dependency objects table
          clearDepObjectsTable();
          m_targetDBAccess.executeDDL("DROP TABLE MGMT$REORG_OBJECTS");
          if (m_script != null)
          {
            m_script.cleanup();
          }
          if (m_impactLog != null)
          {
            ((TREngImpactReport)m_impactLog).cleanup();
          }
        }
        catch (TRDBAccessException tre)
        {
          // Log any Oracle error other than ORA-14452.
          if (( tre.getExceptionType() == 1) &&
              ( tre.getOracleError() != 14452))
          {
            if (s_log.isEnabledFor(Priority.INFO))
              s_log.info( "cleanup: " +
                          tre.getReason() + " : " +
                          tre.getSQLStatement());
          }
        }
        finally
        {
          m_cleanedUp = true;
        }
      }
    }

    /**
     * A fallback for engines that are never cleaned up explicitly. It depends on the finalizer
     * running and on the connection still being open.
     */
    protected void finalize()
    {
      cleanup();
    }

//-----------------------------------------------------------------------------------

    /**
     * If parallel execution was requested, updates the degree of the
     * objects in the dependency table.
     */
    protected void doParallelReorgAnalysis()
      throws CMUtilAssertionException, TRDBAccessException
    {
      if (!getParallelExecution())
      {
        return;
      }
      
      TRDBStatement updateStmt = null;
      
      try
      {
        // Sets the degree in the dependency table for rows the statement selects, so it must run
        // after the table is filled.
        updateStmt      = m_targetDBAccess.createStatement(TREngSQLList.m_updateDegreeForLongsEtc);
        m_targetDBAccess.executeDML(updateStmt);
      }
      catch (TRDBAccessException tre)
      {
        if (tre.getExceptionType() == 1)
        {
          if (s_log.isEnabledFor(Priority.INFO))
            s_log.info( "doParallelReorgAnalysis: " +
                        tre.getReason() + " : " +
                        tre.getSQLStatement());
        }
        throw tre;
      }
      finally
      {
        if (updateStmt != null)
          updateStmt.close();
      }
    }


    /**
     * Clear the dependency objects table
     */
    protected void clearDepObjectsTable()
      throws TRDBAccessException
    {
      m_targetDBAccess.executeDDL( "TRUNCATE TABLE MGMT$REORG_OBJECTS");
    }


//==============================================================================
//
//  Work Item Generation methods.
//
//==============================================================================

    /**
     * Create the work items for all dependent-object data we have.
     */
  protected int createWorkItems()
    throws CMUtilAssertionException, TRDBAccessException
  {
    // Returns the number of distinct objects, not the number of rows. The query must return the
    // rows of one object next to each other, because a new object is detected only when type,
    // owner or name change from the previous row.
    int workItemCount   = 0;

    m_tableCount = 0;
    m_clusterCount = 0;
    
    TRDBStatement  stmt  = null;
    TRDBResultSet  rs    = null;

    boolean isRenameTablespace = false;
    TREngStorage  newStorage = null;
    // For a rename-tablespace reorg, every segment is pointed at one interim tablespace. All work
    // items share the same newStorage instance.
    if ((this instanceof TREngTablespaceReorg) &&
        (((TREngTablespaceReorg)this).getUseRenameTablespace()))
    {
      isRenameTablespace = true;
      String tsName = ((TREngTablespaceReorg)this).getInterimTSName();
      newStorage = new TREngStorage();
      newStorage.setTablespace(tsName);
    }


    try
    {
      stmt      = m_targetDBAccess.createStatement(TREngSQLList.m_getDepObjects);
      rs      = m_targetDBAccess.executeQuery(stmt);

      // We use these to preserve our position between iterations
      String                lastObjOwn  = "";
      String                lastObjName = "";
      // -1 matches no real type, so the first row always starts a new work item.
      int                   lastObjType = -1;

      String                curObjOwn   = "";  // Represents current dep. obj. in resultset
      String                curObjName  = "";
      int                   curObjType  = -1;

      TREngWorkItem         curWI       = null;

      while (rs.next())
      {
          // When cancelled, this returns a partial count. The finally block still closes the
          // result set and statement.
          if (isCancelled() == true)
            return workItemCount;

          curObjType  = rs.getInt(1);
          curObjName  = rs.getString(2);
          curObjOwn   = rs.getString(3);
          int            partType     = rs.getInt(4);
          int            partPosition = rs.getInt(5);
          String         colName      = rs.getString(6);
          String         partName     = rs.getString(7);
          // Column 8 carries the FLAGS bitmask of MGMT$REORG_OBJECTS. For example, flags 0x11
          // means user-specified and clustered.
          int            flags        =        rs.getInt(8);
          boolean        isUserSpec   = (flags & FLG_USER_SPECIFIED) != 0;  // user specifically requested this object
          boolean        isIot        = (flags & FLG_IOT           ) != 0;  // table is iot or index on iot
          boolean        isCluster    = (flags & FLG_CLUSTERED     ) != 0;  // table is part of an oracle cluster
          boolean        isAllParts   = (flags & FLG_ALL_PARTITIONS) != 0;  // Used to record "ALL PARTITIONS" for this object
          boolean        isSegmentIgn = (flags & FLG_IGNORE_SEGMENT) != 0;  // segment is not reorganized
          boolean        isAQTable    = (flags & FLG_AQ_TABLE      ) != 0;  // table is actually Advanced Queuing table
          boolean        isMappingTable=(flags & FLG_MAPPING_TABLE ) != 0;  // table is a mapping table
          boolean        partitionsHaveMappingTables = (flags & FLG_MAPPING_TABLES) != 0;  // table's partitions have mapping tables
          boolean        isNestedTable= (flags & FLG_NESTED_TABLE  ) != 0;  // TRUE if this is a nested table
          boolean        isObjectTable= (flags & FLG_OBJECT_TABLE  ) != 0;  // TRUE if this is an object table

          String        tableSpaceName = rs.getString(9);
          int           tblSpacePctFree                 = rs.getInt(10);
          int           tblSpaceIniTrans                = rs.getInt(11);
          int           tblSpaceInitialExtent           = rs.getInt(12);
          int           tblSpaceNextExtent              = rs.getInt(13);
          int           tblSpacePctIncrease             = rs.getInt(14);
          int           tblSpaceMinExtents              = rs.getInt(15);
          int           tblSpaceMaxExtents              = rs.getInt(16);
          int           numRows                         = rs.getInt(17);
          int           blocks                          = rs.getInt(18);
          boolean       analyzed                        = rs.getBoolean(19);
          int           logging                         = rs.getInt(20);
          int           segfileHeaderId                 = rs.getInt(21);
          int           onlineReorgType                 = rs.getInt(22);
          int           segBlockId                      = rs.getInt(23);
          int           parallelDegree                  = rs.getInt(24);

          // Skip objects whose segment is ignored
          if (isSegmentIgn)
          {
            continue;
          }

          // Mapping tables are not recorded as work items
          if (isMappingTable)
          {
            continue;
          }

          // Nested tables before 10.0: let the subclass check the parent
          // table; a tablespace reorg skips the nested table.
          if (isNestedTable && !m_targetDBAccess.isCompatibleVersionEqualOrHigher("10.0"))
          {
            checkNestedTableParent(curObjOwn, curObjName);

            if (isTablespaceReorg())
              continue;
          }

          // A new object starts a new work item
          if ((lastObjType != curObjType) ||
              (!lastObjOwn.equals(curObjOwn)) ||
              (!lastObjName.equals(curObjName)))
          {
              boolean isClusteredTable = false;

              switch (curObjType)
              {
                case TR_TYPE_TABLE:
                {
                  m_tableCount++;
                  isClusteredTable = false;
                  // Uses the creating lookup, so the object now has a work item.
                  curWI         = findWorkItem(curObjType, curObjOwn, curObjName, true);
                  ((TREngTableWorkItem)curWI).setIsIOT(isIot);                          // Set iotness of TABLE WI forever.
                  ((TREngTableWorkItem)curWI).setHasMappingTable(partitionsHaveMappingTables);
                  ((TREngTableWorkItem)curWI).setIsNestedTable(isNestedTable);
                  ((TREngTableWorkItem)curWI).setAllPartitions(isAllParts);             // Set "all partitions" overall
                  if (isCluster)
                  {
                    getImpactLog().logImpact("0008", "0002", new CMUtilComment("4028"), new CMUtilComment("4027"),
                                             TR_TYPE_TABLE, curObjOwn, curObjName);
                  }
                  if (isAQTable)
                  {
                    String afterString = "4027";
                    if (this instanceof TREngTablespaceReorg)
                    {
                      afterString = "4007";
                    }
                    getImpactLog().logImpact("0008", "0002",
                                             new CMUtilComment("4037", curObjOwn, curObjName),
                                             new CMUtilComment(afterString),
                                             TR_TYPE_TABLE, curObjOwn, curObjName);
                  }
                  break;
                }
                case TR_TYPE_INDEX:
                {
                  isClusteredTable = false;
                  curWI         = findWorkItem(curObjType, curObjOwn, curObjName, true);
                  ((TREngIndexWorkItem)curWI).setAllPartitions(isAllParts);             // Set "all partitions" overall
                  break;
                }
                case TR_TYPE_CLUSTER:
                {
                  isClusteredTable = true;
                  m_clusterCount++;
                  curWI         = findWorkItem(curObjType, curObjOwn, curObjName, true);
                  break;
                }
                // Unhandled types are only logged. curWI then still points at the previous object,
                // or is null on the first row, and the code below uses it as is.
                default:
                {
                      isClusteredTable = false;
                      getImpactLog().logImpact("0008", "0002",
                                               new CMUtilComment("4009", new Integer(curObjType).toString(), curObjOwn, curObjName),
                                               new CMUtilComment("4027"),
                                               TR_TYPE_NONE, "");
                      break;
                }
              }
              lastObjType  = curObjType;   // Getting ourselves ready for potential peek at next value from resultset
              lastObjName  = curObjName;
              lastObjOwn   = curObjOwn;
              // The count is incremented even when the type is unhandled.
              workItemCount++;
              curWI.setPartitioningType(partType);
              // Clusters always reorganize by drop/create. Clustered tables themselves are marked
              // later by processClusters.
              curWI.setDropCreate(isClusteredTable);
              curWI.setOnlineReorgType(onlineReorgType);
              curWI.setParallelDegree(parallelDegree);
              // The object-changes record is created only once per work item, and only for
              // rename-tablespace reorgs, so storage can be attached below.
              if ((curWI.getObjectChanges() == null) && isRenameTablespace)
                curWI.setObjectChanges(new TREngObject(curWI.getType(), curWI.getSchema(), curWI.getName()));
          }


          TREngDependRow row = null;
          row = new TREngDependRow( curObjType, curObjOwn, curObjName,
                                   partPosition, colName, partName, isUserSpec,
                                   tableSpaceName,
                                   tblSpacePctFree, tblSpaceIniTrans, tblSpaceInitialExtent, tblSpaceNextExtent,
                                   tblSpacePctIncrease, tblSpaceMinExtents, tblSpaceMaxExtents,
                                   numRows, blocks,
                                   analyzed,
                                   logging,
                                   segfileHeaderId, segBlockId, isIot);
          curWI.addDependency(row);

          // If there is a new tablespace, change the storage attributes of
          // the associated modified object to point at it.
          if (isRenameTablespace)
          {
            int            storageType = row.getStorageType();
            // Storage type 1 is the object itself, 2 a partition (optionally a LOB column in it),
            // 3 an overflow segment, 5 a LOB column and 6 a subpartition. Any other value throws.
            switch (storageType)
            {
              case 1:
              {
                curWI.getObjectChanges().setStorage(newStorage);
                break;
              }
              case 2:
              {
                // Assumes findPartition returns the partition for this row's partition name. A
                // null result fails on the next use.
                TREngPartition            partition = curWI.getObjectChanges().findPartition(row.getPartitionName());
                String lobColName = row.getLOBColName();
                if ((lobColName == null) || (lobColName.equals("")))
                {
                  // We have a simple partition:
                  partition.setStorage(newStorage);
                }
                else
                {
                  // We have a lob column partition
                  TREngLOBColumn lobColumn = new TREngLOBColumn(lobColName);
                  lobColumn.setStorage(newStorage);
                  partition.addLOBColumn(lobColumn);
                }
                break;
              }
              case 3:
              {
                if (partType == 0)
                {
                  // Overflow of a non-partitioned object
                  curWI.getObjectChanges().setOverflowStorage(newStorage);
                }
                else
                {
                  TREngPartition            partition = curWI.getObjectChanges().findPartition(row.getPartitionName());
                  partition.setOverflowStorage(newStorage);
                }
                break;
              }
              case 5:
              {
                TREngLOBColumn            lobCol  = curWI.getObjectChanges().findLOBColumn(row.getLOBColName());
                lobCol.setStorage(newStorage);
                break;
              }
              case 6:
              {
                TREngPartition            partition = curWI.getObjectChanges().findPartition(ALL_SUBPARTITIONS);
                TREngSubpartition subpartition = new TREngSubpartition(row.getPartitionName());
                subpartition.setStorage(newStorage);
                partition.addSubpartition(subpartition);
                break;
              }
              default:
                throw new CMUtilAssertionException("Unhandled storage type: " + storageType);
            }
          }

          // An overflow row without a column name is the table's own overflow
          if ((row.getStorageType() == 3) &&
              ((colName == null) ||
               (colName.equals(""))))

          {
            ((TREngTableWorkItem)curWI).setReorganizingOverflow(true);
          }
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "createWorkItems: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
  
    // Level 6 or above (see errorMsgIDFromErrorInt) ends generation once all rows are read.
    if (m_mostSevereErrorLevel >= 6)
      stopScriptGeneration();    

    return workItemCount;
  }


  /**
   * Determines which objects must be reorganized with drop/create
   * (clusters, clustered tables, tables with LONG columns, online
   * reorgs) and, if any were found, collects the foreign keys,
   * dependent source objects and grants.
   */
  protected void doDropCreateAnalysis ()
    throws CMUtilAssertionException, TRDBAccessException
  {
    // The order matters. Clusters mark their tables as drop/create before LONG and online checks
    // read that state.
    long startTime = System.currentTimeMillis();
    processClusters();
    if (isCancelled() == true)
      return;
    long endTime = System.currentTimeMillis();
    showElapsedTime(startTime, endTime, "  ProcessClusters");
    startTime = endTime;

    // Process tables to see if any has a LONG column
    boolean foundLong = processTables();
    if (isCancelled() == true)
      return;
    // Recorded even for false, because checkExtProcConfig tests it later.
    m_script.setTableWithLong(foundLong);
    endTime = System.currentTimeMillis();
    showElapsedTime(startTime, endTime, "  ProcessTables");
    startTime = endTime;

    // Check which tables can be reorganized online.
    boolean foundOnline = false;
    if (getOnlineReorganization())
    {
      foundOnline = checkTablesForOnlineRedef();
      if (isCancelled() == true)
        return;
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "  checkTablesForOnlineRedef");
      startTime = endTime;
    }

    // FK, source and grant info is only needed when some object will be dropped and recreated.
    boolean doneSoFar = (foundLong || foundOnline || (m_clusterCount > 0));

    if (doneSoFar)
    {
      // first collect all the foreign keys
      int numFKs = collectForeignKeyInfo();
      if (isCancelled() == true)
        return;
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime,
                      "  Getting info for " + numFKs + " foreign keys");
      startTime = endTime;


      // Collect the dependent source objects
      int numSrcObjs = collectSourceObjDepInfo();
      if (isCancelled() == true)
        return;
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime,
                      "  Getting info for " + numSrcObjs + " dependent source objects");
      startTime = endTime;


      // Finally, collect the info for all the grants.
      int numGrants = collectGrantInfo();
      if (isCancelled() == true)
        return;
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime,
                      "  Getting info for " + numGrants + " grants");
    }
  }


  /**
   * Hook for subclasses to check the parent of a nested table; does
   * nothing here.
   */
  protected void checkNestedTableParent(String nestedOwner, String nestedName)
    throws TRDBAccessException
  {
    
  }


  /**
   * Scan all the dependents of the clusters being reorganized and mark
   * their tables and indexes as drop/create.
   * @return True if we processed a table
   */
  private boolean processClusters()
    throws CMUtilAssertionException, TRDBAccessException
  {
    // With no cluster work items, the dependents query is skipped entirely.
    if (m_clusterCount == 0)
    {
      return false;
    }

    TRDBStatement  stmt  = null;
    TRDBStatement  p1stmt = null, p2stmt = null;
    TRDBResultSet  rs    = null;

    boolean   foundTable = false;

    try
    {
      stmt     = m_targetDBAccess.createStatement(TREngSQLList.m_getClusterDependents);
      p1stmt     = m_targetDBAccess.createStatement(TREngSQLList.m_addClusterTableSQL);
      p2stmt     = m_targetDBAccess.createStatement(TREngSQLList.m_updateClusterTableSQL);
      rs      = m_targetDBAccess.executeQuery(stmt);
      String                lastClusterOwn  = "";
      String                lastClusterName = "";

      TREngClusterWorkItem      clusterWI = null;

      while (rs.next())
      {
          if (isCancelled() == true)
            return foundTable;

          String clusterOwner = rs.getString(1);
          String clusterName  = rs.getString(2);

          int vxxClusterMgmtTableID = rs.getInt(3);
          int vxxObjectType = rs.getInt(4);
          String vxxObjectOwner = rs.getString(5);
          String vxxObjectName = rs.getString(6);
          int vxxBaseOBjectTableID = rs.getInt(7);
          String vxxTablespace = rs.getString(8);
          int vxxPCTFree = rs.getInt(9);
          int vxxIniTrans = rs.getInt(10);
          int vxxInitialExtent = rs.getInt(11);
          int vxxNextExtent = rs.getInt(12);
          int vxxPCTIncrease = rs.getInt(13);
          int vxxMinExtents = rs.getInt(14);
          int vxxMaxExtents = rs.getInt(15);
          int vxxNumRows = rs.getInt(16);
          int vxxBlocks = rs.getInt(17);
          boolean vxxIsAnalyzed = rs.getBoolean(18);
          int vxxLogging = rs.getInt(19);
          int vxxSegFileId = rs.getInt(20);

          // Rows are ordered by cluster, so look up the cluster work item
          // only when the cluster changes
          if (!lastClusterOwn.equals(clusterOwner) ||
              !lastClusterName.equals(clusterName))
          {
              clusterWI       = (TREngClusterWorkItem)findWorkItem(TR_TYPE_CLUSTER, clusterOwner, clusterName);
              CMUtilAssertionException.assertException((clusterWI != null),
                 "ERROR: processClusters: Couldn't find work item " +
                 "for cluster " +
                 clusterOwner + "." +
                 clusterName);
              lastClusterOwn   = clusterOwner;
              lastClusterName  = clusterName;
          }

          switch(vxxObjectType)
          {
            case TR_TYPE_TABLE:
            {
              TREngTableWorkItem table = (TREngTableWorkItem)findWorkItem(vxxObjectType, vxxObjectOwner, vxxObjectName);
              // A clustered table that createWorkItems did not record is inserted into the
              // dependency table. A recorded one has its row updated instead.
              if (table == null)
              {
                // This new table is not put into m_reorgTableItems. It is reachable only through
                // its cluster work item.
                table = new TREngTableWorkItem(this, vxxObjectOwner, vxxObjectName);
                // Add the table to the dependency table
                p1stmt.clearParameters();

                p1stmt.bindParameter(vxxClusterMgmtTableID);
                p1stmt.bindParameter(vxxObjectType);
                p1stmt.bindParameter(vxxObjectOwner);
                p1stmt.bindParameter(vxxObjectName);
                p1stmt.bindParameter(vxxBaseOBjectTableID);
                p1stmt.bindParameter(vxxTablespace);
                p1stmt.bindParameter(vxxPCTFree);
                p1stmt.bindParameter(vxxIniTrans);
                p1stmt.bindParameter(vxxInitialExtent);
                p1stmt.bindParameter(vxxNextExtent);
                p1stmt.bindParameter(vxxPCTIncrease);
                p1stmt.bindParameter(vxxMinExtents);
                p1stmt.bindParameter(vxxMaxExtents);
                p1stmt.bindParameter(vxxNumRows);
                p1stmt.bindParameter(vxxBlocks);
                p1stmt.bindParameter(vxxIsAnalyzed);
                p1stmt.bindParameter(vxxLogging);
                p1stmt.bindParameter(vxxSegFileId);

                m_targetDBAccess.executeDML(p1stmt);
              }
              else
              {
                // Update the table already in the dependency table
                p2stmt.clearParameters();
                p2stmt.bindParameter(vxxObjectOwner);
                p2stmt.bindParameter(vxxObjectName);

                m_targetDBAccess.executeDML(p2stmt);
              }

              table.setDropCreate(true);
              table.setClustered(true);
              table.setIsIOT(false); // Clustered tables can't be IOTs
              clusterWI.addClusterTable(table);
              foundTable = true;
              // Give the table a dependency row for itself
              table.addUniqueDependRow(new TREngDependRow(TR_TYPE_TABLE, vxxObjectOwner, vxxObjectName,
                                                        1, null, null, false,
                                                        vxxTablespace,
                                                        vxxPCTFree, vxxIniTrans, vxxInitialExtent, vxxNextExtent,
                                                        vxxPCTIncrease, vxxMinExtents, vxxMaxExtents,
                                                        vxxNumRows, vxxBlocks,
                                                        vxxIsAnalyzed, vxxLogging, vxxSegFileId,
                                                        1, false));
              break;
            }
            case TR_TYPE_INDEX:
            {
              TREngIndexWorkItem index = (TREngIndexWorkItem)findWorkItem(vxxObjectType, vxxObjectOwner, vxxObjectName, true);
              clusterWI.setClusterIndex(index);
              // Tag that it's a drop/create and an index for cluster
              index.setDropCreate(true);
              index.setIndexForCluster(true);
              break;
            }
            default:
            {
                    throw new CMUtilAssertionException(
                    "Found unexpected object " + vxxObjectOwner + "." +
                    vxxObjectName + " belonging to cluster. (type: " + vxxObjectType + ")");
            }
          }
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "processClusters: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
      if (p1stmt != null)
        p1stmt.close();
      if (p2stmt != null)
        p2stmt.close();
    }
    return foundTable;
  }



  /**
   * Scan all the tables for LONG columns and mark them as drop/create;
   * a table with an illegal LONG stops script generation.  For online
   * reorgs, also mark the tables with LOB columns.
   * @return TRUE if we found any long table, false otherwise
   */
  private boolean processTables()
    throws CMUtilAssertionException, TRDBAccessException
  {
    boolean foundLong = false;
    TRDBStatement  stmt  = null;
    TRDBResultSet  rs    = null;
    int shiftTableDataAlterCount = 0;

    // With no tables, nothing can have LONGs, and the SQL work is skipped.
    if (m_tableCount == 0)
      return false;

    try
    {
      stmt    = m_targetDBAccess.createStatement(TREngSQLList.m_checkLongsSQL);
      // m_checkLongsSQL is run as DML. Its row count says how many tables it touched, and zero
      // skips the detail queries.
      shiftTableDataAlterCount = m_targetDBAccess.executeDML(stmt);
      stmt.close();
      stmt = null;

      if (shiftTableDataAlterCount > 0)
      {
        stmt    = m_targetDBAccess.createStatement(TREngSQLList.m_checkIlegalLongsSQL);
        // The result of the illegal-LONG check is not used, because the flags are read back
        // through m_getLongsSQL below.
        shiftTableDataAlterCount = m_targetDBAccess.executeDML(stmt);
        stmt.close();
        stmt = null;

        foundLong = true;
        stmt    = m_targetDBAccess.createStatement(TREngSQLList.m_getLongsSQL);
        rs    = m_targetDBAccess.executeQuery(stmt);
        while (rs.next())
        {
            if (isCancelled() == true)
              return false;

            String haveLongsOwner = rs.getString(1);
            String haveLongsName = rs.getString(2);
            int flags         = rs.getInt(3);
            TREngTableWorkItem table = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, haveLongsOwner, haveLongsName);
            CMUtilAssertionException.assertException((table != null),
               "ERROR: processTables: couldn't find table work item for " +
               haveLongsOwner + "." +
               haveLongsName);
            table.setDropCreate(true);
            table.setHasLongColumn(true);
            // An illegal long stops the generation
            if ((flags & TREngTurboReorg.DROPCREATE_LONG_ILEG) != 0)
            {
              // An illegal LONG is logged, then generation stops, but the loop still marks the
              // rest of the LONG tables.
              getImpactLog().logImpact("0009", "0002", new CMUtilComment("4030"), new CMUtilComment("4027"),
                                       TR_TYPE_TABLE, haveLongsOwner + "." + haveLongsName);
              stopScriptGeneration();
            }
          }

          rs.close();
          rs = null;

          stmt.close();
          stmt = null;
      }

      // For online reorgs, find the tables with LOB columns.
      if (getOnlineReorganization())
      {
        stmt    = m_targetDBAccess.createStatement(TREngSQLList.m_checkLOBsSQL);
        shiftTableDataAlterCount = m_targetDBAccess.executeDML(stmt);
        stmt.close();
        stmt = null;

        if (shiftTableDataAlterCount > 0)
        {
            stmt    = m_targetDBAccess.createStatement(TREngSQLList.m_getLOBsSQL);
            rs    = m_targetDBAccess.executeQuery(stmt);
            while (rs.next())
            {
                String haveLobsOwn = rs.getString(1);
                String haveLobsName = rs.getString(2);
                int flags          = rs.getInt(3);

                TREngTableWorkItem table = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, haveLobsOwn, haveLobsName);
                CMUtilAssertionException.assertException((table != null),
                   "ERROR processTables: LOB cols: : couldn't find table work item for "
                               + haveLobsOwn + "." + haveLobsName);
                if ((flags & TREngTurboReorg.FLG_LOB_COLS) == TREngTurboReorg.FLG_LOB_COLS)
                {
                  table.setHasLOBColumns(true);
                }
            }

          rs.close();
          rs = null;
          stmt.close();
          stmt = null;
        }
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "processTables: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    return foundLong;
  }

  /**
   * Marks the tables that can be reorganized online; the others without
   * LONG columns are set to ALTER MOVE.
   * @return true if any table can be reorganized online
   */
  private boolean checkTablesForOnlineRedef()
    throws TRDBAccessException, CMUtilAssertionException
  {
    boolean foundUpdates = false;
    boolean altermoveImpact = false;
    TREngTableWorkItem                       tableWI   = null;
    CMUtilBtreeElement fullTableElement = null;

    // Walks only the btree's table work items, so tables added solely through clusters are not
    // considered.
    CMUtilBtreeEnum fullTableEnum = m_reorgTableItems.elements();
    while ((fullTableElement = fullTableEnum.nextElement()) != null)
    {
      if (isCancelled() == true)
      {
        return foundUpdates;
      }

      tableWI = (TREngTableWorkItem)fullTableElement.getValue();
      if (tableWI.canReorgOnline())
      {
        tableWI.setDoOnlineReorg(true);
        foundUpdates = true;
        // Online redefinition counts as drop/create for the later FK, source and grant collection.
        tableWI.setDropCreate(true);
      }
      else
      {
        // A table with a LONG column stays drop/create in the dependency table.
        if (!tableWI.getHasLongColumn())
        {
          // A table with a LONG column can never be reorg'ed with ALTER MOVE
          TRDBStatement updStmt = null;
          try
          {
            updStmt = m_targetDBAccess.createStatement(
                               TREngSQLList.m_setTableALTERMOVE);
            updStmt.bindParameter(tableWI.getSchema());
            updStmt.bindParameter(tableWI.getName());
            m_targetDBAccess.executeDML(updStmt);
          }
          finally
          {
            if (updStmt != null)
            {
              updStmt.close();
            }
          }
        }
        // Any table that cannot go online triggers one summary impact entry, logged after the
        // loop.
        altermoveImpact = true;
      }
    }

    if (altermoveImpact )
    {
      getImpactLog().logImpact("0009", "0003",
                               new CMUtilComment("4033"),
                               new CMUtilComment("4034"),
                               TR_TYPE_NONE, "");
    }
     
    return foundUpdates;
  }



  /**
   * Gather all the foreign key constraints referencing the tables.
   * @return the total number of foreign keys we have found
   */
  private int collectForeignKeyInfo()
    throws CMUtilAssertionException, TRDBAccessException
  {

    TRDBStatement  stmt   = null;
    TRDBResultSet  rs     = null;
    int            numFKs = 0;

    try
    {
      stmt = m_targetDBAccess.createStatement(TREngSQLList.m_getRefConstraintsSQL);
      rs = m_targetDBAccess.executeQuery(stmt);

      // These are the values we compare to see if we have encountered a
      // new table, referenced table or constraint.
      String childTableSchema = "",  childTableName = "";
      // The result rows must be ordered by child, then parent, then constraint. Each level resets
      // the key of the level below it.
      String parentTableSchema = "", parentTableName = "";
      String constraintName = "";

      // Preserved values to rep the current object
      TREngTableWorkItem curChild     = null;
      TREngFgnConstraint  curConstraint = null;
      TREngFgnConsNode    parentNode    = null;

      while (rs.next())
      {
          if (isCancelled() == true)
            return numFKs;

          String curChildSchema    = rs.getString(1);
          String curChildName     = rs.getString(2);
          String curRefSchema      = rs.getString(3);
          String curRefName       = rs.getString(4);
          String curConstraintName = rs.getString(5);

          if (!childTableSchema.equals(curChildSchema) ||
              !childTableName.equals(curChildName))
          {
              curChild = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, curChildSchema, curChildName);
              CMUtilAssertionException.assertException((curChild != null),
                 "ERROR: collectForeignKeyInfo: Couldn't find "
                 + "work item for table " + curChildSchema + "." + curChildName);
              childTableSchema = curChildSchema;
              childTableName   = curChildName;
              parentTableSchema = "";
              parentTableName = "";
          }

          if (!parentTableSchema.equals(curRefSchema) ||
              !parentTableName.equals(curRefName))
          {
              // Use the node of the work item if there is one,
              // otherwise create a new node.
              TREngTableWorkItem curParent = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, curRefSchema, curRefName);
              // A parent without a work item gets a fresh node each time the parent changes within
              // one child.
              if (curParent != null)
              {
                parentNode = curParent.getFgnConsNode();
              }
              else
              {
                parentNode = new TREngFgnConsNode(curRefSchema, curRefName);
              }

              parentNode.addParentTable(curChild);

              parentTableSchema = curRefSchema;
              parentTableName = curRefName;
              constraintName        = "";
          }

          if (!constraintName.equals(curConstraintName))
          {
              curConstraint    = parentNode.addConstraint(curChild, curConstraintName);
              constraintName   = curConstraintName;
              numFKs++;

              curConstraint.setParentConstraintName(rs.getString(8));
              curConstraint.setCascadeOnDelete("CASCADE".equals(rs.getString(9)));
              curConstraint.setDisable("DISABLED".equals(rs.getString(10)));
              curConstraint.setDeferrable("DEFERRABLE".equals(rs.getString(11)));
              curConstraint.setDeferred("DEFERRED".equals(rs.getString(12)));
              curConstraint.setNovalidate("NOT VALIDATED".equals(rs.getString(13)));
              curConstraint.setRely("RELY".equals(rs.getString(14)));
          }
         // A multi-column constraint arrives as one row per column, in the order the query returns
         // them.
         curConstraint.addColumn(rs.getString(7));
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "collectForeignKeyInfo: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    return numFKs;
  }

  /**
   * Gather all the source objects depending on the tables.
   * @return the total number of source objects known
   */
  private int collectSourceObjDepInfo()
    throws CMUtilAssertionException, TRDBAccessException
  {

    TRDBStatement   stmt   = null;
    TRDBResultSet   rs     = null;

    try
    {
      stmt = m_targetDBAccess.createStatement(TREngSQLList.m_getTableDepSourceObjectsSQL);
      rs  = m_targetDBAccess.executeQuery(stmt);

      String curTableSchema    = "";
      String curTableName     = "";

      TREngTableWorkItem      tableWI = null;
      TREngSourceObject       dependentObj = null;

      while (rs.next())
      {
          if (isCancelled() == true)
            return 0;

          String actualReftabSchema   = rs.getString(1);
          String actualReftabName    = rs.getString(2);
          int    curType            = rs.getInt(3);
          String curName            = rs.getString(4);
          String curOwner           = rs.getString(5);

          // Unknown types, sequences and synonyms never become dependent source objects.
          if (curType == TR_TYPE_UNKNOWN ||
              curType == TR_TYPE_SEQUENCE ||
              curType == TR_TYPE_SYNONYM)
          {
            continue;
          }

          if (!curTableSchema.equals(actualReftabSchema) ||
              !curTableName.equals(actualReftabName))
          {
              tableWI    = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, actualReftabSchema, actualReftabName);
              CMUtilAssertionException.assertException((tableWI != null),
                   "ERROR: collectSourceObjDepInfo: Couldn't find work item "
                   + "for table " + actualReftabSchema + "." + actualReftabName);
              curTableSchema =  actualReftabSchema;
              curTableName  =  actualReftabName;
          }
          dependentObj = findOrCreateSourceObject(curType, curOwner, curName);
          tableWI.addDependentSourceObject(dependentObj);
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "collectSourceObjDepInfo: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    // Returns the total of distinct source objects created so far, not only those found in this
    // call. A cancel returns 0.
    return m_numSourceObjs;
  }

  /**
   * Gather all the grants placed on the tables.
   * @return the total number of grants we have found
   */
  private int collectGrantInfo()
    throws CMUtilAssertionException, TRDBAccessException
  {

    TRDBStatement  stmt       = null;
    TRDBResultSet  rs         = null;
    int            numGrants  = 0;

    try
    {
      stmt = m_targetDBAccess.createStatement(TREngSQLList.m_getGrantsOnTableSQL);
      rs = m_targetDBAccess.executeQuery(stmt);

      String tableSchema = "", tableName = "", grantee = "",
             privilege = "", options = "";

      TREngTableWorkItem curWorkItem  = null;
      TREngObjectGrant  curGrant      = null;

      while (rs.next())
      {
          if (isCancelled() == true)
            return numGrants;

          String curSchemaName = rs.getString(1);
          String curTableName = rs.getString(2);

          if (!tableSchema.equals(curSchemaName)
              || !tableName.equals(curTableName))
          {
            // Each table's regrants are distributed when the next table starts, and the last
            // table's after the loop.
            if (curWorkItem != null)
            {
              curWorkItem.distributeRegrants();
            }
            curWorkItem = (TREngTableWorkItem)findWorkItem(TR_TYPE_TABLE, curSchemaName, curTableName);
            CMUtilAssertionException.assertException((curWorkItem != null),
               "ERROR: collectGrantInfo: Couldn't find work item "
               + "for table " + curSchemaName + "." + curTableName);
            tableSchema  = curSchemaName;
            tableName = curTableName;
            grantee   = "";
            privilege   = "";
            options = "";
          }

          String currentGrantee = rs.getString(3);
          String currentPriv    = rs.getString(4);
          String currentOpt     = rs.getString(5);
          boolean  currentGrantable  = "YES".equals(rs.getString(7));
          // A new grant starts when grantee, privilege or options change. Rows that differ only in
          // column add that column to the same grant.
          if (!grantee.equals(currentGrantee) ||
              !privilege.equals(currentPriv) ||
              !options.equals(currentOpt))
          {
              curGrant = new TREngObjectGrant(curWorkItem, currentGrantee, currentPriv, currentOpt, currentGrantable);
              curWorkItem.addGrant(curGrant);
              grantee   = currentGrantee;
              privilege   = currentPriv;
              options = currentOpt;
              numGrants++;
          }
          String columnName = rs.getString(6);
          if ((columnName != null) && !columnName.equals(""))
            curGrant.addColumn(columnName);
      }

      if (curWorkItem != null)
        curWorkItem.distributeRegrants();
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "collectGrantInfo: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    return numGrants;
  }


//==============================================================================
//
// Script generation methods
//
//==============================================================================

  /**
   * Performs the heavy lifting of script generation.
   *
   * <P><B>WARNING:</B> It is imperative that the caller check
   * if we are cancelled or not.
   */
  protected void generateScript(String header)
    throws TRDBAccessException, TRDBObjectException,
           CMUtilAssertionException
  {

    // The header is generated last, because it needs the error level and end time from the whole
    // run.
    m_script.startSaveScript();

    // Write all the common header stuff -- parallelism and session parameters
    generateScriptPrelude();
    if (isCancelled() == true)
      return;

    // Go through all the top-level work items
    genLeftScriptForStoredObjects(header);
    if (isCancelled() == true)
      return;

    generateScriptInterlude(m_script);
    if (isCancelled() == true)
      return;

    // process objects in reverse order
    genRightScriptForStoredObjects(header);
    if (isCancelled() == true)
      return;

    generateScriptPostlude(m_script);
    if (isCancelled() == true)
      return;

    m_fpObject.logFailurePredictionSummary();
    if (isCancelled() == true)
      return;

    // Check external procedure configuration.
    checkExtProcConfig();

    generateScriptHeader();
    if (isCancelled() == true)
      return;

    m_script.finishSaveScript();
  }


  /**
   * Writes any commands in the script which should come before
   * all the table reorganization info is put in the script.
   */
  protected void generateScriptPrelude()
    throws TRDBAccessException, TRDBObjectException,
           CMUtilAssertionException
  {
    if (getParallelExecution())
    {
      m_script.startStep();
      // The COMMIT comes first, because parallel DML can only be enabled outside a transaction.
      m_script.stepBody("SQL", "COMMIT", 0, null);
      m_script.stepBody("SQL", "ALTER SESSION ENABLE PARALLEL DML", 0, null);
      m_script.finishStep();
    }

    // Session parameters as a single step
    if (m_sessParams != null && m_sessParams.size() > 0)
    {
      // All parameters are joined into one ALTER SESSION statement, separated by spaces, with a
      // trailing space.
      String sessCommand = "ALTER SESSION SET ";
      for ( Enumeration e = m_sessParams.elements() ; e.hasMoreElements() ;) // for each session param
      {
        TREngSessionParameter sessionParameter = (TREngSessionParameter)e.nextElement();
        sessCommand = sessCommand + sessionParameter.toString() + " ";
      }
      m_script.putStep(sessCommand);
    }
  }

  /**
   * Generates the script component which comes between the left and
   * right parts of the script.
   */
  protected void generateScriptInterlude(TRScript script)
    throws TRDBObjectException, TRDBAccessException,
           CMUtilAssertionException
  {
    // To be overridden by subclasses
  }

  /**
   * Writes any commands in the script which should come after
   * the table reorganization info.
   */
  protected void generateScriptPostlude(TRScript script)
    throws TRDBAccessException
  {
    // To be overridden by subclasses
  }

  /**
   * Checks the external procedure configuration by creating the
   * move long library and function and calling the function once.
   */
  protected void checkExtProcConfig()
    throws TRDBAccessException
  {
    // Only needed for tables with LONG columns
    if (m_script.getTableWithLong() == false)
      return;

    // This probe creates the library and function on the target during generation, not at script
    // run time.
    String oracleHome = m_script.getOracleHome();
    String lib = m_script.getOracleLibPath(oracleHome);
    boolean unix = m_script.isUnix();

    try
    {
      StringBuffer sql = new StringBuffer(500);
      if (unix)
      {
        sql.append("CREATE OR REPLACE LIBRARY nmuc_utils AS '");
        sql.append(lib);
        sql.append("libnmuc.so'");
      }
      else
      {
        // Windows:
        sql.append("CREATE OR REPLACE LIBRARY nmuc_utils AS '");
        sql.append(lib);
        sql.append("oranmuc.dll'");
      }
      m_targetDBAccess.executeDDL(sql.toString());
      sql.setLength(0);

      sql.append("CREATE OR REPLACE FUNCTION mgmt$reorg_movelongcommand( ");
      sql.append( "dns IN VARCHAR2, user IN VARCHAR2, passwd IN VARCHAR2, ");
      sql.append(  "role IN VARCHAR2, selStmt IN VARCHAR2, insStmt IN VARCHAR2, ");
      sql.append("commitInterval IN BINARY_INTEGER) return BINARY_INTEGER\n");
      sql.append("  AUTHID CURRENT_USER \n");
      sql.append("IS\n");
      sql.append("EXTERNAL\n");
      sql.append("LANGUAGE C\n");
      sql.append("  LIBRARY nmuc_utils\n");
      sql.append("  NAME \"nmuc_movelong\"\n");
      sql.append("PARAMETERS (dns STRING, user STRING, passwd STRING, ");
      sql.append("role STRING, selStmt STRING, insStmt STRING, commitInterval INT, RETURN INT);\n");

      m_targetDBAccess.executeDDL(sql.toString());
      sql.setLength(0);

      // Call the function once to check that it works.
      sql.append("DECLARE ");
      sql.append("  retval     NUMBER; ");
      sql.append("BEGIN ");
      // A test call with dummy arguments. Only a thrown Oracle error counts as a failure, and the
      // return value is ignored.
      sql.append("  retval := mgmt$reorg_movelongcommand('', 'dummyuser', '', '', '', '', 0); ");
      sql.append("END; ");

      m_targetDBAccess.executeDDL(sql.toString());
    }
    catch (TRDBAccessException e)
    {
      if (e.getExceptionType() == 1)
      {
         // IMPACT POINT: external procedure configuration
         getImpactLog().logImpact("0009", "0003",
                                  new CMUtilComment("5016"),
                                  new CMUtilComment("5017"),
                                  TREngTurboReorg.TR_TYPE_TABLE, "");
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "checkExtProcConfig: " +
                      e.getReason() + " : " +
                      e.getSQLStatement());
      }
    }
  }

  /**
   * Generates the header for the script, commentary in nature.
   */
  protected void generateScriptHeader()
    throws TRDBAccessException
  {

    m_scriptEnd = getSYSDATE();
    // Only levels 2, 3 and 6 add level-specific comments. Any level above 1 gets the trailing
    // general comments.
    if (m_mostSevereErrorLevel > 1)
    {
      switch (m_mostSevereErrorLevel)
      {
        case 2:
        {
          CMUtilComment comm = new CMUtilComment("6018");
          m_script.putCommentScript(comm);
          break;
        }
        case 3:
        {
          CMUtilComment comm = new CMUtilComment("6016");
          m_script.putCommentScript(comm);
          comm = new CMUtilComment("6017");
          m_script.putCommentScript(comm);
          break;
        }
        case 6:
        {
          CMUtilComment comm = new CMUtilComment("6014");
          m_script.setScriptGenError(true);
          m_script.putCommentScript(comm);
          comm = new CMUtilComment("6015");
          m_script.putCommentScript(comm);
          break;
        }
        default:
        {
          break;
        }
      } // switch level
      CMUtilComment comm = new CMUtilComment("6019");
      m_script.putCommentScript(comm);
      comm = new CMUtilComment("0006");
      m_script.putCommentScript(comm);
    } // if-block for any error
    CMUtilComment comm = new CMUtilComment("6020", m_targetName);
    m_script.putCommentScript(comm);

    // And add our start time also
    comm = new CMUtilComment("6021", m_scriptStart);
    m_script.putCommentScript(comm);
  }


  /**
   * Write the left part of the script for all clusters, indexes and tables.
   */

  private void  genLeftScriptForStoredObjects(String scriptId)
    throws  TRDBAccessException, TRDBObjectException,
            CMUtilAssertionException
  {

    // Clusters go first, then indexes, then tables. Each call resets the previous-item chain for
    // its own btree.
    m_lastClusterWI   = genLeftScriptForObjects(m_reorgClusterItems, scriptId);

    if (isCancelled() == true)
      return;

    m_lastIndexWI   = genLeftScriptForObjects(m_reorgIndexItems, scriptId);

    if (isCancelled() == true)
      return;

    m_lastTableWI   = genLeftScriptForObjects(m_reorgTableItems, scriptId);

  }


  /**
   * Write the right part of the script for tables and indexes.
   */
  private void genRightScriptForStoredObjects(String scriptId)
    throws TRDBAccessException, TRDBObjectException,
           CMUtilAssertionException
  {
    // The right pass runs in reverse: tables before indexes, each walked backwards. Clusters get
    // no right pass here.
    genRightScriptForObjects(m_lastTableWI, scriptId);
    if (isCancelled() == true)
      return;


    genRightScriptForObjects(m_lastIndexWI, scriptId);
    if (isCancelled() == true)
      return;

  }


  /**
   * Generates the left side of the top-level work items in the given btree,
   * chaining each work item to the previous one.
   * @param  storage The btree holding the work items.
   * @return the last work item, or null if cancelled
   */
  private TREngWorkItem genLeftScriptForObjects(CMUtilBtree storage, String scriptId)
    throws TRDBAccessException, TRDBObjectException,
           CMUtilAssertionException
  {

    CMUtilBtreeEnum enm = storage.elements();
    CMUtilBtreeElement element = null;
    TREngWorkItem  workItem        = null;
    TREngWorkItem  previousWorkItem = null;

    for ( ; ( ( element = enm.nextElement() ) != null ) ; )
    {
          if (isCancelled() == true)
            return null;

          workItem = (TREngWorkItem)element.getValue();
          // Every work item is chained, including ones that are not top-level, so the backward
          // walk sees them all.
          workItem.setPreviousWorkItem(previousWorkItem);
          previousWorkItem = workItem;
          if (workItem.isTopLevelObject())
          {
              workItem.genLeft(m_script, scriptId);
          }
    }

    // When the btree is empty, this returns null and the right pass for that type does nothing.
    return workItem;
  }


  /**
   * Write the right side, walking the chain of work items backwards.
   */
  private void genRightScriptForObjects(
        TREngWorkItem   curWorkItem, String scriptId)
    throws TRDBAccessException, TRDBObjectException,
           CMUtilAssertionException
  {
    while (curWorkItem != null)
    {
      if (isCancelled() == true)
        return;

      if (curWorkItem.isTopLevelObject())
      {
        curWorkItem.genRight(m_script, scriptId);
      }
      curWorkItem = curWorkItem.getPreviousWorkItem();
    }
  }


//==============================================================================
//
//  Utility methods, plus stuff needed by subclasses
//
//==============================================================================

  /**
   *  Finds all the indexes depending on the tables, on non-partitioned
   *  and partitioned tables, and, from 9.0 on, the bitmap join indexes.
   *
   *  @return the total number of new indexes found on non-partitioned
   *  and partitioned tables.
   */
  protected int doDependentIndexes_Mark2()
    throws TRDBAccessException, CMUtilAssertionException,
           TRDBAccessException
  {
    TRDBStatement           stmt = null;
    TRDBResultSet           rs   = null;
    int                  indexCount = 0;

    long startTime = System.currentTimeMillis();

    try
    {
      stmt            = m_targetDBAccess.createStatement(TREngSQLList.m_depIndexesQuery_NonPartTables);
      rs            = m_targetDBAccess.executeQuery(stmt);

      long  endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "   Getting dep. idxs on non-ptnd tables (query)");
      startTime = endTime;
      
      // Non-partitioned tables never use update global indexes.
      indexCount += processIndexes(rs, false, false);
      if (isCancelled() == true)
        return 0;
        
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "   Getting dep. idxs on non-ptnd tables (updating WIs)");
      startTime = endTime;

      rs.close();
      rs = null;
      stmt.close();
      stmt = m_targetDBAccess.createStatement(TREngSQLList.m_depIndexesQuery_PartTables);
      rs = m_targetDBAccess.executeQuery(stmt);
      
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "   Getting dep. idxs on ptnd tables (query)");
      startTime = endTime;
      indexCount += processIndexes(rs,
                                   getUpdGlblIndexesOK(),
                                   false);
      if (isCancelled() == true)
        return 0;
        
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "   Getting dep. idxs on ptnd tables (updating WIs)");
      startTime = endTime;
      
      if (is90orLater())
      {
        // bitmap join indexes
        rs.close();
        rs = null;
        stmt.close();
        stmt = m_targetDBAccess.createStatement(TREngSQLList.m_getBJIsOnTableSQL);
        rs = m_targetDBAccess.executeQuery(stmt);

        // The bitmap join index count is not added to the returned total.
        processIndexes(rs, false, true);
      }

    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "doDependentIndexes_Mark2: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    return indexCount;
  }

  /**
   * Process the results of an index query and add work items for the
   * indexes processed, to their tables. Also determine, if applicable,
   * whether we can use update global indexes.
   * @param toUpdateGlobalIndexes set to TRUE if we can use update
   *        global indexes.
   * @param outerJoinIndex <B>TRUE</B> if the indexes are bitmap join indexes
   * @return the number of new index work items
   */
  private int processIndexes(
              TRDBResultSet rs,
              boolean       toUpdateGlobalIndexes,
              boolean       outerJoinIndex)
    throws CMUtilAssertionException, TRDBAccessException
  {
      TREngIndexWorkItem                       currentIndex  = null;
      TREngDependRow                           currentDep    = null;
      TREngTableWorkItem                       currentTable  = null;

      int                  indexCount      = 0;
      
      String               onTableSchema  = "";
      String               onTableName    = "";
      String               indexSchema   = "";
      String               indexName     = "";

      // the rows of a particular table come in order in the resultset.
      boolean    doUseUpdGlblIndexesForTab = false;
      
      while (rs.next())
      {
          if (isCancelled() == true)
            return 0;

          String curOnTabSchema  = rs.getString(1);
          String curOnTabName   = rs.getString(2);
          String curIndexSchema = rs.getString(3);
          String curIndexName  = rs.getString(4);
          String colName       = rs.getString(5);
          int    curPartType   = rs.getInt(6);
          int    curRefType    = rs.getInt(7);
          String curTablespace = rs.getString(8);
          int    curPctFree    = rs.getInt(9);
          int    curIniTrans   = rs.getInt(10);
          int    curInitialExt = rs.getInt(11);
          int    curNextExt    = rs.getInt(12);
          int    curPctIncReas = rs.getInt(13);
          int    curMinExts    = rs.getInt(14);
          int    curMaxExts    = rs.getInt(15);
          int    curNumRows    = rs.getInt(16);
          boolean  curAnalyzed = rs.getBoolean(17);
          int    curLogging    = rs.getInt(18);
          int    curFileId     = rs.getInt(19);
          int    curOnReorgTyp = rs.getInt(20);
          int    curSegBlockId = rs.getInt(21);
          int    curParallelDegree = rs.getInt(22);

          if (!onTableSchema.equals(curOnTabSchema) ||
              !onTableName.equals(curOnTabName))
          {
              // A new table: record the update global indexes decision
              // for the previous one
              if (toUpdateGlobalIndexes)
              {
                if (currentTable != null)
                {
                  currentTable.setUseUpdGlblIndexes(doUseUpdGlblIndexesForTab);
                }
                doUseUpdGlblIndexesForTab = false;
              }

              currentTable  = (TREngTableWorkItem)findWorkItem(
                                    TR_TYPE_TABLE, curOnTabSchema,
                                    curOnTabName);
              CMUtilAssertionException.assertException((currentTable != null),
                                      "ERROR: processIndexes: couldn't find TREngTableWorkItem for "
                                       + curOnTabSchema + "." + curOnTabName);
              onTableSchema = curOnTabSchema;
              onTableName   = curOnTabName;
          }

          if (!indexSchema.equals(curIndexSchema) ||
              !indexName.equals(curIndexName))
          {
              currentIndex = (TREngIndexWorkItem)findWorkItem(
                                      TR_TYPE_INDEX, curIndexSchema, curIndexName);
              // Only newly created index work items are counted and set up. An index that already
              // exists keeps its settings.
              if (currentIndex == null)
              {
                currentIndex = (TREngIndexWorkItem)findWorkItem(
                                      TR_TYPE_INDEX, curIndexSchema, curIndexName, true);
                indexCount ++;

                currentIndex.setOnlineReorgType(curOnReorgTyp);
                currentIndex.setParallelDegree(curParallelDegree);
                currentIndex.setPartitioningType(curPartType);
                // A new index that is not partition type 3 allows update global indexes for its
                // table.
                if (curPartType != 3)
                {
                  doUseUpdGlblIndexesForTab = true;
                }
              }

              currentTable.addDependentIndex(currentIndex);
              if (outerJoinIndex)
              {
                currentIndex.setOuterJoinTable(currentTable);
                currentTable.setIsOuterJoinTable(true);
              }
              else
              {
                currentIndex.setParentTable(currentTable);
              }
              indexSchema     = curIndexSchema;
              indexName       = curIndexName;
          }
          
          // The index takes over the table's "all partitions" setting
          currentIndex.setAllPartitions(currentTable.allPartitions());
          
          currentIndex.setPartitioningType(curPartType);  // Overwritten for every last dependent item
          int localRefType = curRefType;
          // Reference type 5 is stored as 1.
          if (localRefType == 5)
            localRefType = 1;
          currentDep  = new TREngDependRow(TR_TYPE_INDEX,
                                    curIndexSchema,
                                    curIndexName,
                                    localRefType,
                                    colName,
                                    null,
                                    false,
                                    curTablespace,
                                    curPctFree,
                                    curIniTrans,
                                    curInitialExt,
                                    curNextExt,
                                    curPctIncReas,
                                    curMinExts,
                                    curMaxExts,
                                    curNumRows,
                                    0,
                                    curAnalyzed,
                                    curLogging,
                                    curFileId,
                                    curSegBlockId,
                                    (curOnReorgTyp == 4));

          // A new partition row of a non-global index allows update global indexes
          if (currentIndex.addUniqueDependRow(currentDep) &&
              curRefType == 2)
          {
            if (curPartType != 3)
            {
              doUseUpdGlblIndexesForTab = true;
            }
          }
      }
      
      // Writes the decision for the last table, which the change-detection above never reaches.
      if (toUpdateGlobalIndexes && (currentTable != null))
        currentTable.setUseUpdGlblIndexes(doUseUpdGlblIndexesForTab);
        
      return indexCount;
  }


  /**
   * Find the work item associated with the given owner and name.  Will
   * return null if the item isn't found.
   * @param objectType One of the TR_TYPE_* types
   * @param owner The owner of the object
   * @param name The name of the object
   * @return The workItem, or null if it can't be found
   */
  protected TREngWorkItem findWorkItem(int objectType, String owner, String name)
    throws CMUtilAssertionException
  {
     return findWorkItem(objectType, owner, name, false);
  }

  /**
   * Find the work item associated with the given owner and name.
   * @param objectType TR_TYPE_TABLE, TR_TYPE_INDEX or TR_TYPE_CLUSTER
   * @param owner The owner of the object
   * @param name The name of the object
   * @param create  If TRUE, we create the object if we can't find it
   * @return The workItem (null if it isnt found and not creating it)
   */
  private TREngWorkItem findWorkItem(
                int         objectType,
                String      owner,
                String      name,
                boolean         create )

    throws CMUtilAssertionException
  {
      // Shares this engine's m_key with findOrCreateSourceObject.
      TREngWorkItem cwi = null;

      m_key.setType(objectType);
      m_key.setSchema(owner);
      m_key.setName(name);
      CMUtilAssertionException aeToThrow = null;
      
      try
      {
          if (objectType == TR_TYPE_TABLE)
          {
            cwi = (TREngWorkItem) m_reorgTableItems.get(m_key);
            if ((cwi == null) && (create == true))
            {
                cwi = new TREngTableWorkItem(this, owner, name);
                // The work item itself is the btree key. Its type, schema and name must compare
                // equal to those in m_key.
                m_reorgTableItems.put(cwi, cwi);
            }
          }
          else if (objectType == TR_TYPE_INDEX)
          {
            cwi = (TREngWorkItem)m_reorgIndexItems.get(m_key);
            if ((cwi == null) && (create == true))
            {
                cwi = new TREngIndexWorkItem(this, owner, name);
                m_reorgIndexItems.put(cwi, cwi);
            }
          }
          else if (objectType == TR_TYPE_CLUSTER)
          {
            cwi = (TREngWorkItem)m_reorgClusterItems.get(m_key);
            if ((cwi == null) && (create == true))
            {
                cwi = new TREngClusterWorkItem(this, owner, name);
                m_reorgClusterItems.put(cwi, cwi);
            }
          }
          else
          {
            aeToThrow = new CMUtilAssertionException("ERROR: findWorkItem: " +
                              "Tried to find work item unhandled " +
                              "type: " + objectType +
                              " for " + owner + "." + name);
          }
      }
      catch (CMUtilUniquenessException ue)
      {
          aeToThrow = new CMUtilAssertionException("ERROR: findWorkItem: " +
                              "Caught CMUtilUniquenessException when trying " +
                              "to put a new work item");
      }
      if (aeToThrow != null)
        throw aeToThrow;
      return cwi;
  }




  TREngSourceObject findOrCreateSourceObject(
                        int     objectType,
                        String  owner,
                        String  name)
    throws CMUtilAssertionException
  {
    m_key.setType(objectType);
    m_key.setSchema(owner);
    m_key.setName(name);

    TREngSourceObject so = (TREngSourceObject)m_sourceObjects.get(m_key);
    
    if (so == null)
    {
      so = new TREngSourceObject(this, objectType, owner, name);
      // Counted before the put. If the put throws, the count is still incremented.
      m_numSourceObjs++;
      try
      {
        m_sourceObjects.put(so, so);
      }
      catch (CMUtilUniquenessException ue)
      {
        throw new CMUtilAssertionException("ERROR: findOrCreateSourceObject: " +
                        "Caught CMUtilUniquenessException trying to add " +
                        "sourceObject");
      }
    }
    return so;
  }


  /**
   * Obtain the sysdate of the target database.
   */
  private String getSYSDATE()
    throws TRDBAccessException
  {
    String                sysdate = null;
    TRDBStatement   stmt   = null;
    TRDBResultSet   rs     = null;

    try
    {
      stmt = m_targetDBAccess.createStatement(TREngSQLList.m_getSYSDATE);
      rs = m_targetDBAccess.executeQuery(stmt);

      // Null is returned if the query yields no row.
      if (rs.next())
      {
        sysdate = rs.getString(1);
      }
    }
    catch (TRDBAccessException tre)
    {
      if (tre.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info( "getSYSDATE: " +
                      tre.getReason() + " : " +
                      tre.getSQLStatement());
      }
      throw tre;
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }
    return sysdate;
  }


//==============================================================================
//
// Error management stuff
//
//==============================================================================

  public ResourceBundle getMsgs()
  {
    return getMsgs(m_environment.getLocale());
  }

  /**
   * Return the ResourceBundle of our messages.  It is loaded on first
   * reference.
   */
  public ResourceBundle getMsgs(Locale locale)
  {
    if (m_msgs == null)
    {
      // The bundle's class is resolved lazily and cached in the static trbMsgClass, then its name
      // is used as the bundle base name.
      m_msgs = ResourceBundle.getBundle(
                  (trbMsgClass == null ?
                    (trbMsgClass = TREngTurboReorg.loadClass("oracle.sysman.db.rsc.reorg.TRBMsg")) :
                    trbMsgClass).getName(),
                  locale);
    }
    return m_msgs;
  }


  /** Gets the message ID for an error level.
   */
  protected String errorMsgIDFromErrorInt(int level)
  {
    // Levels 4 and 5 have no case and share the default with 6.
    switch ( level )
    {
    case 0:
      return "0005";
    case 1:
      return "0004";
    case 2:
      return "0003";
    case 3:
      return "0010";
    case 6:
      return "0002";
    case 7:
      return "0001";
    default:
      return "0002";
    }
  }

  public int getMostSevereError()
  {
    return m_mostSevereErrorLevel;
  }

  protected int getLowestErrorToRecord()
  {
    return m_lowestErrorToRecord;
  }

  /**
   * Raises the most severe error level to the given level if it is higher.
   */
  public void updateMostSevereError(int newlevel)
  {
    // Keeps only the maximum, so a later lower level never masks an earlier error.
    if (newlevel > m_mostSevereErrorLevel)
    {
      m_mostSevereErrorLevel = newlevel;
    }
  }


//==============================================================================
//
// Output-related methods
//
//==============================================================================

  /**
   * Formats the impact report once and keeps the result.
   */
  private void formatImpactReport()
    throws TRDBAccessException
  {
    // Formats the report once. Later calls reuse the cached string even after new entries are
    // logged.
    if (m_formattedImpactReport == null)
    {
      TREngImpactReport alog = (TREngImpactReport)m_impactLog;
      alog.init(m_targetDBAccess, getMsgs());
      alog.startReport();

      writeTranslationImpactHeader(alog);

      writeImpactLog(alog);

      alog.finishReport();

      // Save the result.
      m_formattedImpactReport = alog.toString();
    }
  }


  /**
   * Writes the generation summary of the impact report.
   */
  protected void writeTranslationImpactHeader(TREngImpactReport impactOut)
    throws TRDBAccessException
  {
    // The h2 title
    impactOut.writeHeader2(getMsgs().getString("5002"));

    // h3
    impactOut.writeHeader3(getMsgs().getString("5007"),
                           "plan_gen_summary");

    // Draw line
    impactOut.writeHorizontalLine();

    // This is a table 2 columns 100 % width
    impactOut.startTable(2, 100);

    // First row is TargetNAme
    impactOut.startTableRow();
    impactOut.writeColumn(getMsgs().getString("5004"));
    impactOut.writeColumn(m_targetName);
    impactOut.endTableRow();

    // 2nd row is Most severe Error
    impactOut.startTableRow();
    impactOut.writeColumn(getMsgs().getString("5005"));
    String msgId = errorMsgIDFromErrorInt(m_mostSevereErrorLevel);
    impactOut.writeColumn(getMsgs().getString(msgId));
    impactOut.endTableRow();

    // 3rd row is Started
    impactOut.startTableRow();
    impactOut.writeColumn(getMsgs().getString("5013"));
    impactOut.writeColumn(m_scriptStart);
    impactOut.endTableRow();

    // 4th row is Ended
    impactOut.startTableRow();
    impactOut.writeColumn(getMsgs().getString("5014"));
    impactOut.writeColumn(m_scriptEnd);
    impactOut.endTableRow();

    impactOut.endTable();

    // A paragraph break to seperate from next table
    impactOut.writeParagraphBreak();
  }

  /**
   * Writes the impact report entries.
   */
  public void writeImpactLog(TREngImpactReport impactOut)
      throws TRDBAccessException
  {
    // h3
    impactOut.writeHeader3(getMsgs().getString("5006"),
                           "script_gen");

    // Draw line
    impactOut.writeHorizontalLine();

    // Get all the items
    CMUtilBtree   items = impactOut.getImpactLogEntries();
    // With error level 0, the entries are hidden even when some exist. This uses m_msgs directly,
    // which is only non-null after getMsgs has run.
    if (items.count() == 0 || m_mostSevereErrorLevel == 0)
    {
      impactOut.writeText(m_msgs.getString("5009"));
      return;
    }

    impactOut.writeText(m_msgs.getString("5008"));
    impactOut.writeParagraphBreak();

    // Write the header for a table with 3 columns
    impactOut.startTable(3, 100, m_msgs.getString("5008"));

    // "Top" row is the headers
    impactOut.startTableRow();
    impactOut.writeHeaderColumn(m_msgs.getString("5010"), 0);
    impactOut.writeHeaderColumn(m_msgs.getString("5011"), 0);
    impactOut.writeHeaderColumn(m_msgs.getString("5012"), 0);
    impactOut.endTableRow();

    impactOut.startTableRow();
    impactOut.startColumn(false, 0, null, 3);
    impactOut.writeHorizontalLine();
    impactOut.endColumn();
    impactOut.endTableRow();

    CMUtilBtreeEnum          enm = items.elements();
    CMUtilBtreeElement       pe = null;
    String                   type = null;

    String                   prevName = "";
    int                      prevType = -1;

    // We might have an object that causes several impact items, so keep
    // track
    for ( ; ( ( pe = enm.nextElement() ) != null ) ; )
    {
        TREngImpactEntry   entry = (TREngImpactEntry)pe.getValue();
        String name = entry.m_name;
        if (name == null)
          entry.m_name = name = "";

        // If the previous name/type combination equals this one we wont write these again
        String col1Text   = null;
        String col2Text   = null;
        // Consecutive entries for the same object show the type and name only on the first row.
        if ((prevType == entry.m_vxxObjectType) && prevName.equals(name))
        {
              col1Text = " ";
              col2Text = " ";
        }
        else
        {
            col1Text = typeIndextoName(entry.m_vxxObjectType);
            col2Text       = entry.m_name;
            prevName = entry.m_name;
            prevType = entry.m_vxxObjectType;
        }

        type = getMsgs().getString(entry.m_severity) +
                                    ": " + getMsgs().getString(entry.m_messageType);

        String color = null;
        // Severities "0002" and "0010" are drawn in red, and "0003" in blue.
        if (entry.m_severity.equals("0002") ||
            entry.m_severity.equals("0010"))
        {
          color = "#FF6666";
        }
        else if (entry.m_severity.equals("0003"))
        {
          color = "#3366FF";
        }

        impactOut.startTableRow();
        impactOut.writeColumn(col1Text, false, 0, color, 1);
        impactOut.writeColumn(col2Text, false, 0, color, 1);
        impactOut.writeColumn(type, false, 0, color, 1);
        impactOut.endTableRow();

        col1Text          = " ";
        col2Text          = entry.m_firstText;
        impactOut.startTableRow();
        impactOut.writeColumn(col1Text, false, 0, null, 1);
        impactOut.writeColumn(col2Text, false, 0, null, 2);
        impactOut.endTableRow();

        col2Text = entry.m_secondText;
        impactOut.startTableRow();
        impactOut.writeColumn(col1Text, false, 0, null, 1);
        impactOut.writeColumn(col2Text, false, 0, null, 2);
        impactOut.endTableRow();

        // add an entry here for white space between messages.
        impactOut.startTableRow();
        impactOut.endTableRow();

    }

    // We conclude with a line spanning 4 columns
    impactOut.startTableRow();
    // Spans 4 columns although the table has 3.
    impactOut.startColumn(false, 0, null, 4);
    impactOut.writeHorizontalLine();
    impactOut.endColumn();
    impactOut.endTableRow();

    impactOut.endTable();
  }

  /**
   * Logs the elapsed time of a step at debug level.
   */
  protected void showElapsedTime(long start, long endTime, String message)
  {
    if (!s_log.isEnabledFor(Priority.DEBUG))
      return;

    // Integer division truncates. For example, 125400 ms gives 125 s, shown as "2m 5s".
    int  totalSecs    =   (int)(endTime - start)/1000;
    int  totalMins    =   totalSecs/60;
    int  subMinSecs   =   totalSecs % 60;

    s_log.debug("*** " + message + " elapsed time: " + totalSecs + " seconds (" +
                totalMins + "m " + subMinSecs + "s)");
  }


  /**
   * Used for outputting persisted PS language format
   */
  static String quotate( String value )
  {
    // Does not escape embedded quotes. A null value is written as null.
    StringBuffer buff = new StringBuffer();
    buff.append("\"");
    buff.append(value);
    buff.append("\"");
    return buff.toString();
  }


  
  /**
   * Writes "DEFINE REORG <name>", the body and "END REORG" blocks to the given output write
   * @param name logical name of the reorganization
   * @param w output oriented stream
   */
  public void writeReorgSpec( String name, OutputStreamWriter w )
  throws IOException
  {
    writeLine(w, "DEFINE REORG " + quotate(name));
    writeReorgBody(w);
    writeLine(w, "END REORG " + quotate(name));
  }
  
  /**
   * Write the entire reorg block for this turbo reorg instance
   */
  protected abstract void writeReorgBody( OutputStreamWriter w )
  throws IOException;
  
  /**
   * Write the options section
   */
  protected void writeOptionsBlock(OutputStreamWriter w, int indentLevel)
    throws IOException
  {
    writeLine(w, "BEGIN OPTIONS", indentLevel);
    indentLevel++;
    
    writeOptions(w, indentLevel);
    
    indentLevel--;
    writeLine(w, "END OPTIONS", indentLevel);
  }
  
  /**
   * Writes the options inside an options block.
   */
  protected abstract void writeOptions( OutputStreamWriter w, int indentLevel )
  throws IOException;
  
  
  /**
   * Write the options common to all subclasses
   */
  protected final void writeCommonOptions( OutputStreamWriter w, int indentLevel )
  throws IOException
  {
     // Scratch tablespace
    if ((m_scratchTablespace != null) && (!m_scratchTablespace.equals("")))
    {
      writeLine(w, "SCRATCH_TS " + TREngTurboReorg.quotate(m_scratchTablespace), indentLevel);
    }

    // Online reorganization
    if (m_isOnlineReorg)
    {
      String onlString = "ONLINE";
      if (m_onlineRowidMethod)
        onlString += " ROWID_ALLOWED";
      writeLine(w, onlString, indentLevel);
    }

    // Parallel execution with possible degree.
    if (m_parallelExec)
    {
      String clause = "PARALLEL";
      if (m_parallelDegree != -1)
        clause += " DEGREE " + m_parallelDegree;
      writeLine(w, clause, indentLevel);
    }

    // No logging -- an option without a value
    if (m_execWithNologging)
    {
      writeLine(w, "NOLOGGING", indentLevel);
    }

    // No failure prediction -- an option without a value
    if (!m_failurePrediction)
    {
      writeLine(w, "NO_FAILURE_PREDICTION", indentLevel);
    }

    // Commit interval
    if (m_commitInterval == TREngTurboReorg.NO_INTERMEDIATE_COMMIT)
    {
      writeLine(w, "NO_COMMIT_INTERVAL", indentLevel);
    }
    else if (m_commitInterval != TREngTurboReorg.DEFAULT_COMMIT_INTERVAL)
    {
      writeLine(w, "COMMIT_INTERVAL " + m_commitInterval, indentLevel);
    }

    // Regenerate Stats
    if (m_regenStats)
    {
      String buff = "REGEN_STATS ";
      // The output is REGEN_STATS COMPUTE, or SAMPLE_SIZE DEFAULT, or SAMPLE_SIZE followed by the
      // number.
      if (m_statsSampleSize == TREngTurboReorg.STATS_COMPUTE)
        buff += "COMPUTE";
      else
      {
              buff += "SAMPLE_SIZE ";
              if (m_statsSampleSize == TREngTurboReorg.STATS_SAMPLE_SIZE_DEFAULT)
                buff += "DEFAULT";
              else
                buff += m_statsSampleSize;
      }
      writeLine(w, buff, indentLevel);
    }

    // Session parameters get a SESSION_PARAMETERS block
    writeSessionParameterBlock(w, indentLevel);    
    
  }
  

  private void writeSessionParameterBlock(OutputStreamWriter w, int indentLevel) throws IOException
  {
    if ((m_sessParams != null) && (!m_sessParams.isEmpty()))
    {
      writeLine(w, "BEGIN SESSION_PARAMETERS", indentLevel);
      
      indentLevel++;
      // One parameter on each line, with its type

      Enumeration e = m_sessParams.elements();
      while (e.hasMoreElements())
      {
        TREngSessionParameter sp = (TREngSessionParameter)e.nextElement();
        String spName = sp.getName();
        String spValue = sp.getValueString();
        String linePart1 = null;
        // Value type 1 is written as INTEGER, 2 as a quoted STRING and 3 as BOOLEAN. Any other
        // type is still written, with a marker.
        switch (sp.getValueType())
        {
          case 1:
            linePart1 = spName + " INTEGER ";
            break;
          case 2:
            linePart1 = spName + " STRING ";
            spValue = TREngTurboReorg.quotate(spValue);
            break;
          case 3:
            linePart1 = spName + " BOOLEAN ";
            break;
          default:
            linePart1 = spName + " **UNKNOWN TYPE** ";
            break;
        }
        writeLine(w, linePart1 + spValue, indentLevel);
      }
      
      indentLevel--;
      writeLine(w, "END SESSION_PARAMETERS", indentLevel);
    }
    
  }

  final static void writeLine(OutputStreamWriter w, String line)
  throws IOException
  {
    writeLine(w, line, 0);
  }

  final static void writeLine(OutputStreamWriter w, String line, int indentLevel)
  throws IOException
  {
    // The indent is limited by the length of SPACES, which is 16 characters, or 8 levels.
    w.write(SPACES, 0, indentLevel * INDENT_SIZE);
    w.write(line + "\n");
  }


    //=============================================================
    // Upgrade Interface methods
    //=============================================================

    /**
     * @return the time the generation started
     */
     public String getGenerationStarted()
     {
      return m_scriptStart;
     }

     /**
     * @return the time the generation completed, set in generateScriptHeader()
     */
     public String getGenerationCompleted()
     {
      return m_scriptEnd;
     }

     /**
      *
      * @return return the impact report entries
      */
    public Vector getImpactReportEntries()
    {
      Vector     ret     = new Vector();
      TREngImpactReport   alog = (TREngImpactReport)m_impactLog;

      // Get all the items
      CMUtilBtree     items = alog.getImpactLogEntries();
      // Returns an empty vector when the error level is 0, the same rule writeImpactLog uses.
      if (items.count() == 0 || m_mostSevereErrorLevel == 0)
      {
          return ret;
      }

     CMUtilBtreeEnum         enm = items.elements();
     CMUtilBtreeElement      pe = null;

     for ( ; ( ( pe = enm.nextElement() ) != null ) ; )
     {
         TREngImpactEntry   entry = (TREngImpactEntry)pe.getValue();
        ret.addElement(entry);
      }
      return ret;
    }

    static Class loadClass(String name)
    {
      try {
        return Class.forName(name);
      }
      catch ( ClassNotFoundException e ){
        // Mirrors class-literal semantics. A missing class is reported as an Error rather than a
        // checked exception.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    
}
