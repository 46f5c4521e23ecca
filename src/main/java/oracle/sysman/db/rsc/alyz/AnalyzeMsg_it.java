/*
 * Italian texts for a wizard that gathers, estimates or deletes optimizer statistics, served
 * through the standard ListResourceBundle mechanism. The runtime calls getContents once, indexes
 * the key/value rows of the static contents table, and answers getString lookups from that index.
 * Keys run from the wizard title through STEP1 to STEP6 headers, intros, options, warnings and
 * confirmation messages. A separate set of public English String constants holds labels for
 * methods, object types and options; none of their names appear as keys in the table, so they are
 * reached only as fields. The _it suffix is the name that ResourceBundle.getBundle tries for an
 * Italian locale.
 */
package oracle.sysman.db.rsc.alyz;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle instantiates this class reflectively, so it needs to stay public and
 * keep its implicit public no-argument constructor; adding a constructor that takes arguments,
 * without also declaring a no-argument one, would make loading fail.
 */
public class AnalyzeMsg_it extends ListResourceBundle
{
	/**
	 * These fields are compile-time constants, so the Java compiler copies their values into every
	 * class that reads them. Changing a value here has no effect on those classes until they are
	 * recompiled. The values stay English whatever locale the bundle is chosen for, because they
	 * are plain fields rather than rows of contents.
	 */
	public static final String COMPUTE = "Compute 100%";
	public static final String DELETE = "Delete";
	public static final String ESTIMATE = "Estimate";
	public static final String SEARCH = "Search";
	public static final String GO = "Go";
	public static final String SCHEMAS = "Schemas";
	public static final String TABLES = "Tables";
	public static final String INDEXES = "Indexes";
	public static final String TABLE_PARTITIONS = "Table Partitions";
	public static final String INDEX_PARTITIONS = "Index Partitions";
	public static final String TABLE_SUBPARTITIONS = "Table Subpartitions";
	public static final String INDEX_SUBPARTITIONS = "Index Subpartitions";

	public static final String TARGET_DATABASE = "Target Database";
	public static final String ALL_OBJECTS = "All Objects in Database";
	public static final String NAME = "Name";
	public static final String TYPE = "Type";
	public static final String METHOD = "Method";
	public static final String SAMPLING = "Estimate Sampling";
	/**
	 * Several labels in this group have Italian counterparts under different keys in contents,
	 * e.g. this value matches STEP3E_SCOPE ("Crea istogrammi per") and DEGREE matches
	 * STEP3E_DEGREE. Editing one does not update the other.
	 */
	public static final String COLUMNS_TO_ANALYZE = "Create Histograms for";
	public static final String DEGREE = "Parallel Degree";
	public static final String GRANULARITY = "Granularity";
	public static final String CASCADE = "Cascade";
	public static final String OPTIONS = "Gathering Statistics on Objects";
	/**
	 * The leading and trailing spaces change how these values order under String.compareTo,
	 * because a space (0x20) sorts before any letter. Traced through natural ordering: the
	 * two-space values come first as "  DATABASE", "  SCHEMA", "  TABLE  "; then the one-space
	 * values " INDEX  ", " TABLE PARTITION", " TABLE SUBPARTITION"; and last the unpadded "INDEX
	 * PARTITION" and "INDEX SUBPARTITION". Adding or removing a space moves an entry between these
	 * groups.
	 */
	public static final String SORTABLE_DATABASE = "  DATABASE";
	public static final String SORTABLE_SCHEMA = "  SCHEMA";
	public static final String SORTABLE_TABLE = "  TABLE  ";
	public static final String SORTABLE_INDEX = " INDEX  ";
	public static final String SORTABLE_TABLE_PART = " TABLE PARTITION";
	public static final String SORTABLE_INDEX_PART = "INDEX PARTITION";
	public static final String SORTABLE_TABLE_SUBPART = " TABLE SUBPARTITION";
	public static final String SORTABLE_INDEX_SUBPART = "INDEX SUBPARTITION";

	/**
	 * The gather options, sampling units and column scopes here line up with Italian rows in
	 * contents. GATHER_AUTO, GATHER_STALE and GATHER_EMPTY correspond to STEP3E_GATHER_AUTO,
	 * _STALE and _EMPTY. ROW and BLOCK correspond to STEP2_ROW_SAMPLING and STEP2_BLOCK_SAMPLING.
	 * The three column labels correspond to the STEP3E_SCOPE_ rows.
	 */
	public static final String GATHER_AUTO = "Gather Auto";
	public static final String GATHER_STALE = "Gather Stale";
	public static final String GATHER_EMPTY = "Gather Empty";
	public static final String GATHER_ALL = "Gather All";
	public static final String ROW = "Row";
	public static final String BLOCK = "Block";
	public static final String INDEXED_COLUMNS = "Indexed Columns";
	public static final String HIDDEN_COLUMNS = "Hidden Columns";
	public static final String ALL_COLUMNS = "All Columns";
	public static final String ALL = "All";
	public static final String DEFAULT = "Default";
	public static final String GLOBAL = "Global";
	public static final String PARTITION = "Partition";
	public static final String SUBPARTITION = "Subpartition";
	public static final String YES = "Yes";
	public static final String NO = "No";
	/**
	 * Both values end in spaces, so text appended directly after them stays separated. For
	 * example, APPLYTOALL + TABLES yields "Apply the above options to all selected Tables".
	 * Trimming the trailing space would run the words together. The Italian
	 * STEP3E_APPLY_SETTINGS_TO_ALL row also ends in a space.
	 */
	public static final String OPTIONS_HEADER = "Gather Statistics Options:  ";
	public static final String APPLYTOALL = "Apply the above options to all selected ";
	

  /**
   * This method returns the shared static array itself, not a copy. ListResourceBundle reads it
   * lazily, on the first lookup or key enumeration, and copies the rows into its own map. That has
   * three effects. Changes made to the array after that first read are not seen by lookups. A row
   * whose key or value is null makes that first read throw a NullPointerException. If a key
   * appears twice, the later row silently replaces the earlier one.
   */
  public Object[][] getContents()
  {
     return contents;
  }
							
  /**
   * Each row must be a two-element array holding a String key and its value; getString casts the
   * value to String. A key missing here is looked up in the parent bundle, and a
   * MissingResourceException is thrown only if no bundle in the chain has it. STEP1_INTRO8 holds
   * {0} and {1}, and SUCCESS_WITH_ARGS holds {0}, in java.text.MessageFormat placeholder syntax;
   * the caller has to supply those arguments. If such a row is passed through MessageFormat, a
   * single quote inside it is read as a quoting mark rather than an apostrophe, so Italian
   * elisions like "l'utente" would need doubling in those rows. STEP1_INTRO10i starts and ends
   * with a space. The STEP3A_..._PART_HEAD values contain long runs of spaces. That padding is
   * returned exactly as written.
   */
  static final Object[][] contents = {
	{ "WIZARD", "Raccolta guidata statistiche" },
	{ "STEP1", "Introduzione" },
	{ "STEP1_HEADER", "Raccolta guidata statistiche: introduzione" },
	{ "STEP1_INTRO1", "La Raccolta guidata statistiche assiste l'utente nel processo di generazione e di modifica delle statistiche dell'optimizer. Le statistiche saranno memorizzate nel dizionario dati e utilizzate dall'optimizer basato sui costi. Le statistiche aggiornate consentono di migliorare considerevolmente le prestazioni delle query SQL negli oggetti." },
	{ "STEP1_INTRO10i", " Per 10i, Oracle consiglia di utilizzare i task automatici per generare le statistiche regolarmente nelle finestre di gestione. " },
	{ "STEP1_INTRO2", "La raccolta guidata delle statistiche consente di:" },
	{ "STEP1_INTRO3", "- raccogliere le statistiche;" },
	{ "STEP1_INTRO4", "- eseguire una stima delle statistiche;" },
	{ "STEP1_INTRO5", "- eliminare le statistiche." },
	{ "STEP1_INTRO6", "Viene innanzi tutto richiesto di specificare le opzioni predefinite di raccolta delle statistiche. È poi possibile selezionare gli oggetti e personalizzare le opzioni per generare le statistiche. Infine, sarà possibile riesaminare le scelte effettuate e avviare o pianificare il task per la raccolta delle statistiche." },
	{ "STEP1_INTRO7", "Si consiglia di utilizzare questa procedura guidata solo nei casi in cui i task automatici non siano appropriati o abilitati. Ad esempio, è possibile raccogliere le statistiche immediatamente, l'esecuzione del task automatico in una finestra di gestione potrebbe non riuscire oppure è possibile personalizzare le opzioni per raccogliere le statistiche." },
	{ "STEP1_INTRO8", "Il task automatico per la raccolta delle statistiche è {0} per {1}" },
	{ "STEP1_AUTOMATED", "Task automatici" },
	{ "ENABLED", "abilitato" },
	{ "DISABLED", "disabilitato" },
	{ "INVALID_SCHEMA", "Scelto schema non valido" },
	{ "SYS_SYSTEM_RESTRICTED", "Impossibile raccogliere statistiche sugli oggetti negli schemi SYS e SYSTEM." },
	{ "SYS", "SYS" },
	{ "SYSTEM", "SYSTEM" },
	{ "STEP2", "Metodo predefinito" },
	{ "STEP2_HEADER", "Raccolta guidata statistiche: metodo predefinito" },
	{ "STEP2_INTRO1", "Il metodo specificato qui verrà utilizzato come metodo predefinito per tutti gli oggetti selezionati. Le statistiche verranno memorizzate nel dizionario dati e utilizzate dall'optimizer basato sui costi." },
	{ "STEP2_INTRO2", "Scegliere il metodo che si desidera utilizzare tra quelli riportati di seguito." },
	{ "STEP2_DEFAULT_OPTION1", "Calcola le statistiche in base a tutte le righe degli oggetti selezionati" },
	{ "STEP2_DEFAULT_OPTION2", "Stima le statistiche in base a una parte delle righe degli oggetti selezionati. Questo metodo è più rapido ma le statistiche sono meno accurate." },
	{ "STEP2_DEFAULT_OPTION3", "Elimina statistiche" },
	{ "STEP2_DEFAULT_ESTIMATE", "Stima predefinita (%) " },
	{ "STEP2_ESTIMATE_DEFAULTED", "Valore predefinito: Oracle determina la migliore dimensione di esempio per delle buone statistiche" },
	{ "STEP2_ESTIMATE_DEFINED", "Percentuale" },
	{ "STEP2_ESTIMATE", "Percentuale stima" },
	{ "STEP2_ROW_SAMPLING", "Campione riga: più accurato ma potrebbe richiedere l'elaborazione di più dati" },
	{ "STEP2_BLOCK_SAMPLING", "Campione blocco: più efficiente se i dati sono distribuiti in modo casuale sul disco" },
	{ "STEP2_WARNING", "Tornando alle impostazioni predefinite si otterrà la propagazione di tali impostazioni a tutti gli oggetti selezionati per l'analisi." },
	{ "STEP3_TABLE_SELECTION", "Fare clic per selezionare un oggetto" },
	{ "STEP3_LIST", "Lista di oggetti" },
	{ "STEP3A", "Selezione oggetti" },
	{ "STEP3A_SCHEMA_HEADER", "Cerca e seleziona: schemi" },	
	{ "STEP3A_TABLE_HEADER", "Cerca e seleziona: tabelle" },
	{ "STEP3A_INDEX_HEADER", "Cerca e seleziona: indici"},
	{ "STEP3A_TBLPART_HEADER", "Cerca e seleziona: partizioni di tabelle"},
	{ "STEP3A_NDXPART_HEADER", "Cerca e seleziona: partizioni di indici"},
	{ "STEP3A_PARTITION", "Partizione" },
	{ "STEP3A_SCHEMAS", "Immettere parte o tutto il nome dello schema per filtrare gli schemi visualizzati nel set di risultati riportato di seguito e selezionare quelli da cui verranno raccolte le statistiche." },
	{ "STEP3A_TABLES", "Immettere parte o tutto il nome di uno schema e/o di una tabella per filtrare le tabelle visualizzate nel set di risultati riportato di seguito e selezionare quelle da cui verranno raccolte le statistiche." },
	{ "STEP3A_INDEXES", "Immettere parte o tutto il nome di uno schema e/o di un indice per filtrare gli indici visualizzati nel set di risultati riportato di seguito e selezionare quelli da cui verranno raccolte le statistiche." },
	{ "STEP3A_TABLE_PART", "Immettere parte o tutto il nome di uno schema, il nome della tabella partizionata e/o il nome della partizione per filtrare le partizioni visualizzate nel set di risultati riportato di seguito e selezionare quelle da cui verranno raccolte le statistiche." },
	{ "STEP3A_INDEX_PART", "Immettere parte o tutto il nome di uno schema, di un indice partizionato e/o di una partizione per filtrare le partizioni visualizzate nel set di risultati riportato di seguito e selezionare quelle da cui verranno raccolte le statistiche." },
	{ "STEP3A_TABLE_PART_HEAD", "Schema                              Tabella                              Partizione" },
	{ "STEP3A_INDEX_PART_HEAD", "Schema                              Indice                              Partizione" },
	{ "STEP3A_TIP", "Gli oggetti appartenenti a SYS o SYSTEM e quelli già selezionati nella pagina Selezione oggetti verranno esclusi dalla tabella riportata sopra." },
	{ "STEP3E", "Personalizzazione oggetti" },
	{ "STEP3E_INTRODUCTION", "È possibile personalizzare il processo per la raccolta delle statistiche sul seguente oggetto tramite queste impostazioni." },
	{ "STEP3E_OWNER", "Proprietario"},
	{ "STEP3E_NAME", "Nome"},
	{ "STEP3E_TYPE", "Object type"},
	{ "STEP3E_METHOD", "Metodo"},
	{ "STEP3E_PERCENTAGE", "Percentuale (%)"},
	{ "STEP3E_PERCENTAGE_SUFFIX", "applica solo quando viene utilizzato il metodo di stima. Se non viene fornita alcuna percentuale per il metodo di stima, viene considerata la stima predefinita."},
	{ "STEP3E_SAMPLING", "Metodo esempio"},
	{ "STEP3E_SCOPE", "Crea istogrammi per"},
	{ "STEP3E_SCOPE_ALL", "Tutte le colonne" },
	{ "STEP3E_SCOPE_INDEXED", "Colonne indicizzate" },
	{ "STEP3E_SCOPE_HIDDEN", "Colonne nascoste" },
	{ "STEP3E_IN_PARALLEL", "Raccogli statistiche in parallelo"},
	{ "STEP3E_DEGREE", "Grado di parallelismo"},
	{ "STEP3E_GRANULARITY", "Granularità"},
	{ "STEP3E_CASCADE_OPTION", "A catena: raccoglie le statistiche anche sugli indici"},
	{ "STEP3E_GATHER_METHOD", "Metodo di raccolta delle statistiche"},
	{ "STEP3E_GATHER_OPTION", "Raccolta statistiche sugli oggetti"},
	{ "STEP3E_ADVANCED_OPTION", "Opzioni"},
	{ "STEP3E_GATHER_AUTO", "Valore predefinito: Oracle determina quali oggetti hanno bisogno di nuove statistiche " },
	{ "STEP3E_GATHER_STALE", "Oggetti con statistiche non più valide " },
	{ "STEP3E_GATHER_EMPTY", "Oggetti senza statistiche " },
	{ "STEP3E_GATHER_SCHEMA", "Tutti gli oggetti appartenenti a questo schema " },
	{ "STEP3E_GATHER_DATABASE", "Tutti gli oggetti appartenenti a questo database " },
	{ "STEP3E_APPLY_SETTINGS_TO_ALL", "Applica le opzioni precedenti alla selezione " },
	{ "STEP3E_DEGREE_DEFAULTED", "Predefinito" },
	{ "STEP3E_DEGREE_DEFINED", "Grado" },
	{ "STEP3E_DEGREE_UNCHANGED", "Grado invariato" },
	{ "STEP3E_DEGREE_WARNING", "Il grado è espresso in percentuale e deve essere compreso tra 0 e 100." },
	{ "STEP3E_PERCENTAGE_UNCHANGED", "Percentuale invariata" },
	{ "STEP3E_PERCENTAGE_WARNING", "Una percentuale deve essere compresa tra 0 e 100." },
	{ "STEP3", "Selezione oggetti" },
	{ "STEP3_HEADER", "Raccolta guidata statistiche: selezione oggetti" },
	{ "STEP3_OBJECT_TYPES", "Object type"},
	{ "STEP3_OPTIONS", "Opzioni" },
	{ "STEP3_REMOVE", "Rimuovi" },
	{ "STEP3_TARGET_PREFIX", "Database di destinazione" },
	{ "STEP3_TARGET_SUFFIX", "(aggiunto all'inizio della lista)." },
	{ "STEP3_INTRO1", "La raccolta guidata delle statistiche consente di raccogliere le statistiche per database, schemi, tabelle, indici e le relative partizioni associate." },
	{ "STEP3_INTRO2", "Scegliere gli oggetti su cui si desidera raccogliere le statistiche"},
	{ "STEP3_HELP", "Se si seleziona il database di destinazione (mostrato di seguito), le statistiche verranno raccolte per tutte le tabelle e gli indici presenti nel database selezionato. Se si seleziona uno schema all'interno del database di destinazione, le statistiche verranno raccolte per tutte le tabelle e gli indici che appartengono allo schema selezionato. È inoltre possibile raccogliere le statistiche in base alle tabelle o agli indici, sostituendo in modo efficace le impostazioni negli schemi padre o nel database degli oggetti."},
	{ "STEP3_EDIT", "Opzioni " },
	{ "STEP3_NO_OBJECTS", "Selezionare un oggetto su cui raccogliere le statistiche." },
	{ "STEP4", "Pianificazione" },
	{ "STEP4_HEADER", "Raccolta guidata statistiche: pianificazione analisi" },
	{ "STEP4_INTRO1", "È possibile raccogliere le statistiche immediatamente o a un'ora specificata. Quando sarà sottomesso al servizio per l'esecuzione di job, il job verrà identificato dall'ID job riportato di seguito." },
	{ "STEP4_INTRO2", "Fornire un nome utente e una password al computer su cui deve essere eseguito il job."},
	{ "STEP4_TASK_ID", "ID job" },
	{ "STEP4_RUN_IMMEDIATELY", "Esegui immediatamente"},
	{ "STEP4_SCHEDULE_IN_NEXT_MAINTENANCE", "Pianifica per la gestione successiva"},
	{ "STEP4_SCHEDULE_ON", "Pianifica l'inizio alle"},
	{ "STARTTIME", "Ora di inizio"},
	{ "STARTDATE", "Data di inizio"},
	{ "STEP4_WINDOW", "finestra" },
	{ "STEP4_USERNAME", "Nome utente"},
	{ "STEP4_PASSWORD", "Password"},
	{ "STEP4_HOST_CREDENTIALS", "Credenziali host"},
	{ "STEP4_SCHEDULE", "Pianificazione"},
	{ "STEP4_CREDENTIALS_USER_REQUIRED", "Il campo Nome utente è obbligatorio" },
	{ "STEP4_CREDENTIALS_PASSWORD_REQUIRED", "Il campo Password è obbligatorio" },
	{ "STEP4_CREDENTIALS_REQUIRED", "I campi Nome utente e Password sono obbligatori" },
	{ "STEP4_REQUIRED_MISSING", "Campi obbligatori mancanti" },
	{ "STEP5", "Revisione" },
	{ "STEP5_INTRO1", "Controllare l'accuratezza di quanto riportato di seguito e apportare le modifiche necessarie:" },
	{ "STEP5_EXECUTION_TIME", "Ora esecuzione" },
	{ "STEP5_INTRO2", "Istruzione SQL generata per la raccolta delle statistiche" },
	{ "STEP5_HEADER", "Raccolta guidata statistiche: revisione" },
	{ "STEP5_IMMEDIATELY", "Immediatamente" },
	{ "STEP5_RUN_NOW", "Fine" },
	{ "STEP5_RUN_LATER", "Sottometti" },
	{ "STEP6_HEADER", "Raccolta guidata statistiche: conferma" },
	{ "STEP6_INTRO1", "Il task di raccolta delle statistiche è stato pianificato." },
	{ "SUCCESS_WITH_ARGS", "La sottomissione del job di raccolta delle statistiche {0} è stata completata." }

	};
}
