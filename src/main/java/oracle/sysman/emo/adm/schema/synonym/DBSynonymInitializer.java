package oracle.sysman.emo.adm.schema.synonym;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Synonym Initializer class used to initialize Administered DB Synonym object
 * from the database
 */

public class DBSynonymInitializer extends EMObjectInitializer
{	
	/**
	 * The shared instance is created lazily and without synchronization, so two threads calling at
	 * once may each build one.
	 */
	private static DBSynonymInitializer s_instance = null;

	protected static DBSynonymInitializer getInstance()
	{
		if(s_instance == null)
			s_instance = new DBSynonymInitializer();
	
		return s_instance;
	}
	/**
	 * Initialize synonym administered object
	 *
	 * @param attrs Synonym Attributes object reference
	 * @param emCon EM Connection
	 */
	
	public void initialize(Attributes attrs, EMConnection emCon)
						   throws AdminObjectException                            
	{
		// The general query must run first, because the object type lookup is keyed on the target
		// schema and name it fills in.
		SynonymAttributes synAttrs = (SynonymAttributes)attrs;
		initializeGeneral(synAttrs, emCon);
		initializeObjectType(synAttrs, emCon);
	}		// initialize



	/*************************************************************************
	 G E N E R A L     S E C T I O N      F U N C T I O N   S E C T I O N
	 *************************************************************************/
	private void initializeGeneral(Attributes attrs, EMConnection emCon)
		throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			SynonymAttributes synAttrs = (SynonymAttributes)attrs;
			
			int paramIndex = 1;

			// A missing connection is raised as an SQLException so it ends in the same
			// AdminObjectException as a failed query.
			if (emCon == null)
				throw new SQLException();

			// When option 19 is reported, the full target name comes from dbms_java.longname and
			// is mapped back with dbms_java.shortname in the object type query, so both queries
			// must pick the same branch.
			pstmt = emCon.prepareStatement(
				emCon.isOptionSupported((short) 19) ? 
					  "SELECT table_owner, dbms_java.longname(table_name), db_link FROM sys.dba_synonyms WHERE owner = ? AND synonym_name = ?":
					  "SELECT table_owner, table_name, db_link FROM sys.dba_synonyms WHERE owner = ? AND synonym_name = ?");

			pstmt.setString(paramIndex++,synAttrs.m_schemaName);

			pstmt.setString(paramIndex++,synAttrs.name);

			rs = pstmt.executeQuery();

			// Only the first row is read; if no synonym matches, the attributes keep whatever
			// values they held before.
			if (rs.next())
			{
				initializeGeneral(rs,synAttrs);
			}
		}
		catch (SQLException sqlEx)
		{
			// Every SQLException is rethrown with only its message, so the original stack trace
			// and error code are lost.
			throw new AdminObjectException("Failed initialize view object: "+
										   sqlEx.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	
	}		// initializeGeneral

	
	private static void initializeGeneral(ResultSet rs, SynonymAttributes attrs)
															throws AdminObjectException
	{
		try
		{
			/* Get Synonym schema name */
			attrs.m_synSchemaName = rs.getString(1);
			if (attrs.m_synSchemaName == null)
			{
				attrs.m_synSchemaName = "";
			}

			// Public status comes from the owner used in the query, not from the row, and
			// m_schemaName must be non-null here.
			if (attrs.m_schemaName.compareToIgnoreCase("PUBLIC")==0)
				attrs.m_isSynPublic = true;
				else
				attrs.m_isSynPublic = false;

			/* Get Synonym object name */
			attrs.m_synObjectName = rs.getString(2);
			if (attrs.m_synObjectName == null)
			{
				attrs.m_synObjectName = "";
			}

			/* Get Synonym db link */
			attrs.m_synDBLink = rs.getString(3);
			// A null db_link marks the target as local; the link is stored as an empty string
			// rather than null.
			if (attrs.m_synDBLink == null)
			{
				attrs.m_synDBLink = "";
				attrs.m_bLocalDatabase = true;
			}
			else
			{
				attrs.m_bLocalDatabase = false;
			}
		
		}
		catch (SQLException sqlEx)
		{
			throw new AdminObjectException("Failed initialize Synonym object: "+
										   sqlEx.getMessage());
		}
	}		// initializeGeneral

	/*************************************************************************
	 O B J E C T   T Y P E   S E C T I O N      F U N C T I O N   S E C T I O N
	 *************************************************************************/
	private void initializeObjectType(Attributes attrs, EMConnection emCon)
		throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			SynonymAttributes synAttrs = (SynonymAttributes)attrs;
			
			int paramIndex = 1;

			if (emCon == null)
				throw new SQLException();

			pstmt = emCon.prepareStatement(
				emCon.isOptionSupported((short) 19) ?
					    "SELECT object_type FROM sys.dba_objects WHERE owner = ? AND object_name = dbms_java.shortname(?)" :
					    "SELECT object_type FROM sys.dba_objects WHERE owner = ? AND object_name = ?");

			// If the general query found no row, these bind values are whatever the attributes
			// held before.
			pstmt.setString(paramIndex++,synAttrs.m_synSchemaName);

			pstmt.setString(paramIndex++,synAttrs.m_synObjectName);

			rs = pstmt.executeQuery();

			// With no matching object the type is left unchanged rather than cleared.
			if (rs.next())
			{
				initializeObjectType(rs,synAttrs);
			}
		}
		catch (SQLException sqlEx)
		{
			throw new AdminObjectException("Failed initialize synonym object (object type): "+sqlEx.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	
	}		// initializeObjectType

	private static void initializeObjectType(ResultSet rs, SynonymAttributes attrs)
															throws AdminObjectException
	{
		try
		{
			// Only the first matching row's type is taken when several objects share the owner and
			// name.
			attrs.m_synObjectType = rs.getString(1);
			if (attrs.m_synObjectType == null)
			{
				attrs.m_synObjectType = "";
			}

        }
		catch (SQLException sqlEx)
		{
			throw new AdminObjectException("Failed initialize Synonym object: "+
										   sqlEx.getMessage());
		}
	}		// initializeObjectType
}
