/*
 * Serves the grantable privileges to a table view as one read-only column, taking each name from
 * the Privilege objects in the vector and the header from the DBObjectMsg bundle. The constructor
 * keeps the caller's vector itself, so sorting reorders it in place for the caller and for
 * getPrivileges too.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * The object privileges that can be granted on the object, one row per Privilege, sortable by
 * name.
 */
public class GrantObjPrivsPrivilegeDataSource extends AbstractTwoDDataSource
{
  private static final String[] columnNameIDs = { "PRIVILEGE" };

  // 1 = unsorted, 2 = ascending, 3 = descending
  private int[] sortingStatus = { 1 };

  private Vector m_privileges = new Vector();

  public GrantObjPrivsPrivilegeDataSource(Vector privileges)
  {
    m_privileges = (privileges == null) ? new Vector() : privileges;
  }

  public Vector getPrivileges()
  {
    return m_privileges;
  }

  public int getColumnCount()
  {
    return columnNameIDs.length;
  }

  public int getColumnType(int columnIndex)
  {
    return 0;
  }

  public String[] getColumnNames()
  {
    ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
    String[] names = new String[columnNameIDs.length];
    for (int i = 0; i < names.length; i++)
      names[i] = rb.getString(columnNameIDs[i]);
    return names;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

  public int getRowCount()
  {
    return m_privileges.size();
  }

  public Object getDataAt(int row, int column)
  {
    // Only column 0 has data; any other column yields null.
    return (column == 0) ? ((Privilege) m_privileges.elementAt(row)).getName() : null;
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /**
   * The column index only chooses which status to update; rows always compare by privilege name,
   * and descending negates the result, so ALTER sorted before SELECT ascending comes after it
   * descending.
   */
  public void sort(int columnIndex, final boolean ascending)
  {
    Collections.sort(m_privileges, new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        int r = ((Privilege) o1).getName().compareTo(((Privilege) o2).getName());
        return ascending ? r : -r;
      }
    });
    sortingStatus[columnIndex] = ascending ? 2 : 3;
  }
}
