package oracle.sysman.db.dg;

import java.util.Collections;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/** Table data source for the log summary of a database.
 * 
 */
public class LogSummaryTable extends SimpleTableUIDataSource
{
    private DBInfo m_dbInfo;
    private boolean m_isPrimaryRAC = false;
    private int m_columnCount = 0;
    private int[] m_columnTypes;
    private String[] m_columnNames;
    private int[] m_sortingStatus;    
    private ResourceBundle m_DGBundle;    
    
    // Vector<String[]>
    // Vector contains a String[] for each row.  The String[] contain the
    // attributes (strings) for one row in the log table.
    private Vector m_logEntries;
    
    /**
     * Description of the method
     * @param      pri the database whose log entries are shown
     * @param      isPrimaryRAC whether the primary is a RAC database
     * @param      rs the resource bundle
     * 
     */ 
    public LogSummaryTable(DBInfo pri, boolean isPrimaryRAC, ResourceBundle rs)
    {
        setTwoDDataSource(this);
        
        m_dbInfo = pri;
        m_logEntries = pri.getLogEntries();
        m_isPrimaryRAC = isPrimaryRAC;
        m_DGBundle = rs;
        
        initColumnCount();
        initColumnTypes();     
        initColumnNames();
        initColumnSortingStatus();
        
        setIndexOfFirstVisibleRow(0);        
    }
    
    
    /**
     * Databases reporting is10i get 8 columns, plus 1 for a RAC primary, which adds the thread
     * column, for 9 in total. is9i databases get 4 columns. Any other database gets 0 columns and
     * empty arrays.
     */
    private void initColumnCount()
    {
        if (m_dbInfo.is10i())
        {
            m_columnCount = 8;
            if (m_isPrimaryRAC)
            {
                m_columnCount++;
            }
        }
        else if (m_dbInfo.is9i())
        {
            m_columnCount = 4;
        }
    }
    
    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnCount()
     * @return The columnCount value
     */
    public int getColumnCount()
    {
        return m_columnCount;
    }
    
        
    // column types: 1 = numeric, 0 = string
    private void initColumnTypes()
    {
        // The order of the types must match initColumnNames and the positions in each row's
        // String[]. The optional RAC thread column always comes first.
        m_columnTypes = new int[m_columnCount];
        int i=0;
        
        if (m_dbInfo.is10i())
        {
            if (m_isPrimaryRAC)
                m_columnTypes[i++] = 1;
            // Following the name order in initColumnNames, the numeric columns are log, resetlogs,
            // first SCN, last SCN and size. Status and the two time columns sort as strings.
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 0;
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 0;                    
            m_columnTypes[i++] = 0;
        }
        else if (m_dbInfo.is9i())
        {
            // For is9i databases only the log column is numeric. Status and both time columns are
            // strings.
            m_columnTypes[i++] = 1;
            m_columnTypes[i++] = 0;
            m_columnTypes[i++] = 0;
            m_columnTypes[i++] = 0;
        }
    }
    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnType(int)
     * 
     * @param      col
     * @return The columnType value
     */
    public int getColumnType(int col)
    {
        return m_columnTypes[col];
    }
    
    
    private void initColumnNames()
    {
        m_columnNames = new String[m_columnCount];
        int i=0;
        
        if (m_dbInfo.is10i())
        {
            if (m_isPrimaryRAC)
                m_columnNames[i++] = m_DGBundle.getString("LFD_PTHREAD_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_LOG_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_STATUS_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_RESETLOGS_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_FIRST_SCN_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_LAST_SCN_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_SIZE_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_TIME_GEN_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_TIME_COMP_COL");
                        
        }
        else if (m_dbInfo.is9i())
        {
            m_columnNames[i++] = m_DGBundle.getString("LFD_LOG_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_STATUS_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_TIME_GEN_COL");
            m_columnNames[i++] = m_DGBundle.getString("LFD_TIME_COMP_COL");
        }
    }    
             
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnNames()
     * @return The columnNames value
     */
    public String[] getColumnNames()
    {
        return m_columnNames;
    }
    
    
    // sorting status: 1 = sortable but not sorted
    private void initColumnSortingStatus()
    {
      m_sortingStatus = new int[m_columnCount];
      
      for (int j = 0; j < m_sortingStatus.length; j++)
          m_sortingStatus[j] = 1;      
    }    
        
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnSortingStatus(int)
     * @param      col
     * @return The columnSortingStatus value
     */
    public int getColumnSortingStatus(int col)
    {
        return m_sortingStatus[col];       
    }   
    
    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getRowCount()
     * @return The rowCount value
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
     * @return The dataAt value
     */
    
    public Object getDataAt(int row, int col)
    {
        // A request outside the table's bounds returns null instead of throwing. The column check
        // uses the computed column count, not the row array's length.
        if ((row < 0) || (row >= getRowCount()) || (col < 0) || (col >= getColumnCount()))
            return null;
        return ((String[]) m_logEntries.elementAt(row))[col];
    }
    
        
   /**
    * Null input throws NullPointerException. Any value that is not a Boolean or an Integer counts
    * as true only if its text is "true" or "on", ignoring case.
    */
   private static boolean booleanValueOf(Object row)
    {
        if (row instanceof Boolean)
            return (((Boolean)row).booleanValue() == true);
        else if (row instanceof Integer)
            return (((Integer)row).intValue() != 0);
        else
        {
            String s = row.toString();
            return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on"));
        }
    }    
    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#setDataAt(int,  int, java.lang.Object)
     * @param      row
     * @param      col
     * @param      data
     */
    public void setDataAt(int row, int col, Object data)
    {
       
    }
   

    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#isReadOnly(int, int)
     * @param      row
     * @param      col
     * @return The readOnly value
     */
    public boolean isReadOnly(int row, int col)
    {
        return true;   
    }    
   
            
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#sort(int, 
     *      boolean)
     *
     * Rows are sorted based on the data type.  If the data type is numeric
     * then the sorting is based on a number covertion of the string data.
     * The status is then set to indicate the selected column.
     * 
     * @param      col
     * @param      ascending
     */    
    
    public void sort(int col, boolean ascending)
    {   
        // A column type other than 0 or 1 leaves the row order unchanged, but the sorting status
        // is still updated.
        if (m_columnTypes[col] == 0)
        {
            StringComparator comparator = new StringComparator(col, ascending);
            // The sort reorders the Vector in place. Because it is the object returned by
            // DBInfo.getLogEntries, that list is reordered too.
            if (m_logEntries != null)
                Collections.sort(m_logEntries, comparator);
        }
        else if (m_columnTypes[col] == 1)
        {
            NumericComparator comparator = new NumericComparator(col, ascending);
            if (m_logEntries != null)
                Collections.sort(m_logEntries, comparator);            
        }
        
        //common to both compare functions that 
        //is used to clear out previous data and assign appropriate status 
        for (int i = 0; i < m_sortingStatus.length; i++)
            m_sortingStatus[i] = 1;
        
        // 2 = sorted ascending, 3 = sorted descending
        m_sortingStatus[col] = (ascending ? 2
                : 3);
    }

    
    /**
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getMaximumLength(int)
     * @param      col
     * @return The maximumLength value
     */    
    public int getMaximumLength(int col)
    {
        return 10;
    }

}
