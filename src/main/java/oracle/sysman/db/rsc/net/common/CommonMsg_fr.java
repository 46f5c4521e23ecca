/*
 * Holds the French strings for the address dialog and is chosen by ResourceBundle.getBundle for
 * French locales, with the base CommonMsg table as its parent for any key missing here. The rows
 * use the same keys, in the same order, as the base table, though only the keys matter for lookup.
 * Protocol names are partly translated: NAMED_PIPES becomes "Pipes nommés", for example, while TCP
 * and IPC keep the base text.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * CommonMsg_fr.java - French for CommonMsg
 *
 */
public class CommonMsg_fr extends ListResourceBundle {
  /**
   * Invoked by ListResourceBundle the first time any key is requested. The pairs are loaded into a
   * map then, and later lookups do not call this again.
   */
  public Object[][] getContents() {
    // Returns the static table itself rather than a copy, so all instances share it.
    return contents;
  }
  /**
   * Two values are {0} patterns: "La valeur de {0} ne peut pas être vide." with "Port" formats to
   * "La valeur de Port ne peut pas être vide." If a key appeared twice, the later row would win
   * when the map is built.
   */
  static final Object[][] contents = {

      /* 
       * Protocol Name Mappings
       */
    { "PROTOCOL", "Protocole"}, 
      
    // connection prototol
    { "TCP", "TCP/IP" },
    { "TCPS", "TCP/IP avec SSL" },
    { "NAMED_PIPES", "Pipes nommés" },
    { "IPC", "IPC" },
    { "VI", "VI" },
    { "SDP", "Protocole SDP (Socket Direct Protocol)" },
    { "BEQ", "Transmettre" },

    // connection protocol details
    { "TCP_DETAIL", "TCP/IP (Protocole Internet)" },
    { "TCPS_DETAIL", "TCP/IP avec SSL (Protocole Internet sécurisé)" },
    { "NAMED_PIPES_DETAIL", "Protocole Named Pipes (Réseau Microsoft)" },
    { "IPC_DETAIL", "IPC (Base de données locale)" },
    { "VI_DETAIL", "VI (Protocole Internet)" },
    { "SDP_DETAIL", "Protocole SDP (Socket Direct Protocol)" },
    { "BEQ_DETAIL", "Transmettre (Base de données locale)" },
     
    /* -------------------------------------------------------------- 
     * Address Dialog
     * --------------------------------------------------------------
     */

    // Advanced Parameter
    { "ADVANCE_PARAMETERS_DESC", "Les paramètres suivants " + 
      "font leur apparition dans la version Oracle 10g." },
    { "ADVANCE_PARAMETERS", "Paramètres avancés" }, 

    { "SHOW_ADVANCE_PARAMETERS", "Afficher les paramètres avancés" },
    { "HIDE_ADVANCE_PARAMETERS", "Masquer les paramètres avancés" },

    { "TOTAL_SEND_BUF_FIELD", "Taille totale de l'envoi de la mémoire tampon (octets)" },
    { "TOTAL_SEND_BUF_TIP_TEXT",
      "Taille cumulée de toutes les opérations d'envoi." },
    { "TOTAL_RECV_BUF_FIELD", "Taille totale de la réception de la mémoire tampon (octets)" }, 
    { "TOTAL_RECV_BUF_TIP_TEXT",
      "Taille cumulée de toutes les opérations de réception." },    
      
    // TCP
    { "HOST_FIELD", "Hôte"},   
    { "HOST_TIP_TEXT", "Nom d'hôte ou adresse IP de l'ordinateur." },
    { "PORT_FIELD", "Port"},
    { "PORT_TIP_TEXT", "Numéro de port du processus d'écoute pour le protocole." },  

    // Key
    { "KEY_FIELD", "Clé"},
    { "KEY_TIP_TEXT", "Le nom de clé doit être unique pour le service." +
      " Oracle Corporation recommande l'utilisation du nom de service" +
      " ou du SID du service." },

    // named pipe 
    { "SERVER_FIELD", "Nom d'ordinateur"},  
    { "SERVER_TIP_TEXT", "Nom DNS de l'ordinateur du serveur." },
    
    { "PIPE_FIELD", "Pipe" },
    { "PIPE_TIP_TEXT", "Utilisez le même mot-clé PIPE que celui spécifié sur le serveur" +
      " avec le protocole Named Pipes." },
      
    // vi 
    { "DISC_FIELD", "Discriminateur" },
    { "DISC_TIP_TEXT", "Un numéro de discriminateur VI est également requis. " +
     "Le numéro de discriminateur des bases de données Oracle est généralement 1521. " +
     "Normalement, vous n'avez pas besoin d'en indiquer un autre." },
      
    // IPC
    { "PROGRAM_FIELD", "Nom de programme" },
    { "ARGV0_FIELD", "Zéro argument de programme" },
    { "QUEUESIZE", "QUEUESIZE" },

    // parsing error
    { "NO_PARAM_VALUE", "La valeur de {0} ne peut pas être vide." }, 

    // titles
    { "ADDR_PAGE_HDR_CREATE", "Ajouter une adresse" }, 
    { "ADDR_PAGE_HDR_EDIT", "Modifier une adresse : {0}" },
    { "ERROR_TITLE", "Message d'erreur" }
      
  };
}
