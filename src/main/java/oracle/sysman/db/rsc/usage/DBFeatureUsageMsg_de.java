/*
 * Supplies German display text for the DBFeatureUsageMsgID keys as a ListResourceBundle, whose
 * getContents feeds the ResourceBundle machinery on the first lookup. This class extends
 * ListResourceBundle directly, not DBFeatureUsageMsg. Its link to the English text comes from
 * bundle naming instead: a bundle request for the base name with a German locale picks this class
 * and makes DBFeatureUsageMsg its parent. A key missing here therefore resolves to the English
 * text rather than throwing. The table lists the same keys in the same order as the base table, so
 * the two can be compared row by row when keys change.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Contains text for DB Feature Usage Statistics.
 *
 */

public class DBFeatureUsageMsg_de extends ListResourceBundle 
{
  /**
   * Each row follows the same rules as the base table: a String key, no null element, and a later
   * duplicate key would replace an earlier one. Characters such as ä, ö, ü and ß are written
   * directly in the literals, so the file must be compiled with a source encoding that keeps them,
   * such as UTF-8; otherwise the stored strings hold different characters. The instruction text
   * escapes its inner quotes as \". Some values stay in English wording: TRUE and FALSE give
   * "True" and "False", and JOBS_HDR gives "Jobs".
   */
  static final Object[][] contents = {
     {DBFeatureUsageMsgID.DB_FEATURE_USAGE_STATS, "Statistiken der Datenbankverwendung"}, 
     {DBFeatureUsageMsgID.USAGE_STATS, "Verwendungsstatistiken"}, 
     {DBFeatureUsageMsgID.FEATURE_USAGE, "Feature-Verwendung"}, 
     {DBFeatureUsageMsgID.HIGH_WATER, "High Watermarks"}, 
     {DBFeatureUsageMsgID.HOSTNAME, "Host"}, 
     {DBFeatureUsageMsgID.DATABASE, "Datenbank"}, 
     {DBFeatureUsageMsgID.FEATURE_NAME, "Feature-Name"}, 
     {DBFeatureUsageMsgID.CURRENTLY_USED, "Aktuell benutzt"}, 
     {DBFeatureUsageMsgID.DETECTED_USAGES, "Ermittelte Verwendungen"}, 
     {DBFeatureUsageMsgID.TOTAL_SAMPLES, "Gesamte Samples"}, 
     {DBFeatureUsageMsgID.FIRST_USAGE_DATE, "Erste Verwendung"}, 
     {DBFeatureUsageMsgID.LAST_USAGE_DATE, "Letzte Verwendung"}, 
     {DBFeatureUsageMsgID.VERSION, "Datenbankversion"}, 
     {DBFeatureUsageMsgID.NAME, "Name"}, 
     {DBFeatureUsageMsgID.HIGH_WATER_MARK, "High Watermark"},      
     {DBFeatureUsageMsgID.LAST_SUPPLIED_VALUE, "Letzter Sample-Wert"},     
     {DBFeatureUsageMsgID.LAST_SAMPLED_AT, "Letztes Sampling"},
     {DBFeatureUsageMsgID.NEXT_SAMPLED_AT, "Nächstes Sampling"},
     {DBFeatureUsageMsgID.SAMPLE_PERIOD, "Sample-Zeitraum (Tage)"},
     {DBFeatureUsageMsgID.SHOW_VERSION, "Version anzeigen"},    
     {DBFeatureUsageMsgID.INSTANCE_NAME, "Instance-Name"},
     {DBFeatureUsageMsgID.INSTANCE_VERSION, "Datenbankversion"}, 
     {DBFeatureUsageMsgID.COUNT, "Anzahl"}, 
     {DBFeatureUsageMsgID.LAST_SAMPLE_DATE, "Letztes Sampling"},
     {DBFeatureUsageMsgID.NEXT_SAMPLE_DATE, "Nächstes Sampling"}, 
     {DBFeatureUsageMsgID.LAST_SAMPLE_PERIOD, "Letzter Sampling-Zeitraum (Tage)"}, 
     {DBFeatureUsageMsgID.DESCRIPTION, "Beschreibung"}, 
     {DBFeatureUsageMsgID.FEATURE_INFO, "Zusätzliche Informationen über Features"},
     {DBFeatureUsageMsgID.RELATED_LINKS, "Zugehörige Links"},
     {DBFeatureUsageMsgID.PATCH, "Patch"},    
     {DBFeatureUsageMsgID.CONFIGURATION_ADVICE, "Konfigurationshinweis"},
     
     {DBFeatureUsageMsgID.FEATURE_USAGE_DESC, "Statistiken zur Verwendung von Datenbank-Features geben näherungsweise an, wie oft verschiedene Datenbank-Features benutzt werden."},
     {DBFeatureUsageMsgID.PRINTABLE_PAGE_BUTTON, "Druckversion"},
     
    // search related
     {DBFeatureUsageMsgID.HOST_NAME, "Host"},
     {DBFeatureUsageMsgID.DATABASE_NAME, "Datenbank"},    
     {DBFeatureUsageMsgID.GROUP_NAME, "Gruppenname"},
     {DBFeatureUsageMsgID.GROUP_HINT, "Gruppen angeben, die Datenbanken enthalten"},
     {DBFeatureUsageMsgID.FIRST_USAGE_START_DATE, "Startdatum der ersten Verwendung"},
     {DBFeatureUsageMsgID.FIRST_USAGE_END_DATE, "Enddatum der ersten Verwendung"},
     {DBFeatureUsageMsgID.LAST_USAGE_START_DATE, "Startdatum der letzten Verwendung"},
     {DBFeatureUsageMsgID.LAST_USAGE_END_DATE, "Enddatum der letzten Verwendung"},   
        
     {DBFeatureUsageMsgID.SEARCH_CONFIGURATIONS_BREADCRUMB, "Konfigurationen durchsuchen"},
     {DBFeatureUsageMsgID.FEATURE_USAGE_SEARCH_BREADCRUMB, "Verwendung von Datenbank-Features durchsuchen"},
     {DBFeatureUsageMsgID.SEARCH_FEATURE_USAGE_TITLE, "Oracle Enterprise Manager - Verwendung von Datenbank-Features durchsuchen"},
     {DBFeatureUsageMsgID.SEARCH_FEATURE_USAGE_HEADER, "Verwendung von Datenbank-Features durchsuchen"},
     {DBFeatureUsageMsgID.SEARCH_CRITERIA_TEXT, "Suchkriterien"},
     {DBFeatureUsageMsgID.SEARCH_RESULTS_TEXT, "Suchergebnisse"},
     {DBFeatureUsageMsgID.SEARCH_BUTTON_TEXT, "Suchen"},
     {DBFeatureUsageMsgID.CLEAR_BUTTON_TEXT, "Löschen"},
     {DBFeatureUsageMsgID.SEARCH_USING_SQL_BUTTON_TEXT, "Suche mit SQL"},
     {DBFeatureUsageMsgID.SAVE_TO_FILE_BUTTON_TEXT, "In Datei speichern"},    
     {DBFeatureUsageMsgID.REFRESH_BUTTON_TEXT, "Aktualisieren"},
        
    // search string operators 
     {DBFeatureUsageMsgID.ANY, "beliebig"},
     {DBFeatureUsageMsgID.CONTAINS, "enthält"}, 
     {DBFeatureUsageMsgID.MATCHES, "stimmt genau überein"}, 
     {DBFeatureUsageMsgID.NOT_CONTAIN, "enthält nicht"},
     {DBFeatureUsageMsgID.NOT_MATCH, "stimmt nicht überein"},
     {DBFeatureUsageMsgID.LESS_THAN, "kleiner als"},
     {DBFeatureUsageMsgID.LESS_THAN_EQUAL_TO, "kleiner als oder gleich"},
     {DBFeatureUsageMsgID.GREATER_THAN, "größer als"},
     {DBFeatureUsageMsgID.GREATER_THAN_EQUAL_TO, "größer als oder gleich"},
     {DBFeatureUsageMsgID.STARTS_WITH, "beginnt mit"},
     {DBFeatureUsageMsgID.NOT_START_WITH, "beginnt nicht mit"},
     {DBFeatureUsageMsgID.TRUE, "True"},
     {DBFeatureUsageMsgID.FALSE, "False"},
     {DBFeatureUsageMsgID.YES, "Ja"},
     {DBFeatureUsageMsgID.NO, "Nein"},
        
     {DBFeatureUsageMsgID.FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT, "Mit dieser Suchenseite können Sie nach den erfassten Statistiken zur Verwendung von Datenbank-Features für alle Oracle-Datenbanken suchen, die von Oracle Enterprise Manager installiert und überwacht werden. So können Sie z.B. nach \"allen Datenbank-Features suchen, für die keine Verwendung erkannt wurde\". "},
   
     {DBFeatureUsageMsgID.INVALID_CARDINAL_NUMBER_ERROR, "Muss eine nicht-negative Ganzzahl sein"},
     
     {DBFeatureUsageMsgID.INTERNAL_ERROR, "Interner Fehler"},
     {DBFeatureUsageMsgID.INVALID_REP, "Ungültige Repository-Verbindung"},    
     {DBFeatureUsageMsgID.INVALID_QUY, "Ungültige Abfrage"},
     {DBFeatureUsageMsgID.INVALID_OBJ, "Suchobjekt oder Abfragegenerator ungültig."},
     {DBFeatureUsageMsgID.SEARCH_ERROR_SQL, "Suchfehler: SQLException"},
     {DBFeatureUsageMsgID.SEARCH_STATUS, "Suchstatus"},
     {DBFeatureUsageMsgID.NO_SEARCH_RESULTS_INFO, "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen."},
     {DBFeatureUsageMsgID.SAVE_TO_FILE_ERR, "Fehler beim Speichern in Datei."},   
    
     {DBFeatureUsageMsgID.HSW_CONFIG_PAGE_HDR, "Hardware- und Software-Konfiguration"},
     {DBFeatureUsageMsgID.JOBS_HDR, "Jobs"},
     {DBFeatureUsageMsgID.REFRESHED_AT, "Aktualisiert um"},
     {DBFeatureUsageMsgID.NO_RESULTS_TO_SAVE, "Keine zu speichernden Ergebnisse"},
     {DBFeatureUsageMsgID.NO_RESULTS_TO_SAVE_MSG, "Klicken Sie auf Suchen, um die Ergebnistabelle aufzufüllen. Danach klicken Sie auf In Datei speichern."},
     {DBFeatureUsageMsgID.CRITICAL, "Kritisch"},
     {DBFeatureUsageMsgID.WARNING, "Warnung"},
     {DBFeatureUsageMsgID.INFORMATION, "Information"},
     {DBFeatureUsageMsgID.IS_DEFAULT, "Standardwert"},
     {DBFeatureUsageMsgID.PAGE_REFRESHED, "Seite aktualisiert"},
     {DBFeatureUsageMsgID.NO_RESULT_FOUND, "(Keine Ergebnisse gefunden)"},
     {DBFeatureUsageMsgID.TARGET_TYPE, "Zieltyp"},
     {DBFeatureUsageMsgID.AUX_COUNT, "Aux-Anzahl"}
   };
  
  /**
   * ListResourceBundle calls this, not page code. Lookups for a German locale read the map built
   * from this array and consult the parent English bundle only for keys absent here.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy, and the same instance on every call. It is read
    // only once per bundle object to build the lookup map, so a change to the array after that
    // does not reach lookups.
    return contents;
  }

}
