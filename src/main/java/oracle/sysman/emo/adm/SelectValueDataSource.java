package oracle.sysman.emo.adm;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Two-column data source over a Vector of Strings; every column of a row returns the same element,
 * and sorting reorders the Vector in place.
 */
public class SelectValueDataSource extends AbstractTwoDDataSource
{

  /**
   * The datatypes of the columns.
   */
  private static final int[] columnTypes =
  {
    0,
    105
  };

  /**
   * The names of the columns. Initialized in getColumnNames.
   */
  private String[] columnNames = null;

  /**
   * The resource IDs for looking up the column names.
   */
  private static final String[] columnNameIDs =
  {
   "VALUE"
  };

  /**
   * The sorting status of each column.
   */
  private int[] sortingStatus = new int[]
  {
    1,
    1
  };
  
  /**
   * Shared with the caller, not copied; sorting and setDataAt change the caller's Vector.
   */
  private Vector m_values = null;
  
  private java.util.Locale m_locale = java.util.Locale.getDefault();

  /**
   * Cached resource bundle class used to look up the column names.
   */
  static Class dbObjectMsgClass;
  
  /**
   * Constructor accepts the values as a Vector and a Locale.
   * @param values All values to be displayed as a Vector
   * @param locale The locale used to look up the column names
   */
  public SelectValueDataSource(Vector values, Locale locale)
  {
    super();
    m_values = values;
    m_locale = locale;

  }

  /**
   * Set the values to be displayed.
   * @param values All values to be displayed as a Vector
   */
  public void setValues(Vector values)
  {
    m_values = values;
    resort();
  }

  /**
   * Returns the number of columns.
   */
  public int getColumnCount()
  {
    return 2;
  }

  /**
   * Returns the data type of the column.
   */
  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }

  /**
   * Returns the names of the columns. If this is the first call, then the
   * columnNames array is initialized with resource bundle lookups using
   * the class member dbObjectMsgClass.
   */
  public String[] getColumnNames()
  {
    // Built once per instance, so a later change to m_locale has no effect. The array has one
    // entry more than columnNameIDs, and the second column gets an empty header.
    if (columnNames == null)
    {
      columnNames = new String[columnNameIDs.length + 1];

      // Translated text is looked up per instance, using this instance's
      // locale.
      ResourceBundle rb = ResourceBundle.getBundle(
        ((dbObjectMsgClass == null) ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass).getName(),
        m_locale);

      for (int i = 0; i < columnNameIDs.length; i++)
      {
        columnNames[i] = rb.getString( columnNameIDs[i] );
      }
      columnNames[columnNameIDs.length] = "";
    }
    return columnNames;
  }

  /**
   * Always returns 0.
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    return 0;
  }

  /**
   * Returns the number of values.
   */
  public int getRowCount()
  {
    // Throws NullPointerException if the values were never set.
    return m_values.size();
  }

  /**
   * Returns the value stored for the given row, whatever the column.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return m_values.elementAt(rowIndex);
  }

  /**
   * @see AbstractTwoDDataSource#setDataAt(int,int,Object)
   */
  public void setDataAt(int rowIndex, int columnIndex, Object data)
  {
    m_values.setElementAt(data, rowIndex);
  }

  /**
   * All cells are read-only.
   */
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    return true;
  }

  /**
   * Sorts on the given column.
   * @see AbstractTwoDDataSource#sort(int,boolean)
   */
  public void sort(int columnIndex, boolean ascending)
  {
    // Every row is one String, so the column index does not change the ordering; a null or
    // non-String element makes the sort throw.
    Collections.sort(m_values,
      new RowComparator(columnIndex, ascending));

    // Only one column is marked sorted at a time; resort relies on this to recover the last order.
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    sortingStatus[columnIndex] =
      ascending ? 2 : 3;
  }

  /**
   * Re-sort this data source using the last requested sort order.
   */
  private void resort()
  {
    // Uses the first column that is not unsorted; if none is, nothing is sorted.
    int columnIndex = -1;
    boolean ascending = false;
    for (int i = 0; i < sortingStatus.length; i++)
    {
      if (sortingStatus[i] != 1)
      {
        columnIndex = i;
        ascending = sortingStatus[i] == 2;
        break;
      }
    }
    if (columnIndex != -1)
    {
      sort(columnIndex, ascending);
    }
  }

  /**
   * The <code>Comparator</code> class used by <code>sort()</code>.
   */
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;

    public RowComparator(int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      String x1 = (String) o1;
      String x2 = (String) o2;
      int rc = ascending ? x1.compareTo(x2) : x2.compareTo(x1);
      
      return rc;
    }

    /**
     * hashCode is not overridden; comparators are only compared here, never hashed.
     */
    public boolean equals(Object obj)
    {
      if (!(obj instanceof RowComparator))
        return false;

      RowComparator other = (RowComparator) obj;
      return other.columnIndex == columnIndex &&
        other.ascending == ascending;
    }
  }
  
  /**
   * Replacement for Class.forName - does not throw ClassNotFoundException.
   * @param className The name of the class to locate
   * @return the class
   */
   static java.lang.Class loadClass(String className)
   {
     try
     {
      return Class.forName(className);
     }
     catch (ClassNotFoundException nocls)
     {
      throw new NoClassDefFoundError(nocls.getMessage());
     }
   }

}
