/*
 * Read-only, single-column table data source listing user names. The constructor reads the column
 * heading from the resource bundle and the row list from the catalog item, then registers the
 * object as its own two-dimensional source. Rows are read straight from the stored Vector by
 * index, while sorting and edits do nothing. When no row has been chosen, the selected row
 * defaults to the first only if there are at most one row.
 */
package oracle.sysman.emo.util.rec;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectUserDS extends SimpleTableUIDataSource
{
    private CatalogItemObject m_catalogItemObject;

    private ResourceBundle m_resourceBundle;
    //table column
    public static final int USER_COLUMN_INDEX = 0;
    private int selectedIndex = -1;
    private String s_columnNames[];
    /**
     * Replaced in the constructor by the list the catalog item returns; the reference is stored as
     * given.
     */
    private Vector m_selectUserList = new Vector();
    // ascending sort status
    private int[] m_sortingStatus = {1};
    // string column type
    public final static int s_columnTypes[] = {0};


    SelectUserDS(CatalogItemObject catalogItemObject, ResourceBundle resourceBundle)
    {
        m_catalogItemObject = catalogItemObject;
        m_resourceBundle = resourceBundle;

        s_columnNames = new String[1];
        int i = 0;
        // The heading key must exist in the bundle, or getString throws MissingResourceException
        // and construction fails.
        s_columnNames[i++] = m_resourceBundle.getString("SELECT_USER_OBJECT");

        setSelectUserList(catalogItemObject.getUserList());

        setTwoDDataSource(this);
        setIndexOfFirstVisibleRow(0);

    }

   public void setSelectUserList(Vector list)
    {
        m_selectUserList = list;

    }

    public int getColumnCount()
    {
        return s_columnNames.length;
    }

    public int getColumnType(int columnNo)
    {
        return s_columnTypes[columnNo];
    }

    public String[] getColumnNames()
    {
        return s_columnNames;
    }

    public int getColumnSortingStatus(int columnno) {
	  return m_sortingStatus[columnno];
    }


     public int getRowCount() {
        return m_selectUserList.size();
    }

    public int getSelectedIndex()
    {
        //initially the selectedIndex is -1
        if(selectedIndex != -1)
            return selectedIndex;
        // Example: with 3 rows and no choice made this returns -1; with 1 row or with 0 rows it
        // returns 0.
        if(getRowCount() > 1)
            return -1; //nothing is shown selected
        else
            return 0;//with at most one row, the first row is selected initially
    }

    public void setDataAt(int row, int col, Object o) {
    }

    public boolean isReadOnly(int row, int col) {
        return true;
    }

    /**
     * The row index is not range-checked, so an index past the end throws from elementAt. The cast
     * requires every element of the list to be a String.
     */
    public Object getDataAt(int row, int col) {
        if(getRowCount() >0)
        {
            switch(col) {

                case USER_COLUMN_INDEX:
                    return (String)m_selectUserList.elementAt(row);
                default:
                    return null;

            }
        }
        else
        {
            return null;
        }

   }


  public void sort(int col, boolean ascending){}

  /**
   * Allows 31 characters in the user column; any other column index gets 5.
   */
  public int getMaximumLength(int col) {
	switch(col) {
                    case USER_COLUMN_INDEX: return 31;
            default:
               return 5;
	}
  }
}
