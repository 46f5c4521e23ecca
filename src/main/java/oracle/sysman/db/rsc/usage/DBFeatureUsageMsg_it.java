/*
 * Provides the Italian text for the feature usage statistics pages: column headings for usage and
 * high water mark data, labels for search criteria and comparison operators, and search and save
 * error messages. ResourceBundle.getBundle loads it for an Italian locale because of the _it
 * suffix. ListResourceBundle turns the array from getContents into a lookup table the first time a
 * key is requested. Keys not listed here fall through to the parent bundle in the lookup chain,
 * and getString throws MissingResourceException when no bundle in the chain has the key.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Adds nothing beyond the contents table; lookup, key enumeration through getKeys and parent
 * fallback are inherited. The class is found by its name, so renaming it or moving it out of this
 * package makes Italian lookups fall back to another bundle without any compile error.
 */
public class DBFeatureUsageMsg_it extends ListResourceBundle {

  /**
   * Get contents for resource bundle
   */
  public Object[][] getContents() {
    // Returns the shared static array directly. The superclass calls this once per bundle instance
    // when building its map, so the array is scanned once and later lookups are map reads.
    return contents;
  }

  /**
   * Two-element rows, key then Italian value, all Strings, so getString can return each value
   * without a cast failure. The superclass fills a map from these rows: a duplicated key keeps its
   * last value, and a null key or value makes the first lookup throw NullPointerException. Several
   * keys share a translation, for example HIGH_WATER and HIGH_WATER_MARK, or VERSION and
   * INSTANCE_VERSION, yet each must still be listed because lookup is by exact key. The
   * REFRESHED_AT value ends with a space, so any text joined after it is already separated. The
   * keys match those of the Spanish and French classes.
   */
  static final Object[][] contents = {

          {"DB_FEATURE_USAGE_STATS"  , "Statistiche d'uso del database"},
          {"USAGE_STATS", "Statistiche d'uso"},
          {"FEATURE_USAGE", "Uso funzione"},
          {"HIGH_WATER", "High Watermark"},
          {"HOSTNAME", "Host"},
          {"DATABASE", "Database"},
          {"FEATURE_NAME", "Nome funzione"},
          {"CURRENTLY_USED", "Attualmente usato"},
          {"DETECTED_USAGES", "Usi rilevati"},
          {"TOTAL_SAMPLES", "Campioni totali"},
          {"FIRST_USAGE_DATE", "Primo utilizzo"},
          {"LAST_USAGE_DATE", "Ultimo utilizzo"},
          {"VERSION", "Versione database"},
          {"NAME", "Nome"},
          {"HIGH_WATER_MARK", "High Watermark"},
          {"LAST_SUPPLIED_VALUE", "Ultimo valore campionato"},
          {"LAST_SAMPLED_AT", "Ultimo campione"},
          {"NEXT_SAMPLED_AT", "Campione successivo"},
          {"SAMPLE_PERIOD", "Periodo campione (giorni)"},
          {"SHOW_VERSION", "Mostra versione"},
          {"INSTANCE_NAME", "Nome istanza"},
          {"INSTANCE_VERSION", "Versione database"},
          {"COUNT", "Conteggio"},
          {"LAST_SAMPLE_DATE", "Ultimo campione"},
          {"NEXT_SAMPLE_DATE", "Campione successivo"},
          {"LAST_SAMPLE_PERIOD", "Periodo ultimo campione (giorni)"},
          {"DESCRIPTION", "Descrizione"},
          {"FEATURE_INFO", "Informazioni aggiuntive sulla funzione"},
          {"RELATED_LINKS", "Collegamenti correlati"},
          {"PATCH", "Patch"},
          {"CONFIGURATION_ADVICE", "Suggerimento di configurazione"},

      {"FEATURE_USAGE_DESC", "Statistiche d'uso delle funzioni del database fornisce un'approssimazione della frequenza d'uso delle varie funzioni del database."},

      {"PRINTABLE_PAGE_BUTTON","Pagina stampabile"},

      {"HOST_NAME"      , "Host"},
      {"DATABASE_NAME"  , "Database"},
      {"GROUP_NAME"     , "Nome gruppo"},
      {"GROUP_HINT"     , "Specificare i gruppi contenenti i database"},

      {"FIRST_USAGE_START_DATE" , "Data inizio primo utilizzo"},
      {"FIRST_USAGE_END_DATE"   , "Data fine primo utilizzo"},
      {"LAST_USAGE_START_DATE"  , "Data inizio ultimo utilizzo"},
      {"LAST_USAGE_END_DATE"    , "Data fine ultimo utilizzo"},

      {"SEARCH_CONFIGURATIONS_BREADCRUMB"     , "Configurazioni di ricerca"},
      {"FEATURE_USAGE_SEARCH_BREADCRUMB"      , "Ricerca uso funzioni database"},
      {"SEARCH_FEATURE_USAGE_TITLE"           , "Oracle Enterprise Manager - Ricerca uso funzioni database"},
      {"SEARCH_FEATURE_USAGE_HEADER"          , "Ricerca uso funzioni database"},
      {"SEARCH_CRITERIA_TEXT"                 , "Criteri di ricerca"},
      {"SEARCH_RESULTS_TEXT"                  , "Risultati della ricerca"},
      {"SEARCH_BUTTON_TEXT"                   , "Cerca"},
      {"CLEAR_BUTTON_TEXT"                    , "Cancella"},
      {"SEARCH_USING_SQL_BUTTON_TEXT"         , "Ricerca utilizzando SQL"},
      {"SAVE_TO_FILE_BUTTON_TEXT"             , "Salva nel file"},
      {"REFRESH_BUTTON_TEXT"                  , "Aggiorna"},

      {"ANY"                             , "qualsiasi"},
      {"CONTAINS"                        , "contiene"},
      {"MATCHES"                         , "corrisponde esattamente a"},
      {"NOT_CONTAIN"                     , "non contiene"},
      {"NOT_MATCH"                       , "non corrisponde a"},
      {"LESS_THAN"                       , "minore di"},
      {"LESS_THAN_EQUAL_TO"              , "minore o uguale a"},
      {"GREATER_THAN"                    , "maggiore di"},
      {"GREATER_THAN_EQUAL_TO"           , "maggiore o uguale a"},
      {"STARTS_WITH"                     , "inizia con"},
      {"NOT_START_WITH"                  , "non inizia con"},
      {"TRUE"                            , "True"},
      {"FALSE"                           , "False"},
      {"YES"                             , "Sì"},
      {"NO"                              , "No"},
      {"FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT", "Questa pagina di ricerca consente di cercare le statistiche raccolte relative all'uso delle funzioni di tutti i database Oracle installati e controllati da Oracle Enterprise Manager. Ad esempio, è possibile cercare 'tutte le funzioni di database per le quali non è stato rilevato alcun tipo di uso'."},

      {"INVALID_CARDINAL_NUMBER_ERROR", "Deve essere un numero intero non negativo"},

      {"INTERNAL_ERROR"                 , "Errore interno"},
      {"INVALID_REP"                    , "Connessione al repository non valida."},
      {"INVALID_QUY"                    , "Query non valida."},
      {"INVALID_OBJ"                    , "Oggetto di ricerca o generatore di query non valido."},
      {"SEARCH_ERROR_SQL"               , "Errore di ricerca: eccezione SQL"},
      {"SEARCH_STATUS"                  , "Stato della ricerca"},
      {"NO_SEARCH_RESULTS_INFO"         , "Nessun risultato della ricerca trovato corrispondente ai criteri specificati."},
      {"SAVE_TO_FILE_ERR"               , "Errore di salvataggio nel file."},
      {"HSW_CONFIG_PAGE_HDR"            , "Configurazione hardware e software"},

      {"JOBS_HDR" , "Job"},
      {"REFRESHED_AT"            , "Ultimo aggiornamento alle "},
      {"NO_RESULTS_TO_SAVE"      , "Nessun risultato da salvare"},
      {"NO_RESULTS_TO_SAVE_MSG"  , "Fare clic su Cerca per inserire i dati nella tabella dei risultati, quindi fare clic su Salva nel file."},
      {"CRITICAL"                , "Critico/i"},
      {"WARNING"                 , "Avvertenza"},
      {"INFORMATION"             , "Informazioni"},
      {"IS_DEFAULT"              , "Valore predefinito"},
      {"PAGE_REFRESHED"          , "Pagina aggiornata"},
      {"NO_RESULT_FOUND"         , "Nessun risultato trovato"},
      {"TARGET_TYPE"             , "Tipo di oggetto"},
      {"AUX_COUNT"               , "Conteggio ausiliario"}

  };

}
