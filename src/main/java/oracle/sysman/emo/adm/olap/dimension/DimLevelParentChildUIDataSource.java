/*
 * Table UI adapter over a DimLevelParentChildDataSource, built by that source's getter. It starts
 * at row 0 and takes column visibility from the source.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimLevelParentChildUIDataSource extends SimpleTableUIDataSource
{
  DimLevelParentChildUIDataSource(DimLevelParentChildDataSource twoDDS)
  {
    super(twoDDS);
    setIndexOfFirstVisibleRow(0);
  }   

  public boolean isColumnHidden(int col)
  {
    return ((DimLevelParentChildDataSource)twoDDataSource).isColumnHidden(col);
  }
}
