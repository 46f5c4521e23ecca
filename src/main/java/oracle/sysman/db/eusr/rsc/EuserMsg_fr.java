/*
 * Supplies French display text for the enterprise user security screens as a Java resource bundle,
 * where a static table pairs each message key with its translated string. The ListResourceBundle
 * superclass reads that table through getContents the first time any key is requested, then
 * answers every later lookup from a map it builds from the rows. When ResourceBundle.getBundle is
 * asked for the EuserMsg base name with a French locale, the _fr suffix selects this class, and
 * keys with no row here fall back to the parent bundle. The static getStr helper does not take
 * part in that path, because it queries a new EuserMsg object instead of this table.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here; key lookup and key
 * listing are inherited and both work off the array that getContents returns, so adding a message
 * means adding a row and nothing else.
 */
public class EuserMsg_fr extends ListResourceBundle implements EuserMsgID
{
   
   /**
    * Static lookup for callers that hold no bundle reference. Each call constructs a fresh
    * EuserMsg and returns whatever its getString gives for the key, so nothing is cached between
    * calls and the French rows in this class are not consulted by this method.
    */
   public static String getStr(String key)
   {
      // No default is supplied, so a key that EuserMsg cannot resolve produces whatever outcome
      // its getString produces for a missing key.
      return new EuserMsg().getString(key);
   }

   /**
    * Called by the superclass rather than by application code: on the first lookup it walks the
    * returned rows once and puts each key and value into a hash map, so when a key occurs twice
    * the later row replaces the earlier one.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy; a bundle that has already built
      // its map keeps its own entries, so changing an element afterwards only affects bundles that
      // have not yet been read.
      return contents;
   }

   /**
    * Each row is a two-element array, key first and text second; the superclass needs every key to
    * be a String and every value to be non-null while building its map, or it throws. Keys are
    * matched character for character, including trailing blanks: the COL_ATTRIBUTE_NAME,
    * COL_USER_NAME, COL_USER_DN, COL_ROLE_NAME and COL_ROLE_DN keys each end with a space, so a
    * lookup must include that space to reach them. LINK_EUSER_ADMIN_VIEW has two rows with
    * identical text, so whichever row wins, the lookup result is the same.
    */
   static final Object[][] contents =
   {
     /*************************************************************/
     /* Self Service Login Screen	                                 */
     /*************************************************************/
      { "TITLE_SELF_SERVICE_LOGIN", "Connexion \u00E0 Self Service" },
	  { "HEADER_SELF_SERVICE_LOGIN", "Connexion \u00E0 Self Service"},
      { "PLEASE_ENTER_USERNAME_PASSWD", "Entrez un nom utilisateur et un mot de passe :"},
      { "LOGIN", "Connexion" },
      { "HOSTNAME", "Nom d'h\u00F4te" },
      { "PORT", "Port" },
      { "USERNAME", "Nom utilisateur" },
      { "PASSWD", "Mot de passe" },
      { "LOGIN_RESULT", "R\u00E9sultat de la connexion" },
      { "LOGIN_SUCCESSFUL", "Connexion r\u00E9ussie" },
      { "LOGIN_FAILED", "Echec de la connexion" },
      { "CHANGE_PASSWORD", "Modifier le mot de passe" },
      { "PASSWORD_HAS_BEEN_CHANGED", "Modification du mot de passe r\u00E9ussie" },
      { "CHANGE_PASSWORD_FAILED", "Echec de la modification du mot de passe" },
      { "BUTTON_LABEL_OK", "OK" },      

      /*************************************************************/
      /* Self Service Change Password Screen	                   */
      /*************************************************************/
      { "TITLE_CHANGE_PASSWORD",      "Self Service - Modifier le mot de passe" },
      { "HEADER_CHANGE_PASSWORD",      "Self Service - Modifier le mot de passe" },
      { "HEADER_PLEASE_ENTER_THE_PASSWORDS",      "Entrez les mots de passe" },
      { "PROMPT_OLD_PASSWORD",      "Ancien mot de passe" },
      { "PROMPT_NEW_PASSWORD",      "Nouveau mot de passe" },
      { "PROMPT_CONFIRM_PASSWORD",      "Confirmer le mot de passe" },
      { "PROMPT_PASSWORD_HINT",      "Aide-m\u00E9moire sur le mot de passe" },
      { "BUTTON_CHANGE_PASSWORD",      "Changer de mot de passe" },
      
      /*************************************************************/
      /* Self Service Download Wallet Screen	                     */
      /*************************************************************/
      { "TITLE_DOWNLOAD_WALLET",      "Self Service - T\u00E9l\u00E9charger le portefeuille (wallet)" },
      { "HEADER_DOWNLOAD_WALLET",      "Self Service - T\u00E9l\u00E9charger le portefeuille (wallet)" },      
      { "HEADER_PLEASE_ENTER_WALLET_PASSWORD",      "Entrez le mot de passe du portefeuille (wallet)" },
      { "PROMPT_WALLET_PASSWORD",      "Mot de passe du portefeuille (wallet)" },
      { "BUTTON_DOWNLOAD_WALLET",      "T\u00E9l\u00E9charger le portefeuille (wallet)" },
      { "MSG_DOWNLOAD_WALLET_SUCCESSFUL",      "T\u00E9l\u00E9chargement du portefeuille (wallet) r\u00E9ussi" },
      { "MSG_DOWNLOAD_WALLET_FAILED",      "Echec du t\u00E9l\u00E9chargement du portefeuille (wallet)" },

	  /*************************************************************/
      /* Enrol login & user                                        */
      /*************************************************************/	  
      { "ENROLL_LOGIN", "Connexion CA" },
	  { "DIRECTORY_SETTINGS", "Param\u00E8tres du r\u00E9pertoire" },
	  { "AUTHENTICATION", "Authentification" },
	  { "BUTTON_LABEL_LOGIN", "Connexion" },
	  { "BUTTON_LABEL_ENROLL_USER", "Inscrire l'utilisateur" },
	  { "BUTTON_LABEL_ENROLL_EMD", "Inscrire EMD" },
	  { "CA_USERNAME", "Nom utilisateur CA" },
	  { "DIRECTORY_PASSWORD", "Mot de passe du r\u00E9pertoire" },
	  { "CA_WALLET_PASSWORD", "Mot de passe du portefeuille (wallet) CA" },
	  { "TITLE_ENROLL_LOGIN", "Connexion CA" },
	  { "TITLE_ENROLL_USER", "Inscrire l'utilisateur" },
	  { "TITLE_ENROLL_EMD", "Inscrire EMD" },
	  { "ENROLL_LOGIN_SUCCESSFUL", "Connexion CA r\u00E9ussie" },
	  { "ENROLL_LOGIN_FAILED", "Echec de la connexion CA" },
	  { "ENROLL_USER_SUCCESSFUL", "Inscription de l'utilisateur r\u00E9ussie" },
	  { "ENROLL_USER_FAILED", "Echec de l'inscription de l'utilisateur" },
	  { "ENROLL_EMD_SUCCESSFUL", "Inscription EMD r\u00E9ussie" },
	  { "ENROLL_EMD_FAILED", "Echec de l'inscription EMD" },
	  { "CHECKBOX_LABEL_GENERATE_WALLET", "Cr\u00E9er un portefeuille (wallet)" },
	  { "PROMPT_BASE", "Base" },
	  { "PROMPT_FIRST_NAME", "Pr\u00E9nom" },
	  { "PROMPT_SURNAME", "Nom" },
	  { "PROMPT_USER_PASSWORD", "Mot de passe utilisateur" },
	  { "HEADER_SITE", "Site" },
	  { "PROMPT_COMPANY_NAME", "Nom de la soci\u00E9t\u00E9" },
	  { "PROMPT_SERVER_NAME", "Nom du serveur" },

      /*************************************************************/
      /* Miscellaneous                                             */
      /*************************************************************/
      { "dummy",                       "" },

      /*************************************************************/
      /* Euser admin Self-Service user                             */
      /*************************************************************/

      { "TITLE_EUS_VIEW",                "S\u00E9curit\u00E9 des utilisateurs Enterprise - Visualiser les d\u00E9tails utilisateur" },
      { "TITLE_EUS_LOGIN",               "S\u00E9curit\u00E9 des utilisateurs Enterprise - Connexion LDAP" },
      { "TITLE_EUSER_SECURITY",          "S\u00E9curit\u00E9 des utilisateurs Enterprise" },
      { "TITLE_EUS_EDIT_ROLE",           "S\u00E9curit\u00E9 des utilisateurs Enterprise - Modifier les r\u00F4les" },
      { "TITLE_EUS_CHANGE_PWD",          "S\u00E9curit\u00E9 des utilisateurs Enterprise - Changer de mot de passe" },
      { "TITLE_EUS_EDIT_GRANTEE",        "S\u00E9curit\u00E9 des utilisateurs Enterprise - Modifier les b\u00E9n\u00E9ficiaires" },
      { "TITLE_EUS_EDIT_GLOBALROLES",    "S\u00E9curit\u00E9 des utilisateurs Enterprise - Modifier les r\u00F4les globaux" },
      { "HEADER_EUSER_ADMIN",            "Gestion des utilisateurs Enterprise" },
      { "HEADER_LDAP_LOGIN",             "Connexion au serveur LDAP" },
      { "HEADER_EUSER",                  "Utilisateurs Enterprise" },
      { "HEADER_EROLE",                  "R\u00F4les Enterprise" },
      { "HEADER_EDIT_ROLE",              "Modifier les r\u00F4les" },
      { "HEADER_CHANGE_PWD",             "Changer de mot de passe" },
      { "HEADER_EDIT_GRANTEES",          "Modifier les b\u00E9n\u00E9ficiaires" },
      { "HEADER_EDIT_GLOBAL_ROLES",      "Modifier les r\u00F4les globaux" },
      { "BUTTON_GO",                     "Ex\u00E9cuter" },
      { "BUTTON_VIEW",                   "Visualiser" },
      { "BUTTON_CREATE_EUSER",           "Cr\u00E9er un utilisateur" },
      { "BUTTON_CREATE_EROLE",           "Cr\u00E9er un r\u00F4le" },
      { "BUTTON_CHANGE_PWD",             "Changer de mot de passe" },
      { "BUTTON_EDIT_GLOBAL_ROLES",      "Modifier les r\u00F4les globaux" },
      { "BUTTON_EDIT_GRANTEES",          "Modifier les b\u00E9n\u00E9ficiaires" },
      { "BUTTON_EDIT_ROLES",             "Modifier les r\u00F4les" },
      { "BUTTON_ADD_GLOBAL_ROLE",        "Ajouter un r\u00F4le global" },
      { "BUTTON_REMOVE",                 "Enlever" },
      { "BUTTON_CANCEL",                 "CANCEL" },
      { "BUTTON_OK",                     "OK" },
      { "LABEL_SELECT_EUSER_AND",        "S\u00E9lectionnez un utilisateur Enterprise et..." },
      { "LABEL_SELECT_EROLE_AND",        "S\u00E9lectionnez un r\u00F4le Enterprise et..." },
      { "LABEL_SEARCH",                  "Filtrer" },
      { "LABEL_PASSWORD",                "Mot de passe :" },
      { "LABEL_PWD_CONFIRM",             "Confirmer le mot de passe :" },
      { "LABEL_COMMON_NAME",             "Nom commun :" },
      { "LABEL_USER_ID",                 "ID utilisateur :" },
      { "LABEL_SURNAME",                 "Nom :" },
      { "LABEL_EMAIL_ADDRESS",           "Adresse email :" },
      { "LABEL_PHONE_NUMBER",            "Num\u00E9ro de t\u00E9l\u00E9phone :" },
      { "LABEL_ALL_ATTRIBUTES",          "Tous les attributs" },
      { "LABEL_AVAILABLE_ROLES",         "R\u00F4les disponibles" },
      { "LABEL_ASSIGNED_ROLES",          "R\u00F4les affect\u00E9s" },
      { "LABEL_AVAILABLE_USERS",         "Utilisateurs disponibles" },
      { "LABEL_EUSER",                   "Euser : " },
      { "LABEL_EROLE",                   "Erole :"  },
      { "LABEL_GLOBAL_ROLES",            "R\u00F4les globaux "  },
      { "LABEL_GRANTED_USERS",           "Utilisateurs affect\u00E9s" },
      { "LABEL_LDAP_HOST",               "H\u00F4te :" },
      { "LABEL_LDAP_PORT",               "Port :" },
      { "LABEL_LDAP_UID",                "ID utilisateur :" },
      { "LABEL_LDAP_PWD",                "Mot de passe :" },
      { "COL_ATTRIBUTE_NAME ",           "Nom de l'attribut" },
      { "COL_ATTRIBUTE_VALUE",           "Valeur de l'attribut" },
      { "COL_USER_NAME ",                "Nom utilisateur" },
      { "COL_USER_DN ",                  "Nom distinctif (DN) de l'utilisateur" },
      { "COL_ROLE_NAME ",                "Nom de r\u00F4le" },
      { "COL_ROLE_DN ",                  "Nom distinctif (DN) du r\u00F4le" },
      { "COL_GROLE_NAME",                "Nom de r\u00F4le global" },
      { "COL_DATABASE_DN",               "DN de base de donn\u00E9es" },
      { "ERROR_PWD_CONFIRM",             "Non-concordance entre le mot de passe et le mot de passe de confirmation !" },
      { "ERROR_LOGIN",                   "Echec de la connexion. V\u00E9rifiez les informations d'identification et de connexion saisies, ou la configuration de votre serveur." },
      { "LINK_EUSER_ADMIN",              "euser/userAdmin/euserAdmin" },
	  { "LINK_EUSER_ADMIN_VIEW", "Vue Admin Euser" },
      { "LINK_EUSER_ADMIN_VIEW",         "Vue Admin Euser" },
      { "LABEL_EUSER_EDIT_ROLE",         "Modification du r\u00F4le Euser" },
      { "LABEL_EROLE_EDIT_GRANTEES",     "Modification du b\u00E9n\u00E9ficiaire Erole" },
      { "LABEL_EROLE_EDIT_GLOBAL_ROLES", "Modification du r\u00F4le global" },
      { "LABEL_EUSER_CHANGE_PWD",        "Changer de mot de passe" },
      { "LABEL_PERFORMANCE",             "Performances" },
      { "LABEL_EUS",                     "Admin Euser" },
      { "LABEL_OID",                     "OID" },
      { "LABEL_HOME",                    "R\u00E9pertoire d'origine" },
      { "LINK_EUSER_CHANGE_PWD",         "Modifier le mot de passe utilisateur" },
      { "LINK_EUSER_EDIT_ROLE",          "Modifier un r\u00F4le" },
      { "LINK_EROLE_EDIT_GRANTEES",      "Modifier les b\u00E9n\u00E9ficiaires" },
      { "LINK_EROLE_EDIT_GLOBAL_ROLES",  "Modifier les r\u00F4les globaux" },
   };

}
