/*
 * Loads the baseline SQL statements for the connection's instance as rows of strings, using one of
 * two queries chosen by the dbsnmp package version. Before 10.2.0.0.0 a row holds hash value,
 * address, text and time per execution. From 10.2 on, a row holds SQL id and executions instead of
 * an address, and address is set to "-1". Each row is a String array laid out by the column index
 * constants, with time per execution rounded through ResponseBaselineUtils. After loading, column
 * comparators and sort status are set up; on a 10.2 or later package the rows are then sorted by
 * executions, descending.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

public class ResponseBaselineEdit extends ResponseBaseline
{
    public static final int HASH_VALUE = 0;
    public static final int ADDRESS = 1;
    public static final int SQL_ID = 2;
    public static final int SQL_STMT = 3;
    public static final int ELAPSED_TIME_PER_EXEC = 4;
    public static final int EXECUTIONS = 5;

    /**
     * Parallel to the index constants: elapsed time and executions are typed 1 and the four text
     * columns 0. ResponseBaselineEditUI uses these types for every column except SQL_ID and
     * HASH_VALUE.
     */
    public static final int[] colTypes =
    {
            0,
            0,
            0,
            0,
            1,
            1
    };

    /**
     * Resource keys in the SQLMsg bundle, in the same order as the index constants; the array
     * length sets getColumnCount to six.
     */
    public static final String[] colNameIDs = {
            "HASH_VALUE_COL",
            "ADDRESS_COL",
            "SQL_ID_COL",
            "SQL_STMT_COL",
            "CAPTURED_ELAPSED_TIME_COL",
            "CAPTURED_EXECUTIONS_COL"
    };

    /**
     * Cache for the SQLMsg class, filled on the first call to getColumnNames.
     */
    static Class sqlMsgClass;

    public ResponseBaselineEdit(Locale locale)
    {
        super(locale);
    }

    public void populate(EMConnection conn)
            throws SQLException
    {
        this.conn = conn;
        // A package at 10.2.0.0.0 or later is handed to populate102, so the rest of this method
        // runs only for older packages.
        if (VersionUtil.compareVersion(ResponseBaselineUtils.getPackageVersion(conn),
                "10.2.0.0.0") >= 0)
        {
            populate102(conn);
            return;
        }

        String sql =
                "SELECT hash_value, address, sql_text, t_per_exec " +
                        "FROM  dbsnmp.mgmt_response_baseline " +
                        "WHERE instance_number = ? ORDER BY hash_value desc";

        Object oTable = null;

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List table = null;
        try
        {
            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, conn.getInstanceNumber());
            rs = pstmt.executeQuery();

            // The 4 matches the four columns the query selects.
            table = ResponseBaselineUtils.getRows(rs, 4);
        }
        finally
        {
            // The statement and result set are closed even when the query fails; the exception
            // then propagates, so the loop below is never reached with a null table.
            JDBCUtil.close(pstmt, rs);
        }

        baseline = new ArrayList();

        int rowCount = table.size();
        for (int row = 0; row < rowCount; row++)
        {
            // Rows are sized to all six columns, so SQL_ID and EXECUTIONS stay null on this path.
            String[] newRow = new String[getColumnCount()];
            String[] oldRow = (String[]) table.get(row);

            newRow[HASH_VALUE] = oldRow[0];
            newRow[ADDRESS] = oldRow[1];
            newRow[SQL_STMT] = oldRow[2];

            // A null or non-numeric t_per_exec makes Double.parseDouble throw, which aborts the
            // whole load.
            double elapsedTPerExec = Double.parseDouble(oldRow[3]);
            newRow[ELAPSED_TIME_PER_EXEC] =
                    ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn, locale, elapsedTPerExec);

            baseline.add(newRow);
        }

        // Runs after baseline has been replaced, so comparators and sort state apply to the new
        // rows.
        setColumnComparators();
        initializeColumnSortStatus();
    }

    public void populate102(EMConnection conn)
            throws SQLException
    {
        this.conn = conn;
        String sql =
                "SELECT hash_value, sql_id, sql_text, t_per_exec, executions " +
                        "FROM dbsnmp.mgmt_baseline_sql " +
                        "WHERE instance_number = ? ORDER BY executions desc";

        Object oTable = null;

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List table = null;
        try
        {
            pstmt = conn.prepareStatement(sql);
            pstmt.setInt(1, conn.getInstanceNumber());
            rs = pstmt.executeQuery();

            // The 5 matches the five columns the query selects.
            table = ResponseBaselineUtils.getRows(rs, 5);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }

        baseline = new ArrayList();

        int rowCount = table.size();
        for (int row = 0; row < rowCount; row++)
        {
            String[] newRow = new String[getColumnCount()];
            String[] oldRow = (String[]) table.get(row);

            newRow[HASH_VALUE] = oldRow[0];
            // The 10.2 query has no address column, so "-1" is stored; ResponseBaselineEditUI
            // hides ADDRESS for these packages.
            newRow[ADDRESS] = "-1";
            newRow[SQL_ID] = oldRow[1];
            newRow[SQL_STMT] = oldRow[2];

            double elapsedTPerExec = Double.parseDouble(oldRow[3]);
            newRow[ELAPSED_TIME_PER_EXEC] =
                    ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn, locale, elapsedTPerExec);
            // Executions is kept as the string read from the row, without rounding.
            newRow[EXECUTIONS] = oldRow[4];

            baseline.add(newRow);
        }

        setColumnComparators();
        initializeColumnSortStatus();
    }

    /*
     * With a 10.2 or later package, the table is additionally ordered
     * by executions descending
     */
    protected void initializeColumnSortStatus()
    {
        super.initializeColumnSortStatus();
        try
        {
            // Any exception from the version lookup is swallowed, so the rows keep only the sort
            // state the superclass set.
            if (VersionUtil.compareVersion
                    (ResponseBaselineUtils.getPackageVersion(getEMConnection()),
                            "10.2.0.0.0") >= 0)
            {
                // default sort by executions desc
                sort(EXECUTIONS, false);
            }
        }
        catch (Exception e)
        {
        }
    }

    public int getColumnCount()
    {
        return colNameIDs.length;
    }

    public int getColumnType(int columnIndex)
    {
        // No bounds check: an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return colTypes[columnIndex];
    }

    public String[] getColumnNames()
    {
        // The first call loads and caches the SQLMsg class; its name then selects the bundle for
        // this locale, and a missing key makes getString throw MissingResourceException.
        ResourceBundle msgs = ResourceBundle.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), locale);
        String[] colNames = new String[getColumnCount()];
        for (int i = 0; i < getColumnCount(); i++)
        {
            colNames[i] = msgs.getString(colNameIDs[i]);
        }
        return colNames;
    }

    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes an Error, so callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
