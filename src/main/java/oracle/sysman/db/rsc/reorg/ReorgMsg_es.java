/*
 * Supplies the Spanish display text for a database object reorganization and tablespace conversion
 * wizard through the standard ResourceBundle mechanism. A single static table pairs each lookup
 * key with its translated text, and getContents hands that table to ListResourceBundle, which
 * builds its key map from it the first time a key is requested. Callers load the bundle with
 * ResourceBundle.getBundle for a Spanish locale and fetch step labels, page headers, button
 * captions, column titles, validation messages and progress text by key. The only state is the
 * constant table, so no call order is needed beyond what ResourceBundle itself imposes.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the class name is what makes ResourceBundle.getBundle pick this class when it
 * resolves a Spanish locale for the ReorgMsg base name in this package. getBundle links it to any
 * less specific bundle of the same base name as its parent, so a key missing from this table is
 * looked up there. MissingResourceException is thrown only when no bundle in that chain has the
 * key. Subclassing ListResourceBundle means only getContents has to be supplied; key lookup and
 * key enumeration come from the superclass.
 */
public class ReorgMsg_es extends ListResourceBundle
{
  /**
   * @return resources
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle calls this method
    // lazily, on the first getObject, getString or getKeys, and copies the pairs into its own map.
    // Lookups then use that map and do not search this array. Each inner array has to hold exactly
    // two elements: a String key followed by a non-null value.
    return contents;
  }

  /**
   * Each row pairs a key that callers pass to getString with the Spanish text returned for it.
   * Values that contain {0} are MessageFormat patterns and are returned unformatted, so the caller
   * must fill them in. For example, MessageFormat.format applied to the MSG_INV_SORT_AREA_SIZE
   * text with the argument 64 ends in "El valor mínimo es: 64 KB." Values that end in a colon and
   * a space act as prefixes, so detail text such as an exception message can be appended directly
   * after them. Rows holding single quotes and no placeholder are meant to be shown as they are,
   * because MessageFormat would remove the quotes.
   */
  static final Object[][] contents = {
                                     // labels
                                     {"STEP_TYPE", "Tipo"},
                                     {"STEP_OBJECTS", "Objetos"},
                                     {"STEP_OPTIONS", "Opciones"},
                                     {"STEP_SCRIPT", "Archivo de Comandos"},
                                     {"STEP_SCHEDULE", "Planificar"},
                                     {"STEP_TABLESPACE", "Tablespace"},
                                     {"HDR_REORG_TYPE", "Reorganizar Objetos: Tipo"},
                                     {"HDR_REORG_OBJECTS", "Reorganizar Objetos: Objetos"},
                                     {"HDR_REORG_OPTIONS", "Reorganizar Objetos: Opciones"},
                                     {"HDR_REORG_SCRIPT", "Reorganizar Objetos: Archivo de Comandos"},
                                     {"HDR_REORG_SCHEDULE", "Reorganizar Objetos: Planificar"},

                                     {"HDR_OBJECTS_ADD", "Objetos: Agregar"},
                                     {"HDR_OBJECTS_BY_TYPE", "Objetos: Definir Atributos por Tipo"},
                                     {"HDR_OBJECTS_SET_ATTR", "Objetos: Definir Atributos"},
                                     {"HDR_CNVRT_TABLESPACE", "Gestionar Tablespace Localmente: Tablespace"},
                                     {"HDR_CNVRT_OPTIONS", "Gestionar Tablespace Localmente: Opciones"},
                                     {"HDR_CNVRT_SCRIPT", "Gestionar Tablespace Localmente: Archivo de Comandos"},
                                     {"HDR_CNVRT_SCHEDULE", "Gestionar Tablespace Localmente: Planificar"},

                                     {"HDR_CONFIRMATION", "Confirmación"},
                                     {"HDR_GEN_REORG_SCR", "Procesando: Generando Archivo de Comandos de Reorganización"},
                                     {"HDR_GEN_CNVRT_SCR", "Procesando: Generando Archivo de Comandos de Conversión de Tablespace"},
                                     {"HDR_SEARCH_SEL_TBSPC", "Buscar y Seleccionar: Tablespace"},
                                     {"OVERVIEW", "Visión General"},
                                     {"OVERVIEW_MSG1", "La reorganización es necesaria para:"},
                                     {"OVERVIEW_MSG2", "  - Reconstruir índices que están fragmentados"},
                                     {"OVERVIEW_MSG3", "  - Reconstruir tablas que están fragmentadas"},
                                     {"OVERVIEW_MSG4", "  - Reubicar objetos en otro tablespace"},
                                     {"OVERVIEW_MSG5", "  - Volver a crear objetos con atributos de almacenamiento óptimos"},
                                     {"REORG_OBJ_OR_TBSPC", "Puede reorganizar objetos de esquema individuales, un esquema completo o un tablespace completo."},
                                     {"SELECT_REORG_TYPE", "Seleccione el tipo de reorganización:"},
                                     {"SELECT_CNVRT_TBSPC", "Seleccione el tablespace gestionado por diccionario que se convertirá en un tablespace gestionado localmente."},

                                     {"SCHEMA_OBJECTS", "Objetos de Esquema"},
                                     {"TABLESPACE", "Tablespace"},
                                     {"SELECTED_INSTR", "Esta tabla contiene los objetos de esquema que se van a reorganizar. Haga clic en Agregar para agregar objetos de esquema a la tabla."},
                                     {"SELECT_TBSPC", "Seleccione el tablespace que se va a reorganizar."},
                                     {"NO_SCHEMA_OBJS", "No se ha seleccionado ningún objeto"},
                                     {"NO_TABLESPACES", "No se ha encontrado ningún tablespace"},
                                     {"METHOD_HDR", "Método"},
                                     {"METHOD_INSTR", "Algunos tipos de objetos se pueden reorganizar en línea. Con una reorganización en línea, los objetos tienen una disponibilidad más alta pero la reorganización es más lenta. ¿Desea que la reorganización favorezca la velocidad o la disponibilidad?"},
                                     {"METHOD_SPEED", "Velocidad (fuera de línea): La disponibilidad del objeto no es una preocupación."},
                                     {"METHOD_AVAIL", "Disponibilidad (en línea): La disponibilidad del objeto es importante"},
                                     {"METHOD_USE_ROWID", "Usar método ROWID: Agrega una columna oculta a las tablas"},
                                     {"SCR_TBSPC_HDR", "Tablespace de Trabajo Temporal"},
                                     {"SCR_TBSPC_INSTR", "Las reorganizaciones se realizan dentro de la base de datos y necesitan suficiente espacio libre. El tablespace de trabajo temporal se utiliza para el almacenamiento intermedio de objetos durante la reorganización."},
                                     {"SCR_TBSPC_CURR", "Usar Tablespace Actual"},
                                     {"SCR_TBSPC_NEW", "Usar Tablespace de Trabajo Temporal"},
                                     {"SCR_TBSPC_REN", "Usar Función de Cambio de Nombre de Tablepace"},

                                     {"OBJ_PARS_HDR", "Parámetros del Objeto"},
                                     {"OBJ_PARS_USE_PAR", "Usar Ejecución Paralela cuando Sea Posible"},
                                     {"OBJ_PARS_PAR_DEGREE", "Grado Paralelo"},
                                     {"OBJ_PARS_PAR_DEFAULT", "Valor por Defecto"},
                                     {"OBJ_PARS_PAR_VALUE", "Valor"},
                                     {"OBJ_PARS_NO_LOGGING", "Reconstruya los índices sin registro para reorganizarlos más rápidamente"},
                                     {"OBJ_PARS_UPD_CBO", "Actualizar cualquier estadística del optimizador basada en costos"},
                                     {"OBJ_PARS_COMPUTE", "Calcular estadísticas basadas en todas las filas de los objetos seleccionados"},
                                     {"OBJ_PARS_ESTIMATE", "Estimar las estadísticas basadas en algunas de las filas de los objetos seleccionados. Este método es más rápido, pero las estadísticas son menos precisas."},
                                     {"OBJ_PARS_ESTIMATE_PERCENTAGE", "Porcentaje Estimado"},
                                     {"OBJ_PARS_DEFAULT", "Valor por Defecto: Oracle determina el mejor tamaño de ejemplo para una buena estadística"},
                                     {"OBJ_PARS_PERCENTAGE", "Porcentaje"},
                                     {"OBJ_PARS_SPEC_ROWS", "Especifique el número de filas insertadas entre confirmaciones cuando reorganice tablas con columnas LONG"},
                                     {"OBJ_PARS_NUM_ROWS", "Número de Filas"},

                                     {"SESS_PARS_HDR", "Parámetros de Sesión"},
                                     {"SESS_PARS_WRK_SIZ_POL", "Política de Tamaño del Área de Trabajo"},
                                     {"SESS_PARS_POL_MANUAL", "MANUAL"},
                                     {"SESS_PARS_POL_AUTO", "AUTO"},
                                     {"SESS_PARS_SRT_SIZ", "Tamaño del Área de Ordenación (KB)"},
                                     {"SESS_PARS_SRT_SIZ_TIP", "(El tamaño del área de ordenación tiene un impacto significativo en el rendimiento de la creación de índices.)"},
                                     {"SESS_PARS_MUL_RD_CNT", "Recuento de Lecturas Multibloque"},

                                     {"GEN_REORG_INSTR", "Haga clic en Generar para generar el archivo de comandos SQL que realizará la reorganización."},
                                     {"GEN_CNVRT_INSTR", "Haga clic en Generar para generar el archivo de comandos SQL que realizará la conversión de tablespaces."},

                                     {"IMPACT_REPORT", "Informe de Impacto"},
                                     {"SCRIPT_SUMMARY", "Resumen de Archivo de Comandos"},

                                     {"SCRIPT_NAME", "Nombre del Archivo de Comandos"},
                                     {"CREATE_INSTR", "Utilice esta página para modificar el nombre del archivo de comandos de reorganización. Opcionalmente, puede crear el archivo de comandos sin enviar un trabajo que lo ejecute. Para ello, introduzca el nombre de archivo del archivo de comandos y las credenciales del host y, a continuación, haga clic en Crear. El archivo de comandos se creará en el nodo de la base de datos destino."},
                                     {"HOST_USERNAME", "Usuario de Host"},
                                     {"HOST_PASSWORD", "Contraseña de Host"},

                                     {"SCHED_REORG_INSTR", "Se enviará un trabajo para que ejecute el archivo de comandos de reorganización. El trabajo de reorganización se puede enviar para que se ejecute inmediatamente o en una fecha y hora posteriores."},
                                     {"SCHED_CNVRT_INSTR", "Se enviará un trabajo para que ejecute el archivo de comandos de conversión. El trabajo de conversión se puede enviar para que se ejecute inmediatamente o en una fecha y hora posteriores."},

                                     {"SCHED_JOB_NAME", "Nombre del Trabajo"},
                                     {"SCHED_JOB_NAME_DEF", "Reorganizar"},
                                     {"SCHED_JOB_DESC", "Descripción"},
                                     {"SCHED_OPT_HDR", "Opción de Planificación"},
                                     {"SCHED_OPT_IMMED", "Ejecutar Inmediatamente"},
                                     {"SCHED_OPT_LATER", "Planificar para Más Tarde"},

                                     {"SCHED_OPT_DATE", "Fecha de Inicio"},
                                     {"SCHED_OPT_FORMAT", "MM/dd/aaaa"},
                                     {"SCHED_OPT_EXAMPLE", "(ejemplo 10/15/2002)"},
                                     {"SCHED_OPT_TIME", "Hora de Inicio"},
                                     {"SCHED_OPT_AM", "AM"},
                                     {"SCHED_OPT_PM", "PM"},

                                     {"SCHED_HOST_CRED_HDR", "Credenciales de Host"},
                                     {"SCHED_DB_CRED_HDR", "Credenciales de Base de Datos"},
                                     {"SCHED_USERNAME", "Usuario"},
                                     {"SCHED_PASSWORD", "Contraseña"},

                                     {"SEARCH", "Buscar"},
                                     {"TYPE", "Tipo"},
                                     {"ALL_TYPES", "Todos los Tipos"},
                                     {"TABLES", "Tablas"},
                                     {"INDEXES", "Índices"},
                                     {"TABLE_PARTS", "Particiones de Tabla"},
                                     {"INDEX_PARTS", "Particiones de Índice"},
                                     {"SCHEMA", "Esquema"},
                                     {"OBJECT_NAME", "Nombre del Objeto"},
                                     {"SIZE", "Tamaño (KB)"},

                                     {"NO_OBJECTS_FOUND", "No se ha encontrado ningún objeto"},

                                     {"BY_TYPE_INSTR", "Se pueden especificar dos juegos de atributos basados en el tipo, un juego se aplica para todas las tablas, particiones y subparticiones de tabla seleccionadas y el otro para todos los índices, particiones y subparticiones de índice seleccionados."},
                                     {"BY_TYPE_TIP", "Los atributos especificados sobrescribirán los atributos definidos para los objetos individuales. Los atributos de objetos individuales se pueden definir después de establecer los atributos por tipo."},
                                     {"BY_TYPE_TABLES", "Tablespace de Destino para Tablas, Particiones y Subparticiones de Tabla"},
                                     {"BY_TYPE_INDEXES", "Tablespace de Destino para Índices, Particiones y Subparticiones de Índice"},
                                     {"BY_TYPE_TBSPC_CURR", "Mantener Objetos en Tablespace Actual"},
                                     {"BY_TYPE_TBSPC_NEW", "Reubicar Objetos en otro Tablespace"},

                                     {"OBJ_ATTR_GENERAL", "General"},
                                     {"OBJ_ATTR_STORAGE", "Almacenamiento"},
                                     {"OBJ_ATTR_DEP_OBJS", "Segmentos Relacionados"},
                                     {"OBJ_ATTR_INSTR", "En estas páginas aparecen los atributos de objeto que se pueden modificar durante la reorganización. Realice los cambios en los atributos y haga clic en Aceptar."},
                                     {"OBJ_ATTR_GEN_TIP", "Un objeto o sus segmentos relacionados se pueden reubicar desde su tablespace actual a otro tablespace durante la reorganización."},
                                     {"OBJ_ATTR_DEP_TIP", "El tipo de gestión de extensiones y el tipo de gestión de espacio de segmento de un tablespace de segmento relacionado determina los atributos que están activados."},
                                     {"OBJ_ATTR_TBSPC_CURR", "Mantener Objeto en Tablespace Actual "},
                                     {"OBJ_ATTR_TBSPC_NEW", "Reubicar Objeto en otro Tablespace"},
                                     {"OBJ_ATTR_IOT_ATTRS", "Atributos de IOT"},
                                     {"OBJ_ATTR_PCT_THRESHOLD", "Umbral Reservado de Espacio de Bloques de Índice (%)"},
                                     {"OBJ_ATTR_ENABLE_KEY_COMP", "Activar Compresión de Claves"},
                                     {"OBJ_ATTR_PREFIX_LENGTH", "Longitud del Prefijo de Compresión de Claves"},
                                     {"OBJ_ATTR_INCLUDING_COL", "Columna INCLUDING"},
                                     {"OBJ_ATTR_OVERFLOW_SEG", "Segmento de Desbordamiento"},
                                     {"OBJ_ATTR_LOB_COLUMNS", "Columnas LOB"},
                                     {"OBJ_ATTR_SUBPARTITIONS", "Subparticiones"},
                                     {"ATTRIBUTES", "Atributos"},

                                     {"REORG_TBSPC_ATTR_INSTR", "En esta página aparecen los atributos de tablespace que se pueden modificar durante la reorganización. Realice los cambios en los atributos y haga clic en Aceptar."},
                                     {"CNVRT_TBSPC_ATTR_INSTR", "En esta página aparecen los atributos de tablespace que se pueden especificar al convertir un tablespace gestionado por diccionario en uno gestionado localmente. Realice los cambios en los atributos y haga clic en Aceptar."},

                                     {"TABLESPACE_NAME", "Nombre del Tablespace"},
                                     {"TABLESPACE_TYPE", "Tipo"},

                                     {"EXTENT_MGMT", "Gestión de Extensiones"},
                                     {"EXTENT_ALLOC", "Asignación de Extensión"},

                                     {"GEN_REORG_SCR_INFO", "Se está generando el archivo de comandos de reorganización."},
                                     {"GEN_CNVRT_SCR_INFO", "Se está generando el archivo de comandos de conversión de tablespace."},
                                     {"MIN_TO_COMPLETE", "Este proceso puede tardar hasta 15 minutos en terminar."},
                                     {"IN_PROGRESS", "Proceso en curso."},

                                     {"SELECT_TBSPC_INSTR", "Para buscar un tablespace, introduzca todo o parte del nombre en el campo de búsqueda y haga clic en Ir. Para ver una lista de todos los tablespaces, limpie el campo y haga clic en Ir."},
                                     {"SELECT_TBSPC_SEARCH", "Buscar"},
                                     {"SELECT_TBSPC_RESULTS", "Resultados"},
                                     {"SELECT_TBSPC_SEARCH_BY", "Buscar por"},

                                     {"REORG_JOB_SUBMITTED", "Se ha ejecutado el trabajo de reorganización."},
                                     {"REORG_JOB_INSTR", "Haga clic en Ver Trabajo para ver el trabajo ejecutado. Haga clic en Aceptar para volver al punto de inicio."},

                                     {"BTN_OK", "Aceptar"},
                                     {"BTN_GO", "Ir"},
                                     {"BTN_CANCEL", "Cancelar"},
                                     {"BTN_ADD", "Agregar"},
                                     {"BTN_SET_ATTR_BY_TYPE", "Definir Atributos por Tipo"},
                                     {"BTN_SET_ATTR", "Definir Atributos"},
                                     {"BTN_REMOVE", "Eliminar"},
                                     {"BTN_SUBMIT", "Ejecutar Trabajo"},
                                     {"BTN_GENERATE", "Generar"},
                                     {"BTN_PRINTABLE_PAGE", "Página Imprimible"},
                                     {"BTN_CREATE", "Crear"},
                                     {"BTN_SEARCH", "Buscar"},
                                     {"BTN_SELECT", "Seleccionar"},
                                     {"BTN_VIEW_JOB", "Ver Trabajo"},

                                     {"COL_TABLESPACE", "Tablespace"},
                                     {"COL_NAME", "Nombre"},
                                     {"COL_TYPE", "Tipo"},
                                     {"COL_EXTENT_MGMT", "Gestión de Extensiones"},
                                     {"COL_SEGMENT_MGMT", "Gestión de Segmentos"},
                                     {"COL_CURR_TBSPC", "Tablespace Actual"},
                                     {"COL_CURR_EXT_MGMT", "Gestión de Extensión Actual"},
                                     {"COL_CURR_SEG_MGMT", "Gestión de Segmento Actual"},
                                     {"COL_DEST_TBSPC", "Tablespace de Destino"},
                                     {"COL_DEST_EXT_MGMT", "Gestión de Extensión de Destino"},
                                     {"COL_DEST_SEG_MGMT", "Gestión de Segmento de Destino"},
                                     {"COL_SIZE", "Tamaño (KB)"},
                                     {"COL_MODIFIED", "Modificado"},
                                     {"COL_PARTITIONED", "Particionado"},
                                     {"COL_IOT", "IOT"},
                                     {"COL_CLUSTERED", "Agrupado"},
                                     {"COL_FREE_SPACE", "Espacio Libre (%)"},
                                     {"COL_USED_SPACE", "Espacio Usado (%)"},
                                     {"COL_INIT_TRANS", "Transacciones Iniciales"},
                                     {"COL_MAX_TRANS", "Máximo de Transacciones"},
                                     {"COL_INIT_EXT_SIZE", "Tamaño de Extensión Inicial (KB)"},
                                     {"COL_NEXT_EXT_SIZE", "Tamaño de Siguiente Extensión (KB)"},
                                     {"COL_EXT_INCR_SIZE", "Tamaño de Incremento de Extensión (%)"},
                                     {"COL_MIN_EXTENTS", "Extensiones Mínimas"},
                                     {"COL_MAX_EXTENTS", "Extensiones Máximas"},
                                     {"COL_FREE_LISTS", "Listas de Bloques Libres"},
                                     {"COL_FREE_LIST_GRPS", "Grupos de Listas de Bloques Libres"},
                                     {"COL_CHUNK", "Fragmento"},
                                     {"COL_PCTVERSION", "PCTVERSION"},
                                     {"COL_STORE_IN_ROW", "Almacenar en Fila"},

                                     {"MSG_SCRIPT_GEN_EXC", "Excepción durante la generación del archivo de comandos: "},
                                     {"MSG_DEP_OBJ_UPD_PROB", "Problema al actualizar los segmentos relacionados"},
                                     {"MSG_NO_SCHEMA_OBJ_SEL", "No se ha seleccionado ningún objeto de esquema. Haga clic en Agregar para seleccionar los objetos de esquema que se van a reorganizar."},
                                     {"MSG_NO_SCRATCH_TBSPC1", "No se ha especificado ningún tablespace de trabajo temporal. Especifique uno o seleccione 'Usar Tablespace Actual'"},
                                     {"MSG_NO_SCRATCH_TBSPC2", "No se ha especificado ningún tablespace de trabajo temporal. Se necesita este tipo de tablespace al reorganizar un tablespace."},
                                     {"MSG_SCRIPT_FILE_EXISTS", "Ya existe el nombre de archivo de comandos especificado."},
                                     {"MSG_NO_IMPACT_REPORT", "No se ha generado el informe de impacto ni el resumen del archivo de comandos. Haga clic en Generar para generarlos antes de continuar."},
                                     {"MSG_OBJ_SEARCH_SQL_EXC", "Excepción SQL en la consulta de búsqueda de objetos de esquema: "},
                                     {"MSG_NO_SCHEMA_OBJ_TO_ADD", "No se ha seleccionado ningún objeto de esquema para agregarlo a la lista de reorganización. Especifique los criterios de búsqueda, haga clic en Buscar y seleccione los objetos de la tabla."},
                                     {"MSG_NO_REORG_BEAN", "No hay ningún bean de reorganización disponible."},
                                     {"MSG_ADMIN_OBJ_EXC", "AdminObjectException: "},
                                     {"MSG_SQL_EXC", "SQLException: "},
                                     {"MSG_UNKNOWN_OBJ_TYPE", "Tipo de objeto desconocido."},
                                     {"MSG_NO_CHANGE_TBSPC_ATTR", "No se pueden cambiar los atributos de tablespace al reorganizar un tablespace gestionado por diccionario."},
                                     {"MSG_REORG_GEN_EXC", "ReorgGeneralException: "},
                                     {"MSG_CM_UTIL_ASSERT_EXC", "CMUtilAssertionException: "},
                                     {"MSG_TRDB_ACCESS_EXC", "TRDBAccessException: "},
                                     {"MSG_HOST_CRED_NOT_VALID", "Las credenciales de host no son válidas."},
                                     {"MSG_SCRIPT_DIR_NOT_CREATED", "No se ha podido crear el directorio del archivo de comandos especificado."},
                                     {"MSG_SUBMIT_JOB_EXC", "Excepción al ejecutar el trabajo: "},
                                     {"MSG_SCRIPT_EXISTS", "Ya existe el nombre de archivo de comandos especificado."},
                                     {"MSG_NO_SCRIPT_DIR", "El directorio del archivo de comandos especificado no existe."},
                                     {"MSG_DIR_NOT_CREATED", "No se ha podido crear el directorio especificado."},
                                     {"MSG_CREATE_SCRIPT_EXC", "Excepción al crear el archivo de comandos: "},
                                     {"MSG_SCRIPT_GEN", "Archivo de comandos generado"},
                                     {"MSG_AVAIL_OBJ", "Objetos Disponibles"},
                                     {"MSG_SCRIPT_NAME", "Reorganize_"},
                                     {"MSG_SCRIPT_GEN_CANCEL", "Se ha cancelado la generación del archivo de comandos. Volverá a la página anterior durante un momento. Espere."},
                                     {"MSG_NO_REORG_OBJ", "No está disponible la reorganización de objetos."},
                                     {"MSG_UNKNOWN_TABLESPACE", "Tablespace desconocido"},
                                     {"HDR_TABLESPACE_SET_ATTR", "Tablespace: Definir Atributos"},
                                     {"MSG_NO_SCRATCH_TBSPC3", "No se ha especificado ningún tablespace de trabajo temporal. Se necesita este tipo de tablespace al convertir un tablespace."},
                                     {"MSG_INV_PARALLEL_DEGREE", "Valor no válido para el grado paralelo. El valor debe estar entre 0 y 100."},
                                     {"MSG_INV_CBO_PERCENTAGE", "Valor no válido para el porcentaje estimado de estadísticas de CBO. El valor debe estar entre 1 y 99."},
                                     {"MSG_INV_NUM_COMMIT_ROWS", "Valor no válido para el número de filas que se escribirán entre las validaciones. El valor debe ser mayor que 0."},
                                     {"MSG_INV_SORT_AREA_SIZE", "Valor no válido para el tamaño del área de ordenación. El valor mínimo es: {0} KB."},
                                     {"MSG_REORG_OBJ_NOT_AVAIL", "No está disponible la reorganización de objetos, reinicie el asistente y vuelva a intentarlo."},
                                     {"MSG_SCRIPT_GEN_WARNING", "Se ha producido una advertencia durante la generación del archivo de comandos. Consulte el informe de impacto para obtener más información."},
                                     {"MSG_SCRIPT_GEN_RSRC_WARNING", "Se ha producido una advertencia de recurso durante la generación del archivo de comandos. Consulte el informe de impacto para obtener más información."},
                                     {"MSG_SCRIPT_GEN_ERROR", "Se ha producido un error durante la generación del archivo de comandos. Consulte el informe de impacto para obtener más información."},
                                     {"MSG_EXC_GETTING_IMPACT_RPT", "TRDBAccessException al obtener el informe de impacto o el resumen de archivo de comandos: {0}"},
                                     {"MSG_SCRIPT_GEN_FAILED", "Fallo en la generación de archivo de comandos."},
                                     {"MSG_SCRIPT_GEN_FAILED_EXC", "Fallo en la generación de archivo de comandos con una excepción: {0}"},
                                     {"MSG_SCRIPT_GEN_UNKNOWN_STATUS", "Estado desconocido de la terminación de la generación del archivo de comandos: {0}"},
                                     {"MSG_INV_UNIFORM_EXT_SIZE", "Valor no válido para el tamaño de extensión uniforme. El valor mínimo es: {0} KB."},

                                     {"HDR_SEARCH_SEL_SCHEMA", "Buscar y Seleccionar: Esquema"},
                                     {"SELECT_SCHEMA_INSTR", "Para buscar un esquema, introduzca todo o parte del nombre en el campo de búsqueda y haga clic en Ir. Para ver una lista de todos los esquemas, limpie el campo y haga clic en Ir."},
                                     {"NO_SCHEMAS", "No se ha encontrado ningún esquema"},
                                     {"CANNOT_REORG_TBSPC", "El tablespace seleccionado no se puede reorganizar. Oracle no soporta la reorganización de los siguientes tablespaces: SYSTEM, SYSAUX (10g o posterior), temporal, de deshacer, offline o de sólo lectura."},
                                     {"CANNOT_CNVRT_TBSPC", "No se puede convertir el siguiente tablespace. Oracle no soporta la conversión de los siguientes tablespaces: SYSTEM, temporal, offline o de sólo lectura."},
                                     {"SQLEXC_TBSPC_INFO", "Excepción SQL al obtener la información de tablespace: "},
                                     {"SQLEXC_TBSPC_SEARCH", "Excepción SQL con la consulta de búsqueda de tablespaces: "},
                                     {"SQLEXC_ADD_SEL", "Excepción SQL al agregar la selección: "},

                                     {"HDR_WARNING", "Advertencia"},
                                     {"HDR_ERROR", "Error"},
                                     {"NOT_DICTIONARY_MGMT", "El tablespace seleccionado no está gestionado por diccionario. Seleccione un tablespace gestionado por diccionario."},

                                     {"INT_ERR_JOB", "Se ha producido un error interno al ejecutar el trabajo. Salga del asistente utilizando el botón Cancelar y vuelva a empezar. Puede que necesite desconectarse."},
                                     {"DUPL_JOB_NAME", "Ya existe un trabajo con el nombre especificado. El nombre del trabajo debe ser único. Introduzca otro nombre para el trabajo."},
                                     {"SQLEXC_JOB", "Excepción SQL al ejecutar el trabajo: "},
                                     {"ERROR_JOB", "Se ha producido un error al ejecutar el trabajo. Asegúrese de que las credenciales de host son válidas y de que especifican un cuenta con privilegios suficientes para escribir en el directorio en el que se creará el archivo de comandos."},
                                     {"NO_DBA_ROLE", "No tiene el rol DBA. Puede continuar, pero no tendrá los privilegios necesarios para ejecutar el archivo de comandos de reorganización. Haga clic en Ayuda para obtener más información."},
                                     {"REORG_NEED_SEL_DCT", "La cuenta de base de datos no tiene el privilegio SELECT ANY DICTIONARY. Este privilegio es necesario para la reorganización de objetos."},
                                     {"REORG_NEED_SEL_CAT", "La cuenta de base de datos no tiene el rol SELECT_CATALOG_ROLE. Este rol es necesario para la reorganización de objetos."},
                                     {"CNVRT_NEED_SEL_DCT", "La cuenta de base de datos no tiene el privilegio SELECT ANY DICTIONARY. Este privilegio es necesario para gestionar el tablespace localmente."},
                                     {"CNVRT_NEED_SEL_CAT", "La cuenta de base de datos no tiene el rol SELECT_CATALOG_ROLE. Este rol es necesario para gestionar el tablespace localmente."},
                                     {"SQLEXC_SEL_CATDCT", "Excepción SQL al comprobar el privilegio SELECT_CATALOG_ROLE (8.1.7) o SELECT ANY DICTIONARY (9i o posterior): "},
                                     {"SQLEXC_DBA_ROLE", "Excepción SQL al comprobar el rol DBA: "},

                                     {"INT_ERR_SCR", "Se ha producido un error interno durante la creación del archivo de comandos. Salga del asistente utilizando el botón Cancelar y vuelva a empezar. Puede que necesite desconectarse."},
                                     {"ERROR_SCR", "Se ha producido un error al crear el archivo de comandos. Asegúrese de que el nombre del archivo de comandos es válido y de que el directorio existe. Asegúrese de que las credenciales de host son válidas y de que especifican una cuenta con privilegios suficientes para escribir en el directorio en el que se creará el archivo de comandos."},
                                     {"ERR_HOST_CREDS1", "Se ha producido un error al verificar las credenciales de host. Asegúrese de que las credenciales son válidas y de que especifican una cuenta con privilegios suficientes para escribir en el directorio en el que se creará el archivo de comandos de reorganización. Error de verificación de credenciales: "},
                                     {"ERR_HOST_CREDS2", "Se ha producido un error al verificar las credenciales de host. Puede que necesite salir del asistente utilizando el botón Cancelar y volver a empezar."},
                                     {"ERR_FILE_CHECK", "Se ha producido un error al comprobar si el archivo de comandos ya existe. Corrija el error y vuelva a intentarlo. Mensaje de error: "},
                                     {"DUPL_FILE_NAME", "Ya existe un archivo con el nombre de archivo de comandos especificado. Especifique otro nombre o directorio."},
                                     {"ERR_DIR_CHECK", "Se ha producido un error al comprobar si existe el directorio del archivo de comandos. Corrija el error y vuelva a intentarlo. Mensaje de error: "},
                                     {"ERR_DIR_CREATE1", "Se ha producido un error al intentar crear el directorio del archivo de comandos. Corrija el error y vuelva a intentarlo. Mensaje de error: "},
                                     {"ERR_DIR_CREATE2", "No se ha podido crear el directorio del archivo de comandos. Inténtelo con otro directorio. Asegúrese de que las credenciales de host especifican una cuenta con acceso de escritura al directorio."},
                                     {"SCRIPT_CREATED", "Archivo de comandos creado."},
                                     {"ERR_DB_CONN_DESC", "No se ha podido obtener un descriptor de conexión para la base de datos. Salga del asistente utilizando el botón Cancelar y vuelva a empezar."},
                                     {"SCR_GEN_EXC", "Excepción durante la generación del archivo de comandos: "},
                                     {"SCR_GEN_INPUT_EXC", "Excepción de entrada durante la generación del archivo de comandos: "},
                                     {"SCR_GEN_BACKEND_EXC", "Excepción backend durante la generación del archivo de comandos: "},
                                     {"SCR_GEN_SQL_EXC", "Excepción SQL durante la generación del archivo de comandos: "},

                                     {"IR_MOST_SERIOUS_MSG", "Gravedad de Mensaje Máxima"},
                                     {"IR_SCR_GEN_STARTED", "Generación Iniciada"},
                                     {"IR_SCR_GEN_COMPLETED", "Generación Terminada"},
                                     {"IR_SCR_GEN_SUMMARY", "Resumen de Generación de Archivos de Comandos"},
                                     {"IR_SCR_GEN_INFO", "Información de Generación de Archivos de Comandos"},
                                     {"IR_SCR_GEN_INFO_TIP", "La siguiente tabla proporciona información sobre los objetos y recursos examinados durante la generación del archivo de comandos y muestra los detalles de las advertencias o errores detectados."},
                                     {"IR_OBJECT_TYPE", "Tipo de Objeto"},
                                     {"IR_OBJECT_NAME", "Nombre del Objeto"},
                                     {"IR_MESSAGE_SEVERITY", "Gravedad de Mensaje"},
                                     {"IR_MESSAGE_TYPE", "Tipo de Mensaje"},
                                     {"IR_MESSAGE", "Mensaje"},
                                     {"ERR_LVL_UNKNOWN", "Desconocido: "},
                                     {"ERR_LVL_NO_ERROR", "NO ERRORS"},
                                     {"ERR_LVL_INFORMATION", "INFORMATION"},
                                     {"ERR_LVL_WARNING", "WARNING"},
                                     {"ERR_LVL_RESOURCE_WARNING", "RESOURCE WARNING"},
                                     {"ERR_LVL_ERROR", "ERROR"},

                                     {"CLICK_NEXT", "Al hacer clic en Siguiente, se iniciará la generación del archivo de comandos, lo cual puede tardar algún tiempo, según los objetos y las opciones que se hayan seleccionado. Si es necesario, podrá cancelar la generación del archivo de comandos. Cuando se termine la generación del archivo de comandos, el asistente continuará con el paso Informe de Impacto."},
                                     {"NEED_SCRIPT_NAME", "Se debe especificar el nombre del archivo de comandos."},
                                     {"HOST_CRED_ERROR", "Error al validar las credenciales del host."},
                                     {"SCRIPT_CREATE_EXC", "Excepción al crear el archivo de comandos: "},
                                     {"SCRIPT_SAVED_TARGET", "Se ha guardado el archivo de comandos en el host de destino: "},
                                     {"SCRIPT_SAVED_OMS", "Se ha guardado el archivo de comandos en el host de OMS: "},
                                     {"UNKNOWN_SCRIPT_OPTION", "Opción de guardado o de visualización del archivo de comandos desconocida."},
                                     {"NO_TARGET_NAME", "El nombre del destino no está disponible. El asistente no puede continuar sin un nombre de destino. Vuelva a intentarlo más tarde."},
                                     {"NO_TARGET_PROPS", "Las propiedades del destino no se pueden recuperar del repositorio. El asistente no puede continuar sin estas propiedades. Nombre del Destino: "},
                                     {"WIZARD_CANNOT_CONTINUE", "El asistente no tiene suficiente información para continuar. Reinicie el asistente y vuelva a intentarlo."},
                                     {"STEP_REVIEW", "Revisar"},
                                     {"SCRIPT", "Archivo de Comandos"},
                                     {"SCRIPT_INFO", "El resumen de archivo de comandos es una lista de los comandos de la base de datos que se utilizarán para reorganizar los objetos seleccionados. El archivo de comandos completo es un archivo de comandos PL/SQL que incluye las funciones, los procedimientos y otros comandos necesarios durante la reorganización. El archivo de comandos completo se creará cuando ejecute el trabajo y el trabajo lo ejecutará para realizar la reorganización."},
                                     {"FULL_SCRIPT", "Archivo de Comandos Completo"},
                                     {"NO_SCRIPT_SUMMARY", "No hay ningún resumen de archivo de comandos disponible. Revise el informe de impacto para ver si hay problemas."},
                                     {"NO_SCRIPT", "No hay ningún archivo de comandos disponible. Revise el informe de impacto para ver si hay problemas."},
                                     {"SAVE_FULL_SCRIPT", "Guardar Archivo de Comandos Completo"},
                                     {"SAVE_FULL_SCRIPT_OMS", "Guardar Archivo de Comandos Completo en Host de OMS"},
                                     {"SAVE_FULL_SCRIPT_TARGET", "Guardar Archivo de Comandos Completo en Host de Destino"},
                                     {"JOB_SCHEDULE", "Planificación del Trabajo"},
                                     {"VIEW", "Ver"},
                                     {"SCRIPT_LOCATION", "Ubicación de Archivo de Comandos"},

                                     {"IR_NO_WARN_OR_ERR", "El informe de impacto no ha identificado ninguna advertencia ni ningún error durante la generación del archivo de comandos."},
                                     {"IR_HAS_WARNINGS", "El informe de impacto ha identificado que se han producido advertencias durante la generación del archivo de comandos. Resuelva los problemas señalados antes de ejecutar el trabajo."},
                                     {"IR_HAS_ERRORS", "El informe de impacto ha identificado que se han producido errores durante la generación del archivo de comandos. Resuelva los problemas señalados antes de ejecutar el trabajo."},
                                     {"SPECIFY_JOB_NAME", "Se debe especificar un nombre de trabajo."},
                                     {"JOB_NAME_TOO_LONG", "El nombre del trabajo es demasiado largo. El nombre debe tener 64 caracteres como máximo."},
                                     {"SPECIFY_HOST_USERNAME", "Se debe especificar un nombre de usuario de host."},
                                     {"SPECIFY_HOST_PASSWORD", "Se debe especificar una contraseña de host."},
                                     {"SPECIFY_START_DATE", "Se debe especificar una fecha de inicio."},
                                     {"START_TIME_NOT_AVAIL", "<hora de inicio no disponible>"},
                                     {"END_TIME_NOT_AVAIL", "<hora de finalización no disponible>"},

                                     {"PARTITION_NAME", "Nombre de la Partición"},
                                     {"MINIMUM_SIZE_KB", "Tamaño Mínimo (KB)"},
                                     {"MINIMUM_SIZE_CB", "Incluir filtro de tamaño mínimo en la consulta de búsqueda"},
                                     {"MINIMUM_SIZE_TIP", "Filtrar por tamaño puede hacer que la consulta sea más lenta"},

                                     {
                                         "SCHEMAS", "Esquemas"
                                     },
                                     {
                                         "SELECT_SCHEMA", "Seleccione el esquema que se va a reorganizar."
                                     },
                                     {
                                         "COL_TBSPC_DEF", "Tablespace por Defecto"
                                     },
                                     {
                                         "COL_TBSPC_TMP", "Tablespace Temporal"
                                     },
                                     {
                                         "SCHEMA_ATTR_TIP", "Los siguientes tipos de objetos se incluyen automáticamente en la reorganización del esquema: tablas, índices, particiones y subparticiones de tablas, y particiones y subparticiones de índices. Las columnas LOB y/o los segmentos de desbordamiento se pueden incluir en la reorganización activando las casillas de control correspondientes a continuación."
                                     },
                                     {
                                         "INCLUDE_LOB_COLUMNS", "Incluir Columnas LOB"
                                     },
                                     {
                                         "INCLUDE_OVERFLOW_SEGMENTS", "Incluir Segmentos de Desbordamiento"
                                     },
                                     {
                                         "UNKNOWN_REORG_TYPE", "Tipo de reorganización desconocido: {0}"
                                     },
                                     {
                                         "REORG_SCHEMA_HDR", "Procesando: Generando Archivo de Comandos de Reorganización para Esquema"
                                     },
                                     {
                                         "REORG_SCHEMA_INFO", "El esquema seleccionado se está ampliando y se generará el archivo de comandos de reorganización. Este proceso puede tardar unos minutos."
                                     },
                                     {
                                         "REORG_SCHEMA_ERR_EXAMINE", "Se ha producido un error al ampliar el esquema. Examine y corrija el siguiente error y vuelva a intentar la operación: {0}"
                                     },
                                     {
                                         "REORG_SCHEMA_ERR_NOOBJS", "El esquema no contiene ningún objeto que se pueda reorganizar."
                                     },
                                     {
                                         "REORG_SCHEMA_STEP0", "Consulta para objetos de esquema (tablas e índices)"
                                     },
                                     {
                                         "REORG_SCHEMA_STEP1", "Ampliando lista de objetos de esquema"
                                     },
                                     {
                                         "REORG_SCHEMA_STEP2", "Generando archivo de comandos de reorganización. Este proceso puede tardar hasta 15 minutos."
                                     },
                                     {
                                         "REORG_SCHEMA_STEP0_DONE", "La consulta para objetos de esquema (tablas e índices) ha terminado"
                                     },
                                     {
                                         "REORG_SCHEMA_STEP1_DONE", "La ampliación de la lista de objetos de esquema ha terminado"
                                     },
                                     {
                                         "REORG_SCHEMA_STEP2_DONE", "La generación del archivo de comandos de reorganización ha terminado"
                                     },
                                     {
                                         "VALMSG_ERRORSOCCURRED", "Se han producido uno o más errores al validar los atributos de objeto. Examine y corrija los siguientes errores y vuelva a intentar la operación."
                                     },
                                     {
                                         "VALMSG_RELOTBSPCEMPTY", "No se ha especificado ningún tablespace para reubicar este objeto. Especifique un tablespace o seleccione 'Mantener Objeto en Tablespace Actual'."
                                     },
                                     {
                                         "VALMSG_RELOTBSPCSAME", "El tablespace especificado para reubicar este objeto es el mismo que el tablespace actual del objeto. Especifique otro tablespace."
                                     },
                                     {
                                         "VALMSG_RELOTBSPCINVALID", "El tablespace especificado para reubicar este objeto no existe o no se puede utilizar. Especifique otro tablespace."
                                     },
                                     {
                                         "VALMSG_OVERTBSPCEMPTY", "No se ha especificado un tablespace de destino para el segmento de desbordamiento. Se debe especificar un tablespace de destino."
                                     },
                                     {
                                         "VALMSG_OVERTBSPCINVALID", "El tablespace de destino especificado para el segmento de desbordamiento no existe o no se puede utilizar. Especifique otro tablespace."
                                     },
                                     {
                                         "SHOW_ADVANCED_OPTIONS", "Mostrar Opciones Avanzadas"
                                     },
                                     {
                                         "HIDE_ADVANCED_OPTIONS", "Ocultar Opciones Avanzadas"
                                     },
                                     {
                                         "RECYCLE_BIN_OPTIONS", "Opciones de Papelera de Reciclaje"
                                     },
                                     {
                                         "PURGE_RECYCLE_BIN", "El archivo de comandos de reorganización incluirá comandos para depurar la papelera de reciclaje"
                                     },
                                     {
                                         "MSG_SCRIPT_GEN_NOTOK1", "Fallo en la generación del archivo de comandos. No puede avanzar en el asistente. Examine el Informe de Impacto para obtener más información, corrija los errores y genere un nuevo archivo de comandos."
                                     },
                                     {
                                         "MSG_SCRIPT_GEN_NOTOK2", "Se ha producido un error interno durante la generación del archivo de comandos. Salga del asistente utilizando el botón Cancelar y vuelva a empezar. Puede que necesite desconectarse."
                                     },
                                     {
                                         "OBJECT_TYPE_NOT_SUPPORTED", "Reorganizar Objetos no soporta el tipo de objeto seleccionado. Los tipos de objetos no soportados incluyen tablas agrupadas, tablas temporales, tablas externas, índices de cluster e índices de bitmap."
                                     }
 };
}
