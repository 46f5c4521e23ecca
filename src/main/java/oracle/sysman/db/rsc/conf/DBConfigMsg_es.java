/*
 * Supplies the Spanish texts for the database configuration, discovery, cluster, storage-instance
 * and monitoring screens as a fixed table of key and text pairs. The only data is the static
 * two-column array, and the single override hands that array to ListResourceBundle, which turns it
 * into its key map. Callers get a text by key through ResourceBundle lookup with a Spanish locale.
 * Keys absent here are resolved through the bundle's parent chain, as ResourceBundle does for any
 * language-suffixed bundle. Several texts are patterns in java.text.MessageFormat syntax. For
 * example, CHANGE_MON_LEVEL formatted with the arguments "Recomendado" and "Completo" reads
 * "Cambiar Nivel de Control de Recomendado a Completo". CLS_FOUND_MSG formatted with "h1" and "c1"
 * reads "El host 'h1' es miembro del cluster 'c1'. ...", because a doubled single quote in that
 * syntax yields one literal quote.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

/**
 * Spanish resource bundle for the database configuration messages.
 **/
public class DBConfigMsg_es extends ListResourceBundle {
    
 
    static final Object contents[][]={
        {"DB_CONFIG", "Configuraci\u00f3n de Instancias de Base de Datos"},
        {"PROPERTIES", "Propiedades"}, {"LOGIN", "Credenciales"}, {"PACKAGES", "Instalar Paquetes"},
        {"PARAMETERS", "Par\u00e1metros"}, {"SUMMARY", "Revisar"}, {"PROGRESS", "Resultado de Configuraci\u00f3n de Instancias de Base de Datos"},
        {"TEST_CONN", "Probar Conexi\u00f3n"}, {"NAME", "Nombre"}, {"TYPE", "Tipo"}, {"DATABASE", "Instancia de Base de Datos"},
        {"VALUE", "Valor"}, {"SUCCESS", "Correcto"},  {"CONN_SUC", "La prueba de conexi\u00f3n ha sido correcta."}, {"FAIL", "Fallo"},
        {"FAIL_MSG", "Fallo al probar la conexi\u00f3n."}, {"ERROR", "Error"}, {"NO_PROPS", "No hay propiedades"}, {"MONITORING", "Control"},
        
        {"MONITOR_DESC", "Oracle ha proporcionado los siguientes niveles de control por defecto. Seleccione el que mejor se ajuste"+
        " a su entorno. M\u00e1s adelante puede cambiar los umbrales de alerta de m\u00e9trica por defecto desde la p\u00e1gina inicial del destino."},
        {"MINIMUM", "M\u00ednimo"}, {"ORACLE_RECOMMEND", "Recomendado"}, {"COMPLETE", "Completo"}, 
        {"MINIMUM_DESC", "Controlar disponibilidad de destino e indicadores de rendimiento cr\u00edticos."},
        {"ORA_RECOMMEND_DESC", "Controlar disponibilidad de destino, indicadores de rendimiento global y estado general de destino."},
        {"COMPLETE_DESC", "Controlar disponibilidad de destino, indicadores de rendimiento global," +
         " estado general del destino y ratios de aciertos normales."},
        {"VIEW_MIN_METRICS", "Mostrar M\u00e9tricas M\u00ednimas"}, 
        {"VIEW_REC_METRICS", "Mostrar M\u00e9tricas Recomendadas"},
        {"VIEW_COMP_METRICS", "Mostrar M\u00e9tricas Completas"},
        {"DB_LOGIN", "Conexi\u00f3n a Base de Datos"}, {"USER_NAME", "Usuario"}, {"PASSWORD", "Contrase\u00f1a"}, 
        {"CONNECT_AS", "Conectar como"}, {"NORMAL", "Normal"}, {"SYSOPER", "SYSOPER"}, {"SYSDBA", "SYSDBA"}, 
        {"CANCEL", "Cancelar"},
        
        {"LOGIN_DESC", "Debe estar registrado como SYS para poder instalar el contenido de la base de datos."},
        {"LOGIN9_DESC", "Debe estar registrado como SYS y conectado como SYSDBA para poder instalar el contenido de la base de datos."},        
        {"PACKAGES_DESC", "Para activar las siguientes m\u00e9tricas, se debe instalar Oracle Statspack y otros paquetes," +
        " tipos de objetos y tablas adicionales de Oracle Enterprise Manager en esta base de datos." +
        " Si estos objetos no est\u00e1n disponibles y configurados en la base de datos, estas m\u00e9tricas se desactivar\u00e1n."},
        {"SQL_RESPONSE", "Tiempo de Respuesta SQL"},
        {"SQL_RESPONSE_DESC", "Tiempo de respuesta de base de datos seg\u00fan el seguimiento realizado con sentencias SQL representativas"},
        {"TOP_SQL", "Informe de SQL Principal"}, {"TOP_SQL_DESC", "Informe de SQL principal de 24 horas basado en la recopilaci\u00f3n de Statspack."},
        {"DUP_SQL", "Informe SQL Duplicado"}, {"DUP_SQL_DESC", "Informe de 24 horas de sentencias SQL duplicadas"},        
        {"PACKAGES_DESC1", "\u00bfQu\u00e9 desea hacer?"},
        {"INSTALL", "Instalar los objetos de base de datos y configure la base de datos para activar estas m\u00e9tricas."},
        {"LONG_REINSTALL_PROMPT", "Volver a instalar los objetos de base de datos y configurar la base de datos para activar estas m\u00e9tricas"},
        {"NOT_INSTALL", "No instalar los objetos de la base de datos, estas m\u00e9tricas se pueden desactivar."},
        {"METRIC_NAME", "Nombre de la M\u00e9trica"}, {"METRIC_DESC", "Descripci\u00f3n de la M\u00e9trica"}, 
        {"DB_MONITOR_USER", "Instalar Objetos de Control"}, {"DEFAULT_TABLESPACE", "Tablespace por Defecto"},
        {"TEMP_TABLESPACE", "Tablespace Temporal"}, 
        {"STATSPACK_USER", "Usuario de Statspack"}, {"STATSPACK_COLLECT", "Recopilaci\u00f3n de Statspack"}, 
        {"SNAP_COL_LEVEL", "Nivel de Recopilaci\u00f3n de Instant\u00e1neas"},
        {"SNAP_COL_INTERVAL", "Intervalo de Recopilaci\u00f3n de Instant\u00e1neas (horas)"}, 
        {"PURGE_SNAP", "Depurar Instant\u00e1neas Anteriores a (d\u00edas)"},
        {"SNAP_COL_INTERVAL_E", "Intervalo de Recopilaci\u00f3n de Instant\u00e1neas"}, 
        {"PURGE_SNAP_E", "Depurar Instant\u00e1neas Anteriores a"}, 
        {"DB_OBJ_EXIST", "Ya existen las tablas, tipos de objetos y paquetes de Oracle Enterprise Manager." +
        " Active esta casilla de verificaci\u00f3n para volver a instalar los objetos."}, 
        {"STATSPACK_EXIST", "Statspack ya est\u00e1 instalado."}, 
        {"HOST_CRED", "Credenciales de Host"}, {"STATSPACK", "Statspack"}, 
        {"SP_CUR_LEVEL", "El nivel actual es {0} y se necesita, como m\u00ednimo 6."}, {"FINISH", "Ejecutar"},
        {"JOB_DETAIL", "El trabajo {0} se ha ejecutado para terminar la operaci\u00f3n de configuraci\u00f3n."+
        " Seleccione \"Ver Trabajo\" o vaya al separador Trabajos para ver los detalles del trabajo."},
        {"VIEW_JOB", "Ver Trabajo"}, {"JOB_DESC", "Configuraci\u00f3n de Instancias de Base de Datos"},
        
        {"STEP1_DESC", "Configurar Base de Datos para Control"}, 
        {"STEP1_DESC_1", "Otorgar Privilegios Adicionales y Rol OEM_MONITOR a DBSNMP"},
        {"STEP2_DESC", "Instalar Objetos de Control de Base de Datos"}, 
        {"STEP2_DESC_1", "Rellenar Objetos de Base de Datos en DBSNMP"},
        {"STEP3_DESC", "Instalar Statspack"}, {"STEP3_DESC_1", "Crear Usuario"}, 
        {"STEP3_DESC_2", "Rellenar Objetos de Statspack"},
        {"STEP4_DESC", "Configurar Statspack"},
        
        {"UPDATE_PROPS", "Actualizar Propiedades de Base de Datos"}, 
        {"UPDATE_PROPS_DONE", "Se han actualizado las propiedades para la instancia {0}."},
        {"ADD_PROPS", "Agregar Nuevas Propiedades de Base de Datos"},
        {"MODIFY_PROPS", "Modificar Propiedades de Base de Datos Existentes"},
        {"CHANGE_MON_LEVEL", "Cambiar Nivel de Control de {0} a {1}"}, 
        {"REMOVE_METRICS", "Se han eliminado las siguientes recopilaciones de m\u00e9tricas"},
        
        {"MON_LEVEL", "Nivel de Control: {0}"}, 
        {"SUMMARY_DESC", "Revise la informaci\u00f3n y haga clic en Terminar para ejecutar la operaci\u00f3n."},
        
        {"VALIDATE_ERROR", "Error de Validaci\u00f3n"}, {"CORRECT_ERRORS", "Corrija los siguientes errores."}, 
        {"PWD_SPECIFIED", "Se debe especificar la contrase\u00f1a"},
        {"PWD_DIFF", "La contrase\u00f1a de confirmaci\u00f3n es diferente de la contrase\u00f1a"},
        {"DEF_TBSP_SPECIFIED", "Se debe especificar el tablespace por defecto"},
        {"TMP_TBSP_SPECIFIED", "Se debe especificar el tablespace temporal"},
        {"USER_SPECIFIED", "Se debe especificar el nombre de usuario"},
        {"COLLECT_SPECIFIED", "Se debe especificar el intervalo de recopilaci\u00f3n"},
        {"PURGE_SPECIFIED", "Se debe especificar el intervalo de depuraci\u00f3n"},
        {"PROP_SPECIFIED", "Se debe especificar esta propiedad"}, {"NAME_SPECIFIED", "Se debe especificar el nombre"},
        
        {"METRIC_THRESHOLDS", "Umbrales de M\u00e9trica"},
        {"METRIC_THRES_DESC", "Las siguientes m\u00e9tricas est\u00e1n activadas en el nivel \"{0}\"." +
         " Para obtener las alertas sobre cualquier m\u00e9trica, debe definir sus umbrales. Puede" +
         " definir o modificar los umbrales desde el enlace \"Editar Umbrales de M\u00e9trica\" en la p\u00e1gina inicial de la base de datos cuando ya se haya agregado el destino."},
         
        {"OK", "Aceptar"}, {"METRICS_ALT_TEXT", "No se ha encontrado ninguna m\u00e9trica"},
        {"METRICS_SUMMARY", "Tabla de M\u00e9tricas"}, {"METRICS", "M\u00e9tricas"},
        {"COMP_OP", "Operador de Comparaci\u00f3n"}, {"WARN_THRE", "Umbral de Advertencia"}, 
        {"CRIT_THRE", "Umbral Cr\u00edtico"}, {"CONTAINS", "contiene"}, {"MATCHES", "coincide"},
        
        {"SELECT_TBSP", "Seleccionar Tablespace"}, {"SELECT", "Seleccionar"},{"TABLESPACE", "Tablespace"},        
        {"NO_ITEM_FOUND", "No se ha encontrado ning\u00fan elemento"},{"CONTENTS", "Contenido"},        
        {"DISCOVER_TARGET", "Destinos Detectados en el Host: {0}"}, {"MONITOR_LEVEL", "Nivel de Control"}, 
        {"DETAILS", "Detalles"},  {"CONFIGURE", "Configurar"}, {"MANUAL_CONF", "Configurar Manualmente"}, 
        {"MANUAL_ADD", "Agregar Manualmente"}, {"CONFIGURE_DB", "Configurar Instancia de Base de Datos"}, 
        {"CONFIGURE_DB_TIP", "Los cambios de configuraci\u00f3n s\u00f3lo se aplicar\u00e1n en las bases de datos que se han agregado como destinos."},
        {"SKIP_STEPS", "Saltar\u00e1 los pasos restantes."},  
        {"SKIP_PARAMS", "Saltar\u00e1 el paso Par\u00e1metros."},       
        {"SAVE", "Aplicar"}, {"ADD", "Se han agregado y configurado todos los destinos seleccionados."+
        " Seleccione \"Ver Trabajo\" o vaya al separador Trabajos para ver los detalles del trabajo."}, 
        
        //STRING CONSTANTSFOR DISCOVERY_DATABASE WIZARD AND ADD_TARGETS WIZARD
        {"DUPL_TARGET", "Existe un nombre de destino duplicado."},
        {"DISCOVER_DESC", "Se han detectado las siguientes bases de datos en este host." +
        " Una base de datos que no se ha detectado se puede agregar manualmente." +
        " La base de datos se puede configurar a\u00fan m\u00e1s haciendo clic en el bot\u00f3n \"Configurar\" asociado."},
        {"REVIEW_DESC", "Revise los cambios realizados a continuaci\u00f3n para esta base de datos."+
        " Haga clic en \"Aceptar\" cuando est\u00e9 listo o en \"Atr\u00e1s\" si desea editarlos."},
        {"REVIEW_DESC_EDIT", "Revise los cambios realizados a continuaci\u00f3n para esta base de datos."+
        " Haga clic en \"Enviar\" cuando est\u00e9 listo o en \"Atr\u00e1s\" si desea editarlos."},
        {"LISTENER_HOST", "Listeners en Host: {0}"}, {"SHOW_METRICS", "Mostrar M\u00e9tricas"},
        {"ADD_LBL", "Agregar"}, {"LISTEN_ADD", "Se ha agregado el listener {0}."},
        {"LISTEN_DESC", "Se han detectado los siguientes listeners en este host."},
        {"CONFIRM_PASSWORD", "Confirmar Contrase\u00f1a"}, {"LSNRNAME", "Nombre del Listener"},
        {"ORACLE_HOME", "Directorio Ra\u00edz de Oracle"}, {"PORT", "Puerto"},
        {"LISTENER_ORA_DIR", "Directorio del Listener"},
        {"TEST_CONN_ERR_MSG", "Fallo al conectar a la base de datos: "},
        {"TEST_CONN_ADVICE", "Para agregar la base de datos, debe estar activa y en ejecuci\u00f3n."},
        {"FAIL_TARGET", "Fallo al agregar el destino"}, 
        {"PRIV_CHECK", "El usuario {0} no tiene privilegios para controlar esta base de datos."+
        " Proporcione las credenciales SYS para que se puedan otorgar los privilegios de control."},
        {"PRIV_CHECK1", "El usuario {0} no tiene privilegios para controlar esta base de datos."},
        {"TGT_NO_PRIV", "Debe tener el privilegio OPERATOR TARGET para realizar esta operaci\u00f3n."}, 
        {"TGT_NO_CREATE_PRIV", "Debe tener el privilegio CREATE TARGET para realizar esta operaci\u00f3n."}, 
        {"NO_PURGE", "Haga clic en Ayuda para obtener m\u00e1s informaci\u00f3n sobre la depuraci\u00f3n de los datos recopilados."},
        {"CONTINUE", "Continuar"},
        
        //FOR CLUSTER DATABASE
        {"CONFIRMATION", "Confirmaci\u00f3n"}, {"SCOPE_ALL", "en todos los hosts del cluster"},
        
        //FOR ADD TARGET WIZARD
        {"INSTANCES", "Instancias"},        
        
        {"ERR_LOCATEAGENT", "No se ha encontrado el agente en el host {0}."},
        //.......FOR cluster wizard.........//
        {"DISCOVERY_PARTIAL_SUCCESS", "Se han producido los siguientes errores durante la detecci\u00f3n. La detecci\u00f3n es s\u00f3lo parcialmente correcta."},
        {"CLUSTERDBS", "Bases de Datos de Cluster"}, 
        {"SINGLEDBS", "Bases de Datos de Instancia \u00danica"},
        {"DB_IN_CLS_TITLE", "Destinos Detectados en el Cluster: {0}"},
        {"LSNR_IN_CLS_TITLE", "Listeners en el Cluster: {0}"},
        {"CLS_FOUND_MSG", "El host ''{0}'' es miembro del cluster ''{1}''. Este cluster tiene los siguientes miembros: "},
        {"HOST_ONLY_OPT", "s\u00f3lo en el host"}, 
        {"CLSDB_WZD_HD", "Configurar Base de Datos de Cluster"},
        {"TARGETS", "Destinos"},
        {"ERR_NO_INST", "No se puede guardar una base de datos de cluster que no tenga instancias"},
        {"CLSDBINST_WZD_HD", "Configurar Instancia de Base de Datos de Cluster"}, 
        {"HOST_COL", "Host"}, {"SID_COL", "SID"},
        {"ERR_DEL_EXISTING_INST", "Para suprimir una instancia de la base de datos de cluster existente, debe acceder a la carpeta Todos los Destinos y suprimirla en esta ubicaci\u00f3n."}, 
        {"SEL_OPT", "\u00bfD\u00f3nde desea buscar bases de datos para agregarlas a Enterprise Manager?"}, 
        {"DISCOVER_DESC_CLS", "Se han detectado las siguientes bases de datos en este cluster." +
        " Una base de datos que no se ha detectado se puede agregar manualmente." +
        " La base de datos se puede configurar a\u00fan m\u00e1s haciendo clic en el bot\u00f3n \"Configurar\" asociado."},
        {"LISTEN_DESC_CLS", "Se han detectado los siguientes listeners en este cluster."}, 
        {"HOST_ONLY_OPT_DESC", "S\u00f3lo se detectar\u00e1n listeners y bases de datos de instancia \u00fanica en el host."},
        {"SCOPE_ALL_OPT_DESC", "Se detectar\u00e1n todas las bases de datos de cluster, bases de datos de instancia \u00fanica y listeners en el cluster."},
        {"SERVICE_NAME_DESC", "El nombre del servicio se utiliza para establecer la conexi\u00f3n a la base de datos de cluster. Debe ser uno de los nombres de servicio que registra la base de datos de cluster con los listeners."},
        {"EDIT_LBL", "Editar"}, {"DELETE_LBL", "Eliminar"},
        {"CLUSTER_FOUND_TITLE", "Agregar Base de Datos: Especificar Origen"}, 
        {"DISCOVERY_TITLE", "Agregar Base de Datos: Destinos"},
        {"SEL_HOST_TITLE", "Agregar Destino: Base de Datos"},        
        {"ADD_INST_TITLE", "Propiedades: Agregar Instancia"}, 
        {"EDIT_INST_TITLE", "Propiedades: Editar Instancia"},
        
        //FOR ADD ASM TARGET WIZARD AND ASM TARGET TABLE
        {"OSM_DESC", "Se han detectado las siguientes instancias de Gesti\u00f3n Autom\u00e1tica de Almacenamiento en este host."},
        {"OSM_ON_HOST", "Gestiones Autom\u00e1ticas de Almacenamiento en el Host: {0}"},
        {"OSM_ADD", "Se ha agregado la Gesti\u00f3n Autom\u00e1tica de Almacenamiento {0}."},
        
        {"OSM_IN_CLS", "Gestiones Autom\u00e1ticas de Almacenamiento en el Cluster: {0}"},
        {"OSM_DESC_CLS", "Se han detectado las siguientes instancias de Gesti\u00f3n Autom\u00e1tica de Almacenamiento en este cluster."},
        {"ASM_CONFIG_HDR", "Configurar Contrase\u00f1a de Instancia de Gesti\u00f3n Autom\u00e1tica de Almacenamiento: {0}"},
        {"ASM_CONNECTION_FAILURE", "No se ha podido conectar (puede que la contrase\u00f1a no sea correcta)."},
        {"ASM_CONFIG_INST", "Introduzca la contrase\u00f1a actual del usuario de control" +
                " para proporcionar acceso al agente para que controle esta instancia de Gesti\u00f3n Autom\u00e1tica de Almacenamiento."},
        {"CONFIGURE_ASM_TIP", "S\u00f3lo se aplicar\u00e1 este cambio cuando esta instancia se agregue como destino."},
        {"CONFIGURE_ASM_TBL_TIP", "Los cambios de configuraci\u00f3n s\u00f3lo se aplicar\u00e1n en las instancias que se han agregado como destinos."},
        
        //FOR STATSPACK PARAMETERS PAGE AND FINISH PAGE
        {"PARAMS_DESC", "Se realizar\u00e1n los siguientes cambios para terminar la configuraci\u00f3n."},
        {"JOB_PARAMS", "Par\u00e1metro job_queue_processes"}, {"COL_LEVEL", "Nivel de Recopilaci\u00f3n de Statspack"},
        {"COL_INTERVAL", "Intervalo de Recopilaci\u00f3n de Statspack"},
        {"STAT_USER", "Usuario de Statspack PERFSTAT"}, {"CHANGE_VAL", "El valor se cambiar\u00e1 de {0} a {1}"},
        {"COL_INTERVAL_VAL", "1 hora"}, {"STAT_USER_VAL", "Se crear\u00e1 PERFSTAT"},        
        {"DESCRIPTION", "Descripci\u00f3n"},        
        {"DBSNMP_DESC", "Especifique una contrase\u00f1a para el usuario DBSNMP" +
         " que ser\u00e1 el propietario de estos objetos."},
        {"HOST_CRED_DESC", "Especifique las credenciales del sistema operativo del propietario del directorio ra\u00edz de Oracle." +
         " Se utilizan para ejecutar el trabajo que instalar\u00e1 o desinstalar\u00e1 objetos."},
        {"REINSTALL", "Volver a instalar los objetos."},        
        {"NOT_REINSTALL", "No volver a instalar los objetos."},
        {"BAD_SQL", "SQL Err\u00f3neo"}, 
        {"BAD_SQL_DESC", "Evaluaciones de SQL err\u00f3neos de 24 horas basadas en la recopilaci\u00f3n de Statspack."},
        
        {"GRANT_PRIV", "Este usuario debe tener el privilegio {0} para controlar la base de datos."+
        " Haga clic en el bot\u00f3n Configurar para configurar esta base de datos para su control."},
        {"JOB_ADVICE", "El valor job_queue_processes s\u00f3lo ha cambiado en la memoria." +
         " Si cierra la base de datos, el valor se revertir\u00e1. Para que el nuevo valor persista," +
         " debe definir job_queue_processes = 2 en el archivo de par\u00e1metros de inicializaci\u00f3n (init.ora)."},
        {"DATABASES", "Bases de Datos"}, {"LISTENERS", "Listeners"}, 
        {"OSM_INSTANCES", "Instancias de Gesti\u00f3n Autom\u00e1tica de Almacenamiento"},
        {"MONITOR_USERNAME", "Usuario de Control"}, {"MONITOR_PASSWORD", "Contrase\u00f1a de Control"},
        {"MONITOR_ROLE", "Rol de Control"}, {"SKIP", "S\u00e1ltese este paso."+
        " Estas m\u00e9tricas permanecer\u00e1n desactivadas."}, {"COMPLETE_CONFIG", "La base de datos est\u00e1 configurada para activar las siguientes m\u00e9tricas."+
        " "}, {"SKIP_COMPLETE", "S\u00e1ltese este paso."+
        " Estas m\u00e9tricas permanecer\u00e1n desactivadas."}, {"UNINSTALL", 
        "Desinstale los objetos de Oracle Statspack y Oracle Enterprise Manager." +
        " Esta operaci\u00f3n desactivar\u00e1 las m\u00e9tricas y provocar\u00e1 la eliminaci\u00f3n de datos."}, 
        {"LOGIN_UNINST_DESC", "Para desinstalar el contenido de la base de datos debe estar conectado como SYS."},
        {"CONNECT_FAIL_FIREWALL", "El fallo de conexi\u00f3n se puede deber a una red" +
        " lenta o a la presencia de un firewall."}, {"CONNECT_FAIL_INSTR", "Enterprise Manager" + 
                " no ha podido establecer la conexi\u00f3n mediante las propiedades especificadas. Para"+
                " obtener m\u00e1s informaci\u00f3n, seleccione  \'No\' y haga clic en el bot\u00f3n" +
                " \'Probar Conexi\u00f3n\'. Si selecciona continuar, no podr\u00e1 utilizar las"+
                " funciones de control y administraci\u00f3n en tiempo real."}, {"CONFIRM_CONTINUE", "\u00bfDesea continuar?"},
        {"MAY_TAKE_SEVERAL_MIN", "Esta operaci\u00f3n puede tardar varios minutos." +
        " Cuando termine, esta p\u00e1gina volver\u00e1 autom\u00e1ticamente a la p\u00e1gina siguiente."},
        {"OPERATION_CANNOT_BE_CANCELLED", "Esta operaci\u00f3n no se puede cancelar." +
        " Continuar\u00e1 aunque se cierre la ventana del explorador."},
        
        //PROGRESS PAGE DESCRIPTION
        {"PROGRESS_DESCRIPTION_SHORT", "La detecci\u00f3n del destino est\u00e1 en curso."},
        {"PROGRESS_DESCRIPTION_LONG", "La detecci\u00f3n del destino est\u00e1 en curso." +
         " Esta operaci\u00f3n puede tardar varios minutos."}, 
        
        {"AGENT_EXCEPTION", "su agente ''{0}'' ha emitido una excepci\u00f3n: "},
        {"UNABLE_MODIFY_INST", "No se puede modificar la instancia ''{0}'' porque su" +
         " agente ''{1}'' ha devuelto un error durante la inicializaci\u00f3n de la p\u00e1gina."},
        {"SAVING_INST_TO_REP_AGNET", "Guardando la instancia {0} en el repositorio y el agente {1}..."},
        {"SAVE_MEMSHIP_ERROR", "-- se ha obtenido una excepci\u00f3n al agregar el miembro de la instancia: "},         
        {"SAVE_RACDB_TO_AGENT_ERR", "-- se ha obtenido una excepci\u00f3n al guardar la base de datos Rac en el agente "},
        {"FINISHED", " ... terminado."}, {"SAVING", "Guardando {0} ..."},
        {"SAVING_PROGRESS_DESCRIPTION_SHORT", "El almacenamiento del destino est\u00e1 en curso."},
        {"SAVING_PROGRESS_DESCRIPTION_LONG", "El almacenamiento del destino est\u00e1 en curso." +
         " Esta operaci\u00f3n puede tardar varios minutos."}        
        };




    /**
     * ListResourceBundle calls this once, when the bundle first needs its lookup table, and copies
     * the rows into a map that serves every later lookup. Editing the array after that first
     * lookup does not change what callers see. Asking for a key found neither here nor in any
     * parent bundle makes getString throw MissingResourceException.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than building rows, so each call yields the same
        // array object.
        return contents;
    }

}//DBConfigMsg_es
