/*
 * Holds the shared machinery of change-management processing: it reads a scope specification from
 * the repository, builds dictionary queries for a target database, turns metadata XML into DDL
 * through an XSL stylesheet, and compares two object lists. getScopeSpecInfo must run first,
 * because the typemask, schema set, flags and scope-spec id it loads are what the SQL builders,
 * the object-mode temporary table and the mode getters read. Object definitions come from a
 * dbms_metadata handle as CLOBs, which are passed one at a time to a single parser worker thread.
 * Two result sorted by typecode, owner and name are merged in step, and each finding goes to the
 * compareLoopFinding hook that subclasses override.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.ByteArrayOutputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.GenMdDDLBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.apache.log4j.Category;

/*
DESCRIPTION
  Base class for change-management processors that read the scope specification
  from the repository and object definitions from a target database.
*/
public abstract class CMProcessor
{
    // Object type constants
    // Take care when changing these values!
    public static final int SCHEMA_MATCH = -2;
    /**
     * Each typecode n from 0 to 18 also stands for bit 1<<n in the typemasks. SCHEMA_MATCH (-2)
     * lies outside that range and marks schema rows; the schema-list query hard-codes match_types
     * = -2 for them.
     */
    public static final int TABLE_MATCH = 0;
    //!!! Before adding any new object type, change LAST_TYPECODE !!!!!
    protected static final int FIRST_TYPECODE = TABLE_MATCH;
    /**
     * Typecodes must stay contiguous from FIRST_TYPECODE to LAST_TYPECODE, because
     * generateTypeList walks that range. They must also match the numeric case labels in
     * intTypeToMDAPIType and MDAPITypeToIntType and the decode lists in the SQL strings.
     */
    public static final int INDEX_MATCH = 1;
    public static final int VIEW_MATCH = 2;
    public static final int TRIGGER_MATCH = 3;
    public static final int SYNONYM_MATCH = 4;
    public static final int PACKAGE_MATCH = 5;
    public static final int PACKAGE_BODY_MATCH = 6;
    public static final int PROCEDURE_MATCH = 7;
    public static final int FUNCTION_MATCH = 8;
    public static final int SEQUENCE_MATCH = 9;
    public static final int DBLINK_MATCH = 10;
    public static final int MVIEW_MATCH = 11;
    public static final int MVIEW_LOG_MATCH = 12;
    public static final int CLUSTER_MATCH = 13;
    public static final int TABLESPACE_MATCH = 14;
    public static final int ROLLBACK_SEG_MATCH = 15;
    public static final int USER_MATCH = 16;
    public static final int ROLE_MATCH = 17;

    public static final int PROFILE_MATCH = 18;

    /**
     * Sets the upper bound of the generateTypeList loop and the size of the type-name map, so a
     * typecode above it never appears in a generated type list.
     */
    protected static final int LAST_TYPECODE = PROFILE_MATCH;
    
    
    // map of typemask integers to full strings
    private static HashMap m_intToObjTypeMap = new HashMap(LAST_TYPECODE+1, (float)1.0);
    static {
        // These are the space-separated names that dba_objects.object_type uses, for example
        // "PACKAGE BODY" and "DATABASE LINK"; intTypeToMDAPIType returns the underscore forms
        // instead.
        m_intToObjTypeMap.put(new Integer(TABLE_MATCH), "TABLE");
        m_intToObjTypeMap.put(new Integer(INDEX_MATCH), "INDEX");
        m_intToObjTypeMap.put(new Integer(VIEW_MATCH), "VIEW");
        m_intToObjTypeMap.put(new Integer(TRIGGER_MATCH), "TRIGGER");
        m_intToObjTypeMap.put(new Integer(SYNONYM_MATCH), "SYNONYM");
        m_intToObjTypeMap.put(new Integer(PACKAGE_MATCH), "PACKAGE");
        m_intToObjTypeMap.put(new Integer(PACKAGE_BODY_MATCH), "PACKAGE BODY");
        m_intToObjTypeMap.put(new Integer(PROCEDURE_MATCH), "PROCEDURE");
        m_intToObjTypeMap.put(new Integer(FUNCTION_MATCH), "FUNCTION");
        m_intToObjTypeMap.put(new Integer(SEQUENCE_MATCH), "SEQUENCE");
        m_intToObjTypeMap.put(new Integer(DBLINK_MATCH), "DATABASE LINK");
        m_intToObjTypeMap.put(new Integer(MVIEW_MATCH), "MATERIALIZED VIEW");
        m_intToObjTypeMap.put(new Integer(MVIEW_LOG_MATCH), "MATERIALIZED VIEW LOG");
        m_intToObjTypeMap.put(new Integer(CLUSTER_MATCH), "CLUSTER");
        m_intToObjTypeMap.put(new Integer(TABLESPACE_MATCH), "TABLESPACE");
        m_intToObjTypeMap.put(new Integer(ROLLBACK_SEG_MATCH), "ROLLBACK SEGMENT");
        m_intToObjTypeMap.put(new Integer(USER_MATCH), "USER");
        m_intToObjTypeMap.put(new Integer(ROLE_MATCH), "ROLE");
        m_intToObjTypeMap.put(new Integer(PROFILE_MATCH), "PROFILE");
    }
    // non-schema object types
    protected static final int NS_TYPES_MASK =
    	(1 << TABLESPACE_MATCH) + (1 << ROLLBACK_SEG_MATCH) + (1 << USER_MATCH) + (1 << ROLE_MATCH) + (1 << PROFILE_MATCH);

    // types to not do modifyByTime comparisons on
    protected static final int NON_MTIME_TYPES_MASK = 0x1c00;
    
    // internal flags to control CM processing
    //!!! Also refer to the functions getScopeSpecInfo(), getObjectMode(), getMode(), etc. !!!
    public static final int SCHEMA_MODE = 0;
    /**
     * Mode values and flag bits are separate groups that share numbers: OBJECT_MODE and
     * INCLUDE_GRANTS are both 1. Modes are whole values returned by getMode, while INCLUDE_GRANTS
     * through COMPARE_STATS are bits tested against m_ssFlags.
     */
    public static final int OBJECT_MODE =  1;
    /**
     * s_checkGrantMode and s_checkIncludeAllMode hard-code bitand 1 and bitand 2, so these two bit
     * values must keep matching those literals.
     */
    public static final int INCLUDE_GRANTS = 1;
    public static final int INCLUDE_ALL_SCHEMAS = 2;
    public static final int IGNORE_PHYSICAL_ATTS = 4;
    public static final int IGNORE_TABLESPACE = 8;
    public static final int MATCH_CONSTRAINTS = 16;
    /**
     * These are value pairs, not bits: the getters read only bit 16 (MATCH_CONSTRAINTS) and bit 32
     * (CONSTRAINT_NAME_DIFFS), so a set bit means the value 1 of each pair.
     */
    public static final int MATCH_CONSTS_BY_DEF = 0; 
    public static final int MATCH_CONSTS_BY_NAME = 1;
    public static final int CONSTRAINT_NAME_DIFFS = 32;
    public static final int IGNORE_NAME_DIFFS = 0;
    public static final int REPORT_NAME_DIFFS = 1;
    public static final int LOGICAL_SQL_COMPARE = 64;
    public static final int COMPARE_STATS = 128;

    // Additional modes for CM processing
    public static final int DEPENDENT_MODE = 2;
    /**
     * These continue the mode numbering after SCHEMA_MODE (0) and OBJECT_MODE (1).
     */
    public static final int DELTA_NONSCHEMA_MODE = 3;
    public static final int DELTA_DEPENDENT_MODE = 4;
    public static final int SCHEMA_MODE_RIGHT_SIDE = 5;

    // Used by obtainXslDoc to locate the stylesheets
    private ServletContext m_servletContext;

    // Constants used by the CM mechanism
    protected static final int SIDE_1 = 1;

    /**
     * Chooses which of the two init-thread fields initObjIDThread stores its thread in; any value
     * other than SIDE_1 selects side 2.
     */
    protected static final int SIDE_2 = 2;

    /**
     * These are finding codes passed to compareLoopFinding: one side only, both sides, or
     * BOTH_EMPTY, which is sent once after both inputs run out.
     */
    protected static final int SIDE_1_ONLY = 1;

    protected static final int SIDE_2_ONLY = 2;

    protected static final int BOTH_SIDES = 3;
    
    protected static final int BOTH_EMPTY = 4;
    
    /**
     * Query kinds passed as objectModeOrFilterIdx select the column layout in initObjID.
     * SCHEMA_OBJ_QUERY has the same value as OBJECT_MODE, so it reads the same five columns; kinds
     * without a case set no fields.
     */
    protected static final int SCHEMA_OBJ_QUERY = 1;

    protected static final int NONSCHEMA_OBJ_QUERY = 2;

    protected static final int OBJ_GRANT_QUERY = 3;

    protected static final int SYS_GRANT_QUERY = 4;

    protected static final int ROLE_GRANT_QUERY = 5;

    protected static final int NS_BL_TO_COMP = 6;

    protected static final int QUOTA_GRANT_QUERY = 7;

    protected static final int PROXY_GRANT_QUERY = 8;

    protected static final int CONS_GROUP_QUERY = 9;
    
    protected static final int COMBO_GRANT_QUERY = 10;

    protected static final int REMOVE_PREV_VERSION = 1;

    protected static final int NO_REMOVE_PREV_VERSION = 2;
    /**
     * Passed as the only input bind of the getSSIDCall statement to look up the scope-spec RAW id.
     * The RAW constructor stores the RAW's string value here.
     */
    private String m_objectID;

    /**
     * Stays null until getScopeSpecInfo runs; initObjsGTT and the flag queries dereference it.
     */
    private RAW m_scopeSpecID;

    /**
     * Used for every repository query. No method here closes it.
     */
    private Connection m_reposConn;

    /**
     * Set only by the string constructors; it stays null when the RAW constructor is used.
     */
    private String m_execID;

    /**
     * Holds 0 until a subclass calls setVersion.
     */
    private int m_thisVersion;

    /**
     * Bit n set means typecode n is in scope. For example, tables and views give 1 | 4 = 5.
     */
    private int m_typemask;
    
    /**
     * The part of m_typemask that covers non-schema types (bits 14 to 18 only).
     */
    private int m_NStypemask;

    /**
     * Computed on first use and then reused, so it does not follow later changes to m_typemask.
     */
    private String m_typeList = null;

    /**
     * Cached in the same way from m_NStypemask.
     */
    private String m_nonSchemaTypeList = null;
    
    /**
     * Filled by getScopeSpecInfo and null before then, so getSchemaList requires that call to have
     * run first.
     */
    private HashSet m_schemaHashSet = null;

    /**
     * Also null when the schema set is empty; in that case it is rebuilt, again as null, on each
     * call.
     */
    private String m_schemaList;

    private boolean m_objectMode = false;

    /**
     * Keeps 0, meaning every option off, when the scope spec has no flags row.
     */
    private int m_ssFlags = 0;

    /**
     * Prepared on first use against the connection passed then, and reused on later calls even if
     * another connection is passed, until closeClobStmts clears it.
     */
    private OracleCallableStatement m_fetchClobStmt = null;

    private OracleCallableStatement m_closeStmt = null;

    /**
     * This field and m_processor are replaced together by obtainXslDoc; both stay null until its
     * first call.
     */
    private XSLStylesheet m_sst = null;

    /**
     * Starts at -1, which matches no typecode from 0 to 18, so the first obtainXslDoc call with
     * such a type always loads a stylesheet.
     */
    private int m_wasXSLType = -1;

    private boolean m_wasXSLGrant = false;

    private boolean m_wasXSLDep = false;

    private XSLProcessor m_processor = null;
    
    // Root dir of XSL templates when the caller is not a Servlet.
    protected String m_XSLRoot = null;

    /**
     * Output parameter 1 receives the typemask as a NUMBER; parameter 2 takes the scope-spec RAW
     * id.
     */
    private static final String s_getSSTypemask = "begin ? := mgmt_cm.get_scope_spec_typemask(?); end;";

    // Checks if we are in object mode
    private static final String s_checkObjectMode = "select 1 from mgmt_cm_scopespec_names where ss_guid=? and match_types>-1";

    // Checks if the scope spec includes grants
    private static final String s_checkGrantMode = "select 1 from mgmt_cm_scopespecs where ss_guid=? and bitand(flags,1)>0";

    // Gets the scope spec flags
    private static final String s_getScopeSpecFlags = "select flags from mgmt_cm_scopespecs where ss_guid=?";

    // Checks if we are in include all schemas mode
    private static final String s_checkIncludeAllMode = "select 1 from mgmt_cm_scopespecs where ss_guid=? and bitand(flags,2)>0";

    // Session-private table holding the Object Mode scopespec names
    private static final String s_createObjsGTTSql = "CREATE GLOBAL TEMPORARY TABLE "
            + "MGMT$CM_SSNAMES_GTT "
            + "(OBJECT_TYPE VARCHAR2(25) NOT NULL, "
            + "SCHEMA VARCHAR2(30), "
            + "NAME VARCHAR2(128) NOT NULL,"
            + "CONSTRAINT MGMT$CM_SSNAMES_GTT_UC UNIQUE (OBJECT_TYPE, SCHEMA, NAME)) ON COMMIT PRESERVE ROWS";

    // Get SS triplets
    protected static final String s_getSSObjectTriplets = "SELECT match_types, schema, name "
            + "FROM mgmt_cm_scopespec_names WHERE ss_guid =? " + "ORDER BY 1 ASC, 2 ASC, 3 ASC";

    // Get list of SS schemas
    protected static final String s_getScopeSpecSchemasSQL = "SELECT name FROM mgmt_cm_scopespec_names WHERE "
            + "ss_guid = ? AND match_types = -2";

    /**
     * The positional binds :1 to :3 are filled by setString(1..3) in initObjsGTT, in type, schema,
     * name order.
     */
    private static final String s_insertGTTSql = "INSERT INTO MGMT$CM_SSNAMES_GTT "
        + "(OBJECT_TYPE,SCHEMA,NAME) VALUES (:1,:2,:3)";
    
    /**
     * cleanupObjsGTT runs this before s_dropGTTSql.
     */
    private static final String s_truncateGTTSql = "TRUNCATE TABLE MGMT$CM_SSNAMES_GTT";
    private static final String s_dropGTTSql = "DROP TABLE MGMT$CM_SSNAMES_GTT";

    /**
     * Columns are typecode, owner, name, last DDL time and a fifth value, which is null for
     * dba_objects rows and the master table for materialized view logs. initObjID in OBJECT_MODE
     * reads that fifth column as the hash key. UNION also removes duplicate rows. Dictionary types
     * missing from the decode map to -1.
     */
    private static final String s_objectsModeSQL;

    /**
     * This variant has four columns and no materialized view log branch, and it drops database
     * links and materialized views.
     */
    private static final String s_objectsModeSQLNoMtime;

    static {
        // Object mode objects from dba_objects, plus materialized view logs
        s_objectsModeSQL = "SELECT * FROM ( "
                + "SELECT decode (d.object_type , 'TABLE', " + TABLE_MATCH + ", 'INDEX', " + INDEX_MATCH + ", 'VIEW', "
                + VIEW_MATCH + ", 'TRIGGER', " + TRIGGER_MATCH + ", 'SYNONYM', " + SYNONYM_MATCH + ", 'PACKAGE', "
                + PACKAGE_MATCH + ", 'PACKAGE BODY', " + PACKAGE_BODY_MATCH + ", 'PROCEDURE', " + PROCEDURE_MATCH
                + ", 'FUNCTION', " + FUNCTION_MATCH + ", 'SEQUENCE', " + SEQUENCE_MATCH + ", 'DATABASE LINK', "
                + DBLINK_MATCH + ", 'MATERIALIZED VIEW', " + MVIEW_MATCH + ", 'CLUSTER', " + CLUSTER_MATCH + ", -1), "
                + "d.owner, d.object_name, d.last_ddl_time, null "
                + " FROM dba_objects d, mgmt$cm_ssnames_gtt t1 "
                + " WHERE d.object_name = t1.name " + " AND d.owner = t1.schema "
                + " AND d.object_type = t1.object_type "
                + "UNION "
                + "SELECT " + MVIEW_LOG_MATCH
                + ", t1.schema, l.log_table, null, l.master "
                + "  FROM dba_mview_logs l, mgmt$cm_ssnames_gtt t1 "
                + "  WHERE l.log_owner = t1.schema "
                + "    AND l.log_table = t1.name "
                + "    AND t1.object_type = '" + intTypeToMDAPIType(MVIEW_LOG_MATCH) + "') "
                + " ORDER BY 1 ASC, 2 ASC, 3 ASC";

        // Both object-mode queries sort by typecode, owner and name, which is the order
        // compareObjSequences relies on when merging.
        s_objectsModeSQLNoMtime =
        "SELECT decode (d.object_type , 'TABLE', "
                + TABLE_MATCH + ", 'INDEX', "
                + INDEX_MATCH + ", 'VIEW', "
                + VIEW_MATCH + ", 'TRIGGER', "
                + TRIGGER_MATCH + ", 'SYNONYM', "
                + SYNONYM_MATCH + ", 'PACKAGE', "
                + PACKAGE_MATCH + ", 'PACKAGE BODY', "
                + PACKAGE_BODY_MATCH + ", 'PROCEDURE', "
                + PROCEDURE_MATCH + ", 'FUNCTION', "
                + FUNCTION_MATCH + ", 'SEQUENCE', "
                + SEQUENCE_MATCH + ", 'CLUSTER', "
                + CLUSTER_MATCH + ", -1), d.owner, d.object_name, d.last_ddl_time "
                + " FROM dba_objects d, mgmt$cm_ssnames_gtt t1 "
                + " WHERE d.object_name = t1.name "
                + " AND d.owner = t1.schema "
                + " AND d.object_type = t1.object_type "
                + " AND d.object_type != 'DATABASE LINK' "
                + " AND d.object_type != 'MATERIALIZED VIEW' "
                + " ORDER BY 1 ASC, 2 ASC, 3 ASC";

    }

    /**
     * Starts a ROWSET document with the platform line separator; the shown code never writes a
     * closing tag for it on its own.
     */
    public static String header = "<?xml version='1.0' encoding='UTF-8'?>"
            + System.getProperty("line.separator") + "<ROWSET>";

    /**
     * Closes a ROW and then the ROWSET, so whatever text comes before it must have left a ROW
     * element open.
     */
    public static String tail = "</ROW>" + System.getProperty("line.separator") + "</ROWSET>";

    /*
     * UTILITY FUNCTIONS
     */

    /**
     * Converts the integer typemask typecodes to full string type names
     */
    protected String intTypeToObjType(int typeCode)
    {
        // The map key is a boxed Integer, so the lookup matches on the int value.
        String objType = (String) m_intToObjTypeMap.get(new Integer(typeCode));
        // An unknown code prints a message and a stack trace but does not throw, and the method
        // returns null.
        if (objType == null)
        {
            System.out.println("Unknown integer type: " + typeCode);
            (new Throwable()).printStackTrace();
        }
        return objType;
    }

    /*
     * Splits the text at each delimiter; the first chunk is cut to start at "<ROW>".
     */
    public static ArrayList getTokens(String text, String delim)
    {
        // 80 is only the starting capacity; the list grows as needed.
        ArrayList ret = new ArrayList(80);

        int nextSearch = 0;
        int hitPos = 0;
        int retCount = 0;
        // Null or empty text yields an empty list.
        if (text == null || text.length() == 0)
        {
            return ret;
        }
        // A null delimiter is treated as a single space.
        if (delim == null)
        {
            delim = " ";
        }

        try
        {
            int delimLen = delim.length();

            // Each pass searches from the start of the shrinking remainder, so every delimiter
            // found is consumed. For example, "x<ROW>a|<ROW>b|c" split on "|" gives "<ROW>a",
            // "<ROW>b", "c".
            for (hitPos = text.indexOf(delim); hitPos != -1; hitPos = text.indexOf(delim))
            {
                String hit = null;

                // Two delimiters in a row produce an empty token.
                if (hitPos == 0)
                {
                    // string is empty - use ""
                    hit = "";
                }
                else
                {
                    hit = text.substring(0, hitPos);
                }
                // Only the first token is cut so that it starts at "<ROW>"; later tokens are kept
                // as they are.
                if (retCount == 0)
                {
                    // remove everything before "<ROW>"
                    nextSearch = hit.indexOf("<ROW>");
                    hit = hit.substring(nextSearch);
                }

                ret.add(hit);
                retCount++;
                // Moves past the whole delimiter, so delimiters of more than one character work.
                hitPos += delimLen;
                if (hitPos < text.length())
                {
                    text = text.substring(hitPos, text.length());
                }
                else
                {
                    // A trailing delimiter leaves an empty remainder, and no empty last token is
                    // added.
                    text = "";

                }
            }
            if (text.length() > 0)
            {
                ret.add(text);
            }
        }
        catch (NullPointerException ne)
        {
            // dont care
        }

        // A NullPointerException caught above also ends up here, returning the tokens gathered up
        // to that point.
        return ret;
    }

    // Returns the MDAPI type given an integer
    public static String intTypeToMDAPIType(int typeCode)
    {
        String objType = null;
        // The case labels are the literal values of the *_MATCH constants. The names use
        // underscores (PACKAGE_SPEC, DB_LINK). Any other code, including SCHEMA_MATCH, returns the
        // marker string rather than null.
        switch (typeCode)
        {
            case 0:
                objType = "TABLE";
                break;

            case 1:
                objType = "INDEX";
                break;

            case 2:
                objType = "VIEW";
                break;

            case 3:
                objType = "TRIGGER";
                break;

            case 4:
                objType = "SYNONYM";
                break;

            case 5:
                objType = "PACKAGE_SPEC";
                break;

            case 6:
                objType = "PACKAGE_BODY";
                break;

            case 7:
                objType = "PROCEDURE";
                break;

            case 8:
                objType = "FUNCTION";
                break;

            case 9:
                objType = "SEQUENCE";
                break;

            case 10:
                objType = "DB_LINK";
                break;

            case 11:
                objType = "MATERIALIZED_VIEW";
                break;
                
            case 12:
            	objType = "MATERIALIZED_VIEW_LOG";
            	break;
            	
            case 13:
                objType = "CLUSTER";
                break;
                
            case 14:
                objType = "TABLESPACE";
                break;
                
            case 15:
                objType = "ROLLBACK_SEGMENT";
                break;
                
            case 16:
                objType = "USER";
                break;
                
            case 17:
                objType = "ROLE";
                break;

            case 18:
                objType = "PROFILE";
                break;

            default:
                objType = "***UNKNOWN TYPE***";
        }

        return objType;
    }
    
    /**
     * Reverses intTypeToMDAPIType for its 19 names, so the two round-trip for every code from 0 to
     * 18. Any other name, including the unknown-type marker, gives -1. A null argument throws
     * NullPointerException at the first equals call.
     */
    public static int MDAPITypeToIntType(String objType) {
    	int typecode = -1;
    	if (objType.equals("TABLE"))
    		typecode = 0;
    	else if (objType.equals("INDEX"))
    		typecode = 1;
    	else if (objType.equals("VIEW"))
    		typecode = 2;
    	else if (objType.equals("TRIGGER"))
    		typecode = 3;
    	else if (objType.equals("SYNONYM"))
    		typecode = 4;
    	else if (objType.equals("PACKAGE_SPEC"))
    		typecode = 5;
    	else if (objType.equals("PACKAGE_BODY"))
    		typecode = 6;
    	else if (objType.equals("PROCEDURE"))
    		typecode = 7;
    	else if (objType.equals("FUNCTION"))
    		typecode = 8;
    	else if (objType.equals("SEQUENCE"))
    		typecode = 9;
    	else if (objType.equals("DB_LINK"))
    		typecode = 10;
    	else if (objType.equals("MATERIALIZED_VIEW"))
    		typecode = 11;
    	else if (objType.equals("MATERIALIZED_VIEW_LOG"))
    		typecode = 12;
    	else if (objType.equals("CLUSTER"))
    		typecode = 13;
    	else if (objType.equals("TABLESPACE"))
    		typecode = 14;
    	else if (objType.equals("ROLLBACK_SEGMENT"))
    		typecode = 15;
    	else if (objType.equals("USER"))
    		typecode = 16;
    	else if (objType.equals("ROLE"))
    		typecode = 17;
    	else if (objType.equals("PROFILE"))
    		typecode = 18;
    	return typecode;
    }

    protected ServletContext getServletContext() {
       return m_servletContext;
    }
    

    /**
     * Null until obtainXslDoc has loaded a stylesheet.
     */
    protected XSLStylesheet getXSLStylesheet() {
       return m_sst;
    }

    /**
     * Null until obtainXslDoc runs; it is paired with the stylesheet built at the same time.
     */
    protected XSLProcessor getXSLProcessor() {
       return m_processor;
    }


    /**
     * Sets xsl root for generating DDLs
     * 
     * @param xslRoot
     *            XSL root
     */
    public void setXSLRoot(String xslRoot)
    {
        // No separator is inserted between this root and WEBAPPS_XSL_PATH in obtainXslDoc, so the
        // root must already form a valid prefix.
        m_XSLRoot = xslRoot;
    }

    /**
     * Leaves the execution id and servlet context null, so obtainXslDoc must use m_XSLRoot; a null
     * objectId throws NullPointerException.
     */
    public CMProcessor(RAW objectId, Connection connection)
    {
        m_objectID = objectId.stringValue();
        m_reposConn = connection;
    }

    /**
     * Without a servlet context, stylesheets are found through m_XSLRoot.
     */
    public CMProcessor(String objectId, String executionId, Connection connection)
    {
        m_objectID = objectId;
        m_execID = executionId;
        m_reposConn = connection;
    }


    /**
     * When a context is given, obtainXslDoc resolves stylesheets through it, and m_XSLRoot is
     * ignored.
     */
    public CMProcessor(String objectId, String executionId, Connection connection, ServletContext cntx)
    {
        this(objectId, executionId, connection);
        m_servletContext = cntx;
   }

    /*
     * SIMPLE ACCESSORS
     */
    protected Connection getReposConnection()
    {
        return m_reposConn;
    }

    protected String getCMObjectID()
    {
        return m_objectID;
    }

    protected RAW getScopeSpecID()
    {
        return m_scopeSpecID;
    }

    protected String getExecutionID()
    {
        return m_execID;
    }

    protected void setVersion(int version)
    {
        this.m_thisVersion = version;
    }

    public int getVersion() {
        return m_thisVersion;
    }

    protected int getTypemask()
    {
        return m_typemask;
    }
 
    protected int getNonSchemaTypemask() {
        return m_NStypemask;
    }

    protected String getSchemaList()
    {
        if (m_schemaList == null)
        {
            // Calls getSchemaHashSet, which is null before getScopeSpecInfo has run.
            m_schemaList = getSchemasList(getSchemaHashSet());
        }
        return m_schemaList;
    }

    protected HashSet getSchemaHashSet()
    {
        return m_schemaHashSet;
    }

    /**
     * Creates a string formated like "('owner1', 'owner2', ..., 'ownerN')"
     * 
     * @return the formatted list, or null if the collection is empty
     */
    protected String getSchemasList(Collection schemaHast)
    {
        // An empty collection returns null instead of "()", so callers splicing the result into
        // SQL must test for null.
        if (schemaHast.isEmpty())
        {
            return null;
        }

        boolean first = true;
        // The order follows the collection's iterator; for a HashSet that order is unspecified.
        // For example, {"HR", "O'B"} can give ('HR', 'O''B').
        Iterator schItr = schemaHast.iterator();
        StringBuffer buff = new StringBuffer("(");
        while (schItr.hasNext())
        {
            if (!first)
            {
                buff.append(", ");
            }

            String schema = (String) schItr.next();
            // double embedded quotes so each name stays a single SQL literal
            buff.append("'").append(schema == null ? null : schema.replace("'", "''")).append("'");

            first = false;
        }

        buff.append(")");
        return new String(buff);
    }

    protected String getTypeList()
    {
        if (m_typeList == null)
        {
            // Built from the full typemask, including non-schema bits when those are set.
            m_typeList = generateTypeList(getTypemask());
        }
        return m_typeList;
    }

    protected String getNonSchemaTypeList() {
        if (m_nonSchemaTypeList == null) 
            m_nonSchemaTypeList = generateTypeList(getNonSchemaTypemask());
        return m_nonSchemaTypeList;
    }

    /**
     * A mask of 0 gives null. Otherwise each set bit from 0 to 18 adds its quoted dictionary name
     * in ascending order; for example, mask 5 gives ('TABLE','VIEW') and bit 6 gives 'PACKAGE
     * BODY'. Bits above 18 are ignored.
     */
    private String generateTypeList(int typeMask)
    {
        String retStr = null;
        if (typeMask != 0)
        {
            StringBuffer buff = new StringBuffer();
            buff.append("(");
            boolean first=true;
            for (int i=FIRST_TYPECODE; i<=LAST_TYPECODE; i++)
            {
                int type = 1 << i;
                if ((typeMask & type) != 0)
                {
                    if (!first)
                    {
                        buff.append(",");
                    }
                    buff.append("'").append(intTypeToObjType(i)).append("'");
                    first=false;
                }
            }
            buff.append(")");
            retStr = new String(buff);
        }
        return retStr;
    }

    protected boolean getObjectMode()
    {
        return m_objectMode;
    }
    
    // returns OBJECT_MODE or SCHEMA_MODE
    protected int getMode()
    {
        // SCHEMA_MODE (0) is returned whenever getScopeSpecInfo found no object-level names.
        return m_objectMode ? OBJECT_MODE : SCHEMA_MODE;
    }

    protected boolean getGrantMode()
    {
        // Each of these getters tests one bit of m_ssFlags. For example, flags 17 (16 + 1) make
        // getGrantMode and getMatchConstraintsByName true and the others false.
        return (m_ssFlags & INCLUDE_GRANTS) > 0;
    }
    
    protected boolean getIncludeAllMode()
    {
        return (m_ssFlags & INCLUDE_ALL_SCHEMAS) > 0;
    }    

    protected boolean getIgnorePhysicalAttributes()
    {
        return (m_ssFlags & IGNORE_PHYSICAL_ATTS) > 0;
    }

    protected boolean getIgnoreTablespace()
    {
        return (m_ssFlags & IGNORE_TABLESPACE) > 0;
    }

    protected boolean getMatchConstraintsByName()
    {
        // A set MATCH_CONSTRAINTS bit means constraints are matched by name
        // (MATCH_CONSTS_BY_NAME); a clear bit means by definition.
        return (m_ssFlags & MATCH_CONSTRAINTS) > 0;
    }

    protected boolean getReportConstraintNameDiffs()
    {
        return (m_ssFlags & CONSTRAINT_NAME_DIFFS) > 0;
    }

    protected boolean getLogicalSQLCompare() 
    {
        return (m_ssFlags & LOGICAL_SQL_COMPARE) > 0;
    }

    protected boolean getCompareStats() 
    {
        return (m_ssFlags & COMPARE_STATS) > 0;
    }
    
    /*
     * PRIVATE UTILITY FUNCTIONS
     */
    /**
     * Obtains the scope specification information from the repository: the SS_ID,
     * the typemasks, the schemas, the object mode and the flags.
     */
    protected void getScopeSpecInfo() throws SQLException
    {
        OracleCallableStatement cs = null;
        PreparedStatement lsCheck = null;
        ResultSet lrs = null;

        try
        {
            // get the SS_ID from the scopespec passed in
            cs = (OracleCallableStatement) m_reposConn.prepareCall(getSSIDCall());
            // The subclass's call must put the scope-spec RAW in output parameter 1 and take the
            // object id as parameter 2; every later query binds that RAW, so this step comes
            // first.
            cs.registerOutParameter(1, OracleTypes.RAW);
            cs.setString(2, getCMObjectID());
            cs.execute();
            m_scopeSpecID = cs.getRAW(1);
            // Closed before the variable is reused for the next call.
            JDBCUtil.close(cs);

            // now get the typemask
            cs = (OracleCallableStatement) m_reposConn.prepareCall(s_getSSTypemask);
            cs.clearParameters();
            cs.registerOutParameter(1, OracleTypes.NUMBER);
            cs.setRAW(2, m_scopeSpecID);
            cs.execute();
            m_typemask = cs.getInt(1);
            // After this, the non-schema mask keeps only bits 14 to 18; for example, typemask
            // 0x10005 (tables, views, users) gives 0x10000.
            JDBCUtil.close(cs);
            
            // compute the nontypemask
            m_NStypemask = m_typemask & NS_TYPES_MASK;
            
            // Get the schemas list
            cs = (OracleCallableStatement) getReposConnection().prepareCall(s_getScopeSpecSchemasSQL);
            // The schema list has its own statement, run through prepareCall as a plain query with
            // the RAW bound.
            cs.setRAW(1, getScopeSpecID());
            lrs = cs.executeQuery();
            
            // A new set replaces any earlier one, and repeated schema names collapse into one
            // entry.
            m_schemaHashSet = new HashSet();          
            while (lrs != null && lrs.next() ) {
                String schemaName = lrs.getString(1);
                m_schemaHashSet.add(schemaName);
            
            }

            JDBCUtil.close(cs, lrs);

            // Check how the scopespec is configured
            // Set m_objectMode
            lsCheck = m_reposConn.prepareStatement(s_checkObjectMode);
            // Binds the RAW's string form. Object mode is on when any name row has match_types
            // above -1, that is, a typed object row rather than a schema row (-2).
            lsCheck.setString(1, m_scopeSpecID.stringValue());
            lrs = lsCheck.executeQuery();
            if (lrs != null && lrs.next())
            {
                m_objectMode = true;
            }
            else
            {
                m_objectMode = false;
            }
            JDBCUtil.close(lsCheck);
            JDBCUtil.close(lrs);
            
            // Get the flags and set it
            lsCheck = m_reposConn
                    .prepareStatement(s_getScopeSpecFlags);
            lsCheck.clearParameters();
            lsCheck.setString(1, m_scopeSpecID.stringValue());
            lrs = lsCheck.executeQuery();
            // When no flags row exists, m_ssFlags keeps its previous value.
            if (lrs != null && lrs.next())
            {
                m_ssFlags = lrs.getInt(1);
            }

        }
        finally
        {
            // Releases whatever is still open when an exception leaves the sequence early.
            JDBCUtil.close(lrs);
            JDBCUtil.close(cs);
            JDBCUtil.close(lsCheck);
        }
    }

    /**
     * Creates the session temporary table on the target connection and copies the scope spec's
     * (type, schema, name) rows into it from the repository, for the object-mode queries to join
     * against. The rows survive commits, and the unique constraint rejects repeated triplets. So
     * getScopeSpecInfo must come first, and cleanupObjsGTT must run before this is repeated on the
     * same session.
     */
    protected void initObjsGTT(EMConnection emConn) throws SQLException {
        // Create the global temporary table holding the session's SS obj names;
        // error 955 means it already exists
        try {
            emConn.executeDDL(s_createObjsGTTSql);
        } catch (SQLException sql) {
            // Any other error is logged at info level, only when debug is enabled, and rethrown.
            if (sql.getErrorCode() != 955) {
                if (s_log.isDebugEnabled())
                    s_log.info("init (MGMT$CM_SSNAMES_GTT): " + sql.getMessage());
                throw sql;
            }
        }

        // Get the Scopespec object triplets and insert them into the session
        // GTT table
        Connection reposConn = getReposConnection();
        PreparedStatement cstmt = null, istmt = null;
        ResultSet rs = null;
        String objType = null;

        try {
            cstmt = reposConn.prepareStatement(s_getSSObjectTriplets);
            cstmt.setString(1, getScopeSpecID().stringValue());
            rs = cstmt.executeQuery();
            
            // Insert triplet values into GTT
            istmt = emConn.prepareStatement(s_insertGTTSql);
            while (rs != null && rs.next()) {
                int objtyp = rs.getInt(1);
                String schema = rs.getString(2);
                String name = rs.getString(3);
                objType = null;
                
                // get object type, take care of strange cases
                if(objtyp == DBLINK_MATCH)
                    objType = "DATABASE LINK";
                else if (objtyp == MVIEW_MATCH)
                    objType = "MATERIALIZED VIEW";
                else if (objtyp == PACKAGE_MATCH)
                    objType = "PACKAGE";
                else if (objtyp == PACKAGE_BODY_MATCH)
                    objType = "PACKAGE BODY";
                else
                    objType = intTypeToMDAPIType(objtyp);
                
                // insert the object
                istmt.clearParameters();
                // Binds follow the :1 to :3 order of s_insertGTTSql.
                istmt.setString(1, objType);
                istmt.setString(2, schema);
                istmt.setString(3, name);
                istmt.execute();
            }

        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(cstmt);
            JDBCUtil.close(istmt);
        }
    }


    /**
     * Truncates and then drops the table in one try block, so if the truncate fails the drop is
     * skipped. Every SQLException is swallowed; any error other than 14452 is logged only when
     * debug is enabled.
     */
    protected void cleanupObjsGTT(EMConnection emConn) throws SQLException {
        try {
            emConn.executeDDL(s_truncateGTTSql);
            emConn.executeDDL(s_dropGTTSql);
        } catch (SQLException se) {
            if (se.getErrorCode() != 14452) {
                if (s_log.isDebugEnabled())
                    s_log.info("cleanupObjsGTT: " + se.getMessage());
            }
        }
    }
    
    /**
     * Loads the stylesheet for the given type, grant and dependent settings.
     */
    protected void obtainXslDoc(int type, boolean grants, boolean dependent) throws Throwable
    {
        // Only reload the XSL stuff when the settings changed.
        if (type != m_wasXSLType || grants != m_wasXSLGrant || dependent != m_wasXSLDep)
        {
            // The settings are recorded before loading, so a repeat call with the same type,
            // grants and dependent values returns at once.
            m_wasXSLType = type;
            m_wasXSLGrant = grants;
            m_wasXSLDep = dependent;
        }
        else
        {
            return;
        }
        String fullPath = null;
        // With a servlet context the path is the real path of the web XSL folder, then a
        // separator, then the stylesheet name; otherwise m_XSLRoot is prepended to the same
        // relative path.
        if (m_servletContext != null)
            fullPath = m_servletContext.getRealPath(GenMdDDLBean.WEBAPPS_XSL_PATH)
            + GenMdDDLBean.FILE_SEPARATER + GenMdDDLBean.getStyleSheetName(type, grants, dependent);
        else
            fullPath = m_XSLRoot
            + GenMdDDLBean.WEBAPPS_XSL_PATH
            + GenMdDDLBean.FILE_SEPARATER
            + GenMdDDLBean.getStyleSheetName(type, grants, dependent);
        
        URL xslURL = null;
        DOMParser parser = new DOMParser();
        // Keeps whitespace text nodes in the stylesheet so they reach the generated output.
        parser.setPreserveWhitespace(true);
        xslURL = CMXMLUtils.createURL(fullPath);
        parser.parse(xslURL);
        m_processor = new XSLProcessor();
        // Relative imports or includes in the stylesheet resolve against its own URL.
        m_processor.setBaseURL(xslURL);
        m_processor.showWarnings(true);
        XSLStylesheet sst = m_processor.newXSLStylesheet(parser.getDocument()); 
        m_sst =  sst;
    }


    public String generateDDL(Reader reader)
        throws Throwable
    {
        // Same as the two-argument form, except the parsed input is not returned to the caller.
        return generateDDL(reader, null);
    }

    public String generateDDL(Reader reader, DocumentHolder tmp)
        throws Throwable
    {
        String retVal = null;
        XMLDocument inDoc = null;
        try
        {
           // Uses the stylesheet and processor from the last obtainXslDoc call, which must have
           // run before this.
           inDoc = (XMLDocument) CMXMLUtils.parseXMLDocument(reader);

            // A null parse result makes the method return null.
            if (inDoc != null)
            {
                ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                this.getXSLProcessor().processXSL(this.getXSLStylesheet(), inDoc, baos2);
                // toString decodes the bytes with the platform default charset.
                retVal = baos2.toString();
                // Gives the caller the parsed input document when a holder is supplied.
                if (tmp != null) {
                    tmp.theDocument = inDoc;
                }
            }
        }
        catch(XMLParseException xmle) {
            // A parse error is printed and null is returned rather than thrown.
            xmle.printStackTrace();
        }
        catch (Throwable e)
        {
            // Any other error is printed and then rethrown to the caller.
            e.printStackTrace();
            throw e;
        }

        return retVal;
    }
    
    /**
     * A null CLOB is ignored; a failure to free is logged when debug is enabled, printed and
     * rethrown.
     */
    protected void freeTempClob(CLOB doc) throws SQLException {
        try {
            if(doc != null)
                doc.freeTemporary();
        } catch (SQLException se) {
            if(s_log.isDebugEnabled()) {
                s_log.debug(" >>> CaptureBaseline: Failed to free temporary CLOB: " + se.getMessage());
            }
            se.printStackTrace();
            throw se;
        }
    }

    /**
     * Abstract method which builds the scopespec RAW id from a name.
     */
    abstract protected String getSSIDCall();

    /**
     * The default does nothing; subclasses override it.
     */
    public void process() throws SQLException {
        return;
    }

    // Fetches the metadata CLOBs of the given dbms_metadata handle and hands them to a parser thread.
    protected void fetchAndParseDefs(
            Connection conn,
            int handle,
            boolean grants,
            String reportId,
            int idx) throws SQLException {
        // Both statements are prepared on conn if not already cached; the close statement is
        // prepared here so it exists on the same connection.
        OracleCallableStatement fetchClobStmt = getFetchClobStmt(conn);
        getCloseStmt(conn);

        // Binds the dbms_metadata handle, which the caller must have opened and configured.
        fetchClobStmt.setInt(1, handle);

        // Output 2 is the fetched CLOB; output 3 is its length, assigned only when the CLOB is not
        // null.
        fetchClobStmt.registerOutParameter(2, java.sql.Types.CLOB);
        fetchClobStmt.registerOutParameter(3, java.sql.Types.NUMERIC);

        // Call the procedure.

        fetchClobStmt.execute();

        // Initialize and start 1 ParserWorkerThread, which parses one fetched CLOB at a time
        // while the next one is being fetched.

        Work work[] = new Work[1];
        // Sequence number given to each Work, counting 0, 1, 2 in fetch order.
        int workIdx = 0;

        Thread[] workers = new Thread[1];

        for (int i = 0; i < 1; i++) {

            ParserWorkerThread worker = new ParserWorkerThread(work);

            // A daemon worker does not keep the JVM alive on its own.
            worker.setDaemon(true);
            worker.start();
            workers[i] = worker;
        }

        CLOB clob;
        // The first CLOB comes from the execute above; a null CLOB ends the loop.
        while ((clob = fetchClobStmt.getCLOB(2)) != null){
            // work[0] is a one-slot handoff: non-null means the worker has not yet taken the
            // previous CLOB, so this thread waits for its notify.
            synchronized (work) {
                // Sync will allow only a single thread to publish a chunk at a time.

                if (work[0] != null) {
                    try {
                        work.wait(); // Don't publish new data until the worker has taken the previous chunk.
                    } catch (InterruptedException e) {
                    }
                }

                // Each Work carries the connection, sequence number, CLOB, this processor, length,
                // grants flag, report id and index.
                work[0] = new Work(conn, workIdx++, clob, 
                        this, fetchClobStmt.getInt(3),  grants, reportId, idx);

                // Wake the worker to process the available work.
                work.notifyAll();
            }

            // The next fetch runs while the worker parses the CLOB just published.
            fetchClobStmt.execute();
        } 

        synchronized (work) {
            // Waits for the slot to empty before publishing the empty Work that tells the worker
            // to quit.
            if (work[0] != null) {
                try {
                    work.wait(); // Don't publish new data until the worker has taken the previous chunk.
                } catch (InterruptedException e) {
                }
            }

            work[0] = new Work();
            work.notifyAll(); // This will flag a quit and release all worker threads.
        }

        // Joining makes sure every CLOB has been parsed before returning; interrupts are ignored.
        for (int i = 0; i < workers.length; i++) {
            try {
                workers[i].join();
            } catch (InterruptedException e) {
            }
        }

        return;
    }
    
    /**
     * Nulling the fields lets the next get*Stmt call prepare fresh statements, possibly on another
     * connection.
     */
    protected void closeClobStmts() throws SQLException {
        JDBCUtil.close(m_fetchClobStmt);
        m_fetchClobStmt = null;
        JDBCUtil.close(m_closeStmt);
        m_closeStmt = null;
    }
    
    /**
     *  Reports the result of parsing one object definition.
     */
    abstract void reportParseResult(
            int statusFlag, 
            int objectType, 
            String schemaName, 
            String nodeName, 
            Timestamp lastModifiedTime,
            String hasMetadata,
            String hashKey)
    throws SQLException;
    
    // *****************************************************************************
    // Walks two sorted result sets in step and reports objects present on one side
    // only or on both sides.
    // *****************************************************************************
    protected void compareObjSequences(
            ResultSet odMinusOne,
            ResultSet pdMinusOne,
            Object objectModeOrFilterIdx) throws SQLException {

        // Both result sets must be sorted in the order CMDBObjID.compareTo uses. Example: side 1
        // holds (0,HR,A),(0,HR,C) and side 2 holds (0,HR,B),(0,HR,C). A is reported SIDE_1_ONLY,
        // then B SIDE_2_ONLY, then C BOTH_SIDES, and finally BOTH_EMPTY.
        CMDBObjID od = new CMDBObjID();
        CMDBObjID pd = new CMDBObjID();
        
        // The first rows of both sides are read on two threads, which must be joined before od and
        // pd are compared.
        initObjIDThread(SIDE_1, odMinusOne, od, objectModeOrFilterIdx);
        initObjIDThread(SIDE_2, pdMinusOne, pd, objectModeOrFilterIdx);

        // Join threads which read the first row.

        initObjIDThreadJoin();

        // Main loop:

        while (od.getValid() || pd.getValid()) {

            // Single-side steps read the next row on the calling thread; only matched pairs read
            // both sides in parallel.
            while (od.getValid() && (!pd.getValid() || od.compareTo(pd) < 0)) {

                // Report od's present in od only as missing from pd.
                compareLoopFinding(SIDE_1_ONLY, od, null, objectModeOrFilterIdx);
                // Read next row.
                initObjID(SIDE_1, odMinusOne, od, objectModeOrFilterIdx);
            }

            // Equal keys are reported once as BOTH_SIDES, and both sides advance together.
            while (od.getValid() && pd.getValid() && od.equals(pd)) {

                // Report object as present in both sides.
                compareLoopFinding(BOTH_SIDES, od, pd, objectModeOrFilterIdx);

                // Read next rows.
                initObjIDThread(SIDE_1, odMinusOne, od, objectModeOrFilterIdx);
                initObjIDThread(SIDE_2, pdMinusOne, pd, objectModeOrFilterIdx);
                // Join threads which read the next row.
                initObjIDThreadJoin();
            }

            // Side 2 catches up until its key is no longer lower than side 1's or side 1 is used
            // up.
            while (pd.getValid() && (!od.getValid() || pd.compareTo(od) < 0)) {
                // Report pd's present in pd only as missing from od.
                compareLoopFinding(SIDE_2_ONLY, null, pd, objectModeOrFilterIdx);
                // Read next row.
                initObjID(SIDE_2, pdMinusOne, pd, objectModeOrFilterIdx);
            }
        }

        // Final call signalling that both sides are exhausted.
        compareLoopFinding(BOTH_EMPTY, null, null, objectModeOrFilterIdx);
        return;
    }
    
    // Reads the next row of the result set into od according to the query kind
    protected void initObjID(
            int side_idx,
            ResultSet rs,
            CMDBObjID od,
            Object objectModeOrFilterIdx) throws SQLException {

        // Advances the cursor; when no row is left, od is marked invalid, which ends that side in
        // compareObjSequences.
        if (rs.next()) {

            // The argument is unboxed, so it must be an Integer.
            switch ((Integer) objectModeOrFilterIdx) {
                // Also matches SCHEMA_OBJ_QUERY, which has the same value 1.
                case (OBJECT_MODE):
                    // type, owner, name, last DDL time, hash key
                    od.setRType(0);
                    od.setType(rs.getInt(1)); 
                    od.setSchema(rs.getString(2)); 
                    od.setName(rs.getString(3)); 
                    od.setTimestamp(rs.getTimestamp(4));
                    od.setHashKey(rs.getString(5));
                    break;

                // This case sets no record type, so od keeps its earlier one.
                case (NONSCHEMA_OBJ_QUERY): 
                    // type, owner, name, hash key
                    od.setType(rs.getInt(1));
                    od.setSchema(rs.getString(2));
                    od.setName(rs.getString(3));
                    od.setHashKey(rs.getString(4));
                    break;

                // Object grants: grantee, schema, name, column, grantor, privilege and flag, in
                // columns 1 to 7.
                case (OBJ_GRANT_QUERY):
                    od.setRType(1);
                    od.setGrantee(rs.getString(1));
                    od.setSchema(rs.getString(2));
                    od.setName(rs.getString(3));
                    od.setColName(rs.getString(4));
                    od.setGrantor(rs.getString(5));
                    od.setPrivilege(rs.getString(6));
                    od.setFlag(rs.getInt(7));
                    break;

                // These four grant kinds share the three-column layout.
                case (SYS_GRANT_QUERY):
                case (ROLE_GRANT_QUERY):
                case (PROXY_GRANT_QUERY):
                case (CONS_GROUP_QUERY):
                    // grantee, privilege, flag
                    od.setRType(2);
                    od.setGrantee(rs.getString(1));
                    od.setPrivilege(rs.getString(2));
                    od.setFlag(rs.getInt(3));
                    break;

                case (QUOTA_GRANT_QUERY):
                    // grantee, privilege, max bytes
                    od.setRType(3);
                    od.setGrantee(rs.getString(1));
                    od.setPrivilege(rs.getString(2));
                    od.setMaxbytes(rs.getLong(3));
                    break;
                    
                // Other kinds set no fields but still mark the row valid, so the row still counts
                // in the merge.
                default:
                    break;
            }           
            od.setValid(true);

        } else {
            od.setValid(false);
        }
    }

    /**
     * Hook called for each finding; od is null for SIDE_2_ONLY, pd is null for SIDE_1_ONLY, and
     * both are null for BOTH_EMPTY.
     */
    protected void compareLoopFinding(
            int finding,
            CMDBObjID od,
            CMDBObjID pd,
            Object objectModeOrFilterIdx) throws SQLException {
        // NOP
    }
    
    /**
     * gets the object mode SQL generated from GTT table values
     * @param doMTCompare
     * @return the SQL without modification-time columns if doMTCompare is set, otherwise the full SQL
     */
    protected String getObjectModeSQL(boolean doMTCompare) {
        // true selects the four-column query without materialized view logs; false selects the
        // five-column union.
        String retStr = null;
       if (doMTCompare)
       {
           retStr = s_objectsModeSQLNoMtime;
       }
       else
       {
           retStr = s_objectsModeSQL;
       }
       return retStr ;
    }
    
    /**
     * Gets the SQL to use to retrieve the host objects
     * 
     * @return the SQL
     */
    protected String getObjsSQL()
    {        
        String fullSQL = null;
        // Builds one of three forms: owners in the scope-spec list; all owners except that list
        // when include-all is set; or every owner when include-all is set and the list is empty.
        // The schema list ends in ")", so ")AND" still forms valid SQL; for example, {HR} with
        // mask 5 filters owner IN ('HR') and object_type IN ('TABLE','VIEW').
        if(!this.getIncludeAllMode())
        {
            fullSQL = "SELECT decode (object_type , 'TABLE', " + TABLE_MATCH + ", " + "'INDEX', "
                    + INDEX_MATCH + ", " + "'VIEW', " + VIEW_MATCH + ", " + "'TRIGGER', "
                    + TRIGGER_MATCH + ", " + "'SYNONYM', " + SYNONYM_MATCH + ", " + "'PACKAGE', "
                    + PACKAGE_MATCH + ", " + "'PACKAGE BODY', " + PACKAGE_BODY_MATCH + ", " + "'PROCEDURE', "
                    + PROCEDURE_MATCH + ", " + "'FUNCTION', " + FUNCTION_MATCH + ", " + "'SEQUENCE', "
                    + SEQUENCE_MATCH + ", " + "'CLUSTER', " + CLUSTER_MATCH + ", -1), "
                    + "owner, object_name, last_ddl_time "
                    + "FROM dba_objects "
                    + "WHERE owner IN " + getSchemaList() + "AND object_type IN "
                    + getTypeList() + " AND object_type != '" + "MATERIALIZED VIEW" + "'"
                    + " AND object_type != '" + "DATABASE LINK" + "'"
                    + " ORDER BY 1 ASC, 2 ASC, 3 ASC";        
        }
        else
        {
            String clause =  "SELECT decode (object_type , 'TABLE', " + TABLE_MATCH + ", " + "'INDEX', "
                    + INDEX_MATCH + ", " + "'VIEW', " + VIEW_MATCH + ", " + "'TRIGGER', "
                    + TRIGGER_MATCH + ", " + "'SYNONYM', " + SYNONYM_MATCH + ", " + "'PACKAGE', "
                    + PACKAGE_MATCH + ", " + "'PACKAGE BODY', " + PACKAGE_BODY_MATCH + ", " + "'PROCEDURE', "
                    + PROCEDURE_MATCH + ", " + "'FUNCTION', " + FUNCTION_MATCH + ", " + "'SEQUENCE', "
                    + SEQUENCE_MATCH + ", " + "'CLUSTER', " + CLUSTER_MATCH + ", -1), " 
                    + "owner, object_name, last_ddl_time " 
                    + "FROM dba_objects "
                    + "WHERE owner NOT IN ";
            String orderBy = "AND object_type IN " + getTypeList() 
            + " AND object_type != '" + "MATERIALIZED VIEW" + "'"
            + " AND object_type != '" + "DATABASE LINK" + "'"
            + " ORDER BY 1 ASC, 2 ASC, 3 ASC";
            
            // The list is null only when the scope spec names no schemas.
            if(getSchemaList() != null)
                fullSQL = clause + getSchemaList() +  orderBy;
            else
            {
                fullSQL =  "SELECT decode (object_type , 'TABLE', " + TABLE_MATCH + ", " + "'INDEX', "
                + INDEX_MATCH + ", " + "'VIEW', " + VIEW_MATCH + ", " + "'TRIGGER', "
                + TRIGGER_MATCH + ", " + "'SYNONYM', " + SYNONYM_MATCH + ", " + "'PACKAGE', "
                + PACKAGE_MATCH + ", " + "'PACKAGE BODY', " + PACKAGE_BODY_MATCH + ", " + "'PROCEDURE', "
                + PROCEDURE_MATCH + ", " + "'FUNCTION', " + FUNCTION_MATCH + ", " + "'SEQUENCE', "
                + SEQUENCE_MATCH + ", " + "'CLUSTER', " + CLUSTER_MATCH + ", -1), " 
                + "owner, object_name, last_ddl_time " 
                + "FROM dba_objects "
                + "WHERE object_type IN " + getTypeList() 
                + " AND object_type != '" + "MATERIALIZED VIEW" + "'"
                + " AND object_type != '" + "DATABASE LINK" + "'"
                + " ORDER BY 1 ASC, 2 ASC, 3 ASC";
            }
        }
        return fullSQL;        
    }
    
    protected String getNonSchemaObjsSQL()
    {
        // The decode and the five-view union are built first, and "SELECT " is added at the end;
        // rows are ordered by typecode and then name.
        String befSelect = "SELECT ";
        String objselect = 
            "decode (object_type , 'TABLESPACE', " + TABLESPACE_MATCH + ",";
        objselect += 
            " 'ROLLBACK_SEGMENT', " + ROLLBACK_SEG_MATCH + ",";
        objselect += 
            " 'USER', " + USER_MATCH + ",";
        objselect += " 'ROLE', " + ROLE_MATCH + ",";
        objselect += " 'PROFILE', " + PROFILE_MATCH + ",";
        objselect += " -1)";
        String fullSQL = objselect + ",  object_name FROM ( "
            + "SELECT 'TABLESPACE' object_type, TABLESPACE_NAME "
            + "object_name FROM dba_tablespaces UNION ALL ";
        fullSQL += " SELECT 'ROLLBACK_SEGMENT' object_type, SEGMENT_NAME "
            + "object_name FROM dba_rollback_segs UNION ALL ";
        fullSQL += " SELECT 'USER' object_type, USERNAME "
            + "object_name FROM dba_users UNION ALL ";
        fullSQL += " SELECT 'ROLE' object_type, ROLE "
            + "object_name FROM dba_roles UNION ALL ";
        fullSQL +=" SELECT 'PROFILE' object_type, PROFILE "
            + "object_name FROM dba_profiles ";

        // Needs a non-zero non-schema mask. For example, only the USER bit gives object_type IN
        // ('USER').
        fullSQL += " ) WHERE object_type IN " + this.getNonSchemaTypeList()
            +  " ORDER BY 1 ASC, 2 ASC";

        fullSQL = befSelect + fullSQL;
        return fullSQL;        
    }


    protected String getUserRoleObjsSQL()
    {
        // Lists only users and roles. Unlike getNonSchemaObjsSQL, it has no ORDER BY.
        String fullSQL = "SELECT decode (object_type , 'USER', " + USER_MATCH + ",";
        fullSQL += " 'ROLE', " + ROLE_MATCH + ",";
        fullSQL +=  " -1),  object_name FROM ( "
            + "SELECT 'USER' object_type, USERNAME "
            + "object_name FROM dba_users UNION ALL ";
        fullSQL += " SELECT 'ROLE' object_type, ROLE "
            + "object_name FROM dba_roles ) WHERE object_type IN " 
            + this.getNonSchemaTypeList();

        return fullSQL;        
    }
    
    protected OracleCallableStatement getFetchClobStmt(Connection conn)
    throws SQLException {
       // The block creates a cached temporary CLOB for the call's duration, fills it with
       // dbms_metadata.fetch_clob and returns it.
       if(m_fetchClobStmt == null)
           m_fetchClobStmt = (OracleCallableStatement ) 
             conn.prepareCall("declare l_clob clob:=null; "
                 + "begin " +
                 "      dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); "
                 + "      dbms_metadata.fetch_clob(?, l_clob); "
                 + "      ?:= l_clob; if ( l_clob is not null ) then ? := dbms_lob.getlength(l_clob); end if; end; ");
       return m_fetchClobStmt;
     }
     
    protected OracleCallableStatement getCloseStmt(Connection conn)
    throws SQLException {
       // Takes the handle as its only bind.
       if(m_closeStmt == null)
           m_closeStmt = (OracleCallableStatement)
     conn.prepareCall("begin dbms_metadata.close(?); end; ");
       return m_closeStmt;
     }

    // Threads to read first objID structures concurrently;

    private Thread m_side1InitThread = null;

    /**
     * Each side keeps one pending thread until initObjIDThreadJoin clears it.
     */
    private Thread m_side2InitThread = null;

    /**
     * Runs InitObjRun for one side on a new thread. If it is started again for the same side
     * before a join, the field is overwritten and the earlier thread is not joined.
     */
    final void initObjIDThread(
            int side_idx,
            ResultSet rs,
            CMDBObjID od,
            Object objectModeOrFilterIdx) {

        Runnable initObjIDRun = new InitObjRun(this, side_idx, rs, od, objectModeOrFilterIdx);
        Thread initObjIDThread = new Thread(initObjIDRun);

        if (side_idx == SIDE_1) {
            m_side1InitThread = initObjIDThread;
        } else {
            m_side2InitThread = initObjIDThread;
        }

        initObjIDThread.start();
    }

    /**
     * Waits for both pending reads, ignores interrupts, and clears the fields so a second join
     * does nothing.
     */
    final void initObjIDThreadJoin() {
        if (m_side1InitThread != null) {
            try {
                m_side1InitThread.join();
            } catch (InterruptedException e) {
            }
            m_side1InitThread = null;
        }
        if (m_side2InitThread != null) {
            try {
                m_side2InitThread.join();
            } catch (InterruptedException e) {
            }
            m_side2InitThread = null;
        }
    }
    
    // Log4j category
    private static final Category s_log = Category.getInstance(CMProcessor.class);
}
