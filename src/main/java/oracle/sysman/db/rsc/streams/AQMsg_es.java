/*
 * Supplies Spanish display text for a queue-management user interface. The text is stored as
 * key/value pairs that the standard Java resource bundle mechanism looks up by key. The class
 * overrides one method of ListResourceBundle, which hands back the static two-column table. The
 * bundle framework reads that table on its first lookup and answers later getString or getObject
 * calls from it. Callers normally ask ResourceBundle.getBundle for the base name with a Spanish
 * locale, and the "_es" suffix of the class name is what lets that search select this class. No
 * per-call state is kept, so lookups can run in any order.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * The implicit public no-argument constructor, together with the ListResourceBundle superclass,
 * lets ResourceBundle.getBundle create an instance by reflection when it resolves a Spanish
 * locale. A key missing from this table is looked up next in whatever parent bundle the framework
 * attaches for the same base name. If no bundle in that chain has the key, getString throws
 * MissingResourceException instead of returning null. Every value stored here is a String, so
 * getString on these keys never fails with ClassCastException.
 */
public class AQMsg_es extends ListResourceBundle {
  /**
   * ListResourceBundle calls this method itself; application code usually does not. The framework
   * reads the result once, on the first lookup through a given bundle instance, and copies each
   * row into an internal map keyed by the row's first element. Because of that single copy, the
   * table must already be complete when the first lookup happens. Each row needs a String key at
   * index 0 and a non-null value at index 1, or that first lookup throws. When a key appears in
   * more than one row, the later row overwrites the earlier one in the map, and only the later
   * text is ever returned.
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself, not a copy. A caller that writes into it therefore
      // changes what every later call of this method returns for the whole class. Bundle instances
      // that have already loaded are not affected by such a write, because they answer from the
      // map they built on their first lookup; only bundles that load afterwards would see the
      // change.
      return contents;
  }
  /**
   * Each row pairs the key that callers pass to getString with the Spanish text shown for it.
   * Values holding {0} or {1}, such as QUEUE_STOP_SUC or ERROR_DETAILS_MESSAGE, come back with the
   * braces intact, so the caller must fill them. For example, MessageFormat.format applied to "{0}
   * se ha parado correctamente" with the argument "Q1" yields "Q1 se ha parado correctamente".
   * Values written as several literals joined with + become one constant at compile time. Trailing
   * spaces inside quotes stay in the displayed text, and each \" becomes a plain double quote.
   * Accented characters come out correctly only if the compiler reads this source in the encoding
   * it was saved in.
   */
  static final Object[][] contents = {

	{"QNAME", "Nombre de Cola"},
	{"QUEUE_LIST_SUMMARY", "Esta tabla muestra las colas de esta base de datos"},
	{"SELECT_QUEUE", "Seleccionar Cola"},
	{"QTABLENAME", "Nombre de Tabla de Colas"},
	{"SCHEMA", "Esquema"},
	{"BUFFQSTATS", "Estadísticas de Cola en Buffer"},
	{"MESSAGETYPE", "Cola SYS.ANYDATA"},
	{"QTYPE", "Tipo"},
	{"ENQENABLE", "Poner en Cola Activado"},
	{"DEQENABLE", "Eliminar de Cola Activado"},

	{"PROP_ERRORS", "Errores de Propagación"},
	{"ENQUEUE", "ENQUEUE"},
	{"DEQUEUE", "DEQUEUE"},

	{"DESCRIPTION", "Descripción"},

	{"QUEUE_START", "Iniciar Cola"},
	{"QUEUE_STOP", "Parar Cola"},
	{"SUBSCRIBERS", "Suscriptores"},
	{"PROPAGATION_SCHEDULES", "Planificaciones de Propagación"},
	{"SHOW_STATISTICS", "Estadísticas de Cola"},
	{"DISPLAY_MESSAGES", "Mensajes"},
	{"SHOW_PROPAGATION_STATISTICS", "Mostrar Estadísticas de Propagación"},
	{"PURGE", "Depurar"},
	{"FINISH", "Terminar"},

	{"SETUP_PROPAGATION", "Configurar Propagación"},

	{"QUEUES_TABLE_TIP", "\"Configurar Propagación\" configurará la propagación de flujos sólo entre colas con payload SYS.ANYDATA. Para configurar la propagación que incluya una o más colas sin payload SYS.ANYDATA, seleccione \"Suscriptores\" y \"Planificaciones de Propagación\" de la lista de acciones."},

	{"QUEUES_INSTR", "Introduzca un nombre de esquema para filtrar la lista de colas mostradas en la tabla."},

	{"NORMAL_QUEUE_ID", "Cola Normal"},
	{"NORMAL_ANYDATA_QUEUE", "Cola Normal, Tipo de Dato SYS.ANYDATA"},
	{"NORMAL_FIXED_QUEUE", "Cola Normal, Tipo de Dato Fijo"},
	{"NON_PERSISTENT_QUEUE", "Cola No Persistente"},
	{"EXCEPTION_QUEUE", "Cola de Excepciones"},
	{"NORMAL_ANYDATA_QUEUE_TIP", "Almacena mensajes de cualquier tipo en memoria y en la tabla de colas. Utilice este tipo al configurar procesos de aplicación o de captura de flujos o mensajes en buffer"},
	{"NORMAL_FIXED_QUEUE_TIP", "Almacena mensajes de un tipo fijo en una tabla de colas"},
	{"NON_PERSISTENT_QUEUE_TIP", "Almacena mensajes sólo en memoria y se utiliza generalmente para enviar mensajes a los usuarios conectados"},
	{"EXCEPTION_QUEUE_TIP", "Almacena mensajes que por algún motivo no se pueden recuperar ni procesar"},

	{"QUEUE_TYPE_OPTIONS_INSTR", "Especifique el tipo de cola que desea crear"},
	{"CREATE_QUEUE_OPTIONS_TITLE", "Tipo de Cola"},

	{"CREATE_TABLE_CONDITION_TIP", "Sólo se permite crear la nueva tabla de colas si el tipo de payload de cola es ANYDATA"},

	{"CREATE_NORMAL_QUEUE_TITLE", "Crear Cola: Cola Normal"},
	{"CREATE_TABLE_CONDITION_TIP", "Sólo se permite crear la nueva tabla de colas si el tipo de payload de cola es SYS.ANYDATA"},

	{"QUEUE_PAYLOAD_INSTR", "Especifique el tipo de payload de cola. "
		+ "Si selecciona ANYDATA, puede crear una nueva tabla de colas "
		+ "y especificar un usuario de cola, en cuyo caso esta operación "
		+ "creará la cola y, si es necesario, la tabla de colas, iniciará "
		+ "la cola y configurará al usuario como usuario de cola segura. "
		+ "Si selecciona el payload de tipo Fijo, debe especificar los "
		+ "parámetros asociados."
	},
	{"ANYDATA", "SYS.ANYDATA"},
	{"FIXED", "Fijo"},
	{"QUEUE_TABLE", "Tabla de Colas"},
	{"QUEUE_USER", "Usuario de Cola"},
	{"ENABLE_ENQUEUE", "Activar Poner en Cola"},
	{"ENABLE_DEQUEUE", "Activar Eliminar de Cola"},
	{"MAX_RETRIES", "Máximo de Reintentos"},
	{"MAX_RETRIES_TIP", "Número máximo de reintentos para eliminar un mensaje de la cola "
		+ "en el modo REMOVE tras lo cual se mueve a la cola de excepciones"},
	{"RETRY_DELAY", "Retraso de Reintento (segundos)"},
	{"RETRY_DELAY_TIP", "Retraso entre cada reintento. 0 significa que se puede reintentar "
		+ "el mensaje lo antes posible"},
	{"RETENTION_TIME", "Tiempo de Retención (segundos)"},
	{"RETENTION_TIME_TIP", "Tiempo durante el que se mantiene un mensaje en la tabla de colas "
		+ "tras ser eliminado de la cola. 0 significa que no hay retención"},

	{"CREATE_NEW", "Crear Nuevo"},
	{"QUEUE_PAYLOAD_TYPE", "Tipo de Payload de Cola"},

	{"EXCEPTION_QUEUE_INTRO", "Las colas de excepciones manejan mensajes que por algún motivo no se pueden recuperar ni procesar"},

	{"NON_PERSISTENT_QUEUE_INTRO", "Las colas no persistentes se crean en tablas de colas creadas por el sistema en el esquema especificado."},

	{"ALLOW_MULTI_SUBSCRIBERS", "Permitir Varios Suscriptores"},
	{"NO_WAIT", "Sin Espera"},

	{"QUEUE_START_OPTIONS_INSTR", "Elija Opción Comenzar(s): "},

	{"QUEUE_STOP_OPTIONS_INSTR", "Elija Opción Finalizar(s): "},

	{"ENQ_DEQ_ENABLE_TIP", "Especifica si {0} se debe activar en esta cola"},
	{"ENQ_DEQ_DISABLE_TIP", "Especifica si {0} se debe desactivar en esta cola"},
	{"SECURE_QUEUE_USER", "Se otorgarán privilegios DEQUEUE y ENQUEUE en la cola al usuario especificado y se configurará como usuario de cola segura"},
	{"NO_WAIT_TIP", "Especifica si se espera a que terminen las transacciones pendientes"},

	{"BUFFERED_QUEUE_STATS", "Estadísticas de Cola en Buffer"},
	{"CAPTURE_PROCESS", "Publicador"},
	{"SENDER_QUEUE", "Cola de Remitentes"},
	{"CURR_LCRS", "Mensajes Actuales en Cola"},
	{"CUMM_LCRS", "Total de Mensajes Puestos en Cola en Buffer"},
	{"LAST_LCR_ID", "Identificador de Último Mensaje Puesto en Cola"},
	{"SUBS_PROC_NAME", "Nombre del Suscriptor"},
	{"PROC_TYPE", "Tipo de Suscriptor"},
	{"PROPAGATE", "PROPAGATE"},
	{"APPLY", "APPLY"},
	{"SUBS_ADDR", "Dirección de Suscriptor"},
	{"ADDRESS", "Dirección"},
	{"CUMM_SPILLED_LCRS", "Total de Mensajes Desbordados de Cola en Buffer"},
	{"CUMM_DEQ_LCRS", "Total de Mensajes Eliminados de Cola en Buffer"},
	{"QUEUE_OWNER", "Propietario de la Cola"},
	{"LCRS_MEM", "Mensajes Actuales en Memoria"},
	{"CURR_TOTAL_LCRS", "Total de Mensajes Actuales"},
	{"CURR_SPILLED_LCRS", "Mensajes Desbordados Actuales"},
	{"CUMM_SPILLED_LCRS_TO_DISK", "Mensajes Desbordados a Disco de Cola en Buffer"},
	{"BUFFERED_QUEUE_INSTR", "Las colas en buffer sólo contienen registros de cambios lógicos (LCR) capturados y permiten a la base de datos Oracle optimizar estos mensajes capturados almacenándolos en el buffer en el SGA en lugar de almacenarlos siempre en una tabla de colas. Los mensajes capturados en una cola en buffer se pueden desbordar de memoria si se han mantenido en la cola en buffer durante un período de tiempo sin ser eliminados de la cola, o si no hay espacio suficiente en memoria para mantener todos los mensajes capturados. Los mensajes capturados que se desbordan de memoria se almacenan en la tabla de colas correspondiente. "},
	{"BUFFERED_PUB_INSTR", "Esta tabla muestra las estadísticas relacionadas con los procesos de captura que ponen datos en la cola en buffer."},
	{"BUFFERED_SUBS_INSTR", "Esta tabla muestra las estadísticas relacionadas con los procesos de propagación y aplicación que eliminan datos de la cola en buffer."},
	{"PUBLISHER_STATISTICS", "Estadísticas de Publicador"},
	{"SUBSCRIBER_STATISTICS", "Estadísticas del Suscriptor"},
	{"ENQ_ALREADY_ENABLED", "Poner en Cola ya está activado"},
	{"DEQ_ALREADY_ENABLED", "Eliminar de Cola ya está activado"},
	{"ENQ_ALREADY_DISABLED", "Poner en Cola ya se ha desactivado"},
	{"DEQ_ALREADY_DISABLED", "Eliminar de Cola ya se ha desactivado"},
	{"QUEUE_START_SUC", "{0} se ha iniciado correctamente"},
	{"QUEUE_STOP_SUC", "{0} se ha parado correctamente"},
	{"NO_ACTION_DONE", "No se ha realizado ninguna acción"},

	{"QUEUE_BUFFER_STATS", "Estadísticas de Buffer"},

	{"QUEUE_PROPAGATION_STATS", "Estadísticas de Propagación"},

	{"QUEUE_MESSAGE_STATS", "Estadísticas del Mensaje"},
	{"SHOW_QUEUE_STATISTICS_INTRO", "La siguiente lista proporciona el número de mensajes con diferentes estados de la cola."},
	{"MESSAGES_IN_STATE_WAITING", "Mensajes en estado WAIT"},
	{"MESSAGES_IN_STATE_READY", "Mensajes en estado READY"},
	{"MESSAGES_IN_STATE_EXPIRED", "Mensajes en estado EXPIRED"},
	{"TOTAL_WAIT_TIME", "Tiempo Total de Espera para Mensajes en Estado READY en la Cola (segundos)"},
	{"AVERAGE_WAIT_TIME", "Tiempo Medio de Espera para Mensajes con Estado READY en la Cola (segundos)"},

	{"PROPAGATION_TARGET", "Destino de Propagación"},
	{"PROPAGATION_ENABLED", "Propagación Activada"},
	{"TOTAL_MESSAGES_PROPAGATED", "Total de Mensajes Propagados"},
	{"TOTAL_BYTES_PROPAGATED", "Total de Bytes Propagados"},
	{"TOTAL_TIME_SPENT", "Tiempo Total para Propagar Mensajes (segundos)"},
	{"PROPAGATION_START_TIME", "Hora de Inicio"},
	{"NEXT_SCHEDULED_TIME", "Siguiente Hora Planificada"},
	{"SESSION_ID", "Identificador de Sesión"},
	{"CLUSTER_DATABASE_INSTANCE", "Instancia de Base de Datos de Cluster"},
	{"MSG_CLUSTER_DATABASE_INSTANCE", "Número de instancia de Real Application Clusters que ejecuta esta planificación"},
	{"INITIAL_STATS_TITLE", "Estadísticas Persistentes desde Propagación Inicial"},
	{"INITIAL_BUFFERED_STATS_TITLE", "Estadísticas en Buffer desde Propagación Inicial"},
	{"AVERAGE_MESSAGES_PROPAGATED", "Media de Mensajes Propagados en Ventana de Propagación"},
	{"AVERAGE_PROPAGATED_MESSAGE_SIZE", "Tamaño Medio de Mensajes Propagados en Ventana de Propagación (bytes)"},
	{"AVERAGE_PROPAGATED_MESSAGE_TIME", "Media de Tiempo para Propagar un Mensaje en Ventana de Propagación (segundos)"},
	{"MAX_BYTES_PROPAGATED", "Máximo de Bytes Propagados en Ventana de Propagación"},
	{"MAX_MESSAGES_PROPAGATED", "Máximo de Mensajes Propagados en Ventana de Propagación"},
	{"FAILURES", "Fallos"},
	{"EXECUTION_FAILED_COUNT", "Número de Fallos de Ejecución"},
	{"MSG_EXECUTION_FAILED_COUNT", "La planificación se desactiva si el número de veces que falló la ejecución es mayor a 16. "},
	{"LAST_ERROR_TIME", "Hora del Último Error"},
	{"LAST_ERROR_MESSAGE", "Último Mensaje de Error"},

	{"LOCAL_DATABASE", "Base de Datos Local"},
	{"MANUAL_REFRESH", "Refrescamiento Manual"},
	{"AUTOMATIC_REFRESH", "Refrescamiento de 1 Minuto"},
	{"CREATE_QUEUE_TABLE", "Crear Tabla de Colas"},

	{"MESSAGE_INSTR", "Para filtrar los mensajes, especifique las condiciones y haga clic en IR."},
	{"ID", "Identificador"},
	{"PRIORITY", "Prioridad"},
	{"STATE", "Estado"},
	{"ENQUEUE_TIME", "Tiempo en Cola"},
	{"DEQUEUE_TIME", "Tiempo de Eliminación de Cola"},
	{"CONS_DIFF_STATES", "Consumidores con Diferentes Estados"},
	{"CONSUMER", "Consumidor"},
	{"CONS_NAME", "Nombre del Consumidor"},
	{"CONS_ADDR", "Dirección del Consumidor"},
	{"EXPIRATION_REASON", "Motivo de Vencimiento"},
	{"ALL", "Todo"},

	{"MESSAGE_STATE_PROCESSED", "Procesado"},
	{"MESSAGE_STATE_READY", "Preparado"},
	{"MESSAGE_STATE_UNDELIVERABLE", "No Entregable"},
	{"MESSAGE_STATE_WAITING", "En Espera"},
	{"MESSAGE_STATE_EXPIRED", "Vencido"},
	{"MESSAGE_STATE_SPILLED", "Desbordado"},
	{"MESSAGE_STATE_IN_MEMORY", "En Memoria"},
	{"MESSAGE_STATE_DEFERRED", "Diferido"},
	{"MESSAGE_STATE_DEFERRED_SPILLED", "Desbordado y Diferido"},
	{"MESSAGE_STATE_BUFFERED_EXPIRED", "Vencido en Buffer"},
	{"IS", "es"},
	{"IS_NOT", "no es"},
	{"GREATER_THAN", "mayor que"},
	{"LESS_THAN", "menor que"},
	{"LAST_15_MINS", "En los Últimos 15 Minutos"},
	{"LAST_30_MINS", "En los Últimos 30 Minutos"},
	{"LAST_1_HR", "En la Última Hora"},
	{"LAST_24_HR", "En las Últimas 24 Horas"},
	{"LAST_7_DAYS", "En los Últimos 7 Días"},
	{"MORE_THAN_7_DAYS", "Anterior a los Últimos 7 Días"},
	{"NOT_SPECIFIED", "No Especificado"},

	{"SPECIFIED_SEARCH_CRITERIA", "Criterios de Búsqueda Especificados"},
	{"NO_CONS_FOUND", "No se han encontrado consumidores"},

	{"PURGE_INSTR", "Especifique la condición de depuración para depurar mensajes de la cola. Puede realizar varias depuraciones tanto en las colas persistentes de un solo consumidor como en las de varios consumidores"},
	{"PURGE_BLOCK_INSTR", "Bloquear Todos Elementos Simultáneos de Puesta en Cola y Eliminación de Cola durante el Proceso de Depuración de la Cola"},
	{"PURGE_ALL_MESSAGES", "Depurar Todos los Mensajes"},
	{"PURGE_CONDITIONAL_MESSAGES", "Depurar Mensajes según la Condición Especificada"},
	{"SIMPLE", "Simple"},
	{"ADVANCED", "Avanzado"},
	{"ADVANCED_CONDITION_TIP", "Especifique la condición de depuración con formato de cláusula WHERE de SQL"}, 

	{"MESSAGE_DETAILS", "Estado: {0}"},
	{"CORR_ID", "Identificador de Correlación"},
	{"DELAY", "Retraso"},
	{"EXPIRATION", "Vencimiento (en segundos)"},
	{"ENQ_USER_ID", "Identificador de Usuario de Puesta en Cola"},
	{"ENQ_TRANS_ID", "Identificador de Transacción de Puesta en Cola"},
	{"DEQ_USER_ID", "Identificador de Usuario de Eliminación de Cola"},
	{"DEQ_TRANS_ID", "Identificador de Transacción de Eliminación de Cola"},
	{"RETRY_COUNT", "Recuento de Reintentos"},
	{"EXCEPTION_QUEUE_NAME", "Cola de Excepciones"},
	{"EXCEPTION_QUEUE_OWNER", "Propietario de la Cola de Excepciones"},
	{"DEFAULT", "Valor por Defecto"},
	{"UNAVAILABLE", "No Disponible"},

	{"PURGE_CONFIRMATION", "¿Seguro que desea depurar mensajes de la cola {0}? Esto se enviará como un trabajo. Proporcione las credenciales del host que ejecuta esta base de datos."},

	{"MESSAGE_PURGE_SUC_MSG", "Se ha iniciado la operación de depuración. Haga clic en el enlace para ver el estado de la operación o en Aceptar para volver a la página principal."},

	{"ERROR", "Error"},
	{"MISSING_PROP_INFO", "La información de propagación no puede estar en blanco. "},
	{"PROP_SUCC", "La propagación \"{0}\" se ha creado correctamente. "},
	{"CONFIRMATION", "Confirmación"},
	{"V_QUEUE_NAME", "El nombre de la cola no puede estar vacío"},
	{"V_QTABLE_NAME", "El nombre de la tabla de colas no puede estar vacío"},
	{"V_SCHEMA_NAME", "El nombre del esquema no puede estar vacío"},
	{"V_QTABLE_NAME_FORMAT", "El nombre de la tabla de colas debe tener el formato esquema.nombre_tabla_colas."},
	{"NO_QUEUES_FOUND", "No se ha encontrado ninguna cola"},
	{"NO_MESSAGES_FOUND", "No se ha encontrado ningún mensaje"},
	{"MULTIPLE_SUBSCRIBER_MSG", "La cola {0} no admite varios suscriptores. "},
	{"QUEUE_EXISTS", "La cola {0} ya existe en la base de datos"},
	{"QUEUE_TABLE_EXISTS", "La tabla de colas {0} ya existe en la base de datos. No se pueden especificar parámetros de almacenamiento para una tabla de colas ya existente"},
	{"MESSAGE_PURGE", "Depuración de mensajes"},
	{"MESSAGE_PURGE_JOB_DESC", "Trabajo para depurar mensajes de la cola según las condiciones definidas por el usuario"},

	{"QUEUE_PROPAGATION_ERRORS", "Errores de Propagación de Cola"},
	{"SOURCE_QUEUE", "Cola de Origen"},
	{"DESTINATION", "Destino"},
	{"ERROR_DETAILS", "Detalles de Error de Propagación"},
	{"NO_ERRORS_FOUND", "No se han encontrado errores"},
	{"LAST_ERROR_OCCURED_AT", "Hora del último error "},
	{"FAILURES_IN_CURRENT_PROPAGATION", "Número de fallos en la propagación actual "},
	{"PROPAGATION_ERROR_SEARCH_INSTR", "Introduzca un nombre de cola de origen de propagación o nombre de destino para filtrar la lista de errores de propagación mostrada en la tabla."},
	{"PROPAGATION_ERROR_MESSAGE", "La siguiente tabla muestra todos los errores de propagación de cola en la base de datos actual."},
	{"ERROR_DETAILS_MESSAGE", "Esta página describe el error durante la propagación de la cola {0} al destino {1} "},
	{"STREAMS_OVERVIEW_PAGE", "Visión General de Flujos"},
	{"N_A", "n/a"},
	{"QTABLE_HINT", "Especifique la tabla de colas con el formato esquema.cola_tabla_nombre. "},
	{"SPECIFY_STORAGE_PARAMETERS", "Especificar Parámetros de Almacenamiento"},
	{"CREATE_ANYDATA_QUEUE_INSTR", "Esta página permite la creación de colas de tipo de dato SYS.ANYDATA normales. Se creará la tabla de colas especificada si no existe. Los parámetros de almacenamiento no se aplicarán si se selecciona una tabla de colas existente. "},
	{"CANNOT_ALTER_NP_QUEUE", "La cola {0} no se puede modificar. "},
	{"QUEUE_NOT_SELECTED", "Especifique el nombre de una cola antes de seleccionar un consumidor."},
	{"SEARCH_AND_SELECT_CONS", "Buscar y Seleccionar: Consumidor"},
	{"CONS_FORMAT_MSG", "Especifique el consumidor en el formato nombre:dirección"},
	{"MESSAGES_DISP_NOT_APPLICABLE", "No se pueden mostrar mensajes para colas no persistentes."},
	{"PROP_SCHEDULE_NOT_APPLICABLE", "No se pueden planificar propagaciones para colas no persistentes y de excepciones"},
	{"PURGE_NOT_APPLICABLE", "No se pueden depurar mensajes para colas compatibles con 8.0"},
	{"TABLE_SELECTION", "Haga clic para seleccionar un objeto"},
	{"PROPAGATION_LIST_TABLE", "Tabla de Lista de Propagaciones"},
	{"SHOW_DETAILS", "Mostrar Detalles"},
	{"PAGE_REFRESH", "Página Refrescada "},
	{"PUBLISHER_STATISTICS_TABLE", "Tabla de Estadísticas de Publicador"},
	{"SUBSCRIBER_STATISTICS_TABLE", "Tabla de Estadísticas del Suscriptor"},
	{"PROPAGATION_ERRORS_TABLE", "Tabla de Errores de Propagación de la Cola"}
};
}
