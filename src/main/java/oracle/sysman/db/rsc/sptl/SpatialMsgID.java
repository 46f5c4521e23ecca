/*
 * Holds the string keys that the spatial message bundles and their callers share. Each constant's
 * value is spelled exactly like its name, so looking up by constant or by the literal name gives
 * the same entry.
 */
package oracle.sysman.db.rsc.sptl;

/** Message resource ids for the spatial message bundles.
*/
public class SpatialMsgID 
{
   /**
    * Column labels and row actions for the dimension table. DIM_NAME and DIM_DESC map to "Name"
    * and "Description", which are separate entries from DESCRIPTION.
    */
   public static final String DIM_NAME = "DIM_NAME";
   public static final String DIM_DESC = "DIM_DESC";
   public static final String LOWER_BOUND = "LOWER_BOUND";
   public static final String UPPER_BOUND = "UPPER_BOUND";
   public static final String REMOVE = "REMOVE";
   public static final String NO_ITEMS_FOUND = "NO_ITEMS_FOUND";

   public static final String DELETE = "DELETE";
   
   public static final String TOLERANCE = "TOLERANCE"; 
   /**
    * Validation message keys. In the bundles, DIMENSION_EMPTY takes only {0}, the dimension
    * number, while the bound messages also take {1}, the dimension name.
    */
   public static final String TOLERANCE_EMPTY = "TOLERANCE_EMPTY";
   public static final String TOLERANCE_NUMBER = "TOLERANCE_NUMBER";
   public static final String TOLERANCE_RANGE_GEODETIC = "TOLERANCE_RANGE_GEODETIC";
   public static final String TOLERANCE_RANGE = "TOLERANCE_RANGE";
   public static final String DIMENSION = "DIMENSION"; 
   public static final String DIMENSION_EMPTY = "DIMENSION_EMPTY";
   public static final String LOWER_BOUND_EMPTY = "LOWER_BOUND_EMPTY";
   public static final String LOWER_BOUND_NUMBER = "LOWER_BOUND_NUMBER";
   public static final String UPPER_BOUND_EMPTY = "UPPER_BOUND_EMPTY";
   public static final String UPPER_BOUND_NUMBER = "UPPER_BOUND_NUMBER";
   public static final String BOUNDS = "BOUNDS";
   public static final String BOUNDS_ORDER = "BOUNDS_ORDER";
   public static final String SRID = "SRID"; 
   public static final String SRID_NUMBER = "SRID_NUMBER"; 

   /**
    * Labels for the dialog that searches for and selects a spatial reference ID or coordinate
    * system.
    */
   public static final String COORDINATE_SYSTEM = "COORDINATE_SYSTEM";
   
   public static final String SPATIAL_REFERENCE_ID = "SPATIAL_REFERENCE_ID"; 
   public static final String SPATIAL_TABLE_NAME = "SPATIAL_TABLE_NAME"; 
   public static final String ADD_ANOTHER_ROW = "ADD_ANOTHER_ROW";
   public static final String SEARCH_COORDINATE_SYSTEM = "SEARCH_COORDINATE_SYSTEM";
   public static final String SEARCH = "SEARCH";
   public static final String DESCRIPTION = "DESCRIPTION";
   public static final String SEARCH_SELECT_SRID = "SEARCH_SELECT_SRID";
   public static final String SEARCH_SRID_INSTRUCTION = "SEARCH_SRID_INSTRUCTION";
   public static final String SEARCH_SELECT_COORDINATE_SYSTEM = "SEARCH_SELECT_COORDINATE_SYSTEM";
   public static final String SPATIAL_INSTRUCTION = "SPATIAL_INSTRUCTION"; 
   /**
    * Help texts for the index-creation parameters: dimensions indexed, geometry type, free slots
    * per node (0 to 50) and work tablespace.
    */
   public static final String INSTR_NUM_DIMS_TO_IDX = "INSTR_NUM_DIMS_TO_IDX";
   public static final String INSTR_GEOMETRY_TYPE = "INSTR_GEOMETRY_TYPE";
   public static final String INSTR_FREE_SLOTS_IN_IDX = "INSTR_FREE_SLOTS_IN_IDX";
   public static final String INSTR_WORK_TABLESPACE_IDX = "INSTR_WORK_TABLESPACE_IDX";

   public static final String TOLERANCE_RANGE_NONGEODETIC = "TOLERANCE_RANGE_NONGEODETIC";
         
}
