/*
 * Orders DataObjects by the String under the fixed key "targetName", ignoring case, with a missing
 * name sorting before any present one.
 */
package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class TargetNameComparator implements Comparator, Serializable
{
  public TargetNameComparator()
  {
    super();
  }

  public int compare(Object o1, Object o2)
  {
     DataObject dt1 = (DataObject)o1;
     DataObject dt2 = (DataObject)o2;

     String targetName1 = (String)dt1.selectValue(null,"targetName");
     String targetName2 = (String)dt2.selectValue(null,"targetName");
     // Two missing names tie at 0, so a stable sort such as Collections.sort keeps their input
     // order.
     if (targetName1 == null && targetName2 == null)
       return 0;
     else if (targetName1 == null)
       return -1;
     else if (targetName2 == null)
       return 1;
     else
       return (String.CASE_INSENSITIVE_ORDER.compare(targetName1,targetName2));
  }
}
