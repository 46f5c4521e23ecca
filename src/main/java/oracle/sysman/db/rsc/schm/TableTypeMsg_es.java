package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for Spanish for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_es extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for Spanish.
     */
    public Object[][] getContents()
    {
        // The returned array is the shared static table, not a copy, so a caller that writes into
        // it changes every later lookup. ListResourceBundle reads it once, on first key lookup,
        // and builds its key map from it; a key that appears twice keeps the later value. A key
        // missing here is looked up in the parent bundle for the base name, so an absent Spanish
        // entry shows the base text instead.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "Tipo de Dato"},
            // Oracle object type
            {"TYPE", "Tipo"},
            // Length of the object type if varchar or number
            {"LENGTH", "Longitud"},
            // Precision of the object type if Number
            {"PRECISION", "Precisi\u00f3n"},
            // If the user defined object will be a reference
            {"TYPE_REF", "El objeto definido por el usuario ser\u00e1 una referencia (REF)"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "Tipo Predefinido"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "Tipo de Objeto Definido por el Usuario"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "S\u00f3lo se aplica a CHAR, VARCHAR, NUM, FLOAT y RAW"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "S\u00f3lo se aplica a NUMBER"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "Crear Tipo de Tabla"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "Editar Tipo de Tabla"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "Ver Tipo de Tabla"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "El tipo de tabla creada tiene errores de compilaci\u00f3n. Se ha creado un objeto temporal INCOMPLETO, con el nombre especificado, en la base de datos."},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "Se debe especificar el tipo de objeto definido por el usuario."},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "Editar Tipo de Tabla: {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "Ver Tipo de Tabla: {0}.{1}"}
        };


}
