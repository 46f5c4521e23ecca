/*
 * One row of high-water-mark statistics, addressed by column index so that table code can read and
 * sort rows generically. getColumnObject returns a column's value boxed as an Object, and
 * getColumnComparator picks the matching comparator for that column.
 */
package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.LongComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class UsageHighWaterAttributes
  extends ComponentAttributes
  implements ColumnComparison
{

  public static final int DESCRIPTION = 0;
  public static final int HIGHWATER = 1;
  public static final int LAST_VALUE = 2;
  public static final int VERSION = 3;
  public static final int NUM_COLUMNS = 4;

  public String description = "";
  public long highwater = 0;
  public long last_value = 0;
  public String version = "";

  /**
   * Columns 0 and 3 sort as strings; every other index, including out-of-range ones, gets a
   * LongComparator.
   */
  public static BaseComparator getColumnComparator(int col)
  {
    BaseComparator comparator = null;

    switch (col)
    {
    case DESCRIPTION:
    case VERSION:
      comparator = new StringComparator(col);
      break;
    default:
      comparator = new LongComparator(col);
    }
    return comparator;
  }

  public Object getColumnObject(int col)
  {
    Object returnValue = null;

    // An index outside 0 to 3 returns null.
    switch (col)
    {
    case DESCRIPTION:
      returnValue = description;
      break;
    case HIGHWATER:
      returnValue = new Long( highwater);
      break;
    case LAST_VALUE:
      returnValue = new Long(last_value);
      break;
    case VERSION:
      returnValue = version;
      break;
    }

    return returnValue;

  }


  public Object clone()
  {
    Object clonedObject = null;
    clonedObject = (UsageHighWaterAttributes)super.clone();
    return clonedObject;
  }

  /**
   * Two rows are equal when their description and version match; highwater and last_value are
   * ignored.
   */
  public boolean equals(Object object)
  {
    if (null == object)
      return false;

    if (this == object)
      return true;

    if (false == (object instanceof UsageHighWaterAttributes))
      return false;

    UsageHighWaterAttributes hwAttr = (UsageHighWaterAttributes)object;

    if (false == description.equals(hwAttr.description))
      return false;

    if (false == version.equals(hwAttr.version))
      return false;

    return true;
  }

  /**
   * Negative values, such as -1, come back as the string "NULL"; zero and positive values come
   * back as a Long.
   */
  public Object getLongAsString(long longValue)
  {
    Object returnObj = new Long(longValue);

    if (0 > longValue)
    {
      returnObj = new String("NULL");
    }

    return returnObj;
  }
}
