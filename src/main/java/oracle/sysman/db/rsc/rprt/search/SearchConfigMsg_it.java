/*
 * Supplies Italian display text for the same database configuration search pages, as a
 * ListResourceBundle whose only data is the contents table. ResourceBundle.getBundle loads it when
 * the base name oracle.sysman.db.rsc.rprt.search.SearchConfigMsg is requested for an Italian
 * locale. It reads the rows through getContents on first use and answers later lookups from its
 * own map. For example, getString("ANY") returns "qualsiasi". A key missing here goes to the
 * parent bundle, if one was loaded, or raises MissingResourceException.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * The name suffix _it binds this class to Italian locales such as it or it_IT. It must stay public
 * and keep the implicit no-argument constructor, because getBundle creates it by reflection. Page
 * code asks for text only by key, so each key here has to match the string its callers pass
 * exactly, including case.
 */
public class SearchConfigMsg_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to get its key and value rows. Each row is a two-element array
     * with a String key first and a non-null value second. Every value in this table is a String
     * literal, so getString can return any entry without a ClassCastException.
     */
    public Object[][] getContents()
    {
        // Hands back the field's own array rather than a copy, so the lookup the bundle builds
        // matches the rows in contents at the time it first loads them.
        return(contents);
    }
    public final Object[][] contents = {    
        {"TITLE_SEARCH_DATABASE_CONFIG_DATA", "Ricerca dei dati di configurazione del database"},
        {"LINK_INIT_PARAMS", "Impostazioni dei parametri di inizializzazione"},
        {"LINK_INIT_PARAMS_DELTA", "Modifiche alle impostazioni dei parametri di inizializzazione"},
        {"LINK_TABLESPACES", "Tablespace"},
        {"LINK_DATAFILES", "File di dati"},
        {"LINK_RULES", "Suggerimento di configurazione"},
        {"FEATURE_USAGE", "Utilizzo delle funzioni del database"},
        {"SEARCH_CONFIGURATIONS_BREADCRUMB", "Configurazioni di ricerca"},
        {"INIT_PARAMS_BREADCRUMB", "Ricerca delle impostazioni dei parametri di inizializzazione"},
        {"INIT_PARAMS_DELTA_BREADCRUMB", "Ricerca delle modifiche alle impostazioni dei parametri di inizializzazione"},
        {"TBSP_BREADCRUMB", "Ricerca delle configurazioni delle tablespace"},
        {"DATAFILE_BREADCRUMB", "Ricerca delle configurazioni dei file di dati"},
        {"RULES_BREADCRUMB", "Ricerca del suggerimento di configurazione"},
        {"INIT_PARAMS_TITLE", "Oracle Enterprise Manager - Ricerca delle impostazioni dei parametri di inizializzazione"},
        {"INIT_PARAMS_DELTA_TITLE", "Oracle Enterprise Manager - Ricerca delle modifiche alle impostazioni dei parametri di inizializzazione"},
        {"TBSP_TITLE", "Oracle Enterprise Manager - Ricerca delle configurazioni delle tablespace"},
        {"DATAFILE_TITLE", "Oracle Enterprise Manager - Ricerca delle configurazioni dei file di dati"},
        {"RULES_TITLE", "Oracle Enterprise Manager - Ricerca del suggerimento di configurazione"},
        {"INIT_PARAMS_HEADER", "Ricerca delle impostazioni dei parametri di inizializzazione"},
        {"INIT_PARAMS_DELTA_HEADER", "Ricerca delle modifiche alle impostazioni dei parametri di inizializzazione"},
        {"TBSP_HEADER", "Ricerca delle configurazioni delle tablespace"},
        {"DATAFILE_HEADER", "Ricerca delle configurazioni dei file di dati"},
        {"RULES_HEADER", "Ricerca del suggerimento di configurazione"},
        {"SEARCH_CRITERIA_TEXT", "Criteri di ricerca"},
        {"SEARCH_RESULTS_TEXT", "Risultati della ricerca"},
        {"PARAMETER_NAME", "Nome parametro"},
        {"LAST_COLLECTED_VALUE", "Ultimo valore raccolto"},
        {"DATABASE_NAME", "Nome database"},
        {"HOST_NAME", "Nome host"},
        {"UPDATE_TIME_PERIOD", "Aggiorna periodo di tempo"},
        {"TABLESPACE_NAME", "Nome tablespace"},
        {"STATUS", "Stato"},
        {"EXTENT_MANAGEMENT", "Gestione degli extent"},
        {"USED_SPACE_PCT", "Spazio utilizzato (%)"},
        {"DATAFILE_NAME", "Nome file (percorso completo)"},
        {"RULES_NAME", "Nome regola"},
        {"SEARCH_BUTTON_TEXT", "Cerca"},
        {"CLEAR_BUTTON_TEXT", "Cancella"},
        {"SEARCH_USING_SQL_BUTTON_TEXT", "Ricerca utilizzando SQL"},
        {"SAVE_TO_FILE_BUTTON_TEXT", "Salva nel file"},
        {"REFRESH_BUTTON_TEXT", "Aggiorna"},
        {"ANY", "qualsiasi"},
        {"CONTAINS", "contiene"},
        {"MATCHES","corrisponde esattamente a"},
        {"NOT_CONTAIN","non contiene"},
        {"NOT_MATCH", "non corrisponde a"},
        {"LESS_THAN","minore di"},
        {"LESS_THAN_EQUAL_TO","minore o uguale a"},
        {"GREATER_THAN","maggiore di"},
        {"GREATER_THAN_EQUAL_TO","maggiore o uguale a"},
        {"STARTS_WITH","inizia con"},
        {"NOT_START_WITH","non inizia con"},
        {"TBSP_ONLINE", "ONLINE"},
        {"TBSP_OFFLINE", "OFFLINE"},
        {"TBSP_READ_ONLY", "READ ONLY"},
        {"TBSP_LOCAL", "LOCAL"},
        {"TBSP_DICTIONARY", "DICTIONARY"},
        {"DF_ONLINE", "ONLINE"},
        {"DF_OFFLINE", "OFFLINE"},
        {"DF_SYSTEM", "SYSTEM"},
        {"DF_RECOVER", "RECOVER"},
        {"DF_SYSOFF", "SYSOFF"},
	{"LAST_COLLECTED_AT", "Ultima raccolta"},
	{"OLD_VALUE_COLUMN_NAME", "Vecchio valore"},
	{"LAST_UPDATED_AT", "Ultimo aggiornamento"},
	{"TBSP_TYPE", "Tipo"},
	{"TBSP_ALLOCATION", "Allocazione"},
	{"TBSP_ENABLE_LOGGING", "Abilita log"},
	{"TBSP_SIZE_M", "Dimensione (MB)"},
	{"TBSP_INIT_EXT_K", "Extent iniziale (KB)"},
 	{"TBSP_INC_PCT", "Aumento (%)"},
 	{"TBSP_MAX_EXT", "Numero massimo di extent"},
 	{"TBSP_COLUMN", "Tablespace"},
 	{"AUTOEXTENSIBLE", "Estensione automatica"},
 	{"INCREMENT", "Incremento"},
 	{"MAX_SIZE_M", "Dimensione massima (MB)"},

	{"INIT_PARAMS_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di porre domande specifiche sulle impostazioni dei parametri di inizializzazione in tutti i database Oracle installati e controllati da Oracle Enterprise Manager. Ad esempio, \u00e8 possibile cercare 'tutti i parametri di inizializzazione non documentati' specificando che il nome del parametro inizia con '_'."},
	{"INIT_PARAMS_DELTA_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di porre domande specifiche sulle modifiche alle impostazioni dei parametri di inizializzazione, nell'arco di un intervallo di tempo specificato, in tutti i database Oracle installati e controllati da Oracle Enterprise Manager."},
	{"TBSP_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di porre domande specifiche sulla configurazione delle tablespace in tutti i database Oracle installati e controllati da Oracle Enterprise Manager. Ad esempio, \u00e8 possibile cercare 'tutte le tablespace attualmente OFFLINE', 'tutte le tablespace gestite localmente' o 'tutte le tablespace il cui spazio utilizzato \u00e8 superiore all'80%'."},
	{"DATAFILE_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di porre domande specifiche sulla configurazione dei file di dati in tutti i database Oracle installati e controllati da Oracle Enterprise Manager. Ad esempio, \u00e8 possibile cercare 'tutti i file di dati il cui stato \u00e8 RECOVER' o 'tutti i file di dati il cui spazio utilizzato \u00e8 superiore all'80%'."},
	{"RULES_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di cercare tutte le impostazioni di configurazione consigliate non utilizzate in tutti i database Oracle installati e controllati da Oracle Enterprise Manager. Ad esempio, \u00e8 possibile cercare 'tutti i database che non hanno sufficienti control file'."},
        {"INTERNAL_ERROR", "Errore interno"},
        {"INVALID_REP", "Connessione al repository non valida."},
        {"INVALID_QUY", "Query non valida."},
        {"INVALID_OBJ", "Oggetto di ricerca o generatore di query non valido."},
        {"SEARCH_ERROR_SQL", "Errore di ricerca: eccezione SQL"},
	{"SEARCH_STATUS", "Stato della ricerca"},
        {"NO_SEARCH_RESULTS_INFO", "Nessun risultato della ricerca trovato corrispondente ai criteri specificati."},
        {"SAVE_TO_FILE_ERR", "Errore di salvataggio nel file." },
  	{"HSW_CONFIG_PAGE_HDR", "Hardware e software" },
	{"JOBS_HDR", "Job" },
	{"REFRESHED_AT", "Ultimo aggiornamento alle " },
	{"NO_RESULTS_TO_SAVE", "Nessun risultato da salvare"},
	{"NO_RESULTS_TO_SAVE_MSG", "Fare clic su Cerca per inserire i dati nella tabella dei risultati, quindi fare clic su Salva nel file."},
	{"CRITICAL", "Critico/i"},
	{"WARNING", "Avvertenza"},
	{"INFORMATION", "Informazioni"},
	{"IS_DEFAULT", "Predefinito"},
	{"RULE_LEVEL", "Livello"},
	{"RULE_NAME", "Nome"},
	{"RULE_VALUE", "Valore"},
	{"RULE_MESSAGE", "Messaggio"},
	{"PAGE_REFRESHED", "Pagina aggiornata"},
	{"NO_RESULT_FOUND", "Nessun risultato trovato"},
	{"ADVICE_NAME", "Nome suggerimento"},
	{"ADVICE_LEVEL", "Livello suggerimento"},
	{"ADVICE_VALUE", "Valore suggerimento"},
	{"TARGET_TYPE", "Tipo di oggetto"},
	{"NEW_VALUE", "Nuovo valore"},
	{"SIZE_MB", "Dimensione (MB)"},
	{"INITIAL_EXTENT", "Extent iniziale (KB)"},
	{"MAXIMUM_EXTENTS", "Maximum Extents"},
	{"MAXIMUM_SIZE", "Dimensione massima (MB)"},
	{"INCREMENT_BLOCKS", "Incremento (blocchi)"},
	{"LAST_UPDATED", "Ultimo aggiornamento"},
	{"PCT_INCREASE", "PCT Increase"},
	{"TIME_DETECTED", "Ora rilevata"}

	};

}
