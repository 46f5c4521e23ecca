/*
 * Supplies the German wording for the database configuration search pages as a fixed table of key
 * and text pairs that java.util.ResourceBundle serves by key. ListResourceBundle calls getContents
 * on the first lookup, copies the pairs into its own map, and answers later getString or getObject
 * calls from that map, so the array is read once per bundle instance. When
 * ResourceBundle.getBundle resolves the base name SearchConfigMsg for a locale whose language is
 * de, it picks this class by its _de suffix. Keys absent here are looked up in the parent bundle
 * chained behind it, and getString throws MissingResourceException if no bundle in the chain has
 * them.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, not SearchConfigMsg, so Java inheritance adds no entries;
 * any fallback to the base bundle's strings comes only from the parent link that getBundle sets at
 * load time. A bundle made with new SearchConfigMsg_de() has no parent, so a key missing from its
 * table fails at once. getBundle creates the class through the implicit public no-argument
 * constructor, which must stay accessible. Example: with Locale.GERMANY, getBundle tries
 * SearchConfigMsg_de_DE, then this class, and getString("SEARCH_BUTTON_TEXT") yields Suchen.
 */
public class SearchConfigMsg_de
   extends ListResourceBundle
{

   /**
    * Hands back the field itself, not a copy, so every call returns the same array. Because
    * ListResourceBundle reads it only when building its map on the first lookup, a change written
    * into the array's rows before that is what lookups see, while a change made afterwards no
    * longer affects getString results. While building that map, ListResourceBundle casts each
    * row's first element to String and throws NullPointerException for a null key or value, so
    * every row must be a two-element array with a non-null String key and a non-null value.
    */
   public Object[][] getContents()
   {
      // The field is final and set by its initializer while the object is constructed, and
      // ListResourceBundle's constructor does not call this method, so the value returned here is
      // not null. Each bundle instance builds its own fresh array.
      return contents;
   }

   /**
    * Each row pairs a key, matched case-sensitively against what callers pass to getString, with
    * the German text shown for it. Values may repeat, as TBSP_ONLINE and DF_ONLINE both give
    * ONLINE, but a repeated key would let the later row replace the earlier one in the bundle's
    * map. The tablespace and datafile status labels and a few headings such as MAXIMUM_EXTENTS
    * stay in English. The Spanish bundle lists the same keys in the same order; a key added only
    * here resolves only for German, while other locales fall back to the base bundle and throw
    * MissingResourceException if it lacks the key.
    */
   public final Object[][] contents =
      {
      {"TITLE_SEARCH_DATABASE_CONFIG_DATA",      "Datenbank-Konfigurationsdaten suchen"},
      {"LINK_INIT_PARAMS",                       "Initialisierungsparameter-Einstellungen"},
      {"LINK_INIT_PARAMS_DELTA",                 "Änderungen bei Initialisierungsparameter-Einstellungen"},
      {"LINK_TABLESPACES",                       "Tablespaces"},
      {"LINK_DATAFILES",                         "Datendateien"},
      {"LINK_RULES",                             "Konfigurationshinweis"},
      {"FEATURE_USAGE",                          "Verwendung von Datenbank-Feature"},
      {"SEARCH_CONFIGURATIONS_BREADCRUMB",       "Konfigurationen durchsuchen"},
      {"INIT_PARAMS_BREADCRUMB",                 "Initialisierungsparameter-Einstellungen suchen"},
      {"INIT_PARAMS_DELTA_BREADCRUMB",           "Änderungen bei Initialisierungsparameter-Einstellungen suchen"},
      {"TBSP_BREADCRUMB",                        "Tablespace-Konfiguration suchen"},
      {"DATAFILE_BREADCRUMB",                    "Datendatei-Konfiguration durchsuchen"},
      {"RULES_BREADCRUMB",                       "Konfigurationshinweis durchsuchen"},
      {"INIT_PARAMS_TITLE",                      "Oracle Enterprise Manager - Initialisierungsparameter-Einstellungen suchen"},
      {"INIT_PARAMS_DELTA_TITLE",                "Oracle Enterprise Manager - Änderungen bei Initialisierungsparameter-Einstellungen suchen"},
      {"TBSP_TITLE",                             "Oracle Enterprise Manager - Tablespace-Konfiguration suchen"},
      {"DATAFILE_TITLE",                         "Oracle Enterprise Manager - Datendatei-Konfiguration durchsuchen"},
      {"RULES_TITLE",                            "Oracle Enterprise Manager - Konfigurationshinweis durchsuchen"},
      {"INIT_PARAMS_HEADER",                     "Initialisierungsparameter-Einstellungen suchen"},
      {"INIT_PARAMS_DELTA_HEADER",               "Änderungen bei Initialisierungsparameter-Einstellungen suchen"},
      {"TBSP_HEADER",                            "Tablespace-Konfiguration suchen"},
      {"DATAFILE_HEADER",                        "Datendatei-Konfiguration durchsuchen"},
      {"RULES_HEADER",                           "Konfigurationshinweis durchsuchen"},
      {"SEARCH_CRITERIA_TEXT",                   "Suchkriterien"},
      {"SEARCH_RESULTS_TEXT",                    "Suchergebnisse"},
      {"PARAMETER_NAME",                         "Parametername"},
      {"LAST_COLLECTED_VALUE",                   "Letzter erfasster Wert"},
      {"DATABASE_NAME",                          "Datenbankname"},
      {"HOST_NAME",                              "Host-Name"},
      {"UPDATE_TIME_PERIOD",                     "Aktualisieren-Zeitraum"},
      {"TABLESPACE_NAME",                        "Tablespace-Name"},
      {"STATUS",                                 "Status"},
      {"EXTENT_MANAGEMENT",                      "Extent-Verwaltung"},
      {"USED_SPACE_PCT",                         "Belegter Speicherplatz (%)"},
      {"DATAFILE_NAME",                          "Dateiname (vollständiger Pfad)"},
      {"RULES_NAME",                             "Regelname"},
      {"SEARCH_BUTTON_TEXT",                     "Suchen"},
      {"CLEAR_BUTTON_TEXT",                      "Löschen"},
      {"SEARCH_USING_SQL_BUTTON_TEXT",           "Suche mit SQL"},
      {"SAVE_TO_FILE_BUTTON_TEXT",               "In Datei speichern"},
      {"REFRESH_BUTTON_TEXT",                    "Aktualisieren"},
      {"ANY",                                    "beliebig"},
      {"CONTAINS",                               "enthält"},
      {"MATCHES",                                "stimmt genau überein"},
      {"NOT_CONTAIN",                            "enthält nicht"},
      {"NOT_MATCH",                              "stimmt nicht überein"},
      {"LESS_THAN",                              "kleiner als"},
      {"LESS_THAN_EQUAL_TO",                     "kleiner als oder gleich"},
      {"GREATER_THAN",                           "größer als"},
      {"GREATER_THAN_EQUAL_TO",                  "größer als oder gleich"},
      {"STARTS_WITH",                            "beginnt mit"},
      {"NOT_START_WITH",                         "beginnt nicht mit"},
      {"TBSP_ONLINE",                            "ONLINE"},
      {"TBSP_OFFLINE",                           "OFFLINE"},
      {"TBSP_READ_ONLY",                         "READ ONLY"},
      {"TBSP_LOCAL",                             "LOCAL"},
      {"TBSP_DICTIONARY",                        "DICTIONARY"},
      {"DF_ONLINE",                              "ONLINE"},
      {"DF_OFFLINE",                             "OFFLINE"},
      {"DF_SYSTEM",                              "SYSTEM"},
      {"DF_RECOVER",                             "RECOVER"},
      {"DF_SYSOFF",                              "SYSOFF"},
      {"LAST_COLLECTED_AT",                      "Zuletzt erfasst um"},
      {"OLD_VALUE_COLUMN_NAME",                  "Alter Wert"},
      {"LAST_UPDATED_AT",                        "Zuletzt aktualisiert um"},
      {"TBSP_TYPE",                              "Typ"},
      {"TBSP_ALLOCATION",                        "Zuweisung"},
      {"TBSP_ENABLE_LOGGING",                    "Logging aktivieren"},
      {"TBSP_SIZE_M",                            "Größe (M)"},
      {"TBSP_INIT_EXT_K",                        "Anf. Ext. (K)"},
      {"TBSP_INC_PCT",                           "Vergrößern (%)"},
      {"TBSP_MAX_EXT",                           "Max. Ext."},
      {"TBSP_COLUMN",                            "Tablespace"},
      {"AUTOEXTENSIBLE",                         "Automatisch erweiterbar"},
      {"INCREMENT",                              "Inkrement"},
      {"MAX_SIZE_M",                             "Max. Größe (M)"},
      {"INIT_PARAMS_INSTRUCTION_TEXT",           "Auf dieser Suchenseite können Sie bestimmte Fragen zu Initialisierungsparameter-Einstellungen in allen Oracle-Datenbanken stellen, die von Oracle Enterprise Manager installiert und überwacht werden. So können Sie z.B. nach \"allen undokumentierten Initialisierungsparametern\" suchen, indem Sie angeben, dass der Parametername mit \"_\" beginnt."},
      {"INIT_PARAMS_DELTA_INSTRUCTION_TEXT",     "Auf dieser Suchenseite können Sie bestimmte Fragen zu Änderungen bei Initialisierungsparameter-Einstellungen während eines bestimmten Zeitraums in allen Oracle-Datenbanken stellen, die von Oracle Enterprise Manager installiert und überwacht werden."},
      {"TBSP_INSTRUCTION_TEXT",                  "Auf dieser Suchenseite können Sie bestimmte Fragen zu Tablespace-Konfigurationen in allen Oracle-Datenbanken stellen, die von Oracle Enterprise Manager installiert und überwacht werden. So können Sie z.B. nach \"allen Tablespaces, die aktuell OFFLINE gesetzt sind\", \"allen Tablespaces, die lokal verwaltet werden\" oder \"allen Tablespaces, deren belegter Platz 80% überschritten hat\" suchen."},
      {"DATAFILE_INSTRUCTION_TEXT",              "Auf dieser Suchenseite können Sie bestimmte Fragen zu Datendatei-Konfigurationen in allen Oracle-Datenbanken stellen, die von Oracle Enterprise Manager installiert und überwacht werden. So können Sie z.B. eine Suche durchführen nach \"allen Datendateien mit dem Status RECOVER \" oder \"allen Datendateien, deren belegter Platz folgenden Wert überschritten hat 80%."},
      {"RULES_INSTRUCTION_TEXT",                 "Auf dieser Suchenseite können Sie nach allen empfohlenen Konfigurationseinstellungen suchen, die nicht in allen Oracle-Datenbanken benutzt werden, die von Oracle Enterprise Manager installiert und überwacht werden. So können Sie z.B. nach \"allen Datenbanken, die nicht über ausreichend Kontrolldateien verfügen\" suchen."},
      {"INTERNAL_ERROR",                         "Interner Fehler"},
      {"INVALID_REP",                            "Ungültige Repository-Verbindung."},
      {"INVALID_QUY",                            "Ungültige Abfrage."},
      {"INVALID_OBJ",                            "Suchobjekt oder Abfragegenerator ungültig."},
      {"SEARCH_ERROR_SQL",                       "Suchfehler: SQLException"},
      {"SEARCH_STATUS",                          "Suchstatus"},
      {"NO_SEARCH_RESULTS_INFO",                 "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen."},
      {"SAVE_TO_FILE_ERR",                       "Fehler beim Speichern in Datei."},
      {"HSW_CONFIG_PAGE_HDR",                    "Hardward und Software"},
      {"JOBS_HDR",                               "Jobs"},
      {"REFRESHED_AT",                           "Aktualisiert um"},
      {"NO_RESULTS_TO_SAVE",                     "Keine zu speichernden Ergebnisse"},
      {"NO_RESULTS_TO_SAVE_MSG",                 "Klicken Sie auf Suchen, um die Ergebnistabelle aufzufüllen. Danach klicken Sie auf In Datei speichern."},
      {"CRITICAL",                               "Kritisch"},
      {"WARNING",                                "Warnung"},
      {"INFORMATION",                            "Information"},
      {"IS_DEFAULT",                             "Standard"},
      {"RULE_LEVEL",                             "Ebene"},
      {"RULE_NAME",                              "Name"},
      {"RULE_VALUE",                             "Wert"},
      {"RULE_MESSAGE",                           "Meldung"},
      {"PAGE_REFRESHED",                         "Seite aktualisiert"},
      {"NO_RESULT_FOUND",                        "(Keine Ergebnisse gefunden)"},
      {"ADVICE_NAME",                            "Hinweisname"},
      {"ADVICE_LEVEL",                           "Hinweisebene"},
      {"ADVICE_VALUE",                           "Hinweiswert"},
      {"TARGET_TYPE",                            "Zieltyp"},
      {"NEW_VALUE",                              "Neuer Wert"},
      {"SIZE_MB",                                "Größe (MB)"},
      {"INITIAL_EXTENT",                         "Initial Extent (KB)"},
      {"MAXIMUM_EXTENTS",                        "Maximum Extents"},
      {"MAXIMUM_SIZE",                           "Maximale Größe (MB)"},
      {"INCREMENT_BLOCKS",                       "Inkrement (Blöcke)"},
      {"LAST_UPDATED",                           "Zuletzt aktualisiert"},
      {"PCT_INCREASE",                           "PCT Increase"},
      {"TIME_DETECTED",                          "Ermittelte Zeit"}
      };

}
