/*
 * Maps each schedule message key to its German text for lookup through java.util.ResourceBundle.
 * getContents hands ListResourceBundle the static key/value table, which the library reads on the
 * first lookup to build its map. The _de suffix on the ScheduleMsg family name lets
 * ResourceBundle.getBundle pick this class for German locales. Keys absent here fall back to the
 * ScheduleMsg base bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ScheduleMsg_de extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this to get the pairs. A null key or value makes that lookup throw
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every call sees the same rows.
        return contents;
    }

  /**
   * Each row is {key, German text}, and each key matches a ScheduleMsgID value. If a key appears
   * twice, the later row wins when the map is built. AM_LABEL and PM_LABEL stay AM and PM,
   * untranslated.
   */
  static final Object[][] contents = 
    {
    {"IMMEDIATELY", "Sofort"},
    {"LATER", "Später"},
    {"START_HEADER", "Starten"},
    {"START_DATE", "Datum"},
    {"START_TIME", "Zeit"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"TIME_ZONE", "Zeitzone"},
    {"REPEAT_HEADER", "Wiederholen"},
    {"ONE_TIME_ONLY", "Nur einmal"},
    {"INTERVAL", "Intervall"},
    {"FREQUENCY", "Häufigkeit"},
    {"SECONDS", "Sekunden"},
    {"MINUTES", "Minuten"},
    {"HOURS", "Stunden"},
    {"DAYS", "Tage"},
    {"WEEKS", "Wochen"},
    {"MONTHS", "Monate"},
    {"YEARS", "Jahre"},
    {"REPEAT_UNTIL_HEADER", "Wiederholen bis"},
    {"INDEFINITE_LABEL", "Unbestimmt"},
    {"CUSTOM_LABEL", "Benutzerdefiniert"},
    {"REPEAT_UNTIL_DATE", "Datum"},
    {"REPEAT_UNTIL_TIME", "Zeit"},
    {"DATE_INPUT_TIP", "(Beispiel: Dez-12-2002)"},
    {"END_TIME_IGNORE_TIP", "(Ignoriert, außer bei Wiederholung nach Minuten oder Stunden)"},
    {"END_TIMEZONE_DESC", "Identisch mit Startzeitzone"},
    {"BY_SECONDS", "Nach Sekunden"},
    {"BY_MONTHS", "Nach Monaten"},
    {"BY_YEARS", "Nach Jahren"},
    {"INTERVAL_SECONDS", "Intervall (Sekunden)"},
    {"INTERVAL_MINUTES", "Intervall (Minuten)"},
    {"INTERVAL_HOURS", "Intervall (Stunden)"},
    {"INTERVAL_DAYS", "Intervall (Tage)"},
    {"INTERVAL_WEEKS", "Intervall (Wochen)"},
    {"INTERVAL_MONTHS", "Intervall (Monate)"},
    {"INTERVAL_YEARS", "Intervall (Jahre)"},
    {"AVAIL_START", "Für Start verfügbar"},
    {"NOT_AVAIL_AFTER", "Nicht verfügbar nach"},
    {"REPEAT_TIME", "Wiederholungsdauer"},
    {"HOUR", "Stunde"},
    {"MINUTE", "Minute"},
    {"SECOND", "Sekunde"},
    {"DB_TIME_ZONE", "Datenbank-Zeitzone"},
    {"CHANGE_TIMEZONE", "Zeitzone ändern"},
    {"SELECT_TIME_ZONE", "Suchen und Auswählen: Scheduler-Zeitzone"},
    {"SEARCH_TIME_ZONE", "Nach Zeitzone suchen"},
    {"SEL_TIME_ZONE_REG", "Wählen Sie eine regions-basierte Zeitzone (bei sich wiederholenden Jobs wird die Sommerzeit berücksichtigt)"},
    {"SEL_TIME_ZONE_OFF", "Wählen Sie eine feste Zeitzone (bei sich wiederholenden Jobs wird die Sommerzeit nicht berücksichtigt)"},
    {"SEARCH_HINT", "Standardmäßig gibt die Suche alle Übereinstimmungen zurück, die mit der eingegebenen Zeichenfolge beginnen. Um eine Suche mit genauer Übereinstimmung oder eine Suche unter Beachtung der Groß-/Kleinschreibung auszuführen, setzen Sie die Suchfolge in doppelte Anführungszeichen. Das Platzhaltersymbol (%) kann in einer Zeichenfolge in doppelten Anführungszeichen benutzt werden."},
    {"CAL_EXPRESSION", "Kalenderausdruck"},
    {"NEXT_FIVE_DATES", "Nächste 5 geplante Termine"},
    {"REFRESH", "Aktualisieren"},
    {"DATE_COL", "Datum"},
    {"NO_SCHED_DATES", "Keine Termine geplant"},
    {"SEARCH_SEL_AGENT", "Suchen und Auswählen: Agent"},
    {"NO_AGENT_FOUND", "Kein Agent gefunden"},
    {"SEARCH_AGENT", "Nach Agent suchen"},
    };
  } // end class
