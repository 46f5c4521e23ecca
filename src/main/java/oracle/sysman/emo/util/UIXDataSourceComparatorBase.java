package oracle.sysman.emo.util;

import java.util.Comparator;

/**
 * Abstract class for implementing Comparator.
 * Extends Object.
 * 
 * Each UIXDataSourceComparator<type> extends this class
 * for sorting different types of objects in UIX table
 * structure.
 */
public abstract class UIXDataSourceComparatorBase 
       implements Comparator
{
  // column index
  protected int     m_columnIndex;

  // sorting sequence
  protected boolean m_bAscending    = true;

  /**
   * Constructor
   */
  public UIXDataSourceComparatorBase (int columnIndex)
  {
    // The index picks the cell from each row being compared, so it must be smaller than the row
    // length.
    super ();

    m_columnIndex = columnIndex;
  }

  /*
   * Set m_bAscending
   * @param bAscending
   */
  void setAscending (boolean bAscending)
  {
    // Package-private, so sort in UIXDataSource sets the direction just before sorting.
    m_bAscending = bAscending;
  }

  public abstract int compare(Object object1, Object object2); 
}
