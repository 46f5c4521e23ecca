/*
 * Supplies the Italian text for the user management screens as a java.util.ListResourceBundle,
 * mapping each shared message key to its Italian wording. ListResourceBundle pulls the pairs
 * through getContents the first time a key is asked for and keeps the resulting map for every
 * later lookup. Loaded through ResourceBundle.getBundle for an Italian locale, the bundle passes
 * any key it lacks on to the parent bundle for base name UserMsg.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for User Management (Italian)
 */
public class UserMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this on the first lookup and reuses its map afterwards. Each row
   * needs a String key first, and a null key or value triggers a NullPointerException during
   * loading.
   */
  public Object[][] getContents()
  {
    // Returns the static table directly, so writes into its rows would change the Italian text for
    // all callers.
    return contents;
  }

/**
 * Placeholders are matched by index, not position, which lets MOD_MSG put {1} before {0}. Callers
 * therefore pass the user first and the operation second in every language: A and blocca give
 * blocca dell'utente A completato, because MessageFormat prints the doubled apostrophe as one.
 * CONFIRM_CASCADE_DELETE needs both arguments, since an unfilled index stays in the text as {1}.
 */
final static Object[][] contents = {
     {"USER","Utente"},
     {"CREATE_USER","Crea utente"},
     {"EDIT_USER", "Modifica utente: {0}"},
     {"AUTHENTICATION","Autenticazione"},
     {"PASSWORD","Password"},
     {"EXTERNAL","Esterna"},
     {"GLOBAL","Globale"},
     {"ENTER_PASSWORD","Immetti password"},
     {"CONFIRM_PASSWORD","Conferma password"},
     {"DEFAULTTABLESPACE","Tablespace predefinita"},
     {"DEFAULTTABLESPACE_ERROR","Selezionare una tablespace predefinita"},
     {"TEMPORARYTABLESPACE","Tablespace temporanea"},
     {"PROFILE","Profilo"},
     {"EXTERNAL_MSG","Per la scelta Esterna, il ruolo viene autorizzato dal sistema operativo, dalla rete o da un'altra origine esterna."},
     {"GLOBAL_MSG","Per la scelta Globale, il ruolo viene autorizzato globalmente da un servizio di directory enterprise."},
//Quotas
     {"ADD_OBJ_PRIV_MSG","Selezionare la categoria dell'oggetto per aggiungere i privilegi "},
     {"TABLESPACE_COLUMN_INDEX","Tablespace"},
     {"QUOTASIZE_COLUMN_INDEX","Quota"},
     {"VALUE_COLUMN_INDEX","Valore"},
     {"UNITS_COLUMN_INDEX","Unità"},
     {"NONE","Nessuno"},
     {"UNLIMITED","Illimitato"},
     {"VALUE","Valore"},
     {"KBYTES","KB"},
     {"MBYTES","MB"},
     {"OEM_QUOTA_TITLE","Oracle Enterprise Manager - Quote"},
     {"QUOTA_TITLE","Quota"},
     {"QUOTA_HEADER","Quote"},
     {"QUOTA_TAB","Quote"},
//Proxy
     {"PROXY_TAB","Utenti proxy"},
     {"PROXYFOR_TAB","Proxy utilizzato per gli utenti"},
     {"PROXY_TITLE","Utenti proxy"},
     {"NOT_SAME_ERROR","La password e la password di conferma devono essere uguali"},
     {"BLANK_PASSWD_ERROR","Il campo della password non può essere vuoto"},
     {"CONFIRMATION_TITLE","Conferma"},
     {"EXPIRE_PASSWORD_NOW","Scadenza immediata password"},
     {"LOCKED","Bloccato"},
     {"UNLOCKED","Sbloccato"},
     {"USERS_WHO_CAN_PROXY","Utenti che possono utilizzare un proxy per questo utente"},
     {"WHO_THIS_USER_CAN_PROXY","Utenti per i quali questo utente può utilizzare un proxy"},
     {"AVAILABLE_USERS","Utenti disponibili"},
     {"PROXY_USERS","Utenti proxy"},
     {"USERS_PROXIED_FOR","Utenti per i quali viene utilizzato un proxy"},
     {"TABLESPACE_SYSTEM_ASSIGNED",""},
     {"TABLESPACE_SELECT",""},
//X500
    {"PASSWORD_STATUS","Stato password"},
    {"X500NAME","Nome distinto X.500"},
    {"BLANK_DNAME_ERROR","Il campo per il nome distinto non può essere vuoto"},
    {"EXPIREINFO","Immettere e confermare la password per annullare la scadenza della password"},
    {"MOD_MSG","{1} dell''utente {0} completato"},
    {"SELUSERS","Seleziona utenti"},
    {"REMOVE","Rimuovi"},
    {"QUOTAUNLIMITED","Ruolo risorsa o privilegio di sistema tablespace illimitato concesso"},
    {"EXPIRE_MOD_MSG","Scadenza della password per l''utente {0} completata"},
    {"CONFIRM_CASCADE_DELETE","L''utente {0} è ancora proprietario di uno o più oggetti. Si è certi di voler rimuovere l''utente {1} insieme all''oggetto o agli oggetti utilizzando l''opzione CASCADE?"},
//PublicUserGroup
    {"PUBLIC_USER_GRP","Il gruppo PUBLIC è accessibile a tutti gli utenti del database, così come tutti i privilegi e i ruoli concessi a tale gruppo. Per concedere privilegi o ruoli al gruppo PUBLIC, fare clic sulla scheda corrispondente."},
    {"NO_OP_ON_PUBLIC_USER_GRP","Operazione non consentita su un gruppo di utenti PUBLIC."},
    {"USER_LOCK_OP_MSG","blocca"},
    {"USER_UNLOCK_OP_MSG","sblocca"},
    {"USER_EXPIRE_OP_MSG","scadenza password di"},
    {"PASSWORD_MSG","Nel caso si scelga Password, il ruolo viene autorizzato mediante password."},


};
}
