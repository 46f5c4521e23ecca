package oracle.sysman.emo.adm.osm;

import java.util.List;
import java.util.Locale;

//---------------------------------------------------------------------------
/**
 * ServicedDBsDataSource
 * DataSource class for serviced databases.
 */
//---------------------------------------------------------------------------
public class ServicedDBsDataSource extends OSMObjectsDataSource
{

    // ---------------------------------------------
    // Private Static Members
    // ---------------------------------------------

    private static String[] columnIDs = new String[] { "NAME", "DISKGROUP(S)", "SPACE_USED_GB", "AVAILABILITY", "ALERTS", "STATE", "STATE", "", "", "", "", "", };

    // Type codes of the table columns in the data source for this page
    int[] columnTypes = new int[] { 0, // NAME
            0, // DG_LIST
            1, // SPACE_USED_GB
            1, // AVAILABILITY
            1, // ALERTS
            1, // STATE
            1, // STATE
            0, // DB_LINK
            0, // AVAIL_LINK
            0, // WARNING_ALERTS_LINK
            0, // CRITICAL_ALERTS_LINK
            0, // DB_NAME
    };

    // short form to use by descendants - useful in getDataAt()
    public static final int DISPLAY_NAME_INDEX           = 0;
    /**
     * These positions must match the order of columnIDs and columnTypes.
     */
    public static final int DG_LIST_INDEX                = 1;
    public static final int TOTAL_GB_INDEX               = 2;
    public static final int TARGET_AVAIL_INDEX           = 3;
    public static final int STATUS_ICON_INDEX            = 4;
    public static final int WARNING_INDEX                = 5;
    public static final int CRITICAL_INDEX               = 6;
    public static final int DB_LINK_INDEX                = 7;
    public static final int AVAIL_LINK_INDEX             = 8;
    public static final int WARNING_ALERTS_LINK_INDEX    = 9;
    public static final int CRITICAL_ALERTS_LINK_INDEX   = 10;
    public static final int DB_NAME_INDEX                = 11;
    /**
     * Number of columns in each row.
     */
    public static final int ATTRIBUTES_LENGTH            = 12;


    // ---------------------------------------------
    // Constructor
    // ---------------------------------------------

    public ServicedDBsDataSource(List m_rows, java.util.Locale locale)
    {
        // Sorting is set up after the superclass has loaded the rows, so the column count is
        // known.
        super(m_rows, columnIDs, locale);

        // set the sorting information
        this.initializeColumnSortStatus();
        this.setColumnComparators();
    }

    // ---------------------------------------------
    // DataSource Accessor Methods
    // ---------------------------------------------

    // Method to determine the type of column
    public int getColumnType(int colIndex) { return (this.columnTypes[colIndex]); }

}
