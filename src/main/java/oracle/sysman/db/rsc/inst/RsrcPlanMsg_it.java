/*
 * Supplies the Italian text for the resource plan management screens: window titles, tab and field
 * labels, instructions, tooltips and validation messages. Each entry in the static table pairs a
 * lookup key with its Italian string, and getContents hands that table to ListResourceBundle,
 * which builds its key map from it on the first lookup. Java's ResourceBundle loading picks this
 * class for an Italian locale because of the _it suffix, and any key not listed here is looked up
 * in the parent bundle. Two values, CPU_LEVEL and SWITCH_TO_GROUP_FMT, carry a {0} placeholder, so
 * callers must fill them through MessageFormat rather than show them raw.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcPlanMsg_it extends ListResourceBundle
{
    //~ Methods ----------------------------------------------------------------
    
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every call sees the same
        // rows. ListResourceBundle reads this array only once per bundle instance, when it first
        // needs a value, and keeps its own map from then on. A change made to the array after that
        // first lookup therefore does not reach bundles that are already loaded. A row added to
        // the table, by contrast, becomes available the next time the bundle is loaded, with no
        // other code to change.
        return contents;
    }
    
    //~ Static fields/initializers ---------------------------------------------
    
    static final Object[][] contents =
    {
        {
            "RSRC_PLAN_MGMT",
            "Gestione del piano risorse"
        },
        {
            "GENERAL",
            "Generale"
        },
        {
            "PARALLELISM",
            "Parallelismo"
        },
        {
            "SESSION_POOL",
            "Pool delle sessioni"
        },
        {
            "UNDO_POOL",
            "Pool di undo"
        },
        {
            "EXECUTION_TIME",
            "Tempo massimo di esecuzione"
        },
        {
            "GROUP_SWITCHING",
            "Passaggio al gruppo di consumer"
        },
        {
            "IDLE_TIME",
            "Tempo inattività"
        },
        {
            "CPU_RSRC_ALLOC",
            "Allocazione risorse CPU"
        },
        {
            "PLAN_NAME",
            "Nome piano"
        },
        {
            "PLAN_PROMPT",
            "Piano"
        },
        {
            "DESCRIPTION_PROMPT",
            "Descrizione"
        },
        {
            "ACTIVATE_PLAN_PROMPT",
            "Attiva questo piano"
        },
        {
            "ACTIVE_STATUS_PROMPT",
            "Stato attivo"
        },
        {
            "ACTIVE",
            "Attivo"
        },
        {
            "NOTACTIVE",
            "Non attivo"
        },
        {
            "CPU_METHOD_PROMPT",
            "Metodo CPU"
        },
        {
            "ACTIVE_SESSION_POOL_METHOD_PROMPT",
            "Metodo del pool delle sessioni attive"
        },
        {
            "AUTO_PLAN_SWITCH_ENABLED",
            "Passaggio automatico del piano abilitato"
        },
        {
            "GROUP",
            "Gruppo"
        },
        {
            "GROUP_SUBPLAN",
            "Gruppo/Piano secondario"
        },
        {
            "GROUP_SUBPLAN_TABLE",
            "Tabella Gruppo/Piano secondario"
        },
        {
            "CPU_LEVEL",
            "CPU{0} (%)"
        },
        {
            "LEVEL1",
            "Livello 1"
        },
        {
            "LEVEL2",
            "Livello 2"
        },
        {
            "LEVEL3",
            "Livello 3"
        },
        {
            "LEVEL4",
            "Livello 4"
        },
        {
            "LEVEL5",
            "Livello 5"
        },
        {
            "LEVEL6",
            "Livello 6"
        },
        {
            "LEVEL7",
            "Livello 7"
        },
        {
            "LEVEL8",
            "Livello 8"
        },
        {
            "DIRECTIVE_VALUES_TABLE",
            "Valori della direttiva"
        },
        {
            "GROUP_SWITCHING_TABLE",
            "Passaggio al gruppo di consumer"
        },
        {
            "GROUP_DIRECTIVE",
            "Direttiva del gruppo"
        },
        {
            "GROUP_DIRECTIVES",
            "Direttive del gruppo"
        },
        {
            "ADVANCED_FEATURES",
            "Funzioni avanzate"
        },
        {
            "GROUP_PRIVATE_MEMORY_TARGET",
            "Oggetto della memoria privata (%)"
        },
        {
            "GROUP_UNDO_QUOTA",
            "Quota di undo (%)"
        },
        {
            "EST_EXEC_TIME",
            "Tempo massimo di esecuzione previsto (sec)"
        },
        {
            "EXEC_TIME",
            "Tempo di esecuzione (sec)"
        },
        {
            "SWITCH_TO_GROUP",
            "Passa a gruppo"
        },
        {
            "USE_ESTIMATE_QUESTION",
            "Utilizzare la stima?"
        },
        {
            "MAX_DEGREE_PARALLELISM",
            "Grado massimo di parallelismo"
        },
        {
            "MAX_NUM_SESSIONS",
            "Numero massimo di sessioni attive"
        },
        {
            "TIMEOUT",
            "Timeout coda di attivazione (sec)"
        },
        {
            "MAX_UNDO_SPACE",
            "Spazio massimo di undo (KB)"
        },
        {
            "SESSIONS_PER_USER",
            "Sessioni concorrenti (per utente)"
        },
        {
            "CPU_PER_STATEMENT",
            "CPU per istruzione (sec/100)"
        },
        {
            "SHARED_SERVER_MAX",
            "SGA privata (KB)"
        },
        {
            "MAX_IDLE_TIME",
            "Tempo massimo di inattività (sec)"
        },
        {
            "MAX_IDLE_BLOCKER_TIME",
            "Tempo massimo di inattività in caso di blocco di un'altra sessione (sec)"
        },
        {
            "SWITCH_BACK_AT_CALL_END",
            "Torna al termine della chiamata"
        },
        {
            "SWITCH_BACK_AT_CALL_END_QUESTION",
            "Tornare al termine della chiamata?"
        },
        {
            "AVAILABLE_GROUPS_SUBPLANS",
            "Gruppi/Piani secondari disponibili"
        },
        {
            "SELECTED_GROUPS_SUBPLANS",
            "Gruppi/Piani secondari selezionati"
        },
        {
            "SELECT_GROUPS_SUBPLANS_HDR",
            "Seleziona gruppi/piani secondari"
        },
        {
            "SELECT",
            "Seleziona"
        },
        {
            "MODIFY",
            "Modifica"
        },
        {
            "NAME_ERROR",
            "Specificare un nome del piano."
        },
        {
            "NAME_SPACE_ERROR",
            "Il nome del piano non può contenere spazi."
        },
        {
            "NAME_QUOTE_ERROR",
            "Il nome del piano non può contenere apici."
        },
        {
            "NAME_LEAD_NUMBER_ERROR",
            "Il nome del piano non può iniziare con un numero."
        },
        {
            "LEVEL_TOTAL_ERROR",
            "La colonna di livello totale non può essere superiore a 100."
        },
        {
            "NONZERO_LEVEL_ERROR",
            "Una colonna di livello con totale 0 non può offrire risorse a livelli superiori."
        },
        {
            "OTHER_GROUPS_ERROR",
            "Il piano deve includere il gruppo di consumer 'OTHER_GROUPS'."
        },
        {
            "DUP_NAME_ERROR",
            "Un piano con questo nome esiste già."
        },
        {
            "PLAN_DELETE_ERROR",
            "Impossibile eliminare un piano di proprietà di un altro piano."
        },
        {
            "PLAN_MODIFIED_MSG",
            "Modifica del piano risorse completata."
        },
        {
            "RSRC_PLAN_SELECT_GROUPS_TITLE",
            "Oracle Enterprise Manager - Piano risorse: selezione di gruppi/piani secondari"
        },
        {
            "RSRC_PLAN_GENERAL_TITLE",
            "Oracle Enterprise Manager - Piano risorse: generale"
        },
        {
            "RSRC_PLAN_GROUP_DIRECTIVES_TITLE",
            "Oracle Enterprise Manager - Piano risorse: direttive del gruppo"
        },
        {
            "RSRC_PLAN_ADVANCED_FEATURES_TITLE",
            "Oracle Enterprise Manager - Piano risorse: funzioni avanzate"
        },
        {
            "RSRC_PLAN_PARALLELISM_TITLE",
            "Oracle Enterprise Manager - Piano risorse: parallelismo"
        },
        {
            "RSRC_PLAN_SESSION_POOL_TITLE",
            "Oracle Enterprise Manager - Piano risorse: pool delle sessioni"
        },
        {
            "RSRC_PLAN_UNDO_POOL_TITLE",
            "Oracle Enterprise Manager - Piano risorse: pool di undo"
        },
        {
            "RSRC_PLAN_EXECUTION_TIME_TITLE",
            "Oracle Enterprise Manager - Piano risorse: tempo massimo di esecuzione"
        },
        {
            "RSRC_PLAN_GROUP_SWITCHING_TITLE",
            "Oracle Enterprise Manager - Piano risorse: passaggio al gruppo"
        },
        {
            "RSRC_PLAN_DETAILS_TITLE",
            "Oracle Enterprise Manager - Piano risorse: dettagli"
        },
        {
            "RSRC_PLAN_DATABASE_SERVICES_TITLE",
            "Oracle Enterprise Manager - Piano risorse: servizi del database"
        },
        {
            "RSRC_PLAN_VIEW_TITLE",
            "Oracle Enterprise Manager - Piano risorse: visualizzazione"
        },
        {
            "CPU_ALLOCATION_METHOD",
            "Metodo di allocazione CPU"
        },
        {
            "EMPHASIS",
            "Enfasi"
        },
        {
            "RATIO",
            "Rapporto"
        },
        {
            "PRIORITY",
            "Priorit\u00E0"
        },
        {
            "MAX_ACTIVE_SESSIONS",
            "Numero massimo di sessioni attive"
        },
        {
            "ACTIVATION_QUEUE",
            "Timeout coda di attivazione (sec)"
        },
        {
            "EXEC_TIME_IN_GROUP",
            "Tempo massimo di esecuzione nel gruppo (sec)"
        },
        {
            "EXEC_TIME_IN_CALL",
            "Tempo massimo di esecuzione nella chiamata (sec)"
        },
        {
            "KILL_SESSION",
            "Termina questa sessione"
        },
        {
            "CANCEL_SQL",
            "Annulla istruzione SQL"
        },
        {
            "ACTION_TO_TAKE",
            "Azione da effettuare"
        },
        {
            "SWITCH_TO_GROUP_FMT",
            "Passa a gruppo {0}"
        },
        {
            "USE_EST_TIME",
            "Utilizzare il tempo stimato?"
        },
        {
            "SWITCH_BACK_AFTER_CALL",
            "Tornare al gruppo originale dopo la chiamata?"
        },
        {
            "SWITCH_BACK_ERROR_MSG",
            "È necessario specificare un valore finito per Tempo massimo di esecuzione per tornare al gruppo originale dopo la chiamata."
        },
        {
            "ACTION_TO_TAKE_ERROR_MSG",
            "Se il valore per Tempo massimo di esecuzione non è illimitato, specificare un'azione da effettuare."
        },
        {
            "MAX_EXEC_TIME",
            "Tempo massimo di esecuzione (sec)"
        },
        {
            "MAX_EST_EXEC_TIME_TIP",
            "Specificare il tempo massimo previsto per l'esecuzione. Se il database valuta che l'istruzione SQL supererà il limite specificato, l'istruzione SQL non verrà eseguita e verrà restituito un errore."
        },
        {
            "MAX_EST_EXEC_TIME",
            "Tempo massimo di esecuzione previsto (sec)"
        },
        {
            "RSRC_PLAN_TYPE_INSTR",
            "Selezionare un tipo di piano per specificare quanta CPU viene assegnata a ogni gruppo di consumer o piano secondario."
        },
        {
            "RSRC_EXECUTION_TIME_INSTR",
            "Specificare il tempo massimo previsto per l'esecuzione. Se il database valuta che l'istruzione SQL supererà il limite specificato, l'istruzione SQL non verrà eseguita e verrà restituito un errore."
        },
        {
            "RSRC_GROUP_SWITCHING_10G_INSTR",
            "Specificare il tempo massimo durante il quale una sessione può essere eseguita in un gruppo di consumer prima che venga effettuata un'azione selezionata. Per selezionare l'azione da effettuare, è possibile scegliere di terminare la sessione o di annullare l'operazione SQL corrente oppure di passare a un altro gruppo di consumer. Se si sceglie di passare a un altro gruppo di consumer, specificare se tornare alla fine della chiamata utilizzando la casella di controllo 'Torna al gruppo originale dopo la chiamata'. Scegliere di tornare al gruppo originale dopo una chiamata è utile per le applicazioni a tre livelli in cui il server del livello intermedio sta utilizzando un pooling delle sessioni."
        },
        {
            "RSRC_GROUP_SWITCHING_INSTR",
            "Specificare il tempo massimo di esecuzione di una sessione prima che venga intrapresa un'azione."
        },
        {
            "RSRC_IDLE_TIME_INSTR",
            "Specificare il tempo massimo di inattività di una sessione nel gruppo di consumer."
        },
        {
            "RSRC_PARALLELISM_INSTR",
            "Specificare un limite per il livello di parallelismo di qualsiasi operazione eseguita da questo gruppo di consumer."
        },
        {
            "RSRC_SESSION_POOL_INSTR",
            "Specificare un limite per il numero massimo di sessioni attive contemporaneamente per un gruppo di consumer. Tutte le altre sessioni rimarranno in attesa in una coda di attivazione."
        },
        {
            "RSRC_UNDO_POOL_INSTR",
            "Specificare il numero massimo di undo che possono essere generati da un gruppo di consumer."
        },
        {
            "EXEC_TIME_IN_CALL_TIP",
            "Se si supera il valore di 'Tempo massimo di esecuzione nella chiamata', una sessione passerà di nuovo al gruppo di consumer in cui si trovava al momento del login."
        }
    
    };
}
