/*
 * Holds the fixed SQL fragments and queries used for spatial indexes. The parameter-name constants
 * start with a space, so each entry stays separated when IndexSpatialSQLGenerator appends them.
 */
package oracle.sysman.emo.adm.schema.index;

public class IndexSpatialSQLList 
{
	

	/**
	 * A complete INDEXTYPE clause with fixed values for all four parameters.
	 */
	public static final String spatialClause = 
		" INDEXTYPE IS  MDSYS.SPATIAL_INDEX " +
		" PARAMETERS ('  SDO_INDX_DIMS=2 " + 
		"  LAYER_GTYPE=COLLECTION" +
		"  SDO_RTR_PCTFREE=6" + 
		"  WORK_TABLESPACE=SYSTEM ')";
		
	

	public static final String SPATIAL_INDEX_CLAUSE = " INDEXTYPE IS  MDSYS.SPATIAL_INDEX ";
	
	public static final String SDO_INDX_DIMS = 	" SDO_INDX_DIMS";
	
	public static final String LAYER_GTYPE = " LAYER_GTYPE"; 
	
	public static final String SDO_RTR_PCTFREE = " SDO_RTR_PCTFREE";
	
	
	public static final String WORKTABLESPACE = " WORK_TABLESPACE";
	
	/**
	 * Drop form with FORCE, unlike the plain drop that IndexSpatialSQLGenerator builds.
	 */
	public static final String IndexDropSpatial = "DROP INDEX \"%s\".\"%s\" force";
	
	/**
	 * Counts the SDO_GEOMETRY type in the MDSYS schema. A count above zero shows the spatial types
	 * are installed.
	 */
	public static final String  CHECK_MDSYS_SCHEMA_SQL= "select count(*) from sys.dba_objects " +
			"where owner='MDSYS' and object_name='SDO_GEOMETRY' and object_type='TYPE'";	
	
	/**
	 * Takes owner, then index name, as bind values, and counts matching indexes of type
	 * MDSYS.SPATIAL_INDEX.
	 */
	public static final String IS_INDEX_SPATIAL = "select count(*) from sys.dba_indexes where owner = ? AND index_name = ? and ITYP_OWNER='MDSYS' and ITYP_NAME='SPATIAL_INDEX'";
}
