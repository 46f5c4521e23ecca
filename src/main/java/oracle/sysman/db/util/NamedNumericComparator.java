package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Class that sorts numeric strings inside a DataObject (numeric string).
 * Creates a NumericComparator with a keyName string in it,
 * so the keyname will be the key in the DataObject that the comparator will use.
 */
public class NamedNumericComparator implements Comparator, Serializable
{
  private String name = "";

  public NamedNumericComparator()
  {
    super();
  }

  /**
   * Constructor which assigns the key name to name.
   * @param namePath The key name of the key in the
   * DataObject whose value this Comparator will use.
   */
  public NamedNumericComparator(String namePath)
  {
    super();
    this.name = namePath;
    if (this.name == null) this.name = "";
  }

  /**
   * Implemented for the java.util.Comparator interface.
   * Compares 2 DataObjects by sorting based on a key,
   * such as ("key"), in the DataObjects.
   * @param o1 The DataObject 1 to compare.
   * @param o2 The DataObject 2 to compare.
   */
  public int compare(Object o1, Object o2)
  {
    DataObject dt1 = (DataObject)o1;
    DataObject dt2 = (DataObject)o2;

    // The value set in the key name of the DataObject
    // must be a valid Double-value String.
    // Sets value to -1 if it's not a number.

    double num1 = (double) -1;

    try{
      String numStr1 = (String)dt1.selectValue(null,this.name);
      if (numStr1 != null)
        num1 = Double.parseDouble(numStr1);
    }
    catch(NumberFormatException nfe){
      num1 = -1;
    }

    double num2 = (double) -1;
    try{
      String numStr2 = (String)dt2.selectValue(null,this.name);
      if (numStr2 != null)
        num2 = Double.parseDouble(numStr2);
    }
    catch(NumberFormatException nfe){
      num2 = -1;
    }

    double st1 = num1;
    double st2 = num2;
    // Only the sign of the difference is used, so large doubles cannot overflow the int result.
    double val = st1-st2;

    if (val > 0)
      return 1;
    else if (val < 0)
      return -1;
    else
      return 0;
  }
}
