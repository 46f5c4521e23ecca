/*
 * Presents a MonitorThreadsTableDS as a table UI data source, keeping the superclass column types
 * and showing every column.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class MonitorThreadsTableUI extends SimpleTableUIDataSource {

  MonitorThreadsTableUI(MonitorThreadsTableDS dataSource) {
    super(dataSource);
  }
  public int getColumnType(int column) {
    return super.getColumnType(column);
  }
  /* (non-Javadoc)
   * @see TableUIDataSource#isColumnHidden(int)
   */
  public boolean isColumnHidden(int column) {
    return false;
  }
}
