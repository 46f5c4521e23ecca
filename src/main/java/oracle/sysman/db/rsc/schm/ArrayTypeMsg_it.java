/*
 * Gives the Italian text for the array-type keys, and getBundle selects it for Italian locales. It
 * covers the same keys as ArrayTypeMsg, so no lookup of these keys drops through to the default
 * table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_it extends ListResourceBundle

{

/**
 * Returns the static table below; ListResourceBundle turns it into a key map on first lookup.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * Rows with apostrophes, such as "dall'utente", have no placeholders, so they are safe as plain
 * text. Adding "{0}" to one would need doubled quotes under MessageFormat. The header rows keep
 * "{0}.{1}" for positional arguments.
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Dimensione"},
   {ArrayTypeMsgID.DATATYPE,                       "Tipo di dati"},
   {ArrayTypeMsgID.TYPE,                           "Tipo"},
   {ArrayTypeMsgID.LENGTH,                         "Lunghezza"},
   {ArrayTypeMsgID.PRECISION,                      "Precisione"},
   {ArrayTypeMsgID.TYPE_REF,                       "L'oggetto definito dall'utente sarà considerato di riferimento (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Tipo predefinito"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "Object type definito dall'utente"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Crea tipo array"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Modifica tipo array"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "Visualizza tipo array"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "Applicabile solo a CHAR, VARCHAR, NUM, FLOAT e RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "Applicabile solo a NUMBER"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "La lunghezza deve essere espressa con un numero intero"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "La lunghezza deve essere compresa tra 0 e 32767"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "La lunghezza deve essere compresa tra 0 e 126"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "La lunghezza deve essere compresa tra 0 e 38"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "La precisione deve essere compresa tra -84 e 127"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "Il tipo array creato contiene errori di compilazione. Nel database è stato creato un oggetto temporaneo INCOMPLETO con il nome qui specificato."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Modifica tipo array: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "Visualizza tipo array: {0}.{1}"}
};

}
