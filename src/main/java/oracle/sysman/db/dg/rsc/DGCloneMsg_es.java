/*
 * Supplies Spanish text for a wizard that creates a standby database: prompts, headers, hints and
 * errors about hosts, credentials, backup file directories and file locations. Each entry pairs a
 * lookup key with its Spanish text. Java's ResourceBundle.getBundle picks this class for a Spanish
 * locale by its _es suffix, creates it through the no-argument constructor, and calls getContents
 * on the first lookup to build its key table. A key missing from the table is looked up in the
 * parent bundle set through _setParent. Values holding {0}, {1} or {2} are patterns that the
 * caller fills in, typically with MessageFormat.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Taken by getBundle as the Spanish variant of the base name oracle.sysman.db.dg.rsc.DGCloneMsg,
 * so keys here must match the keys the caller asks for exactly, including case. Every value is a
 * String, so getString can return any entry without a cast failing.
 */
public class DGCloneMsg_es extends ListResourceBundle
{
	/**
	 * getBundle instantiates bundle classes reflectively through a public no-argument constructor,
	 * so this one must stay public. It has nothing to set up, because the table is a static field
	 * shared by all instances.
	 */
	public DGCloneMsg_es()
	{
	}

	/**
	 * ListResourceBundle calls this on the first lookup and copies each inner pair into a map,
	 * with element 0 as the key and element 1 as the value. When a key occurs twice, the later
	 * pair replaces the earlier one in that map. The two DESTINATION_HOSTNAME_PROMPT rows carry
	 * the same text, so a lookup of that key returns "Host en Espera" whichever pair wins.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself rather than building a new one, so every instance
		// reads from one shared table.
		return contents;
	}

	/**
	 * Public wrapper around ResourceBundle.setParent, which is protected, so code outside the
	 * bundle hierarchy can attach a fallback bundle. Once set, getString for a key absent from
	 * contents searches rb next. If the key is missing from the whole chain, getString throws
	 * MissingResourceException.
	 */
	public void _setParent(ResourceBundle rb)
	{
		// Calling through super is needed because setParent is protected and not reachable from
		// the caller's side.
		super.setParent(rb);
	}

	/**
	 * Rows are {key, Spanish text}. In values such as DELETE_BS_MSG_PROMPT, {0} takes a directory,
	 * {1} an amount and {2} its unit. For example, formatting with ("/tmp/bk", 2, "GB") gives
	 * "...directorio /tmp/bk... es 2 GB." The \n pair in SELECT_DESTINATION_INSTRUCTION puts a
	 * blank line between its two paragraphs. Single quotes around 'Personalizar' survive only when
	 * the text is read as is; passing it through MessageFormat would treat them as quoting marks
	 * and drop them.
	 */
	static final Object contents[][] =
	{
		{
			"DELETE_BS_MSG_PROMPT", "Suprimir el directorio {0} después de la creación de base de datos en espera. El espacio mínimo en disco necesario es {1} {2}."
		},
		{
			"RETAIN_BS_MSG_PROMPT", "Mantener el directorio {0} para una futura creación de base de datos en espera. El espacio mínimo en disco necesario es {1} {2}."
		},

		{
			"SELECT_DESTINATION_INSTRUCTION", "La base de datos en espera se puede crear en cualquier directorio raíz de Oracle que haya detectado Enterprise Manager. Sólo aparecen los directorios raíz de Oracle de los hosts que coincidan con el sistema operativo del host primario.\n\nSeleccione el directorio raíz de Oracle en el que desea crear la base de datos en espera."
		},
		{
			"LOCATION_INSTRUCTION", "Seleccione las ubicaciones de los archivos de la base de datos en espera. Los nombres y ubicaciones de los archivos pueden ser iguales que los de la base de datos primaria o los archivos se pueden incluir en una estructura de directorios de la Arquitectura Flexible Óptima (OFA) de Oracle."
		},

		{
			"BACKUP_SET_LOCATION_INTRO", "Seleccione el método que se utilizará para que el host en espera pueda acceder a los archivos de copia de seguridad de la base de datos primaria."
		},

		{
			"OPTIONS_DIFF_HOST_INSTRUCTION", "Esta opción necesita una ubicación temporal en el host en espera para almacenar los archivos de copia de seguridad de la base de datos primaria copiados del host primario. Este directorio se suprimirá cuando la creación de la base de datos en espera haya terminado."
		},

		{
			"OPTIONS_DIFF_HOST_INSTRUCTION2", "Esta opción no necesita un directorio temporal en el host en espera. Se accederá a la copia de seguridad de la base de datos primaria directamente desde el host en espera."
		},

		{
			"NFS_MOUNT_OPTION", "Acceder directamente a la ubicación del directorio de archivos de copia de seguridad del host primario desde el host en espera con un nombre de ruta de acceso a la red"
		},
		{
			"NFS_MOUNT_TIP", "Se trata de un nombre de ruta de acceso a la red (p. ej., NFS) desde el que el host en espera puede acceder al directorio de archivos de copia de seguridad del host primario."
		},

		{
			"SELECT_ORACLE_HOME_HEADER", "Ubicación de Base de Datos en Espera"
		},
		{
			"SOURCE_DBNAME_PROMPT", "Base de Datos Primaria"
		},
		{
			"SOURCE_HOSTNAME_PROMPT", "Host Primario"
		},
		{
			"DESTINATION_HOSTNAME_PROMPT", "Host en Espera"
		},
		{
			"KEEP_SOURCE_DIR_PROMPT", "Mantener nombres y ubicaciones de archivos igual que la base de datos primaria"
		},
		{
			"KEEP_SOURCE_DIR_HINT", "Los archivos de base de datos se crearán con los mismos nombres y rutas de acceso que la base de datos primaria. Haga clic en 'Personalizar' para personalizar la ubicación para cada archivo de base de datos."
		},
		{
			"DESTINATION_SID_PROMPT", "Base de Datos en Espera"
		},

		{
			"DEST_DB_NAME_HEADER", "Base de Datos en Espera"
		},

		{
			"DESTINATION_GLOBAL_NAME_PROMPT", "Nombre de la Base de Datos en Espera"
		},

		{
			"NEW_BACKUP_SET_PROMPT", "Realizar una copia de seguridad directa de la base de datos primaria"
		},
		{
			"EXISTING_BACKUP_SET_PROMPT", "Usar una copia de seguridad de una creación de base de datos en espera anterior"
		},

		{
			"OVERVIEW_TITLE", "Visión General de Creación de Base de Datos en Espera"
		},

		{
			"OPTIONS_SAME_HOST_INSTRUCTION", "Ya que las bases de datos primaria y en espera están en el mismo host, los archivos de la base de datos en espera se incluirán en una estructura de directorios de la Arquitectura Flexible Óptima (OFA) de Oracle. Haga clic en 'Personalizar' para modificar nombres de archivos individuales."
		},
		{
			"OPTIONS_SAME_HOST_INSTRUCTION_9i", "Ya que las bases de datos primaria y en espera están en el mismo host, los archivos de la base de datos en espera se incluirán en una estructura de directorios de la Arquitectura Flexible Óptima (OFA) de Oracle. Haga clic en 'Personalizar' para modificar nombres de archivos individuales."
		},

		{
			"OPTIONS_OMF_SAME_HOST_INSTRUCTION", "Ya que la base de datos primaria utiliza Oracle Managed Files (OMF), la base de datos en espera se configurará para utilizar OMF y garantizar una configuración simétrica. Se han seleccionado valores por defecto para las ubicaciones de OMF necesarias en el host en espera."
		},

		{
			"SOURCE_HOST_CREDENTIAL_HEADER", "Credenciales de Host Primario"
		},

		{
			"DEST_HOST_CREDENTIAL_HEADER", "Credenciales de Host en Espera"
		},

		{
			"SOURCE_HOST_CREDENTIAL_INSTRUCTION", "Introduzca las credenciales del usuario propietario de la instalación del servidor de Oracle de base de datos primaria."
		},

		{
			"EXIST_BS_HOST_CREDENTIAL_INSTRUCTION", "Introduzca las credenciales de un usuario que puede acceder a la copia de seguridad existente."
		},

		{
			"DEST_HOST_CREDENTIAL_INSTRUCTION", "Introduzca las credenciales del usuario propietario de la instalación de Oracle en el directorio raíz de Oracle seleccionado a continuación."
		},

		{
			"BACKUP_OPTIONS_HEADER", "Directorio de Archivos de Copia de Seguridad"
		},

		{
			"NEW_BACKUP_SET_INSTRUCTION", "Especifique una ubicación en el host primario en la que se pueda crear un directorio para almacenar los archivos de copia de seguridad de la base de datos primaria."
		},

		{
			"NEW_BACKUP_SET_INSTRUCTION_TIP", "El directorio también se puede mantener para futuras creaciones de bases de datos en espera."
		},

		{
			"EXISTING_BACKUP_SET_INSTRUCTION", "Especifique un directorio en el host primario o en espera que contenga los archivos de copia de seguridad mantenidos de una creación de base de datos en espera anterior."
		},

		{
			"DATABASE_FILE_LOCATIONS_HEADER", "Ubicaciones de Archivos de Base de Datos en Espera"
		},

		{
			"WARNING_TITLE_TEXT", "Agregar Base de Datos en Espera: Advertencia"
		},

		{
			"DEST_FILE_OVER_WRITE_SOURCE", "Los siguientes archivos sobrescribirían los archivos de la base de datos primaria: "
		},

		{
			"OVERVIEW_NEW_BS", "La base de datos en espera {0} se creará y agregará a la configuración de Data Guard."
		},

		{
			"GLOBAL_DB_NAME_PROMPT", "Nombre de la Base de Datos"
		},

		{
			"REVIEW_SOURCE_HEADER", "Base de Datos Primaria"
		},

		{
			"REVIEW_DESTINATION_HEADER", "Base de Datos en Espera"
		},

		{
			"DATABASE_FILES_HEADER", "Ubicaciones de Archivos de Base de Datos en Espera"
		},

		{
			"DATABASE_FILES_HEADER_1", "Almacenamiento en Base de Datos en Espera"
		},
		{"SHARE_SOURCE_WORKING_DIR", "Compartir Directorio de Trabajo Primario"},

		{
			"NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION", "Data Guard agregará información de configuración de la base de datos en espera a los archivos de configuración de red (listener.ora y tnsnames.ora) en el directorio especificado en el host en espera."
		},
		{"DESTINATION_HOSTNAME_PROMPT", "Host en Espera"},

		{"SAVED_BS_LOCATION_PROMPT", "Directorio de Archivos de Copia de Seguridad"},
		{"BS_LOCATION_PROMPT", "Ubicación del Directorio de Archivos de Copia de Seguridad"},
		{"BS_LOCATION_ERR", "Se debe especificar un directorio de archivos de copia de seguridad."},
		{"EXISTING_BS_ERR", "Se debe especificar un directorio de archivos de copia de seguridad válido."},
		{"SOURCE_BACKUP_PROMPT", "Directorio de Archivos de Copia de Seguridad"},
		{"EXISTING_BACKUP_SET_LOCATION_HINT", "Este directorio contiene archivos de copia de seguridad guardados de una creación de base de datos en espera anterior."},

		{
			"BACKUP_SET_LOCATION_HEADER", "Acceso de Archivos de Copia de Seguridad del Host en Espera"
		},

		{"TRANSFER_FILE_OPTION", "Transferir archivos del directorio de archivos de copia de seguridad del host primario al directorio del host en espera"},
		{"SOURCE_BS_LOCATION_LABEL", "Directorio de Archivos de Copia de Seguridad de Host Primario"},
		{"DEST_BS_LOCATION_LABEL", "Nombre de Ruta de Acceso a Red del Host en Espera"},

		{
			"COMPRESS_BACKUP_FILES_HINT", "La compresión reduce el tamaño del archivo de copia de seguridad y el tiempo de transferencia, pero también puede ralentizar la copia de seguridad y la restauración de archivos de datos."
		},
		{"ASM_TARGET_NOT_EXIST_ERR", "Ya que la base de datos primaria utiliza Gestión Automática de Almacenamiento (ASM), Data Guard configurará automáticamente la base de datos en espera para que utilice ASM. Sin embargo, no se está gestionando ninguna instancia de ASM como destino de EM en el host en espera seleccionado. Para crear una base de datos en espera en el host seleccionado, se debe agregar una instancia de ASM como destino de EM."},
		{
			"SCHEDULE_INSTRUCTION", "Especifique un nombre, una descripción y una hora de inicio para el trabajo de copia de seguridad."
		},
		{"RETAIN_WORKING_DIRECTORY", "Mantener Directorio de Copias de Seguridad"},
		{"SOURCE_NAME", "Nombre de la Base de Datos Primaria"},
		{"NEW_NAME", "Nombre de la Base de Datos en Espera"},
		{"SOURCE_MEMBER", "Miembro de la Base de Datos Primaria"},
		{"DEST_MEMBER", "Miembro de la Base de Datos en Espera"},
		{"SOURCE_DIR_OBJ_PATH", "Ruta de Acceso de Directorio Primario"},
		{"DIR_OBJ_PATH", "Ruta de Acceso de Directorio en Espera"},
		{"SOURCE_DIR_OBJ_NAME", "Nombre del Directorio Primario"},
		{"DEST_DIR_OBJ_NAME", "Nombre del Directorio en Espera"},
		{"DATABASE_NOT_OPEN", "La base de datos destino no está abierta. Debe estar abierta para agregar una base de datos en espera."},
		{"COL_TO_LOCATION", "Ubicación en Espera"},
		{"COL_NAME", "Nombre"},
		{"COL_MEMBER", "Miembro"},
		{"VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION", "La base de datos primaria contiene los archivos redo log y archivos de control siguientes."},
		{"SAME_DIR_PROMPT", "Incluir todos los archivos en el mismo directorio"},
		{"CUSTOM_PROMPT", "Incluir archivos en diferentes directorios"},
		{"DESTINATION_DBNAME_INSTRUCTION_PHYS", "Proporcione un nombre de instancia para la nueva base de datos en espera."},
		{"DG_COMPRESS_FILES", "Comprimir Archivos de Copia de Seguridad"},
		{"ASM_STANDBY", "Ya que la base de datos primaria utiliza Gestión Automática de Almacenamiento (ASM), Data Guard configurará automáticamente la base de datos en espera para que utilice ASM. Se necesitará una instancia de ASM detectada en el host en espera que seleccione a continuación. Se le pedirá que se conecte a la instancia de ASM si es necesario."},
		{"ASM_STANDBY_TIP", "Si no se está ejecutando ninguna instancia de ASM en el host en espera especificado, se debe crear y detectar para continuar con la creación de la base de datos en espera."},
		{"STORAGE_TIP", "Seleccione si los archivos de base de datos se incluirán en un sistema de archivos convencional o en dispositivos raw."}
	};
}
