package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the object type messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class ObjectTypeMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not the bundle's users. It reads the rows into its lookup map
   * once, on the first key request. A row added to the array after that is never seen, and a row
   * with a null key or null text makes that first load fail with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The header patterns take two arguments
    // joined by a dot: formatting EDIT_OBJ_HEADER with "HR" and "ADDRESS_T" gives "Edit Object
    // Type: HR.ADDRESS_T". EDIT_OBJ_METHOD takes one argument. None of the texts holds an
    // apostrophe, which MessageFormat would read as a quote and drop.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {ObjectTypeMsgID.NAME, "Name"},
     {ObjectTypeMsgID.SCHEMA, "Schema"},
     {ObjectTypeMsgID.TYPE, "Type"},
     {ObjectTypeMsgID.LENGTH, "Length"},
     {ObjectTypeMsgID.PRECISION, "Precision"},
     {ObjectTypeMsgID.REF, "Referencing"},
     {ObjectTypeMsgID.NUMBER_PARAMS, "Number of Parameters"},
     {ObjectTypeMsgID.TYPE_REF, "User-defined object becomes a reference"},
     {ObjectTypeMsgID.APPLIES_LENGTH, "Only applies to CHAR, VARCHAR, NUM, FLOAT, and RAW"},
     {ObjectTypeMsgID.APPLIES_NUMBER, "Only applies to NUMBER"},
     {ObjectTypeMsgID.SCHEMA_TYPE, "Schema.TypeName"},
     {ObjectTypeMsgID.DIRECTION, "Address"},
     {ObjectTypeMsgID.RETURN_TYPE, "Return Type"},
     {ObjectTypeMsgID.GENERAL, "General"},
     {ObjectTypeMsgID.BODY, "Body"},
     {ObjectTypeMsgID.PRAGMA, "Pragma"},
     {ObjectTypeMsgID.PARAMETERS, "Parameters"},
     {ObjectTypeMsgID.METHODS, "Methods"},
     {ObjectTypeMsgID.ATTRIBUTES, "Attributes"},
     {ObjectTypeMsgID.CREATE_OBJ_TYPE, "Create Object Type"},
     {ObjectTypeMsgID.EDIT_OBJ_TYPE, "Edit Object Type:"},
     {ObjectTypeMsgID.VIEW_OBJ_TYPE, "View Object Type"},
     {ObjectTypeMsgID.OBJECT_TYPE, "Object Type"},
     {ObjectTypeMsgID.METHOD_TYPE, "Method Type"},
     {ObjectTypeMsgID.PREDEF_TYPE, "Predefined Type"},
     {ObjectTypeMsgID.USER_TYPE, "User-Defined Type"},
     {ObjectTypeMsgID.ATTRIB_TYPE, "Attribute Type"},
     {ObjectTypeMsgID.PLSQL_TYPE, "PL/SQL Type"},
     {ObjectTypeMsgID.PARAMETER_TYPE, "Parameter Type"},
     {ObjectTypeMsgID.WNDS, "Writes No Database State (WNDS)"},
     {ObjectTypeMsgID.WNPS, "Writes No Package State (WNPS)"},
     {ObjectTypeMsgID.RNDS, "Reads No Database State (RNDS)"},
     {ObjectTypeMsgID.RNPS, "Reads No Package State (RNPS)"},
     {ObjectTypeMsgID.CHOOSE_PREDEF_TYPE, "Choose a predefined type"},
     {ObjectTypeMsgID.CHOOSE_USER_TYPE, "Choose a user-defined object type"},
     {ObjectTypeMsgID.NOT_PROCEDURE, "Does not apply to PROCEDURE"},
     {ObjectTypeMsgID.ERROR_LENGTH, "Length must be integer"},
     {ObjectTypeMsgID.ERROR_PRECISION, "Precision must be an integer"},
     {ObjectTypeMsgID.ERROR_TYPE, "Type must be specified"},
     {ObjectTypeMsgID.ADD_PREDEFINED_ATR, "Add Predefined Type Attribute"},
     {ObjectTypeMsgID.ADD_USERDEFINED_ATR, "Add User-Defined Type Attribute"},
     {ObjectTypeMsgID.EDIT_PREDEFINED_ATR, "Edit Predefined Type Attribute"},
     {ObjectTypeMsgID.EDIT_USERDEFINED_ATR, "Edit User-Defined Type Attribute"},
     {ObjectTypeMsgID.ADD_PREDEFINED_PARAM, "Add Predefined Type Parameter"},
     {ObjectTypeMsgID.ADD_USERDEFINED_PARAM, "Add User-Defined Type Parameter"},
     {ObjectTypeMsgID.ADD_PLSQL_PARAM, "Add PL/SQL Type Parameter"},
     {ObjectTypeMsgID.ADD_METHOD, "Add Method"},
     {ObjectTypeMsgID.EDIT_METHOD, "Edit Method:"},
     {ObjectTypeMsgID.MUST_SPECIFY_AT_LEAST_ONE_ATTRIB, "The object must have at least one attribute"},
     {ObjectTypeMsgID.EDIT_OBJ_HEADER, "Edit Object Type: {0}.{1}"},
     {ObjectTypeMsgID.VIEW_OBJ_HEADER, "View Object Type: {0}.{1}"},
     {ObjectTypeMsgID.EDIT_PREDEFINED_PARAM, "Edit Predefined Type Parameter"},
     {ObjectTypeMsgID.EDIT_USERDEFINED_PARAM, "Edit User-Defined Type Parameter"},
     {ObjectTypeMsgID.EDIT_PLSQL_PARAM, "Edit PL/SQL Type Parameter"},
     {ObjectTypeMsgID.EDIT_OBJ_METHOD, "Edit Method: {0}"},
     {ObjectTypeMsgID.INVALID_UD_TYPE_NAME, "This is not a valid user-defined type name"},
     {ObjectTypeMsgID.COMPILATION_ERROR, "Compilation Error"},
     {ObjectTypeMsgID.LOSE_ATTR_WARNING, "You are about to lose all current attributes and methods because of the following errors. Correct the errors and then apply the changes to prevent this."}
  };
}
