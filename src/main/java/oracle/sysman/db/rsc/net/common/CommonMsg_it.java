/*
 * Supplies the Italian strings for the address dialog. ResourceBundle.getBundle returns it for
 * Italian locales with CommonMsg as its parent, so lookups of keys absent here fall through to the
 * base text. Its keys match the base table and CommonMsgID one for one. Some values keep the base
 * wording, including SDP, SDP_DETAIL, DISC_FIELD and the TCP, NAMED_PIPES, IPC and VI short names.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * CommonMsg_it.java - Italian for CommonMsg
 *
 */
public class CommonMsg_it extends ListResourceBundle {
  /**
   * ListResourceBundle calls this on the first lookup and fills its internal map from the result,
   * so a row whose key or value is null fails there with NullPointerException.
   */
  public Object[][] getContents() {
    // The static array itself is returned and shared by every instance of this bundle.
    return contents;
  }
  /**
   * Each row is a {key, value} pair. NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT hold a {0} slot, so
   * formatting "Modifica indirizzo: {0}" with "TCP" yields "Modifica indirizzo: TCP", while a
   * plain getString returns the braces unchanged.
   */
  static final Object[][] contents = {

      /* 
       * Protocol Name Mappings
       */
    { "PROTOCOL", "Protocollo"}, 
      
    // connection prototol
    { "TCP", "TCP/IP" },
    { "TCPS", "TCP/IP con SSL" },
    { "NAMED_PIPES", "Named Pipes" },
    { "IPC", "IPC" },
    { "VI", "VI" },
    { "SDP", "Socket Direct Protocol" },
    { "BEQ", "Trasmissione" },

    // connection protocol details
    { "TCP_DETAIL", "TCP/IP (protocollo Internet)" },
    { "TCPS_DETAIL", "TCP/IP con SSL (Secure Internet Protocol)" },
    { "NAMED_PIPES_DETAIL", "Named Pipes (Reti Microsoft)" },
    { "IPC_DETAIL", "IPC (database delle impostazioni nazionali)" },
    { "VI_DETAIL", "VI (protocollo Internet)" },
    { "SDP_DETAIL", "Socket Direct Protocol" },
    { "BEQ_DETAIL", "Trasmissione (database delle impostazioni nazionali)" },
     
    /* -------------------------------------------------------------- 
     * Address Dialog
     * --------------------------------------------------------------
     */

    // Advanced Parameter
    { "ADVANCE_PARAMETERS_DESC", "In Oracle versione 10g sono stati " + 
      "introdotti i seguenti parametri." },
    { "ADVANCE_PARAMETERS", "Parametri avanzati" }, 

    { "SHOW_ADVANCE_PARAMETERS", "Mostra parametri avanzati" },
    { "HIDE_ADVANCE_PARAMETERS", "Nascondi parametri avanzati" },

    { "TOTAL_SEND_BUF_FIELD", "Dimensione totale del buffer di invio (byte)" },
    { "TOTAL_SEND_BUF_TIP_TEXT",
      "Dimensione cumulativa per tutte le operazioni di invio." },
    { "TOTAL_RECV_BUF_FIELD", "Dimensione totale del buffer di ricezione (byte)" }, 
    { "TOTAL_RECV_BUF_TIP_TEXT",
      "Dimensione cumulativa per tutte le operazioni di ricezione." },    
      
    // TCP
    { "HOST_FIELD", "Host"},   
    { "HOST_TIP_TEXT", "Il nome host o l'indirizzo IP del computer." },
    { "PORT_FIELD", "Porta"},
    { "PORT_TIP_TEXT", "Il numero di porta di ascolto del protocollo." },  

    // Key
    { "KEY_FIELD", "Chiave"},
    { "KEY_TIP_TEXT", "Il nome chiave deve essere univoco per il servizio." +
      " La Oracle Corporation consiglia di utilizzare il nome del servizio" +
      " oppure il SID (ID di sistema) Oracle del servizio." },

    // named pipe 
    { "SERVER_FIELD", "Nome computer"},  
    { "SERVER_TIP_TEXT", "Nome DNS del computer server." },
    
    { "PIPE_FIELD", "Pipe" },
    { "PIPE_TIP_TEXT", "Utilizzare la stessa parola chiave PIPE specificata sul" +
      " server con Named Pipes." },
      
    // vi 
    { "DISC_FIELD", "Discriminator" },
    { "DISC_TIP_TEXT", "È necessario inoltre un numero di discriminator VI. " +
     "Il numero discriminator dei database Oracle è in genere 1521. " +
     "Di norma non è necessario specificare un numero discriminator diverso. " },
      
    // IPC
    { "PROGRAM_FIELD", "Nome programma" },
    { "ARGV0_FIELD", "Argomento zero del programma" },
    { "QUEUESIZE", "QUEUESIZE" },

    // parsing error
    { "NO_PARAM_VALUE", "È necessario specificare un valore per {0}." }, 

    // titles
    { "ADDR_PAGE_HDR_CREATE", "Aggiungi indirizzo" }, 
    { "ADDR_PAGE_HDR_EDIT", "Modifica indirizzo: {0}" },
    { "ERROR_TITLE", "Messaggio di errore" }
      
  };
}
