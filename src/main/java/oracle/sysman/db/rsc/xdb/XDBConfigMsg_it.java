/*
 * Provides the Italian display texts for the XDB configuration pages, which
 * java.util.ResourceBundle returns by string key. The static contents array stores one
 * key-and-text row per message; getContents gives that array to ListResourceBundle, which converts
 * it into a lookup table at the first request and answers all later getString calls from it. Keys
 * are compared exactly and case-sensitively, and the row order has no effect. The session-timeout
 * and default-charset notes are each spread over an _INFO_1 and an _INFO_2 key, and
 * XDBCONFIG_STATIC_PARAMTOKEN is the asterisk that also heads the parameter notices.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle choose this class for an Italian locale, and
 * getBundle builds it through the implicit public no-argument constructor, so it must stay public
 * with that constructor available. A key missing here is searched for in the parent bundle that
 * getBundle chains after it, and getString throws MissingResourceException once every bundle in
 * the chain lacks the key.
 */
public class XDBConfigMsg_it 
extends ListResourceBundle
{
  /**
   * Returns the contents of this <code>ListResourceBundle</code>.
   *
   * @return  the contents of this <code>ListResourceBundle</code>.
   */
  public Object[][] getContents()
  {
    // Hands back the same static array each time; ListResourceBundle consults it only while
    // building its table, so the rows cannot be changed effectively after the first lookup. Any
    // null key or value in a row makes that build throw NullPointerException, and a duplicated key
    // takes the value of its later row. Values are used verbatim, for example
    // XDBPARAMTABLE_COL_HELP is the single character ? and XDBCONFIG_SESSIONTIMEOUT_INFO_1 keeps a
    // trailing space so it joins _INFO_2 with one space.
    return contents;

  }

  /**
   * The content of this <code>ListResourceBundle</code> as a Object[][].
   */
  static final Object[][] contents =
  {
  { "XDBCONFIG_TITLE",    "Configurazione XDB" }  
  ,{ "XDBCONFIG_PAGEDESC", "I parametri qui elencati sono utilizzati dal server dei protocolli di Oracle XML DB. È possibile modificare solo i parametri dinamici." } 
  ,{ "NOPARAMETERSFOUND", "Nessun parametro di configurazione XDB trovato" }
  ,{ "XDBPARAMTABLE_COL_BASIC", "Di base" }
  ,{ "XDBPARAMTABLE_COL_CATEGORY", "Categoria" }
  ,{ "XDBPARAMTABLE_COL_DEFAULT", "Predefinito" }
  ,{ "XDBPARAMTABLE_COL_DYNAMIC", "Dinamico" }
  ,{ "XDBPARAMTABLE_COL_HELP", "?" }
  ,{ "XDBPARAMTABLE_COL_NAME", "Nome" }
  ,{ "XDBPARAMTABLE_COL_REVISIONS", "Revisioni" }
  ,{ "XDBPARAMTABLE_COL_TYPE", "Tipo" }
  ,{ "XDBPARAMTABLE_COL_VALUE", "Valore" }
  ,{ "XDBCONFIG_PAGEINFO",  "I parametri di configurazione elencati qui provengono dalla risorsa di database XML /xdbConfig.xml per la configurazione del server dei protocolli di Oracle XML DB." }

  ,{ "XDBCONFIG_DYNAMICPARAM_INFO",  "* indica i parametri modificati che diventano effettivi solo dopo aver riavviato il database." }

  ,{ "XDBCONFIG_COMMONPROTOCOLS_HDR", "Parametri comuni per i protocolli FTP, HTTP e WebDAV" }
  ,{ "XDBCONFIG_FTPPROTOCOL_HDR", "Parametri di protocollo FTP" }
  ,{ "XDBCONFIG_HTTPPROTOCOL_HDR", "Parametri di protocollo HTTP" }
  ,{ "XDBCONFIG_RELATEDLINKS", "Collegamenti correlati" }

  ,{ "XDBCONFIG_MIMEMAPPINGS", "Mapping MIME" }
  ,{ "XDBCONFIG_OTHERMAPPINGS", "Mapping per lingua, codifica e set di caratteri" }
  ,{ "XDBCONFIG_WELCOMELIST", "Lista file di benvenuto" }  

  ,{ "XDBCONFIG_SESSION_POOL_SIZE", "Dimensione pool delle sessioni" }
  ,{ "XDBCONFIG_SESSPOOLSIZE_INFO", "Numero di sessioni nel pool" }
  ,{ "XDBCONFIG_CALLTIMEOUT", "Timeout chiamata (secondi)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT", "Timeout sessione (secondi)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_1", "Valore predefinito da utilizzare se "}
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_2", "non è disponibile il valore specifico del protocollo"}  
  ,{ "XDBCONFIG_DEFLOCKTIMEOUT", "Timeout di lock predefinito (secondi)" }

  ,{ "XDBCONFIG_FTPPORT", "Porta FTP" }
  ,{ "XDBCONFIG_HTTPPORT", "Porta HTTP" }
  ,{ "XDBCONFIG_SERVERNAME", "Nome server" }

  ,{ "XDBCONFIG_MAXHDRSIZE", "Dimensione massima intestazione (KB)" }
  ,{ "XDBCONFIG_MAXREQBODY", "Dimensione massima corpo della richiesta (MB)" }
  ,{ "XDBCONFIG_MAXREQBODY_INFO", "I dati che superano questa dimensione verranno ignorati" }
  ,{ "XDBCONFIG_DEFCHARSET", "Set di caratteri predefinito per URL" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_1", "Utilizzato set di caratteri predefinito per URL" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_2", "se non specificato nella richiesta" }

  ,{ "XDBCONFIG_STATIC_PARAMMSG", "* indica che per rendere effettivi i parametri modificati è necessario riavviare il database." } 
  ,{ "XDBCONFIG_STATIC_PARAMTOKEN", "*" } 
  ,{ "XDBCONFIG_NOUPDATE_MSG", "Non si dispone del permesso di aggiornamento per modificare la configurazione XDB." }

  // Mimetype Mapping
  ,{ "XDBCONFIG_MIMEMAP_INFO", "Questi tipi MIME vengono utilizzati se non è stato definito un tipo MIME per una risorsa di database XML." }
  ,{ "XDBCONFIG_EXTENSION", "Estensione" }
  ,{ "XDBCONFIG_MIMEMAP_MIMETYPE", "Tipo MIME" }
  ,{ "XDBCONFIG_REMOVE", "Rimuovi" }
  ,{ "XDBCONFIG_ADD5ROWS", "Aggiungi 5 righe" }
  ,{ "XDBCONFIG_DELETE", "Elimina" }
  ,{ "XDBCONFIG_NOMAPPINGS_FOUND", "Nessun mapping trovato." }
  ,{ "XDBCONFIG_NOFILES_FOUND", "Nessun file trovato." }

  // Other Mappings - (Languages, Encoding and Charset)
  ,{ "XDBCONFIG_LANGMAP_HEADER", "Mapping lingua" }
  ,{ "XDBCONFIG_ENCODMAP_HEADER", "Mapping codifica" }
  ,{ "XDBCONFIG_CHARSET_HEADER", "Mapping set di caratteri" }
  ,{ "XDBCONFIG_LANGMAP_LANG", "Lingua" }
  ,{ "XDBCONFIG_LANGMAP_INFO", "Questi mapping di lingua vengono utilizzati se non è stata definita una lingua per una risorsa di database XML." }
  ,{ "XDBCONFIG_ENCODMAP_INFO", "Questi mapping di codifica vengono utilizzati se non è stata definita una codifica per una risorsa di database XML." }
  ,{ "XDBCONFIG_ENCODMAP_ENCODING", "Codifica" }
  ,{ "XDBCONFIG_CHARSET_INFO", "Questi mapping di set di caratteri vengono utilizzati se non è stato definito un set di caratteri per una risorsa di database XML." }
  ,{ "XDBCONFIG_CHARMAP_CHARSET", "Set di caratteri" }

  // Welcome Files TAB
  ,{ "XDBCONFIG_WELCOMEFILENAME",  "Nome file" }
  ,{ "XDBCONFIG_WELCOMEFILE_INFO", "Lista di file di benvenuto utilizzati dal server." }  
  ,{ "XDBCONFIG_WELCOMEFILEADD", "Aggiungi file iniziale" }

  // Saving Confirmation messages
  ,{ "XDBCONFIG_MAINPAGESAVE", "Modifica della configurazione XDB completata" }
  ,{ "XDBCONFIG_MIMEPAGESAVE", "Modifica dei mapping MIME completata" }
  ,{ "XDBCONFIG_OTHERMAPPAGESAVE", "Modifica dei mapping completata" }
  ,{ "XDBCONFIG_WELCOMEFILESAVE", "Modifica dei file iniziali completata" }
  ,{ "XDBCONFIG_NOCHANGES", "Non è stata apportata nessuna modifica" }
  }; // END of CONTENTS array.

} // public class XDBConfigMsg_it extends ListResourceBundle
