/*
 * Supplies the Spanish-language text for the tablespace replication wizard as a
 * java.util.ListResourceBundle. The key names follow the "_es" suffix convention, so
 * ResourceBundle.getBundle can select this class for a Spanish locale. The bundle holds only the
 * static contents table, and getContents hands that table to the ListResourceBundle superclass,
 * which turns it into its key lookup. Callers then read entries through the inherited getString or
 * getObject methods. These include screen titles, field labels, tips, overview steps and
 * validation messages, some of which carry a {0} placeholder for a value filled in at run time.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Nothing here overrides lookup, so handleGetObject and getKeys come from ListResourceBundle and
 * work only from what getContents returns. A key that is absent here raises
 * MissingResourceException unless a parent bundle, chained in by ResourceBundle.getBundle,
 * supplies it.
 */
public class TTSMsg_es extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor. Removing this constructor or making it non-public would stop the bundle from
     * loading for Spanish locales.
     */
    public TTSMsg_es() {
    }

    /**
     * ListResourceBundle calls this when it builds its lookup map, not on every getString, so
     * later changes to the array may go unnoticed once lookups have started. The shared static
     * array is returned as is, so every caller sees the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = new Object[][]{
            {"SRC_DB", "Base de Datos Origen"},
            {"DEST_DB", "Base de Datos Destino"},
            {"TS", "Tablespaces"},
            {"REVIEW", "Revisar"},
            {"RTSDKEY", "Replicar Tablespaces: Base de Datos Origen"},
            {"REPKEY", "Replicar Tablespaces: Tablespaces"},
            {"OVERVIEW", "Visión General"},
            {"OVERVIEW1", "Oracle Streams permite realizar la propagación y la gestión de datos, transacciones y eventos de un flujo de datos en la base de datos o entre bases de datos. Este asistente permite copiar tablespaces entre dos bases de datos y copiar flujos entre ellas."},
            {"OVERVIEW2", "  - Seleccione la base de datos origen y destino y proporcione credenciales adecuadas al administrador de Streams"},
            {"OVERVIEW3", "  - Especifique parámetros de replicación"},
            {"OVERVIEW4", "  - Seleccione los tablespaces que desea replicar"},
            {"OVERVIEW5", "Como parte de esta configuración, se realizan las siguientes acciones:"},
            {"OVERVIEW6", "  - Los tablespaces seleccionados se definen como de sólo lectura en la base de datos origen"},
            {"OVERVIEW7", "  - Los tablespaces seleccionados se clonan y el archivo de volcado de exportación de pump de datos y los archivos de datos que componen el juego de tablespace clonado se almacenan en el directorio de la base de datos origen. Los tablespaces seleccionados se definen como de lectura/escritura para que otras aplicaciones puedan reanudar las operaciones"},
            {"OVERVIEW8", " - El archivo de volcado de exportación de pump de datos y los archivos de datos se copian en el directorio de la base de datos destino. A continuación, el juego de tablespace copiado se conecta a la base de datos destino"},
            {"OVERVIEW9", "  - Los tablespaces conectados de la base de datos destino se definen como de lectura/escritura para que otras aplicaciones puedan reanudar las operaciones"},
            {"STRM_ADMIN", "Administrador de Streams"},
            {"STRM_PWD", "Contraseña"},
            {"CSA", "Crear Administrador de Streams"},
            {"OK", "Aceptar"},
            {"CANCEL", "Cancelar"},
            {"FINISH", "Terminar"},
            {"INFO", "Información"},
            {"SDCSAKEY", "Base de Datos Origen: Crear Administrador de Streams"},
            {"DDCSAKEY", "Base de Datos Destino: Crear Administrador de Streams"},
            {"SAUKEY", "Usuario Administrador de Streams"},
            {"SAPKEY", "Contraseña del Administrador de Streams"},
            {"CA_INFO", "Se creará el Administrador de Streams con los siguientes privilegios: privilegio de sistema RESTRICTED SESSION, privilegios para poner eventos en cola y eliminarlos de cualquier cola, privilegios para gestionar cualquier cola, privilegios para crear, modificar y ejecutar juegos de reglas, reglas y contextos de evaluación en el propio esquema del usuario y en otros esquemas. El usuario DBA que creará el administrador de Streams deberá ser un administrador existente con privilegios SYSDBA. "},
            {"CA_TIP", "Al terminar este asistente se creará el administrador de Streams"},
            {"SYSUSER", "Usuario DBA"},
            {"SYSPWD", "Contraseña de DBA"},
            {"NO_SYS_CREDS", "El nombre de usuario/contraseña de DBA no pueden estar en blanco."},
            {"NO_STRM_CREDS", "El nombre de usuario y la contraseña del administrador de Streams no pueden estar en blanco."},
            {"ERROR", "Error"},
            {"RTDDKEY", "Replicar Tablespaces: Base de Datos Destino"},
            {"DD", "Base de Datos Destino"},
            {"DDGCINFO", "Esta página muestra la lista de bases de datos destino. Seleccione una base de datos destino y especifique las credenciales del administrador de Streams. "},
            {"HOST", "Host"},
            {"PORT", "Puerto"},
            {"PORT_ERROR", "El puerto debe ser un número válido."},
            {"SIDSER", "SID (o) Nombre de Servicio"},
            {"DBC_TIP", "La creación de un administrador de Streams necesita información de la base de datos destino. Es obligatorio proporcionar esta información antes de crear un administrador de Streams."},
            {"REPINFO", "Para especificar que la replicación debe estar configurada para un tablespace, mueva el tablespace a la lista Seleccionado."},
            {"TBLSPC", "Tablespace"},
            {"AVAILABLE", "Disponible"},
            {"SELECTED", "Seleccionado"},
            {"SSO", "Opción de Configuración de Streams"},
            {"GENERATE_SCRIPTS", "Generar Archivos de Comandos"},
            {"DIR_OBJS", "Objetos de Directorio"},
            {"DIR_OBJS_INFO", "Especifique el objeto de directorio en la base de datos origen y en la base de datos destino para almacenar el archivo de volcado de exportación de pump de datos generado y los archivos de datos que componen el juego de tablespace clonado. Debe tener privilegios de \"Lectura\" y \"Escritura\" en estos objetos de directorio."},
            {"CP", "Proceso de Captura"},
            {"PP", "Propagación"},
            {"AP", "Proceso de Aplicación"},
            {"EFN", "Nombres de Archivos de Exportación"},
            {"DF", "Archivo de Volcado"},
            {"LF", "  Archivo Log"},
            {"QUEUE", "Colas"},
            {"PROCESS_NAMES", "Nombre del Proceso"},
            {"SQ", "Cola de Origen"},
            {"SQT", "Tabla de Colas de Origen"},
            {"DQ", "Cola de Destino"},
            {"DQT", "Tabla de Colas de Destino"},
            {"HOST_INFO", "Especifique las credenciales del host que está ejecutando la base de datos origen."},
            {"HOST_CREDS", "Credenciales de Host"},
            {"HOST_UN", "Usuario"},
            {"HOST_PWD", "Contraseña"},
            {"CDO", "Crear Objeto de Directorio"},
            {"OP", "Parámetros Opcionales"},
            {"DO", "Objeto de Directorio"},
            {"SDO", "Seleccionar Objeto de Directorio"},
            {"DOSUMM", "Esta tabla muestra los objetos de directorio de esta base de datos"},
            {"SELECT", "Seleccionar"},
            {"NO_ITEMS_FOUND", "No se ha encontrado ningún elemento."},
            {"TSDIROBJ", "Tablespaces: Crear Objeto de Directorio"},
            {"RTSUMMKEY", "Replicar Tablespaces: Revisar"},
            {"RTSSKEY", "Revisar: Guardar Archivos de Comandos"},
            {"RTS", "Archivo de Comandos de Replicación de Tablespaces"},
            {"SS1", "Haga clic en el botón Guardar para guardar el archivo de comandos en la máquina local desde la que accede a Enterprise Manager. Podrá ejecutar este archivo de comandos en el futuro mediante la edición de la información necesaria."},
            {"SETUPFILE", "Replicate_Tablespaces.sql"},
            {"QUEUE_NAME", "Nombre de Cola"},
            {"QUEUE_OWNER", "Propietario de la Cola"},
            {"SELECT_QUEUE", "Seleccionar Cola"},
            {"NO_HOST_CREDS", "Las credenciales del host no pueden estar en blanco. "},
            {"NO_DIR_OBJS", "Se necesitan objetos de directorio en la base de datos origen y en la base de datos destino."},
            {"NO_QUEUES", "Se necesitan colas en la base de datos origen y en la base de datos destino."},
            {"NO_TS_SELECTED", "La replicación de tablespaces necesita que se seleccione algunos tablespaces. "},
            {"TS_EXISTS", "Los tablespaces seleccionados existen en la base de datos destino: \"{0}\". Seleccione tablespaces diferentes para continuar con este asistente. "},
            {"NO_PROCS", "Los procesos de Streams no pueden estar en blanco. "},
            {"INVALID_HOST_CREDS", "Credenciales de host incorrectas"},
            {"LOGIN_ERROR", "Error de Conexión"},
            {"GS_INFO", "Al seleccionar esta opción se generará el archivo de comandos de configuración que contiene todos los pasos que se realizan al terminar este asistente. Este asistente guarda el archivo de comandos como SQL en el objeto de directorio de origen. "},
            {"CREATE_SRC_ADMIN", " - Crear el administrador de Streams \"{0}\" en la base de datos origen."},
            {"CREATE_DEST_ADMIN", " - Crear el administrador de Streams \"{0}\" en la base de datos destino."},
            {"REPLICATE_TABLESPACES", " - Replicar los siguientes tablespaces \"{0}\" y mantenerlos en ambas bases de datos con Streams."},
            {"CHOSEN_STEP", "Ha seleccionado realizar lo siguiente: "},
            {"ENABLE_BI_REP", "Configurar Replicación Bidireccional"},
            {"ENABLE_BI_REP_TIP", "Configura la replicación bidireccional entre las bases de datos origen y destino. Ambas bases de datos se configuran como bases de datos origen y destino y las propagaciones se configuran entre las bases de datos para propagar eventos."},
            {"INVALID_STRM_ADMIN", "Hay un problema con la información de conexión del destino. Se puede deber a que las credenciales del host y/o del administrador de Streams no son válidas. "},
            {"MISSING_HOST", "El nombre del host no puede estar en blanco."},
            {"MISSING_PORT", "El puerto no puede estar en blanco."},
            {"MISSING_SID", "El nombre del SID o del servicio no puede estar en blanco."},
            {"SETUP_STREAMS", " - Configure Streams entre la base de datos origen y la base de datos destino"},
            {"SCRIPT_OPTIONS", "Archivos de Comandos de Configuración"},
            {"DO_NOT_GENERATE", "No generar archivo de comandos"},
            {"DO_NOT_GENERATE_TIP", "El asistente configura la replicación cuando termina sin generar un archivo de comandos detallado"},
            {"GENERATE_SCRIPT", "Generar Archivo de Comandos"},
            {"GENERATE_SCRIPT_TIP", "El asistente configura la replicación cuando termina y también genera un archivo de comandos detallado que contiene todos los pasos realizados por el asistente. El asistente guarda el archivo de comandos en el objeto de directorio de origen"},
            {"GENERATE_SCRIPT_ONLY", "Generar Sólo Archivo de Comandos"},
            {"GENERATE_SCRIPT_ONLY_TIP", "El asistente no configura la replicación cuando termina. Genera un archivo de comandos que contiene todos los pasos realizados por el asistente y guarda el archivo de comandos en el objeto de directorio de origen. Ejecute el archivo de comandos en la base de datos origen para configurar la replicación"},
    };
}
