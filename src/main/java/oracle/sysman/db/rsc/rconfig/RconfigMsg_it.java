/*
 * Supplies the Italian text for the cluster-database wizards (converting a single-instance
 * database into a cluster database, and adding or deleting a cluster database instance) as a
 * ListResourceBundle keyed by message ids. ResourceBundle reads the table once through getContents
 * and builds its own key-to-text map, and later lookups such as getString use that map. The class
 * keeps no state beyond the static table, and no call order is needed. A key missing from the
 * table is looked up in a parent bundle, if getBundle gave this one a parent.
 */
package oracle.sysman.db.rsc.rconfig;

import java.util.ListResourceBundle;

/**
 *  RconfigMsg_it is the message file for italian
 */

public class RconfigMsg_it extends ListResourceBundle
{
  /**
   * getContents method returns an Object array
   * containing the messages
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself rather than a new one, so the table is built once
      // when the class is initialized. ListResourceBundle calls this on the first lookup and
      // copies each pair into its own map, so each inner array must hold exactly a String key
      // followed by its value. A null key or value there makes that first lookup throw
      // NullPointerException. If a key occurs twice, the later pair replaces the earlier one in
      // the map.
      return contents;
  }

  static final Object[][] contents =
  {
     {"RCONVERT_INTRO", " Questa procedura guidata fornisce istruzioni dettagliate per convertire un database a istanza singola in un database cluster. Questo processo configurer\u00E0 la memoria condivisa, aggiunger\u00E0 i listener e le istanze di database, nonch\u00E9 configurer\u00E0 gli oggetti correlati in Enterprise Manager. Ad ogni passo vengono eseguite delle verifiche per garantire che vengano soddisfatti tutti i prerequisiti necessari per il corretto completamento della procedura di conversione."},

     {"ADD_INTRO", " Questa procedura guidata fornisce istruzioni dettagliate per aggiungere un'istanza di database al database cluster. Questo processo estender\u00E0 il listener e ASM (se applicabile) all'host aggiunto. Ad ogni passo vengono eseguite delle verifiche per garantire che vengano soddisfatti tutti i prerequisiti necessari per la corretta aggiunta dell'istanza di database."},

     {"DELETE_INTRO", "Questa procedura guidata fornisce istruzioni dettagliate per eliminare un'istanza di database dal database cluster. Ad ogni passo vengono eseguite delle verifiche per garantire che vengano soddisfatti tutti i prerequisiti necessari per la corretta eliminazione dell'istanza di database."},

     {"RCONVERT_WIZARD", "Conversione guidata database cluster"},

     {"ADD_WIZARD", "Aggiunta guidata istanza di database"},

     {"DELETE_WIZARD", "Eliminazione guidata istanza di database"},

     {"SPECIFY_CREDENTIALS", "Credenziali cluster"},

     {"HOST_SELECTION", "Host"},

     {"OPTIONS", "Opzioni"},

     {"SPECIFY_SHARED_STORAGE", "Memoria condivisa"},

     {"SINGLE_HOST_SELECTION", "Host"},

     {"INSTANCE_SELECTION", "Istanza di database"},

     {"REVIEW", "Revisione"},

     {"SPECIFY_CREDENTIALS_CONVERT", "Converti in database cluster: credenziali cluster"},

     {"HOST_SELECTION_CONVERT", "Converti in database cluster: host"},

     {"OPTIONS_CONVERT", "Converti in database cluster: opzioni"},

     {"SPECIFY_SHARED_STORAGE_CONVERT", "Converti in database cluster: memoria condivisa"},

     {"REVIEW_CONVERT", "Converti in database cluster: revisione"},

     {"SPECIFY_CREDENTIALS_ADD", "Aggiungi istanza: credenziali cluster"},

     {"HOST_SELECTION_ADD", "Aggiungi istanza: host"},

     {"REVIEW_ADD", "Aggiungi istanza: revisione"},

     {"SPECIFY_CREDENTIALS_DELETE", "Elimina istanza: credenziali cluster"},

     {"HOST_SELECTION_DELETE", "Elimina istanza: istanza di database"},

     {"REVIEW_DELETE", "Elimina istanza: revisione"},

     {"NEW_INST_NAME", "Nome dell'istanza di database da aggiungere"},

     {"STANDBY_NOT_SUPPORTED", "I database in standby non sono supportati."},

     {"DATABASE_ALREADY_RAC", "Questo database \u00E8 gi\u00E0 un database cluster. La conversione non \u00E8 necessaria."},

     {"VERSION_NOT_SUPPORTED", "Sono supportati solo database versione 10gR2 o successiva."},

     {"PERFORM_BACKUP", "Esegui backup"},

     {"PERFORM_BACKUP_TEXT", "Si consiglia di eseguire un backup completo del database prima di tentare questa conversione."},

     {"NOT_CLUSTER", "Questo host non appartiene a un cluster. L'operazione di conversione \u00E8 supportata solo negli host nel cluster."},

     {"INSTANCE_NAME_ERROR", "Il nome dell'istanza di database contiene un errore"},

     {"INSTANCE_NAME_EMPTY", "Il nome dell'istanza di database non pu\u00F2 essere nullo. Specificare un nome per la nuova istanza che si desidera aggiungere."},

     {"HOST_CREDENTIALS", "Credenziali cluster"},

     {"HOST_USERNAME", "Nome utente cluster"},

     {"OS_CREDENTIALS_RCONVERT", "Immettere le credenziali host per il proprietario dell'installazione della Oracle home dalla quale verranno eseguite le nuove istanze."},

     {"OS_CREDENTIALS_ADD_DELETE", "Immettere le credenziali cluster per il proprietario dell'installazione della Oracle home dalla quale verranno eseguite le istanze del database cluster."},

     {"ASM_USERNAME", "Nome utente ASM"},

     {"ASM_CREDENTIALS", "Credenziali ASM"},

     {"ASM_CREDENTIALS_RCONVERT", "\nImmettere le credenziali dell'utente SYSDBA che eseguir\u00E0 l'istanza ASM.\n\n"},

     {"HOST_SELECTION_INTRO_RCONVERT", "Selezionare gli host sui quali si desidera eseguire le istanze del database cluster. Il database cluster verr\u00E0 configurato in modo che venga eseguito dalla Oracle home specificata. \u00C8 possibile fornire una Oracle home alternativa per questo database cluster. La seguente tabella elenca tutti gli host nel cluster e indica se nella Oracle home specificata \u00E8 installato il software del database applicabile."},

     {"HOST_SELECTION_INTRO_ADD", "\nGli host elencati di seguito dispongono di software del database installato e attualmente sono configurati per questo cluster. Selezionare un host al quale si desidera aggiungere un'istanza di database. \u00C8 necessario che questo host abbia accesso alla memoria condivisa utilizzata da questo database."},

     {"HOST_SELECTION_INTRO_DELETE", "\nLe istanze di database elencate di seguito attualmente appartengono a questo database cluster. Selezionare l'istanza di database da eliminare. Tutti i file correlati a questa istanza di database verranno eliminati."},

     {"HOST_NAME", "Host"},

     {"IS_SOFTWARE_INSTALLED", "Software del database installato"},

     {"STATUS", "Stato"},

     {"SELECT", "Seleziona"},

     {"HOST_SELECTION_ERROR", "Errore di selezione host"},

     {"INSTANCE_SELECTION_ERROR", "Errore di selezione dell'istanza di database"},

     {"NO_HOST_SELECTED", "Selezionare almeno un host."},

     {"LOCALHOST_NOT_SELECTED", "Selezionare almeno un host locale."},

     {"LISTENER_CONFIGURED", "Tutti i nodi dispongono di un listener in esecuzione. \u00C8 possibile scegliere di utilizzare il listener esistente oppure crearne uno nuovo su tutti i nodi del cluster. Il database cluster verr\u00E0 registrato con i nuovi listener su ciascun host."},

     {"CONFIGURE_LISTENER", "\u00C8 necessario configurare un listener per il database cluster. Specificare un numero di porta da utilizzare per il nuovo listener."},

     {"LSNR_EXIST_TIP", "Questa opzione configura il listener nella porta {0} sugli host in cui non esiste alcun listener."},

     {"LSNR_NEW_TIP", "Questa opzione crea i listener nella porta specificata su tutti gli host in cui verranno create le istanze di database."},

     {"DATA_EXIST_TIP", "Questa opzione utilizza la memoria esistente per i file di database {0}"},

     {"DATA_NEW_TIP", "Questa opzione creer\u00E0 una nuova memoria mediante la copia dei file di database dalla posizione corrente."},

     {"RECOVERY_EXIST_TIP", "Questa opzione utilizza la memoria esistente per i file di recupero flash in {0}"},

     {"RECOVERY_NEW_TIP", "Questa opzione creer\u00E0 una nuova memoria mediante la copia dei file di recupero flash dalla posizione corrente."},

     {"LISTENER_CONFIG_INTRO", "Selezionare un'opzione di configurazione per il listener. \u00C8 possibile utilizzare i listener esistenti oppure crearne di nuovi. Se si sceglie di utilizzare il listener esistente, Oracle estender\u00E0 il listener agli host in cui non ne \u00E8 stato ancora configurato uno."},

     {"LSNR_EXISTING", "Utilizza listener esistente"},

     {"LSNR_NEW", "Crea nuovo listener"},

     {"LISTENER_PORT", "Porta listener"},

     {"INSTANCE_PREFIX", "Prefisso per le istanze di database cluster"},

     {"INSTANCE_PREFIX_INTRO", "\nSpecificare un prefisso da utilizzare per denominare le istanze di database cluster. Il numero di istanza verr\u00E0 concatenato al prefisso specificato."},

     {"LISTENER_PORT_ERROR", "Errore porta del listener"},

     {"INVALID_LISTENER_PORT", "Porta del listener non valida"},

     {"INSTANCE_PREFIX_ERROR", "Errore prefisso dell'istanza"},

     {"INSTANCE_PREFIX_EMPTY", "Il prefisso dell'istanza \u00E8 vuoto."},

     {"SPECIFY_SHARED_STORAGE_INTRO_DATA_NOT_SH", "\nI file di database correnti non sono accessibili da tutti i nodi. Specificare una nuova posizione della memoria condivisa in cui questi file verranno copiati."},

     {"SPECIFY_SHARED_STORAGE_INTRO_DATA", "I file di database correnti si trovano nella memoria condivisa. \u00C8 possibile scegliere di utilizzare i file di database esistenti per il database cluster oppure specificare una posizione diversa; in questo caso i file di database correnti verranno copiati e quindi utilizzati per il database cluster. Se si sceglie questa opzione, la memoria verr\u00E0 configurata in modo da utilizzare Oracle Managed Files (OMF), che utilizzer\u00E0 la nuova directory come area del database."},

     {"SPECIFY_SHARED_STORAGE_INTRO_RECOVERY_NOT_SH", "\nLa memoria corrente per l'area di recupero flash non \u00E8 accessibile da tutti gli host. Specificare una memoria condivisa accessibile da tutti gli host. L'area di recupero flash per il database cluster verr\u00E0 creata in questa posizione."},

     {"SPECIFY_SHARED_STORAGE_INTRO_RECOVERY", "La memoria corrente per l'area di recupero flash \u00E8 accessibile da tutti gli host. \u00C8 possibile scegliere di utilizzare l'area di recupero flash esistente per il database cluster oppure specificare una posizione diversa; in questo caso i file di recupero correnti verranno copiati e quindi utilizzati per il database cluster. Se si sceglie questa opzione, la memoria verr\u00E0 configurata in modo da utilizzare Oracle Managed Files (OMF), che utilizzer\u00E0 la nuova directory come area di recupero flash."},

     {"DBAREA_EXISTING", "Utilizza file di database esistenti"},

     {"DBAREA_NEW", "Specificare una nuova posizione"},

     {"DATABASE_AREA", "Area del database"},

     {"RECOVERY_AREA_EXISTING", "Utilizza area di recupero flash esistente"},

     {"RECOVERY_AREA_NEW", "Crea nuova area di recupero flash"},

     {"RECOVERY_AREA", "Area di recupero flash"},

     {"DATABASE_AREA_ERROR", "Errore area del database"},

     {"DATABASE_AREA_ERROR_TEXT", "Fornire un'area del database."},

     {"ASM_DG_ERROR_TEXT", "\nIl database corrente utilizza la memoria ASM. Specificare un nome valido per il gruppo di dischi che inizi con '+'."},

     {"RECOVERY_AREA_ERROR", "Errore durante la specifica dell'area di recupero flash"},

     {"RECOVERY_AREA_ERROR_TEXT", "Fornire un'area di recupero flash."},

     {"RCONVERT_HOSTS", "Host"},

     {"RCONVERT_INSTANCE_PREFIX", "Prefisso per le istanze di database cluster"},

     {"RCONVERT_DATABASE_AREA", "Memoria per i file di database"},

     {"RCONVERT_RECOVERY_AREA", "Memoria per l'area di recupero flash"},

     {"ADD_NODE_NAME", "Host"},

     {"INSTANCE_NAME_ADD", "Nome dell'istanza di database cluster"},

     {"INSTANCE_NAME_DELETE", "Istanza di database in fase di eliminazione"},

     {"DELETE_NODE_NAME", "Host"},

     {"FINISH", "Fine"},

     {"JOB_SUCCESS", "Sottomissione del job completata."},

     {"JOB_FAILURE", "Sottomissione del job non riuscita per il seguente motivo"},

     {"VIEW_JOB", "Per visualizzare lo stato del job, fare clic sul pulsante Visualizza job."},

     {"SUBMIT_JOB", "Sottometti job"},

     {"JOBS", "Visualizza job"},

     {"OK", "OK"},

     {"DATABASE_NOT_RAC", "Questo non \u00E8 un database cluster. Le operazioni Aggiungi istanza ed Elimina istanza possono essere eseguite solo su database cluster."},

     {"CANCEL", "Annulla"},

     {"YES", "S\u00EC"},

     {"NO", "No"},

     {"ERROR", "Errore"},

     {"VALIDATION_ERROR", "Errore di convalida"},

     {"VALIDATION_WARNING", "Avvertenza di convalida"},

     {"VALIDATION_INFO", "Informazioni sulla convalida"},

     {"STORAGE_IS_SHARED", "\nLa memoria corrente per il database a istanza singola \u00E8 condivisa tra tutti i nodi. \n\u00C8 possibile utilizzare la stessa memoria per il database cluster oppure specificare una memoria diversa."},

     {"ERROR_GETTING_RETURN_VALUE", "Errore durante il recupero del valore restituito: "},

     {"JOB_DESC_RCONVERT", "Converti in un database cluster"},

     {"JOB_DESC_ADD", "Aggiungi istanza database"},

     {"JOB_DESC_DELETE", "Elimina istanza di database"},

     {"INSTANCE", "Istanza di database"},

     {"INSTANCES", "Istanze di database esistenti"},

     {"ONLY_ONE_HOST", "\u00C8 possibile selezionare un solo host per l'aggiunta dell'istanza di database."},

     {"SELECT_A_HOST", "Selezionare un host per l'aggiunta dell'istanza di database."},

     {"SELECT_AN_INSTANCE", "Selezionare l'istanza di database da eliminare."},

     {"ONLY_ONE_INSTANCE", "\u00C8 possibile selezionare una sola istanza di database per l'eliminazione."},

     {"NODE_NAME", "Nome host"},

     {"INSTANCE_NAME", "Nome istanza del database"},

     {"INSTANCE_NAME_DELETE", "Istanza di database in fase di eliminazione"},

     {"CLUSTER_USERNAME", "Nome utente cluster"},

     {"ORAHOME_ERROR", "Assicurarsi che la Oracle home sia configurata correttamente per questo database."},

     {"SAME_STORAGE", "uguale alla memoria corrente per il database a istanza singola"},

     {"SAME_LISTENER", "uguale al listener esistente"},

     {"CONVERT_SUBMIT_JOB", "Sottomissione del job di conversione in database cluster completata."},

     {"ADD_SUBMIT_JOB", "Sottomissione del job di aggiunta dell'istanza al database cluster completata."},

     {"DELETE_SUBMIT_JOB", "Sottomissione del job di eliminazione dell'istanza dal database cluster completata."},

     {"DETAILS", "Dettagli"},

     {"HOSTLIST_INTRO_RCONVERT", "Selezionare gli host sui quali si desidera eseguire le istanze del database cluster. Il database cluster verr\u00E0 configurato in modo che venga eseguito dalla Oracle home specificata. \u00C8 possibile fornire una Oracle home alternativa per questo database cluster. Se non \u00E8 possibile aggiungere un'istanza di database sull'host specifico, il motivo viene riportato nella colonna Dettagli. Viene eseguita la convalida per verificare la corretta configurazione del clusterware e la presenza del software del database applicabile."},

     {"HOSTLIST_INTRO_ADD", "Gli host riportati di seguito sono configurati per questo cluster. Se non \u00E8 possibile aggiungere un'istanza di database sull'host specifico, il motivo viene riportato nella colonna Dettagli. Viene eseguita la convalida per verificare la corretta configurazione del clusterware e la presenza del software del database applicabile. Selezionare un host a cui si desidera aggiungere un'istanza di database. Tale host deve disporre dell'accesso alla memoria condivisa utilizzata dal database specifico."},

     {"ADD_RAW", "Questo database cluster utilizza la memoria dell'unit\u00E0 raw. Prima di sottomettere il job, specificare il mapping delle unit\u00E0 raw nella seguente posizione:"},

     {"DBCONSOLE_RECONFIGURED", "L'eliminazione di questa istanza richieder\u00E0 la riconfigurazione della console del database che non sar\u00E0 disponibile durante questo job. Vedere il seguente file per il nuovo URL:"}
  };
}
