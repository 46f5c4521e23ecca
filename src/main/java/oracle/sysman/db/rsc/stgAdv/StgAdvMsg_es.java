/*
 * Supplies the Spanish texts for the storage advisor pages as a ListResourceBundle.
 * ResourceBundle.getBundle chooses this class for Spanish locales because of its _es suffix and
 * builds a key lookup from the table that getContents returns. It uses the same keys, in the same
 * mixed styles, as the German table, so a page that asks for a key gets the Spanish wording in
 * place of the German one. A key missing here falls back to the parent bundle of the same base
 * name, and a key found in no bundle raises MissingResourceException.
 */
package oracle.sysman.db.rsc.stgAdv;

import java.util.ListResourceBundle;

/**
 * <b>PUBLIC</b>. StgAdvMsg_es is a subclass for Spanish Language support. <b>Content inside this file must be consistent with
 * StgAdvMsg.java</b>
 */
public class StgAdvMsg_es extends ListResourceBundle {
	/**
	 * <b>PUBLIC</b>. Returns with the translated strings.
	 * @return Object[][] with the translated strings for Spanish Language
	 */
	public Object[][] getContents() {
		// Returns the static table directly. ListResourceBundle turns it into a map on the first
		// lookup, where each key must be a String and each value non-null, and a repeated key
		// would keep only its later value. Placeholders are filled by index. For example,
		// formatting P_WASTED_SPACE with java.text.MessageFormat and the arguments (25, 100, 400)
		// gives "100 MB de espacio por debajo del límite superior no está utilizado (25% de 400
		// MB).". Values that end in a space, such as CANNOT_GRANT_PRIVS, keep that space when
		// returned.
		return contents;
	}

	/**
	 * <b>PUBLIC</b>. Object[][] containing the corresponding key/string pairs in the Spanish Language.
	 */
	static final Object[][] contents = {

			{ "P_ROW_CHAIN", "{1} filas están encadenadas/migradas ({0}% de {2})." }, { "P_WASTED_SPACE", "{1} MB de espacio por debajo del límite superior no está utilizado ({0}% de {2} MB)." }, { "R_SHRINK", "Asesor de Segmentos" }, { "R_REORG_SEGMENT", "Reorganizar" }, { "R_OR", "o" }, { "PROBCOL_TABLESPACE", "Tablespace" },
			{ "PROBCOL_SCHEMA", "Esquema" }, { "PROBCOL_OBJECT", "Nombre del Objeto" }, { "PROBCOL_OBJECT_TYPE", "Tipo de Objeto" }, { "PROBCOL_TOTAL_SPACE", "Espacio por Debajo del Límite Superior (MB)" }, { "PROBCOL_ALLOCATED_SPACE", "Espacio Asignado (MB)" }, { "PROBCOL_USED_SPACE", "Espacio Usado (MB)" },
			{ "PROBCOL_WASTED_SPACE", "Espacio no Usado por Debajo del Límite Superior (MB)" }, { "PROBCOL_WASTED_SPACE_PERCENTAGE", "Espacio no Usado por Debajo de Límite Superior (%)" }, { "PROBCOL_RECLAIMABLE_SPACE", "Espacio Reclamable (MB)" }, { "PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE", "Espacio Reclamable (%)" }, { "PROBCOL_TOTAL_ROWS", "Total de Filas" },
			{ "PROBCOL_ROW_CHAINING", "Encadenamiento de Filas (%)" }, { "PROBCOL_RECOMMENDATION", "Recomendación" }, { "PROBCOL_TIMESTAMP", "Detectado" }, { "PROBLEMS_HDR", "Problemas" }, { "TABLESPACE_HDR", "Espacio No Usado por Tablespace" }, { "TABLESPACE_RECLAIMABLE_HDR", "Espacio Reclamable por Tablespace" },
			{ "ALL_FINDINGS_HDR", "Todas las Conclusiones por Objeto" }, { "CONFIG_HDR", "Configuración" }, { "WASTED_SPACE_HDR", "Umbral de Espacio No Usado" }, { "RECLAIMABLE_SPACE_HDR", "Umbral de Espacio Reclamable" }, { "WASTED_SPACE_ENABLED", "Comprobar" }, { "ROWCHAIN_HDR", "Umbral de Encadenamiento de Filas" },
			{ "ROWCHAIN_ENABLED", "Comprobar" }, { "NUM_TABLESPACES", "Número de Tablespaces Comprobados" }, { "CONFIGURE", "Configurar" }, { "ENABLED", "Activado" }, { "DISABLED", "Desactivado" }, { "NO_PROBLEMS", "No se ha detectado ningún problema" }, { "HWM_NOTATION", "HWM = Límite Superior" }, { "SHRINK_MULTIPLE", "Asesor de Segmentos" }, { "REORG_MULTIPLE", "Reorganizar" },
			{ "MULTIPLE_INSTR_PRE10G", "Al hacer clic en el botón Reorganizar podrá iniciar el Asistente de Reorganización de Objetos con todos los objetos de problemas aplicables." },
			{ "MULTIPLE_INSTR", "Al hacer clic en el botón Reorganizar o Asesor de Segmentos podrá iniciar el Asistente de Reorganización de Objetos o el Asesor de Segmentos con todos los objetos de problemas aplicables." },
			{ "MULTIPLE_INSTR_TBSP_PRE10G", "Al hacer clic en el botón Reorganizar podrá iniciar el Asistente de Reorganización para el tablespace. " }, { "MULTIPLE_INSTR_TBSP", "Al hacer clic en el botón Reorganizar o Asesor de Segmentos podrá iniciar el Asistente de Reorganización o el Asesor de Segmentos para el tablespace. " }, { "PERF_CONFIG_INSTR", "Estos problemas de almacenamiento no deben afectar a la disponibilidad de los objetos de base de datos, pero pueden tener un efecto negativo en el rendimiento. Seleccione los problemas que se deben detectar y los tablespaces o esquemas en los que se buscarán." },
			{ "NO_OBJECTS", "No se comprobará ningún objeto" }, { "DETECT_HDR", "Problemas a Detectar" }, { "CONFIGURE_CHECKS_TIP", "Para detectar problemas, active al menos una opción. Si no activa ninguna opción, no se realizará ninguna comprobación." }, { "WASTED_SPACE_CHECK", "Espacio No Usado Excesivo" },
			{ "WASTED_SPACE_TIP", "Detecta los segmentos de la tabla con más espacio no utilizado que el porcentaje y el tamaño especificados por debajo del límite superior." }, { "RECLAIMABLE_SPACE_CHECK", "Espacio Reclamable Excesivo" }, { "RECLAIMABLE_SPACE_TIP", "Detecta los segmentos de la tabla con más espacio reclamable que el porcentaje y el tamaño especificados." },
			{ "wasteMin", "Espacio No Usado por Debajo de Límite Superior (%)" }, { "reclaimMin", "Espacio Reclamable (%)" }, { "ROW_CHAIN_CHECK", "Encadenamiento de Filas Excesivo" }, { "ROW_CHAIN_TIP", "Detecta los segmentos de la tabla con más encadenamiento de filas que el porcentaje especificado." },
			{ "rowChainMin", "Encadenamiento de Filas (%)" }, { "OBJECTS_TO_CHECK", "Objetos a Comprobar" }, { "OBJECTS_TIP", "Los problemas seleccionados anteriormente se buscarán en todos los segmentos aplicables dentro de los tablespaces especificados." }, { "OBJECT_TYPE", "Tipo de Objeto" },
			{ "TABLESPACES", "Tablespaces" }, { "SCHEMAS", "Esquemas" }, { "PERF_HEADER", "Configurar" }, { "PROBLEMS_TO_DETECT", "Problemas a Detectar" }, { "SELECT_REMOVE", "Seleccionar para Eliminación" }, { "minSegSize", "Espacio No Usado (MB)" }, { "minReclaimSize", "Espacio Reclamable (MB)" }, { "ADD_TS_HEADER", "Configurar: Agregar Tablespaces" },
			{ "SEARCH", "Buscar" }, { "AVAIL_TS", "Resultado" }, { "TABLESPACE", "Tablespace" }, { "GRANT_PRIVS_HEADER", "Otorgar Privilegios" },
			{ "GRANT_PRIVS_INSTR", "Introduzca credenciales para un usuario con privilegios suficientes para otorgar el privilegio ANALYZE ANY a la cuenta de usuario de control ({0}). Las credenciales introducidas a continuación se utilizarán sólo para la operación Otorgar Privilegios." }, { "GRANT_CONFIRM", "Se han otorgado privilegios a la cuenta de usuario de control. Haga clic en Aceptar para aplicar los cambios de configuración." }, { "CANNOT_GRANT_PRIVS", "Fallo al otorgar privilegios. " }, { "NO_PRIVS", "El usuario de control no tiene privilegios suficientes para realizar la comprobación de espacio no utilizado excesivo. El usuario de control es la cuenta de usuario de base de datos utilizada por Enterprise Manager para conectar a la base de datos y controlar su rendimiento. " },
			{ "NO_PRIVS_RECLAIMABLE", "El usuario de control no tiene privilegios suficientes para realizar la comprobación de espacio reclamable excesivo. El usuario de control es la cuenta de usuario de base de datos utilizada por Enterprise Manager para conectar a la base de datos y controlar su rendimiento. " }, { "NO_PRIV_INSTR", "Haga clic en la opción de configuración de usuario de control para otorgar el privilegio ANALYZE ANY al usuario de control. Se le pedirá que introduzca credenciales para un usuario con suficientes privilegios para configurar la cuenta de usuario de control." }, { "CONFIGURE_USER", "Configurar Usuario de Control" },
			{ "UNKNOWN", "Desconocido. Agente inaccesible." }, { "BAD_PCT_VALUE", "El valor debe estar entre 0 y 100." }, { "CANT_SET_VALUES", "No se han podido definir los nuevos valores de configuración" }, { "AGENT", "Agente" }, { "CANT_GET_VALUES", "No se pueden obtener los datos de configuración" }, { "ERROR", "Error" },
			{ "CONFIRMATION", "Confirmación" }, { "CONFIRM_OK", "La configuración de conclusiones de fragmentación se ha actualizado correctamente." }, { "CONFIRM_OK_DISABLED", "La configuración de conclusiones de fragmentación se ha actualizado correctamente. Se han desactivado las comprobaciones." }, { "CONFIRM_OK_NO_TS", "La configuración de conclusiones de fragmentación se ha actualizado correctamente. Se han desactivado las comprobaciones ya que no se ha seleccionado ningún tablespace." }, { "NO_REC_OBJECTS", "No se ha seleccionado ningún objeto problemático para la operación." },
			{ "NO_SHRINK_OBJECTS", "El Asesor de Segmentos no puede elegir los objetos seleccionados." }, { "NO_COMPARATOR", "Error al ordenar la columna {0}. No se ha definido ningún comparador." }, { "GT_ZERO", "El valor debe ser mayor o igual que 0" },

	};
}
