/*
 * Supplies the Spanish text for a data-loading wizard through Java's standard resource-bundle
 * lookup. The wizard covers picking or generating a control file, choosing a data file on the
 * database server or on the browser machine, picking a table and file format, setting load
 * options, scheduling, and review. Each user-visible label, step title, tip and validation or
 * failure message is stored under a fixed key. The class only hands a static key/value table to
 * ListResourceBundle, which does the lookup. ResourceBundle.getBundle picks this class when asked
 * for the base name with an "_es" locale, and a key missing here is looked up in the parent bundle
 * chain.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own besides the static table. All lookup logic, including the search up
 * the locale chain for a key absent here, comes from ListResourceBundle and ResourceBundle. Code
 * that shows these messages asks for them by key, for example getString("LOAD_TABLE_ERROR"), and
 * gets the Spanish sentence back. Adding a message means adding a row under the same key in every
 * locale variant that should translate it. Otherwise Spanish users see the text from the parent
 * bundle instead.
 */
public class LoadMsg_es extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor. This constructor must therefore stay public and take no arguments, or loading
     * the Spanish bundle fails and lookup falls back to a less specific locale. The body is empty
     * because the base class needs no setup and the table is already built when the class is
     * initialised.
     */
    public LoadMsg_es()
    { }
    /**
     * Implements the one abstract method of ListResourceBundle. The base class calls it when it
     * builds its internal key-to-value table, which it does on the first lookup rather than at
     * construction. A lookup through getObject or getString then searches that table, never the
     * array directly. It returns the same static array on every call and builds nothing per call.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every caller sees the same rows.
        // ListResourceBundle reads every row as a pair, taking the first element as a String key
        // and the second as the value. A null key or null value in any row makes building the
        // lookup table throw, so every row must have both cells filled.
        return contents;
    }
    static final Object[][] contents =
    {
        {"TITLE_INTRO", "Cargar Datos: Introducción"},
        {"TITLE_CONTROL_FILE", "Cargar Datos: Archivo de Control"},
        {"TITLE_DATA_FILE", "Cargar Datos: Archivo de Datos"},
        {"TITLE_LOAD_METHOD", "Cargar Datos: Método de Carga"},
        {"TITLE_OPTIONS", "Cargar Datos: Opciones"},
        {"TITLE_SCHEDULE", "Cargar Datos: Planificar"},
        {"TITLE_SUMMARY", "Cargar Datos: Revisar"},
        {"CONTROL_FILE", "Archivo de Control"},
        {"DATA_FILE", "Archivo de Datos"},
        {"LOAD_METHOD", "Método de Carga"},
        {"LOAD", "Cargar"},
        {"INTRO_TEXT", "El Asistente de Carga de Datos ayuda a cargar datos de archivos externos en una base de datos " +
                         "Oracle, según las instrucciones del archivo de control que especifique."},
        {"CONTROL_FILE_IS_USED", "Se utiliza un archivo de control para describir los elementos que se van a cargar y " +
                         "el método de carga. Especifique la ruta de acceso completa y el nombre del archivo de control en " +
                         "la máquina servidor de bases de datos."},
        {"CONTROL_FILE_ERROR", "Se debe especificar un archivo de control."},
        {"FILE_DOES_NOT_EXIST_ERROR", "El archivo no existe."},
        {"HOW_SPECIFY_DATA_FILE", "¿Cómo desea especificar el archivo que contiene los datos?"},
        {"DATA_FILE_FULL_PATH", "Proporcione la ruta de acceso completa y el nombre en la máquina servidor de bases de datos"},
        {"DATA_FILE_IN_CONTROL_FILE", "El archivo de datos está especificado en el archivo de control"},
        {"DATA_FILE_ERROR", "Se debe especificar un archivo de datos."},
        {"CONVENTIONAL_PATH", "Ruta de Acceso Convencional"},
        {"DIRECT_PATH", "Ruta de Acceso Directa (rápida)"},
        {"PARALLEL_DIRECT_PATH", "Ruta de Acceso Directa Paralela (más rápida)"},
        {"LOAD_CONVENTIONAL_PATH", "Ejecuta sentencias INSERT de SQL para cargar datos en tablas de base de datos. " +
                         "Utilice esta opción si ninguna de las siguientes opciones es adecuada."},
        {"LOAD_DIRECT_PATH", "Formatea los bloques de datos y los escribe directamente en los archivos de base de datos. " +
                         "No se realiza ninguna escritura en las tablas agrupadas. No se realiza ninguna escritura en " +
                         "las tablas de destino en curso. No hay ninguna sentencia SQL en el archivo de control."},
        {"LOAD_PARALLEL_DIRECT_PATH", "Escribe datos en la misma tabla o en la misma tabla de particiones en sesiones " +
                         "simultáneas. Los datos sólo se agregan. Se desactivan los disparadores y las restricciones. " +
                         "No se mantiene ningún índice."},
        {"ROW_SKIPPING", "Salto de Filas"},
        {"RECORDS_TO_BE_SKIPPED", "Saltar Filas Iniciales"},
        {"RECORDS_TO_BE_SKIPPED_LABEL", "Número de Filas a Saltar"},
        {"LIMIT_RECORDS", "Limitar Número de Filas a Cargar"},
        {"LIMIT_RECORDS_LABEL", "Número de Filas a Cargar"},
        {"LOAD_TERMINATION", "Terminación de la Carga"},
        {"MAX_INSERT_ERRORS", "Número Máximo de Errores de Inserción para la Terminación de la Carga"},
        {"MAX_INSERT_ERRORS_HINT", "La carga terminará si se excede."},
        {"LIMIT_DISCARD_RECORDS", "Limitar Máximo de Registros de Desecho para la Terminación de la Carga"},
        {"LIMIT_DISCARD_RECORDS_LABEL", "Máximo de Registros de Desecho"},
        {"INDEXES", "Índices"},
        {"ALLOW_UNUSABLE_INDEXES", "Permitir índices no utilizables o particiones de índices"},
        {"SKIP_INDEX_MAINTENANCE", "Saltar mantenimiento de índice para la carga de ruta de acceso directa"},
        {"ROWS_PER_COMMIT", "Número de Filas por Confirmación"},
        {"MAX_SIZE_BIND_ARRAY", "Tamaño Máximo de la Matriz de Enlace (KB)"},
        {"MAX_SIZE_READ_BUFFER", "Tamaño Máximo de Buffer de Lectura (KB)"},
        {"OPTIONAL_FILES", "Archivos Opcionales"},
        {"GENERATE_BAD_FILE", "Generar archivo de errores para almacenar los registros que contienen errores"},
        {"GENERATE_DISCARD_FILE", "Generar archivo de desechos para almacenar los registros rechazados y no insertados"},
        {"GENERATE_LOG_FILE", "Generar archivo log para almacenar información de registro"},
        {"OVERWRITE_DEFAULT_DATA_FILE", "Sobrescribir archivos de datos por defecto para segmentos temporales."},
        {"BAD_FILE", "Archivo de Errores"},
        {"DISCARD_FILE", "Archivo de Desechos"},
        {"DATABASE_FILE", "Archivo de Base de Datos"},
        {"JOB_TEXT", "Especifique un nombre y una descripción para el trabajo de carga de datos. Especifique una fecha " +
                         "para iniciar el trabajo."},
        {"SUMMARY_PARAMETERS", "Parámetros de Carga de Datos"},
        {"ERROR_SUBMIT_FAILURE_TITLE", "Fallo al Ejecutar Carga de Datos"},
        {"ERROR_SUBMIT_SUCCESS_TITLE", "Ejecución Correcta de Carga de Datos"},
        {"ERROR_SUBMIT_SUCCESS_TEXT", "El trabajo de carga de datos se ha ejecutado correctamente"},
        {"BAD_FILE_ERROR", "Se debe especificar un archivo de errores."},
        {"DISCARD_FILE_ERROR", "Se debe especificar un archivo de desechos."},
        {"DATABASE_FILE_ERROR", "Se debe especificar un archivo de base de datos."},
        {"INVALID_LOAD_LOAD_TYPE_ERR", "Se ha especificado un método de carga no válido."},
        {"INVALID_LOAD_ROWS_ERR", "Fallo al definir el tamaño de las filas para la carga. Se ha especificado un tamaño " +
                                  "de filas no válido."},
        {"INVALID_LOAD_BINDSIZE_ERR", "Fallo al definir el tamaño de enlace para la carga. Se ha especificado un " +
                                      "tamaño de enlace no válido."},
        {"INVALID_LOAD_READSIZE_ERR", "Fallo al definir el tamaño de lectura para la carga. Se ha especificado un " +
                                      "tamaño de lectura no válido."},
        {"INVALID_LOAD_CONTROL_FILE_PARAMETERFILE_ERR", "Fallo al generar el archivo de parámetros para la carga. " +
                                                        "Se ha especificado un archivo de control no válido."},
        {"NO_EXECUTE_PERMISSION", "El usuario no tiene permisos para realizar una carga."},
        {"TITLE_CONTROL_FILE_TYPE", "Cargar Datos: Generar o Usar Archivo de Control Existente"},
        {"TITLE_FILES", "Cargar Datos: Archivos de Datos"},
        {"TITLE_FILE_FORMAT", "Cargar Datos: Formato de Tabla y Archivo"},
        {"TITLE_FILE_ATTRIBUTES", "Cargar Datos: Atributos de Formato de Archivo"},
        {"CREATE_CONTROL_FILE", "Generar Automáticamente Archivo de Control"},
        {"USE_EXISTING_CONTROL_FILE", "Usar Archivo de Control Existente"},
        {"CREATE_CONTROL_FILE_TIP", "Después de definir la estructura del archivo de datos se genera un archivo de control."},
        {"USE_EXISTING_CONTROL_FILE_TIP", "Permite utilizar un archivo de control existente que define la estructura del archivo de datos."},
        {"DATA_FILE_LOCATED_ON_TARGET", "Archivo de Datos Ubicado en Máquina Servidor de Bases de Datos"},
        {"DATA_FILE_LOCATED_ON_BROWSER", "Archivo de Datos Ubicado en Máquina del Explorador"},
        {"FILES_DATA_FILE_TIP_ON_TARGET", "Proporcione la ruta de acceso completa y el nombre de un archivo de datos existente en la máquina servidor de bases de datos."},
        {"FILES_DATA_FILE_TIP_ON_BROWSER", "Proporcione la ruta de acceso completa y el nombre de un archivo de datos existente en la máquina del explorador. NOTA: Por motivos de rendimiento, el tamaño del archivo debe ser menor que 10 MB."},
        {"DATA_FILE_ON_TARGET", "Archivo de Datos del Servidor"},
        {"DATA_FILE_ON_BROWSER", "Archivo de Datos del Explorador"},
        {"FILES_CONTROL_FILE_TIP", "Proporcione la ruta de acceso completa y el nombre del archivo de control que desea crear en la máquina servidor de bases de datos."},
        {"FIND_FILE", "Buscar Archivo"},
        {"FIND_FILE_NYI", "Todavía no se ha implementado la función Buscar Archivo."},
        {"FILES", "Archivos de Datos"},
        {"FILE_FORMAT", "Formato de Tabla y Archivo"},
        {"FILE_ATTRIBUTES", "Atributos de Formato de Archivo"},
        {"TABLE_NAME", "Nombre de la Tabla"},
        {"TABLE", "Tabla"},
        {"DATA_FILE_FORMAT", "Formato de Archivo de Datos"},
        {"PREVIEW_CONTENTS", "Presentación Preliminar de Contenido"},
        {"PREVIEW_DATA", "Presentación Preliminar de Datos"},
        {"TABLE_NAME_INSTR", "Seleccione una tabla existente o cree una tabla nueva en la que se cargarán los datos."},
        {"CREATE_NEW_TABLE", "Crear Nueva Tabla"},
        {"CHARACTER_DELIMITED", "Delimitada por Caracteres"},
        {"FIXED_LENGTH", "Longitud Fija"},
        {"PREVIEW_CONTENTS_TIP", "Los datos mostrados arriba no tienen formato. Haga clic en Siguiente para aplicarles formato."},
        {"CLICK_TO_SELECT_TABLE", "Haga clic aquí para seleccionar una tabla."},
        {"LOAD_TABLE_ERROR", "Se debe especificar un nombre de tabla."},
        {"LOAD_TABLE_EXCEPTION", "Se ha producido un error al validar la tabla: "},
        {"LOAD_TABLE_NOT_ACCESSIBLE", "No se puede acceder a la tabla especificada o no existe. Seleccione otra tabla o cree una nueva."},
        {"NO_DATA_FILE_DATA", "No hay datos en el archivo de datos."},
        {"NO_DATA_FILE_DATA_AFTER_SKIP", "No hay datos en el archivo de datos después de saltar el número especificado de filas."},
        {"PREVIEW_DATA_EXCEPTION", "Se ha producido un error al acceder al archivo de datos: "},
        {"FILE_ATTRIBUTES_INSTR", "Especifique los atributos de formato del archivo y haga clic en Aplicar Atributos de " +
                                  "Formato de Archivo para realizar una presentación preliminar de los datos con esos atributos."},
        {"CHARACTER_DELIMITERS", "Delimitadores de Caracteres"},
        {"FIELD_DELIMITER", "Delimitador de Campo"},
        {"FIELD_ENCLOSURE", "Cierre de Campo"},
        {"FIXED_LENGTH_DELIMITER", "Delimitador de Longitud Fija"},
        {"USE_RECORD_DELIMITER", "Usar Delimitador de Registro"},
        {"USE_RECORD_LENGTH", "Usar Longitud de Registro"},
        {"FIELD_ATTRIBUTES", "Atributos de Campo"},
        {"FIELD_ATTRIBUTES_START", "Valor de Inicio de Tabla de Atributos de Campo"},
        {"FIELD_ATTRIBUTES_LENGTH", "Valor de Longitud de Tabla de Atributos de Campo"},
        {"DATA_FILE_ATTRIBUTES", "Atributo de Archivo de Datos"},
        {"FIELD_ATTR_TIP_CHARACTER_DELIMITED", "También puede especificar valores NULLIF y DEFAULTIF para cada columna."},
        {"FIELD_ATTR_TIP_FIXED_LENGTH", "Debe especificar valores de inicio y longitud de registro para cada columna. También puede especificar valores NULLIF y DEFAULTIF."},
        {"NUM_ROWS_TO_SKIP", "Número de Filas a Saltar"},
        {"SPECIFY_DELIMITER", "Se debe especificar un delimitador."},
        {"SPECIFY_NON_NEGATIVE_INTEGER", "Especifique un entero mayor o igual que 0."},
        {"SPECIFY_INTEGER_GREATER_THAN_ZERO", "Especifique un entero mayor que 0."},
        {"MUST_START_WITH_EQUAL_SIGN", "El valor debe empezar por = o !=."},
        {"SEE_HELP_FOR_VALUE_FORMATS", "El valor no es válido, consulte la Ayuda para conocer los formatos de los valores."},
        {"APPLY_FILE_FORMAT_ATTRIBUTES", "Aplicar Atributos de Formato de Archivo"},
        {"NAME", "Nombre"},
        {"TYPE", "Tipo"},
        {"NULLIF", "NULLIF"},
        {"DEFAULTIF", "DEFAULTIF"},
        {"START", "Inicio"},
        {"LENGTH", "Longitud"},
        {"CONTROL_FILE_CONTENTS", "Contenido de Archivo de Control"},
        {"TITLE_REVIEW_CONTROL_FILE_CONTENTS", "Revisar: Contenido de Archivo de Control"},
        {"CONTROL_FILE_CREATE_EXCEPTION", "Se ha producido un error al crear el archivo de control. Haga clic en el siguiente botón Opciones de Archivo " +
                                          "para solucionar el problema: "},
        {"CLICK_TO_SELECT_DATA_FILE", "Haga clic para seleccionar un archivo de datos"},
        {"CLICK_TO_SELECT_CTRL_FILE_DIR", "Haga clic para seleccionar un directorio de archivo de control"},
        {"RESET_START_AND_LENGTH", "Restablecer Valores de Inicio y Longitud"},
        {"UPLOAD_FILE_TOO_LARGE", "El archivo es demasiado grande para cargarlo."},
        {"UPLOAD_FILE_EXCEPTION", "Se ha producido una excepción al cargar: "},
        {"UPLOAD_FILE_EMPTY", "El archivo está vacío o es inaccesible."},
        {"UPLOAD_FILE_UNKNOWN_ERROR", "Se ha producido un error desconocido al cargar el archivo."},
        {"ERROR_MOVING_FILE_TO_TARGET", "Se ha producido un error al copiar el archivo de datos en el destino: "},
        {"DEFAULT_DIR_ON_TARGET", "Ubicación de Archivo Temporal"},
        {"FILES_DEFAULT_DIR_TIP_ON_TARGET", "Proporcione la ruta de acceso completa del directorio en la máquina servidor de bases de datos donde se van a copiar archivos."},
        {"CLICK_TO_SELECT_DEFAULT_DIR", "Haga clic para seleccionar el directorio de host de destino por defecto"},
        {"CONTROL_FILE_CONTENTS_OVERWRITTEN_TITLE", "Contenido de Archivo de Control Sobrescrito"},
        {"CONTROL_FILE_CONTENTS_OVERWRITTEN_TEXT", "Debido a los cambios realizados en el formato de datos subyacente, " +
                         "se ha sobrescrito el contenido del archivo de control guardado anteriormente "},
        {"CONTROL_FILE_CONTENTS_UPDATED", "El contenido del archivo de control se ha actualizado correctamente "},
        {"REVIEW_FILE_OPTIONS", "Opciones de Archivo"},
        {"DELETE_DATA_FILE", "Suprimir archivo de datos en la máquina servidor de bases de datos después de utilizarlo"},
        {"DELETE_DATA_FILE_HINT", "El archivo de datos en la máquina servidor de bases de datos se suprimirá después de utilizarlo."},
        {"DELETE_CONTROL_FILE", "Suprimir archivo de control en la máquina servidor de bases de datos después de utilizarlo"},
        {"DELETE_CONTROL_FILE_HINT", "El archivo de control en la máquina servidor de bases de datos se suprimirá después de utilizarlo."},
        {"TITLE_REVIEW_FILE_OPTIONS", "Revisar: Opciones de Archivo"},
        {"EDIT_CONTROL_FILE_TIP", "El contenido del archivo de control se puede modificar y las modificaciones se utilizarán " +
                         "para cargar los datos. Sin embargo, no se validará el contenido del archivo de control modificado " +
                         "y se utilizará como está."},
        {"FILES_DATA_FILE_UPLOAD_TIP", "El archivo de datos se cargará en la máquina servidor de bases de datos."},
        {"FILES_DATA_FILE_UPLOAD_DELAY_TIP", "Puede haber un retraso cuando hace clic en Siguiente " +
                         "si ha especificado un archivo de datos en su máquina del explorador. " +
                         "Se cargará en la máquina servidor de bases de datos cuando haga clic en Siguiente."},
        {"CLICK_TO_SELECT_CONTROL_FILE", "Haga clic para seleccionar un archivo de control"},
        {"DATA_FILE_ON_TARGET_RESULT", "Archivo de Datos en Máquina Servidor de Bases de Datos"},
        {"DATA_FILE_ON_TARGET_RESULT_COPY", "Copia Temporal del Archivo de Datos en Máquina Servidor de Bases de Datos"},
        {"FILE_ATTRIBUTES_TIP", "Los atributos NULLIF y DEFAULTIF no se aplicarán a la presentación preliminar de datos."},
        {"RECORD_DELIMITER", "Delimitador de Registro"},
        {"RECORD_LENGTH", "Longitud de Registro"}
    };
}
