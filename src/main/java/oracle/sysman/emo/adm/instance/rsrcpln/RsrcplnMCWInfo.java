package oracle.sysman.emo.adm.instance.rsrcpln;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Multi-column info for resource plan tables; it passes every call through to the base class
 * unchanged.
 */
public class RsrcplnMCWInfo
  extends DBObjectsMCWInfo
{

  /**
   * Constructor.
   */
  public RsrcplnMCWInfo(String databaseName, String tableName, String[] columnNames, 
                        int[] columnTypes, String oidColumnName)
  {
    super(databaseName, tableName, columnNames, columnTypes, oidColumnName);
  }


  /**
   * Get rows for the MCW.
   *
   * @param conn The connection to the database.
   * @param columnNames The names of the columns whose data will be displayed.
   * @param numRows The number of rows of data to return.
   * @return A List of values representing the data to be displayed. The List is made up of List objects, each representing a row of data.
   */
  public List getRows(EMConnection conn, final String tableName, final String[] columnNames, final int numRows)
    throws SQLException
  {
    // The table name and column names given here are used instead of those passed to the
    // constructor.
    return super.getRows(conn, tableName, columnNames, numRows);
  }

}
