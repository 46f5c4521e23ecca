/*
 * Supplies the Italian text for screens that manage database backups: operation choices, filter
 * options, table column headings, error and confirmation messages, and job-submission results,
 * each looked up by a fixed string key. The class is a ListResourceBundle, so its only work is to
 * hand its key-value table to the base class. ResourceBundle picks this class for an Italian
 * locale by the _it suffix on its class name. Some values are plain labels, while others are
 * MessageFormat patterns that take numbered arguments.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Loaded through the ResourceBundle family naming scheme: a getBundle call with this package's
 * base name MaintenanceMsg and an Italian locale resolves to this class. Keys are case-sensitive
 * and must match exactly, including mixed-case ones such as Maintenance_WIZARD. When a key is
 * absent from this table, ResourceBundle continues along its locale fallback chain. A key found in
 * no bundle raises MissingResourceException.
 */
public class MaintenanceMsg_it extends ListResourceBundle
{
    /**
     * Meant to be called by ListResourceBundle rather than by callers. On the first lookup, the
     * base class reads this array once and copies each pair into its own hash map. Later getString
     * or getObject calls are answered from that map. Each row must therefore be a two-element
     * array: a String key first, then a value. The base class casts the first element to String
     * and throws NullPointerException if either element is null.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every call sees the same rows.
        // Text changes belong in the initializer below, because the base class builds its map from
        // whatever the array holds at its first lookup.
        return contents;
    }

    /**
     * Values with placeholders follow java.text.MessageFormat rules, where a doubled apostrophe
     * prints as one and a lone apostrophe starts quoted text that is not substituted. For example,
     * TSUC_CMD_EXEC formatted with {0} = "Elimina" yields "Esecuzione dell'operazione 'Elimina'
     * completata. ", including the trailing space. JOB_SUB_FAIL_MSG takes two arguments: with {0}
     * = "J1" and {1} = "timeout" it yields "Durante la sottomissione del job 'J1' si è verificato
     * il seguente errore: timeout". Values without placeholders, such as CATALOG_RA, use single
     * apostrophes and are displayed as written when read with getString. Translators editing a row
     * must keep the key unchanged and preserve each {n} index the caller supplies.
     */
    static final Object[][] contents =
    {
        { "Maintenance_WIZARD", "Gestione guidata" },
        { "OPERATION", "Operazione" },
        { "BACKUPS", "Backup" },
        { "FILES", "File" },
        { "SUMMARY", "Riepilogo" },
        { "CANCEL", "Annulla" },
        { "NEXT", "Avanti" },
        { "BACK", "Indietro" },
        { "FINISH", "Fine" },
        { "GENERATE_RMAN_SCRIPT", "Genera script RMAN" },
        { "SUBMIT_JOB", "Sottometti job" },
        { "STATUS", "Stato" },
        { "JOBS", "Visualizza job" },
        { "OK", "OK" },
        { "JOB_SUCCESS", "Sottomissione del job completata." },
        { "JOB_FAILURE", "Sottomissione del job non riuscita per il seguente motivo" },
        { "VIEW_JOB", "È possibile visualizzare lo stato del job nei job di Oracle Enterprise Manager facendo clic sul pulsante Job." },
        { "OPERATION_INTRO", "Selezionare la modalità di gestione dei backup" },

        { "CATALOG_FILES", "Cataloga i file nel repository di Recovery Manager" },
        { "CATALOG_RA", "Cataloga tutti i file nell'area di recupero del repository di Recovery Manager" },
        {
          "CATALOG_DIR",
          "Cataloga i file in una posizione specifica su disco nel repository di Recovery Manager"
        },
        { "FILE_NAME", "Inizia con" },
        {
          "FILE_NAME_TIP",
          "Immettere la directory e i primi caratteri del nome file, ad esempio /usr/oracle/dest."
        },

        { "DELETE_EXPIRED", "Selezionare i backup scaduti da eliminare" },
        { "CROSSCHECK", "Verificare l'esistenza di backup (controllo incrociato)" },
        { "DELETE_OBSOLETE", "Eliminare i backup obsoleti" },
        { "MODIFY_AVAILABILITY", "Modificare la disponibilità dei backup" },

        {
          "CANNOT_CROSSCHECK",
          "Impossibile eseguire il controllo incrociato di record obsoleti o non disponibili."
        },

        { "CORRECT_ERR_TRY_AGAIN", "È necessario correggere i seguenti errori e riprovare:" },
        { "NON_SEL_RECORD", "È necessario selezionare prima i record" },

        {
          "ERR_CMD_EXEC",
          "Esecuzione dell''operazione ''{0}'' non riuscita. Fare clic sul seguente collegamento per vedere i dettagli dell''errore."
        },
        { "TSUC_CMD_EXEC", "Esecuzione dell''operazione ''{0}'' completata. " },
        { "WARNING_CMD_EXEC", "L''operazione ''{0}'' è stata completata con avvertenze. " },
        {
          "ERR_REFRESH",
          "È stata rilevata un''eccezione durante l''aggiornamento successivo all''esecuzione dell''operazione: {0}. "
        },

        { "BACKUP_MGT", "Gestisci backup correnti" },
        { "CONFIRMATION", "Conferma" },
        { "CATALOG_FILE", "Cataloga file aggiuntivi" },
        { "STATUS_ERR", "Lo stato non è {0}" },
        { "SEL_UNAVAIL", "È necessario selezionare prima i record non disponibili" },
        { "SEL_AVAIL", "È necessario selezionare prima i record disponibili" },
        { "HOST_USERNAME", "Nome utente" },
        { "ERR_EMPTY_USERNAME", "Specificare un nome utente host." },
        { "ERR_EMPTY_PASSWORD", "Specificare una password host." },
        { "HOST_PASSWORD", "Password" },
        {
          "ERR_DEL_OBSOLETE",
          "Fare clic sul pulsante 'Elimina tutti i record obsoleti' per eliminare i record obsoleti."
        },
        { "BACKUP_SET", "Backup set" },
        { "COPY", "Copie immagine" },
        {
          "CONFIRM_MSG",
          "L''operazione ''{0}'' verrà eseguita immediatamente. Il completamento dell''operazione potrebbe richiedere del tempo. Si è certi di voler avviare l''esecuzione ora?"
        },
        { "CONFIRM_SCRIPT", " Verrà eseguito il seguente script RMAN: " },

        { "ERR_EMPTY_CATALOG_TYPE", "Selezionare un tipo di catalogo" },
        { "ERR_EMPTY_FILE_NAME", "Specificare un nome file per la seconda opzione." },
        {
          "BACKUP_MGT_INST_MSG",
          "I dati di backup sono stati recuperati dal control file del database."
        },
        {
          "BACKUP_MGT_CATA_MSG",
          "I dati di backup sono stati recuperati dal Recovery Catalog."
        },

        { "BACKUP_TYPE", "Tipo di backup" },
        { "BACKUP", "Backup" },
        { "AVAILABLE", "Disponibile" },
        { "EXPIRED", "Scaduto" },
        { "OBSOLETE", "Obsoleto" },
        { "UNAVAILABLE", "Non disponibile" },
        { "ALL", "Tutti" },
        { "CONTENTS", "Contenuto" },
        { "DATAFILE", "File di dati" },
        { "REDO_LOG", "Redo log archiviato" },
        { "SPFILE", "SPFILE" },
        { "CONTROL_FILE", "Control file" },
        { "START_TIME", "Tempo di completamento" },
        { "WITHIN_AN_HOUR", "Entro un'ora" },
        { "WITHIN_2_HOURS", "Entro due ore" },
        { "WITHIN_8_HOURS", "Entro otto ore" },
        { "WITHIN_ONE_DAY", "Entro un giorno" },
        { "WITHIN_2_DAYS", "Entro due giorni" },
        { "WITHIN_A_WEEK", "Entro una settimana" },
        { "WITHIN_A_MONTH", "Entro un mese" },
        { "SEARCH", "Cerca" },
        { "RESULTS", "Risultati" },
        { "CROSSCHECK_BUT", "Controllo incrociato" },
        { "CHANGE_TO_AVAILABLE", "Modifica in Disponibile" },
        { "CHANGE_TO_UNAVAILABLE", "Modifica in Non disponibile" },
        { "DELETE", "Elimina" },
        { "HOST_CREDENTIALS", "Credenziali host" },
        { "USER_NAME", "Nome utente" },
        { "PASSWORD", "Password" },
        {
          "OS_CREDENTIALS",
          "Per eseguire le operazioni di gestione backup, fornire le credenziali di login del sistema operativo per accedere al database di destinazione."
        },
        { "CROSSCHECK_ALL", "Esegui controllo incrociato: tutti" },
        { "DELETE_ALL_OBSOLETE", "Elimina tutti i record obsoleti" },
        { "DELETE_ALL_EXPIRED", "Elimina tutti i record scaduti" },
        { "VALIDATE", "Convalida" },
        { "ERR_AL_VALIDATE", "La convalida delle copie del log di archivio non è supportata." },

        { "COL_KEY", "Chiave" },
        { "COL_TAG", "Tag" },
        { "COL_COMPLETION_TIME", "Tempo di completamento" },
        { "COL_CONTENTS", "Contenuto" },
        { "COL_DEVICE_TYPE", "Tipo di dispositivo" },
        { "COL_STATUS", "Stato" },
        { "COL_OBSOLETE", "Obsoleto" },
        { "COL_KEEP", "Conserva" },
        { "COL_PIECES", "Piece" },
        { "COL_NAME", "Nome" },
        { "COL_FILE_TYPE", "Tipo di file" },
        { "COL_DATAFILE_NUM", "Numero file di dati" },
        { "COL_FILE_NAME", "Nome file" },
        { "COL_SIZE", "Dimensione (byte)" },
        { "COL_TABLESPACE", "Tablespace" },
        { "COL_FILE_CRT_SCN", "SCN creazione file" },
        { "COL_FILE_CKP_SCN", "SCN checkpoint file" },
        { "COL_FILE_TIME", "Checkpoint/ora ultima modifica del file" },
        { "COL_COMPRESSED", "Compresso" },

        { "NO_ITEMS_FOUND", "Nessun elemento trovato." },
        { "NONOBSOLETE", "Non obsoleto" },
        { "OTHER", "Altro" },
        { "YES", "Sì" },
        { "NO", "No" },
        { "PIECE_DET_TITLE", "Piece nel backup set: {0}" },
        { "CONTENT_DET_TITLE", "Contenuto nel backup set: {0}" },
        {
          "CATA_UNAVAIL_MSG",
          "Il Recovery Catalog non è disponibile a causa dell'errore riportato di seguito. I dati di backup nella pagina sono recuperati dal control file del database."
        },
        { "ERROR", "Errore" },
        {
          "OBSOLETE_TIP",
          "L'opzione Tutti mostra sia gli oggetti obsoleti sia quelli non obsoleti."
        },
        {
          "NOT_SUPPORT_MSG",
          "Sono supportati solo i database versione 10 o superiore o quelli che utilizzano un Recovery Catalog il cui schema è nella versione 10 o superiore. Per registrare il database in un Recovery Catalog, è possibile fare clic sul collegamento riportato di seguito."
        },
        { "REG_REC_CATALOG", "Registra database in un Recovery Catalog" },
        { "PROCESSING_TITLE", "Richiesta in elaborazione" },
        { "PROCESSING_MSG", "Il server sta elaborando la richiesta. Attendere..." },

        { "COMPLETION_TIME", "Tempo di completamento" },
        { "CONTINUE", "Continua" },
        { "JOB_NAME", "Nome job" },
        { "JOB_DESC", "Descrizione job" },
        { "JOB_TITLE", "{0}: specificare i parametri del job" },
        { "JOB_SUMMARY", "Riepilogo" },
        { "ERROR_DET", "Visualizza errore" },
        { "WARNING_DET", "Visualizza avvertenze" },
        { "JOB_DESC_DEFAULT", "Job di gestione backup per ''{0}''" },
        { "JOB_SUB_FAIL", "Sottomissione del job non riuscita." },
        {
          "JOB_SUB_FAIL_MSG",
          "Durante la sottomissione del job ''{0}'' si è verificato il seguente errore: {1}"
        },
        { "JOB_SUB_SUC", "Sottomissione del job completata." },
        {
          "JOB_SUB_SUC_MSG",
          "La sottomissione del job ''{0}'' è stata completata per l''operazione ''{1}''. L''esecuzione avverrà all''ora pianificata."
        },
        {
          "JOB_MSG",
          "Verrà creato un job Enterprise Manager per eseguire l'operazione scelta su tutti i backup set e sulle copie immagine. Specificare i parametri per eseguire il job."
        },

        {
          "CRSCHK_DEL_MSG",
          "Eseguire l'operazione 'Esegui controllo incrociato: tutti' prima di 'Elimina tutti i record scaduti'."
        },
        {
          "CRSCHK_DEL_MSG_HINT",
          "L'operazione 'Esegui controllo incrociato: tutti' eseguirà l'aggiornamento allo stato più recente dei backup set e delle copie immagine."
        },

        { "RMAN_SCRIPT", "Script RMAN" },
        { "SHOW_RMAN_SCRIPT", "Mostra script RMAN" },

        { "FOREVER", "Per sempre" },
        { "N_A", "n/a" },
        {
          "OUTPUT_NA",
          "L'output del job non è più disponibile nel control file del database."
        },
        { "INCORRECT_PASSWORD_ERROR", "Nome utente o password non valida" },
        {
          "OSDBA_REQUIRED",
          "L'utente specificato non è un membro DBA. L'appartenenza a DBA è richiesta poiché il database è connesso come ruolo non SYSDBA."
        },
        { "GO", "Vai" },
        { "INPUT_FILES", "File di input" },
        { "OUTPUT_FILES", "File di output" },
        { "SCHEDULE", "Pianificazione" },

        {
          "DB_DOWN_REC_CATA_DOWN",
          "Il database è inattivo. Enterprise Manager non è in grado di connettersi al Recovery Catalog a causa del seguente errore:"
        },
        { "DBID_UNAVAIL", "Impossibile determinare il DBID del database." },
        {
          "DB_DOWN_NO_CATA",
          "Il database è inattivo e non è stato configurato con un Recovery Catalog."
        }
    };
} // End of MaintenanceMsg_it class
