package oracle.sysman.emo.util.rec.ftb;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * <p>
 * This class represents the data source for the rowversions multiple rows table in the rowversions
 * page
 *
 * </p>
 */
public class RowVersionsDataSource
    extends AbstractTwoDDataSource
{

    private FlashbackObject             m_object;

    private String[]                    m_columnNames;

    private String[][]                  m_data;

    private RowVersionsUIDataSource     m_uiDataSource;

    private int                         m_selectedIndex;

    /**
     * Column positions in each row of m_data.
     */
    protected static final int          FLASHBACK_SCN_COL_IDX = 0;

    protected static final int          FLASHBACK_TIMESTAMP_COL_IDX = 1;

    protected static final int          TXN_ID_COL_IDX = 2;

    protected static final int          OPERATION_COL_IDX = 3;

    /**
     * Constructor with the FlashbackObject as a parameter.
     *
     * @param fo
     */
    public RowVersionsDataSource(FlashbackObject fo)
    {
        m_object = null;
        m_columnNames = null;
        m_data = (String[][]) null;
        m_uiDataSource = null;
        m_selectedIndex = 0;

        m_object = fo;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getColumnType(int)
     */
    public int getColumnType(int columnIndex)
    {
        // The transaction id column gets type 100; every other column gets type 0.
        if(columnIndex == TXN_ID_COL_IDX)
            return 100;
        else
            return 0;
    }

    /**
     * Return the column names that are defined. This value can be <code>null</code> if no table name
     * is defined or the define fails.
     *
     * @return The string
     */
    public String[] getColumnNames()
    {
        return m_columnNames;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getColumnCount()
     */
    public int getColumnCount()
    {
        return m_columnNames == null ? 0 : m_columnNames.length;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getRowCount()
     */
    public int getRowCount()
    {
        return m_data == null ? 0 : m_data.length;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getDataAt(int, int)
     */
    public Object getDataAt(int row, int column)
    {
        return m_data == null ? null : m_data[row][column];
    }

    /**
     * return the RowVersionsUIDataSource
     *
     * @return RowVersionsUIDataSource
     */
    public RowVersionsUIDataSource getRowVersionsUIDataSource()
    {
        if(m_uiDataSource == null)
            m_uiDataSource = new RowVersionsUIDataSource(this);

        return m_uiDataSource;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#populate()
     */
    public void populate() throws InternalErrorException, InvalidTableNameException, SQLException
    {
        // Both are replaced together so the column names always match the rows.
        m_columnNames = m_object.getRowVersionsColumnNames();
        m_data = m_object.getRowVersionsData();
    }

    /**
     * @return The index of the selected row in the datasource
     */
    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    /**
     * Set the selected index by parsing the request parameters
     *
     * @param request
     * @param parentName
     */
    public void setSelectedIndex(HttpServletRequest request, String parentName)
    {

        // Retrieve the number of the selected element
        String countStr = request.getParameter(parentName + ":length");
        // The parsed count is never read afterwards; a non-numeric value still throws
        // NumberFormatException.
        int count = 0;

        if(countStr != null)
        {
            count = Integer.parseInt(countStr);
        }

        // Retrieve the name of the selected element
        Enumeration names = request.getParameterNames();

        while(names.hasMoreElements())
        {
            String p = (String) names.nextElement();
            StringTokenizer st = new StringTokenizer(p, ":");

            // Skip names that don't represent selections
            if(!parentName.equals(st.nextToken()) || !("selected".equals(st.nextToken())))
                continue;

            int i = Integer.parseInt(request.getParameter(p));

            // Retrieve the value selected for the element
            m_selectedIndex = i;
            
            // Create the absolute row
            i += getRowVersionsUIDataSource().getIndexOfFirstVisibleRow();

            // set the selected FlashbackSCN and TxnID in the FlashbackObject
            m_object.setFlashbackSCN(_getSelectedFlashbackSCN(i));
            // The SCN and transaction id come from the same row, so the two values stay
            // consistent.
            m_object.setSelectedTxnID(_getSelectedTxnID(i));
        }

    }

    /**
     * @return the selected flashback scn corresponding to the index
     */
    private String _getSelectedFlashbackSCN(int i)
    {
        return m_data[i][FLASHBACK_SCN_COL_IDX];
    }

    /**
     * @return the selected txn id corresponding to the index
     */
    private String _getSelectedTxnID(int i)
    {
        return m_data[i][TXN_ID_COL_IDX];
    }

}
