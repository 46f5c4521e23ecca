/*
 * Supplies the German wording for the wizards that convert a single-instance database to a cluster
 * database and that add or delete a cluster database instance. The wording is held as key/value
 * pairs in a ListResourceBundle. ResourceBundle.getBundle picks this class for a German locale by
 * its _de suffix. It then calls getContents once and builds a key-to-value map from the pairs, and
 * each later getString call reads that map. Keys not listed here resolve through the parent bundle
 * that getBundle links, if any. Values such as LSNR_EXIST_TIP contain a {0} placeholder, so they
 * are patterns rather than final display text.
 */
package oracle.sysman.db.rsc.rconfig;

import java.util.ListResourceBundle;

/**
 * Contains German translated Strings.
 */
public class RconfigMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a lookup and caches the map it builds from
   * the result. Changes made to the array after that first lookup therefore never reach getString
   * or getKeys.
   */
  @Override public Object[][] getContents()
  {
    // Hands out the shared static array itself rather than a copy, so every caller of getContents
    // receives the same rows.
    return contents;
  }
  /**
   * Each row is a two-element {key, value} pair, and all keys and values must be non-null or
   * loading the bundle throws NullPointerException. A key given twice, such as
   * INSTANCE_NAME_DELETE, raises no error: the later row replaces the earlier one in the map, and
   * here both rows carry the same text. Long texts are built with + at compile time, so each piece
   * after the first must start with its own space, as in " erforderlich.". A leading \n, as in
   * ASM_CREDENTIALS_RCONVERT, stays in the returned string.
   */
  static final Object[][] contents =
  {
  /* Intro Texts */
  { "RCONVERT_INTRO",
    " Dieser Assistent führt Sie durch die einzelnen Schritte bei der"
        + " Konvertierung einer Single Instance-Datenbank in eine Cluster-Datenbank."
        + " Dieser Prozess konfiguriert den Shared Storage, fügt Listener hinzu, fügt"
        + " Datenbank-Instances hinzu und konfiguriert zugehörige Ziele in"
        + " Enterprise Manager. Bei jedem Schritt wird mit entsprechenden Prüfungen"
        + " sichergestellt, dass alle Voraussetzungen für eine erfolgreiche"
        + " Konvertierung erfüllt sind." },
  { "ADD_INTRO", "Dieser Assistent führt Sie durch die einzelnen Schritte beim"
        + " Hinzufügen einer Datenbank-Instance zu der Cluster-Datenbank."
        + " Dieser Prozess erweitert Listener und (sofern anwendbar) ASM auf den"
        + " hinzugefügten Host. Bei jedem Schritt wird mit entsprechenden Prüfungen"
        + " sichergestellt, dass alle Voraussetzungen für ein erfolgreiches Hinzufügen"
        + " der Datenbank-Instance erfüllt sind." },
  { "DELETE_INTRO",
    "Dieser Assistent führt Sie durch die einzelnen Schritte beim Löschen einer"
        + " Datenbank-Instance aus der Cluster-Datenbank."
        + " Bei jedem Schritt wird mit Prüfungen sichergestellt, dass alle Voraussetzungen für"
        + " ein erfolgreiches Löschen der Datenbank-Instance erfüllt sind." },
  { "RCONVERT_WIZARD", "Konvertierungassistent für Cluster-Datenbank" },
  { "ADD_WIZARD", "Assistent Datenbank-Instance hinzufügen" },
  { "DELETE_WIZARD", "Assistent Datenbank-Instance löschen" },

  /* Wizard pages */
  { "SPECIFY_CREDENTIALS", "Cluster-ID-Daten" },
  { "HOST_SELECTION", "Hosts" },
  { "OPTIONS", "Optionen" },
  { "SPECIFY_SHARED_STORAGE", "Shared Storage" },
  { "SINGLE_HOST_SELECTION", "Host" },
  { "INSTANCE_SELECTION", "Datenbank-Instance" },
  { "REVIEW", "Überprüfen" },

  /* Wizard page titles */

  /* RCONVERT */
  { "SPECIFY_CREDENTIALS_CONVERT", "Zu Cluster-Datenbank konvertieren: Cluster-ID-Daten" },
  { "HOST_SELECTION_CONVERT", "Zu Cluster-Datenbank konvertieren: Hosts" },
  { "OPTIONS_CONVERT", "Zu Cluster-Datenbank konvertieren: Optionen" },
  { "SPECIFY_SHARED_STORAGE_CONVERT",
    "Zu Cluster-Datenbank konvertieren: Shared Storage" },
  { "REVIEW_CONVERT", "Zu Cluster-Datenbank konvertieren: Überprüfen" },

  /* ADD */
  { "SPECIFY_CREDENTIALS_ADD", "Instance hinzufügen: Cluster-ID-Daten" },
  { "HOST_SELECTION_ADD", "Instance hinzufügen: Host" },
  { "REVIEW_ADD", "Instance hinzufügen: Überprüfen" },

  /* DELETE */
  { "SPECIFY_CREDENTIALS_DELETE", "Instance löschen: Cluster-ID-Daten" },
  { "HOST_SELECTION_DELETE", "Instance löschen: Datenbank-Instance" },
  { "REVIEW_DELETE", "Instance löschen: Überprüfen" },

  /* Page labels */
  { "NEW_INST_NAME", "Name der Datenbank-Instance, die hinzugefügt werden soll" },

  /* Precheck messages */
  { "STANDBY_NOT_SUPPORTED",
    "Standby-Datenbanken werden nicht unterstützt." },
  { "DATABASE_ALREADY_RAC",
    "Diese Datenbank ist schon eine geclusterte Datenbank. Keine Konvertierung"
        + " erforderlich." },
  { "VERSION_NOT_SUPPORTED",
    "Nur Datenbanken Version 10gR2 oder höher werden unterstützt." },
  { "PERFORM_BACKUP", "Backup ausführen" },
  { "PERFORM_BACKUP_TEXT",
    "Es wird empfohlen, dass ein Backup der gesamten Datenbank vorgenommen wird, bevor diese Konvertierung versucht wird." },
  { "NOT_CLUSTER",
    "Dieser Host ist nicht Bestandteil eines Clusters. Der Konvertierungsvorgang wird nur bei geclusterten Hosts unterstützt." },
  { "INSTANCE_NAME_ERROR", "Der Datenbank-Instance-Name enthält einen Fehler" },
  { "INSTANCE_NAME_EMPTY",
    "Datenbank-Instance-Name darf nicht leer sein. Geben Sie einen Namen für die neue Instance an, die hinzugefügt werden soll." },

  /* Credentials */
  { "HOST_CREDENTIALS", "Cluster-ID-Daten" },
  { "HOST_USERNAME", "Cluster-Benutzername" },
  { "OS_CREDENTIALS_RCONVERT",
    "Geben Sie die Host-ID-Daten für den Installationseigentümer des Oracle-Standardverzeichnisses ein, aus dem die Instances gestartet werden." },
  { "OS_CREDENTIALS_ADD_DELETE",
    "Geben Sie die Cluster-ID-Daten für den Installationseigentümer des Oracle-Standardverzeichnisses ein,"
        + " aus dem die Cluster-Datenbank-Instances gestartet werden." },
  { "ASM_USERNAME", "ASM-Benutzername" },

  /* Credentials wizard page */
  { "ASM_CREDENTIALS", "ASM-ID-Daten" },
  { "ASM_CREDENTIALS_RCONVERT",
    "\nGeben Sie ID-Daten des SYSDBA-Benutzers ein, der die ASM Instance ausführt.\n\n" },

  /* Host Selection wizard page */
  { "HOST_SELECTION_INTRO_RCONVERT",
    "Wählen Sie die Hosts, auf denen die Cluster-Datenbank-Instances ausgeführt"
        + " werden sollen. Die Cluster-Datenbank wird zur Ausführung aus dem Oracle-Standardverzeichnis"
        + " konfiguriert, das Sie angeben. Sie können ein alternatives Oracle-Standardverzeichnis für"
        + " diese Cluster-Datenbank angeben. In der folgenden Tabelle werden alle Hosts in dem Cluster"
        + " zusammen mit den Informationen aufgeführt, ob die anwendbare Datenbank-Software in dem"
        + " angegebenen Oracle-Standardverzeichnis installiert ist." },
  { "HOST_SELECTION_INTRO_ADD",
    "\nIn der folgenden Liste werden Hosts aufgeführt, auf denen Datenbank-Software installiert ist"
        + " und die aktuell für dieses Cluster konfiguriert sind. Wählen Sie einen Host, zu dem Sie"
        + " eine Datenbank-Instance hinzufügen möchten. Dieser Host muss Zugriff auf den Shared"
        + " Storage haben, der von dieser Datenbank benutzt wird." },
  { "HOST_SELECTION_INTRO_DELETE",
    "\nIn der folgenden Liste werden die Datenbank-Instances aufgeführt, die aktuell Bestandteil"
        + " dieser Cluster-Datenbank sind. Wählen Sie die zu löschende Datenbank-Instance. Alle"
        + " Dateien, die zu dieser Datenbank-Instance gehören, werden gelöscht." },
  { "HOST_NAME", "Host" },
  { "IS_SOFTWARE_INSTALLED", "Datenbank-Software installiert" },
  { "STATUS", "Status" },
  { "SELECT", "Auswählen" },
  { "HOST_SELECTION_ERROR", "Host-Auswahlfehler" },
  { "INSTANCE_SELECTION_ERROR", "Fehler bei Auswahl der Datenbank-Instance" },
  { "NO_HOST_SELECTED", "Mindestens ein Host muss ausgewählt sein." },
  { "LOCALHOST_NOT_SELECTED","Lokaler Host muss ausgewählt sein." },

  /* Options wizard page */
  // listener options
  { "LISTENER_CONFIGURED",
    "Auf allen Knoten ist ein Listener gestartet. Sie können den bestehenden Listener"
        + " verwenden oder einen neuen Listener auf allen Knoten des Clusters erstellen. Die geclusterte"
        + " Datenbank wird mit neuen Listenern auf jedem Host registriert." },
  { "CONFIGURE_LISTENER",
    "Ein Listener muss für die Cluster-Datenbank konfiguriert werden. Geben Sie eine"
        + " Port-Nummer ein, die für den neuen Listener benutzt werden soll." },
  { "LSNR_EXIST_TIP",
    "Diese Option konfiguriert Listener auf Port {0} auf Hosts, auf denen kein Listener vorhanden ist." },
  { "LSNR_NEW_TIP",
      "Diese Option erstellt Listener auf dem angegebenen Port auf allen Hosts, auf denen Datenbank-Instances erstellt werden." },
  // database file storage
  { "DATA_EXIST_TIP",
    "Diese Option verwendet bestehenden Speicher für Datenbankdateien {0}" },
  { "DATA_NEW_TIP",
    "Diese Option erstellt neuen Speicher, indem Datenbankdateien aus dem aktuellen Speicherort kopiert werden." },
  // flash recovery storage
  { "RECOVERY_EXIST_TIP",
    "Diese Option verwendet bestehenden Speicher für Flash Recovery-Dateien in {0}" },
  { "RECOVERY_NEW_TIP",
    "Diese Option erstellt neuen Speicher, indem Flash Recovery-Dateien aus dem aktuellen Speicherort kopiert werden." },
  { "LISTENER_CONFIG_INTRO",
    "Wählen Sie eine Listener-Konfigurationsoption. Sie können entweder bestehende"
        + " Listener verwenden oder neue Listener erstellen. Wenn Sie die Option für bestehende"
        + " Listener wählen, erweitert Oracle Listener auf Hosts,  auf denen sie noch nicht konfiguriert sind." },
  { "LSNR_EXISTING", "Bestehenden Listener verwenden" },
  { "LSNR_NEW", "Neuen Listener erstellen" },
  { "LISTENER_PORT", "Listener-Port" },
  { "INSTANCE_PREFIX", "Präfix für Cluster-Datenbank-Instances" },
  { "INSTANCE_PREFIX_INTRO",
    "\nGeben Sie ein Präfix an, das für das Benennen der geclusterten Datenbank-Instances benutzt"
        + " werden soll. Die Instance-Nummer wird mit diesem Präfix verkettet." },
  { "LISTENER_PORT_ERROR", "Listener-Port-Fehler" },
  { "INVALID_LISTENER_PORT", "Ungültiger Listener-Port" },
  { "INSTANCE_PREFIX_ERROR", "Instance-Präfix-Fehler" },
  { "INSTANCE_PREFIX_EMPTY", "Instance-Präfix ist leer." },

  /* Storage wizard page */
  { "SPECIFY_SHARED_STORAGE_INTRO_DATA_NOT_SH",
    "\nAuf die aktuellen Datenbankdateien kann nicht von allen Knoten zugegriffen werden. Geben"
        + " Sie Shared Storage-Speicherorte an, in die diese Dateien kopiert werden. " },
  { "SPECIFY_SHARED_STORAGE_INTRO_DATA",
    "Die aktuellen Datenbankdateien sind im Shared Storage enthalten. Sie können"
        + " die bestehenden Datenbankdateien für die Cluster-Datenbank verwenden oder können einen"
        + " anderen Speicherort angeben, in den die aktuellen Datenbankdateien kopiert und dann für"
        + " die Cluster-Datenbank benutzt werden. Bei dieser Option wird der Speicher zur Benutzung von"
        + " Oracle-Managed Files (OMF) konfiguriert, wobei das neue Verzeichnis als Datenbankbereich benutzt wird." },
  { "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY_NOT_SH",
    "\nAuf den aktuellen Speicher für den Flash Recovery-Bereich kann nicht von allen Hosts zugegriffen"
        + " werden. Geben Sie einen Shared Storage an, auf den von allen Hosts zugegriffen werden kann."
        + " Der Flash Recovery-Bereich für die Cluster-Datenbank wird in diesem Speicherort erstellt." },
  { "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY",
    "Auf den aktuellen Speicher für den Flash Recovery-Bereich kann von allen"
        + " Hosts zugegriffen werden. Sie können den bestehenden Flash Recovery-Bereich für die"
        + " Cluster-Datenbank verwenden oder können einen anderen Speicherort angeben, sodass die"
        + " Recovery-Dateien kopiert und dann für die Cluster-Datenbank benutzt werden. Wenn Sie diese"
        + " Option wählen, wird der Speicher zur Benutzung von Oracle-Managed Files (OMF) konfiguriert,"
        + " wobei das neue Verzeichnis als Flash Recovery-Bereich benutzt wird." },
  { "DBAREA_EXISTING", "Bestehende Datenbankdateien verwenden" },
  { "DBAREA_NEW", "Neuen Speicherort angeben" },
  { "DATABASE_AREA", "Datenbankbereich" },
  { "RECOVERY_AREA_EXISTING", "Bestehenden Flash Recovery-Bereich verwenden" },
  { "RECOVERY_AREA_NEW", "Neuen Flash Recovery-Bereich erstellen" },
  { "RECOVERY_AREA", "Flash Recovery-Bereich" },
  { "DATABASE_AREA_ERROR", "Fehler bei Datenbankbereich" },
  { "DATABASE_AREA_ERROR_TEXT", "Ein Datenbankbereich muss angegeben werden." },
  { "ASM_DG_ERROR_TEXT", "\nDie aktuelle Datenbank verwendet ASM Storage."
        + " Geben Sie einen gültigen Plattengruppennamen an, der mit '+' beginnt." },
  { "RECOVERY_AREA_ERROR", "Fehler bei der Angabe des Flash Recovery-Bereichs" },
  { "RECOVERY_AREA_ERROR_TEXT", "Ein Flash Recovery-Bereich muss angegeben werden." },

  /* Review wizard page */
  { "RCONVERT_HOSTS", "Hosts" },
  { "RCONVERT_INSTANCE_PREFIX", "Präfix für Cluster-Datenbank-Instances" },
  { "RCONVERT_DATABASE_AREA", "Speicher für Datenbankdateien" },
  { "RCONVERT_RECOVERY_AREA", "Speicher für Flash Recovery-Bereich" },
  // ADD
  { "ADD_NODE_NAME", "Host" },
  { "INSTANCE_NAME_ADD", "Name der Cluster-Datenbank-Instance" },
  // DELETE
  { "INSTANCE_NAME_DELETE", "Datenbank-Instance, die gelöscht wird" },
  { "DELETE_NODE_NAME", "Host" },

  /* Job submission wizard page and operation messages */
  { "FINISH", "Fertig" },
  { "JOB_SUCCESS", "Der Job wurde erfolgreich weitergeleitet." },
  { "JOB_FAILURE", "Die Weiterleitung des Jobs war aus folgendem Grund nicht erfolgreich" },
  { "VIEW_JOB", "Sie können den Status des Jobs anzeigen, indem Sie auf die "
      + "Schaltfläche Job anzeigen klicken." },
  { "SUBMIT_JOB", "Job weiterleiten" },
  { "JOBS", "Job anzeigen" },
  { "OK", "OK" },

  // Exit messages
  { "DATABASE_NOT_RAC",
    "Dies ist keine Cluster-Datenbank. Der Vorgang Instance hinzufügen und "
        + "Instance löschen kann nur mit Cluster-Datenbanken ausgeführt werden." },
  { "CANCEL", "Abbrechen" },
  { "YES", "Ja" },
  { "NO", "Nein" },

  // Misc
  { "ERROR", "Fehler" },
  { "VALIDATION_ERROR", "Validierungsfehler" },
  { "VALIDATION_WARNING", "Validierungswarnung" },
  { "VALIDATION_INFO", "Validierungs-Info" },
  { "STORAGE_IS_SHARED",
    "\nDer aktuelle Speicher für die Single Instance-Datenbank wird über alle Knoten hinweg"
        + " gemeinsam benutzt. \nSie können denselben Speicher für die Cluster-Datenbank verwenden"
        + " oder einen anderen Speicher angeben." },
  { "ERROR_GETTING_RETURN_VALUE",
    "Fehler beim Abrufen eines Rückgabewertes:" },
  { "JOB_DESC_RCONVERT", "Zu Cluster-Datenbank konvertieren" },
  { "JOB_DESC_ADD", "Datenbank-Instance hinzufügen" },
  { "JOB_DESC_DELETE", "Datenbank-Instance löschen" },

  // ADD/DELETE
  { "INSTANCE", "Datenbank-Instance"},
  { "INSTANCES", "Bestehende Datenbank-Instances" },
  { "ONLY_ONE_HOST", "Nur ein Host kann für das Hinzufügen einer Datenbank-Instance ausgewählt werden" },
  { "SELECT_A_HOST", "Wählen Sie einen Host für das Hinzufügen einer Datenbank-Instance." },
  { "SELECT_AN_INSTANCE", "Wählen Sie die zu löschende Datenbank-Instance." },
  { "ONLY_ONE_INSTANCE", "Nur eine Datenbank-Instance kann für das Löschen ausgewählt werden" },

  { "NODE_NAME", "Host-Name" },
  { "INSTANCE_NAME", "Datenbank-Instance-Name" },
  { "INSTANCE_NAME_DELETE", "Datenbank-Instance, die gelöscht wird" },
  { "CLUSTER_USERNAME", "Cluster-Benutzername" },

  // ORACLE_HOME error
  { "ORAHOME_ERROR", "Stellen Sie sicher, dass das Oracle-Standardverzeichnis richtig für diese Datenbank konfiguriert ist." },

  { "SAME_STORAGE", "identisch mit aktuellem Speicher für Single Instance-Datenbank" },
  { "SAME_LISTENER", "identisch mit bestehendem Listener" },

  { "CONVERT_SUBMIT_JOB", "Job \"Zu Cluster-Datenbank konvertieren\" wurde erfolgreich weitergeleitet." },
  { "ADD_SUBMIT_JOB", "Job \"Instance zu Cluster-Datenbank hinzufügen\" wurde erfolgreich weitergeleitet." },
  { "DELETE_SUBMIT_JOB", "Job \"Instance aus Cluster-Datenbank löschen\" wurde erfolgreich weitergeleitet." },
  { "DETAILS", "Details" },
  { "HOSTLIST_INTRO_RCONVERT",
    "Wählen Sie die Hosts, auf denen die Cluster-Datenbank-Instances ausgeführt"
        + " werden sollen. Die Cluster-Datenbank wird zur Ausführung aus dem Oracle-Standardverzeichnis"
        + " konfiguriert, das Sie angeben. Sie können ein alternatives Oracle-Standardverzeichnis für"
        + " diese Cluster-Datenbank angeben. In der Spalte Details wird angegeben, warum eine Datenbank-Instance"
        + " nicht zu diesem Host hinzugefügt werden kann. Die Validierung erfolgt auf korrekte Clusterware-Konfiguration"
        + " und Vorhandensein der anwendbaren Datenbank-Software." },
  { "HOSTLIST_INTRO_ADD",
    "Die folgenden Hosts sind für dieses Cluster konfiguriert. "
        + " In der Spalte Details wird angegeben, warum eine Datenbank-Instance nicht zu diesem"
        + " Host hinzugefügt werden kann. Die Validierung erfolgt auf korrekte Clusterware-Konfiguration"
        + " und Vorhandensein der anwendbaren Datenbank-Software. Wählen Sie einen Host, zu dem"
        + " Sie eine Datenbank-Instance hinzufügen möchten. Der Host muss auf den Shared Storage"
        + " zugreifen können, der von dieser Datenbank benutzt wird." },
  { "ADD_RAW", "Diese Cluster-Datenbank verwendet Raw Device Storage. Bevor Sie den Job"
      + " weiterleiten, geben Sie eine Raw Device-Zuordnung in folgendem Speicherort an:"},
  { "DBCONSOLE_RECONFIGURED",
      "Wenn Sie diese Instance löschen, muss die Datenbankkonsole neu konfiguriert werden. Die Datenbankkonsole ist während dieser Aufgabe nicht verfügbar. Den neuen URL finden Sie in folgender Datei:"},

  };
}
