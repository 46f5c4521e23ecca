package oracle.sysman.db.adm.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Sorts rows by an Integer column; the empty default name is used when none or null is given.
 */
public class NamedValueComparator implements Comparator, Serializable
{

  /**
   * Default constructor; uses an empty key name
   */
  public NamedValueComparator()
  {}

  /**
   * Construct a NamedValueComparator.
   * @param name
   *   The name of the column that holds an Integer value
   */
  public NamedValueComparator(String name)
  {
    this.name = name;
    if (this.name == null)
      this.name = "";
  }

  /**
   * Compare two data objects based on the Integer value of the key;
   * a missing or non-Integer value counts as -1
   * @return a negative value if object one is less than object two, 0 if they are 
   *         both equal and a positive value if object one is greater than object two
   */
  public int compare(Object o1, Object o2)
  {
    DataObject row1 = (DataObject)o1;
    DataObject row2 = (DataObject)o2;
    int val1 = -1;
    try
    {
      Object value = row1.selectValue(null, name);
      // Values of any other type, such as Long or String, are treated as -1 and not parsed.
      if (value instanceof Integer) val1 = ((Integer)value).intValue();
    }
    catch(NumberFormatException ne)
    {
      val1 = -1;
    }
    int val2 = -1;
    try
    {
      Object value = row2.selectValue(null, name);
      if (value instanceof Integer) val2 = ((Integer)value).intValue();
    }
    catch(NumberFormatException ne)
    {
      val2 = -1;
    }
    // Subtraction can overflow for values far apart, e.g. Integer.MAX_VALUE against -1 gives a
    // negative result.
    return val1 - val2;
  }

  private String name = "";
}
