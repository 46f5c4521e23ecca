/*
 * Supplies the Spanish text for the backup maintenance screens, confirmations and jobs as a fixed
 * table of key and message pairs. The Java ResourceBundle machinery picks this class by its _es
 * suffix when a Spanish locale is requested. It then calls getContents to build its lookup map and
 * answers each key from that map. A key not found here is looked up in the parent bundle. Several
 * values are MessageFormat patterns whose {0} and {1} slots the caller fills with operation or job
 * names.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix to the base name, so it
 * must stay public in the same package as the base bundle and keep a public no-argument
 * constructor, here the implicit one. Lookups through getString or getObject go through
 * handleGetObject in ListResourceBundle. If a key is absent from this table and from every parent
 * bundle, getString throws MissingResourceException.
 */
public class MaintenanceMsg_es
  extends ListResourceBundle
{
  final static Object contents[][] = { { "Maintenance_WIZARD", "Asistente de Mantenimiento" },
                                      { "OPERATION", "Operaci\u00f3n" },
                                      { "BACKUPS", "Copias de Seguridad" },
                                      { "FILES", "Archivos" },
                                      { "SUMMARY", "Resumen" },
                                      { "CANCEL", "Cancelar" },
                                      { "NEXT", "Siguiente" },
                                      { "BACK", "Atr\u00e1s" },
                                      { "FINISH", "Terminar" },
                                      { "GENERATE_RMAN_SCRIPT", "Generar Archivo de Comandos de RMAN" },
                                      { "SUBMIT_JOB", "Ejecutar Trabajo" },
                                      { "STATUS", "Estado" },
                                      { "JOBS", "Ver Trabajo" },
                                      { "OK", "Aceptar" },
                                      { "JOB_SUCCESS",
                                       "El trabajo se ha ejecutado correctamente." },
                                      { "JOB_FAILURE",
                                       "Se ha producido un fallo en la ejecuci\u00f3n del trabajo por el " +
                                       "siguiente motivo" },
                                      { "VIEW_JOB",
                                       "Puede ver el estado del trabajo en Trabajos de Oracle Enterprise Manager " +
                                       "haciendo clic en el bot\u00f3n Trabajos." },
                                      { "OPERATION_INTRO",
                                       "Seleccione c\u00f3mo gestionar las copias de seguridad" },
                                      { "CATALOG_FILES",
                                       "Catalogar archivos en el repositorio de Recovery Manager" },
                                      { "CATALOG_RA",
                                       "Catalogar todos los archivos del \u00e1rea de recuperaci\u00f3n " +
                                       "en el repositorio de Recovery Manager" },
                                      { "CATALOG_DIR",
                                       "Catalogar archivos de la ubicaci\u00f3n de disco especificada en el " +
                                       "repositorio de Recovery Manager" },
                                      { "FILE_NAME", "Empieza por" },
                                      { "FILE_NAME_TIP",
                                       "Introduzca el directorio y los primeros caracteres del nombre de archivo, " +
                                       "p. ej., /usr/oracle/dest" },
                                      { "DELETE_EXPIRED",
                                       "Seleccionar copias de seguridad vencidas para suprimir" },
                                      { "CROSSCHECK",
                                       "Verificar la existencia de copias de seguridad (comprobaci\u00f3n cruzada)" },
                                      { "DELETE_OBSOLETE",
                                       "Suprimir Copias de Seguridad Obsoletas" },
                                      { "MODIFY_AVAILABILITY",
                                       "Modificar disponibilidad de copia de seguridad" },
                                      { "CANNOT_CROSSCHECK",
                                       "No se puede realizar una comprobaci\u00f3n cruzada de registros obsoletos o no disponibles." },
                                      { "CORRECT_ERR_TRY_AGAIN",
                                       "Debe corregir los siguientes errores y volver a intentarlo:" },
                                      { "NON_SEL_RECORD",
                                       "Primero debe seleccionar registros" },
                                      { "ERR_CMD_EXEC",
                                       "Fallo al ejecutar la operaci\u00f3n ''{0}''. Haga clic en el siguiente " +
                                       "enlace para ver detalles del error." },
                                      { "TSUC_CMD_EXEC",
                                       "La operaci\u00f3n ''{0}'' se ha ejecutado correctamente. " },
                                      { "WARNING_CMD_EXEC",
                                       "La operaci\u00f3n ''{0}'' ha terminado con advertencias. " },
                                      { "ERR_REFRESH",
                                       "Se ha obtenido una excepci\u00f3n durante el refrescamiento " +
                                       "despu\u00e9s de la ejecuci\u00f3n de la operaci\u00f3n: {0}. " },
                                      { "BACKUP_MGT",
                                       "Gestionar Copias de Seguridad Actuales" },
                                      { "CONFIRMATION", "Confirmaci\u00f3n" },
                                      { "CATALOG_FILE",
                                       "Catalogar Archivos Adicionales" },
                                      { "STATUS_ERR",
                                       "El estado no es {0}" },
                                      { "SEL_UNAVAIL",
                                       "Primero debe seleccionar registros no disponibles" },
                                      { "SEL_AVAIL",
                                       "Primero debe seleccionar registros disponibles" },
                                      { "HOST_USERNAME",
                                       "Usuario" },
                                      { "ERR_EMPTY_USERNAME",
                                       "Se debe especificar un nombre de usuario de host." },
                                      { "ERR_EMPTY_PASSWORD",
                                       "Se debe especificar una contrase\u00f1a de host." },
                                      { "HOST_PASSWORD",
                                       "Contrase\u00f1a" },
                                      { "ERR_DEL_OBSOLETE",
                                       "Utilice el bot\u00f3n 'Suprimir Todos los Registros Obsoletos' para " +
                                       "suprimir los registros obsoletos." },
                                      { "BACKUP_SET",
                                       "Juegos de Copias de Seguridad" },
                                      { "COPY",
                                       "Copias de Im\u00e1genes" },
                                      { "CONFIRM_MSG",
                                       "La operaci\u00f3n ''{0}'' se ejecutar\u00e1 inmediatamente y puede tardar " +
                                       "unos minutos en terminar. \u00bfSeguro que desea ejecutarla ahora?" },
                                      { "CONFIRM_SCRIPT",
                                       " Se ejecutar\u00e1 el siguiente archivo de comandos de RMAN: " },
                                      { "ERR_EMPTY_CATALOG_TYPE", "Debe seleccionar un tipo de cat\u00e1logo" },
                                      { "ERR_EMPTY_FILE_NAME", "Se debe especificar un nombre de archivo para la segunda opci\u00f3n." },
                                      { "BACKUP_MGT_INST_MSG", "Estos datos de copia de seguridad se han recuperado del "+
                                                                "archivo de control de la base de datos." },
                                      { "BACKUP_MGT_CATA_MSG", "Estos datos de copia de seguridad se han recuperado del "+
                                                                "cat\u00e1logo de recuperaci\u00f3n." },
                                      { "BACKUP_TYPE", "Tipo de Copia de Seguridad" },
                                      { "BACKUP", "Copia de Seguridad" },
                                      { "AVAILABLE", "Disponible" },
                                      { "EXPIRED", "Vencido" },
                                      { "OBSOLETE", "Obsoleto" },
                                      { "UNAVAILABLE", "No Disponible" },
                                      { "ALL", "Todos" },
                                      { "CONTENTS", "Contenido" },
                                      { "DATAFILE", "Archivo de Datos" },
                                      { "REDO_LOG", "Redo Log Archivado" },
                                      { "SPFILE", "SPFILE" },
                                      { "CONTROL_FILE", "Archivo de Control" },
                                      { "START_TIME", "Hora de Finalizaci\u00f3n" },
                                      { "WITHIN_AN_HOUR", "En una hora" },
                                      { "WITHIN_2_HOURS", "En 2 horas" },
                                      { "WITHIN_8_HOURS", "En 8 horas" },
                                      { "WITHIN_ONE_DAY", "En un d\u00eda" },
                                      { "WITHIN_2_DAYS", "En dos d\u00edas" },
                                      { "WITHIN_A_WEEK", "En una semana" },
                                      { "WITHIN_A_MONTH", "En un mes" },
                                      { "SEARCH", "Buscar" },
                                      { "RESULTS", "Resultados" },
                                      { "CROSSCHECK_BUT", "Comprobaci\u00f3n Cruzada" },
                                      { "CHANGE_TO_AVAILABLE", "Cambiar a Disponible" },
                                      { "CHANGE_TO_UNAVAILABLE", "Cambiar a No Disponible" },
                                      { "DELETE", "Suprimir" },
                                      { "HOST_CREDENTIALS", "Credenciales de Host" },
                                      { "USER_NAME", "Usuario" },
                                      { "PASSWORD", "Contrase\u00f1a" },
                                      { "OS_CREDENTIALS", "Para realizar las operaciones de gesti\u00f3n de copia de " +
                                                          "seguridad, proporcione las credenciales de conexi\u00f3n " +
                                                          "del sistema operativo para acceder a la base de datos destino." },
                                      { "CROSSCHECK_ALL", "Realizar Comprobaci\u00f3n Cruzada de Todos" },
                                      { "DELETE_ALL_OBSOLETE", "Suprimir Todos los Registros Obsoletos" },
                                      { "DELETE_ALL_EXPIRED", "Suprimir Todos los Registros Vencidos" },
                                      { "VALIDATE", "Validar" },
                                      { "ERR_AL_VALIDATE", "La validaci\u00f3n de copias de archive log no est\u00e1 soportada." },


                                      /* LABELS FOR COLUMNS */
                                      { "COL_KEY", "Clave" },
                                      { "COL_TAG", "Etiqueta" },
                                      { "COL_COMPLETION_TIME", "Hora de Finalizaci\u00f3n" },
                                      { "COL_CONTENTS", "Contenido" },
                                      { "COL_DEVICE_TYPE", "Tipo de Dispositivo" },
                                      { "COL_STATUS", "Estado" },
                                      { "COL_OBSOLETE", "Obsoleto" },
                                      { "COL_KEEP", "Mantener" },
                                      { "COL_PIECES", "Partes" },
                                      { "COL_NAME", "Nombre" },
                                      { "COL_FILE_TYPE", "Tipo de Archivo" },
                                      { "COL_DATAFILE_NUM", "N\u00famero de Archivo de Datos" },
                                      { "COL_FILE_NAME", "Nombre de Archivo" },
                                      { "COL_SIZE", "Tama\u00f1o (bytes)" },
                                      { "COL_TABLESPACE", "Tablespace" },
                                      { "COL_FILE_CRT_SCN", "SCN de Creaci\u00f3n de Archivos" },
                                      { "COL_FILE_CKP_SCN", "SCN de Punto de Control de Archivos" },
                                      { "COL_FILE_TIME", "Hora de Punto de Control de Archivos/\u00daltima Modificaci\u00f3n" },
                                      { "COL_COMPRESSED", "Comprimido" },

                                      { "NO_ITEMS_FOUND", "No se ha encontrado ning\u00fan elemento." },
                                      { "NONOBSOLETE", "No Obsoleto" },
                                      { "OTHER", "Otro" },
                                      { "YES", "S\u00ed" },
                                      { "NO", "No" },
                                      { "PIECE_DET_TITLE", "Partes del Juego de Copias " +
                                                           "de Seguridad: {0}" },
                                      { "CONTENT_DET_TITLE", "Contenido del Juego de Copias " +
                                                             "de Seguridad: {0}" },

                                      { "CATA_UNAVAIL_MSG", "El cat\u00e1logo de recuperaci\u00f3n no est\u00e1 disponible debido al " +
                                                            "siguiente error. Los datos de copia de seguridad de la p\u00e1gina se han " +
                                                            "recuperado del archivo de control de la base de datos." },


                                      { "ERROR", "Error" },

                                      { "OBSOLETE_TIP", "La opci\u00f3n Todos muestra los objetos obsoletos y no obsoletos." },
                                      { "NOT_SUPPORT_MSG", "S\u00f3lo se soportan las bases de datos con un n\u00famero de " +
                                                           "versi\u00f3n igual o superior a 10 o las que utilicen un cat\u00e1logo de recuperaci\u00f3n " +
                                                           "de esquema de versi\u00f3n 10 o superior. Puede hacer clic en el siguiente " +
                                                           "enlace para registrar la base de datos en un cat\u00e1logo de recuperaci\u00f3n." },
                                      { "REG_REC_CATALOG", "Registrar Base de Datos en Cat\u00e1logo de Recuperaci\u00f3n"},
                                      { "PROCESSING_TITLE", "Solicitud en curso" },
                                      { "PROCESSING_MSG", "El servidor est\u00e1 procesando la solicitud. Espere..."},

                                      { "COMPLETION_TIME", "Hora de Finalizaci\u00f3n" },
                                      { "CONTINUE", "Continuar" },

                                      { "JOB_NAME", "Nombre del Trabajo" },
                                      { "JOB_DESC", "Descripci\u00f3n del Trabajo" },
                                      { "JOB_TITLE", "{0}: Especificar Par\u00e1metros de Trabajo" },

                                      { "JOB_SUMMARY", "Resumen" },
                                      { "ERROR_DET", "Ver Error" },
                                      { "WARNING_DET", "Ver Advertencias" },
                                      { "JOB_DESC_DEFAULT", "Trabajo de Gesti\u00f3n de Copias de Seguridad para ''{0}''" },

                                      { "JOB_SUB_FAIL", "Fallo de Ejecuci\u00f3n de Trabajo." },
                                      { "JOB_SUB_FAIL_MSG", "Se ha producido el siguiente error al ejecutar el " +
                                                                  "trabajo ''{0}'': {1}" },

                                      { "JOB_SUB_SUC","Ejecuci\u00f3n de Trabajo Correcta." },
                                      { "JOB_SUB_SUC_MSG", "El trabajo ''{0}'' se ha ejecutado correctamente para la " +
                                                                  "operaci\u00f3n ''{1}''. Se ejecutar\u00e1 a la hora planificada." },
                                      { "JOB_MSG", "Se crear\u00e1 un trabajo de Enterprise Manager para " +
                                                           "realizar la operaci\u00f3n seleccionada en todos los juegos " +
														   "de copias de seguridad y copias de im\u00e1genes. Especifique los par\u00e1metros para "
																   +
                                                           "ejecutar el trabajo." },
                                      { "CRSCHK_DEL_MSG", "Realice la operaci\u00f3n 'Realizar Comprobaci\u00f3n Cruzada de Todos' " +
                                                          "antes que 'Suprimir Todos los Registros Vencidos'." },
                                      { "CRSCHK_DEL_MSG_HINT", "La operaci\u00f3n 'Realizar Comprobaci\u00f3n Cruzada de Todos' " +
                                                               "actualizar\u00e1 el \u00faltimo estado de los juegos de copias de " +
															   "seguridad y copias de im\u00e1genes."},
                                      { "RMAN_SCRIPT", "Archivo de Comandos de RMAN" },
                                      { "SHOW_RMAN_SCRIPT", "Mostrar Archivo de Comandos de RMAN" },
                                      { "FOREVER", "Para Siempre" } ,
                                      { "N_A", "n/a" },
                                      { "OUTPUT_NA", "La salida del trabajo ya no est\u00e1 disponible " +
                                                     "en el archivo de control de la base de datos." } ,
                                      { "INCORRECT_PASSWORD_ERROR", "Nombre de usuario o contrase\u00f1a incorrecta" },
                                      { "OSDBA_REQUIRED", "El usuario especificado no es un miembro de DBA. El miembro de " +
                                                    "DBA es necesario ya que la base de datos est\u00e1 conectada como rol que no es SYSDBA." },

                                      { "GO", "Ir" },
                                      { "INPUT_FILES", "Archivos de Entrada" },
                                      { "OUTPUT_FILES", "Archivos de Salida" },

                                      { "SCHEDULE", "Planificar" },

                                      { "DB_DOWN_REC_CATA_DOWN", "La base de datos est\u00e1 ca\u00edda. Enterprise Manager no " +
                                                                 "ha podido conectar al cat\u00e1logo de recuperaci\u00f3n debido al siguiente error:" },
                                      { "DBID_UNAVAIL", "No se ha podido determinar el dbid de la base de datos." } ,
                                      { "DB_DOWN_NO_CATA", "La base de datos est\u00e1 ca\u00edda y no se ha configurado " +
                                                                 "con ning\u00fan cat\u00e1logo de recuperaci\u00f3n." }
                                      };


  /**
   * ListResourceBundle calls this the first time any key is requested on the bundle. It reads the
   * rows into its internal lookup map, and later lookups use that map without calling this method
   * again. Any subclass or caller that needs the raw table, for example to list every key, can
   * read it here. The order of rows has no effect on lookup results.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself rather than a copy, so every call returns the same array
    // reference. The table is fixed when the class loads, so every caller and every request sees
    // the same Spanish text. For two-slot patterns such as JOB_SUB_FAIL_MSG, the caller must
    // supply both the job name and the error text. Otherwise the {1} slot is left unfilled in the
    // formatted message.
    return contents;
  }

} /* End of MaintenanceMsg_es class */
