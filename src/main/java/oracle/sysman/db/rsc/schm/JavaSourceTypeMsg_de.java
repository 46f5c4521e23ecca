/*
 * Supplies German texts for the Java source and Java class screens as key/value pairs that
 * ResourceBundle lookups return for a German locale. The contents array holds the pairs, and
 * getContents hands it to ListResourceBundle, which builds its lookup map from it on the first key
 * request. A key missing here is looked up in the parent bundles that ResourceBundle.getBundle
 * chains in. MissingResourceException is thrown only when no bundle in that chain has the key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for java.
 */

public  class JavaSourceTypeMsg_de extends ListResourceBundle
{
   /**
    * Returns the static array itself, not a copy; ListResourceBundle reads it once per bundle
    * instance, so later changes to the array's rows do not reach getString.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a String key and its German text, with the same keys as the other language
    * bundles here. Entries with {0} and {1} follow java.text.MessageFormat style:
    * EDIT_JAVA_CLASS_HEADER formatted with APP and Hello gives Java-Klasse bearbeiten: APP.Hello.
    * A null key or value makes ListResourceBundle throw NullPointerException at first lookup, and
    * a repeated key keeps only its later value.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {"OPTIONS", "Optionen"}, 
      {"GENERAL", "Allgemein"}, 
      {"RESOLVE_FILES", "Dateien aufl\u00f6sen"}, 
      {"RESOLVE_FILES_AFTER", "Nach dem Laden - laden und aufl\u00f6sen"}, 
      {"RESOLVE_FILES_WHEN", "Beim Laden - wird nur benutzt, um geladene Dateien zu ersetzen"}, 
      {"FORCE_OPTION", "Laden von Dateien erzwingen - geladene Objekte ersetzen"}, 
      {"GRANTEXECUTE_OPTION", "EXECUTE-Berechtigung erteilen an"}, 
      {"GRANT_READ_PERMISSION", "Read-Berechtigung erteilen"}, 
      {"CREATESYNONYM_OPTION", "Synonym f\u00fcr geladene Klassen erstellen"}, 
      {"DROPSYNONYM_OPTION", "Erstelltes Synonym l\u00f6schen"}, 
      {"OTHEROPTIONS_OPTION", "Andere Optionen"}, 
      {"FILENAME", "Dateiname"}, 
      {"RESOLVERS", "Resolver"}, 
      {"LOADJAVA", "Java laden"}, 
      {"DROPJAVA", "Java l\u00f6schen"}, 
      {"LOAD_OPER_SUCC", "Ladenvorgang erfolgreich"}, 
      {"DROP_OPER_SUCC", "L\u00f6schenvorgang erfolgreich"}, 
      {"JAVASOURCE", "Java-Quelle"}, 
      {"VIEW", "Anzeigen"}, 
      {"EDIT", "Bearbeiten"}, 
      {"REPLACE_IF_EXISTS", "Ersetzen, wenn vorhanden"}, 
      {"COMPILE_AFTER_UPDATE", "Nach Erstellen oder Aktualisieren kompilieren"}, 
      {"DO_NOT_CREATE", "Nicht erzwingen - Nicht erstellen, wenn Fehler vorhanden sind"}, 
      {"SOURCE", "Quelle"}, 
      {"NO_CONNECTION","Keine bestehende Datenbankverbindung vorhanden"},
      {"VIEW_JAVA_SOURCE", "Java Source anzeigen:"},
      {"VIEW_JAVA_CLASS", "Java-Klasse anzeigen:"},
      {"CREATE_JAVA_SOURCE", "Java-Quelle erstellen"},
      {"CREATE_JAVA_CLASS", "Java-Klasse erstellen"},
      {"EDIT_JAVA_SOURCE", "Java Source bearbeiten:"},
      {"EDIT_JAVA_CLASS", "Java-Klasse bearbeiten:"},
      {"DELETE", "L\u00f6schen"},
      {"ADD_ANOTHER_ROW", "Weitere Zeile hinzuf\u00fcgen"},
      {"JAVA_CLASS", "Java-Klasse"},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "Java Source {0} wurde erfolgreich kompiliert"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "Java-Klasse {0} wurde erfolgreich kompiliert"},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Java Source {0} wurde mit Fehlern kompiliert"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Java-Klasse {0} wurde mit Fehlern kompiliert"},
      {"SCHEMA_MUST_SPECIFY", "Schemaname muss angegeben werden"},
      {"NAME_MUST_SPECIFY", "Java-Objektname muss angegeben werden"},
      {"SOURCE_MUST_SPECIFY", "Quellcode muss angegeben werden"},
      {"FILES_MUST_SPECIFY_LOAD", "Name von zu ladenden Java-Objekten muss angegeben werden"},
      {"FILES_MUST_SPECIFY_DROP", "Name von zu l\u00f6schenden Java-Objekten muss angegeben werden"},
      {"FILES_MUST_SPECIFY_GRANT", "Name von Java-Objekten muss angegeben werden"},
      {"FILES_LOCATION_TIP", "Diese Dateien m\u00fcssen auf dem Rechner mit der Zieldatenbank gespeichert sein"},
      {"JAVA_SOURCE_GRANT_PERM_SUC", "Berechtigungen wurden folgenden Dateien erteilt: {0}."},
      {"EDIT_JAVA_CLASS_HEADER", "Java-Klasse bearbeiten: {0}.{1}"},
      {"VIEW_JAVA_CLASS_HEADER", "Java-Klasse anzeigen: {0}.{1}"},
      {"EDIT_JAVA_SOURCE_HEADER", "Java Source bearbeiten: {0}.{1}"},
      {"VIEW_JAVA_SOURCE_HEADER", "Java Source anzeigen: {0}.{1}"},
   };

}
