/*
 * Supplies Italian display text for the initialization-parameter screens as a
 * java.util.ListResourceBundle that ResourceBundle.getBundle selects for an Italian locale under
 * the InitParametersMsg base name. It uses the same keys, in the same order, as
 * InitParametersMsg_fr, so a caller's key resolves to this language's text once the locale is
 * Italian. ListResourceBundle pulls the pairs through getContents on first lookup and serves later
 * lookups from its cached map. Keys missing here fall through to the parent bundle, and
 * MissingResourceException comes only when no bundle in the chain has the key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Resolved by name: the _it suffix matches the Italian language code, so Locale.ITALIAN lands here
 * directly. Locale.ITALY (it_IT) also arrives here after getBundle finds no class ending in
 * _it_IT. Reflective creation by getBundle relies on the implicit public no-argument constructor.
 */
public class InitParametersMsg_it extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the raw table, which it loads once into a map when the first key is
     * requested. Later rows win over earlier ones with the same key, and a null key or value stops
     * the load with NullPointerException.
     */
    public Object[][] getContents()
    {
        // The static array itself is returned, not a copy, so a change to a returned row would
        // reach every lookup made after the next load.
        return contents;
    }

    /**
     * Rows are {String key, Italian value} pairs, and a key that is not a String fails the cast
     * made while the table loads. INIT_HISTORY_TITLE is a MessageFormat pattern whose {0} takes
     * the parameter name. Formatting it with "processes" gives "Cronologia dei parametri di
     * inizializzazione: processes". Because this Italian text holds no apostrophe, no quote
     * escaping is needed in that pattern. ISREADONLYMSG, IDENTICALMSG and RESETSUCMSG keep their
     * leading space in the returned string. The text for HELP is a single question mark.
     */
    static final Object[][] contents =
    {
        /* General strings like Name, Value for table headers etc*/
        { "NAME", "Nome" },
        { "VALUE", "Valore" },
        { "TYPE", "Tipo" },
        { "COMMENTS", "Commenti" },
        { "DEFAULT", "Modificato" },
        { "DYNAMIC", "Dinamico" },
        { "CATEGORY", "Categoria" },
        { "INSTANCE", "Istanza" },
        { "CONSTRAINT","Vincolo" },
        { "BASIC", "Di base" },
        { "HELP", "?"  },
        { "SHOWSQL", "Mostra SQL" },
        { "REVERT", "Ripristina" },
        { "APPLY", "Applica" },
        { "GO", "Vai" },
        { "CANCEL", "Annulla" },
        { "OK", "OK" },
        { "TRYAGAIN", "Riprova" },
        { "SHOWNAVIGATION","Mostra navigazione"},
        { "SHOWALL", "Mostra tutti" },
        { "ADD", "Aggiungi"},
        { "RESET", "Reimposta"},
        { "GENINITORA", "Genera init.ora"},
        { "YES", "Sì"},
        { "NO", "No" },
        { "ALL", "Tutto" },
        { "SAVE_TO_FILE", "Salva nel file" },

        // "Running" mode strings
        {"RUNNING", "Corrente" },
        {"RUNNINGDESC", "I valori dei parametri elencati sono attualmente utilizzati dall'istanza o dalle istanze in esecuzione."},

        // "Configured" mode strings
        {"CONFIGURED", "SPFile"},
        {"CONFIGUREDDESC", "I valori dei parametri elencati appartengono a SPFILE"},

        //common jsp strings
        {"INITPARAMETERSTITLE", "Parametri di inizializzazione" },
        {"CONFIRMATIONTITLE", "Conferma"},
        {"RELATEDLINKSTITLE", "Collegamenti correlati"},
        {"GENERATEDINITORA", "init.ora generato"},
        {"INITPARAMCHGHISLINK", "Cerca le modifiche in tutte le istanze"},
        {"INITPARAMHISLINK", "Cerca i valori più recenti in tutte le istanze"},

        // layout strings
        {"SEARCHLABEL", "Filtro"},
        {"SEARCHDESC", "Filtro su un nome o un nome parziale"},

        //common strings
        {"UNSPECIFIED","Non specificato"},
        {"SQLERROR", "Errore SQL"},
        {"SQLERRORMSG",  "Correggere i seguenti errori:"},
        {"WARNING", "Avvertenza"},
        {"RESTARTDBMSG", "Modifiche completate. Tuttavia, è necessario riavviare il database per richiamare i parametri statici. Riavviare il database ora?" },
        {"UPDATE", "Messaggio di aggiornamento" },
        {"CHANGEMADEMSG", "Applicazione delle modifiche completata. Potrebbero passare alcuni secondi prima che le modifiche abbiano effetto." },
        {"NOCHANGEMSG", "Nessuna modifica da applicare" },

        {"NOTSYSDBAMSG", "Non si è collegati con il privilegio SYSDBA. È possibile modificare solo i controlli per i parametri dinamici." },
        {"SYSOPERERROR", "Errore SYSOPER" },
        {"SYSOPERERRORMSG", "Per visualizzare o modificare i parametri di inizializzazione, è necessario collegarsi come SYSDBA o Normale." },

        {"SPFILETORUNNINGMSG", "Applicare le modifiche in modalità SPFile all'istanza o alle istanze attualmente in esecuzione. Per i parametri statici, è necessario riavviare il database."},
        {"RUNNINGTOSPFILEMSG", "Applicare le modifiche a SPFile in modalità istanza o istanze attualmente in esecuzione. Per i parametri statici, è necessario riavviare il database." },
        {"CHANGESTATICMSG", "È possibile modificare i parametri statici in modalità SPFile." },

        //for identical mode
        {"ADDERROR", "Errore di aggiunta" },
        {"ISREADONLYMSG", " è di sola lettura." },
        {"IDENTICALMSG", " deve essere identico per tutte le istanze." },
        {"DMLLOCKSMSG", "dml_locks deve essere identico per tutte le istanze se il suo valore è 0. Tenere questo dato in considerazione in fase di impostazione del valore." },

        //reset strings
        {"RESETERROR", "Errore di reimpostazione" },
        {"RESETERRORMSGPROMPT", "Si è verificato il seguente errore durante la reimpostazione." },
        {"RESETSUCMSG", " reimpostato correttamente." },

        //revert strings
        {"REVERTTITLE", "Messaggio di ripristino" },
        {"REVERTMSG", "Tutte le modifiche sono state annullate." },

       //validation strings
        {"VALIDATIONERROR", "Errore di convalida" },
        {"VLDERR_UNIQUEEACHINST", "specificare un valore univoco per ogni istanza." },
        {"VLDERR_DUPENT", "voci duplicate" },
        {"VLDERR_UNIQUEACROSSINST", "il valore deve essere univoco in tutte le istanze." },

        //database error
    {"DATABASEERROR", "Errore database "},
        {"NOPARAMETESRFOUND", "Nessun parametro trovato."},
    {"SEARCH_REVISIONS", "Cerca le revisioni in tutte le istanze."},
    {"SEARCH_LATEST_VALUES", "Cerca i valori dei parametri di inizializzazione più recenti in tutte le istanze."},
    {"RESET_PARAM_TIP", "Per ripristinare il valore predefinito di un parametro, cancellare la colonna 'valore'."},
    {"TIP", "SUGGERIMENTO "},
    {"SHOW_ADVANCED", "Mostra parametri avanzati"},
    {"TIME", "Ora"},
    {"OLD_VALUE", "Vecchio valore"},
    {"NEW_VALUE", "Nuovo valore"},
    {"REVISIONS", "Revisioni"},
    {"INIT_HISTORY_TITLE", "Cronologia dei parametri di inizializzazione: {0}"}, // 0 is the param name
        {"MISMATCH_MSG","L'ultima richiesta non è stata eseguita dal server perché i dati inviati dal browser erano obsoleti. Il problema potrebbe essere stato causato dall'utilizzo del pulsante Indietro o Aggiorna del browser. I dati aggiornati vengono visualizzati nel browser come segue. Verificarli e riprovare la richiesta."},
        {"NOSQLCHANGE", "Modifiche non presenti o non applicabili mediante l'uso di istruzioni SQL."},
        {"DBRESTARTPROMPT", "Messaggio riguardante il riavvio del database"},
        {"DBEXCEPTIONPROMPT", "Eccezione rilevata dopo il riavvio del DB"},
        {"ERR_RESET_ON_STAR", "In modalità corrente è possibile reimpostare solo i parametri con nome istanza diverso da '*'. "},
        {"RAC_CONSTRAINT_WARNING", "Sono state rilevate le seguenti avvertenze. Si consiglia di cancellarle prima di applicare eventuali modifiche. Sì è certi di voler procedere ugualmente con l'applicazione? "},

         //category string
        {"CATEGORY_POOL", "Pool"},
        {"CATEGORY_CURSORS_N_LIBCACHE", "Cursori e library cache"},
        {"CATEGORY_PROCESSES_N_SESSIONS", "Processi e sessioni"},
        {"CATEGORY_PARALLEL_QUERIES", "Esecuzione parallela"},
        {"CATEGORY_TXN_ROLLBACK", "Transazioni e segmenti di rollback"},
        {"CATEGORY_LOCKS", "Lock"},
        {"CATEGORY_CACHE_N_IO", "I/O"},
        {"CATEGORY_REDO_RECOVERY_CTRLFILE", "Redo log, recupero e control file"},
        { "CATEGORY_ARCHIVE", "Archiviazione"},
        { "CATEGORY_BKUP_RESTORE", "Backup e recupero"  },
        { "CATEGORY_STANDBY_DB", "Database in standby" },
        { "CATEGORY_OPTIMIZER", "Optimizer"},
        { "CATEGORY_SORT_N_HASH", "Ordinamento e hash join"},
        { "CATEGORY_SEQUENCES", "Sequenze" },
        { "CATEGORY_OBJECTS", "Oggetti e LOB (Large Object)" },
        { "CATEGORY_MTS", "MTS"},
        { "CATEGORY_PLSQL", "PL/SQL"},
        { "CATEGORY_LICENSE_LIMITS", "Limiti di licenza"},
        { "CATEGORY_SEC_N_AUDIT", "Sicurezza e audit"},
        { "CATEGORY_NLS", "NLS" },
        { "CATEGORY_OPS", "Database cluster" },
        { "CATEGORY_DISTRIBUTED", "Distributed, Replication e Snapshot" },
        { "CATEGORY_JOB_QUEUES", "Job Queue" },
        { "CATEGORY_ANSI", "Conformità ANSI" },
        { "CATEGORY_MIGRATION", "Migrazione e compatibilità" },
        { "CATEGORY_DUMP_STATISTICS", "Diagnostica e statistiche" },
        { "CATEGORY_NWK_REG", "Registrazione rete" },
        { "CATEGORY_MEMORY", "Memoria" },
        { "CATEGORY_SMU", "Gestione automatica degli undo" },
        { "CATEGORY_FILE_CONFIGURATION","Configurazione file" },
        { "CATEGORY_SGA_MEMORY",  "Memoria SGA" },
        { "CATEGORY_RESOURCE_MANAGER", "Resource Manager" },

        { "CATEGORY_REDO_LOG_N_RECOVERY", "Redo Log e recupero" },
        { "CATEGORY_SORT_HASH_N_BITMAP_INDEXES", "Hash join, indici bitmap" },
        { "CATEGORY_TRANSACTIONS", "Transazioni" },
        { "CATEGORY_DATABASE_ID", "Identificazione database" },
        { "CATEGORY_INSTANCE_ID", "Identificazione istanza" },
        { "CATEGORY_MISC", "Varie" },

        //for classification
        { "CATEGORY_HEADER_LABEL", "Categoria" },
        {"CATEGORY_SHARED_SERVER","Server condiviso"},

         {"CATEGORY_STREAMS","Flussi"},
        {"CATEGORY_MAIL","Posta"},
        {"CATEGORY_DATA_GUARD","Data Guard"},
        {"CATEGORY_AUTO_STORAGE","Automated Storage Management"}
};

}
