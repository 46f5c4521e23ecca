/*
 * Wraps the repository's mgmt_cm PL/SQL package and change-manager tables in JDBC calls. These
 * calls create and remove scope specs, baselines and comparisons, read stored object definitions
 * and differences, and check a user's privileges. Every write method follows one pattern: validate
 * arguments, bind and execute an OracleCallableStatement, commit, and in finally hand the
 * connection to JDBCUtil.forceTransactionRollback when the commit flag was never set, then close
 * the statement. The privilege checks and getXmlFromRepository open and close their own repository
 * connection, while the other database methods use the caller's connection and leave it open.
 * GUIDs travel either as hex strings converted by hextoraw inside the SQL text, or as
 * oracle.sql.RAW objects bound directly.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Document;

/**
 * Holds no per-instance state, since every field is static. Instance methods therefore behave the
 * same on whichever object instance() hands out, and the static methods need no instance at all.
 */
public class CMCommandHandler
{
  
  public static final int BASELINE_GUID_IDX    = 0;
  public static final int BASELINE_VERSION_IDX = 1;
  
  /**
   * Inclusive bounds that every version-taking method checks before touching the database. For
   * example, 0 and 100000 are rejected, while 1 and 99999 pass.
   */
  public static final int MIN_VERSION_NUMBER = 1;
  public static final int MAX_VERSION_NUMBER = 99999;
  
  public static final String BASELINE_T = "B";
  public static final String COMPARISON_T  = "C";
  
  
  /**
   * Set lazily by instance() and never reset, so after the first call all callers share this one
   * object.
   */
  private static CMCommandHandler s_cmdHandler = null;
  /**
   * Debug output below is wrapped in isDebugEnabled checks, so the string concatenation is skipped
   * when debug logging is off.
   */
  private static final Category s_log = 
    Category.getInstance(CMCommandHandler.class);
  
 
  /**
   * The leading "?:=" makes marker 1 the function's return value. Markers 2 to 5 are the type
   * mask, the two boolean flags and the dependency depth, in that order.
   */
  private static final String s_createSSCall = 
    "begin ?:= mgmt_cm.create_scope_spec(?,?,?,?); end;";

  private static final String s_addScopeSchemaCall =
    "begin mgmt_cm.add_scope_schema(?,?); end;";

  private static final String s_addScopeNameCall =
    "begin mgmt_cm.add_scope_name(?,?,?,?); end;";

  /**
   * Eleven markers. The first is the returned GUID. Spec GUID and the left and right source GUIDs
   * are bound as hex strings and turned into RAW by hextoraw; the names, source IDs, options and
   * description are bound as plain values.
   */
  private static final String s_createComparisonCall = 
    "begin ?:= mgmt_cm.create_comparison(?,?,hextoraw(?),?,hextoraw(?),?,?,hextoraw(?),?,?); end;";
  
  private static final String s_addSchemaMapEntryCall =
    "begin mgmt_cm.add_schema_map_entry(hextoraw(?),?,?); end;";
  
  private static final String s_removeBLVersionCall = 
    "begin mgmt_cm.remove_baseline_version(hextoraw(?),?); end;";
  
  private static final String s_removeBLCall = 
    "begin mgmt_cm.remove_baseline(hextoraw(?)); end;";

  /**
   * A stored object row covers a span of baseline versions. The same version is bound to both
   * range markers, so a row with first_version 2 and last_version 5 matches version 3 but not
   * version 6.
   */
  private static final String s_getBLObjectDefinition = 
    "select definition from mgmt_cm_baseline_objects "  +
    "where baseline_guid = hextoraw(?) "                +
    "and object_schema = ? "                            +
    "and object_name   = ? "                            +
    "and object_type   = ? "                            +
    "and first_version <= ? "                           +
    "and last_version  >= ? "                         ;

  /**
   * Same lookup without the object_schema predicate, so it has one fewer marker.
   * getBaselineObjectDefinition shifts its bind indexes to match.
   */
  private static final String s_getBLObjectDefinitionNonSchm = 
    "select definition from mgmt_cm_baseline_objects "  +
    "where baseline_guid = hextoraw(?) "                +
    "and object_name   = ? "                            +
    "and object_type   = ? "                            +
    "and first_version <= ? "                           +
    "and last_version  >= ? "                         ;
  

  /**
   * Comparison counterpart of the definition query: it returns the differences blob for the row
   * whose version span contains the requested comparison version.
   */
  private static final String s_getDiffObject =
    "select differences from mgmt_cm_comparison_objects " +
    "where comparison_guid = hextoraw(?) "                +
    "and object_schema = ? "                              +
    "and object_name = ? "                                +
    "and object_type = ? "                                +
    "and first_version <= ? "                             +
    "and last_version >= ? "                            ;
 
  /**
   * Schema-less variant of the differences query, chosen when the owner is null or blank, with the
   * owner marker dropped.
   */
  private static final String s_getDiffObjectNonSchm =
    "select differences from mgmt_cm_comparison_objects " +
    "where comparison_guid = hextoraw(?) "                +
    "and object_name = ? "                                +
    "and object_type = ? "                                +
    "and first_version <= ? "                             +
    "and last_version >= ? "                            ;
    
  /**
   * Spec GUID and source GUID arrive as hex strings and are converted by hextoraw. Name, owner and
   * description are plain VARCHAR binds.
   */
  private static final String s_createBLCall = 
    "begin ?:= mgmt_cm.create_baseline(?,?,hextoraw(?),hextoraw(?),?); end;";

  private static final String s_getBaselineScopeSpec =
    "begin ?:= mgmt_cm.get_baseline_scope_spec(hextoraw(?)); end;";
  
  private static final String s_getBaselineSourceID =
    "begin ?:= mgmt_cm.get_baseline_source_id(hextoraw(?)); end;";
  
  /**
   * These three functions take no hextoraw. The scope-spec ones are bound with setRAW from an
   * oracle.sql.RAW, and the types call takes an integer mask.
   */
  private static final String s_getScopeSpecTypemask =
    "begin ?:= mgmt_cm.get_scope_spec_typemask (?); end;";

  private static final String s_getSchemaList =
    "begin ?:= mgmt_cm.get_schema_list (?); end;";

  private static final String s_getTypesList =
    "begin ?:= mgmt_cm.get_types_list (?); end;";

  /**
   * No hextoraw here either: finishBaselineVersion binds the baseline GUID directly as a RAW
   * object.
   */
  private static final String s_finishBaselineVersion = 
    "begin MGMT_CM.FINISH_BASELINE_VERSION (?, ?); end;";

  /**
   * The GUID and job ID are bound exactly as the caller passes them, without hextoraw conversion
   * in the call text.
   */
  private static final String s_setJobID = 
    "begin MGMT_CM.SET_BASELINE_JOB_ID (?, ?); end;";

  private static final String s_setComparisonJobID = 
    "begin MGMT_CM.SET_COMPARISON_JOB_ID (?, ?); end;";
  
  private static final String s_dropBLVersionDDL = 
    "begin MGMT_CM.DROP_BASELINE_VERSION_DDL(?,?); end;";
  
  private static final String s_removeComparisonVersionCall =  
    "begin mgmt_cm.remove_comparison_version(hextoraw(?),?); end;";

  private static final String s_removeComparisonCall =  
    "begin mgmt_cm.remove_comparison(hextoraw(?)); end;";

  /**
   * Each privilege function returns a NUMBER. The can* methods treat a value above zero as
   * granted.
   */
  private static final String s_hasRemovePrivCall =  
    "begin ? := mgmt_cm.has_remove_priv(hextoraw(?),?); end;";

  private static final String s_hasCreateNewVersionPrivCall =  
    "begin ? := mgmt_cm.has_create_new_version_priv(hextoraw(?),?); end;";

  private static final String s_hasGenerateDDLPrivCall =  
    "begin ? := mgmt_cm.has_generate_ddl_priv(hextoraw(?),?); end;";

  /**
   * Unlike the other privilege checks, this one takes a third argument, the view type string from
   * canViewMetadata.
   */
  private static final String s_hasViewMetadataPrivCall =  
    "begin ? := mgmt_cm.has_view_metadata_priv(hextoraw(?),?,?); end;";

  private CMCommandHandler()
  {   
  }

  /**
   * Synchronized so that two threads racing on the first call cannot each build a separate
   * handler.
   */
  public static synchronized CMCommandHandler instance()
  {
    if(s_cmdHandler == null)
    {
      s_cmdHandler = new CMCommandHandler();
    }
    
    return s_cmdHandler;
  }

  /**
   * Convenience overload that passes a dependency depth of 0 to the full createScopeSpec.
   */
  public String createScopeSpec (Connection conn,
                                 boolean objectsDriven, 
                                 int typesMask, boolean storeDDL, boolean compareNoCase,
                                 String schemaList[], SpecObject objectList[])
    throws IllegalArgumentException, SQLException, Throwable
  {
    return createScopeSpec(conn, objectsDriven, typesMask, storeDDL, compareNoCase,
                           0, schemaList, objectList);
  }
  
  public String createScopeSpec (Connection conn,
                                 boolean objectsDriven, 
                                 int typesMask, boolean storeDDL, boolean compareNoCase, int 
                                 includeDependencyDepth, String schemaList[], SpecObject objectList[])
    throws IllegalArgumentException, SQLException, Throwable
  {
    
    // Validation happens before any statement is prepared, so a bad call never opens a transaction
    // that would need rolling back.
    if(conn == null) {
      throw new IllegalArgumentException("Invalid connection.");
    }

    // Objects-driven mode needs at least one object. Schema mode accepts a null or empty schema
    // list and then creates a spec with no schemas added.
    if(objectsDriven && (objectList == null || objectList.length == 0)) {
      throw new IllegalArgumentException("Invalid objects for obj mode.");
    }
 
    OracleCallableStatement ocs     = null;
    String                  guidStr = null;
    boolean                 commit  = false;

    try 
    {
      /* call mgmt_cm.create_scope_spec -*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_createSSCall);
      // Marker 1 is registered as RAW so the new spec GUID can be reused, unchanged, as the first
      // bind of each add_scope_name or add_scope_schema call.
      ocs.registerOutParameter(1, OracleTypes.RAW); 
      ocs.setInt(2, typesMask);
      ocs.setBoolean(3, storeDDL);
      ocs.setBoolean(4, compareNoCase);
      // Negative depths are clamped: -3 is sent as 0, and 2 is sent as 2.
      ocs.setInt(5, (includeDependencyDepth > 0) ? includeDependencyDepth : 0);
          
      ocs.execute();

      // guidRAW is kept as a RAW for the follow-up calls, while guidStr is the readable form
      // returned to the caller. It stays null if the function returned NULL.
      RAW guidRAW = ocs.getRAW(1); 
      if(guidRAW != null) {
        guidStr = guidRAW.stringValue();
      }
  
      // The statement is closed and nulled before the next prepareCall, so the finally block
      // closes only the second statement or nothing at all.
      JDBCUtil.close(ocs);
      ocs = null;
      
      /* add_scope_name if objectsDriven else add_scope_schema(es) */
      if(objectsDriven)
      {    
        // One prepared statement is reused for every object, and all four parameters are rebound
        // each time. Three objects mean three executions of add_scope_name.
        ocs = (OracleCallableStatement)conn.prepareCall(s_addScopeNameCall);
  
        int size = objectList.length;
        for(int i = 0;i < size;i++)
        {
          ocs.setRAW(1, guidRAW); 
          ocs.setString(2, objectList[i].getName());
          ocs.setInt(3, objectList[i].getType());
          ocs.setString(4, objectList[i].getSchema());
          ocs.execute();
        }
      } 
      else if(schemaList != null && schemaList.length > 0)
      {
        // Each schema name becomes one add_scope_schema call against the same spec GUID.
        ocs = (OracleCallableStatement)conn.prepareCall(s_addScopeSchemaCall);
  
        int size = schemaList.length;
        for(int i = 0;i < size;i++)
        {
          ocs.setRAW(1, guidRAW); 
          ocs.setString(2, schemaList[i]);
          ocs.execute();
        }
      }
            
      // A single commit covers the spec and all of its names or schemas. A failure partway through
      // leaves commit false, and finally then rolls back the whole set.
      conn.commit();
      commit = true;
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("Create Scope Spec Committed. specGuid=" + guidStr);
      }
      
    }
    catch (SQLException e2) 
    {
      throw e2;
    } 
    catch (Throwable t) 
    {
      throw t;
    } 
    finally 
    { 
      // This runs for exceptions and for normal exit alike. The flag separates the two, so a
      // committed transaction is not touched.
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
    
    return guidStr;
  }

  /**
   * Creates the baseline record through mgmt_cm.create_baseline and commits, returning the new
   * baseline GUID read from the function result.
   */
  public String createBaselineBeforeCapture(Connection conn,
                                            String bName,
                                            String bOwner,
                                            String specGuid,
                                            String targetGuid,
                                            String bDescription)
    throws IllegalArgumentException, SQLException, Throwable                                          
  {
    // The description may be null. Every other argument is required and is echoed in the exception
    // message for diagnosis.
    if(conn == null || bName == null || 
       bOwner == null || specGuid == null || 
       targetGuid == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "name=" + bName + "," +
                      "owner=" + bOwner + "," +
                      "specGuid=" + specGuid + "," +
                      "targetGuid=" + targetGuid);
    }

    /* call mgmt_cm.create_baseline 
      FUNCTION create_baseline(baseline_name        IN VARCHAR2, 
                               owner                IN VARCHAR2,
                               spec_guid            IN RAW,       -- Scope Spec Graph GUID 
                               src_guid             IN RAW,       -- Connection Spec Graph GUID
                               description          IN VARCHAR2)
                               
        RETURN VARCHAR2; -- GUID STRING
    */
    if(bDescription != null) {
      // Trimmed only when present, so a null description is still bound as null below.
      bDescription = bDescription.trim();
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      ocs = (OracleCallableStatement)conn.prepareCall(s_createBLCall);
      
      ocs.registerOutParameter(1, OracleTypes.RAW); 
      // Name and owner are trimmed before binding, so "  HR_BASE " is stored as "HR_BASE".
      ocs.setString(2, bName.trim());
      ocs.setString(3, bOwner.trim());
      ocs.setString(4, specGuid);
      ocs.setString(5, targetGuid);
      ocs.setString(6, bDescription);
      
      ocs.execute();
      
      // The function result registered as RAW is read back with getString, and that value is what
      // the caller receives.
      String blGuid = ocs.getString(1);
  
      // Committing here, before logging or returning, is what sets the flag that stops the finally
      // block from rolling back.
      conn.commit();
      commit = true;
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("Created Baseline Committed. guid=" + blGuid);
      }
 
      return blGuid;
    } 
    catch (Throwable t1) 
    {
      if(s_log.isDebugEnabled()) {
        t1.printStackTrace();
      }
      throw t1;
    } 
    finally 
    { 
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(ocs);
    }
  }
  
  /**
   * Deletes one version of a baseline through mgmt_cm.remove_baseline_version, using the caller's
   * connection, and commits on success.
   */
  public void removeBaselineVersion(Connection conn,
                                    String guid,
                                    int version)
   throws IllegalArgumentException, SQLException                                       
  {
    
    // Rejects a missing connection or GUID and any version outside 1..99999 before preparing the
    // call.
    if(conn == null || guid == null ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + guid + "," +
                      "version=" + version);
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.remove_baseline_version(guid, version)
         PROCEDURE remove_baseline_version(baseline_guid IN RAW, 
                                           baseline_version  IN NUMBER)
      */
      ocs = (OracleCallableStatement)conn.prepareCall(s_removeBLVersionCall);
      // The GUID is a hex string. The call text wraps this marker in hextoraw.
      ocs.setString(1, guid);
      ocs.setInt(2, version);
      ocs.execute();
      
      // The commit flag makes finally skip the rollback. Any SQLException from execute or commit
      // leaves it false, so the work is undone.
      conn.commit();
      commit = true;
      if(s_log.isDebugEnabled()) {
        s_log.debug("Remove Baseline guid=" + guid + 
                    ", version=" + version + " Committed.");
      }

    } 
    catch (SQLException se) 
    {
      throw se;
    } 
    finally 
    {
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
  }
  
  /**
   * Calls mgmt_cm.drop_baseline_version_ddl for one baseline version under the same validate,
   * execute, commit and rollback-on-failure pattern as removeBaselineVersion.
   */
  public void dropBLVersionDDL(Connection conn,
                               String guid,
                               int version)
   throws IllegalArgumentException, SQLException                                       
{
  if(conn == null || guid == null ||
     version < MIN_VERSION_NUMBER || 
     version > MAX_VERSION_NUMBER)
  {
    throw new IllegalArgumentException(
                    "One or more invalid parameter: " +
                    "guid=" + guid + "," +
                    "version=" + version);
  }

  OracleCallableStatement ocs    = null;
  boolean                 commit = false;
  try 
  {
    /* call mgmt_cm.MGMT_CM.DROP_BASELINE_VERSION_DDL(guid, version)
       PROCEDURE drop_baseline_version_ddl(baseline_guid IN RAW ,
                                           baseline_version  IN NUMBER);
    */
    ocs = (OracleCallableStatement)conn.prepareCall(s_dropBLVersionDDL);
    // Binds the hex GUID string, which hextoraw is not applied to in this call text, followed by
    // the version number.
    ocs.setString(1, guid);
    ocs.setInt(2, version);
    ocs.execute();
    
    conn.commit();
    commit = true;
    if(s_log.isDebugEnabled()) {
      s_log.debug("Remove DDL: Baseline guid=" + guid + 
                  ", version=" + version + " Committed.");
    }

  } 
  catch (SQLException se) 
  {
    throw se;
  } 
  finally 
  {
    if(commit == false) {
      JDBCUtil.forceTransactionRollback(conn);
    }
    JDBCUtil.close(ocs);
  }
}

  /**
   * Looks up the stored DDL blob for one baseline version and hands back its binary stream, or
   * null.
   */
  public InputStream getBLVersionDDL(Connection conn,
                                     String guid,
                                     int version)
   throws IllegalArgumentException, SQLException                                       
  {
    
    if(conn == null || guid == null ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + guid + "," +
                      "version=" + version);
    }

    PreparedStatement ps    = null;
    ResultSet         rs    = null;
    try 
    {
      // Joins the baseline to its version row and only matches versions whose ddl_status is -5.
      // Any other status yields no row, and the method returns null.
      ps = conn.prepareStatement(
             "select baseline_name, ddl from " +
             "mgmt_cm_baselines bl, mgmt_cm_baseline_versions bv " +
             "where bl.baseline_guid = bv.baseline_guid " +
             "and bv.baseline_guid = hextoraw(?) " +
             "and bv.baseline_version = ? " +
             "and bv.ddl_status = -5 ");
      ps.setString(1, guid);
      ps.setInt   (2, version);
      rs = ps.executeQuery();
      // Only the first matching row is used. A missing row and a NULL ddl column both produce
      // null.
      if(rs.next()) {
        Blob ddl = rs.getBlob("ddl");
        return (ddl == null) ? null : ddl.getBinaryStream();
      } else {
        return null;
      }
    } 
    catch (SQLException se) 
    {
      throw se;
    } 
    finally 
    {
      JDBCUtil.close(ps, rs);
    }
  }
  
  /**
   * Removes a whole baseline through mgmt_cm.remove_baseline and commits. An SQLException is
   * printed when debug is on and then rethrown after the rollback in finally.
   */
  public void removeBaseline(Connection conn,
                             String guid)
  throws IllegalArgumentException, SQLException                                       
  {
    if(conn == null || guid == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "guid=" + guid);
    }
  
    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.remove_baseline(guid)
         PROCEDURE remove_baseline(baseline_guid IN RAW)
      */
      ocs = (OracleCallableStatement)conn.prepareCall(s_removeBLCall);
      ocs.setString(1, guid);
  
      ocs.execute();
      
      conn.commit();
      commit = true;
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("Remove Entire Baseline guid=" + guid + " Committed.");
      }
    } 
    catch (SQLException se) 
    {
      if(s_log.isDebugEnabled()) {
        se.printStackTrace();
      }
      throw se;
    } 
    finally 
    { 
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(ocs);
    }
  }

  /**
   * Returns the scope spec GUID of a baseline as a RAW. That RAW is the form getSchemaList and
   * getScopeSpecTypeMask take.
   */
  public RAW getBaselineScopeSpec (Connection conn,
                                   String baselineGuid)
    throws IllegalArgumentException, SQLException 
  {
    if(conn == null || baselineGuid == null) {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "guid=" + baselineGuid);
    }  

    // get scope guid 
    OracleCallableStatement ocs      = null;
    RAW                     specRaw  = null;

    try 
    {
      /* call mgmt_cm.get_baseline_scope_spec*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_getBaselineScopeSpec);
      ocs.registerOutParameter(1, OracleTypes.RAW); 
      ocs.setString(2, baselineGuid);

      ocs.execute();

      // A NULL function result comes back as a null RAW and is returned as is, so callers must
      // check before using it.
      specRaw = ocs.getRAW(1); 

      if(specRaw != null) {
        System.out.println(" get Scope guid =" + specRaw.stringValue());
      }
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("get Scope guid =" + (specRaw != null ? specRaw.stringValue() : null));
      }  

    } 
    catch (SQLException e2) 
    {
        System.out.println("SQLException");
        e2.printStackTrace();
        throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ocs);
    }
    
    return specRaw;
  }
  
  /**
   * Returns the source ID of a baseline as a RAW, using the same call shape as
   * getBaselineScopeSpec.
   */
  public RAW  getBaselineSourceID (Connection conn,
                                   String baselineGuid)
    throws IllegalArgumentException, SQLException 
  {
    if(conn == null || baselineGuid == null) {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "guid=" + baselineGuid);
    }  

    OracleCallableStatement ocs  = null;
    RAW                     srcID = null;

    try 
    {
      /* call mgmt_cm.get_baseline_source_id*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_getBaselineSourceID);
      ocs.registerOutParameter(1, OracleTypes.RAW); 
      ocs.setString(2, baselineGuid);

      ocs.execute();

      srcID = ocs.getRAW(1);       
      if(srcID != null) {
        System.out.println(" get Source id =" + srcID.stringValue());
      }
      if(s_log.isDebugEnabled()) {
        s_log.debug("get Source id =" + (srcID != null ? srcID.stringValue() : null));
      }  
    } 
    catch (SQLException e2) 
    {
        System.out.println("SQLException");
        e2.printStackTrace();
        throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ocs);
    }

    return srcID;
  }
  
  /**
   * Asks mgmt_cm for the schema list of a scope spec and returns it as the single VARCHAR the
   * function produces. The connection is not null-checked here.
   */
  public String getSchemaList(Connection conn, RAW specRaw)
    throws SQLException 
  {  
    String                  schemaList = null;
    OracleCallableStatement ocs        = null;
    
    try 
    {
      /* call mgmt_cm.get_schema_list*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_getSchemaList);
      ocs.registerOutParameter(1, OracleTypes.VARCHAR); 
      ocs.setRAW(2, specRaw);

      ocs.execute();

      schemaList  = ocs.getString(1); 
      System.out.println(" getSchemaList: " + schemaList); 
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("getSchemaList: " + schemaList);
      }  

    } 
    catch (SQLException e2) 
    {
        System.out.println("SQLException");
        e2.printStackTrace();
       throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ocs);
    }
    
    return schemaList;
  }
  
  /**
   * Turns a type bit mask, such as one from getScopeSpecTypeMask, into the VARCHAR list that
   * mgmt_cm.get_types_list returns.
   */
  public String getTypeList (Connection conn, int typeMask)
    throws SQLException 
  {  
    String                  typeList = null;
    OracleCallableStatement ocs      = null;
    
    try 
    {
      /* call mgmt_cm.get_types_list*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_getTypesList);
      ocs.registerOutParameter(1, OracleTypes.VARCHAR); 
      ocs.setInt(2, typeMask);

      ocs.execute();

      typeList  = ocs.getString(1); 
      System.out.println(" getTypeList: " + typeList);
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("getTypeList: " + typeList);
      }  

    } 
    catch (SQLException e2) 
    {
        System.out.println("SQLException");
        e2.printStackTrace();
        throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ocs);
    }
    
    return typeList;
  }
  
  
  /**
   * Reads the type mask stored on a scope spec. The result can be passed straight to getTypeList.
   */
  public int  getScopeSpecTypeMask (Connection conn,
                                    RAW specRaw)
    throws SQLException 
  {  
    int                     typeMask = 0;
    OracleCallableStatement ocs      = null;
    
    try 
    {
      /* call mgmt_cm.get_scope_spec_typemask*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_getScopeSpecTypemask);
      ocs.registerOutParameter(1, OracleTypes.NUMBER); 
      ocs.setRAW(2, specRaw);

      ocs.execute();

      // Per JDBC, getInt returns 0 when the function result is SQL NULL, so a spec with no mask
      // reads as 0.
      typeMask  = ocs.getInt(1); 
      System.out.println(" getSSTypemask: " + typeMask);
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("getSSTypemask: " + typeMask);
      }  

    } 
    catch (SQLException e2) 
    {
        System.out.println("SQLException");
        e2.printStackTrace();
        throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ocs);
    }
    
    return typeMask;
  }

  /**
   * Marks a baseline version finished, taking the GUID as a RAW rather than a hex string. It
   * shares the same 1..99999 version check and commit handling.
   */
  public void finishBaselineVersion(Connection conn,
                                    RAW raw,
                                    int version)
   throws IllegalArgumentException, SQLException                                       
  {
    
    if(conn == null || raw == null ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + raw + "," +
                      "version=" + version);
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.finish_baseline_version(raw, version) */
      ocs = (OracleCallableStatement)conn.prepareCall(s_finishBaselineVersion);
      
      // setRAW binds the RAW object directly, which is why this call text has no hextoraw.
      ocs.setRAW(1, raw);
      ocs.setInt(2, version);
      ocs.execute();

      
      conn.commit();
      commit = true;
      if(s_log.isDebugEnabled()) {
        s_log.debug("finishBaselineVersion Committed.");
      }

    } 
    catch (SQLException se) 
    {
      System.out.println("SQLException");
      se.printStackTrace();
      throw se;
    } 
    finally 
    {
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
  }

  /**
   * Stores a job ID against a comparison and commits. All three arguments are required.
   */
  public void setComparisonJobID(Connection conn,
                                 String guid,
                                 String jobID)
   throws IllegalArgumentException, SQLException                                       
  {
    
    if(conn == null || guid == null || jobID == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + guid + "," +
                      "jobID=" + jobID);
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.set_comparison_job_id(guid, jobID) */
      ocs = (OracleCallableStatement)conn.prepareCall(s_setComparisonJobID);
      
      // Both values are bound as strings, with no conversion in the Java code.
      ocs.setString(1, guid);
      ocs.setString(2, jobID);
      ocs.execute();

      conn.commit();
      commit = true;
      if(s_log.isDebugEnabled()) {
        s_log.debug("setComparisonjobID.");
      }

    } 
    catch (SQLException se) 
    {
      System.out.println("SQLException");
      se.printStackTrace();
      throw se;
    } 
    finally 
    {
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
  }
  
  /**
   * Baseline counterpart of setComparisonJobID: same checks and commit handling, but it calls
   * set_baseline_job_id.
   */
  public void setJobID(Connection conn,
                       String guid,
                       String jobID)
   throws IllegalArgumentException, SQLException                                       
  {
    
    if(conn == null || guid == null || jobID == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + guid + "," +
                      "jobID=" + jobID);
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.set_baseline_job_id(guid, jobID) */
      ocs = (OracleCallableStatement)conn.prepareCall(s_setJobID);
      
      // The GUID string goes to the procedure unchanged, as does the job ID.
      ocs.setString(1, guid);
      ocs.setString(2, jobID);
      ocs.execute();

      conn.commit();
      commit = true;
      if(s_log.isDebugEnabled()) {
        s_log.debug("setjobID.");
      }

    } 
    catch (SQLException se) 
    {
      System.out.println("SQLException");
      se.printStackTrace();
      throw se;
    } 
    finally 
    {
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
  }  
  
  public String[] submitCaptureJob(String baselineID) 
  throws IllegalArgumentException, Throwable
  {

    // Null and the empty string are both rejected with IllegalArgumentException before anything
    // else runs.
    if(baselineID == null ||
       "".equals(baselineID))
    {
      throw new IllegalArgumentException(
        "One or more invalid params:" +
        ", guid=" + baselineID);
    }

    throw new Throwable("Submitting capture job not implemented.");
  }

  /**
   * Reads the baseline object definition named by the request parameters
   * through a direct repository connection.
   */
  public static Document getXmlFromRepository(HttpServletRequest request, ServletContext application)
    throws IllegalArgumentException, SQLException
  {
    Connection conn = null;
    try
    {
      // The connection is opened here and closed in finally, so it never outlives this request,
      // even when parsing or the lookup throws.
      conn = CMDBUtils.getRepConnection(request, application);

      String objectOwner = request.getParameter("sname");
      String objectName = request.getParameter("oname");
      // An unknown or missing "otype" comes back as -1, which makes getBaselineObjectDefinition
      // throw IllegalArgumentException.
      int objectType = getEncodedType(request);

      // Integer.parseInt throws an unchecked NumberFormatException for a missing or non-numeric
      // "version" parameter. That exception passes through, with the connection still closed by
      // finally.
      return CMCommandHandler.getBaselineObjectDefinition(
                                                          conn,
                                                          request.getParameter("guid"),
                                                          Integer.parseInt(request.getParameter("version")),
                                                          objectOwner,
                                                          objectName,
                                                          objectType);
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * decode the object type from object listing.
   */
  private static int getEncodedType(HttpServletRequest request)
  {
    // The "otype" parameter is a key into SpecListDescriptors.s_bitPosTypeIDMap, and the mapped
    // Integer is the numeric type used in the queries.
    String paramObjectType = request.getParameter("otype");
    int objectType = -1;
    if (paramObjectType != null)
    {
      try
      {
        // A key absent from the map yields null, and unboxing it throws. A value that is not an
        // Integer throws on the cast. Both exceptions are caught, leaving -1.
        objectType = ((Integer) SpecListDescriptors.
          s_bitPosTypeIDMap.get(paramObjectType)).intValue();
      }

      catch (Exception ex) // mainly null pointer exception when the type is not in the map
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getEncodedType(): " + paramObjectType);
        }
      }
    }
    // -1 means "no usable type". Callers reject it through their objectType < 0 check.
    return objectType;
  }
  
  /**
   * Fetches the stored definition blob for one object in one baseline version, inflates it, and
   * parses the XML into a DOM Document. It returns null if parsing fails.
   */
  public static Document getBaselineObjectDefinition(Connection conn,
                                                            String baselineGuid,
                                                            int version,
                                                            String objectOwner,
                                                            String objectName,
                                                            int objectType)
    throws IllegalArgumentException, SQLException
  {
    // The owner may be null or blank because non-schema objects are looked up without it. Name,
    // GUID, a non-negative type and a version in 1..99999 are required.
    if(conn == null || baselineGuid == null ||
       objectName == null || objectType < 0 ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
        "One or more invalid params: " +
        ", guid=" + baselineGuid +
        ", objectName=" + objectName +
        ", objectType=" + objectType +
        ", version=" + version);
    }

    PreparedStatement ps = null;
    ResultSet         rs = null;
    InputStream    stream = null;
    // Both null and whitespace-only owners count as non-schema, so "  " selects the query without
    // object_schema.
    boolean isNonSchemaObject =  objectOwner == null || objectOwner.trim().equals("") ? true : false;


    // The choice of query decides how many markers follow. The bind sequence below must stay in
    // the same column order as both SQL strings.
    String sql = (isNonSchemaObject == true) ? s_getBLObjectDefinitionNonSchm : s_getBLObjectDefinition;  
    try 
    {
      ps = conn.prepareStatement(sql);

      // The counter lets one bind sequence serve both queries. With an owner, the markers run
      // guid, owner, name, type, version, version over indexes 1 to 6. Without one, the owner is
      // skipped and the rest shift down to indexes 1 to 5.
      int cnt = 1;
      ps.setString(cnt++, baselineGuid);
      if(isNonSchemaObject == false)
      {
        ps.setString(cnt++, objectOwner);
      }
      ps.setString(cnt++, objectName);
      ps.setInt(cnt++, objectType);
      // The version is bound twice, once for first_version <= ? and once for last_version >= ?.
      ps.setInt(cnt++, version);
      ps.setInt(cnt++, version);

      rs = ps.executeQuery();
      
      // Only the first row is read. If none matches, or the blob is NULL, stream stays null.
      if(rs.next())
      {
        Blob blob = rs.getBlob(1);
        if(blob != null) {
          stream = blob.getBinaryStream(); 
        }
      }
      
    } 
    catch (SQLException e2) 
    {
      throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ps, rs);
    }
    
    Document doc = null;
    try
    {
      // The stored definition is deflate-compressed, so it is decompressed by InflaterInputStream
      // before CMXMLUtils parses it.
      doc = CMXMLUtils.parseXMLDocument(new InflaterInputStream(stream));    
    }
    catch(Throwable t)
    {
      if(s_log.isDebugEnabled())
      {
         s_log.debug(" Parsing Error: " );
        t.printStackTrace();
      }
    }
    // Any Throwable during inflation or parsing is swallowed, printed only under debug, and the
    // caller receives null instead of an exception.
    return doc;
  }

  /**
   * Creates a comparison through mgmt_cm.create_comparison, then records each usable schema
   * mapping against the new comparison GUID. Everything is committed as one transaction.
   */
  public String createComparison(Connection conn,
                                 String bName,
                                 String bOwner,
                                 String bDescription,
                                 String specGuid,
                                 String leftSourceGuid,
                                 String leftSourceID,
                                 int    leftSourceType,
                                 String rightSourceGuid,
                                 String rightSourceID,
                                 int    rightSourceType,
                                 GenDataObjectList schemaMapList)
    throws IllegalArgumentException, SQLException, Throwable                                        
  {
    // Description and schemaMapList may be null. All names, owner, spec GUID and both left and
    // right source GUID/ID pairs are required.
    if(conn == null || bName == null || 
       bOwner == null || specGuid == null || 
       leftSourceGuid == null || leftSourceID == null ||
       rightSourceGuid == null || rightSourceID == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "name=" + bName + "," +
                      "owner=" + bOwner + "," +
                      "specGuid=" + specGuid + "," +
                      "leftSourceType=" + leftSourceGuid + "," +
                      "leftSourceId=" + leftSourceID + "," +
                      "rightSourceType=" + rightSourceGuid + "," +
                      "rightSourceId=" + rightSourceID);
    }

    /* call mgmt_cm.create_comparison 
    FUNCPTION
        create_comparison (
            comparison_name     IN  VARCHAR2,
            owner               IN  VARCHAR2,
            spec_guid           IN  RAW,
            left_source_member_type   IN   VARCHAR2, -- ID, Target, Refected Repository
            left_source_id            IN   VARCHAR2, --placeholder for left source id: connection id 
            left_source_option        IN   NUMBER,    --placeholder for left source option
            right_source_member_type  IN   VARCHAR2,
            right_source_id           IN   VARCHAR2,    --placeholder for right source id: connection id 
            right_source_option       IN   NUMBER,    --placeholder for right source option
            description         IN  VARCHAR2)
        RETURN   VARCHAR2; -- GUID STRING
    */
    if(bDescription != null) {
      // Trimmed only when present. A null description is bound explicitly as SQL NULL further
      // down.
      bDescription = bDescription.trim();
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.create_comparison*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_createComparisonCall);
      
      // Binding follows the create_comparison signature order: name and owner trimmed, spec GUID,
      // then left GUID, ID and option, then right GUID, ID and option.
      ocs.registerOutParameter(1, OracleTypes.RAW); 
      ocs.setString(2, bName.trim());
      ocs.setString(3, bOwner.trim());
      ocs.setString(4, specGuid);
      ocs.setString(5, leftSourceGuid);
      ocs.setString(6, leftSourceID);
      ocs.setInt(7, leftSourceType);
      ocs.setString(8, rightSourceGuid);
      ocs.setString(9, rightSourceID);
      ocs.setInt(10, rightSourceType);     
      
      // setNull with VARCHAR is used for a missing description, and setString for a present one,
      // so marker 11 is always bound before execute.
      if(bDescription != null) {
        ocs.setString(11, bDescription);
      }
      else{
       ocs.setNull(11, OracleTypes.VARCHAR);  
      }

      ocs.execute();
      
      // The new comparison GUID, read as a String. It also serves as the hex string bound to
      // add_schema_map_entry.
      String blGuid = ocs.getString(1);
      
      // Closing and nulling the first statement lets finally close only the schema-map statement,
      // if one is prepared.
      JDBCUtil.close(ocs);
      ocs = null;
      
      // getMax() of the list is taken as the number of entries. A null list gives 0, and no map
      // statement is prepared.
      int mapCount = 0;
      if(schemaMapList != null)
      {
        mapCount = schemaMapList.getMax();
      }
      // Map entries are written only when a GUID came back and at least one entry exists.
      // Otherwise the method goes straight to commit.
      if(blGuid != null)
      {
        if(mapCount > 0)
        {
          /* call mgmt_cm.add_schema_map_entry 
          PROCEDURE
                add_schema_map_entry(
                  comparison_guid IN  RAW,
                  from_schema     IN  VARCHAR2,
                  to_schema       IN  VARCHAR2);
          */
           ocs = (OracleCallableStatement)conn.prepareCall(s_addSchemaMapEntryCall);
          // The comparison GUID is bound once outside the loop. Under JDBC, a parameter keeps its
          // value across executions until it is reset, so each entry rebinds only markers 2 and 3.
          ocs.setString(1, blGuid);
          DictionaryData map = null;
          String lSchema = null;
          String rSchema = null;
          for(int i = 0; i < mapCount; i++)
          {
            // Each list item is expected to be a DictionaryData holding "lschema" and "rschema"
            // keys. Null items are skipped.
            map = (DictionaryData) schemaMapList.getActualItem(i);
            if(map != null)
            {
              lSchema = (String)map.selectValue(null, "lschema");
              rSchema = (String)map.selectValue(null, "rschema");

              // The trims happen inside the condition, so the trimmed values are what get bound.
              // An entry is skipped when either side is null or blank, or when the two names are
              // equal ignoring case. For example, "HR" and "hr" is skipped, while " SCOTT " and
              // "TIGER" is sent as SCOTT and TIGER.
              if(lSchema != null && !(lSchema = lSchema.trim()).equals("") && 
                 rSchema != null && !(rSchema = rSchema.trim()).equals("") &&
                 !lSchema.equalsIgnoreCase(rSchema))
              {
                ocs.setString(2, lSchema);
                ocs.setString(3, rSchema);          
                ocs.execute();
                
                if(s_log.isDebugEnabled())
                {
                  // The log re-reads the dictionary, so it shows the untrimmed values rather than
                  // the ones that were bound.
                  s_log.debug("Schema Map Entry: " + (String)map.selectValue(null, "lschema") + 
                                                      "<==>" + (String)map.selectValue(null, "rschema"));
                  System.out.println("Schema Map Entry: " + (String)map.selectValue(null, "lschema") + 
                  "<==>" + (String)map.selectValue(null, "rschema"));
                }
              }
            }    
          }
        }
      }
      
      // One commit covers the comparison and all of its map entries. A failure on any entry leaves
      // commit false, and finally rolls the whole comparison back.
      conn.commit();
      commit = true;
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("Created Comparison w/ Schema Map. guid=" + blGuid);
      }
      
      return blGuid;
    } 
    catch (Throwable t1) 
    {
      if(s_log.isDebugEnabled()) {
        t1.printStackTrace();
      }
      throw t1;
    } 
    finally 
    { 
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(ocs);
    }
  } 
  
  /**
   * Deletes an entire comparison through mgmt_cm.remove_comparison, following the same commit and
   * rollback handling as removeBaseline.
   */
  public void removeComparison(Connection conn,
                               String guid)
  throws IllegalArgumentException, SQLException                                       
  {
    if(conn == null || guid == null)
    {
      throw new IllegalArgumentException(
                      "One or more invalid params: " +
                      "guid=" + guid);
    }
  
    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.removeComparison(guid)
         PROCEDURE remove_comparison(comparison_guid IN RAW)
      */
      ocs = (OracleCallableStatement)conn.prepareCall(s_removeComparisonCall);
      ocs.setString(1, guid);
  
      ocs.execute();
      
      conn.commit();
      commit = true;
      
      if(s_log.isDebugEnabled()) {
        s_log.debug("Remove Entire Comparison guid=" + guid + " Committed.");
      }
    } 
    catch (SQLException se) 
    {
      if(s_log.isDebugEnabled()) {
        se.printStackTrace();
      }
      throw se;
    } 
    finally 
    { 
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(ocs);
    }
  }
  /**
   * Removes one comparison version, after the usual 1..99999 version check, and commits. On
   * failure the finally block rolls back.
   */
  public void removeComparisonVersion(Connection conn,
                                      String guid,
                                      int version)
   throws IllegalArgumentException, SQLException                                       
  {
    
    if(conn == null || guid == null ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
                      "One or more invalid parameter: " +
                      "guid=" + guid + "," +
                      "version=" + version);
    }

    OracleCallableStatement ocs    = null;
    boolean                 commit = false;
    try 
    {
      /* call mgmt_cm.removecomparisonVersion(guid, version)
        PROCEDURE  remove_comparison_version(comparison_guid IN RAW, 
                                              comparison_version  IN NUMBER)
      */
      ocs = (OracleCallableStatement)conn.prepareCall(s_removeComparisonVersionCall);
      ocs.setString(1, guid);
      ocs.setInt(2, version);
      ocs.execute();
      
      conn.commit();
      commit = true;
      if(s_log.isDebugEnabled()) {
        s_log.debug("Remove Comparison guid=" + guid + 
                    ", version=" + version + " Committed.");
      }

    } 
    catch (SQLException se) 
    {
      throw se;
    } 
    finally 
    {
      if(commit == false) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(ocs);
    }
  }

  /**
   * Comparison counterpart of getBaselineObjectDefinition. It reads the differences blob for one
   * object and version, then inflates and parses it into a Document.
   */
  public static Document getDiffObject(Connection conn,
                                       String comparisonGuid,
                                       int version,
                                       String objectOwner,
                                       String objectName,
                                       int objectType)
    throws IllegalArgumentException, SQLException
  {
    if(conn == null || comparisonGuid == null ||
       objectName == null || objectType < 0 ||
       version < MIN_VERSION_NUMBER || 
       version > MAX_VERSION_NUMBER)
    {
      throw new IllegalArgumentException(
        "One or more invalid params: " +
        ", guid=" + comparisonGuid +
        ", objectName=" + objectName +
        ", objectType=" + objectType +
        ", version=" + version);
    }

    PreparedStatement   ps     = null;
    ResultSet           rs     = null;
    // Here the inflater is wrapped around the blob stream inside the query block, so stream is
    // null whenever no row or no blob was found.
    InflaterInputStream stream = null;
    boolean isNonSchemaObject =  objectOwner == null || objectOwner.trim().equals("") ? true : false;

    String sql = (isNonSchemaObject == true) ? s_getDiffObjectNonSchm : s_getDiffObject;
    try 
    {
      ps = conn.prepareStatement(sql);

      int cnt = 1;
      ps.setString(cnt++, comparisonGuid);
      if(isNonSchemaObject == false)
      {
        ps.setString(cnt++, objectOwner);
      }
      ps.setString(cnt++, objectName);
      ps.setInt(cnt++, objectType);
      ps.setInt(cnt++, version);
      ps.setInt(cnt++, version);

      rs = ps.executeQuery();
      
      if(rs.next())
      {
        Blob blob = rs.getBlob(1);
        if(blob != null) {
          // The differences blob is deflate-compressed and is decompressed by this wrapper as the
          // parser reads it.
          stream = new InflaterInputStream(blob.getBinaryStream()); 
        }
      }
      
    } 
    catch (SQLException e2) 
    {
      throw e2;
    } 
    finally 
    { 
      JDBCUtil.close(ps, rs);
    }
    
    Document doc = null;
    try
    {
      // As with definitions, any Throwable while parsing is swallowed, and null is returned to the
      // caller.
      doc = CMXMLUtils.parseXMLDocument(stream);    
    }
    catch(Throwable t)
    {
      if(s_log.isDebugEnabled())
      {
        t.printStackTrace();
      }
    }
    return doc;
  }

  /* DB Call - check user's privilege to remove the object. */
  public static boolean canRemove (PageInfo pif, String compGuid, String owner)
  {
    // Missing inputs return false without opening a connection.
    if(pif == null || compGuid == null || owner == null){
      return false;
    }

    Connection conn = null;
    OracleCallableStatement ocs = null;
    HttpServletRequest request = pif.getServletRequest();
    ServletContext application = pif.getServletContext();

    boolean hasPriv = false;
    int  hasPrivInt = -1;
    try 
    {
      // Each privilege check opens its own repository connection from the request and servlet
      // context, and closes it with the statement in finally.
      conn = CMDBUtils.getRepConnection(request, application);
              
      /* call mgmt_cm.has_remove_priv*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_hasRemovePrivCall);
      ocs.registerOutParameter(1, OracleTypes.NUMBER); 
      ocs.setString(2, compGuid);
      ocs.setString(3, owner);
      ocs.execute();
      
      hasPrivInt = ocs.getInt(1);
      // A result of 1 or more grants the privilege. A result of 0, a negative value, or SQL NULL
      // (read as 0) does not.
      hasPriv = hasPrivInt > 0 ? true : false;
    } 
    catch(Exception e)
    {
      if(s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
      // when in doubt, deny remove
    }
    finally 
    { 
      // Runs on every path, including the exceptions caught above, so no connection is left open
      // when false is returned.
      JDBCUtil.close(conn, ocs);
    }
    
    return hasPriv;
  }

  /* DB Call - check user's privilege to create a new version. */
  public static boolean canCreateNewVersion (PageInfo pif, String bguid, String owner)
  {
    // Returns false immediately on any null input, without querying the database.
    if(pif == null || bguid == null || owner == null){
      return false;
    }
    
    Connection conn = null;
    OracleCallableStatement ocs = null;
    HttpServletRequest request = pif.getServletRequest();
    ServletContext application = pif.getServletContext();

    boolean hasPriv = false;
    int  hasPrivInt = -1;
    try 
    {
      conn = CMDBUtils.getRepConnection(request, application);
              
      /* call ? := mgmt_cm.has_create_new_version_priv(hextoraw(?),?) */
      ocs = (OracleCallableStatement)conn.prepareCall(s_hasCreateNewVersionPrivCall);
      ocs.registerOutParameter(1, OracleTypes.NUMBER); 
      ocs.setString(2, bguid);
      ocs.setString(3, owner);
      ocs.execute();
      
      hasPrivInt = ocs.getInt(1);
      hasPriv = hasPrivInt > 0 ? true : false;

    } 
    catch(Exception e)
    {
      if(s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
      // when in doubt, deny
    }
    finally 
    { 
      JDBCUtil.close(conn, ocs);
    }
    
    return hasPriv;
  }

  /**
   * Asks mgmt_cm.has_generate_ddl_priv whether DDL may be generated for one version. It returns
   * false on bad input, a non-positive result or any exception.
   */
  public static boolean canGenerateDDL(PageInfo pif, String compGuid, int version)
  {
    // An out-of-range version is treated as "no privilege" rather than raising an exception,
    // unlike the write methods.
    if(pif == null || compGuid == null || 
      version < MIN_VERSION_NUMBER || version > MAX_VERSION_NUMBER){
      return false;
    }
    
    Connection conn = null;
    OracleCallableStatement ocs = null;
    HttpServletRequest request = pif.getServletRequest();
    ServletContext application = pif.getServletContext();

    boolean hasPriv = false;
    int  hasPrivInt = -1;
    try 
    {
      conn = CMDBUtils.getRepConnection(request, application);
              
      /* call mgmt_cm.has_generate_ddl_priv*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_hasGenerateDDLPrivCall);
      ocs.registerOutParameter(1, OracleTypes.NUMBER); 
      ocs.setString(2, compGuid);
      ocs.setInt(3, version);
      ocs.execute();
      
      hasPrivInt = ocs.getInt(1);
      hasPriv = hasPrivInt > 0 ? true : false;
    } 
    catch(Exception e)
    {
      if(s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
      // when in doubt, deny
    }
    finally 
    { 
      JDBCUtil.close(conn, ocs);
    }
    
    return hasPriv;
  }

  /**
   * Unwraps the request and servlet context from PageInfo and delegates to the overload that does
   * the actual check.
   */
  public static boolean canViewMetadata(PageInfo pif, String compGuid, int version, String viewType)
  {
    if(pif == null)
    {
      return false;
    }

    return canViewMetadata(pif.getServletRequest(),
                           pif.getServletContext(),
                           compGuid, version, viewType);
  }

  public static boolean canViewMetadata(HttpServletRequest request, ServletContext application,
                                        String compGuid, int version, String viewType)
  {
    // Every argument, including the view type, must be present and the version must lie in
    // 1..99999. Otherwise the answer is false and no connection is opened.
    if(request == null || application == null || viewType == null ||
      compGuid == null || 
      version < MIN_VERSION_NUMBER || version > MAX_VERSION_NUMBER){
      return false;
    }

    Connection conn = null;
    OracleCallableStatement ocs = null;

    boolean hasPriv = false;
    int  hasPrivInt = -1;
    try 
    {
      conn = CMDBUtils.getRepConnection(request, application);
              
      /* calls mgmt_cm.has_view_metadata_priv*/
      ocs = (OracleCallableStatement)conn.prepareCall(s_hasViewMetadataPrivCall);
      ocs.registerOutParameter(1, OracleTypes.NUMBER); 
      ocs.setString(2, compGuid);
      ocs.setInt(3, version);
      ocs.setString(4, viewType);
      ocs.execute();
      
      hasPrivInt = ocs.getInt(1);
      // The same greater-than-zero rule as the other privilege checks: for example, 1 grants
      // access and 0 denies it.
      hasPriv = hasPrivInt > 0 ? true : false;
    } 
    catch(Exception e)
    {
      if(s_log.isDebugEnabled()) {
        e.printStackTrace();
      }
      // when in doubt, deny
    }
    finally 
    { 
      JDBCUtil.close(conn, ocs);
    }
    
    return hasPriv;
  }
}
