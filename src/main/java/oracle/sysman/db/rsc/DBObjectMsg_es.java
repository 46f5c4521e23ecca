/*
 * Supplies the Spanish text for the database object pages as a table of key and text pairs. The
 * pages look up a key such as "CANCEL" or "SURE_DELETE" and get back the label, button caption,
 * hint or message shown to the user. The class holds no logic beyond handing the table to the
 * java.util.ResourceBundle machinery. That machinery reads the table once, on the first lookup,
 * and answers every later lookup from its own map. Entries with {0} or {1} markers are filled with
 * values the calling code passes in, such as an object type, an object name or a count.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Spanish locales through the "_es" suffix after the
 * shared base name. A key that is absent here is then searched in the parent bundles that
 * getBundle links in. ListResourceBundle provides getString, getObject and getKeys on top of the
 * single getContents override. Because every value in the table is a String, getString works for
 * every key. getObject on an unknown key that no parent supplies throws MissingResourceException.
 */
public class DBObjectMsg_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this the first time a lookup needs the table. It copies each pair
	 * into a hash map keyed by the first element. A null key or a null text in any pair makes that
	 * load throw NullPointerException. When a key appears more than once, the later pair replaces
	 * the earlier one in the map. "ENABLED", for example, is listed twice with the same text
	 * "Activado", so lookups of it return that text either way.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. The bundle builds its lookup
		// map from it only once, so later changes to the array's elements would not reach lookups
		// that have already loaded. Other bundles of this class built in the same JVM would still
		// see those changes when they load.
		return contents;
	}


	/**
	 * Each inner array is one pair: a String key that code looks up, then the Spanish text it gets
	 * back. The keys must stay the same across every language version so that lookups match. Only
	 * the second element is translated. The order of the pairs has no effect on lookups except
	 * where a key repeats. Any marker such as {0} or {1} has to stay in the translated text so the
	 * argument the caller passes still appears. For example, "EDIT_OBJ_HDR" with the arguments
	 * "Tabla" and "EMP" reads "Editar Tabla: EMP". A backslash-quote inside a text is a Java
	 * escape for a double quote shown to the user, as in the "Ir" button name. The block comments
	 * only group related keys and are not seen at run time.
	 */
	static final Object contents[][] = 
	{
		/**
		 * DBObjMsg Names
		 */
		{"NAME", "Nombre"},
		{"SCHEMA", "Esquema"},
		{"SOURCE", "Origen"},	
		{"METHODS","Métodos"},
		{"ERRORS", "Errores"},
		{"SEARCH_RESULTS", "Resultados de la Búsqueda:"},	
		{"NAMED_SEARCH_RESULTS", "Resultados de la Búsqueda de {0}"}, // {0} is an object type
		{"OEM_SEARCH_RESULTS", "Oracle Enterprise Manager - Resultados de la Búsqueda"},
		{"DATABASE_LOGIN", "Conexión a Base de Datos"},
		{"OEM_SHOW_DDL", "Oracle Enterprise Manager - Mostrar DDL"},
		{"OEM_SHOW_SQL", "Oracle Enterprise Manager - Mostrar SQL"},

		/**
		 * 	Form Headers
		 */
		{"EDIT_OBJ_HDR", "Editar {0}: {1}"}, // {0} is an object type {1} is an object name
		{"VIEW_OBJ_HDR", "Ver {0}: {1}"}, 	//  {0} is an object type {1} is an object name
		{"CREATE_OBJ_HDR", "Crear {0}"},		// {0} is an object type
										
		/**
		 * 	General Command Buttons
		 */
		 {"CANCEL", "Cancelar"},
		 {"BACK", "Atrás"},
		 {"SHOWSQL", "Mostrar SQL"},
		 {"OK", "Aceptar"},
		 {"CONTINUE", "Continuar"},
		 {"REVERT", "Revertir"},
		 {"APPLY", "Aplicar"},
		 {"OPTIONS", "Opciones"},
		 {"VALUES", "Valores"},
		 {"DELETE", "Suprimir"},
		 {"DELETE_WITH_OPTIONS", "Suprimir con Opciones"},
		 {"SELECT", "Seleccionar"},
		 {"SEARCH", "Buscar"},
		 {"GO", "Ir"},
		 {"RESULTS", "Resultados"},
		 {"ADD", "Agregar"},
		 {"REMOVE", "Eliminar"},
		 {"EDIT", "Editar"},
		 {"YES", "Sí"},
		 {"NO", "No"},
		 
		{"CREATE", "Crear"},
		{"CREATE_TABLE", "Crear Tabla"},
		{"ADVANCED_SEARCH", "Búsqueda Avanzada"},
		{"LOGIN", "Conectar"},
		{"MODIFY", "Modificar"},
		{"ENABLE","Activar"},
		{"DISABLE","Desactivar"},
		
		{"ENABLED","Activado"},
		{"DISABLED","Desactivado"},
		{"ENABLED_COLUMN","¿Activado?"},
		
		/*
		 * 	Tab Names
		 */		
		{"GENERAL", "General"},
		{"ADVANCED","Avanzado"},
		
		/*
		 * Page Names
		 */
		
		{"STORAGE", "Almacenamiento"},
		{"INDEX_STORAGE","Almacenamiento de Índices"},
		{"OVERFLOWSTORAGE","Almacenamiento de Desbordamiento"},
		
		{"PERCENT", "%"},
		{"DEFAULT_OPT","<Valor por Defecto>"},
		{"SYSTEM_ASSIGNED","<Asignado por el Sistema>"},
		{"SYSTEM_ASSIGNED_NUM","<Asignado por el Sistema {0}>"}, // {0} is a number

		/*
		*  JOBS *****************************
		 */
		 {"SUBMIT", "Enviar"},
		 {"SCHEDULE_JOB", "Planificar Trabajo"},

		 /*
		 *  FLASH RECOVERY ******************
		 */
		 {"RETURN", "Volver"},
		 
		 /*
		  *  DBCONTENTS  ************
		  */
		 {"EXECUTE_SQL", "Ejecutar SQL en Varias Bases de Datos"},
		 {"LAUNCH_EXECUTE_SQL", "Iniciar Ejecución de SQL"},
		 
		/*
		 * Units
		 */
		 
		 {"BYTES", "B"},
		 {"KBYTES", "KB"},
		 {"MBYTES", "MB"},
		 

		 /*
		 * Common 1-word labels and values
		 */
		 
		 {"DEFAULT", "Valor por Defecto"},
		 {"VALUE", "Valor"},
		 {"LOGGING","Registro"},
		 {"NOLOGGING","Sin Registro"},
		 {"OVERWRITE_LOGGING","Sustituir Valor de Registro por Defecto"},
		 {"LOGGING_ON","Registro: Generar redo logs. Las actualizaciones son más lentas, pero recuperables."},
		 {"LOGGING_OFF","Sin Registro: No se generan redo logs. Las actualizaciones son más rápidas, pero no son recuperables."},

		 {"PARELLEL","Paralelo"},
		 {"CACHING", "Caché"},
		 {"INITIAL_SIZE", "Tamaño Inicial"},
		 {"NEXT_SIZE", "Siguiente Tamaño"},
		 {"INCREMENT_SIZE", "Aumentar Tamaño (%)"},
		 {"MINIMUM_NUMBER", "Número Mínimo"},
		 {"MAXIMUM_NUMBER", "Número Máximo"},
		 {"UNLIMITED", "Ilimitado"},

		 {"LOCAL", "Local"},
		 {"DICTIONARY", "Diccionario"},
		 {"ALLOCATION_TYPE","Tipo de Asignación"},
		 
		 {"AUTOMATIC","Automático"},
		 {"UNIFORM","Uniforme"},
		 {"MANUAL","Manual"},

		 {"SPACE_USAGE", "Uso de Espacio"},
		 {"FREE_SPACE_PCT","Espacio Libre (PCTFREE)(%)"},
		 {"USED_SPACE_PCT","Espacio Usado (PCTUSED)(%)"},
		 {"NUM_OF_TRAN", "Número de Transacciones"},
		 
		 {"INITIAL", "Inicial"},
		 {"MAXIMUM", "Máximo"},
		 {"MINIMUM", "Mínimo"},
		 {"FREE_LISTS","Listas de Bloques Libres"},
		 {"FREE_LIST_GROUPS","Grupos de Listas de Bloques Libres"},
		 {"BUFFER_POOL","Pool de Buffers"},
		 
		 {"EXTENT_ALLOCATION","Asignación de Extensión"},
		 {"SEGMENT_MANAGEMENT","Gestión de Segmentos"},
		 {"USED_SPACE","Espacio Usado"},

		/*
		 * Storage tab instructions
		 */
		 {"STORAGE_TIP","Los valores por defecto para los parámetros de almacenamiento son aceptables en la mayoría de los casos. En algunas ocasiones, se pueden cambiar estas opciones para mejorar el rendimiento de los objetos."},
		 {"STATISTICS", "Estadísticas"},
		 
		 /*
		 * LOB Storage tab
		 */
		 {"LOB_DEFAULT_SETTINGS","Utilice estos valores para todas las nuevas columnas Lob."},
		 {"LOB_STORAGE_ATTRIBUTES","Atributos de Almacenamiento de LOB"},
		 {"LOB_ATTRIBUTES","Atributos LOB"},
		 {"SEGMENT","Nombre del Segmento"},
		 {"NUM_OF_BLOCKS_ACC","Tamaño de Datos Accedidos a la Vez (CHUNK)"},
		 {"PCTVERSION","Espacio Usado para Mantener Versiones Antiguas de LOB (PCTVERSION)(%)"},
		 {"ENABLE_STORAGE_IN_ROW","Almacenar Datos LOB en Fila (ENABLE STORAGE IN ROW)"},		 
		 {"LOBSTORAGE","Almacenamiento de LOB"},
		 
		 /*
		  * Hint Text and labels for Tablespace and Segment Name fields
		  */				
		{"SEGMENT_CONTROL_HINT","Utilice <Asignado por el Sistema> para permitir a la base de datos asignar un nombre único para este segmento."},
		{"TABLESPACE_CONTROL_HINT", "Utilice <Valor por Defecto> para utilizar el tablespace por defecto."},
		{"CHANGE", "Cambiar"},
		
		/*
		 * Organization
		 */
		 {"IOT_TIP","Es necesaria una restricción de clave primaria para una tabla organizada por índices."},
		 {"ADD_PRIMARY_KEY_LINK", "Haga clic aquí para agregar una clave primaria"},
	 
		 {"COMPRESS","Número de Columnas de Clave Primaria a Comprimir"},
		 
		 /*
		 * Overflow Options
		 */
		 {"OVERFLOW_OPTIONS", "Opciones de Desbordamiento"},
		 {"USE_OVERFLOW_DATA_SEGMENT", "Usar Segmento de Datos de Desbordamiento"},
		 {"PERCENT_THRESHOLD","Umbral (%)"},
		 {"INCLUDING_COLUMN","Incluir Columna"},
		 
		/*
		 * Search for an object by name
		 */
		{"SELECT_OBJECT_TYPE_SCHEMA","Seleccione un tipo de objeto y, opcionalmente, introduzca un nombre de esquema y un nombre de objeto para filtrar los datos que aparecerán en el juego de resultados."},
 		{"SELECT_OBJECT_TYPE_MC","Seleccione un tipo de objeto y, opcionalmente, introduzca un nombre de objeto para filtrar los datos que aparecerán en el juego de resultados."},
		{"ENTER_OBJECT_NAME", "Introduzca los criterios de búsqueda para filtrar los datos que aparecerán en la tabla de resultados."},
		{"SCHEMA_NAME_COLON", "Esquema"},
		{"OBJECT_NAME_COLON", "Nombre del Objeto"},
		{"OBJECT_TYPE_COLON", "Tipo de Objeto"},
		
		/*
		 * Select a tablespace
		 */
		{"SELECT_TABLESPACE", "Seleccionar Tablespace"},
		
		/*
		* Select a table, view or other schema object
		 */
		{"SCHEMA_TABLE_LABEL", "Tabla (Esquema.Tabla)"},
		{"SCHEMA_VIEW_LABEL", "Vista (Esquema.Vista)"},
		{"SCHEMA_OBJECT_LABEL", "Objeto (Esquema.Objeto)"},
		
		/*
		 * Search and Select a Schema
		 */
		{"SEARCH_AND_SELECT_SCHEMA","Buscar y Seleccionar: Esquema"},
		{"SEARCH_AND_SELECT_TABLESPACE","Buscar y Seleccionar: Tablespace"},
		{"TO_FIND_ITEM","Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el botón \"Ir\". Para consultar una lista de todos los elementos, limpie el recuadro de búsqueda y haga clic en el botón \"Ir\". "},
		{"SEARCH_FOR_TABLESPACE", "Buscar Tablespace"},
		
		/*
		 * for DropDownField selections and results
		 */
		{"SELECT_VALUE", "Seleccionar Valor"},
		{"SELECT_A_VALUE", "Seleccione un valor"},
		{"SELECT_VALUE_FROM_LIST", "Seleccione un valor de la siguiente lista."},
		
		/*
		 * Common buttons
		 */
		 {"DDL","Mostrar DDL"},
		 {"SQL","SQL"},
		 
		/*
		 * Common warnings
		 */
		
		{"WARNING", "Advertencia"},
		{"NO_ITEMS_FOUND", "No se ha encontrado ningún elemento"},					
		

		/**
		 * General Problem-dependent errors
		 */ 
		
		
		{"SEARCH_AND_SELECT_HEADER", "Buscar y Seleccionar"},
		{"SEARCH_FOR_SCHEMA", "Buscar Esquema"},
		{"OBJ_REF_PRIV_REVOKE_OPT_INSTRUCTION", "Los elementos que ha seleccionado contienen el privilegio de objeto REFERENCES, especifique el siguiente parámetro de revocación para suprimir el privilegio."},
		{"OBJ_EXEC_PRIV_REVOKE_OPT_INSTRUCTION", "Los elementos que ha seleccionado contienen el privilegio de objeto EXECUTE, especifique el siguiente parámetro de revocación para suprimir el privilegio."},
		{"GRANT_PRIVS_INSTRUCTION", "En primer lugar, seleccione algunos privilegios de la tabla \"Privilegios Disponibles\" y, a continuación, busque y seleccione el usuario (rol) al que desea otorgar los privilegios. Active la opción de la parte inferior de la pantalla si desea otorgar privilegios de objeto a otros usuarios y roles."},
		{"PRIVILEGE","Privilegio"},
		{"AVAIL_PRIVS_HEADER","Privilegios Disponibles"},
		{"GRANT_TO_HEADER","Usuarios y Roles Disponibles"},
		{"SELECT_USER_ROLE","Seleccione el tipo de búsqueda y, opcionalmente, introduzca un nombre de usuario (rol) para filtrar los datos que aparecen en la tabla de resultados."},
		{"GRANT_OPTION", "Permitir al Usuario Otorgar Privilegios de Objeto a otros Usuarios y Roles"},
		{"SEARCH_FOR", "Buscar"},
		{"NEED_PRIVILEGE","Debe seleccionar al menos un privilegio."},
		{"NEED_USER_OR_ROLE","Debe seleccionar al menos un usuario o rol."},
		{"CANNOT_GRANT_ROLE_WITH_GRANT_OPTION", "La lista seleccionada de personas a la que se otorga derecho de acceso tiene roles. No puede otorgar el privilegio WITH GRANT OPTION a un rol."},
		{"REVOKE_OBJ_PRIV_OPTION_HDR","Opción Revocar Privilegio de Objeto"},		
		{"VALIDATION_ERROR","Error de Validación"},
		{"ERROR_SELECT_VALUES","No se ha detectado ninguna selección, seleccione primero algunos valores de la tabla de resultados."},
		{"CORRECT_ERROR","Corrija los siguientes errores:"},
		{"SQL_ERROR", "Error SQL"},
		{"UPDATE_MESSAGE", "Mensaje de Actualización"},
		{"INFORMATION", "Información"},
		{"ERROR", "Error"},
		{"SUCCESS_MOD_OBJ", "El objeto se ha modificado correctamente"},
		{"SUCCESS_MOD_OBJ_WITH_ARGS", "{0} {1} se ha modificado correctamente"},
		{"SUCCESS_GRANT_PRIVILEGE", "Los privilegios se han otorgado correctamente a {0} {1}"},
		{"SUCCESS_MOD_OBJ_PRIVILEGE", "Los privilegios en {0} {1} se han modificado correctamente"},
		{"OBJ_PRIVS_HEADER", "Privilegios de Objeto en {0}: {1}"},
		{"GRANT_PRIVS_ON", "Otorgar Privilegios en {0}: {1}"},
		
		{"NO_NAME_ERROR", " Se debe especificar el nombre"},
		{"NO_SCHEMA_ERROR", " Se debe especificar el esquema"},
		{"SUCCESS_DEL_OBJ", "El objeto se ha suprimido correctamente"},
		{"SUCCESS_DEL_OBJS", "Los siguientes objetos se han suprimido correctamente. {0}"},
		{"SUCCESS_DEL_OBJ_WITH_ARGS", "{0} {1} se ha suprimido correctamente"},
		{"SUCCESS_DEL_OBJS_WITH_ARGS", "{0} {1} se han suprimido correctamente"},
		{"SUCCESS_DROP_OBJ", "{0} {1} se ha borrado correctamente"},
		{"SUCCESS_DROP_OBJS", "{0} {1} se han borrado correctamente"},
		{"SUCCESS_TRUNCATE_OBJ", "{0} {1} se ha truncado correctamente"},
		{"SUCCESS_TRUNCATE_OBJS", "{0} {1} se han truncado correctamente"},
		{"SUCCESS_ACTIVATE_OBJ", "{0} se ha activado correctamente"},
		{"SUCCESS_DEACTIVATE_OBJ", "{0} se ha desactivado correctamente"},
		{"SUCCESS_DEACTIVATE", "No hay ningún plan de recursos activo actualmente"},
		{"SUCCESS_OPERATION_TBS", "El tablespace se ha modificado correctamente"},
		{"SUCCESS_CREATE_OBJ", "El objeto se ha creado correctamente"},
		{"SUCCESS_CREATE_SCHEMA_OBJ", "{0} se ha creado correctamente"},

		{"SUCCESS_CREATE_OBJ_WITH_ARGS", "{0} {1} se ha creado correctamente"},
		{"SUCCESS_CREATE_JOB_WITH_ARGS", "El trabajo {0} se ha ejecutado correctamente"},                //Caplatin: XJOB_ISBT
        {"SUCCESS_EXECUTE_DM_TASK_WITH_ARGS", "La tarea {0} se ha ejecutado correctamente"},       //Caplatin: Data Mining Task
        {"SUCCESS_TERMINATE_DM_TASK_WITH_ARGS", "La tarea {0} ha terminado correctamente"},    //Caplatin: Data Mining Task
		{"OBJECT_SUC_ENABLED", "{0} {1} se ha activado correctamente."},
		{"OBJECT_SUC_DISABLED", "{0} {1} se ha desactivado correctamente."},
		{"OBJECTS_SUC_ENABLED", "{0} {1} se han activado correctamente."},
		{"OBJECTS_SUC_DISABLED", "{0} {1} se han desactivado correctamente."},
		{"OBJECTS_SUC_COMPILED", "{0} se han compilado correctamente."},
		{"OBJECTS_COMPILED_WITH_ERROR", "{0} {1} se han compilado con errores de compilación."},
		{"INVALID_OBJECTS_COMPILED_WITH_ERROR", "Todos los objetos seleccionados se han compilado con errores de compilación."},
		{"INVALID_OBJECTS_COMPILED_SUCCESSFULLY", "Todos los objetos seleccionados se han compilado correctamente y son objetos válidos, se han eliminado de la tabla de resultados de objetos no válidos."},
		{"INVALID_OBJECTS_COMPILED_UPDATE_MSG","Algunos objetos se han compilado con errores pero otros se han compilado correctamente y se han eliminado de la tabla de resultados."},
		{"OBJECTS_WITH_COMPILE_ERRORS_MSG","Los objetos seleccionados que permanecen en la tabla se han compilado con errores de compilación."},	
		{"ERROR_DROP_JAVACLASS_MSG","Los siguientes objetos de clase java de la selección actual no se pueden borrar, ya que son los resultados de la compilación de objetos de origen java existentes. Para borrar estos objetos de clase java, seleccione los objetos de origen java correspondientes en la tabla y vuelva a intentarlo. {0}"},	
		{"INVALID_OBJECTS_INST","Esta tabla es el resultado de objetos no válidos actuales de la base de datos destino. Haga clic en el botón Refrescar para actualizar el resultado. También puede recompilar o suprimir los objetos no válidos existentes. Algunos objetos se pueden convertir en válidos después de la compilación y se eliminarán de la tabla."},		
		{"OBJECTS_WITH_COMPILE_ERRORS","Objetos con Errores de Compilación"},
		{"SUCCESSFULLY_COMPILED_OBJS","Objetos Recompilados Correctamente"},
		{"CONFIRMATION", "Confirmación"},
		{"DB_ERROR","Error de Base de Datos"},
		{"NOT_FOUND","No Encontrado"},
		{"NO_OBJ_FOUND","No se ha encontrado ningún objeto coincidente. Vuelva a intentarlo."},
		{"NOT_IMPL_YET","Todavía no está implementado. Próximamente."},
		{"JOB_NAME_NOT_UNIQUE_ERROR", "El nombre del trabajo especificado no es único. Especifique un nombre de trabajo único."},
		{"CHANGES_DETECTED_MSG", "Ha realizado algunos cambios en el objeto. Revierta o aplique los cambios antes de utilizar la operación \"{0}\"."},
		{"CANNOT_DISPLAY_CONTENTS", "El sinónimo {0} no está en una tabla o vista. El contenido sólo puede aparecer para tablas y vistas"},
		{"CANNOT_DISPLAY_CONTENTS_FOR_REMOTE_DB", "El sinónimo {0} es para un objeto de una base de datos remota. El contenido sólo puede aparecer para objetos de la base de datos local."},
		{"DISPLAY_ALL_ROWS_OPTION", "Mostrar Todas las Columnas y Todas las Filas"},
		{"REFINE_QUERY_OPTION", "Seleccionar Columnas y Especificar la Cláusula Where"},
		
		/**
		 * 	Object Specific Errors
		 */
		 
		{"SURE_ACTIVATE", "¿Seguro que desea activar el plan de recursos {0}?"},
		{"SURE_DEACTIVATE", "¿Seguro que desea desactivar {0}?"},//Caplatin: arg: 1 is object type

		{"SURE_DELETE", "¿Seguro que desea suprimir {0} {1}?"},
		{"SURE_DELETE_TABLE","Al borrar una tabla, se elimina la definición de la tabla del diccionario de datos. No se podrá acceder a ninguna fila de la tabla. Se borrarán todos los índices y disparadores asociados. Se mantendrán todas las vistas, unidades de programa PL/SQL y sinónimos asociados, pero no serán válidos. ¿Seguro que desea suprimir la tabla {0}?"},
		{"SURE_DELETE_TABLES","Al borrar una tabla, se elimina la definición de la tabla del diccionario de datos. No se podrá acceder a ninguna fila de la tabla. Se borrarán todos los índices y disparadores asociados. Se mantendrán todas las vistas, unidades de programa PL/SQL y sinónimos asociados, pero no serán válidos. ¿Seguro que desea suprimir las siguientes tablas? {0}"},
		{"SURE_DELETE_OBJECTS", "¿Seguro que desea suprimir {0}? {1}"},	//Caplatin: {0} is 'them' or 'it', if 1 record selected {1} is the list
		{"SURE_DELETE_THE_OBJECTS", "¿Seguro que desea suprimir {0} {1}?"},	
		{"SURE_DELETE_NUM_OBJECTS","¿Seguro que desea suprimir los siguientes {0} objetos? {1}"},	//Caplatin: {0} is the number of objects
		{"SURE_USEROPS", "¿Seguro que desea {0} {1} {2}?"},	
		

		{"FAILED_TO_INITIALIZE","Fallo al inicializar el objeto:"},
		{"EXAMINE_AND_CORRECT","Examine y corrija los siguientes errores y vuelva a intentar la operación:"},
		{"SURE_CREATE", "No se ha encontrado {0} {1}. ¿Desea crearlo?"}, //Caplatin: {0} is tablespace or another type, {1} is the object name
		{"SIZE_RANGE_INCORRECT", "El tamaño debe ser un entero positivo"},
		{"LENGTH_TYPE_INCORRECT", "La longitud sólo se aplica a tipos CHAR, VARCHAR, NUM, FLOAT y RAW"},
		{"LENGTH_RANGE_INCORRECT", "La longitud debe ser un entero positivo"},
		{"PRECISION_TYPE_INCORRECT", "La precisión sólo se aplica al tipo NUMBER"},
		{"PRECISION_RANGE_INCORRECT", "La precisión debe ser un entero positivo"},
		{"RESTORED_ORIGINAL","No ha realizado ningún cambio en la hoja de propiedades actual"},
		
		// REDO Logs Specific
		{"MSG_SUCCESS_SWITCHED", "El grupo de logs se ha cambiado correctamente."},
		{"MSG_SUCCESS_CHECKPOINT", "El punto de control se ha terminado correctamente."},		
		{"MSG_SUCCESS_CLEARED", "El grupo de logs se ha limpiado correctamente."},		
		{"MSG_SIZING_ADVICE_NO_DATA", "La base de datos no tiene suficientes actividades para la estimación. El intervalo de cambio de redo logs en línea recomendado es de 30 minutos. Si se cambian antes, utilice archivos de redo log de mayor tamaño."},
		{"MSG_SIZING_ADVICE_WITH_DATA", "Los redo logs se cambian actualmente cada {0} minutos aproximadamente. El intervalo de cambio de redo logs en línea recomendado es de 30 minutos. Si se cambian antes, utilice archivos redo log de mayor tamaño."},
		{"MSG_SIZING_ADVICE_10I_NO_DATA", "La base de datos no puede recomendar el tamaño de archivo redo log óptimo. Defina el parámetro de inicialización FAST_START_MTTR_TARGET."},
		{"MSG_SIZING_ADVICE_10I_WITH_DATA", "El tamaño del archivo redo log óptimo recomendado es de {0} MB."}, //Caplatin: {0} is the size
		
		/**
		 * Attribute lables
		 */
		 {"STATUS", "Estado"},
		 {"PARTITIONED", "Particionado"},
		 {"PARTITION_TYPE", "Tipo de Partición"},
		 {"NUM_PARTITION", "Particiones"},
		 {"NUM_SUB_PARTITION", "Subparticiones"},
		 {"IOT","IOT"},
		 {"CLUSTERED", "Agrupada"},
		 {"OWNER","Propietario"},
		 {"TABLE_OWNER","Propietario de la Tabla"},

		 {"INDEXED_COLUMNS", "Columnas Indexadas"},
		 {"INDEX_TYPE", "Tipo de Índice"},
		 {"SPATIAL_COLS","Crear índice en columna espacial única"},
 		 {"RESET","Restablecer"},
		 {"NON_SPATIAL_COLS","Crear índice en una o más columnas no espaciales"},
		 
		 {"TABLE_TYPE", "Tipo de Tabla"},
		 {"LAST_ANALYZED","Último Análisis"},
		 {"CREATED","Creado"},
		 {"LAST_MODIFIED", "Fecha de Modificación"},
		 {"TYPE","Tipo"},
		 {"EVENT","Evento"},
		 {"BASE_OBJ_TYPE", "Tipo de Objeto Base"},
		 {"BASE_OBJ_SCHEMA","Esquema de Objeto Base"},
		 {"BASE_OBJ_OWNER","Propietario de Objeto Base"},
		 {"BASE_OBJ_NAME","Nombre de Objeto Base"},
		 {"OBJECT_SCHEMA","Esquema del Objeto"},
		 {"OBJECT_NAME","Nombre del Objeto"},
		 {"OBJECT", "Objeto"},
		 {"REF_OBJECT_NAME", "Nombre de Objeto de Referencia"},
		 {"REF_OBJECT_TYPE", "Tipo de Objeto de Referencia"},
		 {"SCHEMA_NAME", "Nombre de Esquema"},
		 {"OBJECT_TYPE", "Tipo de Objeto"},
		 {"LINK", "Enlace"},
		 {"MIN_VAL", "Valor Mínimo"},
		 {"MAX_VAL", "Valor Máximo"},
		 {"INTERVAL", "Intervalo"},
		 {"CYCLE","Ciclo"},
		 {"ORDER","Orden"},
		 {"CACHE", "Caché"},
		 {"LOGIN_ATTEMPTS", "Intentos de Conexión"},
		 {"PASSWORD_LIFETIME", "Duración de la Contraseña (Días)"},
		 {"LOCKOUT_TIME", "Tiempo de Bloqueo (Días)"},
		 {"CONNECT_TIME", "Tiempo de Conexión (Min.)"},
		 {"IDLE_TIME", "Tiempo de Inactividad (Min.)"},
		 {"CONCURRENT_SESSIONS", "Sesiones Simultáneas"},
		 {"CONSUMER_GROUP","Grupo de Consumidores"},
		 {"MANDATORY", "Obligatorio"},
		 {"DESCRIPTION", "Descripción"},
		 {"SHORT_DESC", "Descripción Breve"},
		 {"LONG_DESC", "Descripción Larga"},
		 {"EXTENTS", "Extensiones"},
		 {"NUM_DATAFILES", "Número de Archivos de Datos"},
		 {"SIZE_M", "Tamaño (MB)"},
		 {"TOTAL_SIZE_M", "Tamaño Total (MB)"},
		 {"LIMIT", "Límite"},
		 {"ELEM_TYPE_SCHEMA","Esquema de Tipo de Elemento"},
		 {"ELEM_TYPE_NAME","Nombre de Tipo de Elemento"},
		 {"USED_SIZE_M", "Usado (MB) "},
		 {"TOTAL_USED_M", "Total Usado (MB)"},
		 {"USED_PERCENT", "Usado (%)"},
		 {"FREE_SIZE_M", "Libre (MB)"},
		 {"TOTAL_FREE_M", "Total Libre (MB)"},
		 {"EXTENT_MGMT", "Gestión de Extensiones"},
		 {"AUTHENTICATION", "Autenticación"},
		 {"INCOMPLETE", "Incompleto"},
		 {"NUM_ATTRIBUTES", "Número de Atributos"},
		 {"NUM_METHODS;", "Número de Métodos"},
		 {"COLUMN_NAME", "Nombre de Columna"},
		 {"DATA_TYPE", "Tipo de Dato"},
		 {"COLUMN", "Columna"},
		 {"GROUP", "Grupo"},
		 {"NUM_MEMBERS", "Número de Miembros"},
		 {"THREAD", "Thread"},
		 {"ARCHIVED", "Archivado"},
		 {"SIZE_K", "Tamaño (KB)"},
		 {"FIRST_CHANGE_NUM","Número de Primer Cambio"},
		 {"ACCOUNTSTATUS","Estado de la Cuenta"},
		 {"EXPIREDATE","Fecha de Vencimiento"},
		 {"DEFAULTTABLESPACE", "Tablespace por Defecto"},
		 {"TEMPTABLESPACE", "Tablespace Temporal"},
		 {"USERNAME", "Nombre de Usuario"},
		 {"FILENAME", "Nombre de Archivo"},
		 {"AUTO_EXTEND", "Ampliación Automática"},
		 {"ALERT_STATUS", "Estado de la Alerta"},
		 {"ALL", "Todo"},
		 {"VALID", "Válido"},
		 {"INVALID", "No válido"},
		 {"PARENT_FOLDER", "Carpeta Principal"},
		 {"MEASURES", "Medidas"},
		 {"ACTIVE_INSTANCES", "Instancias"},
		 {"WRAPS", "Reajustes"},
		 {"SHRINKS", "Reducciones"},
		 {"HIGH_WATER_MARK_M", "Límite Superior (MB) "},
		 {"ACTIVE_TRANS","Transacciones Activas"},
		 
		/**
		 * Table, button and other text 
		 */ 
		 
		 /* buttons */
		 {"ACTIVATE","Activar"},	//? button label
		 {"ACTIVATE_DEACTIVE","Activar/Desactivar"},	//?button labels
		 {"DEACTIVATE","Desactivar"},	//? button label
		 {"CREATE_LIKE", "Crear como"},
		 {"COMPILE", "Compilar"},
		 {"RECOMPILE", "Recompilar"},
		 {"SHOW_DEPENDENCIES", "Mostrar Dependencias"},
		 {"GENERATE_DDL", "Generar DDL"},
		 {"CREATE_SYNONYM", "Crear Sinónimo"},
		 {"OBJECT_PRIVS", "Privilegios de Objeto"},
		 {"GRANT_PRIVS", "Otorgar Privilegios"},
		 {"ANALYZE", "Gestionar Estadísticas del Optimizador"},
		 {"REORGANIZE", "Reorganizar"},
		 {"CREATE_INDEX", "Crear Índice"},
         {"CREATE_TRIGGER", "Crear Disparador" },
         {"DISPLAY_CONTENTS", "Mostrar Contenido"},
         {"CREATE_REPORT","Crear Informe"},
         {"SHRINK", "Reducir"},
		 {"SHRINK_SEGMENTS", "Reducir Segmentos"},
		 {"ONLINE", "Online"},
		 {"OFFLINE", "Offline"},
		 {"READ_ONLY","Sólo Lectura"},
		 {"PLACE_ONLINE", "Poner Online"},
		 {"TAKE_OFFLINE", "Poner Offline"},
		 {"SHRINK_ADVICE_TS", "Ejecutar Asesor de Segmentos"},
		 {"SHRINK_ADVICE_SCHEMA", "Ejecutar Asesor de Segmentos"},
		 {"VIEW_DATA", "Ver Datos"},
		 {"SHOW_GRANTEES", "Mostrar Persona a la que se Otorga Derecho de Acceso"},
		 {"MAP_STORAGE", "Asignar Almacenamiento"},
		 {"SHOW_FILE_STATISTICS", "Mostrar Estadísticas de Archivo"},
		 {"ADD_DATAFILE", "Agregar Archivo de Datos"},	//? button label	
		 {"ADD_RBS","Agregar Segmento de Rollback"}, //? button label
		 {"MAKE_READONLY", "Permitir Sólo Lectura"},
		 {"MAKE_WRITABLE", "Permitir Escritura"},
		 {"GET_SPACE_ADVICE", "Obtener Consejo de Espacio"},
		 {"SWITCH_LOGFILE", "Cambiar Archivo Log"},
		 {"FORCE_CHECKPOINT", "Forzar Punto de Control"},
		 {"CLEAR_LOGFILE", "Limpiar Archivo Log"},
		 {"SIZING_ADVICE", "Consejo de Tamaño"},
		 {"REFRESH", "Refrescar"},
         {"SEGMENT_SHRINK", "Reducir Segmento"},
		 {"REORGANIZE_TBSPC", "Reorganizar"},
		 {"MAKE_LOCAL", "Gestionar Localmente"},
		 {"SHOW_SEGMENTS", "Mostrar Contenido del Tablespace"},
		 {"SHOW_COLUMNS", "Mostrar Columnas"},
		 {"SHOW_STGLAYOUT", "Mostrar Diseño de Almacenamiento"},
		 
		 /* object type names */
		 
		 {"ALL_SCHEMA_TYPE", "Todos los Tipos"},  // multiple occurrences of ALL in other contexts, so choose one label & reuse
		 {"ALL_SCHEMA_TYPES","Todos los Tipos"}, //? name of ALL in all_schemas combo list
		 {"CONTROLFILES", "Archivos de Control"},
		 {"CONTROLFILE", "Archivo de Control"},
		 {"DB_FEATURE_USAGE_STATS","Estadísticas de Uso de Base de Datos"},
		 
		 {"VIEW", "Vista"},
		 {"VIEW_BUTTON","Vista"},
		 {"VIEWS", "Vistas"},
		 {"VIEW_NAME", "Nombre de la Vista"},
		 
		 {"SEQUENCE", "Secuencia"},
		 {"SEQUENCES", "Secuencias"},
		 {"SEQUENCE_NAME", "Nombre de la Secuencia"},
		 
		 {"TABLE", "Tabla"},
		 {"TABLES", "Tablas"},
		 {"TABLE_PARTITIONS", "Tabla (Particiones)"},
		 {"CREATE_PARTITIONS", "Crear Particiones"},	//? button label
		 {"TABLE_NAME", "Nombre de la Tabla"},
		 {"CLUSTER_NAME", "Nombre del Cluster"},
		 
		 {"INDEX", "Índice"},
		 {"INDEXES", "Índices"},
		 {"INDEX_PARTITIONS", "Índice (Particiones)"},
		 {"INDEX_NAME", "Nombre del Índice"},
		 
		 {"PACKAGE", "Paquete"},
		 {"PACKAGES", "Paquetes"},
		 {"PACKAGE_NAME", "Nombre del Paquete"},
		 
		 {"PACKAGE_BODY", "Cuerpo del Paquete"},
		 {"PACKAGE_BODIES", "Cuerpos de Paquetes"},
		 {"PACKAGE_BODY_NAME", "Nombre de Cuerpo de Paquete"},
		 
		 {"PROCEDURE", "Procedimiento"},
		 {"PROCEDURES", "Procedimientos"},
		 {"PROCEDURE_NAME", "Nombre del Procedimiento"},

		 {"FUNCTION", "Función"},
		 {"FUNCTIONS","Funciones"},
		 {"FUNCTION_NAME", "Nombre de Función"},
		
		 {"TRIGGER", "Disparador"},
		 {"TRIGGERS", "Disparadores"},
		 {"TRIGGER_NAME", "Nombre del Disparador"},
		 
		 {"SYNONYM", "Sinónimo"},
		 {"SYNONYMS", "Sinónimos"},
		 
		 {"ARRAYTYPE", "Tipo de Matriz"},
		 {"ARRAYTYPES", "Tipos de Matrices"},
		 {"ARRAYTYPE_NAME", "Nombre de Tipo de Matriz"},
		 
		 {"OBJECTTYPE", "Tipo de Objeto"},
		 {"OBJECTTYPES", "Tipos de Objetos"},
		 {"OBJECTTYPE_NAME", "Nombre de Tipo de Objeto"},
		 
		 {"TABLETYPE", "Tipo de Tabla"},
		 {"TABLETYPES", "Tipos de Tablas"},
		 {"TABLETYPE_NAME", "Nombre de Tipo de Tabla"},
		 
		 {"PROFILE", "Perfil"},
		 {"PROFILES", "Perfiles"},

		 {"RESOURCE_DIRECTIVES","Directivas de Grupos de Recursos"},
	 	 {"RESOURCE_DIRECTIVE","Directiva de Grupo de Recursos"},
		 {"RESOURCE_GROUPS","Grupos de Consumidores de Recursos"},
	 	 {"RESOURCE_GROUP","Grupo de Consumidores de Recursos"},
		 {"RESOURCE_MAPPINGS","Asignaciones de Grupos de Consumidores de Recursos"},
	 	 {"RESOURCE_MAPPING","Asignación de Grupos de Consumidores de Recursos"},
		 {"RESOURCE_MONITORS","Monitores de Recursos"},
	 	 {"RESOURCE_MONITOR","Monitor de Recursos"},
		 
		 {"RB_SEGMENT", "Segmento de Rollback"},
		 {"TABLESPACE", "Tablespace"},
		 {"TABLESPACES", "Tablespaces"},
		 {"ROLE", "Rol"},
		 {"ROLES", "Roles"},
		 {"USER", "Usuario"},
		 {"USERS", "Usuarios"},
		 {"PROXY","Proxy"},
		 {"PROXIES","Proxies"},
		 {"OPTION","Opción"},
		 {"PATH", "Ruta de Acceso"},
		 {"DIRECTORY", "Directorio"},
		 {"DIRECTORY_OBJECT", "Objeto de Directorio"},
		 {"DIRECTORY_OBJECTS","Objetos de Directorio"},
		 {"DIROBJECT", "Objeto de Directorio"},
		 {"DIROBJECTS","Objetos de Directorio"},

		 {"QTABLENAME", "Tabla de Colas"},
		 {"QTYPE","Tipo de Cola"},
		 {"ENQENABLE", "Poner en Cola Activado"},
		 {"DEQENABLE", "Eliminar de Cola Activado"},
		 {"QUEUE_OBJECTS","Colas"},
		 {"QUEUE", "Cola"},
		 {"NUM_OF_QUEUES","Número de Colas"},
		 
		 {"PAYLOAD_TYPE", "Tipo"},
		 {"COMPATIBLE","Compatible"},
		 {"QTABLE_OBJECTS","Tablas de Colas"},
		 {"QTABLE","Tabla de Colas"},

		 {"SUBSCRIBER", "Suscriptor"},
		 {"SUBSCRIBERS", "Suscriptores"},
		 {"ADDRESS", "Dirección"},
		 
		 {"DBLINK", "Enlace de Base de Datos"},
		 {"RULE", "Regla"},	
		 
		 {"TRANSFORMATION", "Transformación"},
		 {"FROM_TYPE", "Del Tipo"},
		 {"TO_TYPE", "Al Tipo"},
		 {"ATTRIBUTE_NUM", "Número de Atributo"},
		 {"TRANSFORMATION_EXPRESSION", "Expresión de Transformación"},
		 {"LIBRARY", "Biblioteca"},
		 {"CONTEXT","Contexto"},
		 
		 {"PROPAGATIONSCHEDULES","Planificaciones de Propagación"},
		 {"PROPAGATIONSCHEDULE","Planificación de Propagación"},
		 {"DESTINATION", "Destino"},

		 
		 {"ENABLED","Activado"},
		 {"TMPTBSGRPS","Grupos de Tablespaces Temporales"},
		 {"TMPTBSGRP","Grupo de Tablespaces Temporales"},
		 {"DATAFILES", "Archivos de Datos"},
		 {"DATAFILE","Archivo de Datos"},
		 {"PLAN", "Plan"},
		 {"RESOURCE_PLANS","Planes de Recursos"},
		 {"RAC_RESOURCE_PLANS","Planes de Recursos"},
		 {"RAC_RESOURCE_PLAN","Plan de Recursos"},
		 {"RESOURCE_PLAN","Plan de Recursos"},
		 
		 //JAVA
		 {"CLUSTER","Cluster"},
		 {"JAVA_SCHEMA_OBJECT","Objeto de Esquema de Java"},
		 {"JAVASOURCE", "Origen Java"},
		 {"JAVASOURCES","Orígenes Java"},
		 {"JAVASOURCE_NAME","Nombre de Origen Java"},
		 {"JAVASOURCE_DATA","Datos de Origen Java"},
		 {"JAVACLASS", "Clase Java"},
		 {"JAVACLASSES","Clases Java"},
		 {"JAVACLASS_NAME","Nombre de la Clase Java"},
		 {"JAVACLASS_DATA","Datos de Clase Java"},
		 {"LOAD_JAVA","Cargar Java"},
		 {"DROP_JAVA","Borrar Java"},
		 
		 // REDO Logs Specific
		 {"REDOLOG","Grupo de Redo Logs"},
		 {"REDOLOGS","Grupos de Redo Logs"},
		 {"REDOLOG_MEMBER", "Miembro de Redo Log"},
		 
		 // Java Wizards
		 {"MCWS_JAVASOURCE_OWNER","Esquema"},
		 {"MCWS_JAVASOURCE_TYPE","Origen Java"},
		 {"MCWS_JAVASOURCE_CREATED","Creado"},
		 {"MCWS_JAVASOURCE_LAST_MODIFIED","Fecha de Modificación"},
		 {"MCWS_JAVASOURCE_STATUS","Estado"},
		 
		 {"DATABASE","Base de Datos"},
		 {"DATABASE_LINK","Enlace de Base de Datos"},
		 {"DATABASE_LINKS","Enlaces de Base de Datos"},
		 
		 {"SEARCH_SEL_DB_LINK","Buscar y Seleccionar: Enlace de Base de Datos"},
		 {"SERVICE_NAME","Nombre del Servicio"},
		 {"DBLINK_USERNAME","Nombre de Usuario"},
		 {"DBLINK_PUBLIC_DESC","Público. Este enlace de base de datos está disponible para todos los usuarios."},
		 
		 //OLAP
		 {"DIMENSION","Dimensión"},
		 {"DIMENSIONS","Dimensiones"},
		 {"DIMENSION_NAME","Nombre de la Dimensión"},
		 {"ANALYTIC","Espacio de Trabajo Analítico"},
		 {"ANALYTICS","Espacios de Trabajo Analíticos"},
		 {"ANALYTIC_NAME","Nombre de Espacio de Trabajo Analítico"},
		 {"CUBE","Cubo"},
		 {"CUBES","Cubos"},
		 {"CUBE_NAME","Nombre del Cubo"},
		 {"MEASFLDR","Carpeta de Medidas"},
		 {"MEASFLDRS","Carpetas de Medidas"},
		 {"MEASFLDR_NAME","Nombre de Carpeta de Medidas"},
		 {"PARENT_MEASFLDR","Carpeta de Medidas Principal"},
		 {"OLAP_UNAVAILABLE", "La opción de OLAP no está activada en esta base de datos. Las funciones de OLAP no están disponibles."},
		 
		 //DM
		 {"DM_DM","Extracción de Detalles de Datos"},
		 {"DM_FUNCTION","Función"},
		 {"DM_ALGORITHM","Algoritmo"},
		 {"DM_CREATION_TIME","Hora de Creación"},
		 {"DM_START_TIME","Hora de Inicio"},
		 {"DM_DURATION","Duración (minutos)"},
		 
		 {"DM_MFS","Valor de Función"},
		 {"DM_MFSS","Valores de Función"},
		 {"DM_MFS_NAME","Nombre de Valores de Función"},
		 
		 {"DM_PD","Datos Físicos"},
		 {"DM_PDS","Especificación de Datos Físicos"},
		 {"DM_PDSS","Especificaciones de Datos Físicos"},
		 {"DM_PDS_NAME","Nombre de Datos Físicos"},
		 {"DM_PDS_FORMAT","Formato"},
		 
		 {"DM_MAO","Salida de Aplicación"},
		 {"DM_MAOS","Salidas de Aplicación"},
		 {"DM_MAO_NAME","Nombre de Salida de Aplicación"},

		 {"DM_TASK","Tarea de Extracción de Detalles"},
 		 {"DM_TASKS","Tareas de Extracción de Detalles"},
         {"DM_TASK_NAME","Nombre de Tarea de Extracción de Detalles"},
 		 {"DM_TASK_STATE","Estado de Ejecución"},
 		 {"DM_TASK_STATE_ENTRY_TIME","Hora de Entrada de Estado"},

 		 {"DM_TASK_EXECUTE","Ejecutar"},
 		 {"DM_TASK_TERMINATE","Terminar"},

 		 {"DM_MODEL","Modelo"},
 		 {"DM_MODELS","Modelos"},
 		 {"DM_MODEL_NAME","Nombre de Modelo"},

 		 {"DM_RESULT","Resultado"},
 		 {"DM_RESULTS","Resultados"},
 		 {"DM_RESULT_NAME","Nombre de Resultado"},

 		 {"LOCK_USER","Bloquear Usuario"},
 		 {"UNLOCK_USER","Desbloquear Usuario"},
 		 {"EXPIREPASSWD","Forzar Vencimiento de Contraseña"},

 		 {"SEARCH_SEL_USER_OBJ","Buscar y Seleccionar: Objeto de Usuario"},
		 
		 /*
		 * Search screen hinting text for Schema Object lists
		 */
		{"SEARCH_INSTRUCTIONS","Para buscar un elemento, seleccione un esquema de la lista desplegable, introduzca una palabra en el recuadro de texto y, a continuación, haga clic en el botón \"Ir\". Para ver una lista de todas las tablas del esquema seleccionado, limpie el recuadro de búsqueda y haga clic en el botón \"Ir\" ."},
		{"SEARCH_SCHEMA_OBJECT_INTS","Para buscar un elemento, puede introducir un nombre de esquema y un nombre de objeto en el recuadro de texto y, a continuación, hacer clic en el botón \"Ir\". Para ver una lista de todos los elementos, limpie el campo de texto y haga clic en el botón \"Ir\""}, //Caplatin: To Find an item you can enter text in the format 'schema.name' in the search field and press GO button. To view a complete listing of all items, clear the search text.
		{"SEARCH_OBJ_NAME","Buscar Nombre de {0}"},
		{"SEARCH_OBJECT_NAME","Nombre del Objeto"},
		
		{"SEARCH_COLUMN_NAME","Buscar Nombre de Columna"},
		{"SEARCH_SELECT_SCHEMA_NAME","Buscar y Seleccionar: Esquema"},
		
		{"SEARCH_HINT", "Por defecto, la búsqueda devuelve todas las coincidencias en mayúsculas que comienzan por la cadena introducida. Para ejecutar una búsqueda de coincidencia exacta o sensible a mayúsculas/minúsculas, introduzca la cadena de búsqueda entre comillas. Puede utilizar el carácter comodín (%) en la cadena entrecomillada."},
		{"JAVA_SEARCH_HINT", "Por defecto, Origen Java y Clase Java realizan búsquedas sensibles a mayúsculas/minúsculas. Para ejecutar una búsqueda de coincidencia exacta, introduzca la cadena de búsqueda entre comillas. Puede utilizar el carácter comodín (%) en la cadena entrecomillada."},
		{"DATAFILES_SEARCH_HINT", "Por defecto, los archivos de datos realizan búsquedas sensibles a mayúsculas/minúsculas. Para ejecutar una búsqueda de coincidencia exacta, introduzca la cadena de búsqueda entre comillas. Puede utilizar el carácter comodín (%) en la cadena entrecomillada."},

		{"ROWS", "Filas"},
		{"SEARCH_BY","Buscar por"},
		{"NUMBER_OF_INDEXES", "Número de Índices"},
		{"INDEX_OWNER", "Propietario del Índice"},
		{"NO_OBJECT_FOUND","No se ha encontrado ningún objeto."},

		/*                   */
		/* End Short Wizards */
		/*-------------------*/
	
		/* LONG WIZARDS */
		
		/*
		 * Show Dependencies
		 */
		{"SHOWDEP_DEPENDENCIES_TAB", "Dependencias"},
		{"SHOWDEP_DEPENDENCIES_TITLE", "Mostrar Dependencias: {0}"}, //Caplatin: [Schema].Objname
		{"SHOWDEP_DEPENDENCIES_TEXT", "Los siguientes objetos son dependencias de {0}:"},
		{"SHOWDEP_DEPENDENTS_TAB", "Dependientes"},
		{"SHOWDEP_DEPENDENTS_TITLE", "Mostrar Dependientes: {0}"},	//[Schema].Objname
		{"SHOWDEP_DEPENDENTS_TEXT", "Los siguientes objetos dependen de {0}:"},
		{"SHOWDEP_TABLE_TRUNCATED", "Tabla Truncada"},
		{"SHOWDEP_DEPENDENCIES_TRUNCATED", "Se han encontrado más de 1000 dependencias: Se ha truncado la tabla de dependencias."},
		{"SHOWDEP_DEPENDENTS_TRUNCATED", "Se han encontrado más de 1000 dependientes: Se ha truncado la tabla de dependientes."},
		
		{"LINE_NUM", "Número de Línea"},
		{"COLUMN_NUM", "Número de Columna"},
		{"ERROR_TEXT", "Texto de Error"},
		
		/*
		 * Generic Wizard Table Button Labels
		 */
		{"SHOW_ERRORS", "Mostrar Errores"},
		{"HIDE_ERRORS", "Ocultar Errores"},
		 
		/**
		 * Dynamic Property Dependency Text 
		 */
		 {"USER_DEFINED_TYPE_INCOMPLETE", "El tipo definido por el usuario no existe o está incompleto"},
		 {"FULLOBJECTNAME_USAGE_INCORRECT","El tipo no debe contener datos cuando está en modo predefinido"},
		 {"TYPEREF_USAGE_INCORRECT","La referencia no se debe utilizar en modo predefinido"},

		 
		 /**
		  *	Column Headers
		  */
		{"ARCHIVELOG", "Archive Log"},
		{"COL_NAME", "Nombre"},
		{"COL_SEQUENCE", "Secuencia"},
		{"COL_THREAD", "Thread"},
		{"COL_NUM_BACKUPS", "Número de Copias de Seguridad"},
		{"COL_FIRST_CHANGE_NUM", "Número de Primer Cambio"},
		{"COL_FIRST_TIME", "Hora del Primer Miembro"},
		{"COL_ARCHIVAL_TIME", "Hora de Archivado"},
		
		/** 
		 * 	Text explanations for data types
		 */
		{"APPLIES_LENGTH", "Sólo se aplica a CHAR, VARCHAR, NUM, FLOAT y RAW"},
		{"APPLIES_NUMBER", "Sólo se aplica a NUMBER"},
		
		 /**
		  * 	Map-related labels
		  */
		  {"RB_SEGMENTS", "Segmentos de Rollback"},
		  {"ARCHIVELOGS", "Archive Logs"},
		  {"MATERIALIZED_VIEW", "Vista Materializada"},
		  {"MATERIALIZED_VIEWS", "Vistas Materializadas"},
		  {".MATERIALIZED_VIEW_SNAPSHOT","Vista Materializada (Instantánea)"},
		  {"MASTER_OWNER", "Propietario Maestro"},
		  {"MASTER_TABLE", "Tabla Maestra"},
		  {"MASTER_LINK","Enlace Maestro"},
		  {"UPDATABLE", "Actualizable"},
		  {"CAN_USE_LOG", "Puede Usar Log"},
		  {"LAST_REFRESH", "Último Refrescamiento"},
		  {"MVIEW_LOG", "Log de Vista Materializada"},
		  {"MATERIALIZED_VIEW_LOG", "Log de Vista Materializada"},
		  {"MATERIALIZED_VIEW_LOGS", "Logs de Vistas Materializadas"},
		  {"MASTER", "Maestro"},
		  {"LOG_TABLE", "Tabla de Log"},
		  {"MEMBERS", "Número de Tablespaces Temporales"},
		  {"DEFAULTTMPGRP", "Valor por Defecto"},
		  {"REFRESH_GROUP", "Grupo de Refrescamiento"},
		  {"REFRESH_GROUPS", "Grupos de Refrescamiento"},
		  {"NEXT_DATE", "Siguiente Fecha"},
		  {"BROKEN","Interrumpido"},
		 
		 
		 /**
		  * Session-Level Login Error Specific
		  */	
		{"SESSION_TIMEOUT_TITLE", "Información de Sesión No Disponible"},
		{"SESSION_TIMEOUT", "Enterprise Manager no ha podido continuar. La causa más probable de esta interrupción es que no se ha podido recuperar la información de sesión de la base de datos o que EM no ha podido procesar un marcador llamado por el usuario.\n\nHaga clic en Aceptar para continuar."},
		{"TABLE_ROW_SELECTION_TIP", "Ha seleccionado {0} filas de los juegos de registros visualizados anteriormente."}, // 0 = stringval of # selected
		 
		/**
		 * Error message for insufficient privileges for running a particular wizard
		 */
		{"INSUFFICIENT_PRIVS", "La aplicación necesita más privilegios de base de datos de los que tiene otorgados actualmente. Haga clic en Ayuda para obtener información específica sobre la versión."},
		 
		/* 
		 * SQL Wizard Resources (pertains to all dbobjects)
		 */
		 {"HIDDEN", "Oculto"},
		 {"QUERY", "Consulta"},
		 {"RESULT", "Resultado"},
		 {"REFINE_QUERY", "Refinar Consulta"},
		 {"SELECT_COLUMNS", "Seleccionar Columnas"},
		 {"AVAILABLE_COLUMNS", "Columnas Disponibles"},
		 {"SELECTED_COLUMNS", "Columnas Seleccionadas"},
		 {"WHERE_CLAUSE", "Cláusula WHERE"},
		 {"WHERE_CLAUSE_TIP","La cláusula Where coloca un filtro en el juego de resultados. Empiece por \"where\" en el campo de texto. P. ej., \" where foo=1000\""},
		 
		 /**
		  * Basic Topology Browser
		  */
		 {"GRAPH_NAVIGATOR", "Navegador de Gráfico"},
		 {"GRAPH_PREFERENCES","Preferencias de Gráfico"},
		 {"ZOOM", "Zoom"},
		 {"LAYOUT", "Diseño"},
		 {"ROOT_ON_TOP", "Raíz Arriba"},
		 {"ROOT_ON_BOTTOM", "Raíz Abajo"},
		 {"ROOT_ON_LEFT", "Raíz a la Izquierda"},
		 {"ROOT_ON_RIGHT","Raíz a la Derecha"},

		 /**
		  * IO Top Wizard
		  */
		  
		  {"GRAPHICAL_TOPO_HEADER_TEXT","Topología de E/S Gráfica"},
		  {"TABULAR_TOPO_HEADER_TEXT","Topología de E/S Tabular"},
		  {"FILE_MAP", "Asignación de Archivo"},
		  {"TABULAR_TOPO_BUTTON_TEXT","Visualización Gráfica"},
		  {"GRAPHICAL_TOPO_BUTTON_TEXT","Visualización Tabular"},
		  {"TOPO_CHILDREN_COL_HEADER", "Número de Secundarios"},
		  {"TOPO_STRIPE_COL_HEADER", "Tamaño de Segmento (KB)"},

		  /**
		   * Storage Layout Browser
		   */
		  {"STORAGELAYOUT", "Diseño de Almacenamiento"},
		  {"STORAGELAYOUT_HEADER","Diseño de Almacenamiento para {0}: {1}"},
		  {"FILEINFO", "Información de Archivo"},
		  {"FILE_STATUS","Estado del Archivo"},
		  {"FILE_EXTENTS","Número de Extensiones de Archivo"},
		  {"FILE_STRUCTURE","Estructura de Archivo"},
		  {"MAPPED_FILE_SIZE","Tamaño de Archivo Asignado (KB)"},
		  {"REFRESH_MAP","Refrescar Mapa"},
		  {"DROP_MAP","Borrar Asignación"},
		  {"SELECTION_MODE", "Modo de Selección"},
		  {"SINGLE","Simple"},
		  {"MULTIPLE","Múltiple"},
		  {"NO_STGLAYOUT_INFO","No hay información de diseño de almacenamiento."},
		  {"REFRESH_MAP_INSTRUCTION","Haga clic en el separador 'Información de Archivo' para refrescar la asignación de archivo. Debe tener el rol SYSDBA para refrescar o borrar la asignación."},
		  {"NO_STGLAYOUT_INFO_OBJ","No hay información de diseño de almacenamiento para este objeto."},
		  {"REFRESH_MAP_SUCTITLE", "Refrescamiento de Asignación Correcto"},
		  {"REFRESH_MAP_SUCTEXT","El refrescamiento de asignación ha terminado correctamente. Haga clic en 'Diseño de Almacenamiento' para ver información actualizada."},
		  {"DROP_MAP_SUCTITLE", "Borrado de Asignación Correcto"},
		  {"DROP_MAP_SUCTEXT","El borrado de asignación ha terminado correctamente. No hay información de diseño para el archivo."},
		  
		  {"IO_TOP_UNAVAILABLE","No Disponible"},
		  {"NO_DEPENDENT_FOUND", "No se han encontrado dependientes para el elemento."},
		  {"NUM_SUB_ELEMENTS","Número de Subelementos"},
		  {"ELEMENT_SIZE","Tamaño de Elemento"},
		  {"STRIPE_SIZE","Tamaño de Segmento"},
		  {"OBJSIZE_ON_ELEMENT","Tamaño de Objeto en el Elemento"},
		  

		  /**
		   * Storage Layout Browser Data Tab
		   */
		  {"STG_DETAIL_HEADER", "Diseño de Almacenamiento: Detalles"},
		  {"STG_DEPEND_HEADER", "Diseño de Almacenamiento: Dependientes"},
		  {"STG_DEPEND_TITLE", "Oracle Enterprise Manager - Diseño de Almacenamiento: Dependientes"},
		  {"STG_DETAIL_TITLE", "Oracle Enterprise Manager - Diseño de Almacenamiento: Detalles"},
		  {"STG_DETAIL_ELEMENT", "Información del Elemento"},
		  {"STG_DETAIL_SUPPLEM", "Información Complementaria"},
		  {"STG_DEPEND_VIEWTREE","Ver Árbol"},
		  {"STG_DEPEND_VIEWLIST","Ver Lista"},
		  {"STG_SELECTION_ERROR","Seleccione un elemento de asignación de almacenamiento."},
		  
		  /**
		   * Generic I/O Hierarchy Tree
		   */
		  {"EXPAND", "Ampliar"},
		  {"COLLAPSE","Reducir"},
		  {"GOTO_GRID","Ir a Ubicación de Cuadrícula"},
		  {"PAN_LEFT", "Panorámica Izquierda"},
		  {"PAN_RIGHT", "Panorámica Derecha"},
		  {"PAN_UP", "Panorámica Arriba"},
		  {"PAN_DOWN", "Panorámica Abajo"},
		  
		  
         /***
          * Headers for user session
          */
		  {"ACTIONS", "Acciones"},
		  {"LOGGED_IN_AS", "Conectado como {0}"}, // {0} is the user
		  {"LOGGED_IN_AS_LABEL", "Conectado como"},
          		  
		  /**
		   * 	Table Specific Properties
		   */
		   {"PERCENT_THR_HINT", "Especifique un valor entre 1 y 50. Todas las columnas que no forman parte de la clave primaria y que son lo suficientemente grandes como para utilizar más de este porcentaje del bloque de índice se almacenarán en el segmento de desbordamiento."},
		   {"IOT_PROPERTIES", "Propiedades de IOT"},
		   {"INCLUDING_COLUMN_HINT", "Todas las columnas posteriores a la especificada se almacenarán en el segmento de desbordamiento."},
		   {"NESTED_TABLE_ATTRIBUTES", "Atributos de Tabla Anidada"},
		   {"NESTED_TABLE_NAME", "Nombre de Tabla Anidada"},
		   {"TABLE_ORGANIZATION", "Organización de Tabla"},
		   
		 	// Messages
		   {"OBJECT_DOESNOT_EXIST","El objeto no existe."},
			   
		  /**
		   * Wizard Labels
		   */
		   {"SCHEDULE","Planificación"}, //? button label
		   {"WINDOW", "Ventana"},
		   {"RECYCLE_BIN", "Papelera de Reciclaje"},
		   {"FLASHBACK_TABLE", "Realizar Flashback en Tabla"},
		   {"FLASHBACK_ROW_HISTORY", "Realizar Flashback en Historial de Filas"},
		   {"FLASHBACK_TXN_HISTORY", "Realizar Flashback en Historial de Transacciones"},
		   {"FLASHBACK_BY_ROW_VERSIONS", "Consulta de Flashback de Versiones"},


		  /**
		   * Estimate tablespace and table size
		   */
		  {"CLICKTOSELECTTABLESPACE","Haga clic aquí para seleccionar un tablespace"},
		  {"VARIABLES_FOR_ESTIMATE", "Variables para Estimación"},
		  {"PERFORM_ESTIMATION", "Realizar Estimación"},
		  {"ESTIMATE_TABLE_SIZE", "Estimar Tamaño de Tabla"},
		  {"ESTIMATE_INDEX_SIZE","Estimar Tamaño de Índice"},
		  
		  {"PROJECTED_ROW_COUNT","Recuento de Filas Previstas"},
		  {"PROJECTED_TABLE_ROW_COUNT","Recuento de Filas de Tabla Previstas"},
		  {"ESTIMATE", "Estimar"},		// button
		  {"RESULT_OF_CREATING_TABLE","Resultado Estimado de Creación de Tablas en el Tablespace {0}"}, // {0} is tablespace name
		  {"RESULT_OF_CREATING_INDEX", "Resultado Estimado de Creación de Índices en el Tablespace {0}"},	// {0} is tablespace name 
		  {"ESTIMATED_SIZE_TABLE","Tamaño de Tabla (MB)"},
		  {"ESTIMATED_SIZE_INDEX","Tamaño de Índice (KB)"},
		  {"SPACE_ALLOCATED","Asignación Necesaria en este Tablespace (MB)"},
		  {"IMPACT_ON_TABLESPACE","Impacto en Tablespace"},
		  {"CURRENT","Actual"},
		  {"AFTER_ADDING_TABLE","Después de Agregar esta Tabla"},
		  {"AFTER_ADDING_INDEX","Después de Agregar este Índice"},
		  {"FREE_SPACE","Espacio Libre en el Tablespace tras Asignación (%)"},
		  
		  {"ESTIMATE_SIZE_SELECT_TABLESPACE","Seleccione un tablespace y estime el recuento de filas para calcular el uso de tablespace."},
		  {"ESTIMATED_TABLE_SIZE","No incluye espacio para los segmentos de Partición, LOB, Desbordamiento de IOT o Tabla Anidada."},
		  {"ESTIMATED_INDEX_SIZE","El tamaño de índice estimado no incluye una estimación para los segmentos de Partición, LOB, Desbordamiento de IOT o Tabla Anidada."},
		  {"ESTIMATE_TOP_HINT_TABLE","Para obtener una estimación precisa del tamaño de la tabla, se deben definir las columnas de la tabla y los parámetros de almacenamiento."},
		  {"ESTIMATE_TEXT_TABLE","Para obtener una estimación precisa del tamaño de la tabla, se deben definir las columnas de tabla y los parámetros de almacenamiento. La estimación del tamaño de la tabla se basa en los siguientes datos: Tipos de dato de columna, tamaños de columna, espacio libre (PCTFREE). La información de extensión se utiliza para calcular el impacto de la asignación de espacio en el tablespace."},
		  {"ESTIMATE_TOP_HINT_INDEX","Para obtener una estimación precisa del tamaño del índice, se deben definir las columnas indexadas y los parámetros de almacenamiento."},
		  {"ESTIMATE_TEXT_INDEX","Para obtener una estimación precisa del tamaño del índice, se deben definir las columnas indexadas y los parámetros de almacenamiento. La estimación del tamaño del índice se basa en: Columnas indexadas, espacio libre (PCTFREE). La información de extensión se utiliza para calcular el impacto de la asignación de espacio en el tablespace."},
		  
		  /**
		   * Labels for Character Semantics
		   **/
		  {"AVAILABLE_SCHEMAS","Esquemas Disponibles"},
		  {"SELECTED_SCHEMAS","Esquemas Seleccionados"},
		  {"AVAILABLE_ATTRIBUTES","Atributos Disponibles"},
		  {"SELECTED_ATTRIBUTES","Atributos Seleccionados"},

		  /**
		   *  Labels for manageSPM
		   **/
		  {"ALLOW_AUTO_PLAN_CHANGES","Permitir Cambios de Plan Automáticos"},

		  // Miscellaneous
		  {"CANNOT_GET_REF_OBJECT_INFO", "No se puede obtener información para {0}.{1}, el objeto no existe."}, // Object Navigator
		  
		  // Attempt to explain plan for operation not available for LOB index
		  {"OP_NOT_AVAIL_FOR_LOB_INDEX", "Esta operación no está disponible para un tipo de índice LOB."},
		  
		  // Database Link
		  {"CANNOT_DELETE_DBLINK", "No se puede suprimir un enlace de base de datos en el esquema de otro usuario."},
		  
		  // Java processing one or both of .java or .class disabled for this database
		  {"JAVA_NOT_AVAIL_MSG","La opción Java no está instalada en la base de datos destino, {0} no está disponible."},
		  
		  // Materilaized View Options
		  {"MVIEW_REFRESH", "Refrescar"},
		  {"MVIEW_ANALYZE", "Analizar"},
		  {"MVIEW_TUNE", "Ajustar"},
		  {"MVIEW_EXPLAIN", "Explicar Vista Materializada"},
		  {"EXPLAIN_REWRITE","Explicar/Reescribir"},


		  {"OBJECT_TIMEOUT_MSG", "La Consola de Enterprise Manager ha estado inactiva durante 15 minutos mientras se realizaba una operación de gestión de base de datos. Como resultado, debe reiniciar la operación."},
		  {"SESSION_TIMEOUT_ERRORMSG", "Se ha producido un error al procesar esta solicitud. Compruebe el archivo log emoms.log para obtener un rastreo de pila completo."}, 

		  /**
		   * Labels for spatial index wizard pages
		   */
		  {"SPATIAL","Espacial"},
		  {"SPATIAL_NO_DIMS_TO_INDEX","Número de Dimensiones a Indexar"},
 		  {"SPATIAL_GEODETIC_NO_DIMS_TO_INDEX","2"},
		  {"SPATIAL_GEOMETRY_TYPE","Tipo de Geometría"},
		  {"SPATIAL_FREE_SLOTS_IN_INDEX","Ranuras Libres en Árbol de Índice (%)"},
		  {"SPATIAL_WORK_TABLESPACE","Tablespace de Trabajo"},
		  

		  // XML Database 
		   {"XDBRESOURCE", "Recurso de la Base de Datos XML"},
		   {"XMLSCHEMA", "Esquema XML"},
		   {"XMLTABLE", "Tabla de Tipo XML"},
		   {"XMLCOLUMN", "Columna de Tipo XML"},
		   {"XMLVIEW", "Vista de Tipo XML"},
		   {"XDBACL", "Archivo ACL de Base de Datos XML"},
		   
		   {"XDBRESOURCES", "Recursos de la Base de Datos XML"},
           {"XMLSCHEMAS", "Esquemas XML"},
		   {"XMLTABLES", "Tablas de Tipo XML"},
		   {"XMLCOLUMNS", "Columnas de Tipo XML"},
		   {"XMLVIEWS", "Vistas de Tipo XML"},
		   {"XDBACLS", "Archivos ACL de Base de Datos XML"},
		   
		   {"XML_SCHEMA_URL", "URL del Esquema XML"},
		   {"XDB_RES_NAME", "Nombre del Recurso"},
		   {"XDB_RES_TYPE", "Tipo de Recurso"},
		   {"XML_SCH_OWNER", "Propietario del Esquema XML"},
		   {"ELEM_NAME", "Nombre de Elemento"},
		   {"STORAGE_TYPE", "Tipo de Almacenamiento"},
		   {"XDBACL_FILENAME", "Nombre de Archivo ACL"},
		   {"XML_SCHEMA_PUBLIC", "Público"},
		   
		   // XML DB wizard labels
		   {"CREATE_XMLSCHEMA", "Crear Esquema XML"},
		   {"CREATE_XDBRESOURCE", "Crear Recurso de la Base de Datos XML"},

		  // Limiting row set messages
		  {"LRS_REFINE", "Sólo se recuperan {0} filas. Utilice \"Buscar\" para refinar la lista."},
		  {"LRS_SORTING_REFINE", "Sólo se recuperan {0} filas. La ordenación se realiza entre ellas. Utilice \"Buscar\" para refinar la lista."},
 		  
 		  {"XML_DATABASE_MAINPAGE", "Base de Datos XML"}, 
 		  {"XML_CONFIG_MAINPAGE", "Configuración XDB"},

 		  // Audit Vault
 		  {"AUDIT", "Auditoría"},
 		  {"AUDIT_ITEM", "Elemento de Auditoría"},
 		  {"AUDIT_ITEMS", "elementos de auditoría"},

		  {"INVALID_OBJECTS_HDR","Objetos no Válidos: {0}"},
		  {"INVALID_OBJECTS_COUNT","Recuento de Objetos No Válidos: {0}"},
		  
		  {"VIEW_PRIVILEGE_SUMMARY","Esta tabla muestra la lista de usuarios y sus privilegios"},
		  {"SELECT_AVAILABLE_SUMMARY","Esta tabla muestra la lista de usuarios que se pueden agregar a la lista de usuarios con privilegios de cualquier objeto de directorio"},
		  {"SELECT_SHORTDESC","Seleccione uno o más usuarios"},
		  
		  {"ALLOCATED_SIZE", "Tamaño Asignado (MB)"},
		  {"ALLOCATED_SPACE_USED", "Espacio Usado (MB)"},
		  {"ALLOCATED_SPACE_USED_PCT", "Espacio Asignado Usado (%)"},
		  {"ALLOCATED_FREE_SPACE", "Espacio Libre Asignado (MB)"},
		 
	};
}
