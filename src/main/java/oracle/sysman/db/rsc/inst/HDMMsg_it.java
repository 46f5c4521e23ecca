/*
 * Supplies the Italian display text for the performance-analysis screens as a Java resource bundle
 * that maps fixed string keys to translated strings. The lookup machinery comes from
 * ListResourceBundle: on the first key request it calls getContents once, copies every key/value
 * pair into an internal hash map, and answers all later lookups from that map. The order of
 * entries in the table therefore has no effect on results. Some values contain numbered
 * placeholders such as {0} and {1} and are meant to be filled in with java.text.MessageFormat.
 * Other values are plain labels shown as they are.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class when it is asked for the Italian locale, because the
 * class name ends in the "_it" suffix. Any key that is not in this table is looked up in the
 * parent bundle of the locale chain. If no bundle in the chain has the key, getString throws
 * MissingResourceException. Each key must be a non-null String and each value must be non-null, or
 * building the lookup map fails with a NullPointerException. Two entries may share the same value,
 * as RUN_HDM_HEADER and CREATE_HDM_TASK both do, because only the keys must be distinct.
 */
public class HDMMsg_it extends ListResourceBundle 
{
  /**
   * ResourceBundle.getBundle creates the bundle through reflection, so it needs this public
   * constructor that takes no arguments. If the constructor were removed or made non-public, the
   * Italian lookup would fail to load this class. The constructor does no work, because the table
   * is a static field that is already set up when the class is initialised.
   */
  public HDMMsg_it() {}


  // public methods
  public Object[][] getContents() 
  {
    // Returns the shared static array itself, not a copy, so a caller that changes a row would
    // change it for every later reader that reads the array directly. The map that
    // ListResourceBundle builds from it on first use is not affected by later changes. When a
    // caller formats a value with MessageFormat, the arguments fill the numbered slots. For
    // example, TIME_RANGE_VALUE "Da {0} a {1}" with "10:00" and "11:00" gives "Da 10:00 a 11:00".
    // In HDM_CREATED_WITH_EXECUTION_ERROR the doubled apostrophe in "dell''esecuzione" comes out
    // as a single apostrophe after formatting. IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION uses only
    // slot {3}, so it needs at least four arguments; with fewer, MessageFormat prints "{3}"
    // literally.
    return contents;
  } // getContents()


  // constants
  static final Object[][] contents = 
  {
    {"HDM", "ADDM"},
    {"HDM_FINDINGS_HEADER", "ADDM (Automatic Database Diagnostic Monitor)"},
    {"TASK_DETAIL_HEADER", "Analisi delle prestazioni"},
    {"GENERAL_HEADER", "Generale"},
    {"REPORT_HEADER", "Visualizza report"},
    {"SAVE_TO_FILE", "Salva nel file"},
    {"VIEW_SNAPSHOTS_BUTTON", "Visualizza snapshot"},
    {"START_TIME", "Ora di inizio periodo"},
    {"END_TIME", "Ora di fine"},
    {"DURATION", "Durata periodo (minuti)"},
    {"DB_ELAPSED_TIME", "Tempo database (minuti)"},
    {"TASK_OWNER", "Proprietario task"},
    {"TASK_NAME", "Nome task"},
    {"AVERAGE_ACTIVE_SESSIONS", "Sessioni attive medie"},
    {"FINDING_TABLE_HEADER", "Risultati"},
    {"FINDING_TABLE_COL_HEADER", "Risultato"},
    {"IMPACT_TABLE_COL_HEADER", "Impatto (%)"},
    {"RECOMMENDATION_SUMMARY_TABLE_COL_HEADER", "Suggerimenti"},
    {"MILLISEC", "millisecondi"},
    {"SEC", "secondi"},
    {"MINUTES", "minuti"},
    {"STATUS", "Stato"},
    {"ERROR_MESSAGE", "Messaggio di errore"},
    {"REFRESH_BUTTON", "Aggiorna"},
    {"NO_HDM_TASK_LABEL", "Non è disponibile nessuna esecuzione ADDM"},
    {"INVALID_HDM_TASK", "Il task con ID {0} non esiste più"},
    {"NO_HDM_TASK_FOR_SNAPSHOT", "Non esiste nessuna esecuzione ADDM per questo intervallo di snapshot."},
    {"NON_PROBLEMS_HEADER", "Risultati informativi"},
    {"SHOW_NON_PROBLEMS", "Mostra risultati informativi"},
    {"HIDE_NON_PROBLEMS", "Nascondi risultati informativi"},
    {"NO_FINDING_MESSAGE", "ADDM non ha rilevato problemi durante questo periodo"},
    {"FINDING_DETAILS_HEADER", "Dettagli risultati prestazioni"},
    {"FINDING_HEADER", "Risultato"},
    {"IMPACT_HEADER", "Impatto (minuti)"},
    {"RECOMMENDATION_HEADER", "Suggerimenti"},
    {"RECO_COL_HEADER", "Categoria"},
    {"BENEFIT_COL_HEADER", "Vantaggio (minuti)"},
    {"ACTION_LABEL", "Azione"},
    {"SQL_TEXT_LABEL", "Testo SQL"},
    {"SQL_ID_LABEL", "SQL ID"},
    {"DB_OBJECT_LABEL", "Oggetto database"},
    {"RATIONALE_LABEL", "Motivazione"},
    {"MESSAGE_LABEL", "Messaggio"},
    {"SQL_TUNING_ADVISOR_BUTTON_LABEL", "Esegui advisor ora"},
    {"SEGMENT_ADVISOR_BUTTON_LABEL", "Esegui segment advisor"},
    {"VIEW_SQL_TUNING_HISTORY", "Visualizza cronologia del tuning"},
    {"VIEW_RATIONALE_LINK_LABEL", "Visualizza motivazione"},
    {"ADDITIONAL_INFO_HEADER", "Informazioni aggiuntive"},
    {"NO_REC_AVAILABLE_MESSAGE", "Non è disponibile nessun suggerimento"},
    {"WAIT_CLASS_INFO_HEADER", "Informazioni sulla classe di attesa"},
    {"WAIT_CLASS_CHART_TITLE", "Dettagli tempo del database per il periodo di analisi"},
    {"WAIT_CLASS", "Classe di attesa"},
    {"WAIT_TIME", "Attesa (secondi)"},
    {"CLOSE_BUTTON", "Chiudi"},
    {"FINDINGS_PATH_HEADER", "Percorso risultati"},
    {"RUN_SELECTED_SQL_TUNING_ADVISOR", "Pianifica SQL tuning advisor"},
    {"MULTISELECT_REC_TABLE_LABEL", "Seleziona elemento/i e..."},
    {"NO_SQL_TO_TUNE", "Nessuna istruzione SQL selezionata per eseguire SQL tuning advisor"},
    {"CHOOSE_HDM_TASK", "Attività del database"},
    {"CHOOSE_HDM_DESC", "L'icona selezionata sotto al grafico identifica il periodo di analisi delle prestazioni. Fare clic su un'icona diversa per selezionare un periodo di analisi differente."},
    {"CHOOSE_HDM_DESC_2", "La sezione ombreggiata sul grafico identifica il periodo coperto dall'analisi. Fare clic sulle icone sottostanti al grafico per selezionare un periodo di analisi diverso."},
    {"RUN_HDM_BTN", "Esegui ADDM..."},
    {"RUN_HDM_HEADER", "Esegui ADDM"},
    {"CREATE_HDM_TASK", "Esegui ADDM"},
    {"EDIT_HDM_TASK", "Modifica task ADDM"},
    {"SNAPSHOT_RANGE", "Esegui ADDM per analizzare le prestazioni precedenti dell'istanza"},
    {"SNAPSHOT_RANGE_DESC", "Selezionare l'ora di inizio o di fine per specificare questi orari, quindi scegliere uno snapshot per selezionare l'ora."},
    {"SPECIFY_PERIOD", "Durata"},
    {"START_DATE_LABEL", "Data di inizio"},
    {"START_TIME_LABEL", "Ora di inizio"},
    {"CLICK_TO_SELECT_RUNS", "Fare clic qui per selezionare le esecuzioni ADDM da {0} a {1}"},
   {"CLICK_TO_SELECT_SNAPSHOT", "Fare clic qui per selezionare lo snapshot da {0} a {1}"},
    {"END_DATE_LABEL", "Data di fine"},
    {"END_TIME_LABEL", "Ora di fine"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"EDIT_HDM_HEADER","ADDM advisor"},
    {"HDM_RUN_SUCCESS_MSG", "Creazione ed esecuzione del task {0} completate"},
    {"HDM_CREATED_WITH_EXECUTION_ERROR", "Creazione del task {0} completata, ma si è verificato il seguente errore nel corso dell''esecuzione: {1}"},
    {"INVALID_DURATION", "L'ora di fine deve essere successiva a quella di inizio."},
    {"RESET_CONFIRMATION_MSG", "Tutti i consigli e i dati intermedi esistenti verranno eliminati. Continuare?"},
    {"IMPLEMENT_REC_COMFIRMATION", "Si è certi di voler modificare il parametro impostandolo sul valore consigliato?"},
    {"IMPLEMENT_ALTER_PARAM_REC_COMMON", "ADDM consiglia di modificare il parametro {0} da {1} in {2}."},
    {"IMPLEMENT_ALTER_PARAM_NORECVAL", "ADDM consiglia di modificare il parametro {0}, il cui valore corrente è {1}."},
    {"IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION", " Al momento del suggerimento, il parametro era impostato su {3}."},
    {"IMPLEMENT_BUTTON_LABEL", "Implementa"},
    {"DB_HOME_HDM_FINDINGS_TABLE_HEADER", "Analisi ADDM"},
    {"DB_HOME_HDM_FINDINGS_SUMMARY_LABEL", "Risultati ADDM"},
    {"DB_HOME_HDM_FINDINGS_NA", "Nessuna esecuzione ADDM disponibile"},
    {"NO_REPORT_ALLOWED", "Non è consentito visualizzare il report del task ADDM di un altro utente."},
    {"PERIOD_END_TIME", "Ora di fine periodo"},
    {"SNAPSHOT_RANGE_DESC_2", "L'analisi ADDM richiede una coppia di snapshot AWR che specifichino il periodo di analisi. Specificare questo periodo selezionando l'opzione per l'ora di inizio e di fine del periodo, quindi fare clic su un'icona sotto al grafico."},
    {"RUN_ADDM_NOW", "Esegui ADDM ora"},
    {"PICK_SNAPSHOT_RANGE", "Scegli intervallo di snapshot"},
    {"RUN_ADDM_PROCESSING", "È in fase di esecuzione uno snapshot che genererà automaticamente un'esecuzione di ADDM"},
    {"RUNNING_ADDM", "Esecuzione snapshot per esecuzione ADDM"},
    {"RUN_ADDM_NOW_SUCCESSFUL", "Esecuzione ADDM completata"},
    {"ICON_LEGEND_HEADER", "Spiegazione icone"},
    {"ICON_LEGEND_TEXT", "Questa è la legenda delle icone i task e gli snapshot ADDM"},
    {"ADDM_SECTION", "Legenda task ADDM"},
    {"ADDM_TASK_WITH_FINDINGS", "Task con risultati"},
    {"SELECTED_ADDM_TASK_WITH_FINDINGS", "Task con risultati selezionato"},
    {"ADDM_TASK_WITH_NO_FINDINGS", "Task senza risultati"},
    {"SELECTED_ADDM_TASK_WITH_NO_FINDINGS", "Task senza risultati selezionato"},
    {"ADDM_TASK_WITH_ERRORS",  "Task con errori"},
    {"SELECTED_ADDM_TASK_WITH_ERRORS", "Task con errori selezionato"},
    {"MULTI_ADDM_TASKS", "Task multipli"},
    {"SELECTED_MULTI_ADDM_TASKS", "Task multipli selezionati"},
    {"SNAPSHOT_SECTION", "Legenda snapshot"},
    {"SNAPSHOT", "Snapshot"},
    {"START_SNAPSHOT", "Snapshot iniziale"},
    {"END_SNAPSHOT", "Snapshot finale"},
    {"RUN_ADDM_NOW_HEADER", "Esegui ADDM per analizzare le prestazioni correnti dell'istanza"},
    {"RUN_ADDM_NOW_DESC", "Creare un nuovo snapshot AWR ed eseguire ADDM sul nuovo snapshot e su quello precedente. Per completare questa operazione, è necessario disporre del privilegio EXECUTE su DBMS_WORKLOAD_REPOSITORY."},
    {"RUN_ADDM_NOW_CONFIRM", "Si è certi di voler creare un nuovo snapshot AWR ed eseguire ADDM su questo snapshot e su quello precedente?"},
    {"ZOOM", "Zoom"},
    {"RUN", "Esegui"},
    {"NO_ACTIVE_SESSIONS_DATA_AVAILABLE", "Non esistono dati di sessioni attive disponibili per il periodo di tempo del task selezionato poiché i dati AWR sono stati rimossi. Di conseguenza, il task selezionato non può essere visualizzato."},
    {"NO_SCROLL_LEFT", "Nessun dato AWR disponibile anteriore a questo periodo di tempo."},
    {"NO_SCROLL_RIGHT",  "Nessun dato AWR disponibile successivo a questo periodo di tempo."},
    {"TIME_RANGE", "Intervallo di tempo"},
    {"TIME_RANGE_VALUE", "Da {0} a {1}"}
    
  }; // contents


} // HDMMsg_it
