/*
 * Wraps an MViewListDataSource for the SDK's table UI, starting display at the first row and
 * passing cell reads straight through.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class MViewListUIDataSource extends SimpleTableUIDataSource
{
    public MViewListUIDataSource(MViewListDataSource mvlds)
    {
        super(mvlds);
        indexOfFirstVisibleRow = 0;
    }

    public Object getDataAt(int row, int col)
    {
        return super.getDataAt(row, col);
    }
}
