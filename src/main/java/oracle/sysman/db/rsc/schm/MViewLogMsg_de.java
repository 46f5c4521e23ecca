/*
 * Supplies German text for the materialized view log screen, with all 28 keys of MViewLogMsg.
 * ResourceBundle.getBundle loads it for German locales by the _de suffix. Because it defines every
 * key, no key of MViewLogMsg falls back to its English text.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than MViewLogMsg, so it inherits no rows, and its
 * parent is set only by getBundle's lookup chain.
 */
public class MViewLogMsg_de extends ListResourceBundle
{
 /**
  * Returns the static table as is; ListResourceBundle builds its lookup map from it on the first
  * request.
  */
 public Object[][] getContents()
 {
   return contents;
 }

 /**
  * Rows are {key, text}. ROW_ID keeps the English text Row ID, and the two MVLOG HEADER rows take
  * {0}.{1}, so A and B give Materialized View Log anzeigen: A.B. SELECT_TABLE_INST ends with a
  * trailing space that is part of the returned string.
  */
 static final Object[][] contents = {
   {
     "SCHEMA_TABLE_LABEL",    "Schema.Tabelle"
   },
   {
     "LOG_TABLE",    "Log-Tabelle"
   },
   {
     "MASTER_TABLE",    "Master-Tabelle"
   },
   {
     "REFRESH_TYPES",    "Refresh-Typen"
   },
   {
     "VALUE_OPTIONS",    "Wertoptionen"
   },
   {
     "SELECT_COLUMN_INST",    "Wählen Sie Spalten aus der Liste mit Quelltabellenspalten, die gefiltert werden müssen"
   },
   {
     "SELECT_TABLE_INST",    "Verwenden Sie die Taschenlampe, um die Master-Tabelle auszuwählen. Danach klicken Sie auf die Schaltfläche Weiter, um den richtigen Status einzurichten. "
   },
   {
     "ROW_ID",    "Row ID"
   },
   {
     "PRIMARY_KEY",    "Primärschlüssel"
   },
   {
     "INCLUDE_NEW_VALUES",    "Neue Werte aufnehmen"
   },
   {
     "WITH_SEQUENCE_VALUES",    "Mit Sequence-Werten"
   },
   {
     "FILTER_COLUMNS",    "Spalten filtern"
   },
   {
     "DEFAULT",    "Standard"
   },
   {
     "CREATE_HEADER",    "Materialized View Log erstellen"
   },
   {
     "EDIT_HEADER",    "Materialized View Log bearbeiten:"
   },
   {
     "VIEW_HEADER",    "Materialized View Log anzeigen:"
   },
   {
     "PARALLEL_OPTION",    "Parallel - Ermöglicht das Erstellen eines Materialized View Logs und lässt zu, dass es parallel geladen wird."
   },
   {
     "LOGGING_OPTION",    "Logging - Generiert Redo Logs. Updates sind langsamer, können jedoch wiederhergestellt werden."
   },
   {
     "CACHE_OPTION",    "Cache - Setzt Daten, auf die häufig zugegriffen wird, an den Anfang des Buffer Caches."
   },
   {
     "MVLOG_NEW_VALUE_OPT",    "Option Neue Werte verwenden kann nur geändert werden, wenn neue Filterspalten hinzugefügt wurden."
   },
   {
     "MVLOG_NEED_MTABLE_NAME",    "Geben Sie den Namen der Master-Tabelle an."
   },
   {
     "MVLOG_NEED_SCHEMA_NAME",    "Geben Sie den Schemanamen an."
   },
   {
     "MVLOG_NEED_TBSP_NAME",    "Geben Sie den Tablespace-Namen an."
   },
   {
     "MVLOG_NEED_REFRESH_TYPE",    "Wählen Sie mindestens einen der Refresh-Typen."
   },
   {
     "MVLOG_NEED_FILTER_COLUMNS",    "Geben Sie zuerst einige Filterspalten an."
   },
   {
     "MVLOG_POPULATE_COLUMNS",    "Spalten auffüllen"
   },
   {
     "EDIT_MVLOG_HEADER",    "Materialized View Log bearbeiten: {0}.{1}"
   },
   {
     "VIEW_MVLOG_HEADER",    "Materialized View Log anzeigen: {0}.{1}"
   }
 };
}
