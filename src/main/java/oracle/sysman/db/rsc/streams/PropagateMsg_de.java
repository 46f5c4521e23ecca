/*
 * Gives German texts for the keys of PropagateMsg, and ResourceBundle.getBundle returns this
 * bundle for a locale whose language is German. It is found by the naming rule of base name,
 * underscore, language code, so renaming it or moving it out of this package stops it being
 * chosen, and lookup falls through to other candidates down to the English base. When loaded
 * through getBundle its parent is PropagateMsg, so a key missing from this table still resolves to
 * the English text instead of throwing MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
* Oracle Streams Messages for German language
*
*/ 
public class PropagateMsg_de extends ListResourceBundle 
 { 
  /**
   * Hands ListResourceBundle this class's own table. A key present here overrides the parent's
   * entry for German lookups, and any key only the parent has is answered from PropagateMsg.
   * getKeys on this bundle enumerates the keys of both this table and its parent.
   */
  public Object[][] getContents() 
  { 
    // As in the base class, returns the shared array itself, and the same row rules apply. Each
    // row is a two-element pair with a non-null key and value, or the first lookup throws
    // NullPointerException. When one key is listed twice, as START_TIME is, the later row's text
    // is the one kept.
    return contents; 
  } 
  
  /**
   * Rows follow the base table's order, though order does not affect lookup. SCHEDULE_UPDATED and
   * SUCC_DROPPED keep the {0} slot inside quotes after Propagierung. The ERROR_MSG_PVEINT fragment
   * keeps its leading and trailing spaces so it still joins with the value and label around it.
   * Letters such as ä and ü are written directly in the literals, so the source must be compiled
   * with the encoding the file is saved in, or they come out garbled.
   */
  static final Object[][] contents = {
    {PropagateMsgID.WAITING, "Anzahl in Status WAITING"},
    {PropagateMsgID.READY,"Anzahl in Status READY"},
    {PropagateMsgID.EXPIRED,"Anzahl in Status EXPIRED"},
    {PropagateMsgID.TOTAL_WAIT_TIME, "Gesamte Wartezeit in Sekunden"},
    {PropagateMsgID.AVG_WAIT_TIME, "Durchschnittliche Wartezeit in Sekunden"},   
    {PropagateMsgID.BUF_Q_MESG_COUNT, "Gesamte Meldungen, die in der gepufferten Queue enthalten sind"},
    {PropagateMsgID.BUF_Q_SPL_MESG,"Gesamtanzahl von Überlaufmeldungen, die aus der gepufferten Queue auf Platte ausgelagert wurden"},
    {PropagateMsgID.TOTAL_NUM_OF_MSG_PROPAGATED,"Gesamtanzahl von propagierten Meldungen"},
    {PropagateMsgID.TOTAL_NUM_OF_BYTE_PROPAGATED,"Gesamtanzahl von propagierten Byte"},
    {PropagateMsgID.TOTAL_NUM_OF_KBYTE_PROPAGATED,"Gesamtanzahl von propagierten KB"},
    {PropagateMsgID.TOTAL_PROP_TIME,"Gesamte Propagierungszeit in Sekunden"},
    {PropagateMsgID.MAX_MESG_IN_PROP_WINDOW,"Höchstanzahl von Meldungen in Propagierungsfenster"},
    {PropagateMsgID.AVG_MESG_IN_PROP_WINDOW, "Durchschnittliche Anzahl von Meldungen in Propagierungsfenster"},
    {PropagateMsgID.MAX_BYTE_IN_PROP_WINDOW,"Höchstanzahl von Byte in Propagierungsfenster"},
    {PropagateMsgID.AVG_BYTE_IN_PROP_WINDOW,"Durchschnittliche Anzahl von Byte in Propagierungsfenster"},
    {PropagateMsgID.AVG_TIME_FOR_SINGLE_MSG,"Durchschnittliche Zeit zur Propagierung einer einzelnen Meldung in Sekunden"},
    {PropagateMsgID.NUM_OF_FAILURES,"Anzahl von Fehlern in der aktuellen Propagierung"},
    {PropagateMsgID.LAST_ERROR_OCCURED_TIME,"Der letzte Fehler ist aufgetreten um"},
    {PropagateMsgID.START_TIME,"Startzeit"},
    {PropagateMsgID.PROCESS_NAME,"Prozessname"},
    {PropagateMsgID.START_TIME,"Startzeit"},
    {PropagateMsgID.SESSION_ID,"Session-ID"},
    {PropagateMsgID.CLUSTER_DB,"Cluster-Datenbank-Instance"},
    {PropagateMsgID.VIEW_PROP_STATS,"Propagierungs-Statistiken anzeigen"},
    {PropagateMsgID.QUEUE,"Queue"},
    {PropagateMsgID.PROPAGATION,"Propagierung"},
    {PropagateMsgID.GENERAL,"Allgemein"},
    {PropagateMsgID.FAILURES,"Fehler"},                          
    {PropagateMsgID.MESG_STATS,"Meldungs-Statistiken"},
    {PropagateMsgID.PROP_STATS,"Propagierungs-Statistiken"},
    {PropagateMsgID.BUFQ_STATS,"Gepufferte Queue-Statistiken"},
    {PropagateMsgID.REFRESH,"Aktualisieren"},
    {PropagateMsgID.READ,"READY-Status"},
    {PropagateMsgID.WAIT,"WAITING-Status"},
    {PropagateMsgID.EXPD,"EXPIRED-Status"},
    {PropagateMsgID.BQMC,"Gesamte Meldungen"},
    {PropagateMsgID.BQSM,"Ausgelagerte Meldungen"},
    {PropagateMsgID.NOMSGS,"Anzahl von Meldungen"},
    {PropagateMsgID.BUFF_Q,"Gepufferte Queue"},
    {PropagateMsgID.PERS_Q,"Persistente Queue"},
    {PropagateMsgID.CHART_INFO,"Zeitseriendiagramm, in dem die Anzahl von Meldungen im Status Bereit, Wartet und Abgelaufen angezeigt wird."},
    {PropagateMsgID.STRM_MSG,"Streams"},
    {PropagateMsgID.CAPTURE,"Erfassen"},
    {PropagateMsgID.PROPAGATE,"Propagierung"},
    {PropagateMsgID.APPLY,"Anwenden"},
    {PropagateMsgID.MSGNG,"Messaging"},                          
    {PropagateMsgID.PROPAGATE_INFO,"Tabelle, in der alle Propagierungen in dieser Datenbank aufgeführt werden."},
    {PropagateMsgID.VIEW,"Anzeigen"},
    {PropagateMsgID.DELETE,"Löschen"},
    {PropagateMsgID.STATISTICS,"Statistiken"},
    {PropagateMsgID.NAME,"Name"},
    {PropagateMsgID.DATABASE,"Datenbank"},
    {PropagateMsgID.PVRULESET,"Positive Regelgruppe"},
    {PropagateMsgID.NVRULESET,"Negative Regelgruppe"},
    {PropagateMsgID.SOURCEQ,"Quell-Queue"},
    {PropagateMsgID.DEST_DB_LINK,"Ziel-DB-Link"},
    {PropagateMsgID.STATUS,"Status"},
    {PropagateMsgID.STATE,"Status"},                          
    {PropagateMsgID.NO_FAIL,"Fehler seit Hochfahren"},
    {PropagateMsgID.MOST_RECENT_ERROR,"Fehler"},
    {PropagateMsgID.RELATED_LINKS,"Zugehörige Links"},
    {PropagateMsgID.STREAMS_REPL_SETUP_WIZ,"Assistent für globale Streams-, Schema-, Tabellen- und Teilmengen-Replikation"},
    {PropagateMsgID.STREAMS_TBLSPC_REPL_SETUP_WIZ,"Assistent für Streams Tablespace-Replikation"},
    {PropagateMsgID.REM_STRM_CONF,"Streams-Konfiguration entfernen"},
    {PropagateMsgID.SELECT_ONE_PROP,"Eine Propagierung auswählen"},
    {PropagateMsgID.ERROR,"Fehler"},
    {PropagateMsgID.ERROR_INFO,"Auf dieser Seite wird der letzte Fehler mit Datum und Uhrzeit angezeigt."},
    {PropagateMsgID.ERROR_DATE,"Fehlerdatum"},                          
    {PropagateMsgID.ERROR_TIME,"Zeit"},
    {PropagateMsgID.ERROR_MSG,"Fehlermeldung"},
    {PropagateMsgID.OK,"OK"},
    {PropagateMsgID.TITLE,"Status"},
    {PropagateMsgID.CURRENT_STATUS,"Aktueller Status"},                          
    {PropagateMsgID.ENABLED,"Aktiviert"},
    {PropagateMsgID.DISABLED,"Deaktiviert"},
    {PropagateMsgID.IMMEDIATELY,"Sofort"},
    {PropagateMsgID.LATER,"Später"},
    {PropagateMsgID.DATE,"Datum"},
    {PropagateMsgID.EXAMPLE,"(Beispiel: 02/16/2004)"},                          
    {PropagateMsgID.TIME,"Zeit"},
    {PropagateMsgID.AM,"AM"},
    {PropagateMsgID.PM,"PM"},
    {PropagateMsgID.NEXT_TIME,"Nächstes Mal"},
    {PropagateMsgID.SIMPLE,"Einfach"},
    {PropagateMsgID.REPEAT_PROP,"Propagierung wiederholen"},
    {PropagateMsgID.BY_SECS,"Nach Sekunden"},
    {PropagateMsgID.BY_MINS,"Nach Minuten"},
    {PropagateMsgID.BY_HRS,"Nach Stunden"},
    {PropagateMsgID.BY_DAYS,"Nach Tagen"},                          
    {PropagateMsgID.FREQUENCY,"Häufigkeit"},
    {PropagateMsgID.ADVANCED,"Erweitert"},
    {PropagateMsgID.ADVANCED_INFO,"Geben Sie eine Funktion zur Auswertung der nächsten Propagierungszeit ein."},  
    {PropagateMsgID.DURATION_OF_PROP,"Dauer der Propagierung"},
    {PropagateMsgID.INFINITE,"Endlos"},
    {PropagateMsgID.FINITE,"Endlich"},
    {PropagateMsgID.DURATION,"Dauer"},
    {PropagateMsgID.SECS,"Sekunden"},                          
    {PropagateMsgID.MINS,"Minute"},
    {PropagateMsgID.HOURS,"Stunden"},
    {PropagateMsgID.DAYS,"Tage"},
    {PropagateMsgID.LATENCY,"Latenz"},
    {PropagateMsgID.LATENCY_INFO,"Wenn während eines Propagierungsfensters keine Meldungen vorhanden sind, die an das angegebene Ziel propagiert werden sollen, wird die Queue während der angegebenen Latenz von dem Job-Queue-Prozess nicht auf Meldungen geprüft. Wenn für die Latenz 0 angegeben wird, wartet ein Job-Queue-Prozess darauf, dass Meldungen für das Ziel in die Queue gestellt werden. Sobald eine Meldung in die Queue gestellt wird, wird sie propagiert. Geben Sie diesen Parameter an, um die Ressourcennutzung zu optimieren."},
    {PropagateMsgID.SPECIFY_MAX_TIME,"Geben Sie an, wie lange maximal gewartet werden soll, bevor eine Meldung propagiert wird, nachdem sie in die Queue gestellt wurde."},
    {PropagateMsgID.CANCEL,"Abbrechen"},
    {PropagateMsgID.ERROR_MSG_PVEINT," ist keine positive Ganzzahl. Geben Sie einen positiven ganzzahligen Wert ein für "},
    {PropagateMsgID.DROP_PROPAGATE_WARN,"Möchten Sie die Propagierung wirklich löschen?"},
    {PropagateMsgID.YES,"Ja"},                          
    {PropagateMsgID.NO,"Nein"},
    {PropagateMsgID.SCHEDULE_UPDATED,"Ausführungsplan für Propagierung \"{0}\" wurde erfolgreich aktualisiert. "},
    {PropagateMsgID.SUCC_DROPPED,"Propagierung \"{0}\" erfolgreich gelöscht "},
    {PropagateMsgID.UPDATE_MSG,"Update-Meldung"},
    {PropagateMsgID.TIMESTAMP,"Zuletzt aktualisiert"},
    {PropagateMsgID.VIEW_DATA,"Daten anzeigen"},                         
    {PropagateMsgID.NO_ITEM_FOUND,"Keine Daten gefunden"},
    {PropagateMsgID.MANUALLY,"Manuell"},
    {PropagateMsgID.AUTOMATIC,"Automatisch (alle 60 Sekunden)"},
    {PropagateMsgID.VIEW_PROP_DETAILS,"Propagierungsdetails anzeigen"},                            
 }; 
 }
