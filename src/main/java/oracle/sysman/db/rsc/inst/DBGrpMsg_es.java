/*
 * Supplies the Spanish text for the DBGrpMsg messages as key/value pairs. ResourceBundle.getBundle
 * picks this class by its _es suffix when the requested locale's language is Spanish.
 * ListResourceBundle then calls getContents and caches the pairs in a map that getString and
 * getObject read from.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

//This is the Spanish locale

public class DBGrpMsg_es extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this the first time a key is requested and builds its lookup map
     * from these rows. Later changes to the array therefore do not alter lookups that are already
     * cached.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, value}. A key missing here falls back to the parent bundle, if one exists.
     * A null key or value makes loading fail with NullPointerException.
     */
    final static Object contents[][] =
    {
	{"MAIN_HEADER", "Grupo de Bases de Datos: {0}"},
	{"PCT_BOTTLENECK_HEADER", "5 Bases de Datos Principales por Tiempo de Espera (%)"},
	{"ALERT_HISTORY_HEADER", "5 Bases de Datos Principales por Historial de Alertas"},
	{"SHORT_PCT_BOTTLENECK_HEADER", "Tiempo de Espera (%)"},
	{"SHORT_ALERT_HISTORY_HEADER", "Historial de Alertas"},
	{"DETAIL_HEADER", "Bases de Datos"},
	{"PERF_SUBTAB", "Inicio"},
	{"MAINTENANCE_SUBTAB", "Mantenimiento"},
	{"HOURS_2", "Últimas 2 Horas"},
	{"HOURS_24", "Últimas 24 Horas"},
	{"DAYS_7",   "Últimos 7 Días"},
	{"NAME", "Nombre"},
	{"STATUS", "Disponibilidad"},
	{"ALERTS", "Alertas"},
	{"RECOMM", "Consejo de Configuración"},
	{"POLICY_VIOLATIONS", "Violaciones de Política"},
	{"BOTTLENECK_CHART_DESC", "Este diagrama muestra las bases de datos con la mayoría de los cambios en el tiempo de espera (%) en este período de tiempo."},
	{"ALERT_HIST", "Historial de Alertas"},
	{"NO_DATA_LEGEND","No hay datos"},
	{"STORAGE_ISSUES", "Problemas de Almacenamiento"},
	{"PROBLEM_TBSP", "Tablespaces Problemáticos"},
	{"ARCHIVE_AREA", "Área de Archivado: Porcentaje Usado"},
	{"DUMP_AREA", "Área de Volcado: Porcentaje Usado"},
	{"SQL_ISSUES", "Problemas de SQL"},
	{"PROBLEM_SQL", "Informe de SQL Principal"},
	{"CONF_RECOM", "Consejo de Configuración"},
	{"RULE", "Regla"},
	{"DETECTED", "Detectado"},
	{"HARD_SOFT_CONFIG", "Resumen de Despliegues"},
	{"SOFT_MAINTENANCE", "Mantenimiento de Software"},
	{"PATCH", "Parche"},
	{"SEARCH", "Buscar"},
	{"COMPARE_HOSTS", "Comparar Hosts"},
	{"COMPARE_DATABASES", "Comparar Bases de Datos"},
	{"FOUND_ON", "encontrado en"},
	{"ERROR", "Error"},
	{"NO_RULE_FOUND", "No se ha encontrado ninguna regla"},
	{"CONFIG_TYPES", "Tipos de Configuración"},
	{"VIEW", "Ver"},
	{"GO", "Ir"},
	{"NO_DATA", "No se han encontrado datos"},
	{"DB_SOFTWARE", "Software de Base de Datos"},
	{"MESSAGE", "Mensaje"},
	{"DATABASES", "Bases de Datos"},
	{"VALUE", "Valor"},
	{"ADVICE", "Consejo"}

    };
}
