/*
 * Adapts the add-existing-standby checks to 10g databases. It does this by overriding the hooks
 * that getStbyInfo calls in order: checkSpName, checkInConfig, checkLocalListener, checkLocalDest.
 * Unlike the 9i variant, a standby already in the broker is rejected rather than warned about.
 * Site names, primary validation and the configuration object come from the 10g helpers of the
 * superclass.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AddExistingBean10g extends AddExistingBean
{

	// Find a local destination that is valid.

	public static final String DEST_SQL ="select destination from v$archive_dest where ((target='LOCAL') or (target='PRIMARY')) and status='VALID' and (valid_type <> 'ONLINE_LOGFILE') and (valid_role <> 'PRIMARY_ROLE') and (dest_id <=10) and (dest_name not in (select alternate from v$archive_dest)) order by dest_id";


	public AddExistingBean10g(CreateBean createBean)
	{
		super(createBean);
	}

	protected String _getSiteName(EMConnection stbySess, String stbyTargetName) throws SQLException
	{
		return _getSiteName10g(stbySess, stbyTargetName);
	}

	protected void checkSpName(EMConnection sess) throws SQLException, VxxStandbyException
	{
		_checkSpName(sess);

		// When a broker configuration is loaded and the session is not the primary's, the
		// standby's db_unique_name must not already name a site in it.
		if(mConfig != null && (sess != prmySess))
		{
			String unique_name = sess.getDatabaseParameter( "db_unique_name");
			if(!StandbyUtil.isSiteNameUnique( mConfig, unique_name))
				throw new VxxStandbyException( m_DGBundle.getString( "ADD_DRWIZ_SAME_SPNAME_ERROR"));    	
		}    
	}


	protected String checkInConfig() throws SQLException, VxxStandbyException
	{
		OraclePreparedStatement stmtBroker = null;
		OracleResultSet    rsBroker = null;
		// Nothing is checked when the broker is off; isBrokerOn also sets stbyDrsStart for
		// configBroker.
		if (isBrokerOn())
		{
			// See if the dbname already exists in the broker configuration.
			try
			{
				String db_unique_name = stbySess.getDatabaseParameter( "db_unique_name");
				String nameQuery = "SELECT count(*) from x$vinst where name = ?";
				stmtBroker = (OraclePreparedStatement)stbySess.prepareStatement(nameQuery);
				stmtBroker.setString(1, db_unique_name);
				rsBroker = (OracleResultSet)stmtBroker.executeQuery();
				if (rsBroker.next())
				{
					// A count above zero means x$vinst already holds this db_unique_name, so the
					// add is refused rather than warned about.
					if(rsBroker.getInt(1) > 0){
						throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_SITE_EXISTS_ERROR",m_DGBundle));
					}
				}
			}
			finally
			{
				JDBCUtil.close(stmtBroker, rsBroker);
			}
		}
		return null;
	}

	protected void checkLocalDest() throws SQLException,VxxStandbyException
	{
		OraclePreparedStatement stmt = null;
		OracleResultSet    rs = null;
		try {
			stmt = (OraclePreparedStatement)stbySess.prepareStatement(DEST_SQL);
			rs = (OracleResultSet)stmt.executeQuery();
			if( rs.next()){
				// Takes the first matching destination. The super call then reads
				// standby_archive_dest only if the query found no row.
				stbyArchDest=rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		super.checkLocalDest();

	}
	/**
	 *   Check local listener
	 */
	protected void checkLocalListener() throws SQLException,VxxStandbyException
	{ 
		// Only single-instance standbys are checked. A port of 1521 or a null port skips the
		// check; e.g. port 1522 with an empty local_listener fails with the standby-role text in
		// the message.
		if(stbyInfo.ClusterName == null)
		{
			// If not a RAC db, then might not be using default listener, need to check
			if(( stbyInfo.port != null)&& (!stbyInfo.port.equals("1521")))
			{
				String localListen = stbySess.getDatabaseParameter( "local_listener");
				if (localListen == null || localListen.length() == 0)
				{
					Object[] source = new Object[1];
					source[0] =
							m_DGBundle.getString("STANDBY_ROLE");
					throw new VxxStandbyException(
							StandbyUtil.getMessage("ADD_DRWIZ_PRMY_LOCLISTENER_ERROR", source, m_DGBundle));
				}
			}
		}
	}

	protected String validatePrimary() throws SQLException, VxxStandbyException
	{
		return _validatePrimary10g();
	}
	protected CreateStandbyConfig getConfigObj()
	{
		return getConfigObj10g();
	}
}
