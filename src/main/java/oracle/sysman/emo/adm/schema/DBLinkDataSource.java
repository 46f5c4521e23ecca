/*
 * Serves a Vector of database link names as a two-column table: a localized name column and an
 * action column, both filled from the same row element. getColumnNames looks up header keys in a
 * resource bundle whose class is resolved once and cached. sort reorders the held Vector in place
 * with RowComparator and records the direction in sortingStatus. setDBLinkNames swaps in a new
 * list and calls resort to reapply the recorded sort.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Class Description: Data source for a list of database link names
 *
 */

public class DBLinkDataSource extends AbstractTwoDDataSource
{
  //
  // Static members
  //
  // column types: string, action
  private static final int[] columnTypes = {0, 105};  
  /**
   * Header keys for the DBObjectMsg bundle; the empty key marks the action column, which gets a
   * blank header with no bundle lookup.
   */
  private static final String[] columnNames = {"DATABASE_LINK", ""};

  // sorting status: 1 = unsorted, 2 = ascending, 3 = descending
  private int[] sortingStatus = {1, 1};

  /**
   * Holds the caller's Vector by reference, so sort and setDataAt change that same list.
   */
  private Vector m_dblinkNames = null;

  //
  // Constructors
  //
  public DBLinkDataSource(Vector dblinkNames)
  {
    m_dblinkNames = dblinkNames;    
  }

  //
  // Methods
  //
  public void setDBLinkNames(Vector dblinkNames) {
    m_dblinkNames = dblinkNames;
    // Reapplies the last recorded sort so the new list keeps the order the table showed; if
    // nothing was sorted, the list stays as given.
    resort();
  }

  public int getColumnCount() {
    return 2;
  }
  public int getColumnType(int columnIndex)    {
    return columnTypes[columnIndex];
  }
  public String[] getColumnNames() {
    // The bundle class is resolved once into the static field; each call then builds a fresh
    // header array for the current locale.
    if (dbObjectMsgClass == null)
    {
      dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle bundle =  ResourceBundle.getBundle(dbObjectMsgClass.getName(), getLocale());
    String[] columns = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
    {
      if (columnNames[i].equals(""))
      {
        columns[i] = "";
      }
      else
      {
        columns[i] = bundle.getString(columnNames[i]);
      }
    }
    return columns;
  }
  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

  public int getRowCount()
  {
    return m_dblinkNames.size();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Both columns show the same link name, so columnIndex is not used.
    return m_dblinkNames.elementAt(rowIndex);
  }
  public void setDataAt(int rowIndex, int columnIndex, Object aValue)
  {
    m_dblinkNames.setElementAt(aValue, rowIndex);
  }

  public boolean isReadOnly(int rowIndex, int columnIndex) {
    return true;
  }

  public void sort(int columnIndex, boolean ascending) {

    // Sorts in place; elements must be Strings because RowComparator casts them. Only the sorted
    // column keeps a non-1 status, e.g. sort(0, false) leaves {3, 1}.
    Collections.sort(m_dblinkNames, new RowComparator(columnIndex, ascending));
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    sortingStatus[columnIndex] = (ascending ? 2 : 3);
    
  }

  private void resort()
  {
    for (int i = 0; i < sortingStatus.length; i++)
    {
      // sort resets every other entry to 1, so at most one column is marked and the first one
      // found is the one reapplied.
      if (sortingStatus[i] != 1)
      {
        sort(i, sortingStatus[i] == 2);
        break;
      }
    }
  }
  
  
  //
  // Inner classes
  //
  
  class RowComparator implements Comparator {
    private int columnIndex;
    private boolean ascending;
    
    public RowComparator(int columnIndex, boolean ascending) {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public int compare(Object obj1, Object obj2)
    {
      String myComparable1 = (String) obj1;
      String myComparable2 = (String) obj2;
      
      // Descending order swaps the arguments instead of negating the result; columnIndex plays no
      // part because each row is a single string.
      if (ascending)
      {
        return myComparable1.compareTo(myComparable2);
      }
      else
      {
        return myComparable2.compareTo(myComparable1);
      }
    } // end compare

    public boolean equals(Object obj)
    {
      if (!(obj instanceof RowComparator))
      {
        return false;
      }
      RowComparator rowComparator = (RowComparator) obj;
      return (rowComparator.columnIndex == columnIndex && rowComparator.ascending == ascending);
    }
  }

  //
  //
  //
  /** Class/Resource Bundle Localization **/
  static Class dbObjectMsgClass;
  static Class classForName(String className)  {
    Class retVal = null;
    try  {
      retVal = Class.forName(className);
    } catch (ClassNotFoundException e)  {
       // A missing bundle class becomes an unchecked Error instead of a checked exception.
       throw new NoClassDefFoundError(e.getMessage());
    }
    return retVal;
  }
  /** <-- END OF Class/Resource Bundle Localization **/
  
}
