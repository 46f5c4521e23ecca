/*
 * Decides how a table shows ResponseBaselineEdit data, hiding columns by the database version and
 * the dbsnmp package version. isColumnHidden checks the package version once, then applies a
 * per-column rule; if any lookup throws, every column is shown. SQL_ID and HASH_VALUE are reported
 * as type 100 and given URLs built by LinkingUtil from the inherited context path, target name and
 * target type. getPartialSQLStmt shortens long SQL text for display.
 */
package oracle.sysman.emo.perf.bean.sql;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.util.jdk.VersionUtil;

public class ResponseBaselineEditUI extends ResponseBaselineUI
{
    public ResponseBaselineEditUI(TwoDDataSource source)
    {
        super(source);
    }

    public boolean isColumnHidden(int col)
    {
        // The cast sits outside the try, so a data source of another class throws
        // ClassCastException to the caller.
        ResponseBaselineEdit bl = (ResponseBaselineEdit) getTwoDDataSource();

        try
        {
            boolean isDB102OrHigher = false;

            if (VersionUtil.compareVersion
                    (ResponseBaselineUtils.getPackageVersion(bl.getEMConnection()),
                            "10.2.0.0.0") >= 0)
            {
                isDB102OrHigher = true;
            }

            switch (col)
            {
                case ResponseBaselineEdit.HASH_VALUE:
                {
                    // The hash value is hidden on a 10.0 or later database, so it shows only on
                    // older ones.
                    return bl.isDBVersionEqualOrHigher("10.0");
                }
                // Address shows only when the database is below 10.0 and the package is below
                // 10.2, the one case where populate reads a real address.
                case ResponseBaselineEdit.ADDRESS:
                {
                    //The 10g view does not have Address column
                    return (isDB102OrHigher ||
                            bl.isDBVersionEqualOrHigher("10.0"));
                }
                // SQL id shows only on a 10.0 or later database.
                case ResponseBaselineEdit.SQL_ID:
                {
                    //The pre-10g view does not have SQL_ID column
                    return (!bl.isDBVersionEqualOrHigher("10.0"));
                }
                // Statement text and elapsed time are never hidden.
                case ResponseBaselineEdit.SQL_STMT:
                {
                    return false;
                }
                case ResponseBaselineEdit.ELAPSED_TIME_PER_EXEC:
                {
                    return false;
                }
                // Executions is hidden below a 10.2 package, where populate leaves it null.
                case ResponseBaselineEdit.EXECUTIONS:
                {
                    //Only in 10.2 and higher
                    return !isDB102OrHigher;
                }
                default:
                {
                    return false;
                }
            }
        }
        catch (Exception pe)
        {
        }
        // Reached only when an exception was swallowed above; every column is then shown.
        return false;
    }

    public int getColumnType(int col)
    {
        if ((col == ResponseBaselineEdit.SQL_ID) ||
                (col == ResponseBaselineEdit.HASH_VALUE))
        {
            // Both link columns report type 100 instead of the source's type; all other columns
            // use ResponseBaselineEdit.colTypes.
            return 100;
        }
        else
        {
            return getTwoDDataSource().getColumnType(col);
        }
    }

    public String getUrlAt(int row, int col)
    {
        // SQL id links to the 10g SQL details page and hash value to the pre-10g historical
        // details page; every other column gets no URL.
        if (col == ResponseBaselineEdit.SQL_ID)
            return
                    LinkingUtil.getSQLDetailsURL10g(m_contextPath, m_targetName, m_targetType,
                            (String) getDataAt(row, ResponseBaselineEdit.SQL_ID),
                            null, null, null, null, null, null, null, null);

        else if (col == ResponseBaselineEdit.HASH_VALUE)
            return
                    LinkingUtil.getHistSQLDetailsURLPre10g(m_contextPath, m_targetName, m_targetType,
                            (String) getDataAt(row, ResponseBaselineEdit.HASH_VALUE),
                            null, null, null, null, null, null, null);

        else
            return null;
    }


    /**
     * This method returns a partial SQL statement - the first 70 and the last 70 characters
     **/
    public String getPartialSQLStmt(int row)
    {
        // A null statement text throws at length(). Text of up to 140 characters is returned
        // unchanged; a 200-character text becomes its first 70 characters, "  ...  " and its last
        // 70, which is 147 characters.
        String s = (String) getDataAt(row, ResponseBaselineEdit.SQL_STMT);
        String newS = s;
        int sLength = s.length();
        if (sLength > 140)
        {
            StringBuffer sb = new StringBuffer();
            sb.append(s.substring(0, 70));
            sb.append("  ...  ");
            sb.append(s.substring(sLength - 70, sLength));
            newS = sb.toString();
        }

        return newS;
    }
}
