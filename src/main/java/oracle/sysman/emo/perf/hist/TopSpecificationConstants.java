package oracle.sysman.emo.perf.hist;

/**
 * Wait and SQL ordering codes reuse the same small integers, so a code means something only with
 * the kind of ranking it is used for.
 */
public interface TopSpecificationConstants
{
  public final static short ASCENDING = 0;
  public final static short DESCENDING = 1;
  /**
   * Both are -1; a count of -1 means no row limit.
   */
  public final static int NO_SORT = -1;
  public final static int NO_LIMIT = -1;

  // Constants to represent statistics for ordering the top waits
  // by TIME_WAITED and TOTAL_WAITS.
  public final static int TOP_WAITS_TIME_WAITED = 0;
  public final static int TOP_WAITS_TOTAL_WAITS = 1;

  // Constants to represent statistics for ordering the top SQL statements.
  public final static int TOP_SQL_BY_GETS = 0;
  public final static int TOP_SQL_BY_READS = 1;
  public final static int TOP_SQL_BY_EXECUTIONS = 2;
  public final static int TOP_SQL_BY_PARSE_CALLS = 3;
  public final static int TOP_SQL_BY_SHARABLE_MEM = 4;
  public final static int TOP_SQL_BY_VERSION_COUNTS = 5;
}
