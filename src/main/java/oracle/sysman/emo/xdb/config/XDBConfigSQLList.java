/*
 * Holds the SQL text and XPath strings used to read and change the XML DB configuration document
 * stored at /xdbconfig.xml. The SELECT constants query resource_view for that one path and return
 * each value under a column label taken from the matching name constant, so callers read results
 * by those labels. The update blocks fetch the current configuration with dbms_xdb.cfg_get, apply
 * updateXML with bound parameters, and write the result back with dbms_xdb.cfg_update. The _XML
 * path constants are XPaths meant for those updateXML calls. The privilege queries test read and
 * update rights on the same document, and the private constructor keeps the class from being
 * instantiated.
 */
package oracle.sysman.emo.xdb.config;

public class XDBConfigSQLList 
{

    //--------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------

    public static final String  COMMON_SESS_POOL_SIZE         = "commSessPoolSize";
  
    /**
     * The label constants are spliced into XDBCOMMONPARAMS_SQL_10G as double-quoted column
     * aliases. Quoting keeps their mixed case, so a JDBC lookup must use exactly these strings.
     */
    public static final String  COMMON_SESS_TIMEOUT              = "commSessTimeout";
    
    /**
     * This label and COMMON_CALL_TIMEOOUT are read from elements directly under sysconfig
     * (default-lock-timeout and call-timeout), not from protocolconfig/common like the pool size
     * and session timeout.
     */
    public static final String  COMMON_LOCK_TIMEOUT              = "commLockTimeout";
  
    public static final String  COMMON_CALL_TIMEOOUT             = "commCallTimeout";
    
    /**
     * Both FTP labels are read from protocolconfig/ftpconfig.
     */
    public static final String  FTP_PORT                         = "ftpPort";
    
    public static final String  FTP_SESS_TIMEOUT                 = "ftpSessTimeout";
    
    /**
     * The HTTP labels are read from protocolconfig/httpconfig.
     */
    public static final String  HTTP_PORT                        = "httpPort";

    public static final String  HTTP_SESS_TIMEOUT                = "httpSessTimeout";

    public static final String  HTTP_SERVER_NAME                 = "httpServerName";

    public static final String  HTTP_MAX_HDRSIZE                 = "httpMaxHeaderSize";

    public static final String  HTTP_MAX_REQBODY                 = "httpMaxReqBody";

    public static final String  HTTP_DEF_URLCHARSET              = "httpDefUrlCharSet";

    /**
     * Returns at most one row, because the WHERE clause matches only the /xdbconfig.xml resource,
     * with twelve columns in label order. Each column calls extract on the resource XML with
     * prefix a bound to the resource namespace and prefix b bound to the config namespace. It then
     * calls getStringVal, so every value arrives as a string, including the ports and sizes. The
     * paths start at a:Resource/a:Contents because resource_view wraps the config document in a
     * resource element. Adding a column needs a new label constant, a new extract clause and a
     * comma between clauses.
     */
    public static final String  XDBCOMMONPARAMS_SQL_10G = 
            " SELECT " +
            "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:session-pool-size/text()',"+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + COMMON_SESS_POOL_SIZE + "\", "+
            "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:call-timeout/text()',"+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + COMMON_CALL_TIMEOOUT + "\""+
            ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:session-timeout/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + COMMON_SESS_TIMEOUT + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:default-lock-timeout/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + COMMON_LOCK_TIMEOUT + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:ftpconfig/b:ftp-port/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + FTP_PORT + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:ftpconfig/b:session-timeout/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + FTP_SESS_TIMEOUT + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:http-port/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_PORT + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:session-timeout/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_SESS_TIMEOUT    + "\""+ 
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:server-name/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_SERVER_NAME    + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:max-header-size/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_MAX_HDRSIZE + "\""+
             ", " + 
            " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:max-request-body/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_MAX_REQBODY + "\", "+
             "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:default-url-charset/text()', "+
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getStringVal()"+
             " \"" + HTTP_DEF_URLCHARSET + "\""+  
             
            " FROM resource_view rv"+
            " WHERE any_path = '/xdbconfig.xml'" ;
            
    // MIME MAPPINGS 

    public static final String  MIME_MAPPINGS_COLNAME            = "mimeMappings";

    /**
     * Unlike the scalar query, this one extracts the whole mime-mappings element rather than its
     * text. getClobVal returns the serialized element as a CLOB, in the single column labelled
     * MIME_MAPPINGS_COLNAME.
     */
    public static final String XDBMIMEMAPPINGS_SQL =  
            " SELECT " +
            "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:mime-mappings'," +
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal()"  +
            " \"" + MIME_MAPPINGS_COLNAME + "\""+
            " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'" ;
    // Language Mappings 

    public static final String  LANG_MAPPINGS_COLNAME            = "langMappings";

    /**
     * Same shape as the mime query, but it reads the lang-mappings element under
     * common/extension-mappings.
     */
    public static final String XDBLANGMAPPINGS_SQL =  
    " SELECT " +
    "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:lang-mappings'," +
    "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal()" +
            " \"" + LANG_MAPPINGS_COLNAME + "\""+
    " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'" ;

    // Encoding Mappings 

    public static final String  ENCODING_MAPPINGS_COLNAME            = "encodingMappings";

    /**
     * Same shape, reading the encoding-mappings element.
     */
    public static final String XDBENCODINGMAPPINGS_SQL = 
            " SELECT " +
            "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:encoding-mappings'," +
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal()" +
            " \"" + ENCODING_MAPPINGS_COLNAME + "\""+
            " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'" ;

    // Charset Mappings 

    public static final String  CHARSET_MAPPINGS_COLNAME            = "charSetMappings";

    /**
     * Same shape, reading the charset-mappings element.
     */
    public static final String XDBCHARSETMAPPINGS_SQL = 
    " SELECT " +
    "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:common/b:extension-mappings/b:charset-mappings'," +
    "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal()" +
    " \"" + CHARSET_MAPPINGS_COLNAME + "\""+
    " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'" ;
    
    // Welcome file list

    public static final String  GETWELCOME_FILES_COLNAME         = "welcomeFiles";

    /**
     * Reads the welcome-file-list element under httpconfig/webappconfig as a CLOB.
     * XDBConfigWelcomeFileDataSource.getDataAsXML builds a replacement element of the same name.
     */
    public static final String XDBWELCOME_FILESSQL = 
            " SELECT " +
            "rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig/b:protocolconfig/b:httpconfig/b:webappconfig/b:welcome-file-list'," +
            "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"').getClobVal()" +
            " \"" + GETWELCOME_FILES_COLNAME + "\""+
            " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'" ; 


    // Update xdbconfig.xml
    public static final String  XDBCONFIG_UPD_SQL   = "DECLARE \n doc XMLTYPE;\n doc1 XMLTYPE; \n BEGIN\n   doc := dbms_xdb.cfg_get();\n   select updateXML( doc, ?, ?, ? ) into doc1 from dual; \n   dbms_xdb.cfg_update( doc1 );\n END; \n";
    
    
    /**
     * A default-namespace declaration, which is the form updateXML accepts as its optional
     * namespace argument. The welcome file writer also places it on its root element, so the
     * generated elements are in the config namespace.
     */
    public static final String  XDBCONFIG_NAMESPACE_VAL     = "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"";
    
    // Parameters passed for xdbconfig.xml updation
    // Sample - /xdbconfig/sysconfig/protocolconfig/httpconfig/http-port/text()
    
    public static final String  COMMON_SESS_POOL_SIZE_XML      = "/xdbconfig/sysconfig/protocolconfig/common/session-pool-size/text()";
    
    /**
     * The update paths start at xdbconfig, not at a resource wrapper, because updateXML runs on
     * the document returned by dbms_xdb.cfg_get. They carry no prefixes and depend on the
     * namespace argument. Each ends in text(), so a bound plain string replaces only the text
     * node.
     */
    public static final String  COMMON_SESS_TIMEOUT_XML        = "/xdbconfig/sysconfig/protocolconfig/common/session-timeout/text()";
   
    /**
     * Like the read query, the lock timeout sits directly under sysconfig.
     */
    public static final String  COMMON_LOCK_TIMEOUT_XML        = "/xdbconfig/sysconfig/default-lock-timeout/text()";
    
    /**
     * call-timeout also sits directly under sysconfig.
     */
    public static final String  COMMON_CALL_TIMEOOUT_XML       = "/xdbconfig/sysconfig/call-timeout/text()";
    
    /**
     * FTP port and FTP session timeout paths under protocolconfig/ftpconfig.
     */
    public static final String  FTP_PORT_XML                   = "/xdbconfig/sysconfig/protocolconfig/ftpconfig/ftp-port/text()";
    
    public static final String  FTP_SESS_TIMEOUT_XML           = "/xdbconfig/sysconfig/protocolconfig/ftpconfig/session-timeout/text()";
    
    /**
     * HTTP setting paths under protocolconfig/httpconfig, mirroring the columns of the read query.
     */
    public static final String  HTTP_PORT_XML                  = "/xdbconfig/sysconfig/protocolconfig/httpconfig/http-port/text()";
    
    public static final String  HTTP_SESS_TIMEOUT_XML          = "/xdbconfig/sysconfig/protocolconfig/httpconfig/session-timeout/text()";
    
    public static final String  HTTP_SERVER_NAME_XML           = "/xdbconfig/sysconfig/protocolconfig/httpconfig/server-name/text()";

    public static final String  HTTP_MAX_HDRSIZE_XML           = "/xdbconfig/sysconfig/protocolconfig/httpconfig/max-header-size/text()";

    public static final String  HTTP_MAX_REQBODY_XML           = "/xdbconfig/sysconfig/protocolconfig/httpconfig/max-request-body/text()";

    /**
     * Takes the same three placeholders as the text update, but the second value is parsed by
     * xmltype.createxml, so it must be a well-formed XML fragment. It pairs with the element paths
     * below, which name whole elements rather than text(), so a parsed node replaces the matched
     * element. A value that fails to parse raises an error before cfg_update is reached.
     */
    public static final String  XDBCONFIG_XML_UPD_SQL   = "DECLARE \n doc XMLTYPE;\n doc1 XMLTYPE; \n BEGIN\n   doc := dbms_xdb.cfg_get();\n   select updateXML( doc, ?, xmltype.createxml( ? ), ? ) into doc1 from dual; \n   dbms_xdb.cfg_update( doc1 );\n END; \n";

    
    /**
     * The element paths have no text() step and are intended for XDBCONFIG_XML_UPD_SQL. Each names
     * the element that the matching CLOB query reads.
     */
    public static final String  MIMEMAPPINGS_XML                   = "/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/mime-mappings";
    
    public static final String  LANGMAPPINGS_XML                   = "/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/lang-mappings";

    public static final String  CHARSETMAPPINGS_XML                = "/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/charset-mappings";

    public static final String  ENCODINGMAPPINGS_XML               = "/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/encoding-mappings";

    /**
     * The replacement for this element is the fragment built by
     * XDBConfigWelcomeFileDataSource.getDataAsXML.
     */
    public static final String  WELCOMEFILE_XML                    = "/xdbconfig/sysconfig/protocolconfig/httpconfig/webappconfig/welcome-file-list";

    /**
     * Opens a privilege element in the ACL namespace. The leading single quote, closed by the
     * trailing quote in PRIVILEGE_SUFFIX, makes the joined text a SQL string literal that XMLType
     * parses.
     */
    private final static String PRIVILEGE_PREFIX     = "'<privilege xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\" "+
                                                  "xmlns:dav=\"DAV:\" "+
                                                  "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "+
                                                  "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd "+
                                                                        "http://xmlns.oracle.com/xdb/acl.xsd\">";

    private final static String PRIVILEGE_SUFFIX     =  "</privilege>'";
    
    /**
     * The read check asks for both read-properties and read-contents in one privilege set.
     */
    private  static final String XDBCONFIG_READPRIV_ACL  =  PRIVILEGE_PREFIX + "<read-properties/><read-contents/>"+
                              													PRIVILEGE_SUFFIX;
    
    /**
     * The write check asks only for update.
     */
    private  static final String XDBCONFIG_WRITEPRIV_ACL =  PRIVILEGE_PREFIX + "<update/>" + PRIVILEGE_SUFFIX;

    /**
     * A one-row query returning DBMS_XDB.CheckPrivileges for the read set on /xdbconfig.xml. The
     * privilege XML is inlined into the SQL rather than bound, so the statement has no parameters.
     */
    public static final String XDBCONFIG_CHECK_READPERM_SQL =  
        "SELECT DBMS_XDB.CheckPrivileges( '/xdbconfig.xml', XMLType( " +
        XDBCONFIG_READPRIV_ACL                                         +
        ") ) FROM DUAL"                                                ;
    
    /**
     * The same check for the update privilege.
     */
    public static final String XDBCONFIG_CHECK_WRITEPERM_SQL =  
        "SELECT DBMS_XDB.CheckPrivileges( '/xdbconfig.xml', XMLType( " +
        XDBCONFIG_WRITEPRIV_ACL                                        +
        ") ) FROM DUAL"                                                ;


    //--------------------------------------------------------------------------
    // Non-public constructors
    //--------------------------------------------------------------------------

    private XDBConfigSQLList()
    {}

}
