/*
 * Supplies the Italian text for the configuration-advice report pages as a ListResourceBundle,
 * where each row pairs a string key with its display text. ResourceBundle.getBundle picks this
 * class when the base name oracle.sysman.db.rsc.rprt.RulesMsg is requested with an Italian locale.
 * It then calls getContents to build its lookup table and answers getString by key. Keys ending in
 * _MSG carry the full advice sentence for a rule, and the same key without _MSG carries that
 * rule's short label.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * Holds no state besides the contents table. Its keys must match those of the other RulesMsg
 * locale variants, because a key absent here is searched for in the parent bundle, and getString
 * throws MissingResourceException if no bundle in the chain has it.
 */
public class RulesMsg_it extends ListResourceBundle
{
  /**
   * Returns the field itself rather than a copy, so ListResourceBundle reads this instance's own
   * array. The pairs are loaded into its lookup map on the first key request, and later lookups go
   * through that map.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  public final Object[][] contents = 
  {
     {"RULES_GENERAL_TITLE", "Oracle Enterprise Manager - Suggerimento di configurazione"},
     {"RULES_GENERAL_HEADER", "Suggerimento di configurazione"},
     {"RULES_GENERAL_BREADCRUMB", " > Suggerimento di configurazione"},
     {"VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON", "Visualizza configurazione"},
     {"REFRESH_BUTTON","Aggiorna"},
     {"CONTROL_FILES_MSG","Utilizzare almeno due control file, sottoponendoli a multiplexing su dischi diversi."},
     {"HIDDEN_PARAMETERS_MSG","Utilizzare parametri documentati da Oracle."},
     {"SPFILE_USAGE_MSG","Utilizzare il file dei parametri del server per aggiornare dinamicamente le modifiche."},
     {"REDOLOG_FILES_MSG","Utilizzare almeno tre redo log file."},
     {"SYSTEM_RB_MSG","Utilizzare una tablespace dedicata al posto di quella SYSTEM per lo spazio di undo."},
     {"REDOLOG_SIZE_MSG","Utilizzare un redo log file di almeno 1 MB."},
     {"BLOCK_CHECKSUM_MSG","Per evitare un sovraccarico delle prestazioni, impostare db_block_checksum su TRUE solo quando si eseguono operazioni di diagnostica."},
     {"DICTIONARY_TBSP_MSG","Utilizzare una dimensione di extent uniforme per le tablespace DICTIONARY oppure utilizzare le tablespace gestite in locale."},
     {"UNLIMITED_AUTOEXT_MSG","Specificare una dimensione massima per tutti i file di dati con estensione automatica."},
     {"UNDO_TBSP_MSG","Utilizzare la gestione automatica dello spazio di undo invece di utilizzare segmenti di undo e rollback manuali."},
     {"FORCE_LOGGING_MSG", "Il database primario non \u00e8 in modalit\u00e0 FORCE LOGGING. Oracle consiglia di mettere il database in modalit\u00e0 FORCE LOGGING (modifica FORCE LOGGING del database) per evitare operazioni di scrittura diretta non registrate nel database primario che non \u00e8 possibile propagare al database in standby."},
     {"RECOVERY_DEST_MSG", "La posizione dell'area di recupero flash non \u00e8 impostata. La Oracle consiglia di impostare l'area di recupero flash in modo da fornire una posizione di memorizzazione unificata per tutti i componenti di recupero. Specificare la posizione dell'area di recupero flash in base alle impostazioni del recupero."},
     {"RECOVERY_SIZE_MSG", "La Oracle consiglia di impostare una dimensione dell'area di recupero flash su un valore tre volte la dimensione del database. Impostare la dimensione dell'area di recupero flash in base al valore consigliato nelle impostazioni del recupero."},
     {"CONTROLFILE_AUTOBACKUP_MSG", "Backup automatico del control file non abilitato. Il backup del control file \u00e8 un aspetto fondamentale delle operazioni di backup e di recupero. Abilitare questa funzione da Impostazioni di backup in modo da poter disporre di un control file sempre accessibile per eseguire il mount del database o per aprire il database."},
     {"RULE","Regola"},
     {"DATABASE_GROUP","Gruppo di database"},
     {"ERROR","Errore"},
     {"TARGET","Oggetto"},
     {"NO_DATA","Nessun dato trovato"},
     {"CONTROL_FILES","Control file"},
     {"HIDDEN_PARAMETERS", "Parametri nascosti"},
     {"SPFILE_USAGE", "Uso di spfile"},
     {"REDOLOG_FILES", "Redo log file"},
     {"SYSTEM_RB", "Segmenti di rollback SYSTEM"},
     {"REDOLOG_SIZE", "Dimensione di redo log"},
     {"BLOCK_CHECKSUM", "Checksum di blocco"},
     {"DICTIONARY_TBSP", "Tablespace DICTIONARY"},
     {"UNLIMITED_AUTOEXT", "Estensione automatica illimitata"},
     {"UNDO_TBSP", "Gestione dello spazio di undo"},
     {"CONFIG_SETTINGS_STATUS", "Stato impostazioni di configurazione"},
     {"NO_RECOMMENDED_SETTINGS","Nessun suggerimento di configurazione trovato."},
     {"FORCE_LOGGING", "FORCE LOGGING"},
     {"RECOVERY_DEST","Posizione area di recupero flash"},
     {"RECOVERY_SIZE","Dimensione area di recupero flash (MB)"},
     {"CONTROLFILE_AUTOBACKUP","Backup automatico control file"},
     {"REFRESHED_AT","Ultimo aggiornamento alle "},
     {"DATA_LAST_COLLECTED_AT","Ultimi dati raccolti alle "},
     {"INTERNAL_ERR","Errore interno"},
     {"SQL_EXCEPTION","Errore: eccezione SQL"},
     {"INVALID_REP_TGT","Connessione al repository o oggetto del repository non valido."},
     {"PAGE_REFRESHED","Pagina aggiornata"},

        
  };

}
