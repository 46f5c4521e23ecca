/*
 * Supplies the default text for the array-type screens as a ListResourceBundle. getContents hands
 * back a static table of key/text rows, and the keys are the ArrayTypeMsgID constants.
 * ResourceBundle.getBundle falls back to this table when no locale-specific subclass matches the
 * requested locale. ArrayTypeMsg_en reuses the same table by inheriting it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg extends ListResourceBundle

{

/**
 * Returns the shared static array itself, not a copy. On the first lookup, ListResourceBundle
 * reads it to build its key map, so every row needs a non-null key and a non-null value.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * Each row is {key, text}. The two header rows are MessageFormat patterns, so the arguments "HR"
 * and "NUMS" turn the edit header into "Edit Array Type: HR.NUMS".
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Size"},
   {ArrayTypeMsgID.DATATYPE,                       "Datatype"},
   {ArrayTypeMsgID.TYPE,                           "Type"},
   {ArrayTypeMsgID.LENGTH,                         "Length"},
   {ArrayTypeMsgID.PRECISION,                      "Precision"},
   {ArrayTypeMsgID.TYPE_REF,                       "User defined object will be a reference (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Predefined Type"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "User Defined Object Type"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Create Array Type"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Edit Array Type"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "View Array Type"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "Only applies to CHAR, VARCHAR, NUM, FLOAT, and RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "Only applies to NUMBER"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "Length must be integer"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "Length must be between 0 and 32767"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "Length must be between 0 and 126"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "Length must be between 0 and 38"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "Precision must be between -84 and 127"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "The array type created has compilation errors. An INCOMPLETE temporary object with the name you specified here has been created in your database."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Edit Array Type: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "View Array Type: {0}.{1}"}
};

}
