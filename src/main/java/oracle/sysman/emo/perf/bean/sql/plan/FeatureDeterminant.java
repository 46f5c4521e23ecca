package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Decides how the query plan (and full text) of a SQL statement can be
 * obtained on a given connection, and provides the means to do it.
 * <p>
 * The settings describe the statement: "Address", "HashValue" and
 * "ChildNumber" of its cached cursor, "SqlText" and "ParsingSchema". The
 * vetoers (database version, user privileges) tell which features the
 * connection allows; the determinant then hands out a plan factory that reads
 * the cursor's plan from the cursor cache, or one that explains the SQL text
 * into a plan table.
 */
public class FeatureDeterminant
{
    /**
     * @param   settings    Describes the statement (may be empty).
     * @param   conn        The connection to the monitored database.
     *
     * @throws  SQLException when the connection cannot be assessed.
     */
    public FeatureDeterminant(Properties settings, Connection conn)
        throws SQLException
    {
        // A null argument gives an empty Properties. A given one is used as is, so addSetting
        // changes the caller's object.
        m_settings = (settings == null) ? new Properties() : settings;
        m_connection = conn;

        // Both assessors query the connection while being built, which is where the SQLException
        // comes from.
        m_versionAssessor = new VersionAssessor(conn);
        m_privilegeAssessor = new PrivilegeAssessor(conn);
        // Vetoers are asked in this order, and the first veto decides.
        m_vetoers.add(m_versionAssessor);
        m_vetoers.add(m_privilegeAssessor);

        // The connected user's name is taken from the plan table schema.
        m_connectedUser = m_privilegeAssessor.getPlanTableSchema();
    }

    //-------------------------------------------------------------------------
    // Settings and connection
    //-------------------------------------------------------------------------

    public Properties getSettings()
    {
        return m_settings;
    }

    /**
     * Sets a setting; a null or empty value removes it.
     */
    public void addSetting(String key, String value)
    {
        // An empty value is removed because getPlanFactory tests settings only for null.
        if (value == null || value.length() == 0)
            m_settings.remove(key);
        else
            m_settings.setProperty(key, value);
    }

    public Connection getConnection()
    {
        return m_connection;
    }

    /**
     * The version of the database instance (V$INSTANCE.VERSION).
     */
    public String getDatabaseVersion()
    {
        return m_versionAssessor.getDatabaseVersion();
    }

    /**
     * The name of the connected user, in the database's upper case.
     */
    public String getConnectedUserName()
    {
        return m_connectedUser;
    }

    //-------------------------------------------------------------------------
    // Features
    //-------------------------------------------------------------------------

    /**
     * True when any vetoer forbids the feature on this connection.
     */
    public boolean vetoFeature(VetoableFeature feature)
    {
        for (int i = 0; i < m_vetoers.size(); i++)
        {
            if (((FeatureVetoer)m_vetoers.get(i)).vetoFeature(feature))
                return true;
        }
        return false;
    }

    /**
     * Makes the schema the session's current schema.
     */
    public void applyCurrentSchema(String schema) throws SQLException
    {
        m_versionAssessor.applyCurrentSchema(m_connection, schema);
    }

    /**
     * Makes the session use the stored outlines of the category ("true" for
     * the default category).
     */
    public void applyOutlineCategory(String category) throws SQLException
    {
        m_versionAssessor.applyOutlineCategory(m_connection, category);
    }

    //-------------------------------------------------------------------------
    // Plans
    //-------------------------------------------------------------------------

    /**
     * Returns the factory for the statement's plan: the cached cursor's plan
     * when the settings name a cursor and the connection allows reading cached
     * plans, the explained plan otherwise.
     */
    public PlanFactory getPlanFactory()
    {
        String address = m_settings.getProperty("Address");
        String hashValue = m_settings.getProperty("HashValue");
        // The cached plan needs both address and hash value. A missing child number defaults to
        // "0".
        if (address != null && hashValue != null &&
            !vetoFeature(VetoableFeature.CACHEDCURSORPLAN))
        {
            // One cached factory is kept and re-pointed at the current settings on each call, so
            // dispose has a single instance to close.
            if (m_cachedFactory == null)
                m_cachedFactory = new CachedExplainPlanFactory();
            m_cachedFactory.setSqlAddress(address);
            m_cachedFactory.setSqlHashValue(hashValue);
            m_cachedFactory.setSqlChildNumber(m_settings.getProperty("ChildNumber", "0"));
            return m_cachedFactory;
        }
        return getExplainPlanFactory();
    }

    /**
     * Returns the factory that explains the statement's text into a plan
     * table.
     */
    public PlanFactory getExplainPlanFactory()
    {
        if (m_explainFactory == null)
            m_explainFactory = new ExplainPlanFactory();
        return m_explainFactory;
    }

    /**
     * The query of a cached cursor's plan; binds: address, hash value, child
     * number.
     */
    public String getPlanSelectCommand()
    {
        return m_versionAssessor.getPlanSelectCommand();
    }

    /**
     * The query of the plans of several cached cursors; binds: address, hash
     * value and child number of each key in turn.
     */
    public String getPlansSelectCommand(ArrayList envKeys)
    {
        return m_versionAssessor.getPlansSelectCommand(envKeys);
    }

    /**
     * Returns a new statement that reads the pieces of a cursor's SQL text;
     * binds: address, hash value. The caller closes it.
     */
    public PreparedStatement getAssembleSqlCursor() throws SQLException
    {
        return m_connection.prepareStatement(SqlCollectionUtils.getSQLPieceCommand());
    }

    /**
     * Closes what the determinant opened; the connection stays open.
     */
    public void dispose()
    {
        // The factories are closed before the version assessor. m_connection is not closed.
        if (m_cachedFactory != null)
            m_cachedFactory.dispose();
        if (m_explainFactory != null)
            m_explainFactory.dispose();
        m_versionAssessor.dispose();
    }

    //-------------------------------------------------------------------------
    // Explained plans
    //-------------------------------------------------------------------------

    /**
     * Explains the "SqlText" setting, parsed as the "ParsingSchema" setting,
     * into the user's plan table under a statement id of its own, reads the
     * plan back and deletes its rows.
     */
    private class ExplainPlanFactory extends PlanFactory
    {
        protected void establishPlanTable(FeatureDeterminant determinant)
            throws SQLException
        {
            ArrayList columns = new ArrayList(30);
            PreparedStatement ps = null;
            ResultSet rs = null;
            try
            {
                // The column names come in column_id order from the dictionary view the privilege
                // assessor names.
                ps = m_connection.prepareStatement(
                    "SELECT column_name FROM " + m_privilegeAssessor.getTabColumnsTable() +
                    " WHERE owner = ? AND table_name = ? ORDER BY column_id");
                ps.setString(1, m_privilegeAssessor.getPlanTableSchema());
                ps.setString(2, m_privilegeAssessor.getPlanTableName());
                rs = ps.executeQuery();
                while (rs.next())
                    columns.add(rs.getString(1));
            }
            finally
            {
                close(ps, rs);
            }

            // State 0 makes the table get created. A negative state keeps the user's table with a
            // warning. Any other state uses it silently.
            int state = m_versionAssessor.verifyPlanTableColumns(columns);
            if (state == 0)
            {
                // The table is marked inaccessible before throwing, so the assessor records that
                // no plan table exists.
                if (vetoFeature(VetoableFeature.CONFIGUREPLANTABLE))
                {
                    m_privilegeAssessor.canAccessPlanTable(false);
                    throw new SQLException("No plan table is available for " +
                                           m_privilegeAssessor.getPlanTable());
                }
                Statement stmt = null;
                try
                {
                    String ddl = "CREATE TABLE " + m_privilegeAssessor.getPlanTable() + " " +
                                 m_versionAssessor.getPlanTableCreateSpec();
                    SqlCollectionUtils.debugJdbc(ddl);
                    stmt = m_connection.createStatement();
                    stmt.execute(ddl);
                    SqlCollectionUtils.infoJdbc("Plan table created.");
                }
                finally
                {
                    close(stmt, null);
                }
            }
            else if (state < 0 && s_log.isEnabledFor(Priority.WARN))
            {
                // the user's own table is used as it is
                s_log.warn("Plan table " + m_privilegeAssessor.getPlanTable() +
                           " does not have the expected columns.");
            }
            // This is reached only when the table existed or was just created.
            m_privilegeAssessor.canAccessPlanTable(true);
        }

        protected void doExplainPlan(FeatureDeterminant determinant)
            throws SQLException
        {
            String sqlText = m_settings.getProperty("SqlText");
            // Blank text is rejected before any session setting is changed.
            if (sqlText == null || sqlText.trim().length() == 0)
                throw new SQLException("No SQL text to explain.");

            // The id is "EM", then the time in milliseconds in base 36, then the low 16 bits of
            // the counter in base 36. For example, 1295 ms and count 36 give "EMzz10". The counter
            // wraps after 65535.
            m_statementId = "EM" + Long.toString(System.currentTimeMillis(), 36) +
                            Integer.toString(s_statementCount++ & 0xffff, 36);

            // The session takes the ParsingSchema setting so names in the text resolve as when it
            // was parsed. undoExplainPlan revokes this.
            m_alterer = new SessionAlterer(m_settings.getProperty("ParsingSchema"), null);
            m_alterer.applySessionChanges(determinant);

            Statement stmt = null;
            try
            {
                // EXPLAIN PLAN takes no bind values; the statement id is our own
                String explain = "EXPLAIN PLAN SET STATEMENT_ID = '" + m_statementId +
                                 "' INTO " + m_privilegeAssessor.getPlanTable() +
                                 " FOR " + sqlText;
                SqlCollectionUtils.debugJdbc(explain);
                stmt = m_connection.createStatement();
                stmt.execute(explain);
                SqlCollectionUtils.infoJdbc("SQL statement explained.");
            }
            finally
            {
                close(stmt, null);
            }
        }

        protected String getPlanSelectCommand(FeatureDeterminant determinant)
        {
            return m_versionAssessor.getPlanSelectCommand(m_privilegeAssessor.getPlanTableSchema(),
                                                          m_privilegeAssessor.getPlanTableName());
        }

        protected String[] getPlanSelectVariables()
        {
            return new String[] { m_statementId };
        }

        protected void undoExplainPlan(FeatureDeterminant determinant)
            throws SQLException
        {
            try
            {
                // A null id means nothing was explained, or the rows were already deleted.
                if (m_statementId != null)
                {
                    PreparedStatement ps = null;
                    try
                    {
                        ps = m_connection.prepareStatement(
                            "DELETE FROM " + m_privilegeAssessor.getPlanTable() +
                            " WHERE statement_id = ?");
                        ps.setString(1, m_statementId);
                        ps.executeUpdate();
                    }
                    finally
                    {
                        close(ps, null);
                    }
                }
            }
            finally
            {
                // The id is cleared and the session restored even when the delete fails.
                m_statementId = null;
                if (m_alterer != null)
                {
                    // m_alterer is cleared before revoking, so a failed revoke is never attempted
                    // a second time.
                    SessionAlterer alterer = m_alterer;
                    m_alterer = null;
                    alterer.revokeSessionChanges(determinant);
                }
            }
        }

        private String m_statementId = null;
        private SessionAlterer m_alterer = null;
    }

    /**
     * Close errors are logged only at debug, so they never replace an exception from the caller's
     * try block. The result set is closed before its statement.
     */
    private static void close(Statement stmt, ResultSet rs)
    {
        try
        {
            if (rs != null)
                rs.close();
        }
        catch (SQLException e)
        {
            if (s_log.isDebugEnabled())
                s_log.debug(e);
        }
        try
        {
            if (stmt != null)
                stmt.close();
        }
        catch (SQLException e)
        {
            if (s_log.isDebugEnabled())
                s_log.debug(e);
        }
    }

    private Properties m_settings;
    private Connection m_connection;
    private String m_connectedUser;
    private VersionAssessor m_versionAssessor;
    private PrivilegeAssessor m_privilegeAssessor;
    private ArrayList m_vetoers = new ArrayList(2);
    private CachedExplainPlanFactory m_cachedFactory = null;
    private ExplainPlanFactory m_explainFactory = null;

    /**
     * This counter is shared by every determinant in the JVM. It keeps ids made in the same
     * millisecond apart.
     */
    private static int s_statementCount = 0;

    private static Category s_log = Category.getInstance("em.db.perf.sql");
}
