package oracle.sysman.emo.util.rec.ftb;

import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**
 * <p>
 * This class represents the data source for the row changes table in the rowversions page
 *
 * </p>
 */
public class RowChangesDataSource
    extends AbstractTwoDDataSource
{

    private static final Category m_logger = Category.getInstance("em.jobs");
    private FlashbackObject         m_object;

    private String[]                m_columnNames;

    private ArrayList               m_data;

    private RowChangesUIDataSource  m_uiDataSource;

    /**
     * Constructor with the FlashbackObject as a parameter.
     *
     * @param fo
     */
    public RowChangesDataSource(FlashbackObject fo)
    {
        m_object = null;
        m_columnNames = null;
        m_data = null;
        m_uiDataSource = null;

        m_object = fo;
    }

    /**
     * returns the RowChangesUIDataSource
     *
     * @return RowChangesUIDataSource
     */
    public RowChangesUIDataSource getRowChangesUIDataSource()
    {
        if(m_uiDataSource == null)
            m_uiDataSource = new RowChangesUIDataSource(this);

        return m_uiDataSource;
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getColumnType(int)
     */
    public int getColumnType(int columnIndex)
    {
        // Column 0 is the operation; every other column holds before and after values.
        if(columnIndex == 0) // row operation column
            return 0;
        else
            // changes columns
            return 108;
    }

    /**
     * Return the column names that are defined, or an empty array if none are defined.
     *
     * @return The string
     */
    public String[] getColumnNames()
    {
        if(m_columnNames == null)
            return new String[0];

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
        // every two rows of m_data is one row in the changes table
        return m_data == null ? 0 : (m_data.size() / 2);
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#getDataAt(int, int)
     */
    public Object getDataAt(int row, int column)
    {
        // The row here is an index into the raw m_data, not a table row; RowChangesUIDataSource
        // doubles it.
        return m_data == null ? null : ((String[]) m_data.get(row))[column];
    }

    /**
     * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource#populate()
     */
    public void populate() throws InternalErrorException, InvalidTableNameException, SQLException,
            Exception
    {
        ArrayList changesTableData = m_object.getRowChanges();

        m_columnNames = null;
        m_data = null;

        // A null result leaves both fields null, so the table shows no columns and no rows.
        if(changesTableData != null)
        {
            // remove the first row from the data, and treat it as column names
            // instead
            m_columnNames = (String[]) changesTableData.remove(0);
            m_data = changesTableData;
        }
    }

    /**
     * Returns all the data rows
     */
    protected ArrayList getAllItems()
    {
        return m_data;
    }

}
