/*
 * Supplies Spanish text for a Streams setup wizard as key/value pairs that the
 * java.util.ResourceBundle machinery looks up by key. ResourceBundle.getBundle picks this class
 * for a Spanish locale by its _es suffix on the base name
 * oracle.sysman.db.rsc.streams.StrmSetupMsg, and a bundle with that base name, if one is loaded,
 * becomes its parent for keys missing here. The keys run in page order: overview, source and
 * destination database credentials, replication method and processes, object selection, review and
 * script saving, directory objects, then validation and summary messages. Callers only read
 * strings; nothing here holds per-request state.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * A subclass of ListResourceBundle needs only getContents; the superclass builds the lookup table,
 * answers handleGetObject and getKeys, and falls back to the parent bundle. Lookup is by exact,
 * case-sensitive key, so SAU and sau are different keys. A key found neither here nor in any
 * parent makes getString or getObject throw MissingResourceException. Since every value below is a
 * String, getString succeeds for each key listed, with no ClassCastException. The class holds no
 * instance fields, so one loaded instance can serve every caller of that locale.
 */
public class StrmSetupMsg_es extends ListResourceBundle
{
  /**
   * Each row must have exactly two elements, the String key first and its value second;
   * ListResourceBundle throws NullPointerException while loading if either is null. Values come
   * back exactly as written, including leading spaces and dashes such as "  - " or " -- " used for
   * list-like lines, and \" escapes that give literal double quotes. Entries such as
   * CREATE_SOURCE_ADMIN hold {0} and {1} in java.text.MessageFormat pattern form; passed to
   * MessageFormat.format with a schema name and a database name, {0} gets the first argument and
   * {1} the second. Some values, like the Setup.sql file names, are not translated and are
   * returned as is.
   */
  static final Object[][] contents =
  {
    { "SRC_HOST_USER", "Usuario de Host" }

    , { "SRC_HOST_PWD", "Contraseña de Host" } 
    , { "DEST_HOST_USER", "Usuario de Host" } 
    , { "DEST_HOST_PWD", "Contraseña de Host" } 
    , { "SRC_HOST_CREDS_TIP", "Credenciales de Host de la Base de Datos Origen" }
    , { "DEST_HOST_CREDS_TIP", "Credenciales de Host de la Base de Datos Destino" }
    , { "SRC_DB", "Base de Datos Origen" }
    , { "DEST_DB", "Base de Datos Destino" } 
    , { "CONFIG_REPLN", "Configurar Replicación" } 
    , { "OBJ_SEL", "Selección de Objetos" } 
    , { "REVIEW", "Revisar" }
 	, { "CSSD", "Configurar Streams: Base de Datos Origen" }
	, { "SPECIFY", "Especifique las credenciales del Administrador de Streams para la base de datos origen." }
 	, { "STRM_ADMIN", "Administrador de Streams" }
	, { "PASSWORD", "Contraseña" }
    , { "OVERVIEW", "Visión General" }
	, { "CANCEL", "Cancelar" }
	, { "NEXT", "Siguiente"}
	, { "CREATE_STRM_ADMIN", "Crear Administrador de Streams" }
	, { "OVERVIEW_STR1", "Oracle Streams activa la propagación y la gestión de datos, transacciones y eventos en un flujo de datos, ya sea en una base de datos o de una base de datos a otra. Este asistente permite configurar Streams entre dos bases de datos." }
	, { "OVERVIEW_STR2", "  - Seleccione la base de datos origen y la base de datos destino" }
	, {	"OVERVIEW_STR3", "  - Especifique valores de parámetros" } 
	, { "OVERVIEW_STR4", "  - Seleccione los objetos que se van a replicar" } 
	, { "CONFIG_PROBLEM",  "Problema en la configuración de la base de datos" } 
	, { "CONFIG_PROBLEM_MSG", "La configuración de Streams necesita que la base de datos se ejecute en modo ARCHIVELOG. La base de datos está actualmente en modo NOARCHIVELOG. Se recomienda modificar este valor desde la página inicial de la base de datos y volver a ejecutar este asistente." }
	, { "STRM_CONFIG_WIZ",  "Asistente de Configuración de Streams" }
    , { "CREATE_USER", "create_user" }
	, { "SDB_CSA", "Base de Datos Origen: Crear Administrador de Streams"}
	, { "DDB_CSA", "Base de Datos Destino: Crear Administrador de Streams"}
	, { "SDB_CSA_MESG", "Se creará la cuenta de administrador de Streams con los siguientes privilegios: privilegio de sistema RESTRICTED SESSION, privilegios para poner eventos en cola y eliminarlos de cualquier cola, privilegios para gestionar cualquier cola, privilegios para crear, modificar y ejecutar juegos de reglas, reglas y contextos de evaluación en el propio esquema del usuario y en otros esquemas. El usuario DBA para crear el administrador de Streams debería ser un administrador ya existente con privilegios SYSDBA. "}
	, { "SAU", "Usuario Administrador de Streams" }
	, { "SAP", "Contraseña del Administrador de Streams" }
	, { "SYS_USER", "Usuario DBA" }
	, { "SYS_PWD", "Contraseña de DBA" }
	, { "OK", "Aceptar" }
	, { "CONF", "El usuario administrador de Streams se creará al terminar este asistente" }
	, { "CREATE_SRC_ADMIN", "Crear Administrador de Streams en Base de Datos Origen" }
	, { "NO_PRIV_MSG", "El usuario DBA especificado no es un usuario con privilegios" }
	, { "CSDD", "Configurar Streams: Base de Datos Destino" }
	, { "BACK", "Atrás" }
	, { "SELECT_DB_MSG", "Esta página muestra la lista de todas las bases de datos destino. Seleccione la base de datos destino y especifique las credenciales del administrador de Streams." }
	, { "DB", "Base de Datos" }
	, { "DBC_MESG", "En esta página puede especificar la base de datos destino con la que desea configurar Streams. Si desea crear un administrador de Streams, haga clic en el botón Crear Administrador de Streams."}
	, { "DBC_TIP", "La creación de un administrador de Streams necesita información de la base de datos destino. Es obligatorio proporcionar esta información antes de crear un administrador de Streams."}
	, { "HOST", "Nombre del Host" } 
	, { "PORT", "Puerto"  } 
	, { "PORT_ERROR", "El puerto debe ser un número válido." }
	, { "SID", "SID"}
	, { "SERVICE_NAME", "Nombre del Servicio" }
	, { "SIDSER", "SID o Nombre de Servicio" }
	, { "WRONGCREDS", "Credenciales de host no válidas" }
	, { "WRONGCREDSMSG", "Nombre de usuario/contraseña no válidos para el host remoto" }
	, { "NOCREDS", "Faltan credenciales" }
	, { "NOCREDSMSG", "Los campos Usuario o Contraseña del Administrador de Streams no pueden estar en blanco" }
	, { "NOPWD", "La contraseña del administrador de Streams no puede estar en blanco" }
	, { "NOINPUT", "Falta información" }
	, { "NOINPUTMSG", "Los campos de entrada no pueden estar en blanco" }
	, { "CSCR", "Configurar Streams: Configurar Replicación" }
	, { "REPLN", "Replicación" }
	, { "REPTEXT", "Seleccione un método de replicación. El paso siguiente permite especificar esquemas, tablas y cláusulas WHERE. Sólo se pueden replicar tablas con claves primarias."}
	, { "GRULE", "Regla Global" }
	, { "SRULE", "Regla de Esquema" }
	, { "TRULE", "Regla de Tabla" }
	, { "GRULETIP", "Especifique los esquemas y las tablas que se van a excluir" }
	, { "SRULETIP", "Especifique los esquemas que se van a incluir y las tablas que se van a excluir" }
	, { "TRULETIP", "Especifique las tablas que se van a incluir o una cláusula WHERE para incluir un subjuego de una tabla" }
	, { "SUBRULE", "Regla de Subjuego (Especifique una cláusula WHERE para incluir un subjuego de una tabla)" }
	, { "REPTIP", "La replicación se determina mediante un \"juego de reglas positivas\" (lo que se va a incluir) y un \"juego de reglas negativas\" (lo que se va a excluir). Las opciones anteriores representan las opciones de configuración más comunes. Si es necesario, los juegos de reglas positivas y negativas se pueden editar directamente después de terminar el proceso de configuración de Streams."}
	, { "PROCESS", "Procesos" } 
	, { "PROTEXT", "Seleccione un proceso de Streams existente o especifique un nombre nuevo para crear un proceso de Streams. El proceso de captura y la propagación se ejecutan en la base de datos origen y el proceso de aplicación se ejecuta en la base de datos destino seleccionada en el paso anterior."} 
	, { "CPN", "Nombre de Captura" }
	, { "PPN", "Nombre de Propagación" }
	, { "APN", "Nombre de Aplicación" }
	, { "PN", "Nombre del Proceso" }
	, { "OWNER", "Propietario" }
	, { "OPTIONS", "Opciones" } 
	, { "DML", "Capturar, Propagar y Aplicar Cambios de Lenguaje de Manipulación de Datos (DML)" }
	, { "DDL", "Capturar, Propagar y Aplicar Cambios de Lenguaje de Definición de Datos (DDL)" }
	, { "COPY", "Copiar Datos Existentes en Base de Datos Destino como Parte de la Configuración" }
	, { "DMLMSG", " - Capturar, Propagar y Aplicar Cambios de Lenguaje de Manipulación de Datos (DML)"} 
	, { "DDLMSG", " - Capturar, Propagar y Aplicar Cambios de Lenguaje de Definición de Datos (DDL)"} 
	, { "COPYMSG", " - Copiar Datos Existentes en Base de Datos Destino como Parte de la Configuración"} 
	, { "SSP", "Seleccionar Proceso de Streams" }
	, { "SP", "Seleccionar Proceso" }
	, { "SELECT", "Seleccionar" }
	, { "NO_ITEMS_FOUND", "No se ha encontrado ningún elemento." }
	, { "PSUMM", "Esta tabla muestra la lista de procesos de Streams." } 
	, { "GLOBAL", "Global" }
	, { "SCHEMA", "Esquema" }
	, { "TABLE", "Tabla" }
	, { "SUBSET", "Subjuego" }
	, { "PERROR", "Faltan Nombres de Procesos" }
	, { "PERRORMSG", "Seleccione un proceso existente. Si no hay ningún proceso disponible, proporcione un nombre para el proceso que se creará al terminar el asistente."}
	, { "RERROR", "Falta el Método de Replicación" }
	, { "RERRORMSG", "Seleccione un método de replicación de la siguiente lista de métodos disponibles."}
	, { "CSOS", "Configurar Streams: Selección de Objetos" }
	, { "CSOSMSG", "La replicación se configurará para toda la base de datos. Para especificar que la replicación no se configure en esquemas concretos, agréguelos a la siguiente tabla."}
	, { "EXLSCHM", "Excluir Esquemas" } 
	, { "EXLSCHMMSG", "Se capturará la base de datos completa excepto los esquemas de la lista." }
	, { "ESCHM", "Excluir Esquema" }
	, { "REMOVE", "Eliminar" }
	, { "ADD5", "Agregar 5 Filas Más" }
	, { "EXLTABLE", "Excluir Tablas" } 
	,{ "EXLTABLEMSG", "Para excluir determinadas tablas de los esquemas que se configurarán para la replicación, haga clic en el botón Excluir Tablas. Esto permitirá excluir tablas de los esquemas que no aparecen en la tabla anterior." }
	, { "OSET", "Selección de Objetos: Excluir Tablas" }
	, { "EXTTABMSG", "Para especificar que no se debe configurar la replicación para una tabla, agregue la tabla a la siguiente lista." }
	, { "EXTTABL", "Excluir Tabla" }
	, { "SELTABLE", "Seleccionar Tabla" }
	, { "CSR", "Configurar Streams: Revisar" }
	, { "CSRMESG", "Esta página muestra el resumen de las acciones que se realizarán al terminar este asistente." }
	, { "SS", "Guardar Archivos de Comandos" }
	, { "FINISH", "Terminar" }
	, { "INCSCHM", "Incluir Esquemas" } 
	, { "INCSCHMMSG", "Se capturarán todos los esquemas que aparecen en la siguiente tabla." } 							
	, { "EXTTABLEMESG", "Para excluir determinadas tablas de los esquemas en los que se configurará la replicación, haga clic en el botón Excluir Tablas. Esto permitirá excluir determinadas tablas de los esquemas que aparecen en la tabla anterior." }
	, { "SCHEMAMESG", "Para especificar que se configure la replicación para un esquema, agregue dicho esquema a la siguiente tabla." } 
	, { "INCTABLEPAGEMESG", "Para especificar que se configure la replicación para una tabla, agregue dicha tabla a la siguiente tabla." }
	, { "INCTABLE", "Incluir Tablas" }
	, { "INCTABLEMESG", "Se capturarán todas las tablas que aparecen en la tabla siguiente. Se configurará la replicación de tablas para las tablas que no tienen una condición de subjuego; se configurará la replicación de subjuego para las tablas que tienen una condición de subjuego." }
	, { "SUBSETTABLE", "Tablas de Subjuego" }
	, { "SUBSETTABLEMESG", "Para especificar que la replicación se configure para un subjuego de una tabla, haga clic en el botón Tablas de Subjuego. Al hacer clic en el botón Tablas de Subjuego puede especificar una condición de subjuego para tablas específicas. En este caso, la replicación de tablas se configura para las tablas que no tienen una condición de subjuego; la replicación del subjuego se configura para las tablas que tienen una condición de subjuego." }
	, { "OSST", "Selección de Objeto: Tablas de Subjuego" }
	, { "SSPAGEMSG", " La replicación de tablas se configura para las tablas que no tienen una condición de subjuego; la replicación del subjuego se configura para las tablas que tienen una condición de subjuego. Si especifica una condición de subjuego para una tabla, la replicación se configura sólo para el subjuego de la tabla que cumple la condición." }
	, { "SUB_COND", "Condición de Subjuego" }
	, { "RSS", "Revisar: Guardar Archivos de Comandos" }
	, { "SAVE_SCRIPTS", "Guardar Archivos de Comandos" } 
	,{ "SAVE_SCRIPTS_MSG", "Haga clic en el botón Guardar para guardar los archivos de comandos en la máquina local desde la que accede a Enterprise Manager. " } 
	,{ "SS1", "La funcionalidad que proporcionan los archivos de comandos se describe a continuación: " } 
	,{ "SS2", "El archivo de comandos de configuración permite crear el administrador de Streams si no existe uno, además de asociar reglas a los procesos seleccionados. " } 
	,{ "SS3", "El archivo de comandos de inicio inicia el proceso de captura en la base de datos origen y el proceso de aplicación en la base de datos destino. " } 
	,{ "SS4", "El archivo de comandos de exportación/importación instancia los objetos en la base de datos. " } 
	,{ "SSS", "Archivo de Comandos de Configuración de Streams" } 
	,{ "PSS", "Archivo de Comandos de Inicio de Proceso" } 
	,{ "EIS", "Archivo de Comandos de Exportación/Importación" } 
	,{ "UN", "Usuario" } 
	,{ "PWD", "Contraseña" } 
	,{ "UPHINT", "Proporcione las credenciales del sistema operativo para guardar los archivos de comandos en el host remoto" } 
	,{ "SAVE", "Guardar" } 
	,{ "SETUPSQL", "SQL de Configuración" } 
	,{ "STARTUPSQL", "SQL de Inicio" } 
	,{ "EXPIMPBAT", "Archivo de Comandos de Exportación/Importación" } 
	,{ "SETUPFILE", "Setup.sql" } 
	,{ "STARTUPFILE", "Startup.sql" } 
	,{ "EXPIMPFILE", "Export_Import.sql" } 
	,{ "DOBJ", "Objeto de Directorio" } 
	, { "DPATH", "Ruta de Acceso de Directorio"}
	,{ "DOBJS", "Objetos de Directorio" } 
	,{ "DOBJMESG", "Especifique un objeto de directorio en la base de datos origen para almacenar el archivo de volcado de exportación de pump de datos generado y un objeto de directorio en la base de datos destino para almacenar el archivo de volcado de importación de pump de datos y los archivos log generados. Debe tener privilegios de \"Lectura\" y \"Escritura\" en estos objetos de directorio." } 
	,{ "DON", "Nombre de Objeto de Directorio" } 
	,{ "DOP", "Ruta de Acceso de Objeto de Directorio" } 
	,{ "DIROBJ_MESG", "Especifique un nombre y una ruta de acceso física al directorio en el servidor. Se creará inmediatamente al hacer clic en Aceptar." } 
	, { "CREATE_DIROBJ", "Crear Objeto de Directorio"}
	, { "CONF_DIROBJ", "Configurar Replicación: Crear Objeto de Directorio"}
	,{ "HOST_UN", "Usuario de Host" } 
	,{ "HOST_PWD", "Contraseña de Host" } 
	,{ "HOST_CREDS", "Credenciales de Host" } 
	,{ "HOST_TIP", "Credenciales de host de la máquina que está ejecutando la base de datos origen" } 
	,{ "CONF_MESG", "Se ha ejecutado un trabajo para configurar Streams. El estado del trabajo se puede controlar haciendo clic en el identificador de ejecución. " } 
	,{ "CONFIRMATION", "Confirmación" }
	, { "DIROBJTIP", "Sólo se necesitan objetos de directorio cuando la opción \"Copiar Datos Existentes en Base de Datos Destino como Parte de la Configuración\" está seleccionada en la cabecera \"Opciones\" siguiente."} 
	, { "CDO", "Crear Objeto de Directorio"}
	, { "NO_TARGET_MESG", "Este asistente necesita que las bases de datos origen y destino se configuren como destinos en el modo Enterprise Manager Grid Control. Se recomienda configurar la base de datos destino necesaria como destino y volver a configurar Streams." }
	, { "ERROR", "Error" }
	, { "NO_HOST_CREDS", "Las credenciales del host no pueden estar en blanco." } 
	, { "NO_SYS_CREDS", "El nombre de usuario y/o la contraseña de DBA no pueden estar en blanco." } 
	, { "OUT_TABLES_ERROR", "Puede excluir tablas sólo de los esquemas que ha seleccionado en la pantalla anterior. "} 
	, { "IN_TABLES_ERROR", "Puede excluir tablas sólo de los esquemas que no haya seleccionado en la pantalla anterior. "} 
	, { "CREATE_SOURCE_ADMIN", "  - Crear el administrador de Streams \"{0}\" en la base de datos origen \"{1}\"." } 
	, { "CREATE_DEST_ADMIN", "  - Crear el administrador de Streams \"{0}\" en la base de datos destino \"{1}\"." }
	, { "CONFIGURE_REPLICATION", "  - Configurar Replicación de \"{0}\"." }
	, { "EXCLUDE_SCHEMAS", " -- Excluir los siguientes esquemas \"{0}\"." }
	, { "EXCLUDE_TABLES", " -- Excluir las siguientes tablas \"{0}\"." }
	, { "INCLUDE_SCHEMAS", " -- Incluir los siguientes esquemas \"{0}\"." }
	, { "INCLUDE_TABLES", " -- Incluir las siguientes tablas \"{0}\"." }
	, { "CHOSEN_STEP", "Ha seleccionado realizar lo siguiente: " }
	, { "SRC_QUEUE", "Cola de Origen" } 
	, { "SRC_QUEUE_OWNER", "Propietario de la Cola de Origen" } 
	, { "DEST_QUEUE", "Cola de Destino" } 
	, { "DEST_QUEUE_OWNER", "Propietario de la Cola de Destino" } 
	, { "QUEUE", "Cola" } 
	, { "QUEUE_OWNER", "Propietario de la Cola" } 
	, { "MISSING_RELATIONSHIP", "Los procesos de captura, propagación y aplicación seleccionados no utilizan las mismas colas. Se recomienda y se considera una buena práctica que varios procesos de captura no pongan mensajes en la misma cola. Por tanto, seleccione procesos que compartan la misma cola. " } 
	, { "MISSING_DIROBJ", "Los objetos de directorio de origen y directorio de destino no pueden estar en blanco." } 
	, { "NO_SCHEMA_MESG", "Ha seleccionado replicar los esquemas en el paso 3. Esto requiere que seleccione uno o más esquemas para continuar." } 
	, { "NO_TABLE_MESG", "Ha seleccionado replicar las tablas en el paso 3. Esto requiere que seleccione una o más tablas para continuar." } 
	, { "INVALID_STRM_ADMIN", "Hay un problema con la información de conexión del destino. Se puede deber a que las credenciales del host y/o del administrador de Streams no son válidas. "} 
	, { "NO_HOST", "El nombre del host no puede estar en blanco"} 
	, { "NO_PORT", "El puerto no puede estar en blanco"} 
	, { "NO_SID", "El SID o el nombre de servicio no puede estar en blanco"} 
	, { "INVALID_PORT", "El puerto debe ser un entero positivo válido." } 
  };
  /**
   * Returns the shared static array itself on every call, not a copy. ListResourceBundle calls
   * this once, when the first key is looked up, and copies the rows into its own map. Changes made
   * to the array after that point do not reach lookups on an already loaded bundle. If a key
   * appeared twice, the row read later would replace the earlier one in that map. Because
   * ResourceBundle.getBundle caches loaded bundles, this method normally runs only once for each
   * class loader and locale.
   */
  public Object[][] getContents() { return contents; }
}
