package oracle.sysman.emo.util.rec.ftb;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * <p>
 * This class represents the data source for the matched rows table in the rowversions page
 *
 * </p>
 */
public class MatchedRowsDataSource
    extends SortableDataSource
{

    /**
     * Supplies the evaluate columns and matched rows on every populate.
     */
    private FlashbackObject         m_object;

    private String[]                m_columnNames;

    /**
     * Each row is a String array holding the displayed columns followed by one extra element, the
     * row id.
     */
    private ArrayList               m_data;

    private SimpleTableUIDataSource m_uiDataSource;

    private int                     m_selectedIndex;

    /**
     * Constructor with the FlashbackObject as a parameter.
     *
     * @param fo
     */
    public MatchedRowsDataSource(FlashbackObject fo)
    {
        m_object = null;
        m_columnNames = null;
        m_data = null;
        m_uiDataSource = null;
        m_selectedIndex = 0;

        m_object = fo;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getColumnType(int)
     */
    public int getColumnType(int columnIndex)
    {
        // all the data in the matched rows table are String type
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
        // Reports at least one column so the table still has a column to render before any data
        // exists.
        int rc = 1;

        if((m_columnNames != null) && (m_columnNames.length != 0))
            rc = m_columnNames.length;

        return rc;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getRowCount()
     */
    public int getRowCount()
    {
        return m_data == null ? 0 : m_data.size();
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getDataAt(int, int)
     */
    public Object getDataAt(int row, int column)
    {
        // Column indexes past the displayed columns reach the hidden row id.
        return m_data == null ? null : ((String[]) m_data.get(row))[column];
    }

    /**
     * returns the SimpleTableUIDataSource
     *
     * @return SimpleTableUIDataSource
     */
    public SimpleTableUIDataSource getMatchedRowsUIDataSource()
    {
        if(m_uiDataSource == null)
            m_uiDataSource = new SimpleTableUIDataSource(this);

        return m_uiDataSource;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#populate()
     */
    public void populate() throws InternalErrorException, InvalidTableNameException,
            SQLException, Exception
    {
        Vector evaluateCols = m_object.getEvaluateColumns();

        // Cleared first so a populate with no evaluate columns does not keep rows from an earlier
        // table.
        m_columnNames = null;
        m_data = null;
        // evaluate cols may be null or empty when the user has not defined the
        // table name yet!
        if(evaluateCols != null && evaluateCols.size() > 0)
        {
            m_columnNames = new String[evaluateCols.size()];

            for(int i = 0; i < evaluateCols.size(); i++)
            {
                TabColumn col = (TabColumn) evaluateCols.get(i);
                m_columnNames[i] = col.columnName;
            }

            m_data = m_object.getMatchedRowsData();
        }
        else
        {
            // if the table name is not defined yet, set the column name to
            // be " "
            m_columnNames = new String[1];
            m_columnNames[0] = " ";
        }

        // Runs last so the parent sees the new column names and rows.
        super.populate();
    }

    /**
     * Return the index in the matched rows table that is selected
     *
     * @return The selected index
     */
    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }
    
    /**
     * Set the selected index by parsing the request parameters
     *
     * @param request
     * @param cName
     */
    public void setSelectedIndex(HttpServletRequest request, String cName)
    {

        // Retrieve the number of the selected element
        String countStr = request.getParameter(cName + ":length");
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
            // Parameter names of the form cName:selected:... mark the chosen row; nextToken throws
            // NoSuchElementException on a name with no second token.
            StringTokenizer st = new StringTokenizer(p, ":");

            // Skip names that don't represent selections
            if(!cName.equals(st.nextToken()) || !("selected".equals(st.nextToken())))
            {
                continue;
            }

            // The posted index is relative to the visible page.
            int i = Integer.parseInt(request.getParameter(p));

            // Retrieve the value selected for the element
            m_selectedIndex = i;
            // The visible offset is added to reach the absolute row in m_data; a value that lies
            // past the rows throws.
            m_object.setSelectedRowID(_getSelectedRowID(i + getMatchedRowsUIDataSource().getIndexOfFirstVisibleRow()));
        }

    }
    
    /**
     * @return the row id stored after the displayed columns of the row at the index
     */
    private String _getSelectedRowID(int i)
    {
        // The row id sits right after the displayed columns, so with 3 displayed columns it is
        // element 3.
        return ((String[]) m_data.get(i))[m_columnNames.length];
    }

    /**
     * @see SortableDataSource#getAllItems()
     */
    protected ArrayList getAllItems()
    {
        return m_data;
    }
}
