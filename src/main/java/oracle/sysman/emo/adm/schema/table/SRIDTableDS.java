/*
 * Serves a list of SpatialReferenceData rows as a read-only three-column table, with headers read
 * from a resource bundle for the given locale. Columns 0 and 1 both show the SRID as text and
 * column 2 shows the coordinate-system name. The constructor keeps the caller's list for display
 * plus a separate copy in the original order. sort reorders the displayed list in place, and
 * resetList rebuilds it from that copy and tells the paired SRIDTableUI, created on first request,
 * to show the first row again.
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SRIDTableDS extends AbstractTwoDDataSource {
    public static final short DIM_SELECT_INDEX = 0;
    public static final short DIM_SRID_INDEX = 1;
    public static final short CS_INDEX = 2;
    private String colNames[];
    private List list;
    private List origList = null;
    private SRIDTableUI tableUI;
    /**
     * Sort direction per comparator: index 0 is SRID and index 1 is coordinate system. Each sort
     * flips the entry it used, so repeated sorts on one column alternate between ascending and
     * descending.
     */
    private boolean sortAscending[] =
    {
        true, true
    };
    static Class spatialMsgClass;
    /**
     * Static, so every instance shares the two comparators, which sort creates lazily; sort sets
     * the direction on the comparator before each use.
     */
    private static SpatialRefComparator spatialRefComparators[] = new SpatialRefComparator[2];

    public SRIDTableDS(List list, Locale loc)
    {
        this.list = list;
        // Copies only the references; the displayed list is the caller's own object and is sorted
        // in place.
        copyOrigList(list);
        setLocale(loc);
        initialize();
    }

    public void copyOrigList(List srList)
    {
        if(srList == null)
            return;
        int listSize = srList.size();
        origList = new ArrayList(listSize);
        for(int i = 0; i < listSize; i++)
            origList.add(srList.get(i));

    }

    public int getColumnCount()
    {
        return 3;
    }

    public int getColumnType(int colIndex)
    {
        return columnTypes[colIndex];
    }

    public String[] getColumnNames()
    {
        return colNames;
    }

    public int getRowCount()
    {
        return list.size();
    }

    public SRIDTableUI getSRIDTableUI()
    {
        if(tableUI == null)
            tableUI = new SRIDTableUI(this);
        return tableUI;
    }

    public Object getDataAt(int rowIdx, int colIdx)
    {
        // With an empty list, column 1 shows placeholder text for any row index, and the other
        // columns get an empty string.
        if(list.size() == 0 && colIdx == 1)
            return "No data";
        if(list != null && rowIdx < list.size())
        {
            SpatialReferenceData srd = (SpatialReferenceData)list.get(rowIdx);
            switch(colIdx)
            {
            case 0:
                // Columns 0 and 1 both render m_SRID as text, so an SRID of 12 becomes "12".
                return (new StringBuffer()).append("").append(srd.m_SRID).toString();

            case 1:
                return (new StringBuffer()).append("").append(srd.m_SRID).toString();

            case 2:
                return srd.m_CS_NAME;
            }
        }
        // Row indexes past the end, and column indexes other than 0 to 2, yield an empty string.
        return "";
    }

    public boolean isReadOnly(int i, int j)
    {
        return true;
    }

    private void initialize()
    {
        setColumnTypes();
        setColumnNames();
    }

    private void setColumnTypes()
    {
        // The types are kept in the inherited columnTypes array that getColumnType reads; columns
        // 0 and 2 share one type code.
        columnTypes = new int[3];
        columnTypes[0] = 0;
        columnTypes[1] = 105;
        columnTypes[2] = 0;
    }

    private void setColumnNames()
    {
        colNames = new String[3];
        // The bundle class is looked up once and cached in spatialMsgClass; columns 0 and 1 get
        // the same SRID header.
        ResourceBundle res = ResourceBundle.getBundle((spatialMsgClass == null ? (spatialMsgClass = loadClass("oracle.sysman.db.rsc.sptl.SpatialMsg")) : spatialMsgClass).getName(), getLocale());
        colNames[0] = res.getString("SRID");
        colNames[1] = res.getString("SRID");
        colNames[2] = res.getString("COORDINATE_SYSTEM");
    }

    public int getColumnSortingStatus(int colIndex)
    {
        return 1;
    }

    public void sort(int colIndex, boolean ascent)
    {
        if(list == null || list.size() == 0)
            return;
        int idx = 0;
        // Any column other than 2, including 0, 1 or an out-of-range index, sorts by SRID; only
        // column 2 sorts by coordinate-system name.
        if(colIndex != 2)
        {
            idx = 0;
            if(spatialRefComparators[0] == null)
                spatialRefComparators[0] = new SpatialRefIDComparator();
        } else
        if(colIndex == 2)
        {
            idx = 1;
            if(spatialRefComparators[1] == null)
                spatialRefComparators[1] = new SpatialRefCSComparator();
        }
        SpatialRefComparator srfc = spatialRefComparators[idx];
        // The direction comes from sortAscending, not from the ascent argument. On a new data
        // source, the first sort on column 2 is ascending and the second is descending.
        srfc.setSortAscending(sortAscending[idx]);
        Collections.sort(list, srfc);
        sortAscending[idx] = !sortAscending[idx];
    }

    public void resetList()
    {
        // Does nothing if the constructor got a null list. Otherwise the display gets a new list
        // in the original order, separate from the caller's list, every direction resets to
        // ascending, and the UI scrolls to the top.
        if(list == null || origList == null)
            return;
        int listSize = origList.size();
        list = new ArrayList(listSize);
        for(int i = 0; i < listSize; i++)
            list.add(origList.get(i));

        for(int i = 0; i < sortAscending.length; i++)
            sortAscending[i] = true;

        getSRIDTableUI().setIndexOfFirstVisibleRow(0);
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException exception)
        {
            // A missing bundle class comes out as NoClassDefFoundError, an Error, so callers of
            // setColumnNames do not have to catch a checked exception.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    protected class SpatialRefCSComparator
        implements SpatialRefComparator
    {

        public boolean asc;

        public void setSortAscending(boolean ascent)
        {
            asc = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            SpatialReferenceData data1 = (SpatialReferenceData)o1;
            SpatialReferenceData data2 = (SpatialReferenceData)o2;
            // Uses plain String order, so uppercase names sort before lowercase ones.
            if(asc)
                return data1.m_CS_NAME.compareTo(data2.m_CS_NAME);
            else
                return data2.m_CS_NAME.compareTo(data1.m_CS_NAME);
        }

        public SpatialRefCSComparator()
        {
            asc = true;
        }
    }

    protected class SpatialRefIDComparator
        implements SpatialRefComparator
    {

        public boolean asc;

        public void setSortAscending(boolean ascent)
        {
            asc = ascent;
        }

        /**
         * Ascending returns 0 for equal SRIDs, 1 when the first is larger and -1 otherwise;
         * descending swaps the signs. So 5 against 3 gives 1 ascending and -1 descending.
         */
        public int compare(Object o1, Object o2)
        {
            int retVal = -1;
            SpatialReferenceData data1 = (SpatialReferenceData)o1;
            SpatialReferenceData data2 = (SpatialReferenceData)o2;
            if(asc)
            {
                if(data1.m_SRID == data2.m_SRID)
                    retVal = 0;
                else
                if(data1.m_SRID > data2.m_SRID)
                    retVal = 1;
            } else
            {
                retVal = 1;
                if(data1.m_SRID == data2.m_SRID)
                    retVal = 0;
                else
                if(data1.m_SRID > data2.m_SRID)
                    retVal = -1;
            }
            return retVal;
        }

        public SpatialRefIDComparator()
        {
            asc = true;
        }
    }

    /**
     * Adds a direction setter to Comparator, so sort can reuse one comparator instance for both
     * directions.
     */
    protected static interface SpatialRefComparator
        extends Comparator
    {

        public abstract void setSortAscending(boolean ascending);
    }

}
