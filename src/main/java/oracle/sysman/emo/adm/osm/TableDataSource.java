package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

//---------------------------------------------------------------------------
/**
 * TableDataSource
 * Base DataSource class for OSM tables.
 */
//---------------------------------------------------------------------------
public abstract class TableDataSource extends UIXDataSource
{

    // ---------------------------------------------
    // Private Members for UIXDataSource
    // ---------------------------------------------

    // Log4j
    protected static Category s_log = Category.getInstance(TableDataSource.tableDataSourceClass == null ? (TableDataSource.tableDataSourceClass = loadClass("oracle.sysman.emo.adm.osm.TableDataSource")) : TableDataSource.tableDataSourceClass);

    // SQL query text
    protected String m_sql = null;
    // SQL query result row contents
    protected List m_sqlRows = null;
    // EMConnection reference
    protected EMConnection m_emConnection = null;

    // Column positions (indexes)
    private HashMap m_colIndexMap = null;
    /**
     * Maps keys to column positions for sorting status lookups; may be null.
     */
    private HashMap m_sortIndexMap = null;

    // cache the attributes stored in this session
    protected PageInfo m_pageInfo = null;


    // ---------------------------------------------
    // Constructor
    // ---------------------------------------------
    public TableDataSource(List m_rows, int[] type_array, HashMap m_colIndexHashMap, HashMap m_sortIndexHashMap)
    {
        // Call the parent constructor
        super(type_array);

        // Set the blocksize
        setBlockSize(25);
        // Add rows and set data
        this.m_sqlRows = m_rows;

        // A null row list becomes empty, so the code below can read its size.
        if (this.m_sqlRows == null)
        {
            this.m_sqlRows = new ArrayList(0);
        }
        m_colIndexMap = m_colIndexHashMap;
        m_sortIndexMap = m_sortIndexHashMap;
        int size, numCols;
        if (m_rows != null)
            addRows(m_rows.size());
        size = this.m_sqlRows.size();
        String[] aryRow;
        numCols = getNumCols();
        // Set numeric column values separately - sorting
        for (int row = 0; row < size; row++)
        {
            aryRow = (String[]) this.m_sqlRows.get(row);
            for (int column = 0; column < numCols; column++)
            {
                // Type 5 columns are stored as Long and type 6 as Double so they sort by number; a
                // value that does not parse is kept as the string and logged.
                switch (m_colTypes[column])
                {
                    case 5:
                        try
                        {
                            setDataAt(row, column, Long.valueOf(aryRow[column]));
                            // Each break is inside try or catch, so a case never falls through to
                            // the next one.
                            break;
                        }
                        catch (NumberFormatException e)
                        {
                            setDataAt(row, column, aryRow[column]);
                            if (s_log.isEnabledFor(Priority.ERROR))
                                s_log.error("TableDataSource bad long" + " - col " + column + " row " + row + " = " + aryRow[column]);
                            break;
                        }

                    case 6:
                        try
                        {
                            setDataAt(row, column, Double.valueOf(aryRow[column]));
                            break;
                        }
                        catch (NumberFormatException e)
                        {
                            setDataAt(row, column, aryRow[column]);
                            if (s_log.isEnabledFor(Priority.ERROR))
                                s_log.error("TableDataSource bad float" + " - col " + column + " row " + row + " = " + aryRow[column]);
                            break;
                        }

                    default:
                        setDataAt(row, column, aryRow[column]);
                        break;
                }
            }
        }

    }


    // ---------------------------------------------
    // DataSource Mutator Methods
    // ---------------------------------------------

    // Set the connection pertaining to the Database
    public void setOSMConnection(EMConnection emConnection)
    {
        this.m_emConnection = emConnection;
    }

    // Method to get connection
    public EMConnection getOSMConnection()
    {
        return this.m_emConnection;
    }


    // ---------------------------------------------
    // Data Population Methods
    // ---------------------------------------------

    // Populate the DataSource ( Comes from superclass - modified here )
    public void populate() throws SQLException
    {
        // Populate the Rows using the connection
        this.m_sqlRows = this.m_emConnection.executeQuery(m_sql, getNumCols());

        // Initialize the column sorting status for the table
        initializeColumnSortStatus();
    }

    // 'Protected' routines for providing default sorting expectations
    protected void initializeColumnSortStatus()
    {
        int max = getNumCols();
        for (int i = 0; i < max; i++)
            // set the default column sorting status
            setColumnSortingStatus(i, 1);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : selectValue
    //
    // Returns the formatted cell value for a column key, or the sorting
    // status for a sort key
    //
    // Params : value : key to look up
    ///////////////////////////////////////////////////////////////////////////
    public Object selectValue(RenderingContext arg0, Object value)
    {
        Integer columnPosObj = null;
        Object returnObj = null;

        // Column keys give formatted cell values for the current row; sort keys give sorting
        // status; any other key goes to the superclass.
        columnPosObj = (Integer) m_colIndexMap.get(value);

        if (null == columnPosObj)
        {
            if (null != m_sortIndexMap)
            {
                Integer sortIndexPosObj = (Integer) m_sortIndexMap.get(value);
                if (null != sortIndexPosObj)
                {
                    return getColumnSortingStatusString((sortIndexPosObj.intValue()));
                }
            }
            returnObj = super.selectValue(arg0, value);
        }
        else
            returnObj = getFormatDataAt(m_rowIndex, columnPosObj.intValue());


        return returnObj;
    }


    // set the pageInfo
    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    // get the page properties from the page
    public Map getPageProperties()
    {
        // Requires setPageInfo() to have been called first.
        return m_pageInfo.getProperties();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Looks up a class by name; the result is cached in the static field below
    ///////////////////////////////////////////////////////////////////////////
    static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    static Class tableDataSourceClass;

}
