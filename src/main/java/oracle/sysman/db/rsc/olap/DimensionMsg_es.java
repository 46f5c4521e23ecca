/*
 * Supplies Spanish display text for the dimension screens: labels, page titles, button captions,
 * confirmation prompts and validation errors, each looked up by a fixed uppercase key. The JDK's
 * ResourceBundle.getBundle chooses this class by its _es suffix when the requested locale's
 * language is Spanish, then calls getContents once to load the key/value pairs into its own lookup
 * table. Code that shows text asks the bundle for a key, receives the Spanish string, and fills in
 * any {0}-style placeholders itself.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle subclass, it needs only the pair array: the base class does the key
 * lookup and enumeration. A key missing here is looked up in the parent bundle that getBundle
 * chains in, if such a parent exists, and otherwise the lookup throws MissingResourceException.
 */
public class DimensionMsg_es  extends ListResourceBundle
{
    /**
     * Hands ListResourceBundle the shared static array, not a copy, so every load of this bundle
     * reads the same pairs. Each inner array must hold exactly two elements, a String key first
     * and its value second, or the base class fails while building its table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row maps one key to one Spanish string, and no key appears twice, so no entry hides
     * another. Placeholders such as {0} in "Niveles para {0}" come back unchanged from getString;
     * the caller must format them, for example with java.text.MessageFormat, which turns that
     * pattern with argument "Tiempo" into "Niveles para Tiempo". Several long messages are built
     * from literals joined with +, which the compiler folds into one constant. Each fragment ends
     * in a space so the words stay apart, as in "no se ejecutará " + "hasta" becoming "no se
     * ejecutará hasta". Some keys, such as ERR_HIERARCHY_MIN_LEVEL and ERR_MIN_LEVEL, hold
     * identical text under different keys, so editing one does not change the other.
     */
    static final Object[][] contents = {
        {"ATTRIBUTES",                             "Atributos"},
        {"HIERARCHIES",                            "Jerarquías"},
        {"OLAP_OPTIONS",                           "Opciones de OLAP"},
        {"JOIN_KEYS",                              "Claves de Unión"},
        {"DETAILS",                                "Detalles"},
        {"LEVELS",                                 "Niveles"},


        
        {"TABLE",                                  "Tabla"},
        {"COLUMNS",                                "Columnas"},
        {"HIERARCHICAL",                           "Jerárquico"},
        {"LEVEL",                                  "Nivel"},
        {"HIERARCHY",                              "Jerarquía"},
        {"ATTRIBUTE",                              "Atributo"},
        {"ASCENDING",                              "Ascendente"},
        {"DESCENDING",                             "Descendente"},
        {"COMP",                                   "Componente"},
        {"TYPE",                                   "Tipo"},
        {"DISP_NAME",                              "Nombre Mostrado"},
        {"DESCR",                                  "Descripción"},
        {"ATTRIB_SRC_COL",                         "Columna Origen de Atributo"},
        {"LEVEL_SRC_COLS",                         "Nivel [Columna Origen de Atributo]"},
        {"PARENT",                                 "Nivel Principal"},
        {"CHILD",                                  "Nivel Secundario"},
        {"LEVEL_PAIR",                             "Par de Nivel Principal/Secundario"},
        {"PARENT_COL",                             "Columna Principal"},
        {"CHILD_COL",                              "Columna Secundaria"},
        {"DISP_LEVELS",                            "Mostrar Niveles"},
        {"DISP_LEV_JKS",                           "Mostrar Niveles y Claves de Unión"},
        {"MODIFY_LEVELS",                          "Editar Niveles de Jerarquía"},
        {"DISP_JOIN_COLS",                         "Mostrar Columnas de Unión"},
        {"ADD_HIER",                               "Agregar Jerarquía"},
        {"ADD_LEVEL",                              "Agregar Nivel"},
        {"ADD_ATTR",                               "Agregar Atributo"},
        {"EDIT_HIER",                              "Editar Jerarquía"},
        {"EDIT_LEVEL",                             "Editar Nivel"},
        {"EDIT_ATTR",                              "Editar Atributo"},
        {"MODIFY_JKS",                             "Modificar Claves de Unión"},
        {"LEVELS_FOR",                             "Niveles para {0}"},
        {"JOINS_FOR_PAR_LEV",                      "Uniones para Nivel Principal {0}"},
        {"VALID",                                  "Válido"},
        {"NOT_VALID",                              "No Válido"},
        
        
        
        {"DATA_MODEL",                             "Modelo de Datos"},
        {"DISP_NAME_DESC",                         "Nombres Mostrados y Descripciones"},
        {"NORMAL",                                 "Normal"},
        {"TIME",                                   "Tiempo"},
        {"LEVEL_NAME",                             "Nombre de Nivel"},
        {"HIER_NAME",                              "Nombre de la Jerarquía"},
        {"ATTRIB_TYPE",                            "Tipo de Atributo"},
        {"PLURAL_NAME",                            "Nombre Plural"},
        {"DEF_DISP_HIER",                          "Jerarquía Mostrada por Defecto"},
        {"PRIMARY_ORDER",                          "Orden Primario"},
        {"SECONDARY_ORDER",                        "Orden Secundario"},
        {"NO_LEVEL_ATTRS",                         "No hay atributos de nivel"},
        {"CREATE_DIM",                             "Crear Dimensión"},
        {"EDIT_DIM",                               "Editar Dimensión: {0}"},
        {"VIEW_DIM",                               "Ver Dimensión: {0}"},
        {"TITLE_GENERAL",                          "Oracle Enterprise Manager - Dimensión: General"},
        {"TITLE_LEVELS",                           "Oracle Enterprise Manager - Niveles de Dimensión"},
        {"TITLE_ATTRIBUTES",                       "Oracle Enterprise Manager - Atributos de Dimensión"},
        {"TITLE_HIERARCHIES",                      "Oracle Enterprise Manager - Jerarquías de Dimensión"},
        {"TITLE_OLAP_OPTIONS",                     "Oracle Enterprise Manager - Opciones de OLAP de Dimensión"},
        {"TITLE_JOIN_KEYS",                        "Oracle Enterprise Manager - Claves de Unión de Dimensión"},
        {"TITLE_MODIFY_JKS",                       "Oracle Enterprise Manager - Modificar Claves de Unión"},
        {"TITLE_ADD_HIER",                         "Oracle Enterprise Manager - Agregar Jerarquía"},
        {"TITLE_ADD_LEVEL",                        "Oracle Enterprise Manager - Agregar Nivel"},
        {"TITLE_ADD_ATTR",                         "Oracle Enterprise Manager - Agregar Atributo"},
        {"TITLE_MOD_HIER_LEVELS",                  "Oracle Enterprise Manager - Modificar Niveles de Jerarquía"},
        {"TITLE_VIEW",                             "Oracle Enterprise Manager - Dimensión"},
        {"TITLE_DELETE_ATTRIBUTE",                 "Suprimir Atributo"},
        {"TITLE_DELETE_HIERARCHY",                 "Suprimir Jerarquía"},
        {"TITLE_DELETE_LEVEL",                     "Suprimir Nivel"},
        {"MESSAGE_TYPE_CONFIRMATION",              "Confirmación"},
        {"MESSAGE_TYPE_INFORMATION",               "Información"},
        {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY",
         "Al suprimir un atributo se elimina el atributo seleccionado y todos sus datos asociados a esta dimensión."},
        {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION",
         "¿Seguro que desea suprimir el atributo \"{0} (Tipo: {1})\"?"},
        {"MSG_DELETE_CONFIRMATION_HIERARCHY_BODY",
         "Al suprimir una jerarquía se elimina la jerarquía seleccionada y todos sus datos asociados a esta dimensión."},
        {"MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION",
         "¿Seguro que desea suprimir la jerarquía \"{0} (Niveles:{1})\"?"},
        {"MSG_DELETE_CONFIRMATION_LEVEL_BODY",
         "Al suprimir un nivel se elimina el nivel seleccionado y todos sus datos asociados a esta dimensión."},
        {"MSG_DELETE_CONFIRMATION_LEVEL_QUESTION",
         "¿Seguro que desea suprimir el nivel \"{0} (Tipo:{1}, Tabla:{2})\"?"},
        {"MSG_DIMENSION_ATTRIBUTE_ONE_LONG",
         "Sólo se ha podido especificar un atributo como tipo Descripción Larga por dimensión."},
        {"MSG_DIMENSION_ATTRIBUTE_ONE_SHORT",
         "Sólo se ha podido especificar un atributo como tipo Descripción Breve por dimensión."},
        {"MSG_TEXT_CONFIRM_TIP",                   "Esto generará el SQL para esta operación. El SQL no se ejecutará " +
                "hasta que haga clic en el botón \"Aplicar\" de la página de propiedades de dimensión."},

        {"BUTTON_NO",                              "No"},
        {"BUTTON_YES",                             "Sí"},

        {"ATTRIBUTE_NORMAL",                       "Normal"},
        {"ATTRIBUTE_LONG_DESCRIPTION",             "Descripción Larga"},
        {"ATTRIBUTE_SHORT_DESCRIPTION",            "Descripción Breve"},
        {"ATTRIBUTE_TYPE_END_DATE",                "Fecha de Finalización"},
        {"ATTRIBUTE_TYPE_TIME_SPAN",               "Espacio de Tiempo"},

        {"TIME_DIMENSION_LEVEL_DAY",               "Día "},
        {"TIME_DIMENSION_LEVEL_MONTH",             "Mes"},
        {"TIME_DIMENSION_LEVEL_QUARTER",           "Trimestre"},
        {"TIME_DIMENSION_LEVEL_YEAR",              "Año"},

        {"TIME_DIMENSION_ATTRIBUTE_END_DATE",      "End_Date"},
        {"TIME_DIMENSION_ATTRIBUTE_TIME_SPAN",     "Time_Span"},
        {"SELECT_TABLE",                           "Seleccionar Tabla"},
        {"SELECT_A_TABLE",                         "Seleccione una tabla"},
        {"SELECT_TABLE_FROM_LIST",                 "Seleccione una tabla de la siguiente lista."},
        {"SELECT_COLUMNS",                         "Seleccionar Columnas"},
        {"SELECT_COLUMNS_FROM_LIST",               "Seleccione columnas de la siguiente lista."},
        {"SELECTED_COLUMNS",                       "Columnas Seleccionadas"},
        {"AVAILABLE_COLUMNS",                      "Columnas Disponibles"},
        {"POPULATE_COLUMNS",                       "Rellenar Columnas"},
        {"SELECTED_ATTRIBUTES",                    "Atributos Seleccionados"},
        {"AVAILABLE_ATTRIBUTES",                   "Atributos Disponibles"},
        {"LEVEL_ATTRIBUTE",                        "Atributo de Nivel"},
        {"SELECT_LEVELS",                          "Seleccionar Niveles"},
        {"SELECT_LEVELS_FROM_LIST",                "Seleccione niveles de la siguiente lista."},
        {"SELECTED_LEVELS",                        "Niveles Seleccionados"},
        {"AVAILABLE_LEVELS",                       "Niveles Disponibles"},

        {"NONE",                                   "Ninguno"},
        {"BUTTON_GO",                              "Ir"},
        {"MSG_TEXT_SEARCH_ITEM",                   "Para buscar un elemento, introduzca una palabra en el campo de texto y " +
                "haga clic en el botón \"Ir\". Para consultar una lista de todos los elementos, limpie " +
                "el recuadro de búsqueda y haga clic en el botón \"Ir\". "},
        {"MSG_TEXT_SEARCH_TABLE",                  "Buscar Tabla"},

        {"ERR_DIMENSION_EXISTS",                   "Ya existe una dimensión con el nombre especificado."},
        {"ERR_LEVEL_EXISTS",                       "Ya existe un nivel con el nombre especificado."},
        {"ERR_HIERARCHY_EXISTS",                   "Ya existe una jerarquía con el nombre especificado."},
        {"ERR_ATTRIBUTE_EXISTS",                   "Ya existe un atributo con el nombre especificado."},
        {"ERR_HIERARCHY_MIN_LEVEL",
         "Las jerarquías deben contener al menos un nivel secundario y otro principal. " +
         "Especifique al menos dos niveles para la jerarquía."},

        {"ERR_MSG_INVALID_SCHEMA",                 "Entrada no válida. Debe especificar un nombre de esquema válido."},
        {"ERR_NO_NEW_LEVEL_ATTRIBUTE",             "No hay ningún nivel nuevo que agregar al atributo."},
        {"ERR_NO_ATTRIBUTE_SOURCE_COLUMN",         "Debe seleccionar una columna de origen de atributo."},

        {"ERR_NO_DIM_NAME",                        "Se debe especificar un nombre de dimensión."},
        {"ERR_NO_HIER_NAME",                       "Se debe especificar un nombre de jerarquía."},
        {"ERR_NO_LEVEL_NAME",                      "Se debe especificar un nombre de nivel."},
        {"ERR_NO_ATTR_NAME",                       "Se debe especificar un nombre de atributo."},
        {"ERR_DIM_INIT",                           "Fallo al inicializar el objeto de dimensión: {0}."},
        {"ERR_CLIENT_LOCALE",
         "Error: Se ha devuelto un valor nulo para NLSUtil.getClientLocale()"},
        {"ERR_GENERAL", "Error al procesar el objeto de dimensión."},
        {"ERR_METADATA",
         "Esta dimensión no tiene los metadatos completos necesarios para utilizarlos en los Servicios de " +
         "Oracle OLAP. Se debe a que se ha creado en una versión anterior de la base de datos Oracle o que " +
         "la ha creado una aplicación distinta de la Consola de EM. La Consola de EM generará de forma automática " +
         "los metadatos por defecto de la dimensión para que sean válidos para los Servicios de Oracle OLAP. " +
         "Revise los cambios de los metadatos, realice más cambios si es necesario y haga clic en " +
         "\"Aplicar\" para ejecutarlos."},
        
        {"ERR_MIN_LEVEL",
         "Las jerarquías deben contener al menos un nivel secundario y otro principal. " +
         "Especifique al menos dos niveles para la jerarquía."},
        
        {"ERR_INVALID_NUMBER_OF_LEVEL",            "Debe haber al menos un nivel para la dimensión."},
        {"ERR_INVALID_LEVELS_FOR_HIER",            "Los niveles de la jerarquía {0} no son válidos."},
        {"ERR_INVALID_JOINKEYS_FOR_HIER",          "Las claves de unión de la jerarquía {0} no son válidas"},
        {"ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL", "Debe haber al menos una columna para cada nivel."},
        {"ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER",
         "Hay más de un nivel del tipo {0} en la jerarquía {1}, lo cual no es válido. Realice los cambios necesarios."}
    };

}
