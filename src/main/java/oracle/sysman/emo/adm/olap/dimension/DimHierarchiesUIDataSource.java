/*
 * Table UI wrapper for DimHierarchiesDataSource that shows rows from the first and takes column
 * visibility from it, which hides no column.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimHierarchiesUIDataSource extends SimpleTableUIDataSource
{
  DimHierarchiesUIDataSource(DimHierarchiesDataSource dataSource)
  {
    super(dataSource);
    setIndexOfFirstVisibleRow(0);
  }

  public boolean isColumnHidden(int col)
  {
    return ((DimHierarchiesDataSource) twoDDataSource).isColumnHidden(col);
  }
}
