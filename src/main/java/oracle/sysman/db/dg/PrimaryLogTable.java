package oracle.sysman.db.dg;

import java.util.Collections;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/*
 * <p>Description: This UIDataSource class encapsulates the table data of the
 *				    current logs of the primary database</p>
 */

public class PrimaryLogTable extends SimpleTableUIDataSource
{
    // Vector<String[]>
    // Vector contains a String[] for each row.  The String[] contain the
    // attributes (strings) for one row in the log table.
    private Vector m_logEntries;

    private ResourceBundle m_DGBundle;

    private String[] s_columnNames;

    // 1 = sortable but not sorted
    private int[] m_sortingStatus = { 1,
                1 };  

    // 1 = numeric column
    public static final int[] s_columnTypes = { 1, 1 };    
	
	/**
	 * Constructor
	 * @param dbInfo DBInfo
	 * @param rs ResourceBundle
	 */
    public PrimaryLogTable(DBInfo dbInfo, ResourceBundle rs)
    {
        setTwoDDataSource(this);

        // With a null DBInfo the entry list stays null, so getRowCount returns 0 and getDataAt
        // returns null.
        if (dbInfo != null)        
        	m_logEntries = dbInfo.getCurrentLogs();

        m_DGBundle = rs;

        // There are always two columns, thread and log, so their order must match each row's
        // String[] and the two-element s_columnTypes and m_sortingStatus arrays.
        s_columnNames = new String[2];
        s_columnNames[0] = m_DGBundle.getString("LFD_THREAD_COL");
        s_columnNames[1] = m_DGBundle.getString("LFD_LOG_COL");
        
        
        setIndexOfFirstVisibleRow(0);                     
    }
    
   
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnCount()
     * @return int columnCount value
     */
    public int getColumnCount()
    {
        return s_columnNames.length;
    }


    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnType(int)
     * 
     * @param col
     * @return column type from array of s_columnTypes
     */
    public int getColumnType(int col)
    {
        return s_columnTypes[col];
    }    

   
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnNames()
     * @return array of s_columnNames
     */
    public String[] getColumnNames()
    {
        return s_columnNames;
    }
  
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnSortingStatus(int)
     * @param col
     * @return sorting status of the column
     */

    public int getColumnSortingStatus(int col)
    {
        return m_sortingStatus[col];        
    }
    
    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getRowCount()
     * @return rowCount of table
     */
    public int getRowCount()
    {
        if (m_logEntries != null)
        {
            return m_logEntries.size();
        }
           
        return 0;
    }
   
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getDataAt(int, int)
     *
     * For all column types, data is returned as a string.  Strings are more
     * flexible than typed values, for example when a column contains nulls.
     * 
     * @param      row
     * @param      col
     */
    public Object getDataAt(int row, int col)
    {
        if ((row < 0) || (row >= getRowCount()) 
            || (col < 0) || (col >= getColumnCount()))
              return null; 
        
        return ((String[]) m_logEntries.elementAt(row))[col];
    }
    
    
    /**
     * Null input throws NullPointerException. An Integer counts as true when it is nonzero, and
     * any other value counts as true only if its text is "true" or "on", ignoring case.
     */
    private static boolean booleanValueOf(Object v)
    {
        if (v instanceof Boolean)
            return (((Boolean) v).booleanValue() == true);
        else if (v instanceof Integer)
            return (((Integer) v).intValue() != 0);
        else
        {
            String s = v.toString();
            return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on"));
        }
    }

    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#setDataAt(int,  int, java.lang.Object)
     * @param row
	 * @param col
	 * @param data
     */
    public void setDataAt(int row, int col, Object data)
    {
    	
    }
   
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#isReadOnly(int, int)
     * @param row
	 * @param col
     */
    public boolean isReadOnly(int row, int col)
    {
        return true;   
    }
    
            
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#sort(int, boolean)
     * 
     * @param col
     * @param ascending
     */
    public void sort(int col, boolean ascending)    
    {
        // Both columns are numeric, so the column type is not checked before sorting. If there are
        // no entries, the Vector may be null and there is nothing to sort.
        NumericComparator comparator = new NumericComparator(col, ascending);
        if (m_logEntries != null)
            Collections.sort(m_logEntries, comparator);            

        // The status of every column is reset so that only the column just sorted is marked as
        // ascending (2) or descending (3).
        for (int i = 0; i < m_sortingStatus.length; i++)
            m_sortingStatus[i] = 1;

        // 2 = sorted ascending, 3 = sorted descending
        m_sortingStatus[col] = (ascending ? 2
                : 3);
    }

    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getMaximumLength(int)
     * @param col
     * @return maximum length
     */
    public int getMaximumLength(int col)
    {
        return 10;
    }
}
