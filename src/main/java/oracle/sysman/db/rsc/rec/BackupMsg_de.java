/*
 * Supplies the German text for a backup wizard as a table of key/value pairs. The wizard's pages,
 * buttons, strategy descriptions, schedule choices, job names and error messages each get one
 * entry. Java's ResourceBundle lookup loads the class for a German locale through its "_de" name
 * suffix. The inherited ListResourceBundle methods then answer each key lookup from the pairs that
 * getContents returns. Entries hold plain text, apart from a few that carry numbered placeholders
 * for values filled in elsewhere.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so only getContents has to be written. The parent class answers
 * handleGetObject and getKeys from the returned pairs and builds its lookup map on the first
 * request. The ResourceBundle parent chain handles any key absent from this table, so a lookup for
 * such a key falls through to a less specific bundle of the same base name. If no bundle in the
 * chain has the key, getString throws MissingResourceException.
 */
public class BackupMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it on the
   * first key lookup and keeps its own map from then on, so changes to the array after that point
   * would not be seen by the bundle. Each inner array must hold a String key at index 0 and its
   * value at index 1. ListResourceBundle throws NullPointerException while loading if either one
   * is null, and on a duplicate key the later pair replaces the earlier one in its map.
   */
  public Object[][] getContents() {
    // The field is set during class initialization, which finishes before any instance method can
    // run, so this never returns null even though the field is declared below the method.
    return contents;
  }
  /**
   * Keys are the names the wizard code looks up, and values are German display text. Keys are
   * grouped by page: wizard step titles, navigation and job-submission buttons, strategy
   * descriptions, destination and tape settings, archive log handling, schedule text and weekdays,
   * custom settings, job descriptions and error messages. Two values carry placeholders that the
   * bundle returns unformatted. DB_STATE_INFO takes {0} and {1}, and EXCLUDED_TS_TIP takes {0}, so
   * a formatter such as java.text.MessageFormat must fill them. For example, formatting
   * DB_STATE_INFO with values a and b yields text that reads "Die Datenbank ist aktuell a und
   * befindet sich im Modus b.". MessageFormat treats a single quote as the start of quoted text,
   * so any apostrophe added to these two entries would need doubling. Entries without placeholders
   * are not affected unless they too are passed through a formatter.
   */
  static final Object[][] contents = {

    { "BACKUP_WIZARD",                      "Backup-Assistent" },
    { "BACKUP",                             "Backup" },
    { "STRATEGY",                           "Strategie" },
    { "DESTINATION",                        "Ziel" },
    { "SETUP",                              "Setup" },
    { "OBJECT",                             "Objekt" },
    { "OPTIONS",                            "Optionen" },
    { "DATABASE",                           "Datenbank" },
    { "TABLESPACES",                        "Tablespaces" },
    { "DATAFILES",                          "Datendateien" },
    { "ARCHIVELOGS",                        "Archive Logs" },
    { "RECOVERY_FILES",                     "Recovery-Dateien" },
    { "SETTINGS",                           "Einstellungen" },
    { "SCHEDULE",                           "Ausführungsplan" },
    { "REVIEW",                             "Überprüfen" },
    { "RMAN_SCRIPT",                        "RMAN-Skript" },
    { "RMAN_SCRIPTS",                       "RMAN-Skripts" },

    { "BACKUP_STRATEGY",                    "Backup planen" },
    { "BACKUP_DESTINATION",                 "Von Oracle empfohlenes Backup planen: Ziel" },
    { "BACKUP_SETUP",                       "Von Oracle empfohlenes Backup planen: Setup" },
    { "BACKUP_BASIC_SCHEDULE",              "Von Oracle empfohlenes Backup planen: Ausführungsplan" },
    { "BACKUP_BASIC_REVIEW",                "Von Oracle empfohlenes Backup planen: Überprüfen" },
    { "BACKUP_OPTIONS",                     "Benutzerdefiniertes Backup planen: Optionen" },
    { "BACKUP_TABLESPACES",                 "Benutzerdefiniertes Backup planen: Tablespaces" },
    { "BACKUP_AVAILABLE_TS",                "Tablespaces: Verfügbare Tablespaces" },
    { "BACKUP_DATAFILES",                   "Benutzerdefiniertes Backup planen: Datendateien" },
    { "BACKUP_AVAILABLE_DF",                "Datendateien: Verfügbare Datendateien" },
    { "BACKUP_ARCHIVELOGS",                 "Benutzerdefiniertes Backup planen: Archive Logs" },
    { "BACKUP_SETTINGS",                    "Benutzerdefiniertes Backup planen: Einstellungen" },
    { "BACKUP_SETTINGS_VIEW",               "Einstellungen: Standardeinstellungen anzeigen" },
    { "BACKUP_SETTINGS_EDIT",               "Einstellungen: Aktuelle Einstellungen außer Kraft setzen" },
    { "BACKUP_SCHEDULE",                    "Benutzerdefiniertes Backup planen: Ausführungsplan" },
    { "BACKUP_REVIEW",                      "Benutzerdefiniertes Backup planen: Überprüfen" },
    { "BACKUP_REVIEW_RMAN_SCRIPT",          "Benutzerdefiniertes Backup planen: Überprüfen: RMAN-Skript bearbeiten" },

    { "CANCEL",                             "Abbrechen" },
    { "CONTINUE",                           "Fortfahren" },
    { "NEXT",                               "Weiter" },
    { "BACK",                               "Zurück" },
    { "FINISH",                             "Fertig" },
    { "BACK_TO_STRATEGY",                   "Zurück zu geplantem Backup" },
    { "SUBMIT_JOB",                         "Job weiterleiten" },
    { "STATUS",                             "Status" },
    { "JOBS",                               "Job anzeigen" },
    { "OK",                                 "OK" },
    { "JOB_SUCCESS",                        "Der Job wurde erfolgreich weitergeleitet." },
    { "JOB_FAILURE",                        "Die Weiterleitung des Jobs war aus folgendem Grund nicht erfolgreich" },
    { "VIEW_JOB",                           "Sie können den Status des Jobs anzeigen, indem Sie auf die Schaltfläche Job anzeigen klicken." },

    { "CURRENT_DB_STATUS",                  "Aktueller Datenbankstatus" },
    { "DB_STATE_INFO",                      "Die Datenbank ist aktuell {0} und befindet sich im Modus {1}." },

    { "SELECT_STRATEGY",                    "Backup-Strategie" },
    { "STRATEGY_INTRO",                     "Je nach Ihrer Platten- und/oder Bandkonfiguration stellt Oracle eine automatisierte Backup-Strategie bereit. Sie können jedoch auch Ihre eigene Backup-Strategie mit benutzerdefinierten Optionen entwickeln." },
    { "SUGGESTED",                          "Von Oracle empfohlenes Backup" },
    { "SUGGESTED_INTRO",                    "Planen Sie ein Backup mit der automatisierten Backup-Strategie von Oracle." },
    { "SUGGESTED_CONTENT",                  "Mit dieser Option wird ein Backup der ganzen Datenbank vorgenommen. Das Backup der Datenbank wird in  täglichen und wöchentlichen Intervallen vorgenommen. " },
    { "SCHEDULE_SUGGESTED",                 "Von Oracle empfohlenes Backup planen" },
    { "CUSTOMIZE",                          "Benutzerdefiniertes Backup" },
    { "SCHEDULE_CUSTOMIZE",                 "Benutzerdefiniertes Backup planen" },
    { "RA_REQUIRED",                        "Einstellung von Flash Recovery-Bereich ist für die von Oracle empfohlene Backup-Strategie erforderlich." },
    { "STANDBY_CATALOG_ERR",                "Für das Backup einer physikalischen Standby-Datenbank ist ein Recovery-Katalog erforderlich." },

    { "STORAGE_TYPE",                       "Speicherungstyp" },

    { "OBJECT_TYPE",                        "Objekttyp" },
    { "STRATEGY_OVERVIEW",                  "Backup-Strategien" },
    { "STRATEGY_OVERVIEW_OSS",              "Von Oracle empfohlen:" },
    { "STRATEGY_OVERVIEW_OSS_B1",           "Stellt eine fertige Backup-Strategie basierend auf dem Backup-Ziel bereit. Optionen können je nach Datenbankversion variieren." },
    { "STRATEGY_OVERVIEW_OSS_B2",           "Richtet Wiederherstellungsfenster für Backup-Management ein" },
    { "STRATEGY_OVERVIEW_OSS_B3",           "Automatisiert Backup-Management" },
    { "STRATEGY_OVERVIEW_OSS_B4",           "Plant wiederholte Backups" },

    { "STRATEGY_OVERVIEW_CUS",              "Benutzerdefiniert:"},
    { "STRATEGY_OVERVIEW_CUS_B1",           "Zu sichernde Objekte angeben" },
    { "STRATEGY_OVERVIEW_CUS_B2",           "Ziel für Platten- oder Band-Backup wählen" },
    { "STRATEGY_OVERVIEW_CUS_B3",           "Standard-Backup-Einstellungen außer Kraft setzen" },
    { "STRATEGY_OVERVIEW_CUS_B4",           "Backup planen" },

    { "OBJECT_INTRO_AL",                    "Wählen Sie das bzw. die Objekte, die gesichert werden sollen." },
    { "WHOLE_DATABASE",                     "Ganze Datenbank" },
    { "EXCLUDED_TS_TIP",                    "Die folgenden Tablespaces sind aus dem Backup der gesamten Datenbank ausgeschlossen: {0}." },

    { "RECOVERY_FILES_DISK",                "Alle Recovery-Dateien auf Platte" },
    { "RECOVERY_FILES_DISK_TIP",            "Diese Dateien umfassen alle Archive Logs und Platten-Backups, die noch nicht auf Band gesichert wurden" },

    { "DATABASE_NOAL_TIP",                  "Für die gesamte Datenbank kann nur ein Offline-Backup vorgenommen werden. Wenn die Datenbank zum Zeitpunkt des Backups OPEN ist, wird die Datenbank vor dem Backup heruntergefahren und mit Mount angeschlossen. Nach dem Backup wird die Datenbank geöffnet." },

    { "BACKUP_TYPE",                        "Backup-Typ" },
    { "FULL_OPTION",                        "Vollständiges Backup" },
    { "INCREMENTAL_OPTION_0",               "Als Basis einer inkrementellen Backup-Strategie verwenden" },
    { "INCREMENTAL_OPTION_0_TIP",           "Inkrementelles Backup (Ebene 0)" },
    { "INCREMENTAL_OPTION_1",               "Inkrementelles Backup (Ebene 1)" },
    { "INCREMENTAL_OPTION_1_TIP",           "Inkrementelles Backup der Ebene 1 umfasst alle Blöcke, die seit dem letzten Backup der Ebene 0 (kumulatives Backup) geändert wurden. " },
    { "INCREMENTAL_LEVEL",                  "Inkrementelle Ebene" },
    { "ROLL_FORWARD",                       "Letzte Datendateikopie auf Platte mit inkrementellem Backup auf aktuelle Zeit aktualisieren" },

    { "BACKUP_MODE",                        "Backup-Modus" },
    { "ONLINE",                             "Online-Backup" },
    { "ONLINE_INTRO",                       "Das Backup kann ausgeführt werden, während die Datenbank OPEN ist." },
    { "OFFLINE",                            "Offline Backup" },
    { "OFFLINE_INTRO",                      "Wenn die Datenbank zum Zeitpunkt des Backups OPEN ist, wird die Datenbank vor dem Backup heruntergefahren und mit Mount angeschlossen. Nach dem Backup wird die Datenbank geöffnet." },

    { "ADVANCED_HEADER",                    "Erweitert" },
    { "PROXY_COPY",                         "Proxy-Kopie" },
    { "PROXY_YES",                          "Von Media-Management-Software unterstützte Proxy-Kopie verwenden, um einen Backup durchzuführen" },
    { "PROXY_INC_ERROR",                    "Das inkrementelle Proxy-Backup mit Ebene 1 wird nicht unterstützt" },
    { "PROXY_ONLY_NO",                      "Wenn die Proxy-Kopie der ausgewählten Dateien nicht unterstützt wird, führt Recovery Manager ein konventionelles Backup durch." },
    { "PROXY_AL_COMPATIBLE_ERROR",          "Um die Proxy-Kopie von Archive Logs zu unterstützen, muss die datenbank-kompatible Version auf 10.0.0 oder höher festgelegt werden." },

    { "DELETE_OBSOLETE",                    "Veraltete Backups löschen" },
    { "DELETE_OBSOLETE_TIP",                "Löschen Sie Backups, die nicht mehr benötigt werden, um die Erhaltungs-Policy zu erfüllen." },

    { "FILES_PER_SET",                      "Höchstanzahl von Dateien pro Backup Set" },
    { "FILES_PER_SET_TIP",                  "Die Höchstanzahl von Eingabedateien in jedem Backup Set." },

    { "MAX_CORRUPT",                        "Maximal zulässige Beschädigungen" },
    { "MAX_CORRUPT_TIP",                    "Höchstanzahl von physischen Beschädigungen, die bei Datendateien zulässig sind." },

    { "TO_DISK_TIP",                        "Platte als einziges Speichermedium für Backups verwenden" },
    { "TO_TAPE_TIP",                        "Band als einziges Speichermedium für Backups verwenden" },
    { "TO_BOTH",                            "Platte und Band" },
    { "TO_BOTH_TIP",                        "Verwenden Sie die Platte, um das letzte Datenbank-Backup und die Archive Logs für  eine schnelle, vollständige Wiederherstellung zu speichern. Verwenden Sie das Band, um ältere Backups für ein erweitertes Wiederherstellungsfenster zu speichern. " },
    { "TO_BOTH_TIP_NOAL",                   "Verwenden Sie die Platte, um die neuesten Datenbank-Backups zu speichern, damit Sie immer schnell auf das vorherige Backup zurückschreiben können. Verwenden Sie das Band, um ältere Backups für das erweiterte Wiederherstellungsfenster zu speichern. " },
    { "REC_WINDOW_DISK_TIP",                "Platten-Backups, die für eine Wiederherstellung auf einen beliebigen Zeitpunkt innerhalb des letzten Tages erforderlich sind, werden beibehalten. " },
    { "REC_WINDOW",                         "Wiederherstellungsfenster (Tage)" },
    { "REC_WINDOW_TAPE_TIP",                "Band-Backups, die für eine Wiederherstellung auf einen beliebigen Zeitpunkt innerhalb der angegebenen Anzahl von Tagen erforderlich sind, werden beibehalten." },

    { "NUM_TAPES",                          "Bandlaufwerke" },
    { "NUM_TAPES_TIP",                      "Gleichzeitige Streams auf Bandlaufwerken" },

    { "EDIT_MMV",                           "MMV-Parameter bearbeiten" },

    { "DISK_OPTIONS",                       "Platteneinstellungen" },
    { "TAPE_OPTIONS",                       "Bandeinstellungen" },

    { "NO_VALUE",                           "Nicht angegeben" },
    { "MMV_EXAMPLE",                        "Beispiel: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)" },
    { "MMV_EXAMPLE_OSS",                    "Beispiel: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool). Jede Änderung an den Library-Parametern wird in der Datenbank gespeichert." },
    { "MMV_HINT",                           "Jede Änderung an den Library-Parametern wird in der Datenbank gespeichert." },

    { "MOUNT_TIP",                          "Bandlaufwerke müssen gemountet werden, bevor ein Backup ausgeführt wird." },
    { "MANUAL_DELETE_DISK_TIP",             "Backups müssen manuell gelöscht werden, um Platz auf der Platte freizugeben. Die Datenbank hängt, wenn kein Plattenspeicher mehr vorhanden ist." },
    { "MANUAL_DELETE_TAPE_TIP",             "Backups müssen manuell gelöscht werden, um Platz auf dem Band freizugeben." },

    { "CONFIG_INTRO",                       "Dies sind die Einstellungen für den aktuellen Backup-Job. Sie können das Backup-Ziel direkt aus dieser Seite auswählen. Außerdem können Sie die Standardeinstellungen anzeigen oder die Einstellungen außer Kraft setzen, indem Sie auf die nachfolgenden Schaltflächen klicken." },
    { "SELECT_DEST",                        "Wählen Sie das Ziel-Medium für dieses Backup." },
    { "TO_DISK",                            "Platte" },
    { "RECOVERY_AREA",                      "Flash Recovery-Bereich" },
    { "DISK_LOCATION",                      "Speicherort von Platten-Backup" },
    { "TO_TAPE",                            "Band" },

    { "MMV_PARMS",                          "Parameter für Media Management Vendor (MMV) Library" },

    { "VIEW_SETTINGS",                      "Standardeinstellungen anzeigen" },
    { "OVERRIDE_SETTINGS",                  "Aktuelle Einstellungen außer Kraft setzen" },
    { "OVERRIDE_TIP",                       "Geänderte Einstellungen werden nur für das aktuelle Backup angewendet." },

    { "TABLESPACES_INTRO",                  "Füllen Sie diese Tabelle mit den Tablespaces auf, die Sie sichern möchten." },
    { "DATAFILES_INTRO",                    "Füllen Sie diese Tabelle mit den Datendateien auf, die Sie sichern möchten. " },
    { "BACKUP_ALL",                         "Sichern Sie außerdem alle archivierten Logs auf Platte." },
    { "DELETE_ALL",                         "Alle archivierten Logs von der Platte löschen, nachdem sie erfolgreich gesichert wurden." },
    { "DELETE_AL_INTRO",                    "Wann sollen die archivierten Logs gelöscht werden, nachdem sie erfolgreich gesichert wurden?" },
    { "IMMEDIATELY",                        "Sofort nach dem Backup" },
    { "AFTER_DAYS",                         "Nach der angegebenen Anzahl von Tagen" },
    { "NEVER",                              "Niemals. Sie werden separat gelöscht." },
    { "AL_BACKUPS",                         "Wie viele Backups sind für jedes Archive Log erforderlich?" },
    { "NUM_BACKUPS",                        "Anzahl von Backups" },
    { "DAYS",                               "Tage" },

    { "DAILY_PRE10",                        "Vollständiges Datenbank-Backup täglich." },
    { "WEEKLY_PRE10",                       "Vollständiges Datenbank-Backup einmal wöchentlich und inkrementelles Backup täglich." },
    { "DAILY_10_DISK",                      "Während des ersten Backups wird eine vollständige Kopie der Datenbank angefertigt. Danach erfolgt täglich ein inkrementelles Backup auf Platte. Die Backups auf Platte werden beibehalten, sodass Sie jederzeit eine vollständige Wiederherstellung der Datenbank oder ein Point in Time Recovery zu einem beliebigen Zeitpunkt innerhalb des letzten Tages durchführen können." },
    { "DAILY_10_TAPE",                      "Während des ersten Backups erfolgt ein vollständiges Datenbank-Backup auf Band. Danach wird täglich ein inkrementelles Backup auf Band vorgenommen. Archive Logs werden täglich auf Band gesichert." },
    { "DAILY_10_TAPE_NOAL",                 "Während des ersten Backups erfolgt ein vollständiges Datenbank-Backup auf Band. Danach wird täglich ein inkrementelles Backup auf Band vorgenommen." },
    { "DAILY_10_BOTH",                      "Während des ersten Backups wird eine vollständige Kopie der Datenbank angefertigt. Danach erfolgt täglich ein inkrementelles Backup auf Platte. Sie können wählen, dass Archive Logs, inkrementelles Backup oder die vollständige Kopie der Datenbank täglich auf Band gesichert wird. Die Backups auf Platte werden beibehalten, sodass Sie jederzeit eine vollständige Wiederherstellung der Datenbank oder ein Point in Time Recovery zu einem beliebigen Zeitpunkt innerhalb des letzten Tages durchführen können." },
    { "DAILY_10_BOTH_NOAL",                 "Während des ersten Backups wird eine vollständige Kopie der Datenbank angefertigt. Danach erfolgt täglich ein inkrementelles Backup auf Platte. Sie können das inkrementelle Backup täglich auf Band sichern. Die Backups auf Platte werden beibehalten, sodass Sie jederzeit auf das vorherige Backup zurückschreiben können." },
    { "DAILY_10_TAPE_OPTIONS",              "Wählen Sie, was täglich auf Band gesichert werden soll." },
    { "NONE",                               "Nichts" },
    { "AL_INC",                             "Archive Logs und inkrementelles Backup" },
    { "AL_FULL",                            "Archive Logs und vollständige Kopie der Datenbank" },
    { "INC",                                "Inkrementelles Backup" },
    { "WEEKLY_10_TAPE",                     "Ein vollständiges Datenbank-Backup auf Band wird einmal wöchentlich vorgenommen." },
    { "WEEKLY_10_BOTH",                     "Alle recovery-bezogenen Dateien auf Platte werden einmal wöchentlich auf Band gesichert." },

    { "DAILY_BACKUP",                       "Tägliches Backup" },
    { "WEEKLY_BACKUP",                      "Wöchentliches Backup" },
    { "DAILY_SCRIPT",                       "Tägliches Skript" },
    { "WEEKLY_SCRIPT",                      "Wöchentliches Skript" },

    { "NOINC_DISK",                         "Täglich vollständiges Datenbank-Backup auf Platte." },
    { "NOINC_TAPE",                         "Täglich vollständiges Datenbank-Backup auf Band." },
    { "NOINC_BOTH",                         "Täglich vollständiges Datenbank-Backup auf Platte und einmal wöchentlich vollständiges Datenbank-Backup auf Band. " },

    { "BACKUP_START_DATE",                  "Geben Sie ein Datum an, an dem das Backup gestartet werden soll." },
    { "BACKUP_START_DATE_10",               "Geben Sie ein Datum an, an dem das Backup gestartet werden soll. Das erste Backup könnte zeitaufwändig sein, da es sich um ein vollständiges Datenbank-Backup handelt. Sie sollten das Backup zu einem Zeitpunkt starten, an dem die Datenbank am wenigsten aktiv ist." },
    { "BACKUP_DATE",                        "Startdatum" },
    { "BACKUP_TIME_INTRO",                  "Geben Sie eine Zeit für das Starten des Backups an. Sie sollten das Backup zu einer Zeit starten, bei der die Datenbank während des Tages am wenigsten aktiv ist." },
    { "BACKUP_TIME",                        "Tägliche Backup-Zeit" },

    { "BACKUP_DAY_INTRO",                   "Geben Sie einen Tag für das wöchentliche Backup an. Sie sollten das Backup an einem Tag starten, an dem die Datenbank während der Woche am wenigsten aktiv ist. Das wöchentliche Backup wird für dieselbe Zeit geplant wie das tägliche Backup." },
    { "BACKUP_DAY",                         "Tag für wöchentliches Backup" },
    { "SUNDAY",                             "Sonntag" },
    { "MONDAY",                             "Montag" },
    { "TUESDAY",                            "Dienstag" },
    { "WEDNESDAY",                          "Mittwoch" },
    { "THURSDAY",                           "Donnerstag" },
    { "FRIDAY",                             "Freitag" },
    { "SATURDAY",                           "Samstag" },

    { "DISK_PARALLELISM",                   "Platten-Parallelität" },
    { "NUM_DF_COPY",                        "Identische Datendatei-Backups" },
    { "NUM_AL_COPY",                        "Identische Archive Log-Backups" },
    { "MAX_SET_SIZE",                       "Maximale Größe von Backup Set" },
    { "MAX_PIECE_SIZE",                     "Maximale Größe von Backup Piece" },

    { "JOB_DESC_OSS_DISK_BKP",              "Von Oracle empfohlenes Platten-Backup" },
    { "JOB_DESC_OSS_TAPE_BKP",              "Von Oracle empfohlenes Band-Backup" },
    { "JOB_DESC_OSS_DISK_TAPE_BKP",         "Von Oracle empfohlenes Platten- und Band-Backup" },

    { "JOB_DESC_CUST_WHOLE_BKP",            "Ganzes Datenbank-Backup" },
    { "JOB_DESC_CUST_DF_BKP",               "Backup von Datendateien" },
    { "JOB_DESC_CUST_TS_BKP",               "Backup von Tablespaces" },
    { "JOB_DESC_CUST_ARCH_BKP",             "Backup von Archive Logs" },
    { "JOB_DESC_CUST_REC_BKP",              "Backup von Recovery-Dateien" },

    { "RMAN_SCRIPT_INTRO",                  "Das folgende RMAN-Skript wird basierend auf der Benutzereingabe aus den vorherigen Seiten generiert." },
    { "RMAN_SCRIPTS_INTRO",                 "Die folgenden RMAN-Skripts werden basierend auf der Benutzereingabe aus den vorherigen Seiten generiert." },

    { "ORACLE_BACKUP",                      "Oracle Secure Backup wird für dieses Backup benutzt." },

    { "NO_TAPE_DEVICE_CONFIGURED",          "Für ein Backup auf Band müssen Sie ein Bandgerät konfigurieren. Brechen Sie den Assistenten ab, konfigurieren Sie ein Bandgerät in Backup-Einstellungen, und starten Sie dann den Assistenten Backup planen neu." },
    { "NO_TAPE_DRIVES_OSS",                 "Für ein Backup auf Band müssen Sie ein Bandlaufwerk angeben." },
    { "NO_TAPE_DRIVES_OVERRIDE",            "Für ein Backup auf Band müssen Sie ein Bandlaufwerk in Aktuelle Einstellungen außer Kraft setzen angeben." },

  };
}
