/*
 * Backs a one-column table of the users a given User is proxied for. The rows live in
 * m_currentproxy, filled from the User at construction; in edit mode the items are cloned and a
 * snapshot is kept in m_originalproxy for apply and revert. setProxyUsers merges chosen users in
 * and deleteSelectedRows removes checked rows, and each reports the change back to the User.
 * Checkbox state arrives as request parameters relative to the UI's first visible row, and
 * getSelection reports it back for a page of up to ten rows. In view mode the rows share the
 * User's items and columns report as not sortable.
 */
package oracle.sysman.emo.adm.security.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class ProxyForUsersTableDS extends AbstractTwoDDataSource {
    static final int USER_COL = 0;
    static final int NUM_COLUMNS = (USER_COL + 1);

    private ProxyUsersItemList m_originalproxy;
    private ProxyUsersItemList m_currentproxy;
    private ProxyForUsersTableUI m_proxyforusersTableUI;
    private User m_user;
    private boolean isView = false;
    /**
     * One status code per column, allocated in initializeColumnSortStatus and updated by sort.
     */
    protected int sortingStatus[] = null;
    /**
     * -1 until sort is first called; setProxyUsers uses it to tell whether the list is already in
     * ascending order.
     */
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;
    /**
     * Stays null until deleteSelectedRows runs, then holds the rows that call removed.
     */
    public ProxyUsersItemList m_currdellist = null; //Currently deleted list of ProxyUserItems

    /**
     * The proxy list is loaded before the sort status, and building the status calls
     * getColumnNames, which reads the resource bundle for the current locale.
     */
    public ProxyForUsersTableDS(User user, boolean isView)
            throws AdminObjectException {
        m_user = user;
        this.isView = isView;
        initProxyUsers();
        initializeColumnSortStatus();
    }

    /**
     * Both modes copy into a fresh list so later adds and removals leave the User's list alone.
     * Edit mode also clones each item, so selection and delete marks stay off the User's items,
     * and then snapshots the list; that snapshot, made by ProxyUsersItemList.clone, carries names
     * only.
     */
    private void initProxyUsers() throws AdminObjectException {
        if (isView) {
            m_currentproxy = m_user.getProxiedforUsers();
            ProxyUsersItemList initList = new ProxyUsersItemList();
            for (int i = 0; i < m_currentproxy.size(); i++) {
                initList.add((ProxyUserItem)m_currentproxy.elementAt(i));
            }
            m_currentproxy = initList;
        }else {     
            m_currentproxy = m_user.getProxiedforUsers();
        
            ProxyUsersItemList initList = new ProxyUsersItemList();
            for (int i = 0; i < m_currentproxy.size(); i++) {
                initList.add(
                        (ProxyUserItem)(
                                (ProxyUserItem)m_currentproxy.elementAt(i)).clone());
            }
            m_currentproxy = initList;
            m_originalproxy = (ProxyUsersItemList)m_currentproxy.clone();
        }
    }                                                       

    /**
     * Snapshots the working list; the copy keeps names only, so flags set on working rows are not
     * saved with it.
     */
    public void apply() {
        m_originalproxy = (ProxyUsersItemList)m_currentproxy.clone();
    }

    /**
     * Replaces the working rows with a names-only copy of the snapshot, so every row comes back
     * unselected and unmarked; only edit mode creates the snapshot.
     */
    public void revert() {
        m_currentproxy = (ProxyUsersItemList)m_originalproxy.clone();
    }

    public ProxyForUsersTableUI getProxyForUsersTableUI() {
        if (m_proxyforusersTableUI == null) {
            m_proxyforusersTableUI = new ProxyForUsersTableUI(this);
        }
        return m_proxyforusersTableUI;
    }

    public int getColumnCount() {
        return (NUM_COLUMNS);
    }

    public int getColumnType(int col) {
        return 0;
    }

    private static Class userMsgClass;

    public String[] getColumnNames() {
        String columnNames[] = new String[getColumnCount()];

        // The class is loaded once and only its name is used, as the base name of the message
        // bundle; a missing class surfaces as NoClassDefFoundError from classForName.
        if (userMsgClass == null)
            userMsgClass = (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg"));
        ResourceBundle r = ResourceBundle.getBundle(userMsgClass.getName(),
                getLocale());
        columnNames[USER_COL] = r.getString("USER");
        return columnNames;
    }

    public int getRowCount() {
        int numRows = 0;
        if (null != m_currentproxy) {
            numRows = m_currentproxy.size();
        }
        return (numRows);
    }

    /**
     * Only USER_COL yields a value, the item's name; any other column index returns null.
     */
    public Object getDataAt(int rowIndex, int colIndex) {
        ProxyUserItem availItemRow = (ProxyUserItem)m_currentproxy.elementAt(rowIndex);
        Object value = null;
        switch (colIndex) {
        case USER_COL:
            value = (Object)availItemRow.name;
            break;
        }
        return (value);
    }

    public void setDataAt(int rowIndex, int colIndex, Object value) {
    }

    /**
     * Selected items are cloned, then added only when binarySearch by name finds no match, so
     * names already listed are skipped. The result is sorted by name, reversed when the table is
     * descending, and a cloned copy is handed to the User. For example, current [B, D] with
     * selection [A, D] adds A only and gives [A, B, D], or [D, B, A] when descending.
     */
    public void setProxyUsers(ProxyUsersItemList selectedList) {
        ProxyUsersItemList selCopy = new ProxyUsersItemList();
        ProxyUsersItemList currLstCopy;
        for (int i = 0; i < selectedList.size(); i++) {
            selCopy.add(
                    (ProxyUserItem)(
                            (ProxyUserItem)selectedList.elementAt(i)).clone());
        }

        boolean savedOrder = sortedColumnAscending;
        // An ascending sort already applied leaves the list ordered for binarySearch; in every
        // other case the list is sorted first.
        if (sortedColumnAscending && sortedColumnIndex != -1) {

        } else {
            Collections.sort(m_currentproxy);
        }
        for (int i = 0; i < selCopy.size(); i++) {
            if (Collections.binarySearch(m_currentproxy,
                    (ProxyUserItem)selCopy.elementAt(i)) < 0) {
                m_currentproxy.add((ProxyUserItem)selCopy.elementAt(i));
            }
        }
        Collections.sort(m_currentproxy);
        if (!savedOrder) {
            Collections.reverse(m_currentproxy);
        }

        currLstCopy = new ProxyUsersItemList();
        for (int i = 0; i < m_currentproxy.size(); i++) {
            currLstCopy.add(
                    (ProxyUserItem)(
                            (ProxyUserItem)m_currentproxy.elementAt(i)).clone());
        }
        m_user.setProxiedforUsers(currLstCopy);
    }

    public boolean isReadOnly(int rowIndex, int colIndex) {
        return true;
    }

    /**
     * The length parameter gives the number of rows on the page, and every page row starts
     * unmarked. Each tableId:selected parameter marks the absolute row at startIndex plus its
     * value, and the rest are cleared. With startIndex 10, length 3 and one selected value of 1,
     * row 11 is checked and rows 10 and 12 are unchecked.
     */
    public void setSelectedRows(HttpServletRequest request, String tableId) {
        String selectedLengthStr = request.getParameter(tableId + ":length");
        int selectedLength = 0;

        if (selectedLengthStr != null) {
            selectedLength = Integer.parseInt(selectedLengthStr);
        }

        Vector unmarked = new Vector();
        int startIndex = getProxyForUsersTableUI().getIndexOfFirstVisibleRow();
        for (int i = 0; i < selectedLength; i++) {
            unmarked.addElement(Integer.toString(i + startIndex));
        }

        Enumeration e = request.getParameterNames();
        String paramName;

        while (e.hasMoreElements()) {
            paramName = (String)e.nextElement();
            StringTokenizer t = new StringTokenizer(paramName, ":");

            if (tableId.equals(t.nextToken())) {
                if ("selected".equals(t.nextToken())) {
                    String row = request.getParameter(paramName);
                    int introw = Integer.parseInt(row) + startIndex;

                    unmarked.remove(Integer.toString(introw));
                    ((ProxyUserItem)m_currentproxy.elementAt(introw)).isSelected = true;
                }
            }
        }

        Enumeration elements;

        // The loop's update clause does the work: after the body reads the next unmarked index
        // string, that row's isSelected is set to false.
        for (elements = unmarked.elements(); elements.hasMoreElements(); ((ProxyUserItem)m_currentproxy.elementAt(
                Integer.parseInt(
                        paramName))).isSelected = false)
            paramName = (String)elements.nextElement();

    }

    /**
     * The first pass revokes each checked row on the User and marks it. The second pass splits the
     * list into kept rows, which become the working list, and marked rows, which replace
     * m_currdellist.
     */
    public void deleteSelectedRows() {
        int size = m_currentproxy.size();
        for (int i = 0; i < size; i++) {
            ProxyUserItem row = (ProxyUserItem)m_currentproxy.elementAt(i);
            if (row.isSelected) {
                m_user.revokeUserProxiedFor(row);
                row.tobedeleted = true;
            }
        }
        ProxyUsersItemList tmpitemlist1 = new ProxyUsersItemList();
        ProxyUsersItemList tmpitemlist2 = new ProxyUsersItemList();
        for (int i = 0; i < m_currentproxy.size(); i++) {
            if (!((ProxyUserItem)m_currentproxy.elementAt(i)).tobedeleted) {
                tmpitemlist1.add((ProxyUserItem)m_currentproxy.elementAt(i));
            } else {
                tmpitemlist2.add((ProxyUserItem)m_currentproxy.elementAt(i));
            }
        }
        m_currentproxy = tmpitemlist1;
        m_currdellist = tmpitemlist2;
    }

    public ProxyUsersItemList getDeletedList() {
        return m_currdellist;
    }

    /**
     * Builds one map per visible row, with key selected holding a Boolean. A page holds at most
     * ten rows: with 23 rows and startIndex 20 only three maps are returned, and with 30 rows and
     * startIndex 10 exactly ten.
     */
    public List getSelection() {
        ArrayList selectionArray = new ArrayList();
        int startIndex = getProxyForUsersTableUI().getIndexOfFirstVisibleRow();
        if ((m_currentproxy.size() - startIndex) > 10) {
            for (int i = 0; i < 10; i++) {
                HashMap selection = new HashMap();
                if (((ProxyUserItem)m_currentproxy.elementAt(startIndex + i)).isSelected) {
                    selection.put("selected", new Boolean(true));
                } else {
                    selection.put("selected", new Boolean(false));
                }

                selectionArray.add(selection);
            }
        } else {
            int itemsInPage =
                m_currentproxy.size() - startIndex;

            for (int i = 0; i < itemsInPage; i++) {
                HashMap selection = new HashMap();
                if (((ProxyUserItem)m_currentproxy.elementAt(startIndex + i)).isSelected) {
                    selection.put("selected", new Boolean(true));
                } else {
                    selection.put("selected", new Boolean(false));
                }
                selectionArray.add(selection);

            }

        }

        return selectionArray;
    }

    public String getDestination() {
        return m_user.resolveURLPrefix("/database/security/user");
    }

    /**
     * For the same column the order is reversed only when the direction changes; for a different
     * column the list is sorted by name through ProxyUserItem.compareTo. Then every column's
     * status resets to unsorted and the chosen one is marked.
     */
    public void sort(int column, boolean ascending) {

        if (column == sortedColumnIndex) {
            if (sortedColumnAscending != ascending) {
                Collections.reverse(m_currentproxy);
            }
        } else {
            Collections.sort(m_currentproxy);
        }
        sortedColumnIndex = column;
        sortedColumnAscending = ascending;
        // 1 = unsorted, 2 = ascending, 3 = descending
        for (int i = 0; i < sortingStatus.length; i++)
            sortingStatus[i] = 1;

        sortingStatus[column] =
                ascending ? 2 : 3;
    }


    protected void initializeColumnSortStatus() {
        sortingStatus =
                new int[getColumnNames().length];
        for (int i = 0; i < sortingStatus.length; i++)
            sortingStatus[i] = 1;

    }

    /**
     * View mode reports every column as not sortable, whatever sort has recorded.
     */
    public int getColumnSortingStatus(int column) {
        // 0 = not sortable
        if (isView)
            return 0;
        else
            return sortingStatus[column];
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
     * the same message.
     */
    static Class classForName(String s) {
        Class c = null;
        try {
            c = Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }
}
