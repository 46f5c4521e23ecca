/*
 * Holds the SQL text of the storage advisor code as string constants, with bind placeholders that
 * callers fill by position. The wasted-space query and the collection-time query both key on the
 * 'wastedSpaceEOF' marker row of a target.
 */
package oracle.sysman.emo.util.stgAdv;

public class ProblemSQLList
{

    // This is an attempt to have all of the sql statments for the problems
    // data model in one place.

    public static final String s_ignoreSegments = "AND (owner != 'SYS' OR " + 
                                        "segment_type = 'ROLLBACK') " +
                                        "AND segment_type NOT IN  ('LOBINDEX', "+ 
                                        "'DEFERRED_ROLLBACK', 'TEMPORARY', " +
                                         "'NESTED TABLE') ";
                                        
    /**
     * Keeps rows whose rownum is below the bound value, so binding 51 returns at most 50 rows.
     */
    public static final String s_limitProblemsFound = "WHERE rownum < :1 ";
    
    /**
     * The column order matches what PerfProblems.getData reads at positions 1 to 7, and ordering
     * by object lets it group consecutive rows. Only findings whose timestamp equals the newest
     * marker timestamp of the target are returned, and the marker row itself is left out. Both
     * binds take the target guid.
     */
    public static final String s_wastedSpaceProblem_sql =   "SELECT problem_code, object, tablespace, " +
                                         "segment_type, collection_timestamp, recommendations, value1 FROM " + 
                                         "mgmt_space_metrics " + 
                                         "WHERE metric_name = 'wastedSpace' " +
                                         "AND target_guid = :1 " +
                                         "AND object != 'wastedSpaceEOF' " +
                                         "AND collection_timestamp = (SELECT " +
                                         "MAX(collection_timestamp) FROM " + 
                                         "mgmt_space_metrics WHERE target_guid = :2 " +
                                         "AND object = 'wastedSpaceEOF') " +
                                         "ORDER BY object";
                                                                     
     
    /**
     * A PL/SQL call whose first placeholder receives the guid and whose next two are the inputs.
     */
    public static final String s_getTargetGuid_sql =  "BEGIN ? := mgmt_target.get_target_guid(?,?); END;";

    /**
     * Positions of the three columns selected by s_getTargetInfo_sql.
     */
    public static final int GUID_COL = 1;
    public static final int EMD_URL_COL = 2;
    public static final int VERSION_COL = 3;
    public static final String s_getTargetInfo_sql = "SELECT t.target_guid, t.emd_url, p.property_value FROM " +
                                          "mgmt_targets t, mgmt_target_properties p " +
                                          "WHERE t.target_name = :1 AND t.target_type = :2 AND "  +
                                          "t.target_guid=p.target_guid AND " +
                                          "p.property_type = 'INSTANCE' AND " +
                                          "p.property_name = 'Version'";  
                                          
    public static final int TSNAME_COL = 1;  
    /**
     * Takes a LIKE pattern as its bind; only permanent tablespaces other than SYSTEM and SYSAUX
     * come back.
     */
    public static final String s_getTablespaceNamesSql = "SELECT tablespace_name FROM dba_tablespaces " +
                                           "WHERE tablespace_name LIKE :1 " +
                                           "AND contents = 'PERMANENT' " + 
                                           "AND tablespace_name != 'SYSTEM' " +
                                           "AND tablespace_name != 'SYSAUX'";    

    /**
     * Updates value1 of the target's marker row and inserts a new marker row when no row was
     * updated, then commits inside the block. The binds are, in order: the new value1, the target
     * guid, the guid as hex text, and the last column of the inserted row.
     */
    public static final String s_updateConfigState = "BEGIN UPDATE mgmt_space_metrics SET value1 = ? " +
                               "WHERE target_guid = ? " +
                               "AND object='wastedSpaceEOF'; " + 
                               "IF sql%rowcount = 0 then " + 
                               "INSERT INTO mgmt_space_metrics " +
                               "VALUES(HEXTORAW(?), 'wastedSpace', SYSDATE, " +
                               "'wastedSpaceEOF',  'client', '0', '0', '0', ?); END IF; COMMIT; END; ";     
                               
   /**
    * Sorted newest first, so a caller that reads one row gets the latest marker timestamp; rows
    * whose tablespace is 'client' are excluded.
    */
   public static final String s_wastedSaceCollectionTime_sql = "SELECT collection_timestamp FROM " + 
                                         "mgmt_space_metrics " + 
                                         "WHERE metric_name = 'wastedSpace' " +
                                         "AND target_guid = :1 " +
                                         "AND object = 'wastedSpaceEOF'" +
                                         "AND tablespace != 'client'" +
                                         "ORDER BY collection_timestamp desc";    
    
    /**
     * Selects from DUAL the result of a check for the OPERATOR_TARGET privilege, with three binds.
     */
    public static final String s_checkEMUserPrivs = "SELECT mgmt_user.has_priv(?, 'OPERATOR_TARGET', ?, ?) " +
                                    "from DUAL";                                                                               
}
