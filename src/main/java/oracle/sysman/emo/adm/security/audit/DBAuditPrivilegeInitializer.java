/*
 * Fills the list of system privileges that can be audited by querying system_privilege_map. Names
 * come back sorted, leaving out those with a nonzero property and a fixed set of excluded names.
 * The two-argument initialize does this work, and the three-argument form only passes through to
 * the base initializer.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBAuditPrivilegeInitializer extends EMObjectInitializer
{
	private static DBAuditPrivilegeInitializer s_instance = null;

	/**
	 * Creates the instance lazily on the first call and returns that same instance afterwards.
	 */
	public static DBAuditPrivilegeInitializer getInstance()
	{
		if( s_instance == null )
		{
			s_instance = new DBAuditPrivilegeInitializer();
		}
		return s_instance;
	}

	private DBAuditPrivilegeInitializer()
	{
	}

	public void initialize(Attributes itemAttrs, EMConnection conn, int initLocation) throws AdminObjectException
	{
		super.initialize(itemAttrs, conn, initLocation);
	}

	public void initialize(Attributes itemAttrs, EMConnection conn) throws AdminObjectException
	{
		initPrivAuditOptions(itemAttrs, conn);
	}
	
	public void initPrivAuditOptions(Attributes itemAttrs, EMConnection conn)
	{
		// With no connection the method returns before clearing, so m_availPrivOptions keeps
		// whatever it held before.
		if (conn == null)
		{
			return;
		}

		AuditPrivItemAttributes attributes = (AuditPrivItemAttributes) itemAttrs;
		attributes.m_availPrivOptions.clear();

		// Populate privilege user availability options:
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try
		{
			pstmt = conn.prepareStatement
			(
				"SELECT name " +
				"FROM system_privilege_map " +
				"WHERE property=0 AND name not in ('SYSDBA','SYSOPER','READUP', 'READUP DBHIGH', 'WRITEDOWN', 'WRITEDOWN DBLOW','WRITEUP', 'WRITEUP DBHIGH', 'DEBUG CONNECT ANY','DEBUG CONNECT USER', 'ADMINISTER SECURITY', 'CREATE SECURITY PROFILE', 'CREATE ANY SECURITY PROFILE', 'DROP ANY SECURITY PROFILE', 'ALTER ANY SECURITY PROFILE', 'ALTER OPERATOR', 'EXTENDS TYPE') ORDER BY name"
			);
	
			rset = pstmt.executeQuery();
			// Rows arrive already ordered by name, so the list needs no sorting here.
			while(rset.next())
			{
				attributes.m_availPrivOptions.add(rset.getString(1));
			}
		}
		catch (SQLException e)
		{
		}
		finally
		{
			// Runs on success and on failure alike, closing the statement and the result set.
			JDBCUtil.close(pstmt, rset);
		}
	}

}
