/*
 * Orders two StatsUID rows by the String in one column, comparing char values lexicographically
 * and reversing the order when ascending is false.
 */
package oracle.sysman.emo.util.stats;

public class StatsUIDComparatorString extends StatsUIDComparatorBase
{
  public StatsUIDComparatorString(int colIndex,
                                boolean ascending)
  {
    super(colIndex, ascending);
  }

  /**
     Constructs a StatsUIDComparatorString object
   */
  public StatsUIDComparatorString(int colIndex)
  {
    super(colIndex);
  }

  public int compare(Object o1,
                     Object o2)
  {


    StatsUIDCell[] cellRow1 = (StatsUIDCell[])o1;
    StatsUIDCell[] cellRow2 = (StatsUIDCell[])o2;

    // Cell data must be a String or null; any other type causes a ClassCastException here.
    String value1 = (String)cellRow1[this.columnIndex].data;
    String value2 = (String)cellRow2[this.columnIndex].data;

    // Null strings before non-null ones
    if(value1 == null)
    {
      // Null is treated as the empty string, so it ties with empty strings and sorts before
      // non-empty ones when ascending.
      value1 = "";
    }
    if(value2 == null)
    {
      value2 = "";
    }

    if(this.ascending)
    {
      return value1.compareTo(value2);
    }
    else
    {
      return value2.compareTo(value1);
    }

  }

}
