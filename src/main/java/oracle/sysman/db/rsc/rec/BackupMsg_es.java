/*
 * Supplies Spanish text for the backup wizard pages as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle can pick this class when the requested locale is Spanish, based on the
 * _es suffix in the class name. The only data is the static two-column contents table, mapping
 * String keys to display strings. getContents hands that table to the ListResourceBundle
 * machinery, which turns it into a key lookup the first time a key is asked for. Callers then read
 * a label with getString(key). For example, getString("NEXT") returns "Siguiente". When a key is
 * not in this table, the lookup goes on to the parent bundle that getBundle chains, if one exists.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Contains the Spanish label strings for the Backup wizard pages.
 */
public class BackupMsg_es extends ListResourceBundle

{

  /**
   * Constructor
   */
  public BackupMsg_es()
  {
    // ResourceBundle.getBundle builds bundle classes by reflection through a public no-argument
    // constructor, so this constructor must stay public and take no arguments. Calling the
    // ListResourceBundle constructor does not read the contents table. The table is only turned
    // into a lookup on the first key request, so creating an instance stays cheap, and an error in
    // the table shows up at that first lookup rather than here. No instance state is set up,
    // because every label comes from the shared static table.
    super();
  }

  /**
   * Returns the static contents of the resource bundle.
   * @return contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this method when it builds its key lookup and reads each row as a
    // key followed by its value. It returns the shared static array itself, so every instance of
    // this bundle serves the same labels. Each key must be a String, or building the lookup fails.
    // Values are handed back exactly as stored. For example, the RECOVERY_AREA value keeps its
    // trailing space when read with getString, and any trimming is left to the caller.
    return contents;
  }

  /**
   * Each row holds exactly two elements: a String key and its Spanish text. The keys are grouped
   * by wizard page and purpose, as the inline comments mark: titles, buttons, strategy, objects,
   * options, destination, configuration, schedule, tuning, job names and other text. Every value
   * is a String, so getString works for any key without a ClassCastException. DB_STATE_INFO and
   * EXCLUDED_TS_TIP contain {0} and {1} slots in java.text.MessageFormat style. For example,
   * formatting DB_STATE_INFO with "ABIERTA" and "ARCHIVELOG" gives "La base de datos está
   * actualmente ABIERTA y en modo ARCHIVELOG." Some values, such as MMV_EXAMPLE, contain literal
   * parentheses, equals signs and commas, and getString returns them unchanged.
   */
  static final Object[][] contents =
  {

    //Backup Wizard Title
    {"BACKUP_WIZARD", "Asistente de Copia de Seguridad"},

       // values as strings for combo box, radio button labels
    { "BACKUP", "Copia de Seguridad"},
    { "STRATEGY", "Estrategia"},
    {"DESTINATION", "Destino"},
    {"SETUP", "Configuración"},
    {"OBJECT", "Objeto"},
    {"OPTIONS", "Opciones"},
    {"DATABASE", "Base de Datos"},
    {"TABLESPACES", "Tablespaces"},
    {"DATAFILES", "Archivos de Datos"},
    {"ARCHIVELOGS", "Archive Logs"},
    {"RECOVERY_FILES", "Archivos de Recuperación"},
    {"SETTINGS", "Valores"},
    {"SCHEDULE", "Planificar"},
    {"REVIEW", "Revisar"},
    {"RMAN_SCRIPT", "Archivo de Comandos de RMAN"},
    {"RMAN_SCRIPTS", "Archivos de Comandos de RMAN"},

    //Titles for each page of the wizard
    {"BACKUP_STRATEGY", "Planificar Copia de Seguridad"},
    {"BACKUP_DESTINATION", "Planificar Copia de Seguridad Sugerida por Oracle: Destino"},
    {"BACKUP_SETUP", "Planificar Copia de Seguridad Sugerida por Oracle: Configurar"},
    {"BACKUP_BASIC_SCHEDULE", "Planificar Copia de Seguridad Sugerida por Oracle: Planificar"},
    {"BACKUP_BASIC_REVIEW", "Planificar Copia de Seguridad Sugerida por Oracle: Revisar"},
    {"BACKUP_OPTIONS", "Planificar Copia de Seguridad Personalizada: Opciones"},
    {"BACKUP_TABLESPACES", "Planificar Copia de Seguridad Personalizada: Tablespaces"},
    {"BACKUP_AVAILABLE_TS", "Tablespaces: Tablespaces Disponibles"},
    {"BACKUP_DATAFILES", "Planificar Copia de Seguridad Personalizada: Archivos de Datos"},
    {"BACKUP_AVAILABLE_DF", "Archivos de Datos: Archivos de Datos Disponibles"},
    {"BACKUP_ARCHIVELOGS", "Planificar Copia de Seguridad Personalizada: Archive Logs"},    
    {"BACKUP_SETTINGS", "Planificar Copia de Seguridad Personalizada: Valores"},
    {"BACKUP_SETTINGS_VIEW", "Valores: Ver Valores por Defecto"},
    {"BACKUP_SETTINGS_EDIT", "Valores: Sustituir Valores Actuales"},
    {"BACKUP_SCHEDULE", "Planificar Copia de Seguridad Personalizada: Planificar"},
    {"BACKUP_REVIEW", "Planificar Copia de Seguridad Personalizada: Revisar"},    
    {"BACKUP_REVIEW_RMAN_SCRIPT", "Planificar Copia de Seguridad Personalizada: Revisar: Editar Archivo de Comandos de RMAN"},


//  Button Labels
    {"CANCEL", "Cancelar"},
 	{"CONTINUE", "Continuar"},
    {"NEXT", "Siguiente"},
    {"BACK", "Atrás"},
    {"FINISH", "Terminar"},
    {"BACK_TO_STRATEGY", "Volver a Planificar Copia de Seguridad"},
    {"SUBMIT_JOB", "Ejecutar Trabajo"},
    {"STATUS", "Estado"},
    {"JOBS", "Ver Trabajo"},
    {"OK", "Aceptar"},
    {"JOB_SUCCESS", "El trabajo se ha ejecutado correctamente."},
    {"JOB_FAILURE", "Se ha producido un fallo en la ejecución del trabajo por el siguiente motivo"},
    {"VIEW_JOB", "Puede ver el estado del trabajo haciendo clic en el botón Ver Trabajo."},  
                                             
    {"CURRENT_DB_STATUS", "Estado Actual de la Base de Datos"},
    {"DB_STATE_INFO", "La base de datos está actualmente {0} y en modo {1}."},

//Backup Startup Page Strings
    {"SELECT_STRATEGY", "Estrategia de Copia de Seguridad"},
    {"STRATEGY_INTRO", "Según la configuración del disco y/o de la cinta, Oracle proporciona una estrategia de copia de seguridad automatizada, o bien, puede desarrollar su propia estrategia de copia de seguridad con las opciones personalizadas."},
    {"SUGGESTED", "Copia de Seguridad Sugerida por Oracle"},
    {"SUGGESTED_INTRO", "Planifique una copia de seguridad mediante la estrategia de copia de seguridad automatizada de Oracle."},
    {"SUGGESTED_CONTENT", "Esta opción realizará una copia de seguridad de la base de datos completa. Los intervalos de copia de seguridad de la base de datos serán diarios y semanales."},
    {"SCHEDULE_SUGGESTED", "Planificar Copia de Seguridad Sugerida por Oracle"},
    {"CUSTOMIZE", "Copia de Seguridad Personalizada"},
    {"SCHEDULE_CUSTOMIZE", "Planificar Copia de Seguridad Personalizada"},
    {"RA_REQUIRED", "Se necesita el valor del área de recuperación de flash para la estrategia de copia de seguridad sugerida por Oracle."},
    {"STANDBY_CATALOG_ERR", "Para realizar una copia de seguridad de la base de datos física en espera, se necesita un catálogo de recuperación."},


//  Labels for Overview of Strategy Selection Page
    {"STORAGE_TYPE", "Tipo de Almacenamiento"},
    {"OBJECT_TYPE", "Tipo de Objeto"},
    {"STRATEGY_OVERVIEW", "Estrategias de Copia de Seguridad"},
    {"STRATEGY_OVERVIEW_OSS", "Sugerido por Oracle:"},
    {"STRATEGY_OVERVIEW_OSS_B1", "Proporciona una estrategia de copia de seguridad lista para usar basada en el destino de copia de seguridad. Las opciones pueden variar según la versión de la base de datos."},
    {"STRATEGY_OVERVIEW_OSS_B2", "Configura la ventana de recuperación para la gestión de copia de seguridad"},
    {"STRATEGY_OVERVIEW_OSS_B3", "Automatiza la gestión de copia de seguridad"},
    {"STRATEGY_OVERVIEW_OSS_B4", "Planifica copias de seguridad recurrentes"},
    {"STRATEGY_OVERVIEW_CUS", "Personalizado:"},
    {"STRATEGY_OVERVIEW_CUS_B1", "Especifique los objetos de los que se va a realizar una copia de seguridad"},
    {"STRATEGY_OVERVIEW_CUS_B2", "Seleccione un destino de copia de seguridad en cinta o en disco"},
    {"STRATEGY_OVERVIEW_CUS_B3", "Sustituya los valores de copia de seguridad por defecto"},
    {"STRATEGY_OVERVIEW_CUS_B4", "Planifique la copia de seguridad"},


    //Object selection page strings
    {"OBJECT_INTRO_AL", "Seleccione los objetos de los que desea realizar la copia de seguridad."},
    {"WHOLE_DATABASE", "Toda la Base de Datos"},
    {"EXCLUDED_TS_TIP", "Los siguientes tablespace se excluirán de una copia de seguridad de la base de datos completa: {0}."}, 
    {"RECOVERY_FILES_DISK", "Todos los Archivos de Recuperación en el Disco"},
    {"RECOVERY_FILES_DISK_TIP", "Estos archivos incluyen todas las copias de seguridad de los archive logs y de los discos de los que todavía no se ha realizado una copia de seguridad en la cinta"},
    {"DATABASE_NOAL_TIP", "Sólo puede realizar una copia de seguridad offline de la base de datos completa. Si la base de datos está ABIERTA al realizar la copia de seguridad, se cerrará y montará antes de realizar la copia de seguridad. La base de datos se abrirá después de la realización de la copia de seguridad."},

    //Options selection strings
      {"BACKUP_TYPE", "Tipo de Copia de Seguridad"},
       // "Full Options"
      {"FULL_OPTION", "Copia de Seguridad Completa"}, 
        // "Incremental Options"
      {"INCREMENTAL_OPTION_0","Usar como base de la estrategia de copia de seguridad incremental "}, 
      {"INCREMENTAL_OPTION_0_TIP","Copia de Seguridad Incremental (Nivel 0)"},
      {"INCREMENTAL_OPTION_1","Copia de Seguridad Incremental (Nivel 1)"}, 
      {"INCREMENTAL_OPTION_1_TIP","La copia de seguridad incremental de nivel 1 incluye todos los bloques cambiados desde la copia de seguridad de nivel 0 más reciente (acumulativo)."}, 
      {"INCREMENTAL_LEVEL", "Nivel Incremental"}, 
        // "Roll Forward Option"
      {"ROLL_FORWARD", "Refrescar la última copia del archivo de datos del disco a la hora actual utilizando la copia de seguridad incremental"}, 
       // "Backup Mode Options"
      {"BACKUP_MODE", "Modo de Copia de Seguridad"},
      {"ONLINE", "Copia de Seguridad Online"},
      {"ONLINE_INTRO",  "La copia de seguridad se puede realizar cuando la base de datos está ABIERTA."}, 
      {"OFFLINE", "Copia de Seguridad Offline"}, 
      {"OFFLINE_INTRO", "Si la base de datos está ABIERTA al realizar la copia de seguridad, se cerrará y montará antes de realizar la copia de seguridad. La base de datos se abrirá después de la realización de la copia de seguridad."}, 
        // "Advanced Options"
      {"ADVANCED_HEADER", "Avanzado"},
      {"PROXY_COPY", "Copia Proxy"},
      {"PROXY_YES", "Usar la copia proxy soportada por el software de gestión de medios físicos para realizar una copia de seguridad"}, 
      {"PROXY_INC_ERROR","No está soportada la copia de seguridad incremental de proxy con el nivel 1"},
      {"PROXY_ONLY_NO", "Si no está soportada la copia proxy de los archivos seleccionados, Recovery Manager realizará una copia de seguridad convencional."}, 
      {"PROXY_AL_COMPATIBLE_ERROR", "Para soportar la copia proxy de los archive logs, la versión compatible de la base de datos debe estar definida en 10.0.0 o superior."},
      {"DELETE_OBSOLETE", "Suprimir copias de seguridad obsoletas"},
      {"DELETE_OBSOLETE_TIP","Suprimir copias de seguridad que ya no son necesarias para cumplir con la política de retención."}, 
      {"FILES_PER_SET", "Máximo de Archivos por Juego de Copias de Seguridad"}, 
      {"FILES_PER_SET_TIP", "Número máximo de archivos de entrada en cada juego de copias de seguridad."}, 
      {"MAX_CORRUPT", "Máximo de Corrupciones Permitidas"},
      {"MAX_CORRUPT_TIP","Número máximo de corrupciones físicas permitidas en los archivos de datos."},
    
    // Labels for BackupDestination Page
      {"TO_DISK_TIP", "Usar disco como el único almacenamiento para copias de seguridad"},
      {"TO_TAPE_TIP", "Usar cinta como el único almacenamiento para copias de seguridad"},
      {"TO_BOTH", "Disco y Cinta"},
      {"TO_BOTH_TIP", "Usar disco para almacenar la copia de seguridad de la base de datos y los archive logs más recientes para obtener una rápida recuperación completa. Usar cinta para almacenar copias de seguridad antiguas de la ventana de recuperación ampliada."}, 
      {"TO_BOTH_TIP_NOAL", "Usar disco para almacenar las copias de seguridad de base de datos más recientes para poder restaurar la copia de seguridad anterior rápidamente. Usar cinta para almacenar las copias de seguridad antiguas de la ventana de recuperación ampliada."},
      {"REC_WINDOW_DISK_TIP", "Se mantienen las copias de seguridad en disco que son necesarias para realizar una recuperación hasta un momento determinado del día anterior."}, 
      {"REC_WINDOW", "Ventana de Recuperación (Días)"},
      {"REC_WINDOW_TAPE_TIP","Se mantienen las copias de seguridad en cinta que son necesarias para realizar una recuperación hasta cualquier momento del número de días especificado."}, 
      {"NUM_TAPES", "Unidades de Cinta"},
      {"NUM_TAPES_TIP","Flujos simultáneos en unidades de cinta"}, 
      {"EDIT_MMV", "Editar Parámetros de MMV"},
    
    // Labels for BackupConfiguration Page
      {"DISK_OPTIONS", "Valores de Disco"},
      {"TAPE_OPTIONS", "Valores de Cinta"},
      {"NO_VALUE", "No Especificado"},
      {"MMV_EXAMPLE", "Ejemplo: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},
      {"MMV_EXAMPLE_OSS", "Ejemplo: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool). Cualquier cambio en los parámetros de biblioteca se guardará en la base de datos."},
      {"MMV_HINT", "Los cambios en los parámetros de la biblioteca se guardarán en la base de datos."},
      {"MOUNT_TIP", "Las unidades de cinta se deben montar antes de realizar una copia de seguridad."},
      {"MANUAL_DELETE_DISK_TIP", "Las copias de seguridad se deben suprimir manualmente para obtener espacio en disco. La base de datos se bloqueará si se queda sin espacio."}, 
      {"MANUAL_DELETE_TAPE_TIP", "Las copias de seguridad se deben suprimir manualmente para obtener espacio en cinta."},

    // Labels for BackupStorage Page
      {"CONFIG_INTRO", "A continuación aparecen los valores del trabajo de copia de seguridad actual. Puede seleccionar el destino de la copia de seguridad directamente desde esta página. También puede visualizar los valores por defecto o sustituir los valores haciendo clic en los siguientes botones."}, 
      {"SELECT_DEST", "Seleccione el medio físico de destino para esta copia de seguridad."}, 
      {"TO_DISK", "Disco"}, 
      {"RECOVERY_AREA", "Área de Recuperación de Flash "}, 
      {"DISK_LOCATION", "Ubicación de Copia de Seguridad en Disco"},
      {"TO_TAPE", "Cinta"}, 
      {"MMV_PARMS", "Parámetros de la Biblioteca del Proveedor de Gestión de Medios Físicos (MMV)"},
      {"VIEW_SETTINGS", "Ver Valores por Defecto"},
      {"OVERRIDE_SETTINGS", "Sustituir Valores Actuales"}, 
      {"OVERRIDE_TIP", "Los valores cambiados sólo se aplicarán a la copia de seguridad actual."},
      
      {"TABLESPACES_INTRO", "Rellene esta tabla con los tablespaces de los que desea realizar una copia de seguridad."},
      {"DATAFILES_INTRO", "Rellene esta tabla con los archivos de datos de los que desea realizar una copia de seguridad."},

      {"BACKUP_ALL", "Realizar copia de seguridad también de todos los archive logs en disco"}, 
      {"DELETE_ALL", "Suprimir todos los archive logs del disco después de realizar correctamente su copia de seguridad"}, 
      {"DELETE_AL_INTRO", "¿Cuándo se deben suprimir los archive logs después de realizar correctamente su copia de seguridad?"},
      {"IMMEDIATELY", "Inmediatamente después de la copia de seguridad"}, 
      {"AFTER_DAYS", "Después del número de días especificado"},
      {"NEVER", "Nunca. Los suprimiré por separado."},
      {"AL_BACKUPS", "¿Cuántas copias de seguridad necesita para cada archive log?"},
      {"NUM_BACKUPS", "Número de Copias de Seguridad"},
      {"DAYS", "Días"},

    // Labels for BackupBasicSchedule Page
      {"DAILY_PRE10", "Copia de seguridad completa de la base de datos diaria."}, 
      {"WEEKLY_PRE10", "Copia de seguridad completa de la base de datos una vez a la semana y copia de seguridad incremental diaria."}, 
      {"DAILY_10_DISK", "Se realizará una copia completa de la base de datos durante la primera copia de seguridad. A continuación, se realizará una copia de seguridad incremental en el disco diariamente. Las copias de seguridad del disco se mantendrán para que siempre pueda realizar una recuperación completa de la base de datos o una recuperación point-in-time hasta un momento determinado del día anterior."}, 
      {"DAILY_10_TAPE", "Se realizará una copia completa de la base de datos en la cinta durante la primera copia de seguridad. A continuación, se realizará una copia de seguridad incremental en la cinta diariamente. Se realizará una copia de seguridad de los archive logs en la cinta diariamente."}, 
      {"DAILY_10_TAPE_NOAL","Se realizará una copia completa de la base de datos en la cinta durante la primera copia de seguridad. A continuación, se realizará una copia de seguridad incremental en la cinta diariamente."},
      {"DAILY_10_BOTH", "Se realizará una copia completa de base de datos durante la primera copia de seguridad. A continuación, se realizará una copia de seguridad incremental en el disco diariamente. Puede seleccionar si realizar copias de seguridad de los archive logs, copia de seguridad incremental o copia completa de base de datos en cinta diariamente. Las copias de seguridad en disco se mantendrán para que siempre pueda realizar una recuperación completa de base de datos o una recuperación point-in-time hasta un momento determinado del día anterior."}, 
      {"DAILY_10_BOTH_NOAL","Se realizará una copia completa de base de datos durante la primera copia de seguridad. A continuación, se realizará una copia de seguridad incremental en el disco diariamente. Puede realizar una copia de seguridad de la copia de seguridad incremental en cinta diariamente. Las copias de seguridad en el disco se mantendrán para que siempre pueda restaurar la copia de seguridad anterior."},     
      {"DAILY_10_TAPE_OPTIONS", "Seleccione los elementos de los que desea realizar una copia de seguridad en cinta diariamente."},
      {"NONE", "Ninguno"}, 
      {"AL_INC", "Archive Logs y Copia de Seguridad Incremental"}, 
      {"AL_FULL", "Archive Logs y Copia Completa de la Base de Datos"}, 
      {"INC", "Copia de Seguridad Incremental"}, 
      {"WEEKLY_10_TAPE", "Se realizará una copia completa de la base de datos en la cinta una vez a la semana."}, 
      {"WEEKLY_10_BOTH", "Se realizará una copia de seguridad de todos los archivos relacionados con la recuperación del disco una vez a la semana en la cinta."},
      {"DAILY_BACKUP", "Copia de Seguridad Diaria"},
      {"WEEKLY_BACKUP", "Copia de Seguridad Semanal"},
      {"DAILY_SCRIPT", "Archivo de Comandos Diario"},
      {"WEEKLY_SCRIPT", "Archivo de Comandos Semanal"},
      {"NOINC_DISK", "Copia de seguridad completa de la base de datos diaria en el disco."},
      {"NOINC_TAPE", "Copia de seguridad completa de la base de datos diaria en la cinta."},
      {"NOINC_BOTH", "Copia de seguridad completa de la base de datos diaria en el disco y copia de seguridad completa de la base de datos en la cinta una vez a la semana."},
      {"BACKUP_START_DATE", "Especifique un día para iniciar la copia de seguridad."},
      {"BACKUP_START_DATE_10", "Especifique una fecha para iniciar la copia de seguridad. La primera copia de seguridad tardará bastante, ya que es una copia de seguridad de la base de datos completa. Puede iniciar la copia de seguridad cuando la base de datos esté menos activa."},
      {"BACKUP_DATE", "Fecha de Inicio"},
      {"BACKUP_TIME_INTRO","Especifique una hora para iniciar la copia de seguridad. Puede iniciar la copia de seguridad cuando la base de datos esté menos activa durante el día."},
      {"BACKUP_TIME", "Hora de Copia de Seguridad Diaria"},
      {"BACKUP_DAY_INTRO", "Especifique un día para la copia de seguridad semanal. Puede iniciar la copia de seguridad cuando la base de datos esté menos activa durante la semana. La copia de seguridad semanal se planificará para la misma hora que la copia de seguridad diaria."},    
      {"BACKUP_DAY", "Día de Copia de Seguridad Semanal"},
      {"SUNDAY", "Domingo"},
      {"MONDAY", "Lunes"},
      {"TUESDAY", "Martes"},
      {"WEDNESDAY", "Miércoles"},
      {"THURSDAY", "Jueves"},
      {"FRIDAY", "Viernes"},
      {"SATURDAY", "Sábado"},

      //  Advanced Tuning Options

      {"DISK_PARALLELISM","Paralelismo del Disco"},
      {"NUM_DF_COPY", "Copias de Seguridad Idénticas de Archivo de Datos"}, 
      {"NUM_AL_COPY", "Copias de Seguridad Idénticas de Archive Log"}, 
      {"MAX_SET_SIZE", "Tamaño Máximo del Juego de Copias de Seguridad"}, 
      {"MAX_PIECE_SIZE", "Tamaño Máximo de Parte de la Copia de Seguridad"},             

    // Job Names

      {"JOB_DESC_OSS_DISK_BKP","Copia de Seguridad en Disco Sugerida por Oracle"}, 
      {"JOB_DESC_OSS_TAPE_BKP","Copia de Seguridad en Cinta Sugerida por Oracle"}, 
      {"JOB_DESC_OSS_DISK_TAPE_BKP","Copia de Seguridad en Disco y en Cinta Sugerida por Oracle"}, 
      {"JOB_DESC_CUST_WHOLE_BKP", "Copia de Seguridad de la Base de Datos Completa"},
      {"JOB_DESC_CUST_DF_BKP","Copia de Seguridad de Archivos de Datos"}, 
      {"JOB_DESC_CUST_TS_BKP", "Copia de Seguridad de Tablespaces"}, 
      {"JOB_DESC_CUST_ARCH_BKP","Copia de Seguridad de Archive Logs"},  
      {"JOB_DESC_CUST_REC_BKP", "Copia de Seguridad de Archivos de Recuperación"}, 

    // Other
      {"RMAN_SCRIPT_INTRO", "El siguiente archivo de comandos de RMAN se genera según las entradas de usuario de páginas anteriores."}, 
      {"RMAN_SCRIPTS_INTRO", "Los siguientes archivos de comandos de RMAN se generan según las entradas de usuario de páginas anteriores."},	  
      {"ORACLE_BACKUP", "Se utilizará Oracle Secure Backup para esta copia de seguridad."}, 
      {"NO_TAPE_DEVICE_CONFIGURED","Debe configurar un dispositivo de cinta para realizar la copia de seguridad en cinta. Cancele el asistente, configure un dispositivo de cinta en Valores de Copia de Seguridad y reinicie el Asistente de Planificación de Copia de Seguridad."}, 
      {"NO_TAPE_DRIVES_OSS", "Debe especificar una unidad de cinta para realizar la copia de seguridad en cinta."}, 
      {"NO_TAPE_DRIVES_OVERRIDE", "Debe especificar una unidad de cinta en Sustituir Valores Actuales para realizar la copia de seguridad en cinta."},
    };

}
