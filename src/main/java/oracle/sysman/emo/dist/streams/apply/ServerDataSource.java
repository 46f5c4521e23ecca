package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**

 <p>
 This class acts as a data source for the server data table
 <p>
 */

public class ServerDataSource extends AbstractTwoDDataSource {
    /**
     * logging category
     */
    private static final Category s_log = Category
            .getInstance("emo.streams.apply");

    /**
     * array holding the resource bundle ids of column headers
     */
    private String[] columnNameIDs = {"SERVERID", "XIDUSN", "XIDSLT", "XIDSQN","TOT_TXN_ASSG","TOT_TXN_APPL"};

    /**
     * array holding the column headers */
    private String[] columnNames = null;

    /**
     * reference to the UIDataSource based on this data source
     */
    private ServerUIDataSource uiDS = null;

    /**
     * vector holding the data for the table
     */
    private Vector vData = null;

    /**
     * The class is cached lazily after its first load and shared by all instances. Its name
     * selects the ApplyMsg resource bundle.
     */
    static Class applyMsgClass;

    /**
     * Constructor
     * @param locale_
     */
    public ServerDataSource(Locale locale_) {
        // DS locale - used for NLS sorting.
        setLocale(locale_);

        // This must follow setLocale, because the bundle is looked up for getLocale.
        initDataSource();

        if (s_log.isDebugEnabled()) {
            s_log.debug("ServerDataSource : Constructor -> OUT");
        }
    }

    /**
     * set the rows of the table
     * @param vData_
     */
    public void populateData(Vector vData_) {
        // The vector is kept by reference. A null argument makes getRowCount and the row checks
        // throw.
        this.vData = vData_;

    }

    /**
     * initialize the data source and pre-load column names with locale specific
     * values
     */
    private void initDataSource() {
        if (s_log.isDebugEnabled()) {
            s_log.debug("ServerDataSource : initDataSource -> IN");
        }

        // The column count follows the column name ids.
        columnNames = new String[getColumnCount()];

        // load the bundle named after the messages class, caching the class
        ResourceBundle rbundle = ResourceBundle.getBundle(
                (applyMsgClass == null ? (applyMsgClass = loadClass("oracle.sysman.db.rsc.streams.ApplyMsg"))
                        : applyMsgClass).getName(), getLocale());

        // A missing key makes getString throw, which aborts construction.
        for (int index = 0; index < columnNameIDs.length; index++) {
            columnNames[index] = rbundle.getString(columnNameIDs[index]);
        }

        // if no data populated yet, simply instantiate a vector
        if (vData == null) {
            // Starts with an empty vector so that the row count is 0 before any data arrives.
            vData = new Vector();
        }

        if (s_log.isDebugEnabled()) {
            s_log.debug("ObjectsDataSource : initDataSource -> OUT");
        }
    }

    /**
     * get number of columns in the table, interface implementation
     */
    public int getColumnCount() {
        return columnNameIDs.length;
    }

    public int getColumnType(int columnIndex) {
      return 0;
    }

    /**
     * get a array of column names
     */
    public String[] getColumnNames() {
        return columnNames;
    }

    /**
     * get the number of rows in the data set.
     */
    public int getRowCount() {
        return vData.size();
    }

    /**
     * retrieve the display value at the given row and column
     */
    public Object getDataAt(int rowIndex, int columnIndex) {
        // An empty string is returned for any row or column out of range.
        Object obj = "";
        if (isValidColIndex(columnIndex) && isValidRowIndex(rowIndex)) {
            // Every element must be a ServerData, or this cast throws ClassCastException.
            ServerData cData = (ServerData) vData.get(rowIndex); // get the server data

            switch (columnIndex) {
            case 0:
                obj = BeanUtils.prepForDisplay(cData.getServerID());
                break;
            case 1:
                obj = BeanUtils.prepForDisplay(cData.getXidusn());
                break;
            case 2:
                obj = BeanUtils.prepForDisplay(cData.getXidslt());
                break;
            case 3:
                obj = BeanUtils.prepForDisplay(cData.getXidsqn());
                break;
            case 4:
                obj = BeanUtils.prepForDisplay(cData.getTxnAssg());
                break;
            case 5:
                obj = BeanUtils.prepForDisplay(cData.getTxnApplied());
                break;
            default:
                break;
            }
        } else {
            if (s_log.isDebugEnabled()) {
                s_log.debug("Row index : " + rowIndex);
                s_log.debug("Col index : " + columnIndex);
            }
        }

        return obj; // return the data for the given locations.

    }

    /**
     * implementation of the getUIDataSource() method to return UI data source
     */
    public ServerUIDataSource getUIDataSource() {
        // Created once and reused. ServerStatsBean builds its own ServerUIDataSource and does not
        // go through this method.
        if (uiDS == null) {
            uiDS = new ServerUIDataSource(this); // initialize the data source
        }

        return uiDS;
    }

    /**
     * private method for range checks
     */
    private boolean isValidRowIndex(int rowIndex) {
        // This depends on vData staying non-null after populateData.
        return rowIndex > -1 && rowIndex < vData.size();
    }

    /**
     * private method for range checks
     */
    private boolean isValidColIndex(int columnIndex) {
        return columnIndex > -1 && columnIndex < getColumnCount();
    }

    /**
     * from Class
     */
    static Class loadClass(String s) {
        try {
            // The checked exception becomes an Error, so a missing class fails outright.
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
