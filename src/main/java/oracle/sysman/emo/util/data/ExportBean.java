/*
 * Drives an export wizard for a database target. Each page's choices are stored both in an
 * ExportAttributes object and in a Hashtable of named parameters, and the page-level validate
 * methods fill a field-error table. For targets older than 10, the job is a Perl-style script
 * wrapped around a command line from ExportParameterGenerator. For 10 and higher, a datapump
 * generator validates, prints or estimates from the same state. init must run first, because it
 * creates m_exportAttributes, which most accessors dereference, and seeds defaults; lists of
 * users, tables and tablespaces are queried once and then cached.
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
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.DBVerifyMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Fields used here but declared elsewhere, such as m_logger, m_resourceBundle, m_targetName,
 * m_targetType, m_oracleHome, m_sid and m_allDirectoryObjects, come from the supertype or the
 * implemented interfaces. Static methods here use m_logger as well, so it must be a static member.
 */
public class ExportBean extends CommonBean implements ExportConstants, SelTablespaces
{

  /**
   * Shared by every instance and only read in this class. do10iDPValidation needs both this flag
   * and a 10-or-higher target. Only then do validateOptionsPage and validateFilesPage hand the log
   * and dump-file checks to a datapump generator instead of running the host-side checks.
   */
  private static boolean m_do10iDPValidation = false;
  /**
   * Created lazily in initParameters in the LONG style of the bean's locale. It formats the
   * default flashback date and parses it back in getFlashbackTimeDateUS, so that method needs
   * initParameters to have run first.
   */
  private DateFormat m_dfLocale;
  /**
   * Fixed year-month-day pattern that ignores the locale; getFlashbackTimeDateUS uses it to give
   * the page's locale date one stable form whatever the page locale is.
   */
  private final SimpleDateFormat m_dfUS = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * validateSchedulePage rejects longer job names; a generated name such as EXPORT000042 is 12
   * characters long as long as the ID fits in six digits.
   */
  public static final int MAX_JOB_NAME_LENGTH = 30;
  private String m_progressDescription; 

  protected boolean do10iDPValidation()
  {
    return isDB10orHigher() && m_do10iDPValidation;
  }

  /**
   * Returned by getJobType, so generated job names start with EXPORT once they are uppercased.
   */
  private final String EXPORT_JOB_TYPE = "Export";
  /**
   * Serves both as the name of the script parameter in getJobParameters and as the value of
   * getScriptName.
   */
  private final String EXPORT_SCRIPT = "export_script";
  /**
   * validateTypePage appends this and COMMAND_TO_EXEC to m_oracleHome to test execute permission
   * on older targets; a home of /u01/app gives /u01/app/bin/exp -help.
   */
  private final String EXPORT_EXEC_PATH = "/bin/exp";
  private final String COMMAND_TO_EXEC = " -help";
  /**
   * Holds every option value. It is null until init creates it with the target's version flag, so
   * accessors called before init throw NullPointerException.
   */
  private ExportAttributes m_exportAttributes;
  private final String FILE_MAX_SIZE = "";
  /**
   * Named export options keyed like EXP_TYPE or EXP_FILE, passed to ExportParameterGenerator.
   * Setters keep it in step with m_exportAttributes, but several options, such as compress, direct
   * and statistics type, are written only to the attributes; the generators can reach those
   * through the bean passed to them.
   */
  private Hashtable m_parameterList;

  /**
   * Directory prefix of the SYSTEM datafile, with its trailing separator. It is set only for
   * privileged users on pre-10 targets and is put in front of the default dump and log file names;
   * in every other case it stays empty.
   */
  private String m_defaultFilePath = "";

  /**
   * Cache for getAvailableUsers, and likewise for tables and tablespaces below. Null means the
   * list has not been queried yet, and the matching setter replaces the cache with a copy.
   */
  private Vector m_availableUsers = null;
  private Vector m_availableTables = null;
  private Vector m_availableTablespaces = null;
  private FilesTableUI m_filesTableUI = null;
  private AssociatedObjectsTableUI m_associatedObjectsTableUI = null;
  private FilterDataTableUI m_filterDataTableUI = null;
  /**
   * One-based navigation position from the page; getSelectedIndex turns it into a zero-based
   * index.
   */
  private int m_navValue = 0;
  private int m_navMaxValue = 0;
  /**
   * Last estimate text from estimateNow; an estimate that fails leaves the previous text in place.
   */
  private String m_estimateResult = "";
  private boolean m_estimateNow = false;
  /**
   * Datapump generator created lazily by validateOptionsPage or validateFilesPage when
   * do10iDPValidation holds. Once it is set, validateDatapumpParameters reuses it and
   * getJobParameters takes the job name from it.
   */
  private ExportParameterGenerator m_paramGen = null;

  /**
   * Resets fields to the same defaults as their declarations and loads the message bundle for the
   * current locale. init loads the bundle again, so messages follow the locale in effect at init;
   * m_exportAttributes stays null here.
   */
  public ExportBean()
  {
    super();
    m_progressDescription = "";
    m_dfLocale = null;
    m_isEnterpriseEdition = false;
    m_fbTime_Date = "";
    m_fbTime_Hour = "00";
    m_fbTime_Minute = "00";
    m_fbTime_AmPm = "AM";
    m_selUsersTableBean = null;
    m_selTablesTableBean = null;
    m_selTablespacesTableBean = null;
    m_availUsersTableBean = null;
    m_availTablesTableBean = null;
    m_availTablespacesTableBean = null;
    m_displayType = false;
    m_displaySelect = false;
    m_errorInAdvancedOptions = false;
    m_addingFilterDataRow = false;

    m_processBean = null;
    m_estimateResultsProcessBean = null;
    m_dirObjectName = "";
    m_dirObjectOS = "";
    m_showTrain = true;
    m_dbHostCredsBean = null;

    m_parameterList = new Hashtable();
    m_resourceBundle = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
  }

  // flag to track if the database is EE or SE
  private boolean m_isEnterpriseEdition = false;
  public boolean isEnterpriseEdition() { return m_isEnterpriseEdition; }
  public boolean isNotEnterpriseEdition() { return !isEnterpriseEdition(); }

  /**
   * The order matters. super.initialize sets up the connections and version flags,
   * ExportAttributes is then built from isDB10orHigher, and initParameters seeds defaults that
   * need both. Any exception is logged and swallowed, leaving the bean partly set up. The edition
   * flag is read afterwards in every case, so targetConnection must not be null.
   */
  public void init(EMConnection targetConnection, EMConnection repConnection,
                   String targetDatabaseName, String targetDatabaseType)
  {
    if(m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("ExportBean: init method called");
    m_resourceBundle = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
    try
    {
      super.initialize(targetConnection, repConnection, targetDatabaseName,
                       targetDatabaseType);
      m_exportAttributes = new ExportAttributes(isDB10orHigher());
      initParameters();
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: init(): " + e);
    }
    m_isEnterpriseEdition = targetConnection.isEnterpriseEdition();
  }

  /**
   * Seeds defaults from the target: credentials, export type, directory objects, default dump and
   * log names, owner, current SCN and today's flashback date. It needs m_exportAttributes to
   * exist, so it only works after init has created it. Any failure is logged and the remaining
   * defaults are skipped.
   */
  public void initParameters()
  {
    try
    {
      // The credentials are kept as one user/password string, so user u with password p gives u/p.
      // It is stored both in the attributes and under EXP_DATABASE_USERID.
      m_exportAttributes.userid = getTargetUserName() + "/" + getTargetPassword();
      m_parameterList.put("EXP_DATABASE_USERID", m_exportAttributes.userid);

      // Privileged users start with a full database export and others with their own schema; both
      // literals are valid types, so setExportType does not throw here.
      if(isPrivilegedUser())
      {
        // Only privileged users on pre-10 targets get a path prefix; everyone else gets bare
        // default file names.
        if(!isDB10orHigher())
          m_defaultFilePath = initDefaultFilePath(getTargetConnection());
        setExportType("DATABASE");
      }
      else
      {
        setExportType("USER");
      }

      if(isDB10orHigher())
      {
        // On 10 and higher, the first directory object, if there is one, becomes the default log
        // directory and also the directory of the first dump row below.
        m_allDirectoryObjects = initDirectoryObject();
        if(m_allDirectoryObjects.length > 0)
          setLogDirectoryObject(m_allDirectoryObjects[0]);
      }

      m_exportAttributes.version = getTargetConnection().getDBVersion();

      m_exportAttributes.v813orHigher = isDB813orHigher();

      // Before 10 the default is the path prefix plus EXPDAT.DMP. From 10 on it is EXPDAT%U.DMP,
      // the datapump template that numbers each file it creates, with no path because a directory
      // object supplies the location.
      String defaultFile = m_defaultFilePath + "EXPDAT.DMP";
      if(isDB10orHigher())
      {
        defaultFile = "EXPDAT%U.DMP";
      }

      m_exportAttributes.file = defaultFile;
      // The dump list starts with exactly one row. On 10 and higher the directory and max-size
      // Vectors below also get one entry each, keeping the three lists index-aligned;
      // validateFilesPage relies on this when it reads fileDirectoryObjects at each dump row's
      // index.
      m_exportAttributes.dumpFileList = new Vector();
      m_exportAttributes.dumpFileList.addElement(defaultFile);

      if(isDB10orHigher())
      {
        m_exportAttributes.fileDirectoryObject = new Vector();
        // With no directory objects, the row still gets an empty entry so the lists keep the same
        // length; validateFilesPage reports the lack of directory objects before it reads that
        // entry.
        if(m_allDirectoryObjects.length > 0)
          m_exportAttributes.fileDirectoryObject.addElement(m_allDirectoryObjects[0]);
        else
          m_exportAttributes.fileDirectoryObject.addElement("");
        m_exportAttributes.fileMaxSize = new Vector();
        ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
        m_exportAttributes.fileMaxSize.addElement("");
      }

      // On 10 and higher m_defaultFilePath stays empty, so the default log is plain EXPDAT.LOG.
      String logFile = m_defaultFilePath + "EXPDAT.LOG";

      m_exportAttributes.logFileName = logFile;
      m_parameterList.put("EXP_LOGFILE", logFile);

      // A login named internal, in any case, exports as SYS. A non-privileged user owns their own
      // schema, uppercased unless it is written in double quotes: app becomes APP, while a quoted
      // name keeps its case and quotes. Privileged users keep whatever owner ExportAttributes
      // starts with.
      String userName = getTargetUserName();
      if(userName != null && userName.equalsIgnoreCase("internal"))
        m_exportAttributes.owner = "SYS";
      else if(!isPrivilegedUser())
      {
        String tempOwner = getTargetUserName();
        if(tempOwner.startsWith("\"") && tempOwner.endsWith("\""))
          ;
        else
        {
          tempOwner = tempOwner.toUpperCase();
        }
        m_exportAttributes.owner = tempOwner;
      }


      // Snapshot of the SCN at wizard start, used as the default flashback point; it is 0 when it
      // cannot be read.
      m_exportAttributes.fbScn = initCurrentSCN(getTargetConnection());

      // The default flashback date is today, rendered in the locale's long form so the page shows
      // it as the user would write it.
      if(m_dfLocale == null)
        m_dfLocale = DateFormat.getDateInstance(DateFormat.LONG, getLocale());
      Date currentDate = new Date();
      m_fbTime_Date = m_dfLocale.format(currentDate);

      // From 9.0.1 on, the default consistency mode is a flashback to the SCN captured above.
      if(isDB901orHigher())
        m_exportAttributes.exportConsistentType = "FLASHBACK_SCN";

      if(m_logger.isEnabledFor(Priority.DEBUG))
      {
        m_logger.debug("ExportBean: initParameters(): getTargetUserName : " + getTargetUserName());
        m_logger.debug("ExportBean: initParameters(): isPrivilegedUser : " + isPrivilegedUser());
        m_logger.debug("ExportBean: initParameters(): Database Version: " + m_exportAttributes.version);
        m_logger.debug("ExportBean: initParameters(): DefaultFile: " + defaultFile);
        m_logger.debug("ExportBean: initParameters(): Default Log File: " + logFile);
      }
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: initParameters(): ", e);
    }
  }

  /**
   * Reads the SYSTEM tablespace's datafile name and keeps its directory, including the trailing
   * separator. A backslash is searched for first, then a slash, so /u01/db/system01.dbf gives
   * /u01/db/. A name with neither separator gives an empty string, and a query error is logged and
   * also yields an empty string.
   */
  public static String initDefaultFilePath(EMConnection targetConnection)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    String defaultFile = "";

    try
    {
      ps = targetConnection.prepareStatement("select d.name FROM v$datafile d, " +
                               "v$tablespace t WHERE t.name = 'SYSTEM' " +
                               " and t.ts# = d.ts#");
      rs = ps.executeQuery();
      if(rs != null)
      {
        if(rs.next())
        {
          defaultFile = rs.getString(1);
          if(defaultFile != null && !defaultFile.equals(""))
          {
            int forwardSlash = defaultFile.lastIndexOf("\\");
            if(forwardSlash == -1)
              forwardSlash = defaultFile.lastIndexOf("/");
            if(forwardSlash != -1)
              defaultFile = defaultFile.substring(0, forwardSlash + 1);
            else
              defaultFile = "";
          }
        }
      }
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: initDefaultFileFath(): ", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return defaultFile;
  }

  protected String[] getAllObjectTypes()
  {
    return getAllObjectTypes(getExportType());
  }

  /**
   * Reads the current SCN as text and parses it to a long. When the query failed the text is still
   * empty, and Long.parseLong throws on empty or non-numeric text; that case maps to 0 as well, so
   * callers see 0 whenever the SCN is unknown.
   */
  protected static long initCurrentSCN(EMConnection targetConnection)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    String curSCN = "";
    try
    {
      String queryString = "SELECT dbms_flashback.get_system_change_number() FROM dual";
      ps = targetConnection.prepareStatement(queryString);
      rs = ps.executeQuery();
      if(rs != null)
      {
        if(rs.next())
          curSCN = rs.getString(1);
      }
    }
    catch(SQLException e)
    {
      // Silently fall back to 0 below.
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    long scn = 0;
    try
    {
      scn = Long.parseLong(curSCN);
    }
    catch(NumberFormatException e)
    {
      scn = 0;
    }
    return scn;
  }

  /**
   * StringTokenizer treats repl as a set of delimiter characters. With returnDelims true, it hands
   * back each delimiter as its own one-character token, so tokens match repl only when repl is a
   * single character, as in every call here. Tracing replace("a/b/c", "/", "\\"): the tokens a, /,
   * b, /, c become a\b\c. Null text or a null repl returns text unchanged.
   */
  public static String replace(String text, String repl, String with)
  {
    if(null == text || null == repl)
      return text;
    StringBuffer buf = new StringBuffer();
    StringTokenizer tokenizer = new StringTokenizer(text, repl, true);
    while(tokenizer.hasMoreTokens())
    {
      String token = tokenizer.nextToken();
      if(token.equals(repl))
        buf.append(with);
      else
        buf.append(token);
    }
    return buf.toString();
  }

  /**
   * Builds exactly nine job parameters in a fixed order. paramNumber must equal the number of
   * assignments below, or the array either overflows or ends with null slots. The script is built
   * first, so its ExportValidateException and the remote platform check happen before any other
   * parameter is read.
   */
  public Parameter[] getJobParameters() throws Exception
  {
    int index = 0;
    int paramNumber = 9;

    String role = getTargetRole();
    Parameter[] parameter = new Parameter[paramNumber];
    parameter[index++] = new Parameter(EXPORT_SCRIPT, getJobScript());
    parameter[index++] = new Parameter("host_username", getHostUserName());
    parameter[index++] = new Parameter("host_password", getHostPassword());

    String dbUsername = getTargetUserName();
    String quote = "\"";
    // A quoted database user keeps its case, and each double quote gets a backslash in front, so a
    // quoted App becomes \"App\". Unquoted names are uppercased, which is how the database stores
    // unquoted identifiers.
    if(dbUsername.startsWith(quote) && dbUsername.endsWith(quote))
      dbUsername = replace(dbUsername, quote, quote.replace("\"", "\\\""));
    else
      dbUsername = dbUsername.toUpperCase();
    parameter[index++] = new Parameter("db_username", dbUsername);
    parameter[index++] = new Parameter("db_password", getTargetPassword());

    // RAC Support
    String instanceName = RacTargetUtil.isRacInstance(getRepConnection(), m_targetName, m_targetType);
    // A non-empty instance name from isRacInstance sets is_rac to true; null or empty gives false.
    String isRac = (instanceName != null && !instanceName.equals("")) ? "true" : "false";
    parameter[index++] = new Parameter("is_rac", isRac);

    parameter[index++] = new Parameter("db_role_suffix", role);

    if(isDB10orHigher())
    {
      parameter[index++] = new Parameter("db_10_or_higher", "true");
    }
    else
    {
      parameter[index++] = new Parameter("db_10_or_higher", "false");
    }

    // getOrGenerateJobName may create and store a new name here. When validation already built
    // m_paramGen, the generator's name wins, so the job carries the same name as the datapump job
    // that was validated.
    String jobName = getOrGenerateJobName();
    if(m_paramGen != null)
      // Job Name could have been overridden by the generator
      jobName = m_paramGen.getJobName();

    parameter[index++] = new Parameter("job_name", jobName);

    return parameter;
  }

  public String getScriptName()
  {
    return EXPORT_SCRIPT;
  }

  public String getJobType()
  {
    return EXPORT_JOB_TYPE;
  }

  /**
   * Asks the target host, using the stored host credentials, whether it runs Windows. The remote
   * check runs again on every call.
   */
  private boolean isWinPlatform()
  {
    return checkIfWinPlatform(getRepConnection(), m_targetName, m_targetType,
                              getHostUserName(),
                              getHostPassword(), getLocale(), m_logger);
  }

  /**
   * Prepares the home path for a double-quoted Perl string on Windows hosts, where each backslash
   * must be doubled. With a slash after position 0, slashes become backslashes and then every
   * backslash doubles, so C:/ora/home gives C:\\ora\\home. With single backslashes and no doubled
   * pair after position 0, they double, so C:\ora gives C:\\ora. Paths already doubled,
   * non-Windows hosts, and null or blank input pass through unchanged.
   */
  static String getOSSpecificOracleHome(String oracleHome, boolean isWinPlatform)
  {
    if(oracleHome == null || oracleHome.trim().equals(""))
      return oracleHome;
    if(isWinPlatform)
    {
      if(oracleHome.indexOf("/") > 0)
      {
        oracleHome = replace(oracleHome, "/", "\\");
        oracleHome = replace(oracleHome, "\\", "\\\\");
      }
      else if(oracleHome.indexOf("\\") > 0 && oracleHome.indexOf("\\\\") <= 0)
      {
        oracleHome = replace(oracleHome, "\\", "\\\\");
      }
    }
    return oracleHome;
  }

  /**
   * Emits Perl assignment lines for the job: home and SID always, then, for pre-10 targets, the
   * escaped command line and flags, and finally whatever versionSpecificParameters appends. Every
   * value sits inside double quotes, which is why the home is escaped first and the command goes
   * through getEscapedOutputForPerl.
   */
  public String getJobScript() throws ExportValidateException
  {
    StringBuffer jobScriptBuffer = new StringBuffer();
    String parameterCommand = null;

    boolean winPlatform = isWinPlatform();
    String oracleHome = m_oracleHome;
    String sid = m_sid;
    // Escape directory separators for the target platform
    oracleHome = getOSSpecificOracleHome(oracleHome, winPlatform);

    jobScriptBuffer.append("$oracle_home = \"" + oracleHome + "\";\n");
    jobScriptBuffer.append("$oracle_sid = \"" + sid + "\";\n");

    // The log name is normalized only when logging is on. Backslashes become forward slashes, and
    // the name becomes an empty string when there is no EXP_LOGFILE entry or the name is empty.
    // The name is written to the script only for pre-10 targets.
    String logFileName = null;
    logFileName = m_exportAttributes.logFileName;

    if(m_exportAttributes.generateLog)
    {
      if(m_parameterList.containsKey("EXP_LOGFILE"))
      {
        if(logFileName != null && !logFileName.equals(""))
          logFileName = logFileName.replace('\\', '/');
        else
          logFileName = "";
      }
      else
        logFileName = "";
    }

    if(!isDB10orHigher())
    {
      parameterCommand = ExportParameterGenerator.generateCommand(this, m_exportAttributes,
                                                                  m_parameterList,
                                                                  m_resourceBundle);
      // Escaping after generation keeps quotes, backslashes and dollar signs inside option values
      // literal within the Perl string.
      parameterCommand = getEscapedOutputForPerl(parameterCommand);

      jobScriptBuffer.append("$script = \"" + parameterCommand + "\";\n");
      jobScriptBuffer.append("$smp_ignore = \"" + m_exportAttributes.SMPIgnore +
                             "\";\n");
      jobScriptBuffer.append("$generate_log = \"" + m_exportAttributes.generateLog +
                             "\";\n");
      jobScriptBuffer.append("$parse_errors = \"true\";\n");

      if(m_exportAttributes.generateLog)
        jobScriptBuffer.append("$log_file_name = \"" + getEscapedOutputForPerl(logFileName) + "\";\n");
    }

    jobScriptBuffer.append(versionSpecificParameters());

    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ExportBean: getJobScript(): " + jobScriptBuffer.toString());

    return jobScriptBuffer.toString();
  }

  /**
   * Escapes text for a double-quoted Perl string. Backslashes are doubled first; done later, the
   * backslashes added for quotes and dollar signs would be doubled too. Tracing a"b$c\d: it
   * becomes a"b$c\\d, then a\"b$c\\d, then a\"b\$c\\d. The dollar sign is escaped so Perl does not
   * treat it as a variable.
   */
  static String getEscapedOutputForPerl(String parameterCommand)
  {
    String slash = "\\";
    parameterCommand = replace(parameterCommand, "\\", "\\\\");
    parameterCommand = replace(parameterCommand, "\"", slash + "\"");
    parameterCommand = replace(parameterCommand, "$", slash + "$");
    return parameterCommand;
  }

  public void showExportAttributes()
  {
    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("**** ExportAttributes **** \n " + m_exportAttributes);
  }

  /**
   * Looks up a directory object's OS path by exact name through a bind variable. A missing row or
   * any error gives an empty string, which getFullyQualifiedDir passes on and the validators
   * report as a full-path error.
   */
  public static String getDirectoryPath(OracleConnection ocon, String dirObject)
  {
    String sqlstmt = "SELECT directory_path FROM all_directories where directory_name = :1";
    PreparedStatement ps = null;
    ResultSet rs = null;
    String dirPath = "";

    try
    {
      ps = ocon.prepareStatement(sqlstmt);
      ps.setString(1, dirObject);
      rs = ps.executeQuery();

      if(rs != null)
      {
        if(rs.next())
          dirPath = rs.getString(1);
      }
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: getDirectoryPath(): ", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return dirPath;
  }

  /**
   * Returns the directory part, with its trailing separator, of the first comma-separated file
   * name, so /d/a.dmp,/e/b.dmp gives /d/. A name without separators, or null or empty input, gives
   * an empty string.
   */
  private String getFilePath(String exportFileName)
  {
    String filePath = "";

    if(exportFileName != null && !exportFileName.equals(""))
    {
      String fileName = exportFileName;

      int  comma = fileName.indexOf(",");
      if(comma != -1)
      {
        fileName = fileName.substring(0, comma);
        fileName.trim();
      }

      int forwardSlash = fileName.lastIndexOf("\\");
      if(forwardSlash == -1)
        forwardSlash = fileName.lastIndexOf("/");
      if(forwardSlash != -1)
        filePath = fileName.substring(0, forwardSlash + 1);
    }
    return filePath;
  }

  public void setShowAdvancedOptions(boolean showAdvancedOptions)
  {
    m_exportAttributes.showAdvancedOptions = showAdvancedOptions;
  }

  public boolean isShowAdvancedOptions()
  {
    return m_exportAttributes.showAdvancedOptions;
  }

  /**
   * Joins the names with commas for the EXP_FILE parameter and keeps a copy as the row list, so
   * [a.dmp, b.dmp] gives a.dmp,b.dmp. The input must not be empty, since lastElement throws
   * NoSuchElementException on an empty Vector. When its last element is null, a second null is
   * appended after the copied one.
   */
  public void setDumpFileNames(Vector dumpFileNames)
  {
    StringBuffer sb = new StringBuffer();
    Vector dumpFileList = new Vector();
    int i = 0;
    for(Enumeration e = dumpFileNames.elements(); e.hasMoreElements();)
    {
      i++;
      String member = (String)e.nextElement();
      if(i == dumpFileNames.size())
        sb.append(member);
      else
        sb.append(member + ",");

      dumpFileList.addElement(member);
    }
    if(null == dumpFileNames.lastElement())
      dumpFileList.addElement(null);

    m_exportAttributes.file = sb.toString();
    m_exportAttributes.dumpFileList = dumpFileList;

    m_parameterList.put("EXP_FILE", sb.toString());
  }

  public Vector getDumpFileNames()
  {
    return m_exportAttributes.dumpFileList;
  }

  /**
   * Array form of setDumpFileNames; an empty array reaches lastElement and throws.
   */
  public void setDumpFileNamesArray(String[] dumpFileNames)
  {
    Vector dumpFileNamesVector = new Vector();
    for(int i = 0; i < dumpFileNames.length; i++)
      dumpFileNamesVector.addElement(dumpFileNames[i]);
    setDumpFileNames(dumpFileNamesVector);
  }

  /**
   * The typed empty array makes toArray allocate a String array sized to the list.
   */
  public String[] getDumpFileNamesArray()
  {
    String[] emptyList = new String[0];
    return (String[])m_exportAttributes.dumpFileList.toArray(emptyList);
  }



  /**
   * Sets EXP_TYPE in the parameter list only. getExportType still reads the attributes, which
   * change only through setExportType.
   */
  public void setTablespaces(String tablespaces)
  {
    m_exportAttributes.tablespaces = tablespaces;
    m_parameterList.put("EXP_TABLESPACES", tablespaces);
    m_parameterList.put("EXP_TYPE", "TABLESPACES");
  }

  public String getTablespaces()
  {
    return m_exportAttributes.tablespaces;
  }

  public void setTransportableTablespace(boolean transportableTablespace)
  {
    m_exportAttributes.transportableTablespace = transportableTablespace;
    m_parameterList.put("EXP_TRANSPORTABLE_TABLESPACE", new Boolean(transportableTablespace));

    return ;
  }

  public boolean getTransportableTablespace()
  {
    return m_exportAttributes.transportableTablespace;
  }

  /**
   * Like setTablespaces, this changes EXP_TYPE in the parameter list but not the export type held
   * in the attributes.
   */
  public void setFullDatabaseExport(boolean fullDatabase)
  {
    m_exportAttributes.full = fullDatabase;
    m_parameterList.put("EXP_FULL", new Boolean(fullDatabase));
    m_parameterList.put("EXP_TYPE", "DATABASE");
  }

  public boolean isFullDatabaseExport()
  {
    return m_exportAttributes.full;
  }

  public void setRows(boolean rows)
  {
    m_exportAttributes.rows = rows;
    m_parameterList.put("EXP_ROWS", new Boolean(rows));
  }

  public boolean isRows()
  {
    return m_exportAttributes.rows;
  }

  public void setGrants(boolean grants)
  {
    m_exportAttributes.grants = grants;
    m_parameterList.put("EXP_GRANTS", new Boolean(grants));
  }

  public boolean isGrants()
  {
    return m_exportAttributes.grants;
  }

  /**
   * Kept only in the attributes; getJobScript writes it into pre-10 scripts as smp_ignore, and
   * getSummaryFailJobs shows it.
   */
  public void setSMPIgnore(boolean ignore)
  {
    m_exportAttributes.SMPIgnore = ignore;
  }

  public boolean getSMPIgnore()
  {
    return m_exportAttributes.SMPIgnore;
  }



  /**
   * Accepts the four incremental modes in any letter case and stores the value as given. Anything
   * else throws with a localized message, and a null argument throws NullPointerException.
   */
  public void setIncrementalType(String incrementalType)
  throws ExportValidateException
  {
    if(!incrementalType.equalsIgnoreCase("NONE")
       && !incrementalType.equalsIgnoreCase("COMPLETE")
       && !incrementalType.equalsIgnoreCase("CUMULATIVE")
       && !incrementalType.equalsIgnoreCase("INCREMENTAL"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_INCREMENTAL_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setIncrementalType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.inctype = incrementalType;
    m_parameterList.put("EXP_INCTYPE", incrementalType);
  }

  public String getIncrementalType()
  {
    return m_exportAttributes.inctype;
  }

  public void setIndexes(boolean indexes)
  {
    m_exportAttributes.indexes = indexes;
    m_parameterList.put("EXP_INDEXES", new Boolean(indexes));
  }

  public boolean isIndexes()
  {
    return m_exportAttributes.indexes;
  }

  public void setParameterFile(String parameterFile)
  {
    m_exportAttributes.parfile = parameterFile;
    m_parameterList.put("EXP_PARFILE", parameterFile);
  }

  public String getParameterFile()
  {
    return m_exportAttributes.parfile;
  }

  public void setQuery(String query)
  {
    m_exportAttributes.query = query;
    m_parameterList.put("EXP_QUERY", query);
  }

  public String getQuery()
  {
    return m_exportAttributes.query;
  }

  public void setRecord(boolean record)
  {
    m_exportAttributes.record = record;
    m_parameterList.put("EXP_RECORD", new Boolean(record));
  }

  public boolean isRecord()
  {
    return m_exportAttributes.record;
  }

  /**
   * Stored only in the attributes, after the same case-insensitive check as setIncrementalType.
   */
  public void setStatisticsType(String statisticsType)
  throws ExportValidateException
  {
    if(!statisticsType.equalsIgnoreCase("COMPUTE")
       && !statisticsType.equalsIgnoreCase("ESTIMATE")
       && !statisticsType.equalsIgnoreCase("NONE"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_STATISTICS_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setStatisticsType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.statisticsType = statisticsType;
  }

  public String getStatisticsType()
  {
    return m_exportAttributes.statisticsType;
  }

  /**
   * Writes both stores, because getJobScript checks for the EXP_LOGFILE key before it uses the
   * name.
   */
  public void setLogFileName(String logFileName)
  {
    m_exportAttributes.logFileName = logFileName;
    m_parameterList.put("EXP_LOGFILE", logFileName);
  }

  public String getLogFileName()
  {
    return m_exportAttributes.logFileName;
  }

  /**
   * Logging is switched separately from the name. getJobScript and the validators look at this
   * flag first and ignore the name when it is false.
   */
  public void setGenerateLogFile(boolean generateLog)
  {
    m_exportAttributes.generateLog = generateLog;
  }

  public boolean isGenerateLogFile()
  {
    return m_exportAttributes.generateLog;
  }

  public void setConstraints(boolean constraints)
  {
    m_exportAttributes.constraints = constraints;
    m_parameterList.put("EXP_CONSTRAINTS", new Boolean(constraints));
  }

  public boolean isConstraints()
  {
    return m_exportAttributes.constraints;
  }

  public void setDumpFileSize(long fileSize)
  {
    m_exportAttributes.fileSize = fileSize;
  }

  public long getDumpFileSize()
  {
    return m_exportAttributes.fileSize;
  }

  /**
   * Entered in kilobytes and stored in bytes, so 64 becomes 65536 and getBufferSize divides back
   * to 64; very large inputs overflow the long.
   */
  public void setBufferSize(long bufferSize)
  {
    m_exportAttributes.buffer = bufferSize * 1024;
  }

  public long getBufferSize()
  {
    return m_exportAttributes.buffer / 1024;
  }

  public void setBuffer(boolean overwriteDefaultBuffer)
  {
    m_exportAttributes.overwriteDefaultBuffer = overwriteDefaultBuffer;
  }

  public boolean isBuffer()
  {
    return m_exportAttributes.overwriteDefaultBuffer;
  }

  public void setCompress(boolean compress)
  {
    m_exportAttributes.compress = compress;
  }

  public boolean isCompress()
  {
    return m_exportAttributes.compress;
  }

  public void setReadConsistent(boolean readConsistent)
  {
    m_exportAttributes.readConsistent = readConsistent;
  }

  public boolean isReadConsistent()
  {
    return m_exportAttributes.readConsistent;
  }

  /**
   * Unknown consistency modes are ignored without an error, unlike the other setters, so the
   * previous mode stays in place.
   */
  public void setExportConsistentType(String exportConsistentType)
  {
    if(!exportConsistentType.equalsIgnoreCase("EXP_CONSISTENT")
       && !exportConsistentType.equalsIgnoreCase("EXP_OBJECT_CONSISTENT")
       && !exportConsistentType.equalsIgnoreCase("FLASHBACK_SCN")
       && !exportConsistentType.equalsIgnoreCase("FLASHBACK_TIME"))
      return;
    m_exportAttributes.exportConsistentType = exportConsistentType;
  }

  public String getExportConsistentType()
  {
    return m_exportAttributes.exportConsistentType;
  }

  public void setConsistent(boolean consistent)
  {
    m_exportAttributes.consistent = consistent;
  }

  public boolean isConsistent()
  {
    return m_exportAttributes.consistent;
  }

  public void setObjectConsistent(boolean objectConsistent)
  {
    m_exportAttributes.objectConsistent = objectConsistent;
  }

  public boolean isObjectConsistent()
  {
    return m_exportAttributes.objectConsistent;
  }

  public void setDirect(boolean direct)
  {
    m_exportAttributes.direct = direct;
  }

  public boolean isDirect()
  {
    return m_exportAttributes.direct;
  }

  /**
   * Same kilobyte-to-byte scaling as the buffer size: 8 becomes 8192.
   */
  public void setRecordLength(long recordLength)
  {
    m_exportAttributes.recordLength = recordLength * 1024;
  }

  public long getRecordLength()
  {
    return m_exportAttributes.recordLength / 1024;
  }

  public void setVersion(String version)
  {
    m_exportAttributes.version = version;
  }

  public String getVersion()
  {
    return m_exportAttributes.version;
  }

  public void setOtherParams(String otherParams)
  {
    m_exportAttributes.otherParams = otherParams;
  }

  public String getOtherParams()
  {
    return m_exportAttributes.otherParams;
  }

  public void setFlashbackScn(long fbScn)
  {
    m_exportAttributes.fbScn = fbScn;
  }

  public long getFlashbackScn()
  {
    return m_exportAttributes.fbScn;
  }


  private String m_fbTime_Date;

  public void setFlashbackTimeDate(String fbTime_Date)
  {
    m_fbTime_Date = fbTime_Date;
  }

  public String getFlashbackTimeDate()
  {
    return m_fbTime_Date;
  }

  /**
   * Converts the locale date entered on the page into yyyy-MM-dd. Text that does not parse yields
   * an empty string, and m_dfLocale must already exist.
   */
  public String getFlashbackTimeDateUS()
  {
    String dateUS = "";
    try
    {
      Date dateLocale = m_dfLocale.parse(getFlashbackTimeDate());
      dateUS = m_dfUS.format(dateLocale);
    }
    catch(ParseException e) {}
    return dateUS;
  }

  private String m_fbTime_Hour = "00";

  public void setFlashbackTimeHour(String fbTime_Hour)
  {
    m_fbTime_Hour = fbTime_Hour;
  }

  public String getFlashbackTimeHour()
  {
    return m_fbTime_Hour;
  }


  private String m_fbTime_Minute = "00";

  public void setFlashbackTimeMinute(String fbTime_Minute)
  {
    m_fbTime_Minute = fbTime_Minute;
  }

  public String getFlashbackTimeMinute()
  {
    return m_fbTime_Minute;
  }


  private String m_fbTime_AmPm = "AM";

  public void setFlashbackTimeAmPm(String fbTime_AmPm)
  {
    m_fbTime_AmPm = fbTime_AmPm;
  }

  public String getFlashbackTimeAmPm()
  {
    return m_fbTime_AmPm;
  }


  /**
   * Unlike the other option setters, the check is exact and case-sensitive, so user is rejected.
   * When the type really changes, the associated-objects table is reset and the cached object
   * types are cleared, so getAllObjectTypes rebuilds them for the new type. Setting the same type
   * again keeps both.
   */
  public void setExportType(String exportType) throws ExportValidateException
  {
    if(!exportType.equals("DATABASE")
       && !exportType.equals("USER")
       && !exportType.equals("TABLE")
       && !exportType.equals("TABLESPACES"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_EXPORT_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setExportType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }

    if(!m_exportAttributes.exportType.equals(exportType))
    {

      AssociatedObjectsTableDS aotds = getAssociatedObjectsTableDS();
      if(aotds != null)
        aotds.reset();

      m_allObjectTypes = null;
    }

    m_exportAttributes.exportType = exportType;
    m_parameterList.put("EXP_TYPE", exportType);
  }

  public String getExportType()
  {
    return m_exportAttributes.exportType;
  }

  //exportDump section

  public String getParameterCommand() throws ExportValidateException, SQLException
  {
    if(!isDB10orHigher())
    {
      m_exportAttributes.parameterCommand = ExportParameterGenerator.generateCommand(this,
                                                                                     m_exportAttributes,
                                                                                     m_parameterList,
                                                                                     m_resourceBundle);

      String paramCommand = m_exportAttributes.parameterCommand;
      StringBuffer buffer = new StringBuffer();

      return paramCommand.replace(' ', '\n');
    }
    else
    {
      return getDatapumpParameters();
    }
  }

  /**
   * Pads the next repository ID with zeros to six digits, so 42 becomes "000042". IDs of six or
   * more digits are used as is.
   */
  private String getJobID()
  {
    setRepConnection(getRepositoryConnection());
    String jobIDString = "" + super.getNextID();
    StringBuffer ret = new StringBuffer();
    String pad = "000000";
    ret.append(pad.substring(0, Math.max(0, pad.length() - jobIDString.length())));
    ret.append(jobIDString);
    return ret.toString();
  }

  /**
   * Reuses the generator built during page validation when there is one. Otherwise a fresh
   * generator is built with the current or a newly generated job name, validated and then
   * discarded.
   */
  public void validateDatapumpParameters() throws ExportValidateException
  {
    if(m_paramGen != null)
      m_paramGen.validateUserParameters();
    else
      submitDatapumpJob(getOrGenerateJobName(), false, false);
  }


  /**
   * Uses a print-only generator with no job name. Validation still runs, so invalid settings
   * surface here as ExportValidateException.
   */
  public String getDatapumpParameters() throws ExportValidateException
  {
    return submitDatapumpJob(null, false, true).getParameters();
  }

  public void submitDatapumpJob(String jobName) throws ExportValidateException
  {
    submitDatapumpJob(jobName, false, false);
  }

  /**
   * Builds a generator over the target connection, this bean and m_parameterList, with print-only
   * mode and any job name set before init. Validation is skipped when dontValidate is true. Every
   * exception, checked or not, is wrapped into an ExportValidateException that carries only its
   * message.
   */
  private ExportParameterGenerator submitDatapumpJob(String jobName, boolean dontValidate,
                                                     boolean printOnly)
  throws ExportValidateException
  {
    try
    {
      showExportAttributes();
      ExportParameterGenerator gen = new ExportParameterGenerator();
      gen.setPrintOnly(printOnly);
      if(jobName != null)
        gen.setJobName(jobName);
      gen.init(getTargetConnection(), this, m_parameterList);
      if(!dontValidate)
        gen.validateUserParameters();
      return gen;
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: submitDatapumpJob(): Exception " + e);
      throw new ExportValidateException(e.getMessage());
    }
  }

  /**
   * Job type plus the padded repository ID, uppercased: ID 42 gives EXPORT000042.
   */
  private String generateJobName()
  {
    String jobName = "";
    jobName = getJobType() + getJobID();
    jobName = jobName.toUpperCase();
    return jobName;
  }

  /**
   * Joins the dump directory objects and the dump file names with commas and fills the
   * DELETE_FILES_CREATED pattern, with files as argument 0 and directories as argument 1.
   * Directories D1, D2 and files a.dmp, b.dmp give a.dmp,b.dmp and D1,D2. The comma goes only
   * between items, by comparing the running count with the list size.
   */
  private String getFileDeleteMessage()
  {
    int i = 0;
    StringBuffer dirNames = new StringBuffer();
    StringBuffer fileNames = new StringBuffer();
    MessageFormat messageFormat = new MessageFormat(m_resourceBundle.getString("DELETE_FILES_CREATED"));

    Vector vFileDirectoryObjects = getFileDirectoryObjects();
    Vector dumpFileNames = getDumpFileNames();

    for(Enumeration e = vFileDirectoryObjects.elements(); e.hasMoreElements();)
    {
      String vElement = (String)e.nextElement();
      dirNames.append(vElement);
      i++;
      if(i != vFileDirectoryObjects.size())
        dirNames.append(",");
    }

    i = 0;
    for(Enumeration e = dumpFileNames.elements(); e.hasMoreElements();)
    {
      String vElement = (String)e.nextElement();
      fileNames.append(vElement);
      i++;
      if(i != dumpFileNames.size())
        fileNames.append(",");
    }

    String deleteFiles = messageFormat.format(new Object[] {fileNames.toString(), dirNames.toString()});

    return deleteFiles;
  }

  /**
   * Runs an estimate under its own ESTIMATE-prefixed job name and leaves the export's job name
   * alone. isEstimateNow reports true while the generator initializes and validates. The finally
   * block clears the flag and drops the master table for the estimate name whether or not the
   * estimate succeeded. Failures are rethrown as ExportValidateException and leave
   * m_estimateResult as it was.
   */
  public void estimateNow() throws ExportValidateException
  {
    ExportParameterGenerator gen = null;
    String estimateJobName = null;

    try
    {
      setEstimateNow(true);
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ExportBean: estimateNow(): jobName: " + getJobName());
      gen = new ExportParameterGenerator();
      estimateJobName = "ESTIMATE" + getJobID();
      gen.setJobName(estimateJobName);
      gen.init(getTargetConnection(), this, m_parameterList);
      gen.validateUserParameters();
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ExportBean: estimateNow(): Estimate Validation done");
      m_estimateResult = gen.getEstimateResult();
    }
    catch(Exception e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: estimateNow(): Exception " + e);
      throw new ExportValidateException(e.getMessage());
    }
    finally
    {
      setEstimateNow(false);
      dropMasterTable(getTargetConnection(), estimateJobName, false);
    }
  }

  public String getEstimateResult()
  {
    return m_estimateResult;
  }



  // SelUsersTableUIDataSource section



  public Vector getAvailableUsers()
  {
    Vector usernames = new Vector();
    String sqlstmt = "";
    PreparedStatement ps = null;
    ResultSet rs = null;

    if(null == m_availableUsers)
    {
      try
      {
        if(m_logger.isEnabledFor(Priority.INFO))
          m_logger.info("ExportBean: getAvailableUsers(): getting available users");

        if(getTargetConnection().hasAdditionalDbappsPrivs() || getTargetConnection().hasOEMMonitorRole())
        {
          sqlstmt = "select u.name username from sys.user$ u where u.type# = 1 " +
              "and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', " +
              "'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
              "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
              " and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#) order by u.name";
        }
        else
        {
          sqlstmt = "SELECT username FROM sys.dba_users WHERE exists (" +
              "SELECT DISTINCT owner FROM sys.dba_objects WHERE owner NOT IN (" +
              "'CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', " +
              "'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
              "AND username = owner) ORDER BY username";
        }
          ps = getTargetConnection().prepareStatement(sqlstmt);
          rs = ps.executeQuery();

          // The owner string is split on commas and each part is compared exactly with the names
          // the query returns.
          StringTokenizer st = new StringTokenizer(m_exportAttributes.owner, ",");
          Vector tokenVector = new Vector();
          while(st.hasMoreTokens())
            tokenVector.addElement(st.nextToken());

          while(rs.next())
          {
            String userName = rs.getString(1);
            if(userName != null)
            {
              if(!tokenVector.contains(userName))
                usernames.addElement(userName);
            }
          }
      }
      catch(Exception e)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("ExportBean: getAvailableUsers(): " + e.getMessage());
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }

      m_availableUsers = new Vector(usernames);
    }

    return m_availableUsers;
  }

  public void setAvailableUsers(Vector availableUsers)
  {
    m_availableUsers = new Vector(availableUsers);
    if(m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("ExportBean: setAvailableUsers(): Number of Users: " +
                    m_availableUsers.size());
  }

  /**
   * Strips one pair of surrounding double quotes from each entry, writing back into the caller's
   * Vector, and skips null and empty entries. Privileged users may pick several owners, each
   * checked against the same owner query as getAvailableUsers; the first unknown name throws and
   * leaves the stored owner unchanged. Non-privileged users may name at most one schema, which
   * must exist in dba_users.
   */
  public void setSelectedUsers(Vector users) throws ExportValidateException,
  SQLException
  {
    if(m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("ExportBean: setSelectedUsers(): Number of Users: " + users.size());
    String userVector = "";
    if(users == null)
      return ;

    Vector userList = new Vector();
    for(int i = 0; i < users.size(); i++)
    {
      if(users.get(i) != null && !users.get(i).equals(""))
      {
        String userName = (String)users.get(i);
        if(userName.startsWith("\"") && userName.endsWith("\""))
          users.set(i, userName.substring(1, userName.length() - 1));

        userList.addElement(users.get(i));
      }
    }
    if(isPrivilegedUser())
    {
      Hashtable existingOwnersList = new Hashtable();
      PreparedStatement ps = null;
      ResultSet rs = null;
      try
      {
        String sqlstmt = "";
        if(getTargetConnection().hasAdditionalDbappsPrivs() || getTargetConnection().hasOEMMonitorRole())
        {
          sqlstmt = "select u.name username from sys.user$ u where u.type# = 1 " +
              "and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', " +
              "'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', " +
              "'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
              " and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#) order by u.name";
        }
        else
        {
          sqlstmt = "SELECT username FROM sys.dba_users WHERE exists (" +
              "SELECT DISTINCT owner FROM sys.dba_objects WHERE owner NOT IN (" +
              "'CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', " +
              "'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
              "AND username = owner) ORDER BY username";
        }
        ps = getTargetConnection().prepareStatement(sqlstmt);
        rs = ps.executeQuery();
        while(rs.next())
          existingOwnersList.put(rs.getString(1), "");

        // Builds the comma-separated owner list in selection order; a separator is added only once
        // the list is non-empty.
        for(int i = 0; i < userList.size(); i++)
        {
          if(existingOwnersList.containsKey(userList.get(i)))
          {
            if(i > 0 && !userVector.equals(""))
              userVector = userVector + ",";
            if(((String)userList.get(i)).toUpperCase() != (String)userList.get(i))
              userVector = userVector + "\"" + userList.get(i) + "\"";
            else
              userVector = userVector + userList.get(i);
          }
          else
          {
            String errMsg = m_resourceBundle.getString("INVALID_EXP_OWNER_ERR");
            if(m_logger.isEnabledFor(Priority.ERROR))
              m_logger.error("ExportBean: setSelectedUsers(): " + errMsg);
            throw new ExportValidateException(errMsg);
          }
        }
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
      if(userVector == null)
        return ;
      m_exportAttributes.owner = userVector;
      m_parameterList.put("EXP_TYPE", "USER");
      m_parameterList.put("EXP_OWNER", "USER");
    }
    else
    {
      if(userList.size() > 1)
      {
        String errMsg = m_resourceBundle.getString("INVALID_EXP_OWNER_NONPRIVUSER_ERR");
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("ExportBean: setSelectedUsers(): " + errMsg);
        throw new ExportValidateException(errMsg);
      }
      else
      {// non-privilege user in this code path
        PreparedStatement ps = null;
        ResultSet rs = null;
        // When no usable entries remain, the caller's original Vector is read instead, and its
        // first element is looked up by exact name.
        Vector owners = userList.isEmpty() ? users : userList;
        try
        {
          ps = getTargetConnection().prepareStatement("SELECT username FROM " +
                                      "dba_users WHERE username=:1");
          ps.setString(1, (String)owners.get(0));
          rs = ps.executeQuery();
          // A matching row sets both the owner and the USER export type; no row throws the schema
          // error.
          if(rs != null && rs.next())
          {
            String owner = (String)owners.get(0);
            if(owner != owner.toUpperCase())
              owner = "\"" + owner + "\"";
            m_exportAttributes.owner = owner;
            m_parameterList.put("EXP_OWNER", owner);
            m_parameterList.put("EXP_TYPE", "USER");
          }
          else
          {
            String errMsg = m_resourceBundle.getString("INVALID_EXP_OWNER_NONPRIVUSER_SCHEMA_ERR");
            if(m_logger.isEnabledFor(Priority.ERROR))
              m_logger.error("ExportBean: setSelectedUsers(): " + errMsg);
            throw new ExportValidateException(errMsg);
          }
        }
        finally
        {
          JDBCUtil.close(ps, rs);
        }
      }
    }
  }

  /**
   * Splits the stored owner string on commas. An empty owner gives an empty Vector, which
   * validateSelectUsersPage reports.
   */
  public Vector getSelectedUsers()
  {
    StringTokenizer st = new StringTokenizer(m_exportAttributes.owner, ",");
    int numTokens = st.countTokens();
    Vector userVector = new Vector();
    while(st.hasMoreTokens())
      userVector.add(st.nextToken());
    return userVector;
  }


  // SelTablesTableUIDataSource section

  public Vector getAvailableTables()
  {
    Vector tablevector = new Vector();
    String sqlstmt = "";
    PreparedStatement ps = null;

    ResultSet rs = null;

    if(m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("ExportBean: getAvailableTables(): getting available tables");

    if(null == m_availableTables)
    {
      try
      {
        if(isDB10orHigher())
          sqlstmt = "SELECT owner, table_name FROM sys.dba_tables " +
              "where owner NOT IN  ('CTXSYS', 'DBSNMP', " +
              "'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', " +
              "'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') "
              + "  AND dropped = 'NO' ORDER BY owner, table_name";
        else
          sqlstmt = "SELECT owner, table_name FROM sys.dba_tables " +
              "where owner NOT IN  ('CTXSYS', 'DBSNMP', " +
              "'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', " +
              "'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
              "ORDER BY owner, table_name";

        ps = getTargetConnection().prepareStatement(sqlstmt);
        rs = ps.executeQuery();
        while(rs.next())
          tablevector.addElement(rs.getString(1) + "." + rs.getString(2));
      }
      catch(Exception e)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("ExportBean: getAvailableTables(): " + e);
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
      m_availableTables = new Vector(tablevector);
    }
    return m_availableTables;
  }

  public void setAvailableTables(Vector availableTables)
  {
    m_availableTables = new Vector(availableTables);
  }


  /**
   * Inverse of setSelectedTables: splits the comma-joined string back into separate entries.
   */
  public Vector getSelectedTables()
  {
    StringTokenizer st = new StringTokenizer(m_exportAttributes.tables, ",");
    int numTokens = st.countTokens();
    Vector userVector = new Vector();
    while(st.hasMoreTokens())
      userVector.add(st.nextToken());
    return userVector;
  }

  /**
   * Joins the entries with commas and no trailing comma, so [HR.EMP, HR.DEPT] gives HR.EMP,HR.DEPT
   * and an empty Vector gives an empty string. EXP_TYPE in the parameter list switches to TABLE.
   */
  public void setSelectedTables(Vector tables)
  {
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < tables.size(); i++)
    {
      if(i == tables.size() - 1)
        sb.append(tables.get(i));
      else
        sb.append(tables.get(i) + ",");
    }
    m_exportAttributes.tables = sb.toString();
    m_parameterList.put("EXP_TABLES", sb.toString());
    m_parameterList.put("EXP_TYPE", "TABLE");
  }


  // SelTablespacesTableUIDataSource section

  public Vector getAvailableTablespaces()
  {
    Vector tablespaceVector = new Vector();
    String sqlstmt = "";
    PreparedStatement ps = null;
    ResultSet rs = null;
    if(m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("ExportBean: getAvailableTablespaces(): getting available Tablespaces");

    if(null == m_availableTablespaces)
    {
      try
      {
        sqlstmt = "SELECT tablespace_name FROM dba_tablespaces WHERE tablespace_name not " +
            "in('SYSTEM','SYSAUX')  order by tablespace_name";
        ps = getTargetConnection().prepareStatement(sqlstmt);
        rs = ps.executeQuery();
        while(rs.next())
          tablespaceVector.addElement(rs.getString(1));
      }
      catch(Exception e)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("ExportBean: getAvailableTablespaces(): " + e);
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
      m_availableTablespaces = new Vector(tablespaceVector);
    }
    return m_availableTablespaces;
  }

  public void setAvailableTablespaces(Vector availableTablespace)
  {
    m_availableTablespaces = new Vector(availableTablespace);
  }


  public Vector getSelectedTablespaces()
  {
    StringTokenizer st = new StringTokenizer(m_exportAttributes.tablespaces, ",");
    int numTokens = st.countTokens();
    Vector userVector = new Vector();
    while(st.hasMoreTokens())
      userVector.add(st.nextToken());
    return userVector;
  }

  /**
   * Same joining as setSelectedTables; EXP_TYPE in the parameter list switches to TABLESPACES.
   */
  public void setSelectedTablespaces(Vector selectedTablespaces)
  {
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < selectedTablespaces.size(); i++)
    {
      if(i == selectedTablespaces.size() - 1)
        sb.append(selectedTablespaces.get(i));
      else
        sb.append(selectedTablespaces.get(i) + ",");
    }
    m_exportAttributes.tablespaces = sb.toString();
    m_parameterList.put("EXP_TABLESPACES", sb.toString());
    m_parameterList.put("EXP_TYPE", "TABLESPACES");
  }

  // SelUsersTableUIDataSource section

  private ExportSelUsersTableBean m_selUsersTableBean = null;
  private ExportSelTablesTableBean m_selTablesTableBean = null;
  private SelTablespacesTableBean m_selTablespacesTableBean = null;

  public void setUserTableBean(ExportSelUsersTableBean selUsersTableBean) {
    m_selUsersTableBean = selUsersTableBean;
  }

  public void setTableTableBean(ExportSelTablesTableBean selTablesTableBean) {
    m_selTablesTableBean = selTablesTableBean;
  }

  public void setTablespaceTableBean(SelTablespacesTableBean selTablespacesTableBean) {
    m_selTablespacesTableBean = selTablespacesTableBean;
  }

  /**
   * Returns null until a selection table bean has been registered through its setter; the other
   * table getters below follow the same rule.
   */
  public SelTableUIDataSource getUserTable() {
    SelTableUIDataSource selUserTableBean = null;
    if(null != m_selUsersTableBean)
        selUserTableBean = m_selUsersTableBean.getUserTable();
    return selUserTableBean;
  }

  public SelTableUIDataSource getTableTable() {
    SelTableUIDataSource selTableTableBean = null;
    if(null != m_selTablesTableBean)
        selTableTableBean = m_selTablesTableBean.getTableTable();
    return selTableTableBean;
  }

  public SelTableUIDataSource getTablespaceTable() {
    SelTableUIDataSource selTablespaceTableBean = null;
    if(null != m_selTablespacesTableBean)
        selTablespaceTableBean = m_selTablespacesTableBean.getTablespaceTable();
    return selTablespaceTableBean;
  }


  private ExportAvailUsersTableBean m_availUsersTableBean = null;
  private ExportAvailTablesTableBean m_availTablesTableBean = null;
  private ExportAvailTablespacesTableBean m_availTablespacesTableBean = null;

  public void setAvailUserTableBean(ExportAvailUsersTableBean availUsersTableBean) {
    m_availUsersTableBean = availUsersTableBean;
  }

  public void setAvailTableTableBean(ExportAvailTablesTableBean availTablesTableBean) {
    m_availTablesTableBean = availTablesTableBean;
  }

  public void setAvailTablespaceTableBean(ExportAvailTablespacesTableBean availTablespacesTableBean) {
    m_availTablespacesTableBean = availTablespacesTableBean;
  }

  public AvailTableUIDataSource getAvailUserTable() {
    AvailTableUIDataSource availUserTableBean = null;
    if(null != m_availUsersTableBean)
        availUserTableBean = m_availUsersTableBean.getAvailUserTable();
    return availUserTableBean;
  }

  public AvailTableUIDataSource getAvailTableTable() {
    AvailTableUIDataSource availTableTableBean = null;
    if(null != m_availTablesTableBean)
        availTableTableBean = m_availTablesTableBean.getAvailTableTable();
    return availTableTableBean;
  }

  public AvailTableUIDataSource getAvailTablespaceTable() {
    AvailTableUIDataSource availTablespaceTableBean = null;
    if(null != m_availTablespacesTableBean)
        availTablespaceTableBean = m_availTablespacesTableBean.getAvailTablespaceTable();
    return availTablespaceTableBean;
  }



  public void setNavValue(int navValue)
  {
    m_navValue = navValue;
  }

  public int getNavValue()
  {
    return m_navValue;
  }

  public void setNavMaxValue(int navMaxValue)
  {
    m_navMaxValue = navMaxValue;
  }

  public int getNavMaxValue()
  {
    return m_navMaxValue;
  }

  /**
   * Does nothing; the index is always derived from the navigation value.
   */
  public void setSelectedIndex(int index)
  {
  }

  /**
   * Converts the one-based navigation value to a zero-based index: 3 gives 2, and the initial 0
   * gives -1.
   */
  public int getSelectedIndex()
  {
    return getNavValue() - 1;
  }

  private boolean m_displayType = false;

  public void setDisplayType(boolean displayType)
  {
    m_displayType = displayType;
  }

  public boolean isDisplayType()
  {
    return m_displayType;
  }

  private boolean m_displaySelect = false;

  public void setDisplaySelect(boolean displaySelect)
  {
    m_displaySelect = displaySelect;
  }

  public boolean isDisplaySelect()
  {
    return m_displaySelect;
  }



  /**
   * Does nothing; getTrainLinks builds its labels from the bean's own state.
   */
  public void setTrainLinks(Link[] links)
  {
    return ;
  }

  /**
   * Builds the wizard step labels: an optional type step, then an optional selection step labelled
   * by export type (USER gives users, TABLE gives tables, anything else objects), then four fixed
   * steps. With both options on and type TABLE there are six labels; with the train hidden there
   * are none.
   */
  public String[] getTrainLinks()
  {
    if(!isShowTrain()) return new String[0];

    Vector trainVector = new Vector();
    String trainLinks[] = null;

    if(isDisplayType())
      trainVector.addElement(m_resourceBundle.getString("EXPORT_TYPE"));

    if(isDisplaySelect())
    {
      String exportType = getExportType();
      if(exportType.equals("USER"))
        trainVector.addElement(m_resourceBundle.getString("SELECT_USERS"));
      else if(exportType.equals("TABLE"))
        trainVector.addElement(m_resourceBundle.getString("SELECT_TABLES"));
      else
        trainVector.addElement(m_resourceBundle.getString("SELECT_OBJECTS"));
    }

    trainVector.addElement(m_resourceBundle.getString("ADVANCED"));
    trainVector.addElement(m_resourceBundle.getString("FILES"));
    trainVector.addElement(m_resourceBundle.getString("SCHEDULE"));
    trainVector.addElement(m_resourceBundle.getString("REVIEW"));

    trainLinks = new String[(trainVector.size())];
    trainVector.copyInto(trainLinks);

    return trainLinks;
  }


  public String getTypePageTitle()
  {
    return getPageTitle("TITLE_EXPORT_TYPE");
  }

  public String getSelectUsersPageTitle()
  {
    return getPageTitle("TITLE_SELECT_USERS");
  }

  public String getSelectTablesPageTitle()
  {
    return getPageTitle("TITLE_SELECT_TABLES");
  }

  public String getSelectTablespacesPageTitle()
  {
    return getPageTitle("TITLE_SELECT_TABLESPACES");
  }

  public String getAvailableUsersPageTitle()
  {
    return getPageTitle("TITLE_AVAILABLE_USERS");
  }

  public String getAvailableTablesPageTitle()
  {
    return getPageTitle("TITLE_AVAILABLE_TABLES");
  }

  public String getAvailableTablespacesPageTitle()
  {
    return getPageTitle("TITLE_AVAILABLE_TABLESPACES");
  }

  public String getOptionsPageTitle()
  {
    return getPageTitle("TITLE_OPTIONS");
  }

  public String getOptionsFilterPageTitle()
  {
    return getPageTitle("TITLE_OPTIONS_FILTER");
  }

  public String getEstimateResultsProgressPageTitle()
  {
    return getPageTitle("TITLE_EXPORT_ESTIMATE_PROCESSING");
  }

  public String getProcessPageTitle()
  {
    return getPageTitle("EXPORT_IN_PROGRESS");
  }

  public String getFilesPageTitle()
  {
    return getPageTitle("TITLE_FILES");
  }

  public String getReorderFilesPageTitle()
  {
    return getPageTitle("TITLE_REORDER_FILES");
  }

  public String getSchedulePageTitle()
  {
    return getPageTitle("TITLE_SCHEDULE");
  }

  public String getSummaryPageTitle()
  {
    return getPageTitle("TITLE_SUMMARY");
  }

  public String getEstimatePageTitle()
  {
    return getPageTitle("TITLE_ESTIMATE");
  }

  public String getDirectoryObjectCreatePageTitle()
  {
    return getPageTitle("TITLE_DIRECTORY_OBJECT_CREATE");
  }

  public String getPageHeader(String pageKey)
  {
    return m_resourceBundle.getString(pageKey);
  }

  public String getTypePageHeader()
  {
    return getPageHeader("TITLE_EXPORT_TYPE");
  }

  public String getSelectUsersPageHeader()
  {
    return getPageHeader("TITLE_SELECT_USERS");
  }

  public String getSelectTablesPageHeader()
  {
    return getPageHeader("TITLE_SELECT_TABLES");
  }

  public String getSelectTablespacesPageHeader()
  {
    return getPageHeader("TITLE_SELECT_TABLESPACES");
  }

  public String getAvailableUsersPageHeader()
  {
    return getPageHeader("TITLE_AVAILABLE_USERS");
  }

  public String getAvailableTablesPageHeader()
  {
    return getPageHeader("TITLE_AVAILABLE_TABLES");
  }

  public String getAvailableTablespacesPageHeader()
  {
    return getPageHeader("TITLE_AVAILABLE_TABLESPACES");
  }

  public String getOptionsPageHeader()
  {
    return getPageHeader("TITLE_OPTIONS");
  }

  public String getOptionsFilterPageHeader()
  {
    return getPageHeader("TITLE_OPTIONS_FILTER");
  }

  public String getEstimateResultsProgressPageHeader()
  {
    return getPageHeader("TITLE_EXPORT_ESTIMATE_PROCESSING");
  }

  public String getProcessPageHeader()
  {
    return getPageHeader("EXPORT_IN_PROGRESS");
  }

  public String getFilesPageHeader()
  {
    return getPageHeader("TITLE_FILES");
  }

  public String getReorderFilesPageHeader()
  {
    return getPageHeader("TITLE_REORDER_FILES");
  }

  public String getSchedulePageHeader()
  {
    return getPageHeader("TITLE_SCHEDULE");
  }

  public String getSummaryPageHeader()
  {
    return getPageHeader("TITLE_SUMMARY");
  }

  /**
   * On 10 and higher the query field is never disabled. On older targets it is enabled only for
   * TABLE exports on 8.1.5 or later, so a 9.0.1 USER export returns true.
   */
  public boolean isDisableQuery()
  {
    if(!isDB10orHigher())

      if(!(m_exportAttributes.exportType.equals("TABLE") && isDB815orHigher()))
        return true;
    return false;
  }

  /**
   * Multiple dump files need 8.1.3 or later.
   */
  public boolean isDisableMultipleFilesMode()
  {
    if(isDB813orHigher())
      return false;
    else
      return true;
  }

  public boolean isNonPrivilegedUser()
  {
    return !isPrivilegedUser();
  }

  public void validate(Hashtable fieldErrors)
  {
  }

  /**
   * On 10 and higher, the SYSDBA role ends validation at once, with the localized title as the
   * error key. Otherwise, empty host credentials are flagged, and only when both are present are
   * they verified on the host. A message equal to the bad-password text goes to the password field
   * and any other message to Error. Pre-10 targets then check that the host user may run the
   * export binary.
   */
  public void validateTypePage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
    boolean pass = true;

    if(isDB10orHigher() && getTargetRole().equalsIgnoreCase("sysdba"))
    {
      fieldErrors.put(rb.getString("SYSDBA_ROLE_ERROR_TITLE"), rb.getString("SYSDBA_ROLE_ERROR"));
      return ;
    }

    if(getHostUserName() == null || getHostUserName().equals(""))
    {
      fieldErrors.put("HostUserName", rb.getString("HOST_USER_NAME_ERROR"));
      pass = false;
    }

    if(getHostPassword() == null || getHostPassword().equals(""))
    {
      fieldErrors.put("HostPassword", rb.getString("HOST_PASSWORD_ERROR"));
      pass = false;
    }

    if(pass)
    {
      String[] tmpStrings = null;
      ArrayList statusMessage = DBVerify.verifyCredentials(
          getRepConnection(), getHostUserName(), getHostPassword(),
          m_targetName, m_targetType, getLocale());

      // Status list layout: entries 0 and 1 are not used here, and entry 2 holds an error message
      // that is empty on success.
      String checkCredFile = (String)statusMessage.get(0);
      String sysProgramDir = (String)statusMessage.get(1);
      String errMsg = (String)statusMessage.get(2);

      if(errMsg.length() != 0)
      {
        if(errMsg.equals(ResourceBundle.getBundle(DBVerifyMsg.class.getName(), getLocale()).getString("ERR_BADPASSWORD")))
        {
          fieldErrors.put("HostPassword", rb.getString("INCORRECT_PASSWORD_ERROR"));
        }
        else
        {
          fieldErrors.put("Error", errMsg);
        }
        pass = false;
      }
    }

    if(!pass)
      return ;

    if (!isDB10orHigher())
    {
      String[] tmpStrings = null;
      String exportExe = m_oracleHome + EXPORT_EXEC_PATH + COMMAND_TO_EXEC;
      ArrayList statusMessage = DBVerify.fileExecutePermission(getRepConnection(),
                                                               m_targetName, m_targetType,
                                                               getHostUserName(),
                                                               getHostPassword(), exportExe,
                                                               m_oracleHome, m_sid, getLocale());

      String checkCredFile = (String)statusMessage.get(0);
      String sysProgramDir = (String)statusMessage.get(1);
      String errMsg = (String)statusMessage.get(2);
      String retVal = (String)statusMessage.get(3);

      // Both failures use the HostUserName key, so a NOK result replaces any error message put
      // there just before.
      if(errMsg.length() != 0)
        fieldErrors.put("HostUserName", errMsg);

      if(retVal != null)
      {
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ExportBean:validateTypePage():retVal: " + retVal);
        if(retVal.equals("NOK"))
          fieldErrors.put("HostUserName", rb.getString("NO_EXECUTE_PERMISSION"));
      }
      else
      {
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ExportBean:validateTypePage():retVal: NULL");
      }
    }
  }

  /**
   * A selection page passes only when the stored comma list holds at least one entry.
   */
  public void validateSelectUsersPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
    if(getSelectedUsers().size() == 0)
      fieldErrors.put("SelectUser", rb.getString("SELECT_USER_ERROR"));
  }

  public void validateSelectTablespacesPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
    if(getSelectedTablespaces().size() == 0)
      fieldErrors.put("SelectTablespace", rb.getString("SELECT_TABLESPACE_ERROR"));
  }

  public void validateSelectTablesPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());
    if(getSelectedTables().size() == 0)
      fieldErrors.put("SelectTable", rb.getString("SELECT_TABLE_ERROR"));
  }

  private boolean m_errorInAdvancedOptions = false;
  public boolean getErrorInAdvancedOptions()
  {
    return m_errorInAdvancedOptions;
  }
  public void setErrorInAdvancedOptions(boolean hasError)
  {
    m_errorInAdvancedOptions = hasError;
  }

  /**
   * On 10 and higher, parallelism must parse as an int, and null or blank fails. A requested log
   * needs at least one directory object, the associated-objects table is validated, and with
   * datapump validation on the generator checks the log file. On every version the flashback time
   * is checked next, then the host-side log location when datapump validation is off, then the
   * conflict between a query and direct path. Some failures return early, so the later checks do
   * not run.
   */
  public void validateOptionsPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());

    boolean isLogFileGenerated = isGenerateLogFile();

    if(isDB10orHigher())
    {
      try
      {
        Integer.parseInt(getParallelism());
      }
      catch(NumberFormatException nfe)
      {
        fieldErrors.put("Parallelism", rb.getString("PARALLELISM_ERROR"));
        setErrorInAdvancedOptions(true);
      }

      if(isLogFileGenerated)
      {
        String[] dirObjs = getAllDirectoryObjects();
        if(dirObjs == null || dirObjs.length == 0)
        {
          fieldErrors.put("LogFile", rb.getString("NO_DIRECTORY_OBJECTS"));
          return ;
        }
      }

      // The field is checked instead of calling the getter, so validation does not build the table
      // only to inspect it.
      if(null != m_associatedObjectsTableUI)
      {
        AssociatedObjectsTableDS aotds = getAssociatedObjectsTableDS();
        String aotdsError = aotds.validate();
        if(null != aotdsError)
        {
          fieldErrors.put("AssociatedObjects", aotdsError);
          return ;
        }
      }

      if(do10iDPValidation() && isLogFileGenerated)
      {
        try
        {
          // Built on first use with a new job name and without validation, so only validateLogFile
          // runs here. setJobName stores the same name, so later pages and getJobParameters agree
          // with the generator.
          if(m_paramGen == null)
          {
            String jobName = generateJobName();
            m_paramGen = submitDatapumpJob(jobName, true, false);
            setJobName(jobName);// DB job name
          }
          m_paramGen.validateLogFile();
        }
        catch(ExportValidateException e)
        {
          fieldErrors.put("LogFile", e.getMessage());
        }
      }
    }

    // A flashback-time read needs a date; the hour, minute and AM/PM parts always have defaults.
    if(isReadConsistent()
       && getExportConsistentType()
           .equals("FLASHBACK_TIME")
       && (getFlashbackTimeDate() == null || getFlashbackTimeDate().equals("")))
    {
      fieldErrors.put("FlashbackTime", rb.getString("FLASHBACK_TIME_ERROR"));
      setErrorInAdvancedOptions(true);
    }

    if(!do10iDPValidation())
    {
      // A missing log name clears only the local isLogFileGenerated, not the user's setting, so
      // the directory checks below are skipped.
      if(isGenerateLogFile()
         && (getLogFileName() == null || getLogFileName().equals("")))
      {
        fieldErrors.put("LogFile", rb.getString("LOG_FILE_ERROR"));
        isLogFileGenerated = false;
      }

      if(isLogFileGenerated)
      {
        ArrayList value = null;
        StringBuffer mainDirectory = new StringBuffer("");

        // The log directory comes from the directory object's OS path on 10 and higher, after read
        // and write privileges are confirmed. On older targets it comes from the log file's own
        // path.
        if(isDB10orHigher())
        {
          String directoryObject = getLogDirectoryObject();
          if(!directoryObjectPrivs(getTargetConnection(), directoryObject, true, true))
          {
            fieldErrors.put("LogFile", rb.getString("DIRECTORY_OBJECT_PRIVS_ERROR"));
            return ;
          }
          mainDirectory.append(getFullyQualifiedDir(getDirectoryPath(getTargetConnection(),
                                     directoryObject)));
        }
        else
        {
          mainDirectory.append(getDirFromFullPath(getLogFileName()));
        }
        if(mainDirectory.toString().equals(""))
        {
          fieldErrors.put("LogFile", rb.getString("FULL_PATH_ERROR"));
        }
        else if(mainDirectory.toString().equals(getLogFileName()))
        {
          fieldErrors.put("LogFile", rb.getString("FILE_NAME_ERROR"));
        }
        else
        {
          // The host check returns two values not used here, an error message, and then
          // directory-exists and readable-writable flags as OK or NOK.
          value = ValidateExportPage.validateOptionsPage(
              getRepConnection(), m_targetName, m_targetType, getHostUserName(),
              getHostPassword(), mainDirectory.toString(), getLocale());

          int index = 0;

          String checkCredFile = (String)value.get(index++);
          String sysProgramDir = (String)value.get(index++);
          String errMsg = (String)value.get(index);

          if(errMsg.length() != 0)
          {
            fieldErrors.put("Error", errMsg);
          }
          else if(value.size() > index++)
          {
            String objDirExists = (String)value.get(index);
            if(objDirExists.equals("NOK"))
              fieldErrors.put("LogFile", rb.getString("DIR_DOES_NOT_EXIST_ERROR"));
            else
            {
              String readWrite = (String)value.get(index + 1);
              if(readWrite.equals("NOK"))
                fieldErrors.put("LogFile", rb.getString("DIR_NOT_READABLE_WRITABLE"));
            }
          }
        }
      }
    }

    // Rejects a query combined with direct path whenever the query field is enabled.
    if(!isDisableQuery() && isDirect() && getQuery() != null
       && !getQuery().trim().equals(""))
    {
      fieldErrors.put("Query", rb.getString("QUERY_ERROR"));
      setErrorInAdvancedOptions(true);
    }
  }

  /**
   * Reads the read and write flags for the directory object from loader_dir_objs. A failed read
   * check returns false at once, and a failed write check sets the result to false. No matching
   * row, or a SQLException, leaves the result true.
   */
  public static boolean directoryObjectPrivs(EMConnection econn, String dirObject, boolean checkRead, boolean checkWrite)
  {
    boolean valid = true;
    String valueStr = "";
    PreparedStatement ps = null;
    ResultSet rs = null;

    String sqlstmt = "select read, write FROM loader_dir_objs where name = :1";
    String readFlag = "";
    String writeFlag = "";
    try
    {
      ps = econn.prepareStatement(sqlstmt);
      ps.setString(1, dirObject);
      rs = ps.executeQuery();
      if(rs != null)
      {
        if(rs.next())
        {
          readFlag = rs.getString(1);
          if(checkRead && !readFlag.equalsIgnoreCase("TRUE"))
            return false;
          writeFlag = rs.getString(2);
          if(checkWrite && !writeFlag.equalsIgnoreCase("TRUE"))
            valid = false;
        }
      }
    }
    catch(SQLException e)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: directoryObjectPrivs(): ", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return valid;
  }

  /**
   * On 10 and higher, having no directory objects at all is reported first; with datapump
   * validation on, the generator checks the dump files and the method returns. Otherwise each
   * row's directory and full file name are collected by row index, and rows that fail locally are
   * stored with an empty directory. The host is asked once about all rows if at least one row
   * passed.
   */
  public void validateFilesPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());

    if(isDB10orHigher())
    {
      String[] dirObjs = getAllDirectoryObjects();

      if(dirObjs == null || dirObjs.length == 0)
      {
        fieldErrors.put("ExportFile", rb.getString("NO_DIRECTORY_OBJECTS"));
        return ;
      }

      if(do10iDPValidation())
      {
        try
        {
          if(m_paramGen == null)
          {
            String jobName = generateJobName();
            m_paramGen = submitDatapumpJob(jobName, true, false);
            setJobName(jobName);// set job name for DB
          }
          m_paramGen.validateDumpFiles();
        }
        catch(ExportValidateException e)
        {
          fieldErrors.put("ExportFile", e.getMessage());
        }

        return ;
      }
    }

    boolean doValidation = false;
    ArrayList value = null;

    Vector dumpFileNames = getDumpFileNames();
    String fileName = "";
    StringBuffer mainDirectory = new StringBuffer("");
    String directory = "";
    HashMap allFiles = new HashMap();
    HashMap allDirectories = new HashMap();
    Vector fileDirectoryObjects = null;
    if(isDB10orHigher())
      fileDirectoryObjects = getFileDirectoryObjects();

    // On 10 and higher, fileDirectoryObjects needs at least as many entries as dumpFileNames,
    // since both are read at the same row index.
    for(int i = 0; i < dumpFileNames.size(); i++)
    {
      fileName = (String)dumpFileNames.elementAt(i);
      mainDirectory = new StringBuffer("");

      if(fileName == null)
        fileName = "";

      // On 10 and higher, fileName becomes the resolved directory path plus the row's name, so it
      // equals the directory only when the row has no file name.
      if(isDB10orHigher())
      {
        String directoryObject = (String)fileDirectoryObjects.get(i);
        if(!directoryObjectPrivs(getTargetConnection(), directoryObject, true, true))
        {
          fieldErrors.put("LogFile", rb.getString("DIRECTORY_OBJECT_PRIVS_ERROR"));
          return ;
        }
        mainDirectory.append(getFullyQualifiedDir(getDirectoryPath(getTargetConnection(),
                                   directoryObject)));
        fileName = mainDirectory.toString() + fileName;
        if(mainDirectory.toString().equals(""))
        {
          fieldErrors.put("ExportFile",
                          MessageFormat.format(rb.getString("DIR_AT_ROW_FULL_PATH_ERROR"),
                                               new Object[]{String.valueOf(i + 1)}));
        }
        else if(mainDirectory.toString().equals(fileName))
        {
          fieldErrors.put("ExportFile",
                          MessageFormat.format(rb.getString("DIR_AT_ROW_FILE_NAME_ERROR"),
                                               new Object[]{String.valueOf(i + 1)}));
          fileName = "";
          mainDirectory = new StringBuffer("");
        }
        else
          doValidation = true;
        directory = mainDirectory.toString();
      }
      else
      {
        // On older targets each row's name must be a full path. A bare name gives an empty
        // directory, and a name ending in a separator equals its directory.
        directory = getDirFromFullPath(fileName);

        if(directory.equals(""))
        {
          fieldErrors.put("ExportFile",
                          MessageFormat.format(rb.getString("DIR_AT_ROW_FULL_PATH_ERROR"),
                                               new Object[]{String.valueOf(i + 1)}));
        }
        else if(directory.equals(fileName))
        {
          fieldErrors.put("ExportFile",
                          MessageFormat.format(rb.getString("DIR_AT_ROW_FILE_NAME_ERROR"),
                                               new Object[]{String.valueOf(i + 1)}));
          fileName = "";
          directory = "";
        }
        else
          doValidation = true;
      }

      // Both maps are keyed by row index, so the later loop can walk the rows in order with
      // Integer keys from 0 to n-1.
      allDirectories.put(new Integer(i), directory);
      allFiles.put(new Integer(i), fileName);
    }

    if(doValidation)
    {
      value = new ArrayList();
      value = ValidateExportPage.validateFilesPage(
          getRepConnection(), m_targetName, m_targetType, getHostUserName(),
          getHostPassword(), allFiles, allDirectories, getLocale());
      int index = 0;

      String checkCredFile = (String)value.get(index++);
      String sysProgramDir = (String)value.get(index++);
      String errMsg = (String)value.get(index);

      // The per-row results start at index 3, one block per row whose directory is non-empty, in
      // row order. With rows 1 and 3 valid and row 2 rejected, row 1 reads entries 3 to 5 and row
      // 3 reads 6 to 8. OK in a block's third entry means the file is already there, which is an
      // error. All rows share the ExportFile key, so only the last error put survives.
      if(errMsg.length() != 0)
      {
        fieldErrors.put("Error", errMsg);
      }
      else if(value.size() > index++)
      {
        int allDirectoriesLen = allDirectories.size();
        for(int i = 0; i < allDirectoriesLen; i++)
        {
          directory = (String)allDirectories.get(new Integer(i));
          if(directory != null && !directory.equals(""))
          {
            // each directory has three status entries: exists, readable/writable, file exists
            if(((String)value.get(index)).equals("NOK"))
              fieldErrors.put("ExportFile",
                              MessageFormat.format(rb.getString("DIR_AT_ROW_DOES_NOT_EXIST_ERROR"),
                                                   new Object[]{String.valueOf(i + 1)}));
            else if(((String)value.get(index + 1)).equals("NOK"))
              fieldErrors.put("ExportFile",
                              MessageFormat.format(rb.getString("DIR_AT_ROW_NOT_READABLE_WRITABLE"),
                                                   new Object[]{String.valueOf(i + 1)}));
            else if(((String)value.get(index + 2)).equals("OK"))
              fieldErrors.put("ExportFile",
                              MessageFormat.format(rb.getString("FILE_AT_ROW_ALREADY_EXISTS"),
                                                   new Object[]{String.valueOf(i + 1)}));
            index += 3;
          }
        }
      }
    }
  }

  /**
   * The filter form needs a non-empty query for the selected row.
   */
  public void validateFilterEditPage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());

    String query = getFilterQuery();

    if(query == null || query.equals(""))
      fieldErrors.put("FilterQuery", rb.getString("FILTER_QUERY_ERROR"));
  }

  /**
   * Collects up to three job-name errors into one message: the name is longer than 30 characters,
   * is already used in the repository, or, on 10 and higher, is already used by a datapump job on
   * the target. A SQLException from either uniqueness check is swallowed, and then nothing is
   * reported.
   */
  public void validateSchedulePage(Hashtable fieldErrors)
  {
    ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    String jobName = "";

    StringBuffer errorBuf = new StringBuffer();

    jobName = getJobName();
    if(jobName.length() > ExportBean.MAX_JOB_NAME_LENGTH)
      errorBuf.append(m_resourceBundle.getString("JOB_NAME_INCORRECT") + "\n");

    try
    {
      if(!DBJobObject.isJobNameUnique(getRepositoryConnection(), jobName))
        errorBuf.append(rb.getString("JOB_NAME_NOT_UNIQUE_ERROR") + "\n");

      if(isDB10orHigher() && !isDBJobNameUnique(getTargetConnection(), jobName))
        errorBuf.append(m_resourceBundle.getString("DATA_PUMP_JOB_NAME_NOT_UNIQUE"));

      if(errorBuf.length() > 0)
        fieldErrors.put("Job Name", errorBuf.toString());
    }
    catch(SQLException e)
    {
    }
  }

  /**
   * Compares names in upper case, so myjob and MYJOB collide. A count of zero means the name is
   * unique, and a query that returns no row gives false. SQL errors are logged and rethrown.
   */
  public static boolean isDBJobNameUnique(EMConnection connection, String jobName) throws
  SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      String sqlStr = "select count(*) from dba_datapump_jobs WHERE upper(job_name) =?";
      ps = connection.prepareStatement(sqlStr);
      ps.setString(1, jobName.toUpperCase());
      rs = ps.executeQuery();
      while(rs.next())
      {
        int count = rs.getInt(1);
        return count == 0;
      }
    }
    catch(SQLException e)
    {
      m_logger.error("ExportBean.isDBJobNameUnique():" + e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return false;
  }

  /**
   * Returns everything up to and including the last backslash, or the last slash if there is no
   * backslash, so C:\dp\a.dmp gives C:\dp\ and a.dmp gives an empty string. A backslash anywhere
   * wins over a slash that comes after it.
   */
  public static String getDirFromFullPath(String fileName)
  {
    int forwardSlash = fileName.lastIndexOf("\\");
    if(forwardSlash == -1)
      forwardSlash = fileName.lastIndexOf("/");
    if(forwardSlash != -1)
      return fileName.substring(0, forwardSlash + 1);

    return "";
  }

  /**
   * Ensures a trailing separator of the kind the path already uses: /u01/dp gives /u01/dp/,
   * /u01/dp/ stays as it is, and C:\dp gives C:\dp\. Null, empty, or a path with no separator
   * gives an empty string, which callers report as a full-path error.
   */
  public static String getFullyQualifiedDir(String mainDirectory)
  {
    if(mainDirectory == null || mainDirectory.equals(""))
      return "";

    int forwardSlash = mainDirectory.lastIndexOf("\\");
    if(forwardSlash != -1)
    {
      if(forwardSlash + 1 < mainDirectory.length())
        return mainDirectory + "\\";
      else
        return mainDirectory;
    }

    forwardSlash = mainDirectory.lastIndexOf("/");
    if(forwardSlash != -1)
    {
      if(forwardSlash + 1 < mainDirectory.length())
        return mainDirectory + "/";
      else
        return mainDirectory;
    }

    return "";
  }

  public String getString(String key)
  {
    return m_resourceBundle.getString(key);
  }

  /**
   * The attributes keep the name uppercased, while the inherited DB job name and the JOB_NAME
   * parameter get it as passed: myJob is stored as MYJOB and passed on as myJob.
   */
  public void setJobName(String jobName)
  {
    m_exportAttributes.jobName = jobName.toUpperCase();
    super.setDBJobName(jobName);
    m_parameterList.put("JOB_NAME", jobName);
  }

  public String getJobName()
  {
    return m_exportAttributes.jobName;
  }

  /**
   * Generates and stores a name only while none is set, so repeated calls return the same name.
   */
  public String getOrGenerateJobName()
  {
    String jobName = getJobName();
    if(jobName == null || jobName.equals(""))
    {
      jobName = generateJobName();
      setJobName(jobName);
    }
    return jobName;
  }

  /**
   * Kept as text; validateOptionsPage checks that it parses as an integer.
   */
  public void setParallelism(String parallelism)
  {
    m_exportAttributes.parallelism = parallelism;
    m_parameterList.put("PARALLELISM", parallelism);
  }

  public String getParallelism()
  {
    return m_exportAttributes.parallelism;
  }

  public void setDontEstimateDiskSpace(boolean dontEstimateDiskSpace)
  {
    setEstimateDiskSpace(!dontEstimateDiskSpace);
  }

  public boolean isDontEstimateDiskSpace()
  {
    return !isEstimateDiskSpace();
  }

  public void setEstimateDiskSpace(boolean estimateDiskSpace)
  {
    m_exportAttributes.estimateDiskSpace = estimateDiskSpace;
  }

  public boolean isEstimateDiskSpace()
  {
    return m_exportAttributes.estimateDiskSpace;
  }

  public void setEstimateType(String estimateType)
  throws ExportValidateException
  {
    // Like the other option setters below, the value is checked case-insensitively against a fixed
    // set and stored as given; anything else raises an ExportValidateException.
    if(!estimateType.equalsIgnoreCase("STATISTICS")
       && !estimateType.equalsIgnoreCase("SAMPLING")
       && !estimateType.equalsIgnoreCase("BLOCKS"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_STATISTICS_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setEstimateType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.estimateType = estimateType;
  }

  public String getEstimateType()
  {
    return m_exportAttributes.estimateType;
  }

  /**
   * Maps the estimate method to its localized label; an unrecognized value gives an empty string.
   */
  public String getEstimateTypeLabel()
  {
    String typeLabel = "";
    if(m_exportAttributes.estimateType.equalsIgnoreCase("STATISTICS"))
      typeLabel = m_resourceBundle.getString("ESTIMATE_STATISTICS");
    else if(m_exportAttributes.estimateType.equalsIgnoreCase("SAMPLING"))
      typeLabel = m_resourceBundle.getString("ESTIMATE_SAMPLING");
    else if(m_exportAttributes.estimateType.equalsIgnoreCase("BLOCKS"))
      typeLabel = m_resourceBundle.getString("ESTIMATE_BLOCKS");
    return typeLabel;
  }

  public void setContentType(String contentType)
  throws ExportValidateException
  {
    if(!contentType.equalsIgnoreCase("ALL")
       && !contentType.equalsIgnoreCase("DATA_ONLY")
       && !contentType.equalsIgnoreCase("METADATA_ONLY"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_STATISTICS_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setContentType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.contentType = contentType;
  }

  public String getContentType()
  {
    return m_exportAttributes.contentType;
  }

  public void setAssociatedObjectsType(String associatedObjectsType)
  throws ExportValidateException
  {
    if(!associatedObjectsType.equalsIgnoreCase("ALL")
       && !associatedObjectsType.equalsIgnoreCase("INCLUDE")
       && !associatedObjectsType.equalsIgnoreCase("EXCLUDE"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_STATISTICS_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setAssociatedObjectsType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.associatedObjectsType = associatedObjectsType;
  }

  public String getAssociatedObjectsType()
  {
    return m_exportAttributes.associatedObjectsType;
  }

  public void setAccessMethodType(String accessMethodType)
  throws ExportValidateException
  {
    if(!accessMethodType.equalsIgnoreCase("AUTOMATIC")
       && !accessMethodType.equalsIgnoreCase("DIRECT_PATH")
       && !accessMethodType.equalsIgnoreCase("EXTERNAL_TABLE"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_EXP_STATISTICS_TYPE_ERR");
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean: setAccessMethodType(): " + errMsg);
      throw new ExportValidateException(errMsg);
    }
    m_exportAttributes.accessMethodType = accessMethodType;
  }

  public String getAccessMethodType()
  {
    return m_exportAttributes.accessMethodType;
  }

  public Vector getObjectTypes()
  {
    return m_exportAttributes.objectType;
  }

  public void setObjectTypes(Vector objectType)
  {
    m_exportAttributes.objectType = objectType;
  }

  public Vector getObjectNames()
  {
    return m_exportAttributes.objectName;
  }

  public void setObjectNames(Vector objectName)
  {
    m_exportAttributes.objectName = objectName;
  }

  public Vector getFilterQuerys()
  {
    return m_exportAttributes.filterQuery;
  }

  public void setFilterQuerys(Vector filterQuery)
  {
    m_exportAttributes.filterQuery = filterQuery;
  }

  public Vector getFilterTables()
  {
    return m_exportAttributes.filterTable;
  }

  public void setFilterTables(Vector filterTable)
  {
    m_exportAttributes.filterTable = filterTable;
  }

  private boolean m_addingFilterDataRow = false;

  private boolean isAddingFilterDataRow()
  {
    return m_addingFilterDataRow;
  }

  private void setAddingFilterDataRow(boolean isAddingFilterDataRow)
  {
    m_addingFilterDataRow = isAddingFilterDataRow;
  }

  /**
   * Marks an add in progress for the row at index; while the mark is set, the filter getters
   * return empty text so the edit form starts blank. The first of setFilterQuery or setFilterTable
   * to run adds the row and clears the mark. The other then writes to the selected row without
   * adding again.
   */
  public void addFilterDataRow(int index)
  {
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();
    filterDataTableDS.setSelectedIndex(index);
    setAddingFilterDataRow(true);
  }

  public void editFilterDataRow(int index)
  {
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();
    filterDataTableDS.setSelectedIndex(index);
    setAddingFilterDataRow(false);
  }

  public String getFilterQuery()
  {
    if(isAddingFilterDataRow())
      return "";
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();
    return (String)filterDataTableDS.getDataAt(filterDataTableDS.getSelectedIndex(), 0);
  }

  /**
   * Trims the query and drops one trailing semicolon, so "  id = 10; " is stored as id = 10, and
   * null is stored as an empty string. Column 0 holds the query and column 1 the table.
   */
  public void setFilterQuery(String filterQuery)
  {
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();

    if(isAddingFilterDataRow())
    {
      setAddingFilterDataRow(false);
      filterDataTableDS.addRow();
    }
    int selectedIndex = filterDataTableDS.getSelectedIndex();

    if(filterQuery == null)
      filterQuery = "";
    filterQuery = filterQuery.trim();

    if(!filterQuery.equals(""))
    {
      int len = filterQuery.length();
      if(filterQuery.charAt(len - 1) == ';')
        filterQuery = filterQuery.substring(0, len - 1);
    }

    filterDataTableDS.setDataAt(selectedIndex, 0, filterQuery);
  }

  public String getFilterTable()
  {
    if(isAddingFilterDataRow())
      return "";
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();
    return (String)filterDataTableDS.getDataAt(filterDataTableDS.getSelectedIndex(), 1);
  }

  public void setFilterTable(String filterTable)
  {
    FilterDataTableDS filterDataTableDS = getFilterDataTableDS();
    if(isAddingFilterDataRow())
    {
      setAddingFilterDataRow(false);
      filterDataTableDS.addRow();
    }
    filterDataTableDS.setDataAt(filterDataTableDS.getSelectedIndex(), 1, filterTable);
  }

  public Vector getFileDirectoryObjects()
  {
    return m_exportAttributes.fileDirectoryObject;
  }

  public void setFileDirectoryObjects(Vector fileDirectoryObjects)
  {
    m_exportAttributes.fileDirectoryObject = fileDirectoryObjects;
  }

  public void setFileMaxSizes(Vector fileMaxSizes)
  {
    m_exportAttributes.fileMaxSize = fileMaxSizes;
  }

  public Vector getFileMaxSizes()
  {
    return m_exportAttributes.fileMaxSize;
  }

  /**
   * The index must be below the size of the max-size list, which initParameters starts with one
   * entry on 10 and higher.
   */
  protected String getFileMaxSize(int index)
  {
    return (String)m_exportAttributes.fileMaxSize.elementAt(index);
  }

  public void setLogDirectoryObject(String logDirectoryObject)
  {
    m_exportAttributes.logDirectoryObject = logDirectoryObject;
  }

  public String getLogDirectoryObject()
  {
    return m_exportAttributes.logDirectoryObject;
  }

  public void setKeepMaster(boolean keepMaster)
  {
    m_exportAttributes.keepMaster = keepMaster;
  }

  public boolean getKeepMaster()
  {
    return m_exportAttributes.keepMaster;
  }

  /**
   * Created on first use with a data source built over this bean. getAssociatedObjectsTableDS goes
   * through this getter, so asking for the data source also builds the table.
   */
  public AssociatedObjectsTableUI getAssociatedObjectsTableUI()
  {

    if(m_associatedObjectsTableUI == null)
    {
      AssociatedObjectsTableDS associatedObjectsTableDS =
          new AssociatedObjectsTableDS(this);
      m_associatedObjectsTableUI = new AssociatedObjectsTableUI(associatedObjectsTableDS);
    }
    return m_associatedObjectsTableUI;
  }

  public AssociatedObjectsTableDS getAssociatedObjectsTableDS()
  {
    return (AssociatedObjectsTableDS)getAssociatedObjectsTableUI().getTwoDDataSource();
  }

  /**
   * Same lazy creation as the associated-objects table; getFilterDataTableDS builds the table on
   * first use too.
   */
  public FilterDataTableUI getFilterDataTableUI()
  {
    if(m_filterDataTableUI == null)
    {
      FilterDataTableDS filterDataTableDS = new FilterDataTableDS(this);
      m_filterDataTableUI = new FilterDataTableUI(filterDataTableDS);
    }
    return m_filterDataTableUI;
  }

  public FilterDataTableDS getFilterDataTableDS()
  {
    return (FilterDataTableDS)getFilterDataTableUI().getTwoDDataSource();
  }

  /**
   * Same lazy creation; FilesTableDS receives this bean and reads the file lists from it.
   */
  public FilesTableUI getFilesTableUI()
  {
    if(m_filesTableUI == null)
    {
      FilesTableDS filesTableDS = new FilesTableDS(this);
      m_filesTableUI = new FilesTableUI(filesTableDS);
    }
    return m_filesTableUI;
  }

  public FilesTableDS getFilesTableDS()
  {
    return (FilesTableDS)getFilesTableUI().getTwoDDataSource();
  }

  protected boolean isEstimateNow()
  {
    return m_estimateNow;
  }

  protected void setEstimateNow(boolean estimateNow)
  {
    m_estimateNow = estimateNow;
  }


  /**
   * Maps the export type to its localized label; an unknown type gives an empty string.
   */
  public String getSummaryExportType()
  {
    String summaryExpType = "";
    String exportType = getExportType();
    if(exportType.equals("DATABASE"))
      summaryExpType = m_resourceBundle.getString("DATABASE");
    else if(exportType.equals("USER"))
      summaryExpType = m_resourceBundle.getString("USER");
    else if(exportType.equals("TABLE"))
      summaryExpType = m_resourceBundle.getString("TABLE");
    else if(exportType.equals("TABLESPACES"))
      summaryExpType = m_resourceBundle.getString("TABLESPACE");
    return summaryExpType;
  }

  public String getSummaryStatisticsType()
  {
    String summaryStatsType = "";
    String statisticsType = getStatisticsType();
    if(statisticsType.equalsIgnoreCase("COMPUTE"))
      summaryStatsType = m_resourceBundle.getString("STATISTICS_TYPE_COMPUTE");
    else if(statisticsType.equalsIgnoreCase("ESTIMATE"))
      summaryStatsType = m_resourceBundle.getString("STATISTICS_TYPE_ESTIMATE");
    else if(statisticsType.equalsIgnoreCase("NONE"))
      summaryStatsType = m_resourceBundle.getString("STATISTICS_TYPE_NONE");

    return summaryStatsType;
  }

  public String getSummaryDirectPath()
  {
    String summaryDirectPath = "";

    if(isDirect())
    {
      summaryDirectPath = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).getString("YES");
    }
    else
    {
      summaryDirectPath = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).getString("NO");
    }

    return summaryDirectPath;
  }

  public String getSummaryFailJobs()
  {
    String summaryFailJobs = "";

    if(getSMPIgnore())
    {
      summaryFailJobs = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale())
          .getString("YES");
    }
    else
    {
      summaryFailJobs = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale())
          .getString("NO");
    }

    return summaryFailJobs;
  }

  public String getSummaryKeepMaster()
  {
    String summaryKeepMaster = "";

    if(getKeepMaster())
    {
      summaryKeepMaster = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale())
          .getString("YES");
    }
    else
    {
      summaryKeepMaster = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale())
          .getString("NO");
    }

    return summaryKeepMaster;
  }

  /**
   * Shows the first dump file. On 10 and higher it is combined with the first directory object
   * through SUMMARY_DIRECTORY_AND_FILE, and with more than one file the result is wrapped again in
   * SUMMARY_DUMP_FILES. No files gives an empty string.
   */
  public String getSummaryExportFiles()
  {
    String summaryExportFiles = "";

    String[] dumpFileNames = getDumpFileNamesArray();
    if(dumpFileNames.length >= 1)
    {
      summaryExportFiles = dumpFileNames[0];

      if(isDB10orHigher())
      {
        String[] temp = new String[0];
        String fileDirectoryObject =
            (String)(m_exportAttributes.fileDirectoryObject.toArray(temp))[0];
        MessageFormat mf = new MessageFormat(m_resourceBundle.getString("SUMMARY_DIRECTORY_AND_FILE"));
        summaryExportFiles = mf.format(new Object[]
                                       {fileDirectoryObject, summaryExportFiles});
      }

      if(dumpFileNames.length > 1)
      {
        MessageFormat mf = new MessageFormat(m_resourceBundle.getString("SUMMARY_DUMP_FILES"));
        summaryExportFiles = mf.format(new Object[] {summaryExportFiles});
      }
    }

    return summaryExportFiles;
  }

  /**
   * With logging off, the localized unused label is shown; on 10 and higher the log name is
   * combined with its directory object.
   */
  public String getSummaryLogFile()
  {
    String summaryLogFile = "";

    if(isGenerateLogFile())
    {
      summaryLogFile = getLogFileName();
      if(isDB10orHigher())
      {
        String logDirectoryObject = getLogDirectoryObject();
        MessageFormat mf = new MessageFormat(m_resourceBundle.getString("SUMMARY_DIRECTORY_AND_FILE"));
        summaryLogFile = mf.format(new Object[] {logDirectoryObject, summaryLogFile});
      }
    }
    else
    {
      summaryLogFile = m_resourceBundle.getString("SUMMARY_UNUSED");
    }

    return summaryLogFile;
  }

  public String getSummaryMaxFileSize()
  {
    return Long.toString(getDumpFileSize());
  }

  public String getSummaryAdvanced()
  {
    String summaryAdvanced = "NYI";

    return summaryAdvanced;
  }

  public boolean getAreTablesSelected()
  {
    if(getSelectedTables() != null && getSelectedTables().size() > 0)
      return true;
    else
      return false;
  }

  /**
   * Returns the text before the first dot of the first selected table, so HR.EMP gives HR. Entries
   * must contain a dot, as the ones from getAvailableTables do, or substring throws.
   */
  public String getSchemaOfSelectedTables()
  {
    Vector tables = getSelectedTables();
    if(tables == null || tables.size() == 0) return "";

    String firstTable = (String)tables.get(0);
    String schema = firstTable.substring(0, firstTable.indexOf("."));
    return schema;
  }

  public String getTablesSearchHelpText()
  {
    if(getAreTablesSelected())
    {
      MessageFormat mf =
          new MessageFormat(m_resourceBundle.getString("TABLES_FROM_THIS_SCHEMA"));
      return mf.format(new Object[] {getSchemaOfSelectedTables()});
    }
    else
    {
      return m_resourceBundle.getString("TABLES_FROM_SAME_SCHEMA");
    }
  }

  public String getTargetDBName()
  {
    return m_targetName;
  }


  private ProcessBean m_processBean = null;
  private EstimateResultsProcessBean m_estimateResultsProcessBean = null;
  private String m_dirObjectName = "";
  private String m_dirObjectOS = "";
  private boolean m_showTrain = true;

  /**
   * Created on first use over this bean and reused by later progress pages; the estimate bean
   * below works the same way.
   */
  public ProcessBean getProcessBean()
  {
    if(m_processBean == null)
    {
      m_processBean = new ProcessBean(this);
    }
    return m_processBean;
  }

  public EstimateResultsProcessBean getEstimateResultsProcessBean()
  {
    if(m_estimateResultsProcessBean == null)
    {
      m_estimateResultsProcessBean = new EstimateResultsProcessBean(this);
    }
    return m_estimateResultsProcessBean;
  }

  public String getProgressDescription()
  {
    return m_progressDescription;
  }

  public void setProgressDescription(String progressDesc)
  {
    m_progressDescription = progressDesc;
  }

  public String getOperation()
  {
    return "EXPORT";
  }

  /**
   * A null connection or a null result gives false; any returned row means the session holds the
   * privilege.
   */
  public static boolean hasSelectAnyDictionaryPriv(EMConnection ecCon) throws SQLException
  {
    boolean hasRole = false;

    if(ecCon == null)
      return false;

    String query =
        "select 1 from session_privs where privilege='SELECT ANY DICTIONARY'";
    List result = ecCon.executeQuery(query, 1);
    if(result == null)
      return false;
    if(result.size() > 0)
      hasRole = true;
    return hasRole;
  }

  public void setDirObjectName(String dirObjectName)
  {
    m_dirObjectName = dirObjectName;
  }

  public String getDirObjectName()
  {
    return m_dirObjectName;
  }

  public void setDirObjectOS(String dirObjectOS)
  {
    m_dirObjectOS = dirObjectOS;
  }

  public String getDirObjectOS()
  {
    return m_dirObjectOS;
  }

  /**
   * In the status list, entries 0 and 1 are not used and entry 2 is an error message. Entry 3,
   * when present, is compared trimmed and in any case: OK means Windows and NOK means not Windows.
   * An error, a short list or any other value gives false and is logged.
   */
  protected static boolean checkIfWinPlatform(OracleConnection targetConnection,
                                              String targetDatabaseName,
                                              String targetDatabaseType,
                                              String hostUserName,
                                              String hostPassword, Locale locale,
                                              Category m_logger)
  {
    boolean isWinPlatform = false;
    String[] tmpStrings;
    String platformInfo;
    ArrayList statusMessage = new ArrayList();
    statusMessage = DBVerify.checkIfWinPlatform(targetConnection, targetDatabaseName,
                                                targetDatabaseType, hostUserName,
                                                hostPassword, locale);

    int index = 0;
    String checkCredFile = (String)statusMessage.get(index++);
    String darr = (String)statusMessage.get(index++);
    String errMsg = (String)statusMessage.get(index++);

    if(errMsg.length() != 0)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean.isWinPlatform(): " + errMsg);
    }
    else if(statusMessage.size() > index)
    {
      platformInfo = (String)statusMessage.get(index);
      if(platformInfo.trim().equalsIgnoreCase("OK"))
      {
        isWinPlatform = true;
      }
      else if(platformInfo.trim().equalsIgnoreCase("NOK"))
      {
        isWinPlatform = false;
      }
      else
      {
        isWinPlatform = false;
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ExportBean.isWinPlatform(): Unknown Platform : Setting to Solaris");
      }
    }
    else
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ExportBean.isWinPlatform(): DBVerify.checkIfWinPlatform: too few parameters");
    }
    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ExportBean.isWinPlatform(): isWinPlatform: " + isWinPlatform);

    return isWinPlatform;
  }

  public void setShowTrain(boolean showTrain)
  {
    m_showTrain = showTrain;
  }

  public boolean isShowTrain()
  {
    return m_showTrain;
  }

  private DBHostCredsBean m_dbHostCredsBean = null;
  /**
   * Built on the first call from that call's pageInfo; later calls return the same bean and ignore
   * their argument.
   */
  public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo)
  {
    if(m_dbHostCredsBean == null)
    {
      m_dbHostCredsBean = new DBHostCredsBean(pageInfo,  m_targetName,  m_targetType);
    }
    return m_dbHostCredsBean;
  }

  /**
   * Command-line driver. Thirteen positional arguments are required, followed by an optional log
   * file name, job name, degree of parallelism and SMP-ignore flag, read in that order. It
   * connects to the repository and the target, configures the bean as the wizard would, validates
   * the datapump parameters and calls the inherited submitJob. Connection failures are only
   * printed, and any later exception is printed and ends the run.
   */
  public static void main(String[] args)
  {
    int argIndex = 0;
    int nxtToken = 0;
    int parLen = args.length;
    if(parLen < 13)
    {
      DBJobObject._printMesg(
          "Usage: $SRCHOME/emdw/bin/runclass em oracle.sysman.emo.util.data.ExportBean  <Repository host:port:sid> <Target host:port:sid>  " +
          "<hostUser> <hostPassword> <targetDatabaseName> <targetDatabaseType> <databaseUserName> <databasePassword> " +
          "<exportType> <dirDatapump> <dumpFileName>  <repUser> <repPassword>  (logFileName) (jobName) (degree) (tableName or UserName)");
      return ;
    }
    String repConnectStr = args[argIndex++];
    String targetConnectStr = args[argIndex++];
    String hostUser = args[argIndex++];
    String hostPassword = args[argIndex++];
    String targetDatabaseName = args[argIndex++];
    String targetDatabaseType = args[argIndex++];
    String databaseUserName = args[argIndex++];
    String databasePassword = args[argIndex++];
    String exportType = args[argIndex++];
    String dirDatapump = args[argIndex++];
    String fileName = args[argIndex++];
    String repUser = args[argIndex++];
    String repPassword = args[argIndex++];
    String tableOrUserName = "";
    String logFileName = "";
    String jobName = null;
    String smpIgnore = "false";

    String degree = "1";

    if(argIndex < parLen)
      logFileName = args[argIndex++];
    if(argIndex < parLen)
      jobName = args[argIndex++];
    if(argIndex < parLen)
      degree = args[argIndex++];
    if(argIndex < parLen)
      smpIgnore = args[argIndex++];

    DBJobObject._printMesg("connStr:" + repConnectStr);
    DBJobObject._printMesg("targetConnStr:" + targetConnectStr);
    DBJobObject._printMesg("hostUser:" + hostUser);
    DBJobObject._printMesg("targetDatabaseName:" + targetDatabaseName);
    DBJobObject._printMesg("targetDatabaseType:" + targetDatabaseType);
    DBJobObject._printMesg("databaseUserName:" + databaseUserName);
    DBJobObject._printMesg("databasePassword:********");
    DBJobObject._printMesg("exportType:" + exportType);
    DBJobObject._printMesg("fileName:" + fileName);
    DBJobObject._printMesg("tableOrUserName:" + tableOrUserName);
    DBJobObject._printMesg("logFileName:" + logFileName);
    DBJobObject._printMesg("smpIgnore:" + smpIgnore);

    ExportBean eb = new ExportBean();
    EMConnection repConn = null;
    EMConnection targetConn = null;
    ConnectionFactory cf = new ConnectionFactory();

    try
    {
      repConn = (EMConnection)cf.createConnection(repConnectStr, repUser, repPassword, null);
      targetConn = (EMConnection)cf.createConnection(targetConnectStr, databaseUserName, databasePassword,
                                             null);
    }
    catch(java.sql.SQLException e)
    {
      DBJobObject._printMesg("Connection: SQLException: " + e);
    }
    if(targetConn == null || repConn == null)
    {
      DBJobObject._printMesg("Null Target or Repository connection");
    }

    eb.init(targetConn, repConn, targetDatabaseName, targetDatabaseType);
    eb.setTargetUserName(databaseUserName);
    eb.setTargetPassword(databasePassword);
    eb.setHostUserName(hostUser);
    DBJobObject._printMesg("HostUser: " + eb.getHostUserName());
    eb.setHostPassword(hostPassword);
    Vector dumpFileNames = new Vector();
    dumpFileNames.addElement(fileName);
    // A single dump file here, and a single directory object below, keep the lists at one row
    // each, matching the index alignment the validators expect.
    eb.setDumpFileNames(dumpFileNames);

    for(Enumeration e = eb.getDumpFileNames().elements(); e.hasMoreElements();)
    {
      DBJobObject._printMesg("DumpFileName: " + e.nextElement());
    }

    try
    {
      eb.setExportType(exportType);
      DBJobObject._printMesg("ExportType: " + eb.getExportType());
      StringTokenizer st;

      if(tableOrUserName != "" && tableOrUserName != null)
      {
        st = new StringTokenizer(tableOrUserName, ",");
        int numTokens = st.countTokens();
        DBJobObject._printMesg("TokenCount: " + numTokens);
        Vector tablesOrUsers = new Vector();
        while(st.hasMoreTokens())
        {
          tablesOrUsers.add(st.nextToken());
          DBJobObject._printMesg("tablesOrUsers : " + tablesOrUsers.get(nxtToken));
          nxtToken++;
        }
        if(exportType.equals("TABLE"))
          eb.setSelectedTables(tablesOrUsers);
        if(exportType.equals("USER"))
          eb.setSelectedUsers(tablesOrUsers);

        Vector tablesOrAccounts = new Vector();
        if(exportType.equals("TABLE"))
          tablesOrAccounts = eb.getSelectedTables();
        else if(exportType.equals("USER"))
          tablesOrAccounts = eb.getSelectedUsers();

        for(int ix = 0; ix < numTokens; ix++)
          DBJobObject._printMesg("Tables/Users: " + tablesOrAccounts.get(ix));
      }

      if(smpIgnore.equalsIgnoreCase("true"))
        eb.setSMPIgnore(true);
      DBJobObject._printMesg("smpIgnore: " + eb.getSMPIgnore());
      // The log name is set even when it is empty; only a non-empty name switches logging on
      // below.
      eb.setLogFileName(logFileName);
      DBJobObject._printMesg("logFileName: " + eb.getLogFileName());

      if(jobName != "" && jobName != null)
      {
        eb.setJobName(jobName);
      }
      DBJobObject._printMesg("Degree: " + degree);
      eb.setParallelism(degree);

      Vector fileDirectoryObjects = new Vector();
      fileDirectoryObjects.addElement(dirDatapump);

      eb.setFileDirectoryObjects(fileDirectoryObjects);

      if(logFileName != null && logFileName != "")
      {//log file uses the same directory object as the dump file
        eb.setGenerateLogFile(true);
        eb.setLogDirectoryObject(dirDatapump);
      }
      DBJobObject._printMesg("Validating DP");
      // Validation runs before submitJob, so invalid settings end the run through the catch block
      // without submitting.
      eb.validateDatapumpParameters();
      eb.submitJob();
    }
    catch(Exception e)
    {
      DBJobObject._printMesg("Exception: " + e);
    }
  }
}
