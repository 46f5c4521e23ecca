package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for Italian for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_it extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for Italian.
     */
    public Object[][] getContents()
    {
        // The static table is handed out directly and is read once by ListResourceBundle when the
        // first key is requested. Keys must match the base bundle exactly; an unknown key here is
        // never looked up, and a key left out falls back to the parent. The apostrophes in these
        // values need doubling only if a string is passed through MessageFormat.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "Tipo di dati"},
            // Oracle object type
            {"TYPE", "Tipo"},
            // Length of the object type if varchar or number
            {"LENGTH", "Lunghezza"},
            // Precision of the object type if Number
            {"PRECISION", "Precisione"},
            // If the user defined object will be a reference
            {"TYPE_REF", "L'oggetto definito dall'utente sar\u00e0 considerato di riferimento (REF)"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "Tipo predefinito"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "Object type definito dall'utente"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "Applicabile solo a CHAR, VARCHAR, NUM, FLOAT e RAW"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "Applicabile solo a NUMBER"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "Crea tipo tabella"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "Modifica tipo tabella"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "Visualizza tipo tabella"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "Il tipo tabella creato contiene errori di compilazione. Nel database \u00e8 stato creato un oggetto temporaneo INCOMPLETO con il nome qui specificato."},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "Specificare l'object type definito dall'utente."},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "Modifica tipo di tabella: {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "Visualizza tipo di tabella: {0}.{1}"}
        };
}
