/*
 * Holds the state of a database VARRAY type while it is being created, viewed or edited. The
 * element settings live in a current ArrayTypeAttributes record, and an original copy is kept so
 * that isObjectChanged can tell whether anything was edited. Form code binds to the getters and
 * setters. validate writes field-keyed error messages into a Hashtable. getSQLText joins the
 * create or edit statements, and getAllDbErrors reads compile errors back from the database.
 * Message bundle classes are loaded on first use into static fields that all instances share.
 */
package oracle.sysman.emo.adm.schema.objtype.arraytype;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.objtype.BaseObjectType;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class models an Array schema object.
 */
public class ArrayType extends BaseObjectType
{
  /**
   * Filled on the first call to getSQLGenerator with the shared generator instance, so every
   * ArrayType ends up pointing at the same generator.
   */
  private ArrayTypeSQLGenerator m_ArrayTypeSQLGenerator = null;

  /**
   * Only the names of these classes are used, as resource bundle base names. They are loaded
   * through loadClass the first time any message lookup needs them.
   */
  static Class arrayTypeMsgClass;
  static Class dbObjectMsgClass;

/**
 * Constructor for Array
 */
  public ArrayType()
  {
    // Both records start with empty strings and false flags, and isObjectChanged later casts both
    // to ArrayTypeAttributes, so neither may be replaced by another attributes type.
    setCurrentAttributes(new ArrayTypeAttributes());
    setOriginalAttributes(new ArrayTypeAttributes());
  }

/**
  * Get an EMObjectSQLGenerator for this class
  *
  * @return an ArrayTypeSQLGenerator
  */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_ArrayTypeSQLGenerator == null)
    {
      m_ArrayTypeSQLGenerator = ArrayTypeSQLGenerator.getInstance();
    }
    return m_ArrayTypeSQLGenerator;
  }

/**
 * This method is used for view SQL functionality of this Object.
 * @return String - SQL string containing the create SQL statement
 */
  public String getSQLText()
  {
    String sql = "";
    Vector createSQLs;

    // Create mode takes the create statements and any other mode takes the edit statements.
    if (isCreating())
    {
      createSQLs = getCreateSQLs();
    }
    else  // Edit mode
    {
      createSQLs = getEditSQLs();
    }

    // Join all statements, one per line
    if (createSQLs != null)
    {
      // Each statement is followed by a newline, so a vector of "A" and "B" gives "A\nB\n". A null
      // vector gives an empty string.
      for (int i = 0; i < createSQLs.size(); i++ )
      {
        sql = sql + (String)createSQLs.elementAt(i) + "\n";
      }
    }

    return sql;
  }

/**
  * Get an EMInitializer for this class
  *
  * @return an EMInitializer
  */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer. Any other value returns null.
    if (getInitializationType() == 0)
      return DBArrayTypeInitializer.getInstance();
    else
      return null;
  }

/**
 * Initializes all attributes of this object.
 * @exception AdminObjectException If an error occurs.
 */
  public void initializeAll() throws AdminObjectException
  {
    initialize();
  }

  public void refreshStatus()
  {
    try
    {
      getEMConnection().getDBVersion();
      // Re-reads the current attributes through the database initializer on this object's
      // connection. An AdminObjectException ends the refresh without reaching the caller.
      DBArrayTypeInitializer.getInstance().initialize(getCurrentAttributes(), getEMConnection());
    }
    catch (AdminObjectException e)
    {
    }
  }

/**
 * Gets the object's name.
 * @return a String containing the object name
 */
  public String getObjectName()
  {
    // The name is stored in the SQL form made by setObjectName and is turned back into display
    // form here. Use this pair together so the stored name stays in one form.
    return BeanUtils.prepForDisplay(getName());
  }

/**
 * Sets the object's name.
 * @param objectName a String containing the object name
 */
  public void setObjectName(String objectName)
  {
    setName(BeanUtils.prepForSQL(objectName));
  }

  public String getAttrSchemaName()
  {
    return ((SchemaAttributes)getCurrentAttributes()).getSchemaName();
  }

  public String getDestination()
  {
    return resolveURLPrefix("/arraytype");
  }

  public boolean getUserType()
  {
    // True means the element is a user-defined type named through setFullObjectName. False means a
    // predefined datatype named through setTypeName.
    return ((ArrayTypeAttributes)getCurrentAttributes()).userType;
  }

  public void setUserType(boolean userType)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).userType = userType;
  }

  public boolean isNoneUserType()
  {
    return (!getUserType());
  }

  public String getArrSize()
  {
    // Kept as the raw typed string. validate range-checks it, and the SQL generator writes VARRAY
    // (1) when it is null or empty.
    return ((ArrayTypeAttributes)getCurrentAttributes()).size;
  }

  public void setArrSize(String size)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).size = size;
  }

  public String getTypeSchema()
  {
    return ((ArrayTypeAttributes)getCurrentAttributes()).typeSchema;
  }

  public void setTypeSchema(String typeSchema)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).typeSchema = typeSchema;
  }

  public String getFullObjectName()
  {
    ArrayTypeAttributes attr = (ArrayTypeAttributes)getCurrentAttributes();

    // The type schema must not be null; its default is empty. A schema of HR and a type of ADDR
    // give the display forms joined as HR.ADDR. An empty schema gives the type name alone.
    if (!getTypeSchema().equals(""))
      return BeanUtils.prepForDisplay(getTypeSchema()) + "." + BeanUtils.prepForDisplay(getTypeName());
    else
      return BeanUtils.prepForDisplay(getTypeName());
  }

  public void setFullObjectName(String fullName)
  {
    ArrayTypeAttributes attr = (ArrayTypeAttributes)getCurrentAttributes();

    // Only user-defined types take a full name. Part 0 of the parsed name becomes the schema and
    // part 1 the type name. For predefined types the call does nothing, so setUserType has to run
    // first.
    if (getUserType())
    {
      attr.typeSchema = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(fullName)[0]);
      attr.typeName = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(fullName)[1]);
    }
  }

  public String getTypeName()
  {
    return ((ArrayTypeAttributes)getCurrentAttributes()).typeName;
  }

  public void setTypeName(String typeName)
  {
    ArrayTypeAttributes attr = (ArrayTypeAttributes)getCurrentAttributes();

    // This is the mirror of setFullObjectName: a bare type name is kept only for predefined types.
    if (!getUserType())
      attr.typeName = typeName;
  }

  public String getTypeLength()
  {
    return ((ArrayTypeAttributes)getCurrentAttributes()).typeLength;
  }

  public void setTypeLength(String tlength)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).typeLength = tlength;
  }

  public String getTypePrecision()
  {
    return ((ArrayTypeAttributes)getCurrentAttributes()).typePrecision;
  }

  public void setTypePrecision(String tprecision)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).typePrecision = tprecision;
  }

  public boolean getTypeRef()
  {
    return ((ArrayTypeAttributes)getCurrentAttributes()).typeRef;
  }

  public void setTypeRef(boolean typeRef)
  {
    ((ArrayTypeAttributes)getCurrentAttributes()).typeRef = typeRef;
  }

  public String getSelectSchemaDest()
  {
    // Builds a javascript link that opens a 700 by 500 list-of-values window at this page with the
    // selectSchema event.
    return "javascript:launchLov('" + getDestination() + "?event=selectSchema',700,500)";
  }

  public String getSelectUserObjectDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectUserObject',700,500)";
  }

  public String getHeader()
  {
    String header = "";
    String msg = null;
    Object[] objs = { getSchemaName(), getName() };

    // Mode 0 takes the create header with no arguments, and mode 2 takes the view header. Every
    // other mode gets the edit header, filled with the schema and object name.
    switch (getMode())
    {
      case 0: // creating
        msg = getNLSMsg("CREATE_ARRAYTYPE");

        break;

      case 2: // viewing
        msg = getNLSMsg("VIEW_ARRAYTYPE_HEADER", objs);

        break;

      default:
        msg = getNLSMsg("EDIT_ARRAYTYPE_HEADER", objs);

        break;
    }

    return msg;
  }

  public String getNLSMsg(String keyName)
  {
    // The first call loads the bundle class. A missing class surfaces as NoClassDefFoundError
    // through loadClass.
    if(arrayTypeMsgClass == null) arrayTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg");
    return super.getNLSMsg(arrayTypeMsgClass.getName(), keyName);
  }

  public String getNLSMsg(String keyName, Object[] args)
  {
    if(arrayTypeMsgClass == null) arrayTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg");
    return super.getNLSMsg(arrayTypeMsgClass.getName(), keyName, args);
  }

  /**
   *
   *  validate the new information provided for the ArrayType object.
   *
   *  @param h A Hashtable in which to set the error messages
   */
  public void validate(Hashtable h)
  {
    // rb supplies the generic object messages. nlsb supplies the array-type messages that the
    // TypeUtils range checks return as error text.
    ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
    ResourceBundle nlsb = ResourceBundle.getBundle((arrayTypeMsgClass == null ? (arrayTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg")) : arrayTypeMsgClass).getName(), getLocale());

    // Perform Required Field Validations.
    String name, schema;

    // Name, schema and required-length checks run only while creating.
    if (isCreating())
    {
      name = getObjectName();
      schema = getSchemaName();

      if ((name == null) || (name.equals("")))
      {
        h.put("objectName", rb.getString("NO_NAME_ERROR"));
      }
      if ((schema == null) ||
          (schema.equals("")))
      {
        h.put("arrSchemaName", rb.getString("NO_SCHEMA_ERROR"));
      }

       // Validation for TypeName, TypeLength when creating new ArrayType
      if (isNoneUserType())
      {
        String dataType = getTypeName();

        // VARCHAR2 and RAW need a length on create. The length must be non-null, and an all-blank
        // one is reported under typeLength.
        if ((dataType.equals("VARCHAR2")) || (dataType.equals("RAW")))
        {
          if (getTypeLength().trim().equals(""))
          {
            h.put("typeLength", rb.getString("LENGTH_RANGE_INCORRECT"));
          }
        }
      }
    }

    // The size is checked in every mode: null, empty, or anything that fails isLengthRange records
    // an arrSize error.
    if ((getArrSize() == null) || (getArrSize().equals("") ) || (!TypeUtils.isLengthRange(getArrSize())))
    {
      h.put("arrSize", rb.getString("SIZE_RANGE_INCORRECT"));
    }

    // Validations for predefined DataType
    if (!getUserType())
    {
      // For predefined types, a non-empty length is kept only if the datatype takes a length and
      // the value is in range. A later put on the same key replaces any typeLength message set
      // above.
      if (!getTypeLength().equals(""))
      {
        if (TypeUtils.isLengthType(getTypeName()))
        {
          String err = TypeUtils.isLengthRange(getTypeLength(), getTypeName(), nlsb);

          if (err != null)
            h.put("typeLength", err);
        }
        else
        {
          h.put("typeLength", rb.getString("LENGTH_TYPE_INCORRECT"));
        }
      }

      // Precision follows the same rule: it is allowed only for precision datatypes and must pass
      // the range check.
      if (!getTypePrecision().equals(""))
      {
        if (TypeUtils.isPrecisionType(getTypeName()))
        {
          String err = TypeUtils.isPrecisionRange(getTypePrecision(), nlsb);

          if (err != null)
            h.put("typePrecision", err);
        }
        else
        {
          h.put("typePrecision", rb.getString("PRECISION_TYPE_INCORRECT"));
        }
      }
    }
    else
    {
      // Test completeness for UDT
      if (!UDObjectCompleteTest())
      {
      // A user-defined element type that UDObjectCompleteTest reports as incomplete gets one
      // fullObjectName error.
      h.put("fullObjectName", rb.getString("USER_DEFINED_TYPE_INCOMPLETE"));

      return;
      }
    }
  }

/**
 * Determine whether the compilation of the Array Type resulted in errors.
 * Returns a Hashtable describing the errors, or null if there are none.
 * @exception IOException If there is no connection or the errors cannot be
 *   read from the database.
 */
  public Hashtable getAllDbErrors() throws IOException
  {
    // Returns null when the query finds no error rows. Otherwise it returns titleText and mainText
    // entries, with mainText prefixed by the bundle's compile error message.
    Hashtable result = new Hashtable();
    ResourceBundle nlsb = ResourceBundle.getBundle((arrayTypeMsgClass == null ? (arrayTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg")) : arrayTypeMsgClass).getName(), getLocale());
    StringBuffer errors = new StringBuffer();
    EMConnection emConn = getEMConnection();
    String sqlText = null;
    ResultSet rs = null;
    PreparedStatement ps = null;

    // Without a connection this fails before any statement is prepared.
    if (emConn == null)
      throw new IOException("There is no existing database connection");

    try
    {
      sqlText = ArrayTypeSQLList.ViewErrors;

      ps = emConn.prepareStatement(sqlText);

      String schemaName = BeanUtils.prepForSQL(getSchemaName());
      String arrayTypeName = BeanUtils.prepForSQL(getObjectName());

      // The bind order follows ViewErrors: owner first, then type name, both in SQL form.
      ps.setString(1, schemaName);
      ps.setString(2, arrayTypeName);

      rs = ps.executeQuery();
      // Rows arrive ordered by line, and each is followed by ". ", so the errors E1 and E2 become
      // "E1. E2. ".
      while (rs.next())
      {
        errors.append(rs.getString(1) + ". ");
      }
    }
    catch(SQLException e)
    {
      // A SQLException is rethrown as an IOException carrying its message, and the finally block
      // still closes the statement and result set.
      throw new IOException("Failed to execute sql: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    String errors_s = errors.toString();
    if (errors_s.equals(""))
      result = null;
    else
    {
      errors_s = nlsb.getString("COMPILE_ERROR_MSG") + " " + errors_s;
      result.put("titleText", "Error");
      result.put("mainText", errors_s);
    }
    return result;
  }

/*
* Checks whether the object has changed.  If not, no edit SQL is
* generated.
*/
  public boolean isObjectChanged()
  {
    // The edit SQL is built only when this returns true. Six fields are compared; fullObjectName
    // and userType are not. Every compared string must be non-null.
    ArrayTypeAttributes newAttr = (ArrayTypeAttributes) getCurrentAttributes();
    ArrayTypeAttributes oldAttr = (ArrayTypeAttributes) getOriginalAttributes();

    if (!newAttr.size.equals(oldAttr.size))
      return true;
    if (!newAttr.typeSchema.equals(oldAttr.typeSchema))
      return true;
    if (!newAttr.typeName.equals(oldAttr.typeName))
      return true;
    if (!newAttr.typeLength.equals(oldAttr.typeLength))
      return true;
    if (!newAttr.typePrecision.equals(oldAttr.typePrecision))
      return true;
    if (newAttr.typeRef != oldAttr.typeRef)
      return true;

    return false;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the static
   * bundle lookups need no checked handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
