package oracle.sysman.emo.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class provides support for Range Access queries of a Database.
 * Only SELECT statements queries must be provided.
 *
 * @see oracle.sysman.emo.util.RangeAccessResultSet
 */
public class RangeAccessResultSet
{
  /**
   * Sql Creation Template: Part 1
   */
  private final String   sRangeQuery_1 =                           "select * from (select z.*, rownum rnum from (";

  /**
   * Sql Creation Template: Part 2
   */
  private final String   sRangeQuery_2 =                          ") z where rownum <= ";

  /**
   * Sql Creation Template: Part 3
   */
  private final String   sRangeQuery_3 =                           ") where rnum >=";

  /**
   * Ascending order property string
   */
  private final String   ORDER_ASCENDING =                        " ASC";

  /**
   * Descending order property string
   */
  private final String   ORDER_DECENDING =                        " DESC";

  /**
   * Order by property string
   */
  private final String   ORDER_BY =                               " ORDER BY ";

  /**
   * JDBC Connection used to run the queries
   */
  private EMConnection   connection =                              null;

  /**
   * Cached query result rows
   */
  private List           listResultSet =                           null;

  /**
   * Sql Query command to be executed on the server
   */
  private String         sSqlQuery =                               null;

  /**
   * Sql Query to extract total rows in the result set
   */
  private String         sTotalCountSql =                          null;
  
  /**
   * Sql Query ORDER BY statement
   */
  private String         sOrderBy =                                "";
  
  /**
   * Binding variables for SQL Query command
   */
  private String[]       saBindings =                              new String[] {};
  
  /**
   * Order by flag. true = Ascending order, false = Descending order
   */  
  private boolean        bAscendingOrder =                         true;
    
  /**
   * Flag used to enable and disable cache feature.
   */
  private boolean        bEnableCacheBlock =                       true;
  
  /**
   * Flag to determine if the total number of rows exceeds the maximum row count
   */
  private boolean        bExceedMaxRowCount =                      false;
  
  /**
   * Total number of columns in the result set
   */
  private int            iNumberItemResultSet =                    1;
  
  /**
   * Number of rows to be used to display data window page size
   */
  private int            iBlockSize =                              25;

  /**
   * Index offset used to move the displayed data window.
   */
  private int            iRowStartIndex =                          1;
  
  /**
   * The initial row index in the result set
   */
  private int            iStartIndex =                             1;

  /**
   * The final row index in the result set = getStartIndex() + getBlockSize()
   */
  private int            iEndIndex =                               iStartIndex + iBlockSize;

  /**
   * Default fetch size in JDBC connection
   */
  private int            iFetchSize =                              100;
  
  /**
   * Total number of records in the result set
   */
  private int            iTotalRowCount =                          -1;
  
  /**
   * Order By column index
   */
  private int            iOrderByColumnIndex =                     -1;
  
  /**
   * Default value of the Maximum row count supported by the cache. -1 = No limit
   */
  private int            iMaxRowCount =                            -1;
  
  
  /**
   * Default number of extra blocks read into the cache data storage
   */
  private int            iCacheBlock =                             (1+4)*2;

  /**
   * Maximum number of rows read by a single query
   */
  private final int      iMaxRowRead =                             1000;

  
  /**
   * Hidden/Disabled constructor
   */
  private RangeAccessResultSet(){}
  
  /**
   * Class constructor.
   *
   * @param con (EMconnection)      The JDBC connection
   * @param sSqlQuery (String)      The SQL query string to be executed
   * @param saBindings (String[])   The SQL query string binding variables
   */  
  public RangeAccessResultSet(final EMConnection con, final String sSqlQuery, final String[] saBindings, final int iNumberItemResultSet)
  {
    // Delegates with a block size of 25, which matches the field default, so both constructors
    // start from the same window size.
    this (con, sSqlQuery, saBindings, iNumberItemResultSet, 25);

  }

  /**
   * Class constructor.
   *
   * @param con (EMconnection)      The JDBC connection
   * @param sSqlQuery (String)      The SQL query string to be executed
   * @param saBindings (String[])   The SQL query string binding variables
   * @param iBlockSize (int)        Number of rows to be used to display data window page size
   */  
  public RangeAccessResultSet(final EMConnection con, final String sSqlQuery, final String[] saBindings, final int iNumberItemResultSet,  final int iBlockSize)
  {
    // The order matters: setSqlQuery calls refresh and builds the count SQL, and setBlockSize
    // recomputes the end index from the current start index of 1.
    this.setConnection(con);
    this.setSqlQuery(sSqlQuery);
    this.setBindings(saBindings);
    this.setNumberItemResultSet(iNumberItemResultSet);
    this.setBlockSize(iBlockSize);
  }

  /**
   * Access function to retrieve the JDBC connection
   *
   * @return EMConnection
   */
  public EMConnection getConnection()
  {
    return connection;
  }
  
  /**
   * Sets the data access JDBC connection
   *
   * @param con (EMConnection)
   */
  public void setConnection(final EMConnection con)
  {
    this.connection = con;
  }

  /**
   * Access function to retrieve the SQL query string used by the class
   *
   * @return String (SQL query string)
   */
  public String getSqlQuery()
  {
    return sSqlQuery;
  }

  /**
   * Sets the SQL query string to be processed by the class.
   * Only SELECT statements queries must be provided.
   *
   * @param sql_query (String)            The SELECT command string
   */
  public void setSqlQuery(final String sql_query)
  {
    sSqlQuery = sql_query;
    // The count query wraps the whole SELECT as a subquery, so it uses the same bind variables in
    // the same order as the main query. A blank or null query leaves it null, and counting is then
    // skipped.
    sTotalCountSql = isValidString(sSqlQuery) ? (new StringBuffer()).append("SELECT count(*) from (").append(sSqlQuery).append(")").toString() : null;
    this.refresh();
  }
  
  /**
   * Access function to retrieve the SQL query Binding variables used by the class
   *
   * @return String[] (Binding variables)
   */
  public String[] getBindings()
  {
    return saBindings;
  }

  /**
   * Sets the SQL query Binding variables used by the class
   *
   * @param binding_variables (String[])   The binding variables
   */
  public void setBindings(final String[] binding_variables)
  {
    saBindings = binding_variables != null ? binding_variables : new String[]{};
  }

  /**
   * Resets the class and erases the query cache.
   */
  public void refresh()
  {
    // Free Current Data    
    listResultSet = null;
    // Force the row count to be read again
    iTotalRowCount = -1;
  }

  /**
   * Access function to retrieve the SQL query ORDER BY string used by the class
   *
   * @return String (SQL ORDER BY string)
   */
  public String getOrderBy()
  {
    return sOrderBy;
  }
  
  /**
   * Sets the SQL query ORDER BY string to be processed by the class.
   *
   * @param orderBy (String)            The ORDER BY command string
   */
  public void setOrderBy(final String orderBy)
  {
    // Remove Current Order By
    int last_index ;   
    // Cuts sSqlQuery off at the last " ORDER BY " it contains, including one already in the
    // caller's query text. The "> 1" test means a match at index 0 or 1 is never removed.
    if (isValidString(sSqlQuery) && (last_index = sSqlQuery.lastIndexOf(ORDER_BY)) > 1)
      sSqlQuery = sSqlQuery.substring(0,last_index);
    // Set appropriate order by command
    sOrderBy = isValidString(orderBy) ? (new StringBuffer()).append(" ").append(orderBy.trim()).toString() : "";
    // Out-Date Query Data
    this.refresh();   
  }

  /**
   * Builds and sets the SQL query ORDER BY string from a column index.
   *
   * @param iColumnIndex (int)            The sorting column index
   * @param bSortAscending (boolean)      true to sort ascending
   */
  public void setOrderBy(final int iColumnIndex, final boolean bSortAscending)
  { 
    if (iNumberItemResultSet > iColumnIndex)
    {
      // The outer check already holds here, so a non-negative index is stored as given.
      // A negative index also passes the outer check and falls back to the first column.
      iOrderByColumnIndex = iColumnIndex >= 0 ? iColumnIndex : 0;  //Set default first Item
      bAscendingOrder = bSortAscending;
      int iIndex = 0, iColumn = this.getSortingColumnIndex();      
      // Set appropriate order by command
      String sToken = ",";
      // ORDER BY uses 1-based column positions, so column 2 becomes "ORDER BY 3". This is why
      // iNumberItemResultSet has to match the real column count.
      StringBuffer sbOrderBy = new StringBuffer( ORDER_BY + (iColumn+1));
      sbOrderBy.append( bSortAscending ? ORDER_ASCENDING : ORDER_DECENDING);
      // Every other column is added in ascending order as a tie-breaker. With 3 columns and column
      // 1 descending, the clause is " ORDER BY 2 DESC,1 ASC,3 ASC". Without a total order, rownum
      // windows over repeated queries could return overlapping or missing rows.
      for (iIndex=0; iIndex<iNumberItemResultSet; iIndex++)
      {      
        if (iIndex != iColumn)
          sbOrderBy.append(sToken).append(iIndex+1).append(ORDER_ASCENDING);
      }
      this.setOrderBy(sbOrderBy.toString());
    }
  }
  
  /**
   * Return if the column index order is in Ascending or not.
   */
  public boolean isSortedByAscending()
  {
    return this.bAscendingOrder;
  }

  /**
   * Return if the column index order is in Descending or not.
   */
  public boolean isSortedByDescending()
  {
    return !this.bAscendingOrder;
  }
  
  /**
   * Set the column ordering to Ascending indicated by the flag value
   */
  public void setSortedByAscending(final boolean bFlag)
  {
    // While no column has been chosen, iOrderByColumnIndex is -1, and this call then orders by the
    // first column.
    this.setOrderBy(this.iOrderByColumnIndex, bFlag);
  }
  
  /**
   * Flag used to enable and disable cache feature.
   */
  public boolean isEnableCacheBlock()
  {
    return this.bEnableCacheBlock;
  }
  
  /**
   * Flag used to enable and disable cache feature.
   */
  public void setEnableCacheBlock(final boolean bEnableCacheBlock)
  {
    this.bEnableCacheBlock = bEnableCacheBlock;
  }

  /**
   * Get the total number of cached blocks
   */
  public int getCacheBlock()
  {
    return this.iCacheBlock;
  }
  
  /**
   * Set the total number of cached blocks
   */
  public void setCacheBlock(final int iBlockCount)
  {
    this.iCacheBlock = iBlockCount > 0 ? iBlockCount : 1;
  }

  /**
   * Retrieves the current table column index which is used to sorting the table data.
   *
   * @return The current sorting column index.
   */
  public int getSortingColumnIndex()
  {
    return iOrderByColumnIndex;
  }

  /**
   * Set the table column to be used as the sorting parameter, keeping the current
   * sort direction.
   *
   * @param iColumnIndex (int)                Table column index
   */
  public void setSortingColumnIndex(final int iColumnIndex)
  {
    this.setOrderBy(iColumnIndex, this.bAscendingOrder);
  }

  /**
   * Retrieves the number of items returned from executing the SQL query command
   *
   * @return int
   */
  public int getNumberItemResultSet()
  {
    return iNumberItemResultSet;
  }

  /**
   * Sets the number of items returned from executing the SQL query command
   *
   * @param iNumber_of_items_returned (int)   Number of columns, at least 1
   */
  public void setNumberItemResultSet(final int iNumber_of_items_returned)
  {
    iNumberItemResultSet = iNumber_of_items_returned > 0 ? iNumber_of_items_returned : 1;
  }

  /**
   * Get the current block window page size
   */
  public int getBlockSize()
  {
    return iBlockSize;
  }
  
  /**
   * Set the current block window page size
   */
  public void setBlockSize(final int iBlock_size)
  {
    iBlockSize = iBlock_size > 0 ? iBlock_size : 1;
    // Keeps the invariant that the end index is the start index plus the block size. With start 1
    // and size 25, the end is 26, an exclusive bound.
    this.setEndIndex(iStartIndex+iBlockSize);
  }
  
  /**
   * Flag to determine if the total number of rows exceeds the maximum row count
   */
  public boolean isExceedMaxRowCount()
  {
    // The exceed flag is only set as a side effect of counting, so the count is forced first if it
    // is still unknown.
    if (iTotalRowCount < 0)
      this.getTotalRowCount();
    return this.bExceedMaxRowCount;
  }

  /**
   * Set the maximum number of rows returned by the result set. Note that the
   * actual SQL count the total number of records returned. If the returned
   * real record count is greater than the maximum row count the real record
   * count will be set to the maximum row count value
   */
  public void setMaxRowCount(final int iMaxRowCount)
  {
    this.iMaxRowCount = iMaxRowCount;
  }
  
  /**
   * Get the maximum number of rows returned by the result set. -1 for no limit
   */
  public int getMaxRowCount()
  {
    return this.iMaxRowCount;
  }
  
  /**
   * Get the fetch size used during SQL query execution
   */
  public int getFetchSize()
  {
    return iFetchSize;
  }
  
  /**
   * Set the fetch size to be used during SQL query execution.
   * @param iFetchSize (int) The number of rows fetched by the iterator during SQL execution
   */
  public void setFetchSize(final int iFetchSize)
  {
    this.iFetchSize = iFetchSize;
  }
  
  /**
   * Access function to retrieve the initial data row window index position
   *
   * @return	int		      Initial index number
   */
  public int getStartIndex()
  {
    return iStartIndex;
  }

  /**
   * sets the the initial data row window index position
   */
  public void setStartIndex(final int iIndex)
  {
    // The end index is computed from the raw iIndex, not the clamped start. With iIndex -5 and
    // block size 25, the start is 0 and the end is 20.
    iStartIndex = iIndex >= 0 ? iIndex : 0;
    this.setEndIndex(iIndex+iBlockSize);
  }

  /**
   * Access function to retrieve the final data row window index position
   *
   * @return	int		      Final index number = getStartIndex() + getBlockSize()
   */
  public int  getEndIndex()
  {
    return iEndIndex;
  }
  
  /**
   * sets the  ending row index position
   */
  private void setEndIndex(final int iIndex)
  {
    iEndIndex = iIndex >= 0 ? iIndex : 0;
  }

  /**
   * Returns the total number of data rows
   *
   * @return	int		      Total number of available rows
   */
  public int  getTotalRowCount()
  {
    return iTotalRowCount < 0 ? this.getQueryRowCount() : iTotalRowCount;
  }

  /**
   * access function to retrive certain data row
   *
   * @param	iIndex	int	        Row index
   * @return	String[]      simple SQL rows data
   */
  public String[]  getDataAt(final int iIndex)
  {
    // Row indexes passed in are absolute. Subtracting iRowStartIndex turns them into positions
    // inside the cached block.
    return this.getIndexDataAt(iIndex - iRowStartIndex);
  }
  

  /**
   * access function to retrive certain data row/column
   *
   * @param	iRow	  int	        Row index
   * @param	iColumn	int	        Column index
   * @return	String simple SQL rows/column data
   */
  public String getDataAt(final int iRow, final int iColumn)
  {
    return this.getIndexDataAt(iRow - iRowStartIndex, iColumn);
  }

  /**
   * access function to retrive certain data row
   *
   * @param	iIndex	int	        Row index
   * @return	String[]      simple SQL rows data
   */
  public String[]  getIndexDataAt(final int iIndex)
  {
	getCurrentResultSet();
    // This returns the whole cached block starting at iRowStartIndex, not just the current window.
    // Out-of-range rows give an array of nulls sized to the column count, never null.
    return iIndex >= 0 && listResultSet != null && listResultSet.size() > iIndex ? (String[]) listResultSet.get(iIndex) : new String[iNumberItemResultSet]; 
  }

  /**
   * access function to retrive certain data row/column
   *
   * @param	iRow	  int	        Row index
   * @param	iColumn	int	        Column index
   * @return	String simple SQL rows/column data
   */
  public String    getIndexDataAt(final int iRow, final int iColumn)
  {
	getCurrentResultSet();
    // A negative iColumn is not range-checked here.
    return iRow >= 0 && listResultSet != null && listResultSet.size() > iRow && iColumn < this.iNumberItemResultSet ? ((String[]) listResultSet.get(iRow))[iColumn] : "";
  }

  /**
   * access function to retrive query result set
   *
   * @return	List<String[]> current resultset
   */
  public List getCurrentResultSet()
  {
    return listResultSet != null ? listResultSet : this.getResultSet();
  }

  /**
   * access function to retrive Next move to the next row window in the result set
   *
   * @return	List<String[]> current resultset
   */
  public List getNextBlockResultSet()
  {
    // Set New Window Index Range
    this.setStartIndex(iStartIndex+iBlockSize);
    // Get new block result set
    return this.getResultSet();
  }
  
  /**
   * access function to retrive certain block result set
   *
   * @param	iStartRow	  int	      Result set initial start row
   * @return	List<String[]> current resultset
   */
  public List getBlockResultSet(final int iStartRow)
  {
    // Set New Window Index Range
    this.setStartIndex(iStartRow);
    return this.getResultSet();	
  }  

  /**
   * Retrieve a custom block result set.
   *
   * @param	iStartRow  int	    Result set initial start row
   * @param iEndRow    int      Result set final end row
   * @return	List<String[]> current resultset
   */
  public List getRangeResultSet(final int iStartRow, final int iEndRow)
  {
    // Set New Window Index Range
    this.setStartIndex(iStartRow);
    // Overrides the end index that setStartIndex derived, so the window can be wider or narrower
    // than the block size.
    this.setEndIndex(iEndRow);
    return this.getResultSet();
  }

  /**
   * Returns the rows of the current window, re-reading the cache when it does
   * not cover the window.
   */
   private List getResultSet()
   {
    // Rows of the current window
    List listTempResultSet = new ArrayList();
    int iCacheEndRow = 0 ;
    // Re-read the cache when it does not cover the current window
    if (listResultSet == null || iStartIndex < this.iRowStartIndex || (this.iRowStartIndex+listResultSet.size()) < (iEndIndex>getTotalRowCount() ? getTotalRowCount() : iEndIndex))
    {
   	  //Calculate Ending Row Index = Current Row Start Index + Block Size + (Cached Blocks)*Block Size
      iCacheEndRow = iEndIndex + (isEnableCacheBlock() ? (iCacheBlock*iBlockSize) : 0) - 1;
      // Adjust Ending Row Index
      if (iCacheEndRow > getTotalRowCount() )
        iCacheEndRow = getTotalRowCount();
      // We Don't Read More Than 1000 Rows Per Time
      if ( (iCacheEndRow - iStartIndex) > iMaxRowRead )
        iCacheEndRow = iStartIndex + iMaxRowRead -1;
      // Set SQL starting nStartRow
      iRowStartIndex = iStartIndex ;
      // Reset data
      listResultSet = executeQuery(iStartIndex, iCacheEndRow);
      
    }
    // Add cached data rows to list
    if (listResultSet != null && iStartIndex >= this.iRowStartIndex && iStartIndex <= this.iEndIndex)
    {
      // Adjust Cached Repaint Limit
      int iTotalPageLimit = (this.iRowStartIndex + listResultSet.size()) > iEndIndex ? iEndIndex : (this.iRowStartIndex + listResultSet.size());
      // This loop copies only the rows inside the window, from the start index up to the exclusive
      // limit of the end index or the end of the cached block.
      for (int i=iStartIndex ; i<iTotalPageLimit; i++)
      {
        listTempResultSet.add(listResultSet.get(i-iRowStartIndex));
      }
    }
    // Return list 
    return listTempResultSet;
  }
  
  /**
   * Counts the rows of the query, capped at the maximum row count
   */
  private int getQueryRowCount()
  {
    // Resets the count before querying, so any failure or empty result leaves it at -1.
    // getTotalRowCount will then retry the count on its next call.
    this.iTotalRowCount = -1;   
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    if (connection != null && isValidString(sTotalCountSql))
    {
      try
      {
        
        pStmt = connection.prepareStatement(sTotalCountSql);
        if (this.saBindings != null && this.saBindings.length > 0)
        {
          for (int jIndex=0; jIndex<this.saBindings.length; jIndex++)
          {
            // JDBC parameters are 1-based. Every binding is bound as a string, in array order.
            pStmt.setString(jIndex+1, this.saBindings[jIndex]);
          }
        }
        rs = pStmt.executeQuery();
        if (rs.next())
        {
          this.iTotalRowCount = rs.getInt(1);
        }
      }
      catch (Exception e) { }
      finally  
      {
        JDBCUtil.close(pStmt, rs);
      }
    }
    // Any non-positive iMaxRowCount means no cap. When a cap applies, the reported count is
    // clamped to it.
    bExceedMaxRowCount = iMaxRowCount > 0 && iTotalRowCount > iMaxRowCount;
    if (this.bExceedMaxRowCount)
      iTotalRowCount = this.iMaxRowCount;
    return this.iTotalRowCount;
  }
  
  
  /**
   * Runs the query for the given row range
   */
  private List executeQuery(final int iStartRow, final int iEndRow)
  {   
    List listTempResultSet = new ArrayList();
    // A fresh count query runs before every range read, so the cached total is refreshed each
    // time.
    if (connection != null && isValidString(sSqlQuery) && getQueryRowCount() > 0)
    {
      // This skips the read when the start is past the last row or the range is empty. The result
      // is then an empty list, not null.
      if (iTotalRowCount >= iStartRow && iStartRow <= iEndRow)
      {
        try
        {

          StringBuffer sb = new StringBuffer(this.sRangeQuery_1);
          sb.append(sSqlQuery).append(this.sOrderBy);          
          // Rownum is applied to the inner ordered query first, and the outer filter on rnum keeps
          // rows from iStartRow to iEndRow inclusive. For 26..50 this gives "rownum <= 50) where
          // rnum >=26". The appended sOrderBy must sit inside the inner query so numbering follows
          // the sort order.
          sb.append(this.sRangeQuery_2+iEndRow);
          sb.append(this.sRangeQuery_3+iStartRow);
          // The rnum column is added last in the outer SELECT, so reading only
          // getNumberItemResultSet columns leaves it out of the rows.
          listTempResultSet = connection.executeQuery(sb.toString(), getBindings(), this.getNumberItemResultSet(), this.getFetchSize());
        }
        catch (Exception e) { }
      }  
    }
    return  listTempResultSet;
  }

  /**
   * Checks that a string is not null and not blank.
   *
   * @return	boolean 	true if the string has non-blank content
   */  
  private boolean isValidString(final String sValue)
  {
    return (sValue != null && sValue.trim().length() > 0);
  }
}
