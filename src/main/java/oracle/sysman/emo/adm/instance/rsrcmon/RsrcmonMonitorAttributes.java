/*
 * One row of per-consumer-group resource statistics. Its values are read by index through
 * getColumnObject and sorted through getColumnComparator. diff turns two readings of the same
 * group into the change between them.
 */
package oracle.sysman.emo.adm.instance.rsrcmon;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.LongComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class RsrcmonMonitorAttributes extends ComponentAttributes implements ColumnComparison
{
  /**
   * Column indices shared by getColumnObject and getColumnComparator; NUM_COLUMNS counts them.
   */
  public static final int CONSUMER_GROUP     = 0;
  public static final int ACTIVE_SESSIONS     = 1;

  public static final int SESSIONS_WAITING = 2;
  public static final int REQUESTS = 3;
  public static final int CPU_WAIT_TIME = 4;
  public static final int CPU_WAITS = 5;
  public static final int CONSUMED_CPU_TIME = 6;
  public static final int YIELDS = 7;
  public static final int NUM_COLUMNS = 8;

  public String consumer_group = "";
  public long   active_sessions = 0l;
  public long   sessions_waiting = 0l;
  public long   requests = 0l;
  public long   cpu_wait_time = 0l;
  public long   cpu_waits = 0l;
  public long   consumed_cpu_time = 0l;
  public long   yields = 0l;

  public RsrcmonMonitorAttributes() {}

  /**
   * Counter columns become the change since oldAttr, while the name and active_sessions keep the
   * current value. cpu_waits is a counter column too. For example, 150 requests now against 100
   * before gives 50.
   */
  public RsrcmonMonitorAttributes diff(RsrcmonMonitorAttributes oldAttr)
  {
    RsrcmonMonitorAttributes newAttr = new RsrcmonMonitorAttributes();

    newAttr.consumer_group      = this.consumer_group;
    newAttr.active_sessions         = this.active_sessions;
    // sessions_waiting is subtracted as well, so a drop from 5 waiting to 3 gives -2. Any counter
    // that is lower than in oldAttr yields a negative value, and oldAttr must not be null.
    newAttr.sessions_waiting    = this.sessions_waiting    - oldAttr.sessions_waiting;
    newAttr.requests            = this.requests            - oldAttr.requests;
    newAttr.cpu_wait_time       = this.cpu_wait_time       - oldAttr.cpu_wait_time;
    newAttr.cpu_waits           = this.cpu_waits           - oldAttr.cpu_waits;
    newAttr.consumed_cpu_time   = this.consumed_cpu_time   - oldAttr.consumed_cpu_time;
    newAttr.yields              = this.yields              - oldAttr.yields;

    return newAttr;
  }

  public static BaseComparator getColumnComparator(int column)
  {
    BaseComparator comparator = null;
    // Only CONSUMER_GROUP is compared as text; every other index, even one past NUM_COLUMNS, gets
    // a LongComparator.
    switch(column)
    {
      case CONSUMER_GROUP:
        comparator = new StringComparator(column); break;
      default:
        comparator = new LongComparator(column);
    }
    return comparator;
  }

  public Object getColumnObject(int column)
  {
    Object obj = null;
    // Numeric columns are returned boxed as Long, and an index outside the eight columns gives
    // null.
    switch(column)
    {
      case CONSUMER_GROUP:
        obj = this.consumer_group; break;

      case ACTIVE_SESSIONS:
        obj = new Long(this.active_sessions); break;

      case SESSIONS_WAITING:
        obj = new Long(this.sessions_waiting); break;

      case REQUESTS:
        obj = new Long(this.requests); break;

      case CPU_WAIT_TIME:
        obj = new Long(this.cpu_wait_time); break;

      case CPU_WAITS:
        obj = new Long(this.cpu_waits); break;

      case CONSUMED_CPU_TIME:
        obj = new Long(this.consumed_cpu_time); break;

      case YIELDS:
        obj = new Long(this.yields); break;
    }
    return obj;
  }
}
