/*
 * Shared constants for the storage advisor code: problem codes, recommendation bit positions,
 * marker strings, page and help identifiers, and column indices of the segment findings table.
 * PerfProblems implements this interface to use them unqualified.
 */
package oracle.sysman.emo.util.stgAdv;

public interface StgAdvConstants
{

    /**
     * The logging category name that PerfProblems uses.
     */
    final public static String S_LOG_CAT = "util.stgAdv";

    // constants;
    final public static int S_CRITICAL = 1;
    final public static int S_WARNING = 2;
    final public static int S_INFO = 3;
    final public static int S_USE_THRESHOLDS = 4;

    final public static String DB_RADIO  = "dbradio";
    final public static String TABLESPACE_RADIO  = "tablespaceradio";
    final public static String SEGMENT_RADIO  = "segmentradio";
    final public static String SCHEMA_RADIO  = "schemaradio";

        
    
    final public static String S_CRITICAL_ICON = "/em/images/critical.gif";
    final public static String S_WARNING_ICON = "/em/images/warning.gif";
    final public static String S_INFO_ICON = "/em/images/infoicon_active.gif";
    final public static String S_ADD_ICON = "/em/images/plus.gif";
    final public static String S_F1_ICON = "/em/images/infoicon_active.gif";
    
    
    final public static String SHRINK_OBJECT = "shrinkObject";
    final public static String REORG_OBJECT = "reorgObject";
    
    final public static String SHRINK_LOGIN = "shrinkLogin";
    final public static String REORG_LOGIN = "reorgLogin";

    final public static String SHRINK_TBS_LOGIN = "shrinkTbsLogin";
    final public static String REORG_TBS_LOGIN = "reorgTbsLogin";

    /**
     * Problem codes as they appear in the first query column; they also index
     * PerfProblems.s_problemTypes, whose slot 0 is unused.
     */
    final public static int WASTED_SPACE = 1;
    final public static int ROW_CHAINING = 2;
    
    /**
     * Equals the highest code, 2, because codes start at 1.
     */
    final public static int NUM_PROBLEM_TYPES = ROW_CHAINING;
    
    /**
     * These are bit positions, not masks: getData tests 1 << 0 = 1 for shrink and 1 << 1 = 2 for
     * reorg.
     */
    final public static int S_SHRINK_REC = 0;
    final public static int S_REORG_REC = 1;
    final public static int S_NUM_RECOMMENDATIONS = 2;
   
    final public static String S_CONFIG_CACHE_KEY = "stgAdvConfigBean";
    /**
     * Configuration page indices 0 to 2, with S_NUM_CONFIG_PAGES as their count.
     */
    final public static int S_PERF_PAGE = 0;
    final public static int S_ADD_TS_PAGE = 1;
    final public static int S_GRANT_PRIVS_PAGE = 2;
    final public static int S_NUM_CONFIG_PAGES = 3;

    /**
     * The same text as the 'wastedSpaceEOF' and 'client' literals in the SQL of ProblemSQLList.
     */
    final public static String S_WS_EOF = "wastedSpaceEOF";
    final public static String S_OBJECT_DELIMITER = ".";
    final public static String S_CLIENT = "client";
    final public static String S_FRAG_PROBLEMS_HELP = "oemdba_consens_fragmentation_issues_page";
    final public static String S_FRAG_CONFIG_HELP = "oemdba_consens_fragmentation_issues_configure_page";
    final public static String S_FRAG_ADD_TS_HELP = "oemdba_consens_fragmentation_issues_configure_add_tablespaces_page";
        
    
    /**
     * Column indices of the findings table, 0 to 12, with SEG_FINDINGS_COLCOUNT as their count.
     */
    final public static int SCHEMA_NAME = 0;
    final public static int SEGMENT_NAME = 1;
    final public static int TOTAL_SPACE_COL = 2;
    final public static int USED_SPACE_COL = 3;
    final public static int RECLAIMABLE_SPACE_COL=4;
    final public static int RECLAIMABLE_SPACE_PERCENTAGE_COL =5;
    final public static int WASTED_SPACE_COL = 6;
    final public static int WASTED_SPACE_PERCENTAGE_COL = 7;
    final public static int TOTAL_ROWS_COL = 8;
    final public static int ROW_CHAINING_COL = 9;
    final public static int RECOMMENDATION = 10;
    final public static int TABLESPACES_NAME = 11;
    final public static int SEGMENT_TYPE = 12;
    final public static int SEG_FINDINGS_COLCOUNT = 13;

    /**
     * The three arrays split all 13 columns by value type with no overlap: five string columns,
     * five float columns, and three integer columns (the two percentages and row chaining).
     */
    final public static int[] STRING_COMPARATORS =  {TABLESPACES_NAME, SCHEMA_NAME, SEGMENT_NAME, SEGMENT_TYPE, RECOMMENDATION};
    final public static int[] FLOAT_COMPARATORS = { TOTAL_SPACE_COL, USED_SPACE_COL, RECLAIMABLE_SPACE_COL, WASTED_SPACE_COL, TOTAL_ROWS_COL};
    final public static int[] INTEGER_COMPARATORS = { RECLAIMABLE_SPACE_PERCENTAGE_COL, WASTED_SPACE_PERCENTAGE_COL, ROW_CHAINING_COL }; 

    final public static String TABLESPACE_TABLE = "tablespaceList";
    final public static String FINDINGS_TABLE = "tableList";
    
}
