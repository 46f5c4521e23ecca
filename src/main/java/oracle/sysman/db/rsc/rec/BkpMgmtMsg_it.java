/*
 * Supplies Italian display text for the backup-management pages as a table of keys and strings
 * that ResourceBundle can load. ListResourceBundle calls getContents once when it first builds its
 * lookup map, and after that it answers getString calls from that map. A caller asks for a key
 * from the left column and receives the Italian string from the right column. Keys that are
 * missing from this table are resolved through the parent bundle chain that
 * ResourceBundle.getBundle builds for the requested locale.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for an Italian locale because of the _it suffix, so
 * the name must stay the base name plus _it. The inherited ListResourceBundle code provides the
 * lookups and key enumeration from the array alone. A key that is used by callers but absent from
 * every bundle in the chain makes getString throw MissingResourceException.
 */
public class BkpMgmtMsg_it extends ListResourceBundle
{
  /**
   * Hands back the same static array on every call rather than a copy. ListResourceBundle copies
   * the rows into a map when it first loads, and a null key or value in any row makes that load
   * fail with NullPointerException. A repeated key would let the later row overwrite the earlier
   * one.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = 
  {

    /* Generic Messages */
    { "DATABASE",        "Database" },
    { "JOB_NAME",        "Nome job" },
    { "START_TIME",      "Ora di inizio" },
    { "TIME_TAKEN",      "Tempo impiegato" },
    { "STATUS",          "Stato" },
    { "TYPE",            "Tipo" },
    { "DEVICES",         "Dispositivi di output" },
    { "INPUT_SIZE",      "Dimensione input" },
    { "OUTPUT_SIZE",     "Dimensione output" },
    { "OUTPUT_RATE",     "Velocit\u00e0 di output al secondo" },
    { "OUTPUT_LOG",      "Log di output" },
    { "OK",              "OK" },

    /* Summary Page: View All Backup Jobs */
    { "GENERAL",         "Generale" },

    { "JOB_PAGE_DESC_CF", 
      "I job di backup riportati di seguito sono noti al database. I dati "
      + "vengono recuperati dal control file del database."},

 
    { "JOB_PAGE_DESC_RC", 
      "I job di backup riportati di seguito sono noti al database. I dati vengono "
        + "recuperati dal Recovery Catalog."},

    { "VIEW_BKPMGMT",    "Visualizza backup set e copie immagine" },
    { "SEARCH",          "Filtra per" },
    { "CURRENT_DATABASE","Database corrente" },
    { "OPT_ALL",         "Tutto" },
    { "OPT_8_HR",        "Entro otto ore" },
    { "OPT_1_DAY",       "Entro 1 giorno" },
    { "OPT_2_DAY",       "Entro 2 giorni" },
    { "OPT_1_WK",        "Entro 1 settimana" },
    { "OPT_1_MON",       "Entro 1 mese" },
    { "GO",              "Vai" },
    { "RESULT",          "Risultato" },
    { "NO_JOB_FOUND",    "Nessun job di backup trovato." },

    /* Summary Page: Backup report */
    { "BACKUP_REPORT",   "Report di backup" },
    { "BY_JOB",          "Per Job" },
    { "BACKUP_JOB",      "Job di backup" },
    { "BY_DATE",         "Per data" },
    { "START_DATE",      "Data di inizio" },
    { "END_DATE",        "Data di fine" },
    { "INPUT_SUMMARY",   "Riepilogo input" },
    { "DATAFILE",        "File di dati" },
    { "FILES_BACKED_UP", "File di cui \u00e8 stato eseguito il backup" },
    { "DISTINCT_FILES",  "File distinti" },
    { "DISTINCT_TABLESPACES", "Tablespace distinte" },
    { "TOTAL_SIZE",      "Dimensione totale" },
    { "COMPRESSION_RATE","Percentuale di compressione" },
    { "OLDEST_CHECKPOINT_TIME", "Data/ora checkpoint precedente" },
    { "NEWEST_CHECKPOINT_TIME", "Data/ora checkpoint pi\u00f9 recente" },
    { "ARCHIVED_LOG",    "Log archiviato" },
    { "RECOVERY_RANGE",  "Intervallo recupero" },
    { "CONTROL_FILE",    "Control file" },
    { "SPFILE",          "SPFILE" },

    { "OLDEST_MODIFICATION_TIME", "Ora modifica precedente" },
    { "NEWEST_MODIFICATION_TIME", "Ora modifica pi\u00f9 recente" },

    { "OUTPUT_SUMMARY",   "Riepilogo output" },
    { "BACKUP_SET",       "Backup set" },
    { "TOTAL_BACKUP_SETS","Backup set totali" },
    { "OLDEST_BACKUP",    "Backup precedente" },
    { "NEWEST_BACKUP",    "Backup pi\u00f9 recente" },
    { "IC_DF_CF",         "Copia immagine - File di dati/control file" },
    { "TOTAL_COPIES",     "Copie totali" },
    { "DISTINCT_COPIES",  "Copie distinte" },
    { "PC_DF_CF",         "Copia proxy - File di dati/control file" },
    { "PC_ARCH_LOG",      "Copia proxy - Log archiviato" },

    { "INPUTS",           "Input" },
    { "DATAFILES",        "File di dati" },
    { "NO_ITEM_FOUND",    "Nessun elemento trovato." },
    { "CONTROL_FILES",    "Control file" },
    { "ARCHIVED_LOGS",    "Log archiviati" },
    { "OUTPUTS",          "Output" },
    { "BACKUP_SETS",      "Backup set" },
    { "PIECES",           "Backup piece" },
    { "IC_DATAFILE",      "Copie immagine - File di dati" },
    { "IC_CONTROLFILE",   "Copie immagine - Control file" },
    { "PC_DATAFILE",      "Copie proxy - File di dati" },
    { "PC_CONTROLFILE",   "Copie proxy - Control file" },
    { "PC_ARCH_LOGS",     "Copie proxy - Log archiviato" },

    { "MANAGE_BACKUP_JOBS", "Gestisci backup correnti" },

    /* Summary Page: View details of a particular backup job specified by 
       the JOB_NAME, START_TIME */
    { "SUMMARY_TITLE",   "Riepilogo del job: {0}" },
    { "KEY",             "Chiave" },
    { "COPIES",          "Copie" },
    { "COMPLETION_TIME", "Tempo di completamento" },
    { "SIZE",            "Dimensione file" },
    { "INCREMENTAL_LEVEL","Livello incrementale" },
    { "CONTAINED_IN",    "Tipo output" },
    { "CONTAINER_KEY",   "Chiave di output" },
    { "CHECKPOINT_TIME", "Data/ora checkpoint" },
    { "FILE_CHECKPOINT_SCN", "SCN checkpoint file" },
    { "RESETLOGS_SCN",   "SCN resetlogs" },
    { "DATAFILE_NUMBER", "Numero file di dati" },
    { "TABLESPACE",      "Tablespace" },
    { "CORRUPTIONS",     "Blocchi danneggiati" },
    { "FILE_CREATION_TIME", "Ora di creazione file" },
    { "NAME",              "Nome" },
    { "THREAD_NUMBER",   "Numero di thread" },
    { "SEQUENCE_NUMBER", "Numero sequenza" },
    { "LOW_TIME",        "Tempo insufficiente" },
    { "HIGH_TIME",       "Tempo elevato" },
    { "TAG",             "Tag" },
    { "PIECE_NUMBER",    "Numero piece" },
    { "COPY_NUMBER",     "Numero copia" },
    { "DEVICE",          "Dispositivo" },
    { "COMPRESSED",      "Compresso" },
    { "COPY_KEY",        "Chiave copia" },
    { "MODIFICATON_TIME","Ora modifica" },

    /* Job status messages */
    { "TOTAL_N",                    "Totale" },
    { "COMPLETED_N",                "Completato" },
    { "COMPLETED_WITH_WARNINGS",    "Completato con avvertenze" },
    { "COMPLETED_WITH_ERRORS",      "Completato con errori" },
    { "RUNNING",                    "In esecuzione" },
    { "RUNNING_WITH_WARNINGS",      "In esecuzione con avvertenze" },
    { "RUNNING_WITH_ERRORS",        "In esecuzione con errori" },
    { "FAILED",                     "Non riuscito" },
    { "UNKNOWN",                    "Sconosciuto" },

    { "NO_DATA_FOUND_JOB", "Nessun dato trovato per il job. \u00C8 possibile che l'output del job sia stato eliminato." },
    { "NO_DATA_FOUND_TIME", "Nessun dato trovato nel periodo di tempo selezionato." },

    { "JOB_REP_PAGE_DESC_CF", 
      "I dati vengono recuperati dal control file del database."},

    { "JOB_REP_PAGE_DESC_RC", 
      "I dati vengono recuperati dal Recovery Catalog."},

    { "JOB_DET_PAGE_DESC_CF",
      "I dati vengono recuperati dal control file del database. "},

    { "JOB_DET_PAGE_DESC_RC", 
      "I dati vengono recuperati dal Recovery Catalog. "},


    { "INPUT_ERR_NO_JOB_SELECTED",
      "Selezionare un job di backup. "},


    { "REP_SEARCH_TIP" , "\u00C8 possibile selezionare un database corrente e generare un report di backup in base al job o alla data." },

    /*  Latest backup report */
    { "HOST", "Host"},
    { "BACKUP_NAME", "Nome backup"},
    { "LATEST_BACKUP_INTRO",      "Il backup pi\u00f9 recente di ciascun database viene elencato di seguito. Le informazioni vengono "
    		+"recuperate dal repository EM. \u00c8 possibile visualizzare il backup di ciascun database seguendo i collegamenti."},


    { "VERSION_TIP", "I backup di Oracle 10g release 1 o di database precedenti non sono riportati."},
    { "REFRESH", "Aggiorna"},
    
    { "RELATED_LINKS",            "Collegamenti correlati" },
    { "RECOVERY_CATALOGS",        "Recovery Catalog" },
    { "VIEW_BACKUP_REPORT",       "Report di backup" },

    { "BACKUP_REPORT_BY_JOB",     "Visualizza report di backup: job {0}" },
    { "BACKUP_REPORT_BY_DATE",    "Visualizza report di backup: da {0} a {1}" },
    { "BACKUP_REPORT_NO_JOB",     "Visualizza report di backup: nessun job trovato" },
    { "ORACLE_BACKUP","Oracle Secure Backup"} 

  };
}
