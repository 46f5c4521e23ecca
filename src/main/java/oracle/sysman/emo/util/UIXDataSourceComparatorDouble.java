package oracle.sysman.emo.util;

/**
 * Comparator for Double objects.
 */
public class UIXDataSourceComparatorDouble extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for Double
   */
  public UIXDataSourceComparatorDouble (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 Double objects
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

    Double db1 = (Double)cell1.getData ();
    Double db2 = (Double)cell2.getData ();

    // A null counts as 0, so it sorts among the real zeros rather than at either end.
    if (db1 == null) 
    {
      db1 = new Double (0);
    }

    if (db2 == null) 
    {
      db2 = new Double (0);
    }

    if (m_bAscending) 
    {
      // Double.compareTo orders NaN above positive infinity and -0.0 below 0.0.
      return db1.compareTo (db2);
    }
    else 
    {
      return db2.compareTo (db1);
    }
  }
}
