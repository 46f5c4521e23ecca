package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for Portuguese(Brazil) for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_pt_BR extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for Portuguese(Brazil).
     */
    public Object[][] getContents()
    {
        // The static array is shared and read once into ListResourceBundle's key map on first
        // lookup. A duplicate key keeps its last value, and a missing key falls back to the parent
        // bundle for this base name. The header values must keep their {0} and {1} placeholders,
        // or the arguments passed when formatting the header are dropped.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "Tipo de Dados"},
            // Oracle object type
            {"TYPE", "Tipo"},
            // Length of the object type if varchar or number
            {"LENGTH", "Tamanho"},
            // Precision of the object type if Number
            {"PRECISION", "Precis\u00e3o"},
            // If the user defined object will be a reference
            {"TYPE_REF", "O objeto definido pelo usu\u00e1rio ser\u00e1 uma refer\u00eancia (REF)"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "Tipo Predefinido"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "Tipo de Objeto Definido pelo Usu\u00e1rio"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "Aplica-se somente a CHAR, VARCHAR, NUM, FLOAT e RAW"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "Aplica-se somente a NUMBER"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "Criar Tipo de Tabela"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "Editar Tipo de Tabela"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "Exibir Tipo de Tabela"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "O Tipo de Tabela criado tem erros de compila\u00e7\u00e3o. Um objeto tempor\u00e1rio INCOMPLETE com o nome que voc\u00ea especificou aqui foi criado no seu banco de dados."},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "O tipo de objeto definido pelo usu\u00e1rio deve ser especificado."},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "Editar Tipo de Tabela: {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "Exibir Tipo de Tabela: {0}.{1}"}
        };
}
