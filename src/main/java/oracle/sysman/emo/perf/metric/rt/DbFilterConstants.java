package oracle.sysman.emo.perf.metric.rt;

/**
 * Constants shared by the filters (DbFilter, DbFilterItem) that the
 * real-time metrics receive as their context: the comparison operators of
 * a filter item and the "unset" value of a filter setting.
 */
public interface DbFilterConstants
{
  /** A filter setting (sort column, limit, data class) that is not set. */
  public static final int FILTER_UNSET = -1;

  /** The field must equal the value. */
  public static final int FILTER_EQ = 0;
  /** The field must differ from the value. */
  public static final int FILTER_NE = 1;
  /** The field must be less than the value. */
  public static final int FILTER_LT = 2;
  /** The field must be less than or equal to the value. */
  public static final int FILTER_LE = 3;
  /** The field must be greater than the value. */
  public static final int FILTER_GT = 4;
  /** The field must be greater than or equal to the value. */
  public static final int FILTER_GE = 5;
  /** The field must match the value as an SQL LIKE pattern. */
  public static final int FILTER_LIKE = 6;
}
