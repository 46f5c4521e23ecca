package oracle.sysman.db.adm.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders rows by the numeric value of a string column, ascending.
 */
public class DoubleComparator implements Comparator, Serializable
{

  /**
   * Construct a DoubleComparator.
   * @param key
   *   The name of the column that holds a string that can be
   *   converted to a double
   */
  public DoubleComparator(String key)
  {
    this.key = key;
    if (this.key == null)
      this.key = "";
  }

  /**
   * Compare two data objects based on the value of the key 
   * @return -1 if object one is less than object two, 0 if they are 
   *         both equal and 1 if object one is greater than object two
   */
  public int compare(Object o1, Object o2)
  {
    DataObject row1 = (DataObject)o1;
    DataObject row2 = (DataObject)o2;
    // Throws ClassCastException if the column holds a non-String value.
    String val1 = (String)row1.selectValue(null, key);
    String val2 = (String)row2.selectValue(null, key);
    // A missing or unparseable value counts as -1, so it ties with a real -1 and sorts with
    // negative values.
    double dval1 = -1;
    double dval2 = -1;
    try
    {
      if(val1 != null)
        dval1 = Double.parseDouble(val1);
    }
    catch(NumberFormatException ne)
    {
      dval1 = -1;
    }
    try
    {
      if(val2 != null)
        dval2 = Double.parseDouble(val2);
    }
    catch(NumberFormatException ne)
    {
      dval2 = -1;
    }
    // Compared by sign of the difference; a NaN input makes the difference NaN and the rows
    // compare as equal.
    double mytmp = dval1 - dval2;
    if(mytmp > 0.0) return 1;
    else if(mytmp < 0.0) return -1;
    else return 0;
  }

  private String key = "";
}
