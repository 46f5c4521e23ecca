/*
 * Supplies the Spanish wording for the same configuration search pages, using the same keys as the
 * German bundle, as a table that ListResourceBundle turns into a key lookup. getBundle picks this
 * class for a locale whose language is es by its _es suffix. On the first getString or getObject
 * call the bundle reads getContents once, builds its internal map, and serves every later lookup
 * from that map. A key not found here is passed to the parent bundle that getBundle links behind
 * it; if no bundle in that chain holds the key, getString throws MissingResourceException.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * Inherits straight from ListResourceBundle, so none of SearchConfigMsg's entries come through
 * inheritance; they are reached only through the parent chain that getBundle builds. getBundle
 * creates the class with the implicit public no-argument constructor. Example: for new
 * Locale("es", "MX"), getBundle tries SearchConfigMsg_es_MX, then this class, so
 * getString("CLEAR_BUTTON_TEXT") returns Limpiar. A copy created directly with new has no parent,
 * so an unknown key throws MissingResourceException right away instead of falling back.
 */
public class SearchConfigMsg_es
   extends ListResourceBundle
{

   /**
    * Returns the field as it stands rather than a copy, so all callers share one array per
    * instance. ListResourceBundle consults it only once, when it first builds its lookup map, and
    * getKeys afterwards enumerates these keys together with the parent's. At that point a row with
    * a null key or value raises NullPointerException, and a key that is not a String raises
    * ClassCastException, so each row must hold exactly a non-null String key and a non-null text.
    */
   public Object[][] getContents()
   {
      // The final field is filled by its initializer during construction, before any caller can
      // reach this method, so the returned array is not null.
      return contents;
   }

   /**
    * Rows map each key, compared case-sensitively, to the Spanish text; the keys and their order
    * match the German table row for row. Keys must be distinct, because a later duplicate would
    * replace the earlier row in the bundle's map, while values may repeat, as LAST_UPDATED_AT and
    * LAST_UPDATED both give Última Actualización. The tablespace and datafile status labels are
    * kept in upper-case English, the same as in the German bundle. Values are returned exactly as
    * written, so the REFRESHED_AT text comes back with its trailing space.
    */
   public final Object[][] contents =
      {
      {"TITLE_SEARCH_DATABASE_CONFIG_DATA",      "Buscar Datos de Configuración de Base de Datos"},
      {"LINK_INIT_PARAMS",                       "Valores de Parámetros de Inicialización"},
      {"LINK_INIT_PARAMS_DELTA",                 "Cambios de Valores de Parámetros de Inicialización"},
      {"LINK_TABLESPACES",                       "Tablespaces"},
      {"LINK_DATAFILES",                         "Archivos de Datos"},
      {"LINK_RULES",                             "Consejo de Configuración"},
      {"FEATURE_USAGE",                          "Uso de Funciones de la Base de Datos"},
      {"SEARCH_CONFIGURATIONS_BREADCRUMB",       "Buscar Configuraciones"},
      {"INIT_PARAMS_BREADCRUMB",                 "Buscar Valores de Parámetros de Inicialización"},
      {"INIT_PARAMS_DELTA_BREADCRUMB",           "Buscar Cambios de Valores de Parámetros de Inicialización"},
      {"TBSP_BREADCRUMB",                        "Buscar Configuración de Tablespaces"},
      {"DATAFILE_BREADCRUMB",                    "Buscar Configuración de Archivos de Datos"},
      {"RULES_BREADCRUMB",                       "Buscar Consejo de Configuración"},
      {"INIT_PARAMS_TITLE",                      "Oracle Enterprise Manager - Buscar Valores de Parámetros de Inicialización"},
      {"INIT_PARAMS_DELTA_TITLE",                "Oracle Enterprise Manager - Buscar Cambios de Valores de Parámetros de Inicialización"},
      {"TBSP_TITLE",                             "Oracle Enterprise Manager - Buscar Configuración de Tablespaces"},
      {"DATAFILE_TITLE",                         "Oracle Enterprise Manager - Buscar Configuración de Archivos de Datos"},
      {"RULES_TITLE",                            "Oracle Enterprise Manager - Buscar Consejo de Configuración"},
      {"INIT_PARAMS_HEADER",                     "Buscar Valores de Parámetros de Inicialización"},
      {"INIT_PARAMS_DELTA_HEADER",               "Buscar Cambios de Valores de Parámetros de Inicialización"},
      {"TBSP_HEADER",                            "Buscar Configuración de Tablespaces"},
      {"DATAFILE_HEADER",                        "Buscar Configuración de Archivos de Datos"},
      {"RULES_HEADER",                           "Buscar Consejo de Configuración"},
      {"SEARCH_CRITERIA_TEXT",                   "Criterios de Búsqueda"},
      {"SEARCH_RESULTS_TEXT",                    "Resultados de la Búsqueda"},
      {"PARAMETER_NAME",                         "Nombre del Parámetro"},
      {"LAST_COLLECTED_VALUE",                   "Último Valor Recopilado"},
      {"DATABASE_NAME",                          "Nombre de la Base de Datos"},
      {"HOST_NAME",                              "Nombre del Host"},
      {"UPDATE_TIME_PERIOD",                     "Período de Actualización"},
      {"TABLESPACE_NAME",                        "Nombre del Tablespace"},
      {"STATUS",                                 "Estado"},
      {"EXTENT_MANAGEMENT",                      "Gestión de Extensiones"},
      {"USED_SPACE_PCT",                         "Espacio Usado (%)"},
      {"DATAFILE_NAME",                          "Nombre de Archivo (Ruta de Acceso Completa)"},
      {"RULES_NAME",                             "Nombre de la Regla"},
      {"SEARCH_BUTTON_TEXT",                     "Buscar"},
      {"CLEAR_BUTTON_TEXT",                      "Limpiar"},
      {"SEARCH_USING_SQL_BUTTON_TEXT",           "Buscar por SQL"},
      {"SAVE_TO_FILE_BUTTON_TEXT",               "Guardar en Archivo"},
      {"REFRESH_BUTTON_TEXT",                    "Refrescar"},
      {"ANY",                                    "cualquiera"},
      {"CONTAINS",                               "contiene"},
      {"MATCHES",                                "coincide exactamente con"},
      {"NOT_CONTAIN",                            "no contiene"},
      {"NOT_MATCH",                              "no coincide con"},
      {"LESS_THAN",                              "menor que"},
      {"LESS_THAN_EQUAL_TO",                     "menor o igual que"},
      {"GREATER_THAN",                           "mayor que"},
      {"GREATER_THAN_EQUAL_TO",                  "mayor o igual que"},
      {"STARTS_WITH",                            "empieza por"},
      {"NOT_START_WITH",                         "no empieza por"},
      {"TBSP_ONLINE",                            "ONLINE"},
      {"TBSP_OFFLINE",                           "OFFLINE"},
      {"TBSP_READ_ONLY",                         "READ ONLY"},
      {"TBSP_LOCAL",                             "LOCAL"},
      {"TBSP_DICTIONARY",                        "DICTIONARY"},
      {"DF_ONLINE",                              "ONLINE"},
      {"DF_OFFLINE",                             "OFFLINE"},
      {"DF_SYSTEM",                              "SYSTEM"},
      {"DF_RECOVER",                             "RECOVER"},
      {"DF_SYSOFF",                              "SYSOFF"},
      {"LAST_COLLECTED_AT",                      "Última Recopilación"},
      {"OLD_VALUE_COLUMN_NAME",                  "Valor Anterior"},
      {"LAST_UPDATED_AT",                        "Última Actualización"},
      {"TBSP_TYPE",                              "Tipo"},
      {"TBSP_ALLOCATION",                        "Asignación"},
      {"TBSP_ENABLE_LOGGING",                    "Activar Registro"},
      {"TBSP_SIZE_M",                            "Tamaño (M)"},
      {"TBSP_INIT_EXT_K",                        "Extensión Inicial (K)"},
      {"TBSP_INC_PCT",                           "Aumento (%)"},
      {"TBSP_MAX_EXT",                           "Extensión Máxima"},
      {"TBSP_COLUMN",                            "Tablespace"},
      {"AUTOEXTENSIBLE",                         "Extensión Automática"},
      {"INCREMENT",                              "Incremento"},
      {"MAX_SIZE_M",                             "Tamaño Máximo (M)"},
      {"INIT_PARAMS_INSTRUCTION_TEXT",           "Esta página de búsqueda permite realizar preguntas concretas sobre los valores de los parámetros de inicialización en todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager. Por ejemplo, puede buscar 'todos los parámetros de inicialización no documentados' especificando el nombre del parámetro con '_' al principio."},
      {"INIT_PARAMS_DELTA_INSTRUCTION_TEXT",     "Esta página de búsqueda permite realizar preguntas concretas sobre los cambios de valores de los parámetros de inicialización, durante un intervalo determinado, en todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager."},
      {"TBSP_INSTRUCTION_TEXT",                  "Esta página de búsqueda permite realizar preguntas concretas sobre la configuración de tablespace en todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager. Por ejemplo, puede buscar 'todos los tablespaces OFFLINE', 'todos los tablespaces gestionados localmente' o 'todos los tablespaces cuyo espacio utilizado haya excedido del 80%'."},
      {"DATAFILE_INSTRUCTION_TEXT",              "Esta página de búsqueda permite realizar preguntas concretas sobre la configuración de archivo de datos en todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager. Por ejemplo, puede buscar 'todos los archivos de datos con estado RECOVER' o 'todos los archivos de datos cuyo espacio utilizado haya excedido del 80%."},
      {"RULES_INSTRUCTION_TEXT",                 "Esta página de búsqueda permite buscar todos los valores de configuración recomendada que no se utilicen en todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager. Por ejemplo, puede buscar 'todas las bases de datos que no tengan suficientes archivos de control'."},
      {"INTERNAL_ERROR",                         "Error Interno"},
      {"INVALID_REP",                            "Conexión al repositorio no válida."},
      {"INVALID_QUY",                            "Consulta no válida."},
      {"INVALID_OBJ",                            "Objeto de búsqueda o generador de consulta no válido."},
      {"SEARCH_ERROR_SQL",                       "Error de Búsqueda: Excepción SQL"},
      {"SEARCH_STATUS",                          "Estado de la Búsqueda"},
      {"NO_SEARCH_RESULTS_INFO",                 "No se han encontrado resultados de la búsqueda que coincidan con los criterios especificados."},
      {"SAVE_TO_FILE_ERR",                       "Error al guardar en archivo."},
      {"HSW_CONFIG_PAGE_HDR",                    "Hardward y Software"},
      {"JOBS_HDR",                               "Trabajos"},
      {"REFRESHED_AT",                           "Hora de Refrescamiento "},
      {"NO_RESULTS_TO_SAVE",                     "No hay ningún resultado que guardar"},
      {"NO_RESULTS_TO_SAVE_MSG",                 "Haga clic en Buscar para rellenar la tabla de resultados y, a continuación, haga clic en Guardar en Archivo."},
      {"CRITICAL",                               "Crítico"},
      {"WARNING",                                "Advertencia"},
      {"INFORMATION",                            "Información"},
      {"IS_DEFAULT",                             "Valor por Defecto"},
      {"RULE_LEVEL",                             "Nivel"},
      {"RULE_NAME",                              "Nombre"},
      {"RULE_VALUE",                             "Valor"},
      {"RULE_MESSAGE",                           "Mensaje"},
      {"PAGE_REFRESHED",                         "Página Refrescada"},
      {"NO_RESULT_FOUND",                        "(No se ha encontrado ningún resultado)"},
      {"ADVICE_NAME",                            "Nombre del Consejo"},
      {"ADVICE_LEVEL",                           "Nivel de Consejo"},
      {"ADVICE_VALUE",                           "Valor de Consejo"},
      {"TARGET_TYPE",                            "Tipo de Destino"},
      {"NEW_VALUE",                              "Valor Nuevo"},
      {"SIZE_MB",                                "Tamaño (MB)"},
      {"INITIAL_EXTENT",                         "Extensión Inicial (KB)"},
      {"MAXIMUM_EXTENTS",                        "Extensiones Máximas"},
      {"MAXIMUM_SIZE",                           "Tamaño Máximo (MB)"},
      {"INCREMENT_BLOCKS",                       "Incremento (Bloques)"},
      {"LAST_UPDATED",                           "Última Actualización"},
      {"PCT_INCREASE",                           "Porcentaje de Incremento"},
      {"TIME_DETECTED",                          "Hora de Detección"}
      };
}
