package oracle.sysman.emo.adm.instance.rsrcmap;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

/**
 * Two-D data source for a resource consumer group mapping table.
 */

public class RsrcmapMapTableDataSource extends AbstractTwoDDataSource
{

    // Vector of RsrcmapMapRowAttributes
    private Vector m_tableData;
    private RsrcmapMapTableBean m_bean = null;
    private boolean m_viewOnly = false;
    protected int[] sortingStatus = null;
    protected BaseComparator[] columnComparator = null;
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;
        


    // Vector of Strings
    private Vector m_availGroups = new Vector();
    private Vector m_serviceNames = new Vector();
    private String m_valueColumnName = "";


    /**
     * Constructor
     */
    public RsrcmapMapTableDataSource(RsrcmapMapTableBean bean, String valueColumnName)
    {
        super();
        m_bean = bean;
        initializeColumnSortStatus();
        setColumnComparators();
        setTableData(new Vector());
        m_valueColumnName = valueColumnName;
    }


    /**
     * Get the table model
     *
     * @return the model
     */
    public Vector getTableData()
    {
        return m_tableData;
    }


    /**
     * Set the table model
     *
     * @param model the model
     */
    public void setTableData(Vector model)
    {
        m_tableData = model;
    }


    /**
     * Set the available groups
     *
     * @param availGroups as a vector of strings
     */
    public void setAvailGroups(Vector availGroups)
    {
        m_availGroups = availGroups;
    
    }
    
    /**
     * Get the available groups
     *
     */
    public Vector getAvailGroups()
    {
        return m_availGroups;
    }


    /**
     * Set the available service names
     *
     * @param serviceNames as a vector of strings
     */
    public void setServiceNames(Vector serviceNames)
    {
        m_serviceNames = serviceNames;
    
    }
    

    public String getTarget()
    {
        return m_bean.getTarget();
    }


    public String getType()
    {
        return m_bean.getType();
    }

    /**
     * Get the available service names
     *
     */
    public Vector getServiceNames()
    {
        return m_serviceNames;
    }


    /**
     * Returns the number of columns in the fixed region of the table.
     *
     * @return   the number of columns in the fixed region of the table.
     */
    public int getColumnCount()
    {
        return 2;
    }

    /**
     * Returns the column type code at the specified column.
     *
     * @return                the column type at the specified column.
     * @param    iColumnIndex    the zero-based column index.
     */
    public int  getColumnType(int iColumnIndex)
    {
        int type = 0;
        // Map index 0 gives column 1 type 106 and map index 4, the service name map, gives it a
        // choice; column 0 is always a choice, and any other column gets 0.
        if (0 == m_bean.getMapIndex() && 1==iColumnIndex)
        {
            type = 106;
        }
        else if (4 == m_bean.getMapIndex() && 1 == iColumnIndex)
        {
            //service name value column is a choice
            type = 4;
        }
        else if (0 == iColumnIndex)
        {
            //first column is a combo
            type = 4;
        }
        
        return type;
    }

    /**
     * Gets the array of map column names
     *
     * @return   the array of map column names.
     */
    public String[] getColumnNames()
    {
        String[] names = new String[2];

        names[0] = m_bean.getString("CONSUMER_GROUP");
        names[1] = m_valueColumnName;
        
        return names;
    }

    /**
     * Gets the number of map rows
     *
     * @return                the number of map rows.
     */
    public int  getRowCount()
    {        
        int rowCount = 0;
        if (null != m_tableData)
        {
            rowCount = m_tableData.size();
        }
        return rowCount;
    }

    /**
     * Return the data object at the given invariant position.
     *
     * @param     rowIndex    the given row.
     * @param     columnIndex    the given column.
     * @return                the data object at the given invariant position.
     */
    public Object getDataAt(int rowIndex, int columnIndex)
    {
        RsrcmapMapRowAttributes row = (RsrcmapMapRowAttributes)m_tableData.get(rowIndex);
        return row.getColumnObject(columnIndex);
    }


    /**
     * Sets the new data object at the given row and colum.
     *
     * @param  rowIndex  the row index.
     * @param  columnIndex  the column index.
     * @param  newData    the new data object.
     */
    public void setDataAt(int rowIndex, int columnIndex, Object newData)
    {
        // Indexes at or past the row count are dropped silently, for example row 3 in a 3-row
        // table, because the row may have been removed after the page was drawn.
        if (rowIndex+1 > getRowCount())
        {
            //ignore updates for rows that no longer exist
            return;
        }

        RsrcmapMapRowAttributes row = (RsrcmapMapRowAttributes)m_tableData.get(rowIndex);
        String value = (String)newData;
        // Only the value column is trimmed; the group column is stored as given. newData must be a
        // String or the cast fails.
        if (1 == columnIndex && null != value && 0 != value.length())
        {
            //trim the value first
            value = value.trim();
        }

        row.setColumnObject(columnIndex, value);
    }


    /**
     * Set the flag whether this is for the view object
     *
     * @param viewOnly this is only for the view so everything is read only
     */
    public void setViewOnly(boolean viewOnly)
    {
        m_viewOnly = viewOnly;
    }

    public boolean getViewOnly()
    {
        return m_viewOnly;
    }


    /**
     * Determie if the column is read only.
     *
     * @return                If the index is read only.
     * @param     iRowIndex    the given row.
     * @param     iColIndex    the given column.
     */
    public boolean isReadOnly(int iRowIndex, int iColIndex)
    {
        boolean readOnly = false;

        if (getViewOnly())
        {
            readOnly = true;
        }
            
        return readOnly;
    }

    /**
     * Insert n rows. Does nothing.
     *
     * @param n     insert n rows.
     */
    public void addRows(int n)
    {
    }

    /**
     * Insert a new empty row at the given row. Does nothing.
     *
     * @param  iRowIndex    the row index.
     */
    public void insertRowAt(int iRowIndex)
    {
    }

    /**
     * Delete the given row.
     *
     * @param  idx    the row index.
     */
    public void removeRowAt(int idx)
    {
        m_tableData.remove(idx);
    }

    /**
     * Delete all rows.
     *
     */
    public void removeAllRows()
    {
        m_tableData.removeAllElements();
    }

    /**
     * Move a row. Does nothing.
     *
     * @param  iRowIndex1  the row index.
     * @param  iRowIndex2  the row index.
     */
    public void moveRow(int iRowIndex1, int iRowIndex2)
    {
    }


    /**
     * Gets the bean associated to this table
     *
     * @return  the bean
     */
    public RsrcmapMapTableBean getMapTableBean()
    {
        return m_bean;
    }


    /**
     * Initialize the column comparators.
     *
     */
    protected void setColumnComparators()
    {
        int columnCount = getColumnCount();
        columnComparator = new BaseComparator[columnCount];
        for (int i = 0; i < columnCount; i++)
        {
            BaseComparator comparator = RsrcmapMapRowAttributes.getColumnComparator(i);
            columnComparator[i] = comparator;
        }
    }


    /**
     * Sort the table data by a particular column;
     *
     * @param index        the zero-based column index.
     * @param ascending    sort ascending or descending.
     */
    public void sort(int index, boolean ascending)
    {
        columnComparator[index].setAscending(ascending);

        // Sorts the shared row list in place, so the map rows seen by the bean change order too.
        Collections.sort(m_tableData, columnComparator[index]);

        sortedColumnIndex = index;
        sortedColumnAscending = ascending;

        //1 = not sorted, 2 = ascending, 3 = descending
        for (int i = 0; i < sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }
        sortingStatus[index] = ascending ? 2 : 3;
    }


    /**
     * Initialize the columns sorting status.
     *
     */
    protected void initializeColumnSortStatus()
    {
        // This runs from the constructor before m_valueColumnName is set; only the array length is
        // used, which is always 2.
        int columnCount = getColumnNames().length;
        
        sortingStatus = new int[columnCount];

        for (int i = 0; i < sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }
    }
    
    /**
     * Gets the sorting status of a particular column.
     *
     * @return   the sorting status of a particular column.
     * @param    columnIndex  the zero-based column index.
     */
    public int getColumnSortingStatus(int columnIndex)
    {
        int status = 
            sortingStatus[columnIndex];
        // Read-only views always report 0, whatever the stored sort state.
        if (getViewOnly())
        {
            status = 0;
        }

        return status;
    }

    
    /**
     * Return the maximum length of a column.
     *
     * @param    index index of the column.
     * @return                the maximum length.
     */
    public int getMaximumLength(int index)
    {
        int maxLength = 0;

        // Column 0 has no limit (0); the value column is limited to 25 characters.
        if (0 != index)
        {
            maxLength = 25;
        }
        return maxLength;
    }

    /**
     * Returns the date format of the given column.
     *
     * @return                the date format of the given column.
     * @param    iColumnIndex    the zero-based column index.
     */
    public DateFormat getDateFormat(int iColumnIndex)
    {
        return null;
    }

    /**
     * Return an enumerate type.
     *
     * @return                the enumerate type.
     * @param    iColumnIndex    the zero-based column index.
     */
    public String[]  getEnumValues(int iColumnIndex)
    {
        String[] values = null;
        Vector valuesData = null;

        // The service name map (index 4) offers the service list for its value column; column 0
        // always offers the group list; any other case returns null.
        if (4 == m_bean.getMapIndex() && 1 == iColumnIndex)
        {
            valuesData = getServiceNames();
        }
        else if (0 == iColumnIndex)
        {
            valuesData = getAvailGroups();
        }

        if (null == valuesData)
        {
            return null;
        }
        values = new String[valuesData.size()];
        
        int i = 0;
        Enumeration el = valuesData.elements();
        while (el.hasMoreElements())
        {
            values[i] = (String)el.nextElement();
            i = i+1;
        }
        
        return values;
    }
}
