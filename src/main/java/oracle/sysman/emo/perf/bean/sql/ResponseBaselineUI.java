/*
 * Adapts a ResponseBaseline data source for table display by deciding which columns are hidden,
 * which are links, and what URL each link gets. Visibility depends on two values: the response
 * package version, queried on every isColumnHidden call, and the database version reported by the
 * data source. Call the three setters before getUrlAt so that the link builders get real target
 * and context values.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.util.jdk.VersionUtil;

public class ResponseBaselineUI extends SimpleTableUIDataSource
{
    protected String m_targetName = null;
    protected String m_targetType = null;
    protected String m_contextPath = null;

    public static final int HALF_SQL_LENGTH = 70;

    public ResponseBaselineUI(TwoDDataSource tdds)
    {
        super(tdds);
    }

    public boolean isColumnHidden(int column)
    {
        // The cast throws ClassCastException unless the wrapped source is a ResponseBaseline.
        ResponseBaseline tdds = (ResponseBaseline)getTwoDDataSource();
        // Default to 10.2.0.0.0 so that they won't show up by default
        String version = "10.2.0.0.0";

        try
        {
            // This queries the database on every call. If the query fails, the version stays at
            // "10.2.0.0.0", so columns 6 and 4 follow the newer layout and column 3 is hidden.
            version = ResponseBaselineUtils.getPackageVersion(tdds.getEMConnection());
        }
        catch(SQLException se)
        {
            ; // The default is 10.2.0.0.0
        }

        // Hide the SQL Id column (the URL)
        if(column == 6)
        {
            // For example, package 10.2 on a 10.2 database shows column 6 and hides 7, while any
            // package below 10.2 hides column 6 no matter what the database version is.
            if(VersionUtil.compareVersion(version, "10.2.0.0.0") < 0)
                return true;
            else
                // Databases older than 10.1 hide the SQL Id column
                return !tdds.isDBVersionEqualOrHigher("10.1.0.0");
        }

        // show the SQL Id column but hide the Hash Value column if it's 10.1 or later
        else if(column == 7)
            return tdds.isDBVersionEqualOrHigher("10.1.0.0");

        // These columns are always hidden
        else if(column == 8
                || column == 1)
            return true;

        // SQL Id column of the 10.2 package
        else if(column == 4)
            return VersionUtil.compareVersion(version, "10.2.0.0.0") < 0;

        // This is the old Address column
        else if(column == 3)
            return VersionUtil.compareVersion(version, "10.2.0.0.0") >= 0;

        else
            return false;
    }

    public int getColumnType(int column)
    {
        // The SQL Id and Hash Value columns are links
        if(column == 6
           || column == 7)
            return 100;
        else
            return super.getColumnType(column);
    }

    public String getUrlAt(int row, int column)
    {
        String url = null;

        if(column == 6)
        {
            // Any column other than 6 or 7 gets a null URL. Both builders use the fields set by
            // the setters, which stay null until those setters are called.
            url = LinkingUtil.getSQLDetailsURL10g(m_contextPath,
                                      m_targetName, m_targetType,
                                      (String)getDataAt(row, 6),
                                      null, null, null, null, null, null,
                                      null, null);
        }
        else if(column == 7)
        {
            url = LinkingUtil.getHistSQLDetailsURLPre10g(m_contextPath,
                                              m_targetName, m_targetType,
                                              (String)getDataAt(row, 7),
                                              null,
                                              null, null, null, null, null,
                                              null);
        }

        return url;
    }

    public void setTargetName(String targetName)
    {
        this.m_targetName = targetName;
    }

    public void setTargetType(String targetType)
    {
        this.m_targetType = targetType;
    }

    public void setContextPath(String contextPath)
    {
        this.m_contextPath = contextPath;
    }

    public String getPartialSQLStmt(int row)
    {
        String fullSQLStmt = (String)getDataAt(row, 9);
        String partialSQLStmt = fullSQLStmt;
        int sqlStmtLen = fullSQLStmt.length();

        // Only text longer than 140 characters is cut. For a 200-character statement the result is
        // its first 70 characters, then "  ...  ", then its last 70, giving 147 characters. A null
        // at column 9 throws at length().
        if(sqlStmtLen > (2 * HALF_SQL_LENGTH))
        {
            partialSQLStmt = new StringBuffer().
                                       append(fullSQLStmt.substring(0, HALF_SQL_LENGTH)).
                                       append("  ...  ").
                                       append(fullSQLStmt.substring(sqlStmtLen - HALF_SQL_LENGTH, sqlStmtLen)).
                                       toString();
        }

        return partialSQLStmt;
    }
}
