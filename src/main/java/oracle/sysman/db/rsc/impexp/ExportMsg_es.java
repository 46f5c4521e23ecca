/*
 * Supplies the Spanish text for the database export wizard as a Java resource bundle that maps
 * string keys to display text. The whole class is a single static table of key and value pairs,
 * and getContents hands that table to ListResourceBundle, which builds its lookup map from it.
 * ResourceBundle.getBundle picks this class for a Spanish locale because of the _es suffix on the
 * base name. Keys not found here are passed on to the parent bundle, if there is one. Some values
 * are MessageFormat-style patterns with {0} or {1} slots, or fragments that carry deliberate
 * leading or trailing spaces.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 *  A resource bundle containing the text for the export wizard in the Spanish
 *  locale.
 */
public class ExportMsg_es extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a key from this bundle instance, and
     * builds its key-to-value map from the result once. Later getString or getObject calls read
     * that map and do not call this method again. Returning the shared static array, rather than
     * building a new one on each call, is enough because nothing here changes it after class
     * initialisation.
     */
    public Object[][] getContents()
    {
        // The rows come back in the order they are declared, grouped by wizard page only through
        // the source comments. The lookup map does not depend on order. If a key appeared in more
        // than one row, the row that comes later would replace the earlier value as the map is
        // filled.
        return contents;
    }

    /**
     * Each inner array must hold exactly two elements: a String key first and its value second.
     * ListResourceBundle casts the key to String and rejects a null key or value with
     * NullPointerException while loading, so every row needs both. Values with {0} or {1} are
     * patterns for MessageFormat. For example, formatting DIR_AT_ROW_DOES_NOT_EXIST_ERROR with the
     * argument 3 gives "El directorio de la fila 3 no existe." SUMMARY_FILE_SIZE with 10 and "MB"
     * gives "10 MB". The interval fragments join with numbers placed between them, so "Cada " + 2
     * + " horas y " + 30 + " minutos" reads "Cada 2 horas y 30 minutos". Their edge spaces must
     * stay for that result. Keys must match the ones the wizard asks for exactly, since a
     * misspelled key finds nothing here.
     */
    static final Object[][] contents = {
        // TITLES
        {"TITLE_INTRODUCTION", "Exportar: Introducción"},
        {"TITLE_CREDENTIALS", "Exportar: Credenciales"},
        {"TITLE_EXPORT_TYPE", "Exportar: Tipo de Exportación"},
        {"TITLE_SELECT_USERS", "Exportar: Esquemas"},
        {"TITLE_SELECT_TABLES", "Exportar: Tablas"},
        {"TITLE_SELECT_TABLESPACES", "Exportar: Tablespaces"},
        {"TITLE_AVAILABLE_USERS", "Exportar: Agregar Esquemas"},
        {"TITLE_AVAILABLE_TABLES", "Exportar: Agregar Tablas"},
        {"TITLE_AVAILABLE_TABLESPACES", "Exportar: Tablespaces: Agregar"},
        {"TITLE_OPTIONS", "Exportar: Opciones"},
        {"TITLE_EXPORT_ESTIMATE_PROCESSING", "Exportar: Procesando: Estimar Espacio en Disco"},
        {"TITLE_FILES", "Exportar: Archivos"},
        {"TITLE_REORDER_FILES", "Exportar: Volver a Ordenar Archivos"},
        {"TITLE_SCHEDULE", "Exportar: Planificar"},
        {"TITLE_SCHEDULE_ONCE", "Exportar: Planificar una Vez"},
        {"TITLE_SCHEDULE_INTERVAL", "Exportar: Planificar a Intervalos"},
        {"TITLE_SCHEDULE_DAY_OF_WEEK", "Exportar: Planificar en Día de la Semana"},
        {"TITLE_SCHEDULE_DAY_OF_MONTH", "Exportar: Planificar en Día del Mes"},
        {"TITLE_SUMMARY", "Exportar: Revisar"},
        {"TITLE_ESTIMATE", "Exportar: Estimar Espacio en Disco"},
        {"TITLE_DIRECTORY_OBJECT_CREATE", "Exportar: Crear Objeto de Directorio"},

        // TAB LABELS
        {"INTRODUCTION", "Introducción"},
        {"EXPORT_TYPE", "Tipo de Exportación"},
        {"CREDENTIALS", "Credenciales"},
        {"SELECT_OBJECTS", "Seleccionar Objetos"},
        {"SELECT_USERS", "Esquemas"},
        {"SELECT_TABLES", "Tablas"},
        {"SELECT_TABLESPACES", "Tablespaces"},
        {"ADVANCED", "Opciones"},
        {"FILES", "Archivos"},
        {"EXPORT_FILES", "Archivos a Exportar"},
        {"SCHEDULE", "Planificar"},
        {"REVIEW", "Revisar"},

        // EXPORT LEVELS
        {"DATABASE", "Base de Datos"},
        {"USER", "Esquemas"},
        {"TABLE", "Tablas"},
        {"TABLESPACE", "Tablespace"},
        {"TRANSPORT_TABLESPACE", "Transportar Tablespace"},
        
        // WIZARD BUTTONS
        {"FINISH", "Terminar"},
        {"EXPORT", "Exportar"}, // start the export

        // LABEL VALUES
        {"INTRO_TEXT", "El Asistente de Exportación le ayuda a copiar datos de una base de datos Oracle extrayendo diferentes datos y definiciones de objetos de la base de datos y almacenándolos en archivos de exportación (volcado) en formato binario. Este asistente le guiará a través del proceso de especificación de los elementos que desea exportar y ejecuta un trabajo de exportación a través de Enterprise Manager para terminar la operación."},
        {"DISPLAY_PAGE_NEXT_TIME", "Mostrar esta página la próxima vez."},

        // EXPORT TYPE
        {"EXPORT_DATABASE", "Exporta toda la base de datos."},
        {"EXPORT_USER", "Permite seleccionar uno o más esquemas y exportar sus objetos."},
        {"EXPORT_TABLE", "Permite seleccionar una o más tablas para exportar."},
        {"EXPORT_TABLE_10I", "Permite seleccionar una o más tablas para exportar desde un esquema seleccionado."},
        {"EXPORT_USER_NOPRIVS", "Permite exportar los objetos del esquema."},
        {"EXPORT_TABLE_NOPRIVS", "Permite seleccionar una o más tablas del esquema para exportar."},
        {"EXPORT_TABLESPACE", "Permite exportar las tablas de uno o más tablespaces. Nota: Sólo se exportarán las tablas, no los tablespaces."},
        {"EXPORT_TRANSPORT_TABLESPACE", "Permite transportar uno o más tablespaces seleccionados."},
        {"HOST_USER_NAME_ERROR", "Se debe especificar un nombre de usuario de host."},
        {"HOST_PASSWORD_ERROR", "Se debe especificar una contraseña de host."},
        {"INCORRECT_PASSWORD_ERROR", "Nombre de usuario o contraseña incorrecta"},

        // CREDENTIALS
        {"HOST_CREDENTIALS", "Credenciales de Host"},
        {"HOST_USERNAME", "Usuario"},
        {"HOST_PASSWORD", "Contraseña"},

        // SELECT OBJECTS
        {"SPECIFY_USERS", "Especifique los esquemas cuyos objetos desea exportar."},
        {"SPECIFY_TABLES", "Especifique las tablas y/o particiones que desea exportar."},
        {"SPECIFY_TABLESPACES", "Especifique los tablespaces que desea exportar."},
        {"SPECIFY_TRANSPORT_TABLESPACES", "Especifique los tablespaces cuyos metadatos de objetos desea exportar en modo de tablespace transportable."},

        // USERS AND TABLES
        {"AVAILABLE_USERS", "Esquemas Disponibles"},
        {"SELECTED_USERS", "Esquemas Seleccionados"},
        {"AVAILABLE_TABLES", "Tablas Disponibles"},
        {"SELECTED_TABLES", "Tablas Seleccionadas"},

        // TABLESPACES
        {"AVAILABLE_TABLESPACES", "Tablespaces Disponibles"},
        {"SELECTED_TABLESPACES", "Tablespaces Seleccionados"},
        {"TRANSPORT_TABLESPACE_FULL_CHECK", "¿Comprobación Completa de Transporte de Tablespace?"},

        // SELECTED ITEMS
        {"NO_ITEMS_SELECTED", "No se ha seleccionado ningún elemento"},
        {"NO_SCHEMAS_SELECTED", "No se ha seleccionado ningún esquema"},
        {"NO_TABLESPACES_SELECTED", "No se ha seleccionado ningún tablespace"},
        {"NO_DATAFILES_SELECTED", "No se ha seleccionado ningún archivo de datos"},
        {"NO_TABLES_SELECTED", "No se ha seleccionado ninguna tabla"},
        {"TABLES_FROM_SAME_SCHEMA", "Las tablas y/o particiones deben pertenecer al mismo esquema."},
        {"TABLES_FROM_THIS_SCHEMA", "Las tablas y/o particiones deben pertenecer al mismo esquema. Ha seleccionado anteriormente tablas del esquema <B>{0}</B>. Puede seleccionar tablas de otro esquema eliminando primero todos los objetos de la página Tablas."},

        // TABLES SEARCH CRITERIA
        {"SEARCH_CRITERIA_TABLE_FROM_ONE_SCHEMA", "Introduzca el nombre completo del esquema o seleccione uno del que visualizar tablas de esquemas en la tabla Resultados de la Búsqueda. Introduzca los criterios de búsqueda en el campo Tabla para filtrar la lista de tablas del esquema."},
        {"EXACT_SCHEMA_MATCH_HINT", "Sólo se buscarán las tablas del esquema seleccionado."},
        {"PARTIAL_TABLE_MATCH_HINT", "Se buscarán todos los nombres de tablas que contienen esta cadena."},

        // ERRORS
        {"SELECT_USER_ERROR", "Debe seleccionar al menos un esquema."},
        {"SELECT_TABLESPACE_ERROR", "Se debe seleccionar al menos un tablespace."},
        {"SELECT_TABLE_ERROR", "Se debe seleccionar al menos una tabla."},
        {"SPECIFY_USER_ERROR", "Se debe especificar un nombre de esquema."},

        // OBJECT SEARCH LABELS
        {"SCHEMA", "Esquema"},
        {"PARTITION", "Partición"},
        {"PARTITIONS", "Particiones"},
        {"SEARCH_FOR", "Buscar"},

        // ADVANCED OPTIONS
        {"ADVANCED_OPTIONS", "Opciones Avanzadas"},
        {"SHOW_ADVANCED_OPTIONS", "Mostrar Opciones Avanzadas"},
        {"HIDE_ADVANCED_OPTIONS", "Ocultar Opciones Avanzadas"},
        {"GENERAL", "General"},
        {"STATISTICS_TYPE", "Tipo de Estadísticas"},
        {"STATISTICS_TYPE_NONE", "No actualizar estadísticas al importar"},
        {"STATISTICS_TYPE_ESTIMATE", "Estimar estadísticas del optimizador al importar datos"},
        {"STATISTICS_TYPE_COMPUTE", "Calcular estadísticas del optimizador al importar datos"},
        {"DIRECT_PATH", "Ruta de Acceso Directa"},
        {"DIRECT_PATH_IMPROVES", "La exportación de ruta de acceso directa mejora el rendimiento de forma significativa."},
        {"FAIL_JOBS_ON_ERRORS", "Fallo de los trabajos sólo si hay errores (no advertencias)"},
        {"ASSOCIATED_OBJECTS", "Objetos Asociados"},
        {"ASSOCIATED_OBJECT_TYPES", "Especifique los objetos asociados que desea exportar"},
        {"ASSOCIATED_OBJECTS_GRANTS", "Permisos Asociados a Objetos de la Base de Datos"},
        {"ASSOCIATED_OBJECTS_INDEXES", "Índices de Tablas"},
        {"ASSOCIATED_OBJECTS_ROWS", "Filas de Datos de Tabla"},
        {"ASSOCIATED_OBJECTS_CONSTRAINTS", "Restricciones de Tablas"},
        {"TUNING", "Ajuste"},
        {"EXPORT_READ_CONSISTENT_VIEW", "Exportar Vista de Datos de Lectura Consistente"},
        {"ONE_READ_ONLY_TRANS", "En una transacción de sólo lectura"},
        {"OBJECT_READ_ONLY_TRANS", "En cada transacción de sólo lectura del objeto"},
        {"AS_SPECIFIED_SCN", "Como el número de cambio del sistema especificado (SCN)"},
        {"AS_SCN_MATCHING_TIME", "Como el SCN de mayor coincidencia con tiempo especificado"},
        {"SYSTEM_CHANGE_NUMBER", "SCN"},
        {"TIME", "Tiempo"},
        {"COMPRESS", "Comprimir"},
        {"COMPRESS_NO_MERGE", "No fusionar extensiones para la importación"},
        {"COMPRESS_MERGE", "Fusionar extensiones para la importación"},
        {"COMPRESS_HINT", "La fusión de extensiones para la importación hace que la exportación marque los datos de la tabla para realizar la consolidación en una extensión inicial en la importación."},
        {"OVERWRITE_DEFAULT_RECORD_LENGTH", "Sobrescribir Longitud de Registro por Defecto"},
        {"RECORD_LENGTH_IS_USED", "El parámetro RECORDLENGTH es necesario cuando debe transferir el archivo de exportación a otro sistema operativo que utiliza un valor por defecto diferente."},
        {"RECORD_LENGTH", "Longitud de Registro (KB)"},
        {"BYTES", "Bytes"},
        {"OVERWRITE_DEFAULT_BUFFER_SIZE", "Sobrescribir Tamaño del Buffer por Defecto"},
        {"BUFFER_SIZE_IS", "El tamaño de buffer determina el número máximo de filas de una matriz recuperadas con la exportación."},
        {"BUFFER_SIZE", "Tamaño de Buffer (KB)"},

        // ADVANCED OPTIONS ERROR MESSAGES
        {"FLASHBACK_SCN_ERROR", "Se debe especificar un número de cambio del sistema."},
        {"FLASHBACK_TIME_ERROR", "Se debe especificar un tiempo."},
        {"RECORD_LENGTH_ERROR", "Se debe especificar una longitud de registro."},
        {"BUFFER_SIZE_ERROR", "Se debe especificar un tamaño de buffer."},

        // QUERY OPTIONS
        {"QUERY", "Consultar"},
        {"THIS_OPTION_ALLOWS", "Esta opción permite seleccionar un subjuego de filas en las tablas seleccionadas. Para ello, proporcione una cláusula WHERE de una sentencia SELECT de SQL. La cláusula WHERE se aplicará a la tabla para obtener las filas que se van a exportar. Las filas que no coincidan con la consulta no se exportarán. Tenga en cuenta que esta opción Consultar no se puede utilizar si se ha seleccionado la opción Ruta de Acceso Directa."},
        {"SPECIFY_WHERE_CLAUSE", "Especifique el uso de la cláusula WHERE si desea incluir sólo un subjuego de filas."},
        {"QUERY_ERROR", "Las opciones Ruta de Acceso Directa y Consultar se excluyen mutuamente. Desactive la opción Ruta de Acceso Directa o elimine la cláusula WHERE de la opción Consultar."},

        // OTHER OPTIONS
        {"OTHER", "Parámetros de Línea de Comandos Adicionales"},
        {"IF_PARAMETERS", "Si hay algunos parámetros que desea especificar pero que no ha encontrado en el asistente, puede especificarlos aquí. Introduzca el archivo de comandos en el campo de edición y siga el formato de la línea de comandos. Separe cada parámetro con un espacio."},
        {"SPECIFY_PARAMETERS", "Especificar parámetros no incluidos en este asistente"},
        {"PARAMETERS", "Parámetros"},
        {"OTHER_EXAMPLE", "(Ejemplo: parámetro1=valor1 parámetro2=valor2)"},

        // DUMPFILE PAGE
        {"SPECIFY_EXPORT_FILES", "Especifique la ruta de acceso completa y el nombre de los archivos de exportación en la máquina servidor de bases de datos."},
        {"REMOVE", "Eliminar"},
        {"MOVE_UP", "Mover Arriba"},
        {"MOVE_DOWN", "Mover Abajo"},
        {"FILE_NAME", "Nombre de Archivo"},
        {"ADD_FILE", "Agregar Otra Fila"},

        // FILE SIZE
        {"SPECIFY_MAX_EXPORT_FILE_SIZE", "Especifique el tamaño máximo para cada archivo de exportación."},
        {"MAX_DATA_EXPORTED_IS", "Para determinar la cantidad total de datos que se pueden exportar, multiplique el tamaño máximo permitido para cada archivo por el número de archivos especificados. Si es necesario, se rellenará cada archivo hasta el máximo especificado y, a continuación, se iniciará el siguiente archivo. Si se exportan menos datos de los necesarios para rellenar todos los archivos especificados, no se crearán algunos archivos."},
        {"MAX_FILE_SIZE", "Tamaño Máximo de Archivo (MB)"},
        {"K_BYTES", "KB"},
        {"M_BYTES", "MB"},
        {"G_BYTES", "GB"},

        // LOG FILE
        {"LOG_FILE", "Archivo Log"},
        {"LOG_FILE_NAME", "Nombre de Archivo Log"},
        {"LOG_FILE_COLON", "Archivo Log"},
        {"GENERATE_LOG_FILE", "Generar Archivo Log"},

        // FILE PAGE ERROR MESSAGES
        {"EXPORT_FILE_ERROR", "Se debe especificar al menos un archivo de exportación."},
        {"MAX_FILE_SIZE_ERROR", "Se debe especificar un tamaño máximo de archivo."},
        {"LOG_FILE_ERROR", "Se debe especificar un archivo log."},
        {"DIR_DOES_NOT_EXIST_ERROR", "El directorio no existe."},
        {"DIR_NOT_READABLE_WRITABLE", "El directorio no tiene suficientes permisos de lectura/escritura."},
        {"DIR_AT_ROW_DOES_NOT_EXIST_ERROR", "El directorio de la fila {0} no existe."},
        {"DIR_NOT_READABLE_WRITABLE", "No tiene suficientes permisos de lectura/escritura para el directorio."},
        {"DIR_AT_ROW_NOT_READABLE_WRITABLE", "No tiene suficientes permisos de lectura/escritura para el directorio especificado en la fila:{0}."},
        {"FULL_PATH_ERROR", "Se debe especificar una ruta de acceso completa."},
        {"DIR_AT_ROW_FULL_PATH_ERROR", "En la fila {0} se debe especificar una ruta de acceso completa."},
        {"FILE_NAME_ERROR", "Se debe especificar un nombre de archivo."},
        {"DIR_AT_ROW_FILE_NAME_ERROR", "En la fila {0} se debe especificar un nombre de archivo."},

        // SCHEDULE PAGE
        {"OPERATION_WILL_RUN", "La operación de exportación se ejecutará como trabajo de Oracle Enterprise Manager. ¿Cuándo y cómo desea ejecutar el trabajo de exportación?"},
        {"IMMEDIATELY", "Inmediatamente"},
        {"ONCE", "Una Vez"},
        {"ON_INTERVAL", "A Intervalos"},
        {"ON_DAY_OF_WEEK", "En Día de la Semana"},
        {"ON_DAY_OF_MONTH", "En Día del Mes"},
        {"START_EXECUTION", "Iniciar Ejecución"},
        {"DATE", "Fecha"},
        {"EXAMPLE_DATE", "(por ejemplo, 12-31-2002)"},
        {"HOUR_MINUTE_SECOND_SEPARATOR", " : "},
        {"AM", "AM"},
        {"PM", "PM"},
        {"TIME_ZONE_AGENT", "Zona Horaria: Agente"},
        {"END_EXECUTION", "Terminar Ejecución"},
        {"EVERY", "Cada "}, // a space is at the end of this string
        {"HOURS_AND", " horas y "}, // spaces are at the beginning and ending of this string
        {"MINUTES", " minutos"}, // a space is at the beginning this string
        {"DAYS", " días "}, // spaces are at the beginning and ending of this string
        {"SELECT_DAY_OF_WEEK", "Seleccionar día de la semana:"},
        {"SUNDAY", "Dom "},
        {"MONDAY", "Lun "},
        {"TUESDAY", "Mar "},
        {"WEDNESDAY", "Mié "},
        {"THURSDAY", "Jue "},
        {"FRIDAY", "Vie "},
        {"SATURDAY", "Sáb "},
        {"SELECT_DAY_OF_MONTH", "Seleccionar día del mes:"},
        {"LAST_DAY_OF_MONTH", "Último Día del Mes"},

        // SUBMIT JOB
        {"JOB_SUCCESSFULLY_SUBMITTED", "El trabajo se ha ejecutado correctamente."},
        {"JOB_SUBMISSION_FAILED", "Se ha producido un fallo en la ejecución del trabajo por el siguiente motivo"},
        {"YOU_CAN_VIEW_JOB", "Puede ver el estado del trabajo en Trabajos de Oracle Enterprise Manager haciendo clic en el botón Ver Trabajo."},
        {"VIEW_JOB", "Ver Trabajo"},

        // PARALLELISM
        {"PARALLELISM", "Paralelismo"},
        {"PARALLELISM_TEXT", "Esta opción permite realizar intercambios entre el consumo de recursos y el tiempo transcurrido. El paralelismo sólo está disponible en Enterprise Edition."},
        {"PARALLELISM_LABEL", "Número Máximo de Threads en Trabajo de Exportación"},

        // OPERATION
        {"OPERATION", "Nombre de la Operación"},
        {"OPERATION_TEXT", "Especifique un nombre para la operación de exportación. Si no se especifica ningún nombre, se generará uno por defecto."},

        // ESTIMATE DISK SPACE
        {"ESTIMATE_DISK_SPACE", "Estimar Espacio en Disco"},
        {"ESTIMATE_DISK_SPACE_TEXT", "Calcula una estimación de la cantidad de espacio en disco que consumirá el trabajo de exportación (en bytes). El cálculo sólo es para datos de fila de tabla, no incluye los metadatos."},
        {"ESTIMATE_NONE", "No estimar automáticamente los requisitos de espacio en disco como parte de la operación de exportación"},
        {"ESTIMATE_NONE_TEXT", "La estimación es útil en la investigación de los casos de fallo y para que Enterprise Manager muestre las estimaciones de porcentaje realizadas."},
        {"ESTIMATE_STATISTICS", "Estadísticas"},
        {"ESTIMATE_STATS_TEXT", "La estimación se realizará utilizando estadísticas por tabla. Este método proporcionará la mayor precisión posible si todas las tablas de destino se han analizado recientemente."},
        {"ESTIMATE_SAMPLING", "Ejemplos"},
        {"ESTIMATE_SAMPLING_TEXT", "La estimación se realizará con un ejemplo de un número fijo de filas por tabla y realizando una extrapolación."},
        {"ESTIMATE_BLOCKS", "Bloques"},
        {"ESTIMATE_BLOCKS_TEXT", "La estimación se realizará multiplicando el número de bloques de base de datos utilizados por los objetos de destino por los tamaños de bloque apropiados. Este método proporcionará el cálculo estimado más rápido."},
        {"ESTIMATE_NOW_BUTTON", "Estimar Espacio en Disco Ahora"},
        {"ESTIMATE_NOW_TEXT", "Calcule la estimación de espacio que se consumirá sin realizar realmente la operación de exportación. Este proceso puede tardar unos minutos."},
        {"ESTIMATE_PROGRESS_DESCRIPTION", "La estimación actual está en curso. Puede tardar unos minutos."},
        {"MAY_TAKE_SEVERAL_MIN", "Puede tardar unos minutos. Esta página le enviará automáticamente a la página siguiente cuando haya terminado."},
        {"OPERATION_CANNOT_BE_CANCELLED", "Esta operación no se puede cancelar. Continuará aunque se cierre la ventana del explorador."},

        {"KEEP_MASTER", "Guardar la tabla maestra hasta que haya terminado la exportación"},

        // OPTIONS
        // ASSOCIATED OBJECTS
        {"ASSOCIATED_OBJECTS_LABEL", "Exportar Contenido"},
        {"ASSOCIATED_OBJECTS_ALL", "Incluir Todos los Objetos"},
        {"INCLUDE", "Incluir Sólo Objetos Especificados a Continuación"},
        {"EXCLUDE", "Excluir Sólo Objetos Especificados a Continuación"},
        {"ASSOCIATED_OBJECTS_TABLE_HEADER", "Objetos a Incluir o Excluir"},

        // DATA ACCESS METHODS
        {"CONTENT", "Contenido"},
        {"CONTENT_TEXT", "Elementos que se van a exportar desde la base de datos origen"},
        {"ALL", "Todo"},
        {"ALL_TEXT", "Se exportan metadatos y datos"},
        {"DATA_ONLY", "Sólo Datos"},
        {"DATA_ONLY_TEXT", "Sólo se exportan los datos de fila de tabla"},
        {"METADATA_ONLY", "Sólo Metadatos"},
        {"METADATA_ONLY_TEXT", "Sólo se exportan las definiciones de objeto de base de datos"},
        {"ACCESS_METHOD", "Método de Acceso"},
        {"ACCESS_METHOD_TEXT", "Método de Acceso"},
        {"AUTOMATIC", "Automático"},
        {"AUTOMATIC_TEXT", "La exportación seleccionará el método más rápido que sea más adecuado para cada tabla"},
        {"DIRECT_PATH_TEXT", "Las tablas se exportan utilizando una ruta de acceso directa"},
        {"EXTERNAL_TABLE", "Tabla Externa"},
        {"EXTERNAL_TABLE_TEXT", "Las tablas se exportan utilizando tablas externas"},

        // FILTERS
        {"FILTER_LABEL", "Filtrar Datos de Fila de Tabla"},
        {"FILTER_TEXT", "Especifique las cláusulas de predicado de la sentencia SELECT que se aplicarán a las tablas que se van a exportar. Si no se proporciona ningún nombre de tabla para una cláusula de predicado concreta, la cláusula se aplicará a (y debe tener sentido) todas las tablas que se van a exportar."},
        {"FILTER_TEXT_HINT", "Especifique las cláusulas de predicado de la sentencia SELECT que se aplicará a las tablas que se van a exportar."},
        {"OBJECT_TYPE", "Tipo de Objeto"},
        {"OBJECT_NAME", "Expresión de Nombre de Objeto"},
        {"OBJECT_NAME_HINT",
         "Ejemplo de Expresión de Nombre de Objeto: \"IN('EMP','DEPT')\" " +
         "o, para incluir todos los objetos excepto los de un tipo " +
         "concreto que no empiece por PRO, seleccione EXCLUDE con una " +
         "expresión de \"NOT LIKE 'PRO%'\""},
        {"FILTER_QUERY", "Cláusula de Predicado"},
        {"FILTER_NAME", "Nombre de la Tabla"},
        {"FILTER_NAME_HINT", "Tabla a la que se aplica la cláusula de predicado. Si no de proporciona ningún nombre de tabla, la cláusula siguiente se aplicará a (y debe tener sentido) todas las tablas que se van a exportar."},

        // FILES
        {"FILE_DIRECTORY", "Objeto de Directorio"},
        {"FILE_SIZE", "Tamaño"},
        {"FILE_SIZE_UNITS", "Unidades de Tamaño"},
        {"SPECIFY_EXPORT_FILES_10I","Especifique el objeto de directorio, el nombre de archivo y el tamaño máximo de los archivos de exportación en la máquina servidor de bases de datos."},
        {"FILE_TABLE_HINT", "Puede utilizar el comodín '%U' en el nombre de archivo para un juego de archivos de volcado."},

        // ESTIMATES
        {"ESTIMATE_TITLE", "NOT USED"},
        {"ESTIMATE_HEADER", "NOT USED"},
        {"ESTIMATE_TYPE", "Estimar Cálculo Usado"},
        {"ESTIMATE_RESULT", "Estimar Resultado (en bytes)"},

        // SUBMIT COMPOSITE PAGE
        {"JOB_TEXT", "Especifique un nombre y una descripción para el trabajo de exportación. Especifique una fecha para iniciar el trabajo."},
        {"JOB_PARAMETERS", "Parámetros de Trabajo"},
        {"JOB_NAME", "Nombre del Trabajo"},
        {"JOB_DESCRIPTION", "Descripción"},
        {"JOB_SCHEDULE", "Planificación del Trabajo"},
        {"JOB_START_NOW", "Iniciar Inmediatamente"},
        {"JOB_START_LATER", "Personalizar Hora de Inicio"},
        {"JOB_START_DATE", "Fecha de Inicio"},
        {"JOB_START_DATE_EXAMPLE", "Ejemplo: 10/15/2002"},
        {"JOB_START_TIME", "Hora de Inicio"},
        {"JOB_AM", "AM"},
        {"JOB_PM", "PM"},

        // SUMMARY PAGE
        {"SUMMARY_DUMP_FILES", "{0}, ..."},
        {"SUMMARY_FILE_SIZE", "{0} {1}"},

        // SHOW PARAMETER SECTION
        {"SUMMARY_PARAMETERS", "Parámetros de Exportación"},

        // SHOW PL/SQL SECTION
        {"SUMMARY_PL_SQL", "Exportar PL/SQL"},

        // SUMMARY
        {"SUMMARY_DIRECTORY_AND_FILE", "{0} {1}"},
        {"SUMMARY_UNUSED", "No Utilizado"},

        // ERRORS
        {"ERROR_VALIDATION_TITLE", "Error de Validación"},
        {"ERROR_VALIDATION_TEXT", "Examine y corrija los siguientes errores y vuelva a intentar la operación:"},
        {"ERROR_SUBMIT_FAILURE_TITLE", "Fallo al Ejecutar la Exportación"},
        {"ERROR_SUBMIT_SUCCESS_TITLE", "Ejecución de Exportación Correcta"},
        {"ERROR_SUBMIT_SUCCESS_TEXT", "El trabajo de exportación se ha ejecutado correctamente"},
        {"NO_DIRECTORY_OBJECTS_TITLE", "Sin Objetos de Directorio"},

        // LINKS
        {"MONITOR_LINK_TEXT", "Controlar Trabajo de Pump de Datos"},

        // MISC STRINGS
        {"OPTIONAL_FILES", "Archivo Opcional"},
        {"AVAILABLE_USERS_TEXT", "Seleccione el esquema que contiene las tablas para exportar."},
        {"REORDER", "Volver a Ordenar"},

        // ESTIMATE DISK SPACE
        {"ERROR_ESTIMATE_FAILURE_TITLE", "Fallo de Estimación de Exportación"},
        {"ESTIMATE_SUCCESS_TITLE", "Estimación de Exportación Correcta"},
        {"ESTIMATE_SUCCESS_MSG", "La estimación de espacio en disco ha terminado correctamente."},
        {"ERROR_ESTIMATE_IN_PROGRESS_TITLE", "Estimación en Curso"},
        {"ERROR_ESTIMATE_IN_PROGRESS_MSG", "Ya hay una estimación de espacio en disco en curso. Espere a que la operación termine y vuelva a intentarlo."},

        // SUBMIT COMPOSITE PAGE
        {"SUBMIT_JOB", "Ejecutar Trabajo"},

        // DIRECTORY OBJECT CREATE PAGE
        {"DIRECTORY_OBJECT_CREATE_TEXT", "Los objetos de directorio se utilizan en la tabla anterior. Haga clic en el botón que aparece a continuación para crear un nuevo objeto de directorio."},
        {"DIRECTORY_OBJECT_CREATE_INFO", "Haga clic en el botón que aparece a continuación para crear un nuevo objeto de directorio."},
        {"DIRECTORY_OBJECT_CREATE_LABEL", "Crear Objeto de Directorio"},
        {"DIRECTORY_OBJECT_OS_NAME", "Directorio del Sistema Operativo"},
        {"DIRECTORY_OBJECTS", "Objetos de Directorio"},

        // EXPORT OPTIONS QUERY PAGE
        {"TITLE_OPTIONS_FILTER", "Opciones de Exportación: Agregar Consulta"},
        
        // DIRECTORY OBJECT GRANT INFORMATION
        {"DIRECTORY_OBJECT_GRANT", "Otorgue al público el uso de este objeto de directorio"},
        {"DIRECTORY_OBJECT_PRIVS_ERROR", "No tiene los privilegios necesarios para utilizar este objeto de directorio"},
        // ERRORS
        {"INVALID_EXP_INCREMENTAL_TYPE_ERR", "Se ha especificado un tipo de exportación incremental no válido."},
        {"INVALID_EXP_STATISTICS_TYPE_ERR", "Se ha especificado un tipo de estadísticas no válido." },
        {"INVALID_EXP_EXPORT_TYPE_ERR", "Se ha especificado un tipo de exportación no válido." },
        {"INVALID_EXP_EXPORT_FILE_PARAMETERFILE_ERR", "Fallo al generar el archivo de parámetros para la exportación. Se han especificado archivos de exportación no válidos." },
        {"INVALID_EXP_EXPORT_FILESIZE_PARAMETERFILE_ERR", "Fallo al generar el archivo de parámetros para la exportación. Se ha especificado un tamaño de archivo de exportación no válido." },
        {"INVALID_EXP_OWNER_ERR", "Fallo al definir los propietarios para la exportación. Se han especificado propietarios no válidos." },
        {"INVALID_EXP_OWNER_NONPRIVUSER_ERR", "Fallo al definir los propietarios para la exportación. Se han especificado propietarios no válidos.\nUn usuario sin el rol EXP_FULL_DATABASE otorgado sólo puede exportar sus propios objetos." },
        {"INVALID_EXP_OWNER_NONPRIVUSER_SCHEMA_ERR", "Fallo al definir el propietario para la exportación. El propietario especificado no es un usuario válido para la exportación." },
        {"FILE_ALREADY_EXISTS", "El archivo ya existe." },
        {"FILE_AT_ROW_ALREADY_EXISTS", "Ya existe el archivo en la fila {0}." },
        {"NO_EXECUTE_PERMISSION", "El usuario no tiene permisos para realizar una exportación."},
        {"NO_DIRECTORY_OBJECTS", "Se necesita un objeto de directorio en el que crear los archivos. Utilice el botón Crear Objeto de Directorio para crear un objeto de directorio adecuado."},
        {"DELETE_FILES_CREATED", "Puede que el archivo {0} se haya creado en {1}. Estos archivos se deben eliminar si se va a volver a ejecutar el trabajo con el mismo nombre de archivo."},
        {"FILTER_QUERY_ERROR", "No se ha introducido ninguna cláusula de predicado. Introduzca una cláusula de predicado válida o haga clic en Cancelar para volver a la página Opciones." },
        {"PARALLELISM_ERROR", "El valor especificado para el paralelismo no es un número válido. Introduzca un número mayor o igual que 1." },
        {"SELECT_ANY_DICTIONARY_TITLE", "Privilegios Insuficientes"},
        {"SELECT_ANY_DICTIONARY_ERROR", "No tiene el privilegio SELECT ANY DICTIONARY. Ese privilegio es necesario para exportar."},
        {"SELECT_ANY_DICTIONARY_SQL_ERROR", "Se ha producido una excepción SQL durante la comprobación del privilegio SELECT ANY DICTIONARY. " },
        {"DUMP_FILE_SET_ERROR", "Se ha producido un problema al escribir en los archivos de exportación: {0}." },
        {"LOG_FILE_SET_ERROR", "Se ha producido un problema al escribir en el archivo log: {0}." },

        // DIRECTORY OBJECT CREATION
        {"DIR_OBJECT_CREATION_SUCCESS", "Objeto de Directorio Creado"},
        {"DIR_OBJECT_CREATION_INFO", "El objeto de directorio se ha creado correctamente."},
        {"DIR_OBJECT_CREATION_ERROR", "Error de Creación de Objeto de Directorio"},
        {"DIR_OBJECT_NAME_ERROR", "Se debe proporcionar un nombre de objeto de directorio"},
        {"DIR_OBJECT_OS_ERROR", "Se debe proporcionar un directorio del sistema operativo"},

        {"IN_PROGRESS", "Proceso en curso."},
        {"OBJECT_ACTIONS_HEADER", "Acciones de Objeto" },
        {"FLASHBACK_HEADER", "Flashback" },
        {"EXPORT_IN_PROGRESS", "Exportar: Proceso en Curso" },
        {"ERROR_SUBMIT_IN_PROGRESS_TITLE", "Ejecutar Trabajo en Curso"},
        {"ERROR_SUBMIT_IN_PROGRESS_MSG", "Ya hay una ejecución de trabajo en curso. Espere a que la operación termine y vuelva a intentarlo."},
        {"SUBMIT_PROGRESS_DESCRIPTION", "La ejecución del trabajo está en curso. Puede tardar unos minutos."},
        {"JOB_NAME_INCORRECT", "El nombre del trabajo especificado exceede de 30 caracteres. Especifique uno más corto."},
        {"JOB_NAME_SPACE_ERROR", "El nombre del trabajo especificado contiene un carácter de espacio. Especifique uno sin espacio."},
        {"DATA_PUMP_JOB_NAME_NOT_UNIQUE", "Ya existe un trabajo de pump de datos con el nombre especificado en la base de datos. Especifique un nombre de trabajo único."},
        {"SYSDBA_ROLE_ERROR_TITLE", "Error de Rol"},
        {"SYSDBA_ROLE_ERROR", "La exportación e importación no están soportadas en bases de datos 10g para usuarios conectados con el rol SYSDBA. Desconéctese y vuelva a conectarse con otro rol antes de volver a intentarlo."},
        {"SHOW_PARAMETERS", "Mostrar Parámetros"},
        {"HIDE_PARAMETERS", "Ocultar Parámetros"},
        {"SHOW_PLSQL", "Mostrar PL/SQL"},
        {"HIDE_PLSQL", "Ocultar PL/SQL"},
        {"CLICK_TO_SELECT_LOG_FILE", "Haga clic para seleccionar un archivo log"},

        // ERRORS
        {"ASSOCIATED_OBJECTS_DUPLICATE_ERROR", "Hay filas duplicadas para el tipo de objeto {0}." +
	                                         " Combine las expresiones de nombre de objeto para este tipo " + 
                                                 "de objeto y elimine todas las filas menos una."},
    };
}
