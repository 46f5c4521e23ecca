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

/**
 * Three-column table of time statistics for the chosen capture next to the baseline. It is filled
 * by populate and read-only.
 */
public class ResponseStatistics extends AbstractTwoDDataSource
{
    private ArrayList rows = new ArrayList();
    private Locale locale;
    private EMConnection conn;

    // Log file
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    public static final int DESC_COL = 0;
    public static final int COLLECTION_COL = 1;
    public static final int BASELINE_COL = 2;

    public static final int columnTypes[] = new int[]{0,
                                            1,
                                            1};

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

        // Replaced on each call, so a capture with no matching row leaves an empty table.
        rows = new ArrayList();

        try
        {
            // -1 selects the latest capture. Any other value is a history capture id.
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

            if(rs.next())
            {
                ResourceBundle rb = ResourceBundle.getBundle(SQLMsg.class.getName(),
                                                             locale);

                DecimalFormatSymbols dfs =
                         new DecimalFormatSymbols(locale);
                // Two decimals in the locale's own separators. Example: 1234.567 gives "1234.57"
                // in English, with no grouping.
                DecimalFormat decimalFormatter = new DecimalFormat("#0.00", dfs);  

                String[] str = new String[columnNameIDs.length];
                str[0] = rb.getString("DB_TIME");
                // Row by row, each latest column n is paired with baseline column n + 6, in the
                // query's column order.
                str[1] = decimalFormatter.format(rs.getDouble(1));
                str[2] = decimalFormatter.format(rs.getDouble(7));
                rows.add(str);

                String[] str2 = new String[columnNameIDs.length];
                str2[0] = rb.getString("CPU_TIME");
                str2[1] = decimalFormatter.format(rs.getDouble(2));
                str2[2] = decimalFormatter.format(rs.getDouble(8));
                rows.add(str2);

                String[] str3 = new String[columnNameIDs.length];
                str3[0] = rb.getString("USER_IO_WAIT_TIME");
                str3[1] = decimalFormatter.format(rs.getDouble(3));
                str3[2] = decimalFormatter.format(rs.getDouble(9));
                rows.add(str3);

                String[] str4 = new String[columnNameIDs.length];
                str4[0] = rb.getString("APPLICATION_WAIT_TIME");
                str4[1] = decimalFormatter.format(rs.getDouble(4));
                str4[2] = decimalFormatter.format(rs.getDouble(10));
                rows.add(str4);

                String[] str5 = new String[columnNameIDs.length];
		str5[0] = rb.getString("CLUSTER_WAIT_TIME");
                str5[1] = decimalFormatter.format(rs.getDouble(5));
                str5[2] = decimalFormatter.format(rs.getDouble(11));
                rows.add(str5);

                String[] str6 = new String[columnNameIDs.length];
                str6[0] = rb.getString("CONCURRENCY_WAIT_TIME");
                str6[1] = decimalFormatter.format(rs.getDouble(6));
                str6[2] = decimalFormatter.format(rs.getDouble(12));
                rows.add(str6);
            }
        }
        finally
        {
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

    /**
     * The null check cannot trigger, because rows is always assigned.
     */
    public int getRowCount()
    {
        return (rows == null ? 0 : rows.size());
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been populated.
     */
    public Object getDataAt(int row, int column)
    {
        return ((String[]) rows.get(row))[column];
    }
    
    public boolean isReadOnly(int row, int column)
    {
        return true;
    }
}
