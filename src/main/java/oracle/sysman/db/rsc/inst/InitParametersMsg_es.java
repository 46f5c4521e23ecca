/*
 * Serves the Spanish texts for the initialization-parameter screens, mapping fixed string keys to
 * labels, button captions, messages and parameter-category names. ResourceBundle.getBundle selects
 * this class for a Spanish locale and calls getContents, which returns the shared static table.
 * ListResourceBundle builds its internal key lookup from that table on first use, so the table
 * must be fully built once the class has loaded. A key absent here is looked up in the parent
 * bundle that getBundle chains in. getString throws MissingResourceException only when no bundle
 * in the chain has the key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than InitParametersMsg, so no entries come in by
 * subclassing; texts missing here can only come from the parent chain that
 * ResourceBundle.getBundle builds. The _es suffix on the class name, together with the package, is
 * what links this class to the Spanish locale. Renaming the class or moving it to another package
 * makes Spanish lookups fall through to the fallback bundle instead.
 */
public class InitParametersMsg_es extends ListResourceBundle
{

  /**
   * Hands back the table itself rather than a copy, so each call sees the same array.
   * ListResourceBundle reads it once to fill its lookup and throws NullPointerException for a null
   * key or a null value, so every row needs both entries set. Every value here is a String, so
   * callers can use getString without a cast.
   */
  public Object[][] getContents()
  {
    // Since the field is static final, every instance of this bundle shares one table created
    // during class initialization.
    return contents;
  }

  /**
   * Each row is a pair of lookup key and Spanish text; keys must be used exactly as spelled,
   * including NOPARAMETESRFOUND. Accented letters and the inverted question mark are written as
   * Unicode escapes, which the compiler resolves before parsing, so the source stays ASCII under
   * any file encoding. Values split with + are compile-time constants joined into one string.
   * ISREADONLYMSG, IDENTICALMSG and RESETSUCMSG begin with a space and read as sentence endings,
   * so that space belongs to the text. INIT_HISTORY_TITLE carries {0}, a java.text.MessageFormat
   * slot for one argument. The CATEGORY_ rows name groups of parameters.
   */
  static final Object[][] contents =
         {
             {"NAME", "Nombre"},
             {"VALUE", "Valor"},
             {"TYPE", "Tipo"},
             {"COMMENTS", "Comentarios"},
             {"DEFAULT", "Modificado"},
             {"DYNAMIC", "Din\u00e1mico"},
             {"CATEGORY", "Categor\u00eda"},
             {"INSTANCE", "Instancia"},
             {"CONSTRAINT", "Restricci\u00f3n"},
             {"BASIC", "B\u00e1sico"},
             {"HELP", "Ayuda"},
             {"SHOWSQL", "Mostrar SQL"},
             {"REVERT", "Revertir"},
             {"APPLY", "Aplicar"},
             {"GO", "Ir"},
             {"CANCEL", "Cancelar"},
             {"OK", "Aceptar"},
             {"TRYAGAIN", "Volver a Intentar"},
             {"SHOWNAVIGATION", "Mostrar Navegaci\u00f3n"},
             {"SHOWALL", "Mostrar Todo"},
             {"ADD", "Agregar"},
             {"RESET", "Restablecer"},
             {"GENINITORA", "Generar init.ora"},
             {"YES", "S\u00ed"},
             {"NO", "No"},
             {"ALL", "Todo"},
             {"SAVE_TO_FILE", "Guardar en Archivo"},
             {"RUNNING", "Actual"},
             {"RUNNINGDESC", "Los valores de par\u00e1metros que aparecen los utilizan actualmente las instancias en ejecuci\u00f3n."},
             {"CONFIGURED", "SPFile"},
             {"CONFIGUREDDESC", "Los valores de par\u00e1metros que aparecen son de SPFILE"},
             {"INITPARAMETERSTITLE", "Par\u00e1metros de Inicializaci\u00f3n"},
             {"CONFIRMATIONTITLE", "Confirmaci\u00f3n"},
             {"RELATEDLINKSTITLE", "Enlaces Relacionados"},
             {"GENERATEDINITORA", "Archivo init.ora generado"},
             {"INITPARAMCHGHISLINK", "Buscar Cambios en Instancias"},
             {"INITPARAMHISLINK", "Buscar \u00daltimos Valores en Instancias"},
             {"SEARCHLABEL", "Filtro"},
             {"SEARCHDESC", "Filtro en un nombre o parte del nombre"},
             {"UNSPECIFIED", "No Especificado"},
             {"SQLERROR", "Error SQL"},
             {"SQLERRORMSG", "Corrija los siguientes errores:"},
             {"WARNING", "Advertencia"},
             {"RESTARTDBMSG", "Los cambios se han realizado correctamente. Sin embargo, " +
               "debe reiniciar la base de datos para llamar los par\u00e1metros est\u00e1ticos. \u00bfDesea reiniciar la base de datos ahora?"},
             {"UPDATE", "Mensaje de Actualizaci\u00f3n"},
             {"CHANGEMADEMSG", "Los cambios se han realizado correctamente. " +
               "La aplicaci\u00f3n de los cambios puede llevar alg\u00fan tiempo."},
             {"NOCHANGEMSG", "No hay ning\u00fan cambio que aplicar"},
             {"NOTSYSDBAMSG", "No se ha conectado con el privilegio SYSDBA. " +
               "S\u00f3lo se pueden editar los controles de par\u00e1metros din\u00e1micos."},
             {"SYSOPERERROR", "Error de SYSOPER"},
             {"SYSOPERERRORMSG", "Para visualizar o editar los par\u00e1metros de inicializaci\u00f3n, debe conectarse como SYSDBA o Normal."},
             {"SPFILETORUNNINGMSG", "Aplique los cambios en modo SPFile a las instancias en ejecuci\u00f3n actuales. Para los par\u00e1metros " +
               "est\u00e1ticos, debe reiniciar la base de datos."},
             {"RUNNINGTOSPFILEMSG", "Aplique los cambios en el modo de instancias en ejecuci\u00f3n actuales a SPFile. Para los par\u00e1metros " +
               "est\u00e1ticos, debe reiniciar la base de datos."},
             {"CHANGESTATICMSG", "Puede cambiar los par\u00e1metros est\u00e1ticos en modo SPFile."},
             {"ADDERROR", "Error de Agregaci\u00f3n"},
             {"ISREADONLYMSG", " es de s\u00f3lo lectura."},
             {"IDENTICALMSG", " debe ser id\u00e9ntico en todas las instancias."},
             {"DMLLOCKSMSG", "dml_locks debe ser id\u00e9ntico en todas las instancias si su valor es 0. " +
               "T\u00e9ngalo en cuenta al definir su valor."},
             {"RESETERROR", "Error de Restablecimiento"},
             {"RESETERRORMSGPROMPT", "Se ha producido el siguiente error al restablecer."},
             {"RESETSUCMSG", " se ha restablecido correctamente."},
             {"REVERTTITLE", "Mensaje de Reversi\u00f3n"},
             {"REVERTMSG", "Se han revertido todos los cambios."},
             {"VALIDATIONERROR", "Error de Validaci\u00f3n"},
             {"VLDERR_UNIQUEEACHINST", "debe especificar un valor \u00fanico para cada instancia."},
             {"VLDERR_DUPENT", "entradas duplicadas"},
             {"VLDERR_UNIQUEACROSSINST", "el valor debe ser \u00fanico en las instancias."},
             {"DATABASEERROR", "Error de Base de Datos"},
             {"NOPARAMETESRFOUND", "No se ha encontrado ning\u00fan par\u00e1metro."},
             {"SEARCH_REVISIONS", "(Buscar revisiones en todas las instancias.)"},
             {"SEARCH_LATEST_VALUES", "(Buscar \u00faltimos valores de los par\u00e1metros de inicializaci\u00f3n en todas las instancias.)"},
             {"RESET_PARAM_TIP", "Para restablecer un par\u00e1metro en su valor por defecto, limpie la columna de 'valor'."},
             {"TIP", "CONSEJO "},
             {"SHOW_ADVANCED", "Mostrar Par\u00e1metros Avanzados"},
             {"TIME", "Hora"},
             {"OLD_VALUE", "Valor Anterior"},
             {"NEW_VALUE", "Valor Nuevo"},
             {"REVISIONS", "Revisiones"},
             {"INIT_HISTORY_TITLE", "Historial de Par\u00e1metros de Inicializaci\u00f3n: {0}"},
             {"MISMATCH_MSG", "El servidor no ha podido realizar la \u00faltima solicitud " +
               "porque los datos enviados por el explorador para dicha solicitud son obsoletos. " +
               "Puede que se deba a que ha hecho clic en el bot\u00f3n Atr\u00e1s o Refrescar del explorador. " +
               "Los datos actualizados aparecer\u00e1n en el explorador de la siguiente forma. " +
               "Verif\u00edquelos y vuelva a realizar la solicitud."},

             {"NOSQLCHANGE", "No hay ning\u00fan cambio o los cambios no se pueden aplicar utilizando los SQL."},
             {"DBRESTARTPROMPT", "Mensaje relativo al reinicio de la base de datos"},
             {"DBEXCEPTIONPROMPT", "Se ha obtenido una excepci\u00f3n tras reiniciar la base de datos"},
             {"ERR_RESET_ON_STAR", "En el modo actual, s\u00f3lo puede restablecer par\u00e1metros con un " +
               "nombre de instancia que NO sea igual que '*'. "},
             { "RAC_CONSTRAINT_WARNING" , "Se han detectado las siguientes advertencias. Se recomienda que " +
               "limpie las advertencias antes de aplicar cualquier cambio."+
               " \u00bfSeguro que desea continuar con la aplicaci\u00f3n de todas formas? "},


            {"CATEGORY_POOL", "Pools"},
            {"CATEGORY_CURSORS_N_LIBCACHE", "Cursores y Cach\u00e9 de Biblioteca"},
            {"CATEGORY_PROCESSES_N_SESSIONS", "Procesos y Sesiones"},
            {"CATEGORY_PARALLEL_QUERIES", "Ejecuciones Paralelas"},
            {"CATEGORY_TXN_ROLLBACK", "Transacciones y Segmentos de Rollback"},
            {"CATEGORY_LOCKS", "Bloqueos"},
            {"CATEGORY_CACHE_N_IO", "E/S"},
            {"CATEGORY_REDO_RECOVERY_CTRLFILE", "Redo Log, Recuperaci\u00f3n y Archivo de Control"},
            {"CATEGORY_ARCHIVE", "Archivando"},
            {"CATEGORY_BKUP_RESTORE", "Copia de Seguridad y Recuperaci\u00f3n"},
            {"CATEGORY_STANDBY_DB", "Base de Datos en Espera"},
            {"CATEGORY_OPTIMIZER", "Optimizador"},
            {"CATEGORY_SORT_N_HASH", "Uniones Hash y Ordenaci\u00f3n"},
            {"CATEGORY_SEQUENCES", "Secuencias"},
            {"CATEGORY_OBJECTS", "Objetos y LOB"},
            {"CATEGORY_MTS", "MTS"},
            {"CATEGORY_PLSQL", "PL/SQL"},
            {"CATEGORY_LICENSE_LIMITS", "L\u00edmites de la Licencia"},
            {"CATEGORY_SEC_N_AUDIT", "Seguridad y Auditor\u00eda"},
            {"CATEGORY_NLS", "NLS"},
            {"CATEGORY_OPS", "Base de Datos de Cluster"},
            {"CATEGORY_DISTRIBUTED", "Distribuci\u00f3n, Replicaci\u00f3n e Instant\u00e1nea"},
            {"CATEGORY_JOB_QUEUES", "Colas de Trabajos"},
            {"CATEGORY_ANSI", "Cumplimiento de las reglas ANSI"},
            {"CATEGORY_MIGRATION", "Migraci\u00f3n y Compatibilidad"},
            {"CATEGORY_DUMP_STATISTICS", "Diagn\u00f3sticos y Estad\u00edsticas"},
            {"CATEGORY_NWK_REG", "Registro de la Red"},
            {"CATEGORY_MEMORY", "Memoria"},
            {"CATEGORY_SMU", "Gesti\u00f3n Autom\u00e1tica de Deshacer"},
            {"CATEGORY_FILE_CONFIGURATION", "Configuraci\u00f3n del Archivo"},
            {"CATEGORY_SGA_MEMORY", "Memoria SGA"},
            {"CATEGORY_RESOURCE_MANAGER", "Gestor de Recursos"},

            {"CATEGORY_REDO_LOG_N_RECOVERY", "Redo Log y Recuperaci\u00f3n"},
            {"CATEGORY_SORT_HASH_N_BITMAP_INDEXES", "Uniones Hash, \u00cdndices de Bitmap"},
            {"CATEGORY_TRANSACTIONS", "Transacciones"},
            {"CATEGORY_DATABASE_ID", "Identificaci\u00f3n de Base de Datos"},
            {"CATEGORY_INSTANCE_ID", "Identificaci\u00f3n de Instancia"},
            {"CATEGORY_MISC", "Varios"},
            {"CATEGORY_HEADER_LABEL", "Categor\u00eda"},
            {"CATEGORY_SHARED_SERVER", "Servidor Compartido"},
            {"CATEGORY_STREAMS", "Flujos"},
            {"CATEGORY_MAIL", "Correo"},
            {"CATEGORY_DATA_GUARD", "Data Guard"},
            {"CATEGORY_AUTO_STORAGE", "Gesti\u00f3n Autom\u00e1tica de Almacenamiento"}


         };
}
