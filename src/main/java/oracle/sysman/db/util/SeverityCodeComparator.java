/*
 * Orders DataObjects by an Integer severity code under one key, ranking codes through a fixed
 * table instead of by their numeric value. A static block fills the table once, mapping each known
 * code to one of the negative order constants, then wraps it as unmodifiable. compare looks both
 * codes up and compares their orders, so a less negative order sorts later.
 */
package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;

public class SeverityCodeComparator implements Comparator, Serializable
{
  /**
   * Reassigned once in the static block to an unmodifiable view, so any later put throws
   * UnsupportedOperationException.
   */
  private static Map severityOrder = new HashMap();
  public static final Integer SEV_UNREACHABLE_START_ORDER = new Integer(-1);
  public static final Integer SEV_BLACKOUT_START_ORDER = new Integer(-2);
  public static final Integer SEV_METRIC_ERROR_START_ORDER = new Integer(-3);
  public static final Integer SEV_CRITICAL_ORDER = new Integer(-4);
  public static final Integer SEV_WARNING_ORDER = new Integer(-5);
  public static final Integer SEV_NO_BEACONS_START_ORDER = new Integer(-6);
  public static final Integer SEV_UNREACHABLE_CLEAR_ORDER = new Integer(-7);
  public static final Integer SEV_BLACKOUT_END_ORDER = new Integer(-8);
  public static final Integer SEV_METRIC_ERROR_CLEAR_ORDER = new Integer(-9);
  public static final Integer SEV_CLEAR_ORDER = new Integer(-10);
  public static final Integer SEV_NO_BEACONS_CLEAR_ORDER = new Integer(-11);
  public static final Integer SEV_COMMENT_ORDER = new Integer(-12);

  static
  {
    //Add the severity codes and its ordering to the Map
    severityOrder.put(new Integer(125), SEV_UNREACHABLE_START_ORDER);
    // With these entries, code 25 maps to -4 and code 115 to -7, so compare returns a positive
    // value and 25 sorts after 115, the reverse of their raw order.
    severityOrder.put(new Integer(225), SEV_BLACKOUT_START_ORDER);
    severityOrder.put(new Integer(325), SEV_METRIC_ERROR_START_ORDER);
    severityOrder.put(new Integer(25),  SEV_CRITICAL_ORDER);
    severityOrder.put(new Integer(20),  SEV_WARNING_ORDER);
    severityOrder.put(new Integer(425), SEV_NO_BEACONS_START_ORDER);
    severityOrder.put(new Integer(115), SEV_UNREACHABLE_CLEAR_ORDER);
    severityOrder.put(new Integer(215), SEV_BLACKOUT_END_ORDER);
    severityOrder.put(new Integer(315), SEV_METRIC_ERROR_CLEAR_ORDER);
    severityOrder.put(new Integer(15),  SEV_CLEAR_ORDER);
    severityOrder.put(new Integer(415), SEV_NO_BEACONS_CLEAR_ORDER);
    severityOrder.put(new Integer(10),  SEV_COMMENT_ORDER);

    // Make the Map unmodifiable
    severityOrder = Collections.unmodifiableMap(severityOrder);

  }

  private String m_keyName = "";

  public SeverityCodeComparator()
  {
    super();
    m_keyName = "severityCode";
  }

  public SeverityCodeComparator(String keyName)
  {
    super();
    m_keyName = keyName;
    // A null or empty key falls back to the same "severityCode" key the no-argument constructor
    // uses.
    if ((m_keyName == null) || m_keyName.equals(""))
    {
      m_keyName = "severityCode";
    }
  }

  public int compare(Object o1, Object o2)
  {
    //Check the incoming objects of Type DataObject
    if ((o1 instanceof DataObject) && (o2 instanceof DataObject))
    {
      DataObject dt1 = (DataObject)o1;
      DataObject dt2 = (DataObject)o2;

      //Get the value at that key
      Integer severityCode1 = (Integer)dt1.selectValue(null, m_keyName);
      Integer severityCode2 = (Integer)dt2.selectValue(null, m_keyName);

      if ((severityCode1 != null) && (severityCode2 != null))
      {
        Integer order1 = (Integer)severityOrder.get(severityCode1);
        Integer order2 = (Integer)severityOrder.get(severityCode2);
        // A code missing from the table falls through to return 0, so it ties with whatever it is
        // compared to.
        if ((order1 != null) && (order2 != null)) // Shouldn't be null but just to be safe
        {
          return(order1.compareTo(order2));
        }
      }
      else if (severityCode1 != null)
      {
        return 1;
      }
      else if (severityCode2 != null)
      {
        return -1;
      }
      return 0;
    }
    // Arguments that are not both DataObjects compare as equal instead of throwing.
    return 0;
  }

}
