/*
 * Wraps a DimOLAPOptionsDataSource for table display, showing rows from index 0 and sending
 * column-hidden checks to that source, which returns false.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimOLAPOptionsUIDataSource extends SimpleTableUIDataSource
{
  DimOLAPOptionsUIDataSource(DimOLAPOptionsDataSource olapOptions)
  {
    super(olapOptions);
    setIndexOfFirstVisibleRow(0);	
  }

  public boolean isColumnHidden(int columnIndex)
  {
    return ((DimOLAPOptionsDataSource)twoDDataSource).isColumnHidden(columnIndex);
  }
}
