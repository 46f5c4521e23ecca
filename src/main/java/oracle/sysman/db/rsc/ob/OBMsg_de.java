/*
 * Supplies German display text for the device and media management screens as a Java resource
 * bundle, so a lookup with a German locale can resolve keys to the strings listed here. The static
 * contents table holds every key and text pair. getContents hands that table to
 * ListResourceBundle, which reads it once, on the first lookup or key listing, and builds an
 * internal map from it. Later calls such as getString answer from that map rather than from the
 * array. Text with a {0} placeholder comes back exactly as written, so the caller must fill in the
 * value.
 */
package oracle.sysman.db.rsc.ob;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so all lookup, caching and parent fallback come from the library,
 * and this class only provides data. The _de suffix is the naming pattern ResourceBundle.getBundle
 * uses to choose this class for German locales. If a key is missing from the table, the lookup
 * moves to a parent bundle if getBundle linked one. If no bundle in the chain has the key,
 * getString throws MissingResourceException.
 */
public class OBMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy, so every call and every caller gets the
   * same array object. ListResourceBundle declares this method protected; here it is public, so
   * code outside the bundle can read the raw pairs directly. ListResourceBundle reads the array
   * once, when it builds its lookup map. Because of that, changing an element after the first
   * lookup does not change what getString returns from this bundle instance.
   */
  public Object[][] getContents()
  {
    // Hands back the field directly. The library reads each row as key then value and rejects any
    // row whose key or value is null by throwing NullPointerException while it builds the map.
    return contents;
  }

  /**
   * Each row is a two-element array, with the key String first and the display String second. Rows
   * are loaded into the lookup map in order, so when a key appears twice the later row's text is
   * the one returned. For example, UPDATE_AND_CONTINUE is listed first with "Erstellen und
   * Fortfahren" and then with "Aktualisieren und Fortfahren", so a lookup returns "Aktualisieren
   * und Fortfahren". The same rule applies to DTE and to the OB_SQL_*_ERROR keys, where the "SQL
   * ... nicht erfolgreich" texts replace the earlier ones. Long texts are built with + on string
   * literals, which Java joins into one constant at compile time. Some values are not words: CR
   * holds a newline, and WILD_CARD holds an asterisk.
   */
  static final Object[][] contents = 
    new Object[][] {
    // Titles
    {"ORACLE_BACKUP","Oracle Secure Backup Device and Media"},
    {"ADMIN_HOST","Administrative Server"},
    {"AHPN","Administrativer Server: {0}"},
    {"MEDIA_FAMILIES","Media-Familien"},

    // Creating Items
    {"ADD_AH", "Administrativen Server hinzufügen"},
    {"EDIT_AH", "Administrative Server-Einstellungen bearbeiten"},
    {"AS_ADDED", "Administrativer Server {0} hinzugefügt"},
    {"AS_UPDATED", "Administrativer Server {0} aktualisiert"},
    {"CREATE_MEDIA_SERVER", "Media Server hinzufügen"},
    {"CREATE_NDMP_MEDIA_SERVER", "NDMP Media-Server hinzufügen"},
    {"EDIT_MEDIA_SERVER", "Media-Server bearbeiten"},
    {"CREATE_MEDIA_FAMILY", "Media-Familie hinzufügen"},
    {"EDIT_MEDIA_FAMILY", "Media-Familie bearbeiten"},
    {"CREATE_LIBRARY", "Archiv hinzufügen"},
    {"CREATE_DRIVE", "Laufwerk hinzufügen"},
    {"EDIT_DEVICE", "Device bearbeiten"},
    {"EDIT_DRIVE", "Laufwerk bearbeiten"},
    {"EDIT_LIBRARY","Archiv bearbeiten"},
    {"CREATE_DEVICE", "Device hinzufügen"},
    {"CREATE_OC", "Backup Storage Selector hinzufügen"},
    {"OVERRIDE_OC", "Backup Storage Selector außer Kraft setzen"},

    // Managing Items
    {"MANAGE_DEVICES", "Devices"},
    {"MANAGE_VOLUMES", "Datenträger"},
    {"MANAGE_SECTIONS", "Backup-Abschnitte"},
    {"MANAGED_HOSTS", "Verwaltete Hosts anzeigen"},

    // Search
    {"SEARCH", "Suchen"}, 
    {"FILTER", "Filtern nach"}, 
    {"RESULTS", "Ergebnisse"},

    // Detailed Descriptions
    {"OB_IP", "Pfad für Software-Installation"},
    {"OB_UN", "Oracle Secure Backup-Benutzername"},
    {"DB_AH_SELECT_HEADING", "Wählen Sie den administrativen Oracle Secure " +
     "Backup-Server für Datenbank-Host {0}. Wenn der erforderliche " +
     "administrative Oracle Secure Backup-Server nicht aufgeführt wird, " +
     "können Sie ihn mit der Schaltfläche Hinzufügen hinzufügen."}, 
    {"DB_AH_SELECTOR", "Administrativen Oracle Secure Backup-Server " +
     "auswählen"},
    {"NEW_ADMIN_HEADING", "Administrativen Oracle Secure Backup-Server " +
     "das erste Mal hinzufügen"},
    {"NEW_ADMIN_OVERVIEW", "Wenn Oracle Secure Backup installiert und " +
     "konfiguriert ist, geben Sie die Informationen über den " + 
     "administrativen Server unten ein, um die Funktionen der Device- " +
     "und Mediaverwaltung für die Oracle-Datenbank zu aktivieren."},
    {"AS_HOME_HEADING", "Oracle Secure Backup stellt Device- und Media " +
     "Management-Funktionen für Backup- und Restore-Vorgänge bei " +
     "Datenbanken und Dateisystemen bereit. Auf der Homepage des " +
     "administrativen Servers zeigen Sie Informationen über verwaltete " +
     "Ressourcen an und führen verschiedene Aktionen aus."},

    // Errors and Messages 
    {"ERROR", "Fehler"}, 
    {"ERR_NO_DEVICES", "Keine Devices gefunden"}, 
    {"ERR_AS_EXISTS", "Administrativer Server schon hinzugefügt."},
    {"ERR_OP_TIMEOUT", "Timeout bei Vorgang"},
    {"ERR_OP_CANT_CONNECT", "Verbindung kann nicht hergestellt werden."},
    {"ERR_OB_FAILURE", "Oracle Secure Backup-Fehler"}, 
    {"ERR_SELECTION_ERROR", "Auswahlfehler"},
    {"ERR_SELECT_AH", "Administrativer Server nicht ausgewählt."},
    {"ERR_RAW_FILE_NS", "Raw-Datei nicht angegeben."},
    {"ERR_SELECT_LIB", "Bei diesem Vorgang können nur Archive benutzt " +
     "werden."},
    {"ERR_SELECT_MS", "Kein Media-Server ausgewählt"},
    {"ERR_SELECT_SEC", "Kein Backup-Abschnitt ausgewählt"},
    {"ERR_SELECT_VOL", "Kein Datenträger ausgewählt"},
    {"ERR_SELECT_DEV", "Kein Device ausgewählt"},
    {"ERR_NO_DISC_DEVS", "Es sind keine zuletzt erkannten Devices " +
     "vorhanden."},
    {"ERR_SELECT_ATTACH", "Keine Device-Zuweisung ausgewählt."},
    {"ERR_SELECT_MF", "Keine Media-Familie ausgewählt"},
    {"ERR_SELECT_OC", "Kein Backup Storage Selector ausgewählt"},
    {"ERR_NOREPCON", "Argument für Repository-Verbindung ist nicht " +
     "festgelegt."},
    {"ERR_NOTARGET", "Zielname oder Typargumente sind nicht festgelegt."},
    {"ERR_NOCREDENTIALS", "ID-Argument ist nicht festgelegt."},
    {"ERR_NOFILE", "Dateiname-Argument ist nicht festgelegt."},
    {"ERR_NODIR", "Verzeichnisname-Argument ist nicht festgelegt."},
    {"ERR_NOURL", "Der URL kann nicht aus dem Repository abgerufen " +
     "werden. Prüfen Sie den angegebenen Zielnamen und den " + 
     "entsprechenden Zieltyp. Andere mögliche Ursachen: Remote-EMD" + 
     " zeigt nicht auf den Web-Server, oder Remote-Zielinformationen" +  
     " wurden nicht geladen."},
    {"ERR_NOCLIENT", "Remote-EMD-Client kann nicht erstellt werden."},
    {"ERR_REMOTEOPS", "Der Remote-Vorgang war nicht erfolgreich. " +
     "Mögliche Ursachen: Ausführung von Remote Perl-Skripts nicht " + 
     "erfolgreich."},
    {"ERR_COMMEXCEPTION", "Eine Exception wurde von einem Remote-Vorgang" + 
     " ausgelöst. Mögliche Ursachen: Auf Remote-EMD kann nicht zugegriffen " + 
     "werden."},
    {"ERR_EXTERNAL", "Fehler aus externem Prozess."},
    {"ERR_NON_EXTERNAL", "Fehler aus nicht-externem Prozess."}, 
    {"ERR_NOSETUID", "Der Befehlsprozess war nicht setuid to root."},
    {"ERR_NOSUCHUSER", "Der angegebene Benutzer ist in diesem System " + 
     "nicht vorhanden."},
    {"ERR_BADPASSWORD", "Prüfen Sie, ob der Benutzername und das Kennwort" + 
     " korrekt sind."},
    {"ERR_FAILEDRUN", "Sie haben einen gültigen Benutzernamen und ein " + 
     "gültiges Kennwort für den Host angegeben, der Anmeldeprozess war " + 
     "jedoch aus einem unbekannten Grund nicht erfolgreich."},
    {"ERR_FAILEDFORK", "Es sind nicht genügend verfügbare Prozesse " +
     "vorhanden, um den Befehl auf dem Remote-Host auszuführen."},
    {"ERR_FAILEDEXEC", "Es sind nicht genügend verfügbare Prozesse " +
     "vorhanden, um den Befehl auf dem Remote-Host auszuführen."},
    {"ERR_INTERRUPTED", "Wahrscheinlich hat ein Benutzereingriff den " + 
     "Remote-Befehl vor Abschluss in dem Remote-System gestoppt."},
    {"ERR_CONNUNKNOWN", "Remote-Vorgang aus unbekanntem Grund nicht " +
     "erfolgreich."},
    {"NO_DEFAULT_BEAN", "Standard-Bean ist nicht vorhanden."},
    {"NO_REP_CONN", "Keine Repository-Verbindung vorhanden"},
    {"NO_ITEMS_SELECTED", "Keine Elemente ausgewählt"},
    {"SUPRESS_COMM", "Kommunikation mit Host unterdrücken"},
    {"ERROR_VALIDATION_TITLE", "Validierungsfehler"}, 
    {"ERROR_VALIDATION_TEXT", "Überprüfen und korrigieren Sie die " + 
     "folgenden Fehler, und wiederholen Sie dann den Vorgang:"},

    {"ERR_NO_AH", "Für diesen Vorgang ist ein administrativer Server erforderlich."},
    {"ERR_FF_MISSING", "\"Von Datei\" nicht angegeben."},

    {"ERR_OPERATION_GLOBAL_OCONF", "Globale Backup Storage Selectors können nicht bearbeitet oder aus Enterprise Manager entfernt werden."},
    {"WARNING", "Warnung"},
    {"INFO", "Info"},
    {"PROBLEM_SERVER_TIP","{0} Problem-Server gefunden"},
    {"PROBLEM_DEVICE_TIP", "{0} Problem-Devices gefunden"},

    // Columns 
    {"SELECT", "Auswählen"},
    {"ADMINHOST", "Administrativer Server"},
    {"STATUS", "Status"},
    {"STATE", "Status"},
    {"ALERTS", "Host-Alerts"},
    {"NAME","Name"},
    {"VALUE", "Wert"},
    {"TYPE", "Typ"},
    {"INSERVICE", "In Service"},
    {"NOTINSERVICE", "Nicht in Service"},
    {"PROBLEM_DEVICES", "Problematische Devices"},
    {"ACTIVE_DEVICES", "Aktive Devices"},
    {"ALL_DEVICES", "Alle Devices"},
    {"OCONFS", "Name des Backup Storage Selectors"},
    {"CVID", "Enthaltender Datenträger"},
    {"FILE", "Datei"}, 
    {"SECTION", "Abschnitt"},
    {"SECTIONS", "Abschnitte"},
    {"BACKUP_LEVEL", "Backup-Ebene"},
    {"CLIENT", "Client"}, 
    {"CLIENT_HOST", "Client-Host"}, 
    {"VOID", "Datenträger-OID"}, 
    {"VID", "Datenträger-ID"},
    {"BARCODE", "Barcode"},
    {"SEQ", "Sequenznummer"}, 
    {"LABEL_HOST", "Host bezeichnen"}, 
    {"CREATED", "Erstellzeit des Bandlaufwerks"},
    {"CLOSE", "Schließt"},
    {"EXPIRE", "Läuft ab"},
    {"SPACE_REMAINING", "Verbleibender Speicherplatz"},
    {"ACCESS_METHOD", "Zugriffsmodus"},
    {"APP", "Kann angehängt werden"},
    {"VIDU", "Zu benutzende Volume-ID"},
    {"WW", "Schreiben-Fenster"},
    {"KVS", "Erhaltungs-Policy"},
    {"DB", "Datenbank"}, 
    {"DB_ID", "Datenbank-ID"}, 
    {"CONTENT", "Datenbank-Backup-Typen"},
    {"OC_NAME", "Bezeichner"},
    {"OC_NAME_TIP", "Geben Sie einen eindeutigen Bezeichner ein."},

    // Devices
    {"DTE", "Slot-Nummer"}, 
    {"CLEAN", "Wartung"}, 
    {"VENDOR", "Lieferant"}, 
    {"FIRMWARE", "Firmware"},
    {"PRODUCT", "Produkt"},
    {"HOST", "Host"}, 

    /* Buttons etc.*/

    {"OK", "OK"},
    {"CLEAR", "Löschen"},
    {"CANCEL", "Abbrechen"},
    {"RETURN", "Zurück"},
    {"ADD", "Hinzufügen"},
    {"NEXT", "Weiter"},
    {"PREVIOUS", "Zurück"},
    {"BACK", "Zurück"},
    {"FINISH", "Fertig"}, 
    {"CONFIGURE", "Konfigurieren"},
    {"MEDIASERVER", "Media-Server"},
    {"MEDIASERVERS", "Media-Server"},
    {"CONF_MEDIASERVER", "Media-Server konfigurieren"},
    {"CONF_LIBRARY", "Archive konfigurieren"},
    {"CONF_DRIVE", "Laufwerke konfigurieren"},
    {"CONF_DEVICES", "Devices konfigurieren"},
    {"CONF_MEDIAFAMILY", "Media-Familien konfigurieren"},
    {"CONF_POLICIES", "Policys konfigurieren"},
    {"CONF_OB", "Oracle Secure Backup Device and Media"},
    {"CREATE", "Hinzufügen"}, 
    {"EDIT", "Bearbeiten"},
    {"REMOVE", "Entfernen"},
    {"DELETE", "Löschen"},
    {"GO", "Los"}, 
    {"VIEW", "Anzeigen"}, 
    {"RENAME", "Umbenennen"}, 

    {"VIEW_DEVICE_LOG", "Device-Log anzeigen"},
    {"VIEW_DEVICE_LIST", "Device-Details anzeigen"},
    {"DISCOVER_DEVICES", "NDMP Devices erkennen"},
    {"VIEW_ALL_HOSTS", "Verwaltete Hosts anzeigen"},
    {"VIEW_SECTIONS", "Backup-Abschnitte"}, 
    {"VIEW_VOLUMES", "Datenträger in Archiv anzeigen"},

    {"UPDATE", "Aktualisieren"},
    {"OVERRIDE", "Außer Kraft setzen"},
    {"OP_CANCELLED", "Vorgang abgebrochen:"},
    {"PING_HOST", "Konnektivität prüfen"},
    {"AUDMS", "Media-Server-Devices bearbeiten"},
    {"UPDATE_HOST", "Einstellungen resynchronisieren"},
    {"UPDATE_HOST_SUC", "Host {0} synchronisiert."},

    // Media Server
    {"MS_CHANGED", "Media-Server aktualisiert"},
    {"MS_ROLE", "Als Media-Server fungieren."},
    {"MS_CREATED", "Media-Server hinzugefügt"},
    {"MS_CREATED_AND_DISC", "NDMP Media-Server hinzugefügt und Devices " +
     "erkannt"},
    {"MS_CONFIG", "Einstellungen für Media-Server"},
    {"NDMP_SETTINGS", "NDMP-Einstellungen"},
    {"MS_STATUS_IS", "In Service"}, 
    {"MS_STATUS_NIS", "Nicht in Service"}, 
    {"STATUS_TIP", "Logischer Status, mit dem die Verfügbarkeit der Devices" + 
     " angegeben wird."},

    /* NDMP Stuff */
    {"NDMP", "NDMP"},
    {"NDMP_TIP", "NDMP (Network Data Management Protocol) ist ein offenes " +  
     "Standard-Backup-Protokoll, das von Oracle Secure Backup unterstützt " +  
     "wird."},
    {"HOST_NAME_TIP", "Wenn der ausgewählte Name nicht mit dem DNS Host-Namen" + 
     " übereinstimmt, muss das Feld \"DNS Host-Name(n) oder IP-Adresse(n)\" " + 
     "benutzt werden, (Beispiel: 203.0.113.100,203.0.113.12,server.example)"},
    {"MS_IP", "DNS Host-Namen oder IP-Adressen"},
    {"ACCESS_METHOD_TIP", "Kommunikationsmethode"},
    {"NATIVE_TIP", "Mit einem \"systemeigenen\" Zugriffsmodus wird angegeben, " +
     "dass die gesamte Kommunikation mit diesem Media-Server die Kommunikationsmethode von" +
     " Oracle Secure Backup verwendet."}, 
    {"IP_TIP", "Wenn das Feld leer ist, wird vom DNS Host-Namen ausgegangen."},
    {"NO_COMM_TIP", "Konfigurieren Sie einen Rechner in der administrativen " +
     "Domain, der nicht mit dem Netzwerk verbunden ist."}, 
    {"AUTH_TYPE_TIP", "Mit dem Autorisierungstyp wird definiert, wie sich " +
     "Oracle Secure Backup gegenüber dem NDMP-Server authentifiziert. Im " +
     "Allgemeinen sollten Sie die vereinbarte Standardeinstellung verwenden."},
    {"MD5", "MD5"},
    {"TEXT", "Text"},
    {"NEGOCIATED", "Vereinbart"},
    {"DEFAULT", "Standardwert"},
    {"AUTH_TYPE", "Berechtigungsprüfungstyp"},
    {"BACKUP_TYPE", "Backup-Typ"},
    {"BACKUP_TYPE_TIP", "Ein Backup-Typ ist der Name einer Backup-Methode, " +
     "die von dem NDMP Data Service unterstützt wird, der auf einem Host " +
     "ausgeführt wird. Backup-Typen werden von jedem Data Service Provider definiert."},
    {"PORT", "Port"},
    {"PORT_TIP", "Wenn der Port nicht festgelegt ist, wird der Standard-Port " +
     "(10000) benutzt."},
    {"PROTO_VER", "Protokollversion"},
    {"PROTO_VER_TIP", "Das NDMP-Protokoll hat drei öffentliche Versionen mit " +
     "der Bezeichnung 2, 3 und 4. Im Allgemeinen kann Oracle Secure Backup die" +
     " Protokollversion wählen, die der Server vorschlägt, wenn die Verbindung" +
     " hergestellt wird."},
    {"USERNAME", "Benutzername"},
    {"USERNAME_TIP", "Mit dem Benutzernamen wird Oracle Secure Backup " +
     "gegenüber diesem NDMP-Server authentifiziert."},
    {"PASSWORD", "Kennwort"},
    {"NDMP_PASSWORD", "NDMP-Kennwort"},
    {"NDMP_USERNAME", "NDMP-Benutzername"},
    {"PASSWORD_TIP", "Mit dem Benutzernamen wird Oracle Secure Backup " +
     "gegenüber diesem NDMP-Server authentifiziert."},
    {"AS_PROPOSED", "Wie vom Server vorgeschlagen"},
    {"USE_DEFAULT_PASS", "Standardkennwort verwenden"},
    {"USE_TEXT_PASS", "Dieses Kennwort verwenden"},    
    {"SET_TO_NULL", "Auf Null festgelegt"},    
    {"MS_NIS_MSG", "( {0} nicht in Service )"}, 
    {"VARIABLES", "Umgebungsvariablen"},
    {"VARIABLES_TIP", "Backup- und Restore-Umgebungsvariablen für diesen Servier eingeben (optional)"},
    {"MFS", "Media-Familien"},
    {"ERR_DEFAULT_MF", "RMAN-DEFAULT kann nicht geändert werden."},
    {"COMMENT", "Kommentar"},
    {"MF_CONFIG", "Einstellungen für Media-Familie"},
    {"MF_NAME", "Name von Media-Familie"},
    {"MF_NAME_TIP", "Ein aussagefähiger Name, bei dem die Groß-/Kleinschreibung beachtet werden muss."},
    {"CONFIRM_RMMF", "Möchten Sie die Konfiguration der Oracle Secure Backup Media-Familie {0} entfernen?"},
    {"MF_VID_USED", "Benutzte Datenträger-ID"},
    {"MF_KVS", "Bandlaufwerk behalten"},
    {"MF_RETAIN_TIME", "Bandlaufwerke beibehalten während"},
    {"MF_DEFAULT", "Systemstandardwert"},
    {"MF_UNIQUE", "Für diese Media-Familie eindeutig"},
    {"MF_SAME", "Wie bei Media-Familie"},
    {"MF_FILE", "Aus Datei"},
    {"MF_CMV", "Inhalt verwaltet Wiederverwendung"},
    {"MF_SYSTEM_TIP", "Verwendet dieselbe Datenträger-ID-Reihenfolge, die benutzt würde, " +
     "wenn keine Media-Familie zugewiesen wäre. "},
    {"MF_UNIQUE_TIP", "Verwendet die Datenträger-ID (Media-Familien-Name-000001) und inkrementiert " + 
     "den Wert nach jeder Zuweisung."},
    {"MF_SAME_TIP", "Verwendet dieselbe Datenträger-ID-Reihenfolge wie für eine andere Media-Familie"},
    {"MF_FILE_TIP", "Geben Sie den Namen der Datenträger-Reihenfolgedatei für die Media-Familie ein, die " + 
     "Sie hinzufügen. Sie können einen Dateinamen angeben. In diesem Fall wird die Datei in dem administrativen " + 
     "Verzeichnis auf dem administrativen Server erstellt. Sie können auch einen absoluten Pfadnamen eingeben, " +
     "um anzugeben, wo diese Datei erstellt werden soll. Oracle Secure Backup erstellt diese Datei nicht automatisch."}, 
    {"MF_TIP", "RMAN verwaltet die Erhaltung von Datenbank-Backups, sodass bei Media-Familien, " + 
     "die für RMAN-Backups benutzt werden, 'Erhaltungs-Policy' auf 'Inhalt verwaltet Wiederverwendung' festgelegt sein muss."},

    {"APPEND_TIP", "Wenn für \"Kann angehängt werden\" \"Nein\" angegeben wird, kann nur ein " + 
     "Backup in das Bandlaufwerk geschrieben werden." },
    {"WW_TIP", "Die Zeit, während der Backups in ein nicht volles Bandlaufwerk geschrieben werden können"} , 
    {"WW_TIP2", "Das Schreiben-Fenster entspricht der Dauer, während der in ein nicht volles " +
     "Bandlaufwerk geschrieben werden kann."},
    {"MF_RETAIN_TIME_TIP", "Gibt an, wie lange in das Bandlaufwerk geschrieben werden kann " +  
     "(dieses nicht abgelaufen ist), nachdem das Schreiben-Fenster geschlossen wurde."},
    {"MF_RETAIN_TIME_TIP2", "Mit \"Erhaltungs-Policy\" wird angegeben, wie lange " +
     "in das Bandlaufwerk geschrieben werden kann (dieses nicht abgelaufen ist), nachdem das" + 
     " Schreiben-Fenster geschlossen wurde."},
    {"COMMENT_TIP", "Geben Sie Kommentare ein, die Sie mit der Media-Familie speichern möchten."}, 
    {"MF_CMV_TIP", "RMAN verwaltet die Erhaltung von Datenbank-Backups, sodass bei Media-Familien, " + 
     "die für RMAN-Backups benutzt werden, 'Erhaltungs-Policy' auf 'Inhalt verwaltet Wiederverwendung' festgelegt sein muss."},

    // Help files
    // Hosts
    {"HEADING_AH", "Oracle Secure Backup stellt Funktionen zur Verwaltung " + 
     "von Hosts, Devices und Media für Backup- und Restore-Vorgänge auf Band " + 
     "bereit. Beginnen Sie mit der Verwaltung der Oracle Secure Backup-Domänen, " + 
     "indem Sie einen administrativen Oracle Secure Backup-Server hinzufügen."},
     {"HEADING_MS", "Ein Media-Server ist ein Rechner mit einem oder mehreren zugeordneten Bandlaufwerken oder -archiven. Backup-Daten " +
      "werden an Datenträger gesendet und von diesen zurückgeschrieben, die auf diesen Devices geladen sind."},

    // Volumes
    {"HEADING_MV", "Ein Datenträger ist eine einzelne Media-Einheit, wie " +
     "z.B. ein SDLT-Band. Wählen Sie einen Filter und Wert, und klicken Sie " +
     "auf Los. Sie können einzelne Datenträger auswählen und die enthaltenen " + 
     "Backup-Abschnitte anzeigen."},
    // Devices
    {"HEADING_MD", "Ein Device ist ein Bandlaufwerk oder -archiv. Zeigen Sie " +
     "Details aller Devices an, oder führen Sie einen Vorgang aus."},

    // Libraries
    {"HEADING_EL", "Ändern Sie die Einstellungen des Bandarchivs. In der " +
     "Hardware-Dokumentation für das Archiv finden Sie die entsprechenden Informationen."},
    
    // Drives
    {"HEADING_ED", "Ändern Sie die Einstellungen des Laufwerks. In der " +
     "Hardware-Dokumentation für das Laufwerk finden Sie die entsprechenden Informationen."},

    /** Creating Resources */
    
    {"HEADING_CL", "Geben Sie den Namen und die Einstellungen des Bandarchivs" +
     " an. In der Hardware-Dokumentation für das Archiv finden Sie die entsprechenden Informationen."},
    {"HEADING_CD", "Geben Sie den Namen und die Einstellungen des Laufwerks an. " +
     "In der Hardware-Dokumentation für das Laufwerk finden Sie die entsprechenden Informationen."},

    {"HEADING_CL_DB", "Geben Sie den Namen und die Einstellungen des " +
     "Bandarchivs an. In der Hardware-Dokumentation finden Sie die " +
     "entsprechenden Informationen."},
    {"HEADING_CD_DB", "Geben Sie den Namen und die Einstellungen des " +
     "Laufwerks an. In der Hardware-Dokumentation finden Sie die entsprechenden Informationen."},

    {"HEADING_CMF", "Geben Sie den Namen und die Einstellungen der " + 
     "Media-Familie an."},
    {"HEADING_EMF", "Ändern Sie die Einstellungen der Media-Familie."},
    {"HEADING_CMS", "Geben Sie den Namen und die Einstellungen des " + 
     "Media-Servers an."},

    {"HEADING_EMS", "Ändern Sie die Einstellungen des Media-Servers."},

    // Administratative Servers - Belongs here
    {"HEADING_CAS", "Geben Sie den Namen und die Einstellungen eines Oracle " + 
     "Secure Backup-Servers an."},    
    {"HEADING_CAS_DS", "Geben Sie die Einstellungen des Oracle Secure Backup-Servers an."},    
    {"HEADING_EAS", "Ändern Sie die Einstellungen des administrativen Oracle Secure Backup-Servers."},

    // Backup Images and Backup Section
    {"HEADING_SC", "Ein Backup-Image ist das Arbeitsprodukt eines " + 
     "einzelnen Backup-Vorgangs. Ein Backup-Abschnitt ist der Teil " + 
     "eines Backup-Images, der einen physischen Datenträger belegt."},

    // Backup Storage Selectors
    {"HEADING_OC", "Mit Backup Storage Selectors können Standard-Speicherungs-Policys" + 
     " zwischen Recovery Manager (RMAN) und Oracle Secure Backup angegeben " + 
     "werden. Entsprechend den Datenbank-Backup-Typen und Kopie-Nummern " +  
     "ermöglichen die Backup Storage Selectors Oracle Secure Backup, eine bestimmte " + 
     "Media-Familie und Devices zu nutzen. Wenn keine Devices angegeben sind, " + 
     "wählt Oracle Secure Backup ein beliebiges Device in der administrativen Domäne."},

    // Device Log
    {"HEADING_DL","Device-Fehler bei der Ausführung der Backup- und " +  
     "Restore-Vorgänge werden protokolliert. Informationen über jeden Fehler " + 
     "umfassen Datum und Zeit des Fehlers, Identität der Komponente, bei der der" +  
     " Fehler aufgetreten ist, den SCSI-Befehl, der ausgegeben wurde, und" +  
     " Prüfdaten, die für die Prüfbedingung angegeben wurden. "},
    {"HEADING_DLI", "Device-Attributeliste"},

    // Library Inventory
    {"HEADING_INV", "Alle Laufwerke und Slots in dem angegebenen Archiv anzeigen. Jeder Datenträger, wie z.B. ein SuperDLT-Band, wird in " +
     "der aktuellen Position angezeigt."},

    // Media Family
    {"HEADING_MF", "Media-Familien lassen zu, dass zugehörige Backup Images auf demselben " + 
     "Datenträger gespeichert und gemeinsame Management-Policys für sie angewendet werden"},
    {"HEADING_MF2", "Jedes Backup-Image wird einer Media-Familie zugewiesen. " +  
     "Nur Backup-Images mit derselben Media-Familie können in demselben " + 
     "Bandlaufwerk gespeichert werden."},

    {"HEADING_DD", "Oracle Secure Backup kann Änderungen bei der Device-Konfiguration bei einigen " + 
     "Typen von Hosts, auf die mit NDMP zugegriffen wird, ermitteln und die Device-Konfiguration " + 
     "der administrativen Domäne basierend auf diesen Informationen automatisch aktualisieren."},
    

    {"HEADING_OC_CREATE", "Geben Sie die folgenden Informationen für den " + 
     "Backup Storage Selector an. Dieser Backup Storage Selector wird wirksam, wenn ein " + 
     "Backup die unten angegebenen Datenbank-Backup-Typen und Kopie-Nummern verwendet."},

    {"HEADING_OC_OVERRIDE", "Um die Backup Storage Selectors für das aktuelle Backup außer " + 
     "Kraft zu setzen, geben Sie die Media-.Familie und Devices an."},
    
    {"HEADING_CMSD","Konfigurieren Sie die Basis-Laufwerkeinstellungen. Für die Konfiguration von " + 
     "erweiterten Laufwerk-Features siehe"},
    {"HEADING_CMSL","Konfigurieren Sie die Basis-Archiveinstellungen. Für die Konfiguration von " + 
     "erweiterten Archiv-Features siehe"},
    {"HEADING_CMSX",". Nur geänderte Devices werden aktualisiert."},

    /* Shared Library */

    {"GENERAL", "Allgemein"},
    {"SETTINGS", "Einstellungen"},
    {"RESOURCES", "Ressourcen"},

    /** Resource/Namespace Specific Labels and Lables */
    {"OB_NOTE", "Hinweis"}, 
    {"OB_DD_TEXT", "Nachdem ein NDMP Device erfolgreich erkannt wurde, müssen Sie " + 
     "jedes Device möglicherweise in den Modus  'In Service' versetzen und sowohl die " + 
     "Slot-Nummer als auch das Archiv für Bandlaufwerke festlegen."}, 
    {"OB_AH_TEXT", "Hinweis"},
    {"SELECT_AS", "Administrativen Server auswählen"}, 
    {"SELECT_AS_TEXT", "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und wählen " + 
     "dann die Schaltfläche \"Los\". Um eine Liste aller Elemente anzuzeigen, löschen Sie den Inhalt " + 
     "des Suchenfeldes und klicken dann auf die Schaltfläche \"Los\"."},

    /*Administrative homepage help text*/

    {"SUCCESS","Erfolgreich"},
    {"HIDE_ADV", "Erweiterte Einstellungen verbergen"},
    {"SHOW_ADV", "Erweiterte Einstellungen anzeigen"},
    {"PROCESSING", "Seite wird verarbeitet"},
    {"PROCESSING_MSG", "Vorgang läuft..."},
    {"REFRESH", "Aktualisieren"},
    {"PAGE_REFRESHED_TIME", "Seite aktualisiert"},
    {"SOURCE", "Quelle"},
    {"DESTINATION", "Ziel"},
    {"WILD_CARD", "*"},
    {"VIEW_BACKUP_REPORTS", "Datenbank-Backup-Berichte anzeigen"},
    {"RECOVERY_CATALOG", "Recovery-Kataloge"},
    {"OB_PHP_WEB_TOOL", "Backup und Restore des File Systems"},
    {"JOBS", "Jobs"},
    {"DATABASE_BACKUPS", "Datenbank-Backups"},
    {"RELATED_LINKS", "Zugehörige Links"},
    {"LIBS_ONLY", "Nur Archive"},
    {"DRIVES_ONLY", "Nur Laufwerke"},
    {"ALL", "Alle"},
    {"ALL_LC", "alle"},
    {"IN_USE", "In Gebrauch"},
    {"IN_USE_BY", "benutzt von"},
    {"ON", "auf"},
    {"PID", "PID"},
    {"NONE_REQUIRED", "keine erforderlich"},
    {"ACTIONS", "Aktionen"},
    {"NATIVE", "Systemeigen"},
    {"FILE_NUMBER", "Dateinummer"},
    {"YES", "Ja"},
    {"NO", "Nein"},
    {"MANAGE", "Verwalten"},
    {"VIEW_DEVICE", "Anzeigen"},
    {"AH", "Administrativer Server: {0}"},
    {"MS_LINK", "Media-Server verwalten: {0}"},
    {"DEVICE_LINK", "Device: {0}"},
    {"NONE_UC", "Keine"},
    {"NONE", "Keine"},
    {"OS_CREDENTIALS", "Um die ID-Daten des administrativen Oracle Secure Backup-Servers zu speichern, geben Sie die ID-Daten für die Betriebssystemanmeldung an."},
    {"HOST_CREDENTIALS", "Host-ID-Daten"},
    {"IDLE", "Leerlauf"},

    // Unicode characters
    {"CR", "\n"},
    {"DASH", "-"},

    // obcmd status interface
    {"DETAILS", "Details"},
    {"DEVICES", "Devices"},
    {"VOLUMES", "Datenträger"},
    {"MEDIA_SERVERS", "Media-Server"},
    {"TOTAL", "Gesamte Devices:"}, 
    {"ACTIVE", "Aktive Devices:"}, 
    {"PROBLEM", "Problem-Devices:"}, 

    {"RES_WAIT_TIME", "Ressourcen-Wartezeit"},
    {"EXPIRE_TIME", "Ablaufzeit"},
    {"TIP_CONTENT", "Mindestens ein Typ muss ausgewählt sein."},
    {"TIP_COPYNUM", "Bei Angabe eines Sternchens wird dieser Backup Storage " + 
     "Selector für alle Kopie-Nummern angewendet."},
    {"TIP_MEDIAFAMILY", "Geben Sie die Media-Familie an."},
    {"TIP_DEV_RES", "Füllen Sie diese Tabelle mit Devices auf, auf die Sie " + 
     "die Backups begrenzen möchten. Wenn Sie keine Devices angeben, wählt " + 
     "Oracle Secure Backup ein beliebiges Device in der administrativen Domäne."}, 
    {"TIP_WT", "Gibt an, wie lange auf die Verfügbarkeit von Ressourcen gewartet " + 
     "werden soll, die von Backups benötigt werden. Wenn Ressourcen nicht innerhalb" + 
     " dieser Zeit verfügbar werden, verläuft das Backup nicht erfolgreich."},
    {"FOREVER", "Immer"},

    // Volumes
    {"VOLUME_HINT", "Wählen Sie einen Filter, und geben Sie Text ein, " + 
     "nach dem gesucht werden soll."},
    {"ATTRIBUTE_HINT", "Werte für den Attribute-Filter sind auf " + 
     "Abgelaufen, Nicht abgelaufen, Offen oder Geschlossen begrenzt."},
    {"VOLUME_ID", "Datenträger-IDs"},
    {"VOLUME_SET_ID", "Bandlaufwerk-IDs"},
    {"BARCODES", "Barcodes"},
    {"ATTRIBUTES", "Attribute"},
    {"ATTRIBUTE", "Attribut"},

    {"NOT_SPECIFIED", "nicht angegeben"},
    {"NOT_APPLICABLE", "n/a"},
    {"OPEN", "offen"},
    {"CLOSES_TIP", "\"Schließt\" gibt die Zeit an, ab der keine Daten " + 
     "mehr auf den Datenträger geschrieben werden können."},
    {"EXPIRES_TIP", "\"Läuft ab\" gibt die Zeit an, ab der der " + 
     "Datenträger wiederverwendet werden kann"},

    // error messages
    {"TEXT_REQUIRED_MSG","Suchtext ist für diesen Filter erforderlich"},
    {"TEXT_IGNORED_MSG", "Der Filterwert wird ignoriert, wenn der Filter auf ALL festgelegt ist"},
    {"INVALID_VOLUME_ATTR", "Ungültiges Attribut. Gültige Werde sind: Abgelaufen, Nicht abgelaufen, Offen oder Geschlossen"},
    {"DEV_IS_INV", "Archiv-Bestand erzwingen, wenn \"In Service\" aktiviert wird."},
    {"DEVICE_REMOVED", "Device {0} erfolgreich entfernt"}, 

    // More Libraries
    {"MOUNT_MODE", "Mount-Modus"},
    {"MOUNT_MODE_TIP", "Geben Sie an, wie das Planungssystem einen Datenträger " +
     "verwenden kann, der physisch in ein Bandlaufwerk geladen ist. "},
    {"REQ", "Laden falls erforderlich"},
    {"REQ_TIP", "Wählen Sie diese Option, wenn das Band noch nicht geladen ist. " + 
     "Es wird dann geladen."},
    {"INSERT_CLEAN_TIP", "Legen Sie ein Reinigungsband ein. Legen Sie das " +
     "Reinigungsband in das angegebene Speicherungselement ein."}, 
    {"USES", "Wurde schon benutzt"},
    {"MAX_USES", "Max. Verwendungen"},
    {"USES_TIP", "Geben Sie an, wie oft das Reinigungsband benutzt wurde."}, 
    {"MAXUSES_TIP", "Geben Sie an, wie oft das Reinigungsband maximal benutzt werden kann."},
    {"UNLABELED_TIP", "Dies ist ein unbeschriftetes Band"},
    {"UNKNOWN_TIP", "Inhalt dieses Datenträgers ist unbekannt."}, 
    {"IEE", "Import-/Export-Elemente"},
    {"IEE_TIP", "Gibt einen Bereich von Import-/Exportelementen an, die die zu " + 
     "importierenden Datenträger enthalten."}, 
    {"BC_TIP", "Der maschinenlesbare Barcode auf einem Datenträger (Beispiel: AZ12345678)."},
    {"BC_LABEL_TIP", "Der maschinenlesbare Barcode auf einem Datenträger" + 
     " (Beispiel: AZ12345678). Lassen Sie dieses Feld leer, wenn der " + 
     "Datenträger keinen Barcode hat oder wenn das Archiv keinen Barcode-Leser hat."},
    {"VID_TIP", "Die Angabe von bestimmten Datenträgern in einem Bandarchiv " + 
     "(z.B.: VOL000001)"},
    {"VID_LIST", "Datenträger-ID-Liste"},
    {"VID_LIST_TIP", "Die Angabe von einem oder mehreren bestimmten Datenträgern in einem Bandarchiv in einer durch Komma " + 
     "getrennten Liste (z.B.: VOL000001,VOL000002)"}, 
    {"SPECIFY_VOLUME", "Datenträger für {0} angeben"},
    {"SPECIFY_VOLUMES", "Datenträger für {0} angeben"},
    {"SV_EXPORT", "Exportieren"},
    {"SV_IMPORT", "Importieren"},
    {"SV_EXTRACT", "Extrahieren"},
    {"UNLABEL", "Beschriftung entfernen"},
    {"UNLABEL_TIP", "Beschriftung der Datenträger entfernen"},
    {"IMPORT", "Importieren"},
    {"IMPORT_TIP", "Nur Lesevorgänge auf diesem Datenträger zulassen."},
    {"IDENTIFY","Identifizieren"},
    {"IDENTIFY_TIP", "Lesen Sie nur die Datenträgerbeschriftungen."},
    {"EXTRACT_TIP", "Benachrichtigt Oracle Secure Backup, dass Sie einen Datenträger manuell aus dem Device entfernen."},
    {"UNLOAD", "Entladen"},
    {"UNLOAD_TIP", "Nehmen Sie den Datenträger aus dem Laufwerk heraus."},
    {"MOUNT", "Mounten"},
    {"MOUNT_TIP", "Macht einen Datenträger für Oracle Secure Backup für einen Vorgang brauchbar. Der Datenträger muss vor dem Mount-Vorgang geladen sein."}, 
    {"UNMOUNT_TIP", "Wenn ein anderer Datenträger gemountet ist, unmounten Sie ihn zuerst."},
    {"UNMOUNT_HEADING", "Macht den Datenträger in dem angegebenen Laufwerk für Oracle Secure Backup unbrauchbar."}, 
    {"MOUNT_TYPE", "Mount-Typ"},
    {"MOUNT_ATT", "Mount-Attribute"},
    {"UNMOUNT_ATT", "Unmount-Attribute"},
    {"UNMOUNT", "Unmounten"},
    {"WRITE", "Schreiben"},
    {"WRITE_TIP", "Lassen Sie zu, dass neue Backups an diesen Datenträger angehängt werden."},
    {"READ", "Lesen"},
    {"READ_TIP", "Der gemountete Datenträger ist schreibgeschützt."},
    {"PING_DEV","Konnektivität prüfen"},
    {"PING_DEV_NO_INFO", "Keine Antwort"},
    {"NO_REWIND", "Kein Rückspulen"},
    {"NO_REWIND_TIP", "Das Band wird nicht zurückgespult, wenn der Schreibvorgang beendet ist. " + 
     "Der Datenträger bleibt in Position, um das nächste Archiv zu schreiben."},
    {"OVERWRITE", "Überschreiben"},
    {"OVERWRITE_TIP", "Mountet einen Datenträger automatisch auf dem Device und positioniert ihn an den Bandanfang, " +  
     "damit der bestehende Inhalt des Datenträgers überschrieben wird."},
    {"NONE_TIP", "Benutzt Unmounten oder Kein Rückspulen nicht"},
    {"PING_DEV_TIP", "Stellt eine Verbindung zu dem Device her ('öffnet\" es), fordert " +
     "die Identitätsdaten des Devices (mit dem SCSI-Befehl INQUIRY) an und schließt " + 
     "dann die Verbindung."},
    {"OBTAR_OPT", "Obtar-Optionen"},
    {"OBTAR_OPT_TIP", "Ein Optionsbezeichner (möglicherweise einschließlich einem " + 
     "Argument), der von der \"obtar\"-Komponente von Oracle Secure Backup akzeptiert " + 
     "wird, (Beispiel: -J)."},
    {"ES", "Speicherungselement"},
    {"ES_TIP", "Die Nummer eines Speicherungselements oder Import-/Export-Elements, " + 
     "das das zu benutzende Band enthält. Geht von 1 bis zur Anzahl von Speicherungselementen " + 
     "in dem Archiv."},
    {"ES_CL_TIP", "Gibt die Nummer eines Speicherungselements an, das das zu benutzende " + 
     "Reinigungsband enthält. Geht von 1 bis zu der Anzahl von Speicherungselementen in dem " + 
     "Archiv. Dies ist optional. Wenn kein Speicherungselement angegeben ist, sucht Oracle Secure Backup nach einem zu " + 
     "benutzenden Reinigungsband."},
    {"SE", "Speicherungselementbereich"},
    {"SE_TIP", "Ein oder mehrere Speicherungselemente und/oder Import-/Exportelemente in einem Archiv, " + 
     "(Beispiel: 2-6,9)"},
    {"SE_REUSE_TIP", "Ein oder mehrere Speicherungselemente in einem Archiv. Wenn Sie dieses Feld leer lassen, bedeutet dies, " + 
     "dass Oracle Secure Backup den Datenträger in dem Laufwerk \"wiederverwenden\" soll."},
    {"ATTACH_DEVICE", "Device zuordnen"},
    {"DRIVE_ONLY_ERROR", "Ein Laufwerk muss für diesen Vorgang ausgewählt sein "},
    {"LIBRARY_ONLY_ERROR", "Ein Archiv muss für diesen Vorgang ausgewählt sein"},
    {"OP_MSG", "{0} erfolgreich"},
    {"INVENTORY_TIP", "Synchronisieren Sie den physischen Bestand in dem Archiv mit Oracle Secure Backup. "},
    {"CLEAN_TIP", "Verwenden Sie eine Reinigungs-Cartridge, um das angegebene Laufwerk zu reinigen."},
    {"CLEAN_INTERVAL_TIP", "Fordern Sie, dass eine manuelle Reinigung für ein Laufwerk vorgenommen " + 
     "werden soll."},
    {"INSERT_VOLUME_TIP", "Benachrichtigt Oracle Secure Backup, dass Sie einen Datenträger manuell " + 
     "in das Archiv einfügen. Sie können das Ziel und den Typ des Datenträgers (leer, unbeschriftet " + 
     "oder Datenträger-ID) angeben, den Sie einfügen. Oracle Secure Backup aktualisiert die Datenbank " + 
     "und die Anzeige des Bestandes."},
    {"REUSE_VOLUME_TIP", "Löschen Sie abgelaufene Daten auf den angegebenen Datenträgern."},
    {"BORROW_VOLUME_TIP", "Borgt das ausgewählte Laufwerk."},
    {"RETURN_TIP", "Gibt ein aktuell geborgtes Laufwerk zurück."}, 
    {"IDENTIFY_VOLUME_TIP", "Lädt ausgewählte Datenträger, liest deren Datenträgerbeschriftungen und gibt die " + 
     "Datenträger an die Original-Speicherungselemente zurück. Oracle Secure Backup nimmt ein Backup der Datenbank und der Anzeige des Bestandes vor."}, 
    {"COMMAND", "Befehl"},
    {"DEVICE_NAME", "Device-Name"},
    {"COMMAND_OPTIONS", "Befehlsoptionen"},
    {"ADD_ANOTHER_ROW", "Weitere Zeile hinzufügen"},
    {"LABEL_VOLUME_TIP", "Lädt die angegebenen Datenträger und versieht sie mit Bandbeschriftungen."},
    {"UNLABEL_VOLUME_TIP", "Dieser Befehl lädt ausgewählte Datenträger und hebt die Beschriftung physisch auf. " + 
     "Sie können als Alternative auch \"Datenträger wiederverwenden\" benutzen."}, 
    {"HEADING_ATTACHMENTS", "Jedes Device, das Sie konfigurieren, kann ein oder " + 
     "mehrere Anhänge enthalten, wobei jeder Anhang einen Datenpfad zwischen " + 
     "einem Host und dem Device selbst beschreibt. In den meisten Fällen umfasst" + 
     " ein Anhang die Identität eines Hosts, plus dem Raw Device-Namen (einem speziellen " + 
     "UNIX-Device-Dateinamen, Windows-Device-Namen oder NAS-Device-Namen)."}, 
    {"ATTACHMENTS", "Anhänge"},
    {"ADD_ATTACHMENTS", "Anhänge hinzufügen"},
    {"MS_HOSTS", "Media-Server"},
    {"MS_HOST", "Media-Server"},
    {"MS_HOSTS_TIP", "Wählen Sie den Media-Server, mit dem das Device verbunden ist."},
    {"RAW_DEVICE", "Raw Device"},
    {"ATT_MS", "Das System, mit dem das Device verbunden ist."}, 
    {"RAW_DEVICE_TIP", "BS-spezifischer Name, über den auf dieses Device zugegriffen wird."}, 
    {"ST_DEVICE", "ST Device"},
    {"ST_DEVICE_TIP", "Geben Sie eine betriebssystem-spezifische Zeichenfolge an, die den SCSI-Host-Bus-Adapter oder das Device identifiziert."}, 
    {"ST_TARGET", "ST-Ziel"},
    {"ST_TARGET_TIP", "Identifiziert die SCSI-Bus-Ziel-ID, auf die das Device festgelegt ist."}, 
    {"ST_LUN", "ST LUN"},
    {"ST_LUN_TIP", "Identifiziert die logische SCSI-Einheitennummer, auf die das Device festgelegt ist."}, 
    {"ST_CONTROLLER", "ST Controller"},
    {"ST_CONTROLLER_TIP", "Gibt einen Controller-Index oder eine Kanalnummer an."}, 
    {"SCSI_DEVICE", "SCSI Device"},
    {"SCSI_DEVICE_TIP", "Band-Devices, identifiziert den Namen einer separaten SCSI-Passthrough-Schnittstelle, die Oracle Secure Backup " + 
     "für das Weiterreichen von SCSI-Vorgängen an das Bandlaufwerk benutzen muss."}, 
    {"UPDATE_AND_CONTINUE", "Erstellen und Fortfahren"},
    {"UPDATE_AND_CONTINUE", "Aktualisieren und Fortfahren"},
    {"DEV_CHANGED", "Device aktualisiert"}, 
    {"DEVS_CHANGED", "Devices aktualisiert"}, 
    {"DEV_CREATED", "Device hinzugefügt"}, 
    {"LIBRARY_TYPE", "Archiv"},
    {"LIBRARY_TYPE_TIP", "Geben Sie das Archiv an, in dem das Laufwerk enthalten ist."}, 
    {"DTE", "Slot-Nummer"}, 
    {"DTE_TIP", "Slot-Nummern oder Data Transfer Elements (DTEs) entsprechen der physischen Position von Bandlaufwerken " + 
     "in einem Archiv. Sie sind ab 1 numeriert."}, 
    {"AUTOMOUNT", "Automount"},
    {"AUTOMOUNT_TIP", "Wählen Sie \"Ja\", wenn Oracle Secure Backup Bänder für Backup- und Restore-Vorgänge ohne Operatoreingriff mounten soll."}, 
    {"ERROR_RATE", "Fehlerrate"},
    {"ERROR_RATE_TIP", "Die Fehlerrate entspricht der Rate von wiederhergestellten Schreibfehlern während eines Backup-Jobs verglichen mit der Gesamtanzahl von " + 
     "geschriebenen Blöcken, multipliziert mit 100. Fehler werden in der Job-Historie protokolliert."}, 
    {"BLOCKING_FACTOR", "Blocking-Faktor"},
    {"BLOCKING_FACTOR_TIP", "Mit einem Blocking-Faktor wird angegeben, wie viele 512 Byte Datensätze in jedem Datenblock aufgenommen werden sollen, der auf Band geschrieben wird. Standardmäßig " + 
     "schreibt Oracle Secure Backup 64 K Blöcke auf Band (Blocking-Faktor 128)."},
    {"MAX_BLOCKING_FACTOR", "Max. Blocking-Faktor"},
    {"MAX_BLOCKING_FACTOR_TIP", "Der größte zulässige Wert für den maximalen Blocking-Faktor (die Anzahl von 512 Byte-Datensätzen pro " + 
     "physischem Bandblock) beträgt 4096. Dies entspricht einer maximalen Bandblock-Größe von 2 MB. Dieser Höchstwert unterliegt Device- und Betriebssystemeinschränkungen, " + 
     "die diese maximale Blockgröße reduzieren können. "}, 
    {"CURRENT_TAPE", "Aktuelles Band"},
    {"CURRENT_TAPE_TIP", "Der Name des Speicherungselements, von dem das aktuelle Band geladen wird."},
    {"USE_LIST", "Verwendungsliste"},
    {"USE_LIST_TIP", "Oracle Secure Backup lässt zu, dass von allen Laufwerken auf alle Bänder zugegriffen werden kann. " + 
     "Teilen Sie die Benutzung der Bänder für Archive auf, die mehrere Laufwerke enthalten, in denen Sie mehr als ein Laufwerk zur " + 
     "Ausführung von Backups benutzen."},
    {"USE_LIST_RANGE", "Speicherungselementbereich"},
    {"USE_LIST_RANGE_TIP", "Liste mit Speicherungselementen, die ein Bandlaufwerk benutzen kann (z.B.: 3-8,14)"},
    {"USE_LIST_ALL_TIP", "Gibt alle Speicherungselemente an. Bei Archiven mit einzelnen Laufwerken wählen Sie diese Option aus, um alle Bänder zu benutzen."}, 
    {"USE_LIST_NONE_TIP", "Gibt an, dass noch keine Speicherungselemente angegeben wurden."},
    {"USAGE", "Kumulative Verwendung"},
    {"USAGE_TIP", "Die Zeit, die ein Laufwerk benutzt wurde, seit es das letzte Mal aufgeräumt wurde."},
    {"BARCODE_READER_DEFAULT", "Aus Hardware prüfen"},
    {"DOMAIN_WIDE_DEFAULT", "Domänenweit gültiger Standardwert"},
    {"BARCODE_READER", "Barcode Reader"},
    {"BARCODE_READER_TIP", "Geben Sie an, ob das Archiv einen Barcode Reader enthält."},
    {"BARCODE_REQUIRED", "Barcode erforderlich"},
    {"BARCODE_REQUIRED_TIP", "Weisen Sie den Oracle Secure Backup Scheduler an, Daten nur auf Bändern zu sichern, die über lesbare Barcodes verfügen."}, 
    {"AUTO_CLEAN", "Automatisch aufräumen"},
    {"AUTO_CLEAN_TIP", "Aktivieren oder deaktivieren Sie das automatische Aufräumen des Laufwerks."},
    {"CLEAN_INTERVAL", "Nach Intervall"},
    {"CLEAN_SENSING", "Hardware prüfen"},
    {"CLEAN_EMPTIEST", "Aufräumen mit wenigsten Daten"},
    {"CLEAN_EMPTIEST_TIP", "Wählen Sie Reinigungsbänder im Roundrobin-Verfahren."},
    {"UNLOAD_REQUIRED", "Explizites Entladen erforderlich"},
    {"UNLOAD_REQUIRED_TIP", "Geben Sie an, dass dieses Laufwerk entladen werden muss, bevor das Band wieder zu einem Speicherungs- oder Import-/Export-Element zurückgespult wird."}, 
    {"LC_YES", "ja"},
    {"LC_NO", "nein"},
    {"DEBUG", "Debug"},
    {"DISABLED", "deaktiviert"},
    {"DEBUG_TIP", "Schaltet Device-Debugging ein."},
    {"WWN", "Weltweit gültiger Name"}, 
    {"WWN_TIP", "Oracle Secure Backup unterstützt Devices, deren logische Namen vom Betriebssystem zugewiesen werden (z.B. nrst0a). Nicht alle Systeme haben WWNS. Weitere Informationen finden Sie in Ihrem Betriebssystemhandbuch."}, 
    {"TAPE_SETTINGS", "Laufwerkeinstellungen"},
    {"LIBRARY_SETTINGS", "Archiveinstellungen"},
    {"DEV_CONFIG", "Device-Einstellungen"},
    {"ATT_NDMP_WARNING", "Dies sind optionale Einstellungen. Sie werden nur " + 
     "für Hardware benutzt, auf der ältere NDMP-Versionen ausgeführt werden. " +  
     "Wenden Sie sich an den NDMP-Hardware-Hersteller, bevor Sie diese Einstellungen verwenden. "}, 
    {"DEVICE_TYPE", "Device-Typ"},
    {"TYPE_LIB", "Archiv"},
    {"TYPE_TAPE", "Laufwerk"},
    {"TYPE_DRIVE", "Laufwerk"},
    {"DEV_NAME_TIP", "Geben Sie einen eindeutigen Bezeichner ein."},
    {"DEV_TYPE_TIP", "Wählen Sie einen Device-Typ aus dem Feld Typ."},
    {"VIEW_DEVICE_VOLUMES", "Device-Bestand"}, 
    {"DEVICE_VOLUME_STATE", "Status von Device-Datenträger"},
    {"HEADING_VDV", "Alle Laufwerke und deren Positionen in dem Device werden aufgeführt."}, 
    {"CONFIRM_RMDEV", "Möchten Sie die Oracle Secure Backup Device-Konfiguration {0} entfernen?"}, 
    {"AVAILABLE", "Verfügbar"},

    /* Overview Page */

    {"AUTO_DISCOVER_DEV", "Devices erkennen"}, 
    // Jobs Page
    {"DEVICE_ACTIONS", "Device-Aktionen: {0}"}, 
    {"DEVICE_ACTION", "Device-Aktion: {0}"}, 
    {"DRIVE_ACTION", "Laufwerk-Aktionen"},
    {"REUSE_VOL", "Datenträger wiederverwenden"},
    {"CLEAN_DRIVE", "Laufwerk reinigen"},
    {"INVENTORY", "Bestand (nur Archive)"},
    {"LABEL_VOL", "Datenträger beschriften"},
    {"UNLABEL_VOL", "Beschriftung von Datenträger aufheben"},
    {"EXPORT_VOL", "Export-Datenträger"},
    {"EXPORT_VOL_TIP","Verschieben Sie eine ausgewählte Gruppe von Datenträgern in das Import-/Exportverfahren."},
    {"EXTRACT_VOL", "Extrahieren-Datenträger"},
    {"BORROW_DEVICE", "Device borgen"},
    {"RETURN_DEVICE", "Device zurückgeben"},
    {"MOVE_VOL", "Verschieben-Datenträger"},
    {"MOVE_VOL_TIP", "Verschiebt ein Band aus einem belegten Speicherungselement in ein freies Element."},
    {"LOAD_VOL", "Datenträger laden"},
    {"LOAD_VOL_TIP", "Laden Sie den angegebenen Datenträger in das ausgewählte Bandlaufwerk."},
    {"UNLOAD_VOL", "Datenträger entladen"},
    {"UNLOAD_VOL_TIP", "Verschieben Sie einen Datenträger aus dem ausgewählten Laufwerk in das von Ihnen angegebene Speicherungselement oder Import-/Export-Element."},
    {"INSERT_VOL", "Einfügen-Datenträger"},
    {"IMPORT_VOL", "Import-Datenträger"},
    {"IMPORT_VOL_TIP", "Verschieben Sie ein oder mehrere Bänder aus dem Import-/Exportverfahren eines Archivs in Speicherungselemente. "},
    {"IDENTIFY_VOL", "Datenträger identifizieren"},
    {"INVENTORY_TEXT", "Bestands-Device {0}."},
    {"OUTPUT", "Ausgabe"},
    {"FORCE", "erzwingen"},
    {"MOUNT_DEVICE", "Laufwerk mounten"},
    {"UNMOUNT_DEVICE", "Laufwerk unmounten"},
    {"CLEAR_LOG_SUCCESS", "Löschen von Device-Log erfolgreich"},

    // Operations
    {"OCONF", "Backup Storage Selector"},
    {"ADD_OCONF", "Backup Storage Selector"},
    {"CONFIRM_RMOC", "Möchten Sie den Backup Storage Selector {0} entfernen?"},    
    {"FULL", "Vollständig"},
    {"INCR", "Inkrementell"},
    {"AL", "Archive Logs"},
    {"AB", "Automatisches Backup"},
    {"NO_MMV", "Wählen Sie \"Oracle Secure Backup verwenden\" für diese Schaltfläche."},
    {"CONF_OB_OCONF", "Backup Storage Selectors"},
    {"DEVICE_RES", "Devices verwenden"},
    {"MF", "Media-Familie"},
    {"DB_STATE", "Datenbank: {0}"},
    {"OB_MMV_TIP", "Mindestens ein Backup Storage Selector ist für das Backup dieser " + 
     "Datenbank erforderlich."},
    {"OB_REG_DB", "Registrieren"},
    {"OB_SELECT_AH", "Administrativer Server"},
    {"OB_POSITION","Ordinalposition"},
    {"OB_POSITION_TIP","Eine Zahl größer als Null."},
    {"OB_FORCE", "Vorgang erzwingen"},
    {"OB_FORCE_TIP","Logischen Bestandsstatus des Devices (gegebenenfalls) " +
     "umgehen und Hardware direkt in Bestand aufnehmen."},
    {"OB_REUSE_FORCE_TIP","Nicht abgelaufene Daten entfernen"},
    {"UL_FORCE_TIP","Beschriftung von Datenträger aufheben, selbst wenn er " + 
     "nicht abgelaufen ist."},
    {"CLEAN_FORCE_TIP","Entladen Sie einen Datenträger aus einem belegten Laufwerk. " +
     "Wenn die Reinigung abgeschlossen ist, spulen Sie den Datenträger in dem Laufwerk" +
     " an den Bandanfang zurück."},
    {"MM_SETTINGS","Media-Management-Einstellungen:"},
    {"INPUT_TITLE", "Für diese Typen von Backups"},
    {"OUTPUT_TITLE", "Media-Familie verwenden"},
    {"RESOURCE_WT_TITLE","Ressourcen-Wartezeit verwenden"},
    {"COPY_NUMBER","Kopie-Nummer"},
    {"SEARCH_RESTRICTIONS", "Device-Name"},
    {"OCONF_TIP","  Gibt einen globalen Backup Storage Selector an. Backup Storage Selectors, die für diese Datenbank definiert sind, setzen globale Einstellungen außer Kraft."},

    // AHS 
    {"CONFIRM_RMS", "Möchten Sie Media-Server {0} entfernen?"}, 
    {"AH_ADD_ERROR", "Administrative Server-Einstellungen sind nicht korrekt. RemoteOp nicht erfolgreich: {0}"}, 
    {"AH_SETTINGS", "Administrative Server-Einstellungen"}, 
    {"AH_SELECTOR", "Administrativer Server"},
    {"AH_SELECTOR_TIP", "Geben Sie einen erkannten Host an, den Enterprise Manager kennt."}, 
    {"CONFIRM_RMAH", "Möchten Sie den Administrativen Server {0} entfernen?"},
    {"INSTALL_PATH","Oracle Secure Backup-Standardverzeichnis"},
    {"INSTALL_PATH_TIP","Pfad für die Suche nach der Oracle Secure Backup-Installation (Beispiel: /usr/local/oracle/backup)"},
    {"OB_USER_NAME", "Benutzername"},
    {"OB_USER_NAME_TIP","Geben Sie den Oracle Secure Backup-Benutzernamen ein, der bei allen Remote-Vorgängen benutzt wird."},
    {"OB_USER_PASSWORD", "Kennwort"},
    {"OB_USER_PASSWORD_TIP","Das Kennwort des Benutzernamens."},

    // Credentials
    {"OB_AH_MISSING", "\"Administrativer Server\" fehlt."},
    {"OB_UN_MISSING", "\"Benutzername\" fehlt"},
    {"OB_IP_MISSING", "\"Pfad für Oracle Secure Backup-Installation\" fehlt"},
    {"OB_SQL_CREATE_ERROR","Hinzufügen-Fehler"},
    {"OB_SQL_SELECT_ERROR,","Fehler beim Auswählen"},    
    {"OB_SQL_INSERT_ERROR","Fehler beim Einfügen"},
    {"OB_SQL_DELETE_ERROR","Fehler beim Löschen"},
    {"OB_SQL_UPDATE_ERROR","Fehler beim Aktualisieren"},
    {"OB_HOME","Oracle Secure Backup-Standardverzeichnis"},
    {"OB_SQL_CREATE_ERROR","SQL Create nicht erfolgreich"},
    {"OB_SQL_SELECT_ERROR","SQL Select nicht erfolgreich"},    
    {"OB_SQL_INSERT_ERROR","SQL Insert nicht erfolgreich"},
    {"OB_SQL_DELETE_ERROR","SQL Delete nicht erfolgreich"},
    {"OB_SQL_UPDATE_ERROR","SQL Update nicht erfolgreich"},
    {"OB_SECONDS","Sekunden"},
    {"OB_MINUTES","Minuten"},
    {"OB_HOURS","Stunden"},
    {"OB_DAYS","Tage"},
    {"OB_WEEKS","Wochen"},
    {"OB_MONTHS","Monate"},
    {"OB_YEARS","Jahre"},
    {"OB_FOREVER","Immer"},

    // Time
    {"OB_ZERO", "0"},
    {"OB_ONE", "1"},
    {"OB_TWO", "2"},
    {"OB_THREE", "3"},
    {"OB_FOUR", "4"},
    {"OB_FIVE", "5"},
    {"OB_SIX", "6"},
    {"OB_SEVEN", "7"},
    {"OB_EIGHT", "8"},
    {"OB_NINE", "9"},
    {"OB_TITLE","Oracle Secure Backup"},
    {"VERSION","Version auf Datenbank-Server"},
    {"ORACLE_CONFS","Backup Storage Selectors"},
    {"NOT_DEFINED","Nicht definiert"},
    {"CONFIGURE_ADMINHOST","Administrativen Server konfigurieren"},
    {"LOGIN_ADMINHOST","Anmeldung bei Administrativem Server"},
    {"NO_ADMINHOSTS_DROPLIST", "(Keine administrativen Server konfiguriert.)"},
    {"LOGIN_INTRO1","Wählen Sie einen administrativen Server für diese Datenbank"
      + ", oder klicken Sie auf Hinzufügen, um einen neuen administrativen Server"
      + " hinzuzufügen."},
    {"CREDS_INTRO1","Um den administrativen Server zu konfigurieren, geben Sie"
      + " die ID-Daten zur Anmeldung bei dem Betriebssystem an."},
    {"LOGIN_INTRO2","Melden Sie sich bei dem administrativen Server an, um "
      + "Oracle Secure Backup-Informationen für diese Datenbank abzurufen."},
    {"CREDS_INTRO2","Um auf die Oracle Secure Backup-Informationen zuzugreifen," 
      + " geben Sie die ID-Daten zur Anmeldung bei dem Betriebssystem für den "
      + "administrativen Server an."},

    {"OB_CONFIGURED_INFO","Wenn ein anderes Media Management-Archiv (Parameter" 
      + " SBT_LIBRARY) als Oracle Secure Backup angegeben wird, werden Backup- " 
      + "und Restore-Vorgänge mit dem Media Manager des anderen Herstellers "
      + "ausgeführt. Um Oracle Secure Backup zu verwenden und die Archiv-Parameter" 
      + " des Media Management-Herstellers zu löschen, klicken Sie auf Ja. (Sie "
      + "sollten diese Parameter in eine Textdatei kopieren, falls Sie alte "
      + "Backups zurückschreiben müssen.) Um die Archivparameter des Media "
      + "Management-Herstellers unverändert zu belassen, klicken Sie auf Nein."}, 

    {"OB_CONFIGURED_QUESTION","Möchten Sie die Archivparameter des Media "
      + "Management-Herstellers löschen?"},
    {"NO_OVERRIDE_MEDIA_FAMILY","(Nicht außer Kraft setzen.)"},
    {"MBCS_ERROR_TITLE", "Anforderung abgebrochen. Internationale Zeichen werden nicht unterstützt."},
    {"MBCS_ERROR", "Die benutzte obtool-Version ist nicht internationalisiert und kann einige der Zeichen nicht unterstützen, die Sie verwenden."},

    // Variable Types
    {"BACKUP_VAR_TYPE", "Backup"},
    {"RECOVER_VAR_TYPE", "Zurückschreiben"},

    {"OC_TIP1", "Mit der Ressourcenwartezeit wird angegeben, wie lange auf " +
     "die Verfügbarkeit von Ressourcen gewartet werden soll, die von Backups " +
     "benötigt werden. Wenn Ressourcen nicht innerhalb dieser Zeit verfügbar " + 
     "werden, verläuft das Backup nicht erfolgreich."}, 
   };
}
