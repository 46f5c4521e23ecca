/*
 * UI wrapper over a DimAttribLevelsDataSource that starts display at row zero and forwards
 * column-hiding questions to the wrapped source, which hides no column.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimAttribLevelsUIDataSource extends SimpleTableUIDataSource
{
    DimAttribLevelsUIDataSource(DimAttribLevelsDataSource pTwoDDS)
    {
        super(pTwoDDS);
        setIndexOfFirstVisibleRow(0);
    }

    public boolean isColumnHidden(int i)
    {
        return ((DimAttribLevelsDataSource)twoDDataSource).isColumnHidden(i);
    }
}
