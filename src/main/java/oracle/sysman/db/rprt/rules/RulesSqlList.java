package oracle.sysman.db.rprt.rules;

// SQL text and column indexes used by the rules reports.
//
public class RulesSqlList 
  {

    /**
     * Separate from the *_IDX constants below; this class only uses the *_IDX ones, which match
     * the column order of RULES_GENERAL_SQL.
     */
    public static int RULES_NAME_COLUMN_INDEX   = 0;
    public static int RULES_MSG_COLUMN_INDEX    = 1;

    /**
     * Must follow the column order of RULES_GENERAL_SQL: Severity 0, Name 1, Message 2, Value 3.
     */
    public static int RULES_LEVEL_COLUMN_IDX    = 0;
    public static int RULES_NAME_COLUMN_IDX     = 1;
    public static int RULES_MSG_COLUMN_IDX      = 2;
    public static int RULES_VALUE_COLUMN_IDX    = 3;

    // The rule results of a single target, for the general rules report.
    //
   
    public static final String RULES_GENERAL_SQL =
    	"SELECT rule_level \"Severity\", " +
            "       rule \"Name\", " +
            "       description \"Message\", " +
             "       value \"Value\" " +
      "FROM   mgmt$dbconfig_rule_results " +
      "WHERE  target_name = ? " +
      "AND target_type = ? " +
      "GROUP BY rule, rule_level, description, value " +
      "ORDER BY rule_level DESC " ;
  
    // This is the SQL that tells us when these results were collected.
    //
    public static final String LAST_COLLECTION_TIME_SQL =
      "SELECT to_char(MAX(collection_timestamp)) FROM mgmt$db_dbNInstanceInfo " +
      "WHERE target_name = ? " +
      "AND target_type = ? ";

    // The number of distinct rules with results for a single target.
    //
    public static final String RULE_COUNT_SQL =  "select to_char(count(*)) from (select t.target_name from mgmt_dbconfig_rule_results r, mgmt_targets t where t.target_name = ? and t.target_type = ? and t.target_guid = r.target_guid group by r.rule_guid)";


   /****************************************************************************
   * -- This section contains all the SELECT STATEMENTS related to GROUP Rules
   *****************************************************************************/

    
    /** When a group target is fed in to collect its rules table, this SQL will pull out the total number of rules results
     *  that were found all across the group.  
     */
    public static final String GROUP_RULE_COUNT_SQL =
	       "SELECT to_char( COUNT(*) ) " +
            "FROM   mgmt$dbconfig_rule_results r " +
            "WHERE  r.target_name IN  " +
                "( " +
                  "SELECT DISTINCT member_target_name " +
                  "FROM mgmt_target_memberships    " +
                    "WHERE  composite_target_name = ? " +
                    "AND composite_target_type = 'oracle_database_group' " +
                ") ";
    
    /**
     * The rule results of all member databases of a group
     */
    public static final String GROUP_RULE_RESULTS_SQL_FIRSTCLAUSE =
	      "SELECT target_name \"Database Name\", " +
            "       rule \"Rule Name\", " +
            "       description \"Message\" " +
            "FROM   mgmt$dbconfig_rule_results r " +
            "WHERE  r.target_name IN  " +
                      "( " +
                        "SELECT DISTINCT member_target_name " +
                        "FROM mgmt_target_memberships    " +
                          "WHERE  composite_target_name = ? " +
                          "AND composite_target_type = 'oracle_database_group' " +
                      ") " +
            "ORDER BY 1 ";
    
  
    /** 
     * The member databases of a group that have results for the named rule.
     * 
     */
    public static final String ruleDbFromGroup =
      "SELECT DISTINCT m.member_target_name " + 
      " FROM mgmt_dbconfig_rule_results t, mgmt_target_memberships m WHERE t.rule_guid = " + 
      " (SELECT rule_guid FROM mgmt_dbconfig_rule_ids WHERE name=?) AND t.target_guid = m.member_target_guid " +
      "AND m.composite_target_guid =  (SELECT target_guid  " +
      " FROM mgmt_targets  " +
      " WHERE target_name = ? AND " +
      "  target_type = ?) AND m.member_target_type = 'oracle_database' ";


    /** 
     * This SQL gets the MESSAGE that corresponds to a particular Rule. 
     * 
     */
    public static final String ruleMessage =
      "SELECT MESSAGE FROM mgmt_dbconfig_rule_ids WHERE name=?";

}
