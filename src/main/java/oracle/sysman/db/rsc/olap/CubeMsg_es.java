/*
 * Supplies Spanish display text for the cube editing pages as a table of key and text pairs that
 * the Java resource bundle machinery reads. ResourceBundle.getBundle picks this class for a
 * Spanish locale by its _es suffix and calls getContents once to fill its lookup map, after which
 * getString answers each key from that map. Keys not listed here are looked up in the parent
 * bundle, if getBundle found one. Callers pick a text by its key and fill any {0}, {1} or {2}
 * placeholders themselves.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup, the caching and the parent fallback, so this subclass only
 * has to supply the pairs. No state changes after class initialisation, so a single instance can
 * serve every lookup.
 */
public class CubeMsg_es extends ListResourceBundle
{
  /**
   * Hands back the shared static array itself, so every call returns the same object rather than a
   * fresh copy. ListResourceBundle reads it when the bundle first builds its lookup map. Each row
   * must hold a non-null String key and a non-null value, or that load throws a
   * NullPointerException.
   */
  public Object[][] getContents()
  { return contents; }
  static final Object[][] contents =	
{
	{ "MESSAGE_TYPE_CONFIRMATION",              "Confirmaci\u00f3n"},
	{ "MESSAGE_TYPE_ERROR",                     "Error"},
	{ "MESSAGE_TYPE_INFORMATION",               "Informaci\u00f3n"},
	{ "MESSAGE_TYPE_WARNING",                   "Advertencia"},
	{ "MESSAGE_TYPE_VALIDATION_ERROR",          "Error de Validaci\u00f3n"},
	{ "MESSAGE_TYPE_EXCEPTION_ERROR",           "Error de Excepci\u00f3n"},

	{ "TITLE_AGGREGATION",                      "Oracle Enterprise Manager - Agregaci\u00f3n de Cubo"},
	{ "TITLE_DIMENSIONS",                       "Oracle Enterprise Manager - Dimensiones del Cubo"},
	{ "TITLE_GENERAL",                          "Oracle Enterprise Manager - Cubo: General"},
	{ "TITLE_MEASURES",                         "Oracle Enterprise Manager - Medidas del Cubo"},

        // Tabs control
	{"TAB_AGGREGATION",                         "Agregaci\u00f3n"},
	{"TAB_DIMENSIONS",                          "Dimensiones"},
	{"TAB_GENERAL",                             "General"},
	{"TAB_MEASURES",                            "Medidas"},
        // Breadtrail
	{"BREAD_CREATE_CUBE",                        "Crear Cubo"},
	{"BREAD_EDIT_CUBE",                          "Editar Cubo: {0}"},
        // Labels
	{"BUTTON_ADD",	                             "Agregar"},
	{"BUTTON_ADD_AGGREGATION",                   "Agregar Agregaci\u00f3n"},
	{"BUTTON_CANCEL",                            "Cancelar"},
	{"BUTTON_DELETE",                            "Suprimir"},
	{"BUTTON_EDIT",                              "Editar"},
	{"BUTTON_GO",                                "Ir"},
	{"BUTTON_HIDE_ERROR",                        "Ocultar Error"},
	{"BUTTON_OK",                                "Aceptar"},
	{"BUTTON_POPULATE_PROPERTY",                 "Rellenar Propiedad"},
	{"BUTTON_SHOW_ERROR",                        "Mostrar Error"},
	{"BUTTON_SELECT",                            "Seleccionar"},
	{"BUTTON_YES",                               "S\u00ed"},
	{"BUTTON_NO",                                "No"},
        // Section header
	{"SEC_HEADER_ADD_AGGREGATION",              "Agregar Agregaci\u00f3n"},
	{"SEC_HEADER_ADD_DIMENSION",                "Agregar Dimensi\u00f3n"},
	{"SEC_HEADER_ADD_MEASURE",                  "Agregar Medida"},
	{"SEC_HEADER_DELETE_AGGREGATION",           "Suprimir Agregaci\u00f3n"},
	{"SEC_HEADER_DELETE_DIMENSION",             "Suprimir Dimensi\u00f3n"},
	{"SEC_HEADER_DELETE_MEASURE",               "Suprimir Medida"},
	{"SEC_HEADER_EDIT_AGGREGATION",             "Editar Agregaci\u00f3n"},
	{"SEC_HEADER_EDIT_DIMENSION",               "Editar Dimensi\u00f3n"},
	{"SEC_HEADER_EDIT_MEASURE",                 "Editar Medida"},
	{"SEC_HEADER_FACT_OBJECT",                  "Objeto de Hecho"},
	{"SEC_HEADER_JOIN_MAP",                     "Asignaciones de Columnas de Claves y Nivel de Uni\u00f3n"},
	{"SEC_HEADER_NEW_MEASURE",                  "Nueva Medida"},
	{"SEC_HEADER_RESULTS",                      "Resultados"},
	{"SEC_HEADER_SEARCH",                       "Buscar"},
	{"SEC_HEADER_SEARCH_SELECT_DIMENSION",      "Buscar y Seleccionar: Objeto de Dimensi\u00f3n"},
	{"SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER","Buscar y Seleccionar: Propietario de Dimensi\u00f3n Disponible"},
	{"SEC_HEADER_SEARCH_SELECT_SCHEMA",         "Buscar y Seleccionar: Esquema"},
	{"SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA",    "Buscar y Seleccionar: Esquema de Hechos"},
	{"SEC_HEADER_SEARCH_SELECT_FACT_TABLE",     "Buscar y Seleccionar: Tabla de Hechos"},
	{"SEC_HEADER_STATUS",                       "Estado"},

    	// Table column headers
        // General table
	{ "LABEL_NAME",                         "Nombre"},
	{ "LABEL_CUBE_NAME",       		"Nombre del Cubo"},
	{ "LABEL_DISPLAY_NAME",                 "Nombre Mostrado"},
	{ "LABEL_DESCRIPTION",                  "Descripci\u00f3n"},
	{ "LABEL_SCHEMA",                       "Esquema"},
	{ "LABEL_FACT_SCHEMA",                  "Esquema de Hechos"},
	{ "LABEL_FACT_TABLE",                   "Tabla de Hechos"},
	{ "LABEL_FACT_TYPE",                    "Tipo de Hecho"},
	{ "LABEL_STATUS",                       "Estado"},
	{ "LABEL_INVALID_CAUSE",                "Causa de Invalidez"},
	{ "LABEL_DIMENSION_ALIAS",	        "Alias de la Dimensi\u00f3n"},
	{ "LABEL_DIMENSION_OWNER",              "Propietario de la Dimensi\u00f3n"},
	{ "LABEL_DIMENSION_SCHEMA",             "Esquema"},
	{ "LABEL_DIMENSION_OBJECT",             "Objeto de Dimensi\u00f3n"},
	{ "LABEL_CAL_HIERARCHY",                "Jerarqu\u00eda de C\u00e1lculo"},
	{ "LABEL_JOIN_LEVEL",                   "Nivel de Uni\u00f3n"},
	{ "LABEL_DIMENSION_TABLE",	        "Tabla de Dimensiones"},
	{ "COL_HEADER_SELECT",			"Seleccionar"},
	{ "COL_HEADER_STATE",			"Estado"},	
        // Dimension table
	{ "COL_HEADER_ALIAS",                   "Alias de la Dimensi\u00f3n"},
	{ "COL_HEADER_SCHEMA",                  "Esquema"},
	{ "COL_HEADER_DIMENSION",               "Dimensi\u00f3n"},
	{ "COL_HEADER_DIM_OBJECT",              "Objeto de Dimensi\u00f3n"},
	{ "COL_HEADER_DIM_TABLE",	        "Tabla de Dimensiones"},
	{ "COL_HEADER_DEPENDS_UPON",            "Dependencia de Dimensi\u00f3n"},
        // Measures table
	{ "COL_HEADER_DIMENSION_NAME",          "Nombre de la Dimensi\u00f3n"},
	{ "COL_HEADER_MEASURE_NAME",            "Nombre de la Medida"},
	{ "COL_HEADER_DISPLAY_NAME",            "Nombre Mostrado"},
	{ "COL_HEADER_SOURCE_NAME",             "Columna Origen"},
	{ "COL_HEADER_DATA_TYPE",               "Tipo de Dato"},
	{ "COL_HEADER_KEY_COLUMN",              "Columna de Claves de la Tabla de Dimensiones"},
	{ "COL_HEADER_FKEY_COLUMN",             "Columna de Claves Ajenas de la Tabla de Hechos"},
	{ "COL_HEADER_MAP",                     "Asignar"},
	{ "COL_HEADER_ARGUMENT_COLUMN",	        "Columna de Argumentos"},
	{ "COL_HEADER_OPERATOR",	        "Operador"},
        // Data hints
	{ "DATA_VALID",                         "V\u00e1lido"},
	{ "DATA_INVALID",                       "No v\u00e1lido"},
	{ "DATA_EQUAL",                         "="},
	{ "DATA_NONE",                          "Ninguno"},
	// Cube is invalid because of the following causes
      	{ "CUBE_UNKNOWN_CAUSE",		        "Causa desconocida"},
	{ "CUBE_NO_DIMENSIONS",		        "El cubo no tiene una dimensi\u00f3n"},
	{ "CUBE_NO_MEASURES",		        "El cubo no tiene una medida"},
     	{ "CUBE_INVALID_DIMENSION",	        "Dimensi\u00f3n no v\u00e1lida"},
     	{ "CUBE_INVALID_MEASURE_MAPPING",	"La medida no est\u00e1 asignada a una columna v\u00e1lida"},
     	{ "CUBE_INVALID_FACT_DIM_MAPPING",	"La dimensi\u00f3n no est\u00e1 asignada a la tabla de hechos con una clave ajena v\u00e1lida"},
     	{ "CUBE_NO_FACT",                       "El cubo no est\u00e1 asignado a una tabla de hechos"},
     	{ "CUBE_INVALID_FACT",                  "Tabla de hechos no v\u00e1lida"},
     	{ "MSG_CHOOSE_AN_ARGUMENT",	       "Seleccionar Argumento"},
	// Confirm message for delete action
      	{ "MSG_DELETE_CONFIRMATION_AGGREGATION_BODY", "Al suprimir una agregaci\u00f3n se elimina la agregaci\u00f3n " +
                                                "seleccionada de este cubo."},
      	{ "MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION", "\u00bfSeguro que desea suprimir la agregaci\u00f3n " +
                                                             "\"(Medida:{0}, Dimensi\u00f3n:{1})\"?"},
      	{ "MSG_DELETE_CONFIRMATION_DIMENSION_BODY", "Al suprimir una dimensi\u00f3n se elimina la dimensi\u00f3n y " + 
                                              "todos sus datos asociados a este cubo."},
      	{ "MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION", "\u00bfSeguro que desea suprimir la dimensi\u00f3n " + 
                                                          "\"{0} (Propietario:{1}, Objeto:{2})\"?"},
      	{ "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "Al suprimir una medida se elimina la medida y " + 
                                            "todos sus datos asociados a este cubo."},
      	{ "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "\u00bfSeguro que desea suprimir la medida " + 
                                                        "\"{0} (Nombre de la Medida: {1})\"?"},
     	{ "MSG_NO_OBJECT_FOUND",                "No se ha encontrado ning\u00fan objeto."},
     	{ "MSG_SELECT_DIMENSION",	        "Seleccionar Una Dimensi\u00f3n"},
     	{ "MSG_SELECT_SOURCE_COLUMN",	        "Seleccionar Columna de Origen"},
     	{ "MSG_STATE_EDIT",                     "Editar"},
     	{ "MSG_STATE_NEW",                      "Nuevo"},
     	{ "MSG_TEXT_CONFIRM_TIP",               "Generar\u00e1 un SQL para esta operaci\u00f3n. El SQL no se ejecutar\u00e1 hasta que haga clic en el bot\u00f3n \"Aplicar\" en la p\u00e1gina de propiedades del cubo."},
        { "MSG_TEXT_SEARCH_ITEM",               "Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el bot\u00f3n \"Ir\". Para consultar una lista de todos los elementos, limpie el recuadro de b\u00fasqueda y haga clic en el bot\u00f3n \"Ir\". "},
        { "MSG_TEXT_SEARCH_DIMENSION",          "Buscar Dimensi\u00f3n"},
        { "MSG_TEXT_SEARCH_SCHEMA",             "Buscar Esquema"},
        { "MSG_TEXT_SEARCH_FACT_SCHEMA",        "Buscar Esquema de Hechos"},
        { "MSG_TEXT_SEARCH_FACT_TABLE",         "Buscar Tabla de Hechos"},
        { "MSG_TEXT_SEARCH_DIMENSION_OBJECT",   "Buscar Objeto de Dimensi\u00f3n"},
        { "MSG_TEXT_SEARCH_DIMENSION_OWNER",    "Buscar Propietario de Dimensi\u00f3n Disponible"},
     	{ "MSG_TEXT_SUCCESSFUL_SQL",            "Procedimiento PL/SQL terminado correctamente."},
	// Error messages
     	{ "ERROR_MSG_CORRECT_ERROR",            "Corrija el siguiente error:"},
     	{ "ERROR_MSG_CAUGHT_EXCEPTION",         "Excepci\u00f3n Obtenida: "},
     	{ "ERROR_MSG_DUPLICATED_CUBE_NAME",     "Nombre de cubo duplicado en el mismo esquema."},
     	{ "ERROR_MSG_EXISTS_DIMENSION","Ya existe un alias de dimensi\u00f3n con el nombre y el propietario de dimensi\u00f3n especificados."},
     	{ "ERROR_MSG_EXISTS_MEASURE",           "Ya existe una medida con el nombre especificado."},
     	{ "ERROR_MSG_INVALID_CUBE_SCHEMA",      "Entrada no v\u00e1lida. Debe especificar un nombre de esquema v\u00e1lido."},
     	{ "ERROR_MSG_INVALID_DIMENSION",        "Entrada no v\u00e1lida. Debe especificar un nombre de objeto de dimensi\u00f3n v\u00e1lido."},
     	{ "ERROR_MSG_INVALID_DIMENSION_OWNER",  "Entrada no v\u00e1lida. Debe especificar un propietario de dimensi\u00f3n v\u00e1lido."},
     	{ "ERROR_MSG_INVALID_FACT_SCHEMA",      "Entrada no v\u00e1lida. Debe especificar un nombre de esquema de hechos v\u00e1lido."},
     	{ "ERROR_MSG_INVALID_FACT_TABLE",       "Entrada no v\u00e1lida. Debe especificar un nombre de tabla de hechos v\u00e1lido."},
     	{ "ERROR_MSG_INVALID_SELECTION_CHOICE", "Entrada no v\u00e1lida. Debe elegir una selecci\u00f3n v\u00e1lida."},
     	{ "ERROR_MSG_INVALID_SELECTION",        "Ha enviado una selecci\u00f3n no v\u00e1lida. Realice una verificaci\u00f3n con este nuevo valor de propiedad por defecto."},
     	{ "ERROR_MSG_NO_DIMENSION_BEAN",        "Fallo al inicializar el objeto de dimensi\u00f3n."},
     	{ "ERROR_MSG_NO_GENERAL_BEAN",          "Fallo al inicializar el objeto general."},
     	{ "ERROR_MSG_NO_MEASURE_BEAN",          "Fallo al inicializar el objeto de medida."},
     	{ "ERROR_MSG_SELECT_SOURCE_COLUMN",     "Se debe seleccionar un nombre de columna de origen."},
     	{ "ERROR_MSG_SPECIFIED_CUBE_NAME",      "Se debe especificar un nombre de cubo."},
     	{ "ERROR_MSG_SPECIFIED_CUBE_SCHEMA",    "Se debe especificar un nombre de esquema v\u00e1lido."},
     	{ "ERROR_MSG_SPECIFIED_DIM_ALIAS",      "Se debe especificar un alias de dimensi\u00f3n."},
     	{ "ERROR_MSG_SPECIFIED_DIM_OBJECT",     "Se debe especificar un objeto de dimensi\u00f3n v\u00e1lido."},
     	{ "ERROR_MSG_SPECIFIED_DIM_OWNER",      "Se debe especificar un propietario de dimensi\u00f3n v\u00e1lido."},
     	{ "ERROR_MSG_SPECIFIED_FACT_SCHEMA",    "Se debe especificar un nombre de esquema de hechos v\u00e1lido."},
     	{ "ERROR_MSG_SPECIFIED_FACT_TABLE",     "Se debe especificar un nombre de tabla de hechos v\u00e1lido."},
     	{ "ERROR_MSG_SPECIFIED_MEASURE_NAME",   "Se debe especificar un nombre de medida."},
     	{ "ERROR_MSG_SQL_CUBE_NO_DIMENSION",    "No se ha definido ninguna dimensi\u00f3n para este cubo. Un cubo debe tener al menos una dimensi\u00f3n para que sea v\u00e1lido."},
     	{ "ERROR_MSG_SQL_CUBE_NO_MEASURE",      "No se ha definido ninguna medida para este cubo. Un cubo debe tener al menos una medida para que sea v\u00e1lido."},
      	{ "ERROR_MSG_SQL_ERROR",                "Error SQL"}
 }; 
}
