/*
 * Builds a read-only table of six time statistics, each row pairing the value from the latest or a
 * historical capture with the baseline value. populate runs one of two queries, reads only the
 * first result row, and formats every number with two decimals for the locale. Headers and row
 * labels come from the SQLMsg bundle, and each row is a String array as wide as columnNameIDs.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ResponseStatistics extends AbstractTwoDDataSource
{
    /**
     * Starting with an empty list lets getRowCount return 0 and getDataAt find no rows before
     * populate runs.
     */
    private ArrayList rows = new ArrayList();
    private Locale locale;
    private EMConnection conn;

    // Log file
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    public static final int DESC_COL = 0;
    public static final int COLLECTION_COL = 1;
    public static final int BASELINE_COL = 2;

    /**
     * getColumnType returns the value at the column index: 0 for the description column and 1 for
     * the two value columns.
     */
    public static final int columnTypes[] = new int[]{0,
                                            1,
                                            1};

    /**
     * Bundle keys for the headers. Their count sets the column count and the length of each row
     * array.
     */
    public static final String columnNameIDs[] = new String[] {"OPT_DESCRIPTION", "LATEST_COLLECTION", "BASELINE"};

    public ResponseStatistics(Locale l)
    {
        locale = l;
    }

     public EMConnection getEMConnection()
    {
        return conn;
    }

    /**
     * Return the Statistics Information
     *
     * @param con  connection object
     * @param captureId  capture id, -1 for the latest collection
     * @exception SQLException
     */
    public void populate(EMConnection con, int captureId) throws SQLException
    {
        conn = con;
        String SQL;
        PreparedStatement ps = null;
        ResultSet rs = null;

        // Each call replaces the previous rows, so a query with no result leaves the table empty.
        rows = new ArrayList();

        try
        {
            // -1 means the latest capture with the instance number as its only bind. Any other
            // value is bound second as the capture id for the history query.
            if(captureId == -1)
            {
                SQL = ResponseBaselineSQLList.GET_LATEST_STAT;
                ps = con.prepareStatement(SQL);
                ps.setInt(1, con.getInstanceNumber());
            }
            else
            {
                SQL = ResponseBaselineSQLList.GET_HISTORY_STAT;
                ps = con.prepareStatement(SQL);
                ps.setInt(1, con.getInstanceNumber());
                ps.setInt(2, captureId);
            }

            rs = ps.executeQuery();

            // Only the first row is used. If there is none, no rows are added.
            if(rs.next())
            {
                ResourceBundle rb = ResourceBundle.getBundle(SQLMsg.class.getName(),
                                                             locale);

                DecimalFormatSymbols dfs =
                         new DecimalFormatSymbols(locale);
                // Two decimals with the locale's separator, so 12.3456 is shown as "12.35".
                DecimalFormat decimalFormatter = new DecimalFormat("#0.00", dfs);  

                String[] dbTimeRow = new String[columnNameIDs.length];
                dbTimeRow[0] = rb.getString("DB_TIME");
                // Each statistic takes capture column n and baseline column n + 6, matching the
                // two halves of the select list.
                dbTimeRow[1] = decimalFormatter.format(rs.getDouble(1));
                dbTimeRow[2] = decimalFormatter.format(rs.getDouble(7));
                rows.add(dbTimeRow);

                String[] cpuTimeRow = new String[columnNameIDs.length];
                cpuTimeRow[0] = rb.getString("CPU_TIME");
                cpuTimeRow[1] = decimalFormatter.format(rs.getDouble(2));
                cpuTimeRow[2] = decimalFormatter.format(rs.getDouble(8));
                rows.add(cpuTimeRow);

                String[] userIoWaitRow = new String[columnNameIDs.length];
                userIoWaitRow[0] = rb.getString("USER_IO_WAIT_TIME");
                userIoWaitRow[1] = decimalFormatter.format(rs.getDouble(3));
                userIoWaitRow[2] = decimalFormatter.format(rs.getDouble(9));
                rows.add(userIoWaitRow);

                String[] applicationWaitRow = new String[columnNameIDs.length];
                applicationWaitRow[0] = rb.getString("APPLICATION_WAIT_TIME");
                applicationWaitRow[1] = decimalFormatter.format(rs.getDouble(4));
                applicationWaitRow[2] = decimalFormatter.format(rs.getDouble(10));
                rows.add(applicationWaitRow);

                String[] clusterWaitRow = new String[columnNameIDs.length];
		clusterWaitRow[0] = rb.getString("CLUSTER_WAIT_TIME");
                clusterWaitRow[1] = decimalFormatter.format(rs.getDouble(5));
                clusterWaitRow[2] = decimalFormatter.format(rs.getDouble(11));
                rows.add(clusterWaitRow);

                String[] concurrencyWaitRow = new String[columnNameIDs.length];
                concurrencyWaitRow[0] = rb.getString("CONCURRENCY_WAIT_TIME");
                concurrencyWaitRow[1] = decimalFormatter.format(rs.getDouble(6));
                concurrencyWaitRow[2] = decimalFormatter.format(rs.getDouble(12));
                rows.add(concurrencyWaitRow);
            }
        }
        finally
        {
            // Closes the statement and result set whether or not populate completes.
            JDBCUtil.close(ps, rs);
        }
    }

    public int getColumnCount()
    {
        return columnNameIDs.length;
    }

    public int getColumnType(int columnIndex)
    {
        return columnTypes[columnIndex];
    }
    
    public String[] getColumnNames()
    {
        ResourceBundle rb = ResourceBundle.getBundle(SQLMsg.class.getName(), locale);

        String[] cols = new String[columnNameIDs.length];
        for (int i = 0; i < columnNameIDs.length; i++)
        {
            cols[i] = rb.getString(columnNameIDs[i]);
        }

        return cols;
    }

    public int getRowCount()
    {
        return (rows == null ? 0 : rows.size());
    }

    public Object getDataAt(int row, int column)
    {
        // Row and column must lie within the table built by populate; otherwise the list or the
        // array access throws.
        return ((String[]) rows.get(row))[column];
    }
    
    public boolean isReadOnly(int row, int column)
    {
        return true;
    }
}
