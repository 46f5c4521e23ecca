/*
 * Loads a materialized view's index storage settings from the data dictionary into that view's
 * index segment attributes. getInstance returns one lazily created instance. initSegmentAttributes
 * binds the schema and index name into the query from getGeneralInitializationSQL, then passes the
 * first row to initializeIndexSegmentAttributes, which reads thirteen columns by position.
 * setStorageFlags marks percent-used and logging as unavailable on top of the inherited flags.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBMViewIndexSegmentInitializer extends SchemaObjectSegmentInitializer
{
	/* Singleton Instance */
	private static DBMViewIndexSegmentInitializer s_instance  = null;

	/**
	 * Gets instance.
	 **/
	public static DBMViewIndexSegmentInitializer getInstance()
	{
		if(s_instance == null)
		{
			s_instance = new DBMViewIndexSegmentInitializer();
		}
		return s_instance;
	}

	public void initSegmentAttributes(SchemaAttributes attrs, EMConnection conn) throws AdminObjectException
	{
		// Callers must pass MViewAttributes; any other SchemaAttributes fails this cast with
		// ClassCastException.
		MViewAttributes mViewAttrs = (MViewAttributes)attrs;

		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		int i = 1;
		try
		{
			// A missing connection is raised as SQLException, so the catch below reports it the
			// same way as a query failure.
			if (conn == null) 
			{
				throw new SQLException();
			}
			String query = getGeneralInitializationSQL(conn);
			pStmt = conn.prepareStatement(query);
			// Bind order must match the placeholders: owner first, then index name.
			pStmt.setString(i++, mViewAttrs.m_schemaName);
			pStmt.setString(i++, mViewAttrs.m_indexName);

			rSet = pStmt.executeQuery();

			// Only the first row is read; if no index matches, the segment attributes stay
			// unchanged and no error is raised.
			if(rSet.next())
			{
				initializeIndexSegmentAttributes(conn,mViewAttrs.m_indexSegmentAttr,rSet);
			}
		}
		catch(SQLException e)
		{
			throw new AdminObjectException("Failed initialize Index object: "+
					e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pStmt,rSet);
		}
	}

	protected  void initializeIndexSegmentAttributes(EMConnection conn,SchemaObjectSegmentAttributes segAttrs,
			ResultSet rSet) 
	throws AdminObjectException
	{
		try
		{
			// Positions 1 to 13 follow the select list of getGeneralInitializationSQL; reordering
			// either side shifts every value.
			segAttrs.setTblspcName(rSet.getString(1));
			segAttrs.setPctFree(rSet.getInt(2));
			segAttrs.setInitTrans(rSet.getInt(3));
			segAttrs.setMaxTrans(rSet.getInt(4));

			// A fresh storage clause object replaces any earlier one before its fields are filled.
			segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());

			segAttrs.getStorageAttributes().setInitExtentSize(rSet.getInt(5));
			segAttrs.getStorageAttributes().setNextExtentSize(rSet.getInt(6));
			segAttrs.getStorageAttributes().setMinExtents(rSet.getInt(7));
			segAttrs.getStorageAttributes().setMaxExtents(rSet.getInt(8));
			segAttrs.getStorageAttributes().setPctIncrease(rSet.getInt(9));
			segAttrs.getStorageAttributes().setFreeLists(rSet.getInt(10));
			segAttrs.getStorageAttributes().setFreeListGroups(rSet.getInt(11));
			segAttrs.getStorageAttributes().setBufferPool(rSet.getString(12));

			segAttrs.setLogging(rSet.getInt(13));
		}
		catch(SQLException e)
		{
			throw new AdminObjectException("Failed initialize IndexSegment object: "+
					e.getMessage());
		}
	}

	public void setStorageFlags(Attributes attrs,SchemaObjectSegmentAttributes segAttrs)
	{
		super.setStorageFlags(attrs,segAttrs);
		segAttrs.setPctUsedAvailable(false);
		segAttrs.setLoggingAvailable(false);
	}

	private  String getGeneralInitializationSQL(EMConnection conn)
	{
		// Null columns become -1, a blank tablespace or the DEFAULT buffer pool. Extent sizes go
		// from bytes to kilobytes, and the null default -1024 also comes out as -1; an
		// INITIAL_EXTENT of 65536 gives 64. LOGGING maps YES to 1, NO to 0 and anything else to
		// -1.
		String sql = "SELECT " 
			+ "NVL(TABLESPACE_NAME, ''), " 
			+ "NVL(PCT_FREE, -1), " 
			+ "NVL(INI_TRANS, -1), " 
			+ "NVL(MAX_TRANS, -1), "
			+ "(NVL(INITIAL_EXTENT, -1024) / 1024), " 
			+ "(NVL(NEXT_EXTENT, -1024) / 1024), "
			+ "NVL(MIN_EXTENTS, -1), NVL(MAX_EXTENTS, -1), "
			+ "NVL(PCT_INCREASE, -1), "
		    + "NVL(FREELISTS, -1), NVL(FREELIST_GROUPS, -1), NVL(BUFFER_POOL, 'DEFAULT'), "
			+ "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1) "
			+ "FROM sys.dba_indexes WHERE owner = ? AND index_name = ?"
			;
		return sql;
	}
}
