package oracle.sysman.emo.dist.streams.apply;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

/**

 <p>
 This class provides a new UI data source to be used by the table
 <p>
 */

public class ServerUIDataSource extends SimpleTableUIDataSource {
    /**
     * logging category
     */
    private static final Category s_log = Category
            .getInstance("emo.streams.apply");

    /**
     * definition of column type
     */
    private static final int[] columnTypes = {109, 109,
                                              109, 100,
                                              0, 0};

    /**
     * Calls to getColumnType index columnTypes directly, so any index outside 0 to 5 throws.
     */
    public ServerUIDataSource(ServerDataSource dsData_) {
        super(dsData_);

        // the first visible row is zero initially
        indexOfFirstVisibleRow = 0;
    }

    public int getColumnType(int columnIndex) {
        // return the column type based on the column index
        return columnTypes[columnIndex];
    }

    public int getColumnAlignment(int columnIndex){
        // Every column gets the same alignment code.
        return  202;
    }

    /*
     * No cell has a link.
     */
    public String getUrlAt(int rowIndex, int columnIndex) {
        // Only logs at debug level. The result is always null, even for column 3, which has type
        // 100.
        if(s_log.isDebugEnabled()) {
           s_log.debug("ServerUIDataSource : getUrlAt => IN");
        }
        return null;
    }
}
