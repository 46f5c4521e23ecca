package oracle.sysman.emo.adm.analyze;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Data source for the table view.
 */
public class AnalyzeUIDataSource extends SimpleTableUIDataSource
{
    /**
     * The first visible row always starts at 0 whenever a new data source is wrapped.
     */
    public AnalyzeUIDataSource(AnalyzeDataSource dataSource)
    {
        super(dataSource);
        indexOfFirstVisibleRow = 0;
    }

    /**
     * Move the first visible row forward or backward by delta number of rows.
     */
    public void scrollFirstVisibleRow(int delta)
    {
        // No bounds are checked, so a negative delta can push the index below 0 or past the last
        // row.
        indexOfFirstVisibleRow += delta;
    }

    /**
     * The row is stored as given, without any range check.
     */
    public void setFirstVisibleRow(int row)
    {
        indexOfFirstVisibleRow = row;
    }

   public int getFirstVisibleRow()
   {
       return indexOfFirstVisibleRow;
   }

}
