/*
 * Holds the Spanish texts for the address dialog's labels, tooltips, protocol names and titles,
 * which ResourceBundle.getBundle picks for Spanish locales. The key set mirrors CommonMsg row for
 * row, and getBundle chains CommonMsg behind this bundle, so a key dropped from here falls back to
 * the English wording. Unlike the German table, this one translates the short names for TCPS and
 * SDP, while TCP, NAMED_PIPES, IPC, VI, BEQ and QUEUESIZE stay as in the base.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * CommonMsg_es.java - Spanish for CommonMsg
 */
public class CommonMsg_es extends ListResourceBundle {
  /**
   * Called lazily by ListResourceBundle on the first lookup, so a null key or value in the table
   * raises NullPointerException at that point rather than when the class loads.
   */
  public Object[][] getContents() {
    // Hands back the static array itself, not a copy.
    return contents;
  }
  /**
   * Keys must equal those in CommonMsgID for lookups to hit. The two {0} entries are patterns, so
   * "Editar Dirección: {0}" formatted with "TCP" gives "Editar Dirección: TCP", while an
   * unformatted lookup shows the braces as typed.
   */
  static final Object[][] contents = {

      /* 
       * Protocol Name Mappings
       */
    { "PROTOCOL", "Protocolo"}, 
      
    // connection prototol
    { "TCP", "TCP/IP" },
    { "TCPS", "TCP/IP con SSL" },
    { "NAMED_PIPES", "Named Pipes" },
    { "IPC", "IPC" },
    { "VI", "VI" },
    { "SDP", "Protocolo Directo de Socket"},
    { "BEQ", "Bequeath" },

    // connection protocol details
    { "TCP_DETAIL", "TCP/IP (Protocolo Internet)" },
    { "TCPS_DETAIL", "TCP/IP con SSL (Protocolo Internet Seguro)" },
    { "NAMED_PIPES_DETAIL", "Named Pipes (Conexiones de Red de Microsoft)" },
    { "IPC_DETAIL", "IPC (Base de Datos Local)" },
    { "VI_DETAIL", "VI (Protocolo Internet)" },
    { "SDP_DETAIL", "Protocolo Directo de Socket" },
    { "BEQ_DETAIL", "Bequeath (Base de Datos Local)" },
     
    /* -------------------------------------------------------------- 
     * Address Dialog
     * --------------------------------------------------------------
     */

    // Advanced Parameter
    { "ADVANCE_PARAMETERS_DESC", "Se han introducido los siguientes " + 
      "parámetros en Oracle versión 10g." },
    { "ADVANCE_PARAMETERS", "Parámetros Avanzados" }, 

    { "SHOW_ADVANCE_PARAMETERS", "Mostrar Parámetros Avanzados" },
    { "HIDE_ADVANCE_PARAMETERS", "Ocultar Parámetros Avanzados" },

    { "TOTAL_SEND_BUF_FIELD", "Tamaño Total de Buffer de Envío (Bytes)" },
    { "TOTAL_SEND_BUF_TIP_TEXT",
      "Tamaño acumulativo para todas las operaciones de envío." },
    { "TOTAL_RECV_BUF_FIELD", "Tamaño Total de Buffer de Recepción (Bytes)" }, 
    { "TOTAL_RECV_BUF_TIP_TEXT",
      "Tamaño acumulativo para todas las operaciones de recepción." },    
      
    // TCP
    { "HOST_FIELD", "Host"},   
    { "HOST_TIP_TEXT", "Nombre de host o dirección IP de la computadora." },
    { "PORT_FIELD", "Puerto"},
    { "PORT_TIP_TEXT", "Número del puerto de recepción para el protocolo." },  

    // Key
    { "KEY_FIELD", "Clave"},
    { "KEY_TIP_TEXT", "El nombre de la clave debe ser único para el servicio." +
      " Oracle Corporation recomienda que utilice el nombre" +
      " o el identificador del sistema Oracle (SID) del servicio." },

    // named pipe 
    { "SERVER_FIELD", "Nombre de la Computadora"},  
    { "SERVER_TIP_TEXT", "Nombre DNS de la computadora del servidor." },
    
    { "PIPE_FIELD", "Canal" },
    { "PIPE_TIP_TEXT", "Utilice la misma palabra clave PIPE que ha especificado" +
      " en el servidor con el protocolo Named Pipes." },
      
    // vi 
    { "DISC_FIELD", "Discriminador" },
    { "DISC_TIP_TEXT", "También es necesario especificar el número de discriminador VI. " +
     "Normalmente, el número de discriminador para las bases de datos Oracle es 1521. " +
     "Por regla general, no es necesario especificar un número de discriminador diferente." },
      
    // IPC
    { "PROGRAM_FIELD", "Nombre del Programa" },
    { "ARGV0_FIELD", "Argumento Cero del Programa" },
    { "QUEUESIZE", "QUEUESIZE" },

    // parsing error
    { "NO_PARAM_VALUE", "El valor de {0} no puede estar en blanco." }, 

    // titles
    { "ADDR_PAGE_HDR_CREATE", "Agregar Dirección" }, 
    { "ADDR_PAGE_HDR_EDIT", "Editar Dirección: {0}" },
    { "ERROR_TITLE", "Mensaje de Error" }
      
  };
}
