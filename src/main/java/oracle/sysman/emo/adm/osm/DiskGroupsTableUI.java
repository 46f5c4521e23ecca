/*
 * Renders the disk group table from a DiskGroupsDataSource, turning its raw strings into display
 * values. These include locale-formatted sizes, N/A for dismounted groups, links to the group and
 * operations pages, usage bar images, and an offline-disk count beside the member-disk count. The
 * constructor requires a DiskGroupsDataSource and reads its locale and version flag from it. The
 * three-argument getDataAt reads raw strings from the superclass, while the two-argument getDataAt
 * applies formatting and is also what isDismounted and the bar images read.
 */
package oracle.sysman.emo.adm.osm;

import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.db.util.Cigar;

public class DiskGroupsTableUI extends OSMObjectsTableUI
{
    /**
     * Indexes follow the column order of DiskGroupsDataSource; HIDDENNAME_COL_IDX is the second
     * copy of NAME.
     */
    private static final int NAME_COL_IDX = 0;
    private static final int STATE_COL_IDX = 1;
    private static final int REDUNDANCY_COL_IDX = 2;
    private static final int USABLE_COL_IDX = 3;
    private static final int SIZE_COL_IDX = 4;
    private static final int USED_COL_IDX = 5;
    private static final int USEDPCT_COL_IDX = 6;
    private static final int DISKS_COL_IDX = 7;
    private static final int PENDING_COL_IDX = 8;
    private static final int HIDDENNAME_COL_IDX = 9;
    private static final int OFFLINE_COL_IDX = 10;

    /**
     * Display types per column, used in place of the data source's types for rendering and for the
     * alignment choice in getColumnAlignment.
     */
    private        int columnTypes[] =
    {
        103,
        0,
        0,
        1,
        1,
        103,
        1,
        103,
        100,
        105,
        1
    };

    /**
     * Items of the used column: four bar images, indexes 0 to 3 in getImageAt, then the text item
     * at index 4.
     */
    private int[] itemTypes2 =
    {
        101,
        101,
        101,
        101,
        0
    };

    /**
     * Two items for the name column, which getImageAt pairs with the volume icon.
     */
    private int[] itemTypes =
    {
        101,
        100,
    };

    /**
     * Item positions inside the member-disk cell; getDataAt returns text for the count and the
     * parentheses, and getImageAt supplies the down image for this column.
     */
    private static final int DISKS_ITEM = 0;
    private static final int LEFT_PAREN_ITEM = 1;
    private static final int OFFLINE_ITEM = 2;
    private static final int DOWN_ARROW_ITEM = 3;
    private static final int RIGHT_PAREN_ITEM = 4;

    private int[] memberDisksItemTypes =
    {
        1,
        0,
        0,
        101,
        0,
    };

    /**
     * Localized texts set by initStrings from the constructor; null before that.
     */
    private String m_NAmsg = null;
    private String m_leftParen = null;
    private String m_rightParen = null;
    private boolean m_verGE102 = false;

    /**
     * Loaded on first use by initStrings and then reused by every instance.
     */
    static Class dbMsgClass;
    static Class osmObjectMsgClass;

    public DiskGroupsTableUI(TwoDDataSource dataSource)
    {
        super(dataSource);

        // Display starts at the first row.
        indexOfFirstVisibleRow = 0;
        initStrings( ( (DiskGroupsDataSource) dataSource ).getLocale());
        m_verGE102 = ( (DiskGroupsDataSource) dataSource).isVersionGE102();
    }

    public int getColumnType(int col)
    {
        return columnTypes[col];
    }

    // Returns a URL for a viewOperations event that will display the selected row.
    public String getUrlAt(int rowIndex, int columnIndex)
    {
        // Links to the osmAdmin page with event viewOperations for the group named in this row;
        // columnIndex is not used.
        Hashtable params = new Hashtable();
        Map properties = getPageProperties();

        params.put("oname", getDataAt(rowIndex, NAME_COL_IDX));
        params.put("event", "viewOperations");
        return OsmUtil.getURL("/console/database/osm/osmAdmin", properties, params);
    }

    public int getItemCount(int rowIndex)
    {
        // The argument is compared against column indexes: NAME_COL_IDX gives two items,
        // USED_COL_IDX gives five, and any other value gives the five member-disk items.
        return (rowIndex == NAME_COL_IDX ? itemTypes.length :
                    (rowIndex == USED_COL_IDX ? itemTypes2.length : memberDisksItemTypes.length));
    }

    public int getItemType(int rowIndex,int itemIndex)
    {
        // Same selection as getItemCount, so itemIndex must stay below the count returned there or
        // the array access throws.
        return (rowIndex == NAME_COL_IDX ? itemTypes[itemIndex] :
                    (rowIndex == USED_COL_IDX ? itemTypes2[itemIndex] : memberDisksItemTypes[itemIndex]));
    }

    public String getUrlAt(int rowIndex,int columnIndex,int itemIndex)
    {
        // no link if Disk Group is dismounted.
        if (isDismounted(rowIndex) )
            return null;

        // The group name is read from the clicked column through the overriding two-argument
        // getDataAt, then sent with event edit to the diskGroup page.
        Hashtable params = new Hashtable();

        params.put("oname", getDataAt(rowIndex, columnIndex));
        params.put("event", "edit");
        return OsmUtil.getURL("/console/database/osm/diskGroup", getPageProperties(), params);
    }

    public Object getDataAt(int rowIndex,int columnIndex,int itemIndex)
    {
        // The name column returns the raw name, without the padding added at the end of this
        // method.
        if (columnIndex == NAME_COL_IDX)
            return super.getDataAt(rowIndex,columnIndex);

        if (columnIndex == DISKS_COL_IDX)
        {
            if (itemIndex == DISKS_ITEM)
            {
                if ( isDismounted(rowIndex) )
                    return m_NAmsg;

                return super.getDataAt(rowIndex, columnIndex);
            }
            else
            {
                // Items other than the count appear only when OFFLINE_DISKS is nonzero, and null
                // leaves them empty. With "2" the parentheses and 2 are returned; with "0", which
                // is always the case before 10.2, all three are null.
                String offlineCount = (String)super.getDataAt(rowIndex, OFFLINE_COL_IDX);

                if (Integer.parseInt(offlineCount) == 0)
                    return null;

                switch(itemIndex)
                {
                case LEFT_PAREN_ITEM:
                    return m_leftParen;

                case OFFLINE_ITEM:
                    return offlineCount;

                case RIGHT_PAREN_ITEM:
                    return m_rightParen;
                }
            }
        }

        // Every remaining column shows N/A for a dismounted group.
        if (isDismounted(rowIndex) )
            return m_NAmsg;

        // The text item after the four bar images shows used GB, with at most two fraction digits
        // in the request locale.
        if (columnIndex == USED_COL_IDX && itemIndex == RIGHT_PAREN_ITEM)
        {
            NumberFormat nf = NumberFormat.getInstance(getRequest().getLocale());
            nf.setMaximumFractionDigits(2);
            return nf.format(Double.valueOf( (String) super.getDataAt(rowIndex, columnIndex)));
        }

        // All other cells are the raw value prefixed by three spaces.
        return "   " + super.getDataAt(rowIndex, columnIndex);
    }

    public Object getDataAt(int rowIndex,int columnIndex)
    {
        // For a dismounted group, both used columns return the localized N/A text in place of a
        // number.
        if ((columnIndex == USED_COL_IDX ||columnIndex == USEDPCT_COL_IDX ) && isDismounted(rowIndex))
        {
            return m_NAmsg;
        }
        else if (columnIndex == USEDPCT_COL_IDX || columnIndex == SIZE_COL_IDX || columnIndex == USABLE_COL_IDX)
        {
              NumberFormat nf = NumberFormat.getInstance(getRequest().getLocale());
              nf.setMaximumFractionDigits(2);
              return nf.format(Double.valueOf( (String) super.getDataAt(rowIndex, columnIndex)));
        }

        return super.getDataAt(rowIndex, columnIndex);
    }

    public String getImageAt(int rowIndex,int columnIndex,int itemIndex)
    {
        if (columnIndex == NAME_COL_IDX)
        {
            // The name column uses the same volume icon for every row and item.
            return getContextPath() +"/images/database/storage/ioTopVolume.gif";
        }

        if (columnIndex == DISKS_COL_IDX)
        {
            // The member-disk column shows the down image only when OFFLINE_DISKS is nonzero.
            String offlineCount = (String)super.getDataAt(rowIndex, OFFLINE_COL_IDX);

            if (Integer.parseInt(offlineCount) != 0)
                return getContextPath() +"/images/down.gif";

            return null;
        }

        Hashtable cigarData = new Hashtable();

        // Cigar.getCigarData fills the table with source, width and height entries for bar images
        // 0 to 3. It is given used and size as returned by the two-argument getDataAt, so size
        // arrives locale-formatted and a dismounted row passes the N/A text for used.
        Cigar.getCigarData(getRequest(), cigarData,
            (String)getDataAt(rowIndex, USED_COL_IDX), (String)getDataAt(rowIndex, SIZE_COL_IDX));

        switch(itemIndex)
        {
        case 0:
            return (String) cigarData.get("img0Src");
        case 1:
            return (String) cigarData.get("img1Src");
        case 2:
            return (String) cigarData.get("img2Src");
        case 3:
            return (String) cigarData.get("img3Src");
        }
        return null;
    }

    public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex)
    {
        // The name icon and the down image are both 16 pixels wide; other widths come from the
        // same bar data as getImageAt, computed again on each call.
        if (columnIndex == NAME_COL_IDX || columnIndex == DISKS_COL_IDX)
            return "16";

        Hashtable cigarData = new Hashtable();

        Cigar.getCigarData(getRequest(), cigarData,
            (String) getDataAt(rowIndex, USED_COL_IDX), (String) getDataAt(rowIndex, SIZE_COL_IDX));

        switch (itemIndex)
        {
        case 0:
            return (String) cigarData.get("img0Width");
        case 1:
            return (String) cigarData.get("img1Width");
        case 2:
            return (String) cigarData.get("img2Width");
        case 3:
            return (String) cigarData.get("img3Width");
        }

        return null;
    }

    public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex)
    {
        // Heights follow the same split as getImageWidthAt.
        if (columnIndex == NAME_COL_IDX || columnIndex == DISKS_COL_IDX)
            return "16";

        Hashtable cigarData = new Hashtable();

        Cigar.getCigarData(getRequest(), cigarData,
            (String) getDataAt(rowIndex, USED_COL_IDX), (String) getDataAt(rowIndex, SIZE_COL_IDX));

        switch (itemIndex)
        {
        case 0:
            return   (String) cigarData.get("img0Height");
        case 1:
            return (String) cigarData.get("img1Height");
        case 2:
            return (String) cigarData.get("img2Height");
        case 3:
            return (String) cigarData.get("img3Height");
        }
        return null;
    }

    public int getItemSpacing(int tableRow)
    {
        // 5px space between the items of the name column
        return tableRow == NAME_COL_IDX ? 5 : 0;
    }

    public int getColumnAlignment(int col)
    {
        // Count columns take one fixed alignment, columns of display type 103 take another, and
        // the rest defer to the superclass.
        if (col == DISKS_COL_IDX || col == PENDING_COL_IDX)
            return 202;

        return getColumnType(col) == 103 ?
                    201 :
                    super.getColumnAlignment(col);
    }

      // Returns the name of the form field that will contain the selected rows.
    public String getFormValueName(int tableRow)
    {
        // The tableRow argument is ignored, so every row submits under NAME.
        return "NAME";
    }

    public boolean isColumnHidden(int column)
    {
        // The offline count is always hidden because it only feeds the member-disk cell; usable
        // space is hidden before 10.2, where the query returns a literal 0.
        if ((column == OFFLINE_COL_IDX) || (column == USABLE_COL_IDX && !m_verGE102))
            return true;
        else
            return false;
    }

      // Returns true if the state of the table cell is DISMOUNTED.
    public boolean isDismounted(int tableRow)
    {
        // Exact, case-sensitive match on the state text; a null state gives false.
        return "DISMOUNTED".equals(getDataAt(tableRow, STATE_COL_IDX));
    }

    public void initStrings(Locale locale)
    {
        // Each bundle's base name is the name of a class loaded and cached on first call. A
        // missing class raises NoClassDefFoundError through loadClass, and a missing key raises
        // MissingResourceException.
        m_NAmsg = ResourceBundle.getBundle(
            (dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).
            getName(), locale).getString("N_A");

        ResourceBundle rb = ResourceBundle.getBundle(
                (osmObjectMsgClass == null ? osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg") : osmObjectMsgClass).
                getName(), locale);

        m_rightParen = rb.getString("RIGHT_PAREN");
        m_leftParen = rb.getString("LEFT_PAREN");
    }

    static Class loadClass( String className )
    {
        Class result = null;
        try
        {
            // ClassNotFoundException becomes an unchecked NoClassDefFoundError, so callers need
            // not declare it.
            result = Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
        return result;
    }
}
