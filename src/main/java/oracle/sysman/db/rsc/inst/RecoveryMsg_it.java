/*
 * Supplies the Italian texts for a database recovery settings screen as a ListResourceBundle:
 * titles, panel labels, buttons, error, warning and help messages for instance recovery,
 * ARCHIVELOG mode, archive log destinations, the flash recovery area and flashback logging. The
 * static key/value table holds the data, and getContents hands it to the ResourceBundle machinery,
 * which turns it into its own lookup map the first time any key is requested. Callers reach these
 * strings through ResourceBundle.getBundle, whose "_it" suffix convention selects this class for
 * an Italian locale, and then getString with one of the keys below.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Lookup rules come from ListResourceBundle: a key missing here is searched in the parent bundle
 * chain, and getString throws MissingResourceException if no bundle in the chain has it. Keys are
 * matched exactly and case-sensitively, so each key must be spelled exactly as the callers spell
 * it, including odd spellings such as MEADIATITLE, LOGARCHIVEADIVCEMSG and PROCECCING_MSG.
 */
public class RecoveryMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
  {

    // MAIN TITLE
    { "MAINTITLE", "Impostazioni di recupero" },

    // TABBED PANE 
    { "INSTANCETITLE", "Recupero di istanze" },
    { "MEADIATITLE", "Recupero di dischi" },
    { "AREATITLE", "Recupero flash" },

    // INSTANCE RECOVERY PANEL
    { "CURRENTMTTR", "Tempo medio stimato per effettuare il recupero (secondi)"},
    { "SECONDS", "Secondi"},
    { "MINUTES", "Minuti"},
    {"DESIREDMTTR", "Tempo medio desiderato per effettuare il recupero"},
    

    // MEDIA RECOVERY PANEL
    { "ARCHIVELOGMODE", "Modalità ARCHIVELOG"},
    { "AUTOARCHIVE", "Archiviazione automatica dei redo log"},
    { "LOGARCHIVEFORMAT", "Formato nome file del log di archivio"},
    { "RECOVERYAREALOCATION", "Posizione area di recupero flash"},
    { "RECOVERYAREASIZE", "Dimensione area di recupero flash"},
    { "RECOVERYAREASIZEUSED", "Dimensione area di recupero flash utilizzata "},
    { "RECOVERYAREASIZEUNUSED", "Area di recupero flash libera "},
    { "RECOVERYAREASIZERECLAIM", "Area di recupero flash recuperabile "},
    { "ENABLE", "Abilita"},
    { "DISABLE", "Disabilita"},
    { "ARCHIVELOGCOMPRESSION", "Comprimi redo log archiviati"},
    { "DESTINATION", "Destinazione del log di archivio"},
    { "STATUS", "Stato" },
    { "NUM", "Numero" },
    { "QUOTA", "Quota (512 byte)" },

    // COMMON BUTTON TITLE
    { "SHOWSQL", "Mostra SQL"},
    { "REVERT", "Ripristina"},
    { "APPLY", "Applica" },
    { "TRYAGAIN", "Riprova" },
    {"ENABLEADVISORIES", "Attiva avvisi"},
    {"CANCEL", "Annulla"},
    {"OK", "OK"},
    {"YES", "Sì"},
    {"NO", "No"},

    { "CONFIRMATION", "Conferma"},

    // INPUT ERROR MESSAGE
    { "INPUTERROR", "Errore di input"},
    { "INPUTERRORMSG", "Correggere i seguenti errori:"},

    // SQL ERROR MESSAGE
    { "SQLERROR", "Errore SQL"},
    { "SQLERRORMSG", "Correggere i seguenti errori:"},

    // RESTART DB MESSAGE
    { "WARNING", "Avvertenza" },
    {"RESTARTDBMSG", "Modifiche effettuate correttamente. È necessario riavviare il database per implementare le modifiche. Riavviare il database ora?"},
    {"RESTARTDBMSG_BACKUP", "Modifiche effettuate correttamente. È, tuttavia, necessario riavviare il database per implementare le modifiche. Riavviare il database ora? In aggiunta la Oracle consiglia di effettuare un backup dell'intero database subito dopo il riavvio del database."},

    // UPDATE MESSAGE
    {"UPDATE", "Messaggio di aggiornamento"},
    {"CHANGEMADEMSG", "Modifiche effettuate correttamente."},
    {"SPFILECHANGEMADEMSG", "Modifiche a SPFILE completate."},
    {"NOCHANGEMSG", "Nessuna modifica da applicare."},

    // SYSOPER error
    {"NOTSYSDBAMSG", "Non si è collegati con un privilegio SYSDBA. È possibile modificare solo i controlli per i parametri dinamici."},
    {"SYSOPERERROR", "Errore SYSOPER"},
    {"SYSOPERERRORMSG", "Per visualizzare o modificare i parametri di recupero, collegarsi come SYSDBA o Normale."},

    {"ERRORMSGNO1", "Deve essere un numero intero."},
    {"ERRORMSGNO2", "Deve essere un numero intero non negativo."},

    {"INSTANCERECOVERYMODEMSG", "Il parametro di inizializzazione FAST_START_MTTR_TARGET specifica il numero di secondi stimati per il recupero da crash. Oracle converte questo numero in un set di parametri interni e imposta il tempo di recupero il più vicino possibile a questi parametri. Per disabilitare questa funzione, impostare FAST_START_MTTR_TARGET su 0."},
    {"ARCHIVELOGMODEMSG", "Il database è attualmente in modalità ARCHIVELOG. "},
    {"NOTARCHIVELOGMODEMSG", "Il database è attualmente in modalità NOARCHIVELOG. "},
    {"LOGARCHIVEADIVCEMSG", "In modalità ARCHIVELOG è possibile eseguire il backup a caldo e il recupero dei dati più recenti, ma è necessario creare spazio per i log. Se si cambia la modalità del database in ARCHIVELOG, è necessario eseguire immediatamente il backup. In modalità NOARCHIVELOG è possibile eseguire solo backup a freddo. È possibile che i dati vengano persi in caso di danneggiamento del database."},
    {"LOGARCHIVEFILEMSG", "Si consiglia di scrivere i file di log di archivio in più posizioni su dischi diversi."},
    {"UPGRADELOGARCHIVEDESTMSG", "Il database NON sta attualmente utilizzando i parametri log_archive_dest_n. Fare clic sul pulsante Applica per aggiornare il database in modo che utilizzi questi parametri."},
    {"MTTR_AD_UNAVAILABLE", "Avviso MTTR ancora non disponibile"},
    
    {"LOGFILENUMMSG", "È possibile specificare fino a "},
    {"LOGFILENUMMSG2", " destinazioni del log di archivio."},

    {"AUTOARCHIVE_DESC", "Se non è abilitata questa modalità, è necessario archiviare manualmente i file di log."},
    
    {"REVERTTITLE", "Messaggio di annullamento"},
    {"REVERTMSG", "Tutte le modifiche sono state annullate."},

    {"DATABASEERROR", "Errore database"},
    {"APPLYSPFILEONLYMSG", "Applicare le modifiche solo a SPFILE. In caso contrario, le modifiche verranno apportate sia a SPFILE che all'istanza in esecuzione. Sarà perciò necessario riavviare il database per invocare i parametri statici."},

    {"STATICPARAMTOKEN", "*"},
    {"STATICPARAMMSG", "* indica che per richiamare i controlli modificati è necessario riavviare il database."},
    
    {"LOGARCHIVEFORMAT_DESC", "La convenzione di denominazione per i file di log archiviati. %s: numero di sequenza di log; %t: numero di thread; %S e %T: inserimento del nome file a sinistra con l'aggiunta di numeri zero."},
    {"NOSQLCHANGE", "Modifiche non presenti o non applicabili tramite l'utilizzo di istruzioni SQL."},

    {"MAXVALUEMSG", "valore massimo di tutte le istanze"},
    {"VALUEDIFMSG", "Il valore è diverso tra le istanze"},
    
    {"RECOVERYAREAMSG", "Si raccomanda di utilizzare l'area di recupero flash per rendere automatica la gestione backup su disco."},
    {"RECOVERYAREAMSG_PRE_TENTWO", "L'area di recupero flash è abilitata per questo database. L'area di recupero flash utilizzabile comprende lo spazio libero e recuperabile. Un modo per rendere recuperabile lo spazio è eseguire backup su un'area di memorizzazione terziaria."},
    {"RECOVERYAREAMSG_TENTWO_PLUS", "L'area di recupero flash è abilitata per questo database. Il grafico mostra lo spazio utilizzato da ogni tipo di file che non può essere recuperato da Oracle. Un modo per rendere recuperabile lo spazio è eseguire backup su un'area di memorizzazione terziaria. L'area di recupero flash utilizzabile comprende lo spazio libero e recuperabile."},

    {"RECOVERYAREASIZE_DESC", "Se è stata impostata la posizione, è necessario impostare la dimensione dell'area di recupero flash"},
    {"ARCLOGCOMPRESSION_DESC", "Se modificato, il nuovo valore sarà effettivo durante il successivo log switch." },

    {"ERROR_EMPTY", "Non può essere vuoto" },
    { "ERROR_REP", "Eccezione rilevata durante l'esecuzione della query sul repository per il SID, il nome del database e la Oracle Home: " },
    { "ERROR_DB", "Eccezione rilevata durante l''esecuzione della query sul database per {0}: " },
    { "ERROR_ROP", "Eccezione rilevata durante la modifica della modalità archivio di log: " },
    { "ERROR_RFRSH_CON", "Eccezione rilevata durante l'aggiornamento della connessione al database dopo il riavvio del database: "},
    { "ERROR_RFRSH_REC_DATA", "Eccezione rilevata durante l'aggiornamento delle impostazioni di recupero dopo il riavvio del database: "},

    {"ENABLEFLASHBACK", "Abilitazione del database flashback: il log di flashback può essere utilizzato per il recupero rapido point in time del database"},
    {"ENABLEFLASHBACK_DESC", "È necessario impostare l'area di recupero flash per abilitare il log di flashback. Se si utilizzano i log di flashback, è possibile recuperare l'intero database a un point in time precedente senza ripristinare i file. Il flashback è il metodo di recupero di tipo point in time preferito nella funzione Recupero guidato quando appropriato."},
    {"SPECIFYRETENTIONTIME", "Specificare il periodo di tempo di riferimento per il flashback del database"},
    {"RETENTIONTIME", "Tempo di conservazione flashback"},
    {"HOURS", "Ore"},
    {"FLASHBACKSIZE", "Dimensione corrente dei log di flashback"},
    {"FLASHBACKSCN", "SCN più basso nei dati di flashback"},
    {"FLASHBACKTIME", "Ora flashback"},
    {"FLASHBACKTIME_TIP", "Periodo di tempo di riferimento per l'esecuzione del flashback del database"},
    {"TYPE", "Tipo"},
    {"PRIMARYTYPE", "Locale"},
    {"STANDBYTYPE", "Remoto"},
    {"ERROR_NOTDBA", "Il nome utente del sistema operativo non appartiene al gruppo DBA. Fornire le credenziali del database."},

    {"PROCECCING_MSG", "Il server sta elaborando la richiesta. Attendere..." },
    {"PROCECCING_HD", "Richiesta in elaborazione" },

    {"MAIN_WRN_MSG", "Sì è certi di voler continuare con le modifiche? Sono state rilevate le seguenti avvertenze. Si consiglia di cancellarle prima di applicare eventuali modifiche. "},
    {"FLASH_ARCHIVE_WRN_MSG", "Impossibile attivare il flashback se il database è in modalità NOARCHIVELOG. "},
    {"FLASH_RECAREA_WRN_MSG", "Impossibile attivare il flashback se l'area di recupero flash non è impostata."},
    {"FLASH_NOARCHIVE_WRN_MSG", "Impossibile disattivare la modalità ARCHIVELOG se è attivo il log di flashback. "},
    {"GRP_ARCHIVE_WRN_MSG", "Impossibile disattivare la modalità ARCHIVELOG perché esiste un punto di ripristino garantito. "},
    {"PFILE_WARNINGS", "Il database NON sta utilizzando SPFILE. Le modifiche ai parametri di inizializzazione andranno PERDUTE se il database viene riavviato. "},
    {"DG_WARNINGS", "Il broker Data Guard deve essere abilitato per modificare la modalità di flashback."},

    /////////////////////////////////////////////////////////////////////////////////////////
    // Messages for Recovery Area                                                          //
    /////////////////////////////////////////////////////////////////////////////////////////
    {"FLASHBACK", "Flashback"},
    {"PIE_CHART_TITLE", "Utilizzo area di recupero flash"},

    ////FILE TYPES
    {"ARCHIVELOG", "Log di archivio"},
    {"BACKUPPIECE", "Backup piece"},
    {"FLASHBACKLOG", "Log di flashback"},
    {"IMAGECOPY", "Copia immagine"},
    {"ONLINELOG", "Log in linea"},
    {"CONTROLFILE", "Control file"},
    {"USABLE", "Utilizzabile"},
    {"NOT_APPLICABLE", "n/a"},

    
  };

  //Implements getContents() of ListResourceBundle
  public Object[][] getContents()
  {
    // The shared static array is returned itself, not a copy. ListResourceBundle calls this method
    // lazily, on the first lookup, and copies the pairs into its own map. Changes made to the
    // array after that first lookup are therefore not seen through getString or getObject.
    return contents;
  } // end of getContents()
}
