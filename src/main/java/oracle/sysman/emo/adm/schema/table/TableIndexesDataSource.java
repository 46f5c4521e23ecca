/*
 * Loads the columns of every index on one table from the data dictionary into a four-column UIX
 * data source and serves them to page rendering by key. The constructor stores the connection,
 * schema, table and viewing flag, and sets up sorting. initialize must then run to fill the rows
 * before selectValue can read them. Each row holds one index column, and only the row for column
 * position 1 carries the index name. Each row also stores a view URL built by getIndexDest, which
 * includes the cancel URL, so setCancelUrl must be called before initialize.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TableIndexesDataSource extends UIXDataSource
{
  
  // URL to return to on cancel
  private String m_cancelUrl = "";

  /** logging category */
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");
  
  private int m_colTypes[] = {0, 0, 0, 0 };  

  private static final  int S_NUM_COLS = 4;

  private String m_urlPrefix = null; 
  
  // header used in the elements
  private String m_header = "";
  
  /**
   * Connection supplied by the caller; initialize throws SQLException if it is null.
   */
  private EMConnection m_conn = null;
  
  private String m_tableSchema = "";
  private String m_tableName = "";
  
  /**
   * Number of distinct indexes, counted in initialize from rows whose column position is "1" and
   * reset to zero on each call.
   */
  private int m_numIndexes = 0;
  
  /**
   * When true, selectValue returns no sort key and makes the block size the full row count, so
   * every row shows on one page.
   */
  private boolean m_isViewing = false;
  
  /**
   * Column indices into each row; column 3 holds the index view URL from getIndexDest rather than
   * a name, and it has its own comparator.
   */
  public static final int S_INDEX_COL_IDX = 0;
  public static final int S_COLUMN_COL_IDX = 1;
  public static final int S_POSITION_COL_IDX = 2;
  public static final int S_INDEX_NAME_SORT_COL = 3;
  
  // The key used to return the column info in selectValue
  public static final String S_INDEX_COL = "indexName";
  public static final String S_INDEXDEST_COL = "indexNameDest"; // URL target
  public static final String S_COLUMN_COL = "columnName";
  public static final String S_POSITION_COL= "columnPosition";
  public static final String S_SORT_INDEX= "sortIndex";
  public static final String S_NUM_INDEX_ATTR= "numIndexes";

  
  public TableIndexesDataSource(EMConnection conn, String tableSchema, String tableName, boolean isViewing)
  {
    super(S_NUM_COLS);
    m_conn = conn;
    m_tableSchema = tableSchema;
    m_tableName = tableName;
    m_isViewing = isViewing;
    // initialize switches this sorting status to 2 once the rows are loaded.
    setColumnSortingStatus(S_INDEX_COL_IDX, 1);
    setComparator(S_INDEX_COL_IDX, new UIXDataSourceComparatorString(S_INDEX_COL_IDX));
    setComparator(S_INDEX_NAME_SORT_COL, new UIXDataSourceComparatorString(S_INDEX_NAME_SORT_COL));

    // Rows per page when not viewing.
    setBlockSize(25);
  }

  public String getHeader() { return m_header; }

  public void initialize(PageInfo pageInfo) throws SQLException
  {
    ResultSet rsetSourceTbs = null;
    PreparedStatement preparedStatement = null;

    try
    {
      if (m_conn == null)
      {
        throw new SQLException();
      }

      // Starts at -1 so the first increment addresses row 0.
      int indexIdx= -1; 
      int columnIdx = S_COLUMN_COL_IDX;
      int positionIdx = S_POSITION_COL_IDX;
      // get the index columns and their positions
      preparedStatement = m_conn.prepareStatement  (
      "SELECT a.owner||'.'||a.index_name, b.column_name, b.column_position " +
      "FROM sys.dba_indexes a, sys.dba_ind_columns b " +
      "WHERE a.table_owner = b.table_owner AND a.table_name = b.table_name " +
      "      AND a.owner = b.index_owner AND a.index_name = b.index_name " +
      "      AND a.index_type <> 'IOT - TOP' AND a.table_owner = ? " +
      "      AND a.table_name = ? " +
      "ORDER BY a.owner||'.'||a.index_name, b.column_position");
      // The query is ordered by owner-qualified index name and then column position, and it
      // excludes 'IOT - TOP' indexes; these binds supply the table owner and name, each passed
      // through BeanUtils.prepForSQL.
      preparedStatement.setString(1, BeanUtils.prepForSQL(m_tableSchema));
      preparedStatement.setString(2, BeanUtils.prepForSQL(m_tableName));
      rsetSourceTbs = preparedStatement.executeQuery();
      // create the data source and fill it
      m_numIndexes=0;
      while (rsetSourceTbs.next())
      {
        String index = rsetSourceTbs.getString(1);
        String column = rsetSourceTbs.getString(2);
        String position = rsetSourceTbs.getString(3);
        indexIdx++;
        // One row is appended per result row, so the row count equals the number of index columns,
        // not the number of indexes.
        addRows(1);
        // Only the first column of an index sets the name, e.g. SCOTT.PK_EMP on (ID, DEPT) gives
        // row 0 (SCOTT.PK_EMP, ID, 1, url) and row 1 (null, DEPT, 2, url), adding 1 to
        // m_numIndexes.
        if (position.equals("1"))
        {
          setDataAt(indexIdx, S_INDEX_COL_IDX, index);
          m_numIndexes++;
        }
        setDataAt(indexIdx, columnIdx, column);
        setDataAt(indexIdx, positionIdx, position);
        setDataAt(indexIdx, S_INDEX_NAME_SORT_COL, (Object) getIndexDest(pageInfo, index));
      }
      setColumnSortingStatus(S_INDEX_COL_IDX, 2);
    }
    finally
    {
      // Closes the statement and result set even when the query fails; the connection stays open
      // for its owner.
      JDBCUtil.close(preparedStatement, rsetSourceTbs);
    }
  }
  
  public int getNumIndexes()
  {
    return m_numIndexes;
  }
  
  public boolean getHasIndexes()
  {
    // False before initialize has run or when the table has no indexes.
    return m_numIndexes > 0;
  }
  
  /**
   * This method returns the Index destination URL
   * 
   * @param pageInfo
   * @param indexNameWithSchema
   * @return the URL of the index view page
   */
  private String getIndexDest(PageInfo pageInfo, String indexNameWithSchema)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String page = request.getContextPath() + "/console/database/schema/index";

    String schema = "";
    String indexName = indexNameWithSchema;
    
    // Splits at the first dot: "SCOTT.PK_EMP" gives sname "SCOTT" and oname "PK_EMP"; with no dot
    // the schema stays empty.
    int idx = indexNameWithSchema.indexOf(".");
    if (idx != -1)
    {
      schema = indexNameWithSchema.substring(0,idx);
      indexName = indexNameWithSchema.substring(idx+1);
    }

    HashMap params = new HashMap();
    params.put( "sname", schema );
    params.put( "oname", indexName );
    params.put( "otype", "INDEX" );
    params.put( "event", "view" );
    // The cancel URL is read now, so the value set before initialize is the one stored in each
    // row.
    params.put( "cancelURL", getCancelUrl() );

    String viewParams = URLUtil.getURL(page, params);
    
    // Copies the target and type parameters of the current request onto the view URL.
    return ParamUtil.appendParams(viewParams,
        "target, type", pageInfo.getServletRequest());
  }
  
  /**
   * Sets the URL to return to on cancel.
   * 
   * @param cancelUrl
   */
  public void setCancelUrl(String cancelUrl)
  {
    m_cancelUrl = cancelUrl;
  }

  /**
   * Returns the URL to return to on cancel.
   */
  private String getCancelUrl()
  {
    return m_cancelUrl;
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    Object returnValue = null;

    // Keys are tested in order and an unmatched key returns null; per-row keys read the row at the
    // inherited m_rowIndex.
    if(key.equals("rowData"))
    {
      returnValue = (Object) getRowData();
    }
    else if (key.equals("numRows"))
    {
      returnValue = (Object) new Integer(getLength());
    }
    else if (key.equals("startIndex"))
    {
      returnValue = (Object) new Integer(getStartIndex());
    }
    else if (key.equals(TableIndexesDataSource.S_INDEX_COL))
    {
      returnValue = getDataAt(this.m_rowIndex, S_INDEX_COL_IDX);
    }
    else if (key.equals(TableIndexesDataSource.S_INDEXDEST_COL))
    {
      returnValue = getDataAt(this.m_rowIndex, S_INDEX_NAME_SORT_COL);
    }
    else if (key.equals(TableIndexesDataSource.S_SORT_INDEX))
    {
      // the sort key will be null if we are doing post view
      returnValue = (m_isViewing) ? (Object) null : (Object) getColumnSortingStatusString(S_INDEX_NAME_SORT_COL);
    }    
    else if (key.equals(TableIndexesDataSource.S_COLUMN_COL))
    {
      returnValue = getDataAt(this.m_rowIndex, S_COLUMN_COL_IDX);
    }
    else if (key.equals(TableIndexesDataSource.S_POSITION_COL))
    {
      returnValue = getDataAt(this.m_rowIndex, S_POSITION_COL_IDX);
    }
    else if (key.equals("blockSize"))
    {
      // While viewing, the block size equals the row count so paging never splits the list.
      returnValue = (m_isViewing) ? (Object) new Integer(getLength()) : (Object) getBlockSizeInteger();
    }
    else if (key.equals(TableIndexesDataSource.S_NUM_INDEX_ATTR))
    {
      returnValue = (Object) (new Integer(getNumIndexes())); // convert int to Integer
    }
    
    return returnValue;
  }
}
