package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for French for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_fr extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for French.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself. ListResourceBundle turns it into a key map on
        // first lookup, so a duplicate key keeps its last entry and a missing key falls back to
        // the parent bundle. The {0}.{1} headers are MessageFormat patterns, so the apostrophes in
        // strings such as TYPE_REF would be read as quotes if those strings were ever formatted
        // with arguments.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "Type de donn\u00e9es"},
            // Oracle object type
            {"TYPE", "Type"},
            // Length of the object type if varchar or number
            {"LENGTH", "Longueur"},
            // Precision of the object type if Number
            {"PRECISION", "Pr\u00e9cision"},
            // If the user defined object will be a reference
            {"TYPE_REF", "L'objet d\u00e9fini par l'utilisateur sera une r\u00e9f\u00e9rence (REF)"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "Type pr\u00e9d\u00e9fini"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "Type d'objet d\u00e9fini par l'utilisateur"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "S'applique uniquement \u00e0 CHAR, VARCHAR, NUM, FLOAT et RAW"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "S'applique \u00e0 NUMBER uniquement"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "Cr\u00e9er un type de table"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "Modifier un type de table"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "Visualiser un type de table"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "Le type de table cr\u00e9\u00e9 comporte des erreurs de compilation. Un objet temporaire INCOMPLET portant le nom sp\u00e9cifi\u00e9 ici a \u00e9t\u00e9 cr\u00e9\u00e9 dans votre base de donn\u00e9es."},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "Vous devez indiquer un type d'objet d\u00e9fini par l'utilisateur."},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "Modifier le type de la table : {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "Visualiser le type de la table : {0}.{1}"}
        };
}
