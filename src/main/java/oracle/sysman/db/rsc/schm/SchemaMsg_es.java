/*
 * Provides Spanish text for the schema message keys as a resource bundle that
 * ResourceBundle.getBundle selects for Spanish locales. All data sits in one static two-column
 * table. getContents passes that table to ListResourceBundle, which indexes it by key on first
 * access and then serves getString and getObject from the index. The key set mirrors the German
 * bundle, but the wording and the position of placeholders within sentences differ per language.
 * Callers must therefore depend on placeholder numbers, not on where an argument lands in the
 * text.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The _es suffix is the part of the class name that bundle lookup matches to the Spanish language.
 * A locale naming Spanish for a specific country is tried first under a longer class name and
 * resolves to this class when no such class exists. Only getContents has to be supplied, because
 * ListResourceBundle provides lookup, key listing and delegation to a parent bundle for keys not
 * found here. That delegation ends in MissingResourceException when no bundle in the chain holds
 * the key.
 */
public class SchemaMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, when it loads its lookup map, rather than on each lookup.
   * It rejects any row whose key or value is null with a NullPointerException, and a repeated key
   * keeps the value of its later row.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array directly, without copying it.
    return contents;
  }

  static final Object[][] contents =
  {
    { "DEFAULT_NONE", "<Ninguno>" }
    ,
      { "ATTRIBUTES", "Atributos" }
    ,
    { "SPECIFIC_ATTRIBUTES", "Atributos de {0}" }
    ,
    { "DEFINITION", "Definici\u00f3n" }
    ,
    { "SIZE", "Tama\u00f1o" }
    ,
    { "SCALE", "Escala" }
    ,
    { "OEM_TITLE", "Oracle Enterprise Manager - {0}" }
    ,
    { "INSERT", "Insertar" }
    ,
    { "PARTITIONS", "Particiones" }
    ,
    { "SPACE_USAGE_TITLE", "P\u00e1gina Uso de Espacio" }
    ,
    { "SPACE_USAGE", "Uso de Espacio" }
    ,
    { "SPACE_USAGE_TREND", "Tendencia de Uso de Espacio" }
    ,
    { "SPACE_USAGE_TREND_TITLE", "Tendencia de Uso de Espacio para {0} {1}" }
    ,
    { "SPACE_USED", "Espacio Usado (MB)" }
    ,
    { "SPACE_ALLOCATED", "Espacio Asignado (KB)" }
    ,
    { "WASTED_SPACE", "Espacio Desperdiciado (%)" }
    ,
    { "ALLOCATED", "Asignado" }
    ,
    { "MB_USED", "MB Usados" }
    ,
    { "MB_ALLOCATED", "MB Asignados" }
    ,
    { "KB_USED", "KB Usados" }
    ,
    { "KB_ALLOCATED", "KB Asignados" }
    ,
    { "PROJECTED", "Previsto" }
    ,
    { "SEGMENTS_INSTRUCTION",
      "Los segmentos dependientes son todos los segmentos que componen este " +
      "objeto de la base de datos. La base de datos recopila y almacena "     +
      "informaci\u00f3n de uso de espacio hist\u00f3rico en estos segmentos. " +
      "La tendencia de uso de espacio muestra estos datos hist\u00f3ricos. "   +
      "Se puede generar una predicci\u00f3n de uso de espacio introduciendo " +
      "una fecha futura y haciendo clic en el bot\u00f3n 'Refrescar'. La "     +
      "obtenci\u00f3n de la tendencia de uso de espacio es una operaci\u00f3n " +
      "que puede tardar."
    }
    ,
    { "CANNOT_SHOW_CHART_MSG",
      "La tendencia de uso de espacio no est\u00e1 disponible para este "  +
      "segmento. S\u00f3lo aparecer\u00e1 si se han recopilado suficientes "+
      "datos hist\u00f3ricos para el segmento."
    }
    ,
    { "SPACE_USAGE_REFRESH_TIP",
      "Seleccione un segmento y haga clic en el bot\u00f3n 'Refrescar' para " +
      "ver la tendencia de uso de espacio."
    }
    ,
    { "SPACE_USAGE_TREND_TIP",
      "Al introducir una fecha futura, se generar\u00e1 una predicci\u00f3n sobre "   +
      "el uso de espacio en esa fecha. La obtenci\u00f3n de la tendencia de uso "    +
      "de espacio es una operaci\u00f3n que puede tardar bastante tiempo."
    }
    ,
    { "SHRINK_TITLE", "P\u00e1gina Reducir Segmento" }
    ,
    { "SHRINK_HEADER", "Reducir Segmento: {0}.{1}" }
    ,
    { "SHRINK_OPT_PG_HEADER", "Reducir Segmento: Opciones" }
    ,
    { "SHRINK_INSTRUCTIONS",
      "La operaci\u00f3n de reducci\u00f3n compacta el espacio fragmentado y, "  +
      "opcionalmente, libera el espacio. La operaci\u00f3n de reducci\u00f3n "    +
      "tardar\u00e1 alg\u00fan tiempo en realizarse y se planificar\u00e1 como " +
      "trabajo."
    }
    ,
    { "SHRINK_OPT_HEADER", "Opciones de Reducci\u00f3n" }
    ,
    { "SHRINK_OPT_OFFLINE", "Compactar Segmentos y Liberar Espacio" }
    ,
    { "SHRINK_OPT_OFFLINE_TEXT",
      "Esta funci\u00f3n compactar\u00e1 los segmentos y liberar\u00e1 el espacio "   +
      "recuperado en el tablespace. Durante la fase corta de liberaci\u00f3n de "   +
      "espacio, cualquier cursor que haga referencia a este segmento se podr\u00e1 "+
      "invalidar y puede que las consultas del segmento se vean afectadas."
    }
    ,
    { "SHRINK_OPT_ONLINE", "Compactar Segmentos" }
    ,
    { "SHRINK_OPT_ONLINE_TEXT",
      "La compactaci\u00f3n reducir\u00e1 los datos del segmento sin liberar el "  +
      "espacio recuperado. Despu\u00e9s de compactar los datos, el espacio "       +
      "recuperado se puede liberar r\u00e1pidamente ejecutando la funci\u00f3n "   +
      "Compactar Segmentos y Liberar Espacio."
    }
    ,
    { "SHRINK_SEGMENT_HEADER", "Selecci\u00f3n de Segmento" }
    ,
    { "SHRINK_THIS_SEG", "Reducir {0}.{1} S\u00f3lo" }
    ,
    { "SHRINK_CASCADE", "Reducir {0}.{1} y Todos los Segmentos Dependientes" }
    ,
    { "SHRINK_RELATED_SEGS", "Reducir Segmentos Dependientes Seleccionados" }
    ,
    { "SHRINK_TBL_ROWMOVE_ERR",
      "Para reducir el segmento de tabla {0}.{1}, el movimiento de filas debe "  +
      "estar activado en el segmento. Actualmente, el movimiento de filas est\u00e1 "+
      "desactivado en este segmento."
    }
    ,
    { "SHRINK_MVIEW_ROWMOVE_ERR",
      "Para reducir {0}.{1}, el movimiento de filas debe estar activado en el " +
      "segmento de tabla {2}.{3}. Actualmente, el movimiento de filas est\u00e1 " +
      "desactivado en este segmento."
    }
    ,
    { "SHRINK_TABLESPACE_ERR",
      "La reducci\u00f3n s\u00f3lo est\u00e1 disponible para segmentos en tablespaces " +
      "con gesti\u00f3n de extensiones local y gesti\u00f3n de segmentos autom\u00e1tica. "  +
      "El segmento {0}.{1} est\u00e1 en un tablespace con gesti\u00f3n de extensiones {2} y " +
      "gesti\u00f3n de segmentos {3}."
    }
    ,
    { "AVG_SPC_FREELIST_BLKS", "Espacio Medio de Bloques de la Lista de Bloques Libres" }
    ,
    { "NUM_FREELIST_BLKS", "N\u00famero de Bloques de la Lista de Bloques Libres" }
    ,
    { "NEVER_ANALYZED", "Nunca Analizado" }
    ,
      { "N_A", "n/a" }
    ,
    { "SHRINK_JOB_PG_HEADER", "Reducir Segmento: Planificar" }
    ,
    { "SUBMIT_JOB_FAILED_EXC", "Ejecutando el trabajo que ha fallado con la excepci\u00f3n: {0}" }
    ,
    { "JOB_NAME", "Nombre del Trabajo" }
    ,
    { "JOB_DESC", "Descripci\u00f3n" }
    ,
    { "SCHED_OPT_HDR", "Opci\u00f3n de Planificaci\u00f3n" }
    ,
    { "HOST_CRED_HDR", "Credenciales de Host" }
    ,
    { "DATABASE_CRED_HDR", "Credenciales de Base de Datos" }
    ,
    { "USERNAME", "Usuario" }
    ,
    { "PASSWORD", "Contrase\u00f1a" }
    ,
    { "MSG_NO_JOB_NAME",
      "No se ha especificado un nombre del trabajo. Se necesita un nombre de trabajo." }
    ,
    { "MSG_NO_HOST_USER_NAME",
      "No se ha especificado un nombre de usuario de host. Es necesario un "+
      "nombre de usuario de host." }
    ,
    { "MSG_NO_HOST_PASSWORD",
      "No se ha especificado una contrase\u00f1a de host. Es necesaria una "+
      "contrase\u00f1a de host." }
    ,
    { "MSG_NO_TARGET_USER_NAME",
      "No se ha especificado un nombre de usuario de base de datos. Es necesario "+
      "un nombre de usuario de base de datos." }
    ,
    { "MSG_NO_TARGET_PASSWORD",
      "No se ha especificado una contrase\u00f1a de base de datos. Es "+
      "necesaria una contrase\u00f1a de base de datos." }
    ,
    { "MSG_HOST_NOT_VERIFIED",
      "No se han verificado las credenciales del host." }
    ,
    { "MSG_TARGET_NOT_VERIFIED",
      "No se han verificado las credenciales de la base de datos." }
    ,
    { "JOB_INSTR",
      "Se enviar\u00e1 un trabajo para que cree el objeto. El trabajo se puede "+
      "enviar para que se ejecute inmediatamente o en una fecha posterior." }
    ,
    { "SQL_SCRIPT_LENGTH",
      "El tama\u00f1o del archivo de comandos PL/SQL es mayor que el l\u00edmite "+
      "definido por el sistema de trabajos. Copie el archivo de comandos PL/SQL "+
      "y ejec\u00fatelo directamente en el destino o reduzca el n\u00famero de "  +
      "objetos que desea analizar."}
    ,
    { "CLUSTER_COLUMNS", "Columnas de Cluster" }
    ,
    { "SEGMENTS", "Segmentos" }
    ,
    { "RELATED_SEGMENTS", "Segmentos Dependientes" }
    ,
    { "SELECT_SEGMENTS", "Seleccionar este Segmento Dependiente" }
    ,
    { "MAPPING_TABLE", "Usar Tabla de Asignaci\u00f3n" }
    ,
    { "PARALLEL_DEGREE", "Grado Paralelo" }
    ,
    { "FROM", "De" }
    ,
    { "TO", "A" }
    ,
    { "PRIVILEGE", "Privilegio" }
    ,
    { "GRANTEE", "Persona a la que se Otorga Derecho de Acceso" }
    ,
    { "GRANTOR", "Otorgante" }
    ,
    { "GRANT_OPTION", "Opci\u00f3n Otorgar" }
    ,
    { "GRANT_NEW_PRIV_TXT", "Otorgar Nuevo Privilegio" }
    ,
    { "DELETE_OBJ_PRIV_TXT", "Suprimir Privilegio de Objeto" }
    ,
    { "REVOKE_PRIV_CASCADE_OPT",
      "CASCADE CONSTRAINTS: Borra cualquier restricci\u00f3n de integridad "         +
      "referencial que ha definido el usuario revocado mediante el privilegio "+
      "REFERENCES."
    }
    ,
    { "REVOKE_PRIV_FORCE_OPT",
      "FORCE: Revoca el privilegio EXECUTE en el tipo definido por el usuario con "  +
       "dependencias de tabla o tipo."
    }
    ,
    { "TASK_EXISTS",
      "El nombre de tarea ya est\u00e1 en uso. Introduzca otro nombre de tarea."}
    ,
    { "SPACE_USAGE_INFO_NONE_PRIV_USER",
      "El usuario conectado no tiene privilegios suficientes para obtener "+
      "datos del uso de espacio de segmento." }
    ,
    { "SPACE_USAGE_TREND_NONE_PRIV_USER",
      "El usuario conectado no tiene privilegios suficientes para obtener datos "+
      "de la tendencia de crecimiento de objeto." }
    ,
    { "SPACE_USAGE_NO_HIST_DATA",
      "No hay suficientes datos hist\u00f3ricos para presentar el gr\u00e1fico "+
      "de tendencia de crecimiento de objeto."}
    ,
    { "SPACE_USAGE_INVALID_DATE",
      "La fecha especificada no es v\u00e1lida. No habr\u00e1 datos disponibles "+
      "para las fechas seleccionadas."
    }
  };
}
