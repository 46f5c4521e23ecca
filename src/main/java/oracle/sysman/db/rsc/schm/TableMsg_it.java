/*
 * Supplies the Italian texts for a table editor's screens: headers, labels, tips, constraint
 * descriptions and validation errors, each found by a fixed string key. Under the standard
 * ResourceBundle naming rule, the "_it" suffix makes ResourceBundle.getBundle pick this class for
 * an Italian locale when asked for base name oracle.sysman.db.rsc.schm.TableMsg. A key missing
 * here is then looked up in the parent bundle, and a MissingResourceException follows only if no
 * bundle in the chain has it. ListResourceBundle reads the key/value table through getContents and
 * answers getString or getObject calls from it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Messages for tables.
 */
public class TableMsg_it extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this on the first lookup and copies every pair into its own map, so
     * the array is read once per bundle instance rather than on each getString call. A null key or
     * null value in any row makes that load throw NullPointerException. If a key appeared twice,
     * the later row would replace the earlier one in the map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element pair {key, text}, grouped by screen area as the inline comments
     * show; keys must match those the screens request, while only the texts are translated.
     * Strings joined with + are compile-time constants and become one string, so COL_INSERT_ERR's
     * "colon" + "na" reads "colonna". Texts holding {0} and {1} are java.text.MessageFormat
     * patterns for the caller to fill: formatting EDIT_HEADER with "SCOTT" and "EMP" yields
     * "Modifica tabella: SCOTT.EMP". MessageFormat treats a single quote as the start of a quoted
     * section, so any apostrophe added to one of these placeholder texts would have to be doubled.
     */
    static final Object[][] contents = {
	{"CREATE_HEADER", "Crea tabella"},
	{"EDIT_HEADER", "Modifica tabella: {0}.{1}"},
	{"VIEW_HEADER", "Visualizza tabella: {0}.{1}"},
	{"VIEW_PARTITION_HEADER", "Visualizza tabella (partizioni): {0}.{1}"},
	{"VIEW_TITLE", "Oracle Enterprise Manager - Visualizza tabella"},
	{"GENERAL_TITLE", "Oracle Enterprise Manager - Generale tabella"},

	{"INSERT_COLUMN", "Inserisci colonna:"},

	{"STANDARD_DT", "Tipo di dati standard"},
	{"ABSTRACT_DT", "Tipo di dati astratto"},
	{"CONSTRAINTS", "Vincoli"},
	{"SCALE", "Scala"},
	{"NOT_NULL", "Non NULL"},
	{"ADD_ROWS", "Aggiungi 5 colonne di tabella"},
	{"COLUMNS", "Specifica di colonna"},
	{"XML_TYPE", "Tipo XML"},
	{"COLUMNS_HEADER", "Colonne"},
	{"DEFAULT_VALUE", "Valore predefinito"},

	// organization (creation)
	{"TBL_ORG", "Crea tabella: organizzazione tabella"},
	{"ORG", "Organizzazione"},

	{"STNDRD_HEAP", "Standard, organizzata a heap"},
	{"STNDRD_TMP", "Standard, temporanea"},
	{"STNDRD_TMP_SESS", "Standard, temporanea, sessione"},
	{"STNDRD_TMP_TRANS", "Standard, temporanea, transazione"},
	{"IOT", "IOT"},
	{"IOT_FULL", "Tabella organizzata a indice"},
	{"CLUSTERED", "In cluster"},
	{"DEFINE_AS_CLUSTER", "Definisci la tabella come parte di un cluster"},

	{"ABSTRACT_TYPE", "Inserisci colonna di tipo di dati astratto"},
	{"DEFINE_USING", "Definisci uso"},

	{"SQL_INFO",
		"Immettere un'istruzione SQL Select di seguito. I risultati di questa " +
		"query verranno utilizzati per inserire i dati in questa tabella."},
	{"OBJ_TYPE_HINT", "Schema.ObjectType"},
	{"SQL_DEF_TIP", "esempio: Select * from scott.emp"},
	{"SET_DEFAULT_LOB_ATTRS", "Impostare gli attributi LOB predefiniti"},
	{"INSERT_NEWCOLUMN_MESSAGE", "La nuova colonna verrà inserita prima della colonna selezionata."},
	{"SIZE","Dimensione"},
	{"SELECT_COLUMN", "Selezionare una colonna"},
	{"TBL_ORG_TIP", "Se si seleziona un'organizzazione tabella diversa da quella " +
		"standard, verrà creata una nuova pagina delle proprietà con le opzioni appropriate."},
	{"TBL_ORG_TIP1", "La specifica dell'organizzazione tabella indica a Oracle come " +
		"memorizzare questa tabella nella memoria. Il primo passo nella creazione di una " +
		"tabella è definire l'organizzazione da utilizzare."},
	{"STNDRD_OPT", "Standard, organizzata a heap"},
	{"IOT_OPT", "Tabella organizzata a indice (IOT)"},
	{"TEMP_OPT", "Temporanea"},
	{"TEMPORARY", "Dati temporanei"},
	{"CLUSTERED_OPT", "In cluster: crea una tabella con colonne in cluster."},
	{"EXTERNAL_OPT", "Esterna: crea una tabella per visualizzare i dati da un file."},
	{"ABSTRACT_SEARCH_INFO", "Per trovare un tipo di dati astratto, immettere il nome di " +
	        "uno schema o un tipo di dati nei campi di testo, quindi fare clic sul pulsante " +
	        "\"Cerca\"."},
	{"ABSTRACT_NO_DATATYPES", "Nessun tipo di dati trovato."},
	{"RESULTS", "Risultati"},
	{"NOT_NULL_DESC", "Non NULL"},
	{"ADD_ABSTRACT_DATATYPE","Aggiungi tipo di dati astratto"},
	{"SEARCH_TEXT_ABSTRACT_DT","Per trovare un tipo di dati astratto, immettere il nome di uno schema o un tipo di dati nei campi di testo, quindi fare clic sul pulsante \"Cerca\"."},
	{"DATATYPE","Tipo dati"},
	{"ATTRS_DEFAULT_PAGE_HEADER","Attributi avanzati per la colonna {0}: {1}"},
	{"LOB_STORAGE","Memorizzazione LOB"},
	{"ADVANCED_ATTRIBUTES","Attributi avanzati"},
	{"NO_DEF_LOB_ATTR","Il tipo non è LOB"},
	{"NESTED_TABLE_NAME_REQUIRED", "È necessario specificare il nome di una tabella nidificata"},
	{"SIZE_SEMANTICS", "Semantica della dimensione"},
	{"PRIMARY_KEY_COL", "Colonna chiave primaria"},
	{"PRIMARY_KEY_INFO", "Indica una colonna di chiave primaria"},
	{"UNIQUE_KEY_INFO", "Indica una colonna chiave univoca"},
	{"NOT_NULL_CON", "Vincolo NOT NULL"},
	{"CONSTRAINT_NAME", "Nome vincolo"},
	{"INDEX_EXISTS_ON_THIS_SPATIAL_COLUMN", 
	"Questa colonna contiene uno o più indici spaziali, pertanto tutti gli attributi sono di sola lettura."},
	{"GEODETIC_SPATIAL_COLUMN_DIMS_NONEDITABLE", 
	"Questa colonna spaziale si basa su un sistema di coordinate geodetiche, pertanto i limiti per le prime due dimensioni non sono modificabili."},
	{"SRID_PAGE_HEADER", "Cerca ID riferimento spaziale"},
	{"SRID_IN_PROGRESS", "Caricamento ID riferimento spaziale..."},

	// tabs in table property sheet - constraints
	{"CONSTRAINTS_TITLE", "Oracle Enterprise Manager - Vincoli di tabella"},
	{"NO_CONSTRAINTS", "Nessun vincolo definito."},

	// add constraint page
	{"ADD_CONSTRAINT_TITLE", "Aggiungi vincolo {0}"},
	{"EDIT_CONSTRAINT_TITLE", "Modifica vincolo {0}"},
	{"PRIMARY_DESC", "Ciascuna tabella del database può contenere solo un vincolo " +
		"PRIMARY KEY. Il vincolo può essere formato da una o più colonne. Le colonne " +
		"chiave primaria costituiscono un identificativo univoco per ciascuna riga della " +
		"tabella. Le colonne chiave primaria non consentono valori nulli e la combinazione " +
		"dei valori delle colonne chiave primaria deve essere univoca."},
	{"UNIQUE_DESC", "Un vincolo UNIQUE KEY può essere formato al massimo da 32 colonne. " +
		"Le colonne chiave univoca costituiscono un identificativo univoco per ciascuna " +
		"riga della tabella."},
	{"FOREIGN_DESC", "Tabelle differenti di un database possono essere correlate da " +
		"colonne in comune. I vincoli FOREIGN KEY vengono utilizzati per conservare le " +
		"relazioni tra queste colonne. Per ciascuna riga di una tabella, i valori " +
		"contenuti nelle colonne chiave esterna corrispondono ai valori presenti nelle " +
		"colonne chiave primaria o univoca a cui viene fatto riferimento."},
	{"CHECK_DESC", "Un vincolo CHECK su una o più colonne richiede che una condizione " +
		"specificata sia vera (True) o sconosciuta per ogni riga della tabella. Se il " +
		"risultato di un'istruzione DML è la condizione del vincolo CHECK che restituisce " +
		"il valore False, l'istruzione viene sottoposta a rollback."},
	{"CHECK_CONDITION", "Condizione Check"},
	{"DEFERRABLE_CONST", "Differibile: nelle transazioni successive consente di " +
		"differire il controllo dei vincoli fino alla fine della transazione."},
	{"INIT_DEFERRED_CONST", "Inizialmente differito: imposta il funzionamento differito " +
		"predefinito per controllare i vincoli alla fine di una transazione."},
	{"VALIDATE_CONST", "Convalida: consente di verificare che tutti i dati esistenti " +
		"soddisfino i criteri del vincolo."},
	{"RELY_CONST", "Non applicare il vincolo (RELY): il vincolo non viene utilizzato per " +
		"applicare l'integrità dei dati. Viene utilizzato per esprimere la relazione " +
		"tra tabelle e viste."},
	{"TABLE_COLUMNS", "Colonne tabella"},
	{"REF_TABLE_COLUMNS", "Colonne di tabella di riferimento"},
	{"REF_TABLE", "Tabella di riferimento"},
    {"REF_TABLE_TIP", "SchemaName.TableName"},
	{"DEFERRABLE", "Differibile"},
	{"INITIALLY_DEFERRED", "Inizialmente differito"},
	{"VALIDATE", "Convalida"},
	{"CONSTRAINT_TYPE", "Tipo di vincolo"},
	{"AVAILABLE_COLS", "Colonne disponibili"},
	{"SELECTED_COLS", "Colonne selezionate"},
	{"REFERENCED_SCHEMA", "Schema di riferimento"},
	{"CASCADE_ON_DELETE", "Sovrapponi eliminazione"},
	{"SELECT_CONSTRAINT", "Seleziona un vincolo."},

	// tabs in table property sheet - cluster cols
	{"CLUSTER_COLUMNS_TITLE", "Oracle Enterprise Manager - Colonne di clusterizzazione"},

	// tabs in table property sheet - mem
	{"STORAGE_TITLE", "Oracle Enterprise Manager - Memorizzazione tabella"},
	{"DEFAULT_LOB_HINT",
		"Queste proprietà verranno utilizzate come predefinite per " +
		"tutte le memorizzazioni LOB."},

	// tabs in table property sheet - options
	{"OPTIONS_TITLE", "Oracle Enterprise Manager - Opzioni tabella"},
	{"PARALLEL_OPTION", "Parallelo: utilizza più thread durante la creazione di " +
		"questo oggetto o durante l'esecuzione dell'istruzione DML su questo oggetto."},
	{"PARALLEL_DEGREE", "Grado parallelo"},
	{"LOGGING_OPTION", "Log "},
	{"CACHE_OPTION", "Cache: dispone i dati ad accesso più frequente nella parte " +
		"superiore della buffer cache."},
	{"MONITOR_OPTION", "Controllo: raccoglie le statistiche di modifica su una tabella."},
	{"MONITORING", "Controllo"},
	{"CACHE_ENABLED", "I dati ad accesso più frequente verranno disposti nella parte " +
		"superiore della buffer cache."},
	{"CACHE_DISABLED", "I dati non verranno posizionati in alcun modo particolare " +
		"nella buffer cache."},
	{"ROW_MOVEMENT", "Abilita spostamento righe"},

	// tabs in table property sheet - partitions
	{"PARTITIONS_TITLE", "Oracle Enterprise Manager - Partizioni tabella"},

	{"NOT_SPECIFIED", "<Nessuno>"},

	// tabs in table property sheet - IOT properties
	{"IOT_TITLE", "Oracle Enterprise Manager - Proprietà IOT tabella"},
	{"SESSION", "Specifico della sessione"},
	{"TRANSACTION", "Specifico della transazione"},
	{"IOT_STORAGE", "Memoria overflow"},
	{"IOT_REQUIRES_PK_CREATE", "Le tabelle organizzate a indice richiedono un vincolo " +
		"di chiave primaria. Andare alla scheda Vincoli e creare un vincolo di chiave " +
		"primaria per questa tabella."},
	{"IOT_REQUIRES_PK_EDIT", "Le tabelle organizzate a indice richiedono un vincolo di " +
		"chiave primaria. Impossibile eliminare il vincolo di chiave primaria."},

	// error messages
	{"NAME_ERR", "Specificare un nome di tabella."},
	{"DEF_SQL_ERR", "È necessario specificare un'istruzione SQL."},
	{"COLUMN_ERR", "Una tabella deve contenere almeno una colonna."},
	{"COLUMN_SIZE_ERR", "Per la colonna di tabella {0} denominata {1} è necessario " +
		"specificare una dimensione."},
	{"COLUMN_NESTED_ERR", "La colonna di tabella {0} denominata {1} deve avere un " +
		"nome di tabella nidificato. Selezionare la colonna, quindi fare clic sul " +
		"pulsante \"Attributi avanzati\" per specificare un nome di tabella nidificato."},
	{"XML_TYPE_ATTRIB_ERR", "Specificare gli attributi avanzati per la colonna {0}, " +
		"denominata {1}"},
	{"COL_INSERT_ERR", "Non è possibile inserire una nuova colonna prima di una colon" +
        "na esistente."},
	{"COL_DROP_ERR", "Non è consentito eliminare una colonna esistente."},
    {"INFORMATION_MESSAGE","Informazioni"},
	{"CANT_INSERT_BEFORE_ORIGINAL_ROW","Non è possibile inserire una nuova colonna di tabella prima di una colonna di tabella esistente. Selezionare una nuova colonna di tabella, quindi fare clic sul pulsante Inserisci."},
	{"NESTED_TABLE_NAME_MUST_BE_SPECIFY", "Le colonne Tipo di tabella richiedono l'immissione del nome di una tabella nidificata. A tale scopo, selezionare la colonna nella tabella delle colonne e quindi fare clic sul pulsante \"Attributi avanzati\". "},
	{"CON_INIT_ATTR_ERR", "Non è possibile differire inizialmente un vincolo non differibile."},
	{"CON_RELY_ATTR_ERR", "Non è possibile applicare un vincolo non abilitato."},
	{"CON_CHECK_ERR", "Specificare la condizione Check."},
	{"CON_COL_ERR", "Un vincolo deve includere almeno una colonna di tabella."},
	{"CON_REF_SCHM_ERR", "Specificare un nome di schema di riferimento."},
	{"CON_REF_TBL_ERR", "Specificare un nome di tabella di riferimento."},
	{"CON_REF_COL_ERR", "Un vincolo FOREIGN KEY deve includere almeno una " +
		"colonna di tabella di riferimento."},
	{"CON_COL_CNT_ERR", "Il numero di colonne di tabella di riferimento deve " +
		"essere uguale al numero di colonne di tabella."},
    {"CON_INSERT_ERR","Impossibile inserire un nuovo vincolo prima di un vincolo esistente."},
    {"NO_ABSTRACT_TYPE_ERROR","Per creare una colonna di tipo di dati astratto, è necessario selezionare un tipo di dati. Per trovare un tipo di dati astratto, immettere il nome di uno schema o un tipo di dati e quindi fare clic sul pulsante \"Cerca\"."},
    {"DROP_OPTION","Elimina la definizione di tabella, tutti i relativi dati e gli oggetti dipendenti (DROP)"},
    {"DROP_OPTION_TIP","Gli indici e i trigger dipendenti vengono eliminati. Tutte le viste, le program unit PL/SQL e i sinonimi associati diventano non validi."},
    {"DROP_OPTION_CASCADE","Elimina tutti i vincoli di integrità referenziale (CASCADE CONTRAINTS)"},
    {"DELETE_OPTION","Elimina solo i dati (DELETE)"},
    {"TRUNCATE_OPTION","Elimina solo i dati senza supporto rollback (TRUNCATE)"},
    {"TRUNCATE_OPTION_TIP","Opzione più efficiente, ma non è possibile eseguire il rollback dei dati successivamente."}
    };

}
