/*
 * Supplies the Italian text for the backup wizard's titles, page headings, buttons, tips and job
 * descriptions as a ListResourceBundle. The key/value table is held in a static field, and
 * getContents exposes it to the standard ResourceBundle machinery, which builds its lookup from
 * it. Callers look up a string by key, for example through ResourceBundle.getBundle with the base
 * name oracle.sysman.db.rsc.rec.BackupMsg and an Italian locale. The _it suffix is what lets that
 * lookup pick this class for Italian. A few values hold numbered placeholders such as {0} that the
 * caller fills in at display time.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

//--------------------------------------------------------------------------------//
// DESCRIPTION:  Localizable messages for the backup wizard.                      //
//--------------------------------------------------------------------------------//

public class BackupMsg_it extends ListResourceBundle 
{ 
   /**
    * ListResourceBundle calls this when it first needs its lookup table and caches the result.
    * Later getString or getObject calls are served from that cache, so this method is not called
    * again for each lookup. It returns the shared static array itself, not a new one on each call.
    * A key missing from the table, and from any parent bundle, makes getString throw
    * MissingResourceException. A null key or null value in the array makes the table load fail
    * with a NullPointerException.
    */
   public Object[][] getContents() { return contents; }

   static final Object contents[][] =
   {
	//---------------------
	//TITLE
	//---------------------
	{ "BACKUP_WIZARD" , "Backup guidato" },

	//---------------------
        //PROPERTY SHEET
        //---------------------
	{ "BACKUP" , "Backup" },

	//---------------------
	//WIZARD MENU ITEMS
	//---------------------
	{ "STRATEGY", "Strategia"},
        { "DESTINATION", "Destinazione" },
        { "SETUP", "Impostazione" },
	{ "OBJECT" , "Oggetto"},
	{ "OPTIONS" , "Opzioni"},
	{ "DATABASE" , "Database"},
	{ "TABLESPACES" , "Tablespace"},
	{ "DATAFILES" , "File di dati"},
	{ "ARCHIVELOGS" , "Log di archivio"},
	{ "RECOVERY_FILES" , "File di recupero"},
	{ "SETTINGS", "Impostazioni"},
        { "SCHEDULE" , "Pianificazione"},
	{ "REVIEW" , "Revisione"},
	{ "RMAN_SCRIPT",  "Script RMAN"},
        { "RMAN_SCRIPTS",  "Script RMAN"},

	//---------------------
	//TITLE FOR PAGES
	//---------------------
	{ "BACKUP_STRATEGY", "Pianifica backup"},
	{ "BACKUP_DESTINATION", "Pianifica backup suggerito da Oracle: destinazione"},
        { "BACKUP_SETUP", "Pianifica backup suggerito da Oracle: impostazione"},
        { "BACKUP_BASIC_SCHEDULE", "Pianifica backup suggerito da Oracle: pianificazione"},
        { "BACKUP_BASIC_REVIEW", "Pianifica backup suggerito da Oracle: revisione"},
	{ "BACKUP_OPTIONS" , "Pianifica backup personalizzato: opzioni"},
	{ "BACKUP_TABLESPACES" , "Pianifica backup personalizzato: tablespace" },
	{ "BACKUP_AVAILABLE_TS" , "Tablespace: tablespace disponibili" },	
	{ "BACKUP_DATAFILES" , "Pianifica backup personalizzato: file di dati" },
        { "BACKUP_AVAILABLE_DF" , "File di dati: file di dati disponibili" },
        { "BACKUP_ARCHIVELOGS" , "Pianifica backup personalizzato: log di archivio" },
	{ "BACKUP_SETTINGS", "Pianifica backup personalizzato: impostazioni"},
        { "BACKUP_SETTINGS_VIEW" , "Impostazioni: visualizza impostazioni predefinite"},
	{ "BACKUP_SETTINGS_EDIT", "Impostazioni: sostituisci impostazioni correnti"},
        { "BACKUP_SCHEDULE" , "Pianifica backup personalizzato: pianificazione"},
	{ "BACKUP_REVIEW" , "Pianifica backup personalizzato: revisione"},
        { "BACKUP_REVIEW_RMAN_SCRIPT" , "Pianifica backup personalizzato: revisione: modifica script RMAN"},

	//---------------------
	//BUTTONS
	//---------------------
	{ "CANCEL" , "Annulla"},
	{ "CONTINUE" , "Continua"},
	{ "NEXT" , "Successivo"},
	{ "BACK" , "Indietro"},
	{ "FINISH" , "Fine"},
	{ "BACK_TO_STRATEGY" , "Torna alla pianificazione del backup"},
	{ "SUBMIT_JOB" , "Sottometti job"},
	{ "STATUS" , "Stato"},
	{ "JOBS" , "Visualizza job"},
	{ "OK" , "OK"},
        //---------------------
        //INTRO MESSAGES
        //---------------------
	{"JOB_SUCCESS" , "Sottomissione del job completata."},
	{"JOB_FAILURE" , "Sottomissione del job non riuscita per il seguente motivo"},
	{"VIEW_JOB" , "Per visualizzare lo stato del job, fare clic sul pulsante Visualizza job."},

	////////////////////////////////////////////////////////////////////////////////
	/////////////////////////   Backup Strategy Page    ////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	{ "CURRENT_DB_STATUS" , "Stato corrente del database"},
	{ "DB_STATE_INFO" , "Il database attualmente \u00e8 {0} e in modalit\u00e0 {1}."},	
	{ "SELECT_STRATEGY" , "Strategia di backup"},
	{ "STRATEGY_INTRO" , "In base alla configurazione corrente del disco e/o nastro, la Oracle fornisce una strategia di backup automatizzato oppure \u00e8 possibile creare una strategia di backup basata su opzioni personalizzate."},
	{ "SUGGESTED" , "Backup suggerito da Oracle"},
	{ "SUGGESTED_INTRO" , "Pianifica un backup utilizzando la strategia automatizzata di Oracle per il backup."},
	{ "SUGGESTED_CONTENT" , "Questa opzione eseguir\u00e0 il backup di tutto il database. Il backup del database verr\u00e0 eseguito a intervalli giornalieri e settimanali."},
	{ "SCHEDULE_SUGGESTED" , "Pianifica backup suggerito da Oracle"},
	{ "CUSTOMIZE" , "Backup personalizzato"},
	{ "SCHEDULE_CUSTOMIZE" , "Pianifica backup personalizzato"},
	{ "RA_REQUIRED" , "\u00c8 necessario definire l'impostazione dell'area di recupero flash per la strategia di backup consigliata dalla Oracle."},
	{ "STANDBY_CATALOG_ERR" , "Il backup di un database in standby fisico richiede un Recovery Catalog."},
	
	////////////////////////////////////////////////////////////////////////////////  
	//////////////////////   Backup Strategy Overview Table  ///////////////////////
	//
	//       Strategy Overview
	//           ___________
	//	    |OSS        o |
	//	    |___________o|
	//
	//- Option Bullet 1
	//- Option Bullet 2
	//- ....
	//
	//       O Customize
	//           ___________
	//	    |CUS        o |
	//	    |___________o|
	//
	//- Option Bullet 1
	//- Option Bullet 2
	//- ....
	////////////////////////////////////////////////////////////////////////////////  
	{ "STORAGE_TYPE" , "Tipo di memorizzazione"},
	{ "OBJECT_TYPE" , "Object type"},
	{ "STRATEGY_OVERVIEW" , "Strategie di backup"},
	// Oracle suggested Bullets
	{ "STRATEGY_OVERVIEW_OSS" , "Consigliata dalla Oracle:"},
	{ "STRATEGY_OVERVIEW_OSS_B1" , "Fornisce una strategia di backup di pronto e semplice utilizzo basata sulla destinazione del backup. Le opzioni disponibili variano in base alla versione del database."},
	{ "STRATEGY_OVERVIEW_OSS_B2" , "Imposta l'intervallo di recupero per la gestione backup" },
	{ "STRATEGY_OVERVIEW_OSS_B3" , "Rende automatica la gestione backup" },
	{ "STRATEGY_OVERVIEW_OSS_B4" , "Pianifica i backup ricorrenti" },
	// Customize Bullets
	{ "STRATEGY_OVERVIEW_CUS" , "Personalizzata:" },
	{ "STRATEGY_OVERVIEW_CUS_B1" , "Specifica gli oggetti di cui eseguire il backup" },
	{ "STRATEGY_OVERVIEW_CUS_B2" , "Sceglie una destinazione su disco o nastro per il backup" },
	{ "STRATEGY_OVERVIEW_CUS_B3" , "Sostituisce impostazioni di backup predefinite" },
	{ "STRATEGY_OVERVIEW_CUS_B4" , "Pianifica il backup" },

	////////////////////////////////////////////////////////////////////////////////
	/////////////////////////      Backup Object Page    ///////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	{ "OBJECT_INTRO_AL" , "Selezionare l'oggetto o gli oggetti per i quali si desidera eseguire il backup."},
	{ "WHOLE_DATABASE" , "Intero database"},
	{ "EXCLUDED_TS_TIP" , "Le seguenti tablespace vengono escluse da un backup dell''intero database: {0}."},
	{ "RECOVERY_FILES_DISK" , "Tutti i file di recupero su disco"},
	{ "RECOVERY_FILES_DISK_TIP" , 
            "Questi file includono tutti i log di archivio e i backup su disco per i quali non \u00e8 gi\u00e0 stato eseguito il backup su nastro"},
	{ "DATABASE_NOAL_TIP" , 
          "\u00c8 possibile eseguire solo un backup non in linea dell'intero database. Se lo stato del database \u00e8 OPEN al momento del backup, il database verr\u00e0 chiuso e caricato prima del backup. Il database verr\u00e0 aperto dopo il backup."},

	
	////////////////////////////////////////////////////////////////////////////////
	/////////////////////////      Backup Options Page   ///////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	{ "BACKUP_TYPE" , "Tipo di backup"},
	{ "FULL_OPTION" , "Backup completo"},
	{ "INCREMENTAL_OPTION_0" , "Utilizzare come base di una strategia di backup incrementale "},
	{ "INCREMENTAL_OPTION_0_TIP" , "Backup incrementale (livello 0)"},	
	{ "INCREMENTAL_OPTION_1" , "Backup incrementale (livello 1)"},
	{ "INCREMENTAL_OPTION_1_TIP" , "Il backup incrementale di livello 1 include tutti i blocchi modificati dal backup di livello 0 pi\u00f9 recente (cumulativo)."},
	{ "INCREMENTAL_LEVEL" , "Livello incrementale"},
	{ "ROLL_FORWARD" , "Aggiorna la copia pi\u00f9 recente del file di dati su disco in base all'ora corrente utilizzando il backup incrementale"},
	{ "BACKUP_MODE" , "Modalit\u00e0 backup"},
	{ "ONLINE" , "Backup in linea"},
	{ "ONLINE_INTRO" , "Il backup pu\u00f2 essere eseguito quando lo stato del database \u00e8 OPEN."},
	{ "OFFLINE" , "Backup non in linea"},	
	{ "OFFLINE_INTRO" , "Se lo stato del database \u00e8 OPEN al momento del backup, il database verr\u00e0 chiuso e caricato prima del backup. Il database verr\u00e0 aperto dopo il backup."},
	{ "ADVANCED_HEADER" , "Avanzate"},
	{ "PROXY_COPY" , "Copia proxy"},
	{ "PROXY_YES" , "Utilizzare la copia proxy supportata dal software di gestione dei supporti per eseguire un backup"},
	{ "PROXY_INC_ERROR" , "Il backup incrementale proxy di livello 1 non \u00e8 supportato"},
	{ "PROXY_ONLY_NO" , "Se la copia proxy dei file selezionati non \u00e8 supportata, Recovery Manager eseguir\u00e0 un backup convenzionale."},
	{ "PROXY_AL_COMPATIBLE_ERROR" , "Per supportare la copia proxy dei log di archivio, la versione compatibile del database deve essere impostata su 10.0.0 o successiva."},
	{ "DELETE_OBSOLETE" , "Elimina backup obsoleti"},
	{ "DELETE_OBSOLETE_TIP" , "Eliminare i backup non pi\u00f9 necessari per soddisfare i criteri di conservazione."},
	{ "FILES_PER_SET" , "Numero massimo di file per backup set"},
	{ "FILES_PER_SET_TIP" , "Il numero massimo di file di input in ogni backup set."},
	{ "MAX_CORRUPT" , "Numero massimo di danneggiamenti consentiti"},
	{ "MAX_CORRUPT_TIP", "Il numero massimo di danneggiamenti fisici consentiti nei file di dati."},
        { "TO_DISK_TIP" , "Utilizzare il disco come l'unico supporto di memorizzazione per i backup"},
        { "TO_TAPE_TIP" , "Utilizzare il nastro come l'unico supporto di memorizzazione per i backup"},
        { "TO_BOTH" , "Disco e nastro"},
        { "TO_BOTH_TIP" , "Utilizzare il disco per memorizzare il backup del database e dei log di archivio pi\u00f9 recenti per un recupero completo e rapido. Utilizzare il nastro per memorizzare i backup meno recenti e disporre di un intervallo di recupero pi\u00f9 ampio."},
	{ "TO_BOTH_TIP_NOAL" , "Utilizzare il backup su disco per memorizzare i backup pi\u00f9 recenti del database in modo da essere in grado di ripristinare il backup precedente in modo rapido. Utilizzare il backup su nastro per memorizzare i backup pi\u00f9 vecchi per disporre un intervallo di recupero esteso."},
        { "REC_WINDOW_DISK_TIP" , "Vengono conservati i backup su disco necessari per un recupero in qualsiasi momento delle ultime 24 ore."},
	{ "REC_WINDOW" , "Intervallo di recupero (giorni)"},
        { "REC_WINDOW_TAPE_TIP" , "Vengono conservati i backup su nastro necessari per un recupero in qualsiasi momento del numero di giorni specificato."},
	{ "NUM_TAPES" , "Unit\u00e0 a nastro"},
	{ "NUM_TAPES_TIP" , "Flussi concorrenti verso le unit\u00e0 a nastro"},
	{ "EDIT_MMV" , "Modifica parametri MMV"},
	{ "DISK_OPTIONS" , "Impostazioni del disco"},   
	{ "TAPE_OPTIONS" , "Impostazioni nastro"},
	{ "NO_VALUE" , "Non specificato" },
        { "MMV_EXAMPLE" , "Esempio: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},
	{ "MMV_EXAMPLE_OSS" , "Esempio: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool). Qualsiasi modifica apportata ai parametri della libreria viene salvata nel database."},
	{ "MMV_HINT" , "Qualsiasi modifica apportata ai parametri della libreria viene salvata nel database."},
	{ "MOUNT_TIP" , "Prima di eseguire il backup, \u00e8 necessario caricare le unit\u00e0 a nastro."},
	{ "MANUAL_DELETE_DISK_TIP" , "I backup devono essere eliminati manualmente per recuperare spazio su disco. In caso di spazio su disco insufficiente, il database verr\u00e0 messo in attesa."},
	{ "MANUAL_DELETE_TAPE_TIP" , "I backup devono essere eliminati manualmente per recuperare spazio su nastro."},

        ////////////////////////////////////////////////////////////////////////////////
        /////////////////////////      Backup Settings       ///////////////////////////
        ////////////////////////////////////////////////////////////////////////////////
	{ "CONFIG_INTRO" , "Queste sono le impostazioni per il job di backup corrente. \u00c8 possibile selezionare la destinazione del backup direttamente da questa pagina, nonch\u00e9 visualizzare le impostazioni predefinite o sostituire le impostazioni facendo clic sui pulsanti riportati di seguito."},
	{ "SELECT_DEST" , "Selezionare il supporto di destinazione per questo backup."},
        { "TO_DISK" , "Disco"},
	{ "RECOVERY_AREA" , "Area di recupero flash"},
	{ "DISK_LOCATION" , "Posizione del backup su disco"},
        { "TO_TAPE" , "Nastro"},
	{ "MMV_PARMS" , "Parametri della libreria MMV (Media Management Vendor)"},
	{ "VIEW_SETTINGS" , "Visualizza impostazioni predefinite"},
	{ "OVERRIDE_SETTINGS" , "Sostituisci impostazioni correnti"},
	{ "OVERRIDE_TIP" , "Le impostazioni modificate saranno valide solo per il backup corrente."},

	////////////////////////////////////////////////////////////////////////////////
	////////////////////////     Backup Summary Page   /////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	{ "TABLESPACES_INTRO" , "Inserire i dati in questa tabella in base alle tablespace per le quali si desidera eseguire il backup."},
	{ "DATAFILES_INTRO" , "Inserire i dati in questa tabella in base ai file di dati per i quali si desidera eseguire il backup."},
	{ "BACKUP_ALL" , "Eseguire anche il backup di tutti i log archiviati su disco"},
	{ "DELETE_ALL" , "Eliminare tutti i log archiviati dal disco dopo il completamento del backup"},
	{ "DELETE_AL_INTRO" , "Quando devono essere eliminati i log di archivio dopo il completamento del backup?"},
	{ "IMMEDIATELY" , "Immediatamente dopo il backup"},
        { "AFTER_DAYS" , "Dopo il numero specificato di giorni"},
        { "NEVER" , "Mai - eliminazione separata"},
        { "AL_BACKUPS" , "Quanti backup sono necessari per ogni log di archivio?"},
	{ "NUM_BACKUPS" , "Numero di backup"},
	{ "DAYS" , "Giorni"},

        ////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////  Backup Schedule Page   //////////////////////////
        ////////////////////////////////////////////////////////////////////////////////
	// Backup strategy schedule messages
	{ "DAILY_PRE10" , "Backup completo del database ogni giorno."},
        { "WEEKLY_PRE10" , "Backup completo del database una volta alla settimana e backup incrementale ogni giorno."},
	{ "DAILY_10_DISK" , "Durante il primo backup verr\u00e0 eseguita una copia completa del database. In seguito verr\u00e0 eseguito un backup incrementale su disco ogni giorno. I backup su disco verranno conservati in modo da essere sempre in grado di eseguire un recupero completo del database o un recupero point in time in qualsiasi momento delle ultime 24 ore."},
	{ "DAILY_10_TAPE" , "Durante il primo backup verr\u00e0 eseguito un backup completo del database su nastro. In seguito verr\u00e0 eseguito un backup incrementale su nastro ogni giorno. Verr\u00e0 eseguito un backup giornaliero su nastro dei log di archivio."},
	{ "DAILY_10_TAPE_NOAL" , "Durante il primo backup verr\u00e0 eseguito un backup completo del database su nastro. In seguito verr\u00e0 eseguito un backup incrementale su nastro ogni giorno."},
	{ "DAILY_10_BOTH" , "Durante il primo backup verr\u00e0 eseguita una copia completa del database. In seguito, verr\u00e0 eseguito un backup incrementale su disco ogni giorno. \u00c8 possibile scegliere di eseguire il backup di log di archivio, il backup incrementale o la copia completa del database su nastro ogni giorno. I backup su disco verranno conservati in modo da essere sempre in grado di eseguire un recupero completo del database o un recupero point in time in qualsiasi momento delle ultime 24 ore."},
	{ "DAILY_10_BOTH_NOAL" , "Durante il primo backup verr\u00e0 eseguita una copia completa del database. In seguito, verr\u00e0 eseguito un backup incrementale su disco ogni giorno. \u00c8 possibile scegliere di eseguire il backup incrementale su nastro ogni giorno. I backup su disco verranno conservati in modo da essere sempre in grado di eseguire un ripristino del backup precedente."},

	{ "DAILY_10_TAPE_OPTIONS" , "Selezionare gli elementi da inserire nel backup giornaliero su nastro."},

        { "NONE" , "Nessuno"},
	{ "AL_INC" , "Log di archivio e backup incrementale"},
	{ "AL_FULL" , "Log di archivio e copia completa del database"},
	{ "INC" , "Backup incrementale"},

        { "WEEKLY_10_TAPE" , "Verr\u00e0 eseguito un backup completo del database su nastro una volta alla settimana."},	
	{ "WEEKLY_10_BOTH" , "Verr\u00e0 eseguito un backup su nastro di tutti i file relativi al recupero una volta alla settimana."},

	// Backup Strategy messages
	{ "DAILY_BACKUP" , "Backup giornaliero"},
	{ "WEEKLY_BACKUP" , "Backup settimanale"},
	{ "DAILY_SCRIPT" , "Script giornaliero"},
	{ "WEEKLY_SCRIPT" , "Script settimanale"},
	{ "NOINC_DISK" , "Backup completo del database su disco ogni giorno."},
	{ "NOINC_TAPE" , "Backup completo del database su nastro ogni giorno."},
	{ "NOINC_BOTH" , "Backup completo del database su disco ogni giorno e backup completo del database su nastro una volta alla settimana."},

	// Backup date
	{ "BACKUP_START_DATE" , "Specificare una data di inizio del backup."},
	{ "BACKUP_START_DATE_10" , "Specificare una data di inizio del backup. L'esecuzione del primo backup potrebbe richiedere molto tempo perch\u00e9 si tratta del backup dell'intero database. \u00c8 pertanto consigliabile avviare il backup quando il database registra la minore attivit\u00e0."},
	{ "BACKUP_DATE" , "Data di inizio"},
	{ "BACKUP_TIME_INTRO" , "Specificare un'ora di inizio per il backup. Si consiglia di impostare un'ora in cui il database registra la minore attivit\u00e0 durante la giornata."},
	{ "BACKUP_TIME" , "Ora backup giornaliero"},	
	{ "BACKUP_DAY_INTRO" , "Specificare un giorno per il backup settimanale. Si consiglia di impostare un giorno in cui il database registra la minore attivit\u00e0 durante la settimana. Il backup settimanale verr\u00e0 pianificato per la stessa ora del backup giornaliero."},
	{ "BACKUP_DAY" , "Giorno backup settimanale"},
	{ "SUNDAY" , "Domenica"},
	{ "MONDAY" , "Luned\u00ec"},
	{ "TUESDAY" , "Marted\u00ec"},
	{ "WEDNESDAY" , "Mercoled\u00ec"},
	{ "THURSDAY" , "Gioved\u00ec"},
	{ "FRIDAY" , "Venerd\u00ec"},
	{ "SATURDAY" , "Sabato"},

        ////////////////////////////////////////////////////////////////////////////////
        ////////////////////// Backup Script Messages (Advanced)  ///////////////////////
        ////////////////////////////////////////////////////////////////////////////////
        // Script and Job Labels
	{ "DISK_PARALLELISM" , "Parallelismo del disco"},
	{ "NUM_DF_COPY" , "Backup di file di dati identici"},
	{ "NUM_AL_COPY" , "Backup di log di archivio identici"},
	{ "MAX_SET_SIZE" , "Dimensione massima del backup set"},
	{ "MAX_PIECE_SIZE" , "Dimensione massima del backup piece"},

        // Job descriptions
	{ "JOB_DESC_OSS_DISK_BKP" , "Backup su disco suggerito da Oracle"},
	{ "JOB_DESC_OSS_TAPE_BKP" , "Backup su nastro suggerito da Oracle"},
	{ "JOB_DESC_OSS_DISK_TAPE_BKP" , "Backup su disco e nastro suggerito da Oracle"},

	{ "JOB_DESC_CUST_WHOLE_BKP" , "Backup dell'intero database"},
	{ "JOB_DESC_CUST_DF_BKP" , "Backup dei file di dati"},
	{ "JOB_DESC_CUST_TS_BKP" , "Backup delle tablespace"},
	{ "JOB_DESC_CUST_ARCH_BKP" , "Backup dei log di archivio"},
	{ "JOB_DESC_CUST_REC_BKP" , "Backup dei file di recupero"},

        ////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////  Backup Review Page    /////////////////////////// 
        ////////////////////////////////////////////////////////////////////////////////
	{ "RMAN_SCRIPT_INTRO" , "Lo script RMAN riportato di seguito viene generato in base all'input dell'utente ricavato dalle pagine precedenti."},
	{ "RMAN_SCRIPTS_INTRO" , "Gli script RMAN riportati di seguito vengono generati in base all'input dell'utente ricavato dalle pagine precedenti."},
        { "ORACLE_BACKUP" , "Per questo backup verr\u00e0 utilizzato Oracle Secure Backup."},

        ////////////////////////////////////////////////////////////////////////////////
        ///////////////////////////// Tape device messages /////////////////////////// 
        ////////////////////////////////////////////////////////////////////////////////
	{ "NO_TAPE_DEVICE_CONFIGURED" , "\u00c8 necessario configurare un dispositivo a nastro per eseguire il backup su nastro. Annullare la procedura guidata, configurare un dispositivo a nastro in Impostazioni di backup, quindi riavviare la procedura guidata Pianifica backup."},
	{ "NO_TAPE_DRIVES_OSS" , "\u00c8 necessario specificare un'unit\u00e0 a nastro per eseguire il backup su nastro."},
	{ "NO_TAPE_DRIVES_OVERRIDE" , "\u00c8 necessario specificare un'unit\u00e0 a nastro in Sostituisci impostazioni correnti per eseguire il backup su nastro."},
   };

}
