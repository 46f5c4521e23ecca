package oracle.sysman.emo.adm.schema.index;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Reads spatial index metadata from the database. The MDSYS check result is cached in a public
 * static table by connection descriptor, so each database keeps its own answer for the life of
 * the JVM.
 */
public class DBIndexSpatialInitializer extends EMObjectInitializer
{
	private static DBIndexSpatialInitializer s_instance	= null;

	static public DBIndexSpatialInitializer getInstance()
	{
		if( s_instance == null )
		{
			s_instance	= new DBIndexSpatialInitializer();
		}

		return s_instance;
	}

	public	void	initialize(
		Attributes	attr,
		EMConnection	db
	) throws AdminObjectException
	{
		// The type check runs first, and && skips the MDSYS query when the index is not spatial.
		if( ( isIndexTypeSpatial( attr, db ) &&
				check_MDSYS_SchemaExists( db ) ) == true )
		{
			initSpatialAttributes( attr, db );
		}

		//	case: if it's not indextype_spatial or mdsys schema might be deleted
	}

	//	This method is for spatial attributes under the drop down menu, 
	//	geometry category. This section will be displayed for "indextype is 
	//	spatial_index".
	private	void	initSpatialAttributes(
		Attributes attr,
		EMConnection db
	) throws AdminObjectException
	{
		IndexAttributes			idxAttr		= (IndexAttributes)attr;
		IndexSpatialAttributes		spatialAttr	= idxAttr.getSpatialAttr();

		PreparedStatement		statement	= null;
		ResultSet			result		= null;

		try
		{
			if( db == null )
			{
				// A null connection is turned into an SQLException so that it surfaces as the same
				// AdminObjectException as other database failures.
				throw	new	SQLException();				
			}

			int index = 1;
										
			//The query depends on the database version
			//for the spatial attributes.			
			String	sqlStr	= getSpatialInitializationSQL( db );

			statement = db.prepareStatement( sqlStr );

			// The owner and name binds must follow the placeholder order in both SQL variants.
			statement.setString( index++,	idxAttr.m_schemaName );
			statement.setString( index++,	idxAttr.name		);

			//execute the SQL query		
			result = statement.executeQuery();

			// When no metadata row is found, the spatial attributes stay as they were.
			if(result.next() == true )
			{
				// spatialAttr comes from getSpatialAttr and may be null. This method dereferences
				// it without a check.
				initializeIndexSpatialAttributes( db, spatialAttr, result );
			}
		}
		catch( SQLException  e )
		{
			throw	new	AdminObjectException(
							"Failed initialize Spatial Attributes for Index object: " + e.getMessage()
						);
		}
		finally
		{
			JDBCUtil.close( statement, result );
		}
	}

	protected	String	getSpatialInitializationSQL(EMConnection db)
	{
		final	String	selectStr_9iR2	=
						"SELECT "+
							"NVL(SDO_INDEX_DIMS, ''), "+
							"NVL(SDO_LAYER_GTYPE, 'COLLECTION'), "+
							"NVL(SDO_RTREE_PCTFREE, -1), " +
							"NVL(SDO_TABLESPACE, '') "+
						"FROM all_sdo_index_metadata " +
						"WHERE sdo_index_owner = ? AND sdo_index_name = ?";
		final	String	selectStr_9i	=
						"SELECT "+
							"NVL(SDO_TABLESPACE, '') "+
						"FROM all_sdo_index_metadata " +
						"WHERE sdo_index_owner = ? AND sdo_index_name = ?";
														
		// The SQL chosen here and the column reading in initializeIndexSpatialAttributes must use
		// the same version test, because the two queries return different column layouts.
		return db.isVersionEqualOrHigher("9") ? selectStr_9iR2 : selectStr_9i;
	}

	protected	void	initializeIndexSpatialAttributes(
		EMConnection db, IndexSpatialAttributes spatialAttr, ResultSet result
	)
	throws	AdminObjectException
	{
		try
		{
	    	if( db.isVersionEqualOrHigher("9") )
			{
				// getInt returns 0 for SQL NULL, so a missing dimension count is reported as "0".
				spatialAttr.setNoOfDimensions( String.valueOf(result.getInt(1)) );

				String	sdoGType	= result.getString(2);
				if ( "CURVE"		.equals(sdoGType) )
					sdoGType	= "LINE (CURVE)";
				else
				if ( "MULTICURVE"	.equals(sdoGType) )
					sdoGType	= "MULTILINE (MULTICURVE)";

				spatialAttr.setSdoGeometryType(	sdoGType	);
				// NVL in the query maps a missing PCTFREE to -1, so -1 means not set.
				spatialAttr.setpctFreeSlotsinIndex( String.valueOf(result.getInt(3)) );

				String	sdoTableSpace	= result.getString(4);
				// A blank value, or the literal text "null" in any case, leaves the work
				// tablespace untouched.
				if ( ( sdoTableSpace != null						) &&
						( sdoTableSpace.trim().length() > 0			) &&
							( !sdoTableSpace.equalsIgnoreCase("null")	)	)
					spatialAttr.setWorkTableSpace( sdoTableSpace );
			}
			else
			{
				String	sdoTableSpace	= result.getString(1);
				if ( ( sdoTableSpace != null						) &&
						( sdoTableSpace.trim().length() > 0			) &&
							( !sdoTableSpace.equalsIgnoreCase("null")	)	)
					spatialAttr.setWorkTableSpace( sdoTableSpace );
			}
		}
		catch(SQLException e)
		{
			throw	new	AdminObjectException(
							"Failed initialize IndexSpatial object: " + e.getMessage()
						);
		}
	}

	public boolean check_MDSYS_SchemaExists(
		EMConnection db
	) throws	AdminObjectException
	{
		// After the first success on a database the cached answer for its connection descriptor is
		// returned without querying it again. A failed query caches nothing, so the next call retries.
		Boolean checkMdsysSchemaExits = ( db == null ) ? null :
			(Boolean) checkMdsysSchemaExitsByDb.get( db.getConnectionDescriptor() );
		if( checkMdsysSchemaExits != null )
		{
			return checkMdsysSchemaExits.booleanValue();
		}

		PreparedStatement statement	= null;
		ResultSet result			= null;


		try
		{
			if( db == null )
			{
				throw new SQLException();
			}
			
			final	String	selectStr	=
							"select count(*) from sys.dba_objects "+
							"where owner='MDSYS' and "+
								"object_name='SDO_GEOMETRY' and "+
								"object_type='TYPE'";
								
			statement = db.prepareStatement( selectStr );		

			result = statement.executeQuery();

			// COUNT(*) always returns exactly one row, so the result of next() is not checked.
			result.next();
		
			//if count > 0
			if (result.getInt(1) > 0)
			{
				checkMdsysSchemaExits	= new Boolean( true);				
			}
			else
			{
				checkMdsysSchemaExits	= new Boolean( false);
			}
			checkMdsysSchemaExitsByDb.put( db.getConnectionDescriptor(), checkMdsysSchemaExits );
		}
		catch( SQLException  e  )
		{
			throw	new	AdminObjectException(
							"Failed initialize Index object "+
							"(SQL failed for CHECK_MDSYS_SCHEMA): " + e.getMessage()
						);
		}
		finally
		{
			JDBCUtil.close( statement, result );
		}
		return checkMdsysSchemaExits != null ?
					checkMdsysSchemaExits.booleanValue() :
						false;
	}

	public	boolean	isIndexTypeSpatial(
		Attributes attr, EMConnection db
	) throws AdminObjectException
	{
		//If the indextype is Spatial then return true else false;
		boolean					ret			= false;

		IndexAttributes			idxAttr		= (IndexAttributes)attr;

		PreparedStatement		statement	= null;
		ResultSet				result		= null;

		try
		{
			if( db == null )
			{
				throw	new SQLException();
			}

			final	String	selectStr	=
							"select count(*) from sys.dba_indexes "+
							"where owner = ? AND index_name = ? and "+
								"ITYP_OWNER='MDSYS' and ITYP_NAME='SPATIAL_INDEX'";
								
			statement = db.prepareStatement( selectStr );

			statement.setString( 1,	idxAttr.m_schemaName );
			statement.setString( 2,	idxAttr.name		 );

			//execute the SQL query
			result = statement.executeQuery();

			//If count > 0 then the index is Spatial Type
			if (( result.next() == true ) && ( result.getInt(1) > 0 ))
			{
				ret	= true;
			}
		}
		catch( SQLException  e  )
		{
			throw	new	AdminObjectException(
							"Failed initialize Index object (at Index Type check): " + e.getMessage()
						);
		}
		finally
		{
			JDBCUtil.close( statement, result );
		}
		// Returns true only when dba_indexes lists the index with indextype MDSYS.SPATIAL_INDEX.
		// Reading sys.dba_indexes needs the matching dictionary privileges, otherwise an
		// AdminObjectException is thrown.
		return ret;}

	public static Hashtable checkMdsysSchemaExitsByDb = new Hashtable();
}
