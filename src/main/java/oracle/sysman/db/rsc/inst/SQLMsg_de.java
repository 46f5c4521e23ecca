/*
 * Supplies the German user-interface text for database SQL performance pages: response-time
 * baselines and collections, tuning task progress and results, recommendations, profiles and
 * outlines, and per-statement statistics. The class is a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle loads it for a German locale when the base name
 * oracle.sysman.db.rsc.inst.SQLMsg is requested. On the first lookup, ResourceBundle calls
 * getContents once and builds a key-to-text map from the returned pairs. Later lookups by key read
 * that map. Any placeholders in the text are left unfilled by this class.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, key
 * enumeration and fallback to a linked parent bundle all come from ResourceBundle. A key that has
 * no entry in this class is looked up in that parent bundle, if one is linked. If no bundle in the
 * chain holds the key, getString throws MissingResourceException. Keys are matched exactly,
 * character for character, so the keys here must match the calling code's spelling exactly,
 * including any odd spelling or spacing.
 */
public class SQLMsg_de extends ListResourceBundle{

	/**
	 * Returns the same static array on every call, not a copy. ListResourceBundle reads it once
	 * per bundle instance, when that instance is first queried, and copies the pairs into its own
	 * map. After that first read, changes to the array's elements no longer reach that instance.
	 * Each inner array must hold a String key at index 0 and a non-null value at index 1.
	 * ListResourceBundle rejects a null key or value with a NullPointerException while it builds
	 * its map.
	 */
	public Object[][] getContents() {
		return contents;
    }

    static final Object[][] contents = {
               {"TYPE", "Typ"}, 
               {"STATUS", "Status"},

               {"BASELINE_PAGE_TITLE", 
                "SQL-Antwortzeit Letzte Collection"},
               {"HIST_PAGE_TITLE",
                "Collections anzeigen, die Schwellenwert \u00fcberschreiten"},

               {"VIEW_BASELINE", 
                "SQL-Antwortzeit Letzte Collection"},
               {"VIEW_HISTORY",
                "Collections anzeigen, die Schwellenwert \u00fcberschreiten"},

               {"BASELINE_STATEMENTS",
                "Als N\u00e4chstes werden die SQL-Anweisungen und die SQL-Antwortzeit der letzten Collection angezeigt."
               },
               {"HISTORY_STATEMENTS",
                "In der Dropdown-Liste Collection anzeigen werden die SQL-Antwortzeiten der letzten 25 Collections " +
                "angezeigt, die den Standard-Warnungsschwellenwert \u00fcberschritten haben, der f\u00fcnf Mal dem " + 
                "Baseline-Wert entspricht. W\u00e4hlen Sie die Zeit zur Anzeige der entsprechenden Collection."
               },
               {"NO_HISTORY_STATEMENTS", 
                 "Keine Collection \u00fcberschreitet den Standard-Warnschwellenwert von " + 
                 "f\u00fcnf mal der Baseline."},

               {"RESET_BASELINE", "Baseline zur\u00fccksetzen"},

               {"NO_BASELINE", "(Keine Anweisungen)"},

               {"BASELINE_SUCCESS", "Erfolgreich"},
               {"BASELINE_RESET_OK", "Baseline erfolgreich zur\u00fcckgesetzt"},
               {"SQL_DELETED_OK", "Die SQL-Anweisung wurde erfolgreich aus der Baseline gel\u00f6scht."},
               {"BASELINE_ERROR", "Fehler"},
               {"NO_SNAPSHOTS",
                "Mindestens 2 Statspack-Snapshots m\u00fcssen nach dem letzten Hochfahren der Instance " + 
                "vorgenommen werden, {0} gefunden."},

               {"EXECUTIONS_COL", "Baseline-Ausf\u00fchrungen"},
               {"ELAPSED_TIME_COL", "Abgelaufene Baseline-Zeit pro Ausf\u00fchrung (Mikrosekunden)"},
               {"SQL_ID_COL", "SQL ID"},
               {"HASH_VALUE_COL", "Hash-Wert"},
               {"ADDRESS_COL", "Adresse"},
               {"CURR_EXECUTIONS_COL", "Letzte Ausf\u00fchrungen"},
               {"CURR_EXECUTIONS_PER_COL", "Letzte Ausf\u00fchrungen (%)"},
               {"CURR_ELAPSED_TIME_COL", "Letzte abgelaufene Zeit pro Ausf\u00fchrung (Mikrosekunden)"},
               {"CURR_ELAPSED_TIME_PER_COL", "Letzte abgelaufene Zeit pro Ausf\u00fchrung (%)"},
               {"CAPTURED_EXECUTIONS_COL", "Ausf\u00fchrungen"},
               {"CAPTURED_EXECUTIONS_PER_COL", "Ausf\u00fchrungen (%)"},
               {"CAPTURED_ELAPSED_TIME_COL", "Abgelaufene Zeit pro Ausf\u00fchrung (Mikrosekunden)"},
               {"CAPTURED_ELAPSED_TIME_PER_COL", "Abgelaufene Zeit pro Ausf\u00fchrung (%)"},
               {"SQL_STMT_COL", "SQL-Anweisung"},

               {"RESP_BREAD_CRUMB", "SQL-Antwortzeit Letzte Collection"},
               {"RESP_HIST_BREAD_CRUMB", "Collections anzeigen, die Schwellenwert \u00fcberschreiten"},

               {"RESET_CONFIRM_MSG", "M\u00f6chten Sie die Baseline wirklich zur\u00fccksetzen?"},
               {"DELETE_CONFIRM_MSG",
                "M\u00f6chten Sie die folgende SQL-Anweisung wirklich aus der Baseline l\u00f6schen? Nachdem Sie diese " + 
                "SQL gel\u00f6scht haben, basieren die zuk\u00fcnftigen Berechnungen der SQL-Antwortzeit-Metrik auf der " + 
                "Baseline ohne diese SQL-Anweisung."},

               {"VIEW_COLLECTION", "Collection anzeigen"},
               {"CURR_ADJ_ELAPSED_TIME_COL", "Letzte angepasste abgelaufene Zeit (Mikrosekunden)"},
               {"CAPTURED_ADJ_ELAPSED_TIME_COL", "Angepasste abgelaufene Zeit (Mikrosekunden)"},
               {"COLLECTION", "Collection"},
               {"RELATIVE_SQL_RESPONSE_TIME", "Relative SQL-Antwortzeit (%)"},
               {"SQL_RESPONSE_TIME", "SQL-Antwortzeit (Sekunden)"},
               {"MEASURED_SQL_RESPONSE_TIME", "Gemessene SQL-Antwortzeit (Sekunden)"},
               {"DB_TIME", "DB-Zeit (Sekunden)"},
               {"CAPTURE_TIME", "Erfassungszeit"},
               {"DURATION", "Dauer (Sekunden)"},
               {"BASELINE", "Baseline"},
               {"COLLECTION_DETAILS", "Collection-Details"},
               {"USER_IO_WAIT_TIME", "Benutzer I/O-Wartezeit (Sekunden)"},
               {"APPLICATION_WAIT_TIME", "Anwendungs-Wartezeit (Sekunden)"},
               {"CLUSTER_WAIT_TIME", "Cluster-Wartezeit (Sekunden)"},
               {"CONCURRENCY_WAIT_TIME", "Wartezeit bei gleichzeitigem Zugriff (Sekunden)"},  
               {"LATEST_COLLECTION", "Letzte Collection"},
               {"EDIT_BASELINE_HDR", "Baseline f\u00fcr SQL-Antwortzeit bearbeiten"},
               {"NUMBER_OF_PLANS", "Anzahl von Ausf\u00fchrungspl\u00e4nen"},

               {"PROGRAM_NAME_LINE_NUM", "Programmname (Zeilennummer)"},  
               {"CURSOR_CACHE", "Cursor Cache"},
               {"STATISTICS_TAB_DESC", "Die hier aufgef\u00fchrten Statistiken beziehen sich auf alle untergeordneten Cursor dieser SQL-Anweisung."},
               {"DISK_READ_BUF_GETS", "Platten-Lesezugriffe und Puffer-Lesezugriffe"},
               {"BLOCKS", "Bl\u00f6cke"},
               {"BLOCKS_PER_EXEC", "Bl\u00f6cke pro Ausf\u00fchrung"},
               {"NUMBER_CHILD_CUROSR", "Anzahl von untergeordneten Cursorn"},
               {"SQL_TUNING_ADVISOR_LINKS_PG", "Links f\u00fcr SQL Tuning Advisor"},
               {"SQL_TUNING_ADVISOR_LINKS_DESC", "Mit SQL Tuning Advisor werden einzelne SQL-Anweisungen analysiert und werden Empfehlungen " +
                                                 "zur Verbesserung der Performance vorgenommen. SQL Tuning Advisor kann wie folgt gestartet werden." +
                                                 " Sie k\u00f6nnen auf eine der folgenden Quellen klicken. Dandach gelangen Sie zu einer Datenquelle, " +
                                                 "in der Sie SQL-Anweisungen mit SQL Tuning Advisor optimieren k\u00f6nnen."},
               {"PROCESSING_TITLE","Verarbeitung: SQL Tuning Advisor Task"},
               {"PROCESSING_BOLD_MSG", "Eine SQL Tuning Advisor Task wird weitergeleitet"},
               {"PROCESSING_MSG", "SQL Tuning Advisor Task wird weitergeleitet. Dies " +
                                   "kann etwas l\u00e4nger dauern. Klicken Sie auf Abbrechen, um zur vorherigen Seite zur\u00fcckzugehen. " +
                                   "Die SQL Tuning Advisor Task kann weiter ausgef\u00fchrt werden. Sie k\u00f6nnen " +
                                   "ihren Status \u00fcberpr\u00fcfen und die Empfehlungen aus der Seite Zentrales Advisory entnehmen."},
               {"PROCESSING_MSG_2", "Dies kann etwas l\u00e4nger dauern. Klicken Sie auf OK, um zur vorherigen " +
                                    "Seite zur\u00fcckzugehen, ohne die Task zu unterbrechen. Sie k\u00f6nnen ihren Status \u00fcberpr\u00fcfen und die Empfehlungen aus " +
                                    "dem Zentralen Advisory entnehmen. Klicken Sie auf Task abbrechen, um die Task sofort abzubrechen."},
               {"CREATE_STS_STEP", "Neues SQL Tuning Set erstellen"},
               {"CREATE_TASK_STEP", "Neue SQL Tuning Task wird erstellt"},
               {"EXECUTE_TASK_STEP", "Task wird ausgef\u00fchrt"},
               {"FETCH_TASK_DETAILS_STEP", "Task-Details werden abgerufen"},
               {"CANCEL_TASK","Task abbrechen"},
               
           	   {"IDX_SQL_PROFILE_PAGE_HEADER", "Empfehlung implementieren: Indizes und SQL-Profil erstellen"},
           	   {"IDX_DESCRIPTION", "Ein Job wird erstellt, um die folgenden neuen Indizes zu generieren."},
           	   {"IDX_PAGE_HEADER", "Empfehlung implementieren: Indizes erstellen"},
           	   {"IDX_JOB_NAME", "Job-Name"},
           	   {"IDX_COMMENT", "Kommentar"},
           	   {"IDX_SQL_ID", "SQL ID"},
           	   {"IDX_NEW_INDEXES", "Neue Indizes"},
           	   {"IDX_SQL_PROFILE_RECOMMENDATION", "SQL-Profil-Empfehlung"},
           	   {"IDX_SQL_PROFILE_INFO", "Ein empfohlenes SQL-Profil wird ebenfalls " +
           	   									"erstellt, um einen besseren Ausf\u00fchrungsplan zu erhalten."},
           	   {"IDX_IDX_NAME", "Indexname"},
           	   {"IDX_IDX_TYPE", "Indextyp"},
           	   {"IDX_TABLE_NAME", "Tabellenname"},
           	   {"IDX_IDX_COLUMNS", "Indexspalten"},
           	   
               {"STATISTICS_PAGE_HEADER", "Empfehlung implementieren: Statistiken erfassen"},
               {"STATISTICS_PAGE_DESCRIPTION", "Ein Job wird erstellt, um Statistiken " +
                                               "f\u00fcr die Tabellen und/oder Indizes zu erfassen."},
               {"SQL","SQL"},
               {"OBJECT_NAME","Objektname"},
               {"OBJECT_TYPE","Objekttyp"},
               {"OBJECT_LIST", "Objektliste"},
               
               {"OPT_PAGE_HEADER", "Ausf\u00fchrung von Advisor planen"},
               {"OPT_INSTRUCTION", "Geben Sie Startdatum und Startzeit f\u00fcr die Ausf\u00fchrung des Advisors ein. "+
           	                         "Gleichzeitig wird ein Datenbank-Job weitergeleitet. " +
           	                         "Sie k\u00f6nnen auch die Zeit f\u00fcr die Ausf\u00fchrung des Advisors begrenzen. " +
           	                         "Nachdem der angegebene Grenzwert erreicht ist, wird die Ausf\u00fchrung des Advisors " +
           	                         "unterbrochen und werden Teilergebnisse zur\u00fcckgegeben. Sie k\u00f6nnen den Status jeder " +
           	                         "Advisor-Ausf\u00fchrung \u00fcber das Zentrale Advisory \u00fcberpr\u00fcfen. "},
               {"OPT_NAME", "Name"},
               {"OPT_DESCRIPTION", "Beschreibung"},
               {"OPT_TUNING_SET_NAME", "Name von Tuning Set"}, 
               {"OPT_TUNING_SET_OWNER", "Eigent\u00fcmer von Tuning Set"},
               {"OPT_TUNING_SET_DESC", "Beschreibung von Tuning Set"},
               {"OPT_SQL_STMTS", "SQL-Anweisungen"},
               {"OPT_SCOPE", "Geltungsbereich"},
               {"OPT_LIMITED", "Begrenzt. Analyse ohne SQL-Profil-Empfehlung. Dauert etwa 1 Sekunde pro Anweisung."}, 
               {"OPT_COMPREHENSIVE", "Umfassend. Vollst\u00e4ndige Analyse einschlie\u00dflich SQL-Profil. Kann lange dauern."},
               {"OPT_TOTAL_TIME_LIMIT", "Grenzwert f\u00fcr Gesamtzeit (Minuten)"},
               {"OPT_SCHEDULE", "Ausf\u00fchrungsplan"},
               
               {"RST_PAGE_HEADER", "SQL Tuning-Ergebnisse:"},
               {"RST_REFRESH_DESC","Aus Ziel erfasst"},            
               {"RST_STATUS", "Status"},
               {"RST_STARTED", "Gestartet"},
               {"RST_TIME_LIMIT", "Zeitgrenze (Sekunden)"},
               {"RST_COMPLETED", "Abgeschlossen"},
               {"RST_RUNNING_TIME", "Ausf\u00fchrungszeit (Sekunden)"},
               {"RST_RECOMMENDATIONS", "Empfehlungen"},
               {"RST_NO_RECOMMENDATIONS_AVAILABLE", "Keine Empfehlungen"},
               {"RST_VIEW_RECOMMENDATIONS", "Empfehlungen anzeigen"},
               {"RST_TUNING_SET_NAME", "Name von Tuning Set"},  
               {"RST_TUNING_SET_OWNER", "Eigent\u00fcmer von Tuning Set"},
               {"RST_SQL_ID", "SQL ID"},
               {"RST_COL_OBJ_ID", "Objekt-ID"},
               {"RST_COL_SQL_TXT", "SQL-Text"},
               {"RST_COL_PARSING_SCHEMA", "Parsing-Schema"},
               {"RST_COL_SQL_ID", "SQL ID"},
               {"RST_COL_STATS", "Statistiken"},
               {"RST_COL_SQL_PROFILE", "SQL-Profil"},
               {"RST_COL_IDX", "Index"},
               {"RST_COL_IDX_SQL_PROFILE", "Index und SQL-Profil"},
               {"RST_COL_RESTRUCTURE_SQL", "SQL restrukturieren"},
               {"RST_COL_MISC", "Verschiedene"},
               {"RST_COL_ERROR", "Fehler"},
               
               {"OVERWRITE_SQL_PROFILE", "Diese SQL-Anweisung verf\u00fcgt \u00fcber ein " +
               													"bestehendes SQL-Profil. M\u00f6chten Sie das bestehende Profil" +
               													" l\u00f6schen und das neue SQL-Profil implementieren?"},
               {"ORIGINAL_EXPLAIN_PLAN", "Original-Explain-Plan"},
               {"ORIGINAL_EXPLAIN_PLAN_DESC", "Als N\u00e4chstes folgt der Original-Explain-Plan f\u00fcr die SQL-Anweisung, die " +
                                              "optimiert wird."},
               {"BENEFIT","Vorteil (%)"},          
               
               {"SRT_PAGE_HEADER", "Empfehlungen f\u00fcr SQL-ID:"},
               {"SRT_SQL_TEXT", "SQL-Text"},
               {"SRT_RECOMMENDATIONS", "Empfehlung ausw\u00e4hlen"},
               {"SRT_DESCRIPTION", "Nur eine Empfehlung sollte implementiert werden."},
               {"SRT_AO_EXPLAIN_PLAN", "Original-Explain-Plan angepasst"},
               {"SRT_NEW_EXPLAIN_PLAN", "Neuer Explain-Plan"},
               {"SRT_NEW_EXPLAIN_PLAN_WITH_SQLPROFILE_DESC", "Als N\u00e4chstes folgt der neue Explain-Plan f\u00fcr die SQL-Anweisung, " +
                                              														  "die optimiert wird. Die Kosten wurden von SQL Tuning"+ 
                                              														  " Advisor angepasst, um die Empfehlung zu ber\u00fccksichtigen."},
               {"SRT_NEW_EXPLAIN_PLAN_WITH_INDEX_DESC", "Als N\u00e4chstes folgt der neue Explain-Plan f\u00fcr die SQL-Anweisung, " +
                                              														  "die optimiert wird. Die Kosten wurden von SQL Tuning"+ 
                                              														  " Advisor entsprechend der Empfehlung angepasst."},
               {"SRT_NEW_EXPLAIN_PLAN_WITH_SQLPROFILE", "Neuer Explain-Plan mit SQL-Profil"},
               {"SRT_NEW_EXPLAIN_PLAN_WITH_INDEX_RECOMM", "Neuer Explain-Plan mit Index"},
               {"SRT_EXPLAIN_PLANS_TITLE", "Explain-Pl\u00e4ne: {0}, SQL-ID: {1}"},
               {"SRT_IMPLEMENT", "Implementieren"},
               {"SRT_COL_TYPE", "Typ"},
               {"SRT_COL_FINDINGS", "Ergebnisse"},
               {"SRT_COL_RATIONALE", "Begr\u00fcndung"},
               {"SRT_COL_FACTOR", "Verbesserungsfaktor"},
               {"SRT_COL_OLD_RES_TIME", "Alte Antwortzeit (Sekunden)"},
               {"SRT_COL_NEW_RES_TIME", "Gesch\u00e4tzte neue Antwortzeit (Sekunden)"},
               {"SRT_COL_TYPE_ID", "Typ-ID"},
               {"SRT_COL_NEW_EXPLAIN_PLAN", "Neuer Explain-Plan"},
    
               {"STS_HEADER","Sql Tuning Set Header"},
               {"STS_NAME_NOT_SET", "Interner Fehler: Der Name war nicht festgelegt"},
               {"STS_NOT_FOUND", "Sql Tuning Set, {0}, konnte nicht gefunden werden"},
               {"COL_SQL_TXT","SQL-Text"},
               {"COL_PARSING_SCHEMA", "Parsing-Schema"},
               
               {"TUNING_SQL_STMT_ERROR", "Bei der Optimierung der SQL-Anweisung ist ein Fehler aufgetreten:"},             
               {"FETCH_TASK_ERROR","Task-Informationen konnten nicht abgerufen werden "},
               {"STS_NOT_EXIST","SQL Tuning Set ist nicht vorhanden oder unvollst\u00e4ndig definiert"},
               {"TASK_NOT_EXIST","Task ist nicht vorhanden oder unvollst\u00e4ndig definiert"},  
               {"PARAM_MISSING","Ung\u00fcltiger URL: Parameter {0} nicht angegeben"},
               {"PARAM_MUST_BE_NUM","Ung\u00fcltiger URL: Parameter {0} muss numerisch sein"},
               {"NO_PICKED_TASK","Sie m\u00fcssen zuerst eine Task ausw\u00e4hlen"},
               {"CREATE_TASK_ERROR","Beim Erstellen der SQL Tuning Task ist ein Problem aufgetreten."},
               {"CREATE_STS_ERROR","Beim Erstellen eines SQL Tuning Sets ist ein Problem aufgetreten."},
               {"INVALID_START_DATE","Das Startdatum ist ung\u00fcltig"},
               {"NO_PICKED_STS","Sie m\u00fcssen zuerst ein SQL Tuning Set ausw\u00e4hlen"},
               {"IMPLEMENT_NOT_SUPPORTED", "Implementierung wird bei diesem Empfehlungstyp nicht unterst\u00fctzt"},
               {"CREATE_SQL_PROFILE_ERROR","Beim Erstellen des SQL-Profils ist ein Problem aufgetreten."},
               {"TASK_INCOMPLETED","Die Task wurde nicht abgeschlossen"},
               {"CREATE_INDEXES_ERROR","Beim Erstellen der Indizes ist ein Problem aufgetreten."},
               {"UNKNOWN_ERROR", "Ein Problem ist aufgetreten."},
               
               {"TASKNAME_ID_UNKNOWN", "Interner Fehler: Task-Name und -ID sind beide unbekannt."},
               {"NO_TASK_LOG_FOUND","Kein Task Log f\u00fcr Task mit ID {0} gefunden"},
               {"TASK_PARAM_NOT_FOUND", "Interner Fehler: {0} Task-Parameter nicht gefunden."},
               {" TASK_PARAM_INVALID","Interner Fehler: {0} Task-Parameter mit Wert {1} ist ung\u00fcltig."},
               {"INVALID_TUNED_OBJECT_TYPE", "Interner Fehler: Ung\u00fcltiger optimierter Objekttyp: {0}"},
               {"ADVISOR_OBJ_NOT_FOUND","Interner Fehler: Advisor-Objekt, {0}, nicht gefunden."},
               {"UNKNOWN_INTERNAL_ERROR","Interner Fehler: {0}."},
               {"TASKID_NOT_SPECIFIED", "Interner Fehler: taskId nicht angegeben"},
               {"TASKID_N_ADVIOSROBJECTID_NOT_SPECIFIED","Interner Fehler: taskId und advisorObjectId nicht " + 
               										"angegeben"},
               {"SQL_STMT_TXT_NOT_FOUND","Interner Fehler: Text von SQL-Anweisung nicht gefunden"},
               
               {"TASK_CREATED_MSG","Eine Tuning Task {0} wurde erfolgreich erstellt"},
               {"SQL_PROFILE_CREATED_MSG","Das empfohlene SQL-Profil wurde erfolgreich erstellt."},
           	   {"JOB_CREATED_FOR_INDEXES_MSG", "Ein Job {0} wurde weitergeleitet," +
           	                                   " um die Indizes zu erstellen."},
           	   {"JOB_CREATED_FOR_IDX_SQL_PROFILE_MSG", "Ein Job {0} wurde weitergeleitet," +
           	                                           " um die Indizes und das SQL-Profil zu erstellen."},
          	   {"JOB_CREATED_FOR_GATHER_STATS","Ein Job {0} wurde weitergeleitet," +
          	   													 " um Statistiken zu erfassen."},
          	   
          	   {"OUTLINE_EXISTS","Eine Outline, {0}, ist f\u00fcr diese SQL-Anweisung erstellt und aktiviert. " +
          	   	                 "Sie m\u00fcssen die Outline entfernen oder deaktivieren, damit das neue SQL-Profil " + 
          	   	                 "aktiv wird. M\u00f6chten Sie dieses SQL-Profil wirklich implementieren?"}, 
          	   {"NO_RECOMMENDATION","Es ist keine Empfehlung vorhanden."},
          	   {"JOB_STATUS_MSG","Der Job war {0}."},
          	   
          	   {"SESS_ACTIVITY", "Aktivit\u00e4t"},
          	   {"EXEC_PLAN", "Plan"},
        	   {"TUNING_INFO", "Tuning-Information"},
        	   {"EXEC_STATS", "Statistiken"},
        	   {"GENERAL", "Allgemein"},
        	   {"MODULE", "Modul"},
        	   {"ACTION", "Aktion"},
        	   {"PARSING_SCHEMA", "Parsing-Schema"},
        	   {"USER", "Benutzer"},
        	   {"PLSQL_SOURCE", "PL/SQL-Quelle (Zeilennummer)"},
        	   
        	   {"ACT_WAITS", "Aktivit\u00e4t nach Waits"},
        	   {"ACTIVITY", "Aktivit\u00e4t"},
        	   {"AP_WAITS", "Anwendungs-Waits"},
        	   {"CL_WAITS", "Cluster Waits"},
        	   {"CC_WAITS", "Waits wegen gleichzeitigem Zugriff"},
        	   {"REMAIN_WAITS", "Restliche Waits"},
        	   {"USER_IO_WAITS", "Benutzer-I/O-Waits"},
        	   {"CPU", "CPU"},
        	   {"NO_DATA", "Keine Daten verf\u00fcgbar"},
        	   
        	   {"ACT_TIME", "Aktivit\u00e4t nach Zeit"},
        	   {"ELAPSED_TIME", "Abgelaufene Zeit (s)"},
        	   {"CPU_TIME", "CPU-Zeit (s)"},
        	   {"WAIT_TIME", "Wartezeit (s)"},
        	   {"ELAPSED_TIME_BD", "Aufgliederung von abgelaufener Zeit"},
        	   {"SQL_TIME", "SQL-Zeit (s)"},
        	   {"PLSQL_TIME", "PL/SQL-Zeit (s)"},
        	   {"JAVA_TIME", "Java-Zeit (s)"},
        	   
        	   {"SD_CURSORS_STAT", "Shared Cursor-Statistiken"},
        	   {"TOT_PARSES", "Gesamte Parses"},
        	   {"HARD_PARSES", "Ladevorg\u00e4nge"},
        	   {"CHILD_CURSORS", "Untergeordnete Cursor"},
        	   {"CURSORS_LOADED", "Untergeordnete Cursor mit geladenen Pl\u00e4nen"},
        	   {"INVALIDATIONS", "Invalidierungen"},
        	   {"LARGEST_CURSOR_SIZE", "Gr\u00f6\u00dfte Cursor-Gr\u00f6\u00dfe (KB)"},
        	   {"ALL_CURSOR_SIZE", "Gr\u00f6\u00dfe von allen Cursorn (KB)"},
        	   {"FIRST_LOAD_TIME", "Erste Ladezeit"},
        	   {"LAST_LOAD_TIME", "Letzte Ladezeit"},
        	   
        	   {"EXEC_STATS_SECTION", "Ausf\u00fchrungsstatistiken"},
        	   {"ES_TOTAL", "Gesamt"},
        	   {"ES_PER_EXEC", "Pro Ausf\u00fchrung"},
        	   {"ES_PER_ROW", "Pro Zeile"},
        	   {"ES_EXECUTES", "Ausf\u00fchrungen"},
        	   {"ES_CPU_TIME", "CPU-Zeit (s)"},
        	   {"ES_BUFFER_GETS", "Puffer-Lesezugriffe"},
        	   {"ES_DISK_READS", "Plattenlesezugriffe"},
        	   {"ES_DIRECT_WRITES", "Direkte Schreibvorg\u00e4nge"},
        	   {"ES_ROWS", "Zeilen"},
        	   {"ES_FETCHES", "Lesen"},
        	   {"ES_NA", "N/A"},
        	   
        	   {"OTHER_STATS", "Andere Statistiken"},
        	   {"FETCHED_ALL_ROWS", "Ausf\u00fchrungen, die alle Zeilen gelesen haben (%)"},
        	   {"AVG_PERSIST_MEM", "Durchschnittlicher persistenter Speicher (KB)"},
        	   {"AVG_RUNTIME_MEM", "Durchschnittlicher Laufzeitspeicher (KB)"},
        	   {"SERIAL_ABORTS", "Serialisierbare Aborts"},
        	   {"REMOTE", "Remote"},
        	   {"IS_OBSOLETE", "Veraltet"},
        	   {"CHILD_LATCH", "Untergeordnete Latch-Nummer"},
        	   
        	   {"YES", "Ja"},
        	   {"NO", "Nein"},
        	   {"SHOW", "Anzeigen"},
        	   {"HIDE", "Verbergen"},
        	   {"SWITCH_ID", "Zu SQL-ID wechseln"},
        	   {"GO", "Los"},
        	   {"ALL", "Alle"},
        	   {"UNKNOWN", "Unbekannt"}, 
        	   
        	   {"EXEC_ACTIVITY", "Zusammenfassung"},
        	   {"ACT_SESSIONS", "Aktive Sessions"},
        	   {"PROF_OUTLN", "SQL-Profile und Outlines"},
        	   {"TUNING_HIST", "SQL Tuning-Historie"},
        	   {"PROF_OUTLN_INTRO", "Ein SQL-Profil enth\u00e4lt zus\u00e4tzliche Statistiken dieser SQL-Anweisung, " +
        	                       "damit der Query Optimizer einen besseren Ausf\u00fchrungsplan generieren kann. " +
        	                       "SQL Outlines enthalten Hints f\u00fcr diese SQL-Anweisung, damit der Query Optimizer einen besseren " +
        	                       "Ausf\u00fchrungsplan generieren kann. "},
        	   {"CHANGE_CATEGORY", "Kategorie \u00e4ndern"},
        	   {"DROP", "L\u00f6schen"},
        	   {"DISABLE_ENABLE", "Aktivieren/Deaktivieren"},
        	   {"CATEGORY", "Kategorie"},
        	   {"CREATED", "Erstellt"},
        	   
        	   {"TUNING_HIST_INFO", "Die folgenden SQL Tuning Tasks stellen die Empfehlungen zur Optimierung dieser SQL-Anweisung bereit."},
        	   {"ADV_TASK_NAME", "Name von Advisor Task"},
        	   {"ADV_TASK_OWNER", "Eigent\u00fcmer von Advisor Task"},
        	   {"TASK_COMPLETION", "Task-Abschluss"},
        	   
        	   {"SQL_PROFILE", "SQL-Profil"},
        	   {"OUTLINE", "Outline"},
        	   {"SURE_DISABLE", "M\u00f6chten Sie {0} {1} wirklich deaktivieren?"},
        	   {"SURE_ENABLE", "M\u00f6chten Sie {0} {1} wirklich aktivieren?"},
        	   {"SURE_CHANGE_CATE", "M\u00f6chten Sie die Kategorie f\u00fcr {0} {1} wirklich \u00e4ndern?"},
        	   {"SUCC_DISABLE", "{0} wurde erfolgreich deaktiviert."},
        	   {"SUCC_ENABLE", "{0} wurde erfolgreich aktiviert."},
        	   {"FAIL_DISABLE", "Beim Deaktivieren von {0} ist ein Problem aufgetreten."},
        	   {"FAIL_ENABLE", "Beim Aktivieren von {0} ist ein Problem aufgetreten."},
        	   {"SUCC_DELETE", "{0} wurde erfolgreich gel\u00f6scht."},
        	   {"FAIL_DELETE", "Beim L\u00f6schen von {0} ist ein Problem aufgetreten."},
        	   {"CHANGE_CATEG_HDR", "Kategorie \u00e4ndern f\u00fcr {0} {1}"},
        	   {"SURE_DELETE", "M\u00f6chten Sie {0} {1} wirklich l\u00f6schen?"},
        	   {"SUCC_CHANGE_CAT", "Die Kategorie von {0} wurde erfolgreich ge\u00e4ndert."},
        	   {"FAIL_CHANGE_CAT", "Bei der \u00c4nderung der Kategorie f\u00fcr {0} ist ein Problem aufgetreten."},
        	   {"NO_PO_SELECTION", "Keine SQL-Profil oder Outline ist ausgew\u00e4hlt."},
        	   {"SQL_TEXT_NOT_FOUND", "Die SQL-Anweisung ist nicht verf\u00fcgbar."},
        	   
        	   {"EXEC_ACTIVITY_INTR", "In dem folgenden Diagramm werden die Benutzer angezeigt, " +
        	                          "die die Wait-Ereignisse ausf\u00fchren, sowie die CPU der SQL-Anweisungen in der letzten Stunde. " +
        	                          "Verschieben Sie den Schieberegler, um die Detail-Informationen der Session-Aktivit\u00e4t anzuzeigen."},
        	   {"USER_EXEC", "Ausf\u00fchrende Benutzer"},
        	   {"ELAPSED_EXEC", "Abgelaufene Zeit pro Ausf\u00fchrung"},
        	   {"NUM_EXEC", "Ausf\u00fchrungen pro Stunde"},
        	   {"SNAP_DETAILS", "Snapshot-Details"},
        	   {"FROM_TO", "{0} bis {1}"},
        	   {"EXEC_STATS_DESC1", "Klicken Sie auf einen Plan-Hash-Wert in der Legende, um Details \u00fcber den Plan abzurufen."},
        	   {"EXEC_STATS_DESC2", "Klicken Sie auf das Snapshot-Symbol, um die Statistiken der SQL-Anweisung w\u00e4hrend dieses Zeitintervalls anzuzeigen. " +
        	                        "Mit den Pfeilen nehmen Sie einen Bildlauf durch das Diagramm vor."},
        	   {"NO_SCROLL_LEFT", "Vor diesem Zeitraum sind keine AWR-Daten vorhanden."},
        	   {"NO_SCROLL_RIGHT", "Nach diesem Zeitraum sind keine AWR-Daten vorhanden."},
        	   {"SWITCH_ID_WARN", "Geben Sie die SQL-ID ein."},
        	   {"DISK_READS_PER_EXEC", "Platten-Lesezugriffe pro Ausf\u00fchrung"},
        	   {"BUF_GETS_PER_EXEC", "Puffer-Leserate pro Ausf\u00fchrung"},
        	   {"STATS_NOT_AVAIL", "Statistiken sind nicht verf\u00fcgbar."},
        	   {"PLAN_NOT_AVAIL", "Ausf\u00fchrungsplan ist nicht verf\u00fcgbar."},
        	   {"SELECT_PLAN_HASH", "W\u00e4hlen Sie den Plan-Hash-Wert, um die Details unten anzuzeigen."},
        	   {"TEXT", "Text"},
        	   {"DETAILS", "Details"},
        	   {"NO_DATA_FOUND", "F\u00fcr diese Anweisung sind in dieser Snapshot-Dauer keine Daten verf\u00fcgbar."},
        	   {"NO_ACTIVITY_BETWEEN", "Zwischen {0} und {1} wird keine Aktivit\u00e4t gefunden."},
        	   {"NO_ACTIVITY_BETWEEN2", "Zwischen {0} und {1} wird keine Aktivit\u00e4t gefunden. Nehmen Sie einen weiteren Bildlauf vor, um die Aktivit\u00e4t zu suchen."},
        	   {"NO_ACTIVITY_BEFORE", "Vor {0} wird keine Aktivit\u00e4t gefunden."},
        	   {"NO_ACTIVITY_AFTER", "Nach {0} wird keine Aktivit\u00e4t gefunden."},
        	   {"TOP_SQL_REPORT", "Top SQL-Bericht"},
        	   {"GENERATE_TOP_SQL_REPORT", "Top SQL-Bericht generieren"},
        	   {"START_TIME", "Startzeit"},
        	   {"END_TIME", "Endzeit"},
        	   {"FILTER_CONDITION", "Filterbedingung"},
        	   {"TOP_SQL_BY_SNAP", "Top SQL nach Snapshots"},
        	   {"SQL_AGED_OUT", "Die SQL-Anweisung wurde im Cursor-Cache als veraltet gel\u00f6scht."},
        	   {"SQL_NOT_IN_SWRF", "Die SQL-Anweisung konnte im Automatic Workload Repository nicht gefunden werden."},
        	   //waits and activity
        	   {"ACT_TIME", "Aktivit\u00e4t nach Zeit"},
        	   {"EXPLAIN_REWRITE", "Rewrite erl\u00e4utern"},
        	   {"SHOW_EXPLAIN_REWRITE", "\"Rewrite erl\u00e4utern\" anzeigen"},
        	   {"HIDE_EXPLAIN_REWRITE", "\"Rewrite erl\u00e4utern\" verbergen"},
        	   {"QUERY_BLOCK", "Abfrageblock"},
        	   {"QUERY_REWRITTEN", "Abfrage umgeschrieben"},
        	   {"MATERIALIZED_VIEW", "Materialized View"},
        	   {"MV_QUERY_REWRITTEN", "Materialized Views, die beim Umschreiben von Abfragen benutzt werden"},
        	   {"MSG_EXPLAIN_REWRITE", "In der folgenden Tabelle wird dargestellt, wie das Umschreiben von Abfragen " +
        	   		                   "die Performance dieser SQL verbessert."},
        	   {"GRAPHICAL", "Grafisch"}, {"TABULAR", "Tabellarisch"}, 
        	   //Visualized Plan display
        	   {"VIEW_OBJECT", "Objekt anzeigen"}, {"ROOT_ON_TOP", "Root am Anfang"}, 
        	   {"ROOT_ON_LEFT", "Root auf der linken Seite"}, {"ORIGINAL_VALUE_LABEL", "Originalwert ="},
        	   {"KEY_NOTATION_MSG", "Gibt eine Anpassung von dem Originalplan durch SQL Tuning Advisor an"},
  };
}
