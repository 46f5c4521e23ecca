/*
 * Orders two StatsUID rows by the number in one column, reversing the order when ascending is
 * false; the rows must be StatsUIDCell arrays that contain columnIndex.
 */
package oracle.sysman.emo.util.stats;

public class StatsUIDComparatorNumeric extends StatsUIDComparatorBase
{
  public StatsUIDComparatorNumeric(int colIndex,
                                boolean ascending)
  {
    super(colIndex, ascending);
  }

  /**
     Constructs a StatsUIDComparatorNumeric object
   */
  public StatsUIDComparatorNumeric(int colIndex)
  {
    super(colIndex);
  }

  public int compare(Object o1,
                     Object o2)
  {

    StatsUIDCell[] cellRow1 = (StatsUIDCell[])o1;
    StatsUIDCell[] cellRow2 = (StatsUIDCell[])o2;

    Object value1 = cellRow1[this.columnIndex].data;
    Object value2 = cellRow2[this.columnIndex].data;

    // Float
    if(value1 instanceof Float && value2 instanceof Float)
    {
      // When both values are Float, or both are Integer, the branch compares them with their own
      // compareTo and swaps the operands for descending order.
      Float num1 = (Float)cellRow1[this.columnIndex].data;
      Float num2 = (Float)cellRow2[this.columnIndex].data;

      if(this.ascending)
      {
        if(num1 == null || num2 == null)
        {
          return (num1 == null ? -1 : 1);
        }
        else
        {
          return num1.compareTo(num2);
        }
      }
      else
      {
        if(num1 == null || num2 == null)
        {
          return (num2 == null ? -1 : 1);
        }
        else
        {
          return num2.compareTo(num1);
        }
      }
    }// End of instanceof Float
    // Integer
    else if(value1 instanceof Integer && value2 instanceof Integer)
    {
      Integer num1 = (Integer)cellRow1[this.columnIndex].data;
      Integer num2 = (Integer)cellRow2[this.columnIndex].data;

      if(this.ascending)
      {
        if(num1 == null || num2 == null)
        {
          return (num1 == null ? -1 : 1);
        }
        else
        {
          return num1.compareTo(num2);
        }
      }
      else
      {
        if(num1 == null || num2 == null)
        {
          return (num2 == null ? -1 : 1);
        }
        else
        {
          return num2.compareTo(num1);
        }
      }
    } // End of Integer instanceof
    else
    {
      // This branch handles mixed or non-numeric values. A value that is not a Number, null
      // included, sorts before numbers when ascending and after them when descending; for example,
      // ascending with Integer 5 against null gives has1 true and has2 false and returns 1. Two
      // non-numbers compare equal.
      boolean has1 = value1 instanceof Number;
      boolean has2 = value2 instanceof Number;
      if(!has1 || !has2)
      {
        if(has1 == has2)
          return 0;
        if(this.ascending)
          return (has1 ? 1 : -1);
        else
          return (has2 ? 1 : -1);
      }
      // Mixed Number types are compared as doubles; ascending, Float 2.5 against Integer 3 gives
      // -1. Negating the result is enough for descending order, since Double.compare returns -1, 0
      // or 1.
      int result = Double.compare(((Number)value1).doubleValue(),
                                  ((Number)value2).doubleValue());
      return (this.ascending ? result : -result);
    }

  }
}
