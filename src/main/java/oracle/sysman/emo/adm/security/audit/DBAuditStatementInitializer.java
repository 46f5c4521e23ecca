/*
 * Fills the list of auditable statement options by reading stmt_audit_option_map. Any name that
 * also appears in system_privilege_map is dropped, so this list does not overlap the privilege
 * options gathered elsewhere. The two-argument initialize does the work, and the three-argument
 * form only passes through to the base initializer.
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

public class DBAuditStatementInitializer extends EMObjectInitializer
{
	private static DBAuditStatementInitializer s_instance = null;

	public static DBAuditStatementInitializer getInstance()
	{
		if( s_instance == null )
		{
			s_instance = new DBAuditStatementInitializer();
		}
		return s_instance;
	}

	private DBAuditStatementInitializer()
	{
	}

	public void initialize(Attributes itemAttrs, EMConnection conn, int initLocation) throws AdminObjectException
	{
		super.initialize(itemAttrs, conn, initLocation);
	}

	public void initialize(Attributes itemAttrs, EMConnection conn) throws AdminObjectException
	{
		initStmtAuditOptions(itemAttrs, conn);
	}

	public void initStmtAuditOptions(Attributes itemAttrs, EMConnection conn) throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rset = null;

		try
		{
			// The null check comes before the cast and the clear, so a missing connection leaves
			// the attributes untouched. It turns into an AdminObjectException through the catch
			// below, carrying the message of a SQLException built without one.
			if (conn == null)
			{
				throw new SQLException();
			}

			AuditStmtItemAttributes attributes = (AuditStmtItemAttributes) itemAttrs;
			// The proxy-user choice is reset to "byAll" on every initialization, before the query
			// runs.
			attributes.m_useUserProxy = "byAll";

	        attributes.m_availStmtOptions.clear();

	        // Populate statement user options:
			pstmt = conn.prepareStatement
			(
				"SELECT name from stmt_audit_option_map " +
				"where name not in (select name from   system_privilege_map) " +
				"order by name"
			);
			rset = pstmt.executeQuery();
			while(rset.next())
			{
				attributes.m_availStmtOptions.add(rset.getString(1));
			}
		}
		catch (SQLException e)
		{
			// Any database failure reaches the caller as an AdminObjectException carrying the SQL
			// error's message. Rows added before the failure stay in the list.
			throw new AdminObjectException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rset);
		}
	}

}
