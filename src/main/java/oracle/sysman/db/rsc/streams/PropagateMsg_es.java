/*
 * Supplies Spanish display text for the propagation screens of the streams pages (queue states,
 * propagation statistics, scheduling, errors) as key/value pairs held in one static table.
 * ResourceBundle.getBundle picks this class for a Spanish locale by its _es suffix on the family
 * name, and the ListResourceBundle base class then calls getContents to build its key lookup.
 * Callers ask by key, such as START_TIME or REFRESH, and get the Spanish string back. The keys
 * stay in English and match those of the French bundle in the same family, so a key added to one
 * table needs a row in the other as well.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to hand back its pairs, while lookup,
 * caching and fallback to a parent bundle come from the base class. A key absent here is resolved
 * through the parent chain, and getString throws MissingResourceException when no bundle in that
 * chain has it.
 */
public class PropagateMsg_es
  extends ListResourceBundle
{
  /**
   * Returns the rows that ListResourceBundle turns into its lookup map; each row is {key, text},
   * and a null key or null text in any row makes that load fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
        // Hands out the static array itself rather than a copy, so every call yields the same
        // reference; the base class reads it the first time a key is needed and answers from its
        // own map afterwards.
        return contents;
    }

  /**
   * Row order does not matter for lookup, since the rows are copied into a map keyed by the first
   * column. START_TIME occurs twice with identical text, and the map keeps the later row, so the
   * result is the same either way. SCHEDULE_UPDATED and SUCC_DROPPED hold a {0} slot for a value
   * to be filled in. ERROR_MSG_PVEINT begins and ends with a space because it is a fragment meant
   * to sit between two other strings, for example an entered value before it and a field name such
   * as Latencia after it; trimming it would run the words together.
   */
  static final Object[][] contents = 
    {
      {"WAITING", "Número en Estado WAITING"},
      {"READY", "Número en Estado READY"},
      {"EXPIRED", "Número en Estado EXPIRED"},
      {"TOTAL_WAIT_TIME", "Tiempo Total de Espera en Segundos"},
      {"AVG_WAIT_TIME", "Tiempo Medio de Espera en Segundos"},
      {"BUF_Q_MESG_COUNT", "Número Total de Mensajes Actualmente en Cola en Buffer"},
      {"BUF_Q_SPL_MESG", "Número Actual de Mensajes Desbordados al Disco de Cola en Buffer"},
      {"TOTAL_NUM_OF_MSG_PROPAGATED", "Número Total de Mensajes Propagados"},
      {"TOTAL_NUM_OF_BYTE_PROPAGATED", "Número Total de Bytes Propagados"},
      {"TOTAL_NUM_OF_KBYTE_PROPAGATED", "Número Total de KB Propagados"},
      {"TOTAL_PROP_TIME", "Tiempo Total de Propagación en Segundos"},
      {"MAX_MESG_IN_PROP_WINDOW", "Número Máximo de Mensajes en Ventana de Propagación"},
      {"AVG_MESG_IN_PROP_WINDOW", "Número Medio de Mensajes en Ventana de Propagación"},
      {"MAX_BYTE_IN_PROP_WINDOW", "Número Máximo de Bytes en Ventana de Propagación"},
      {"AVG_BYTE_IN_PROP_WINDOW", "Número Medio de Bytes en Ventana de Propagación"},
      {"AVG_TIME_FOR_SINGLE_MSG", "Tiempo Medio para Propagar un Solo Mensaje, en Segundos"},
      {"NUM_OF_FAILURES", "Número de Fallos en la Propagación Actual"},
      {"LAST_ERROR_OCCURED_TIME", "Hora del Último Error"},
      {"START_TIME", "Hora de Inicio"}, 
      {"PROCESS_NAME", "Nombre del Proceso"}, 
      {"START_TIME", "Hora de Inicio"}, 
      {"SESSION_ID", "Identificador de Sesión"}, 
      {"CLUSTER_DB", "Instancia de Base de Datos de Cluster"},
      {"VIEW_PROP_STATS", "Ver Estadísticas de Propagación"},
      {"QUEUE", "Cola"},
      {"PROPAGATION", "Propagación"},
      {"GENERAL", "General"},
      {"FAILURES", "Fallos"},
      {"MESG_STATS", "Estadísticas del Mensaje"},
      {"PROP_STATS", "Estadísticas de Propagación"},
      {"BUFQ_STATS", "Estadísticas de Cola en Buffer"},
      {"REFRESH", "Refrescar"},
      {"READ", "Estado READY"},
      {"WAIT", "Estado WAITING"},
      {"EXPD", "Estado EXPIRED"},
      {"BQMC", "Total de Mensajes"},
      {"BQSM", "Mensajes Desbordados"},
      {"NOMSGS", "Número de Mensajes"},
      {"BUFF_Q", "Cola en Buffer"},
      {"PERS_Q", "Cola Persistente"},
      {"CHART_INFO", "Gráfico de serie temporal que muestra el número de mensajes con el estado Preparado, En Espera y Vencido."},
      {"STRM_MSG", "Flujos"},
      {"CAPTURE", "Captura"},
      {"PROPAGATE",  "Propagación"},
      {"APPLY", "Aplicación"},
      {"MSGNG", "Mensajes"},
      {"PROPAGATE_INFO", "Tabla que muestra todas las propagaciones de esta base de datos."},
      {"VIEW", "Ver"},
      {"DELETE", "Suprimir"},
      {"STATISTICS", "Estadísticas"},
      {"NAME", "Nombre"},
      {"DATABASE", "Base de Datos"},
      {"PVRULESET", "Juego de Reglas Positivas"},
      {"NVRULESET", "Juego de Reglas Negativas"},
      {"SOURCEQ", "Cola de Origen"},
      {"DEST_DB_LINK", "Enlace de Base de Datos Destino"},
      {"STATUS", "Estado"},
      {"STATE", "Estado"},
      {"NO_FAIL", "Fallos desde Inicio"},
      {"MOST_RECENT_ERROR", "Error"},
      {"RELATED_LINKS", "Enlaces Relacionados"},
      {"STREAMS_REPL_SETUP_WIZ", "Asistente de Replicación Global, de Esquemas, Tablas y Subjuegos de Streams"},
      {"STREAMS_TBLSPC_REPL_SETUP_WIZ", "Asistente de Replicación de Tablespaces de Streams"},
      {"REM_STRM_CONF", "Eliminar Configuración de Streams"},
      {"SELECT_ONE_PROP", "Seleccionar Propagación"},
      {"ERROR", "Error"},
      {"ERROR_INFO", "Esta página muestra el error más reciente con la fecha y la hora."},
      {"ERROR_DATE", "Fecha del Error"},
      {"ERROR_TIME", "Hora"},
      {"ERROR_MSG", "Mensaje de Error"},
      {"OK", "Aceptar"},
      {"TITLE", "Estado"},
      {"CURRENT_STATUS", "Estado Actual"},
      {"ENABLED", "Activado"},
      {"DISABLED", "Desactivado"},
      {"IMMEDIATELY", "Inmediatamente"},
      {"LATER", "Más Tarde"},
      {"DATE", "Fecha"},
      {"EXAMPLE", "(Ejemplo: 02/16/2004)"},
      {"TIME", "Hora"},
      {"AM", "AM"},
      {"PM", "PM"},
      {"NEXT_TIME", "Siguiente Hora"},
      {"SIMPLE", "Simple"},
      {"REPEAT_PROP", "Repetir Propagación"},
      {"BY_SECS", "Por Segundos"},
      {"BY_MINS", "Por Minutos"},
      {"BY_HRS", "Por Horas"},
      {"BY_DAYS", "Por Días"},
      {"FREQUENCY", "Frecuencia"},
      {"ADVANCED", "Avanzado"},
      {"ADVANCED_INFO", "Introduzca la función que evaluará la siguiente hora de propagación."},
      {"DURATION_OF_PROP", "Duración de la Propagación"},
      {"INFINITE", "Infinito"},
      {"FINITE", "Finito"},
      {"DURATION", "Duración"},
      {"SECS", "Segundos"},
      {"MINS", "Minutos"},
      {"HOURS", "Horas"},
      {"DAYS", "Días"},
      {"LATENCY", "Latencia"},
      {"LATENCY_INFO", "Durante una ventana de propagación, si no hay mensajes que propagar al destino especificado, el proceso de la cola de trabajos no comprobará si hay mensajes durante el período de latencia especificado. Si la latencia es 0, el proceso de la cola de trabajos esperará a que se pongan mensajes en cola para el destino. Cuando un mensaje se ponga en cola, se propagará. Especifique este parámetro para optimizar el consumo de recursos."},
      {"SPECIFY_MAX_TIME" , "Especifique el tiempo máximo que debe esperar hasta que se propaga un mensaje después de ponerlo en cola."},
      {"CANCEL", "Cancelar"},
      {"ERROR_MSG_PVEINT" , " no es un entero positivo válido. Introduzca un valor entero positivo para "},
      {"DROP_PROPAGATE_WARN" , "¿Seguro que desea suprimir la propagación?"},
      {"YES", "Sí"},
      {"NO", "No"},
      {"SCHEDULE_UPDATED" , "Planificación correctamente actualizada para la propagación \"{0}\" "},
      {"SUCC_DROPPED" , "La propagación {0} se ha suprimido correctamente "},
      {"UPDATE_MSG", "Mensaje de Actualización"},
      {"TIMESTAMP", "Último Refrescamiento"},
      {"VIEW_DATA", "Ver Datos"},
      {"NO_ITEM_FOUND", "No se ha encontrado ningún dato"},
      {"MANUALLY", "Manualmente"},
      {"AUTOMATIC", "Automáticamente (cada 60 segundos)"},
      {"VIEW_PROP_DETAILS", "Ver Detalles de Propagación"}    
};
}
