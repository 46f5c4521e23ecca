/*
 * Loads tablespace, transaction, storage and logging settings for one index into the segment
 * attributes attached to its IndexAttributes. initSegmentAttributes() first checks through
 * IndexSpatialCommandHandler whether the index is spatial. It then runs one of three queries:
 * partition defaults from sys.dba_part_indexes, spatial settings joined with
 * all_sdo_index_metadata, or plain settings from sys.dba_indexes. All three return 13 columns in
 * the same order, read by initializeIndexSegmentAttributes() or, for spatial rows,
 * initializeIndexSpatialSegmentAttributes(), which parses the size columns with convertToInt().
 * setStorageFlags() adjusts the flags the superclass sets on the segment attributes.
 */
package oracle.sysman.emo.adm.schema.index;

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

/**
 * This class is resposiblible for initializing the segment attributes
 * for Index.
 */
public class DBIndexSegmentInitializer extends SchemaObjectSegmentInitializer
{
    //------------------------------------------------------------------
    // DATA MEMBERS
    //------------------------------------------------------------------
    /**
     * Singleton object of this class.
     */
    private static DBIndexSegmentInitializer s_instance = null;

    //------------------------------------------------------------------
    // METHODS
    //------------------------------------------------------------------
    /**
     * @return The IndexSegmentInitializer object.
     */
    public static DBIndexSegmentInitializer getInstance()
    {
        // Lazily creates the shared instance on the first call and returns the same one afterward.
        if (s_instance == null)
        {
            s_instance = new DBIndexSegmentInitializer();
        }
        return s_instance;
    }
    
    /*
     * (non-Javadoc)
     * @see oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer#initSegmentAttributes(oracle.sysman.emo.adm.schema.SchemaAttributes, oracle.sysman.util.jdbc.EMConnection)
     */
    public void initSegmentAttributes(SchemaAttributes objAttrs,
                                      EMConnection conn)
            throws AdminObjectException
    {
        // The segment attributes object is taken from attrs before any query runs and is filled in
        // place; nothing new is attached here.
        IndexAttributes attrs = (IndexAttributes) objAttrs;
        SchemaObjectSegmentAttributes segAttrs = attrs.getSegmentAttributes();
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // The spatial check runs before the null-connection test and before the query choice,
        // because it decides which query and which reader are used.
        boolean isSpatial = isSpatial(attrs, conn);

        try
        {
            int i = 1;
            // A null connection becomes a SQLException so the catch below reports it as an
            // AdminObjectException.
            if (conn == null)
            {
                throw new SQLException();
            }
            // Partitioning takes precedence: a partitioned spatial index uses the partition query
            // and the plain reader.
            if (attrs.isPartitioned())
            {
        	pstmt = conn.prepareStatement(getGeneralInitializationPartitionSQL());

        	// 9.2 or higher uses the index owner, older versions the table owner
        	if (conn.isVersionEqualOrHigher("9.2"))
        	    pstmt.setString(i++, attrs.m_schemaName);
        	else
        	    pstmt.setString(i++, attrs.m_onSchemaName);
            }
            else if(isSpatial)
            {
            	// The spatial query has three placeholders (owner, sdo_index_name, index_name), so
            	// the index name is bound here and once more below.
            	pstmt = conn.prepareStatement(getGeneralInitializationSpatialSQL());
                pstmt.setString(i++, attrs.m_schemaName);            	
            	pstmt.setString(i++, attrs.name);
            } 
            else
            {
        	// The plain query binds the index's own schema as owner, whatever the server version.
        	pstmt = conn.prepareStatement(getGeneralInitializationSQL(conn));
                pstmt.setString(i++, attrs.m_schemaName);
            }

            //set index name
            pstmt.setString(i++, attrs.name);

            // Every branch binds the index name last, filling the final index_name placeholder.
            rs = pstmt.executeQuery();
            if (rs.next())
            {
	            // The spatial reader is used only for non-partitioned spatial indexes, matching
	            // the query chosen above; if no row is found, the segment attributes stay as they
	            // were.
	            if (isSpatial && !attrs.isPartitioned())
	                initializeIndexSpatialSegmentAttributes(conn, segAttrs, rs);
	            else 
	                initializeIndexSegmentAttributes(conn, segAttrs, rs);
            }
        }
        catch (SQLException e)
        {
            // Query failures are rethrown with only the SQLException's message.
            throw new AdminObjectException("Failed initialize "
                    + "Index object: " + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }

    }

    /** Initialize the attributes related to Index segment.
     * @param segAttrs The segment attributes which need to be initialized.
     * @param rs ResultSet which contains index storage information.
     * @throws AdminObjectException
     */
    protected void initializeIndexSegmentAttributes(EMConnection conn, 
            SchemaObjectSegmentAttributes segAttrs, ResultSet rs)
            throws AdminObjectException
    {
        // Columns are read in the fixed order the queries use: tablespace, pctfree, initrans,
        // maxtrans, seven storage values, buffer pool, then logging at column 13.
        int i = 1;
        try
        {
            segAttrs.setTblspcName(rs.getString(i++));
            segAttrs.setPctFree(rs.getInt(i++));
            segAttrs.setInitTrans(rs.getInt(i++));
            segAttrs.setMaxTrans(rs.getInt(i++));

            // A fresh storage object replaces any storage attributes already attached, so earlier
            // storage values are discarded.
            segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
            segAttrs.getStorageAttributes().setInitExtentSize(rs.getInt(i++));
            segAttrs.getStorageAttributes().setNextExtentSize(rs.getInt(i++));
            segAttrs.getStorageAttributes().setMinExtents(rs.getInt(i++));
            segAttrs.getStorageAttributes().setMaxExtents(rs.getInt(i++));
            segAttrs.getStorageAttributes().setPctIncrease(rs.getInt(i++));
            segAttrs.getStorageAttributes().setFreeLists(rs.getInt(i++));
            segAttrs.getStorageAttributes().setFreeListGroups(rs.getInt(i++));
            segAttrs.getStorageAttributes().setBufferPool(rs.getString(i++));

            // Logging arrives as 1 (YES), 0 (NO) or -1 (anything else), from the DECODE in each
            // query.
            segAttrs.setLogging(rs.getInt(i++));
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize "
                    + "IndexSegment object: " + e.getMessage());
        }

    }

    /** Initialize the attributes related to Index spatial segment.
     * @param segAttrs The segment attributes which need to be initialized.
     * @param rs ResultSet which contains index storage information.
     * @throws AdminObjectException
     */    
    protected void initializeIndexSpatialSegmentAttributes(EMConnection conn,
            SchemaObjectSegmentAttributes segAttrs, ResultSet rs)
            throws AdminObjectException
    {
        // Same layout as the plain reader, except that the initial and next extent columns are
        // read as text and passed through convertToInt(), so they end up in K units.
        int i = 1;
		try 
		{
			segAttrs.setTblspcName(rs.getString(i++));
			segAttrs.setPctFree(rs.getInt(i++));
			segAttrs.setInitTrans(rs.getInt(i++));
			segAttrs.setMaxTrans(rs.getInt(i++));

			segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
			// A missing initial extent arrives as "-1" and a missing next extent as "-1024";
			// convertToInt() returns both unchanged.
			int nInteger = convertToInt(rs.getString(i++));
			segAttrs.getStorageAttributes().setInitExtentSize(nInteger);			
			nInteger = convertToInt(rs.getString(i++));
			segAttrs.getStorageAttributes().setNextExtentSize(nInteger);			
			segAttrs.getStorageAttributes().setMinExtents(rs.getInt(i++));
			segAttrs.getStorageAttributes().setMaxExtents(rs.getInt(i++));
			segAttrs.getStorageAttributes().setPctIncrease(rs.getInt(i++));
			segAttrs.getStorageAttributes().setFreeLists(rs.getInt(i++));
			segAttrs.getStorageAttributes().setFreeListGroups(rs.getInt(i++));
			segAttrs.getStorageAttributes().setBufferPool(rs.getString(i++));

			segAttrs.setLogging(rs.getInt(i++));
		} catch (SQLException e) 
		{
			throw new AdminObjectException("Failed initialize "
					+ "IndexSegment object: " + e.getMessage());
		}
    }
    /** Convert string to int.
     * @param strNumber Size string, optionally with a K or M suffix.
     * @return int format information
     */
    public int convertToInt(String strNumber)
    {
    	// 1k=1024 bytes, 1m=1024k => 1m =1024*1024 bytes
    	int nTemp = -1;
    	// pos holds the index of 'K', and pos2 holds the index of 'M', which is searched only when
    	// there is no 'K'. Both select the scaling applied after parsing.
    	int pos = 0;
    	int pos2 = 0;
    	int iResult = -1;
    	// A null string returns -1.
    	if (strNumber != null)
		{
			// The two sentinel values produced by the spatial query's NVL defaults return as they
			// are, without division.
			if(strNumber.equals("-1"))
			{
				iResult = -1;
				return iResult;
			}
			if(strNumber.equals("-1024"))
			{
				iResult = -1024;
				return iResult;				
			}
    		int strLength = strNumber.length();
    		pos = strNumber.indexOf('K');
    		if (pos == -1) // no "K"
    			pos2 = strNumber.indexOf('M');
    		String newStr = strNumber;
    		// Everything from the unit letter onward is dropped before parsing, so "64K" becomes
    		// "64". A string with no letter is parsed whole, and a non-numeric remainder throws
    		// NumberFormatException.
    		if (pos != -1) 
    		{
    			newStr = strNumber.substring(0, pos);
    		}
    		else if (pos2 != -1)
    		{
    			newStr = strNumber.substring(0, pos2);
    		}

			Integer nInteger = new Integer(newStr);
			iResult = nInteger.intValue();
    		    		
			// The result is in K: "100M" gives 100*1024 = 102400, "64K" stays 64, and a bare byte
			// count such as "65536" gives 65536/1024 = 64 by integer division.
			if (pos2 > 0)
				iResult = iResult*1024; 
			else
				if (pos < 0 && pos2 < 0)
					iResult = iResult / 1024; 
    	}
        return iResult;
   }
   /* (non-Javadoc)
    * @see oracle.sysman.emo.adm.schema.SchemaObjectSegmentInitializer#setStorageFlags(oracle.sysman.emSDK.admObj.Attributes, oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes)
    */
   public void setStorageFlags(Attributes attrs, SchemaObjectSegmentAttributes segAttrs)
    {
        // After the superclass sets its flags, PCTUSED is marked unavailable for indexes, and
        // segment attributes of partitioned indexes are marked new.
        super.setStorageFlags(attrs, segAttrs);
        segAttrs.setPctUsedAvailable(false);
 
        if(((IndexAttributes)attrs).isPartitioned())
        	segAttrs.setNew(true);
    }
   /**
     * Returns the SQL string for initializing the general index attributes.
     */
    private String getGeneralInitializationSQL(EMConnection conn)
    {
        // The order of the columns in this statement
        // should be the exact order as those in initializeIndexSegmentAttributes()
        String sql = "SELECT NVL(TABLESPACE_NAME, ''), NVL(PCT_FREE, -1), "
                + "NVL(INI_TRANS, -1), NVL(MAX_TRANS, -1), "
                + "(NVL(INITIAL_EXTENT, -1024) / 1024), (NVL(NEXT_EXTENT, -1024) / 1024), "
                + "NVL(MIN_EXTENTS, -1), NVL(MAX_EXTENTS, -1), "
                + "NVL(PCT_INCREASE, -1), "
                + "NVL(FREELISTS, -1), NVL(FREELIST_GROUPS, -1), "
                + "NVL(BUFFER_POOL, 'DEFAULT'), "
                + "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1) "
                + "FROM sys.dba_indexes WHERE owner = ? AND index_name = ?"; 

        // Extents are divided by 1024 in SQL so they arrive in K; a null extent becomes -1024/1024
        // = -1, and for example 65536 bytes arrives as 64.
        return sql;
    }

    private String getGeneralInitializationPartitionSQL()
    {
        // Reads partition-level defaults; "DEFAULT" extent, min, max and pctincrease values map to
        // -1, and other extents are divided by 1024. The column order matches
        // initializeIndexSegmentAttributes().
        return "SELECT DEF_TABLESPACE_NAME, "
        		+ "DEF_PCT_FREE, "
        		+ "DEF_INI_TRANS, "
        		+ "DEF_MAX_TRANS, DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)), "
        		+ "DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)), "
        		+ "DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS), "
        		+ "DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS), "
        		+ "DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE), "
        		+ "DEF_FREELISTS, "
        		+ "DEF_FREELIST_GROUPS, "
        		+ "DEF_BUFFER_POOL, "
        		+ "DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1) FROM "
        		+ "sys.dba_part_indexes WHERE owner = ? AND index_name = ?";    	
    }

    private String getGeneralInitializationSpatialSQL()
    {
        // Extent sizes come from the spatial metadata as stored, not divided here; the spatial
        // reader converts them with convertToInt().
        return "SELECT NVL(TABLESPACE_NAME, ''), "
        		+ "NVL(PCT_FREE, -1), "
        		+ "NVL(INI_TRANS, -1), "
        		+ "NVL(MAX_TRANS, -1), "
        		+ "NVL(SDO_INITIAL_EXTENT, -1), "
        		+ "NVL(SDO_NEXT_EXTENT, -1024), "
        		+ "NVL(SDO_MIN_EXTENTS, -1), "
        		+ "NVL(SDO_MAX_EXTENTS, -1), "
        		+ "NVL(SDO_PCTINCREASE, -1), "
        		+ "NVL(FREELISTS, -1), "
        		+ "NVL(FREELIST_GROUPS, -1), "
        		+ "NVL(BUFFER_POOL, 'DEFAULT'), "
        		+ "DECODE(LOGGING, 'YES', 1, 'NO', 0, -1) FROM "
        		+ "sys.dba_indexes, all_sdo_index_metadata " 
        		+ "WHERE owner = ? AND sdo_index_name = ? AND index_name = ?";		
    }
    
    /**
     * Delegates to IndexSpatialCommandHandler.checkSpatialExists() and returns false if that call
     * throws AdminObjectException, so a failed check leads to the non-spatial query.
     */
    public boolean isSpatial(IndexAttributes indexAttrs, EMConnection conn)
    {
        boolean bResult = false;
        IndexSpatialCommandHandler spatialCmdHandler = 
            IndexSpatialCommandHandler.getInstance();

        try
        {
            bResult = spatialCmdHandler.checkSpatialExists(indexAttrs, conn);
        }
        catch(AdminObjectException e)
        {
        }
        return bResult;
    }   
    
}
