/*
 * Builds, saves and reads back the XML template used to clone a database. For the forward path,
 * getTemplateAttributes collects data into a TemplateAttributes holder: host, Oracle home, SID and
 * OS come from the repository connection, while files, tablespaces, control-file limits and
 * version-dependent settings come from the target connection. createTemplateDocument then turns
 * the holder into a DatabaseTemplate DOM, with one handler appending each section, and
 * createTemplate prints that DOM to a temporary file. parseTemplate runs the reverse path: a SAX
 * parse feeds ParseManager, whose collected results getParsedAttributes sorts back into a
 * TemplateAttributes. Every query goes through getFileList, whose list holds a name, the column
 * names and the column types, then the data rows from index 3. compareVersion decides which
 * release-dependent queries are run.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.ParserAdapter;

public class TemplateManager
{

  /**
   * Shared log4j category for every static method here; most debug output is checked against the
   * category level first, so the row-by-row dumps cost little when debug is off.
   */
  private static final Category            m_logger = Category.getInstance("em.jobs.dbclone");


  // Constructor
  public TemplateManager(){}


  /**
   * Get database attributes for "Create Template".
   * 
   * <p>Top level interface to get all target database attributes which are needed for database cloning.
   * 
   * @param   mgmtConn (OracleConnection)   - connection to Repository
   * @param   targConn (OracleConnection)   - connection to target database
   * @param   dbName (String)               - target database name
   * 
   * @return  TemplateAttributes  
   */
  public static TemplateAttributes getTemplateAttributes
  (OracleConnection mgmtConn, OracleConnection targConn, String dbName) 
  throws Exception
  {

    CommonAttributes    commAttr;
    ArrayList           datafileList, controlFileList, logFileList, tempFileList, 
                        directoryObjList, externalFileList, tablespaceList;
    TemplateAttributes  tempAttr;
    String              dbVersion;

    // Each missing input is logged and answered with null rather than an exception, so callers
    // must test the result; an empty dbName counts as missing because it is bound into the
    // repository queries of getCommonAttributes.
    if(mgmtConn == null)
    {
      m_logger.error("TemplateManager.getTemplateAttributes(): Null repository connection!");
      return null;
    }
    else if(targConn == null)
    {
      m_logger.error("TemplateManager.getTemplateAttributes(): Null database connection!");
      return null;
    }
    else if((dbName == null) || dbName.equals(""))
    {
      m_logger.error("TemplateManager.getTemplateAttributes(): Null or empty DB name!");
      return null;
    }

    // Sections are filled strictly in the order below; the first query that throws aborts the
    // method and the exception is rethrown, so a partly filled holder is never returned.
    tempAttr = new TemplateAttributes();

    try
    {
      // data section
      commAttr = getCommonAttributes(mgmtConn, targConn, dbName);
      tempAttr.commAttr = commAttr;


      // Lists every datafile not OFFLINE plus those OFFLINE files still present in
      // v$datafile_header, ordered by file#; each row is name, tablespace name, status, size in
      // KB, the name again and file#. UNION also drops identical rows.
      datafileList = getFileList(targConn, "\nSELECT a.name, (select b.name from v$tablespace b where b.ts#=a.ts#) as tbs, a.status, a.bytes/1024 \"SIZE(KB)\", a.name, a.file# \nFROM v$datafile a \nWHERE a.status <> 'OFFLINE' \nUNION \nSELECT c.name, (select b.name from v$tablespace b where b.ts#=c.ts#) as tbs, c.status, c.bytes/1024 \"SIZE(KB)\", c.name, c.file# \nFROM v$datafile c \nWHERE c.status = 'OFFLINE' and c.file# in (SELECT file# FROM v$datafile_header) \nORDER BY file# \n", null);
      tempAttr.datafileList = datafileList;


      // The control-file limits and character set are read from the target database and stored
      // here.
      tempAttr.maxInfo = getMaxInfo(targConn);


      // One row per control file: name, the name again and status, the same repeated-name shape
      // the other lists use.
      controlFileList = getFileList(targConn, "\nSELECT name, name, status \nFROM v$controlfile \n", null);
      tempAttr.controlFileList = controlFileList;


      // The cast requires targConn to be an EMConnection wrapper; a plain OracleConnection would
      // throw ClassCastException here.
      dbVersion = ((EMConnection)targConn).getDBVersion();
      // Only the leading common parts are compared, e.g. "8.1.7.4.0" against "9.0.0" gives 8 < 9,
      // so -1, and the query without standby logs is used.
      if(compareVersion(dbVersion, "9.0.0") < 0)
      {
        // if version < 9.0, v$standby_log does not exist
        logFileList = getFileList(targConn, "\nSELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \nFROM v$logfile lf, v$log l \nWHERE l.group# = lf.group# \n", null);
        tempAttr.logFileList = logFileList;
      }
      else
      {
        // From 9.0 on, standby redo log groups are added through a UNION with v$standby_log, so
        // the list holds online and standby members in the same five columns: group#, member, size
        // in KB, member again and status.
        logFileList = getFileList(targConn, "\nSELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \nFROM v$logfile lf, v$log l \nWHERE l.group# = lf.group# \nUNION \nSELECT lf.group#, lf.member, l.bytes/1024 \"SIZE(KB)\", lf.member, l.status \nFROM v$logfile lf, v$standby_log l \nWHERE l.group# = lf.group# \n", null);
        tempAttr.logFileList = logFileList;
      }

      // With the instance OPEN, sys.dba_temp_files supplies autoextend, increment and maximum size
      // in KB (blocks times block_size/1024, e.g. 1280 blocks of 8192 bytes give 10240 KB);
      // otherwise only v$ views are read and those three columns become 'NO' and blanks, so both
      // branches return the same nine columns.
      if(getDBOpenMode(targConn).equalsIgnoreCase("OPEN"))
        tempFileList = getFileList(targConn, "\nSELECT v.name, d.tablespace_name, v.status, (d.bytes/1024) \"SIZE(KB)\", v.name, v.file#, d.autoextensible, (d.increment_by * v.block_size/1024 ) \"NEXT_SIZE(KB)\", (d.maxblocks * v.block_size/1024) \"MAX_SIZE(KB)\" \nFROM v$tempfile v, sys.dba_temp_files d \nWHERE v.file# = d.file_id \nORDER BY v.file# \n", null);
      else
        tempFileList = getFileList(targConn, "\nSELECT v.name, t.name, v.status, (v.bytes/1024) \"SIZE(KB)\", v.name, v.file#, 'NO', ' ' \"NEXT_SIZE(KB)\", ' ' \"MAX_SIZE(KB)\" \nFROM v$tempfile v, v$tablespace t \nWHERE v.ts# = t.ts# \nORDER BY v.file# \n", null);
      // Whichever branch ran, the list is stored in the same field, so later code need not know
      // the open mode.
      tempAttr.tempFileList = tempFileList;


      // Only directory objects that have a path are kept; the path is returned twice to match the
      // shape of the file lists.
      directoryObjList = getFileList(targConn, "\nSELECT directory_name, directory_path, directory_path FROM dba_directories \nWHERE directory_path IS NOT NULL \n", null);
      tempAttr.directoryObjList = directoryObjList;


      // External table locations are read only for 9.0 and later; for older releases
      // externalFileList is left as TemplateAttributes initialises it.
      if(compareVersion(dbVersion, "9.0.0") >= 0)
      {
        externalFileList = getFileList(targConn, "\nSELECT unique location, directory_name, '0', directory_name, '0' FROM dba_external_locations \n", null);
        tempAttr.externalFileList = externalFileList;
      }
 

      // Sizes sum permanent and temp files per tablespace and round up by adding one and dropping
      // the fraction: 100.3 MB gives 100.3 + 1 - 0.3 = 101, and an exact 100 MB also gives 101;
      // NVL turns a missing sum into 0.
      tablespaceList = getFileList(targConn, "\nSELECT t.tablespace_name, a.mb \"SIZE(MB)\", t.status, t.contents, t.tablespace_name, t.tablespace_name \nFROM dba_tablespaces t, (select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_data_files group by tablespace_name union select tablespace_name, NVL(sum(bytes)/1024/1024+1 - MOD(sum(bytes)/1024/1024,1), 0) mb from dba_temp_files group by tablespace_name) a \nWHERE t.tablespace_name = a.tablespace_name \n", null);
      tempAttr.tablespaceList = tablespaceList;

    } // try
    catch(Exception except1)
    {
      // Some exceptions carry no message, so the exception itself is logged then; either way the
      // original exception is rethrown unchanged.
      if(except1.getMessage() != null)
        m_logger.error("TemplateManager.getTemplateAttributes(): Exception: " + except1.getMessage());
      else
        m_logger.error("TemplateManager.getTemplateAttributes(): Exception: " + except1);
      throw except1;
    }

    return tempAttr;
  } // getTemplateAttributes()



  // get DB open mode from the instance status
  public static String getDBOpenMode(OracleConnection targConn)
  throws SQLException
  {
     ArrayList     fileList;
     String []     oneRow;

    if(targConn == null)
    {
      m_logger.error("TemplateManager.getDBOpenMode(): Null database connection!");
      return null;
    }

    // Reads v$instance.status from the first data row, index 3 after the name, column-name and
    // column-type entries; the result is text such as "OPEN" or "MOUNTED", compared
    // case-insensitively by getTemplateAttributes.
    fileList = getFileList(targConn, "\nSELECT status FROM v$instance \n", null);
    oneRow = (String[])fileList.get(3);
    return oneRow[0];
  } // getDBOpenMode()



  /**
   * Help determine whether the target db connected is the same as repository db.
   * Returns false if the repository db is in archivelog mode.
   * 
   * @param   mgmtConn (OracleConnection)   - connection to Repository
   * @param   targConn (OracleConnection)   - connection to target database
   * 
   * @return  boolean  
   */
  public static boolean targetDBisRepositoryDB(OracleConnection mgmtConn, OracleConnection targConn)
  throws SQLException
  {
    String        oneRow[];
    ArrayList     fileList;
    long          mgmtdbid, targdbid;
    String        mgmtinstname, targinstname;


    // The repository log mode is checked first: an ARCHIVELOG repository returns false before any
    // identity comparison is made.
    fileList = getFileList(mgmtConn, "\nSELECT log_mode FROM v$database \n", null);
    oneRow = (String[])fileList.get(3);
    if(oneRow[0].equalsIgnoreCase("ARCHIVELOG"))
      return false;
 
    // Both connections must be EMConnection wrappers, since DBID and instance name are read
    // through that class.
    mgmtdbid = ((EMConnection)mgmtConn).getDBID();
    mgmtinstname = ((EMConnection)mgmtConn).getInstanceName();

    targdbid = ((EMConnection)targConn).getDBID();
    targinstname = ((EMConnection)targConn).getInstanceName();


    // Same database means equal DBID and equal instance name ignoring case; an equal DBID with a
    // different instance name returns false.
    if(mgmtdbid == targdbid && mgmtinstname.equalsIgnoreCase(targinstname))
      return true;
    else
      return false;

  } // targetDBisRepositoryDB()



  /**
   * check if target database has read only tablespaces.
   * 
   * @param   targConn (OracleConnection)   - connection to target database
   * 
   * @return  boolean  
   */
  public static boolean targetDBhasReadOnlyTbs(OracleConnection targConn)
  throws SQLException
  {
    String        oneRow[];
    ArrayList     fileList;


    // count(*) without GROUP BY always yields one row, so index 3 exists; the count arrives as
    // text and only the exact string "0" means none.
    fileList = getFileList(targConn, "\nselect count(*) from dba_tablespaces where status='READ ONLY' \n", null);
    oneRow = (String[])fileList.get(3);
    if(oneRow[0].equalsIgnoreCase("0"))
      return false;
    else
      return true;

  } // targetDBhasReadOnlyTbs()




  /**
   * check if target database has offline datafile for an online or read only tablespace
   * 
   * @param   targConn (OracleConnection)   - connection to target database
   * 
   * @return  boolean 
   */
  public static boolean targetDBhasOfflineDbfInOnlineTbs(OracleConnection targConn)
  throws SQLException
  {
    String        oneRow[];
    ArrayList     fileList;


    // Counts OFFLINE datafiles whose tablespace, matched by name between v$tablespace and
    // dba_tablespaces, is ONLINE or READ ONLY; any count other than "0" returns true.
    fileList = getFileList(targConn, "\nselect count(*) from v$datafile d where d.status='OFFLINE' and d.TS# in (select t.TS# from v$tablespace t, dba_tablespaces dt where t.name=dt.tablespace_name and (dt.status='ONLINE' or dt.status='READ ONLY')) \n", null);
    oneRow = (String[])fileList.get(3);
    if(oneRow[0].equalsIgnoreCase("0"))
      return false;
    else
      return true;

  } // targetDBhasOfflineDbfInOnlineTbs()



  // get template from database, save it as a file.
  /**
   * @param   mgmtConn (OracleConnection)   - connection to Repository
   * @param   targConn (OracleConnection)   - connection to target database
   * @param   dbName (String)               - target database name
   * 
   * @return  String - absolute path name of the created temp file
   */
  public static String createTemplate
  (OracleConnection mgmtConn, OracleConnection targConn, String dbName) 
  throws Exception
  {

    File                src=null;
    XMLDocument         doc=null;
    String              tempFileName=null;

    try
    {
      // The document is built from the live databases; a null document is reported by returning
      // null before any temporary file is created.
      doc = createTemplateDocument(mgmtConn, targConn, dbName);
      if(doc == null)
      {
        if(m_logger.isEnabledFor(Priority.ERROR)) 
          m_logger.error("TemplateManager.createTemplate(): NULL Doc!");
        return null;
      }

      // create temp file
      src = File.createTempFile("TEMPLATE.XML","");
      tempFileName = src.getAbsolutePath();

      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.createTemplate(): " + tempFileName + " created.");


      // save file to disk
      saveXMlDocument(doc, tempFileName);
    }
    catch(Exception excpt)
    {
      // The exception is logged and rethrown as is, so callers see the original cause.
      m_logger.error("TemplateManager.createTemplate(): Exception: " + excpt);
      throw excpt;
    }

    return tempFileName;
  } // createTemplate(mgmtConn, targConn, dbName)



  // get template from template attribute. not from database.
  /**
   * @param   TemplateAttributes tempAttr  
   * 
   * @return  String - absolute path name of the created temp file
   */
  public static String createTemplate (TemplateAttributes tempAttr) 
  throws Exception
  {

    File                src=null;
    XMLDocument         doc=null;
    String              tempFileName=null;

    try
    {
      // Same flow as the database variant, but the attributes come from the caller, for example a
      // holder filled by parseTemplate, so no connection is needed.
      doc = createTemplateDocument(tempAttr);
      if(doc == null)
      {
        if(m_logger.isEnabledFor(Priority.ERROR)) 
          m_logger.error("TemplateManager.createTemplate(): NULL Doc!");
        return null;
      }

      // create temp file
      src = File.createTempFile("TEMPLATE.XML","");
      tempFileName = src.getAbsolutePath();

      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.createTemplate(): " + tempFileName + " created.");


      // save file to disk
      saveXMlDocument(doc, tempFileName);

    }
    catch(Exception excpt)
    {
      m_logger.error("TemplateManager.createTemplate(): Exception: " + excpt);
      throw excpt;
    }

    return tempFileName;
  } // createTemplate(tempAttr)




  /**
   * save the template file in the specified EMD category.
   * 
   * @param   mgmtConn (OracleConnection) - connection to Repository
   * @param   targetName (String)         - host where the new file copied to
   * @param   category (String)           - category 
   * @param   subCategory (String)        - sub category
   * @param   owner (String)              - owner
   * @param   item (String)               - item
   * @param   directory (String)          - directory of the template file
   * @param   locale (Locale)             - locale
   * 
   *          
   * @return  void
   */
  public static void putFileToEMD (OracleConnection mgmtConn,
                                   String targetName,
                                   String category,
                                   String subCategory,
                                   String owner,
                                   String item, 
                                   String directory,
                                   Locale locale
                                   )
  throws Exception
  {

    String       fileFullPath;


    // The path handed on is always the given directory joined with TEMPLATE.XML by
    // TemplateUtil.getFileFullPath; no other file name can be uploaded through this method.
    fileFullPath = TemplateUtil.getFileFullPath(directory, "TEMPLATE.XML");

    TemplateUtil.putFileToEMD(mgmtConn, targetName, category, subCategory, owner, item, 
                   fileFullPath, locale);

  } // putFileToEMD()





  /**
   * get a file to the EM Server Host from the EMD. if contents in the file is empty, there is no such file
   * 
   * @param   mgmtConn (OracleConnection) - connection to Repository
   * @param   targetName (String)         - host where the file is located
   * @param   category (String)           - category 
   * @param   subCategory (String)        - sub category
   * @param   owner (String)              - owner
   * @param   directory (String)          - directory of the template file
   * @param   filename (String)           - short name of the file
   * @param   defaultValue (String)       - default value
   * 
   *          
   * @return  String - file content
   */
  public static String getFileFromEMD (OracleConnection mgmtConn,
                             String targetName,
                             String category,
                             String subCategory,
                             String owner,
                             String directory, 
                             String filename,
                             String defaultValue)
  throws Exception
  {

     String       fileFullPath;


     // Null filename and defaultValue are replaced by TEMPLATE.XML and the empty string before
     // delegating.
     if(filename == null)
       filename = "TEMPLATE.XML";
     if(defaultValue == null)
       defaultValue = "";


     // The full path is built from TEMPLATE.XML whatever filename says; filename is passed to
     // TemplateUtil.getFileFromEMD as a separate argument.
     fileFullPath = TemplateUtil.getFileFullPath(directory, "TEMPLATE.XML");

     return TemplateUtil.getFileFromEMD(mgmtConn, targetName, category, subCategory, owner, 
                                        fileFullPath, filename, defaultValue);

  } // getFileFromEMD()





  /**
   * parse the template into TemplateAttributes
   * 
   * @param   fileName (String) - template file name
   * 
   *          
   * @return  TemplateAttributes
   */
  public static TemplateAttributes parseTemplate (String fileName)
  throws Exception
  {

    ParseManager       manager;
    FileInputStream    iStr = null;
    TemplateAttributes tempAttr = new TemplateAttributes();

    // A null name is logged and answered with null; failures after this point rethrow instead.
    if(fileName == null)
    {
      m_logger.error("TemplateManager.parseTemplate(): Null Template Name!");
      return null;
    }

    if(m_logger.isDebugEnabled()) 
      m_logger.debug("TemplateManager.parseTemplate(): Template Name: " + fileName);

    try
    {
      // create new manager
      manager = new ParseManager();

      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.parseTemplate(): Start creating handlers ...");

      // create each handler
      CommonAttributeHandler commonAttributeHandler = new CommonAttributeHandler();
      DatafileHandler datafileHandler = new DatafileHandler();
      ControlFileHandler controlFileHandler = new ControlFileHandler();
      LogFileHandler logFileHandler = new LogFileHandler();
      TempFileHandler tempFileHandler = new TempFileHandler();
      DirectoryObjHandler directoryObjHandler = new DirectoryObjHandler();
      ExternalFileHandler externalFileHandler = new ExternalFileHandler();
      TablespaceHandler tablespaceHandler = new TablespaceHandler();


      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.parseTemplate(): Start setting handlers ...");

      // set each handler
      manager.setElementHandler("CommonAttributes", commonAttributeHandler);
      manager.setElementHandler("DataFiles", datafileHandler);
      manager.setElementHandler("ControlFiles", controlFileHandler);
      manager.setElementHandler("LogFiles", logFileHandler);
      manager.setElementHandler("TempFiles", tempFileHandler);
      manager.setElementHandler("DirectoryObjs", directoryObjHandler);
      manager.setElementHandler("ExternalFiles", externalFileHandler);
      manager.setElementHandler("Tablespaces", tablespaceHandler);

      // get the InputStream for the XML template
      // check for null value
    
      iStr = new FileInputStream(fileName);
      if(iStr == null)
        m_logger.error("TemplateManager.parseTemplate(): null FileInputStream!");
    

      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.parseTemplate(): Start parsing ..."); 

      // set the manager as the content hanlder for the parser and then 
      // read in the file and parse it
      XMLReader xmlreader = new ParserAdapter(new SAXParser());
      xmlreader.setContentHandler(manager);
      xmlreader.parse(new InputSource(new InputStreamReader(iStr, "UTF8")));


      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.parseTemplate(): Start retrieving ..."); 
 
      // Copies the parsed sections into tempAttr; sections absent from the file leave their fields
      // as TemplateAttributes initialises them.
      getParsedAttributes(tempAttr, manager.getAttributeList());


      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.parseTemplate(): Start dumping ..."); 

      // Only logs, at debug level; the returned holder is not changed.
      dumpTemplateAttributes(tempAttr);

    } // try
    catch(SAXParseException saxPrsExcpt)
    {
      // Parse errors are logged with the line and column the parser reports, then rethrown
      // unchanged.
      m_logger.error("TemplateManager.parseTemplate(): SAXParseException: Line = " + saxPrsExcpt.getLineNumber() +
          ", col = " + saxPrsExcpt.getColumnNumber() + ", Message = " + saxPrsExcpt.getMessage());
      throw saxPrsExcpt;
    }
    catch(Exception excpt)
    {
      m_logger.error("TemplateManager.parseTemplate(): Exception: " + excpt);
      throw excpt;
    }
    finally
    {
       // The stream is closed on every path; a failure to close is only logged, so it cannot
       // replace an exception already thrown.
       try
       {
          if(iStr != null)
            iStr.close();
       }
       catch(IOException excpt)
       {
          m_logger.error("TemplateManager.parseTemplate(): Finally Exception: " + excpt.getMessage());
       }
    }
    

    return tempAttr;
  }// parseTemplate()



  // create a new Doc and put elements to it according to the background DB information
  public static XMLDocument createTemplateDocument 
  (OracleConnection mgmtConn, OracleConnection targConn, String dbName)
  throws IOException, Exception
  {
    XMLDocument               doc=null;
    XMLElement                root;   
    XMLAttr                   attr;
    TemplateAttributes        tempAttr;

    doc = new XMLDocument();
    if(doc == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL Doc!");
      return null;
    }
    // The XML declaration version is 1.0; the root element DatabaseTemplate then gets fixed name,
    // description and version attributes.
    doc.setVersion("1.0");


    // Create the root <DatabaseTemplate>
    root = (XMLElement)doc.createElement("DatabaseTemplate");
    if(root == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL root!");
      return null;
    }

    // create attribute name under root
    attr = (XMLAttr)doc.createAttribute("name");
    if(attr == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL attr!");
      return null;
    }
    attr.setNodeValue("DBClone");
    root.setAttributeNode(attr);

    // attribute under root
    attr = (XMLAttr)doc.createAttribute("description");
    attr.setNodeValue("A template for database cloning");
    root.setAttributeNode(attr);

    // attribute under root
    attr = (XMLAttr)doc.createAttribute("version");
    attr.setNodeValue("10.2.0");
    root.setAttributeNode(attr);

    // The root is attached first so that each handler, given doc and root, builds its section
    // under it.
    doc.appendChild(root);

    // Attributes are read only after the root exists; the handlers then run in a fixed order
    // (common attributes, datafiles, control files with maxInfo, log files, temp files, directory
    // objects, external files, tablespaces), which fixes the order of sections in the document.
    tempAttr = getTemplateAttributes(mgmtConn, targConn, dbName);

    (new CommonAttributeHandler(tempAttr.commAttr)).createElement(doc, root);
    (new DatafileHandler(tempAttr.datafileList)).createElement(doc, root);
    (new ControlFileHandler(tempAttr.maxInfo, tempAttr.controlFileList)).createElement(doc, root);
    (new LogFileHandler(tempAttr.logFileList)).createElement(doc, root);
    (new TempFileHandler(tempAttr.tempFileList)).createElement(doc, root);
    (new DirectoryObjHandler(tempAttr.directoryObjList)).createElement(doc, root);
    (new ExternalFileHandler(tempAttr.externalFileList)).createElement(doc, root);
    (new TablespaceHandler(tempAttr.tablespaceList)).createElement(doc, root);

    return doc;

  } // createTemplateDocument (mgmtConn, targConn, dbName)



  // create a new Doc and put elements to it according to TemplateAttributes
  public static XMLDocument createTemplateDocument (TemplateAttributes tempAttr)
  throws IOException
  {
    XMLDocument               doc=null;
    XMLElement                root;   
    XMLAttr                   attr;

    // Unlike the database variant, the holder is checked up front and a null one yields null.
    if(tempAttr == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL tempAttr!");
      return null;
    }

    doc = new XMLDocument();
    if(doc == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL Doc!");
      return null;
    }
    doc.setVersion("1.0");


    // Create the root <DatabaseTemplate>
    root = (XMLElement)doc.createElement("DatabaseTemplate");
    if(root == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL root!");
      return null;
    }

    // create attribute name under root
    attr = (XMLAttr)doc.createAttribute("name");
    if(attr == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) 
        m_logger.error("TemplateManager.createTemplateDocument(): NULL attr!");
      return null;
    }
    attr.setNodeValue("DBClone");
    root.setAttributeNode(attr);

    // attribute under root
    attr = (XMLAttr)doc.createAttribute("description");
    attr.setNodeValue("A template for database cloning");
    root.setAttributeNode(attr);

    // attribute under root
    attr = (XMLAttr)doc.createAttribute("version");
    attr.setNodeValue("10.2.0");
    root.setAttributeNode(attr);

    // Handlers run in the same fixed order as in the database variant, so both produce documents
    // with the same section order.
    doc.appendChild(root);

    (new CommonAttributeHandler(tempAttr.commAttr)).createElement(doc, root);
    (new DatafileHandler(tempAttr.datafileList)).createElement(doc, root);
    (new ControlFileHandler(tempAttr.maxInfo, tempAttr.controlFileList)).createElement(doc, root);
    (new LogFileHandler(tempAttr.logFileList)).createElement(doc, root);
    (new TempFileHandler(tempAttr.tempFileList)).createElement(doc, root);
    (new DirectoryObjHandler(tempAttr.directoryObjList)).createElement(doc, root);
    (new ExternalFileHandler(tempAttr.externalFileList)).createElement(doc, root);
    (new TablespaceHandler(tempAttr.tablespaceList)).createElement(doc, root);


    return doc;
  } // createTemplateDocument (tempAttr)




  // common attributes
  // OS Name, OS Version, OS, Host, OracleHome, SID
  // Database Version, Log Mode, DB Name, DB ID, Max Log Sequence,
  // SPFILE, Temp/Total Space, Password File, Max Stamp
  private static CommonAttributes getCommonAttributes(OracleConnection mgmtConn, OracleConnection targConn, String dbName) 
  throws Exception
  {
    CommonAttributes  commAttr = new CommonAttributes();
    ArrayList         fileList;
    String[]          oneRow;
    String            iPAddr;

    try
    {
      // OS name, base version and the host's OS property come from the repository by joining the
      // database target to its host target; this row is optional, as size > 3 means at least one
      // data row exists, and without one the OS fields keep their defaults.
      fileList = getFileList(mgmtConn, "\nSELECT\tos.name, \n\t      os.base_version, \n\t      p.property_value \nFROM\t  mgmt$os_summary os, \n\t      mgmt_targets t, \n\t      mgmt_targets h, \n\t      mgmt_target_properties p \nWHERE  t.target_type   = 'oracle_database' AND \n\t      h.target_type   = 'host' AND \n\t      t.host_name     = h.target_name AND \n\t      os.host         = h.target_name AND \n\t      p.target_guid   = h.target_guid AND \n\t      p.property_name = 'OS' AND \n\t      t.target_name   = ? \n", new String[]{dbName});
      oneRow = null;
      if(fileList.size() > 3)
      {
        oneRow = (String[])fileList.get(3);
        commAttr.osName  = oneRow[0];
        commAttr.osVersion = oneRow[1];
        commAttr.os  = oneRow[2];
      }
      fileList = null;
      oneRow = null;

      // Host name, Oracle home and SID of the database target; unlike the OS query this one must
      // return at least one row, because index 3 is read directly.
      fileList = getFileList(mgmtConn, "\nSELECT    t.host_name, \n          h.property_value, \n          s.property_value  \nFROM      mgmt_targets t, \n          mgmt_target_properties h, \n          mgmt_target_properties s  \nWHERE     t.target_type   = 'oracle_database' AND \n          s.target_guid    =  t.target_guid AND \n          h.target_guid    =  t.target_guid AND \n          h.property_name  = 'OracleHome' AND \n          s.property_name  = 'SID' AND \n          t.target_name   = ? \n", new String[]{dbName});        
      oneRow = (String[])fileList.get(3);
      commAttr.hostName = oneRow[0];
      commAttr.oracleHome = oneRow[1];
      commAttr.oracleSid = oneRow[2];

      // use the first row whose host name resolves to an IP address
      iPAddr = StandbyUtil.getIPAddr(commAttr.hostName);
      // Starts at index 4, the second data row, and stops at the first row that
      // StandbyUtil.getIPAddr resolves; if none resolves, the fields hold the last row tried, e.g.
      // with data rows at 3 to 5 all failing, row 5.
      int i=4; 
      while(iPAddr == null && i < fileList.size())
      {
        oneRow = (String[])fileList.get(i);
        commAttr.hostName = oneRow[0];
        commAttr.oracleHome = oneRow[1];
        commAttr.oracleSid = oneRow[2];

        iPAddr = StandbyUtil.getIPAddr(commAttr.hostName);
        i ++;
      }//end of while

      // The chosen host is resolved again with InetAddress; an unresolvable name throws
      // UnknownHostException and aborts the whole method. The address itself is only logged.
      iPAddr = getIPAddress (commAttr.hostName);
      if(m_logger.isDebugEnabled())
        m_logger.debug("TemplateManager.getCommonAttributes(): Source host IP Address: "+ iPAddr);



      fileList = null;

      // Each target value below comes from its own single-row query and is always read from index
      // 3 as text.
      fileList = getFileList(targConn, "\nSELECT version FROM v$instance \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.dbVersion = oneRow[0];

      fileList = null;
      fileList = getFileList(targConn, "\nSELECT log_mode FROM v$database \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.archLogMode = oneRow[0];

      fileList = null;
      fileList = getFileList(targConn, "\nSELECT name FROM v$database \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.dbName = oneRow[0];

      fileList = null;
      fileList = getFileList(targConn, "\nSELECT dbid FROM v$database \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.dbID = oneRow[0];

      fileList = null;
      // The highest archived log sequence number, kept as text like every other attribute.
      fileList = getFileList(targConn, "\nSELECT max(sequence#) FROM v$archived_log \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.maxLogSequence = oneRow[0];

      // spfile is read only for 9.0.1 and later: "9.0.1.0.0" compares equal on the first three
      // parts and qualifies, "8.1.7.4.0" does not, and spFile is then not set.
      if(compareVersion(commAttr.dbVersion, "9.0.1") >= 0)
      {
        fileList = null;
        fileList = getFileList(targConn, "\nSELECT value FROM v$parameter WHERE name='spfile' \n", null);
        oneRow = (String[])fileList.get(3);
        commAttr.spFile = oneRow[0];
      }

      fileList = null;
      // Rounds up to the next multiple of 10 MB: 253 gives 253 + 10 - 3 = 260, and an exact 250
      // also gives 260. Each control file counts as a fixed 10 MB; the largest single file goes to
      // tempSpace and the sum of all to totalSpace.
      fileList = getFileList(targConn, "\nSELECT    NVL(MAX(bytes)/1024/1024+10 - MOD(MAX(bytes)/1024/1024,10), 0) \"MAX_FILE_SIZE\", \n          NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n(SELECT    bytes \n FROM      v$datafile \n UNION ALL \n SELECT    bytes \n FROM      v$tempfile \n UNION ALL \n SELECT    10*1024*1024 as \"bytes\" \n FROM      v$controlfile \n UNION ALL \n SELECT    bytes \n FROM      v$log ) \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.tempSpace = oneRow[0];
      commAttr.totalSpace = oneRow[1];

      fileList = null;
      // The remote_login_passwordfile parameter value, e.g. EXCLUSIVE or NONE, stored as
      // passwordFile.
      fileList = getFileList(targConn, "\nSELECT value FROM v$parameter WHERE name='remote_login_passwordfile' \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.passwordFile = oneRow[0];

      fileList = null;
      // The highest stamp in v$datafile_copy, stored as maxStamp.
      fileList = getFileList(targConn, "\nSELECT max(stamp) FROM v$datafile_copy \n", null);
      oneRow = (String[])fileList.get(3);
      commAttr.maxStamp = oneRow[0];

    } // try
    catch(Exception excpt)
    {
      if(excpt.getMessage() != null)
        m_logger.error("TemplateManager.getCommonAttributes(): Exception: " + excpt.getMessage());
      else
        m_logger.error("TemplateManager.getCommonAttributes(): Exception: " + excpt);
      throw excpt;
    }

    return commAttr;
  } // getCommonAttributes()




  /**
   * Runs query through TemplateUtil.executeQuery with args supplying the ? markers (null when
   * there are none) and returns that list unchanged: index 0 list name, 1 column names, 2 column
   * types, 3 onward one String[] per row. A null result is logged and returned as null.
   */
  private static ArrayList getFileList(OracleConnection conn, String query, String [] args)
  throws SQLException
  {
    ArrayList  fileList;

    fileList = TemplateUtil.executeQuery(conn, query, args);


    if(fileList == null )
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("TemplateManager.getFileList(): NULL ArrayList!");
      return null;
    }

    // Only logs; the list is returned exactly as executeQuery produced it.
    dumpArrayList(fileList);

    return fileList;
  } // getFileList()



  // max info
  private static ControlFileMaxInfo getMaxInfo(OracleConnection conn) throws Exception
  {
    ControlFileMaxInfo  maxInfo = new ControlFileMaxInfo();
    String[] maxInfoArray = getMaxInfoArray(conn);

    // Array positions map to fields: 0 log files, 1 log members, 2 datafiles, 3 instances, 4
    // archive logs, 5 character set; a null array leaves all fields at their defaults.
    if(maxInfoArray != null)
    {
      maxInfo.maxLogfiles = maxInfoArray[0];
      maxInfo.maxLogmembers = maxInfoArray[1];
      maxInfo.maxDatafiles = maxInfoArray[2];
      maxInfo.maxInstances = maxInfoArray[3];
      maxInfo.maxArchlogs = maxInfoArray[4];
      maxInfo.characterSet = maxInfoArray[5];
    }
 
    if(maxInfo == null)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("TemplateManager.getMaxInfo(): NULL maxInfo!");
      return null;
    }


    // Dumped only when debug is on; dumpMaxInfo checks the level again itself.
    if(m_logger.isDebugEnabled()) 
      dumpMaxInfo(maxInfo);

    return maxInfo;
  } // getMaxInfo()

  // Get the MaxInfo from the database.
  private static String[] getMaxInfoArray(OracleConnection conn) throws Exception
  {
    OracleCallableStatement stmt = null;
    String                  maxLogfiles=null;
    String                  maxLogmembers=null;
    String                  maxDatafiles=null;
    String                  maxInstances=null;
    String                  maxArchlogs=null;
    String                  characterSet=null;
    boolean                 ignore;
    String []               maxInfo = null;

    try
    {
      // Calls dbms_backup_restore.getMaxInfo in an anonymous PL/SQL block; all six markers are OUT
      // parameters, the first five integers and the last a string.
      stmt = (OracleCallableStatement)conn.prepareCall("\nBEGIN \n  dbms_backup_restore.getMaxInfo(?,?,?,?,?,?); \nEND; \n");
      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.getMaxInfo(): sql: \n" + "\nBEGIN \n  dbms_backup_restore.getMaxInfo(?,?,?,?,?,?); \nEND; \n");

      stmt.clearParameters();

      // bind output
      stmt.registerOutParameter(1, Types.INTEGER);
      stmt.registerOutParameter(2, Types.INTEGER);
      stmt.registerOutParameter(3, Types.INTEGER);
      stmt.registerOutParameter(4, Types.INTEGER);
      stmt.registerOutParameter(5, Types.INTEGER);
      stmt.registerOutParameter(6, Types.VARCHAR);

      // execute
      ignore = stmt.execute();
      if(m_logger.isDebugEnabled()) 
        m_logger.debug("TemplateManager.getMaxInfo(): ignore: " + ignore);


      // read output values
      maxLogfiles = String.valueOf(stmt.getInt(1));
      maxLogmembers = String.valueOf(stmt.getInt(2));
      maxDatafiles = String.valueOf(stmt.getInt(3));
      maxInstances = String.valueOf(stmt.getInt(4));
      maxArchlogs = String.valueOf(stmt.getInt(5));
      characterSet = stmt.getString(6);

      // The array order here is what getMaxInfo relies on; changing it requires changing the field
      // mapping there.
      maxInfo = new String[6];
      maxInfo[0] = maxLogfiles;
      maxInfo[1] = maxLogmembers;
      maxInfo[2] = maxDatafiles;
      maxInfo[3] = maxInstances;
      maxInfo[4] = maxArchlogs;
      maxInfo[5] = characterSet;

      if(m_logger.isDebugEnabled()) 
        for(int i=0; i<maxInfo.length; ++i)
          m_logger.debug("TemplateManager.getMaxInfo(): max info " + (i+1) + ": " + maxInfo[i]);
    }
    catch(Exception excpt)
    {
      m_logger.error("TemplateManager.getMaxInfo(): Exception: " + excpt);
      throw excpt;
    }
    finally
    {
      // The statement is closed on every path; a close failure is logged without replacing an
      // exception already thrown.
      try
      {
        if(stmt != null)
          stmt.close();
      }
      catch(SQLException sqlExcpt)
      {
        m_logger.error("TemplateManager.getMaxInfo(): SQLException: " + sqlExcpt);
      }
    }

    return maxInfo;
  } // getMaxInfoArray()




  private static void dumpArrayList(ArrayList fileList)
  {
    String[] oneRow;
    String   totalName;
    int[]    columnTypes;
    String[] columnNames;

    if(fileList == null)
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("TemplateManager.dumpArrayList(): NULL ArrayList");
      return;
    }

    // Fewer than three entries means the name and column header are incomplete, so nothing is
    // dumped and an error is logged.
    if(fileList.size() < 3)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("TemplateManager.dumpArrayList(): Empty ArrayList!");
      return;
    }
 
    // When debug is enabled only the list name is logged, and the method returns here.
    if(m_logger.isEnabledFor(Priority.DEBUG))
    {
      // row 1
      totalName = (String)fileList.get(0);
      m_logger.debug("TemplateManager.dumpArrayList(): list name: " + totalName);
      return;
    }

    if(m_logger.isEnabledFor(Priority.DEBUG))
    {

      // row 2
      columnNames = (String[])fileList.get(1);
      for(int i=0; i<columnNames.length; ++i)
        m_logger.debug("TemplateManager.dumpArrayList(): column names " + (i+1) + " :" + columnNames[i]);
 
      // row 3
      columnTypes = (int[])fileList.get(2); // column types
      for(int i=0; i<columnTypes.length; ++i)
        m_logger.debug("TemplateManager.dumpArrayList(): column types " + (i+1) + " :" + columnTypes[i]);



      // row 4
      for(int i=3; i<fileList.size(); ++i)
      {
        oneRow =(String[])fileList.get(i);
        for(int j=0; j<oneRow.length; ++j)
        {
          if(oneRow[j] == null)
            m_logger.debug("TemplateManager.dumpArrayList(): row " + (i-1) + " column " + (j+1) + " : NULL");
          else
            m_logger.debug("TemplateManager.dumpArrayList(): row " + (i-1) + " column " + (j+1) + " :" + oneRow[j]);
        }
      }

    }

  } // dumpArrayList()

  
  private static void dumpMaxInfo(ControlFileMaxInfo  maxInfo)
  {
    // A null holder is logged at debug level only, since missing limits are not an error here.
    if(maxInfo == null)
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("TemplateManager.dumpMaxInfo(): NULL ControlFileMaxInfo");
      return;
    }

    // Every field is logged, including characterSet, which is the only one that does not come from
    // an integer.
    if(m_logger.isEnabledFor(Priority.DEBUG))
    {
      m_logger.debug("TemplateManager.dumpMaxInfo(): maxDatafiles: " + maxInfo.maxDatafiles);
      m_logger.debug("TemplateManager.dumpMaxInfo(): maxLogfiles: " + maxInfo.maxLogfiles);
      m_logger.debug("TemplateManager.dumpMaxInfo(): maxLogmembers: " + maxInfo.maxLogmembers);
      m_logger.debug("TemplateManager.dumpMaxInfo(): maxArchlogs: " + maxInfo.maxArchlogs);
      m_logger.debug("TemplateManager.dumpMaxInfo(): maxInstances: " + maxInfo.maxInstances);
      m_logger.debug("TemplateManager.dumpMaxInfo(): characterSet: " + maxInfo.characterSet);
    }

  } // dumpMaxInfo()


  private static void dumpCommonAttributes(CommonAttributes  commAttr)
  {
    if(commAttr == null)
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("TemplateManager.dumpCommonAttributes(): NULL CommonAttributes");
      return;
    }

    // Logs the OS, version, log and space fields; hostName, oracleHome, oracleSid, dbName and dbID
    // are not included.
    if(m_logger.isEnabledFor(Priority.DEBUG))
    {
      m_logger.debug("TemplateManager.dumpCommonAttributes(): osName: " + commAttr.osName);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): osVersion: " + commAttr.osVersion);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): os: " + commAttr.os);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): dbVersion: " + commAttr.dbVersion);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): archLogMode: " + commAttr.archLogMode);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): maxLogSequence: " + commAttr.maxLogSequence);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): maxStamp: " + commAttr.maxStamp);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): initFile: " + commAttr.initFile);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): spFile: " + commAttr.spFile);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): tempSpace: " + commAttr.tempSpace);
      m_logger.debug("TemplateManager.dumpCommonAttributes(): totalSpace: " + commAttr.totalSpace);
    }

  } // dumpCommonAttributes()


  /**
   * Creates or truncates filePath, prints the DOM with XMLDocument.print and closes the stream
   * even when printing throws.
   */
  private static void saveXMlDocument(XMLDocument doc, String filePath) throws IOException
  {
    // output the doc to a java.io.OutputStream, in this case a FileOutputStream
    FileOutputStream out = new FileOutputStream(filePath);
    try
    {
      doc.print(out);
    }
    finally
    {
      out.close();
    }
  }


 private static void getParsedAttributes(TemplateAttributes tempAttr, Vector attrList)
 {
   String        listName = null;

   // Called from parseTemplate with the manager's attribute list; a null for either argument
   // leaves tempAttr untouched.
   if(tempAttr == null || attrList == null)
   {
     m_logger.error("TemplateManager.getParsedAttributes(): NULL tempAttr or attributeList!");
     return;
   }
 
   // Sorts results by type: CommonAttributes and ControlFileMaxInfo go straight to their fields,
   // and each ArrayList is routed by its name at index 0. Unknown names are ignored, and a later
   // entry of the same kind replaces an earlier one.
   for(int i=0; i<attrList.size(); ++i)
   {
     if(attrList.elementAt(i) instanceof CommonAttributes)
       tempAttr.commAttr = (CommonAttributes)attrList.elementAt(i);

     else if(attrList.elementAt(i) instanceof ControlFileMaxInfo)
       tempAttr.maxInfo = (ControlFileMaxInfo)attrList.elementAt(i);

     else if(attrList.elementAt(i) instanceof ArrayList)
     {
       listName = (String)((ArrayList)attrList.elementAt(i)).get(0);
       // A null or empty list name ends the method, so entries after it in attrList are not
       // copied.
       if(listName == null)
       {
         m_logger.error("TemplateManager.getParsedAttributes(): NULL list name!");
         return;
       }
       if(listName.equals(""))
       {
         m_logger.error("TemplateManager.getParsedAttributes(): Empty list name!");
         return;
       }

       if(listName.equals("DataFiles"))
         tempAttr.datafileList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("ControlFiles"))
         tempAttr.controlFileList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("LogFiles"))
         tempAttr.logFileList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("TempFiles"))
         tempAttr.tempFileList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("DirectoryObjs"))
         tempAttr.directoryObjList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("ExternalFiles"))
         tempAttr.externalFileList = (ArrayList)attrList.elementAt(i);

       else if(listName.equals("Tablespaces"))
         tempAttr.tablespaceList = (ArrayList)attrList.elementAt(i);
     }// end of else if instanceof ArrayList
   }// end of for loop

 } // getParsedAttributes()



 private static void dumpTemplateAttributes(TemplateAttributes tempAttr)
 {
   if(tempAttr == null)
     return;

   // Dumps every section of the holder at debug level, using the same per-list routine as
   // getFileList.
   if(m_logger.isEnabledFor(Priority.DEBUG))
   {
     dumpCommonAttributes(tempAttr.commAttr);
     dumpMaxInfo(tempAttr.maxInfo);
     dumpArrayList(tempAttr.datafileList);
     dumpArrayList(tempAttr.controlFileList);
     dumpArrayList(tempAttr.logFileList);
     dumpArrayList(tempAttr.tempFileList);
     dumpArrayList(tempAttr.directoryObjList);
     dumpArrayList(tempAttr.externalFileList);
     dumpArrayList(tempAttr.tablespaceList);
   }
 } // dumpTemplateAttributes()



  private static String getIPAddress (String hostName)
   throws UnknownHostException
  {
    InetAddress i_address = null;
    // Trims and lower-cases the name before lookup, e.g. " HostA " becomes "hosta"; a null
    // hostName throws NullPointerException here.
    String hostName_lc = hostName.trim().toLowerCase();
    try
     {
        i_address = InetAddress.getByName(hostName_lc);
        // Returns the address as text, e.g. dotted decimal for IPv4; a failed lookup is logged and
        // the UnknownHostException rethrown.
        return i_address.getHostAddress();
     }
     catch(UnknownHostException excpt)
     {
        if(m_logger.isEnabledFor(Priority.ERROR)) 
          m_logger.error("TemplateManager.getIPAddress(): Exception: " + 
excpt.getMessage());
        throw excpt;
     }
  } // getIPAddress()


  /**
   * Compare versions.
   * 
   * @param   version1  
   * @param   version2 
   * 
   * @return  1: version1>version2
   *          0: version1=version2
   *          -1:version1<version2
   */



  public static int compareVersion(String version1, String version2)
  {

     int val1 = 0, val2 =0, order = 0;

     String delimiter = new String(".");

     // Splits on dots only, so "10.2.0" gives the tokens 10, 2 and 0; a null argument throws
     // NullPointerException at trim.
     StringTokenizer st1 = new StringTokenizer(version1.trim(), delimiter);

     StringTokenizer st2 = new StringTokenizer(version2.trim(), delimiter);


     while(st1.hasMoreTokens() && st2.hasMoreTokens())
     {
        val1 = Integer.parseInt(st1.nextToken());
        val2 = Integer.parseInt(st2.nextToken());
        if(val1 < val2)
        {
           order =  -1;
           break;
        }
        else if (val1 > val2)
        {
           order =  1;
           break;
        }
     }

     return order;

  } // compareVersion()


  // Following methods are only used for testing.





  public static void _printMesg(String msg)
  {
    // Messages are written only when the category is enabled for debug, so main prints nothing at
    // other levels.
    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug(msg);
      return;
  } // _printMesg()



  // just for test
  public static void main(String args[])
  {
    String          tempFileName;

    _printMesg("TemplateManager.main(): Started.");
    // At least four arguments are required; otherwise the usage text is logged and main returns.
    if(args.length < 4)
    {
      _printMesg("Usage: runclass em oracle.sysman.emo.util.dbclone.xml.TemplateManager <fileName>");
      return;
    }

    tempFileName = args[0];

    String[]          oneRow;
    ArrayList         fileList = new ArrayList();

    // create datafile list
    oneRow = new String[4];

    // Sample rows hold file name, status, file number and size, in that order.
    oneRow[0] = new String("datafile1.dbf");
    oneRow[1] =new String("ONLINE");
    oneRow[2] = new String("1");
    oneRow[3] = new String("300");
    fileList.add(oneRow);

    oneRow[0] = new String("datafile2.dbf");
    oneRow[1] =new String("ONLINE");
    oneRow[2] = new String("2");
    oneRow[3] = new String("200");
    fileList.add(oneRow);

    oneRow[0] = new String("datafile3.dbf");
    oneRow[1] =new String("OFFLINE");
    oneRow[2] = new String("3");
    oneRow[3] = new String("30");
    fileList.add(oneRow);


    TemplateManager        dbmanager=null;

    try
    {
      // Only an instance is created; no template is parsed, built or written.
      dbmanager = new TemplateManager();
    }
    catch(Exception excpt)
    {
      _printMesg(excpt.getMessage());
    }

    _printMesg("TemplateManager.main(): END.");
    return;
  } // main()
} // class TemplateManager
