/*
 * Holds German text for the same keys as ProgramMsg. getBundle picks this class for a German
 * locale such as de or de_DE, and makes the base ProgramMsg its parent, so a key missing here is
 * answered in English instead of failing.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than ProgramMsg, so no rows are inherited by
 * subclassing. Only the parent link set up by getBundle fills gaps.
 */
public class ProgramMsg_de extends ListResourceBundle
{

  /**
   * Read once, on the first lookup through this instance, to fill the bundle's key map. Later
   * getString calls use that map without calling this again.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys come from ProgramMsgID and the values are German. Umlauts and ß sit directly in the
   * literals, so the source must be compiled with the encoding it was saved in. The \n\n in
   * DEL_QUES becomes two real line breaks in the returned string.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "Scheduler-Programme"},
    { ProgramMsgID.PROGRAM_TEXT, "Nachfolgend werden die Programme aufgeführt, mit denen definiert wird, welche Funktionen in den Jobs ausgeführt werden sollen."},
    { ProgramMsgID.NO_PROGRAM, "Kein Programm kann gefunden werden."},
    { ProgramMsgID.RELATED_LINK, "Zugehöriger Link:"},
    { ProgramMsgID.JOBS, "Jobs"},
    { ProgramMsgID.ARGUMENTS, "Argumente"},
    { ProgramMsgID.PLSQL_PROC, "PL/SQL-Prozedur"},
    { ProgramMsgID.NO_ACTION_ERROR, "Aktion muss angegeben werden"},
    { ProgramMsgID.COMMENT, "Beschreibung"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "Als Nächstes werden die Programmargumente aufgeführt."},
    { ProgramMsgID.ADD_ARGUMENT, "Weitere Zeile hinzufügen"},
    { ProgramMsgID.INVALID_ORDER, "Ungültige Reihenfolge"},
    { ProgramMsgID.INVALID_NAME, "Ungültiger Name"},
    { ProgramMsgID.FORCE_DROP, "Löschen erzwingen"},
    { ProgramMsgID.EXECUTABLE_NAME, "Name von ausführbarem Programm"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "Die Quelle der Prozedur konnte nicht ermittelt werden."},
    { ProgramMsgID.VIEW_DETAIL, "Detail anzeigen"},
    { ProgramMsgID.INVALID_PROC_NAME, "Ungültiger Prozedurname"},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "Die Argumente der ausgewählten Prozedur konnten nicht geladen werden."},
    { ProgramMsgID.LOAD_PROC_ARG, "Prozedurargumente laden"},
    { ProgramMsgID.NO_ARG, "Kein Argument wurde definiert."},
    { ProgramMsgID.IN_OUT, "IN/OUT"},
    { ProgramMsgID.SELECT_PROC, "Prozedur auswählen"},
    { ProgramMsgID.VIEW_PROC, "Prozedur anzeigen"},
    { ProgramMsgID.NO_PROC_ARG, "(Keine Argumente für ausgewählte Prozedur)"},
    { ProgramMsgID.INC_FULL_PATH, "Vollständigen Pfad aufnehmen"},
    { ProgramMsgID.IN, "IN"},
    { ProgramMsgID.OUT, "OUT"},
    { ProgramMsgID.DEL_QUES, "Möchten Sie Programm {0} wirklich löschen?\n\nDie folgenden Jobs sind von diesem Programm abhängig:"},
    { ProgramMsgID.DEL_MSG, "Wenn das Programm gelöscht wird, können diese Jobs nicht mehr ausgeführt werden."},
  };
}
