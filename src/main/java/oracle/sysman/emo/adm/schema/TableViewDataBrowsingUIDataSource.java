package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * A UI data source built on the TwoDDataSource for table and view data browsing.
 */

public class TableViewDataBrowsingUIDataSource extends SimpleTableUIDataSource
{
  public TableViewDataBrowsingUIDataSource(TwoDDataSource tds)
  {
    super(tds);

    // Start showing from the first row.
    setIndexOfFirstVisibleRow(0);
  }

  public int getColumnType(int index)
  {
    // Assumes the wrapped source is a TableViewDataBrowsingDataSource; any other TwoDDataSource
    // throws ClassCastException here.
    return ((TableViewDataBrowsingDataSource) getTwoDDataSource()).getMCWInfo().getColumnTypes()[index];
  }
}
