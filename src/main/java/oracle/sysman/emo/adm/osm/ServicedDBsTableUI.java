package oracle.sysman.emo.adm.osm;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.eml.mntr.target.TargetData;

//---------------------------------------------------------------------------
/**
 * ServicedDBsTableUI
 * Table UI class for serviced databases.
 */
//---------------------------------------------------------------------------
public class ServicedDBsTableUI extends SimpleTableUIDataSource
{

    // ---------------------------------------------
    // Members
    // ---------------------------------------------

    // Type codes of the table columns
    int[] columnTypes = new int[] { 100, // NAME
            0, // DG_LIST
            1, // SPACE_USED_GB
            102, // AVAILABILITY
            103, // ALERTS
            0, // STATE
            0, // STATE
            0, // DB_LINK
            0, // AVAIL_LINK
            0, // WARNING_ALERTS_LINK
            0, // CRITICAL_ALERTS_LINK
            0, // DB_NAME
    };
    /**
     * Both items of the alerts cell use type 100.
     */
    private int[] itemTypes1 = new int[] { 100, 100 };

    /**
     * When false, the availability column has no link.
     */
    private boolean m_bLicensed = true;

    // ---------------------------------------------
    // Constructor
    // ---------------------------------------------

    // Constructor
    public ServicedDBsTableUI(TwoDDataSource m_tds)
    {
        super(m_tds);

        indexOfFirstVisibleRow = 0;
    }

    public void setLicensed(boolean value) { m_bLicensed = value; }
    public boolean isLicensed() { return m_bLicensed; }

    // Method to determine the type of column
    public int getColumnType(int colIndex) { return (this.columnTypes[colIndex]); }

    /**
     * Hides every column from WARNING_INDEX on: the warning and critical counts, the links and the
     * database name are data used by other cells.
     */
    public boolean isColumnHidden(int colIndex)
    {
        // return true for columns that must be excluded from the display
        if(colIndex >= ServicedDBsDataSource.WARNING_INDEX) {
            return true;
        }
        return false;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : getUrlAt
    //
    // Method to return the url entry ( the action ) for a particular cell.
    //
    // Params : row : row of the cell for which the url should be computed
    //          column: column of the cell for which the url should be computed
    //          linkIndex: specifies whether it is the first or second link of a non Simple link cell
    ///////////////////////////////////////////////////////////////////////////
    public String getUrlAt(int row, int column, int linkIndex)
    {
        if (linkIndex == 0)
            return (String) getDataAt(row, ServicedDBsDataSource.WARNING_ALERTS_LINK_INDEX);
        else
            return (String) getDataAt(row, ServicedDBsDataSource.CRITICAL_ALERTS_LINK_INDEX);
    }


    //---------------------------------------------------------------------------
    /**
     * Method to return the URL entry ( the action ) for a particular cell
     * @param row row of the cell for which the URL should be computed
     * @param column column of the cell for which the URL should be computed
     */
    //---------------------------------------------------------------------------
    public String getUrlAt(int row, int column)
    {
        // Only the availability column links to the availability page; every other column uses the
        // database link.
        if (column == ServicedDBsDataSource.TARGET_AVAIL_INDEX) {
            return isLicensed() ? (String) getDataAt(row, ServicedDBsDataSource.AVAIL_LINK_INDEX) : null; 
        } else {
            return (String) getDataAt(row, ServicedDBsDataSource.DB_LINK_INDEX);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : getItemCount
    //
    // Method to return the number of items (warning/critical ) to be displayed for a particular cell.
    //
    // Params : row : row of the cell
    ///////////////////////////////////////////////////////////////////////////
    public int getItemCount(int row)
    {
        // Always two items: warning and critical.
        return 2;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Method : getItemType
    //
    // Method to return the item type (warning/critical ) of an item for a particular cell.
    //
    // Params : row : row of the cell
    //        itemIndex : index of the item whose item type has to be determined
    ///////////////////////////////////////////////////////////////////////////
    public int getItemType(int row, int itemIndex)
    {
        return itemTypes1[itemIndex];
    }


    // ---------------------------------------------
    // UIX Accessor methods
    // ---------------------------------------------

    ///////////////////////////////////////////////////////////////////////////
    // Method : getDataAt
    //
    // Method to return the data of an item in a particular cell.
    //
    // Params : row : row of the cell
    //          column: column of the cell
    //          itemIndex :index of the item
    ///////////////////////////////////////////////////////////////////////////
    public Object getDataAt(int row, int column, int itemIndex)
    {
        Object value = null; 
        if (column==ServicedDBsDataSource.TARGET_AVAIL_INDEX) {
            value = this.getDataAt(row, (column + itemIndex));
        } else {
            value = this.getDataAt(row, (column + itemIndex + 1));
        }
        
        // Only the first item gets a "not monitored" text in place of null; the second stays null.
        if (value == null && itemIndex == 0)
        {
            // Give an appropriate message
            ResourceBundle resBundle = ResourceBundle.getBundle(
                    (osmObjectMsgClass == null ?
                    		(osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(),
                    ((ServicedDBsDataSource) getTwoDDataSource()).getLocale());

            return resBundle.getString("NOT_MONITORED");

        }
        else
        {
            return value;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : getImageAt
    //
    // Method to return the image (warning/critical ) to be used for a particular cell.
    //
    // Params : row : row of the cell
    //          column: column of the cell
    ///////////////////////////////////////////////////////////////////////////
    public String getImageAt(int row, int column)
    {
        return (String) getDataAt(row, ServicedDBsDataSource.STATUS_ICON_INDEX);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : getItemSpacing
    //
    // Method to return the item spacing (warning/critical ) to separate multiple items.
    //
    // Params : row : row of the cell
    ///////////////////////////////////////////////////////////////////////////
    public int getItemSpacing(int row)
    {
        return 5;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Method : getColumnAlignment
    //
    // returns the alignment of the column
    ///////////////////////////////////////////////////////////////////////////
    public int getColumnAlignment(int columnIndex)
    {
        // Alerts and availability columns, marked by type 103 and 102, get their own alignment
        // codes.
        if (getColumnType(columnIndex) == 103)
        {
            return 202;
        }
        else if (getColumnType(columnIndex) == 102)
        {
            return 203;
        }
        else
        {
            return super.getColumnAlignment(columnIndex);
        }
    }


    public Object getInlineStyleAt(int row, int column, int itemIndex)
    {
        // Item 0 of the alerts column is styled as a warning and item 1 as critical.
        if ((itemIndex == 0) && (column == ServicedDBsDataSource.STATUS_ICON_INDEX))
        {
            return TargetData.getWarningStyle();
        }
        else if ((itemIndex == 1) && (column == ServicedDBsDataSource.STATUS_ICON_INDEX))
        {
            return TargetData.getCriticalStyle();
        }
        return null;
    }

    public String getShortDescAt(int row, int column, int itemIndex)
    {

        ResourceBundle resBundle = ResourceBundle.getBundle(
                (sdkUiMsgClass == null ?
                		(sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),
                ((ServicedDBsDataSource) this.getTwoDDataSource()).getLocale());

        // Only the alerts column has a short description; the count is put into the message text.
        if (column == ServicedDBsDataSource.STATUS_ICON_INDEX)
        {
            String shortDesc = "";

            if (itemIndex == 0)
            {
                shortDesc = MessageFormat.format(resBundle.getString("WARNING_ALERTS_SHORT_DESC"), (String) this.getDataAt(row, ServicedDBsDataSource.WARNING_INDEX));
            }
            else if (itemIndex == 1)
            {
                shortDesc = MessageFormat.format(resBundle.getString("CRITICAL_ALERTS_SHORT_DESC"), (String) this.getDataAt(row, ServicedDBsDataSource.CRITICAL_INDEX));
            }

            return shortDesc;

        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Looks up a class by name; the result is cached in the static fields below
    ///////////////////////////////////////////////////////////////////////////
    static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    static Class osmObjectMsgClass;
    static Class sdkUiMsgClass;
}
