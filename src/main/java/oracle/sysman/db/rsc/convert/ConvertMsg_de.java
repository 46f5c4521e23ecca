/*
 * Supplies German display text for a multi-page wizard that moves a database's files into disk
 * groups. The text is keyed by constant names for page titles, button labels, prompts, hints, and
 * error or warning messages. The class hands one key/value table to the standard
 * ListResourceBundle machinery, which builds a lookup map from it the first time a key is
 * requested and then answers getString and getObject from that map. Many values carry numbered
 * placeholders such as {0} and {1} that stay literal here, so whatever formats the text must
 * supply arguments matching those numbers. Keys not listed here are resolved through the bundle's
 * parent chain, if there is one, or raise MissingResourceException.
 */
package oracle.sysman.db.rsc.convert;

import java.util.ListResourceBundle;

/**
 * The _de suffix puts this class in a resource bundle family under the naming rule of
 * ResourceBundle.getBundle. A request for base name oracle.sysman.db.rsc.convert.ConvertMsg with a
 * German locale can therefore load it by reflection, and that path needs the public class and its
 * implicit public no-argument constructor. Keys and values are all strings, so getString works for
 * every entry. If a key appeared twice, only the later row's value would be kept, because the
 * lookup map is filled in array order.
 */
public class ConvertMsg_de extends ListResourceBundle {

  /**
   * ListResourceBundle calls this when it first needs its lookup table, not on every getString
   * call. The result must be an array of two-element rows whose first slot is a String key and
   * whose second is a non-null value. Otherwise loading fails: a null key or value gives
   * NullPointerException, a non-String key gives ClassCastException, and a row shorter than two
   * gives ArrayIndexOutOfBoundsException.
   */
  public Object[][] getContents() { 
    // Returns the field itself, so the same array object comes back on every call. The bundle
    // builds its lookup map once and keeps it, so edits made to the array after that first load do
    // not change what getString returns. For example, getString("OK_BUTTON_TEXT") yields "OK", and
    // getString("WORK_LOCATION_NOT_EXIST") yields the German sentence with "{0}" still in it.
    return contents;
  } 

    /**
     * Each row pairs a constant key with its German text. Row order has no effect on lookups,
     * which go through a hash map. Keys are grouped by shared suffixes such as _TITLE, _HEADER,
     * _INSTRUCTION, _HINT, _ERR and _WARN, and several page titles repeat the same frame with a
     * {0} slot before the page name. DISKGROUP_SIZE_TOO_SMALL uses four slots, {0} through {3}, so
     * its formatter needs four arguments in that order. Embedded double quotes are written with
     * backslash escapes, which Java resolves at compile time, so the runtime strings hold plain
     * quote characters around button names such as Weiter and Anpassen.
     */
    public final Object[][] contents = {
 
        {"SOURCE_OPTIONS", "Migrationsoptionen"}, 

        {"DESTINATION_OPTIONS", "Plattengruppenoptionen"}, 

        {"SCHEDULE", "Ausführungsplan"}, 

        {"REVIEW", "Überprüfen"}, 

        {"CANCEL_BUTTON_TEXT", "Abbrechen"}, 

        {"CONTINUE_BUTTON", "Weiter"}, 

        {"SELECT_BUTTON_TEXT", "Auswählen"}, 

        {"GO_BUTTON_TEXT", "Los"}, 

        {"CUSTOMIZE_BUTTON_TEXT", "Anpassen"}, 

        {"MULTIPLEX_BUTTON_TEXT", "Spiegeln"}, 
  
        {"OK_BUTTON_TEXT", "OK"}, 

        {"SUBMIT_BUTTON_TEXT", "Job weiterleiten"}, 
  
        {"VIEW_STATUS_BUTTON_TEXT", "Status anzeigen"}, 

        {"RETURN_BUTTON_TEXT", "Zurück"}, 
   
        {"DATABASE", "Datenbank"}, 

        {"ASM_INSTANCE_NAME_PROMPT", "ASM Instance"}, 
 
        {"HOST_PROMPT", "Host"}, 

        {"SEARCH", "Suchen"}, 

        {"RESULTS", "Ergebnisse"}, 

        {"USERNAME_PROMPT", "Benutzername"}, 

        {"PASSWORD_PROMPT", "Kennwort"}, 

        {"DESCRIPTION_PROMPT", "Beschreibung"}, 

        {"NAME_PROMPT", "Name"}, 

        {"GLOBAL_DB_NAME_PROMPT", "Eindeutiger Datenbankname"}, 

        {"DB_VERSION_PROMPT", "Datenbankversion"}, 

        {"OS_TYPE_PROMPT", "Betriebssystem"}, 

        {"ORACLE_HOME_PROMPT", "Oracle-Standardverzeichnis"}, 

        {"SID_PROMPT", "Instance-Name"}, 

        {"MB", "MB"}, 

        {"BACKUP_FILES", "Backup von Dateien"}, 

        {"YES", "Ja"}, 

        {"NO", "Nein"}, 

        {"LOGGED_IN_AS", "Angemeldet als"}, 

        {"NONE", "Keine"}, 

        {"ALL", "Alle"}, 

        {"ENABLED", "Aktiviert"}, 

        {"DISABLED", "Deaktiviert"}, 

        {"ON", "Ein"}, 

        {"OFF", "Aus"}, 

        {"HOT", "Online"}, 

        {"COLD", "Offline"}, 

        {"ERR_TITLE_TEXT", "Fehler"}, 

        {"ERR_MAIN_TEXT", "Überprüfen und beheben Sie den bzw. die folgenden Fehler, und wiederholen Sie dann den Vorgang."}, 

        {"WARNING_TITLE_TEXT", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Warnung"}, 

        {"WARNING_HEADER_TEXT", "Datenbank zu ASM migrieren: Warnung"}, 

        {"WARNING_MAIN_TEXT", "Überprüfen Sie die folgenden Warnungen, und fahren Sie dann mit dem Vorgang fort."}, 

        {"INFO_TITLE_TEXT", "Information"}, 

        {"INFO_MAIN_TEXT", "Überprüfen Sie die folgende Information, und fahren Sie dann mit dem Vorgang fort."}, 

        {"INSUFFICIENT_SPACE_ERR", "Nicht genügend Plattenspeicher."}, 

        {"HOST_USERNAME_ERR", "Ein Host-Benutzername muss angegeben werden."}, 

        {"HOST_PASSWORD_ERR", "Ein Host-Kennwort muss angegeben werden."}, 

        {"SQL_EXCEPTION_ERR", "SQL Exception"}, 

        {"REMOTE_OP_ERROR", "Fehler bei Remote-Vorgang"},
 
        {"INVALID_REP", "Ungültige Repository-Verbindung"},

        {"INVALID_TGT", "Ungültiger Zielname"},

        {"INTERNAL_ERR", "Interner Fehler"},

        {"GENERAL_ERROR", "Fehler"},
 
        {"GENERAL_WARNING", "Warnung"},

        {"EXCEPTION", "Exception"},

        {"WANT_TO_CONTINUE", "Möchten Sie fortfahren?"},

        {"NO_WRITE_PERMISSION", "Der angegebene Benutzer hat keine Schreibberechtigung in dem angegebenen Speicherort."},

        {"NO_READ_PERMISSION", "Der angegebene Benutzer hat keine Leseberechtigung in dem angegebenen Speicherort."},

        {"DIR_PATH_INVALID", "Der angegebene Verzeichnispfad ist für die Zielplattform ungültig."},

        {"RESERVED_STRING_USED", "Zeichenfolgen \":::\" und \"###\" sind von dieser Anwendung reserviert und können nicht benutzt werden."},

        {"RESERVED_STRING_USED_BY_SOURCE", "Zeichenfolgen \":::\" und \"###\" sind von dieser Anwendung reserviert und können nicht benutzt werden. Klicken Sie auf \"Anpassen\", um Änderungen vorzunehmen."},

        {"LOCATION_NOT_EXIST", "Der angegebene Speicherort ist nicht vorhanden."},

        {"DATABASE_NOT_OPEN", "Die Zieldatenbank ist nicht geöffnet. Die Datenbank muss geöffnet sein, um Datenbank zu ASM migrieren ausführen zu können."},

        {"TARGET_IS_REPOSITORY", "Die Zieldatenbank verwaltet das Repository für Enterprise Manager. Der Vorgang Datenbank zu ASM migrieren muss heruntergefahren und die Datenbank im Rahmen der Migrationsvorgänge neu gestartet werden. Dadurch wird der Web-Server heruntergefahren."},

        {"AGENT_VERSION", "Der Agent, der das ausgewählte Ziel verwaltet, ist nicht mit dem Oracle Management Server kompatibel."},

        {"NO_ITEMS_FOUND", "(Keine Elemente gefunden)"},

        {"STARTING_PAGE_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: ASM Instance"},

        {"STARTING_PAGE_HEADER", "Datenbank zu ASM migrieren: ASM Instance"},

        {"CREATE_ASM_INSTRUCTION", "Um die ausgewählte Datenbank zu Automatic Storage Management (ASM) zu migrieren, muss eine ASM Instance erstellt werden. Die ASM Instance ist für die Konfiguration von Plattengruppen erforderlich. Nachdem Sie auf die Schaltfläche \"Weiter\" geklickt haben, wird die ASM Instance in dem Oracle-Standardverzeichnis der Datenbank erstellt und gestartet."},

        {"ASM_TARGET_NOT_EXIST", "Eine ASM Instance muss auf dem Host {0} vorhanden sein und als Enterprise Manager-Ziel verwaltet werden. Wenn die ASM Instance schon vorhanden ist, fügen Sie sie als Enterprise Manager-Ziel hinzu, indem Sie einen Connect String angeben und auf die Schaltfläche \"Weiter\" klicken. Sonst erstellen Sie mit DBCA eine ASM Instance auf diesem Host, bevor Sie sie als Enterprise Manager-Ziel hinzufügen."},

        {"ASM_TARGET_EXIST", "Eine ASM Instance ist schon auf Host {0} vorhanden und wird als Enterprise Manager-Ziel verwaltet. Wenn Sie nicht angemeldet sind, geben Sie das SYS-Kennwort ein und klicken dann auf \"Weiter\", um sich bei dem angegebenen Ziel anzumelden."},

        {"CONNECT_ASM_HEADER", "Anmeldung bei ASM Instance"},

        {"CREATE_ASM_HEADER", "ASM Instance erstellen"},
    
        {"SYS_USERNAME_PROMPT", "SYS-Benutzername"},

        {"SYS_PASSWORD_PROMPT", "SYS-Kennwort"},

        {"CONFIRM_SYS_PASSWORD_PROMPT", "SYS-Kennwort bestätigen"},

        {"DISK_STRING", "Plattenzeichenfolge"},

        {"ADD_ASM_HEADER", "ASM Instance als EM-Ziel hinzufügen"},

        {"ASM_TARGET_NAME", "Zielname"},

        {"ROLE", "Rolle"},

        {"PORT", "Port"},
    
        {"SID", "SID"},

        {"OVERVIEW_TITLE", "Überblick"},

        {"OVERVIEW_P1", "Automatic Storage Management (ASM) ist ein neues Feature in Oracle Database 10g, das Sie von der Verwaltung von Dateien und Plattenlaufwerken befreien kann. Das Tool Datenbank zu ASM migrieren leitet einen Job weiter, mit dem Ihre Datenbank zu ASM zu migriert wird."},

        {"OVERVIEW_P2", "Bevor Sie dieses Tool verwenden, sollten Sie das Hilfethema {0} lesen. In der Einführung werden wichtige Auswahlen erläutert, die Sie treffen können und die sich auf die Ausfallzeit der Datenbank auswirken. {1}"},        

        {"OVERVIEW_P3", "Sie können wählen, ob Datenbankdateien, recovery-bezogene Dateien und die persistente Initialisierungsparameterdatei (spfile) migriert werden sollen. Der Job Datenbank zu ASM migrieren verwendet RMAN, um die Datenbank in ASM zu konvertieren."},

        {"OVERVIEW_P2_0", "Einführung in Datenbank zu ASM migrieren"},

        {"OVERVIEW_P2_1", "Bevor Sie dieses Tool verwenden, muss eine ASM Instance konfiguriert und auf dem Host gestartet sein, auf dem die Zieldatenbank gespeichert ist."},

        {"OVERVIEW_SOURCE", "Das Tool Datenbank zu ASM migrieren verwendet RMAN, um den Datenbankspeicher zu ASM zu konvertieren. Eine ASM Instance und konfigurierte Plattengruppen sind zur Ausführung des Migrationsprozesses erforderlich. Die folgenden Dateien können migriert werden:"},

        {"OVERVIEW_SOURCE1", "-- Datenbankdateien"},

        {"OVERVIEW_SOURCE2", "-- Dateien im Flash Recovery-Bereich"},

        {"OVERVIEW_SOURCE3", "-- Persistente Initialisierungsparameterdatei (spfile)"},

        {"OVERVIEW_OPERATION", "Datenbank zu ASM migrieren führt die folgenden Vorgänge aus:"},

        {"OVERVIEW_OPERATION1", "-- Änderung der Init-Parameter"},

        {"OVERVIEW_OPERATION2", "-- Zurückschreiben alter Kontrolldateien"},

        {"OVERVIEW_OPERATION3", "-- Backup von Datenbankdateien als Kopien und Wechsel zu diesen"},

        {"OVERVIEW_OPERATION4", "-- Migration von Online-Log-Dateien und anderen Dateien im Flash Recovery-Bereich"},

        {"OVERVIEW_OPERATION5", "-- Öffnen der neuen Datenbank mit demselben DBNAME, derselben DBID und SID"},

        {"SEARCH_SELECT_DISKGROUP", "Suchen und Auswählen: Plattengruppe"},

        {"SEARCH_INSTRUCTION", "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und wählen dann die Schaltfläche \"Los\". Um eine Liste aller Elemente anzuzeigen, löschen Sie den Inhalt des Suchfeldes und klicken dann auf die Schaltfläche \"Los\"."},

        {"SEARCH_DISKGROUP", "Nach Plattengruppe suchen"},

        {"DISK_GROUP_NAME", "Plattengruppe"},

        {"STATE", "Status"},

        {"REDUNDANCY", "Redundanz"},

        {"SIZE_MB", "Größe (MB)"},

        {"PHYSICAL_FREE", "Physisch frei (MB)"},

        {"LOGICAL_FREE", "Logisch frei (MB)"},

        {"NO_DISK_GROUP_SPECIFIED", "Keine Plattengruppe ist angegeben. Geben Sie eine Plattengruppe in dem Textfeld an."},

        {"DISK_GROUP_NOT_FOUND", "Die angegebene Plattengruppe wird in der Plattengruppenliste nicht gefunden, die von Oracle Enterprise Manager verwaltet wird. Geben Sie eine Plattengruppe an, die von Oracle Enterprise Manager verwaltet wird."},

        {"VERIFY_ERROR", "Ein unerwarteter Fehler ist aufgetreten, prüfen Sie die Repository-Verbindung."},

        {"ASM_TARGET_NAME_ERR", "Ein Zielname muss angegeben werden, um die ASM Instance hinzuzufügen."},

        {"ASM_ORACLE_HOME_ERR", "Das Oracle-Standardverzeichnis der ASM Instance muss angegeben werden."},

        {"ASM_PORT_ERR", "Der Port muss für die Anmeldung bei der ASM Instance angegeben werden."},

        {"ASM_SID_ERR", "Die SID der ASM Instance muss angegeben werden."},

        {"ASM_CONN_ERR", "Anmeldung bei der angegebenen ASM Instance nicht möglich."},

        {"ADD_ASM_TARGET_ERR", "Die angegebene ASM Instance konnte nicht als Enterprise Manager-Ziel hinzugefügt werden."},

        {"ASM_CONN_ERR_RAC", "Zu einigen ASM Instances, die gestartete Datenbank-Instances verwalten, konnte keine Verbindung hergestellt werden. Diese Verbindung ist jedoch erforderlich, um die Cluster-Datenbank zu migrieren."},

        {"HOST_ASM_NUMBER_NOT_MATCH", "Die Anzahl von gestarteten Datenbank-Instances ist höher als die Anzahl von verfügbaren ASM Instances."},

        {"HOST_ASM_NAME_NOT_MATCH", "Einige gestartete Datenbank-Instances werden nicht von gestarteten ASM Instances auf demselben Host verwaltet."},

        {"DG_BROKER_START_ON", "Der Initialisierungsparameter DG_BROKER_START ist auf TRUE festgelegt. Dies kann dazu führen, dass das Tool Datenbank zu ASM migrieren nicht richtig ausgeführt wird. Legen Sie diesen Parameter auf FALSE fest, und fahren Sie dann fort."},

        {"ASM_PORT_OUT_OF_RANGE", "Die angegebene Port-Nummer liegt außerhalb des zulässigen Bereichs. Eine gültige Port-Nummer liegt zwischen 0 und 65535."},

        {"LARGE_POOL_SIZE_TOO_SMALL", "Der Initialisierungsparameter LARGE_POOL_SIZE ist kleiner als {0} MB. Dadurch kommt es zu einer Fehlfunktion von RMAN während der Migration. Legen Sie diesen Parameter auf {1} MB oder höher fest."},

        {"SOURCE_OPTIONS_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Migrationsoptionen"},

        {"SOURCE_OPTIONS_HEADER", "Datenbank zu ASM migrieren: Migrationsoptionen"},

        {"SOURCE_OPTIONS_1_INSTRUCTION", "Geben Sie die Dateien an, die zu Automatic Storage Management (ASM) migriert werden sollen. Um Datenbankdateien zu migrieren, ist ein Arbeitsverzeichnis zur Speicherung der Recovery-Dateien für die Originaldatenbank erforderlich, falls es zu einem Fehler während des Migrationsvorgangs kommt."},

        {"SOURCE_OPTIONS_HEADER_1", "Zu migrierende Dateien"},

        {"DATABASE_FILES", "Datenbankdateien (Datendateien, Kontrolldateien, Redo Log-Dateien, temporäre Dateien)"},

        {"RECOVERY_AREA_FILES", "Recovery-bezogene Dateien (archivierte Log-Dateien, Backup Pieces, Datendateikopien, Kontrolldateikopien)"},

        {"RECOVERY_AREA_FILES_HINT_0", "Wählen Sie diese Option, um den Flash-Recovery-Bereich einzurichten und optional alle recovery-bezogenen Dateien zu migrieren."},

        {"RECOVERY_AREA_FILES_HINT", "Alle recovery-bezogenen Dateien werden in den Flash Recovery-Bereich migriert. Die Quelldateien werden nach der Migration gelöscht."},

        {"RECOVERY_AREA_FILES_HINT_NO_ARCH", "Alle recovery-bezogenen Dateien, mit Ausnahme von archivierten Log-Dateien, werden in den Flash Recovery-Bereich migriert. Archivierte Log-Dateien werden nicht migriert, weil die Zieldatenbank den Flash Recovery-Bereich nicht für die Archivierung benutzt. Die Quelldateien werden bei der Migration gelöscht."},

        {"SPFILE", "Persistente Initialisierungsparameterdatei (spfile)"},

        {"ARCHIVE_LOGS_TO_BE_MIGRATED", "Zu löschende archivierte Log-Dateien"},

        {"DATABASE_FILES_HINT_ARCHIVELOG", "Die Datenbank wird herunterfahren und neu gestartet, um die Migration auszuführen."},

        {"DATABASE_FILES_HINT_NOARCHIVELOG", "Die Datenbank wird herunterfahren und neu gestartet, um die Migration auszuführen. Da sich die Datenbank im NOARCHIVELOG-Modus befindet, ist sie während der Dauer des Migrations-Jobs heruntergefahren. Eine Offline-Migration wird ausgeführt. Wenn eine kurze Ausfallzeit gewünscht wird, schalten Sie die Datenbank in den ARCHIVELOG-Modus um, und wenden dann diese Anwendung an."},

        {"COLD_MIGRATION", "Offline"},

        {"COLD_MIGRATION_HINT", "Die Datenbank ist während der Dauer des Migrations-Jobs heruntergefahren. Während der Ausfallzeit wird eine vollständige Datenbank-Kopie angefertigt."},

        {"HOT_MIGRATION", "Online"},

        {"HOT_MIGRATION_HINT", "Minimiert die Ausfallzeit der Datenbank, die gesamte Migrationsdauer könnte jedoch länger sein. Eine vollständige Datenbank-Kopie wird online angefertigt. Danach wird ein inkrementelles Backup und ein Datenbank-Recovery während der Ausfallzeit vorgenommen."},

        {"SUSPEND_SWITCH_DATABASE", "Migrations-Job vor Wechsel von Datenbank zu ASM unterbrechen"},

        {"SUSPEND_SWITCH_DATABASE_HINT", "Mit dieser Option können Sie kontrollieren, wann die Datenbank heruntergefahren wird. Nachdem der Job unterbrochen wurde, verwenden Sie die Schaltfläche Wiederaufnehmen in der Jobstatus-Seite, um die Datenbank herunterzufahren und mit der Migration fortzufahren."},

        {"WORKING_DIR_LOCATION", "Speicherort von Arbeitsverzeichnis"},

        {"WORKING_DIR_LOCATION_HINT", "In diesem Speicherort wird ein Unterverzeichnis {0} erstellt, in dem {1} MB Plattenkapazität benötigt wird, um Dateien zu speichern, die für die Wiederherstellung der Originaldatenbank bei einem Migrationsfehler benutzt werden." },

        {"INIT_ORA_PATH", "Initialisierungsparameterdatei"},

        {"INIT_ORA_PATH_HINT", "Diese Datei wird von der Zieldatenbank benutzt und wird während des Migrationsprozesses geändert."},

        {"PARALLELISM", "Parallelität"},

        {"PARALLELIZE_FILE_COPY", "Datei-Kopieren-Vorgänge parallelisieren"},

        {"PARALLELIZE_FILE_COPY_HINT", "Kopierenvorgänge sind schneller, belegen jedoch mehr Laufzeit-Ressourcen. Während des Kopierenvorgangs kann es bei der Datenbank und anderen Anwendungen zu einer geringeren Performance kommen. Mehrere RMAN-Kanäle werden zugewiesen."},

        {"SOURCE_OPTIONS_HEADER_2", "Löschen von Quelldatenbank"},

        {"DELETE_SOURCE_DATABASE", "Löschen der entsprechenden Dateien in der Quelldatenbank nach der Migration"},

        {"SOURCE_HOST_CREDENTIAL_HEADER", "Host-ID-Daten"},
  
        {"SOURCE_HOST_CREDENTIAL_INSTRUCTION", "Geben Sie die ID-Daten des Benutzers ein, der Eigentümer der Oracle-Datenbank-Server-Installation ist."},

        {"SYSDBA_MEMBER_ERR", "Der angegebene Benutzer ist kein DBA-Mitglied. Die DBA-Zugehörigkeit ist erforderlich, weil Sie nicht mit der SYSDBA-Rolle bei der Datenbank angemeldet sind."},

        {"SOURCE_HOST_CREDENTIAL_ERR", "Der angegebene Benutzer muss Eigentümer der Installation des Oracle-Quelldatenbank-Servers sein."},

        {"INIT_ORA_LOCATION_ERR", "Die angegebene Init-Parameterdatei ist nicht vorhanden."}, 

        {"INIT_ORA_PERMISSION_ERR", "Der angegebene Benutzer hat keine Schreibberechtigung für die angegebene Init-Parameterdatei."}, 

        {"ASM_PASSWORD_ERR", "Ein Kennwort für die ASM Instance muss angegeben werden."},

        {"INIT_FILE_ERR", "Eine Init-Parameterdatei muss angegeben werden, weil SPFILE nicht benutzt wird."},

        {"NO_MIGRATION_OPTION_ERR", "Kein Dateityp zur Migration ausgewählt. Geben Sie mindestens einen Dateityp an."},

        {"ASM_CONNECTION_ERR", "Anmeldung bei der verwalteten ASM Instance nicht möglich."},

        {"WORK_LOCATION_NOT_EXIST", "Der angegebene Pfad {0} ist ungültig."},

        {"WORK_LOCATION_PERMISSION_ERR", "Der angegebene Benutzer hat keine Schreibberechtigung in {0}."},
   
        {"WORK_LOCATION_UNIQUE_SUBDIR", "Fehler bei der Suche nach eindeutigem Unterverzeichnis {0}." },

        {"INIT_FILE_NOT_EXIST", "Die angegebene Init-Parameterdatei {0} ist nicht vorhanden."},

        {"INIT_FILE_PERMISSION_ERR", "Der angegebene Benutzer hat keine Schreibberechtigung in dem Verzeichnis, in dem die Init-Parameterdatei {0} gespeichert ist."},

        {"WORK_LOCATION_SPACE_NOT_ENOUGH", "{0} MB temporärer freier Speicherplatz unter Verzeichnis {1} ist erforderlich, um alle Online-Logs für ein Recovery der Vorgänge bei einem Fehler aufzunehmen."},

        {"WORK_LOCATION_NOT_SPECIFIED", "Für ein Recovery bei einem Fehler muss ein Arbeitsverzeichnis angegeben werden."},

        {"WORKING_DIR_LOCATION_NOT_EXIST_WARN", "Das angegebene Arbeitsverzeichnis {0} ist nicht vorhanden und wird automatisch erstellt. Möchten Sie fortfahren?"},

        {"WORK_LOCATION_SUB_DIR_INVALID", "Das Standard-Unterverzeichnis unter dem Arbeitsverzeichnis ist schon vorhanden. Ein eindeutiges Unterverzeichnis {0} wird erstellt. "},

        {"DESTINATION_OPTIONS_TITLE", "Oracle Enterprise Manager  ({0}) - Datenbank zu ASM migrieren: Plattengruppenoptionen" },

        {"DESTINATION_OPTIONS_HEADER", "Datenbank zu ASM migrieren: Plattengruppenoptionen"}, 

        {"DESTINATION_OPTIONS_INSTRUCTION_1", "Geben Sie die Plattengruppen zur Benutzung für den Datenbankbereich und Flash Recovery-Bereich an. Wenn Sie eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzufügen möchten, brechen Sie diesen Assistenten ab, gehen zu der Homepage der ASM Instance, um die Plattengruppen zu konfigurieren, und starten diesen Assistenten dann neu."},

        {"DESTINATION_OPTIONS_INSTRUCTION_2", "Geben Sie die Plattengruppen für die Datenbankdateien und/oder recovery-bezogenen Dateien an."},

        {"DESTINATION_OPTIONS_INSTRUCTION_2_TIP", "Wenn Sie eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzufügen müssen, klicken Sie auf Plattengruppen verwalten."},

        {"MANAGE_DISK_GROUPS", "Plattengruppen verwalten"},

        {"DATABASE_FILE_LOCATIONS_HEADER", "Datenbankbereich"},

        {"CONVERT_LOCATION_INSTRUCTION", "Geben Sie den Speicherort an, in dem Datendateien, temporäre Dateien, Redo Log-Dateien und Kontrolldateien erstellt werden. Sie können die Speicherung für jeden Tablespace anpassen,  indem Sie auf \"Anpassen\" klicken."},

        {"DATABASE_AREA_INSTRUCTION_TIP", "Konfigurieren Sie die Redo Log-Dateien und Kontrolldateien, die in mehreren Speicherorten erstellt werden sollen, indem Sie auf \"Spiegeln\" klicken. Wenn nicht mehrere Speicherorte angegeben werden, werden diese Dateien in der Datenbank und den Flash Recovery-Bereichen erstellt."},

        {"RECOVERY_AREA_INSTRUCTION_TIP", "Redo Log- und Kontrolldateien werden sowohl in dem Datenbank- als auch Flash Recovery-Bereich erstellt, es sei denn, gespiegelte Speicherorte werden angegeben."},

        {"LOCATION_INSTRUCTION", "Geben Sie den Speicherort an, in dem Datendateien, temporäre Dateien, Redo Log-Dateien und Kontrolldateien erstellt werden. Optional können Sie die Speicherung für jeden Tablespace anpassen,  indem Sie auf die Schaltfläche Anpassen klicken."},

        {"LOCATION_INSTRUCTION_COLD", "Da sich die Datenbank im NOARCHIVELOG-Modus befindet, wird während der Ausfallzeit ein vollständiges Datenbank-Backup vorgenommen. Wenn sich die Datenbank im ARCHIVELOG-Modus befindet, wird nur ein inkrementelles Backup und ein Datenbank-Recovery vorgenommen, wodurch die Ausfallzeit wesentlich verkürzt wird. Wenn eine kürzere Ausfallzeit gewünscht wird, schalten Sie die Datenbank in den ARCHIVELOG-Modus um, und wenden dann diese Anwendung an."},

        {"LOCATION_INSTRUCTION_HOT", "Da sich die Datenbank im ARCHIVELOG-Modus befindet, wird während der Ausfallzeit ein inkrementelles Backup und ein Datenbank-Recovery vorgenommen. Für eine genauer geplante Ausfallzeit wählen Sie die Option \"Job vor Wechsel von Datenbank zu ASM unterbrechen\", um das Herunterfahren der Datenbank zu unterbrechen."},

        {"TOTAL_SPACE_PROMPT", "Gesamter erforderlicher Plattenspeicher"},

        {"SPFILE_LOCATION", "Speicherort von SPFILE"},

        {"MIGRATE_SPFILE", "SPFILE zu Datenbankbereich migrieren" },

        {"CREATE_SPFILE", "SPFILE in Datenbankbereich erstellen" },

        {"CONVERT_SPFILE_HINT", "Die migrierte Datenbank verwendet diese SPFILE."},

        {"DELETE_DATABASE_FILES", "Quell-Datenbankdateien nach Migration löschen"},

        {"DELETE_DATABASE_FILES_HINT", "Quell-Datenbankdateien werden im Rahmen des Migrationsprozesses gelöscht und die Originaldatenbank kann nicht wiederhergestellt werden."},

        {"TABLESPACE_STORAGE", "Tablespace-Speicherung"},

        {"REDOLOG_CONTROLFILE_LOCATION", "Speicherorte von Redo Log- und Kontrolldatei"},

        {"DEFAULT", "Standardwert"},

        {"CUSTOMIZED", "Benutzerdefiniert"},

        {"MULTIPLEXED", "Gespiegelt"},

        {"APPLIED", "Die Anpassung der Datendatei-Speicherorte wurde erfolgreich angewendet."},

        {"REVERTED", "Die Anpassung der Datendatei-Speicherorte wurde zurückgesetzt."},

        {"CANCELLED", "Die Anpassung der Datendatei-Speicherorte wurde abgebrochen."},

        {"MULTIPLEX_APPLIED", "Die Spiegelungseinstellung für Redo Log- und Kontrolldateien wurde erfolgreich angewendet."},

        {"MULTIPLEX_CANCELLED", "Die Spiegelungseinstellung für Redo Log- und Kontrolldateien wurde abgebrochen."},

        {"RECOVERY_AREA_FILE_LOCATIONS_HEADER", "Flash Recovery-Bereich"},
 
        {"LOCATION_INSTRUCTION2", "Geben Sie den Speicherort an, in dem recovery-bezogene Dateien (archivierte Redo Log-Dateien. Backup-Dateien usw.) erstellt werden."},

        {"CREATE_RECOVERY_AREA_AND_MIGRATE_FILES", "Flash Recovery-Bereich einrichten und recovery-bezogene Dateien migrieren (mindestens {0} MB Plattenkapazität erforderlich)"},

        {"CREATE_RECOVERY_AREA_ONLY", "Flash Recovery-Bereich ohne Migratiion von recovery-bezogenen Dateien einrichten (mindestens {0} MB Plattenkapazität erforderlich)"},

        {"CREATE_RECOVERY_AREA_ONLY_HINT", "In diesem Speicherort wird ein Flash Recovery-Bereich mit der angegebenen Größe eingerichtet."},

        {"CREATE_RECOVERY_AREA_SIZE", "Die Größe des Flash Recovery-Standardbereichs ist identisch mit der Quelldatenbank. Oracle empfiehlt, dass der Flash Recovery-Bereich mindestens doppelt so groß wie die Gesamtgröße aller Datenbankdateien ist."},

        {"CREATE_RECOVERY_AREA_SIZE_1", "Die Größe des Flash Recovery-Standardbereichs ist auf die doppelte Datenbankgröße festgelegt. Oracle empfiehlt, dass der Flash Recovery-Bereich mindestens doppelt so groß wie die Gesamtgröße aller Datenbankdateien ist."},

        {"DF_DISKGROUP_ERR", "Eine Plattengruppe zur Aufnahme der migrierten Datenbankdateien muss angegeben werden." },

        {"RF_DISKGROUP_ERR", "Eine Plattengruppe muss angegeben werden, um den Flash Recovery-Bereich zu erstellen und/oder die migrierten Dateien aufzunehmen." },

        {"DISKGROUP_NOT_ENOUGH_SPACE_ERR", "Die angegebene Plattengruppe hat nicht genügend logischen freien Speicherplatz zur Aufnahme der Dateien. "},

        {"DISKGROUP_INVALID_NAME", "Der angegebene Plattengruppenname ist ungültig."},

        {"NO_CONFIGURED_DISKGROUP", "Keine konfigurierte Plattengruppe gefunden."},

        {"DISKGROUP_NAME_INVALID", "Die folgenden Plattengruppennamen sind ungültig: {0}."},

        {"DISKGROUP_SIZE_TOO_SMALL", "Der erforderliche logische freie Speicherplatz für Plattengruppen {0} beträgt {1} MB. Der verfügbare logische freie Speicherplatz beträgt jedoch {2} MB. Die folgenden Elemente werden zur Migration zu diesen Plattengruppen angegeben: {3}."},

        {"CONVERT_SPFILE_ERROR", "In dem angegebenen Datenbankbereich konnte kein eindeutiger Name für die SPFILE gefunden werden."},

        {"DISKGROUP_DISMOUNTED_ERROR", "Die angegebene Plattengruppe ist nicht gemountet."},

        {"RECOVERY_AREA_SIZE_ERR", "Die Größe des Recovery-Bereichs muss mit einer positiven Ganzzahl innerhalb eines bestimmten Bereichs angegeben werden. Zulässige Werte finden Sie in der Oracle-Dokumentation."},

        {"WANT_TO_CONTINUE_OR_NOT", "Klicken Sie auf \"Ja\", um fortzufahren, oder auf \"Nein\" und dann auf \"Anpassen\", um Änderungen vorzunehmen."},

        {"RECOVERY_AREA_SIZE_WARN", "Die angegebene Größe des Recovery-Bereichs auf Plattengruppe {0} ist nicht doppelt so groß wie die Datenbankgröße. Möchten Sie fortfahren?"},

        {"RECOVERY_AREA_SIZE_WARN_1", "Der verfügbare Speicherplatz auf Plattengruppe {0} ist nicht doppelt so groß wie die Datenbankgröße. Möchten Sie fortfahren?"},
  
        {"MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE","Oracle Enterprise Manager ({0}) - Plattengruppenoptionen: Redo Log- und Kontrolldateien spiegeln"},
   
        {"MULTIPLEX_REDOLOGS_CONTROLFILES_HEADER", "Plattengruppenoptionen: Redo Log- und Kontrolldateien spiegeln"},

        {"MULTIPLEX_REDOLOGS_CONTROLFILES_INSTRUCTION", "Oracle empfiehlt, dass Online Redo Log-Dateien und Kontrolldateien in mehrere Speicherorte geschrieben werden, die über verschiedene Platten verteilt sind, um eine größere Fehlertoleranz zu gewährleisten.  Wenn Sie hier einen oder mehrere Speicherorte angeben, werden die Redo Log- und Kontrolldateien in diesen Speicherorten gespiegelt. Wenn Sie keine Speicherorte angeben, werden diese Dateien in dem Datenbankbereich und dem Flash Recovery-Bereich gespiegelt."},

        {"MULTIPLEX_HEADER", "Redo Log- und Kontrolldateien spiegeln"}, 
    
        {"LOCATION_1", "Speicherort 1"},

        {"LOCATION_2", "Speicherort 2"},

        {"LOCATION_3", "Speicherort 3"},

        {"LOCATION_4", "Speicherort 4"},

        {"LOCATION_5", "Speicherort 5"},

        {"VIEW_REDOLOGS_CONTROLFILES_TITLE", "Oracle Enterprise Manager ({0}) - Plattengruppenoptionen - Redo Log- und Kontrolldateien spiegeln: Redo Log- und Kontrolldateien anzeigen"},

        {"VIEW_REDOLOGS_CONTROLFILES_HEADER", "Redo Log- und Kontrolldateien spiegeln: Redo Log- und Kontrolldateien anzeigen"},

        {"VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION", "Die Zieldatenbank enthält die folgenden Redo Log- und Kontrolldateien."},

        {"VIEW_REDOLOGS_CONTROLFILES", "Redo Log- und Kontrolldateien anzeigen"},

        {"VIEW_REDOLOGS_CONTROLFILES_INST_ON_MULTIPLEX", "Geben Sie bis zu fünf verschiedene Speicherorte an, in denen die Redo Log-Dateien und Kontrolldateien erstellt werden.Oracle empfiehlt, dass die Speicherorte über mehrere Platten verteilt sind, um eine größere Fehlertoleranz zu gewährleisten." },

        {"VIEW_REDOLOGS_CONTROLFILES_INST_ON_MULTIPLEX_TIP", "Um die Anzahl und Größe der betroffenen Dateien zu bestimmen, klicken Sie auf \"Redo Log-Dateien und Kontrolldateien anzeigen\"."},

        {"CUSTOMIZE_DESTINATION_OPTIONS_TITLE", "Oracle Enterprise Manager ({0}) - Plattengruppenoptionen: Tablespace-Speicherung anpassen "},

        {"CUSTOMIZE_DESTINATION_OPTION_HEADER", "Plattengruppenoptionen: Tablespace-Speicherung anpassen "},

        {"CUSTOMIZE_INSTRUCTION", "Setzen Sie die Speicherung für alle Tablespaces außer Kraft, oder wählen Sie eine andere Plattengruppe für jeden Tablespace unten."},

        {"CUSTOMIZE_DATAFILE_HEADER", "Tablespace-Speicherung anpassen"},

        {"DATAFILES_HEADER", "Tablespaces"}, 

        {"POPULATE_PROMPT", "Speicherung für alle Tablespaces festlegen"},

        {"CUSTOMIZE_DESTINATION_OPTIONS_TITLE_ASM", "Oracle Enterprise Manager ({0}) - Plattengruppenoptionen: Tablespace-Speicherung anpassen "},

        {"CUSTOMIZE_DESTINATION_OPTION_HEADER_ASM", "Plattengruppenoptionen: Tablespace-Speicherung anpassen "},

        {"CUSTOMIZE_INSTRUCTION_ASM", "Setzen Sie die Speicherung für alle Tablespaces außer Kraft, oder wählen Sie eine andere Plattengruppe für jeden Tablespace unten."},

        {"TABLESPACE_HEADER", "Tablespaces"},

        {"POPULATE_PROMPT_ASM", "Speicherung für alle Tablespaces festlegen"},

        {"COL_NAME", "Quellname"},

        {"COL_TO_LOCATION", "In Speicherort"},
   
        {"COL_STATUS", "Status"},
      
        {"COL_SIZE", "Größe (MB)"},

        {"COL_CONTENTS", "Typ"},

        {"CONTROLFILES_HEADER", "Kontrolldateien"},

        {"LOGFILES_HEADER", "Log-Dateien"},

        {"COL_GROUP", "Gruppe"},

        {"COL_MEMBER", "Quellmitglied"},

        {"TEMPFILES_HEADER", "Temporäre Datei"},

        {"DEST_FILE_ERR", "Die folgenden Plattengruppenangaben sind wegen der Gründe nicht annehmbar, die im Anschluss an die Namen angegeben werden:"},

        {"DEST_FILE_INVALID", "Die Dateispeicherorte oder Verzeichnispfade sind ungültig."},

        {"DEST_DIR_PERMISSION", "Der angegebene Benutzer hat nicht die Schreibberechtigung, die für das Erstellen dieser Dateien oder Verzeichnisse erforderlich ist."},

        {"DEST_FILE_OVER_WRITE_SOURCE", "Die folgenden Dateien würden die Quell-Datenbankdateien überschreiben:"},

        {"DEST_FILE_SIZE_TOO_LARGE", "Die Gesamtgröße dieser Dateien beträgt {0} KB. Dies überschreitet den verfügbaren Speicherplatz von {1} KB auf dem angegebenen Plattenlaufwerk. "},

        {"DEST_FILE_DUPLICATE", "Diese Plattengruppennamen werden für mehr als einen gespiegelten Speicherort benutzt."},

        {"DEST_FILE_LOCATION_EMPTY",  "Plattengruppenname darf nicht leer sein."},

        {"DEST_FILE_INVALID_CHAR", "Diese Dateispeicherorte oder Verzeichnispfade enthalten ungültige Zeichen."},

        {"DEST_FILE_DISMOUNTED", "Diese Plattengruppen sind nicht gemountet oder sind ungültig."},

        {"DEST_FILE_EXIST", "Die folgenden Dateien sind schon vorhanden und werden überschrieben:"},

        {"DEST_FILE_WARN", "Überprüfen Sie die angegebenen Probleme bezüglich der folgenden Dateien: "},

        {"DEST_FILE_EXIST_MORE", "Diese Dateien sind schon vorhanden und werden überschrieben:"},

        {"DEST_DIR_NEW", "Die Verzeichnisse für diese Dateien sind nicht vorhanden und werden automatisch erstellt."},

        {"DIR_OBJ_PATH_NEW", "Die Verzeichnispfade für diese Verzeichnisobjekte sind nicht vorhanden und werden automatisch erstellt."},

        {"VIEW_RECOVERY_RELATED_FILES_TITLE","Oracle Enterprise Manager ({0}) - Plattengruppenoptionen: Recovery-bezogene Dateien anzeigen"},

        {"VIEW_RECOVERY_RELATED_FILES_HEADER", "Plattengruppenoptionen: Recovery-bezogene Dateien anzeigen"},

        {"VIEW_RECOVERY_RELATED_FILES_INSTRUCTION", "Die Zieldatenbank hat Zugriff zu den folgenden recovery-bezogenen Dateien. Wenn die Option  \"Flash Recovery-Bereich einrichten und recovery-bezogene Dateien migrieren\" ausgewählt ist, werden diese Dateien zu ASM migriert."},

        {"VIEW_RECOVERY_RELATED_FILES", "Recovery-bezogene Dateien anzeigen"},

        {"TYPE", "Typ"},

        {"TYPE_ARCHIVED_LOG", "Archiviertes Log"},

        {"TYPE_BACKUP_PIECE", "Backup Piece"},

        {"TYPE_DATAFILE_COPY", "Datendateikopie"},

        {"TYPE_CONTROLFILE_COPY", "Kontrolldateikopie"},

        {"MIGRATE_DIFFERENT_ARCHIVE_LOGS_TITLE", "Oracle Enterprise Manager ({0}) - Plattengruppenoptionen: Verschiedene archivierte Log-Dateien migrieren "},

        {"MIGRATE_DIFFERENT_ARCHIVE_LOGS_HEADER", "Plattengruppenoptionen: Verschiedene archivierte Log-Dateien migrieren "},

        {"MIGRATE_DIFFERENT_ARCHIVE_LOGS_INSTRUCTION", "Es wird empfohlen, dass Online Redo Log-Dateien und Kontrolldateien in mehrere Speicherorte geschrieben werden, die über verschiedene Platten verteilt sind, um eine größere Fehlertoleranz zu gewährleisten."},

        {"ARCHIVE_LOGS_HEADER", "Verschiedene archivierte Log-Dateien migrieren "},

        {"ARCHIVE_LOGS_NAME", "Name"},

        {"ARCHIVE_LOGS_VALUE", "Wert"},

        {"SCHEDULE_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Ausführungsplan"},

        {"SCHEDULE_HEADER", "Datenbank zu ASM migrieren: Ausführungsplan"},

        {"SCHEDULE_INSTRUCTION", "Geben Sie einen Namen und eine Beschreibung für den Migrations-Job an. Geben Sie ein Datum für das Starten des Jobs an."},

        {"JOB_HEADER", "Job-Name und Beschreibung"},

        {"JOB_NAME_PROMPT", "Job-Name"},

        {"DEFAULT_JOB_NAME_PREFIX", "ASMMigrate"},

        {"JOB_NAME_EMPTY", "Ein Job-Name ist erforderlich."},

        {"JOB_NAME_EXIST", "Der angegebene Job-Name ist schon in dem Repository vorhanden."},

        {"REVIEW_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Überprüfen"},

        {"REVIEW_HEADER", "Datenbank zu ASM migrieren: Überprüfen"},

        {"OVERVIEW_NEW_BS", "Die Datenbank {0} auf Host {1} wird zu Automatic Storage Management in Oracle-Standardverzeichnis {2} migriert."},

        {"DETAILS_HEADER", "Zu migrierende Tablespaces und Dateien"},

        {"DATABASE_CONFIGURATION_HEADER", "Datenbank-Konfiguration"},

        {"MIGRATION_SPECIFICATION_HEADER", "Migrationsspezifikation"},

        {"JOB_NAME", "Job-Name"},

        {"JOB_SCHEDULE", "Geplant"},

        {"IMMEDIATELY", "Sofort"},

        {"REVIEW_SOURCE_HEADER", "Quelldatenbank"},

        {"DATABASE_USERNAME", "Datenbankbenutzername"},     

        {"HOST_USERNAME", "Host-Benutzername"}, 

        {"MIGRATE_RECOVERY_FILES", "Recovery-bezogene Dateien migrieren"},

        {"RECOVERY_FILES", "Recovery-bezogene Dateien"},

        {"RECOVERY_AREA_SIZE", "Größe von Flash Recovery-Bereich (MB)"},

        {"TEMP_LOG_LOCATION", "Arbeitsverzeichnis"},  

        {"UNIQUE_SPFILE_NAME", "Zu erstellende SPFILE"},

        {"BLOCK_CHANGE_TRACKING", "Block Change Tracking"},

        {"FLASHBACK_DATABASE", "Flashback Database"},

        {"ARCHIVING_MODE", "Archivierungsmodus"},

        {"MIGRATION_TYPE", "Migrationstyp"},

        {"MIGRATE_ARCHIVED_LOGS", "Archivierte Log-Dateien zu Flash Recovery-Bereich migrieren"},

        {"SUBMIT_CONFIRMATION_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Bestätigung"},

        {"SUBMIT_CONFIRMATION_HEADER", "Datenbank zu ASM migrieren: Bestätigung"},
 
        {"SUBMIT_SUC_TITLETEXT", "Weiterleitung erfolgreich"},

        {"SUBMIT_SUC_MESSAGE", "Ihre Migrationsanforderung wurde erfolgreich weitergeleitet. Klicken Sie auf \"Status anzeigen\", um den Status des Migrations-Jobs anzuzeigen. Klicken Sie auf \"OK\", um diese Session zu beenden. {0}"},

        {"SUBMIT_SUC_MESSAGE_1", "Da die Zieldatenbank das Repository für Enterprise Manager verwaltet, können Sie den Job-Status nicht anzeigen und keine Enterprise Manager-Vorgänge während der Ausfallzeit der Datenbank ausführen. Um den Prozess des Migrations-Jobs während der Ausfallzeit der Repository-Datenbank zu prüfen, können Sie die Log-Dateien unter dem angegebenen Arbeitsverzeichnis anzeigen."},

        {"SUBMIT_ERROR_TITLE", "Oracle Enterprise Manager ({0}) - Datenbank zu ASM migrieren: Fehler"},
 
        {"SUBMIT_ERROR_HEADER", "Datenbank zu ASM migrieren: Fehler"},

        {"SUBMIT_FAIL", "Ungültiges Migrations-Bean-Objekt. Weiterleitung nicht erfolgreich."}, 

        {"UNSUPPORTED_FILE_PATH", "Ein nicht unterstützter Dateipfad wurde ermittelt."},

        {"PLSQL_EXCEPTION_IN_REMOTE_OPS", "Eine SQL oder PL/SQL Exception ist während Remote-Vorgängen aufgetreten. Legen Sie Perl-Skript-Tracing auf DEBUG-Modus für Enterprise Manager Agent (emagent_perl.trc) auf dem Quell-Host fest, um die Details anzuzeigen."}};

}
