/*
 * Supplies Italian display text for the queue table screens as string key/value pairs. The _it
 * suffix makes ResourceBundle.getBundle load this class for Italian locales. ListResourceBundle
 * calls getContents on the first lookup and builds its map from the rows. Keys missing here are
 * resolved through the parent bundle chain.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class QueueTableMsg_it extends ListResourceBundle { 
  /**
   * Returns the shared static array without copying it. ListResourceBundle reads it once, when it
   * first creates the lookup map.
   */
  public Object[][] getContents() {
    return contents; 
  }
  /**
   * Each row pairs a key with a String value, so getString works for every listed key. A
   * duplicated key would keep only its last row. QTABLE and QTABLENAME share one text. RAW and the
   * COMPAT_ entries are left untranslated. SORT_LIST_INSTR ends with a space and DELETE_MSG starts
   * with one, and both are returned unchanged as part of the value.
   */
  static final Object[][] contents = {
  {"QTABLE", "Tabella di coda"},
  {"QTABLES", "Tabelle di coda"},
  {"QTABLENAME", "Tabella di coda"},
  {"SCHEMA", "Schema"},
  {"TYPE", "Tipo"},
  {"LOB_STORAGE", "Memorizzazione LOB"},
  {"NUM_QUEUES", "Numero di code"},
  {"COMPATIBLE", "Compatibile"},
  {"USER_COMMENT", "Descrizione"},
  {"QUEUE_FEATURE_COMPAT", "Compatibilità funzione di coda"},
  {"RAW", "RAW"},
  {"OBJECT", "Oggetto"},
  {"VARIANT", "Variante"},
  {"ALLOW_MSG_GROUPING", "Consenti raggruppamento dei messaggi"},
  {"ALLOW_SUBS", "Consenti più sottoscrittori"},
  {"PAYLOAD_TYPE", "Tipo di payload"},
  {"OPTIONS", "Opzioni"},
  {"SORT_LIST", "Tipo di ordinamento"},
  {"SORT_LIST_INSTR", "Specificare le colonne da utilizzare come chiave di ordinamento crescente. Dopo la creazione di una tabella di coda con un meccanismo di ordinamento specifico, tutte le code nella tabella di coda ereditano gli stessi valori predefiniti. Una volta creata una tabella di coda, non è possibile modificarne l'ordine "},
  {"PRIORITY", "Priorità"},
  {"ENQ_TIME", "Ora di accodamento"},
  {"COMMIT_TIME", "Ora commit"},
  {"PRIO_ENQ_TIME", "Priorità, ora di accodamento"},
  {"PRIO_COMMIT_TIME", "Priorità, ora commit"},
  {"ENQ_TIME_PRIO", "Ora di accodamento, priorità"},
  {"COMPAT_80", "Oracle 8.0"},
  {"COMPAT_8i", "Oracle 8.1"},
  {"COMPAT_10", "Oracle 10.0"},
  {"LOB_ATTR_NAME", "Nome attributo"},
  {"LOB_INSTR", "Specificare i parametri per la memorizzazione LOB (Large Object) all'interno della tabella di coda"},
  {"DEFAULT_LOB_INSTR", "Utilizzare gli stessi attributi di memorizzazione per tutti i LOB"},
  {"SPECIFIC_LOB_INSTR", "Utilizzare diversi attributi di memorizzazione per ciascun LOB"},
  {"LOB_ATTRS", "Specifica attributi LOB"},
  {"SET_DEF_LOB", "Imposta attributi LOB predefiniti"},
  {"SET_SPECIFIC_LOB", "Specifica attributi LOB"},
  {"DELETE_MSG", " Tutte le code in questa tabella di coda verranno interrotte ed eliminate automaticamente."},
  {"NO_QTABLES_FOUND", "Nessuna tabella di coda trovata"},
  {"NO_LOBS_FOUND", "Nessun LOB trovato"},
  {"V_QTABLE_NAME", "Il campo del nome della tabella di coda non può essere vuoto"},
  {"V_SCHEMA_NAME", "Il campo del nome dello schema non può essere vuoto"},
  {"V_OBJECT_TYPE", "Il campo dell'object type non può essere vuoto"},
  {"LOB_ATTR_SUMMARY", "In questa tabella viene visualizzata la lista di LOB nel payload della tabella di coda"},
  {"SELECT_LOB", "Selezionare un LOB"},
  { "QTABLE_LIST_SUMMARY", "Questa tabella mostra una lista di tabelle di coda nel database."},
  {"QTABLE_SELECT", "Selezionare una tabella di coda"}
  };
}
