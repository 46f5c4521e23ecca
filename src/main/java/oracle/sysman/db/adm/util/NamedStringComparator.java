package oracle.sysman.db.adm.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Sorts rows by a string column without regard to case; a null key name falls back to the empty
 * string.
 */
public class NamedStringComparator implements Comparator, Serializable
{

  /**
   * Construct a NamedStringComparator.
   * @param keyName
   *   The name of the column that holds the string to compare
   */
  public NamedStringComparator(String keyName)
  {
    if (keyName != null) this.keyName = keyName;
  }

  /**
   * Compare two data objects based on the value of the key, ignoring case;
   * a null value sorts before a non-null one
   * @return a negative value if object one is less than object two, 0 if they are 
   *         both equal and a positive value if object one is greater than object two
   */
  public int compare(Object o1, Object o2)
  {
    DataObject row1 = (DataObject)o1;
    DataObject row2 = (DataObject)o2;
    String val1 = (String)row1.selectValue(null, this.keyName);
    String val2 = (String)row2.selectValue(null, this.keyName);
    if ((val1 == null) && (val2 == null)) return(0);
    // Null values sort first in ascending order.
    if ((val1 == null) && (val2 != null)) return(-1);
    if ((val1 != null) && (val2 == null)) return(1);
    return (String.CASE_INSENSITIVE_ORDER.compare(val1, val2));
  }

  private String keyName = "";
}
