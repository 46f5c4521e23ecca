package oracle.sysman.emo.adm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Loads the schema names from the connection and builds the data sources for the selection table.
 */
public class SelectSchemaObject extends AdminObject
{

    private EMConnection m_emConnection = null;
	private String m_destination = null;
	private Vector m_schemaNames = null;
    private String m_schemaSearchCriteria = null;
    private SelectSchemaDataSource m_schemaDataSource = null;
    private SelectSchemaUIDataSource m_schemaUIDataSource = null;
    private java.util.Locale m_locale = null;
    /**
     * Same text as the fallback returned by getSchemaSQL.
     */
    public static final String GetSchemas = "SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY username";

    public void
    setEMConnection (EMConnection emConnection) {
        m_emConnection = emConnection;
    }

	public String
	getDestination () {
		return m_destination;
	}
    public java.util.Locale
    getLocale () {
        if (m_locale == null) {
            m_locale = java.util.Locale.getDefault ();
        }
        return m_locale;
    }

    public void
    setLocale (java.util.Locale locale) {
        m_locale = locale;
    }

	public void
	setDestination (String destination) {
		m_destination = destination;
	}

	public void
	setPageName (String page) {

	}

	public Vector
	getSchemaNames () {
		return getSchemaNames (false);
	}

    /**
     * This function returns the appropriate sql statement to execute to get
     * the list of users.  If the connection has the additional privileges or
     * the monitor role, the sys.user$ query is returned, otherwise, the plain
     * dba_users sql is returned.
     * @return the SQL text
     */

    protected String
    getSchemaSQL () {
        try {
            // Both privilege checks lead to the same sys.user$ query; type#=1 limits the rows to
            // users.
            if (m_emConnection.hasAdditionalDbappsPrivs ()) {
                return "SELECT name FROM sys.user$ WHERE type#=1 and name LIKE ? ORDER BY name";
            }
            else if (m_emConnection.hasOEMMonitorRole ()) {
                return "SELECT name FROM sys.user$ WHERE type#=1 and name LIKE ? ORDER BY name";
            }
        }
        // If the privilege checks fail, fall back to the plain user sql.
        catch (Exception e) {
        }
        return "SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY username";
    }

    /**
     * Passing in true will result in this method applying the user's
     * search criteria to the selection of all users.  If no search
     * criteria is given, % will be used.
     */
	public Vector
	getSchemaNames (boolean applyCriteria) {
		// Each call replaces the cached list with a new Vector, so vectors returned earlier are
		// left untouched.
		m_schemaNames = null;
		m_schemaNames = new Vector ();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
		try {
            pstmt = m_emConnection.prepareStatement (getSchemaSQL ());
            if (applyCriteria && (m_schemaSearchCriteria != null)
                    && !m_schemaSearchCriteria.equals ("")) {
                // The user's pattern is first converted by SearchKeyUtils, then bound to the LIKE
                // parameter. A null or empty criterion, or applyCriteria set to false, binds "%"
                // and so matches every name.
                pstmt.setString (1, oracle.sysman.db.adm.util.SearchKeyUtils.convertSearchKey (m_schemaSearchCriteria));
            }
            else {
                pstmt.setString (1, "%");
            }
            rs = pstmt.executeQuery ();
			while (rs.next ()) {
				m_schemaNames.addElement (rs.getString (1));
			}
		} catch (SQLException sqlEx) {
		}
        finally {
            // Closes the statement and result set on every path, including a failed query.
            oracle.sysman.util.jdbc.JDBCUtil.close (pstmt, rs);
        }

		return m_schemaNames;
	}

    public String
    getSchemaSearchCriteria () {
        return m_schemaSearchCriteria;
    }

    public void
    setSchemaSearchCriteria (String schemaSearchCriteria) {
        m_schemaSearchCriteria = schemaSearchCriteria;
    }

    public SelectSchemaUIDataSource
    getSchemaDataSource () {
        // Built once, on first request, using the search criterion in effect at that moment. Use
        // resetSchemaDataSource to apply a new criterion.
        if (m_schemaUIDataSource == null) {
            m_schemaDataSource = new SelectSchemaDataSource (getSchemaNames (true));
            m_schemaDataSource.setLocale (getLocale ());
            m_schemaUIDataSource = new SelectSchemaUIDataSource (m_schemaDataSource);
            m_schemaUIDataSource.setLocale (getLocale ());
        }
        return m_schemaUIDataSource;
    }

    public void
    resetSchemaDataSource () {
        m_schemaUIDataSource = null;
        m_schemaDataSource = null;
        // Always queries again with the current search criterion and replaces both data sources.
        m_schemaDataSource = new SelectSchemaDataSource (getSchemaNames (true));
        m_schemaDataSource.setLocale (getLocale ());
        m_schemaUIDataSource = new SelectSchemaUIDataSource (m_schemaDataSource);
        m_schemaUIDataSource.setLocale (getLocale ());
    }
}
