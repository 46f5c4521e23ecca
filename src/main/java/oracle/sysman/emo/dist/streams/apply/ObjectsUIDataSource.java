package oracle.sysman.emo.dist.streams.apply;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

/**

 <p>
 This class provides a new UI data source to be used by the table
 <p>

 */

public class ObjectsUIDataSource extends SimpleTableUIDataSource {
    /**
     * logging category
     */
    private static final Category s_log = Category
            .getInstance("emo.streams.apply");

    /**
     * definition of column type
     */
    private static final int[] columnTypes = {109, 109,
                                              109, 0,
                                              0, 0};

    /**
     * Calls to getColumnType index columnTypes directly, so any index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public ObjectsUIDataSource(ObjectsDataSource dsData_) {
        super(dsData_);

        // the first visible row is zero initially
        indexOfFirstVisibleRow = 0;
    }

    public int getColumnType(int columnIndex) {
        // return the column type based on the column index
        return columnTypes[columnIndex];
    }

    /*
     * No cell has a link.
     */
    public String getUrlAt(int rowIndex, int columnIndex) {
        // Always returns null, even for column 3, which ObjectsDataSource marks with type 100.
        return null;
    }
}
