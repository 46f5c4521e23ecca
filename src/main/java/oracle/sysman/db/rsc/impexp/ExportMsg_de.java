/*
 * Supplies German display text for an export wizard as a Java resource bundle: page titles, step
 * labels, option descriptions, scheduling text, validation errors and job-submission messages,
 * each stored under a fixed string key. ResourceBundle.getBundle picks this class for a German
 * locale by its _de suffix. It then reads the key/value pairs from getContents once, on the first
 * lookup, and serves later getString calls from its own map. Keys missing here are looked up in
 * the parent bundle that getBundle chains in. Some values are MessageFormat patterns with {0} or
 * {1} slots that callers fill in after fetching them.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so only getContents has to be written; key lookup, key enumeration
 * and parent fallback all come from the base class. Any new key added here must keep the same
 * spelling as the key the calling code asks for, since lookup is an exact, case-sensitive string
 * match. A key that is not found, here or in any parent, makes getString throw
 * MissingResourceException instead of returning null. The class has no instance state, so every
 * instance exposes the same pairs.
 */
public class ExportMsg_de extends ListResourceBundle {
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle calls this
   * method lazily and builds its internal map from the result in one pass. While building that
   * map, each row's first element is cast to String and the second must be non-null. A row
   * breaking either rule fails only when the bundle is first used, not when the class is loaded.
   * Row order does not affect lookups, only the order in which the pairs are read.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a two-element pair of key and display text; the blank lines group rows by wizard
   * page or topic. Values split with + are joined into one constant string, so each piece must
   * carry its own leading or trailing space, or words run together at the join. The {0} and {1}
   * markers follow java.text.MessageFormat syntax and are returned unformatted by getString. A
   * caller must format them, for example turning row {0} into 3 for a file-row error.
   * TABLES_FROM_THIS_SCHEMA embeds <B> tags, so that text is meant for an HTML-rendering page.
   */
  static final Object[][] contents={
  {"TITLE_INTRODUCTION","Export: Einführung"},
  {"TITLE_CREDENTIALS","Export: ID-Daten"},
  {"TITLE_EXPORT_TYPE","Export: Exporttyp"},
  {"TITLE_SELECT_USERS","Export: Schemata"},
  {"TITLE_SELECT_TABLES","Export: Tabellen"},
  {"TITLE_SELECT_TABLESPACES","Export: Tablespaces"},
  {"TITLE_AVAILABLE_USERS","Export: Schemata hinzufügen"},
  {"TITLE_AVAILABLE_TABLES","Export: Tabellen hinzufügen"},
  {"TITLE_AVAILABLE_TABLESPACES","Export: Tablespaces: Hinzufügen"},
  {"TITLE_OPTIONS","Export: Optionen"},
  {"TITLE_EXPORT_ESTIMATE_PROCESSING","Export: Verarbeitung: Plattenspeicher schätzen"},
  {"TITLE_FILES","Export: Dateien"},
  {"TITLE_REORDER_FILES","Export: Dateien neu anordnen"},
  {"TITLE_SCHEDULE","Export: Ausführung planen"},
  {"TITLE_SCHEDULE_ONCE","Export: Einmalige Ausführung planen"},
  {"TITLE_SCHEDULE_INTERVAL","Export: Nach Intervall planen"},
  {"TITLE_SCHEDULE_DAY_OF_WEEK","Export: An Wochentag planen"},
  {"TITLE_SCHEDULE_DAY_OF_MONTH","Export: An Tag des Monats planen"},
  {"TITLE_SUMMARY","Export: Überprüfen"},
  {"TITLE_ESTIMATE","Export: Plattenspeicher schätzen"},
  {"TITLE_DIRECTORY_OBJECT_CREATE","Export: Verzeichnisobjekt erstellen"},

  {"INTRODUCTION","Einführung"},
  {"EXPORT_TYPE","Exporttyp"},
  {"CREDENTIALS","ID-Daten"},
  {"SELECT_OBJECTS","Objekte auswählen"},
  {"SELECT_USERS","Schemas"},
  {"SELECT_TABLES","Tabellen"},
  {"SELECT_TABLESPACES","Tablespaces"},
  {"ADVANCED","Optionen"},
  {"FILES","Dateien"},
  {"EXPORT_FILES","Zu exportierende Dateien"},
  {"SCHEDULE","Ausführung planen"},
  {"REVIEW","Überprüfen"},
  {"DATABASE","Datenbank"},
  {"USER","Schemas"},
  {"TABLE","Tabellen"},
  {"TABLESPACE","Tablespace"},
  {"TRANSPORT_TABLESPACE","Tablespace übertragen"},
  {"FINISH","Beenden"},
  {"EXPORT","Exportieren"},

  {"INTRO_TEXT",
   "Mit dem Export-Assistenten können Sie Daten aus einer Oracle-Datenbank "+
   "kopieren, indem Sie verschiedene Objektdefinitionen und Daten aus der "+
   "Datenbank extrahieren und in einer Exportdatei (Dump-Datei) im Binärformat "+
   "speichern. Der Assistent führt Sie durch die einzelnen Schritte bei der "+
   "Angabe der zu exportierenden Daten und leitet einen Export-Job über "+
   "Enterprise Manager weiter, um den Vorgang abzuschließen."},

  {"DISPLAY_PAGE_NEXT_TIME","Diese Seite das nächste Mal anzeigen."},

  {"EXPORT_DATABASE","Exportiert die ganze Datenbank."},
  {"EXPORT_USER","Ermöglicht die Auswahl von einem oder mehreren Schemata und das Exportieren der"+
                 " Objekte in diese Schemata."},
  {"EXPORT_TABLE","Ermöglicht die Auswahl von einer oder mehreren zu exportierenden Tabellen."},
  {"EXPORT_TABLE_10I","Ermöglicht die Auswahl von einer oder mehreren Tabellen, die aus einem ausgewählten "+
                      "Schema exportiert werden."},
  {"EXPORT_USER_NOPRIVS","Ermöglicht das Exportieren der Objekte in Ihrem Schema."},
  {"EXPORT_TABLE_NOPRIVS","Ermöglicht die Auswahl von einer oder mehreren zu exportierenden Tabellen in "+
                          "Ihrem Schema."},
  {"EXPORT_TABLESPACE","Ermöglicht das Exportieren von Tabellen aus einem oder mehreren Tablespaces. Hinweis: "+
                       "Nur die Tabellen werden exportiert, nicht die Tablespaces selbst." },
  {"EXPORT_TRANSPORT_TABLESPACE","Ermöglicht das Übertragen von einem oder mehreren ausgewählten Tablespace."},

  {"HOST_USER_NAME_ERROR",     "Ein Host-Benutzername muss angegeben werden."},
  {"HOST_PASSWORD_ERROR",      "Ein Host-Kennwort muss angegeben werden."},
  {"INCORRECT_PASSWORD_ERROR", "Benutzername oder Kennwort falsch"},
  {"HOST_CREDENTIALS",         "Host-ID-Daten"},
  {"HOST_USERNAME",            "Benutzername"},
  {"HOST_PASSWORD",            "Kennwort"},

  {"SPECIFY_USERS","Geben Sie die Schemata an, deren Objekte exportiert werden sollen."},
  {"SPECIFY_TABLES","Geben Sie die Tabellen und/oder Partitionen an, die Sie exportieren möchten."},
  {"SPECIFY_TABLESPACES","Geben Sie die Tablespaces an, die Sie exportieren möchten."},
  {"SPECIFY_TRANSPORT_TABLESPACES","Geben Sie die Tablespaces an, deren Objekt-Metadaten Sie im portablen "+
                                   "Tablespace-Modus exportieren möchten."},
  {"AVAILABLE_USERS","Verfügbare Schemata"},
  {"SELECTED_USERS","Ausgewählte Schemata"},
  {"AVAILABLE_TABLES","Verfügbare Tabellen"},
  {"SELECTED_TABLES","Ausgewählte Tabellen"},
  {"AVAILABLE_TABLESPACES","Verfügbare Tablespaces"},
  {"SELECTED_TABLESPACES","Ausgewählte Tablespaces"},
  {"TRANSPORT_TABLESPACE_FULL_CHECK","Transport Tablespace full check?"},

  {"NO_ITEMS_SELECTED", "Keine Elemente ausgewählt"},
  {"NO_SCHEMAS_SELECTED", "Keine Schemata ausgewählt"},
  {"NO_TABLESPACES_SELECTED", "Keine Tablespaces ausgewählt"},
  {"NO_DATAFILES_SELECTED", "Keine Datendateien ausgewählt"},
  {"NO_TABLES_SELECTED", "Keine Tabellen ausgewählt"},
  {"TABLES_FROM_SAME_SCHEMA", "Tabellen und/oder Partitionen müssen alle zu demselben Schema gehören."},
  {"TABLES_FROM_THIS_SCHEMA",
   "Tabellen und/oder Partitionen müssen alle zu demselben Schema gehören.. "+
   "Sie haben vorher Tabellen aus dem Schema <B>{0}</B> ausgewählt. "+
   "Sie können Tabellen aus einem anderen Schema auswählen, indem Sie zuerst "+
   "alle Objekte aus dem Register Tabellen entfernen."},
  {"SEARCH_CRITERIA_TABLE_FROM_ONE_SCHEMA",
   "Geben Sie den vollständigen Namen des Schemas ein, "+
   "oder wählen Sie ein Schema, aus dem Schematabellen in der Tabelle Suchergebnisse angezeigt werden "+
   "sollen. Geben Sie Suchkriterien in das Feld Tabelle ein, um die Liste mit "+
   "Tabellen aus dem Schema zu filtern."},
  {"EXACT_SCHEMA_MATCH_HINT", "Nur Tabellen aus dem ausgewählten Schema werden gesucht."},
  {"PARTIAL_TABLE_MATCH_HINT", "Alle Tabellennamen, die diese Zeichenfolge enthalten, werden gesucht."},

  {"SELECT_USER_ERROR",       "Mindestens ein Schema muss ausgewählt sein."},
  {"SELECT_TABLESPACE_ERROR", "Mindestens ein Tablespace muss ausgewählt sein."},
  {"SELECT_TABLE_ERROR",      "Mindestens eine Tabelle muss ausgewählt sein."},

  {"SPECIFY_USER_ERROR","Ein Schemaname muss angegeben werden."},

  {"SCHEMA", "Schema"},
  {"PARTITION","Partition"},
  {"PARTITIONS","Partitionen"},
  {"SEARCH_FOR","Suchen nach"},

  {"ADVANCED_OPTIONS","Erweiterte Optionen"},
  {"SHOW_ADVANCED_OPTIONS","Erweiterte Optionen anzeigen"},
  {"HIDE_ADVANCED_OPTIONS","Erweiterte Optionen verbergen"},
  {"GENERAL","Allgemein"},
  {"STATISTICS_TYPE","Statistiktyp"},
  {"STATISTICS_TYPE_NONE","Statistiken beim Importieren nicht aktualisieren"},
  {"STATISTICS_TYPE_ESTIMATE","Optimizer-Statistiken beim Importieren von Daten schätzen"},
  {"STATISTICS_TYPE_COMPUTE","Optimizer-Statistiken beim Importieren von Daten berechnen"},

  {"DIRECT_PATH","Direct Path"},
  {"DIRECT_PATH_IMPROVES","Beim Direct Path Export wird die Performance wesentlich verbessert."},

  {"FAIL_JOBS_ON_ERRORS", "Jobs nur bei Fehler (nicht bei Warnungen) nicht erfolgreich"},

  {"ASSOCIATED_OBJECTS","Verknüpfte Objekte"},
  {"ASSOCIATED_OBJECT_TYPES","Geben Sie die verknüpften Objekte an, die exportiert werden sollen."},
  {"ASSOCIATED_OBJECTS_GRANTS","Mit Datenbankobjekten verknüpfte Berechtigungen"},
  {"ASSOCIATED_OBJECTS_INDEXES","Indizes auf Tabellen"},
  {"ASSOCIATED_OBJECTS_ROWS","Zeilen mit Tabellendaten"},
  {"ASSOCIATED_OBJECTS_CONSTRAINTS","Constraints auf Tabellen"},

  {"TUNING","Optimierung"},
  {"EXPORT_READ_CONSISTENT_VIEW","Lesekonsistente Datenansicht exportieren"},
  {"ONE_READ_ONLY_TRANS","In einer schreibgeschützten Transaktion"},
  {"OBJECT_READ_ONLY_TRANS","In der schreibgeschützten Transaktion jedes Objekts"},
  {"AS_SPECIFIED_SCN","Als angegebene SCN-Änderungsnummer"},
  {"AS_SCN_MATCHING_TIME","Als SCN-Änderungsnummer, die der angegebenen Zeit am Nächsten kommt"},
  {"SYSTEM_CHANGE_NUMBER","SCN"},
  {"TIME","Zeit"},
  {"COMPRESS","Komprimieren"},
  {"COMPRESS_NO_MERGE","Extents für Import nicht konsolidieren "},
  {"COMPRESS_MERGE","Extents für Import konsolidieren "},
  {"COMPRESS_HINT",
   "Wenn Extents für den Import konsolidiert werden, werden Tabellendaten beim Export zur "+
   "Konsolidierung in einem Initial Extent beim Importieren gekennzeichnet."},

  {"OVERWRITE_DEFAULT_RECORD_LENGTH","Standard-Datensatzlänge überschreiben"},
  {"RECORD_LENGTH_IS_USED",
   "Der Parameter RECORDLENGTH ist erforderlich, wenn Sie die Exportdatei in ein anderes "+
   "Betriebssystem übertragen müssen, das einen anderen Standardwert verwendet."},
  {"RECORD_LENGTH","Datensatzlänge (KB)"},
  {"BYTES","Byte"},
  {"OVERWRITE_DEFAULT_BUFFER_SIZE","Standard-Puffergröße überschreiben"},
  {"BUFFER_SIZE_IS",
   "Die Puffergröße bestimmt die Höchstanzahl von Zeilen in einem Array, das vom "+
   "Export abgerufen wird."},
  {"BUFFER_SIZE","Puffergröße (KB)"},
  {"FLASHBACK_SCN_ERROR","Eine SCN-Änderungsnummer muss angegeben werden."},
  {"FLASHBACK_TIME_ERROR","Eine Zeit muss angegeben werden."},
  {"RECORD_LENGTH_ERROR","Eine Datensatzlänge muss angegeben werden."},
  {"BUFFER_SIZE_ERROR","Eine Puffergröße muss angegeben werden."},

  {"QUERY","Abfrage"},
  {"THIS_OPTION_ALLOWS",
   "Mit dieser Option können Sie eine Teilmenge von Zeilen in den ausgewählten Tabellen wählen. Geben Sie "+
   "die Teilmenge mit einer WHERE-Klausel aus einer SQL SELECT-Anweisung an. "+
   "Die WHERE-Klausel wird für die Tabelle angewendet, um die zu exportierenden "+
   "Zeilen abzurufen. Zeilen, die der Abfrage nicht entsprechen, werden nicht "+
   "exportiert. Beachten Sie, dass diese Abfrageoption nicht benutzt werden kann, "+
   "wenn die Option Direct Path ausgewählt ist."},
  {"SPECIFY_WHERE_CLAUSE",
   "Geben Sie die zu benutzende WHERE-Klausel an, wenn Sie nur "+
   "eine Teilmenge von Zeilen aufnehmen möchten."},
  {"QUERY_ERROR",
   "Die Optionen Direct Path und Abfrage schließen sich gegenseitig aus. "+
   "Entweder heben Sie die Auswahl der Option Direct Path auf, oder entfernen Sie "+
   "die WHERE-Klausel aus der Abfrage-Option."},

  {"OTHER","Zusätzliche Befehlszeilenparameter"},
  {"IF_PARAMETERS",
   "Wenn Sie bestimmte Parameter angeben möchten, diese aber nicht in dem "+
   "Assistenten gefunden haben, können Sie sie hier angeben. Geben Sie das "+
   "Skript in das Bearbeiten-Feld ein, und folgen Sie dem Befehlszeilenformat. "+
   "Trennen Sie die Parameter durch ein Leerzeichen."},
  {"SPECIFY_PARAMETERS","Parameter angeben, die in diesem Assistenten nicht enthalten sind"},
  {"PARAMETERS","Parameter"},
  {"OTHER_EXAMPLE","(Beispiel: param1=value1 param2=value2)"},

  {"SPECIFY_EXPORT_FILES",
   "Geben Sie den vollständigen Pfad und Namen für die Exportdateien "+
   "auf dem Rechner mit dem Datenbank-Server an."},
  {"REMOVE","Entfernen"},
  {"MOVE_UP","Nach oben verschieben"},
  {"MOVE_DOWN","Nach unten verschieben"},
  {"FILE_NAME","Dateiname"},
  {"ADD_FILE","Weitere Zeile hinzufügen"},

  {"SPECIFY_MAX_EXPORT_FILE_SIZE","Geben Sie die maximale Größe für jede Exportdatei an."},
  {"MAX_DATA_EXPORTED_IS",
   "Die gesamte Datenmenge, die exportiert werden kann, wird bestimmt, "+
   "indem die maximal zulässige Größe für jede Datei mit der Anzahl von "+
   "angegebenen Dateien multipliziert wird. Falls erforderlich wird "+
   "jede Datei auf den Höchstwert aufgefüllt. Danach wird die nächste "+
   "Datei gestartet. Wenn weniger Daten exportiert werden, als alle "+
   "angegebenen Dateien füllen, werden einige Dateien nicht erstellt. "},
  {"MAX_FILE_SIZE","Maximale Dateigröße (MB)"},
  {"K_BYTES","KB"},
  {"M_BYTES","MB"},
  {"G_BYTES","GB"},

  {"LOG_FILE","Log-Datei"},
  {"LOG_FILE_NAME","Name von Log-Datei"},
  {"LOG_FILE_COLON","Log-Datei"},
  {"GENERATE_LOG_FILE","Log-Datei generieren"},

  {"EXPORT_FILE_ERROR","Mindestens eine Export-Datei muss angegeben werden."},
  {"MAX_FILE_SIZE_ERROR","Eine maximale Dateigröße muss angegeben werden."},
  {"LOG_FILE_ERROR","Eine Log-Datei muss angegeben werden."},
  {"DIR_DOES_NOT_EXIST_ERROR","Das Verzeichnis ist nicht vorhanden."},
  {"DIR_NOT_READABLE_WRITABLE","Das Verzeichnis verfügt über keine ausreichenden Lese-/Schreibberechtigungen."},
  {"DIR_AT_ROW_DOES_NOT_EXIST_ERROR","Das Verzeichnis in Zeile:{0} ist nicht vorhanden."},
  {"DIR_NOT_READABLE_WRITABLE","Sie haben keine ausreichenden Lese-/Schreibberechtigungen für das Verzeichnis."},
  {"DIR_AT_ROW_NOT_READABLE_WRITABLE","Sie haben keine ausreichenden Lese-/Schreibberechtigungen für das Verzeichnis, "+
                                      "das in Zeile: {0} angegeben wird."},
  {"FULL_PATH_ERROR","Ein vollständiger Pfad muss angegeben werden."},
  {"DIR_AT_ROW_FULL_PATH_ERROR","In Zeile:{0} muss ein vollständiger Pfad angegeben werden."},
  {"FILE_NAME_ERROR","Ein Dateiname muss angegeben werden."},
  {"DIR_AT_ROW_FILE_NAME_ERROR","In Zeile:{0} muss ein Dateiname angegeben werden."},

  {"OPERATION_WILL_RUN",
   "Der Exportvorgang wird als Enterprise Manager-Job ausgeführt. "+
   "Wann und wie soll der Job ausgeführt werden?"},
  {"IMMEDIATELY","Sofort"},
  {"ONCE","Einmal"},
  {"ON_INTERVAL","Nach Intervall"},
  {"ON_DAY_OF_WEEK","An Wochentag"},
  {"ON_DAY_OF_MONTH","An Tag des Monats"},
  {"START_EXECUTION","Ausführungsbeginn"},
  {"DATE","Datum"},
  {"EXAMPLE_DATE","(zum Beispiel 12-31-2002)"},
  {"HOUR_MINUTE_SECOND_SEPARATOR", " : "},
  {"AM","AM"},
  {"PM","PM"},
  {"TIME_ZONE_AGENT","Zeitzone: Agent"},
  {"END_EXECUTION","Ausführungsende"},
  {"EVERY","In Abständen von"},
  {"HOURS_AND"," Stunden und "},
  {"MINUTES"," Minuten"},
  {"DAYS"," Tagen"},
  {"SELECT_DAY_OF_WEEK","Wählen Sie einen Wochentag:"},
  {"SUNDAY","Son"},
  {"MONDAY","Mon "},
  {"TUESDAY","Die"},
  {"WEDNESDAY","Mit"},
  {"THURSDAY","Don"},
  {"FRIDAY","Fre"},
  {"SATURDAY","Sam"},
  {"SELECT_DAY_OF_MONTH","Wählen Sie einen Tag des Monats:"},
  {"LAST_DAY_OF_MONTH","Letzter Tag des Monats"},
  {"JOB_SUCCESSFULLY_SUBMITTED","Der Job wurde erfolgreich weitergeleitet."},
  {"JOB_SUBMISSION_FAILED","Die Weiterleitung des Jobs war aus folgendem Grund nicht erfolgreich"},
  {"YOU_CAN_VIEW_JOB","Sie können den Status des Jobs in Oracle Enterprise Manager-Jobs anzeigen, indem "+
                      "Sie auf die Schaltfläche Job anzeigen klicken."},
  {"VIEW_JOB","Job anzeigen"},

  {"PARALLELISM","Parallelität"},
  {"PARALLELISM_TEXT",
   "Mit dieser Option können Sie Kompromisse zwischen der Ressourcenbelegung und der "+
   "abgelaufenen Zeit schließen. Parallelität ist nur in Enterprise Edition verfügbar."},
  {"PARALLELISM_LABEL","Höchstanzahl von Threads in Export-Job"},

  {"OPERATION", "Name des Vorgangs"},
  {"OPERATION_TEXT",
   "Geben Sie einen Namen für den Exportvorgang an. Wenn kein Name angegeben "+
   "wird, wird ein System-Standardname generiert."},

  {"ESTIMATE_DISK_SPACE","Plattenkapazität schätzen"},
  {"ESTIMATE_DISK_SPACE_TEXT",
   "Berechnet eine Schätzung, wieviel Plattenkapazität der Export-Job belegen "+
   "wird (in Byte). Die Schätzung gilt nur für Daten aus Tabellenzeilen und "+
   "umfasst keine Metadaten."},
  {"ESTIMATE_NONE","Anforderungen an Plattenspeicher nicht automatisch im Rahmen des Exportvorgangs schätzen."},
  {"ESTIMATE_NONE_TEXT",
   "Schätzungen sind bei der Überprüfung von Fehlern von Vorteil. Außerdem können "+
   "sie von Enterprise Manager zur Anzeige des prozentualen Fortschritts "+
   "benutzt werden."},
  {"ESTIMATE_STATISTICS","Statistiken"},
  {"ESTIMATE_STATS_TEXT",
   "Schätzung wird mit einer Statistik pro Tabelle berechnet. Diese Methode "+
   "bietet die größte Genauigkeit, wenn alle Zieltabellen vor Kurzem analysiert "+
   "wurden."},
  {"ESTIMATE_SAMPLING","Sampling"},
  {"ESTIMATE_SAMPLING_TEXT",
   "Schätzung wird aufgrund von Sampling einer festen Anzahl von Zeilen pro "+
   "Tabelle und Extrapolation vorgenommen."},
  {"ESTIMATE_BLOCKS","Blöcke"},
  {"ESTIMATE_BLOCKS_TEXT",
   "Schätzung wird berechnet, indem die Anzahl von Datenbankblöcken, die von den "+
   "Zielobjekten benutzt werden, mit der entsprechenden Blockgröße multipliziert "+
   "wird. Diese Methode ermöglicht die schnellste grobe Schätzung."},

  {"ESTIMATE_NOW_BUTTON","Plattenkapazität jetzt schätzen"},
  {"ESTIMATE_NOW_TEXT",
   "Berechnet die Schätzung der Plattenkapazität, die belegt wird, ohne den "+
   "Exportvorgang tatsächlich vorzunehmen. Dies kann einige Minuten dauern."},
  {"ESTIMATE_PROGRESS_DESCRIPTION","Jetzt schätzen erfolgt. Dies kann etwas länger dauern."},
  {"MAY_TAKE_SEVERAL_MIN", "Dies kann einige Minuten dauern. Diese Seite führt automatisch zur nächsten Seite, wenn der Vorgang abgeschlossen ist."},
  {"OPERATION_CANNOT_BE_CANCELLED", "Dieser Vorgang kann nicht abgebrochen werden. Er wird selbst dann fortgesetzt, wenn das Browser-Fenster geschlossen wird."},

  {"KEEP_MASTER","Master-Tabelle nach Abschluss von Export beibehalten"},
  {"ASSOCIATED_OBJECTS_LABEL","Inhalt exportieren"},
  {"ASSOCIATED_OBJECTS_ALL","Alle Objekte aufnehmen"},
  {"INCLUDE","Nur unten angegebene Objekte aufnehmen"},
  {"EXCLUDE","Nur unten angegebene Objekte ausschließen"},
  {"ASSOCIATED_OBJECTS_TABLE_HEADER","Aufzunehmende oder auszuschließende Objekte"},
  {"CONTENT","Inhalt"},
  {"CONTENT_TEXT","Was soll aus der Quelldatenbank exportiert werden"},
  {"ALL","Alle"},
  {"ALL_TEXT","Sowohl Metadaten als auch Daten exportieren"},
  {"DATA_ONLY","Nur Daten"},
  {"DATA_ONLY_TEXT","Nur Daten aus Tabellenzeilen exportieren"},
  {"METADATA_ONLY","Nur Metadaten"},
  {"METADATA_ONLY_TEXT","Nur Objektdefinitionen der Datenbank exportieren"},
  {"ACCESS_METHOD","Zugriffsmethode"},
  {"ACCESS_METHOD_TEXT","Zugriffsmethode"},
  {"AUTOMATIC","Automatisch"},
  {"AUTOMATIC_TEXT","Beim Export wird die schnellste Methode für jede Tabelle ausgewählt"},
  {"DIRECT_PATH_TEXT","Tabellen mit einem Direct Path exportieren"},
  {"EXTERNAL_TABLE","Externe Tabelle"},
  {"EXTERNAL_TABLE_TEXT","Tabellen mit externen Tabellen exportieren"},
  {"FILTER_LABEL","Daten aus Tabellenzeilen filtern"},
  {"FILTER_TEXT","Geben Sie Prädikatklauseln von SELECT-Anweisungen an, die für die "+
                 "exportierten Tabellen angewendet werden sollen. Wenn kein Tabellenname "+
                 "für eine bestimmten Prädikatklausel angegeben wird, wird die Prädikatklausel "+
                 "für alle exportierten Tabellen angewendet (und muss für diese sinnvoll sein)."},
  {"FILTER_TEXT_HINT","Wählen Sie die Prädikatklausel der SELECT-Anweisung, die für die "+
                 "zu exportierenden Tabellen angewendet werden soll."},
  {"OBJECT_TYPE","Objekttyp"},
  {"OBJECT_NAME","Objektname-Ausdruck"},
  {"OBJECT_NAME_HINT","Beispiel für Objektname-Ausdruck: \"IN('EMP','DEPT')\" . "+
                      "Um jedes Objekt aufzunehmen, mit Ausnahme der Objekte eines bestimmten "+
                      "Typs, die nicht mit PRO beginnen, wählen Sie EXCLUDE mit einem Ausdruck \"NOT LIKE 'PRO%'\""},
  {"FILTER_QUERY","Prädikatklausel"},
  {"FILTER_NAME","Tabellenname"},
  {"FILTER_NAME_HINT","Tabelle, für die die Prädikatklausel angewendet wird. Wenn kein Tabellenname "+
                      "angegeben wird, wird die folgende Prädikatklausel für alle exportierten Tabellen "+
                      "angewendet (und muss für diese sinnvoll sein)."},

  {"FILE_DIRECTORY","Directory-Objekt"},
  {"FILE_SIZE","Größe"},
  {"FILE_SIZE_UNITS","Größeneinheiten"},
  {"SPECIFY_EXPORT_FILES_10I","Geben Sie das Verzeichnisobjekt und den Dateinamen sowie die maximale "+
                             "Größe für die Exportdateien auf dem Rechner mit dem Datenbank-Server an. "},
  {"FILE_TABLE_HINT","Sie können Platzhalterzeichen für eine Gruppe von Dump-Dateien verwenden, indem "+
                      "Sie \"%U\" im Dateinamen angeben."},

  {"ESTIMATE_TITLE","NOT USED"},
  {"ESTIMATE_HEADER","NOT USED"},
  {"ESTIMATE_TYPE","Benutzte Berechnung schätzen"},
  {"ESTIMATE_RESULT","Ergebnis schätzen (in Byte)"},

  {"JOB_TEXT","Geben Sie einen Namen und eine Beschreibung für den Export-Job an. Geben " +
              "Sie ein Datum für das Starten des Jobs an. "},
  {"JOB_PARAMETERS","Job-Parameter"},
  {"JOB_NAME","Job-Name"},
  {"JOB_DESCRIPTION","Beschreibung"},
  {"JOB_SCHEDULE","Job-Ausführungsplan"},
  {"JOB_START_NOW","Sofort starten"},
  {"JOB_START_LATER","Benutzerdefinierte Startzeit"},
  {"JOB_START_DATE","Startdatum"},
  {"JOB_START_DATE_EXAMPLE","Beispiel: 10/15/2002"},
  {"JOB_START_TIME","Startzeit"},
  {"JOB_AM","AM"},
  {"JOB_PM","PM"},

  {"SUMMARY_DUMP_FILES","{0}, ..."},
  {"SUMMARY_FILE_SIZE","{0} {1}"},
  {"SUMMARY_PARAMETERS","Export-Parameter"},
  {"SUMMARY_PL_SQL","PL/SQL exportieren"},
  {"SUMMARY_DIRECTORY_AND_FILE","{0} {1}"},
  {"SUMMARY_UNUSED","Nicht benutzt"},

  {"ERROR_VALIDATION_TITLE","Validierungsfehler"},
  {"ERROR_VALIDATION_TEXT","Überprüfen und korrigieren Sie die folgenden Fehler. Danach wiederholen Sie den Vorgang:"},
  {"ERROR_SUBMIT_FAILURE_TITLE","Weiterleiten von Export nicht erfolgreich"},
  {"ERROR_SUBMIT_SUCCESS_TITLE","Weiterleiten von Export erfolgreich"},
  {"ERROR_SUBMIT_SUCCESS_TEXT",
   "Der Export-Job wurde erfolgreich weitergeleitet."},

  {"NO_DIRECTORY_OBJECTS_TITLE",      "Keine Verzeichnisobjekte"},
  {"MONITOR_LINK_TEXT",               "Data Pump-Job überwachen"},
  {"OPTIONAL_FILES",                  "Optionale Datei"},
  {"AVAILABLE_USERS_TEXT",            "Wählen Sie das Schema, das die zu exportierenden Tabellen enthält."},
  {"REORDER",                         "Neu anordnen"},
  {"ERROR_ESTIMATE_FAILURE_TITLE",    "Exportschätzung nicht erfolgreich"},
  {"ESTIMATE_SUCCESS_TITLE",          "Exportschätzung erfolgreich"},
  {"ESTIMATE_SUCCESS_MSG",            "Die Schätzung des Plattenspeichers wurde erfolgreich abgeschlossen."},
  {"ERROR_ESTIMATE_IN_PROGRESS_TITLE","Schätzung erfolgt schon"},
  {"ERROR_ESTIMATE_IN_PROGRESS_MSG",  "Eine Schätzung des Plattenspeichers erfolgt schon. Warten Sie, "+
                                      "bis dieser Vorgang abgeschlossen ist, und wiederholen Sie den Versuch."},
  {"SUBMIT_JOB","Job weiterleiten"},

  {"DIRECTORY_OBJECT_CREATE_TEXT", "Verzeichnisobjekte werden in der obigen "+
   "Tabelle benutzt. Klicken Sie auf die Schaltfläche unten, um ein neues "+
   "Verzeichnisobjekt zu erstellen."},
  {"DIRECTORY_OBJECT_CREATE_INFO", "Klicken Sie auf die Schaltfläche unten, um ein neues Verzeichnisobjekt zu erstellen."},
  {"DIRECTORY_OBJECT_CREATE_LABEL", "Verzeichnisobjekt erstellen"},
  {"DIRECTORY_OBJECT_OS_NAME",      "Betriebssystemverzeichnis"},
  {"DIRECTORY_OBJECTS",             "Directory-Objekte"},
  {"TITLE_OPTIONS_FILTER",                "Export-Optionen: Abfrage hinzufügen"},

  {"DIRECTORY_OBJECT_GRANT",                 "Benutzung dieses Verzeichnisobjekts öffentlich zugänglich machen"},
  {"DIRECTORY_OBJECT_PRIVS_ERROR",           "Sie haben nicht die erforderlichen Berechtigungen zur Benutzung dieses Verzeichnisobjekts"},
  {"INVALID_EXP_INCREMENTAL_TYPE_ERR",       "Ungültiger inkrementeller Exporttyp wurde angegeben."},
  {"INVALID_EXP_STATISTICS_TYPE_ERR",        "Ungültiger Statistiktyp wurde angegeben."},
  {"INVALID_EXP_EXPORT_TYPE_ERR",            "Ungültiger Exporttyp wurde angegeben."},
  {"INVALID_EXP_EXPORT_FILE_PARAMETERFILE_ERR", "Parameterdatei für Export konnte nicht generiert werden."+
                                             " Ungültige Exportdateien wurden angegeben."},
  {"INVALID_EXP_EXPORT_FILESIZE_PARAMETERFILE_ERR", "Parameterdatei"+
      " für Export konnte nicht generiert werden. Ungültige Gr\u00f6\u00dfe von Exportdatei wurde angegeben."},

  {"INVALID_EXP_OWNER_ERR",                  "Eigentümer für Export konnten nicht festgelegt werden. Ungültige Eigentümer wurden angegeben."},
  {"INVALID_EXP_OWNER_NONPRIVUSER_ERR",      "Eigentümer für Export konnten nicht festgelegt werden. "+
      "Ungültige Eigentümer wurden angegeben.\nEin Benutzer, dem die Rolle EXP_FULL_DATABASE nicht erteilt wurde, kann nur eigene Objekte exportieren."},
  {"INVALID_EXP_OWNER_NONPRIVUSER_SCHEMA_ERR","Eigentümer für Export konnte nicht festgelegt werden. Der angegebene Eigentümer ist kein gültiger Benutzer für den Export."},
  {"FILE_ALREADY_EXISTS",                    "Datei ist schon vorhanden"},
  {"FILE_AT_ROW_ALREADY_EXISTS",             "Datei in Zeile: {0} ist schon vorahnden."},
  {"NO_EXECUTE_PERMISSION",                  "Benutzer hat keine Berechtigung für einen Exportvorgang."},
  {"NO_DIRECTORY_OBJECTS",                   "Ein Verzeichnisobjekt ist erforderlich, in dem Dateien erstellt werden sollen. Erstellen "+
      "Sie ein entsprechendes Verzeichnisobjekt mit der Schaltfläche Verzeichnisobjekt erstellen."},
  {"DELETE_FILES_CREATED",                   "Möglicherweise wurden Dateien {0} unter {1} erstellt. Diese "+
      "Dateien müssen entfernt werden, wenn der Job erneut mit demselben Dateinamen ausgeführt wird."},
  {"FILTER_QUERY_ERROR",                     "Keine Prädikatklausel wurde eingegeben. Geben Sie eine gültige "+
      "Prädikatklausel ein, oder klicken Sie auf Abbrechen, um zu dem Register Optionen zurückzukehren."},
  {"PARALLELISM_ERROR",                      "Bei dem angegebenen Wert für die Parallelität handelt es sich "+
      "nicht um eine gültige Zahl. Geben Sie eine Zahl größer als oder gleich 1 ein."},
  {"SELECT_ANY_DICTIONARY_TITLE",            "Nicht ausreichende Berechtigungen"},
  {"SELECT_ANY_DICTIONARY_ERROR",            "Sie haben die Berechtigung SELECT ANY DICTIONARY nicht. "+
      "Diese Berechtigung ist für den Export erforderlich."},
  {"SELECT_ANY_DICTIONARY_SQL_ERROR",        "Bei der Prüfung auf die Berechtigung SELECT ANY DICTIONARY ist eine SQL-Exception aufgetreten. "},
  {"DUMP_FILE_SET_ERROR",                    "Beim Schreiben in die Exportdateien ist ein Problem aufgetreten: {0}."},
  {"LOG_FILE_SET_ERROR",                     "Beim Schreiben in die Log-Datei ist ein Problem aufgetreten: {0}"},
  {"DIR_OBJECT_CREATION_SUCCESS",            "Verzeichnisobjekt erstellt"},
  {"DIR_OBJECT_CREATION_INFO",               "Verzeichnisobjekt erfolgreich erstellt"},
  {"DIR_OBJECT_CREATION_ERROR",              "Fehler beim Erstellen von Verzeichnisobjekt"},
  {"DIR_OBJECT_NAME_ERROR",                  "Ein Verzeichnisobjektname muss angegeben werden"},
  {"DIR_OBJECT_OS_ERROR",                    "Ein Betriebssystemverzeichnis muss angegeben werden"},
  {"IN_PROGRESS",                            "Prozess wird ausgeführt."},
  {"OBJECT_ACTIONS_HEADER",                  "Objekt-Aktionen"},
  {"FLASHBACK_HEADER",                       "Flashback"},
  {"EXPORT_IN_PROGRESS",                     "Export: Prozess in Arbeit"},
  {"ERROR_SUBMIT_IN_PROGRESS_TITLE",         "Weiterleiten-Job ist schon in Arbeit"},
  {"ERROR_SUBMIT_IN_PROGRESS_MSG",           "Ein Weiterleiten-Job ist schon in Arbeit. Warten Sie, "+
                                             "bis der Vorgang abgeschlossen ist, und wiederholen Sie den Versuch."},
  {"SUBMIT_PROGRESS_DESCRIPTION",            "Weiterleiten-Job läuft. Dies kann etwas länger dauern."},
  {"JOB_NAME_INCORRECT",                     "Der angegebene Job-Name ist länger als 30 Zeichen. Geben Sie einen kürzeren Job-Namen ein."},
  {"JOB_NAME_SPACE_ERROR",                   "Der angegebene Job-Name enthält ein Leerzeichen. Geben Sie "+
                                             "einen Job-Namen ohne Leerzeichen an."},
  {"DATA_PUMP_JOB_NAME_NOT_UNIQUE",          "Ein Data Pump-Job mit dem angegebenen Namen ist schon in "+
                                             "der Datenbank vorhanden. Geben Sie einen eindeutigen Job-Namen an."},
  {"SYSDBA_ROLE_ERROR_TITLE",                "Rollenfehler"},
  {"SYSDBA_ROLE_ERROR",                      "Export und Import werden in 10g-Datenbanken bei Benutzern nicht "+
                                             "unterstützt, die mit der SYSDBA-Rolle angemeldet sind. Melden "+
                                             "Sie sich ab, und melden Sie sich erneut mit einer anderen Rolle "+
                                             "an, bevor Sie den Versuch wiederholen."},
  {"SHOW_PARAMETERS",                        "Parameter anzeigen"},
  {"HIDE_PARAMETERS",                        "Parameter verbergen"},
  {"SHOW_PLSQL",                             "PL/SQL anzeigen"},
  {"HIDE_PLSQL",                             "PL/SQL verbergen"},
  {"CLICK_TO_SELECT_LOG_FILE",               "Klicken Sie, um eine Log-Datei auszuwählen"},
  {"ASSOCIATED_OBJECTS_DUPLICATE_ERROR",     "Für Objekttyp {0} sind doppelte Zeilen vorhanden. Kombinieren "+
                                             "Sie die Objektnamenausdrücke für diesen Objekttyp, und entfernen "+
                                             "Sie alle Zeilen mit Ausnahme von einer."},
};

}
