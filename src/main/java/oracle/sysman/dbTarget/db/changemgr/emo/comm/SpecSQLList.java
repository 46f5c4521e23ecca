/*
 * Holds SQL text as string constants that callers prepare, bind and run for baselines,
 * comparisons, scope specs and source-database object lookups. Most statements take a GUID as a
 * hex string converted with hextoraw, and a versioned object row counts as part of version N when
 * first_version <= N <= last_version. Some constants are fragments rather than whole statements:
 * the decode clauses are concatenated into other constants when the class initializes, and the
 * show and search clauses are appended after the object-list queries. The integer constants give
 * column positions and column counts for rows built from those object-list queries.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

/**
 * 
 * Class that holds all SQL statements related to baseline/comparison functionality
 * 
 */

public class SpecSQLList
{
  /**
   * Anonymous PL/SQL block calling mgmt_cm.get_baselines_rollup; the caller must bind or register
   * all five placeholders in the procedure's own parameter order before executing.
   */
  public final static String s_getBaselinesRollup = "begin mgmt_cm.get_baselines_rollup(?,?,?,?,?); end;";

  /**
   * Same five-placeholder call shape as s_getBaselinesRollup, but for the comparisons rollup
   * procedure.
   */
  public final static String s_getComparisonsRollup = "begin mgmt_cm.get_comparisons_rollup(?,?,?,?,?); end;";

  /**
   * The (+) outer join combined with baseline_version(+) = 1 keeps the baseline row even when no
   * version 1 exists. In that case owner, source and description are still returned, while
   * creation_date and timezone_region come back null. The single bind is the baseline GUID as hex.
   */
  public final static String s_getBaselineGeneral =
    "select baseline_owner as owner, source_name as source, capture_time as creation_date, timezone_region, b.description as description" + " from mgmt_cm_baselines b, mgmt_cm_baseline_versions v"
      + " where b.baseline_guid = v.baseline_guid(+)" + " and b.baseline_guid = hextoraw(?)" + " and v.baseline_version(+) = 1 ";

  /**
   * Reads the baseline row alone, with no version join. baseline_ss is the scope spec key that the
   * ss_guid-based queries below take as their bind.
   */
  public final static String s_getBaselineGeneralForJob =
    "select baseline_name as name, baseline_owner as owner, source_name as source, description as description, "
      + "baseline_ss" + " from mgmt_cm_baselines" + " where baseline_guid = hextoraw(?)";

  /**
   * Two binds in order: the baseline GUID as hex, then the version number; no row comes back when
   * that version does not exist.
   */
  public final static String s_getCaptureDateForJob =
    "select capture_time, timezone_region" + " from mgmt_cm_baseline_versions" + " where baseline_guid = hextoraw(?) and baseline_version = ?";

  /**
   * Same shape as s_getCaptureDateForJob: comparison GUID as hex, then comparison version.
   */
  public final static String s_getComparisonDateForJob =
    "select comparison_time, timezone_region" + " from mgmt_cm_comparison_versions" + " where comparison_guid = hextoraw(?) and comparison_version = ?";

  /**
   * Inner join to mgmt_cm_scopespecs on comparison_ss, so a comparison whose scope spec row is
   * absent yields no row at all. The flags column comes from the scope spec, not from the
   * comparison.
   */
  public final static String s_getComparisonGeneral =
    "select c.comparison_owner as owner, " + "c.comparison_name as name, " + "c.comparison_ss as ss_guid, " + "c.description as description, "
      + "c.left_name as left_source, " + "c.left_type as left_source_type, " + "c.left_version as left_version, " + "c.left_id as left_id, "
      + "c.right_name as right_source, " + "c.right_type as right_source_type, " + "c.right_version as right_version, " + "c.right_id as right_id, "
      + "ss.flags as flags " + "from mgmt_cm_comparisons c, mgmt_cm_scopespecs ss " + "where comparison_guid = hextoraw(?) " + "and c.comparison_ss = ss.ss_guid ";

  /**
   * One row per baseline version, newest first. The same GUID must be bound twice: first for the v
   * subquery, then for the outer-joined objects. An object with first_version 2 and last_version 4
   * is counted in versions 2, 3 and 4. Because objects are outer joined, a version with no objects
   * still appears, and count(o.object_name) gives 0 since count skips nulls. Job columns are null
   * when the version has no matching execution.
   */
  public final static String s_getBaselineVersions =  "select v.baseline_version as version, " +
                                                     "v.capture_time as creation_time, " +
                                                     "v.timezone_region as timezone_region, " + 
                                                     "count(o.object_name) as version_object_count, " +
                                                     "job.job_name as job_name, " + 
                                                     "job.status as status, " +
                                                     "job.execution_id as execution_id, " +
                                                     "v.ddl_status " +
                                                     "from mgmt_cm_baseline_objects o, " +
                                                     "(select  baseline_version, capture_time, timezone_region, job_execution_id, ddl_status " +
                                                     "from mgmt_cm_baseline_versions " + 
                                                     "where baseline_guid = hextoraw(?) " +
                                                     ") v, " + 
                                                     "(select j.job_name as job_name, s.status_bucket as status, s.execution_id as execution_id from mgmt_job j, mgmt_job_exec_summary s where j.job_id = s.job_id " +
                                                     ") job " +
                                                     "where o.baseline_guid (+) = hextoraw(?) " +
                                                     "and o.first_version (+) <= (v.baseline_version) " + 
                                                     "and o.last_version  (+) >= (v.baseline_version) " + 
                                                     "and job.execution_id(+) = v.job_execution_id " + 
                                                     "group by v.baseline_version, v.capture_time, v.timezone_region, job.job_name, job.status, job.execution_id, v.ddl_status " + 
                                                     "order by v.baseline_version desc ";

  /**
   * Returns the baseline name and DDL only when ddl_status equals -5; any other status, or a
   * missing version, yields no row. Binds are the GUID as hex, then the version.
   */
  public final static String s_getBaselineVersionDDL = "select baseline_name, ddl from mgmt_cm_baselines bl, mgmt_cm_baseline_versions bv where bl.baseline_guid = bv.baseline_guid and bv.baseline_guid = hextoraw(?) and bv.baseline_version = ? and bv.ddl_status = -5 ";
  /**
   * Reads just the status for a GUID and version pair, so a caller can check it before asking
   * s_getBaselineVersionDDL for the DDL.
   */
  public final static String s_getBaselineVersionDDLStatus = "select ddl_status from mgmt_cm_baseline_versions where baseline_guid = hextoraw(?) and baseline_version = ? ";

  /**
   * Built like s_getBaselineVersions, also with the GUID bound twice, but it also groups by
   * o.state. A version therefore yields one row per object state, with cnt counting objects in
   * that state. A version with no objects yields a single row with null state and cnt 0. Callers
   * must fold these rows together by version.
   */
  public final static String s_getComparisonVersions = "select v.comparison_version as version, " +
                                                       "v.comparison_time as creation_time, " +
                                                       "v.timezone_region as timezone_region, " +
                                                       "o.state as state, " +
                                                       "count(o.object_name) as cnt, " +
                                                       "job.job_name as job_name, " +
                                                       "job.status as status, " +
                                                       "job.execution_id as execution_id " +
                                                       "from mgmt_cm_comparison_objects o, " +
                                                       "(select  comparison_version, comparison_time, timezone_region, job_execution_id " +
                                                       "from mgmt_cm_comparison_versions " +
                                                       "where comparison_guid = hextoraw(?) " + 
                                                       ") v, " +
                                                       "(select j.job_name as job_name, s.status_bucket as status, s.execution_id as execution_id from mgmt_job j, mgmt_job_exec_summary s where j.job_id = s.job_id " + 
                                                       ") job " +
                                                       "where o.comparison_guid (+) = hextoraw(?) " +
                                                       "and o.first_version (+)  <= (v.comparison_version) " + 
                                                       "and o.last_version  (+) >= (v.comparison_version) " + 
                                                       "and job.execution_id(+) = v.job_execution_id " + 
                                                       "group by v.comparison_version, v.comparison_time, v.timezone_region, o.state, job.job_name, job.status, job.execution_id " +
                                                       "order by v.comparison_version desc ";

  /**
   * Returns every left/right schema pair stored under the owner GUID, which is bound as hex.
   */
  public final static String s_getSchemaMap= "select left_schema, right_schema from mgmt_cm_schema_maps where owner_id = hextoraw(?)";

  /**
   * One row per scope spec GUID carrying its raw object_types and flags values.
   */
  public final static String s_getSpecOTypesFlags  = "select object_types, flags " +
                                                     "from mgmt_cm_scopespecs where ss_guid = hextoraw(?) ";

  /**
   * Reads only the names stored with match_types -2, which the object queries below exclude by
   * filtering on match_types >= 0.
   */
  public final static String s_getSpecSchemas = "select name from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types = -2 ";
  /**
   * Fragment that maps codes 0 through 13 to type names and any other value to UNKNOWN. It ends
   * with an alias and a trailing space so it can sit directly before a from keyword. Names here
   * use underscores, so 6 gives PACKAGE_BODY, whereas s_decodeTypeBitClause gives PACKAGE BODY.
   */
  public final static String s_decodeTypeCodeClause = 
    "decode (match_types , " + 
    "0, 'TABLE' , " +
    "1, 'INDEX' , " +
    "2, 'VIEW' , " + 
    "3, 'TRIGGER' , " +
    "4, 'SYNONYM' , " +
    "5, 'PACKAGE' , " +
    "6, 'PACKAGE_BODY' , " +
    "7, 'PROCEDURE' , " +
    "8, 'FUNCTION' , " +
    "9, 'SEQUENCE' , " +
    "10, 'DATABASE_LINK' , " +
    "11, 'MATERIALIZED_VIEW' , " +
    "12, 'MATERIALIZED_VIEW_LOG' , " +
    "13, 'CLUSTER' , " +
    "'UNKNOWN') as object_type ";

  /**
   * s_decodeTypeCodeClause is spliced in at class initialization, so each row carries both the raw
   * match_types code and its decoded object_type name.
   */
  public final static String s_getSpecObjects = 
    "select match_types, schema, name, " +
    s_decodeTypeCodeClause + 
    "from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types >=0";
  /**
   * Yields one row holding 1 per object entry of the spec; any row at all means the spec lists
   * individual objects.
   */
  public final static String s_getSpecObjectMode= "select 1 from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types >=0";
  /**
   * Counts the same rows that s_getSpecObjectMode selects, so 0 means the spec has no object
   * entries.
   */
  public final static String s_getSpecSchemaObjectsCount = "select count(*) from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types >= 0";

  /**
   * PUBLIC is added from dual because it is not a user; union also removes duplicates. The single
   * bind is a LIKE pattern, so 'S%' returns every schema starting with S, in sorted order.
   */
  public final static String s_getSchemas = "select SCHEMA from" + " (select 'PUBLIC' as SCHEMA from dual" + " union"
    + " select distinct username as SCHEMA from dba_users ) where SCHEMA like ?" + " order by SCHEMA";

  /**
   * Binds in order: GUID as hex, the version twice (e.g. 3 and 3), the schema pattern, the name
   * pattern, then the type pattern. The type filter is applied in the outer query to the decoded
   * name, so it must match underscore forms such as 'PACKAGE_BODY'.
   */
  public final static String s_getBLVersionObjects = "select SCHEMA, NAME, TYPE, TYPE_CODE from" + " ("
    + " select object_schema as SCHEMA, object_name as NAME, "
    + "decode (object_type , 0, 'TABLE' , 1, 'INDEX' , 2, 'VIEW' , 3, 'TRIGGER' , 4, 'SYNONYM' , 5, 'PACKAGE' , 6, 'PACKAGE_BODY' , 7, 'PROCEDURE' , "
    + "8, 'FUNCTION' , 9, 'SEQUENCE' , 10, 'DATABASE_LINK' , 11, 'MATERIALIZED_VIEW' , 12, 'MATERIALIZED_VIEW_LOG' , 13, 'CLUSTER' , 'UNKNOWN') as TYPE"
    + ", object_type as TYPE_CODE" + " from mgmt_cm_baseline_objects" + " where baseline_guid = hextoraw(?)"
    + " and first_version <= (?)" + " and last_version  >= (?)" + " and object_schema like ?" + " and object_name like ?" + " ) where type like ? ";

  /**
   * Binds: GUID as hex, the version twice, then the schema LIKE pattern; duplicates are removed
   * with distinct.
   */
  public final static String s_getBLVersionSchemas = "select distinct(object_schema) as SCHEMA from mgmt_cm_baseline_objects" + " where baseline_guid  = hextoraw(?)"
    + " and first_version <= (?)" + " and last_version  >= (?)" + " and object_schema like ?" + " order by object_schema";

  // used to decode the object type for 9.2 DB
  public final static String s_92schmOtypesClause = "decode (object_type , " + "'TABLE', 0, " + "'INDEX', 1, " + "'VIEW', 2, "
    + "'TRIGGER', 3, " + "'SYNONYM', 4, " + "'PACKAGE', 5, " + "'PACKAGE BODY', 6, "
    + "'PROCEDURE', 7, " + "'FUNCTION', 8, " + "'SEQUENCE', 9, " + "'DATABASE LINK', 10, "
    + "'CLUSTER', 13, " + "-1) as TYPE_CODE, ";

  // list of object types to look for on a 9.2 DB.
  public final static String s_92schmOtypesList = " 'TABLE', " + " 'INDEX', " + " 'VIEW', " + " 'TRIGGER', " + " 'SYNONYM', " + " 'PACKAGE', " + " 'PACKAGE BODY', " + " 'PROCEDURE', "
    + " 'FUNCTION', " + " 'SEQUENCE', " + " 'DATABASE LINK', " + " 'MATERIALIZED VIEW', " + " 'MATERIALIZED VIEW LOG', " + " 'CLUSTER' ";

  // used to decode the object type for 9.i DB
  public final static String s_9ischmOtypesClause = "decode (object_type , " + "'TABLE', 0, " + "'INDEX', 1, " + "'VIEW', 2, "
    + "'TRIGGER', 3, " + "'SYNONYM', 4, " + "'PACKAGE', 5, " + "'PACKAGE BODY', 6, "
    + "'PROCEDURE', 7, " + "'FUNCTION', 8, " + "-1) as TYPE_CODE, ";

  // list of object types to look for on a 9.i DB.
  public final static String s_9ischmOtypesList = " 'TABLE', " + " 'INDEX', " + " 'VIEW', " + " 'TRIGGER', " + " 'SYNONYM', " + " 'PACKAGE', " + " 'PACKAGE BODY', " + " 'PROCEDURE', "
    + " 'FUNCTION' ";

  /**
   * DB Version agnostic SQL to acquire a list of objects from any version of DB Assumes the calling UI code has set up the bind variables in the correct
   * order
   */
  public final static String s_getObjects = "select * FROM" + " (" + " select owner as SCHEMA, object_name as NAME, object_type as TYPE, "
    + "decode (object_type , " + "'TABLE', 0, " + "'INDEX', 1, " + "'VIEW', 2, " + "'TRIGGER', 3, "
    + "'SYNONYM', 4, " + "'PACKAGE', 5, " + "'PACKAGE BODY', 6, " + "'PROCEDURE', 7, "
    + "'FUNCTION', 8, " + "'SEQUENCE', 9, " + "'DATABASE LINK', 10, " + "'CLUSTER', 13"
    + ", " + "-1) as TYPE_CODE, object_id from dba_objects" + " union" + " select OWNER as SCHEMA, NAME, 'MATERIALIZED VIEW' AS TYPE, "
    + "11 as TYPE_CODE, NULL AS OBJECT_ID from dba_snapshots" + " union" + " select LOG_OWNER AS SCHEMA, LOG_TABLE AS NAME, "
    + "'MATERIALIZED VIEW LOG' AS TYPE, " + "12 AS TYPE_CODE, NULL AS OBJECT_ID " + "from dba_snapshot_logs" + " )" + " where SCHEMA like ? and NAME like ?"
    + " and TYPE IN " + "(" + s_92schmOtypesList + ")"
    + " and TYPE like ? ";

  /**
   * Single query over dba_objects that decodes only codes 0 through 8 and limits object_type to
   * s_9ischmOtypesList. Binds: owner pattern, name pattern, type pattern.
   */
  public final static String s_getObjects9i = "select owner as SCHEMA, object_name as NAME, object_type as TYPE, " + "decode (object_type , " + "'TABLE', 0, "
    + "'INDEX', 1, " + "'VIEW', 2, " + "'TRIGGER', 3, " + "'SYNONYM', 4, " + "'PACKAGE', "
    + "5, " + "'PACKAGE BODY', 6, " + "'PROCEDURE', 7, " + "'FUNCTION', 8, "
    + "-1) as TYPE_CODE, object_id from dba_objects" + " where owner like ? and object_name like ?" + " and object_type IN " + "(" + s_9ischmOtypesList + ")"
    + " and object_type like ? ";

  /**
   * Inner join, so a missing version returns no row. Binds are the GUID as hex, then the version.
   */
  public final static String s_getBLGeneral = "select blv.capture_time as capture_time, blv.timezone_region, bl.baseline_owner as baseline_owner, bl.baseline_name as baseline_name, bl.source_name as source_name"
    + " from mgmt_cm_baseline_versions blv, mgmt_cm_baselines bl"
    + " where blv.baseline_guid = bl.baseline_guid"
    + " and blv.baseline_guid = hextoraw(?) and blv.baseline_version = (?) ";

  /**
   * Returns the distinct raw numeric type codes present in one baseline version; binds are the
   * GUID, then the version twice.
   */
  public final static String s_getVersionOTypes = "select distinct (object_type) as object_type from mgmt_cm_baseline_objects"
    + " where baseline_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) ";

  /**
   * Binds are the exact owner and a name LIKE pattern. Rows with temp_bl other than 0 are
   * excluded. There is one row per version, sorted by name, with the newest version first within
   * each name.
   */
  public final static String s_getBaselineVersionsOwned = "select b.baseline_name, b.source_name, b.description, v.baseline_version"
    + " from mgmt_cm_baselines b, mgmt_cm_baseline_versions v" + " where b.baseline_guid = v.baseline_guid" + " and b.baseline_owner = ?" + " and b.baseline_name like ?" + " and b.temp_bl = 0"
    + " order by baseline_name asc, baseline_version desc";

  /**
   * Header row for one comparison version; the inner join returns nothing when that version is
   * absent.
   */
  public final static String s_getComparisonListGeneral = "select cv.comparison_time as comparison_time, cv.timezone_region, c.comparison_owner as comparison_owner, c.comparison_name as comparison_name, "
    + "c.comparison_ss as ss_guid, " + "c.left_name as left_source, " + "c.left_type as left_source_type, " + "c.left_version as left_version, " + "c.left_id as left_id, "
    + "c.right_name as right_source, " + "c.right_type as right_source_type, " + "c.right_version as right_version, " + "c.right_id as right_id" + " from mgmt_cm_comparison_versions cv, mgmt_cm_comparisons c"
    + " where cv.comparison_guid = c.comparison_guid" + " and cv.comparison_guid = hextoraw(?) and cv.comparison_version = (?) ";

  /**
   * Comparison counterpart of s_getVersionOTypes; it takes the same three binds.
   */
  public final static String s_getVersionCompOTypes = "select distinct (object_type) as object_type from mgmt_cm_comparison_objects"
    + " where comparison_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) ";

  /**
   * bitand(flags,1) yields 1 when the lowest bit of the baseline's scope spec flags is set, and 0
   * otherwise.
   */
  public final static String s_getBLGrantsOn = "select bitand(flags,1) from mgmt_cm_baselines b, mgmt_cm_scopespecs ss where b.baseline_guid = hextoraw(?) and b.baseline_ss = ss.ss_guid";
  /**
   * Reads object_types from the scope spec linked to the baseline through baseline_ss.
   */
  public final static String s_getBLOTypes = "select ss.object_types from mgmt_cm_baselines b, mgmt_cm_scopespecs ss where b.baseline_guid = hextoraw(?) and b.baseline_ss = ss.ss_guid";
  /**
   * Exact name and owner match; a returned row means that baseline name is already taken for the
   * owner.
   */
  public final static String s_getBLNameByOwner = "select baseline_name from mgmt_cm_baselines where baseline_name = ? and baseline_owner = ?";
  /**
   * Exact name and owner match for comparisons; binds are the name first, then the owner.
   */
  public final static String s_getCompNameByOwner = "select comparison_name from mgmt_cm_comparisons where comparison_name = ? and comparison_owner = ?";
  /**
   * Binds in order: baseline name, owner, version number.
   */
  public final static String s_getBLVersion = "select job_execution_id, ddl_status from mgmt_cm_baseline_versions v, mgmt_cm_baselines b where v.baseline_guid = b.baseline_guid and b.baseline_name = ? and b.baseline_owner = ? and v.baseline_version = ?";

  /**
   * Fragment mapping codes 0 through 18 with space-separated names, and anything else to UNKNOWN.
   * It has no trailing space because the constants that embed it continue with a leading comma.
   */
  public final static String s_decodeTypeBitClause = "decode (object_type , " + 
    "0, 'TABLE' , " +
    "1, 'INDEX' , " +
    "2, 'VIEW' , " + 
    "3, 'TRIGGER' , " +
    "4, 'SYNONYM' , " +
    "5, 'PACKAGE' , " +
    "6, 'PACKAGE BODY' , " +
    "7, 'PROCEDURE' , " +
    "8, 'FUNCTION' , " +
    "9, 'SEQUENCE' , " +
    "10, 'DATABASE LINK' , " +
    "11, 'MATERIALIZED VIEW' , " +
    "12, 'MATERIALIZED VIEW LOG' , " +
    "13, 'CLUSTER' , " + 
    "14, 'TABLESPACE' , " +
    "15, 'ROLLBACK SEGMENT' , " + 
    "16, 'USER' , " + 
    "17, 'ROLE' , " +
    "18, 'PROFILE' , " +
    "'UNKNOWN') as object_type";
    
  // used for returning an object list
  public final static String s_getBLVersionObjectList = "select object_schema as object_schema, object_name as object_name, " +
                                                        s_decodeTypeBitClause + ", object_type as typcode " +
                                                        "from mgmt_cm_baseline_objects " +
                                                        "where baseline_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) ";  
                                                        
  /**
   * Columns come out as schema, name, type, typecode and state, matching the OBJLIST indexes 0 to
   * 4 and COMPOBJLIST_COLCNT of 5. The baseline list has no state, hence its count of 4.
   */
  public final static String s_getCompVersionObjectList = "select object_schema as object_schema, object_name as object_name, " +
                                                        s_decodeTypeBitClause + 
                                                        ", object_type as typecode, state as state " +
                                                        "from mgmt_cm_comparison_objects " +
                                                        "where comparison_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) ";

  // These clauses are for the Show and Search options
  public final static String s_objListShowStateClause = "and state = ? ";
  /**
   * Each clause starts with and, so it can only be appended after a query that already ends in a
   * where condition. Its binds follow the base query's binds in the same order as the clauses are
   * appended.
   */
  public final static String s_objListSearchSchemaClause = "and object_schema like ? ";
  /**
   * Ends with ORDER BY, so it must be the last fragment appended. Its binds are the name pattern
   * and then the type pattern.
   */
  public final static String s_objListSearchObjectClause = "and object_name   like ? and object_type   like ? ORDER BY object_name";

  
  /**
   * The first placeholder receives the function result and must be registered as an output
   * parameter; placeholders two and three are the inputs.
   */
  public final static String s_getTargetCall = "begin ? := mgmt_target.get_target_guid(?,?); end;";

  // create baseline
  public final static String s_createBLLikeGeneral = "select bl.baseline_name, bl.source_name, bl.description, ss.flags as flags " +
                                                     "from mgmt_cm_baselines bl, mgmt_cm_scopespecs ss where bl.baseline_guid = hextoraw(?) and bl.baseline_ss = ss.ss_guid and ss.ss_guid = hextoraw(?) "; 

  // indexes of the columns in the object lists
  public final static int OBJLIST_SCHEMA_COLIDX = 0;
  /**
   * These positions follow the select order of s_getBLVersionObjectList and
   * s_getCompVersionObjectList.
   */
  public final static int OBJLIST_NAME_COLIDX = 1;
  public final static int OBJLIST_TYPE_COLIDX = 2;
  public final static int OBJLIST_TYPECODE_COLIDX = 3;
  /**
   * Valid only for comparison rows; baseline rows have BLOBJLIST_COLCNT columns, so index 4 is out
   * of range for them.
   */
  public final static int OBJLIST_STATE_COLIDX = 4;
  
  // expected number of columns in the baseline object list
  public final static int BLOBJLIST_COLCNT = 4;
  
  // expected number of columns in the comparison object list
  public final static int COMPOBJLIST_COLCNT = 5;
  
}
