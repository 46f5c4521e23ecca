/*
 * Gives the Italian strings for the schedule message keys, packaged as a ListResourceBundle whose
 * getContents returns one static array of key/text pairs. ResourceBundle.getBundle chooses this
 * class for Italian locales from the _it suffix on the ScheduleMsg base name. It builds the key
 * map from the array on first use. Lookups of keys not found here go to the ScheduleMsg parent
 * bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ScheduleMsg_it extends ListResourceBundle
{

    /**
     * Only the ListResourceBundle machinery needs this; getString and getObject go through the map
     * built from these pairs. If a key is in neither this map nor a parent's, getString throws
     * MissingResourceException.
     */
    public Object[][] getContents()
    {
        // Returns the shared table, not a fresh array.
        return contents;
    }

  /**
   * Holds one row per ScheduleMsgID constant, 58 in all, each as {key, Italian text}. Key strings
   * are case-sensitive, so a row spelled differently from its constant is never found through that
   * constant.
   */
  static final Object[][] contents = 
    {
    {"IMMEDIATELY", "Immediatamente"},
    {"LATER", "In seguito"},
    {"START_HEADER", "Avvia"},
    {"START_DATE", "Data"},
    {"START_TIME", "Ora"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"TIME_ZONE", "Fuso orario"},
    {"REPEAT_HEADER", "Ripeti"},
    {"ONE_TIME_ONLY", "Una sola volta"},
    {"INTERVAL", "Intervallo"},
    {"FREQUENCY", "Frequenza"},
    {"SECONDS", "secondi"},
    {"MINUTES", "minuti"},
    {"HOURS", "ore"},
    {"DAYS", "giorni"},
    {"WEEKS", "settimane"},
    {"MONTHS", "mesi"},
    {"YEARS", "anni"},
    {"REPEAT_UNTIL_HEADER", "Ultima ripetizione"},
    {"INDEFINITE_LABEL", "Indefinita"},
    {"CUSTOM_LABEL", "Personalizzata"},
    {"REPEAT_UNTIL_DATE", "Data"},
    {"REPEAT_UNTIL_TIME", "Ora"},
    {"DATE_INPUT_TIP", "(esempio: 12-dic-2002)"},
    {"END_TIME_IGNORE_TIP", "(Ignorata tranne che per le ripetizioni ogni minuto o ora)."},
    {"END_TIMEZONE_DESC", "Uguale al fuso orario iniziale"},
    {"BY_SECONDS", "Per secondi"},
    {"BY_MONTHS", "Per mesi"},
    {"BY_YEARS", "Per anni"},
    {"INTERVAL_SECONDS", "Intervallo (secondi)"},
    {"INTERVAL_MINUTES", "Intervallo (minuti)"},
    {"INTERVAL_HOURS", "Intervallo (ore)"},
    {"INTERVAL_DAYS", "Intervallo (giorni)"},
    {"INTERVAL_WEEKS", "Intervallo (settimane)"},
    {"INTERVAL_MONTHS", "Intervallo (mesi)"},
    {"INTERVAL_YEARS", "Intervallo (anni)"},
    {"AVAIL_START", "Disponibile per l'avvio"},
    {"NOT_AVAIL_AFTER", "Non disponibile dopo"},
    {"REPEAT_TIME", "Ora di ripetizione"},
    {"HOUR", "Ora"},
    {"MINUTE", "Minuto"},
    {"SECOND", "Secondo"},
    {"DB_TIME_ZONE", "Fuso orario del database"},
    {"CHANGE_TIMEZONE", "Cambia fuso orario"},
    {"SELECT_TIME_ZONE", "Cerca e seleziona: fuso orario scheduler"},
    {"SEARCH_TIME_ZONE", "Cerca fuso orario"},
    {"SEL_TIME_ZONE_REG", "Selezionare un fuso orario basato sull'area geografica (i job ripetuti seguiranno le modifiche dell'ora legale)"},
    {"SEL_TIME_ZONE_OFF", "Selezionare un fuso orario fisso (i job ripetuti non seguiranno le modifiche dell'ora legale)"},
    {"SEARCH_HINT", "Per impostazione predefinita, la ricerca restituisce tutte le corrispondenze che iniziano con la stringa immessa. Per eseguire una ricerca con corrispondenza esatta o distinzione tra maiuscole e minuscole, racchiudere tra virgolette la stringa di ricerca. È possibile utilizzare il carattere jolly (%) in una stringa racchiusa tra virgolette."},
    {"CAL_EXPRESSION", "Espressione agenda"},
    {"NEXT_FIVE_DATES", "Successive 5 date pianificate"},
    {"REFRESH", "Aggiorna"},
    {"DATE_COL", "Data"},
    {"NO_SCHED_DATES", "Nessuna data pianificata"},
    {"SEARCH_SEL_AGENT", "Cerca e seleziona: agente"},
    {"NO_AGENT_FOUND", "Nessun agente trovato"},
    {"SEARCH_AGENT", "Cerca agente"},
    };
  } // end class
