/*
 * Table UI wrapper for DimJoinKeysDataSource that shows rows from the first and takes column
 * visibility from it, which hides no column.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimJoinKeysUIDataSource extends SimpleTableUIDataSource
{
  DimJoinKeysUIDataSource(DimJoinKeysDataSource dataSource)
  {
    super(dataSource);
    setIndexOfFirstVisibleRow(0);
  }

  public boolean isColumnHidden(int col)
  {
    return ((DimJoinKeysDataSource) twoDDataSource).isColumnHidden(col);
  }
}
