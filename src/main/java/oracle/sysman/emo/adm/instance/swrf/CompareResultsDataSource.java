/*
 * Serves the merged comparison rows as a sortable table model with values formatted for the
 * locale. The COLUMN_* constants index the stored row arrays, while display columns are offset.
 * Display column 0 is the name, and each display column c from 3 to 8 reads row element c-2: the
 * values, the per-second rates and the per-transaction rates of both ranges. Display columns 1 and
 * 2 get their own type code, their own name and sort status 0. Sorting reorders the row list in
 * place and records a status code per column.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class CompareResultsDataSource extends AbstractTwoDDataSource {
    public static final int COLUMN_NAME = 0;

    public static final int COLUMN_FIRST_VALUE = 1;

    public static final int COLUMN_SECOND_VALUE = 2;

    public static final int COLUMN_FIRST_PER_SEC = 3;

    public static final int COLUMN_SECOND_PER_SEC = 4;

    public static final int COLUMN_FIRST_PER_TRANS = 5;

    public static final int COLUMN_SECOND_PER_TRANS = 6;

    public static final int COLUMN_RATIO_PER_SEC = 7;

    public static final int COLUMN_RATIO_PER_TRANS = 8;

    public static final int SIZE = 9;
    
    /**
     * One entry per display column; its length is the reported column count.
     */
    private int[] columnTypes = new int[] { 0, 103, 103, 1, 1, 1, 1, 1, 1 };

    private int[] sortingStatus = new int[] { 1, 0, 0, 1, 1, 1, 1, 1, 1 };

    /**
     * Resource keys per display column; getColumnNames looks them up, and an empty key maps to an
     * empty name.
     */
    private String columnNames[] = new String[] { "NAME", "FIRST_TIMELINE_RATIO", "SECOND_TIMELINE_RATIO", "FIRST_TIMELINE_VALUE", "SECOND_TIMELINE_VALUE", "FIRST_TIMELINE_RATE_PS", "SECOND_TIMELINE_RATE_PS", "FIRST_TIMELINE_RATE_PT", "SECOND_TIMELINE_RATE_PT" };

    private ArrayList m_objects;

    /**
     * Collections.sort reorders the given list itself, so the caller's reference to the list also
     * sees rows ordered by name.
     */
    public CompareResultsDataSource(ArrayList objects) {
        m_objects = objects;
        // sort the list
        if (m_objects != null)
            sort(0, true);
    }

    /**
     * Swaps the list without sorting it or changing sortingStatus.
     */
    public void setObjects(ArrayList objects) {
        m_objects = objects;
    }

    public int getColumnCount() {
        return (columnTypes.length);
    }

    public int getColumnType(int column) {
        return (columnTypes[column]);
    }

    public String[] getColumnNames() {
        ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale());
        String[] colNames = new String[columnNames.length];
        for (int i = 0; i < columnNames.length; i++)
            if (columnNames[i].equals(""))
                colNames[i] = "";
            else
                colNames[i] = rb.getString(columnNames[i]);
        return (colNames);
    }

    public int getColumnSortingStatus(int column) {

        return (sortingStatus[column]);
    }

    public int getRowCount() {
        return ((m_objects == null) ? 0 : m_objects.size());
    }

    /**
     * Values other than the name are formatted with exactly two decimals in the data source
     * locale. E.g. display column 3 reads row element 1, and 1234.5 shows as 1,234.50 in a US
     * locale.
     */
    public Object getDataAt(int row, int column) {
        if (column == COLUMN_NAME) {
            Object[] objs = getObjectAt(row);
            return (objs[column]);
        } else {
            NumberFormat nf = NumberFormat.getInstance(getLocale());
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            return (nf.format(getObjectAt(row)[column - 2]));
        }
    }

    public Object[] getObjectAt(int row) {
        return ((Object[]) m_objects.get(row));
    }

    /**
     * After the in-place sort, status is reset to 0 for display columns 1 and 2 and to 1 for all
     * others. The sorted column then gets 2 when ascending or 3 when descending.
     */
    public void sort(int col, boolean asc) {
        java.util.Collections.sort(m_objects, new RowComparator(col, asc));
        for (int i = 0; i < sortingStatus.length; i++) {
            if ((i == 1) || (i == 2))
                sortingStatus[i] = 0;
            else
                sortingStatus[i] = 1;
        }
        sortingStatus[col] = asc ? 2 : 3;
    }

    class RowComparator implements java.util.Comparator {
        private int columnIndex;

        private boolean ascending;

        public RowComparator(int columnIndex, boolean ascending) {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public boolean equals(Object anObject) {
            if (!(anObject instanceof RowComparator)) {
                return false;
            }

            RowComparator rc = (RowComparator) anObject;
            return (rc.columnIndex == columnIndex) && (rc.ascending == ascending);
        }

        /**
         * Column 0 compares names as Strings; any other display column compares the Double at
         * index column-2, the same mapping getDataAt uses. Descending order swaps the operands
         * rather than negating the result.
         */
        public int compare(Object o1, Object o2) {
            Object[] data1 = (Object[]) o1;
            Object[] data2 = (Object[]) o2;
            if (columnIndex == 0) {
                Object e1 = data1[columnIndex];
                Object e2 = data2[columnIndex];
                if (ascending) {
                    return (((String) e1).compareTo((String) e2));
                } else {
                    return (((String) e2).compareTo((String) e1));
                }
            } else {
                Object e1 = data1[columnIndex - 2];
                Object e2 = data2[columnIndex - 2];

                if (ascending) {
                    return (((Double) e1).compareTo((Double) e2));
                } else {
                    return (((Double) e2).compareTo((Double) e1));
                }
            }
        }
    }

}
