/*
 * Supplies the German text for the backup and recovery settings screens as a list resource bundle.
 * Each entry pairs a lookup key with the string shown for it, covering labels, tooltips, intro
 * paragraphs, progress-page captions and test results. ResourceBundle.getBundle returns this class
 * when German is requested, and callers then fetch strings by key. Those keys therefore have to
 * match the ones used by the base ConfigMsg bundle and its other locale variants. A key absent
 * here is resolved through the bundle's parent chain, so a missing translation shows the parent's
 * text rather than failing. The only shared state is the static contents table, which is read
 * through getContents.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than ConfigMsg, so it inherits no entries by
 * subclassing. Fallback for missing keys comes only from the parent bundle that
 * ResourceBundle.getBundle links by name, here the base name ConfigMsg. The class must stay public
 * with a public no-argument constructor, which here is the implicit one, because getBundle creates
 * it reflectively from its name. Renaming the class or dropping the _de suffix would stop German
 * lookups from finding it, and they would then show the parent text.
 */
public class ConfigMsg_de extends ListResourceBundle
{
  /**
   * Hands the key/value table to ListResourceBundle, which reads it when a lookup first needs it
   * and builds its own key index from it. Each inner array must hold a String key at position 0
   * and its value at position 1. For example, getString("CANCEL") on this bundle yields
   * "Abbrechen". A key not in the table, such as one defined only in ConfigMsg, is passed on to
   * the parent bundle. MissingResourceException is raised only if no bundle in the chain has that
   * key.
   */
  public Object[][] getContents()
  {
    // No locale logic happens here, because getBundle already chose German when it matched the _de
    // suffix, so this method only exposes the table. The static field itself is returned, not a
    // copy, so every bundle instance built for this class hands back the same array object and
    // sees the same entries.
    return contents;
  }

  /**
   * Lookups go by key, not by position, so the grouping of entries here serves only readability.
   * Keys are upper-case identifiers shared with the other locale bundles, while values are German
   * strings, some keeping English terms such as Device, Policy or Backup Set. Some values depend
   * on others: MOUNT_TIP quotes the caption "Band-Backup testen", which is also the value of
   * TEST_TAPE and PROGRESS_PAGE_HEADER_TAPE, so changing that caption means editing the quote too.
   * MMV_EXAMPLE keeps literal ENV=(...) parameter syntax untranslated. MOUNT_TIP, AL_POLICY_INTRO
   * and MMS_INTRO end with a trailing space that is part of the returned string.
   */
  static final Object[][] contents =
  {
    { "BACKUP_SETTINGS", "Backup-Einstellungen"
    }
    ,
    { "DEVICE", "Device"
    }
    ,
    { "BACKUP_SETS", "Backup Sets"
    }
    ,
    { "POLICY", "Policy"
    }
    ,
    { "MMV_PARMS", "MMV-Parameter"
    }
    ,
    { "OK", "OK"
    }
    ,
    { "CANCEL", "Abbrechen"
    }
    ,
    { "PARALLELISM", "Parallelität"
    }
    ,
    { "PARALLELISM_TIP",
      "Gleichzeitige Streams auf Plattenlaufwerken"
    }
    ,
    { "DISK_CONFIG", "Platteneinstellungen"
    }
    ,
    { "RECOVERY_AREA", "Flash Recovery-Bereich"
    }
    ,
    { "DISK_FORMAT", "Speicherort von Platten-Backup"
    }
    ,
    { "DISK_LOCATION_TIP_RA",
      "Flash Recovery-Bereich entspricht dem aktuellen Speicherort für das Platten-Backup. Wenn Sie den Speicherort für das Platten-Backup außer Kraft setzen möchten, geben Sie ein bestehendes Verzeichnis oder den Namen einer Plattengruppe an."
    }
    ,
    { "DISK_LOCATION_TIP_NORA",
      "Ein bestehendes Verzeichnis oder der Name einer Plattengruppe, in der Datenbankdateien gesichert werden. Wenn Sie keinen Speicherort angeben, werden Datenbankdateien in dem plattform-spezifischen Standardverzeichnis innerhalb des Oracle-Standardverzeichnisses gesichert. Oracle empfiehlt, dass Sie den Flash Recovery-Bereich mit dem Speicherort des Platten-Backups konfigurieren. Sonst geben Sie einen Speicherort außerhalb der Platte an, auf der das Oracle-Standardverzeichnis gespeichert ist."
    }
    ,
    { "CONFIGURE_FRA", "Flash Recovery-Bereich konfigurieren"
    }
    ,
    { "DISK_LOCATION_TIP_NORA_PRE10",
      "Ein bestehendes Verzeichnis oder der Name einer Plattengruppe, in der Datenbankdateien gesichert werden. Wenn Sie keinen Speicherort angeben, werden Datenbankdateien in dem plattform-spezifischen Standardverzeichnis innerhalb des Oracle-Standardverzeichnisses gesichert. Oracle empfiehlt, dass Sie eine andere Platte als die Platte angeben, auf der das Oracle-Standardverzeichnis gespeichert ist."
    }
    ,
    { "DISK_LOCATION_TIP_RO_RA",
      "Datenbankdateien werden in dem Speicherort des Flash Recovery-Bereichs gesichert."
    }
    ,
    { "DISK_LOCATION_TIP_RO_DIR",
      "Datenbankdateien werden in dem angegebenen Verzeichnis oder Plattengruppennamen gesichert."
    }
    ,
    { "DISK_LOCATION_TIP_RO_DEF",
      "Datenbankdateien werden in dem plattform-spezifischen Standardspeicherort innerhalb des Oracle-Home gesichert."
    }
    ,
    { "DISK_BACKUP_TYPE", "Typ von Platten-Backup"
    }
    ,
    { "TAPE_BACKUP_TYPE", "Backup auf Band"
    }
    ,
    { "BACKUP_SET", "Backup Set"
    }
    ,
    { "BACKUP_SET_TIP",
      "Ein Oracle Backup-Dateiformat, das effizientere Backups ermöglicht, indem mehrere Backup-Dateien in einer Ausgabedatei integriert werden."
    }
    ,
    { "COMPRESSED_BACKUP_SET", "Komprimiertes Backup Set"
    }
    ,
    { "COMPRESSED_BACKUP_SET_TIP",
      "Ein Oracle Backup Set, in dem die Daten komprimiert werden, um ihre Größe zu verringern."
    }
    ,
    { "IMAGE_COPY", "Image-Kopie"
    }
    ,
    { "IMAGE_COPY_TIP",
      "Eine bitweise Kopie von Datenbankdateien, die unverändert zur Wiederherstellung benutzt werden kann."
    }
    ,
    { "TEST_DISK", "Platten-Backup testen"
    }
    ,
    { "TAPE_CONFIG", "Bandeinstellungen"
    }
    ,
    { "CONFIGURE_TAPE", "Band-Backups konfigurieren"
    }
    ,
    { "NUM_TAPES", "Bandlaufwerke"
    }
    ,
    { "NUM_TAPES_TIP",
      "Gleichzeitige Streams auf Bandlaufwerken"
    }
    ,
    { "MMV_EXAMPLE",
      "Beispiel: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"
    }
    ,
    { "MOUNT_TIP",
      "Bandlaufwerke müssen gemountet werden, bevor ein Backup ausgeführt werden kann. Prüfen Sie, ob die Bandeinstellungen gültig sind, indem Sie auf \"Band-Backup testen\" klicken, bevor Sie die Einstellungen speichern. "
    }
    ,
    { "MMV_LIBRARY", "Parameter für Media Management Vendor Library"
    }
    ,
    { "TEST_TAPE", "Band-Backup testen"
    }
    ,
    { "DISK_BACKUP_SUCCESS", "Test von Platten-Backup erfolgreich"
    }
    ,
    { "TAPE_BACKUP_SUCCESS", "Test von Band-Backup erfolgreich"
    }
    ,
    { "DISK_BACKUP_FAILURE", "Test von Platten-Backup nicht erfolgreich"
    }
    ,
    { "TAPE_BACKUP_FAILURE", "Test von Band-Backup nicht erfolgreich"
    }
    ,
    { "NO_DEFAULT_BEAN",
      "Standard-Bean ist nicht vorhanden"
    }
    ,
    { "NO_REP_CONN", "Keine Repository-Verbindung vorhanden"
    }
    ,
    { "MMV_PARMS_INTRO",
      "Geben Sie den Namen und Wert für jeden Parameter der entsprechenden Media Management Software ein. Die Parameterfolge wird basierend auf den Namen und Werten erzeugt."
    }
    ,
    { "NAME", "Name"
    }
    ,
    { "VALUE", "Wert"
    }
    ,
    { "LIMIT_SET_SIZE", "Maximale Größe von Backup Set"
    }
    ,
    { "LIMIT_PIECE_SIZE", "Maximale Größe von Backup Piece (Datei)"
    }
    ,
    { "LIMIT_PIECE_SIZE_TIP",
      "Geben Sie einen Wert an, um die Größe jedes Backup Pieces zu begrenzen"
    }
    ,
    { "KBYTES", "KB"
    }
    , 
    { "MBYTES", "MB"
    }
    ,
    { "GBYTES", "GB"
    }
    ,
    { "COPY_INTRO",
      "Geben Sie die Anzahl von identischen Backups an, die bei einem Backup auf Band generiert werden sollen."
    }
    ,
    { "NUM_DF_COPY", "Kopien von Datendatei-Backups"
    }
    ,
    { "NUM_DF_COPY_TIP",
      "Geben Sie die Anzahl von identischen Kopien für Datendatei-Backups an."
    }
    ,
    { "NUM_AL_COPY", "Kopien von Archivelog Backups"
    }
    ,
    { "NUM_AL_COPY_TIP",
      "Geben Sie die Anzahl von identischen Kopien für Archive Log Backups an."
    }
    ,
    { "COPY_TIP",
      "Die folgenden Parameter erfordern eine zusätzliche Konfiguration in verschiedenen Media Pools."
    }
    ,
    { "BACKUP_POLICY", "Backup Policy"
    }
    ,
    { "AUTOBACKUP",
      "Automatisches Backup der Kontrolldatei und Server Parameter File (SPFILE) mit jedem Backup und jeder strukturellen Änderung der Datenbank"
    }
    ,
    { "AUTOBACKUP_LOCATION", "Plattenspeicherort für automatisches Backup"
    }
    ,
    { "AUTOBACKUP_LOCATION_TIP_RA",
      "Ein bestehendes Verzeichnis oder der Name einer Plattengruppe, in der die Kontrolldatei und die Server Parameter File gesichert werden. Wenn Sie keinen Speicherort angeben, werden die Dateien in dem Speicherort des Flash-Wiederherstellungsbereichs gesichert."
    }
    ,
    { "AUTOBACKUP_LOCATION_TIP_NORA",
      "Ein bestehendes Verzeichnis oder der Name einer Plattengruppe, in der die Kontrolldatei und die Server Parameter File gesichert werden. Wenn Sie keinen Speicherort angeben, werden die Dateien in dem plattform-spezifischen Standardverzeichnis innerhalb des Oracle-Standardverzeichnisses gespeichert. Oracle empfiehlt, dass Sie eine andere Platte als die Platte angeben, auf der das Oracle-Standardverzeichnis gespeichert ist."
    }
    ,
    { "OPTIMIZE",
      "Optimieren Sie das Backup der ganzen Datenbank, indem Sie unveränderte Dateien überspringen, wie z.B. schreibgeschützte und Offline-Datendateien, die schon gesichert wurden."
    }
    ,
    { "OPTIMIZE",
      "Optimieren Sie das Backup der ganzen Datenbank, indem Sie unveränderte Dateien überspringen, wie z.B. schreibgeschützte und Offline-Datendateien, die schon gesichert wurden."
    }
    ,

    { "EXCLUDE_TS",
      "Tablespaces, die aus dem Backup der gesamten Datenbank ausgeschlossen sind"
    }
    ,
    { "EXCLUDE_TS_INTRO",
      "Füllen Sie diese Tabelle mit den Tablespaces auf, die aus dem Backup der ganzen Datenbank ausgeschlossen werden sollen. Verwenden Sie die Schaltfläche Hinzufügen, um Tablespaces zu dieser Tabelle hinzuzufügen."
    }
    ,
    { "EXCLUDE_TS_TIP",
      "Diese Tablespaces können separat mit dem Tablespace Backup gesichert werden."
    }
    ,
    { "EDIT", "Bearbeiten"
    }
    ,
    { "BLOCK_CHANGE_ENABLE",
      "Aktivieren Sie das Block Change Tracking für schnellere inkrementelle Backups"
    }
    ,
    { "BLOCK_CHANGE_FILE", "Block Change Tracking-Datei"
    }
    ,
    { "BLOCK_CHANGE_FILE_TIP",
      "Geben Sie einen Speicherort und eine Datei an, sonst wird eine von Oracle verwaltete Datei in dem Datenbankbereich erstellt."
    }
    ,
    { "RETENTION_POLICY", "Erhaltungs-Policy"
    }
    ,
    { "NO_DELETE", "Alle Backups beibehalten"
    }
    ,
    { "NO_DELETE_TIP",
      "Sie müssen Backups manuell löschen"
    }
    ,
    { "RECOVERY_WINDOW",
      "Backups beibehalten, die für Recovery auf einen bestimmten Zeitpunkt innerhalb der angegebenen Anzahl von Tagen (Point in Time Recovery) erforderlich sind"
    }
    ,
    { "RECOVERY_WINDOW_TIP",
      "Recovery-Fenster"
    }
    ,
    { "DAYS", "Tage"
    }
    ,
    { "REDUNDANCY",
      "Mindestens die angegebene Anzahl von vollständigen Backups für jede Datendatei beibehalten"
    }
    ,
    { "REDUNDANCY_TIP",
      "Redundanz"
    }
    ,
    { "NUMBER",
      "Backups"
    }
    ,
    { "AVAILABLE_TS", "Verfügbare Tablespaces"
    }
    ,
    { "OVERRIDE_BACKUP_POLICY", "Backup Policy außer Kraft setzen"
    }
    ,
    { "FORCE",
      "Backup von allen Dateien einschließlich schreibgeschützten und Offline-Dateien in dem gesamten Datenbank-Backup vornehmen, selbst wenn diese seit dem letzten Backup nicht geändert wurden"
    }
    ,
    { "NOEXCLUDE", "Alle Tablespaces in dem Datenbank-Backup aufnehmen"
    }
    ,
    { "OVERRIDE_RETENTION_POLICY", "Erhaltungs-Policy außer Kraft setzen"
    }
    ,
    { "NO_KEEP", "Erhaltungs-Policy nicht außer Kraft setzen"
    }
    ,
    { "KEEP", "Dieses Backup während der angegebenen Anzahl von Tagen behalten"
    }
    ,
    { "KEEP_FOREVER", "Dieses Backup für immer behalten"
    }
    ,
    { "NO_POLICY", "Für dieses Backup kann keine Backup- oder Erhaltungs-Policy außer Kraft gesetzt werden."
    }
    ,
    { "UPDATE_ERR", "Während der Konfiguraton der Backup-Einstellungen ist ein Fehler aufgetreten."
    }
    ,
    { "PROGRESS_PAGE_HEADER_TAPE", "Band-Backup testen"
    }
    ,
    { "PROGRESS_PAGE_TITLE_TAPE", "Band-Backup wird getestet"
    }
    ,
    { "PROGRESS_PAGE_MESSAGE_TAPE", "Testen von Band-Backup läuft"
    }
    ,
    { "PROGRESS_PAGE_HEADER_DISK", "Platten-Backup testen"
    }
    ,
    { "PROGRESS_PAGE_TITLE_DISK", "Platten-Backup wird getestet"
    }
    ,
    { "PROGRESS_PAGE_MESSAGE_DISK", "Testen von Platten-Backup läuft"
    }
    ,
    { "AL_POLICY_HEADER", "Policy für Löschen des Archive Logs des Flash Recovery-Bereichs"
    }
    ,
    { "AL_POLICY_NONE", "Archive Logs löschen, die auf tertiärem Device gesichert sind und basierend auf der Erhaltungs-Policy veraltet sind"
    }
    ,
    { "AL_POLICY_STANDBY", "Archive Logs löschen, nachdem sie für die Standby-Datenbank angewendet wurden"
    }
    ,
    { "AL_POLICY_STANDBY_TIP", "Wählen Sie diese Policy, wenn Sie keine Backups für diese Datenbank vornehmen"
    }
    ,
    { "AL_POLICY_INTRO", "Geben Sie die Löschen-Policy für archivierte Redo Logs in dem Flash Recovery-Bereich an. Die archivierten Redo Logs können gelöscht werden, wenn der Flash Recovery-Bereich voll wird. "
    }
    ,
	  { "MMS_INTRO", "Wenn Sie einen Media Manager von einem anderen Hersteller konfigurieren müssen, geben Sie die Archiv-Parameter an. "
    }
	};
}
