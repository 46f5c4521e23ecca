/*
 * Orders DataObjects by the String stored under one key, ignoring case, with a missing value
 * sorting before any present one.
 */
package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class NamedStringComparator implements Comparator, Serializable
{
  private String keyName = "";

  public NamedStringComparator(String keyName)
  {
    // A null keyName leaves the empty default key in place.
    if (keyName != null)
      this.keyName = keyName;
  }

  public int compare(Object o1, Object o2)
  {
    DataObject dt1 = (DataObject)o1;
    DataObject dt2 = (DataObject)o2;

    String String1 = (String)dt1.selectValue(null,keyName);
    String String2 = (String)dt2.selectValue(null,keyName);
    // Two missing values tie at 0; otherwise String.CASE_INSENSITIVE_ORDER decides, so "abc" and
    // "ABC" also tie.
    if (String1 == null && String2 == null)
      return 0;
    else if (String1 == null && String2 != null)
      return -1;
    else if (String1 != null && String2 == null)
      return 1;
    else
      return (String.CASE_INSENSITIVE_ORDER.compare(String1, String2));
  }
}
