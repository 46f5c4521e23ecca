/*
 * Gives German texts for the view screens. ResourceBundle picks this class for a German locale,
 * and any key missing here is looked up next in the base ViewTypeMsg bundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than ViewTypeMsg, so it shares no entries with the
 * English table except through the parent lookup chain that ResourceBundle sets up.
 */
public class ViewTypeMsg_de extends ListResourceBundle {

  /**
   * @return the localized message with key/value format
   */
  public Object[][] getContents() {
    // ListResourceBundle calls this lazily on the first key lookup and then keeps the rows in its
    // own map.
    return contents;
  }

  final static Object[][] contents =
   {
  {"COMPILE_ERRORS", "Diese View weist Kompilierungsfehler auf:" },
  {"COMPILE_SUCCESS", " wurde erfolgreich kompiliert." },
  {"EDIT", "Bearbeiten" },
  {"CREATE", "Erstellen" },
  {"VIEWTYPE", "Anzeigen" },
  {"VIEW", "Anzeigen" },
  {"CREATE_HEADER", "View erstellen" },
  {"EDIT_HEADER", "View bearbeiten: {0}.{1}" },
  {"VIEW_HEADER", "View: {0}.{1}" },
  {"CONSTRAINT_NAME", "Constraint-Name" },
  {"GENERAL", "Allgemein" },
  {"OPTIONS", "Optionen" },
  {"OBJECT", "Objekt" },
  {"DEFAULT_CONSTRAINT", "Wenn kein Constraint-Name angegeben wird, wird ein Standardname generiert." },
  {"VIEW_MUST_SPECIFY", "View-Name muss angegeben werden" },
  {"SCHEMA_MUST_SPECIFY", "Schemaname muss angegeben werden" },
  {"QUERY_MUST_SPECIFY", "Abfragetext muss angegeben werden" },
  {"OBJECTTYPE_MUST_SPECIFY", "Objekttyp muss angegeben werden" },
  {"OPTIONS_FORCE", "Erzwingen - Erstellen oder ersetzen Sie die View, selbst wenn die Basistabellen nicht vorhanden sind, oder Sie keine Berechtigungen f\u00fcr diese haben." },
  {"OPTIONS_RESTRICTION", "Erstellen oder ersetzen Sie die View mit einer dieser Einschr\u00e4nkungen" },
  {"OPTIONS_READ_ONLY", "Schreibgesch\u00fctzt - Insert-, Update- und Delete-Vorg\u00e4nge sind \u00fcber die View nicht zul\u00e4ssig" },
  {"OPTIONS_WITH_CHECK_OPTION", "Mit Check-Option - Insert- und Update-Vorg\u00e4nge, die \u00fcber die View vorgenommen werden, m\u00fcssen zu Zeilen f\u00fchren, die mit der View-Abfrage ausgew\u00e4hlt werden k\u00f6nnen." },
  {"OBJECTTYPE", "Objekttyp" },
  {"DEFAULT_OBJECT_ID", "Standard - Oracle verwendet eingebetteten Objektbezeichner zur eindeutigen Kennzeichnung jeder Zeile der Objekt-View" },
  {"NONDEFAULT_OBJECT_ID", "Folgende Attribute zur Generierung des Objektbezeichners (OID) verwenden" },
  {"NAME", "Name" },
  {"SCHEMA", "Schema" },
  {"ALIASES", "Aliasnamen" },
  {"STATUS", "Status" },
  {"QUERYTEXT", "Abfragetext" },
  {"ERROR", "Fehler" },
  {"ASOBJECT", "Als Objekt" },
  {"REPLACE_IF_EXISTS", "View ersetzen, wenn vorhanden" },
  {"OBJECT_TIP", "Dieser Abschnitt gilt nur f\u00fcr die Objekt-View. Wenn Sie nicht mit einer Objekt-View arbeiten, k\u00f6nnen Sie ihn \u00fcberspringen." },
  {"USE_OID_TEXT", "Als Objekt-View - kann zu besserer Performance f\u00fchren" },
  {"OBJECT_TYPE", "Objekttyp" },
  {"TYPE", "Typ" },
  {"DEFAULT_OID_TEXT", "Standard - Oracle verwendet eingebetteten Objektbezeichner zur eindeutigen Kennzeichnung jeder Zeile der Objekt-View" },
  {"NOT_DEFAULT_OID_TEXT", "Folgende Attribute zur Generierung des OID verwenden" },
  {"VIEW_COMPILE_SUCCESS", "Die View wurde erfolgreich kompiliert." },
  {"EDIT_VIEW_HEADER", "View bearbeiten: {0}.{1}" },
  {"VIEW_VIEW_HEADER", "View anzeigen: {0}.{1}" }
};
}
