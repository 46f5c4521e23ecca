/*
 * Supplies Italian text for the net services administration pages, keyed like the French bundle,
 * as a static table that ListResourceBundle serves by key. The _it suffix lets
 * ResourceBundle.getBundle choose it for an Italian locale such as it_IT, and keys absent here
 * fall back to the parent bundle. Some values keep product terms as they stand, such as Listener,
 * Oracle home and Net Services Administration, yet the keys select them exactly as they select
 * translated text. Only the second element of each pair is meant to change between languages.
 */
package oracle.sysman.db.rsc.net;

import java.util.ListResourceBundle;

/**
 * This ListResourceBundle contains the Hashtable key/value pairs used 
 * as well as the translated Italian strings in the Net Services Administration
 * pages.
 */

public class NetMsg_it extends ListResourceBundle
{

    /**
     * Gives the base class the contents table, which ListResourceBundle loads into its lookup map
     * the first time a key is requested. Rows are inserted in array order, so a repeated key keeps
     * its last value. NO_CONFIG_LOC therefore returns "La posizione del file di configurazione non
     * può essere vuota." rather than the earlier text with {0}. CLEAR repeats with identical text,
     * so its repetition changes nothing. Any null key or value in the table makes that first load
     * throw a NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy, so all instances expose one table. Values
        // with numbered placeholders write an apostrophe as two quotes, for example dell''oggetto
        // in ERR_TARGET_DOES_NOT_EXIST, while values without placeholders use one, for example
        // l'applicazione in APPLY_ERROR; new entries follow that split. Placeholder numbers must
        // match the French entry for the same key: ACTION_RESULT_FAIL_MSG uses {0} for the action
        // and {1} for the extra detail in both. The key OUPUT is spelled as it stands here and
        // must be requested with that spelling.
        return contents;
    }
    // tag to use for the string labels
    static final Object[][] contents =
    {
        {"VALIDATION_ERROR", "Errore di convalida"},
        {"PLEASE_CORRECT_ERROR", "Esaminare e correggere i seguenti errori, quindi ripetere l'operazione:"},
        {"NO_OHOME", "La Oracle home \"{0}\" non esiste."},
        {"NO_CONFIG_LOC", "La posizione della configurazione di rete \"{0}\" specificata non esiste. Fornire una posizione esistente."},
        
        // page label
        {"ORACLE_HOME", "Oracle home"},
        {"CONFIG_LOC", "Posizione del file di configurazione"},
        {"NO_CONFIG_LOC", "La posizione del file di configurazione non può essere vuota."},
        {"CONFIG_LOC_DESC", "Specificare la posizione del file per la Oracle home. I file di configurazione di rete verranno memorizzati in questa posizione."},
        
        {"NET_SERVICE_ADMIN_HDR", "Net Services Administration"},
        {"NET_SERVICE_ADMIN_DESC", "La tabella sottostante contiene le posizioni dei file di configurazione utilizzate per l'amministrazione di rete, da utilizzare per accedere a funzioni quali l'aggiunta di un listener o di un nome di servizio di rete. Scegliere il file di configurazione, quindi selezionare la categoria da amministrare e fare clic su Vai."},
        {"LISTENER", "Listener"},
        {"LDAP", "Denominazione delle directory"},
        {"LOCAL_NAMING", "Denominazione locale"},
        {"PROFILE", "Profilo"},
        {"CONFIG_FILE_LOC", "Posizione file"},
        {"ACTIONS", "Azioni"},
        
        // table row and column header and buttons
        {"LOGIN", "Login"},
        {"CREATE", "Crea"},
        {"CREATE_LIKE", "Crea con copia"},
        {"ADD", "Aggiungi"},
        {"EDIT", "Modifica"},
        {"STOP", "Arresta"},
        {"START", "Avvia"},
        {"RESTART", "Riavvia"},
        {"GO", "Vai"},
        {"FINISH", "Fine"},
        {"SAVE_TO_REMOTE_HOST", "Salva le modifiche sull'host remoto"},
        {"SAVE_TO_FILE", "Salva risultato su file"},
        {"SAVE", "Salva"},        
        {"OK", "OK"},
        {"CANCEL", "Annulla"},
        {"APPLY", "Applica"},
        {"DELETE", "Elimina"},
        {"ADMINISTER", "Amministra"},
        {"NO", "No"},
        {"YES", "Sì"},
        {"REMOVE", "Rimuovi"},
        {"SEARCH", "Cerca"},    
        {"CLEAR", "Cancella"},
        {"CLEAR", "Cancella"},    
        
        {"CHANGE_CONFIG_LOCATION", "Cambia posizione"},
        {"CHANGE_CONFIG_LOC_TITLE", "Posizione file"},
        
        {"NAME_FIELD", "Nome"},
        {"PROTOCOL_FIELD", "Protocollo"},
        {"NAME_ALREADY_EXISTS", "Il nome \"{0}\" esiste già. Scegliere un altro nome."},
        {"NAME_INVALID_CHARS", "Il nome \"{0}\" contiene caratteri non validi. Scegliere un altro nome."},
        {"CONFIRMATION", "Conferma"},
        {"SURE_DELETE", "Si è certi di voler eliminare {0} {1}?"},
        {"APPLY_ERROR", "Errore durante l'applicazione delle modifiche"},
        {"CREATE_ERROR", "Errore di creazione"},
        {"SAVE_MSG", "Salva messaggio"},
        {"ADD_ANOTHER_ROW", "Aggiungi un'altra riga"},
        {"NET_LOGIN_TITLE", "Net Services Administration: login a host"},
        {"NET_LOGIN_DESC", "Specificare nome utente e password per eseguire il login al computer host."},
        {"NET_LOGIN_USERNAME", "Nome utente"},
        {"NO_NAME", "Questo campo non può essere vuoto."},
        {"NET_LOGIN_PSWD", "Password"},
        {"NO_NET_LOGIN_USERNAME", "Specificare il nome utente"},
        {"NO_NET_LOGIN_PSWD", "Specificare la password"},
        {"CANNOT_EXEC", "Impossibile eseguire \"{0}\". Causa: \"{1}\"."},
        {"DELETE_ERROR", "Errore di eliminazione"},        
        {"ERROR_TITLE", "Messaggio di errore"},
        {"INFO_TITLE", "Informazioni"},
        {"NO_ORACLE_HOME", "Oracle home \"{0}\" non esistente."}, 
        {"NO_TNS_ADMIN", "Posizione di configurazione \"{0}\" non esistente."}, 
        {"REMOTE_OP_ERROR", "Errore nell''operazione remota. Causa: \"{0}\"."},

        // page hint/tip/status msg
        {"ERR_TARGET_DOES_NOT_EXIST", "Errore durante la ricerca dell''oggetto {0} nel repository. L''oggetto non esiste oppure è possibile che non si disponga dell''accesso all''oggetto."},
        {"ERR_GET_DATA_FROM_REPOS", "Errore durante il recupero dei dati dal repository per l''oggetto {0}. Eccezione: {1}"},
        {"NOT_SUPP_CONFIG", "Impossibile amministrare {0} per la Oracle home {1} e la posizione di configurazione {2}. È possibile che i file di configurazione necessari non siano presenti."},
        {"NO_SEARCH_RES", "Nessun risultato della ricerca."},
        {"NO_SEARCH_CONDUCTED", "Nessuna ricerca effettuata"},
        {"NO_ITEMS_FOUND", "Nessun elemento trovato."},
        {"NO_OHS_FOUND", "Nessuna Oracle home trovata. Verificare che questo host contenga Oracle home."},
        {"NET_SESSION_TIMEOUT_TITLE", "Informazioni sulla sessione non disponibili"},
        {"NET_SESSION_TIMEOUT", "Enterprise Manager non è in grado di procedere. Molto probabilmente, la sessione del browser è scaduta oppure EM non è stato in grado di elaborare un segnalibro richiamato dall'utente.\n\nFare clic su OK per passare alla home page di EM."},
        {"SEARCH_CRITERIA", "Criteri di ricerca"},
    	{"SIMPLE_SEARCH", "Ricerca semplice"},
        {"ADVANCED_SEARCH", "Ricerca avanzata"},
        {"SEARCH_RESULTS", "Risultati"},
        // Tip shown in page if the selection has been changed and controls
        // below or the page need to be updated to reflect the user change
        {"CTRL_CHANGE_EVENT_HINT", "Fare clic su \"Vai\" per aggiornare i controlli sottostanti quando si cambia la selezione."},
    	
    	// table column
    	{"OID_USER", "DN utente"},
        {"RELATED_LINK", "Collegamenti correlati"},
    	    	    	
    	// Action result
    	{"ACTION_NAME",  "Azione"  },
    	{"OLD_STATUS",   "Stato precedente"},
    	{"OPERATION",   "Operazione"},
    	    	
    	{"VIEW_DETAILS_HDR",   "Dettagli azione"},
    	{"ACTION_UPDATE",   "{0} {1}. {2} {3}"},
    	{"SEE_DETAILS_MSG",   "Fare clic su \"{0}\" per i dettagli."},
    	{"ACTION_SUCC",   "completato"},
        {"ACTION_FAIL",   "non riuscito"},
        {"ACTION_ACTIVITY_HEADER",   "Informazioni sull'attività"},
        {"NO_RESULT_TO_SAVE", "Fare clic su Cerca per inserire i dati nella tabella dei risultati, quindi fare clic su {0}."},
    	   	
    	// action page
    	{"HOST_CONTEXT",   "Host"},    	    	   
    	{"ACTION_RESULT_TITLE",   "{0}: risultato"},
    	{"ACTION_RESULT_SUCC_MSG",   "{0} completato."},
    	{"ACTION_RESULT_FAIL_MSG",   "{0} non riuscito. {1}"},
    	
    	{"CANNOT_CANCEL_TIP", "Impossibile annullare questa operazione. Continuerà anche se si chiude la finestra del browser."},
    	
    	{"PROCESSING_HDR", "Elaborazione: {0}"},
    	{"MAY_TAKE_SOME_TIME", "Questa operazione potrebbe richiedere del tempo."},
    	{"PROGRESSING_MSG", "{0} in corso."},
    	{"LOG_OUTPUT_HDR", "Log"},
    
    	{"LAST_UNKNOWN_LABEL", "Collegamento correlato"},
    	{"LSNRORA_NOT_FOUND", "File listener.ora in \"{0}\" per il listener \"{1}\" non trovato"},
    	
        // summary table holder
    	{"ENV_VAR_LIST", "Questa tabella mostra la lista delle variabili di ambiente."},		
    	{"OTHER_SERVICES_LIST", "Questa tabella mostra la lista degli altri servizi."},
    	{"SERVICED_DATABASES_LIST", "Questa tabella mostra la lista dei database serviti."},
    	{"ORACLE_HOME_LIST", "Questa tabella mostra la lista delle Oracle home."},
    	{"NET_SERVICES_LIST", "Questa tabella mostra la lista dei servizi di rete."},
    	{"SERVICES_LIST", "Questa tabella mostra la lista dei servizi."},
    	{"CONNECT_DATAS_LIST", "Questa tabella mostra la lista dei dati di connessione."},
        {"ALERTS_LIST", "Questa tabella mostra la lista di alert."},
    	{"RELATED_ALERTS_LIST", "Questa tabella mostra la lista di alert correlati."},
    	
    	// action page caption
    	{"OUPUT", "Output dell'ultima azione eseguita."},
    	
    	// property sheet area
    	{"NO_DIRECTORY", "La directory \"{0}\" è inesistente."},
    	{"NO_CHANGE_MADE", "Non è stata apportata alcuna modifica al foglio delle proprietà corrente."},
    	// sub-edit
    	{"SUB_EDIT_TIP", "Le modifiche apportate in questa sede diventeranno effettive solo dopo aver fatto clic su \"{0}\" nella pagina \"{1}\"."},
    	{"ADDRESS", "Un indirizzo"},
    	{"SUB_EDIT_CHANGED", "{0} è stato modificato."},
    	{"SUB_EDIT_ADDED", "{0} è stato aggiunto."},
    	{"INVALID_INPUT_SPECIAL_CHARS_FOUND","Non sono consentiti i caratteri speciali '#','@', '(',')','+' o '='."},
    	{"SUB_EDIT_INFORMATION", "{0} Questa modifica diventerà effettiva solo dopo aver fatto clic su \"{1}\" in questa pagina."},
    };
}
