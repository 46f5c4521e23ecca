/*
 * Holds the SQL text for the feature usage pages as string constants, with no methods or state, so
 * callers bind the parameters and run the statements themselves. The dashboard statement computes
 * each row's next sample time by adding sample_interval / 86400 to last_sample_date, which turns a
 * count of seconds into days for date arithmetic. The high water statement returns description,
 * highwater, last_value and version in that order, and UsageSQLHighWaterHelper reads them by
 * position 1 to 4. The search statement is built from separate fragments: the select clause, then
 * one of the two FROM clauses, then the ORDER BY.
 */
package oracle.sysman.emo.adm.usage;

/**
 * This class contains the Oracle usage feature SQL statements.
 */

public class UsageSQLList
{
    // ********************************************************************************
    // Constants                                                                      
    // ********************************************************************************

    //****************************************************************************
    //
    //  DashBoard Page Statements
    //
    
    /* 
       Usage: Dashboard
       Description: This Dashboard statement to be used for reporting oracle feature usage.
       The single bind parameter is the database id.
    */
    public static final String UsageFeatureUsageStatistics =
        "SELECT " +
        "a.name name, " +
        "a.currently_used currently_used, " +
        "a.detected_usages detected_usages, " +
        "a.total_samples total_samples, " +
        "a.first_usage_date first_usage_date, " +
        "a.last_usage_date last_usage_date, " +
        "a.version version, " +
        "a.description description, " +
        "a.aux_count aux_count, " +
        "a.feature_info feature_info, " +
        "a.last_sample_date last_sample_date, " +
        "a.last_sample_date + (a.sample_interval / 86400) next_sample_date, " +
        "a.last_sample_period last_sample_period " +
        "FROM ( select * from dba_feature_usage_statistics where  dbid = ? ) a " +
        "ORDER BY " +
        "version DESC, " +
        "name";
        
    /**
     * NEXT_SAMPLED_AT adds a fixed seven days to each row's last sample date, so a row sampled on
     * day X shows X + 7 whatever its own interval is. The trailing space after DESCRIPTION lets a
     * FROM fragment be appended directly.
     */
    public static final String UsageFeatureSearchSelectClause =
        "SELECT"                                            +
        " host as HOSTNAME,"                                +
        " database_name as DATABASE,"                       +
        " target_type as TARGET_TYPE,"                      +
        " instance_name as INSTANCE_NAME,"                  +
        " name as FEATURE_NAME,"                            +
        " currently_used as CURRENTLY_USED,"                +
        " detected_usages as DETECTED_USAGES,"              +
        " first_usage_date as FIRST_USAGE_DATE,"            +
        " last_usage_date as LAST_USAGE_DATE,"              +
        " version as VERSION,"                              +
        " last_sample_date as LAST_SAMPLED_AT,"             +
        " last_sample_date + interval '7' day as NEXT_SAMPLED_AT,"    +
        " last_sample_period as SAMPLE_PERIOD,"             +
        " total_samples as TOTAL_SAMPLES,"                  +
        " aux_count as AUX_COUNT,"                          +
        " description as DESCRIPTION "                      ;
        
    /**
     * Lists mgmt$target_composite under alias c beside the usage view but gives no join condition,
     * so any link between the two has to come from text appended after this clause; without it SQL
     * returns the cross product.
     */
    public static final String UsageFeatureSearchGroupFromClause =
    "FROM"                                              +
    " mgmt$db_featureusage,"                            +
    " mgmt$target_composite c ";
    
    /**
     * Single-view alternative to the clause above; its trailing space also allows further text to
     * follow.
     */
    public static final String UsageFeatureSearchFromClause =
    "FROM"                                              +
    " mgmt$db_featureusage ";
    
    /**
     * Sorts by host and database, then newest version first within each database, then feature
     * name; it has no trailing space, so nothing can be appended after it unless a space is added.
     */
    public static final String UsageFeatureSearchOrderBy =
        "ORDER BY " +
        "host, "+
        "database_name, "+
        "version DESC, " +
        "name";
            
    //****************************************************************************
    //
    //  HighWaterMark Dashboard Page Statements
    //
    
    /* 
       Usage: High Water Dashboard
       Description: This dashboard statement to be used for reporting oracle high water usage.
       The single bind parameter is the database id.
    */
    public static final String UsageHighWaterMarkStatistics =
        "SELECT " +
        "description, " +
        "highwater, " +
        "last_value, " +
        "version " +
        "FROM " +
        "dba_high_water_mark_statistics " +
        "WHERE " +
        "dbid = ? " +
        "ORDER BY 1";

    /**
     * v$instance describes the connected instance, so this returns that instance's name.
     */
    public static final String InstanceName =
        "SELECT instance_name FROM v$instance";

    /**
     * rownum=1 keeps at most one row and there is no ORDER BY, so which link's creation date comes
     * back is not defined; with no visible links the result is empty.
     */
    public static final String DateSample =
        "SELECT created FROM all_db_links WHERE rownum=1";
}
