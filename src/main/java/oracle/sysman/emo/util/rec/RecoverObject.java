/*
 * Holds the choices made in a database restore and recovery flow and turns them into RMAN command
 * text, job parameters and Perl snippets for remote execution. initialize sets the default object
 * and operation types from the database status and archive log mode, and the setters keep related
 * fields consistent, with setObjectType coercing operationType. generateRmanScript dispatches on
 * objectType, operationType, pitrType and rangeType to private builders that append commands to
 * StringBuffers, then stores the result with setRmanScript. Lookups against target views fill
 * cached state that the builders read later, so initializeFlashbackRange must run before
 * isWithinFlashbackRange, and generateRmanScript must run before restoreControlfile uses cfNames.
 */
package oracle.sysman.emo.util.rec;

import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.security.misc.Checksum;
import oracle.sysman.db.conf.DBConfigObject;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RecoverObject extends RmanObject
{

  /**
   * Shared "em.jobs" log category. The SQL lookups in this class catch SQLException, log it here
   * and carry on with whatever state they had reached; they do not rethrow.
   */
  private static final Category m_logger = Category.getInstance("em.jobs");

  /**
   * Chooses the branch taken in generateRmanScript, getRestoreCommand and getRecoverCommand. The
   * values compared in this class are "database", "tablespaces", "datafiles", "archivelogs",
   * "tables", "controlfile" and "spfile". Change it through setObjectType so that operationType is
   * coerced to match.
   */
  private String objectType = "database";

  /**
   * The values compared here are "restore_recover", "restore_only", "recover_only", "bmr",
   * "flashback_table" and "undrop_table". The last two produce an empty run block in
   * generateRmanScript because no builder handles them.
   */
  private String operationType = "restore_recover";

  /**
   * Default operation chosen for whole-database work in initialize. It is kept apart from
   * operationType, and the script builders do not read it.
   */
  private String dbOperationType = "restore_recover";

  /**
   * "point_in_time" adds an until clause and "tag" adds a from tag clause. Any other value, such
   * as the default "recent", adds neither.
   */
  private String pitrType = "recent";

  /**
   * Chooses the until or from form: "time", "scn", "logseq" or "restore_point". getPITRCommand
   * returns an empty string for anything else.
   */
  private String rangeType = "time";

  /**
   * Start of the archivelog range, used only when rangeType is "time". The picker setters change
   * the fields of this live calendar one at a time.
   */
  private GregorianCalendar fromTime = new GregorianCalendar();

  /**
   * Target time for point-in-time recovery, for flashback, and for set until time in control file
   * and spfile restores. isWithinFlashbackRange also compares it against oldestFlashbackTime.
   */
  private GregorianCalendar untilTime = new GregorianCalendar();
  /**
   * Used verbatim after "restore point" and "until restore point". getRestorePointAttr looks the
   * name up in upper case.
   */
  private String restorePointName = "";
  private long restorePointSCN = 0;
  /**
   * Holds the guarantee_flashback_database value read by getRestorePointAttr. "YES" makes
   * isWithinFlashbackRange true whatever the flashback setting is.
   */
  private String restorePointType = "NO";

  /**
   * The SCN and log sequence bounds typed by the user are ints, while the restore point and oldest
   * flashback SCNs are longs. All of them are emitted as decimal text.
   */
  private int fromSCN;

  private int untilSCN;

  private int fromLogSeq;

  private int untilLogSeq;

  /**
   * Redo thread appended to every log sequence clause. Defaults to 1.
   */
  private int thread = 1;

  /**
   * Written by isWithinFlashbackRange and setUseFlashback. generateRmanScript reads it to choose
   * flashback over restore and recover for database point-in-time recovery.
   */
  private boolean useFlashback = false;

  /**
   * Stays null until initializeFlashbackRange finds a row, and that method uses null as its "not
   * yet loaded" test.
   */
  protected Date oldestFlashbackTime = null;

  protected long oldestFlashbackSCN = 0;

  private boolean openReadOnly = false;

  /**
   * Cache for getBackupTags. Once it is filled, even with an empty array, the tags are never
   * queried again for this object.
   */
  private String[] backupTags;

  private String backupTag;

  /**
   * Adds " validate" to restore commands, suppresses offline commands, and makes getJobType return
   * "BkpMgmt" for restore_only. setOperationType clears it.
   */
  private boolean m_restoreValidate = false;

  private String auxLocation = "";

  /**
   * When true, getTSPITRCommand backs up the recovered tablespaces and emits the online commands
   * after recovery.
   */
  private boolean m_backupTSPITR = true;

  /**
   * For restore_only, decides whether renamed files get "switch datafile all". Through
   * isOfflineNeeded it also decides whether offline and online commands are generated.
   */
  private boolean bUpdateControlfile = true;

  /**
   * "NO" means no set newname commands and "OMF" sets each name to NEW. Any other value takes new
   * names from commonDir through renameFilesWithDir.
   */
  private String renameType = "NO";

  /**
   * Directory prefixed to each selected datafile's file name when renameType is neither "NO" nor
   * "OMF".
   */
  private String commonDir = "";

  /**
   * Radio-button strings. Only the exact value "true" turns on the matching until clause in
   * archivelog restores.
   */
  private String sUntilTime = "false";

  private String sUntilScn = "false";

  private String sUntilSeq = "false";

  /**
   * One of "corruption_list", "block_id" or "block_address" in getBMRCommand. Any other value
   * yields an empty command.
   */
  private String bmrType = "corruption_list";

  private boolean bValidateDatabase = false;

  /**
   * Holds the user's choice only. getValidateBMR also requires a 9.2 or later database before it
   * emits validation commands.
   */
  private boolean bValidateBMR = true;

  /**
   * Kept as the string "true" or "false". When the recovery catalog is not used, "true" picks the
   * autobackup branch in the control file and spfile restores.
   */
  private String fromAutoBackup = "true";

  private String backupHandle = "";

  /**
   * Applies to control file and spfile restores. "time" adds set until time, "tag" and "handle"
   * add a from clause, and "recent" adds neither.
   */
  private String backupType = "recent";

  private String deviceType = "disk"; //(disk | tor)

  private boolean bFromRecoveryArea = true;

  private String mmvParms = "";

  /**
   * Filled by checkTSPITRDependency in pairs of entries: tablespace name or names, then reason.
   * The same list is reused across calls.
   */
  private Vector validationErrors;

  // static variables for date/timepicker
  private static String[] s_hours;

  /**
   * Static like s_hours, so every construction rebuilds the arrays that all instances share.
   */
  private static String[] s_minutes;

  private String fileSrc = "disk"; // (disk | tor | cfa)

  /**
   * Compared with spfileName_orig in getRestoreSPFILECommand. A name that differs adds a "to
   * '...'" clause; a name that is equal or null restores to the default location.
   */
  private String spfileName = "";

  private String spfileName_orig = "";

  /**
   * Scratch text. initCfNames stores the raw control_files value here and then clears it.
   * getRestoreControlfileNamesCommand rebuilds it as a quoted comma list only when a name was
   * edited, and restoreControlfile passes it to the bounce step.
   */
  private String cfNames = "";

  /**
   * Parallel arrays: controlfiles holds the editable names and controlfiles_orig the values read
   * at initialization. getRestoreControlfileNamesCommand indexes both by the same position, so
   * they must have equal length.
   */
  private String[] controlfiles = null;

  private String[] controlfiles_orig = null;

  /**
   * Oracle home saved by saveOrigOracleHome. If it differs from m_oracleHome, a SYS password and a
   * new password file are required. It starts as "".
   */
  private String origOracleHome = "";

  private boolean bNewHomeRequired = false;

  private String sysPassword = "";

  private String sysPassword2 = "";

  /**
   * Cache for getAllDatafiles, built once from getDatafiles.
   */
  private ArrayList m_allDatafiles;


  /**
   * Whether control file and spfile restores use the recovery catalog. initFromRC seeds it, and it
   * is exposed as the strings "true" or "false".
   */
  private boolean m_fromRC = false;

  
  /**
   * Builds the 12-hour and minute label arrays for the date and time picker. Index 0 of the hours
   * array is "12" so that indices line up with Calendar.HOUR, which runs 0 to 11.
   */
  public RecoverObject()
  {
    // initialize dateTime picker source data.
    s_hours = new String[12];
    // Starts at 1 because slot 0 is filled with "12" after the loop. For example, i = 7 gives "07"
    // and i = 11 gives "11".
    for( int i = 1; i < 12; i++ )
    {
      s_hours[i] = new Integer(i).toString();
      if( i < 10 )
        s_hours[i] = "0" + s_hours[i];
    }
    s_hours[0] = "12";

    // Minutes 0 to 59, zero padded; index 5 is "05".
    s_minutes = new String[60];
    for( int i = 0; i < 60; i++ )
    {
      s_minutes[i] = new Integer(i).toString();
      if( i < 10 )
        s_minutes[i] = "0" + s_minutes[i];
    }
  }

  /**
   * Initialize the RmanObject and pick the default object and operation
   *  types from the database status and mode.
   */
  
  public void initialize(EMConnection targetConn,
                         EMConnection repConn,
                         String targetName,
                         String targetType)
  {
    super.initialize(targetConn, repConn, targetName, targetType);

    /* Obtain backup configuration info from EM repository */
    if( repConn != null )
      initBackupConfiguration(repConn);

    // The default choices follow the database status. OPEN or MOUNTED picks datafiles or tables,
    // STARTED picks the control file and CLOSED picks the spfile. Any other status, such as DOWN,
    // keeps the field defaults.
    String dbStatus = getDbStatus();
    if(dbStatus.equals("OPEN")
       || dbStatus.equals("MOUNTED"))
    {
      // In ARCHIVELOG mode datafiles become the default object. In NOARCHIVELOG mode, 10g and
      // later default to tables, which setObjectType turns into flashback_table; older releases
      // keep "database". Either way, NOARCHIVELOG sets the database operation to restore_only.
      if( getAlMode().equals( "ARCHIVELOG" ) )
      {
        setObjectType("datafiles");
        dbOperationType = "restore_recover";
      }
      else
      {
        if( isDB10orHigher() )
          setObjectType("tables");

        dbOperationType = "restore_only";
      }
    }
    else if( dbStatus.equals("STARTED"))
    {
      // An instance that is started but not mounted gets only a control file restore. The fields
      // are set directly, bypassing the coercion in setObjectType.
      objectType = "controlfile";
      operationType = "restore_only";

      // Reads the control file names from v$parameter. With no target connection, initCfNames
      // falls back to three empty slots.
      initCfNames();
      initDbName(repConn, targetName, targetType);
    }
    else if( dbStatus.equals("CLOSED"))
    {
      // A closed database starts with an spfile restore, and the default spfile path is built from
      // the Oracle home and the SID.
      objectType = "spfile";
      operationType = "restore_only";

      initSpfileName();
      initDbName(repConn, targetName, targetType);
    }

    setFromRecoveryArea( getUseRecoveryArea());

    // Catalog use for control file and spfile restores starts from the value getUseRC reports.
    initFromRC();
  }

  
  public void setTargetConnection(EMConnection target)
  {
    m_targetConn = target;
  }

  /**
   * Resets target connection - also re-initializes target DB status,
   *   mode and datafiles tablespaces etc.
   *
   */
  
  public void refreshTargetConnection() throws SQLException
  {
    // The connection is refreshed first so the queries that follow run on the new session. Status
    // is re-read before mode because initDBMode skips its lookup for a CLOSED database with no
    // connection.
    m_targetConn.refresh();

    // Re-initialize DB status and mode
    initDBStatus();
    initDBMode();

    // Called after status and mode are reloaded; its return value is not used here.
    getDatafiles();
  }

  
  public void setTargetName(String host)
  {
    m_targetName = host;
  }

  
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /**
   * When the cached status is DOWN and there is no target connection, the status is kept as it is
   * rather than looked up again.
   */
  public void initDBStatus()
  {
    // Target DB is shutdown
    if( getDbStatus().equals("DOWN")
      && m_targetConn == null )
       return;

    super.initDBStatus();
  }

  /**
   * The same guard for archive log mode: a CLOSED database with no target connection keeps its
   * cached mode.
   */
  public void initDBMode()
  {
    // Target DB is closed
    if( getDbStatus().equals("CLOSED")
       && m_targetConn == null )
      return;

    super.initDBMode();
  }

  
  public void initFromRC()
  {
    // Only seeds the flag. setFromRC changes it later and also resets backupType.
    m_fromRC = getUseRC();
  }

  public void initDbName(EMConnection repConn)
  {
    initDbName(repConn, getTargetName(), getTargetType());
  }

  public void initDbName(EMConnection repConn, String targetName, String targetType)
  {
    if( repConn != null )
    {
      // Only RAC targets are changed. The DBName dynamic property from the repository, when
      // non-empty, becomes both the database name and the unique name. Other target types, and a
      // null repository connection, leave both untouched.
      if( targetType.equals("rac_database"))
      {
        String dbName = RacDatabaseUtil.getDynPropValue(repConn,
                                                        targetName,
                                                        targetType,
                                                        "DBName");

        if( dbName != null && dbName.length() > 0 )
        {
          setDbName(dbName);
          setDbUniqueName(dbName);
        }
      }
    }
  }

  /**
   * Whether the target connection supports tablespace point-in-time recovery.
   *
   */
  
  public boolean isTSPITRSupported()
  {
    if( m_targetConn == null)
      return false;

    // Returns false when there is no target connection. Otherwise it asks the connection whether
    // its option code 17 is supported.
    return m_targetConn.isOptionSupported((short) 17);
  }

  
  public String getObjectType(){
    return objectType;
  }

  
  /**
   * The coercions below apply in order, each seeing the result of the one before. "bmr" is kept
   * only for datafiles; archivelogs force restore_only; tables force flashback_table unless
   * undrop_table is already chosen; leaving tables turns flashback_table back into
   * restore_recover. For example, tables with restore_recover gives flashback_table, and switching
   * then to datafiles gives restore_recover.
   */
  public void setObjectType(String objectType)
  {
    this.objectType = objectType;
    if( !this.objectType.equals( "datafiles" )
        && operationType.equals( "bmr" ))
      operationType = "restore_recover";
    if( this.objectType.equals( "archivelogs" ))
      operationType = "restore_only";
    if( this.objectType.equals( "tables" )
        && (operationType == null
             || (!operationType.equals("flashback_table")
                 && !operationType.equals("undrop_table"))))
      operationType = "flashback_table";
    if( !this.objectType.equals( "tables" )
        && operationType.equals( "flashback_table" ))
      operationType = "restore_recover";
  }

  
  public String getOperationType(){
    return operationType;
  }

  
  public void setOperationType(String operationType)
  {
    // Every change of operation clears the validate flag, so a validate chosen for one operation
    // never carries over to the next.
    this.operationType = operationType;
    setRestoreValidate(false);
  }

  public String getDBOperationType()
  {
      return dbOperationType;
  }

  public void setDBOperationType(String operationType)
  {
    this.dbOperationType = operationType;
  }

  /**
   * Only used when objectType == database.
   * In embedded dbconsole mode: for archivelog mode, true if the database
   * is open; otherwise true if the control file is not restored.
   * Outside embedded mode: true in noarchivelog mode when the control file
   * is not restored.
   */
  public boolean isDatabaseBounceNeeded()
  {
    if( !getObjectType().equals("database") )
      return false;

    if( getEmbeddedDBConsoleMode() )
    {
      if( getAlMode().equals("ARCHIVELOG") )
      {
        return getDbStatus().equals("OPEN");
      }
      else
      {
        return !getControlfileRestored();
      }
    }
    // Outside embedded mode only NOARCHIVELOG matters. NOARCHIVELOG with no control file restore
    // gives true, and ARCHIVELOG always gives false.
    return getAlMode().equals("NOARCHIVELOG")
           && !getControlfileRestored();
  }

  
  public String getPitrType(){
    return pitrType;
  }

  
  public void setPitrType(String pitrType)
  {
    this.pitrType = pitrType;
    // Tablespace point-in-time restore_recover goes through getTSPITRCommand. Forcing renameType
    // to "NO" here keeps that command free of set newname lines.
    if( getObjectType().equals("tablespaces")
        && getOperationType().equals("restore_recover")
        && this.pitrType.equals( "point_in_time") )
      setRenameType("NO");
  }

  
  public String getRangeType(){
    return rangeType;
  }

  
  public void setRangeType(String rangeType){
    this.rangeType = rangeType;
  }

  /* fromTime */
  
  public String getFromDate()
  {
    return getDate(fromTime);
  } /* dateTime */

  
  public void setFromDate(String date)
  {
    setDate(date, fromTime);
  }

  
  public void setFromTimeHour(String hour)
  {
    // Calendar.HOUR runs 0 to 11, with AM_PM held separately, so the picker label "12" is stored
    // as 0. "12" with "pm" is noon and "12" with "am" is midnight. A non-numeric string makes
    // parseInt throw NumberFormatException.
    if(hour.equals("12"))
    {
      hour = "00";
    }
    fromTime.set(Calendar.HOUR, Integer.parseInt(hour));
  }

  
  public String getFromTimeHour()
  {
    // Reverses setFromTimeHour: HOUR 0 becomes "12" and HOUR 7 becomes "07", matching the labels
    // in s_hours.
    String hour = Integer.toString(fromTime.get(Calendar.HOUR));
    if( hour.length() == 1 )
      hour = "0" + hour;

    // shown as "12" instead of "00"
    if(hour.equals("00"))
    {
      hour = "12";
    }
    return hour;
  }

  
  public void setFromTimeMinute(String minute)
  {
    fromTime.set(Calendar.MINUTE, Integer.parseInt(minute));
  }

  
  public String getFromTimeMinute()
  {
    String minute = Integer.toString(fromTime.get(Calendar.MINUTE));
    if( minute.length() == 1 )
      minute = "0" + minute;

    return minute;
  }

  
  public void setFromTimeSecond(String second)
  {
    fromTime.set(Calendar.SECOND, Integer.parseInt(second));
  }

  
  public String getFromTimeSecond()
  {
    String second = Integer.toString(fromTime.get(Calendar.SECOND));
    if( second.length() == 1 )
      second = "0" + second;
    return second;
  }

  
  public void setFromTimeAmPm(String amPm)
  {
    // Any value other than exactly "pm", including "PM", sets the morning half.
    if( amPm.equals("pm"))
    {
      fromTime.set(Calendar.AM_PM, 1);
    }else
    {
      fromTime.set(Calendar.AM_PM, 0);
    }
  }

  
  public String getFromTimeAmPm()
  {
    if( fromTime.get(Calendar.AM_PM) == 1 )
    {
      return "pm";
    }else
    {
      return "am";
    }
  }

  
  public void setFromTime(GregorianCalendar dateTime){
    fromTime = dateTime;
  }

  
  public GregorianCalendar getFromTime()
  {
    // Seconds are zeroed before the calendar is returned, so whatever setFromTimeSecond stored is
    // dropped. The returned object is the field itself, so changes made by the caller change
    // fromTime.
    setFromTimeSecond("0");
    return fromTime;
  }

  /* untilTime */
  
  public boolean getUseUntilTime()
  {
    // Only the exact string "true" turns this on. The radio value "false", or any other text,
    // leaves it off.
    if( sUntilTime.equals("true"))
      return true;
    else
      return false;
  }

  
  public String getUseUntilTimeRadio(){
    return sUntilTime;
  }

  
  public void setUseUntilTimeRadio(String sUntilTime){
    this.sUntilTime = sUntilTime;
  }

  
  public String getUntilDate()
  {
    return getDate(untilTime);
  } /* dateTime */

  
  public void setUntilDate(String date)
  {
    setDate(date, untilTime);
  }

  
  public void setUntilTimeHour(String hour)
  {
    // The same 12-to-0 mapping as setFromTimeHour, applied to untilTime.
    if(hour.equals("12"))
    {
      hour = "00";
    }
    untilTime.set(Calendar.HOUR, Integer.parseInt(hour));
  }

  
  public String getUntilTimeHour()
  {
    String hour = Integer.toString(untilTime.get(Calendar.HOUR));
    if( hour.length() == 1 )
      hour = "0" + hour;

    // shown as "12" instead of "00"
    if(hour.equals("00"))
    {
      hour = "12";
    }
    return hour;
  }

  
  public void setUntilTimeMinute(String minute)
  {
    untilTime.set(Calendar.MINUTE, Integer.parseInt(minute));
  }

  
  public String getUntilTimeMinute()
  {
    String minute = Integer.toString(untilTime.get(Calendar.MINUTE));
    if( minute.length() == 1 )
      minute = "0" + minute;

    return minute;
  }

  
  public void setUntilTimeSecond(String second)
  {
    untilTime.set(Calendar.SECOND, Integer.parseInt(second));
  }

  
  public String getUntilTimeSecond()
  {
    String second = Integer.toString(untilTime.get(Calendar.SECOND));
    if( second.length() == 1 )
      second = "0" + second;

    return second;
  }

  
  public void setUntilTimeAmPm(String amPm)
  {
    if( amPm.equals("pm"))
    {
      untilTime.set(Calendar.AM_PM, 1);
    }else
    {
      untilTime.set(Calendar.AM_PM, 0);
    }
  }

  
  public String getUntilTimeAmPm()
  {
    if( untilTime.get(Calendar.AM_PM) == 1 )
    {
      return "pm";
    }else
    {
      return "am";
    }
  }

  
  public void setUntilTime(GregorianCalendar dateTime){
    untilTime = dateTime;
  }

  
  public GregorianCalendar getUntilTime()
  {
    // Seconds are zeroed here too, so callers of this getter see untilTime at whole minutes. The
    // returned calendar is the live field.
    setUntilTimeSecond("0");
    return untilTime;
  }

  /* fromSCN */
  
  public int getFromSCN(){
    return fromSCN;
  }

  
  public void setFromSCN(int fromSCN){
    this.fromSCN = fromSCN;
  }

  /* untilSCN */
  
  public boolean getUseUntilSCN()
  {
    if( sUntilScn.equals("true"))
      return true;
    else
      return false;
  }

  
  public String getUseUntilScnRadio(){
    return sUntilScn;
  }

  
  public void setUseUntilScnRadio(String sUntilScn){
    this.sUntilScn = sUntilScn;
  }

  
  public int getUntilSCN(){
    return untilSCN;
  }

  
  public void setUntilSCN(int untilSCN){
    this.untilSCN = untilSCN;
  }

  /* fromLogSeq */
  
  public int getFromLogSeq(){
    return fromLogSeq;
  }

  
  public void setFromLogSeq(int fromLogSeq){
    this.fromLogSeq = fromLogSeq;
  }

  /* untilLogSeq */
  
  public boolean getUseUntilLogSeq()
  {
    if( sUntilSeq.equals("true"))
      return true;
    else
      return false;
  }

  
  public String getUseUntilSeqRadio(){
    return sUntilSeq;
  }

  
  public void setUseUntilSeqRadio(String sUntilSeq){
    this.sUntilSeq = sUntilSeq;
  }

  
  public int getUntilLogSeq(){
    return untilLogSeq;
  }

  
  public void setUntilLogSeq(int untilLogSeq){
    this.untilLogSeq = untilLogSeq;
  }

  /* thread */
  
  public int getThread(){
    return thread;
  }

  
  public void setThread(int thread){
    this.thread = thread;
  }

  /* backupTag */
  
  public String getBackupTag(){
    return backupTag;
  }

  
  public void setBackupTag(String backupTag){
    this.backupTag = backupTag;
  }

  /* backupTags */
  
  public String[] getBackupTags()
  {
    // Returns the cached array when one exists, so later calls never see new backups.
    if( backupTags != null )
      return backupTags;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    java.util.Vector tags = new java.util.Vector();

    String tag = null;
    String sqlString = null;
    EMConnection conn = null;
    // Uses the recovery catalog connection when configured. If getting it throws, it falls back to
    // the target connection. The connection chosen also picks the view queried below.
    if( getUseRC() )
    {
      try
      {
        conn = getRcConnection();
      }
      catch( Exception e )
      {
        /* fall back to the target connection */
        conn = m_targetConn;
      }
    }else
    {
      conn = m_targetConn;
    }

    // With no connection at all, the cache stays unset and null is returned, so the next call
    // tries again.
    if( conn == null )
      return backupTags;

    try
    {
      // On 10g and later, dbms_rcvman.setDatabase is called with this DBID first. The tags of
      // available pieces and datafile copies are then read from v$backup_files on the target, or
      // from rc_backup_files in the catalog. Earlier releases read every tag in v$backup_piece,
      // with no status filter.
      if( isDB10orHigher())
      {
        String sqlStr = "begin dbms_rcvman.setDatabase(null,null,null,"
                        + getDbid() + "); end;";
        stmt = conn.prepareStatement(sqlStr);
        stmt.execute();
        stmt.close();
        if( conn == m_targetConn )
          sqlString = "SELECT tag FROM v$backup_files "
                          + "WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE'";
        else
          sqlString = "SELECT tag FROM rc_backup_files "
                          + "WHERE (file_type = 'PIECE' or file_type = 'DATAFILE') and status = 'AVAILABLE'";
      }
      else
      {
        sqlString = "SELECT tag FROM v$backup_piece";
      }

      stmt = conn.prepareStatement(sqlString);
      rs = stmt.executeQuery();

      while( rs.next() )
      {
        tag = rs.getString(1);
        // Null and empty tags are skipped. Duplicates are kept, one entry per returned row.
        if( tag != null && tag.length() > 0 )
          tags.add(tag);
      }
      stmt.close();
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.getBackupTags() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // Also reached after a logged SQL error. The cache then holds only the tags read before the
    // failure and is not retried.
    backupTags = new String[ tags.size() ];
    tags.copyInto(backupTags);
    tags.removeAllElements();

    return backupTags;
  }

  /* restoreValidate */
  
  public boolean getRestoreValidate(){
    return m_restoreValidate;
  }

  
  public void setRestoreValidate(boolean restoreValidate){
    this.m_restoreValidate = restoreValidate;
  }

  //============= FLASHBACK related functions ===============
  
  public boolean isWithinFlashbackRange()
  {
    // Recomputes useFlashback from rangeType and keeps it for generateRmanScript; it expects
    // initializeFlashbackRange to have loaded the oldest flashback point. With flashback on and an
    // oldest SCN of 5000, an until SCN of 6000 gives true and 4000 gives false. A guaranteed
    // restore point ("YES") counts as in range even with flashback off. rangeType "logseq" always
    // gives false.
    useFlashback = false;
    if( getRangeType().equals("time"))
    {
      useFlashback = (getFlashbackOn()
                      && untilTime.getTime().compareTo(oldestFlashbackTime)
                         >= 0);
    }
    else if( getRangeType().equals("scn"))
    {
      useFlashback = (getFlashbackOn()
                      && getUntilSCN() >= oldestFlashbackSCN);
    }
    else if( getRangeType().equals("restore_point"))
    {
      useFlashback = "YES".equals(
                        restorePointType)
                     || (getFlashbackOn()
                         && getRestorePointSCN() >= oldestFlashbackSCN);
    }

    return useFlashback;
  }

  
  public void initializeFlashbackRange()
  {
    // Loads once per object: a time that is already loaded ends the call early. If the view
    // returned no row, the time stays null and the next call queries again.
    if( oldestFlashbackTime != null )
      return;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sQuery = null;

    try
    {
      sQuery = "SELECT oldest_flashback_scn,"
                       + " oldest_flashback_time"
                       + " from v$flashback_database_log";

      stmt = m_targetConn.prepareStatement(sQuery);
      rs = stmt.executeQuery();
      if( rs.next() )
      {
        oldestFlashbackSCN = rs.getLong(1);
        oldestFlashbackTime = rs.getTimestamp(2);
      }
      stmt.close();
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.initializeFlashbackRange() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /* useFlashback */
  
  public String getUseFlashback()
  {
    if( useFlashback )
      return "true";
    else
      return "false";
  }

  
  public void setUseFlashback(String useFlashbackStr){
    // Only the exact string "true" turns flashback on. The next isWithinFlashbackRange call
    // overwrites useFlashback again.
    this.useFlashback = useFlashbackStr.equals("true");
  }

  /* oldestFlashbackSCN */
  
  public long getOldestFlashbackSCN()
  {
    return oldestFlashbackSCN;
  }

  /* oldestFlashbackTime */
  
  public String getOldestFlashbackTime()
  {
    // Formats in the object's locale with medium date and time styles. Expects oldestFlashbackTime
    // to be loaded.
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM,
                                          getLocale()).format(oldestFlashbackTime);
  }

  /* openReadOnly */
  
  public boolean getOpenReadOnly(){
    return openReadOnly;
  }

  
  public void setOpenReadOnly(boolean openReadOnly){
    this.openReadOnly = openReadOnly;
  }

  /* auxLocation; */
  
  public String getAuxLocation(){
    return auxLocation;
  }

  
  public void setAuxLocation(String auxLocation){
    this.auxLocation = auxLocation;
  }

  /* backupTSPITR */
  
  public boolean getBackupTSPITR(){
    return m_backupTSPITR;
  }

  
  public void setBackupTSPITR(boolean backupAfterTSPITR){
    this.m_backupTSPITR = backupAfterTSPITR;
  }

  /* rename database/tablespace/datafile */
  
  public String getRenameType(){
    return renameType;
  }

  
  public void setRenameType(String renameType){
    this.renameType = renameType;
  }

  /* commonDir */
  
  public String getCommonDir(){
    return commonDir;
  }

  
  public void setCommonDir(String commonDir){
    this.commonDir = commonDir;
  }

  
  public void renameFilesWithDir(String dirPath)
  {
    // figure out what is the separator
    int ppos = dirPath.lastIndexOf('/');
    // The last '/', '\\' or ']' anywhere in the path is taken as its separator.
    int bpos = dirPath.lastIndexOf('\\');
    int ipos = dirPath.lastIndexOf(']');

    int apos = Math.max(ppos, bpos);
    int pos = Math.max(apos, ipos);

    StringBuffer dirPrefix = null;
    // A separator is appended only when the path does not already end with one: "/u01/data"
    // becomes "/u01/data/", while "/u01/data/" and "DISK:[DATA]" are used as they are. A path with
    // no separator, including "", is used bare, so the new names become plain file names.
    if( pos >= 0 && dirPath.length() - 1 > pos )
    {
      char separator = dirPath.charAt(pos);
      dirPrefix = new StringBuffer(dirPath).append(separator);
    }
    else
    {
      dirPrefix = new StringBuffer(dirPath);
    }

    DatafileItem dataFiles[] = getDatafiles();
    for( int i = 0; i < dataFiles.length; i++ )
    {
      if( dataFiles[i].getSelected() )
      {
        // Only selected datafiles are renamed. Each new name is the prefix plus the part of the
        // current name that RecUtils.getFileNameFromPath returns.
        dataFiles[i].setNewName( dirPrefix +
                                RecUtils.getFileNameFromPath(dataFiles[i].getName()) );
      }
    }
  }

  /* updateControlfile */
  
  public boolean getUpdateControlfile(){
    return bUpdateControlfile;
  }

  
  public void setUpdateControlfile(boolean bUpdateCf){
    this.bUpdateControlfile = bUpdateCf;
  }

  /* objectTypeDatabaseTip0RestartDisabled */
  
  public boolean getObjectTypeDatabaseTipRestartDisabled()
  {
    // if db is open, enable "info" message
    if( getDbStatus().equals("OPEN"))
      return false;
    else
      // otherwise disable "info" message
      return true;
  }

  /* objectTypeDatabaseTip0Disabled */
  
  public boolean getObjectTypeDatabaseTipRestoreDisabled()
  {
    // if db is mounted and alMode=noarchivelog, enable "info" message
    if( getAlMode().equals("NOARCHIVELOG")
        && getDbStatus().equals("MOUNTED"))
      return false;
    // if db is open, enable "info" message
    if( getDbStatus().equals("OPEN"))
      return false;

    // otherwise disable "info" message
    return true;
  }

  /* objectTypeDatabaseDisabled */
  
  public boolean getObjectTypeDatabaseDisabled()
  {
    // If archive log mode, enable option under any db status
    if( getAlMode().equals("ARCHIVELOG"))
      return false;

    // If db is open, enable option
    if( getDbStatus().equals("OPEN"))
      return false;

    // If db is mounted, enable option
    if( getDbStatus().equals("MOUNTED"))
      return false;

    // if db is started, disable option
    if( getDbStatus().equals("STARTED"))
      return true;

    // otherwise disable option
    return true;
  }

  /* objectTypeTablespacesDisabled */
  
  public boolean getObjectTypeTablespacesDisabled()
  {
    // db is in archive log mode, enable option
    if( getAlMode().equals("ARCHIVELOG"))
      return false;
    else
      return true;
  }

  /* objectTypeDatafilesDisabled */
  
  public boolean getObjectTypeDatafilesDisabled()
  {
    // db is in archive log mode, enable option
    if( getAlMode().equals("ARCHIVELOG"))
      return false;
    else
      return true;
  }

  /* objectTypeArchivelogsDisabled */
  
  public boolean getObjectTypeArchivelogsDisabled()
  {
    // db is archive log mode, enable option
    if( getAlMode().equals("ARCHIVELOG"))
      return false;
    else
      return true;
  }

  /* objectTypeTablesDisabled */
  
  public boolean getObjectTypeTablesDisabled()
  {
    // if db is in archive log mode, enable option
    if( getAlMode().equals("ARCHIVELOG"))
      return false;
    // if db is open, enable option
    if( getDbStatus().equals("OPEN"))
      return false;

    // if db is mounted, disable option
    if( getDbStatus().equals("MOUNTED"))
      return true;

    // if db is started, disable option
    if( getDbStatus().equals("STARTED"))
      return true;

    // otherwise disable option
    return true;
  }

  // ================ TSPITR related functions ================

  /* setSelectedTablespaces */
  
  public void setSelectedTablespaces(java.util.Vector selectedTS)
  {
    // Replaces the selection rather than merging into it. Each tablespace ends up selected exactly
    // when its name equals an element of selectedTS, so unlisted ones are deselected. Names are
    // compared case-sensitively.
    TablespaceItem tsi[] = getTablespaces();

    for( int i = 0; i < tsi.length; i++ )
    {
      boolean bFound = false;
      for( int j = 0; j < selectedTS.size(); j++ )
      {
        if( tsi[i].getName().equals( selectedTS.elementAt(j)))
        {
          bFound = true;
          break;
        }
      }
      tsi[i].setSelected(bFound);
    }
  }

  // checks dependencies between the selected tablespaces and the others
  
  public void checkTSPITRDependency(){
    StringBuffer tsNames = new StringBuffer();
    TablespaceItem[] tsi = getTablespaces();
    for( int i = 0; i < tsi.length; i++ )
    {
      if( tsi[i].getSelected() )
        tsNames.append("'").append(tsi[i].getName()).append("',");
    }
    // Drops the trailing comma, so at least one tablespace must be selected. With none selected
    // the buffer is empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
    tsNames.deleteCharAt(tsNames.length()-1);

    // Finds dependency rows that cross the boundary between the selected set and the rest, with
    // one name inside the list and the other outside it. For example, with only 'USERS' selected,
    // a row USERS/INDX matches and a row USERS/USERS does not.
    String sQuery = "SELECT ts1_name, ts2_name, reason FROM sys.ts_pitr_check "
                    + "where ( ts1_name IN ("
                    + tsNames.toString() + ") AND ts2_name NOT IN ("
                    + tsNames.toString() + ") ) OR ( ts1_name NOT IN ("
                    + tsNames.toString() + ") AND ts2_name IN ("
                    + tsNames.toString() + ") )";

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String ts1Name = null;
    String ts2Name = null;
    String reason = null;
    // The list is created once and emptied on each call, so a caller still holding the old Vector
    // sees it change.
    if( validationErrors == null )
      validationErrors = new Vector();
    else
      validationErrors.removeAllElements();

    try
    {
      stmt = m_targetConn.prepareStatement(sQuery);
      rs = stmt.executeQuery();
      while( rs.next() )
      {
        ts1Name = rs.getString(1);
        ts2Name = rs.getString(2);
        reason = rs.getString(3);
        // A second name of "-1" marks a row with no second tablespace, so only the first name is
        // recorded.
        if( ts2Name.equals("-1") )
        {
          // no second tablespace
          validationErrors.add(ts1Name);
        }
        else
        {
          // combine both tablespace names
          validationErrors.add(ts1Name+" "+ts2Name);
        }
        // Each row adds two entries, names then reason, so consumers read the list in pairs.
        validationErrors.add(reason);
      }
      stmt.close();
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.checkTSPITRDependency() SQLException: " + e);
      // A failed query adds a single entry holding the exception text, after any pairs already
      // collected.
      validationErrors.add(e.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /* get validationErrors */
  
  public Vector getValidationErrors(){
    return validationErrors;
  }

  // ================ BMR related functions ================

  /* bmrType */
  
  public String getBmrType(){
    return bmrType;
  }

  
  public void setBmrType(String bmrType){
    this.bmrType = bmrType;
  }

  /* validate database */
  
  public boolean getValidateDatabase(){
    return bValidateDatabase;
  }

  
  public void setValidateDatabase(boolean bValidate){
    this.bValidateDatabase = bValidate;
  }

  /* validate BMR */
  // validation requires 9.2 or higher
  
  public boolean getValidateBMR()
  {
    // Validation needs 9.2 or later, so on older databases this is false whatever setValidateBMR
    // stored.
    return bValidateBMR && isDB92orHigher();
  }

  
  public void setValidateBMR(boolean bValidate){
    this.bValidateBMR = bValidate;
  }

  
  public boolean isBlockIDColumnReadOnly()
  {
    // The block number column is read-only when the blocks come from the corruption list rather
    // than being typed in.
    return bmrType.equals( "corruption_list" );
  }

  // ================ Restore Spfile/CF related functions ================

  /* fileSrc */
  
  public String getFileSrc(){
    return fileSrc;
  }

  
  public void setFileSrc(String fileSrc){
    this.fileSrc = fileSrc;
  }

  /* fromAutoBackup */
  
  public String getFromAutoBackup(){
    return fromAutoBackup;
  }

  
  public void setFromAutoBackup(String fromAutoBackup){
    this.fromAutoBackup = fromAutoBackup;
  }

  /* type of RMAN backupset (tag/time/handle/recent) */
  
  public String getFromRC()
  {
    if( m_fromRC )
      return "true";
    else
      return "false";
  }

  
  public void setFromRC(String val)
  {
    this.m_fromRC = "true".equals(val);
    // Changing the catalog choice resets the backup type to "recent", so a tag, handle or time
    // chosen for the other source is not used.
    setBackupType("recent");
  }

  
  public String getBackupType(){
    return backupType;
  }

  
  public void setBackupType(String backupType){
    this.backupType = backupType;
  }

  /* backupHandle */
  
  public String getBackupHandle(){
    return backupHandle;
  }

  
  public void setBackupHandle(String backupHandle){
    this.backupHandle = backupHandle;
  }

  /* deviceType */
  
  public String getDeviceType(){
    return deviceType;
  }

  
  public void setDeviceType(String deviceType){
    this.deviceType = deviceType;
  }

  /* fromRecoveryArea */
  
  public boolean getFromRecoveryArea(){
    return bFromRecoveryArea;
  }

  
  public void setFromRecoveryArea(boolean bFromRecoveryArea){
    this.bFromRecoveryArea = bFromRecoveryArea;
  }

  /* DiskAutoBackupLoc */
  
  public String getAutoBackupLocation(){
    // These accessors read and write the BackupConfig returned by getCurrentConfig, not a field of
    // this class.
    return getCurrentConfig().getDiskAutoBackupLoc();
  }

  
  public void setAutoBackupLocation(String autobkpLocation){
    getCurrentConfig().setDiskAutoBackupLoc(autobkpLocation);
  }

  /* TapeParms */
  
  public String getTapeParms(){
    return getCurrentConfig().getTapeParms();
  }

  
  public void setTapeParms(String mmv_parms){
    getCurrentConfig().setTapeParms(mmv_parms);
  }

  /* OracleHome */
  
  public String getOH(){
    return m_oracleHome;
  }

  
  public void setOH(String oh)
  {
    this.m_oracleHome = oh;
  }

  /* NewHomeRequired */
  
  public boolean getNewHomeRequired(){
    return bNewHomeRequired;
  }

  
  public void setNewHomeRequired(boolean val){
    this.bNewHomeRequired = val;
  }

  // SYS password is required once the Oracle home has changed
  
  public boolean getSYSPasswordRequired()
  {
    // True whenever the current home differs from the one saved by saveOrigOracleHome. Until that
    // save, the original is "", so any non-empty home counts as changed.
    return !origOracleHome.equals(m_oracleHome);
  }

  
  public void setSysPassword(String sysPassword){
    this.sysPassword = sysPassword;
  }

  
  public String getSysPassword(){
    return sysPassword;
  }

  
  public String getSysSecretPassword()
  {
    // Pages get a fixed mask of ten asterisks instead of the password, or "" when none is set.
    if( sysPassword == null || sysPassword.equals(""))
      return "";
    else
      return "**********";
  }

  
  public void setSysSecretPassword(String sysPassword)
  {
    // A submitted value equal to the mask is ignored, so a form posted back unchanged keeps the
    // stored password. Null is ignored too.
    if( sysPassword != null && !sysPassword.equals("**********"))
      setSysPassword(sysPassword);
  }

  
  public void setSysPassword2(String sysPassword2){
    this.sysPassword2 = sysPassword2;
  }

  
  public String getSysPassword2(){
    return sysPassword2;
  }

  
  public String getSysSecretPassword2()
  {
    if( sysPassword2 == null || sysPassword2.equals(""))
      return "";
    else
      return "**********";
  }

  
  public void setSysSecretPassword2(String sysPassword2)
  {
    if( sysPassword2 != null && !sysPassword2.equals("**********"))
      setSysPassword2(sysPassword2);
  }

  
  public boolean isSysPasswordMatch(){
    // An exact comparison of the two entries; sysPassword must not be null.
    return sysPassword.equals(sysPassword2);
  }

  /* SpfileName */
  
  public String getSpfileName(){
    return spfileName;
  }

  
  public void setSpfileName(String spfileName){
    this.spfileName = spfileName;
  }

  
  public void saveOrigOracleHome(){
    // Call this before the user edits the home, so getSYSPasswordRequired can detect a change.
    origOracleHome = m_oracleHome;
  }

  
  public void saveOrigSpfileName(){
    // Call this before the user edits the spfile name. An unchanged name makes the restore write
    // the spfile to its default location.
    spfileName_orig = spfileName;
  }

  
  private String getDirInOracleHome(String sDir)
  {
    // A home that already ends in '/', '\\' or ']' is joined directly: "/u01/oh/" with "dbs" gives
    // "/u01/oh/dbs".
    if( m_oracleHome.endsWith("/") || m_oracleHome.endsWith("\\") || m_oracleHome.endsWith("]"))
    {
      return m_oracleHome + sDir;
    }
    else
    {
      int ipos = RecUtils.findLastSeparator(m_oracleHome);
      // Otherwise the character at the index RecUtils.findLastSeparator returns is inserted, so
      // "/u01/oh" gives "/u01/oh/dbs". When no separator is found, only sDir is returned.
      if( ipos >= 0 )
        return m_oracleHome + m_oracleHome.charAt(ipos) + sDir;
      else
        return sDir;
    }
  }

  
  public void initSpfileName()
  {
    //default spfile value
    int ipos = RecUtils.findLastSeparator( m_oracleHome );
    // SID ORCL with home "/u01/oh" gives "/u01/oh/dbs/spfileORCL.ora"; the separator is taken from
    // the home itself.
    String sSpfileFilename = "spfile" + m_sid + ".ora";
    String sDbsDir = getDirInOracleHome("dbs");
    // A home without any separator leaves the name empty rather than building a relative path.
    if( ipos >= 0 )
      spfileName = sDbsDir + m_oracleHome.charAt(ipos) + sSpfileFilename;
    else
      spfileName = "";
  }

  /* Controlfile list */
  
  public String[] getControlfiles(){
    return controlfiles;
  }

  
  public String[] getOrigCFs(){
    return controlfiles_orig;
  }

  
  public void initCfNames()
  {
    // With no target connection and nothing loaded yet, three blank entries give the page three
    // empty fields to fill.
    if( m_targetConn == null && controlfiles == null )
    {
      controlfiles = new String[3];
      controlfiles_orig = new String[3];

      cfNames = "";
      controlfiles_orig[0] = controlfiles[0] = "";
      controlfiles_orig[1] = controlfiles[1] = "";
      controlfiles_orig[2] = controlfiles[2] = "";
      return;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    java.util.Vector v = new java.util.Vector();

    String sQuery = "SELECT value from v$parameter"
                    + " where name = 'control_files'";

    EMConnection targetConn = m_targetConn;

    try
    {
      stmt = targetConn.prepareStatement(sQuery);
      rs = stmt.executeQuery();

      // Only the first row is read. If the query fails or returns nothing, cfNames keeps its
      // earlier value.
      if( rs.next() )
        cfNames = rs.getString(1);
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.initCfNames() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    if( cfNames != null && cfNames.length() > 0 )
    {
      // Quotes, commas and spaces all split tokens, so "'/a/c1.ctl', '/b/c2.ctl'" gives two
      // entries: /a/c1.ctl and /b/c2.ctl.
      StringTokenizer istk = new StringTokenizer(cfNames, "', ");
      controlfiles = new String[istk.countTokens()];
      controlfiles_orig = new String[istk.countTokens()];

      int i = 0;
      while( istk.hasMoreTokens() )
      {
        controlfiles[i] = istk.nextToken();
        controlfiles_orig[i] = controlfiles[i];
        i++;
      }

      // The raw value is cleared so that cfNames later holds only the list built by
      // getRestoreControlfileNamesCommand.
      cfNames = "";
    }
  }

  /**
   * Generate rman script.
   *
   */
  
  public void generateRmanScript()
  {
    String rmanScript = "";
    // Control file and spfile scripts carry their own run blocks, plus commands outside them, so
    // they return before the common run wrapper at the end.
    if( objectType.equals("controlfile"))
    {
      setRmanScript(getRestoreControlfileCommand());
      return;
    }
    else if( objectType.equals("spfile"))
    {
      setRmanScript(getRestoreSPFILECommand());
      return;
    }

    if( this.operationType.equals("restore_recover") )
    {
      // Database point-in-time recovery with useFlashback set uses flashback database, and
      // tablespace point-in-time recovery uses TSPITR. Any other restore_recover restores and then
      // recovers.
      if( this.objectType.equals("database")
          && this.getPitrType().equals("point_in_time")
          && useFlashback )
      {
        rmanScript = getFlashbackCommand();
      }
      else if( this.objectType.equals("tablespaces")
               && this.getPitrType().equals("point_in_time"))
      {
        rmanScript = getTSPITRCommand();
      }
      else
      {
        // The recovery part is built without preprocessing because the restore part has already
        // allocated 8i channels and taken files offline.
        rmanScript = getRestoreCommand() + this.getRecoverCommand(false);
      }
    }
    else if( operationType.equals("restore_only"))
    {
      rmanScript = getRestoreCommand();
    }
    else if( operationType.equals("recover_only"))
    {
      rmanScript = getRecoverCommand(true);
    }
    else if( operationType.equals("bmr"))
    {
      // Operations not listed, such as flashback_table and undrop_table, leave the body empty, so
      // the script becomes just "run {\n}\n".
      rmanScript = getBMRCommand();
    }

    // Assemble run{} block
    rmanScript = getRunBlock(rmanScript);
    setRmanScript(rmanScript);
  }

  /**
   * Tables, the control file and the spfile have no restore command here and give "".
   */
  private String getRestoreCommand()
  {
    String rst = "";

    if( this.objectType.equals("database"))
    {
      rst = getRestoreDatabaseCommand();
    }
    else if( this.objectType.equals( "tablespaces"))
    {
      rst = getRestoreTablespaceCommand();
    }
    else if( this.objectType.equals( "datafiles" ))
    {
      rst = getRestoreDatafileCommand();
    }
    else if( this.objectType.equals( "archivelogs" ))
    {
      rst = getRestoreArchivelogCommand();
    }

    return rst;
  }

  /* preprocess adds the commands needed before recovery (channels, offline) */
  private String getRecoverCommand(boolean preprocess)
  {
    // Archive logs and tables give "", so restore_recover of archive logs produces only the
    // restore part.
    String rst = "";

    if( this.objectType.equals( "database" ))
    {
      rst = getRecoverDatabaseCommand(preprocess);
    }
    else if( this.objectType.equals( "tablespaces" ))
    {
      rst = getRecoverTablespaceCommand(preprocess);
    }
    else if( this.objectType.equals( "datafiles" ))
    {
      rst = getRecoverDatafileCommand(preprocess);
    }
    return rst;
  }

  private String getFlashbackCommand()
  {
    StringBuffer rst = new StringBuffer();
    rst.append("flashback database to");

    // Any rangeType other than "time" or "restore_point", including "logseq", uses the SCN form.
    if( getRangeType().equals("time"))
    {
      rst.append(" time ").append( getDateTimeStr(untilTime)).append(";\n");
    }else if(getRangeType().equals("restore_point"))
    {
      rst.append(" restore point ").append(getRestorePointName()).append(";\n");
    }
    else
    {
      rst.append(" scn ").append( getUntilSCN()).append(";\n");
    }

    // In embedded mode the database is left unopened. Otherwise it is opened read only when that
    // was chosen, or with resetlogs unless the control file is a standby one, in which case no
    // open is added.
    if( !getEmbeddedDBConsoleMode() )
    {
      if( openReadOnly )
        rst.append("sql 'alter database open read only';\n");
      else if( !getControlfileType().equals("STANDBY") )
        rst.append("alter database open resetlogs;\n");
    }

    return rst.toString();
  }

  private String getTSPITRCommand()
  {
    StringBuffer rst = new StringBuffer();

    // archive the current log first
    rst.append("sql 'alter system archive log current';\n");

    // The current log is archived first, then any renames are applied before the recover
    // tablespace command.
    if( !renameType.equals("NO"))
    {
      rst.append(getRenameCommand());
    }

    rst.append("recover tablespace ")
       .append(getTSForRestoreRecover());
    if( getPitrType().equals("point_in_time" ))
      rst.append(getPITRCommand());
    // For example, 'USERS' with SCN 5000 and "/aux" gives recover tablespace 'USERS' until scn
    // 5000 auxiliary destination = '/aux' on one line, with the terminating ";" on the next.
    rst.append(" auxiliary destination = '")
       .append(auxLocation).append("'\n");
    rst.append(";\n");

    // back up the recovered tablespaces and bring them online
    if( getBackupTSPITR())
    {
      // The online commands are emitted only in this branch, after the backup.
      rst.append("backup tablespace ")
         .append(getTSForRestoreRecover())
         .append(";\n");
      rst.append(getOnlineCommand());
    }

    return rst.toString();
  }

  private String getRestoreDatabaseCommand()
  {
    StringBuffer rst = new StringBuffer();

    // Releases before 9.0.1 get explicit channel allocations taken from the backup configuration.
    if( !isDB901orHigher() )
      rst.append(getChannelAllocationFor8i());

    if( !renameType.equals("NO"))
    {
      rst.append(getRenameCommand());
    }

    rst.append("restore database");
    if( pitrType.equals("point_in_time") )
    {
      rst.append(getPITRCommand());
    }
    else if( pitrType.equals("tag"))
    {
      rst.append(" from tag '").append(backupTag).append("'");
    }

    if( getRestoreValidate() )
      rst.append(" validate");
    rst.append(";\n");

    // After a rename, "switch datafile all" is added. It is always added for restore_recover, and
    // for restore_only only when the control file is to be updated.
    if( !renameType.equals("NO")
        && (operationType.equals("restore_recover")
            || (operationType.equals("restore_only")
                && getUpdateControlfile())))
    {
      rst.append("switch datafile all;\n");
    }

    // NOARCHIVELOG has no redo to apply, so the restore is followed by recover noredo and, outside
    // embedded mode, by open resetlogs.
    if( getAlMode().equals("NOARCHIVELOG"))
    {
      rst.append("recover database noredo;\n");

      // open the db unless running in embedded dbconsole mode
      if( !getEmbeddedDBConsoleMode() )
        rst.append("alter database open resetlogs;\n");
    }

    return rst.toString();
  }

  private String getRestoreTablespaceCommand()
  {
    StringBuffer rst = new StringBuffer();

    if( !isDB901orHigher() )
      rst.append(getChannelAllocationFor8i());

    // take tablespaces offline unless only validating
    if( !getRestoreValidate() )
      rst.append(getOfflineCommand());

    if( !renameType.equals("NO"))
    {
      rst.append(getRenameCommand());
    }

    rst.append("restore tablespace ").append(getTSForRestoreRecover());
    // The until clause is attached to the restore only for restore_only. Point-in-time
    // restore_recover of tablespaces goes through getTSPITRCommand instead.
    if( operationType.equals("restore_only")
        && pitrType.equals("point_in_time"))
    {
      rst.append(getPITRCommand());
    }
    else if( pitrType.equals("tag"))
    {
      rst.append(" from tag '").append(backupTag).append("'");
    }

    if( getRestoreValidate() )
      rst.append(" validate");
    rst.append(";\n");

    if( !renameType.equals("NO")
        && (operationType.equals("restore_recover")
            || (operationType.equals("restore_only")
                && getUpdateControlfile())))
    {
      rst.append("switch datafile all;\n");
    }

    return rst.toString();
  }

  private String getRestoreDatafileCommand()
  {
    StringBuffer rst = new StringBuffer();

    if( !isDB901orHigher() )
      rst.append(getChannelAllocationFor8i());

    // take datafiles offline unless only validating
    if( !getRestoreValidate() )
      rst.append(getOfflineCommand());

    if( !renameType.equals("NO"))
    {
      rst.append(getRenameCommand());
    }

    rst.append("restore datafile ").append(getDFForRestoreRecover());
    // For datafiles, restore_recover with point_in_time puts no until clause on either the restore
    // or the recover.
    if( operationType.equals("restore_only")
        && pitrType.equals("point_in_time"))
    {
      rst.append(getPITRCommand());
    }
    else if( pitrType.equals("tag"))
    {
      rst.append(" from tag '").append(backupTag).append("'");
    }

    if( getRestoreValidate() )
      rst.append(" validate");
    rst.append(";\n");

    if( !renameType.equals("NO")
        && (operationType.equals("restore_recover")
            || (operationType.equals("restore_only")
                && getUpdateControlfile())))
    {
      rst.append("switch datafile all;\n");
    }

    return rst.toString();
  }

  private String getRestoreArchivelogCommand()
  {
    StringBuffer rst = new StringBuffer();

    if( !isDB901orHigher() )
      rst.append(getChannelAllocationFor8i());

    rst.append("restore archivelog ");

    // rangeType selects the form, and the until part is added only when its radio value is "true".
    // For example, logseq from 100 until 120 on thread 1 gives restore archivelog from sequence
    // 100 until sequence 120 thread 1;.
    if( rangeType.equals( "time") )
    {
      rst.append("from time ").append(getDateTimeStr( fromTime ));
      if( getUseUntilTime() )
        rst.append(" until time ").append(getDateTimeStr(untilTime)).append(";\n");
      else
        rst.append(";\n");
    }
    else if( rangeType.equals( "scn"))
    {
      rst.append("from scn ").append(getFromSCN());
      if( getUseUntilSCN() )
        rst.append(" until scn ").append(getUntilSCN()).append(";\n");
      else
        rst.append(";\n");
    }
    else if( rangeType.equals( "logseq"))
    {
      // Log sequence ranges always name the thread, with or without an until bound.
      rst.append("from sequence ").append(getFromLogSeq());
      if( getUseUntilLogSeq() )
        rst.append(" until sequence ").append(getUntilLogSeq())
           .append(" thread ").append(getThread()).append(";\n");
      else
        rst.append(" thread ").append(getThread()).append(";\n");
    }

    return rst.toString();
  }

  private String getRestoreControlfileNamesCommand(String strBkpFile)
  {
    StringBuffer rst = new StringBuffer();

    // Rebuilds cfNames from the current entries, skipping blank ones, and records whether any
    // entry differs from the value read at initialization.
    cfNames = "";
    boolean changed = false;
    if( controlfiles_orig != null )
    {
      for( int i = 0; i < controlfiles_orig.length; i++ )
      {
        if( !controlfiles_orig[i].equals(controlfiles[i] ))
          changed = true;
        if( controlfiles[i].length() > 0 )
          cfNames = cfNames + "'" + controlfiles[i] + "',";
      }

      // Drops the trailing comma, so entries /a/c1.ctl and /b/c2.ctl give '/a/c1.ctl','/b/c2.ctl'.
      if( cfNames.length() > 2 )
        cfNames = cfNames.substring(0, cfNames.length() - 1);
    }

    // With no edits, the control file is restored to its default location and cfNames is cleared,
    // so the later bounce step gets an empty list.
    if( !changed )
    {
      cfNames = "";

      // Restore controlfile to the default location
      rst.append("restore controlfile")
         .append( strBkpFile );
    }
    else
    {
      // Restore controlfile to the specified location
      for( int i = 0; i < controlfiles_orig.length; i++ )
      {
        // After an edit, each non-empty name gets its own restore controlfile to command. Each one
        // ends with the source clause in strBkpFile, which already carries ";\n".
        if( controlfiles[i].length() > 0 )
          rst.append("restore controlfile to '")
             .append( controlfiles[i] )
             .append( "' ")
             .append( strBkpFile );
      }
    }

    return rst.toString();
  }

  private String getRestoreControlfileCommand()
  {
    StringBuffer rst = new StringBuffer();

    // There are three sources: the recovery catalog when fromRC is "true"; otherwise an autobackup
    // when fromAutoBackup is "true"; otherwise the backup piece named in backupHandle.
    if( "true".equals(getFromRC()))
    {
      rst.append("run {\n");
      // Non-empty tape parameters allocate an sbt channel with those parms; otherwise a disk
      // channel is allocated.
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append( getTapeParms() ).append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      // Only the "time" backup type sets an until time; "recent" adds no bound and no from clause.
      if( backupType.equals("time") )
      {
        rst.append("set until time ")
           .append( getDateTimeStr(untilTime) )
           .append( ";\n" );
      }

      StringBuffer backup = new StringBuffer();
      if( backupType.equals("tag"))
      {
        backup.append(" from tag '")
              .append(getBackupTag())
              .append("';\n");
      }
      else if( backupType.equals("handle"))
      {
        backup.append(" from '")
              .append(getBackupHandle())
              .append("';\n");
      }
      else
      {
        backup.append(";\n");
      }

      rst.append( getRestoreControlfileNamesCommand(backup.toString()) );
      rst.append("}\n");
    }
    else if( getFromAutoBackup().equals("true"))
    {
      // A null autobackup location is stored as "" before use. A non-empty location makes the
      // script set the disk autobackup format from the current configuration before the run block.
      if( getAutoBackupLocation() == null )
        setAutoBackupLocation("");
      if( getAutoBackupLocation().length() > 0 )
      {
        rst.append("set controlfile autobackup format for device type disk to '")
           .append(getCurrentConfig().getDiskAutoBackupFormat())
           .append("';\n");
      }

      rst.append("run {\n");
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append( getTapeParms() ).append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      StringBuffer backup = new StringBuffer();
      // With a recovery area configured, the autobackup is searched for there under the unique
      // database name. Otherwise the plain from autobackup form is used.
      if( getRecoveryArea().length() > 0 )
      {
        backup.append(" from autobackup recovery area='")
              .append(getRecoveryArea())
              .append("' db_name='")
              .append( getDbUniqueName())
              .append("';\n");
      }
      else
      {
        backup.append(" from autobackup;\n");
      }

      rst.append( getRestoreControlfileNamesCommand(backup.toString()) );
      rst.append("}\n");
    }
    else
    {
      // restore from backup piece
      rst.append("run {\n");
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append( getTapeParms() ).append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      StringBuffer backup = new StringBuffer();
      // The piece branch always names backupHandle as the source.
      backup.append(" from '")
            .append(getBackupHandle())
            .append("';\n");
      rst.append( getRestoreControlfileNamesCommand(backup.toString()) );
      rst.append("}\n");
    }

    return rst.toString();
  }

  // restore spfile from auto-backup or from backupset/piece
  
  private String getRestoreSPFILECommand()
  {
    StringBuffer rst = new StringBuffer();

    // set dbid when known
    if( getDbid() > 0l )
      rst.append("set dbid ").append(getDbid()).append(";\n");

    // The script starts with startup force nomount, before any run block, and ends with shutdown
    // immediate after it.
    rst.append("startup force nomount;\n");

    if( "true".equals(getFromRC()))
    {
      rst.append("run {\n");
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append( getTapeParms() ).append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      if( backupType.equals("time") )
      {
        rst.append("set until time ")
           .append( getDateTimeStr(untilTime) )
           .append( ";\n" );
      }

      // A null name, or one equal to spfileName_orig, restores to the default location; a changed
      // name adds to '...'.
      if( spfileName == null || spfileName.equals(spfileName_orig))
        rst.append("restore spfile");
      else
        rst.append("restore spfile to '")
           .append(spfileName)
           .append("'");

      if( backupType.equals("tag"))
      {
        rst.append(" from tag '")
           .append(getBackupTag())
           .append("';\n");
      }
      else if( backupType.equals("handle"))
      {
        rst.append(" from '")
           .append(getBackupHandle())
           .append("';\n");
      }
      else
      {
        rst.append(";\n");
      }

      rst.append("}\n");
    }
    else if( getFromAutoBackup().equals("true"))
    {
      if( getAutoBackupLocation() == null )
        setAutoBackupLocation("");
      if( getAutoBackupLocation().length() > 0 )
      {
        rst.append("set controlfile autobackup format for device type disk to '")
           .append(getCurrentConfig().getDiskAutoBackupFormat())
           .append("';\n");
      }

      rst.append("run {\n");
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append(getTapeParms())
           .append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      if( getBackupType().equals("time"))
        rst.append("set until time ")
           .append( getDateStr( untilTime ))
           .append( ";\n");

      if( getRecoveryArea().length() > 0 )
      {
        if( spfileName == null || spfileName.equals(spfileName_orig))
          rst.append("restore spfile from autobackup recovery area='");
        else
          rst.append("restore spfile to '")
             .append(spfileName)
             .append("' from autobackup recovery area='");

        rst.append( getRecoveryArea() )
           .append("' db_name='")
           .append( getDbUniqueName())
           .append("';\n");
      }
      else
      {
        if( spfileName == null || spfileName.equals(spfileName_orig))
          rst.append("restore spfile from autobackup;\n");
        else
          rst.append("restore spfile to '")
             .append(spfileName)
             .append("' from autobackup;\n");
      }
      rst.append("}\n");
    }
    else
    {
      // restore from backup piece
      rst.append("run {\n");
      if( getTapeParms().length() > 0 )
        rst.append("allocate channel oem_restore type sbt parms '")
           .append( getTapeParms() ).append("';\n");
      else
        rst.append("allocate channel oem_restore type disk;\n");

      // The same default-or-named rule, applied to the backup piece source.
      if( spfileName == null || spfileName_orig.equals(spfileName))
        rst.append("restore spfile from '")
           .append(getBackupHandle())
           .append("';\n");
      else
        rst.append("restore spfile to '")
           .append(spfileName)
           .append("' from '")
           .append(getBackupHandle())
           .append("';\n");

      rst.append("}\n");
    }

    // shut down after the restore
    rst.append("shutdown immediate;\n");

    return rst.toString();
  }

  private String getRecoverDatabaseCommand(boolean preprocess)
  {
    StringBuffer rst = new StringBuffer();

    if( preprocess && !isDB901orHigher() )
      rst.append(getChannelAllocationFor8i());

    rst.append("recover database");
    if( pitrType.equals("point_in_time" ))
      rst.append(getPITRCommand()).append(";\n");
    else
      rst.append(";\n");

    // In embedded mode the database is left unopened. Otherwise, a restored control file always
    // leads to open resetlogs. Point-in-time recovery opens read only, or with resetlogs unless
    // the control file is a standby one. Complete recovery opens normally.
    if( !getEmbeddedDBConsoleMode() )
    {
      if( getControlfileRestored() )
      {
        rst.append("alter database open resetlogs;\n");
      }
      else if( pitrType.equals("point_in_time" ))
      {
        if( openReadOnly )
          rst.append("sql 'alter database open read only';\n");
        else if( !getControlfileType().equals("STANDBY") )
          rst.append("alter database open resetlogs;\n");
      }
      else
      {
        rst.append("alter database open;\n");
      }
    }

    return rst.toString();
  }

  private String getRecoverTablespaceCommand(boolean preprocess)
  {
    StringBuffer rst = new StringBuffer();

    // preprocess is true only for recover_only, where no restore step has already allocated
    // channels or taken files offline.
    if( preprocess )
    {
      if( !isDB901orHigher() )
        rst.append(getChannelAllocationFor8i());
      rst.append(getOfflineCommand());
    }

    rst.append("recover tablespace ");
    rst.append(getTSForRestoreRecover());
    rst.append(";\n");

    // Online commands follow recovery even without preprocessing, so restore_recover brings back
    // the files its restore step took offline.
    rst.append(getOnlineCommand());

    return rst.toString();
  }

  private String getRecoverDatafileCommand(boolean preprocess)
  {
    StringBuffer rst = new StringBuffer();

    if( preprocess )
    {
      if( !isDB901orHigher() )
        rst.append(getChannelAllocationFor8i());
      rst.append(getOfflineCommand());
    }

    rst.append("recover datafile ");
    rst.append(getDFForRestoreRecover()).append(";\n");

    rst.append(getOnlineCommand());

    return rst.toString();
  }

  private String getBMRCommand()
  {
    StringBuffer rst = new StringBuffer();

    // Corruption list: one blockrecover corruption list command. With validation, every datafile
    // that has block numbers is then validated in one further command.
    if( bmrType.compareTo( "corruption_list" ) == 0 )
    {
      rst.append("blockrecover corruption list;\n");
      if( getValidateBMR() )
      {
        DatafileItem[] dfi = getDatafiles();
        String sDFnum = "";
        for( int i = 0; i < dfi.length; i++ )
        {
          DatafileItem item = dfi[i];
          if( item.getBlockNums() == null
              || item.getBlockNums().length() <= 0 )
            continue;

          sDFnum = sDFnum + item.getFileNum() + ",";
        }
        // For example, files 4 and 7 give backup validate datafile 4,7;. At least one datafile
        // must have block numbers, or substring(0, -1) throws StringIndexOutOfBoundsException.
        rst.append("backup validate datafile ")
           .append(sDFnum.substring(0, sDFnum.length()-1) )
           .append(";\n");
      }
    }
    else if( bmrType.compareTo( "block_id" ) == 0 )
    {
      // Block ids: with validation, each datafile gets its own blockrecover and backup validate
      // pair. Without it, one command lists every file, for example blockrecover datafile 4 block
      // 10,12-15 datafile 7 block 3;.
      DatafileItem[] dfi = getDatafiles();
      if( getValidateBMR() )
      {
        for( int i = 0; i < dfi.length; i++ )
        {
          DatafileItem item = dfi[i];
          if( item.getBlockNums() == null
              || item.getBlockNums().length() <= 0 )
            continue;

          rst.append("blockrecover datafile ")
             .append(item.getFileNum());
          rst.append(" block ").append(dfi[i].getBlockNums()).append(";\n");
          rst.append("backup validate datafile ")
             .append(item.getFileNum()).append(";\n");
        }
      }
      else
      {
        // When no datafile has block numbers, this emits a bare "blockrecover;".
        rst.append("blockrecover");
        for( int i = 0; i < dfi.length; i++ )
        {
          if( dfi[i].getBlockNums() != null
              && dfi[i].getBlockNums().length() > 0 )
          {
            rst.append(" datafile ").append(dfi[i].getFileNum());
            rst.append(" block ").append(dfi[i].getBlockNums());
          }
        }
        rst.append(";\n");
      }
    }

    else if( bmrType.compareTo( "block_address" ) == 0 )
    {
      // Block addresses work the same way, per tablespace, using the dba list each tablespace
      // carries.
      TablespaceItem[] tsi = getTablespaces();
      if( getValidateBMR() )
      {
        for( int i = 0; i < tsi.length; i++ )
        {
          TablespaceItem item = tsi[i];
          if( item.getDBAs() == null
            || item.getDBAs().length() <= 0 )
            continue;

          // rman validate tablespace
          rst.append("blockrecover tablespace ")
             .append(item.getName());
          rst.append(" dba ").append( tsi[i].getDBAs() ).append(";\n");
          rst.append("backup validate tablespace ")
            .append(item.getName())
            .append(";\n");
        }
      }
      else
      {
        rst.append("blockrecover");
        for( int i = 0; i < tsi.length; i++ )
        {
          if( tsi[i].getDBAs() != null
              && tsi[i].getDBAs().length() > 0 )
          {
            rst.append(" tablespace ").append(tsi[i].getName());
            rst.append(" dba ").append(tsi[i].getDBAs());
          }
        }
        rst.append(";\n");
      }
    }
    return rst.toString();
  }

  
  private String getRenameCommand()
  {
    // Assign selected datafiles
    DatafileItem[] dfi = this.getDatafiles();

    // for database job select all datafiles,
    // for tablespace job the user-selected TS are taken into account.
    if( getObjectType().equals( "database" ))
    {
      // Rewrites the selection as a side effect. Database jobs select every datafile. Tablespace
      // jobs select exactly the datafiles whose tablespace number belongs to a selected
      // tablespace. Datafile jobs keep the user's selection.
      for( int i = 0; i < dfi.length; i++ )
      {
        dfi[i].setSelected(true);
      }
    }
    else if( getObjectType().equals( "tablespaces" ))
    {
      // for tablespace job, pick up datafile based on the selected TS
      TablespaceItem[] tsi = getTablespaces();
      // Tablespace numbers are compared as strings, with both sides built by "" + number.
      ArrayList selectedTsNums = new ArrayList();
      for( int i = 0; i < tsi.length; i++ )
      {
        if( tsi[i].getSelected() )
          selectedTsNums.add("" + tsi[i].getTSNum());
      }

      // select the datafiles of the selected tablespaces
      for( int i = 0; i < dfi.length; i++ )
      {
        dfi[i].setSelected(false);
        if( selectedTsNums.contains("" + dfi[i].getTSNum()))
          dfi[i].setSelected(true);
      }
    }

    StringBuffer rst = new StringBuffer();
    // OMF names each selected file by number with NEW. Other rename types first overwrite the new
    // names of selected files from commonDir, then emit set newname by file name.
    if( renameType.equals("OMF"))
    {
      // Generate auto renames for all selected datafiles
      for( int i = 0; i < dfi.length; i++ )
      {
        if( dfi[i].getSelected() )
          rst.append("set newname for datafile ")
             .append(dfi[i].getFileNum())
             .append(" to NEW;\n");
      }
    }
    else
    {
      // pre-process newly assigned names before assemble rman script
      renameFilesWithDir(getCommonDir());

      for( int i = 0; i < dfi.length; i++ )
      {
        // Files whose new name ends up null or empty are left out.
        if( dfi[i].getSelected()
            && dfi[i].getNewName() != null
            && dfi[i].getNewName().length() > 0 )
        {
          rst.append("set newname for datafile '")
             .append(dfi[i].getName())
             .append("' to '")
             .append(dfi[i].getNewName())
             .append("';\n");
        }
      }
    }

    return rst.toString();
  }

  private String getPITRCommand()
  {
    // Starts with a space so it can follow a restore or recover command. SCN 12345 gives " until
    // scn 12345", and log sequence 120 on thread 2 gives " until logseq 120 thread 2".
    if( rangeType.equals("time"))
    {
      return " until time " + getDateTimeStr(untilTime);
    }
    else if( rangeType.equals("restore_point"))
    {
      return " until restore point " + getRestorePointName();
    }
    else if( rangeType.equals("scn"))
    {
      return " until scn " + getUntilSCN();
    }
    else if( rangeType.equals("logseq"))
    {
      return " until logseq " + getUntilLogSeq() + " thread " + getThread();
    }
    // Any other rangeType adds nothing, so the command runs without an until clause.
    return "";
  }

  private String getOfflineCommand()
  {
    // Files are taken offline only under the conditions in isOfflineNeeded.
    if( !isOfflineNeeded() )
      return "";

    StringBuffer rst = new StringBuffer();
    if( objectType.equals("tablespaces"))
    {
      TablespaceItem[] tsi = getTablespaces();
      for( int i = 0; i < tsi.length; i++ )
      {
        // Only selected tablespaces whose recorded status is ONLINE are taken offline, using
        // offline immediate with the name in double quotes.
        if( tsi[i].getSelected()
            && tsi[i].getStatus().equals("ONLINE"))
          rst.append("sql 'alter tablespace \"")
             .append( tsi[i].getName())
             .append( "\" offline immediate';\n");
      }
    }
    else if( objectType.equals( "datafiles" ))
    {
      DatafileItem[] dfi = getDatafiles();
      for( int i = 0; i < dfi.length; i++ )
      {
        // Datafiles are taken offline by file number, again only when they are selected and
        // ONLINE.
        if( dfi[i].getSelected()
            && dfi[i].getStatus().equals( "ONLINE" ))
          rst.append("sql 'alter database datafile ")
             .append((dfi[i].getFileNum()))
             .append(" offline';\n");
      }
    }
    return rst.toString();
  }

  private String getOnlineCommand()
  {
    if( !isOfflineNeeded() )
      return "";

    StringBuffer rst = new StringBuffer();
    // Unlike the offline step, every selected tablespace is brought online, whatever its earlier
    // status.
    if( objectType.equals( "tablespaces" ))
    {
      TablespaceItem[] tsi = getTablespaces();
      for( int i = 0; i < tsi.length; i++ )
      {
        if( tsi[i].getSelected() )
          rst.append("sql 'alter tablespace \"")
             .append( tsi[i].getName())
             .append("\" online';\n");
      }
    }
    else if( objectType.equals( "datafiles" ))
    {
      // Datafiles come back online only when recovery ran; after restore_only they are left
      // offline.
      if( operationType.equals("restore_recover")
          || operationType.equals("recover_only" ))
      {
        DatafileItem[] dfi = getDatafiles();
        for( int i = 0; i < dfi.length; i++ )
        {
          if( dfi[i].getSelected() )
            rst.append("sql 'alter database datafile ")
               .append((dfi[i].getFileNum()))
               .append(" online';\n");
        }
      }
    }
    return rst.toString();
  }

  /**
   * Offline and online commands are needed only when the database is OPEN, never for archive logs,
   * and for restore_only only when the control file is updated.
   */
  private boolean isOfflineNeeded()
  {
    // no need unless db is open
    if( !getDbStatus().equals("OPEN"))
      return false;
    // no need for AL restore
    if( objectType.equals( "archivelogs" ))
      return false;
    // no need for restore-only without controlfile update
    if( operationType.equals( "restore_only")
      && !getUpdateControlfile() )
      return false;

    return true;
  }

  private String getTSForRestoreRecover()
  {
    StringBuffer rst = new StringBuffer();
    int count = 0;

    TablespaceItem[] tsi = getTablespaces();
    for( int i = 0; i < tsi.length; i++ )
    {
      if( tsi[i].getSelected() )
      {
        // Joins the selected names, each in single quotes, with ", ". USERS and TOOLS give
        // 'USERS', 'TOOLS'; no selection gives "".
        if( count != 0 )
          rst.append(", ");
        count = 1;
        rst.append("'").append(tsi[i].getName()).append("'");
      }
    }

    return rst.toString();
  }

  private String getDFForRestoreRecover()
  {
    StringBuffer rst = new StringBuffer();

    DatafileItem[] dfi = getDatafiles();
    for( int i = 0; i < dfi.length; i++ )
    {
      if( dfi[i].getSelected() )
        rst.append(dfi[i].getFileNum()).append(",");
    }
    // Removes the trailing comma, so files 4 and 7 give "4,7". At least one datafile must be
    // selected, or substring(0, -1) throws StringIndexOutOfBoundsException.
    return rst.substring(0, rst.length() - 1);
  }

  private String getRunBlock(String rmanCommands)
  {
    StringBuffer rst = new StringBuffer();

    rst.append("run {\n");
    rst.append(rmanCommands);

    rst.append("}\n");

    return rst.toString();
  }

  /**
   * Channels are numbered from 1 per device, so a disk parallelism of 2 gives oem_recovery_disk1
   * and oem_recovery_disk2. Tape channels follow, with parms only when tape parameters are set.
   */
  private String getChannelAllocationFor8i()
  {
    StringBuffer rst = new StringBuffer();

    BackupConfig bc = this.getCurrentConfig();
    if( bc.getUseDisk())
    {
      for( int i = 0; i < bc.getDiskParallelism(); i++ )
      {
        rst.append("allocate channel oem_recovery_disk")
           .append(i+1)
           .append(" type disk;\n");
      }
    }
    if( bc.getUseTape())
    {
      for( int i = 0; i < bc.getTapeParallelismCount(); i++ )
      {
        rst.append("allocate channel oem_recovery_sbt")
           .append(i+1)
           .append(" type 'SBT_TAPE'");
        if( bc.getTapeParms().length() > 0 )
          rst.append(" parms '")
             .append(bc.getTapeParms())
             .append("'");
        rst.append(";\n");
      }
    }

    return rst.toString();
  }

  /**
   * Escapes backslashes and the given delimiter so that the value can be
   * embedded literally in a Perl q-quoted string using that delimiter.
   */
  private static String perlQuoted(String value, char delimiter)
  {
    if( value == null )
      return null;

    StringBuffer sb = new StringBuffer(value.length() + 8);
    for( int i = 0; i < value.length(); i++ )
    {
      char c = value.charAt(i);
      // With '\'' as the delimiter, it's becomes it\'s and a\b becomes a\\b. Null input is
      // returned as null.
      if( c == '\\' || c == delimiter )
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * The same as getRunBlock, but puts the 8i channel allocations at the start of the block.
   */
  private String getRunBlockFor8i(String rmanCommands)
  {
    StringBuffer rst = new StringBuffer();

    rst.append("run {\n");
    rst.append(getChannelAllocationFor8i());
    rst.append(rmanCommands);
    rst.append("}\n");

    return rst.toString();
  }

  public String getJobType()
  {
    // A validate-only restore is filed as a backup management job; every other choice makes a
    // recovery job.
    if( getOperationType().equals( "restore_only" )
        && getRestoreValidate() )
      return "BkpMgmt";
    else
      return "Recovery";
  }

  public void setDefaultUniqueJobName()
  {
    // The job name is built from the job type and the next id, so call this after the operation
    // and the validate flag are final.
    int jnum = getNextID();
    setJobName(getUniqueJobName(getJobType(), jnum));
  }

  
  public Parameter[] getJobParameters() throws Exception
  {
    Vector paramList = new Vector();

    // RAC targets get a TNS address from the repository; single instances get a descriptor built
    // from host, port and SID.
    if( isRacTarget())
    {
      String dbString = RacTargetUtil.getRacTNSAddress( getRepConnection(),
                                                        m_targetName,
                                                        m_targetType );
      paramList.add(new Parameter("db_connect_string",dbString));
    }
    else
    {
      String dbString = getTNSDescriptor( m_host, m_port, m_sid );
      paramList.add(new Parameter("db_connect_string",dbString));
    }

    // Only recovery jobs get a run state. Whole-database work runs MOUNTED, with a blackout target
    // type; any other object runs OPEN.
    if( getJobType().equals("Recovery"))
    {
      // if target is database in mount status
      if( getObjectType().equals("database"))
      {
        paramList.add(new Parameter("run_state", "MOUNTED"));
        if( isRacTarget())
          paramList.add(new Parameter("blackout_target_type","rac_database"));
        else
          paramList.add(new Parameter("blackout_target_type",m_targetType));
      }
      else
      { // other cases are open
        paramList.add(new Parameter("run_state", "OPEN"));
      }
    }

    paramList.add(new Parameter("db_name", getDatabaseName()));

    // Declared without values. Their contents come from getLargeJobParameterValues, whose order
    // matches getLargeJobParameterNames.
    paramList.add(new Parameter("rman_perl_script"));
    paramList.add(new Parameter("modified_rman_perl_script"));

    // SYSDBA role uses the SYSDBA credential set
    if( getTargetRole().toUpperCase().equals("SYSDBA"))
    {
      if( m_logger.isDebugEnabled() )
        m_logger.debug("RecoverObject.getJobParameters() db_credential_set_name=DBCredsSYSDBA");

      // A SYSDBA role switches the job to the SYSDBA credential set and names the three columns it
      // reads.
      paramList.add(new Parameter("db_credential_set_name","DBCredsSYSDBA"));
      String[] dbCredentials = new String[3];
      dbCredentials[0] = "sysDBAUserName";
      dbCredentials[1] = "sysDBAPassword";
      dbCredentials[2] = "sysDBARole";
      paramList.add(new Parameter("db_credential_columns",dbCredentials));
    }

    Parameter[] parameters = new Parameter[paramList.size()];
    paramList.copyInto(parameters);

    return (parameters);
  }

  protected String[] getLargeJobParameterNames()
  {
    String[] rs = new String[2];
    rs[0] = "rman_perl_script";
    rs[1] = "modified_rman_perl_script";
    return rs;
  }

  protected String[] getLargeJobParameterValues()
  {
    String[] rs = new String[2];

    // Index 0 holds the Perl script for rman_perl_script and index 1 an empty
    // modified_rman_perl_script, matching getLargeJobParameterNames.
    rs[0] = getLargeJobParameterValue();
    rs[1] = "";
    return rs;
  }

  
  public String getLargeJobParameterValue()
  {
    // Recovery jobs call br_recovery; backup management jobs call br_rman with the catalog flag
    // and the connect string. Either way, the script sets $rman_script only when there is one, and
    // exits with the routine's result.
    if( getJobType().equals("Recovery"))
    {
      StringBuffer rst = new StringBuffer();
      String rmanCommands = getRmanScript();

      // The RMAN text is escaped by RecUtils.getEscapedOutputForPerl before it is placed in a
      // double-quoted Perl string.
      if( rmanCommands != null && rmanCommands.length() > 0 )
      {
        rst.append("$rman_script=\"")
           .append(RecUtils.getEscapedOutputForPerl(rmanCommands))
           .append("\";\n");
      }
      rst.append("my $result = &br_recovery();\n");

      rst.append("exit($result);\n");

      return rst.toString();
    }
    else
    {
      StringBuffer rst = new StringBuffer();

      // Assemble user-specified rman commands
      String rmanCommands = getRmanScript();

      if( rmanCommands != null && rmanCommands.length() > 0 )
      {
        rst.append("$rman_script=\"")
           .append(RecUtils.getEscapedOutputForPerl(rmanCommands))
           .append("\";\n");
      }

      rst.append("my $result=&br_rman")
         .append("($l_use_rcvcat, ")
         .append("$l_db_connect_string);\n");

      rst.append("exit($result);\n");

      return rst.toString();
    }
  }

  /**
   * Runs the rman script that restores the spfile.
   *
   */
  public void restoreSpfile()
  {
    // Generate rman commands based on user selection
    if( getRmanScript().length() == 0 )
      generateRmanScript();
    else
      setRmanScript(getRmanScriptCopy());

    // Reuses the edited copy when a script already exists; only an empty script is regenerated
    // from the current choices.
    ArrayList result = rmanScriptRemoteOp(getRmanScript());

    // process remote op results
    setRemoteOpResult(result);

    // Element 0 of the result is the status and element 1 the error text. Only the error text is
    // used here, copied into the error message.
    String status = (String)result.get(0);
    String error = (String)result.get(1);

    // return error
    setErrMsg(error);
  }

  /**
   * Restores the spfile and mounts the database, recording each step.
   *
   */
  public void restoreSpfileOps()
  {
    ProcessBean pb = ProcessBean.getProcessBean();
    ArrayList results;
    String sStatus;
    // Steps are numbered in the order they run: 0 is the spfile restore, 1 is the password file
    // when it is needed, and the mount is therefore step 1 or 2.
    int stepIndex = 0;

    // Restore the spfile
    restoreSpfile();
    pb.setLastExecutedStep(stepIndex);
    results = getRemoteOpResult();

    // process remote op results
    sStatus = (String)results.get(0);
    int status = Integer.parseInt(sStatus);
    // A status of 0 or 1 counts as success. Any other value closes the repository connection and
    // stops, leaving the step marked as executed but not successful.
    if( status != 0 && status != 1)
    {
      closeRepConnection();
      return;
    }
    pb.setSuccessForStep(stepIndex);
    stepIndex++;

    // A new password file, and saving the new home, happen only when the Oracle home was changed.
    if( getSYSPasswordRequired() )
    {
      // Create password file and save the new Oracle home
      results = createPasswordFile();
      pb.setLastExecutedStep(stepIndex);
      sStatus = (String)results.get(0);
      status = Integer.parseInt(sStatus);
      if( status != 0 && status != 1)
      {
        closeRepConnection();
        return;
      }
      saveOracleHome();
      pb.setSuccessForStep(stepIndex);
      stepIndex++;
    }

    // Start up the database at MOUNT stage
    startDbToMount();
    // Starting up to mount is the last step. The repository connection is closed on every exit
    // path of this method.
    pb.setLastExecutedStep(stepIndex);
    results = getRemoteOpResult();

    // process remote op results
    sStatus = (String)results.get(0);
    status = Integer.parseInt(sStatus);
    if( status != 0 && status != 1)
    {
      closeRepConnection();
      return;
    }
    pb.setSuccessForStep(stepIndex);
    closeRepConnection();
  }

  /**
   * Restores the control file and refreshes the database status.
   *
   */
  public void restoreControlfile()
  {
    if( getRmanScript().length() == 0 )
      generateRmanScript();
    else
      setRmanScript(getRmanScriptCopy());

    // cfNames comes from the last generateRmanScript call: it holds the edited control file list,
    // or "" when nothing changed. A reused script copy gets whatever that earlier generation left.
    ArrayList result = restoreControlFileRemoteOp(getRmanScript(), cfNames);

    // process remote op results
    setRemoteOpResult(result);

    // Status is re-read after the restore so the page reflects the state of the database after the
    // bounce.
    getDbStatusRemoteOp();

    closeRepConnection();
  }

  
  public String[] getHoursListSource()
  {
    // The shared static array: index 0 is "12", then "01" to "11".
    return s_hours;
  }

  
  public String[] getMinutesListSource()
  {
    return s_minutes;
  }

  /**
   * Retrieve block corruption info from target db
   *
   */
  public void initializeBlockCorruptions( DatafileItem[] dfl )
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // Each row is one corrupt range, given as a starting block and a block count.
    String sSql = "SELECT file#, block#, blocks FROM v$database_block_corruption";

    try
    {
      pstmt = getTargetConnection().prepareStatement( sSql );
      rs = pstmt.executeQuery();

      int fn;
      int bn;
      int bcount;
      DatafileItem item;
      Vector corruptFileNums = new Vector();
      Integer key = null;

      while( rs.next() )
      {
        fn = rs.getInt( 1 );
        bn = rs.getInt( 2 );
        bcount = rs.getInt( 3 );

        key = new Integer( fn );
        if( !corruptFileNums.contains( key ))
          corruptFileNums.add( key );

        for( int i = 0; i < dfl.length; i++ )
        {
          item = dfl[i];
          if( item.getFileNum() == fn )
          {
            // Ranges are appended to the datafile's existing list with a comma. File 4 with block
            // 10, count 1, then block 12, count 4, gives "10,12-15".
            if( item.getBlockNums().length() > 0 )
            {
              if( bcount > 1 )
                item.setBlockNums(item.getBlockNums() + "," + bn
                                            + "-" + (bn + bcount -1));
              else
                item.setBlockNums(item.getBlockNums() + "," + bn);
            }
            else
            {
              if( bcount > 1 )
                item.setBlockNums(bn + "-" + (bn + bcount -1));
              else
                item.setBlockNums(bn+"");
            }
            break;
          }
        }
      }
      // Counts the distinct file numbers seen in the view, including any that are not in dfl.
      setNumDFCorrupted( corruptFileNums.size() );
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.initializeBlockCorruptions() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }

  
  public ArrayList getAllDatafiles()
  {
    DatafileItem[] dfArray = getDatafiles();
    // Built once; later calls return the same list even if getDatafiles changes.
    if( m_allDatafiles == null )
    {
      m_allDatafiles = new ArrayList(dfArray.length);
      for( int i = 0; i < dfArray.length; i++ )
      {
        m_allDatafiles.add(dfArray[i]);
      }
    }
    return m_allDatafiles;
  }

  
  public ArrayList getCorruptedDatafiles()
  {
    DatafileItem[] dfArray = getDatafiles();

    // Each call re-runs the corruption query into these items, then keeps those that have any
    // block numbers.
    initializeBlockCorruptions(dfArray);

    // collect datafiles with corrupted blocks
    ArrayList corruptedFiles = new ArrayList();
    for( int i = 0; i < dfArray.length; i++ )
    {
      if( dfArray[i].getBlockNums().length() > 0 )
      {
        corruptedFiles.add( dfArray[i] );
      }
    }
    return corruptedFiles;
  }

  
  public ArrayList getAllTablespaces()
  {
    TablespaceItem[] tArray = getTablespaces();

    // A new list on every call, holding the same TablespaceItem objects.
    ArrayList tablespaces = new ArrayList(tArray.length);
    for( int i = 0; i < tArray.length; i++ )
      tablespaces.add( tArray[i] );

    return tablespaces;
  }

  
  public int getNumTSCorrupted()
  {
    int numTS = 0;
    TablespaceItem[] tsi = getTablespaces();
    if( tsi == null )
      return numTS;

    for( int i = 0; i < tsi.length; i++ )
    {
      TablespaceItem item = tsi[i];
      // Tablespaces with a non-empty dba list count as corrupted; a null array gives 0.
      if( item.getDBAs().length() > 0 )
       numTS++;
    }

    return numTS;
  }

  /**
   * Runs rman backup validate on the whole database.
   *
   */
  public void validateDatabase()
  {
    // Validates the whole database. The remote result is discarded and the repository connection
    // is closed.
    String sScript = "backup validate noexclude database;\n";

    rmanScriptRemoteOp(sScript);

    closeRepConnection();
  }

  /**
   * Restores the control file through rman and bounces the database to mount.
   */
  public ArrayList restoreControlFileRemoteOp(String rmanScript, String cfList)
  {
    StringBuffer buf = new StringBuffer();

	  // Target home and SID arrive as script arguments. Credentials are embedded in q'...'
	  // literals, with perlQuoted escaping quotes and backslashes.
	  buf.append( "$target_home = $ARGV[0]; \n")
       .append( "$target_sid = $ARGV[1]; \n")
       .append( "&br_set_target_env(); \n")
       .append( "$db_username = q'" )
       .append( perlQuoted(getTargetUserName(), '\'') )
       .append( "'; \n" )
       .append( "$db_password = q'" )
       .append( perlQuoted(getTargetPassword(), '\'') )
       .append( "'; \n" )
       .append( "$db_role = q'" )
       .append( perlQuoted(getTargetRole().toUpperCase(), '\''))
       .append( "'; \n");

    // The connect string is the RAC address from the repository; otherwise a TNS descriptor when
    // host and port are known; otherwise an empty string.
    if( m_targetType.equals("rac_database"))
    {
      String connStr = RacTargetUtil.getRacTNSAddress( getRepConnection(),
                                                       m_targetName,
                                                       m_targetType );
      buf.append("$db_connect_string = q'")
         .append( perlQuoted(connStr, '\'') )
         .append( "'; \n" );

    }
    else if( m_host != null && m_port != null )
    {
      buf.append("$db_connect_string = q'")
         .append( perlQuoted(getTNSDescriptor(m_host, m_port, m_sid), '\''))
         .append( "'; \n" );
    }
    else
    {
      // no host/port known: empty connect string
      buf.append("$db_connect_string = '';\n");
    }

    // Catalog use here follows the fromRC choice made for this restore.
    if( getFromRC().equals("true"))
    {
      buf.append("$use_rcvcat = 'YES';\n");
    }
    else
    {
      buf.append("$use_rcvcat = 'NO';\n");
    }

    String targetType = null;
    if( isRacTarget())
      targetType = "rac_database";
    else
      targetType = "oracle_database";

    buf.append("$blackout_target_type = q'")
       .append( targetType )
       .append( "'; \n" );

    // The DBID is passed only when it is positive.
    if( getDbid()>0l )
      buf.append("$dbid = ").append( getDbid() ).append("; \n");

    // After RMAN runs, a nonzero code exits at once. Otherwise the database is bounced to mount,
    // with cfList in a q`...` literal, so perlQuoted escapes backticks there.
    buf.append( "$rcvcat_username = q'" )
       .append( perlQuoted(getRcUsername(), '\'') )
       .append( "'; \n" )
       .append( "$rcvcat_password = q'" )
       .append( perlQuoted(getRcPassword(), '\'') )
       .append( "'; \n" )
       .append( "$rcvcat_connect_string = q'" )
       .append( perlQuoted(getRcConnStr(), '\'') )
       .append( "'; \n" )
       .append("$rman_script=\"")
       .append(RecUtils.getEscapedOutputForPerl(rmanScript))
       .append("\";\n")
       .append("my $code = &br_rman($use_rcvcat, $db_connect_string);\n")
       .append("# if rman() returns error, exit\n")
       .append("EMD_PERL_DEBUG(\"code=$code\n\");\n")
       .append("exit($code) if ($code);\n")
       .append("$to_state = \"mount\";\n")
       .append("$db_name = q'").append(perlQuoted(getDatabaseName(), '\'')).append("'; \n")
       .append("EMD_PERL_DEBUG(\"assigned to_state to mount\n\");\n")
       .append("$code = &br_bounce_db(q`").append(perlQuoted(cfList, '`')).append("`);\n")
       .append( "EMD_PERL_DEBUG(\"bounce_db() returned $code\n\");\n" )
       .append( "exit($code);\n" );

    // Returns the result list from remoteOp unchanged.
    return remoteOp(buf.toString());
  }

  /**
   * Runs the recovery rman script through a remote operation.
   */
  public void recoveryRemoteOp()
  {
    // Always runs the edited copy of the script, not a freshly generated one.
    setRmanScript(getRmanScriptCopy());

    StringBuffer buf = new StringBuffer();

	  buf.append( "$target_home = $ARGV[0]; \n")
       .append( "$target_sid = $ARGV[1]; \n")
       .append( "&br_set_target_env(); \n")
       .append( "$db_username = q'" )
       .append( perlQuoted(getTargetUserName(), '\'') )
       .append( "'; \n" )
       .append( "$db_password = q'" )
       .append( perlQuoted(getTargetPassword(), '\'') )
       .append( "'; \n" )
       .append( "$db_role = q'" )
       .append( perlQuoted(getTargetRole().toUpperCase(), '\''))
       .append( "'; \n");

    if( m_targetType.equals("rac_database"))
    {
      String connStr = RacTargetUtil.getRacTNSAddress( getRepConnection(),
                                                       m_targetName,
                                                       m_targetType );
      buf.append("$db_connect_string = q'")
         .append( perlQuoted(connStr, '\'') )
         .append( "'; \n" );

    }
    else if( m_host != null && m_port != null )
    {
      buf.append("$db_connect_string = q'")
         .append( perlQuoted(getTNSDescriptor(m_host, m_port, m_sid), '\''))
         .append( "'; \n" );
    }
    else
    {
      // no host/port known: empty connect string
      buf.append("$db_connect_string = '';\n");
    }

    // Catalog use here follows getUseRC, not the fromRC choice used by control file restores.
    if( getUseRC() )
    {
      buf.append("$use_rcvcat = 'YES';\n");
    }else
    {
      buf.append("$use_rcvcat = 'NO';\n");
    }

    String targetType = null;
    if( isRacTarget())
      targetType = "rac_database";
    else
      targetType = "oracle_database";

    // database jobs run mounted unless only validating a restore
    String dbStatus = "OPEN";
    // Database jobs run MOUNTED unless they are a validate-only restore, so restore_only with
    // validate stays OPEN while restore_recover runs MOUNTED. All other objects run OPEN.
    if( getObjectType().equals("database"))
    {
      if( !getOperationType().equals( "restore_only" )
          || !getRestoreValidate())
        dbStatus = "MOUNTED";
    }
    buf.append("$blackout_target_type = q'")
       .append( targetType )
       .append( "'; \n" );
    buf.append("$run_state = q'")
       .append( dbStatus )
       .append( "'; \n" );

    buf.append( "$rcvcat_username = q'" )
       .append( perlQuoted(getRcUsername(), '\'') )
       .append( "'; \n" )
       .append( "$rcvcat_password = q'" )
       .append( perlQuoted(getRcPassword(), '\'') )
       .append( "'; \n" )
       .append( "$rcvcat_connect_string = q'" )
       .append( perlQuoted(getRcConnStr(), '\'') )
       .append( "'; \n" )
       .append("$rman_script=\"")
       .append(RecUtils.getEscapedOutputForPerl(getRmanScript()))
       .append("\";\n")
       .append("my $result = &br_recovery();\n")
       .append("# if rman() returns error, exit\n")
       .append("EMD_PERL_DEBUG(\"Recovery result=$result\n\");\n")
       .append("exit($result);\n");

    // The results are stored for the page, and the repository connection is closed.
    ArrayList results = remoteOp( buf.toString() );

    // save remote op results
    setRemoteOpResult(results);

    closeRepConnection();
  }

  
  public ArrayList createPasswordFile()
  {
    StringBuffer buf = new StringBuffer();

    // update syspassword
    buf.append( "$target_home = $ARGV[0]; \n")
       .append( "$target_sid = $ARGV[1]; \n")
       .append( "&br_set_target_env(); \n")
       .append( "$dbName = q'" )
       .append( perlQuoted(getDatabaseName(), '\'') )
       .append( "'; \n" );
    // On 10.2 and later, Checksum.MD5 is applied to the SYS password's bytes in the platform
    // default charset. The digest is turned into hex with BigInteger, "0" is prefixed, and
    // br_createPasswordFile is told YES. Other releases pass the password as typed, with NO.
    if( isDB102orHigher() )
    {
      String encryptedPwd = null;
      try
      {
        // hash the SYS password
        byte[] bInputBuffer = getSysPassword().getBytes();
        byte[] digest = Checksum.MD5( bInputBuffer, null);
        encryptedPwd = new BigInteger(digest).toString(16);
        encryptedPwd = "0" + encryptedPwd;
      }
      catch( Exception e )
      {
        m_logger.error("RecoverObject.createPasswordFile() Exception: " + e);
      }

      // If hashing threw, the typed password is passed instead, with NO.
      if( encryptedPwd != null )
        buf.append( "$dbPassword = q'" )
           .append( encryptedPwd )
           .append( "'; \n" )
           .append( "my $result = &br_createPasswordFile(q'YES');\n");
      else
        buf.append( "$dbPassword = q'" )
           .append( perlQuoted(getSysPassword(), '\'') )
           .append( "'; \n" )
           .append( "my $result = &br_createPasswordFile(q'NO');\n");
    }
    else
    {
      buf.append( "$dbPassword = q'" )
           .append( perlQuoted(getSysPassword(), '\'') )
           .append( "'; \n" )
           .append( "my $result = &br_createPasswordFile(q'NO');\n");
    }
    buf.append( "EMD_PERL_DEBUG(\"createPasswordFile result=$result\n\");\n" )
       .append( "exit($result);\n");

    return remoteOp( buf.toString() );
  }

  
  public ArrayList binDirExists()
  {
    // Checks for the bin directory under the current home on the target host, using the host
    // credentials.
    String binDir = getDirInOracleHome("bin");

    return DBVerify.dirExists(m_repConn, m_targetName, m_targetType,
             getHostUserName(),  // Username for login to host
             getHostPassword(), // Host login password
             binDir,
             getLocale());
  }

  
  public ArrayList oracleHomeExists()
  {
    // The home counts as existing when its bin directory exists.
    return binDirExists();
  }

  /**
   * Return dbs directory in oracle home.
   *
   */
  
  public String getDbsDirInOracleHome()
  {
    return getDirInOracleHome("dbs");
  }

  /**
   * Saves the new ORACLE_HOME to both the agent and the EM repository.
   *
   */
  
  public void saveOracleHome()
  {
    try
    {
      // The agent's target instance gets the new OracleHome property, and the same instance is
      // then written to the repository.
      EMDClient emdClient = getRemoteEMDClient();
      TargetInstance db_ti = emdClient.getTarget( m_targetType, m_targetName );
      db_ti.getProperties().setValue( "OracleHome", m_oracleHome);
      // save ORACLE_HOME across Agent and EM OMS
      m_logger.info("RecoverObject.saveOracleHome new OracleHome: " + m_oracleHome + " saved to both agent and EM repository");
      // Failures of any kind are only logged, so callers cannot tell whether the save happened.
      DBConfigObject.updateTargetInst( (EMConnection)m_repConn, emdClient.getEMDUrl(), db_ti);
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.saveOracleHome() SQLException: " + e);
    }
    catch( NoSuchTargetException e )
    {
      m_logger.error("RecoverObject.saveOracleHome() NoSuchTargetException: " + e);
    }
    catch( CommException e )
    {
      m_logger.error("RecoverObject.saveOracleHome() CommException: " + e);
    }
    catch( Exception e )
    {
      m_logger.error("RecoverObject.saveOracleHome() Exception: " + e);
    }
  }

  
  public void setRestorePointName(String restorePointName)
  {
    this.restorePointName = restorePointName;
  }

  
  public String getRestorePointName()
  {
    return restorePointName;
  }

  
  public void setRestorePointSCN(long restorePointSCN)
  {
    this.restorePointSCN = restorePointSCN;
  }

  
  public long getRestorePointSCN()
  {
    return restorePointSCN;
  }

  
  public void setRestorePointType(String restorePointType)
  {
    this.restorePointType = restorePointType;
  }

  
  public String getRestorePointType()
  {
    return restorePointType;
  }

  /**
   * get restore point attributes
   *
   */
  
  public void getRestorePointAttr()
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      String sSql = "SELECT guarantee_flashback_database, scn FROM v$restore_point WHERE name = ?";
      stmt = m_targetConn.prepareStatement( sSql );
      // Names are matched in upper case. When no row matches, the previous type and SCN stay.
      stmt.setString( 1, this.getRestorePointName().toUpperCase() );
      rs = stmt.executeQuery();
      if( rs.next() )
      {
        setRestorePointType( rs.getString(1) );
        setRestorePointSCN( rs.getLong(2) );
      }
      stmt.close();
    }
    catch( SQLException e )
    {
      m_logger.error("RecoverObject.getRestorePointAttr() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  
  public boolean isOpenResetlogsRequired()
  {
    // Only a MOUNTED database may need open resetlogs. It is not required when open resetlogs is
    // reported as NOT ALLOWED or when the control file is a standby one.
    if( getDbStatus().equals("MOUNTED") )
    {
      if( getOpenResetlogs().equals("NOT ALLOWED")
          || getControlfileType().equalsIgnoreCase("standby"))
        return false;
      else
        return true;
    }
    else
    {
      return false;
    }
  }

}
