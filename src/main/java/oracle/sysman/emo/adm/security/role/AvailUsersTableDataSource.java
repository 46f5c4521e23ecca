/*
 * Backs a one-column, read-only table that lists the proxy users a GranteeRole reports as
 * available, and tracks which rows the user has checked. The constructor loads the list from the
 * role and prepares the sort icons. Form submissions flow through setSelectedRows into each
 * ProxyUserItem's isSelected flag. getSelection reads those flags back for the visible page of at
 * most ten rows, and getSelectedObjectNames returns copies of the checked items while clearing
 * them. Every page-relative index is shifted by the first visible row of the lazily built
 * AvailUsersTableUI, and sort reorders the list those indices address.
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

import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.user.ProxyUserItem;
import oracle.sysman.emo.adm.security.user.ProxyUsersItemList;

public class AvailUsersTableDataSource extends AbstractTwoDDataSource
{
    /**
     * Index of the only column, the user name, shared by getDataAt and getColumnNames.
     */
    static final int USER_COL = 0;
    static final int NUM_COLUMNS = 1;

    /**
     * Assigned only in initAvailUsers; getRowCount reports zero while it is null, but the
     * selection methods expect a loaded list.
     */
    private ProxyUsersItemList m_availusers = null;
    /**
     * Built on demand by getAvailUsersTableUI; its first visible row turns page-relative indices
     * into list positions.
     */
    private AvailUsersTableUI m_availusersTableUI = null;
    private GranteeRole m_role;
    private String filter = "";
    /**
     * Per-column sort icon state: 1 unsorted, 2 ascending, 3 descending.
     */
    protected int[] sortingStatus = null;
    /**
     * Starts at -1 so the first sort request always performs a full sort rather than a reverse.
     */
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;

    /**
     * The role must be stored before initAvailUsers reads it. initializeColumnSortStatus calls
     * getColumnNames, so the localized header is resolved at construction time.
     */
    public AvailUsersTableDataSource(GranteeRole role) throws   AdminObjectException
    {
        m_role = role;
        initAvailUsers();
        initializeColumnSortStatus();
    }
    public String getSearchFilter()
    {
        return filter;
    }
/**
 * Also writes the filter into the role's filter field; the loaded list is not touched here and is
 * replaced only when initAvailUsers runs again.
 */
public void setSearchFilter(String searchFilter)
{
    filter = searchFilter;
    m_role.filter = filter;
}
    public void initAvailUsers() throws   AdminObjectException
    {
        this.m_availusers = m_role.getAvailableUsers();
    }
    private ProxyUsersItemList getAvailUsers()
    {
        return m_availusers;
    }
    /**
     * Collects clones of the checked users in list order. It resets isSelected on both the
     * original and the clone, so calling it twice without new selections gives an empty list the
     * second time.
     */
    public ProxyUsersItemList getSelectedObjectNames()
    {
        ProxyUsersItemList selectedobjs = new ProxyUsersItemList();
        int Tsize = getAvailUsers().size();
        for (int i=0; i<Tsize; i++)
        {
            ProxyUserItem item = (ProxyUserItem) getAvailUsers().elementAt(i);
            if (item.isSelected)
            {
                item.isSelected = false;
                ProxyUserItem clonedObj = (ProxyUserItem)item.clone();
                clonedObj.isSelected = false;
                selectedobjs.add(clonedObj);
            }
        }
        return selectedobjs;
    }
    /**
     * Produces one map per visible row, each with a Boolean under "selected", beginning at the
     * UI's first visible row. For 14 users with first visible row 0, ten maps are returned; with
     * first visible row 10, the else branch returns four.
     */
    public List getSelection()
    {
        List Table_rows = new ArrayList();
        int rows = getAvailUsersTableUI().getIndexOfFirstVisibleRow();

        // at most 10 rows are visible at once
        if (getAvailUsers().size() - rows > 10)
        {
            for (int i = 0; i< 10; i++)
            {
                HashMap row = new HashMap();

                if (((ProxyUserItem)getAvailUsers().elementAt(rows + i)).isSelected)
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
            // At most ten rows remain from the first visible row; if that row is at or beyond the
            // end, no maps are added.
            for (int i = 0; i<getAvailUsers().size() - rows; i++)
            {
                HashMap row = new HashMap();

                if (((ProxyUserItem)getAvailUsers().elementAt(rows + i)).isSelected)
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
     * Folds one form submission into the flags. Each shown absolute index starts in the unselected
     * set. Every <selectionmode>:selected parameter value is a page-relative row that is marked
     * selected and dropped from that set, and what remains is cleared. Example: first visible row
     * 0, length 2, one selected value 0 marks row 0 and clears row 1. Rows outside the page keep
     * their current flags.
     */
    public void setSelectedRows(HttpServletRequest request, String selectionmode)
    {
        String sz = request.getParameter(selectionmode + ":length");
        int length = 0;
        // Without a length parameter, nothing counts as shown, so no row is cleared.
        if (sz != null)
        {
            length = Integer.parseInt(sz);
        }
        Vector unselected = new Vector();
        for (int h = 0; h < length; h++)
        {
        unselected.addElement(Integer.toString(h+getAvailUsersTableUI().getIndexOfFirstVisibleRow()));
        }
        Enumeration e = request.getParameterNames();
        while (e.hasMoreElements())
        {
            String str = (String)e.nextElement();
            StringTokenizer st = new StringTokenizer(str, ":");
            String tablename = st.nextToken();
            // The second token is only read once the first equals selectionmode, since &&
            // short-circuits.
            if (selectionmode.equals(tablename) && "selected".equals(st.nextToken()))
            {
                      int rowIndex = Integer.parseInt(request.getParameter(str));
                      rowIndex = rowIndex + getAvailUsersTableUI().getIndexOfFirstVisibleRow();

                      // Entries in unselected are decimal strings of absolute indices, so the
                      // removal key is built the same way.
                      unselected.remove(Integer.toString(rowIndex));
                      ((ProxyUserItem)getAvailUsers().elementAt(rowIndex)).isSelected = true;
            }
        }
        Enumeration unSel = unselected.elements();
        while (unSel.hasMoreElements())
        {
          String index = (String)unSel.nextElement();
          ((ProxyUserItem)getAvailUsers().elementAt(Integer.parseInt(index))).isSelected = false;
        }
    }
    /**
     * Lazily created with this data source and reused afterwards, keeping the paging position
     * across requests.
     */
    public AvailUsersTableUI getAvailUsersTableUI()
    {
        if (m_availusersTableUI == null)
        {
            m_availusersTableUI = new AvailUsersTableUI(this);
        }
        return m_availusersTableUI;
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
        // Header text comes from the UserMsg bundle under the key USER for the current locale.
        columnNames[USER_COL] = ResourceBundle.getBundle(UserMsg.class.getName(), getLocale()).getString("USER");
        return columnNames;
    }

    @Override
    public int getRowCount()
    {
        int count = 0;
        if (null != m_availusers)
        {
            count = m_availusers.size();
        }
        return count;
    }

    /**
     * Column 0 returns the user name; every other column returns null.
     */
    @Override
    public Object getDataAt(int row, int column)
    {
        ProxyUserItem item = (ProxyUserItem) m_availusers.elementAt(row);
        Object data = null;

        switch (column)
        {
         case USER_COL:           //Get User Col
            data = item.name;
            break;
        }
        return data;
    }

    /**
     * Does nothing; every cell is reported read-only, so values are never written through this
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
 * A repeat request for the current column with the opposite direction just reverses the list. Any
 * other column gets a full natural-order sort regardless of the ascending flag. Example:
 * sort(0,true) sorts, sort(0,false) reverses, and sort(0,false) again changes nothing. Reordering
 * is in place, so later selection indices follow the new order.
 */
public void sort(int columnIndex, boolean ascending)
  {

    if (columnIndex == this.sortedColumnIndex)
    {
      if (this.sortedColumnAscending != ascending)
      {
        java.util.Collections.reverse(m_availusers);
      }
    }
    else
    {
      java.util.Collections.sort(this.m_availusers);
    }

    this.sortedColumnIndex = columnIndex;
    this.sortedColumnAscending = ascending;

    // reset sorting icons (1: unsorted, 2: ascending, 3: descending)
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // The chosen column gets 2 for ascending or 3 for descending, after the loop has set every
    // column to 1.
    sortingStatus[columnIndex] =
      ascending ? 2 :
      3;
  }

  /**
   * One status entry per column from getColumnNames, all starting as unsorted.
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
   * Gives the icon state, 1, 2 or 3, last stored for the column.
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }
}
