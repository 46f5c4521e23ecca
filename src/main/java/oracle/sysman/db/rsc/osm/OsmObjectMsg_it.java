/*
 * Supplies the Italian text for the disk-group, disk, template, file and instance screens as a
 * java.util.ListResourceBundle, so that ResourceBundle.getBundle with the base name OsmObjectMsg
 * and an Italian locale can return these strings. The static contents table holds every key/value
 * pair, and getContents hands that table to the bundle machinery, which reads it to build its key
 * lookup before the first getString or getObject call succeeds. Callers look up a key such as
 * "DISKGROUP" and get "Gruppo di dischi". A key absent here is searched in the parent bundles, and
 * getString throws MissingResourceException if none has it.
 */
package oracle.sysman.db.rsc.osm;

/**
 * A ListResourceBundle subclass has to be public and keep a public no-argument constructor, here
 * the implicit one, because ResourceBundle.getBundle finds it by its class name and creates it by
 * reflection. The _it suffix is what ties it to the Italian locale. Its only behaviour is
 * getContents. Lookup, caching and parent fallback all come from the ListResourceBundle and
 * ResourceBundle classes.
 */
public class OsmObjectMsg_it extends java.util.ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. Any change a caller makes to an inner pair
   * would alter the table for every user of this class in the same class loader, so treat the
   * result as read-only. Each inner array must hold exactly a String key at index 0 and a non-null
   * value at index 1. ListResourceBundle rejects a null key or value with a NullPointerException
   * when it builds its lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys are exact, case-sensitive Strings and may contain characters such as parentheses, as in
   * "DISKGROUP(S)". Values carrying {0}, {1} or {2} are meant to have arguments filled in by the
   * caller. If such a pattern goes through java.text.MessageFormat, a literal apostrophe must be
   * written twice, as "L''installazione" is, so that it is not read as a quote mark. The
   * backslashes in DISK_STRING_DESC are Java escapes: "\\\\dev\\rdsk\\*" becomes \\dev\rdsk\* at
   * run time. Values such as HIGH, FORCE or INCLUDING CONTENTS stay untranslated because the
   * descriptions quote them verbatim as option keywords.
   */
  static final Object[][] contents = {
   {"OBSOLETE_MSG",                       "OBSOLETE_MSG"}
  ,{"OSM",                                "Automatic Storage Management"}
  ,{"SELECT",                             "Seleziona"}                          
  ,{"NAME",                               "Nome"}
  ,{"STATUS",                             "Condizione"}
  ,{"STATE",                              "Stato"}
  ,{"REDUNDANCY",                         "Ridondanza"}
  ,{"SIZE_MB",                            "Dimensione (MB)"}
  ,{"USED_MB",                            "Spazio utilizzato (MB)"}
  ,{"USED_PERCENT",                       "Spazio utilizzato (%)"}
  ,{"STRIPED",                            "Sottoposto a striping"}
  ,{"SYSTEM",                             "Interno"}
  ,{"FREE",                               "Libero"}
  ,{"USABLE_FREE",                        "Spazio libero utilizzabile (MB)"}
  ,{"FAILURE_GROUP",                      "Per gruppo di errori"}
  ,{"OSM_DISK_NAME",                      "Nome disco ASM"}
  ,{"DISKGROUP",                          "Gruppo di dischi"}
  ,{"PERFORMANCE",                        "Prestazioni"}
  ,{"TEMPLATE",                           "Modello"}
  ,{"FILE",                               "File"}
  ,{"DIRECTORY",                          "Directory"}
  ,{"ALIAS",                              "Alias utente"}
  ,{"DISK",                               "Disco"}
  ,{"DISKS",                              "disco/dischi"}
  ,{"FAILGROUP",                          "Gruppo di errori"}
  ,{"CREATE",                             "Crea"}
  ,{"EDIT",                               "Modifica"}
  ,{"REMOVE",                             "Rimuovi"}
  ,{"GO",                                 "Vai"}
  ,{"REFRESH",                            "Aggiorna"}
  ,{"APPLY",                              "Applica"}
  ,{"REVERT",                             "Ripristina"}
  ,{"OK",                                 "OK"}
  ,{"CANCEL",                             "Annulla"}
  ,{"SHOW_SQL",                           "Mostra SQL"}
  ,{"N_A",                                "Non disponibile"}
  ,{"NOT_MONITORED",                      "Non controllato"}
  ,{"MOUNT_ALL",                          "Installa tutti"}
  ,{"DISMOUNT_ALL",                       "Disinstalla tutti"}
  ,{"DETAILS",                            "Dettagli"}
  ,{"ACTIONS",                            "Azioni"}
  ,{"DISKGROUPS",                         "Gruppi di dischi"}
  ,{"DB_INSTANCES",                       "Istanze di database"}
  ,{"VIEW_OPERATIONS",                    "Visualizza operazioni"}
  ,{"MOUNT",                              "Installa"}
  ,{"DISMOUNT",                           "Disinstalla"}
  ,{"CHECK",                              "Verifica"}
  ,{"REPAIR",                             "Correggi"}
  ,{"REBALANCE",                          "Ribilancia"}                       
  ,{"PENDING_OPERATIONS",                 "Operazioni in sospeso"}
  ,{"DISMOUNT_INFO",                      "Dismount_INFO"}                        //actual information messages
  ,{"DISMOUNT_ALL_INFO",                  "Dismount_INFO"}                
  ,{"CHECK_INFO",                         "Check_INFO"}                   
  ,{"REPAIR_INFO",                        "Repair_INFO"}      
  ,{"REBALANCE_INFO",                     "Rebalance_INFO"}
  ,{"TAKE_OFFLINE_INFO",                  "Take Offline_INFO"}
  ,{"RESIZE_INFO",                        "Informazioni di ridimensionamento"}
  ,{"DISMOUNT_TEXT",                      "DismountT_TEXT"}                       //text string version of above
  ,{"DISMOUNT_ALL_TEXT",                  "DismountT_TEXT"}
  ,{"CHECK_TEXT",                         "CheckT_TEXT"}
  ,{"REPAIR_TEXT",                        "RepairT_TEXT"}
  ,{"REBALANCE_TEXT",                     "Rebalance_TEXT"}                           
  ,{"TAKE_OFFLINE_TEXT",                  "Take Offline_TEXT"}
  ,{"RESIZE_TEXT",                        "Ridimensiona testo"}                           
  ,{"ADD_DISK_SUCC_MSG",                  "Aggiunta del disco o dei dischi completata."}                           
  ,{"DELETE_SUCC_MSG",                    "Eliminazione di {0} {1} completata"}       
  ,{"MOUNT_SUCC_MSG",                     " Installazione di {0} {1} completata"}
  ,{"DISMOUNT_SUCC_MSG",                  "Disinstallazione di {0} {1} completata"}   
  ,{"CHECK_SUCC_MSG",                     "Verifica di {0} {1} completata"}          
  ,{"REPAIR_SUCC_MSG",                    "Correzione di {0} {1} completata"}        
  ,{"REBALANCE_SUCC_MSG",                 "Richiesta di ribilanciamento di {0} {1} sottomessa"}            
  ,{"RESIZE_SUCC_MSG",                    "Ridimensionamento di {0} {1} completato"}       
  ,{"TAKE_OFFLINE_SUCC_MSG",              "Messa fuori di linea di {0} {1} completata"}       
  ,{"PLACE_ONLINE_SUCC_MSG",              "Messa in linea di {0} {1} completata"}       
  ,{"CREATE_DIRECTORY_SUCC_MSG",          "Creazione di {0} {1} completata"}       
  ,{"CREATE_ALIAS_SUCC_MSG",              "Creazione di {0} {1} completata"}       
  ,{"RENAME_DIRECTORY_SUCC_MSG",          "Ridenominazione di {0} {1} completata"}       
  ,{"RENAME_ALIAS_SUCC_MSG",              "Ridenominazione di {0} {1} completata"}       
  ,{"DELETE_SURE_MSG",                    "Si è certi di voler rimuovere {0} {1} dal gruppo di dischi {2}?"}          
  ,{"DELETE_INFG_SURE_MSG",               "Si è certi di voler rimuovere {0} nel gruppo con errori {2}?"}        
  ,{"TAKE_OFFLINE_SURE_MSG",              "Si è certi di voler mettere {0} {1} fuori linea?"}        
  ,{"CHECK_SURE_MSG",                     "Si è certi di voler verificare {0} {1}?"}        
  ,{"RESIZE_SURE_MSG",                    "Si è certi di voler ridimensionare {0} {1}?"}        
  ,{"ALL",                                "tutto"}                                
  ,{"CAPITALIZED_ALL",                    "Tutto"}
  ,{"ALL_DISKS",                          "tutti i dischi"}
  ,{"CHECK_INSTR",                        "L'operazione Verifica controlla la coerenza interna " +
                                          "dei metadati del gruppo di dischi. Se vengono rilevati errori, viene " +
                                          "visualizzato un messaggio di errore di riepilogo e i dettagli relativi agli errori " +
                                          "rilevati vengono riportati nell'alert log."}
  ,{"OFFLINE_DISKS",                      "Indica i dischi non in linea"}
  ,{"USABLE_INSTR",                       "Lo spazio libero utilizzabile indica la quantità di spazio che può essere " +
                                          "utilizzato per i dati.  Un valore superiore a zero indica che è possibile " +
                                          "ripristinare la ridondanza dopo il malfunzionamento di un disco."}             
  ,{"LEFT_PAREN",                         " ("}
  ,{"RIGHT_PAREN",                        ")"}
  ,{"MEMBER_DISK_SELECTION_LOST_MSG",     "Uno o più elementi selezionati in precedenza non corrispondono " +
                                          "a un disco candidato, quindi sono stati deselezionati."}
  ,{"DISKGROUP(S)",                       "Gruppi di dischi"}
  ,{"SID",                                "SID"}
  ,{"DB_NAME",                            "Nome database"}
  ,{"PENDING_OPERATIONS_HEADER",          "Operazioni in sospeso: {0}"}                 
  ,{"OPERATION_TYPE",                     "Tipo di operazione"}
  ,{"DESIRED_POWER",                      "Potenza desiderata"}
  ,{"ACTUAL_POWER",                       "Potenza effettiva"}
  ,{"OPERATION_RATE",                     "Frequenza operazioni (unità al minuto)"}                 
  ,{"PERCENT_COMPLETE",                   "% completamento"}
  ,{"REMAINING_MINS",                     "Tempo rimanente (minuti)"}
  ,{"CREATE_DG",                          "Crea gruppo di dischi"}
  ,{"HIGH",                               "HIGH"}
  ,{"NORM",                               "NORMAL"}
  ,{"EXTERN",                             "EXTERNAL"}
  ,{"AUTO_STARTUP",                       "Installazione automatica durante l'avvio"}                 
  ,{"MOUNT_TO_ALL_INSTANCES",             "Installa questo gruppo di dischi su tutte le istanze di " +
                                          "Automatic Storage Management in questo cluster"}
  ,{"SELECT_DISKS",                       "Seleziona dischi membri"}
  ,{"SHOW_CANDIDATES",                    "Solo dischi candidati"}
  ,{"SHOW_ALL",                           "Tutti i dischi"}
  ,{"PATH",                               "Percorso"}
  ,{"SIZE",                               "Dimensione"}
  ,{"SIZE_UNIT",                          "Unità di dimensione"}
  ,{"HEADER_STATUS",                      "Stato intestazione"}
  ,{"LABEL",                              "Etichetta"}
  ,{"FORCE_USAGE",                        "Forza utilizzo"}

  ,{"GROUP_BY",                           "Raggruppa per"}
  ,{"EDIT_DG",                            "Gruppo di dischi: {0}"}                 
  ,{"GENERAL",                            "Generale"}
  ,{"MEMBER_DISK",                        "Disco membro"}
  ,{"MEMBER_DISKS",                       "Dischi membri"}
  ,{"TEMPLATES",                          "Modelli"}
  ,{"FILES",                              "File"}
  ,{"PLACE_ONLINE",                       "Metti in linea"}
  ,{"TAKE_OFFLINE",                       "Metti fuori linea"}
  ,{"RESIZE",                             "Ridimensiona"}
  ,{"OSM_LIBRARY",                        "Libreria ASM"}
  ,{"READ_WRITE_ERR",                     "Errori di lettura/scrittura"}
  ,{"MOUNT_STATUS",                       "Condizione installazione"}
  ,{"MODE_STATUS",                        "Condizione modalità"}

  ,{"DISK_PROPERTIES_HEADER",             "Disco membro: {0}"}                 
  ,{"READS",                              "Letture"}
  ,{"WRITES",                             "Scritture"}
  ,{"READ_ERRORS",                        "Errori di lettura"}
  ,{"WRITE_ERRORS",                       "Errori di scrittura"}
  ,{"READ_TIME",                          "Tempo di lettura"}
  ,{"WRITE_TIME",                         "Tempo di scrittura"}
  ,{"MOUNT_DATE",                         "Data installazione"}

  ,{"DISK_RESPONSE_TIME",                 "Tempo di risposta del disco"}
  ,{"DISK_IO_ACTIVITY",                   "Attività di I/O su disco"}
  ,{"DISK_THROUGHPUT",                    "Throughput del disco"}
  ,{"DISK_IO_PS",                         "Operazioni di I/O su disco"}                 

  ,{"ADD_DISK_S",                         "Aggiungi dischi"}
  ,{"CREATE_TEMPLATE",                    "Crea modello"}
  ,{"EDIT_TEMPLATE",                      "Modifica modello: {0}"}   
  ,{"TWO_WAY",                            "Usa copie sincronizzate: ridondanza normale"}              
  ,{"THREE_WAY",                          "Usa copie sincronizzate: ridondanza elevata"}              
  ,{"UNPROTECTED",                        "Non protetto"}
  ,{"PARITY",                             "Protetto da parità"}                                            
  ,{"MIRROR",                             "Usa copie sincronizzate"}                                            
  ,{"YES",                                "Sì"}
  ,{"NO",                                 "No"}
  ,{"TEMPLATE_NAME",                      "Nome modello"}
  ,{"FINE",                               "Con filtro"}
  ,{"COARSE",                             "Senza filtro"}
  ,{"PROPERTIES_HEADER",                  "{0}: proprietà"}                 
  ,{"CURRENT_DIRECTORY",                  "Directory corrente"}
  ,{"CREATE_DIRECTORY",                   "Crea directory"}
  ,{"NEW_DIRECTORY",                      "Nuova directory"}
  ,{"CREATE_ALIAS",                       "Crea alias"}
  ,{"RENAME_DIRECTORY",                   "Rinomina directory"}
  ,{"RENAME_ALIAS",                       "Rinomina alias"}
  ,{"RENAME",                             "Rinomina"}                                            
  ,{"RENAME_DIRECTORY_ORIG_PROMPT",       "Nome originale directory"}                                            
  ,{"RENAME_ALIAS_ORIG_PROMPT",           "Nome originale alias"}
  ,{"RENAME_DIRECTORY_NEW_PROMPT",        "Nuovo nome directory"}                                            
  ,{"RENAME_ALIAS_NEW_PROMPT",            "Nuovo nome alias"}
  ,{"FILES_SUMMARY",                      "File di database"}
  ,{"PROPERTIES",                         "Proprietà"}
  ,{"PHYSICAL_SIZE",                      "Dimensione fisica (KB)"}
  ,{"LOGICAL_SIZE",                       "Dimensione logica (KB)"}
  ,{"OSM_FILE",                           "File ASM"}
  ,{"ALIAS_NAME",                         "Nome alias"}
  ,{"SYSTEM_NAME",                        "Nome sistema"}
  ,{"DIR_NAME",                           "Nome directory"}
  ,{"PARENT_DIRECTORY",                   "Directory padre"}
  ,{"CREATE_DATE",                        "Data creazione"}
  ,{"MODIFY_DATE",                        "Data di modifica"}
  ,{"TYPE",                               "Tipo"}                 
  ,{"BLOCK_SIZE",                         "Dimensione blocco (byte)"}                 
  ,{"BLOCKS",                             "Blocchi"}                 
  ,{"SYSTEM_DIR",                         "Directory di sistema"}                 
  ,{"USER_DIR",                           "Directory creata dall'utente"}                              

  ,{"ERROR_NEED_DISKGROUP_NAME",          "Specificare il nome del gruppo di dischi"}                 
  ,{"ERROR_NEED_TEMPLATE_NAME",           "Specificare il nome del modello"}                 
  ,{"ERROR_NEED_ATLEAST_ONE_DISK",        "Selezionare uno o più dischi da aggiungere al gruppo di dischi"}                 
  ,{"ERROR_NEED_ATLEAST_TWO_DISKS",       "Sono necessari almeno due dischi per creare un gruppo di dischi"}
  ,{"ERROR_NEED_ALIAS_NAME",              "Specificare il nome dell'alias."}
  ,{"ERROR_NEED_DIRECTORY_NAME",          "Specificare il nome della directory."}                 
  ,{"OSM_LOGIN",                          "Login a Automatic Storage Management"}
  ,{"NO_SERVICED_DBS",                    "(Nessun database)"}
  ,{"SERVICED_DBS",                       "Database serviti"}
  ,{"DISK_IO_RESPONSE",                   "Tempo di risposta di I/O su disco"}
  ,{"AVAILABILITY",                       "Disponibilità"}
  ,{"ALERTS",                             "Alert"}
  ,{"MANUAL",                             "Manualmente"}                                            
  ,{"AUTO30",                             "Automaticamente (30 sec)"}                                            
  ,{"VIEW",                               "Visualizza"}                                            
  ,{"DEFAULT",                            "Riepilogo I/O"}                 
  ,{"DETAILED",                           "Letture/scritture"}                 
  ,{"DG_USAGE",                           "Uso gruppo di dischi"}
  ,{"DG_IO_RESPONSE",                     "Tempo di risposta di I/O su gruppo di dischi"}
  ,{"DG_READ_RESPONSE",                   "Tempo di risposta di lettura su gruppo di dischi"}
  ,{"DG_WRITE_RESPONSE",                  "Tempo di risposta di scrittura su gruppo di dischi"}
  ,{"DG_IO_PS",                           "Operazioni di I/O su gruppo di dischi"}                 
  ,{"DG_READS_PS",                        "Letture su gruppo di dischi"}
  ,{"DG_WRITES_PS",                       "Scritture su gruppo di dischi"}
  ,{"DG_IO_THROUGHPUT",                   "Throughput del gruppo di dischi"}
  ,{"DG_READ_THROUGHPUT",                 "Throughput di lettura su gruppo di dischi"}
  ,{"DG_WRITE_THROUGHPUT",                "Throughput di scrittura su gruppo di dischi"}
  ,{"IO_RESPONSE_TIME",                   "Tempo di risposta I/O"}
  ,{"READ_RESPONSE_TIME",                 "Tempo di risposta di lettura"}
  ,{"WRITE_RESPONSE_TIME",                "Tempo di risposta di scrittura"}
  ,{"IO_PS",                              "I/O al secondo"}
  ,{"READS_PS",                           "Letture"}
  ,{"WRITES_PS",                          "Scritture"}
  ,{"IO_THROUGHPUT",                      "Throughput di I/O"}
  ,{"READ_THROUGHPUT",                    "Throughput di lettura"}
  ,{"WRITE_THROUGHPUT",                   "Throughput di scrittura"}
  ,{"DG_CLUSTER_EXPLANATION",             "In questa pagina sono visualizzate le informazioni sulle prestazioni a livello di cluster. " +
                                          "Utilizzare i collegamenti sotto ai grafici per visualizzare le prestazioni dei singoli membri del cluster."}
  ,{"ERR_GET_DISK_IO_DATA",               "Impossibile recuperare le statistiche di I/O del gruppo di dischi {0}. Errore: {1}"}                
  ,{"DG_IO_ALT_TEXT",                     "Nessun dato trovato per le statistiche di I/O"}
  ,{"DG_IO_SUMMARY",                      "Statistiche di I/O del gruppo di dischi"}
  ,{"DG_IO_CUMULATIVE_SUMMARY",           "Statistiche cumulative di I/O del gruppo di dischi"}
  ,{"ACCUMULATED_SINCE",                  "Accumulate dal"}
  ,{"AVG_RESPONSE_TIME",                  "Tempo medio di risposta (ms)"}                 
  ,{"AVG_THROUGHPUT",                     "Throughput medio (MB al secondo)"}                 
  ,{"TOTAL_READS",                        "Chiamate di lettura totali"}                 
  ,{"TOTAL_WRITES",                       "Chiamate di scrittura totali"}                 
  ,{"TOTAL_IO",                           "Chiamate di I/O totali"}                 
  ,{"TOTAL_READ_ERRS",                    "Errori di lettura totali"}                 
  ,{"TOTAL_WRITE_ERRS",                   "Errori di scrittura totali"}                 
  ,{"MS_UOM",                             "ms"}                 
  ,{"IO_UOM",                             "I/O al secondo"}                 
  ,{"READS_UOM",                          "Letture"}                 
  ,{"WRITES_UOM",                         "Scritture"}                 
  ,{"MB_PS_UOM",                          "MB al secondo"}                 
  ,{"MB_UOM",                             "MB"}                 
  ,{"PARAMETERS",                         "Parametri"}                 
  ,{"DISK_STRING",                        "Percorso di ricerca automatica disco"}                
  ,{"AUTO_MOUNT_DGS",                     "Installazione automatica gruppo di dischi"}                
  ,{"REPAIR_TIME",                        "Tempo di correzione del disco (in secondi)"}                
  ,{"REBALANCE_POWER",                    "Ribilancia potenza"}                                              
  ,{"APPLY_SUCCESSFUL",                   "Applicazione delle modifiche completata."}
  ,{"CONFIG_PARAMETERS",                  "Parametri di configurazione"}

  ,{"DISK_STRING_DESC",                   "Limita il set di dischi preso in considerazione per la ricerca automatica quando un nuovo disco viene aggiunto " + 
                                          "a un gruppo di dischi. La stringa relativa al disco deve corrispondere al percorso del disco e non alla directory " +
                                          "contenente il disco, ad esempio /dev/rdsk/* per i sistemi operativi Unix e \\\\dev\\rdsk\\* per Windows."}                
  ,{"AUTO_MOUNT_DGS_DESC",                "Elenco dei nomi dei gruppi di dischi che ASM deve installare "+
                                           "all'avvio o quando viene utilizzato il comando ALTER DISKGROUP " +
                                          "ALL MOUNT."}

  ,{"REPAIR_TIME_DESC",                   "Questo valore indica per quanti secondi un disco inserito automaticamente in stato di errore " + 
                                          "a causa di un errore di I/O deve rimanere nel gruppo di dischi."}    
                 
  ,{"REBALANCE_POWER_DESC",               "Interessa la velocità di ribilanciamento del gruppo di dischi. " +
                                          "Valori più alti utilizzano una quantità maggiore di ampiezza di banda di I/O e completano il " +
                                          "ribilanciamento più velocemente. Valori più bassi comportano una maggiore durata del ribilanciamento, " +
                                          "ma utilizzano una quantità minore di ampiezza di banda di I/O. I valori sono compresi tra 1 e 11."}       

  ,{"CREDENTIALS_HEADER",                 "Specificare le credenziali dell'host e di Automatic Storage Management."} 
  ,{"SPECIFY_CREDENTIALS_DESC",           "Specificare le seguenti credenziali per modificare lo stato di Automatic " + 
                                          "Storage Management."} 
  ,{"SPECIFY_CREDENTIALS_RESTART_DESC",   "Specificare le seguenti credenziali per riavviare Automatic " + 
                                          "Storage Management."} 
  ,{"SPECIFY_HOST_CREDENTIALS_DESC",      "Specificare nome utente e password del sistema operativo per eseguire il " + 
                                          "login al computer in cui è installato Automatic Storage Management."} 
  ,{"SPECIFY_OSM_CREDENTIALS",            "Credenziali di Automatic Storage Management"} 
  ,{"SPECIFY_OSM_CREDENTIALS_DESC",       "Specificare le credenziali di Automatic Storage Management."} 

  ,{"SYSDBA_OSM_CREDENTIALS_LABEL",       "Notare che è necessario eseguire il login a Automatic Storage Management " +
                                          "come utente SYSDBA o SYSOPER per modificare lo stato."} 
  ,{"SYSDBA_OSM_CREDENTIALS_RESTART_LABEL","Notare che è necessario eseguire il login a Automatic Storage Management " +
                                          "come utente SYSDBA o SYSOPER per riavviare ASM."} 

  ,{"CURRENT_STATE_INFO",                 "Lo stato corrente di Automatic Storage Management è {0}."} 
  ,{"SYSOPER_OPERATION_DESC",             "Poiché è stato eseguito il login come SYSOPER, le informazioni sullo stato di Automatic Storage Management non sono disponibili. " + 
                                          "Per conoscere lo stato corrente di Automatic Storage Management, eseguire il login come SYSDBA. In caso contrario, è possibile eseguire semplicemente " +
                                          "l'avvio o la chiusura di Automatic Storage Management."} 
  ,{"SPECIFY_OPERATION_DESC",             "Specificare l'operazione da eseguire"} 
  ,{"SHUTDOWN",                           "Chiudi istanza di Automatic Storage Management"} 
  
  ,{"MOUNT_DESC",                         "Questa operazione tenta di installare tutti i gruppi di dischi specificati nel file di inizializzazione."} 
  ,{"STATUS_MISMATCH_WARNING",            "Questo è lo stato corrente corretto di Automatic Storage Management, nonostante " + 
                                          "potrebbe non corrispondere allo stato corrente nella pagina della mappa sito."} 

  ,{"SHUTDOWN_NORMAL_DESC",               "Automatic Storage Management attende la chiusura normale di tutti i database " + 
                                          "dipendenti prima di completare la chiusura di ASM."} 
  ,{"SHUTDOWN_TRANSACTIONAL_DESC",        "Automatic Storage Management attende la chiusura transazionale di tutti i database " + 
                                          "dipendenti prima di completare la chiusura di ASM."}
  ,{"SHUTDOWN_IMMEDIATE_DESC",            "Automatic Storage Management attende la chiusura immediata di tutti i database " + 
                                          "dipendenti prima di completare la chiusura di ASM."} 
  ,{"SHUTDOWN_ABORT_DESC",                "Chiusura immediata di Automatic Storage Management."}

  ,{"BOUNCING_ACTIVITY",                  "Riavvio di Automatic Storage Management"} 
  ,{"STARTUP_ACTIVITY",                   "Avvio di Automatic Storage Management"} 
  ,{"SHUTDOWN_ACTIVITY",                  "Chiusura di Automatic Storage Management"} 
  ,{"MOUNT_ACTIVITY",                     "Installazione del gruppo di dischi di Automatic Storage Management"} 
  ,{"GENERAL_ACTIVITY",                   "Operazione di Automatic Storage Management"} 
  ,{"LONG_OPERATION_DESC",                "{0} è in corso. Attendere..."} 

  ,{"START",                              "Avvia istanza di Automatic Storage Management"} 
  ,{"MOUNT_DISKGROUP",                    "Installa gruppo di dischi"} 
  ,{"STARTUP_OPTIONS_RESTRICT",           "Limita l'accesso a Automatic Storage Management"} 
  ,{"STARTUP_OPTIONS_RESTRICT_DESC",      "Questa modalità impedisce alle istanze di database di connettersi all'istanza " + 
                                          "ASM."} 
  ,{"STARTUP_OPTIONS_FORCE",              "Forza avvio di Automatic Storage Management"} 
  ,{"STARTUP_OPTIONS_FORCE_DESC",         "L'avvio forzato invia un comando shutdown abort a Automatic Storage Management prima del " +
                                          "riavvio di ASM."} 

  ,{"CHANGE_STATE_UPDATE_MESSAGE_TEXT",   "Modifica dello stato di Automatic Storage Management da {0} in {1} completata."} 
  ,{"CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT",   "Modifica dello stato di Automatic Storage Management in {0} completata."} 
  ,{"RESTART_OSM_UPDATE_MESSAGE_TEXT",    "Riavvio di Automatic Storage Management con i nuovi parametri completato."} 
  ,{"INVALID_OSM_CREDENTIALS",            "Impossibile connettersi a Automatic Storage Management. Credenziali ASM non valide."} 
  ,{"ERROR_RETRIEVE_OSM_STATUS",          "Errore durante il recupero dello stato corrente di ASM"} 
  ,{"SPECIFY_OSM_PASSWORD",               "Immettere la password utente di Automatic Storage Management"} 
  ,{"CHANGE_STATUS",                      "Modifica stato"} 
  ,{"SHUTDOWN_DESC",                      "chiude {0} "} 
  ,{"STARTUP_DESC",                       "avvia Automatic Storage Management in modalità {0}"} 
  ,{"MOUNT_ONLY_DESC",                    "installa tutti i gruppi di dischi"} 
  ,{"MISSING_DISK_GROUP_TITLE",           "Nome mancante per il gruppo di dischi"} 
  ,{"MISSING_DISK_GROUP_MESSAGE",         "Non è stato installato o disinstallato nessun gruppo di dischi a causa della mancanza di un parametro nel file di inizializzazione."} 

  ,{"OPERATION_NOT_ALLOWED",              "Operazione non consentita"} 
  ,{"RENAME_NOT_ALLOWED",                 "Non è consentito rinominare l'alias di sistema o la directory di sistema"} 
  ,{"CREATE_ALIAS_NOT_ALLOWED",           "Non è consentito creare un alias su un alias utente o su una directory"} 
  ,{"ROOT_DELETE_NOT_ALLOWED",            "Non è possibile eliminare la radice del gruppo di dischi"} 
  ,{"CREATE_DIR_NOT_ALLOWED",             "Selezionare una directory in cui si desidera creare la nuova directory"} 
  ,{"DISMOUNT_DG_OPTIONS",                "Disinstalla gruppo di dischi: opzioni"} 
  ,{"DISMOUNT_DG_OPTIONS_INSTRUCTION",    "Opzioni di disinstallazione"} 
  ,{"FORCE",                              "FORCE"} 
  ,{"NOFORCE",                            "NOFORCE"} 
  ,{"DISMOUNT_FORCE_DESC",                "Disinstalla anche se i file sono aperti (FORCE)"} 
  ,{"DISMOUNT_NOFORCE_DESC",              "L'esecuzione non riesce se i file sono aperti (NOFORCE)"} 
  ,{"CONTINUE",                           "Continua"} 
  ,{"MEMBER_DISK_COUNT",                  "Dischi membri"} 
  ,{"CONFIRMATION",                       "Conferma"} 
  ,{"ADVANCED_OPTIONS",                   "Opzioni avanzate"} 
  ,{"ALL_MOUNT_SUCC_MSG",                 "Installazione di tutti i gruppi di dischi completata"} 
  ,{"DISMOUNT_ALL_SUCC_MSG",              "Disinstallazione di tutti i gruppi di dischi completata"} 
  ,{"DROPDG_OPTIONS",                     "Elimina gruppo di dischi: opzioni"} 
  ,{"DROPDG_OPTIONS_INSTRUCTION",         "Specificare l'opzione per l'eliminazione del gruppo di dischi"} 
  ,{"INCLUDE_CONTENTS",                   "INCLUDING CONTENTS"} 
  ,{"EXCLUDE_CONTENTS",                   "EXCLUDING CONTENTS"} 
  ,{"INCLUDE_CONTENTS_DESC",              "Forza l'eliminazione anche se sono presenti contenuti (INCLUDING CONTENTS)."} 
  ,{"EXCLUDE_CONTENTS_DESC",              "Nessuna eliminazione forzata (EXCLUDING CONTENTS)"} 
  ,{"DROPDISK_OPTIONS",                   "Rimuovi disco"} 
  ,{"DROPDISK_OPTIONS_INSTRUCTION",       "Specificare l'opzione per l'eliminazione del disco"} 
  ,{"DROPDISK_FORCE_DESC",                "La funzione Elimina disco con l'opzione FORCE consente di eliminare "+ 
                                          "immediatamente il disco specificato dal gruppo di dischi. Non viene tentata "+
                                          "alcuna attività di I/O sul disco e l'intestazione del disco non viene cancellata."} 
  ,{"DROPDISK_NOFORCE_DESC",              "La funzione Elimina disco con l'opzione NOFORCE riposiziona tutti i dati dal disco " + 
                                          "specificato e cancella l'intestazione del disco in modo che non compaia più come parte " + 
                                          "del gruppo di dischi."} 
  ,{"DROPDISK_INFG_OPTIONS",              "Elimina dischi nel gruppo di errori: opzioni"} 
  ,{"DROPDISK_IINFG_OPTIONS_INSTRUCTION", "Tutti i dischi nel gruppo di errori verranno eliminati. "+
                                          "Specificare l'opzione per l'eliminazione dei dischi."} 
  ,{"DROPDISK_INFG_FORCE_DESC",           "La funzione Elimina dischi con l'opzione FORCE consente di eliminare immediatamente tutti i dischi " +
                                          "nel gruppo di errori. Non viene tentata alcuna attività di riposizionamento dei dati e l'intestazione del " +
                                          "disco non viene cancellata."} 
  ,{"DROPDISK_INFG_NOFORCE_DESC",         "La funzione Elimina dischi con l'opzione NOFORCE riposiziona tutti i dati dai dischi specificati " + 
                                          "e cancella l'intestazione del disco in modo che non compaia più come facente parte del gruppo."} 

  ,{"DROP_DIRECTORY_OPTIONS",             "Elimina directory: opzioni"} 
  ,{"DROP_DIRECTORY_OPTIONS_INSTRUCTION", "La directory specificata verrà eliminata. Specificare l'opzione per l'eliminazione della directory."} 
  ,{"DROP_DIRECTORY_FORCE_DESC",          "La funzione Elimina directory con l'opzione FORCE consente di ignorare il comportamento dell'opzione NOFORCE (predefinita)."} 
  ,{"DROP_DIRECTORY_NOFORCE_DESC",        "La funzione Elimina directory con l'opzione NOFORCE non eliminerà la directory specificata qualora contenga una definizione di alias."} 
  ,{"DEFAULT_SIZE",                       "Dimensione massima"} 
  ,{"SPECIFIED_SIZE",                     "Dimensione specificata"} 
  ,{"KBYTES",                             "KB"} 
  ,{"MBYTES",                             "MB"} 
  ,{"GBYTES",                             "GB"} 
  ,{"TBYTES",                             "TB"} 
  ,{"RESIZE_DISK_OPTIONS",                "Ridimensiona disco"} 
  ,{"RESIZE_DISK_OPTIONS_INSTRUCTION",    "Specificare l'opzione di ridimensionamento del disco"} 
  ,{"RESIZE_DEFAULT_DESC",                "Ridimensiona il disco alla sua capacità massima."} 
  ,{"RESIZE_SPECIFIED_DESC",              "Ridimensiona il disco a una capacità specifica."} 
  ,{"RESIZE_FAILGROUP_OPTIONS",           "Ridimensiona dischi nel gruppo di errori: opzioni"} 
  ,{"RESIZE_FAILGROUP_OPTIONS_INSTRUCTION",  "Specificare l'opzione di ridimensionamento dei dischi nel gruppo di errori"} 
  ,{"RESIZE_FAILGROUP_DEFAULT_DESC",      "L'opzione predefinita di ridimensionamento riporta tutti i dischi nel gruppo di errori alla capacità massima."} 
  ,{"RESIZE_FAILGROUP_SPECIFIED_DESC",    "L'opzione di ridimensionamento in dimensioni specifiche riporta tutti i dischi nel gruppo di errori alla capacità indicata."} 
  ,{"CREATE_DG_IN_PROGRESS",              "Creazione del gruppo di dischi in corso. Attendere..."} 
  ,{"ADD_DISK_IN_PROGRESS",               "Aggiunta del disco o dei dischi in corso. Attendere..."} 
  ,{"OPERATION_ON_INSTANCE",              "{0} su {1}"} 
  ,{"MOUNT_DISKGROUP_WITH_NAME",          "Installa gruppo di dischi {0}"} 
  ,{"DISMOUNT_DISKGROUP_WITH_NAME",       "Disinstalla il gruppo di dischi {0}"} 
  ,{"CREATE_DISKGROUP_WITH_NAME",         "Creare il gruppo di dischi {0} su {1}"} 
  ,{"MOUNT_ALL_DISKGROUPS",               "Installa tutti i gruppi di dischi"} 
  ,{"DISMOUNT_ALL_DISKGROUPS",            "Disinstalla tutti i gruppi di dischi"} 
  ,{"PROCESSING",                         "Elaborazione: {0}"} 
  ,{"ERROR_NO_CONNECTION",                "Errore: nessuna connessione"} 
  ,{"PROCESS_PLEASE_WAIT",                "Attendere il completamento dell'operazione. Al termine del processo, verrà automaticamente visualizzata la schermata successiva."} 
  ,{"PROCESS_MOUNTING_DISKGROUP",         "L''installazione del gruppo di dischi {0} è ora in corso."} 
  ,{"PROCESS_DISMOUNTING_DISKGROUP",      "La disinstallazione del gruppo di dischi {0} è ora in corso."} 
  ,{"PROCESS_MOUNTING_ALL_DISKGROUPS",    "L'installazione di tutti i gruppi di dischi è ora in corso."} 
  ,{"PROCESS_DISMOUNTING_ALL_DISKGROUPS", "La disinstallazione di tutti i gruppi di dischi è ora in corso."} 
  ,{"PROCESS_CREATING_DISKGROUP",         "Creazione del gruppo di dischi {0} in corso."} 
  ,{"PROCESS_TO_CANCEL",                  "Se si fa clic su Annulla, l'operazione verrà completata sull'Automatic Storage Management corrente. Tutti i restanti " +
                                          "Automatic Storage Management verranno saltati."} 
  ,{"ERROR_CANCELED",                     "Operazione annullata dall'utente."} 
  ,{"CRITICAL_LEGEND",                    "Soglia critica"} 
  ,{"WARNING_LEGEND",                     "Soglia di avvertenza"} 
  ,{"OSM_DG_MINIMUM_DISKS",               "È necessario disporre di dischi di almeno due gruppi di errore diversi per creare un gruppo di dischi con una ridondanza normale"} 
  ,{"OSM_DG_MINIMUM_DISKS_HIGH",          "È necessario disporre di dischi di almeno tre gruppi di errori diversi per creare un gruppo di dischi con ridondanza alta"} 
  ,{"OSM_DG_MINIMUM_DISKS_EXTERNAL",      "È necessario disporre di almeno un disco per creare un gruppo di dischi con ridondanza esterna"} 
  ,{"OSM_NOFAILURE_WITH_EXTERNAL_DG",     "Non è possibile specificare un gruppo di errori per un gruppo di dischi con ridondanza esterna."} 
  ,{"CLUSTER_ASM_INSTANCES",              "Istanze ASM del cluster"} 
  ,{"AVAILABLE_INSTANCES",                "Istanze disponibili"} 
  ,{"SELECTED_INSTANCES",                 "Istanze selezionate"} 
  ,{"SPECIFY_RAC_HEADER",                 "Selezionare le istanze del cluster"} 
  ,{"SPECIFY_RAC_INSTANCES",              "Selezionare le istanze del cluster per l'operazione specifica:"} 
  ,{"SPECIFY_RAC_INSTANCES_MOUNT",        "Questa istanza di Automatic Storage Management (ASM) è in cluster con altre istanze ASM. " +
                                          "Selezionare le istanze ASM in cluster sulle quali il gruppo di dischi deve essere installato."} 
  ,{"SPECIFY_RAC_INSTANCES_DISMOUNT",     "Questa istanza di Automatic Storage Management (ASM) è in cluster con altre istanze ASM. " +
                                          "Selezionare le istanze ASM in cluster sulle quali il gruppo di dischi deve essere disinstallato."} 
  ,{"MOUNT_SPECIFY_RAC_INSTANCES_TITLE",  "Installa: seleziona Automatic Storage Management in cluster"} 
  ,{"DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE","Disinstalla: seleziona Automatic Storage Management in cluster"} 
  ,{"OSMPAGE_HEADER",                     "Automatic Storage Management: {0}"}
  ,{"VIEW_DATA",                          "Visualizza dati"}
  ,{"REALTIME_MANUAL",                    "Tempo reale: aggiornamento manuale"}
  ,{"REALTIME_AUTO15",                    "Tempo reale: aggiornamento ogni 15 secondi"}
  ,{"REALTIME_AUTO30",                    "Tempo reale: aggiornamento ogni 30 secondi"}
  ,{"LAST24",                             "Ultime 24 ore"}
  ,{"LAST7",                              "Ultimi 7 giorni"}
  ,{"LAST31",                             "Ultimi 31 giorni"}
  ,{"DISKGROUPS_DISKS",                   "Gruppi di dischi e dischi"}
  ,{"INCLUDE_CONTENTS_HINT",              "L'esecuzione dell'eliminazione non riuscirà se sono presenti contenuti e questa opzione non è selezionata."}
  ,{"BY_DISK",                            "Per disco"}
  ,{"IOPS",                               "IOPS"}
  ,{"OPERATIONS_PS",                      "Operazioni al secondo"}
  ,{"ADD",                                "Aggiungi"}
  ,{"ADD_DISK_DESC",                      "Selezionare i dischi da aggiungere a questo gruppo di dischi. "+
                                          "In questo elenco sono contenuti tutti i dischi disponibili nella posizione specificata dal percorso di "+
                                          "ricerca automatica disco. "+
                                          "Se non vengono visualizzati i dischi che devono essere disponibili, è necessario modificare il percorso di "+
                                          "ricerca automatica disco nella configurazione dell'istanza ASM."}
  ,{"ASM_NAME",                           "Nome ASM"}
  ,{"TOTAL_SIZE_GB",                      "Dimensione totale (GB)"}
  ,{"DISK_GROUP_USAGE_SIZE",              "Dimensione uso del gruppo di dischi"}
  ,{"ADD_DISKS_CONF",                     "Aggiunta dei seguenti dischi a questo gruppo di dischi completata: {0}."}
  ,{"REMOVE_OPTIONS",                     "Opzioni di rimozione"}
  ,{"REMOVE_NOFORCE",                     "Riposiziona dati su altri dischi (NOFORCE)"}
  ,{"REMOVE_FORCE",                       "Rimuovi disco senza riposizionamento dei dati (FORCE)"}
  ,{"REMOVE_FORCE_DESC",                  "In base agli attributi di ridondanza del gruppo di dischi è possibile che si verifichi una perdita di dati se si utilizza questa opzione."}
  ,{"REMOVE_CONF",                        "Rimozione del disco {0} completata."}
  ,{"RESIZE_OPTIONS",                     "Opzioni di ridimensionamento"}
  ,{"RESIZE_CAPACITY",                    "Capacità"}
  ,{"RESIZE_CONF",                        "Ridimensionamento del disco {0} a {1} MB completato."}
  ,{"TEMPLATE_DESC",                      "Ogni tipo di file Oracle ha un modello predefinito. I modelli determinano quanto segue " +
                                          "per un file: " +
                                          "1) Uso o mancato uso di copie sincronizzate (per gruppi di dischi con ridondanza normale). " +
                                          "2) Striping con filtro o senza filtro. " +
                                          "L'utente può inoltre creare modelli aggiuntivi e scegliere in modo esplicito di creare file utilizzando " +
                                          "gli attributi specificati in un modello definito dall'utente."}
  ,{"NO_EDIT",                            "Non sono state apportate modifiche al modello."}
  ,{"TEMPLATE_CONF",                      "Modifica del modello {0} completata."}
  ,{"MOUNTED_INST",                       "{0}/{1}"}
  ,{"MIRROR_DESC",                        "L'uso di copie sincronizzate ASM protegge i dati importanti mediante il mantenimento di più copie dei dati."}
  ,{"STRIPING_DESC",                      "Lo striping ASM è una tecnica per la riduzione della latenza di determinate operazioni di I/O."}
  ,{"CREATE_DIR",                         "Specificare il nome della nuova directory da creare nella directory principale."}
  ,{"FILE_FILENAME",                      "File: {0}"}
  ,{"ALIAS1",                             "Alias"}
  ,{"DELETE",                             "Elimina"}
  ,{"REBALANCE_DESC",                     "Il ribilanciamento distribuisce i dati dei file in modo uniforme su tutti i dischi del gruppo. ASM esegue il ribilanciamento "+
                                          "automatico di un gruppo di dischi in caso di aggiunta o eliminazione di dischi. Nonostante il ribilanciamento manuale sia "+
                                          "un'operazione richiesta raramente, è talvolta possibile che un amministratore richiami manualmente un ribilanciamento. "+
                                          "Questo comando consente di impostare il livello di parallelizzazione in modo dinamico."}
  ,{"REBALANCE_INST",                     "Le operazioni di ribilanciamento ridistribuiscono i dati in modo uniforme su tutte le unità. "+
                                          "ASM esegue il ribilanciamento automatico di un gruppo di dischi in caso di aggiunta o eliminazione di dischi. "+
                                          "Per ribilanciare manualmente tutti i gruppi di dischi, occorre specificare la potenza di ribilanciamento. "+
                                          "Valori più alti utilizzano una quantità maggiore di ampiezza di banda di I/O e completano il "+
                                          "ribilanciamento più velocemente. Valori più bassi comportano una maggiore durata del ribilanciamento, "+
                                          "ma utilizzano una quantità minore di ampiezza di banda di I/O. I valori sono compresi tra 1 e 11."}
  ,{"OPTIONS",                            "Opzioni"}
  ,{"CHECK_PENDING",                      "Controllare lo stato nella pagina Operazioni in sospeso."}
  ,{"SIZE_GB",                            "Dimensione (GB)"}
  ,{"USED_GB",                            "Utilizzata (GB)"}
  ,{"TOTAL_GB",                           "Dimensione totale (GB)"}
  ,{"USABLE_FREE_GB",                     "Spazio libero utilizzabile (GB)"}
  ,{"FREE_GB",                            "Libera (GB)"}
  ,{"DISKGROUP_USAGE_IN_GB",              "Uso del gruppo di dischi (GB)"}
  ,{"DISKGROUP_USAGE_HIST_GB",            "Cronologia dell'uso del gruppo di dischi"}
  ,{"SPACE_USED_GB",                      "Spazio utilizzato (GB)"}                 
  ,{"RESIZE_CONF_GB",                     "Ridimensionamento del disco {0} a {1} GB completato."}
  ,{"REMOVE_INSTR",                       "Fare clic su OK per rimuovere i dischi elencati dal gruppo di dischi."}
  ,{"FORCE_TIP",                          "L'opzione FORCE consente di eliminare immediatamente il disco dal gruppo di dischi. "+
                                          "Non viene tentata alcuna attività di I/O sul disco e l'intestazione del disco non viene cancellata. "+
                                          "Ciò può essere utile se ASM non è più in grado di leggere il disco da rimuovere."}
  ,{"REMOVE_REBAL",                       "La rimozione dei dischi farà sì che il ribilanciamento automatico ridistribua i dati in maniera uniforme su "+
                                          "tutte le unità. La potenza influisce sulla velocità del ribilanciamento. "+
                                          "Valori più alti utilizzano una quantità maggiore di ampiezza di banda di I/O e completano il "+
                                          "ribilanciamento più velocemente. Valori più bassi comportano una maggiore durata del ribilanciamento, "+
                                          "ma utilizzano una quantità minore di ampiezza di banda di I/O."}
  ,{"NO_SELECTION",                       "Nessun oggetto selezionato per l'operazione."}
  
  };
}
