/*
 * Supplies Spanish text for a Top Consumers database monitoring page as a table of key/value
 * pairs. The texts cover column labels, action names, confirmation and error messages, and help
 * paragraphs. Because it extends ListResourceBundle and its name ends in _es,
 * ResourceBundle.getBundle returns it when a caller asks for the base name
 * oracle.sysman.db.rsc.inst.TopConsumersMsg with a Spanish locale. The JDK class then answers
 * getString and getObject lookups from the pairs that getContents hands back. Some values carry
 * numbered placeholders such as {0} and {1}, so the caller must format them with matching
 * arguments before display.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle looks this class up by reflection, so it stays public with the implicit
 * no-argument constructor. The class adds no lookup logic of its own: handleGetObject and getKeys
 * are inherited and work on the pairs from getContents. A key absent here is searched for in the
 * parent bundle chain that ResourceBundle sets up. If no bundle in that chain has the key,
 * getString throws MissingResourceException rather than returning null.
 */
public class TopConsumersMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and copies the pairs into its
   * own lookup table. Each key is cast to String, and a null key or value raises
   * NullPointerException at that point. When a key occurs more than once, the later pair
   * overwrites the earlier one, so only the last value for a key is ever returned.
   */
  public Object[][] getContents() 
  { 
      // Returns the shared static array itself, not a copy. Any caller that mutates it changes the
      // data for every later load in the same class loader.
      return contents; 
  } 
  
  static final Object[][] contents = 
  {
    // LABELS FOR PAGE
    {"SERVICE", "Servicio"},
    {"MODULE", "Módulo"},
    {"ACTION", "Acción"},
    {"CLIENT_ID", "Identificador de Cliente"},
    {"ELAPSED_TIME_DELTA", "Tiempo Transcurrido Delta (segundos)"},
    {"CPU_TIME_DELTA", "Tiempo de CPU Delta (segundos)"},
    {"PHYSICAL_IO_DELTA", "E/S Física Delta (bloque)"},
    {"ELAPSED_TIME_CUMUL", "Tiempo Transcurrido Acumulativo (segundos)"},
    {"CPU_TIME_CUMUL", "Tiempo de CPU Acumulativo (segundos)"},
    {"PHYSICAL_IO_CUMUL", "E/S Física Acumulativa (bloque)"},
    {"ENABLE_SQL_TRACE", "Activar Rastreo SQL"},
    {"DISABLE_SQL_TRACE", "Desactivar Rastreo SQL"},
    {"ENABLE_STAT_AGGR", "Activar Agregación"},
    {"DISABLE_STAT_AGGR", "Desactivar Agregación"},
    {"VIEW_SQL_TRACE_FILE", "Ver Archivo de Rastreo SQL"},
    {"SQL_TRACE_ADMIN", "Activar/Desactivar Rastreo SQL"},
    {"STAT_AGGR_ADMIN", "Activar/Desactivar Agregación"},
    {"SESSION_FAILED_TO_ENABLE_SQL_TRACE", "Fallo al activar el rastreo SQL para la sesión ({0},{1})."}, 
    {"SESSION_FAILED_TO_DISABLE_SQL_TRACE", "Fallo al desactivar el rastreo SQL para la sesión ({0},{1})."},
    {"FAILED_TO_ENABLE_SQL_TRACE", "Fallo al activar el rastreo SQL."},
    {"FAILED_TO_DISABLE_SQL_TRACE", "Fallo al desactivar el rastreo SQL."},
    {"FAILED_TO_ENABLE_STAT_AGGR", "Fallo al activar la agregación de estadísticas."},
    {"FAILED_TO_DISABLE_STAT_AGGR", "Fallo al desactivar la agregación de estadísticas."},
    {"SQL_TRACE_ENABLED", "Rastreo SQL Activado"},
    {"ENABLE_SQL_TRACE_INST", "Active el rastreo SQL en todas las instancias de la base de datos de cluster o especifique una instancia en la que activar el rastreo SQL."},
    {"DISABLE_SQL_TRACE_INST", "Desactive el rastreo SQL en todas las instancias de la base de datos de cluster o especifique una instancia en la que desactivar el rastreo SQL. Si se ha activado el rastreo en todas las instancias, se debe desactivar en todas. Si se ha activado en instancias concretas, se debe desactivar por separado para cada instancia."},
   {"SWITCH_CONSUMER_GROUP", "Cambiar Grupo de Consumidores"},
    {"ACTIONS", "Acciones"},

    {"SERVICE_DETAILS", "Servicio: {0}"},
    {"SM_DETAILS", "Módulo: {0}"},
    {"SMA_DETAILS", "Acción: {0}"},
    {"CLIENT_DETAILS", "Cliente: {0}"},

    {"NAME", "Nombre"},
    {"DELTA_VAL", "Valor Delta"},
    {"CUMUL_VAL", "Valor Acumulativo"},
    {"MODULE_BREAKDOWN", "Módulos"},
    {"ACTION_BREAKDOWN", "Acciones"},
    {"AGGR_ENABLED", "Agregación Activada"},

    {"WAITS", "Esperas"},
    {"BINDS", "Enlaces"},
    
	{"INSTANCE_NAME", "Instancia" }, 		

    {"MULTI_SEL_FOR_VIEW_SQL_TRACE", "Sólo puede visualizar un archivo de rastreo SQL al mismo tiempo. Seleccione un único elemento y vuelva a intentarlo."},
    {"VIEW_SQL_TRACE_INST_SERV", "Oracle proporciona una herramienta denominada Trace Analyzer para recopilar los datos de rastreo de un identificador determinado y producir un único archivo de salida. El comando para generar el archivo de rastreo de salida para el servicio {0} es como el que se indica a continuación:\n"},
    {"VIEW_SQL_TRACE_INST_SM", "Oracle proporciona una herramienta denominada Trace Analyzer para recopilar los datos de rastreo de un identificador determinado y producir un único archivo de salida. El comando para generar el archivo de rastreo de salida para el servicio {0}, módulo {1} es como el que se indica a continuación:\n"},
    {"VIEW_SQL_TRACE_INST_SMA", "Oracle proporciona una herramienta denominada Trace Analyzer para recopilar los datos de rastreo de un identificador determinado y producir un único archivo de salida. El comando para generar el archivo de rastreo de salida para el servicio {0}, módulo {1}, acción {2} es como el que se indica a continuación:\n"},
    {"VIEW_SQL_TRACE_INST_CLIENT", "Oracle proporciona una herramienta denominada Trace Analyzer para recopilar los datos de rastreo de un identificador determinado y producir un único archivo de salida. El comando para generar el archivo de rastreo de salida para el cliente {0} es como el que se indica a continuación:\n"},
    {"TKPROF_INST", "El archivo de salida producido por Trace Analyzer puede ser difícil de interpretar. Puede utilizar TKPROF para formatear los datos. TKPROF proporciona estadísticas tabuladas para cada sentencia SQL. También puede mostrar la explicación del plan para cada sentencia."},

    {"SESSION_SUCCEED_TO_ENABLE_SQL_TRACE", "El rastreo SQL se ha activado correctamente para la sesión ({0},{1})."}, 
    {"SESSION_SUCCEED_TO_DISABLE_SQL_TRACE", "El rastreo SQL se ha desactivado correctamente para la sesión ({0},{1})."},
    {"SUCCEED_TO_ENABLE_SQL_TRACE", "El rastreo SQL se ha activado correctamente para los elementos seleccionados."},
    {"SUCCEED_TO_DISABLE_SQL_TRACE", "El rastreo SQL se ha desactivado correctamente para los elementos seleccionados."},
    {"SUCCEED_TO_ENABLE_STAT_AGGR", "La agregación de estadísticas se ha activado correctamente para los elementos seleccionados."},
    {"SUCCEED_TO_DISABLE_STAT_AGGR", "La agregación de estadísticas se ha desactivado correctamente para los elementos seleccionados."},
    {"SUCCEED_TO_DISABLE_STAT_AGGR", "La agregación de estadísticas se ha desactivado correctamente para los elementos seleccionados."},

    {"SQL_TRACE_ENABLE_SM", "Activar Rastreo SQL para Servicio/Módulos"},
    {"SQL_TRACE_ADMIN_INST_SM", "A continuación se muestra una lista de los servicios/módulos que están activados actualmente para el rastreo SQL. Para activar el rastreo SQL para un servicio/módulo que no está incluido en esta lista, haga clic en el botón Agregar para agregarlos al final. Para desactivar el rastreo SQL para un módulo/servicio que está activado actualmente, seleccione el servicio/módulo y haga clic en el botón Suprimir."},
    {"MODULE_MISSING", "Falta el nombre del módulo de la fila:{0}."},
    {"DUPLICATE_SM", "La fila {0} tiene nombres duplicados como la fila anterior."},   
    {"SM", "Servicio/Módulo"},
    {"SMA", "Servicio/Módulo/Acción"},
    {"CLIENT", "Cliente"},

    {"SQL_TRACE_ENABLE_SMA", "Activar Rastreo SQL para Servicio/Módulo/Acciones"},
    {"SQL_TRACE_ADMIN_INST_SMA", "A continuación se muestra una lista de los servicios/módulos/acciones que están activados actualmente para el rastreo SQL. Para activar el rastreo SQL para un servicio/módulo/acción que no está incluido en esta lista, haga clic en el botón Agregar para agregarlos al final. Para desactivar el rastreo SQL para un servicio/módulo/acción que está activado actualmente, seleccione el servicio/módulo/acción y haga clic en el botón Suprimir."},
    {"ACTION_MISSING", "Falta el nombre de la acción de la fila:{0}."},
    {"DUPLICATE_SMA", "La fila {0} tiene nombres duplicados como la fila anterior."},

    {"SQL_TRACE_ENABLE_CLIENT", "Activar Rastreo SQL para Clientes"},
    {"SQL_TRACE_ADMIN_INST_CLIENT", "A continuación se muestra una lista de los clientes que están activados actualmente para el rastreo SQL. Para activar el rastreo SQL para un cliente que no está incluido en esta lista, haga clic en el botón Agregar para agregarlo al final. Para desactivar el rastreo SQL para un cliente que está activado actualmente, seleccione el cliente y haga clic en el botón Suprimir."},
    {"CLIENT_MISSING", "Falta el identificador de cliente de la fila: {0}."},
    {"DUPLICATE_CLIENT", "La fila {0} tiene nombres duplicados como la fila anterior:"},

    {"STAT_AGGR_ENABLE_SM", "Activar Agregación de Estadísticas para Servicio/Módulos"},
    {"STAT_AGGR_ADMIN_INST_SM", "A continuación se muestra una lista de los servicios/módulos que están activados actualmente para la agregación de estadísticas. Para activar la agregación de estadísticas para un servicio/módulo que no está incluido en esta lista, haga clic en el botón Agregar para agregarlos al final. Para desactivar la agregación de estadísticas para un módulo/servicio que está activado actualmente, seleccione el servicio/módulo y haga clic en el botón Suprimir."},

    {"STAT_AGGR_ENABLE_SMA", "Activar Agregación de Estadísticas para Servicio/Módulo/Acciones"},
    {"STAT_AGGR_ADMIN_INST_SMA", "A continuación se muestra una lista de los servicios/módulos/acciones que están activados actualmente para la agregación de estadísticas. Para activar la agregación de estadísticas para un servicio/módulo/acción que no está incluido en esta lista, haga clic en el botón Agregar para agregarlos al final. Para desactivar la agregación de estadísticas para un módulo/servicio/acción que está activado actualmente, seleccione el servicio/módulo/acción y haga clic en el botón Suprimir."},

    {"STAT_AGGR_ENABLE_CLIENT", "Activar Agregación de Estadísticas para Clientes"},
    {"STAT_AGGR_ADMIN_INST_CLIENT", "A continuación se muestra una lista de los clientes que están activados actualmente para la agregación de estadísticas. Para activar la agregación de estadísticas para un cliente que no está incluido en esta lista, haga clic en el botón Agregar para agregarlo al final. Para desactivar la agregación de estadísticas para un cliente que está activado actualmente, seleccione el cliente y haga clic en el botón Suprimir."},

    {"ACT_PCT_5_MIN", "Actividad (Porcentaje durante los Últimos 5 Minutos)"},  

    {"ACTIVE_SMA", "Acciones Activas"},
    {"ENABLED_SMA", "Acciones con Agregación Activada"},

    {"ACTIVE_SM", "Módulos Activos"},
    {"ENABLED_SM", "Módulos con Agregación Activada"},

    {"ACTIVE_SERVICE", "Servicios Activos"},
    {"ENABLED_SERVICE", "Servicios con Agregación Activada"},

    {"ACTIVE_CLIENT", "Clientes Activos"},
    {"ENABLED_CLIENT", "Clientes con Agregación Activada"},

    {"STAT_UNAVAILABLE_SERVICE", "Los datos estadísticos no están disponibles porque la agregación de estadísticas no está activada para el servicio seleccionado"},
    {"STAT_UNAVAILABLE_SM", "Los datos estadísticos no están disponibles porque la agregación de estadísticas no está activada para el módulo seleccionado"},
    {"STAT_UNAVAILABLE_SMA", "Los datos estadísticos no están disponibles porque la agregación de estadísticas no está activada para la acción seleccionada"},
    {"STAT_UNAVAILABLE_CLIENT", "Los datos estadísticos no están disponibles porque la agregación de estadísticas no está activada para el cliente seleccionado"},

    {"TOP_MODULES", "Módulos Principales"},
    {"TOP_ACTIONS", "Acciones Principales"},
    {"TOP_MODULES_BY_SERVICE", "Módulos Principales (por Servicio)"},
    {"TOP_ACTIONS_BY_MODULE_BY_SERVICE", "Acciones Principales (por Módulo) (por Servicio)"},

    {"ADD_MODULE", "Agregar Módulo"},
    {"ADD_ACTION", "Agregar Acción"},
    {"ADD_CLIENT", "Agregar Cliente"},
    {"ADD_ANOTHER_ROW", "Agregar Otra Fila"},
    {"ADD_MODULE_TEXT", "Al agregar un módulo a la siguiente lista, el módulo se activará para la agregación."},
    {"ADD_ACTION_TEXT", "Al agregar una acción a la siguiente lista, la acción se activará para la agregación."},
    {"ADD_CLIENT_TEXT", "Al agregar un cliente a la siguiente lista, el cliente se activará para la agregación."},
    {"UNNAMED", "Sin Nombre"},    
    {"ENABLED_MODULE", "Módulos Activados"},
    {"ENABLED_ACTION", "Acciones Activadas"},    
    {"TRACE_WITH_WAIT", "Rastreo con Información de Espera"},
    {"TRACE_WITH_BIND", "Rastreo con Información de Enlace"},    
    
    {"NO_SELECTION", "No hay ninguna selección."},   
    
    {"NOP_ENABLE_SQL_TRACE", "El rastreo SQL ya se ha activado para los elementos seleccionados."},
    {"NOP_DISABLE_SQL_TRACE", "El rastreo SQL ya se ha desactivado para los elementos seleccionados."},
    {"NOP_ENABLE_STAT_AGGR", "La agregación de estadísticas ya se ha activado para los elementos seleccionados."},
    {"NOP_DISABLE_STAT_AGGR", "La agregación de estadísticas ya se ha desactivado para los elementos seleccionados."},

    {"RAC_TOP_CONSUMERS", "Consumidores Principales de Base de Datos de Cluster"}, 
    {"ACTIVE_MODULE", "Módulos Activos"}, 
    {"ACTIVE_ACTION", "Acciones Activas"}, 
    
    {"NO_SERVICES_FOUND", "No se ha encontrado ningún servicio"}, 
    {"NO_MODULES_FOUND", "No se ha encontrado ningún módulo"}, 
    {"NO_ACTIONS_FOUND", "No se ha encontrado ninguna acción"}, 
    {"NO_CLIENTS_FOUND", "No se ha encontrado ningún cliente"},
    
    {"RAC_RUNNING_INSTANCE_LIST_SERVICE", "Instancias en Ejecución en Servicio en este Servicio"},
    {"RAC_RUNNING_INSTANCE_LIST_MODULE", "Instancias en Ejecución en Servicio en este Módulo"},
    
    {"SERVICE_ADMIN_LINKTEXT", "Servicios de Base de Datos Gestionados por Cluster"},    

  }; 
}
