/*
 * Supplies Italian text for a standby database creation workflow as key/value pairs: page headers,
 * prompts, instructions, hints, warnings and error messages. The static two-column array is handed
 * to ListResourceBundle through getContents, which builds the lookup table behind getString and
 * getObject. Keys not found here can be resolved from a parent bundle, which outside code attaches
 * through _setParent. A few values carry numbered placeholders that callers must fill in before
 * showing the text.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _it suffix is what ResourceBundle.getBundle matches against the Italian locale when it
 * builds candidate class names from the base name, so the class name and package must stay in step
 * with the base bundle for this translation to be found.
 */
public class DGCloneMsg_it extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its key-to-value map from these rows, reading each as a String key
     * followed by its value. If a key appears twice, only one value can survive in the map.
     * DESTINATION_HOSTNAME_PROMPT is listed twice with identical text, so lookups give the same
     * result whichever entry is kept.
     */
    public Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a copy. Any caller holding the
		// result therefore sees, and can alter, the same rows the bundle was loaded from.
		return contents;
	}

	/**
	 * setParent is protected in ResourceBundle, and this public wrapper lets code outside the
	 * class hierarchy chain a fallback bundle. Once a parent is set, a lookup for a key missing
	 * from contents continues in the parent instead of failing with MissingResourceException,
	 * while keys defined here still hide the parent's entries.
	 */
	public void _setParent(ResourceBundle parent)
	{
		// Delegates straight to the inherited method. The parent has to be attached before the
		// lookups that depend on fallback, because missing keys are resolved along the chain as it
		// stands when each lookup is made.
		super.setParent(parent);
	}

	/**
	 * Keys are matched exactly, case included, so they must stay identical to those the calling
	 * code asks for. DELETE_BS_MSG_PROMPT and RETAIN_BS_MSG_PROMPT take three arguments ({0} names
	 * the directory, and {1} and {2} complete the disk space figure), while OVERVIEW_NEW_BS takes
	 * one, the standby database name. These three patterns contain no apostrophes.
	 * java.text.MessageFormat treats a single quote as a quoting character, so any apostrophe
	 * added to a formatted entry must be doubled. Literals joined with + are constant expressions
	 * and become one string at compile time. The "\n" + "\n" pair in
	 * SELECT_DESTINATION_INSTRUCTION leaves a blank line between its two paragraphs.
	 */
	static final Object[][] contents = {
      { "DELETE_BS_MSG_PROMPT",
      "Eliminare la directory {0} dopo la creazione del database in standby. Lo spazio minimo richiesto su disco " +
      "è {1} {2}." },
      { "RETAIN_BS_MSG_PROMPT",
      "Conservare la directory {0} per una futura creazione del database in standby. Lo spazio minimo richiesto " +
      "su disco è {1} {2}." },
      { "SELECT_DESTINATION_INSTRUCTION",
      "Il database in standby può essere creato in qualsiasi Oracle home trovata da Enterprise Manager. Vengono " +
      "mostrate solo le Oracle home sugli host che corrispondono al sistema operativo dell'host primario.\n" +
      "\n" +
      "Selezionare la Oracle home in cui creare il database in standby." },
      { "LOCATION_INSTRUCTION",
      "Scegliere le posizioni dei file del database in standby. I nomi e le posizioni dei file possono essere gli " +
      "stessi del database primario. In alternativa, i file possono essere posizionati in una struttura di directory " +
      "Oracle OFA (Optimal Flexible Architecture)." },
      { "BACKUP_SET_LOCATION_INTRO",
      "Scegliere il metodo da utilizzare per rendere accessibili i file di backup del database primario all'host " +
      "in standby." },
      { "OPTIONS_DIFF_HOST_INSTRUCTION",
      "Per questa opzione è necessario specificare una posizione temporanea sull'host in standby in cui memorizzare " +
      "i file di backup del database primario copiati dall'host primario. Questa directory verrà eliminata al " +
      "termine della creazione del database in standby." },
      { "OPTIONS_DIFF_HOST_INSTRUCTION2",
      "Per questa opzione non è necessario creare una directory temporanea sull'host in standby, dal quale si " +
      "accederà direttamente al backup del database primario." },
      { "NFS_MOUNT_OPTION",
      "Accedi direttamente alla posizione della directory dei file di backup sull'host primario dall'host in " +
      "standby utilizzando un percorso di rete" },
      { "NFS_MOUNT_TIP",
      "Questo è un nome percorso di rete (ad esempio, NFS) dal quale l'host in standby è in grado di accedere " +
      "alla posizione della directory dei file di backup sull'host primario." },
      { "SELECT_ORACLE_HOME_HEADER", "Posizione del database in standby" },
      { "SOURCE_DBNAME_PROMPT", "Database primario" },
      { "SOURCE_HOSTNAME_PROMPT", "Host primario" },
      { "DESTINATION_HOSTNAME_PROMPT", "Host in standby" },
      { "KEEP_SOURCE_DIR_PROMPT",
      "Mantenere gli stessi nomi e le stesse posizioni dei file del database primario" },
      { "KEEP_SOURCE_DIR_HINT",
      "I file del database verranno creati utilizzando gli stessi nomi e gli stessi percorsi del database primario. " +
      "Per personalizzare la posizione di ciascun file del database, fare clic su 'Personalizza'." },
      { "DESTINATION_SID_PROMPT", "Database in standby" },
      { "DEST_DB_NAME_HEADER", "Database in standby" },
      { "DESTINATION_GLOBAL_NAME_PROMPT", "Nome del database in standby" },
      { "NEW_BACKUP_SET_PROMPT", "Eseguire un backup in linea del database primario" },
      { "EXISTING_BACKUP_SET_PROMPT",
      "Utilizzare un backup da una creazione del database in standby precedente" },
      { "OVERVIEW_TITLE", "Panoramica della creazione del database in standby" },
      { "OPTIONS_SAME_HOST_INSTRUCTION",
      "Poiché il database primario e il database in standby si trovano sullo stesso host, i file del database in " +
      "standby saranno posizionati in una struttura di directory Oracle OFA (Optimal Flexible Architecture). Per " +
      "modificare i nomi dei singoli file, fare clic sul pulsante 'Personalizza'." },
      { "OPTIONS_SAME_HOST_INSTRUCTION_9i",
      "Poiché il database primario e il database in standby si trovano sullo stesso host, i file del database in " +
      "standby saranno posizionati in una struttura di directory Oracle OFA (Optimal Flexible Architecture). Per " +
      "modificare i nomi dei singoli file, fare clic sul pulsante 'Personalizza'." },
      { "OPTIONS_OMF_SAME_HOST_INSTRUCTION",
      "Poiché il database primario utilizza Oracle Managed Files (OMF), il database in standby verrà configurato " +
      "per l'uso di OMF, al fine di garantire una configurazione simmetrica. Sono stati selezionati i valori " +
      "predefiniti per le posizioni OMF sull'host in standby." },
      { "SOURCE_HOST_CREDENTIAL_HEADER", "Credenziali host primario" },
      { "DEST_HOST_CREDENTIAL_HEADER", "Credenziali host in standby" },
      { "SOURCE_HOST_CREDENTIAL_INSTRUCTION",
      "Immettere le credenziali dell'utente proprietario dell'installazione del server Oracle del database primario." },
      { "EXIST_BS_HOST_CREDENTIAL_INSTRUCTION",
      "Immettere le credenziali di un utente che può accedere al backup esistente." },
      { "DEST_HOST_CREDENTIAL_INSTRUCTION",
      "Immettere le credenziali dell'utente proprietario dell'installazione Oracle nella Oracle home selezionata di seguito." },
      { "BACKUP_OPTIONS_HEADER", "Directory dei file di backup" },
      { "NEW_BACKUP_SET_INSTRUCTION",
      "Specificare una posizione sull'host primario in cui è possibile creare una directory per memorizzare i " +
      "file di backup del database primario." },
      { "NEW_BACKUP_SET_INSTRUCTION_TIP",
      "Se si desidera, la directory può essere conservata per le future creazioni di database in standby." },
      { "EXISTING_BACKUP_SET_INSTRUCTION",
      "Specificare una directory sull'host primario o in standby contenente i file di backup conservati da una " +
      "precedente creazione del database in standby." },
      { "DATABASE_FILE_LOCATIONS_HEADER", "Posizioni dei file del database in standby" },
      { "WARNING_TITLE_TEXT", "Aggiungi database in standby: avvertenza" },
      { "DEST_FILE_OVER_WRITE_SOURCE", "I seguenti file andranno a sovrascrivere i file del database primario: " },
      { "OVERVIEW_NEW_BS", "Il database in standby {0} verrà creato e aggiunto alla configurazione Data Guard." },
      { "GLOBAL_DB_NAME_PROMPT", "Nome database" },
      { "REVIEW_SOURCE_HEADER", "Database primario" },
      { "REVIEW_DESTINATION_HEADER", "Database in standby" },
      { "DATABASE_FILES_HEADER", "Posizioni dei file del database in standby" },
      { "DATABASE_FILES_HEADER_1", "Memorizzazione database in standby" },
      { "SHARE_SOURCE_WORKING_DIR", "Condividi directory di lavoro primaria" },
      { "NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION",
      "Data Guard aggiungerà le informazioni di configurazione per il database in standby ai file di configurazione " +
      "di rete (listener.ora e tnsnames.ora) nella directory specificata sull'host in standby." },
      { "DESTINATION_HOSTNAME_PROMPT", "Host in standby" },
      { "SAVED_BS_LOCATION_PROMPT", "Directory dei file di backup" },
      { "BS_LOCATION_PROMPT", "Posizione della directory dei file di backup" },
      { "BS_LOCATION_ERR", "Specificare la directory dei file di backup." },
      { "EXISTING_BS_ERR", "Specificare una directory dei file di backup valida." },
      { "SOURCE_BACKUP_PROMPT", "Directory dei file di backup" },
      { "EXISTING_BACKUP_SET_LOCATION_HINT",
      "Questa directory contiene file di backup salvati da una creazione del database in standby precedente." },
      { "BACKUP_SET_LOCATION_HEADER", "Accesso ai file di backup sull'host in standby" },
      { "TRANSFER_FILE_OPTION",
      "Trasferisci i file dalla directory dei file di backup sull'host primario a una directory sull'host in standby" },
      { "SOURCE_BS_LOCATION_LABEL", "Directory dei file di backup dell'host primario" },
      { "DEST_BS_LOCATION_LABEL", "Percorso di rete dell'host in standby" },
      { "COMPRESS_BACKUP_FILES_HINT",
      "La compressione riduce la dimensione e il tempo di trasferimento dei file di backup, ma potrebbe anche " +
      "rallentare il backup e il ripristino dei file di dati." },
      { "ASM_TARGET_NOT_EXIST_ERR", 
      "Poiché il database primario utilizza Automatic Storage Management (ASM), Data Guard configurerà " +
      "automaticamente il database in standby per l'uso di ASM. Nessuna istanza ASM è tuttavia attualmente " +
      "gestita come un oggetto EM sull'host in standby selezionato. Per creare un database in standby sull'host " +
      "selezionato, è necessario aggiungere un'istanza ASM come un oggetto EM." },
      { "SCHEDULE_INSTRUCTION", "Specificare il nome, la descrizione e l'ora di inizio del job di backup." },
      { "RETAIN_WORKING_DIRECTORY", "Mantieni directory di backup" },
      { "SOURCE_NAME", "Nome database primario" },
      { "NEW_NAME", "Nome del database in standby" },
      { "SOURCE_MEMBER", "Membro database primario" },
      { "DEST_MEMBER", "Membro database in standby" },
      { "SOURCE_DIR_OBJ_PATH", "Percorso directory primaria" },
      { "DIR_OBJ_PATH", "Percorso directory in standby" },
      { "SOURCE_DIR_OBJ_NAME", "Nome directory primaria" },
      { "DEST_DIR_OBJ_NAME", "Nome directory in standby" },
      { "DATABASE_NOT_OPEN",
      "Il database di destinazione non è aperto. Per aggiungere un database in standby, è necessario che il " +
      "database sia aperto." },
      { "COL_TO_LOCATION", "Posizione in standby" },
      { "COL_NAME", "Nome" },
      { "COL_MEMBER", "Membro" },
      { "VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION",
      "Il database primario contiene i redo log file e i control file indicati di seguito." },
      { "SAME_DIR_PROMPT", "Inserisci tutti i file nella stessa directory" },
      { "CUSTOM_PROMPT", "Inserisci i file in directory diverse" },
      { "DESTINATION_DBNAME_INSTRUCTION_PHYS", "Fornire un nome istanza per il nuovo database in standby." },
      { "DG_COMPRESS_FILES", "Comprimi file di backup" },
      { "ASM_STANDBY",
      "Poiché il database primario utilizza Automatic Storage Management (ASM), Data Guard configurerà " +
      "automaticamente il database in standby per l'uso di ASM. È necessario che venga trovata un'istanza ASM " +
      "sull'host in standby scelto di seguito. Verrà richiesto di eseguire il login all'istanza ASM, se necessario." },
      { "ASM_STANDBY_TIP",
      "Se nessuna istanza ASM è in esecuzione sull'host in standby specificato, è necessario crearla e trovarla " +
      "prima di procedere con la creazione del database in standby." },
      { "STORAGE_TIP",
      "Scegliere se i file del database verranno posizionati in un file system convenzionale oppure in unità raw." },
    };
}
