/*
 * Holds the SQL text and result column names used by the spatial handler and SQL generator.
 * Strings quoted around "?" are templates split on "?" by StringTokenizer and filled by text
 * concatenation, whereas the query strings use real JDBC placeholders. Adding a literal "?" to a
 * template's fixed text would shift every later token.
 */
package oracle.sysman.emo.adm.schema.table;

public interface TableSpatialSQLList
{
  // The next pieces of code are used in conjunction with a StringTokenizer. We are
  // using "?" as a delimeter
  static final String DELETE_METADATA         = "DELETE FROM USER_SDO_GEOM_METADATA WHERE TABLE_NAME = '?' AND COLUMN_NAME = '?' ";
  /**
   * Splitting on "?" gives five pieces, filled in turn with table name, column name, the joined
   * dimension elements, and the SRID or null.
   */
  static final String INSERT_METADATA         = "INSERT INTO USER_SDO_GEOM_METADATA VALUES ( '?', '?', MDSYS.SDO_DIM_ARRAY( ? ),  ? )";
  /**
   * Splits into five pieces around name, lower bound, upper bound and tolerance.
   */
  static final String SDODIMELEMENT_CLAUSE    = "MDSYS.SDO_DIM_ELEMENT('?', ?, ?, ? )";

  /**
   * The ENTRIES alias is the column name isGeodetic reads the count from.
   */
  static final String IS_GEODETIC             = "SELECT COUNT(*) ENTRIES FROM MDSYS.GEODETIC_SRIDS WHERE SRID = ?";
  static final String COORDINATE_SYSTEM       = "SELECT CS_NAME FROM MDSYS.CS_SRS WHERE SRID = ?";
  static final String ALL_CS                  = "SELECT SRID, CS_NAME FROM MDSYS.CS_SRS";
  static final String FILTER_CS               = "SELECT SRID, CS_NAME FROM MDSYS.CS_SRS  WHERE UPPER(CS_NAME) LIKE ? OR SRID LIKE ?";
  static final String ENTRIES                 = "ENTRIES";
  static final String CS_NAME                 = "CS_NAME";
  static final String SRID                    = "SRID";
  static final String DIMINFO                 = "DIMINFO";
  static final String USER_SDO_GEOM_METADATA  = "USER_SDO_GEOM_METADATA";
  static final String GET_META                = "SELECT SRID, DIMINFO FROM USER_SDO_GEOM_METADATA WHERE TABLE_NAME = ? AND COLUMN_NAME = ?";
  /**
   * Uses %1 to %3 markers, not "?", so the values must be substituted into the text.
   */
  public static final String check_index_exists = "SELECT count(*) FROM all_sdo_index_metadata, user_indexes WHERE " +
                                                  "\t INDEX_NAME = SDO_INDEX_NAME AND TABLE_OWNER = '%1' AND TABLE_NAME = '%2' AND " +
                                                  "SDO_COLUMN_NAME = '%3'";

}
