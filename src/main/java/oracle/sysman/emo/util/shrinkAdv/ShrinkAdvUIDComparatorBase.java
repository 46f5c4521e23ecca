/*
 * Holds the column and sort direction shared by row comparators, whose compare receives two rows
 * of cells. ShrinkAdvUID.sort casts a column's comparator to this type and calls setAscending just
 * before sorting, which overrides the direction given here.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.util.Comparator;

public abstract class ShrinkAdvUIDComparatorBase
  implements Comparator
{
  protected int columnIndex;
  protected String columnName;
  protected boolean ascending;

  public ShrinkAdvUIDComparatorBase(int columnIndex, boolean ascending)
  {
    this.columnIndex = columnIndex;
    this.ascending = ascending;
  }

  public ShrinkAdvUIDComparatorBase(String columnName, boolean ascending)
  {
    this.columnName = columnName;
    this.ascending = ascending;
  }

  /**
   * Defaults to ascending.
   */
  public ShrinkAdvUIDComparatorBase(int columnIndex)
  {
    this(columnIndex, true);
  }
 
  public ShrinkAdvUIDComparatorBase(String columnName)
  {
    this(columnName, true);
  }
  public void setAscending(boolean ascending)
  {
    this.ascending = ascending;
  }

  public abstract int compare(Object obj1, Object obj2);
}
