/*
 * Provides German texts for the same 16 window-group keys. It extends ListResourceBundle directly
 * rather than WindowGroupMsg, so it shares no code with the base bundle. ResourceBundle.getBundle
 * still chains it to WindowGroupMsg as its parent, so a key added only to the base bundle would
 * appear in English under a German locale.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class WindowGroupMsg_de extends ListResourceBundle {
  /**
   * Hands out the static array as is, just as the base bundle does.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object contents[][] = { { "WINDOW_GROUPS",
                                         "Scheduler-Fenstergruppen" },
                                       { "WINDOW_GROUP", "Fenstergruppe" },
                                       { "RELATED_LINK",
                                         "Zugeh\u00f6riger Link:" },
                                       { "JOBS", "Jobs" },
                                       { "NUMBER_OF_MEMEBERS",
                                         "Anzahl von Mitgliedern" },
                                       { "MEMEBERS", "Member" },
                                       { "ADD_WINDOW",
                                         "Fenster hinzuf\u00fcgen" },
                                       { "FAILED_TO_LOAD_WIN_DETAIL",
                                         "Fenster-Details konnten nicht geladen werden." },
                                       { "MEMBERS", "Member" },
                                       { "SELECT_WINDOW",
                                         "Fenster ausw\u00e4hlen" },
                                       { "SEARCH_WINDOW_INTS",
                                         "Um ein Element zu suchen, geben Sie ein Wort in das Textfeld ein und klicken dann auf die Schaltfl\u00e4che  \"Weiter\". Um eine Liste aller Elemente anzuzeigen, l\u00f6schen Sie den Inhalt des Textfeldes und klicken dann auf die Schaltfl\u00e4che \"Weiter\"." },
                                       { "SEARCH_FOR_WINDOW",
                                         "Nach Fenster suchen" },
                                       { "ADD_OR_REMOVE_WINDOWS",
                                         "Fenster hinzuf\u00fcgen/entfernen" },
                                       { "FORCE_DROP", "L\u00f6schen erzwingen" },
                                       { "DEL_QUES",
                                         "M\u00f6chten Sie Fenstergruppe {0} wirklich l\u00f6schen?\n\nDie folgenden Jobs sind von dieser Fenstergruppe abh\u00e4ngig:" },
                                       { "DEL_MSG",
                                         "Wenn Sie die Fenstergruppe l\u00f6schen, k\u00f6nnen diese Jobs nicht mehr ausgef\u00fchrt werden." } };
}
