package oracle.sysman.emo.perf.bean.sql;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static JDBC helpers for the baseline pages. Each method closes its own statement in a finally
 * block.
 */
public class ResponseBaselineUtils
{
    // Log file
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    /**
     * Return the response time package version
     *
     * @param con  connection object
     * @return the response time package version
     * @exception SQLException
     */
    public static String getPackageVersion(EMConnection con) throws SQLException
    {
        String SQL = ResponseBaselineSQLList.GET_PACKAGE_VERSION;
        CallableStatement cs = null;
        String packageVersion = null;

        try
        {
            // Bind 1 is the OUT parameter that receives the version string. It can be null if the
            // function returns null.
            cs = con.prepareCall(SQL);
            cs.clearParameters();
            cs.registerOutParameter(1, java.sql.Types.VARCHAR);
            cs.execute();
            packageVersion = cs.getString(1);
        }
        finally
        {
            JDBCUtil.close(cs);
        }

        return packageVersion;
    }

    /**
     * Return an array of ResponseCaptureEntry for the given target
     *
     * @param con  connection object
     * @return an array of ResponseCaptureEntry
     * @exception SQLException
     */
    public static ResponseCaptureEntry[] getCaptureTimes(EMConnection con)
                                             throws SQLException
    {
        String SQL;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ArrayList captureTimes = new ArrayList();
        ResponseCaptureEntry[] results = null;

        // Bound to the connection's own instance number, so only that instance's captures are
        // listed.
        SQL = ResponseBaselineSQLList.GET_HIST_CAPTURE_TIMES;

        try
        {
            ps = con.prepareStatement(SQL);
            ps.clearParameters();
            ps.setInt(1, con.getInstanceNumber());
            rs = ps.executeQuery();
            ResponseCaptureEntry tmpCaptureEntry = null;
            int oldCaptureID = -1;

            while(rs.next())
            {
                tmpCaptureEntry = new ResponseCaptureEntry();
                tmpCaptureEntry.captureTime = rs.getTimestamp(1);
                tmpCaptureEntry.captureID = rs.getInt(2);

                // Drops consecutive duplicate ids. This relies on the query sorting by capture_id.
                // The -1 seed is never a real id, so the first row is always kept.
                if(tmpCaptureEntry.captureID != oldCaptureID)
                    captureTimes.add(tmpCaptureEntry);

                oldCaptureID = tmpCaptureEntry.captureID;
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        // An empty history gives an empty array, not null.
        results = (ResponseCaptureEntry[])captureTimes.toArray(new ResponseCaptureEntry[]{});

        return results;
    }

    /**
     * Delete all SQLs from the baseline tables
     *
     * @param con      connection object
     * @param locale   locale
     * @exception SQLException, ResponseException
     */
    public static void resetBaseline(EMConnection con, Locale locale)
               throws SQLException, ResponseException
    {
        Statement s = null;
        String SQL = ResponseBaselineSQLList.RESET_BASELINE;

        try
        {
            s = con.createStatement();
            s.execute(SQL);
        }
        finally
        {
            // Closes only the statement. An exception from the call still propagates after the
            // close.
            if(s != null)
                s.close();
        }
    }

    /**
     * Delete a SQL from the baseline tables
     *
     * @param con       connection object
     * @param locale    locale
     * @param hashValue hash value of the SQL to be removed
     * @param address   address of the SQL be removed.
     *                  -1: hashValue alone identifies the SQL, the address
     *                      does not exist.
     *                  otherwise the address is combined with hashValue
     *                  to uniquely identify a SQL
     * @exception SQLException, ResponseException
     */
    public static void deleteSQLFromBaseline(EMConnection con, Locale locale,
                                 String hashValue, String address)
                throws SQLException, ResponseException
    {
        CallableStatement cs = null;
        String SQL = null;

        // Address hack, see if it's the address for 10gR1 or later
        if(address.equals("-1"))
            SQL = ResponseBaselineSQLList.DELETE_SQL_FROM_BASELINE_10_2;
        else
            SQL = ResponseBaselineSQLList.DELETE_SQL_FROM_BASELINE;

        try
        {
            cs = con.prepareCall(SQL);
            cs.clearParameters();
            // A hash value that is not numeric throws NumberFormatException before anything runs.
            cs.setLong(1, Long.parseLong(hashValue));

            if(!address.equals("-1"))
                cs.setString(2, address);

            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Reads every remaining row, with each column as a string, including nulls. numCols must not
     * exceed the column count of the result set.
     */
    protected static List getRows(ResultSet rs, int numCols) throws SQLException
    {
        List result = new ArrayList();
        String[] strs = null;

        while (rs.next())
        {
            strs = new String[numCols];

            for (int i = 0; i < numCols; i++)
            {
                strs[i] = rs.getString(i + 1);
            }

            result.add(strs);
        }

        return result;
    }

    /**
     * Formats locally with one decimal in the locale's symbols; con is not used. Example: 2.35
     * gives "2.4" in English, and the rounding is HALF_EVEN.
     */
    protected static String roundUpToTheFirstDecimalString(EMConnection con,
                                                           Locale locale,
                                                           double value)
    {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
        DecimalFormat DECIMAL_FORMATTER = new DecimalFormat("#0.0", dfs);
        String result = DECIMAL_FORMATTER.format(value);

        return result;
    }
}
