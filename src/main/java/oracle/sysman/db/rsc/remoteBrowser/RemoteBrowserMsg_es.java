/*
 * Provides the Spanish text for the remote file browser under the same keys as the English base
 * bundle. ResourceBundle.getBundle selects it for Spanish locales by the _es class-name suffix and
 * sets RemoteBrowserMsg as parent, so lookups of keys absent here fall through to English.
 * Accented letters and ñ are literal in the source, so the compiler encoding must match the file.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, like the German and French bundles. Only
 * RemoteBrowserMsg_en inherits from the English class.
 */
@SuppressWarnings("serial")
public class RemoteBrowserMsg_es extends ListResourceBundle
{

	/**
	 * Returns the shared static table, from which ListResourceBundle builds its key lookup. A key
	 * appearing twice would leave only one of its texts reachable.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys on the left must match RemoteBrowserMsgID exactly and are case-sensitive; only the
	 * right-hand text is localized. Placeholders such as the {0} in "Archivo: {0}" or in the
	 * directory errors must survive translation. For example, formatting "No se ha podido leer el
	 * directorio {0}." with /var puts the path where {0} stood.
	 */
	static final Object contents[][] =
	{
		{ "SELECT_FILE", "Buscar y Seleccionar: Archivo" },
		{ "SELECT_DIR", "Buscar y Seleccionar: Directorio" },
		{ "SELECT_FILE_OR_DIR", "Buscar y Seleccionar: Archivo o Directorio" },
		{ "CANCEL", "Cancelar" },
		{ "SELECT", "Seleccionar" },
		{ "CONTINUE", "Continuar" },
		{ "ERROR", "Error" },
		{ "INFO", "Información" },
		{ "SEARCH", "Nombre de Archivo o Directorio" },
		{ "GO", "Ir" },
		{ "SEARCH_TIP", "Esta búsqueda es sensible a mayúsculas y minúsculas. Utilice * o % como comodín." },
		{ "DIRECTORY_TIP", "Sólo la ruta de acceso de directorio, sin comodín." },
		{ "HOST_TITLE", "Credenciales de Host" },
		{ "HOST_INFO", "Introduzca credenciales de host para examinar el sistema de archivos del host." },
		{ "HOST", "Host" },
		{ "HOST_USER", "Usuario de Host" },
		{ "HOST_USER_PASS", "Nombre de Usuario y Contraseña de Host" },
		{ "CHANGE", "Cambiar" },
		{ "ERR_BAD_CREDS", "El nombre de usuario o la contraseña proporcionados no son válidos. Introduzca credenciales de host válidas y haga clic en el botón Continuar." },
		{ "CURRENT_DIRECTORY", "Directorio Actual" },
		{ "SET_DIRECTORY", "Buscar en Directorio" },
		{ "DIRECTORY_CONTENTS", "Contenido del Directorio." },
		{ "FILE", "Archivo" },
		{ "TYPE_FILE", "Archivo: {0}" },
		{ "DIRECTORY", "Directorio" },
		{ "NO_ITEMS", "No se ha encontrado ningún elemento." },
		{ "NO_LS_DONE", "No se ha realizado ninguna búsqueda." },
		{ "NAME", "Nombre" },
		{ "TYPE", "Tipo" },
		{ "OWNER", "Propietario" },
		{ "GROUP", "Grupo" },
		{ "SIZE", "Tamaño (KB)" },
		{ "LAST_MODIFIED", "Fecha de Modificación" },
		{ "ERR_DIRECTORY", "Se ha producido un error al intentar acceder al directorio especificado." },
        { "ERR_INVALID_DIRECTORY",  "No se ha podido acceder al directorio {0}. Compruebe si el nombre del directorio que ha introducido es un directorio válido." },
        { "ERR_NO_READ_DIRECTORY",  "No se ha podido leer el directorio {0}. Puede que el usuario no tenga permiso de lectura en este directorio." },
		{ "INFO_NO_ITEMS_MATCHING_SEARCH" , "No se ha encontrado ningún nombre de elemento que coincida con los criterios de búsqueda {0}. La búsqueda es una búsqueda de coincidencia exacta sensible a mayúsculas/minúsculas. Utilice el símbolo de comodín (*) si no desea una coincidencia exacta (es decir, *.txt devolverá todos los elementos que terminan en .txt)." },
		{ "INFO_MORE_THAN_2000_ITEMS" , "Sólo se recuperan las primeras 2000 filas. Utilice \"Buscar\" para refinar la lista." },
		{ "INFO_SEARCH_CRITERIA", "Introduzca nuevos criterios de búsqueda." },
        { "REP_CONNECTION", "Conexión al Repositorio" },
        { "ERR_NO_REPOSITORY_CONNECTION", "Se ha perdido el repositorio." },
        { "ERR_SQL_EXECUTION", "Se ha producido un error al intentar ejecutar una sentencia SQL." },
        { "ERR_AGENT_KEY", "Agente" },
        {"ERR_WRONG_AGENT_VERSION",  "Se necesita el agente 10.2 para examinar sistemas de archivos remotos. Esta función no está disponible para la versión {0} del agente." },
	};
}
