/*
 * Backs a one-column, read-only table that lists the roles a GranteeRole reports as available, and
 * tracks which rows the user has checked. The constructor loads the list from the role and sets up
 * the sort icons. setSelectedRows then folds a request's checkbox parameters into each item's
 * isSelected flag. getSelection reports those flags for the visible page of up to ten rows, and
 * getSelectedObjectNames collects the checked items as copies while clearing their flags. Row
 * positions are offset by the first visible row of the lazily created AvailRolesTableUI, and sort
 * reorders the same list those indices point into.
 */
package oracle.sysman.emo.adm.security.role;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.sec.RoleMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;

public class AvailRolesTableDataSource extends AbstractTwoDDataSource
{
    /**
     * Index of the only column, the role name; getDataAt and getColumnNames both use it.
     */
    static final int ROLE_COL = 0;
    static final int NUM_COLUMNS = 1;
    /**
     * Set only by initAvailRoles; getRowCount treats null as zero rows, while the selection
     * methods expect it to be loaded.
     */
    private RoleItemList m_availroles = null;
    /**
     * Created on first use by getAvailRolesTableUI; its first visible row offsets every
     * page-relative index used below.
     */
    private AvailRolesTableUI m_availrolesTableUI = null;
    private GranteeRole m_role;
    private String filter = "";
    /**
     * One entry per column: 1 unsorted, 2 ascending, 3 descending; built by
     * initializeColumnSortStatus.
     */
    protected int[] sortingStatus = null;
    /**
     * -1 means no column has been sorted yet, so the first sort call always does a full sort.
     */
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;

    /**
     * Order matters here: the role must be stored before initAvailRoles reads it.
     * initializeColumnSortStatus calls getColumnNames, so the localized header is looked up during
     * construction.
     */
    public AvailRolesTableDataSource(GranteeRole role) throws   AdminObjectException
    {
        m_role = role;
        initAvailRoles();
        initializeColumnSortStatus();
    }
    public String getSearchFilter()
    {
        return filter;
    }
/**
 * Also copies the filter into the role's rolefilter field. The list that is already loaded does
 * not change here; it is replaced only when initAvailRoles runs again.
 */
public void setSearchFilter(String searchFilter)
{
    filter = searchFilter;
    m_role.rolefilter = filter;
}
    public void initAvailRoles() throws   AdminObjectException
    {
        this.m_availroles = m_role.getAvailableRoles();
    }

    private RoleItemList getAvailRoles()
    {
        return m_availroles;
    }
    /**
     * Returns clones of the checked items in current list order and clears isSelected on both the
     * original and the clone, so a second call with no new selections returns an empty list.
     */
    public RoleItemList getSelectedObjectNames()
    {
    RoleItemList selectedobjs = new RoleItemList();
        int Tsize = getAvailRoles().size();
        for (int i=0; i<Tsize; i++)
        {
            RoleItem item = (RoleItem) getAvailRoles().elementAt(i);
            if (item.isSelected)
            {
                item.isSelected = false;
                RoleItem clonedObj = (RoleItem)item.clone();
                clonedObj.isSelected = false;
                selectedobjs.add(clonedObj);
            }
        }
    return selectedobjs;
    }
    /**
     * Builds one map per visible row, each holding a Boolean under "selected", starting at the
     * UI's first visible row. With 25 roles and first visible row 20, the else branch yields 5
     * maps; with first visible row 0, only rows 0 to 9 are reported.
     */
    public List getSelection()
    {
        List Table_rows = new ArrayList();
        int rows = getAvailRolesTableUI().getIndexOfFirstVisibleRow();

        // at most 10 rows are visible at once
        if (getAvailRoles().size() - rows > 10)
        {
            for (int i = 0; i< 10; i++)
            {
                HashMap row = new HashMap();

                if (((RoleItem)getAvailRoles().elementAt(rows + i)).isSelected)
                {
                     row.put("selected", new Boolean(true));
                }
                else
                {
                    row.put("selected", new Boolean(false));
                }
                Table_rows.add(row);
            }
        }
        else
        {
            // Ten or fewer rows remain, so only the remainder is reported; if the first visible
            // row lies at or past the end, the loop runs zero times and the list is empty.
            for (int i = 0; i<getAvailRoles().size() - rows; i++)
            {
                HashMap row = new HashMap();

                if (((RoleItem)getAvailRoles().elementAt(rows + i)).isSelected)
                {
                     row.put("selected", new Boolean(true));
                }
                else
                {
                    row.put("selected", new Boolean(false));
                }
                Table_rows.add(row);
            }
        }
        return Table_rows;
    }

  /**
   * Applies one form submission to the selection flags. Each shown absolute index starts as
   * unselected. Every <selectionmode>:selected parameter gives a page-relative row, which is
   * marked selected instead, and any index left over is cleared. Example: first visible row 10,
   * length 3 and one selected parameter with value 1 marks row 11 and clears rows 10 and 12. Rows
   * outside the shown page keep their flags.
   */
  public void setSelectedRows(HttpServletRequest request, String selectionmode)
  {

    String sz = request.getParameter(selectionmode + ":length");
    int length = 0;
    // A missing length parameter means no row counts as shown, so nothing is cleared.
    if (sz != null)
    {
      length = Integer.parseInt(sz);
    }

    Vector unselected = new Vector();
    for (int h = 0; h < length; h++)
    {
      unselected.addElement(Integer.toString(h+getAvailRolesTableUI().getIndexOfFirstVisibleRow()));
    }

    Enumeration e = request.getParameterNames();
    while (e.hasMoreElements())
    {
      String str = (String)e.nextElement();

      StringTokenizer st = new StringTokenizer(str, ":");
      String tablename = st.nextToken();
      // The second token is read only when the first one equals selectionmode, because && stops
      // early.
      if (selectionmode.equals(tablename) && "selected".equals(st.nextToken()))
      {
        int rowIndex = Integer.parseInt(request.getParameter(str));
        rowIndex = rowIndex + getAvailRolesTableUI().getIndexOfFirstVisibleRow();

        // Removing by string matches the entries added above, which are stored as decimal strings
        // of absolute indices.
        unselected.remove(Integer.toString(rowIndex));
        ((RoleItem)getAvailRoles().elementAt(rowIndex)).isSelected = true;
      }
    }

    Enumeration unSel = unselected.elements();
    while (unSel.hasMoreElements())
    {
      String index = (String)unSel.nextElement();
      ((RoleItem)getAvailRoles().elementAt(Integer.parseInt(index))).isSelected = false;
    }
  }

    /**
     * Created lazily with this data source passed in and then reused, so the first-visible-row
     * position persists between requests.
     */
    public AvailRolesTableUI getAvailRolesTableUI()
    {
        if (m_availrolesTableUI == null)
        {
            m_availrolesTableUI = new AvailRolesTableUI(this);
        }
        return m_availrolesTableUI;
    }
    @Override
    public int getColumnCount()
    {
        return NUM_COLUMNS;
    }

    @Override
    public int getColumnType(int column)
    {
        return 0;
    }

    @Override
    public String[] getColumnNames()
    {
        String[] columnNames = new String[getColumnCount()];

            // The header text is looked up under the key ROLE in the RoleMsg bundle for the
            // current locale.
            columnNames[ROLE_COL] = ResourceBundle.getBundle(RoleMsg.class.getName(), getLocale()).getString("ROLE");
        return columnNames;
    }

    @Override
    public int getRowCount()
    {
        int count = 0;
        if (null != m_availroles)
        {
            count = m_availroles.size();
        }
        return count;
    }

    /**
     * Only column 0 yields a value, the role name; any other column returns null.
     */
    @Override
    public Object getDataAt(int row, int column)
    {
        RoleItem roleitem = (RoleItem) m_availroles.elementAt(row);
        Object data = null;

        switch (column)
        {
         case ROLE_COL:           //Get Role Col
            data = roleitem.name;
            break;

        }
        return data;
    }

/**
 * Does nothing; isReadOnly returns true for every cell, so values are never written through this
 * source.
 */
@Override
    public void setDataAt(int row, int column, Object value)
    {
    }

    @Override
    public boolean isReadOnly(int row, int column)
    {
       return true;
    }

/**
 * When the same column is requested again with the other direction, the list is only reversed. A
 * different column triggers a full sort by the items' natural order, whatever ascending says.
 * Example: sort(0,true) sorts first, sort(0,false) then reverses, and a repeated sort(0,false)
 * leaves the order alone. Items move in place, so selection row indices refer to the new order
 * afterwards.
 */
public void sort(int columnIndex, boolean ascending)
  {

    if (columnIndex == this.sortedColumnIndex)
    {
      if (this.sortedColumnAscending != ascending)
      {
        java.util.Collections.reverse(m_availroles);
      }
    }
    else
    {
      java.util.Collections.sort(m_availroles);
    }

    this.sortedColumnIndex = columnIndex;
    this.sortedColumnAscending = ascending;

    // reset sorting icons (1: unsorted, 2: ascending, 3: descending)
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // Only the requested column shows 2 or 3; every other column was reset to 1 just above.
    sortingStatus[columnIndex] =
      ascending ? 2 :
      3;
  }

  /**
   * Sizes the status array from getColumnNames, so there is one entry per column, and all entries
   * start as unsorted.
   */
  protected void initializeColumnSortStatus()
  {
    int nbCol = this.getColumnNames().length;
    sortingStatus = new int[nbCol];
    for (int i = 0; i < nbCol; i++)
    {
      sortingStatus[i]=1;
    }
  }

  /**
   * Returns 1, 2 or 3, as last set by sort or the initializer, for the given column index.
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

}
