/*
 * Supplies the German translations of the measure folder messages; ResourceBundle.getBundle picks
 * the class through its _de name suffix when the requested locale's language is German.
 * getContents hands ListResourceBundle a table of key and text pairs keyed by the MeasfldrMsgID
 * constants. The base class turns that table into its lookup map on first use and answers
 * getString from that map. Texts with {0}-style placeholders are patterns for a formatter, not
 * final strings.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, not a shared base, so a key missing from this table is
 * resolved only through the parent bundle that ResourceBundle.getBundle links in, not through Java
 * inheritance.
 */
public class MeasfldrMsg_de extends ListResourceBundle {

  /**
   * ListResourceBundle calls this when it builds its lookup map. Each row must be a two-element
   * pair of a String key and a non-null value, because a null key or value makes that build throw
   * NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Holds one row per MeasfldrMsgID constant, grouped in the same order as that class. A repeated
   * key would be kept once in the lookup map, with the later row's text winning. Non-ASCII letters
   * are written as Unicode escapes, which the compiler turns into characters, so the file compiles
   * the same under any source encoding. The search help text names the button Weiter, which must
   * stay equal to this table's BUTTON_GO text.
   */
  static final Object[][] contents =
  {
    /* Dialog titles */
    {MeasfldrMsgID.CREATE_MEASFLDR, "Ordner Gr\u00f6\u00dfe erstellen"},
    {MeasfldrMsgID.EDIT_MEASFLDR, "Ordner Gr\u00f6\u00dfe bearbeiten: {0}"},
    {MeasfldrMsgID.VIEW_MEASFLDR, "Ordner Gr\u00f6\u00dfe anzeigen: {0}"},
    {MeasfldrMsgID.TITLE_GENERAL, "Oracle Enterprise Manager - Ordner Gr\u00f6\u00dfe Allgemein"},
    {MeasfldrMsgID.TITLE_MODIFY_MEASURES, "Oracle Enterprise Manager - Gr\u00f6\u00dfen \u00e4ndern"},
    {MeasfldrMsgID.TITLE_VIEW, "Oracle Enterprise Manager - Ordner Gr\u00f6\u00dfe"},
    {MeasfldrMsgID.MODIFY_MEASURES, "Gr\u00f6\u00dfen \u00e4ndern"},
    {MeasfldrMsgID.SELECTED_MEASURES, "Ausgew\u00e4hlte Gr\u00f6\u00dfen"},
    {MeasfldrMsgID.AVAILABLE_MEASURES, "Verf\u00fcgbare Gr\u00f6\u00dfen"},
    {MeasfldrMsgID.ROOT, "<Root>"},

    /* General Titles */
    {MeasfldrMsgID.ADD_MEASURES, "Gr\u00f6\u00dfen hinzuf\u00fcgen"},
    {MeasfldrMsgID.DELETE_MEASURE, "Gr\u00f6\u00dfe l\u00f6schen"},
    {MeasfldrMsgID.HEADER_SQL, "SQL"},

    /* Message types */
    {MeasfldrMsgID.MESSAGE_TYPE_CONFIRMATION, "Best\u00e4tigung"},
    {MeasfldrMsgID.MESSAGE_TYPE_ERROR, "Fehler"},
    {MeasfldrMsgID.MESSAGE_TYPE_INFORMATION, "Information"},
    {MeasfldrMsgID.MESSAGE_TYPE_WARNING, "Warnung"},
    {MeasfldrMsgID.MESSAGE_TYPE_VALIDATION_ERROR, "Validierungsfehler"},
    {MeasfldrMsgID.MESSAGE_TYPE_EXCEPTION_ERROR, "Exception-Fehler"},

    /* Button types */
    {MeasfldrMsgID.BUTTON_ADD, "Hinzuf\u00fcgen"},
    {MeasfldrMsgID.BUTTON_CANCEL, "Abbrechen"},
    {MeasfldrMsgID.BUTTON_DELETE, "L\u00f6schen"},
    {MeasfldrMsgID.BUTTON_GO, "Weiter"},
    {MeasfldrMsgID.BUTTON_NO, "Nein"},
    {MeasfldrMsgID.BUTTON_OK, "OK"},
    {MeasfldrMsgID.BUTTON_SELECT, "Ausw\u00e4hlen"},
    {MeasfldrMsgID.BUTTON_YES, "Ja"},

    /* Table Header Labels */
    {MeasfldrMsgID.COL_HEADER_CUBE_NAME, "Kubus-Name"},
    {MeasfldrMsgID.COL_HEADER_MEASURE_NAME, "Gr\u00f6\u00dfenname"},
    {MeasfldrMsgID.COL_HEADER_SCHEMA, "Schema"},
    {MeasfldrMsgID.COL_HEADER_STATE, "Status"},

    /* Labels */
    {MeasfldrMsgID.LABEL_DESCRIPTION, "Beschreibung"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_LONG, "Lange Beschreibung"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_SHORT, "Kurzbeschreibung"},
    {MeasfldrMsgID.LABEL_MEASURE, "Gr\u00f6\u00dfe"},
    {MeasfldrMsgID.LABEL_NAME, "Name"},
    {MeasfldrMsgID.LABEL_PARENT_FOLDER, "\u00dcbergeordneter Ordner"},
    {MeasfldrMsgID.LABEL_SEARCH, "Suchen"},

    /* Miscellaneous */
    {MeasfldrMsgID.ERROR_MSG_CORRECT_ERROR, "Korrigieren Sie den folgenden Fehler:"},
    {MeasfldrMsgID.ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME, "F\u00fcr den Ordner Gr\u00f6\u00dfe muss ein Name angegeben werden."},
    {MeasfldrMsgID.ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME, "Der Name f\u00fcr den Ordner Gr\u00f6\u00dfe ist schon in demselben \u00fcbergeordneten Ordner vorhanden."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_BODY, "Wenn Sie eine Gr\u00f6\u00dfe l\u00f6schen, wird die Gr\u00f6\u00dfe aus diesem Ordner entfernt."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_QUESTION, "M\u00f6chten Sie Gr\u00f6\u00dfe (Schema:{0}, Kubus:{1}, Gr\u00f6\u00dfe: {2}) wirklich l\u00f6schen?"},
    {MeasfldrMsgID.MSG_NO_OBJECT_FOUND, "Kein Objekt gefunden."},
    {MeasfldrMsgID.MSG_STATE_NEW, "Neu"},
    {MeasfldrMsgID.MSG_TEXT_CONFIRM_TIP, "Dadurch wird die SQL-Anweisung f\u00fcr diesen Vorgang generiert. Die SQL-Anweisung wird erst ausgef\u00fchrt, wenn Sie auf die Schaltfl\u00e4che \"Anwenden\" im Attributblatt klicken."},
    {MeasfldrMsgID.MSG_TEXT_SEARCH_ITEM, "Um nach dem Element zu suchen, geben Sie ein Wort in das Textfeld ein und w\u00e4hlen dann die Schaltfl\u00e4che \"Weiter\". Um eine Liste aller Elemente anzuzeigen, l\u00f6schen Sie den Inhalt aller Suchfelder und klicken dann auf die Schaltfl\u00e4che \"Weiter\"."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_MODIFIED, "Der Ordner Gr\u00f6\u00dfe {0} wurde erfolgreich ge\u00e4ndert."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_SQL, "PL/SQL-Prozedur erfolgreich abgeschlossen."},

    /* Error Messages*/
    {MeasfldrMsgID.ERR_MEASFLDR_INIT, "Das Ordnerobjekt Gr\u00f6\u00dfe konnte nicht initialisiert werden: {0}."},
    {MeasfldrMsgID.ERR_CLIENT_LOCALE, "Fehler - Null wurde f\u00fcr NLSUtil.getClientLocale() zur\u00fcckgegeben"},
    {MeasfldrMsgID.ERR_GENERAL, "Fehler bei der Verarbeitung des Ordnerobjekts Gr\u00f6\u00dfe."}

  };

}
