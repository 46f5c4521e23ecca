/*
 * Joins the baseline SQL statements of one instance with a single capture's history and exposes
 * the result as a sortable, read-only table of strings. populate picks a join on sql_id or on
 * hash_value by database version. For each row it derives the captured execution count, that count
 * as a percentage of baseline executions, and the captured time per execution. Comparators are
 * built once and reused; sortingStatus records which column is sorted and in what direction, and
 * it survives a repopulate so the same sort is applied again. The stored connection also serves
 * the version checks ResponseBaselineHistoryUI makes.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Provides:
 *			the baseline SQL statements with their captured history values,
 *			sortable by column
 */

public class ResponseBaselineHistory extends AbstractTwoDDataSource
{
    /**
     * Each element is a String array indexed by the column constants; populate replaces the whole
     * list.
     */
    private List history;
    private Locale locale;
    private EMConnection conn;

    /**
     * One entry per column: 1 means not sorted, 2 ascending, 3 descending. It stays null until
     * initializeColumnSortStatus first runs.
     */
    protected int[] sortingStatus = null;
    /**
     * Built once by setColumnComparators and reused by every later sort and repopulate.
     */
    protected BaseComparator[] columnComparator = null;
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;

    private static Category s_log = Category.getInstance("em.db.perf.sql");

    public static final int CAPTURED_EXECUTIONS_COL = 0;
    public static final int CAPTURED_EXECUTIONS_PER_COL = 1;
    public static final int CAPTURED_ELAPSED_TIME_COL = 2;
    public static final int EXECUTIONS_COL = 3;
    public static final int ELAPSED_TIME_PER_EXEC_COL = 4;
    public static final int SQL_ID_COL = 5;
    public static final int HASH_VALUE_COL = 6;
    public static final int SQL_STMT_COL = 7;

    /**
     * The five numeric columns are typed 1 and get a NumericComparator; the three text columns are
     * typed 0 and get a StringComparator.
     */
    public static final int[] columnTypes =
    {
            1,
            1,
            1,
            1,
            1,
            0,
            0,
            0
    };

    public static final String[] columnNameIDs = {
            "CAPTURED_EXECUTIONS_COL",
            "CAPTURED_EXECUTIONS_PER_COL",
            "CAPTURED_ELAPSED_TIME_COL",
            "EXECUTIONS_COL",
            "ELAPSED_TIME_COL",
            "SQL_ID_COL",
            "HASH_VALUE_COL",
            "SQL_STMT_COL"
    };

    static Class sqlMsgClass;

    public ResponseBaselineHistory(Locale locale)
    {
        history = new ArrayList();
        this.locale = locale;
    }

    public boolean isDBVersionEqualOrHigher(String version)
    {
        // With no connection yet, every version check answers false, as if the database were
        // older.
        if (conn == null)
            return false;

        return conn.isVersionEqualOrHigher(version);
    }

    public void setEMConnection(EMConnection emConn)
    {
        conn = emConn;
    }

    public EMConnection getEMConnection()
    {
        return conn;
    }

    public void populate(EMConnection conn, int historyId)
            throws SQLException
    {
        this.conn = conn;

        // The (+) outer join keeps every baseline statement of the instance even when the capture
        // has no matching row; the history columns are then null.
        String sql =
                "SELECT b.sql_id, b.hash_value, b.executions, b.t_per_exec, " +
                        "h.executions, h.elapsed_time, b.sql_text, h.t_per_exec " +
                        "FROM dbsnmp.mgmt_baseline_sql b, " +
                        "     (SELECT * FROM dbsnmp.mgmt_history_sql" +
                        " WHERE capture_id = ?) h " +
                        "WHERE b.sql_id = h.sql_id (+) " +
                        "AND b.instance_number = ? " +
                        "ORDER BY h.sql_id, h.hash_value";

        if (!conn.isVersionEqualOrHigher("10.1.0.0"))
        {
            sql =
                    "SELECT b.sql_id, b.hash_value, b.executions, b.t_per_exec, " +
                            "h.executions, h.elapsed_time, b.sql_text, h.t_per_exec " +
                            "FROM dbsnmp.mgmt_baseline_sql b, " +
                            "     (SELECT * FROM dbsnmp.mgmt_history_sql" +
                            " WHERE capture_id = ?) h " +
                            "WHERE b.hash_value = h.hash_value (+) " +
                            "AND b.instance_number = ? " +
                            "ORDER BY h.sql_id, h.hash_value";
        }

        Object oTable = null;

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List table = null;
        try
        {
            pstmt = conn.prepareStatement(sql);
            // The bind order follows the SQL text: capture id first, then instance number.
            pstmt.setInt(1, historyId);
            pstmt.setInt(2, conn.getInstanceNumber());
            rs = pstmt.executeQuery();

            // The 8 matches the eight selected columns; index 6 is sql_text and index 7 is the
            // history time per execution.
            table = ResponseBaselineUtils.getRows(rs, 8);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }

        history = new ArrayList();

        int rowCount = table.size();
        for (int row = 0; row < rowCount; row++)
        {
            String[] newRow = new String[columnNameIDs.length];
            String[] oldRow = (String[]) table.get(row);

            newRow[SQL_ID_COL] = oldRow[0];
            newRow[HASH_VALUE_COL] = oldRow[1];
            newRow[EXECUTIONS_COL] = oldRow[2];
            newRow[SQL_STMT_COL] = oldRow[6];

            double elapsedTPerExec = Double.parseDouble(oldRow[3]);
            newRow[ELAPSED_TIME_PER_EXEC_COL] =
                    ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn, locale,
                            elapsedTPerExec);

            // Null history values, from statements with no captured row, count as zero.
            double historyExecutions = (oldRow[4] == null) ? 0 : Double.parseDouble(oldRow[4]);

            double historyElapsedTime = (oldRow[5] == null) ? 0 : Double.parseDouble(oldRow[5]);

            // Executions are rounded to a whole number, so 12.6 is shown as "13".
            newRow[CAPTURED_EXECUTIONS_COL] = String.valueOf(Math.round(historyExecutions));

            double baselineExecutions = Double.parseDouble(oldRow[2]);
            double executionsPercent = 0;
            // A baseline count of zero or less leaves the percentage at 0 and avoids dividing by
            // zero. For 30 captured executions against 120 in the baseline, the percentage is 30 *
            // 100 / 120 = 25.
            if (baselineExecutions > 0)
            {
                executionsPercent = ((historyExecutions * 100) / baselineExecutions);
            }

            newRow[CAPTURED_EXECUTIONS_PER_COL] =
                    ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn, locale,
                            executionsPercent);

            double historyTPerExec = (oldRow[7] == null) ? 0 : Double.parseDouble(oldRow[7]);
            newRow[CAPTURED_ELAPSED_TIME_COL] =
                    ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn, locale,
                            historyTPerExec);

            history.add(newRow);
        }

        // Comparators are built only on the first load; the sort state is then applied to the new
        // rows.
        setColumnComparators();
        initializeColumnSortStatus();
    }

    public int getColumnCount()
    {
        return columnNameIDs.length;
    }

    public int getColumnType(int columnIndex)
    {
        // No bounds check: an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return columnTypes[columnIndex];
    }

    public String[] getColumnNames()
    {
        ResourceBundle msgs = ResourceBundle.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), locale);
        String[] colNames = new String[columnNameIDs.length];
        for (int i = 0; i < columnNameIDs.length; i++)
        {
            colNames[i] = msgs.getString(columnNameIDs[i]);
        }
        return colNames;
    }

    /* Default sorted columns */
    protected void initializeColumnSortStatus()
    {
        // On a repopulate, each column not marked 1 is sorted again, ascending when it is marked
        // 2. sort clears every other entry, so at most one column is marked and this repeats the
        // last sort.
        if (sortingStatus != null)
        {
            for (int i = 0; i < columnNameIDs.length; i++)
            {
                if (sortingStatus[i] != 1)
                {
                    sort(i, sortingStatus[i] == 2);
                }
            }
        }
        else
        {
            // On the first load every column starts unsorted, and then the default sort is
            // applied.
            sortingStatus = new int[columnNameIDs.length];
            for (int i = 0; i < columnNameIDs.length; i++)
                sortingStatus[i] = 1;
            // default sort by captured executions desc
            sort(CAPTURED_EXECUTIONS_COL, false);
        }
    }

    public int getColumnSortingStatus(int col)
    {
        // Returns 0 for every column; sortingStatus is not consulted.
        return 0;
    }

    protected void setColumnComparators()
    {
        // An existing set of comparators is kept, so direction changes made through setAscending
        // carry over.
        if (columnComparator != null) return;
        columnComparator = new BaseComparator[columnNameIDs.length];
        for (int i = 0; i < columnNameIDs.length; i++)
        {
            // The comparator is chosen from columnTypes: type 1 compares as numbers, anything else
            // as text.
            if (getColumnType(i) == 1)
            {
                columnComparator[i] = new NumericComparator(i);
            }
            else
            {
                columnComparator[i] = new StringComparator(i);
            }
        }
    }

    public void sort(int col, boolean ascending)
    {
        if (col == sortedColumnIndex)
        {
            if (sortedColumnAscending != ascending)
            {
                // only the sorting order has changed, so the table just needs to be reversed
                for (int i = history.size() - 1, j = 0, k = history.size() / 2; j < k; i--, j++)
                {
                    Object toss = history.get(j);
                    history.set(j, history.get(i));
                    history.set(i, toss);
                }
            }
            else
            {
                return; // don't change anything
            }

        }
        else
        {
            // The shared comparator takes the new direction and then sorts history in place;
            // Collections.sort is stable, so rows with equal keys keep their earlier order.
            // Afterwards every status is reset to 1 and only this column is marked 2 or 3.
            columnComparator[col].setAscending(ascending);
            Collections.sort(history, columnComparator[col]);
        }

        // initialize all columns as not sorted
        for (int i = 0; i < sortingStatus.length; i++)
            sortingStatus[i] = 1;

        // update parameters for sorting
        sortingStatus[col] = ascending ? 2 : 3;
    }

    /**
     * Orders rows by one column read as BigDecimal; blank or unparsable cells are treated as
     * missing, which sorts them first when ascending and last when descending.
     */
    class NumericComparator extends BaseComparator
    {
        public NumericComparator(int columnIndex, boolean ascending)
        {
            super(columnIndex, ascending);
        }

        public NumericComparator(int columnIndex)
        {
            super(columnIndex);
        }

        public int compare(Object o1, Object o2)
        {
            String[] row1 = (String[]) o1;
            String[] row2 = (String[]) o2;

            String value1 = row1[columnIndex];
            String value2 = row2[columnIndex];

            BigDecimal bigdecimal1 = null;
            BigDecimal bigdecimal2 = null;
            try
            {
                // Values are trimmed before parsing. If the first value fails to parse, the second
                // is never parsed, so comparing "abc" with "5" leaves both null and returns 0.
                if (value1 != null) bigdecimal1 = new BigDecimal(value1.trim());
                if (value2 != null) bigdecimal2 = new BigDecimal(value2.trim());
            }
            catch (NumberFormatException e)
            {
            }
            // Two missing values compare as equal.
            if (bigdecimal1 == null && bigdecimal2 == null)
                return 0;
            // Ascending, a missing value comes before a number: a null first cell returns -1 and a
            // null second cell returns 1.
            if (ascending)
                return (bigdecimal1 == null || bigdecimal2 == null) ? (bigdecimal1 == null) ? -1 : 1 :
                        bigdecimal1.compareTo(bigdecimal2);

            // Descending reverses the operands, and a missing second value returns -1, so missing
            // values come last.
            return (bigdecimal2 == null || bigdecimal1 == null) ? (bigdecimal2 == null) ? -1 : 1 :
                    bigdecimal2.compareTo(bigdecimal1);
        }
    }

    class StringComparator extends BaseComparator
    {
        public StringComparator(int columnIndex, boolean ascending)
        {
            super(columnIndex, ascending);
        }

        public StringComparator(int columnIndex)
        {
            super(columnIndex);
        }

        public int compare(Object o1, Object o2)
        {
            String[] row1 = (String[]) o1;
            String[] row2 = (String[]) o2;

            String value1 = row1[columnIndex];
            String value2 = row2[columnIndex];

            // Null text counts as the empty string, so it sorts first when ascending; compareTo
            // compares case-sensitively by character code.
            if (value1 == null) value1 = "";
            if (value2 == null) value2 = "";
            if (ascending) return value1.compareTo(value2);
            else return value2.compareTo(value1);
        }
    }

    /**
     * Holds the column index and a direction that setAscending can change, so sort can reuse one
     * comparator per column.
     */
    abstract class BaseComparator implements Comparator
    {
        protected int columnIndex;
        protected boolean ascending;

        public BaseComparator(int columnIndex, boolean ascending)
        {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public BaseComparator(int columnIndex)
        {
            // A comparator made without a direction sorts ascending.
            this(columnIndex, true);
        }

        public void setAscending(boolean ascending)
        {
            this.ascending = ascending;
        }

        public abstract int compare(Object o1, Object o2);
    }

    public int getRowCount()
    {
        // An empty or missing list gives zero rows.
        return (history == null) ? 0 : history.size();
    }

    public Object getDataAt(int row, int column)
    {
        // No bounds check: an unknown row throws IndexOutOfBoundsException, and an unknown column
        // throws ArrayIndexOutOfBoundsException.
        return ((String[]) history.get(row))[column];
    }

    public boolean isReadOnly(int row, int column)
    {
        // Every cell is read-only.
        return true;
    }


    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes an Error, so getColumnNames need not
            // declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
