/*
 * Passes its construction arguments unchanged to DBObjectsMCWInfo and changes only row fetching:
 * the parent's getRows receives a column-name array one entry longer than the caller's, with the
 * first name in both leading entries.
 */
package oracle.sysman.emo.adm.instance.rsrcdir;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcdirMCWInfo extends DBObjectsMCWInfo
{
  public RsrcdirMCWInfo( String selectedCol, String hiddenCol,
                         String[] columnNames, int[] columnTypes,
                         String sfRequiningRefresh)
  {
    super(selectedCol, hiddenCol, columnNames, columnTypes, sfRequiningRefresh);
  }

  public List getRows(EMConnection  conn,
                        String        tableName,
                        String [] colNamesArray,
                        int           numRows )
    throws SQLException
  {
    // For three caller names this holds four entries; an empty colNamesArray fails at index 0
    // before any query.
    String [] bogusColNames = new String[ colNamesArray.length + 1 ];
    bogusColNames[0] = colNamesArray[0];   // the first column fills both leading slots
    bogusColNames[1] = colNamesArray[0];
    List rows;
    // The parent's list is returned as is, and its SQLException reaches the caller.
    rows = super.getRows( conn, tableName, bogusColNames, numRows );
    return rows;
  }
}
