/*
 * Backs an import wizard for an Oracle database target. It gathers the user's choices into an
 * ImportAttributes object and, for the keys the generators read, into a parallel parameter
 * hashtable, then produces the job script and job parameters. Targets below version 10 use the
 * classic imp command, with checks run on the host; version 10 and later use Data Pump through
 * ImportParameterGenerator, reading dump files from directory objects or, in network mode, a
 * remote database over a link. init must run first, since it creates the attribute object that
 * nearly every accessor dereferences. Read methods fill the user, tablespace and table lists the
 * selection pages show, and per-page validate methods report problems into an error map keyed by
 * field.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.DBVerifyMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.impexp.ImportMsg;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * <p>Description:</p>
 * <p> This class populates the values  for import
 * </p>
 */
public class ImportBean extends CommonBean implements ImportConstants, SelTablespaces, UserMapping
{
  private String m_progressDescription = "";

  /**
   * Job type returned by getJobType; upper-cased, it also prefixes generated job names, giving for
   * example IMPORT000042.
   */
  private final String IMPORT_JOB_TYPE = "Import";
  /**
   * Name of the job parameter that carries the generated script; getScriptName returns it and
   * getJobParameters uses the same literal as the parameter name.
   */
  private final String IMPORT_SCRIPT = "import_script";
  private final String IMPORT_EXEC_PATH = "/bin/imp";
  private final String COMMAND_TO_EXEC = " -help";
  /**
   * Holds every wizard choice. init and reinit replace it with a fresh default object, so it must
   * exist before any getter or setter that reads it runs.
   */
  private ImportAttributes m_importAttributes;
  /**
   * Keyed copies of selected choices such as IMP_TYPE, IMP_TABLES, IMP_FROMUSER and JOB_NAME,
   * handed to ImportParameterGenerator. Only some setters also write here; the generators receive
   * both this table and the bean itself.
   */
  private Hashtable m_parameterList;
  private boolean m_advancedMode = true;

  /**
   * Set once the user supplies a log file name. After that, changing the dump files no longer
   * moves the log to the first dump file's directory.
   */
  private boolean m_logModified = false;

  // Variables for the user selection pane
  private Vector m_availableUsers = null;
  /**
   * Users read from the dump file or source database, shown on the user selection page; null until
   * a read result is stored through its setter.
   */
  private Vector m_availableFromUsers = null;
  /**
   * The users picked on the selection page; setSelectedFromUsers keeps this vector and the
   * fromUser comma list in step.
   */
  private Vector m_selectedFromUsers = new Vector();

  //Variables for the tablespaces selection pane
  private Vector m_availableToTablespaces = null;
  /**
   * Tablespaces read from the dump file or source database for the tablespace selection page; null
   * until set.
   */
  private Vector m_availableTablespaces = null;
  /**
   * The tablespaces picked by the user; setSelectedTablespaces keeps this vector and the
   * tablespaces comma list in step.
   */
  private Vector m_selectedTablespaces = new Vector();

  //Variables for the tables selection pane
  private Vector m_availableTables = null;
  /**
   * Selected tables in owner.table form; setSelectedTables derives the table list and the owner
   * list from it.
   */
  private Vector m_selectedTables = new Vector();

  //Array of all available datafiles in the database
  private String m_availableDatafiles[] = null;

  //variables for table UI's
  private FilesTableUI m_filesTableUI = null;
  private UserMappingTableUI m_userMappingTableUI = null;
  private AssociatedObjectsTableUI m_associatedObjectsTableUI = null;
  private FilterDataTableUI m_filterDataTableUI = null;
  private TablespaceMappingTableUI m_tablespaceMappingTableUI = null;
  private DatafileMappingTableUI m_datafileMappingTableUI = null;

  //File names or extra info needed
  private String defaultFilePath = "";

  //nav glue attributes.
  private int m_navValue = 0;
  /**
   * Wizard step bounds: the current step is one-based, which getSelectedIndex converts to a
   * zero-based index.
   */
  private int m_navMaxValue = 0;

  //database links available for the database
  private String m_allDatabaseLinks[] = null;

  //toggles between File mode (conventional import) and Network mode (network import)
  private boolean m_networkMode = false;

  // holds the result of the estimate
  private String m_estimateResult = "";

  // true while an estimate is being run
  private boolean m_estimateNow = false;

  /**
   * Static switch that, together with a version 10 or later target, moves file and log validation
   * to ImportParameterGenerator. It starts false and nothing in this class changes it.
   */
  private static boolean m_do10iDPValidation = false;

  /**
   * Generator created during page validation and kept, so later validation and getJobParameters
   * reuse it and its job name; null until a validator needs one.
   */
  private ImportParameterGenerator m_paramGen = null;

  /**
   * Locale long-date format, built on first use; it formats today's date for the flashback date
   * field and parses the field back.
   */
  private DateFormat m_dfLocale = null;
  /**
   * Fixed year-month-day format the parsed flashback date is rewritten in by
   * getFlashbackTimeDateUS.
   */
  private final SimpleDateFormat m_dfUS = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * Read from the target connection at the end of init.
   */
  private boolean m_isEnterpriseEdition = false;

  /**
   * True only when the bean counts as version 10 or later and the static switch is on; the files
   * and options validators then hand checks to the generator and return early.
   */
  protected boolean do10iDPValidation()
  {
    return (isDB10orHigher() && m_do10iDPValidation);
  } // do10iDPValidation()


  public boolean isEnterpriseEdition()
  {
    return m_isEnterpriseEdition;
  }

  public boolean isNotEnterpriseEdition()
  {
    return !isEnterpriseEdition();
  }

  /**
   * Table beans registered by the wizard pages; the matching getUserTable, getTableTable and
   * similar getters return null data sources until these are set.
   */
  private ImportSelUsersTableBean m_selUsersTableBean = null;
  private SelTablespacesTableBean m_selTablespacesTableBean = null;
  private ImportSelTablesTableBean m_selTablesTableBean = null;
  private ImportAvailUsersTableBean m_availUsersTableBean = null;
  private ImportAvailTablespacesTableBean m_availTablespacesTableBean = null;
  private ImportAvailTablesTableBean m_availTablesTableBean = null;

  /**
   * Which optional wizard steps are shown; getTrainLinks reads these flags to build the step list.
   */
  private boolean m_displaySelect = false;
  private boolean m_displayMapping = false;
  private boolean m_displayType = false;
  private boolean m_displayFile = false;

  private boolean m_errorInAdvancedOptions = false;

  /**
   * True between addFilterDataRow and the next filter setter call; while true the filter getters
   * return empty text and that setter first appends a new row.
   */
  private boolean m_addingFilterDataRow = false;

  // Date for Flashback.
  private String m_fbTime_Date = "";
  /**
   * Flashback time parts as entered, as strings, with a separate AM or PM marker; the defaults are
   * 00, 00 and AM.
   */
  private String m_fbTime_Hour = "00";
  private String m_fbTime_Minute = "00";
  private String m_fbTime_AmPm = "AM";

  /* Supports both pre-10g and 10g-or-later dump file sets in the same Import UI.
   */
  private String m_fileVersion = null;
  /**
   * Once true, isDB10orHigher answers from the dump file version choice instead of the target's
   * version; isShowPre10iChoice sets it for version 10 or later targets.
   */
  private boolean m_showPre10iChoice = false;

  /**
   * Progress beans are created on first request and bound to this bean.
   */
  private ProcessBean m_processBean = null;
  private EstimateResultsProcessBean m_estimateResultsProcessBean = null;
  private String m_dirObjectName = "";
  private String m_dirObjectOS = "";
  /**
   * When false, getTrainLinks returns an empty array, hiding the step list.
   */
  private boolean m_showTrain = true;

  // host creds page related
  private DBHostCredsBean m_dbHostCredsBean = null;

  public String getProgressDescription()
  {
    return m_progressDescription;
  }

  public void setProgressDescription(String progressDescription)
  {
    m_progressDescription = progressDescription;
  }

  /**
   * Default constructor.
   * Load the message bundle containing the strings used in this class.
   */
  public ImportBean()
  {
    // The attribute object is not created here; init does that once the connection is known, so a
    // freshly constructed bean only has its parameter table and message bundle.
    m_parameterList = new Hashtable();
    m_resourceBundle = ResourceBundle.getBundle(ImportMsg.class.getName(),
        getLocale());
  } // ImportBean()


  /**
   * Inits the Import Bean and sets the target connection.
   * Loads messages from the message bundle.
   * After the parent class is initialized it sets the defaults
   *
   * @param conn The connection to the target.
   * @param repConn The connection to the Repository.
   * @param targetName The name of the target.
   * @param targetType The type of the target (oracle_database).
   */
  public void init(EMConnection conn, EMConnection repConn,
      String targetName, String targetType)
  {
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info("ImportBean: init method called");
    }

    // Load Messages from the message bundle
    m_resourceBundle = ResourceBundle.getBundle(ImportMsg.class.getName(),
        getLocale());

    // The CommonBean part must be initialized before ImportAttributes is built, because the
    // version check and initParameters use the target connection it sets up. Any failure is only
    // logged, so the bean can be left with attributes unset.
    try
    {
      // Init The CommonBean Part.
      super.initialize(conn, repConn, targetName, targetType);

      //set the defaults
      m_importAttributes = new ImportAttributes(isDB10orHigher());
      //initParameters may differ based on DB Version
      initParameters();
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append("ImportBean: init(): ").append(
            e).toString());
      }
    }
    // Outside the try block, so it runs even when initialization failed.
    m_isEnterpriseEdition = conn.isEnterpriseEdition();
  } // init()

  //set back to default all the wizard pages
  public void reinit()
  {
    // Rebuilds the defaults for a fresh run. Only the files table UI is dropped, so it is rebuilt
    // from the new file list; the cached object lists and the other table UIs keep their contents.
    m_importAttributes = new ImportAttributes(isDB10orHigher());
    //initParameters may differ based on DB Version
    initParameters();
    m_filesTableUI = null;
  } // reinit()

  public void initParameters()
  {
    // Fills defaults in this order: user id, version-specific locations, version flags, default
    // dump and log names, then network-mode flashback values. An exception stops the sequence part
    // way and is only logged.
    try
    {
      // The user id takes the user/password form, and is mirrored under IMP_USERID for the command
      // generator.
      m_importAttributes.userid = new StringBuffer().append(
          getTargetUserName()).append("/").append(getTargetPassword()).toString();
      m_parameterList.put("IMP_USERID", m_importAttributes.userid);
      // Before version 10, a privileged user gets the SYSTEM datafile's directory as the default
      // dump and log location; other users keep an empty prefix, so the names stay bare.
      if (!isDB10orHigher())
      {
        if (isPrivilegedUser())
          initDefaultFilePath();
      }
      else
      {
        // get all the directory objects available for this target
        m_allDirectoryObjects = initDirectoryObject();
        // The first directory object, if any, becomes the default for both the log and the SQL
        // file; with none, those defaults stay unset.
        if (m_allDirectoryObjects.length > 0)
        {
          setLogDirectoryObject(m_allDirectoryObjects[0]);
          setSqlDirectoryObject(m_allDirectoryObjects[0]);
        }
        // Links are only preloaded in network mode; getAllDatabaseLinks and isKnownDatabaseLink
        // load them on demand otherwise.
        if (isNetworkMode())
        {
          //pre-load the database links for quick availability later
          m_allDatabaseLinks = initDatabaseLinks();
        } //if (isNetworkMode())
      } //(!isDB10orHigher())
      m_importAttributes.version = getTargetConnection().getDBVersion();
      m_importAttributes.v813orHigher = isDB813orHigher();
      // Version 10 and later default to a name with the Data Pump %U substitution and no path,
      // since the directory object supplies the location; earlier versions prefix the default
      // path, so /u01/oradata/ gives /u01/oradata/EXPDAT.DMP.
      String defaultFileName = "EXPDAT.DMP";
      String defaultFile;
      if (isDB10orHigher())
      {
        defaultFile = "EXPDAT%U.DMP";
      }
      else
        defaultFile = new StringBuffer().append(defaultFilePath).append(
            defaultFileName).toString();
      m_importAttributes.file = defaultFile;
      m_importAttributes.importFileList = new Vector();
      m_importAttributes.importFileList.addElement(defaultFile);
      // The per-file directory object and size vectors run parallel to importFileList, one entry
      // per file; an empty directory name is used when the target has no directory objects.
      if (isDB10orHigher())
      {
        // Set the size and directory object of the first file.
        m_importAttributes.fileDirectoryObject = new Vector();
        if (m_allDirectoryObjects.length > 0)
          m_importAttributes.fileDirectoryObject.addElement(
              m_allDirectoryObjects[0]);
        else
          m_importAttributes.fileDirectoryObject.addElement("");
        m_importAttributes.fileMaxSize = new Vector();
        m_importAttributes.fileMaxSize.addElement("2048");
      }
      // The log defaults to IMPORT.LOG under the same prefix as the dump file, and is mirrored
      // under IMP_LOGFILE.
      m_importAttributes.logFileName = new StringBuffer().append(
          defaultFilePath).append("IMPORT.LOG").toString();
      m_parameterList.put("IMP_LOGFILE", new StringBuffer().append(
          defaultFilePath).append("IMPORT.LOG").toString());
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
        m_logger.debug(new StringBuffer().append(
            "ImportBean: initParameters(): getTargetUserName : ").append(
            getTargetUserName()).toString());
        m_logger.debug(new StringBuffer().append(
            "ImportBean: initParameters(): isPrivilegedUser").append(
            isPrivilegedUser()).toString());
        m_logger.debug(new StringBuffer().append(
            "ImportBean: initParameters(): Database dbVersion: ").append(
            m_importAttributes.version).toString());
        m_logger.debug(new StringBuffer().append(
            "ImportBean: initParameters(): DefaultFile: ").append(
            defaultFile).toString());
        m_logger.debug(new StringBuffer().append(
            "ImportBean: initParameters(): logFileName: ").append(
            m_importAttributes.logFileName).toString());
      } //          if (m_logger.isEnabledFor(Priority.DEBUG))
      // Network mode starts the flashback SCN at the target's current SCN and the flashback date
      // at today in the locale's long format.
      if (isNetworkMode())
      {
        m_importAttributes.fbScn = ExportBean.initCurrentSCN(getTargetConnection());
        if (m_dfLocale == null)
          m_dfLocale = DateFormat.getDateInstance(DateFormat.LONG, getLocale());
        Date date = new Date();
        m_fbTime_Date = m_dfLocale.format(date);
      } //                        if (isNetworkMode())
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ImportBean: initParameters(): ", e);
      }
    }
  } // initParameters()

  /* initDefaultFilePath() executes a query on the target db creates the defaultFilePath.
   * The default FilePath is used to default the directory path for the dump file,
   * The log directory and filename for the output from the import.
   */

  private void initDefaultFilePath()
  {
    PreparedStatement db_stmt = null;
    ResultSet db_rset = null;
    String fileDir = "";
    // Takes the first SYSTEM datafile name and keeps everything up to and including its last
    // separator, so /u01/oradata/system01.dbf gives /u01/oradata/. A backslash is looked for
    // first, then a slash; a name with neither gives an empty path, no row gives an empty path,
    // and an error leaves defaultFilePath unchanged.
    try
    {
      String query = "select d.name FROM v$datafile d, v$tablespace t WHERE t.name = 'SYSTEM' "
        + " and t.ts# = d.ts#";
      getTargetConnection();
      db_stmt = getTargetConnection().prepareStatement(query);
      db_rset = db_stmt.executeQuery();
      if ((db_rset != null) && db_rset.next())
      {
        fileDir = db_rset.getString(1);
        if ((fileDir != null) && !fileDir.equals(""))
        {
          int slash_index = fileDir.lastIndexOf("\\");
          if (slash_index == -1)
            slash_index = fileDir.lastIndexOf("/");
          if (slash_index != -1)
            fileDir = fileDir.substring(0, slash_index + 1);
          else
            fileDir = "";
        }
      }
      defaultFilePath = fileDir;
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ImportBean: initDefaultFileFath(): ", e);
      }
    }
    finally
    {
      JDBCUtil.close(db_stmt, db_rset);
    }
  } // initDefaultFilePath()

  // Object types depend on the current import type.
  protected String[] getAllObjectTypes()
  {
    // The valid object types depend on the import type, which is why setImportType clears the
    // cached list when the type changes.
    return getAllObjectTypes(getImportType());
  } // getAllObjectTypes

  /**
   * Return all the database links in this database.
   * @return String[]   Array of database links
   */
  private String[] initDatabaseLinks()
  {
    PreparedStatement db_stmt = null;
    ResultSet db_rset = null;
    String databaseLink = "";
    Vector vDatabaseLinks = new Vector();
    String[] asDatabaseLinks = new String[0];
    // Returns links in name order. A query error is logged and the links read so far are returned,
    // possibly none, but never null.
    try
    {
      String query = "SELECT db_link FROM all_db_links ORDER BY db_link";
      db_stmt = getTargetConnection().prepareStatement(query);
      db_rset = db_stmt.executeQuery();
      while (db_rset.next())
      {
        databaseLink = db_rset.getString(1);
        vDatabaseLinks.addElement(databaseLink);
        if (m_logger.isDebugEnabled())
          m_logger.debug(new StringBuffer().append(
              "Adding DB Link : ").append(databaseLink).toString());
      }
    }
    catch (Exception e)
    {
      m_logger.error("initDatabaseLinks :" ,e);
    }
    finally
    {
      JDBCUtil.close(db_stmt, db_rset);
    }
    return (String[]) vDatabaseLinks.toArray(asDatabaseLinks);
  } // initDatabaseLinks()

  /**
   * Return true if the database link passed in is valid for this
   *   database.
   * @param   databaseLink String with the name of the link
   * @return  boolean      true is valid, false is not valid.
   */
  public boolean isValidDatabaseLink(String databaseLink)
  {
    boolean isValid = false;
    PreparedStatement stmtDatabaseLink = null, stmtSourceVersion = null;
    ResultSet rsetDatabaseLink = null, rsetSourceVersion = null;
    String srcVersion = null;
    // Only names listed in all_db_links, matched ignoring case, reach the queries below, since the
    // link name is concatenated into the SQL text.
    if (null == databaseLink || !isKnownDatabaseLink(databaseLink))
    {
      return isValid;
    }
    try
    {
      // A row from dual over the link shows it connects; the remote instance version is then read,
      // and a version comparing below 10.0 makes the link invalid. If the version query returns no
      // row, the link counts as valid.
      String query = "select * from dual@" + databaseLink;
      stmtDatabaseLink = getTargetConnection().prepareStatement(query);
      rsetDatabaseLink = stmtDatabaseLink.executeQuery();
      if (rsetDatabaseLink.next())
      { // This is a valid query!
        isValid = true;
        // Also get the version and make sure it is 10 or higher.
        query = "select version from v$instance@" + databaseLink;
        stmtSourceVersion = getTargetConnection().prepareStatement(query);
        rsetSourceVersion = stmtSourceVersion.executeQuery();
        if (rsetSourceVersion.next())
        {
          srcVersion = rsetSourceVersion.getString(1);
          if (m_logger.isEnabledFor(Priority.DEBUG))
          {
            m_logger.debug(new StringBuffer().append(
                "ImportBean: isValidDatabaseLink(): Version: ").append(
                srcVersion).toString());
          }
          if (compareVersion(srcVersion, "10.0") < 0) //not 10 or higher
          {
            isValid = false;
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any error, such as an unreachable remote database, leaves the result false.
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: isValidDatabaseLink():").append(e).toString());
      }
    }
    finally
    {
      JDBCUtil.close(stmtDatabaseLink, rsetDatabaseLink);
      JDBCUtil.close(stmtSourceVersion, rsetSourceVersion);
    }

    return isValid;
  } // isValidDatabaseLink()

  /**
   * Return true if the database link name is one of the links of this database.
   * @param   databaseLink String with the name of the link
   * @return  boolean      true if the link is listed in all_db_links
   */
  private boolean isKnownDatabaseLink(String databaseLink)
  {
    if (databaseLink == null)
      return false;
    // Uses the cached link list when present; otherwise it queries again each time without caching
    // the result.
    String[] links = (m_allDatabaseLinks != null) ? m_allDatabaseLinks :
        initDatabaseLinks();
    for (int i = 0; i < links.length; i++)
    {
      if (databaseLink.equalsIgnoreCase(links[i]))
        return true;
    }
    return false;
  } // isKnownDatabaseLink()

  /**
   * Creates the job parameters
   *
   * @return Parameter[] - the list of parameters
   */
  public Parameter[] getJobParameters() throws Exception
  {
    int i = 0;
    // The array holds exactly nine parameters; adding one means raising numParams, or the extra
    // assignment runs past the end of the array.
    int numParams = 9;
    String targetRole = getTargetRole();
    Parameter[] paramList = new Parameter[numParams];
    paramList[i++] = new Parameter("import_script", getJobScript());
    paramList[i++] = new Parameter("host_username", getHostUserName());
    paramList[i++] = new Parameter("host_password", getHostPassword());
    String userName = getTargetUserName();
    // A quoted user name keeps its case and has its quotes backslash-escaped, so "Mixed" becomes
    // \"Mixed\"; an unquoted name is upper-cased, so admin becomes ADMIN.
    if (userName.startsWith("\"") && userName.endsWith("\""))
      userName = ExportBean.replace(userName, "\"", "\\\"");
    else
      userName = userName.toUpperCase();
    paramList[i++] = new Parameter("db_username", userName);
    paramList[i++] = new Parameter("db_password", getTargetPassword());
    String instName = RacTargetUtil.isRacInstance(getRepConnection(),
        m_targetName, m_targetType);
    // is_rac is true only when the repository reports a non-empty instance name for this target.
    String isRac =
      ((instName != null) && !instName.equals("")) ? "true" : "false";
    paramList[i++] = new Parameter("is_rac", isRac);
    paramList[i++] = new Parameter("db_role_suffix", targetRole);

    if (isDB10orHigher())
    {
      paramList[i++] = new Parameter("db_10_or_higher", "true");
    } //                if (isDB10orHigher())
    else
      paramList[i++] = new Parameter("db_10_or_higher", "false");


    String jobName;
    // getOrGenerateJobName runs first, so a job name gets stored even when a kept generator's job
    // name then replaces it in the parameter.
    jobName = getOrGenerateJobName();
    if (m_paramGen != null)
    {
      jobName = m_paramGen.getJobName();
    }
    paramList[i++] = new Parameter("job_name", jobName);



    return paramList;
  } // getJobParameters()

  /**
   * Returns the name of the corresponding script for import.
   *
   * @return String - the name of the script
   */
  public String getScriptName()
  {
    return IMPORT_SCRIPT;
  } // getScriptName()

  /**
   * Returns the type of job .
   * @return String - the type of job
   */
  public String getJobType()
  {
    return IMPORT_JOB_TYPE;
  } // getJobType()

  private boolean isWinPlatform()
  {
    // Asks through the repository, with the host credentials, whether the target host is Windows;
    // called on each use.
    return ExportBean.checkIfWinPlatform(getRepConnection(),
        m_targetName, m_targetType,
        getHostUserName(),
        getHostPassword(),
        getLocale(),
        m_logger);
  }

  /**
   * Generates the job script that will be executed
   *
   *  @return    String - the script
   */
  public String getJobScript() throws ImportValidateException
  {
    // Builds Perl assignments the job script reads, one per line, such as $oracle_home and
    // $oracle_sid. Before version 10 it embeds the full imp command with ignore, log and
    // error-parsing flags; versionSpecificParameters appends the rest for every version.
    StringBuffer stringBuff = new StringBuffer();
    String oraHome = null;
    stringBuff.append(new StringBuffer().append("$oracle_home = \"").append(
        ExportBean.getOSSpecificOracleHome(m_oracleHome, isWinPlatform())).
        append(
        "\";\n").toString());
    stringBuff.append(new StringBuffer().append("$oracle_sid = \"").append(
        m_sid).append("\";\n").toString());

    String logFileName = m_importAttributes.logFileName;

    // When a log is wanted, the name is kept only if IMP_LOGFILE was ever put in the parameter
    // table and the name is non-empty; backslashes become slashes, so C:\tmp\IMPORT.LOG becomes
    // C:/tmp/IMPORT.LOG.
    if (m_importAttributes.generateLogFile)
    {
      if (m_parameterList.containsKey("IMP_LOGFILE") && (logFileName != null)
          && !logFileName.equals(""))
      {
        logFileName = logFileName.replace('\\', '/');
      }
      else
        logFileName = "";
    }

    if (!isDB10orHigher())
    {
      String importCommand = ImportParameterGenerator.generateCommand(
          this,
          m_importAttributes, m_parameterList, m_resourceBundle);
      // The command is escaped so Perl's double-quoted string holds it literally, without
      // interpolating dollar signs.
      String escapedCommand = getEscapedOutputForPerl(importCommand);
      stringBuff.append(new StringBuffer().append("$script = \"").append(
          escapedCommand).append("\";\n").toString());
      stringBuff.append(
          new StringBuffer().append("$smp_ignore = \"").append(
          m_importAttributes.SMPIgnore).append("\";\n").toString());
      stringBuff.append(
          new StringBuffer().append("$generate_log = \"").append(
          m_importAttributes.generateLogFile).append("\";\n").toString());
      stringBuff.append("$parse_errors = \"true\";\n");
      if (m_importAttributes.generateLogFile)
      {
        stringBuff.append(new StringBuffer().append("$log_file_name = \"").
            append(logFileName).append("\";\n").toString());
      }
    }
    stringBuff.append(versionSpecificParameters());
    if (m_logger.isEnabledFor(Priority.DEBUG))
    {
      m_logger.debug(new StringBuffer().append("ImportBean: getJobScript(): ").
          append(stringBuff.toString()).toString());
    }
    return stringBuff.toString();
  } // getJobScript()

  // Escapes backslashes, double quotes and dollar signs for a Perl string.
  private String getEscapedOutputForPerl(String cmd)
  {
    String escapeCharacters = "";
    escapeCharacters = "\\";
    cmd = ExportBean.replace(cmd, escapeCharacters, escapeCharacters +
        escapeCharacters);
    escapeCharacters = "\"";
    cmd = ExportBean.replace(cmd, escapeCharacters, "\\" + escapeCharacters);
    escapeCharacters = "$";
    cmd = ExportBean.replace(cmd, escapeCharacters, "\\" + escapeCharacters);

    return cmd;
  } // getEscapedOutputForPerl()

  /**
   * This method shows the ImportAttributes.
   * This is useful during scenarios where some attributes are not set
   * and you want to see them.
   */
  public void showImportAttributes()
  {
    if (m_logger.isEnabledFor(Priority.DEBUG))
    {
      m_logger.debug(new StringBuffer().append(
          "**** ImportAttributes **** \n : ").append(m_importAttributes).
          toString());
    }

  } // showImportAttributes()

  public void setAnalyze(boolean analyze)
  {
    m_importAttributes.analyze = analyze;
  } // setAnalyze()

  public boolean isAnalyze()
  {
    return m_importAttributes.analyze;
  } // isAnalyze()

  /**
   * The getter divides back with integer division: 64 entered stores 65536 and reads back as 64,
   * while a stored 1500 would read back as 1.
   */
  public void setBufferSize(long bufferSize)
  {
    /* bufferSize is entered in KB in the UI. However, the backend script takes the value in
     * bytes. So, convert it to bytes before setting it.
     */

    m_importAttributes.buffer = bufferSize * 1024;
  } // setBufferSize()

  public long getBufferSize()
  {
    /* bufferSize is stored in multiples of 1024 bytes. Return the value in KBytes. */
    return m_importAttributes.buffer / 1024;
  } // getBufferSize()

  public void setCommit(boolean commitOffset)
  {
    m_importAttributes.commit = commitOffset;
  } // setCommit()

  public boolean isCommit()
  {
    return m_importAttributes.commit;
  } // isCommit()

  /**
   * Setters that also write the parameter table store booleans as Boolean objects under IMP_ keys
   * for the command generator; setters without that write only change the attribute object.
   */
  public void setConstraints(boolean constraints)
  {
    m_importAttributes.constraints = constraints;
    m_parameterList.put("IMP_CONSTRAINTS", new Boolean(constraints));
  } // setConstraints()

  public boolean isConstraints()
  {
    return m_importAttributes.constraints;
  } // isConstraints()

  public void setDestroy(boolean destroy)
  {
    m_importAttributes.destroy = destroy;
    // Set the overwrite datafile option to true if destroy is set to true
    setOverwriteDataFiles(destroy);
  } // setDestroy()

  public boolean isDestroy()
  {
    return m_importAttributes.destroy;
  } // isDestroy()

  public void setImportFile(Vector importFile)
  {
    // Joins the names with commas into file and IMP_FILE, so [a.dmp, b.dmp] gives a.dmp,b.dmp, and
    // keeps a copied list. The vector must be non-empty, as lastElement throws on an empty one; a
    // null name appears as null in the joined text.
    StringBuffer importFiles = new StringBuffer();
    int counter = 0;
    Vector importFileList = new Vector();
    for (Enumeration e = importFile.elements(); e.hasMoreElements();)
    {
      counter++;
      String currentFile = (String) e.nextElement();
      if (counter == importFile.size())
      {
        importFiles.append(currentFile);
      }
      else
      {
        importFiles.append(new StringBuffer().append(currentFile).append(",").
            toString());
      }
      importFileList.addElement(currentFile);
    }
    // When the last entry is null, one more null is appended to the list, so it then ends with two
    // nulls.
    if (null == importFile.lastElement())
    {
      importFileList.addElement(null);
    }

    m_importAttributes.file = importFiles.toString();
    m_importAttributes.importFileList = importFileList;
    m_parameterList.put("IMP_FILE", importFiles.toString());
    // Unless the user chose a log name, the log moves to IMPORT.LOG in the first dump file's
    // directory; an empty log name is left empty.
    if (!m_logModified && !m_importAttributes.logFileName.equals(""))
    {
      // Update the defaults for the Log file
      String logPath = getFilePath(m_importAttributes.file);
      m_importAttributes.logFileName = new StringBuffer().append(logPath).append(
          "IMPORT.LOG").toString();
    }
  } // setImportFile()

  public Vector getImportFile()
  {
    return m_importAttributes.importFileList;
  } // getImportFile()

  public void setImportFileArray(String[] importFileArray)
  {
    Vector importFileVector = new Vector();
    for (int i = 0; i < importFileArray.length; i++)
    {
      importFileVector.addElement(importFileArray[i]);
    }
    setImportFile(importFileVector);
  } // setImportFileArray()

  public String[] getImportFileArray()
  {
    // The zero-length array only fixes the element type; toArray returns a new String array sized
    // to the list.
    String[] retArray = new String[0];
    return (String[]) m_importAttributes.importFileList.toArray(retArray);
  } // getImportFileArray()

  public void setFromUser(String fromUser)
  {
    m_importAttributes.fromUser = fromUser;
  } // setFromUser()

  public String getFromUser()
  {
    return m_importAttributes.fromUser;
  } // getFromUser()

  public boolean isFullImport()
  {
    // Exact-case comparison, so only the upper-case FULL counts.
    return m_importAttributes.importType.equals("FULL");
  } // isFullImport()

  public void setGrants(boolean grants)
  {
    m_importAttributes.grants = grants;
    m_parameterList.put("IMP_GRANTS", new Boolean(grants));
  } // setGrants()

  public boolean isGrants()
  {
    return m_importAttributes.grants;
  } // isGrants()

  public void setIgnore(boolean ignore)
  {
    m_importAttributes.ignore = ignore;
  } // setIgnore()

  public boolean isIgnore()
  {
    return m_importAttributes.ignore;
  } // isIgnore()

  public void setIncrementalType(String incType) throws ImportValidateException
  {
    // Accepts SYSTEM, RESTORE or NONE in any case and stores the value as given; anything else is
    // logged and rejected before any state changes.
    if (!incType.equalsIgnoreCase("SYSTEM") &&
        !incType.equalsIgnoreCase("RESTORE") &&
        !incType.equalsIgnoreCase("NONE"))
    {
      String invalidIncrImport_Error = m_resourceBundle.getString(
          "INVALID_IMP_INCREMENTAL_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setIncrementalType(): ").append(
            invalidIncrImport_Error).toString());
      }

      throw new ImportValidateException(invalidIncrImport_Error);
    } // if
    else
    {
      m_importAttributes.inctype = incType;
      m_parameterList.put("IMP_INCTYPE", incType);
    }
  } // setIncrementalType()

  public String getIncrementalType()
  {
    return m_importAttributes.inctype;
  } // getIncrementalType()

  public void setIndexes(boolean inIndexes)
  {
    m_importAttributes.indexes = inIndexes;
    m_parameterList.put("IMP_INDEXES", new Boolean(inIndexes));
  } // setIndexes()

  public boolean isIndexes()
  {
    return m_importAttributes.indexes;
  } // isIndexes()

  public void setIndexFile(String indexFile)
  {
    m_importAttributes.indexFile = indexFile;
    m_parameterList.put("IMP_INDEXFILE", indexFile);
  } // setIndexFile()

  public String getIndexFile()
  {
    return m_importAttributes.indexFile;
  } // getIndexFile()

  public void setLogFileName(String logFileName)
  {
    // Also marks the log as user-chosen, which stops setImportFile from recomputing it.
    m_importAttributes.logFileName = logFileName;
    m_parameterList.put("IMP_LOGFILE", logFileName);
    m_logModified = true;
  } // setLogFileName()

  public String getLogFileName()
  {
    return m_importAttributes.logFileName;
  } // getLogFileName()

  public void setGenerateLogFile(boolean generateLogFile)
  {
    m_importAttributes.generateLogFile = generateLogFile;
    // Parameter is not added to the parameterList
    // since it is taken care of in the script
  } // setGenerateLogFile()

  public boolean isGenerateLogFile()
  {
    return m_importAttributes.generateLogFile;
  } // isGenerateLogFile()

  public void setParameterFile(String parfile)
  {
    m_importAttributes.parfile = parfile;
    m_parameterList.put("IMP_PARFILE", parfile);
  } // setParameterFile()

  public String getParameterFile()
  {
    return m_importAttributes.parfile;
  } // getParameterFile()

  public void setRecalculateStatistics(boolean recalStatistics)
  {
    m_importAttributes.recalStatistics = recalStatistics;
  } // setRecalculateStatistics()

  public boolean isRecalculateStatistics()
  {
    return m_importAttributes.recalStatistics;
  } // isRecalculateStatistics()

  /**
   * Worked example: 8 entered stores 8192 bytes, and the getter returns 8192 / 1024 = 8.
   */
  public void setRecordLength(long recordLength)
  {
    /* The imp executable expects the record length value in BYTES. However,
     * the UI expects the value to be entered in KB. recordLength is entered in
     * KB in the UI. So, convert the value into Bytes before setting it.
     */

    m_importAttributes.recordLength = recordLength * 1024;
  } // setRecordLength()

  public long getRecordLength()
  {
    /* The imp executable expects the record length value in BYTES. However,
     * the UI expects the value to be entered in KB. So convert the value from
     * bytes to KB before returning it.
     */


    return m_importAttributes.recordLength / 1024;
  } // getRecordLength()

  public void setRows(boolean rows)
  {
    m_importAttributes.rows = rows;
    m_parameterList.put("IMP_ROWS", new Boolean(rows));
  } // setRows()

  public boolean isRows()
  {
    return m_importAttributes.rows;
  } // isRows()

  public void setSkipUnusableIndexes(boolean skipUnusableIndex)
  {
    m_importAttributes.skipUnusableIndexes = skipUnusableIndex;
  } // setSkipUnusableIndexes()

  public boolean isSkipUnusableIndexes()
  {
    return m_importAttributes.skipUnusableIndexes;
  } // isSkipUnusableIndexes()

  public void setTables(String tables)
  {
    // Also forces IMP_TYPE to TABLE in the parameter table, without changing importType on the
    // attributes.
    m_importAttributes.tables = tables;
    m_parameterList.put("IMP_TABLES", tables);
    m_parameterList.put("IMP_TYPE", "TABLE");
  } // setTables()

  public String getTables()
  {
    return m_importAttributes.tables;
  } // getTables()

  public void setTableSelection(String tableSelection)
  {
    m_importAttributes.tableSelection = tableSelection;
  } // setTableSelection()

  public String getTableSelection()
  {
    return m_importAttributes.tableSelection;
  } // getTableSelection()

  public void setTOIDNoValidate(String toid)
  {
    m_importAttributes.toid = toid;
  } // setTOIDNoValidate()

  public String getTOIDNoValidate()
  {
    return m_importAttributes.toid;
  } // getTOIDNoValidate()

  public void setTablespaces(String tablespaces)
  {
    m_importAttributes.tablespaces = tablespaces;
    m_parameterList.put("IMP_TABLESPACES", tablespaces);
  } // setTablespaces()

  public String getTablespaces()
  {
    return m_importAttributes.tablespaces;
  } // getTablespaces()

  public void setTransportableTablespace(boolean transportTablespace)
  {
    m_importAttributes.transportTablespace = transportTablespace;
    m_parameterList.put("IMP_TRANSPORTABLE_TABLESPACE",
        new Boolean(transportTablespace));
  } // setTransportableTablespace()

  public boolean getTransportableTablespace()
  {
    return m_importAttributes.transportTablespace;
  } // getTransportableTablespace()

  public void setTTS_OWNER(String[] ttsOwners)
  {
    // Joins owners with commas, so [A, B] gives A,B; an empty array gives an empty string.
    StringBuffer owners = new StringBuffer();
    for (int i = 0; i < ttsOwners.length; i++)
    {
      if (i == (ttsOwners.length - 1))
      {
        owners.append(ttsOwners[i]);
      }
      else
      {
        owners.append(new StringBuffer().append(ttsOwners[i]).append(",").
            toString());
      }
    }
    m_importAttributes.TTSOwners = owners.toString();
    m_parameterList.put("IMP_TTS_OWNERS", owners.toString());
  } // setTTS_OWNER()

  public String[] getTTS_OWNER()
  {
    // Splits the stored list on commas; StringTokenizer drops empty pieces, so A,,B gives [A, B],
    // and pieces are not trimmed.
    StringTokenizer st = new StringTokenizer(m_importAttributes.TTSOwners, ",");
    String[] stringArray = new String[st.countTokens()];

    int i = 0;
    while (st.hasMoreTokens())
    {
      stringArray[i++] = st.nextToken();
    }
    return stringArray;
  } // getTTS_OWNER()

  public void setTTS_OWNERString(String ttsOwners)
  {
    m_importAttributes.TTSOwners = ttsOwners;
    m_parameterList.put("IMP_TTS_OWNERS", ttsOwners);
  } // setTTS_OWNERString()

  public String getTTS_OWNERString()
  {
    return m_importAttributes.TTSOwners;
  } // getTTS_OWNERString()

  public void setOverwriteDataFiles(boolean overwriteDataFiles)
  {
    m_importAttributes.dataFiles = overwriteDataFiles;
  } // setOverwriteDataFiles()

  public boolean isOverwriteDataFiles()
  {
    return m_importAttributes.dataFiles;
  } // isOverwriteDataFiles()

  /**
   * USER, TABLE, FULL and TABLESPACES must match exactly, while TRANSPORT_TABLESPACE is accepted
   * in any case; an invalid type throws before any state changes.
   */
  public void setImportType(String importType) throws ImportValidateException
  {
    //This checks if the import type is valid. If not throw an exception

    if (importType.equals("USER") || importType.equals("TABLE") ||
        importType.equals("FULL") || importType.equals("TABLESPACES") ||
        importType.equalsIgnoreCase("TRANSPORT_TABLESPACE"))
    {
    } // if
    else
    {
      String invalidImportType_Error = m_resourceBundle.getString(
          "INVALID_IMP_IMPORT_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setImportType(): ").append(invalidImportType_Error).
            toString());
      }

      throw new ImportValidateException(invalidImportType_Error);
    } // else
    // A real change resets the associated objects table, creating it first if needed, and clears
    // the cached object types; setting the same type again keeps both.
    if (!m_importAttributes.importType.equals(importType))
    {
      AssociatedObjectsTableDS ds = getAssociatedObjectsTableDS();
      if (ds != null)
        ds.reset();

      m_allObjectTypes = null; //Import needs to getAllObjectTypes w.r.t. import type
    } //            if (!m_importAttributes.importType.equals(importType))

    m_importAttributes.importType = importType;

    // Choosing transportable tablespaces turns the transportable flag on; switching to another
    // type later does not turn it off.
    if (importType.equalsIgnoreCase("TRANSPORT_TABLESPACE"))
      setTransportableTablespace(true);

    m_parameterList.put("IMP_TYPE", importType);
  } // setImportType()

  public String getImportType()
  {
    return m_importAttributes.importType;
  } // getImportType()

  public void setVersion(String version)
  {
    m_importAttributes.version = version;
  } // setVersion()

  public String getVersion()
  {
    return m_importAttributes.version;
  } // getVersion()

  public void setAdvancedMode(boolean advanced)
  {
    m_advancedMode = advanced;
  } // setAdvancedMode()

  public void setSMPIgnore(boolean smpIgnore)
  {
    m_importAttributes.SMPIgnore = smpIgnore;
  } // setSMPIgnore()

  public boolean getSMPIgnore()
  {
    return m_importAttributes.SMPIgnore;
  } // getSMPIgnore()

  public boolean is813orHigher()
  {
    return m_importAttributes.v813orHigher;
  } // is813orHigher()

  public boolean isAdvancedMode()
  {
    return m_advancedMode;
  } // isAdvancedMode()

  public void setOtherParams(String otherParams)
  {
    m_importAttributes.otherParams = otherParams;
  } // setOtherParams()

  public String getOtherParams()
  {
    return m_importAttributes.otherParams;
  } // getOtherParams()

  public String getParameterCommand() throws ImportValidateException,
      SQLException
  {
    // Before version 10 the command is regenerated and every space becomes a newline, so
    // file=a.dmp full=y shows as two lines; version 10 and later get a print-only parameter
    // listing from the generator.
    if (!isDB10orHigher())
    {
      m_importAttributes.parameterCommand = ImportParameterGenerator.generateCommand(
          this,
          m_importAttributes, m_parameterList, m_resourceBundle);
      String command = m_importAttributes.parameterCommand;
      StringBuffer sb = new StringBuffer();
      return command.replace(' ', '\n');
    } //if (!isDB10orHigher())
    else
      return getDatapumpParameters();
  } // getParameterCommand()

  // Returns a unique six digit job ID.
  private String getJobID()
  {
    // Draws the next repository ID and left-pads it with zeros to six characters, so 42 gives
    // 000042; Math.max keeps the pad length at zero for IDs of six or more digits, which are used
    // as they are.
    String nextID;
    String retId;
    setRepConnection(getRepositoryConnection());
    nextID = "" + super.getNextID();
    retId = new StringBuffer().append("000000".substring(0, Math.max(0, 6 - nextID.length())))
      .append(nextID)
      .toString();
    return retId;
  } // getJobID()


  public void validateDatapumpParameters() throws ImportValidateException
  {
    // Reuses the generator kept from page validation; without one, a full generate-and-validate
    // pass runs under the current or a newly generated job name, and that generator is not kept.
    if (m_paramGen != null)
    {
      m_paramGen.validateUserParameters(); /* Throws ImportValidateException. */
    }
    else
    {
      submitDatapumpJob(getOrGenerateJobName(), false, false);
    }
  } // validateDatapumpParameters()

  public String getDatapumpParameters() throws ImportValidateException
  {
    // Builds a print-only generator with no explicit job name, validates it, and returns its
    // parameter text.
    return submitDatapumpJob(null, false, true).getParameters();
  } // getDatapumpParameters()

  public ImportParameterGenerator submitDatapumpJob(String jobName) throws ImportValidateException
  {
    return submitDatapumpJob(jobName, false, false);
  } // submitDatapumpJob()

  private ImportParameterGenerator submitDatapumpJob(String jobName,
      boolean skipValidation, boolean printOnly) throws ImportValidateException
  {
    // Every failure, validation errors included, is logged and rethrown as ImportValidateException
    // with only the message. skipValidation leaves validateUserParameters to a later call, as the
    // files and options pages do; printOnly is passed to the generator before init.
    try
    {
      showImportAttributes();
      ImportParameterGenerator param = new ImportParameterGenerator();
      param.setPrintOnly(printOnly);
      if (jobName != null)
        param.setJobName(jobName);

      param.init(getTargetConnection(), this, m_parameterList);

      if (!skipValidation)
        param.validateUserParameters(); /* Throws ImportValidateException. */

      return param;
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: submitDatapumpJob(): Exception ")
            .append(e)
            .toString());
      }

      throw new ImportValidateException(e.getMessage());
    }
  } // submitDatapumpJob()

  private String generateJobName()
  {
    String jobName = "";

    // SQL file runs are named SQL_FILE plus the six-digit ID; other runs use the job type
    // upper-cased, such as IMPORT000042. Each call draws a new ID.
    if (isGenerateSqlFile())
      jobName = new StringBuffer().append("SQL_FILE").append(getJobID()).
        toString();
    else
      jobName = new StringBuffer().append(getJobType()).append(getJobID()).
        toString().toUpperCase();

    return jobName;
  } // generateJobName()

  public void estimateNow() throws ImportValidateException
  {
    ImportParameterGenerator param = null;
    String estimateJobName = null;
    try
    {
      // isEstimateNow reports true only while the ESTIMATE job's generator is initialized and
      // validated.
      setEstimateNow(true);
      param = new ImportParameterGenerator();
      estimateJobName = new StringBuffer().append("ESTIMATE").append(getJobID()).
        toString();
      param.setJobName(estimateJobName);
      param.init(getTargetConnection(), this, m_parameterList);
      param.validateUserParameters(); /* Throws ImportValidateException. */
      m_estimateResult = param.getEstimateResult();
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: estimateNow(): Exception ")
            .append(e)
            .toString());
      }

      throw new ImportValidateException(e.getMessage());
    }
    finally
    {
      // Runs whether or not the estimate succeeded, so the flag is always cleared and the ESTIMATE
      // master table dropped.
      setEstimateNow(false);
      // The estimate job is never run, so its master table is dropped here.
      dropMasterTable(getTargetConnection(), estimateJobName, false);
    }
  } // estimateNow()

  public String getEstimateResult()
  {
    return m_estimateResult;
  } // getEstimateResult()



  public void setImportableObjects(String importableObjects)
  {
    m_importAttributes.importableObjects = importableObjects;
  } // setImportableObjects()

  public String getImportableObjects()
  {
    return m_importAttributes.importableObjects;
  } // getImportableObjects()

  public String getManualEditingMode()
  {
    return m_importAttributes.manualEditingMode;
  } // getManualEditingMode()

  public void setManualEditingMode(String manualEditingMode) throws
      ImportValidateException
  {
    m_importAttributes.manualEditingMode = manualEditingMode;
    // FULL forces a full import; any other mode moves a FULL import back to USER and leaves other
    // types alone. Both paths go through setImportType, so a real change also resets the
    // associated objects.
    if (manualEditingMode.equals("FULL"))
    {
      setImportType("FULL");
    } // if
    else
    {
      if (getImportType().equals("FULL"))
        setImportType("USER");
    } // else

  } // setManualEditingMode

  private String getFilePath(String modelFileName)
  {
    // Returns the directory of the first name in a comma list, so /d/a.dmp,/d/b.dmp gives /d/. A
    // backslash is looked for before a slash; null, empty or a bare file name give an empty
    // string.
    String filePath = "";
    String fileName = modelFileName;
    if ((fileName != null) && !fileName.equals(""))
    {
      int comma_index = fileName.indexOf(",");
      if (comma_index != -1)
      {
        fileName = fileName.substring(0, comma_index);
        fileName.trim();
      }
      int slash_index = fileName.lastIndexOf("\\");
      if (slash_index == -1)
        slash_index = fileName.lastIndexOf("/");

      if (slash_index != -1)
      {
        filePath = fileName.substring(0, slash_index + 1);
      }
    }
    return filePath;
  } // getFilePath()

  public void setShowAdvancedOptions(boolean importAdvOpt)
  {
	  m_importAttributes.showAdvancedOptions = importAdvOpt;
  }
  public boolean isShowAdvancedOptions()
  {
	  return m_importAttributes.showAdvancedOptions;
  }

  public void setReadImportFile(String readImportFile)
  {
    // Only the text true, in any case, sets masterOnly; any other string, null included, clears
    // it.
    m_importAttributes.masterOnly = new Boolean(readImportFile);
  } // setReadImportFile()

  public boolean getReadImportFile()
  {
    return m_importAttributes.masterOnly;
  } // getReadImportFile()

  /** Returns the users of the target database, loading them on first use.
   *  @return  Vector - the user names
   */
  public Vector getAvailableUsers()
  {
    // Queries once and caches the result, leaving out the listed system schemas. A query error is
    // logged and whatever was read, possibly nothing, is cached, so later calls do not query again
    // until setAvailableUsers replaces the list.
    Vector users = new Vector();
    PreparedStatement checkStmt = null;
    ResultSet rs = null;
    if (null == m_availableUsers)
    {
      if (m_logger.isEnabledFor(Priority.INFO))
      {
        m_logger.info("ImportBean: getAvailableUsers: getting available users");
      }
      try
      {
        String q = "select u.name username from sys.user$ u where " +
            "u.type# = 1 and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')";
        checkStmt = getTargetConnection().prepareStatement(q);
        rs = checkStmt.executeQuery();
        String name;

        while (rs.next())
        {
          name = rs.getString(1);
          // The reference comparison wraps a name in double quotes when toUpperCase yields a
          // different string, as for a name with lower-case letters, so later SQL keeps its exact
          // case. The other list readers quote names the same way.
          if (name != name.toUpperCase())
            name = new StringBuffer().append("\"").append(name).append("\"").
              toString();
          users.addElement(name);
        } //while (rs.next())
      }
      catch (Exception e)
      {
        if (m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error(new StringBuffer().append(
              "ImportBean: getAvailableUsers(): ").append(e).toString());
        }
      }
      finally
      {
        JDBCUtil.close(checkStmt, rs);
      } //finally
      m_availableUsers = new Vector(users);
    } //if (null == m_availableUsers)
    return m_availableUsers;
  } // getAvailableUsers()

  public void setAvailableUsers(Vector users)
  {
    // Copies the vector, so later changes to the caller's vector do not reach the cache.
    m_availableUsers = new Vector(users);
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info(new StringBuffer().append(
          "ImportBean: setAvailableUsers : Number of Users: ")
          .append(m_availableUsers.size()).toString());
    }
  } // setAvailableUsers()


  /**
   *  Methods related to the user Selection pane of the wizard
   */

  public Vector getAvailableFromUsers()
  {
    return m_availableFromUsers;
  } // getAvailableFromUsers()

  public void setAvailableFromUsers(Vector users)
  {
    m_availableFromUsers = new Vector(users);
  } // setAvailableFromUsers()

  public Vector getSelectedFromUsers()
  {
    return m_selectedFromUsers;
  } // getSelectedFromUsers()

  public void setSelectedFromUsers(Vector users)
  {
    // Replaces the selection with a copy and joins it into fromUser, so [A, B] gives A,B; an empty
    // vector clears both. IMP_FROMUSER is not written here.
    m_selectedFromUsers = new Vector(); //remove old ones
    StringBuffer importUsers = new StringBuffer();

    for (int i = 0; i < users.size(); i++)
    {
      m_selectedFromUsers.add(users.get(i));
      if (i == (users.size() - 1)) //last user
        importUsers.append((String) users.get(i));
      else
        importUsers.append((String) users.get(i)).append(",");
    }
    m_importAttributes.fromUser = importUsers.toString();
  } // setSelectedFromUsers()

  public void refreshSelectedFromUsers()
  {
    setSelectedFromUsers(new Vector(0));
  } // refreshSelectedFromUsers()


  /** Returns the tablespaces of the target database other than SYSTEM and
   *  SYSAUX, loading them on first use.
   *
   *  @return  Vector - the tablespace names
   */

  public Vector getAvailableToTablespaces()
  {
    PreparedStatement checkStmt = null;
    ResultSet rs = null;

    Vector tablespaces = new Vector();
    // Cached the same way as getAvailableUsers. Privileged users see every tablespace from
    // dba_tablespaces, others only user_tablespaces, and SYSTEM and SYSAUX are left out in both.
    if (null == m_availableToTablespaces)
    {
      if (m_logger.isEnabledFor(Priority.INFO))
      {
        m_logger.info(
            "ImportBean: getAvailableToTablespaces: getting available tablespaces");
      }
      try
      {
        if (isPrivilegedUser())
        {
          checkStmt = getTargetConnection().prepareStatement(
              "SELECT tablespace_name FROM dba_tablespaces " +
              "WHERE tablespace_name not in('SYSTEM','SYSAUX')  order by tablespace_name");
        } //
        else
        {
          checkStmt = getTargetConnection().prepareStatement(
              "SELECT tablespace_name FROM user_tablespaces " +
              "WHERE tablespace_name not in('SYSTEM','SYSAUX')  order by tablespace_name");
        } //
        rs = checkStmt.executeQuery();

        String name;
        while (rs.next())
        {
          name = rs.getString(1);
          if (name != name.toUpperCase())
            name = new StringBuffer().append("\"").append(name).append("\"").
              toString();
          tablespaces.addElement(name);
        } //while (rs.next())
      }
      catch (Exception e)
      {
        if (m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error(new StringBuffer().append(
              "ImportBean: getAvailableToTablespaces(): ").append(e).
              toString());
        }
      }
      finally
      {
        JDBCUtil.close(checkStmt, rs);
      }
      m_availableToTablespaces = new Vector(tablespaces);
    } //if (null == m_availableToTablespaces)
    return m_availableToTablespaces;
  } // getAvailableToTablespaces()

  public void setAvailableToTablespaces(Vector tablespaces)
  {
    m_availableToTablespaces = new Vector(tablespaces);
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info(new StringBuffer().append(
          "ImportBean: setAvailableToTablespaces : Number of Tablespaces: ").
          append(m_availableToTablespaces.size()).toString());
    }
  } // setAvailableToTablespaces()

  /**
   *  Methods related to the tablespaces Selection pane of the wizard
   */

  public Vector getAvailableTablespaces()
  {
    return m_availableTablespaces;
  } // getAvailableTablespaces()

  public void setAvailableTablespaces(Vector tablespaces)
  {
    m_availableTablespaces = new Vector(tablespaces);
  } // setAvailableTablespaces()

  public Vector getSelectedTablespaces()
  {
    return m_selectedTablespaces;
  } // getSelectedTablespaces()

  public void setSelectedTablespaces(Vector tablespaces)
  {
    // Replaces the selection and joins it into the tablespaces list; unlike setTablespaces, it
    // does not write IMP_TABLESPACES.
    m_selectedTablespaces = new Vector(); //remove old ones

    StringBuffer importTablespaces = new StringBuffer();
    for (int i = 0; i < tablespaces.size(); i++)
    {
      m_selectedTablespaces.add(tablespaces.get(i));
      if (i == (tablespaces.size() - 1)) //last tablespace
        importTablespaces.append((String) tablespaces.get(i));
      else
        importTablespaces.append((String) tablespaces.get(i)).append(",");
    }
    m_importAttributes.tablespaces = importTablespaces.toString();
  } // setSelectedTablespaces()

  public void refreshSelectedTablespaces()
  {
    setSelectedTablespaces(new Vector());
  } // refreshSelectedTablespaces()

  /**
   *  Methods related to the table Selection page of the wizard
   */

  public Vector getAvailableTables()
  {
    return m_availableTables;
  } // getAvailableTables()

  public void setAvailableTables(Vector tables)
  {
    m_availableTables = new Vector(tables);
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info(new StringBuffer().append(
          "ImportBean: setAvailableTables : Number of Tables: ").append(
          m_availableTables.size()).toString());
    }
  } // setAvailableTables()

  public Vector getSelectedTables()
  {
    return m_selectedTables;
  } // getSelectedTables()

  public void setSelectedTables(Vector tables)
  {
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info(new StringBuffer().append(
          "ImportBean: setSelectedTables : Number of Tables: ").append(
          tables.size()).toString());
    }
    m_selectedTables = new Vector(); //remove old ones
    StringBuffer importTables = new StringBuffer();
    Vector importTableUsers = new Vector();
    // Each entry is split at its first dot into owner and table; only the table part goes into the
    // comma list, and each owner is added once, in first-seen order. Worked example: A.X, B.Y, A.Z
    // give tables X,Y,Z and owners A,B. An entry with no dot, or starting with one, is taken whole
    // as the table name and adds no owner.
    for (int i = 0; i < tables.size(); i++)
    {
      boolean cmpTblUsr = false;
      Object tblOwner = null;
      Object tblName = null;
      int idx = 0;
      String tbl = (String) tables.get(i);
      idx = tbl.indexOf(".");
      if (idx > 0)
      {
        tblOwner = tbl.substring(0, idx);
        tblName = tbl.substring(idx + 1, tbl.length());
      } // if
      else
      {
        tblName = tbl;
        tblOwner = "";
        cmpTblUsr = true;
      } // else


      m_selectedTables.add(tbl);
      if (i == (tables.size() - 1)) //last table
        importTables.append((String) tblName);
      else
        importTables.append((String) tblName).append(",");
      // Linear search among the owners collected so far; it does not run when the entry has no
      // owner.
      for (int j = 0; (cmpTblUsr == false) && j < importTableUsers.size(); j++)
      {
        if (((String) tblOwner).equals((String) importTableUsers.elementAt(j)))
        {
          cmpTblUsr = true;
        }
      } // for
      if (cmpTblUsr == false)
        importTableUsers.addElement(tblOwner);
    } // for
    // The table list and the TABLE type go to both stores, and the owner list reaches IMP_FROMUSER
    // through setFromTableUser.
    m_importAttributes.tables = importTables.toString();
    m_parameterList.put("IMP_TABLES", importTables.toString());
    m_parameterList.put("IMP_TYPE", "TABLE");
    StringBuffer importUsers = new StringBuffer();
    for (int i = 0; i < importTableUsers.size(); i++)
    {
      if (i == (importTableUsers.size() - 1)) //last user
        importUsers.append((String) importTableUsers.elementAt(i));
      else
        importUsers.append((String) importTableUsers.elementAt(i)).append(",");
    }
    setFromTableUser(importUsers.toString());
  } // setSelectedTables()

  public void refreshSelectedTables()
  {
    setSelectedTables(new Vector());
  } // refreshSelectedTables()


  /**
   *  Methods related to the datafile mapping page of the wizard
   */

  public String[] getAvailableDatafiles()
  {
    Vector datafiles = new Vector();
    PreparedStatement checkStmt = null;
    ResultSet rs = null;


    // The result is cached after the first call even when the query fails, which leaves an empty
    // array; the query lists only the SYSTEM tablespace's datafiles.
    if (null == m_availableDatafiles)
    {
      try
      {
        String datafilesQuery = "select d.name FROM v$datafile d, v$tablespace t WHERE t.name = 'SYSTEM'  " +
            "and t.ts# = d.ts#";
        checkStmt = getTargetConnection().prepareStatement(datafilesQuery);
        rs = checkStmt.executeQuery();
        while (rs.next())
        {
          datafiles.addElement(rs.getString(1));
        }
      }
      catch (Exception e)
      {
        if (m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error(new StringBuffer().append(
              "ImportBean: getAvailableDatafiles(): ").append(e).toString());
        }
      }
      finally
      {
        JDBCUtil.close(checkStmt, rs);
      } //finally
      m_availableDatafiles = new String[0];
      m_availableDatafiles = (String[]) datafiles.toArray(m_availableDatafiles);
    } //if (null == m_availableDatafiles)

    return m_availableDatafiles;
  } // getAvailableDatafiles()

  public Vector performImportRead(String targetName, String importType)throws
      Exception
  {
    // Picks the reader: the imp command before version 10, dictionary queries over the link in
    // network mode, and a Data Pump master table read otherwise.
    if (!isDB10orHigher()) // Pre- 10 only behavior.
      return performCLIImportRead(targetName, importType);
    else //10 and above import
    {
      if (isNetworkMode())
      {
        // In network mode any type other than USER or TABLESPACES, FULL included, reads tables.
        if (importType.equals("USER"))
          return getAvailUsersUsingDBLink();
        else if (importType.equals("TABLESPACES"))
          return getAvailTablespacesUsingDBLink();
        else
          return getAvailTablesUsingDBLink();
      } //if (isNetworkMode())
      else
        return performDatapumpImportRead(importType);
    } // if (isDB10orHigher()) ...else ...
  } // performImportRead()

  private Vector performCLIImportRead(String targetName, String importType)throws
      Exception
  {
    // Runs imp on the target host through ImportRead with the host credentials, then parses its
    // log for the requested type; the user name's double quotes are backslash-escaped for the host
    // command.
    ImportRead importRead = new ImportRead();
    String targetRole = getTargetRole();
    String hostUserName = getHostUserName();
    String hostPassword = getHostPassword();
    Vector tempVec = null;
    // A missing target connection is only logged; the read still goes ahead.
    if (getTargetConnection() == null)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(
            "ImportBean: performCLIImportRead(): Target Connection: NULL");
      }

    }
    setOracleHome(targetName);
    String file = m_importAttributes.file;
    try
    {
      importRead.init(getRepositoryConnection(), m_targetName, m_targetType,
          hostUserName, hostPassword);
      importRead.doImport(ExportBean.replace(getTargetUserName(), "\"", "\\\""),
          getTargetPassword(), file, m_oracleHome, m_sid, targetRole);
      tempVec = importRead.readImportLogFile(importType);
    }
    catch (Exception e)
    {
      throw e;
    }
    for (Enumeration en = tempVec.elements(); en.hasMoreElements();)
    {
      String tempStr = (String)en.nextElement();
      // Any returned line that starts with the import or ORA error marker turns the whole read
      // into an exception with the localized invalid-read message.
      if (tempStr.startsWith("\"@IMP_ERROR@") ||
          tempStr.startsWith("\"@ORA_ERROR@\""))
      {
        String errorMessage = m_resourceBundle.getString("INVALID_IMPORT_READ");
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
          m_logger.debug(new StringBuffer().append(
              "ImportBean: performImportRead: ").append(errorMessage).toString());
        }
        throw new Exception(errorMessage);
      } // if
    } // for
    return tempVec;
  } // performCLIImportRead()

  private Vector performDatapumpImportRead(String importType)throws Exception
  {
    // masterOnly is on only for the duration of the read and is cleared in finally even when the
    // read throws, so later parameter generation sees it off. Any type other than TABLE or
    // TABLESPACES, FULL included, reads users.
    setReadImportFile("TRUE");
    try
    {
      if (importType.equals("TABLE"))
      {
        return performDatapumpImportReadTable();
      }
      else if (importType.equals("TABLESPACES"))
      {
        return performDatapumpImportReadTablespace();
      }
      else
      {
        return performDatapumpImportReadUser();
      }
    }
    finally
    {
      setReadImportFile("FALSE");
    }
  } // performDatapumpImportRead()

  private Vector performDatapumpImportReadUser() throws Exception
  {
    // Names the job IMPORT_USER plus a six-digit ID and submits it with validation; the overload
    // below lists its schemas and drops the master table.
    String jobName = new StringBuffer().append("IMPORT_USER").append(getJobID()).
      toString();
    submitDatapumpJob(jobName);

    boolean db102orHigher = isDB102orHigher();

    return performDatapumpImportReadUser(getTargetConnection(),
        getTargetUserName(), jobName, db102orHigher);

  } // performDatapumpImportReadUser()

  private Vector performDatapumpImportReadUser(EMConnection conn,
      String userName, String jobName, boolean db102orHigher) throws
      Exception
  {
    // A null or empty job name returns null rather than an empty list.
    if ((jobName == null) || jobName.equals(""))
    {
      return null;
    }
    String query = "";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Vector users = new Vector();
    OracleCallableStatementDP stmtDP = null;
    try
    {
      // From 10.2 the master table is read through a view that PL/SQL creates for the job under
      // the connecting user; earlier versions query the master table by the job name, limited to
      // rows with a positive process order in state R.
      if (db102orHigher)
      {
        String viewName = new StringBuffer().append(jobName).append(
            "_VIEW").toString();
        String usr = "";
        // A quoted user name is passed without its quotes, keeping its case; an unquoted one is
        // upper-cased, so admin gives ADMIN.
        if (userName.startsWith("\"") && userName.endsWith("\""))
          usr = userName.substring(1, userName.length() - 1);
        else
          usr = userName.toUpperCase();
        // Call the PL/SQL to create the view of the Job Name. Use stmtDP only as a holder for the statement
        stmtDP = DatapumpPLSQLGenerator.createJobNamedViewStmt(conn, usr,
            jobName, viewName, false);
        stmtDP.execute();
        // Grant objects are left out, so a schema seen only as the owner of grants is not listed.
        query = new StringBuffer().append(" SELECT distinct object_schema ").
          append(" FROM ").append(viewName).
          append(" WHERE object_type NOT IN ('OBJECT_GRANT', 'ROLE_GRANT', 'SYSTEM_GRANT')").
          toString();
      }
      else
      {
        query = new StringBuffer().append(" SELECT distinct object_schema ").
          append(" FROM ").append(jobName).
          append(" WHERE (process_order > 0) and (processing_state = 'R')").
          append(" AND object_type NOT IN ('OBJECT_GRANT', 'ROLE_GRANT', 'SYSTEM_GRANT')").
          toString();
      }

      // A schema import of a dump file set exported in table or tablespace
      // mode is not supported.
      if (getImportType().equals("USER"))
      {
        // The row with process order -1 holds the job mode of the export; a USER import of a file
        // exported in TABLE or TABLESPACE mode fails with TABLE_MODE_SCHEMA_IMPORT_ERROR as the
        // message. This check always reads the master table itself.
        String jobModeQuery = new StringBuffer().append("SELECT job_mode ").append(" FROM ").
          append(jobName).append(
            " WHERE process_order = '-1'").toString();
        stmt = conn.prepareStatement(jobModeQuery);
        rset = stmt.executeQuery();
        String jobMode = "";
        if (rset.next())
        {
          jobMode = rset.getString(1);
        }
        // Closed here because stmt and rset are reused for the main query.
        JDBCUtil.close(stmt, rset);

        if (jobMode.equals("TABLE") || jobMode.equals("TABLESPACE"))
        {
          if (m_logger.isEnabledFor(Priority.DEBUG))
          {
            m_logger.error("ImportBean: performDatapumpImportReadUser(): Schema type import of a " +
                           "Table or Tablespace export type dump file set is not supported.");
          }

          throw new Exception("TABLE_MODE_SCHEMA_IMPORT_ERROR");
        }
      } // if (getImportType().equals("USER"))

      stmt = conn.prepareStatement(query);
      rset = stmt.executeQuery();
      while (rset.next())
      {
        String user = null;

        user = rset.getString(1);
        // Null schema names are skipped; the others are quoted by the same case test as the user
        // lists.
        if (user != null)
        {
          if (user != user.toUpperCase())
          {
            user = new StringBuffer().append("\"").append(user).append("\"").
              toString();
          }
          users.addElement(user);
        } //if(user != null)
      } //while (rset.next())
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(
            new StringBuffer().append("ImportBean: performDatapumpImportReadUser(): ")
            .append(e)
            .toString());
      }
      throw e;
    }
    finally
    {
      // The finally block closes the view statement and drops the master table whatever happened,
      // so the read leaves no job table behind.
      JDBCUtil.close(stmt, rset);
      if (stmtDP != null)
        stmtDP.close();
      dropMasterTable(conn, jobName, db102orHigher);
    }
    return users;
  } // performDatapumpImportReadUser()

  private Vector performDatapumpImportReadTablespace() throws Exception
  {
    String query = "";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Vector tablespaces = new Vector();
    String tablespaceName = null;
    String jobName = new StringBuffer().append("IMPORT_TABLESPACE").append(
        getJobID()).toString();
    OracleCallableStatementDP stmtDP = null;
    boolean db102orHigher = isDB102orHigher();

    // Same flow as the user read under an IMPORT_TABLESPACE name, but submission runs inside the
    // try, so the master table is dropped even when submission fails. SYSTEM and SYSAUX are left
    // out and the query returns names in order.
    try
    {

      submitDatapumpJob(jobName);
      if (db102orHigher)
      {
        String viewName = new StringBuffer().append(jobName).append(
            "_VIEW").toString();
        String tgtUser = getTargetUserName();
        String usr = "";
        if (tgtUser.startsWith("\"") && tgtUser.endsWith("\""))
          usr = tgtUser.substring(1, tgtUser.length() - 1);
        else
          usr = tgtUser.toUpperCase();
        stmtDP = DatapumpPLSQLGenerator.createJobNamedViewStmt(getTargetConnection(),
            usr, jobName, viewName, false);
        stmtDP.execute();
        // The 10.2 view exposes object_long_name, while the pre-10.2 master table uses
        // object_name.
        query = new StringBuffer().append(" SELECT object_long_name ").
          append(" FROM ").append(viewName).
          append(" WHERE (object_type = 'TABLESPACE')").
          append(" and object_long_name not in('SYSTEM','SYSAUX')").
          append(" order by object_long_name").toString();
      }
      else
      {
        query = new StringBuffer().append(" SELECT object_name").
          append(" FROM ").append(jobName).
          append(" WHERE (process_order > 0)").
          append(" and (object_type = 'TABLESPACE')").
          append(" and (processing_state = 'R')").
          append(" and object_name not in('SYSTEM','SYSAUX')").
          append(" order by object_name").
          toString();
      }
      stmt = getTargetConnection().prepareStatement(query);
      rset = stmt.executeQuery();
      while (rset.next())
      {

        tablespaceName = rset.getString(1);
        if (tablespaceName != null)
        {
          if (tablespaceName != tablespaceName.toUpperCase())
          {
            tablespaceName =
                new StringBuffer().append("\"").append(tablespaceName).append(
                "\"")
                .toString();
          }
          tablespaces.addElement(tablespaceName);
        } //if (tablespaceName != null)
      } //while (rset.next())
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(
            new StringBuffer().append("ImportBean: performDatapumpImportReadTablespace(): ").
            append(e).toString());
      }
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
      if (stmtDP != null)
        stmtDP.close();
      dropMasterTable(getTargetConnection(), jobName, db102orHigher);
    }
    return tablespaces;
  } // performDatapumpImportReadTablespace()

  private Vector performDatapumpImportReadTable() throws Exception
  {
    String query = "";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Vector tables = new Vector();
    String jobName = new StringBuffer().append("IMPORT_TABLE").append(getJobID()).
      toString();
    OracleCallableStatementDP stmtDP = null;
    boolean db102orHigher = isDB102orHigher();

    // Submission is inside the try, so the master table is also dropped when submission fails; the
    // 10.2 view and older master table differ only in the name column, as for tablespaces.
    try
    {

      submitDatapumpJob(jobName);
      if (db102orHigher)
      {
        String viewName = new StringBuffer().append(jobName).append(
            "_VIEW").toString();
        String tgtUser = getTargetUserName();
        String usr = "";
        if (tgtUser.startsWith("\"") && tgtUser.endsWith("\""))
          usr = tgtUser.substring(1, tgtUser.length() - 1);
        else
          usr = tgtUser.toUpperCase();
        stmtDP = DatapumpPLSQLGenerator.createJobNamedViewStmt(getTargetConnection(),
            usr, jobName, viewName, false);
        stmtDP.execute();
        query = new StringBuffer().append(" SELECT object_schema, object_long_name ").
          append(" FROM ").append(viewName).
          append(" WHERE (object_type = 'TABLE')").
          toString();
      }
      else
      {
        query = new StringBuffer().append(" SELECT object_schema, object_name").
          append(" FROM ").append(jobName).
          append(" WHERE (process_order > 0)").
          append(" and (object_type = 'TABLE')").
          append(" and (processing_state = 'R')")
          .toString();
      }
      stmt = getTargetConnection().prepareStatement(query);
      rset = stmt.executeQuery();
      while (rset.next())
      {
        String table = null;
        String schemaName = null;
        String tableName = null;
        schemaName = rset.getString(1);
        tableName = rset.getString(2);
        if ((schemaName != null) && (tableName != null))
        {
          if (schemaName != schemaName.toUpperCase())
          {
            schemaName =
                new StringBuffer().append("\"").append(schemaName).append("\"")
                .
                toString();
          }
          if (tableName != tableName.toUpperCase())
          {
            tableName =
                new StringBuffer().append("\"").append(tableName).append("\"").
                toString();
          }
          // Schema and table are joined with a dot after quoting each part, so a table named Tbl
          // in schema A gives A."Tbl", the form setSelectedTables splits.
          table = new StringBuffer().append(schemaName).append(".").append(
              tableName).
            toString();
          tables.addElement(table);
        } //if(schemaName != null && tableName != null)
      } //while (rset.next())
    } //try
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(
            new StringBuffer().append("ImportBean: performDatapumpImportReadTable(): ").
            append(e).toString());
      }
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
      if (stmtDP != null)
        stmtDP.close();
      dropMasterTable(getTargetConnection(), jobName, db102orHigher);
    }
    return tables;
  } // performDatapumpImportReadTable()

  private Vector getAvailUsersUsingDBLink() throws Exception
  {
    Vector users = new Vector();
    PreparedStatement checkStmt = null;
    ResultSet rs = null;
    // The link must be listed locally before its name goes into SQL text. If the remote all_views
    // shows DBA_USERS, every user is read; otherwise only the link user's own row. Either way only
    // users that own objects, other than the listed system schemas, are returned.
    try
    {
      if (m_logger.isEnabledFor(Priority.INFO))
      {
        m_logger.info(
            "ImportBean: getAvailUsersUsingDBLink(): getting available users");
      }
      String dbLink = getDatabaseLink();
      if (!isKnownDatabaseLink(dbLink))
        throw new SQLException(m_resourceBundle.getString("DATABASE_LINK_NOT_VALID"));
      String q = "SELECT COUNT(*) FROM all_views@" + dbLink +
          " WHERE view_name = 'DBA_USERS'";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      boolean isDbaPresent = false;
      if (rs.next())
      {
        // Compared as text, so any count other than exactly 1 reads from the user-level view.
        isDbaPresent = rs.getString(1).equals("1");
      }

      JDBCUtil.close(checkStmt, rs);
      q = "SELECT username FROM " + (isDbaPresent ? "dba_users@" :
          "user_users@") + dbLink +
          " WHERE exists " +
          "(SELECT DISTINCT owner FROM all_objects@" + dbLink +
          " WHERE owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB'" +
          ") AND username = owner" +
          ") ORDER BY username";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      String name;
      while (rs.next())
      {
        name = rs.getString(1);
        if (name != null)
        {
          name = (name != name.toUpperCase()) ?
              new StringBuffer().append("\"").append(name).append("\"").
              toString() : name;
          users.addElement(name);
        } //if (name != null)
      } //while (rs.next())
    }
    catch (Exception ex)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: getAvailUsersUsingDBLink(): ").append(ex.getMessage()).
            toString());
      }
      throw ex;
    }
    finally
    {
      JDBCUtil.close(checkStmt, rs);
    }

    // Sorting ignores case but sees the quotes, so quoted names, which start with a double quote,
    // sort before unquoted ones.
    Vector returnValue = new Vector(users);

    // Sort the users alphabetically.
    Collections.sort(returnValue, String.CASE_INSENSITIVE_ORDER);

    return returnValue;
  } // getAvailUsersUsingDBLink()

  private Vector getAvailTablespacesUsingDBLink() throws Exception
  {
    Vector tablespaces = new Vector();
    PreparedStatement checkStmt = null;
    ResultSet rs = null;
    // Same link check and view choice as the user read: all tablespaces when DBA_TABLESPACES is
    // visible, otherwise the link user's, with SYSTEM and SYSAUX left out and the result sorted
    // ignoring case.
    try
    {
      if (m_logger.isEnabledFor(Priority.INFO))
      {
        m_logger.info(
            "ImportBean: getAvailTablespacesUsingDBLink(): getting available tablespaces");
      }
      String dbLink = getDatabaseLink();
      if (!isKnownDatabaseLink(dbLink))
        throw new SQLException(m_resourceBundle.getString("DATABASE_LINK_NOT_VALID"));
      String q = "SELECT COUNT(*) FROM all_views@" + dbLink +
          " WHERE view_name = 'DBA_TABLESPACES'";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      boolean isDbaPresent = false;
      if (rs.next())
      {
        isDbaPresent = rs.getString(1).equals("1");
      }

      JDBCUtil.close(checkStmt, rs);
      q = "SELECT tablespace_name FROM " +
          (isDbaPresent ? "dba_tablespaces@" : "user_tablespaces@") +
          dbLink +
          " WHERE tablespace_name NOT IN ('SYSTEM', 'SYSAUX') " +
          "ORDER BY tablespace_name";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      String name;
      while (rs.next())
      {
        name = rs.getString(1);
        if (name != null)
        {
          name = (name != name.toUpperCase()) ?
              (new StringBuffer().append("\"").append(name).append("\"").
              toString())
              :
              name;
          tablespaces.addElement(name);
        } //if (name != null)
      } //while (rs.next())
    }
    catch (Exception ex)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: getAvailTablespacesUsingDBLink(): ").append(ex.
            getMessage()).toString());
      }
      throw ex;
    }
    finally
    {
      JDBCUtil.close(checkStmt, rs);
    }

    Vector returnValue = new Vector(tablespaces);

    // Sort the tablespaces alphabetically.
    Collections.sort(returnValue, String.CASE_INSENSITIVE_ORDER);

    return returnValue;
  } // getAvailTablespacesUsingDBLink()

  private Vector getAvailTablesUsingDBLink() throws Exception
  {
    Vector tables = new Vector();
    PreparedStatement checkStmt = null;
    ResultSet rs = null;
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info(
          "ImportBean: getAvailTablesUsingDBLink(): getting available tables");
    }
    // With DBA_TABLES visible, tables of every owner except the listed system schemas are read
    // with their owner; otherwise user_tables gives the link user's tables and the owner comes
    // from user_users. Tables marked dropped are left out.
    try
    {
      String dbLink = getDatabaseLink();
      if (!isKnownDatabaseLink(dbLink))
        throw new SQLException(m_resourceBundle.getString("DATABASE_LINK_NOT_VALID"));
      String q = "SELECT COUNT(*) FROM all_views@" + dbLink +
          " WHERE view_name = 'DBA_TABLES'";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      boolean isDbaPresent = false;
      if (rs.next())
      {
        isDbaPresent = rs.getString(1).equals("1");
      }

      JDBCUtil.close(checkStmt, rs);

      String user = "";
      if (!isDbaPresent)
      {
        q = "SELECT username FROM user_users@" + dbLink;
        checkStmt = getTargetConnection().prepareStatement(q);
        rs = checkStmt.executeQuery();
        if (rs.next())
        {
          user = rs.getString(1);
        }

        JDBCUtil.close(checkStmt, rs);
      } //if (!isDbaPresent)
      String name;
      q = isDbaPresent ? ("SELECT table_name, owner FROM dba_tables@" + dbLink +
          " WHERE owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
          " AND dropped = 'NO' " +
          "ORDER BY owner, table_name") :
          "SELECT table_name FROM user_tables@" + dbLink +
          " WHERE dropped = 'NO' ORDER BY table_name";
      checkStmt = getTargetConnection().prepareStatement(q);
      rs = checkStmt.executeQuery();
      while (rs.next())
      {
        name = rs.getString(1);
        // In the user-level case every row shares the one owner read from user_users.
        String owner = isDbaPresent ? rs.getString(2) : user;

        if ((owner != null) && (name != null))
        {
          owner = (owner != owner.toUpperCase()) ?
              (new StringBuffer().append("\"").append(owner).append("\"").
              toString())
              :
              owner;
          name = (name != name.toUpperCase()) ?
              (new StringBuffer().append("\"").append(name).append("\"").
              toString())
              :
              name;
          // Quoted parts are joined with a dot into the owner.table form the table selection page
          // splits.
          tables.addElement(owner + "." + name);
        } //if (owner != null && name != null)
      } //while (rs.next())
    } //try
    catch (Exception ex)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(
            new StringBuffer().append("ImportBean: getAvailTablesUsingDBLink(): ").
            append(ex).toString());
      }
      throw ex;
    }
    finally
    {
      JDBCUtil.close(checkStmt, rs);
    }

    // Sort the tables alphabetically.
    Vector returnValue = new Vector(tables);
    // Case-insensitive sort; quoted names sort first because of their leading double quote.
    Collections.sort(returnValue, String.CASE_INSENSITIVE_ORDER);

    return returnValue;

  } // getAvailTablesUsingDBLink()

  public void setOverwriteDefaultBufferSize(boolean overwriteDefaultBufferSize)
  {
    m_importAttributes.overwriteDefaultBufferSize = overwriteDefaultBufferSize;
  } // setOverwriteDefaultBufferSize()

  public boolean isOverwriteDefaultBufferSize()
  {
    return m_importAttributes.overwriteDefaultBufferSize;
  } // isOverwriteDefaultBufferSize()

  /**
   * Sets the comma separated owners of the tables to import.
   * @param fromTableUser
   */
  public void setFromTableUser(String fromTableUser)
  {
    // Writes IMP_FROMUSER, the owner list the generators read for table imports; setSelectedTables
    // calls this with the owners it collects.
    m_importAttributes.fromTableUser = fromTableUser;
    m_parameterList.put("IMP_FROMUSER", fromTableUser);
  } // setFromTableUser()

  public String getFromTableUser()
  {
    return m_importAttributes.fromTableUser;
  } // getFromTableUser()

  public void setWriteIndexFile(boolean writeIndexFile)
  {
    m_importAttributes.writeIndexFile = writeIndexFile;
  } // setWriteIndexFile()

  public boolean isWriteIndexFile()
  {
    return m_importAttributes.writeIndexFile;
  } // isWriteIndexFile()

  public void setOverwriteDefaultRecordLength(boolean overwriteDefaultRecordLength)
  {
    m_importAttributes.overwriteDefaultRecordLength = overwriteDefaultRecordLength;
  } // setOverwriteDefaultRecordLength()

  public boolean isOverwriteDefaultRecordLength()
  {
    return m_importAttributes.overwriteDefaultRecordLength;
  } // isOverwriteDefaultRecordLength()

  public void setPerformValidation(boolean performValidation)
  {
    m_importAttributes.performTOIDValidation = performValidation;
  } // setPerformValidation()

  public boolean getPerformValidation()
  {
    return m_importAttributes.performTOIDValidation;
  } // getPerformValidation()

  public void setUserTableBean(ImportSelUsersTableBean tblBean)
  {
    this.m_selUsersTableBean = tblBean;
  } // setUserTableBean

  public void setTablespaceTableBean(SelTablespacesTableBean tblBean)
  {
    this.m_selTablespacesTableBean = tblBean;
  } // setTablespaceTableBean

  public void setTableTableBean(ImportSelTablesTableBean tblBean)
  {
    this.m_selTablesTableBean = tblBean;
  } // setTableTableBean

  public SelTableUIDataSource getUserTable()
  {
    SelTableUIDataSource ds = null;
    // Returns null until the page registers its table bean; the other data source getters below
    // behave the same way.
    if (null != m_selUsersTableBean)
    {
      ds = m_selUsersTableBean.getUserTable();
    } // if

    return ds;
  } // getUserTable

  public SelTableUIDataSource getTablespaceTable()
  {
    SelTableUIDataSource ds = null;
    if (null != m_selTablespacesTableBean)
    {
      ds = m_selTablespacesTableBean.getTablespaceTable();
    } // if

    return ds;
  } // getTablespaceTable

  public SelTableUIDataSource getTableTable()
  {
    SelTableUIDataSource ds = null;
    if (null != m_selTablesTableBean)
    {
      ds = m_selTablesTableBean.getTableTable();
    } // if

    return ds;
  } // getTableTable

  public void setAvailUserTableBean(ImportAvailUsersTableBean tblBeanAvailable)
  {
    this.m_availUsersTableBean = tblBeanAvailable;
  } // setAvailUserTableBean

  public void setAvailTablespaceTableBean(ImportAvailTablespacesTableBean tblBeanAvailable)
  {
    this.m_availTablespacesTableBean = tblBeanAvailable;
  } // setAvailTablespaceTableBean

  public void setAvailTableTableBean(ImportAvailTablesTableBean tblBeanAvailable)
  {
    this.m_availTablesTableBean = tblBeanAvailable;
  } // setAvailTableTableBean

  public AvailTableUIDataSource getAvailUserTable()
  {
    AvailTableUIDataSource ds = null;
    if (null != m_availUsersTableBean)
    {
      ds = m_availUsersTableBean.getAvailUserTable();
    } // if

    return ds;
  } // getAvailUserTable

  public AvailTableUIDataSource getAvailTablespaceTable()
  {
    AvailTableUIDataSource ds = null;
    if (null != m_availTablespacesTableBean)
    {
      ds = m_availTablespacesTableBean.getAvailTablespaceTable();
    } // if

    return ds;
  } // getAvailTablespaceTable

  public AvailTableUIDataSource getAvailTableTable()
  {
    AvailTableUIDataSource ds = null;
    if (null != m_availTablesTableBean)
    {
      ds = m_availTablesTableBean.getAvailTableTable();
    } // if

    return ds;
  } // getAvailTableTable

  public void setNavValue(int navValue)
  {
    m_navValue = navValue;
  } // setNavValue()

  public int getNavValue()
  {
    return m_navValue;
  } // getNavValue()

  public void setNavMaxValue(int navMaxValue)
  {
    m_navMaxValue = navMaxValue;
  } // setNavMaxValue()

  public int getNavMaxValue()
  {
    return m_navMaxValue;
  } // getNavMaxValue()

  public void setSelectedIndex(int selIndex)
  {

  } // setSelectedIndex()

  public int getSelectedIndex()
  {
    // The wizard step number is one-based and the index zero-based, so step 3 gives index 2;
    // setSelectedIndex ignores its argument, so the index only follows the step number.
    return getNavValue() - 1;
  } // getSelectedIndex()

  public void setDisplaySelect(boolean displaySelect)
  {
    m_displaySelect = displaySelect;
  } // setDisplaySelect()

  public boolean isDisplaySelect()
  {
    return m_displaySelect;
  } // isDisplaySelect()

  public void setDisplayMapping(boolean displayMapping)
  {
    m_displayMapping = displayMapping;
  } // setDisplayMapping()

  public boolean isDisplayMapping()
  {
    return m_displayMapping;
  } // isDisplayMapping()

  public boolean isDisplayDatafileMapping()
  {
    // Only privileged users importing FULL or TABLESPACES get the datafile mapping step.
    return (isPrivilegedUser() && (getImportType().equals("FULL") || getImportType().equals("TABLESPACES")));
  } // isDisplayDatafileMapping()

  public void setDisplayType(boolean displayType)
  {
    m_displayType = displayType;
  } // setDisplayType()

  public boolean isDisplayType()
  {
    return m_displayType;
  } // isDisplayType()

  public void setDisplayFile(boolean displayFile)
  {
    m_displayFile = displayFile;
  } // setDisplayFile()

  public boolean isDisplayFile()
  {
    return m_displayFile;
  } // isDisplayFile()

  public void setTrainLinks(String[] trainLinks)
  {
    // The train links are computed in getTrainLinks().
  } // setTrainLinks()

  public String[] getTrainLinks()
  {
    if (!isShowTrain())
    {
      return new String[] {};
    }
    // Steps are added in wizard order, and ADVANCED, SCHEDULE and REVIEW are always present.
    // Worked example: files, type and selection shown for a TABLE import in file mode with no
    // mapping give FILES, IMPORT_TYPE, SELECT_TABLES, ADVANCED, SCHEDULE, REVIEW.
    final Vector trainLinks = new Vector();
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());
    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());
    String label = null;
    if (isDisplayFile())
    {
      // In network mode the first step is labelled DATA from the import bundle, since no files are
      // chosen; file mode uses the export bundle's FILES.
      if (isNetworkMode())
      {
        label = importMessages.getString("DATA");
      }
      else
      {
        label = exportMessages.getString("FILES");
      }

      trainLinks.addElement(label);
    }
    if (isDisplayType())
    {
      trainLinks.addElement(importMessages.getString("IMPORT_TYPE"));
    }
    if (isDisplaySelect())
    {
      String importType = getImportType();
      if (importType.equals("USER"))
      {
        trainLinks.addElement(exportMessages.getString("SELECT_USERS"));
      }
      else if (importType.equals("TABLE"))
      {
        trainLinks.addElement(exportMessages.getString("SELECT_TABLES"));
      }
      else
      {
        // TABLESPACES and FULL both use the generic object selection label.
        trainLinks.addElement(exportMessages.getString("SELECT_OBJECTS"));
      }
    }
    if (isDisplayMapping())
    {
      trainLinks.addElement(importMessages.getString("USER_MAPPING"));
    }
    trainLinks.addElement(exportMessages.getString("ADVANCED"));
    trainLinks.addElement(exportMessages.getString("SCHEDULE"));
    trainLinks.addElement(exportMessages.getString("REVIEW"));

    String[] linkArray = new String[trainLinks.size()];
    trainLinks.copyInto(linkArray);
    return linkArray;
  } // getTrainLinks()

  public String getFilesPageTitle()
  {
    // Each page title getter passes the network variant of its key in network mode and the file
    // variant otherwise; getPageTitle resolves the key.
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_FILES" : "TITLE_FILES");
  } // getFilesPageTitle()

  public String getReorderFilesPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_REORDER_FILES" :
        "TITLE_REORDER_FILES");
  } // getReorderFilesPageTitle()

  public String getTypePageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_IMPORT_TYPE" :
        "TITLE_IMPORT_TYPE");
  } // getTypePageTitle()

  public String getReadProcessingPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_READ_PROCESSING" :
        "TITLE_IMPORT_READ_PROCESSING");
  } // getReadProcessingPageTitle()

  public String getProcessingPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "NETWORK_IN_PROGRESS" :
        "IMPORT_IN_PROGRESS");
  } // getProcessingPageTitle()

  public String getSelectUsersPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_SELECT_USERS" :
        "TITLE_SELECT_USERS");
  } // getSelectUsersPageTitle()

  public String getSelectTablesPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_SELECT_TABLES" :
        "TITLE_SELECT_TABLES");
  } // getSelectTablesPageTitle()

  public String getSelectTablespacesPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_SELECT_TABLESPACES" :
        "TITLE_SELECT_TABLESPACES");
  } // getSelectTablespacesPageTitle()

  public String getAvailableUsersPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_USERS" :
        "TITLE_AVAILABLE_USERS");
  } // getAvailableUsersPageTitle()

  public String getAvailableTablesPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_TABLES" :
        "TITLE_AVAILABLE_TABLES");
  } // getAvailableTablesPageTitle()

  public String getAvailableToTablespacesPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_TABLESPACES" :
        "TITLE_AVAILABLE_TABLESPACES");
  } // getAvailableToTablespacesPageTitle()

  public String getUserMappingPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_USER_MAPPING" :
        "TITLE_USER_MAPPING");
  } // getUserMappingPageTitle()

  public String getOptionsPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_OPTIONS" :
        "TITLE_OPTIONS");
  } // getOptionsPageTitle()

  public String getOptionsFilterPageTitle()
  {
    return getPageTitle("TITLE_NETWORK_OPTIONS_FILTER");
  } // getOptionsFilterPageTitle()

  public String getEstimateResultsProgressPageTitle()
  {
    // Outside network mode an empty key is passed.
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_ESTIMATE_PROCESSING" :
        "");
  } // getEstimateResultsProgressPageTitle()

  public String getSchedulePageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_SCHEDULE" :
        "TITLE_SCHEDULE");
  } // getSchedulePageTitle()

  public String getSummaryPageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_SUMMARY" :
        "TITLE_SUMMARY");
  } // getSummaryPageTitle()

  public String getEstimatePageTitle()
  {
    return getPageTitle("TITLE_NETWORK_ESTIMATE");
  } // getEstimatePageTitle()

  public String getDirectoryObjectCreatePageTitle()
  {
    return getPageTitle(isNetworkMode() ? "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE" :
        "TITLE_DIRECTORY_OBJECT_CREATE");
  } // getDirectoryObjectCreatePageTitle()

  public String getPageHeader(String resourceConstant)
  {
    // Headers use the same keys as the titles but are read straight from the import bundle.
    return m_resourceBundle.getString(resourceConstant);
  } // getPageHeader()

  public String getFilesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_FILES" :
        "TITLE_FILES");
  } // getFilesPageHeader()

  public String getReorderFilesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_REORDER_FILES" :
        "TITLE_REORDER_FILES");
  } // getReorderFilesPageHeader()

  public String getTypePageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_IMPORT_TYPE" :
        "TITLE_IMPORT_TYPE");
  } // getTypePageHeader()

  public String getReadProcessingPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_READ_PROCESSING" :
        "TITLE_IMPORT_READ_PROCESSING");
  } // getReadProcessingPageHeader()

  public String getProcessingPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "NETWORK_IN_PROGRESS" :
        "IMPORT_IN_PROGRESS");
  } // getProcessingPageHeader()

  public String getSelectUsersPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_SELECT_USERS" :
        "TITLE_SELECT_USERS");
  } // getSelectUsersPageHeader()

  public String getSelectTablesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_SELECT_TABLES" :
        "TITLE_SELECT_TABLES");
  } // getSelectTablesPageHeader()

  public String getSelectTablespacesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_SELECT_TABLESPACES" :
        "TITLE_SELECT_TABLESPACES");
  } // getSelectTablespacesPageHeader()

  public String getAvailableUsersPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_USERS" :
        "TITLE_AVAILABLE_USERS");
  } // getAvailableUsersPageHeader()

  public String getAvailableTablesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_TABLES" :
        "TITLE_AVAILABLE_TABLES");
  } // getAvailableTablesPageHeader()

  public String getAvailableToTablespacesPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_AVAILABLE_TABLESPACES" :
        "TITLE_AVAILABLE_TABLESPACES");
  } // getAvailableToTablespacesPageHeader()

  public String getUserMappingPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_USER_MAPPING" :
        "TITLE_USER_MAPPING");
  } // getUserMappingPageHeader()

  public String getOptionsPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_OPTIONS" :
        "TITLE_OPTIONS");
  } // getOptionsPageHeader()

  public String getOptionsFilterPageHeader()
  {
    return getPageHeader("TITLE_NETWORK_OPTIONS_FILTER");
  } // getOptionsFilterPageHeader()

  public String getEstimateResultsProgressPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_ESTIMATE_PROCESSING" :
        "");
  } // getEstimateResultsProgressPageHeader()

  public String getSchedulePageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_SCHEDULE" :
        "TITLE_SCHEDULE");
  } // getSchedulePageHeader()

  public String getSummaryPageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_SUMMARY" :
        "TITLE_SUMMARY");
  } // getSummaryPageHeader()

  public String getEstimatePageHeader()
  {
    return getPageHeader("TITLE_NETWORK_ESTIMATE");
  } // getEstimatePageHeader()

  public String getDirectoryObjectCreatePageHeader()
  {
    return getPageHeader(isNetworkMode() ? "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE" :
        "TITLE_DIRECTORY_OBJECT_CREATE");
  } // getDirectoryObjectCreatePageHeader()

  /**
   * Does nothing; each wizard page has its own validator below.
   */
  public void validate(Hashtable errorMap)
  {
  } // validate()

  /** Validates the Files page of the wizard.
   *  @param errorMap -  used to return a HashTable with any error text
   *  associated with the fields of the Wizard.
   *
   */
  public void validateFilesPage(Hashtable errorMap)
  {
    // Checks run in stages and stop at the first failing one: the SYSDBA role on version 10 or
    // later, non-empty host credentials, a credential check on the host, directory objects or a
    // usable database link, then the dump files through the generator or a host script.
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());
    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());
    // This check is required here, since this bean is instantiated during a
    // choice of the SYSDBA role during the initial connection
    if (isDB10orHigher() && getTargetRole().equalsIgnoreCase("sysdba"))
    {
      errorMap.put(exportMessages.getString("SYSDBA_ROLE_ERROR_TITLE"),
          exportMessages.getString("SYSDBA_ROLE_ERROR"));
      return;
    }
    boolean ok = true;
    //Check host credentials
    if ((getHostUserName() == null) || getHostUserName().equals(""))
    {
      errorMap.put("HostUserName", exportMessages.getString("HOST_USER_NAME_ERROR"));
      ok = false;
    }
    if ((getHostPassword() == null) || getHostPassword().equals(""))
    {
      errorMap.put("HostPassword", exportMessages.getString("HOST_PASSWORD_ERROR"));
      ok = false;
    }

    // The credential check returns output, status and error text in that order; an error equal to
    // the localized bad-password message goes on the password field, any other under Error.
    if (ok)
    {
      // Check if the password is correctly entered.
      int paramIndex = 0;
      ArrayList params = null;
      params = DBVerify.verifyCredentials(getRepConnection(), getHostUserName(),
          getHostPassword(), m_targetName, m_targetType, getLocale());

      String perlOutput = (String)(params.get(paramIndex++));
      String status = (String)(params.get(paramIndex++));
      String error = (String)(params.get(paramIndex++));
      if (error.length() != 0)
      {
        if (error.equals((ResourceBundle.getBundle(
            DBVerifyMsg.class.getName(),
            getLocale()))
            .getString("ERR_BADPASSWORD")))
        {
          errorMap.put("HostPassword", exportMessages.getString(
              "INCORRECT_PASSWORD_ERROR"));
        }
        else
        {
          errorMap.put("Error", error);
        }
        ok = false;
      } // if(error.length() != 0)
    } // if ok

    if (!ok)
    {
      return;
    }

    // Version 10 or later: file mode needs at least one directory object, and network mode needs
    // at least one link, with the chosen one reaching a version 10 or later source.
    if (isDB10orHigher())
    {
      if (!isNetworkMode())
      {
        String[] dirObjects = getAllDirectoryObjects();
        if (dirObjects == null || dirObjects.length == 0)
        {
          errorMap.put("ImportFile",
              importMessages.getString("NO_DIRECTORY_OBJECTS"));
          return;
        }
      }
      else
      {
        if (getAllDatabaseLinks().length == 0)
        {
          errorMap.put("DatabaseLink",
              importMessages.getString("NO_DATABASE_LINKS"));
          return;
        }
        else
        {
          if (!isValidDatabaseLink(getDatabaseLink()))
          {
            errorMap.put("databaseLink",
                importMessages.getString("DATABASE_LINK_NOT_VALID"));
            return;
          }
        } // if (getAllDatabaseLinks().length == 0)
      }

      // With generator validation on, a generator is created once without validating parameters
      // and its job name recorded, then only the dump files are checked; this stage always
      // returns, so the script checks below are skipped.
      if (do10iDPValidation())
      {
        if (!isNetworkMode())
        {
          try
          {
            if (m_paramGen == null)
            {
              String jobName = generateJobName();
              m_paramGen = submitDatapumpJob(jobName, true, false);
              setJobName(jobName);
            }
            m_paramGen.validateDumpFiles();
          }
          catch (ImportValidateException ie)
          {
            errorMap.put("ImportFile", ie.getMessage());
          }
        }
        return;
      }
    } //                                if(isDB10orHigher())

    // Script-based check: on version 10 or later each row's directory object must allow read and
    // write, and its full OS path replaces the file name in the map; before version 10 the file
    // name itself is checked. At least one non-empty name is required.
    if (!do10iDPValidation() && !isNetworkMode())
    {
      Vector filesVec = getImportFile();
      HashMap filesMap = new HashMap();
      Vector dirObjectVec = null;
      if (isDB10orHigher())
        dirObjectVec = getFileDirectoryObjects();
      // Check whether there is at least one entry in the Dump File section.
      boolean atLeastOneFile = false;
      for (int ii = 0; ii < filesVec.size(); ii++)
      {
        String currFile = (String)filesVec.elementAt(ii);
        if ((currFile != null) && !currFile.equals(""))
          atLeastOneFile = true;

        if (isDB10orHigher())
        {
          String currDirId = (String)dirObjectVec.get(ii);

          // Check the directory privileges before running the validation.
          if (!ExportBean.directoryObjectPrivs(getTargetConnection(),
              currDirId, true, true))
          {
            errorMap.put("ImportFile",
                exportMessages.getString("DIRECTORY_OBJECT_PRIVS_ERROR"));
            return;
          }

          currFile = ExportBean.getDirectoryPath(getTargetConnection(),
              currDirId);
          currFile = ExportBean.getFullyQualifiedDir(currFile);
        } // if (isDB10orHigher())
        filesMap.put(new Integer(ii), currFile);
      } // for (int ii=0; ii<filesVec.size(); ii++)
      if (!atLeastOneFile)
      {
        errorMap.put("ImportFile",
            importMessages.getString("IMPORT_FILE_ERROR"));
        return;
      }

      // The result list holds output, status and error, then two flags per file row, existence and
      // then read access, each OK or NOK; with two rows, entries 3 and 4 belong to row 1 and
      // entries 5 and 6 to row 2.
      ArrayList params = new ArrayList();
      params = ValidateImportPage.validateFilesPage(
          getRepConnection(),
          m_targetName,
          m_targetType, getHostUserName(), getHostPassword(),
          filesMap, getLocale(), isDB10orHigher());

      int paramIndex = 0;
      String perlOutput = (String)(params.get(paramIndex++));
      String status = (String)(params.get(paramIndex++));
      String error = (String)(params.get(paramIndex++));
      if (error.length() != 0)
      {
        errorMap.put("Error", error);
      }
      else if (params.size() <= paramIndex)
      {
        if (m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error(
              "ImportBean: validateFilesPage(): ValidateImportPage.validateFilesPage: too few parameters");
        }
      }
      else //everything okay
      {
        int numFiles = filesVec.size();
        int currentIndex = 0;
        // currentIndex moves by two for every row, rows without a map entry included, so it stays
        // aligned with the script's pairs. Messages name the one-based row, and a later failing
        // row overwrites an earlier one in the map.
        for (int i = 0; i < numFiles; i++)
        {
          if (filesMap.get(new Integer(i)) != null)
          {
            if (((String)params.get(paramIndex + currentIndex)).equals("NOK"))
            {
              MessageFormat mf = null;
              if (isDB10orHigher())
              {
                mf = new MessageFormat(exportMessages.
                    getString("DIR_AT_ROW_DOES_NOT_EXIST_ERROR"));
              } // if (isDB10orHigher())
              else
              {
                mf = new MessageFormat(importMessages.
                    getString("FILE_AT_ROW_DOES_NOT_EXIST_ERROR"));
              }
              errorMap.put("ImportFile", mf.format(new Object[] {
                  String.
                  valueOf(i +
                  1)}));
            }
            else if (((String)params.get(paramIndex + currentIndex + 1)).
                equals("NOK"))
            {
              MessageFormat mf = null;
              if (isDB10orHigher())
              {
                mf = new MessageFormat(exportMessages.
                    getString("DIR_AT_ROW_NOT_READABLE_WRITABLE"));
              } // if (isDB10orHigher())
              else
                mf = new MessageFormat(importMessages.
                    getString("FILE_AT_ROW_HAS_NO_READ_PERMISSIONS"));

              errorMap.put("ImportFile", mf.format(new Object[] {
                  String.
                  valueOf(i +
                  1)}));

            } //elsif
          } //if (filesMap.get(new Integer(i)) != null) {
          currentIndex += 2;
        } //for (int i=0; i<numFiles; i++) {
      } //everything okay
    } //if (!do10iDPValidation() && !isNetworkMode())
  } // validateFilesPage()

  /** Validates the manually entered import type fields.
   *  @param errorMap -  used to return a HashTable with any error text
   *  associated with the fields of the Wizard.
   */


  public void validateTypeManualPage(Hashtable errorMap)
  {


    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());

    // USER needs a from-user list; TABLE needs both the owner list and the table list; FULL and
    // TABLESPACES need nothing here.
    if (getImportType().equals("USER"))
    {
      if ((getFromUser() == null) || getFromUser().equals(""))
      {
        errorMap.put("FromUser",
            importMessages.getString("FROM_USER_ERROR"));
      }
    }
    else if (getImportType().equals("TABLE"))
    {
      if ((getFromTableUser() == null) || getFromTableUser().equals(""))
      {
        errorMap.put("FromTableUser",
            importMessages.getString("FROM_USER_ERROR"));
      }
      if ((getTables() == null) || getTables().equals(""))
      {
        errorMap.put("Tables",
            importMessages.getString("TABLES_ERROR"));
      }
    }
  } // validateTypeManualPage()

  /** Checks that at least one user is selected.
   *  @param errorMap -  used to return a HashTable with any error text
   *  associated with the fields of the Wizard.
   */

  public void validateSelectUsersPage(Hashtable errorMap)
  {
    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());

    // The selection validators only check for at least one selected entry and report under a field
    // key of their own.
    Vector vSelectedUsers = getSelectedFromUsers();
    if (vSelectedUsers.size() == 0)
    {
      errorMap.put("SelectUser",
          importMessages.getString("SELECT_USER_ERROR"));
    }
  } // validateSelectUsersPage()

  /** Checks that at least one tablespace is selected.
   *  @param errorMap -  used to return a HashTable with any error text
   *  associated with the fields of the Wizard.
   */

  public void validateSelectTablespacesPage(Hashtable errorMap)
  {
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());

    Vector vSelectedTablespaces = getSelectedTablespaces();
    if (vSelectedTablespaces.size() == 0)
    {
      errorMap.put("SelectTablespace",
          exportMessages.getString("SELECT_TABLESPACE_ERROR"));
    }
  } // validateSelectTablespacesPage()

  /** Checks that at least one table is selected.
   *  @param errorMap -  used to return a HashTable with any error text
   *  associated with the fields of the Wizard.
   */

  public void validateSelectTablesPage(Hashtable errorMap)
  {
    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());

    Vector vSelectedTables = getSelectedTables();
    if (vSelectedTables.size() == 0)
    {
      errorMap.put("SelectTable",
          importMessages.getString("SELECT_TABLE_ERROR"));
    }
  } // validateSelectTablesPage()

  /**
   *  Adds a "FilterQuery" entry to errorMap if no filter query is specified.
   *  param errorMap
   */
  public void validateFilterEditPage(Hashtable errorMap)
  {

    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());

    String filterQuery = getFilterQuery();
    if ((filterQuery == null) || filterQuery.equals(""))
    {
      errorMap.put("FilterQuery",
          exportMessages.getString("FILTER_QUERY_ERROR"));
    } //if ((filterQuery == null) || filterQuery.equals("")) {
  } // validateFilterEditPage()

  public void validateSchedulePage(Hashtable errorMap)
  {
    ResourceBundle objectMessages =
      ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    StringBuffer sb = new StringBuffer();
    String jobName = getJobName();
    // Names longer than 30 characters get an error line. Messages collect in sb and reach errorMap
    // as one entry only after the uniqueness checks, so a SQLException there leaves errorMap
    // untouched, length message included.
    if (jobName.length() > 30)
    {
      ResourceBundle exportMessages = ResourceBundle.getBundle(
          ExportMsg.class.getName(),
          getLocale());
      sb.append(new StringBuffer().append(exportMessages.getString(
          "JOB_NAME_INCORRECT")).append("\n").toString());
    }
    try
    {
      if (!DBJobObject.isJobNameUnique(getRepositoryConnection(), jobName))
      {
        sb.append(new StringBuffer().append(objectMessages.getString(
            "JOB_NAME_NOT_UNIQUE_ERROR")).append("\n").toString());
      } //if (!DBJobObject.isJobNameUnique(getRepositoryConnection(), jobName))

      // Version 10 or later also needs the name to be unused among Data Pump jobs on the target.
      if (isDB10orHigher() &&
          !ExportBean.isDBJobNameUnique(getTargetConnection(), jobName))
      {
        sb.append(ResourceBundle.getBundle(
            ExportMsg.class.getName(),
            getLocale()).getString("DATA_PUMP_JOB_NAME_NOT_UNIQUE"));
      }

      if (sb.length() > 0)
        errorMap.put("Job Name", sb.toString());
    }
    catch (SQLException e)
    {
    }
  } // validateSchedulePage()

  public String getRowDataDirectoryObject()
  {
    return m_importAttributes.rowDataDirectoryObject;
  } // getRowDataDirectoryObject()

  public void setRowDataDirectoryObject(String directoryObject)
  {
    m_importAttributes.rowDataDirectoryObject = directoryObject;
  } // setRowDataDirectoryObject()

  public boolean getErrorInAdvancedOptions()
  {
    return m_errorInAdvancedOptions;
  } // getErrorInAdvancedOptions()

  public void setErrorInAdvancedOptions(boolean errorInAdvancedOptions)
  {
    m_errorInAdvancedOptions = errorInAdvancedOptions;
  } // setErrorInAdvancedOptions()

  public void validateOptionsPage(Hashtable errorMap)
  {
    ResourceBundle importMessages = ResourceBundle.getBundle(
        ImportMsg.class.getName(),
        getLocale());
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());

    // On version 10 or later, parallelism must parse as an integer, a wanted log needs a directory
    // object, and the associated objects table must validate; with generator validation on, only
    // the log is then checked. Otherwise the SQL or index file and log locations are derived and
    // checked on the host.
    boolean isLogNeedsValidation = isGenerateLogFile();
    if (isDB10orHigher())
    {
      int parallel = 0;
      try
      {
        // A bad number only records an error; the remaining checks still run.
        parallel = Integer.parseInt(getParallelism());
      } //try
      catch (NumberFormatException nfe)
      {
        errorMap.put("Parallelism",
            exportMessages.getString("PARALLELISM_ERROR"));
      } //catch
      if (isLogNeedsValidation)
      {
        String dirObjs[] = getAllDirectoryObjects();
        if (dirObjs == null || dirObjs.length == 0)
        {
          errorMap.put("LogFile",
              importMessages.getString("NO_DIRECTORY_OBJECTS"));
          return;
        }
      }
      if (m_associatedObjectsTableUI != null)
      {
        AssociatedObjectsTableDS ds = getAssociatedObjectsTableDS();
        String errMsg = ds.validate();
        if (errMsg != null)
        {
          errorMap.put("AssociatedObjects", errMsg);
          return;
        } //if (errMsg != null) {
      } //if (m_associatedObjectsTableUI != null) {

      if (do10iDPValidation())
      {
        if (isLogNeedsValidation)
        {
          try
          {
            if (m_paramGen == null)
            {
              String jobName = generateJobName();
              m_paramGen = submitDatapumpJob(jobName, true, false);
              setJobName(jobName);
            }
            m_paramGen.validateLogFile();
          }
          catch (ImportValidateException ie)
          {
            errorMap.put("LogFile", ie.getMessage());
          }
        }
        return;
      }
    } //                                if(isDB10orHigher())

    String logPath = "";
    String sqlFileName = "";

    if (!do10iDPValidation())
    {
      boolean sqlFileWritten;
      String sqlFileOrIndexFile;
      String errorKey;
      // Version 10 or later validates the SQL file and earlier versions the index file; the file
      // name and the error key follow that choice.
      if (isDB10orHigher())
      {
        sqlFileWritten = isGenerateSqlFile();
        sqlFileOrIndexFile = getSqlFileName();
        errorKey = "SqlFileName";
      } //                                if (isDB10orHigher())
      else
      {
        sqlFileWritten = isWriteIndexFile();
        sqlFileOrIndexFile = getIndexFile();
        errorKey = "IndexFile";
      } //                                else
      // A requested file with no name records an error and drops that file from the host check.
      if (sqlFileWritten && ((sqlFileOrIndexFile == null) || sqlFileOrIndexFile.
          equals("")))
      {
        String errorMessage;
        if (isDB10orHigher())
        {
          errorMessage = importMessages.getString("SQL_FILE_ERROR");
        } //                                        if (isDB10orHigher())
        else
        {
          errorMessage = importMessages.getString("INDEX_FILE_ERROR");
        } //                                        else
        errorMap.put(errorKey, errorMessage);
        sqlFileWritten = false;
      } //if (sqlFileWritten && ((sqlFileOrIndexFile == null) || sqlFileOrIndexFile.equals("")))
      if (sqlFileWritten)
      {
        if (isDB10orHigher())
        {
          // dumpDir MUST be a directory object
          String dumpDir = getSqlDirectoryObject();

          if (!ExportBean.directoryObjectPrivs(getTargetConnection(), dumpDir,
              true, true))
          {
            errorMap.put("LogFile",
                exportMessages.getString("DIRECTORY_OBJECT_PRIVS_ERROR"));
            return;
          }
          sqlFileName = ExportBean.getDirectoryPath(getTargetConnection(),
              dumpDir);
          sqlFileName = ExportBean.getFullyQualifiedDir(sqlFileName);
        } // if (isDB10orHigher())
        else
        {
          // Before version 10 the directory is cut from the full path. An empty result means no
          // separator; a result equal to the input means the name ends in a separator and has no
          // file part.
          sqlFileName = getDirFromFullPath(sqlFileOrIndexFile);
        } // else
        // Error out if there was some problem getting the dir component from the entire path
        if (sqlFileName.equals(""))
        {
          errorMap.put(errorKey,
              exportMessages.getString("FULL_PATH_ERROR"));
          sqlFileWritten = false;
        }
        else if (sqlFileName.equals(sqlFileOrIndexFile))
        {
          errorMap.put(errorKey,
              exportMessages.getString("FILE_NAME_ERROR"));
          sqlFileWritten = false;
        }
      } //if (sqlFileWritten) {
      if (isGenerateLogFile())
      {
        if ((getLogFileName() == null) || getLogFileName().equals(""))
        {
          errorMap.put("LogFile",
              exportMessages.getString("LOG_FILE_ERROR"));
          isLogNeedsValidation = false;
        }
      } // if(isGenerateLogFile())
      // The log location comes from its directory object on version 10 or later and from the log
      // file path before that, with the same empty and no-file-part checks as the SQL file.
      if (isLogNeedsValidation)
      {
        if (isDB10orHigher())
        {
          // logPath MUST be a directory object
          String dumpDir = getLogDirectoryObject();

          logPath = ExportBean.getDirectoryPath(getTargetConnection(), dumpDir);
          logPath = ExportBean.getFullyQualifiedDir(logPath);
        } //if(isDB10orHigher())
        else
        { // pre 10g
          logPath = getDirFromFullPath(getLogFileName());
        } //                                else
        // Error out if there was some problem getting the dir component from the entire path
        if (logPath.equals(""))
        {
          errorMap.put("LogFile",
              exportMessages.getString("FULL_PATH_ERROR"));
          isLogNeedsValidation = false;
        }
        else if (logPath.equals(getLogFileName()))
        {
          errorMap.put("LogFile",
              exportMessages.getString("FILE_NAME_ERROR"));
          isLogNeedsValidation = false;
        }
      } //if (isLogNeedsValidation)
      // Only locations still needing validation are passed; the other argument is emptied.
      if (sqlFileWritten || isLogNeedsValidation)
      {
        if (!sqlFileWritten)
          sqlFileName = "";
        if (!isLogNeedsValidation)
          logPath = "";
        ArrayList params = ValidateImportPage.validateOptionsPage(
            getRepConnection(),
            m_targetName,
            m_targetType,
            getHostUserName(),
            getHostPassword(),
            sqlFileName,
            logPath,
            getLocale());

        // The code reads fixed positions after output, status and error: entries 3 and 4 are the
        // SQL directory's exists and read-write flags, and entries 5 and 6 the log directory's.
        int paramIndex = 0;
        String perlOutput = (String)(params.get(paramIndex++));
        String status = (String)(params.get(paramIndex++));
        String error = (String)(params.get(paramIndex++));
        if (error.length() != 0)
        {
          errorMap.put("Error", error);
        }
        else
        {
          if (params.size() > paramIndex)
          {
            if (m_logger.isEnabledFor(Priority.DEBUG))
            {
              for (int i = paramIndex; i < params.size(); i++)
                m_logger.debug(new StringBuffer().append(
                    "ImportBean:validateOptionsPage:param[").append(i).
                    append("] = ").append(params.get(i)).toString());
            } // if (m_logger.isEnabledFor(Priority.DEBUG))
            if (sqlFileWritten)
            {
              if (((String)params.get(paramIndex)).equals("NOK"))
              {
                errorMap.put(errorKey,
                    exportMessages.getString("DIR_DOES_NOT_EXIST_ERROR"));
              }
              else if (((String)params.get(paramIndex + 1)).equals("NOK"))
              {
                errorMap.put(errorKey,
                    exportMessages.getString("DIR_NOT_READABLE_WRITABLE"));
              }
            } //if(sqlFileWritten) {
            if (isLogNeedsValidation)
            {
              if (((String)params.get(paramIndex + 2)).equals("NOK"))
              {
                errorMap.put("LogFile",
                    exportMessages.getString("DIR_DOES_NOT_EXIST_ERROR"));
              }
              else if (((String)params.get(paramIndex + 3)).equals("NOK"))
              {
                errorMap.put("LogFile",
                    exportMessages.getString("DIR_NOT_READABLE_WRITABLE"));
              }
            } //if(isLogNeedsValidation) {
          } //if(params.size() > paramIndex)
        } //no error

      } //if(sqlFileWritten || isLogNeedsValidation) {

    } //if (!do10iDPValidation())
    return;
  } // validateOptionsPage()

  private String getDirFromFullPath(String fullPath)
  {
    // Same rule as getFilePath without the comma split: C:\x\y.log gives C:\x\, and a name with no
    // separator gives an empty string.
    String dirString = "";
    String path = fullPath;
    int slash_index = path.lastIndexOf("\\");
    if (slash_index == -1)
      slash_index = path.lastIndexOf("/");
    if (slash_index != -1)
      dirString = path.substring(0, slash_index + 1);
    return dirString;
  } // getDirFromFullPath()

  public String getString(String id)
  {
    // Reads the export bundle, not this bean's import bundle.
    ResourceBundle msgBundle = ResourceBundle.getBundle(ExportMsg.class.getName(),
        getLocale());
    return msgBundle.getString(id);
  } // getString()

  public Vector getObjectTypes()
  {
    return m_importAttributes.objectType;
  } // getObjectTypes()

  public void setObjectTypes(Vector objectType)
  {
    m_importAttributes.objectType = objectType;
  } // setObjectTypes()

  public Vector getObjectNames()
  {
    return m_importAttributes.objectName;
  } // getObjectNames()

  public void setObjectNames(Vector objectName)
  {
    m_importAttributes.objectName = objectName;
  } // setObjectNames()

  public Vector getFilterQuerys()
  {
    return m_importAttributes.filterQuery;
  } // getFilterQuerys()

  public void setFilterQuerys(Vector filterQuery)
  {
    m_importAttributes.filterQuery = filterQuery;
  } // setFilterQuerys

  public Vector getFilterTables()
  {
    return m_importAttributes.filterTable;
  } // getFilterTables()

  public void setFilterTables(Vector filterTable)
  {
    m_importAttributes.filterTable = filterTable;
  } // setFilterTables()

  /*
   * Useful inner methods: Branch code on m_addingFilterDataRow.
   */

  private boolean isAddingFilterDataRow()
  {
    return m_addingFilterDataRow;
  } // isAddingFilterDataRow()

  private void setAddingFilterDataRow(boolean adding)
  {
    m_addingFilterDataRow = adding;
  } // setAddingFilterDataRow()

  public void addFilterDataRow(int row)
  {
    // Selects a row and turns on add mode; the next filter setter appends a row before writing.
    getFilterDataTableDS().setSelectedIndex(row);

    setAddingFilterDataRow(true);
  } // addFilterDataRow()

  public void editFilterDataRow(int row)
  {
    // Selects the row to edit and leaves add mode.
    getFilterDataTableDS().setSelectedIndex(row);

    setAddingFilterDataRow(false);
  } // editFilterDataRow()

  public String getFilterQuery()
  {
    // Column 0 of the selected row holds the query and column 1 the table; in add mode both read
    // as empty.
    if (isAddingFilterDataRow())
    {
      return "";
    } // if

    FilterDataTableDS ds = getFilterDataTableDS();
    return (String) ds.getDataAt(ds.getSelectedIndex(), 0);
  } // getFilterQuery()

  public void setFilterQuery(String filterQuery)
  {
    FilterDataTableDS ds = getFilterDataTableDS();

    // Whichever filter setter runs first after addFilterDataRow appends the row and clears add
    // mode; the other then writes into the selected row.
    if (isAddingFilterDataRow())
    {
      setAddingFilterDataRow(false);

      ds.addRow();
    } // if

    int iActiveRow = ds.getSelectedIndex();

    // Null becomes empty, the text is trimmed and one trailing semicolon removed, so a query typed
    // as x > 1; with spaces around it is stored as x > 1.
    if (filterQuery == null)
    {
      filterQuery = "";
    }
    filterQuery = filterQuery.trim();

    // Remove the trailing semi-colon if present.
    if (!filterQuery.equals(""))
    {
      int len = filterQuery.length();
      if (filterQuery.charAt(len - 1) == ';')
        filterQuery = filterQuery.substring(0, len - 1);
    }

    ds.setDataAt(iActiveRow, 0, filterQuery);
  } // setFilterQuery()

  public String getFilterTable()
  {
    if (isAddingFilterDataRow())
    {
      return "";
    } // if

    FilterDataTableDS ds = getFilterDataTableDS();
    return (String) ds.getDataAt(ds.getSelectedIndex(), 1);
  } // getFilterTable()

  public void setFilterTable(String filterTable)
  {
    FilterDataTableDS ds = getFilterDataTableDS();

    if (isAddingFilterDataRow())
    {
      setAddingFilterDataRow(false);

      ds.addRow();
    } // if

    int iActiveRow = ds.getSelectedIndex();

    ds.setDataAt(iActiveRow, 1, filterTable);
  } // setFilterTable()

  public FilesTableUI getFilesTableUI()
  {
    // Each table UI is built on first use around a data source bound to this bean and kept
    // afterwards; reinit clears only the files UI. The data source getters cast the UI's data
    // source back to its type.
    if (m_filesTableUI == null)
    {
      FilesTableDS ds = new FilesTableDS(this);
      m_filesTableUI = new FilesTableUI(ds);
    } // if
    return m_filesTableUI;
  } // getFilesTableUI()

  public FilesTableDS getFilesTableDS()
  {
    return (FilesTableDS) getFilesTableUI().getTwoDDataSource();
  } // getFilesTableDS()

  public UserMappingTableUI getUserMappingTableUI()
  {
    if (m_userMappingTableUI == null)
    {
      UserMappingTableDS ds = new UserMappingTableDS(this);
      m_userMappingTableUI = new UserMappingTableUI(ds);
    }
    return m_userMappingTableUI;
  } // getUserMappingTableUI()

  public UserMappingTableDS getUserMappingTableDS()
  {
    return (UserMappingTableDS) getUserMappingTableUI().getTwoDDataSource();
  } // getUserMappingTableDS()

  public Vector getFileDirectoryObjects()
  {
    return m_importAttributes.fileDirectoryObject;
  } // getFileDirectoryObjects()

  public void setFileDirectoryObjects(Vector vFDO)
  {
    m_importAttributes.fileDirectoryObject = vFDO;
  } // setFileDirectoryObjects

  public void setFileMaxSizes(Vector vFileMaxSize)
  {
    m_importAttributes.fileMaxSize = vFileMaxSize;
  } // setFileMaxSizes()

  public Vector getFileMaxSizes()
  {
    return m_importAttributes.fileMaxSize;
  } // getFileMaxSizes()

  public void setLogDirectoryObject(String di)
  {
    m_importAttributes.logDirectoryObject = di;
  } // setLogDirectoryObject()

  public String getLogDirectoryObject()
  {
    return m_importAttributes.logDirectoryObject;
  } // getLogDirectoryObject()

  public void setGenerateSqlFile(boolean generateSqlFile)
  {
    m_importAttributes.generateSqlFile = generateSqlFile;
  } // setGenerateSqlFile()

  public boolean isGenerateSqlFile()
  {
    return m_importAttributes.generateSqlFile;
  } // isGenerateSqlFile()

  public void setSqlDirectoryObject(String di)
  {
    m_importAttributes.sqlDirectoryObject = di;
  } // setSqlDirectoryObject()

  public String getSqlDirectoryObject()
  {
    return m_importAttributes.sqlDirectoryObject;
  } // getSqlDirectoryObject()

  public void setSqlFileName(String sqlFileName)
  {
    m_importAttributes.sqlFileName = sqlFileName;
  } // setSqlFileName()

  public String getSqlFileName()
  {
    return m_importAttributes.sqlFileName;
  } // getSqlFileName()


  public void setDatabaseLink(String databaseLink)
  {
    m_importAttributes.databaseLink = databaseLink;
  } // setDatabaseLink()

  public String getDatabaseLink()
  {
    return m_importAttributes.databaseLink;
  } // getDatabaseLink()

  public String[] getAllDatabaseLinks()
  {
    // Loads and caches on first call; an empty result is cached as well, so a failed load is not
    // repeated.
    if (m_allDatabaseLinks == null)
      m_allDatabaseLinks = initDatabaseLinks();
    return m_allDatabaseLinks;
  } // getAllDatabaseLinks()

  public void setReadConsistent(boolean readConsistent)
  {
    m_importAttributes.readConsistent = readConsistent;
  } // setReadConsistent()

  public boolean isReadConsistent()
  {
    return m_importAttributes.readConsistent;
  } // isReadConsistent()

  // Only FLASHBACK_SCN and FLASHBACK_TIME are accepted; other values are ignored.
  public void setExportConsistentType(String type)
  {
    if (type.equalsIgnoreCase("FLASHBACK_SCN") ||
        type.equalsIgnoreCase("FLASHBACK_TIME"))
      m_importAttributes.exportConsistentType = type;
  } // setExportConsistentType()

  public String getExportConsistentType()
  {
    return m_importAttributes.exportConsistentType;
  } // getExportConsistentType

  public void setFlashbackScn(long fbScn)
  {
    m_importAttributes.fbScn = fbScn;
  } // setFlashbackScn()

  public long getFlashbackScn()
  {
    return m_importAttributes.fbScn;
  } // getFlashbackScn()

  public void setFlashbackTimeDate(String fbTime_Date)
  {
    m_fbTime_Date = fbTime_Date;
  } // setFlashbackTimeDate()

  public String getFlashbackTimeDate()
  {
    return m_fbTime_Date;
  } // getFlashbackTimeDate()

  public String getFlashbackTimeDateUS()
  {
    String retVal = "";
    // Parses the stored date with the locale's long format and rewrites it in year-month-day form;
    // text that does not parse, an empty date included, gives an empty string.
    if (m_dfLocale == null)
      m_dfLocale = DateFormat.getDateInstance(DateFormat.LONG, getLocale());
    try
    {
      java.util.Date flashbackDate = m_dfLocale.parse(
        getFlashbackTimeDate());
      retVal = m_dfUS.format(flashbackDate);
    }
    catch (ParseException px)
    {
      retVal = "";
    }
    return retVal;
  } // getFlashbackTimeDateUS()

  public void setFlashbackTimeHour(String fbTime_Hour)
  {
    m_fbTime_Hour = fbTime_Hour;
  } // setFlashbackTimeHour()

  public String getFlashbackTimeHour()
  {
    return m_fbTime_Hour;
  } // getFlashbackTimeHour()

  public void setFlashbackTimeMinute(String fbTime_Minute)
  {
    m_fbTime_Minute = fbTime_Minute;
  } // setFlashbackTimeMinute()

  public String getFlashbackTimeMinute()
  {
    return m_fbTime_Minute;
  } // getFlashbackTimeMinute()

  public void setFlashbackTimeAmPm(String fbTime_AmPm)
  {
    m_fbTime_AmPm = fbTime_AmPm;
  } // setFlashbackTimeAmPm()

  public String getFlashbackTimeAmPm()
  {
    return m_fbTime_AmPm;
  } // getFlashbackTimeAmPm()

  public void setGenerateRowData(boolean generateRowData)
  {
    m_importAttributes.generateRowData = generateRowData;
  } // setGenerateRowData()

  public boolean getGenerateRowData()
  {
    return m_importAttributes.generateRowData;
  } // getGenerateRowData()

  public void setRowDataFileName(String rowDataFileName)
  {
    m_importAttributes.rowDataFileName = rowDataFileName;
  } // setRowDataFileName()

  public String getRowDataFileName()
  {
    return m_importAttributes.rowDataFileName;
  } // getRowDataFileName()

  /* Remapping parameters of the import.
   */
  public void setSourceSchemaName(Vector sourceSchemaName)
  {
    m_importAttributes.sourceSchemaName = sourceSchemaName;
  } // setSourceSchemaName

  public Vector getSourceSchemaName()
  {
    return m_importAttributes.sourceSchemaName;
  } // getSourceSchemaName

  public void setDestinationSchemaName(Vector destinationSchemaName)
  {
    m_importAttributes.destinationSchemaName = destinationSchemaName;
  } // setDestinationSchemaName

  public Vector getDestinationSchemaName()
  {
    return m_importAttributes.destinationSchemaName;
  } // getDestinationSchemaName()

  public void setSourceTablespaceName(Vector sourceTablespaceName)
  {
    m_importAttributes.sourceTablespaceName = sourceTablespaceName;
  } // setSourceTablespaceName

  public Vector getSourceTablespaceName()
  {
    return m_importAttributes.sourceTablespaceName;
  } // getSourceTablespaceName

  public void setDestinationTablespaceName(Vector destinationTablespaceName)
  {
    m_importAttributes.destinationTablespaceName = destinationTablespaceName;
  } // setDestinationTablespaceName

  public Vector getDestinationTablespaceName()
  {
    return m_importAttributes.destinationTablespaceName;
  } // getDestinationTablespaceName

  public void setSourceDatafileName(Vector sourceDatafileName)
  {
    m_importAttributes.sourceDatafileName = sourceDatafileName;
  } // setSourceDatafileName

  public Vector getSourceDatafileName()
  {
    return m_importAttributes.sourceDatafileName;
  } // getSourceDatafileName

  public void setDestinationDatafileName(Vector destinationDatafileName)
  {
    m_importAttributes.destinationDatafileName = destinationDatafileName;
  } // setDestinationDatafileName

  public Vector getDestinationDatafileName()
  {
    return m_importAttributes.destinationDatafileName;
  } // getDestinationDatafileName

  public void setParallelism(String parallelism)
  {
    m_importAttributes.parallelism = parallelism;
    m_parameterList.put("PARALLELISM", parallelism);
  } // setParallelism()

  public String getParallelism()
  {
    return m_importAttributes.parallelism;
  } // getParallelism()

  /*  Negated view of the EstimateDiskSpace parameter.
   */
  public void setDontEstimateDiskSpace(boolean dontEstimateDiskSpace)
  {
    setEstimateDiskSpace(!dontEstimateDiskSpace);
  } // setDontEstimateDiskSpace()

  public boolean isDontEstimateDiskSpace()
  {
    return !isEstimateDiskSpace();
  } // isDontEstimateDiskSpace()

  public void setEstimateDiskSpace(boolean estimateDiskSpace)
  {
    m_importAttributes.estimateDiskSpace = estimateDiskSpace;
  } // setEstimateDiskSpace()

  public boolean isEstimateDiskSpace()
  {
    return m_importAttributes.estimateDiskSpace;
  } // isEstimateDiskSpace()

  public void setEstimateType(String estimateType)throws ImportValidateException
  {
    // Accepts STATISTICS, SAMPLING or BLOCKS in any case and keeps the caller's spelling;
    // getEstimateTypeLabel matches it ignoring case.
    if (!estimateType.equalsIgnoreCase("STATISTICS") &&
        !estimateType.equalsIgnoreCase("SAMPLING") &&
        !estimateType.equalsIgnoreCase("BLOCKS"))
    {
      String invalidImport_stats = m_resourceBundle.getString(
          "INVALID_IMP_STATISTICS_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setEstimateType(): ").append(invalidImport_stats).
            toString());
      }

      throw new ImportValidateException(invalidImport_stats);
    } // if (!estimateType.equalsIgnoreCase(...
    else
    {
      m_importAttributes.estimateType = estimateType;
    }
  } // setEstimateType()

  public String getEstimateType()
  {
    return m_importAttributes.estimateType;
  } // getEstimateType()

  public String getEstimateTypeLabel()
  {
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());
    // Any other stored value gives an empty label.
    String label = "";
    if (m_importAttributes.estimateType.equalsIgnoreCase("STATISTICS"))
    {
      label = exportMessages.getString("ESTIMATE_STATISTICS");
    }
    else if (m_importAttributes.estimateType.equalsIgnoreCase("SAMPLING"))
    {
      label = exportMessages.getString("ESTIMATE_SAMPLING");
    } // if
    else if (m_importAttributes.estimateType.equalsIgnoreCase("BLOCKS"))
    {
      label = exportMessages.getString("ESTIMATE_BLOCKS");
    } // if
    return label;
  } // getEstimateTypeLabel()

  public void setJobName(String jobName)
  {
    // The attributes hold the upper-cased name, while the parent and the JOB_NAME parameter get
    // the name as given.
    m_importAttributes.jobName = jobName.toUpperCase();

    super.setDBJobName(jobName);

    m_parameterList.put("JOB_NAME", jobName);
  } // setJobName()

  public String getJobName()
  {
    return m_importAttributes.jobName;
  } // getJobName()

  // Method to generate Job name if user does not provide one.
  public String getOrGenerateJobName()
  {
    String jobName = getJobName();
    // A null or empty name is replaced by a generated one and stored through setJobName, so
    // repeated calls return the same name.
    if ((jobName == null) || jobName.equals(""))
    {
      jobName = generateJobName();
      // Set the job name with the newly generated one.
      setJobName(jobName);
    }
    return jobName;
  } // getOrGenerateJobName()

  public void setKeepMaster(boolean keepMaster)
  {
    m_importAttributes.keepMaster = keepMaster;
  } // setKeepMaster()

  public boolean getKeepMaster()
  {
    return m_importAttributes.keepMaster;
  } // getKeepMaster()

  public void setAssociatedObjectsType(String aoType)throws ImportValidateException
  {

    // Accepts ALL, INCLUDE or EXCLUDE in any case and rejects anything else with an
    // ImportValidateException before storing.
    if (!aoType.equalsIgnoreCase("ALL") &&
        !aoType.equalsIgnoreCase("INCLUDE") &&
        !aoType.equalsIgnoreCase("EXCLUDE"))
    {
      String invalidImport_stats = m_resourceBundle.getString(
          "INVALID_IMP_STATISTICS_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setAssociatedObjectsType(): ").append(
            invalidImport_stats).toString());
      }

      throw new ImportValidateException(invalidImport_stats);
    } // if (!aoType.equalsIgnoreCase(...
    else
    {
      m_importAttributes.associatedObjectsType = aoType;
    }
  } // setAssociatedObjectsType()

  public String getAssociatedObjectsType()
  {
    return m_importAttributes.associatedObjectsType;
  } // getAssociatedObjectsType()

  public AssociatedObjectsTableUI getAssociatedObjectsTableUI()
  {
    if (m_associatedObjectsTableUI == null)
    {
      AssociatedObjectsTableDS ds = new AssociatedObjectsTableDS(this);
      m_associatedObjectsTableUI = new AssociatedObjectsTableUI(ds);
    }
    return m_associatedObjectsTableUI;
  } // getAssociatedObjectsTableUI()

  public AssociatedObjectsTableDS getAssociatedObjectsTableDS()
  {
    return (AssociatedObjectsTableDS)getAssociatedObjectsTableUI().
        getTwoDDataSource();
  } // getAssociatedObjectsTableDS()

  public FilterDataTableUI getFilterDataTableUI()
  {
    if (m_filterDataTableUI == null)
    {
      FilterDataTableDS ds = new FilterDataTableDS(this);
      m_filterDataTableUI = new FilterDataTableUI(ds);
    }
    return m_filterDataTableUI;
  } // getFilterDataTableUI()

  public FilterDataTableDS getFilterDataTableDS()
  {
    return (FilterDataTableDS)getFilterDataTableUI().getTwoDDataSource();
  } // getFilterDataTableDS()

  public TablespaceMappingTableUI getTablespaceMappingTableUI()
  {
    if (m_tablespaceMappingTableUI == null)
    {
      TablespaceMappingTableDS ds = new TablespaceMappingTableDS(this);
      m_tablespaceMappingTableUI = new TablespaceMappingTableUI(ds);
    }
    return m_tablespaceMappingTableUI;
  } // getTablespaceMappingTableUI()

  public TablespaceMappingTableDS getTablespaceMappingTableDS()
  {
    return (TablespaceMappingTableDS)getTablespaceMappingTableUI().
        getTwoDDataSource();
  } // getTablespaceMappingTableDS

  public DatafileMappingTableUI getDatafileMappingTableUI()
  {
    if (m_datafileMappingTableUI == null)
    {
      DatafileMappingTableDS ds = new DatafileMappingTableDS(this);
      m_datafileMappingTableUI = new DatafileMappingTableUI(ds);
    }
    return m_datafileMappingTableUI;
  } // getDatafileMappingTableUI()

  public DatafileMappingTableDS getDatafileMappingTableDS()
  {
    return (DatafileMappingTableDS)getDatafileMappingTableUI().
        getTwoDDataSource();
  } // getDatafileMappingTableDS()

  public void setContentType(String contentType)throws ImportValidateException
  {
    // Accepts ALL, DATA_ONLY or METADATA_ONLY in any case, storing the caller's spelling.
    if (!contentType.equalsIgnoreCase("ALL") &&
        !contentType.equalsIgnoreCase("DATA_ONLY") &&
        !contentType.equalsIgnoreCase("METADATA_ONLY"))
    {
      String invalidImport_stats = m_resourceBundle.getString(
          "INVALID_IMP_STATISTICS_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setContentType(): ").append(invalidImport_stats).
            toString());
      }
      throw new ImportValidateException(invalidImport_stats);
    }
    else
    {
      m_importAttributes.contentType = contentType;
    }
  } // setContentType()

  public String getContentType()
  {
    return m_importAttributes.contentType;
  } // getContentType()

  public void setTableExistsAction(String tableExistsAction)throws ImportValidateException
  {
    // Accepts SKIP, APPEND, TRUNCATE or REPLACE in any case; the choice is stored as given.
    if (!tableExistsAction.equalsIgnoreCase("SKIP") &&
        !tableExistsAction.equalsIgnoreCase("APPEND") &&
        !tableExistsAction.equalsIgnoreCase("TRUNCATE") &&
        !tableExistsAction.equalsIgnoreCase("REPLACE"))
    {
      String invalidImport = m_resourceBundle.getString(
          "INVALID_IMP_TABLE_EXISTS_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setTableExistsAction(): ").append(invalidImport).
            toString());
      }
      throw new ImportValidateException(invalidImport);
    }
    else
    {
      m_importAttributes.tableExistsAction = tableExistsAction;
    }
  } // setTableExistsAction()

  public String getTableExistsAction()
  {
    return m_importAttributes.tableExistsAction;
  } // getTableExistsAction()

  public void setTableExistsActionCheck(boolean tableExistsActionCheck)
  {
    m_importAttributes.tableExistsActionCheck = tableExistsActionCheck;
  } // setTableExistsActionCheck()

  public boolean isTableExistsActionCheck()
  {
    return m_importAttributes.tableExistsActionCheck;
  } // isTableExistsActionCheck()

  public void setAccessMethodType(String accessMethodType)throws ImportValidateException
  {
    // Accepts AUTOMATIC, DIRECT_PATH or EXTERNAL_TABLE in any case.
    if (!accessMethodType.equalsIgnoreCase("AUTOMATIC") &&
        !accessMethodType.equalsIgnoreCase("DIRECT_PATH") &&
        !accessMethodType.equalsIgnoreCase("EXTERNAL_TABLE"))
    {
      String invalidImport_stats = m_resourceBundle.getString(
          "INVALID_IMP_STATISTICS_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error(new StringBuffer().append(
            "ImportBean: setAccessMethodType(): ").append(invalidImport_stats).
            toString());
      }
      throw new ImportValidateException(invalidImport_stats);
    }
    else
    {
      m_importAttributes.accessMethodType = accessMethodType;
    }
  } // setAccessMethodType()

  public String getAccessMethodType()
  {
    return m_importAttributes.accessMethodType;
  } // getAccessMethodType()

  public Vector getDestinationSchemaList()
  {
    // The mapping pages reuse the cached target lists, so they share the caching and error
    // behaviour of the available-list getters.
    return getAvailableUsers();
  } // getDestinationSchemaList()

  public Vector getDestinationTablespaceList()
  {
    return getAvailableToTablespaces();
  } // getDestinationTablespaceList()

  public String[] getDestinationDatafileList()
  {
    return getAvailableDatafiles();
  } // getDestinationDatafileList()

  /*          == true if it is "from database" mode,
   *          == false if normally "from dumpset" mode
   */
  public boolean isNetworkMode()
  {
    return m_networkMode;
  } // isNetworkMode()

  public void setNetworkMode(boolean networkMode)
  {
    m_networkMode = networkMode;
  } // setNetworkMode()

  protected boolean isEstimateNow()
  {
    return m_estimateNow;
  } // isEstimateNow()

  protected void setEstimateNow(boolean e)
  {
    m_estimateNow = e;
  } // setEstimateNow()

  // Methods for the summary page.

  public String getSummaryImportType()
  {
    // FULL is labelled entire database in network mode and entire file otherwise; USER,
    // TABLESPACES and TABLE get export bundle labels, and any other type is returned unchanged.
    String importType = "";
    ResourceBundle exportMessages = ResourceBundle.getBundle(
        ExportMsg.class.getName(),
        getLocale());
    importType = getImportType();
    if (importType.equals("FULL"))
    {
      if (isNetworkMode())
      {
        importType = m_resourceBundle.getString("ENTIRE_DATABASE");
      }
      else
      {
        importType = m_resourceBundle.getString("ENTIRE_FILE");
      }
    }
    else if (importType.equals("USER"))
    {
      importType = exportMessages.getString("USER");
    }
    else if (importType.equals("TABLESPACES"))
    {
      importType = exportMessages.getString("TABLESPACE");
    }
    else if (importType.equals("TABLE"))
    {
      importType = exportMessages.getString("TABLE");
    }
    return importType;
  } // getSummaryImportType()

  public String getSummaryDestroy()
  {
    // The yes and no labels here and in the next two summary getters come from the object message
    // bundle.
    String label = "";
    boolean destroy = isDestroy();
    if (destroy)
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("YES");
    }
    else
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("NO");
    }
    return label;
  } // getSummaryDestroy()

  public String getSummaryFailJobs()
  {
    String label = "";
    boolean ignore = getSMPIgnore();
    if (ignore)
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("YES");
    }
    else
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("NO");
    }
    return label;
  } // getSummaryFailJobs()

  public String getSummaryKeepMaster()
  {
    String label = "";
    boolean keepMaster = getKeepMaster();
    if (keepMaster)
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("YES");
    }
    else
    {
      label = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).
          getString("NO");
    }
    return label;
  } // getSummaryKeepMaster()

  public String getSummaryImportFiles()
  {
    // Shows only the first file; on version 10 or later it is combined with the first directory
    // object, and with more than one file the text is wrapped in the multiple-files message. An
    // empty list gives an empty string.
    String retStr = "";
    String[] emptyArr = new String[0];
    String[] fileArr = (String[]) m_importAttributes.importFileList.toArray(emptyArr);
    if (fileArr.length >= 1)
    {
      ResourceBundle exportMessages = ResourceBundle.getBundle(
          ExportMsg.class.getName(),
          getLocale());
      retStr = fileArr[0];
      if (isDB10orHigher())
      {
        emptyArr = new String[0];
        String dirObj = ((String[])m_importAttributes.fileDirectoryObject.
            toArray(emptyArr))[0];
        MessageFormat mf = new MessageFormat(exportMessages.
            getString("SUMMARY_DIRECTORY_AND_FILE"));
        retStr = mf.format(new Object[] {
            dirObj, retStr});
      } //                                if(isDB10orHigher())
      if (fileArr.length > 1)
      {
        MessageFormat mf = new MessageFormat(exportMessages.
            getString("SUMMARY_DUMP_FILES"));
        retStr = mf.format(new Object[] {
            retStr});
      } //                                if(fileArr.length > 1)
    } //                if(fileArr.length >= 1)
    return retStr;
  } // getSummaryImportFiles()

  public String getSummaryLogFile()
  {
    // On version 10 or later the file is shown with its directory object; when no log is requested
    // the unused label is shown, and the SQL file summary below follows the same pattern.
    String summaryString = "";
    if (isGenerateLogFile())
    {
      summaryString = getLogFileName();
      if (isDB10orHigher())
      {
        ResourceBundle exportMessages = ResourceBundle.getBundle(
            ExportMsg.class.getName(),
            getLocale());
        String dirObj = getLogDirectoryObject();
        MessageFormat mf = new MessageFormat(exportMessages.
            getString("SUMMARY_DIRECTORY_AND_FILE"));
        summaryString = mf.format(new Object[] {
            dirObj,
            summaryString});
      } //                                if(isDB10orHigher())
    } //                if(isGenerateLogFile())
    else
    {
      summaryString = ResourceBundle.getBundle(
              ExportMsg.class.getName(),
              getLocale()).getString("SUMMARY_UNUSED");
    } //                else

    return summaryString;
  } // getSummaryLogFile()

  public String getSummarySqlFile()
  {
    String summaryString = "";
    if (isGenerateSqlFile())
    {
      summaryString = getSqlFileName();
      if (isDB10orHigher())
      {
        ResourceBundle exportMessages = ResourceBundle.getBundle(
            ExportMsg.class.getName(),
            getLocale());
        String dirObj = getSqlDirectoryObject();
        MessageFormat mf = new MessageFormat(exportMessages.
            getString("SUMMARY_DIRECTORY_AND_FILE"));
        summaryString = mf.format(new Object[] {
            dirObj,
            summaryString});
      } //                                if(isDB10orHigher())
    } // if(isGenerateSqlFile())
    else
    {
      summaryString = ResourceBundle.getBundle(
              ExportMsg.class.getName(),
              getLocale()).getString("SUMMARY_UNUSED");
    } //                else
    return summaryString;
  } // getSummarySqlFile()

  public String getSummaryAdvanced()
  {
    return "NYI";
  } // getSummaryAdvanced()

  public void setFileVersion(String fileVersion)
  {
    m_fileVersion = fileVersion;
  } // setFileVersion()

  public String getFileVersion()
  {
    // Defaults to the version 10 or later choice the first time it is read.
    if (m_fileVersion == null)
    {
      m_fileVersion = m_resourceBundle.getString("PRE10I_10I_OR_LATER");
    } //                if(m_fileVersion == null) {
    return m_fileVersion;
  } // getFileVersion()

  public boolean isShowPre10iChoice()
  {
    // The check runs before the flag is set, so it sees the target's real version; once set, the
    // flag stays on and isDB10orHigher follows the file version choice.
    if (isDB10orHigher())
    {
      m_showPre10iChoice = true;
    } //                if (isDB10orHigher()) {
    return m_showPre10iChoice;
  } // isShowPre10iChoice()

  /**
   * With the choice shown, the answer is true only when m_fileVersion equals the version 10 or
   * later label, so picking the older file format makes the bean act as pre-10 even on a newer
   * target. m_fileVersion must be non-null here, which getFileVersion or setFileVersion ensure.
   */
  public boolean isDB10orHigher()
  {
    //File Version
    if (m_showPre10iChoice) {
      String is10g = m_resourceBundle.getString("PRE10I_10I_OR_LATER");
      if (m_fileVersion.equals(is10g))
        return true;
      else
        return false;
    }
    else
      return super.isDB10orHigher();
  }

  public boolean getAreTablesSelected()
  {
    if ((getSelectedTables() != null) && (getSelectedTables().size() > 0))
      return true;
    else
      return false;
  } // getAreTablesSelected()

  public String getSchemaOfSelectedTables()
  {
    // Returns the owner part of the first selected table, up to its first dot; each entry must
    // contain a dot.
    Vector sTables = getSelectedTables();
    if ((sTables != null) && (sTables.size() != 0))
    {
      String table = (String)sTables.get(0);
      return table.substring(0, table.indexOf("."));
    }
    return "";
  } // getSchemaOfSelectedTables()

  public Vector getSchemasOfAvailableTables()
  {
    // Collects distinct owner parts in first-seen order, so A.X, B.Y, A.Z give A and B.
    Vector schemas = new Vector();
    Vector availableTables = getAvailableTables();
    if ((availableTables != null) && (availableTables.size() > 0))
    {
      for (int i = 0; i < availableTables.size(); i++)
      {
        String table = (String)availableTables.get(i);
        String schema = table.substring(0, table.indexOf("."));
        if (!schemas.contains(schema))
          //avoid the duplicates
          schemas.add(schema);
      }
    }
    return schemas;
  } // getSchemasOfAvailableTables()

  public String getTablesSearchHelpText()
  {
    String helpText;
    // With tables already selected, the help text names their schema; otherwise it gives the
    // generic same-schema text.
    if (getAreTablesSelected())
      helpText = new MessageFormat(m_resourceBundle.getString(
          "TABLES_FROM_THIS_SCHEMA"))
          .format(new Object[] {
          getSchemaOfSelectedTables()});
    else
      helpText = m_resourceBundle.getString("TABLES_FROM_SAME_SCHEMA");
    return helpText;
  } // getTablesSearchHelpText()

  public String getTargetDBName()
  {
    return m_targetName;
  } // getTargetDBName()

  public ProcessBean getProcessBean()
  {
    if (m_processBean == null)
      m_processBean = new ProcessBean(this);

    return m_processBean;
  } // getProcessBean()

  public EstimateResultsProcessBean getEstimateResultsProcessBean()
  {
    if (m_estimateResultsProcessBean == null)
      m_estimateResultsProcessBean = new EstimateResultsProcessBean(this);

    return m_estimateResultsProcessBean;
  } // getEstimateResultsProcessBean()

  public Vector getFromUserList()
  {
    // In manual edit mode, YES, the typed comma lists are split; otherwise USER uses the
    // selection, TABLE the owners collected from the selected tables, and other types every user
    // read from the source. FULL or TABLESPACES in edit mode give an empty list.
    Vector fromUserList;
    String importMode = getManualEditingMode();
    String importType = getImportType();
    if (importMode.equals("YES")) // edit type
    {
      if (importType.equals("USER"))
      {
        fromUserList = parseStringToVector(getFromUser());
      }
      else if (importType.equals("TABLE"))
      {
        fromUserList = parseStringToVector(getFromTableUser());
      }
      else
      { // FULL or TABLESPACES
        fromUserList = new Vector();
      }
    }
    else if (importType.equals("USER"))
    {
      fromUserList = getSelectedFromUsers();
    }
    else if (importType.equals("TABLE"))
    {
      fromUserList = parseStringToVector(getFromTableUser());

    }
    else
    {
      fromUserList = getAvailableFromUsers();
    }
    return fromUserList;
  } // getFromUserList()

  private static Vector parseStringToVector(String value)
  {
    // Splits on commas and trims each piece; pieces empty before trimming are dropped, so A,,B
    // gives [A, B], while a blank piece becomes an empty string.
    StringTokenizer st = new StringTokenizer(value, ",");
    int tokens = st.countTokens();
    Vector retVec = new Vector();
    while (st.hasMoreTokens())
      retVec.add(st.nextToken().trim());
    return retVec;
  } // parseStringToVector()

  public String getOperation()
  {
    // SQL_FILE when a SQL file is generated, IMPORT otherwise.
    if (isGenerateSqlFile())
      return "SQL_FILE";
    else
      return "IMPORT";
  } // getOperation()

  public void setDirObjectName(String dirObjectName)
  {
    m_dirObjectName = dirObjectName;
  } // setDirObjectName

  public String getDirObjectName()
  {
    return m_dirObjectName;
  } // getDirObjectName()

  public void setDirObjectOS(String dirObjectOS)
  {
    m_dirObjectOS = dirObjectOS;
  } // setDirObjectOS()

  public String getDirObjectOS()
  {
    return m_dirObjectOS;
  } // getDirObjectOS()

  public void setShowTrain(boolean showTrain)
  {
    m_showTrain = showTrain;
  } // setShowTrain()

  public boolean isShowTrain()
  {
    return m_showTrain;
  } // isShowTrain()

  // host creds page related

  public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo)
  {
    // Created once with the first page info passed in; later page infos are ignored.
    if (m_dbHostCredsBean == null)
    {
      m_dbHostCredsBean = new DBHostCredsBean(pageInfo, m_targetName, m_targetType);
    }

    return m_dbHostCredsBean;
  } // getDBHostCredsBean()

  public static void main(String[] args)
  {
    // Command-line harness taking 13 positional arguments in the usage order. It connects to the
    // repository and target, sets the import type and, when readImportFile is true, prints the
    // read result; connection errors are printed and execution continues.
    int counter = 0;
    if (args.length < 13)
    {
      DBJobObject._printMesg(
          "Usage: oracle.sysman.emo.util.data.ImportBean <Repository host:port:sid> " +
          "< Target host:port:sid> <hostUser> <hostPassword> <targetDatabaseName> <databaseUserName> " +
          "< databasePassword> <targetDatabaseType> <importType> <linkName> <readImportFile> <repUser> " +
          "<repPassword>");
      return;
    } //if (args.length < 13) {
    String repUrl = args[counter++];
    String targetUrl = args[counter++];
    String hostUser = args[counter++];
    String hostPassword = args[counter++];
    String targetName = args[counter++];
    String targetUserName = args[counter++];
    String targetPassword = args[counter++];
    String targetType = args[counter++];
    String importType = args[counter++];
    String databaseLink = args[counter++];
    String readImportFile = args[counter++];
    String repUserName = args[counter++];
    String repPassword = args[counter++];
    OracleConnection repConnection = null;
    OracleConnection targetConnection = null;
    ImportBean impbean = new ImportBean();
    ConnectionFactory factory = new ConnectionFactory();
    try
    {
      repConnection = (OracleConnection)factory.
          createConnection(repUrl, repUserName, repPassword, null);
      targetConnection = (OracleConnection)factory.
          createConnection(targetUrl, targetUserName, targetPassword, null);
    } //try
    catch (SQLException e)
    {
      DBJobObject._printMesg(new StringBuffer().append("Repository SQLException: ").
                             append(e).toString());
    } //catch
    impbean.setTargetUserName(targetUserName);
    impbean.setTargetPassword(targetPassword);
    try
    {
      impbean.init((EMConnection)targetConnection, (EMConnection)repConnection,
                    targetName, targetType);
      impbean.setImportType(importType);
      DBJobObject._printMesg(new StringBuffer().append("importType: ").append(
          impbean.getImportType()).toString());
    } //try
    catch (Exception e)
    {
      DBJobObject._printMesg(new StringBuffer().append("Exception:setImportType: ").
                             append(e).toString());
    }
    impbean.setHostUserName(hostUser);
    impbean.setHostPassword(hostPassword);
    // On version 10 or later the harness forces network mode with the given link, so the read goes
    // over that link.
    if (impbean.isDB10orHigher())
    {
      impbean.setNetworkMode(true);
      impbean.setDatabaseLink(databaseLink);
    }
    impbean.setReadImportFile(readImportFile);
    try
    {
      if (readImportFile.equalsIgnoreCase("TRUE"))
      {
        Vector tmpImpRead = impbean.performImportRead(targetName, importType);
        for (int i = 0; i < tmpImpRead.size(); i++)
          DBJobObject._printMesg(new StringBuffer().append("Output From ReadImport: ").
                                 append(tmpImpRead.get(i)).toString());
        // After a read on version 10 or later, it submits a Data Pump job for a one-user selection
        // with a fixed log directory object and log name; exceptions from this step are caught
        // without output.
        Vector availUsers = new Vector();
        availUsers.add("SCOTT");
        if (impbean.isDB10orHigher())
        {
          impbean.setLogDirectoryObject("TMP");
          impbean.setLogFileName("NETWORK.LOG");
          impbean.setSelectedFromUsers(availUsers);
          impbean.showImportAttributes();
          impbean.submitDatapumpJob(null);
        }
      } //if (readImportFile.equalsIgnoreCase("TRUE")) {
    }
    catch (Exception e)
    {
    }
  } // main()

} // class ImportBean
