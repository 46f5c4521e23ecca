/*
 * Backs the member disks table of one ASM disk group. It hands the row data, per-column types and
 * name-to-index maps to TableDataSource, then sorts by the disk column on construction.
 * selectValue answers two properties itself, the disk link URL and the usage bar image, and passes
 * every other property to the superclass. getSelectedDisks turns the rows marked selected into a
 * comma-separated list of disk names.
 */
package oracle.sysman.emo.adm.osm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.util.Cigar;

import org.apache.log4j.Priority;

public class MemberDisksDataSource extends TableDataSource
{
    // Variable for storing this ASM Disk Group's name
    private String m_dgName = null;

    //
    // Member Disks table support
    //

    // number of columns in table
    public final static int S_NUM_COLS = 8;

    // column names
    public final static String S_DISK_COL = "diskCol";
    public final static String S_FAIL_COL = "failCol";
    public final static String S_PATH_COL = "pathCol";
    public final static String S_RW_ERRS_COL = "rwErrsCol";
    public final static String S_STATE_COL = "stateCol";
    public final static String S_SIZE_COL = "sizeCol";
    public final static String S_USED_COL = "usedCol";
    public final static String S_USED_PCT_COL = "usedPctCol";
    /**
     * Not a table column and absent from both maps; selectValue answers it with the bar image
     * built from the used and size columns.
     */
    public final static String S_USED_COL_IMG = "usedColImg";

    // column sort order
    public final static String S_SORT_DISK_COL = "sortDiskCol";
    public final static String S_SORT_FAIL_COL = "sortFailCol";
    public final static String S_SORT_PATH_COL = "sortPathCol";
    public final static String S_SORT_RW_ERRS_COL = "sortRwErrsCol";
    public final static String S_SORT_STATE_COL = "sortStateCol";
    public final static String S_SORT_SIZE_COL = "sortSizeCol";
    public final static String S_SORT_USED_COL = "sortUsedCol";
    public final static String S_SORT_USED_PCT_COL = "sortUsedPctCol";

    // attributes for components
    public final static String S_DISK_DEST = "diskDest";

    // column data types
    private final static int[] s_columnTypes =
    {
        0,  // S_DISK_COL (0)
        0,  // S_FAIL_COL (1)
        0,  // S_PATH_COL (2)
        5,  // S_RW_ERRS_COL (3)
        0,  // S_STATE_COL (4)
        6,  // S_SIZE_COL (5)
        6,  // S_USED_COL (6)
        6   // S_USED_PCT_COL (7)
    };

    // Important column indices!
    private final static int S_DISK_COL_NUM = 0;
    private final static int S_FAIL_COL_NUM = 1;
    private final static int S_PATH_COL_NUM = 2;
    private final static int S_RW_ERRS_COL_NUM = 3;
    private final static int S_STATE_COL_NUM = 4;
    private final static int S_SIZE_COL_NUM = 5;
    private final static int S_USED_COL_NUM = 6;
    private final static int S_USED_PCT_COL_NUM = 7;

    // Maps column names to column numbers.  Used by superclass.
    private final static HashMap s_colIndexMap = new HashMap(S_NUM_COLS);
    /**
     * Each column name maps to the matching index in s_columnTypes.
     */
    static
    {
        s_colIndexMap.put(S_DISK_COL, new Integer(S_DISK_COL_NUM));
        s_colIndexMap.put(S_FAIL_COL, new Integer(S_FAIL_COL_NUM));
        s_colIndexMap.put(S_PATH_COL, new Integer(S_PATH_COL_NUM));
        s_colIndexMap.put(S_RW_ERRS_COL, new Integer(S_RW_ERRS_COL_NUM));
        s_colIndexMap.put(S_STATE_COL, new Integer(S_STATE_COL_NUM));
        s_colIndexMap.put(S_SIZE_COL, new Integer(S_SIZE_COL_NUM));
        s_colIndexMap.put(S_USED_COL, new Integer(S_USED_COL_NUM));
        s_colIndexMap.put(S_USED_PCT_COL, new Integer(S_USED_PCT_COL_NUM));
    }

    // Maps column sort order attributes to column numbers.  Used by superclass.
    private final static HashMap s_sortIndexMap = new HashMap(S_NUM_COLS);
    /**
     * Sort attribute names map to the same indexes as their column names, so sortSizeCol orders by
     * column 5.
     */
    static
    {
        s_sortIndexMap.put(S_SORT_DISK_COL, new Integer(S_DISK_COL_NUM));
        s_sortIndexMap.put(S_SORT_FAIL_COL, new Integer(S_FAIL_COL_NUM));
        s_sortIndexMap.put(S_SORT_PATH_COL, new Integer(S_PATH_COL_NUM));
        s_sortIndexMap.put(S_SORT_RW_ERRS_COL, new Integer(S_RW_ERRS_COL_NUM));
        s_sortIndexMap.put(S_SORT_STATE_COL, new Integer(S_STATE_COL_NUM));
        s_sortIndexMap.put(S_SORT_SIZE_COL, new Integer(S_SIZE_COL_NUM));
        s_sortIndexMap.put(S_SORT_USED_COL, new Integer(S_USED_COL_NUM));
        s_sortIndexMap.put(S_SORT_USED_PCT_COL, new Integer(S_USED_PCT_COL_NUM));
    }

    public MemberDisksDataSource(List data,
                             String dgName,
                             Locale inLocale)
    {
        super(data, s_columnTypes, s_colIndexMap, s_sortIndexMap);

        super.setLocale( inLocale );

        // Used only to build the diskProp links, which carry the group name along with the disk
        // name.
        m_dgName = dgName;

        // set the initial sort status of members of table
        initializeColumnSortStatus();

        // initial table sort
        sort(S_DISK_COL_NUM, true);
    }

    //
    // Overridden methods.
    //

    public Object selectValue(RenderingContext context, Object property)
    {
        // Both special properties are computed for the row in m_rowIndex.
        Object result = null;

        try
        {
            // S_DISK_DEST yields the diskProp URL for this row's disk.
            if (property.equals(S_DISK_DEST))
            {
                result = getUrlAt(m_rowIndex);
            }
            else if( property.equals(S_USED_COL_IMG))
            {

                // The used and size cells are cast to Double here and passed to Cigar as float
                // text, so 1.5 becomes "1.5".
                Double used = (Double)getDataAt(m_rowIndex,S_USED_COL_NUM);
                Double total = (Double)getDataAt(m_rowIndex,S_SIZE_COL_NUM);
                Hashtable hashTable = new Hashtable();
                String usedStr = Float.toString(used.floatValue());
                String totalStr = Float.toString(total.floatValue());

                Cigar.getCigarData(m_pageInfo.getServletRequest(), hashTable,
                                        usedStr, totalStr);

                result = getCigarImage(hashTable);

            }

            // A null result, from any other property or a special one that produced nothing, falls
            // back to the superclass.
            if(result == null)
                result = super.selectValue(context, property);
        }
        catch (Exception x)
        {
            // Any exception, including a ClassCastException or NullPointerException from the used
            // or size cells, is logged at ERROR. The method then returns whatever result held,
            // usually null.
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("MemberDisksDS error getting " + property,x);
        }

        return result;
    }

    //
    // Private methods.
    //

    // Returns a URL for a diskProp event.
    private String getUrlAt(int rowIndex)
    {
        // The link carries the group name as oname and the disk name as mname, with event
        // diskProp, to the diskGroup page.
        Hashtable   hashtable = new Hashtable();

        hashtable.put("event", "diskProp");
        hashtable.put("oname", m_dgName);
        hashtable.put("mname", getDataAt(rowIndex, S_DISK_COL_NUM));

        return OsmUtil.getURL("/console/database/osm/diskGroup",
            getPageProperties(), hashtable);
    }

    // Returns a comma delimited string containing the names of the selected Disks.
    public String getSelectedDisks()
    {
        // Names are joined in current row order, which follows the last sort. If DISK1 and DISK3
        // are selected out of DISK1, DISK2 and DISK3, the result is "DISK1,DISK3"; with none
        // selected it is an empty string.
        int nRows = getRowCount();
        String selectedMembers = "";
        boolean firstDisk = true;

        for (int count = 0; count < nRows; count++)
        {
            if (getSelected(count))
            {
                if (firstDisk)
                    firstDisk = false;
                else
                    selectedMembers += ",";

                selectedMembers += getDataAt(count, S_DISK_COL_NUM);
            }
        }

        return selectedMembers;
    }

}
