package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than WindowMsg, so it inherits no entries. The
 * fallback to English comes only from the parent chain that getBundle builds.
 */
public class WindowMsg_de extends ListResourceBundle
{
  /**
   * Invoked by ListResourceBundle on the first lookup; it hands back the shared static table as
   * is, without copying.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * When wording changes, keep each {0} placeholder, because that is where a formatted argument
   * lands and the base row for the same key carries the same marker. Also keep the \n\n break in
   * DEL_QUES. In a text formatted with MessageFormat, a single apostrophe opens a quoted section,
   * so a literal one must be doubled. The rows follow WindowMsg's order, but lookup is by key
   * only. Example: CLOSE_WINDOW_BIND yields "Fenster schließen: {0}", and formatting it with "W1"
   * gives "Fenster schließen: W1".
   */
  static final Object[][] contents = {
     {WindowMsgID.WINDOWS, "Scheduler-Fenster"},
     {WindowMsgID.START_DATE, "Startdatum"},
     {WindowMsgID.NEXT_START_DATE, "N\u00e4chstes \u00D6ffnungsdatum"},
     {WindowMsgID.END_DATE, "Enddatum"},
     {WindowMsgID.DURATION, "Dauer (Min.)"},
     {WindowMsgID.WINDOW_TEXT,
        "Als N\u00E4chstes werden die Systemfenster aufgef\u00FChrt, die " +
        "Grenzwerte f\u00FCr die Ressourcennutzung basierend auf Zeitfenstern angeben."},
     {WindowMsgID.NO_WINDOW,
        "Kein Systemfenster kann gefunden werden."},
     {WindowMsgID.WINDOW, "Fenster"},
     {WindowMsgID.SCHEDULE, "Ausf\u00FChrungsplan"},
     {WindowMsgID.PRIORITY, "Priorit\u00E4t"},
     {WindowMsgID.COMMENTS, "Beschreibung"},
     {WindowMsgID.HIGH, "Hoch"},
     {WindowMsgID.LOW, "Niedrig"},
     {WindowMsgID.SCHE_CAL, "Kalender verwenden"},
     {WindowMsgID.SCHE_NAME, "Bestehenden Ausf\u00FChrungsplan verwenden"},
     {WindowMsgID.JOBS, "Jobs"},
     {WindowMsgID.SCHEDULE_TYPE, "Typ von Ausf\u00FChrungsplan"},
     {WindowMsgID.HOURS, "Stunde(n)"},
     {WindowMsgID.MINUTES, "Minute(n)"},
     {WindowMsgID.CREATE_RESOURCE_PLAN, "Ressourcenplan erstellen"},
     {WindowMsgID.FORCE_DROP, "L\u00F6schen erzwingen"},
     {WindowMsgID.OPEN, "\u00D6ffnen"},
     {WindowMsgID.CLOSE, "Schlie\u00DFen"},
     {WindowMsgID.OPEN_WINDOW, "Fenster \u00F6ffnen"},
     {WindowMsgID.OPEN_WINDOW_TEXT,
        "\u00D6ffnet ein Fenster vorzeitig und sofort w\u00E4hrend der angegebenen Dauer. " +
        "Die n\u00E4chste \u00D6ffnungszeit wird nicht aktualisiert und wird anhand der " +
        "regul\u00E4ren geplanten \u00D6ffnung bestimmt. Wenn die Erzwingen-Option nicht " +
        "angegeben wird und ein aktuelles Fenster aktiv ist, verl\u00E4uft der Vorgang " +
        "nicht erfolgreich, es sei denn, das Fenster ist aktuell ge\u00F6ffnet. Wenn das aktuell " +
        "ge\u00F6ffnete Fenster window_name entspricht, wird die Schlie\u00DFzeit auf das " +
        "Systemdatum plus der angegebenen Dauer festgelegt. Zum Beispiel wird die Schlie\u00DFzeit " +
        "des aktuellen Fensters nach oben oder unten verschoben, es werden jedoch keine Jobs gestoppt."},
      {WindowMsgID.CLOSE_WINDOW, "Fenster schlie\u00DFen"},
      {WindowMsgID.CLOSE_WINDOW_TEXT,
        "Schlie\u00DFt das aktuell aktive Fenster vorzeitig. Jobs, die ein Fenster als " +
        "Ausf\u00FChrungsplan verwenden und am Anfang dieses Fensters wegen dieses " +
        "Ausf\u00FChrungsplans gestartet waren, werden gestoppt, wenn f\u00FCr sie " +
        "angegeben wird, dass sie beim Schlie\u00DFen des Fensters gestoppt werden m\u00FCssen."},
      {WindowMsgID.FORCE_CLOSE, "Schlie\u00DFen erzwingen"},
      {WindowMsgID.OPEN_WINDOW_BIND, "Fenster \u00F6ffnen: {0}"},
      {WindowMsgID.CLOSE_WINDOW_BIND, "Fenster schlie\u00DFen: {0}"},
      {WindowMsgID.SCHEDULE_NAME, "Name von Ausf\u00FChrungsplan"},
      {WindowMsgID.VIEW_RESOURCE_PLAN, "Ressourcenplan anzeigen "},
      {WindowMsgID.CREATE_SCHEDULE, "Ausf\u00FChrungsplan erstellen"},
      {WindowMsgID.SELECT_SCHEDULE, "Ausf\u00FChrungsplan ausw\u00E4hlen"},
      {WindowMsgID.FAILED_TO_LOAD_SCH_DETAIL,
        "Detailinformationen des ausgew\u00E4hlten Ausf\u00FChrungsplans konnten nicht geladen werden."},
      {WindowMsgID.DETAILS, "Details"},
      {WindowMsgID.ACTIVE, "Aktiv"},
      {WindowMsgID.FORCE_OPEN, "\u00D6ffnen erzwingen"},
      {WindowMsgID.DEL_QUES, "M\u00F6chten Sie Fenster {0} wirklich l\u00F6schen?\n\nDie folgenden Jobs sind von diesem Fenster abh\u00E4ngig:"},
      {WindowMsgID.DEL_MSG, "Wenn Sie das Fenster l\u00F6schen, k\u00F6nnen diese Jobs nicht mehr ausgef\u00FChrt werden."},
     {WindowMsgID.PURGE_LOG, "Log leeren"},
     {WindowMsgID.PURGE_ALL_LOGS, "Alle Logs leeren"},
     {WindowMsgID.SURE_PURGE_ALL, "M\u00F6chten Sie alle Logs leeren?"},
     {WindowMsgID.SURE_PURGE, "Welcher Umfang des Logs soll f\u00FCr Job {0} geleert werden? "},
     {WindowMsgID.PURGE_ALL, "Alles leeren"},
     {WindowMsgID.PURGE_PART, "Anzahl von Tagen f\u00FCr die Beibehaltung von Logs"},
     {WindowMsgID.WIN_PURGE, "Fenster {0} Log wird geleert."},
     {WindowMsgID.WIN_PURGE_ALL, "Alle Logs werden geleert."},
     {WindowMsgID.OP_DETAIL, "Details Vorgang"},
     {WindowMsgID.LOG_ID, "Log-ID"},
     {WindowMsgID.LOG_DATE, "Log-Datum"},
     {WindowMsgID.NAME, "Name"},
     {WindowMsgID.OPERATION, "Vorgang"},
     {WindowMsgID.STATUS, "Status"},
     {WindowMsgID.USER_NAME, "Benutzername"},
     {WindowMsgID.LOG_INFO, "Log-Info"},
     {WindowMsgID.REQ_START_DATE, "Anforderungs-Startdatum"},
     {WindowMsgID.ACT_START_DATE, "Aktuelles Startdatum"},
     {WindowMsgID.WINDOW_DURATION, "Fensterdauer"},
     {WindowMsgID.ACT_DURATION, "Eigentliche Dauer"},
     {WindowMsgID.INSTANCE_ID, "Instance-ID"},
     {WindowMsgID.OK, "OK"},
     {WindowMsgID.GENERAL, "Allgemein"},
     {WindowMsgID.VIEW, "Anzeigen"}
  };
}
