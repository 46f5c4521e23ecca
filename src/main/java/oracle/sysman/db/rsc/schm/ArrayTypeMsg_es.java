/*
 * Gives the Spanish text for the array-type keys, and getBundle selects it for Spanish locales.
 * Its key set matches ArrayTypeMsg's, so no lookup of these keys falls back to the default English
 * table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_es extends ListResourceBundle

{

/**
 * Hands the shared static array to ListResourceBundle, which builds its key map from it once and
 * then answers getString calls from that map.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * Each translation keeps its key constant and changes only the text. The header rows keep
 * "{0}.{1}" unchanged, so "Editar Tipo de Matriz: HR.NUMS" results from the arguments "HR" and
 * "NUMS".
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Tamaño"},
   {ArrayTypeMsgID.DATATYPE,                       "Tipo de Dato"},
   {ArrayTypeMsgID.TYPE,                           "Tipo"},
   {ArrayTypeMsgID.LENGTH,                         "Longitud"},
   {ArrayTypeMsgID.PRECISION,                      "Precisión"},
   {ArrayTypeMsgID.TYPE_REF,                       "El objeto definido por el usuario será una referencia (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Tipo Predefinido"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "Tipo de Objeto Definido por el Usuario"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Crear Tipo de Matriz"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Editar Tipo de Matriz"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "Ver Tipo de Matriz"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "Sólo se aplica a CHAR, VARCHAR, NUM, FLOAT y RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "Sólo se aplica a NUMBER"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "La longitud debe ser un entero"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "La longitud debe estar entre 0 y 32767"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "La longitud debe estar entre 0 y 126"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "La longitud debe estar entre 0 y 38"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "La precisión debe estar entre -84 y 127"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "El tipo de matriz creada tiene errores de compilación. Se ha creado un objeto temporal INCOMPLETO, con el nombre especificado, en la base de datos."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Editar Tipo de Matriz: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "Ver Tipo de Matriz: {0}.{1}"}
};



}
