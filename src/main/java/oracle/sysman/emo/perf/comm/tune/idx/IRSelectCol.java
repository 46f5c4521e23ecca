/*
 * Looks up a select-list column's data type and average length in DBA_TAB_COLUMNS, binding its
 * table's schema, table name and column name, and caches them in the inherited fields.
 */
package oracle.sysman.emo.perf.comm.tune.idx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.qsma.QsmaSqlColumnRef;
import oracle.sysman.util.jdbc.ConnectionWrapper;

/**
 * Column appearing in a select clause
 */
class IRSelectCol extends IRCol
{
  /**
   * Instantiate a Column appearing a select clause
   *
   * @param colRef      QsmaSqlColumnRef
   * @param table      IRTable
   */
  protected IRSelectCol(QsmaSqlColumnRef colRef, IRTable table)
  {
    super(colRef, table);
  }


  /**
   * Get statistics
   *
   * @param connWrap      ConnectionWrapper
   * @throws SQLException
   */
  protected void getStats(ConnectionWrapper connWrap) throws SQLException
  {
    // Once a query has finished, later calls return at once without touching the database.
    if (m_queryDone)
      return;

    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = connWrap.prepareStatement(m_statsQuery);
      stmt.setString(1, getTable().getSchema());
      stmt.setString(2, getTable().getName());
      stmt.setString(3, getName());
      rset = stmt.executeQuery();
      // Only the first row is read; if none matches, the data type stays null and the length 0.
      if (rset.next()) 
      {
        m_dataType = rset.getString(1);
        m_avgColLen = rset.getInt(2);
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
    // Set only when no exception escaped, so a failed lookup is retried on the next call.
    m_queryDone = true;
  }



  private static String m_statsQuery =
      "SELECT DATA_TYPE, AVG_COL_LEN " +
      "FROM DBA_TAB_COLUMNS " +
      "WHERE OWNER = ? AND TABLE_NAME = ? AND COLUMN_NAME =?";


}
