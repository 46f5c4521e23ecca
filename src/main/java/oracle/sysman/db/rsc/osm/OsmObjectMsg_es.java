/*
 * Supplies the Spanish display text for the storage management pages as a
 * java.util.ListResourceBundle, keyed by the string identifiers the pages look up. The contents
 * field holds every key and text pair, and getContents hands that array to the ListResourceBundle
 * base class, which builds its lookup table from it on first access. Because the class name ends
 * in "_es", ResourceBundle.getBundle selects it for Spanish locales. Keys missing here are
 * resolved through whatever parent bundle getBundle links in. If neither has the key, getString
 * throws MissingResourceException. Some values carry {0}, {1} or {2} placeholders, which callers
 * fill with positional arguments in the java.text.MessageFormat style.
 */
package oracle.sysman.db.rsc.osm;

import java.util.ListResourceBundle;

/**
 * Spanish strings for the Automatic Storage Management pages.
 */
public class OsmObjectMsg_es extends ListResourceBundle
{
    /**
     * Called by the ListResourceBundle base class, not by page code, when it first needs a lookup.
     * It returns the shared static array itself rather than a copy. The base class copies each row
     * into its own key-to-value table, reading element 0 as the key and element 1 as the value.
     * Lookups are served from that table afterwards, so the array is not rescanned per key. A null
     * key or null value in any row makes the table build fail with a NullPointerException. A key
     * that appears twice keeps only the later row's text.
     */
    public Object[][] getContents()
    {
        // Returns the same array object on every call, so anything that writes into its rows
        // changes the data the bundle base class reads when it builds its table.
        return contents;
    } // end getContents

    /**
     * Each row must have exactly two elements: a String key first and its Spanish text second. The
     * base class casts element 0 to String and ignores anything past element 1. The first row is a
     * plain Object[] literal and the rest are String[]. Both fit because Java arrays are
     * covariant, so a String[] is an Object[]. Placeholders are positional. For example,
     * DELETE_SURE_MSG with arguments "disco", "DATA1", "DG1" yields "¿Seguro que desea eliminar
     * disco DATA1 del grupo de discos DG1?". DELETE_INFG_SURE_MSG reads {0} and {2} only, so
     * callers must still supply at least three arguments for {2} to be filled.
     */
    static final Object[][] contents =
    {
        { "OBSOLETE_MSG", "OBSOLETE_MSG" },
        // disk group columns
        new String[] {"OSM", "Gestión Automática de Almacenamiento"},
        new String[] {"SELECT", "Seleccionar"},
        new String[] {"NAME", "Nombre"},
        new String[] {"STATUS", "Estado"},
        new String[] {"STATE", "Estado"},
        new String[] {"REDUNDANCY", "Redundancia"},
        new String[] {"SIZE_MB", "Tamaño (MB)"},
        new String[] {"USED_MB", "Usado (MB) "},
        new String[] {"USED_PERCENT", "Usado (%)"},
        new String[] {"STRIPED", "Segmentado"},
        new String[] {"SYSTEM", "Interno"},
        new String[] {"FREE", "Libre"},
        new String[] {"USABLE_FREE", "Utilizable Libre (MB)"},

        // disks(part of disk group and instance page) columns
        new String[] {"FAILURE_GROUP", "Por Grupo de Fallos"},
        new String[] {"OSM_DISK_NAME", "Nombre de Disco de ASM"},

        // disk group page
        new String[] {"DISKGROUP", "Grupo de Discos"},
        new String[] {"PERFORMANCE", "Rendimiento"},

        // instance page
        new String[] {"TEMPLATE", "Plantilla"},
        new String[] {"FILE", "Archivo"},
        new String[] {"DIRECTORY", "Directorio"},
        new String[] {"ALIAS", "Alias de Usuario"},
        new String[] {"DISK", "Disco"},
        new String[] {"DISKS", "disco(s)"},
        new String[] {"FAILGROUP", "Grupo de Fallos"},

        // common action buttons
        new String[] {"CREATE", "Crear"},
        new String[] {"EDIT", "Editar"},
        new String[] {"REMOVE", "Eliminar"},
        new String[] {"GO", "Ir"},
        new String[] {"REFRESH", "Refrescar"},
        new String[] {"APPLY", "Aplicar"},
        new String[] {"REVERT", "Revertir"},
        new String[] {"OK", "Aceptar"},
        new String[] {"CANCEL", "Cancelar"},
        new String[] {"SHOW_SQL", "Mostrar SQL"},
        new String[] {"N_A", "No Disponible"},
        new String[] {"NOT_MONITORED", "No Controlado"},

        new String[] {"MOUNT_ALL", "Montar Todo"},
        new String[] {"DISMOUNT_ALL", "Desmontar Todo"},

        new String[] {"DETAILS", "Detalles"},

        // disk group action buttons
        new String[] {"ACTIONS", "Acciones"},

        // disks field
        new String[] {"DISKGROUPS", "Grupos de Discos"},
        new String[] {"DB_INSTANCES", "Instancias de Bases de Datos"},

        // Disk group common action menu
        new String[] {"VIEW_OPERATIONS", "Ver Operaciones"},

        new String[] {"MOUNT", "Montar"},
        new String[] {"DISMOUNT", "Desmontar"},
        new String[] {"CHECK", "Comprobar"},
        new String[] {"REPAIR", "Reparar"},
        new String[] {"REBALANCE", "Volver a Equilibrar"},

        new String[] {"PENDING_OPERATIONS", "Operaciones Pendientes"},

        // disk group action info
        new String[] {"DISMOUNT_INFO", "Dismount_INFO"},
        new String[] {"DISMOUNT_ALL_INFO", "Dismount_INFO"},
        new String[] {"CHECK_INFO", "Check_INFO"},
        new String[] {"REPAIR_INFO", "Repair_INFO"},
        new String[] {"REBALANCE_INFO", "Rebalance_INFO"},

        new String[] {"TAKE_OFFLINE_INFO", "Información de Poner Offline"},
        new String[] {"RESIZE_INFO", "Información de Cambio de Tamaño"},

        // disk group action button text
        new String[] {"DISMOUNT_TEXT", "DismountT_TEXT"},
        new String[] {"DISMOUNT_ALL_TEXT", "DismountT_TEXT"},
        new String[] {"CHECK_TEXT", "CheckT_TEXT"},
        new String[] {"REPAIR_TEXT", "RepairT_TEXT"},
        new String[] {"REBALANCE_TEXT", "Rebalance_TEXT"},

        new String[] {"TAKE_OFFLINE_TEXT", "Texto de Poner Offline"},
        new String[] {"RESIZE_TEXT", "Texto de Cambio de Tamaño"},

        // disk group action messages
        new String[] {"ADD_DISK_SUCC_MSG", "Los discos se han agregado correctamente."},
        new String[] {"DELETE_SUCC_MSG", "{0} {1} se ha suprimido correctamente"},
        new String[] {"MOUNT_SUCC_MSG", " {0} {1} se ha montado correctamente"},
        new String[] {"DISMOUNT_SUCC_MSG", "{0} {1} se ha desmontado correctamente"},
        new String[] {"CHECK_SUCC_MSG", "{0} {1} se ha comprobado correctamente"},
        new String[] {"REPAIR_SUCC_MSG", "{0} {1} se ha reparado correctamente"},
        new String[] {"REBALANCE_SUCC_MSG", "{0} {1} se ha vuelto a equilibrar correctamente"},
        new String[] {"RESIZE_SUCC_MSG", "{0} {1} se ha cambiado de tamaño correctamente"},
        new String[] {"TAKE_OFFLINE_SUCC_MSG", "{0} {1} se ha puesto offline correctamente"},
        new String[] {"PLACE_ONLINE_SUCC_MSG", "{0} {1} se ha puesto online correctamente"},
        new String[] {"CREATE_DIRECTORY_SUCC_MSG", "{0} {1} se ha creado correctamente"},
        new String[] {"CREATE_ALIAS_SUCC_MSG", "{0} {1} se ha creado correctamente"},
        new String[] {"RENAME_DIRECTORY_SUCC_MSG", "Se ha cambiado el nombre de {0} {1} correctamente"},
        new String[] {"RENAME_ALIAS_SUCC_MSG", "Se ha cambiado el nombre de {0} {1} correctamente"},
        new String[] {"DELETE_SURE_MSG",
                      "¿Seguro que desea eliminar {0} {1} del grupo de discos {2}?"},
        new String[] {"DELETE_INFG_SURE_MSG",
                      "¿Seguro que desea eliminar {0} del grupo de fallos {2}?"},
        new String[] {"TAKE_OFFLINE_SURE_MSG",
                      "¿Seguro que desea poner {0} {1} offline?"},
        new String[] {"CHECK_SURE_MSG",
                      "¿Seguro que desea comprobar {0} {1}?"},
        new String[] {"RESIZE_SURE_MSG",
                      "¿Seguro que desea cambiar de tamaño {0} {1}?"},
        new String[] {"ALL", "todos"}, new String[] {"CAPITALIZED_ALL", "Todo"},
        new String[] {"ALL_DISKS", "todos los discos"},

        new String[] {"CHECK_INSTR",
                      "La operación de comprobación verifica la consistencia interna de los metadatos de un grupo de discos. Si se encuentran errores, aparece un mensaje de error de resumen y los detalles de los errores detectados en el log de alertas."},
        new String[] {"OFFLINE_DISKS", "Indica discos offline"},
        new String[] {"USABLE_INSTR",
                      "El espacio libre utilizable especifica la cantidad de espacio que se puede utilizar de forma segura para datos. Un valor por encima de cero significa que la redundancia se puede restaurar correctamente tras un fallo de disco."},

        // these messages are used in Create Diskgroup page
        new String[] {"LEFT_PAREN", " ("},
        new String[] {"RIGHT_PAREN", ")"},
        new String[] {"MEMBER_DISK_SELECTION_LOST_MSG",
                      "Uno o más elementos seleccionados previamente no son discos candidatos, por lo tanto ya no están seleccionados."},

        // Enhanced UI Strings
        new String[] {"DISKGROUP(S)", "Grupos de Discos"},
        new String[] {"SID", "SID"},
        new String[] {"DB_NAME", "Nombre de la Base de Datos"},
        new String[] {"PENDING_OPERATIONS_HEADER", "Operaciones Pendientes: {0}"},
        new String[] {"OPERATION_TYPE", "Tipo de Operación"},
        new String[] {"DESIRED_POWER", "Potencia Deseada"},
        new String[] {"ACTUAL_POWER", "Potencia Real"},
        new String[] {"OPERATION_RATE", "Ratio de Operaciones (Unidades por Minuto)"},
        new String[] {"PERCENT_COMPLETE", "% Terminado"},
        new String[] {"REMAINING_MINS", "Tiempo Restante (minutos)"},

        new String[] {"CREATE_DG", "Crear Grupo de Discos"},
        new String[] {"HIGH", "HIGH"},
        new String[] {"NORM", "NORMAL"},
        new String[] {"EXTERN", "EXTERNAL"},

        new String[] {"AUTO_STARTUP", "Montar Automáticamente durante Inicio"},
        new String[] {"MOUNT_TO_ALL_INSTANCES", "Montar este Grupo de Discos en Todas las Instancias de Gestión Automática de Almacenamiento de Este Cluster"},

        new String[] {"SELECT_DISKS", "Seleccionar Discos Miembros"},
        new String[] {"SHOW_CANDIDATES", "Sólo Discos Candidatos"},
        new String[] {"SHOW_ALL", "Todos los Discos"},
        new String[] {"PATH", "Ruta de Acceso"},
        new String[] {"SIZE", "Tamaño"},
        new String[] {"SIZE_UNIT", "Unidad de Tamaño"},
        new String[] {"HEADER_STATUS", "Estado de la Cabecera"},
        new String[] {"LABEL", "Etiqueta"},
        new String[] {"FORCE_USAGE", "Forzar Uso"},
        new String[] {"GROUP_BY", "Agrupar por"},

        new String[] {"EDIT_DG", "Grupo de Discos: {0}"},
        new String[] {"GENERAL", "General"},

        new String[] {"MEMBER_DISK", "Disco Miembro"},
        new String[] {"MEMBER_DISKS", "Discos Miembros"},
        new String[] {"TEMPLATES", "Plantillas"},
        new String[] {"FILES", "Archivos"},

        new String[] {"PLACE_ONLINE", "Poner Online"},
        new String[] {"TAKE_OFFLINE", "Poner Offline"},
        new String[] {"RESIZE", "Cambiar Tamaño"},

        new String[] {"OSM_LIBRARY", "Biblioteca de ASM"},
        new String[] {"READ_WRITE_ERR", "Errores de Lectura/Escritura"},
        new String[] {"MOUNT_STATUS", "Estado de Montaje"},
        new String[] {"MODE_STATUS", "Estado de Modo"},

        new String[] {"DISK_PROPERTIES_HEADER", "Disco Miembro: {0}"},

        new String[] {"READS", "Lecturas"},
        new String[] {"WRITES", "Escrituras"},
        new String[] {"READ_ERRORS", "Errores de Lectura"},
        new String[] {"WRITE_ERRORS", "Errores de Escritura"},
        new String[] {"READ_TIME", "Tiempo de Lectura"},
        new String[] {"WRITE_TIME", "Tiempo de Escritura"},
        new String[] {"MOUNT_DATE", "Fecha de Montaje"},

        new String[] {"DISK_RESPONSE_TIME", "Tiempo de Respuesta de Disco"},
        new String[] {"DISK_IO_ACTIVITY", "Actividad de E/S del Disco"},
        new String[] {"DISK_THROUGHPUT", "Rendimiento Global del Disco"},
        new String[] {"DISK_IO_PS", "Operaciones de E/S de Disco"},

        new String[] {"ADD_DISK_S", "Agregar Discos"},

        new String[] {"CREATE_TEMPLATE", "Crear Plantilla"},
        new String[] {"EDIT_TEMPLATE", "Editar Plantilla: {0}"},
        new String[] {"TWO_WAY", "Duplicado en 2 Direcciones"},
        new String[] {"THREE_WAY", "Duplicado en 3 Direcciones"},
        new String[] {"UNPROTECTED", "No Protegido"},
        new String[] {"PARITY", "Protegido por Paridad"},
        new String[] {"MIRROR", "Duplicado"},
        new String[] {"YES", "Sí"},
        new String[] {"NO", "No"},
        new String[] {"TEMPLATE_NAME", "Nombre de la Plantilla"},
        new String[] {"FINE", "Detallada"},
        new String[] {"COARSE", "Generalizada"},

        new String[] {"PROPERTIES_HEADER", "{0}: Propiedades"},
        new String[] {"CURRENT_DIRECTORY", "Directorio Actual"},

        new String[] {"CREATE_DIRECTORY", "Crear Directorio"},
        new String[] {"NEW_DIRECTORY", "Nuevo Directorio"},

        new String[] {"CREATE_ALIAS", "Crear Alias"},
        new String[] {"RENAME_DIRECTORY", "Cambiar Nombre de Directorio"},
        new String[] {"RENAME_ALIAS", "Cambiar Nombre de Alias"},

        new String[] {"RENAME", "Cambiar Nombre"},
        new String[] {"RENAME_DIRECTORY_ORIG_PROMPT", "Nombre Original del Directorio"},
        new String[] {"RENAME_ALIAS_ORIG_PROMPT", "Nombre Original del Alias"},
        new String[] {"RENAME_DIRECTORY_NEW_PROMPT", "Nuevo Nombre de Directorio"},
        new String[] {"RENAME_ALIAS_NEW_PROMPT", "Nuevo Nombre de Alias"},

        new String[] {"FILES_SUMMARY", "Archivos de Bases de Datos"},
        new String[] {"PROPERTIES", "Propiedades"},
        new String[] {"PHYSICAL_SIZE", "Tamaño Físico (KB)"},
        new String[] {"LOGICAL_SIZE", "Tamaño Lógico (KB)"},
        new String[] {"OSM_FILE", "Archivo de ASM"},
        new String[] {"ALIAS_NAME", "Nombre de Alias"},
        new String[] {"SYSTEM_NAME", "Nombre del Sistema"},
        new String[] {"DIR_NAME", "Nombre del Directorio"},
        new String[] {"PARENT_DIRECTORY", "Directorio Principal"},
        new String[] {"CREATE_DATE", "Fecha de Creación"},
        new String[] {"MODIFY_DATE", "Fecha de Modificación"},
        new String[] {"TYPE", "Tipo"},
        new String[] {"BLOCK_SIZE", "Tamaño del Bloque (bytes)"},
        new String[] {"BLOCKS", "Bloques"},
        new String[] {"SYSTEM_DIR", "Directorio del Sistema"},
        new String[] {"USER_DIR", "Directorio Creado por el Usuario"},

        // Enhanced error messages
        new String[] {"ERROR_NEED_DISKGROUP_NAME", "Se debe especificar el nombre del grupo de discos"},
        new String[] {"ERROR_NEED_TEMPLATE_NAME", "Se debe especificar el nombre de la plantilla"},
        new String[] {"ERROR_NEED_ATLEAST_ONE_DISK", "Seleccione uno o más discos para agregar al grupo de discos"},
        new String[] {"ERROR_NEED_ATLEAST_TWO_DISKS", "Necesita al menos dos discos para crear un grupo de discos"},
        new String[] {"ERROR_NEED_ALIAS_NAME", "Se debe especificar el nombre del alias."},
        new String[] {"ERROR_NEED_DIRECTORY_NAME", "Se debe especificar el nombre del directorio."},
        // Login messages
        new String[] {"OSM_LOGIN", "Conexión de Gestión Automática de Almacenamiento"},

        // OSM Home Page
        new String[] {"NO_SERVICED_DBS", "(Sin Bases de Datos)"},
        new String[] {"SERVICED_DBS", "Bases de Datos en Servicio"},
        new String[] {"DISK_IO_RESPONSE", "Tiempo de Respuesta de E/S del Disco"},
        new String[] {"AVAILABILITY", "Disponibilidad"},
        new String[] {"ALERTS", "Alertas"},
        new String[] {"MANUAL", "Manualmente"},
        new String[] {"AUTO30", "Automáticamente (30 seg)"},

        // View/Performance Page
        new String[] {"VIEW", "Ver"},
        new String[] {"DEFAULT", "Resumen de E/S"},
        new String[] {"DETAILED", "Lecturas/Escrituras"},
        new String[] {"DG_USAGE", "Uso de Grupo de Discos"},

        // new Cluster labels
        new String[] {"DG_IO_RESPONSE", "Tiempo de Respuesta de E/S de Grupo de Discos"},
        new String[] {"DG_READ_RESPONSE", "Tiempo de Respuesta de Lectura de Grupo de Discos"},
        new String[] {"DG_WRITE_RESPONSE", "Tiempo de Respuesta de Escritura de Grupo de Discos"},
        new String[] {"DG_IO_PS", "Operaciones de E/S de Grupo de Discos"},
        new String[] {"DG_READS_PS", "Lecturas de Grupo de Discos"},
        new String[] {"DG_WRITES_PS", "Escrituras de Grupo de Discos"},
        new String[] {"DG_IO_THROUGHPUT", "Rendimiento Global de Grupo de Discos"},
        new String[] {"DG_READ_THROUGHPUT", "Rendimiento Global de Lectura de Grupo de Discos"},
        new String[] {"DG_WRITE_THROUGHPUT", "Rendimiento Global de Escritura de Grupo de Discos"},

        // generic cluster labels
        new String[] {"IO_RESPONSE_TIME", "Tiempo de Respuesta de E/S"},
        new String[] {"READ_RESPONSE_TIME", "Tiempo de Respuesta de Lectura"},
        new String[] {"WRITE_RESPONSE_TIME", "Tiempo de Respuesta de Escritura"},
        new String[] {"IO_PS", "E/S por segundo"},
        new String[] {"READS_PS", "Lecturas"},
        new String[] {"WRITES_PS", "Escrituras"},
        new String[] {"IO_THROUGHPUT", "Rendimiento Global de E/S"},
        new String[] {"READ_THROUGHPUT", "Rendimiento Global de Lectura"},
        new String[] {"WRITE_THROUGHPUT", "Rendimiento Global de Escritura"},

        // OSM Cluster page messages
        new String[] {"DG_CLUSTER_EXPLANATION",
                      "Esta página muestra información de rendimiento del cluster. " +
                      "Utilice los enlaces situados debajo de los gráficos para ver " +
                      "los gráficos que muestran el rendimiento de miembros concretos del cluster."},

        // OSM Cluster messages
        new String[] {"ERR_GET_DISK_IO_DATA", "No se han podido recuperar las estadísticas de E/S del grupo de discos {0}. Error:{1}"},
        new String[] {"DG_IO_ALT_TEXT", "No se han encontrado los datos de estadísticas de E/S"},
        new String[] {"DG_IO_SUMMARY", "Estadísticas de E/S de Grupo de Discos"},
        new String[] {"DG_IO_CUMULATIVE_SUMMARY", "Estadísticas Acumulativas de E/S de Grupo de Discos"},
        new String[] {"ACCUMULATED_SINCE", "Acumulado desde"},
        new String[] {"AVG_RESPONSE_TIME", "Tiempo Medio de Respuesta (ms)"},
        new String[] {"AVG_THROUGHPUT", "Rendimiento Global Medio (MB por segundo)"},
        new String[] {"TOTAL_READS", "Total de Llamadas de Lectura"},
        new String[] {"TOTAL_WRITES", "Total de Llamadas de Escritura"},
        new String[] {"TOTAL_IO", "Total de Llamadas de E/S"},
        new String[] {"TOTAL_READ_ERRS", "Total de Errores de Lectura"},
        new String[] {"TOTAL_WRITE_ERRS", "Total de Errores de Escritura"},
        // Measurement Units
        new String[] {"MS_UOM", "ms"},
        new String[] {"IO_UOM", "E/S por segundo"},
        new String[] {"READS_UOM", "Lecturas"},
        new String[] {"WRITES_UOM", "Escrituras"},
        new String[] {"MB_PS_UOM", "MB por segundo"},
        new String[] {"MB_UOM", "MB"},

        // Parameters Page Strings
        // labels
        new String[] {"PARAMETERS", "Parámetros"},
        new String[] {"DISK_STRING", "Ruta de Acceso de Detección de Disco"},
        new String[] {"AUTO_MOUNT_DGS", "Grupos de Discos de Montaje Automático"},
        new String[] {"REPAIR_TIME", "Tiempo de Reparación de Disco (en segundos)"},
        new String[] {"REBALANCE_POWER", "Volver a Equilibrar Potencia"},
        new String[] {"APPLY_SUCCESSFUL", "Los cambios se han aplicado correctamente."},
        new String[] {"CONFIG_PARAMETERS", "Parámetros de Configuración"},
        // descriptions
        new String[] {"DISK_STRING_DESC", "Limita el juego de discos que se tendrá en cuenta " +
                      "para la detección al agregar un nuevo disco a un grupo de discos. " +
                      "La cadena de discos debe coincidir con la ruta de acceso del disco, no con el directorio que contiene el disco. Por ejemplo: /dev/rdsk/* para sistemas operativos basados en Unix y \\dev\\rdsk\\* para Windows."},
        new String[] {"AUTO_MOUNT_DGS_DESC", "Lista de nombres del grupo de discos que montará ASM al iniciar o al " +

                      "utilizar el comando ALTER DISKGROUP ALL MOUNT."},
        new String[] {"REPAIR_TIME_DESC", "Este valor es el número de segundos que puede permanecer en su " +
                      "grupo de discos un disco que ha pasado automáticamente al estado de fallo " +
                      "tras un error de E/S."},
        new String[] {"REBALANCE_POWER_DESC", "Afecta la velocidad a la que se va a volver a equilibrar el grupo de discos. " +
                      "Los valores más altos utilizan más ancho de banda de E/S y realizan el nuevo equilibrio más rápido. Los valores más bajos tardan más en realizar el nuevo equilibrio, pero utilizan menos ancho de banda de E/S. Rango de valores de 1 a 11."},

        // Login Strings
        new String[] {"CREDENTIALS_HEADER", "Especificar Credenciales de Host y Gestión Automática de Almacenamiento"},
        new String[] {"SPECIFY_CREDENTIALS_DESC", "Especifique las siguientes credenciales para cambiar el estado de Gestión Automática de Almacenamiento."},
        new String[] {"SPECIFY_CREDENTIALS_RESTART_DESC", "Especifique las siguientes credenciales para reiniciar Gestión Automática de Almacenamiento."},
        new String[] {"SPECIFY_HOST_CREDENTIALS_DESC", "Especifique la contraseña y el nombre de usuario del sistema operativo para conectar a la máquina en la que reside Gestión Automática de Almacenamiento."},
        new String[] {"SPECIFY_OSM_CREDENTIALS", "Credenciales de Gestión Automática de Almacenamiento"},
        new String[] {"SPECIFY_OSM_CREDENTIALS_DESC", "Especifique las credenciales para Gestión Automática de Almacenamiento."},
        new String[] {"SYSDBA_OSM_CREDENTIALS_LABEL", "Tenga en cuenta que debe conectar a Gestión Automática de Almacenamiento como SYSDBA o SYSOPER para " +
                      "cambiar el estado."},
        new String[] {"SYSDBA_OSM_CREDENTIALS_RESTART_LABEL", "Tenga en cuenta que debe conectar a Gestión Automática de Almacenamiento como SYSDBA o SYSOPER para " +
                      "reiniciar."},
        new String[] {"CURRENT_STATE_INFO", "Gestión Automática de Almacenamiento está actualmente en estado {0}."},
        new String[] {"SYSOPER_OPERATION_DESC", "Ya que está conectado como SYSOPER, no dispone de la información sobre el estado de Gestión Automática de Almacenamiento. Si necesita conocer el estado actual de Gestión Automática de Almacenamiento, conéctese como SYSDBA. De lo contrario, puede realizar un inicio o cierre de Gestión Automática de Almacenamiento sin comprobación."},
        new String[] {"SPECIFY_OPERATION_DESC", "Especifique la operación que desea realizar"},


        new String[] {"SHUTDOWN", "Cerrar Instancia de Gestión Automática de Almacenamiento"},
        new String[] {"MOUNT_DESC", "Esta operación intenta montar todos los grupos de discos especificados en el archivo de inicialización."},
        new String[] {"STATUS_MISMATCH_WARNING", "Éste es el estado correcto actual de Gestión Automática de Almacenamiento aunque puede que no coincida con el estado actual de la página de mapa de direcciones."},
        new String[] {"SHUTDOWN_NORMAL_DESC", "Gestión Automática de Almacenamiento espera que todas las bases de datos dependientes se cierren de forma normal antes de cerrar ASM."},
        new String[] {"SHUTDOWN_TRANSACTIONAL_DESC", "Gestión Automática de Almacenamiento espera que todas las bases de datos dependientes se cierren de forma transaccional antes de cerrar ASM."},
        new String[] {"SHUTDOWN_IMMEDIATE_DESC", "Gestión Automática de Almacenamiento espera que todas las bases de datos dependientes se cierren de forma inmediata antes de cerrar ASM."},
        new String[] {"SHUTDOWN_ABORT_DESC", "Gestión Automática de Almacenamiento se cierra inmediatamente."},
        new String[] {"BOUNCING_ACTIVITY", "Reinicio de Gestión Automática de Almacenamiento"},
        new String[] {"STARTUP_ACTIVITY", "Inicio de Gestión Automática de Almacenamiento"},
        new String[] {"SHUTDOWN_ACTIVITY", "Cierre de Gestión Automática de Almacenamiento"},
        new String[] {"MOUNT_ACTIVITY", "Montaje de Grupo de Discos de Gestión Automática de Almacenamiento"},
        new String[] {"GENERAL_ACTIVITY", "Operación de Gestión Automática de Almacenamiento"},
        new String[] {"LONG_OPERATION_DESC", "{0} está en curso. Espere..."},
        new String[] {"START", "Iniciar Instancia de Gestión Automática de Almacenamiento"},
        new String[] {"MOUNT_DISKGROUP", "Montar Grupo de Discos"},

        // Strings for startup options
        new String[] {"STARTUP_OPTIONS_RESTRICT", "Restringir Acceso a Gestión Automática de Almacenamiento"},
        new String[] {"STARTUP_OPTIONS_RESTRICT_DESC", "Este modo evita que las instancias de base de datos se conecten a la instancia de ASM."},
        new String[] {"STARTUP_OPTIONS_FORCE", "Forzar Inicio de Gestión Automática de Almacenamiento"},
        new String[] {"STARTUP_OPTIONS_FORCE_DESC", "Al forzar el inicio se produce un aborto de cierre de Gestión Automática de Almacenamiento antes de reiniciar ASM."},

        new String[] {"CHANGE_STATE_UPDATE_MESSAGE_TEXT", "El estado de Gestión Automática de Almacenamiento se ha cambiado correctamente de {0} a {1}."},
        new String[] {"CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT", "El estado de Gestión Automática de Almacenamiento se ha cambiado correctamente a {0}."},
        new String[] {"RESTART_OSM_UPDATE_MESSAGE_TEXT", "Gestión Automática de Almacenamiento se ha reiniciado correctamente con los nuevos parámetros."},
        new String[] {"INVALID_OSM_CREDENTIALS", "No se ha podido conectar a Gestión Automática de Almacenamiento: Credenciales de ASM no válidas"},
        new String[] {"ERROR_RETRIEVE_OSM_STATUS", "Error al recuperar el estado actual de ASM"},
        new String[] {"SPECIFY_OSM_PASSWORD", "Introducir contraseña de usuario de Gestión Automática de Almacenamiento"},
        new String[] {"CHANGE_STATUS", "Cambiar Estado"},

        new String[] { "SHUTDOWN_DESC", "cerrar {0} "},
        new String[] { "STARTUP_DESC", "iniciar Gestión Automática de Almacenamiento en modo {0}"},
        new String[] { "MOUNT_ONLY_DESC", "montar todos los grupos de discos"},
        new String[] { "MISSING_DISK_GROUP_TITLE", "Falta el Nombre del Grupo de Discos"},
        new String[] { "MISSING_DISK_GROUP_MESSAGE", "No se ha montado/desmontado ningún grupo de discos porque falta un parámetro en el archivo de inicialización."},
        new String[] { "OPERATION_NOT_ALLOWED", "Operación No Permitida"},
        new String[] { "RENAME_NOT_ALLOWED", "No está permitido el cambio de nombre de alias del sistema o de directorio del sistema"},
        new String[] { "CREATE_ALIAS_NOT_ALLOWED", "No está permitida la creación de un alias en un alias de usuario o en un directorio"},
        new String[] { "ROOT_DELETE_NOT_ALLOWED", "No se puede suprimir la raíz del grupo de discos"},
        new String[] { "CREATE_DIR_NOT_ALLOWED", "Seleccione el directorio en el que desea crear el nuevo directorio"},
        new String[] { "DISMOUNT_DG_OPTIONS", "Desmontar Grupo de Discos: Opciones"},
        new String[] { "DISMOUNT_DG_OPTIONS_INSTRUCTION", "Opciones de Desmontar"},
        new String[] { "FORCE", "FORCE"},
        new String[] { "NOFORCE", "NOFORCE"},
        new String[] { "DISMOUNT_FORCE_DESC", "Desmontar incluso si los Archivos Están Abiertos (FORCE)"},
        new String[] { "DISMOUNT_NOFORCE_DESC", "Fallar si los Archivos Están Abiertos (NOFORCE)"},
        new String[] { "CONTINUE", "Continuar"},
        new String[] { "MEMBER_DISK_COUNT", "Discos Miembros"},
        new String[] { "CONFIRMATION", "Confirmación"},
        new String[] { "ADVANCED_OPTIONS", "Opciones Avanzadas"},
        // strings for disk group operation page
        new String[] { "ALL_MOUNT_SUCC_MSG", "Todos los grupos de discos se han montado correctamente"},
        new String[] { "DISMOUNT_ALL_SUCC_MSG", "Todos los grupos de discos se han desmontado correctamente"},

        // String for drop diskgroup page
        new String[] { "DROPDG_OPTIONS", "Borrar Grupo de Discos: Opciones"},
        new String[] { "DROPDG_OPTIONS_INSTRUCTION", "Especifique la opción de borrado del grupo de discos"},
        new String[] { "INCLUDE_CONTENTS", "INCLUDING CONTENTS"},
        new String[] { "EXCLUDE_CONTENTS", "EXCLUDING CONTENTS"},
        new String[] { "INCLUDE_CONTENTS_DESC", "Forzar Supresión incluso si Hay Contenido (INCLUDING CONTENTS)."},
        new String[] { "EXCLUDE_CONTENTS_DESC", "No Forzar Supresión (EXCLUDING CONTENTS)"},
        new String[] { "DROPDISK_OPTIONS", "Eliminar Disco"},
        new String[] { "DROPDISK_OPTIONS_INSTRUCTION", "Especifique la opción de borrado del disco"},
        new String[] { "DROPDISK_FORCE_DESC", "Al borrar el disco con la opción FORCE, se expulsa inmediatamente el disco especificado del grupo de discos. No se intenta realizar ninguna E/S en el disco ni se limpia la cabecera del disco."},
        new String[] { "DROPDISK_NOFORCE_DESC", "Al borrar el disco con la opción NOFORCE, se vuelven a ubicar todos los datos del disco especificado y se limpia la cabecera del disco para que ya no aparezca como parte del grupo de discos."},
        new String[] { "DROPDISK_INFG_OPTIONS", "Borrar Discos del Grupo de Fallos: Opciones"},
        new String[] { "DROPDISK_IINFG_OPTIONS_INSTRUCTION", "Se borrarán todos los discos del grupo de fallos. Especifique la opción de borrado de discos"},
        new String[] { "DROPDISK_INFG_FORCE_DESC", "Al borrar los discos con la opción FORCE, se borran inmediatamente todos los discos del grupo de fallos. No se intenta reubicar los datos ni se limpia la cabecera."},
        new String[] { "DROPDISK_INFG_NOFORCE_DESC", "Al borrar los discos con la opción NOFORCE, se reubican todos los datos de los discos y se limpia la cabecera del disco para que ya no aparezca como parte del grupo."},

        // String for drop directory page
        new String[] { "DROP_DIRECTORY_OPTIONS", "Borrar Directorio: Opciones"},
        new String[] { "DROP_DIRECTORY_OPTIONS_INSTRUCTION", "Se borrará el directorio especificado. Especifique la opción de borrado del directorio"},
        new String[] { "DROP_DIRECTORY_FORCE_DESC", "Al borrar el directorio con la opción FORCE, se sustituye el comportamiento de la opción NOFORCE (por defecto)."},
        new String[] { "DROP_DIRECTORY_NOFORCE_DESC", "Al borrar el directorio con la opción NOFORCE, no se borrará el directorio especificado si contiene alguna definición de alias."},

        // strings for resize disk page
        new String[] { "DEFAULT_SIZE", "Tamaño Máximo"},
        new String[] { "SPECIFIED_SIZE", "Tamaño Especificado"},
        new String[] { "KBYTES", "KB"},
        new String[] { "MBYTES", "MB"},
        new String[] { "GBYTES", "GB"},
        new String[] { "TBYTES", "TB"},
        new String[] { "RESIZE_DISK_OPTIONS", "Cambiar Tamaño de Disco"},
        new String[] { "RESIZE_DISK_OPTIONS_INSTRUCTION", "Especifique la opción de cambio de tamaño de disco"},
        new String[] { "RESIZE_DEFAULT_DESC", "Cambie el tamaño del disco a su capacidad máxima."},
        new String[] { "RESIZE_SPECIFIED_DESC", "Cambie el tamaño del disco a una capacidad concreta."},

        // strings for resize failure group page
        new String[] { "RESIZE_FAILGROUP_OPTIONS", "Cambiar Tamaño de Discos del Grupo de Fallos: Opciones"},
        new String[] { "RESIZE_FAILGROUP_OPTIONS_INSTRUCTION", "Especifique el cambio de tamaño de los discos en la opción Grupo de Fallos"},
        new String[] { "RESIZE_FAILGROUP_DEFAULT_DESC", "Al cambiar de tamaño con la opción por defecto, el tamaño de todos los discos del grupo de fallos cambia a la capacidad máxima."},

        new String[] { "RESIZE_FAILGROUP_SPECIFIED_DESC", "Al cambiar de tamaño con un tamaño especificado, el tamaño de todos los discos del grupo de fallos cambia a la capacidad especificada."},

        // operations status page strings

        new String[] { "CREATE_DG_IN_PROGRESS", "La creación del grupo de discos está en curso. Espere..."},
        new String[] { "ADD_DISK_IN_PROGRESS", "Agregar Discos está en curso. Espere..."},
        new String[] { "OPERATION_ON_INSTANCE", "{0} en {1}"},
        new String[] { "MOUNT_DISKGROUP_WITH_NAME", "Montar Grupo de Discos {0}"},
        new String[] { "DISMOUNT_DISKGROUP_WITH_NAME", "Desmontar Grupo de Discos {0}"},
        new String[] { "CREATE_DISKGROUP_WITH_NAME", "Crear Grupo de Discos {0} en {1}"},
        new String[] { "MOUNT_ALL_DISKGROUPS", "Montar Todos los Grupos de Discos"},
        new String[] { "DISMOUNT_ALL_DISKGROUPS", "Desmontar Todos los Grupos de Discos"},

        new String[] { "PROCESSING", "Procesando: {0}"},

        new String[] { "ERROR_NO_CONNECTION", "Error: Sin conexión"},
        new String[] { "PROCESS_PLEASE_WAIT", "Espere mientras se termina la operación. Accederá automáticamente a la siguiente pantalla cuando haya terminado el proceso."},

        // disk group operations in progress
        new String[] { "PROCESS_MOUNTING_DISKGROUP", "Se está montando el grupo de discos {0}."},
        new String[] { "PROCESS_DISMOUNTING_DISKGROUP", "Se está desmontando el grupo de discos {0}."},
        new String[] { "PROCESS_MOUNTING_ALL_DISKGROUPS", "Se están montando todos los grupos de discos."},
        new String[] { "PROCESS_DISMOUNTING_ALL_DISKGROUPS", "Se están desmontando todos los grupos de discos."},
        new String[] { "PROCESS_CREATING_DISKGROUP", "Se está creando el grupo de discos {0}."},

        new String[] { "PROCESS_TO_CANCEL", "Si hace clic en Cancelar, la operación se realizará en la Gestión Automática de Almacenamiento actual y se saltarán el resto de Gestión Automática de Almacenamiento."},
        new String[] { "ERROR_CANCELED", "El usuario ha cancelado la operación."},

        new String[] { "CRITICAL_LEGEND", "Umbral Crítico"},
        new String[] { "WARNING_LEGEND", "Umbral de Advertencia"},

        new String[] { "OSM_DG_MINIMUM_DISKS", "Necesita discos de al menos dos grupos de fallos diferentes para poder crear un grupo de discos con redundancia normal"},
        new String[] { "OSM_DG_MINIMUM_DISKS_HIGH", "Necesita discos de al menos tres grupos de fallos diferentes para crear un grupo de discos con alta redundancia"},
        new String[] { "OSM_DG_MINIMUM_DISKS_EXTERNAL", "Necesita al menos un disco para crear un grupo de discos con redundancia externa"},
        new String[] { "OSM_NOFAILURE_WITH_EXTERNAL_DG", "No se puede especificar el grupo de fallos para un grupo de discos con redundancia externa."},

        new String[] { "CLUSTER_ASM_INSTANCES", "Instancias de ASM de Cluster"},
        new String[] { "AVAILABLE_INSTANCES", "Instancias Disponibles"},
        new String[] { "SELECTED_INSTANCES", "Instancias Seleccionadas"},
        new String[] { "SPECIFY_RAC_HEADER", "Seleccionar Instancias de Cluster"},
        new String[] { "SPECIFY_RAC_INSTANCES", "Seleccione las instancias de cluster para la operación concreta:"},
        new String[] { "SPECIFY_RAC_INSTANCES_MOUNT", "Esta Gestión Automática de Almacenamiento (ASM) se agrupa con otras ASM. Seleccione las ASM agrupadas en las que se debe montar el grupo de discos."},
        new String[] { "SPECIFY_RAC_INSTANCES_DISMOUNT", "Esta Gestión Automática de Almacenamiento (ASM) se agrupa con otras ASM. Seleccione las ASM agrupadas en las que se debe desmontar el grupo de discos."},
        new String[] { "MOUNT_SPECIFY_RAC_INSTANCES_TITLE", "Montar: Seleccionar Gestión Automática de Almacenamiento Agrupada"},
        new String[] { "DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE", "Desmontar: Seleccionar Gestión Automática de Almacenamiento Agrupada"},

        // OSM home page
        new String[] {"OSMPAGE_HEADER", "Gestión Automática de Almacenamiento: {0}"},
        new String[] {"VIEW_DATA", "Ver Datos"},
        new String[] {"REALTIME_MANUAL", "Tiempo Real: Refrescamiento Manual"},
        new String[] {"REALTIME_AUTO15", "Tiempo Real: Refrescamiento de 15 Segundos"},
        new String[] {"REALTIME_AUTO30", "Tiempo Real: Refrescamiento de 30 Segundos"},
        new String[] {"LAST24", "Últimas 24 Horas"},
        new String[] {"LAST7", "Últimos 7 Días"},
        new String[] {"LAST31", "Últimos 31 Días"},
        new String[] { "DISKGROUPS_DISKS", "Grupos de Discos y Discos"},
        new String[] { "INCLUDE_CONTENTS_HINT", "La supresión fallará si hay contenido y no está seleccionado."},
        new String[] {"BY_DISK", "Por Disco"},
        new String[] {"IOPS", "IOPS"},
        new String[] {"OPERATIONS_PS", "Operaciones por segundo"},

        // Add disks page
        new String[] { "ADD", "Agregar"},
        new String[] { "ADD_DISK_DESC", "Seleccione los discos que desea agregar a este grupo de discos. Esta lista representa todos los discos disponibles en la ubicación especificada por la ruta de acceso de detección de disco. Si no puede ver los discos que cree que están disponibles, puede que necesite cambiar la ruta de acceso de detección de disco en la configuración de la instancia de ASM."},

        // Disk Summary Page
        new String[] {"ASM_NAME", "Nombre de ASM"},
        new String[] {"TOTAL_SIZE_GB", "Tamaño Total (GB)"},
        new String[] {"DISK_GROUP_USAGE_SIZE", "Tamaño de Uso de Grupo de Discos"},

        // Add Disk Page Confirm message
        new String[] {"ADD_DISKS_CONF", "Los siguientes discos se han agregado correctamente al grupo de discos: {0}."},

        // Remove page
        new String[] {"REMOVE_OPTIONS", "Opciones de Eliminación"},
        new String[] {"REMOVE_NOFORCE", "Reubicar Datos en Otros Discos (NOFORCE)"},
        new String[] {"REMOVE_FORCE", "Eliminar el Disco sin Reubicar Ningún Dato (FORCE)"},
        new String[] {"REMOVE_FORCE_DESC", "Según los atributos de redundancia del grupo de discos, puede que se pierdan datos con esta opción."},
        new String[] {"REMOVE_CONF", "El disco {0} se ha eliminado correctamente."},

        // Resize page
        new String[] {"RESIZE_OPTIONS", "Opciones de Cambio de Tamaño"},
        new String[] {"RESIZE_CAPACITY", "Capacidad"},
        new String[] {"RESIZE_CONF", "Se ha cambiado el tamaño del disco {0} a {1} MB correctamente."},

        // Template pages
        new String[] {"TEMPLATE_DESC", "Cada tipo de archivo Oracle tiene una plantilla por defecto. Las plantillas determinan dos cosas sobre un archivo: 1) Duplicado o no duplicado (para grupos de discos de redundancia normal). 2) Partición generalizada o detallada. Un usuario también puede crear plantillas adicionales y seleccionar concretamente la creación de archivos utilizando los atributos especificados en la plantilla definida por el usuario."},
        new String[] {"NO_EDIT", "No se ha realizado ninguna edición en la plantilla."},
        new String[] {"TEMPLATE_CONF", "La plantilla {0} se ha editado correctamente."},

        // instance page
        new String[] { "MOUNTED_INST", "{0}/{1}"},

        //  other strings for mouse over
        new String[] {"MIRROR_DESC", "El duplicado de ASM protege los datos críticos manteniendo varias copias de los datos."},
        new String[] {"STRIPING_DESC", "La partición de ASM es una técnica para reducir la latencia de ciertas operaciones de E/S."},

        // string for the create directory overlay
        new String[] {"CREATE_DIR", "Especifique el nombre del nuevo directorio que se va a crear en el directorio principal."},

        // strings for file view page
        new String[] {"FILE_FILENAME", "Archivo: {0}"},
        new String[] {"ALIAS1", "Alias"},
        new String[] {"DELETE", "Suprimir"},

        // rebalance help text
        new String[] { "REBALANCE_DESC", "El nuevo equilibrio distribuye los" +
                       " datos de los archivos de forma uniforme entre todos los discos del grupo. ASM vuelve a" +
                       " equilibrar automáticamente el grupo de discos cada vez que se agregan o borran discos del mismo." +
                       " Aunque el nuevo equilibrio manual raramente es necesario, puede que el administrador necesite de forma" +
                       " ocasional llamar a un nuevo equilibrio. Este comando permite definir dinámicamente el nivel de paralelismo." },
        new String[] { "REBALANCE_INST", "Las operaciones de nuevo equilibrio" +
                       " redistribuyen los datos de los archivos de forma uniforme entre todas las unidades. ASM vuelve a" +   " equilibrar automáticamente el grupo de discos cada vez que se agregan o borran discos del mismo." +  " Para volver a equilibrar todos los grupos de discos manualmente, debe especificar Volver a Equilibrar Potencia." +  " Los valores más altos utilizan más ancho de banda de E/S y realizan el nuevo equilibrio más rápido. " +  "Los valores más bajos tardan más en realizar el nuevo equilibrio, pero utilizan menos ancho de banda de E/S. Rango de valores de 1 a 11."},

        // strings for long operations
        new String[] {"OPTIONS", "Opciones"},
        new String[] {"CHECK_PENDING", "Comprobar Estado en Página Operaciones Pendientes."},

        //  unit of measure strings
        new String[] {"SIZE_GB", "Tamaño (GB)"},
        new String[] {"USED_GB", "Usado (GB)"},
        new String[] {"TOTAL_GB", "Tamaño Total (GB)"},
        new String[] {"USABLE_FREE_GB", "Utilizable Libre (GB)"},
        new String[] {"FREE_GB", "Libre (GB)"},
        new String[] {"DISKGROUP_USAGE_IN_GB", "Uso de Grupo de Discos (GB)"},
        new String[] {"DISKGROUP_USAGE_HIST_GB", "Historial de Uso de Grupo de Discos"},
        new String[] {"SPACE_USED_GB", "Espacio Usado (GB)"},

        // other stuff
        new String[] {"RESIZE_CONF_GB", "Se ha cambiado el tamaño del disco {0} a {1} GB correctamente."},

        new String[] { "REMOVE_INSTR", "Haga clic en Aceptar para eliminar los discos mostrados del grupo de discos."},

        new String[] { "FORCE_TIP", "La opción FORCE expulsa inmediatamente el disco del grupo de discos. No se intenta realizar ninguna E/S en el disco ni se limpia la cabecera del disco. Esto puede resultar útil si ASM no puede leer más el disco que se va a eliminar." },

        new String[] { "REMOVE_REBAL", "Al eliminar discos se volverá a realizar una operación automática de equilibrio para distribuir los datos de forma uniforme entre todas las unidades. POWER afecta la velocidad a la que se va a volver a equilibrar. Los valores más altos utilizan más ancho de banda de E/S y realizan el nuevo equilibrio más rápido. Los valores más bajos tardan más en realizar el nuevo equilibrio, pero utilizan menos ancho de banda de E/S." },

        new String[] { "NO_SELECTION", "No se ha seleccionado ningún objeto para la operación." },
    }
   /**
    * Ends the contents initializer. Java accepts the trailing comma after the last row, so new
    * pairs can be appended just above this line without touching the previous row. The field is
    * final only as a reference, so its rows can still be written through the array returned by
    * getContents.
    */
   ;
} // end class OsmObjectMsg_es
