/*
 * Supplies the Spanish-language texts for a set of user-facing messages, keyed by fixed
 * identifiers that the rest of the program looks up at run time. The standard resource-bundle
 * lookup picks this class for the es locale because of the _es suffix on the class name, and asks
 * it for its key/value pairs through getContents. One static table holds every pair. The inherited
 * ListResourceBundle code copies that table into a lookup map on first use and then answers
 * getString and getObject calls from the map. Texts containing numbered placeholders such as {0}
 * or {1} are returned exactly as written, so filling in the arguments is left to the caller.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;

/**
 * Adds only data, since all lookup logic is inherited from ListResourceBundle. A key absent here
 * is searched for in the parent bundles that ResourceBundle.getBundle chains behind this one. If
 * no bundle in that chain has the key, getString throws MissingResourceException. Every value in
 * the table is a String, so callers can use getString for any key without a ClassCastException.
 */
public class DGMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup map, not on every lookup, so the
   * table is read once per bundle instance. It returns the shared static array itself rather than
   * a copy. Any code that alters the returned rows therefore changes the texts seen by every
   * instance of this class.
   */
  public Object[][]
    getContents()
    {
      // The inherited map builder reads contents.length and then every row's key and value. It
      // rejects a null key or a null value with NullPointerException, so each row added to the
      // table must have both elements filled in.
      return contents;
    }

  static final Object[][] contents = 
  {
     { "ADD_DRWIZ_TITLE",
       "Agregar Base de Datos en Espera"
     }
    ,{ "ADD_DRWIZ_STANDBY_TITLE",
       "Seleccionar M\u00e9todo de Creaci\u00f3n"
     }
    ,{ "ADD_DRWIZ_STANDBY_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Seleccionar M\u00e9todo de Creaci\u00f3n"
     }
    ,{ "ADD_DRWIZ_IMPORT_STANDBY_TITLE",
       "Seleccionar Base de Datos en Espera Existente"
     }
    ,{ "ADD_DRWIZ_IMPORT_STANDBY_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Seleccionar Base de Datos en Espera Existente"
     }
    ,{ "ADD_DRWIZ_OPTIONS_TITLE",
       "Configuraci\u00f3n"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Configuraci\u00f3n"
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_TITLE",
       "Revisar"
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Revisar"
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_PAGE_TITLE_BU_ONLY",
       "Copia de Seguridad de Base de Datos Primaria: Revisar"
     }
    ,{ "ADD_DRWIZ_CREATE_STANDBY_TITLE",
       "Ubicaci\u00f3n de Base de Datos"
     }
    ,{ "ADD_DRWIZ_CREATE_STANDBY_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Ubicaci\u00f3n de Base de Datos"
     }
    ,{ "ADD_DRWIZ_LOCATION_TITLE",
       "Ubicaci\u00f3n de los Archivos"
     }
    ,{ "ADD_DRWIZ_LOCATION_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Ubicaci\u00f3n de los Archivos"
     }
    ,{ "ADD_DRWIZ_ADV_PAGE_TITLE",
       "Ubicaci\u00f3n de los Archivos: Personalizar Almacenamiento de Tablespaces"
     }
     ,{ "ADD_DRWIZ_MULT_PAGE_TITLE",
       "Ubicaci\u00f3n de los Archivos: Multiplexar Archivos Redo Log y Archivos de Control"
     }
    ,{ "ADD_DRWIZ_ASM_PAGE_TITLE",
       "Ubicaci\u00f3n de Base de Datos: Agregar Instancia de ASM"
     }
    ,{ "ADD_DRWIZ_ASM_LOGIN_PAGE_TITLE",
       "Ubicaci\u00f3n de Base de Datos: Conexi\u00f3n a Instancia de ASM"
     }
    ,{ "ADD_DRWIZ_VIEW_LOGS_PAGE_TITLE",
       "Multiplexar Archivos Redo Log y Archivos de Control: Ver Archivos Redo Log y Archivos de Control"
     }
    ,{ "ADD_DRWIZ_BACKUP_TITLE",
       "Opciones de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_SCHEDULE_TITLE",
       "Planificar"
     }
    ,{ "ADD_DRWIZ_BACKUP_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Opciones de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_BACKUP_PAGE_TITLE_BU_ONLY",
       "Copia de Seguridad de Base de Datos Primaria: Opciones de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_SCHEDULE_PAGE_TITLE",
       "Copia de Seguridad de Base de Datos Primaria: Planificar"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_TITLE",
       "Tipo de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TITLE",
       "Agregar Base de Datos en Espera: Tipo de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_INTRO_INFO_CONFIG",
       "Este asistente crea una configuraci\u00f3n de Data Guard que contiene una " +
       "base de datos primaria y una base de datos en espera. "
     }
    ,{ "ADD_DRWIZ_INTRO_INFO_ADD",
       "Este asistente agrega una base de datos en espera adicional a la " +
       "configuraci\u00f3n existente de Data Guard."
     }
    ,{ "ADD_DRWIZ_INTRO_INFO2",
       "Seleccione c\u00f3mo desea agregar la base de datos en espera."
     }
    ,{ "ADD_DRWIZ_INTRO_EXISTING_TIP",
       "La base de datos en espera existente debe estar configurada por completo " +
       "para que funcione como base de datos en espera para la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_INTRO_PHYSICAL_TIP",
       "Una base de datos f\u00edsica en espera se mantiene " +
       "como una copia exacta de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_INTRO_LOGICAL_TIP",
       "Una base de datos l\u00f3gica en espera duplica los datos desde la " +
       "base de datos primaria en el nivel SQL."
     }
    ,{ "ADD_DRWIZ_INTRO_BU_ONLY_TIP",
       "En lugar de crear una base de datos en espera, esta opci\u00f3n crea una copia de " +
       "seguridad de base de datos primaria que se puede utilizar para la futura creaci\u00f3n " +
       "de una base de datos en espera."
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW",
       "Tipos de Bases de Datos en Espera"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_PHYSICAL",
       "Caracter\u00edsticas de las Bases de Datos F\u00edsicas en Espera:"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_P1",
       "Son f\u00edsicamente id\u00e9nticas a la base de datos primaria"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_P2",
       "Est\u00e1n montadas (no abiertas) cuando est\u00e1n en modo de recuperaci\u00f3n"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_P3",
       "Se pueden abrir en modo de s\u00f3lo lectura"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_P4",
       "Soportan todos los tipos de dato y DDL"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_LOGICAL",
       "Caracter\u00edsticas de las Bases de Datos L\u00f3gicas en Espera:"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_L1",
       "No son f\u00edsicamente id\u00e9nticas a la base de datos primaria"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_L2",
       "Se pueden abrir para lectura/escritura en modo de recuperaci\u00f3n"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_L3",
       "Se pueden utilizar para protecci\u00f3n de datos y creaci\u00f3n de informes"
     }
    ,{ "ADD_DRWIZ_INTRO_OVERVIEW_L4",
       "No soportan algunos tipos de dato, algunos DDL"
     }
    ,{ "configNameError",
       "Especifique un nombre de configuraci\u00f3n."
     }
    ,{ "stbyArchDestError",
       "Especifique una ubicaci\u00f3n de archivado en espera."
     }
    ,{ "stbyTargetNameError",
       "Especifique un nombre de destino en espera."
     }
    ,{ "destSidError",
       "Especifique un nombre de instancia en espera."
     }
    ,{ "destGlobalDbNameError",
       "Especifique el nombre de la base de datos en espera."
     }
    ,{ "spNameError",
       "Especifique un nombre \u00fanico para la base de datos."
     }
    ,{ "destSizeError",
       "Especifique un n\u00famero v\u00e1lido para el tama\u00f1o del \u00e1rea de recuperaci\u00f3n de flash."
     }
    ,{ "ADD_DRWIZ_STANDBY_NEW_PHYS",
       "Crear una nueva base de datos f\u00edsica en espera"
     }
    ,{ "ADD_DRWIZ_STANDBY_NEW_LOG",
       "Crear una nueva base de datos l\u00f3gica en espera"
     }
    ,{ "ADD_DRWIZ_STANDBY_EXISTING",
       "Gestionar una base de datos en espera existente con Data Guard Broker"
     }
    ,{ "ADD_DRWIZ_STANDBY_BU_ONLY",
       "Crear una copia de seguridad de base de datos primaria solamente"
     }
    ,{ "ADD_DRWIZ_CONNECT_PRMY_USERNAME",
       "Usuario"
     }
    ,{ "ADD_DRWIZ_CONNECT_PRMY_PASSWORD",
       "Contrase\u00f1a"
     }
    ,{ "ADD_DRWIZ_CONNECT_PRMY_SERVICE",
       "Cadena de Conexi\u00f3n"
     }
    ,{ "ADD_DRWIZ_CONNECT_PRMY_ROLE",
       "Conectar como"
     }
    ,{ "ADD_DRWIZ_CONNECT_PRMY_INFO",
       "Proporcione credenciales para conectarse a la base de datos como usuario " +
       "con privilegios SYSDBA."
     }
    ,{ "ADD_DRWIZ_CONNECT_STBY_INFO",
       "Seleccione una base de datos en espera existente para que se gestione con Data Guard Broker. " +
       "La base de datos seleccionada se debe crear a partir de la base de datos primaria y se debe " +
       "configurar para que funcione como una base de datos en espera."
     }
    ,{ "ADD_DRWIZ_CONNECT_STBY_TIP",
       "En la tabla s\u00f3lo aparecen las bases de datos que coincidan con la versi\u00f3n ({0}) y con " +
       "el sistema operativo ({1}) de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_CONNECT_STBY_TIP_OS",
       "En la tabla s\u00f3lo aparecen las bases de datos que coinciden con el sistema " +
       "operativo ({0}) de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_CONNECT_STBY_TIP_VERSION",
       "En la tabla s\u00f3lo aparecen las bases de datos que coinciden con la versi\u00f3n ({0}) " +
       "de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_NAME_ERR_MAXLENGTH",
       "El nombre debe tener 30 caracteres o menos."
     }
    ,{ "ADD_DRWIZ_NAME_ERR_BYTES",
       "El nombre excede la longitud m\u00e1xima del juego de caracteres del cliente."
     }
    ,{ "ADD_DRWIZ_NAME_ERR_ORACLEID",
       "El nombre debe ser un identificador de Oracle v\u00e1lido."
     }
    ,{ "ADD_DRWIZ_PRIMARY_ERR_DUPLICATE",
       "Ya existe una ubicaci\u00f3n con este nombre en la configuraci\u00f3n de Data Guard."
     }
    ,{ "ADD_DRWIZ_NAME_ERR_DUPLICATE",
       "Ya existe una configuraci\u00f3n de Data Guard con este nombre."
     }
    ,{ "ADD_DRWIZ_NODATA_ERROR",
       "Error al obtener datos de validaci\u00f3n de la base de datos."
     }
    ,{ "ADD_DRWIZ_NOMOUNT_ERROR",
       "La base de datos no est\u00e1 montada."
     }
    ,{ "ADD_DRWIZ_NOSPFILE_ERROR",
       "Data Guard necesita que las bases de datos primaria y en espera utilicen un archivo de par\u00e1metros " +
       "del servidor (SPFILE). Cree un archivo SPFILE y, a continuaci\u00f3n, reinicie la base de datos utiliz\u00e1ndolo."
     }
    ,{ "ADD_DRWIZ_COMPAT_ERROR",
       "Data Guard necesita que el par\u00e1metro COMPATIBLE de la base de datos primaria est\u00e9 definido en, " +
       "al menos, 9.0. Cancele el asistente y cambie el valor del par\u00e1metro."
     }
    ,{ "ADD_DRWIZ_PRIMARY_PMS_SIZE_WARN",
       "Para que sea compatible con Aplicaci\u00f3n de SQL, el par\u00e1metro 'parallel_max_servers' " +
       "de la base de datos primaria debe estar definido en 5 o en un valor superior. Cancele el asistente " +
       "y cambie el valor del par\u00e1metro."
     }
    ,{ "ADD_DRWIZ_PRIMARY_LOGP_SIZE_WARN",
       "Para que sea compatible con Aplicaci\u00f3n de SQL, el par\u00e1metro 'log_parallelism' " +
       "de la base de datos primaria debe estar definido en 1. Cancele el asistente y cambie el valor " +
       "del par\u00e1metro."
     }
    ,{ "ADD_DRWIZ_PRIMARY_LOGP_SIZE_WARN_10i",
       "Para que sea compatible con Aplicaci\u00f3n de SQL, el par\u00e1metro '_log_parallelism_max' de la base de datos " +
       "primaria debe estar definido en 1. Cancele el asistente y cambie el valor " +
       "del par\u00e1metro."
     }
    ,{ "ADD_DRWIZ_LOGICAL_RES_MGR_ERROR",
       "La funci\u00f3n Gestor de Recursos debe estar activada en la base de datos primaria para crear una base " +
       "de datos l\u00f3gica en espera. Cancele este asistente, active la funci\u00f3n Gestor de Recursos en la " +
       "base de datos primaria y, a continuaci\u00f3n, reinicie la base de datos primaria. (La base de datos primaria " +
       "SE DEBE reiniciar despu\u00e9s de activar el Gestor de Recursos.)"
     }
    ,{ "ADD_DRWIZ_PRMY_NOTOPEN_ERROR",
       "La base de datos primaria debe estar abierta para crear una base de datos " +
       "en espera. Cancele el asistente y abra la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_PRMY_ROLE_ERROR",
       "El campo DATABASE_ROLE de la base de datos primaria en v$database indica que la " +
       "base de datos no est\u00e1 en el rol primario actualmente. La base de datos debe estar en el " +
       "rol primario para agregar una base de datos en espera. Cancele el asistente " +
       "y cambie el rol o especifique otra base de datos para que sea la primaria."
     }
    ,{ "ADD_DRWIZ_SAD_CREATE_ERROR",
       "No se ha podido crear la ubicaci\u00f3n de archivado en espera {0}."
     }
    ,{ "ADD_DRWIZ_SAD_CREATE_WARN",
       "La ubicaci\u00f3n de archivado en espera especificada ({0}) no existe. Se crear\u00e1 " +
       "autom\u00e1ticamente. \u00bfDesea continuar?"
     }
    ,{ "ADD_DRWIZ_SAD_CANNOT_CREATE_ERROR",
       "La ubicaci\u00f3n de archivado en espera especificada ({0}) no existe " +
       "y no se puede crear. Especifique un directorio diferente."
     }
    ,{ "ADD_DRWIZ_NOSPNAME_ERROR",
       "Data Guard necesita que las bases de datos primaria y en espera tengan " +
       "definido el par\u00e1metro de inicializaci\u00f3n DB_UNIQUE_NAME. Cancele el " +
       "asistente, defina este par\u00e1metro y, a continuaci\u00f3n, reinicie la base de datos."
     }
    ,{ "ADD_DRWIZ_STBY_VERSION_ERROR",
       "La versi\u00f3n de la base de datos en espera seleccionada ({0}) es diferente a la versi\u00f3n " +
       "de la base de datos primaria ({1}). La versi\u00f3n de la base de datos en espera debe ser " +
       "la misma que la de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_PRMY_NOARCHIVELOG_ERROR",
       "La base de datos primaria est\u00e1 actualmente en modo NO ARCHIVE LOG. El proceso de creaci\u00f3n " +
       "de la base de datos en espera no puede continuar mientras la base de datos primaria est\u00e9 en este modo. " +
       "Cancele el asistente, ponga la base de datos en modo ARCHIVE LOG y, a continuaci\u00f3n, reinicie el asistente."
     }
    ,{ "ADD_DRWIZ_PRMY_LOCLISTENER_ERROR",
       "Data Guard necesita que el par\u00e1metro LOCAL_LISTENER est\u00e9 definido " +
       "cuando el listener de base de datos {0} utilice un puerto no est\u00e1ndar. " +
       "Defina este par\u00e1metro antes de continuar."
     }
    ,{ "ADD_DRWIZ_PRMY_LOCLISTENER_WARN",
       "Data Guard necesita que el par\u00e1metro LOCAL_LISTENER de la base de datos primaria " +
       "est\u00e9 definido para cada instancia de la base de datos primaria que " +
       "tenga un listener en un puerto no est\u00e1ndar. Debe verificar que " +
       "este par\u00e1metro est\u00e9 definido correctamente para dichas instancias. " +
       "\u00bfDesea continuar?"
     }
    ,{ "ADD_DRWIZ_STBY_NOARCHIVELOG_ERROR",
       "La base de datos en espera est\u00e1 actualmente en modo NO ARCHIVE LOG. " +
       "Para utilizar la base de datos m\u00e1s tarde como base de datos primaria, " +
       "debe estar en modo ARCHIVE LOG. Cancele el asistente, ponga la base de " +
       "datos en espera en modo ARCHIVE LOG y, a continuaci\u00f3n, reinicie el asistente."
     }
    ,{ "ADD_DRWIZ_STBY_CONTROLFILE_ERROR",
       "La base de datos seleccionada no est\u00e1 configurada como base de datos f\u00edsica o l\u00f3gica " +
       "en espera."
     }
    ,{ "ADD_DRWIZ_STBY_COMPAT_ERROR",
       "El valor de compatibilidad de la base de datos en espera debe coincidir con el valor " +
       "de la primaria. El proceso de creaci\u00f3n de la base de datos en espera no puede continuar " +
       "con el valor actual. Salga del asistente, cambie el valor en el archivo de inicializaci\u00f3n " +
       "de la base de datos, reinicie la base de datos y, a continuaci\u00f3n, el asistente."
     }
    ,{ "ADD_DRWIZ_STBY_DBID_ERROR",
       "Error de validaci\u00f3n de la base de datos f\u00edsica en espera: El identificador de la base de datos " +
       "en espera seleccionado no coincide con el de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_STBY_ACTID_ERROR ",
       "Error de validaci\u00f3n de la base de datos f\u00edsica en espera: El identificador de validaci\u00f3n " +
       "de la base de datos en espera seleccionada no coincide con el de la primaria."
     }
    ,{ "ADD_DRWIZ_PRMY_NOMOUNT_ERROR",
       "La base de datos primaria no est\u00e1 montada. El proceso de creaci\u00f3n de la base de datos " +
       "en espera no puede continuar mientras la base de datos primaria est\u00e9 en este estado. " +
       "Salga del asistente y ponga la base de datos primaria en estado montada o abierta " +
       "y, a continuaci\u00f3n, reinicie el asistente."
     }
    ,{ "ADD_DRWIZ_NO_OPS_ERROR",
       "No puede agregar un Real Application Cluster a una configuraci\u00f3n de Data Guard."
     }
    ,{ "ADD_DRWIZ_PRMY_VERSION_ERROR",
       "La versi\u00f3n de la base de datos no es compatible con Data Guard. La versi\u00f3n debe " +
       "ser al menos 9.2.0."
     }
    ,{ "ADD_DRWIZ_PRMY_EDITION_ERROR",
       "La base de datos no es de Oracle Enterprise Edition. Data Guard s\u00f3lo est\u00e1 disponible " +
       "en Oracle Enterprise Edition de la base de datos."
     }
    ,{ "ADD_DRWIZ_PRMY_CONTROLFILE_ERROR",
       "La base de datos seleccionada no est\u00e1 configurada como base de datos primaria."
     }
    ,{ "ADD_DRWIZ_PRMY_PROT_MODE_ERROR",
       "El modo de protecci\u00f3n de la base de datos primaria se debe definir en " +
       "M\u00c1XIMO RENDIMIENTO para crear una configuraci\u00f3n de Data Guard."
     }
    ,{ "ADD_DRWIZ_PRMY_ARCH_ERROR",
       "No se puede determinar la arquitectura del host primario."
     }
    ,{ "ADD_DRWIZ_EXIST_BU_MISMATCH_ERROR",
       "El juego de copias de seguridad especificado no es una copia de seguridad " +
       "de la base de datos primaria. Especifique otro juego de copias de seguridad " +
       "existente o seleccione la opci\u00f3n de creaci\u00f3n de una nueva copia de seguridad."
     }
    ,{ "ADD_DRWIZ_EXIST_BU_TYPE_ERROR",
       "El juego de copias de seguridad especificado no contiene el tipo de archivo de " +
       "control necesario para crear una base de datos en espera {0}. Especifique otro " +
       "juego de copias de seguridad existente o seleccione la opci\u00f3n de creaci\u00f3n " +
       "de una nueva copia de seguridad"
     }
    ,{ "ADD_DRWIZ_EXIST_BU_COMPAT_ERROR",
       "No se puede determinar la compatibilidad del juego de copias de seguridad. " +
       "Especifique otro juego de copias de seguridad existente o seleccione la opci\u00f3n " +
       "de creaci\u00f3n de una nueva copia de seguridad."
     }
    ,{ "ADD_DRWIZ_DIFF_CREDS_ERROR",
       "Data Guard necesita que todas las bases de datos en espera tengan la misma contrase\u00f1a " +
       "SYSDBA que la base de datos primaria. La base de datos en espera que ha seleccionado no " +
       "cumple este requisito. Cambie la contrase\u00f1a SYSDBA de esta base de datos " + 
       "para que coincida con la de la base de datos primaria y, a continuaci\u00f3n, vuelva a intentar la operaci\u00f3n."
     }
    ,{ "ADD_DRWIZ_PRMY_CREDS_ERROR",
       "Error al obtener las credenciales SYSDBA de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_INTRO_EXISTING",
       "La base de datos en espera {0} se agregar\u00e1 a la configuraci\u00f3n de Data Guard."
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_INTRO_NEW",
       "El trabajo de Enterprise Manager {0} crear\u00e1 la base de datos en espera " +
       "en el host {1} en el directorio ra\u00edz de Oracle {2}."
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_INTRO_BU_ONLY",
       "El trabajo de Enterprise Manager {0} se enviar\u00e1 para la " +
       "creaci\u00f3n de una copia de seguridad espec\u00edfica de Data Guard de la base de datos primaria."
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_STANDBY_TYPE",
       "Tipo en Espera"
     }
    ,{ "ADD_DRWIZ_SUMMARY_PAGE_NO_EM_NAME",
       "N/A (no detectado)"
     }
    ,{ "ADD_DRWIZ_SUMMARY_USE_REC_AREA",
       "La ubicaci\u00f3n de archivado en espera es el \u00e1rea de recuperaci\u00f3n de flash"
     }
    ,{ "ADD_DRWIZ_SUMMARY_AUTO_DELETE",
       "Suprimir Archivos Redo Log Archivados Autom\u00e1ticamente"
     }
    ,{ "ADD_DRWIZ_SUMMARY_SHARE_FILES",
       "Acceder directamente al directorio primario de copias de seguridad"
     }
    ,{ "ADD_DRWIZ_SUMMARY_BU_ON_STBY",
      "Archivos de copia de seguridad ubicados en el host en espera"
     }
    ,{ "ADD_DRWIZ_SUMMARY_EXIST_BU",
       "Copia de Seguridad Existente"
     }
    ,{ "ADD_DRWIZ_SUMMARY_NEW_BU",
       "Nueva Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_SUMMARY_BU_DIR",
       "Directorio de Archivos de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_SUMMARY_BU_TYPE",
       "Tipo de Copia de Seguridad"
     }
    ,{ "ADD_DRWIZ_PRMY_LOGIN_MSG",
       "Se necesita una conexi\u00f3n SYSDBA a la base de datos primaria {0}. Proporcione " + 
       "credenciales para conectarse a la base de datos como usuario SYS."
     }
    ,{ "ADD_DRWIZ_STBY_LOGIN_MSG",
       "Se necesita una conexi\u00f3n SYSDBA a la base de datos en espera {0}. Proporcione " + 
       "credenciales para conectarse a la base de datos como usuario con privilegios SYSDBA."
     }
    ,{ "ADD_DRWIZ_RAC_LOGIN_MSG",
       "Se necesita una conexi\u00f3n SYSDBA a la base de datos de cluster {0}. Proporcione " + 
       "credenciales para conectarse a la instancia como usuario SYS."
     }
    ,{ "ADD_DRWIZ_NO_TARGET_ERR",
       "No se puede determinar el nombre del destino."
     }
    ,{ "ADD_DRWIZ_BAD_PARAMETER",
       "Par\u00e1metro de creaci\u00f3n de base de datos en espera no v\u00e1lido."
     }
    ,{ "ADD_DRWIZ_MAXSITES_ERROR",
       "Una configuraci\u00f3n de Data Guard puede tener un m\u00e1ximo de 10 ubicaciones."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_INFO",
       "Se deben definir los siguientes par\u00e1metros de la base de datos en espera. " + 
       "Los valores por defecto est\u00e1n basados en los valores de la base de datos primaria correspondiente."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_INFO_EXISTING",
       "Opcionalmente, puede cambiar los siguientes par\u00e1metros de la base de datos en espera."
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_INFO",
       "Data Guard utiliza Oracle Recovery Manager (RMAN) para crear la base de datos " +
       "en espera a partir de una copia de seguridad nueva o existente de la base de datos primaria. " +
       "Seleccione el tipo de copia de seguridad que se utilizar\u00e1 para la creaci\u00f3n " +
       "de la base de datos en espera."
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_WARN",
       "La base de datos primaria est\u00e1 en modo NO ARCHIVE LOG. Como parte del proceso " +
       "de creaci\u00f3n, la base de datos se cerrar\u00e1 y se reiniciar\u00e1 para ponerla " +
       "en modo ARCHIVE LOG."
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP_HEADER",
       "El proceso de creaci\u00f3n de la base de datos en espera realiza los siguientes pasos:"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP1",
       "Realiza copias de seguridad de los archivos de control, archivos de datos y archivos " +
       "redo log archivados en una ubicaci\u00f3n temporal del host primario"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP2",
       "Transfiere las partes de la copia de seguridad del host primario a una ubicaci\u00f3n " +
       "temporal del host en espera"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP3",
       "Crea otros archivos necesarios (por ejemplo, de inicializaci\u00f3n, de contrase\u00f1a) " +
       "en el host en espera"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP4",
       "Restaura el archivo de control, los archivos de datos y los archivos redo log archivados " +
       "en las ubicaciones especificadas del host en espera"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP5",
       "Agrega archivos log en l\u00ednea y otros archivos a la base de datos en espera seg\u00fan sea necesario"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_TIP6",
       "Convierte la base de datos recuperada en una base de datos f\u00edsica o l\u00f3gica en espera"
     }
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_LIVE_TIP",
       "Se realizar\u00e1 una copia de seguridad de la base de datos primaria y de todos los archivos " + 
       "transferidos al host en espera."
     }    
    ,{ "ADD_DRWIZ_BACKUP_TYPE_PAGE_EXISTING_TIP",
       "Data Guard debe haber creado la copia de seguridad existente durante la creaci\u00f3n de una " +
       "base de datos en espera anterior."
     }  
    ,{ "ADD_DRWIZ_BACKUP_PAGE_LOGICAL_HEADER",
       "Tablas no Soportadas de Aplicaci\u00f3n de SQL"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG",
       "Enterprise Manager utilizar\u00e1 este nombre para la nueva base de datos " +
       "en espera y aparecer\u00e1 en la lista de destinos de la base de datos."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG2",
       "Oracle recomienda que este nombre y el nombre \u00fanico de la base de datos sean iguales."
     }
    ,{ "stbyTargetName",
       "Nombre del Destino"
     }
    ,{ "destGlobalDbName",
       "Nombre de la Base de Datos"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_DBNAME_MSG",
       "Este nombre se utilizar\u00e1 para el par\u00e1metro db_name de la base de datos en espera."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_DBNAME_ERROR",
       "El nombre de la base de datos debe ser un identificador de Oracle v\u00e1lido " +
       "que no exceda de 8 caracteres. Especifique un nombre diferente."
     }
    ,{ "destSid",
       "Nombre de la Instancia"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_INSTNAME_MSG",
       "El nombre de la instancia (tambi\u00e9n denominado SID) debe ser \u00fanico en el host en espera."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_INSTNAME_ERROR",
       "El nombre de la instancia debe ser un identificador de Oracle v\u00e1lido " +
       "que no exceda de 15 caracteres y que no contenga '$' ni '_'. Especifique un nombre diferente."
     }
    ,{ "spName",
       "Nombre \u00danico de la Base de Datos"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_USE_DIR",
       "Esta ubicaci\u00f3n es un directorio normal"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_USE_REC_AREA",
       "Configurar esta ubicaci\u00f3n como \u00e1rea de recuperaci\u00f3n de flash"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_DELETION_POLICY",
       "Suprimir autom\u00e1ticamente los archivos redo log archivados cuando se necesite espacio"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_DELETION_POLICY_TIP",
       "Configura el \u00e1rea de recuperaci\u00f3n de flash para suprimir los archivos redo log " + 
       "archivados de la forma necesaria cuando el uso de espacio se acerca al tama\u00f1o especificado. " + 
       "Oracle recomienda la selecci\u00f3n de esta opci\u00f3n a menos que desee utilizar esta base de " + 
       "datos en espera para realizar copias de seguridad que incluyan los archivos redo log archivados."
     }
    ,{ "destSize",
      "Tama\u00f1o del \u00c1rea de Recuperaci\u00f3n de Flash (MB)"
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_SIZE_TIP",
      "Limite el espacio total utilizado por los archivos creados en el \u00e1rea de recuperaci\u00f3n " +
      "de flash. El valor por defecto es dos veces el tama\u00f1o de la base de datos. Seleccione el " +
      "enlace de informaci\u00f3n para obtener m\u00e1s informaci\u00f3n sobre c\u00f3mo optimizar el tama\u00f1o."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_SIZE_ERROR",
       "El tama\u00f1o del \u00e1rea de recuperaci\u00f3n de flash especificado " +
       "excede el espacio disponible ({0} bytes) en el directorio {1}."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_SPNAME_MSG",
       "Este nombre se utilizar\u00e1 para el par\u00e1metro DB_UNIQUE_NAME de la base de datos en espera. " +
       "Debe ser \u00fanico en la configuraci\u00f3n de Data Guard."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_NAME_ERROR",
       "Este nombre de destino de la base de datos en espera ya est\u00e1 en uso. Especifique un nombre diferente."
     }
    ,{ "ADD_DRWIZ_SAME_SPNAME_ERROR",
       "La base de datos especificada tiene el mismo valor DB_UNIQUE_NAME que " +
       "otra base de datos de la configuraci\u00f3n de Data Guard. Salga del " +
       "asistente y cambie DB_UNIQUE_NAME a un valor \u00fanico."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_SPNAME_ERROR",
       "El nombre \u00fanico de la base de datos ya lo est\u00e1 utilizando otra " +
       "base de datos en la configuraci\u00f3n de Data Guard. Especifique un " +
       "nombre diferente."
     }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_SPNAME_ERROR2",
       "El nombre \u00fanico de la base de datos debe ser un identificador de " +
       "Oracle v\u00e1lido que no exceda de 30 caracteres. Especifique un nombre diferente."
     }
    ,{ "ADD_DRWIZ_SITE_EXISTS_ERROR",
       "Esta base de datos ya es miembro de la configuraci\u00f3n de Data Guard. " +
       "Seleccione una base de datos diferente."
     }
    ,{ "ADD_DRWIZ_SITE_EXISTS_WARNING",
       "Se ha definido el par\u00e1metro DG_BROKER_START de la base de datos " +
       "seleccionada, indicando que puede que ya forme parte de una configuraci\u00f3n " +
       "de Data Guard. En este caso, la operaci\u00f3n de agregaci\u00f3n de bases de datos " +
       "en espera fallar\u00e1. \u00bfDesea continuar de todas formas?"
     }
    ,{ "ADD_DRWIZ_DEST_OH_ERR_MSG",
       "Se debe seleccionar un directorio ra\u00edz de Oracle para la base de datos en espera."
     }
    ,{ "DEST_ID",
       "Identificador"
     }
    ,{ "DESTINATION",
       "Destino"
     }
    ,{ "LOG_DEST_TITLE",
       "Reutilizaci\u00f3n de Destino en Espera"
     }
    ,{ "LOG_DEST_INFO1_MATCH",
       "La base de datos primaria est\u00e1 configurada actualmente con uno o m\u00e1s destinos " +
       "en espera. Data Guard necesita m\u00e1s informaci\u00f3n para asegurarse de que el " +
       "destino existente no est\u00e1 duplicado."
     }
    ,{ "LOG_DEST_INFO1_MAX",
       "La base de datos primaria est\u00e1 configurada actualmente con el m\u00e1ximo de 9 destinos en espera. " +
       "Para agregar una base de datos en espera a la configuraci\u00f3n de Data Guard, dicha base de datos " +
       "DEBE corresponder con uno de los destinos existentes."
     }
    ,{ "LOG_DEST_INFO2_MATCH",
       "Si uno de los destinos existentes se corresponde con la base de datos en espera que " +
       "va a agregar, marque el destino para que se vuelva a utilizar seleccion\u00e1ndolo de " +
       "la lista. Si ninguno de los destinos se corresponde con la base de datos en espera que " +
       "va a agregar, no realice la selecci\u00f3n."
     }
    ,{ "LOG_DEST_INFO2_MAX",
       "Si uno de los destinos existentes se corresponde con la base de datos en espera que va " +
       "a agregar, marque el destino para que se vuelva a utilizar seleccion\u00e1ndolo de la " +
       "lista. Si no se realiza ninguna selecci\u00f3n, no podr\u00e1 agregar una base de datos " +
       "en espera adicional."
     }
    ,{ "LOG_DEST_TIP",
       "Data Guard volver\u00e1 a utilizar los valores del par\u00e1metro log_archive_dest_n actual " +
       "para cualquier destino que seleccione."
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_OWNER",
       "Propietario"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_TABLENAME",
       "Nombre de la Tabla"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_COLUMN",
       "Nombre de Columna"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_DATA_TYPE",
       "Tipo de Dato"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_INFO",
       "Aplicaci\u00f3n de SQL no mantiene algunas tablas de la base de datos " +
       "debido a tipos de dato no soportados en una o m\u00e1s columnas de la tabla. " +
       "Examine la siguiente lista de tablas no soportadas. Si la lista contiene " +
       "tablas que debe mantener en la base de datos en espera, considere la opci\u00f3n " +
       "de crear una base de datos f\u00edsica en espera en su lugar."
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_SHOW",
       "Mostrar"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_SHOW_TABLES",
       "S\u00f3lo Tablas"
     }
    ,{ "ADD_DRWIZ_LOGICAL_SUPPORT_SHOW_DATA_TYPES",
       "Columnas de Tabla y Tipos de Dato"
     }
    ,{ "ADD_DRWIZ_FORCE_LOGGING_WARN",
       "Para evitar que se realicen operaciones sin registro en la base de datos primaria, " +
       "el modo de registro forzoso se definir\u00e1 en la base de datos primaria antes " +
       "de crear una base de datos en espera."
     }
    ,{ "ADD_DRWIZ_MAX_PROT_ERROR",
       "Ya que la base de datos primaria est\u00e1 en modo de protecci\u00f3n elevada, primero debe agregar la base " +
       "de datos en espera existente que satisfaga el modo de protecci\u00f3n antes de " +
       "crear una nueva base de datos en espera."
     }
    ,{ "BACKUP_DIR_ON_PRMY",
       "Esta ubicaci\u00f3n est\u00e1 en el host primario"
     }
    ,{ "BACKUP_DIR_ON_PRMY_TIP",
       "Los archivos de copia de seguridad se transferir\u00e1n al host en espera y se " +
       "restaurar\u00e1n en el directorio ra\u00edz de Oracle de la base de datos en espera."
     }
    ,{ "BACKUP_DIR_ON_STBY",
       "Esta ubicaci\u00f3n est\u00e1 en el host en espera"
     }
    ,{ "BACKUP_DIR_ON_STBY_TIP",
       "Los archivos de copia de seguridad se restaurar\u00e1n en el directorio ra\u00edz de Oracle de la " +
       "base de datos en espera."
     }
    ,{ "BU_ONLY_SUPPLEMENTAL_LOG_WARN",
       "El registro complementario se activar\u00e1 en la base de datos primaria para " +
       "crear una copia de seguridad compatible con la creaci\u00f3n de una base de datos l\u00f3gica en espera."
     }
    ,{ "DRWIZ_PROGRESS_ORAHOME_ERROR",
       "Error al establecer el directorio ra\u00edz de Oracle"
     }
    ,{ "DRWIZ_PROGRESS_STARTLISTENER_ERROR",
       "Error al iniciar el listener"
     }
    ,{ "DRWIZ_PROGRESS_PWFILE_ERROR",
      "Error al crear el archivo de contrase\u00f1as de conexi\u00f3n remota"
     }
    ,{ "DRWIZ_PROGRESS_RECOVERY_ERROR",
       "Error al recuperar la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_RMINIT_ERROR",
       "Error al eliminar los archivos de inicializaci\u00f3n antiguos para la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_STBY_MOUNT_DB_ERR",
       "Error al montar la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_CREATE_SPFILE",
       "Creando el archivo de par\u00e1metros del servidor para la base de datos en espera."
     }
    ,{ "DRWIZ_PROGRESS_CREATE_SPFILE_ERROR",
      "Error al crear el archivo de par\u00e1metros del servidor para la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_ADDING_TEMPFILES",
       "Agregando archivos temporales a la base de datos en espera..."
     }
    ,{ "DRWIZ_PROGRESS_ADDING_TEMPFILES_ERR",
       "Error al agregar archivos temporales a la base de datos en espera."
     }
    ,{ "DRWIZ_PROGRESS_BOUNCE_DB",
       "Reiniciando la base de datos en espera..."
     }
    ,{ "DRWIZ_PROGRESS_STBY_STARTUP",
       "Iniciando la base de datos en espera..."
     }
    ,{ "DRWIZ_PROGRESS_STBY_STARTUP_ERROR",
       "Error al iniciar la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_STBY_OPEN_DB_ERR",
       "Error al abrir la base de datos en espera"
     }
    ,{ "DRWIZ_PROGRESS_OPEN_STANDBY",
       "Abriendo la base de datos en espera..."
     }
    ,{ "DRWIZ_PROGRESS_LOGICAL_SETUP",
       "Configurando servicios de aplicaci\u00f3n de logs para Aplicaci\u00f3n de SQL."
     }
    ,{ "DRWIZ_PROGRESS_LOGICAL_START_ERROR",
       "Error al iniciar los servicios de aplicaci\u00f3n de logs para Aplicaci\u00f3n de SQL"
     }
    ,{ "DRWIZ_PROGRESS_LOGICAL_STOP_ERROR",
       "Error al parar los servicios de aplicaci\u00f3n de logs para Aplicaci\u00f3n de SQL"
     }
    ,{ "DRWIZ_PROGRESS_CHG_DBNAME",
       "Cambiando el nombre de la base de datos l\u00f3gica en espera."
     }
    ,{ "DRWIZ_PROGRESS_CHG_DBNAME_ERROR",
       "Error al cambiar el nombre de la base de datos l\u00f3gica en espera"
     }
    ,{ "DRWIZ_PROGRESS_RENAME_FILES",
       "Cambiando el nombre de los archivos de datos para la base de datos en espera..."
     }
    ,{ "DRWIZ_PROGRESS_RENAME_FILES_ERROR",
       "Error al cambiar el nombre de los archivos"
     }
    ,{ "DRWIZ_PROGRESS_COPYINITFILE_ERROR",
       "Error al instalar el archivo de inicializaci\u00f3n"
     }
    ,{ "DRWIZ_PROGRESS_PWFILE",
       "Creando el archivo de contrase\u00f1as de conexi\u00f3n remota para la instancia {0}."
     }
    ,{ "DRWIZ_PROGRESS_COPYINITFILE",
       "Instalando el archivo de inicializaci\u00f3n en el host {0}."
     }
    ,{ "HOT_BACKUP_LOG_ERROR",
       "No se ha podido determinar la informaci\u00f3n de log para la copia de seguridad con la base de datos activa."
     }
    ,{ "PERL_STARTUP_ERROR",
       "Fallo al iniciar el proceso remoto de Data Guard. Aseg\u00farese de que el agente " +
       "se est\u00e1 ejecutando en el host remoto y vuelva a intentar la operaci\u00f3n."
     }
    ,{ "PERL_HANDSHAKE_ERROR",
       "Error durante la ejecuci\u00f3n del proceso remoto de Data Guard"
     }
    ,{ "ERROR_RM_FILE",
       "Fallo al eliminar el archivo {0}."
     }
    ,{ "ERROR_UNK_CMD",
       "Comando desconocido."
     }
    ,{ "ERROR_CMD_OUTPUT",
       "Salida inesperada del comando {0}: {1}."
     }
    ,{ "ERROR_CMD_FAILED",
       "Fallo del comando {0}."
     }
    ,{ "ERROR_NT_MONITOR",
       "Fallo del proceso de copia: {0}."
     }
    ,{ "ERROR_FILE_EXIST",
       "El archivo {0} no existe."
     }
    ,{ "ERROR_FILE_OPEN",
       "Error al abrir el archivo {0}."
     }
    ,{ "ERROR_DIR_EXIST",
       "{0} no es un directorio."
     }
    ,{ "ERROR_SOCK_OPEN",
      "Fallo al abrir el socket: {0}."
     }
    ,{ "ERROR_CANCEL",
       "Cancelado."
     }
    ,{ "ERROR_FORK",
      "Error de bifurcaci\u00f3n."
     }
    ,{ "ERROR_NO_PID",
      "No se ha encontrado la entrada del proceso {0}."
     }
    ,{ "ERROR_CHILD",
      "Se ha detectado un error en el proceso de copia {0}: {1}"
     }
    ,{ "ERROR_CAT_SINCE",
       "La fecha de inicio no es v\u00e1lida."
     }
    ,{ "ERROR_CAT_BEFORE",
       "La fecha anterior no es v\u00e1lida."
     }
    ,{ "ERROR_CAT_DATE",
       "No se ha podido convertir la fecha."
     }
    ,{ "ERROR_UID",
       "No se puede determinar UID."
     }
    ,{ "ERROR_HOSTNAME",
       "No se puede determinar el nombre de host: {0}."
     }
    ,{ "ERROR_EXEC",
       "No hay {0} ejecutable."
     }
    ,{ "ERROR_COPYACCEPT_SIZE",
       "El tama\u00f1o especificado no es adecuado para el archivo de datos primario."
     }
    ,{ "ERROR_COPYFILE_HANDSHAKE",
       "Error al comunicarse con el proceso de copia en espera: {0}"
     }
    , { "userNameError",
        "Especifique un nombre de usuario."
      }
    , { "passwordError",
        "Especifique una contrase\u00f1a."
      }
    , { "serviceError",
        "Especifique un servicio."
      }
    , { "DATABASE_NAME",
        "Base de Datos"
      }
    , { "HOST_NAME",
        "Host"
      }
    , { "HOST_CLUSTER_NAME",
        "Host/Cluster"
      }
    , { "INSTANCE_NAME",
        "Instancia"
      }
    , { "ORACLE_HOME",
        "Directorio Ra\u00edz de Oracle"
      }
    , { "ORACLE_USER",
        "Propietario del Proceso de Oracle"
      }
    , { "BACKUP_TYPE",
       "Tipo de Copia de Seguridad"
      }
    , { "NEW_BACKUP",
       "Nueva Copia de Seguridad"
      }
    , { "EXIST_BACKUP",
       "Copia de Seguridad Existente"
      }
    , { "SAME_HOST",
       "en espera en el mismo host"
      }
    , { "DIFF_HOST",
       "en espera en otro host"
      }
    , { "BACKUP_RETAIN",
       "Mantener Copia de Seguridad"
      } 
    , { "PRMY_BU_LOC",
        "Ubicaci\u00f3n de Copia de Seguridad del Host Primario"
      }
    , { "STBY_BU_LOC",
        "Ubicaci\u00f3n de Copia de Seguridad del Host en Espera"
      } 
    , { "DEFAULT_SITE_EXTENSION",
       "ubicaci\u00f3n"
      } 
    , { "SUCCESS",
        "Correcto"
      }
    , { "ERROR_OCCURRED",
        "Se ha producido un error"
      }
    , { "INTERNAL_ERROR",
        "Error Interno de Data Guard"
      }
    , { "SWITCH_LOG_FILE",
        "Cambiar Archivo Log"
      }
    , { "GENERAL_ERROR",
        "Error"
      }
    , { "SQL_ERROR",
        "Error SQL"
      }
    , { "YES",
        "S\u00ed"
      }
    , { "NO",
        "No"
      }
    , { "CONTINUE",
        "Continuar"
      }
    , { "CANCEL",
        "Cancelar"
      }
    , { "SKIP",
        "Saltar"
      }
    , { "FINISH",
        "Terminar"
      }
    , { "BACK",
        "Atr\u00e1s"
      }
    , { "NORMAL",
        "Normal"
      }
    , { "WARNING",
        "Advertencia"
      }
    , { "ERROR",
        "Error"
      }
    , { "NOT_AVAILABLE",
        "No Disponible"
      }
    , { "NOT_APPLICABLE",
        "n/a"
      }
    , { "SITE_TYPE_PRIMARY",
        "Base de Datos Primaria"
      }
    , { "SITE_TYPE_STANDBY",
        "Base de Datos en Espera"
      }
    , { "stbyArchDest",
        "Ubicaci\u00f3n del Archivado en Espera"
      }
    , { "QUESTION_MARK",
        "?"
      }
    , { "APPLY_SUCCESS",
        "Todos los cambios se han aplicado correctamente."
      }
    , { "NOT_SUPPORTED",
        "Funci\u00f3n no Soportada para la Versi\u00f3n {0}"
      }
    , { "SET_STATE_OFFLINE",
        "Definir Estado: Fuera de L\u00ednea."
      }
    , { "RESET_SUCCESS",
        "Restablecimiento terminado."
      }
    , { "LOGIN",
        "Conexi\u00f3n a Data Guard"
      }
    , { "STANDBY_DATABASE",
        "Base de Datos en Espera"
      }
    , { "PRIMARY_DATABASE",
        "Base de Datos Primaria"
      }
    , { "STANDBY_DATABASE_LC",
        "base de datos en espera"
      }
    , { "PRIMARY_DATABASE_LC",
        "base de datos primaria"
      }
    , { "NO_SELECTION_ERROR",
        "No se ha seleccionado ninguna base de datos."
      }
    , { "NO_CONNECTION_ERROR",
        "No hay conexi\u00f3n a la base de datos."
      }
    , { "NO_SITE_ERROR",
        "No se ha encontrado informaci\u00f3n de la ubicaci\u00f3n en la configuraci\u00f3n de Data Guard."
      }
    , { "NO_CREDENTIALS_ERROR",
        "No hay credenciales disponibles para el destino"
      }
    , { "NO_HOST_CREDENTIALS_ERROR",
        "No hay credenciales de host disponibles para el host {0}"
      }
    , { "NO_DB_CREDENTIALS_ERROR",
        "No hay credenciales de base de datos disponibles para la base de datos {0}"
      }
    , { "NO_DISCOVERED_ERROR",
        "No hay informaci\u00f3n de detecci\u00f3n disponible para el destino {0}"
      }
    , { "BAD_HOST_CREDENTIALS_ERROR",
        "Credenciales de host no v\u00e1lidas."
      }
    , { "REMOTE_OP_ERROR",
        "Fallo en la operaci\u00f3n remota."
      }
    , { "SQLPLUS_ERROR",
        "Error SQLPLUS:"
      }
    , { "OBSERVER_ERROR",
        "Fallo de inicio de Observer. Consulte el log de OMS para obtener m\u00e1s informaci\u00f3n."
      }
    , { "USERNAME_ERROR",
        "No se ha especificado nombre de usuario/contrase\u00f1a."
      }
    , { "ERROR_MAIN_TEXT",
        "Examine y corrija los siguientes errores y, a continuaci\u00f3n, vuelva a intentar la operaci\u00f3n."
      }
    , { "CLONE_JOB_NAME",
       "DataGuardCreateStandby"
      }
    , { "CLONE_JOB_NAME_BU_ONLY",
       "DataGuardBackup"
      }
    , { "CLONE_JOB_TIMEOUT",
        "Timeout al esperar la terminaci\u00f3n del trabajo de clonaci\u00f3n de la base de datos."
      }
    , { "CLONE_JOB_FAILED",
        "El proceso de creaci\u00f3n de la base de datos en espera no puede continuar porque " +
        "el trabajo {0} ha fallado. Examine el log del trabajo, solucione el problema y vuelva " +
        "a intentar la creaci\u00f3n de la base de datos en espera."
      }
    , { "DIR_EXISTS_ERR",
        "El directorio {0} no existe en el host {1}."
      }
    , { "NO_EMD_ERROR",
        "No se ha encontrado EMD para el destino {0}, tipo {1}."
      }
    , { "CREATE_ERROR",
        "Error de Agregar Base de Datos en Espera"
      }
    , { "NO_LINK_ERROR",
        "El enlace a la p\u00e1gina inicial no est\u00e1 disponible."
      }
    , { "SYSDBA_REQUIRED_ERROR",
        "Debe estar conectado como usuario con privilegios SYSDBA para realizar esta operaci\u00f3n."
      }
    , { "SELECT_NONE",
        "No Seleccionar Nada."
      }
    , { "MB",
        "MB"
      }
    , { "KB",
        "KB"
      }
    , { "GB",
        "GB"
      }
    , { "RESTART_ADD_STANDBY",
        "Reiniciar Agregaci\u00f3n de Base de Datos en Espera"
      }
    ,{ "GO",
       "Ir"
     }
    , { "INVALID_DIRECTORY",
        "{0}: Nombre de directorio no v\u00e1lido"
      }
    , { "SECONDS",
        "segundos"
      }
    , { "MINUTES",
        "minutos"
      }
    , { "HOURS",
        "horas"
      }
    , { "INVALID_VALUE",
        "Valor no v\u00e1lido para el par\u00e1metro indicado."
      }
    , { "USING_OMF",
        "Oracle Managed Files"
      }
    , { "ONLINE",
        "Online"
      }
    , { "OFFLINE",
        "Offline"
      }
    , { "APPLY_OFF",
        "Aplicaci\u00f3n de Logs Desactivada"
      }
    , { "TRANSPORT_OFF",
        "Transporte de Logs Desactivado"
      }
    , { "READ_ONLY",
        "S\u00f3lo Lectura"
      }
    , { "DISABLED_STATE",
        "Desactivado"
      }
    , { "CREATION_IN_PROGRESS",
        "Creaci\u00f3n en curso"
      }
    , { "CREATION_UNKNOWN",
        "Estado de creaci\u00f3n desconocido"
      }
    , { "ONLINE_PRIMARY",
        "Online"
      }
    , { "ONLINE_PHYSICAL",
        "Online"
      }
    , { "ONLINE_LOGICAL",
        "Online"
      }
    , { "APPLY_OFF_PHYS",
        "Aplicaci\u00f3n de Logs Desactivada"
      }
    , { "APPLY_OFF_LOG",
        "Aplicaci\u00f3n de Logs Desactivada"
      }
    , { "XPT_OFF",
        "Transporte de Logs Desactivado"
      }
    , { "ENABLED",
        "Activado"
      }
    , { "ENABLED_TO",
        "Activado para {0}"
      }
    , { "DISABLED",
        "Desactivado"
      }
    , { "REINSTATE_REQ",
        "Se debe volver a instanciar la base de datos"
      }
    , { "ROLE_TIP_CURR",
        "La base de datos est\u00e1 actualmente en el rol {0}. Cualquier modificaci\u00f3n " + 
        "se aplicar\u00e1 inmediatamente."
      }
    , { "ROLE_TIP_OPP",
        "La base de datos est\u00e1 actualmente en el rol {0}. Cualquier modificaci\u00f3n " + 
        "se aplicar\u00e1 despu\u00e9s de un cambo de rol (switchover o failover)."
      }
    , { "PRIMARY_ROLE",
        "primaria"
      }
    , { "STANDBY_ROLE",
        "en espera"
      }
    , { "LOGICAL",
        "l\u00f3gica"
      }
    , { "PHYSICAL",
        "f\u00edsica"
      }
    , { "PRIMARY",
        "Primaria"
      }
    , { "STANDBY",
        "En Espera"
      }
    , { "PRIMARY_CLUSTER",
        "Base de Datos de Cluster Primaria"
      }
    , { "PHYSICAL_STANDBY",
        "F\u00edsica en Espera"
      }
    , { "LOGICAL_STANDBY",
        "L\u00f3gica en Espera"
      }
    , { "LOGICAL_CLUSTER",
        "Base de Datos de Cluster L\u00f3gica en Espera"
      }
    , { "PHYSICAL_CLUSTER",
        "Base de Datos de Cluster F\u00edsica en Espera"
      }
    , { "UNKNOWN_TYPE",
        "Desconocido"
      }
    , { "PRIMARY_SITEMAP",
        "Primaria"
      }
    , { "PHYSICAL_SITEMAP",
        "F\u00edsica en Espera"
      }
    , { "LOGICAL_SITEMAP",
        "L\u00f3gica en Espera"
      }
    , { "SWITCH_LOG_FILE",
        "Cambiar Archivo Log"
      }
    , { "EDIT_PROPERTIES",
        "Propiedades"
      }
    , { "EDIT",
        "Editar"
      }
    , { "Dependency",
        "Dependencia"
      }
    , { "LsbyMaxSga",
        "M\u00e1ximo de SGA (MB)"
      }
    , { "LsbyMaxServers",
        "M\u00e1ximo de Servidores"
      }
    , { "LsbyMaxEventsRecorded",
        "M\u00e1ximo de Eventos Registrados"
      }
    , { "LsbyTxnConsistency",
        "Nivel de Consistencia de la Transacci\u00f3n"
      }
    , { "LsbyRecordSkipErrors",
        "Registrar Errores de Salto"
      }
    , { "LsbyRecordSkipDdl",
        "Registrar DDL de Salto"
      }
    , { "LsbyRecordAppliedDdl",
        "Registrar DDL Aplicado"
      }
    , { "StandbyArchiveDest",
        "Ubicaci\u00f3n del Archivado en Espera"
      }
    , { "LogArchiveTrace",
        "Rastreo de Archive Log"
      }
    , { "ReopenSecs",
        "Intervalo de Reintentos (segundos)"
      }
    , { "LogArchiveMaxProcesses",
        "M\u00e1ximo de Procesos de Archive Log"
      }
    , { "LogArchiveFormat",
        "Formato de Archive Log"
      }
    , { "AsyncBlocks",
        "Bloques As\u00edncronos"
      }
    , { "AlternateLocation",
        "Ubicaci\u00f3n en Espera Alternativa"
      }
    , { "LogArchiveMinSucceedDest",
        "Destinos Correctos"
      }
    , { "DbFileNameConvert",
        "Conversi\u00f3n de Nombre de Archivo de Base de Datos"
      }
    , { "LogFileNameConvert",
        "Conversi\u00f3n de Nombre de Archivo Log"
      }
    , { "DelayMins",
        "Retraso de la Aplicaci\u00f3n (minutos)"
      }
    , { "Binding",
        "Enlace"
      }
    , { "MaxFailure",
        "M\u00e1ximo de Fallos"
      }
    , { "ArchiveLagTarget",
        "Demora de Archivado en Destino (segundos)"
      }
    , { "LsbySkipTxnTable",
        "Saltar Tabla de Transacci\u00f3n"
      }
    , { "LsbySkipTable",
        "Saltar Tabla"
      }
    , { "LogShipping",
        "Env\u00edo de Logs"
      }
    , { "LogXptMode",
        "Modo de Transporte de Logs"
      }
    , { "StandbyFileManagement",
        "Gesti\u00f3n de Archivo en Espera"
      }
    , { "ApplyNoDelay",
        "Cancelar Retraso de la Aplicaci\u00f3n"
      }
    , { "ApplyParallel",
        "Procesos de Recuperaci\u00f3n Gestionada"
      }
    , { "SWITCHOVER_TITLE",
        "Confirmaci\u00f3n: Switchover en {0}"
      }
    , { "SWITCHOVER_INTRO_SWITCH_LOGICAL_INFO",
        "Un switchover hace que las bases de datos primaria y en espera cambien los roles. " +
        "Ya que {0} es una base de datos l\u00f3gica en espera, las bases de datos primaria " + 
        "y en espera no necesitan cerrarse ni reiniciarse. La operaci\u00f3n de switchover " +
        "no se puede cancelar."
      }
    , { "SWITCHOVER_INTRO_SWITCH_PHYSICAL_INFO",
        "Un switchover har\u00e1 que las bases de datos primaria y en espera cambien los roles. " +
        "Ya que {0} es una base de datos f\u00edsica en espera, las bases de datos primarias " + 
        "y en espera se cerrar\u00e1n y reiniciar\u00e1n. La operaci\u00f3n de switchover no " +
        "se puede cancelar."
      }
    , { "SWITCHOVER_INTRO_SWITCH_INFO2",
        "Las bases de datos en espera no implicadas en la operaci\u00f3n de switchover " +
        "seguir\u00e1n funcionando normalmente despu\u00e9s de esta operaci\u00f3n."
      }
    , { "SWITCHOVER_INTRO_SESSIONS",
        "Cualquier sesi\u00f3n activa conectada a la base de datos primaria se cerrar\u00e1 " + 
        "autom\u00e1ticamente durante la operaci\u00f3n de switchover."
      }
    , { "SWITCHOVER_INTRO_SESSIONS_LOGICAL",
        "Las sesiones de usuario conectadas a la base de datos primaria pueden verse afectadas " + 
        "despu\u00e9s de los cambios de base de datos realizados en el rol l\u00f3gico en espera."
      }
    , { "SWITCHOVER_SUMMARY_PAGE_SWITCH_WARNING",
        "Se reiniciar\u00e1n todas las bases de datos f\u00edsicas en espera afectadas por el switchover."
      }
    , { "SWITCHOVER_CONFIRM",
        "\u00bfSeguro que desea realizar una operaci\u00f3n de switchover en {0}?"
      }
    , { "SWITCHOVER_CONFIG_PRIMARY_ENABLED",
        "Permitir que la base de datos primaria realice una operaci\u00f3n de switchover."
      }
    , { "SWITCHOVER_CONFIG_PRIMARY_ONLINE",
        "La base de datos primaria debe estar online para realizar una operaci\u00f3n de switchover."
      }
    , { "SWITCHOVER_CONFIG_PRIMARY_STATUS",
        "El estado de la base de datos primaria no debe contener ning\u00fan error para poder " +
        "realizar la operaci\u00f3n de switchover."
      }
    , { "SWITCHOVER_CONFIG_SWITCH_STANDBY_VIABLE",
        "No hay ubicaciones en espera viables para realizar la operaci\u00f3n de switchover. " +
        "Aseg\u00farese de que tiene una ubicaci\u00f3n en espera viable y, a continuaci\u00f3n, reinicie el asistente."
      }
    , { "SWITCHOVER_BAD_TARGET",
        "No puede realizar una operaci\u00f3n de switchover en una base de datos en espera que " +
        "est\u00e9 desactivada, que est\u00e9 abierta como s\u00f3lo lectura, que tenga la aplicaci\u00f3n de log " +
        "desactivada o que est\u00e9 en estado de error."
      }
    , { "SWITCHOVER_LOGICAL_WARNING",
        "Ha seleccionado realizar una operaci\u00f3n de switchover en una base de datos l\u00f3gica en espera. " +
        "Despu\u00e9s de esta operaci\u00f3n, ninguna base de datos f\u00edsica en espera de la configuraci\u00f3n " +
        "funcionar\u00e1 y tendr\u00e1 que volver a crearse.  Si esto no es aceptable, debe cancelar la operaci\u00f3n de switchover ahora."
      }
    , { "SWITCHOVER_AFO_DISABLE_WARNING",
        "La operaci\u00f3n de failover de inicio r\u00e1pido est\u00e1 activada actualmente en la base de datos {0}. Ya que ha seleccionado otra base de datos para este cambio de rol, se desactivar\u00e1 la operaci\u00f3n de failover de inicio r\u00e1pido."
      }
    , { "SWITCHOVER_CONFIG_SWITCH_STANDBY_OFFLINE",
        "La configuraci\u00f3n contiene una o m\u00e1s ubicaciones en espera con recursos de base de datos offline. Despu\u00e9s del switchover, se deben volver a crear todas las bases de datos en espera offline antes de que \u00e9stas puedan servir como bases de datos en espera de la nueva ubicaci\u00f3n primaria."
      }
    , { "SWITCHOVER_STEP_SWITCHOVER",
        "Cambiando entre Ubicaciones Primarias y en Espera"
      }
    , { "SWITCHOVER_PROGRESS_SWITCHOVER",
        "Cambiando entre ubicaciones primarias y en espera."
      }
    , { "SWITCHOVER_PROGRESS_SWITCHOVER_ERR",
        "Error al comunicarse con Data Guard Broker durante switchover. {0}"
      }
    , { "SWITCHOVER_NOT_DISCOVERED",
        "Se debe detectar la base de datos primaria y en espera para poder realizar una operaci\u00f3n de switchover."
      }
    , { "SWITCHOVER_APPLY_DELAY_WARN",
        "La base de datos {0} tiene un valor de retraso de aplicaci\u00f3n de {1} minutos. Los archivos log no aplicados se aplicar\u00e1n antes de iniciar el switchover."
      }
    , { "FAILOVER_TITLE",
        "Confirmaci\u00f3n: Failover en {0}"
      }
    , { "FAILOVER_REDIRECT_TITLE",
        "Confirmaci\u00f3n: Redireccionamiento a {0}"
      }
    , { "FAILOVER_INTRO_FAIL_LOGICAL_INFO",
        "Una operaci\u00f3n de failover hace que la base de datos en espera se convierta en la base de datos primaria. " +
        "Ya que {0} es una base de datos l\u00f3gica en espera, no es necesario cerrarla y reiniciarla. La operaci\u00f3n de failover no se puede cancelar."
      }
    , { "FAILOVER_INTRO_FAIL_PHYSICAL_INFO",
        "Una operaci\u00f3n de failover har\u00e1 que la base de datos en espera se convierta en la base de datos primaria. " +
        "La operaci\u00f3n de failover no se puede cancelar. "
      }  
    , { "FAILOVER_INTRO_FAIL_PHYSICAL_INFO2",
       "Ya que {0} es una base de datos f\u00edsica en espera, se cerrar\u00e1 y se reiniciar\u00e1. "
     }
    , { "FAILOVER_FAILTYPE_TITLE",
        "Seleccionar Opci\u00f3n de Failover"
      }
    , { "FAILOVER_NOT_DISCOVERED",
        "Se debe detectar la base de datos en espera (y el host) para poder realizar una operaci\u00f3n de failover."
      }
    , { "FAILOVER_HOST_LOGIN_MSG",
        "Se reiniciar\u00e1 la base de datos {1}. Proporcione las credenciales del sistema operativo del usuario que puede acceder al directorio ra\u00edz de Oracle para esta base de datos en el host {0}."
      }
    , { "RAC_FAILOVER_HOST_LOGIN_MSG",
        "Proporcione las credenciales del sistema operativo del usuario que puede acceder al directorio ra\u00edz de Oracle para la base de datos {1} en el cluster {0}."
      }
    , { "FAILOVER_FAILTYPE_COMPLETE",
        "Completo"
      }
    , { "FAILOVER_FAILTYPE_IMMEDIATE",
        "Inmediato"
      }
    , { "FAILOVER_SUMMARY_PAGE_FAIL_WARNING",
        "Se reiniciar\u00e1n todas las bases de datos f\u00edsicas en espera afectadas por el failover."
      }
    , { "FAILOVER_CONFIRM_GRACEFUL_ACTION",
        "Despu\u00e9s de realizar un failover correctamente, se debe volver a crear la base de datos primaria original antes de que pueda servir como destino en espera de la nueva ubicaci\u00f3n primaria."
      }
    , { "FAILOVER_CONFIRM_FORCED_ACTION",
        "Despu\u00e9s de un failover forzado, se debe volver a crear la base de datos primaria original y cualquier otra base de datos f\u00edsica en espera antes de que puedan servir como bases de datos en espera de la nueva ubicaci\u00f3n primaria."
      }
    , { "FAILOVER_CONFIRM",
        "\u00bfSeguro que desea realizar una operaci\u00f3n de failover en {0}?"
      }
    , { "FAILOVER_CONFIG_IS_PRIMARY",
        "La configuraci\u00f3n de Data Guard est\u00e1 conectada actualmente mediante la base de datos primaria, lo cual implica que la ubicaci\u00f3n primaria no ha fallado.\n\n\u00bfSeguro que desea continuar?"
      }
    , { "FAILOVER_CONFIG_PRIMARY_RUNNING",
        "Si la base de datos primaria original todav\u00eda se est\u00e1 ejecutando, se debe cerrar de forma manual para que el failover se realice correctamente. " + 
        "Aseg\u00farese de que ha cerrado la base de datos primaria original antes de continuar."
      }
    , { "FAILOVER_CONTEXTDB_WARNING",
        "Est\u00e1 conectado actualmente a la base de datos primaria. " + 
        "La base de datos primaria se debe cerrar de forma manual para que el failover se realice correctamente. "+
        "Aseg\u00farese de que ha cerrado la base de datos primaria original antes de continuar."
      }
    , { "FAILOVER_CONFIG_FAIL_STANDBY_VIABLE",
        "No hay ubicaciones en espera viables para realizar la operaci\u00f3n de failover. " +
        "Aseg\u00farese de que tiene una ubicaci\u00f3n en espera viable y, a continuaci\u00f3n, reinicie el asistente."
      }
    , { "FAILOVER_COMPLETE_INFO",
         "Todos los datos de redo disponibles se aplicar\u00e1n en la base de datos en espera, minimizando la p\u00e9rdida de datos. " +
         "Oracle recomienda este tipo de operaci\u00f3n de failover."
      }
    , { "FAILOVER_IMMEDIATE_INFO",
        "No se aplicar\u00e1 ning\u00fan dato de redo adicional a la base de datos en espera; puede que se pierdan los datos. " +
        "\u00c9ste es el tipo de operaci\u00f3n de failover m\u00e1s r\u00e1pido."
      }
    , { "FAILOVER_REDIRECT_MSG",
         "Para realizar una operaci\u00f3n de failover, debe estar conectado a la base de datos en espera que sea el destino " +
         "de la operaci\u00f3n de failover. " +
         "Si desea continuar con dicha operaci\u00f3n, se le redireccionar\u00e1 a la base de datos en espera {0}. " +
         "Si todav\u00eda no est\u00e1 conectado a {0}, se le solicitar\u00e1 que se conecte."
      }
    , { "FAILOVER_REDIRECT_CONFIRM",
         "\u00bfDesea continuar con la operaci\u00f3n de failover?"
      }
    , { "FAILOVER_AFO_DISABLE_WARNING",
        "La operaci\u00f3n de failover de inicio r\u00e1pido est\u00e1 activada actualmente en la base de datos {0}. " +
        "Si elige realizar una operaci\u00f3n de failover inmediato, se desactivar\u00e1 la operaci\u00f3n de failover de inicio r\u00e1pido. " +
        "Si elige realizar una operaci\u00f3n de failover completo, se mantendr\u00e1 activada la operaci\u00f3n de failover de inicio r\u00e1pido."
      }
    , { "FAILOVER_STEP_FAILOVER",
         "Realizando Operaci\u00f3n de Failover en Ubicaci\u00f3n Primaria Designada"
      }
    , { "FAILOVER_STEP_SHUTDOWN_PRMY",
         "Cerrando la Base de Datos Primaria Original"
      }
    , { "FAILOVER_STEP_RESTART_PRMY",
         "Reiniciando la Base de Datos Primaria Designada"
      }
    , { "FAILOVER_STEP_RESTART_STBY",
         "Reiniciando la Base de Datos en Espera Designada"
      }
    , { "FAILOVER_PROGRESS_STBY_BEO_ERR",
         "Error al recuperar el objeto backend en espera. {0}"
      }
    , { "FAILOVER_PROGRESS_PRMY_BEO_ERR",
         "Error al recuperar el objeto backend primario. {0}"
      }
    , { "FAILOVER_PROGRESS_FAILOVER",
          "Realizando una operaci\u00f3n de failover en la ubicaci\u00f3n primaria designada."
      }
    , { "FAILOVER_PROGRESS_FAILOVER_ERR",
          "Error al comunicarse con Data Guard Broker durante el failover. {0}"
      }
    , { "FAILOVER_PROGRESS_SHUTDOWN_PRMY",
          "Cerrando la base de datos primaria original {0}."
      }
    , { "FAILOVER_PROGRESS_SHUTDOWN_PRMY_ERR",
          "Error al cerrar la base de datos primaria original. {0}"
      }
    , { "FAILOVER_PROGRESS_RESTART_PRMY",
          "Reiniciando la base de datos primaria designada {0}."
      }
    , { "FAILOVER_PROGRESS_RESTART_PRMY_ERR",
          "Error al reiniciar la base de datos primaria designada. {0}"
      }
    , { "FAILOVER_PROGRESS_RESTART_STBY",
          "Reiniciando la base de datos en espera designada {0}."
      }
    , { "FAILOVER_PROGRESS_RESTART_STBY_ERR",
          "Error al reiniciar la base de datos en espera designada. {0}"
      }
    , { "FAILOVER_PROGRESS_SHUTDOWN_DB_ERR",
          "Error al cerrar la base de datos. {0}"
      }
    , { "FAILOVER_PROGRESS_STARTUP_DB_ERR",
          "Error al iniciar la base de datos. {0}"
      }
    , { "FAILOVER_PROGRESS_BEGIN_ALERT_LOG",
          "Recuperando log de alertas para la base de datos primaria designada {0}..."
      }
    , { "DATA_GUARD_NOT_ACCESSIBLE",
        "Data Guard necesita m\u00e1s privilegios de base de datos que los que tiene " +
        "otorgados actualmente. P\u00f3ngase en contacto con el DBA para obtener m\u00e1s informaci\u00f3n."
      }
    , { "DATA_GUARD",
        "Data Guard"
      }
    , { "MAX_PROT",
        "M\u00e1xima Protecci\u00f3n"
      }
    , { "MAX_AVAIL",
        "M\u00e1xima Disponibilidad"
      }
    , { "MAX_PERF",
        "M\u00e1ximo Rendimiento"
      }
    , { "PERF_OVER",
        "Visi\u00f3n General de Rendimiento"
      }
    , { "APPLY_RATE_MB",
        "Datos de Redo Aplicados (MB)"
      }
    , { "ARCHIVE_RATE_MB",
        "Datos de Redo Generados (MB)"
      }
    , { "LOG_FILE_STATUS",
        "Resumen de Servicios de Log"
      }
    , { "LOG_FILE_STATUS_DESC",
        "Muestra el estado y el progreso actual y los ratios medios de " +
        "redo del transporte de logs y de los servicios de aplicaci\u00f3n de logs."
      }
    , { "PROG_INC",
        "Aumento de Progreso"
      }
    , { "PROG_INC_DESC",
        "  indica que el porcentaje terminado ha aumentado desde el \u00faltimo " +
        "refrescamiento de esta p\u00e1gina."
      }
    , { "PROG_SAME",
        "Sin Progreso"
      }
    , { "PROG_SAME_DESC",
        "  indica que el porcentaje terminado no ha cambiado desde " +
        "el \u00faltimo refrescamiento de esta p\u00e1gina."
      }
    , { "PRIMARY_DB",
        "Base de Datos Primaria"
      }
    , { "DG_STATUS",
        "Estado de Data Guard"
      }
    , { "NAME",
        "Nombre"
      }
    , { "HOST",
        "Host"
      }
    , { "PROT_MODE",
        "Modo de Protecci\u00f3n"
      }
    , { "STATE",
        "Estado"
      }
    , { "CURRENT_LOG",
        "Log Actual"
      }
    , { "REMOVE",
        "Eliminar"
      }
    , { "SWITCHOVER",
        "Switchover"
      }
    , { "FAILOVER",
        "Failover"
      }
    , { "LINKS",
        "Enlaces"
      }
    , { "REMOVE_CONFIG",
        "Eliminar Configuraci\u00f3n de Data Guard"
      }
    , { "VERIFY",
        "Verificar"
      }
    , { "SPS",
        "Resumen de Progreso en Espera"
      }
    , { "SPS_DESC",
        "Este gr\u00e1fico muestra la cantidad de datos de redo que cada base de " +
        "datos en espera no ha recibido ni aplicado todav\u00eda."
      }
    , { "DNRL",
        "Datos No Recibidos (Logs)"
      }
    , { "DNAL",
        "Datos No Aplicados (Logs)"
      }
    , { "DNRMB",
        "Datos No Recibidos (MB)"
      }
    , { "DNAMB",
        "Datos No Aplicados (MB)"
      }
    , { "STBY_DB",
        "Bases de Datos en Espera"
      }
    , { "ADD_STBY_DB",
        "Agregar Base de Datos en Espera"
      }
    , { "NO_DATA",
        "No hay datos disponibles"
      }
    , { "PAGE_REFRESHED",
        "P\u00e1gina Refrescada {0}"
      }
    , { "AUTO_FAILOVER",
         "Failover de Inicio R\u00e1pido"
      }
    , { "AUTO_FAILOVER_FORCE_DISABLE",
         "Forzar Desactivaci\u00f3n de Failover de Inicio R\u00e1pido"
      }
    , { "AUTO_FAILOVER_FORCE_DISABLE_MSG",
         "Se ha prohibido un intento de desactivar la operaci\u00f3n de failover de inicio r\u00e1pido debido a un problema con una de las bases de datos participantes. " +
         "Para forzar la desactivaci\u00f3n de la operaci\u00f3n de failover de inicio r\u00e1pido, haga clic en este enlace. " +
         "Si contin\u00faa, tenga en cuenta que existe el riesgo de activaci\u00f3n involuntaria de m\u00e1s de una base de datos primaria."
      }
    , { "MUTLIPLE_ERRORS",
         "ORA-16810: se han detectado varios errores o advertencias para la base de datos"
      }
    , { "EDIT_DG",
        "Editar Propiedades de {0}: {1}"
      }
    , { "NAME",
        "Nombre"
      }
    , { "STATUS",
        "Estado"
      }
    , { "TYPE",
        "Tipo"
      }
    , { "RESET",
        "Restablecer"
      }
    , { "REINSTATE",
        "Volver a Instanciar"
      }
    , { "START_OBSERVER",
         "Iniciar Observer"
      }
    , { "RESET_DESC",
        "Restablece los servicios de log despu\u00e9s de una advertencia o un error."
      }
    , { "REINSTATE_DESC",
        "Intenta volver a instanciar la base de datos primaria anterior como base " +
        "de datos en espera."
      }
    , { "START_OBSERVER_DESC",
         "Inicia o reinicia Observer de failover de inicio r\u00e1pido."
      }
    , { "RELATED_STATUS",
        "Estado Relacionado"
      }
    , { "DG_STATE",
        "Estado"
      }
    , { "GENERAL",
        "General"
      }
    , { "APPLY",
        "Aplicar"
      }
    , { "REVERT",
        "Revertir"
      }
    , { "PRIM_ROLE",
        "Propiedades del Rol Primario"
      }
    , { "STBY_ROLE",
        "Propiedades del Rol en Espera"
      }
    , { "COMM_ROLE",
        "Propiedades Comunes"
      }
    , { "COMM_TIP",
        "Las propiedades comunes no son espec\u00edficas de los roles y est\u00e1n siempre en vigor. " + 
        "Cualquier propiedad com\u00fan modificada se aplicar\u00e1 inmediatamente."
      }
    , { "ENABLED_HDR",
        "Opciones de Control"
      }
    , { "DETAILS",
       "Haga clic para obtener m\u00e1s informaci\u00f3n"
     }
    , { "DETAILS2",
       "Detalles"
     }
    , { "HIDE_ADV",
        "Ocultar Propiedades Avanzadas"
      }
    , { "SHOW_ADV",
        "Mostrar Propiedades Avanzadas"
      }
    , { "DELAYMINS_DESC",
        "N\u00famero de minutos que se retrasar\u00e1 la aplicaci\u00f3n " +
        "de los archivos redo log archivados. Si es cero, se aplica redo lo antes posible."
      }
    , { "LOGSHIP_DESC",
        "Desactiva el env\u00edo de logs a esta base de datos en espera."
      }
    , { "ADDARCH_DESC",
        "Atributos de archive de log adicionales " +
        "(p. ej., reopen=15 max_failure=10 net_timeout=30)."
      }
    , { "DBFILE_DESC",
        "Convierte los nombres de archivo de datos primario\n" +
        "(p. ej., \"/private1/prmy1/df1\", \"/private1/stby1/df1\" )."
      }
    , { "LOGFILE_DESC",
        "Convierte los nombres de archivo de redo log primario en nombres de archivo del redo log en espera."
      }
    , { "LOGXPT_DESC",
       "M\u00e9todo utilizado para transportar archivos de redo log archivados a esta base de datos en espera."
      }
    , { "LOGARCHMAXPROT_DESC",
       "N\u00famero de procesos de archivado que se van a utilizar."
      }
    , { "ARCHLAG_DESC",
        "Aumenta la disponibilidad de los datos forzando un cambio de log en este intervalo."
      }
    , { "LOGARCHTRACE_DESC",
        "Nivel de salida de rastreo generado por los procesos de Data Guard."
      }
    , { "LOGARCHFORM_DESC",
        "Especifica el formato de los nombres de archivo de los archivos redo log archivados."
      }
    , { "ALTERNATE_DESC",
        "Utilice esta ubicaci\u00f3n alternativa despu\u00e9s de un fallo de archivado " +
        "(p. ej., la ubicaci\u00f3n en espera original est\u00e1 llena)."
      }
    , { "STANDBYARCHDEST_DESC",
        "Ubicaci\u00f3n en el host en espera para los archivos redo log archivados."
      }
    , { "STANDBYARCHDEST_DESC_LOGICAL_102",
        "Los archivos redo log archivados recibidos desde la base de datos primaria se " +
        "incluir\u00e1n en esta ubicaci\u00f3n y se suprimir\u00e1n autom\u00e1ticamente cuando " +
        "ya no sean necesarios."
      }
    , { "STANDBYARCHDEST_DESC_LOGICAL_ERROR",
        "La ubicaci\u00f3n de archivado en espera para una base de datos l\u00f3gica en espera no " +
        "puede ser la misma que el \u00e1rea de recuperaci\u00f3n de flash."
      }
    , { "STANDBYARCHDEST_DESC_REC",
        "Los archivos redo log archivados recibidos desde la base de datos primaria se " +
        "incluir\u00e1n en esta ubicaci\u00f3n que puede ser un directorio normal o " +
        "un \u00e1rea de recuperaci\u00f3n de flash."
      }
    , { "STANDBYARCHDEST_DESC_REC_IN_USE",
        "Se est\u00e1 utilizando un \u00e1rea de recuperaci\u00f3n de flash para " +
        "los archivos redo log archivados."
      }
    , { "PHYSICAL_REC_AREA_HINT",
        "Los archivos redo log archivados recibidos desde la base de datos " +
        "primaria se incluir\u00e1n en esta ubicaci\u00f3n."
      }
    , { "LOGICAL_REC_AREA_HINT",
        "Los archivos redo log archivados generados de forma local se " +
        "incluir\u00e1n en esta ubicaci\u00f3n. La ubicaci\u00f3n para los " +
        "archivos redo log archivados recibidos desde la base de datos " +
        "primaria se configurar\u00e1 en la p\u00e1gina siguiente."
      }
    , { "WARNING_PROPERTY_DB_TOOLTIP",
        "El valor de Data Guard es diferente al valor actual de la base de datos ({0})"
      }
    , { "WARNING_PROPERTY_SPFILE_TOOLTIP",
        "El valor de Data Guard es diferente al valor actual de SPFILE ({0})"
      }
    , { "WARNING_PROPERTY_BOTH_TOOLTIP",
        "El valor de Data Guard es diferente al valor actual de la base de datos ({0}) y de SPFILE ({1})"
      }
    , { "LAST_RECV_LOG",
        "\u00daltimo Log Recibido"
      }
    , { "LAST_APPL_LOG",
        "\u00daltimo Log Aplicado"
      }
    , { "SEVERITY",
       "Gravedad"
     }
    , { "REFRESH_PAGE",
       "Refrescar P\u00e1gina"
     }
    , { "LOGIN_DB_TITLE",
       "Conexi\u00f3n a Base de Datos: {0}"
     }
    , { "LOGIN_DB_MSG",
       "Se necesita una conexi\u00f3n a la base de datos {0} para continuar " +
       "con esta operaci\u00f3n. Proporcione credenciales para conectarse a la " + 
       "base de datos como usuario con privilegios SYSDBA."
     }
    , { "LOGIN_HOST_TITLE",
       "Conexi\u00f3n al Host: {0}"
     }
    , { "LOGIN_CLUSTER_TITLE",
       "Conexi\u00f3n al Cluster: {0}"
     }
    , { "PM_EDIT_HEADER",
       "Cambiar Modo de Protecci\u00f3n: Seleccionar Modo"
     }
    , { "PM_EDIT_MAX_PROT",
       "M\u00e1xima Protecci\u00f3n"
     }
    , { "PM_EDIT_MAX_AVAIL",
       "M\u00e1xima Disponibilidad"
     }
    , { "PM_EDIT_MAX_PERF",
       "M\u00e1ximo Rendimiento"
     }
    , { "PM_EDIT_DESC",
       "Data Guard proporciona varios modos de protecci\u00f3n. Los modos de " +
       "mayor protecci\u00f3n reducen la p\u00e9rdida de datos, pero pueden " +
       "afectar al rendimiento de la base de datos primaria. Al cambiar a " +
       "M\u00e1xima Protecci\u00f3n o M\u00e1xima Disponibilidad, se " +
       "necesita una conexi\u00f3n SYSDBA a la base de datos primaria y " +
       "a todas las bases de datos en espera para determinar si se necesitan archivos redo log en espera."
     }
    , { "PM_EDIT_BOUNCE_TIP",
       "Para actualizar el modo de protecci\u00f3n necesitar\u00e1 reiniciar la base de datos primaria."
     }
    , { "PM_EDIT_MAX_PROT_DESC",
       "Proporciona el mayor nivel de protecci\u00f3n de datos. No se " +
       "perder\u00e1n los datos. Se puede producir un tiempo de " +
       "inactividad de la base de datos primaria si se pierde la " +
       "conectividad a la base de datos en espera. Necesita el modo " +
       "de transporte de logs SYNC definido en al menos una base de datos en espera."
     }
    , { "PM_EDIT_MAX_AVAIL_DESC",
       "Proporciona una protecci\u00f3n muy alta. No se produce un tiempo de inactividad " +
       "de la base de datos primaria si se pierde la conectividad a la base de " +
       "datos en espera, pero puede ser diferente. Necesita el modo de " +
       "transporte de logs SYNC definido en al menos una base de datos en espera."
     }
    , { "PM_EDIT_MAX_PERF_DESC",
       "No influye en el rendimiento de la base de datos primaria. " +
       "Proporciona una gran protecci\u00f3n de los datos con el modo de transporte " +
       "de logs ASYNC. Tambi\u00e9n se pude utilizar con el modo de transporte " +
       "de logs ARCH."
     }
    , { "PM_EDIT_DIFF_ERR",
       "Debe seleccionar un modo de protecci\u00f3n que no sea el definido por defecto."
     }
    , { "PM_EDIT_SRL_HEADER",
       "Cambiar Modo de Protecci\u00f3n: Bases de Datos en Espera y Archivos Redo Log en Espera"
     }
    , { "PM_EDIT_SRL_DB_HEADER",
       "Bases de Datos en Espera"
     }
    , { "PM_EDIT_SRL_UPGRADE_INFO1",
       "Se puede seleccionar una o m\u00e1s de las siguientes bases de datos " +
       "en espera para soportar el modo de protecci\u00f3n. " +
       "Si no est\u00e1 definido actualmente en SYNC, el modo de transporte de " +
       "logs se definir\u00e1 en SYNC para la base de datos primaria " +
       "y las bases de datos en espera seleccionadas."
     }
    , { "PM_EDIT_SRL_UPGRADE_MAXPROT_INFO",
       "Oracle recomienda tener configuradas al menos dos bases de datos " +
       "f\u00edsicas en espera para soportar el modo de protecci\u00f3n m\u00e1ximo. " +
       "De este modo, la base de datos primaria puede seguir funcionando si " +
       "una de las bases de datos en espera no pueden recibir los datos de " +
       "redo de la base de datos primaria."
     }
    , { "PM_EDIT_SRL_UPGRADE_SUPPORT_TIP",
       "La selecci\u00f3n de una o m\u00e1s bases de datos en espera est\u00e1 " +
       "desactivada porque ya soporta el modo de protecci\u00f3n."
     }
    , { "PM_EDIT_SRL_UPGRADE_NONSUPPORT_TIP",
       "Una o m\u00e1s bases de datos en espera no aparece porque no soporta " +
       "el modo de protecci\u00f3n. Consulte la Ayuda para obtener m\u00e1s informaci\u00f3n."
     }
    , { "PM_EDIT_SRL_SRL_HEADER",
       "Archivos Redo Log en Espera"
     }
    , { "PM_EDIT_SRL_UPGRADE_SRL_INFO",
       "Se crear\u00e1n archivos redo log en espera para las siguientes bases " +
       "de datos de la configuraci\u00f3n. " + 
       "Puede modificar los nombres de archivo."
     }
    , { "PM_EDIT_SRL_UPGRADE_ERR",
       "No hay bases de datos en espera que puedan soportar el modo de protecci\u00f3n seleccionado. " +
       "Debe haber al menos una base de datos en espera activada y con un estado normal."
     }
    , { "PM_EDIT_CONF_HEADER",
       "Confirmaci\u00f3n: Cambiar Modo de Protecci\u00f3n"
     }
    , { "PM_EDIT_CONF_UPGRADE_PROMPT",
       "\u00bfSeguro que desea cambiar el modo de protecci\u00f3n a {0}?"
     }
    , { "PM_EDIT_CONF_UPGRADE_AFO_PROMPT",
       "Si cambia el modo de protecci\u00f3n M\u00e1xima Disponibilidad, se desactivar\u00e1 la operaci\u00f3n de failover de inicio r\u00e1pido. \u00bfSeguro que desea cambiar el modo de protecci\u00f3n a {0}?"
     }
    , { "PM_EDIT_CONF_BOUNCE_DB_INFO",
       "Se reiniciar\u00e1 la base de datos primaria."
     }
    , { "PM_EDIT_CONF_BOUNCE_RAC_INFO",
       "Las instancias primarias se deben reiniciar antes de que se aplique el modo de protecci\u00f3n."
     }
    , { "PM_EDIT_CONF_BOUNCE_DB_CHECK",
       "Reiniciar Base de Datos Primaria Ahora"
     }
    , { "PM_EDIT_CONF_BOUNCE_RAC_CHECK",
       "Reiniciar Instancias Primarias Ahora"
     }
    , { "PM_EDIT_CONF_DOWNGRADE_PROMPT",
       "\u00bfSeguro que desea cambiar el modo de protecci\u00f3n a M\u00e1ximo Rendimiento?"
     }
    , { "PM_EDIT_CONF_DOWNGRADE_AFO_PROMPT",
       "Si cambia el modo de protecci\u00f3n M\u00e1xima Disponibilidad, se desactivar\u00e1 la operaci\u00f3n de failover de inicio r\u00e1pido. \u00bfSeguro que desea cambiar el modo de protecci\u00f3n a M\u00e1ximo Rendimiento?"
     }
    , { "PM_EDIT_CONF_DOWNGRADE_INFO1",
       "Se reiniciar\u00e1 la base de datos primaria y se cambiar\u00e1 cualquier base de " +
       "datos con un modo de transporte de logs de SYNC a ASYNC."
     }
    , { "PM_EDIT_CONF_DOWNGRADE_INFO2",
       "Se cambiar\u00e1n todas las bases de datos en espera con un modo de " +
       "transporte de logs de SYNC a ASYNC."
     }
    , { "PM_EDIT_CONF_DOWNGRADE_TIP",
       "El modo de transporte de logs para cualquier base de datos se " +
       "puede cambiar en la p\u00e1gina Editar Propiedades del Rol en Espera."
     }
    , { "PM_STANDBY_SEL_ERR",
       "Debe seleccionar al menos una base de datos en espera."
     }
    , { "PM_LOGIN_HOST_MSG",
       "Se necesitan credenciales del sistema operativo para terminar " +
       "esta operaci\u00f3n. Proporcione credenciales a un usuario para " +
       "que pueda acceder al directorio ra\u00edz de Oracle de " +
       "la base de datos primaria en el host {0}."
     }
    , { "RAC_PM_LOGIN_HOST_MSG",
       "Se necesitan credenciales del sistema operativo para terminar " +
       "esta operaci\u00f3n. Proporcione credenciales a un usuario para " +
       "que pueda acceder al directorio ra\u00edz de Oracle de " +
       "la base de datos primaria en el cluster {0}."
     }
    , { "PM_UPDATED_COMPLETE",
       "El modo de protecci\u00f3n se ha cambiado correctamente."
     }
    , { "PM_UPDATED_BOUNCE_DB",
       "El modo de protecci\u00f3n se ha cambiado correctamente y la base de datos primaria se ha reiniciado."
     }
    , { "AFO_EDIT_HEADER",
         "Failover de Inicio R\u00e1pido: Cambiar Modo"
      }
    , { "AFO_EDIT_DESC",
         "La operaci\u00f3n de failover de inicio r\u00e1pido est\u00e1 activada actualmente. " +
         "Seleccione si desea editar las propiedades de la operaci\u00f3n de failover de inicio r\u00e1pido " +
         "o desactivarla y, a continuaci\u00f3n, haga clic en Continuar."
      }
    , { "AFO_EDIT_CHANGE_PROPS",
         "Editar Propiedades"
      }
    , { "AFO_EDIT_CHANGE_PROPS_TIP",
         "Cambie la base de datos destino y el umbral de la operaci\u00f3n de failover de inicio r\u00e1pido, e inicie o reinicie el proceso de Observer."
      }
    , { "AFO_EDIT_BOUNCE_TIP1",
         "La configuraci\u00f3n se actualizar\u00e1 autom\u00e1ticamente al modo M\u00e1xima Disponibilidad y se reiniciar\u00e1 la base de datos primaria."
      }
    , { "AFO_EDIT_BOUNCE_TIP2",
         "Puede que no sea necesario reiniciar la base de datos primaria porque la configuraci\u00f3n ya est\u00e1 en el modo M\u00e1xima Disponibilidad."
      }
    , { "AFO_EDIT_BOUNCE_TIP3",
         "El modo de protecci\u00f3n se cambiar\u00e1 de M\u00e1xima Protecci\u00f3n a M\u00e1xima Disponibilidad. No ser\u00e1 necesario reiniciar la base de datos primaria."
      }
    , { "AFO_EDIT_ENABLED1",
         "Activa la operaci\u00f3n de failover de inicio r\u00e1pido. El modo de protecci\u00f3n se cambiar\u00e1 a M\u00e1xima Disponibilidad."
      }
    , { "AFO_EDIT_ENABLED2",
         "Activa la operaci\u00f3n de failover de inicio r\u00e1pido."
      }
    , { "AFO_EDIT_DISABLED",
         "Desactiva la operaci\u00f3n de failover de inicio r\u00e1pido. No para Observer hasta que se haya seleccionado la opci\u00f3n Parar Observer."
      }
    , { "AFO_EDIT_STOP_OBSERVER",
         "Parar Observer"
      }
    , { "AFO_EDIT_STOP_OBSERVER_TIP",
         "Para suspender de forma temporal la operaci\u00f3n de failover de inicio r\u00e1pido, seleccione Desactivado, pero no seleccione la opci\u00f3n Parar Observer."
      }
    , { "AFO_RESTART_OBSERVER",
         "Reiniciar Observer en el Mismo Host"
      }
    , { "AFO_RESTART_OBSERVER_TIP",
         "Hace que se pare y reinicie Observer en el host en el que se est\u00e1 ejecutando actualmente."
      }
    , { "AFO_EDIT_DIFF_ERR",
         "La operaci\u00f3n de failover de inicio r\u00e1pido ya est\u00e1 desactivada."
      }
    , { "AFO_CONFIG_HEADER",
         "Failover de Inicio R\u00e1pido: Configurar"
      }
    , { "AFO_CONFIG_INFO_ENABLE",
         "Para activar la operaci\u00f3n de failover de inicio r\u00e1pido, configure las siguientes propiedades y haga clic en Continuar."
      }
    , { "AFO_CONFIG_DB_HEADER",
         "Selecci\u00f3n de Base de Datos Destino"
      }
    , { "AFO_CONFIG_UPGRADE_INFO1",
         "Seleccione una base de datos en espera como destino de la operaci\u00f3n de failover de inicio r\u00e1pido. " +
         "Si no est\u00e1 definido actualmente en SYNC, el modo de transporte de logs de la base de datos seleccionada se definir\u00e1 en SYNC."
      }
    , { "AFO_CONFIG_SRL_HEADER",
         "Archivos Redo Log en Espera"
      }
    , { "AFO_CONFIG_UPGRADE_SRL_INFO",
         "Se crear\u00e1n archivos redo log en espera para las siguientes bases de datos de la configuraci\u00f3n. Puede modificar los nombres de archivo."
      }
    , { "AFO_CONFIG_PROP_HEADER",
         "Propiedades"
      }
    , { "AFO_CONFIG_PROP_INFO",
         "La operaci\u00f3n de failover de inicio r\u00e1pido requiere un proceso Observer de Data Guard. " +
         "Para alcanzar la m\u00e1xima disponibilidad, Oracle recomienda que Observer est\u00e9 en un host diferente al de las bases de datos primaria y en espera."
      }
    , { "AFO_CONFIG_PROP_TIP",
         "La operaci\u00f3n de failover de inicio r\u00e1pido se puede activar sin iniciar Observer " +
         "aunque no se puede ejecutar hasta que Observer se est\u00e9 ejecutando."
      }
    , { "AFO_CONFIG_OBSERVER_HOST",
         "Ubicaci\u00f3n de Observer"
      }
    , { "AFO_CONFIG_OBSERVER_HOSTNAME",
         "Host de Observer"
      }
    , { "AFO_CONFIG_OBSERVER_HOME",
         "Directorio Ra\u00edz de Oracle de Observer"
      }
    , { "AFO_CONFIG_OBSERVER_CHOOSE_HOST",
         "<seleccione un host>"
      }
    , { "AFO_CONFIG_OBSERVER_CHOOSE_HOME",
         "<seleccione un directorio ra\u00edz de Oracle>"
      }
    , { "AFO_CONFIG_OBSERVER_HOST_TIP1",
         "Actualmente no hay ning\u00fan Observer para esta configuraci\u00f3n, ni se ha especificado uno."
      }
    , { "AFO_CONFIG_OBSERVER_HOST_TIP_SET",
         "Observer se iniciar\u00e1 en el host especificado desde el directorio ra\u00edz de Oracle {1}."
      }
    , { "AFO_CONFIG_OBSERVER_HOST_TIP_MOVE",
         "Observer se mover\u00e1 del host {0} al host especificado, ejecut\u00e1ndose desde el directorio ra\u00edz de Oracle {1}."
      }
    , { "AFO_CONFIG_OBSERVER_HOST_TIP_RESTART",
         "Observer se reiniciar\u00e1 en el host {0}, ejecut\u00e1ndose desde el directorio ra\u00edz de Oracle {1}."
      }
    , { "AFO_CONFIG_OBSERVER_HOST_TIP_WARN",
         "Ha seleccionado iniciar Observer en el mismo host en el que est\u00e1 ubicada la base de datos primaria o en espera. Oracle recomienda que Observer est\u00e9 en un host independiente."
      }
    , { "AFO_CONFIG_OBSERVER_SHORT_DESC",
         "Haga clic para seleccionar una ubicaci\u00f3n para Observer."
      }
    , { "AFO_CONFIG_AFO_TIMEOUT",
         "Umbral de Failover de Inicio R\u00e1pido"
      }
    , { "AFO_CONFIG_AFO_TIMEOUT_TIP",
         "Tiempo que la base de datos primaria no debe estar en contacto con Observer y con la base de datos en espera antes de que se inicie la operaci\u00f3n de failover de inicio r\u00e1pido."
      }
    , { "AFO_OBSERVER_SET_OBSERVER",
         "Editar Observer"
      }
    , { "AFO_OBSERVER_HEADER",
         "Failover de Inicio R\u00e1pido: Definir Observer"
      }
    , { "AFO_OBSERVER_INFO1",
         "Actualmente no hay ning\u00fan Observer para esta configuraci\u00f3n. " +
         "Seleccione el host detectado y el directorio ra\u00edz de Oracle en el que Enterprise Manager iniciar\u00e1 Observer."
      }
    , { "AFO_OBSERVER_INFO2",
         "Actualmente hay un Observer para esta configuraci\u00f3n ejecut\u00e1ndose en el host {0}. " +
         "Para cambiar el host de Observer, seleccione otro host detectado y otro directorio ra\u00edz de Oracle. " +
         "Antes de iniciar el Observer nuevo, se parar\u00e1 el actual."
      }
    , { "AFO_EDIT_CONF_HEADER_ENABLE",
         "Confirmaci\u00f3n: Activar Failover de Inicio R\u00e1pido"
      }
    , { "AFO_EDIT_CONF_HEADER_DISABLE",
         "Confirmaci\u00f3n: Desactivar Failover de Inicio R\u00e1pido"
      }
    , { "AFO_EDIT_CONF_ENABLE_PROMPT",
         "\u00bfSeguro que desea activar la operaci\u00f3n de failover de inicio r\u00e1pido en la base de datos {0}?"
      }
    , { "AFO_EDIT_CONF_ENABLE_PROMPT2",
         "\u00bfSeguro que desea cambiar los valores de failover de inicio r\u00e1pido?"
      }
    , { "AFO_EDIT_CONF_DISABLE_PROMPT",
         "\u00bfSeguro que desea desactivar la operaci\u00f3n de failover de inicio r\u00e1pido?"
      }
    , { "AFO_EDIT_CONF_DISABLE_INFO1",
         "Se parar\u00e1 el Observer que se est\u00e1 ejecutando en el host {0}."
      }
    , { "AFO_EDIT_CONF_DISABLE_INFO2",
         "Observer seguir\u00e1 ejecut\u00e1ndose en el host {0} despu\u00e9s de desactivar la operaci\u00f3n de failover de inicio r\u00e1pido."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO1",
         "La base de datos primaria se pondr\u00e1 en modo M\u00e1xima Disponibilidad y se reiniciar\u00e1."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO2",
         "La base de datos primaria se pondr\u00e1 en modo M\u00e1xima Disponibilidad."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO3",
         "La base de datos primaria se pondr\u00e1 en modo M\u00e1xima Disponibilidad, se activar\u00e1 el registro de flashback y se reiniciar\u00e1 la base de datos."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO4",
         "Se activar\u00e1 el registro de flashback en la base de datos destino {0} y se reiniciar\u00e1."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO5",
         "Se activar\u00e1 el registro de flashback en la base de datos primaria y se reiniciar\u00e1."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO6",
         "Se activar\u00e1 el registro de flashback en la base de datos primaria y en la base de datos destino {0} y se reiniciar\u00e1n ambas."
      }
    , { "AFO_EDIT_CONF_ENABLE_INFO7",
         "Se activar\u00e1 el registro de flashback en la base de datos destino {0}."
      }
    , { "AFO_EDIT_CONF_ENABLE_TIP",
         "Observer se iniciar\u00e1 en el host {0}."
      }
    , { "AFO_EDIT_CONF_ENABLE_TIP_RESTART",
         "Observer se reiniciar\u00e1 en el host {0}."
      }
    , { "AFO_UPDATED_COMPLETE",
         "El modo de failover de inicio r\u00e1pido se ha cambiado correctamente."
      }
    , { "AFO_UPDATED_BOUNCE_DB",
         "El modo de failover de inicio r\u00e1pido se ha cambiado correctamente " +
         "y la base de datos primaria se ha reiniciado."
      }
    , { "AFO_CONFIG_UPGRADE_NONSUPPORT_TIP",
         "Una o m\u00e1s bases de datos en espera no aparecen porque no soportan la operaci\u00f3n de failover de inicio r\u00e1pido. " +
         "Consulte la Ayuda para obtener m\u00e1s informaci\u00f3n."
      }
    , { "AFO_CONFIG_UPGRADE_ERR",
         "No hay bases de datos en espera que puedan soportar la operaci\u00f3n de failover de inicio r\u00e1pido. " +
         "Para soportar la operaci\u00f3n de failover de inicio r\u00e1pido, debe estar activada una base de datos en espera y tener un estado normal."
      }
    , { "AFO_CONFIG_NO_OBSERVER_ERR",
         "Especifique un host y un directorio ra\u00edz de Oracle para Observer."
      }
    , { "AFO_CONFIG_NO_TIMEOUT_ERR",
         "Especifique un valor para Umbral de Failover de Inicio R\u00e1pido."
      }
    , { "AFO_CONFIG_OHOME_ERR",
         "No se ha detectado el directorio ra\u00edz de Oracle {0} en el host {1}."
      }
    , { "AFO_CONFIG_STATIC_REG_WARN",
         "La funci\u00f3n failover de inicio r\u00e1pido requiere servicios registrados de forma est\u00e1tica para las bases de datos primaria y en espera. " + 
         "Enterprise Manager no puede agregar un servicio est\u00e1tico para la base de datos {0}. " + 
         "Debe agregar un servicio est\u00e1tico adecuado de forma manual tras activar la operaci\u00f3n de failover de inicio r\u00e1pido. " + 
         "Consulte la documentaci\u00f3n de failover de inicio r\u00e1pido para obtener m\u00e1s informaci\u00f3n."
      }
    , { "AFO_CONFIG_RAC_STATIC_REG_WARN",
         "La funci\u00f3n failover de inicio r\u00e1pido requiere servicios registrados de forma est\u00e1tica para las bases de datos primaria y en espera. " +
         "Enterprise Manager intentar\u00e1 configurar este servicio para todas las instancias de la base de datos del cluster " + 
         "{0} y asumir\u00e1 que listener.ora file se puede encontrar en la ubicaci\u00f3n {1} de cada host del cluster. " + 
         "Si el listener.ora file de alguno de los host del cluster no est\u00e1 en esta ubicaci\u00f3n, debe agregar manualmente el servicio " +
         "est\u00e1tico en ese host despu\u00e9s de activar el failover de inicio r\u00e1pido. " +
         "Consulte la documentaci\u00f3n de Data Guard Broker para obtener m\u00e1s informaci\u00f3n."
      }
    , { "AFO_HDR_SEARCH_SEL_HOST",
         "Buscar y Seleccionar: Host y Directorio Ra\u00edz de Oracle de Observer"
      }
    , { "AFO_SEL_HOST",
         "Hosts y Directorios Ra\u00edz de Oracle"
      }
    , { "AFO_NO_HOSTS",
         "No se ha encontrado ning\u00fan host"
      }
    , { "AFO_SELECT",
         "Seleccionar"
      }
    , { "AFO_FLASHBACK_HEADER",
         "Failover de Inicio R\u00e1pido: Activar Registro de Flashback"
      }
    , { "AFO_FLASHBACK_INFO1",
         "El registro de flashback es necesario para soportar la operaci\u00f3n de failover de inicio r\u00e1pido y se activar\u00e1 en las bases de datos primaria y en espera."
      }
    , { "AFO_FLASHBACK_TIP1",
         "El registro de flashback necesita un \u00e1rea de recuperaci\u00f3n de flash."
      }
    , { "AFO_FLASHBACK_PRMY_HEADER",
         "Base de Datos Primaria"
      }
    , { "AFO_FLASHBACK_STBY_HEADER",
         "Base de Datos en Espera"
      }
    , { "AFO_FLASHBACK_DB_INFO",
         "Los siguientes par\u00e1metros se deben definir para activar el registro de flashback en la base de datos {0}. Se reiniciar\u00e1 la base de datos."
      }
    , { "AFO_FLASHBACK_RETENTION_TIME",
         "Tiempo de Retenci\u00f3n de Flashback"
      }
    , { "AFO_FLASHBACK_RETENTION_TIME_TIP",
         "Especifique el nivel al que desea realizar un flashback en la base de datos en el futuro."
      }
    , { "AFO_FLASHBACK_ALREADY_ON",
         "El registro de flashback ya est\u00e1 activado en la base de datos {0}."
      }
    , { "AFO_FLASHBACK_DIR_WARN",
         "No existe este directorio. Se crear\u00e1 autom\u00e1ticamente."
      }
    , { "LOGXPTMODE_NAME",
        "Nombre"
      }
    , { "LOGXPTMODE_STANDBY_TYPE",
        "Rol"
      }
    , { "SRL_SIZE",
        "Tama\u00f1o (MB)"
      }
    , { "SRL_LOGFILE",
        "Nombre de Archivo Log"
      }
    , { "SRL_COUNT_OK",
        "Todas las bases de datos tienen un n\u00famero suficiente de archivos redo log en espera."
      }
    , { "SRL_PRIMARY_DB_CONN_ERR",
        "No se ha encontrado la conexi\u00f3n a la base de datos primaria necesaria " +
        "para recuperar la informaci\u00f3n del redo log en l\u00ednea."
      }
    , { "SRL_GET_ONLINE_ERR",
        "No se ha podido recuperar la informaci\u00f3n del redo log en l\u00ednea."
      }
    , { "SRL_DB_CONN_GET_STANDBY_ERR",
        "No se ha encontrado la conexi\u00f3n a la base de datos necesaria " +
        "para recuperar la informaci\u00f3n del redo log en espera."
      }
    , { "SRL_GET_STANDBY_ERR",
        "No se ha podido recuperar la informaci\u00f3n del redo log en espera."
      }
    , { "SRL_GET_INFO_ERR",
        "Error al recuperar informaci\u00f3n de redo log en espera para la base de datos {0}: "
      }
    , { "SRL_DB_CONN_SET_STANDBY_ERR",
        "No se ha encontrado la conexi\u00f3n a la base de datos necesaria " +
        "para crear archivos redo log en espera."
      }
    , { "SRL_CREATE_STANDBY_ERR",
        "No se han podido crear los archivos redo log en espera."
      }
    , { "SRL_PRMY_OFFLINE_ERR",
        "La base de datos primaria debe estar online " +
        "y activada para recuperar la informaci\u00f3n del redo log en l\u00ednea " +
        "y en espera."
      }
    , { "SRL_PRMY_DBSTATE_ERR",
        "La base de datos primaria debe estar abierta o montada " +
        "para recuperar la informaci\u00f3n del redo log en l\u00ednea " +
        "y en espera."
      }
    , { "PRIMARY_DESC",
        "Esta secci\u00f3n muestra la informaci\u00f3n de estado de Data Guard " +
        "para la base de datos primaria."
      }
    , { "LOG_FILE_DETAILS",
        "Detalles del Archivo Log"
      }
    , { "LFD_INTRO",
        "A continuaci\u00f3n se muestra una tabla para cada base de datos " +
        "en espera en la configuraci\u00f3n, que muestra los archivos redo log " +
        "que la base de datos en espera no ha recibido todav\u00eda y los que s\u00ed ha recibido " +
        "pero no se han aplicado en ella. Tambi\u00e9n aparece el transporte de " +
        "log relacionado e informaci\u00f3n de aplicaci\u00f3n para el diagn\u00f3stico."
      }
    , { "LFD_PRIMARY_CUR_LOG",
        "Log Primario Actual"
      }
    , { "LFD_PLOGS_HEADER",
        "Logs Primarios Actuales"
      }
    , { "LFD_LOG_TRANSPORT_STATE",
        "Servicios de Transporte de Logs"
      }
    , { "LFD_LOG_TRANSPORT_STATUS",
        "Estado del Transporte de Logs"
      }
    , { "LFD_LOG_APPLY_STATE",
        "Servicios de Aplicaci\u00f3n de Logs"
      }
    , { "LFD_LOG_STATE_ON",
        "Activado"
      }
    , { "LFD_LOG_STATE_OFF",
        "Desactivado"
      }
    , { "LFD_APPLY_DELAY",
        "Retraso de la Aplicaci\u00f3n (minutos)"
      }
    , { "LFD_LOG_COL",
        "Log"
      }
    , { "LFD_STATUS_COL",
        "Estado"
      }
    , { "LFD_TIME_GEN_COL",
        "Hora de Generaci\u00f3n"
      }
    , { "LFD_TIME_COMP_COL",
        "Hora de Finalizaci\u00f3n"
      }
    , { "LFD_THREAD_COL",
        "Thread"
      }
    , { "LFD_PTHREAD_COL",
        "Thread Primario"
      }
    , { "LFD_FIRST_SCN_COL",
        "N\u00famero de Primer Cambio (SCN)"
      }
    , { "LFD_LAST_SCN_COL",
        "N\u00famero de \u00daltimo Cambio (SCN)"
      }
    , { "LFD_SIZE_COL",
        "Tama\u00f1o (KB)"
      }
    , { "LFD_STATUS_NOT_APPLIED",
        "No Aplicado"
      }
    , { "LFD_STATUS_NOT_RECEIVED",
        "No Recibido"
      }
    , { "LFD_TABLE_EMPTY",
        "Se han recibido y aplicado todos los logs."
      }
    , { "VERIFY_RFMPROCSTRTED",
        "DMON Preparado para Actividad de Servidor DG"
      }
    , { "VERIFY_RFMP_FO_SUBMIT",
        "  Solicitud de switchover enviada"
      }
    , { "VERIFY_RFMP_SO_SUBMIT",
        "  Solicitud de switchover enviada"
      }
    , { "VERIFY_RFMP_FO_IN_PROGRESS",
        "  Failover en curso"
      }
    , { "VERIFY_RFMP_SO_IN_PROGRESS",
        "  Switchover en curso"
      }
    , { "VERIFY_RFMP_WROP_IN_PROGRESS",
        "  Operaci\u00f3n de escritura en curso"
      }
    , { "VERIFY_RFMP_OLD_PRIMARY",
        "  Esta ubicaci\u00f3n es una ubicaci\u00f3n primaria antigua"
      }
    , { "VERIFY_RFMP_HC_IN_PROGRESS",
        "  Comprobaci\u00f3n de estado en curso"
      }
    , { "VERIFY_RFMP_HC_ENBL",
        "  Comprobaci\u00f3n de estado activada"
      }
    , { "VERIFY_RFMP_BOOT_IN_PROGRESS",
        "  Datos de inicializaci\u00f3n en curso"
      }
    , { "VERIFY_RFMP_RESTART_PENDING",
        "  Reinicio pendiente"
      }
    , { "VERIFY_RFMP_SBYBOOT_PENDING",
        "  Datos de inicializaci\u00f3n en espera pendiente"
      }
    , { "VERIFY_RFMP_DEL_IN_PROGRESS",
        "  Operaci\u00f3n de supresi\u00f3n en curso"
      }
    , { "VERIFY_DMON_NOT_STARTED",
        "Data Guard Broker no se ha iniciado."
      }
    , { "VERIFY_DMON_UNKNOWN",
        "No se ha podido determinar el estado de Data Guard Broker."
      }
    , { "VERIFY_OK",
        "Aceptar"
      }
    , { "VERIFY_DMON_BUSY",
        "Ocupado"
      }
    , { "VERIFY_DMON_PROCESS_REQUEST",
        "  Data Guard Broker est\u00e1 ocupado procesando solicitudes:"
      }
    , { "VERIFY_DMON_REQUEST",
        "  Identificador de Solicitud: {0}, Operaci\u00f3n: {1}"
      }
    , { "VERIFY_NO_CURRENTLOG",
        "No se ha podido determinar el log actual en la ubicaci\u00f3n primaria. Saltando la prueba de cambio de log."
      }
    , { "VERIFY_DG_BROKER_OFF",
        "Data Guard Broker no se ha iniciado. DG_BROKER_START es falso."
      }
    , { "VERIFY_NOT_COMPLETED",
        "La verificaci\u00f3n no ha terminado. Espere o haga clic en Cancelar..."
      }
    , { "VERIFY_STEP_MON",
        "Controlando logs de alerta"
      }
    , { "VERIFY_STEP_VER",
        "Verificando modo de protecci\u00f3n"
      }
    , { "VERIFY_STEP_CHK",
        "Comprobando estado de Data Guard"
      }
    , { "VERIFY_STEP_LOG",
        "Verificando cambio de log"
      }
    , { "VERIFY_INITIALIZING",
        "Inicializando"
      }
    , { "VERIFY_STEP_HC",
         "Realizando comprobaci\u00f3n de estado"
     }
    , { "VERIFY_STEP_SW",
        "Cambiando log actual"
      }
    , { "VERIFY_STEP_SRL",
        "Comprobando archivos redo log en espera"
      }
    , { "VERIFY_STEP_INC",
        "Comprobando propiedades"
      }
    , { "VERIFY_STEP_UPD",
        "Actualizando informaci\u00f3n de Data Guard"
      }
    , { "VERIFY_STEP_DON",
        "Guardando resultados detallados"
      }
    , { "VERIFY_STARTING_MON_ALERT",
        "Iniciando control de log de alertas..."
      }
    , { "VERIFY_CHECKING_STATUS",
        "Comprobando estado de Data Guard"
      }
    , { "VERIFY_CHECKING_IPROPS",
        "Comprobando propiedades inconsistentes"
      }
    , { "VERIFY_SWITCHING_LOG",
        "Cambiando archivo log {0}"
      }
    , { "VERIFY_DONE",
        "Listo"
      }
    , { "VERIFY_DGI",
        "Informaci\u00f3n de Data Guard:"
      }
    , { "VERIFY_SKIP_CHK",
        "Saltando comprobaci\u00f3n para el log aplicado en {0} : {1}"
      }
    , { "VERIFY_ERR_STATUS",
        "estado de error"
      }
    , { "VERIFY_DISABLED",
        "desactivado"
      }
    , { "VERIFY_NOT_ONLINE",
        "no est\u00e1 en l\u00ednea"
      }
    , { "VERIFY_CHECKING_LOG",
        "Comprobando log aplicado en {0}"
      }
    , { "VERIFY_DATA_PROT",
        "Valores de Protecci\u00f3n de Datos:"
      }
    , { "VERIFY_PROT_MODE",
        "Modo de Protecci\u00f3n: {0}"
      }
    , { "VERIFY_LOG_XPT",
        "Valores del Modo de Transporte de Logs:"
      }
    , { "VERIFY_CHK_SRL",
        "Comprobando archivos redo log en espera..."
      }
    , { "VERIFY_SRLS_NEEDED",
        "(Archivos redo log en espera necesarios: {0})"
      }
    , { "VERIFY_SRLS_RECOMMENDED",
         "(Archivos redo log en espera recomendados: {0})"
     }
    , { "VERIFY_UPDATE_DGSTATUS",
        "Actualizando enlace de Data Guard en la p\u00e1gina inicial de la base de datos..."
      }
    , { "VERIFY_DB_NOTDISCOVERED",
        "No se ha detectado la base de datos {0}."
      }
    , { "PROCESSING_COMPLETED",
        "Procesamiento terminado."
      }
    , { "PROCESSING_CANCELLED",
        "Procesamiento cancelado."
      }

           , { "DATA_GUARD_UNAVAILABLE",
         "Esta base de datos no est\u00e1 configurada con Data Guard Broker. Puede utilizar " +
         "el Asistente de Agregaci\u00f3n de Bases de Datos en Espera."
       }
           , { "INFORMATION",
         "Informaci\u00f3n"
       }
           , { "DATA_GUARD_NOT_SUPPORTED",
         "Data Guard no soporta esta versi\u00f3n de la base de datos (debe ser 9.2 o superior)."
       }
           , { "LOGICAL_APPLY_FAILED_TXN",
         "Los servicios de aplicaci\u00f3n de logs se han parado debido a fallo de transacci\u00f3n ({0},{1},{2})"
       }
           , { "DB_NOT_DISCOVERED",
         "No se ha detectado la base de datos {0}."
       }
           , { "INSTANCE_NOT_DISCOVERED",
         "No se ha detectado la instancia de la base de datos de cluster {0}."
       }
           , { "NO_PARENT_INFO",
         "No se ha podido obtener la informaci\u00f3n de la base de datos principal para la " +
         "instancia de la base de datos de cluster {0}."
       }
           , { "NO_APPLY_INST",
         "No se puede determinar la instancia de aplicaci\u00f3n real."
       }
           , { "HOST_NOT_DISCOVERED",
         "No se ha detectado el host {0}."
       }
           , { "TYPE",
         "Tipo"
       }
           , { "STMT",
         "Sentencia"
       }
           , { "SCHEMA",
         "Esquema"
       }
           , { "OBJ_NAME",
         "Nombre del Objeto"
       }
           , { "STORED_PROC",
         "Procedimiento Almacenado"
       }
           , { "PROPERTY",
         "Propiedad"
       }
           , { "NEW_VALUE",
         "Valor Nuevo"
       }
           , { "BROKER_VALUE",
         "Valor de Broker"
       }
           , { "DB_VALUE",
         "Valor de Base de Datos"
       }
           , { "SP_VALUE",
         "Valor de SPFile"
       }
           , { "CREATE_SRLS",
         "Crear archivos redo log en espera para las siguientes bases de datos"
       }
           , { "MULTIPLE_THREADS",
         "Varios Threads"
       }
           , { "CLUSTER",
         "Cluster"
       }
           , { "HOST_CLUSTER",
         "Host/Cluster"
       }
           , { "VALUE",
         "Valor"
       }
           , { "StandbyArchiveLocation",
         "Ubicaci\u00f3n del Archivado en Espera"
       }
           , { "PreferredApplyInstance",
         "Instancia de Aplicaci\u00f3n"
       }
           , { "ActualApplyInstance",
         "Instancia de Aplicaci\u00f3n Real"
       }
           , { "RealTimeApply",
         "Aplicaci\u00f3n de Tiempo Real"
       }
           , { "PREFERREDAPPLYINST_DESC",
         "Especifica la instancia de la base de datos de cluster que debe aplicar los " +
         "archivos redo log."
       }
           , { "ACTUALAPPLYINST_DESC",
         "Instancia de la base de datos de cluster real que est\u00e1 aplicando los archivos redo log."
       }
           , { "REALTIMEAPPLY_DESC",
         "Hace que los redo se apliquen conforme se reciben, reduciendo el tiempo de switchover/failover."
       }
           , { "NOPREF",
         "<valor por defecto>"
       }
           , { "NONE",
         "<ninguno>"
       }
           , { "LOGARCHTRACE_RACDESC",
         "Nivel de salida de rastreo generado por los procesos de Data Guard para " +
         "cada instancia de la base de datos de cluster."
       }
           , { "LOGARCHFORM_RACDESC",
         "Especifica el formato de los nombres de archivo de los archivos redo log " +
         "archivados para cada instancia de la base de datos de cluster."
       }
           , { "STANDBYARCHDEST_RACDESC",
         "Ubicaci\u00f3n de los archivos redo log archivados procedentes de una base de " +
         "datos primaria para cada instancia de la base de datos de cluster."
       }
           , { "REMOVE_CONFIG_HEADER",
         "Confirmaci\u00f3n: Eliminar Configuraci\u00f3n de Data Guard"
       }
           , { "REMOVE_CONFIG_CONFIRM",
         "\u00bfSeguro que desea eliminar la configuraci\u00f3n de Data Guard del control " +
         "de Data Guard Broker?"
       }
           , { "REMOVE_CONFIG_TIP",
         "Esta acci\u00f3n elimina permanentemente la configuraci\u00f3n de Data Guard. Las bases de " +
         "datos en espera se quedar\u00e1n en sus estados actuales. Los logs ya no se enviar\u00e1n a " +
         "ning\u00fan destino en espera a menos que seleccione mantener los destinos en espera. Las funciones de gesti\u00f3n y control " +
         "de Data Guard, incluidas las alertas, ya no estar\u00e1n disponibles."
       }
           ,{ "REMOVE_CONFIG_CHECK",
              "Mantener todos los destinos en espera de la configuraci\u00f3n de Data Guard. " +
              "(Se seguir\u00e1n enviando los logs a todos los destinos.)"
     }
           ,{ "REMOVE_CONFIG_DONE",
              "Se ha eliminado la configuraci\u00f3n de Data Guard."
     }
           , { "REMOVE_DB_HEADER",
         "Confirmaci\u00f3n: Eliminar Base de Datos en Espera"
       }
           , { "REMOVE_DB_CONFIRM",
         "\u00bfSeguro que desea eliminar la base de datos en espera {0} del control de Data Guard Broker?"
       }
           , { "REMOVE_DB_TIP",
         "La base de datos en espera se quedar\u00e1 en su estado actual. Los logs ya no se enviar\u00e1n a " +
         "este destino en espera a menos que seleccione mantener el destino en espera. Las " +
         "funciones de gesti\u00f3n y control de Data Guard, incluidas las alertas, " +
         "ya no estar\u00e1n disponibles para esta base de datos."
       }
           , { "REMOVE_DB_CHECK",
         "Mantener el destino correspondiente a esta base de datos en espera. " +
         "(Los logs se seguir\u00e1n enviando a este destino.)"
       }
           , { "REMOVE_DB_DONE",
         "Se ha eliminado la base de datos en espera {0}."
       }
           , { "OK",
         "Aceptar"
       }
           , { "DG_OVERVIEW",
         "Visi\u00f3n General"
       }
           , { "OVERALL_STATUS",
         "Estado de Data Guard"
       }
           , { "BROWSE_SESSIONS",
         "Examinar Sesiones de Base de Datos Primaria"
       }
           , { "STARTUP",
         "Iniciar"
       }
           , { "STARTUP_TIP",
         "Inicia la base de datos en modo montada utilizando el archivo spfile por defecto."
       }
           , { "STILL_CREATING",
         "Esta operaci\u00f3n no est\u00e1 soportada mientras se est\u00e1 creando la base de datos en espera."
       }
           , { "ROLE",
         "Rol"
       }
           , { "SHUTDOWN",
         "Ca\u00eddo"
       }
           , { "PERFORMANCE",
         "Rendimiento"
       }
           , { "ADDITIONAL_ADMIN",
         "Administraci\u00f3n Adicional"
       }
           , { "PERCENT_COMPLETED",
         "Terminado (%)"
       }
           , { "VERIFY_DESC",
         "La verificaci\u00f3n comprueba diferentes valores de la base de datos en espera."
       }
           , { "VERIFY_TITLE",
         "Procesando: Verificar"
       }
           , { "VERIFY_LONG_DESC",
         "Los resultados de la verificaci\u00f3n aparecer\u00e1n cuando termine.\n " +
         "Puede hacer clic en Cancelar para parar el procesamiento en cualquier momento."
       }
           , { "CV_RESULTS",
         "Consulte los resultados detallados para obtener m\u00e1s informaci\u00f3n."
       }
           , { "CV_DETAILS",
         "Resultados Detallados"
       }
           , { "CV_TITLE",
         "Procesando: Verificaci\u00f3n Terminada"
       }
           , { "CV_TITLE_ERR",
         " Con Errores"
       }
           , { "CV_TITLE_WARN",
         " Con Advertencias"
       }
           , { "CV_IPROPS",
         "Propiedades Inconsistentes"
       }
           , { "CV_IPROPS_DESC",
         "Una propiedad puede ser inconsistente si se ha modificado sin utilizar " +
         "Data Guard Broker (p. ej., con SQLPlus). Para limpiar la advertencia, " +
         "seleccione el valor adecuado (Usar Valor de Broker o Usar Valor de Base de " +
         "Datos) y haga clic en Aceptar."
       }
           , { "CV_USE_BVALUE",
         "Usar Valor de Broker"
       }
           , { "CV_USE_DVALUE",
         "Usar Valor de Base de Datos"
       }
           , { "CV_IPROP_TIP",
         "Tambi\u00e9n puede utilizar la p\u00e1gina Editar Propiedades para modificar valores " +
         "de propiedad individuales."
       }
           , { "CV_SRLS",
         "Archivos Redo Log en Espera"
       }
           , { "CV_SRLS_DESC",
         "Los archivos redo log en espera se recomiendan para todos los modos de transporte. " +
         "Adem\u00e1s, son necesarios para algunas funciones como aplicaci\u00f3n de tiempo real " +
         "y modos de protecci\u00f3n elevados."
       }
           , { "DG_HEAD",
         "Data Guard Broker"
       }
           , { "DG_DESC",
         "Data Guard Broker es un marco de gesti\u00f3n distribuido que automatiza y centraliza la " +
         "creaci\u00f3n, mantenimiento y control de las configuraciones de Data Guard. " +
         "Entre las ventajas de utilizar Data Guard Broker est\u00e1n:"
       }
           , { "DG_FEATURE1",
         "Soporte integrado para Oracle Real Application Clusters"
       }
           , { "DG_FEATURE2",
         "Sencilla creaci\u00f3n y gesti\u00f3n de bases de datos l\u00f3gicas y f\u00edsicas en espera"
       }
           , { "DG_FEATURE3",
         "Operaciones de switchover y failover automatizadas"
       }
           , { "DG_FEATURE4",
         "Funciones de control y alerta incorporadas"
       }
           , { "WAITING_FOR_LOG",
         "Esperando el log"
       }
           , { "INACTIVE",
         "Inactivo"
       }
           , { "NO_CANCEL",
         "Este proceso no se puede cancelar. Continuar\u00e1 incluso si se cierra la " +
         "ventana del explorador."
       }
           , { "VERIFY_TIMED_OUT",
         "Timeout despu\u00e9s de {0} segundos de espera de aplicaci\u00f3n del log."
       }
           , { "CREATE_PROC_TITLE",
         "Procesando: Agregar Base de Datos en Espera"
       }
           , { "CREATE_PROC_DESC",
         "El proceso de creaci\u00f3n de la base de datos en espera se ejecuta como trabajo de Enterprise Manager."
       }
           , { "CREATE_PROC_LONG_DESC",
         "El trabajo se enviar\u00e1 cuando terminen varios pasos previos. Despu\u00e9s de realizar todos los pasos, volver\u00e1 a " +
         "la p\u00e1gina Visi\u00f3n General de Data Guard."
       }
           ,{ "CREATE_PROC_CANCEL_TIP",
              "El proceso se puede cancelar antes del env\u00edo del trabajo de creaci\u00f3n de base de datos en espera."
     }
           ,{ "CREATE_PROC_NO_CANCEL_TIP",
              "El proceso no se puede cancelar en esta etapa."
     }
           ,{ "CREATE_PROC_DESC_EXSISTING",
              "La base de datos en espera se agregar\u00e1 a la configuraci\u00f3n de Data Guard."
     }
           ,{ "CREATE_PROC_LONG_DESC_EXISTING",
              "Despu\u00e9s de terminar el proceso, volver\u00e1 a la p\u00e1gina Visi\u00f3n General de Data Guard."
     }
           ,{ "CREATE_PROC_DESC_BU_ONLY",
              "Se ejecutar\u00e1 el trabajo de copia de seguridad de la base de datos primaria."
     }
           ,{ "CREATE_PROC_STEP1_CREATE",
              "Creando configuraci\u00f3n de Data Guard"
     }
           ,{ "CREATE_PROC_STEP1_ADD",
              "Actualizando configuraci\u00f3n de Data Guard"
     }
           ,{ "CREATE_PROC_STEP1_BU_ONLY",
              "Preparando trabajo de copia de seguridad"
     }
            ,{ "CREATE_PROC_STEP2_BU_ONLY",
              "Ejecutando trabajo de copia de seguridad"
     }
           ,{ "CREATE_PROC_STEP2_EXISTING",
              "Actualizando destino de la base de datos en espera"
     }
           ,{ "CREATE_PROC_STEP2",
              "Preparando trabajo de creaci\u00f3n de base de datos en espera"
     }
           ,{ "CREATE_PROC_STEP3",
              "Ejecutando trabajo de creaci\u00f3n de base de datos en espera"
     }
           ,{ "CREATE_PROC_STEP4",
              "Agregando destino de la base de datos en espera"
     }
           ,{ "CREATE_PROC_CANCELLED",
              "Creaci\u00f3n de la base de datos en espera cancelada."
     }
           ,{ "CREATE_PROC_NO_CANCEL",
              "La creaci\u00f3n de la base de datos en espera no se puede cancelar aqu\u00ed."
     }
           , { "LOG_TRANSPORT_SERVICES",
         "Servicios de Transporte de Logs"
       }
           , { "LOG_APPLY_SERVICES",
         "Servicios de Aplicaci\u00f3n de Logs"
       }
           , { "LT_DESC",
         "Los servicios de transporte de logs controlan la transferencia " +
         "autom\u00e1tica de los datos de redo de la base de datos primaria a " +
         "cada base de datos en espera."
       }
           , { "LA_DESC",
         "Los servicios de aplicaci\u00f3n de logs aplican datos de redo " +
         "autom\u00e1ticamente a las bases de datos en espera para mantener la consistencia " +
         "entre las transacciones y la base de datos primaria."
       }
           , { "ONLINE_PRIMARY_DESC",
         "El transporte de logs est\u00e1 activado. Los archivos redo log archivados " +
         "se est\u00e1n enviando a todas las bases de datos en espera."
       }
           , { "XPT_OFF_DESC",
         "El transporte de logs est\u00e1 desactivado. No se enviar\u00e1 ning\u00fan archivo redo log archivado."
       }
           , { "ONLINE_PHYSICAL_DESC",
         "Los servicios de aplicaci\u00f3n de logs est\u00e1n activados. Se est\u00e1n " +
         "aplicando datos de redo archivados."
       }
           , { "ONLINE_LOGICAL_DESC",
         "Los servicios de aplicaci\u00f3n de logs est\u00e1n activados. Se est\u00e1n " +
         "aplicando datos de redo archivados."
       }
           , { "APPLY_OFF_PHYS_DESC",
         "Los servicios de aplicaci\u00f3n de logs est\u00e1n desactivados. No se " +
         "aplicar\u00e1n datos de redo archivados."
       }
           , { "APPLY_OFF_LOG_DESC",
         "Los servicios de aplicaci\u00f3n de logs est\u00e1n desactivados. No se " +
         "aplicar\u00e1n datos de redo archivados."
       }
           , { "READ_ONLY_DESC",
         "Los servicios de aplicaci\u00f3n de logs est\u00e1n desactivados. No se " +
         "aplicar\u00e1n datos de redo archivados. La base de datos en espera se abre como s\u00f3lo lectura."
       }
           , { "OFFLINE_DESC",
         "La base de datos est\u00e1 cerrada."
       }
           , { "ENABLED_DESC",
         "Data Guard est\u00e1 controlando activamente esta base de datos y todas " +
         "sus funciones de gesti\u00f3n est\u00e1n disponibles."
       }
           , { "DISABLED_DESC",
         "Las funciones de gesti\u00f3n y control de Data Guard, incluidas las " +
         "alertas, ya no est\u00e1n disponibles. Los servicios de log no se " +
         "ver\u00e1n afectados."
       }
           , { "VERIFY_WARNING",
         "WARNING: "
       }
           , { "CV_WARNING",
         "Verificaci\u00f3n terminada con advertencias."
       }
           , { "CV_SUCCESS",
         "Verificaci\u00f3n terminada correctamente."
       }
           , { "CREATION_FAILED",
         "Fallo de creaci\u00f3n"
       }
           , { "RECONNECT_SUCCESS",
         "La conexi\u00f3n a la base de datos se ha realizado correctamente de nuevo " +
         "despu\u00e9s de un error de conexi\u00f3n perdida (ORA-3113)."
       }
           , { "ENABLE_MSG",
         "Activa la base de datos"
       }
           , { "ENABLE",
         "Activar"
       }
           , { "DISABLE",
         "Desactivar"
       }
           , { "SO_PROCESSING",
         "Procesando: Switchover"
       }
           , { "FO_PROCESSING",
         "Procesando: Failover"
       }
           , { "SO_DESCRIPTION",
         "Realizando una operaci\u00f3n de switchover en {0}"
       }
           , { "FO_DESCRIPTION",
         "Realizando una operaci\u00f3n de failover en {0}"
       }
           , { "SO_LONG_DESCRIPTION",
         "Este proceso tarda alg\u00fan tiempo. Cuando termine, " +
         "volver\u00e1 autom\u00e1ticamente a la p\u00e1gina Visi\u00f3n General " +
         "de Data Guard."
       }
           , { "SO_SUCCESS",
         "La operaci\u00f3n de switchover ha terminado correctamente."
       }
           , { "FO_SUCCESS",
         "La operaci\u00f3n de failover ha terminado correctamente."
       }
           , { "VIEW_ALERT_DESC",
         "Haga clic en el enlace del log de alertas para ver los detalles " +
         "del progreso en una nueva ventana del explorador. Ver log de alertas: "
       }
           , { "SO_STEP_SO",
         "Realizando el cambio de rol"
       }
           , { "SO_STEP_RESTART",
         "Reiniciando bases de datos"
       }
           , { "SO_STEP_WAITING",
         "Esperando a que termine la operaci\u00f3n de switchover"
       }
           , { "FO_STEP_FO",
         "Realizando operaci\u00f3n de failover"
       }
           , { "FO_STEP_RESTART",
         "Reiniciando base de datos primaria"
       }
           , { "FO_STEP_WAITING",
         "Esperando a que termine la operaci\u00f3n de failover"
       }
           , { "RC_RECONNECT",
         "Debe volver a conectarse a la instancia de aplicaci\u00f3n en espera actual " +
         "para realizar la operaci\u00f3n."
       }
           , { "VERIFY_SKIP_RAC",
         "Saltando cambio de log primario de RAC. No se comprobar\u00e1n los logs aplicados."
       }
           , { "VERIFY_APPLINST_NOT_DISC",
         "No se ha detectado la instancia de RAC {0}. "
       }
           , { "VERIFY_AFFECT_SOFO",
         "Como resultado, las operaciones de switchover o failover no se " +
         "realizar\u00e1n correctamente."
       }
           , { "LSBY_ADDED",
         "Se ha agregado la entrada a la tabla. Haga clic en Aplicar para guardar " +
         "los cambios permanentemente."
       }
           , { "LSBY_REMOVED",
         "Se ha eliminado la entrada de la tabla. Haga clic en Aplicar para guardar " +
         "los cambios permanentemente."
       }
           , { "LSBY_ADD_SKIP_ERR",
         "Si la sentencia devuelve un error, no pare los servicios de aplicaci\u00f3n de logs."
       }
           , { "LSBY_ALWAYS_SKIP",
         "Saltar siempre este tipo de sentencia."
       }
           , { "LSBY_SKIP_TYPE",
         "Tipo de Sentencia de Salto"
       }
           , { "LSBY_STORED_PROC_TXT",
         "Procedimiento Almacenado"
       }
           , { "LSBY_OBJECT_NAME",
         "Nombre del Objeto"
       }
           , { "LSBY_SCHEMA_TXT",
         "Esquema"
       }
           , { "LSBY_SQL_STMT",
         "Sentencia SQL"
       }
           , { "LSBY_STMT_INFO",
         "Las sentencias que fallan hacen que el Sistema de Aplicaci\u00f3n L\u00f3gica " +
         "se pare. Salte estas sentencias y errores para evitar que el sistema " +
         "se pare."
       }
           , { "LSBY_TIP_INFO",
         "Haga clic en Aceptar para agregar los cambios a la tabla. " +
         "A continuaci\u00f3n, haga clic en Aplicar para guardar los cambios " +
         "permanentemente."
       }
           , { "LSBY_ADD_SKIP_HEADER",
         "Agregar Entrada de Tabla de Salto"
       }
           , { "LSBY_PROP_HDR",
         "Propiedades de Aplicaci\u00f3n de SQL"
       }
           , { "LSBY_SKIP_EVENT_LOGGING",
         "Registro de Evento de Salto"
       }
           , { "LSBY_SKIP_EVENT_INFO",
         "Controla el tipo de eventos registrados en la tabla DBA_LOGSTDBY_EVENTS."
       }
           , { "LSBY_ADD_SKIP_TBL_TXT",
         "Especifica las sentencias SQL que no desea que se apliquen a " +
         "la base de datos l\u00f3gica en espera."
       }
           , { "LSBY_SKIP_TABLE_ENTRIES",
         "Entradas de Tabla de Salto"
       }
           , { "LSBY_SKIP",
         "Saltar"
       }
           , { "LSBY_SKIP_ERROR",
         "Error"
       }
           , { "CV_FIX_PROP",
         "Restablecer Propiedades Inconsistentes con"
       }
           , { "CV_FIX_BROKER",
         "Valor de Broker"
       }
           , { "CV_FIX_DB",
         "Valor de Base de Datos"
       }
           , { "INTERNAL_ERROR_DETAILS",
         "Consulte el log de OMS para obtener m\u00e1s informaci\u00f3n."
       }
           , { "PM_PROCESSING",
         "Procesando: Cambiar Modo de Protecci\u00f3n"
       }
           , { "PM_SHORT_DESC",
         "Cambiando modo de protecci\u00f3n a {0}."
       }
           , { "PM_STEP_CREATE_SRLS",
         "Creando archivos redo log en espera"
       }
           , { "PM_STEP_PROTMODE",
         "Cambiando modo de protecci\u00f3n"
       }
           , { "PM_STEP_BOUNCE",
         "Reiniciando la base de datos primaria"
       }
           , { "PM_STEP_BOUNCE_STBY",
         "Reiniciando la base de datos en espera"
       }
           , { "PM_STEP_WAITING",
         "Esperando a que termine el cambio de modo"
       }
           , { "AFO_PROCESSING",
         "Procesando: Activar Failover de Inicio R\u00e1pido"
       }
           , { "AFO_SHORT_DESC",
         "Activando failover de inicio r\u00e1pido en la base de datos destino {0}."
       }
           , { "AFO_STEP_ENABLE",
         "Activando failover de inicio r\u00e1pido"
       }
           , { "AFO_STEP_START_OBSERVER",
         "Iniciando Observer"
       }
           , { "AFO_OBSERVER_LOGIN_MSG",
         "Proporcione las credenciales del sistema operativo del usuario " +
         "que puede iniciar Observer en el host {0}."
       }
           , { "REINSTATE_SHORT_DESC",
         "Volviendo a instanciar la base de datos {0}."
       }
           , { "REINSTATE_PROCESSING",
         "Procesando: Volver a Instanciar Base de Datos"
       }
           , { "REINSTATE_STEP_REINSTATE",
         "Volviendo a instanciar la base de datos"
       }
           , { "REINSTATE_STEP_BOUNCE",
         "Reiniciando la base de datos"
       }
           , { "REINSTATE_COMPLETE",
         "La base de datos {0} se ha vuelto a instanciar correctamente."
       }
           , { "PERM_DISABLED",
         "Desactivado Permanentemente"
       }
           , { "PERM_DISABLED_DESC",
         "Esta base de datos est\u00e1 permanentemente desactivada en esta " +
         "configuraci\u00f3n. Se debe volver a crear antes de que sirva " +
         "como base de datos en espera para la base de datos primaria actual."
       }
           , { "FlashRecoveryArea",
         "\u00c1rea de Recuperaci\u00f3n de Flash "
       }
           , { "RECOVERY_AREA_DESC",
         "Especifica el \u00e1rea de almacenamiento por defecto donde residen " +
         "los archivos redo log archivados (y otros archivos de base de datos)."
       }
           , { "LFD_RESETLOGS_COL",
         "N\u00famero de Identificadores de Resetlogs"
       }
           , { "LFD_STATUS_PARTIALLY_APPLIED",
         "Aplicado Parcialmente"
       }
           , { "LFD_STATUS_COMMIT_TXN_APPLIED",
         "Transacciones Confirmadas Aplicadas"
       }
           , { "RECOVERY_AREA_RACDESC",
         "Especifica el \u00e1rea de almacenamiento por defecto en la que residen " +
         "los archive log (y otros archivos de base de datos) para cada " +
         "instancia de base de datos de cluster."
       }
           , { "CLEARED_BY_DG",
         "LIMPIADO por Data Guard ({0})"
       }
           , { "MUST_BE_PRIMARY",
         "Debe estar conectado a la base de datos primaria para realizar esta operaci\u00f3n."
       }
           , { "CONFIRMATION",
         "Confirmaci\u00f3n"
       }
           , { "SRLS_RECOMMENDED",
         "Se recomiendan los archivos redo log en espera."
       }
           , { "SRLS_OK",
         "Haga clic en Aceptar para crear los archivos redo log en espera."
       }
           , { "VERIFY_DB_NEED_RENAME",
         "No coinciden el nombre del broker ({0}) y el de destino ({1})."
       }
           , { "VERIFY_DB_NEED_DORENAME",
         "Se cambiar\u00e1 el nombre del broker para que coincida con el nombre de destino."
       }
           , { "VERIFY_SHOW_CONN_INFO",
         "Conectado a la instancia {0}:{1}"
       }
           , { "VERIFY_NOT_CHECKED",
         "no comprobado ya que no coincide con el nombre del broker. " +
         "Vuelva a ejecutar la verificaci\u00f3n."
       }
           , { "USE_VERIFY_FOR_SRLS",
         "Puede utilizar la funci\u00f3n Verificar para crear los archivos " +
         "redo log en espera."
       }
    ,{ "ADD_DRWIZ_OPTIONS_PAGE_NAME_MSG3",
       "El destino de la base de datos en espera se configurar\u00e1 con credenciales de control " +
       "SYSDBA. Si no desea que Enterprise Manager utilice credenciales SYSDBA para control, " +
       "c\u00e1mbielas con el Asistente de Configuraci\u00f3n de Base de Datos. " +
       "Consulte la Ayuda para obtener m\u00e1s informaci\u00f3n."
     }
    ,{ "VERIFY_AGENT_STATUS",
       "Comprobando el estado del agente"
     }
    ,{ "VERIFY_CHECK_OH",
       "CONSEJO: Aseg\u00farese de que el directorio ra\u00edz de Oracle para esta " +
       "base de datos es v\u00e1lido."
     }
    ,{ "FAILOVER_SHUTDOWN_PRIMARY",
       "La base de datos primaria todav\u00eda se est\u00e1 ejecutando. " +
       "Se cerrar\u00e1 autom\u00e1ticamente si selecciona continuar."
     }
    ,{ "AGENT_PING",
      "    Intentando sondeo de agente... "
     }
    ,{ "NO_AGENT",
       "El agente no se est\u00e1 ejecutando en {0}."
     }
    ,{ "CANNOT_REACH_AGENT",
       "No se ha podido contactar con ning\u00fan agente de la base de datos de cluster "
     }
    ,{ "RETRY_OPERATION",
       "Vuelva a intentar la operaci\u00f3n cuando se inicie el agente."
     }
    ,{"PERF_START_TEST",
      "Iniciando Aplicaci\u00f3n de Prueba..."
     }
    ,{"PERF_STOP_TEST",
      "Parando Aplicaci\u00f3n de Prueba... Puede tardar unos minutos..."
     }
    ,{"PERF_PAUSE_TEST",
      "Realizando una Pausa en la Aplicaci\u00f3n de Prueba..."
     }
    ,{"PERF_RESET",
       "Gr\u00e1ficos restablecidos."
     }
    ,{"PERF_ALREADY_STARTED",
       "La aplicaci\u00f3n de prueba ya se est\u00e1 ejecutando."
     }
    ,{"PERF_REDO_RATE",
      "Ratio de Redo (KB/seg)"
     }
    ,{"TEST_APP",
      "Probar Aplicaci\u00f3n"
     }
    ,{"TEST_APP_DESC",
      "Ejecute la aplicaci\u00f3n de prueba para generar una carga en la " +
      "base de datos primaria."
     }
    ,{"TEST_APP_DATA",
      "Datos de Prueba"
     }
    ,{"APPLYING_LOG",
      "Log de Aplicaci\u00f3n"
     }
    ,{"THREAD1",
      " thread {0}"
     }
    ,{"FROM_THREAD",
      " de thread {0}"
     }
    ,{"TEST_APP_START",
      "Iniciar"
     }
    ,{"TEST_APP_STOP",
      "Parar"
     }
    ,{"TEST_APP_PAUSE",
      "Pausa"
     }
    ,{"REFRESH_MSG",
      "Espere a que se refresque la configuraci\u00f3n de Data Guard. " +
      "Cuando termine, volver\u00e1 autom\u00e1ticamente a la p\u00e1gina de visi\u00f3n general."
     }
    ,{"PROC_HDR",
      "Procesando: Terminado"
     }
   ,{"RESTART_TEST",
      "La aplicaci\u00f3n de prueba se est\u00e1 parando. Espere..."
     }
     ,{"TEST_APP_PAUSED",
      " - En Pausa"
     }
     ,{"TEST_APP_IN_PROG",
      " - En Curso"
     }
     ,{"MD_FILES_NOT_SAME_ERROR",
      "Los valores de los par\u00e1metros dg_broker_config_file1 y/o dg_broker_config_file2 " +
      "no son los mismos en todas las instancias de base de datos de cluster primarias. " +          
      "Data Guard Broker necesita que estos par\u00e1metros especifiquen archivos compartidos por todas las instancias."
     }
    ,{"MD_FILES_DIFF_LOCATION_ERROR",
      "Los valores de los par\u00e1metros dg_broker_config_file1 y/o dg_broker_config_file2 " + 
      "de la base de datos de cluster primaria no especifican una ubicaci\u00f3n de archivos " +
      "compartida por todas las instancias. " +
      "Data Guard Broker necesita que estos par\u00e1metros especifiquen archivos compartidos por todas las instancias."
     }
     ,{"MD_FILES_WARNING",
      "Data Guard Broker necesita que todas las instancias de base de datos de cluster compartan " +
      "los mismos archivos de configuraci\u00f3n. Verifique que los valores de los par\u00e1metros " +
      "dg_broker_config_file1 y dg_broker_config_file2 de la base de datos de cluster primaria " +
      "especifican archivos compartidos por todas las instancias."
     }
    ,{"PDL",
      "Posible P\u00e9rdida de Datos"
     }
    ,{"DNR",
      "Redo No Recibido"
     }
    ,{"FOT",
      "Tiempo de Failover Estimado"
     }
    ,{"FSECS",
      " (segundos)"
     }
    ,{"HHMI",
      " (hh:mi:ss)"
     }
    ,{"LAG",
      "Demora de Aplicaci\u00f3n"
     }
    ,{"AR",
      "Ratio de Aplicaciones"
     }
    ,{"RR",
      "Ratio de Generaci\u00f3n de Redo"
     }
    ,{"RRU",
      "Ratio de Redo (KB/seg)"
     }
    ,{"LRA",
      "\u00daltimo Redo Aplicado (MB)"
     }
    ,{"LRG",
      "\u00daltimo Redo Generado"
     }
    ,{"INFO",
      "Haga clic en el gr\u00e1fico para obtener datos hist\u00f3ricos."
     }
    ,{"LOGS",
      "Logs"
     }
    ,{"UNITS",
      "KB/seg"
     }
    ,{"FUNITS",
      " (KB/seg)"
     }
    ,{"CHART_NO_DATA",
      "No hay datos"
     }
    ,{"PRIM_SUMM",
      "Resumen Primario"
     }
    ,{"STBY_SUMM",
      "Resumen en Espera"
     }
    ,{"TPS",
      "Transacciones por Segundo"
     }
    ,{"NO_BROKER",
      "Esta base de datos no se ha configurado con Data Guard Broker."
     }
    ,{"ADV_BROKER",
      "Algunas ventajas del uso de Data Guard Broker incluyen soporte " +
      "autom\u00e1tico para switchover y failover as\u00ed como la f\u00e1cil " +
      "creaci\u00f3n de bases de datos l\u00f3gicas y f\u00edsicas en espera. " +
      "Haga clic en el enlace de ayuda para obtener m\u00e1s informaci\u00f3n " +  
      "o en el enlace Usar Data Guard Broker para empezar." 
     }
    ,{"LEARN_BROKER",
      "M\u00e1s Informaci\u00f3n"
     }
    ,{"USE_BROKER",
      "Usar Data Guard Broker"
     }
    ,{"BROKER_FEATURES",
      "Funciones de Data Guard Broker"
     }
    ,{"PDL_DESC2",
      "Este gr\u00e1fico muestra la cantidad de datos de redo que cada base de datos en espera no ha recibido ni aplicado todav\u00eda."
     }
    ,{"PERF_TIP",
      "Haga clic en alguna de las leyendas del gr\u00e1fico para obtener informaci\u00f3n hist\u00f3rica."
     }
    ,{"LOADING_DICTIONARY",
      "Cargando diccionario de datos, {0}% terminado"
     }
    ,{"RNA",
      "Demora de Transporte"
     }
    ,{"PDL_DESC3",
       "La demora de transporte es la cantidad de redo que no est\u00e1 disponible en espera porque no se ha recibido o debido a un intervalo. La demora de aplicaci\u00f3n es la diferencia de tiempo entre la \u00faltima actualizaci\u00f3n primaria y la \u00faltima aplicaci\u00f3n de redo en espera."
     }
    ,{"PDL_DESC3",
      "La demora de transporte es la diferencia de tiempo entre la \u00faltima actualizaci\u00f3n primaria y el \u00faltimo redo en espera recibido. La demora de aplicaci\u00f3n es la diferencia de tiempo entre la \u00faltima actualizaci\u00f3n primaria y la \u00faltima aplicaci\u00f3n de redo en espera."
     }
    ,{"RESYNC",
       "(No Sincronizado)"
     }
    ,{"UNPROTECTED",
       "(No Protegido)"
     }
    ,{"NOTREADY",
       "(No Preparado)"
     }
    ,{"LAGTIMES",
       "Tiempos de Demora"
     }
    ,{"CURRENT",
       "Actual"
     }
    ,{"PRIMARY_DB_NAME",
       "Nombre de la Base de Datos Primaria"
     }
    ,{"LLAG",
       "Demora de Aplicaci\u00f3n de Logs"
     }
    ,{"LRNA",
       "Demora de Transporte de Logs"
     }
    ,{"AARA",
       "Ratio de Aplicaci\u00f3n cuando Est\u00e9 Activo (\u00faltimos 3 logs, KB/segundo)"
     }
    ,{"AAR",
       "Ratio de Aplicaci\u00f3n Activo (\u00faltimos 3 logs, KB/segundo)"
     }
    ,{"AARAL",
       "Ratio de Aplicaci\u00f3n cuando Est\u00e9 Activo (KB/segundo)"
     }
 };
}
