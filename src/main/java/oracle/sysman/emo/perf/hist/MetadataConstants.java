/*
 * Holds the string keys that name historical performance metrics, built by joining a category
 * prefix to a measure suffix: for example, TOPSQL_PER_EXEC_PREFIX plus "GETS" gives
 * "TOPSQL_PER_EXEC_GETS". MetadataFacility uses the top-SQL keys as entries in its class-name
 * table and matches the sysstat and parameter prefixes with startsWith. MetricsManager pairs the
 * SQL and activity keys with short class names. The class keeps only static fields.
 */
package oracle.sysman.emo.perf.hist;

public class MetadataConstants
{
  // Metric name constants, so that metric names can be checked
  // and the corresponding map entries referenced directly
  private MetadataConstants() { }

  /**
   * The TOPSQL_ fields are static but not final, so they are filled in declaration order during
   * class initialization. Each derived key copies the prefix's value at that moment, and
   * reassigning a prefix later does not change keys already built from it.
   */
  protected static String TOPSQL_PREFIX = "TOPSQL_" ;
  /**
   * Per-execution keys nest under the top-SQL prefix, so they all start with "TOPSQL_PER_EXEC_".
   */
  public static String TOPSQL_PER_EXEC_PREFIX = TOPSQL_PREFIX +  "PER_EXEC_";
  public static String TOPSQL_PERCENT_PREFIX = TOPSQL_PREFIX + "PERCENT_";

  /**
   * Cumulative top-SQL measures, each formed as prefix plus suffix, so "TOPSQL_" + "GETS" =
   * "TOPSQL_GETS". MetadataFacility maps every key in this block to "SQLMet".
   */
  public static String TOPSQL_BUFFER_GETS = TOPSQL_PREFIX +"GETS";
  public static String TOPSQL_CPU_TIME = TOPSQL_PREFIX+ "CPU_TIME" ;
  public static String TOPSQL_DISK_READS = TOPSQL_PREFIX+ "READS" ;
  public static String TOPSQL_ELAPSED_TIME = TOPSQL_PREFIX+ "ELAPSED_TIME" ;
  public static String TOPSQL_EXECUTIONS = TOPSQL_PREFIX+ "EXECS" ;
  public static String TOPSQL_PARSE_CALLS = TOPSQL_PREFIX+ "PARSE_CALLS" ;
  public static String TOPSQL_SHARABLE_MEM = TOPSQL_PREFIX+ "SHARABLE_MEM" ;
  public static String TOPSQL_ROWS_PROCESSED = TOPSQL_PREFIX+ "ROWS_PROCESSED" ;
  public static String TOPSQL_VERSION_COUNT = TOPSQL_PREFIX+ "VERSION_COUNT" ;
  public static String TOPSQL_SORTS = TOPSQL_PREFIX+ "SORTS" ;
  public static String TOPSQL_IOWAIT =  TOPSQL_PREFIX+ "IOWAIT" ;
  public static String TOPSQL_APWAIT =  TOPSQL_PREFIX+"APWAIT" ;
  public static String TOPSQL_CCWAIT = TOPSQL_PREFIX+"CCWAIT" ;

  /**
   * The suffix need not repeat the cumulative key's suffix: TOPSQL_PER_EXEC_ROWS holds
   * "TOPSQL_PER_EXEC_ROWS_PROCESSED".
   */
  public static String TOPSQL_PER_EXEC_GETS =  TOPSQL_PER_EXEC_PREFIX+ "GETS" ;
  public static String TOPSQL_PER_EXEC_READS =  TOPSQL_PER_EXEC_PREFIX+ "READS" ;
  public static String TOPSQL_PER_EXEC_ROWS =  TOPSQL_PER_EXEC_PREFIX+ "ROWS_PROCESSED" ;
  public static String TOPSQL_PER_EXEC_CPU =  TOPSQL_PER_EXEC_PREFIX+ "CPU_TIME" ;
  public static String TOPSQL_PER_EXEC_ELAPSED =  TOPSQL_PER_EXEC_PREFIX+ "ELAPSED_TIME" ;

  /**
   * Percentage variants, built the same way under "TOPSQL_PERCENT_".
   */
  public static String TOPSQL_PERCENT_OF_GETS =  TOPSQL_PERCENT_PREFIX+ "GETS" ;
  public static String TOPSQL_PERCENT_OF_READS =  TOPSQL_PERCENT_PREFIX+ "READS" ;
  public static String TOPSQL_PERCENT_OF_ELAPSED =  TOPSQL_PERCENT_PREFIX+ "ELAPSED" ;

  /**
   * Unlike the top-SQL keys above, these three have no entry in MetadataFacility's class-name
   * table.
   */
  public static String TOPSQL_MODULE =  TOPSQL_PREFIX+ "MODLUE" ;
  public static String TOPSQL_FULL_TEXT =  TOPSQL_PREFIX+ "FULL_TEXT" ;
  public static String TOPSQL_EXPLAIN_PLAN =  TOPSQL_PREFIX+ "EXPLAIN_PLAN" ;

  /**
   * MetadataFacility keeps its own SYSSTAT_PREFIX with the same text and tests names against that
   * copy, so changing this value alone does not change its sysstat matching.
   */
  public static final String SYSSTAT_PREFIX = "SYSSTAT_";

  /**
   * MetadataFacility resolves any metric name starting with this prefix to its parameter metric
   * class, without a table lookup.
   */
  public static final String PARAMETER_PREFIX = "PARAMETER_";

  // These are for the different wait events related metrics
  protected static final String SYSTEMEVENT_PREFIX = "SYSTEMEVENT_";
  protected static final String TOPEVENT_PREFIX = "TOPEVENT_";
  protected static final String BGEVENT_PREFIX = "BGEVENT_";
  protected static final String SESSIONEVENT_PREFIX = "SESSIONEVENT_";
  protected static final String WAITEVENT_PREFIX = "WAITEVENT_";
  /**
   * Measure suffixes shared by the wait-event categories; one category prefix plus one suffix
   * gives a key such as "BGEVENT_TOTALWAITS".
   */
  protected static final String TOTALWAITS = "TOTALWAITS";
  protected static final String TOTALTIMEOUTS = "TOTALTIMEOUTS";
  protected static final String TIMEWAITEDMICRO = "TIMEWAITEDMICRO";
  protected static final String MAXWAIT = "MAXWAIT";
  protected static final String TOTALELATIMEPERCENT = "TOTALELATIMEPERCENT";
  protected static final String AVGWAITMICRO = "AVGWAITMICRO";
  /**
   * The system-event keys are protected, so only this package and subclasses can see them, while
   * the other event keys below are public.
   */
  protected static final String SYSTEMEVENT_TOTALWAITS = SYSTEMEVENT_PREFIX+TOTALWAITS;
  protected static final String SYSTEMEVENT_TIMEWAITEDMICRO = SYSTEMEVENT_PREFIX+TIMEWAITEDMICRO;
  protected static final String SYSTEMEVENT_TOTALELATIMEPERCENT = SYSTEMEVENT_PREFIX+TOTALELATIMEPERCENT;
  protected static final String SYSTEMEVENT_AVGWAITMICRO = SYSTEMEVENT_PREFIX+AVGWAITMICRO;
  /**
   * These are static final and built only from string constants, which makes them compile-time
   * constants. Code that uses them embeds the text when compiled and must be recompiled if a value
   * changes.
   */
  public static final String WAITEVENT_TOTALWAITS = WAITEVENT_PREFIX+TOTALWAITS;
  public static final String WAITEVENT_TOTALTIMEOUTS = WAITEVENT_PREFIX+TOTALTIMEOUTS;
  public static final String WAITEVENT_TIMEWAITEDMICRO = WAITEVENT_PREFIX+TIMEWAITEDMICRO;
  public static final String WAITEVENT_AVGWAITMICRO = WAITEVENT_PREFIX+AVGWAITMICRO;

  public static final String BGEVENT_TOTALWAITS = BGEVENT_PREFIX+TOTALWAITS;
  public static final String BGEVENT_TOTALTIMEOUTS = BGEVENT_PREFIX+TOTALTIMEOUTS;
  public static final String BGEVENT_TIMEWAITEDMICRO = BGEVENT_PREFIX+TIMEWAITEDMICRO;
  public static final String BGEVENT_AVGWAITMICRO = BGEVENT_PREFIX+AVGWAITMICRO;

  public static final String SESSIONEVENT_TOTALWAITS = SESSIONEVENT_PREFIX+TOTALWAITS;
  public static final String SESSIONEVENT_TOTALTIMEOUTS = SESSIONEVENT_PREFIX+TOTALTIMEOUTS;
  public static final String SESSIONEVENT_TIMEWAITEDMICRO = SESSIONEVENT_PREFIX+TIMEWAITEDMICRO;
  public static final String SESSIONEVENT_AVGWAITMICRO = SESSIONEVENT_PREFIX+AVGWAITMICRO;
  public static final String SESSIONEVENT_MAXWAIT = SESSIONEVENT_PREFIX+MAXWAIT;

  public static final String TOPEVENT_TOTALWAITS = TOPEVENT_PREFIX+TOTALWAITS;
  public static final String TOPEVENT_TOTALTIMEOUTS = TOPEVENT_PREFIX+TOTALTIMEOUTS;
  public static final String TOPEVENT_TIMEWAITEDMICRO = TOPEVENT_PREFIX+TIMEWAITEDMICRO;
  public static final String TOPEVENT_TOTALELATIMEPERCENT = TOPEVENT_PREFIX+TOTALELATIMEPERCENT;

  /**
   * Keys of the SQL statistics, activity and history metrics; MetricsManager pairs each of these
   * nine with a class name.
   */
  public static final String SQL_STATS = "SQL_STATS" ;
  public static final String SQL_USER_EXEC = "SQL_USER_EXEC" ;
  public static final String SQL_ELAPSED_EXEC = "SQL_ELAPSED_EXEC" ;

  public static final String ASH_HIST_ACTIVITY = "ASH_HIST_ACTIVITY" ;
  public static final String ASH_HIST_ACTIVITY_ROLLUP = "ASH_HIST_ACTIVITY_ROLLUP" ;
  public static final String CPU_HIST = "CPU_HIST" ;
  public static final String IO_HIST = "IO_HIST" ;
  public static final String HIST_TOP_SQL = "HIST_TOP_SQL" ;
  public static final String SCAN_FOR_ACTIVITY = "SCAN_FOR_ACTIVITY" ;

}
