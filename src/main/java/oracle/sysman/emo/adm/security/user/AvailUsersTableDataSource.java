package oracle.sysman.emo.adm.security.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class AvailUsersTableDataSource  extends AbstractTwoDDataSource
{
    /**
     * Column index of the single user-name column; NUM_COLUMNS must stay one greater than the last
     * index.
     */
    static final int USER_COL = 0;
    static final int NUM_COLUMNS = 1;
    private ProxyUsersItemList m_availusers;
    private AvailUsersTableUI  m_availusersTableUI;
    private User  m_user;
    /**
     * Never null until setSearchFilter is given null; copied into the user's filter on each set.
     */
    private String filter = "";

    /**
     * Store the ordering state of each column.
     * The possible values are 1 (none), 2 (ascending) and 3 (descending).
     */
    protected int[] sortingStatus = null;
    /**
     * Stores the index of the currently sorted column to speed sorting.
     */
    protected int  sortedColumnIndex = -1;
    /**
     * Is the currently sorted column sorted in ascending order ?
     */
    protected boolean sortedColumnAscending = true;

    /**
     * Constructor
     *
     * @param user
     * @exception AdminObjectException
     *
     */

    public AvailUsersTableDataSource(User user) throws AdminObjectException
    {
        m_user = user;
        initAvailUsers();
        initializeColumnSortStatus();
    }

    /**
     * Method getSearchFilter
     *
     * @return String
     *
     */
    public String getSearchFilter()
    {
        return this.filter;
    }

    /**
     * Method setSearchFilter
     *
     * @param theFilter
     *
     */
    public void setSearchFilter(String theFilter)
    {
        this.filter = theFilter;
        m_user.filter = this.filter;
    }

    /**
     * construct the list of users to be shown
     *
     *
     * @exception AdminObjectException
     *
     */
    public void initAvailUsers()
            throws AdminObjectException {
        // The list comes back in the user's order, so a descending sort chosen earlier is kept by
        // reversing it again here.
        m_availusers = m_user.getAvailableUsers();
        if (sortedColumnAscending == false) {
            Collections.reverse(m_availusers);
        }
    }

    /**
     * Method getAvailUsers
     *
     * @return ProxyUsersItemList
     *
     */
    private ProxyUsersItemList getAvailUsers()
    {
        return m_availusers;
    }

    /**
     * Method getSelectedObjectNames
     *
     * @return ProxyUsersItemList
     *
     */
    public ProxyUsersItemList getSelectedObjectNames()
    {
        ProxyUsersItemList list = new ProxyUsersItemList();

        // Only rows flagged selected are copied, and the flag is reset on the originals, so a
        // second call returns an empty list until rows are selected again.
        int size = this.getAvailUsers().size();
        for (int i=0; i<size; i++) {
            ProxyUserItem item =
                    (ProxyUserItem)this.getAvailUsers().elementAt(i);
            if (item.isSelected == true) {
                item.isSelected = false;
                // Copies go out with isSelected false, so the caller's list carries no selection
                // state.
                ProxyUserItem temp = (ProxyUserItem)item.clone();
                temp.isSelected = false;
                list.add(temp);
            }
        }
        return list;
    }


    /**
     * Method getSelection
     *
     * @return List
     *
     */
    public List getSelection()
    {
        List selectionList = new ArrayList();
        // Reports selection for at most 10 rows starting at the first visible row; for example 25
        // rows with the first visible at 20 gives 5 maps.
        int firstVisible =
                this.getAvailUsersTableUI().getIndexOfFirstVisibleRow();
        // if there are more than 10 rows to show
        if ((this.getAvailUsers().size() - firstVisible) > 10) {
            for (int j=0; j<10; j++) {
                Map selectionMap = new HashMap();
                ProxyUserItem item = 
                (ProxyUserItem)this.getAvailUsers().elementAt(firstVisible+j);
                if (item.isSelected == true) {
                    selectionMap.put("selected", new Boolean(true));
                }
                else {
                    selectionMap.put("selected", new Boolean(false));
                }
                selectionList.add(selectionMap);
            }
        }
        else {
            int count = this.getAvailUsers().size() - firstVisible ;
            for (int j=0; j<count; j++) {
                Map selectionMap = new HashMap();
                ProxyUserItem item = 
                (ProxyUserItem)this.getAvailUsers().elementAt(firstVisible+j);
                if (item.isSelected == true) {
                    selectionMap.put("selected", new Boolean(true));
                }
                else {
                    selectionMap.put("selected", new Boolean(false));
                }
                selectionList.add(selectionMap);
            }
        }
        return selectionList;
        
    }

    /**
     * Method setSelectedRows
     * This keeps track of selected rows and doesn't clear selections that are
     * not within the displayed rows.
     *
     * @param request
     * @param prefix
     *
     */
    public void setSelectedRows(HttpServletRequest request, String prefix){
        // Without a length parameter no row is cleared; only checked boxes are applied.
        String temp = request.getParameter(prefix+":length");
        int length = 0;
        if (temp != null) {
            length = Integer.parseInt(temp);
        }
        Vector numbers = new Vector();

        // Every displayed row starts as a candidate to be cleared; checked rows are removed from
        // this list below, so only unchecked displayed rows lose their selection.
        for (int j=0; j<length; j++) {
            numbers.addElement(Integer.toString(j + 
                               this.getAvailUsersTableUI().getIndexOfFirstVisibleRow()));
        }
        // get all parameter names
        Enumeration e = request.getParameterNames();
        while( e.hasMoreElements() ){
            String name = (String)e.nextElement();
            // tokenize base on colon
            StringTokenizer st = new StringTokenizer(name, ":");
            // A parameter name with no second token makes nextToken throw when the first token
            // equals the prefix.
            String compName = st.nextToken();
            // if we find the name that corresponds to a checkbox
            if (prefix.equals(compName) && "selected".equals(st.nextToken())){
                // The parameter value is a row offset on the page; adding the first visible index
                // turns it into a list index, for example 3 on a page starting at 10 is row 13.
                int selectedInd = Integer.parseInt(request.getParameter(name))
                        + this.getAvailUsersTableUI().getIndexOfFirstVisibleRow();
                numbers.remove(Integer.toString(selectedInd));

                ((ProxyUserItem)this.getAvailUsers().elementAt(selectedInd))
                                                    .isSelected = true;
            }
        }

        Enumeration e1 = numbers.elements();
        while( e1.hasMoreElements() ) {
            String name = (String)e1.nextElement();
            int x = Integer.parseInt(name);
            ((ProxyUserItem)this.getAvailUsers().elementAt(x)).isSelected =
                                                               false;
        }
    }

    /**
     * Method getAvailUsersTableUI
     *
     * @return AvailUsersTableUI
     *
     */
    public AvailUsersTableUI getAvailUsersTableUI()
    {
        // Created on first use and reused afterwards, so the visible row position stays the same
        // across calls.
        if (this.m_availusersTableUI == null)
        {
            this.m_availusersTableUI = new AvailUsersTableUI(this);
        }
        return m_availusersTableUI;
    }

    /**
     * Method getColumnCount
     *
     * @return int
     *
     */
    public int getColumnCount()
    {
        return NUM_COLUMNS;
    }

    /**
     * Method getColumnType
     * @param col
     * @return int
     *
     */
    public int getColumnType(int col)
    {
        return 0;
    }

    /**
     * Method getColumnNames
     * @return String[]
     *
     */
    public String[] getColumnNames()
    {
        String[] columns = new String[this.getColumnCount()];

        columns[USER_COL] = ResourceBundle.getBundle(
            UserMsg.class.getName(),
            this.getLocale()).getString("USER");

        return columns;
    }

    /**
     * Method getRowCount
     *
     * @return int
     *
     */
    public int getRowCount()
    {
        int size = 0;

        if (null != this.m_availusers)
            size = this.m_availusers.size();

        return size;
    }

	/**
	 * Method getDataAt
	 * @param row
	 * @param col
	 * @return Object
	 *
	 */
	public Object getDataAt(int row, int col)
	{
		// Throws if row is outside the list, or if the list has not been loaded.
		ProxyUserItem item = (ProxyUserItem) m_availusers.elementAt(row);

		Object  val = null;

		switch (col)
		{
		case USER_COL:
			// Any column other than the user column yields null.
			val = item.name;
			break;
		default:
			break;
		}
		return val;
	}

    /**
     * Method setDataAt
     *
     * @param row
     * @param col
     * @param val
     *
     */
    public void setDataAt(int row, int col, Object val)
    {
    }
    /**
     * Method isReadOnly
     *
     * @param row
     * @param col
     * @return boolean
     *
     */
    public boolean isReadOnly(int row, int col)
    {
        return true;
    }

    /**
    * This method is called when the specified column should be sorted.
    * We first get sorting state of the indicated column, then we sort
    * the column according to this state. Note that if this column is not
    * currently the sorted column, then the default sorting order ascending
    * is applied.
    * @param index Index of the column to be sorted.
    */
   public void sort(int index, boolean ascending)
   {
        // We use a fast sort method here : because we shall change the ordering
        // only when the sorted column is changed, a fast algorithm to
        // keep the data in order would be useful.
        // Collection.sort offers a merge-sort algorithm that could fit our needs
        if (index == sortedColumnIndex) {
            // Same column: only the direction can change, so reversing is enough and no full sort
            // is needed.
            if (sortedColumnAscending != ascending) {
                java.util.Collections.reverse(m_availusers);
            }
        }
        else {
            // A new column is always sorted ascending by the items' natural order, even when
            // descending is asked for; only the status below records the direction.
            java.util.Collections.sort(m_availusers);
        }

        // We now store the info on the sorted column
        sortedColumnIndex = index;
        sortedColumnAscending = ascending;

        // Change column sorting status in the column header
        for (int i=0; i<sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }
        // 2 means ascending and 3 descending; every other column is reset to 1, meaning none.
        sortingStatus[index] = ascending ? 2
                             : 3;

    }

    /**
     * Method initializeColumnSortStatus
     *
     */
    protected void initializeColumnSortStatus() {
        /* cache the number of columns, not to invoke getColumnCount()
         * too many times */
        int count = this.getColumnNames().length;
        // The user column starts marked ascending, so the first sort on it with ascending true
        // changes nothing.
        sortingStatus = new int[count];
        sortingStatus[USER_COL] = 2;
        sortedColumnIndex = USER_COL; //0
        for (int i=1; i<count; i++)
        {
            sortingStatus[i] = 1;
        }
    }

    /**
     * This is the main accessor function for column sorting status
     * @param index Index of the column
     * @return The sorting status of the column.
     */
    public int getColumnSortingStatus(int index)
    {
        return sortingStatus[index];
    }
}
