/*
 * Supplies the German text for the database group pages, keyed by the DBGrpMsgID constants, as a
 * ListResourceBundle. ResourceBundle.getBundle picks it for German locales, and it sets DBGrpMsg
 * as the parent, so any key missing here comes back in English. Its rows cover every key that
 * DBGrpMsg defines, in the same order, which keeps the two files easy to compare. The static block
 * fills the table once, and the base class reads it through getContents.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than DBGrpMsg, so the English text is reached only
 * through the parent chain that ResourceBundle sets up.
 */
public class DBGrpMsg_de extends ListResourceBundle
{

  /**
   * Assigned once in the static initializer; a null key or value inside it would make the first
   * lookup fail.
   */
  static final Object[][] contents;

  public Object[][] getContents()
  {
    // Returns the same static array each call, and the base class builds its HashMap from it.
    return contents;
  }
  static
  {
    // Umlauts are octal escapes such as \374, each compiling to a single character. MAIN_HEADER
    // keeps its {0} placeholder so that the same formatting call works for both languages.
    // ARCHIVE_AREA and DUMP_AREA keep their literal percent sign.
    contents = (new Object[][] {
      {
        DBGrpMsgID.MAIN_HEADER, "Datenbankgruppe: {0}"
      }, {
        DBGrpMsgID.PCT_BOTTLENECK_HEADER, "Top 5 Datenbanken nach Wartezeit (%)"
      }, {
        DBGrpMsgID.ALERT_HISTORY_HEADER, "Top 5 Datenbanken nach Alert-Historie"
      }, {
        DBGrpMsgID.SHORT_PCT_BOTTLENECK_HEADER, "Wartezeit (%)"
      }, {
        DBGrpMsgID.SHORT_ALERT_HISTORY_HEADER, "Alert-Historie"
      }, {
        DBGrpMsgID.DETAIL_HEADER, "Datenbanken"
      }, {
        DBGrpMsgID.PERF_SUBTAB, "Standardverzeichnis"
      }, {
        DBGrpMsgID.MAINTENANCE_SUBTAB, "Wartung"
      }, {
        DBGrpMsgID.HOURS_2, "Letzte 2 Stunden"
      }, {
        DBGrpMsgID.HOURS_24, "Letzte 24 Stunden"
      }, {
        DBGrpMsgID.DAYS_7, "Letzte 7 Tage"
      }, {
        DBGrpMsgID.NAME, "Name"
      }, {
        DBGrpMsgID.STATUS, "Verf\374gbarkeit"
      }, {
        DBGrpMsgID.ALERTS, "Alerts"
      }, {
        DBGrpMsgID.RECOMM, "Konfig-Hinweis"
      }, {
        DBGrpMsgID.POLICY_VIOLATIONS, "Policy-Verletzungen"
      }, {
        DBGrpMsgID.BOTTLENECK_CHART_DESC, "In diesem Diagramm werden Datenbanken mit den meisten \304nderungen in der Wartezeit (%) \374ber diesen Zeitraum dargestellt."
      }, {
        DBGrpMsgID.ALERT_HIST, "Alert-Historie"
      }, {
        DBGrpMsgID.NO_DATA_LEGEND, "Keine Daten"
      }, {
        DBGrpMsgID.STORAGE_ISSUES, "Speicherungsprobleme"
      }, {
        DBGrpMsgID.PROBLEM_TBSP, "Problem-Tablespaces"
      }, {
        DBGrpMsgID.ARCHIVE_AREA, "Archivierungsbereich: % belegt"
      }, {
        DBGrpMsgID.DUMP_AREA, "Dump-Bereich: % belegt"
      }, {
        DBGrpMsgID.SQL_ISSUES, "SQL-Probleme"
      }, {
        DBGrpMsgID.PROBLEM_SQL, "Top SQL-Bericht"
      }, {
        DBGrpMsgID.CONF_RECOM, "Konfigurationshinweis"
      }, {
        DBGrpMsgID.RULE, "Regel"
      }, {
        DBGrpMsgID.DETECTED, "Erkannt"
      }, {
        DBGrpMsgID.HARD_SOFT_CONFIG, "Deployments-Zusammenfassung"
      }, {
        DBGrpMsgID.SOFT_MAINTENANCE, "Software-Wartung"
      }, {
        DBGrpMsgID.PATCH, "Patch"
      }, {
        DBGrpMsgID.SEARCH, "Suchen"
      }, {
        DBGrpMsgID.COMPARE_HOSTS, "Hosts vergleichen"
      }, {
        DBGrpMsgID.COMPARE_DATABASES, "Datenbanken vergleichen"
      }, {
        DBGrpMsgID.FOUND_ON, "gefunden in"
      }, {
        DBGrpMsgID.ERROR, "Fehler"
      }, {
        DBGrpMsgID.NO_RULE_FOUND, "Keine Regel gefunden"
      }, {
        DBGrpMsgID.CONFIG_TYPES, "Konfig-Typen"
      }, {
        DBGrpMsgID.VIEW, "Anzeigen"
      }, {
        DBGrpMsgID.GO, "Weiter"
      }, {
        DBGrpMsgID.NO_DATA, "Keine Daten gefunden"
      }, {
        DBGrpMsgID.DB_SOFTWARE, "Datenbank-Software"
      }, {
        DBGrpMsgID.MESSAGE, "Meldung"
      }, {
        DBGrpMsgID.DATABASES, "Datenbanken"
      }, {
        DBGrpMsgID.VALUE, "Wert"
      }, {
        DBGrpMsgID.ADVICE, "Empfehlung"
      }
    });
  }
}
