/*
 * Supplies the Spanish text for screens that set up, monitor and remove Oracle Streams
 * replication: wizard step titles, field labels, buttons, confirmations, error messages and long
 * help paragraphs about initialization parameters. The class passes one static table of key and
 * text pairs to the standard ListResourceBundle machinery, which turns it into a lookup map the
 * first time any key is asked for. Callers reach it through ResourceBundle.getBundle with a
 * Spanish locale, since the _es suffix on the class name is how that lookup picks a
 * locale-specific bundle. The only shared state is that one static array, and no call order is
 * required.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance built by ResourceBundle.getBundle serves the same
 * strings. Lookups go through the inherited getString or getObject. A key not found here returns
 * null from the inherited handleGetObject, so the search moves on to any parent bundle, and
 * getString throws MissingResourceException if no bundle in the chain has the key.
 */
public class StreamsMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a value and copies the rows into a HashMap,
   * so row order has no effect on lookups. Each row must be a two-element array whose first
   * element is a String key. A null key or value makes that load throw NullPointerException. If a
   * key appears twice, the later row's text silently replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every bundle instance reads the same
    // rows.
    return contents;
  }

  static final Object[][] contents =
  {
    {"MAIN_LINK", "Streams"},
    {"STREAMS", "Streams"},
    {"VALIDATION_ERROR", "Error de Validaci\u00f3n"},
    {"STREAMS_SETUP_WIZARD", "Asistente de Configuraci\u00f3n de Streams"},
    {"ORACLE_HOME", "Directorio Ra\u00edz de Oracle"},
    {"SRC_DB", "Base de Datos Origen"},
    {"DEST_DB", "Base de Datos Destino"},
    {"CONFIG_PARAMS", "Configurar Replicaci\u00f3n"},
    {"OBJ_SEL", "Selecci\u00f3n de Objetos"},
    {"REVIEW", "Revisar"},
    {"SOURCE_DB_NAME", "Nombre de la Base de Datos Origen"},
    {"STREAMS_ADMIN", "Administrador de Streams"},
    {"STREAMS_PASSWORD", "Contrase\u00f1a"},
    {"CREATE_ADMIN", "Crear Nuevo Administrador de Streams"},
    {"SYS_PWD", "Contrase\u00f1a SYS o SYSDBA"},
    {"SYS_PWD_HINT", "Especifique una contrase\u00f1a para SYS o SYSDBA para crear el administrador de Streams"},

    {"PAGE1_HEADER", "Paso 1 de 5: Base de Datos Origen"},
    {"CONFIG_PROBLEM", "Problema en la configuraci\u00f3n de la base de datos"},
    {"CONFIG_PROBLEM_MSG", "La configuraci\u00f3n de Streams necesita que la base de datos se ejecute " +
                           "en modo ARCHIVELOG. La base de datos est\u00e1 actualmente en modo NOARCHIVELOG. " +
                           "Se recomienda modificar este valor desde la p\u00e1gina de administraci\u00f3n " +
                           "de la base de datos y volver a ejecutar este asistente."
    },

    {"ERROR", "Error"},
    {"NO_HOST_CREDS", "Las credenciales del host no pueden estar en blanco"},

    {"GENERAL", "General"},
    {"OBJECTS", "Objetos"},
    {"SEARCH", "Buscar"},
    {"GO", "Ir"},
    {"RULE_TYPE", "Tipo de Regla"},
    {"CHANGE_TYPE", "Tipo de Cambio"},
    {"RULE_SET", "Tipo de Juego de Reglas"},
    {"RULE_NAME", " Nombre de la Regla"},
    {"SAME_RULE_CONDITION", "Misma Condici\u00f3n de Regla"},
    {"POS", "Juego de Reglas Positivas"},
    {"NOS", "Juego de Reglas Negativas"},
    {"SAME_CONDITION_MSG", "Misma Condici\u00f3n de Regla indica si ORIGINAL_RULE_CONDITION " +
                           "en la vista DBA_STREAMS_RULES coincide con la condici\u00f3n de " +
                           "regla actual de la regla"
    },
    {"NAME", "Nombre"},
    {"OBJ_SUMMARY", "Esta tabla muestra una lista de todos los objetos que se van a " +
                    "propagar con este proceso"
    },
    {"PROP_NAME", "Nombre de Propagaci\u00f3n"},
    {"SRC_Q", "Cola de Origen"},
    {"SRC_Q_SCHEMA", "Esquema de Cola de Origen"},
    {"DEST_Q", "Cola de Destino"},
    {"DEST_Q_SCHEMA", "Esquema de Cola de Destino"},
    {"DB_LINK", "Enlace de Base de Datos Destino"},
    {"NUM_OF_ERRORS", "N\u00famero de Errores"},
    {"POS_RULE_SET", "Nombre de Juego de Reglas Positivas"},
    {"NEG_RULE_SET", "Nombre de Juego de Reglas Negativas"},
    {"POS_RULE_SET_OWNER", "Propietario del Juego de Reglas Positivas"},
    {"NEG_RULE_SET_OWNER", "Propietario del Juego de Reglas Negativas"},
    {"START_DATE", "Fecha de Inicio"},
    {"LAST_ERROR_TIME", "Hora del \u00daltimo Error"},
    {"LAST_ERROR_MSG", "\u00daltimo Mensaje de Error"},
    {"INSUFF_PRIVILEGES", "Este error se puede deber a que no dispone de privilegios " +
                          "suficientes. Compruebe si tiene privilegios suficientes para " +
                          "realizar esta acci\u00f3n."
    },
    {"CONFIRMATION", "Confirmaci\u00f3n"},
    {"INFO_MSG", "Ha seleccionado eliminar toda la configuraci\u00f3n de Streams en la base " +
                 "de datos \"{0}\". Se eliminar\u00e1n todos los procesos de captura, las " + 
                 "propagaciones y los procesos de aplicaci\u00f3n. Se eliminar\u00e1n adem\u00e1s " +
                 "las especificaciones de todos los manejadores. No se deber\u00eda intentar " +
                 "esta operaci\u00f3n a menos que en la base de datos exista un requisito para " + 
                 "limpiar objetos relacionados con Streams. La eliminaci\u00f3n de Streams necesita " +
                 "las credenciales del host que ejecuta esta base de datos. Adem\u00e1s, debe ser " +
                 "administrador de Streams para realizar esta operaci\u00f3n. \u00bfSeguro que desea continuar? "
    },
    {"YES", "S\u00ed"},
    {"NO", "No"},
    {"OK", "Aceptar"},
    {"NO_PRIV_MESG", "No tiene los privilegios necesarios para eliminar la configuraci\u00f3n de " +
                     "Streams en la base de datos \"{0}\". P\u00f3ngase en contacto con el " +
                     "administrador de la base de datos para obtener m\u00e1s informaci\u00f3n " + 
                     "sobre los privilegios necesarios. "
    },
    {"REMOVE_JOB_MESG", "Se ha iniciado la operaci\u00f3n de eliminaci\u00f3n de la configuraci\u00f3n de Streams. " +
                        "Haga clic en el enlace para ver el estado de la operaci\u00f3n o en Aceptar " + 
                        "para volver a la p\u00e1gina principal."
    },
    {"HOST_USER", "Usuario de Host"},
    {"HOST_PASSWORD", "Contrase\u00f1a de Host"},
    {"HOST_CREDS", "Credenciales de Host"},
    {"HOST_TIP", "Credenciales de sistema operativo de la m\u00e1quina que ejecuta la base de datos"},
    {"STREAMS_ADMINISTRATION", "Par\u00e1metros de Inicializaci\u00f3n de Streams"},
    {"RELATED_LINK", "Enlace Relacionado "},
    {"RELATED_LINKS", "Enlaces Relacionados "},
    {"INITIALIZATION_PARAMETERS", "Par\u00e1metros de Inicializaci\u00f3n "},
    {"AQ_TM_PROCESSES_MSG", "Antes de la base de datos Oracle 10g, los procesos del gestor de tiempo " + 
                            "de Oracle Streams Advanced Queues estaban controlados por este par\u00e1metro, que se ten\u00eda " + 
                            "que definir en un valor distinto de cero para realizar el control de tiempo en mensajes " +
                            "de colas y para procesar mensajes con propiedades de retraso y vencimiento. Aunque ya " + 
                            "no es necesario definir este par\u00e1metro cuando se utiliza Oracle Streams Advanced Queues " +
                            "u Oracle Streams, se tiene en cuenta el valor si especifica uno. El valor puede estar " + 
                            "entre 0 y 10. Al definir el valor en 0 se desactivar\u00e1 el proceso de control de colas " +
                            "en segundo plano. Se recomienda, sin embargo, dejar este par\u00e1metro sin especificar " + 
                            "y dejar que el sistema se ajuste autom\u00e1ticamente."
    },
    {"JOB_QUEUE_PROCESSES_MSG", "Los procesos de la cola de trabajos gestionan la propagaci\u00f3n. Este par\u00e1metro " +
                                "controla el n\u00famero de procesos de la cola de trabajos iniciados en una instancia. El valor " + 
                                "por defecto de este par\u00e1metro es 0. Para que se produzca la propagaci\u00f3n de mensajes, " +
                                "este par\u00e1metro se debe definir en al menos 2. Se puede definir en un valor superior " + 
                                "si hay muchas colas desde las que se deben propagar los mensajes, si hay muchos destinos " + 
                                "a los que se deben propagar los mensajes o si hay otros trabajos en la cola de trabajos."
    },
    {"MANAGE_QUEUE_TABLES", "Tablas de Colas"},
    {"MANAGE_TRANSFORMATIONS", "Transformaciones"},
    {"NO_SEARCH_DONE", "No se ha realizado ninguna b\u00fasqueda"},
    {"TTS_WIZ_LINK", "Asistente de Replicaci\u00f3n de Tablespaces de Streams"},
    {"SETUP", "Opciones de Configuraci\u00f3n"},
    {"SETUPWIZINFO", "El Asistente de Configuraci\u00f3n de Streams permite configurar y replicar la base de datos completa, " +
                     "esquemas espec\u00edficos o tablas espec\u00edficas entre dos bases de datos. "
    },
    {"TTSWIZINFO", "El Asistente de Replicaci\u00f3n de Tablespaces de Streams permite realizar la replicaci\u00f3n y el mantenimiento " + 
                   "de tablespaces entre bases de datos."
    },
    {"MSGINFO", "Messaging permite la creaci\u00f3n y la configuraci\u00f3n de colas."},
    {"REMOVE_STREAMS", "Eliminar Streams"},
    {"CAPTURE_OVERVIEW", "- Un proceso de captura es un proceso en segundo plano de Oracle que explora el redo log de base de datos " +
                         "para capturar cambios DML y DDL realizados en objetos de base de datos. Formatea estos cambios en eventos " +
                         "denominados Registros L\u00f3gicos de Cambios (LCR) y los pone en una cola."
    },
    {"PROPAGATION_OVERVIEW", "- Las propagaciones env\u00edan eventos de una cola a otra, y estas colas pueden estar en la misma base " +
                              "de datos o en bases de datos distintas."
    },
    {"APPLY_OVERVIEW", "- Un proceso de aplicaci\u00f3n es un proceso en segundo plano de Oracle que elimina eventos de una cola y aplica cada " +
                       "evento directamente a un objeto de base de datos o env\u00eda eventos para aplicar manejadores a procesamientos personalizados."
    },
    {"MESSAGING_OVERVIEW", "- Oracle Streams Messaging, tambi\u00e9n denominado Oracle Streams Advanced Queuing, proporciona funciones de colas de " +
                           "mensajes integradas en la base de datos."
    },
    {"CAPTURE_PROCS", "Procesos de Captura"},
    {"CAPTURE_ERRORS", "Procesos de Captura con Errores"},
    {"APPLY_PROCS", "Procesos de Aplicaci\u00f3n"},
    {"APPLY_ERRORS", "Procesos de Aplicaci\u00f3n con Errores"},
    {"PROPAGATION_JOBS", "Trabajos de Propagaci\u00f3n"},
    {"PROPAGATION_ERRORS" ,"Propagaciones con Errores"},
    {"QUEUE_TABLES", "Tablas de Colas"},
    {"QUEUES", "Colas"},
    {"QUEUE_PROPAGATION_ERRORS" ,"Total de Errores de Propagaci\u00f3n"},
    {"CAPTURE", "Captura"},
    {"APPLY", "Aplicar"},
    {"PROPAGATION", "Propagaci\u00f3n"},
    {"MESSAGING", "Mensajes"},
    {"OVERVIEW", "Visi\u00f3n General"},
    {"STREAMS_OVERVIEW", "Oracle Streams permite compartir informaci\u00f3n. Puede adem\u00e1s compartir cambios de la base de datos y otra informaci\u00f3n " +
                         "en un flujo, el cual puede propagar eventos dentro de una misma base de datos o de una base de datos a otra. La informaci\u00f3n " +
                         "especificada se direcciona a los destinos especificados. El resultado es una funci\u00f3n que proporciona mayor funcionalidad y " +
                         "flexibilidad que las soluciones tradicionales para capturar y gestionar informaci\u00f3n y para compartir esta \u00faltima con otras " +
                         "bases de datos y aplicaciones."
    },
    {"TABLE", "Tabla"},
    {"SCHEMA", "Esquema"},
    {"GLOBAL", "Global"},
    {"SUBSET", "Subjuego"},
    {"DDL", "DDL"},
    {"DML", "DML"},
    {"REMOVE_TITLE", "Eliminar Streams"},
    {"REMOVE_KEYINFO", "Puede seleccionar la eliminaci\u00f3n inmediata de Streams o planificarla para m\u00e1s tarde."},
    {"SETUP_TITLE", "Revisar: Planificar Trabajo de Instalaci\u00f3n de Streams"},
    {"SETUP_KEYINFO", "Puede seleccionar la ejecuci\u00f3n inmediata de la instalaci\u00f3n o planificarla para m\u00e1s tarde."},
    {"TTS_TITLE", "Revisar: Planificar"},
    {"TTS_KEYINFO", "Puede seleccionar la ejecuci\u00f3n inmediata de la instalaci\u00f3n o planificar la instalaci\u00f3n de TTS para m\u00e1s tarde."},
    {"SETUP_STREAMS", "Configurar Streams"},
    {"CANCEL", "Cancelar"},
    {"SUBMIT", "Ejecutar"},
    {"DISTRIB_ERROR", "Para realizar la validaci\u00f3n, es necesario que la base de datos destino est\u00e9 activa y en ejecuci\u00f3n. Parece " +
                      "que no se puede conectar con la base de datos destino en este momento. Compruebe si el listener de la base de " + 
                      "datos destino est\u00e1 en ejecuci\u00f3n."
    },
    {"TIMEZONE", "Zona Horaria"},
    {"REPOSITORY", "Repositorio"},
    {"SETUP_OP_KEY", "1. Operaciones de Configuraci\u00f3n"},
    {"EXPIMP_OP_KEY", "2. Operaciones de Exportaci\u00f3n/Importaci\u00f3n"},
    {"EXPIMP_OP_T1", "  - Exportar todos los objetos seleccionados de la base de datos origen."},
    {"EXPIMP_OP_T2", "  - Importarlos a la base de datos destino."},
    {"STARTUP_OP_KEY", "3. Operaciones de Inicio"},
    {"STARTUP_OP_T1", "  - Iniciar el proceso de aplicaci\u00f3n primero en la base de datos destino."},
    {"STARTUP_OP_T2", "  - Iniciar el proceso de captura en la base de datos origen. "},    
    {"CLONE_OP_KEY", "2. Operaciones de Clonaci\u00f3n"},
    {"CLONE_TS", "  -  Clonar los tablespaces \"{0}\" de la base de datos origen en la base de datos destino."},
    {"GEN_SCRIPT", " -  Genera un archivo de comandos en el objeto de directorio de origen \"{0}\" que contiene todas las sentencias " +
                   "utilizadas para mantener el juego de tablespaces especificado."
    },
    {"BI_DIR_OP", " - Configurar replicaci\u00f3n bidireccional entre las bases de datos origen y destino."},
	{"UNDO_RET_MESG", "Especifica (en segundos) la cantidad de informaci\u00f3n de deshacer confirmada que se va a retener en la base de datos. " +
	                  "Si la base de datos est\u00e1 ejecutando uno o m\u00e1s procesos de captura, aseg\u00farese de que se ha definido este " +
	                  "par\u00e1metro para especificar un per\u00edodo de retenci\u00f3n de deshacer adecuado. Si est\u00e1 ejecutando uno o " +
	                  "m\u00e1s procesos de captura y no est\u00e1 seguro del valor adecuado, intente definir este par\u00e1metro en al menos " +
                      "3600. Aseg\u00farese tambi\u00e9n de que el tablespace de deshacer tiene suficiente espacio para incluir el valor UNDO_RETENTION."
	},
	{"STRM_POOL_MESG", "Especifica (en bytes) el tama\u00f1o del pool de Streams. El pool de Streams contiene eventos de cola en buffer. " +
	                   "Adem\u00e1s, el pool de Streams se utiliza para comunicaciones internas durante capturas y aplicaciones paralelas. " +
	                   "Este par\u00e1metro es modificable. Si este par\u00e1metro se reduce a cero mientras se ejecuta una instancia, " +
                       "los trabajos y procesos de Streams no se ejecutar\u00e1n."
	},
	{"SGA_TAR_MESG", "Especifica el tama\u00f1o total de todos los componentes del \u00c1rea Global del Sistema (SGA). " + 
	                 "Si este par\u00e1metro se define en un valor distinto de cero, el tama\u00f1o del pool de Streams se " +
	                 "gestionar\u00e1 por la gesti\u00f3n autom\u00e1tica de memoria compartida."
	},
	{"PAR_MAX_MESG", "Especifica el n\u00famero m\u00e1ximo de procesos de ejecuci\u00f3n y de recuperaci\u00f3n paralelos " + 
	                 "de una instancia. Conforme crezca la demanda, Oracle aumentar\u00e1 el n\u00famero de " +
	                 "procesos creado en la configuraci\u00f3n de la instancia hasta este valor. " +
                     "En un entorno de Streams, cada proceso de captura y de aplicaci\u00f3n puede utilizar " +
                     "varios servidores de ejecuci\u00f3n paralelos. Defina este par\u00e1metro de inicializaci\u00f3n " +
                     "en un valor apropiado para asegurar que hay suficientes servidores de ejecuci\u00f3n paralelos."
	},
    {"CAPTURE_NAME", "Nombre del Proceso de Captura"},
    {"PROPAGATE_NAME", "Nombre de Propagaci\u00f3n"},
    {"APPLY_NAME", "Nombre del Proceso de Aplicaci\u00f3n"},
    {"ERROR_NUMBER", "N\u00famero de Error"},
    {"ERROR_TIME", "Hora del Error"},
    {"ERROR_MESSAGE", "Mensaje de Error"},
    {"STREAMS_ERROR_PAGE", "Errores de Streams"},
    {"ALL_CAPTURE_ERRORS", "Procesos de Captura con Errores"},
    {"ALL_PROPAGATION_ERRORS", "Propagaciones con Errores"},
    {"ALL_APPLY_ERRORS", "Procesos de Aplicaci\u00f3n con Errores"},
    {"OEM", "Oracle Enterprise Manager ({0}): "},
    {"OEM_KEY", "Oracle Enterprise Manager"},
    {"CHARSET", "Seleccione el juego de caracteres con el que se deben codificar los archivos de comandos. La codificaci\u00f3n por defecto es UTF-8."},
    {"NO_EMPTY", "Los valores de par\u00e1metros no pueden estar vac\u00edos"},
    {"VERSION_MISMATCH", "Este asistente necesita que las bases de datos origen y destino sean de la misma versi\u00f3n."}
  };
}
