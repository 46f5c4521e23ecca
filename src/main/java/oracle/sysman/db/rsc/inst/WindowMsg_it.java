/*
 * Supplies Italian display strings for the scheduler window screens, under the same keys as the
 * other locale classes of this bundle family. ResourceBundle.getBundle chooses this class for an
 * Italian locale through the _it suffix, reads the table once through getContents, and consults
 * the parent bundle for any key missing here. No logic or mutable state is involved beyond the one
 * static table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Only the table is defined here; ListResourceBundle supplies getString, getKeys and the map built
 * from the rows. For example, getString("CLOSE") returns "Chiudi" for an Italian locale.
 */
public class WindowMsg_it extends ListResourceBundle
{
  /**
   * The JDK invokes this lazily on the first lookup and caches the resulting map, so later reads
   * of a key do not go back through this method.
   */
  public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so all instances share it.
        return contents;
    }
  /**
   * Rows are key/text pairs; keys are case-sensitive strings and must be unique, since a later
   * duplicate would overwrite an earlier one in the loaded map. Rows such as SURE_PURGE or
   * WIN_PURGE carry a {0} placeholder in MessageFormat syntax, so WIN_PURGE formatted with W1
   * reads "Log della finestra W1 rimosso.". DEL_QUES embeds \n\n, which puts a blank line between
   * the question and the sentence about dependent jobs.
   */
  static final Object[][] contents =
    {
        { "WINDOWS",           "Finestre scheduler" },
        { "START_DATE",        "Data di inizio" },
        { "NEXT_START_DATE",   "Data di apertura successiva" },
        { "END_DATE",          "Data di fine" },
        { "DURATION",          "Durata (min)" },
        { "WINDOW_TEXT",
        "Seguono le finestre di sistema che specificano i limiti di utilizzo delle risorse in base alle finestre di durata." },
        { "NO_WINDOW",         "Nessuna finestra di sistema trovata." },
        { "WINDOW",            "Finestra" },
        { "SCHEDULE",          "Pianificazione" },
        { "PRIORITY",          "Priorit\u00e0" },
        { "COMMENTS",          "Descrizione" },
        { "HIGH",              "Alta" },
        { "LOW",               "Bassa" },
        { "SCHE_CAL",          "Utilizzare un\'agenda" },
        { "SCHE_NAME",         "Utilizzare una pianificazione esistente" },
        { "JOBS",              "Job" },
        { "SCHEDULE_TYPE",     "Tipo di pianificazione" },
        { "HOURS",             "ora/e" },
        { "MINUTES",           "minuto/i" },
        { "CREATE_RESOURCE_PLAN", "Crea piano risorse" },
        { "FORCE_DROP",        "Forza eliminazione" },
        { "OPEN",              "Apri" },
        { "CLOSE",             "Chiudi" },
        { "OPEN_WINDOW",       "Apri finestra" },
        { "OPEN_WINDOW_TEXT",  "Apre una finestra in modo prematuro e immediato per la durata specificata. Il momento di apertura successivo non viene aggiornato ed è determinato dalla precedente apertura pianificata. Se l\'opzione Forza apertura non viene specificata e una finestra corrente è attiva, l\'operazione non riuscirà a meno che la finestra non sia attualmente aperta. Se la finestra attualmente aperta corrisponde a window_name, il momento di chiusura viene impostato sulla data di sistema più la durata specificata. Ad esempio, il momento di chiusura della finestra corrente viene spostato in avanti o indietro, ma nessun job viene interrotto." },
        { "CLOSE_WINDOW",      "Chiudi finestra" },
        { "CLOSE_WINDOW_TEXT", "Chiude in modo prematuro la finestra attualmente attiva. Verranno interrotti i job che utilizzano una finestra come pianificazione e che erano iniziati all\'inizio della finestra a seguito della pianificazione specificata e per i quali è indicato che devono essere interrotti alla chiusura della finestra." },
        { "FORCE_CLOSE",       "Forza chiusura" },
        { "OPEN_WINDOW_BIND",  "Apri finestra: {0}" },
        { "CLOSE_WINDOW_BIND", "Chiudi finestra: {0}" },
        { "SCHEDULE_NAME",     "Nome pianificazione" },
        { "VIEW_RESOURCE_PLAN", "Visualizza piano risorse" },
        { "CREATE_SCHEDULE",   "Crea pianificazione" },
        { "SELECT_SCHEDULE",   "Seleziona pianificazione" },
        { "FAILED_TO_LOAD_SCH_DETAIL", "Caricamento delle informazioni dettagliate sulla pianificazione selezionata non riuscito." },
        { "DETAILS",           "Dettagli" },
        { "ACTIVE",            "Attiva" },
        { "FORCE_OPEN",        "Forza apertura" },
        { "DEL_QUES",          "Si è certi di voler eliminare la finestra {0}?\n\nI job riportati di seguito dipendono da questa finestra:" },
        { "DEL_MSG",           "Se si elimina la finestra, questi job non funzioneranno più." },
        { "PURGE_LOG",         "Rimuovi log" },
        { "PURGE_ALL_LOGS",    "Rimuovi tutti i log" },
        { "SURE_PURGE_ALL",    "Rimuovere tutti i log? " },
        { "SURE_PURGE",        "Quanto log rimuovere per il job {0}? " },
        { "PURGE_ALL",         "Rimuovi tutto" },
        { "PURGE_PART",        "Numero di giorni di conservazione dei log" },
        { "WIN_PURGE",         "Log della finestra {0} rimosso." },
        { "WIN_PURGE_ALL",     "Tutti i log sono stati rimossi." },
        { "OP_DETAIL",         "Dettagli operazione" },
        { "LOG_ID",            "ID log" },
        { "LOG_DATE",          "Data log" },
        { "NAME",              "Nome" },
        { "OPERATION",         "Operazione" },
        { "STATUS",            "Stato" },
        { "USER_NAME",         "Nome utente" },
        { "LOG_INFO",          "Informazioni sul log" },
        { "REQ_START_DATE",    "Data di inizio richiesta" },
        { "ACT_START_DATE",    "Data di inizio effettiva" },
        { "WINDOW_DURATION",   "Durata finestra" },
        { "ACT_DURATION",      "Durata effettiva" },
        { "INSTANCE_ID",       "ID istanza" },
        { "OK",         "OK" },
        { "GENERAL",  "Generale" },
        { "VIEW",     "Visualizza" }
    };
}
