/*
 * German message bundle for the Data Pump job monitor pages, covering job status, parallelism,
 * adding files, state changes, errors, and the Export, Import and Load labels.
 * ResourceBundle.getBundle loads it for a German locale from the base name
 * oracle.sysman.db.rsc.impexp.MonitorMsg. ListResourceBundle then calls getContents to build its
 * key lookup, and callers read values with getString. A key absent from this table is looked up in
 * the bundle's parent, if one is set. Values that hold {0} are patterns with one argument slot,
 * and the bundle returns them unformatted.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, this class only has to supply the key/value pairs;
 * lookup, key enumeration and parent fallback come from the library. For example, getBundle with
 * that base name and Locale.GERMAN, followed by getString("JOB_STOP"), returns "Stoppen".
 */
public class MonitorMsg_de
  extends ListResourceBundle
{
  /**
   * Each row is a pair of key and value. The key must be a String matching the caller's key
   * exactly, including case and spelling, so JOB_STATE_UNKOWN must stay as written.
   * ListResourceBundle puts the rows into a hash map, so if a key appears twice, the later row
   * wins; a null key or value raises NullPointerException when the lookup is built. The Export_,
   * Import_ and Load_ groups share suffixes but are separate keys, so a label change must be made
   * in each group. If a value is passed through java.text.MessageFormat, a single quote would act
   * as an escape; no value here contains one.
   */
  static final Object[][] contents = {

    {"TITLE_INTRO", "Data Pump-Job überwachen"},

    {"JOB_SUMMARY_TITLE", "Job: {0}"},
    {"DATAPUMP_JOBS_TITLE", "Export- und Import-Jobs: {0}"},

    {"MONITOR_JOB_FAILURE_TITLE", "Data Pump-Job kann nicht überwacht werden"},

    {"JOB_STATUS", "Job-Status"},
    {"CHANGE_JOB_STATE_BUTTON", "Job-Status ändern"},
    {"PERCENT_DONE", "Prozent abgeschlossen"},
    {"ERROR_COUNT", "Anzahl von Nicht-Abbruchfehlern"},
    {"CHANGE_PARALLELISM", "Parallelität ändern"},

    {"THREAD_TABLE_HEADER", "Objekte, die aktuell {0} werden"},
    {"THREAD_TABLE_TEXT", "Die Anzahl von Zeilen in dieser Tabelle entspricht dem Parallelitätsgrad."},
    {"EXPORT_THREAD_TABLE_NAME", "Exportiert"},
    {"IMPORT_THREAD_TABLE_NAME", "Importiert"},

    {"FILE_TABLE_HEADER", "{0} Dateien"},
    {"JOB_PERCENT_DONE_INFO", "Prozent abgeschlossen gilt nur für Tabellendaten."},
    {"FILE_PERCENT_DONE_INFO", "Datei Prozent belegt gilt nur für Tabellendaten."},

    {"CHANGE_PARALLELISM_TITLE", "Data Pump-Parallelität ändern"},
    {"PARALLELISM_TEXT", "Ein größerer Durchsatz kann erzielt werden, indem die Parallelität erhöht wird. Dadurch werden jedoch mehr Ressourcen belegt. Es besteht kein Vorteil in einem Parallelitätsgrad, der über der Anzahl von Dump-Dateien liegt. Der Parallelitätsgrad ändert sich sofort, nachdem Sie auf OK geklickt haben."},

    {"ADD_FILE_TITLE", "{0} Datei hinzufügen"},
    {"FILE_SIZE", "Max. Dateigröße"},
    {"FIXED_FILE_SIZE", "Fest (MB)"},

    {"CHANGE_JOB_STATE_TITLE", "Status von Data Pump-Job ändern"},
    {"JOB_EDIT_TEXT", "Wählen Sie den Job-Status, den Sie ändern möchten. Der Job-Status ändert sich sofort, nachdem Sie auf OK geklickt haben."},
    {"JOB_STOP", "Stoppen"},
    {"JOB_STOP_TEXT", "Der Data Pump-Job wird gestoppt und kann nicht neu gestartet werden."},
    {"JOB_SUSPEND", "Unterbrechen"},
    {"JOB_SUSPEND_TEXT", "Der Data Pump-Job wird unterbrochen. Er kann später wieder aufgenommen werden, indem erneut ein Befehl Status von Data Pump-Job ändern ausgeführt und die Option Wiederaufnehmen verwendet wird. "},
    {"JOB_RESUME", "Wiederaufnehmen"},
    {"JOB_RESUME_TEXT", "Der aktuell unterbrochene Data Pump-Job wird wiederaufgenommen."},
    {"JOB_SKIP_CREATION", "Erstellen von aktuellem Objekt überspringen"},
    {"JOB_SKIP_CREATION_TEXT", "Der Data Pump-Job wurde wegen eines Problems beim Erstellen eines Objekts gestoppt. Soll dieses Objekt beim Neustart übersprungen werden?"},

    {"INVALID_ARGUMENT_ERR", "Ein interner Fehler ist aufgetreten. Nehmen Sie Verbindung mit Oracle Support auf."},
    {"JOB_DOES_NOT_EXIST", "Der Job ist nicht vorhanden. Wahrscheinliche Ursache: Der Job wurde vollständig abgeschlossen, es ist jedoch keine Master-Tabelle vorhanden, um die Job-Informationen zu lesen."},
    {"HANDLE_NOT_VALID", "Handle für den Job kann nicht abgerufen werden. Wahrscheinliche Ursache: Der Job wurde möglicherweise unterbrochen oder gestoppt oder er ist vollständig abgeschlossen."},
    {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE", "Änderung von Job-Status nicht erfolgreich."},
    {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE", "Änderung von Parallelität nicht erfolgreich"},
    {"ERROR_ADD_FILE_FAILURE_TITLE", "Datei konnte nicht hinzugefügt werden"},
    {"DATABASE_NOT_AVAILABLE", "Keine Datenbankverbindung verfügbar"},

    {"JOB_STATE_UNKOWN", "Job-Status unbekannt."},
    {"CANNOT_CHANGE_STATE", "Job-Status: {0}. Der Status des Jobs kann nicht geändert werden."},
    {"CANNOT_ADD_FILE", "Job-Status: {0}. Datei kann nicht hinzugefügt werden."},
    {"CANNOT_CHANGE_PARALLELISM", "Job-Status: {0}. Parallelität kann nicht geändert werden."},

    {"ADD_FILE_SUCCESS_TITLE", "Hinzufügen von Datei erfolgreich"},
    {"ADD_FILE_SUCCESS_TEXT", "Datei wurde erfolgreich hinzugefügt"},
    {"CHANGE_JOB_STATE_SUCCESS_TITLE", "Ändern von Job-Status erfolgreich"},
    {"CHANGE_JOB_STATE_SUCCESS_TEXT", "Job-Status wurde erfolgreich geändert"},
    {"CHANGE_PARALLELISM_SUCCESS_TITLE", "Ändern von Parallelität erfolgreich"},
    {"CHANGE_PARALLELISM_SUCCESS_TEXT", "Job-Parallelität wurde erfolgreich geändert"},


    {"Export_Export", "Exportieren"},
    // Host Information
    {"Export_export_script", "Skript exportieren"},
    {"Export_host_username", "Benutzername"},
    {"Export_host_password", "Kennwort"},
    // Target Information
    {"Export_db_username", "DB-Benutzername"},
    {"Export_db_password", "DB-Kennwort"},
    {"Export_is_rac", "RAC-Datenbank"},
    {"Export_db_role_suffix", "DB-Rolle"},
    {"Export_db_10_or_higher", "Datenbank ist 10g oder höher"},

    // Parameters
    {"Export_job_name", "Job-Name"},

    {"Export_ExportStep", "Exportieren"},

    {"Import_Import", "Importieren"},

    // Host Information
    {"Import_import_script", "Skript importieren"},
    {"Import_host_username", "Benutzername"},
    {"Import_host_password", "Kennwort"},
    // Target Information
    {"Import_db_username", "DB-Benutzername"},
    {"Import_db_password", "DB-Kennwort"},
    {"Import_is_rac", "RAC-Datenbank"},
    {"Import_db_role_suffix", "DB-Rolle"},
    {"Import_db_10_or_higher", "Datenbank ist 10g oder höher"},

    // Parameters
    {"Import_job_name", "Job-Name"},

    {"Import_ImportStep", "Importieren"},

    {"Load_Load", "Laden"},

    // Host Information
    {"Load_load_script", "Skript laden"},
    {"Load_host_username", "Benutzername"},
    {"Load_host_password", "Kennwort"},
    // Target Information
    {"Load_db_username", "DB-Benutzername"},
    {"Load_db_password", "DB-Kennwort"},
    {"Load_is_rac", "RAC-Datenbank"},
    {"Load_db_role_suffix", "DB-Rolle"},
    {"Load_db_10_or_higher", "Datenbank ist 10g oder höher"},

    {"Load_LoadStep", "Laden"},

    {"DATAPUMP_JOB_STATUS_TIP", "Wenn ein Importieren- oder Exportieren-Job für eine 10g-Datenbank unterbrochen wird, wird der Status als \"Nicht erfolgreich\" angezeigt. Weitere Informationen finden Sie in der Hilfe."},
    {"MONITOR_NOT_OWNER_ERROR", "Nur der Eigentümer eines Data Pump-Jobs kann diesen überwachen. Melden Sie sich ab, und melden Sie sich bei der Datenbank als Eigentümer an, um den Job zu überwachen."},
    {"MONITOR_JOBS", "Export- und Import-Jobs überwachen"},
    {"JOB_NAME", "Data Pump-Job"},
    {"JOB_OWNER", "Eigentümer"},
    {"VIEW_LOG_FILE", "Log-Datei anzeigen"},
    {"LOG_FILE_CONTENTS", "Inhalt von Log-Datei"},
    {"DELETE_DATAPUMP_JOB", "Data Pump-Job löschen"},
    {"DATAPUMP_JOBS", "Export- und Import-Jobs"},
    {"NO_DATAPUMP_JOBS_EXIST", "In der Datenbank sind keine Data Pump-Jobs vorhanden"},
    {"DUMP_FILE_SET_ERROR", "Beim Zugriff auf die Dump-Dateien ist ein Problem aufgetreten: {0}."},
    {"MONITOR_JOBS_TEXT", "In Datenbankversionen 10g und höher verwendet Enterprise Manager Data Pump-Jobs für die eigentlichen Export- und Import-Jobs. Auch wenn Enterprise Manager-Export- und Importvorgänge auch aus den entsprechenden Job-Zusammenfassungsseiten überwacht werden können, können Data Pump-Jobs, die außerhalb von Enterprise Manager definiert wurden, nur von hier aus überwacht werden."},
    {"JOB_STOP_CONFIRMATION", "Möchten Sie diesen Data Pump-Job wirklich stoppen: {0}?"},
    {"JOB_STOP_CONFIRMATION_TEXT", "Data Pump-Jobs, die gestoppt wurden, können nicht neu gestartet werden. Wenn ein Enterprise Manager-Job mit diesem Data Pump-Job verknüpft ist, muss er separat gelöscht werden."}
  };

  /**
   * ListResourceBundle reads this array once, when it first builds its lookup table, and serves
   * every later getString call from that table, not from the array.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call without copying it, so whatever a caller writes
    // into it is seen by any bundle that builds its lookup afterward.
    return contents;
  }
}
