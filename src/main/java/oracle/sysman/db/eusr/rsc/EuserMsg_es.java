/*
 * Supplies Spanish display text for the same enterprise user security and self-service pages, as a
 * ListResourceBundle whose static contents table maps message keys to Spanish strings.
 * ListResourceBundle obtains the table through getContents, loads its pairs into an internal map
 * on the first lookup, and serves getString and getObject from it. ResourceBundle.getBundle finds
 * this class for a Spanish locale by its _es suffix, and keys missing here are then searched in
 * the parent bundles it links. The static getStr method sends its lookup to a new EuserMsg object
 * instead of this table.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

/**
 * Inherits straight from ListResourceBundle, not from EuserMsg, so only the rows in contents and
 * any parent bundle set by ResourceBundle.getBundle are visible through an instance. An instance
 * created with new has no parent, and getString then throws MissingResourceException for any key
 * it lacks.
 */
public class EuserMsg_es extends ListResourceBundle
    implements EuserMsgID
{
	/**
	 * Rows are key and value pairs, the key a String and the value its Spanish text. Neither may
	 * be null, since ListResourceBundle refuses null entries while building its map. Matching is
	 * exact and case-sensitive: getString("BUTTON_GO") returns "Ir", and
	 * getString("BUTTON_CANCEL") returns "Cancelar". Because lookup goes through a map, the
	 * grouping of rows carries no meaning. The LINK_EUSER_ADMIN value is a path-style string
	 * identical to the one in the German table, so a change of locale leaves it unchanged. No
	 * value holds a {n} placeholder. The static array is shared by all instances.
	 */
	static final Object[][] contents = { { "TITLE_SELF_SERVICE_LOGIN",
                                           "Conexión a Oracle Self Service" },
                                         { "HEADER_SELF_SERVICE_LOGIN",
                                           "Conexión a Oracle Self Service" },
                                         { "PLEASE_ENTER_USERNAME_PASSWD",
                                           "Introduzca el nombre de usuario y la contraseña:" },
                                         { "LOGIN", "Conectar" },
                                         { "HOSTNAME", "Nombre del Host" },
                                         { "PORT", "Puerto" },
                                         { "USERNAME", "Usuario" },
                                         { "PASSWD", "Contraseña" },
                                         { "LOGIN_RESULT",
                                           "Resultado de la Conexión" },
                                         { "LOGIN_SUCCESSFUL",
                                           "Conexión correcta" },
                                         { "LOGIN_FAILED",
                                           "Fallo de conexión" },
                                         { "CHANGE_PASSWORD",
                                           "Cambiar Contraseña" },
                                         { "PASSWORD_HAS_BEEN_CHANGED",
                                           "La contraseña se ha cambiado correctamente" },
                                         { "CHANGE_PASSWORD_FAILED",
                                           "Fallo al cambiar la contraseña" },
                                         { "BUTTON_LABEL_OK", "Aceptar" },
                                         { "TITLE_CHANGE_PASSWORD",
                                           "Self Service: Cambiar Contraseña" },
                                         { "HEADER_CHANGE_PASSWORD",
                                           "Self Service: Cambiar Contraseña" },
                                         { "HEADER_PLEASE_ENTER_THE_PASSWORDS",
                                           "Introduzca las contraseñas" },
                                         { "PROMPT_OLD_PASSWORD",
                                           "Contraseña Antigua" },
                                         { "PROMPT_NEW_PASSWORD",
                                           "Contraseña Nueva" },
                                         { "PROMPT_CONFIRM_PASSWORD",
                                           "Confirmar Contraseña" },
                                         { "PROMPT_PASSWORD_HINT",
                                           "Indicación de Contraseña" },
                                         { "BUTTON_CHANGE_PASSWORD",
                                           "Cambiar Contraseña" },
                                         { "TITLE_DOWNLOAD_WALLET",
                                           "Self Service: Descargar Cartera" },
                                         { "HEADER_DOWNLOAD_WALLET",
                                           "Self Service: Descargar Cartera" },
                                         { "HEADER_PLEASE_ENTER_WALLET_PASSWORD",
                                           "Introduzca la contraseña de cartera" },
                                         { "PROMPT_WALLET_PASSWORD",
                                           "Contraseña de Cartera" },
                                         { "BUTTON_DOWNLOAD_WALLET",
                                           "Descargar Cartera" },
                                         { "MSG_DOWNLOAD_WALLET_SUCCESSFUL",
                                           "La cartera se ha descargado correctamente" },
                                         { "MSG_DOWNLOAD_WALLET_FAILED",
                                           "Fallo al descargar la cartera" },
                                         { "ENROLL_LOGIN",
                                           "Conexión a CA" },
                                         { "DIRECTORY_SETTINGS",
                                           "Valores del Directorio" },
                                         { "AUTHENTICATION",
                                           "Autenticación" },
                                         { "BUTTON_LABEL_LOGIN",
                                           "Conectar" },
                                         { "BUTTON_LABEL_ENROLL_USER",
                                           "Inscribir Usuario" },
                                         { "BUTTON_LABEL_ENROLL_EMD",
                                           "Inscribir EMD" },
                                         { "CA_USERNAME",
                                           "Usuario de CA" },
                                         {"DIRECTORY_PASSWORD",
                                          "Contraseña de Directorio"},
                                         {"CA_WALLET_PASSWORD",
                                          "Contraseña de Cartera de CA"},
                                         {"TITLE_ENROLL_LOGIN",
                                          "Conexión a CA"},
                                         {"TITLE_ENROLL_USER",
                                          "Inscribir Usuario"},
                                         {"TITLE_ENROLL_EMD",
                                          "Inscribir EMD"},
                                         {"ENROLL_LOGIN_SUCCESSFUL",
                                          "Conexión a CA correcta"},
                                         {"ENROLL_LOGIN_FAILED",
                                          "Fallo al conectar a CA"},
                                         {"ENROLL_USER_SUCCESSFUL",
                                          "Inscripción de usuario correcta"},
                                         {"ENROLL_USER_FAILED",
                                          "Fallo al inscribir el usuario"},
                                         {"ENROLL_EMD_SUCCESSFUL",
                                          "Inscripción de EMD correcta"},
                                         {"ENROLL_EMD_FAILED",
                                          "Fallo al inscribir EMD"},
                                         { "CHECKBOX_LABEL_GENERATE_WALLET",
                                           "Generar Cartera" },
                                         {"PROMPT_BASE", "Base"},
                                         {"PROMPT_FIRST_NAME", "Nombre"},
                                         {"PROMPT_SURNAME", "Apellido"},
                                         {"PROMPT_USER_PASSWORD",
                                          "Contraseña de Usuario"},
                                         {"HEADER_SITE", "Ubicación"},
                                         {"PROMPT_COMPANY_NAME", "Nombre de la Compañía"},
                                         {"PROMPT_SERVER_NAME", "Nombre del Servidor"},
										 {"dummy", ""},
										  { "TITLE_EUS_VIEW","Seguridad de Usuario de Empresa - Ver Detalles de Usuario"},
										   { "TITLE_EUS_LOGIN","Seguridad de Usuario de Empresa - Conexión a LDAP"},
										  { "TITLE_EUSER_SECURITY","Seguridad de Usuario de Empresa"},
										  { "TITLE_EUS_EDIT_ROLE","Seguridad de Usuario de Empresa - Editar Roles"},
										  { "TITLE_EUS_CHANGE_PWD","Seguridad de Usuario de Empresa - Cambiar Contraseña"},
										  { "TITLE_EUS_EDIT_GRANTEE","Seguridad de Usuario de Empresa - Editar Personas a las que se Otorga Derecho de Acceso"},
										  { "TITLE_EUS_EDIT_GLOBALROLES","Seguridad de Usuario de Empresa - Editar Roles Globales"},
										  
										  { "HEADER_EUSER_ADMIN", "Administración de Usuarios de Empresa"},
										  { "HEADER_LDAP_LOGIN", "Conexión al Servidor LDAP"},
										  { "HEADER_EUSER", "Usuarios de Empresa"},
										  { "HEADER_EROLE", "Roles de Empresa"},
										  { "HEADER_EDIT_ROLE", "Editar Roles"},
										  { "HEADER_CHANGE_PWD", "Cambiar Contraseña"},
										  { "HEADER_EDIT_GRANTEES", "Editar Personas a las que se Otorga Derecho de Acceso"},
										  { "HEADER_EDIT_GLOBAL_ROLES", "Editar Roles Globales"},
										  
										  { "BUTTON_GO","Ir"},
										  { "BUTTON_VIEW","Ver"},
										  { "BUTTON_CREATE_EUSER","Crear Usuario"},
										  { "BUTTON_CREATE_EROLE","Crear Rol"},
										  { "BUTTON_CHANGE_PWD","Cambiar Contraseña"},
										  { "BUTTON_EDIT_GLOBAL_ROLES","Editar Roles Globales"},
										  { "BUTTON_EDIT_GRANTEES","Editar Personas a las que se Otorga Derecho de Acceso"},
										  { "BUTTON_EDIT_ROLES","Editar Roles"},
										  { "BUTTON_ADD_GLOBAL_ROLE","Agregar Rol Global"},
										  { "BUTTON_REMOVE","Eliminar"},
										  { "BUTTON_CANCEL","Cancelar"},
										  { "BUTTON_OK","Aceptar"},
										  
										  { "LABEL_SELECT_EUSER_AND","Seleccionar Usuario de Empresa y..."},
										  { "LABEL_SELECT_EROLE_AND","Seleccionar Rol de Empresa y..."},
										  { "LABEL_SEARCH","Filtro"},
										  { "LABEL_PASSWORD","Contraseña:"},
										  { "LABEL_PWD_CONFIRM","Confirmar Contraseña:"},
										  { "LABEL_COMMON_NAME","Nombre Común:"},
										  { "LABEL_USER_ID","Identificador de Usuario:"},
										  { "LABEL_SURNAME","Apellido."},
										  { "LABEL_EMAIL_ADDRESS","Dirección de Correo Electrónico:"},
										  { "LABEL_PHONE_NUMBER","Número de Teléfono:"},
										  { "LABEL_ALL_ATTRIBUTES","Todos los Atributos"},
										  { "LABEL_AVAILABLE_ROLES","Roles Disponibles"},
										  { "LABEL_ASSIGNED_ROLES","Roles Asignados"},
										  { "LABEL_AVAILABLE_USERS","Usuarios Disponibles"},
										  { "LABEL_EUSER","Usuario de Empresa: "},
										  { "LABEL_EROLE","Rol de Empresa:"},
										  { "LABEL_GLOBAL_ROLES","Roles Globales "},
										  { "LABEL_GRANTED_USERS","Usuarios Otorgados"},
										  { "LABEL_LDAP_HOST","Host:"},
										  { "LABEL_LDAP_PORT","Puerto:"},
										  { "LABEL_LDAP_UID","Usuario:"},
										  { "LABEL_LDAP_PWD","Contraseña:"},
										  { "COL_ATTRIBUTE_NAME ","Nombre del Atributo"}, 
										  { "COL_ATTRIBUTE_VALUE","Valor de Atributo"}, 
										  { "COL_USER_NAME ","Nombre de Usuario"}, 
										  { "COL_USER_DN ","DN del Usuario"}, 
										  { "COL_ROLE_NAME ","Nombre del Rol"}, 
										  { "COL_ROLE_DN ","DN del Rol"}, 
										  { "COL_GROLE_NAME","Nombre del Rol Global"},
										  { "COL_DATABASE_DN","Nombre Distinguido de la Base de Datos"},
										  
										  { "ERROR_PWD_CONFIRM","La confirmación de contraseña no coincide con la contraseña."},
										  { "ERROR_LOGIN","La conexión ha fallado. Compruebe las credenciales de entrada/la configuración del servidor."},
										  
										  { "LINK_EUSER_ADMIN","euser/userAdmin/euserAdmin"},
										  { "LINK_EUSER_ADMIN_VIEW","Visualización de Administración de Usuarios de Empresa"},
										  { "LINK_EUSER_ADMIN_VIEW","Visualización de Administración de Usuarios de Empresa"},
										  { "LABEL_EUSER_EDIT_ROLE","Edición de Roles de Usuario de Empresa"},
										  { "LABEL_EROLE_EDIT_GRANTEES","Edición de Personas a las que se Otorga Derecho de Acceso de Roles de Empresa"},
										  { "LABEL_EROLE_EDIT_GLOBAL_ROLES","Edición de Roles Globales"},
										  { "LABEL_EUSER_CHANGE_PWD","Cambiar Contraseña"},
										  { "LABEL_PERFORMANCE","Rendimiento"},
										  { "LABEL_EUS","Administración de Usuarios de Empresa"},
										  {"LABEL_OID", "OID"},
                                          {"LABEL_HOME","Inicio"},
										  {"LINK_EUSER_CHANGE_PWD","Cambiar Contraseña de Usuario"},
										  {"LINK_EUSER_EDIT_ROLE","Editar Rol"},
										  {"LINK_EROLE_EDIT_GRANTEES","Editar Personas a las que se Otorga Derecho de Acceso"},
										  {"LINK_EROLE_EDIT_GLOBAL_ROLES","Editar Roles Globales"}
										  
                                          };

	/**
	 * Static helper that does not consult the Spanish rows above. Each call constructs a new
	 * EuserMsg and returns the result of its getString for the given key. Which language comes
	 * back is decided by EuserMsg, and no object is kept for later calls.
	 */
	public static String getStr(String key)
	{
		// The call is not wrapped in any handler, so whatever EuserMsg.getString throws, for
		// example for an unknown key, propagates to the caller of getStr.
		return new EuserMsg().getString(key);
	}

	/**
	 * Invoked by ListResourceBundle on the first lookup of an instance; the returned pairs are
	 * then held in that instance's map. The same static array comes back for every call and every
	 * instance, so texts are changed by editing the contents rows, and the change takes effect for
	 * bundles loaded after the class is rebuilt.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
