package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Like the German bundle, derives from ListResourceBundle itself and not from AdvisorTasksMsg, so
 * other entries reach it only through the parent chain that ResourceBundle.getBundle builds for a
 * locale. The _es suffix is what makes getBundle choose this class for Spanish. A key absent from
 * every bundle in that chain ends in MissingResourceException.
 */
public class AdvisorTasksMsg_es extends ListResourceBundle {

  /**
   * Called by ListResourceBundle when the first key is requested, and each inner array is read as
   * key at index 0 and value at index 1. Texts with slots need their values filled in after
   * lookup. For example, RESCHEDULE_WARNING_MSG filled with the task name T1 for both {0} and {1}
   * gives "...datos intermedios de la tarea T1 se eliminarán ... ¿Seguro que desea replanificar la
   * tarea T1?". Likewise, a lowercase _OP word such as "suprimir" passed as {0} of NOT_OWNER_ERROR
   * reads "Sólo puede suprimir la tarea de la que es propietario".
   */
  public Object[][] getContents() {
    // Hands back the static array itself rather than a copy, so every instance of this class
    // shares one table. The pairs are copied into the bundle's lookup map on first use, so a later
    // change to the array would go unseen by a bundle that has already answered a lookup.
    return contents;
  }

  /**
   * Must stay public with no parameters, since ResourceBundle.getBundle creates bundle classes
   * reflectively through such a constructor. Class initialisation has already set up the static
   * contents table before this body runs.
   */
  public AdvisorTasksMsg_es() {
    // Runs ListResourceBundle's constructor, which leaves the lookup map unbuilt until the first
    // key request, so creating the bundle does no work with the table.
    super();
  }

  /**
   * The resource bundle contents
   */
  static final Object [][] contents = {

    // ----- Global Titles/Headers & standard labels/messages --
    { "ALL_ADVISOR_TASKS", "Todas las Tareas del Asesor" },
    { "ADVISORY_CENTRAL", "Central de Asesores" },
    { "SEARCH_DESC", "Seleccione un tipo de asesor y, opcionalmente, introduzca un nombre de tarea para filtrar los datos " +
                     "que aparecen en el juego de resultados." },
    { "ADVISORS", "Asesores" },
    { "ADVISOR_TASKS", "Tareas del Asesor" },
    { "SEARCH", "Buscar" },
    { "RESULT", "Resultados" },
    { "ADVISOR_DEFAULT_SETTING", "Valores por Defecto del Asesor" },

    // ------ Labels, Titles, Headers --------
    { "DATA_RETRIEVED", "Recopilado de Destino "},

    // ------ table columns or fields --------
    { "ADVISORY_TYPE", "Tipo de Asesor" },
    { "NAME", "Nombre" },
    { "INST_NUM", "N\u00FAmero de Instancia" },
    { "DESCRIPTION", "Descripci\u00F3n" },
    { "USER", "Usuario" },
    { "STATUS", "Estado" },
    { "START_TIME", "Hora de Inicio" },
    { "END_TIME", "Hora de Finalizaci\u00F3n" },
    { "EXPIRES_IN", "Vence en (d\u00EDas)" },
    { "DAYS", "d\u00EDas" },

    // ----- General Messages --------
    { "NO_ITEM_FOUND", "(No se ha encontrado ning\u00FAn elemento)" },

    // ----- Search region specific items --------
    { "ADVISORY_TYPE_LABEL", "Tipo de Asesor" },
    { "ALL_TYPES", "Todos los Tipos" },
    { "TASK_NAME_LABEL", "Nombre de la Tarea" },
    { "ADVISOR_RUNS", "Ejecuciones de Asesor" },
    { "LAST_RUN", "\u00DAltima Ejecuci\u00F3n" },
    { "LAST_24_HOURS", "\u00DAltimas 24 Horas" },
    { "LAST_7_DAYS", "\u00DAltimos 7 D\u00EDas" },
    { "ALL", "Todo" },

    // ---- results region ----
    { "ACTION_LABEL", "Acciones" },

    { "VIEW_BTN", "Ver Definici\u00F3n" },
    { "VIEW_RESULT_BTN", "Ver Resultado" },
    { "EDIT_BTN", "Editar" },
    { "DELETE_BTN", "Suprimir" },
    { "CREATE_LIKE", "Crear como" },
    { "RESCHEDULE", "Replanificar" },
    { "INTERRUPT", "Interrumpir" },
    { "CANCEL", "Cancelar" },
    { "RESET", "Restablecer" },
    { "CHANGE_EXPIRATION", "Cambiar Vencimiento" },

    // ------ Confirmation -------

    { "GO_BTN", "Ir" },

    { "DELETE_WARNING_MSG", "\u00BFSeguro que desea suprimir la tarea {0}?" },
    { "INTERRUPT_WARNING_MSG", "\u00BFSeguro que desea interrumpir la tarea {0} ?" },
    { "CANCEL_WARNING_MSG", "\u00BFSeguro que desea cancelar la tarea {0}?" },
    { "RESET_WARNING_MSG", "\u00BFSeguro que desea restablecer la tarea {0}?" },
    { "RESCHEDULE_WARNING_MSG", "Todas las recomendaciones y los datos intermedios de la tarea {0} se eliminar\u00E1n " +
                                   "despu\u00e9s replanificar la tarea. \u00BFSeguro que desea replanificar la tarea {1}?" },

    { "DELETE_CONFIRM_MSG", "La tarea {0} se ha suprimido correctamente" },
    { "INTERRUPT_CONFIRM_MSG", "La tarea {0} se ha interrumpido correctamente" },
    { "CANCEL_CONFIRM_MSG", "La tarea {0} se ha cancelado correctamente" },
    { "RESET_CONFIRM_MSG", "La tarea {0} se ha restablecido correctamente" },
    { "CHANGE_EXPIRATION_CONFIRM_MSG", "El d\u00EDa de vencimiento de la tarea {0} se ha cambiado a {1}" },
    { "RESCHEDULE_CONFIRM_MSG", "La tarea {0} se ha replanificado correctamente" },


    // ----- operational sequence ------
    { "DELETE_OP", "suprimir"  },
    { "INTERRUPT_OP", "interrumpir"  },
    { "CANCEL_OP", "cancelar"  },
    { "RESET_OP", "restablecer"  },
    { "EDIT_OP", "editar" },
    { "VIEW_OP", "ver" },
    { "VIEW_RESULT_OP", "ver resultado" },
    { "CREATE_LIKE_OP", "crear como" },
    { "RESCHEDULE_OP", "replanificar" },
    { "CHANGE_EXPIRATION_OP", "cambiar vencimiento" },

    // ----- error messages -------
    { "NOT_OWNER_ERROR", "S\u00F3lo puede {0} la tarea de la que es propietario" },
    { "TASK_NOT_RUNNING_ERROR", "S\u00F3lo puede {0} la tarea que se est\u00E1 ejecutando actualmente" },
    { "RESCHEDULE_INVALID", "No se puede replanificar una tarea cuando est\u00E1 {0}" },
    { "MUST_RESET", "Debe restablecer la tarea al estado INICIAL antes de replanificarla" },
    { "NOT_SUPPORTED_OP", "El tipo de asesor de la tarea seleccionada no soporta la operaci\u00F3n {0}" },
    { "INVALID_VALUE", "Valor de entrada no v\u00E1lido. Introduzca un entero positivo." },
    { "NO_SELECTION_ERROR", "No se ha seleccionado ninguna tarea. Seleccione una tarea para realizar la operaci\u00F3n" },

    { "RESCHEDULE_PAGE", "Replanificar" },
    { "CHANGE_EXPIRATION_PAGE", "Cambiar Vencimiento" },
    { "EXPIRES_IN_LABEL", "Vence en (d\u00EDas)" },


    // ---- Task status/stage
    { "CREATED", "CREATED" },
    { "SCHEDULED", "SCHEDULED" },
    { "RUNNING", "RUNNING" },
    { "INTERRUPTED", "INTERRUPTED" },
    { "CANCELLED", "CANCELLED" },
    { "COMPLETED", "COMPLETED" },
    { "ERROR", "ERROR" },
    { "JOB_FAILED", "JOB FAILED" },
    { "JOB_STOPPED", "JOB STOPPED" },
    { "GLOBAL", "Global" },
    { "MEMORY_ADVISOR", "Asesor de Memoria" },
    { "MTTR_ADVISOR", "Asesor de MTTR" },

    // ----- view task for additional labels ---------
    { "TUNING_MODE", "Modo del Asesor" },
    { "STARTED", "Iniciado" },
    { "ENDED", "Terminado" },
    { "TIME_LIMIT", "L\u00EDmite de Tiempo (segundos)" },
    { "TASK_STATUS", "Estado" },
    { "RUNNING_TIME", "Tiempo de Ejecuci\u00F3n (segundos)" },

    // ----- view task for additional labels ---------
    { "SECONDS", "(segundos)" },
    { "TASK_ERROR", "Error de Tarea" },
    { "SCHED_JOB", "Trabajo del Planificador" },
    { "RUNNING_TASK_INVALID_OP", "No puede {0} una tarea en ejecuci\u00F3n." },


    // ---- change default expiration days ----
    { "CHANGE_DEFAULT_EXPIRATION", "Cambiar Vencimiento por Defecto" },
    { "SET_DEFAULT_EXPIRATION_DESC", "N\u00FAmero de d\u00EDas que se mantienen las tareas en la base de datos antes de depurarlas." },
    { "CHANGE_DEFAULT_EXPIRATION_CONFIRM", "El d\u00EDa de vencimiento por defecto ha cambiado a {0}." },
    { "EXPIRED", "Vencido" },
    { "DURATION", "Duraci\u00F3n (segundos)" },

    { "CHANGE_GLOBAL_PARAMETERS", "Cambiar Par\u00e1metros por Defecto" },
    { "ALL_TASK_PARAMETERS", "Todos los Par\u00e1metros de Tarea" },
    { "ADDM_TASK_PARAMETERS", "Par\u00e1metros de Tarea ADDM" },
    { "DBIO_EXPECTED", "Latencia Esperada de E/S de Base de Datos (microsegundos)" },
    { "SET_DBIO_EXPECTED_DESC", "El valor debe ser el tiempo medio en microsegundos que tarda en leer un " +
                                "\u00fanico bloque de base de datos." },
    { "CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM", "La E/S esperada por defecto de la base de datos ha cambiado a {0}." },
    { "NO_DEF_PARAM_CHANGE_MESSAGE", "No se han realizado cambios en los par\u00e1metros de tarea por defecto" },
    { "CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "Los par\u00e1metros de tarea por defecto se han cambiado correctamente." },

    // ----- view only show error message empty results in the task detail page
    {"REMOTE_INSTNACE_NOT_AVAILABLE", "La instancia de la tarea seleccionada no est\u00E1 disponible. "+
     "Compruebe el estado de esa instancia y vuelva a intentarlo."},

    // ----- During create error message to indicate insufficient privileges.
    { "INSUFFICIENT_PRIVS_WARNING_R2", "No tiene privilegios " +
       "suficientes para ejecutar los asesores. Debe tener el rol OEM_ADVISOR " +
       "para poder hacerlo." },
    { "INSUFFICIENT_PRIVS_WARNING", "No tiene privilegios " +
       "suficientes para ejecutar los asesores. Debe tener los privilegios " +
       "ADVISOR, CREATE JOB y ADMINISTER SQL TUNING SET para poder hacerlo." },
    { "NO_EXEC_WR_PRIV", "Debe tener privilegio EXECUTE en DBMS_WORKLOAD_REPOSITORY " +
       "para terminar la tarea." },

    { "SEARCH_HINT", "Por defecto, la b\u00fasqueda devuelve todas las coincidencias en may\u00fasculas " +
                     "que comienzan por la cadena introducida. Para ejecutar una b\u00fasqueda de " +
                     "coincidencia exacta o sensible a may\u00fasculas/min\u00fasculas, introduzca la " +
                     "cadena de b\u00fasqueda entre comillas. Puede utilizar el car\u00e1cter comod\u00edn (%) " +
                     "en la cadena entrecomillada." },
  };

}
