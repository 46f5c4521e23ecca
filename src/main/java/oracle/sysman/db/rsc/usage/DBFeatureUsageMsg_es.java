/*
 * Supplies the Spanish display text for the database feature usage statistics and search pages, as
 * key and value pairs. The class plugs into java.util.ResourceBundle. When getBundle is asked for
 * this base name with a Spanish locale, it finds the class by its _es suffix, and the inherited
 * lookup calls getContents once to build its key table. Code elsewhere then asks for strings by
 * key, such as a column header, a search operator label or an error message. A key absent here is
 * sought in the parent bundle of the lookup chain.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so that the only code needed is the contents table; key lookup,
 * caching and parent fallback come from the superclass. ResourceBundle.getBundle creates the class
 * through reflection, so it has to stay public with a public no-argument constructor, here the
 * implicit default one. Its name must keep the base name plus the _es suffix, or Spanish lookups
 * fall back to another bundle without any compile error.
 */
public class DBFeatureUsageMsg_es extends ListResourceBundle {

  /**
   * Get contents for resource bundle
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself rather than a copy. ListResourceBundle reads it on
    // the first lookup and copies each pair into its own map, so changes to the array after that
    // point would not alter what getString returns for this bundle instance.
    return contents;
  }

  static final Object[][] contents = {

          {"DB_FEATURE_USAGE_STATS" , "Estadísticas de Uso de Base de Datos"},
          {"USAGE_STATS", "Estadísticas de Uso"},
          {"FEATURE_USAGE", "Uso de Funciones"},
          {"HIGH_WATER", "Límites Superiores"},
          {"HOSTNAME", "Host"},
          {"DATABASE", "Base de Datos"},
          {"FEATURE_NAME", "Nombre de la Función"},
          {"CURRENTLY_USED", "En Uso Actualmente"},
          {"DETECTED_USAGES", "Usos Detectados"},
          {"TOTAL_SAMPLES", "Total de Ejemplos"},
          {"FIRST_USAGE_DATE", "Primer Uso"},
          {"LAST_USAGE_DATE", "Último Uso"},
          {"VERSION", "Versión de la Base de Datos"},
          {"NAME", "Nombre"},
          {"HIGH_WATER_MARK", "Límite Superior"},
          {"LAST_SUPPLIED_VALUE", "Último Valor de Ejemplo"},
          {"LAST_SAMPLED_AT", "Último Ejemplo"},
          {"NEXT_SAMPLED_AT", "Siguiente Ejemplo"},
          {"SAMPLE_PERIOD", "Período de Ejemplo (días)"},
          {"SHOW_VERSION", "Mostrar Versión"},
          {"INSTANCE_NAME", "Nombre de la Instancia"},
          {"INSTANCE_VERSION", "Versión de la Base de Datos"},
          {"COUNT", "Recuento"},
          {"LAST_SAMPLE_DATE", "Último Ejemplo"},
          {"NEXT_SAMPLE_DATE", "Siguiente Ejemplo"},
          {"LAST_SAMPLE_PERIOD", "Período de Último Ejemplo (días)"},
          {"DESCRIPTION", "Descripción"},
          {"FEATURE_INFO", "Información de Función Adicional"},
          {"RELATED_LINKS", "Enlaces Relacionados"},
          {"PATCH", "Parche"},
          {"CONFIGURATION_ADVICE", "Consejo de Configuración"},

      {"FEATURE_USAGE_DESC", "Las estadísticas de uso de las funciones de la base de datos proporcionan una aproximación de la frecuencia con la que se utilizan las diferentes funciones de la base de datos."},
      {"PRINTABLE_PAGE_BUTTON","Página Imprimible"},

      {"HOST_NAME"     , "Host"},
      {"DATABASE_NAME" , "Base de Datos"},
      {"GROUP_NAME"    , "Nombre del Grupo"},
      {"GROUP_HINT"  , "Especifique grupos que contengan bases de datos"},

      {"FIRST_USAGE_START_DATE" , "Fecha de Inicio de Primer Uso"},
      {"FIRST_USAGE_END_DATE"   , "Fecha de Finalización de Primer Uso"},
      {"LAST_USAGE_START_DATE"  , "Fecha de Inicio de Último Uso"},
      {"LAST_USAGE_END_DATE"    , "Fecha de Finalización de Último Uso"},

      {"SEARCH_CONFIGURATIONS_BREADCRUMB"     , "Buscar Configuraciones"},
      {"FEATURE_USAGE_SEARCH_BREADCRUMB"      , "Buscar Uso de Funciones de la Base de Datos"},
      {"SEARCH_FEATURE_USAGE_TITLE"           , "Oracle Enterprise Manager - Buscar Uso de Funciones de la Base de Datos"},
      {"SEARCH_FEATURE_USAGE_HEADER"          , "Buscar Uso de Funciones de la Base de Datos"},
      {"SEARCH_CRITERIA_TEXT"                 , "Criterios de Búsqueda"},
      {"SEARCH_RESULTS_TEXT"                  , "Resultados de la Búsqueda"},
      {"SEARCH_BUTTON_TEXT"                   , "Buscar"},
      {"CLEAR_BUTTON_TEXT"                    , "Limpiar"},
      {"SEARCH_USING_SQL_BUTTON_TEXT"         , "Buscar por SQL"},
      {"SAVE_TO_FILE_BUTTON_TEXT"             , "Guardar en Archivo"},
      {"REFRESH_BUTTON_TEXT"                  , "Refrescar"},

      {"ANY"                             , "cualquiera"},
      {"CONTAINS"                        , "contiene"},
      {"MATCHES"                         , "coincide exactamente con"},
      {"NOT_CONTAIN"                     , "no contiene"},
      {"NOT_MATCH"                       , "no coincide con"},
      {"LESS_THAN"                       , "menor que"},
      {"LESS_THAN_EQUAL_TO"              , "menor o igual que"},
      {"GREATER_THAN"                    , "mayor que"},
      {"GREATER_THAN_EQUAL_TO"           , "mayor o igual que"},
      {"STARTS_WITH"                     , "empieza por"},
      {"NOT_START_WITH"                  , "no empieza por"},
      {"TRUE"                            , "Verdadero"},
      {"FALSE"                           , "Falso"},
      {"YES"                             , "Sí"},
      {"NO"                              , "No"},
      {"FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT", "Esta página de búsqueda permite buscar las estadísticas de uso de las funciones de la base de datos recopiladas para todas las bases de datos Oracle instaladas y controladas por Oracle Enterprise Manager. Por ejemplo, puede buscar 'todas las funciones de base de datos que no tienen ningún uso detectado'."},

      {"INVALID_CARDINAL_NUMBER_ERROR", "Debe ser un entero no negativo"},

      {"INTERNAL_ERROR"   , "Error Interno"},
      {"INVALID_REP"      , "Conexión al repositorio no válida."},
      {"INVALID_QUY"      , "Consulta no válida."},
      {"INVALID_OBJ"      , "Objeto de búsqueda o generador de consulta no válido."},
      {"SEARCH_ERROR_SQL" , "Error de Búsqueda: Excepción SQL"},
      {"SEARCH_STATUS"    , "Estado de la Búsqueda"},
      {"NO_SEARCH_RESULTS_INFO" , "No se han encontrado resultados de la búsqueda que coincidan con los criterios especificados."},
      {"SAVE_TO_FILE_ERR"       , "Error al guardar en archivo."},
      {"HSW_CONFIG_PAGE_HDR"    , "Configuración de Hardware y Software"},

      {"JOBS_HDR" , "Trabajos"},
      {"REFRESHED_AT"            , "Hora de Refrescamiento "},
      {"NO_RESULTS_TO_SAVE"      , "No hay ningún resultado que guardar"},
      {"NO_RESULTS_TO_SAVE_MSG"  , "Haga clic en Buscar para rellenar la tabla de resultados y, a continuación, haga clic en Guardar en Archivo."},
      {"CRITICAL"                , "Crítico"},
      {"WARNING"                 , "Advertencia"},
      {"INFORMATION"             , "Información"},
      {"IS_DEFAULT"              , "Se Define por Defecto en"},
      {"PAGE_REFRESHED"          , "Página Refrescada"},
      {"NO_RESULT_FOUND"         , "(No se ha encontrado ning\u00FAn resultado)"},
      {"TARGET_TYPE"             , "Tipo de Destino"},
      {"AUX_COUNT"               , "Recuento Auxiliar"}
  };


}
