/*
 * French text for the redo log group pages, mapping each key to a title, field label, action name,
 * validation error or failure message. java.util.ResourceBundle.getBundle selects this class for
 * the base name oracle.sysman.db.rsc.stor.RedoLogMsg when the locale is French. On the first
 * lookup, ListResourceBundle calls getContents once and caches the pairs in a map. Later getString
 * calls read that map, and a key absent here falls back to the parent bundle in the chain.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit no-argument constructor, because getBundle creates the bundle by class
 * name through reflection.
 */
public class RedoLogMsg_fr extends ListResourceBundle
{
  /**
   * Hands back the static array itself, not a copy. ListResourceBundle reads it only to fill its
   * lookup table, so changing the rows later has no effect on lookups already cached.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {String key, String value} pair, and each key appears once. A null key or value
   * would make the first lookup throw NullPointerException. Texts holding {0} are written as
   * java.text.MessageFormat patterns, where {0} takes the first argument, for example the group
   * number in PAGE_HEADER_EDIT. In those texts '' prints a single apostrophe, as in
   * FAILED_FORCE_CHECKPOINT.
   */
  static final Object[][] contents = {

	    {"SHOW_SQL", "Afficher le code SQL"},
            {"REDOLOG_GENERAL_TITLE", "Groupe de fichiers de journalisation"},
            {"REDOLOG_CONFIRM_TITLE", "Confirmation"},
            {"ACTIONS", "Actions"},
            {"REMOVE", "Enlever"},
            {"PAGE_HEADER_CREATE", "Créer un groupe de fichiers de journalisation"},
            {"PAGE_HEADER_EDIT", "Modifier un groupe de fichiers de journalisation : groupe {0}"},
            {"GROUP_NUM", "Numéro de groupe"},
            {"FILE_SIZE", "Taille de fichier"},
            {"THREAD_NUM", "Numéro de thread"},
            {"REDO_LOG_MEMBERS", "Fichiers de journalisation membres"},
            {"CREATE_REDO_LOG_MEMBER", "Ajouter un fichier de journalisation membre"},
            {"EDIT_REDO_LOG_MEMBER", "Modifier un fichier de journalisation membre : {0}"},
            {"CHECK_REUSE", "Réutiliser le fichier"},
            {"ACTION_SWITCH_LOGFILE", "Changer de fichier journal"},
            {"ACTION_FORCE_CHECKPOINT", "Forcer l'application d'un point de reprise"},
            {"ACTION_CLEAR_LOGFILE", "Effacer le fichier journal"},
            {"ACTION_SIZING_ADVICE", "Conseils sur la taille"},
            {"FILE_NAME", "Nom du fichier"},
            {"FILE_DIR", "Répertoire du fichier"},
            {"MSG_SUCCESSFULLY_CREATED", "Le groupe de fichiers de journalisation {0} a été créé avec succès."},
            {"UPDATE_MESSAGE", "Message de mise à jour"},
            {"ERROR_SPECIFY_GROUP_NUM", "Vous devez indiquer un numéro de groupe"},
            {"ERROR_NEED_MEMBER", "Vous devez spécifier au moins un fichier de journalisation membre."},
            {"ERROR_NEED_FILE_NAME", "Vous devez indiquer tous les noms des fichiers membres"},
            {"ERROR_NEED_FILE_DIR", "Vous devez indiquer tous les chemins de répertoire des membres"},
            {"ERROR_DUPLICATE_MEMBER", "Les membres en double ne sont pas autorisés"},
            {"ERROR_ADD_NEED_FILE_NAME", "Vous devez indiquer le nom du fichier"},
            {"ERROR_ADD_NEED_FILE_DIR", "Vous devez indiquer le répertoire du fichier"},
            {"ERROR_DUPLICATE_FILE", "Le groupe contient déjà un fichier avec ce nom et ce chemin"},
            {"DATABASE_ERROR", "Erreur de base de données"},

            {"CONFIRMATIONS", "Confirmations"},
            {"CONFIRM_DELETE", "Vous avez choisi de supprimer le fichier de journalisation membre {0}. Souhaitez-vous continuer ?"},
            {"FAILED_SWITCH", "Echec du changement de fichier journal : {0}"},
            {"FAILED_FORCE_CHECKPOINT", "Echec de l''application forcée du point de reprise : {0}"},
            {"FAILED_CLEAR_LOGFILE", "Echec de l''effacement du fichier journal : {0}"},
            {"FAILED_GET_SWITCH_INTERVAL", "Echec de l''obtention de l''intervalle de changement de journal : {0}"},
            {"FAILED_SWITCH_CONNECTION", "Echec de la commutation de la connexion pour le groupe {0}. Connectez-vous à l''instance de ce groupe et réexécutez la commande."},
            {"FILE_SIZE_UNIT", "Unité de taille de fichier"}
	    };
}
