package oracle.sysman.emo.util;

/**
 * Comparator for Long objects.
 */
public class UIXDataSourceComparatorLong extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for Long
   */
  public UIXDataSourceComparatorLong (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 Long objects
   * @param o1
   * @param o2
   * @return int compareTo result of the 2 objects
   */
  public int compare (Object o1, Object o2)
  {
    UIXDataSourceRow row1 = (UIXDataSourceRow)o1;
    UIXDataSourceRow row2 = (UIXDataSourceRow)o2;

    UIXDataSourceCell cell1 = row1.getCell (m_columnIndex);
    UIXDataSourceCell cell2 = row2.getCell (m_columnIndex);

    // The cell must hold a Long; an Integer here throws ClassCastException.
    Long l1 = (Long)cell1.getData ();
    Long l2 = (Long)cell2.getData ();

    // A null counts as 0, so it sorts among the real zeros.
    if (l1 == null) 
    {
      l1 = new Long (0);
    }

    if (l2 == null) 
    {
      l2 = new Long (0);
    }

    if (m_bAscending) 
    {
      return l1.compareTo (l2);
    }
    else 
    {
      return l2.compareTo (l1);
    }
  }
}
