package oracle.sysman.db.rsc.stor;

/**
 * Italian bundle for the control file pages. Keys must match the base bundle, including the
 * spelling CONTOLFILE_TYPE. Any key not listed resolves through the parent bundle.
 */
public class ControlfileMsg_it extends java.util.ListResourceBundle

{

   /**
    * Used by ListResourceBundle to build its lookup table. Any null key or value in the array
    * fails that load with NullPointerException.
    */
   public Object[][] getContents()
   {
      // Returns the shared static table without copying it.
      return contents;
   }

   /**
    * Rows are {key, Italian text}. Texts such as all\'interno contain apostrophes but no
    * placeholders. If a placeholder is ever added to such a row and it is run through
    * MessageFormat, each apostrophe must be doubled. Keep each {n} index as in the other locales,
    * since arguments are positional. CONTROLFILE_RECSEC_REDOLOG_DESC takes the group and member
    * limits as {2} and {3}. VALID_CAPS stays "VALID" in every locale shown.
    */
   static final Object[][] contents  = {
   // Start - page titles
   {"CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager - Sezione record del control file"},
   {"CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager - Control file: generale"},
   {"CONTROLFILES_TITLE", "Oracle Enterprise Manager - Control file"},
   {"SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager - Mostra descrizione"},
   {"CONFIRMATION_TITLE", "Conferma"},
   // End - page titles

   // Start - standard page content
   {"GENERAL", "Generale"},
   {"ADVANCED", "Avanzate"},
   {"RECORD_SECTION", "Sezione record"},
   // End - standard page content

   // Start - controlfile page content
   { "CONTROLFILE_INFORMATION",   "Informazioni control file" },
   { "CONTROLFILE_RECORD_SECTION_INFORMATION",   "Informazioni sulla sezione record del control file" },
   { "CONTROLFILE_RECORD_INFORMATION",   "Informazioni sul record control file" },
   { "CONTROLFILES_DESCRIPTION",  "I control file memorizzano lo stato della struttura fisica del database; tale funzione \u00e8 cruciale per le operazioni del database."},
   { "DATABASE_ID",  "ID database"},
   { "CONTOLFILE_TYPE",  "Tipo di control file"},
   { "CONTROLFILE_CREATION_DATE",  "Data di creazione del control file"},
   { "CONTROLFILE_SEQUENCE_NUMBER",  "Numero di sequenza del control file"},
   { "LAST_CHANGE_NUMBER",  "Numero ultima modifica"},
   { "DATE_LAST_MODIFIED",  "Data ultima modifica"}, 
   { "AUTOBACKUPCTRLFILES",  "Backup automatico del control file"},
   { "AUTOBACKUP_ENABLE_LINK",  "Fare clic qui per abilitare"},
   { "AUTOBACKUP_DISABLE_LINK",  "Fare clic qui per disabilitare"}, 
   { "ENABLED",  "Abilitato" }, 
   { "DISABLED",  "Disabilitato" }, 
   { "CONTROLFILE_MIRROR_IMAGES",  "Copie sincronizzate del control file"}, 
   { "ORACLE_STRONGLY_RECOMMENDS",  "La Oracle raccomanda un minimo di due control file all\'interno del database che devono essere posizionati su dischi separati. Se un control file viene danneggiato per un problema al disco, \u00e8 possibile ripristinarlo utilizzando la copia integra del control file posizionato sull\'altro disco. \u00c8 possibile specificare la loro posizione nel file dei parametri di inizializzazione del database."}, 
   { "BACKUP_TO_TRACE",  "Backup del control file su trace"}, 
   { "VALID", "Valido"}, 
   { "VALID_CAPS", "VALID" },
   { "FILE_NAME", "Nome file" }, 
   { "FILE_DIRECTORY", "Directory file" }, 
   { "TYPE" , "Tipo" }, 
   { "RECORD_SIZE" , "Dimensioni record" }, 
   { "RECORDS_TOTAL" , "Totale record" }, 
   { "RECORDS_USED" , "Record utilizzati" }, 
   { "DESCRIPTION" , "Descrizione" },
   { "RECORD_SECTION_TYPE" , "Tipo di sezione record" }, 
   { "FAILED_BACKUP" , "Backup dell\'oggetto del control file non riuscito " }, 
   { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC" , "Spazio totale attualmente allocato per {0} record nel control file (byte): {1}" }, 
   { "CONTROLFILE_RECSEC_PARAMETER_DESC" , "Spazio totale attualmente allocato per {0} record nel control file (byte): {1}\nPer modificare il numero massimo di {2} record che possono essere memorizzati, \u00e8 necessario ricreare il control file modificando il parametro {3} nel comando CREATE CONTROLFILE." }, 
   { "CONTROLFILE_RECSEC_REDOLOG_DESC" , "Spazio totale attualmente allocato per {0} record nel control file (byte): {1}\nNumero massimo di gruppi di redo log che possono essere creati per il database: {2}\nNumero massimo di membri per ciascun gruppo di redo log: {3}\nPer modificare il numero massimo di gruppi di redo log, \u00e8 necessario ricreare il control file modificando il parametro MAXLOGFILES nel comando CREATE CONTROLFILE. Per modificare il numero massimo di membri per ciascun gruppo di redo log, \u00e8 necessario ricreare il control file modificando il parametro MAXLOGMEMBERS nel comando CREATE CONTROLFILE." }, 

   // End - controlfile page content
   // Start - confirmation messages
   { "ERROR", "Errore" },
   { "UPDATE_MESSAGE", "Messaggio di aggiornamento" },
   {  "CONTROLFILE_SUCCESSFULLY_BACKED_UP", "Backup del control file completato per il trace in {0}"},
   // End - confirmation messages
   // Start - miscellaneous content
   { "CONTROLFILES", "Control file" },
   { "BACKUP", "Backup da tracciare" },
   // End - miscellaneous content
   };
}
