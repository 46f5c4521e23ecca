/*
 * Adapts a DB objects two-dimensional source into a table UI source, answering column types, URLs,
 * cell data, images and item layout from the descriptor's MCW info. Most lookups cast the wrapped
 * source to DBObjectsDataSource to reach its descriptor and page info, so the constructor is
 * expected to receive one.
 */
package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class DBObjectsTwoDUIDataSource extends SimpleTableUIDataSource
{

    public DBObjectsTwoDUIDataSource(TwoDDataSource twodsource)
    {
        super(twodsource);
        // The table starts showing from row 0.
        setIndexOfFirstVisibleRow(0);
    }

    public int getColumnType(int i)
    {
        return getDBObjectDescriptor().getMCWInfo().getColumnTypes()[i];
    }

    public String getUrlAt(int i, int j)
    {
        return getDBObjectDescriptor().getUrlAt(i, j, this);
    }

    public String getUrlAt(int i, int j, int k)
    {
        DBObjectDescriptor dbobjectdescriptor = getDBObjectDescriptor();
        // A URL is produced only for items whose type is 100; any other item type gets null, so no
        // link is rendered for it.
        if (dbobjectdescriptor.getMCWInfo().getItemType(j, k) == 100)
            return dbobjectdescriptor.getUrlAt(i, j, this);
        else
            return null;
    }

    private DBObjectDescriptor getDBObjectDescriptor()
    {
        return ((DBObjectsDataSource)getTwoDDataSource()).getDescriptor();
    }

    public Object getDataAt(int i, int j, int k)
    {
    	
        // The page info comes from the wrapped source, so MCW info can resolve cell data against
        // the current page.
        return getDBObjectDescriptor().getMCWInfo().getDataAt(i, j, k, ((DBObjectsDataSource)getTwoDDataSource()).getPageInfo());
    }

    public String getImageAt(int i, int j, int k)
    {
    	
        return getDBObjectDescriptor().getMCWInfo().getImageAt(i, j, k, ((DBObjectsDataSource)getTwoDDataSource()).getPageInfo());
    }

    public String getImageWidthAt(int i, int j, int k)
    {
        return getDBObjectDescriptor().getMCWInfo().getImageWidthAt(i, j, k, ((DBObjectsDataSource)getTwoDDataSource()).getPageInfo());
    }

    public String getImageHeightAt(int i, int j, int k)
    {
        return getDBObjectDescriptor().getMCWInfo().getImageHeightAt(i, j, k, ((DBObjectsDataSource)getTwoDDataSource()).getPageInfo());
    }

    public int getItemCount(int i)
    {
        int j = getDBObjectDescriptor().getMCWInfo().getItemCount(i);
        // A negative count from MCW info means it has no count for this column, so the superclass
        // count is used instead.
        if (j >= 0)
            return j;
        else
            return super.getItemCount(i);
    }

    public int getColumnAlignment(int i)
    {
        // Alignment comes from the data source itself when it is a DBObjectsDataSource; only
        // otherwise is column type 103 mapped to alignment 201.
        if (getTwoDDataSource() instanceof DBObjectsDataSource)
            return ((DBObjectsDataSource)getTwoDDataSource()).getColumnAlignment(i);
        int j = getColumnType(i);
        if (j == 103)
            return 201;
        else
            return super.getColumnAlignment(i);
    }

    public int getItemSpacing(int i)
    {
        return getDBObjectDescriptor().getMCWInfo().getItemSpacing(i);
    }

    public int getItemType(int i, int j)
    {
        return getDBObjectDescriptor().getMCWInfo().getItemType(i, j);
    }
}
