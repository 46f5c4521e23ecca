/*
 * Drives a wizard that plugs transported tablespaces into a target Oracle database. It sets
 * defaults from the target, reads datafile headers through a host-side helper, and reads the dump
 * file either with a master-only Data Pump import or by scanning classic import log output. It
 * then checks each wizard page into a caller-supplied error Hashtable. State is shared through the
 * inherited m_ttsAttributes and through m_headerInfo and m_dumpfileInfo, which the reads fill and
 * the checks consume. init must run first, then readDatafileHeader before checkDBnKCacheSize, and
 * readDumpFileContents before any schema or tablespace check; ProgressReadThread runs the reads in
 * that order.
 */
package oracle.sysman.db.util.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.impexp.TransportMsg;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.data.DatapumpPLSQLGenerator;
import oracle.sysman.emo.util.data.ExportBean;
import oracle.sysman.emo.util.data.ImportBean;
import oracle.sysman.emo.util.data.ImportRead;
import oracle.sysman.emo.util.data.IntegrateTTSObject;
import oracle.sysman.emo.util.data.OracleCallableStatementDP;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.emo.util.data.UserMapping;
import oracle.sysman.emo.util.data.UserMappingTableDS;
import oracle.sysman.emo.util.data.UserMappingTableUI;
import oracle.sysman.emo.util.remoteBrowser.RemoteBrowserData;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Adds integrate-specific behaviour to the inherited TTSBean state and passes itself to
 * UserMappingTableDS as the UserMapping source for the schema remap table.
 */
public class IntegrateTTSBean extends TTSBean implements TTSConstants, UserMapping
{

  
  /**
   * Operation name passed both to the Data Pump open call and to the general page privilege check.
   */
  private static String IMPORT_OPERATION = "IMPORT";
  private static String IMPORT_TYPE_USER = "USER";
 
  //If a directory name is not specified by the end user, use this extension.
  private static final String DEFAULT_DATAFILE_EXTENSION = "*.dbf";
  private static int         ORA_ERROR_IDENTIFYING_FILE =  19625;

  /**
   * Holds the platform id from the header tuples; every tuple overwrites it, so only the last
   * file's value is turned into a platform name.
   */
  private String             m_platformId;
  /**
   * One slot per datafile sent to the header read; null until readDatafileHeader succeeds, and
   * slots stay null when fewer tuples come back than files.
   */
  private DatafileHeaderInfo m_headerInfo[];
  /**
   * Filled by readDatapumpClient or readCLIClient; while it is null, getFromUserList returns null
   * and getCompatibility cannot be used.
   */
  private DumpfileInfo       m_dumpfileInfo;
  private IntegrateTTSObject m_integrateTTS = null;
  private DBHostCredsBean    m_dbHostCredsBean = null;
  
  private String m_oldDumpfileName = null;

  private static final String DATAFILE_EXTENSION = "dbf";
  private static final String  WILD_CARD_CHARACTER = "*";
  private static final String  DOT               = ".";
  private String m_directoryName = null;


  private UserMappingTableUI m_userMappingTableUI = null;
  /**
   * Cached from the UI's data source by getUserMappingTableDS; the mapping getters switch its mode
   * only after it has been cached.
   */
  private UserMappingTableDS m_userMappingTableDS = null;
  /**
   * Cache of target users for the remap list; filled on the first call to getAvailableUsers and
   * reused after that.
   */
  private Vector m_availableUsers      = null;
  
  
  

 

  /**
   * This method will be called when we create a wizard bean object. We should do all the initialization here so that it can be used throughout the wizard
   * @throws SQLException
   */
  public void init( EMConnection targetConnection, EMConnection repConnection, String targetName, String targetType , Locale locale) throws SQLException
  {
    // The parent init runs before any step here that reads inherited fields such as m_targetConn
    // and m_ttsAttributes.
    super.init(targetConnection, repConnection, targetName, targetType, locale);
    
    // An object set earlier through setTTSObject is reused, so host credentials placed on it
    // beforehand (as main does) are kept; a new one is created only when none exists.
    if (null == m_integrateTTS) m_integrateTTS = new IntegrateTTSObject();
    m_integrateTTS.init(targetConnection, repConnection, targetName, targetType);
    // Platform lists, character sets and from/to properties are loaded only on 10g or later
    // targets.
    if (m_integrateTTS.isDB10orHigher())
    {
      initAvailablePlatformsFromDB();
      initCharSets();
      initNCharSets();
      initFromToProperties();

    }
    // setLocale forwards to m_integrateTTS, so it has to come after that object is created and
    // initialised.
    setLocale(locale); // uses m_integrateTTS
    String defaultFilePath = initDefaultFilePath();
    // The directory object is created only on 10g or later, and only when the user may create
    // directories; the Data Pump reads later name the EM_TTS_DIR_OBJECT directory.
    if (m_integrateTTS.isDB10orHigher() && hasCreateDirPrivilege(m_targetConn)) createDirectoryObject();
    if (m_integrateTTS.isDB10orHigher())
    {
      // Storage type is set with true on 10g or later and with false on 9.0.1 or later; older
      // targets get neither call.
      initStorageType(true); // 10g
    }
    else if (m_integrateTTS.isDB901orHigher())
    {
      initStorageType(false); // 9.2
    }
    m_ttsAttributes.jobName         = generateJobName();
    m_defaultDatafileDir            = ExportBean.getFullyQualifiedDir(defaultFilePath);
    m_ttsAttributes.dumpfileDir     = m_defaultDatafileDir;
    m_ttsAttributes.dumpfileName      = "EXPDAT.DMP";
    m_ttsAttributes.impLogfile           = m_defaultDatafileDir + "IMPORT.LOG";
    m_directoryName = m_ttsAttributes.dumpfileDir + WILD_CARD_CHARACTER + DOT +DATAFILE_EXTENSION;
  }

  /**
   * Concatenates job type and job id and upper-cases the result; for example a type of "tts" and
   * an id of "42" give "TTS42".
   */
  private String generateJobName()
  {
    String jobID = "";
 
    jobID = ( m_integrateTTS.getJobType()+m_integrateTTS.getJobID());

    return jobID.toUpperCase();
  }

 /* Returns whether the target user was found to be privileged during
  * general page validation.
  */
  public boolean isPrivilegedUser()
  {
    // Set by validateTTSGeneralPage, so it reads false (or a stale value) until the general page
    // has been checked.
    return m_ttsAttributes.privilegedUser;
  }
  
  /*
   * these methods just expose the underlying object which does all the work
   */
  public java.util.Locale getLocale()
  {
    // Locale is kept on m_integrateTTS rather than on this bean, so it is only available once that
    // object exists.
    return m_integrateTTS.getLocale();
  }
  
  public void setLocale(java.util.Locale locale)
  {
    m_integrateTTS.setLocale(locale);
  }
  
 
  /**
   * Fills m_headerInfo and m_platformId from the headers of the chosen datafiles, maps the
   * platform id to a name, and decides whether endian conversion is needed.
   */
  public void readDatafileHeader() throws Exception
   {
     // Pre-10g targets get no header read and conversion is switched off.
     if (!m_integrateTTS.isDB10orHigher())
     {
       setConversionNeeded(false);
       return;
     }
    // CASE: 10g Integrate Bean is used  
    String[] fileList = getDatafilesFromArrayList(getDatafileArrayList(), 0);
    // Reads the headers on the target host with the host credentials and the database login; the
    // result is a flat list of strings laid out as described below.
    ArrayList strlist = ValidateTTS.readFileHeader(
          m_integrateTTS.getRepositoryConnection(),
          m_integrateTTS.getTargetName(),
          m_integrateTTS.getTargetType(),
          m_integrateTTS.getHostUserName(),
          m_integrateTTS.getHostPassword(),
          getLocale(),
          fileList,
          m_integrateTTS.getOracleHome(),
          m_integrateTTS.getSid(),
          m_integrateTTS.getTargetUserName(),
          m_integrateTTS.getTargetPassword(),
          m_integrateTTS.getTargetRole());

    // parse the string array returned from readFileHeader.
    // The format for the string array is as follows:
    // 0: <current working directory>
    // 1: <messages>
    // 2: <error messages> (empty on success)
    // and then a repeating 4-tuple for each datafile that has been read:
    // 3: <datafileName>
    // 4: <tablespaceName>
    // 5: <blockSize>
    // 6: <platformId>

    // these variables track where we are within each tuple
    boolean fileNameFrame = true;
    // Exactly one of the four frame flags is true at a time; they rotate file name, tablespace,
    // block size, platform id and back to file name.
    boolean tablespaceNameFrame = false;
    boolean blockSizeFrame = false;
    boolean platformIdFrame = false;
    
    // index into header info for storing this information and
    // increasing count tracking our tuples.
    int headerInfoCount = 0;

    //the first line in this list is the current working directory
    String workingDirectory = (String)strlist.get(0);
    String oraMessages = (String)strlist.get(1);
    String errorMessages = (String)strlist.get(2);
    
    // Any error text aborts before m_headerInfo is replaced, so results from an earlier read stay
    // in place.
    if (errorMessages.length() != 0)
    {
      throw new Exception("Read DatafileHeader: "+errorMessages);
    }
    // Sized to the number of requested files; each complete tuple fills one slot. A list that ends
    // part way through a tuple leaves that slot with the "" defaults of DatafileHeaderInfo.
    m_headerInfo = new DatafileHeaderInfo[fileList.length];
    
      String tempString;
      
      // start filtering out file header information
      for (int i = 3;i<strlist.size();i++)
      {
        // Indexing starts at 3, past the working directory, message and error entries; for example
        // a list of 11 entries holds two tuples and ends with headerInfoCount at 2.
        tempString = (String)strlist.get(i);
        if (fileNameFrame)
        {
            // A new header object is created only on the file name step, so the other three steps
            // always write into the object created for the current tuple.
            m_headerInfo[headerInfoCount] = new DatafileHeaderInfo();
            m_headerInfo[headerInfoCount].datafileName = tempString;
            // tempString now has the name of the datafile
            fileNameFrame = false;
            tablespaceNameFrame = true;
        }
        else if (tablespaceNameFrame)
        {
            // tempString is the tablespace name
            // no checking or filtering to do on it
            m_headerInfo[headerInfoCount].tablespaceName = tempString;
            
            tablespaceNameFrame = false;
            blockSizeFrame = true;
        }       
        else if (blockSizeFrame)
        {
            // tempString is the blocksize of this datafile
            m_headerInfo[headerInfoCount].blockSize = tempString;
            
            blockSizeFrame = false;
            platformIdFrame = true;
           
        }
        else if (platformIdFrame)
        {
           // The platform id step closes the tuple, so the slot index advances only after all four
           // values have been read.
           m_platformId = tempString;
           //we've finished filling out the datafile header info, clean up and move to next tuple
           platformIdFrame = false;
           fileNameFrame = true;
           headerInfoCount++;
        }
        
      
      } //for each entry in strList
    // maps m_platformId to a string specifying the name of the platform
   
    m_ttsAttributes.fromPlatform = getPlatformFromId(getTargetConnection(),m_platformId);
    // Runs right after fromPlatform is set; conversion is requested only when the endianness check
    // reports a difference.
    setConversionNeeded(!isSameEndian());

  }
  

  /**
   * Returns a localized message naming the db_nK_cache_size parameters that are zero for
   * non-default block sizes found in the headers, or null when there is nothing to report.
   */
  public String checkDBnKCacheSize()
  {
    // Without a prior header read there is nothing to check.
    if (m_headerInfo == null) {
        return null;
    }
    // Maps each distinct block size to the first datafile seen with it; later files with the same
    // size leave the map entry unchanged.
    Hashtable uniqueBlockSizes = new Hashtable();
    for (int i = 0; i < m_headerInfo.length; i++) {
        if (m_headerInfo[i] == null) continue;
        String blockSize = m_headerInfo[i].blockSize;
        String filename = m_headerInfo[i].datafileName;
        if (blockSize == null || filename == null) continue;
        if (uniqueBlockSizes.containsKey(blockSize))
        {
            String currentDF = (String)uniqueBlockSizes.get(blockSize);
            String newDF = currentDF + ","+ filename;
        }
        else {
            uniqueBlockSizes.put(blockSize, filename);
        }
    }
    
    if (uniqueBlockSizes.isEmpty())
      return null;

    //Remove the default entry from list
    String defaultBlockSize = getDefaultDatabaseBlocksize();
    // The default block size needs no separate cache parameter; for example, files of 8192 and
    // 16384 with db_block_size 8192 leave only 16384 to check.
    if (defaultBlockSize != null)
      uniqueBlockSizes.remove(defaultBlockSize);
    
    if (uniqueBlockSizes.isEmpty())
      return null;
    
    String errorDatafiles = getViolatingCacheSizes(uniqueBlockSizes); 
    String message = null;
    // A message is built only when getViolatingCacheSizes returns a non-null string, which fills
    // the single placeholder of VALIDATE_NO_DB_CACHE_SIZE.
    if (errorDatafiles != null)
    {
      Object[] args = new Object[1];
      args[0] = errorDatafiles;
      ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(), this.getLocale());
      MessageFormat formatter = new MessageFormat(bundle.getString("VALIDATE_NO_DB_CACHE_SIZE"));
      message = formatter.format(args);
    }
    return message;
  }
  
  /**
   * Reads db_block_size from v$parameter as a string. Query errors are logged and not thrown, so
   * the result is null on failure or when there is no row.
   */
  private String getDefaultDatabaseBlocksize()
  {
    PreparedStatement query      = null;
    ResultSet         resultSet  = null;

    String defaultBlocksize = null;
    try 
    {
      query = getTargetConnection().prepareStatement("SELECT value from v$parameter where name = 'db_block_size'");
      resultSet = query.executeQuery();
      if (resultSet.next())
        defaultBlocksize = resultSet.getString(1);
    }
    catch (Exception e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR,  this.getClass().getName(),
                        "getDefaultDatabaseBlocksize()", "Cannot obtain database block size");
    }
    finally
    {
      JDBCUtil.close(query, resultSet);
    }
    return defaultBlocksize;
  }
  
  /**
   * Builds the cache parameter name from the leading digits of the block size: "2048" gives
   * db_2k_cache_size, "8192" gives db_8k_cache_size and "16384" gives db_16k_cache_size. Any other
   * leading digits give null.
   */
  private String getDBnKCacheSizeFormt(String blockSize)
  {
    String cacheSizeName = null;
    if (blockSize != null)
    {
      // The one-digit check is safe to run first because 16K and 32K sizes start with "1" and "3",
      // never with "2", "4" or "8".
      if (blockSize.startsWith("2") || blockSize.startsWith("4") || blockSize.startsWith("8"))
      {
        cacheSizeName = "db_"+ blockSize.substring(0,1) +"k_cache_size";
      }
      else if (blockSize.startsWith("16") || blockSize.startsWith("32")) 
      {
        cacheSizeName = "db_"+ blockSize.substring(0,2) +"k_cache_size";
      }
    }
    return cacheSizeName;
  }
  
  // Returns the db_nK_cache_size parameters that are 0 for the
  // given block sizes.
  private String getViolatingCacheSizes(Hashtable uniqueBlockSizes)
  {
    // Collects the parameter names whose value is zero; the result is joined by
    // TTSUtil.vector2String.
    Vector violatingDataFiles = new Vector();
    StringBuffer queryString = new StringBuffer();
    // Builds a quoted IN list, for example "'db_16k_cache_size','db_2k_cache_size'"; sizes that
    // map to no name are skipped.
    Enumeration blockSizes = uniqueBlockSizes.keys();
    while (blockSizes.hasMoreElements())
    {
      String currentBlockSize = (String)blockSizes.nextElement();
      String cSize = getDBnKCacheSizeFormt(currentBlockSize);
      if (cSize == null) continue;

      if (queryString.length() != 0) queryString.append(",");
      queryString.append("'"+cSize+"'");
    }
    
    PreparedStatement query      = null;
    ResultSet         resultSet  = null;
    try 
    {
      // nvl turns an unset value into 0, so a parameter with no value counts as violating. If no
      // size maps to a name, the IN list is empty, the statement fails, the error is logged, and
      // an empty vector is joined.
      String sql = "SELECT name, nvl(value,0) from v$parameter where name in (" + queryString + ")";

      query     = getTargetConnection().prepareStatement(sql);
      resultSet = query.executeQuery();
      while (resultSet.next())
      {
        String cacheSize = resultSet.getString(1);
        int cacheValue = resultSet.getInt(2);
        if (cacheSize != null && cacheValue == 0)
        {
          violatingDataFiles.add(cacheSize);
        }
      }
    }
    catch (Exception e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR,  this.getClass().getName(),
                        "getViolatingDatafiles()", "Cannot obtain database block size");
    }
    finally
    {
      JDBCUtil.close(query, resultSet);
    }
   
    String violatingDataFileString = TTSUtil.vector2String(violatingDataFiles);  
    return violatingDataFileString;
  }
  
  /**
   * translates the platform id into a platform name
   *
   * @param  dbConnection the connection to a 10gR2 or higher database
   * @param  platformId   the id read from the datafile header
   *
   * @exception SQLException if the lookup of the V$TRANSPORTABLE_PLATFORM view fails
   *
   */
  private static String getPlatformFromId(EMConnection dbConnection,String platformId) throws SQLException
       {
         // A null or closed connection is logged and yields null; an SQLException from isClosed is
         // ignored and the lookup goes ahead.
         try {
         if (dbConnection == null  || dbConnection.isClosed())
         {
           TTSObject.printTTSMesg(m_logger, Priority.ERROR, "IntegrateTTSBean", 
                         "getPlatformFromId()", "Null or Closed Connection");
           return null; 
         }
         }
         catch (SQLException e) {}
         PreparedStatement preparedStatement = null;
         ResultSet         resultSet = null;
         // When no row matches, the result is "" rather than null, which tells an unknown id apart
         // from a missing connection.
         String platformName= "";
         try
         {
           preparedStatement = dbConnection.prepareStatement("select platform_name from v$transportable_platform where platform_id=?");
           // The id is bound as a parameter rather than concatenated into the SQL.
           preparedStatement.setString(1,platformId);
           resultSet = preparedStatement.executeQuery();
           if ( resultSet.next() )
           { 
             platformName = resultSet.getString(1);
             TTSObject.printTTSMesg(m_logger,Priority.DEBUG,"IntegrateTTSBean","getPlatformFromId()","platformName: "+platformName);
           }
         }
         catch (SQLException e)
         {
           TTSObject.printTTSMesg(m_logger,Priority.ERROR,"IntegrateTTSBean","getPlatformFromId()",e);
           // Unlike the other lookups in this class, query errors here are logged and then
           // rethrown to the caller.
           throw e;
         }
         finally
         {
           JDBCUtil.close(preparedStatement, resultSet);
         }

         return platformName;         
       }
       
       /**
        * Calls dbms_datapump.get_dumpfile_info on EXPDAT.DMP in EM_TTS_DIR_OBJECT to learn the
        * dump format and source character sets, and stores them in m_ttsAttributes. File name and
        * directory are literals in the block, so they do not follow dumpfileName.
        */
       private void read10gR2DumpfileContents() throws SQLException
       {
         OracleCallableStatement callstmt = null;
         int fileType = -1;
         String nlsCharId = null;
         String dbCharset = null;
         try 
         {
           // With no usable connection the method returns before any attribute is changed.
           if (m_targetConn == null || m_targetConn.isClosed())
           {
             TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), 
                          "read10gR2DumpfileContents()", "Null or Closed Connection");
             return;
           }
         }
         catch (SQLException e)
         {
         }
         try 
         {
           // The block walks the info table only when file_type is positive: the charset id item
           // goes to nls_char_id and the language item goes to db_char. It then returns all three
           // values through the placeholders.
           callstmt =  (OracleCallableStatement) m_targetConn.prepareCall(
                        "declare \n" +
                        "  file_type number; \n" +
                        "  ind number; \n" +
                        "  nls_char_id varchar2(2048); \n" +
                        "  db_char varchar2(2048); \n" +
                        "  infotable ku$_dumpfile_info := ku$_dumpfile_info(); \n"  +
                        "begin \n" +
                        "  sys.dbms_datapump.get_dumpfile_info('EXPDAT.DMP'," +
                        "'EM_TTS_DIR_OBJECT',infotable, file_type);\n" +
                        "  if file_type > 0 then \n" +
                        "   if infotable is not null then \n" +
                        "     ind := infotable.first; \n" +
                        "     while ind is not null loop \n" +
                        "       if infotable(ind).item_code = dbms_datapump.ku$_dfhdr_charset_id then \n" +
                        "         nls_char_id := infotable(ind).value; \n" +
                        "       elsif infotable(ind).item_code = dbms_datapump.ku$_dfhdr_language then \n" +
                        "         db_char := infotable(ind).value; \n" +
                        "       end if; \n" +
                        "       ind := infotable.next(ind); \n" +
                        "     end loop; \n" +
                        "   end if; \n" +
                        "  end if; \n" +
                        "  ? := file_type; \n" +
                        "  ? := nls_char_id; \n" +
                        "  ? := db_char; \n" +
                        " end; \n");
       
           callstmt.clearParameters();
           // The out parameters are registered in the order of the three placeholders: file type,
           // charset id, then language.
           callstmt.registerOutParameter(1, Types.INTEGER);
           callstmt.registerOutParameter(2, Types.VARCHAR);
           callstmt.registerOutParameter(3, Types.VARCHAR);
           callstmt.execute();
                            
           fileType = callstmt.getInt(1);
           nlsCharId = callstmt.getString(2);
           dbCharset = callstmt.getString(3);
           String msg = "fileType: "+fileType+" nlsCharId: "+nlsCharId+" dbCharset: "+dbCharset;
           TTSObject.printTTSMesg(m_logger,Priority.DEBUG,this.getClass().getName(),"read10gR2DumpfileContents()",msg);
                    
         }
         catch (SQLException e)
         {
           throw e;
         }
         // 1 means a Data Pump file and 2 a classic export file; any other value, including the
         // initial -1, is logged and treated as classic.
         if (fileType == 1) // Data Pump dump file
         {
           m_ttsAttributes.dmpFileFormat10g = true;
         }
         else if (fileType == 2) // classic export dump file
         {
           m_ttsAttributes.dmpFileFormat10g = false;
         }
         else
         {
           TTSObject.printTTSMesg(m_logger,Priority.ERROR, this.getClass().getName(), 
                        "read10gR2DumpfileContents()", "Cannot read dumpfile format. Setting to CLASSIC format");
           m_ttsAttributes.dmpFileFormat10g = false;
         }
         
         // The language item read from the dump file is stored as the source character set without
         // further lookup.
         m_ttsAttributes.fromPlatformCharSet = dbCharset;
         PreparedStatement preparedStatement = null;
         ResultSet resultSet = null;
         // The numeric charset id is turned into a name with nls_charset_name only when the dump
         // supplied one; otherwise fromPlatformNCharSet keeps its previous value.
         if (nlsCharId != null)
         {
           try 
           {
              preparedStatement = m_targetConn.prepareStatement("select nls_charset_name(?) from dual");
              preparedStatement.setString(1,nlsCharId);
              resultSet = preparedStatement.executeQuery();
              if (resultSet.next())
              {
                m_ttsAttributes.fromPlatformNCharSet = resultSet.getString(1);
                TTSObject.printTTSMesg(m_logger,Priority.DEBUG,this.getClass().getName(),
                             "read10gR2DumpfileContents()","fromPlatformNCharSet: "+m_ttsAttributes.fromPlatformNCharSet);
              }
           }
           catch (SQLException e)
           {
             throw e;
           }
           finally
           {
             JDBCUtil.close(preparedStatement, resultSet);
             JDBCUtil.close(callstmt);
           }
         }
         
       }
       
  /**
   * Dispatches on dmpFileFormat10g, which must be set beforehand (through setDmpFileFormat10g or
   * the dump header read), then copies the users and tablespaces found into m_ttsAttributes.
   */
  public void readDumpFileContents() throws Exception
   {
    
    if (m_ttsAttributes.dmpFileFormat10g)
    {
      // The job name is also the master table name that the Data Pump path queries and then drops.
      String jobName = "IMPORT_USER_"+m_integrateTTS.getJobID();
      readDatapumpClient(jobName);
    }
    else // 9.2 or former version of database
    {
      // This is a PRE 10g DB version that we have read header from
      readCLIClient();
    }
    // The source schema list starts as a copy of every user in the dump; checkIfSchemasExist
    // treats users still in this list as present.
    m_ttsAttributes.sourceSchemaName = new Vector(m_dumpfileInfo.users);
    m_ttsAttributes.tablespaces = TTSUtil.vector2String(m_dumpfileInfo.tablespaces);
    TTSObject.printTTSMesg(m_logger,Priority.DEBUG,this.getClass().getName(),
                 "readDumpFileContents()","m_dumpfileInfo: "+m_dumpfileInfo);
   
  }
  
  // CASE: dump file format 10g+, database version 10g+
  private void readDatapumpClient(String jobName) throws Exception
  {
    // A fresh DumpfileInfo is created before the job runs, so the master table reads can assign
    // its fields directly.
    m_dumpfileInfo = new DumpfileInfo();
    try
    {
      // Order matters: the directory object must exist for the job, and the job must complete so
      // that the master table exists before it is queried.
      createDirectoryObject();
      submitDatapumpJob(jobName);
      readMasterTable(jobName);
      readCompatiblity(jobName);
    }
    finally
    {
      // The master table is dropped whether or not the reads succeed.
      ImportBean.dropMasterTable(m_targetConn,jobName, false);
    }
  
       
  }
  
  /**
   * Opens a FULL import job and attaches the dump file from EM_TTS_DIR_OBJECT. MASTER_ONLY set to
   * 1 makes the job only build the master table, and the call then blocks until the job reports
   * COMPLETED.
   */
  private void submitDatapumpJob(String jobName) throws Exception
  {
    // Open a full import job that only builds the master table for the dump file
    OracleCallableStatementDP callstmt = 
          DatapumpPLSQLGenerator.openStmt(m_targetConn, IMPORT_OPERATION,"FULL","", jobName, false);
    callstmt.execute();
        
    // Read in values as a part of the Master table itself
    String handle = callstmt.getString(1);
    // Without a handle, no file is attached and the job is never started.
    if (handle != null)
    {
      // The handle is parsed again for each call; text that is not a number raises
      // NumberFormatException to the caller.
      DatapumpPLSQLGenerator.addFileStmt(m_targetConn, Integer.parseInt(handle), 
                                 m_ttsAttributes.dumpfileName, "EM_TTS_DIR_OBJECT", 1,false).execute();
      DatapumpPLSQLGenerator.parameterStmt(m_targetConn, Integer.parseInt(handle),"MASTER_ONLY", 1,false).execute();
      // start the job and wait for it to complete
      DatapumpPLSQLGenerator.startJobWaitJobStmt(m_targetConn, Integer.parseInt(handle), 0, 
                                     "COMPLETED", false).execute();
    }      
  }

  /**
   * Runs a classic import through the host agent and scans its log output for tablespace, user,
   * compatibility and datafile markers, then stores what it finds in a new m_dumpfileInfo.
   */
  private void readCLIClient() throws Exception
  {
    ImportRead importRead = new ImportRead();
    String roleSysdba = m_integrateTTS.getTargetRole();
    String hostUserName = null;
    String hostPassword = null;

    hostUserName = m_integrateTTS.getHostUserName();
    hostPassword = m_integrateTTS.getHostPassword();

    try 
    {
      // A null or closed target connection is only logged here; the agent-based read does not use
      // it.
      if (m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), 
                     "readCLIClient()", "Null or Closed Connection");
      }
    }
    catch (SQLException e) {}
    m_integrateTTS.setOracleHome(m_integrateTTS.getTargetName());
     
    Vector vTablespaces = new Vector();
    Vector vUsers = new Vector();
    int datafilesCount = 0;
    String versionCompatibility = null;
    
    try
    {
      importRead.init(m_integrateTTS.getRepositoryConnection(),  m_integrateTTS.getTargetName(), m_integrateTTS.getTargetType(), hostUserName, hostPassword );

      String escapedTageUser = null;
     // Double quotes in the database user name are backslash-escaped, so a quoted name arrives at
     // the import call with \" in place of each quote.
     escapedTageUser = ExportBean.replace(m_integrateTTS.getTargetUserName(),"\"", "\\\""); 

      // The path is the qualified dump directory followed directly by the file name.
      String inputDumpFile = ExportBean.getFullyQualifiedDir(m_ttsAttributes.dumpfileDir) + m_ttsAttributes.dumpfileName;
      importRead.doImport(
                          escapedTageUser,
                          m_integrateTTS.getTargetPassword(),
                          inputDumpFile,
                          m_integrateTTS.getOracleHome(),
                          m_integrateTTS.getSid(),
                          roleSysdba,
                          true );
      BufferedReader agentOutput = importRead.getLogFileContents();
      // With no output, the method throws before m_dumpfileInfo is assigned.
      if ( null == agentOutput  )
      { 
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(),"readCLIClient","No Output From Agent\n" );
        // When there is no agent output, the read fails before m_dumpfileInfo is assigned.
        throw new Exception("No Output From Agent");
      }
      // Search the output for the parameters needed by this class
      String line = new String("");
      while ((line = agentOutput.readLine ()) != null) 
      {
        String lineTex = line.trim();
        // The first IMP- or ORA- line ends the scan with a localized DUMPFILE_READ_ERROR message
        // that quotes that line.
        if (lineTex.startsWith("IMP-") || lineTex.startsWith("ORA-"))
        {
          String errMsg;
          
          Object[] args = new Object[1];
          args[0] = lineTex;
          MessageFormat formatter = new MessageFormat(m_resourceBundle.getString("DUMPFILE_READ_ERROR"));
          errMsg =  formatter.format(args);
          TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(),"readCLIClient","errMsg: "+errMsg );
          throw new Exception( errMsg );
        }

        
        String substr = null;
        
        // indexOf must be greater than 0, so a marker at the very start of the trimmed line is not
        // counted. A line such as "x.beginImpTablespace('USERS',...)" yields USERS, and an empty
        // quoted name is skipped.
        int indexBegin = lineTex.indexOf("beginImpTablespace('");
        if (indexBegin > 0)
        {
          // tablespace name
          substr = lineTex.substring(indexBegin + ("beginImpTablespace('").length());
          int endIndex = substr.indexOf("'");
          if (endIndex > 0)
          {
            String tablespaceName = substr.substring(0,endIndex);
            if (tablespaceName != null)
            {
              TTSObject.printTTSMesg(m_logger, Priority.DEBUG, this.getClass().getName(),"readCLIClient","Tablespace name: "+tablespaceName );
              vTablespaces.addElement(tablespaceName);
            }
          }
          // continue makes each line count for one marker only, checked in the order tablespace,
          // user, compatibility, datafile.
          continue;
        }
        
        substr = null;
        // Users are taken from checkUser markers the same way tablespaces are; duplicates are
        // kept.
        indexBegin = lineTex.indexOf("checkUser('");
        if (indexBegin > 0)
        {
          // user name
          substr = lineTex.substring(indexBegin + ("checkUser('").length());
          int endIndex = substr.indexOf("'");
          if (endIndex > 0)
          {
            String userName = substr.substring(0,endIndex);
            TTSObject.printTTSMesg(m_logger, Priority.DEBUG, this.getClass().getName(),"readCLIClient","User name: "+userName );
            if (userName != null)
            {
              vUsers.addElement(userName);
            }
          }
          continue;
        }
        
        substr = null;
        // Only the first compatibility marker found is kept; later ones are skipped because the
        // check runs only while versionCompatibility is null.
        if (versionCompatibility == null)
        {
          indexBegin = lineTex.indexOf("checkCompType('COMPATSG','");
          if (indexBegin > 0)
          {   
            if (indexBegin > 0)
            {
              // Compatibility
              substr = lineTex.substring(indexBegin + ("checkCompType('COMPATSG','").length());
              int endIndex = substr.indexOf("'");
              if (endIndex > 0)
              {
                versionCompatibility = substr.substring(0,endIndex);
                TTSObject.printTTSMesg(m_logger, Priority.DEBUG, this.getClass().getName(),"readCLIClient","compatibility: "+versionCompatibility);
              }
            }
             continue;
          }
        }
        substr = null;
        // Each checkDatafile marker adds one to the datafile count; the names are not recorded.
        indexBegin = lineTex.indexOf("checkDatafile(");
        if (indexBegin > 0)
        {
          datafilesCount++;
        }
      }
      			
    }
    catch ( Exception e)
    {
        throw e;
    }
    // Results are stored only after the whole output was scanned without error, so a failed read
    // leaves the previous m_dumpfileInfo unchanged.
    m_dumpfileInfo = new DumpfileInfo();
    m_dumpfileInfo.users = new Vector(vUsers);
    m_dumpfileInfo.tablespaces = new Vector(vTablespaces);
    m_dumpfileInfo.compatibility = versionCompatibility;
    m_dumpfileInfo.datafilesCount = datafilesCount;
  }

  // Reads the users and tablespaces of m_dumpfileInfo from the master table
  private void readMasterTable(String masterTable)
  {
    PreparedStatement preparedStatement = null;
    ResultSet         resultSet = null;
    String key = null;
    Vector vTablespaces = new Vector();
    Vector vUsers = new Vector();
    try
    {
      // An unusable connection returns early and leaves users and tablespaces unset on the fresh
      // DumpfileInfo.
      if (m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "readTablespacesFromDumpfile()", "Null or Closed Connection");
        return;
      }
    }
    catch (SQLException e) {}
    try
    {
      // The master table name is concatenated into the SQL. The query picks distinct schemas of
      // rows with positive process order and processing state R, leaving out grant objects.
      String strQuerytmp = 
      "select distinct object_schema from "+masterTable+" where (process_order > 0) and (processing_state = 'R') and object_type not in ('OBJECT_GRANT', 'ROLE_GRANT', 'SYSTEM_GRANT')";

      preparedStatement = m_targetConn.prepareStatement(strQuerytmp);
      resultSet = preparedStatement.executeQuery();
      while (resultSet.next())
      {
        key = resultSet.getString(1);
        if (key != null)
        {
          // Compares references, not text: a mixed-case name such as Scott is wrapped as "Scott"
          // in double quotes so it reads as a quoted identifier.
          if (key != key.toUpperCase())
            key = "\"" + key +"\"";
          vUsers.addElement(key);
        }
      }
      TTSObject.printTTSMesg(m_logger,Priority.DEBUG,this.getClass().getName(),"readMasterTable()","users: "+vUsers);

      // Tablespace Name
      String tablespaceQuery = "select object_tablespace from "+masterTable+" where process_order=-75";
      preparedStatement = m_targetConn.prepareStatement(tablespaceQuery);
      resultSet = preparedStatement.executeQuery();
      while (resultSet.next())
      {
        key = resultSet.getString(1);
        if (key != null)
        {
          vTablespaces.addElement(key);
        }
      }
      TTSObject.printTTSMesg(m_logger,Priority.DEBUG,this.getClass().getName(),"readMasterTable()","Dumpfile Tablespaces: "+vTablespaces);
    }
    catch (SQLException e)
    {
      // A failed query is logged, and whatever users and tablespaces were collected before the
      // failure are still stored below.
      TTSObject.printTTSMesg(m_logger,Priority.ERROR,this.getClass().getName(),"readMasterTable()",e);
    }
    finally
    {
      JDBCUtil.close(preparedStatement, resultSet);
    }
    m_dumpfileInfo.users = new Vector(vUsers);
    m_dumpfileInfo.tablespaces = new Vector(vTablespaces);
  }

  /**
   * Stores the first db_version value of the master table as the dump compatibility; it is null
   * when there are no rows or the query fails.
   */
  private void readCompatiblity(String masterTable)
  {
    String dbVersion = null;
    try
    {
    	if (m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "readCompatiblity()", "Null or Closed Connection");
      	return;
      }
    }
    catch (SQLException e) {}
    
    PreparedStatement preparedStatement = null;
    ResultSet         resultSet = null;
    String query = "select distinct(db_version) from "+ masterTable;
    try 
    { 
      preparedStatement = m_targetConn.prepareStatement(query);
      resultSet = preparedStatement.executeQuery();
      if ( resultSet.next() )
      { 
        dbVersion = resultSet.getString(1);
      }        
    }
    catch (SQLException e)
    {
      TTSObject.printTTSMesg(m_logger,Priority.ERROR, this.getClass().getName(),"readCompatiblity()",e);
    }
    finally
    {
      JDBCUtil.close(preparedStatement, resultSet);
    }
    m_dumpfileInfo.compatibility = dbVersion;
  }

  public String getCompatibility()
  {
    // Needs a prior readDumpFileContents, since m_dumpfileInfo is null before that.
    return m_dumpfileInfo.compatibility;
  }

  public IntegrateTTSObject getTTSObject()
  {
    return m_integrateTTS;
  }
  
  public void setTTSObject(IntegrateTTSObject integrateTTS)
  {
    m_integrateTTS = integrateTTS;
  }
  
  
  public DBHostCredsBean  getDBHostCredsBean(PageInfo pi) 
  {
    // Created once from the first PageInfo given; later calls return the same bean whatever
    // PageInfo they pass.
    if (m_dbHostCredsBean == null)
      m_dbHostCredsBean = new DBHostCredsBean(pi, m_integrateTTS.getTargetName(), m_integrateTTS.getTargetType());
 
    return m_dbHostCredsBean;
  }
  
  
//checks if objects exists at target db
  // returns a list of the ones returned by the query
  private static Vector verifyIfExistsAtTarget(EMConnection targetConnection, String query)
  {
    // Runs the given query and returns the non-null first-column values. It returns null for a
    // null or closed connection and the rows read so far when the query fails.
    try 
    {
      if (targetConnection == null || targetConnection.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, "IntegrateTTSBean", "verifyIfExistsAtTarget()",
                     "Null or Closed Connection");
        return null;
      } 
      }
    catch (SQLException e){}
    PreparedStatement preparedStatement = null;
    ResultSet         resultSet = null;
    Vector result = new Vector();
    try
    {
      preparedStatement = targetConnection.prepareStatement(query);
      resultSet = preparedStatement.executeQuery();
      while (resultSet.next())
      {
        String objectName = resultSet.getString(1);
        if (objectName != null)
        {
          result.add(objectName);
        }
      }
    }
    catch (SQLException e)
    {
      TTSObject.printTTSMesg(m_logger,Priority.ERROR,"IntegrateTTSBean","verifyIfExistsAtTarget()",e);
      return result;
    }
    finally
    {
      JDBCUtil.close(preparedStatement, resultSet);
    }
    return result;
  }

  // checks if the given names exist at target db; queryPrefix ends with "in "
  // and the names are bound as an IN list
  private static Vector verifyIfExistsAtTarget(EMConnection targetConnection, String queryPrefix, Vector names)
  {
    // Same contract as the overload above, but the names are bound as parameters; an empty or null
    // name list returns an empty result without querying.
    try 
    {
      if (targetConnection == null || targetConnection.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, "IntegrateTTSBean", "verifyIfExistsAtTarget()",
                     "Null or Closed Connection");
        return null;
      } 
    }
    catch (SQLException e){}
    Vector result = new Vector();
    if (names == null || names.isEmpty())
      return result;
    StringBuffer placeholders = new StringBuffer();
    // One placeholder per name, so three names give "(?,?,?)" appended to the prefix.
    for (int i = 0; i < names.size(); i++)
    {
      placeholders.append(i == 0 ? "?" : ",?");
    }
    PreparedStatement preparedStatement = null;
    ResultSet         resultSet = null;
    try
    {
      preparedStatement = targetConnection.prepareStatement(queryPrefix + "(" + placeholders + ")");
      for (int i = 0; i < names.size(); i++)
      {
        // Names are bound as values, so a quoted name such as "Scott" with its quotes is compared
        // literally against the stored text.
        preparedStatement.setString(i + 1, String.valueOf(names.get(i)));
      }
      resultSet = preparedStatement.executeQuery();
      while (resultSet.next())
      {
        String objectName = resultSet.getString(1);
        if (objectName != null)
        {
          result.add(objectName);
        }
      }
    }
    catch (SQLException e)
    {
      TTSObject.printTTSMesg(m_logger,Priority.ERROR,"IntegrateTTSBean","verifyIfExistsAtTarget()",e);
      return result;
    }
    finally
    {
      JDBCUtil.close(preparedStatement, resultSet);
    }
    return result;
  }

  
  public void setDumpFileName(String absName)
  {
    // Splits an absolute path into directory and file name; getDumpFileName joins them back with
    // no separator added.
    m_ttsAttributes.dumpfileDir = TTSObject.getDirFromFullPath(absName);
    m_ttsAttributes.dumpfileName = TTSObject.getFileNameFromDir(absName);
  }

  public String getDumpFileName()
  {
    StringBuffer temp = new StringBuffer();
    temp.append(m_ttsAttributes.dumpfileDir);
    temp.append(m_ttsAttributes.dumpfileName);
    return temp.toString();
  }

  public void setJobName(String jobName)
  {
    // The name is set on both the job object and the attributes, so the two stay in step.
    m_integrateTTS.setDBJobName(jobName);
    m_ttsAttributes.jobName = jobName;
  }

  public String getJobName()
  {
    return m_ttsAttributes.jobName;
  }

  public void setImpLogfile(String impLogfile)
  {
    m_ttsAttributes.impLogfile = impLogfile;
  }

  public String getImpLogfile()
  {
    return m_ttsAttributes.impLogfile;
  }

  public void setDmpFileFormat10g(String dmpFileFormat10g)
  {
    // Only "POST_10g", in any case, selects the Data Pump format; every other value selects
    // classic, and null raises NullPointerException.
    if (dmpFileFormat10g.equalsIgnoreCase("POST_10g"))
    {
      m_ttsAttributes.dmpFileFormat10g = true;
    }
    else
    {
      m_ttsAttributes.dmpFileFormat10g = false;
    }
  }

  public String getDmpFileFormat10g()
  {
    if (m_ttsAttributes.dmpFileFormat10g)
    {
      return "POST_10g";
    }
    else
    {
      return "PRE_10g";
    }
  }

  public void setMapUser(boolean mapUser)
  {
    // Stored as remapSchema; the remap table and summary read this flag through the getter.
    m_ttsAttributes.remapSchema = mapUser;
  }

  public boolean getMapUser()
  {
    return m_ttsAttributes.remapSchema;
  }

  public void setAlterTablespaceRW(boolean alterTablespaceRW)
  {
    m_ttsAttributes.alterTablespaceRW = alterTablespaceRW;
  }

  public boolean isAlterTablespaceRW()
  {
    return m_ttsAttributes.alterTablespaceRW;
  }

  public String getJobSummary()
  {
    return getTTSObject().getJobSummary();
  }

  public String getDatafileDestinationHeader()
  {
    String name = null;
    // Header and text keys switch between conversion and plain copy wording, based on the flag set
    // by readDatafileHeader or setConversionNeeded.
    if (isConversionNeeded()) 
    {
      name = m_resourceBundle.getString("CONVERSION_HEADER");
    }
    else
    {
      name = m_resourceBundle.getString("DATAFILE_DESTINATION");
    }
    return name;
  }

  public String getDatafileDestinationText()
  {
    String name = null;
    if (isConversionNeeded()) 
    {
      name = m_resourceBundle.getString("INTEGRATE_CONVERSION_TEXT");
    }
    else
    {
      name = m_resourceBundle.getString("DATAFILE_COPY_TEXT");
    }
    return name;
  }
  
  public String getDatafileLocationHeader()
  {
    String name = null;
    if (isConversionNeeded()) 
    {
      name = m_resourceBundle.getString("DATAFILE_LOCATION_CONVERT_HEADER");
    }
    else
    {
      name = m_resourceBundle.getString("DATAFILE_LOCATION_HEADER");
    }
    return name;
  }

  public void setCopyDatafileOnIntegrate(String copyDatafile)
  {
    // Only "COPY", in any case, turns copying on; any other value turns it off.
    if (copyDatafile.equalsIgnoreCase("COPY"))
    {
      m_ttsAttributes.copyDatafile = true;
    }
    else
    {
      m_ttsAttributes.copyDatafile = false;
    }
  }

  public String getCopyDatafileOnIntegrate()
  {
    if (m_ttsAttributes.copyDatafile)
    {
      return "COPY";
    }
    else 
    {
      return "DO_NOT_COPY";
    }
  }

  /**
   * Returns the five step labels of the wizard in page order.
   */
  public String[] getTrainLegend()
  {
    Vector legend = new Vector();
    ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(),getLocale());
    legend.addElement(bundle.getString("FILES"));
    legend.addElement(bundle.getString("DATAFILE_DESTINATION"));
    legend.addElement(bundle.getString("OPTIONS"));
    legend.addElement(bundle.getString("SCHEDULE"));
    legend.addElement(bundle.getString("REVIEW"));
    String[] array = new String[legend.size()];
    legend.copyInto(array);
    return array;
  }

  public String getSchedulePageHeader()
  {
    return m_resourceBundle.getString("TITLE_INTEGRATE_JOB_SCHEDULE");
  }

  public String getSummaryPageHeader()
  {
    return m_resourceBundle.getString("TITLE_INTEGRATE_JOB_REVIEW");
  }
  
  public String getOptionsPageTitle()
  {
    return getPageTitle("TITLE_INTEGRATE_OPTIONS");
  }


  public String getFilesPageTitle()
  {
    return getPageTitle("TITLE_INTEGRATE_FILES");
  }

  public String getDatafileDestinationPageTitle()
  {
    return getPageTitle("TITLE_INTEGRATE_DATAFILE_DESTINATION");
  }

  public String getCreateDirPageTitle()
  {
    return getPageTitle("WARNING_TITLE_TEXT_INTEGRATE");
  }

  public String getSchedulePageTitle()
  {
    return getPageTitle("TITLE_INTEGRATE_JOB_SCHEDULE");
  }

  public String getSummaryPageTitle()
  {
    return getPageTitle("TITLE_INTEGRATE_JOB_REVIEW");
  }

  public String getProcessingPageTitle()
  {
    // Titles exist only for the read and containment processing types; any other type, or none,
    // gives null.
    if (m_processingType != null && m_processingType.equals("processRead"))
    {
      return getPageTitle("TITLE_INTEGRATE_READ_PROCESSING");
    }
    else if (m_processingType != null && m_processingType.equals("processCheckContainment"))
    {
      return getPageTitle("TITLE_CONTAINMENT_PROCESSING");
    }
    return null;
  }
  
  public ArrayList getDatafileArrayList()
  {
    return m_ttsAttributes.datafileArrayList;
  }
  
  /**
   * Both datafile table getters share one UI and one data source; each call resets the data source
   * type, so the getter called last decides the table mode.
   */
  public AddDatafileTableUI getAddDatafileTableUI()
  {
    if (m_addDatafileTableUI == null) 
    {
      m_addDatafileTableUI = new AddDatafileTableUI(getAddDatafileTableDS());
    }
    getAddDatafileTableDS().setDataSourceType(AddDatafileTableDS.ADD_DATAFILE_TABLE);      
    return m_addDatafileTableUI;
  }

  public AddDatafileTableUI getConvertDatafileTableUI()
  {
    if (m_addDatafileTableUI == null) 
    {
      m_addDatafileTableUI = new AddDatafileTableUI(getAddDatafileTableDS());
    }
    getAddDatafileTableDS().setDataSourceType(AddDatafileTableDS.CONVERT_DATAFILE_TABLE);      
    return m_addDatafileTableUI;
  }
  
  /**
   * Lists the files on the target host that match the pattern in m_directoryName and loads them
   * into the datafile table as new rows.
   */
  protected void populateFiles()
  {
    String dir = getDirFromDirectoryName();
    String ext = getExtFromDirectoryName();
    // A blank pattern falls back to "*.dbf".
    if (ext == null || ext.trim().equals(""))
    {
      ext = DEFAULT_DATAFILE_EXTENSION;
    }
    Hashtable errorTable = new Hashtable();
    ArrayList filesInDir = RemoteBrowserData.getFilesinDir(m_integrateTTS.getRepConnection(),
                                                   m_integrateTTS.getHostUserName(),
                                                   m_integrateTTS.getHostPassword(),
                                                   m_integrateTTS.getTargetName(),
                                                   m_integrateTTS.getTargetType(), 
                                                   dir, 
                                                   ext, 
                                                   errorTable, 
                                                   m_integrateTTS.getLocale());

      // Rows are replaced only when at least one file is found and the table UI exists; an empty
      // listing leaves the earlier rows.
      if (filesInDir != null && filesInDir.size() > 0 && m_addDatafileTableUI != null)
      {
        ((AddDatafileTableDS)m_addDatafileTableUI.getTwoDDataSource()).setRows(
           (String[])filesInDir.toArray(new String[filesInDir.size()]), 0);
      }
  }
  
  public void setDirectoryName(String dirName)
  {
    m_directoryName = dirName;
  }

  public String getDirectoryName()
  {
    return m_directoryName;
  }

  private String getDirFromDirectoryName()
  {
    // With no pattern set, the directory is taken from the dump file name instead.
    if (m_directoryName == null)
    {
      return TTSObject.getDirFromFullPath(m_ttsAttributes.dumpfileName);
    }
    return TTSObject.getDirFromFullPath(m_directoryName);
  }
  
  private String getExtFromDirectoryName()
  {
    if (m_directoryName == null)
    {
      return DEFAULT_DATAFILE_EXTENSION;
    }
    return TTSObject.getFileNameFromDir(m_directoryName);
  }
  

  /**
   * Lists matching files in a local directory and prefixes each with the directory as given, so
   * "/tmp/" and "a.dbf" give "/tmp/a.dbf".
   */
  protected String[] getFileNames(String directory, String extension)
  {
    File dir = new File(directory);
    String[] result = dir.list(new FileFilter(extension));
    // File.list returns null when the path is not a readable directory; an empty array is returned
    // instead.
    if (result == null)
    {
      result = new String[0];
    }
    for (int i = 0; i < result.length; i++)
    {
      result[i] = directory + result[i];
    }
    return result;
  }
  
  /**
   * Matches names case-insensitively only on the name side: "A.DBF" matches ".dbf" but nothing
   * matches ".DBF".
   */
  class FileFilter implements FilenameFilter
  {
    private String m_endsWith;
    
    public FileFilter(String endsWith) 
    {
        m_endsWith = endsWith;
    }
    
    public boolean accept(File dir, String name)
    {
      if (name.toLowerCase().endsWith(m_endsWith)) {
          return true;
      } else {
          return false; 
      }
    }
  }

  
  public void setFromToFileList()
  {
    // Column 0 of each datafile row holds the source path and column 1 the destination path.
    String fromList[] = getDatafilesFromArrayList(getDatafileArrayList(), 0);
    String toList[]   = getDatafilesFromArrayList(getDatafileArrayList(), 1);
    m_ttsAttributes.fromFileList = TTSUtil.stringArray2Vector(fromList);
    m_ttsAttributes.toFileList = TTSUtil.stringArray2Vector(toList);
  }

  // do general page validation
  public void validateTTSGeneralPage(Hashtable errTable) 
  {
    // The role check is case-insensitive, so "SYSDBA" and "sysdba" both count.
    boolean roleSysdba = m_integrateTTS.getTargetRole().equalsIgnoreCase("sysdba");
    //First check if we have create directory privilege for the integrate bean
    if (m_integrateTTS.isDB10orHigher() &&
        !hasCreateDirPrivilege(m_integrateTTS.getTargetConnection()))
    {
      // A missing create-directory privilege is reported only on 10g or later, where the Data Pump
      // reads need a directory object.
      Object[] args = new Object[1];
      args[0] = m_integrateTTS.getTargetUserName(); 
      ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(),getLocale());
      MessageFormat formatter = new MessageFormat(bundle.getString("VALIDATE_ERROR_NO_CREATE_DIR_PRIV"));
      // Errors are stored under localized keys, so a later error with the same key replaces an
      // earlier one.
      errTable.put(bundle.getString("DIRECTORY_PRIVELEGE"),formatter.format(args));
    }
    //Verify if user has import full database privilege
    if (!ImportBean.initUserPrivilege(m_integrateTTS.getTargetConnection(), "IMPORT", m_integrateTTS.isDB10orHigher()))
    {
      Object[] args = new Object[1];
      args[0] = m_integrateTTS.getTargetUserName(); 
      ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(),getLocale());
      MessageFormat formatter = new MessageFormat(bundle.getString("VALIDATE_ERROR_NO_IMPORT_FULL_DB_PRIV"));
      errTable.put(bundle.getString("IMPORT_PRIVELEGE"),formatter.format(args));
    }
    // The inherited overload both adds its own errors and returns whether the user is privileged,
    // which isPrivilegedUser reports.
    m_ttsAttributes.privilegedUser = 
      validateTTSGeneralPage( m_integrateTTS.getRepConnection(),
                              m_integrateTTS.getTargetConnection(),
                              m_integrateTTS.getTargetName(), 
                              m_integrateTTS.getTargetType(), 
                              m_integrateTTS.getHostUserName(),
                              m_integrateTTS.getHostPassword(), 
                              getLocale(), 
                              m_integrateTTS.getTargetUserName(), 
                              errTable, 
                              IMPORT_OPERATION,
                              m_integrateTTS.isDB10orHigher(),
                              roleSysdba );
  }

  // do files page validation
  public void validateFilesPage(Hashtable errTable)
  {
    // Source paths come from column 0; the helper returns one size per file, treated below as a
    // byte count.
    String dataFiles[] = getDatafilesFromArrayList(getDatafileArrayList(), 0);
    String fileSizes[] = ValidateTTS.validateIntegrateFilesPage(
                       m_integrateTTS.getRepConnection(),
                       m_integrateTTS.getTargetName(), 
                       m_integrateTTS.getTargetType(), 
                       m_integrateTTS.getHostUserName(),
                       m_integrateTTS.getHostPassword(), 
                       getLocale(), 
                       errTable, 
                       getDumpFileName(),
                       dataFiles, 
                       isOSM() );
    
    // The total is reset on each validation, so repeated checks do not add up.
    m_totalDiskSpace = new BigDecimal(0);
    if (fileSizes != null)
    {
      for (int i = 0; i < fileSizes.length; i++)
      {
        try
        {
          BigDecimal tempSize = new BigDecimal (fileSizes[i]);
          // Rounding mode 0 rounds up at scale 0, so any partial megabyte counts as a whole one:
          // 1048577 bytes gives 2.
          BigDecimal tempSizeMB = tempSize.divide(new BigDecimal(1048576), 0);
          fileSizes[i] = tempSizeMB.toString();
          m_totalDiskSpace = m_totalDiskSpace.add(tempSizeMB);
        }
        catch(Exception e)
        {
          // A size that cannot be parsed is logged and left as read; it is still written into the
          // table below.
          TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "validateFilesPage", "Cannot add size for: "+dataFiles[i]+ " size read : "+fileSizes[i]);
        }
      }
      // The megabyte sizes are written into column 2 of each datafile row.
      setDatafilesFromArrayList(fileSizes, 2);
    }
  }


 /**
  * Writes list[i] into the given column of row i; the list must run parallel to the rows, and null
  * rows or values are skipped.
  */
 private void setDatafilesFromArrayList(String [] list, int field)
  {
    ArrayList arrayList = getDatafileArrayList();
    for (int i = 0; i < arrayList.size(); i++)
    {
      Object temp[] = (Object []) arrayList.get(i);
      if (temp == null) continue;
      if (list[i] == null) continue;
      temp[field] = list[i];
    }
  }
  
  // do copy datafile page validation
  public void validateCopyDatafilePage(Hashtable errTable)
  {
    String destFileName = null;
    Vector fileSize = new Vector();
    // Destination paths come from column 1 and megabyte sizes from column 2, so validateFilesPage
    // must have filled the sizes first.
    String fromList[] = getDatafilesFromArrayList(getDatafileArrayList(), 1);
    String sizeList[] = getDatafilesFromArrayList(getDatafileArrayList(), 2);
    Vector dfDirsToCreate = validateCopyDatafilePage( 
                                m_integrateTTS.getRepConnection(),
                                m_integrateTTS.getTargetConnection(),
                                m_integrateTTS.getTargetName(), 
                                m_integrateTTS.getTargetType(),
                                m_integrateTTS.getHostUserName(),
                                m_integrateTTS.getHostPassword(), 
                                getLocale(), 
                                errTable, 
                                fromList, 
                                sizeList,
                                destFileName);
    // The directories the helper reports as missing are kept as one string for the job to create.
    m_ttsAttributes.dfDirsToCreate = TTSUtil.vector2String(dfDirsToCreate);
  }


  // do conversion page validation
  public void validateConversionPage(Hashtable errTable)
  {
    Vector dfDirsToCreate = null;
     
    // Uses the same destination and size columns as the copy page, but for conversion targets.
    String fromList [] = getDatafilesFromArrayList(getDatafileArrayList(), 1);
    String sizeList [] = getDatafilesFromArrayList(getDatafileArrayList(), 2);
       
    dfDirsToCreate =  validateConversionPage( 
                                m_integrateTTS.getRepConnection(),
                                m_integrateTTS.getTargetName(), 
                                m_integrateTTS.getTargetType(),
                                m_integrateTTS.getHostUserName(),
                                m_integrateTTS.getHostPassword(), 
                                getLocale(), 
                                errTable, 
                                fromList, 
                                sizeList);
    m_ttsAttributes.dfDirsToCreate = TTSUtil.vector2String(dfDirsToCreate);
  }
  
   // checks that the schemas of the dump file that are not remapped exist at the target
  public void checkIfSchemasExist(Hashtable errTable)
  {
    // Users in the dump that are not in sourceSchemaName must already exist at the target. For
    // example, with dump users A, B and C, source list A and target holding B, only C is reported.
    if (getFromUserList() != null && !getFromUserList().isEmpty()) {
      Vector schemaToCheck = new Vector(getFromUserList());
      schemaToCheck.removeAll(m_ttsAttributes.sourceSchemaName);
      String query = "select username from all_users where username in ";
      Vector createSchema = verifyIfExistsAtTarget(m_integrateTTS.getTargetConnection(), query, schemaToCheck);
      Vector nonExistingSchema = new Vector(getFromUserList());
      // Users still in the source list are added to the found set, so they are never reported as
      // missing.
      createSchema.addAll(m_ttsAttributes.sourceSchemaName);
      nonExistingSchema.removeAll(createSchema);
      if (!nonExistingSchema.isEmpty())
      {
        String existingSchema = TTSUtil.vector2String(nonExistingSchema);
        Object[] args = new Object[1];
        args[0] = TTSUtil.addQuotes(existingSchema);
        ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(),getLocale());
        MessageFormat formatter = new MessageFormat(bundle.getString("VALIDATE_ERROR_SCHEMAS_NOT_EXIST"));
        String errorMsg = formatter.format(args);
        errTable.put(bundle.getString("DESTINATION_SCHEMA"), errorMsg);
      }
    }
  }
  
  public String checkIfTablespacesExist()
  {
    // Reports, as a localized message, the dump tablespaces that already exist at the target;
    // returns null when none do or when the dump lists no tablespaces.
    String tablespaces = m_ttsAttributes.tablespaces;
    String errorMsg = null;
    if (tablespaces != null && !tablespaces.trim().equals("")) {
      String query = "select tablespace_name from dba_tablespaces where tablespace_name in ";
      Vector existingTS = verifyIfExistsAtTarget(m_integrateTTS.getTargetConnection(), query,
                                                 TTSUtil.string2Vector(tablespaces));
      if (!existingTS.isEmpty())
      {
        Object[] args = new Object[1];
        args[0] = TTSUtil.vector2String(existingTS);
        ResourceBundle bundle = ResourceBundle.getBundle(TransportMsg.class.getName(),getLocale());
        MessageFormat formatter = new MessageFormat(bundle.getString("VALIDATE_ERROR_TS_ALREADY_EXIST"));
        errorMsg = formatter.format(args);
      }
    }
    return errorMsg;
  }
  
  public void validateOptionsPage(Hashtable errTable)
  {
    // The options page checks only that schemas exist.
    checkIfSchemasExist(errTable);
  }

  // do schedule page validation
  public void validateSchedulePage(Hashtable errTable)
    {
      // Delegates to the inherited schedule check with the current job name.
      validateSchedulePage(m_integrateTTS.getRepConnection(),
                         m_integrateTTS.getTargetName(), 
                         m_integrateTTS.getTargetType(),
                         m_integrateTTS.getHostUserName(),
                         m_integrateTTS.getHostPassword(), 
                         getLocale(),
                         errTable,
                         getJobName() );
    }

    public void setConversionNeeded(boolean conversionNeeded)
    {
      m_ttsAttributes.convertDatafile = conversionNeeded;
    }
    
    public String getOldDumpfile() 
    {
      return m_oldDumpfileName;
    }
    public void setOldDumpfile(String oldDumpfile)
    {
      m_oldDumpfileName = oldDumpfile;
    }
    
    public UserMappingTableUI getUserMappingTableUI()
    {
      // Created lazily; the data source type is switched only after getUserMappingTableDS has
      // cached the data source.
      if (m_userMappingTableUI == null)
      {
        UserMappingTableDS ds = new UserMappingTableDS(this);
        m_userMappingTableUI = new UserMappingTableUI(ds);
      }
      if (m_userMappingTableDS != null)
        m_userMappingTableDS.setDataSourceType(UserMappingTableDS.REMAP_TABLE);
      return m_userMappingTableUI;
    }
    
    public UserMappingTableUI getSummaryUserMappingTableUI()
    {
      if (m_userMappingTableUI == null)
      {
        UserMappingTableDS ds = new UserMappingTableDS(this);
        m_userMappingTableUI = new UserMappingTableUI(ds);
      }
      if (m_userMappingTableDS != null)
        m_userMappingTableDS.setDataSourceType(UserMappingTableDS.SUMMARY_TABLE);
      return m_userMappingTableUI;
    }

    public UserMappingTableDS getUserMappingTableDS()
    {
      if (null == m_userMappingTableDS)
        m_userMappingTableDS = (UserMappingTableDS)this.getUserMappingTableUI().getTwoDDataSource();
      return m_userMappingTableDS; 
    }

    public boolean isDB10orHigher()
    {
      return m_integrateTTS.isDB10orHigher();
    }

    public String getTargetUserName()
    {
      return m_integrateTTS.getTargetUserName();
    }
    
    public void setSourceSchemaName(Vector sourceSchemaList)
    {
      m_ttsAttributes.sourceSchemaName = sourceSchemaList;
    }

    public Vector getSourceSchemaName()
    {
      return m_ttsAttributes.sourceSchemaName;
    }

    public void setDestinationSchemaName(Vector destSchemaList)
    {
      m_ttsAttributes.destinationSchemaName = destSchemaList;
    }
    
    public Vector getDestinationSchemaName()
    {
      return m_ttsAttributes.destinationSchemaName;
    }
    
    public Vector getFromUserList()
    {
      // Null until the dump file has been read.
      if (m_dumpfileInfo == null)
      {
        return null;
      }
      else
      {
        return m_dumpfileInfo.users; 
      }
    }

    public Vector getAvailableUsers()
    {
      Vector users = new Vector();
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      // Queried once; a failed query still caches the empty list, so later calls do not retry.
      if (null == m_availableUsers)
      {
        try
        {
          // Lists user accounts (type# 1) other than the named system schemas.
          String sql = "select u.name username from sys.user$ u where u.type# = 1 and " +
                       "u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS'," +
                       " 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')";
          preparedStatement = getTargetConnection().prepareStatement(sql);
          resultSet = preparedStatement.executeQuery();
          while (resultSet.next()) 
          {
            String username = resultSet.getString(1);
            // Same reference test as in readMasterTable: mixed-case names are wrapped in double
            // quotes.
            if (username != username.toUpperCase())
              username = "\""+username+"\"";
            users.addElement(username);
          }
        }
        catch (Exception e)
        {
          TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "getAvailableUsers()", e);
        }
        finally
        {
          JDBCUtil.close(preparedStatement, resultSet);
        }
        m_availableUsers = new Vector(users);
      }
      return m_availableUsers;
    }
    
   protected Thread getProcessingThread()
   {
     Thread t = null;
     // Both the read and the submit processing types run ProgressReadThread; any other type gets
     // no thread.
     if (getProcessingType().equals("processRead")) 
     {
       t = new Thread(new ProgressReadThread());
     }
     else if (getProcessingType().equals("submit")) 
     {
       t = new Thread(new ProgressReadThread());
     }
     else
     {
       t = null;
     }
     return t;
   }

   public boolean isSourceSchemaPresent()
   {
     // Calls size on getFromUserList, so the dump file must already have been read.
     if (getFromUserList().size() > 0) 
     {
       return true;
     }
     else 
     {
       return false;
     }
   }
   
   public String getDefaultRemapSchemaMessg()
   {
     // Message key depends on whether the dump listed any users.
     if (isSourceSchemaPresent()) 
     {
       return m_resourceBundle.getString("NO_SCHEMAS_SELECTED");
     }
     else 
     {
       return m_resourceBundle.getString("NO_SOURCE_SCHEMAS_PRESENT");
     }
   }
   
   public String getStatusPageTitle()
   {
     // Fills the shared TITLE_WITH_USER pattern with the target user and the localized STATUS
     // text.
     Object[] arg0 = new Object[2];
     arg0[0] = m_integrateTTS.getTargetUserName();
     arg0[1] = (ResourceBundle.getBundle(DBObjectMsg.class.getName(), this.getLocale())).getString("STATUS");
     String title = 
       MessageFormat.format((ResourceBundle.getBundle(SDKUIMsg.class.getName(), 
                             this.getLocale())).getString("TITLE_WITH_USER"), 
                             arg0);
     return title;
   }
   
   public String getPageTitle(String key)
   {
     Object[] arg0 = new Object[2];
     arg0[0] = m_integrateTTS.getTargetUserName();
     // The key is looked up in this bean's resource bundle before it is put into the title
     // pattern.
     arg0[1] = m_resourceBundle.getString(key);
     String title = 
       MessageFormat.format((ResourceBundle.getBundle(SDKUIMsg.class.getName(), 
                             this.getLocale())).getString("TITLE_WITH_USER"), 
                             arg0);
     return title;
   }
   
   
    /**
     * Background task which reads the datafile headers and the dump file contents.
     */
    private class ProgressReadThread implements Runnable
    {
        private String m_jobName = null;

      /**
       * Reads headers, then the dump file, then runs the cache size and tablespace checks, leaving
       * the combined message in m_error.
       */
      public void run() 
      {
        try 
        {
          readDatafileHeader();
          readDumpFileContents(); 
          // Messages are joined without a separator: "X" and "Y" give "XY"; when only one is
          // non-null, that one is kept.
          m_error = checkDBnKCacheSize();
          String tablespaceError = checkIfTablespacesExist();
          if (tablespaceError != null && m_error != null)
          {
            m_error = m_error + tablespaceError;
          }
          else if (m_error == null)
          {
            m_error = tablespaceError;
          }
        }
        catch (Exception e) 
        {
          TTSObject.printTTSMesg( "ProgressReadThread: run(): "+e);
          // A failure at any step replaces the message with the exception text.
          m_error = e.getMessage();
        }
        finally 
        {
          // Processing is always marked done, and the repository connection closed, even after a
          // failure.
          setProcessingDone();
          m_integrateTTS.closeRepConnection();
        }
      }
    }
     
    
    /**
     * Fields default to "", so a tuple cut short keeps empty strings; blockSize stays text because
     * it is used as a Hashtable key.
     */
    private class DatafileHeaderInfo 
    {
      public String datafileName  = "";
      public String tablespaceName = "";
      public String blockSize = "";
  
      public String toString()
      {
        return "datafileName: "+datafileName+" tablespaceName: "+tablespaceName+
                " blockSize: "+blockSize;
      }
    }
    
    /**
     * toString walks both vectors, so it needs tablespaces and users to be set.
     */
    private class DumpfileInfo
    {
      public Vector tablespaces = null;
      public Vector users = null;
      public String compatibility = "";
      public int datafilesCount = -1;
      
      public String toString()
      {
        StringBuffer result = new StringBuffer();
        result.append("Tablespaces: ");
        for (int i= 0;i<(tablespaces.size());i++)
        {
           result.append(" TS["+i+"]: "+(String)tablespaces.get(i));
        }
        result.append(" Users: ");
        for (int i= 0;i<(users.size());i++)
        {
           result.append(" User["+i+"]: "+(String)users.get(i)); 
        }
        result.append(" compatibility: "+compatibility+" datafilesCount: "+datafilesCount);
        return result.toString();
      }
    }

  /**
   * Runs the integrate read steps from the command line against a repository and a target
   * database.
   */
  public static void main(String argv[])
  {
int i = 0;

int len = argv.length;
   
// Fewer than 14 arguments prints usage and returns.
if (len < 14)
{
   TTSObject.printTTSMesg("Usage: $SRCHOME/emdw/bin/runclass em " +
                "oracle.sysman.emo.util.data.tts.GenerateTTS " +
                " <Repository host:port:sid> " +
                "<Target host:port:sid>  " +
                "<hostUser> <hostPassword> " +
                "<targetDatabaseName> " +
                "<targetDatabaseType> " +
                "<databaseUserName> " +
                "<databasePassword> " +
                "<databaseRole> " +
                "<dumpfile> " +
                "<impLogfile> "+
                "<repUser> <repPassword> <jobName> "+
                "<df_list> <fromFileList> <toFileList> "+
                "<copyDatafile> <convertDatafile> <remapSchema> (fromSchema) (toSchema)"); 
    return;
  }
  // Arguments are read by position in the order shown in the usage text.
  String repConnectString = argv[i++];
  String targetConnectString = argv[i++];
  String hostUserName = argv[i++];
  String hostPassword = argv[i++];
  String targetDatabaseName = argv[i++];
  String targetDatabaseType = argv[i++];
  String databaseUserName = argv[i++];
  String databasePassword = argv[i++];
  String databaseRole = argv[i++];
  String dumpfile          = argv[i++];
  String impLogfile           = argv[i++];
  String repUserName      = argv[i++];
  String repPassword      = argv[i++];
  String jobName          = argv[i++];
  String df_list          = argv[i++];
  String fromFileList     = argv[i++];
  String toFileList       = argv[i++];
  String copyDatafile     = argv[i++];
  String convertDatafile  = argv[i++]; 
  String remapSchema             = argv[i++];
  
  String fromSchema               = "";
  String toSchema                 = "";
  // The two schema arguments are optional and default to "".
  if ( i < len )
  {
     fromSchema  = argv[i++];
  }
  if ( i < len )
  {
     toSchema  = argv[i++];
  }
  
  // The echoed settings leave out the passwords.
  StringBuffer sb = new StringBuffer();
  sb.append("\nrepConnStr: "+repConnectString);
  sb.append("\ntargetConnStr: "+targetConnectString);
  sb.append("\nhostUser: "+hostUserName);
  sb.append("\ntargetDatabaseName: "+targetDatabaseName);
  sb.append("\ntargetDatabaseType: "+targetDatabaseType);
  sb.append("\ndatabaseUserName: "+databaseUserName);
  sb.append("\ndatabaseRole: "+databaseRole);
  sb.append("\ndumpfile: "+dumpfile);
  sb.append("\nimpLogfile: "+impLogfile);
  sb.append("\njobName: "+jobName);
  sb.append("\ndf_list: "+df_list);
  sb.append("\nfromFileList: "+fromFileList);
  sb.append("\ntoFileList: "+toFileList);
  sb.append("\ncopyDatafile: "+copyDatafile);
  sb.append("\nconvertDatafile: "+convertDatafile);

  TTSObject.printTTSMesg(sb.toString());
  EMConnection m_targetConn      = null;
  EMConnection m_repConn         = null;
  ConnectionFactory factory = new ConnectionFactory();

  try
    {
      // Connection failures are only printed; the steps below still run.
      m_repConn = (EMConnection)factory.createConnection(repConnectString, repUserName, repPassword, null);
      m_targetConn = (EMConnection)factory.createConnection(targetConnectString, databaseUserName, databasePassword, databaseRole);
    }
  catch (SQLException e)
    {
      TTSObject.printTTSMesg("Connection: SQLException: "+e);
    }
  if (m_targetConn == null || m_repConn == null)
    {
      TTSObject.printTTSMesg("Null Target or Repository connection");
    }
  try 
    {
      IntegrateTTSBean test = new IntegrateTTSBean();
      IntegrateTTSObject ittsObject = new IntegrateTTSObject();
      ittsObject.setHostPassword(hostUserName);
      ittsObject.setHostPassword(hostPassword);
      // The object is set before init so that init reuses it instead of creating its own.
      test.setTTSObject(ittsObject);
      test.init(m_targetConn, m_repConn, targetDatabaseName, targetDatabaseType,  Locale.getDefault());
      String convertedPlatform = "Solaris[tm] OE (32-bit)";
      String toPlatform = "Linux IA (32-bit)";
      // set parallelism to 1
      String parallelism = "1";
      // Copy takes precedence; conversion is set only when copy is not requested.
      if (copyDatafile.equalsIgnoreCase("true"))
      {
        test.setCopyDatafileOnIntegrate("COPY");
      }
      else if (convertDatafile.equalsIgnoreCase("true"))
      {
         test.getTTSAttributes().convertDatafile = true;
      }
      test.setGenerateLog(true);
      test.setJobName(jobName);
      test.setToPlatform(convertedPlatform);
      test.setFromFileList(TTSUtil.string2Vector(fromFileList));
      test.setToFileList(TTSUtil.string2Vector(toFileList));
      test.setParallelism(parallelism);
      test.setDatafiles(df_list);
      test.setDumpFileName(dumpfile);
      test.setImpLogfile(impLogfile);
      test.setDatafiles("/tmp/df1.dbf,/tmp/df2.dbf");
      // The header read happens before the credentials are set on the TTS object below, and the
      // dump read after.
      test.readDatafileHeader();
      if (remapSchema.equalsIgnoreCase("true"))
      {
        test.setMapUser(true);
      }
      TTSObject bean = test.getTTSObject();
      bean.setHostUserName(hostUserName);
      bean.setHostPassword(hostPassword);
      bean.setTargetUserName(databaseUserName);
      bean.setTargetPassword(databasePassword);
      bean.setTargetRole(databaseRole);
      // Forces the Data Pump path for the dump read that follows.
      test.setDmpFileFormat10g("POST_10g");
      test.readDumpFileContents();
      TTSObject.printTTSMesg("Compatibility: "+test.getCompatibility());
    }
  catch ( Exception e)
    {
      TTSObject.printTTSMesg("Exception: "+e);
      e.printStackTrace();
    }
  }
}
