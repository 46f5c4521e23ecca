/*
 * Italian text for the same redo log group keys, covering page headers, field labels, actions,
 * input checks and failure reports. getBundle picks this class for the base name
 * oracle.sysman.db.rsc.stor.RedoLogMsg when the locale is Italian. ListResourceBundle builds its
 * key map from getContents on the first lookup. A key missing from this table is then looked up in
 * the parent bundle.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Must stay public with a no-argument constructor so ResourceBundle can instantiate it by name.
 */
public class RedoLogMsg_it extends ListResourceBundle
{
  /**
   * Returns the shared static table directly. It is read once to build the lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, text} pairs with unique keys. Null entries are not allowed because loading them
   * throws NullPointerException. Texts with {0} follow java.text.MessageFormat rules:
   * FAILED_SWITCH_CONNECTION puts the group number at {0} and renders '' as one apostrophe.
   * DATABASE_ERROR keeps its trailing space as part of the returned string.
   */
  static final Object[][] contents = {

	    {"SHOW_SQL", "Mostra SQL"},
            {"REDOLOG_GENERAL_TITLE", "Gruppo di redo log"},
            {"REDOLOG_CONFIRM_TITLE", "Conferma"},
            {"ACTIONS", "Azioni"},
            {"REMOVE", "Rimuovi"},
            {"PAGE_HEADER_CREATE", "Crea gruppo di redo log"},
            {"PAGE_HEADER_EDIT", "Modifica gruppo di redo log: Gruppo {0}"},
            {"GROUP_NUM", "N. gruppo"},
            {"FILE_SIZE", "Dimensione file"},
            {"THREAD_NUM", "N. thread"},
            {"REDO_LOG_MEMBERS", "Membri di redo log"},
            {"CREATE_REDO_LOG_MEMBER", "Aggiungi membro di redo log"},
            {"EDIT_REDO_LOG_MEMBER", "Modifica membro di redo log: {0}"},
            {"CHECK_REUSE", "Riutilizza file"},
            {"ACTION_SWITCH_LOGFILE", "Cambia file di log"},
            {"ACTION_FORCE_CHECKPOINT", "Forza checkpoint"},
            {"ACTION_CLEAR_LOGFILE", "Cancella file di log"},
            {"ACTION_SIZING_ADVICE", "Avviso sulla dimensione"},
            {"FILE_NAME", "Nome file"},
            {"FILE_DIR", "Directory file"},
            {"MSG_SUCCESSFULLY_CREATED", "Creazione del gruppo di redo log {0} completata."},
            {"UPDATE_MESSAGE", "Messaggio di aggiornamento"},
            {"ERROR_SPECIFY_GROUP_NUM", "Specificare il n. di gruppo."},
            {"ERROR_NEED_MEMBER", "Specificare almeno un membro del redo log"},
            {"ERROR_NEED_FILE_NAME", "Specificare tutti i nomi file dei membri"},
            {"ERROR_NEED_FILE_DIR", "Specificare tutti i percorsi della directory dei membri"},
            {"ERROR_DUPLICATE_MEMBER", "Non sono consentiti membri duplicati"},
            {"ERROR_ADD_NEED_FILE_NAME", "Specificare il nome file"},
            {"ERROR_ADD_NEED_FILE_DIR", "Specificare la directory dei file"},
            {"ERROR_DUPLICATE_FILE", "Il gruppo contiene già un file con questo nome e percorso"},
            {"DATABASE_ERROR", "Errore database "},

            {"CONFIRMATIONS", "Conferme"},
            {"CONFIRM_DELETE", "Si è scelto di eliminare il membro di redo log {0}. Continuare?"},
            {"FAILED_SWITCH", "Cambio del file di log non riuscito: {0}"},
            {"FAILED_FORCE_CHECKPOINT", "Forzatura del checkpoint non riuscita: {0}"},
            {"FAILED_CLEAR_LOGFILE", "Cancellazione del file di log non riuscita: {0}"},
            {"FAILED_GET_SWITCH_INTERVAL", "Recupero dell''intervallo di log switch: {0}"},
            {"FAILED_SWITCH_CONNECTION", "Tentativo di passaggio della connessione per il gruppo {0} non riuscito. Connettersi all''istanza di questo gruppo ed emettere nuovamente il comando."},
            {"FILE_SIZE_UNIT", "Unità di dimensione file"}
	    };
}
