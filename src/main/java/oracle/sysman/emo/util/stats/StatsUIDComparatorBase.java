package oracle.sysman.emo.util.stats;

import java.util.Comparator;

/**
   The StatsUIDComparatorBase class is meant to be subclassed and used for
   comparison while sorting the rows of a StatsUID object
 */
public abstract class StatsUIDComparatorBase implements Comparator
{
  /**
     The columnIndex denotes the index of the column row selected for comparison
   */
  protected int columnIndex;

  /**
     The columnName is the name of the column selected for comparison
   */
  protected String columnName;

  /**
     The ascending flag denotes whether or not the comparison should be done
     in ascending order
   */
  protected boolean ascending;

  /**
     Constructs a StatsUIDComparatorBase object
   */
  public StatsUIDComparatorBase(int colIndex,
                                boolean ascending)
  {
    this.columnIndex = colIndex;
    this.ascending = ascending;
  }

  public StatsUIDComparatorBase(String columnName,
                                boolean ascending)
  {
    this.columnName = columnName;
    this.ascending = ascending;
  }

  /**
     Constructs a StatsUIDComparatorBase object
   */
  public StatsUIDComparatorBase(int colIndex)
  {
    this(colIndex, true);
  }

  public StatsUIDComparatorBase(String columnName)
  {
    this(columnName, true);
  }


  /**
     Sets whether the comparison should be done in ascending order
     @param ascending Whether the comparison should be done in ascending order
   */
  public void setAscending(boolean ascending)
  {
    this.ascending = ascending;
  }

  /**
     Compares its two objects for order. Returns a negative integer, zero, or a
     positive integer as the first argument is less than, equal to, or greater
     than the second argument.
     @param o1 The first object to be compared.
     @param o2 The second object to be compared.
     @return A negative integer, zero, or a positive integer as the first
             argument is less than, equal to, or greater than the second.
  */
  abstract public int compare(Object o1,
                              Object o2);
}
