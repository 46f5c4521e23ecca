/*
 * Table UI adapter over a DimLevelsDataSource, built by that source's getter. It starts at row 0
 * and hides the columns the source hides.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimLevelsUIDataSource extends SimpleTableUIDataSource
{
  DimLevelsUIDataSource(DimLevelsDataSource twoDDS)
  {
    super(twoDDS);
    setIndexOfFirstVisibleRow(0);
  }   

  public boolean isColumnHidden(int col)
  {
    return ((DimLevelsDataSource)twoDDataSource).isColumnHidden(col);
  }
}
