/*
 * Two-column table model over a caller-supplied Vector of tablespace-name strings. Every cell of a
 * row shows the same prepared name, whatever the column. Headers are localized through the locale
 * given to the constructor. sort reorders the Vector in place and records one status per column,
 * and setTablespaceNames reapplies the last sort to a new Vector through resort.
 */
package oracle.sysman.emo.adm;

import java.util.Comparator;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class
SelectTablespaceDataSource extends AbstractTwoDDataSource {

    private static final int[] columnTypes = {0, 105};
    private String []columnNames = null;
    /**
     * One bundle key per localized header; getColumnNames adds one more, empty header, so the key
     * count plus one must equal getColumnCount's 2.
     */
    private static final String[] columnNameIDs = {"TABLESPACE"};
    // 1 = not sorted, 2 = ascending, 3 = descending
    private int []sortingStatus = {1, 1};
    private java.util.Vector m_tablespaceNames = null;
    /**
     * The constructor overwrites this default. A null locale passed there makes
     * ResourceBundle.getBundle throw NullPointerException when the headers are first built.
     */
    private java.util.Locale m_locale = java.util.Locale.getDefault ();

    private static Class dbObjectMsgClass;

    public  SelectTablespaceDataSource (java.util.Vector tablespaceNames, java.util.Locale locale) {
        m_tablespaceNames = tablespaceNames;
        m_locale = locale;
    }

    public void
    setTablespaceNames (java.util.Vector tablespaceNames) {
        m_tablespaceNames = tablespaceNames;
        resort ();
    }

    public int
    getColumnCount () {
        return 2;
    }

    public int
    getColumnType (int i) {
        return columnTypes[i];
    }

    public String []
    getColumnNames () {
        if (columnNames == null) {
            columnNames = new String[columnNameIDs.length + 1];
            // The bundle is fetched only while the headers are built, and that happens once, so a
            // later locale has no effect on them.
            java.util.ResourceBundle dbMsgs =
                java.util.ResourceBundle.getBundle
                    (
                        (
                            dbObjectMsgClass == null
                                ? (dbObjectMsgClass = classForName ("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass
                        )
                            .getName ()
                        ,
                        m_locale
                    );
            for (int i = 0; i < columnNameIDs.length; i++) {
                columnNames[i] = dbMsgs.getString (columnNameIDs[i]);
            }
            // The selection column's header is the empty string.
            columnNames[columnNameIDs.length] = "";
        }
        return columnNames;
    }

    public int
    getColumnSortingStatus (int i) {
        return sortingStatus[i];
    }

    public int
    getRowCount () {
        return m_tablespaceNames.size ();
    }

    public Object
    getDataAt (int row, int col) {
        // The column index is ignored, and the Vector must be non-null with a String at this row.
        return oracle.sysman.db.adm.util.BeanUtils.prepForDisplay ((String) m_tablespaceNames.elementAt (row));
    }

    public void
    setDataAt (int row, int col, Object value) {
        m_tablespaceNames.setElementAt (value, row);
    }

    public boolean
    isReadOnly (int row, int col) {
        return true;
    }

    public void
    sort (int col, boolean order) {
        // The comparator ignores the column, so either column sorts by name. For example,
        // descending turns {"SYSTEM","USERS"} into {"USERS","SYSTEM"}.
        java.util.Collections.sort (m_tablespaceNames, new RowComparator (col, order));
        // Only the last sorted column keeps a status; for example, sort(0, true) leaves {2, 1}.
        for (int i = 0; i < sortingStatus.length; i++) {
            sortingStatus[i] = 1;
        }
        sortingStatus[col] = order ? 2 : 3;
    }

    private void
    resort () {
        // Finds the single marked column and repeats its sort on the new Vector; if all are 1, the
        // given order stands.
        for (int i = 0; i < sortingStatus.length; i++) {
            if (sortingStatus[i] != 1) {
                sort (i, sortingStatus[i] == 2);
                break;
            }
        }
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * compare casts elements to String, so non-String or null elements make the sort throw.
     */
    class RowComparator implements Comparator {
        private int columnIndex = 0;
        private boolean ascending = false;

        public RowComparator (int col, boolean ascend) {
            columnIndex = col;
            ascending = ascend;
        }

        public int
        compare (Object o1, Object o2) {
            String s1 = (String)o1;
            String s2 = (String)o2;
            if (ascending) {
                return s1.compareTo (s2);
            }
            else {
                return s2.compareTo (s1);
            }
        }

        public boolean
        equals (Object obj) {
            if (obj instanceof RowComparator) {
                RowComparator rc = (RowComparator) obj;
                return rc.columnIndex == columnIndex && rc.ascending == ascending;
            }
            return false;
        }
    }
}
