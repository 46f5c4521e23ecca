package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.SQLException;

/**
 * This class retains information about services that the
 * <b><i>FeatureDeterminant</i></b> derivates can provide:
 * <ul>
 * <li>Manipulation of session characteristics such as the current schema</li>
 * <li>Use of supplied query plans</li>
 * </ul>
 * The <b><i>SessionAlterer</i></b> class provides a way of encapsulating
 * these services in a consistent way, and of ensuring that applied
 * settings are reversed at an appropriate time.
 */
public class SessionAlterer
{
    /**
     * The schema to make current in the session.
     */
    private String      m_schema        = null;

    /**
     * The outline category to use in the session.
     */
    private String      m_category      = null;

    /**
     * The name of the connected user.
     */
    private String      m_connectedUser = "";

    /**
     * Used to track whether the current schema was changed so that it can
     * be reset later.
     */
    private boolean     m_changedSchema = false;

    /**
     * Leaves schema and category null, so applying and revoking change nothing until they are set.
     */
    public SessionAlterer()
    {
    }

    /**
     * Creates an alterer for the given schema and outline category.
     * 
     * @param   schemaName      The desired current schema.
     * @param   outlineCategory The category of outlines to use.
     */
    public SessionAlterer(String schemaName, String outlineCategory)
    {
        this.m_schema = schemaName;
        this.m_category = outlineCategory;
    }

    /**
     * Retain the name of the current schema to change to.
     * 
     * @param   schemaName
     */
    public void setSchema(String schemaName)
    {
        m_schema = schemaName;
    }

    /**
     * Get the name of the schema as currently saved.
     * 
     * @return  The schema name.
     */
    public String getSchema()
    {
        return m_schema;
    }

    /**
     * Retain the name of the category of outlines to use.
     * 
     * @param   outlineCategory
     */
    public void setCategory(String outlineCategory)
    {
        m_category = outlineCategory;
    }

    /**
     * Get the name of the category as currently saved.
     * 
     * @return  The category name.
     */
    public String getCategory()
    {
        return m_category;
    }

    /**
     * Implement the intentions set up within this class.
     * This will alter the session's characteristics within the current
     * database connection.
     * 
     * @param   determinant     The determinant on whose connection the changes
     *                          should be applied.
     * 
     * @throws  SQLException
     */
    public void applySessionChanges(FeatureDeterminant determinant)
        throws SQLException
    {
        // The schema is switched only if set, not vetoed and different from the connected user, so
        // revoke only undoes a switch that really happened.
        if ((m_schema != null) && !determinant.vetoFeature(VetoableFeature.SETCURRENTSCHEMA) &&
            !determinant.getConnectedUserName().equals(m_schema))
        {
            determinant.applyCurrentSchema(m_schema);
            // The flag is set only after applyCurrentSchema returns, so a failed switch is not
            // reversed later.
            m_changedSchema = true;
        }
        if (m_category != null)
        {
            // The category is applied whenever set, with no veto check.
            determinant.applyOutlineCategory(m_category);
        }
    }

    /**
     * Undo any intentions set up within this class if they were previously
     * applied.
     * This will restore the session's old characteristics within the current
     * DB connection so that they can be used again.
     * 
     * @param   determinant     The determinant on whose connection the changes
     *                          have previously been applied.
     * 
     * @throws  SQLException
     */
    public void revokeSessionChanges(FeatureDeterminant determinant)
        throws SQLException
    {
        if (m_changedSchema)
        {
            // Restores the connected user's schema, not whatever schema was current before the
            // apply.
            determinant.applyCurrentSchema(determinant.getConnectedUserName());
            m_changedSchema = false;
        }
        if (m_category != null)
        {
            // Revoking always applies "false" whenever a category is set, whether or not apply ran.
            determinant.applyOutlineCategory("false");
        }
    }
}
