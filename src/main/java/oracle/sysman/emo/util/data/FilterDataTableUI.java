/*
 * Wraps a FilterDataTableDS as a table UI source that hides no column and forwards column types.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class FilterDataTableUI extends SimpleTableUIDataSource
{
  FilterDataTableUI(FilterDataTableDS tdds)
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
}
