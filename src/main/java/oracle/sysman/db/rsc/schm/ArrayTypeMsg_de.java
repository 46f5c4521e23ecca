/*
 * Gives the German text for the array-type keys. ResourceBundle.getBundle picks this class for
 * German locales. It lists every key that ArrayTypeMsg lists, so lookups of those keys never fall
 * through to the parent table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_de extends ListResourceBundle

{

/**
 * Returns the static table below, which ListResourceBundle indexes by key on first use.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * Lookup depends only on the key-to-text pairs, not on row order. The {0}.{1} markers in the two
 * header rows must survive translation, because MessageFormat fills them by position. The umlauts
 * and ß need the source to be compiled with a matching encoding.
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Größe"},
   {ArrayTypeMsgID.DATATYPE,                       "Datentyp"},
   {ArrayTypeMsgID.TYPE,                           "Typ"},
   {ArrayTypeMsgID.LENGTH,                         "Länge"},
   {ArrayTypeMsgID.PRECISION,                      "Gesamtstellenzahl"},
   {ArrayTypeMsgID.TYPE_REF,                       "Benutzerdefiniertes Objekt ist eine Referenz (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Vordefinierter Typ"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "Benutzerdefinierter Objekttyp"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Array-Typ erstellen"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Array-Typ bearbeiten"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "Array-Typ anzeigen"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "Gilt nur für CHAR, VARCHAR, NUM, FLOAT und RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "Gilt nur für NUMBER"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "Länge muss eine Ganzzahl sein"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "Länge muss zwischen 0 und 32767 liegen"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "Länge muss zwischen 0 und 126 liegen"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "Länge muss zwischen 0 und 38 liegen"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "Gesamtstellenzahl muss zwischen -84 und 127 liegen"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "Der erstellte Array-Typ weist Kompilierungsfehler auf. Ein unvollständiges (INCOMPLETE) temporäres Objekt mit dem Namen, den Sie hier angegeben haben, wurde in Ihrer Datenbank erstellt. "},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Array-Typ bearbeiten: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "Array-Typ anzeigen: {0}.{1}"}
};



}
