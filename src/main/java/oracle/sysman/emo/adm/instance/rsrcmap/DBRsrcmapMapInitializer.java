/*
 * Loads the resource map's mapping data from the database into RsrcmapAttributes. First it reads
 * the mapping attribute names in priority order into mapPriorities. Then, for each index from 0 to
 * 6, it reads that attribute's consumer group and value rows through a RsrcmapSQLMappingHelper
 * given the same attributes object and the index. Both queries leave out rows whose status is
 * PENDING.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * DBRsrcmapMapInitializer initializes the RsrcmapAttributes
 */
public class DBRsrcmapMapInitializer extends EMObjectInitializer
{
	private static DBRsrcmapMapInitializer s_instance = null;

	/***************************************************************************
	 * Returns the DBRsrcmapMapInitializer instance
	 **************************************************************************/
	public static DBRsrcmapMapInitializer getInstance()
	{
		if( s_instance == null )
			s_instance = new DBRsrcmapMapInitializer();

		return s_instance;
	}

	private DBRsrcmapMapInitializer(){}

	/**
	 * Returns the same priority query that initialize runs. The IS NULL branch is needed because
	 * status <> 'PENDING' is unknown for a NULL status, so those rows would otherwise be dropped.
	 */
	protected String getGeneralInitializationSQL(EMConnection dbConn)
	{
		return( "SELECT attribute FROM sys.dba_rsrc_mapping_priority WHERE (status <> 'PENDING' OR status IS NULL)ORDER by priority" );
	}

	public void initialize(Attributes attrs, EMConnection dbConn)
		    throws AdminObjectException
	{
		// Initialize the map priorities
		RsrcmapAttributes rsrcmapAttrs  = (RsrcmapAttributes)attrs;
		// No bind values are passed. The result is cast to Vector and replaces any earlier
		// priority list.
		rsrcmapAttrs.m_rsrcmapMapAttributes.mapPriorities = ( Vector )new SQLVecHelper(dbConn).executeQuery( "SELECT attribute FROM sys.dba_rsrc_mapping_priority WHERE (status <> 'PENDING' OR status IS NULL)ORDER by priority", null );

		// initialize the map lists
		for( int index = 0; index < 7; index++ )
		{
			// A new helper is made for each index, so its attribute and index settings apply only
			// to that index's query.
			RsrcmapSQLMappingHelper mappingHelper = new RsrcmapSQLMappingHelper( dbConn );
			// Set the appropriate map attributes information
			mappingHelper.setAttributes( rsrcmapAttrs );
			mappingHelper.setIndex( index );

			String sqlQuery = "SELECT consumer_group, value FROM sys.dba_rsrc_group_mappings WHERE attribute like ? AND (status <> 'PENDING' OR status IS NULL)ORDER BY consumer_group, value";

			Vector vecBind = new Vector();
			// The single bind value is the attribute name for this index. Because it is compared
			// with LIKE, any % or _ characters in it act as wildcards.
			vecBind.addElement( RsrcmapMapAttributes.getMapAttribute( index ) );

			// populate the list of list
			mappingHelper.executeQuery( sqlQuery, vecBind );
		}
	}
}
