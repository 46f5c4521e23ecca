package oracle.sysman.emo.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Comparator for Calendar objects.
 */
public class UIXDataSourceComparatorCalendar extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for Calendar
   */
  public UIXDataSourceComparatorCalendar (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 Calendar objects
   * @param o1
   * @param o2
   * @return -1 if the first object sorts before the second, 0 if equal, 1 otherwise
   */
  public int compare (Object o1, Object o2)
  {
    UIXDataSourceRow row1 = (UIXDataSourceRow)o1;
    UIXDataSourceRow row2 = (UIXDataSourceRow)o2;

    UIXDataSourceCell cell1 = row1.getCell (m_columnIndex);
    UIXDataSourceCell cell2 = row2.getCell (m_columnIndex);

    Calendar date1 = (Calendar)cell1.getData ();
    Calendar date2 = (Calendar)cell2.getData ();

    if (date1 == null && date2 == null) return 0;

    // A null date counts as the current time, so it sorts among dates near now rather than at
    // either end.
    if (date1 == null) 
    {
      date1 = new GregorianCalendar ();
      date1.setTimeInMillis (System.currentTimeMillis ());
    }

    if (date2 == null) 
    {
      date2 = new GregorianCalendar ();
      date2.setTimeInMillis (System.currentTimeMillis ());
    }

    if (m_bAscending) 
    {
      // Returns 0 for equal dates, as the Comparator contract requires.
      return date1.compareTo (date2);
    }
    else 
    {
      return date2.compareTo (date1);
    }
  }
}
