/*
 * Carries the Italian text for each message ID defined in XDBErrMsgID. Loading goes through
 * ResourceBundle.getBundle, which chooses this class for an Italian locale by its _it suffix and
 * constructs it reflectively. Lookups then go through ListResourceBundle, which indexes the pairs
 * from getContents the first time a key is requested. XDBErrMsgID.ERROR_SETTING_ACES, for example,
 * maps to "Si è verificato un errore durante l'impostazione delle voci ACE."
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle, so supplying the table in getContents is its only duty; getString
 * throws MissingResourceException when neither this table nor a parent bundle has the key.
 */
public class XDBErrMsg_it extends ListResourceBundle
{
  /**
   * Every row pairs an XDBErrMsgID constant with its text. A row with a null part makes the first
   * lookup fail with NullPointerException, and if a key appeared twice the later row would replace
   * the earlier one.
   */
  static final Object[][] contents = new Object[][]
             {
               {XDBErrMsgID.NULL_CONNECTION, "Connessione non specificata"},
               {XDBErrMsgID.NULL_ATTRIBUTES, "Attributi non specificati"},
               {XDBErrMsgID.INVALID_RESOURCE_FILE, "È stato specificato un file di risorse non valido."},
               {XDBErrMsgID.INVALID_RESOURCE_URL, "È stato specificato un URL di risorsa non valido."},
               {XDBErrMsgID.ERROR_READING_FROMURL, "Si è verificato un errore durante la lettura dall'URL."},
               {XDBErrMsgID.ERROR_SETTING_ACES, "Si è verificato un errore durante l'impostazione delle voci ACE."},
               {XDBErrMsgID.SCHEMA_MUST_SPECIFY, "Specificare lo schema."},
               {XDBErrMsgID.ACLFILENAME_MUST_SPECIFY, "Specificare un nome file ACL."},
               {XDBErrMsgID.ACLFOLDER_MUST_SPECIFY, "Specificare la cartella ACL."},
               {XDBErrMsgID.ACLACEDATA_MUST_SPECIFY, "Specificare almeno una voce ACE."},
               {XDBErrMsgID.ACLFILENAME_EXTN_XML, "Il nome file ACL deve avere l'estensione .xml."},
               {XDBErrMsgID.RESCONTENTS_MUST_SPECIFY, "Specificare i contenuti della risorsa."},
               {XDBErrMsgID.RESLOCALFILE_MUST_SPECIFY, "Specificare il percorso del file locale della risorsa."},
               {XDBErrMsgID.RESLOCATION_MUST_SPECIFY, "Specificare la cartella delle risorse."},
               {XDBErrMsgID.RESNAME_MUST_SPECIFY, "Specificare il nome della risorsa."},
               {XDBErrMsgID.RESURL_MUST_SPECIFY, "Specificare l'URL della risorsa."},
               {XDBErrMsgID.XMLSCHEMACONTENTS_MUST_SPECIFY, "Specificare i contenuti dello schema XML. "},
               {XDBErrMsgID.XMLSCHEMALOCALFILE_MUST_SPECIFY, "Specificare il percorso del file locale dello schema XML. "},
               {XDBErrMsgID.XMLSCHEMARES_MUST_SPECIFY, "Specificare la risorsa di database XML per lo schema XML."},
               {XDBErrMsgID.XMLSCHEMAURLNAME_MUST_SPECIFY, "Specificare il nome dell'URL dello schema XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_MUST_SPECIFY, "Specificare il percorso dell'URL dello schema XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_INVALID,"L'URL dello schema XML deve iniziare con http:// o https://" },
               {XDBErrMsgID.INTEGER_GREATER_THAN_ZERO, "Sono consentiti solo i valori interi maggiori di zero."},
               {XDBErrMsgID.INTEGER_NON_NEGATIVE, "Sono consentiti solo i valori interi maggiori o uguali a zero."},
               {XDBErrMsgID.NUMBER_GREATER_THAN_ZERO, "Sono consentiti solo i valori numerici maggiori di zero."},

               {XDBErrMsgID.XDBCONFIG_MIMEMAP_EXTN_NONUM, "L'estensione del mapping MIME non può avere un valore numerico"},
               {XDBErrMsgID.XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY, "È necessario specificare il nome del server HTTP"},

               {XDBErrMsgID.XDB_SETUP_ERROR, "Errore di installazione del database XML"},
               {XDBErrMsgID.XDB_NOT_INSTALLED, "Database XML non installato. "},
             };

  /**
   * Needed as a public no-argument constructor for reflective creation by getBundle.
   */
  public XDBErrMsg_it()
    {
      super();
    }

  /**
   * Returns the class-wide static table directly, so all instances share it.
   */
  public Object[][] getContents()
    {
      return contents;
    }
}
