/*
 * Holds German text for the DirectoryObjectMsgID keys. ResourceBundle.getBundle returns it for any
 * locale whose language is German, for example de_DE or de_AT, before trying the base
 * DirectoryObjectMsg. The class extends ListResourceBundle directly rather than the base class, so
 * it inherits no entries. getBundle sets the base bundle as its parent, so a key missing here
 * would still resolve to the English text.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * With a German locale, getString(DirectoryObjectMsgID.REMOVE) answers "Entfernen" from this table
 * and never reaches the parent.
 */
public class DirectoryObjectMsg_de extends ListResourceBundle
{
  /**
   * Hands back the static table itself, and ListResourceBundle builds its lookup map from it on
   * first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Translations must keep every {0} placeholder, or the directory name passed when formatting is
   * dropped. In the DELETE entry, argument DATA_DIR yields "Directory-Objekt löschen: DATA_DIR".
   * Keys are the shared constants, so German rows line up with the base rows by key, not by
   * position.
   */
  static final Object[][] contents = 
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "Directory-Objekt erstellen"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "Directory-Objekt bearbeiten: {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "Directory-Objekt löschen: {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "Directory-Name"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "Directory-Pfad"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "Lesezugriff"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "Schreibzugriff"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "Directory-Name darf nicht leer sein"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "Directory-Pfad darf nicht leer sein"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES,
      "Directory-Berechtigungen"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "Berechtigungen für das Directory-Objekt wurden geändert"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "Datenbankverbindung ist nicht verfügbar"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "Directory-Objektattribute sind leer"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB,
      "Allgemein"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "Berechtigungen"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "Dateisystem testen"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "Benutzername"
    },
    {
      DirectoryObjectMsgID.REMOVE,
      "Entfernen"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "Host-Anmeldung"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "Pfadbestätigung"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "Verfügbare Benutzer"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "Benutzer auswählen"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "Auf dieser Seite wird die Liste mit Benutzern angezeigt, die Berechtigungen für dieses Directory haben"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "Das Directory {0} ist vorhanden"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "Das Directory {0} ist nicht vorhanden"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "Sie sind nicht mit SYSDBA-Berechtigung angemeldet. Sie können dem Directory-Objekt keine Berechtigungen zuweisen."
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "Sie haben keine Änderung an Berechtigungen für den Benutzer vorgenommen. SQL anzeigen wird nur angezeigt, wenn Berechtigungen geändert werden."
    }
  };

}
