/*
 * Serves a list of tablespace names as a two-column table, where both columns read the same
 * element of one Vector. Sorting reorders that Vector in place and records which column was sorted
 * in sortingStatus. When a new Vector is supplied, resort reapplies the last recorded sort. Column
 * headings are looked up in a resource bundle whose class is loaded on the first call.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * A two-column (TABLESPACE and HIDDEN) data source on the Tablespaces pane.
 */

public class TablespaceDataSource extends AbstractTwoDDataSource
{
    public TablespaceDataSource(Vector tablespaceNames)
    {
        // Keeps the caller's Vector rather than copying it, so sort() reorders the caller's list.
        // No sort is applied here.
        m_tablespaceNames = tablespaceNames;
    }

    public void setTablespaceNames(Vector tablespaceNames)
    {
        m_tablespaceNames = tablespaceNames;
        resort();
    }

    public int getColumnCount()
    {
        return 2;
    }

    public int getColumnType(int colIndex)
    {
        return columnTypes[colIndex];
    }

    public String[] getColumnNames()
    {
        ResourceBundle rb;
        String[] colNames;

        // The bundle class is looked up once and cached in the static dbObjectMsgClass; its class
        // name serves as the bundle base name.
        rb = java.util.ResourceBundle.getBundle(dbObjectMsgClass == null
                ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), getLocale());
        colNames = new String[columnNames.length];

        for (int i = 0; i < columnNames.length; i++)
            if (columnNames[i].equals(""))
                colNames[i] = "";
            else
                colNames[i] = rb.getString(columnNames[i]);

        return colNames;
    }

    public int getColumnSortingStatus(int colIndex)
    {
        return sortingStatus[colIndex];
    }

    public int getRowCount()
    {
        return m_tablespaceNames.size();
    }

    public Object getDataAt(int rowIndex, int colIndex)
    {
        String value = (String) m_tablespaceNames.elementAt(rowIndex);

        // Both columns read the same string, but only column 1 is passed through
        // BeanUtils.prepForDisplay; column 0 is returned unchanged.
        if (colIndex == VALUE_COL)
            value = BeanUtils.prepForDisplay(value);

        return value;
    }

    public void setDataAt(int rowIndex, int colIndex, Object value)
    {
        // colIndex is ignored, so a write changes the value shown in both columns of that row.
        m_tablespaceNames.setElementAt(value, rowIndex);
    }

    public boolean isReadOnly(int rowIndex, int columnIndex)
    {
        return true;
    }

    public void sort(int columnIndex, boolean ascending)
    {
        // The comparator ignores the column, which is correct because both columns hold the same
        // string.
        Collections.sort(m_tablespaceNames, new RowComparator(columnIndex, ascending));

        // 1 = not sorted, 2 = ascending, 3 = descending
        for (int i = 0; i < sortingStatus.length; i++)
            sortingStatus[i] = 1;

        // For example, sort(0, false) leaves sortingStatus as {3, 1}.
        sortingStatus[columnIndex] = ascending ? 2 : 3;
    }

    private void resort()
    {
        for (int i = 0; i < sortingStatus.length; i++)
            if (sortingStatus[i] != 1)
            {
                // sort() leaves at most one entry that is not 1, so stopping at the first one
                // loses nothing. With {1, 2}, this calls sort(1, true).
                sort(i, sortingStatus[i] == 2);
                break;
            }
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked lookup failure into an unchecked error that getColumnNames does
            // not catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private int             sortingStatus[] = {1, 1};

    private Vector          m_tablespaceNames;
    private static final int[]      columnTypes = {0, 105};
    private static final String[]   columnNames = {"TABLESPACE", "HIDDEN"};

    static Class            dbObjectMsgClass;
    private static short VALUE_COL = 1;


    class RowComparator implements Comparator
    {
        public RowComparator(int columnIndex,
                             boolean sortAscending)
        {
            this.columnIndex = columnIndex;
            ascending        = sortAscending;
        }

        public int compare(Object o1, Object o2)
        {
            String name1 = (String) o1;
            String name2 = (String) o2;
            // Descending order is produced by swapping the operands of compareTo.
            return ascending ? name1.compareTo(name2) : name2.compareTo(name1);
        }

        public boolean equals(Object obj)
        {
            if (!(obj instanceof RowComparator))
               return false;

          RowComparator comparator = (RowComparator) obj;
            return comparator.columnIndex == columnIndex &&
                   comparator.ascending == ascending;
        }

        private int columnIndex;
        private boolean ascending;
    }

}
