/*
 * Collects the settings for a tablespace transport wizard, reading platform, character set, endian
 * and storage facts from the target database, and serves them to the wizard pages. init must run
 * first: it stores the connection and creates the TTSAttributes container and resource bundle that
 * almost every other method dereferences. The init* and query methods use the stored connection.
 * On a null or closed connection they log and return early, and SQL failures are logged rather
 * than thrown. Page checks are passed to static ValidateTTS methods. Background work runs on a
 * thread from getProcessingThread, and callers poll progress through shared done, error and
 * no-objects flags.
 */
package oracle.sysman.db.util.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.impexp.TransportMsg;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.data.ExportBean;
import oracle.sysman.emo.util.data.TTSAttributes;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * TTSBean is the backend class for TTS related processing support
 */
public class TTSBean implements TTSConstants
{
  // Private constants
  private static final String ALI_NCHARSET = "ALI6UTF16" ;
  /**
   * Also returned by getNationalCharacterSet and stored as the second entry by initNCharSets.
   */
  private static final String UTF_NCHARSET = "UTF8" ;

  /**
   * TTSAttributes member variable
   * Container for TTS related attributes
   */
  protected TTSAttributes  m_ttsAttributes ;

  /**
   * Target database connection and target details
   */
  protected EMConnection     m_targetConn  = null ;
  /**
   * Set by init and only read back through getTargetName and getTargetType.
   */
  protected String           m_targetName  = null ;
  protected String           m_targetType  = null ;

  /**
   * Logger
   */
  protected final static Category m_logger    = Category.getInstance("TTS") ;

  /**
   * Default filePath used in GUI
   */
  protected String m_defaultDatafileDir = null ;
  
  /**
   * Available platform container
   */
  private String[] m_availablePlatforms = null ;
  
  /**
   * Available charsets container
   */
  private String[] m_availableCharSets = null ;
  
  /**
   * Available N charsets container
   */
  private String[] m_availableNCharSets = null ;

  /**
   * Container for db directory objects
   */
  protected String[] m_allDirectoryObjects = null ;

  /**
   * attribute indicating whether db_create_file_dest is set (OMF)
   */
  protected boolean m_omfMode = false ;
  
  /**
   * attribute indicating whether the database is an ASM client
   */
  protected boolean m_osmMode = false ;

  /**
   * Train index
   */
  protected int m_trainIndex ;

  /**
   * Only stored and returned through its accessors.
   */
  protected int m_maxNavValue ;
  
  /**
   * getTrainIndex derives its value from this field, not from m_trainIndex; for example, a nav
   * value of 3 gives train index 2.
   */
  protected int m_navValue ;

  /**
   * Resource bundle for this page related source
   */
  protected ResourceBundle  m_resourceBundle      = null ;

  // Local vars used in ValidateTTS clss
  private ValidateTTS m_validateTTS ;
  
  //locale handling layer
  private Locale      m_locale ;

  // total storage required
  BigDecimal m_totalDiskSpace = null ;

  // DBHostCredsBean instance for repository connection dbhost credentials
  private DBHostCredsBean    m_dbHostCredsBean     = null ;
  
  /**
   * Built lazily by getSummaryDatafilesTableUI or populateAllNewDatafilesDir, always around the
   * data source that getAddDatafileTableDS returns, so the UI and m_tableDS share one data source.
   */
  protected AddDatafileTableUI  m_addDatafileTableUI    = null ;
  protected AddDatafileTableDS  m_tableDS ;

  //progress processing related fields
  //--------------------------------------------------------------------------
  private String       m_progressDescription   = "" ;
  /**
   * Written only by setTarget.
   */
  private String       m_target                = "" ;
  //error msg container
  protected String           m_error                 = null ;
  /**
   * Cleared by startProcessing; while it is true, processingError reports an error even when
   * m_error is null.
   */
  private boolean      m_noObjects             = false ; //shows error due to no objects in DB
  /**
   * Holds the thread most recently started by startProcessing.
   */
  private Thread       progressThread          = null ;
  /**
   * Starts true, so processingDone reports finished before any run. startProcessing clears it and
   * setProcessingDone sets it again.
   */
  private boolean      m_processingDone        = true ;// shows whether required operation is done
  /**
   * getProcessingPageHeader compares this with "processRead" and "processCheckContainment" to pick
   * a title.
   */
  protected String           m_processingType        = null ; // integrate: use to check whether read or containment processing is going on

  
  //Concrete methods begin here
  //--------------------------------------------------------------------------

  public void init(EMConnection targetConn, EMConnection repConn, String targetName, String targetType, Locale aLocale) 
    throws SQLException
  {
    // The connection is kept, not opened here; the query methods check that it is still open
    // before each use.
    this.m_targetConn = targetConn ;
    this.m_targetName = targetName ;
    this.m_targetType = targetType ;
    this.m_locale = aLocale ;
    // The bundle is looked up by the TransportMsg class name for the given locale, and
    // getJobDescription and getProcessingPageHeader read keys from it.
    m_resourceBundle = ResourceBundle.getBundle(TransportMsg.class.getName() ,m_locale ) ;
    // A new container replaces any earlier one, so calling init again discards every wizard value
    // set so far.
    m_ttsAttributes = new TTSAttributes() ;
  }

  public TTSAttributes getTTSAttributes()
  {
    return this.m_ttsAttributes ;
  }
  
  /**
   * generate & return the DBHostCredsBean instance for which dbhost creds prompt should be shown
   */
  public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo, String targetName, String targetType)
  {
    // Created on the first call only; later calls return that same instance even if they pass a
    // different pageInfo or target.
    if (this.m_dbHostCredsBean == null)
    {
      this.m_dbHostCredsBean = new DBHostCredsBean(pageInfo, targetName, targetType) ;
    }
    return this.m_dbHostCredsBean ;
  }

  /**
   * Generate the default file name for data pump dmp file
   */
  protected String initDefaultFilePath()
  {
    // Delegates to ExportBean, computed from the target connection.
    return ExportBean.initDefaultFilePath(m_targetConn) ;
  }

  /***
   * Create a directory object for this export job.
   * SQL statement to be executed is:
   * create or replace directory EM_TTS_DIR_OBJECT as '<dirpath>'
   */
  protected void createDirectoryObject()
  {
    try
    {
      // Same guard as in the other query methods: a null or closed connection is logged and the
      // method returns. An SQLException from isClosed is swallowed and the method carries on to
      // the statement.
      if (this.m_targetConn == null || this.m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "createDirectoryObject()", "Null or Closed Connection") ;
        return ;
      }
    }
    catch (SQLException se)
    {
    }
    
    PreparedStatement ps = null ;

    // The directory comes from the dumpfileDir attribute, which a caller must set before this
    // method runs.
    String dirPath = m_ttsAttributes.dumpfileDir ;
    // escape quotes so the path stays inside the string literal
    String quotedDirPath = (dirPath != null) ? dirPath.replace("'", "''") : null ;
    // SQL statement for creating directory objects
    String stmt = "create or replace directory EM_TTS_DIR_OBJECT as '" + quotedDirPath + "'" ;

    // Logs the full statement, directory path included, at debug level.
    TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), "createDirectoryObject()", "sql: " + stmt) ;

    try
    {
      ps = this.m_targetConn.prepareStatement(stmt) ;
      // A failure is only logged, so the caller gets no signal that the directory object was not
      // created.
      ps.execute() ;
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "createDirectoryObject()", se) ;
    }
    finally 
    {
      JDBCUtil.close(ps) ; 
    }
  }

  /**
   * Initialize the attribute member for getPlatformList()
   * The SQL statement used is "select platform_name from v$transportable_platform order by 1" 
   */
  protected void initAvailablePlatformsFromDB()
  {
    // Acts as a cache: the query runs only while the field is null. After one conversion has
    // stored a result, later calls skip the database.
    if (null == m_availablePlatforms)
    {
      try
      {
        if (this.m_targetConn == null || this.m_targetConn.isClosed())
        {
          TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initAvailablePlatformsFromDB()", "Null or Closed Connection") ;
          // Returning here leaves the field null, so getPlatformList keeps returning null.
          return ;
        }
      }
      catch (SQLException se)
      {
      }
      // The platform container
      Vector v = new Vector() ;
      // Ordering by the single selected column returns the platform names sorted.
      String stmt = "select platform_name from v$transportable_platform order by 1" ;
      PreparedStatement ps = null ;
      ResultSet res = null ;
      try
      {
        ps = this.m_targetConn.prepareStatement(stmt) ;
        res = ps.executeQuery() ;
        String name ;
        while (res.next())
        {
          name = res.getString(1) ;
          // Null names are skipped so the list holds only real entries.
          if (name != null)
          {
            v.addElement(name) ;
          }
        }
      }
      catch (SQLException se)
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initAvailablePlatformsFromDB()", se) ;
      }
      finally 
      { 
        JDBCUtil.close(ps, res) ; 
      }
      // convert the vector to array in anticipation of getPlatformList()
      m_availablePlatforms = TTSUtil.vector2StringArray(v) ;
    }
  }

  
  /**
   * Returns null until initAvailablePlatformsFromDB has stored a list.
   */
  public String[] getPlatformList()
  {
    return this.m_availablePlatforms ;
  }
  
  
  /**
   * get list of charsets
   */
  protected void initCharSets()
  {
    // Unlike the platform list there is no cache: each call runs the query again.
    try
    {
      if (this.m_targetConn == null || this.m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initCharSets()", "Null or Closed Connection") ;
        return ;
      }
    }
    catch (SQLException se)
    {
    }
    
    // The charset container
    Vector v = new Vector() ;
    String stmt = "select value from v$nls_valid_values where parameter='CHARACTERSET' order by 1" ;
    PreparedStatement ps = null ;
    ResultSet res = null ;
    try
    {
      ps = this.m_targetConn.prepareStatement(stmt) ;
      res = ps.executeQuery() ;
      String name ;
      while (res.next())
      {
        name = res.getString(1) ;
        if (name != null)
        {
          v.addElement(name) ;
        }
      }
      // The field is only replaced when the whole query succeeds, so on an SQLException the
      // previous array, or null, stays. The empty array passed to toArray only supplies the
      // element type; the Vector returns a new array sized to its contents when it is not empty.
      this.m_availableCharSets = new String[0] ;
      this.m_availableCharSets = (String[]) v.toArray(m_availableCharSets) ;
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initCharSets()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
  }
 
  /**
   * get available Charsets List
   */
  public String[] getAvailableCharSetstList()
  {
    // Null until initCharSets has run successfully.
    return this.m_availableCharSets ;
  }

  /**
   * Get the target database's character set.
   */
  public String getDbCharacterSet()
  {
    // Returns a fixed character set name and does not query the connection.
    return "WE8MSWIN1252" ;
  }

  /**
   * get List of NCharsets
   */
  protected void initNCharSets()
  {
    //  The NCharSets container
    this.m_availableNCharSets = new String[2] ;
    // The list always has these two fixed entries, and no database query is made.
    this.m_availableNCharSets[0] = ALI_NCHARSET ;
    this.m_availableNCharSets[1] = UTF_NCHARSET ;
  }

  /**
   * NLS_NCHAR_CHARACTERSET of the database.
   * getNationalCharacterSet
   */
  public String getNationalCharacterSet()
  {
    // Fixed value, the same as the second entry that initNCharSets stores.
    return UTF_NCHARSET ;
  }

  /**
   * get available NCharSets list
  */
  public String[] getAvailableNCharSetsList()
  {
    return this.m_availableNCharSets ;
  }

  /**
   * initFromToProperties
   */
  protected void initFromToProperties()
  {
    // Empty-string defaults are what get stored if a query returns no matching row.
    String d_platform = "" ;
    String d_charSet = "" ;
    String d_nCharSet = "" ;
   
    try
    {
      if (this.m_targetConn == null || this.m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initFromToProperties()", "Null or Closed Connection") ;
        return ;
      }
    }
    catch (SQLException se)
    {
    }
    
    PreparedStatement ps = null ;
    ResultSet res = null ;
    try
    {
      // The join keeps the database's platform only when that name also appears in the
      // transportable platform view; if no row matches, the platform stays "".
      ps = m_targetConn.prepareStatement("select d.platform_name from v$transportable_platform tp, v$database d where tp.platform_name = d.platform_name") ;
      res = ps.executeQuery() ;
      if (res.next())
      {
        d_platform = res.getString(1) ;
      }
      // The statement from the platform query is closed before it is replaced, and this second
      // statement and its result set are closed in finally.
      JDBCUtil.close(ps, res) ;
      // One row per parameter; the loop below routes each value by the parameter name in column 1.
      ps = m_targetConn.prepareStatement("select parameter, value from nls_database_parameters where parameter='NLS_CHARACTERSET' or parameter='NLS_NCHAR_CHARACTERSET'") ;
      res = ps.executeQuery() ;
      String parameterName ;
      while (res.next())
      {
        parameterName = res.getString(1) ;
        if (parameterName.equals("NLS_CHARACTERSET"))
        {
          d_charSet = res.getString(2) ;
        }
        else if (parameterName.equals("NLS_NCHAR_CHARACTERSET"))
        {
          d_nCharSet = res.getString(2) ;
        }
      }
       
      // Source and destination start out equal. Until a setter changes the destination,
      // isSameEndian sees matching names and returns true without a query.
      m_ttsAttributes.fromPlatform = m_ttsAttributes.toPlatform = d_platform ;
      m_ttsAttributes.fromPlatformCharSet = m_ttsAttributes.toPlatformCharSet = d_charSet ;
      m_ttsAttributes.fromPlatformNCharSet = m_ttsAttributes.toPlatformNCharSet = d_nCharSet ;

    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initFromToProperties()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
  }

  /**
   * initASMMode for asm destinations
   */
  protected void initStorageType(boolean isASMAvailable)
  {
    try
    {
      if (this.m_targetConn == null || this.m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initStorageType()", "Null or Closed Connection") ;
        // Returning early leaves both mode flags at their current values.
        return ;
      }
    }
    catch (SQLException se)
    {
    }
    
    PreparedStatement ps = null ;
    ResultSet res = null ;
    
    String parameter ;
    try
    {
      // osm mode
      if (isASMAvailable)
      {
        // Any positive count of ASM client rows sets ASM mode.
        ps = m_targetConn.prepareStatement("select count(1) from v$asm_client") ;
        res = ps.executeQuery() ;
        int asmEntries = 0 ;
        if (res.next())
        {
          asmEntries = res.getInt(1) ;
        }
        if (asmEntries > 0)
        {
          // Both mode flags are only ever set to true here and never reset, so a true from an
          // earlier call survives later calls.
          this.m_osmMode = true ;
        }
        TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), "initStorageType()", "m_osmMode: " + m_osmMode) ;
        // Closed here because ps and res are reassigned for the OMF query; the finally block
        // closes only the last pair.
        JDBCUtil.close(ps, res) ;
      }
      
      // omf mode
      ps = this.m_targetConn.prepareStatement("select value from v$parameter where name='db_create_file_dest'") ;
      res = ps.executeQuery() ;
      parameter = null ;
      if (res.next())
      {
        parameter = res.getString(1) ;
      }
      // A null or empty db_create_file_dest leaves m_omfMode unchanged.
      if (parameter != null && parameter.length() > 0)
      {
        // Use OMF
        this.m_omfMode = true ;
      }
      TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), "initStorageType()", "parameter: " + parameter + " m_omfMode: " + m_omfMode) ;
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "initStorageType()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
    
  }
  
  /**
   * runs a query on target db & returns true if target user has create any directory priv
   */
  public static boolean hasCreateDirPrivilege(EMConnection emConn)
  {
    // Static and given its own connection, so it works without init.
    boolean result = false ;

    try
    {
      if (emConn == null || emConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, "TTSBean", "hasCreateDirPrivilege()", "Null or Closed Connection") ;
        // A null or closed connection means no privilege.
        return false ;
      }
    }
    catch (SQLException se)
    {
    }
    
    PreparedStatement ps = null ;
    ResultSet res = null ;
    
    try
    {
      ps = emConn.prepareStatement("select count(1) from session_privs where privilege='CREATE ANY DIRECTORY'") ;
      res = ps.executeQuery() ;
      int privs = 0 ;
      if (res.next())
      {
        privs = res.getInt(1) ;
      }
      // Only a count of exactly 1 returns true; 0, or any other count, returns false.
      if (privs == 1)
      {
        result = true ;
      }
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, "TTSBean", "hasCreateDirPrivilege()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
    return result ;
  }
  
  
  /**
   * runs a query on target db & returns true if fromPlatform and toPlatform have the same endian format
   */
  protected boolean isSameEndian()
  {
    // Missing or blank platform names give false before any query runs.
    if (m_ttsAttributes.fromPlatform == null || m_ttsAttributes.toPlatform == null 
        || m_ttsAttributes.fromPlatform.trim().equals("") || m_ttsAttributes.toPlatform.trim().equals(""))
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, "TTSBean", "isSameEndian()", "Incorrect fromPlatform or Null toPlatform") ;
      return false ;
    }

    // Same platform names mean same endian format
    if (m_ttsAttributes.fromPlatform.equalsIgnoreCase(m_ttsAttributes.toPlatform))
    {
      // Equal names, ignoring case, need no database lookup.
      return true ;
    }
    
    try
    {
      if (this.m_targetConn == null || this.m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "isSameEndian()", "Null or Closed Connection") ;
        return false ;
      }
    }
    catch (SQLException se)
    {
    }
    
    // Stays false unless two rows are read and their formats match.
    boolean result = false ;
    PreparedStatement ps = null ;
    ResultSet res = null ;
    
    try
    {
      // Because the names differ at this point, a match needs two rows. If one name is not in the
      // view, only one row comes back and the result stays false. The comparison does not depend
      // on row order.
      ps = this.m_targetConn.prepareStatement("select endian_format from v$transportable_platform where platform_name=? or platform_name=?") ;
      ps.setString(1, m_ttsAttributes.fromPlatform) ;
      ps.setString(2, m_ttsAttributes.toPlatform) ;
      res = ps.executeQuery() ;
      String endianFormat ;
      if (res.next())
      {
        endianFormat = res.getString(1) ;
        if (res.next())
        {
          // res has a second tuple. so compare its endian format
          if (endianFormat.equals(res.getString(1)))
          {
            // both endian formats are same
            result = true ;
          }
        }
      }
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "isSameEndian()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
    return result ;
  }
  
  /**
   * isOMF accessor
   */
  public boolean isOMF()
  {
    return m_omfMode ;
  }
  /**
   * isOSM accessor
   */
  public boolean isOSM()
  {
    return m_osmMode ;
  }

  /**
   * Get size of files specified in multiline string datafiles
   */
  public String getDatafilesSize(String datafiles)
  {
      // Returns null for any input; the argument is not read.
      return null;
  }
  
  /**
   * getDefaultDatafileDir accessor
   */
  public String getDefaultDatafileDir()
  {
    return this.m_defaultDatafileDir ; 
  }
  
  /**
   * Overwrites the default directory with no check; generateDefaultDatafileDir does not store its
   * result here.
   */
  public void setDefaultDatafileDir(String defaultDatafileDir)
  {
    this.m_defaultDatafileDir = defaultDatafileDir ;
  }
  
  

  /**
   * generate a fully qualified datafile dir. if db uses ASM, generate based on the ASM diskgroup
   * param is expected to be the dummy datafile name passed, which is processed to return the computed dir name
   */
  public String generateDefaultDatafileDir(String dummyDatafile)
  {
    // If not OSM, calc default dir/file paths based on the datafile path
    if (this.m_osmMode == false)
    { 
      // Outside ASM mode the directory comes from the given datafile path.
      return ExportBean.getFullyQualifiedDir(dummyDatafile) ;
    } //if
      
    try
    {
      if (this.m_targetConn == null ||this.m_targetConn.isClosed())
      { 
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "generateDefaultDatafileDir()", "Null or Closed Connection") ;
        // In ASM mode with no usable connection, null is returned instead of a directory.
        return  null ;
      } //if
    }
    catch (SQLException se)
    {
    }

    PreparedStatement ps = null ;
    ResultSet res = null ;
    // Starts as "" so that, when there is no diskgroup row or the query fails, getDiskgroupName
    // returns "".
    String parameter = "" ;
  
    try
    {
      // Only the first diskgroup row is used.
      ps = m_targetConn.prepareStatement("select name from sys.v$asm_diskgroup") ;
      res = ps.executeQuery() ;
      if (res.next())
      {
        parameter = res.getString(1) ;
      }
      TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), "generateDefaultDatafileDir()", "dgPath: " + parameter) ;
    }
    catch (SQLException se)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), "generateDefaultDatafileDir()", se) ;
    }
    finally 
    { 
      JDBCUtil.close(ps, res) ; 
    }
      
    // The diskgroup name goes through getDiskgroupName. A name with no separator, such as "DATA",
    // becomes "".
    return getDiskgroupName(parameter) ;
  }
  
  /**
   * Returns the text before the first separator: null gives null, empty gives empty, and a string
   * with no separator gives "".
   */
  private static String getDiskgroupName(String diskGroupPath)
  {
    if (diskGroupPath == null || diskGroupPath == "")
    {
      return diskGroupPath ;
    }
    
    // A backslash is searched for first, and a forward slash only when there is none. For example,
    // "a/b\c" is cut at the backslash and gives "a/b".
    int index = diskGroupPath.indexOf("\\");

    if (index == -1)
    {
    index = diskGroupPath.indexOf("/");
    }
      
    if (index != -1)
    {
      // The cut ends at the separator; for example "ab/c" yields "ab".
      return diskGroupPath.substring(0, index) ;
    }
    else
    {
      return "" ;
    }
  }

  /**
   * Reads only the convert flag; isConvertOrCopy also counts the copy flag.
   */
  public boolean isConversionNeeded()
  {
    return this.m_ttsAttributes.convertDatafile ;
  }
   //--------------------------------------------- 
   // NOTE: Begin implementations for attribute handlers here
   //--------------------------------------------- 

  public void setJobDescription(String jobDesc)
  {
  }

  public String getJobDescription()
  {
    // Always reads the bundle entry, whatever was passed to setJobDescription.
    return this.m_resourceBundle.getString("GenerateTTS_ts_list") ;
  }

  public String getFromPlatform()
  {
    return m_ttsAttributes.fromPlatform ;
  }
  
  /**
   * Changing the destination platform decides whether isSameEndian can return early or has to
   * query the database.
   */
  public void setToPlatform(String targetPlatform)
  {
    m_ttsAttributes.toPlatform = targetPlatform ;
  }
  
  
  public String getToPlatform()
  {
    return this.m_ttsAttributes.toPlatform ;
  }

  public void setFromFileList(Vector fromFileList)
  {
    // The caller's Vector is stored as is, so later changes the caller makes to it show up in the
    // attributes.
    m_ttsAttributes.fromFileList = fromFileList ;
  }

  public Vector getFromFileList()
  {
    return m_ttsAttributes.fromFileList ;
  }

  public void setToFileList(Vector toFileList)
  {
    m_ttsAttributes.toFileList = toFileList ;
  }

  public Vector getToFileList()
  {
    return m_ttsAttributes.toFileList ;
  }

  public void setFromPlatformCharSet(String fromPlatformCharSet)
  {
    m_ttsAttributes.fromPlatformCharSet = fromPlatformCharSet ;
  }

  public String getFromPlatformCharSet()
  {
    return m_ttsAttributes.fromPlatformCharSet ;
  }

  public void setFromPlatformNCharSet(String fromPlatformNCharSet)
  {
    m_ttsAttributes.fromPlatformNCharSet = fromPlatformNCharSet ;
  }

  public String getFromPlatformNCharSet()
  {
    return m_ttsAttributes.fromPlatformNCharSet ;
  }

  public void setToPlatformCharSet(String toPlatformCharSet)
  {
    m_ttsAttributes.toPlatformCharSet = toPlatformCharSet ;
  }

  public String getToPlatformCharSet()
  {
    return m_ttsAttributes.toPlatformCharSet ;
  }

  public void setToPlatformNCharSet(String toPlatformNCharSet)
  {
    m_ttsAttributes.toPlatformNCharSet = toPlatformNCharSet ;
  }

  public String getToPlatformNCharSet()
  {
    return m_ttsAttributes.toPlatformNCharSet ;
  }

  /**
   * Parallelism is kept as a string and is not parsed or range-checked here.
   */
  public void setParallelism(String parallelism)
  {
    m_ttsAttributes.parallelism = parallelism ;
  }

  public String getParallelism()
  {
    return m_ttsAttributes.parallelism ;
  }

  public void setDatafiles(String datafiles)
  {
    m_ttsAttributes.datafiles = datafiles ;
  }

  public String getDatafiles()
  {
    return m_ttsAttributes.datafiles ;
  }

  public void setTablespaces(String tablespaces)
  {
    m_ttsAttributes.tablespaces = tablespaces ;
  }

  public String getTablespaces()
  {
    return m_ttsAttributes.tablespaces ;
  }

  public void setExpLogfile(String expLogfile)
  {
    m_ttsAttributes.expLogfile = expLogfile ;
  }

  public String getExpLogfile()
  {
    return m_ttsAttributes.expLogfile ;
  }

  public void setGenerateLog(boolean generateLog)
  {
    m_ttsAttributes.generateLog = generateLog ;
  }

  public boolean isGenerateLog()
  {
    return m_ttsAttributes.generateLog ;
  }

  public void showTTSAttributes()
  { 
    // The message text is whatever the container's string form produces.
    TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), "showTTSAttributes()", "\n " + m_ttsAttributes) ;
  }

  public boolean isConvertOrCopy()
  {
  
    // True when either the copy flag or the convert flag is set.
    if(this.m_ttsAttributes.copyDatafile == true || this.m_ttsAttributes.convertDatafile == true )
            return true;
        return false;
  }
   
  /**
   * getDatafileArrayList method
   */
  protected ArrayList getDatafileArrayList()
  {
    // The list supplies the rows of the datafile table when getAddDatafileTableDS first builds it.
    return this.m_ttsAttributes.datafileArrayList ;
  }
  
  
  /**
   * getAddDatafileTableDS member method
   */  
  public AddDatafileTableDS getAddDatafileTableDS()
  {
    // Built once, from the list and locale present at the first call; later calls return the same
    // data source.
    if (this.m_tableDS == null)
    {
      this.m_tableDS = new AddDatafileTableDS(getDatafileArrayList(), this.m_locale) ;
    }
    return this.m_tableDS;
  }

  /**
   * getAddDatafileTableUI member method
   */  
  public AddDatafileTableUI getSummaryDatafilesTableUI()
  {
    if (this.m_addDatafileTableUI == null)
    {
      this.m_addDatafileTableUI = new AddDatafileTableUI(getAddDatafileTableDS()) ;
    }
    // The type is set again on every call, so a change to the copy or convert flags shows up the
    // next time the table is fetched. Convert-or-copy uses the full summary table, and anything
    // else uses the copy-only table.
    if ( isConvertOrCopy() )
    {
      getAddDatafileTableDS().setDataSourceType(AddDatafileTableDS.SUMMARY_DF_TABLE) ;
    }
    else
    {
      getAddDatafileTableDS().setDataSourceType(AddDatafileTableDS.SUMMARY_DF_COPY_ONLY_TABLE) ;

    }
    return this.m_addDatafileTableUI ;
  }
  
  // Set the new value of all datafiles from the textfield
  public void populateAllNewDatafilesDir(String file)
  {
    if (m_addDatafileTableUI == null)
    {
      m_addDatafileTableUI = new AddDatafileTableUI(getAddDatafileTableDS()) ;
    }
    // Column 1 is written, and the names are read from column 0.
    populateAllDir(file, this.m_addDatafileTableUI, 1) ;
  }
  
  /**
   * For every row, reads the old name from column colNo-1 and writes a new name to column colNo.
   * The new name is the directory of fileName plus the old file's name. For example, with colNo 1,
   * column 0 is read and column 1 is written. A null or empty fileName, a null datasource or a
   * table with no rows changes nothing.
   */
  protected void populateAllDir( String fileName, SimpleTableUIDataSource datasource, int colNo)
  {
    if( fileName == null || fileName.length() == 0 )
    {
      return ;
    }
    else if ( datasource != null )
    {
      // The cast assumes the wrapped data source is an AbstractTwoDDataSource; any other type
      // throws ClassCastException.
      AbstractTwoDDataSource adsTableDS = (AbstractTwoDDataSource)datasource.getTwoDDataSource() ;
      
      int rows = adsTableDS.getRowCount() ;

      if ( rows > 0 )
      {
        String fName ;
      
        // Set the new values in the required column
        for ( int index = 0; index < rows ; index++)
        {
          fName =  (String) adsTableDS.getDataAt(index, colNo - 1) ; 
          String newName = "" ;
          // A null old name writes "" instead of a combined path.
          if( fName != null )
          {
              newName = ExportBean.getFullyQualifiedDir(fileName) + TTSObject.getFileNameFromDir(fName) ;
          }
           
          adsTableDS.setDataAt(index, colNo, newName) ;
        }
        // end of for
      } // end of if
    } // end of else
  }

  public void setMaxNavValue (int maxNavValue)
  {
    m_maxNavValue = maxNavValue ;
  }

  public int getMaxNavValue ()
  {
    return m_maxNavValue ;
  }

  public void setNavValue (int navValue)
  {
    m_navValue = navValue ;
  }

  public int getNavValue ()
  {
    return m_navValue ;
  }

  /**
   * set Train Index
   */
  public void setTrainIndex(int trainIndex)
  {
    m_trainIndex = trainIndex ;
  }

  /**
   * Train index derived from the nav value
   */
  public int getTrainIndex()
  {
    // The nav value is 1-based and the train index 0-based, so nav value 1 gives index 0.
    return getNavValue() - 1 ;

  }
  public EMConnection getTargetConnection()
  {
    return this.m_targetConn ;

  }
  public String getTargetName()
  {
    return this.m_targetName ;

  }
  public String getTargetType()
  {
    return this.m_targetType ;

  }
  public String getDiskSpaceEstimate()
  {
    // An empty string stands in when no estimate has been stored.
    if (m_totalDiskSpace != null)
    {
      return m_totalDiskSpace.toString() ;
    }
    else
    {
      return "" ;
    }
    
  }

  public String getParameterCommand()
  {
    return "pl/sql script " ;
  }
   
  /**
   * isdb10g -> true in base class
   */
  protected boolean isdB10orHigher()
  {
    // Always true in this class; the validation calls in this class do not read it.
    return true ;
  }
  
  /**
   * public method for ensuring that a requested datapump job name is unique
   */
  public static boolean isDBJobNameUnique(EMConnection emConn, String chosenName)
    throws SQLException
  {
    boolean isUnique = false ;
      
    PreparedStatement ps = null ;
    ResultSet res = null ;
    // Both sides are upper-cased, so names that differ only in case count as the same job. A null
    // chosenName throws NullPointerException at toUpperCase.
    String query = "select count(*) from dba_datapump_jobs WHERE upper(job_name) =?" ;

    try
    {
      ps = emConn.prepareStatement(query) ;
      ps.setString(1, chosenName.toUpperCase()) ;
      res = ps.executeQuery() ;
      while (res.next())
      {
        // A count query returns a single row, and a count of 0 means no job already uses the name.
        if ((res.getInt(1) == 0))
        {
          isUnique = true ;
          break ;
        }
      }
    }
    catch (SQLException se)
    {
      m_logger.error("ExportBean.isDBJobNameUnique():" + se) ;
      // Unlike the other query methods here, the error is rethrown after logging, so callers must
      // handle SQLException.
      throw se ;
    }
    finally
    {
      JDBCUtil.close(ps, res) ;
    }
    return isUnique ;
  }
  
  /**
   * convert a datafile collection of datatype ArrayList to equivalent type String[].
   * @param arrayList An ArrayList whose each member is represented as an Object array containing various column values
   * @param columnNumber column that contains datafile names.
   * @return A String[] container containing each member tokenized from the arrayList arg.
   */
  protected String[] getDatafilesFromArrayList(ArrayList arrayList, int columnNumber)
  {
    // The array is as long as the list. A slot stays null when its row is null or empty or its
    // value is null. A columnNumber outside a row throws ArrayIndexOutOfBoundsException, and a
    // non-String value throws ClassCastException.
    String[] datafileContainer = new String[arrayList.size()] ;
    //iteratively extract the datafiles from array list and populate String array container
    for (int i = 0; i < arrayList.size(); i++)
    {
      Object []objTypedVec = (Object [])arrayList.get(i) ;
      if (objTypedVec != null && objTypedVec.length > 0 )
      {
        Object val = objTypedVec[columnNumber] ;
        if (val != null)
        {
          datafileContainer[i] = (String)val ;
        }
      }//if
    }//for
    return datafileContainer ;
  }
    
  public String getSchedule()
  {
     // A fixed value; nothing here reads a schedule from the attributes.
     return "Immediately";
  }
  
  /**
   * general page validation method
   */
  public static boolean validateTTSGeneralPage( Connection source_Conn,
                                         Connection ext_Conn,
                                         String platform, String retainLogFile , 
                                         String JobDescription, String toPlatform, Locale locale, 
                                         String availableLogDir, Hashtable bundleHash, 
                                         String activityPageError, boolean isNational, boolean isDB10gR2)
  {
    // Static pass-through; it reads no state from this bean.
    return ValidateTTS.validateTTSGeneralPage( source_Conn ,
                                            ext_Conn,
                                            platform, retainLogFile ,
                                            JobDescription, toPlatform, locale,
                                            availableLogDir, bundleHash,
                                             activityPageError, isNational, isDB10gR2) ;
  }

  /**
   * copy data file validation method
   */
  public Vector validateCopyDatafilePage( Connection source_Conn,
                                          Connection ext_Conn,
                                          String availableJob, String copyJob  ,
                                          String retDataFile, String availableDataFile, Locale locale, Hashtable bundleHash,
                                          String[] datafiles, String[] columnNames, String maxSize)
  {
    // validate copy only
    if(m_ttsAttributes.copyDatafile == true )
      return ValidateTTS.validateCopyPage( source_Conn,
                                          ext_Conn,
                                          availableJob, copyJob  ,
                                          retDataFile, availableDataFile, locale, bundleHash,
                                          datafiles, columnNames, isOSM(), maxSize) ;
      else
       return null ;
  }

  /**
   * Conversion page  validation method
   */
  public Vector validateConversionPage( Connection source_Conn,
                                        String job, String transportFormat, String failOnViolation, String availableJob,
                                        Locale locale, Hashtable bundleHash, String[] datafiles, String[] columnNames)
  {
    
    // The current ASM mode from initStorageType is added to the caller's arguments.
    return ValidateTTS.validateConversionPage( source_Conn,
                                                job, transportFormat, failOnViolation, availableJob,
                                                locale, bundleHash, datafiles, columnNames, 
                                                isOSM()) ;

    
  }

  // Schedule page
  public void validateSchedulePage(Connection source_Conn,
                                 String activityType, String reviseAction, String reviseDesc,
                                 String toActions,  Locale locale, Hashtable bundleHash,
                                 String repositoryAduitDir)
  {

    ValidateTTS.validateSchedulePage( source_Conn,
                               activityType, reviseAction, reviseDesc,
                               toActions, locale, bundleHash,
                               repositoryAduitDir) ;
  }
  

 /**
  * validation of character sets page
  */
 public void  validateCharactersetsPage(Hashtable bundleHash)
 {

  // Checks the destination character sets held in the attributes, not values passed by the page.
  ValidateTTS.validateCharactersetsPage(bundleHash, this.m_ttsAttributes.toPlatformCharSet, this.m_ttsAttributes.toPlatformNCharSet ) ;

 }
  
 public String getDestinationController()    
 { 
   // The concrete type of this bean picks the controller path; any other type falls back to the
   // generic path.
   if(this instanceof GenerateTTSBean)
   {
     return "/console/database/data/generateTTS" ;
   }
   else if(this instanceof IntegrateTTSBean)
   {
     return "/console/database/data/integrateTTS" ;
   }
   else
    return "/console/database/data/tTS" ;
 }
  
 
  public String getProcessingPageHeader()
  {
    // Any other processing type, including null, gives no header.
    if (m_processingType != null && m_processingType.equals("processRead"))
    {
      return m_resourceBundle.getString("TITLE_INTEGRATE_READ_PROCESSING") ;
    }
    else if (m_processingType != null && m_processingType.equals("processCheckContainment"))
    {
      return m_resourceBundle.getString("TITLE_CONTAINMENT_PROCESSING") ; 
    }
    return null ; 
  }
  
  /** get m_progressDescription */
  public String getProgressDescription()
  {
    return m_progressDescription ;
  }
  
  /** getProgressDescription mutator  */
  public void setProgressDescription(String aProgressDesc)
  {
    m_progressDescription = aProgressDesc ;
  }
  
  /*** start job action wrapper. This in turn calls overridden getProcessingThread()  */
  public void startProcessing()
  {
    // The flags are reset before the thread starts, so a poll in the meantime sees a clean,
    // unfinished state. getProcessingThread returns null in this class, so start throws
    // NullPointerException unless a subclass overrides it.
    m_processingDone = false ;
    m_error = null ;
    m_noObjects = false ;
    progressThread = getProcessingThread() ;
    progressThread.start() ;
  }
  
  protected Thread getProcessingThread()
  {
    return null ;
  }
  
  /**
   * setProcessingType method
   */ 
  public void setProcessingType(String procType)
  {
    m_processingType = procType ;
  }

  public String getProcessingType()
  {
    return m_processingType ;
  }

  public final boolean processingDone()
  {
    return m_processingDone ;
  }
  
  public final void setProcessingDone()
  {
    // The processing thread is expected to call this when it ends; until then, processingDone
    // stays false.
    m_processingDone = true ;
  }
  
  public final String getError()
  {
    return m_error ;
  }
  
  public final boolean noObjectsError()
  {
    return m_noObjects ;
  }
  
  public final boolean processingError()
  {
    // Either a stored message or the no-objects flag counts as a failure.
    return (m_error != null || m_noObjects == true) ;
  }
  
  /**
   * setTarget method
   */ 
  public void setTarget(String targetName)
  {
    m_target = targetName ;
  }
  
}//TTSBean
