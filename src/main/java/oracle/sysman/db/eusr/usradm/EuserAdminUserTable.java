/*
 * Presents enterprise user data as a two-column table. The constructor loads every row for a
 * filter through EuserAdmin once, and the accessors then read that cached list by row and column.
 * Each row is an EuserAdminRowData whose column 1 holds the user's DN. getUrlAt combines that DN
 * with the chosen cell's value and the props string to build a link to the view page.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

import org.apache.log4j.Category;

class EuserAdminUserTable extends EuserAdminTable implements EuserConstants, EuserMsgID
{
    public EuserAdminUserTable(String filter, String props)
    {
        try
        {
            // get eUser data
            EuserAdmin eUserAdmin = new EuserAdmin();
            // If the lookup throws, the exception is logged and m_rows is left as an empty list.
            m_rows = eUserAdmin.getEUserData(filter);
            // props is stored only when the lookup succeeds, and it is appended verbatim to the
            // end of every URL from getUrlAt.
            m_props = props;

        } catch (Exception ne)
        {
            s_log.error("Unable to get enterprise user data", ne);
            m_rows = new ArrayList();
        }
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return m_rows.size();

    }

    public Object getDataAt(int row, int col)
    {
        // The cast is unchecked, and row must lie in 0..getRowCount()-1 or ArrayList.get throws
        // IndexOutOfBoundsException.
        EuserAdminRowData rowData = (EuserAdminRowData)m_rows.get(row);
        return rowData.getValue(col);

    }

    public String [] getColumnNames()
    {
        return columnNames;

    }

    public int getColumnType(int column)
    {
        return columnTypes[column];

    }

    public String getUrlAt(int row, int col)
    {
        EuserAdminRowData rowData = (EuserAdminRowData)m_rows.get(row);
        String sourceValue = (String)rowData.getValue(col);
        // The DN always comes from column 1 whatever col is. For example, row ("U1", "cn=U1,dc=x")
        // with props "$p=1" and col 0 gives
        // /console/euser/userAdmin/euserAdminView$euserName=U1$euserDN=cn=U1,dc=x$p=1.
        String dnValue = (String)rowData.getValue(1);
        String sHref = "/console/euser/userAdmin/euserAdminView$euserName=" + sourceValue
                + "$euserDN=" + dnValue + m_props;
        return sHref;
    }

    
    public ArrayList getTableRows()
    {
        // Returns the table's own list rather than a copy, so changes made by the caller show up
        // in getRowCount and getDataAt.
        return m_rows;
    }


    //attributes
    private String columnNames [] = {(new EuserMsg()).getString("COL_USER_NAME ") ,(new EuserMsg()).getString("COL_USER_DN ")};
    /**
     * Indexed in parallel with columnNames, and getColumnType reads these codes directly, so both
     * arrays must keep the same length.
     */
    private int columnTypes [] = {100 ,0};

    private ArrayList m_rows = null;
    private String m_props = null;
    private static final Category s_log = Category.getInstance("eml.euser.EuserAdminUserTable");

}
