/*
 * Wraps the inherited row query so that the first extra column is requested twice, once ahead of
 * the caller's own list.
 */
package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.util.jdbc.EMConnection;

public class UsageMCWInfo extends DBObjectsMCWInfo
{
  public UsageMCWInfo(String name,
                      String targetTypeName,
                      String columnNames[],
                      int columnTypes[],
                      String orderBy)
  {
    super(name,
          targetTypeName,
          columnNames,
          columnTypes,
          orderBy);
  }

  public List getRows(EMConnection repConn,
                      String instance,
                      String extraColumns[],
                      int maxNumRows)
    throws SQLException
  {
    // For extraColumns {"A","B"} the list passed on becomes {"A","A","B"}; an empty array fails at
    // index 0, so at least one column is required.
    String cols[] = new String[extraColumns.length + 1];
    cols[0] = extraColumns[0];
    System.arraycopy(extraColumns, 0, cols, 1, extraColumns.length);
    return super.getRows(repConn, instance, cols, maxNumRows);
  }
}
