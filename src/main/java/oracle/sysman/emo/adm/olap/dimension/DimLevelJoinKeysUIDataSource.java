/*
 * Table UI adapter over a DimLevelJoinKeysDataSource, built by that source's getter. It starts at
 * row 0 and takes column visibility from the source.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimLevelJoinKeysUIDataSource extends SimpleTableUIDataSource
{
  DimLevelJoinKeysUIDataSource(DimLevelJoinKeysDataSource twoDDS)
  {
    super(twoDDS);
    setIndexOfFirstVisibleRow(0);
  }

  public boolean isColumnHidden(int col)
  {
    return ((DimLevelJoinKeysDataSource)twoDDataSource).isColumnHidden(col);
  }
}
