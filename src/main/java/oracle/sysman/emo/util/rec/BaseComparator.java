/*
 * Abstract Comparator that stores a column index and a sort direction for subclasses' compare; the
 * one-argument constructor defaults to ascending, and setAscending lets the same instance reverse
 * its order.
 */
package oracle.sysman.emo.util.rec;

import java.util.Comparator;

/**
 * Base Comparator class used for sorting
 *
 */

abstract class BaseComparator implements Comparator
{
  protected int      columnIndex;
  protected boolean  ascending;

  public BaseComparator(int columnIndex, boolean ascending)
  {
    this.columnIndex = columnIndex;
    this.ascending = ascending;
  }

  public BaseComparator(int columnIndex)
  {
    this(columnIndex, true);
  }

  public void setAscending(boolean newAscending)
  {
    ascending = newAscending;
  }

  public abstract int compare(Object left, Object right);
}
