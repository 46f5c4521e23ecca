/*
 * Orders DataObjects by the whole number stored as a String under one key, treating a value that
 * is missing or not an integer as -1.
 */
package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class NamedValueComparator implements Comparator, Serializable
{
  private String name = "";
  private TargetNameComparator m_nameComparator = new TargetNameComparator();

  public NamedValueComparator()
  {
    super();
  }

  public NamedValueComparator(String namePath)
  {
    super();
    this.name = namePath;
    if (this.name == null) this.name = "";
  }

  public int compare(Object o1, Object o2)
  {
    DataObject dt1 = (DataObject)o1;
    DataObject dt2 = (DataObject)o2;

    // Integer.parseInt throws NumberFormatException for null too, so an absent value also ends in
    // the catch and stays -1.
    int num1 = -1;

    try{
      String numStr1 = (String)dt1.selectValue(null,this.name);
      num1 = Integer.parseInt(numStr1);
    }
    catch(NumberFormatException nfe){
      num1 = -1;
    }

    int num2 = -1;

    try{
      String numStr2 = (String)dt2.selectValue(null,this.name);
      num2 = Integer.parseInt(numStr2);
    }
    catch(NumberFormatException nfe){
      num2 = -1;
    }
    int st1 = num1;
    int st2 = num2;
    // The raw difference is returned, so "7" against "3" gives 4; only the sign matters to
    // callers.
    int val = st1-st2;
    return val;
  }
}
