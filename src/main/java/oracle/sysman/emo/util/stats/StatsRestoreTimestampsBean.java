package oracle.sysman.emo.util.stats;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Table bean listing the statistics restore timestamps. The super-class
 * renderer handles the rendering of standard items (like the select button).
 * This class handles other non-standard renderings/content.
 */
public class StatsRestoreTimestampsBean extends StatsUID {

    static Class cachedClass;
    private static final Category m_log = Category.getInstance(cachedClass == null ? (cachedClass = loadClass("oracle.sysman.emo.util.stats.StatsRestoreTimestampsBean")) : cachedClass);

    /**
     * Column type 0 selects the string comparator in the constructor; only type 1 is numeric.
     */
    private static int[] m_colTypes = { 0 };

    private String[] m_colNames = { "Timstamp" };

    private static int[] m_colItemCount = { -1 };

    public static final int SELECTION_TIMESTAMP = 0;

    /**
     * This constructor sets no columns or comparators; use the titled constructor for a usable
     * table.
     */
    public StatsRestoreTimestampsBean() {
    }

    public StatsRestoreTimestampsBean(String tableTitle) {
        super(m_colTypes, m_colItemCount, tableTitle);
        setColumnNames(m_colNames);
        for (int colIdx = 0; colIdx < m_colNames.length; colIdx++) {
            // Every column starts with sorting status 1.
            setColumnSortingStatus(colIdx, 1);
            // column type 1 is numeric
            if (m_colTypes[colIdx] == 1) {
                setComparator(colIdx, new StatsUIDComparatorNumeric(colIdx));
            } else {
                setComparator(colIdx, new StatsUIDComparatorString(colIdx));
            }
        }
    } // StatsRestoreTimestampsBean

    /**
     * Initialize this stats bean with a fixed list of restore timestamps.
     */
    public void init(PageInfo e, Hashtable static_data) {
        Object p_phase = null;
        Object p_type = null;
        Object p_job_owner = null;
        Object p_job_status = null;
        Object p_hosts = null;
        Object p_from_job_date = null;
        // The return value is discarded; the p_ locals below are never read.
        e.getServletRequest();

        // Selection and rows are replaced, so calling init again drops earlier data.
        this.m_selectedRowsList = new ArrayList();

        this.rows = new Vector();

        // getting EMConnection
        getEMConnection(e);

        // A row must be allocated with addRows before setDataAt can write to its index.
        this.addRows(1); // allocate a row ( the zeroth row which has index 0).
                         // This does the
                         // expansion of the internal primary data vector..
        this.setDataAt(0, SELECTION_TIMESTAMP, "Feb 5, 2004 3:06:37 AM -05:00");

        this.addRows(1);
        this.setDataAt(1, SELECTION_TIMESTAMP, "Feb 2, 2004 5:20:00 AM -05:00");

        this.addRows(1);
        this.setDataAt(2, SELECTION_TIMESTAMP, "Feb 1, 2004 5:06:37 AM -05:00");

    }

    /**
     * Unknown selector keys return null, and a null selectorData throws NullPointerException.
     */
    public Object selectValue(RenderingContext context, Object selectorData) {
        Object value = null;
        // If table data is needed
        if (selectorData.equals("rowData")) {
            value = getRowData(); // only returns rows in the ROI (current
                                  // view)
        }
        // Number of rows (for setting selected items)
        else if (selectorData.equals("numRows")) {
            value = new Integer(getLength());
        }
        // start index within bean
        else if (selectorData.equals("startIndex")) {
            value = new Integer(getStartIndex());
        }
        // the table selection state
        else if (selectorData.equals("selectType")) {
            value = getSelectType();
        } else if (selectorData.equals("selected")) {
            // m_rowIndex must already point at the row being rendered for "selected" and
            // "restoreTimestamp" to match.
            value = new Boolean(isSelected(m_rowIndex));
        } else if (selectorData.equals("restoreTimestamp")) {
            value = getDataAt(m_rowIndex, SELECTION_TIMESTAMP);
        }
        return value;
    } // selectValue

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // StatsRestoreTimestampsBean
