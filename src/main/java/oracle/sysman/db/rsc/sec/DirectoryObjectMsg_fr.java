/*
 * Holds French text for the DirectoryObjectMsgID keys, returned by ResourceBundle.getBundle for
 * French-language locales such as fr_FR or fr_CA. Keys absent here are looked up in the parent,
 * the base DirectoryObjectMsg. The class extends ListResourceBundle directly and keeps its pairs
 * in one static array, which getContents exposes.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * For Locale.FRANCE, getBundle tries the fr_FR candidate, then fr, then the base name. The fr step
 * resolves to this class.
 */
public class DirectoryObjectMsg_fr extends ListResourceBundle
{
  /**
   * Only the first call matters to a bundle instance, because the pairs are cached in its lookup
   * map afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * java.text.MessageFormat treats a single quote as the start of quoted text, and a doubled quote
   * as one literal apostrophe. So if the placeholder entries go through MessageFormat, "Le
   * répertoire {0} n''existe pas" with argument TMP prints "Le répertoire TMP n'existe pas".
   * Entries without {0} use plain single quotes. Any new placeholder added to such an entry needs
   * its apostrophes doubled.
   */
  static final Object[][] contents = 
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "Créer un objet de répertoire"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "Modifier l''objet de répertoire : {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "Supprimer l''objet de répertoire : {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "Nom de répertoire"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "Chemin de répertoire"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "Accès en lecture"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "Accès en écriture"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "Le nom de répertoire ne peut pas être vide"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "Le chemin de répertoire ne peut pas être vide"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES,
      "Privilèges de répertoire"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "Les privilèges de l'objet de répertoire ont été modifiés"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "La connexion de base de données n'est pas disponible"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "Les attributs de l'objet de répertoire sont NULL"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB,
      "Général"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "Privilèges"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "Système de fichiers de test"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "Nom utilisateur"
    },
    {
      DirectoryObjectMsgID.REMOVE,
      "Enlever"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "Connexion hôte"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "Confirmation du chemin"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "Utilisateurs disponibles"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "Sélectionner des utilisateurs"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "Cette page contient la liste des utilisateurs disposant de privilèges pour ce répertoire"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "Le répertoire {0} existe"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "Le répertoire {0} n''existe pas"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "Vous n'êtes pas connecté avec le privilège SYSDBA. Vous ne pouvez pas affecter des privilèges à un objet de répertoire"
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "Vous n'avez pas modifié les droits d'accès des utilisateurs. L'option Afficher le code SQL apparaît uniquement lorsque des droits d'accès ont été modifiés"
    }
  };
}
