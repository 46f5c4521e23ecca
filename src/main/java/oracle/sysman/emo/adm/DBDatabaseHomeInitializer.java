/*
 * Fills a DatabaseHomeAttributes object with the instance status, startup time, name, version,
 * host and archive log mode. It queries v$instance and then v$database over the connection it is
 * given. One lazily created instance serves every object type, and each call stamps the
 * last-updated time whether or not the queries succeed.
 */
package oracle.sysman.emo.adm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBDatabaseHomeInitializer extends EMObjectInitializer {
	// for now we want this to be a singleton.
	private static DBDatabaseHomeInitializer s_instance = null;

	public static EMObjectInitializer getInitializer(String objectType) {
		// all object types use the same initializer
		return getInstance();
	}

	public static DBDatabaseHomeInitializer getInstance() {
		if (s_instance == null) {
			s_instance = new DBDatabaseHomeInitializer();
		}

		return s_instance;
	}


	/**
	 * attrs must be a DatabaseHomeAttributes; a null connection throws an AdminObjectException
	 * with no message before any query runs.
	 */
	public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		DatabaseHomeAttributes dhAttrs = (DatabaseHomeAttributes) attrs;

		if (conn == null) {
			throw new AdminObjectException();
		}

		try {
			// instance status, startup time, name, version and host
			stmt = conn.prepareStatement("select status,startup_time,instance_name,version, host_name from v$instance");
			rs = stmt.executeQuery();

			// If several rows are returned, the last one wins; if none are returned, the fields
			// keep their earlier values.
			while (rs.next()) {
				dhAttrs.m_status 		= rs.getString(1);
				dhAttrs.m_startupTime 	= rs.getString(2);
				dhAttrs.m_instanceName 	= rs.getString(3);
				dhAttrs.m_version 		= rs.getString(4);
				dhAttrs.m_host 			= rs.getString(5);
		   	}
			// The first statement is closed here so the variables can be reused, which leaves only
			// the second pair for the finally block.
			JDBCUtil.close(stmt, rs);

			// we need the archive log mode as well.
			stmt = conn.prepareStatement("select log_mode from v$database");
			rs = stmt.executeQuery();

			while (rs.next()) {
				dhAttrs.m_archiveLogMode	= rs.getString(1);
			}
		}
		catch (SQLException e) {
			  // Only the SQL error message is kept; the finally block still sets the last-updated
			  // time after a failure.
			  throw new AdminObjectException(e.getMessage());
		}
		finally {
			dhAttrs.m_lastUpdatedTime = System.currentTimeMillis();
		   	// housekeeping cleanup
   			JDBCUtil.close(stmt, rs);
   		}
   	}

}
