/*
 * Reads the database's XML DB configuration resource /xdbconfig.xml and loads it into page beans
 * for four configuration pages, and works out the current user's read and update rights on that
 * resource. Each initializeBean overload is picked by the type of bean it is given. The main page
 * gets scalar values pulled by XPath extract and converted to display units. The mime,
 * other-mapping and welcome-file pages get CLOB fragments that are streamed through getXML into
 * XML parsers and set on the bean's UI data sources. After loading, every overload builds a fresh
 * bean of the same type from the privilege mask stored on obj, passes it to copyData and keeps it
 * on obj as that page's original copy, so initPrivilegesForUser sets the mask those copies carry;
 * SQL and I/O failures are logged and rethrown as AdminObjectException.
 */
package oracle.sysman.emo.xdb.config;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class handles the initialization of the XDB Configuration objects
 *
 */
public class XDBConfigInitializer extends EMObjectInitializer
{
    /**
     * Shared logger under the "em.xdb" category; all four logging helpers write through it, and
     * debug output is gated on its debug level.
     */
    private static final Category m_logger =
        Category.getInstance("em.xdb");
    /**
     * Codes 1 to 5 naming a scope of initialization: all pages, or only the main, mime-map,
     * other-map or welcome-file page.
     */
    public static final int INITIALIZE_ALL           = 1;
    public static final int INITIALIZE_MAINPAGE      = 2;
    public static final int INITIALIZE_MIMEMAP_PAGE   = 3;
    public static final int INITIALIZE_OTHERMAP_PAGE = 4;
    public static final int INITIALIZE_WELCOMEFILE_PAGE = 5;
    /**
     * This method is executed to initialize the bean
     */
    public void initialize(Attributes bean, EMConnection con)
        throws AdminObjectException
    {
    }

    /**
     *
     * @param bean The bean that has to be initialized
     * @param con The EMConnection
     * @throws AdminObjectException if the database call fails
     */
    public void initializeBean(XDBConfigObject obj, XDBConfigMainPageDetailsBean bean,
                               EMConnection con)
        throws AdminObjectException
    {
        logDebugMessage("XDBCOnfigInitializer.initializeBean() called for main page..."); 
        PreparedStatement stmt = null;
        ResultSet resultSet = null;    
        try {
            // One query pulls twelve settings, each the text node at an XPath under the xdbconfig
            // root, bound to namespaces through the prefixes a and b and returned as a string
            // column with its own alias; the WHERE clause limits the row to the configuration
            // resource itself.
            stmt = con.prepareStatement(" SELECT " + 
                                                "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:session-pool-size/text()','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"commSessPoolSize\", " +
                                                "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:call-timeout/text()','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"commCallTimeout\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:session-timeout/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"commSessTimeout\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:default-lock-timeout/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"commLockTimeout\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:ftpconfig/b:ftp-port/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"ftpPort\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:ftpconfig/b:session-timeout/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"ftpSessTimeout\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:http-port/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpPort\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:session-timeout/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpSessTimeout\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:server-name/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpServerName\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:max-header-size/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpMaxHeaderSize\", " + 
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:max-request-body/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpMaxReqBody\", " +
                                                " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:default-url-charset/text()', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal() \"httpDefUrlCharSet\" " +                                                    
                                        " FROM resource_view rv" +
                                        " WHERE any_path = '/xdbconfig.xml'");
            resultSet = stmt.executeQuery();
            // Only the first row is read; if the resource has no row, nothing is set on the bean
            // and no original copy is stored on obj.
            if (resultSet.next()) {
                ResultSetMetaData rsMetadata = resultSet.getMetaData();
                // Columns are matched by alias, case-insensitively, not by position, so reordering
                // the select list does not change which setter gets a value; an element absent
                // from the XML yields a null column, and getString passes that null on to the
                // setter or converter.
                for (int i=1; i <= rsMetadata.getColumnCount(); i++) {
                    String colName = rsMetadata.getColumnName(i);
                    String contents = resultSet.getString(i);
                    if ("commCallTimeout".equalsIgnoreCase(colName)) {
                        // Timeout values go through convertMilliSecondstoSeconds, which returns
                        // null for a null column.
                        bean.setCommonCallTimeout(convertMilliSecondstoSeconds(contents));
                    }
                    else if ("commLockTimeout".equalsIgnoreCase(colName)) {
                        bean.setCommonLockTimeout(convertMilliSecondstoSeconds(contents));
                    }
                    else if ("commSessPoolSize".equalsIgnoreCase(colName)) {
                        // Pool size, ports and the server name are stored exactly as returned,
                        // with no unit conversion.
                        bean.setCommonSessionPoolSize(contents);
                    }
                    else if ("commSessTimeout".equalsIgnoreCase(colName)) {
                        bean.setCommonSessionTimeout(convertMilliSecondstoSeconds(contents));
                    }
                    else if ("ftpPort".equalsIgnoreCase(colName)) {
                        bean.setFtpPort(contents);
                    }
                    else if ("ftpSessTimeout".equalsIgnoreCase(colName)) {
                        bean.setFtpSessionTimeout(convertMilliSecondstoSeconds(contents));
                    }
                    else if ("httpDefUrlCharSet".equalsIgnoreCase(colName)) {
                        // the default URL charset is not used
                    }
                    else if ("httpMaxHeaderSize".equalsIgnoreCase(colName)) {
                        // Header size is shown in kilobytes, e.g. 16384 becomes "16.0".
                        bean.setHttpMaxHdrSize(convertBytesToKB(contents));
                    }
                    else if ("httpPort".equalsIgnoreCase(colName)) {
                        bean.setHttpPort(contents);
                    }
                    else if ("httpServerName".equalsIgnoreCase(colName)) {
                        bean.setHttpServerName(contents);
                    }
                    else if ("httpSessTimeout".equalsIgnoreCase(colName)) {
                        bean.setHttpSessionTimeout(convertMilliSecondstoSeconds(contents));
                    }
                    else if ("httpMaxReqBody".equalsIgnoreCase(colName)) {
                        // Request body limit is shown in megabytes, e.g. 2097152 becomes "2.0".
                        bean.setHttpMaxReqBody(convertBytesToMB(contents));
                    }                                                                                                                        
                }
                // A fresh bean built from the privilege mask on obj is handed to copyData and then
                // kept on obj as the original main-page bean; this only runs when a row was found.
                XDBConfigMainPageDetailsBean tempBean =  
                    new XDBConfigMainPageDetailsBean(obj.getLoggedInUserResPrivs());
                bean.copyData(tempBean);
                obj.setOrigMainPageBean(tempBean);
            }
        } catch (SQLException e) {
            logException("Exception while getting common config info", e, Priority.ERROR);
            // Only the message text is carried into AdminObjectException; the stack trace goes to
            // the log just above.
            throw new AdminObjectException(e.getMessage());
        } finally {
            // Closes both statement and result set whether the query succeeded or failed.
            JDBCUtil.close(stmt, resultSet);
        }
    }
    
    /**
     * Loads the mime-mapping list: the extract returns the whole mime-mappings element as one
     * CLOB, and executeSQLAndParseXML parses it with type code 0 and closes its own statement, so
     * this method needs no finally block.
     */
    public void initializeBean(XDBConfigObject obj, 
                               XDBConfigMimeMapPageDetailsBean bean, EMConnection con)
        throws AdminObjectException {
	ArrayList mimeExtData;
        logDebugMessage("Initialize method called for mime map page bean...");                               
        try {
            String sqlStatement = " SELECT " +
                                  "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:mime-mappings','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal() \"mimeMappings\" " +                                                   
                                  " FROM resource_view rv" +
                                  " WHERE any_path = '/xdbconfig.xml'";
             mimeExtData = executeSQLAndParseXML(sqlStatement, 0, con);                                   
             // The parsed list becomes the objects of the bean's mime-map data source before
             // copyData is called, so the stored original is taken after the load.
             bean.getMimeMapDataSourceUI().setObjects(mimeExtData);
             XDBConfigMimeMapPageDetailsBean tempMimeBean = 
                 new XDBConfigMimeMapPageDetailsBean(obj.getLoggedInUserResPrivs());
             bean.copyData(tempMimeBean);
             obj.setOrigMimeMapPageBean(tempMimeBean);                             
	 } catch (SQLException e)  {
             logException("SQL Exception while getting mime mapping details", e, Priority.ERROR);
             throw new AdminObjectException(e.getMessage()); 
         } catch (IOException e) {
             logException("IO Exception while reading XML Data", e, Priority.ERROR);
             throw new AdminObjectException(e.getMessage());
         }       
    }    

    /**
     * Fills three separate tables for the other-mappings page, each from its own query on the same
     * resource; the type codes handed to the parser are 1 for the language, 2 for the encoding and
     * 3 for the charset fragment.
     */
    public void initializeBean(XDBConfigObject obj, 
                               XDBConfigOtherMapPageDetailsBean bean, EMConnection con)
        throws AdminObjectException {
        ArrayList langMapData;
        ArrayList encMapData;
        ArrayList charsetMapData;
        logDebugMessage("initialize bean called for other mappings....");
	try {
            String sqlStatement = " SELECT " +
                                  "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:lang-mappings','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal() \"langMappings\" " +                                                    
                                  " FROM resource_view rv" +
                                  " WHERE any_path = '/xdbconfig.xml'";
            // Each list is set on its data source right after its query, so a failure in a later
            // query leaves the earlier tables already filled but no original copy stored on obj.
            langMapData = executeSQLAndParseXML(sqlStatement, 1, con);
            bean.getLangMapDataSourceUI().setObjects(langMapData); 
            
            // The sqlStatement variable is reused; each query runs and is closed inside the helper
            // before the next string is built.
            sqlStatement = " SELECT " +
                                  "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:encoding-mappings','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal() \"encodingMappings\" " +
                                  " FROM resource_view rv" +
                                  " WHERE any_path = '/xdbconfig.xml'";

             encMapData = executeSQLAndParseXML(sqlStatement, 2, con);
             bean.getEncMapDataSourceUI().setObjects(encMapData);

             sqlStatement = " SELECT " +
                                  "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:charset-mappings','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal() \"charSetMappings\" " +
                                  " FROM resource_view rv" +
                                  " WHERE any_path = '/xdbconfig.xml'";

            charsetMapData = executeSQLAndParseXML(sqlStatement, 3, con);                                   
            bean.getCharSetDataSourceUI().setObjects(charsetMapData);
            /* keep a copy of the data as originally loaded */
            XDBConfigOtherMapPageDetailsBean tempOtherMapBean = 
                new XDBConfigOtherMapPageDetailsBean(obj.getLoggedInUserResPrivs());
            bean.copyData(tempOtherMapBean);
            obj.setOrigOtherMapPageBean(tempOtherMapBean);  
        } catch (SQLException e)  {
            logException("SQL Exception while getting mime mapping details", e, Priority.ERROR);
            throw new AdminObjectException(e.getMessage());
        } catch (IOException e) {
            logException("IO Exception while reading XML Data", e, Priority.ERROR);
            throw new AdminObjectException(e.getMessage());
        }
    }                                   

    /**
     * Welcome-file page: reads the welcome-file-list element as a CLOB and parses it with
     * XDBConfigWelcomeFileXMLParser rather than the shared map parser, so this method opens and
     * closes its own statement.
     */
    public void initializeBean(XDBConfigObject obj,
                               XDBConfigWelcomePageDetailsBean bean, EMConnection con)
        throws AdminObjectException {
        ArrayList welfileList;
        logDebugMessage("initialize bean called for welcome files...");
        PreparedStatement stmt = null;
        ResultSet resultSet = null;                               
        try {
            stmt = con.prepareStatement(" SELECT " + 
                                                "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:webappconfig/b:welcome-file-list','xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal() \"welcomeFiles\" " +
                                        " FROM resource_view rv" +
                                        " WHERE any_path = '/xdbconfig.xml'");
            resultSet = stmt.executeQuery();
            // getXML advances the result set to its first row; if there is none, a null reader is
            // handed to the parser.
            Reader xmlData = getXML(resultSet);

            XDBConfigWelcomeFileXMLParser welFileParser = new XDBConfigWelcomeFileXMLParser();
            welfileList = welFileParser.parseWelcomeFileData(xmlData);
            // The parsed list becomes the objects of the bean's welcome-file UI before copyData is
            // called.
            bean.getWelcomeFileUI().setObjects(welfileList);
            XDBConfigWelcomePageDetailsBean tempWelFilePageBean =
                new XDBConfigWelcomePageDetailsBean(obj.getLoggedInUserResPrivs());
            bean.copyData(tempWelFilePageBean);
            obj.setOrigWelFilePageBean(tempWelFilePageBean);
        } catch (SQLException e)  {
            logException("SQL Exception while getting mime mapping details", e, Priority.ERROR);
            throw new AdminObjectException(e.getMessage());
        } catch (IOException e) {
            logException("IO Exception while reading XML Data", e, Priority.ERROR);
            throw new AdminObjectException(e.getMessage());
        } finally {
            // The statement is closed only after parsing, since the reader was taken from a CLOB
            // in this result set.
            JDBCUtil.close(stmt,resultSet);
        }                                      
    }


    

    /**
     * Builds a privilege bit mask for the current user on /xdbconfig.xml: value 2 when the check
     * for read-properties and read-contents returns a positive number, 4 when the check for update
     * does. Each check calls DBMS_XDB.CheckPrivileges with the privilege set given as an XMLType
     * in the ACL namespace, selected from DUAL.
     */
    public void initPrivilegesForUser(XDBConfigObject obj, EMConnection con)
        throws AdminObjectException {
        logDebugMessage("#### XDBConfigInitializer.initPrivilegesForUser called....");
        Statement stmt = null;
        ResultSet results = null;
        // Starts with no rights; a missing, empty or non-numeric result leaves its bit clear
        // instead of failing the call.
        int loggedInUserPrivs = 0;
        try {
            stmt = con.createStatement();
            String sqlStatement = "SELECT DBMS_XDB.CheckPrivileges( '/xdbconfig.xml', " +
                                  "XMLType( '<privilege xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\" " +
                                  "xmlns:dav=\"DAV:\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                                  "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd http://xmlns.oracle.com/xdb/acl.xsd\">" + 
                                  "<read-properties/><read-contents/></privilege>') ) FROM DUAL";
            // The full SQL text is logged at debug level for each of the two checks.
            logDebugMessage("Executing sql:[ " + sqlStatement + "]");                      
            results = stmt.executeQuery(sqlStatement);
            if (results != null) {
                /* read */
                if (results.next()) {
                    String readAf = results.getString(1);
                    if (readAf != null && readAf.length() > 0) {
                        try {
                            if (Integer.parseInt(readAf) > 0) {
                                // OR sets the read bit without touching others; with both checks
                                // positive the mask ends as 2|4 = 6.
                                loggedInUserPrivs = loggedInUserPrivs|2;
                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric result is only logged, so the read bit stays clear and
                            // the method goes on to the write check.
                            logException("Exception while parsing read permission value from database", e, Priority.ERROR);
                        }
                    }
                    // The first result set is closed and nulled here before the same Statement
                    // runs the second query, so the finally block then deals with the second one.
                    results.close();
                    results = null;                    
                }
            }
            /* write */
            sqlStatement = "SELECT DBMS_XDB.CheckPrivileges( '/xdbconfig.xml', " +
                           "XMLType( '<privilege xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\" " +
                           "xmlns:dav=\"DAV:\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                           "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd http://xmlns.oracle.com/xdb/acl.xsd\">" +
                           "<update/></privilege>') ) FROM DUAL";
            logDebugMessage("Executing sql:[ " + sqlStatement + "]");
            results = stmt.executeQuery(sqlStatement);                

            if (results != null) {
                if (results.next()) {
                    String writeAf = results.getString(1);
                    if (writeAf != null && writeAf.length() > 0) {
                        try {
                            if (Integer.parseInt(writeAf) > 0) {
                                // Sets the write bit; with only this check positive the mask is 4.
                                loggedInUserPrivs = loggedInUserPrivs|4;
                            }
                        } catch (NumberFormatException e) {
                            logException("Exception while parsing write permission value from database", e, Priority.ERROR);
                        }
                    }                                        
                }        
            }   
            // The mask is stored only when both queries succeed; on SQLException obj keeps
            // whatever value it held before.
            obj.setLoggedInUserResPrivs(loggedInUserPrivs); 
        } catch (SQLException e) {
            logException("SQL Exception while getting logged in user privileges for xdbConfig.xml", e, Priority.ERROR);
            throw new AdminObjectException(e.getMessage());
        } finally {
            JDBCUtil.close(stmt, results);
        }
        logDebugMessage("#### XDBConfigInitializer.initPrivilegesForUser completed...");
    }


    /**
     * Logs the message that is passed in 
     * @param msg Message to be logged
     * @param priority priority
     */
    protected void logMessage(String msg, Priority priority)
    {
        //Debug messages will be logged with high verbosity
        if (priority.equals(Priority.DEBUG)) {
            // DEBUG messages are routed through logDebugMessage so they are dropped when debug
            // logging is off; other priorities go straight to the logger.
            logDebugMessage(msg);
        } else {
            m_logger.log(priority, msg);
        }
    }

    /**
     * Logs the exception
     * @param msg The error message
     * @param ex   The Throwable
     * @param priority The Priority
     */
    protected void logException(String msg, Throwable ex, Priority priority)
    {
        // Same split as logMessage, but the Throwable is passed along so its stack trace is
        // logged.
        if (priority.equals(Priority.DEBUG)) {
            logDebugMessage(msg, ex);
        } else {
            m_logger.log(priority, msg, ex);
        }
    }

    /**
     * Logs the message with verbosity
     * @param msg The message to be displayed
     */
    protected  void logDebugMessage(String msg)
    {
        // The isDebugEnabled check skips the log call when debug is off, though callers still
        // build the message string, such as the SQL text in initPrivilegesForUser.
        if (m_logger.isDebugEnabled()) {
            m_logger.log(Priority.DEBUG, msg);
        }
    }

    /**
     * Logs the message with verbosity
     * @param msg The message
     * @param th  The exception
     */
    protected  void logDebugMessage(String msg, Throwable th)
    {
        if (m_logger.isDebugEnabled()) {
            m_logger.log(Priority.DEBUG, msg, th);
        }
    }

    /**
     * Runs one CLOB-returning query and parses it with an XDBConfigMapDataParser built for the
     * given type code; SQL and I/O errors go to the caller, which wraps them, and the statement is
     * closed either way.
     */
    private ArrayList executeSQLAndParseXML(String sql, int type, EMConnection con) throws SQLException, IOException {
	// Starts as an empty list but is replaced by the parser's result; on an exception nothing is
	// returned.
	ArrayList mimeTypeList = new ArrayList();
        PreparedStatement stmt = null;
        ResultSet resultSet = null;
        try {
            stmt = con.prepareStatement(sql);
            resultSet = stmt.executeQuery();
            Reader xmlData = getXML(resultSet);
            XDBConfigMapDataParser mimeMapParser = new XDBConfigMapDataParser(type);
            logDebugMessage("Parsing XML returned");
            // Parsing happens before the finally block closes the statement, so the CLOB reader is
            // consumed while its result set is still open.
            mimeTypeList = mimeMapParser.parseExtData(xmlData);
        } finally {
            JDBCUtil.close(stmt, resultSet);
        }
        return mimeTypeList;
    }

    /**
     * Reads only column 1 of the next row as a CLOB and returns its character stream; returns null
     * when the result set is null or has no row.
     */
    private Reader getXML(ResultSet resultSet) throws SQLException, IOException {
        Reader reader = null;
	if (resultSet != null && resultSet.next()) {
	    Clob xmlData = resultSet.getClob(1);
	    reader = xmlData.getCharacterStream();
	}
	return reader;	
    } 

    /**
     * Returns null for null input; text that is not a whole number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String convertMilliSecondstoSeconds(String contents) {
        if (contents != null) {
            int intVal = Integer.parseInt(contents);
            return (new Integer(intVal/100)).toString();
        }
        return null;    
    }

    /**
     * Divides by 1024 as a double and formats with Double.toString, so 1536 becomes "1.5" and 1024
     * becomes "1.0"; null in gives null out, and non-numeric text throws NumberFormatException.
     */
    private String convertBytesToKB(String contents) {
        if (contents != null) {
            double dval = Double.parseDouble(contents);
            return (new Double(dval/1024)).toString();        
        }
        return null;
    }

    /**
     * Same pattern with 1024*1024 as divisor; that int product is 1048576, well within int range
     * before it widens to double, so 3145728 becomes "3.0".
     */
    private String convertBytesToMB(String contents) {
        if (contents != null) {
            double dval = Double.parseDouble(contents);
            return (new Double(dval/(1024*1024))).toString();        
        }
        return null;                
    }

    
}
