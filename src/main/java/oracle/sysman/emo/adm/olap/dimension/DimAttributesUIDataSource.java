/*
 * UI wrapper over a DimAttributesDataSource that starts at row zero and passes column-hiding
 * queries to the source, which hides none.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimAttributesUIDataSource extends SimpleTableUIDataSource
{
    DimAttributesUIDataSource(DimAttributesDataSource pTwoDDS)
    {
        super(pTwoDDS);
        setIndexOfFirstVisibleRow(0);
    }

    public boolean isColumnHidden(int i)
    {
        return ((DimAttributesDataSource)twoDDataSource).isColumnHidden(i);
    }
}
