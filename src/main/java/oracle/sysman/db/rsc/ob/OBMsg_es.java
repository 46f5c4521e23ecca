/*
 * Supplies the Spanish text for the Oracle Secure Backup management screens as a
 * java.util.ListResourceBundle, so that a lookup by key returns a localized label, tooltip,
 * heading, confirmation prompt or error message. The class itself holds no logic: the static
 * contents table pairs each key with its text, and getContents hands that table to the
 * ListResourceBundle machinery. That machinery builds its lookup map from the table on the first
 * key request and answers every later getString or getObject call from that map. Keys absent from
 * this table are answered by the bundle's parent, if ResourceBundle.getBundle has linked one.
 */
package oracle.sysman.db.rsc.ob;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: the base name plus the "_es" suffix for a
 * Spanish locale. Renaming the class or moving it out of this package stops it from being found
 * for that locale, and lookups then fall back to a less specific bundle.
 */
public class OBMsg_es extends ListResourceBundle
{

  /**
   * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
   * constructor. This constructor must therefore stay public and parameterless, and it needs no
   * state because all the text lives in the static table.
   */
  public OBMsg_es()
  {
  }

  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies each pair into an
   * internal map that answers all later requests. It rejects a null key or value with an
   * exception; every entry below has non-null strings on both sides.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Changes made to that array after
    // the first lookup are not seen, because the bundle already reads from its cached map.
    return contents;
  }

  /**
   * Each inner row is {key, text}, with the key in position 0 and the String value in position 1,
   * so getString(key) returns the text without a cast. Keys are matched exactly and are
   * case-sensitive; "ALL" and "ALL_LC" are separate entries. When the same key appears in more
   * than one row, the row listed later wins, because the lookup map is filled in array order and
   * each put overwrites the previous value. Texts containing {0} keep that placeholder literally;
   * this class does not substitute arguments into them. Accented letters are written as octal
   * escapes, such as \355, so the source file stays ASCII while the strings hold the intended
   * characters. The table's order has no other effect on lookup.
   */
  static final Object contents[][] = {
    {
      "ORACLE_BACKUP", "Dispositivo y Medio F\355sico de Oracle Secure Backup"
    }, {
      "ADMIN_HOST", "Servidores de Administraci\363n"
    }, {
      "AHPN", "Servidor de Administraci\363n: {0}"
    }, {
      "MEDIA_FAMILIES", "Familias de Medio F\355sico"
    }, {
      "ADD_AH", "Agregar Servidor de Administraci\363n"
    }, {
      "EDIT_AH", "Editar Valores de Servidor de Administraci\363n"
    }, {
      "AS_ADDED", "Se ha agregado el servidor de administraci\363n {0}"
    }, {
      "AS_UPDATED", "Se ha actualizado el servidor de administraci\363n {0}"
    }, {
      "CREATE_MEDIA_SERVER", "Agregar Servidor de Medio F\355sico"
    }, {
      "CREATE_NDMP_MEDIA_SERVER", "Agregar Servidor de Medio F\355sico NDMP"
    }, {
      "EDIT_MEDIA_SERVER", "Editar Servidor de Medio F\355sico"
    }, {
      "CREATE_MEDIA_FAMILY", "Agregar Familia de Medio F\355sico"
    }, {
      "EDIT_MEDIA_FAMILY", "Editar Familia de Medio F\355sico"
    }, {
      "CREATE_LIBRARY", "Agregar Biblioteca"
    }, {
      "CREATE_DRIVE", "Agregar Unidad"
    }, {
      "EDIT_DEVICE", "Editar Dispositivo"
    }, {
      "EDIT_DRIVE", "Editar Unidad"
    }, {
      "EDIT_LIBRARY", "Editar Biblioteca"
    }, {
      "CREATE_DEVICE", "Agregar Dispositivo"
    }, {
      "CREATE_OC", "Agregar Selector de Almacenamiento de Copia de Seguridad"
    }, {
      "OVERRIDE_OC", "Sustituir Selector de Almacenamiento de Copia de Seguridad"
    }, {
      "MANAGE_DEVICES", "Dispositivos"
    }, {
      "MANAGE_VOLUMES", "Vol\372menes"
    }, {
      "MANAGE_SECTIONS", "Secciones de Copia de Seguridad"
    }, {
      "MANAGED_HOSTS", "Ver Hosts Gestionados"
    }, {
      "SEARCH", "Buscar"
    }, {
      "FILTER", "Filtrar por"
    }, {
      "RESULTS", "Resultados"
    }, {
      "OB_IP",
      "Ruta de Acceso de Instalaci\363n de Software"
    }, {
      "OB_UN", "Nombre de Usuario de Oracle Secure Backup"
    }, {
      "DB_AH_SELECT_HEADING",
      "Seleccione el servidor de administraci\363n de Oracle Secure Backup para el host de base de datos {0}. Si el servidor de administraci\363n de Oracle Secure Backup necesario no aparece, puede agregarlo con el bot\363n Agregar."
    }, {
      "DB_AH_SELECTOR",
      "Seleccionar Servidor de Administraci\363n de Oracle Secure Backup"
    }, {
      "NEW_ADMIN_HEADING",
      "Agregar Servidor de Administraci\363n de Oracle Secure Backup por Primera Vez"
    }, {
      "NEW_ADMIN_OVERVIEW",
      "Si tiene Oracle Secure Backup instalado pero no configurado, introduzca la siguiente informaci\363n del servidor de administraci\363n para activar el dispositivo de la base de datos de Oracle y las capacidades de gesti\363n de medios."
    }, {
      "AS_HOME_HEADING",
      "Oracle Secure Backup proporciona capacidades de gesti\363n de dispositivos y medios f\355sicos para las operaciones de restauraci\363n y copia de seguridad del sistema de archivos y la base de datos. Utilice la p\341gina inicial del servidor de administraci\363n para ver informaci\363n sobre los recursos gestionados y para realizar distintas acciones."
    }, {
      "ERROR", "Error"
    }, {
      "ERR_NO_DEVICES", "No se ha encontrado ning\372n dispositivo."
    }, {
      "ERR_AS_EXISTS", "Ya se ha agregado el servidor de administraci\363n."
    }, {
      "ERR_OP_TIMEOUT", "Timeout de la operaci\363n."
    }, {
      "ERR_OP_CANT_CONNECT", "No se puede conectar."
    }, {
      "ERR_OB_FAILURE", "Fallo de Oracle Secure Backup"
    }, {
      "ERR_SELECTION_ERROR", "Error de Selecci\363n"
    }, {
      "ERR_SELECT_AH", "No se ha seleccionado el servidor de administraci\363n."
    }, {
      "ERR_RAW_FILE_NS", "No se ha especificado el archivo raw."
    }, {
      "ERR_SELECT_LIB", "En esta operaci\363n s\363lo se pueden utilizar bibliotecas."
    }, {
      "ERR_SELECT_MS", "No se ha seleccionado ning\372n servidor de medio f\355sico."
    }, {
      "ERR_SELECT_SEC", "No se ha seleccionado ninguna secci\363n de copia de seguridad."
    }, {
      "ERR_SELECT_VOL", "No se ha seleccionado ning\372n volumen."
    }, {
      "ERR_SELECT_DEV", "No se ha seleccionado ning\372n dispositivo."
    }, {
      "ERR_NO_DISC_DEVS", "No se ha detectado recientemente ning\372n dispositivo."
    }, {
      "ERR_SELECT_ATTACH", "No se ha seleccionado ning\372n anexo de dispositivo."
    }, {
      "ERR_SELECT_MF", "No se ha seleccionado ninguna familia de medio f\355sico."
    }, {
      "ERR_SELECT_OC", "No se ha seleccionado ning\372n selector de almacenamiento de copia de seguridad."
    }, {
      "ERR_NOREPCON", "No se ha definido el argumento de conexi\363n al repositorio."
    }, {
      "ERR_NOTARGET", "No se ha definido el nombre del destino ni los argumentos de tipo."
    }, {
      "ERR_NOCREDENTIALS", "No se ha definido el argumento de credencial."
    }, {
      "ERR_NOFILE", "No se ha definido el argumento de nombre de archivo."
    }, {
      "ERR_NODIR", "No se ha definido el argumento de nombre de directorio."
    }, {
      "ERR_NOURL",
      "No se ha podido recuperar la direcci\363n URL del repositorio. Compruebe el nombre de destino especificado y su tipo de destino correspondiente. Otras causas posibles: El EMD remoto no apunta al servidor Web o no se ha cargado la informaci\363n de destino remoto."
    }, {
      "ERR_NOCLIENT", "No se ha podido crear el cliente EMD remoto."
    }, {
      "ERR_REMOTEOPS",
      "La operaci\363n remota ha fallado. Causas posibles: Fallo en la ejecuci\363n del archivo de comandos Perl remoto."
    }, {
      "ERR_COMMEXCEPTION",
      "Una operaci\363n remota ha devuelto una excepci\363n. Causas posibles: No se puede acceder al EMD remoto."
    }, {
      "ERR_EXTERNAL", "Error del proceso externo."
    }, {
      "ERR_NON_EXTERNAL", "Error del proceso no externo."
    }, {
      "ERR_NOSETUID", "El proceso de comando no era setuid para root."
    }, {
      "ERR_NOSUCHUSER", "El usuario especificado no existe en este sistema."
    }, {
      "ERR_BADPASSWORD", "Verifique que el nombre de usuario y la contrase\361a son correctos."
    }, {
      "ERR_FAILEDRUN",
      "Ha especificado un nombre de usuario y una contrase\361a v\341lidos para el host, pero se ha producido un fallo en el proceso de conexi\363n por un motivo desconocido."
    }, {
      "ERR_FAILEDFORK", "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."
    }, {
      "ERR_FAILEDEXEC", "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."
    }, {
      "ERR_INTERRUPTED",
      "Algo, probablemente la intervenci\363n del usuario, ha parado el comando remoto antes de terminar en el sistema remoto."
    }, {
      "ERR_CONNUNKNOWN", "La operaci\363n remota ha fallado debido a un motivo desconocido."
    }, {
      "NO_DEFAULT_BEAN", "El bean por defecto no existe."
    }, {
      "NO_REP_CONN", "No existe ninguna conexi\363n al repositorio."
    }, {
      "NO_ITEMS_SELECTED", "No se ha seleccionado ning\372n elemento"
    }, {
      "SUPRESS_COMM", "Suprimir la comunicaci\363n con el host"
    }, {
      "ERROR_VALIDATION_TITLE", "Error de Validaci\363n"
    }, {
      "ERROR_VALIDATION_TEXT", "Examine y corrija los siguientes errores y vuelva a intentar la operaci\363n:"
    }, {
      "ERR_NO_AH", "Es necesario un servidor de administraci\363n para esta operaci\363n."
    }, {
      "ERR_FF_MISSING", "No se ha especificado 'Desde Archivo'."
    }, {
      "ERR_OPERATION_GLOBAL_OCONF",
      "Los selectores de almacenamiento de copia de seguridad global no se pueden editar ni eliminar de Enterprise Manager."
    }, {
      "WARNING", "Advertencia"
    }, {
      "INFO", "Informaci\363n"
    }, {
      "PROBLEM_SERVER_TIP", "Se han encontrado {0} servidores problem\341ticos"
    }, {
      "PROBLEM_DEVICE_TIP", "Se han encontrado {0} dispositivos problem\341ticos"
    }, {
      "SELECT", "Seleccionar"
    }, {
      "ADMINHOST", "Servidor de Administraci\363n"
    }, {
      "STATUS", "Estado"
    }, {
      "STATE", "Estado"
    }, {
      "ALERTS", "Alertas del Host"
    }, {
      "NAME", "Nombre"
    }, {
      "VALUE", "Valor"
    }, {
      "TYPE", "Tipo"
    }, {
      "INSERVICE", "En Servicio"
    }, {
      "NOTINSERVICE", "No en Servicio"
    }, {
      "PROBLEM_DEVICES", "Dispositivos Problem\341ticos"
    }, {
      "ACTIVE_DEVICES", "Dispositivos Activos"
    }, {
      "ALL_DEVICES", "Todos los Dispositivos"
    }, {
      "OCONFS", "Nombre del Selector de Almacenamiento de Copia de Seguridad"
    }, {
      "CVID", "Que Contienen el Volumen"
    }, {
      "FILE", "Archivo"
    }, {
      "SECTION", "Secci\363n"
    }, {
      "SECTIONS", "Secciones"
    }, {
      "BACKUP_LEVEL", "Nivel de Copia de Seguridad"
    }, {
      "CLIENT", "Cliente"
    }, {
      "CLIENT_HOST", "Host del Cliente"
    }, {
      "VOID", "OID de Volumen"
    }, {
      "VID", "Identificador de Volumen"
    }, {
      "BARCODE", "C\363digo de Barras"
    }, {
      "SEQ", "N\372mero de Secuencia"
    }, {
      "LABEL_HOST", "Host de Etiqueta"
    }, {
      "CREATED", "Hora de Creaci\363n del Juego de Vol\372menes"
    }, {
      "CLOSE", "Cierra"
    }, {
      "EXPIRE", "Vence"
    }, {
      "SPACE_REMAINING", "Espacio Restante"
    }, {
      "ACCESS_METHOD", "Modo de Acceso"
    }, {
      "APP", "Agregable"
    }, {
      "VIDU", "Identificador de Volumen a Usar"
    }, {
      "WW", "Ventana de Escritura"
    }, {
      "KVS", "Pol\355tica de Retenci\363n"
    }, {
      "DB", "Base de Datos"
    }, {
      "DB_ID", "Identificador de Base de Datos"
    }, {
      "CONTENT", "Tipos de Copias de Seguridad de Base de Datos"
    }, {
      "OC_NAME", "Identificador"
    }, {
      "OC_NAME_TIP", "Introduzca un identificador \372nico"
    }, {
      "DTE", "N\372mero de Ranura"
    }, {
      "CLEAN", "Mantenimiento"
    }, {
      "VENDOR", "Proveedor"
    }, {
      "FIRMWARE", "Firmware"
    }, {
      "PRODUCT", "Producto"
    }, {
      "HOST", "Host"
    }, {
      "OK", "Aceptar"
    }, {
      "CLEAR", "Limpiar"
    }, {
      "CANCEL", "Cancelar"
    }, {
      "RETURN", "Volver"
    }, {
      "ADD", "Agregar"
    }, {
      "NEXT", "Siguiente"
    }, {
      "PREVIOUS", "Anterior"
    }, {
      "BACK", "Atr\341s"
    }, {
      "FINISH", "Terminar"
    }, {
      "CONFIGURE", "Configurar"
    }, {
      "MEDIASERVER", "Servidor de Medio F\355sico"
    }, {
      "MEDIASERVERS", "Servidores de Medio F\355sico"
    }, {
      "CONF_MEDIASERVER", "Configurar Servidores de Medio F\355sico"
    }, {
      "CONF_LIBRARY", "Configurar Bibliotecas"
    }, {
      "CONF_DRIVE", "Configurar Unidades"
    }, {
      "CONF_DEVICES", "Configurar Dispositivos"
    }, {
      "CONF_MEDIAFAMILY", "Configurar Familias de Medio F\355sico"
    }, {
      "CONF_POLICIES", "Configurar Pol\355ticas"
    }, {
      "CONF_OB", "Dispositivo y Medio F\355sico de Oracle Secure Backup"
    }, {
      "CREATE", "Agregar"
    }, {
      "EDIT", "Editar"
    }, {
      "REMOVE", "Eliminar"
    }, {
      "DELETE", "Suprimir"
    }, {
      "GO", "Ir"
    }, {
      "VIEW", "Ver"
    }, {
      "RENAME", "Cambiar Nombre"
    }, {
      "VIEW_DEVICE_LOG", "Ver Log de Dispositivo"
    }, {
      "VIEW_DEVICE_LIST", "Ver Detalles de Dispositivo"
    }, {
      "DISCOVER_DEVICES", "Detectar Dispositivos NDMP"
    }, {
      "VIEW_ALL_HOSTS", "Ver Hosts Gestionados"
    }, {
      "VIEW_SECTIONS", "Secciones de Copia de Seguridad"
    }, {
      "VIEW_VOLUMES", "Ver Vol\372menes en Biblioteca"
    }, {
      "UPDATE", "Actualizar"
    }, {
      "OVERRIDE", "Sustituir"
    }, {
      "OP_CANCELLED", "Operaci\363n Cancelada"
    }, {
      "PING_HOST", "Verificar Conectividad"
    }, {
      "AUDMS", "Editar Dispositivos de Servidor de Medio F\355sico"
    }, {
      "UPDATE_HOST", "Resincronizar Valores"
    }, {
      "UPDATE_HOST_SUC", "Se ha sincronizado el host {0}."
    }, {
      "MS_CHANGED", "El servidor de medio f\355sico se ha actualizado"
    }, {
      "MS_ROLE", "Actuar como Servidor de Medio F\355sico"
    }, {
      "MS_CREATED", "El servidor de medio f\355sico se ha agregado"
    }, {
      "MS_CREATED_AND_DISC", "El servidor de medio f\355sico NDMP se ha agregado y los dispositivos se han detectado"
    }, {
      "MS_CONFIG", "Valores de Servidor de Medio F\355sico"
    }, {
      "NDMP_SETTINGS", "Valores de NDMP"
    }, {
      "MS_STATUS_IS", "En Servicio"
    }, {
      "MS_STATUS_NIS", "No en Servicio"
    }, {
      "STATUS_TIP", "Estado l\363gico que especifica la disponibilidad del dispositivo."
    }, {
      "NDMP", "NDMP"
    }, {
      "NDMP_TIP",
      "NDMP (Network Data Management Protocol) es un protocolo de copia de seguridad est\341ndar abierto soportado por Oracle Secure Backup."
    }, {
      "HOST_NAME_TIP",
      "Si el nombre seleccionado no coincide con el nombre del host DNS, se debe utilizar el campo 'Nombres del Host DNS o Direcciones IP', (ejemplo: 192.1.1.100,179.13.111.12,server.domain.com)"
    }, {
      "MS_IP", "Nombres del Host DNS o Direcciones IP"
    }, {
      "ACCESS_METHOD_TIP", "M\351todo de Comunicaci\363n"
    }, {
      "NATIVE_TIP",
      "Un modo de acceso 'Nativo' especifica que todas las comunicaciones con este servidor de medio f\355sico utilizar\341n el m\351todo de comunicaci\363n de Oracle Secure Backup."
    }, {
      "IP_TIP", "Si se queda en blanco, se asume el nombre del host DNS."
    }, {
      "NO_COMM_TIP", "Configure una m\341quina en el dominio administrativo que no est\341 conectado a la red."
    }, {
      "AUTH_TYPE_TIP",
      "El tipo de autorizaci\363n define el modo en que Oracle Secure Backup se autentica en el servidor NDMP. Normalmente, deber\355a utilizar el valor por defecto 'negociado'."
    }, {
      "MD5", "MD5"
    }, {
      "TEXT", "Texto"
    }, {
      "NEGOCIATED", "Negociado"
    }, {
      "DEFAULT", "Valor por Defecto"
    }, {
      "AUTH_TYPE", "Tipo de Autenticaci\363n"
    }, {
      "BACKUP_TYPE", "Tipo de Copia de Seguridad"
    }, {
      "BACKUP_TYPE_TIP",
      "Un tipo de copia de seguridad es el nombre de un m\351todo de copia de seguridad soportado por el Servicio de Datos NDMP en un host. Los tipos de copias de seguridad los define cada proveedor de Servicio de Datos."
    }, {
      "PORT", "Puerto"
    }, {
      "PORT_TIP", "Si no se define el puerto, se utiliza el puerto por defecto (10000)."
    }, {
      "PROTO_VER", "Versi\363n de Protocolo"
    }, {
      "PROTO_VER_TIP",
      "El protocolo NDMP tiene tres versiones p\372blicas, denominadas 2, 3 y 4. Normalmente es aceptable dejar que Oracle Secure Backup elija la versi\363n de protocolo que el servidor propone cuando se establece la conexi\363n."
    }, {
      "USERNAME", "Usuario"
    }, {
      "USERNAME_TIP",
      "El nombre de usuario se utiliza para autenticar Oracle Secure Backup en este servidor NDMP."
    }, {
      "PASSWORD", "Contrase\361a"
    }, {
      "NDMP_PASSWORD", "Contrase\361a NDMP"
    }, {
      "NDMP_USERNAME", "Usuario NDMP"
    }, {
      "PASSWORD_TIP", "La contrase\361a se utiliza para autenticar Oracle Secure Backup en este servidor NDMP."
    }, {
      "AS_PROPOSED", "Como Propone el Servidor"
    }, {
      "USE_DEFAULT_PASS", "Usar Contrase\361a por Defecto"
    }, {
      "USE_TEXT_PASS", "Usar Esta Contrase\361a"
    }, {
      "SET_TO_NULL", "Definir en Nulo"
    }, {
      "MS_NIS_MSG", "( {0} no en servicio )"
    }, {
      "VARIABLES", "Variables de Entorno"
    }, {
      "VARIABLES_TIP", "Introduzca las variables de entorno de restauraci\363n y de copia de seguridad para este servidor (opcional)"
    }, {
      "MFS", "Familias de Medio F\355sico"
    }, {
      "ERR_DEFAULT_MF", "No se permite modificar RMAN-DEFAULT."
    }, {
      "COMMENT", "Comentario"
    }, {
      "MF_CONFIG", "Valores de Familia de Medio F\355sico"
    }, {
      "MF_NAME", "Nombre de Familia de Medio F\355sico"
    }, {
      "MF_NAME_TIP", "Un nombre descriptivo sensible a may\372sculas/min\372sculas."
    }, {
      "CONFIRM_RMMF", "\277Desea eliminar la configuraci\363n de familia de medio f\355sico de Oracle Secure Backup {0}?"
    }, {
      "MF_VID_USED", "Identificador de Volumen Usado"
    }, {
      "MF_KVS", "Mantener Juego de Vol\372menes"
    }, {
      "MF_RETAIN_TIME", "Retener Juegos de Vol\372menes para"
    }, {
      "MF_DEFAULT", "Valor por Defecto del Sistema"
    }, {
      "MF_UNIQUE", "\332nico para Esta Familia de Medio F\355sico"
    }, {
      "MF_SAME", "Igual Que para la Familia de Medio F\355sico"
    }, {
      "MF_FILE", "Desde Archivo"
    }, {
      "MF_CMV", "Reutilizaci\363n Gestionada por Contenido"
    }, {
      "MF_SYSTEM_TIP", "Utiliza la misma secuencia de identificador de volumen que si no se asignara una familia de medio f\355sico."
    }, {
      "MF_UNIQUE_TIP",
      "Utiliza el identificador de volumen (nombre-familia-medio-f\355sico-000001) y aumenta cada vez que se asigna."
    }, {
      "MF_SAME_TIP", "Utiliza la misma secuencia de identificador de volumen que para otra familia de medio f\355sico"
    }, {
      "MF_FILE_TIP",
      "Introduzca el nombre del archivo de secuencia de volumen para la familia de medio f\355sico que est\341 agregando. Puede especificar un nombre de archivo, en cuyo caso se crea el archivo en el directorio de administraci\363n del servidor de administraci\363n, o bien introduzca un nombre de ruta de acceso absoluta para especificar d\363nde debe crearse este archivo. Oracle Secure Backup no crea este archivo autom\341ticamente."
    }, {
      "MF_TIP",
      "RMAN gestiona la retenci\363n de las copias de seguridad de la base de datos, por lo que las familias de medio f\355sico utilizadas para las copias de seguridad de RMAN deben tener un valor de 'Pol\355tica de Retenci\363n' definido en 'Reutilizaci\363n Gestionada por Contenido'."
    }, {
      "APPEND_TIP", "Si el valor de 'Agregable' es 'no', s\363lo se puede escribir una copia de seguridad en el juego de vol\372menes."
    }, {
      "WW_TIP", "Tiempo durante el que se puede agregar a un juego de vol\372menes"
    }, {
      "WW_TIP2", "La 'Ventana de Escritura' es el tiempo durante el que se puede agregar a un juego de vol\372menes."
    }, {
      "MF_RETAIN_TIME_TIP",
      "Especifica el tiempo durante el que se puede seguir utilizando el juego de vol\372menes (no vencido) despu\351s de cerrar la ventana de escritura."
    }, {
      "MF_RETAIN_TIME_TIP2",
      "La 'Pol\355tica de Retenci\363n' especifica el tiempo durante el que se puede seguir utilizando el juego de vol\372menes (no vencido) despu\351s de cerrar la ventana de escritura."
    }, {
      "COMMENT_TIP", "Introduzca cualquier comentario que desee almacenar con la familia de medio f\355sico."
    }, {
      "MF_CMV_TIP",
      "RMAN gestiona la retenci\363n de las copias de seguridad de la base de datos, por lo que las familias de medio f\355sico utilizadas para las copias de seguridad de RMAN deben tener un valor de 'Pol\355tica de Retenci\363n' definido en 'Reutilizaci\363n Gestionada por Contenido'."
    }, {
      "HEADING_AH",
      "Oracle Secure Backup proporciona funciones de administraci\363n de host, dispositivo y medio f\355sico para las operaciones de copia de seguridad en cinta y restauraci\363n. Inicie la gesti\363n de los dominios de Oracle Secure Backup agregando un servidor administrativo de Oracle Secure Backup."
    }, {
      "HEADING_MS",
      "Un servidor de medio f\355sico es una m\341quina con una o m\341s bibliotecas o unidades de cinta anexas. Los datos de copia de seguridad se env\355an y restauran desde vol\372menes cargados en estos dispositivos."
    }, {
      "HEADING_MV",
      "Un volumen es una sola unidad de medio f\355sico, por ejemplo una cinta SDLT. Seleccione un filtro y un valor, y haga clic en Ir. Debe seleccionar vol\372menes individuales y ver las secciones de copia de seguridad que contienen."
    }, {
      "HEADING_MD",
      "Un dispositivo es una unidad de cinta o una biblioteca. Visualice los detalles de todos los dispositivos o realice una operaci\363n."
    }, {
      "HEADING_EL", "Modifique los valores de la biblioteca. Consulte la documentaci\363n del hardware de la biblioteca para obtener informaci\363n espec\355fica."
    }, {
      "HEADING_ED", "Modifique los valores de la unidad. Consulte la documentaci\363n del controlador para obtener informaci\363n de hardware espec\355fica."
    }, {
      "HEADING_CL", "Especifique el nombre y los valores de la biblioteca. Consulte la documentaci\363n de la biblioteca para obtener informaci\363n espec\355fica."
    }, {
      "HEADING_CD", "Especifique el nombre y los valores de la unidad. Consulte la documentaci\363n de la unidad para obtener informaci\363n de hardware espec\355fica."
    }, {
      "HEADING_CL_DB", "Especifique el nombre y los valores de la biblioteca. Consulte la documentaci\363n del hardware para obtener informaci\363n espec\355fica."
    }, {
      "HEADING_CD_DB", "Especifique el nombre y los valores de la unidad. Consulte el hardware para obtener informaci\363n de hardware espec\355fica."
    }, {
      "HEADING_CMF", "Especifique el nombre y los valores de la familia de medio f\355sico."
    }, {
      "HEADING_EMF", "Modifique los valores de la familia de medio f\355sico."
    }, {
      "HEADING_CMS", "Especifique el nombre y los valores del servidor de medio f\355sico."
    }, {
      "HEADING_EMS", "Modifique los valores del servidor de medio f\355sico."
    }, {
      "HEADING_CAS", "Especifique el nombre y los valores de un servidor de Oracle Secure Backup."
    }, {
      "HEADING_CAS_DS", "Especifique los valores del servidor de Oracle Secure Backup."
    }, {
      "HEADING_EAS", "Modifique los valores del servidor administrativo de Oracle Secure Backup."
    }, {
      "HEADING_SC",
      "Una imagen de copia de seguridad es el producto de una sola operaci\363n de copia de seguridad. Una secci\363n de copia de seguridad es la porci\363n de una imagen de copia de seguridad que ocupa un volumen f\355sico."
    }, {
      "HEADING_OC",
      "Los selectores de almacenamiento de copia de seguridad son un medio para especificar pol\355ticas de almacenamiento por defecto entre Recovery Manager (RMAN) y Oracle Secure Backup. Con los tipos de copia de seguridad y n\372meros de copia de la base de datos, los selectores de almacenamiento de copia de seguridad permiten que Oracle Secure Backup utilice una familia de medios y dispositivos espec\355ficos. Si no se especifica ning\372n dispositivo, Oracle Secure Backup seleccionar\341 uno en el dominio administrativo."
    }, {
      "HEADING_DL",
      "Se registran los errores de dispositivos durante la ejecuci\363n de operaciones de copia de seguridad y restauraci\363n. La informaci\363n sobre cada error incluye la fecha y hora del error, la identidad del componente que ha producido el error, el comando SCSI que se emiti\363 y los datos detectados notificados para la condici\363n de control."
    }, {
      "HEADING_DLI", "Lista de atributos del dispositivo."
    }, {
      "HEADING_INV", "Mostrar todas las unidades y ranuras en la biblioteca especificada. Cada volumen, como una cinta SuperDLT, se mostrar\341 en su posici\363n actual."
    }, {
      "HEADING_MF",
      "Las familias de medio f\355sico permiten almacenar im\341genes de copia de seguridad relativas en el mismo medio f\355sico y aplicarles pol\355ticas de gesti\363n comunes. "
    }, {
      "HEADING_MF2",
      "Cada imagen de copia de seguridad se asigna a una familia de medio f\355sico. S\363lo las im\341genes de copia de seguridad con la misma familia de medio f\355sico pueden residir en el mismo juego de vol\372menes."
    }, {
      "HEADING_DD",
      "Oracle Secure Backup puede detectar cambios en la configuraci\363n de dispositivos para algunos tipos de hosts con acceso a trav\351s de NDMP y, bas\341ndose en esta informaci\363n, actualizar autom\341ticamente la configuraci\363n de los dispositivos del dominio administrativo."
    }, {
      "HEADING_OC_CREATE",
      "Especifique la siguiente informaci\363n para el selector de almacenamiento de copia de seguridad. Este selector de almacenamiento de copia de seguridad se aplicar\341 cuando una copia de seguridad utilice los tipos de copia de seguridad y los n\372meros de copia de la base de datos especificados a continuaci\363n."
    }, {
      "HEADING_OC_OVERRIDE",
      "Para sustituir los selectores de almacenamiento de copia de seguridad para la copia de seguridad actual, especifique la familia de medio f\355sico y los dispositivos."
    }, {
      "HEADING_CMSD", "Configurar valores de unidad b\341sicos. Para configurar funciones de la unidad m\341s avanzadas, consulte "
    }, {
      "HEADING_CMSL", "Configurar valores de biblioteca b\341sicos. Para configurar funciones de biblioteca m\341s avanzadas, consulte "
    }, {
      "HEADING_CMSX", ". S\363lo se actualizar\341n los dispositivos modificados."
    }, {
      "GENERAL", "General"
    }, {
      "SETTINGS", "Valores"
    }, {
      "RESOURCES", "Recursos"
    }, {
      "OB_NOTE", "Nota"
    }, {
      "OB_DD_TEXT",
      "Despu\351s de la detecci\363n correcta del dispositivo NDMP, puede que tenga que poner cada dispositivo 'En Servicio' y definir el n\372mero de ranura y la biblioteca para las unidades de cinta."
    }, {
      "OB_AH_TEXT", "Nota"
    }, {
      "SELECT_AS", "Seleccionar Servidor de Administraci\363n"
    }, {
      "SELECT_AS_TEXT",
      "Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el bot\363n 'Ir'. Para ver una lista de todos los elementos, limpie el recuadro de b\372squeda y haga clic en el bot\363n 'Ir'. "
    }, {
      "SUCCESS", "Correcto"
    }, {
      "HIDE_ADV", "Ocultar Valores Avanzados"
    }, {
      "SHOW_ADV", "Mostrar Valores Avanzados"
    }, {
      "PROCESSING", "Procesando P\341gina"
    }, {
      "PROCESSING_MSG", "Operaci\363n en curso..."
    }, {
      "REFRESH", "Refrescar"
    }, {
      "PAGE_REFRESHED_TIME", "P\341gina Refrescada"
    }, {
      "SOURCE", "Origen"
    }, {
      "DESTINATION", "Destino"
    }, {
      "WILD_CARD", "*"
    }, {
      "VIEW_BACKUP_REPORTS", "Ver Informes de Copia de Seguridad de Base de Datos"
    }, {
      "RECOVERY_CATALOG", "Cat\341logos de Recuperaci\363n"
    }, {
      "OB_PHP_WEB_TOOL", "Copia de Seguridad y Restauraci\363n de Sistema de Archivos"
    }, {
      "JOBS", "Trabajos"
    }, {
      "DATABASE_BACKUPS", "Copias de Seguridad de Bases de Datos"
    }, {
      "RELATED_LINKS", "Enlaces Relacionados"
    }, {
      "LIBS_ONLY", "S\363lo Bibliotecas"
    }, {
      "DRIVES_ONLY", "S\363lo Unidades"
    }, {
      "ALL", "Todo"
    }, {
      "ALL_LC", "todo"
    }, {
      "IN_USE", "En Uso"
    }, {
      "IN_USE_BY", "en uso por"
    }, {
      "ON", "el"
    }, {
      "PID", "pid"
    }, {
      "NONE_REQUIRED", "ninguno necesario"
    }, {
      "ACTIONS", "Acciones"
    }, {
      "NATIVE", "Nativo"
    }, {
      "FILE_NUMBER", "N\372mero de Archivo"
    }, {
      "YES", "S\355"
    }, {
      "NO", "No"
    }, {
      "MANAGE", "Gestionar"
    }, {
      "VIEW_DEVICE", "Ver"
    }, {
      "AH", "Servidor de Administraci\363n: {0}"
    }, {
      "MS_LINK", "Gestionar Servidor de Medio F\355sico: {0}"
    }, {
      "DEVICE_LINK", "Dispositivo: {0}"
    }, {
      "NONE_UC", "Ninguno"
    }, {
      "NONE", "ninguno"
    }, {
      "OS_CREDENTIALS",
      "Para guardar las credenciales de servidor de administraci\363n de Oracle Secure Backup, proporcione las credenciales de conexi\363n del sistema operativo."
    }, {
      "HOST_CREDENTIALS", "Credenciales de Host"
    }, {
      "IDLE", "inactivo"
    }, {
      "CR", "\n"
    }, {
      "DASH", "-"
    }, {
      "DETAILS", "Detalles"
    }, {
      "DEVICES", "Dispositivos"
    }, {
      "VOLUMES", "Vol\372menes"
    }, {
      "MEDIA_SERVERS", "Servidores de Medio F\355sico"
    }, {
      "TOTAL", "Total de Dispositivos:"
    }, {
      "ACTIVE", "Dispositivos Activos:"
    }, {
      "PROBLEM", "Dispositivos Problem\341ticos:"
    }, {
      "RES_WAIT_TIME", "Tiempo de Espera del Recurso"
    }, {
      "EXPIRE_TIME", "Hora de Vencimiento"
    }, {
      "TIP_CONTENT", "Se debe seleccionar al menos un tipo."
    }, {
      "TIP_COPYNUM", "Un asterisco hace que este selector de almacenamiento de copia de seguridad se aplique a todos los n\372meros de copia."
    }, {
      "TIP_MEDIAFAMILY", "Especifique la familia de medios."
    }, {
      "TIP_DEV_RES",
      "Rellene esta tabla con los dispositivos a los que desea limitar las copias de seguridad. Si no especifica ning\372n dispositivo, Oracle Secure Backup seleccionar\341 uno en el dominio administrativo."
    }, {
      "TIP_WT",
      "Especifica el tiempo durante el que se debe esperar a que est\351n disponibles los recursos que necesitan las copias de seguridad. Si los recursos no est\341n disponibles en este tiempo, la copia de seguridad fallar\341."
    }, {
      "FOREVER", "Para Siempre"
    }, {
      "VOLUME_HINT", "Seleccione un filtro e introduzca el texto de b\372squeda."
    }, {
      "ATTRIBUTE_HINT", "Los valores para el filtro Atributos est\341n limitados a vencidos, no vencidos, abiertos o cerrados."
    }, {
      "VOLUME_ID", "Identificadores de Volumen"
    }, {
      "VOLUME_SET_ID", "Identificadores de Juego de Vol\372menes"
    }, {
      "BARCODES", "C\363digo de Barras"
    }, {
      "ATTRIBUTES", "Atributos"
    }, {
      "ATTRIBUTE", "Atributo"
    }, {
      "NOT_SPECIFIED", "no especificado"
    }, {
      "NOT_APPLICABLE", "n/a"
    }, {
      "OPEN", "abierto"
    }, {
      "CLOSES_TIP", "'Cierra' representa el tiempo hasta el que no se pueden escribir datos en el volumen."
    }, {
      "EXPIRES_TIP", "'Expira' representa el tiempo hasta el que se recicla el volumen."
    }, {
      "TEXT_REQUIRED_MSG", "Se necesita texto de b\372squeda para este filtro"
    }, {
      "TEXT_IGNORED_MSG", "Se ignora el valor de filtro cuando el filtro est\341 definido en ALL"
    }, {
      "INVALID_VOLUME_ATTR", "Atributo no v\341lido. Los valores v\341lidos son: Vencido, no vencido, abierto o cerrado"
    }, {
      "DEV_IS_INV", "Forzar el inventario de la biblioteca cuando est\351 'En Servicio'."
    }, {
      "DEVICE_REMOVED", "El dispositivo {0} se ha eliminado correctamente."
    }, {
      "MOUNT_MODE", "Modo Montada"
    }, {
      "MOUNT_MODE_TIP", "Indica la forma en la que el sistema de planificaci\363n puede utilizar un volumen f\355sicamente cargado en una unidad de cinta."
    }, {
      "REQ", "Cargar Si Es Necesario"
    }, {
      "REQ_TIP", "Seleccione esta opci\363n si a\372n no se ha cargado la cinta. A continuaci\363n, la cinta se cargar\341."
    }, {
      "INSERT_CLEAN_TIP",
      "Inserte una cinta de limpieza. Inserte la cinta de limpieza en el elemento de almacenamiento especificado."
    }, {
      "USES", "Ya se hab\355a utilizado."
    }, {
      "MAX_USES", "M\341ximo de Usos"
    }, {
      "USES_TIP", "Introduzca el n\372mero de veces que se ha utilizado la cinta de limpieza."
    }, {
      "MAXUSES_TIP", "Introduzca el n\372mero m\341ximo de veces que se puede utilizar la cinta de limpieza."
    }, {
      "UNLABELED_TIP", "\311sta es una cinta sin etiqueta"
    }, {
      "UNKNOWN_TIP", "El contenido de este volumen es desconocido."
    }, {
      "IEE", "Elementos de Exportaci\363n e Importaci\363n"
    }, {
      "IEE_TIP",
      "Especifique un rango de elementos de importaci\363n y exportaci\363n que contenga los vol\372menes que desea importar."
    }, {
      "BC_TIP", "El c\363digo de barras legible de una m\341quina se agrega a un volumen (ejemplo: AZ12345678)."
    }, {
      "BC_LABEL_TIP",
      "El c\363digo de barras legible de una m\341quina se agrega a un volumen (ejemplo: AZ12345678). Deje este campo en blanco si el volumen no tiene c\363digo de barras o la biblioteca no tiene un lector de c\363digos de barras."
    }, {
      "VID_TIP", "Especificaci\363n de un volumen concreto en una biblioteca de cintas (ejemplo: VOL000001)"
    }, {
      "VID_LIST", "Lista de Identificadores de Vol\372menes"
    }, {
      "VID_LIST_TIP",
      "Especificaci\363n de uno o m\341s vol\372menes concretos de una biblioteca de cintas en una lista separada por comas (ejemplo: VOL000001,VOL000002)"
    }, {
      "SPECIFY_VOLUME", "Especificar volumen a {0}"
    }, {
      "SPECIFY_VOLUMES", "Especificar vol\372menes a {0}"
    }, {
      "SV_EXPORT", "exportar"
    }, {
      "SV_IMPORT", "importar"
    }, {
      "SV_EXTRACT", "extraer"
    }, {
      "UNLABEL", "Eliminar Etiqueta"
    }, {
      "UNLABEL_TIP", "Eliminar la etiqueta de los vol\372menes."
    }, {
      "IMPORT", "Importar"
    }, {
      "IMPORT_TIP", "Permitir operaciones de s\363lo lectura en este volumen."
    }, {
      "IDENTIFY", "Identificar"
    }, {
      "IDENTIFY_TIP", "Leer s\363lo las etiquetas de los vol\372menes."
    }, {
      "EXTRACT_TIP", "Notifica a Oracle Secure Backup de que est\341 eliminando manualmente un volumen del dispositivo."
    }, {
      "UNLOAD", "Descargar"
    }, {
      "UNLOAD_TIP", "Descargar volumen desde la unidad."
    }, {
      "MOUNT", "Montar"
    }, {
      "MOUNT_TIP", "Convertir un volumen en utilizable en Oracle Secure Backup para una operaci\363n. El volumen se debe cargar antes de la operaci\363n de montaje."
    }, {
      "UNMOUNT_TIP", "Si hay otro volumen montado, desm\363ntelo primero."
    }, {
      "UNMOUNT_HEADING", "Hacer que el volumen de la unidad especificada no est\351 disponible para el uso de Oracle Secure Backup."
    }, {
      "MOUNT_TYPE", "Tipo de Montaje"
    }, {
      "MOUNT_ATT", "Atributos de Montaje"
    }, {
      "UNMOUNT_ATT", "Atributos no Montados"
    }, {
      "UNMOUNT", "Desmontar"
    }, {
      "WRITE", "Escribir"
    }, {
      "WRITE_TIP", "Permitir que se agreguen nuevas copias de seguridad a este volumen."
    }, {
      "READ", "Leer"
    }, {
      "READ_TIP", "El volumen montado es s\363lo para lectura."
    }, {
      "PING_DEV", "Verificar Conectividad"
    }, {
      "PING_DEV_NO_INFO", "Sin Respuesta"
    }, {
      "NO_REWIND", "No Rebobinar"
    }, {
      "NO_REWIND_TIP", "La cinta no se ha rebobinado al terminar la escritura. El volumen permanece en posici\363n para escribir el siguiente archivo."
    }, {
      "OVERWRITE", "Sobrescribir"
    }, {
      "OVERWRITE_TIP",
      "Monta autom\341ticamente un volumen en el dispositivo y lo coloca al principio de la cinta de manera que se sobrescriban los contenidos existentes del volumen."
    }, {
      "NONE_TIP", "No utiliza Desmontar ni No Rebobinar."
    }, {
      "PING_DEV_TIP",
      "Establece una conexi\363n al dispositivo ('abre'), solicita los datos de identidad del dispositivo (con el comando SCSI INQUIRY) y, a continuaci\363n, cierra la conexi\363n."
    }, {
      "OBTAR_OPT", "Opciones de Obtar"
    }, {
      "OBTAR_OPT_TIP", "Un especificador de opci\363n (que posiblemente incluye un argumento) aceptado por el componente 'obtar' de Oracle Secure Backup, (ejemplo: -J)"
    }, {
      "ES", "Elemento de Almacenamiento"
    }, {
      "ES_TIP", "N\372mero de elementos de almacenamiento o de exportaci\363n e importaci\363n que contiene la cinta que desea utilizar, desde 1 hasta el n\372mero de elementos de almacenamiento de la biblioteca."
    }, {
      "ES_CL_TIP",
      "Especifica el n\372mero de elementos de almacenamiento que contiene la cinta de limpieza que desea utilizar y que est\341 entre 1 y el n\372mero de elementos de almacenamiento de la biblioteca. Esto es opcional. Si no se especifica un elemento de almacenamiento, Oracle Secure Backup encontrar\341 una cinta de limpieza para su uso."
    }, {
      "SE", "Rango de Elementos de Almacenamiento"
    }, {
      "SE_TIP", "Uno o m\341s elementos de almacenamiento y/o de exportaci\363n e importaci\363n de una biblioteca, (ejemplo: 2-6,9)"
    }, {
      "SE_REUSE_TIP",
      "Uno o m\341s elementos de almacenamiento en una biblioteca. Si se deja este campo en blanco, Oracle Secure Backup 'reutiliza' el volumen en la unidad."
    }, {
      "ATTACH_DEVICE", "Conecte el dispositivo"
    }, {
      "DRIVE_ONLY_ERROR", "Se debe seleccionar una unidad para esta operaci\363n"
    }, {
      "LIBRARY_ONLY_ERROR", "Se debe seleccionar una biblioteca para esta operaci\363n"
    }, {
      "OP_MSG", "{0} correcto"
    }, {
      "INVENTORY_TIP", "Sincronizar el inventario f\355sico de la biblioteca en Oracle Secure Backup."
    }, {
      "CLEAN_TIP", "Usar un cartucho de limpieza para limpiar la unidad especificada."
    }, {
      "CLEAN_INTERVAL_TIP", "Solicitar la limpieza manual de una cinta."
    }, {
      "INSERT_VOLUME_TIP",
      "Notifica a Oracle Secure Backup que est\341 insertando un volumen en la biblioteca manualmente. Puede especificar el destino y el tipo de volumen (en blanco, sin etiqueta o identificador de volumen) que est\341 insertando. Oracle Secure Backup actualiza su base de datos y la visualizaci\363n de inventario."
    }, {
      "REUSE_VOLUME_TIP", "Suprimir los datos vencidos de los vol\372menes especificados."
    }, {
      "BORROW_VOLUME_TIP", "Pide prestada la unidad seleccionada."
    }, {
      "RETURN_TIP", "Devuelve una unidad prestada actualmente."
    }, {
      "IDENTIFY_VOLUME_TIP",
      "Carga los vol\372menes seleccionados, lee sus etiquetas de volumen y devuelve los vol\372menes a sus elementos de almacenamiento originales. Oracle Secure Backup actualiza su base de datos y la visualizaci\363n de inventario."
    }, {
      "COMMAND", "Comando"
    }, {
      "DEVICE_NAME", "Nombre del Dispositivo"
    }, {
      "COMMAND_OPTIONS", "Opciones de Comando"
    }, {
      "ADD_ANOTHER_ROW", "Agregar Otra Fila"
    }, {
      "LABEL_VOLUME_TIP", "Carga los vol\372menes especificados y escribe etiquetas de cinta en cada uno de ellos."
    }, {
      "UNLABEL_VOLUME_TIP",
      "Este comando carga los vol\372menes seleccionados y elimina sus etiquetas f\355sicas. Puede utilizar 'Reutilizar Volumen' como alternativa."
    }, {
      "HEADING_ATTACHMENTS",
      "Cada dispositivo que configure puede tener uno o m\341s anexos, donde cada anexo describe una ruta de acceso de datos entre un host y el dispositivo en s\355. En la mayor\355a de los casos, un anexo est\341 compuesto por la identidad de un host adem\341s de un nombre de dispositivo raw (un nombre de archivo especial de dispositivo UNIX, un nombre de dispositivo Windows o NAS)."
    }, {
      "ATTACHMENTS", "Anexos"
    }, {
      "ADD_ATTACHMENTS", "Agregar Anexos"
    }, {
      "MS_HOSTS", "Servidores de Medio F\355sico"
    }, {
      "MS_HOST", "Servidor de Medio F\355sico"
    }, {
      "MS_HOSTS_TIP", "Seleccione el servidor de medio f\355sico donde est\341 conectado el dispositivo."
    }, {
      "RAW_DEVICE", "Dispositivo Raw"
    }, {
      "ATT_MS", "El sistema al que est\341 conectado el dispositivo."
    }, {
      "RAW_DEVICE_TIP", "Nombre espec\355fico del sistema operativo a trav\351s del cual se accede al dispositivo."
    }, {
      "ST_DEVICE", "Dispositivo ST"
    }, {
      "ST_DEVICE_TIP",
      "Especifique una cadena espec\355fica de sistema operativo que identifique el dispositivo o adaptador de bus del host SCSI."
    }, {
      "ST_TARGET", "Destino ST"
    }, {
      "ST_TARGET_TIP", "Identifica el identificador de destino de bus SCSI en el que est\341 definido el dispositivo."
    }, {
      "ST_LUN", "ST LUN"
    }, {
      "ST_LUN_TIP", "Identifica el n\372mero de unidad l\363gica SCSI en el que est\341 definido el dispositivo."
    }, {
      "ST_CONTROLLER", "Controlador ST"
    }, {
      "ST_CONTROLLER_TIP", "Especifique un \355ndice de controlador o n\372mero de canal."
    }, {
      "SCSI_DEVICE", "Dispositivo SCSI"
    }, {
      "SCSI_DEVICE_TIP",
      "Dispositivos de cinta, identifica el nombre de una interfaz de transferencia SCSI independiente que debe utilizar Oracle Secure Backup para transferir operaciones SCSI a la unidad de cinta."
    }, {
      "UPDATE_AND_CONTINUE", "Crear y Continuar"
    }, {
      "UPDATE_AND_CONTINUE", "Actualizar y Continuar"
    }, {
      "DEV_CHANGED", "Dispositivo actualizado"
    }, {
      "DEVS_CHANGED", "Dispositivos actualizados"
    }, {
      "DEV_CREATED", "Dispositivo agregado"
    }, {
      "LIBRARY_TYPE", "Biblioteca"
    }, {
      "LIBRARY_TYPE_TIP", "Especificar la biblioteca en la que reside la unidad."
    }, {
      "DTE", "N\372mero de Ranura"
    }, {
      "DTE_TIP",
      "Los n\372meros de ranura o los elementos de transferencia de datos (DTE) son la posici\363n f\355sica de una unidad de cinta en una biblioteca. Est\341n numeradas a partir del n\372mero 1."
    }, {
      "AUTOMOUNT", "Montar Autom\341ticamente"
    }, {
      "AUTOMOUNT_TIP", "Seleccione 'S\355' para que Oracle Secure Backup monte cintas para operaciones de copia de seguridad y restauraci\363n sin la intervenci\363n del operador."
    }, {
      "ERROR_RATE", "Ratio de Errores"
    }, {
      "ERROR_RATE_TIP",
      "El ratio de errores es la proporci\363n de errores de escritura recuperados que se producen durante un trabajo de copia de seguridad por el n\372mero total de bloques escritos, multiplicado por 100. Los errores se registran en la transcripci\363n del trabajo."
    }, {
      "BLOCKING_FACTOR", "Factor de Bloqueo"
    }, {
      "BLOCKING_FACTOR_TIP",
      "Un factor de bloqueo especifica cu\341ntos registros de 512 bytes se incluyen en cada bloque de datos escrito en cinta. Por defecto, Oracle Secure Backup escribe bloques de 64 K en cinta (factor de bloqueo de 128)."
    }, {
      "MAX_BLOCKING_FACTOR", "Factor de Bloqueo M\341ximo"
    }, {
      "MAX_BLOCKING_FACTOR_TIP",
      "El valor m\341ximo permitido para el factor de bloqueo m\341ximo (el total de registros de 512 bytes por bloque de cinta f\355sica) es 4096. Esto representa un tama\361o de bloque de cinta m\341ximo de 2 MB. Este valor m\341ximo est\341 sujeto a las limitaciones del dispositivo y sistema operativo que pueden reducir este tama\361o de bloque m\341ximo"
    }, {
      "CURRENT_TAPE", "Cinta Actual"
    }, {
      "CURRENT_TAPE_TIP", "Nombre del elemento de almacenamiento desde que se carga la cinta actual."
    }, {
      "USE_LIST", "Usar Lista"
    }, {
      "USE_LIST_TIP",
      "Oracle Secure Backup permite que todas las unidades accedan a todas las cintas. Divida el uso de las cintas para las bibliotecas que contienen varias unidades en las que utilice m\341s de una unidad para realizar copias de seguridad."
    }, {
      "USE_LIST_RANGE", "Rango de Elementos de Almacenamiento"
    }, {
      "USE_LIST_RANGE_TIP", "Lista de elementos de almacenamiento que puede utilizar una unidad de cinta, (ejemplo: 3-8,14)"
    }, {
      "USE_LIST_ALL_TIP",
      "Especifica todos los elementos de almacenamiento. Para las bibliotecas con una sola unidad, seleccione esta opci\363n para utilizar todas las cintas."
    }, {
      "USE_LIST_NONE_TIP", "Indica que no se han especificado elementos de almacenamiento."
    }, {
      "USAGE", "Uso Acumulado"
    }, {
      "USAGE_TIP", "Tiempo que se ha utilizado una unidad desde que se limpi\363 la \372ltima vez."
    }, {
      "BARCODE_READER_DEFAULT", "Detectar de Hardware"
    }, {
      "DOMAIN_WIDE_DEFAULT", "Valor por Defecto de Todo el Dominio"
    }, {
      "BARCODE_READER", "Lector de C\363digos de Barras"
    }, {
      "BARCODE_READER_TIP", "Especificar si la biblioteca contiene o no un lector de c\363digos de barras."
    }, {
      "BARCODE_REQUIRED", "C\363digo de Barras Necesario"
    }, {
      "BARCODE_REQUIRED_TIP",
      "Pedir al planificador de Oracle Secure Backup que realice las copias de seguridad s\363lo en cintas con c\363digos de barras legibles."
    }, {
      "AUTO_CLEAN", "Limpieza Autom\341tica"
    }, {
      "AUTO_CLEAN_TIP", "Activa o desactiva la limpieza autom\341tica de la unidad."
    }, {
      "CLEAN_INTERVAL", "Por Intervalo "
    }, {
      "CLEAN_SENSING", "Detectar Hardware"
    }, {
      "CLEAN_EMPTIEST", "Limpiar con la M\341s Vac\355a"
    }, {
      "CLEAN_EMPTIEST_TIP", "Seleccionar las cintas de limpieza en forma de asignaci\363n en rueda (round-robin)."
    }, {
      "UNLOAD_REQUIRED", "Descarga Expl\355cita Necesaria"
    }, {
      "UNLOAD_REQUIRED_TIP", "Especificar si esta unidad se debe descargar antes de volver a mover su cinta a un elemento de almacenamiento o de importaci\363n/exportaci\363n."
    }, {
      "LC_YES", "s\355"
    }, {
      "LC_NO", "no"
    }, {
      "DEBUG", "Depurar"
    }, {
      "DISABLED", "desactivado"
    }, {
      "DEBUG_TIP", "Active la depuraci\363n de dispositivo."
    }, {
      "WWN", "Nombre Universal (WWN)"
    }, {
      "WWN_TIP",
      "Oracle Secure Backup soporta dispositivos cuyos nombres l\363gicos est\351n asignados por el sistema operativo (por ejemplo, nrst0a). No todos los sistemas tienen WWNS. Consulte el manual del sistema para obtener m\341s informaci\363n"
    }, {
      "TAPE_SETTINGS", "Valores de Unidad"
    }, {
      "LIBRARY_SETTINGS", "Valores de Biblioteca"
    }, {
      "DEV_CONFIG", "Valores de Dispositivo"
    }, {
      "ATT_NDMP_WARNING",
      "Estos valores son opcionales. S\363lo se utilizan para hardware que ejecuta versiones anteriores de NDMP. Consulte al proveedor de hardware NDMP antes de utilizar estos valores."
    }, {
      "DEVICE_TYPE", "Tipo de Dispositivo"
    }, {
      "TYPE_LIB", "Biblioteca"
    }, {
      "TYPE_TAPE", "Unidad"
    }, {
      "TYPE_DRIVE", "Unidad"
    }, {
      "DEV_NAME_TIP", "Introduzca un identificador \372nico"
    }, {
      "DEV_TYPE_TIP", "Seleccione un tipo dispositivo en el recuadro Tipo."
    }, {
      "VIEW_DEVICE_VOLUMES", "Inventario de Dispositivos"
    }, {
      "DEVICE_VOLUME_STATE", "Estado del Volumen del Dispositivo"
    }, {
      "HEADING_VDV", "Se incluyen todos los vol\372menes y sus posiciones en el dispositivo."
    }, {
      "CONFIRM_RMDEV", "\277Desea eliminar la configuraci\363n de dispositivo de Oracle Secure Backup {0}?"
    }, {
      "AVAILABLE", "disponible"
    }, {
      "AUTO_DISCOVER_DEV", "Detectar Dispositivos"
    }, {
      "DEVICE_ACTIONS", "Acciones de Dispositivo: {0}"
    }, {
      "DEVICE_ACTION", "Acci\363n de Dispositivo: {0}"
    }, {
      "DRIVE_ACTION", "Acciones de Unidad"
    }, {
      "REUSE_VOL", "Reutilizar Volumen"
    }, {
      "CLEAN_DRIVE", "Limpiar Unidad"
    }, {
      "INVENTORY", "Inventario (s\363lo bibliotecas)"
    }, {
      "LABEL_VOL", "Asignar Etiqueta al Volumen"
    }, {
      "UNLABEL_VOL", "Eliminar Etiqueta del Volumen"
    }, {
      "EXPORT_VOL", "Exportar Volumen"
    }, {
      "EXPORT_VOL_TIP", "Mueva un juego seleccionado de vol\372menes al mecanismo de importaci\363n/exportaci\363n."
    }, {
      "EXTRACT_VOL", "Extraer Volumen"
    }, {
      "BORROW_DEVICE", "Pedir Prestado el Dispositivo"
    }, {
      "RETURN_DEVICE", "Devolver Dispositivo"
    }, {
      "MOVE_VOL", "Mover Volumen"
    }, {
      "MOVE_VOL_TIP", "Mueve una cinta de un elemento de almacenamiento ocupado a uno libre."
    }, {
      "LOAD_VOL", "Cargar Volumen"
    }, {
      "LOAD_VOL_TIP", "Carga el volumen especificado en la unidad de cinta seleccionada."
    }, {
      "UNLOAD_VOL", "Descargar Volumen"
    }, {
      "UNLOAD_VOL_TIP", "Mover un volumen de la unidad seleccionada al elemento de almacenamiento o de exportaci\363n e importaci\363n especificado."
    }, {
      "INSERT_VOL", "Insertar Volumen"
    }, {
      "IMPORT_VOL", "Importar Volumen"
    }, {
      "IMPORT_VOL_TIP", "Mueve una o m\341s cintas del mecanismo de importaci\363n/exportaci\363n de una biblioteca a elementos de almacenamiento."
    }, {
      "IDENTIFY_VOL", "Identificar Volumen"
    }, {
      "INVENTORY_TEXT", "Dispositivo de inventario {0}."
    }, {
      "OUTPUT", "Salida"
    }, {
      "FORCE", "forzar"
    }, {
      "MOUNT_DEVICE", "Montar Unidad"
    }, {
      "UNMOUNT_DEVICE", "Desmontar Unidad"
    }, {
      "CLEAR_LOG_SUCCESS", "Limpieza de log de dispositivo realizada correctamente."
    }, {
      "OCONF", "Selector de Almacenamiento de Copia de Seguridad"
    }, {
      "ADD_OCONF", "Selector de Almacenamiento de Copia de Seguridad"
    }, {
      "CONFIRM_RMOC", "\277Desea eliminar el selector de almacenamiento de copia de seguridad {0}?"
    }, {
      "FULL", "Completo"
    }, {
      "INCR", "Incremental"
    }, {
      "AL", "Archive Logs"
    }, {
      "AB", "Realizar Copia de Seguridad Autom\341ticamente"
    }, {
      "NO_MMV", "Seleccione 'Usar Oracle Secure Backup' para este bot\363n."
    }, {
      "CONF_OB_OCONF", "Selectores de Almacenamiento de Copia de Seguridad"
    }, {
      "DEVICE_RES", "Usar Dispositivos"
    }, {
      "MF", "Familia de Medio f\355sico"
    }, {
      "DB_STATE", "Base de Datos: {0}"
    }, {
      "OB_MMV_TIP",
      "Se necesita al menos un selector de almacenamiento de copia de seguridad para realizar la copia de seguridad de esta base de datos."
    }, {
      "OB_REG_DB", "Registrar"
    }, {
      "OB_SELECT_AH", "Servidor de Administraci\363n"
    }, {
      "OB_POSITION", "Posici\363n Ordinal"
    }, {
      "OB_POSITION_TIP", "Un n\372mero mayor que cero."
    }, {
      "OB_FORCE", "Forzar la Operaci\363n"
    }, {
      "OB_FORCE_TIP",
      "Saltar estado de inventario l\363gico del dispositivo (si lo hay) y realizar directamente el inventario del hardware."
    }, {
      "OB_REUSE_FORCE_TIP", "Eliminar los datos no vencidos."
    }, {
      "UL_FORCE_TIP", "Eliminar la etiqueta del volumen aunque no haya vencido."
    }, {
      "CLEAN_FORCE_TIP",
      "Descargar un volumen de una unidad ocupada. Al terminar de limpiar, devolver el volumen a la unidad situada al principio de la cinta."
    }, {
      "MM_SETTINGS", "Valores de Gesti\363n de Medios F\355sicos"
    }, {
      "INPUT_TITLE", "Para Estos Tipos de Copias de Seguridad"
    }, {
      "OUTPUT_TITLE", "Usar Familia de Medio F\355sico"
    }, {
      "RESOURCE_WT_TITLE", "Usar Tiempo de Espera del Recurso"
    }, {
      "COPY_NUMBER", "N\372mero de Copia"
    }, {
      "SEARCH_RESTRICTIONS", "Nombre del Dispositivo"
    }, {
      "OCONF_TIP",
      "  Indica un selector de almacenamiento de copia de seguridad global. Los selectores de almacenamiento de copia de seguridad definidos para esta base de datos sustituir\341n a los valores globales."
    }, {
      "CONFIRM_RMS", "\277Desea eliminar el servidor de medio f\355sico {0}?"
    }, {
      "AH_ADD_ERROR", "Los valores del servidor de administraci\363n no son correctos. Fallo de la operaci\363n remota: {0}"
    }, {
      "AH_SETTINGS", "Valores del Servidor de Administraci\363n"
    }, {
      "AH_SELECTOR", "Servidor de Administraci\363n"
    }, {
      "AH_SELECTOR_TIP", "Especifique un host detectado conocido por Enterprise Manager."
    }, {
      "CONFIRM_RMAH", "\277Desea eliminar el servidor de administraci\363n {0}?"
    }, {
      "INSTALL_PATH", "Directorio Ra\355z de Oracle Secure Backup"
    }, {
      "INSTALL_PATH_TIP", "Ruta de acceso para buscar la instalaci\363n de Oracle Secure Backup (ejemplo: /usr/local/oracle/backup)"
    }, {
      "OB_USER_NAME", "Usuario"
    }, {
      "OB_USER_NAME_TIP", "Introduzca el nombre de usuario de Oracle Secure Backup que se utilizar\341 en todas las operaciones remotas."
    }, {
      "OB_USER_PASSWORD", "Contrase\361a"
    }, {
      "OB_USER_PASSWORD_TIP", "Contrase\361a del nombre de usuario."
    }, {
      "OB_AH_MISSING", "Falta el 'servidor de administraci\363n'."
    }, {
      "OB_UN_MISSING", "Falta el 'nombre de usuario'"
    }, {
      "OB_IP_MISSING", "Falta la 'ruta de acceso de la instalaci\363n de Oracle Secure Backup'"
    }, {
      "OB_SQL_CREATE_ERROR", "Error al Agregar"
    }, {
      "OB_SQL_SELECT_ERROR,", "Error al Seleccionar"
    }, {
      "OB_SQL_INSERT_ERROR", "Error al Insertar"
    }, {
      "OB_SQL_DELETE_ERROR", "Error al Suprimir"
    }, {
      "OB_SQL_UPDATE_ERROR", "Error al Actualizar"
    }, {
      "OB_HOME", "Directorio Ra\355z de Oracle Secure Backup"
    }, {
      "OB_SQL_CREATE_ERROR", "Fallo de SQL Create"
    }, {
      "OB_SQL_SELECT_ERROR", "Fallo de SQL Select"
    }, {
      "OB_SQL_INSERT_ERROR", "Fallo de SQL Insert"
    }, {
      "OB_SQL_DELETE_ERROR", "Fallo de SQL Delete"
    }, {
      "OB_SQL_UPDATE_ERROR", "Fallo de SQL Update"
    }, {
      "OB_SECONDS", "Segundos"
    }, {
      "OB_MINUTES", "Minutos"
    }, {
      "OB_HOURS", "Horas"
    }, {
      "OB_DAYS", "D\355as"
    }, {
      "OB_WEEKS", "Semanas"
    }, {
      "OB_MONTHS", "Meses"
    }, {
      "OB_YEARS", "A\361os"
    }, {
      "OB_FOREVER", "Para Siempre"
    }, {
      "OB_ZERO", "0"
    }, {
      "OB_ONE", "1"
    }, {
      "OB_TWO", "2"
    }, {
      "OB_THREE", "3"
    }, {
      "OB_FOUR", "4"
    }, {
      "OB_FIVE", "5"
    }, {
      "OB_SIX", "6"
    }, {
      "OB_SEVEN", "7"
    }, {
      "OB_EIGHT", "8"
    }, {
      "OB_NINE", "9"
    }, {
      "OB_TITLE", "Oracle Secure Backup"
    }, {
      "VERSION", "Versi\363n en Servidor de Base de Datos"
    }, {
      "ORACLE_CONFS", "Selectores de Almacenamiento de Copia de Seguridad"
    }, {
      "NOT_DEFINED", "No Definido"
    }, {
      "CONFIGURE_ADMINHOST", "Configurar Servidor de Administraci\363n"
    }, {
      "LOGIN_ADMINHOST", "Conexi\363n al Servidor de Administraci\363n"
    }, {
      "NO_ADMINHOSTS_DROPLIST", "(No hay ning\372n servidor de administraci\363n configurado.)"
    }, {
      "LOGIN_INTRO1",
      "Seleccione un servidor de administraci\363n para esta base de datos o haga clic en Agregar para agregar un nuevo servidor de administraci\363n."
    }, {
      "CREDS_INTRO1",
      "Para configurar el servidor de administraci\363n, proporcione las credenciales de conexi\363n del sistema operativo."
    }, {
      "LOGIN_INTRO2",
      "Con\351ctese al servidor de administraci\363n para recuperar la informaci\363n de Oracle Secure Backup para esta base de datos."
    }, {
      "CREDS_INTRO2",
      "Para acceder a la informaci\363n de Oracle Secure Backup, proporcione las credenciales de conexi\363n del sistema operativo para el servidor administrativo."
    }, {
      "OB_CONFIGURED_INFO",
      "Si se especifica una biblioteca de gesti\363n de medios f\355sicos (par\341metro SBT_LIBRARY) que no sea Oracle Secure Backup, las operaciones de copia de seguridad y de restauraci\363n se realizar\341n mediante el gestor de medios f\355sicos de terceros. Para utilizar Oracle Secure Backup y limpiar los par\341metros de la biblioteca del proveedor de gesti\363n de medios f\355sicos, haga clic en S\355. (Debe copiar estos par\341metros en un archivo de texto en caso de que necesite restaurar copias de seguridad anteriores.) Para dejar los par\341metros de la biblioteca del proveedor de gesti\363n de medios f\355sicos como est\341n, haga clic en No."
    }, {
      "OB_CONFIGURED_QUESTION", "\277Desea limpiar los par\341metros de la biblioteca del proveedor de gesti\363n de medios f\355sicos?"
    }, {
      "NO_OVERRIDE_MEDIA_FAMILY", "(No sustituir.)"
    }, {
      "MBCS_ERROR_TITLE", "Solicitud abortada. Los caracteres internacionales no est\341n soportados"
    }, {
      "MBCS_ERROR",
      "La versi\363n de obtool en uso no est\341 internacionalizada y no soporta algunos de los caracteres utilizados"
    }, {
      "BACKUP_VAR_TYPE", "Copia de Seguridad"
    }, {
      "RECOVER_VAR_TYPE", "Restaurar"
    }, {
      "OC_TIP1",
      "Tiempo de Espera del Recurso especifica el tiempo durante el que se debe esperar a que est\351n disponibles los recursos que necesitan las copias de seguridad. Si los recursos no est\341n disponibles en este tiempo, la copia de seguridad fallar\341."
    }
  };
}
