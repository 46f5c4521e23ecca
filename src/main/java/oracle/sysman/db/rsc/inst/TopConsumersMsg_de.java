/*
 * German display texts for a top-consumers screen. It covers labels for service, module, action
 * and client columns, delta and cumulative time and I/O headings, and the actions that enable or
 * disable SQL trace and statistics aggregation. It also holds the success, failure and
 * already-done messages for those actions, and help texts for the add/delete lists. The class
 * holds no state beyond one static key/text table, which is built at class initialisation. Java's
 * resource bundle lookup reaches the table by calling getContents, and the inherited
 * ListResourceBundle code turns the rows into a key-to-text map.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly instead of the base TopConsumersMsg class.
 * ResourceBundle.getBundle links parents by bundle name, not by Java inheritance, so when this
 * bundle is loaded for a German locale, TopConsumersMsg becomes its parent. A key present here
 * overrides the parent's text, and a key missing here silently resolves to the parent's text.
 * Renaming a key in one bundle but not the other therefore shows non-German text for German users
 * instead of raising MissingResourceException.
 */
public class TopConsumersMsg_de extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this lazily, on the first key lookup or key enumeration, not when
     * the bundle object is created. It copies the returned rows into an internal hash map once, so
     * later lookups never call it again. Each row must be a two-element pair of a String key and a
     * non-null value. A null key or null value makes that first load throw NullPointerException,
     * which then surfaces from the lookup that triggered it.
     */
    public Object[][] getContents()
    {
        // Hands back the one static table rather than building a new array per call, so every
        // instance of this bundle class reads the same rows. Because the framework loads the rows
        // only once per bundle instance, what matters is the table's content at that first lookup.
        return contents;
    }

    /**
     * Each row pairs a locale-neutral key with its German text, and row order has no effect
     * because lookups go through a hash map. Numbered placeholders follow java.text.MessageFormat
     * syntax, and formatting code must supply the matching arguments. For example,
     * SESSION_FAILED_TO_ENABLE_SQL_TRACE takes two values, and arguments 12 and 345 yield "SQL
     * Trace für Session (12,345) konnte nicht aktiviert werden." VIEW_SQL_TRACE_INST_SMA takes
     * three (service, module, action), and MODULE_MISSING takes one row number. The
     * VIEW_SQL_TRACE_INST entries end in a newline so that text appended after them starts on its
     * own line. The literals contain umlauts and ß, so the file must be compiled with its actual
     * source encoding.
     */
    static final Object contents[][] = {
            { "SERVICE", "Service" },
            { "MODULE", "Modul" },
            { "ACTION", "Aktion" },
            { "CLIENT_ID", "Client-ID" },
            { "ELAPSED_TIME_DELTA", "Delta Abgelaufene Zeit (Sekunden)" },
            { "CPU_TIME_DELTA", "Delta CPU-Zeit (Sekunden)" },
            { "PHYSICAL_IO_DELTA", "Delta Physische I/O-Blöcke (Blöcke)" },
            { "ELAPSED_TIME_CUMUL", "Kumulative abgelaufene Zeit (Sekunden)" },
            { "CPU_TIME_CUMUL", "Kumulative CPU-Zeit (Sekunden)" },
            { "PHYSICAL_IO_CUMUL", "Kumulative Physische I/O (Blöcke)" },
            { "ENABLE_SQL_TRACE", "SQL Trace aktivieren" },
            { "DISABLE_SQL_TRACE", "SQL Trace deaktivieren" },
            { "ENABLE_STAT_AGGR", "Aggregation aktivieren" },
            { "DISABLE_STAT_AGGR", "Aggregation deaktivieren" },
            { "VIEW_SQL_TRACE_FILE", "SQL Trace-Datei anzeigen" },
            { "SQL_TRACE_ADMIN", "SQL Trace aktivieren/deaktivieren" },
            { "STAT_AGGR_ADMIN", "Aggregation aktivieren/deaktivieren" },
            { "SESSION_FAILED_TO_ENABLE_SQL_TRACE", "SQL Trace für Session ({0},{1}) konnte nicht aktiviert werden." },
            { "SESSION_FAILED_TO_DISABLE_SQL_TRACE", "SQL Trace für Session ({0},{1}) konnte nicht deaktiviert werden." },
            { "FAILED_TO_ENABLE_SQL_TRACE", "SQL Trace konnte nicht aktiviert werden." },
            { "FAILED_TO_DISABLE_SQL_TRACE", "SQL Trace konnte nicht deaktiviert werden." },
            { "FAILED_TO_ENABLE_STAT_AGGR", "Statistik-Aggregation konnte nicht aktiviert werden." },
            { "FAILED_TO_DISABLE_STAT_AGGR", "Statistik-Aggregation konnte nicht deaktiviert werden." },
            { "SQL_TRACE_ENABLED", "SQL Trace aktiviert" },
            { "ENABLE_SQL_TRACE_INST", "Aktivieren Sie SQL Trace über alle Datenbank-Instances hinweg, oder geben Sie eine Instance an, für die das SQL Tracing aktiviert werden soll." },
            { "DISABLE_SQL_TRACE_INST", "Deaktivieren Sie SQL Trace über alle Datenbank-Instances hinweg, oder geben Sie eine Instance an, für die das SQL Tracing aktiviert werden soll. Wenn das Tracing auf allen Instances aktiviert war, muss es für alle Instances deaktiviert werden. Wenn das Tracing für bestimmte Instances aktiviert war, muss es separat für jede Instance deaktiviert werden." },
            { "SWITCH_CONSUMER_GROUP", "Consumer-Gruppe wechseln" },
            { "ACTIONS", "Aktionen" },
            { "SERVICE_DETAILS", "Service: {0}" },
            { "SM_DETAILS", "Modul: {0}" },
            { "SMA_DETAILS", "Aktion: {0}" },
            { "CLIENT_DETAILS", "Client: {0}" },
            { "NAME", "Name" },
            { "DELTA_VAL", "Delta-Wert" },
            { "CUMUL_VAL", "Kumulativer Wert" },
            { "MODULE_BREAKDOWN", "Module" },
            { "ACTION_BREAKDOWN", "Aktionen" },
            { "AGGR_ENABLED", "Aggregation aktiviert" },
            { "WAITS", "Waits" },
            { "BINDS", "Binds" },
            { "INSTANCE_NAME", "Instance" },
            { "MULTI_SEL_FOR_VIEW_SQL_TRACE", "Sie können nur eine SQL Trace-Datei gleichzeitig anzeigen. Wählen Sie ein einzelnes Element, und wiederholen Sie den Versuch." },
            { "VIEW_SQL_TRACE_INST_SERV", "Oracle stellt ein Tool namens Trace Analyzer bereit, das Trace-Daten für einen bestimmten Bezeichner erfasst und eine einzelne Ausgabedatei erzeugt. Der Befehl zur Generierung der Trace-Ausgabedatei für Service {0} ist:\n" },
            { "VIEW_SQL_TRACE_INST_SM", "Oracle stellt ein Tool namens Trace Analyzer bereit, das Trace-Daten für einen bestimmten Bezeichner erfasst und eine einzelne Ausgabedatei erzeugt. Der Befehl zur Generierung der Trace-Ausgabedatei für Service {0}, Modul {1} ist:\n" },
            { "VIEW_SQL_TRACE_INST_SMA", "Oracle stellt ein Tool namens Trace Analyzer bereit, das Trace-Daten für einen bestimmten Bezeichner erfasst und eine einzelne Ausgabedatei erzeugt. Der Befehl zur Generierung der Trace-Ausgabedatei für Service {0}, Modul {1}, Aktion {2} ist:\n" },
            { "VIEW_SQL_TRACE_INST_CLIENT", "Oracle stellt ein Tool namens Trace Analyzer bereit, das Trace-Daten für einen bestimmten Bezeichner erfasst und eine einzelne Ausgabedatei erzeugt. Der Befehl zur Generierung der Trace-Ausgabedatei für Client {0} ist:\n" },
            { "TKPROF_INST", "Die von Trace Analyzer erzeugte Ausgabedatei ist möglicherweise schwierig zu interpretieren. Sie können TKPROF verwenden, um die Daten zu formatieren. TKPROF stellt tabellarische Statistiken für jede SQL-Anweisung bereit. Mit TKPROF kann außerdem der Explain-Plan für jede Anweisung angezeigt werden." },
            { "SESSION_SUCCEED_TO_ENABLE_SQL_TRACE", "SQL Trace wurde erfolgreich für Session ({0},{1}) aktiviert." },
            { "SESSION_SUCCEED_TO_DISABLE_SQL_TRACE", "SQL Trace wurde erfolgreich für Session ({0},{1}) deaktiviert." },
            { "SUCCEED_TO_ENABLE_SQL_TRACE", "SQL Trace wurde erfolgreich für die ausgewählten Elemente aktiviert." },
            { "SUCCEED_TO_DISABLE_SQL_TRACE", "SQL Trace wurde erfolgreich für die ausgewählten Elemente deaktiviert." },
            { "SUCCEED_TO_ENABLE_STAT_AGGR", "Statistik-Aggregation wurde erfolgreich für die ausgewählten Elemente aktiviert." },
            { "SUCCEED_TO_DISABLE_STAT_AGGR", "Statistik-Aggregation wurde erfolgreich für die ausgewählten Elemente deaktiviert." },
            { "SUCCEED_TO_DISABLE_STAT_AGGR", "Statistik-Aggregation wurde erfolgreich für die ausgewählten Elemente deaktiviert." },
            { "SQL_TRACE_ENABLE_SM", "SQL Trace für Service/Module aktivieren" },
            { "SQL_TRACE_ADMIN_INST_SM", "Als Nächstes wird eine Liste der Services/Module angezeigt, die aktuell für SQL Trace aktiviert sind. Um SQL Trace für Services/Module zu aktivieren, die nicht in der Liste aufgeführt werden, klicken Sie auf die Schaltfläche Hinzufügen, um diese Services/Module am Ende der Liste hinzuzufügen. Um SQL Trace für Services/Module zu deaktivieren, die aktuell aktiviert sind, wählen Sie diese Services/Module und klicken auf die Schaltfläche Löschen." },
            { "MODULE_MISSING", "Modulname fehlt in Zeile {0}." },
            { "DUPLICATE_SM", "Zeile {0} hat denselben Namen wie eine vorherige Zeile." },
            { "SM", "Service/Modul" },
            { "SMA", "Service/Modul/Aktion" },
            { "CLIENT", "Client" },
            { "SQL_TRACE_ENABLE_SMA", "SQL Trace für Service/Modul/Aktionen aktivieren" },
            { "SQL_TRACE_ADMIN_INST_SMA", "Als Nächstes wird eine Liste der Services/Module/Aktionen angezeigt, die aktuell für SQL Trace aktiviert sind. Um SQL Trace für Services/Module/Aktionen zu aktivieren, die nicht in der Liste aufgeführt werden, klicken Sie auf die Schaltfläche Hinzufügen, um diese Services/Module/Aktionen am Ende der Liste hinzuzufügen. Um SQL Trace für Services/Module/Aktionen zu deaktivieren, die aktuell aktiviert sind, wählen Sie diese Services/Module/Aktionen und klicken auf die Schaltfläche Löschen." },
            { "ACTION_MISSING", "Modulname fehlt in Zeile {0}." },
            { "DUPLICATE_SMA", "Zeile {0} hat denselben Namen wie eine vorherige Zeile." },
            { "SQL_TRACE_ENABLE_CLIENT", "SQL Trace für Clients aktivieren" },
            { "SQL_TRACE_ADMIN_INST_CLIENT", "Als Nächstes wird eine Liste der Clients angezeigt, die aktuell für SQL Trace aktiviert sind. Um SQL Trace für einen Client zu aktivieren, der nicht in der Liste aufgeführt wird, klicken Sie auf die Schaltfläche Hinzufügen, um diesen Client am Ende der Liste hinzuzufügen. Um SQL Trace für einen Client zu deaktivieren, der aktuell aktiviert ist, wählen Sie diesen Client und klicken auf die Schaltfläche Löschen." },
            { "CLIENT_MISSING", "Client-ID fehlt in Zeile {0}." },
            { "DUPLICATE_CLIENT", "Zeile {0} hat denselben Namen wie eine vorherige Zeile." },
            { "STAT_AGGR_ENABLE_SM", "Statistik-Aggregation für Service/Module aktivieren" },
            { "STAT_AGGR_ADMIN_INST_SM", "Als Nächstes wird eine Liste der Services/Module angezeigt, die aktuell für die Statistik-Aggregation aktiviert sind. Um die Statistik-Aggregation für Services/Module zu aktivieren, die nicht in der Liste aufgeführt werden, klicken Sie auf die Schaltfläche Hinzufügen, um diese Services/Module am Ende der Liste hinzuzufügen. Um die Statistik-Aggregation für Services/Module zu deaktivieren, die aktuell aktiviert sind, wählen Sie diese Services/Module und klicken auf die Schaltfläche Löschen." },
            { "STAT_AGGR_ENABLE_SMA", "Statistik-Aggregation für Service/Module/Aktionen aktivieren" },
            { "STAT_AGGR_ADMIN_INST_SMA", "Als Nächstes wird eine Liste der Services/Module/Aktionen angezeigt, die aktuell für die Statistik-Aggregation aktiviert sind. Um die Statistik-Aggregation für Services/Module/Aktionen zu aktivieren, die nicht in der Liste aufgeführt werden, klicken Sie auf die Schaltfläche Hinzufügen, um diese Services/Module/Aktionen am Ende der Liste hinzuzufügen. Um die Statistik-Aggregation für Services/Module/Aktionen zu deaktivieren, die aktuell aktiviert sind, wählen Sie diese Services/Module/Aktionen und klicken auf die Schaltfläche Löschen." },
            { "STAT_AGGR_ENABLE_CLIENT", "Statistik-Aggregation für Clients aktivieren" },
            { "STAT_AGGR_ADMIN_INST_CLIENT", "Als Nächstes wird eine Liste der Clients angezeigt, die aktuell für die Statistik-Aggregation aktiviert sind. Um die Statistik-Aggregation für einen Client zu aktivieren, der nicht in der Liste aufgeführt wird, klicken Sie auf die Schaltfläche Hinzufügen, um diesen Client am Ende der Liste hinzuzufügen. Um die Statistik-Aggregation für einen Client zu deaktivieren, der aktuell aktiviert ist, wählen Sie diesen Client und klicken auf die Schaltfläche Löschen." },
            { "ACT_PCT_5_MIN", "Aktivität (% während der letzten 5 Minuten)" },
            { "ACTIVE_SMA", "Aktive Aktionen" },
            { "ENABLED_SMA", "Aktionen, bei denen Aggregation aktiviert ist" },
            { "ACTIVE_SM", "Aktive Module" },
            { "ENABLED_SM", "Module, bei denen Aggregation aktiviert ist" },
            { "ACTIVE_SERVICE", "Aktive Services" },
            { "ENABLED_SERVICE", "Services, bei denen Aggregation aktiviert ist" },
            { "ACTIVE_CLIENT", "Aktive Clients" },
            { "ENABLED_CLIENT", "Clients, bei denen Aggregation aktiviert ist" },
            { "STAT_UNAVAILABLE_SERVICE", "Statistikdaten sind nicht verfügbar, weil die Statistik-Aggregation für den ausgewählten Service nicht aktiviert ist" },
            { "STAT_UNAVAILABLE_SM", "Statistikdaten sind nicht verfügbar, weil die Statistik-Aggregation für das ausgewählte Modul nicht aktiviert ist" },
            { "STAT_UNAVAILABLE_SMA", "Statistikdaten sind nicht verfügbar, weil die Statistik-Aggregation für die ausgewählte Aktion nicht aktiviert ist" },
            { "STAT_UNAVAILABLE_CLIENT", "Statistikdaten sind nicht verfügbar, weil die Statistik-Aggregation für den ausgewählten Client nicht aktiviert ist" },
            { "TOP_MODULES", "Top Module" },
            { "TOP_ACTIONS", "Top Aktionen" },
            { "TOP_MODULES_BY_SERVICE", "Top Module (nach Service)" },
            { "TOP_ACTIONS_BY_MODULE_BY_SERVICE", "Top Aktionen (nach Modul) (nach Service)" },
            { "ADD_MODULE", "Modul hinzufügen" },
            { "ADD_ACTION", "Aktion hinzufügen" },
            { "ADD_CLIENT", "Client hinzufügen" },
            { "ADD_ANOTHER_ROW", "Weitere Zeile hinzufügen" },
            { "ADD_MODULE_TEXT", "Wenn ein Modul zu der nachfolgenden Liste hinzugefügt wird, wird das Modul für die Aggregation aktiviert." },
            { "ADD_ACTION_TEXT", "Wenn eine Aktion zu der nachfolgenden Liste hinzugefügt wird, wird die Aktion für die Aggregation aktiviert." },
            { "ADD_CLIENT_TEXT", "Wenn ein Client zu der nachfolgenden Liste hinzugefügt wird, wird der Client für die Aggregation aktiviert." },
            { "UNNAMED", "Unbenannt" },
            { "ENABLED_MODULE", "Aktivierte Module" },
            { "ENABLED_ACTION", "Aktivierte Aktionen" },
            { "TRACE_WITH_WAIT", "Trace mit Wait-Information" },
            { "TRACE_WITH_BIND", "Trace mit Bind-Information" },
            { "NO_SELECTION", "Keine Auswahl." },
            { "NOP_ENABLE_SQL_TRACE", "SQL Trace wurde schon für die ausgewählten Elemente aktiviert." },
            { "NOP_DISABLE_SQL_TRACE", "SQL Trace wurde schon für die ausgewählten Elemente deaktiviert." },
            { "NOP_ENABLE_STAT_AGGR", "Statistik-Aggregation wurde schon für die ausgewählten Elemente aktiviert." },
            { "NOP_DISABLE_STAT_AGGR", "Statistik-Aggregation wurde schon für die ausgewählten Elemente deaktiviert." },
            { "RAC_TOP_CONSUMERS", "Top Consumer der Cluster-Datenbank" },
            { "ACTIVE_MODULE", "Aktive Module" },
            { "ACTIVE_ACTION", "Aktive Aktionen" },
            { "NO_SERVICES_FOUND", "Keine Services gefunden" },
            { "NO_MODULES_FOUND", "Keine Module gefunden" },
            { "NO_ACTIONS_FOUND", "Keine Aktionen gefunden" },
            { "NO_CLIENTS_FOUND", "Keine Clients gefunden" },
            { "RAC_RUNNING_INSTANCE_LIST_SERVICE", "Gestartete Instances, die diesen Service bedienen" },
            { "RAC_RUNNING_INSTANCE_LIST_MODULE", "Gestartete Instances, die dieses Modul bedienen" },
            { "SERVICE_ADMIN_LINKTEXT", "Cluster-verwaltete Datenbank-Services" }
    };
}
