package oracle.sysman.emo.perf.metric.rt;

/**
 * Constants shared by the filters (DbFilter, DbFilterItem) that the
 * real-time metrics receive as their context.
 */
public interface DbFilterConstants
{
  /** A filter setting (sort column, limit, data class) that is not set. */
  public static final int FILTER_UNSET = -1;

  /** The operator of a filter item whose field must equal the value. */
  public static final int FILTER_EQ = 0;
}
