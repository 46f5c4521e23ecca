/*
 * Supplies the Spanish text for the screens, errors and job summaries of a tool that generates and
 * integrates transportable tablespace sets, as key/value pairs in a ResourceBundle. The lookup
 * machinery comes from ListResourceBundle, which calls getContents once, on the first key request,
 * and loads every row into an internal map. Later lookups read only that map, so the table is read
 * once per bundle instance. Callers reach it through ResourceBundle.getBundle with a Spanish
 * locale, where the "_es" suffix on the class name is what matches the locale.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written here, while getString,
 * getObject and getKeys are inherited. A key missing from this table is looked up in the parent
 * bundle, if the loader set one. If no bundle in the chain has it, MissingResourceException is
 * thrown. Any new key added here should use the same spelling that callers pass, because a lookup
 * matches keys exactly and is case-sensitive.
 */
public class TransportMsg_es extends ListResourceBundle {


/**
 * The inherited lookup code calls this method once and turns its rows into a map. That happens
 * lazily, on the first getString or getObject call. Each row must hold a non-null key and a
 * non-null value, or the load fails with NullPointerException. When a key appears in more than one
 * row, rows are stored in array order, so the later row replaces the earlier one. The later text
 * is then the one every caller sees.
 */
public Object[][] getContents() {
  // Returns the same static array on every call rather than a fresh copy. Any change made to it
  // before the bundle's first lookup would therefore change what the bundle holds.
  return contents;
}

static final Object[][] contents = {

{ "PLUG_OUT",  							"Generar un juego de tablespace transportable"},
{ "PLUG_IN", 								"Integrar un juego de tablespace transportable existente"},
{ "PLUG_OUT_TEXT", 					"Transporta uno o más tablespaces seleccionados de la base de datos origen"},
{ "PLUG_IN_TEXT", 					"Integra uno o más tablespaces en la base de datos destino"},
{ "OVERVIEW",								"Visión General"},
{ "OVERVIEW_MSG_1",					"La función Tablespaces Transportables se puede utilizar para mover un subjuego de una base de datos"+
                    		     " Oracle y conectarlo a otra base de datos Oracle, esencialmente moviendo tablespaces entre las bases de datos."},
{ "OVERVIEW_MSG_2",					"Mover datos con tablespaces transportables es mucho más rápido que realizar una exportación/importación"+
                                " o una descarga/carga de los mismos datos."},
{ "OVERVIEW_MSG_3",					"La función de tablespace transportable es útil en diversos casos, entre los que se incluyen:"},
{ "OVERVIEW_MSG_4",					"- Exportación e importación de particiones en tablas de almacenamiento de datos"},
{ "OVERVIEW_MSG_5",					"- Publicación de datos estructurados en CD"},
{ "OVERVIEW_MSG_6",					"- Copia de varias versiones de sólo lectura de un tablespace en varias bases de datos"},
{ "OVERVIEW_MSG_7",					"- Archivado de datos históricos"},
{ "OVERVIEW_MSG_8",					"- Recuperación point-in-time de tablespace (TSPITR)"},
{ "LOGGED_IN_AS_LABEL", 		"Conectado como"},
{ "SOURCE_PLATFORM",				"Plataforma de Origen"},
{ "TITLE_TRANSPORTABLE_TABLESPACES",
                              "Transportar Tablespaces"},
{ "TITLE_SELECT_TRANSPORT_TABLESPACES",
                              "Generar Tablespaces Transportables: Seleccionar Tablespaces"},
{ "TITLE_AVAILABLE_TABLESPACES",
                              "Generar Tablespaces Transportables: Agregar Tablespaces"},
{ "TITLE_TARGET_CHARACTERISTICS",
                              "Generar Tablespaces Transportables: Características de Destino"},
{ "TITLE_CONVERSION",
                              "Generar Tablespaces Transportables: Conversión"},
{ "TITLE_TRANSPORT_FILES",
                              "Generar Tablespaces Transportables: Archivos"},
{ "TITLE_JOB_SCHEDULE",
                              "Generar Tablespaces Transportables: Planificar"},
{ "TITLE_JOB_REVIEW",
                              "Generar Tablespaces Transportables: Revisar"},
{ "TITLE_CONTAINMENT_PROCESSING",
                              "Generar Tablespaces Transportables: Comprobación de Contención"},
{ "HOST_USER_NAME_ERROR",     "Se debe especificar un nombre de usuario de host."},
{ "HOST_PASSWORD_ERROR",      "Se debe especificar una contraseña de host."},
{ "INCORRECT_PASSWORD_ERROR", "Nombre de usuario o contraseña incorrecta"},
{ "HOST_CREDENTIALS",         "Credenciales de Host"},
{ "HOST_USERNAME",            "Usuario" },
{ "HOST_PASSWORD",            "Contraseña"},
{ "SELECT_TABLESPACES", 			"Seleccionar Tablespaces"},
{ "TARGET_CHARACTERISTICS", 	"Características de Destino"},
{ "CONVERSION", 							"Conversión"},
{ "FILES", 										"Archivos"},
{ "SCHEDULE", 								"Planificar"},
{ "REVIEW", 					        "Revisar"},
{ "SELECT_TABLESPACES_TEXT", "Haga clic en Agregar para seleccionar el juego de tablespaces que desea transportar."},
{ "CONTAINMENT",                                            "Tipo de Contención"},
{ "CONTAINMENT_TEXT",                           	        "El tipo de contención hace referencia a las dependencias de objetos en tablespaces diferentes. El tipo de contención debe ser \"Auto\" como mínimo. La autocontención garantiza que no se hace referencia en los objetos de los tablespaces seleccionados a objetos que no están en los tablespaces seleccionados. La contención completa garantiza la autocontención así como que no hay dependencias en tablespaces que no están en los tablespaces seleccionados de objetos que están en los tablespaces seleccionados. Los tablespaces seleccionados deben cumplir el tipo de contención seleccionado antes de continuar con el siguiente paso. "},
{ "SELF_CONTAINMENT",                                       "Mismo"},
{ "SELF_CONTAINMENT_TEXT",                          "No hay ninguna dependencia que apunte fuera de los tablespaces seleccionados."},
{ "INCLUDE_CONSTRAINTS_CHECK",                              "Incluir Restricciones"},
{ "INCLUDE_CONSTRAINTS_TEXT",                       "Una restricción de integridad referencial apunta a una tabla en un límite definido."},
{ "FULL_CONTAINMENT",                                   "Completo"},
{ "FULL_CONTAINMENT_TEXT",                          "No hay ninguna dependencia que apunte fuera o dentro de los tablespaces seleccionados."},
{ "CHECK_CONTAINMENT_BUTTON",                               "Comprobar Contención"},
{ "CHECK_CONTAINMENT_TEXT",                 "Comprobar si hay alguna dependencia sin realizar la operación de transporte. "},
{ "CONTAINMENT_STATUS",                     "Estado de la Contención"},
{ "CHECK_CONTAINMENT_FAILED",                       "La comprobación de contención ha fallado. \n"+
                                                                "Los tablespaces seleccionados deben cumplir con el tipo de contención seleccionado antes de continuar con el siguiente paso. Resuelva las dependencias que se muestran a continuación y haga clic en Comprobar Contención."},
{ "CHECK_CONTAINMENT_SUCC",  "La comprobación de contención ha terminado correctamente. "+
                                                                                    "Haga clic en Siguiente para continuar."},
{ "TARGET_DATABASE_PLATFORM",                               "Plataforma de Base de Datos Destino"},
{ "TARGET_DATABASE_PLATFORM_TEXT",                          "Si la plataforma de origen es diferente de la plataforma de destino, tal vez necesite convertir "+
                                                                                "los archivos de datos origen al formato de destino. Especifique la "+
                                                                                "plataforma de destino para comprobar la compatibilidad de formato de los archivos de datos."},
{ "TARGET_PLATFORM",                        "Plataforma de Destino"},
{"CONVERSION_SKIP_TEXT",                    "Se saltará el paso de conversión si la plataforma de destino es compatible."},
{ "TARGET_CHARACTER_SET",                     "Juego de Caracteres de Destino"},
{ "TARGET_CHARACTER_SET_TEXT",                          "Para que los tablespaces se integren correctamente en la base de datos destino, las bases de datos "+
                                                                                 "origen y destino deben tener juegos de caracteres compatibles. Especifique el juego de caracteres de "+
                                                                                 "la base de datos destino para comprobar si es compatible."},
{ "TARGET_CHARACTER_SET_CHECK",                                  "Verificar Compatibilidad de Juegos de Caracteres de Destino"},
{ "TARGET_DATABASE_CHARACTER_SET",             "Juego de Caracteres de la Base de Datos Destino"},
{ "TARGET_NATIONAL_CHARACTER_SET",           "Juego de Caracteres Nacional de Destino"},
{ "DATAFILE_FORMAT_CONVERSION",            "Conversión de Formato de Archivo de Datos"},
{ "DATAFILE_FORMAT_CONVERSION_TEXT",   "El formato de archivo de datos no es compatible. Los archivos de datos se deben convertir al "+
                                                                                           "formato de la plataforma de destino. Se necesitan {0} GB adicionales de "+
                                                                                           "espacio en disco en el origen o en el destino para realizar la conversión "+
                                                                                           "de formato del archivo de datos. Puede convertir los archivos de datos en el "+
                                                                                          "origen haciendo clic en el botón Convertir Tablespaces a Formato de Destino."},
{ "CONVERT_TABLESPACES_BUTTON",                               "Convertir Tablespaces a Formato de Destino"},
{ "COL_NAME",                                                       "Nombre"},
{ "COL_SIZE",                                                          "Tamaño (MB)"},
{ "DUMP_FILE_HEADER",                                                                   "Archivo de Volcado"},
{ "DUMP_FILE_TEXT",                                                      "Especifique la ubicación donde se puede generar el archivo de volcado asociado al tablespace transportable."},
{ "DUMP_FILE_DIRECTORY_LABEL",                                    "Directorio de Archivo de Volcado"},

{ "DUMP_FILE_LABEL",                                                            "Nombre de Archivo de Volcado"},
{ "DATAFILE_HEADER",                                                               "Archivos de Datos"},
{ "DATAFILE_TEXT",                                                         "Se necesita una copia de los archivos de datos asociados con los tablespaces seleccionados. Los "+
                                                                                 "tablespaces seleccionados se establecerán como de sólo lectura como parte de la operación "+
                                                                                 "Generar Tablespaces Transportables."},
{ "COPY_DATAFILE_AUTOMATICALLY",                                        "Copiar Archivos de Datos Automáticamente (Recomendado)"},
{ "COPY_DATAFILE_MANUALLY",                                               "Copiar Archivos de Datos Manualmente"},
{ "COPY_DATAFILE_AUTOMATICALLY_TEXT",                                   "Los archivos de datos se copiarán en el directorio de archivos de volcado especificado anteriormente. Esta "+
                                                                                          "operación requiere {0} MB de espacio libre en el disco. Los tablespaces seleccionados se "+
                                                                                         "establecerán como de sólo lectura durante el trabajo."},
{ "COPY_DATAFILE_MANUALLY_TEXT",                                                        "Será responsable de copiar los archivos de datos. Los tablespaces de lectura-escritura se quedarán en "+
                                                                                "modo de sólo lectura cuando termine el trabajo para mantener la consistencia de los archivos "+
                                                                               "de datos con el archivo de volcado. También será responsable de volver a establecer los "+
                                                                               "tablespaces en el modo de sólo lectura después de copiar los archivos de datos."},
{ "CONVERSION_HEADER",                                                                   "Conversión"},
{ "CONVERSION_TEXT",                                               "Los archivos de datos se deben convertir al formato de plataforma de destino. Los archivos de datos se pueden "+
                                                                                                    "convertir en el origen o en el destino. Especifique la ubicación deseada para convertir los archivos de datos."},
{ "DISK_SPACE_ESTIMATE",                                                        "Espacio en Disco Necesario (MB)"},
{ "CONVERSION_AT_SOURCE",                                                       "Convertir en Origen"},
{ "CONVERSION_AT_SOURCE_TEXT",                                       "Se necesitará realizar la conversión posteriormente en la base de datos destino."},
{ "CONVERSION_AT_TARGET",                                              "Conversión en Destino"},
{ "CONVERSION_AT_TARGET_TEXT",    			"Se realizará la conversión como parte del proceso de transporte."},
{ "DATAFILE_LOCATION_HEADER",                                   "Ubicaciones de Archivos de Datos"},
{ "DATAFILE_LOCATION_CONVERT_HEADER",                     "Ubicaciones de Archivos de Datos para Conversión"},
{ "DATAFILE_LOCATION_HEADER_TEXT",                         "Anule las ubicaciones de los archivos de base de datos o edite los nombres de archivos y las ubicaciones a continuación."},
{ "POPULATE_PROMPT",                                                     "Definir Ubicación para Todos los Archivos"},
{ "GO_BUTTON_TEXT",                                                           "Ir"},


/*S - I18N message segment. The segment intends to provide
**    integration strings.
*/
{ "INTEGRATE_TABLESPACES_TEXT", "Un juego de tablespaces transportables consiste en un archivo de volcado de metadatos y uno o más archivos de datos."},
{ "DUMP_FILE_FORMAT_TEXT", "Especifique el nombre de la ruta de acceso completa y el formato del archivo de volcado en la máquina servidor de bases de datos."},
{ "DUMP_FILE_FORMAT_LABEL", "Formato de Archivo de Volcado"},
{ "DUMP_FILE_FORMAT_CHOICE1", "Datapump"},
{ "DUMP_FILE_FORMAT_CHOICE1_TEXT", "Archivo de volcado generado mediante la opción de generación de tablespaces transportables o mediante la utilidad de exportación Datapump introducida en Oracle 10g."},
{ "DUMP_FILE_FORMAT_CHOICE2", "Exportación/Importación Tradicional"},
{ "DUMP_FILE_FORMAT_CHOICE2_TEXT", "Archivo de volcado generado mediante la utilidad de exportación tradicional."},
{ "SPECIFY_DATAFILE_TEXT", "Especifique el nombre de ruta de acceso completa de los archivos de datos asociados al juego de tablespaces transportables. Puede cargar todos los archivos de datos desde un directorio especificado."},
{ "DIRECTORY_NAME_LABEL", "Agregar Varios Archivos"},
{ "ADD_FILES_BUTTON", "Agregar"},
{ "FILES_TO_INCLUDE_HINT", "La siguiente tabla carga archivos desde el directorio especificado. Utilice * como comodín"},
{ "INTEGRATE_CONVERSION_TEXT", "Se ha detectado que los archivos de datos son de otra plataforma. Estos archivos de datos se deben convertir al formato de la máquina host. Especifique las ubicaciones donde debería residir el archivo de datos convertido."},
{ "DATAFILE_COPY_TEXT", "Si los archivos de datos proporcionados en el paso anterior no residen en la ubicación deseada, seleccione la opción Copiar Archivos de Datos y especifique nuevas ubicaciones para los archivos de datos."},
{ "DO_NOT_COPY_DATAFILE", "No Copiar Archivos de Datos"},
{ "DO_NOT_COPY_DATAFILE_TEXT", "Integrar los archivos de datos proporcionados en el paso anterior"},
{ "COPY_DATAFILE", "Copiar Archivos de Datos"},
{ "COPY_DATAFILE_TEXT", "Integrar los archivos de datos proporcionados a continuación"},

{ "TITLE_INTEGRATE_FILES", "Integrar Tablespaces Transportables: Archivos"},
{ "TITLE_INTEGRATE_DATAFILE_DESTINATION", "Integrar Tablespaces Transportables: Destino de Archivo de Datos"},
{ "TITLE_INTEGRATE_OPTIONS", "Integrar Tablespaces Transportables: Opciones"},
{ "TITLE_INTEGRATE_JOB_SCHEDULE", "Integrar Tablespaces Transportables: Planificar"},
{ "TITLE_INTEGRATE_JOB_REVIEW", "Integrar Tablespaces Transportables: Revisar"},
{ "TITLE_INTEGRATE_READ_PROCESSING", "Integrar Tablespaces Transportables: Lectura de Archivos de Datos"},
{ "OPTIONS", "Opciones"},
{ "DATAFILE_DESTINATION", "Destino de Archivo de Datos"},
/*E - I18N message segment*/


{ "NO_ITEMS_FOUND", "No se ha encontrado ningún elemento"},
{ "RE_MAP_SCHEMAS_HEADER", "Volver a Asignar Esquemas"},
{ "NO_SCHEMAS_SELECTED", "No se ha seleccionado ningún esquema"},
{ "NO_SOURCE_SCHEMAS_PRESENT", "No hay ningún esquema de origen presente para volver a asignarlo."},
{ "RE_MAP_SCHEMAS_TEXT", "Puede transportar datos de un esquema a otro diferente."},
{ "READ_WRITE_HEADER", "Convertir Tablespaces Transportables en Lectura/Escritura"},
{ "READ_WRITE_CHECK", "Poner Tablespaces Transportables en Modo Lectura/Escritura"},
{ "DATAFILE_NAME", "Nombre de Archivo de Datos"},
{ "NEW_DATAFILE_NAME", "Nuevo Nombre de Archivo de Datos"},
{ "TABLESPACE", "Tablespace"},
{ "SUMMARY", "Resumen"},
{ "DATAFILES_BEING_READ",	"Se están leyendo los archivos de datos."},
{ "CHECK_CONTAINMENT_BEING_MADE", "Se está realizando la comprobación de contención en los tablespaces seleccionados."},
{ "ERROR_CONTAINMENT_FAILED_TITLE", "Fallo de Comprobación de Contención"},

{ "SQL_EXCEPTION_ERR", "Transportar Tablespace: Excepción SQL"},
{ "INTERNAL_ERR" , "Transportar Tablespace: Error Interno"},
{ "SUBMIT_FAIL", "Objeto bean de tts no válido. Fallo al enviar."},
{ "ERROR_READ_IN_PROGRESS_TITLE" ,  "Lectura de Archivo de Datos en Curso."},
{ "ERROR_READ_IN_PROGRESS_MSG" , "Ya se están leyendo los archivos de datos. Espere a que la operación termine y vuelva a intentarlo."},
{ "ERROR_CONTAINMENT_IN_PROGRESS_TITLE" ,  "Comprobación de Contención de Tablespace en Curso."},
{ "ERROR_CONTAINMENT_IN_PROGRESS_MSG" , "Se está comprobando la contención de los tablespaces. Espere a que la operación termine y vuelva a intentarlo."},
{ "ERROR_READ_FAILED_TITLE" ,  "Fallo al leer el archivo de volcado y/o los archivos de datos."},

{ "ERROR_CHOOSE_CONVERT_AT_SOURCE", "Seleccione la opción 'Convertir en Origen' antes de definir ubicaciones para los archivos de datos."},

{ "VALIDATE_NO_DUMPFILE_EXIST", "El archivo de volcado {0} no existe."},
{ "VALIDATE_ERROR_NOT_PRIVILEGED_USER", "El usuario de host especificado no es miembro del grupo de DBA del sistema operativo. El usuario de host debe ser miembro del grupo de DBA ya que el usuario de base de datos no tiene el rol SYSDBA."},
{ "VALIDATE_ERROR_NO_TABLESPACES", "No se ha seleccionado ningún tablespace."},
{ "VALIDATE_ERROR_TABLESPACES_OFFLINE", "Tablespaces offline: ${0}."},
{ "VALIDATE_ERROR_NO_FILES", "No se ha especificado ningún archivo."},
{ "VALIDATE_ERROR_NO_DIR", "No se ha especificado un directorio para {0}."},
{ "VALIDATE_ERROR_NO_FILENAME", "No se ha especificado un nombre de archivo para {0}."},
{ "VALIDATE_ERROR_NO_DISKSPACE", "No hay suficiente espacio en disco. Necesario: {0}, Disponible: {1}, Archivos de Violación {2}"},
{ "VALIDATE_ERROR_DIRS_NOT_EXIST", "Los directorios {0} no existen."},
{ "VALIDATE_ERROR_CANNOT_CREATE_FILE", "El usuario no tiene permisos para crear archivos en {0}."},
{ "VALIDATE_ERROR_NO_DUMPFILE", "No se ha especificado el nombre del archivo de volcado."},
{ "VALIDATE_ERROR_NO_DUMPDIR", "No se ha especificado ningún directorio de volcado."},
{ "VALIDATE_ERROR_DUMPFILE_EXISTS", "El archivo de volcado {0} ya existe."},
{ "VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "No se ha especificado un nombre de archivo para {0}."},
{ "VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "No se ha especificado un nombre de archivo para {0}."},
{ "VALIDATE_NO_DUMPFILE_READ_PERMISSION", "El usuario no tiene permiso para leer el archivo de volcado {0}."},
{ "VALIDATE_NO_DUMPFILE_READ_PERMISSION", "El usuario no tiene permiso para leer el archivo de volcado: {0}."},
{ "VALIDATE_NO_DATAFILE_EXIST", "El archivo de datos no existe: {0}."},
{ "VALIDATE_NO_DATAFILE_READ_PERMISSION", "El usuario no tiene permisos para leer archivos de datos {0}."},
{ "VALIDATE_ERROR_NO_DISKGROUP", "No se ha especificado ningún nombre de grupo de discos."},
{ "VALIDATE_ERROR_NO_DISKGROUP_EXIST", "El grupo de discos {0} no existe."},
{ "VALIDATE_ERROR_SCHEMAS_NOT_EXIST", "Los esquemas {0} no existen. Cree los esquemas o reasigne esquemas."},
{ "VALIDATE_ERROR_TS_ALREADY_EXIST", "Los tablespaces {0} ya existen en la base de datos."},
{ "VALIDATE_ERROR_NO_CREATE_DIR_PRIV", "El usuario {0} no tiene el privilegio ''CREATE ANY DIRECTORY''. Otorgue estos privilegios al usuario y vuelva a intentar la operación."},
{ "VALIDATE_ERROR_NO_EXPORT_FULL_DB_PRIV", "El usuario {0} no tiene el privilegio ''EXP_FULL_DATABASE''. Otorgue este privilegio al usuario y vuelva a intentar la operación."},
{ "VALIDATE_ERROR_NO_DUMPDIR", "No se ha especificado ningún directorio de volcado."},
{ "VALIDATE_ERROR_NO_IMPORT_FULL_DB_PRIV", "El usuario {0} no tiene el privilegio ''IMP_FULL_DATABASE''. Otorgue este privilegio al usuario y vuelva a intentar la operación."},
{ "VALIDATE_NO_DB_CACHE_SIZE", "Los archivos de datos contienen tamaños de bloque no por defecto. Defina {0} parámetros."},

{ "WARNING_TITLE_TEXT", "Generar Tablespaces Transportables: Advertencia"},
{ "WARNING_TITLE_TEXT_INTEGRATE", "Integrar Tablespaces Transportables: Advertencia"},
{ "CREATE_DIRECTORY_TEXT", "Los directorios {0} no existen. ¿Desea que EM cree el directorio? Los directorios se crearán después de ejecutar el trabajo."},
{ "YES", "Sí"},
{ "NO", "No"},
{ "DUMPFILE_READ_ERROR", "Error de lectura del archivo de volcado: {0}"},


{"GenerateTTS_ts_list", "Transportar Tablespaces"},
{"GenerateTTS_db_username", "Usuario de Base de Datos"},
{"GenerateTTS_job_name", "Nombre del Trabajo"},
{"GenerateTTS_db_role_suffix", "Rol de Base de Datos"},
{"GenerateTTS_host_username", "Usuario"},
{"GenerateTTS_from_platform", "Plataforma de Origen"},
{"GenerateTTS_to_platform", "Plataforma de Destino"},
{"GenerateTTS_is_rac", "Base de Datos RAC"},
{"GenerateTTS_oracle_home", "Directorio Raíz de Oracle"},
{"GenerateTTS_oracle_sid", "SID de Oracle"},

{"IntegrateTTS_df_list", "Archivos de Datos de Transporte"},
{"IntegrateTTS_ts_list", "Tablespaces"},
{"IntegrateTTS_db_username", "Usuario de Base de Datos"},
{"IntegrateTTS_job_name", "Nombre del Trabajo"},
{"IntegrateTTS_db_role_suffix", "Rol de Base de Datos"},
{"IntegrateTTS_host_username", "Usuario"},
{"IntegrateTTS_from_platform", "Plataforma de Origen"},
{"IntegrateTTS_to_platform", "Plataforma de Destino"},
{"IntegrateTTS_is_rac", "Base de Datos RAC"},
{"IntegrateTTS_oracle_home", "Directorio Raíz de Oracle"},
{"IntegrateTTS_oracle_sid", "SID de Oracle"},
{"DATABASE_CREDENTIALS", "Credenciales de Base de Datos"},
{"HOST_USER_NAME", "Usuario de Host"},
{"HOST_PASSWD", "Contraseña de Host"},
{"TABLESPACES", "Tablespaces"},
{"DISKSPACE_VIOLATION", "Violación de Espacio de Disco:"},
{"PERMISSION", "Permiso:"},
{"DISKGROUP", "Grupo de Discos"},
{"DIRECTORY_PRIVELEGE", "Privilegio del Directorio"},
{"EXPORT_PRIVELEGE", "Privilegio de Exportación"},
{"IMPORT_PRIVELEGE", "Privilegio de Importación"},
{"DESTINATION_SCHEMA", "Esquema de Destino"}
};

}
