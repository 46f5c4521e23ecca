/*
 * Supplies the French text for the user management screens as a java.util.ListResourceBundle:
 * labels, column headers, error messages and confirmation questions, each found by its key.
 * ListResourceBundle calls getContents once, turns the returned pairs into a lookup map and
 * answers every later getString from it. Loaded through ResourceBundle.getBundle for a French
 * locale, the bundle falls back to the parent bundle for base name UserMsg for any key it does not
 * define.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for User Management (French)
 */
public class UserMsg_fr extends ListResourceBundle
{
  /**
   * Only ListResourceBundle needs to call this, on the first lookup. Every row it returns must
   * begin with a String key, and a null key or value stops the map build with a
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Gives out the static array itself, so changes made through the returned reference would show
    // up in every later use of the French text.
    return contents;
  }

/**
 * Entries that carry placeholders double their apostrophes because MessageFormat treats a single
 * quote as the start of quoted text and prints '' as one apostrophe. Formatting EXPIRE_MOD_MSG
 * with A yields Expiration du mot de passe de l'utilisateur A réussie. Entries with no
 * placeholders, such as EXTERNAL_MSG, keep single apostrophes, which getString returns unchanged.
 * CONFIRM_CASCADE_DELETE expects two arguments, {0} and {1}, and an unfilled one stays visible as
 * the literal {1}.
 */
final static Object[][] contents = {
     {"USER","Utilisateur"},
     {"CREATE_USER","Créer un utilisateur"},
     {"EDIT_USER", "Modifier un utilisateur : {0}"},
     {"AUTHENTICATION","Authentification"},
     {"PASSWORD","Mot de passe"},
     {"EXTERNAL","Externe"},
     {"GLOBAL","Global"},
     {"ENTER_PASSWORD","Entrer le mot de passe"},
     {"CONFIRM_PASSWORD","Confirmer le mot de passe"},
     {"DEFAULTTABLESPACE","Espace disque logique par défaut"},
     {"DEFAULTTABLESPACE_ERROR","Sélectionnez un espace disque logique par défaut"},
     {"TEMPORARYTABLESPACE","Espace disque logique temporaire"},
     {"PROFILE","Profil"},
     {"EXTERNAL_MSG","Si vous choisissez l'option Externe, le rôle est autorisé par le système d'exploitation, le réseau ou toute autre source externe."},
     {"GLOBAL_MSG","Si vous choisissez l'option Global, le rôle est autorisé de manière globale par un service de répertoire Enterprise."},
//Quotas
     {"ADD_OBJ_PRIV_MSG","Sélectionnez la catégorie d'objets pour ajouter des privilèges "},
     {"TABLESPACE_COLUMN_INDEX","Espace disque logique "},
     {"QUOTASIZE_COLUMN_INDEX","Quota "},
     {"VALUE_COLUMN_INDEX","Valeur"},
     {"UNITS_COLUMN_INDEX","Unité"},
     {"NONE","Aucune"},
     {"UNLIMITED","Illimité"},
     {"VALUE","Valeur"},
     {"KBYTES","Kilo-octets"},
     {"MBYTES","Méga-octets"},
     {"OEM_QUOTA_TITLE","Oracle Enterprise Manager - Quotas"},
     {"QUOTA_TITLE","Quota"},
     {"QUOTA_HEADER","Quotas"},
     {"QUOTA_TAB","Quotas"},
// proxy
     {"PROXY_TAB","Utilisateurs proxy"},
     {"PROXYFOR_TAB","Utilisateurs remplacés par proxy"},
     {"PROXY_TITLE","Utilisateurs proxy"},
     {"NOT_SAME_ERROR","Le mot de passe et la saisie de confirmation doivent être identiques"},
     {"BLANK_PASSWD_ERROR","Le mot de passe ne peut pas être vide"},
     {"CONFIRMATION_TITLE","Confirmation"},
     {"EXPIRE_PASSWORD_NOW","Expiration du mot de passe maintenant"},
     {"LOCKED","Verrouillé"},
     {"UNLOCKED","Déverrouillé"},
     {"USERS_WHO_CAN_PROXY","Utilisateurs pouvant agir comme proxy pour cet utilisateur"},
     {"WHO_THIS_USER_CAN_PROXY","Utilisateurs pour lesquels cet utilisateur peut agir comme proxy"},
     {"AVAILABLE_USERS","Utilisateurs disponibles"},
     {"PROXY_USERS","Utilisateurs proxy"},
     {"USERS_PROXIED_FOR","Utilisateurs remplacés par proxy"},
     {"TABLESPACE_SYSTEM_ASSIGNED",""},
     {"TABLESPACE_SELECT",""},
//X500
    {"PASSWORD_STATUS","Statut du mot de passe"},
    {"X500NAME","Nom distinctif (DN) X.500"},
    {"BLANK_DNAME_ERROR","Le nom distinctif (DN) ne peut pas être vide"},
    {"EXPIREINFO","Entrez un mot de passe et confirmez-le pour annuler l'expiration du mot de passe"},
    {"MOD_MSG","L''utilisateur {0} a été {1} avec succès"},
    {"SELUSERS","Sélectionner des utilisateurs"},
    {"REMOVE","Enlever"},
    {"QUOTAUNLIMITED","Rôle Resource ou privilège système Unlimited Tablespace octroyé"},
    {"EXPIRE_MOD_MSG","Expiration du mot de passe de l''utilisateur {0} réussie"},
    {"CONFIRM_CASCADE_DELETE","L''utilisateur {0} possède encore des objets. Souhaitez-vous enlever l''utilisateur {1} et les objets via l''option CASCADE ?"},
//PublicUserGroup
    {"PUBLIC_USER_GRP","Tous les utilisateurs de base de données peuvent accéder au groupe d'utilisateurs PUBLIC, ainsi qu'à tous les privilèges et rôles accordés à ce groupe. Pour accorder des privilèges ou des rôles au groupe PUBLIC, cliquez sur l'onglet correspondant."},
    {"NO_OP_ON_PUBLIC_USER_GRP","Opération non autorisée sur le groupe d'utilisateurs PUBLIC."},
    {"USER_LOCK_OP_MSG","verrouiller"},
    {"USER_UNLOCK_OP_MSG","déverrouiller"},
    {"USER_EXPIRE_OP_MSG","expiration du mot de passe de"},
    {"PASSWORD_MSG","Si vous choisissez l'option Mot de passe, l'autorisation du rôle est effectuée sur la base d'un mot de passe."},

};
}
