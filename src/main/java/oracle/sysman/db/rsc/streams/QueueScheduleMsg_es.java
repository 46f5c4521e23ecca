/*
 * Supplies Spanish display text for the propagation-schedule screens as a standard
 * ListResourceBundle. ResourceBundle.getBundle chooses it for a Spanish locale from the _es suffix
 * on the shared base name. Lookups go through a map that ListResourceBundle fills from getContents
 * on first use. A screen that asks for a key missing here falls back to the parent bundle
 * getBundle attached, and a key absent from the whole chain ends in MissingResourceException.
 * Callers only need the keys; which language comes back depends on the locale passed to getBundle.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/*
 * This class contains constant messages used by the pages that deal with
 * the management of the propagation schedules.
 */
public class QueueScheduleMsg_es extends ListResourceBundle
{
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents()
  {
    // Gives ListResourceBundle the static table directly, with no defensive copy, so all instances
    // share one set of rows. The superclass reads the table when it first needs a key and then
    // serves later lookups from its own map. A null key or value, or a row without two elements,
    // makes that first load fail with an exception instead of yielding a partial bundle.
    return contents;
  }

  /**
   * Rows map the same keys used by the German, French and Italian bundles to Spanish text, so
   * whichever of these locales is chosen, a caller's key resolves. Keys must match character for
   * character, since lookup is an exact String match. AM and PM keep the same text as the key.
   * LATENCY_INSTR holds a whole explanatory paragraph as one value, so callers show it as a single
   * string rather than assembling it from parts. If a key appeared twice, the row nearer the end
   * would replace the earlier one when the map is filled.
   */
  static final Object[][] contents =
  {
    //Page Titles
    {"PROPAGATIONSCHEDULES",                 "Planificaciones de Propagación"},
    {"PROPAGATIONSCHEDULE",                  "Planificación de Propagación"},
    {"NO_PROPAGATIONS_FOUND",                "No se ha encontrado ninguna propagación"},

    // Misc
    {"DESTINATION",                          "Destino"},
    {"ENABLED",                              "Activado"},
    {"QUEUE_NAME",                           "Nombre de Cola"},
    {"START_TIME",                           "Hora de Inicio"},
    {"DBLINK",                               "Enlace de Base de Datos"},
    {"AM",                                   "AM"},
    {"PM",                                   "PM"},
    {"CREATE_DBLINK",                        "Crear Enlace de Base de Datos"},
    {"IMMEDIATELY",                          "Inmediatamente"},
    {"LATER",                                "Más Tarde"},
    {"DATE",                                 "Fecha"},
    {"TIME",                                 "Hora"},
    {"TIMEZONE",                             "Zona Horaria"},
    {"PROPAGATION_DURATION",                 "Duración de la Propagación"},
    {"INFINITE",                             "Infinita"},
    {"FINITE",                               "Finita"},
    {"DURATION",                             "Duración"},
    {"NEXT_TIME",                            "Siguiente Hora"},
    {"SIMPLE",                               "Simple"},
    {"ADVANCED",                             "Avanzado"},
    {"ADVANCED_TIP",                         "Introduzca la función que evaluará la siguiente hora de propagación"},
    {"FREQUENCY",                            "Frecuencia"},
    {"REPEAT_PROPAGATION",                   "Repetir Propagación"},
    {"LATENCY",                              "Latencia"},
    {"LATENCY_INSTR",                        "Durante una ventana de propagación, si no hay mensajes que propagar al destino especificado, el proceso de la cola de trabajos comprobará si hay mensajes durante el período de latencia especificado. Si la latencia es 0, el proceso de la cola de trabajos esperará a que se pongan mensajes en cola para el destino. Cuando un mensaje se ponga en cola, se propagará. Especifique este parámetro para optimizar el consumo de recursos."},
    {"LATENCY_TIP",                          "Especifique el tiempo máximo que debe esperar hasta que se propaga un mensaje después de ponerlo en cola"},
    {"LATENCY_SECONDS",                      "Latencia (segundos)"},
    {"BY_SECONDS",                           "Por Segundos"},
    {"BY_MINUTES",                           "Por Minutos"},
    {"BY_HOURS",                             "Por Horas"},
    {"BY_DAYS",                              "Por Días"},
    {"SECONDS",                              "Segundos"},
    {"MINUTES",                              "Minutos"},
    {"HOURS",                                "Horas"},
    {"DAYS",                                 "Días"},
    {"ENABLE_DISABLE",                       "Activar/Desactivar"},
    {"ENABLE_CONFIRMATION",                  "Esta planificación de propagación está actualmente desactivada. ¿Seguro que desea activarla?"},
    {"DISABLE_CONFIRMATION",                 "Esta planificación de propagación está actualmente activada. ¿Seguro que desea desactivarla?"},

    {"PROPAGATE_PAGEINFO",                   "Especifique los parámetros para configurar una propagación entre dos colas ANYDATA. "},
    {"SETUP_PROPAGATION",                    "Configurar Propagación"  },
    {"PROPAGATION_NAME",                     "Nombre de Propagación"    },
    {"DESTINATION_DBLINK",                   "Enlace de Base de Datos Destino"},
    {"DESTINATION_QUEUE",                    "Cola de Destino"},
    {"TIMEZONE_HINT",                        "Zona horaria de la base de datos destino"},
    {"SOURCE_QUEUE",                         "Cola de Origen"},
    {"PROP_TIP",                             "Si desea crear una nueva propagación, especifique el nombre de la propagación que desea crear al hacer clic en Aceptar."}, 
    {"POSITIVE_RULESET",                     "Juego de Reglas Positivas"        },
    {"NEGATIVE_RULESET",                     "Juego de Reglas Negativas"        },
    {"LOCAL_DATABASE",                       "Base de Datos Local"        },

    // Error messages

    {"V_DURATION_EMPTY",                     "La duración no puede estar vacía"},
    {"V_NEGATIVE_NUMBER",                    "Introduzca un valor mayor que 0."},
    {"V_LAT_NEGATIVE_NUMBER",                "Introduzca un valor positivo"},
    {"V_INVALID_NUMBER",                     "Introduzca un número válido."},    
    
    {"NO_PROP_NAME",                         "El nombre de la propagación no puede estar en blanco"},
    {"NO_SRC_Q",                             "La cola de origen no puede estar en blanco"},
    {"NO_DEST_Q",                            "La cola de destino no puede estar en blanco"},
    {"NO_DBLINK",                            "El enlace de base de datos destino no puede estar en blanco"},
    {"NO_POS",                               "El juego de reglas positivas no puede estar en blanco"},
    {"NO_NEG",                               "El juego de reglas negativas no puede estar en blanco"},
    {"SAME_RULESET",                         "El juego de reglas positivas y el juego de reglas negativas no pueden ser el mismo. Seleccione un juego de reglas diferente."},
    {"VALIDATION_ERROR",                     "Error de Validación"  },

    // Alt text/Summary text
    {"PROP_SUMMARY",                         "Esta tabla muestra la lista de planificaciones de propagación a varios destinos"  },
    {"SELECT_PROP",                          "Seleccione una planificación de propagación"},
    
  };
}
