/*
 * Supplies the Italian text for an import wizard as key/value pairs, covering page titles, option
 * labels, hints, progress notices and error messages. The import reads either from dump files or
 * from another database over a database link. The static contents table is the only data.
 * getContents hands it to ListResourceBundle, which builds its key lookup from it the first time a
 * key is requested. Callers then fetch each string by its key through the standard ResourceBundle
 * API, so nothing here runs at lookup time beyond that one table read.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * ResourceBundle's naming rule selects this class for the Italian locale when code loads the base
 * name oracle.sysman.db.rsc.impexp.ImportMsg. It must stay public with its implicit public
 * no-argument constructor, because getBundle creates it by reflection. A key absent here is looked
 * up in the parent bundle of the chain, if there is one. If no bundle in the chain holds the key,
 * getString throws MissingResourceException.
 */
public class ImportMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, on the first key lookup or key listing, and copies every
   * row into a hash map. Each row must hold a String key first and a non-null value second. A null
   * in either slot raises NullPointerException while the map is built. A non-String key fails its
   * cast to String. If two rows share a key, the later row replaces the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Because ListResourceBundle builds
    // its map only once per bundle instance, and getBundle caches instances, edits made to these
    // rows after the first lookup are not seen by callers who already hold the bundle.
    return contents;
  }

  /**
   * Keys must match exactly the strings that callers and the other locale bundles use, so only the
   * second element of each row should be translated. Values containing {0} take an argument when
   * formatted with java.text.MessageFormat. For example, FILE_AT_ROW_DOES_NOT_EXIST_ERROR with
   * argument 3 gives "Il file nella riga 3 non esiste.". In such a pattern a doubled apostrophe,
   * as in "L''utente", prints as one. Joining literals with plus is folded at compile time, so
   * "riga" + " {0}" equals the single literal. TABLES_FROM_THIS_SCHEMA carries HTML bold tags
   * around its argument. The comma before the closing brace is legal in a Java array initializer.
   */
  static final Object[][] contents = {
      { "TITLE_INTRODUCTION", "Importazione: introduzione" },
      { "TITLE_FILES", "Importazione: file" },
      { "TITLE_REORDER_FILES", "Importazione: riordina file" },
      { "TITLE_CREDENTIALS", "Importazione: credenziali" },
      { "TITLE_IMPORT_TYPE", "Importazione: tipo di importazione" },
      { "TITLE_IMPORT_READ_PROCESSING", "Importazione: elaborazione: leggi file di importazione" },
      { "TITLE_SELECT_USERS", "Importazione: schemi" },
      { "TITLE_SELECT_TABLES", "Importazione: tabelle" },
      { "TITLE_SELECT_TABLESPACES", "Importazione: tablespace" },
      { "TITLE_AVAILABLE_USERS", "Importazione: aggiungi schemi" },
      { "TITLE_AVAILABLE_TABLES", "Importazione: aggiungi tabelle" },
      { "TITLE_AVAILABLE_TABLESPACES", "Importazione: aggiungi tablespace" },
      { "TITLE_USER_MAPPING", "Importazione: riesecuzione mapping" },
      { "TITLE_OPTIONS", "Importazione: opzioni" },
      { "TITLE_SCHEDULE", "Importazione: pianificazione" },
      { "TITLE_SUMMARY", "Importazione: revisione" },
      { "TITLE_DIRECTORY_OBJECT_CREATE","Importazione: crea oggetto directory"},
     
      { "TITLE_NETWORK_INTRODUCTION", "Importazione da database: introduzione" },
      { "TITLE_NETWORK_FILES", "Importazione da database: origine" },
      { "TITLE_NETWORK_REORDER_FILES", "Importazione da database: riordina file" },
      { "TITLE_NETWORK_CREDENTIALS", "Importazione da database: credenziali" },
      { "TITLE_NETWORK_IMPORT_TYPE", "Importazione da database: tipo di importazione" },
      { "TITLE_NETWORK_SELECT_USERS", "Importazione da database: schemi" },
      { "TITLE_NETWORK_SELECT_TABLES", "Importazione da database: tabelle" },
      { "TITLE_NETWORK_SELECT_TABLESPACES", "Importazione da database: tablespace" },
      { "TITLE_NETWORK_AVAILABLE_USERS", "Importazione da database: aggiungi schemi" },
      { "TITLE_NETWORK_AVAILABLE_TABLES", "Importazione da database: aggiungi tabelle" },
      { "TITLE_NETWORK_AVAILABLE_TABLESPACES", "Importazione da database: aggiungi tablespace" },
      { "TITLE_NETWORK_USER_MAPPING", "Importazione da database: riesecuzione mapping" },
      { "TITLE_NETWORK_OPTIONS", "Importazione da database: opzioni" },
      { "TITLE_NETWORK_ESTIMATE_PROCESSING", "Importazione da database: elaborazione: stima dimensione disco" },
      { "TITLE_NETWORK_SCHEDULE", "Importazione da database: pianificazione" },
      { "TITLE_NETWORK_SUMMARY", "Importazione da database: revisione" },
      { "TITLE_NETWORK_ESTIMATE", "Importazione da database: stima spazio su disco" },
      { "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE", "Importazione da database: crea oggetto directory"},
      { "IMPORT_FILES", "File da importare" },
      { "IMPORT_DBLINK", "Importa database link" },
      { "IMPORT_TYPE", "Tipo di importazione" },
      { "USER_MAPPING", "Riesecuzione mapping" },
      { "DATA", "Origine" },
      { "IMPORT", "Importa" },

      { "INTRO_TEXT", 
      	"L'Importazione guidata consente di copiare dati in un database Oracle estraendoli da un file di esportazione (dump) in formato binario esportato in precedenza." },
      { "SPECIFY_IMPORT_FILES", "Specificare il percorso completo e il nome per i file di importazione sul computer del database server." },
      { "SELECT_IMPORT_CHOICES", "Effettuare una selezione fra le opzioni di importazione riportate di seguito." },
      { "IMPORT_CHOICE_MANUAL", "Specificare manualmente che cosa importare." },
      { "IMPORT_CHOICE_MANUAL_MORE",
          "È necessario conoscere il contenuto dei file di importazione per utilizzare questa opzione in modo corretto." },
      { "IMPORT_CHOICE_MANUAL_DB_MORE",
          "È necessario conoscere il contenuto del database in fase di importazione per utilizzare questa opzione in modo corretto." },
      { "IMPORT_CHOICE_READ_FILE", "Leggere i file di importazione e selezionare gli oggetti da importare" },
      { "IMPORT_CHOICE_READ_DB",
          "Eseguire una query sul database in fase di importazione e selezionare gli oggetti da importare." },
      { "IMPORT_CHOICE_READ_FILE_MORE",
          "Il contenuto dei file è visualizzato graficamente ed è possibile selezionare facilmente gli oggetti da importare." },
      { "IMPORT_CHOICE_READ_DB_MORE",
          "Il contenuto del database in fase di importazione è visualizzato graficamente ed è possibile selezionare facilmente gli oggetti da importare." },
      { "IMPORT_FILE_ERROR", "Specificare almeno un file di importazione." },
      { "FILE_AT_ROW_DOES_NOT_EXIST_ERROR", "Il file nella " + "riga" + " {0} non esiste." },

      { "COMMA_SEPARATED_LIST", "Uso: valore1,valore2..." },

      { "WHAT_IMPORT_TYPE", "Specificare il tipo di importazione da eseguire." },
      { "ENTIRE_FILE", "File interi" },
      { "ENTIRE_DATABASE", "Database intero" },
      { "IMPORT_USER_MANUAL", "Tutti gli oggetti per gli schemi selezionati verranno importati" + " dai file di importazione." },
      { "IMPORT_TABLE_MANUAL", "Solo le tabelle contenute negli schemi scelti verranno importate" +
          " dai file di importazione." },
      { "IMPORT_TABLESPACE_MANUAL", "Solo le tablespace selezionate verranno importate dai file di importazione." },
      { "IMPORT_TRANSPORT_TABLESPACE_MANUAL", "Solo i file di dati delle tablespace selezionate verranno importati." },

      { "USERS_COLON", "Schemi" },
      { "TABLES_COLON", "Tabelle" },
      { "TABLESPACES_COLON", "Tablespace" },
      { "OWNERS_COLON", "Proprietari" },
      { "DATAFILES_COLON", "File di dati" },

      { "FROM_USER_ERROR", "Specificare almeno uno schema." },

      { "TABLES_ERROR", "Specificare almeno una tabella." },
      { "IMPORT_DATABASE_FILE",
          "Importa l'intero database." },
      { "IMPORT_USER_FILE",
          "Consente di scegliere uno o più schemi e di importare gli oggetti in tali schemi." },
      { "IMPORT_TABLE_FILE",
          "Consente di scegliere una o più tabelle da importare." },
      { "IMPORT_TABLE_FILE_10I",
          "Consente di scegliere una o più tabelle da importare da uno schema selezionato." },
      { "IMPORT_TABLESPACE_FILE",
          "Consente di importare le tabelle da una o più tablespace selezionate. Nota: le tablespace non verranno importate " +
          "e devono esistere nel database." },
      { "IMPORT_TRANSPORT_TABLESPACE_FILE",
          "Consente di importare i metadati di trasporto per una o più tablespace scelte." },

      { "IMPORT_FILES_BEING_READ", "I file di importazione sono in corso di lettura." },

      { "SPECIFY_USERS", "Specificare gli schemi i cui oggetti si desidera importare." },
      { "SPECIFY_TABLES", "Specificare le tabelle e/o le partizioni che si desidera importare." },
      { "SPECIFY_TABLESPACES", "Specificare le tablespace che si desidera importare." },
      { "SPECIFY_TRANSPORT_TABLESPACES", "Specificare le tablespace i cui metadati degli oggetti si desidera importare in modalità " +
          "di tablespace trasportabile." },

      { "TABLES_FROM_SAME_SCHEMA", "Le tabelle devono appartenere tutte allo stesso schema." },
      { "TABLES_FROM_THIS_SCHEMA", "Le tabelle devono appartenere tutte allo stesso schema. In precedenza sono state selezionate " +
          "tabelle dallo schema <B>{0}</B>. Per selezionare tabelle da un altro schema è necessario prima " +
          "rimuovere tutti gli oggetti dalla pagina Tabelle." },
      { "SELECT_USER_ERROR", "Selezionare almeno uno schema." },
      { "SELECT_TABLE_ERROR", "Selezionare almeno una tabella." },
      { "SOURCE_SCHEMA", "Schema di origine" },
      { "DESTINATION_SCHEMA", "Schema di destinazione" },
      { "YOU_CAN_MAP_SCHEMAS", "È possibile importare dati di uno schema in un altro schema." },
      { "REMAP_SCHEMAS_HEADER", "Rimappa schemi" },
      { "SOURCE_TABLESPACE", "Tablespace di origine" },
      { "DESTINATION_TABLESPACE", "Tablespace di destinazione" },
      { "YOU_CAN_MAP_TABLESPACES", "È possibile importare dati di una tablespace in un'altra tablespace." },
      { "REMAP_TABLESPACES_HEADER", "Rimappa tablespace" },
      { "SOURCE_DATAFILE", "File di dati di origine" },
      { "DESTINATION_DATAFILE", "File di dati di destinazione" },
      { "YOU_CAN_MAP_DATAFILES", "È possibile modificare i nomi dei file di dati nella DLL del database di importazione;" +
          " i nomi dei file di dati di destinazione devono essere esattamente come si desidera vengano visualizzati" +
          " nelle istruzioni SQL che vi fanno riferimento." },
      { "REMAP_DATAFILES_HEADER", "Rimappa file di dati" },
      { "DATA_FILES_REUSE", "Riutilizzo dei file di dati" },
      { "NO_OVERWRITE_DATA_FILES", "Non sovrascrivere i file di dati esistenti" },
      { "OVERWRITE_DATA_FILES", "Sovrascrivi file di dati esistenti" },
      { "OVERWRITE_DATA_FILES_HINT", "Azione da effettuare se la creazione di una tablespace è in conflitto con i file preesistenti. " +
          "L'azione predefinita è ignorare la creazione della tablespace." },
      { "OBJECT_CREATION_ERROR", "Errore di creazione oggetto" },
      { "REPORT_OBJECT_CREATION_ERROR", "Esegui il report degli errori di creazione oggetto" },
      { "NO_REPORT_OBJECT_CREATION_ERROR", "Ignora gli errori di creazione oggetto durante la creazione degli oggetti di database" },
      { "UNUSABLE_INDEXES", "Indici inutilizzabili" },
      { "NO_SKIP_UNUSABLE_INDEXES", "Non ignorare gli indici impostati sullo stato Indice inutilizzabile" },
      { "SKIP_UNUSABLE_INDEXES", "Ignora indici impostati sullo stato Indice inutilizzabile" },
      { "WRITE_INDEX_CREATION_COMMANDS", "Scrivi i comandi di creazione dell'indice in un file" },
      { "INDEX_FILE_COLON", "File di indice" },
      { "PERFORM_TOID_VALIDATION", "Esegui la convalida TOID (type's unique identifier)" },
      { "SPECIFY_EXCLUDE_TOID", "Specifica i tipi da escludere dal confronto TOID (type's unique identifier)." },
      { "INDEX_FILE_ERROR", "Specificare un file di indice." },
      { "SQL_FILE_ERROR", "È necessario specificare un file SQL." },

      { "ASSOCIATED_OBJECT_TYPES", "Specificare gli oggetti associati da importare." },

      { "COMMIT", "Commit" },
      { "NO_COMMIT_EACH_INSERT", "Non eseguire il commit dopo ogni inserimento di array" },
      { "COMMIT_EACH_INSERT", "Esegui il commit dopo ogni inserimento di array" },
      { "STATISTICS", "Statistiche" },
      { "ANALYZE", "Analizza" },
      { "NO_EXECUTE_ANALYZE", "Non eseguire le istruzioni ANALYZE trovate nel file di importazione" },
      { "EXECUTE_ANALYZE", "Esegui le istruzioni ANALYZE trovate nel file di importazione" },
      { "YOU_CAN_RECALCULATE_STATISTICS", "Se, durante l'esportazione, è stato specificato di generare" +
      " le statistiche dell'optimizer nell'esportazione, sarà necessario ricalcolare" +
      " tali statistiche durante l'importazione. È possibile selezionare" +
      " l'opzione Ricalcola le statistiche in modo che l'importazione ignori" +
      " le statistiche di tipo raw che l'esportazione ha generato e importi" +
      " solo le istruzioni ANALYZE COMPUTE. Per impostazione predefinita, l'importazione" +
      " utilizza le statistiche di tipo raw ogni volta che è possibile." },
      { "NO_RECALCULATE_STATISTICS", "Non ricalcolare le statistiche" },
      { "RECALCULATE_STATISTICS", "Ricalcola le statistiche" },
      { "GENERATE_SQL_FILE", "Genera file SQL" },
      { "GENERATE_SQL_FILE_TEXT", "Verrà creato un file SQL con i comandi necessari; non verrà caricato " + "nulla nel database." },

      { "GENERATE_ROW_DATA_FILE", "Salva in un file i dati delle righe che non si riesce a caricare" },
      { "PARALLELISM_TEXT", "Specificare il numero massimo di thread dell'esecuzione attiva che opera per conto del job di importazione." +
          " Questa opzione consente di effettuare una compensazione tra consumo delle risorse e tempo trascorso." +
          " Il parallelismo è disponibile solo in Enterprise Edition." },
      { "PARALLELISM_LABEL", "Numero massimo di thread nel job di importazione" },
      { "OPERATION_TEXT", "Specificare un nome per l'operazione di importazione." +
          " Se non si specifica alcun nome, verrà generato un nome predefinito di sistema." },
      { "ERROR_ESTIMATE_FAILURE_TITLE", "Stima importazione non riuscita" },
      { "ESTIMATE_SUCCESS_TITLE", "Stima importazione completata" },
      { "KEEP_MASTER", "Conserva la tabella principale al termine dell'esportazione" },

      { "ASSOCIATED_OBJECTS_LABEL", "Importa contenuto" },
      { "CONTENT_TEXT", "Elementi da importare dal database di origine" },
      { "ALL_TEXT", "Importa metadati e dati" },
      { "DATA_ONLY_TEXT", "Importa solo i dati delle righe di tabella" },
      { "METADATA_ONLY_TEXT", "Importa solo le definizioni degli oggetti di database" },

      { "ACCESS_METHOD_TEXT", "Specificare il metodo di caricamento che verrà utilizzato dall'importazione." },
      { "AUTOMATIC_TEXT", "L'importazione sceglierà il metodo più rapido appropriato a ogni tabella" },
      { "DIRECT_PATH_TEXT", "Importa tabelle utilizzando un percorso diretto" },
      { "EXTERNAL_TABLE_TEXT", "Importa tabelle utilizzando tabelle esterne" },

      { "TABLE_EXISTS", "Azione da effettuare se la tabella esiste" },
      { "TABLE_EXISTS_SKIP", "Salta" },
      { "TABLE_EXISTS_APPEND", "Aggiungi" },
      { "TABLE_EXISTS_TRUNCATE", "Tronca" },
      { "TABLE_EXISTS_REPLACE", "Sostituisci" },
      { "TABLE_EXISTS_SKIP_HINT", "La tabella e tutto il relativo contenuto e gli attributi non verrà importata se è stata" +
          " creata in precedenza." },
      { "TABLE_EXISTS_APPEND_HINT", "I dati contenuti nella tabella da importare verranno aggiunti alla fine della tabella preesistente." },
      { "TABLE_EXISTS_TRUNCATE_HINT", "I dati all'interno della tabella preesistente verranno rimossi e verranno sostituiti da quelli" +
          " contenuti nell'origine dell'importazione." },
      { "TABLE_EXISTS_REPLACE_HINT", "La tabella preesistente verrà eliminata e verrà ricreata dall'origine dell'importazione." +
          " I dati dall'origine dell'importazione verranno caricati nella tabella ricreata." },

      { "SPECIFY_IMPORT_FILES_10I", "Specificare il nome della directory e del " + "file dei " + "file di importazione sul computer del database server." },
      { "IMPORT_DBLINK_TEXT", "Database link" },
      { "SPECIFY_IMPORT_DBLINK", "Specificare il database link del database 10g dal quale" +
          " eseguire l'importazione." },

      { "JOB_TEXT", "Specificare un nome e una descrizione per il job di importazione." +
          " Specificare una data di inizio del job." },

      { "SQL_FILE", "File SQL" },
      { "SUMMARY_PARAMETERS", "Parametri di importazione" },
      { "SUMMARY_PL_SQL", "Importa PL/SQL" },
      { "SUMMARY_DBL_PL_SQL", "Importa da database PL/SQL" },
      { "ERROR_SUBMIT_FAILURE_TITLE", "Sottomissione dell'importazione non riuscita" },
      { "ERROR_SUBMIT_SUCCESS_TITLE", "Sottomissione dell'importazione completata" },
      { "ERROR_SUBMIT_SUCCESS_TEXT", "La sottomissione del job di importazione è stata completata." },

      { "ERROR_IMPORT_OPERATION_TITLE", "Operazione di importazione" },

      { "ERROR_READ_FAILED_TITLE", "Lettura dell'importazione non riuscita" },
      { "READ_SUCCESS_TITLE", "Lettura dell'importazione completata" },
      { "READ_SUCCESS_MSG", "Lettura dei file di importazione completata." },

      { "ERROR_READ_IN_PROGRESS_TITLE", "Lettura dell'importazione già in corso" },
      { "ERROR_READ_IN_PROGRESS_MSG", "Un file di importazione è già in fase di lettura." +
          " Attendere il completamento dell'operazione, quindi riprovare." },
      { "NO_DIRECTORY_OBJECTS_TITLE", "Nessun oggetto directory" },
      { "NO_DATABASE_LINKS_TITLE", "Nessun database link" },
      { "ESTIMATE_DISK_SPACE_TEXT", "Effettua una stima di quanto spazio su disco (in byte) verrà consumato" +
          " dal job di importazione. " +
          "La stima viene effettuata solo per i dati delle righe e non include i metadati." },
      { "ESTIMATE_NONE", "Non effettua automaticamente la stima dei requisiti di spazio su disco come parte" +
          " dell'operazione di importazione" },
      { "ESTIMATE_NOW_TEXT", "Effettua la stima di quanto spazio su disco verrà consumato senza effettivamente" +
          " eseguire l'operazione di importazione. Questa operazione può richiedere alcuni minuti." },

      { "PRE10I_TEXT", "Versione del database dei file da importare" },
      { "PRE10I_HINT", "La modifica della versione ha effetto sugli attributi riportati di seguito. Nota: nel " +
          "caso di file creati utilizzando il comando 'exp' originale, selezionare \"Versioni " +
          "precedenti alla 10g\", indipendentemente dalla versione di database." },
      { "PRE10I_10I_OR_LATER", "10g o versione successiva" },
      { "PRE10I_PRIOR_TO_10I", "Versioni precedenti alla 10g" },
      { "EXPORT_READ_CONSISTENT_VIEW", "Importa vista dati coerente in lettura" },
      { "FILTER_TEXT", "Specificare le clausole di predicato dell'istruzione SELECT da applicare alle tabelle che verranno " +
          "importate. Se non si fornisce un nome tabella per una determinata clausola di predicato, questa sarà " +
          "valida e dovrà avere senso per tutte le tabelle che verranno importate." },
      { "AVAILABLE_USERS_TEXT", "Selezionare lo schema contenente le tabelle da importare." },
      { "FILE_TABLE_HINT", "È possibile contrassegnare con caratteri jolly una serie di file di dump utilizzando '%U' nel nome file." },
      { "DBLINK_CREATE_INFO", "Fare clic sul pulsante sottostante per creare un nuovo database link." },
      { "DBLINK_CREATE_LABEL", "Crea database link" },
      { "DBLINK_CREATE_SUCCESS", "Creazione del database link completata" },
      { "TITLE_NETWORK_OPTIONS_FILTER", "Opzioni di importazione: aggiungi query" },
      { "INVALID_IMP_INCREMENTAL_TYPE_ERR", "Specificato tipo incrementale di importazione non valido." },
      { "INVALID_IMP_IMPORT_TYPE_ERR", "Specificato tipo di importazione non valido." },
      { "READDUMP_TCL_GENERATION_ERR", "Generazione file script tcl non riuscita. Specificati file di importazione non validi." },
      { "INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR", "Generazione file dei parametri per l'importazione non riuscita. Specificati file " +
          "di importazione non validi." },
      { "INVALID_IMP_STATISTICS_TYPE_ERR", "Specificato tipo di statistiche non valido." },
      { "INVALID_IMP_TABLE_EXISTS_ERR", "Specificato tipo di tabella esistente non valido." },
      { "INVALID_IMPORT_READ", "Durante la lettura del file sono stati generati messaggi di errore IMP- o ORA-." +
          " Causa probabile: non si dispone di autorizzazioni sufficienti o non è possibile importare il file." },
      { "FILE_HAS_NO_READ_PERMISSIONS", "Non si dispone dell'autorizzazione per leggere il file." },
      { "FILE_AT_ROW_HAS_NO_READ_PERMISSIONS", "L''utente non dispone dell''autorizzazione di lettura sul file " +
      	"specificato alla " + "riga" + " {0}." },
      { "DATABASE_LINK_NOT_VALID", "Database link non valido o versione del database precedente a 10.0.0." },
      { "NO_EXECUTE_PERMISSION", "L'utente non dispone dell'autorizzazione per eseguire un'importazione." },
      { "NO_DIRECTORY_OBJECTS", "È richiesto un oggetto directory nel quale creare i file. Utilizzare il pulsante " +
          "Crea oggetto directory per creare un oggetto directory appropriato." },
      { "NO_DATABASE_LINKS", "È richiesto un database link per il database di importazione. " +
          "Utilizzare il pulsante " +
          "Crea database link per creare un " +
          "database link appropriato." },
      { "SELECT_ANY_DICTIONARY_ERROR", "L'utente non dispone del privilegio SELECT ANY DICTIONARY, necessario per eseguire l'importazione" },
      { "DUMP_FILE_SET_ERROR", "Si è verificato un errore durante la lettura dai file di importazione: {0}." },
      { "NO_TABLLES_TITLE", "Nessuna tabella disponibile" },
      { "NO_TABLES_READ_ERROR", "Non esistono tabelle nei file di esportazione. Provare a utilizzare un diverso tipo di importazione." },
      { "NO_TABLLESPACES_TITLE", "Nessuna tablespace disponibile" },
      { "NO_TABLESPACES_READ_ERROR", "Non esistono tablespace nei file di esportazione. Provare a utilizzare un diverso tipo di importazione." },
      { "IMPORT_IN_PROGRESS", "Importazione: elaborazione in corso" },
      { "NETWORK_IN_PROGRESS", "Importazione da database: elaborazione in corso" },
      { "TITLE_NETWORK_READ_PROCESSING", "Importazione da database: elaborazione: lettura database di importazione" },

      { "ERROR_NETWORK_READ_IN_PROGRESS_TITLE", "Lettura del database già in corso" },
      { "ERROR_NETWORK_READ_IN_PROGRESS_MSG", "Una lettura del database è già in corso. Attendere il completamento dell'operazione e riprovare." },
      { "NETWORK_READ_PROGRESS_DESCRIPTION", "La lettura del database è in corso. Questa operazione potrebbe richiedere del tempo." },
      { "NETWORK_READ_SUCCESS_TITLE", "Importazione da database: lettura riuscita" },
      { "NETWORK_READ_SUCCESS_MSG", "Lettura del database di importazione completata." },
      { "ERROR_NETWORK_READ_FAILED_TITLE", "Importazione da database: lettura non riuscita" },
      { "TABLE_SCHEMA_REMAP_TIP", "Lo schema di una tabella selezionata deve esistere nel database di importazione o essere rimappato a uno schema esistente." },
      { "TABLE_MODE_SCHEMA_IMPORT_ERROR", "Il set di file di dump è stato creato eseguendo un'esportazione di tipo Tabella o " +
          "Tablespace. L'importazione di tipo Schema da questo set di file di dump non è supportata." }, };
}
