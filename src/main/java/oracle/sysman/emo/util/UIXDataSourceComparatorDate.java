package oracle.sysman.emo.util;

import java.util.Date;

/**
 * Comparator for Date objects.
 */
public class UIXDataSourceComparatorDate 
       extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for Date
   */
  public UIXDataSourceComparatorDate (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 Date objects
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

    Date date1 = (Date)cell1.getData ();
    Date date2 = (Date)cell2.getData ();

    if (date1 == null && date2 == null) return 0;

    // A null date counts as the moment of comparison; later calls get a later time, so a null
    // does not compare with a date in a fixed way.
    if (date1 == null) 
    {
      date1 = new Date (System.currentTimeMillis ());
    }

    if (date2 == null) 
    {
      date2 = new Date (System.currentTimeMillis ());
    }

    if (m_bAscending) 
    {
      // Descending order just swaps the arguments rather than negating the result.
      return date1.compareTo (date2);
    }
    else 
    {
      return date2.compareTo (date1);
    }
  }
}
