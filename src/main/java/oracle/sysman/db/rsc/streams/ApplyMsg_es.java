/*
 * Supplies the Spanish text for the Streams apply process screens as a ListResourceBundle, whose
 * getContents method hands the standard Java resource bundle machinery one table of key and text
 * pairs. The "_es" suffix lets ResourceBundle.getBundle pick this class for a Spanish locale when
 * it is asked for a base name ending in ApplyMsg. The bundle machinery then answers getString or
 * getObject calls by key. Keys it cannot find here go to the parent bundle in the locale chain,
 * and a key found in no bundle ends in a MissingResourceException. The table is static and built
 * once, so every instance shares it.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * set of strings shown on the streams apply process property sheet, formatted for Spanish language
**/

public class ApplyMsg_es extends ListResourceBundle
{
    /**
     * Get the strings for the Streams apply process property sheet, in
     * Spanish language
    **/
	public Object[][] getContents() 
    { 
      // Hands back the shared static array itself on every call, not a new copy.
      // ListResourceBundle reads this array when it builds its key lookup, and it does that the
      // first time a value is asked for. After that, lookups go through its own table rather than
      // this array, so a change to the array made later is not seen by a bundle that has already
      // been read.
      return contents; 
    }

    /**
     * Each row is a two element array: a String key, then the Spanish text shown for it. Lookup
     * goes by key alone, so the order of rows and the grouping comments have no effect on results.
     * Keys must match the ones the screens ask for exactly, including case, or the lookup falls
     * through to the parent bundle. Texts with {0} or {1} use java.text.MessageFormat placeholder
     * syntax, so they need argument substitution before display. For example, STARTED_APPLY
     * formatted with the single argument APPLY1 gives: El proceso de aplicación "APPLY1" se ha
     * iniciado correctamente. SUCCESSFULLY_DELETED_HANDLER takes two arguments, with the handler
     * text in {0} and the process name in {1}. The text for GENERAL_HANDLER holds a "\n" escape,
     * which splits it into two lines of text. ENTER_PVE_INT ends in a space and has no
     * placeholder, so any text joined after it follows that space.
     */
    static final Object[][] contents = 
    {
       // global tabs, table headings and labels
      {"STRM_MSG", "Flujos"},
      {"CAPTURE", "Captura"},
      {"PROPAGATE", "Propagación"},
      {"APPLY", "Aplicar"},
      {"MSGNG", "Mensajes"},
      {"VIEW", "Ver"},
      {"ERRORS", "Errores"},
      {"STATISTICS", "Estadísticas"},
      {"START", "Iniciar"},
      {"STOP", "Parar"},
      {"DELETE", "Suprimir"},
      {"PAGE_REFR", "Página Refrescada"},
      {"RELATED_LINKS", "Enlaces Relacionados"},
      {"STREAMS_REPL_SETUP_WIZ", "Asistente de Replicación Global, de Esquemas, Tablas y Subjuegos de Streams"},
      {"STREAMS_TBLSPC_REPL_SETUP_WIZ", "Asistente de Replicación de Tablespaces de Streams"},
      {"REM_STRM_CONF", "Eliminar Configuración de Streams"},
      {"NAME", "Nombre"},
      {"SRDB", "Base de Datos Origen"},
      {"PVERULESET", "Juego de Reglas Positivas"},
      {"NVERULESET", "Juego de Reglas Negativas"},
      {"QUEUE", "Cola"},
      {"HANDLER", "Manejadores"},
      {"DDL", "DDL"},
      {"DML", "DML"},
      {"PRECOMMIT", "Preconfirmar"},
      {"MESSAGE", "Mensaje"},
      {"ERROR", "Error"},
      {"APPLY_CAPTURED", "Aplicar Captura"},
      {"APPLY_TAG", "Etiqueta de Aplicación"},
      {"STATUS", "Estado"},
      {"STATE", "Estado"},
      {"YES", "Sí"},
      {"NO", "No"},
      {"STOP_APPLY_WARN", "¿Seguro que desea parar el proceso de aplicación?"},
      {"DELETE_APPLY_WARN", "¿Seguro que desea suprimir el proceso de aplicación?"},
      {"STARTED_APPLY", "El proceso de aplicación \"{0}\" se ha iniciado correctamente"},
      {"STOPPED_APPLY", "El proceso de aplicación \"{0}\" se ha parado correctamente"},
      {"DELETED_APPLY", "El proceso de aplicación \"{0}\" se ha suprimido correctamente"},
      {"MAIN_TABLE_INFO", "Tabla que muestra todos los procesos de aplicación en esta base de datos"},
      {"OK", "Aceptar"}, 
      {"DROPENABLED", "No se puede suprimir un proceso de aplicación que ya está en ejecución. Pare primero el proceso de aplicación y suprímalo después."},

      // apply process details page tabs, table column headings and labels
      {"VIEW_DETAILS", "Ver Detalles de Aplicación"},
      {"GENERAL", "General"},
      {"QUEUE_SCHEMA", "Esquema de Cola"},
      {"PVERULESET_NAME", "Nombre de Juego de Reglas Positivas"},
      {"NVERULESET_NAME", "Nombre de Juego de Reglas Negativas"},
      {"PVERULESET_OWNER", "Propietario del Juego de Reglas Positivas"},
      {"NVERULESET_OWNER", "Propietario del Juego de Reglas Negativas"},
      {"DDL_HANDLER", "Manejador DDL"},
      {"MESSAGE_HANDLER", "Manejador de Mensaje"},
      {"ERROR_NUMBER", "Número de Error"},
      {"MAX_APPLIED_MSG_NO", "Número Máximo de Mensaje Aplicado"},

      // apply process details page tab "OBJECT"
      {"OBJECTS", "Objetos"},
      {"SEARCH", "Buscar"},
      {"RULE_TYPE", "Tipo de Regla"},
      {"CHANGE_TYPE", "Tipo de Cambio"},
      {"GO", "Ir"},
      {"RULE_SET", "Juego de Reglas"},
      {"RULE_NAME", "Nombre de la Regla"},
      {"SAME_RULE_COND", "Misma Condición de Regla"},
      {"DETAILS_TABLE_INFO", "Tabla que muestra todos los objetos aplicados por este proceso de aplicación."},
      {"REFRESH", "Refrescar"},

      // apply process details page, "VIEW_STATS" page - contains 4 tabs
      {"VIEW_STATS", "Ver Estadísticas de Aplicación"},

      // "MESSAGE_STATS" tab
      {"SESSION_STATS", "Estadísticas de la Sesión"},     // tab
      {"MESSAGE_STATS", "Estadísticas del Mensaje"},    // tab
      {"WAITING", "En Espera"},
      {"READY", "Preparado"},
      {"EXPIRED", "Vencido"},
      {"NOMSGS_WAITING", "Número de Mensajes en Estado WAITING"},
      {"NOMSGS_READY", "Número de Mensajes en Estado READY"},
      {"NOMSGS_EXPIRED", "Número de Mensajes en Estado EXPIRED"},
      {"TOT_WAIT_TIME", "Tiempo Total de Espera (s)"},
      {"AVG_WAIT_TIME", "Tiempo Medio de Espera (s)"},
      {"NOMSGS", "Número de Mensajes Actualmente en Cola en Buffer"},  
      {"NO_SPILLED_MSGS", "Número de Mensajes Desbordados"},  
      {"NUM_MSGS", "Número de Mensajes"},

      // "COORDINATOR" tab
      {"NUM_TXNS", "Número de Transacciones"},
      {"COORDINATOR", "Coordinador"},
      {"TXN_APPLIED", "Transacciones Aplicadas"},
      {"DEPENDENCY_WAITS", "Esperas de Dependencias"},
      {"WAITS_TO_COMMIT", "Esperas para Confirmar"},
      {"ADM_REQ_ISSUED", "Solicitudes Administrativas Emitidas"},
      {"TXN_ASSIGNED", "Transacciones Asignadas"},
      {"TXN_RECD", "Transacciones Recibidas"},
      {"TOT_ERROR_CNT", "Recuento Total de Errores"},
      {"TIME_LOWWATER_UPDATED", "Hora de Actualización del Límite Inferior"},
      {"LOWWATERMARK_MSG", "Mensaje de Límite Inferior"},
      {"LOWWATERMARK_MSG_CREATETIME", "Hora de Creación del Mensaje de Límite Inferior"},
      {"TIME_HIGHWATER_UPDATED", "Hora de Actualización del Límite Superior"},
      {"HIGHWATERMARK_MSG", "Mensaje de Límite Superior"},
      {"HIGHWATERMARK_MSG_CREATETIME", "Hora de Creación del Mensaje de Límite Superior"},
      {"STARTUP_TIME", "Hora de Inicio"},
      {"ELAPSED_SCH_TIME", "Tiempo de Planificación Transcurrido (en centésimas de segundo)"},

      // "READER" VIEW tab
      {"READER", "Lector"},
      {"TOT_MSG_DQD", "Total de Mensajes Eliminados de Cola"},
      {"DQ_TIME", "Tiempo de Eliminación de Cola"},
      {"DQ_MSG_NO", "Número de Mensaje Eliminado de Cola"},
      {"DQ_MSG_CREATETIME", "Hora de Creación de Mensaje Eliminado de Cola"},
      {"SGA_USED", "SGA Usada"},
      {"ELAP_DQ_TIME", "Tiempo de Eliminación de Cola Transcurrido (en centésimas de segundo)"},
      {"ELAP_SCH_TIME", "Tiempo de Planificación Transcurrido (en centésimas de segundo)"},
      {"LAST_BRW_SCN", "Último SCN de Examen"},
      {"OLDEST_SCN", "SCN más Antiguo"},
      {"LAST_BRW_SEQ_NO", "Último Número de Secuencia de Examen"},
      {"LAST_DQ_SEQ_NO", "Último Número de Secuencia de Eliminación de Cola"},

      // "SERVERS" VIEW tab
      {"VIEW_DET", "Ver Detalles"},
      {"SERVER", "Servidor"},
      {"SERVERID", "Identificador de Servidor"},
      {"XIDUSN", "XIDUSN"},
      {"XIDSLT", "XIDSLT"},
      {"XIDSQN", "XIDSQN"},
      {"TOT_TXN_ASSG", "Total de Transacciones Asignadas"},
      {"TOT_TXN_APPL", "Total de Transacciones Aplicadas"},
      {"QUEUE_STATS_INFO", "Diagrama que muestra el número de mensajes con estado Preparado, En Espera y Vencido en la cola en las últimas 12 horas"},
      {"COORD_CHART_INFO", "Diagrama que muestra el número total de mensajes capturados y el número total de mensajes asignados en las últimas 12 horas."},
      {"READER_CHART_INFO", "Diagrama que muestra el número total de mensajes eliminados de la cola en las últimas 12 horas."},
      {"SERVER_TABLE_INFO", "Esta tabla muestra estadísticas sobre cada servidor de aplicación utilizado por el proceso de aplicación"},

     // inner table columns
      {"COMMIT_SCN", "SCN de Confirmación"},
      {"DEP_XIDUSN", "Depende de XIDUSN"},
      {"DEP_XIDSLT", "Depende de XIDSLT"},
      {"DEP_XIDSQN", "Depende de XIDSQN"},
      {"MSGNO", "Número de Mensaje"},
      {"ADMJOBSDONE", "Número Total de Trabajos Administrativos Terminados"},
      {"MSGS_APPL", "Total de Mensajes Aplicados"},
      {"APPLY_TIME", "Tiempo de Aplicación"},
      {"APPLY_MSG_NO", "Número de Mensaje Aplicado"},
      {"APPLIED_MSG_CREATE_TIME", "Hora de Creación del Mensaje Aplicado"},
      {"ELAP_APL_TIME", "Tiempo de Aplicación Transcurrido"},
      {"SESSION_ID", "Identificador de Sesión"},
      {"SERIAL_NO", "Número de Serie"},
      {"SERVER_STATS", "Detalles de Servidor de Aplicación"},
      {"COOR_STATS", "Estadísticas del Coordinador"},
      {"READER_STATS", "Estadísticas del Lector"},
      {"TOT_RECD", "Total de Transacciones Recibidas"},
      {"TOT_ASSG", "Total de Transacciones Asignadas"},
      {"TIME", "Hora"},

      // edit parameters page new parameters needed for editing the apply process parameters
      {"EDIT_PARAMS_TITLE", "Editar Aplicación"},
      {"RESTORE_DEFAULTS", "Restaurar Valores por Defecto"},
      {"CANCEL", "Cancelar"},
      {"INFO_PAGE", "Al definir la opción Desactivar en Límite en Sí, se desactivará el proceso de aplicación al terminar si se alcanza el valor especificado para los parámetros Límite de Tiempo o Límite de Mensaje. Si está definido en No, el proceso de aplicación se reiniciará automáticamente al alcanzar el límite especificado."},      
      {"WRITE_TO_ALERT_LOG", "Escribir en Log de Alertas al Salir"},
      {"DISABLE_ON_LIMIT", "Desactivar en Límite"},
      {"DISABLE_ON_ERROR", "Desactivar en Error"},
      {"SERLZ_ON_COMMIT", "Serialización en Confirmación"},
      {"MAX_SCN_BEFORE_APPLY_PROCESS", "SCN Máximo antes de Desactivar Proceso de Aplicación"},
      {"MAX_SCN", "SCN Máximo"},
      {"TXN_LIMIT_APLY_STOP", "Límite de Transacciones cuando se Para el Proceso de Aplicación"},
      {"TXN_LIMIT", "Límite de Transacciones"},
      {"TIME_LIMIT_APLY_STOP", "Límite de Tiempo cuando se Para el Proceso de Aplicación"},
      {"TIME_LIMIT", "Límite de Tiempo"},
      {"NO_PARALLEL_SERVERS", "Número de Servidores de Ejecución en Paralelo"},
      {"PARALLEL_SERVERS", "Servidores en Paralelo"},
      {"UNLIMITED", "Ilimitado"},
      {"FULL", "Completo"},
      {"NONE", "Ninguno"},
      {"MAX_SEC_WAIT", "Número Máximo de Segundos de Espera de Instanciación"},
      {"STARTUP_SEC", "Segundos de Inicio"},
      {"TRACE_LEVEL", "Nivel de Rastreo"},
      {"PARALLEL_SERVER_INFO", "El proceso de aplicación se parará y reiniciará automáticamente al cambiar el parámetro de servidores en paralelo"},  
      {"ENTER_PVE_INT", "Introduzca un entero positivo para "},
      {"PARAMS_UPDATED", "Los parámetros se han actualizado correctamente para el proceso de aplicación \"{0}\" ."},  
      {"PARAMS_DEFAULT", "Los parámetros se han restaurado a los valores por defecto para el proceso de aplicación \"{0}\" ."},
      {"INFORMATION", "Información"},
      {"CONFIRMATION", "Confirmación"},
      {"ADV", "Avanzado"},
      {"TAG_INFO", "Si especifica un nuevo valor para modificar Etiqueta de Aplicación, asegúrese de si se cambia también alguna de las reglas."},
      {"CUR_APPLY_TAG", "Etiqueta de Aplicación Actual"},
      {"NEW_APPLY_TAG", "Nueva Etiqueta de Aplicación"},    
      {"FULL_OR_NONE", "El valor aceptable para \"{0}\" es \"FULL\" o \"NONE\""},
      {"POSINT_OR_0_INFINITE", "El valor aceptable para \"{0}\" es 0, un entero positivo o \"INFINITE\""},
      {"PARAMS_TABLE_DESC", "Esta tabla muestra los parámetros del proceso de aplicación."},
      {"PARAMS_TABLE_SUMM", "Parámetros de Proceso de Aplicación"},
      {"NO_CHANGES_MADE", "No se han realizado cambios para el proceso de aplicación \"{0}\""},  

     // apply handlers page      
      {"APPLY_HANDLERS", "Manejadores de Aplicación"},
      {"DDL_HANDLER_INFO", "El procedimiento de usuario que procesa registros de cambios lógicos (LCR) de DDL obtenidos de sentencias DDL se denomina Manejador DDL. Sólo puede haber un manejador DDL por cada proceso de aplicación que procesa todos los LCR de DDL que dicho proceso de aplicación ha eliminado de la cola. Haga clic en el icono Papelera para eliminar el manejador DDL de este proceso de aplicación."},
      {"HANDLER_PROCEDURE", "Procedimiento de Manejador"},
      {"MSG_HANDLER", "Manejador de Mensaje"},
      {"MSG_HANDLER_INFO", "Un manejador de mensaje es un procedimiento definido por el usuario que permite procesar mensajes de usuario no de LCR de forma personalizada para su entorno. Haga clic en el icono Papelera para eliminar el manejador de mensajes para este proceso de aplicación."},
      {"PRECOMMIT_HANDLER", "Manejador de Preconfirmación"},
      {"PRECOMMIT_HANDLER_INFO", "Un manejador de preconfirmación es un procedimiento PL/SQL definido por el usuario que permite recibir la información de confirmación de una transacción y procesar dicha información de forma personalizada. Un manejador de preconfirmación se ejecuta cuando el proceso de aplicación confirma una transacción. Haga clic en el icono Papelera para eliminar el manejador de preconfirmación de este proceso de aplicación."}, 
      {"EXCEPTION", "Excepción"},

      {"EDIT", "Editar"},
      {"HANDLERS_UPDATED", "Manejadores Actualizados Correctamente para el Proceso de Aplicación \"{0}\" ."},
      {"DELETE_DDL_HANDLER_WARN", "¿Seguro que desea suprimir el manejador DDL para el proceso de aplicación \"{0}\"?"},
      {"DELETE_MSG_HANDLER_WARN", "¿Seguro que desea suprimir el manejador de mensaje para el proceso de aplicación \"{0}\"?"},
      {"DELETE_PRECOMMIT_HANDLER_WARN", "¿Seguro que desea suprimir el manejador de preconfirmación para el proceso de aplicación \"{0}\"?"},
      {"SUCCESSFULLY_DELETED_HANDLER", "Se ha suprimido correctamente {0} para el proceso de aplicación \"{1}\" ."},

      // error handler page       
      {"MANAGE_DML_ERROR_HANDLER", "Gestionar Manejadores DML/de Error"},
      {"ERROR_PAGE_TITLE", "Manejadores DML/de Error"},
      {"SEARCH_INFO", "Puede introducir un nombre de esquema para filtrar los datos que aparecen en el juego de resultados."},
      {"SCHEMA", "Esquema"},
      {"TABLE", "Tabla"},
      {"TO_RUN", "Para ejecutar una búsqueda de coincidencia exacta o una búsqueda sensible a mayúsculas/minúsculas, introduzca entre comillas los criterios de búsqueda. El carácter comodín (%) se puede utilizar en la cadena de búsqueda entrecomillada."},
      {"FOR_ADDING", "Para agregar un manejador de error, seleccione la tabla seguida de la operación de DML y elija el procedimiento PL/SQL que realizará el manejo de error personalizado."},
      {"RESULTS", "Resultados"},
      {"INSERT", "Insertar"},
      {"UPDATE", "Actualizar"},
      {"LOB_UPDATE", "Actualización de LOB"},
      {"ERROR_HANDLER", "Manejador de Error"},
      {"GENERAL_HANDLER", "Manejador\nGeneral"},
      {"TIP_TEXT", "Seleccione asociar este manejador de error a todos los procesos de aplicación de la base de datos."},
      {"CREATE_PLSQL_PROCEDURES", "Crear Procedimientos PL/SQL"}, 
      {"TABLES", "Tablas"},
      {"ADD", "Agregar"},

      // manage Handler page
      {"ADD_DML_ERROR_HANDLERS", "Agregar Manejador DML/de Error"},
      {"MANAGE", "Gestionar"},
      {"NO_ITEMS_FOUND", "No se ha encontrado ningún elemento"},     
      {"REMOVE_DDL_HANDLER", "Eliminar Manejador DDL"},
      {"REMOVE_MSG_HANDLER", "Eliminar Manejador de Mensaje"},
      {"REMOVE_PRECOMMIT_HANDLER", "Eliminar Manejador de Preconfirmación"},
      {"OPERATION", "Operación"},
      {"DML_HANDLER", "Manejador DDL"}, 

     // add Handler page
      {"ADD_DML_TABLE_INFO", "Tabla que contiene una tabla y un esquema, el resultado de la búsqueda realizada."},
      {"GEN_DML_HANDLER", "Manejador DML General"},
      {"GEN_ERROR_HANDLER", "Manejador de Error General"},
      {"HANDLER_TABLE_INFO", "Tabla que muestra todos los manejadores DML y de error disponibles actualmente para el proceso de aplicación."},

      // 1. error txns page
      {"ERRORS_TITLE", "Errores de Aplicación"},
      {"VIEW_LCRS", "Ver LCR de Errores"},
      {"EXECUTE_ALL", "Reintentar Todos los Errores"},
      {"EXECUTE", "Reintentar Error"},
      {"DELETE_ALL", "Suprimir Todo"},
      {"LOCAL_TXN_ID", "Identificador de Transacción Local"},
      {"MSG_CNT", "Recuento de Mensajes"},
      {"ERROR_MSG", "Mensaje de Error"},
      {"EXECUTED_SUCC", "Los errores se han ejecutado correctamente."},
      {"ALL_EXECUTED_SUCC", "Todos los errores se han ejecutado correctamente."},
      {"DELETED_SUCC", "Los errores se han suprimido correctamente."},
      {"ALL_DELETED_SUCC", "Todos los errores se han suprimido correctamente."},
      {"COMMON_ERROR_MSGS", "Mensajes de Error Comunes"},

      // 2. View LCR details page
      {"VIEWLCR_TABLE_INFO", " Tabla que muestra información sobre cada registro lógico de cambios (LCR) de la transacción con error."},
      {"OPER_TYPE", "Tipo de Operación"},
      {"LCR_TYPE", "Tipo LCR"},
      {"OBJECT_NAME", "Nombre del Objeto"},
      {"OWNER", "Propietario"},
      {"COMPARE_VALUES", "Comparar Valores"},
      {"COMPARECOL_TABLE_INFO", "Esta tabla muestra cada columna para la que el LCR de fila contiene información, lo que incluye el nombre de la columna, el valor anterior para la columna, el valor nuevo para la columna y el valor actual para la columna."},
      {"ERROR_TABLE_INFO", "Esta tabla contiene información sobre cada transacción que ha producido un error de proceso de aplicación."}, 
      {"MANAGE_HANDLER_TABLE_INFO", "Agregar un nuevo manejador, editar o suprimir un manejador existente."}, 
      {"OLD_VALUE", "Valor Anterior"},
      {"NEW_VALUE", "Valor Nuevo"},
      {"CURR_VALUE", "Valor Actual"},
      {"COLUMN_NAME", "Nombre de Columna"},
      {"COLUMN_TYPE", "Tipo de Columna"},
      {"OLD_COL_INFO", "Valor Anterior muestra el valor anterior de la columna en el LCR de fila. Éste es el valor de columna para la fila antes del cambio DML."},
      {"NEW_COL_INFO", "Valor Nuevo muestra el valor nuevo de la columna en el LCR de fila. Éste es el valor de columna para la fila después del cambio DML."},
      {"CURR_COL_INFO", "Valor Actual muestra el valor de columna de la fila en la base de datos destino. Ésta es la fila que modificará el LCR de fila cuando el proceso de aplicación aplique el cambio."},
      {"VIEW_DATA", "Ver Datos"},
      {"UPDATE_MSG", "Mensaje de Actualización"},
      {"MANUALLY", "Manualmente"},
      {"AUTOMATIC", "Automáticamente (cada 60 segundos)" },
      {"ALREADY_RUNNING_ERROR", "El proceso de aplicación que intenta iniciar ya se está ejecutando."},        
      {"NA", "n/a"},
      {"PROGRESS_MSG", "Recuperando valores de LCR"},
      {"PERS_Q_STATS", "Estadísticas de Cola Persistente"},
      {"BUFF_Q_STATS", "Estadísticas de Cola en Buffer"}    
      
    };

}
