package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Datasource that queries the operations running on an
 * OSM instance
 * The returned results are table with columns
 * OPERATION, STATUS, DESIRED POWER, ACTUAL POWER,
 * OPERATION RATE, WORK COMPLETED, ESTIMATED TIME REMAINING
 * If there are no operations currently running on the OSM instance,
 * nothing is returned
 */
public class OperationsDataSource extends OSMObjectsDataSource
{
  /**
   * Order must match the select list of OSMSQLList.operationDetails.
   */
  private static String [] columnIDs = {
    // Operation type:
    "OPERATION_TYPE",
    // Status:
    "STATUS",
    // Desired Power:
    "DESIRED_POWER",
    // Actual Power:
    "ACTUAL_POWER",
    // Operation Rate:
    "OPERATION_RATE",
    // Percent Complete:
    "PERCENT_COMPLETE",
    // Remaining Minutes:
    "REMAINING_MINS"
  };

  /**
   * Parallel to columnIDs by index.
   */
  private int []columnTypes = {
    0,//OPERATION_TYPE
    0,//STATUS
    1,//DESIRED_POWER
    1,//ACTUAL_POWER
    1,//OPERATION_RATE
    1,//PERCENT_COMPLETE
    1 //REMAINING_MINS
  };

  private HttpServletRequest m_request;

  /**
   * Any index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
   */
  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }
  public OperationsDataSource(Locale locale)
  {
    super(OSMSQLList.operationDetails, columnIDs, locale);   
  }
  public void setRequest(HttpServletRequest request)
  {
    m_request = request;
  }
  public HttpServletRequest getRequest()
  {
    return m_request;
  }
  public void populate(String diskGroupName) throws SQLException
  {

    String[] params = new String[1];
     params[0] = diskGroupName;

    // The single parameter binds to the disk group name.
    rows = emConnection.executeQuery(sql, params, getColumnCount());
    
    // Runs after rows are replaced so that sort state and comparators match the new data.
    initializeColumnSortStatus();
    setColumnComparators();
  }

}
