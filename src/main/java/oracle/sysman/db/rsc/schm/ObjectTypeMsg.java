package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the object type messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class ObjectTypeMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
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
     {ObjectTypeMsgID.TYPE_REF, "User defined object will be a reference (REF)"},
     {ObjectTypeMsgID.APPLIES_LENGTH, "Only applies to CHAR, VARCHAR, NUM, FLOAT, and RAW"},
     {ObjectTypeMsgID.APPLIES_NUMBER, "Only applies to NUMBER"},
     {ObjectTypeMsgID.SCHEMA_TYPE, "Appoint of Type of Diagram"},
     {ObjectTypeMsgID.DIRECTION, "Address"},
     {ObjectTypeMsgID.RETURN_TYPE, "Type of Return"},
     {ObjectTypeMsgID.GENERAL, "General"},
     {ObjectTypeMsgID.BODY, "Body"},
     {ObjectTypeMsgID.PRAGMA, "Pragma"},
     {ObjectTypeMsgID.PARAMETERS, "Parameters"},
     {ObjectTypeMsgID.METHODS, "Methods"},
     {ObjectTypeMsgID.ATTRIBUTES, "Attributes"},
     {ObjectTypeMsgID.CREATE_OBJ_TYPE, "Create Type of Object"},
     {ObjectTypeMsgID.EDIT_OBJ_TYPE, "Edit Type of Object:"},
     {ObjectTypeMsgID.VIEW_OBJ_TYPE, "See Type of Object"},
     {ObjectTypeMsgID.OBJECT_TYPE, "Object Type"},
     {ObjectTypeMsgID.METHOD_TYPE, "Type of Method"},
     {ObjectTypeMsgID.PREDEF_TYPE, "Predefined Type"},
     {ObjectTypeMsgID.USER_TYPE, "Clear-cut Type by the User"},
     {ObjectTypeMsgID.ATTRIB_TYPE, "Attribute Type"},
     {ObjectTypeMsgID.PLSQL_TYPE, "Type PL/SQL"},
     {ObjectTypeMsgID.PARAMETER_TYPE, "Type of Parameter"},
     {ObjectTypeMsgID.WNDS, "Writes No Database State (WNDS)"},
     {ObjectTypeMsgID.WNPS, "Writes No Package State (WNPS)"},
     {ObjectTypeMsgID.RNDS, "Reads No Database State (RNDS)"},
     {ObjectTypeMsgID.RNPS, "Reads No Package State (RNPS)"},
     {ObjectTypeMsgID.CHOOSE_PREDEF_TYPE, "Predefined Type"},
     {ObjectTypeMsgID.CHOOSE_USER_TYPE, "User Defined Object Type"},
     {ObjectTypeMsgID.NOT_PROCEDURE, "does not apply  to PROCEDURE"},
     {ObjectTypeMsgID.ERROR_LENGTH, "Length must be integer"},
     {ObjectTypeMsgID.ERROR_PRECISION, "The precision has to be an integer"},
     {ObjectTypeMsgID.ERROR_TYPE, "has to specify  the type"},
     {ObjectTypeMsgID.ADD_PREDEFINED_ATR, "Add Attribute of Type Predefinido"},
     {ObjectTypeMsgID.ADD_USERDEFINED_ATR, "Add Attribute of Clear-cut Type by the User"},
     {ObjectTypeMsgID.EDIT_PREDEFINED_ATR, "Edit Attribute of Type Predefinido"},
     {ObjectTypeMsgID.EDIT_USERDEFINED_ATR, "Edit Attribute of Clear-cut Type by the User"},
     {ObjectTypeMsgID.ADD_PREDEFINED_PARAM, "Add Parameter of Type Predefinido"},
     {ObjectTypeMsgID.ADD_USERDEFINED_PARAM, "Add Parameter of Clear-cut Type by the User"},
     {ObjectTypeMsgID.ADD_PLSQL_PARAM, "Add Parameter of Type PL/SQL"},
     {ObjectTypeMsgID.ADD_METHOD, "Add Method"},
     {ObjectTypeMsgID.EDIT_METHOD, "Edit Method:"},
     {ObjectTypeMsgID.MUST_SPECIFY_AT_LEAST_ONE_ATTRIB, "The object has to have at least an attribute"},
     {ObjectTypeMsgID.EDIT_OBJ_HEADER, "Edit Type of Object: {0}.{1}"},
     {ObjectTypeMsgID.VIEW_OBJ_HEADER, "See Type of Object: {0}.{1}"},
     {ObjectTypeMsgID.EDIT_PREDEFINED_PARAM, "Edit Parameter of Type Predefinido"},
     {ObjectTypeMsgID.EDIT_USERDEFINED_PARAM, "Edit Parameter of Clear-cut Type by the User"},
     {ObjectTypeMsgID.EDIT_PLSQL_PARAM, "Edit Parameter of Type PL/SQL"},
     {ObjectTypeMsgID.EDIT_OBJ_METHOD, "Edit Method: {0}"},
     {ObjectTypeMsgID.INVALID_UD_TYPE_NAME, "This is a name of clear-cut type by the no valid user"},
     {ObjectTypeMsgID.COMPILATION_ERROR, "Error of Compilation"},
     {ObjectTypeMsgID.LOSE_ATTR_WARNING, "Goes to lose all the attributes and current methods owing to the following errors. It correct the errors and apply the changes to avert that it occur this."}
  };
}
