/*
 * Orders DataObjects by the java.sql.Timestamp stored under one key, earliest first, with a
 * missing timestamp sorting before any present one.
 */
package oracle.sysman.db.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

// Compares DataObjects by the Timestamp stored under the given key
public class TimestampComparator implements Comparator, Serializable
{
  private String key = null;

  public TimestampComparator()
  {
    super();
    key = "timeStampDate";
  }

  public TimestampComparator(String key)
  {
    super();
    // A null key keeps the "timeStampDate" default that the no-argument constructor also sets.
    if (key != null)
      this.key = key;
    else
    this.key = "timeStampDate";
  }

  public int compare(Object o1, Object o2)
  {
    DataObject val1 = (DataObject)o1;
    DataObject val2 = (DataObject)o2;

    // The stored value must be a Timestamp or null, or the cast throws ClassCastException.
    Timestamp t1 = (Timestamp)val1.selectValue(null, key);
    Timestamp t2 = (Timestamp)val2.selectValue(null, key);

    if (t1 == null && t2 == null)
      return 0;
    else if (t1 == null && t2 != null)
      return -1;
    else if (t1 != null && t2 == null)
      return 1;
    else if (t1.equals(t2)) return 0;
    else if (t1.before(t2)) return -1;
    // Reached only when t1 is after t2.
    return 1;
  }
}
