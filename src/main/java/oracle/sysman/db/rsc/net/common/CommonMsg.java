/*
 * Supplies the base, locale-neutral string table for a network address dialog: protocol display
 * names and their longer descriptions, field labels, tooltip texts, an error heading and page
 * titles. ResourceBundle.getBundle returns this class when no locale-specific subclass matches. It
 * is also the parent that the locale bundles fall back to for any key they lack. Callers look up
 * values with getString or getObject, using the key strings declared in CommonMsgID, and the
 * framework reads the table through getContents on first use.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

public class CommonMsg extends ListResourceBundle {
  /**
   * Called by ListResourceBundle when the first lookup arrives, which copies the pairs into its
   * own map. A null key or value therefore surfaces at that point as a NullPointerException, and a
   * key listed twice keeps its later value.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a {key, value} pair with a String key. NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT carry
   * a {0} placeholder that stays literal unless the caller formats it; for example,
   * MessageFormat.format(value, "Host") gives "Value for Host cannot be blank."
   */
  static final Object[][] contents = {

      /* 
       * Protocol Name Mappings
       */
    { "PROTOCOL", "Protocol"}, 
      
    // connection prototol
    { "TCP", "TCP/IP" },
    { "TCPS", "TCP/IP with SSL" },
    { "NAMED_PIPES", "Named Pipes" },
    { "IPC", "IPC" },
    { "VI", "VI" },
    { "SDP", "Socket Direct Protocol"},
    { "BEQ", "Bequeath" },

    // connection protocol detail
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
    { "ADVANCE_PARAMETERS_DESC", "The following parameters " + 
      "are introduced in Oracle version 10g." },
    { "ADVANCE_PARAMETERS", "Advanced Parameters" },

    { "SHOW_ADVANCE_PARAMETERS", "Show Advanced Parameters" },
    { "HIDE_ADVANCE_PARAMETERS", "Hide Advanced Parameters" },
      
    { "TOTAL_SEND_BUF_FIELD", "Total Send Buffer Size (Bytes)" },
    { "TOTAL_SEND_BUF_TIP_TEXT",
      "Cumulative size for all send operations." },
    { "TOTAL_RECV_BUF_FIELD", "Total Receive Buffer Size (Bytes)" }, 
    { "TOTAL_RECV_BUF_TIP_TEXT",
      "Cumulative size for all receive operations." },    
      
    // TCP
    { "HOST_FIELD", "Host"},   
    { "HOST_TIP_TEXT", "The host name or IP address of the computer." },
    { "PORT_FIELD", "Port"},
    { "PORT_TIP_TEXT", "The listening port number for the protocol." },  

    // Key
    { "KEY_FIELD", "Key"},
    { "KEY_TIP_TEXT", "Key name must be unique for the service." +
      " Oracle Corporation recommends using the service name or the" +
      " Oracle System Identifier (SID) of the service." },

    // named pipe 
    { "SERVER_FIELD", "Computer Name"},  
    { "SERVER_TIP_TEXT", "The DNS name of the server computer." },
    
    { "PIPE_FIELD", "Pipe" },
    { "PIPE_TIP_TEXT", "Use the same PIPE keyword you specified on server" +
      " with Named Pipes." },
      
    // vi 
    { "DISC_FIELD", "Discriminator" },
    { "DISC_TIP_TEXT", "A VI discriminator number is also required. " +
      " The discriminator number for Oracle databases is usually 1521. " +
      " You should not normally need to specify a different discriminator number. " },
      
    // IPC
    { "PROGRAM_FIELD", "Program Name" },
    { "ARGV0_FIELD", "Program Argument Zero" },
    { "QUEUESIZE", "QUEUESIZE" },

    // parsing error
    { "NO_PARAM_VALUE", "Value for {0} cannot be blank." }, 

    // titles
    { "ADDR_PAGE_HDR_CREATE", "Add Address" }, 
    { "ADDR_PAGE_HDR_EDIT", "Edit Address: {0}" },
    { "ERROR_TITLE", "Error Message" }
      
  };
}
