package oracle.sysman.emo.adm.instance.swrf;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * A data source for Snapshots.  This functions mainly as an ordinary data source, but
 * permitting sorting and the removal of rows up to a snapshot id or after an instance restart.
 */
public class SnapshotsDataSource extends AbstractTwoDDataSource
{

    /*
     * An array containing the column types, as used by the superclass.
     */
    private int[] columnTypes =
        {100, 1, 0, 0, 101, 105};
    /*
     * Column sorting status (1 = not sorted, 2 = ascending, 3 = descending).
     */
    private int[] sortingStatus =
        {1, 1, 1, 1, 1, 0};
    /*
     * The column names.  Note that we are going to use the localized version of the
     * column names, so we're going to look them up in the resource bundle.
     * Note that the last column name is empty and gets an empty header.
     */
    private String[] columnNames =
        {"ID", "INSTANCE_NUMBER", "CAPTURE_TIME", "COLLECTION_LEVEL", "WITHIN_BASELINE_RANGE", ""};

    /* The list of objects
     */
    private ArrayList /* Object[] */ m_objects;
    /* A list of snapshots that were removed, kept so they can be restored.
     */
    private ArrayList /* Object[] */ m_removedSnapshots = new ArrayList();

    /**
     * Constructor.
     *
     * @param objects the snapshot rows this data source holds.
     */
    public SnapshotsDataSource(ArrayList /* Object[] */ objects)
    {
        m_objects = objects;
        
        // A null list is allowed and reads as zero rows, but sort and most other methods still
        // assume a non-null list.
        if (m_objects != null)
        {
            sort(2, true);
        }
    }

    /**
     * sets the datasource.
     * @param objects the snapshot rows this data source holds.
     */
    public void setObjects(ArrayList objects)
    {
        // Unlike the constructor, this does not re-sort the list.
        m_objects = objects;
    }

    /**
     * Method implementation retrieves the number of columns.
     *
     * @return The number of columns in the data.
     */
    public int getColumnCount()
    {
        return columnTypes.length;
    }

    /**
     * Gets a column type.
     *
     * @param column the column number to retrieve
     * @return the int value.
     */
    public int getColumnType(int column)
    {
        return columnTypes[column];
    }

    /**
     * Gets the column names.
     */
    public String[] getColumnNames()
    {
        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());
        String[] columnNamesLoc = new String[columnNames.length];

        for (int i = 0; i < columnNames.length; i++)
        {
            if (columnNames[i].equals(""))
            {
                columnNamesLoc[i] = "";
            }
            else
            {
                columnNamesLoc[i] = RB.getString(columnNames[i]);
            }
        }

        return columnNamesLoc;
    }

    /**
     * Gets the column sorting status, for a particular column.
     *
     * @param column column to check
     * @return int the sorting order of the column.
     */
    public int getColumnSortingStatus(int column)
    {
        return sortingStatus[column];
    }

    /**
     * Method implementation retrieves the number of rows.
     *
     * @return The number of rows in the data.
     */
    public int getRowCount()
    {
        return (m_objects == null ? 0 : m_objects.size());
    }

    /**
     * Gets the first row whose capture time is not before a given time.
     *
     * @param timeValue the time.
     * @return int the row to which this time corresponds
     */
    public int findIndexForTime(Timestamp timeValue)
    {
        if (m_objects == null)
        {
            return 0;
        }

        // This re-sorts the shared list by capture time as a side effect so the linear scan can
        // stop at the first match.
        sort(2, true);

        int i = 0;

        for (i = 0; i < m_objects.size(); i++)
        {
            if (((Timestamp)getObjectAt(i)[2]).compareTo(timeValue) >= 0)
            {
                break;
            }
        }

        // If every capture time is earlier than timeValue, this returns the row count, which is
        // one past the last valid index.
        return i;
    }

    /**
     * Retrieves the data at a specific row and column, formatting the
     * capture time for the UI.
     *
     * @param rowIndex the row to query
     * @param columnIndex the column to query.
     * @return a java.lang.Object containing the data.
     */
    public Object getDataAt(int rowIndex, int columnIndex)
    {
        if (columnIndex == 2)
        {
            DateFormat dateFormatter =
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());

            return dateFormatter.format((Timestamp)getObjectAt(rowIndex)[columnIndex]);
        }
        else if (columnIndex == columnTypes.length - 1) // last one is link
        {
            return getObjectAt(rowIndex)[0];
        }
        else
        {
            return getObjectAt(rowIndex)[columnIndex];
        }
    }

    /**
     * Retrieves the snap id at a specific row.
     *
     * @param rowIndex the row to query
     * @return the snap id.
     */
    public int getSnapIDAt(int rowIndex)
    {
        return ((Integer)getObjectAt(rowIndex)[0]).intValue();
    }

    /**
     * Removes all rows whose snapshot id is less than or equal to the given id.
     *
     * @param row the last snapshot id to remove
     */
    public void removeRowsBefore(int row)
    {
        // Sorting by ID first lets the loop remove from the front until it reaches a larger ID,
        // for example removing IDs 1 to 5 when row is 5.
        sort(0, true);

        while ((m_objects.size() > 0) && (getSnapIDAt(0) <= row))
        {
            // Removed rows are kept so restoreRemovedRows can bring them back.
            m_removedSnapshots.add(m_objects.get(0));
            m_objects.remove(0);
        }
    }
    
    /**
     * Removes all rows starting at the first one whose startup time differs
     * from that of the given row.
     *
     * @param row the reference row
     */
    public void removeAfterInstanceShutdown(Object[] row)
    {
        // The scan runs in the current list order, so the result depends on how the list was last
        // sorted. A null startup time in the reference row throws.
        Timestamp ts = getStartupTime(row);
        boolean changed = false;
        int i;

        // Find the first row with a different startup time.
        for (i = 0; i < m_objects.size(); i++)
        {
            if (!ts.equals(getStartupTime(getObjectAt(i))))
            {
                changed = true;
                break;
            }
        }
        
        // If every row shares the startup time, nothing is removed.
        if (!changed) return;
        
        // Now remove those after this.
        while (i < m_objects.size())
        {
            m_removedSnapshots.add(m_objects.get(i));
            m_objects.remove(i);
        }
    }

    /**
     * Restores rows that have been removed earlier.
     */
    public void restoreRemovedRows()
    {
        // Restored rows are appended and the list is re-sorted by capture time, so any sort the
        // user chose is lost.
        while ((m_removedSnapshots.size() > 0))
        {
            m_objects.add(m_removedSnapshots.get(0));
            m_removedSnapshots.remove(0);
        }

        sort(2, true);
    }

    public Object[] getObjectForSnapID(int snapid)
    {
        for (int i = 0; i < m_objects.size(); i++)
        {
            Object[] obj = getObjectAt(i);

            if (snapid == getSnapID(obj).intValue())
            {
                return obj;
            }
        }

        // Returns null when no row has this ID.
        return null;
    }

    public Object[] getObjectAt(int index)
    {
        return (Object[])m_objects.get(index);
    }

    /**
     * Overrides isReadOnly so that
     * all of our cells are readOnly.
     *
     * @param rowIndex The row index of the cell
     * @param colIndex The column index of the cell
     *
     * @return true all cells are readOnly
     */
    public boolean isReadOnly(int rowIndex, int colIndex)
    {
        return true;
    }

    public void sort(int columnIndex, boolean ascending)
    {
        // Sorts the caller's list in place, so lists shared with the bean see the new order too.
        Collections.sort(m_objects, new SnapshotsComparator(columnIndex, ascending));

        for (int i = 0; i < sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }

        sortingStatus[columnIndex] = ascending ? 2 : 3;
    }

    /**
     * Retrieves the snapshot id
     *
     * @param snapshot
     * @return the snapshot id
     */
    public static Integer getSnapID(Object[] snapshot)
    {
        return (Integer)snapshot[0];
    }

    /**
     * Retrieves the capture time.
     *
     * @param snapshot
     * @return the capture time
     */
    public static Timestamp getCaptureTime(Object[] snapshot)
    {
        return (Timestamp)snapshot[2];
    }

    /**
     * If it's in a baseline
     *
     * @param snapshot
     * @return true if the snapshot is within a baseline range
     */
    public static boolean getIsBaseline(Object[] snapshot)
    {
        String s = (String)snapshot[4];
        // A row counts as part of a baseline when column 4 holds any non-empty string; null and ""
        // both mean no baseline.
        return (s != null && !s.equals(""));
    }

   /**
     * Retrieves the instance startup time.
     *
     * @param snapshot
     * @return the startup time
     */
    public static Timestamp getStartupTime(Object[] snapshot)
    {
        return (Timestamp)snapshot[5];
    }
}
