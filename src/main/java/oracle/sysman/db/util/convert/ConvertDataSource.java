package oracle.sysman.db.util.convert;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.DateComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ConvertDataSource extends AbstractTwoDDataSource implements ConvertUIConstants
{
    private static final Category m_logger = Category.getInstance("em.jobs.convert");
    
    private static final int BLOCKSIZE = 10;    
    
    private String m_type;
    
    private int m_columnCount;
    private String[] m_columnNames = null;
    private int[] m_columnTypes = null;
    private int[] m_sortingStatus = null;
    private int m_sortedColumnIndex;
    private boolean m_sortedColumnAscending;
    private BaseComparator[] m_columnComparator = null;
    
    protected List m_rows;
    
    private Locale m_locale = Locale.US;
    
    private ResourceBundle m_rb;
    
    private boolean m_readOnly = false;
    private boolean m_hideToLocation = false;

    /*
     * Constructor.
     */
    public ConvertDataSource(ConvertBean convBean, String type,ArrayList convDGFiles,
                             Hashtable emURLParamHT)
    { 

       if(convBean == null || type == null)
       {
			emURLParamHT.put("titleText", m_rb.getString("INTERNAL_ERR"));
			return;
       }
    
       // This must run before any other step, since it sets the bundle, locale and row list that
       // every branch below relies on.
       this._initDataSource(convBean, type);
       boolean isRFNotSM = false;
       if ((type.equals("selectDfDgTable")) || (type.equals("selectRfDgTable")))
       {
         // Obtain the asm connection.
         OracleConnection asmConn = convBean.getASMConnection( emURLParamHT, m_locale);

         if (asmConn != null)
         {
           // Obtain the query sql, depicated by the type.
           String sql = this._getSql(convBean, type, isRFNotSM);
           
           if ((sql != null) && (sql.length() != 0))
           {
             // Fetch all the rows of a table.
             this._fetchRows(asmConn, sql, emURLParamHT, type);
           }
         }
         else
         {
           emURLParamHT.put("titleText", m_rb.getString("INTERNAL_ERR"));
           emURLParamHT.put("mainText", m_rb.getString("INVALID_REP"));
         }
         
       }
       else if ((type.equals("datafileListTableConvert")) || 
                (type.equals("controlfileListTableConvert")) ||
                (type.equals("logfileListTableConvert")) ||
                (type.equals("tempfileListTableConvert")) ||
                (type.equals("recoveryfileListTable")))
       {
         // ArrayList passed was null -- do nothing.
         if (convDGFiles == null)
         {
           if (m_logger.isDebugEnabled())
           {
             m_logger.debug("ConvertDataSource.ConvertDataSource(): List is null for type " + type);
           }
           return;
         }
        
         // The list is positional: index 1 holds the column name array, index 2 the int type
         // array, and data rows start at index 3, so index 0 is never read here. The column count
         // is taken from the name array.
         m_columnCount = ((String[])convDGFiles.get(1)).length;
         
         m_columnNames = (String[])convDGFiles.get(1);
         m_columnTypes = (int[])convDGFiles.get(2);
        
         if(type.equals("datafileListTableConvert"))
         {
           // Labels are written into the caller's name array in place, so the list passed in ends
           // up holding the localized headers too. Each branch assumes the array is at least as
           // long as the highest index it writes.
           m_columnNames[0] = m_rb.getString("COL_NAME");
           m_columnNames[1] = m_rb.getString("COL_SIZE");
           m_columnNames[2] = m_rb.getString("COL_STATUS");
           m_columnNames[3] = m_rb.getString("COL_CONTENTS");
           m_columnNames[4] = m_rb.getString("COL_TO_LOCATION");
         }
         else if(type.equals("controlfileListTableConvert"))
         {
           m_columnNames[0] = m_rb.getString("COL_NAME");
           m_columnNames[1] = m_rb.getString("COL_TO_LOCATION");
           m_columnNames[2] = m_rb.getString("COL_STATUS");
         }
         else if (type.equals("logfileListTableConvert"))
         {
           m_columnNames[0] = m_rb.getString("COL_GROUP");
           m_columnNames[1] = m_rb.getString("COL_MEMBER");
           m_columnNames[2] = m_rb.getString("COL_SIZE");
           m_columnNames[3] = m_rb.getString("COL_TO_LOCATION");
           m_columnNames[4] = m_rb.getString("COL_STATUS");
         }
         else if (type.equals("tempfileListTableConvert"))
         {
           m_columnNames[0] = m_rb.getString("COL_NAME");
           m_columnNames[1] = m_rb.getString("COL_TO_LOCATION");        
           m_columnNames[2] = m_rb.getString("COL_STATUS");
           m_columnNames[3] = m_rb.getString("COL_SIZE");
         }
         else if (type.equals("recoveryfileListTable"))
         {
           m_columnNames[0] = m_rb.getString("COL_NAME");
           m_columnNames[1] = m_rb.getString("TYPE");
           m_columnNames[2] = m_rb.getString("COL_SIZE");
           m_columnNames[3] = m_rb.getString("COL_TO_LOCATION");
         }
         // initialize the 2D table
         initializeColumnSortStatus(0,true);
         setColumnComparators();
         
         // process the revelant column names and values.
         for (int n=3; n<convDGFiles.size(); n++)
         {
            String[] rowFile = (String[])convDGFiles.get(n);
            String[] row = resetOriginalNames(rowFile, type);
            m_rows.add(row);
         }
         
       }
       else
       {
         emURLParamHT.put("titleText", m_rb.getString("INTERNAL_ERR"));
       }
       
    }
            
    private String[] resetOriginalNames(String[] row, String type)
    { 

        if (type.equals("datafileListTableConvert")) 
        {
           // Each row is changed in place, and the same array is both stored and returned. The
           // to-location cell starts as a copy of the file's current name (column 0), which the
           // user can then edit.
           row[4] = row[0];
        }
        else if (type.equals("controlfileListTableConvert"))
        {
           row[1] = row[0];
        }
        else if (type.equals("logfileListTableConvert"))
        {
           // For log files, the member path in column 1 is the default to-location, not the group
           // number in column 0.
           row[3] = row[1];
        }
        else if (type.equals("tempfileListTableConvert"))
        {
           row[1] = row[0];
        }
        else if (type.equals("recoveryfileListTable"))
        {
          // If !Backup Piece, !Archived Logs, !Datafile copies, !Controlfile copies,
          // then, leave it as default/unknown type.
          if (row[1].equals("1"))
            row[1] = m_rb.getString("TYPE_BACKUP_PIECE");
          else if (row[1].equals("2"))
            row[1] = m_rb.getString("TYPE_ARCHIVED_LOG");
          else if (row[1].equals("3"))
            row[1] = m_rb.getString("TYPE_DATAFILE_COPY");
          else if (row[1].equals("4"))
            row[1] = m_rb.getString("TYPE_CONTROLFILE_COPY");
        }
        
        return row;
    }

    private void _initDataSource(ConvertBean convBean, String type)
    {
        m_type = type;

        // Initialize these values,
        // At least 1 column should be sorted all time.
        m_sortedColumnIndex = 0;
        m_sortedColumnAscending = true;

        // Obtain the locale from the bean.
        m_locale = convBean.getBeanLocale();
        
        m_rows = new ArrayList();

        // Get the resource bundle for this JSP.
        m_rb = convBean.getConvertBundle();
    }
  
    /*
     * Retrieve the SQL statement depicted by the type.
     */
    private String _getSql(ConvertBean convBean, String type, boolean isRFNotSM)
    {
    
      if (convBean == null || type == null || type.length() == 0)
        return null;

      StringBuffer sql = new StringBuffer();

      if (type.equals("selectDfDgTable"))
      {
        // The last column is usable free space by redundancy type. For example, 900 MB free gives
        // 300 for HIGH, 450 for NORMAL and 900 for EXTERN.
        sql.append("\nSELECT NAME, STATE, TYPE, TOTAL_MB, FREE_MB, decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \nFROM V$ASM_DISKGROUP \nWHERE STATE='MOUNTED' \n");
        String targetName = "";
        
        if ((targetName != null) && (targetName.length() != 0))
        {
          String targetUpperName = targetName.toUpperCase();
          sql.append(" AND UPPER(").append("NAME");
          sql.append(") LIKE \'%").append(targetUpperName).append("%\' ");
        }
        
      }
      else if (type.equals("selectRfDgTable"))
      {
        sql.append("\nSELECT NAME, STATE, TYPE, TOTAL_MB, FREE_MB, decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \nFROM V$ASM_DISKGROUP \nWHERE STATE='MOUNTED' \n");
        String targetName = "";
        
        if ((targetName != null) && (targetName.length() != 0))
        {
          String targetUpperName = targetName.toUpperCase();
          sql.append(" AND UPPER(").append("NAME");
          sql.append(") LIKE \'%").append(targetUpperName).append("%\' ");
        }
      }
      else
      {
        m_logger.error("ConvertDataSource._getSql(): Error: No EM connection!");
        return null;
      }
      
      // This orders by the first selected column, the disk group name.
      sql.append(" ORDER BY 1 \n");
      if( m_logger.isDebugEnabled() )
      {
         m_logger.debug("ConvertDataSource._getSql(): sql = " + sql);
      }

      return sql.toString();
    }
    
    static void setTargetEqualClause(Object controller, StringBuffer sql)
    {
        if (sql == null || sql.length() == 0 || controller == null || 
            !(controller instanceof ConvertBean))
          return;
         
          String dbName = ((ConvertBean) controller).getTargetDbName();
          // Quotes in the name are doubled so it stays one SQL literal.
          sql.append(" '").append(String.valueOf(dbName).replace("'", "''")).append("' ");
    }
    
    /*
     * Fetch all the rows from a table.
     */
    private void _fetchRows (OracleConnection oConn, String sql, Hashtable emURLParamHT, String type)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      
      if (oConn == null || sql == null)
      {
        emURLParamHT.put("titleText", m_rb.getString("INTERNAL_ERR"));
        return;
      }
      
      try
      {
        // Create the statement.
        stmt = oConn.prepareStatement(sql);  
      
        rs = stmt.executeQuery();
        
        // The disk group queries get an extra hidden trailing column. Any other type reads the
        // columns exactly as the result set gives them.
        if ((type.equals("selectDfDgTable")) || (type.equals("selectRfDgTable")))
        {
          // Retrieve the meta-data.
          this._setMetaDataForLOV(rs);
          this._setRowsForLOV(rs);
        }
        else
        {
          this._setMetaData(rs);
          this._setRows(rs);
        }

      } 
      catch (SQLException e)
      {
        m_logger.error("ConvertDataSource._fetchRows(): SQLException: " + e.getMessage());
        emURLParamHT.put("titleText", m_rb.getString("SQL_EXCEPTION_ERR"));
        emURLParamHT.put("mainText", e.getMessage());
      }
      finally
      {
        // Close all the database resources.
        JDBCUtil.close(stmt, rs);
      }
      
    }

    private void _setMetaData(ResultSet rs) throws SQLException
    {
        ResultSetMetaData rsmd = rs.getMetaData();
        m_columnCount = rsmd.getColumnCount();
        
        m_columnNames = new String[m_columnCount];
        m_columnTypes = new int[m_columnCount];

        for (int i=0; i<m_columnCount; i++)
        {
           m_columnNames[i] = rsmd.getColumnName(i+1);  // i+1 because colum start with 1

           // Set the column type: 1 = number, 2 = date, 0 = string
           int colType = rsmd.getColumnType(i+1);
           // Only NUMERIC becomes a number column. Other numeric JDBC types fall to the string
           // type 0 and sort as text.
           switch (colType)
           {
              case Types.NUMERIC:
                   m_columnTypes[i] = 1;
                   break;
              case Types.DATE:
              case Types.TIMESTAMP:
                   m_columnTypes[i] = 2;
                   break;
              default:
                   m_columnTypes[i] = 0;
           }
        }
        
        // initialize the 2D table
        initializeColumnSortStatus(0,true);
        setColumnComparators();
    }

    
    private void _setMetaDataForLOV(ResultSet rs) throws SQLException
    {
        ResultSetMetaData rsmd = rs.getMetaData();
        // One extra slot is added beyond the result set's columns.
        m_columnCount = rsmd.getColumnCount();
        // Add a hidden column.
        m_columnCount++;

        m_columnNames = new String[m_columnCount];
        m_columnTypes = new int[m_columnCount];

        // The last slot is reserved for the hidden column, so only the real result columns are
        // read from the metadata here.
        for (int i=0; i<m_columnCount-1; i++)
        {

           // Set the column type: 1 = number, 2 = date, 0 = string
           int colType = rsmd.getColumnType(i+1);
           switch (colType)
           {
              case Types.NUMERIC:
                   m_columnTypes[i] = 1;
                   break;
              case Types.DATE:
              case Types.TIMESTAMP:
                   m_columnTypes[i] = 2;
                   break;
              default:
                   m_columnTypes[i] = 0;
           }
        }

        // The hidden column is always the last one, named "Hidden" and given type 105.
        m_columnNames[m_columnCount-1] = "Hidden";
        // hidden column type
        m_columnTypes[m_columnCount-1] = 105;

        // initialize the 2D table
        initializeColumnSortStatus(0,true);
        setColumnComparators();
    }
    
    /*
     * Read all the rows of the result set.
     */
    private void _setRows(ResultSet rs) throws SQLException
    {
        while (rs.next())
        {  
           String[] row = new String[m_columnCount];
           for (int i=0; i<m_columnCount; i++)
           {
                row[i] = rs.getString(i+1);  
                if (row[i] != null)
                {
                  row[i] = row[i].trim();
                  // Both SQL NULL and the literal text null become an empty string, so a cell
                  // value is never null after loading.
                  if (row[i].equals("null"))
                    row[i] = "";
                }
                else
                  row[i] = "";
           }
           m_rows.add(row);
        }
    }

    /*
     * Read all the rows of the result set, leaving the hidden column empty.
     */
    private void _setRowsForLOV(ResultSet rs) throws SQLException
    {
        while (rs.next())
        {
           String[] row = new String[m_columnCount];
           for (int i=0; i<m_columnCount-1; i++)
           {
                row[i] = rs.getString(i+1);
                if (row[i] != null)
                {
                  row[i] = row[i].trim();
                  if (row[i].equals("null"))
                    row[i] = "";
                }
                else
                  row[i] = "";
           }

           // The hidden cell is filled with an empty string, never read from the result set.
           row[m_columnCount-1] = "";
           m_rows.add(row);
        }
    }
    
    /**
     * This method should get the table type such as SessionTable,
     * ObjectTable,etc...
     */
    String getType()
    {
        return m_type;
    }

    /**
     * This method should get the number of columns.
     */
    public int getColumnCount()
    {
        return m_columnCount;
    }

    /**
     * This method should get the number of rows.
     */
    public int getRowCount()
    {

        return m_rows.size();
    }

    /**
     * This method should get the column type for the specified column.
     */
    public int getColumnType (int columnIndex)
    {
      // If no column type defined for this::return a dummy type
      if (m_columnTypes == null || m_columnTypes.length <= columnIndex)
      {
        return 0;
      }

      // Make sure this is the datafile list table and Rename datafiles
      if ((m_type.equals("datafileListTableConvert")) &&
            (m_readOnly == false) &&
            (columnIndex==4))
      {
        // When the datafile table is editable, column 4 reports type 106 whatever type was stored
        // for it. Comparators built while this holds treat that column as a string.
        return 106;
      }
      
      return m_columnTypes[columnIndex];
    }

    /**
     * This method should return the column names arrays
     * @return - the string array containing the column names
     */
    public String[] getColumnNames()
    {
        return m_columnNames;
    }
   
    public String getUrlAt(int row, int col)
    {

      // The row is reduced to its position within a 10-row block. For example, row 23 gives 3.
      int rowInBlock = row % BLOCKSIZE;
      
      // for datafilesList Table Rename Datafile
      if ((m_type.equals("datafileListTableConvert")) &&
              (m_readOnly == false))
      {

          // For example, column 4, row 23 gives "datafileListTableConvert:4:3".
          String paramList = "datafileListTableConvert" + ":" + String.valueOf(col)+":" +String.valueOf(rowInBlock);
         
          return "javascript:startLov('" +  paramList + "','ListDiskGroup')";
      }
      
      // For other tables return an empty string
      return "";
    }
   
    public Object getDataAt(int row, int col)
    {
     
        // A row index past the end returns null rather than throwing.
        if (m_rows.size() == 0 || m_rows.size() <= row)
        {
          return null;
        }
     
        Object[] result = (Object[]) m_rows.get(row);
     
        if (result == null || result.length <= col)
        {
          return null;
        }
        
        // Check to see if the result is a Link object. If yes, return 
        // the text that should be displayed at the cell. If not, return the
        // raw data as it is.
        Object rawData =  result[col];
        // A Link cell yields its trimmed display text. Any other value is returned unchanged.
        if(rawData != null && rawData instanceof Link)
        {
            return ((Link)rawData).getText().trim();
        } 

        return rawData;
    }
    
    /**
     * This method should set the data for specified row and col.
     * @param rowIndex specifies the row index of the cell.
     * @param colIndex specifies the column index of the cell.
     * @param data to be updated. The type of data is the same as getDataAt() method.
     */
    public void setDataAt (int rowIndex, int col,Object data)
    {
       // The data must be a String (or null), or this cast throws.
       String rawData = (String)data;
        
       // Indexes past the end are ignored, and a column outside the row is ignored below.
       if (rowIndex >= m_rows.size())
       {
          return;
       }

       String[] row = (String[]) m_rows.get (rowIndex);
       if (row != null && row.length > col)
       {
           row[col] = rawData;
       }
    }
    
    public int getColumnSortingStatus(int columnIndex)
    {
       // An unknown column reports 1, meaning not sorted.
       if (m_sortingStatus == null || m_sortingStatus.length <= columnIndex)
           return 1;

      return m_sortingStatus[columnIndex];
    }

    /*
     * Sort the table rows based on column used for sorting.
     * columnIndex: index of the column to be sorted.
     */
    public void sort(int columnIndex, boolean ascending)
    {


        // Set the ascending and descending order accordingly.
        m_columnComparator[columnIndex].setAscending(ascending);
        // The comparator keeps this direction until the next sort call on the same column.
        Collections.sort(m_rows, m_columnComparator[columnIndex]);


      // Save the current state of sorting
      m_sortedColumnIndex = columnIndex;
      m_sortedColumnAscending = ascending;

      // 1 = not sorted, 2 = sorted ascending, 3 = sorted descending
      for(int i=0; i<m_sortingStatus.length ; i++)
      {
          m_sortingStatus[i] = 1;
      }
      // Exactly one column is marked as sorted at a time: 2 for ascending, 3 for descending.
      m_sortingStatus[m_sortedColumnIndex] = ascending ?2 : 3;
   }

    /*
     * Initialize the sorting status of the columns.
     * columnIndex: index of the sorted column.
     */

    public void initializeColumnSortStatus(int columnIndex, boolean ascending)
    {

        // The names must already be set, and columnIndex must be less than their count.
        m_sortingStatus = new int[m_columnNames.length];

        for(int i=0 ;i<m_sortingStatus.length; i++)
        {
           m_sortingStatus[i] = 1;
        }

        m_sortedColumnIndex = columnIndex;
        m_sortedColumnAscending = ascending;

        // The initial sorted column is marked the same way that sort() marks it.
        m_sortingStatus[m_sortedColumnIndex] = ascending ?2 : 3;
   }

     /*
     * Initialize the column comparators to be used for sorting.
     */
    protected void setColumnComparators()
    {
        // Create a comparator matching the type of each column.
        int length = m_columnNames.length;

        // There is one comparator per column, chosen by getColumnType. Types other than 1 and 2,
        // including 105 and 106, get a string comparator.
        m_columnComparator = new BaseComparator[length];

        for(int i=0; i< length; i++)
        {
            if(getColumnType(i) == 1)
            {
                // Initalize a number comparator
                m_columnComparator[i] = new NumericComparator(i);

            }
            else if(getColumnType(i) == 2)
            {
                // Initalize a date comparator
                    m_columnComparator[i] = new DateComparator(i);

            }
            else
            {
                // Initalize a String comparator
                m_columnComparator[i] = new StringComparator(i);
            }
      }

    }

    /*
     * Set read only.
     */
    public void setReadOnly(boolean flag)
    {
      m_readOnly = flag;
      if (m_logger.isDebugEnabled())
      {
        if (m_readOnly)
          m_logger.debug("ConvertDataSource.setReadOnly(): readOnly: true");
        else
          m_logger.debug("ConvertDataSource.setReadOnly(): readOnly: false");
      }
    }

    public void setHideToLocation(boolean hideToLocation)
    {
        m_hideToLocation = hideToLocation;        
    }

    public boolean getHideToLocation()
    {
        return m_hideToLocation;
    }

    /*
     * Check if a cell is read only.
     */
    public boolean isReadOnly(int row, int col)
    {
      if (m_type == null)
        return true;
      
      // Only each table's to-location column can ever be editable, and only while the table is not
      // read-only. The recovery file and disk group tables are read-only throughout.
      if (m_type.equals("datafileListTableConvert") && (col == 4))
      {
        if (m_readOnly)
        {
          return true;
        }
        else 
             return false;
      }

      if (m_type.equals("controlfileListTableConvert") && (col == 1))
      {
        if (m_readOnly)
        {
          return true;
        }
        else 
             return false;
      }

      if (m_type.equals("logfileListTableConvert") && (col == 3))
      {
        if (m_readOnly)
        {
          return true;
        }
        else 
             return false;
      }

      if (m_type.equals("tempfileListTableConvert") && (col == 1))
      {
        if (m_readOnly)
        {
          return true;
        }
        else 
             return false;
      }


      /*
       * By default, the fields are read only.
       */
      return true;
    }
    
    /**
    * This method should set the value for complete column.
    * @param col specifies the column index of the column to be set.
    * @param data to be updated
    */
    public void setDataByColumn (int col, String value)
    {
      String rawData = null;

      // This only sets the column in rows long enough to have it. Shorter rows are left unchanged.
      for (int i=0; i<m_rows.size(); i++)
      {
         String[] row = (String[]) m_rows.get (i);
         if (row != null && row.length > col)
         {
           row[col] = value;
         }
      }
    }
    
    /*
     * Obtain the limitation of length of the column (column).
     */
    public int getMaximumLength(int col)
    {
        int maxlen;

        maxlen = 80;

        return maxlen;
    }  
          
    /**
     * Each row array is copied, so editing the copy leaves the table untouched. The strings
     * themselves are shared. Every row must be a non-null String[].
     */
    public List getDataCopy() 
    {
      List copy = new ArrayList();

      for (int index=0; index<m_rows.size(); index++)
      {
        String[] row = (String[]) m_rows.get (index);
        String[] tmp = new String[row.length];

        for(int i=0; i<row.length; i++)
        {
          tmp[i] = row[i];
        }

        copy.add(tmp);
      }

      return copy;
    }
    
    /**
    * This method should set the list of rows.
    * @param rows specifies the list of rows.
    */
    public void setData(List  rows) 
    {
      // The list is kept by reference rather than copied. Later calls read and change the caller's
      // list.
      m_rows = rows;
    } 

    /*
     * Print all rows (for debugging).
     */
    private void _printRows()
    {
      int r, c;
      
      if (m_rows == null || m_rows.size() == 0)
        return;
      
      for (r=0; r<m_rows.size(); r++)
      {
           // This assumes every row has at least m_columnCount cells.
           for (c=0; c<m_columnCount; c++)
           {
             if( m_logger.isDebugEnabled() )
             {
                m_logger.debug("ConvertBean._printRows(): [" + r + ", " + c + "]: " + ((String[]) m_rows.get(r))[c]);
             }
           }
      }
      
    }

}
