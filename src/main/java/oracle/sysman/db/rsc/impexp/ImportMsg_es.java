/*
 * Supplies Spanish text for an import wizard through the standard java.util.ResourceBundle
 * mechanism. A fixed table pairs string keys with translated page titles, option labels, hints and
 * error messages. ResourceBundle.getBundle finds this class by the _es suffix on its base name and
 * creates it with the no-argument constructor. ListResourceBundle then calls getContents to build
 * its key lookup on first use, after which callers fetch a string by key with getString or
 * getObject. A key missing from this table is searched for along the parent bundle chain, and if
 * no bundle in the chain has it, getObject throws MissingResourceException.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it only has to supply the key/value array; key lookup, the set
 * of keys and chaining to a parent bundle come from the superclass. The _es suffix must match what
 * ResourceBundle.getBundle builds from the base name plus the language code. A request for a
 * Spanish locale with a country, such as es_ES, also reaches this class when no more specific
 * class exists. Renaming the class or moving its package therefore breaks Spanish lookup without
 * any compile error.
 */
public class ImportMsg_es extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle instantiates the class reflectively through this public no-argument
   * constructor. Making it non-public or giving it parameters would stop the loader from creating
   * the bundle. It needs no body because all data sits in the static contents array.
   */
  public ImportMsg_es()
  {
  }

  /**
   * Returns the shared static array itself, not a copy, so writes into the returned rows would
   * alter the one table every instance reads. ListResourceBundle reads it when it first builds its
   * lookup map, using each row's first element as the key and its second as the value. A null key
   * or value there raises NullPointerException. If a key appeared in two rows, the later row would
   * replace the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // No synchronization is needed because the field is assigned once during class initialization,
    // which the JVM completes before any instance method can run.
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair of strings, and keys are matched exactly, case
   * included, so a key renamed here must be renamed wherever it is looked up. Accented letters are
   * written as Unicode escapes that the compiler turns into characters, keeping the source ASCII;
   * for example, the escape 00F3 in Introducci...n yields the ó of Introducción. Values such as
   * FILE_AT_ROW_DOES_NOT_EXIST_ERROR carry a {0} placeholder, and TABLES_FROM_THIS_SCHEMA carries
   * B tags. The bundle returns both verbatim, leaving substitution and rendering to the code that
   * reads them.
   */
  static final Object[][] contents =
  {
    // Wizard title strings
    { "TITLE_INTRODUCTION", "Importar: Introducci\u00F3n" },
    { "TITLE_FILES", "Importar: Archivos" },
    { "TITLE_REORDER_FILES", "Importar: Volver a Ordenar Archivos" },
    { "TITLE_CREDENTIALS", "Importar: Credenciales" },
    { "TITLE_IMPORT_TYPE", "Importar: Tipo de Importaci\u00F3n" },
    { "TITLE_IMPORT_READ_PROCESSING", "Importar: Procesando: Leer Archivo de Importaci\u00F3n" },
    { "TITLE_SELECT_USERS", "Importar: Esquemas" },
    { "TITLE_SELECT_TABLES", "Importar: Tablas" },
    { "TITLE_SELECT_TABLESPACES", "Importar: Tablespaces" },
    { "TITLE_AVAILABLE_USERS", "Importar: Agregar Esquemas" },
    { "TITLE_AVAILABLE_TABLES", "Importar: Agregar Tablas" },
    { "TITLE_AVAILABLE_TABLESPACES", "Importar: Agregar Tablespaces" },
    { "TITLE_USER_MAPPING", "Importar: Volver a Asignar" },
    { "TITLE_OPTIONS", "Importar: Opciones" },
    { "TITLE_SCHEDULE", "Importar: Planificar" },
    { "TITLE_SUMMARY", "Importar: Revisar" },
    { "TITLE_DIRECTORY_OBJECT_CREATE", "Importar: Crear Objeto de Directorio" },
    // Wizard title strings for network import
    { "TITLE_NETWORK_INTRODUCTION", "Importar de la Base de Datos: Introducci\u00F3n" },
    { "TITLE_NETWORK_FILES", "Importar de la Base de Datos: Origen" },
    { "TITLE_NETWORK_REORDER_FILES", "Importar de la Base de Datos: Volver a Ordenar Archivos" },
    { "TITLE_NETWORK_CREDENTIALS", "Importar de la Base de Datos: Credenciales" },
    { "TITLE_NETWORK_IMPORT_TYPE", "Importar de la Base de Datos: Tipo de Importaci\u00F3n" },
    { "TITLE_NETWORK_SELECT_USERS", "Importar de la Base de Datos: Esquemas" },
    { "TITLE_NETWORK_SELECT_TABLES", "Importar de la Base de Datos: Tablas" },
    { "TITLE_NETWORK_SELECT_TABLESPACES", "Importar de la Base de Datos: Tablespaces" },
    { "TITLE_NETWORK_AVAILABLE_USERS", "Importar de la Base de Datos: Agregar Esquemas" },
    { "TITLE_NETWORK_AVAILABLE_TABLES", "Importar de la Base de Datos: Agregar Tablas" },
    { "TITLE_NETWORK_AVAILABLE_TABLESPACES", "Importar de la Base de Datos: Agregar Tablespaces" },
    { "TITLE_NETWORK_USER_MAPPING", "Importar de la Base de Datos: Volver a Asignar" },
    { "TITLE_NETWORK_OPTIONS", "Importar de la Base de Datos: Opciones" },
    { "TITLE_NETWORK_ESTIMATE_PROCESSING", "Importar de la Base de Datos: Procesando: Estimar Tama\u00F1o de Disco" },
    { "TITLE_NETWORK_SCHEDULE", "Importar de la Base de Datos: Planificar" },
    { "TITLE_NETWORK_SUMMARY", "Importar de la Base de Datos: Revisar" },
    { "TITLE_NETWORK_ESTIMATE", "Importar de la Base de Datos: Estimar Espacio en Disco" },
    { "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE", "Importar de la Base de Datos: Crear Objeto de Directorio" },

    { "IMPORT_FILES", "Archivos a Importar" },
    { "IMPORT_DBLINK", "Importar Enlace de Base de Datos" },
    { "IMPORT_TYPE", "Tipo de Importaci\u00F3n" },
    { "USER_MAPPING", "Volver a Asignar" },
    { "DATA", "Origen" },
    { "IMPORT", "Importar" },

    { "INTRO_TEXT",
      "El Asistente de Importaci\u00F3n le ayuda a copiar datos en una base de datos Oracle extray\u00E9ndolos de un archivo de exportaci\u00F3n (volcado) en formato binario exportado previamente."
    },
    { "SPECIFY_IMPORT_FILES",
      "Especifique la ruta de acceso completa y el nombre de los archivos de importaci\u00F3n en la m\u00E1quina servidor de bases de datos."
    },
    { "SELECT_IMPORT_CHOICES",
     "Seleccione de las siguientes opciones de importaci\u00F3n"
    },
    { "IMPORT_CHOICE_MANUAL",
      "Especifique manualmente los elementos que desea importar"
    },
    { "IMPORT_CHOICE_MANUAL_MORE",
      "Debe conocer el contenido de los archivos de importaci\u00F3n para utilizar correctamente esta opci\u00F3n."
    },
    { "IMPORT_CHOICE_MANUAL_DB_MORE",
      "Debe conocer el contenido de la base de datos que se est\u00E1 importando para utilizar correctamente esta opci\u00F3n."
    },
    { "IMPORT_CHOICE_READ_FILE",
      "Lea los archivos de importaci\u00F3n y seleccione los objetos que desea importar"
    },
    { "IMPORT_CHOICE_READ_DB",
      "Consulte la base de datos que se est\u00E1 importando y seleccione los objetos que desea importar."
    },
    { "IMPORT_CHOICE_READ_FILE_MORE",
      "El contenido de los archivos aparece gr\u00E1ficamente y puede seleccionar f\u00E1cilmente los objetos que desea importar."
    },
    { "IMPORT_CHOICE_READ_DB_MORE",
      "El contenido de la base de datos que se est\u00E1 importando aparece de forma gr\u00E1fica. De esta forma, puede seleccionar f\u00E1cilmente los objetos que desea importar."
    },

    { "IMPORT_FILE_ERROR", "Se debe especificar al menos un archivo de importaci\u00F3n." },

    { "FILE_AT_ROW_DOES_NOT_EXIST_ERROR", "No existe el archivo en la fila {0}." },
    { "COMMA_SEPARATED_LIST", "Sintaxis: valor1,valor2..." },
    { "WHAT_IMPORT_TYPE", "\u00BFQu\u00E9 tipo de importaci\u00F3n desea realizar?" },
    { "ENTIRE_FILE", "Archivos Completos" },
    { "ENTIRE_DATABASE", "Toda la Base de Datos" },
    { "IMPORT_USER_MANUAL",
      "Todos los objetos de los esquemas seleccionados se importar\u00E1n desde los archivos de importaci\u00F3n."
    },
    { "IMPORT_TABLE_MANUAL",
      "S\u00F3lo las tablas contenidas en los esquemas seleccionados se importar\u00E1n de los archivos de importaci\u00F3n."
    },
    { "IMPORT_TABLESPACE_MANUAL",
      "S\u00F3lo los tablespaces seleccionados se importar\u00E1n de los archivos de importaci\u00F3n."
    },
    { "IMPORT_TRANSPORT_TABLESPACE_MANUAL",
      "S\u00F3lo se importar\u00E1n los archivos de datos de los tablespaces seleccionados."
    },
    { "USERS_COLON", "Esquemas" },
    { "TABLES_COLON", "Tablas" },
    { "TABLESPACES_COLON", "Tablespaces" },
    { "OWNERS_COLON", "Propietarios" },
    { "DATAFILES_COLON", "Archivos de Datos" },

    { "FROM_USER_ERROR",
      "Se debe especificar al menos un esquema."
    },

    { "TABLES_ERROR", "Se debe especificar al menos una tabla." },

    { "IMPORT_DATABASE_FILE",
      "Importa toda la base de datos."
    },
    { "IMPORT_USER_FILE",
      "Permite seleccionar uno o m\u00E1s esquemas e importar sus objetos."
    },

    { "IMPORT_TABLE_FILE",
      "Permite seleccionar una o m\u00E1s tablas para importar."
    },
    { "IMPORT_TABLE_FILE_10I",
      "Permite seleccionar una o m\u00E1s tablas para importar desde un esquema seleccionado."
    },
    { "IMPORT_TABLESPACE_FILE",
      "Permite importar las tablas de uno o m\u00E1s tablespaces seleccionados. Nota: No se importar\u00E1n los propios tablespaces y \u00E9stos deben existir en la base de datos."
    },
    { "IMPORT_TRANSPORT_TABLESPACE_FILE",
      "Permite importar los metadatos de transporte para uno o m\u00E1s tablespaces seleccionados."
    },

    { "IMPORT_FILES_BEING_READ",
      "Se est\u00E1n leyendo los archivos de importaci\u00F3n."
    },

    { "SPECIFY_USERS",
      "Especifique los esquemas cuyos objetos desea importar."
    },
    { "SPECIFY_TABLES",
      "Especifique las tablas y/o particiones que desea importar."
    },
    { "SPECIFY_TABLESPACES",
      "Especifique los tablespaces que desea importar."
    },
    { "SPECIFY_TRANSPORT_TABLESPACES",
      "Especifique los tablespaces cuyos metadatos de objetos desea importar en modo de tablespace transportable."
    },
    { "TABLES_FROM_SAME_SCHEMA",
      "Todas las tablas deben pertenecer al mismo esquema."
    },
    { "TABLES_FROM_THIS_SCHEMA",
      "Todas las tablas deben pertenecer al mismo esquema. Ha seleccionado anteriormente tablas del esquema <B>{0}</B>. Puede seleccionar tablas de otro esquema eliminando primero todos los objetos de la p\u00E1gina Tablas."
    },

    { "SELECT_USER_ERROR",
      "Debe seleccionar al menos un esquema."
    },

    { "SELECT_TABLE_ERROR",
      "Se debe seleccionar al menos una tabla."
    },
    { "SOURCE_SCHEMA", "Esquema de Origen" },
    { "DESTINATION_SCHEMA", "Esquema de Destino" },
    { "YOU_CAN_MAP_SCHEMAS",
      "Puede importar datos de un esquema a otro diferente."
    },

    { "REMAP_SCHEMAS_HEADER", "Volver a Asignar Esquemas" },
    { "SOURCE_TABLESPACE", "Tablespace de Origen" },
    { "DESTINATION_TABLESPACE", "Tablespace de Destino" },
    { "YOU_CAN_MAP_TABLESPACES",
      "Puede importar datos de un tablespace a otro diferente."
    },
    { "REMAP_TABLESPACES_HEADER", "Volver a Asignar Tablespaces" },

    { "SOURCE_DATAFILE", "Archivo de Datos de Origen" },
    { "DESTINATION_DATAFILE", "Archivo de Datos de Destino" },

    { "YOU_CAN_MAP_DATAFILES",
      "Puede cambiar los nombres de los archivos de datos en DDL de la base de datos de importaci\u00F3n; los nombres de los archivos de datos de destino deben ser exactamente como desea que aparezcan en las sentencias SQL en las que se hace referencia a ellos."
    },
    { "REMAP_DATAFILES_HEADER", "Volver a Asignar Archivos de Datos" },

    { "DATA_FILES_REUSE", "Reutilizaci\u00F3n de Archivos de Datos" },
    { "NO_OVERWRITE_DATA_FILES",
      "No sobrescribir archivos de datos existentes"
    },
    { "OVERWRITE_DATA_FILES",
      "Sobrescribir Archivos de Datos Existentes"
    },
    { "OVERWRITE_DATA_FILES_HINT",
      "Acci\u00F3n a realizar si la creaci\u00F3n de un tablespace entra en conflicto con los archivos ya existentes. La acci\u00F3n por defecto es saltar la creaci\u00F3n del tablespace."
    },

    { "OBJECT_CREATION_ERROR", "Error de Creaci\u00F3n de Objetos" },
    { "REPORT_OBJECT_CREATION_ERROR",
      "Informar de errores de creaci\u00F3n de objetos"
    },
    { "NO_REPORT_OBJECT_CREATION_ERROR",
      "Ignorar errores de creaci\u00F3n de objetos al crear objetos de la base de datos"
    },

    { "UNUSABLE_INDEXES", "\u00CDndices no Utilizables" },

    { "NO_SKIP_UNUSABLE_INDEXES",
      "No saltar \u00EDndices definidos con el estado \u00CDndice no Utilizable"
    },
    { "SKIP_UNUSABLE_INDEXES",
      "Saltar \u00EDndices definidos con el estado \u00CDndice no Utilizable"
    },

    { "WRITE_INDEX_CREATION_COMMANDS",
      "Escribir comandos de creaci\u00F3n de \u00EDndices en un archivo"
    },
    { "INDEX_FILE_COLON", "Archivo de \u00CDndice" },
    { "PERFORM_TOID_VALIDATION",
      "Valide el identificador \u00FAnico del tipo (TOID)"
    },
    { "SPECIFY_EXCLUDE_TOID",
      "Especifique los tipos que desea excluir de la comparaci\u00F3n de identificador \u00FAnico del tipo (TOID)."
    },

    { "INDEX_FILE_ERROR", "Se debe especificar un archivo de \u00EDndice." },
    { "SQL_FILE_ERROR", "Se debe especificar un archivo SQL." },

    { "ASSOCIATED_OBJECT_TYPES",
      "Especifique los objetos asociados que desea importar."
    },
    { "COMMIT", "Confirmar" },
    { "NO_COMMIT_EACH_INSERT",
      "No confirmar despu\u00E9s de cada inserci\u00F3n de matriz"
    },
    { "COMMIT_EACH_INSERT",
      "Confirmar despu\u00E9s de cada inserci\u00F3n de matriz"
    },
    { "STATISTICS", "Estad\u00EDsticas" },
    { "ANALYZE", "Analizar" },
    { "NO_EXECUTE_ANALYZE",
      "No ejecutar sentencias ANALYZE encontradas en el archivo de importaci\u00F3n"
    },
    { "EXECUTE_ANALYZE",
      "Ejecutar sentencias ANALYZE encontradas en el archivo de importaci\u00F3n"
    },
    { "YOU_CAN_RECALCULATE_STATISTICS",
      "Si, durante la exportaci\u00F3n, ha especificado la generaci\u00F3n de estad\u00EDsticas del optimizador en la exportaci\u00F3n, puede que necesite volver a calcularlas en la importaci\u00F3n. Puede seleccionar la opci\u00F3n de volver a calcular estad\u00EDsticas para que la importaci\u00F3n ignore las estad\u00EDsticas raw generadas en la exportaci\u00F3n e importe s\u00F3lo las sentencias ANALYZE COMPUTE. Por defecto, la importaci\u00F3n utilizar\u00E1 las estad\u00EDsticas raw siempre que sea posible."
    },
    { "NO_RECALCULATE_STATISTICS", "No Recalcular Estad\u00EDsticas" },
    { "RECALCULATE_STATISTICS", "Recalcular Estad\u00EDsticas" },
    { "GENERATE_SQL_FILE", "Generar Archivo SQL" },
    { "GENERATE_SQL_FILE_TEXT",
      "Se crear\u00E1 un archivo SQL con los comandos necesarios; nada se cargar\u00E1 en la base de datos."
    },
    { "GENERATE_ROW_DATA_FILE",
      "Guardar datos de fila que no se puedan cargar en un archivo"
    },
    { "PARALLELISM_TEXT",
      "Especifique el n\u00FAmero m\u00E1ximo de threads de ejecuci\u00F3n activa que opera en nombre del trabajo de importaci\u00F3n. Esta opci\u00F3n permite realizar intercambios entre el consumo de recursos y el tiempo transcurrido. El paralelismo s\u00F3lo est\u00E1 disponible en Enterprise Edition."
    },
    { "PARALLELISM_LABEL", "N\u00FAmero M\u00E1ximo de Threads en Trabajo de Importaci\u00F3n" },
    { "OPERATION_TEXT",
      "Especifique un nombre para la operaci\u00F3n de importaci\u00F3n. Si no se especifica ning\u00FAn nombre, se generar\u00E1 uno por defecto."
    },

    { "ERROR_ESTIMATE_FAILURE_TITLE", "Fallo de Estimaci\u00F3n de Importaci\u00F3n" },
    { "ESTIMATE_SUCCESS_TITLE", "Estimaci\u00F3n de Importaci\u00F3n Correcta" },
    { "KEEP_MASTER", "Guardar la tabla maestra hasta que haya terminado la importaci\u00F3n" },
    { "ASSOCIATED_OBJECTS_LABEL", "Importar Contenido" },
    { "CONTENT_TEXT", "Elementos que se van a importar desde la base de datos origen" },
    { "ALL_TEXT", "Se importan metadatos y datos" },
    { "DATA_ONLY_TEXT", "S\u00F3lo se importan los datos de fila de tabla" },
    { "METADATA_ONLY_TEXT", "S\u00F3lo se importan las definiciones de objeto de base de datos" },

    { "ACCESS_METHOD_TEXT", "Especifique el m\u00E9todo de carga que utilizar\u00E1 la importaci\u00F3n." },
    { "AUTOMATIC_TEXT",
      "La importaci\u00F3n seleccionar\u00E1 el m\u00E9todo m\u00E1s r\u00E1pido que sea m\u00E1s adecuado para cada tabla"
    },
    { "DIRECT_PATH_TEXT",
      "Las tablas se importan utilizando una ruta de acceso directa"
    },
    { "EXTERNAL_TABLE_TEXT",
      "Las tablas se importan utilizando tablas externas"
    },
    { "TABLE_EXISTS", "Acci\u00F3n a realizar si la tabla existe" },
    { "TABLE_EXISTS_SKIP", "Saltar" },
    { "TABLE_EXISTS_APPEND", "Agregar" },
    { "TABLE_EXISTS_TRUNCATE", "Truncar" },
    { "TABLE_EXISTS_REPLACE", "Sustituir" },
    { "TABLE_EXISTS_SKIP_HINT",
      "La tabla y todos sus atributos y contenido no se importar\u00E1n si la tabla se ha creado previamente."
    },
    { "TABLE_EXISTS_APPEND_HINT",
      "Los datos que contiene la tabla que se va a importar se agregar\u00E1n al final de la tabla preexistente."
    },
    { "TABLE_EXISTS_TRUNCATE_HINT",
      "Se eliminar\u00E1n los datos de la tabla preexistente. Los datos del origen de importaci\u00F3n los sustituir\u00E1n."
    },
    { "TABLE_EXISTS_REPLACE_HINT",
      "La tabla preexistente se borrar\u00E1 y se volver\u00E1 a crear a partir del origen de importaci\u00F3n. Los datos del origen de importaci\u00F3n se cargar\u00E1n en la tabla que se ha vuelto a crear."
    },
    { "SPECIFY_IMPORT_FILES_10I",
      "Especifique el nombre del directorio y el nombre de los archivos de importaci\u00F3n en la m\u00E1quina servidor de bases de datos."
    },
    { "IMPORT_DBLINK_TEXT", "Enlace de Base de Datos" },
    { "SPECIFY_IMPORT_DBLINK",
      "Especifique el enlace de base de datos de la base de datos 10g desde la que realizar la importaci\u00F3n."
    },
    { "JOB_TEXT",
      "Especifique un nombre y una descripci\u00F3n para el trabajo de importaci\u00F3n. Especifique una fecha para iniciar el trabajo."
    },
    { "SQL_FILE", "Archivo SQL" },
    { "SUMMARY_PARAMETERS", "Par\u00E1metros de Importaci\u00F3n" },
    { "SUMMARY_PL_SQL", "Importar PL/SQL" },
    { "SUMMARY_DBL_PL_SQL", "Importar de PL/SQL de Base de Datos" },
    { "ERROR_SUBMIT_FAILURE_TITLE", "Fallo al Ejecutar la Importaci\u00F3n" },
    { "ERROR_SUBMIT_SUCCESS_TITLE", "Ejecuci\u00F3n de Importaci\u00F3n Correcta" },
    { "ERROR_SUBMIT_SUCCESS_TEXT", "El trabajo de importaci\u00F3n se ha ejecutado correctamente" },
    { "ERROR_IMPORT_OPERATION_TITLE", "Operaci\u00F3n de Importaci\u00F3n" },
    { "ERROR_READ_FAILED_TITLE", "Fallo al Leer la Importaci\u00F3n" },
    { "READ_SUCCESS_TITLE", "Lectura de Importaci\u00F3n Correcta" },
    { "READ_SUCCESS_MSG", "Los archivos de importaci\u00F3n se han le\u00EDdo correctamente." },

    { "ERROR_READ_IN_PROGRESS_TITLE", "Lectura de Importaci\u00F3n en Curso" },
    { "ERROR_READ_IN_PROGRESS_MSG",
      "Ya se est\u00E1 leyendo un archivo de importaci\u00F3n. Espere a que la operaci\u00F3n termine y vuelva a intentarlo."
    },

    { "NO_DIRECTORY_OBJECTS_TITLE", "Sin Objetos de Directorio" },
    { "NO_DATABASE_LINKS_TITLE", "Sin Enlaces de Base de Datos" },
    { "ESTIMATE_DISK_SPACE_TEXT",
      "Calcula una estimaci\u00F3n de la cantidad de espacio en disco que consumir\u00E1 el trabajo de importaci\u00F3n (en bytes). El c\u00E1lculo s\u00F3lo es para datos de fila de tabla, no incluye los metadatos."
    },

    { "ESTIMATE_NONE",
      "No estimar autom\u00E1ticamente los requisitos de espacio en disco como parte de la operaci\u00F3n de importaci\u00F3n"
    },
    { "ESTIMATE_NOW_TEXT",
      "Calcule la estimaci\u00F3n de espacio que se consumir\u00E1 sin realizar realmente la operaci\u00F3n de importaci\u00F3n. Este proceso puede tardar unos minutos."
    },

    { "PRE10I_TEXT", "Versi\u00F3n de Base de Datos de Archivos a Importar" },
    { "PRE10I_HINT",
      "El cambio de versi\u00F3n afecta a los siguientes atributos. Nota: Si los archivos se han generado con el comando 'exp' original, seleccione \"Anterior a 10g\" independientemente de la versi\u00F3n de la base de datos."
    },
    { "PRE10I_10I_OR_LATER", "10g o posterior" },
    { "PRE10I_PRIOR_TO_10I", "Anterior a 10g" },

    { "EXPORT_READ_CONSISTENT_VIEW", "Importar Vista de Datos de Lectura Consistente" },
    { "FILTER_TEXT",
      "Especifique las cl\u00E1usulas de predicado de la sentencia SELECT que se aplicar\u00E1n a las tablas que se van a importar. Si no se proporciona ning\u00FAn nombre de tabla para una cl\u00E1usula de predicado concreta, la cl\u00E1usula se aplicar\u00E1 a (y debe tener sentido) todas las tablas que se van a importar."
    },
    { "AVAILABLE_USERS_TEXT", "Seleccione el esquema que contiene las tablas para importar." },
    { "FILE_TABLE_HINT",
      "Puede utilizar el comod\u00EDn \'%U\' en el nombre de archivo para un juego de archivos de volcado."
    },
    { "DBLINK_CREATE_INFO",
      "Haga clic en el bot\u00F3n que aparece a continuaci\u00F3n para crear un nuevo enlace de base de datos."
    },
    { "DBLINK_CREATE_LABEL", "Crear Enlace de Base de Datos " },
    { "DBLINK_CREATE_SUCCESS", "El enlace de base de datos se ha creado correctamente" },
    { "TITLE_NETWORK_OPTIONS_FILTER", "Opciones de Importaci\u00F3n: Agregar Consulta" },

    { "INVALID_IMP_INCREMENTAL_TYPE_ERR", "Se ha especificado un tipo de importaci\u00F3n incremental no v\u00E1lido." },
    { "INVALID_IMP_IMPORT_TYPE_ERR", "Se ha especificado un tipo de importaci\u00F3n no v\u00E1lido." },
    { "READDUMP_TCL_GENERATION_ERR", "Fallo al generar el archivo de comandos tcl. Se han especificado archivos de importaci\u00F3n no v\u00E1lidos." },
    { "INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR", "Fallo al generar el archivo de par\u00E1metros para la importaci\u00F3n. Se han especificado archivos de importaci\u00F3n no v\u00E1lidos." },

    { "INVALID_IMP_STATISTICS_TYPE_ERR",
    "Se ha especificado un tipo de estad\u00EDsticas no v\u00E1lido."  },

    { "INVALID_IMP_TABLE_EXISTS_ERR",
      "Se ha especificado un tipo de tabla no v\u00E1lido."},
    { "INVALID_IMPORT_READ",
      "Se han generado mensajes de error IMP- u ORA- al leer el archivo. Causa probable: No tiene permisos suficientes o no puede importar el archivo."
    },
    { "FILE_HAS_NO_READ_PERMISSIONS",
      "No tiene permiso para leer el archivo."
    },

    { "FILE_AT_ROW_HAS_NO_READ_PERMISSIONS",
      "El usuario no tiene permiso para leer el archivo especificado en la fila {0}."
    },

    { "DATABASE_LINK_NOT_VALID",
      "El enlace de base de datos no es v\u00E1lido o la versi\u00F3n de base de datos es anterior a la 10.0.0."
    },

    { "NO_EXECUTE_PERMISSION",
     "El usuario no tiene permisos para realizar una importaci\u00F3n."
    },

    { "NO_DIRECTORY_OBJECTS",
      "Se necesita un objeto de directorio en el que crear los archivos. Utilice el bot\u00F3n Crear Objeto de Directorio para crear un objeto de directorio adecuado."
    },
    { "NO_DATABASE_LINKS",
      "Se necesita un enlace de base de datos para la base de datos de importaci\u00F3n. Utilice el bot\u00F3n Crear Enlace de Base de Datos para crear un enlace de base de datos adecuado."
    },
    { "SELECT_ANY_DICTIONARY_ERROR",
      "El usuario no tiene el privilegio SELECT ANY DICTIONARY. Ese privilegio es necesario para la importaci\u00F3n."
    },
    { "DUMP_FILE_SET_ERROR",
      "Se ha producido un problema al leer los archivos de importaci\u00F3n: {0}."
    },

    { "NO_TABLLES_TITLE", "No Hay Tablas Disponibles" },

    { "NO_TABLES_READ_ERROR",
      "No hay tablas en los archivos de exportaci\u00F3n. Intente un tipo diferente de importaci\u00F3n."
    },

    { "NO_TABLLESPACES_TITLE", "No Hay Tablespaces Disponibles" },

    { "NO_TABLESPACES_READ_ERROR",
      "No hay tablespaces en los archivos de exportaci\u00F3n. Intente un tipo diferente de importaci\u00F3n."
    },

    { "IMPORT_IN_PROGRESS", "Importar: Proceso en Curso" },
    { "NETWORK_IN_PROGRESS", "Importar de la Base de Datos: Proceso en Curso" },
    { "TITLE_NETWORK_READ_PROCESSING", "Importar de la Base de Datos: Procesando: Leer Base de Datos de Importaci\u00F3n" },
    { "ERROR_NETWORK_READ_IN_PROGRESS_TITLE", "Lectura de Base de Datos en Curso" },
    { "ERROR_NETWORK_READ_IN_PROGRESS_MSG",
     "Ya hay una lectura de base de datos en curso. Espere a que la operaci\u00F3n termine y vuelva a intentarlo."
    },
    { "NETWORK_READ_PROGRESS_DESCRIPTION",
      "La lectura de base de datos est\u00E1 en curso. Puede tardar unos minutos."
    },
    { "NETWORK_READ_SUCCESS_TITLE",
      "Lectura de Importaci\u00F3n de Base de Datos Correcta"
    },
    { "NETWORK_READ_SUCCESS_MSG",
      "La base de datos de importaci\u00F3n se ha le\u00EDdo correctamente."
    },
    { "ERROR_NETWORK_READ_FAILED_TITLE",
      "Fallo de Lectura de Importaci\u00F3n de Base de Datos"
    },
    { "TABLE_SCHEMA_REMAP_TIP",
      "El esquema de cualquier tabla seleccionada debe existir en la base de datos de importaci\u00F3n o hay que volver a asignarlo a una que exista."
    },
    { "TABLE_MODE_SCHEMA_IMPORT_ERROR",
      "El juego de archivos de volcado se ha creado al realizar una exportaci\u00F3n de tipo tablespace o tabla. La importaci\u00F3n de tipo esquema de este juego de archivos de volcado no est\u00E1 soportada."
    }

  };

} // ImportMsg_es
