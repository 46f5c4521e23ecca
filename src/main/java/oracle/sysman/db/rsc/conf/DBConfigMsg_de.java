/*
 * Supplies German display text as a Java resource bundle, with each entry pairing a fixed lookup
 * key with the German string shown for it. The strings cover pages and messages for setting up
 * database instance monitoring, discovering databases, listeners and Automatic Storage Management
 * instances on a host or cluster, and reporting validation, connection and job results. By the
 * standard ResourceBundle naming rule, the _de suffix makes ResourceBundle.getBundle choose this
 * class when the requested locale's language is German. Callers look text up by key through the
 * inherited getString or getObject methods, which read the table that getContents hands to
 * ListResourceBundle.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work: the first time a key is requested, it builds its
 * key-to-value table from getContents, and it answers every later request from that table. The
 * subclass therefore needs nothing beyond the contents array and a public no-argument constructor,
 * which getBundle uses to create it reflectively. Here the compiler's default constructor serves
 * that purpose.
 */
public class DBConfigMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static array itself on every call, not a fresh copy, so the same pairs back
   * each lookup. Each inner array is read as a key at index 0 and a value at index 1. Under the
   * ListResourceBundle contract, every key must be a non-null String and every value a non-null
   * object. If a key appeared twice, only one of its values could be reached through the lookup
   * table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
    {
    { "DB_CONFIG", "Konfiguration von Datenbank-Instance" },
    { "PROPERTIES", "Attribute" },
    { "LOGIN", "ID-Daten" },
    { "PACKAGES", "Packages installieren" },
    { "PARAMETERS", "Parameter" },
    { "SUMMARY", "Überprüfen" },
    { "PROGRESS", "Ergebnis der Konfiguration von Datenbank-Instance" },
    { "TEST_CONN", "Verbindung testen" },

    { "NAME", "Name" },
    { "TYPE", "Typ" },
    { "DATABASE", "Datenbank-Instance" },
    { "VALUE", "Wert" },
    { "SUCCESS", "Erfolgreich" },
    { "CONN_SUC", "Der Verbindungstest war erfolgreich." },
    { "FAIL", "Nicht erfolgreich" },
    { "FAIL_MSG", "Der Verbindungstest war nicht erfolgreich." },
    { "ERROR", "Fehler" },
    { "NO_PROPS", "Keine Attribute" },

    { "MONITORING", "Überwachung" },
    {
      "MONITOR_DESC",
      "Oracle hat die folgenden Standard-Überwachungsebenen bereitgestellt. Wählen Sie die Ebene, die für Ihre Umgebung am besten geeignet ist. Sie können die Alarmschwellen der Standardmetrik später aus der Homepage des Ziels ändern." },
    { "MINIMUM", "Minimum" },
    { "ORACLE_RECOMMEND", "Empfohlen" },
    { "COMPLETE", "Vollständig" },
    { "MINIMUM_DESC", "Zielverfügbarkeit und kritische Performance-Indikatoren überwachen." },
    {
      "ORA_RECOMMEND_DESC",
      "Zielverfügbarkeit, umfassende Performance-Indikatoren und Gesamtintegrität des Ziels überwachen." },
    {
      "COMPLETE_DESC",
      "Zielverfügbarkeit, umfassende Performance-Indikatoren, Gesamtintegrität des Ziels und traditionelle Trefferraten überwachen." },

    { "VIEW_MIN_METRICS", "Mindest-Metriken anzeigen" },
    { "VIEW_REC_METRICS", "Empfohlene Metriken anzeigen" },
    { "VIEW_COMP_METRICS", "Vollständige Metriken anzeigen" },

    { "DB_LOGIN", "Datenbankanmeldung" },
    { "USER_NAME", "Benutzername" },
    { "PASSWORD", "Kennwort" },

    { "CONNECT_AS", "Anmelden als" },
    { "NORMAL", "Normal" },
    { "SYSOPER", "SYSOPER" },
    { "SYSDBA", "SYSDBA" },
    { "CANCEL", "Abbrechen" },

    { "LOGIN_DESC", "Sie müssen als SYS angemeldet sein, um den Inhalt der Datenbank zu installieren." },
    {
      "LOGIN9_DESC",
      "Sie müssen als SYS angemeldet und als SYSDBA verbunden sein, um den Inhalt der Datenbank zu installieren." },

    {
      "PACKAGES_DESC",
      "Um die folgenden Metriken zu aktivieren, müssen Oracle Statspack und einige zusätzliche Oracle Enterprise Manager-Tabellen, Objekttypen und Packages in dieser Datenbank installiert sein. Wenn diese Objekte nicht verfügbar und in der Datenbank konfiguriert sind, werden diese Metriken deaktiviert." },

    { "SQL_RESPONSE", "SQL-Antwortzeit" },
    {
      "SQL_RESPONSE_DESC",
      "Datenbank-Antwortzeit wie mit repräsentativen SQL-Anweisungen protokolliert" },

    { "TOP_SQL", "Top SQL-Bericht" },
    { "TOP_SQL_DESC", "24-Stunden-Top-SQL-Bericht basierend auf Statspack-Erfassung." },

    { "DUP_SQL", "Doppelter SQL-Bericht" },
    { "DUP_SQL_DESC", "24-Stunden-Bericht über doppelt auftretende SQL-Anweisungen" },

    { "PACKAGES_DESC1", "Was möchten Sie tun?" },
    {
      "INSTALL",
      "Datenbankobjekte installieren und die Datenbank zur Aktivierung dieser Metriken konfigurieren" },
    {
      "LONG_REINSTALL_PROMPT",
      "Datenbankobjekte neu installieren und die Datenbank zur Aktivierung dieser Metriken konfigurieren" },
    {
      "NOT_INSTALL",
      "Keine Datenbankobjekte installieren, diese Metriken können deaktiviert werden" },

    { "METRIC_NAME", "Metrikname" },
    { "METRIC_DESC", "Metrik-Beschreibung" },

    { "DB_MONITOR_USER", "Monitor-Objekte installieren" },
    { "DEFAULT_TABLESPACE", "Default Tablespace" },
    { "TEMP_TABLESPACE", "Temporärer Tablespace" },
    { "STATSPACK_USER", "Statspack-Benutzer" },
    { "STATSPACK_COLLECT", "Statspack-Erfassung" },
    { "SNAP_COL_LEVEL", "Snapshot-Erfassungsebene" },
    {
      "SNAP_COL_INTERVAL",
      "Snapshot-Erfassungsintervall (Stunden)" },
    {
      "PURGE_SNAP",
      "Snapshots löschen, die älter sind als (Tage)" },
    {
      "SNAP_COL_INTERVAL_E",
      "Snapshot-Erfassungsintervall" },
    {
      "PURGE_SNAP_E",
      "Snapshots löschen, die älter sind als" },

    {
      "DB_OBJ_EXIST",
      "Oracle Enterprise Manager-Tabellen, -Objekttypen und -Packages sind schon vorhanden. Wählen Sie dieses Kontrollkästchen, um die Objekte erneut zu installieren. " },
    { "STATSPACK_EXIST", "Statspack ist schon installiert." },
    { "HOST_CRED", "Host-ID-Daten" },

    { "STATSPACK", "Statspack" },
    {
      "SP_CUR_LEVEL",
      "Die aktuelle Ebene ist {0}, mindestens 6 sind erforderlich." },

    { "FINISH", "Weiterleiten" },
    {
      "JOB_DETAIL",
      "Job {0} wurde zum Abschluss des Konfigurationsvorgangs weitergeleitet. Klicken Sie auf \"Job anzeigen\", oder gehen Sie zu dem Register Jobs, um die Job-Details anzuzeigen." },
    { "VIEW_JOB", "Job anzeigen" },
    { "JOB_DESC", "Konfiguration von Datenbank-Instance" },
    { "STEP1_DESC", "Datenbank für Überwachung konfigurieren" },
    {
      "STEP1_DESC_1",
      "Zusätzliche Berechtigungen und Rolle OEM_MONITOR für DBSNMP erteilen" },
    { "STEP2_DESC", "Datenbanküberwachungsobjekte installieren" },
    { "STEP2_DESC_1", "Datenbankobjekte unter DBSNMP auffüllen" },
    { "STEP3_DESC", "Statspack installieren" },
    { "STEP3_DESC_1", "Benutzer erstellen" },
    { "STEP3_DESC_2", "Statspack-Objekte auffüllen" },
    { "STEP4_DESC", "Statspack konfigurieren" },
    { "UPDATE_PROPS", "Datenbankattribute aktualisieren" },
    { "UPDATE_PROPS_DONE", "Attribute für Instance {0} wurden aktualisiert." },
    { "ADD_PROPS", "Neue Datenbankattribute hinzufügen" },
    { "MODIFY_PROPS", "Bestehende Datenbankattribute ändern" },
    {
      "CHANGE_MON_LEVEL",
      "Überwachungsebene von {0} in {1} ändern" },
    {
      "REMOVE_METRICS",
      "Die folgenden Metrikerfassungen werden entfernt" },
    { "MON_LEVEL", "Überwachungsebene: {0}" },
    { "SUMMARY_DESC", "Überprüfen Sie diese Informationen, und klicken Sie auf Fertig, um den Vorgang auszuführen." },

    { "VALIDATE_ERROR", "Validierungsfehler" },
    { "CORRECT_ERRORS", "Korrigieren Sie den bzw. die folgenden Fehler." },

    { "PWD_SPECIFIED", "Kennwort muss angegeben werden" },
    {
      "PWD_DIFF",
      "Angabe bei Kennwort bestätigen stimmt nicht mit Kennwort überein." },
    { "DEF_TBSP_SPECIFIED", "Default Tablespace muss angegeben werden" },
    { "TMP_TBSP_SPECIFIED", "Temporärer Tablespace muss angegeben werden" },
    { "USER_SPECIFIED", "Benutzername muss angegeben werden" },
    { "COLLECT_SPECIFIED", "Erfassungsintervall muss angegeben werden" },
    { "PURGE_SPECIFIED", "Löschen-Intervall muss angegeben werden" },
    { "PROP_SPECIFIED", "Dieses Attribut muss angegeben werden" },
    { "NAME_SPECIFIED", "Name muss angegeben werden" },

    { "METRIC_THRESHOLDS", "Metrik-Schwellenwerte" },
    {
      "METRIC_THRES_DESC",
      "Die folgenden Metriken sind auf Ebene \"{0}\" aktiviert. Um Alarme für eine bestimmte Metrik zu erhalten, müssen Sie deren Schwellenwerte festlegen. Sie können die Schwellenwerte aus dem Link \"Metrik-Schwellenwerte bearbeiten\" in der Homepage der Datenbank festlegen oder ändern, nachdem das Ziel hinzugefügt wurde." },
    { "OK", "OK" },
    { "METRICS_ALT_TEXT", "Keine Metriken gefunden" },
    { "METRICS_SUMMARY", "Metrik-Tabelle" },
    { "METRICS", "Metriken" },
    { "COMP_OP", "Vergleichsoperator" },
    { "WARN_THRE", "Warnschwelle" },
    { "CRIT_THRE", "Kritische Schwelle" },
    { "CONTAINS", "enthält" },
    { "MATCHES", "stimmt überein" },

    { "SELECT_TBSP", "Tablespace auswählen" },
    { "SELECT", "Auswählen" },
    { "TABLESPACE", "Tablespace" },
    { "NO_ITEM_FOUND", "Keine Elemente gefunden" },
    { "CONTENTS", "Inhalte" },
    { "DISCOVER_TARGET", "Auf Host erkannte Ziele: {0}" },
    { "MONITOR_LEVEL", "Überwachungsebene" },
    { "DETAILS", "Details" },
    { "CONFIGURE", "Konfigurieren" },
    { "MANUAL_CONF", "Manuell konfigurieren" },
    { "MANUAL_ADD", "Manuell hinzufügen" },
    { "CONFIGURE_DB", "Datenbank-Instance konfigurieren" },
    {
      "CONFIGURE_DB_TIP",
      "Konfigurationsänderungen werden nur für die Datenbanken wirksam, die als Ziele hinzugefügt werden." },
    { "SKIP_STEPS", "Sie überspringen die restlichen Schritte." },
    { "SKIP_PARAMS", "Sie überspringen den Schritt Parameter." },
    { "SAVE", "Anwenden" },
    {
      "ADD",
      "Alle ausgewählten Ziele wurden hinzugefügt und konfiguriert. Wählen Sie \"Job anzeigen\", oder gehen Sie zu dem Register Jobs, um Details zu dem Job anzuzeigen." },
    { "DUPL_TARGET", "Doppelter Zielname vorhanden." },
    {
      "DISCOVER_DESC",
      "Die folgenden Datenbanken wurden auf diesem Host erkannt. Eine nicht erkannte Datenbank kann manuell hinzugefügt werden. Sie können die Datenbank weiter konfigurieren, indem Sie auf die zugehörige Schaltfläche \"Konfigurieren\" klicken." },
    {
      "REVIEW_DESC",
      "Überprüfen Sie die unten vorgenommenen Änderungen für diese Datenbank. Wählen Sie \"Anwenden\", wenn diese richtig sind, oder \"Zurück\", um die Änderungen zu bearbeiten." },
    {
      "REVIEW_DESC_EDIT",
      "Überprüfen Sie die unten vorgenommenen Änderungen für diese Datenbank. Wählen Sie \"Weiterleiten\", wenn diese richtig sind, oder \"Zurück\", um die Änderungen zu bearbeiten." },
    { "LISTENER_HOST", "Listener auf Host: {0}" },
    { "SHOW_METRICS", "Metriken anzeigen" },
    { "ADD_LBL", "Hinzufügen" },
    { "LISTEN_ADD", "Listener {0} wurde hinzugefügt." },
    { "LISTEN_DESC", "Die folgenden Listener wurden auf diesem Host erkannt." },
    { "CONFIRM_PASSWORD", "Kennwort bestätigen" },
    { "LSNRNAME", "Listener-Name" },
    { "ORACLE_HOME", "Oracle-Standardverzeichnis" },
    { "PORT", "Port" },
    { "LISTENER_ORA_DIR", "Listener-Verzeichnis" },
    { "TEST_CONN_ERR_MSG", "Anmeldung bei der Datenbank nicht erfolgreich:" },
    {
      "TEST_CONN_ADVICE",
      "Um eine Datenbank hinzuzufügen, muss die Datenbank hochgefahren sein und ausgeführt werden." },
    { "FAIL_TARGET", "Ziel konnte nicht hinzugefügt werden" },
    {
      "PRIV_CHECK",
      "Benutzer {0} hat keine Berechtigungen zur Überwachung dieser Datenbank. Geben Sie SYS-ID-Daten an, damit die Überwachungsberechtigungen erteilt werden können." },

    { "PRIV_CHECK1", "Benutzer {0} hat keine Berechtigungen zur Überwachung dieser Datenbank." },

    {
      "TGT_NO_PRIV",
      "Zur Ausführung dieses Vorgangs benötigen Sie die Berechtigung OPERATOR TARGET." },
    {
      "TGT_NO_CREATE_PRIV",
      "Zur Ausführung dieses Vorgangs benötigen Sie die Berechtigung CREATE TARGET." },
    {
      "NO_PURGE",
      "Klicken Sie auf Hilfe für weitere Einzelheiten zum Bereinigen von erfassten Daten." },
    { "CONTINUE", "Weiter" },
    { "CONFIRMATION", "Bestätigung" },

    { "SCOPE_ALL", "auf allen Hosts in dem Cluster" },
    { "INSTANCES", "Instances" },
    { "ERR_LOCATEAGENT", "Der Agent kann auf dem Host {0} nicht gefunden werden." },
    {
      "DISCOVERY_PARTIAL_SUCCESS",
      "Während der Erkennung sind die folgenden Fehler aufgetreten. Die Erkennung war nur teilweise erfolgreich." },
    { "CLUSTERDBS", "Cluster-Datenbanken" },
    { "SINGLEDBS", "Single Instance-Datenbanken" },
    { "DB_IN_CLS_TITLE", "Auf Cluster erkannte Ziele: {0}" },
    { "LSNR_IN_CLS_TITLE", "Listener auf Cluster: {0}" },
    {
      "CLS_FOUND_MSG",
      "Der Host ''{0}'' ist Member des Clusters ''{1}''. Dieses Cluster hat die folgenden Members: " },
    { "HOST_ONLY_OPT", "nur auf dem Host" },
    { "CLSDB_WZD_HD", "Cluster-Datenbank konfigurieren" },
    { "TARGETS", "Ziele" },
    {
      "ERR_NO_INST",
      "Eine Cluster-Datenbank, die keine Instances hat, kann nicht gespeichert werden." },
    { "CLSDBINST_WZD_HD", "Cluster-Datenbank-Instance konfigurieren" },
    { "HOST_COL", "Host" },
    { "SID_COL", "SID" },
    {
      "ERR_DEL_EXISTING_INST",
      "Um eine bestehende Cluster-Datenbank-Instance zu löschen, müssen Sie zu dem Ordner Alle Ziele gehen und sie dort löschen." },
    {
      "SEL_OPT",
      "Wo möchten Sie nach Datenbanken suchen, die zu Enterprise Manager hinzugefügt werden sollen?" },
    {
      "DISCOVER_DESC_CLS",
      "Die folgenden Datenbanken wurden in diesem Cluster erkannt. Eine Datenbank, die nicht erkannt wurde, kann manuell hinzugefügt werden. Eine Datenbank kann weiter konfiguriert werden, indem auf die zugehörige Schaltfläche \"Konfigurieren\" geklickt wird." },
    {
      "LISTEN_DESC_CLS",
      "Die folgenden Listener wurden auf diesem Cluster erkannt." },
    {
      "HOST_ONLY_OPT_DESC",
      "Nur Single Instance-Datenbanken und Listener auf dem Host werden erkannt." },
    {
      "SCOPE_ALL_OPT_DESC",
      "Alle Cluster-Datenbanken, Single Instance-Datenbanken und Listener auf dem Cluster werden erkannt." },
    {
      "SERVICE_NAME_DESC",
      "Service Name wird benutzt, um die Verbindung zu der Cluster-Datenbank herzustellen. Es sollte einer der Service Namen benutzt werden, die die Cluster-Datenbank mit den Listenern registriert." },

    { "EDIT_LBL", "Bearbeiten" },
    { "DELETE_LBL", "Entfernen" },
    { "CLUSTER_FOUND_TITLE", "Datenbank hinzufügen: Quelle angeben" },
    { "DISCOVERY_TITLE", "Datenbank hinzufügen: Ziele " },
    { "SEL_HOST_TITLE", "Ziel hinzufügen: Datenbank" },
    { "ADD_INST_TITLE", "Attribute: Instance hinzufügen" },
    { "EDIT_INST_TITLE", "Attribute: Instance bearbeiten" },
    { "OSM_DESC", "Die folgenden Automatic Storage Management Instances wurden auf diesem Host erkannt." },
    { "OSM_ON_HOST", "Automatic Storage Managements auf Host: {0}" },
    { "OSM_ADD", "Automatic Storage Management {0} wurde hinzugefügt." },
    { "OSM_IN_CLS", "Automatic Storage Managements auf Cluster: {0}" },
    { "OSM_DESC_CLS", "Die folgenden Automatic Storage Management Instances wurden auf diesem Cluster erkannt." },
    { "ASM_CONFIG_HDR", "Kennwort von Automatic Storage Management Instance konfigurieren: {0}" },
    { "ASM_CONNECTION_FAILURE", "Anmeldung nicht möglich (möglicherweise ist das Kennwort falsch)." },
    { "ASM_CONFIG_INST", "Geben Sie das aktuelle Kennwort des DB-Benutzers ein, damit der Agent Zugriff zur Überwachung dieser Automatic Storage Management Instance erhält." },
    { "CONFIGURE_ASM_TIP", "Diese Änderung wird nur wirksam, wenn diese Instance als Ziel hinzugefügt wird." },
    { "CONFIGURE_ASM_TBL_TIP", "Konfigurationsänderungen werden nur für die Instances wirksam, die als Ziele hinzugefügt werden." },

    { "PARAMS_DESC", "Die folgenden Änderungen werden vorgenommen, um die Konfiguration abzuschließen." },
    { "JOB_PARAMS", "Parameter job_queue_processes" },
    { "COL_LEVEL", "Statspack-Erfassungsebene" },
    { "COL_INTERVAL", "Statspack-Erfassungsintervall" },
    { "STAT_USER", "Statspack-Benutzer PERFSTAT" },
    { "CHANGE_VAL", "Wert wird geändert von {0} in {1}" },
    { "COL_INTERVAL_VAL", "1 Stunde" },
    { "STAT_USER_VAL", "PERFSTAT wird erstellt" },
    { "DESCRIPTION", "Beschreibung" },


    { "DBSNMP_DESC", "Geben Sie das Kennwort für den DBSNMP-Benutzer an, der Eigentümer dieser Objekte wird." },
    { "HOST_CRED_DESC", "Geben Sie die BS-ID-Daten des Eigentümers des Oracle-Standardverzeichnisses an. Sie werden benutzt, um den Job auszuführen, der Objekte installiert oder deinstalliert. " },
    { "REINSTALL", "Objekte erneut installieren" },
    { "NOT_REINSTALL", "Objekte nicht erneut installieren" },


    { "BAD_SQL", "Fehlerhafte SQL" },
    { "BAD_SQL_DESC", "24-Stunden-Tests auf fehlerhafte SQL basierend auf Statspack-Erfassung." },

    { "GRANT_PRIV", "Dieser Benutzer benötigt die Berechtigung {0}, um die Datenbank zu überwachen. Klicken Sie auf die Schaltfläche Konfigurieren, um diese Datenbank zur Überwachung zu konfigurieren." },

    { "JOB_ADVICE", "Der Wert job_queue_processes wurde nur im Speicher geändert. Wenn Sie die Datenbank herunterfahren, wird der Wert im alten Zustand wiederhergestellt. Damit der neue Wert bestehen bleibt, müssen Sie job_queue_processes = 2 in Ihrer Initialisierungsparameterdatei (init.ora) festlegen." },

    { "DATABASES", "Datenbanken" },
    { "LISTENERS", "Listener" },
    { "OSM_INSTANCES", "Automatic Storage Management Instances" },


    { "MONITOR_USERNAME", "Name von DB-Benutzer" },
    { "MONITOR_PASSWORD", "Kennwort von DB-Benutzer" },
    { "MONITOR_ROLE", "DB-Rolle" },


    { "SKIP", "Überspringen Sie diesen Schritt. Diese Metriken bleiben deaktiviert." },
    { "COMPLETE_CONFIG", "Die Datenbank wird konfiguriert, um die folgenden Metriken zu aktivieren." },
    { "SKIP_COMPLETE", "Überspringen Sie diesen Schritt. Diese Metriken bleiben aktiviert." },
    { "UNINSTALL", "Deinstallieren Sie Oracle Statspack und Oracle Enterprise Manager-Objekte. Dadurch werden die Metriken deaktiviert und Daten entfernt." },
    { "LOGIN_UNINST_DESC", "Sie müssen als SYS angemeldet sein, um den Inhalt der Datenbank zu deinstallieren." },


    { "CONNECT_FAIL_FIREWALL", "Verbindungsfehler kann auf ein langsames Netzwerk oder das Vorhandensein einer Firewall zurückzuführen sein." },
    { "CONNECT_FAIL_INSTR", "Enterprise Manager konnte mit den angegebenen Attributen keine Verbindung aufbauen. Für weitere Einzelheiten wählen Sie \"Nein\" und klicken auf die Schaltfläche \"Verbindung testen\". Wenn Sie dennoch fortfahren, können Sie die Features der Echtzeitüberwachung und -Administration nicht verwenden. " },
    { "CONFIRM_CONTINUE", "Möchten Sie fortfahren?" },
    { "MAY_TAKE_SEVERAL_MIN", "Dieser Vorgang kann einige Minuten dauern. Wenn er abgeschlossen ist, werden Sie automatisch zu der nächsten Seite geleitet." },
    { "OPERATION_CANNOT_BE_CANCELLED", "Dieser Vorgang kann nicht abgebrochen werden. Er wird selbst dann fortgesetzt, wenn das Browser-Fenster geschlossen wird." },


    { "PROGRESS_DESCRIPTION_SHORT", "Erkennung von Ziel erfolgt." },
    { "PROGRESS_DESCRIPTION_LONG", "Erkennung von Ziel erfolgt. Dies kann einige Minuten dauern." },

    { "AGENT_EXCEPTION", "dessen Agent ''{0}'' hat eine Exception ausgelöst: " },

    { "UNABLE_MODIFY_INST", "Instance ''{0}'' kann nicht geändert werden, weil ihr Agent ''{1}'' während der Initialisierung der Seite einen Fehler zurückgegeben hat." },

    { "SAVING_INST_TO_REP_AGNET", "Instance {0} wird in Repository und Agent {1} gespeichert..." },

    { "SAVE_MEMSHIP_ERROR", "-- Exception beim Hinzufügen der Zugehörigkeit der Instance abgefangen: " },

    { "SAVE_RACDB_TO_AGENT_ERR", "-- Exception beim Speichern der Rac DB in Agent abgefangen " },

    { "FINISHED", " ... beendet." },

    { "SAVING", "{0}  wird gespeichert..." },

    { "SAVING_PROGRESS_DESCRIPTION_SHORT", "Speichern von Ziel erfolgt." },
    { "SAVING_PROGRESS_DESCRIPTION_LONG", "Speichern von Ziel erfolgt. Dies kann einige Minuten dauern." }

  };
}
