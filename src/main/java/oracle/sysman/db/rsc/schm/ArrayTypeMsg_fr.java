/*
 * Gives the French text for the array-type keys, and getBundle selects it for French locales. The
 * table repeats every ArrayTypeMsg key, so these lookups never reach the default table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_fr extends ListResourceBundle

{

/**
 * Returns the static table as is; ListResourceBundle reads it lazily and keeps its own lookup map
 * from then on.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * The numbers inside the messages are literal text, so "32 767" is not produced by number
 * formatting. Apostrophes here sit only in rows without placeholders. If a placeholder is added to
 * such a row, each apostrophe must be doubled, because MessageFormat treats a single quote as the
 * start of quoted text.
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Taille"},
   {ArrayTypeMsgID.DATATYPE,                       "Type de données"},
   {ArrayTypeMsgID.TYPE,                           "Type"},
   {ArrayTypeMsgID.LENGTH,                         "Longueur"},
   {ArrayTypeMsgID.PRECISION,                      "Précision"},
   {ArrayTypeMsgID.TYPE_REF,                       "L'objet défini par l'utilisateur sera une référence (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Type prédéfini"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "Type d'objet défini par l'utilisateur"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Créer un type de tableau"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Modifier un type de tableau"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "Visualiser un type de tableau"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "S'applique uniquement à CHAR, VARCHAR, NUM, FLOAT et RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "S'applique à NUMBER uniquement"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "La longueur doit être un entier"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "La longueur doit être comprise entre 0 et 32 767"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "La longueur doit être comprise entre 0 et 126"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "La longueur doit être comprise entre 0 et 38"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "La précision doit être comprise entre -84 et 127"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "Le type de tableau créé comporte des erreurs de compilation. Un objet temporaire INCOMPLET portant le nom spécifié ici a été créé dans votre base de données."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Modifier le type de tableau : {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "Visualiser le type de tableau : {0}.{1}"}
};



}
