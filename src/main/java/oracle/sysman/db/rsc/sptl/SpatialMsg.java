/*
 * Supplies the English text for the spatial screens as a ListResourceBundle keyed by the
 * SpatialMsgID constants. ResourceBundle.getBundle loads it by reflection, calls getContents once
 * and builds its key map from the returned rows. Callers then fetch text by key. Several values
 * carry numbered placeholders in MessageFormat style, {0} for the dimension number and {1} for its
 * name, which the caller has to fill. The locale classes in this package hold the same keys with
 * translated text.
 */
package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * This is the base bundle of the family, so ResourceBundle puts it at the end of each locale's
 * parent chain, and a key missing from a locale class resolves to the English text here.
 */
public class SpatialMsg extends ListResourceBundle
{
   /**
    * Hands back the static array itself rather than a copy. ListResourceBundle reads it on first
    * lookup: each key must be a String, a null key or value raises NullPointerException, and a
    * repeated key keeps the later row.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row pairs a key with its text, and row order has no effect on lookup. With the arguments
    * 2 and "Y", MessageFormat turns BOUNDS_ORDER into: Dimension 2, named "Y", Upper Bound should
    * be greater than or equal to Lower Bound.
    */
   static final Object[][] contents = {
      {SpatialMsgID.DIM_NAME, "Name"},
      {SpatialMsgID.DIM_DESC, "Description"},
      {SpatialMsgID.LOWER_BOUND, "Lower Bound"},
      {SpatialMsgID.UPPER_BOUND, "Upper Bound"},
      {SpatialMsgID.REMOVE, "Remove"},
      {SpatialMsgID.NO_ITEMS_FOUND, "No items found"},

      {SpatialMsgID.INSTR_NUM_DIMS_TO_IDX, "Specifies the number of dimensions to be indexed. For example, a value of 2 causes the first two dimensions to be indexed. Must be less than or equal to the number of actual dimensions (number of SDO_DIM_ELEMENT instances in the dimensional array that describes the geometry objects in the column). If the value is 3 or higher, the only Spatial operator that can be used on the indexed geometries is SDO_FILTER; the other SPATIAL operators  cannot be used."},
      {SpatialMsgID.INSTR_GEOMETRY_TYPE, "This parameter checks to ensure that all geometries are of a specified geometry type. In addition, specifying 'POINT' for example, allows for optimized processing of point data."},
      {SpatialMsgID.INSTR_FREE_SLOTS_IN_IDX, "Specifies the minimum percentage of slots in each index tree node to be left empty when the index is created. Slots that are left empty can be filled later when new data is inserted into the table. The value can range from 0 to 50."},
      {SpatialMsgID.INSTR_WORK_TABLESPACE_IDX,"Specifies the tablespace for temporary tables used in creating the index (applies only to R-tree indexes). Since the Spatial data can be very large, it is suggested to specify a work tablespace."},

      {SpatialMsgID.DELETE, "Delete"},
      {SpatialMsgID.TOLERANCE, "Tolerance"}, 
      {SpatialMsgID.TOLERANCE_EMPTY, "Tolerance cannot be empty"},
      {SpatialMsgID.TOLERANCE_NUMBER, "Tolerance should be a number"},
      {SpatialMsgID.TOLERANCE_RANGE_GEODETIC, "Geodetic Tolerance should not be less than 0.05"}, 
      {SpatialMsgID.TOLERANCE_RANGE, "The tolerance value must be a positive number greater than zero."}, 
      {SpatialMsgID.DIMENSION, "Dimensions"},
      {SpatialMsgID.DIMENSION_EMPTY, "Dimension {0}, Dimension Name cannot be empty"},
      {SpatialMsgID.LOWER_BOUND_EMPTY, "Dimension {0}, named \"{1}\", Lower Bound cannot be empty"},
      {SpatialMsgID.LOWER_BOUND_NUMBER, "Dimension {0}, named \"{1}\", Lower Bound should be a number"},
      {SpatialMsgID.UPPER_BOUND_EMPTY, "Dimension {0}, named \"{1}\", Upper Bound cannot be empty"},
      {SpatialMsgID.UPPER_BOUND_NUMBER, "Dimension {0}, named \"{1}\", Upper Bound should be a number"},
      {SpatialMsgID.BOUNDS, "Bounds"},
      {SpatialMsgID.BOUNDS_ORDER, "Dimension {0}, named \"{1}\", Upper Bound should be greater than or equal to Lower Bound"}, 
      {SpatialMsgID.SRID, "SRID"},
      {SpatialMsgID.SRID_NUMBER, "Spatial Reference ID should be a number"},
      {SpatialMsgID.COORDINATE_SYSTEM, "Coordinate System"}, 
      {SpatialMsgID.SPATIAL_REFERENCE_ID,"Spatial Reference ID"}, 
      {SpatialMsgID.SPATIAL_TABLE_NAME, "Spatial Table Name"}, 
      {SpatialMsgID.ADD_ANOTHER_ROW , "Add Another Row"},
      {SpatialMsgID.SEARCH, "Search "},
      {SpatialMsgID.DESCRIPTION, "Description "}, 
      {SpatialMsgID.SEARCH_COORDINATE_SYSTEM, "SRID or Coordinate System"}, 
      {SpatialMsgID.SEARCH_SRID_INSTRUCTION, "The Search can be based on Spatial Reference ID (SRID) or the Coordinate System"},
      {SpatialMsgID.SEARCH_SELECT_COORDINATE_SYSTEM, "Search and Select: Coordinate System"}, 
      {SpatialMsgID.SEARCH_SELECT_SRID, "Search and Select: Spatial Reference ID"}, 
      {SpatialMsgID.SPATIAL_INSTRUCTION, "Specify the spatial attributes for this column. First choose a Spatial Reference ID that corresponds to the data in this column. For a given Spatial Reference ID, some attributes are read-only or are restricted to a range of values."}
   };
}
