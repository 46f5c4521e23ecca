package oracle.sysman.emo.adm.schema.objtype.arraytype;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * This class defines a list of sql statemens executed by
 * the Array Type Object.
 */ 
public class ArrayTypeSQLList extends SchemaSQLList
{
 /**
   * GetArrayTypeInfo - This SQL function gets information about an existing varray type.
   * 
   * input  0 - Owner of array
   *    1 - Name of array
   * output 0 - Number of elements in array
   *    1 - Schema name containing the element type (optional)
   *    2 - Element type name   
   *    3 - Is Ref
   *    4 - Length/Size
   *    5 - Precision
   *    6 - Scale
   */ 
  public static final String GetArrayTypeInfo = "SELECT upper_bound, elem_type_owner, DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name), elem_type_mod, length, precision, scale FROM sys.dba_coll_types "
                                            + "WHERE owner = ? AND type_name = ? AND coll_type = 'VARYING ARRAY'";

 /**
   * ArrayTypeDrop - This SQL ststement removes the whole Array Type.
   * 
   * input  0 - Schema name
   *    1 - Array Type name
   */
  public static final String ArrayTypeDrop = "DROP TYPE %s.%s";


 /**
   * ViewErrors - this SQL statement is used to return errors encountered
   * when compiling an Array Type.
   * 
   * input  0- Owner (schema name)
   *    1- Name of edited Array Type
   */
  public static final String ViewErrors = "SELECT text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'TYPE' ORDER BY line";
}
