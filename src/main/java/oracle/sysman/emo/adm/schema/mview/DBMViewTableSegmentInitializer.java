package oracle.sysman.emo.adm.schema.mview;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Purpose:
 * To initialize the table segment attributes of a MView.
 *
 */
public class DBMViewTableSegmentInitializer extends SchemaObjectSegmentInitializer
{
	/**
	 * Performs the attribute initialization in this method.  This implementation
	 * extracts and sets the attribute values from the given EMConnection.
	 * @param attr The Attribute object to be initialized
	 * @param emDbConn The EMConnection from where to extract the values
	 */
	public final void initSegmentAttributes(SchemaAttributes attr,
			EMConnection emDbConn) throws AdminObjectException
	{
    	// The cast requires attr to be an MViewAttributes.
    	MViewAttributes mviewAttr = (MViewAttributes)attr;

		PreparedStatement ps = null;
		ResultSet rs = null;

    	try
		{
    		int param = 1;
			if (emDbConn == null)
				throw new SQLException();

			ps = emDbConn.prepareStatement(getGeneralInitializationSQL(emDbConn));
			ps.setString(param ++, mviewAttr.getSchemaName());
			// Looks up by the original object name rather than the current name, so segment data
			// still comes from the existing table after a rename.
			ps.setString(param ++, mviewAttr.getOrigObjName());
			rs = ps.executeQuery();

        	// If no table row exists, the segment attributes are left untouched and no error is
        	// raised.
        	if (rs.next())
			{
				initializeTableSegmentAttributes(emDbConn, mviewAttr.m_tableSegmentAttr, rs, mviewAttr);
			}
        }
        catch (SQLException e)
        {
          	throw new AdminObjectException ("Failed initialize Table object: "+e.getMessage());
        }
        finally
        {
         	JDBCUtil.close(ps, rs);
        }
	}

	/**
	 * Get the general table segment initialization SQL to use
	 */
	private final String getGeneralInitializationSQL(EMConnection emDbConn)
	{
    	// NULL numeric storage values come back as -1. Extent sizes default to -1024 before
    	// division, so they also give -1 KB, while real sizes are in KB, for example 65536 bytes
    	// gives 64. Logging maps YES to 1, NO to 0 and anything else to -1.
    	return "SELECT NVL(TABLESPACE_NAME, ' '), NVL(PCT_FREE, -1), "+
    			"NVL(PCT_USED, -1), NVL(INI_TRANS, -1), NVL(MAX_TRANS, -1), "+
				"(NVL(INITIAL_EXTENT, -1024) / 1024), (NVL(NEXT_EXTENT, -1024) / 1024), "+
				"NVL(MIN_EXTENTS, -1), NVL(MAX_EXTENTS, -1), "+
    			"NVL(PCT_INCREASE, -1), NVL(FREELISTS, -1), NVL(FREELIST_GROUPS, -1), "+
				"NVL(BUFFER_POOL, 'DEFAULT'), "+
    			"DECODE(LOGGING, 'YES', 1, 'NO', 0, -1), -1 "+
    			"FROM sys.dba_tables WHERE owner = ? AND table_name = ?";
	}

    /**
    * Purpose:
    * Initializes the Table segment attributes, and sets them into the given SchemaObjectSegmentAttributes object.
    *
    * @param emDbConn The EMConnection to use
    * @param attr The SchemaObjectSegmentAttributes object to extract the attribute values into
    * @param rs The ResultSet to use to get the table segment attributes
    */
    protected final void initializeTableSegmentAttributes(
    	EMConnection emDbConn, SchemaObjectSegmentAttributes attr, ResultSet rs,
    	MViewAttributes mviewAttr)
        throws AdminObjectException
    {
    	try
    	{
    //Table Segment Attribute storage tab
    		attr.setTblspcName(rs.getString(1));
    		attr.setPctFree(rs.getInt(2));
    		attr.setPctUsed(rs.getInt(3));
    		attr.setInitTrans(rs.getInt(4));
    		attr.setMaxTrans(rs.getInt(5));
    		// Extent sizes are read with getInt, so fractional KB values are truncated.
    		attr.setInitExtentSize(rs.getInt(6));
    		attr.setNextExtentSize(rs.getInt(7));
    		attr.setMinExtents(rs.getInt(8));
    		attr.setMaxExtents(rs.getInt(9));
    		attr.setPctIncrease(rs.getInt(10));
    		attr.setFreeLists(rs.getInt(11));
    		attr.setFreeListGroups(rs.getInt(12));
    		attr.setBufferPool(rs.getString(13));
    		// Column 15, the constant -1, is never read.
    		attr.setLogging(rs.getInt(14));
    	}catch(SQLException e)
    	{
    		throw new AdminObjectException ("Failed initialize TableSegment object: "+e.getMessage());
    	}
    }

	/**
	 * Set the storage flag based the actual value used.
	 *
	 * @param attr     The Attribute object to be initialized
 	 * @param sgstAttr The SchemaObjectSegmentAttributes to be used for setting the flags
	 */
	public final void setStorageFlags(Attributes attr,
		SchemaObjectSegmentAttributes sgstAttr)
	{
		super.setStorageFlags(attr, sgstAttr);
	}
}
