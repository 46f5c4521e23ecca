package oracle.sysman.emo.adm.schema.objtype.arraytype;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;

public class ArrayTypeSQLGenerator extends DBObjectSQLGenerator
{
  private static ArrayTypeSQLGenerator s_instance = null;

  public static ArrayTypeSQLGenerator getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new ArrayTypeSQLGenerator();
    }
    return s_instance;
  }

  /**
   * Method to get the SQL statement to drop an Array Type
   *
   * @param object the Array Type to drop
   * @return String - SQL DROP statement
   */
  private String getDropSQL(BaseAdminObject object)
  {
    String sqlText;
    ArrayType arrayType = (ArrayType)object;
    // Takes two substitutions, the quoted schema and the quoted name, for example DROP TYPE "S"."A".
    sqlText = "DROP TYPE %s.%s";

    // Handle schema and object name
    String[] subs = new String[2];
    subs[0] = BeanUtils.addQuotes(arrayType.getAttrSchemaName());
    subs[1] = BeanUtils.addQuotes(arrayType.getName());

    sqlText = doSubs(sqlText, subs);

    return sqlText;
  }

  /**
   * This function is used to get the SQL statements for dropping an Array.
   *
   * @param object DBObject - the Array Type to drop
   * @return Vector containing the DROP statement
   */
  public Vector getDropSQLs(DBObject object)
  {
    Vector result=new Vector(1);
    result.addElement(getDropSQL(object));
    return result;
  }

  /**
   * This function is used to get SQL statement to create an array.
   *
   * @return SQL statement for creating the Array
   */
  public String getCreateSQL(BaseAdminObject object)
  {

    // Declare variables
    String sql = null;
    String sqlEntry = null;
    String objectName = null;
    String optionsSQL = null;
    String storageSQL = null;
    ArrayType curArray = null;

    // Get Object
    curArray = (ArrayType)object;

    // Builds CREATE TYPE "S"."A" AS VARRAY (n) OF <element>; create and edit differ only in this
    // leading keyword.
    sqlEntry = new String("CREATE TYPE ");

    // Handle object name
    objectName = BeanUtils.addQuotes(curArray.getAttrSchemaName());
    optionsSQL = new String(".");
    optionsSQL = optionsSQL + BeanUtils.addQuotes(curArray.getName());
    optionsSQL = optionsSQL + " ";
    objectName = objectName + optionsSQL;

    // Handle size of the Array
    optionsSQL = getSizeSQL(curArray);

    // Handle element datatype
    storageSQL = getCompleteDatatype(curArray);

    // Concatenate to the string type
    sqlEntry = sqlEntry + objectName + optionsSQL + storageSQL;

    sql = sqlEntry;

    return sql;
  }

 /**
  * Constructs SQL statement to control the Size of Array
  *
  * @param curType ArrayType - Array Type object
  *
  * @return String - SQL statement with SIZE condition
  */
  private String getSizeSQL(ArrayType curType)
  {
    String sqlEntry = new String("");

    if ((curType.getArrSize() != null) && (!curType.getArrSize().equals("")))
    {
      sqlEntry = "AS VARRAY (" + curType.getArrSize() + ") OF ";
    }
    else
    {
      // An empty or null size defaults to one element, so the generated statement always has a
      // bound.
      sqlEntry = "AS VARRAY (1) OF ";
    }

    return sqlEntry;
  }

 /**
  * Constructs SQL statement to define the type of element
  *
  * @param curType ArrayType - Array Type object
  *
  * @return String - SQL statement with type definition
  */
  private String getCompleteDatatype(ArrayType curType)
  {
    String sqlEntry = new String("");
    String datatype = curType.getTypeName();
    String length = curType.getTypeLength();
    String precision = curType.getTypePrecision();
    boolean ref = curType.getTypeRef();
    String schema = curType.getTypeSchema();

    // Predefined types appear bare with optional (length) or (length, precision); precision
    // without a length is left out.
    if(TypeUtils.isPredefinedObjectType(datatype))
    {
      sqlEntry = sqlEntry + datatype;
      if (!length.equals(""))
      {
        if (precision.equals(""))
        {
          sqlEntry = sqlEntry + "(" + length + ")";
        }
        else
        {
          // A length of 10 and precision of 2 give NUMBER(10, 2).
          sqlEntry = sqlEntry + "(" + length + ", " + precision + ")";
        }
      }
    }
    else
    {
      // User-defined element types are quoted, optionally schema-qualified and prefixed by REF,
      // for example REF "S"."T".
      if (ref)
      {
        sqlEntry += "REF ";
      }
      if (!schema.equals(""))
      {
        sqlEntry += BeanUtils.addQuotes(schema) + ".";
      }
      sqlEntry += BeanUtils.addQuotes(datatype);
    }

    return sqlEntry;
  }

/**
 *
 *  Returns the SQL to update this schema Array object, or an empty
 *  string if nothing has changed.
 *
 */
  public String getEditSQL(BaseAdminObject object)
  {
    String sql = null;

    ArrayType arrayType = (ArrayType) object;

    // Declare variables
    String sqlEntry = null;
    String objectName = null;
    String optionsSQL = null;
    String storageSQL = null;

    // With no change the empty string is returned and no DDL runs.
    if (!arrayType.isObjectChanged())
      return "";

    // Construct the target object name
    sqlEntry = new String("CREATE OR REPLACE TYPE ");

    objectName = BeanUtils.addQuotes(arrayType.getAttrSchemaName()) + "." +
                 BeanUtils.addQuotes(arrayType.getName()) + " ";

    // Construct the size and element datatype SQL
    optionsSQL = getSizeSQL(arrayType);
    storageSQL = getCompleteDatatype(arrayType);

    // Build the SQL query
    sql = sqlEntry + objectName + optionsSQL + storageSQL;

    return sql;
  }
}
