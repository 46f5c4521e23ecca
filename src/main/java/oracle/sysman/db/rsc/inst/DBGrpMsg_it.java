/*
 * Provides Italian translations of the DBGrpMsg labels as a static key/value table for Java's
 * resource bundle lookup. getBundle selects it for Italian locales, and getContents hands the
 * table to ListResourceBundle. The superclass indexes the table by key on first use, and getString
 * then returns the matching Italian text.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

//this is the Italian locale

public class DBGrpMsg_it extends ListResourceBundle
{
    /**
     * Needs no per-call work, because the array is built once at class initialization and the
     * superclass caches its lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are case-sensitive and must match exactly what callers pass to getString. An unknown
     * key that no parent bundle defines ends in MissingResourceException.
     */
    final static Object contents[][] =
    {
	{"MAIN_HEADER", "Gruppo di database: {0}"},
	{"PCT_BOTTLENECK_HEADER", "Primi 5 database per tempo di attesa (%)"},
	{"ALERT_HISTORY_HEADER", "Primi 5 database per cronologia alert"},
	{"SHORT_PCT_BOTTLENECK_HEADER", "Tempo di attesa (%)"},
	{"SHORT_ALERT_HISTORY_HEADER", "Cronologia alert"},
	{"DETAIL_HEADER", "Database"},
	{"PERF_SUBTAB", "Home"},
	{"MAINTENANCE_SUBTAB", "Gestione"},
	{"HOURS_2", "Ultime 2 ore"},
	{"HOURS_24", "Ultime 24 ore"},
	{"DAYS_7",   "Ultimi 7 giorni"},
	{"NAME", "Nome"},
	{"STATUS", "Disponibilità"},
	{"ALERTS", "Alert"},
	{"RECOMM", "Suggerimento di configurazione"},
	{"POLICY_VIOLATIONS", "Violazioni dei criteri"},
	{"BOTTLENECK_CHART_DESC", "Questo grafico mostra i database con la maggiore variazione in tempo di attesa (%) rilevata in questo periodo di tempo."},
	{"ALERT_HIST", "Cronologia alert"},
	{"NO_DATA_LEGEND","Nessun dato"},
	{"STORAGE_ISSUES", "Problemi di memorizzazione"},
	{"PROBLEM_TBSP", "Tablespace con problemi"},
	{"ARCHIVE_AREA", "Area di archiviazione: % utilizzata"},
	{"DUMP_AREA", "Area di dump: % utilizzata"},
	{"SQL_ISSUES", "Problemi SQL"},
	{"PROBLEM_SQL", "Report prime istruzioni SQL"},
	{"CONF_RECOM", "Suggerimento di configurazione"},
	{"RULE", "Regola"},
	{"DETECTED", "Rilevato"},
	{"HARD_SOFT_CONFIG", "Riepilogo delle distribuzioni"},
	{"SOFT_MAINTENANCE", "Gestione software"},
	{"PATCH", "Patch"},
	{"SEARCH", "Cerca"},
	{"COMPARE_HOSTS", "Confronta host"},
	{"COMPARE_DATABASES", "Confronta database"},
	{"FOUND_ON", "trovato su"},
	{"ERROR", "Errore"},
	{"NO_RULE_FOUND", "Nessuna regola trovata"},
	{"CONFIG_TYPES", "Tipi di configurazione"},
	{"VIEW", "Visualizza"},
	{"GO", "Vai"},
	{"NO_DATA", "Nessun dato trovato"},
	{"DB_SOFTWARE", "Software del database"},
	{"MESSAGE", "Messaggio"},
	{"DATABASES", "Database"},
	{"VALUE", "Valore"},
	{"ADVICE", "Suggerimento"}

    };
}
