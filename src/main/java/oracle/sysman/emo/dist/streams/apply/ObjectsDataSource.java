package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**

 <p>
 This class acts as a data source for the objects table
 <p>

 */

public class ObjectsDataSource extends AbstractTwoDDataSource {
    /**
     * logging category
     */
    private static final Category s_log = Category
            .getInstance("emo.streams.apply");

    /**
     * array holding the resource bundle ids of column headers
     */
    private String[] columnNameIDs = {"NAME", "RULE_SET","CHANGE_TYPE","RULE_NAME","RULE_TYPE","SAME_RULE_CONDITION"};

    /**
     * array holding the column headers */
    private String[] columnNames = null;

    /**
     * reference to the UIDataSource based on this data source
     */
    private ObjectsUIDataSource uiDS = null;

    /**
     * vector holding the data for the table
     */
    private Vector vData = null;

    /**
     * The class is cached lazily after its first load and shared by all instances. Its name
     * selects the resource bundle.
     */
    static Class streamsMsgClass;

    /**
     * Constructor
     * @param locale_
     */
    public ObjectsDataSource(Locale locale_) {
        // DS locale - used for NLS sorting.
        setLocale(locale_);

        // This must run after setLocale, because the bundle lookup uses getLocale.
        initDataSource();

        if (s_log.isDebugEnabled()) {
            s_log.debug("ObjectsDataSource : Constructor -> OUT");
        }
    }

    /**
     * set the rows of the table
     * @param vData_
     */
    public void populateData(Vector vData_) {
        if (s_log.isDebugEnabled()) {
            s_log.debug("ObjectsDataSource : pupulateData -> IN");
        }

        // The caller's vector is kept, not copied, so later changes to it show in the table.
        // Passing null would make getRowCount throw.
        this.vData = vData_;

        if (s_log.isDebugEnabled()) {
            s_log.debug("ObjectsDataSource : populateData -> OUT");
        }
    }

    /**
     * initialize the data source and pre-load column names with locale specific
     * values
     */
    private void initDataSource() {
        if (s_log.isDebugEnabled()) {
            s_log.debug("ObjectsDataSource : initDataSource -> IN");
        }

        // The column count follows the column name ids.
        columnNames = new String[getColumnCount()];

        // load the bundle named after the messages class, caching the class
        ResourceBundle rbundle = ResourceBundle.getBundle(
                (streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg"))
                        : streamsMsgClass).getName(), getLocale());

        // Every ID must exist in the bundle. getString throws MissingResourceException for a
        // missing key, which fails the constructor.
        for (int index = 0; index < columnNameIDs.length; index++) {
            columnNames[index] = rbundle.getString(columnNameIDs[index]);
        }

        // if no data populated yet, simply instantiate a vector
        if (vData == null) {
            // An empty vector lets getRowCount return 0 before populateData is called.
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
      // Returns 100 only for column 3, the rule name. Every other column returns 0.
      if(columnIndex==3)  // Rule column should be rendered as a link
        return 100;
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
        // An index out of range gives an empty string, not an exception, and is logged only at
        // debug level.
        Object obj = "";
        if (isValidColIndex(columnIndex) && isValidRowIndex(rowIndex)) {
            // Every element of vData must be an ObjectsData, or this cast throws
            // ClassCastException.
            ObjectsData cData = (ObjectsData) vData.get(rowIndex); // get the
            // ObjectsData

            switch (columnIndex) {
            case 0:
                obj = BeanUtils.prepForDisplay(cData.getObjName());
                break;
            case 1:
                obj = BeanUtils.prepForDisplay(cData.getRulesetType());
                break;
            case 2:
                obj = BeanUtils.prepForDisplay(cData.getChangeType());
                break;
            case 3:
                obj = BeanUtils.prepForDisplay(cData.getRuleName());
                break;
            case 4:
                obj = BeanUtils.prepForDisplay(cData.getRuleType());
                break;
            case 5:
                obj = BeanUtils.prepForDisplay(cData.getSameRuleCondition());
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
    public ObjectsUIDataSource getUIDataSource() {
        // The UI data source is created once and reused, so every caller shares one instance.
        if (uiDS == null) {
            uiDS = new ObjectsUIDataSource(this); // initialize the data source
        }

        return uiDS;
    }

    /**
     * private method for range checks
     */
    private boolean isValidRowIndex(int rowIndex) {
        // This reads vData directly and so would throw if vData were null. initDataSource makes
        // sure it is not null at construction.
        return rowIndex > -1 && rowIndex < vData.size();
    }

    /**
     * private method for range checks
     */
    private boolean isValidColIndex(int columnIndex) {
        return columnIndex > -1 && columnIndex < getColumnCount();
    }

    /**
     * clear the data source
     */
    public void clearDataSource() {
        // remove all elements in the vector
        if (vData != null && vData.size() > 0) {
            // Empties the shared vector that was handed in, so this also clears the caller's copy.
            vData.removeAllElements();
        }
    }

    /**
     * from Class
     */
    static Class loadClass(String s) {
        try {
            // The checked ClassNotFoundException is wrapped in an Error, so a missing class fails
            // outright instead of being passed back.
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
