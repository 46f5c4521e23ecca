package oracle.sysman.emo.adm.schema.objtype.objecttype;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
* This class is the list of SQL used by ObjectType.
* All the constants starting with the word 'Get' are
* SELECT statements.
*/

public class ObjectTypeSQLList extends SchemaSQLList {
  /**
   * One row per method in method_no order; the fourth column is 'PROCEDURE' when results is 0 and
   * 'FUNCTION' otherwise, while method_type is returned as stored.
   */
  public static final String GetOTMethBasicInfo = "SELECT " +
                                                         "method_name, " +
                                                         "method_no, " +
                                                         "method_type, " +
                                                         "decode(results, 0, 'PROCEDURE', 'FUNCTION') " +
	                                                 "FROM " +
                                                         "sys.dba_type_methods " +
                                                 "WHERE " +
                                                         "owner = (?) and " +
                                                         "type_name = (?) " +
                                                 "ORDER BY " +
                                                         "method_no";

  /**
   * A CLOB attribute is reported as NCLOB when its character set is NCHAR_CS, and its length comes
   * back null; other types pass their name and length through unchanged. There is no ORDER BY, so
   * the query does not fix the row order.
   */
  public static final String GetOTAttrInfo = "SELECT " +
                                             "attr_name, " +
                                             "attr_type_owner, " +
                                             "DECODE(attr_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), attr_type_name), " +
                                             "attr_type_mod, " +
                                             "DECODE(attr_type_name, 'CLOB', null, length), " +
                                             "precision, " +
                                             "scale " +
                                             "FROM " +
                                             "sys.dba_type_attrs " +
                                             "WHERE " +
                                             "owner = ? and " +
                                             "type_name = ?";

  /**
   * Returns the source lines of kind TYPE BODY ordered by line, so appending the text column row
   * by row rebuilds the body.
   */
  public static final String GetOTBody = "SELECT " +
                                         "line, " +
                                         "text " +
                                         "FROM " +
                                         "sys.dba_source " +
                                         "WHERE " +
                                         "owner = ? and " +
                                         "name = ? and " +
                                         "type = 'TYPE BODY' " +
                                         "ORDER by line";

  /**
   * Sorted by method number and then parameter number, so each method's parameters arrive together
   * in declaration order.
   */
  public static final String GetOTMethParamInfo = "SELECT " +
                                                  "method_name, " +
                                                  "method_no, " +
                                                  "param_name, " +
                                                  "param_no, " +
                                                  "param_type_owner, " +
                                                  "param_type_name, " +
                                                  "param_type_mod, " +
                                                  "param_mode " +
                                                  "FROM " +
                                                  "sys.dba_method_params " +
                                                  "WHERE " +
                                                  "owner = (?) and " +
                                                  "type_name = (?) " +
                                                  "ORDER BY " +
                                                  "method_no, " +
                                                  "param_no";

  /**
   * Has no ORDER BY; method_name and method_no identify which method each result row belongs to.
   */
  public static final String GetOTMethReturnInfo = 	"SELECT " +
                                                  "method_name, " +
                                                  "method_no, " +
                                                  "result_type_owner, " +
                                                  "result_type_name, " +
                                                  "result_type_mod " +
                                                  "FROM " +
                                                  "sys.dba_method_results " +
                                                  "WHERE " +
                                                  "owner = (?) and " +
                                                  "type_name = (?)";

  /**
   * Joins method$ to dba_types through the type OID so methods can be selected by owner and type
   * name. Each of the four decoded columns is 'TRUE' or 'FALSE' depending on whether one bit of
   * properties is set, and rows are ordered by method#.
   */
  public static final String GetOTMethPragmaInfo = "SELECT " +
                                                   "a.name, " +
                                                   "a.method#, " +
                                                   "decode(bitand(a.properties,8192),8192,'TRUE','FALSE'), " +
                                                   "decode(bitand(a.properties,32768),32768,'TRUE','FALSE'), " +
                                                   "decode(bitand(a.properties,4096),4096,'TRUE','FALSE'), " +
                                                   "decode(bitand(a.properties,16384),16384,'TRUE','FALSE') " +
                                                   "FROM " +
                                                   "sys.method$ a, " +
                                                   "sys.dba_types b " +
                                                   "WHERE " +
                                                   "b.type_oid = a.toid and " +
                                                   "b.owner = ? and " +
                                                   "b.type_name = ? " +
                                                   "order by a.method#";

  /**
   * Returns compile error text only for entries of type 'TYPE', in sequence order; errors recorded
   * under other types such as TYPE BODY are not returned.
   */
  public static final String GetDBErrors = "SELECT " +
                                           "text " +
                                           "FROM " +
                                           "sys.dba_errors " +
                                           "WHERE " +
                                           "owner = ? and " +
                                           "name = ? and " +
                                           "type = 'TYPE' " +
                                           "ORDER BY sequence";

  /**
   * Returns a row only when the named type has typecode OBJECT or COLLECTION and is not
   * incomplete. An empty result therefore means the type is missing, has another typecode, or is
   * still incomplete.
   */
  public static final String CheckTypeValidStatus = "SELECT " +
                                                     "type_name " +
                                                    "FROM " +
                                                     "sys.dba_types " +
                                                    "WHERE " +
                                                     "owner=? AND " +
                                                     "type_name=? AND " +
                                                     "(typecode='OBJECT' OR typecode='COLLECTION') AND " +
                                                     "incomplete='NO'";
  /**
   * Template with two %s placeholders, which getDropSQL fills with the schema and then the type
   * name.
   */
  public static final String ObjectTypeDrop = "DROP TYPE %s.%s";
}
