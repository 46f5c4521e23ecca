/*
 * Supplies the German text for the user management screens as a java.util.ListResourceBundle, so
 * callers look up a message by key and get back German labels, tab titles, error messages and
 * confirmation prompts. The only behaviour is getContents, which passes the key/value table to
 * ListResourceBundle. That class builds its key map on the first lookup and answers every later
 * getString from that map. When the bundle is loaded through ResourceBundle.getBundle with base
 * name UserMsg and a German locale, any key missing here is looked up in the parent bundle for the
 * base name.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for User Management (German)
 */
public class UserMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time any key is requested, not application code. Each
   * row it returns must pair a String key with its value, and ListResourceBundle throws a
   * NullPointerException while building its map if a key or value is null.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself, not a copy, so a caller that writes into the returned
    // rows changes the text for every user of the class.
    return contents;
  }

/**
 * Rows are key then German text. A key spelled differently from the base bundle is not found here
 * and falls back to the parent's text. EDIT_USER, MOD_MSG and similar entries hold
 * MessageFormat-style placeholders: formatting MOD_MSG with A and gesperrt gives Benutzer A wurde
 * erfolgreich gesperrt. CONFIRM_CASCADE_DELETE needs two arguments, because MessageFormat prints a
 * missing {1} as the literal text {1}.
 */
final static Object[][] contents = {
     {"USER","Benutzer"},
     {"CREATE_USER","Benutzer erstellen"},
     {"EDIT_USER", "Benutzer bearbeiten: {0}"},
     {"AUTHENTICATION","Berechtigungsprüfung"},
     {"PASSWORD","Kennwort"},
     {"EXTERNAL","Extern"},
     {"GLOBAL","Global"},
     {"ENTER_PASSWORD","Kennwort eingeben"},
     {"CONFIRM_PASSWORD","Kennwort bestätigen"},
     {"DEFAULTTABLESPACE","Default Tablespace"},
     {"DEFAULTTABLESPACE_ERROR","Wählen Sie einen Default Tablespace"},
     {"TEMPORARYTABLESPACE","Temporärer Tablespace"},
     {"PROFILE","Profil"},
     {"EXTERNAL_MSG","Bei der Auswahl Extern wird die Rolle von Betriebssystem, Netzwerk oder anderen externen Quellen autorisiert."},
     {"GLOBAL_MSG","Bei der Auswahl Global wird die Rolle global von einem Enterprise Directory Service autorisiert."},
//Quotas
     {"ADD_OBJ_PRIV_MSG","Wählen Sie die Objektkategorie, um Berechtigungen hinzuzufügen"},
     {"TABLESPACE_COLUMN_INDEX","Tablespace"},
     {"QUOTASIZE_COLUMN_INDEX","Quota"},
     {"VALUE_COLUMN_INDEX","Wert"},
     {"UNITS_COLUMN_INDEX","Einheit"},
     {"NONE","Keine"},
     {"UNLIMITED","Unbegrenzt"},
     {"VALUE","Wert"},
     {"KBYTES","KB"},
     {"MBYTES","MB"},
     {"OEM_QUOTA_TITLE","Oracle Enterprise Manager - Quota"},
     {"QUOTA_TITLE","Quota"},
     {"QUOTA_HEADER","Quota"},
     {"QUOTA_TAB","Quota"},
// proxy
     {"PROXY_TAB","Proxy-Benutzer"},
     {"PROXYFOR_TAB","Proxied for Users"},
     {"PROXY_TITLE","Proxy-Benutzer"},
     {"NOT_SAME_ERROR","Kennwort und bestätigtes Kennwort müssen identisch sein"},
     {"BLANK_PASSWD_ERROR","Kennwort darf nicht leer sein"},
     {"CONFIRMATION_TITLE","Bestätigung"},
     {"EXPIRE_PASSWORD_NOW","Kennwort läuft jetzt ab"},
     {"LOCKED","Gesperrt"},
     {"UNLOCKED","Sperre aufgehoben"},
     {"USERS_WHO_CAN_PROXY","Users who can proxy for this user"},
     {"WHO_THIS_USER_CAN_PROXY","Users who this user can proxy for"},
     {"AVAILABLE_USERS","Verfügbare Benutzer"},
     {"PROXY_USERS","Proxy-Benutzer"},
     {"USERS_PROXIED_FOR","Users proxied for"},
     {"TABLESPACE_SYSTEM_ASSIGNED",""},
     {"TABLESPACE_SELECT",""},
//X500
    {"PASSWORD_STATUS","Kennwortstatus"},
    {"X500NAME","X.500 Distinguished Name"},
    {"BLANK_DNAME_ERROR","Distinguished Name darf nicht leer sein"},
    {"EXPIREINFO","Geben Sie ein Kennwort ein, und bestätigen Sie es, um den Ablauf des Kennworts rückgängig zu machen."},
    {"MOD_MSG","Benutzer {0} wurde erfolgreich {1}"},
    {"SELUSERS","Benutzer auswählen"},
    {"REMOVE","Entfernen"},
    {"QUOTAUNLIMITED","Ressourcen-Rolle oder Unbegrenzte Tablespace-Systemberechtigung erteilt"},
    {"EXPIRE_MOD_MSG","Ablauf von Kennwort für Benutzer {0} erfolgreich"},
    {"CONFIRM_CASCADE_DELETE","Benutzer {0} ist immer noch Eigentümer von einigen Objekten. Möchten Sie sowohl Benutzer {1} als auch die Objekte wirklich mit der Option CASCADE entfernen?"},
//PublicUserGroup
    {"PUBLIC_USER_GRP","Jeder Datenbankbenutzer kann auf die Benutzergruppe PUBLIC zugreifen, alle Berechtigungen und Rollen, die PUBLIC erteilt sind, sind für jeden Datenbankbenutzer zugänglich. Um PUBLIC Berechtigungen oder Rollen zu erteilen, klicken Sie auf das entsprechende Register."},
    {"NO_OP_ON_PUBLIC_USER_GRP","Vorgang in PUBLIC-Benutzergruppe nicht zulässig."},
    {"USER_LOCK_OP_MSG","Sperren"},
    {"USER_UNLOCK_OP_MSG","Sperre aufheben"},
    {"USER_EXPIRE_OP_MSG","Kennwortablauf"},
    {"PASSWORD_MSG","Bei der Auswahl Kennwort wird die Rolle über Kennwort autorisiert."},
};
}
