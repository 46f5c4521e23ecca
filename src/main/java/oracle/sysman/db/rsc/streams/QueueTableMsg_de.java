/*
 * Supplies German display text for the queue table screens as string key/value pairs.
 * ResourceBundle.getBundle picks this class by its _de suffix for German locales. On the first
 * lookup, ListResourceBundle calls getContents and builds its key map from the returned rows. Any
 * key not found here is then resolved through the parent bundle chain.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class QueueTableMsg_de extends ListResourceBundle { 
  /**
   * Hands back the static array itself, not a copy. ListResourceBundle reads it when it first
   * builds its lookup table, so the rows are not re-read on later lookups.
   */
  public Object[][] getContents() {
    return contents; 
  }
  /**
   * Each row is {key, text}, and every value is a String, so getString works for every key listed.
   * A key repeated in this array would leave only its last row in effect. A key left out falls
   * back to the parent bundle. QTABLE and QTABLENAME map to the same text. The RAW and COMPAT_
   * values stay untranslated. DELETE_MSG keeps its leading and trailing spaces as part of the
   * returned text.
   */
  static final Object[][] contents = {
  { "QTABLE", "Queue-Tabelle"},
  { "QTABLES", "Queue-Tabellen"},
  { "QTABLENAME", "Queue-Tabelle"},
  { "SCHEMA", "Schema"},
  { "TYPE", "Typ"},
  { "LOB_STORAGE", "LOB-Speicherung"},
  { "NUM_QUEUES", "Anzahl von Queues"},
  { "COMPATIBLE", "Kompatibel"},
  { "USER_COMMENT", "Beschreibung"},
  { "QUEUE_FEATURE_COMPAT", "Kompatibilität von Queue Feature"},
  { "RAW", "RAW"},
  { "OBJECT", "Objekt"},
  { "VARIANT", "Variant"},
  { "ALLOW_MSG_GROUPING", "Meldungsgruppierung zulassen"},
  { "ALLOW_SUBS", "Mehrere Abonnenten zulassen"},
  { "PAYLOAD_TYPE", "Payload-Typ"},
  { "OPTIONS", "Optionen"},
  { "SORT_LIST", "Sortierfolge"},
  { "SORT_LIST_INSTR", "Geben Sie die Spalten an, die als Sortierschlüssel in aufsteigender Reihenfolge benutzt werden sollen. Nachdem eine Queue-Tabelle mit einem bestimmten Reihenfolgeverfahren erstellt wurde, übernehmen alle Queues in der Queue-Tabelle dieselben Standardwerte. Die Reihenfolge einer Queue-Tabelle kann nicht geändert werden, nachdem die Queue-Tabelle erstellt wurde."},
  { "PRIORITY", "Priorität"},
  { "ENQ_TIME", "Enqueue-Zeit"},
  { "COMMIT_TIME", "Commit-Zeit"},
  { "PRIO_ENQ_TIME", "Priorität, Enqueue-Zeit"},
  { "PRIO_COMMIT_TIME", "Priorität, Commit-Zeit"},
  { "ENQ_TIME_PRIO", "Enqueue-Zeit, Priorität"},
  { "COMPAT_80", "Oracle 8.0"},
  { "COMPAT_8i", "Oracle 8.1"},
  { "COMPAT_10", "Oracle 10.0"},
  { "LOB_ATTR_NAME", "Attributname"},
  { "LOB_INSTR", "Geben Sie Parameter für die Large Object-(LOB-)Speicherung innerhalb der Queue-Tabelle an"},
  { "DEFAULT_LOB_INSTR", "Verwenden Sie dieselben Speicherungsattribute für alle LOBs"},
  { "SPECIFIC_LOB_INSTR", "Verwenden Sie unterschiedliche Speicherungsattribute für jedes LOB"},
  { "LOB_ATTRS", "LOB-Attribute angeben"},
  { "SET_DEF_LOB", "LOB-Standardattribute festlegen"},
  { "SET_SPECIFIC_LOB", "LOB-Attribute angeben"},
  { "DELETE_MSG", " Alle Queues in dieser Queue-Tabelle werden gestoppt und automatisch gelöscht. "},
  { "NO_QTABLES_FOUND", "Keine Queue-Tabellen gefunden"},
  { "NO_LOBS_FOUND", "Keine LOBs gefunden"},
  { "V_QTABLE_NAME", "Queue-Tabellenname darf nicht leer sein"},
  { "V_SCHEMA_NAME", "Schemaname darf nicht leer sein"},
  { "V_OBJECT_TYPE", "Objekttyp darf nicht leer sein"},
  { "LOB_ATTR_SUMMARY", "In dieser Tabelle wird die Liste mit LOBs in der Payload der Queue-Tabelle angezeigt."},
  { "SELECT_LOB", "LOB auswählen"},
  { "QTABLE_LIST_SUMMARY", "In dieser Tabelle wird die Liste mit Queue-Tabellen in der Datenbank angezeigt."},
  { "QTABLE_SELECT", "Queue-Tabelle auswählen"}
  };
}
