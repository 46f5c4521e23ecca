/*
 * Presents a vector of Action objects as a two-column table: a quoted two-part object name built
 * from each action's first two attributes, and an object kind derived from its gather command.
 * Column headers are read once from a resource bundle in the data source's locale and cached. Rows
 * are read straight from the vector by index, so the table shows whatever the vector holds when it
 * is drawn.
 */
package oracle.sysman.db.adm.inst;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.DBHistoricalTwoDDataSource;
import oracle.sysman.emo.perf.bean.sqlt.Action;

/**
 * Table UI to display the objects of recommended gather statistics actions
 * for SQL statements.
 */
public class StatRecomTableUI extends DBHistoricalTwoDDataSource {

    /**
     * The constructor stores the caller's vector itself, so rows change if the caller later
     * changes that vector.
     */
    Vector m_actions;

    public ArrayList selection = new ArrayList();

    String[] columnNames = null;

    private static final int COLUMN_COUNT = 2;

    public StatRecomTableUI(Vector actions) {

        m_actions = actions;

        // Sizes the inherited sorting status to one entry per column before anything renders the
        // table.
        _setupSortingStatus();

        setIndexOfFirstVisibleRow(0);

    }

    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    public String[] getColumnNames() {

        // Labels are built on the first call only, so a locale change after that does not relabel
        // the headers.
        if (columnNames == null) {
            ResourceBundle bundle = ResourceBundle
                    .getBundle(
                            (SQLMsg_CLASS == null
                                    ? (SQLMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.SQLMsg"))
                                    : SQLMsg_CLASS).getName(), getLocale());
            columnNames = new String[COLUMN_COUNT];
            columnNames[0] = bundle.getString("OBJECT_NAME");
            columnNames[1] = bundle.getString("OBJECT_TYPE");

        }
        return columnNames;
    }

    public int getColumnType(int column) {
        return 0;
    }

    public int getRowCount() {
        return m_actions.size();
    }

    /**
     * A row outside the vector's range makes elementAt throw.
     */
    public Object getDataAt(int row, int column) {
        oracle.sysman.emo.perf.bean.sqlt.Action action = (oracle.sysman.emo.perf.bean.sqlt.Action) m_actions
                .elementAt(row);
        switch (column) {
        case (0): {
            // For attributes HR and EMPLOYEES this yields "HR"."EMPLOYEES", each part wrapped in
            // double quotes and joined by a dot.
            return ("\"" + action.getAttr1() + "\".\"" + action.getAttr2() + "\"");
        }
        case (1): {
            // Only the two gather commands map to a kind; any other command, including null,
            // leaves the cell null.
            String command = action.getCommand();
            if ("GATHER TABLE STATISTICS".equals(command))
                return "TABLE";
            else if ("GATHER INDEX STATISTICS".equals(command))
                return "INDEX";
            else
                return null;
        }
        }
        // Any column index other than 0 or 1 gives a null cell.
        return null;
    }

    public TwoDDataSource getTwoDUIDataSource() {
        return this;
    }

    public void sort(int columnIndex, boolean isAscending) {

    }

    public void doGetData() throws Exception {

    }

    public String getHeader() {
        return "";
    }

    private void _setupSortingStatus() {
        m_sortingStatus = new int[COLUMN_COUNT];

        // Every column starts with status 0.
        for (int i = 0; i < COLUMN_COUNT; i++) {
            m_sortingStatus[i] = 0;
        }
    }

    public boolean isRowSelectable(int row) {
        return true;
    }

    /**
     * Loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     * 
     * @param className
     *            String containing the fully qualified name.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ncdfe) {
            throw new NoClassDefFoundError(ncdfe.getMessage());
        }
    }

    /**
     * Filled on first use by getColumnNames and reused after that.
     */
    static Class SQLMsg_CLASS;

}
