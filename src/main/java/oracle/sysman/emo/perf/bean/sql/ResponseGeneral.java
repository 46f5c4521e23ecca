/*
 * Builds a read-only, three-column summary table (description, collection value, baseline value)
 * from one row of the response summary query. populate selects the latest or a historical capture,
 * formats the values for the locale, and fills four rows; until it finds a row, the table is
 * empty. Column headers and row labels come from the SQLMsg bundle for the same locale.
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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ResponseGeneral extends AbstractTwoDDataSource
{
    private ArrayList rows;
    private Locale locale;
    private EMConnection conn;

    // Log file
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    public static final int DESC_COL = 0;
    public static final int COLLECTION_COL = 1;
    public static final int BASELINE_COL = 2;

    // This flag indicates if there are data in the summary table.
    private boolean summaryAvailable = false;

    /**
     * getColumnType returns the value at the column index: 0 for the description column and 1 for
     * the two value columns.
     */
    public static final int columnTypes[] = new int[]{0,
                                                      1,
                                                      1};

    /**
     * Bundle keys for the headers. Their count sets getColumnCount and the width of every row
     * array.
     */
    public static final String columnNameIDs[] = new String[] {"OPT_DESCRIPTION", "LATEST_COLLECTION", "BASELINE"};

    public ResponseGeneral(Locale l)
    {
        rows = new ArrayList();
        locale = l;
    }

    public EMConnection getEMConnection()
    {
        return conn;
    }

    /**
     * Return the General Information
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

        // Replacing the list means each call starts from an empty table rather than appending to
        // earlier rows.
        rows = new ArrayList();

        try
        {
            // -1 selects the latest-capture query with one bind. Any other value is treated as a
            // capture id and bound second.
            if(captureId == -1)
            {
                SQL = ResponseBaselineSQLList.GET_LATEST_GEN;
                ps = con.prepareStatement(SQL);
                ps.setInt(1, con.getInstanceNumber());
            }
            else
            {
                SQL = ResponseBaselineSQLList.GET_HISTORY_GEN;
                ps = con.prepareStatement(SQL);
                ps.setInt(1, con.getInstanceNumber());
                ps.setInt(2, captureId);
            }

            rs = ps.executeQuery();

            // Only the first result row is read; any further rows are ignored.
            if(rs.next())
            {
                summaryAvailable = true;
                ResourceBundle rb = ResourceBundle.getBundle(SQLMsg.class.getName(), locale);

                DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
                DecimalFormat decimalFormatter1 = new DecimalFormat("#0.00", dfs);

                String[] relativeResponseRow = new String[columnNameIDs.length];
                relativeResponseRow[0] = rb.getString("RELATIVE_SQL_RESPONSE_TIME");
                // Negative values are shown as zero, so -0.4 becomes "0.00" and 1.234 becomes
                // "1.23". The baseline cell holds the literal "N/A".
                relativeResponseRow[1] = decimalFormatter1.format(rs.getDouble(1) < 0 ? 0 : rs.getDouble(1));
                relativeResponseRow[2] = "N/A";
                rows.add(relativeResponseRow);

                DecimalFormat decimalFormatter2 = new DecimalFormat("#0.000", dfs);

                String[] responseTimeRow = new String[columnNameIDs.length];
                responseTimeRow[0] = rb.getString("SQL_RESPONSE_TIME");
                // Three decimals here, so 0.0456 is shown as "0.046".
                responseTimeRow[1] = decimalFormatter2.format(rs.getDouble(3));
                responseTimeRow[2] = decimalFormatter2.format(rs.getDouble(4));
                rows.add(responseTimeRow);

                String[] durationRow = new String[columnNameIDs.length];
		durationRow[0] = rb.getString("DURATION");
                // Whole seconds between a capture and its previous capture, truncated by integer
                // division: 330500 ms gives "330". A null timestamp throws NullPointerException.
                durationRow[1] = String.valueOf((rs.getTimestamp(5).getTime() -
                                          rs.getTimestamp(6).getTime())/1000);
                durationRow[2] = String.valueOf((rs.getTimestamp(7).getTime() -
                                          rs.getTimestamp(8).getTime())/1000);
                rows.add(durationRow);

                String[] captureTimeRow = new String[columnNameIDs.length];
                captureTimeRow[0] = rb.getString("CAPTURE_TIME");
                // Formats the same capture timestamps (columns 5 and 7) as locale dates.
                captureTimeRow[1] = NLSUtil.getFormattedDate(locale, rs.getTimestamp(5));
                captureTimeRow[2] = NLSUtil.getFormattedDate(locale, rs.getTimestamp(7));
                rows.add(captureTimeRow);
            }
        }
        finally
        {
            // Runs even when the query or the formatting throws, so the statement and result set
            // are always closed.
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Return true if there is data in the summary table
     * False, if no data in the summary table.
     */
    public boolean getSummaryAvailable()
    {
        return summaryAvailable;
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
        // A row index outside 0..getRowCount()-1 throws IndexOutOfBoundsException from the list.
        return ((String[]) rows.get(row))[column];
    }

    public boolean isReadOnly(int row, int column)
    {
        return true;
    }
}
