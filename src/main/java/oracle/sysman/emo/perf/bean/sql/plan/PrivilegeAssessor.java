package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The <b><i>PrivilegeAssessor</i></b> class is an SQL feature vetoer which
 * uses the connected user's privileges to determine:
 * <ul>
 *  <li>What level of access is available to the "ALL_" or "DBA_" dictionary
 *      views.</li>
 *  <li>What level of access is available to the "V$" performance views.</li>
 *  <li>Where the plan table is (or should be), and if it can be accessed.</li>
 * </ul>
 *
 * The only method of interest to callers is the veto method.
 */
class PrivilegeAssessor
    implements FeatureVetoer, PlanConstants
{
    /**
     * <code>true</code> if the user has access to the
     * <code>DBA_TAB_COLUMNS</code> table, as well as all 'DBA_' prefixed
     * dictionary views.
     */
    private boolean m_dbaAccess         = true;

    /**
     * <code>true</code> if the user has access to the <code>v$sql</code>
     * table, as well as all 'v$' prefixed performance views.
     */
    private boolean m_v$Access          = true;

    /**
     * <code>true</code> if the user has access to the plan table.
     */
    private boolean m_planTableAccess   = true;

    /**
     * The name of the plan table.
     * By default, this is <code>PLAN_TABLE</code>.
     */
    private String m_planTableName      = "PLAN_TABLE";

    /**
     * The schema containing the plan table.
     * By default this is an empty string.
     */
    private String m_planTableSchema    = "";

    /** Hides the default constructor. */
    private PrivilegeAssessor()
    {
    }

    /**
     * Determines what sort of privileges are available to the current
     * connected user, and calculates the appropriate schema of the plan
     * table.
     *
     * @param   conn    The <code>Connection</code> to examine.
     *
     * @throws  SQLException
     */
    PrivilegeAssessor(Connection conn)
        throws SQLException
    {
        // Both checks run first; a user who cannot query a view gets a false flag rather than
        // failing construction.
        checkDBAAccess(conn);
        checkV$Access(conn);

        // The plan table schema is the current user's schema.
        Statement stmt = null;
        ResultSet rset = null;
        try
        {
            stmt = conn.createStatement();
            // USER reports the session user in upper case as the database stores it, which the
            // fallback below imitates.
            rset = stmt.executeQuery("SELECT USER FROM dual");
            if (rset.next())
            {
                m_planTableSchema = rset.getString(1);
            }
            else
            {
                // Used only if the query returns no row.
                m_planTableSchema = conn.getMetaData().getUserName().toUpperCase();
            }
        }
        finally
        {
            // The nested finally blocks close the statement even when closing the result set
            // throws.
            try
            {
                if (rset != null)
                {
                    rset.close();
                }
            }
            finally
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Determines what sort of privileges are available to the current
     * connected user.
     *
     * @return <code>true</code> if access is available to DBA views.
     */
    boolean hasDBAAccess()
    {
        return m_dbaAccess;
    }

    /**
     * Determines what sort of privileges are available to the current
     * connected user.
     *
     * @return <code>true</code> if access is available to <code>v$</code> views.
     */
    boolean hasV$Access()
    {
        return m_v$Access;
    }

    /**
     * Determines whether any suitable plan table is accessible for the
     * current connected user.
     *
     * @return <code>true</code> if access is available to a suitable plan
     *         table.
     */
    boolean hasPlanTableAccess()
    {
        return m_planTableAccess;
    }

    /**
     * Records whether a suitable plan table may be referred to.
     *
     * @param   suitablePlanTable   <code>true</code> if a suitable plan
     *                              table is available to the current
     *                              user.
     */
    void canAccessPlanTable(boolean suitablePlanTable)
    {
        // Only updates the flag; no table check happens here.
        m_planTableAccess = suitablePlanTable;
    }

    /**
     * Retrieves the plan table schema calculated during instantiation.
     *
     * @return  The schema name.
     */
    String getPlanTableSchema()
    {
        return m_planTableSchema;
    }

    /**
     * Specifies what the plan table schema will be, should it be referred
     * to.
     *
     * @param   schemaName  The schema name of the plan table to use.
     */
    void setPlanTableSchema(String schemaName)
    {
        m_planTableSchema = schemaName;
    }

    /**
     * Retrieves the plan table name.
     *
     * @return  The table name.
     */
    String getPlanTableName()
    {
        return m_planTableName;
    }

    /**
     * Specifies what the plan table name will be, should it be referred
     * to.
     *
     * @param   tableName   The table name of the plan table to use.
     */
    void setPlanTableName(String tableName)
    {
        m_planTableName = tableName;
    }

    /**
     * Retrieves the schema-qualified name of the plan table to use.
     *
     * @return  The full table name, such as <code>FOO.BAR</code>.
     */
    String getPlanTable()
    {
        // With schema "SCOTT" and the default name this gives "SCOTT.PLAN_TABLE"; an empty schema
        // would give ".PLAN_TABLE".
        return new StringBuffer().append(m_planTableSchema).append(".").append(m_planTableName).toString();
    }

    /**
     * Retrieves the name of the tab columns table to use, which can be
     * <code>DBA_TAB_COLUMNS</code> if the user has selection privileges
     * upon it, or <code>ALL_TAB_COLUMNS</code> otherwise.
     *
     * @return  <code>DBA_TAB_COLUMNS</code> if the user has selection
     *          privileges upon it,
     *          <code>ALL_TAB_COLUMNS</code> otherwise.
     */
    String getTabColumnsTable()
    {
        // Picks the view from the flag checkDBAAccess set during construction.
        return m_dbaAccess ? "DBA_TAB_COLUMNS" : "ALL_TAB_COLUMNS";
    }

    /**
     * Uses a sample select against the <code>DBA_OBJECTS</code> table to
     * verify the current connected user has access to enquire about the DBA
     * dictionary views.
     *
     * @param   conn                The connection to be assessed.
     */
    private void checkDBAAccess(Connection conn)
        throws SQLException
    {
        Statement stmt = null;
        ResultSet rset = null;
        try
        {
            stmt = conn.createStatement();
            // ROWNUM = 1 limits the probe to one row; an empty view also sets the flag to false.
            rset = stmt.executeQuery("SELECT 1 FROM DBA_OBJECTS WHERE ROWNUM = 1");
            m_dbaAccess = rset.next();
        }
        catch (SQLException e)
        {
            m_dbaAccess = false;
        }
        finally
        {
            try
            {
                if (rset != null)
                {
                    rset.close();
                }
            }
            finally
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Uses a sample select against the <code>v$sql</code> table to
     * verify the current connected user has access to enquire about the
     * performance views.
     *
     * @param   conn                The connection to be assessed.
     */
    private void checkV$Access(Connection conn)
        throws SQLException
    {
        Statement stmt = null;
        ResultSet rset = null;
        try
        {
            stmt = conn.createStatement();
            // As with the DBA probe, the flag is true only if a row comes back.
            rset = stmt.executeQuery("SELECT 1 FROM v$sql WHERE ROWNUM = 1");
            m_v$Access = rset.next();
        }
        catch (SQLException e)
        {
            m_v$Access = false;
        }
        finally
        {
            try
            {
                if (rset != null)
                {
                    rset.close();
                }
            }
            finally
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Performs a simple vetoing action - this is the only method of interest
     * to callers of this class because it is what implements the
     * <code>FeatureVetoer</code> interface method.
     *
     * @param   feature     The feature to be examined for vetoing.
     *
     * @return  <code>true</code> if the <code>feature</code> should <b>not</b>
     *          be permitted.
     */
    public boolean vetoFeature(VetoableFeature feature)
    {
        // Only feature id 6 is judged here; every other feature is allowed.
        boolean isVetoed = false;
        switch (feature.getId())
        {
        case 6:
            // Vetoed when the v$ views are not accessible.
            isVetoed = !m_v$Access;
            break;
        default:
            break;
        }

        return isVetoed;
    }
}
