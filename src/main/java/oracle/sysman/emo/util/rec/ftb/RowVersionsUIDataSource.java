/*
 * Wraps a two-dimensional data source for a table whose rows each link to a
 * transaction-information event; a row is selectable only when its first-column value is non-null.
 */
package oracle.sysman.emo.util.rec.ftb;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class RowVersionsUIDataSource extends SimpleTableUIDataSource
{

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public RowVersionsUIDataSource(TwoDDataSource datasource)
  {
    super(datasource);
  }

  // ---------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------

  public boolean isRowSelectable(int rowIndex)
  {
    // Column 0 alone decides selectability, so a row with a null first cell gets no selection
    // control.
    Object object = getDataAt(rowIndex, 0);
    return (object == null ? false : true);
  }

  public String getUrlAt(int row, int col)
  {
    // The link ignores col and carries only the row index and row count, e.g. row 3 of 10 rows
    // gives
    // "...flashback?event=showTxnInfo&rowVersionsUIDataSource:selected=3&rowVersionsUIDataSource:length=10".
    StringBuffer url = new StringBuffer("/em/console/database/rec/flashback");
    url.append("?");
    url.append("event=");
    url.append("showTxnInfo");
    url.append("&");

// I18N [does not need translating]
    url.append("rowVersionsUIDataSource:selected=");
    url.append(row);
    url.append("&");
    url.append("rowVersionsUIDataSource");
    url.append(":length");
    url.append("=");
    url.append(getRowCount());
    return url.toString();
  }

}
