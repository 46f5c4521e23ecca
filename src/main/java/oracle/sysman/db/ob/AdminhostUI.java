package oracle.sysman.db.ob;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UI data source for the adminhost view.
 */
public class AdminhostUI extends SimpleTableUIDataSource
{
    AdminhostDS ds;

    public AdminhostUI(AdminhostDS ds)
    {
        super(ds);
        this.ds = ds;
        // Starts on the first page; the inherited field is read by AdminhostDS for paging.
        indexOfFirstVisibleRow = 0;
    }

    public Object getDataAt(int row, int col)
    {
        // return the object
        return super.getDataAt(row, col);
    }

    /**
     * URLs are taken from the adminhost data source directly, not through the superclass.
     */
    public String getUrlAt(int row, int col)
    {
        // return the URL
        return ds.getUrlAt(row, col);
    }
}
