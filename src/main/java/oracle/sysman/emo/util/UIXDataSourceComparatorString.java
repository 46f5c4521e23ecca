package oracle.sysman.emo.util;

/**
 * Comparator for String objects.
 */
public class UIXDataSourceComparatorString 
       extends UIXDataSourceComparatorBase
{
  /**
   * Comparator for String
   */
  public UIXDataSourceComparatorString (int columnIndex) 
  {
    super (columnIndex);
  }

  /**
   * Compare 2 strings, case sensitive
   * @param o1
   * @param o2
   * @return int compareTo result of the 2 strings
   */
  public int compare (Object o1, Object o2)
  {
    UIXDataSourceRow row1 = (UIXDataSourceRow)o1;
    UIXDataSourceRow row2 = (UIXDataSourceRow)o2;

    UIXDataSourceCell cell1 = row1.getCell (m_columnIndex);
    UIXDataSourceCell cell2 = row2.getCell (m_columnIndex);

    String  value1 = (String)cell1.getData ();
    String  value2 = (String)cell2.getData ();

    // A null counts as the empty string, which comes first in ascending order.
    if (value1 == null)
    {
      value1 = "";
    }

    if (value2 == null)
    {
      value2 = "";
    }

    if (m_bAscending) 
    {
      // Compares by UTF-16 code units, so all uppercase letters sort before lowercase and the
      // order ignores locale.
      return value1.compareTo (value2);
    }
    else 
    {
      return value2.compareTo (value1);
    }
  }
}
