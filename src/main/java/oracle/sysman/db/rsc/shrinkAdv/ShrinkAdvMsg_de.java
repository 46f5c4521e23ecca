/*
 * Supplies the German text for the segment advisor's wizard pages, recommendation tables,
 * automatic job screens and error messages as a key-to-string table. The class plugs into the
 * standard ResourceBundle lookup. ResourceBundle.getBundle can choose it by the _de suffix of its
 * name. The ListResourceBundle superclass then calls getContents once per bundle instance to build
 * its key map, and answers later getString calls from that map. Keys missing here are passed on to
 * any parent bundle in the lookup chain. The only shared state is the static contents array, which
 * is read through getContents.
 */
package oracle.sysman.db.rsc.shrinkAdv;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it needs no lookup code of its own, because the superclass
 * turns the rows into a hash map keyed by string. ResourceBundle.getBundle creates it by
 * reflection. That works because the class is public and has the implicit public no-argument
 * constructor. Adding a constructor with parameters and no no-argument one would stop the bundle
 * from loading. Keys are matched exactly, including case. A request for "Implement" instead of
 * "IMPLEMENT" therefore ends in a MissingResourceException unless a parent bundle holds that key.
 */
public class ShrinkAdvMsg_de extends ListResourceBundle
{

    /**
     * Returns the shared static array itself, not a copy, so every instance of this bundle sees
     * the same rows. ListResourceBundle reads the array in order when it first builds its lookup
     * map, so when a key occurs twice the later row replaces the earlier one. For example,
     * "IMPLEMENT" appears first with "Weiter" and later with "Implementieren", so
     * getString("IMPLEMENT") yields "Implementieren". A row with a null key or value makes that
     * map building throw a NullPointerException.
     */
    public Object[][] getContents()
    {
        // Changes made to the array after the first lookup do not reach an existing bundle,
        // because the superclass keeps its own map built from the rows. ResourceBundle.getBundle
        // also caches loaded bundles by default, so the same instance and map are usually reused
        // across calls.
        return contents;
    }

    /**
     * Each row holds two elements: the key at index 0 and the German text at index 1. The
     * superclass reads only those two positions, so a shorter row fails with an index error while
     * the map is built. Long texts are split into literals joined with +, which the compiler folds
     * into one constant string, so the split points cost nothing at run time. Any space between
     * the pieces must be written inside the literals. Entries such as "TASK_CONFIRMATION" carry a
     * MessageFormat-style {0} slot and are returned unformatted. "RESULTSET_SIZE_EXCEEDED" uses
     * {0} twice, so when it is formatted one argument fills both places.
     */
    static final Object[][] contents = {
		{"TRAIN_START", "Geltungsbereich"},
		{"TRAIN_OBJECTS", "Objekte"},
		{"TRAIN_OPTIONS", "Optionen"},
		{"TRAIN_SCHEDULE", "Ausführungsplan"},
		{"TRAIN_REVIEW", "Überprüfen"},
		{"TRAIN_TYPE", "Typ"},

		{"EXCEPTION" , "Exception: {0}"},
        
        {"START_HEADER_BC", "Segment Advisor: Geltungsbereich"},
        {"START_HEADER_LAUNCH_CONTEXT", "Segment Advisor: Advisor-Modus"},
        {"START_ADVICE_FOR", "Sie können Hinweise zur Verkleinerung von Segmenten für einzelne Schemaobjekte oder ganze Tablespaces abrufen."},
		{"SCOPE_TABLESPACES", "Tablespaces"},
		{"SCOPE_SCHEMAS", "Schemaobjekte"},
		{"SCOPE_DATABASE" , "Datenbank"},
        
        {"ADVISOR_PARAMETER_BRIEF", "Analyse basiert auf verfügbaren Statistiken (Begrenzt)"},
        {"ADVISOR_PARAMETER_BRIEF_HINT", "Die Analyse wird innerhalb von 30 Sekunden abgeschlossen. " +
        									"Aufgrund der zeitlichen Begrenzung kann der Advisor möglicherweise nicht alle Segmente auswerten."},
		{"ADVISOR_PARAMETER_BRIEF_HINT2", "Die Analyse basiert auf Statistiken, die auf dem Segment erfasst wurden. " +
        									"Wenn keine Statistiken vorhanden sind, werden keine Empfehlungen generiert."},
        {"ADVISOR_PARAMETER_DETAILED" , "Analyse von allen Segmenten abschließen (Umfassend)"},
        {"ADVISOR_PARAMETER_DETAILED_HINT", "Der Advisor nimmt nach Bedarf Samples von ausgewählten Objekten und generiert vollständigere Empfehlungen. Die Analyse dauert möglicherweise lange und wird als Job geplant."},
		{"ADVISOR_PARAMETER_DETAILED_HINT2", "Wenn keine Statistiken verfügbar sind, fragt der Advisor ausgewählte Objekte nach Bedarf ab und generiert umfassendere " +
												"Empfehlungen. Der Abschluss der Analyse kann lange dauern."},
        
        //Scope context specific
        {"SCOPE_DETAILED_BRIEF_DESC", "Im umfassenden Modus nimmt der Advisor nach Bedarf Samples von ausgewählten " +
                                           "Objekten und generiert vollständigere Empfehlungen. Im begrenzten Modus nimmt der " +
                                           "Advisor eine schnelle Empfehlung mit Hilfe von verfügbaren Statistiken vor. "},
		{"SCOPE_OVERVIEW", "Überblick"},
        {"SCOPE_OVERVIEW_P1", "Der Segment Advisor bestimmt, ob Objekte über nicht belegten Platz verfügen, der freigegeben " +
        					  "werden kann, wobei die geschätzten zukünftigen Platzanforderungen berücksichtigt werden." +
        					  " Die Berechnung der geschätzten zukünftigen Platzanforderungen basiert auf historischen Trends. "},
        {"SCOPE_OVERVIEW_P2", "Der Segment Advisor bestimmt, ob Objekte über nicht belegten Platz verfügen, der freigegeben " +
        					  "werden kann, wobei die geschätzten zukünftigen Platzanforderungen berücksichtigt werden." +
        					  " Die Berechnung der geschätzten zukünftigen Platzanforderungen basiert auf historischen Trends."+
        					  " Außerdem werden Probleme der Zeilenverkettung bei Segmenten ermittelt."},
        {"SCOPE_INFO1", "Die automatisierte Segmentanalyse-Task für die ganze Datenbank ist aktiviert." +
        				" Sie wertet alle Segmente basierend auf DML-Aktivität und historischen Daten aus." +
        				" Die Ausführung dieses Assistenten ist nur erforderlich, wenn Sie bestimmte Objekte im " +
        				"Umfassenden Modus auswerten möchten. Die neuesten Ergebnisse finden Sie hier."},
        {"SCOPE_INFO2", "Oracle empfiehlt, dass Sie die Automatisierte Segmentanalyse aktivieren." +
						" In diesem Fall erhalten Sie täglich Updates zu den Segment-Hinweisen." +
						" Mit der Task werden alle Segmente basierend auf DML-Aktivität " +
						"und historischen Daten ausgewertet."},
		
        // Add and delete buttons
		{"ADD" , "Hinzufügen" },
		{"DELETE", "Löschen"},
              
		// Select Objects page 
        {"SELECT_OBJECTS_TABLESPACES_HEADER", "Segment Advisor: Tablespaces"},
        {"SELECT_OBJECTS_TABLESPACES_ADD_HEADER", "Tablespaces: Hinzufügen"},
        {"SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER", "Segment Advisor: Schemaobjekte"},
        {"SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER", "Schemaobjekte: Hinzufügen"},
        
		// Warning to user that the size of the search results exceeded the desired return value
		{"RESULTSET_SIZE_EXCEEDED" , "Die Anzahl von Zeilen, die von der Suche zurückgegeben werden, ist größer als {0}. " +
									"Nur die ersten {0} Zeilen werden angezeigt. Grenzen Sie Ihre Filterkriterien ein, und nehmen Sie die Suche erneut vor. "},
		
		// General Options Page Info for the Auto Job
		{"AUTO_JOB_INFO_HDR" , "Automatic Segment Advisor-Information"},
		{"AUTO_JOB_INFO_ENABLED",   "Ab Oracle Database 10.2 stellt Oracle einen Automatic Segment Advisor-Job bereit, der Segmentprobleme automatisch ermittelt. " +
									"Alle Segmentprobleme, die schon ermittelt wurden, können mit dem nachfolgenden Link angezeigt werden."},
		{"AUTO_JOB_INFO_DISABLED" ,  "Ab Oracle Database 10.2 stellt Oracle einen Automatic Segment Advisor-Job bereit, der Segmentprobleme automatisch ermittelt. " +
									"Der Advisor-Job ist aktuell deaktiviert. Oracle empfiehlt, dass der Advisor-Job mit dem folgenden Link aktiviert wird. "},
		{"AUTO_TASK_STATUS" , "AUTO_SPACE_ADVISOR_JOB-Status" },
		{"AUTOMATED_TASK_ENABLED"   , "Aktiviert"  },
		{"AUTOMATED_TASK_DISABLED"  , "Deaktiviert" },
              
		// Select Tablespaces page
		{"TS_ADD_TABLESPACE_INSTR"     , "Fügen Sie Tablespaces hinzu, die vom Segment Advisor überprüft werden sollen." },
		{"TS_NO_TABLESPACES" , "Keine Tablespaces zur Analyse ausgewählt"},
		{"TABLESPACES_TABLE"    , "Liste mit Tablespaces"  },
              
		// Select Schema Objects page
		{"SCHEMA_ADD_OBJECTS_INSTR"   , "Fügen Sie Schemaobjekte hinzu, die vom Segment Advisor überprüft werden sollen." },
		{"SCHEMA_NO_OBJECTS" , "Keine Schemaobjekte zur Analyse ausgewählt"},
		{"SCHEMA_NO_SEARCH" , "Keine Suche durchgeführt"},
        {"SCHEMA_NO_ITEMS_FOUND" , "Keine Elemente gefunden"},
		{"SCHEMAS_ADD_SCHEMA_INSTR"  , "Klicken Sie auf Hinzufügen, um Schemata hinzuzufügen, die vom Segment Advisor gepr\u00fcft werden sollen." },
		{"SCHEMA_NO_SCHEMAS" , "Keine Schemata zur Analyse ausgewählt"},
        {"SCOPE_SHOW_OPTIONS" , "Erweiterte Optionen anzeigen" },
        {"SCOPE_HIDE_OPTIONS" , "Erweiterte Optionen verbergen" },
        
		// General Strings
        {"SEARCH", "Suchen" },
		{"TABLESPACE"  , "Tablespace" },
        
        {"AVAIL_TABLESPACE_OBJECTS", "Verfügbare Tablespaces" },
        {"AVAIL_SCHEMA_OBJECTS" , "Ergebnisse" },
        
		// Search and Select Tablespace page
        {"SEARCH_SEL_TBSPC_HDR" , "Suchen und Auswählen: Tablespace" },
        {"SELECT_TBSPC_INSTR" , "Um einen Tablespace  zu suchen, geben Sie den gesamten oder einen Teil des Namens in das Suchfeld ein und klicken dann auf weiter. " +
								"Um eine Liste aller Tablespaces anzuzeigen, löschen Sie den Inhalt des Feldes und klicken auf Weiter." },
        {"COLUMN_NAME", "Name"},
		{"COLUMN_TYPE", "Typ"},
        {"COLUMN_EXTENT_MANAGEMENT", "Extent-Verwaltung" },
		{"COLUMN_SIZE", "Größe (MB)"},
		{"COLUMN_USED", "Belegt (MB)"},
        {"COLUMN_USED_PERCENT", "Belegt (%)"},
        {"TS_ADD_OK_NO_ROWS_ERROR", "Keine Tablespace-Objekte wurden ausgewählt, um zu der Liste mit Objekten hinzugefügt zu " +
									"werden. Geben Sie Suchkriterien an, klicken Sie auf Suchen, und wählen Sie Objekte in der Tabelle." },
		{"SELECT_TABLESPACE" , "Klicken Sie, um einen Tablespace auszuwählen"},
		{"DICTIONARY_TABLESPACE", "DICTIONARY"},
		{"LOCAL_TABLESPACE", "LOCAL"},
        {"TABLESPACE_TYPE_TIP", "Tablespaces, deren Segmente automatisch verwaltet werden, können nicht für einen Verkleinern-Vorgang ausgewählt werden."},
              
		// Search and Select Objects page
		{"TYPE"  , "Typ" },
		{"ALL_TYPES"  , "Alle Typen" },
        {"TABLES"    , "Tabelle" },
		{"INDEXES"    , "Index" },
		{"TABLE_PARTS"    , "Tabellenpartition" },
		{"INDEX_PARTS"    , "Index-Partition" },
		{"TABLE_SUB_PARTS"    , "Tabellen-Unterpartition" },
		{"INDEX_SUB_PARTS"    , "Index-Unterpartition" },
		{"IOT_OVERFLOW"    , "IOT-Überlauf" },
		{"IOT_OVERFLOW_PART"    , "IOT-Überlauf-Partition" },
		{"LOBINDEX"    , "Lob-Index" },
		{"LOBSEGMENT"    , "Lob" },
		{"LOB_PARTITION"    , "Lob-Partition" },
		{"LOB_SUBPARTITION"    , "Lob-Unterpartition" },
        {"SCHEMA" , "Schema" },
		{"OBJECT_NAME" , "Objekt" },
		{"SEGMENT_NAME" , "Segment" },
		{"PARTITION_NAME" , "Partition" },
        {"SUBPARTITION_NAME" , "Unterpartition" },
		{"SIZE" , "Größe (MB)"  },
        {"PARTITIONED" , "Partitioniert" },
		{"SELECT_SCHEMA" ,  "Klicken Sie, um ein Schema auszuwählen" },
		{"SCHEMA_ADD_OK_NO_ROWS_ERROR" , "Keine Schemaobjekte wurden ausgewählt, um zu der Liste mit Objekten " +
											"hinzugefügt zu werden. Geben Sie Suchkriterien an, klicken Sie auf Suchen, und wählen Sie Objekte in der Tabelle." },
		{"SCHEMA_OBJECTS_TABLE" , "Liste mit Schemaobjekten" },
        
		// Search and select Schema page
		{"HDR_SEARCH_SEL_SCHEMA"  , "Suchen und Auswählen: Schema" },
		{"SELECT_SCHEMA_INSTR"     , "Um ein Schema zu suchen, geben Sie den gesamten oder einen Teil des " +
										  "Namens in das Suchfeld ein und klicken dann auf Weiter. Um eine Liste aller Schemata anzuzeigen, löschen Sie den Inhalt " +
										  "des Feldes und klicken auf Weiter." },
		{"SCHEMA_LOV"     , "Schema" },
		{"NO_SCHEMAS"     , "Keine Schemata gefunden" },

		// Search and select Tablespace page
		{"HDR_SEARCH_SEL_TABLESPACE"  , "Suchen und Auswählen: Tablespace" },
		{"SELECT_TABLESPACE_INSTR"     , "Um nach einem Tablespace zu suchen, geben Sie den gesamten oder einen Teil des " +
											  "Namens in das Suchfeld ein und klicken dann auf Weiter. Um eine Liste aller Tablespaces anzuzeigen, " +
											  "löschen Sie den Inhalt des Feldes und klicken auf Weiter. " },
		{"TABLESPACE_LOV"     , "Tablespace"  },
		{"NO_TABLESPACES"     , "Keine Tablespaces gefunden"  },
              
              // Options page
		{"OPTIONS_HEADER"     , "Segment Advisor: Optionen"},
		{"ADVISOR_PARAMETERS", "Advisor-Modus"},
		{"ADVISOR_PARAMETER_BRIEF_DESC", "Advisor nimmt schnelle Empfehlungen basierend auf verfügbaren Statistiken vor."},
              {"ADVISOR_PARAMETER_DETAILED_DESC", "Advisor nimmt nach Bedarf direkt Samples von ausgewählten Objekten und generiert vollständigere Empfehlungen. "},
		{"TIME_LIMIT", "Zeitgrenze für Analyse"},
		{"TIME_LIMIT_SEC", "Zeitgrenze für Analyse (Minuten)"},
		{"TIME_LIMIT_LIMITED", "Begrenzt"},
		{"TIME_LIMIT_LIMITED_SECS", "Zeitgrenze (Minuten)"},
		{"TIME_LIMIT_UNLIMITED", "Unbegrenzt"},
        {"RETAIN_ADVISOR_RESULTS", "Erhaltung von Advisory-Ergebnissen (Tage)"},
		{"SHRINK_OFFLINE", "Bei dem Verkleinerungsvorgang gibt es eine kurze Phase, während der Abfragen auf den Objekten unterbrochen werden können. "},
        
		{"ADVANCED_OPTIONS" , "Erweiterte Optionen"},
        {"IMPLEMENTATION_OPTION"  , "Implementierungsoptionen" },
              
                      // LaunchShrink
        {"MSG_NO_TIME_LIMIT" , "Keine Zeitgrenze wurde angegeben"},
        {"MSG_TIME_LIMIT_NAN" , "Zeitgrenze muss eine Zahl größer als 0 sein"},
        {"MSG_RETENTION_RESULT_NAN" , "Die Erhaltung der Advisory-Ergebnisse muss mit einer Zahl größer als 0 angegeben werden"},
              
		// Schedule page
		{"SCHED_JOB_INFO_HDR"     , "Job-Information" },
		{"SCHED_TASK_INFO_HDR"     , "Task-Information" },
		{"SCHEDULE_HEADER"  , "Segment Advisor: Ausführungsplan" },
		{"SCHEDULE_INSTR"     , "Dieser Vorgang kann ressourcen-intensiv sein und sollte für Zeiten mit geringer Belastung geplant werden" },
		{"OPTIONS_JOB_NAME", "Job-Name" },
		{"OPTIONS_JOB_DESC", "Job-Beschreibung" },              
		{"OPTIONS_TASK_NAME", "Task-Name" },
		{"OPTIONS_TASK_DESC", "Task-Beschreibung" },              
		{"SCHED_OPTIONS_HEADER", "Ausführungsplan" },              
		{"MSG_NO_JOB_NAME", "Job-Name wurde nicht angegeben. Ein Job-Name ist erforderlich." },              
		{"SUBMIT" , "Weiterleiten" },
		{"DEFAULT_JOB_DESC", "Verkleinerungshinweis basierend auf Trend beim Objektwachstum abrufen" },              

		// Review page     
		{"REVIEW_HEADER"     , "Segment Advisor: Überprüfen" },
        {"REVIEW_INSTR"     , "Auf dieser Seite können Sie die ausgewählten Eingabeparameter für den Segment Advisor überprüfen. Der Advisor wird als Job weitergeleitet und ausgeführt. " +
								  "Um eine dieser Optionen zu ändern, müssen Sie mit der Schaltfläche Zurück zu der Seite zurückgehen, auf der die Option ursprünglich festgelegt wurde." },
		{"SELECTED_OBJECTS" , "Ausgewählte Objekte" },
		{"TABLESPACE_TYPE"  , "Tablespace" },
		{"ADVISOR_OPTIONS", "Advisor-Optionen"},
		{"ADVISOR_MODE", "Advisor-Modus" },
		{"YES", "Ja"},
		{"NO", "Nein"},
		{"SHOW_SQL_HEADER" , "Überprüfen: SQL anzeigen" },
		{"CREATE_TASK_AND_OBJECTS" , "Task- und Objekt-Skript erstellen" },
		{"EXECUTE_TASK" , "Task-Skript ausführen" },
		{"TASK_CONFIRMATION" , "Advisor Task erfolgreich erstellt: {0}" },
		{"SELECTED_OBJECTS_TABLE"     , "Liste mit ausgewählten Objekten" },

		// Scr page     
		{"PROGRESS_HEADER"     , "Verarbeitung: Empfehlungen von Segment Advisor generieren" },
		{"SHRINK_ADVISOR_SCR_INFO", "Die Empfehlungen des Segment Advisors werden generiert."},
		{"MIN_TO_COMPLETE", "Der Prozess kann ca. 30 Sekunden dauern."},
		{"IN_PROGRESS", "Prozess wird ausgeführt."},
		{"CALL_SHRINK_ADV_FAILED", "Aufruf von Segment Advisor nicht erfolgreich."},
		{"CALL_SHRINK_ADV_FAILED_EXC", "Aufruf von Segment Advisor mit Exception nicht erfolgreich: {0}"},
		{"CALL_SHRINK_ADV_PARTIAL", "Aufgrund der zeitlichen Begrenzung im Begrenzten Modus wurde der Segment Advisor unterbrochen und sind nur Teilergebnisse verfügbar."},
		{"PROGRESS_TIP", "Dieser Vorgang kann nicht abgebrochen werden. Der Vorgang wird auch dann weiterhin ausgeführt, wenn das Browser-Fenster geschlossen ist."},
        
        // Scr page - mixed recommendations          
		{"RECOMMENDATIONS_MIX" , "Eine Mischung von Segmenten mit unterschiedlichen Empfehlungen wurde ausgewählt. Wählen Sie Segmente mit derselben Art von Empfehlung." },
              
              // Scr page
		{"RECOMMENDATION_DETAIL" , "Empfehlungs-Details" },
		{"RECOMMENDATION_DETAIL_HDR"  , "Empfehlungs-Details für Tablespace: {0}" },

		{"SHOW_SQL" , "SQL anzeigen"},
        
		{"ALL_RECOMMENDATIONS_VIEW" , "Alle Empfehlungen"},
        {"RECOMMENDATIONS_LAST_RUN" , "Empfehlungen aus letzter automatischer Ausführung"},

		{"IMPLEMENT"     , "Weiter" },
		{"SHRINK"  , "Verkleinern" },
		{"RETURN"  , "Return" },
		{"REORGANIZE"  , "Reorganisieren" },
		{"IMPLEMENT"     , "Implementieren" },
		{"TASK_INFO_HDR"  , "Task-Information" },
		{"RECOMMENDATION_OPTIONS_HDR"  , "Speicherplatz, der pro Segment freigegeben werden kann" },
        {"RECOMMENDATIONS_TO_SHRINK", "Empfehlungen"},
        {"ALL_RECOMMENDATIONS", "Alle Segmente anzeigen"},
		{"RECOMMENDATIONS_HEADER"  , "Segment Advisor Task: {0}" },        
		{"RECOMMENDATIONS_INFO_TB", "Die folgende Tabelle enthält die Zusammenfassung des Mindestplatzes, der freigegeben werden kann," +
                                          " für die ausgewerteten Segmente in diesem Tablespase." +
                                          " Basierend auf Wachstumstrends berücksichtigt der Advisor geschätzte zukünftige Platzanforderungen." +
                                          " Oracle empfiehlt, dass diese Segmente verkleinert oder reorganisiert werden, damit der verschwendete Platz freigegeben wird." +
                                          " Wählen Sie die Schaltfläche Empfehlungs-Details, um die Empfehlungen anzuzeigen und  zu implementieren."},

		{"RECOMMENDATIONS_INFO", "Die folgende Tabelle enthält Informationen zu dem Platz, der freigegeben werden kann," +
									" für die ausgewerteten Segmente in dem ausgewählten " +
									"Tablespace. Basierend auf Wachstumstrends berücksichtigt der Advisor geschätzte " +
									"zukünftige Platzanforderungen. Oracle empfiehlt, dass diese Segmente verkleinert oder " +
									"reorganisiert werden, damit der verschwendete Platz freigegeben wird. Wählen Sie das Segment, " +
									"um die Empfehlung zu implementieren."},
										  
		{"RECOMMENDATIONS_INFO2",  "Der Advisor hat Empfehlungen für die folgenden Segmente generiert.  Basierend auf Wachstumstrends " +
                                         "berücksichtigt der Advisor geschätzte zukünftige Platzanforderungen. Oracle empfiehlt, " +
                                         "dass diese Segmente verkleinert werden, damit der verschwendete Platz freigegeben wird. " +
                                         "Wählen Sie die Schaltfläche Empfehlungs-Details, um die Empfehlungen anzuzeigen und  zu implementieren."},

		{"RECOMMENDATIONS_NONE", "Keine Empfehlungen zur Verkleinerung generiert"},
		{"RECOMMENDATIONS_NONE_SELECTED", "Keine empfohlenen Segmente wurden ausgewählt"},
		{"RECOMMENDATIONS_NONE_SHRINK", "Keine Objekte mit Empfehlung zur Verkleinerung wurden ausgewählt"},
		{"RECOMMENDATIONS_NONE_REORG", "Keine Objekte mit Empfehlung zur Reorganisation wurden ausgewählt"},
		{"SCHEDULE_SHRINK_HDR"  , "Segment verkleinern: Ausführungsplan" },
		
		{"RECOMMENDATIONS_TS"  , "Tablespace" },
		{"RECOMMENDATIONS_SCHEMA"   , "Schema"  },
		{"RECOMMENDATIONS_OBJECT"   , "Segment" },  
		{"RECOMMENDATIONS_PARTITION"   , "Partition" },  
		{"RECOMMENDATIONS_OBJECT_TYPE"  , "Segmenttyp" }, 
		{"RECOMMENDATIONS_SIZE"  , "Zugewiesener Speicherplatz (MB)" },
		{"RECOMMENDATIONS_USED_SIZE"  , "Belegter Speicherplatz (MB)" },
		{"RECOMMENDATIONS_WASTED_SPACE"   , "Freizugebender Speicherplatz (MB)" },  
		{"RECOMMENDATIONS_WASTED_SPACE_PERCENT"   , "Freizugebender Speicherplatz (%)" },  
		{"RECOMMENDATIONS_MIN_WASTED_SPACE"   , "Minimaler freizugebender Speicherplatz (MB)" },  
		{"RECOMMENDATIONS_TOTAL_ROWS"   , "Gesamte Zeilen" },
		{"RECOMMENDATIONS_CHAINED_ROWS"   , "Verkettete Zeilen (%)" },   
		{"RECOMMENDATIONS_ACTION"   , "Empfehlung" },
		{"RECOMMENDATIONS_IND_SEGS"   , "Speicherplatz für einzelne Segmente freigeben" },
              
		{"RECOMMENDATIONS" , "Details" },
		{"RECOMMENDATIONS_START_TIME", "Task-Startzeit"},
		{"RECOMMENDATIONS_OBJ_GROWTH_TREND", "Trend für Segmentwachstum anzeigen"},              
              
		{"SELECT_RECOMMENDATION" , "Klicken Sie, um eine Empfehlung auszuwählen" },
		{"RECOMMENDATIONS_TABLE"    , "Liste mit Empfehlungen"  },
              {"RECOMMENDATIONS_FINDINGS" , "Segmentergebnisse" },
		{"RECOMMENDATIONS_SHRINK"  , "Verkleinern" },
		{"RECOMMENDATIONS_REORG"  , "Reorganisieren" },
		{"RECOMMENDATIONS_OR"  , " oder " },
		{"RECOMMENDATIONS_SHRINK_OR_REORG"  , "Verkleinern oder Reorganisieren" },
		{"RECOMMENDATIONS_ENABLE_ROW_MOVEMENT"  , "Zeilenverschiebung aktivieren" },
		{"RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK"  , "Zeilenverschiebung aktivieren und Verkleinern" },
		{"RECOMMENDATIONS_INSUFFICIENT_DATA"    , "Keine Empfehlung - Keine ausreichenden historischen Daten"  },
		{"RECOMMENDATIONS_TYPE_NOT_SUPPORTED"   , "Keine Empfehlung - Segmenttyp wird nicht unterstützt" },
		{"RECOMMENDATIONS_DATABASE_TASK"   , "Segment Advisor Task für die ganze Datenbank ist " },
		{"RECOMMENDATIONS_EVALUATION_FREQUENCY"   , "Auswertungshäufigkeit" },
		{"RECOMMENDATIONS_ENABLED"    , "aktiviert" },
		{"RECOMMENDATIONS_DISABLED" , "deaktiviert"},
		{"RECOMMENDATIONS_ENABLE"   , "Aktivieren" },
		{"RECOMMENDATIONS_DISABLE" , "Deaktivieren" },  
		{"RECOMMENDATIONS_ANALYSIS_BASED"   , "Analyse basierend auf"},
		{"RECOMMENDATIONS_ANALYSIS_STATS"   , "Nur bestehende Statistiken" },  
		{"RECOMMENDATIONS_ANALYSIS_SAMPLING"   , "Bestehende Statistiken und Sampling" },  
        {"FINDINGS_NONE" , "Keine Segmente gefunden"},          

		// All recommendations
        {"ALL_RECOMMENDATIONS_HDR" , "Segment Advisor-Empfehlungen"},
     {"ALL_RECOMMENDATIONS_INFO_TB", "Oracle verwendet den Automatic Segment Advisor-Job, um regelmäßig innerhalb " +
										"von Wartungsfenstern Segmentprobleme zu ermitteln. Die folgende Tabelle enthält die " +
										"Zusammenfassung des Mindestplatzes, der freigegeben werden kann," +
                                        " für die ausgewerteten Segmente in diesem Tablespace. Die Empfehlungen stammen " +
										"aus den letzten Ausführungen von automatischen und vom Benutzer geplanten Segment Advisor-Jobs und basieren auf " +
										"dem Wachstumstrend des Segments. Oracle empfiehlt, dass diese Segmente verkleinert oder reorganisiert " +
										"werden, damit der nicht benutzte Platz freigegeben wird. Wählen Sie die Schaltfläche Empfehlungs-Details, " +
										"um die Empfehlungen anzuzeigen und zu implementieren."},
        {"ALL_RECOMMENDATIONS_INFO", "Oracle verwendet den Automatic Segment Advisor-Job, um regelmäßig innerhalb " +
									  "von Wartungsfenstern Segmentprobleme zu ermitteln. Die folgende Tabelle enthält die " +
									  "Informationen über den Platz, der freigegeben werden kann," +
                                      " für die ausgewerteten Segmente in diesem Tablespace. Die Empfehlungen stammen " +
									  "aus den letzten Ausführungen von automatischen und vom Benutzer geplanten Segment Advisor-Jobs und basieren auf " +
									  "dem Wachstumstrend des Segments. Oracle empfiehlt, dass diese Segmente verkleinert oder reorganisiert " +
									  "werden, damit der nicht benutzte Platz freigegeben wird. Wählen Sie das Segment, " +
									  "um die Empfehlungen zu implementieren."}, 
		{"VIEW_SEGMENTS" , "Anzeigen"},
        
        // All recommendations last run
     {"AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB", "Oracle verwendet den Automatic Segment Advisor-Job, um regelmäßig innerhalb " +
										"von Wartungsfenstern Segmentprobleme zu ermitteln. Die folgende Tabelle enthält die " +
										"Zusammenfassung des Mindestplatzes, der freigegeben werden kann," +
                                        " für die ausgewerteten Segmente in diesem Tablespace. Die Empfehlungen stammen " +
										"aus der letzten Ausführungen des automatischen Segment Advisor-Jobs. Oracle empfiehlt, dass diese Segmente verkleinert oder reorganisiert " +
										"werden, damit der nicht benutzte Platz freigegeben wird. Wählen Sie die Schaltfläche Empfehlungs-Details, " +
										"um die Empfehlungen anzuzeigen und zu implementieren."},
        {"AUTO_LAST_RUN_RECOMMENDATIONS_INFO", "Oracle verwendet den Automatic Segment Advisor-Job, um regelmäßig innerhalb " +
									  "von Wartungsfenstern Segmentprobleme zu ermitteln. Die folgende Tabelle enthält die " +
									  "Informationen über den Platz, der freigegeben werden kann," +
                                      " für die ausgewerteten Segmente in dem ausgewählten Tablespace. Die Empfehlungen stammen " +
									  "aus der letzten Ausführungen des automatischen Segment Advisor-Jobs. Oracle empfiehlt, dass diese Segmente verkleinert oder reorganisiert " +
									  "werden, damit der nicht benutzte Platz freigegeben wird. Wählen Sie das Segment, " +
									  "um die Empfehlungen zu implementieren."}, 
         
		// Shrink Options page
		{"SHRINK_OPT_HEADER"  , "Segment verkleinern: Optionen"},                            
                
		// Tablespace total summary
              {"TABLESPACE_TOTAL_HDR" , "Speicherplatz, der pro Tablespace  freigegeben werden kann"},
              {"TABLESPACE_TOTAL_INFO", "Die folgende Tabelle enthält eine Zusammenfassung des Speicherplatzes pro Tablespace," +
                                        " der mindestens für die ausgewerteten Segmente freigegeben werden kann."},
                      
               {"SEG_SPACE_MGMT" , "Verwaltung des Segmentspeicherplatzes"},
             {"TABLESPACE_SIZE"   , "Tablespace-Größe (MB)" },
             {"EVALUATED_SIZE"   , "Ausgewerteter Platz (%)" },
		
              {"RELATED_LINKS"  , "Zugehörige Links" },
              {"PREDEFINED_JOB_CONFIG", "Automatic Segment Advisor-Job"},
              {"RECOMMENDATIONS_AUTO_JOB_LAST_RUN", "Empfehlungen aus der letzten Ausführung des Automatic Segment Advisor-Jobs"},
              {"ADVISOR_CENTRAL", "Zentrales Advisory"},
              {"MANUAL_SEG_ADVISOR", "Segment Advisor manuell ausführen"},
              {"JOB_SCHEDULER", "Job-Scheduler"},

              // Row Chaining analysis
              {"CHAINED_ROW_ANALYSIS",  "Verkettete Zeilenanalyse"},                            
              {"CHAINED_ROW_ANALYSIS_INFO", "Oracle verwendet den Automatic Segment Advisor-Job, um regelmäßig innerhalb von Wartungsfenstern " +
										   "Segmentprobleme zu ermitteln. Die folgende Tabelle enthält die Segmente, die " +
										   "verkettete Zeilen aufweisen. Diese Informationen stammen aus allen " +
										   "Ausführungen des automatischen Segment Advisor-Jobs und eventueller vom Benutzer geplanter Segment Advisor-Jobs. "},
              {"CHAINED_ROW_INFO", "Die folgende Tabelle enthält die Segmente, die verkettete Zeilen aufweisen."},
              {"PROCESSING_TIME", "Verarbeitungszeit"},
              {"REASON", "Grund für Verarbeitung"},


              // Segments processed in last run
              {"SEGS_PROCESSED_LAST_RUN",  "In der letzten Ausführung verarbeitete Segmente"},                            
              {"SEGS_PROCESSED_LAST_RUN_INFO", "Diese Segmente wurden während der letzten Ausführung des automatischen Segment Advisor-Jobs ausgewertet."},
              {"ALL_SEGMENTS", "Alle Segmente"},

              // Config page text
              {"CONFIG_HDR",  "Automatic Segment Advisor-Job"},                            
              {"CONFIGURATION",  "Konfiguration"},
              {"LAST_RUN_HDR", "Letzte Ausführung"},
              {"CONFIG_BTN" , "Konfigurieren" },
              {"AUTOMATED_TASK" , "Job-Status" },
              {"LAST_RUN" , "Zeit" },
              {"LAST_RUN_TIME"  , "Letzte Ausführungszeit" },
              {"LAST_RUN_STATUS" , "Status" },
              {"NEXT_RUN" , "Nächste Ausführung" },
              {"WINDOW_NEXT_RUN" , "Fenstergruppe für nächste Ausführung" },
              {"RUN_HISTORY" , "Vorherige Ausführungen" },
              {"SYS_PRIVS" , "SYS-Benutzer oder Benutzer mit ALTER-Berechtigungen auf " +
                               "dem automatischen Segment Advisor-Job oder der Berechtigung CREATE ANY JOB kann den automatischen Segment Advisor-Job konfigurieren und anzeigen. Außerdem kann er vorherige Ausführungen anzeigen." },
              {"SYS_PRIVS2" , "SYS-Benutzer oder Benutzer mit ALTER-Berechtigungen auf dem automatischen Segment Advisor-Job kann den automatischen Segment Advisor-Job konfigurieren und anzeigen." +
                               " Außerdem kann er vorherige Ausführungen anzeigen." },
              {"SYSDBA_PRIVS" , "SYSDBA-Berechtigungen sind erforderlich, um den automatischen Segment Advisor-Job zu konfigurieren und anzuzeigen " +
                                  "und um vorherige Ausführungen anzuzeigen."},
              {"SYSDBA_OPER_PRIVS"  , "SYSDBA- oder SYSOPER-Berechtigungen sind erforderlich, um " +
                                        "den automatischen Segment Advisor-Job zu konfigurieren und anzuzeigen und um vorherige Ausführungen anzuzeigen." },
              {"AUTO_SEGMENTS_PROCESSED", "Verarbeitete Segmente anzeigen"},
              {"AUTO_SEGMENTS_DETAILS", "Details"},
              {"RUN_DURATION", " Dauer (Minuten)" },
              {"ACTION_AUTO_JOB", "Ein Scheduler-Job wurde automatisch in der Datenbank eingerichtet, um den Segment Advisor " +
								    "(AUTO_SPACE_ADVISOR_JOB) innerhalb der angegebenen Wartungsfenstergruppe auszuführen."},
              {"NOT_AVAILABLE", "Nicht verfügbar"},
              
              // Show Shrink SQL modal launch
              {"SHOW_SHRINK_SQL_HDR" , "SQL anzeigen"},
              {"OBJECT_GROWTH_TREND_HDR" , "Trend bei Objektwachstum" },
              
              // Objects to shrink
              {"RELATED_SEGS_INSTR"  , "Wählen Sie die zugehörigen " +
                                               "Segmente, zu denen Sie Verkleinerungshinweise wünschen" },
              {"RELATED_SEGS_TIP"  , "Einige Objekte können nicht zur Verkleinerung ausgewählt werden. Objekte in dictionary-" +
										   "verwalteten Tablespaces und Tabellen, bei denen keine Zeilenverschiebung aktiviert ist, " +
										   "werden nicht ausgewählt." },
              {"RELATED_SEGS_NO_OBJECTS" , "Keine zugehörigen Segmente zur Analyse ausgewählt" },
              
			{"RELATED_SEGS_OBJ"  , "Zugehörige Segmente" },
			{"SUBMIT_JOB_FAILED_EXC"  , "Die Weiterleitung des Jobs war mit Exception nicht erfolgreich: {0}" },
			{"CANT_LAUNCH" , "Fehler beim Starten von Shrink Advisor: {0}"},
            {"INSUFFICIENT_PRIVS", "Sie haben keine ausreichenden Berechtigungen zur Ausführung des Advisors. In der Hilfe wird beschrieben, welche Berechtigungen erforderlich sind."},
            
            {"ALL_OTHER_RECOMMENDATIONS"  , "Ergebnisse"},
			{"SEGMENT_ADVISOR" , "Segment Advisor"} 
		};
}
