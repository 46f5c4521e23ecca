/*
 * Supplies Italian display text for the enterprise user security screens as a Java resource
 * bundle, built from a static table of key and message pairs. The ListResourceBundle superclass
 * calls getContents once, on the first key request, and serves later requests from the map it
 * fills from those rows. ResourceBundle.getBundle picks this class for the EuserMsg base name when
 * the locale is Italian, because of the _it suffix, and keys with no row here are looked up in the
 * parent bundle instead. The static getStr helper bypasses this table and asks a new EuserMsg
 * object for the key.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here; lookup and key enumeration are inherited from
 * ListResourceBundle and read the rows that method returns.
 */
public class EuserMsg_it extends ListResourceBundle implements EuserMsgID
{
   
   /**
    * Static helper for callers without a bundle reference. It builds a new EuserMsg on every call
    * and returns that object's getString result, so no state carries over between calls and the
    * Italian rows below play no part in the answer.
    */
   public static String getStr(String key)
   {
      // There is no fallback text here, so an unresolved key gives whatever result
      // EuserMsg.getString gives for a missing key.
      return new EuserMsg().getString(key);
   }

   /**
    * Invoked by the superclass on its first lookup, which copies each row into a hash map once; a
    * key listed twice keeps the value of its later row.
    */
   public Object[][] getContents()
   {
      // The static array itself is returned, not a copy; bundles that have already loaded keep
      // their own map and do not see later element changes.
      return contents;
   }

   /**
    * Rows are key then text, and a non-String key or a null value makes the superclass throw when
    * it loads the table. The dummy key maps to the empty string, while LINK_EUSER_ADMIN holds a
    * slash-separated path and BUTTON_CANCEL holds CANCEL, the same values as in the French table.
    * Five COL_ keys end in a space, and that space is part of the key a caller must pass.
    * LINK_EUSER_ADMIN_VIEW appears twice with the same text, so its lookup result does not depend
    * on which row is kept. The one accented letter, in the company-name prompt, is written as a
    * Unicode escape that the compiler turns into à.
    */
   static final Object[][] contents =
   {
     /*************************************************************/
     /* Self Service Login Screen	                                 */
     /*************************************************************/
      { "TITLE_SELF_SERVICE_LOGIN", "Login Self Service" },
	  { "HEADER_SELF_SERVICE_LOGIN", "Login Self Service"},
      { "PLEASE_ENTER_USERNAME_PASSWD", "Immettere il nome utente e la password:"},
      { "LOGIN", "Login" },
      { "HOSTNAME", "Nome host" },
      { "PORT", "Porta" },
      { "USERNAME", "Nome utente" },
      { "PASSWD", "Password" },
      { "LOGIN_RESULT", "Risultato del login" },
      { "LOGIN_SUCCESSFUL", "Login riuscito" },
      { "LOGIN_FAILED", "Login non riuscito" },
      { "CHANGE_PASSWORD", "Cambia password" },
      { "PASSWORD_HAS_BEEN_CHANGED", "Modifica della password completata" },
      { "CHANGE_PASSWORD_FAILED", "Modifica della password non riuscita" },
      { "BUTTON_LABEL_OK", "OK" },      

      /*************************************************************/
      /* Self Service Change Password Screen	                   */
      /*************************************************************/
      { "TITLE_CHANGE_PASSWORD",      "Self Service - Cambia password" },
      { "HEADER_CHANGE_PASSWORD",      "Self Service - Cambia password" },
      { "HEADER_PLEASE_ENTER_THE_PASSWORDS",      "Immettere le password" },
      { "PROMPT_OLD_PASSWORD",      "Vecchia password" },
      { "PROMPT_NEW_PASSWORD",      "Nuova password" },
      { "PROMPT_CONFIRM_PASSWORD",      "Conferma password" },
      { "PROMPT_PASSWORD_HINT",      "Suggerimento password" },
      { "BUTTON_CHANGE_PASSWORD",      "Cambia password" },
      
      /*************************************************************/
      /* Self Service Download Wallet Screen	                     */
      /*************************************************************/
      { "TITLE_DOWNLOAD_WALLET",      "Self Service - Scarica wallet" },
      { "HEADER_DOWNLOAD_WALLET",      "Self Service - Scarica wallet" },      
      { "HEADER_PLEASE_ENTER_WALLET_PASSWORD",      "Immettere la password del wallet" },
      { "PROMPT_WALLET_PASSWORD",      "Password del wallet" },
      { "BUTTON_DOWNLOAD_WALLET",      "Scarica wallet" },
      { "MSG_DOWNLOAD_WALLET_SUCCESSFUL",      "Scaricamento del wallet completato" },
      { "MSG_DOWNLOAD_WALLET_FAILED",      "Scaricamento del wallet non riuscito" },

	  /*************************************************************/
      /* Enrol login & user                                        */
      /*************************************************************/	  
      { "ENROLL_LOGIN", "Login CA" },
	  { "DIRECTORY_SETTINGS", "Impostazioni directory" },
	  { "AUTHENTICATION", "Autenticazione" },
	  { "BUTTON_LABEL_LOGIN", "Login" },
	  { "BUTTON_LABEL_ENROLL_USER", "Iscrizione utente" },
	  { "BUTTON_LABEL_ENROLL_EMD", "Iscrizione EMD" },
	  { "CA_USERNAME", "Nome utente CA" },
	  { "DIRECTORY_PASSWORD", "Password della directory" },
	  { "CA_WALLET_PASSWORD", "Password del wallet CA" },
	  { "TITLE_ENROLL_LOGIN", "Login CA" },
	  { "TITLE_ENROLL_USER", "Iscrizione utente" },
	  { "TITLE_ENROLL_EMD", "Iscrizione EMD" },
	  { "ENROLL_LOGIN_SUCCESSFUL", "Login CA completato" },
	  { "ENROLL_LOGIN_FAILED", "Login CA non riuscito" },
	  { "ENROLL_USER_SUCCESSFUL", "Iscrizione utente completata" },
	  { "ENROLL_USER_FAILED", "Iscrizione utente non riuscita" },
	  { "ENROLL_EMD_SUCCESSFUL", "Iscrizione EMD completata" },
	  { "ENROLL_EMD_FAILED", "Iscrizione EMD non riuscita" },
	  { "CHECKBOX_LABEL_GENERATE_WALLET", "Genera wallet" },
	  { "PROMPT_BASE", "Base" },
	  { "PROMPT_FIRST_NAME", "Nome" },
	  { "PROMPT_SURNAME", "Cognome" },
	  { "PROMPT_USER_PASSWORD", "Password utente" },
	  { "HEADER_SITE", "Sito" },
	  { "PROMPT_COMPANY_NAME", "Nome societ\u00E0" },
	  { "PROMPT_SERVER_NAME", "Nome server" },

      /*************************************************************/
      /* Miscellaneous                                             */
      /*************************************************************/
      { "dummy",                       "" },

      /*************************************************************/
      /* Euser admin Self-Service user                             */
      /*************************************************************/

      { "TITLE_EUS_VIEW",                "Enterprise User Security - Visualizza dettagli utente" },
      { "TITLE_EUS_LOGIN",               "Enterprise User Security - Login Ldap" },
      { "TITLE_EUSER_SECURITY",          "Enterprise User Security" },
      { "TITLE_EUS_EDIT_ROLE",           "Enterprise User Security - Modifica ruoli" },
      { "TITLE_EUS_CHANGE_PWD",          "Enterprise User Security - Cambia password" },
      { "TITLE_EUS_EDIT_GRANTEE",        "Enterprise User Security - Modifica assegnatari" },
      { "TITLE_EUS_EDIT_GLOBALROLES",    "Enterprise User Security - Modifica ruoli globali" },
      { "HEADER_EUSER_ADMIN",            "Amministrazione utente enterprise" },
      { "HEADER_LDAP_LOGIN",             "Login server Ldap" },
      { "HEADER_EUSER",                  "Utenti enterprise" },
      { "HEADER_EROLE",                  "Ruoli enterprise" },
      { "HEADER_EDIT_ROLE",              "Modifica ruoli" },
      { "HEADER_CHANGE_PWD",             "Cambia password" },
      { "HEADER_EDIT_GRANTEES",          "Modifica assegnatari" },
      { "HEADER_EDIT_GLOBAL_ROLES",      "Modifica ruoli globali" },
      { "BUTTON_GO",                     "Vai" },
      { "BUTTON_VIEW",                   "Visualizza" },
      { "BUTTON_CREATE_EUSER",           "Crea utente" },
      { "BUTTON_CREATE_EROLE",           "Crea ruolo" },
      { "BUTTON_CHANGE_PWD",             "Cambia password" },
      { "BUTTON_EDIT_GLOBAL_ROLES",      "Modifica ruoli globali" },
      { "BUTTON_EDIT_GRANTEES",          "Modifica assegnatari" },
      { "BUTTON_EDIT_ROLES",             "Modifica ruoli" },
      { "BUTTON_ADD_GLOBAL_ROLE",        "Aggiungi ruolo globale" },
      { "BUTTON_REMOVE",                 "Rimuovi" },
      { "BUTTON_CANCEL",                 "CANCEL" },
      { "BUTTON_OK",                     "OK" },
      { "LABEL_SELECT_EUSER_AND",        "Selezionare un utente enterprise e ..." },
      { "LABEL_SELECT_EROLE_AND",        "Selezionare un ruolo enterprise e ..." },
      { "LABEL_SEARCH",                  "Filtra" },
      { "LABEL_PASSWORD",                "Password:" },
      { "LABEL_PWD_CONFIRM",             "Conferma password:" },
      { "LABEL_COMMON_NAME",             "Nome comune:" },
      { "LABEL_USER_ID",                 "ID utente:" },
      { "LABEL_SURNAME",                 "Cognome:" },
      { "LABEL_EMAIL_ADDRESS",           "Indirizzo di posta elettronica:" },
      { "LABEL_PHONE_NUMBER",            "Numero di telefono:" },
      { "LABEL_ALL_ATTRIBUTES",          "Tutti gli attributi" },
      { "LABEL_AVAILABLE_ROLES",         "Ruoli disponibili" },
      { "LABEL_ASSIGNED_ROLES",          "Ruoli assegnati" },
      { "LABEL_AVAILABLE_USERS",         "Utenti disponibili" },
      { "LABEL_EUSER",                   "Utente enterprise: " },
      { "LABEL_EROLE",                   "Ruolo enterprise:"  },
      { "LABEL_GLOBAL_ROLES",            "Ruoli globali "  },
      { "LABEL_GRANTED_USERS",           "Utenti concessi" },
      { "LABEL_LDAP_HOST",               "Host:" },
      { "LABEL_LDAP_PORT",               "Porta:" },
      { "LABEL_LDAP_UID",                "ID utente:" },
      { "LABEL_LDAP_PWD",                "Password:" },
      { "COL_ATTRIBUTE_NAME ",           "Nome attributo" },
      { "COL_ATTRIBUTE_VALUE",           "Valore attributo" },
      { "COL_USER_NAME ",                "Nome utente" },
      { "COL_USER_DN ",                  "DN utente" },
      { "COL_ROLE_NAME ",                "Nome ruolo" },
      { "COL_ROLE_DN ",                  "DN ruolo" },
      { "COL_GROLE_NAME",                "Nome ruolo globale" },
      { "COL_DATABASE_DN",               "DN database" },
      { "ERROR_PWD_CONFIRM",             "La password di conferma non corrisponde a quella immessa." },
      { "ERROR_LOGIN",                   "Login non riuscito. Controllare la credenziale di input o l'impostazione del server." },
      { "LINK_EUSER_ADMIN",              "euser/userAdmin/euserAdmin" },
      { "LINK_EUSER_ADMIN_VIEW",         "Vista amministratore utente enterprise" },
      { "LINK_EUSER_ADMIN_VIEW",         "Vista amministratore utente enterprise" },
      { "LABEL_EUSER_EDIT_ROLE",         "Modifica ruolo utente enterprise" },
      { "LABEL_EROLE_EDIT_GRANTEES",     "Modifica assegnatario ruolo enterprise" },
      { "LABEL_EROLE_EDIT_GLOBAL_ROLES", "Modifica ruolo globale" },
      { "LABEL_EUSER_CHANGE_PWD",        "Cambia password" },
      { "LABEL_PERFORMANCE",             "Prestazioni" },
      { "LABEL_EUS",                     "Amministratore utenti enterprise" },
      { "LABEL_OID",                     "OID" },
      { "LABEL_HOME",                    "Home" },
      { "LINK_EUSER_CHANGE_PWD",         "Modifica password utente" },
      { "LINK_EUSER_EDIT_ROLE",          "Modifica ruolo" },
      { "LINK_EROLE_EDIT_GRANTEES",      "Modifica assegnatari" },
      { "LINK_EROLE_EDIT_GLOBAL_ROLES",  "Modifica ruoli globali" },
   };

}
