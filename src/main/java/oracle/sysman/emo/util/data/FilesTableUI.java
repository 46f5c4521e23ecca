/*
 * Wraps a FilesTableDS as a table UI source that hides no column, forwarding column types and
 * per-cell URLs to the wrapped data source.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class FilesTableUI extends SimpleTableUIDataSource
{
  FilesTableUI(FilesTableDS tdds)
  {
    super(tdds);
  }

  public int getColumnType(int i)
  {
    return super.getColumnType(i);
  }

  public boolean isColumnHidden(int i)
  {
    return false;
  }

  public String getUrlAt(int row, int col)
  {
    return ((FilesTableDS)twoDDataSource).getUrlAt(row, col);
  }
}
