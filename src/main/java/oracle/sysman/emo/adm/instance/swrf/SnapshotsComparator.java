package oracle.sysman.emo.adm.instance.swrf;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * Compares two objects based on the given column.
 * This figures out which column it is working with, depending on the column index
 * passed in.
 */
public class SnapshotsComparator implements Comparator
{
    private int columnIndex;
    private boolean ascending;

    /**
     * Constructor.
     *
     * @param columnIndex the current column
     * @param ascending true for ascending, false for descending.
     */
    public SnapshotsComparator(int columnIndex, boolean ascending)
    {
        this.columnIndex = columnIndex;
        this.ascending = ascending;
    }

    /**
     * Compares two instances of this class by sort order and column.
     *
     * @param o the object to compare to
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof SnapshotsComparator))
        {
            return false;
        }
        else
        {
            SnapshotsComparator sc = (SnapshotsComparator)o;
            return (sc.columnIndex == columnIndex && sc.ascending == ascending);
        }
    }

    /**
     * Compares two objects.
     *
     * @param o1 the first object holding the data
     * @param o2 the second object holding the data
     */
    public int compare(Object o1, Object o2)
    {
        Object[] a1 = (Object[])o1;
        Object[] a2 = (Object[])o2;
        Object item1, item2;

        if (columnIndex == 0)
        {
            // Column layout: 0 is the snapshot ID and 1 the instance number (both Integer), 2 the
            // capture time, 5 the startup time (both Timestamp), and 3 and 4 are Strings. The
            // casts throw if a row breaks this layout.
            item1 = (Integer)a1[0];
            item2 = (Integer)a2[0];
        }
        else if (columnIndex == 1)
        {
            item1 = (Integer)a1[1];
            item2 = (Integer)a2[1];
        }
        else if (columnIndex == 2)
        {
            item1 = (Timestamp)a1[2];
            item2 = (Timestamp)a2[2];
        }
        else if (columnIndex == 3)
        {
            item1 = (String)a1[3];
            item2 = (String)a2[3];
        }
        else if (columnIndex == 4)
        {
            item1 = (String)a1[4];
            item2 = (String)a2[4];
        }
        else if (columnIndex == 5)
        {
            item1 = (Timestamp)a1[5];  // Startup Timestamp
            item2 = (Timestamp)a2[5];
        }
        else
        {
            item1 = a1[columnIndex];
            item2 = a2[columnIndex];
        }

        // For descending order the arguments are swapped instead of negating the result, which
        // avoids trouble when compareTo returns Integer.MIN_VALUE.
        if (columnIndex == 0 || columnIndex == 1)
        {
            if (ascending)
            {
                return ((Integer)item1).compareTo((Integer)item2);
            }
            else
            {
                return ((Integer)item2).compareTo((Integer)item1);
            }
        }
        else if (columnIndex == 2 || columnIndex == 5)
        {
            if (ascending)
            {
                return ((Timestamp)item1).compareTo((Timestamp)item2);
            }
            else
            {
                return ((Timestamp)item2).compareTo((Timestamp)item1);
            }
        }
        else
        {
            if (ascending)
            {
                // String comparison is by code point, not locale-aware, and a null cell throws a
                // NullPointerException.
                return ((String)item1).compareTo((String)item2);
            }
            else
            {
                return ((String)item2).compareTo((String)item1);
            }
        }
    }
}
