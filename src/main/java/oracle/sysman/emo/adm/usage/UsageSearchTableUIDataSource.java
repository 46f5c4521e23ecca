package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Description:
 * <br>
 * This version of the simple table data source is used for
 * the search results table.
 */
public class UsageSearchTableUIDataSource extends SimpleTableUIDataSource
{
    /**
     * Description:
     * <br>
     * 
     * @param ds The data source model.
     */
    public UsageSearchTableUIDataSource( UsageSearchTableDataSource ds )
    {
        super( ds );
        // Starts at the first row; the search table bean resets it again whenever new data is set.
        indexOfFirstVisibleRow = 0;
   }

    /**
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getDataAt(int, int)
     * @param row the row of the the data table
     * @param col the col of the the data table
        * @return the data at a specified location.
     */
    public Object
    getDataAt( int row,
               int col
             )
    {
        Object retval = null;
        retval = super.getDataAt( row, col );
        return retval;
    }
       
    /**
     * Description:
     * <br>
     * This method will get the form value name we do not keep track of the table from this level.
     * @param node The name of a node in the table
     * @return the formvaluename location.
     */
    public String
    getFormValueName( int node )
    {
        // The same form name is returned for every node.
        return ( "SearchTable" );
    }

    
    /**
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getImageAt(int, int)
     * @param row the row in the search feature usage table
     * @param col the column in the search feature usage table
     * @return the image url at the specified location.
     */
    public String 
    getImageAt( int row, 
                int col 
              )
    {
        // Cast fails with ClassCastException if the wrapped data source is not a
        // UsageSearchTableDataSource.
        return ((UsageSearchTableDataSource)getTwoDDataSource()).getImageAt( row,
                                                                                        col
                                                                                      );
    }
    
    /**
     * @see oracle.sysman.emSDK.data.TwoDDataSource#getUrlAt(int, int)
     * @param row the row in the search feature usage table
     * @param col the column in the search feature usage table
     * @return the url at the specified location.
     */
    public String 
    getUrlAt( int row, 
              int col 
            )
    {
        return ((UsageSearchTableDataSource)getTwoDDataSource()).getUrlAt( row,
                                                                                      col
                                                                                    );
    }
}
