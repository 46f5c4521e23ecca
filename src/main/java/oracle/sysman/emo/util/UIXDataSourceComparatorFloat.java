package oracle.sysman.emo.util;

/**
 * Comparator for Float objects.
 */
public class UIXDataSourceComparatorFloat 
       extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for Float
   */
  public UIXDataSourceComparatorFloat (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 Float objects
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

    // The cell must hold a Float; a Double here throws ClassCastException.
    Float fl1 = (Float)cell1.getData ();
    Float fl2 = (Float)cell2.getData ();

    // A null counts as 0F, mixed in with the real zeros.
    if (fl1 == null) 
    {
      fl1 = new Float (0F);
    }

    if (fl2 == null) 
    {
      fl2 = new Float (0F);
    }

    if (m_bAscending) 
    {
      return fl1.compareTo (fl2);
    }
    else 
    {
      return fl2.compareTo (fl1);
    }
  }
}
