package oracle.sysman.emo.adm.instance.rsrcmon;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcmonStatisticsTableUIDataSource extends SimpleTableUIDataSource
{
  // Constructor
  public RsrcmonStatisticsTableUIDataSource(RsrcmonStatisticsTableDataSource dataSource)
  {
    // Init the UI DS with the DS
    super(dataSource);
    // The table always opens at its first row.
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int row, int col)
  {
    return (super.getDataAt(row, col));
  }

  /**
   * Return the name used to identify this DS when produced in a form.
   */
  public String getFormValueName(int index)
  {
    // Every column reports the same form name.
    return "StatisticsTable";
  }

  /**  If a column is given, return a URL for the cell in that row and
  * column. If no column is given, return the "default" URL for the
  * row. If there is no URL at the cell, or for the row, returns null.
  */
  public String getUrlAt(int row, int col)
  {
    // Link lookup is delegated to the underlying data source; this assumes it was built with a
    // RsrcmonStatisticsTableDataSource.
    return (((RsrcmonStatisticsTableDataSource)getTwoDDataSource()).getUrlAt(row, col));
  }
}
