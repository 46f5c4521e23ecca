/*
 * Provides the German string table for the address dialog, which ResourceBundle.getBundle selects
 * for locales whose language is German. It carries the same keys as the base CommonMsg table, and
 * getBundle makes CommonMsg its parent, so any key removed here is still found in English rather
 * than failing. Several entries keep the base wording unchanged, such as the protocol short names,
 * the detail texts and QUEUESIZE.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * CommonMsg_de.java - German for CommonMsg
 *
 */
public class CommonMsg_de extends ListResourceBundle {
  /**
   * ListResourceBundle reads this once, on the first key lookup, and builds its lookup map from
   * it; every later getString is served from that map.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, so every instance of this bundle sees the same rows.
    return contents;
  }
  /**
   * Rows are {key, value} pairs whose keys must match CommonMsgID; row order does not affect
   * lookup. NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT keep the {0} marker, so formatting "Wert für {0}
   * darf nicht leer sein." with "Port" yields "Wert für Port darf nicht leer sein."
   */
  static final Object[][] contents = {

      /* 
       * Protocol Name Mappings
       */
    { "PROTOCOL", "Protokoll"}, 
      
    // connection prototol
    { "TCP", "TCP/IP" },
    { "TCPS", "TCP/IP with SSL" },
    { "NAMED_PIPES", "Named Pipes" },
    { "IPC", "IPC" },
    { "VI", "VI" },
    { "SDP", "Socket Direct Protocol" },
    { "BEQ", "Bequeath" },

    // connection protocol details
    { "TCP_DETAIL", "TCP/IP (Internet Protocol)" },
    { "TCPS_DETAIL", "TCP/IP with SSL (Secure Internet Protocol)" },
    { "NAMED_PIPES_DETAIL", "Named Pipes (Microsoft Networking)" },
    { "IPC_DETAIL", "IPC (Locale Database)" },
    { "VI_DETAIL", "VI (Internet Protocol)" },
    { "SDP_DETAIL", "Socket Direct Protocol" },
    { "BEQ_DETAIL", "Bequeath (Locale Database)" },
     
    /* -------------------------------------------------------------- 
     * Address Dialog
     * --------------------------------------------------------------
     */

    // Advanced Parameter
    { "ADVANCE_PARAMETERS_DESC", "Die folgenden Parameter werden " + 
      "in Oracle Version 10g neu eingeführt." },
    { "ADVANCE_PARAMETERS", "Zusatzparameter" }, 

    { "SHOW_ADVANCE_PARAMETERS", "Zusatzparameter anzeigen" },
    { "HIDE_ADVANCE_PARAMETERS", "Zusatzparameter verbergen" },

    { "TOTAL_SEND_BUF_FIELD", "Gesamte Sende-Puffergröße (Byte)" },
    { "TOTAL_SEND_BUF_TIP_TEXT",
      "Kumulative Größe für alle Sendevorgänge" },
    { "TOTAL_RECV_BUF_FIELD", "Gesamte Empfangs-Puffergröße (Byte)" }, 
    { "TOTAL_RECV_BUF_TIP_TEXT",
      "Kumulative Größe für alle Receive-Vorgänge" },    
      
    // TCP
    { "HOST_FIELD", "Host"},   
    { "HOST_TIP_TEXT", "Host-Name oder IP-Adresse des Rechners" },
    { "PORT_FIELD", "Port"},
    { "PORT_TIP_TEXT", "Die Listening-Port-Nummer für das Protokoll." },  

    // Key
    { "KEY_FIELD", "Schlüssel"},
    { "KEY_TIP_TEXT", "Schlüsselname muss für den Service eindeutig sein." +
      " Oracle Corporation empfiehlt die Benutzung des Service-Namens oder " +
      "des Oracle-Systembezeichners (SID) des Services." },

    // named pipe 
    { "SERVER_FIELD", "Rechnername"},  
    { "SERVER_TIP_TEXT", "DNS-Name des Server-Rechners" },
    
    { "PIPE_FIELD", "Pipe" },
    { "PIPE_TIP_TEXT", "Verwenden Sie dasselbe PIPE-Schlüsselwort, " +
      "das Sie auf dem Server angegeben haben, mit Named Pipes." },
      
    // vi 
    { "DISC_FIELD", "Diskriminator" },
    { "DISC_TIP_TEXT", "Die VI-Diskriminator-Nummer ist ebenfalls erforderlich. " +
     "Die Diskriminator-Nummer für Oracle-Datenbanken ist im Allgemeinen 1521. " +
     "Normalerweise müssen Sie keine andere Diskriminator-Nummer angeben." },
      
    // IPC
    { "PROGRAM_FIELD", "Programmname" },
    { "ARGV0_FIELD", "Programmargument Null" },
    { "QUEUESIZE", "QUEUESIZE" },

    // parsing error
    { "NO_PARAM_VALUE", "Wert für {0} darf nicht leer sein." }, 

    // titles
    { "ADDR_PAGE_HDR_CREATE", "Adresse hinzufügen" }, 
    { "ADDR_PAGE_HDR_EDIT", "Adresse bearbeiten: {0}" },
    { "ERROR_TITLE", "Fehlermeldung" }
      
  };
}
