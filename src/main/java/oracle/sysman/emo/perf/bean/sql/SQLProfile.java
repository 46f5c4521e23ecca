/*
 * Represents one SQL profile row read from dba_sql_profiles and applies changes to it through
 * DBMS_SQLTUNE calls. initSQLProfilesForSQL queries the profiles with a matching signature and
 * builds one object per row, returning null when none match. The enable, disable, delete and
 * category operations each prepare a call on the given connection, bind the profile name, execute,
 * and close the statement in a finally block. The object's own fields are not refreshed after
 * these calls, so its status and category stay as first read.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * a class to model a DBA_SQL_PRofile object
 * 
 */
public class SQLProfile implements SQLPOtnIF
{
    /** name */
    private String m_name;

    /** category */
    private String m_category;

    /** status */
    private String m_status;

    /** creation time */
    private Timestamp m_created;

    /**
     * Constructor
     * 
     * @param a_name
     * @param a_category
     * @param a_status
     * @param a_created
     *  
     */
    public SQLProfile(String a_name, String a_category, String a_status, Timestamp a_created)
    {
        m_name = a_name;
        m_category = a_category;
        m_status = a_status;
        m_created = a_created;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getName()
    {
        return m_name;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getQualifiedName()
    {
        // Profiles have no category prefix, so the qualified name is the plain name.
        return m_name;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getOwner()
    {
        // Profiles carry no owner here, so the owner column holds null.
        return null;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getCategory()
    {
        return m_category;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getStatus()
    {
        return m_status;
    }

    /**
     * @see SQLPOtnIF
     */
    public boolean isEnabled()
    {
        // Case-sensitive match on the stored status; any other value, including null, counts as
        // not enabled.
        return "ENABLED".equals(m_status);
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public Timestamp getCreated()
    {
        return m_created;
    }

    /**
     *@see SQLPOtnIF
     *  
     */
    public String getTypeMsgId()
    {
        // Used both as the hidden type id and as the key for the localized type label.
        return "SQL_PROFILE";
    }

    /**
     * @see SQLPOtnIF
     */
    public boolean isSQLProfile()
    {
        return true;
    }

    /**
     * @see SQLPOtnIF
     */
    public boolean isOutline()
    {
        return false;
    }

    /**
     * get an Array List of profiles. used to assoc with SQL
     * 
     * @param a_signature
     *            SQLsignature
     * @param a_conn
     *            EMconnection
     * @throws SQLException
     */
    protected static ArrayList initSQLProfilesForSQL(String a_signature, EMConnection a_conn) throws SQLException
    {
        ArrayList rslt = null;
        // Returns null without querying when the signature is null or empty or isFeatureEnabled(0)
        // is false.
        if (a_signature == null || a_signature.length() == 0 || !a_conn.isFeatureEnabled(0))
            return null;

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // The signature is bound as a parameter rather than joined into the SQL text.
            String sql = "SELECT name, category, status, created FROM dba_sql_profiles WHERE signature = :1";

            stmt = a_conn.prepareStatement(sql);
            stmt.setString(1, a_signature);

            rs = stmt.executeQuery();

            String name, status, category;
            Timestamp created;
            SQLProfile prof;
            while (rs.next())
            {
                name = rs.getString(1);
                category = rs.getString(2);
                status = rs.getString(3);
                created = rs.getTimestamp(4);
                prof = new SQLProfile(name, category, status, created);
                // The list is created on the first row, so no matching rows gives null, not an
                // empty list.
                if (rslt == null)
                    rslt = new ArrayList(1);
                rslt.add(prof);
            }
        }
        finally
        {
            // Closes the statement and result set whether the query succeeds or throws.
            JDBCUtil.close(stmt, rs);
        }
        return rslt;
    }

    /**
     * @see SQLPOtnIF
     */
    public void disableEnable(EMConnection a_conn, boolean a_enable) throws SQLException
    {
        OracleCallableStatement stmt = null;
        // Calls alter_sql_profile with the attribute STATUS and the value ENABLED or DISABLED.
        String sql = "begin dbms_sqltune.alter_sql_profile(:1, :2, :3); end;";
        try
        {
            stmt = (OracleCallableStatement)a_conn.prepareCall(sql);
            stmt.setString(1, getName());
            stmt.setString(2, "STATUS");
            if (a_enable)
                stmt.setString(3, "ENABLED");
            else
                stmt.setString(3, "DISABLED");

            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

    }

    /**
     * @see SQLPOtnIF
     */
    public void delete(EMConnection a_conn) throws SQLException
    {
        OracleCallableStatement stmt = null;
        // Drops the profile by name on the database; the object itself stays as it was.
        String sql = "begin dbms_sqltune.drop_sql_profile(:1); end;";

        try
        {
            stmt = (OracleCallableStatement)a_conn.prepareCall(sql);
            stmt.setString(1, getName());
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * @see SQLPOtnIF
     */
    public void changeCategory(EMConnection a_conn, String a_category) throws SQLException
    {
        OracleCallableStatement stmt = null;
        // Same procedure as disableEnable, here with the attribute CATEGORY and ? placeholders.
        String sql = " begin DBMS_SQLTUNE.ALTER_SQL_PROFILE(?, ?, ?); end;";
        try
        {
            stmt = (OracleCallableStatement)a_conn.prepareCall(sql);
            stmt.setString(1, getName());
            stmt.setString(2, "CATEGORY");
            // The category is passed as given; the stored m_category is not changed.
            stmt.setString(3, a_category);
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

    }
}
