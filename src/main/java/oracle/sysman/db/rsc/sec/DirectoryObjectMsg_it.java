/*
 * Holds Italian text for the DirectoryObjectMsgID keys, selected by ResourceBundle.getBundle for
 * Italian-language locales such as it_IT or it_CH. Misses fall through to the base
 * DirectoryObjectMsg, which getBundle attaches as parent. Lookup is by key, so row order here has
 * no effect on results.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * getBundle caches the loaded instance, so later requests for the same locale reuse this bundle
 * and its built map.
 */
public class DirectoryObjectMsg_it extends ListResourceBundle
{
  /**
   * Returns the static table that ListResourceBundle turns into its map on the first getString or
   * getObject call.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Spaces after a key constant and before the comma are only layout and do not change the key.
   * Each {0} must survive translation: formatting EDIT_DIRECTORY_OBJECT with argument EXT_DIR
   * gives "Modifica oggetto directory: EXT_DIR". Single quotes in entries without a placeholder
   * print as written when returned by getString.
   */
  static final Object[][] contents = 
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "Crea oggetto directory"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "Modifica oggetto directory: {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "Elimina oggetto directory: {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "Nome directory"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "Percorso directory"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "Accesso in lettura"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "Accesso in scrittura"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "Il campo Nome directory non può essere vuoto"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "Il campo Percorso directory non può essere vuoto"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES, 
      "Privilegi directory"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "I privilegi sull'oggetto directory sono cambiati"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "Connessione al database non disponibile"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "Gli attributi dell'oggetto directory sono nulli"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB, 
      "Generale"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "Privilegi"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "Test del file system"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "Nome utente"
    },
    {
      DirectoryObjectMsgID.REMOVE, 
      "Rimuovi"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "Login all'host"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "Conferma del percorso"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "Utenti disponibili"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "Seleziona utenti"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "Questa pagina mostra gli utenti con privilegi per questa directory"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "La directory {0} esiste"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "La directory {0} non esiste"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "Non si è collegati con privilegio SYSDBA. Non è possibile assegnare privilegi all'oggetto directory."
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "Non sono state apportate modifiche alle autorizzazioni per l'utente o gli utenti. L'opzione Mostra SQL verrà visualizzata solo se le autorizzazioni vengono modificate."
    }
  };

}
