/*
 * Backs a multi-page wizard that builds and submits a bulk data load job against a target
 * database. Page validators fill a caller-supplied errors Hashtable, checking host credentials and
 * files on the target host through remote agent calls. Setters record each option in a shared
 * LoadAttributes object and, for most options, also in parameterList under keys such as
 * "LOAD_ROWS"; LoadParameterGenerator turns these into the loader command line and the control
 * file text. getJobScript wraps that command in script variable lines, getJobParameters packs it
 * with credentials for the job, and submitJob uploads generated control file contents before
 * handing off to the superclass. init must run first because it fills the connections, user id,
 * default directory and default file names that most other methods read.
 */
package oracle.sysman.emo.util.data;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Extends CommonBean, whose connections, credentials, target fields (m_targetName, m_targetType,
 * m_oracleHome, m_sid), page titles and submitJob are used throughout this class.
 */
public class LoadBean extends CommonBean implements LoadConstants
{
  // constants
  private final String LOAD_JOB_TYPE    = "Load";
  /**
   * Serves as both the job parameter name that carries the generated script and the value
   * getScriptName returns.
   */
  private final String LOAD_SCRIPT      = "load_script";
  /**
   * Appended to m_oracleHome to locate the loader executable for the host permission checks in
   * validateControlFileTypePage and validateControlFilePage.
   */
  private final String LOAD_EXEC_PATH   = "/bin/sqlldr";
  /**
   * Added only in validateControlFileTypePage, so the execute check runs the loader as
   * m_oracleHome + "/bin/sqlldr -help"; validateControlFilePage passes the path without it.
   */
  private final String COMMAND_TO_EXEC  = " -help";

  // a loadAttribute object is provided in this load bean
  private LoadAttributes loadAttributes;
  
  // parameters handed to the LoadParameterGenerator
  private Hashtable parameterList;
  
  // helper variables
  private boolean logModified = false;
  /**
   * Once setControlFile runs, getControlFile stops deriving the control file name from the data
   * file; logModified plays the same role for getLogFileName after setLogFileName.
   */
  private boolean controlModified = false;
  /**
   * Filled by initParameters from the target connection and copied into loadAttributes.version.
   */
  private String dbVersion = null;
  /**
   * Current wizard step; getSelectedIndex turns it into a zero-based index by subtracting one.
   */
  private int    m_navValue = 0;
  private int    m_navMaxValue = 0;
  /**
   * Handed out as the live Vector by getNavPageStack, so callers push and pop on this same object.
   */
  private Vector m_navPageStack = new Vector();

  /**
   * Declared as int though it holds the character '.', which String.lastIndexOf(int) accepts as a
   * character code.
   */
  public static final int    FILE_EXTENSION_DELIMITER      = '.';
  /**
   * The extensions are uppercase, so a derived name reads, for example, "/u01/load/emp.CTL" even
   * when the data file is "emp.dat".
   */
  public static final String CONTROL_FILE_EXTENSION    = ".CTL";
  public static final String DATA_FILE_EXTENSION       = ".DAT";
  public static final String LOG_FILE_EXTENSION        = ".LOG";
  
  /**
   * Stays empty until initDefaultFilePath or setDefaultTargetDir sets it; it prefixes the default
   * LOAD.* file names, a browser-side data file name and files moved by moveOMSFileToTarget.
   */
  private String  m_defaultTargetDir = "";
  /**
   * A null Boolean means the user has not chosen yet; isDeleteControlFile and isDeleteDataFile
   * then compute a default on first call and keep it.
   */
  private Boolean m_deleteControlFile = null;
  private Boolean m_deleteDataFile    = null;
  
  /**
   * User-edited control file text; while null or empty, getControlFileContents generates the text
   * instead.
   */
  private String  m_controlFileContents          = null;
  /**
   * Last generated text, kept so overwrittingControlFileContents can tell whether later option
   * changes alter what would be generated.
   */
  private String  m_controlFileContentsGenerated = null;
  /**
   * Set by setControlFileContents only when both the old and new text are non-null and they
   * differ.
   */
  private boolean m_controlFileContentsChanged   = false;

  private boolean m_bshowAdvancedOptions = false;
  /**
   * Set true by validateOptionsPage on each error it records; that method never clears it, only
   * setErrorInAdvancedOptions does.
   */
  private boolean errorInAdvancedOptions = false;

  /**
   * Created on the first getDBHostCredsBean call and reused afterwards.
   */
  private DBHostCredsBean m_dbHostCredsBean = null;
  /**
   * Table name and data file for which the field attributes and preview tables were last built;
   * comparing against them avoids rebuilding, and losing user edits, when nothing changed.
   */
  private String m_loadTable  = "";
  private String m_dataFile   = "";
  
  /**
   * Class objects cached lazily through classForName; only their names are used, as ResourceBundle
   * base names.
   */
  static Class loadMsgClass;      
  static Class exportMsgClass;    
  static Class dbVerifyMsgClass;  
  static Class importMsgClass;    
  static Class dbObjectMsgClass;  

  /**
   * Loads the load message bundle for the current locale so validators and getters can look up
   * messages even before init runs.
   */
  public LoadBean()
  {
    super();
    loadAttributes = new LoadAttributes();
    parameterList = new Hashtable();
    // The ternary loads the class once and stores it in the static field, so later calls reuse it.
    m_resourceBundle = ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                                                 getLocale()); 
  }

  /**
   * @param c the database connection used for the job management
   * @param conn the database connection used for the target database
   * @param username the database username of the targeted database
   * @param pwd the database password of the targeted database
   */
  public void init(EMConnection c, EMConnection conn, String username, String pwd) throws java.sql.SQLException

  {
    
    // Guarding with isEnabledFor skips building the log message when INFO is off; the same pattern
    // recurs throughout the class.
    if (m_logger.isEnabledFor(Priority.INFO))
      m_logger.info("LoadBean: init method called");
    // Fetched again so the bundle also matches the locale getLocale returns at init time, not only
    // at construction.
    m_resourceBundle = ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                                                 getLocale());
    // Any exception from the superclass or initParameters is only logged, so init returns normally
    // even if the connection setup fails, leaving later attributes unset.
    try
    {
      // Must come before initParameters, which reads the target user name, password and target
      // connection stored here.
      super.initialize(c, conn, username, pwd); // get a connection to
      // the repository and
      // remember the user
      // name for the target
      // database
      initParameters();
    }
     
    catch (Exception e)
    {   
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: init(): " + e);
    }
  }
  
  /**
   * Order matters: the default directory has to be set before the three default file names are
   * built from it.
   */
  public void initParameters()
  {
    try 
    {
      // Combines the target user name and password as "user/password" for the loader's user id
      // parameter.
      loadAttributes.userid = getTargetUserName() + "/" + getTargetPassword();
      parameterList.put("LOAD_USERID",loadAttributes.userid);
      // Only privileged users compute the default directory from the data file views; others keep
      // the current value, empty by default, giving bare names such as "LOAD.CTL".
      if(isPrivilegedUser())
      {
        initDefaultFilePath();
      }
      dbVersion = getTargetConnection().getDBVersion();
      loadAttributes.version = dbVersion;
      loadAttributes.v813orHigher = isDB813orHigher();
      // With a default directory of "/u01/oradata/", the three defaults become
      // "/u01/oradata/LOAD.CTL", "/u01/oradata/LOAD.DAT" and "/u01/oradata/LOAD.LOG".
      loadAttributes.controlFile  = getDefaultTargetDir() + "LOAD" + CONTROL_FILE_EXTENSION;
      loadAttributes.dataFileOnServer  = getDefaultTargetDir() + "LOAD" + DATA_FILE_EXTENSION;
      loadAttributes.logFileName  = getDefaultTargetDir() + "LOAD" + LOG_FILE_EXTENSION;
      if (m_logger.isEnabledFor(Priority.DEBUG)) 
      {
        m_logger.debug("LoadBean: initParameters(): Database Version: "  + dbVersion);
        m_logger.debug("LoadBean: initParameters(): Control File: " + loadAttributes.controlFile);
        m_logger.debug("LoadBean: initParameters(): Data File: "    + loadAttributes.dataFileOnServer);
        m_logger.debug("LoadBean: initParameters(): Default Log File: "    + loadAttributes.logFileName);
      }
    }
    catch(Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: initParameters(): ",e);
    }
  }
  /**
   * Sets m_defaultTargetDir to the directory holding the first data file of the SYSTEM tablespace,
   * or to the oracle home's dbs directory when that file's path starts with '+'.
   */
  private void initDefaultFilePath()
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      pstmt = getTargetConnection().prepareStatement(
            "select d.name FROM v$datafile d, v$tablespace t WHERE t.name = 'SYSTEM'  and t.ts# = d.ts#");
      rset = pstmt.executeQuery();
      String fullPath ="";
      // Only the first returned row is used, even if the tablespace has several data files.
      if (rset != null && rset.next())
      {
        fullPath = rset.getString(1).trim();
        if(fullPath == null || fullPath.equals(""))
        {
          //full path is empty so don't do anything;
        }
        else
        {
          int index = -1;
          // a path starting with '+' has no usable directory, use ORACLE_HOME/dbs
          if (fullPath.indexOf('+')==0)    
          {
            boolean isWinPlatform = isWinPlatform();
            String oraHome = ExportBean.getOSSpecificOracleHome(
              m_oracleHome, isWinPlatform);
            fullPath = oraHome + (isWinPlatform ? "\\dbs" : "/dbs");
          }
          else
          {
            // Backslash is tried before slash: "C:\oradata\SYSTEM01.DBF" gives "C:\oradata\" and
            // "/u01/oradata/system01.dbf" gives "/u01/oradata/"; a path with neither separator
            // gives "".
            index = fullPath.lastIndexOf("\\");
            if(index == -1)
              index = fullPath.lastIndexOf("/");
            if(index != -1)
              fullPath = fullPath.substring(0,index + 1);
            else
              fullPath = "";
          }
        }
      }
      // Closed here and again through JDBCUtil.close in the finally block.
      pstmt.close();
      // Reached also when no row came back, in which case the directory becomes "".
      m_defaultTargetDir = fullPath;
    }
    catch(Exception e)
    {
      // On an exception the assignment above is skipped, so m_defaultTargetDir keeps its previous
      // value.
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("Loadean: initDefaultFileFath: ",e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  public String getDefaultTargetDir()
  {
    return m_defaultTargetDir;
  }

  /**
   * Ensures the stored directory ends with the platform separator, since callers append file names
   * directly; the parameter shadows the field, hence the final this. assignment.
   */
  public void setDefaultTargetDir(String m_defaultTargetDir)
  {
    if(isWinPlatform())
    {
      int index = m_defaultTargetDir.lastIndexOf('\\');
      // Appends only when there is no backslash or it is not the last character: "C:\tmp" becomes
      // "C:\tmp\", "C:\tmp\" is unchanged, and "" becomes "\".
      if(index == -1 || index < (m_defaultTargetDir.length() - 1))
        m_defaultTargetDir = m_defaultTargetDir + "\\";
    }
    else
    {
      int index = m_defaultTargetDir.lastIndexOf('/');
      // Same rule with '/': "/tmp" becomes "/tmp/", "/tmp/" is unchanged and an empty string
      // becomes "/".
      if(index == -1 || index < (m_defaultTargetDir.length() - 1))
        m_defaultTargetDir = m_defaultTargetDir + "/";
    }
    this.m_defaultTargetDir = m_defaultTargetDir;
  }

  /**
   * @return an array of all parameters to be passed to the load script
   * @exception Exception if an SQLException or other exception
   * occurs
   */
  public Parameter[] getJobParameters() throws Exception
  {
   
    int index = 0;
    String roleSuffix;

    // Must equal the number of assignments below, eight in all; adding a parameter without raising
    // this overflows the array.
    int num_params = 8;                   // number of parameters
   
    roleSuffix = getTargetRole();

    Parameter[] params = new Parameter[num_params];    
    // Building the script here runs LoadParameterGenerator, so a LoadValidateException from
    // invalid options propagates to the caller.
    params[index++] = new Parameter(LOAD_SCRIPT,getJobScript());
    params[index++] = new Parameter("host_username", getHostUserName());
    
    params[index++] = new Parameter("host_password", getHostPassword());
    
    String tmpUser = getTargetUserName();
    // a user name enclosed in double quotes gets its quotes escaped: "x" becomes \"x\"
    if(tmpUser.startsWith("\"") && tmpUser.endsWith("\""))
      tmpUser = "\\" + tmpUser.substring(0,tmpUser.length() - 1) +  "\\\"" ;
    
    // The quote escaping applies only to this job parameter; the stored target user name stays as
    // entered.
    params[index++] = new Parameter("db_username", tmpUser);
    params[index++] = new Parameter("db_password", getTargetPassword());
    
    String rac_instance_name = RacTargetUtil.isRacInstance(getRepConnection(),
                                                           m_targetName, m_targetType);
    // RacTargetUtil.isRacInstance yields an instance name; null or empty becomes "false" and
    // anything else "true".
    String israc = ((rac_instance_name == null || rac_instance_name.equals("")) ? "false" : "true");
    params[index++] = new Parameter("is_rac", israc);  
    
    params[index++] = new Parameter("db_role_suffix", roleSuffix);
    if (isDB10orHigher()) {
      params[index++] = new Parameter("db_10_or_higher", "true");
    } else {
      params[index++] = new Parameter("db_10_or_higher", "false");
    }
    return params;
  }

  /**
   * @return the name of the script used for the load job
   */
  public String getScriptName() {
    return LOAD_SCRIPT;
  }

  /**
   * @return the type of this job
   */  
  public String getJobType() {
    return LOAD_JOB_TYPE;
  }
  
  /**
   * @param name the job name for the current job. Upon entry is converted 
   * to uppercase
   */  
  public void setJobName(String name)
  {
    // The job name is stored uppercased, so getJobName returns "MYJOB" for "myJob", while the
    // superclass and parameterList receive the name exactly as passed.
    loadAttributes.jobName = name.toUpperCase();
    super.setDBJobName(name);
    parameterList.put("JOB_NAME",name);
  }

  /**
   * @return the job name
   */  
  public String getJobName()
  {
    return loadAttributes.jobName;
  }
  
  
  /**
   * @return true if on a windows platform, otherwise false
   */
  private boolean isWinPlatform()
  {
    // Not cached here: each call asks ExportBean, passing the repository connection and host
    // credentials, so callers such as getJobScript and initDefaultFilePath repeat the check.
    return ExportBean.checkIfWinPlatform(getRepConnection(), m_targetName, m_targetType, getHostUserName(), 
      getHostPassword(), getLocale(), m_logger);
  }
  
  /**
   * @return a complete job script for the load job
   */
  public String getJobScript() throws LoadValidateException
  {
    StringBuffer script = new StringBuffer();
    
    String roleSuffix = loadAttributes.role;
    
    boolean smpIgnore = loadAttributes.SMPIgnore;
        
    String logFile = null;
    // The loader command line is built from parameterList and loadAttributes; it may throw
    // LoadValidateException for invalid option combinations.
    String parsedParams = LoadParameterGenerator.generateParameterCommand(this, loadAttributes, parameterList, m_resourceBundle);
    logFile = loadAttributes.logFileName;
    // The log file name is used only if generateLog is on and "LOAD_LOGFILE" is present in
    // parameterList; otherwise it becomes "".
    if (loadAttributes.generateLog)
    { 
      if (!parameterList.containsKey("LOAD_LOGFILE") ||
          logFile == null || logFile.equals("")) 
      {
        logFile = "";
      }
      else
      {
        // we also need to change '\' to '/'
        logFile = logFile.replace('\\', '/');
      }
    }
    // Each line has the form $name = "value"; and the lines are appended in a fixed order: oracle
    // home, sid, command, the SMP-ignore flag, the log flag, parse_errors and then the optional
    // lines.
    String scriptTemplate = "$oracle_home = \"" + 
                            ExportBean.getOSSpecificOracleHome(m_oracleHome, isWinPlatform())+ "\";\n";
    String scriptTemplateSID = "$oracle_sid = \"" + m_sid + "\";\n";
    // The command text is escaped through ExportBean before it is embedded in double quotes; the
    // file name lines below get the same escaping.
    String scriptTemplateScript = "$script = \"" + ExportBean.getEscapedOutputForPerl(parsedParams) + "\";\n";
    String scriptTemplateSMP = "$smp_ignore = \"" + loadAttributes.SMPIgnore + "\";\n";
    String scriptTemplateLOG = "$generate_log = \"" + loadAttributes.generateLog + "\";\n";
    // parse_errors is always "true"; unlike the other flags it has no attribute behind it.
    String scriptTemplateErrors = "$parse_errors = \"true\";\n";
    String scriptTemplateLogFileName =  "$log_file_name =" +
                      " \"" + ExportBean.getEscapedOutputForPerl(logFile) + "\";\n";
    
    
    script.append(scriptTemplate);
    script.append(scriptTemplateSID);
    script.append(scriptTemplateScript);
    script.append(scriptTemplateSMP);
    script.append(scriptTemplateLOG);
    script.append(scriptTemplateErrors);
    // The log file name line appears only when log generation is on, matching the logFile value
    // computed above.
    if (loadAttributes.generateLog) 
       script.append(scriptTemplateLogFileName);

    
    // By default this is true only when the control file is created by the wizard, so an uploaded
    // temporary control file is listed for deletion unless the user opted out.
    if (isDeleteControlFile())
    {
      String scriptTemplateDeleteControlFile =  "$delete_control_file =" +
                          " \"" + ExportBean.getEscapedOutputForPerl(getControlFile()) + "\";\n";
      script.append(scriptTemplateDeleteControlFile);
    }

    // By default this is true only for a data file located on the browser, which was copied into
    // the default target directory.
    if (isDeleteDataFile())
    {
      String scriptTemplateDeleteDataFile =  "$delete_data_file =" +
                          " \"" + ExportBean.getEscapedOutputForPerl(getDataFile()) + "\";\n";
      script.append(scriptTemplateDeleteDataFile);
    }

    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("LoadBean: getJobScript(): " + script.toString());
    
    return script.toString();
  }

  /**
   * Returns the directory part, with trailing separator, of the first
   * entry of a comma separated file list.
   */
  public static String getFilePath(String file)
  {
    // Example: "/a/b/x.dat,/a/c/y.dat" is cut to "/a/b/x.dat" and returns "/a/b/"; a name with no
    // separator, null or "" returns "".
    String filePath = "";
    String inFile   = file;
    
    if (inFile != null && !inFile.equals(""))
    {
      int index = inFile.indexOf(",");
      if (index != -1) 
      {
        inFile = inFile.substring(0, index);  
        inFile.trim();
      }
      index = inFile.lastIndexOf("\\");
      if(index == -1)
        index = inFile.lastIndexOf("/");
      
      if(index != -1)
        filePath = inFile.substring(0,index + 1);
      
    }
    return (filePath);
  }
  
  /**
   * Example: "/a/b/x.dat" has path "/a/b/", leaves "x.dat" and returns "x"; a name part without a
   * '.' makes substring(0, -1) throw StringIndexOutOfBoundsException.
   */
  public static String getFileName(String filePath)
  {
    String retFileName = getFilePath(filePath);
    String file = filePath.substring(retFileName.length());
    int extPos = file.lastIndexOf(FILE_EXTENSION_DELIMITER);
    file = file.substring(0, extPos);
    return file;
  }
  
  /**
   * Cuts at the last '.' anywhere in the string: "/a/x.dat" gives "/a/x", and a string with no '.'
   * comes back unchanged.
   */
  public static String getFileWithoutExtension(String filePath)
  {
    int extPos = filePath.lastIndexOf(FILE_EXTENSION_DELIMITER);

    if (extPos == -1)
      return filePath;
    else
      return filePath.substring(0, extPos);    
  }
  
  /**
   * Returns the text after the last '.', so "x.dat" gives "dat"; with no '.' the index is -1 and
   * the whole string is returned.
   */
  public static String getFileExtension(String filePath)
  {
    int extPos = filePath.lastIndexOf(FILE_EXTENSION_DELIMITER);
    return filePath.substring(extPos+1);
  }

  public void setGenerateBadFile(boolean b)
  {
    loadAttributes.generateBadFile = b;
  }

  public boolean isGenerateBadFile()
  {
    return loadAttributes.generateBadFile;
  }
 
  /**
   * Hashtable rejects null values, so a null file name makes put throw NullPointerException after
   * the attribute is already set; the other string setters that feed parameterList behave the same
   * way.
   */
  public void setBadFile(String file)
  {
    loadAttributes.badFile = file;
    parameterList.put("LOAD_BAD",file);
  }

  public String getBadFile()
  {
    return loadAttributes.badFile;
  }
  
  /**
   * @param i the bind size in KB
   * @throws LoadValidateException if the size is negative
   */
  public void setBindSize(long i) throws LoadValidateException
  {
    // Zero is accepted; only negative sizes are refused, with a localized message that is logged
    // and thrown.
    if (i < 0)
    {
      String errMsg = m_resourceBundle.getString("INVALID_LOAD_BINDSIZE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: setBindSize(): " + errMsg);
      throw new LoadValidateException(errMsg);
    }
    // The user enters kilobytes and the loader gets bytes: 256 is stored as 262144, and
    // getBindSize divides by 1024 to show 256 again.
    i = i * 1024;
    loadAttributes.bindSize = i;
    parameterList.put("LOAD_BINDSIZE", new Long(i));
  }

  public long getBindSize()
  {
    // we need to convert the value back to KB
    return loadAttributes.bindSize / 1024;
  }
  
  
  public void setControlFile(String f)
  {
    // Trims the name and sets controlModified, which freezes the name against later data file
    // changes.
    loadAttributes.controlFile = f.trim();
    controlModified = true;
  }

  public String getControlFile()
  {
    // Until the user sets a name, a created control file follows the data file:
    // "/u01/load/emp.dat" yields "/u01/load/emp.CTL". The derived name is written back into
    // loadAttributes, so later reads see it.
    if (isCreateControlFile() && !controlModified) {
      String dataFileName;
      
      dataFileName = getDataFile();
      
      dataFileName = getFileWithoutExtension(dataFileName);
      loadAttributes.controlFile = dataFileName + CONTROL_FILE_EXTENSION;
    }
    return loadAttributes.controlFile;
  }
  
  public boolean isDeleteControlFile()
  {
  
    // Computed once from the control file type and then kept, so changing the type afterwards does
    // not change an already computed default.
    if (m_deleteControlFile == null)
      m_deleteControlFile = new Boolean(getControlFileType().equals("CREATE_CONTROL_FILE"));
    return m_deleteControlFile.booleanValue();
  }

  public void setDeleteControlFile(boolean b)
  {
    m_deleteControlFile = new Boolean(b);
  }


  public boolean isDeleteDataFile()
  {
    // Same lazy default, true only when the data file is located on the browser.
    if (m_deleteDataFile == null)
      m_deleteDataFile = new Boolean(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER"));
    return m_deleteDataFile.booleanValue();
  }
  
  
  public void setDeleteDataFile(boolean b)
  {
    m_deleteDataFile = new Boolean(b);
  }


  public void setSpecifyDataFile(String f)
  {
    loadAttributes.specifyDataFile = f;
  }

  public String getSpecifyDataFile()
  {
    return loadAttributes.specifyDataFile;
  }
  
  public String getDataFile()
  {
    // A wizard-created control file whose data file came from the browser reads it from the
    // default target directory: "/u01/oradata/" + "emp.dat"; every other case uses the server-side
    // path.
    if (getControlFileType().equals("CREATE_CONTROL_FILE")) 
    {
      if (getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER"))
        return getDefaultTargetDir() + loadAttributes.dataFileOnBrowser;
    }
    return loadAttributes.dataFileOnServer;
  }
  
  
  public void setDataFileOnServer(String f)
  {
    loadAttributes.dataFileOnServer = f.trim();
  }

  public String getDataFileOnServer()
  {
    return loadAttributes.dataFileOnServer;
  }
  
  public void setDataFileOnBrowser(String f)
  {
    loadAttributes.dataFileOnBrowser = f.trim();
  }

  public String getDataFileOnBrowser()
  {
    return loadAttributes.dataFileOnBrowser;
  }
  
  public void setDirect(boolean b)
  {
    // Stored as a Boolean in parameterList; the other boolean and numeric setters wrap their
    // values the same way.
    loadAttributes.direct = b;
    parameterList.put("LOAD_DIRECT", new Boolean(b));
  }

  public boolean isDirect()
  {
    return loadAttributes.direct;
  }
  
  public void setGenerateDiscardFile(boolean b)
  {
    loadAttributes.generateDiscardFile = b;
  }

  public boolean isGenerateDiscardFile()
  {
    return loadAttributes.generateDiscardFile;
  }
 
  public void setDiscardFile(String file)
  {
    loadAttributes.discardFile = file;
    parameterList.put("LOAD_DISCARD",file);
  }

  public String getDiscardFile()
  {
    return loadAttributes.discardFile;
  }
  
  public void setLimitDiscardRecords(boolean b)
  {
    loadAttributes.limitDiscardRecords = b;
  }

  public boolean isLimitDiscardRecords()
  {
    return loadAttributes.limitDiscardRecords;
  }
  
  /**
   * No range check is done here, unlike setBindSize, setReadSize and setRows.
   */
  public void setDiscardMax(long l)
  {
    loadAttributes.discardMax = l;
    parameterList.put("LOAD_DISCARDMAX", new Long(l));
  }  

  public long getDiscardMax()
  {
    return loadAttributes.discardMax;
  }
  
  public void setErrors(long l)
  {
    loadAttributes.maxErrorsSize = l;
    parameterList.put("LOAD_ERRORS", new Long(l));
  }

  public long getErrors()
  {
    return loadAttributes.maxErrorsSize;
  }
  
  public void setOverwriteDataFile(boolean b)
  {
    loadAttributes.overwriteDataFile = b;
  }

  public boolean isOverwriteDataFile()
  {
    return loadAttributes.overwriteDataFile;
  }
  
  public void setDumpFileName(String file)
  {
    loadAttributes.file = file;
    parameterList.put("LOAD_FILE",file);
  }

  public String getDumpFileName()
  {
    return loadAttributes.file;
  }
  
  public void setLimitRecords(boolean b)
  {
    loadAttributes.limitRecords = b;
  }

  public boolean isLimitRecords()
  {
    return loadAttributes.limitRecords;
  }
  
  public void setSkipRecords(boolean b)
  {
    loadAttributes.skipRecords = b;
  }

  public boolean isSkipRecords()
  {
    return loadAttributes.skipRecords;
  }
  
  public void setLoad(long l)
  {
    loadAttributes.maxLoadRecords = l;
    parameterList.put("LOAD_LOAD", new Long(l));
  }  

  public long getLoad()
  {
    return loadAttributes.maxLoadRecords;
  }
  
  public void setGenerateLogFile(boolean b)
  {
    loadAttributes.generateLog = b;
  }

  public boolean isGenerateLogFile()
  {
    return loadAttributes.generateLog;
  }

  public void setLogFileName(String file)
  {
    // Sets logModified, so getLogFileName no longer derives the name from the data file.
    loadAttributes.logFileName = file;
    logModified = true;
  }
 

  public String getLogFileName()
  {
    // Mirrors getControlFile: with a created control file and no user-set name,
    // "/u01/load/emp.dat" gives "/u01/load/emp.LOG", written back into loadAttributes.
    if (isCreateControlFile() && !logModified) {
      String logFileName;
      
      logFileName = getDataFile();
      logFileName = getFileWithoutExtension(logFileName);
      loadAttributes.logFileName = logFileName + LOG_FILE_EXTENSION; 
    }
    return loadAttributes.logFileName;
  }
  
  public String getSummaryLogFile()
  {
    // Reads the stored attribute directly rather than calling getLogFileName, so no name is
    // derived here; with logging off it shows the localized SUMMARY_UNUSED text.
    if (isGenerateLogFile())
      return loadAttributes.logFileName;
    else
      return ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                                      getLocale()).getString("SUMMARY_UNUSED");
  } 
   
  public void setParameterFile(String file)
  {
    loadAttributes.parfile = file;
    parameterList.put("LOAD_PARFILE",file);
  }

  public String getParameterFile()
  {
    return loadAttributes.parfile;
  }
  
  public void setParallel(boolean b)
  {
    loadAttributes.parallel = b;
    parameterList.put("LOAD_PARALLEL", new Boolean(b));
  }

  public boolean isParallel()
  {
    return loadAttributes.parallel;
  }  
    
  /**
   * @param i the read size in KB
   * @throws LoadValidateException if the size is negative
   */
  public void setReadSize(long i) throws LoadValidateException
  {
    if (i < 0)
    {
      String errMsg = m_resourceBundle.getString("INVALID_LOAD_READSIZE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: setReadSize(): " + errMsg);
      throw new LoadValidateException(errMsg);
    }
    
    // Same kilobyte-to-byte conversion as setBindSize: 64 is stored as 65536.
    i = i * 1024;
    loadAttributes.readSize = i;
    parameterList.put("LOAD_READSIZE", new Long(i));
  }

  public long getReadSize()
  {
    // we need to convert the value back to KB
    return loadAttributes.readSize / 1024;
  }
  
  public void setRows(long r) throws LoadValidateException
  {
    if (r < 0)
    {
      String errMsg = m_resourceBundle.getString("INVALID_LOAD_ROWS_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: setRows(): " + errMsg);
      throw new LoadValidateException(errMsg);
    }
    // Rows are a plain count, so no kilobyte conversion applies here.
    loadAttributes.rows = r;
    parameterList.put("LOAD_ROWS", new Long(r));
  }

  public long getRows()
  {
    return loadAttributes.rows;
  }

  public void setSkip(long s)
  {
    loadAttributes.skip = s;
    parameterList.put("LOAD_SKIP", new Long(s));
  }

  public long getSkip()
  {
    return loadAttributes.skip;
  } 
  
  public void setSkipUnusableIndexes(boolean b)
  {
    loadAttributes.skipUnusableIndexes = b;
    parameterList.put("LOAD_SKIP_UNUSABLE_INDEXES", new Boolean(b));
  }  

  public boolean isSkipUnusableIndexes()
  {
    return loadAttributes.skipUnusableIndexes;
  }
  
  public void setSkipIndexMaintenance(boolean b)
  {
    loadAttributes.skipIndexMaintenance = b;
    parameterList.put("LOAD_SKIP_INDEX_MAINTENANCE", new Boolean(b));
  }

  public boolean isSkipIndexMaintenance()
  {
    return loadAttributes.skipIndexMaintenance;
  }
  
  public void setUserID(String uid)
  {
    loadAttributes.userid = uid;
    parameterList.put("LOAD_USERID",uid);
  }

  public String getUserID()
  {
    return loadAttributes.userid;
  }

  public void setVersion(String v)
  {
    loadAttributes.version = v;
  }

  public String getVersion()
  {
    return loadAttributes.version;
  }
  
  public void setLoadType (String loadType) throws LoadValidateException
  {
    // The check ignores case but the value is kept exactly as passed; the isDisable* and summary
    // methods compare with equalsIgnoreCase, so mixed case works there too.
    if (!loadType.equalsIgnoreCase("CONVENTIONAL") &&
        !loadType.equalsIgnoreCase("DIRECT") &&
        !loadType.equalsIgnoreCase("PARALLEL_DIRECT"))
    {
      String errMsg = m_resourceBundle.getString("INVALID_LOAD_LOAD_TYPE_ERR");
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: setLoadType(): " + errMsg);
      throw new LoadValidateException(errMsg);
    }
    loadAttributes.loadType = loadType;
    parameterList.put("LOAD_TYPE", loadType);
  }
  
  public String getLoadType ()
  {
    return loadAttributes.loadType;
  }
  
  public void setSMPIgnore (boolean b)
  {
    loadAttributes.SMPIgnore = b;
  }
  
  public boolean getSMPIgnore ()
  {
    return loadAttributes.SMPIgnore;
  }
  
  public void setAdvancedMode(boolean b)
  {
    loadAttributes.advancedMode = b;
  }
  
  public boolean isAdvancedMode()
  {
    return loadAttributes.advancedMode;
  }
  
  public void setOther(String other)
  {
    loadAttributes.other = other;
  }

  public String getOther()
  {
    return loadAttributes.other;
  }
  
  public String getParameterCommand() throws LoadValidateException
  {
    String command = null;
    StringBuffer commandWithLines = null;
    
    // Regenerates the command from current options on every call and keeps it in
    // loadAttributes.parameterCommand.
    loadAttributes.parameterCommand = LoadParameterGenerator.generateParameterCommand(this, loadAttributes, parameterList, m_resourceBundle);
    command = loadAttributes.parameterCommand;
    commandWithLines = new StringBuffer();
    // Turns every space into a line break for display, so "a=1 b=2" becomes "a=1" and "b=2" on
    // separate lines, including any space inside a value.
    return command.replace(' ','\n');
  }
  
  public String generateControlFileContents()
  {
    String contents = "";
    
    try
    {
      // Errors from the generator are logged and an empty string is returned instead of throwing.
      contents = LoadParameterGenerator.generateControlFileContents(this, m_resourceBundle);
    }
    catch (Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: generateControlFileContents(): " + e);
    }
    return contents;
  }
  
  public String getControlFileContents()
  {
    // User edits win; otherwise the text is regenerated on every call and remembered as the last
    // generated version.
    if (m_controlFileContents == null || m_controlFileContents.equals("")) {
      m_controlFileContentsGenerated = generateControlFileContents();
      return m_controlFileContentsGenerated;
    }
    
    return m_controlFileContents;
  }
  
  public void setControlFileContents(String contents)
  {
    // The changed flag is recomputed only when both texts are non-null; identical text returns
    // without storing, and a first edit (old text null) leaves the flag as it was.
    if (m_controlFileContents != null && contents != null) {
      m_controlFileContentsChanged = !m_controlFileContents.equals(contents);
      if (!m_controlFileContentsChanged)
        return;
    }
    m_controlFileContents = contents;
  }
  
  public boolean isControlFileContentsChanged()
  {
    return m_controlFileContentsChanged;
  }

  /**
   * Determine if the advanced user changed some load parameters thus making their changes to the
   * control file contents pointless.
   */
  public boolean overwrittingControlFileContents()
  {
    // Only matters when the user has edited contents. The current options are regenerated and
    // compared with the last generated text; if they differ, or none was recorded, the edits are
    // dropped and true is returned so the caller can warn.
    if (m_controlFileContents != null && !m_controlFileContents.equals("")) {
      String newContents = generateControlFileContents();
      if (m_controlFileContentsGenerated == null ||
          !m_controlFileContentsGenerated.equals(newContents)) {
        m_controlFileContentsGenerated = newContents;
        m_controlFileContents = null;
        return true;
      }
    }
    return false;
  }
    
  /**
   * Returns null when the target user lacks the DBA role. Otherwise it returns the SYSTEM
   * tablespace data file names, or whatever was collected before an exception, possibly an empty
   * array.
   */
  public String[] getAvailableDatabaseFiles(){
      Vector files = new Vector();
      String[] fileArray = null;

      /* without the DBA role on this database, do nothing */
      boolean db_role_suffix= false;

      PreparedStatement pstmt = null;
      ResultSet         rset  = null;

      try {
        pstmt = getTargetConnection().prepareStatement(
            "SELECT * FROM user_role_privs WHERE granted_role='DBA'");
        rset = pstmt.executeQuery();
        if (rset != null && rset.next()) {
            db_role_suffix=true;
        }
        // The first statement is closed before the variables are reused for the second query; the
        // finally block then closes the second one.
        JDBCUtil.close(pstmt,rset);
        if (!db_role_suffix)
        {
          return fileArray;
        }

        pstmt = getTargetConnection().prepareStatement(
            "select d.name FROM v$datafile d, v$tablespace t WHERE t.name = 'SYSTEM'  and t.ts# = d.ts#");
        rset = pstmt.executeQuery();
      
        while (rset.next()) {
          files.addElement(rset.getString(1));
        }
      } catch (Exception e) {
        if (m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("LoadBean: getAvailableDatabaseFiles(): " + e); 
      } finally {
        JDBCUtil.close(pstmt,rset);
      }

      fileArray = new String[files.size()];

      for (int i = 0; i < files.size(); i++) {
        fileArray[i] = (String)files.elementAt(i);
      }
      return fileArray;
  }

  public void setShowAdvancedOptions(boolean p)
  {
    m_bshowAdvancedOptions = p; 
  }

  public boolean isShowAdvancedOptions()
  {
    return m_bshowAdvancedOptions; 
  }

  
  public void setNavValue(int v)
  {
    m_navValue = v;
  }

  public int getNavValue()
  {
    return m_navValue;
  }

  public void setNavMaxValue(int v)
  {
    m_navMaxValue = v;
  }

  public int getNavMaxValue()
  {
    return m_navMaxValue;
  }

  public void setSelectedIndex(int index)
  {
  }

  public int getSelectedIndex()
  {
    // Navigation values start at one, so a nav value of 3 selects index 2.
    return getNavValue() - 1;
  }

  public Vector getNavPageStack()
  {
    return m_navPageStack;
  }

  public void setTrainLinks(String[] initialValue)
  {
  }

  /**
   * Builds the wizard step labels: seven steps when the control file is created (Files, File
   * Format, File Attributes, Load Method, Advanced, Schedule, Review) and six when an existing
   * control file is used.
   */
  public String [] getTrainLinks()
  {
    Vector vect = new Vector();
    String c_retntValue[] = null;
    ResourceBundle  exportMsgBundle;
    exportMsgBundle = 
      ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                               getLocale());

    String trainLinkValue = null;
    
    if((getControlFileType().equals("CREATE_CONTROL_FILE")))
    {
      // The first labels come from the load bundle; Advanced, Schedule and Review come from the
      // export bundle.
      vect.addElement(m_resourceBundle.getString("FILES"));
      vect.addElement(m_resourceBundle.getString("FILE_FORMAT"));
      vect.addElement(m_resourceBundle.getString("FILE_ATTRIBUTES"));
      vect.addElement(m_resourceBundle.getString("LOAD_METHOD"));
      trainLinkValue = exportMsgBundle.getString("ADVANCED");
      vect.addElement(trainLinkValue);
      trainLinkValue = exportMsgBundle.getString("SCHEDULE");
      vect.addElement(trainLinkValue);
      trainLinkValue = exportMsgBundle.getString("REVIEW");
      vect.addElement(trainLinkValue);
      c_retntValue = new String[vect.size()];
      vect.copyInto(c_retntValue);
    }
    else
    {
      vect.addElement(m_resourceBundle.getString("CONTROL_FILE"));
      vect.addElement(m_resourceBundle.getString("DATA_FILE"));
      vect.addElement(m_resourceBundle.getString("LOAD_METHOD"));
      trainLinkValue = exportMsgBundle.getString("ADVANCED");
      vect.addElement(trainLinkValue);
      trainLinkValue = exportMsgBundle.getString("SCHEDULE");
      vect.addElement(trainLinkValue);
      trainLinkValue = exportMsgBundle.getString("REVIEW");
      vect.addElement(trainLinkValue);
      c_retntValue = new String[vect.size()];
      vect.copyInto(c_retntValue);
    }
    return c_retntValue;
  }
  
  public boolean isCreateControlFile()
  {
    // Compares against the exact string "CREATE_CONTROL_FILE", the same test getDataFile,
    // getTrainLinks and isDeleteControlFile make.
    return getControlFileType().equals("CREATE_CONTROL_FILE");
  }
  
  public String getControlFileTypePageTitle()
  {
    // Each page title getter passes a fixed bundle key to the inherited getPageTitle.
    return getPageTitle("TITLE_CONTROL_FILE_TYPE");
  }

  public String getReviewControlFileContentsPageTitle()
  {
    return getPageTitle("TITLE_REVIEW_CONTROL_FILE_CONTENTS");
  }

  public String getReviewFileOptionsPageTitle()
  {
    return getPageTitle("TITLE_REVIEW_FILE_OPTIONS");
  }

  public String getFilesPageTitle()
  {
    return getPageTitle("TITLE_FILES");
  }
  
  public String getFileFormatPageTitle()
  {
    return getPageTitle("TITLE_FILE_FORMAT");
  }
  
  public String getFileAttributesPageTitle()
  {
    return getPageTitle("TITLE_FILE_ATTRIBUTES");
  }
  
  public String getControlFilePageTitle()
  {
    return getPageTitle("TITLE_CONTROL_FILE");
  }
  
  public String getDataFilePageTitle()
  {
    return getPageTitle("TITLE_DATA_FILE");
  }
  
  public String getLoadMethodPageTitle()
  {
    return getPageTitle("TITLE_LOAD_METHOD");
  }
  
  public String getOptionsPageTitle()
  {
    return getPageTitle("TITLE_OPTIONS");
  }
  
  public String getSchedulePageTitle()
  {
    return getPageTitle("TITLE_SCHEDULE");
  }

  public String getSummaryPageTitle()
  {
    return getPageTitle("TITLE_SUMMARY");
  }
  
  
  public void validate(Hashtable errors)
  {
    // nothing to validate
  }
  
  /**
   * Checks that host credentials are filled in, verifies them on the target host, and for
   * databases older than release 10 checks that the host user may execute the loader.
   */
  public void validateControlFileTypePage(Hashtable errors)
  {
    ResourceBundle  exportMsgBundle;
    exportMsgBundle = 
      ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                               getLocale());

    boolean isValid = true;    
    // This function is called to validate the fields displayed in the control
    // file type page
    if(getHostUserName() == null || getHostUserName().equals("")) 
    {
      // Fixed keys "HostUserName" and "HostPassword" tie each message to its field; later checks
      // can replace a message under the same key.
      errors.put("HostUserName", exportMsgBundle.getString("HOST_USER_NAME_ERROR"));
      isValid = false;
    }
    if(getHostPassword() == null || getHostPassword().equals("")) 
    {
      errors.put("HostPassword", exportMsgBundle.getString("HOST_PASSWORD_ERROR"));
      isValid = false;
    }
        
    if (isValid == true)
    {
      String returnStatusMsg = "", returnConnStatus = "";
      ArrayList params;
      
      // check for valid username/password
      
      params = DBVerify.verifyCredentials(
              getRepConnection(), getHostUserName(), getHostPassword(), m_targetName, m_targetType, getLocale());
      // verifyCredentials returns a list: index 0 a status message, 1 the connection status, 2 an
      // error message that is empty on success.
      returnStatusMsg = (String) params.get(0);
      returnConnStatus = (String) params.get(1);
      String errMessage = (String) params.get(2);
      if (errMessage.length()!=0)
      {
        ResourceBundle  DBVerifyMsgBundle;
        DBVerifyMsgBundle = 
          ResourceBundle.getBundle((dbVerifyMsgClass == null ? (dbVerifyMsgClass = classForName("oracle.sysman.db.rsc.DBVerifyMsg")) : dbVerifyMsgClass).getName(),
                                   getLocale());
        // A wrong password is recognized by comparing the error text with the localized
        // ERR_BADPASSWORD message, so both must come from the same locale.
        if (errMessage.equals(DBVerifyMsgBundle.getString("ERR_BADPASSWORD")))
          errors.put("HostPassword", exportMsgBundle.getString("INCORRECT_PASSWORD_ERROR"));
        else
          errors.put("Error", errMessage);
        isValid = false;
      }
    }
    
    if (isValid == false)    
    {
      return;  // just return because all further validation needs username/password
    }
    
    
    // The execute check runs only for targets below release 10; newer targets skip it.
    if(!isDB10orHigher())
    {
      ArrayList params;
      String errMessage;
      String returnStatusMsg = "";
      String returnExecStatus = "";
      String returnTestExecStatus = "";
// check that the loader can be executed
      params = DBVerify.fileExecutePermission(
      getRepConnection(),m_targetName,m_targetType,getHostUserName(),getHostPassword(),
      m_oracleHome + LOAD_EXEC_PATH + COMMAND_TO_EXEC,m_oracleHome,m_sid, getLocale());
      // fileExecutePermission returns a status at 0, a test-run status at 1, an error message at 2
      // and the execute status at 3, where "NOK" means no permission.
      returnStatusMsg =  (String) params.get(0);
      returnTestExecStatus = (String) params.get(1);
      errMessage = (String) params.get(2);
      returnExecStatus = (String) params.get(3);
      
      if (errMessage.length()!=0)
        errors.put("HostUserName", errMessage);
      
      // A null execute status adds no error and is only logged.
      if (returnExecStatus != null)
      {
        if (m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug ("LoadBean:validateTypePage():retVal: " + returnExecStatus);
        if (returnExecStatus.equals("NOK"))
          errors.put("HostUserName", exportMsgBundle.getString("NO_EXECUTE_PERMISSION"));
      }
      else
      {
        if (m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug ("LoadBean:validateTypePage():retVal: NULL");
      }
    }   
  
  }
  
  /**
   * Runs three stages, each only if the errors table is still empty: the name is present, it is a
   * full path with a file name, and the remote file exists and is readable. The preview is read
   * last; entries already in the caller's table skip every later stage.
   */
  public void validateFilesPage(Hashtable errors)
  {
    ResourceBundle  loadMsgBundle;
    ResourceBundle  importMsgBundle;
    ResourceBundle  exportMsgBundle;
    loadMsgBundle = 
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale()); 
    importMsgBundle = 
      ResourceBundle.getBundle((importMsgClass == null ? (importMsgClass = classForName("oracle.sysman.db.rsc.impexp.ImportMsg")) : importMsgClass).getName(),
                               getLocale()); 
    exportMsgBundle = 
      ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                               getLocale());

    if (getDataFile() == null || getDataFile().equals(""))    
    {
      // The error key is the localized label of the field in use, chosen by whether the data file
      // is on the browser or on the target.
      errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), loadMsgBundle.getString("DATA_FILE_ERROR")); 
    }

    if(errors.isEmpty())
    {
      String path = null;
      // "emp.dat" has no directory, so the path is "" and FULL_PATH_ERROR is reported;
      // "/u01/load/" equals its own directory part, so FILE_NAME_ERROR is reported.
      path = getDirFromFullPath(getDataFile());
      if (path.equals(""))
      {
        errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), exportMsgBundle.getString("FULL_PATH_ERROR")); 
      }
      else if (path.equals(getDataFile()))
      {
        errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), exportMsgBundle.getString("FILE_NAME_ERROR")); 
      }
    }

    
    if(errors.isEmpty())
    {
      // Data file was entered
      ArrayList params = new ArrayList();
      // validateDataFilePage returns two platform statuses at 0 and 1, an error message at 2, then
      // the exists flag at 3 and the read permission flag at 4.
      params = ValidateLoadPage.validateDataFilePage(
               getRepConnection(), m_targetName, m_targetType, getHostUserName(), getHostPassword(), getDataFile(), getLocale());
      
      int counter = 0;
      String returnStatusLinux = (String) params.get(counter++);
      String returnStatusWin = (String) params.get(counter++);
      String errMessage = (String) params.get(counter++);
      if (errMessage.length()!=0)
      {
        errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), errMessage);
      }
      else if(params.size() <= counter + 1)
      {
        if (m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("LoadBean: validateFilesPage(): ValidateLoadPage.validateDataFilePage: too few params");
      }
      else
      {
        // We have enough params, lets parse them
        String returnFileExist = (String) params.get(counter++);
        String returnReadPerm = (String) params.get(counter++);
        if(returnFileExist.equals("NOK"))
        {
          errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), loadMsgBundle.getString("FILE_DOES_NOT_EXIST_ERROR"));
        }
        else if (returnReadPerm.equals("NOK"))
        {
          errors.put(getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")?
              loadMsgBundle.getString("DATA_FILE_ON_BROWSER"):
              loadMsgBundle.getString("DATA_FILE_ON_TARGET"), importMsgBundle.getString("FILE_HAS_NO_READ_PERMISSIONS"));
        }
      }
    }
    if(errors.isEmpty())
    {
      // The remote read happens only after every check passed, so a missing or unreadable file
      // never reaches readData from here.
      initPreviewData(errors);
    }
  }

  public void validateFileFormatPage(Hashtable errors)
  {
    ResourceBundle loadMsgBundle =
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());
    String tableName;
    
    // An empty table name is reported at once and nothing else on the page is checked.
    if(getLoadTable() == null || getLoadTable().equals(""))
    {
      errors.put(loadMsgBundle.getString("TABLE_NAME"),loadMsgBundle.getString("LOAD_TABLE_ERROR"));
      return;
    }
    else
    {
      tableName = BeanUtils.prepForSQL(getLoadTable());
    }
    
    String []bindVars = new String[2];
    // "APP.ORDERS" splits into owner "APP" and table "ORDERS"; a name without a dot uses the
    // target user name as the owner.
    int index = tableName.indexOf(".");
    String sqlQuery;
    
    if (index == -1)
    {
      bindVars[0] = 
        BeanUtils.prepForSQL(getTargetUserName());
      bindVars[1] = tableName;
    }
    else
    {
      bindVars[0] = tableName.substring(0,index);
      bindVars[1] = tableName.substring(index+1);
    }
    
    List resultSet = null;
    boolean isError = false;

    try
    {
      sqlQuery = "select column_name, data_type, data_length from all_tab_columns where owner=?" + 
      " and table_name=?";      

      // The query binds owner and table name and reads three columns per row: column name, data
      // type and data length.
      resultSet = getTargetConnection().executeQuery(sqlQuery, bindVars, 3);
      // No rows means the table does not exist or the target user cannot see it; both give the
      // same message.
      if(resultSet == null || resultSet.size() == 0)
      {
        isError = true;
      }
    }
    catch (Exception e)
    {
      // A query failure is reported under the table name field and ends validation, so neither
      // table is built.
      String errMsg = loadMsgBundle.getString("LOAD_TABLE_EXCEPTION") + e;
      errors.put(loadMsgBundle.getString("TABLE_NAME"), errMsg);
      return;
    }        
  
    if (isError)
    {
      errors.put(loadMsgBundle.getString("TABLE_NAME"), loadMsgBundle.getString("LOAD_TABLE_NOT_ACCESSIBLE"));
    }
    else 
    {
      // The column rows feed both tables; each builder skips rebuilding when its table or data
      // file is unchanged.
      initFieldAttributesTable(getLoadTable(), resultSet);
      initPreviewDataTable(getDataFile(), resultSet);
    }    
  }
  
  public void validateFileAttributesPage(Hashtable errors)
  {
    ResourceBundle loadMsgBundle =
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());

    int skipTmp = 0;
    try
    {
      // A non-numeric or null value makes parseInt throw, caught below as the same non-negative
      // error; "0" turns skipping off and "5" turns it on with a skip of 5.
      skipTmp = Integer.parseInt(getNumRowsToSkip());
      if(skipTmp < 0)
      {
        errors.put(loadMsgBundle.getString("NUM_ROWS_TO_SKIP"), loadMsgBundle.getString("SPECIFY_NON_NEGATIVE_INTEGER"));
      }
      else if(skipTmp == 0)
      {
        setSkipRecords(false);
        setSkip(skipTmp);
      }
      else
      {
        setSkipRecords(true);
        setSkip(skipTmp);
      }
    }
    catch(Exception e)
    {
      errors.put(loadMsgBundle.getString("NUM_ROWS_TO_SKIP"), loadMsgBundle.getString("SPECIFY_NON_NEGATIVE_INTEGER"));
    }
    int tmpInt = 0;
    // Delimiter and length are checked only for fixed-length formats; character-delimited data
    // skips both.
    if(!isCharacterDelimited())
    {
      // validate the rest if it not character delimited
      if(getFixedLengthDelimiter().equals("USE_RECORD_DELIMITER"))
      {
        if(getRecordDelimiter().equals(""))
        {
          errors.put(loadMsgBundle.getString("USE_RECORD_DELIMITER"), loadMsgBundle.getString("SPECIFY_DELIMITER"));
        }
      }
      else
      {
        try
        {
          // The record length must parse and be at least 1, so "0" and "x" are both reported and
          // "80" passes.
          tmpInt = Integer.parseInt(getRecordLength());
          if( tmpInt < 1)
          {
            errors.put(loadMsgBundle.getString("USE_RECORD_LENGTH"), loadMsgBundle.getString("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
          }
        }
        catch(Exception e)
        {
          errors.put(loadMsgBundle.getString("USE_RECORD_LENGTH"), loadMsgBundle.getString("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
        }   
      }
    }
    UIXDataSource uiXDataSource;
    // Expects the field attributes table built earlier by validateFileFormatPage; its own validate
    // adds any per-field errors to the same table.
    uiXDataSource = getFieldAttributesTable();
    ((LoadFieldAttributesDS)uiXDataSource).validate(errors);
  }
  
  /**
   * Checks host credentials and the control file name locally, then asks the target host whether
   * the file exists, is readable, and whether the loader can be executed.
   */
  public void validateControlFilePage(Hashtable errors)
  {
    ResourceBundle  loadMsgBundle;
    ResourceBundle  exportMsgBundle;
    ResourceBundle  importMsgBundle;
    loadMsgBundle = 
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());
    exportMsgBundle = 
      ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                               getLocale());
    importMsgBundle = 
      ResourceBundle.getBundle((importMsgClass == null ? (importMsgClass = classForName("oracle.sysman.db.rsc.impexp.ImportMsg")) : importMsgClass).getName(),
                               getLocale());
    // This function is called to validate the fields displayed on Control File page
        
    ArrayList params = new ArrayList();
    // validate user name and password
    boolean isValid = true;
    if(getHostUserName() == null || getHostUserName().equals("")) 
    {
      errors.put("HostUserName", exportMsgBundle.getString("HOST_USER_NAME_ERROR"));
      isValid = false;
    }
    if(getHostPassword() == null || getHostPassword().equals("")) 
    {
      errors.put("HostPassword", exportMsgBundle.getString("HOST_PASSWORD_ERROR"));
      isValid = false;
    }
    
    if (getControlFile() == null || getControlFile().equals(""))
    {
      errors.put("ControlFile", loadMsgBundle.getString("CONTROL_FILE_ERROR"));
      isValid = false;
    }
    
    if(isValid == false)
    {
      return;
    }
    // The returned list holds two platform statuses at 0 and 1, an error message at 2, then exists
    // at 3, readable at 4 and execute status at 5.
    params = ValidateLoadPage.validateControlFilePage(
             getRepConnection(), m_targetName, m_targetType, getHostUserName(), getHostPassword(),getControlFile(),
             m_oracleHome + LOAD_EXEC_PATH, m_oracleHome, m_sid, getLocale());
    
    int counter = 0;
    String returnStatusLinux = (String) params.get(counter++);
    String returnStatusWin = (String) params.get(counter++);
    // counter is not advanced past the error message here, so the ++counter below moves it to 3,
    // the exists flag.
    String errMessage = (String) params.get(counter);
    if (errMessage.length()!=0)
    {
      ResourceBundle  dbVerifyMsgBundle;
      dbVerifyMsgBundle = 
        ResourceBundle.getBundle((dbVerifyMsgClass == null ? (dbVerifyMsgClass = classForName("oracle.sysman.db.rsc.DBVerifyMsg")) : dbVerifyMsgClass).getName(),
                                 getLocale());
      if (errMessage.equals(dbVerifyMsgBundle.getString("ERR_BADPASSWORD")))
        errors.put("HostPassword", exportMsgBundle.getString("INCORRECT_PASSWORD_ERROR"));
      else
        errors.put("Error", errMessage);
      isValid = false;
    }
    
    if(isValid == false)
    {
      return;
    }
    
    // Needs more than three entries before the exists flag at index 3 is read.
    if(params.size() <= ++counter)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("LoadBean: validateControlFilePage(): ValidateLoadPage.validateControlFilePage: too few params");

    }
    else if (isValid)
    {
      // We have enough params, lets parse them
      for (int i = 3; i < params.size(); i++)
        m_logger.debug("###ControlFile: param[" + i + "] = " + params.get(i));
      String returnFileExist = (String) params.get(counter);
      if(returnFileExist.equals("NOK"))
      {
        errors.put("ControlFile", loadMsgBundle.getString("FILE_DOES_NOT_EXIST_ERROR"));
      }
      else if (((String) params.get(counter + 1)).equals("NOK"))
      {
        errors.put("ControlFile", importMsgBundle.getString("FILE_HAS_NO_READ_PERMISSIONS"));
      }
      
      // The execute status is read at a fixed index 5 rather than relative to counter.
      String returnExecStatus = (String) params.get(5);
      if (returnExecStatus.equals("NOK"))
        errors.put("HostUserName", loadMsgBundle.getString("NO_EXECUTE_PERMISSION"));
    }
  } 
  
  public void validateDataFilePage(Hashtable errors)
  {
    ResourceBundle  loadMsgBundle;
    ResourceBundle  importMsgBundle;
    loadMsgBundle = 
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());
    importMsgBundle = 
      ResourceBundle.getBundle((importMsgClass == null ? (importMsgClass = classForName("oracle.sysman.db.rsc.impexp.ImportMsg")) : importMsgClass).getName(),
                               getLocale());

    ArrayList params = new ArrayList();
    // Validation runs only when the data file is named in the wizard; setFixedLengthDelimiter sets
    // "NO" for fixed record length, leaving the data file to the control file.
    boolean runValidation = getSpecifyDataFile().equals("YES");
    if(getSpecifyDataFile().equals("YES"))
    {
      if(getDataFile() != null && !getDataFile().equals(""))
      {
        // the data file name has been specified, now validate it!
      }
      else
      {
        errors.put("DataFile", loadMsgBundle.getString("DATA_FILE_ERROR"));  
        runValidation = false;   
      }
    }
    else
    {
      // YES was not selected, no validation required
    }
    
    if(runValidation)
    {
      params = ValidateLoadPage.validateDataFilePage(
               getRepConnection(), m_targetName, m_targetType, getHostUserName(), getHostPassword(), getDataFile(), getLocale());
      
      int counter = 0;
      String returnStatusLinux = (String) params.get(counter++);
      String returnStatusWin = (String) params.get(counter++);
      String errMessage = (String) params.get(counter++);
      if (errMessage.length()!=0)
      {
        errors.put("DataFile", errMessage);
      }
      else if(params.size() <= counter)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("LoadBean: validateDataFilePage(): ValidateLoadPage.validateDataFilePage: too few params");
      }
      else
      {
        // We have enough params, lets parse them
        String returnFileExist = (String) params.get(counter);
        
        if(returnFileExist.equals("NOK"))
        {
          errors.put("DataFile", loadMsgBundle.getString("FILE_DOES_NOT_EXIST_ERROR"));
        }
        else if (((String) params.get(counter + 1)).equals("NOK"))
        {
          errors.put("DataFile", importMsgBundle.getString("FILE_HAS_NO_READ_PERMISSIONS"));
        }
      }
    }
  }  
  
  
  public boolean getErrorInAdvancedOptions()
  {
    return errorInAdvancedOptions;
  }
  
  public void setErrorInAdvancedOptions(boolean err)
  {
    this.errorInAdvancedOptions = err;
  }

  /**
   * Each of the bad, discard and log files, when enabled, must be non-empty and a full path with a
   * file name. Files that pass are checked together on the target host for directory existence and
   * access. Every error also sets errorInAdvancedOptions.
   */
  public void validateOptionsPage(Hashtable errors)
  {
    ResourceBundle  loadMsgBundle;
    ResourceBundle  exportMsgBundle;
    loadMsgBundle = 
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());
    exportMsgBundle = 
      ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                               getLocale());

    String badPath = "";
    String discPath = "";
    String logPath = "";
    
    // These flags start as the user's choices and are cleared for any file that fails a local
    // check, so only passing files go to the remote check.
    boolean specifyBadFile = isGenerateBadFile();
    boolean specifyDiscardFile = isGenerateDiscardFile();
    boolean specifyLogFile = isGenerateLogFile();
    
    if(isGenerateBadFile())
    {
      if(getBadFile() == null || getBadFile() .equals(""))
      {
        errors.put("BadFile", loadMsgBundle.getString("BAD_FILE_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyBadFile = false;
      }
    }
    if(specifyBadFile)
    {
      badPath = getDirFromFullPath(getBadFile());
      if (badPath.equals(""))
      {
        errors.put("BadFile", exportMsgBundle.getString("FULL_PATH_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyBadFile = false;
      }
      else if (badPath.equals(getBadFile()))
      {
        errors.put("BadFile", exportMsgBundle.getString("FILE_NAME_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyBadFile = false;
      }
    }
    
    if(isGenerateDiscardFile())
    {
      if(getDiscardFile() == null || getDiscardFile() .equals(""))
      {
        errors.put("DiscardFile", loadMsgBundle.getString("DISCARD_FILE_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyDiscardFile = false;
      }
    }
    if(specifyDiscardFile)
    {
      discPath = getDirFromFullPath(getDiscardFile());
      if (discPath.equals(""))
      {
        errors.put("DiscardFile", exportMsgBundle.getString("FULL_PATH_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyDiscardFile = false;
      }
      else if (discPath.equals(getDiscardFile()))
      {
        errors.put("DiscardFile", exportMsgBundle.getString("FILE_NAME_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyDiscardFile = false;
      }
    }
    
    if(isGenerateLogFile())
    {
      if(getLogFileName() == null || getLogFileName() .equals(""))
      {
        errors.put("LogFile", exportMsgBundle.getString("LOG_FILE_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyLogFile = false;
      }
    }
    if(specifyLogFile)
    {
      logPath = getDirFromFullPath(getLogFileName());
      if (logPath.equals(""))
      {
        errors.put("LogFile", exportMsgBundle.getString("FULL_PATH_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyLogFile = false;
      }
      else if (logPath.equals(getLogFileName()))
      {
        errors.put("LogFile", exportMsgBundle.getString("FILE_NAME_ERROR"));
        setErrorInAdvancedOptions(true);
        specifyLogFile = false;
      }
    }

    // Overwriting a database file requires the dump file name; no remote check is made for it.
    if (isOverwriteDataFile() && 
       (getDumpFileName() == null || getDumpFileName() .equals("")))
    {
      errors.put("DatabaseFile", loadMsgBundle.getString("DATABASE_FILE_ERROR"));
      setErrorInAdvancedOptions(true);
    }
                     
    ArrayList params = new ArrayList();
    if(specifyBadFile || specifyDiscardFile || specifyLogFile)
    {
      // A file that is off or failed is sent as an empty path, keeping the remote result positions
      // fixed.
      if(specifyBadFile == false)
        badPath = "";
      if(specifyDiscardFile == false)
        discPath = "";
      if(specifyLogFile == false)
        logPath = "";
      // The remote result holds two platform statuses, an error message, then a pair of
      // directory-exists and readable/writable flags per file at fixed offsets: bad at 3 and 4,
      // discard at 5 and 6, log at 7 and 8.
      params = ValidateLoadPage.validateOptionsPage(
             getRepConnection(), m_targetName, m_targetType, getHostUserName(), getHostPassword(),
             badPath, discPath, logPath, getLocale());
      
      int counter = 0;
      String returnStatusLinux = (String) params.get(counter++);
      String returnStatusWin = (String) params.get(counter++);
      String errMessage = (String) params.get(counter++);
      if (errMessage.length()!=0)
      {
        errors.put("Error", errMessage);
        setErrorInAdvancedOptions(true);
      }
      else if(params.size() <= counter)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("LoadBean: validateOptionsPage(): ValidateLoadPage.validateOptionsPage: too few params");
      }
      else
      {
        // We have enough params, lets parse them
        for (int i = counter; i < params.size(); i++)
          if(m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("LoadBean:validateOptionsPage:param[" + i + "] = " + params.get(i));

        if( specifyBadFile == true)
        {  
          String returndirExistBad = (String) params.get(counter);
          if (returndirExistBad.equals("NOK"))
          {
            errors.put("BadFile", exportMsgBundle.getString("DIR_DOES_NOT_EXIST_ERROR"));
            setErrorInAdvancedOptions(true);
          }
          else if(((String) params.get(counter + 1)).equals("NOK"))
          {
            errors.put("BadFile", exportMsgBundle.getString("DIR_NOT_READABLE_WRITABLE"));
            setErrorInAdvancedOptions(true);
          }
        }
        if( specifyDiscardFile == true)
        {  
          String returndirExistDisc = (String) params.get(counter + 2);
          if (returndirExistDisc.equals("NOK"))
          {
            errors.put("DiscardFile", exportMsgBundle.getString("DIR_DOES_NOT_EXIST_ERROR"));
            setErrorInAdvancedOptions(true);
          }
          else if(((String) params.get(counter + 3)).equals("NOK"))
          {
            errors.put("DiscardFile", exportMsgBundle.getString("DIR_NOT_READABLE_WRITABLE"));
            setErrorInAdvancedOptions(true);
          }
        }
        if( specifyLogFile == true)
        {  
          String returndirExistLog = (String) params.get(counter + 4);
          if (returndirExistLog.equals("NOK"))
          {
            errors.put("LogFile", exportMsgBundle.getString("DIR_DOES_NOT_EXIST_ERROR"));
            setErrorInAdvancedOptions(true);
          }
          else if(((String) params.get(counter + 5)).equals("NOK"))
          {
            errors.put("LogFile", exportMsgBundle.getString("DIR_NOT_READABLE_WRITABLE"));
            setErrorInAdvancedOptions(true);
          }
        }    
      }
    }
  }
  
  /**
   * Collects job name problems into one newline-joined message under "Job Name": longer than 30
   * characters, or not unique in the repository. Expects a job name to be set.
   */
  public void validateSchedulePage(Hashtable errors)
  {
    ResourceBundle  dbObjectMsgBundle;
    dbObjectMsgBundle = 
      ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                               getLocale());
                               
    StringBuffer sbError = new StringBuffer();
    String jobName = getJobName();
    if( jobName.length() > 30)
    {
      ResourceBundle  exportMsgBundle;
      exportMsgBundle = 
        ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = classForName("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                                 getLocale());

      sbError.append(exportMsgBundle.getString("JOB_NAME_INCORRECT") + "\n");
              
    }
     
    
    try
    {
      // The uniqueness check runs even when the name is too long, so both messages can appear
      // together.
      if (!DBJobObject.isJobNameUnique(getRepositoryConnection(), jobName))
      {
        sbError.append(dbObjectMsgBundle.getString("JOB_NAME_NOT_UNIQUE_ERROR") + "\n");
      }  
      
    
      if(sbError.length() > 0)
      {          
        errors.put("Job Name",sbError.toString());
      }   
    }
    catch(SQLException e)
    {
      
    }
        
  }
  
  /**
   * Same separator rule as getFilePath without the comma handling: "/u01/x.bad" gives "/u01/", and
   * "x.bad" gives "".
   */
  private String getDirFromFullPath(String filePath)
  {
    String retPath = "";
    
    int pos = filePath.lastIndexOf("\\");
    if (pos == -1) {
      pos = filePath.lastIndexOf("/");
    }
    if (pos != -1) {
      retPath = filePath.substring(0, (pos + 1));
    }
    
    return retPath;
  }

  public boolean isDisableSkipIndexMaintenance() 
  {
  // Skip index maintenance is disabled only for conventional loads.
  if (getLoadType().equalsIgnoreCase("CONVENTIONAL") ) 
    {
      return true;
    }
    return false;
  }

  public boolean isDisableOverwriteDataFile()
  {
    // Overwriting the data file is offered only for parallel direct loads; every other type
    // disables it. isDisableDumpFileName uses the same rule.
    if (getLoadType().equalsIgnoreCase("PARALLEL_DIRECT") )
    {
      return false;
    }
    return true;
  } 

  public boolean isDisableDumpFileName()
  {
    if (getLoadType().equalsIgnoreCase("PARALLEL_DIRECT") )
    {
      return false;
    }
    return true;
  }  

  
  public String getSummaryDataFile()
  {
    String retStr = "";
    
    // Shows the data file only when it is named in the wizard; otherwise a message says it comes
    // from the control file.
    if (getSpecifyDataFile().equals("YES"))
    {
      retStr = getDataFile();
    }
    else
    {
      retStr = m_resourceBundle.getString("DATA_FILE_IN_CONTROL_FILE");
    }
    
    return retStr;
  }  

  public String getSummaryLoadType()
  {
    String retStr = "";
    String loadType = getLoadType();
    
    // An unknown load type yields an empty string.
    if (loadType.equalsIgnoreCase("CONVENTIONAL"))
    {
      retStr = m_resourceBundle.getString("CONVENTIONAL_PATH" );
    }
    else if (loadType.equalsIgnoreCase("DIRECT"))
    {
      retStr = m_resourceBundle.getString("DIRECT_PATH" );
    }
    else if (loadType.equalsIgnoreCase("PARALLEL_DIRECT"))
    {
      retStr = m_resourceBundle.getString("PARALLEL_DIRECT_PATH" );
    }
    return retStr;
  }

  public String getSummaryFailJobs()
  {
    String retStr = "";
    // Maps the SMP-ignore flag to the localized YES or NO text.
    if (getSMPIgnore())
    {
      retStr = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                        getLocale()).getString("YES");
    }
    else
    {
      retStr = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                        getLocale()).getString("NO");
    }
    return retStr;
  }
  
  public String getSummaryAdvanced()
  {
    return "NYI";
  }
 
  
  // returns the name of the target database
  public String getTargetDBName()
  {
    return m_targetName; 
  }

  public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo)
  {
    // The first pageInfo wins; later calls return the cached bean and ignore their argument.
    if(m_dbHostCredsBean == null)
    {
      m_dbHostCredsBean = new DBHostCredsBean (pageInfo, m_targetName, m_targetType);
    }
    return m_dbHostCredsBean;
  }
  
  public String getLoadMessage(String key)
  {
    ResourceBundle loadMsgBundle; 
    loadMsgBundle = 
      ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                               getLocale());
    // ResourceBundle.getString throws MissingResourceException for an unknown key.
    return loadMsgBundle.getString(key);
  }
  
  //************************************************************************
  // Table Management Properties, Methods
  //************************************************************************
  

  public void setControlFileType(String controlFileType)
  {
    loadAttributes.controlFileType = controlFileType;
    // The parameterList key reuses the page title key; LoadParameterGenerator reads these entries
    // by these names.
    parameterList.put("TITLE_CONTROL_FILE_TYPE", loadAttributes.controlFileType);
  }

  public String getControlFileType()
  {
    return loadAttributes.controlFileType;
  }
  
  public void setDataFileLocation(String dataFileLocation)
  {
    loadAttributes.dataFileLocation = dataFileLocation;
    parameterList.put("TITLE_FILES", loadAttributes.dataFileLocation);
  }

  public String getDataFileLocation()
  {
    return  loadAttributes.dataFileLocation;
  }  


  public void setFixedLengthDelimiter(String param)
  {
    loadAttributes.fixedLengthDelimiter = param;
    parameterList.put("FIXED_LENGTH_DELIMITER", loadAttributes.fixedLengthDelimiter);
    // Fixed record length means the data file is named inside the control file, so specifyDataFile
    // becomes "NO"; any other value sets "YES".
    if (param != null && param.equals("USE_RECORD_LENGTH"))
    {
      setSpecifyDataFile("NO");
    }
    else
    {
      setSpecifyDataFile("YES");
    }
  }

  public String getFixedLengthDelimiter()
  {
    return  loadAttributes.fixedLengthDelimiter;
  }  

  public void setLoadTable(String str)
  {
    // Trimmed before storing; a null string makes trim throw NullPointerException, as in the other
    // trimming setters.
    loadAttributes.loadTable = str.trim();
    parameterList.put("TABLE_NAME", loadAttributes.loadTable);
  }
  
  public String getLoadTable()
  {
    return loadAttributes.loadTable;
  }
  
  public void setDataFileFormat(String param)
  {
    loadAttributes.dataFileFormat = param;
    parameterList.put("DATA_FILE_FORMAT", loadAttributes.dataFileFormat);
  }

  public String getDataFileFormat()
  {
    return  loadAttributes.dataFileFormat;
  }  
  
  public boolean isCharacterDelimited()
  {
    // Compares with the exact string "CHARACTER_DELIMITED"; any other format counts as fixed
    // length.
    if(getDataFileFormat().equals("CHARACTER_DELIMITED"))
    {
      return true;
    }
    return false;
  }

  public String getPreviewData()
  {
    String previewData = "";
    // Joins the preview lines with a newline after each, so lines "a" and "b" give "a\nb\n"; the
    // preview vector is filled by initPreviewData.
    Enumeration e = loadAttributes.previewData.elements();  
    while (e.hasMoreElements())
    {
      previewData += (String)e.nextElement();
      previewData += "\n";
    }      
    return previewData;
  }

  /**
   * Reads up to 25 unskipped lines into loadAttributes.previewData; an empty file or any exception
   * becomes an entry in the errors table instead of propagating.
   */
  private void initPreviewData(Hashtable errors)
  {
    loadAttributes.previewData = new Vector(25);

    try
    {
      // With applyFormatAttrs false no rows are skipped, so readData returns true here unless it
      // throws.
      if (!readData(loadAttributes.previewData, errors, false))
        return;

      if (loadAttributes.previewData.size() == 0)
      {
        errors.put(m_resourceBundle.getString("DATA_FILE_ON_TARGET"), m_resourceBundle.getString("NO_DATA_FILE_DATA"));
        return;
      }
    }
    catch(Exception e)
    { 
      String errMsg = m_resourceBundle.getString("PREVIEW_DATA_EXCEPTION") + e;
      errors.put(m_resourceBundle.getString("DATA_FILE_ON_TARGET"), errMsg);      
    }
  }
  
  /**
   * Re-reads the data file skipping the configured rows and reapplies the result to the existing
   * preview table; the stored previewData keeps the unskipped lines.
   */
  public void applyFileFormatAttributes(Hashtable errors)
  {  
    Vector previewData = new Vector(25);
    
    try
    {
      if (!readData(previewData, errors, true))
        return;
      
      if (previewData.size() == 0)
      {
        // When nothing remains after the skip, the preview table is emptied before the error is
        // reported, so it does not show stale rows.
        loadAttributes.previewDataTable.getTableUIDataSource().removeAllRows();
        errors.put(m_resourceBundle.getString("NUM_ROWS_TO_SKIP"), m_resourceBundle.getString("NO_DATA_FILE_DATA_AFTER_SKIP"));
        return;
      }
      
      loadAttributes.previewDataTable.applyAttributes(previewData);
    }
    catch(Exception e)
    {
      String errMsg = m_resourceBundle.getString("PREVIEW_DATA_EXCEPTION") + e;
      errors.put("DataFile", errMsg);
    }
  }
  
  /**
   * Reads up to 25 lines of the data file from the target host, first
   * skipping the configured number of rows if applyFormatAttrs is set.
   *
   * @return false if the file ended while skipping rows
   */
  private boolean readData(Vector strings, Hashtable errors, boolean applyFormatAttrs) throws Exception     
  {
    String dataFileName  = getDataFile();
    String remoteHostUser = getHostUserName(); 
    String remoteHostPasswd = getHostPassword(); 
    
    if (m_logger.isEnabledFor(Priority.DEBUG)) {
      m_logger.debug("LoadBean: readData() TargetName: " + m_targetName);
      m_logger.debug("LoadBean: readData() TargetType: " + m_targetType);
    }
    
    RemoteOperationInputStream ris  = null;
    EMDClient client = null;
    
    try
    {
      // The remote client is created from the repository connection; remoteGet streams the data
      // file from the target host using the host credentials.
      client = DBVerify.createRemoteEMDClient(m_repConn, m_targetName, m_targetType);
      ris = client.remoteGet(remoteHostUser,remoteHostPasswd,dataFileName);
      
      // InputStreamReader without a charset decodes with the platform default charset.
      BufferedReader br = new BufferedReader(new InputStreamReader(ris));
      
      String input;
      int    i = 0;
      
      if (applyFormatAttrs)      
      {
        // A non-numeric skip count makes parseInt throw, and the exception reaches the caller's
        // catch.
        int numRowsToSkip = Integer.parseInt(getNumRowsToSkip());
        
        for (i = 0; i < numRowsToSkip; i++)      
        {
          // Skipping 2 rows in a one-line file returns the line first, then null, which records
          // the error and returns false.
          input = br.readLine();
          
          if (input == null)
          {
            errors.put(m_resourceBundle.getString("NUM_ROWS_TO_SKIP"), m_resourceBundle.getString("NO_DATA_FILE_DATA_AFTER_SKIP"));
            return false;
          }
        }
      }
      
      i = 0;
      while ((input = br.readLine()) != null) 
      {
        strings.add(input);
        
        // Caps the preview at 25 lines, so a 100-line file yields its first 25 lines after any
        // skipped rows.
        if (++i == 25) 
          break;
      }
    } 
    finally
    {
      // Closing the remote stream in finally releases it even when reading or parsing fails.
      if(ris != null) ris.close();
    }     
    return true;
  }

  /**
   * Uploads whatever getControlFileContents returns, user edits or freshly generated text, to the
   * path from getControlFile on the target host. Any failure is logged and rethrown as a plain
   * Exception carrying a localized prefix and the original message.
   */
  public void putControlFileContents() throws Exception
  {
    String controlContentsFile = getControlFile();
    String remoteHostUser = getHostUserName();
    String remoteHostPasswd = getHostPassword();

    if (m_logger.isEnabledFor(Priority.DEBUG)) {
      m_logger.debug("LoadBean: putControlFileContents() Control File: " + controlContentsFile);
      m_logger.debug("LoadBean: putControlFileContents() TargetName: " + m_targetName);
      m_logger.debug("LoadBean: putControlFileContents() TargetType: " + m_targetType);
    }

    EMDClient client = null;            

    try
    {
      client = DBVerify.createRemoteEMDClient(m_repConn, m_targetName, m_targetType);
      
      // getBytes uses the platform default charset, and the whole file is sent as a single block
      // of its full length.
      byte[] fileContents     = getControlFileContents().getBytes(); 
      int blockSize = fileContents.length;
      InputStream is = new ByteArrayInputStream(fileContents);
      client.remotePut(remoteHostUser, remoteHostPasswd, is, blockSize, controlContentsFile);
    }
    catch(Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("LoadBean: putControlFileContents: " + e);
      }
      String errMsg = m_resourceBundle.getString("CONTROL_FILE_CREATE_EXCEPTION") + e;
      throw new Exception(errMsg);
    }
  }
  
  public String submitJob() throws Exception
  {
    // generate a job name if one hasn't been set
    getOrGenerateJobName();

    // update the contents of the control file before submitting the job
    if (isCreateControlFile())
    {
      // The control file is written to the host before the job is submitted so it exists when the
      // job runs; if the upload throws, no job is submitted.
      putControlFileContents();
    }

    return super.submitJob();
  }

  public String getOrGenerateJobName()
  {
    String jobName = getJobName();
    
    // A missing or empty name is replaced by a generated one and stored through setJobName, which
    // uppercases it.
    if (jobName == null || jobName.equals("")) 
    {
      jobName = generateJobName(); // generate job name
      setJobName(jobName);
    }   
    return jobName;
  }
  
  private String generateJobName()
  {
    String jobId = "";
    // "Load" plus a padded id such as "000042" becomes "LOAD000042" after uppercasing.
    jobId = jobId + getJobType() + getJobID();
    jobId = jobId.toUpperCase();
    return jobId;
  }
  
  // next job id, zero padded to six digits
  private String getJobID()
  {
    String promptStr = "000000";
    // The repository connection is set from getRepositoryConnection before the superclass is asked
    // for the next id.
    setRepConnection(getRepositoryConnection());
    
    String maxId = "" + super.getNextID();
    // Left-pads the id with zeros to six digits, so 42 becomes "000042". An id of six or more
    // digits is used as is.
    return maxId = promptStr.substring(0, Math.max(0, 6 - maxId.length())) + maxId; 
  }
  
  /**
   * Copies a local file into the default target directory on the host and returns its new path; on
   * failure it records a localized error and returns null.
   */
  public String moveOMSFileToTarget(Hashtable errors, String omsFileName, String fileName)
  {
    String targetFileName;
    InputStream risStatus  = null;
    EMDClient client = null;
    
    try
    {
      client = DBVerify.createRemoteEMDClient(getRepConnection(), m_targetName, m_targetType);
      // With default directory "/u01/oradata/" and name "emp.dat", the target is
      // "/u01/oradata/emp.dat".
      targetFileName =  getDefaultTargetDir() + fileName;
      risStatus = client.remotePut(getHostUserName(), getHostPassword(), omsFileName, targetFileName);
      
      return getDefaultTargetDir() + fileName;
    } 
    catch (Exception e)
    {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("LoadBean: moveOMSFileToTarget: " + e);
        ResourceBundle loadMsgBundle; 
        loadMsgBundle = 
          ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = classForName("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                                   getLocale());
        errors.put(loadMsgBundle.getString("DEFAULT_DIR_ON_TARGET"), loadMsgBundle.getString("ERROR_MOVING_FILE_TO_TARGET") + e);
    }
    finally
    {
      // Any exception from closing, including when no stream was obtained, is ignored so the
      // return value is unaffected.
      try
      {
        risStatus.close();
      }
      catch(Exception e)
      {
      }
    }
    return null;
  }
  
  public void setFieldDelimiter(String field)
  {
    loadAttributes.fieldDelimiter = field.trim();
    parameterList.put("FIELD_DELIMITER", loadAttributes.fieldDelimiter);
  }
  
  public String getFieldDelimiter()
  {
    return loadAttributes.fieldDelimiter;
  }

  public void setFieldEnclosure(String field)
  {
    loadAttributes.fieldEnclosure = field.trim(); 
    parameterList.put("FIELD_ENCLOSURE", loadAttributes.fieldEnclosure);
  }
  
  public String getFieldEnclosure()
  {
    return loadAttributes.fieldEnclosure;
  }
  
  public void setRecordDelimiter(String field)
  {
    loadAttributes.recordDelimiter = field.trim();
    // The parameterList key "USE_RECORD_DELIMITER" matches the fixedLengthDelimiter option value
    // that selects delimiter-based records.
    parameterList.put("USE_RECORD_DELIMITER", loadAttributes.recordDelimiter);
  }
  
  public String getRecordDelimiter()
  {
    return loadAttributes.recordDelimiter;
  }

  public void setRecordLength(String field)
  {
    loadAttributes.recordLength = field.trim(); 
    parameterList.put("USE_RECORD_LENGTH", loadAttributes.recordLength);
  }
  
  public String getRecordLength()
  {
    return loadAttributes.recordLength;
  }
  
  public UIXDataSource getFieldAttributesTable()
  {
    return loadAttributes.fieldAttributesTable;
  }
  
  /**
   * @param loadTable the table the columns belong to
   * @param columns the column rows read from all_tab_columns
   */
  private void initFieldAttributesTable(String loadTable, List columns)
  {
    // Rebuilds only when the table name differs, case-sensitively, from the last one. Validating
    // the same table again keeps the user's field attribute edits, while a new table also clears
    // m_dataFile so the preview table is rebuilt with the new columns.
    if(!m_loadTable.equals(loadTable))
    {
      LoadFieldAttributesDS uiXDataSource = new LoadFieldAttributesDS(this);
      uiXDataSource.initialize(columns);
      loadAttributes.fieldAttributesTable = uiXDataSource;
      m_loadTable = new String(loadTable);
      m_dataFile = "";
    }
  }  

  public void setNumRowsToSkip(String field)
  {
    loadAttributes.numRowsToSkip = field.trim();
    parameterList.put("NUM_ROWS_TO_SKIP", loadAttributes.numRowsToSkip);
  }
  
  public String getNumRowsToSkip()
  {
    return loadAttributes.numRowsToSkip;
  }
  
  public TableUIDataSource getPreviewDataTable()
  {
    // Expects validateFileFormatPage to have built the preview table first.
    return loadAttributes.previewDataTable.getTableUIDataSource();
  }  
  
  private void initPreviewDataTable(String dataFile, List names)
  {
    // Builds the preview table from the column list and the unskipped preview lines only when the
    // data file differs from the last one used.
    if(!m_dataFile.equals(dataFile))
    {
      LoadPreviewDataDS previewDataDS = new LoadPreviewDataDS(names, this);        
      previewDataDS.init(names);    
      previewDataDS.applyAttributes(loadAttributes.previewData);       
      loadAttributes.previewDataTable = previewDataDS;
      m_dataFile = new String(dataFile);
    }
  }

  //************************************************************************

  public String getOperation() {
    return("LOAD");
  }

  /***********************************************************************************/
  public static void main(String[] args) {

    // Command-line entry point that fills a bean from eleven positional arguments and submits a
    // load job; fewer arguments print usage and return.
    if (args.length < 11) {
      DBJobObject._printMesg("Usage: oracle.sysman.emo.util.data.LoadBean" +
                 " <Repository host:port:sid>" +
                 " <hostUser>" +
                 " <hostPassword>" +
                 " <targetDatabaseName>" +
                 " <databaseUser>" +
                 " <databasePassword>" +
                 " <dumpFileName>" +
                 " <loadType>" +
                 " <controlFileName>" +
                 " <repUser>" +
                 " <repPassword>" );
      return;
    }

    int i = 0;
    String repositoryURL = args[i++];
    String hostUser = args[i++];
    String hostPasswd = args[i++];
    
    String targetDBName = args[i++];
    String targetDBUser = args[i++];
    String targetDBPassword = args[i++];
    String dumpFileName = args[i++];
    String loadType = args[i++];
    String controlFileName = args[i++];
       
    String repUser = args[i++];
    String repPasswd = args[i++];

    LoadBean loadBean = new LoadBean();

    OracleConnection repConn =  null;
    ConnectionFactory connFac = new ConnectionFactory();
    Object[] eSArray = null;
    
    try {
      /* get a connection to the repository */
      repConn = (OracleConnection)connFac.createConnection(repositoryURL, repUser, repPasswd, null);
    } catch (SQLException e) {
      // A repository connection failure is only printed, and the bean continues with a null
      // connection.
      DBJobObject._printMesg ("Repository SQLException: " + e);
    }
    
    loadBean.setRepConnection(repConn);
    loadBean.setTargetUserName(targetDBUser);
    loadBean.setTargetPassword(targetDBPassword);
    
    loadBean.setHostUserName(hostUser);
    DBJobObject._printMesg("HostUser: " + loadBean.getHostUserName());
    loadBean.setHostPassword(hostPasswd);
    
    loadBean.setDumpFileName(dumpFileName);
    DBJobObject._printMesg("DumpFileName: " + loadBean.getDumpFileName());
    
    try
    {
      // setLoadType throws LoadValidateException for an unknown type, which the catch below
      // prints, so no job is submitted.
      loadBean.setLoadType(loadType);
      DBJobObject._printMesg("LoadType: " + loadBean.getLoadType());
      loadBean.setControlFile(controlFileName);
      DBJobObject._printMesg("ControlFileName: " + loadBean.getControlFile());
  
      
      //for testing purpose
      loadBean.setJobDescription("Load Job: ");          
      
      
      // Generates a job name when none is set, uploads the control file when it is created by the
      // wizard, then submits.
      loadBean.submitJob();
    }
    catch(Exception e)
    {
      DBJobObject._printMesg("Exception: " + e);
    }
  }                
  
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lazy Class lookups
   * in this class need no try blocks.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }    
}
