/*
 * Wraps HostListDS for table display and starts at row 0, the offset HostListDS uses to map
 * visible rows to host indexes.
 */
package oracle.sysman.db.util.rconfig;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class HostListUI extends SimpleTableUIDataSource
{

  public HostListUI(HostListDS ds) {
    super(ds);
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int rowNumber, int columnNumber) {
    Object obj = super.getDataAt(rowNumber, columnNumber);
    return obj;
  }
}
