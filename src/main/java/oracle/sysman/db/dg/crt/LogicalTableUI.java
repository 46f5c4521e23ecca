/*
 * Runs one query against the unsupported-objects view and copies each result row into a String
 * array as wide as the header. It hands the rows to the base class wrapped in the nested
 * LogicalData, which serves them cell by cell. A failed query is not thrown: rows read before the
 * failure are still shown, and the message is kept for getSQLError.
 */
package oracle.sysman.db.dg.crt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Table of the primary database's tables that SQL Apply does not maintain (shown when a logical
 * standby database is created). Type 0 lists the tables only, type 1 the tables with their
 * unsupported columns and data types. The rows are read once, when the table is built.
 */
public class LogicalTableUI extends SimpleTableUIDataSource
{
  /**
   * Only TABLE_COLUMNS is tested for, so any other type value, say 7, builds the two-column
   * tables-only table.
   */
  public static final int TABLES_ONLY = 0;
  public static final int TABLE_COLUMNS = 1;

  /**
   * distinct is needed because the view has one row per unsupported column (see COLUMNS_SQL), so a
   * table with three such columns would otherwise be listed three times.
   */
  private static final String TABLES_SQL =
    "select distinct owner, table_name from dba_logstdby_unsupported " +
    "order by owner, table_name";

  /**
   * The select list must stay in the order of the four headers, since row[i] is filled from result
   * column i + 1.
   */
  private static final String COLUMNS_SQL =
    "select owner, table_name, column_name, data_type from dba_logstdby_unsupported " +
    "order by owner, table_name, column_name";

  private String sqlError = null;

  /** An empty table, for databases where no logical standby can be created */
  public LogicalTableUI()
  {
    setIndexOfFirstVisibleRow(0);
    // Zero columns and zero rows, so getDataAt returns null for every cell.
    setTwoDDataSource(new LogicalData(new String[0], new Vector()));
  }

  public LogicalTableUI(ResourceBundle rb, EMConnection conn, int type)
  {
    setIndexOfFirstVisibleRow(0);

    String[] columnNames;
    if (type == TABLE_COLUMNS)
      columnNames = new String[] {
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_OWNER"),
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_TABLENAME"),
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_COLUMN"),
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_DATA_TYPE") };
    else
      columnNames = new String[] {
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_OWNER"),
        rb.getString("ADD_DRWIZ_LOGICAL_SUPPORT_TABLENAME") };

    Vector rows = new Vector();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // Chosen by the same test as the headers, so the select list is exactly as wide as
      // columnNames.
      ps = conn.prepareStatement(type == TABLE_COLUMNS ? COLUMNS_SQL : TABLES_SQL);
      rs = ps.executeQuery();
      while (rs.next())
      {
        String[] row = new String[columnNames.length];
        for (int i = 0; i < row.length; i++)
          row[i] = rs.getString(i + 1);
        rows.addElement(row);
      }
    }
    catch (SQLException e)
    {
      // Rows already added are kept, and the table is still built after the finally block.
      sqlError = e.getMessage();
    }
    finally
    {
      try
      {
        // The result set is closed before its statement; errors on close are dropped so they do
        // not replace the query result.
        if (rs != null) rs.close();
        if (ps != null) ps.close();
      }
      catch (SQLException e) {}
    }
    setTwoDDataSource(new LogicalData(columnNames, rows));
  }

  /** The error of the query that read the rows, or null */
  public String getSQLError()
  {
    return sqlError;
  }

  private static class LogicalData extends SimpleTableUIDataSource
  {
    private String[] columnNames;
    private Vector rows;

    LogicalData(String[] columnNames, Vector rows)
    {
      this.columnNames = columnNames;
      this.rows = rows;
    }

    public int getColumnCount()
    {
      return columnNames.length;
    }

    public int getColumnType(int column)
    {
      return AbstractTwoDDataSource.STRING;
    }

    public String[] getColumnNames()
    {
      return columnNames;
    }

    public int getColumnSortingStatus(int column)
    {
      return 0;
    }

    public int getRowCount()
    {
      return rows.size();
    }

    public Object getDataAt(int row, int column)
    {
      // Out-of-range indexes give null instead of an exception.
      if (row < 0 || row >= rows.size() || column < 0 || column >= columnNames.length)
        return null;
      // A SQL NULL column came back from getString as null and is served as null.
      return ((String[])rows.elementAt(row))[column];
    }

    public boolean isReadOnly(int row, int column)
    {
      return true;
    }
  }
}
