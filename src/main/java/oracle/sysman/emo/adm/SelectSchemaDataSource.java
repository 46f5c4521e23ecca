/*
 * Two-column table model over a caller-supplied Vector of schema-name strings, which
 * SelectSchemaUIDataSource wraps. Every cell of a row shows the same name through
 * BeanUtils.prepForDisplay, whatever the column. sort reorders that Vector in place and records
 * one status per column. setSchemaNames swaps in a new Vector and reapplies the last sort through
 * resort.
 */
package oracle.sysman.emo.adm;

import java.util.Comparator;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class
SelectSchemaDataSource extends AbstractTwoDDataSource {

    private java.util.Locale m_locale = null;
    private java.util.ResourceBundle m_dbMsgs = null;
    /**
     * getColumnType indexes this directly, so its length must match the 2 returned by
     * getColumnCount.
     */
    private static final int[] columnTypes = {0, 105};
    private String []columnNames = null;
    // 1 = not sorted, 2 = ascending, 3 = descending
    private int []sortingStatus = {1, 1};
    /**
     * Held by reference, so sort and setDataAt change the caller's own Vector; getRowCount needs
     * it non-null.
     */
    private java.util.Vector m_schemaNames = null;

    private static Class dbObjectMsgClass;

    public  SelectSchemaDataSource (java.util.Vector schemaNames) {
        m_schemaNames = schemaNames;
    }

    public void
    setSchemaNames (java.util.Vector schemaNames) {
        m_schemaNames = schemaNames;
        resort ();
    }

    public java.util.Locale
    getLocale () {
        if (m_locale == null) {
            m_locale = java.util.Locale.getDefault ();
        }
        return m_locale;
    }

    public void
    setLocale (java.util.Locale locale) {
        m_locale = locale;
    }

    private String
    getDbMsg (String key) {
        // The bundle is loaded once and cached.
        if (m_dbMsgs == null)
        {
            // The bundle is loaded on first use with the locale current at that moment, and a
            // later setLocale does not reload it.
            m_dbMsgs =
                java.util.ResourceBundle.getBundle
                    (
                        (
                            dbObjectMsgClass == null
                                ? (dbObjectMsgClass = classForName ("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass
                        )
                            .getName ()
                        ,
                        getLocale ()
                    );
        }
        return m_dbMsgs.getString (key);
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
        // Built once: the first header is localized from the bundle key SCHEMA, and the second is
        // the literal "Selected".
        if (columnNames == null) {
            columnNames = new String[2];
            columnNames[0] = getDbMsg ("SCHEMA");
            columnNames[1] = "Selected";
        }
        return columnNames;
    }

    public int
    getColumnSortingStatus (int i) {
        return sortingStatus[i];
    }

    public int
    getRowCount () {
        return m_schemaNames.size ();
    }

    public Object
    getDataAt (int row, int col) {
        // The column index is ignored, so both columns of a row show the same name.
        return oracle.sysman.db.adm.util.BeanUtils.prepForDisplay ((String) m_schemaNames.elementAt (row));
    }

    public void
    setDataAt (int row, int col, Object value) {
        // Writes into the shared Vector even though isReadOnly reports every cell as read-only.
        m_schemaNames.setElementAt (value, row);
    }

    public boolean
    isReadOnly (int row, int col) {
        return true;
    }

    public void
    sort (int col, boolean order) {
        // The comparator ignores the column, so sorting on either column orders the names alike.
        // For example, ascending turns {"SYS","HR"} into {"HR","SYS"}.
        java.util.Collections.sort (m_schemaNames, new RowComparator (col, order));
        // Resetting every status first leaves at most one column marked; for example, sort(1,
        // false) leaves {1, 3}.
        for (int i = 0; i < sortingStatus.length; i++) {
            sortingStatus[i] = 1;
        }
        sortingStatus[col] = order ? 2 : 3;
    }

    private void
    resort () {
        // Re-sorts on the first marked column. For example, {2, 1} re-sorts column 0 ascending,
        // while all 1s leave the new Vector's order as given.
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
     * compare casts both elements to String, so a non-String element throws ClassCastException and
     * a null element throws NullPointerException.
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
