/*
 * Captures one new version of a database baseline. It asks the repository for a version number,
 * reads metadata XML, grants, quotas, proxy rights, consumer groups and dependent objects from the
 * source connection, and stores each item through MGMT_CM procedures, with XML deflated into
 * BLOBs. process() drives the run: version 1 does a full bulk capture, while later versions diff
 * the target against the previous version, either by merging two sorted cursors or by loading
 * previous hash keys into m_blHashMap and removing those still unmatched after a fetch. Callable
 * statements are prepared lazily and reused per row, and work is committed in stages.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.DeflaterOutputStream;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The CMCaptureProcessor class is responsible for
 * capturing metadata represented as XML objects
 * and writing (possibly one or more versions of)
 * them individually as BLOBs to a Repository.
 */
public class CMCaptureProcessor extends CMProcessor
  implements Runnable
{

  /**
   * Values written into the third column of getProxyGrantsSQL. 1 marks a row read as (client,
   * proxy) and 2 marks the reverse reading (proxy, client) of a proxy_users row, so one proxy
   * right can be recorded from either side depending on which name is in scope.
   */
  public static final int PROXY_USER = 1;
  public static final int PROXIED_FOR_USER = 2;

  /**
   * Connection to the managed database being captured. It is cast to EMConnection for version
   * checks and temporary-table work, so the connection passed in must be an EMConnection whenever
   * a schema list, object mode or any version-dependent type is involved.
   */
  private Connection m_srcConn;

  // hash keys of the objects in the previous baseline version;
  // keys still left after a fetch are removed from the new version
  private HashMap m_blHashMap = null;

  /**
   * Schema predicate operand set by initSchemasGTT: either a literal such as ('HR', 'SCOTT') or
   * the subquery (SELECT SCHEMA FROM MGMT$CM_SCHEMAS_GTT) when more than 100 names were given. It
   * stays null without a schema list, and then callers fall back to include-all mode or set no
   * schema filter at all.
   */
  private String m_mdSchemaList = null;

  /**
   * Records that m_incDependent has been decided, either by setIncDependent during bulkCapture or
   * by the first getIncDependent call, so the type-list scan in getIncDependent runs at most once
   * per processor.
   */
  private boolean m_setIncDependent = false;
  private boolean m_incDependent = false;

  //-------------------------------------------------------------
  // PL/SQL calls
  //-------------------------------------------------------------
  private static final String s_SSIDCall =
    "begin ? := mgmt_cm.get_baseline_scope_spec(hextoraw(?)); end;";

  /**
   * Creates the next version row for the baseline whose GUID is bound as a hex string, and returns
   * the new version number through bind 1; process() treats the value 1 as a first capture.
   */
  private static final String s_addBaselineVersion =
    "begin ? := mgmt_cm.add_baseline_version(hextoraw(?)); end;";

  private static final String s_getNonSchemaXMLWithSize =
    "declare l_clob clob; " +
    "begin " +
    "l_clob := dbms_metadata.get_xml(?,?); " +
    "? := l_clob; " +
    "if ( l_clob is not null ) then " +
    "? := dbms_lob.getlength(l_clob); " +
    "end if; " +
    "end; ";

  /**
   * Adds one object row for the current version and returns, through bind 1, a BLOB locator that
   * updateOrAddOneClob then fills. Binds 2 to 8 are GUID, type, schema, name, version, timestamp
   * and hash key, in the order the two updateOrAddOneClob overloads set them.
   */
  private static final String s_addBlobToBaseline =
    "begin ? := MGMT_CM.ADD_OBJ_TO_BASELINE (hextoraw(?),?,?,?,?,?,?); end; ";

  private static final String s_addObjToBaseline =
    "begin MGMT_CM.ADD_OBJ_TO_BASELINE (hextoraw(?),?,?,?,?,?,?,?); end; ";

  private static final String s_addObjGrantToBaseline =
    "begin MGMT_CM.ADD_OBJGRANT_TO_BASELINE (hextoraw(?),?,?,?,?,?,?,?,?); end; ";

  private static final String s_addSysGrantToBaseline =
    "begin MGMT_CM.ADD_SYSGRANT_TO_BASELINE (hextoraw(?),?,?,?,?); end; ";

  private static final String s_addRoleGrantToBaseline =
    "begin MGMT_CM.ADD_ROLEGRANT_TO_BASELINE (hextoraw(?),?,?,?,?); end; ";

  private static final String s_addQuotaGrantToBaseline =
    "begin MGMT_CM.ADD_QUOTAGRANT_TO_BASELINE (hextoraw(?),?,?,?,?); end; ";

  private static final String s_addProxyGrantToBaseline =
    "begin MGMT_CM.ADD_PROXYGRANT_TO_BASELINE (hextoraw(?),?,?,?,?); end; ";

  private static final String s_addConsGroupToBaseline =
    "begin MGMT_CM.ADD_CONS_GRP_TO_BASELINE (hextoraw(?),?,?,?,?); end; ";

  /**
   * Dependent counterpart of the BLOB insert: bind 1 returns the BLOB locator, binds 2 to 8 carry
   * GUID, dependent type, schema, name, object type, hash key and version as set by
   * updateOrAddOneDependentClob.
   */
  private static final String s_addDependentToBaseline =
    "begin ? := MGMT_CM.ADD_DEPENDENT_TO_BASELINE (hextoraw(?),?,?,?,?,?,?); end; ";

  private static final String s_getPrevVersion =
    "begin ? := MGMT_CM.GET_PREVIOUS_BASELINE_VERSION(?); end;";

  //-------------------------------------------------------------
  // CONSTRUCTORS
  //-------------------------------------------------------------

  /**
   * Constructs a processor with a RAW parm to identify the
   * operation request in the repository
   * @param CMObjectID      the raw object
   * @param srcConn         Connection to the remote system whose metadata is to be
   * captured
   */
  public CMCaptureProcessor(RAW CMObjectID, Connection reposConn, Connection srcConn)
  {
    // The repository connection is handed to CMProcessor and read back through
    // getReposConnection(); only the source connection is kept in this class.
    super(CMObjectID, reposConn);
    m_srcConn = srcConn;
  }

  /**
   * Constructs a processor with a passed object ObjectID parm to identify the
   * operation request in the repository
   * @param   objectGUID    the string representation of the Object GUID
   * @param   srcConn       Connection to the remote system whose metadata is to be
   * captured
   */
  public CMCaptureProcessor(String objectGUID, String opGUID, Connection reposConn, Connection srcConn)

  {
    super(objectGUID, opGUID, reposConn);
    m_srcConn = srcConn;
  }

  public CMCaptureProcessor(String objectGUID, String opGUID,
                            Connection reposConn, Connection srcConn,
                            ServletContext context)
  {
    super(objectGUID, opGUID, reposConn, context);
    m_srcConn = srcConn;
  }

  /**
   * Runnable entry point. A SQLException from process() is printed and not rethrown, so a thread
   * running this processor ends normally even when the capture failed and its uncommitted work was
   * rolled back.
   */
  public void run()
  {
    try
    {
      process();
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Runs one capture from start to finish. The order is required: the version number must be
   * stored with setVersion before setJobExecutionID and setCaptureDate, because both bind
   * getVersion(), and that header is committed before any metadata is read. The scope spec and
   * schema list are then loaded because every capture helper reads them through the base-class
   * getters.
   */
  public void process()
    throws SQLException
  {
    super.process();

    OracleCallableStatement capStmt = null;
    // Stays -1 until the repository returns the new version number; nothing reads it before the
    // call succeeds.
    int capVersion = -1;
    // Becomes true only after the final commit. While false, the finally block forces a rollback,
    // which undoes only the work written since the last intermediate commit made by the capture
    // helpers.
    boolean commitSucceeded = false;
    // The version header and every captured row go through this repository connection, so each
    // commit on it marks a stage that survives a later failure.
    Connection cmConn = getReposConnection();

    try
    {
      // obtain a new version
      capStmt = (OracleCallableStatement) cmConn.
        prepareCall(s_addBaselineVersion);

      capStmt.registerOutParameter(1, Types.NUMERIC);
      capStmt.setString(2, getCMObjectID());
      capStmt.execute();
      // The returned number chooses the path below: 1 means a full first capture, any other value
      // an incremental one compared with the version before it. For example, a third capture
      // returns 3 and is diffed against version 2.
      capVersion = capStmt.getInt(1);
      setVersion(capVersion);

      setJobExecutionID();
      setCaptureDate();
      // Commits the new version row with its execution ID and capture date, so these remain even
      // if the metadata capture below fails and its uncommitted work is rolled back.
      cmConn.commit();

      // need to get scope spec for use by super methods
      getScopeSpecInfo();

      // init source DB's gtt table of schemas
      if (getSchemaList() != null)
        initSchemasGTT((EMConnection)m_srcConn);

      // 1st version capture all objs, etc. else update bl version
      if (capVersion == 1)
        captureFirstBaselineVersion();
      else
        captureAddnlBaselineVersion(); // extra version

      // Final commit for the last batch of rows; the helpers have already committed earlier
      // batches, for instance after each object type in bulkCapture and after each grant category.
      cmConn.commit();
      commitSucceeded = true;
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw new SQLException(e);
    }
    finally
    {
      if (!commitSucceeded)
      {
        JDBCUtil.forceTransactionRollback(cmConn);
      }

      // Drops the schema temporary table on the source, and the objects temporary table in object
      // mode, whether or not the capture succeeded.
      cleanup();

      // Releases the version statement, then the lazily prepared statements held in fields by this
      // class and its base.
      JDBCUtil.close(capStmt);
      // close stmts held by base
      closeClobStmts();
      // close stmts held by this class
      JDBCUtil.close(m_clobStmt);
      JDBCUtil.close(m_depClobStmt);
      JDBCUtil.close(m_nonSchemaClobStmt);
      JDBCUtil.close(m_901PkgSpecClobStmt);
      JDBCUtil.close(m_901PkgBodyClobStmt);
      JDBCUtil.close(m_insDefStmt);
      JDBCUtil.close(m_insObjGrantStmt);
      JDBCUtil.close(m_insSysGrantStmt);
      JDBCUtil.close(m_insRoleGrantStmt);
      JDBCUtil.close(m_insQuotaGrantStmt);
      JDBCUtil.close(m_insProxyGrantStmt);
      JDBCUtil.close(m_insConsGroupStmt);
      JDBCUtil.close(m_insDefDependentStmt);
      JDBCUtil.close(m_remObjStmt);
      JDBCUtil.close(m_remObjGrantStmt);
      JDBCUtil.close(m_remSysGrantStmt);
      JDBCUtil.close(m_remRoleGrantStmt);
      JDBCUtil.close(m_remDependentStmt);
      JDBCUtil.close(m_remMVLogStmt);
      JDBCUtil.close(m_insBlobStmt);
    }
  } //process()

  /**
   * Marks a previous-version hash key as matched, so the leftover loop that runs after the fetch
   * does not remove that object from the new version.
   */
  private void removeHashKey(String hashKey)
  {
    m_blHashMap.remove(hashKey);
  }

  //=======================================================================

  private void setIncDependent(boolean flag)
  {
    // Setting the value also marks it as decided, so a later getIncDependent returns it directly
    // without scanning the type list.
    m_incDependent = flag;
    m_setIncDependent = true;
  }

  /**
   * Decides once whether dependents are captured. Only when include-all mode or a schema list is
   * in scope and the source is 9.2 or later does it scan getTypeList(), a parenthesised list of
   * quoted names. Example: ('INDEX', 'VIEW') becomes 'INDEX', 'VIEW', then the names INDEX and
   * VIEW; VIEW is found in the fixed string below, so the result is true. A null type list or no
   * match leaves it false.
   */
  private boolean getIncDependent()
  {
    if ( ! m_setIncDependent )
    {
      // Marked as decided before the test, so a false result is cached as well and later calls
      // skip the scan.
      m_setIncDependent = true;
      // determine whether to perform dependent capture for first capture
      if ( (getIncludeAllMode() || getSchemaList() != null) &&
           ((EMConnection)m_srcConn).isVersionEqualOrHigher("9.2") )
      {
        // need to look only at type list to determine if dep capture
        // since includeall mode or schema list specified
        String typeList = getTypeList();
        if ( typeList != null )
        {
          // strip off parens before parsing
          typeList = typeList.substring(1, typeList.length() - 1);

          StringTokenizer stList;
          String oneType;
          String oneTypeName;
          int numTypes;

          // Tokens keep their surrounding spaces and quotes, so each is trimmed and then stripped
          // of its first and last character before the lookup.
          stList = new StringTokenizer(typeList, ",");
          oneType = null;
          numTypes = stList.countTokens();

          for (int idx = 0; idx < numTypes; idx++)
          {
            oneType = stList.nextToken().trim();

            // strip off the quotes
            oneTypeName = oneType.substring(1, oneType.length() - 1);
            // The type name is searched for inside a fixed string, so any name contained in it
            // counts, which includes TABLE, VIEW and MATERIALIZED VIEW.
            if ( "'TABLE', 'VIEW', 'MATERIALIZED VIEW'".indexOf(oneTypeName) != -1)
            {
              m_incDependent = true;
              break;
            }
          }
        }
      }
    }

    return m_incDependent;
  }

  /**
   * Return a CLOB locator with the XML definition of
   * a schema-level object.
   */
  private OracleCallableStatement getClobStmt()
    throws SQLException
  {
    // Prepared once on the source connection and reused for every object. Binds are 1 the metadata
    // API type, 2 the object name, 3 the schema and 4 the CLOB out value, matching the order
    // getOneSchemaObjXML sets them.
    if ( m_clobStmt == null )
    {
      m_clobStmt =
        (OracleCallableStatement)
        m_srcConn.prepareCall("declare l_clob clob:=null; " +
                              "l_handle NUMBER; " +
                              "begin " +
                              "dbms_lob.createtemporary(l_clob, TRUE, " +
                              "dbms_lob.CALL); " +
                              "l_handle := dbms_metadata.open(?); " +
                              "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                              "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                              "? := l_clob; " +
                              "dbms_metadata.close( l_handle ); " +
                              "end; ");
    }

    return m_clobStmt;
  }


  private OracleCallableStatement getDepClobStmt()
    throws SQLException
  {
    // Same four binds as the plain statement, but name and schema filter the base object, so
    // objects are found by the table they belong to; getOneSchemaObjXML uses it for MV logs (type
    // 12) with the master table name.
    if ( m_depClobStmt == null )
    {
      m_depClobStmt =
        (OracleCallableStatement)
        m_srcConn.prepareCall("declare l_clob clob:=null; " +
                              "l_handle NUMBER; " +
                              "begin " +
                              "dbms_lob.createtemporary(l_clob, TRUE, " +
                              "dbms_lob.CALL); " +
                              "l_handle := dbms_metadata.open(?); " +
                              "dbms_metadata.set_filter( l_handle, 'BASE_OBJECT_NAME', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'BASE_OBJECT_SCHEMA', ?); "+
                              "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                              "? := l_clob; " +
                              "dbms_metadata.close( l_handle ); " +
                              "end; ");
    }
    return m_depClobStmt;
  }

  /**
   * Return a CLOB locator for a non-schema object.
   */
  private OracleCallableStatement getNonSchemaClobStmt()
    throws SQLException
  {
    // Non-schema objects are filtered by name only, so this block has three binds: type, name and
    // the CLOB out value.
    if ( m_nonSchemaClobStmt == null )
    {
      m_nonSchemaClobStmt =
        (OracleCallableStatement)
        m_srcConn.prepareCall("declare l_clob clob:=null; " +
                              "l_handle NUMBER; " +
                              "begin " +
                              "dbms_lob.createtemporary(l_clob, TRUE, " +
                              "dbms_lob.CALL); " +
                              "l_handle := dbms_metadata.open(?); " +
                              "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                              "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                              "? := l_clob; " +
                              "dbms_metadata.close( l_handle ); " +
                              "end; ");
    }
    return m_nonSchemaClobStmt;
  }

  private OracleCallableStatement get901PkgSpecClobStmt()
    throws SQLException
  {
    // For 9.0 sources, where package specs and bodies are both fetched as PACKAGE, setting the
    // BODY filter to FALSE returns only the specification.
    if ( m_901PkgSpecClobStmt == null )
    {
      m_901PkgSpecClobStmt =
        (OracleCallableStatement)
        m_srcConn.prepareCall("declare l_clob clob:=null; " +
                              "l_handle NUMBER; " +
                              "begin " +
                              "dbms_lob.createtemporary(l_clob, TRUE, " +
                              "dbms_lob.CALL); " +
                              "l_handle := dbms_metadata.open(?); " +
                              "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'BODY', FALSE ); " +
                              "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                              "? := l_clob; " +
                              "dbms_metadata.close( l_handle ); " +
                              "end; ");
    }

    return m_901PkgSpecClobStmt;
  }

  private OracleCallableStatement get901PkgBodyClobStmt()
    throws SQLException
  {
    // Counterpart of the spec statement: setting the SPECIFICATION filter to FALSE returns only
    // the package body.
    if ( m_901PkgBodyClobStmt == null )
    {
      m_901PkgBodyClobStmt =
        (OracleCallableStatement)
        m_srcConn.prepareCall("declare l_clob clob:=null; " +
                              "l_handle NUMBER; " +
                              "begin " +
                              "dbms_lob.createtemporary(l_clob, TRUE, " +
                              "dbms_lob.CALL); " +
                              "l_handle := dbms_metadata.open(?); " +
                              "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                              "dbms_metadata.set_filter( l_handle, 'SPECIFICATION', FALSE ); " +
                              "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                              "? := l_clob; " +
                              "dbms_metadata.close( l_handle ); " +
                              "end; ");
    }

    return m_901PkgBodyClobStmt;
  }

  //-------------------------------------------------------------
  // Insert Statements for this class
  //-------------------------------------------------------------


  OracleCallableStatement m_insBlobStmt = null;

  /**
   * Prepared on the repository connection rather than the source, since it writes baseline rows;
   * it is reused for every object and closed in process().
   */
  private OracleCallableStatement getInsBlobStmt()
    throws SQLException
  {
    if ( m_insBlobStmt == null )
    {
      m_insBlobStmt =
        (OracleCallableStatement) getReposConnection().prepareCall(s_addBlobToBaseline);
    }

    return m_insBlobStmt;
  }

  // adds all objects (with default values)
  OracleCallableStatement m_insDefStmt = null;

  private OracleCallableStatement getInsDefStmt()
    throws SQLException
  {
    if ( m_insDefStmt == null )
      m_insDefStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addObjToBaseline);
    return m_insDefStmt;
  }

  OracleCallableStatement m_insObjGrantStmt = null;

  private OracleCallableStatement getInsObjGrantStmt()
    throws SQLException
  {
    if ( m_insObjGrantStmt == null )
      m_insObjGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addObjGrantToBaseline);
    return m_insObjGrantStmt;
  }

  OracleCallableStatement m_insSysGrantStmt = null;

  private OracleCallableStatement getInsSysGrantStmt()
    throws SQLException
  {
    if ( m_insSysGrantStmt == null )
      m_insSysGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addSysGrantToBaseline);
    return m_insSysGrantStmt;
  }

  OracleCallableStatement m_insRoleGrantStmt = null;

  private OracleCallableStatement getInsRoleGrantStmt()
    throws SQLException
  {
    if ( m_insRoleGrantStmt == null )
      m_insRoleGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addRoleGrantToBaseline);
    return m_insRoleGrantStmt;
  }

  OracleCallableStatement m_insQuotaGrantStmt = null;

  private OracleCallableStatement getInsQuotaGrantStmt()
    throws SQLException
  {
    if ( m_insQuotaGrantStmt == null )
      m_insQuotaGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addQuotaGrantToBaseline);
    return m_insQuotaGrantStmt;
  }

  OracleCallableStatement m_insProxyGrantStmt = null;

  private OracleCallableStatement getInsProxyGrantStmt()
    throws SQLException
  {
    if ( m_insProxyGrantStmt == null )
      m_insProxyGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addProxyGrantToBaseline);
    return m_insProxyGrantStmt;
  }

  OracleCallableStatement m_insConsGroupStmt = null;

  private OracleCallableStatement getInsConsGroupStmt()
    throws SQLException
  {
    if ( m_insConsGroupStmt == null )
      m_insConsGroupStmt  =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addConsGroupToBaseline);
    return m_insConsGroupStmt;
  }

  OracleCallableStatement m_insDefDependentStmt = null;

  private OracleCallableStatement getInsDefDependentStmt()
    throws SQLException
  {
    if ( m_insDefDependentStmt == null )
      m_insDefDependentStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_addDependentToBaseline);
    return m_insDefDependentStmt;
  }

  //-------------------------------------------------------------
  // Remove Statements for use by this class
  //-------------------------------------------------------------
  OracleCallableStatement m_remObjStmt = null;

  /**
   * Removal statements follow the same lazy pattern on the repository connection; each is cleared
   * and rebound by its remove...FromVersion method for every item, always with the current
   * version.
   */
  private OracleCallableStatement getRemoveStmt()
    throws SQLException
  {
    if ( m_remObjStmt == null)
    {
      m_remObjStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remObjFromBL);
    }
    return m_remObjStmt;
  }

  OracleCallableStatement m_remNSObjStmt = null;

  private OracleCallableStatement getRemoveNSObjStmt()
    throws SQLException
  {
    if ( m_remNSObjStmt == null)
    {
      m_remNSObjStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remNSObjFromBL);
    }
    return m_remNSObjStmt;
  }

  OracleCallableStatement m_remObjGrantStmt = null;

  private OracleCallableStatement getRemObjGrantStmt()
    throws SQLException
  {
    if ( m_remObjGrantStmt == null)
    {
      m_remObjGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remObjGrantFromBL);
    }
    return m_remObjGrantStmt;
  }

  OracleCallableStatement m_remSysGrantStmt = null;

  private OracleCallableStatement getRemSysGrantStmt()
    throws SQLException
  {
    if ( m_remSysGrantStmt == null)
    {
      m_remSysGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remSysGrantFromBL);
    }
    return m_remSysGrantStmt;
  }

  OracleCallableStatement m_remRoleGrantStmt = null;

  private OracleCallableStatement getRemRoleGrantStmt()
    throws SQLException
  {
    if ( m_remRoleGrantStmt == null)
    {
      m_remRoleGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remRoleGrantFromBL);
    }
    return m_remRoleGrantStmt;
  }

  OracleCallableStatement m_remQuotaGrantStmt = null;

  private OracleCallableStatement getRemQuotaGrantStmt()
    throws SQLException
  {
    if ( m_remQuotaGrantStmt == null)
    {
      m_remQuotaGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remQuotaGrantFromBL);
    }
    return m_remQuotaGrantStmt;
  }


  OracleCallableStatement m_remProxyGrantStmt = null;

  private OracleCallableStatement getRemProxyGrantStmt()
    throws SQLException
  {
    if ( m_remProxyGrantStmt == null)
    {
      m_remProxyGrantStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remProxyGrantFromBL);
    }
    return m_remProxyGrantStmt;
  }

  OracleCallableStatement m_remConsGroupStmt = null;

  private OracleCallableStatement getRemConsGroupStmt()
    throws SQLException
  {
    if ( m_remConsGroupStmt == null)
    {
      m_remConsGroupStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remConsGroupFromBL);
    }
    return m_remConsGroupStmt;
  }

  OracleCallableStatement m_remDependentStmt = null;

  private OracleCallableStatement getRemoveDependentStmt()
    throws SQLException
  {
    if ( m_remDependentStmt == null)
    {
      m_remDependentStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remDependentFromBL);
    }
    return m_remDependentStmt;
  }

  OracleCallableStatement m_remMVLogStmt = null;

  private OracleCallableStatement getRemoveMVLogStmt()
    throws SQLException
  {
    if ( m_remMVLogStmt == null)
    {
      m_remMVLogStmt =
        (OracleCallableStatement)
        getReposConnection().prepareCall(s_remMVLogFromBL);
    }
    return m_remMVLogStmt;
  }

  //-------------------------------------------------------------
  // Helper methods
  //-------------------------------------------------------------

  /*
   * Captures the first version of the baseline from the managed target.
   */
  private void captureFirstBaselineVersion()
    throws SQLException, Exception
  {
    // Schema predicate handed to bulkCapture. With m_mdSchemaList ('HR') it becomes IN ('HR'), or
    // NOT IN ('HR') in include-all mode, where the list names excluded schemas; with no list,
    // include-all mode gives  like '%' ; otherwise it stays null and no schema filter is applied.
    String st = null;

    if ( m_mdSchemaList != null )
    {
      if ( ! getIncludeAllMode() )
        st = "IN " + m_mdSchemaList;
      else
        st = "NOT IN " + m_mdSchemaList;
    }
    else
    {
      if ( getIncludeAllMode() )
        st = " like '%' ";
    }

    // Each set bit selects an object type by number. Bit 12 (0x1000) is MV logs, which bulkCapture
    // skips and captureMVLog fetches per schema. Example: a mask of 0x1021 sends types 0 and 5
    // through bulkCapture and then runs captureMVLog.
    int t = getTypemask();
    bulkCapture(st, t);

    // determine if need to capture MV Logs (type 12)
    if ( (t & 0x1000) > 0)
      captureMVLog();

    // Grant capture runs after all objects; each grant helper reads its rows from the source and
    // commits on its own.
    if ( getGrantMode() )
    {
      captureFirstVersionObjectGrants();
      captureFirstVersionSystemGrants();
      captureFirstVersionRoleGrants();
    }

    // quota grants, proxy rights and consumer groups are only
    // captured when non-schema objects are part of the scope spec
    if ( getNonSchemaTypemask() != 0 )
    {
      captureFirstVersionQuotaGrants();
      captureFirstVersionProxyGrants();
      captureFirstVersionConsGroups();
    }

    // capture dependent info. if includeall || schemaList && table,
    // view or mv included
    if ( getIncDependent() )
    {
      // Runs after bulkCapture, which may already have decided the flag when it captured a table,
      // view or materialized view type on a 9.2 or later source.
      captureDependent();
    }

    // capture objects via object mode if specified
    if ( getObjectMode() )
      captureFirstVersionObjectMode();

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture First Baseline Version Finished. ");
    }

  }

  /*
   * Captures an additional baseline version by comparing the managed
   * target against the previous version.
   */
  private void captureAddnlBaselineVersion()
    throws SQLException, Exception
  {
    int typemask = getTypemask();
    // Types 10 and 11 have no modification time, so their bits are added to the non-schema mask
    // and they are diffed by hash key in captureAddnlNonSchemaVersion. Example: a typemask of
    // 0xC01 with a non-schema mask of 0 gives 0x400 + 0x800 = 0xC00, sending types 10 and 11 there
    // while type 0 is handled by captureAddnlVersion.
    int nonSchemaTypemask;

    // non schema objs plus the types with bits 10 and 11
    nonSchemaTypemask = getNonSchemaTypemask() + ((typemask & 0x400) +
      (typemask & 0x800));

    // only need to capture if typemask includes something and not object mode
    if ( ! getObjectMode() )
    {
      // In object mode the db links and materialized views are diffed by hash key inside
      // captureAddnlVersion instead, so this pass is skipped.
      if ( nonSchemaTypemask != 0 )
      {
        captureAddnlNonSchemaVersion(nonSchemaTypemask);
      }
    }

    // MV logs are diffed per schema whenever bit 12 is set, independent of object mode.
    if ( (typemask & 0x1000) != 0 )
    {
      captureAddnlMVLog();
    }

    if ( getGrantMode() )
    {
      captureAddnlObjGrantVersion();
      captureAddnlSysGrantVersion();
      captureAddnlRoleGrantVersion();
    }

    // Quota, proxy and consumer-group diffs run when the combined mask is non-zero, so a scope
    // containing only types 10 or 11 also runs them; the first capture tests the plain non-schema
    // mask instead.
    if ( nonSchemaTypemask != 0 )
    {
      captureAddnlQuotaGrantVersion();
      captureAddnlProxyGrantVersion();
      captureAddnlConsGroupVersion();
    }

    if ( getIncDependent() )
    {
      captureAddnlDependentVersion();
    }

    // Schema objects are compared last; captureAddnlVersion does nothing unless include-all mode,
    // a schema list or object mode is set.
    captureAddnlVersion(); // capture schema objs

  }

  /*
   * Leverage common metadata API calls to accomplish bulk capture.
   */
  private void bulkCapture(String pClause, int pTypemask)
    throws SQLException, Exception
  {
    // Walks type numbers 0 to 18 and, for each set bit of pTypemask, opens a metadata API handle
    // on the source, applies filters and hands it to fetchAndParseDefs with mode 0, committing
    // after each type. Example: pTypemask 0x22 visits types 1 and 5, since 1 << 1 = 0x2 and 1 << 5
    // = 0x20.
    int objType;
    long startTime;
    // When pClause is set this is recomputed per type, so only schema types get the schema filter;
    // when pClause is null it stays false for every type.
    boolean needsPClause = (pClause != null) ? true : false;

    String mdObjtype;
    String mdApiObjtype;

    // One command handler serves the whole loop; every type opens a fresh handle on it.
    CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);

    // set NLS date format
    cmdHandler.setNLSDateFormat();

    if ( pTypemask != 0)
    {
      int handle;

      for (objType = 0; objType <= 18 ; objType++)
      {
        if ( (pTypemask & (1<<objType)) != 0)
        {
          startTime = System.currentTimeMillis();
          mdObjtype = intTypeToMDAPIType(objType);
          mdApiObjtype = mdObjtype;

          if ( pClause != null)
          {
            if ( SpecListDescriptors.isSchemaType(objType) ) {
              needsPClause = true;
            }
            else
            {
              needsPClause = false;
            }
          }

          // MV logs are captured separately
          if ( objType != 12 )
          {
            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: " +
                          "bulkCapture obj type: " + mdObjtype);

            // obtain 'master' xsl stylesheet
            try
            {
              // The stylesheet is loaded per type before fetching; a failure here is only logged
              // at debug level and the fetch still runs.
              obtainXslDoc(objType, false, false);
            }
            catch (Throwable e )
            {
              if ( s_log.isDebugEnabled())
                s_log.debug(" >>> unable to obtainXsldoc ");
            }

            // 9.0 databases fetch package specs (5) and bodies (6) as PACKAGE
            boolean is901Package = false;
            // On a 9.0 source types 5 and 6 are both opened as PACKAGE; mdObjtype keeps the
            // per-type name that is passed to fetchAndParseDefs, while mdApiObjtype is what opens
            // the handle.
            if ( (objType == 5 || objType == 6) &&
                 ((EMConnection)m_srcConn).getDBVersion().startsWith("9.0") )
            {
              mdApiObjtype = "PACKAGE";
              is901Package = true;
            }

            cmdHandler.openNewHandleForType(mdApiObjtype);
            handle = cmdHandler.getHandle();

            // set the base schema filters if pClause is specified
            if (needsPClause && pClause != null)
            {
              //  set md api search filter for this object type
              cmdHandler.setSchemaFilter(pClause);

              // Type 1 gets a CUSTOM_FILTER on ku$.type_num; 9.2 sources use the shorter list, all
              // other versions add 9 to it.
              if ( objType == 1 )
              {
                // filter out our predefined types
                if( ((EMConnection)m_srcConn).getDBVersion().startsWith("9.2") )
                  cmdHandler.setFilter("CUSTOM_FILTER", "ku$.type_num in (1, 2, 3, 4, 6, 7)");
                else
                  cmdHandler.setFilter("CUSTOM_FILTER", "ku$.type_num in (1, 2, 3, 4, 6, 7, 9)");
              }

              // filter out auditing objs
              if ( objType == 0 )
                cmdHandler.setFilter("NAME_EXPR","!='_default_auditing_options_'");

              // filter out remote objects before 10.2
              if ( objType == 5 &&
                   ! ((EMConnection)m_srcConn).isVersionEqualOrHigher("10.2"))
                cmdHandler.setFilter("CUSTOM_FILTER", "KU$.SCHEMA_OBJ.LINKNAME is NULL");

              // set whether need to use bool spec & body filters
              if ( is901Package )
              {
                // A 9.0 PACKAGE handle returns specs and bodies together, so type 6 turns
                // SPECIFICATION off to keep bodies and type 5 turns BODY off to keep specs.
                if ( objType == 6 )
                  cmdHandler.setBooleanFilter("SPECIFICATION", false);
                else
                  cmdHandler.setBooleanFilter("BODY", false);
              }

            }

            if ( objType != 6 )
              cmdHandler.setCount();

            //-------------------------------------------------
            // now go capture actual metadata
            //-------------------------------------------------
            fetchAndParseDefs(m_srcConn, handle, needsPClause,
                              mdObjtype, 0);

            // Committing per type keeps each finished type's rows even if a later type fails; the
            // rollback in process() then covers only the type in progress.
            getReposConnection().commit();

            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: " +
                          "bulkCapture obj type: " + mdObjtype + "Total time" +
                          " taken using wait model in ms is " +
                          String.valueOf(System.currentTimeMillis() - startTime));


            // determine if need to dependent capture for subsequent capture
            if ( ! m_setIncDependent &&
                 ("'TABLE', 'VIEW', 'MATERIALIZED VIEW'".indexOf(mdObjtype) != -1) &&
                 ((EMConnection)m_srcConn).isVersionEqualOrHigher("9.2") )
            {
              // Capturing any table, view or materialized view type on 9.2 or later switches
              // dependent capture on; the check is skipped once the flag has been decided.
              setIncDependent(true);
            }
          }

        } // if objtype in capture list
      } // for each bl object of interest
    } // if typemask != 0

  } // bulkCapture()


  private void captureFirstVersionObjectMode()
    throws SQLException, Exception
  {
    PreparedStatement objStmt = null;
    ResultSet rs = null;

    try
    {
      // getObjectsSQL fills the objects temporary table on the source before returning the query,
      // so the statement below sees the object list; cleanup() drops that table in object mode.
      String sql = getObjectsSQL(false);

      objStmt  = m_srcConn.prepareStatement(sql);
      objStmt.setFetchSize(500);
      rs = objStmt.executeQuery();

      int objType;
      String objSchema;
      String objName;
      Timestamp objCTime;
      String baseName;
      while ( rs != null && rs.next() )
      {
        // Columns are type, schema, name and creation time; column 5 is read only for MV logs,
        // whose XML is looked up through their master table.
        objType = rs.getInt(1);
        objSchema = rs.getString(2);
        objName = rs.getString(3);
        objCTime = rs.getTimestamp(4);

        // MV logs (12) are fetched through their master table
        baseName = (objType == 12) ? rs.getString(5) : null;

        // db links, materialized views and MV logs are stored without a time
        if ( objType == 10 || objType == 11 || objType == 12 )
        {
          // These types are stored without a time; the hash key computed when the XML is stored is
          // what the object-mode second pass in captureAddnlVersion compares later.
          objCTime = null;
        }

        // Passing null hash key and XML makes the seven-argument overload fetch the XML itself and
        // compute the key.
        updateOrAddObjDefinition(objType, objSchema, objName,
                                 objCTime, null, null, baseName);
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(objStmt);
    }
  }

  //-------------------------------------------------------------
  // Grant SQL
  //-------------------------------------------------------------

  private String getGranteeList()
  {
    // Builds a subquery of grantee names: every user, PUBLIC labelled as a user, and every role,
    // kept only when its label appears in getNonSchemaTypeList(). Every grant query below puts it
    // after IN, so grants to grantees outside the non-schema scope are not read.
    return "(SELECT object_name " +
      " FROM ( " +
      " SELECT 'USER' object_type, USERNAME object_name FROM dba_users UNION ALL " +
      " SELECT 'USER' object_type, 'PUBLIC' object_name FROM dual UNION ALL " +
      " SELECT 'ROLE' object_type, ROLE object_name FROM dba_roles ) WHERE object_type IN " +
      getNonSchemaTypeList() + ")";
  }

  private String getObjectGrantsSQL()
  {
    // Unions table and column privileges into seven columns: grantee, owner, object, column (null
    // for table grants), grantor, privilege and a flag. A table flag adds 1 for grantable and 2
    // for hierarchy, so a grantable hierarchy grant gives 3; column grants carry only 1 or 0.
    // UNION also drops duplicate rows.
    return "SELECT * FROM ( " +
      "select grantee, owner, table_name, null, grantor, privilege, " +
      "decode (grantable, 'YES', 1, 0) + decode (hierarchy, 'HIE', 2, 0) " +
      "from dba_tab_privs " +
      "union " +
      "select grantee, owner, table_name, column_name, grantor, privilege, " +
      "decode (grantable, 'YES', 1, 0) " +
      "from dba_col_privs " +
      " ) WHERE grantee IN " + getGranteeList();
  }

  private String getObjGrantOrderByList()
  {
    // Sorts by grantee, privilege, grantor, owner, object and finally column with nulls first; it
    // is appended only when the rows are handed with the previous version's cursor to
    // compareObjSequences.
    return " ORDER BY 1, 6, 5, 2, 3, 4 NULLS FIRST";
  }

  private String getSystemGrantsSQL()
  {
    // Rows are grantee, privilege and a flag of 1 with admin option, else 0; compareLoopFinding
    // later reads the privilege through getPrivilege().
    return "SELECT grantee, privilege, decode (admin_option, 'YES', 1, 0)" +
      "FROM dba_sys_privs WHERE grantee IN " + getGranteeList();
  }

  private String getRoleGrantsSQL()
  {
    // The flag adds 1 for admin option and 2 for a default role; an admin default role therefore
    // gives 3.
    return "SELECT grantee, granted_role, " +
      "decode (admin_option, 'YES', 1, 0) + decode (default_role, 'YES', 2, 0) " +
      "FROM dba_role_privs WHERE grantee IN " + getGranteeList();
  }

  private String getQuotaGrantsSQL()
  {
    // The third column is the byte limit, read with getLong and carried through as maxBytes.
    return "SELECT username, tablespace_name, max_bytes " +
      "FROM dba_ts_quotas WHERE username IN " + getGranteeList();
  }

  private String getProxyGrantsSQL()
  {
    // Reads proxy_users twice: rows whose client is in scope become (client, proxy, PROXY_USER)
    // and rows whose proxy is in scope become (proxy, client, PROXIED_FOR_USER). Example: proxy P
    // for client C with both in scope yields (C, P, 1) and (P, C, 2).
    return "SELECT client, proxy, " + PROXY_USER + " " +
      "FROM proxy_users WHERE client IN " + getGranteeList() +
      " UNION ALL " +
      "SELECT proxy, client, " + PROXIED_FOR_USER + " " +
      "FROM proxy_users " +
      "WHERE proxy IN " + getGranteeList();
  }

  private String getConsGroupsSQL()
  {
    // The flag adds 1 for grant option and 2 for the initial group, so 3 means both.
    return "SELECT grantee, granted_group, " +
      "decode (grant_option, 'YES', 1, 0) + decode (initial_group, 'YES', 2, 0) " +
      "FROM dba_rsrc_consumer_group_privs WHERE grantee IN " + getGranteeList();
  }

  private String getSysRoleGrantOrderByList()
  {
    // Orders by the first two columns; system, role, quota, proxy and consumer-group queries all
    // reuse it for the incremental comparison.
    return " ORDER BY 1, 2 ";
  }

  //-------------------------------------------------------------
  // First version grant capture
  //-------------------------------------------------------------

  private void captureFirstVersionObjectGrants()
    throws SQLException, Exception
  {
    // Streams every in-scope object grant from the source into the repository for the current
    // version, then commits once for the whole category.
    long startTime = System.currentTimeMillis();
    String sql = getObjectGrantsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      stmt.setFetchSize(500);
      rs = stmt.executeQuery();

      while ( rs != null && rs.next() )
      {
        // Argument positions follow the columns of getObjectGrantsSQL; column 7 is the combined
        // flag.
        updateOrAddObjGrantDefinition(rs.getString(1), rs.getString(2),
                                      rs.getString(3), rs.getString(4),
                                      rs.getString(5), rs.getString(6),
                                      rs.getInt(7));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    getReposConnection().commit();

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "first capture: added obj grant Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  /**
   * Stores one parsed XML item by resultCode; the codes match the modes this class passes to
   * fetchAndParseDefs: 0 for bulk objects, 2 for first-capture dependents, 3 for incremental
   * objects, 4 for incremental dependents. Codes 3 and 4 store nothing when the hash key is
   * already in m_blHashMap, meaning the previous version holds the same text; they remove the key
   * instead, so the leftover loop does not delete that item.
   */
  void reportParseResult(int resultCode, int objType, String objSchema,
                         String objName, Timestamp objCTime, String hashKey,
                         String objXML)
    throws SQLException
  {
    switch (resultCode)
    {
      case 0:
        // The XML string is encoded with the platform default charset before writeBlob deflates
        // it.
        updateOrAddOneClob(objXML.getBytes(), objType, objSchema, objName,
                           objCTime, hashKey);
        break;
      case 2:
        updateOrAddOneDependentClob(objXML.getBytes(), 1, -1, objSchema,
                                    objName, hashKey);
        break;
      case 3:
        // unchanged since the previous version
        if ( m_blHashMap.containsKey(hashKey) )
        {
          // Removing the key records the match; m_blHashMap must already be filled for codes 3 and
          // 4, which the incremental capture methods do before every fetch.
          removeHashKey(hashKey);
          break;
        }
        updateOrAddOneClob(objXML.getBytes(), objType, objSchema, objName,
                           objCTime, hashKey);
        break;
      case 4:
        // unchanged since the previous version
        if ( m_blHashMap.containsKey(hashKey) )
        {
          removeHashKey(hashKey);
          break;
        }
        updateOrAddOneDependentClob(objXML.getBytes(), 1, -1, objSchema,
                                    objName, hashKey);
        break;
      default:
        // Unknown codes are printed to standard output and otherwise ignored.
        System.out.println("Unrecognized code passed to " +
                           "CMCaptureProcessor.reportParseResult():" + resultCode);
        break;
    }
  }

  private void updateOrAddObjGrantDefinition(String grantee, String owner,
                                             String objName, String colName,
                                             String grantor, String privilege,
                                             int flag)
    throws SQLException
  {
    // Binds GUID, the six grant fields, flag and current version to the cached statement and
    // executes it once per grant.
    OracleCallableStatement oneStmt = getInsObjGrantStmt();

    try
    {
      // Parameters are cleared first because the same statement is reused for every row.
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, owner);
      oneStmt.setString(4, objName);
      oneStmt.setString(5, colName);
      oneStmt.setString(6, grantor);
      oneStmt.setString(7, privilege);
      oneStmt.setInt(8, flag);
      oneStmt.setInt(9, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one obj grant: " + e.getMessage());

      // Error code 1 is the unique-key violation, so a grant inserted twice for one version is
      // logged (at info, when debug is on) and skipped; every other code is printed and rethrown.
      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  private void captureFirstVersionSystemGrants()
    throws SQLException, Exception
  {
    long startTime = System.currentTimeMillis();
    String sql = getSystemGrantsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      stmt.setFetchSize(500);
      rs = stmt.executeQuery();

      while ( rs != null && rs.next() )
      {
        // Column 3 is the admin flag produced by getSystemGrantsSQL.
        updateOrAddSysGrantDefinition(rs.getString(1), rs.getString(2), rs.getInt(3));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // One commit after all rows, so each grant category is its own unit of work.
    getReposConnection().commit();

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "first capture: added sys grant Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  public void updateOrAddSysGrantDefinition(String grantee, String privilege,
                                            int flag)
    throws SQLException
  {
    // Same pattern as the object-grant insert: GUID, grantee, privilege, flag and version, with
    // error code 1 dropped and others rethrown.
    OracleCallableStatement oneStmt = getInsSysGrantStmt();

    try
    {
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, privilege);
      oneStmt.setInt(4, flag);
      oneStmt.setInt(5, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one sys grant: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  private void captureFirstVersionRoleGrants()
    throws SQLException, Exception
  {
    long startTime = System.currentTimeMillis();
    String sql = getRoleGrantsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      rs = stmt.executeQuery();
      stmt.setFetchSize(500);

      while ( rs != null && rs.next() )
      {
        // Column 3 is the combined admin and default-role flag from getRoleGrantsSQL.
        updateOrAddRoleGrantDefinition(rs.getString(1), rs.getString(2), rs.getInt(3));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    getReposConnection().commit();

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "first capture: added role grant Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  public void updateOrAddRoleGrantDefinition(String grantee, String grantedRole,
                                             int flag)
    throws SQLException
  {
    OracleCallableStatement oneStmt = getInsRoleGrantStmt();

    try
    {
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, grantedRole);
      oneStmt.setInt(4, flag);
      oneStmt.setInt(5, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one role grant: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  private void captureFirstVersionQuotaGrants()
    throws SQLException, Exception
  {
    String sql = getQuotaGrantsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      rs = stmt.executeQuery();
      stmt.setFetchSize(500);

      while ( rs != null && rs.next() )
      {
        // The byte limit is read as a long and passed through unchanged.
        updateOrAddQuotaGrantDefinition(rs.getString(1), rs.getString(2), rs.getLong(3));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    getReposConnection().commit();
  }

  public void updateOrAddQuotaGrantDefinition(String grantee, String tsName,
                                              long maxBytes)
    throws SQLException
  {
    OracleCallableStatement oneStmt = getInsQuotaGrantStmt();

    try
    {
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, tsName);
      oneStmt.setLong(4, maxBytes);
      oneStmt.setInt(5, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one quota grant: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  private void captureFirstVersionProxyGrants()
    throws SQLException, Exception
  {
    String sql = getProxyGrantsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      rs = stmt.executeQuery();
      stmt.setFetchSize(500);

      while ( rs != null && rs.next() )
      {
        // Column 3 is PROXY_USER or PROXIED_FOR_USER, telling which side of the proxy relation the
        // first name is on.
        updateOrAddProxyGrantDefinition(rs.getString(1), rs.getString(2), rs.getInt(3));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    getReposConnection().commit();
  }

  public void updateOrAddProxyGrantDefinition(String grantee, String proxy,
                                              int flag)
    throws SQLException
  {
    OracleCallableStatement oneStmt = getInsProxyGrantStmt();

    try
    {
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, proxy);
      oneStmt.setInt(4, flag);
      oneStmt.setInt(5, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one proxy grant: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  private void captureFirstVersionConsGroups()
    throws SQLException, Exception
  {
    String sql = getConsGroupsSQL();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = m_srcConn.prepareStatement(sql);
      rs = stmt.executeQuery();
      stmt.setFetchSize(500);

      while ( rs != null && rs.next() )
      {
        updateOrAddConsGroupDefinition(rs.getString(1), rs.getString(2), rs.getInt(3));
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    getReposConnection().commit();
  }

  public void updateOrAddConsGroupDefinition(String grantee, String grantedGroup,
                                             int flag)
    throws SQLException
  {
    OracleCallableStatement oneStmt = getInsConsGroupStmt();

    try
    {
      oneStmt.clearParameters();
      oneStmt.setString(1, getCMObjectID());
      oneStmt.setString(2, grantee);
      oneStmt.setString(3, grantedGroup);
      oneStmt.setInt(4, flag);
      oneStmt.setInt(5, getVersion());
      oneStmt.execute();
    }
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one cons group: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  //-------------------------------------------------------------
  // Additional version grant capture
  //-------------------------------------------------------------

  private void captureAddnlObjGrantVersion()
    throws SQLException, Exception
  {
    // Diffs object grants: the previous version's grants come from the repository as a ref cursor,
    // the current ones from the source sorted by getObjGrantOrderByList, and both go to
    // compareObjSequences with kind 3, which compareLoopFinding uses to choose the object-grant
    // add and remove calls.
    long startTime = System.currentTimeMillis();
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    // This path runs only for versions above 1, so the previous version is at least 1; capturing
    // version 4 reads version 3.
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLObjGrants);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      // Bind 3 is an out ref cursor; getCursor turns it into a ResultSet over the previous
      // version's grants.
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getObjectGrantsSQL() + getObjGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      compareObjSequences(blRs, dbRs, Integer.valueOf(3));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version ObjGrants Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureAddnlSysGrantVersion()
    throws SQLException, Exception
  {
    long startTime = System.currentTimeMillis();
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLSysGrants);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getSystemGrantsSQL() + getSysRoleGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      // Kind 4 selects the system-grant branches in compareLoopFinding.
      compareObjSequences(blRs, dbRs, Integer.valueOf(4));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version SysGrants Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureAddnlRoleGrantVersion()
    throws SQLException, Exception
  {
    long startTime = System.currentTimeMillis();
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLRoleGrants);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getRoleGrantsSQL() + getSysRoleGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      // Kind 5 selects role grants; compareLoopFinding reads the granted role through
      // getPrivilege().
      compareObjSequences(blRs, dbRs, Integer.valueOf(5));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version RoleGrants Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureAddnlQuotaGrantVersion()
    throws SQLException, Exception
  {
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLQuotaGrants);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getQuotaGrantsSQL() + getSysRoleGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      // Kind 7 selects quota grants; compareLoopFinding reads the tablespace through
      // getPrivilege() and the limit through getMaxbytes().
      compareObjSequences(blRs, dbRs, Integer.valueOf(7));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }
  }

  private void captureAddnlProxyGrantVersion()
    throws SQLException, Exception
  {
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLProxyGrants);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getProxyGrantsSQL() + getSysRoleGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      // Kind 8 selects proxy grants; the second name is read through getPrivilege().
      compareObjSequences(blRs, dbRs, Integer.valueOf(8));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }
  }

  private void captureAddnlConsGroupVersion()
    throws SQLException, Exception
  {
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;
    int prevVersion = getVersion() - 1;

    try
    {
      blStmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_getBLConsGroups);
      blStmt.setString(1, getCMObjectID());
      blStmt.setInt(2, prevVersion);
      blStmt.registerOutParameter(3, OracleTypes.CURSOR);
      blStmt.execute();
      blRs = blStmt.getCursor(3);

      String sql = getConsGroupsSQL() + getSysRoleGrantOrderByList();
      dbStmt = m_srcConn.prepareStatement(sql);
      dbStmt.setFetchSize(500);
      dbRs = dbStmt.executeQuery();

      // Kind 9 selects consumer-group grants; the group is read through getPrivilege().
      compareObjSequences(blRs, dbRs, Integer.valueOf(9));
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }
  }

  /*
   * finding: 1 = only in the baseline, 2 = only in the database,
   * 3 = in both; grantKind is the grant type passed to compareObjSequences.
   */
  protected void compareLoopFinding(int finding, CMDBObjID blObj,
                                    CMDBObjID dbObj, Object grantKind)
    throws SQLException
  {
    // grantKind arrives as the Integer given to compareObjSequences and is unboxed here, so a null
    // would throw. Finding 1 removes the baseline grant, 2 adds the database grant, 3 rewrites it
    // only when sameDelta reports a difference, and 4 or any unknown value does nothing.
    int kind = (Integer) grantKind;

    if ( finding != 4 )
    {
      switch (finding)
      {
        case 1:
          if ( kind == 3 )
          {
            // Removal uses the baseline row's fields because no database row exists for this
            // grant.
            removeObjGrantFromVersion(blObj.getGrantee(), blObj.getSchema(),
                                      blObj.getName(), blObj.getColName(),
                                      blObj.getGrantor(), blObj.getPrivilege());
            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlObjGrantsVersion: Removing: ");
            break;
          }
          if ( kind == 4 )
          {
            removeSysGrantFromVersion(blObj.getGrantee(), blObj.getPrivilege());
            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlSysGrantsVersion: Removing: ");
            break;
          }
          if ( kind == 5 )
          {
            removeRoleGrantFromVersion(blObj.getGrantee(), blObj.getPrivilege());
            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlSysGrantsVersion: Removing: ");
            break;
          }
          if ( kind == 7 )
          {
            removeQuotaGrantFromVersion(blObj.getGrantee(), blObj.getPrivilege());
            break;
          }
          if ( kind == 8 )
          {
            removeProxyGrantFromVersion(blObj.getGrantee(), blObj.getPrivilege());
            break;
          }
          if ( kind == 9 )
          {
            removeConsGroupFromVersion(blObj.getGrantee(), blObj.getPrivilege());
          }
          break;
        case 2:
          if ( kind == 3 )
          {
            // Additions use the database row, including its current flag.
            updateOrAddObjGrantDefinition(dbObj.getGrantee(), dbObj.getSchema(),
                                          dbObj.getName(), dbObj.getColName(),
                                          dbObj.getGrantor(), dbObj.getPrivilege(),
                                          dbObj.getFlag());
            break;
          }
          if ( kind == 4 )
          {
            updateOrAddSysGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            break;
          }
          if ( kind == 5 )
          {
            updateOrAddRoleGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            break;
          }
          if ( kind == 7 )
          {
            updateOrAddQuotaGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getMaxbytes());
            break;
          }
          if ( kind == 8 )
          {
            updateOrAddProxyGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            break;
          }
          if ( kind == 9 )
          {
            updateOrAddConsGroupDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
          }
          break;
        case 3:
          // Both sides hold the same grant; when sameDelta reports matching attributes nothing is
          // written for it.
          if ( ! dbObj.sameDelta(blObj) )
          {
            if ( kind == 3 )
              updateOrAddObjGrantDefinition(dbObj.getGrantee(), dbObj.getSchema(),
                                            dbObj.getName(), dbObj.getColName(),
                                            dbObj.getGrantor(), dbObj.getPrivilege(),
                                            dbObj.getFlag());
            else if ( kind == 4 )
              updateOrAddSysGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            else if ( kind == 5 )
              updateOrAddRoleGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            else if ( kind == 7 )
              updateOrAddQuotaGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getMaxbytes());
            else if ( kind == 8 )
              updateOrAddProxyGrantDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());
            else if ( kind == 9 )
              updateOrAddConsGroupDefinition(dbObj.getGrantee(), dbObj.getPrivilege(), dbObj.getFlag());

            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Updating: " +
                          blObj.toString());
            break;
          }
          if ( s_log.isDebugEnabled() )
            s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: No change: " +
                        blObj.toString());
          break;
        default:
          break;
      }
    }
  }

  /*
   * Merges the sorted schema objects of the previous version with the
   * sorted objects of the managed target.
   */
  private void captureAddnlVersion()
    throws SQLException, Exception
  {
    // Diffs schema objects by merging two cursors sorted by type, schema and name: baseline-only
    // rows are removed, database-only rows added, and rows on both sides rewritten only when the
    // time in column 4 differs. Example: baseline (1,A,X),(1,A,Y) against database (1,A,Y),(1,A,Z)
    // removes X, compares Y's times and adds Z. Both cursors must follow the order compareTo uses,
    // or matching rows would be removed and re-added.
    OracleCallableStatement blStmt = null;
    PreparedStatement dbStmt = null;
    ResultSet dbRs = null;
    ResultSet blRs = null;

    try
    {
      // Without include-all mode, a schema list or object mode, no schema object is removed or
      // added here.
      if ( getIncludeAllMode() || getSchemaList() != null || getObjectMode() )
      {
        int prevVersion = getVersion() - 1;

        blStmt = (OracleCallableStatement)
          getReposConnection().prepareCall(s_getBLObjs);
        blStmt.setString(1, getCMObjectID());
        blStmt.setInt(2, prevVersion);
        blStmt.registerOutParameter(3, OracleTypes.CURSOR);
        blStmt.execute();
        blRs = blStmt.getCursor(3);

        String sql;
        // Object mode lists only the objects placed in the objects temporary table by
        // getObjectsSQL(true); otherwise the base-class query getObjsSQL supplies the rows.
        if ( getObjectMode() )
          sql = getObjectsSQL(true);
        else
          sql = getObjsSQL();

        dbStmt = m_srcConn.prepareStatement(sql);
        dbStmt.setFetchSize(500);
        dbRs = dbStmt.executeQuery();

        CMDBObjID dbObj = null;
        CMDBObjID blObj = null;

        // Each cursor is primed with its first row; a null holder means that cursor is exhausted.
        if ( blRs.next() )
          blObj = new CMDBObjID(blRs.getInt(1), blRs.getString(2), blRs.getString(3));

        if ( dbRs.next() )
          dbObj = new CMDBObjID(dbRs.getInt(1), dbRs.getString(2), dbRs.getString(3));

        // The outer loop repeats the three phases (baseline-only, both, database-only) until both
        // holders are null.
        while ( blObj != null || dbObj != null )
        {
          // only in the baseline: remove
          while ( blObj != null && (dbObj == null || blObj.compareTo(dbObj) < 0) )
          {
            removeFromVersion(blObj.getType(), blObj.getSchema(), blObj.getName());

            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Removing: " +
                          blObj.toString());

            if ( blRs.next() )
            {
              // The holder is refilled in place rather than replaced, so it always describes the
              // row the cursor currently points at.
              blObj.setType(blRs.getInt(1));
              blObj.setSchema(blRs.getString(2));
              blObj.setName(blRs.getString(3));
            }
            else
              blObj = null;
          }

          // in both: update if the time changed
          while ( blObj != null && dbObj != null && blObj.equals(dbObj) )
          {
            // Times are read from the current rows before either cursor advances; after next()
            // they would belong to the following row.
            Timestamp blTime = blRs.getTimestamp(4);
            Timestamp dbTime = dbRs.getTimestamp(4);

            if ( ! dbTime.equals(blTime) )
            {
              updateOrAddObjDefinition(dbObj.getType(), dbObj.getSchema(),
                                       dbObj.getName(), dbTime, null);
              if ( s_log.isDebugEnabled() )
                s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Updating: " +
                            blObj.toString());
            }
            else if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: No change: " +
                          blObj.toString());

            if ( blRs.next() )
            {
              blObj.setType(blRs.getInt(1));
              blObj.setSchema(blRs.getString(2));
              blObj.setName(blRs.getString(3));
            }
            else
              blObj = null;

            if ( dbRs.next() )
            {
              dbObj.setType(dbRs.getInt(1));
              dbObj.setSchema(dbRs.getString(2));
              dbObj.setName(dbRs.getString(3));
            }
            else
              dbObj = null;
          }

          // only in the database: add
          while ( dbObj != null && (blObj == null || dbObj.compareTo(blObj) < 0) )
          {
            Timestamp dbTime = dbRs.getTimestamp(4);
            // Added with the database time and no hash key, so updateOrAddObjDefinition fetches
            // the XML and computes the key itself.
            updateOrAddObjDefinition(dbObj.getType(), dbObj.getSchema(),
                                     dbObj.getName(), dbTime, null);

            if ( s_log.isDebugEnabled() )
              s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Adding: " +
                          dbObj.toString());

            if ( dbRs.next() )
            {
              dbObj.setType(dbRs.getInt(1));
              dbObj.setSchema(dbRs.getString(2));
              dbObj.setName(dbRs.getString(3));
            }
            else
              dbObj = null;
          }
        }

        // objects without a modification time are compared by hash key
        if ( getObjectMode() )
        {
          // The first pass's cursors are closed before the variables are reused for the second
          // pass; the finally block closes whichever are open at the end.
          JDBCUtil.close(blStmt);
          JDBCUtil.close(blRs);
          JDBCUtil.close(dbRs);
          JDBCUtil.close(dbStmt);

          // Second pass for db links, materialized views and MV logs, which carry no time, so both
          // sides are compared by hash key; the previous version is bound twice for the first and
          // last version range.
          blStmt = (OracleCallableStatement)
            getReposConnection().prepareCall(s_getNonMtimeBLObjs);
          blStmt.setString(1, getCMObjectID());
          blStmt.setInt(2, prevVersion);
          blStmt.setInt(3, prevVersion);
          blRs = blStmt.executeQuery();

          // Rows from s_getNonMtimeDBObjsSQL are sorted by type, schema and name like the
          // repository rows, which the merge below depends on.
          dbStmt = m_srcConn.prepareStatement(s_getNonMtimeDBObjsSQL);
          dbRs = dbStmt.executeQuery();

          CMDBObjID nmDbObj = null;
          CMDBObjID nmBlObj = null;
          CLOB blData = null;

          if ( blRs.next() )
          {
            nmBlObj = new CMDBObjID(blRs.getInt(1), blRs.getString(2), blRs.getString(3));
            nmBlObj.setHashKey(blRs.getString(4));
          }

          if ( dbRs.next() )
          {
            nmDbObj = new CMDBObjID();
            // initObjFromNonMtimeRS fills the holder, fetches the object's XML and computes its
            // hash key; blData keeps that XML so a changed or new object is stored without a
            // second fetch.
            blData = initObjFromNonMtimeRS(nmDbObj, dbRs);
            nmDbObj.setValid(true);
          }

          while ( nmBlObj != null || nmDbObj != null )
          {
            while ( nmBlObj != null && (nmDbObj == null || nmBlObj.compareTo(nmDbObj) < 0) )
            {
              removeFromVersion(nmBlObj.getType(), nmBlObj.getSchema(), nmBlObj.getName());

              if ( s_log.isDebugEnabled() )
                s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Removing: " +
                            nmBlObj.toString());

              if ( blRs.next() )
              {
                nmBlObj.setType(blRs.getInt(1));
                nmBlObj.setSchema(blRs.getString(2));
                nmBlObj.setName(blRs.getString(3));
                nmBlObj.setHashKey(blRs.getString(4));
              }
              else
                nmBlObj = null;
            }

            while ( nmBlObj != null && nmDbObj != null && nmBlObj.equals(nmDbObj) )
            {
              // sameDelta compares the two holders, each carrying a hash key here; only a
              // difference writes the XML already held in blData for this version.
              if ( ! nmBlObj.sameDelta(nmDbObj) )
              {
                // For MV logs column 4 holds the master table, which the XML lookup filters on.
                String baseName = (nmDbObj.getType() == 12) ? dbRs.getString(4) : null;
                updateOrAddObjDefinition(nmDbObj.getType(), nmDbObj.getSchema(),
                                         nmDbObj.getName(), null,
                                         nmDbObj.getHashKey(), blData, baseName);
                if ( s_log.isDebugEnabled() )
                  s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Updating: " +
                              nmBlObj.toString());
              }
              else if ( s_log.isDebugEnabled() )
                s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: No change: " +
                            nmBlObj.toString());

              if ( blRs.next() )
              {
                nmBlObj.setType(blRs.getInt(1));
                nmBlObj.setSchema(blRs.getString(2));
                nmBlObj.setName(blRs.getString(3));
                nmBlObj.setHashKey(blRs.getString(4));
              }
              else
                nmBlObj = null;

              // Advancing the database cursor fetches the next object's XML at once, so blData
              // belongs to the row now in nmDbObj.
              if ( dbRs.next() )
                blData = initObjFromNonMtimeRS(nmDbObj, dbRs);
              else
                nmDbObj = null;
            }

            while ( nmDbObj != null && (nmBlObj == null || nmDbObj.compareTo(nmBlObj) < 0) )
            {
              String baseName = (nmDbObj.getType() == 12) ? dbRs.getString(4) : null;
              updateOrAddObjDefinition(nmDbObj.getType(), nmDbObj.getSchema(),
                                       nmDbObj.getName(), null,
                                       nmDbObj.getHashKey(), blData, baseName);

              if ( s_log.isDebugEnabled() )
                s_log.debug(" >>> CaptureBaseline: CaptureAddnlVersion: Adding: " +
                            nmDbObj.toString());

              if ( dbRs.next() )
                blData = initObjFromNonMtimeRS(nmDbObj, dbRs);
              else
                nmDbObj = null;
            }
          }

          // Frees the temporary CLOB still held in blData once the merge is done.
          freeTempClob(blData);
        }
      }
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt);
      JDBCUtil.close(blRs);
      JDBCUtil.close(dbRs);
      JDBCUtil.close(dbStmt);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version Schema Objs Finished. ");
  }

  // fills the id from the current row and returns its XML with the hash key set
  private CLOB initObjFromNonMtimeRS(CMDBObjID objId, ResultSet rs)
    throws SQLException, Exception
  {
    // Copies type, schema and name from the row, then fetches the XML; MV logs (type 12) are
    // looked up by column 4, the master table, while all other types use their own name.
    objId.setType(rs.getInt(1));
    objId.setSchema(rs.getString(2));
    objId.setName(rs.getString(3));

    String lookupName = (objId.getType() == 12) ? rs.getString(4) : objId.getName();

    CLOB blData = getOneSchemaObjXML(objId.getType(), objId.getSchema(), lookupName);
    String hashKey;

    try
    {
      obtainXslDoc(objId.getType(), false, false);
      // The hash key is CMIOUtils.getEncodedKey applied to the DDL generated from the XML after
      // this type's stylesheet is loaded; any Throwable becomes a plain Exception carrying its
      // message.
      hashKey = CMIOUtils.getEncodedKey(generateDDL(blData.characterStreamValue()));
    }
    catch (Throwable e )
    {
      throw new Exception("Caught Throwable whilst trying to obtain XSL doc: " +
                          e.getMessage());
    }

    objId.setHashKey(hashKey);
    return blData;
  }

  /**
   * For each type bit, loads the previous version's hash keys of that type into m_blHashMap,
   * fetches the type from the source in mode 3 so unchanged items only clear their key, commits,
   * then removes every key still left. Example: previous keys {k1, k2} and a fetch producing k1
   * and k3 keep k1, store k3 as new and remove k2.
   */
  private void captureAddnlNonSchemaVersion(int nsTypemask)
    throws SQLException, Exception
  {
    long startTime = System.currentTimeMillis();
    Connection reposConn = getReposConnection();

    try
    {
      if ( nsTypemask != 0 )
      {
        int prevVersion = getVersion() - 1;

        // Walks type numbers 0 to 18 as bulkCapture does, testing 1 << objType against the mask.
        for (int objType = 0; objType <= 18; objType++)
        {
          if ( (nsTypemask & (1<<objType)) != 0 )
          {
            String mdObjType = intTypeToMDAPIType(objType);

            try
            {
              obtainXslDoc(objType, false, false);
            }
            catch (Throwable e )
            {
              if ( s_log.isDebugEnabled())
                s_log.debug(" >>> unable to obtainXsldoc ");
            }

            // collect the hash keys of the previous version
            m_blHashMap = new HashMap<>();
            // A row is part of the previous version when first_version <= prev <= last_version,
            // hence the version is bound twice before the type.
            PreparedStatement stmt = reposConn.prepareStatement(s_getBLObjectsPerType);
            stmt.setFetchSize(500);
            stmt.setString(1, getCMObjectID());
            stmt.setInt(2, prevVersion);
            stmt.setInt(3, prevVersion);
            stmt.setInt(4, objType);
            ResultSet rs = stmt.executeQuery();

            while ( rs != null && rs.next() )
            {
              String hashKey = rs.getString(1);
              // Only the keys matter; the value is a placeholder.
              m_blHashMap.put(hashKey, "0");
            }

            JDBCUtil.close(stmt, rs);

            CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);
            cmdHandler.setNLSDateFormat();
            cmdHandler.openNewHandleForType(mdObjType);
            cmdHandler.setCount();
            int handle = cmdHandler.getHandle();

            boolean needsPClause;
            // Only db links (10) and materialized views (11) get the schema predicate, built the
            // same way as in the first capture; every other non-schema type is fetched without a
            // schema filter.
            if ( objType != 10 && objType != 11 )
            {
              needsPClause = false;
            }
            else
            {
              needsPClause = true;
              String st = null;

              if ( m_mdSchemaList != null )
              {
                if ( ! getIncludeAllMode() )
                  st = "IN " + m_mdSchemaList;
                else
                  st = "NOT IN " + m_mdSchemaList;
              }
              else if ( getIncludeAllMode() )
                st = " like '%' ";

              if ( st != null )
                cmdHandler.setSchemaFilter(st);
            }

            fetchAndParseDefs(m_srcConn, handle, needsPClause, mdObjType, 3);
            // The fetched rows are committed before the leftover keys are removed.
            getReposConnection().commit();

            // whatever is left was not found on the target
            for (String hashKey : (Set<String>) m_blHashMap.keySet())
            {
              // A key left after the fetch had no identical text on the source, either because the
              // object is gone or because its text changed and was stored under a new key.
              removeNSObjectFromVersion(objType, hashKey);
            }
          }
        }
      }
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version non schema Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureAddnlMVLog()
    throws SQLException, Exception
  {
    // Same hash-key scheme as the non-schema pass but run per schema from getDepSchemaListSQL: MV
    // logs are read with a BASE_OBJECT_SCHEMA filter, previous keys come from s_getBLMVLogs for
    // that schema, and leftovers are removed together with the schema.
    long startTime = System.currentTimeMillis();
    Connection reposConn = getReposConnection();
    PreparedStatement blStmt = null;
    ResultSet blRs = null;

    CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);
    cmdHandler.setNLSDateFormat();

    String mdObjType = "MATERIALIZED_VIEW_LOG";
    int objType = MDAPITypeToIntType(mdObjType);

    try
    {
      obtainXslDoc(objType, false, false);
    }
    catch (Throwable e )
    {
      if ( s_log.isDebugEnabled())
        s_log.debug(" >>> unable to obtainXsldoc ");
    }

    // obtain dependent schema list
    PreparedStatement stmt = m_srcConn.prepareStatement(getDepSchemaListSQL());
    stmt.setFetchSize(500);
    ResultSet rs = stmt.executeQuery();

    try
    {
      while ( rs != null && rs.next() )
      {
        String depSchema = rs.getString(1);
        int prevVersion = getVersion() - 1;

        // collect the hash keys of the previous version
        m_blHashMap = new HashMap<>();
        // A fresh statement is prepared for every schema and closed as soon as its keys are read.
        blStmt = reposConn.prepareStatement(s_getBLMVLogs);
        blStmt.setFetchSize(500);
        blStmt.clearParameters();
        blStmt.setString(1, getCMObjectID());
        blStmt.setString(2, depSchema);
        blStmt.setInt(3, prevVersion);
        blStmt.setInt(4, prevVersion);
        blRs = blStmt.executeQuery();

        while ( blRs != null && blRs.next() )
        {
          String hashKey = blRs.getString(1);
          m_blHashMap.put(hashKey, "0");
        }

        JDBCUtil.close(blStmt, blRs);

        cmdHandler.openNewHandleForType(mdObjType);

        if (depSchema != null)
          cmdHandler.setFilter("BASE_OBJECT_SCHEMA", depSchema);

        cmdHandler.setCount();

        int handle = cmdHandler.getHandle();
        // Mode 3 makes reportParseResult skip MV logs whose hash key was already in the previous
        // version.
        fetchAndParseDefs(m_srcConn, handle, true, mdObjType, 3);
        getReposConnection().commit();

        // whatever is left was not found on the target
        for (String hashKey : (Set<String>) m_blHashMap.keySet())
        {
          removeMVLogFromVersion(hashKey, depSchema);
        }
      }
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt, blRs);
      JDBCUtil.close(stmt, rs);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version MVLog Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureAddnlDependentVersion()
    throws SQLException, Exception
  {
    // Dependents (COMMENT objects filtered by base object schema) use the same per-schema hash-key
    // scheme, with mode 4 so unchanged ones only clear their key.
    long startTime = System.currentTimeMillis();
    Connection reposConn = getReposConnection();
    PreparedStatement blStmt = null;
    ResultSet blRs = null;

    CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);
    cmdHandler.setNLSDateFormat();

    int objType = 1;

    try
    {
      // True is passed as the third argument here and in captureDependent, unlike every other
      // stylesheet load in this class.
      obtainXslDoc(objType, false, true);
    }
    catch (Throwable e )
    {
      if ( s_log.isDebugEnabled())
        s_log.debug(" >>> unable to obtainXsldoc ");
    }

    // obtain dependent schema list
    PreparedStatement stmt = m_srcConn.prepareStatement(getDepSchemaListSQL());
    stmt.setFetchSize(500);
    ResultSet rs = stmt.executeQuery();

    try
    {
      while ( rs != null && rs.next() )
      {
        String depSchema = rs.getString(1);
        int prevVersion = getVersion() - 1;

        // collect the hash keys of the previous version
        m_blHashMap = new HashMap<>();
        blStmt = reposConn.prepareStatement(s_getBLDependents);
        blStmt.setFetchSize(500);
        blStmt.clearParameters();
        blStmt.setString(1, getCMObjectID());
        blStmt.setString(2, depSchema);
        blStmt.setInt(3, prevVersion);
        blStmt.setInt(4, prevVersion);
        blRs = blStmt.executeQuery();

        while ( blRs != null && blRs.next() )
        {
          String hashKey = blRs.getString(1);
          m_blHashMap.put(hashKey, "0");
        }

        JDBCUtil.close(blStmt, blRs);

        // With no type list nothing is fetched, so every previous key for the schema stays in the
        // map and is removed below.
        if ( getTypeList() != null )
        {
          cmdHandler.openNewHandleForType("COMMENT");

          if (depSchema != null)
            cmdHandler.setFilter("BASE_OBJECT_SCHEMA", depSchema);

          cmdHandler.setCount();

          int handle = cmdHandler.getHandle();
          // The schema name is passed where other calls pass the metadata type name.
          fetchAndParseDefs(m_srcConn, handle, false, depSchema, 4);
          getReposConnection().commit();
        }

        // whatever is left was not found on the target
        for (String hashKey : (Set<String>) m_blHashMap.keySet())
        {
          removeDependentFromVersion(hashKey, depSchema);
        }
      }
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      JDBCUtil.close(blStmt, blRs);
      JDBCUtil.close(stmt, rs);
    }

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "Capture Additional Baseline Version Dependents Finished. Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void setCaptureDate()
    throws SQLException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_setCaptureDate);
      stmt.clearParameters();
      // Binds GUID, the new version and the execution ID; this is why process() calls it only
      // after setVersion.
      stmt.setString(1, getCMObjectID());
      stmt.setInt(2, getVersion());
      stmt.setString(3, getExecutionID());
      stmt.execute();

      if ( s_log.isDebugEnabled() )
        s_log.debug("setCaptureDate.");
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  private void setJobExecutionID()
    throws SQLException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = (OracleCallableStatement)
        getReposConnection().prepareCall(s_setExecutionID);
      stmt.clearParameters();
      // Same binds as setCaptureDate: GUID, version from setVersion, then the execution ID.
      stmt.setString(1, getCMObjectID());
      stmt.setInt(2, getVersion());
      stmt.setString(3, getExecutionID());
      stmt.execute();

      if ( s_log.isDebugEnabled() )
        s_log.debug("setExecutionID.");
    }
    catch ( SQLException sqlex )
    {
      sqlex.printStackTrace();
      throw sqlex;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  public void cleanup()
    throws SQLException
  {
    // Runs on every capture, even without a schema list; cleanupSchemasGTT swallows the
    // SQLException from dropping a table that was never created.
    cleanupSchemasGTT((EMConnection)m_srcConn);

    if ( getObjectMode() )
      cleanupObjsGTT((EMConnection)m_srcConn);
  }

  private String getObjectsSQL(boolean lobOnly)
    throws SQLException
  {
    // Populates the objects temporary table on the source, so each call has a side effect that
    // cleanup() undoes in object mode.
    initObjsGTT((EMConnection)m_srcConn);

    return getObjectModeSQL(lobOnly);
  }


  private void updateOrAddObjDefinition(int objType, String objSchema,
                                        String objName, Timestamp objCTime, String hashKey) 
    throws Exception
  {
    // Short form with no pre-fetched XML and no base name, so the XML is fetched by the object's
    // own name.
    updateOrAddObjDefinition(objType, objSchema, objName, objCTime, hashKey,
                             null, null);
  }

  /**
   * Stores one object's XML for this version. When blData is null the XML is fetched here and
   * freed in finally; a CLOB passed in stays with the caller. A null hash key is computed from the
   * generated DDL, and a null XML result stores nothing.
   */
  private void updateOrAddObjDefinition(int objType, String objSchema,
                                        String objName, Timestamp objCTime,
                                        String hashKey, CLOB blData,
                                        String baseName) 
    throws Exception
  {
    boolean freeClob = false;
 
    try 
    {
      intTypeToMDAPIType(objType);

      if ( blData == null )
      {
        freeClob = true;
        // MV logs pass their master table as baseName, since their XML lookup filters on the base
        // object.
        blData = this.getOneSchemaObjXML(objType, objSchema,
                                         (baseName == null) ? objName : baseName);
      }

      if ( blData != null )
      {
        if ( hashKey == null )
        {
          try
          {
            obtainXslDoc(objType, false, false);
            hashKey = CMIOUtils.getEncodedKey(generateDDL(blData.characterStreamValue()));
          }
          catch (Throwable e )
          {
            throw new Exception("Caught Throwable while obtaining XSL doc: " +
                                e.toString());
          }
        }

        // now add blob to baseline
        updateOrAddOneClob(blData, objType, objSchema, objName, objCTime, hashKey);
      }
    }
    catch (SQLException sqle )
    {
      sqle.printStackTrace();
      throw sqle;
    }
    finally
    {
      // Only a CLOB fetched here is freed; one passed in may still be used by the caller's merge
      // loop.
      if ( freeClob )
        freeTempClob( blData );
    }
  }


  /**
   * Picks one of the cached statements, binds type, name and schema, and returns the CLOB from
   * bind 4. Example: on a 9.0 source type 6 binds PACKAGE to the body-only statement; type 12
   * binds the master table to the base-object statement; every other type uses getClobStmt.
   */
  private CLOB getOneSchemaObjXML(int objType, String objSchema,
                                  String objName )
    throws SQLException
  {
    String mdObjType = intTypeToMDAPIType(objType);

    OracleCallableStatement stmt = null;

    // 9.0 packages (5) and package bodies (6) are fetched one part at a time
    if ( ((objType == 5) || (objType == 6)) &&
         ((EMConnection)m_srcConn).getDBVersion().startsWith("9.0") )
    {
      mdObjType = "PACKAGE";

      if ( objType == 5) {
        stmt = get901PkgSpecClobStmt();
      }
      else {
        stmt = get901PkgBodyClobStmt();
      }

    }
    else  if ( objType == 12 ) {
      // MV logs are looked up by their base object
      stmt = getDepClobStmt();
    }
    else {
      stmt = getClobStmt();
    }

    stmt.clearParameters();

    stmt.setString(1, mdObjType);
    stmt.setString(2, objName);
    stmt.setString(3, objSchema);
    stmt.registerOutParameter(4, Types.CLOB);

    stmt.execute();

    return stmt.getCLOB(4);
  }
 
  // returns plaintext xml; this method is not used
  private String getNonSchemaXMLClob(int nsMask, String nsObjName)
    throws SQLException
  {
    String ret = null;
    String mdObjType = intTypeToMDAPIType(nsMask);
    OracleCallableStatement stmt = getNonSchemaClobStmt();
    stmt.clearParameters();

    stmt.setString(1, mdObjType);
    stmt.setString(2, nsObjName);
    stmt.registerOutParameter(3, Types.CLOB);

    stmt.execute();

    CLOB cl = null;
    cl = stmt.getCLOB(3);
    int length = stmt.getInt(4);

    if ( cl != null )
    {
      ret = cl.getSubString(1, length);
    }

    return ret;
  }

  private String getDepSchemaListSQL()
  {
    // Lists users to visit one schema at a time, with the same include or exclude logic as the
    // first capture: with ('HR') it yields where username IN ('HR'), or NOT IN in include-all
    // mode; without a list every user is returned.
    String sql =  "select username from dba_users ";

    if ( m_mdSchemaList != null )
    {
      if ( ! getIncludeAllMode() )
        sql += "where username IN " + m_mdSchemaList;
      else
        sql += "where username NOT IN " + m_mdSchemaList;
    }

    return sql;
  }

  private void captureMVLog()
    throws SQLException, Exception
  {
    // First-capture MV logs: for each schema from getDepSchemaListSQL a new handle filtered on
    // BASE_OBJECT_SCHEMA is fetched in mode 0 and committed, so logs are grouped by their master's
    // schema.
    String mdObjType = "MATERIALIZED_VIEW_LOG";
    int objType = MDAPITypeToIntType(mdObjType);

    int handle;

    long startTime = System.currentTimeMillis();

    ResultSet rs = null;

    // set NLS date format
    CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);
    cmdHandler.setNLSDateFormat();

    // obtain 'master' xsl stylesheet
    try
    {
      obtainXslDoc(objType, false, false);
    }
    catch (Throwable e )
    {
      if ( s_log.isDebugEnabled())
        s_log.debug(" >>> unable to obtainXsldoc ");
    }

    // obtain dependent schema list
    PreparedStatement stmt = m_srcConn.prepareStatement(getDepSchemaListSQL());
    stmt.setFetchSize(500);
    rs = stmt.executeQuery();

    String depSchema;

    //-------------------------------------------------
    // now go capture actual metadata
    //-------------------------------------------------
    while ( rs != null && rs.next() )
    {
      depSchema = rs.getString(1);

      cmdHandler.openNewHandleForType(mdObjType);

      if (depSchema != null)
        cmdHandler.setFilter("BASE_OBJECT_SCHEMA", depSchema);

      cmdHandler.setCount();

      handle = cmdHandler.getHandle();
      fetchAndParseDefs(m_srcConn, handle, true,
                        mdObjType, 0);

      getReposConnection().commit();
    }

    JDBCUtil.close(stmt, rs);

    if ( s_log.isDebugEnabled() )
      s_log.debug(" >>> CaptureBaseline: " +
                  "bulkCapture obj type: " + mdObjType + "Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
  }

  private void captureDependent()
    throws SQLException, Exception
  {
    // First-capture dependents: COMMENT objects are fetched per schema with BASE_OBJECT_SCHEMA set
    // and mode 2, which reportParseResult stores through updateOrAddOneDependentClob; each schema
    // is committed separately.
    long startTime = System.currentTimeMillis();

    int objType = 1;
    int handle;
    ResultSet rs = null;

    // set NLS date format
    CMMDCommandHandler cmdHandler = new CMMDCommandHandler(m_srcConn);
    cmdHandler.setNLSDateFormat();

    // obtain 'master' xsl stylesheet
    try
    {
      obtainXslDoc(objType, false, true);
    }
    catch (Throwable e )
    {
      if ( s_log.isDebugEnabled())
        s_log.debug(" >>> unable to obtainXsldoc ");
    }

    // obtain dependent schema list
    PreparedStatement stmt = m_srcConn.prepareStatement(getDepSchemaListSQL());
    stmt.setFetchSize(500);
    rs = stmt.executeQuery();

    String depSchema;

    //-------------------------------------------------
    // now go capture actual metadata
    //-------------------------------------------------
    while ( rs != null && rs.next() )
    {
      depSchema = rs.getString(1);

      cmdHandler.openNewHandleForType("COMMENT");

      if (depSchema != null)
        cmdHandler.setFilter("BASE_OBJECT_SCHEMA", depSchema);

      cmdHandler.setCount();

      handle = cmdHandler.getHandle();
      // The schema name takes the place of the metadata type name that other fetchAndParseDefs
      // calls pass.
      fetchAndParseDefs(m_srcConn, handle, false,
                        depSchema, 2);

      getReposConnection().commit();
    }

    JDBCUtil.close(stmt, rs);

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug(" >>> CaptureBaseline: " +
                  "first capture: capture dependent Total time" +
                  " taken using wait model in ms is " +
                  String.valueOf(System.currentTimeMillis() - startTime));
    }

  } // captureDependent()

  //===========================================================

  static private final String s_getBLObjs =
    "begin MGMT_CM.GET_BASELINE_VERSION_SCHEMAOBJ(hextoraw(?), ?, ?); end;";
  static private final String s_getBLNonSchmObjs =
    "begin MGMT_CM.GET_BASELINE_VERSION_NSOBJ(hextoraw(?), ?, ?); end;";

  // previous version's db links (10), materialized views (11) and MV logs (12)
  static final private String s_getNonMtimeBLObjs =
    "select object_type, object_schema, object_name, hash_value " +
    " from mgmt_cm_baseline_objects " +
    " where baseline_guid = hextoraw(?) " +
    " and first_version <= ? and last_version >= ? "  +
    "  and (object_type = 10 " +
    "   or object_type = 11 " +
    "   or object_type = 12) order by 1 asc, 2 asc, 3 asc";

  //---------- db links, materialized views and MV logs on the target
  static private final String s_getNonMtimeDBObjsSQL =
    "SELECT * FROM ( " +

    "SELECT decode (d.object_type , 'DATABASE LINK', 10, " +
    "'MATERIALIZED VIEW', 11, -1), d.owner, d.object_name, null " +
    " FROM dba_objects d, mgmt$cm_ssnames_gtt t1 " +
    " WHERE d.object_name = t1.name " +
    " AND d.owner = t1.schema " +
    " AND d.object_type = t1.object_type " +
    " AND (d.object_type = 'DATABASE LINK' OR d.object_type = 'MATERIALIZED VIEW') " +
    "UNION SELECT 12, t1.schema, l.log_table, l.master " +
    "  FROM dba_mview_logs l, mgmt$cm_ssnames_gtt t1 " +
    "  WHERE l.log_owner = t1.schema " +
    "    AND l.log_table = t1.name " +
    "    AND t1.object_type = '" + intTypeToMDAPIType(12) + "') " +

    // sort the objects
    " ORDER BY 1 ASC, 2 ASC, 3 ASC";
  //------------------------- 

  private static final String s_getBLObjGrants =
    "begin MGMT_CM.GET_BASELINE_VERSION_OBJGRANT(hextoraw(?), ?, ?); end;";

  private static final String s_getBLSysGrants =
    "begin MGMT_CM.GET_BASELINE_VERSION_SYSGRANT(hextoraw(?), ?, ?); end;";

  private static final String s_getBLRoleGrants =
    "begin MGMT_CM.GET_BASELINE_VERSION_ROLEGRANT(hextoraw(?), ?, ?); end;";

  private static final String s_getBLQuotaGrants =
    "begin MGMT_CM.GET_BASELINE_VERSION_QTAGRNT(hextoraw(?), ?, ?); end;";

  private static final String s_getBLProxyGrants =
    "begin MGMT_CM.GET_BASELINE_VERSION_PRXYGRNT(hextoraw(?), ?, ?); end;";

  private static final String s_getBLConsGroups =
    "begin MGMT_CM.GET_BASELINE_VERSION_CONS_GRPS(hextoraw(?), ?, ?); end;";

  /**
   * Bind order for the removal calls is GUID, identifying fields, then the current version, except
   * the dependent and MV-log removals, which bind hash key, version and then schema.
   */
  private static final String s_remObjFromBL =
    "begin MGMT_CM.REMOVE_OBJ_FROM_BASELINE(hextoraw(?), ?, ?, ?, ?); end;";

  private static final String s_remNSObjFromBL =
    "begin MGMT_CM.REMOVE_NSOBJ_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remObjGrantFromBL =
    "begin MGMT_CM.REMOVE_OBJGRANT_FROM_BASELINE(hextoraw(?), ?, ?, ?, ?, ?, ?, ?); end;";

  private static final String s_remSysGrantFromBL =
    "begin MGMT_CM.REMOVE_SYSGRANT_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remRoleGrantFromBL =
    "begin MGMT_CM.REMOVE_ROLEGRANT_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remQuotaGrantFromBL =
    "begin MGMT_CM.REMOVE_QTAGRNT_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remProxyGrantFromBL =
    "begin MGMT_CM.REMOVE_PRXYGRNT_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remConsGroupFromBL =
    "begin MGMT_CM.REMOVE_CONS_GRP_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remDependentFromBL =
    "begin MGMT_CM.REMOVE_DEPENDENT_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  private static final String s_remMVLogFromBL =
    "begin MGMT_CM.REMOVE_MVLOG_FROM_BASELINE(hextoraw(?), ?, ?, ?); end;";

  /**
   * Unlike the MGMT_CM calls above, the GUID here is bound as a plain string without hextoraw.
   */
  private static final String s_setCaptureDate =
    "begin mgmt_cm.set_capture_date(?, ?, ?); end;";

  private static final String s_setExecutionID =
    "begin mgmt_cm.set_execution_id(?, ?, ?); end;";

  //----- 
  private static final String s_getBLDependents =
    "SELECT hash_value " +
    " FROM mgmt_cm_baseline_dependents" +
    " WHERE baseline_guid =? " +
    " and base_object_schema = ? " +
    " and first_version <= ? " +
    " and last_version >= ? ";

  /**
   * Hash keys of MV logs (type 12) in one schema that belong to the given version; bound with
   * GUID, schema and the previous version twice.
   */
  private static final String s_getBLMVLogs =
    "SELECT hash_value " +
    " FROM mgmt_cm_baseline_objects" +
    " WHERE baseline_guid =? " +
    " and object_type = 12 " +
    " and object_schema = ? " +
    " and first_version <= ? " +
    " and last_version >= ? ";

  /**
   * Hash keys of one object type that belong to the given version; used to seed m_blHashMap in
   * captureAddnlNonSchemaVersion.
   */
  private static final String s_getBLObjectsPerType =
    "SELECT hash_value" +
    " FROM mgmt_cm_baseline_objects" +
    " WHERE baseline_guid = ? " +
    " AND first_version <= ? " +
    " AND last_version >= ? " +
    " AND object_type = ? ";

  /**
   * ON COMMIT PRESERVE ROWS keeps the schema names across the many commits made during capture;
   * the unique constraint rejects a repeated name.
   */
  private static final String s_createSchemasGTTSql =
    "CREATE GLOBAL TEMPORARY TABLE MGMT$CM_SCHEMAS_GTT (" +
    "SCHEMA VARCHAR2(30) NOT NULL, " +
    "CONSTRAINT MGMT$CM_SCHEMAS_GTT_UC UNIQUE (SCHEMA)) " +
    "ON COMMIT PRESERVE ROWS";

  private static final String s_indexSchemasGTTSql =
    "CREATE INDEX MGMT$CM_SCHEMAS_GTT_IDX ON MGMT$CM_SCHEMAS_GTT(SCHEMA)";


  private static final String s_insertSchemasGTTSql =
    "INSERT INTO MGMT$CM_SCHEMAS_GTT (SCHEMA) " +
    "VALUES (:1)";


  private static final String s_truncateSchemasGTTSql =
    "TRUNCATE TABLE MGMT$CM_SCHEMAS_GTT";

  private static final String s_dropSchemasGTTSql =
    "DROP TABLE MGMT$CM_SCHEMAS_GTT";

  private static final String s_selSchemasGTTSql =
    "SELECT SCHEMA FROM MGMT$CM_SCHEMAS_GTT";

  /**
   * Returns the call that fetches the baseline's scope spec by hex GUID, with the result in bind
   * 1.
   */
  protected String getSSIDCall()
  {
    return s_SSIDCall;
  }

  /**
   * Turns the parenthesised, comma separated schema list into m_mdSchemaList. Up to 100 names
   * become a literal list; more than 100 are inserted one by one into MGMT$CM_SCHEMAS_GTT and
   * referenced through a subquery. getSchemaList() must not be null, because the first step calls
   * substring on it; process() checks this. Example: ('HR','SCOTT') gives two tokens and the
   * literal ('HR', 'SCOTT').
   */
  protected void initSchemasGTT(EMConnection emConn)
    throws SQLException
  {
    /*
     * Need to check if we have a large schema list:
     * 1. if so, create a global temp table to contain the schemas
     *    in the scope list
     * 2. if not, only need to use the schema string
     */
    String schemaList = getSchemaList();
    // strip off parens before parsing
    schemaList = schemaList.substring(1, schemaList.length() - 1);

    StringTokenizer stList;

    stList = new StringTokenizer(schemaList, ",");
    int numSchemas = stList.countTokens();

    // Example: 101 names take the temporary-table path, while exactly 100 still use the literal
    // list.
    if (  numSchemas > 100 )
    {
      try
      {
        // create temp table to contain list of schemas
        emConn.executeDDL(s_createSchemasGTTSql);
      }
      catch (SQLException sqlex)
      {
        // 955: table already exists
        if ( sqlex.getErrorCode() != 955 )
        {
          if ( s_log.isDebugEnabled() )
          {
            s_log.info("init (MGMT$CM_SCHEMAS_GTT): " +
                       sqlex.getMessage());
          }
          throw sqlex;
        }
      }

      PreparedStatement stmt = emConn.prepareStatement(s_insertSchemasGTTSql);
      String namePlusQuotes;

      if ( schemaList != null )
      {
        try
        {
          for (int idx = 0; idx < numSchemas; idx++)
          {
            namePlusQuotes = stList.nextToken();
            // The inserted name is whatever lies between the token's first and last quote, so
            // spaces around it are ignored.
            String schemaName = namePlusQuotes.substring(namePlusQuotes.indexOf("'") + 1,
                                                         namePlusQuotes.lastIndexOf("'"));
            // add schema to table
            stmt.clearParameters();
            stmt.setString(1, schemaName);
            stmt.execute();
          }
        }
        finally
        {
          JDBCUtil.close(stmt);
        }
      }

      // The subquery form slots into the IN and NOT IN predicates exactly like a literal list.
      m_mdSchemaList = "(" + s_selSchemasGTTSql + ")";
    }
    else
    {
      m_mdSchemaList = toSchemaListLiteral(schemaList);
    }
  }

  // rebuilds a comma separated list of quoted schema names as a SQL list
  private static String toSchemaListLiteral(String schemaList)
  {
    // Extracts the name between each token's first and last quote, turns doubled quotes back into
    // one, then escapes again for SQL. Example: the token  'O''BRIEN' gives O'BRIEN and is written
    // back as 'O''BRIEN'; a token without quotes is trimmed and quoted, so HR becomes 'HR'.
    StringBuffer sb = new StringBuffer("(");
    StringTokenizer st = new StringTokenizer(schemaList, ",");

    while ( st.hasMoreTokens() )
    {
      String token = st.nextToken();
      int first = token.indexOf("'");
      int last = token.lastIndexOf("'");
      String name = (first >= 0 && last > first)
        ? token.substring(first + 1, last).replace("''", "'")
        : token.trim();

      // A separator goes before every name except the first, which is recognised by the buffer
      // holding only the opening parenthesis.
      if ( sb.length() > 1 )
        sb.append(", ");
      sb.append('\'').append(name.replace("'", "''")).append('\'');
    }

    return sb.append(')').toString();
  }
  
  protected void cleanupSchemasGTT(EMConnection emConn)
    throws SQLException
  {
    // Empties and drops the temporary schema table; every SQLException is swallowed, and a code
    // other than 14452 is logged only when debug is on.
    try
    {
      emConn.executeDDL(s_truncateSchemasGTTSql);
      emConn.executeDDL(s_dropSchemasGTTSql);
    }
    catch (SQLException sqlex)
    {
      if ( sqlex.getErrorCode() != 14452 && s_log.isDebugEnabled() )
      {
        s_log.info("cleanupSchemasGTT: " + sqlex.getMessage());
      }
    }
  }

  //-------------------------------------------------------------
  // Miscellaneous Utility Methods
  //-------------------------------------------------------------

  /**
   * writeClob
   * Utility function clients can depend on for writing a java character
   * array to an ORACLE CLOB
   */
  public static void writeClob(char[] chars,
                               CLOB cl) throws SQLException
  {
    try {
      // Writes the characters and closes the writer; an IOException is not passed on and is
      // printed only when debug logging is on.
      Writer writer = cl.setCharacterStream(0);
      writer.write(chars);
      writer.flush();
      writer.close();
    } catch (IOException e) {
      if ( s_log.isDebugEnabled() )
        e.printStackTrace();
    }
  }

  //-------------------------------------------------------------

  /**
   * Utility function clients can depend on for writing a java byte
   * array to a BLOB, deflate-compressed
   */
  public static void writeBlob(byte[] chars,
                               BLOB blob) throws SQLException
  {
    try {
      // Bytes pass through a DeflaterOutputStream, so the BLOB holds zlib-compressed data that
      // readers must inflate; closing the stream finishes the compressed output.
      DeflaterOutputStream outstream =
        new DeflaterOutputStream(blob.setBinaryStream(0));
      outstream.write(chars);
      outstream.close();
    } catch (IOException e) {
      if ( s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
    }
  }

  //-------------------------------------------------------------

  /**
   * Utility function clients can depend on for writing an Oracle
   * CLOB to an Oracle BLOB, deflate-compressed
   */
  public static void writeBlob(CLOB cl,
                               BLOB blob) throws SQLException
  {
    try {
      // The CLOB text is encoded to bytes the same way as in the byte array variant above.
      InputStream instream = new ByteArrayInputStream(cl.getSubString(1, (int) cl.length()).getBytes());
      DeflaterOutputStream outstream =
        new DeflaterOutputStream(blob.setBinaryStream(0));
      // Copies in chunks sized by the CLOB's preferred buffer size until read returns -1.
      byte [] buffer = new byte[cl.getBufferSize()];
      int bytesRead = 0;
      while ((bytesRead = instream.read(buffer)) != -1) {
        outstream.write(buffer, 0, bytesRead);
      }
      instream.close();
      outstream.close();
    } catch (IOException e) {
      if ( s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
    }
  }

  //-------------------------------------------------------------

  private void updateOrAddOneClob(byte[] objXMLDefinition, int objType,
                                  String objSchema, String objName,
                                  Timestamp objCTime, String hashKey)
    throws SQLException
  {
    // Inserts the object row through the cached statement, which returns a BLOB locator in bind 1,
    // then writes the deflated XML into it. Error code 1 means the row already exists for this
    // version and is skipped; other errors are printed and rethrown.
    OracleCallableStatement oneStmt = getInsBlobStmt();

    // try once but don't insert if already captured for this version
    try
    {
      oneStmt.clearParameters();

      oneStmt.setString(2, getCMObjectID());
      oneStmt.setInt(3, objType);
      oneStmt.setString(4, objSchema);

      // truncate the object name if > 128
      if ( objName.length() > 128 )
        objName = objName.substring(0, 128);

      // Names longer than 128 characters are cut, so a 130-character name is stored as its first
      // 128 characters.
      oneStmt.setString(5, objName);
      oneStmt.setInt(6, getVersion());
      oneStmt.setTimestamp(7, objCTime);
      oneStmt.setString(8, hashKey);
      oneStmt.registerOutParameter(1, Types.BLOB);
      oneStmt.execute();

      // now write out to BLOB
      BLOB blob = null;
      blob = oneStmt.getBLOB(1);
      writeBlob(objXMLDefinition, blob);
    } // try
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one clob: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }

  } // updateOrAddOneClob()

  private void updateOrAddOneClob(CLOB objXMLDefinition, int objType,
                                  String objSchema, String objName,
                                  Timestamp objCTime, String hashKey)
    throws SQLException
  {
    // Same insert as the byte-array overload, but the XML comes from a CLOB that writeBlob(CLOB,
    // BLOB) deflates; the caller keeps and frees the CLOB.
    OracleCallableStatement oneStmt = getInsBlobStmt();

    // try once but don't insert if already captured for this version
    try
    {
      oneStmt.clearParameters();

      oneStmt.setString(2, getCMObjectID());
      oneStmt.setInt(3, objType);
      oneStmt.setString(4, objSchema);

      // truncate the object name if > 128
      if ( objName.length() > 128 )
        objName = objName.substring(0, 128);

      oneStmt.setString(5, objName);
      oneStmt.setInt(6, getVersion());
      oneStmt.setTimestamp(7, objCTime);
      oneStmt.setString(8, hashKey);
      oneStmt.registerOutParameter(1, Types.BLOB);
      oneStmt.execute();

      // now write out to BLOB
      BLOB blob = null;
      blob = oneStmt.getBLOB(1);

      writeBlob(objXMLDefinition, blob);
    } // try
    catch (SQLException e)
    {
      if ( s_log.isDebugEnabled() )
        s_log.info("update or add one clob: " + e.getMessage());

      if ( e.getErrorCode() != 1 )
      {
        e.printStackTrace();
        throw e;
      }
    }

  } // updateOrAddOneClob()


  //-------------------------------------------------------------
  // One-time method for updating or adding a
  // (dependent dbobj) definition as a blob
  //-------------------------------------------------------------
  private void updateOrAddOneDependentClob(byte[] objXMLDefinition,
                                           int objType, int depType,
                                           String objSchema, String objName,
                                           String hashKey)
    throws SQLException
  {
    // Unlike the object inserts, no SQLException is caught here, so a duplicate dependent for this
    // version reaches the caller.
    OracleCallableStatement oneStmt = getInsDefDependentStmt();
    oneStmt.clearParameters();

    oneStmt.setString(2, getCMObjectID());
    oneStmt.setInt(3, depType);
    oneStmt.setString(4, objSchema);
    oneStmt.setString(5, objName);
    oneStmt.setInt(6, objType);
    oneStmt.setString(7, hashKey);
    oneStmt.setInt(8, getVersion());

    oneStmt.registerOutParameter(1, Types.BLOB);
    oneStmt.execute();

    // now write out to BLOB
    BLOB blob = null;
    blob = oneStmt.getBLOB(1);

    writeBlob(objXMLDefinition, blob);

  } // updateOrAddOneDependentClob()

  private void updateOrAddOneDependentClob(CLOB objXMLDefinition,
                                           int objType, int depType,
                                           String objSchema, String objName,
                                           String hashKey)
    throws SQLException
  {
    OracleCallableStatement oneStmt = getInsDefDependentStmt();
    oneStmt.clearParameters();

    oneStmt.setString(2, getCMObjectID());
    oneStmt.setInt(3, depType);
    oneStmt.setString(4, objSchema);
    oneStmt.setString(5, objName);
    oneStmt.setInt(6, objType);
    oneStmt.setString(7, hashKey);
    oneStmt.setInt(8, getVersion());

    oneStmt.registerOutParameter(1, Types.BLOB);
    oneStmt.execute();

    // now write out to BLOB
    BLOB blob = null;
    blob = oneStmt.getBLOB(1);

    writeBlob(objXMLDefinition, blob);

  } // updateOrAddOneDependentClob()

  //-------------------------------------------------------------
  // Generic Remove Methods for use by this class
  //-------------------------------------------------------------

  private void removeFromVersion(int objType, String objSchema,
                                 String objName)
    throws SQLException
  {
    // Binds GUID, type, schema, name and the current version; captureAddnlVersion calls it for
    // every baseline-only object.
    OracleCallableStatement remStmt = getRemoveStmt();
    remStmt.clearParameters();

    remStmt.setString(1, getCMObjectID());
    remStmt.setInt(2, objType);
    remStmt.setString(3, objSchema);
    remStmt.setString(4, objName);
    remStmt.setInt(5, getVersion());
    remStmt.execute();
  }

  private void removeObjGrantFromVersion(String objGrantee,
                                         String objOwner,
                                         String objName,
                                         String objColName,
                                         String objGrantor,
                                         String objPriv)
    throws SQLException
  {
    OracleCallableStatement remStmt = getRemObjGrantStmt();
    remStmt.clearParameters();

    remStmt.setString(1, getCMObjectID());
    remStmt.setString(2, objGrantee);
    remStmt.setString(3, objOwner);
    remStmt.setString(4, objName);
    remStmt.setString(5, objColName);
    remStmt.setString(6, objGrantor);
    remStmt.setString(7, objPriv);
    remStmt.setInt(8, getVersion());
    remStmt.execute();
  }

  private void removeSysGrantFromVersion(String grantee,
                                         String grantedThing)
    throws SQLException
  {
    OracleCallableStatement remStmt = getRemSysGrantStmt();
    remStmt.clearParameters();
    remStmt.setString(1, getCMObjectID());
    remStmt.setString(2, grantee);
    remStmt.setString(3, grantedThing);
    remStmt.setInt(4, getVersion());
    remStmt.execute();
  }

  private void removeRoleGrantFromVersion(String grantee,
                                          String grantedRole)
    throws SQLException
  {
    OracleCallableStatement remStmt = getRemRoleGrantStmt();
    remStmt.clearParameters();

    remStmt.setString(1, getCMObjectID());
    remStmt.setString(2, grantee);
    remStmt.setString(3, grantedRole);
    remStmt.setInt(4, getVersion());
    remStmt.execute();
  }

  private void removeQuotaGrantFromVersion(String grantee,
                                           String tsName)
    throws SQLException
  {
    OracleCallableStatement remQuotaStmt = getRemQuotaGrantStmt();
    remQuotaStmt.clearParameters();
    remQuotaStmt.setString(1, getCMObjectID());
    remQuotaStmt.setString(2, grantee);
    remQuotaStmt.setString(3, tsName);
    remQuotaStmt.setInt(4, getVersion());
    remQuotaStmt.execute();
  }

  private void removeProxyGrantFromVersion(String grantee,
                                           String proxy)
    throws SQLException
  {
    OracleCallableStatement remProxyStmt = getRemProxyGrantStmt();
    remProxyStmt.clearParameters();
    remProxyStmt.setString(1, getCMObjectID());
    remProxyStmt.setString(2, grantee);
    remProxyStmt.setString(3, proxy);
    remProxyStmt.setInt(4, getVersion());
    remProxyStmt.execute();
  }

  private void removeConsGroupFromVersion(String grantee,
                                          String grantedGroup)
    throws SQLException
  {
    OracleCallableStatement remConsStmt = getRemConsGroupStmt();
    remConsStmt.clearParameters();
    remConsStmt.setString(1, getCMObjectID());
    remConsStmt.setString(2, grantee);
    remConsStmt.setString(3, grantedGroup);
    remConsStmt.setInt(4, getVersion());
    remConsStmt.execute();
  }

  private void removeDependentFromVersion(String depName, String depSchema)
    throws SQLException
  {
    OracleCallableStatement remStmt = getRemoveDependentStmt();
    remStmt.clearParameters();
    remStmt.setString(1, getCMObjectID());
    // Callers pass a leftover hash key as depName; bind order is GUID, key, version, then schema.
    remStmt.setString(2, depName);
    remStmt.setInt(3, getVersion());
    remStmt.setString(4, depSchema);
    remStmt.execute();

  }

  private void removeMVLogFromVersion(String depName, String depSchema)
    throws SQLException
  {
    OracleCallableStatement remStmt = getRemoveMVLogStmt();
    remStmt.clearParameters();
    remStmt.setString(1, getCMObjectID());
    remStmt.setString(2, depName);
    remStmt.setInt(3, getVersion());
    remStmt.setString(4, depSchema);
    remStmt.execute();

  }

  private void removeNSObjectFromVersion(int objType, String hashKey)
    throws SQLException
  {
    // Removes a non-schema object by type and hash key rather than by name, since leftover keys
    // are all captureAddnlNonSchemaVersion holds.
    OracleCallableStatement remStmt = getRemoveNSObjStmt();
    remStmt.clearParameters();
    remStmt.setString(1, getCMObjectID());
    remStmt.setInt(2, objType);
    remStmt.setString(3, hashKey);
    remStmt.setInt(4, getVersion());
    remStmt.execute();

  }

  /*
   * DATA MEMBERS
   */
  OracleCallableStatement m_clobStmt = null;
  /**
   * Metadata fetch statements on the source connection, created by the get...ClobStmt methods and
   * closed in process().
   */
  OracleCallableStatement m_depClobStmt = null;
  OracleCallableStatement m_nonSchemaClobStmt = null;
  OracleCallableStatement m_901PkgSpecClobStmt = null;
  OracleCallableStatement m_901PkgBodyClobStmt = null;

  private static final Category s_log =
    Category.getInstance(CMCaptureProcessor.class);

}
