/*
 * Provides the Italian texts of the scheduler schedule pages as a ListResourceBundle keyed by
 * constant names. ResourceBundle.getBundle picks this class for Italian locales through its "_it"
 * suffix. A lookup such as getString("CREATE_LIKE") then returns "Crea con copia". A key that is
 * not in this table is looked up in the parent bundle chain that getBundle sets up, and a
 * MissingResourceException is thrown if no bundle has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class is used to contain the static NSL Message Strings for translation.
 **/
public class SchedulesMsg_it extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this when it first needs its lookup table. It then keeps the
     * pairs in that table instead of calling this again on each lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Each row is {key, text}, and every text is a plain String with no {0}-style placeholders, so
     * it can be shown as it stands. "SCHEDULE" is listed twice with the same value
     * "Pianificazione", so the lookup result does not depend on which row is kept.
     */
    static final Object[][] contents = {
        {"SCHEDULES", "Pianificazioni scheduler"},
        {"SCHEDULE", "Pianificazione"},
        {"CREATE_SCHEDULE", "Crea pianificazione"},
        {"VIEW", "Visualizza"},
        {"EDIT", "Modifica"},
        {"DELETE", "Elimina"},
        {"CREATE_LIKE", "Crea con copia"},
        {"NAME", "Nome"},
        {"OWNER", "Proprietario"},
        {"COMMENT", "Descrizione"},
        {"REF_DATE", "Data di inizio"},
        {"END_DATE", "Data di fine"},
        {"EDIT_SCHEDULE", "Modifica pianificazione: "},
        {"VIEW_SCHEDULE", "Visualizza pianificazione: "},
        {"GENERAL", "Generale"},
        {"SCHEDULE", "Pianificazione"},
        {"OPTIONS", "Opzioni"},
        {"ERROR", "ERROR"},
        {"NO_ITEM_FOUND", "Nessun elemento trovato."},
        {"NAME_SPECIFY", "Specificare il nome"},
        {"OWNER_SPECIFY", "Specificare il proprietario"},
        {"RELATED_LINK", "Collegamento correlato: "},
        {"JOBS", "Job"},
        {"FORCE_DROP", "Forza eliminazione"},
        {"NO_SCHEDULES_FOUND","Nessuna pianificazione trovata"},
        {"SEL_OWNER_DESC","Fare clic per selezionare il proprietario"},
        {"SEL_QUEUE_DESC","Fare clic per selezionare la coda. Per una coda protetta è obbligatorio specificare il nome agente."},
        {"CREATE", "Crea"},
        {"FORCE_YES","L'operazione per l'eliminazione della pianificazione e di tutti gli oggetti dipendenti verrà disabilitata."},
        {"FORCE_NO", "Se sono presenti oggetti dipendenti, l'operazione non verrà eliminata."},
        {"SCHEDULE_TYPE", "Tipo di pianificazione"},
        {"QUEUE_NAME", "Nome coda"},
        {"QUEUE", "Coda"},
        {"AGENT_NAME", "Nome agente"},
        {"CONDITION", "Condizione"},
        {"STANDARD", "Standard"},
        {"USE_EVENT", "Evento"},
        {"CALENDAR", "Agenda (non valida)"},
        {"ICAL", "Agenda"},
        {"SEARCH_AND_SELECT_QUEUE", "Cerca e seleziona: coda"},
        {"SEARCH_FOR_QUEUE", "Cerca coda"},
        {"HIDDEN", "Nascosto"},
        {"CALENDAR_NOT_SUPPORTED", "Tipo di pianificazione dell'agenda attualmente non supportato"},
        {"QUEUE_LOV", "Cambia coda"},
        {"EVENT_PARAMETERS", "Parametri evento"}
        
    };
}
