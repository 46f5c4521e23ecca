/*
 * Gives the German texts for the XDB configuration pages, using the same XDBConfigMsgID keys as
 * the base bundle XDBConfigMsg. ResourceBundle.getBundle selects this class for German locales and
 * sets XDBConfigMsg as its parent. A getString call therefore checks this table first and falls
 * back to the English text for any key not listed here. ListResourceBundle reads the table once
 * into its lookup map on first use.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The _de suffix lets getBundle match this class to the German language, and also to country
 * variants such as de_AT when no more specific class exists. It extends ListResourceBundle
 * directly, not XDBConfigMsg, so it inherits no texts by subclassing. It relies on the parent
 * chain for fallback.
 */
public class XDBConfigMsg_de extends ListResourceBundle
{

  /**
   * Returns the shared static table itself. ListResourceBundle copies its rows into a map on the
   * first lookup and throws NullPointerException if any key or value is null, so every row needs
   * both parts.
   */
  public Object[][] getContents()
  { 
  	// A key repeated in this table would keep only its last row's text in that map; the base
  	// bundle's row for the same key would be unaffected.
  	return contents; 
  }

  /**
   * The rows match the base table one for one and in the same order. A new key added only to
   * XDBConfigMsg still resolves here, in English. As in the base table, SESSIONTIMEOUT_INFO_1 ends
   * with a space so that joining it with INFO_2 forms one sentence. STATIC_PARAMTOKEN stays "*" to
   * match the mark at the start of STATIC_PARAMMSG and DYNAMICPARAM_INFO. The texts contain
   * non-ASCII letters such as ä and ö, so the source must be compiled with the matching encoding.
   */
  static final Object[][] contents =
    {
      {XDBConfigMsgID.XDBCONFIG_TITLE, "XDB-Konfiguration"},
      {XDBConfigMsgID.XDBCONFIG_PAGEDESC, "Die hier aufgeführten Parameter werden von dem Oracle XML DB-Protokoll-Server benutzt. Nur dynamische Parameter können bearbeitet werden."},
      
      {XDBConfigMsgID.NOPARAMETERSFOUND, "Keine XDB-Konfigurationsparameter gefunden"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_BASIC, "Basis"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_CATEGORY, "Kategorie"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_DEFAULT, "Standard"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_DYNAMIC, "Dynamisch"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_HELP, "Hilfe"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_NAME, "Name"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_REVISIONS, "Versionen"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_TYPE, "Typ"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_VALUE, "Wert"},
      
      {XDBConfigMsgID.XDBCONFIG_PAGEINFO, "Die hier aufgeführten Konfigurationsparameter stammen aus der XML-Datenbankressource /xdbConfig.xml zur Konfiguration des Oracle XML DB Protokoll-Servers."},
      {XDBConfigMsgID.XDBCONFIG_DYNAMICPARAM_INFO, "* gibt Parameter an, die einen Neustart der Datenbank erfordern, damit die Änderungen wirksam werden."},
      {XDBConfigMsgID.XDBCONFIG_COMMONPROTOCOLS_HDR, "Allgemeine Parameter für FTP, HTTP und WebDAV-Protokolle"},
      {XDBConfigMsgID.XDBCONFIG_FTPPROTOCOL_HDR, "FTP-Protokollparameter"},
      {XDBConfigMsgID.XDBCONFIG_HTTPPROTOCOL_HDR, "HTTP-Protokollparameter"},
      {XDBConfigMsgID.XDBCONFIG_RELATEDLINKS, "Zugehörige Links"},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAPPINGS, "Mime-Zuordnungen"},
      {XDBConfigMsgID.XDBCONFIG_OTHERMAPPINGS, "Sprach-, Codierungs- und Zeichensatzzuordnungen"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMELIST, "Liste mit Willkommendateien"},
      {XDBConfigMsgID.XDBCONFIG_SESSION_POOL_SIZE, "Größe von Session Pool"},
      {XDBConfigMsgID.XDBCONFIG_SESSPOOLSIZE_INFO, "Anzahl von Sessions im Pool"},
      {XDBConfigMsgID.XDBCONFIG_CALLTIMEOUT, "Aufruf-Timeout (Sekunden)"},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT, "Session-Timeout (Sekunden)"},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT_INFO_1, "Zu benutzender Standardwert, wenn Protokoll "},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT_INFO_2, "spezifischer Wert ist nicht verfügbar"},
      {XDBConfigMsgID.XDBCONFIG_DEFLOCKTIMEOUT, "Standard-Sperr-Timeout (Sekunden)"},
      {XDBConfigMsgID.XDBCONFIG_FTPPORT, "FTP-Port"},
      {XDBConfigMsgID.XDBCONFIG_HTTPPORT, "HTTP-Port"},
      {XDBConfigMsgID.XDBCONFIG_SERVERNAME, "Server-Name"},
      {XDBConfigMsgID.XDBCONFIG_MAXHDRSIZE, "Maximale Header-Größe (KB)"},
      {XDBConfigMsgID.XDBCONFIG_MAXREQBODY, "Max. Request Body-Größe (MB)"},
      {XDBConfigMsgID.XDBCONFIG_MAXREQBODY_INFO, "Daten über diese Größe hinaus werden ignoriert"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET, "URL-Standardzeichensatz"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET_INFO_1, "Benutzter URL-Standardzeichensatz"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET_INFO_2, "wenn in Request nicht angegeben"},
      {XDBConfigMsgID.XDBCONFIG_STATIC_PARAMMSG, "* gibt Parameter an, bei denen, wenn sie geändert wurden, die Datenbank neu gestartet werden muss, damit sie wirksam werden."},
      {XDBConfigMsgID.XDBCONFIG_STATIC_PARAMTOKEN, "*"}, 
      
      {XDBConfigMsgID.XDBCONFIG_NOUPDATE_MSG, "Sie haben keine Aktualisieren-Berechtigung zur Änderung der XDB-Konfiguration."},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAP_INFO, "Diese MIME-Typen werden benutzt, wenn für eine XML-Datenbankressource kein MIME-Typ definiert ist."},
      {XDBConfigMsgID.XDBCONFIG_EXTENSION, "Erweiterung"},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAP_MIMETYPE, "MIME-Typ"},
      {XDBConfigMsgID.XDBCONFIG_REMOVE, "Entfernen"},
      {XDBConfigMsgID.XDBCONFIG_ADD5ROWS, "5 Zeilen hinzufügen"},
      {XDBConfigMsgID.XDBCONFIG_DELETE, "Löschen"},
      {XDBConfigMsgID.XDBCONFIG_NOMAPPINGS_FOUND, "Keine Zuordnungen gefunden."},
      {XDBConfigMsgID.XDBCONFIG_NOFILES_FOUND, "Keine Dateien gefunden."},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_HEADER, "Sprachzuordnung"},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_HEADER, "Codierungszuordnung"},
      {XDBConfigMsgID.XDBCONFIG_CHARSET_HEADER, "Zeichensatzzuordnung"},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_LANG, "Sprache"},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_INFO, "Diese Sprachzuordnungen werden benutzt, wenn für eine XML-Datenbankressource keine Sprache definiert ist."},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_INFO, "Diese Codierungszuordnungen werden benutzt, wenn für eine XML-Datenbankressource keine Codierung definiert ist."},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_ENCODING, "Codierung"},
      {XDBConfigMsgID.XDBCONFIG_CHARSET_INFO, "Diese Zeichensatzzuordnungen werden benutzt, wenn für eine XML-Datenbankressource kein Zeichensatz definiert ist."},
      {XDBConfigMsgID.XDBCONFIG_CHARMAP_CHARSET, "Zeichensatz"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILENAME, "Dateiname"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILE_INFO, "Liste mit Willkommendateien, die von Server benutzt werden."},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILEADD, "Willkommendatei hinzufügen"},
      {XDBConfigMsgID.XDBCONFIG_MAINPAGESAVE, "XDB-Konfiguration wurde erfolgreich geändert"},
      {XDBConfigMsgID.XDBCONFIG_MIMEPAGESAVE, "Mime-Zuordnungen wurden erfolgreich geändert."},
      {XDBConfigMsgID.XDBCONFIG_OTHERMAPPAGESAVE, "Zuordnungen wurden erfolgreich geändert"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILESAVE, "Willkommendateien wurden erfolgreich geändert"},
      {XDBConfigMsgID.XDBCONFIG_NOCHANGES, "Keine Änderungen wurden vorgenommen"}
    };
}
