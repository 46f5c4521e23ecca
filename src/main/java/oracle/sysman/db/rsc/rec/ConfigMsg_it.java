/*
 * Supplies the Italian wording for a backup settings screen, covering disk and tape devices,
 * backup set types, size limits, copy counts, retention and deletion policies, and test-backup
 * progress messages. Its two-column table of key and text is the only data here, and the inherited
 * bundle machinery turns it into lookups by key. A caller asks for a key such as "DISK_CONFIG" and
 * gets the Italian string back. Under the standard naming convention, a bundle request for the
 * Italian locale with a base name ending in ConfigMsg resolves to this class through its _it
 * suffix. A key missing here is then searched for in the parent bundles of that chain.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here, so key lookup and key listing come from ListResourceBundle.
 * That class builds its lookup table from the array returned by getContents, so every key served
 * by this bundle must appear as a row in contents.
 */
public class ConfigMsg_it extends ListResourceBundle
{

    /**
     * ResourceBundle.getBundle creates bundle classes through reflection using a public
     * constructor that takes no arguments. Removing this constructor, or making it non-public,
     * would stop the Italian bundle from loading, and lookups would then fall back to another
     * locale's bundle or fail.
     */
    public ConfigMsg_it()
    {
    }

    /**
     * The ListResourceBundle superclass calls this when it first needs its lookup table and
     * indexes the rows by their first element. Lookups for any key therefore depend on this method
     * returning the complete table, not a filtered part of it.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call, and its rows are not copied.
        return contents;
    }

    static final Object contents[][] = {
        {
            "BACKUP_SETTINGS", "Impostazioni di backup"
        }, {
            "DEVICE", "Dispositivo"
        }, {
            "BACKUP_SETS", "Backup set"
        }, {
            "POLICY", "Criterio"
        }, {
            "MMV_PARMS", "Parametri MMV"
        }, {
            "OK", "OK"
        }, {
            "CANCEL", "Annulla"
        }, {
            "PARALLELISM", "Parallelismo"
        }, {
            "PARALLELISM_TIP", "Flussi concorrenti alle unit\340 disco"
        }, {
            "DISK_CONFIG", "Impostazioni del disco"
        }, {
            "RECOVERY_AREA", "Area di recupero flash"
        }, {
            "DISK_FORMAT", "Posizione del backup su disco"
        }, {
            "DISK_LOCATION_TIP_RA", "L'area di recupero flash \350 la posizione corrente del backup su disco. Se si desidera ignorare la posizione di backup su disco, specificare una directory o il nome di un gruppo di dischi esistente."
        }, {
            "DISK_LOCATION_TIP_NORA", "Una directory o un nome del gruppo di dischi esistente dove verr\340 eseguito il backup dei file del database. Se non si specifica una posizione, il backup dei file del database verr\340 eseguito nella posizione predefinita specifica della piattaforma all'interno della Oracle Home. La Oracle consiglia di configurare l'area di recupero flash come posizione del backup su disco. Altrimenti, specificare una posizione esterna al disco in cui \350 installata la Oracle Home."
        }, {
            "CONFIGURE_FRA", "Configurare l'area di recupero flash"
        }, {
            "DISK_LOCATION_TIP_NORA_PRE10", "Una directory o un nome del gruppo di dischi esistente dove verr\340 eseguito il backup dei file del database. Se non si specifica una posizione, il backup dei file del database verr\340 eseguito nella posizione predefinita specifica della piattaforma all'interno della Oracle Home. La Oracle consiglia di specificare un disco diverso da quello in cui si trova la Oracle Home."
        }, {
            "DISK_LOCATION_TIP_RO_RA", "Il backup dei file del database verr\340 eseguito fino alla posizione dell'area di recupero flash."
        }, {
            "DISK_LOCATION_TIP_RO_DIR", "Il backup dei file del database verr\340 eseguito fino alla directory o al nome del gruppo di dischi specificato."
        }, {
            "DISK_LOCATION_TIP_RO_DEF", "Il backup dei file del database verr\340 eseguito fino alla posizione predefinita specifica della piattaforma all'interno della Oracle home."
        }, {
            "DISK_BACKUP_TYPE", "Tipo di backup su disco"
        }, {
            "TAPE_BACKUP_TYPE", "Tipo di backup su nastro"
        }, {
            "BACKUP_SET", "Backup set"
        }, {
            "BACKUP_SET_TIP", "Un formato di file di backup Oracle che consente di eseguire backup pi\371 efficienti mediante l'interfoliazione di pi\371 file di backup in un unico file di output."
        }, {
            "COMPRESSED_BACKUP_SET", "Backup set compresso"
        }, {
            "COMPRESSED_BACKUP_SET_TIP", "Un backup Oracle in cui i dati vengono compressi per ridurne le dimensioni."
        }, {
            "IMAGE_COPY", "Copia immagine"
        }, {
            "IMAGE_COPY_TIP", "Per eseguire il recupero \350 possibile utilizzare una copia bit per bit dei file del database allo stato corrente."
        }, {
            "TEST_DISK", "Test backup su disco"
        }, {
            "TAPE_CONFIG", "Impostazioni nastro"
        }, {
            "CONFIGURE_TAPE", "Configura backup su nastro"
        }, {
            "NUM_TAPES", "Unit\340 a nastro"
        }, {
            "NUM_TAPES_TIP", "Flussi concorrenti verso le unit\340 a nastro"
        }, {
            "MMV_EXAMPLE", "Esempio: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"
        }, {
            "MOUNT_TIP", "Prima di eseguire il backup, caricare le unit\340 a nastro. Verificare che le impostazioni del nastro siano valide facendo clic su Test backup nastro prima di salvarle."
        }, {
            "MMV_LIBRARY", "Parametri della libreria Media Management Vendor"
        }, {
            "TEST_TAPE", "Test backup su nastro"
        }, {
            "DISK_BACKUP_SUCCESS", "Test backup su disco completato."
        }, {
            "TAPE_BACKUP_SUCCESS", "Test backup su nastro completato."
        }, {
            "DISK_BACKUP_FAILURE", "Test backup su disco non riuscito."
        }, {
            "TAPE_BACKUP_FAILURE", "Test backup su nastro non riuscito."
        }, {
            "NO_DEFAULT_BEAN", "Il bean predefinito non esiste."
        }, {
            "NO_REP_CONN", "Non esistono connessioni al repository."
        }, {
            "MMV_PARMS_INTRO", "Immettere il nome e il valore per ogni parametro del software di gestione dei supporti corrispondente. La stringa del parametro verr\340 creata in base ai nomi e ai valori specificati."
        }, {
            "NAME", "Nome"
        }, {
            "VALUE", "Valore"
        }, {
            "LIMIT_SET_SIZE", "Dimensione massima del backup set"
        }, {
            "LIMIT_PIECE_SIZE", "Dimensione massima del backup piece (file)"
        }, {
            "LIMIT_PIECE_SIZE_TIP", "Specificare un valore per limitare la dimensione di ciascun backup piece."
        }, {
            "KBYTES", "KB"
        }, {
            "MBYTES", "MB"
        }, {
            "GBYTES", "GB"
        }, {
            "COPY_INTRO", "Specificare il numero di backup identici da generare durante l'esecuzione del backup su nastro."
        }, {
            "NUM_DF_COPY", "Copie dei backup dei file di dati"
        }, {
            "NUM_DF_COPY_TIP", "Specificare il numero di copie identiche per i backup dei file di dati"
        }, {
            "NUM_AL_COPY", "Copie dei backup dei log di archivio"
        }, {
            "NUM_AL_COPY_TIP", "Specificare il numero di copie identiche per i backup dei log di archivio."
        }, {
            "COPY_TIP", "I seguenti parametri richiedono ulteriori interventi di configurazione su pool di supporti diversi."
        }, {
            "BACKUP_POLICY", "Criteri di backup"
        }, {
            "AUTOBACKUP", "Eseguire automaticamente il backup del control file e del file dei parametri del server (SPFILE) a ogni backup e modifica strutturale al database"
        }, {
            "AUTOBACKUP_LOCATION", "Posizione disco backup automatico"
        }, {
            "AUTOBACKUP_LOCATION_TIP_RA", "Una directory o un nome del gruppo di dischi esistente dove verr\340 eseguito il backup del control file e del file dei parametri del server. Se non si specifica una posizione, il backup dei file verr\340 eseguito nella posizione dell'area di recupero flash."
        }, {
            "AUTOBACKUP_LOCATION_TIP_NORA", "Una directory o un nome del gruppo di dischi dove verr\340 eseguito il backup del control file e del file dei parametri del server. Se non si specifica una posizione, il backup dei file verr\340 eseguito nella posizione predefinita specifica della piattaforma all'interno della Oracle Home. La Oracle consiglia di specificare un disco diverso da quello in cui si trova la Oracle Home."
        }, {
            "OPTIMIZE", "Ottimizza il backup di un intero database saltando i file che non hanno subito modifiche, ad esempio i file di sola lettura e i file di dati non in linea per cui \350 stato gi\340 eseguito il backup"
        }, {
            "OPTIMIZE", "Ottimizzare il backup dell'intero database saltando i file invariati, ad esempio i file di dati di sola lettura e non in linea, di cui \350 gi\340 stato eseguito il backup"
        }, {
            "EXCLUDE_TS", "Tablespace escluse dal backup dell'intero database"
        }, {
            "EXCLUDE_TS_INTRO", "Inserire i dati in questa tabella utilizzando le tablespace che si desidera escludere dal backup dell'intero database. Utilizzare il pulsante Aggiungi per aggiungere le tablespace a questa tabella."
        }, {
            "EXCLUDE_TS_TIP", "\310 possibile eseguire il backup di queste tablespace separatamente utilizzando il backup delle tablespace."
        }, {
            "EDIT", "Modifica"
        }, {
            "BLOCK_CHANGE_ENABLE", "Abilita la registrazione delle modifiche ai blocchi per una maggior velocit\340 dei backup incrementali"
        }, {
            "BLOCK_CHANGE_FILE", "File di registrazione delle modifiche ai blocchi"
        }, {
            "BLOCK_CHANGE_FILE_TIP", "Specificare una posizione e un file; in caso contrario verr\340 creato un file gestito da Oracle nell'area del database."
        }, {
            "RETENTION_POLICY", "Criterio di conservazione"
        }, {
            "NO_DELETE", "Mantenere tutti i backup"
        }, {
            "NO_DELETE_TIP", "\310 necessario eliminare manualmente qualsiasi backup"
        }, {
            "RECOVERY_WINDOW", "Mantenere i backup necessari per un recupero in qualsiasi momento del numero specificato di giorni (recupero point in time)"
        }, {
            "RECOVERY_WINDOW_TIP", "Intervallo di recupero"
        }, {
            "DAYS", "Giorni"
        }, {
            "REDUNDANCY", "Mantenere almeno il numero specificato di backup completi per ogni file di dati"
        }, {
            "REDUNDANCY_TIP", "Ridondanza"
        }, {
            "NUMBER", "Backup"
        }, {
            "AVAILABLE_TS", "Tablespace disponibili"
        }, {
            "OVERRIDE_BACKUP_POLICY", "Sostituisci criterio di backup"
        }, {
            "FORCE", "Eseguire il backup di tutti i file compresi i file di sola lettura e i file non in linea nel backup dell'intero database anche se non vi sono state apportate modifiche dall'ultimo backup"
        }, {
            "NOEXCLUDE", "Includere tutte le tablespace nel backup del database"
        }, {
            "OVERRIDE_RETENTION_POLICY", "Sostituisci criterio di conservazione"
        }, {
            "NO_KEEP", "Non sostituire il criterio di conservazione"
        }, {
            "KEEP", "Conservare questo backup per il numero specificato di giorni"
        }, {
            "KEEP_FOREVER", "Conservare questo backup per sempre"
        }, {
            "NO_POLICY", "Per questo backup non \350 possibile sostituire alcun criterio di backup o conservazione."
        }, {
            "UPDATE_ERR", "Si \350 verificato un errore durante la configurazione delle impostazioni di backup."
        }, {
            "PROGRESS_PAGE_HEADER_TAPE", "Test backup su nastro"
        }, {
            "PROGRESS_PAGE_TITLE_TAPE", "Test del backup su nastro"
        }, {
            "PROGRESS_PAGE_MESSAGE_TAPE", "Test del backup su nastro in corso."
        }, {
            "PROGRESS_PAGE_HEADER_DISK", "Test backup su disco"
        }, {
            "PROGRESS_PAGE_TITLE_DISK", "Test del backup su disco"
        }, {
            "PROGRESS_PAGE_MESSAGE_DISK", "Test del backup su disco in corso."
        }, {
            "AL_POLICY_HEADER", "Criterio di eliminazione del log di archivio per l'area di recupero flash"
        }, {
            "AL_POLICY_NONE", "Elimina i log di archivio di cui si \350 eseguito il backup su un dispositivo terziario e che sono obsoleti in base al criterio di conservazione"
        }, {
            "AL_POLICY_STANDBY", "Elimina i log di archivio dopo la loro applicazione al database in standby"
        }, {
            "AL_POLICY_STANDBY_TIP", "Scegliere questo criterio se non si eseguono backup per questo database"
        }, {
            "AL_POLICY_INTRO", "Specificare il criterio di eliminazione per i redo log archiviati nell'area di recupero flash. I redo log archiviati potranno essere eliminati se l'area di recupero flash diventa piena."
        }, {
            "MMS_INTRO", "Specificare i parametri di libreria se occorre configurare un Media Manager di un fornitore di terze parti."
        }
    };
}
