/*
 * Supplies Spanish display text for the queue table screens as string key/value pairs. The _es
 * suffix lets ResourceBundle.getBundle select this class for Spanish locales. ListResourceBundle
 * turns the array from getContents into its key map on first use. Lookups for keys absent here
 * continue to the parent bundle.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class QueueTableMsg_es extends ListResourceBundle { 
  /**
   * Returns the shared static array directly rather than a copy. ListResourceBundle consumes it
   * once, when building the lookup map on the first key request.
   */
  public Object[][] getContents() {
    return contents; 
  }
  /**
   * Rows are {key, text} pairs, and every value is a String, so getString returns text for each
   * listed key. A duplicated key would keep only its last row. QTABLE and QTABLENAME resolve to
   * identical text. RAW and the COMPAT_ entries are left untranslated. The SORT_LIST_INSTR text
   * ends with a space and DELETE_MSG begins with one, and both spaces are returned as part of the
   * value.
   */
  static final Object[][] contents = {
  {"QTABLE", "Tabla de Colas"},
  {"QTABLES", "Tablas de Colas"},
  {"QTABLENAME", "Tabla de Colas"},
  {"SCHEMA", "Esquema"},
  {"TYPE", "Tipo"},
  {"LOB_STORAGE", "Almacenamiento de LOB"},
  {"NUM_QUEUES", "Número de Colas"},
  {"COMPATIBLE", "Compatible"},
  {"USER_COMMENT", "Descripción"},
  {"QUEUE_FEATURE_COMPAT", "Compatibilidad de la Función Cola"},
  {"RAW", "RAW"},
  {"OBJECT", "Objeto"},
  {"VARIANT", "Variante"},
  {"ALLOW_MSG_GROUPING", "Permitir Agrupamiento de Mensajes"},
  {"ALLOW_SUBS", "Permitir Varios Suscriptores"},
  {"PAYLOAD_TYPE", "Tipo de Payload"},
  {"OPTIONS", "Opciones"},
  {"SORT_LIST", "Orden de Clasificación"},
  {"SORT_LIST_INSTR", "Especifique las columnas que se utilizarán como clave de ordenación en orden ascendente. Una vez creada la tabla de colas con un mecanismo de ordenación específico, todas las colas de la tabla heredan los mismos valores por defecto. El orden de una tabla de colas no se puede modificar después de crear la tabla "},
  {"PRIORITY", "Prioridad"},
  {"ENQ_TIME", "Tiempo en Cola"},
  {"COMMIT_TIME", "Hora de Confirmación"},
  {"PRIO_ENQ_TIME", "Prioridad, Tiempo en Cola"},
  {"PRIO_COMMIT_TIME", "Prioridad, Hora de Confirmación"},
  {"ENQ_TIME_PRIO", "Tiempo en Cola, Prioridad"},
  {"COMPAT_80", "Oracle 8.0"},
  {"COMPAT_8i", "Oracle 8.1"},
  {"COMPAT_10", "Oracle 10.0"},  
  {"LOB_ATTR_NAME", "Nombre del Atributo"},
  {"LOB_INSTR", "Especifique parámetros para el almacenamiento de objetos grandes (LOB) en la tabla de colas"},
  {"DEFAULT_LOB_INSTR", "Utilice los mismos atributos de almacenamiento para todos los LOB"},
  {"SPECIFIC_LOB_INSTR", "Utilice atributos de almacenamiento diferentes para cada LOB"},
  {"LOB_ATTRS", "Especificar Atributos LOB"},
  {"SET_DEF_LOB", "Definir Atributos LOB por Defecto"},
  {"SET_SPECIFIC_LOB", "Especificar Atributos LOB"},
  {"DELETE_MSG", " Se pararán y se borrarán automáticamente todas las colas de esta tabla de colas."},
  {"NO_QTABLES_FOUND", "No se ha encontrado ninguna tabla de colas"},
  {"NO_LOBS_FOUND", "No se ha encontrado ningún LOB"},
  {"V_QTABLE_NAME", "El nombre de la tabla de colas no puede estar vacío"},
  {"V_SCHEMA_NAME", "El nombre del esquema no puede estar vacío"},
  {"V_OBJECT_TYPE", "El tipo de objeto no puede estar vacío"},
  {"LOB_ATTR_SUMMARY", "Esta tabla muestra la lista de LOB del payload de tabla de colas"},
  {"SELECT_LOB", "Seleccionar LOB"},
  { "QTABLE_LIST_SUMMARY", "Esta tabla muestra la lista de tablas de colas de la base de datos."},
  {"QTABLE_SELECT", "Seleccionar Tabla de Colas"}
  };
}
