package oracle.sysman.emo.perf.comm.tune.idx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.qsma.QsmaSqlColumnRef;
import oracle.qsma.QsmaSqlTableRef;
import oracle.sysman.util.jdbc.ConnectionWrapper;

/**
 * This class represent a table object and is associated with one or more
 * analysis table references
 */
class IRTable
{
  private String        m_schema; // table schema
  private String        m_name;   // table name
  private String        m_alias;  // analysis table name
  private long          m_numRows;// num rows
  private int           m_avgRowLen;  // average row length
  private boolean       m_indexesQueried;
  private HashMap       m_selectCols; // select only cols
  private Vector        m_whereColMapsVec; // vector of where clause columns (per OR block)
  private HashSet       m_colsFromDb; // columns in the db
  private Vector        m_indexes; // indexes on the table

  /**
   * Create a new table object and associate with an analysis table
   *
   * @param sqlTableRef      QsmaSqlTableRef
   */
  IRTable(QsmaSqlTableRef sqlTableRef)
  {
    m_schema = sqlTableRef.getOwnerName();
    m_name = sqlTableRef.getName();
    m_alias = sqlTableRef.getAliasName();
    m_colsFromDb = new HashSet();
    m_selectCols = new HashMap();
    m_whereColMapsVec = new Vector();
    // Every table starts with one empty where-column map, so index 0 is always valid until
    // collapseWhereColMaps removes empty maps.
    m_whereColMapsVec.add(new IRWhereColMap(this));
    m_indexesQueried = false;
    m_indexes = new Vector();
  }

  /**
   * Get schema name
   * @return      String
   */
  protected String getSchema()
  {
    return m_schema;
  }

  /**
   * Get table name
   *
   * @return String
   */
  protected String getName()
  {
    return m_name;
  }

  /**
   * Get cardinality
   * @return        long
   */
  protected long getNumRows() { return m_numRows;}

  /**
   * Get average row length
   * @return avgRowLen
   */
  protected long getAvgRowLen() { return m_avgRowLen;}

  /**
   * Add select column reference, keyed by the column name
   *
   * @param colRef      QsmaSqlColumnRef
   * @return IRSelectCol
   */
  protected IRSelectCol addSelectCol(QsmaSqlColumnRef colRef)
  {
    IRSelectCol irScol = new IRSelectCol(colRef, this);
    // A later reference to the same column name replaces the earlier IRSelectCol in the map.
    m_selectCols.put(colRef.getName(), irScol);
    return irScol;
  }

  /**
   * Add where clause column reference
   * @param colRef QsmaSqlColumnRef
   * @param whereColMap IRWhereColMap
   * @return IRWhereCol
   */
  protected IRWhereCol addWhereCol(QsmaSqlColumnRef colRef, IRWhereColMap whereColMap)
  {
    return whereColMap.add(colRef);
  }

  /**
   * Get where column map at the given position
   *
   * @return IRWhereColMap
   */
  protected IRWhereColMap getWhereColMapAt(int i) { return (IRWhereColMap)this.m_whereColMapsVec.elementAt(i);}

  /**
   * Get where column maps count
   * @return int
   */
  protected int getWhereColMapCount()
  {
    return this.m_whereColMapsVec.size();
  }

  /**
   * Split the map: add a copy of the given map to the where column maps
   * @param whereColMap 
   * @return the new copy of the map
   */
  protected IRWhereColMap splitWhereCols(IRWhereColMap whereColMap)
  {
    // HashMap.clone is shallow, so the copy shares its IRWhereCol objects with the original, and
    // counts added through either map show up in both.
    IRWhereColMap newWhereColMap = (IRWhereColMap)whereColMap.clone();
    m_whereColMapsVec.add(newWhereColMap);
    return newWhereColMap;
  }

  /**
   * Remove empty where column maps
   */
  protected void collapseWhereColMaps()
  {
    // The removal goes through the iterator so the Vector is not changed under its own iteration.
    for (Iterator iter = m_whereColMapsVec.iterator(); iter.hasNext(); )
    {
      IRWhereColMap whereColMap = (IRWhereColMap)iter.next();
      if (whereColMap.size() == 0) iter.remove();
    }
  }

  /**
   * Get where clause columns stats
   * @param connWrap      ConnectionWrapper
   * @throws SQLException
   */
  protected void getWhereColStats(ConnectionWrapper connWrap)
    throws SQLException
  {
    for (Iterator iter = m_whereColMapsVec.iterator(); iter.hasNext(); )
    {
      IRWhereColMap whereColMap = (IRWhereColMap)iter.next();
      for (Iterator iter1 = whereColMap.values().iterator(); iter1.hasNext(); )
      {
        IRWhereCol irWcol = (IRWhereCol)iter1.next();
        irWcol.getStats(connWrap);
      }
    }
  }

  /**
   * Return alias name
   * @return String
   */
  protected String getAlias()
  {
    return m_alias;
  }

  /**
   * Return true id table referenced has specified column
   * @param colName
   * @return boolean
   */
  protected boolean hasColumn(String colName)
  {
    return m_colsFromDb.contains(colName);
  }

  /**
   * Query for columns of the this table
   * @param connWrap      ConnectionWrapper
   * @throws SQLException
   */
  protected void setColsFromDb(ConnectionWrapper connWrap)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = connWrap.prepareStatement(m_colQuery);
      stmt.setString(1, m_schema);
      stmt.setString(2, m_name);
      rset = stmt.executeQuery();
      while(rset.next())
      {
        // The names are stored exactly as the dictionary returns them, so hasColumn matches
        // case-sensitively against those names.
        m_colsFromDb.add(rset.getString(1));
      }
    }
    finally
    {
      try
      {
        if (stmt != null) stmt.close();
        if (rset != null) rset.close();
      }
      catch (Exception ex){}
    }
  }

  /**
   * Get table cardinality
   * @param connWrap      ConnectionWrapper
   * @throws SQLException
   */
  protected void getStats(ConnectionWrapper connWrap)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = connWrap.prepareStatement(m_statsQuery);
      stmt.setString(1, m_schema);
      stmt.setString(2, m_name);
      rset = stmt.executeQuery();
      if (rset.next())
      {
        long numRows = rset.getLong(1);
        // A zero NUM_ROWS, which also comes back when the statistic is null, falls back to the
        // optimizer default, so later arithmetic never sees 0 rows.
        m_numRows  = numRows == 0 ? setDefaultNumRows() : numRows;
        int avgRowLen = rset.getInt(2);
        m_avgRowLen = avgRowLen == 0 ? setDefaultAvgRowLen() : avgRowLen;
      }
      else
      {
        // With no dictionary row, both values fall back to defaults, keeping them nonzero.
        m_numRows  = setDefaultNumRows();
        m_avgRowLen = setDefaultAvgRowLen();
      }
    }
    finally
    {
      try
      {
        if (stmt != null) stmt.close();
        if (rset != null) rset.close();
      }
      catch (Exception ex){}
    }
  }

  protected HashMap getSelectCols()
  {
    return m_selectCols;
  }

  private long setDefaultNumRows()
  {
    return OptimizerDefaults.getTabCardinality(8.1);
  }

  private int setDefaultAvgRowLen()
  {
    return OptimizerDefaults.getTabAvgRowLen(8.1);
  }
  /**
   * Utility function for checking equality based on table schema and name.
   * @param irTab table instance to be compared with
   *
   * @return boolean
   */
  public boolean equals(IRTable irTab)
  {
    return this.m_schema.equals(irTab.getSchema()) && this.m_name.equals(irTab.getName());
  }

  /**
   * Determine if the <code>checkIndex</code> is already an index on the table
   * @param checkIndex RecomIndex
   * @return boolean
   */
  protected boolean alreadyExists(RecomIndex checkIndex, ConnectionWrapper connWrap)
    throws SQLException
  {
    // The index list is loaded once per table and cached, so indexes created after the first check
    // are not seen.
    if (!m_indexesQueried)  // this could be expensive so we only do it once
    {
      this.queryForIndexes(connWrap);
      m_indexesQueried = true;
    }

    for (Iterator iter = m_indexes.iterator(); iter.hasNext(); )
    {
      IRIndex irIndex = (IRIndex)iter.next();
      if (irIndex.equals(checkIndex)) return true;
    }
    return false;
  }

  // Query for the indexes on this table and their columns in index order.
  private void queryForIndexes(ConnectionWrapper connWrap) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = connWrap.prepareStatement(m_indexesQuery);
      stmt.setString(1, m_schema);
      stmt.setString(2, m_name);
      rset = stmt.executeQuery();

      // These are the data properties that could delineate a break in the index
      String prevIndName = null;
      String prevIndOwner = null;
      Object prevTabOwner = null;
      Object prevTabName = null;
      List colList = null;
      while(rset.next())
      {
         // We just started or there is change in index owner and index name
        String indexOwner = rset.getString(1);
        String indexName = rset.getString(2);
        // Rows arrive sorted by owner, index and position, so a change in owner or name marks the
        // start of a new index.
        if (prevIndName == null || !indexOwner.equals(prevIndOwner) || !indexName.equals(prevIndName))
        {
          // Save the previous index and its column names
          if (prevIndName != null)
          {
            // The finished column list is handed over without copying, and a fresh list is created
            // for the next index.
            IRIndex irIndex = new IRIndex(prevIndOwner, prevIndName, colList);
            m_indexes.add(irIndex);
          }
          // Add this collist for this index name
          prevIndName = indexName;
          prevIndOwner = indexOwner;
          colList = new ArrayList();
          colList.add(rset.getString(3));
        }
        else  // Same index
        {
          colList.add(rset.getString(3));
        }
      }
      // Save the last index (if there is one)
      if (prevIndName != null)
      {
        IRIndex irIndex = new IRIndex(prevIndOwner, prevIndName, colList);
        m_indexes.add(irIndex);
      }
    }
    finally
    {
      try
      {
        if (stmt != null) stmt.close();
        if (rset != null) rset.close();
      }
      catch (Exception ex){}
    }
  }

  /**
   * Returns a fully qualified table name
   * @return String
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append(m_schema).append(".").append(m_name);
    return buf.toString();
  }


  private static String m_statsQuery =
    "SELECT NUM_ROWS, AVG_ROW_LEN FROM DBA_TABLES " +
    " WHERE OWNER = ? AND TABLE_NAME = ?";

  private static String m_colQuery =
    "SELECT COLUMN_NAME FROM DBA_TAB_COLUMNS " +
    " WHERE OWNER = ? AND TABLE_NAME = ?";

  private static String m_indexesQuery =
    "SELECT INDEX_OWNER, INDEX_NAME, COLUMN_NAME " +
    " FROM DBA_IND_COLUMNS WHERE TABLE_OWNER = ? AND TABLE_NAME = ?" +
    " ORDER BY INDEX_OWNER, INDEX_NAME, COLUMN_POSITION";
}
