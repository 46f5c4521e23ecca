/*
 * Table UI wrapper around a DimHierLevelsDataSource that starts display at the first row and asks
 * the wrapped data source which columns are hidden.
 */
package oracle.sysman.emo.adm.olap.dimension;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DimHierLevelsUIDataSource extends SimpleTableUIDataSource
{

    DimHierLevelsUIDataSource( DimHierLevelsDataSource dimHierLevelsDataSource )
    {
        super( dimHierLevelsDataSource );
        setIndexOfFirstVisibleRow( 0 );
    }

    public boolean isColumnHidden( int column )
    {
        return ( (DimHierLevelsDataSource) twoDDataSource )
               .isColumnHidden( column );
    }

}
