/*
 * Supplies French text for the recovery, restore, Flashback and restore-point screens, keyed by
 * fixed string IDs. The class extends java.util.ListResourceBundle, so all it does is hand one
 * static key/value table to the library. ResourceBundle.getBundle picks this class for a French
 * locale because of the _fr suffix on the RecoveryMsg base name. The library then answers
 * getString calls from that table. Keys it does not find here go to the parent bundle chain that
 * getBundle sets up. Callers see only keys and values, so each key must stay spelled exactly as
 * callers request it.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * The bundle holds no per-instance state, and every instance serves the same static table.
 * ListResourceBundle builds its lookup map on first access by calling getContents once. It caches
 * that map for the life of the instance, so later edits to the table are not seen by an existing
 * instance.
 */
public class RecoveryMsg_fr extends ListResourceBundle{
  /**
   * ResourceBundle.getBundle creates bundle classes through reflection. It needs a public
   * no-argument constructor, and without one loading fails for this locale. The constructor does
   * no work, because all data lives in the static contents field.
   */
  public RecoveryMsg_fr(){
  }

  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle walks it once, reading
   * element 0 of each row as the key and element 1 as the value. The library's loader rejects a
   * null key or null value with a NullPointerException. If a key appears twice, only one of its
   * values can be returned. For example, getString("CANCEL") resolves through this table to
   * "Annuler".
   */
  public Object[][] getContents(){
    return contents;
  }

  static final Object[][] contents =
  {
    // LABEL: 
    {"RECOVERY_WIZARD", "Assistant R\u00e9cup\u00e9ration"},

    // LABEL: 
    {"INTRODUCTION", "Introduction"},

    // LABEL: 
    {"TYPE", "Type"},

    // LABEL: 
    {"PITR", "Point dans le temps"},

    // LABEL: 
    {"RENAME", "Renommer"},

    // LABEL: 
    {"FLASHBACK", "Flashback"},

    // LABEL: 
    {"SCHEDULE", "Programmation"},

    // LABEL: 
    {"REVIEW", "R\u00e9capitulatif"},

    // LABEL: 
    {"TABLESPACES", "Espaces disque logiques"},

    // LABEL: 
    {"DATAFILES", "Fichiers de donn\u00e9es"},

    // LABEL: 
    {"BACKUP", "Restaurer"},

    // LABEL: 
    {"RANGE", "Plage"},

    // LABEL: 
    {"BLOCK_RECOVERY", "R\u00e9cup\u00e9ration de bloc"},

    // LABEL: 
    {"CORRUPTED_BLOCKS", "Blocs endommag\u00e9s"},

    // LABEL: 
    {"RESTORE_CONTROLFILE", "Restaurer le fichier de contr\u00f4le"},

    // LABEL: 
    {"RESTORE_SPFILE", "Restaurer le fichier SPFILE"},

    // LABEL: 
    {"RMAN_SCRIPT", "Script RMAN"},

    // LABEL: 
    {"OPTIONS", "Options"},

    // PAGE TITLE: 
    {"RECOVERY_TYPE", "Effectuer la r\u00e9cup\u00e9ration"},

    // PAGE TITLE: 
    {"RECOVERY_DB_PITR", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : Point dans le temps"},

    // PAGE TITLE: 
    {"RECOVERY_PITR", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Point dans le temps"},

    // PAGE TITLE: 
    {"RECOVERY_DB_RENAME", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : Renommer"},

    // PAGE TITLE: 
    {"RECOVERY_RENAME", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Renommer"},

    // PAGE TITLE: 
    {"RECOVERY_FLASHBACK", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : Flashback"},

    // PAGE TITLE: 
    {"RECOVERY_DB_SCHEDULE", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : Programmation"},

    // PAGE TITLE: 
    {"RECOVERY_SCHEDULE", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Programmation"},

    // PAGE TITLE: 
    {"RECOVERY_DB_REVIEW", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : R\u00e9capitulatif"},

    // PAGE TITLE: 
    {"RECOVERY_REVIEW", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : R\u00e9capitulatif"},

    // PAGE TITLE: 
    {"RECOVERY_DB_REVIEW_RMAN_SCRIPT", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : R\u00e9capitulatif - Modifier le script RMAN"},

    // PAGE TITLE: 
    {"RECOVERY_REVIEW_RMAN_SCRIPT", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : R\u00e9capitulatif - Modifier le script RMAN"},

    // PAGE TITLE: 
    {"RECOVERY_TABLESPACES", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Espaces disque logiques"},

    // PAGE TITLE: 
    {"RECOVERY_AVAILABLE_TS", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Espaces disque logiques - Espaces disque logiques disponibles"},

    // PAGE TITLE: 
    {"RECOVERY_DATAFILES", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Fichiers de donn\u00e9es"},

    // PAGE TITLE: 
    {"RECOVERY_AVAILABLE_DF", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Fichiers de donn\u00e9es - Fichiers de donn\u00e9es disponibles"},

    // PAGE TITLE: 
    {"RECOVERY_DB_BACKUP", "Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es : Restaurer"},

    // PAGE TITLE: 
    {"RECOVERY_BACKUP", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Restaurer"},

    // PAGE TITLE: 
    {"RECOVERY_RANGE", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Plage"},

    // PAGE TITLE: 
    {"RECOVERY_BLOCK_RECOVERY", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : R\u00e9cup\u00e9ration de bloc"},

    // PAGE TITLE: 
    {"RECOVERY_CORRUPTED_BLOCKS", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Blocs endommag\u00e9s"},

    // PAGE TITLE: 
    {"RECOVERY_RESTORE_CONTROLFILE", "Effectuer une r\u00e9cup\u00e9ration : Restaurer le fichier de contr\u00f4le"},

    // PAGE TITLE: 
    {"RECOVERY_RESTORE_SPFILE", "Effectuer une r\u00e9cup\u00e9ration : Restaurer le fichier SPFILE"},

    // PAGE TITLE: 
    {"RECOVERY_CREDENTIALS", "Effectuer une r\u00e9cup\u00e9ration : Informations d'identification et de connexion"},

    // PAGE TITLE: 
    {"RECOVERY_RESTORE_RESULT", "Effectuer une r\u00e9cup\u00e9ration : R\u00e9sultat"},


    // BUTTON: 
    {"CANCEL", "Annuler"},

    // BUTTON: 
    {"CONTINUE", "Continuer"},

    // BUTTON: 
    {"NEXT", "Suivant"},

    // BUTTON: 
    {"BACK_TO_OBJECT", "Retour \u00e0 Effectuer une r\u00e9cup\u00e9ration"},

    // BUTTON: 
    {"FINISH", "Fin"},

    // BUTTON: 
    {"SELECT", "S\u00e9lectionner"},

    // BUTTON: 
    {"BACK", "Pr\u00e9c\u00e9dent"},

    // BUTTON: 
    {"RESTORE", "Restaurer"},

    // BUTTON: 
    {"SUBMIT_JOB", "Soumettre le travail"},

    // BUTTON: 
    {"GO", "Ex\u00e9cuter"},

    // BUTTON: 
    {"JOBS", "Visualiser le travail"},

    // BUTTON: 
    {"OK", "OK"},

    // Prompt: 
    {"JOB_SUCCESS", "Soumission du travail r\u00e9ussie."},

    // Prompt: 
    {"JOB_FAILURE", "Echec de la soumission du travail pour la raison suivante"},

    // Prompt: 
    {"VIEW_JOB", "Pour visualiser le statut du travail dans Travaux Oracle Enterprise Manager, cliquez sur le bouton Travaux."},

    // BUTTON: 
    {"SUBMIT", "Soumettre"},

    // Message: 
    {"OPERATION_SUCCESS", "Op\u00e9ration r\u00e9ussie"},

    // Message: 
    {"OPERATION_FAILURE", "Echec de l'op\u00e9ration"},

    // LABEL: 
    {"CONFIRMATION", "Confirmation"},

    // BUTTON: 
    {"NO", "Non"},

    // BUTTON: 
    {"YES", "Oui"},

    // Prompt: 
    {"SUMMARY_INTRO", "Cliquez sur le bouton Modifier le script RMAN pour afficher ou modifier le script RMAN avant de soumettre l'op\u00e9ration."},

    // Table Header: 
    {"OBJECT_TYPE", "Type d'objet"},

    // Table Header: 
    {"OPERATION_TYPE", "Type d'op\u00e9ration"},

    // Table Cell : 
    {"WHOLE_DATABASE", "Int\u00e9gralit\u00e9 de la base de donn\u00e9es"},

    // Table Cell : 
    {"ARCHIVELOGS", "Journaux archiv\u00e9s"},

    // Table Cell : 
    {"TABLES", "Tables"},

    // Message: 
    {"RESTORE_DB_ONLY_TIP", "Vous pouvez uniquement restaurer l'int\u00e9gralit\u00e9 de la base de donn\u00e9es."},

    // Message: 
    {"BOUNCE_DB_NOAL_TIP", "La base de donn\u00e9es est en mode NOARCHIVELOG. Pour restaurer l'int\u00e9gralit\u00e9 de la base de donn\u00e9es, vous devez restaurer \u00e0 la fois le fichier de contr\u00f4le et l'int\u00e9gralit\u00e9 de cette base, \u00e0 partir de la m\u00eame sauvegarde. La base de donn\u00e9es sera arr\u00eat\u00e9e et prendra l'\u00e9tat NOMOUNT (STARTED) pour restaurer d'abord le fichier de contr\u00f4le. Voulez-vous arr\u00eater la base de donn\u00e9es maintenant ?"},

    // Message: 
    {"BOUNCE_DB_AL_TIP", "La base de donn\u00e9es a l'\u00e9tat OPEN et est en mode ARCHIVELOG. Pour permettre la r\u00e9cup\u00e9ration de l'int\u00e9gralit\u00e9 de la base de donn\u00e9es, cette derni\u00e8re sera d'abord arr\u00eat\u00e9e et prendra l'\u00e9tat MOUNTED. Voulez-vous arr\u00eater la base de donn\u00e9es maintenant ?"},

    // LABEL: 
    {"CHANGE_DB_STATE", "Modifier l'\u00e9tat de la base de donn\u00e9es"},

    // Message: 
    {"OPERATION_INTRO", "S\u00e9lectionnez l'op\u00e9ration \u00e0 ex\u00e9cuter."},

    // OPERATION: 
    {"RESTORE_RECOVER", "Restaurer et r\u00e9cup\u00e9rer"},

    // OPERATION: 
    {"RESTORE_ONLY", "Restaurer uniquement"},

    // OPERATION: 
    {"RECOVER_ONLY", "R\u00e9cup\u00e9rer uniquement"},

    // OPERATION: 
    {"BMR", "R\u00e9cup\u00e9rer les blocs de donn\u00e9es sans mettre les fichiers de donn\u00e9es hors ligne"},

    // OPERATION: 
    {"TSPITR", "R\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps de l'espace disque logique"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_TITLE", "Pr\u00e9sentation"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_B1", "Restaurer et/ou r\u00e9cup\u00e9rer l'int\u00e9gralit\u00e9 de la base de donn\u00e9es ou les objets s\u00e9lectionn\u00e9s"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_B2", "Restaurer les fichiers \u00e0 un nouvel emplacement"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_B3", "R\u00e9cup\u00e9rer les espaces disque logiques jusqu'\u00e0 un point dans le temps en fonction d'un horodatage, d'un SCN ou d'un num\u00e9ro de s\u00e9quence de journal"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_B4", "R\u00e9cup\u00e9rer les blocs de donn\u00e9es marqu\u00e9s comme \u00e9tant endommag\u00e9s dans les fichiers de donn\u00e9es, ou les r\u00e9cup\u00e9rer en fonction d'ID de bloc de fichier de donn\u00e9es ou d'adresses de bloc d'espaces disque logiques"},

    // WIZARD: 
    {"WIZARD_OVERVIEW_B5", "Faire un Flashback sur la base de donn\u00e9es ou les tables jusqu'\u00e0 un SCN ou un horodatage donn\u00e9"},

    // Message: 
    {"RECOVER_WDB_OP1", "R\u00e9cup\u00e9rer jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps"},

    // Message: 
    {"RECOVER_WDB_OP1_TIP_10FLSH", "L'option de base de donn\u00e9es Flashback est disponible : elle permet une r\u00e9cup\u00e9ration plus rapide. Vous pouvez \u00e9galement effectuer une r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps ant\u00e9rieur \u00e0 la dur\u00e9e de conservation des journaux Flashback. Dans ce cas, une restauration et une r\u00e9cup\u00e9ration standard seront utilis\u00e9es."},

    // Message: 
    {"RECOVER_WDB_OP1_TIP_10", "Les fichiers de donn\u00e9es seront restaur\u00e9s \u00e0 partir de la derni\u00e8re sauvegarde utilisable si n\u00e9cessaire."},

    // Message: 
    {"RECOVER_WDB_OP1_TIP_PRE10", "Les fichiers de donn\u00e9es seront restaur\u00e9s \u00e0 partir de la derni\u00e8re sauvegarde utilisable si n\u00e9cessaire."},

    // Message: 
    {"RECOVER_WDB_OP2", "Restaurer tous les fichiers de donn\u00e9es"},

    // Message: 
    {"RECOVER_WDB_OP2_TIP", "Vous devez sp\u00e9cifier une heure, un SCN ou une s\u00e9quence de journal. La sauvegarde effectu\u00e9e \u00e0 cette heure ou avant sera utilis\u00e9e. Aucune r\u00e9cup\u00e9ration ne sera effectu\u00e9e lors de cette op\u00e9ration."},

    // Message: 
    {"RECOVER_WDB_OP3", "R\u00e9cup\u00e9rer \u00e0 partir des fichiers de donn\u00e9es pr\u00e9c\u00e9demment restaur\u00e9s"},

    // Message: 
    {"RECOVER_TBS_OP1", "R\u00e9cup\u00e9rer jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps"},

    // Message: 
    {"RECOVER_TBS_OP1_TIP", "Le fichier de donn\u00e9es sera restaur\u00e9 si n\u00e9cessaire."},

    // Message: 
    {"RECOVER_TBS_OP2", "Restaurer les espaces disque logiques"},

    // Message: 
    {"RECOVER_TBS_OP2_TIP", "Vous devez sp\u00e9cifier une heure, un SCN ou une s\u00e9quence de journal. La sauvegarde effectu\u00e9e \u00e0 cette heure ou avant sera utilis\u00e9e. Aucune r\u00e9cup\u00e9ration ne sera effectu\u00e9e lors de cette op\u00e9ration."},

    // Message: 
    {"RECOVER_TBS_OP3", "R\u00e9cup\u00e9rer \u00e0 partir des espaces disque logiques pr\u00e9c\u00e9demment restaur\u00e9s"},

    // Message: 
    {"RECOVER_DF_OP1", "R\u00e9cup\u00e9rer jusqu'\u00e0 l'heure en cours"},

    // Message: 
    {"RECOVER_DF_OP1_TIP", "Le fichier de donn\u00e9es sera restaur\u00e9 si n\u00e9cessaire."},

    // Message: 
    {"RECOVER_DF_OP2", "Restaurer les fichiers de donn\u00e9es"},

    // Message: 
    {"RECOVER_DF_OP2_TIP", "Vous devez sp\u00e9cifier une heure, un SCN ou une s\u00e9quence de journal. La sauvegarde effectu\u00e9e \u00e0 cette heure ou avant sera utilis\u00e9e. Aucune r\u00e9cup\u00e9ration ne sera effectu\u00e9e lors de cette op\u00e9ration."},

    // Message: 
    {"RECOVER_DF_OP3", "R\u00e9cup\u00e9rer \u00e0 partir des fichiers de donn\u00e9es pr\u00e9c\u00e9demment restaur\u00e9s"},

    // Message: 
    {"RECOVER_LOG_OP2", "Restaurer les journaux d'archivage"},

    // Message: 
    {"RECOVER_LOG_OP2_TIP", "Vous pouvez sp\u00e9cifier la plage des journaux d'archivage en indiquant une heure, un SCN ou une s\u00e9quence de journal."},

    // TEXT:  indicates Whole Database recovery
    {"RECOVERY_DB", "R\u00e9cup\u00e9ration de l'int\u00e9gralit\u00e9 de la base de donn\u00e9es"},

    // TEXT:  indicates Object Specific recovery
    {"RECOVERY_OBJ", "R\u00e9cup\u00e9ration au niveau objet"},

    // MSG:
    {"PERFORM_RECOVERY_DB", "Effectuer la r\u00e9cup\u00e9ration de l'int\u00e9gralit\u00e9 de la base de donn\u00e9es"},

    // MSG:
    {"PERFORM_RECOVERY_OBJ", "Effectuer la r\u00e9cup\u00e9ration au niveau objet"},

    // MSG: 
    {"RESTORE_RECOVER_DB_INTRO", "Vous pouvez restaurer et r\u00e9cup\u00e9rer l'int\u00e9gralit\u00e9 de la base de donn\u00e9es jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps."},

    // MSG: 
    {"RESTORE_RECOVER_TS_INTRO", "Vous pouvez restaurer et r\u00e9cup\u00e9rer les espaces disque logiques jusqu'\u00e0 l'heure en cours."},

    // MSG: 
    {"RESTORE_RECOVER_DF_INTRO", "Vous pouvez restaurer et r\u00e9cup\u00e9rer les fichiers de donn\u00e9es jusqu'\u00e0 l'heure en cours."},

    // MSG: 
    {"RESTORE_ONLY_DB_INTRO", "Vous pouvez s\u00e9lectionner la sauvegarde \u00e0 partir de laquelle restaurer la base de donn\u00e9es ; pour ce faire, indiquez un horodatage, un SCN, un num\u00e9ro de s\u00e9quence de journal ou un indicateur."},

    // MSG: 
    {"RESTORE_ONLY_TS_INTRO", "Vous pouvez s\u00e9lectionner la sauvegarde \u00e0 partir de laquelle restaurer les espaces disque logiques ; pour ce faire, indiquez un horodatage, un SCN, un num\u00e9ro de s\u00e9quence de journal ou un indicateur."},

    // MSG: 
    {"RESTORE_ONLY_DF_INTRO", "Vous pouvez s\u00e9lectionner la sauvegarde \u00e0 partir de laquelle restaurer les fichiers de donn\u00e9es ; pour ce faire, indiquez un horodatage, un SCN, un num\u00e9ro de s\u00e9quence de journal ou un indicateur."},

    // MSG: 
    {"RECOVER_ONLY_INTRO", "Vous pouvez effectuer une r\u00e9cup\u00e9ration jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps si vous avez d\u00e9j\u00e0 restaur\u00e9 les fichiers."},

    // MSG: 
    {"DB_PITR_INTRO", "Vous pouvez r\u00e9cup\u00e9rer l'int\u00e9gralit\u00e9 de la base de donn\u00e9es jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps."},

    // MSG: 
    {"TS_PITR_INTRO", "Vous pouvez restaurer les espaces disque logiques jusqu'\u00e0 l'heure en cours ou jusqu'\u00e0 un point ant\u00e9rieur dans le temps."},

    // MSG: 
    {"PITR_CURRENT", "R\u00e9cup\u00e9rer jusqu'\u00e0 l'heure en cours"},

    // MSG: 
    {"PITR_PAST", "R\u00e9cup\u00e9rer jusqu'\u00e0 un point ant\u00e9rieur dans le temps"},

    // MSG: 
    {"PITR_FLASHBACK_TIP", "La journalisation Flashback a \u00e9t\u00e9 activ\u00e9e dans cette base de donn\u00e9es. Envisagez d'utiliser la fonction Flashback par heure ou par SCN afin d'acc\u00e9l\u00e9rer la r\u00e9cup\u00e9ration de la base de donn\u00e9es jusqu'\u00e0 un point dans le temps. Pour effectuer une r\u00e9cup\u00e9ration par s\u00e9quence ou si l'heure jusqu'\u00e0 laquelle effectuer la r\u00e9cup\u00e9ration est hors de la plage des journaux Flashback, Recovery Manager sera utilis\u00e9 pour r\u00e9aliser une r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps standard."},

    // Prompt: 
    {"OLDEST_FLASHBACK_TIME", "Heure de Flashback la plus ancienne"},

    // Prompt: 
    {"OLDEST_FLASHBACK_SCN", "SCN de Flashback le plus ancien"},

    // LABEL: 
    {"DATE_LABEL", "Date"},

    // LABEL: 
    {"TIME_LABEL", "Heure"},

    // LABEL: 
    {"SCN_LABEL", "SCN"},

    // LABEL: 
    {"LOGSEQ_LABEL", "S\u00e9quence"},

    // LABEL: 
    {"THREAD_LABEL", "Num\u00e9ro de thread"},

    // Message: 
    {"PITR_HINT", "La r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps n'autorise pas l'attribution d'un nouveau nom aux fichiers de donn\u00e9es ; cette \u00e9tape sera donc ignor\u00e9e."},

    // LABEL: 
    {"OPEN_READONLY", "Ouvrir la base de donn\u00e9es en mode lecture seule pour valider les donn\u00e9es apr\u00e8s cette r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps"},

    // Message: 
    {"OPEN_READONLY_TIP", "Si cette option n'est pas s\u00e9lectionn\u00e9e, la base de donn\u00e9es sera ouverte en mode lecture/\u00e9criture et les fichiers de journalisation en ligne seront effac\u00e9s."},

    // Message: 
    {"RECOVERY_FLASHBACK_DB_INTRO", "Le point dans le temps indiqu\u00e9 permet l'utilisation de l'option de Flashback de la base de donn\u00e9es. Voulez-vous proc\u00e9der \u00e0 une r\u00e9cup\u00e9ration via Flashback ?"},

    // Message: 
    {"RECOVERY_FLASHBACK_DB_YES", "Oui, utiliser le mode Flashback pour ramener la base de donn\u00e9es jusqu'au point dans le temps sp\u00e9cifi\u00e9."},

    // Message: 
    {"RECOVERY_FLASHBACK_DB_YES_TIP", "Le mode Flashback est rapide mais pr\u00e9sente certaines limites. Par exemple, il ne permet pas de r\u00e9cup\u00e9rer un fichier de donn\u00e9es supprim\u00e9. Si vous s\u00e9lectionnez l'option Flashback, la page Renommer sera ignor\u00e9e."},

    // Message: 
    {"RECOVERY_FLASHBACK_DB_NO", "Non, utiliser la r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps standard."},

    // Message: 
    {"RECOVERY_FLASHBACK_DB_NO_TIP", "La base de donn\u00e9es sera restaur\u00e9e \u00e0 partir d'un ensemble de sauvegarde appropri\u00e9 et r\u00e9cup\u00e9r\u00e9e jusqu'au point dans le temps sp\u00e9cifi\u00e9."},

    // Message: 
    {"RECOVERY_RENAME_INTRO", "Souhaitez-vous restaurer les fichiers dans un emplacement diff\u00e9rent ? Si tel est le cas, le fichier de contr\u00f4le sera mis \u00e0 jour afin d'utiliser ce nouvel emplacement."},

    // Message: 
    {"RESTORE_RENAME_INTRO", "Voulez-vous restaurer les fichiers \u00e0 un autre emplacement ?"},

    // LABEL: 
    {"UPDATE_CONTROLFILE", "Mettre \u00e0 jour le fichier de contr\u00f4le pour utiliser les fichiers renomm\u00e9s"},

    // Message: 
    {"UPDATE_CONTROLFILE_TIP", "Cela ne s'applique que si vous avez s\u00e9lectionn\u00e9 Oui au-dessus."},

    // Prompt: 
    {"RENAME_NO", "Non. Restaurer les fichiers \u00e0 l'emplacement par d\u00e9faut."},

    // Prompt: 
    {"RENAME_YES_COMMON", "Oui. Restaurer les fichiers dans un nouvel emplacement commun."},

    // Message: 
    {"RENAME_TIP", "Cette option ex\u00e9cutera une op\u00e9ration \"rename\" RMAN."},

    // LABEL:
    {"RENAME_COMMON_DIR", "Emplacement"},

    // MSG: 
    {"RENAME_COMMON_DIR_ERROR", "Vous devez sp\u00e9cifier un emplacement commun ou un groupe de disques OSM."},

    // Prompt: 
    {"RENAME_YES_OMF", "Oui. Restaurer les fichiers en tant que fichiers OMF."},

    // Prompt: 
    {"RENAME_OMF_LOC", "Emplacement Oracle Managed Files"},

    // Table colomn header: 
    {"ORIG_NAME", "Nom d'origine"},

    // Table colomn header: 
    {"NEW_NAME", "Nouveau nom"},

    // MSG:
    {"RECOVERY_TABLESPACES_INTRO", "Ins\u00e9rez dans cette table les espaces disque logiques \u00e0 r\u00e9cup\u00e9rer."},

    // MSG:
    {"RESTORE_TABLESPACES_INTRO", "Ins\u00e9rez dans cette table les espaces disque logiques \u00e0 restaurer."},

    // MSG:
    {"PITR_TABLESPACES_INTRO", "Ins\u00e9rez dans cette table les espaces disque logiques \u00e0 r\u00e9cup\u00e9rer (ensemble de r\u00e9cup\u00e9ration)."},

    // Message: 
    {"PITR_TABLESPACES_TIP", "Avant de poursuivre, vous devez v\u00e9rifier et r\u00e9soudre les d\u00e9pendances dans l'ensemble de r\u00e9cup\u00e9ration."},

    // SHUTTLE TITLE: 
    {"AVAILABLE_TS", "Espaces disque logiques disponibles"},

    // SHUTTLE TITLE: 
    {"SELECTED_TS", "Espaces disque logiques s\u00e9lectionn\u00e9s"},

    // BUTTON: 
    {"CHECK_DEPENDENCY", "V\u00e9rifier les d\u00e9pendances"},

    // Message: 
    {"RECOVERY_SET_SUCCESS", "Validation de l'ensemble de r\u00e9cup\u00e9ration r\u00e9ussie. Passez \u00e0 la page suivante."},

    // Message: 
    {"RECOVERY_SET_FAILURE", "Avant de passer \u00e0 la page suivante, vous devez r\u00e9soudre les d\u00e9pendances de l'ensemble de r\u00e9cup\u00e9ration."},

    // MSG: 
    {"AUXILIARY_INTRO", "Vous avez choisi d'ex\u00e9cuter une r\u00e9cup\u00e9ration d'espace disque logique jusqu'\u00e0 un point dans le temps (TSPITR). Une instance auxiliaire sera automatiquement cr\u00e9\u00e9e pour r\u00e9cup\u00e9rer les espaces disque logiques de sauvegarde. Indiquez un emplacement sur le disque pour l'instance auxiliaire comme zone de travail interm\u00e9diaire."},

    // Prompt: 
    {"AUXILIARY_LOCATION", "Emplacement auxiliaire"},

    // Message: 
    {"AUXILIARY_LOCATION_TIP", "Nom d'un r\u00e9pertoire ou d'un groupe de disques existant o\u00f9 les fichiers de donn\u00e9es et les fichiers de journalisation en ligne de l'instance auxiliaire peuvent \u00eatre cr\u00e9\u00e9s."},

    // MSG: 
    {"AUXILIARY_REQUIRED", "Vous devez indiquer un emplacement auxiliaire avant de continuer."},

    // Prompt: 
    {"BACKUP_TSPITR", "Sauvegarder les espaces disque logiques s\u00e9lectionn\u00e9s imm\u00e9diatement apr\u00e8s la r\u00e9cup\u00e9ration jusqu'\u00e0 un point dans le temps"},

    // Message: 
    {"BACKUP_TSPITR_TIP", "Une fois la sauvegarde r\u00e9ussie, les espaces disque logiques seront mis en ligne."},

    // MSG:
    {"RECOVERY_DATAFILES_INTRO", "Ins\u00e9rez dans cette table les fichiers de donn\u00e9es \u00e0 r\u00e9cup\u00e9rer."},

    // MSG:
    {"RESTORE_DATAFILES_INTRO", "Ins\u00e9rez dans cette table les fichiers de donn\u00e9es \u00e0 restaurer."},

    // SHUTTLE TITLE: 
    {"AVAILABLE_DF", "Fichiers de donn\u00e9es disponibles"},

    // SHUTTLE TITLE: 
    {"SELECTED_DF", "Fichiers de donn\u00e9es s\u00e9lectionn\u00e9s"},

    // MSG:
    {"BACKUP_INTRO", "Indiquer la sauvegarde \u00e0 partir de laquelle restaurer les fichiers."},

    // LABEL: 
    {"MOST_RECENT_BACKUP", "La sauvegarde la plus r\u00e9cente"},

    // LABEL: 
    {"PITR_BACKUP", "La sauvegarde effectu\u00e9e au point dans le temps indiqu\u00e9 ou juste avant"},

    // LABEL: 
    {"BACKUP_SELECTION", "Choix de la sauvegarde"},

    // LABEL: 
    {"BACKUP_VALIDATION", "Validation de la sauvegarde"},

    // LABEL: 
    {"BACKUP_TAG", "La sauvegarde indiqu\u00e9e par une balise"},

    // LABEL:
    {"BACKUP_TAG_NAME", "Sauvegarde indiqu\u00e9e par la balise {0}"},

    // Message
    {"VALIDATE_BACKUP", "Valider la sauvegarde indiqu\u00e9e sans restaurer les fichiers de donn\u00e9es."},

    //Message:
    {"VALIDATE_BACKUP_TIP", "Si cette option est s\u00e9lectionn\u00e9e, l'\u00e9tape Renommer sera ignor\u00e9e. Les fichiers de donn\u00e9es et les espaces disque logiques resteront en ligne au cours de la validation."},

    // MSG:
    {"RANGE_INTRO", "Indiquez la plage des journaux archiv\u00e9s \u00e0 restaurer, par heure, SCN ou num\u00e9ro de s\u00e9quence de journal. Si vous ne s\u00e9lectionnez pas Jusqu'\u00e0, tous les journaux archiv\u00e9s jusqu'\u00e0 l'heure actuelle seront restaur\u00e9s."},

    // Table Header:
    {"BY_TIME", "Par heure"},

    // Table Header:
    {"BY_SCN", "Par SCN"},

    // Table Header:
    {"BY_LOGSEQ", "Par s\u00e9quence"},

    // Table Cell:
    {"FROM_LABEL", "De"},

    // Table Cell:
    {"UNTIL_LABEL", "Jusqu'\u00e0"},

    // LABEL:
    {"FROM_DATE_LABEL", "Date de d\u00e9but"},

    // MSG:
    {"DATE_INPUT_TIP", "Exemple : Mar 19, 2003"},

    // Table Cell:
    {"CURRENT_TIME", "Heure en cours"},

    // Table Cell:
    {"SPECIFIED_DATE", "La date/l'heure sp\u00e9cifi\u00e9e"},

    // Table Cell:
    {"CURRENT_SCN", "SCN en cours"},

    // Table Cell:
    {"SPECIFIED_SCN", "Le SCN sp\u00e9cifi\u00e9"},

    // Table Cell:
    {"CURRENT_SEQ", "S\u00e9quence en cours"},

    // Table Cell:
    {"SPECIFIED_SEQ", "La s\u00e9quence sp\u00e9cifi\u00e9e"},

    // MSG:
    {"BLOCK_RECOVERY_INTRO", "Les blocs de donn\u00e9es peuvent \u00eatre r\u00e9cup\u00e9r\u00e9s \u00e0 l'aide de l'une des m\u00e9thodes suivantes."},

    // LABEL:
    {"CORRUPTION_LIST", "Liste des blocs endommag\u00e9s"},

    // LABEL:
    {"VALIDATE_DATABASE", "Mettre \u00e0 jour la liste des blocs endommag\u00e9s "},

    // Message:
    {"VALIDATE_DATABASE_TIP", "L'int\u00e9gralit\u00e9 de la base de donn\u00e9es sera valid\u00e9e avant le passage \u00e0 la page suivante."},

    // Prompt:
    {"CORRUPTION_LIST_TEXT", "R\u00e9cup\u00e9rer tous les blocs de donn\u00e9es marqu\u00e9s comme CORRUPTED lors des op\u00e9rations de sauvegarde et de copie effectu\u00e9es par Recovery Manager"},

    // Message:
    {"NO_CORRUPTED_BLOCKS", "Aucun bloc de donn\u00e9es endommag\u00e9 n'a \u00e9t\u00e9 d\u00e9tect\u00e9 par Recovery Manager."},

    // Message:
    {"NO_CORRUPTED_BLOCKS_SPECIFIED", "Aucun bloc de donn\u00e9es endommag\u00e9 n'a \u00e9t\u00e9 sp\u00e9cifi\u00e9."},

    // Prompt:
    {"BMR_DF_TEXT", "Indiquez les fichiers de donn\u00e9es et les ID de bloc de la base de donn\u00e9es qui doivent \u00eatre r\u00e9cup\u00e9r\u00e9s."},

    // Prompt:
    {"BMR_TS_TEXT", "Indiquez les espaces disque logiques et les adresses de bloc de la base de donn\u00e9es qui doivent \u00eatre r\u00e9cup\u00e9r\u00e9s."},

    // Table Header:
    {"BLOCK_IDS", "ID de bloc"},

    // Table Header:
    {"BLOCK_ADDRESSES", "Adresses de bloc"},

    // MSG:
    {"CORRUPTED_INTRO", "Cette liste ne r\u00e9pertorie pas de mani\u00e8re exhaustive les blocs endommag\u00e9s, seulement ceux d\u00e9tect\u00e9s par RMAN."},

    // LABEL:
    {"UPDATE_LIST", "Mettre \u00e0 jour la liste des blocs endommag\u00e9s apr\u00e8s la r\u00e9cup\u00e9ration des blocs"},

    // MSG:
    {"BLOCK_ID_INTRO", "Indiquez les blocs de donn\u00e9es \u00e0 r\u00e9cup\u00e9rer en indiquant leurs ID au format 1, 5, 6, 7, 8 pour les fichiers de donn\u00e9es."},

    // MSG:
    {"CORRUPTION_LIST_INTRO", "Les blocs de donn\u00e9es suivants ont \u00e9t\u00e9 marqu\u00e9s comme CORRUPTED au cours des op\u00e9rations de sauvegarde et de copie ex\u00e9cut\u00e9es par Recovery Manager."},

    // Table Header:
    {"DATAFILE_NAME", "Nom de fichier de donn\u00e9es"},

    // Table Header:
    {"FILE_NUM", "Num\u00e9ro de fichier"},

    // MSG:
    {"BLOCK_ADDRESS_INTRO", "Indiquez les blocs de donn\u00e9es \u00e0 r\u00e9cup\u00e9rer en entrant leurs adresses au format 1, 5, 6, 7, 8 pour les espaces disque logiques."},

    // Table Header:
    {"TABLESPACE_NAME", "Nom de l'espace disque logique"},

    // Table Header:
    {"TABLESPACE_NUM", "Num\u00e9ro d'espace disque logique"},

    // Table Header:
    {"OBJECT", "Objet"},

    // Table Header:
    {"OPERATION", "Op\u00e9ration"},

    // Table Cell:
    {"CONTROLFILE", "Fichier de contr\u00f4le"},

    // Table Cell:
    {"SPFILE", "Fichier de param\u00e8tres c\u00f4t\u00e9 serveur (SPFILE)"},

    // Table Cell:
    {"RESTORE_FROM", "Sauvegarde \u00e0 partir de laquelle effectuer la restauration"},

    // Table Cell:
    {"DATA_BLOCKS", "Blocs de donn\u00e9es"},

    // Table Cell:
    {"RENAMED_FILES", "Fichiers renomm\u00e9s"},

    // Table Cell:
    {"TO", "vers"},

    // Message:
    {"SHUTDOWN_DB", "Pour effectuer cette op\u00e9ration, la base de donn\u00e9es sera arr\u00eat\u00e9e."},

    // Message:
    {"DB_DOWN_INFO", "Enterprise Manager ne parvient pas \u00e0 se connecter \u00e0 la base de donn\u00e9es. Vous devez entrer les informations d'identification et de connexion de l'h\u00f4te pour continuer. L'utilisateur correspondant doit faire partie du groupe DBA."},

    // Message:
    {"DB_CLOSED_INFO", "La base de donn\u00e9es est actuellement ferm\u00e9e. L'op\u00e9ration de d\u00e9marrage de la base de donn\u00e9es a \u00e9chou\u00e9. Vous devrez peut-\u00eatre restaurer le fichier SPFILE."},

    // Message:
    {"DB_NOMOUNT_INFO", "La base de donn\u00e9es est actuellement d\u00e9marr\u00e9e avec l'\u00e9tat NOMOUNT (STARTED). L'op\u00e9ration de d\u00e9marrage de la base de donn\u00e9es a \u00e9chou\u00e9. Vous devrez peut-\u00eatre restaurer le fichier de contr\u00f4le."},

    // Message:
    {"DB_CLOSED_INFO_STARTUP", "La base de donn\u00e9es est actuellement ferm\u00e9e. Elle a peut-\u00eatre \u00e9t\u00e9 arr\u00eat\u00e9e au cours d'une op\u00e9ration de maintenance. D\u00e9marrez-la \u00e0 l'aide du lien ci-dessous. En cas d'\u00e9chec, vous devrez peut-\u00eatre restaurer le fichier SPFILE."},

    // Message:
    {"DB_NOMOUNT_INFO_STARTUP", "La base de donn\u00e9es est actuellement d\u00e9marr\u00e9e avec l'\u00e9tat NOMOUNT (STARTED). Elle a peut-\u00eatre \u00e9t\u00e9 arr\u00eat\u00e9e au cours d'une op\u00e9ration de maintenance. D\u00e9marrez-la \u00e0 l'aide du lien ci-dessous. En cas d'\u00e9chec, vous devrez peut-\u00eatre restaurer le fichier de contr\u00f4le."},

    // Prompt:
    {"STARTUP_DB", "D\u00e9marrer la base de donn\u00e9es"},

    // MSG:
    {"RESTORE_CONTROLFILE_INTRO", "Vous devez d'abord restaurer le fichier de contr\u00f4le, \u00e0 partir d'une sauvegarde automatique pr\u00e9c\u00e9dente ou d'un catalogue de r\u00e9cup\u00e9ration. Indiquez le mode de restauration du fichier de contr\u00f4le."},

    // MSG:
    {"RESTORE_SPFILE_INTRO", "La base de donn\u00e9es sera d\u00e9marr\u00e9e avec un ensemble minimal de param\u00e8tres. Le fichier de param\u00e8tres c\u00f4t\u00e9 serveur (SPFILE) sera restaur\u00e9 \u00e0 partir d'une sauvegarde automatique pr\u00e9c\u00e9dente ou d'un catalogue de r\u00e9cup\u00e9ration. La base de donn\u00e9es sera arr\u00eat\u00e9e, puis red\u00e9marr\u00e9e \u00e0 l'aide du fichier SPFILE restaur\u00e9. Indiquez le mode de restauration du fichier SPFILE."},

    // Message:
    {"DATABASE_INFO", "Entrez les informations de base de donn\u00e9es suivantes. Elles seront utilis\u00e9es pour restaurer le fichier {0}."},

    // Prompt:
    {"BACKUP_INFO", "Informations de sauvegarde"},

    // Message:
    {"BACKUP_INFO_INTRO", "S\u00e9lectionnez l'option Catalogue de r\u00e9cup\u00e9ration, puis indiquez les informations d'acc\u00e8s n\u00e9cessaires. Si le catalogue de r\u00e9cup\u00e9ration n'\u00e9tait pas configur\u00e9 lorsque vous avez effectu\u00e9 les sauvegardes, vous devrez peut-\u00eatre effectuer une restauration \u00e0 l'aide des sauvegardes automatiques ou en identifiant la sauvegarde \u00e0 partir de laquelle effectuer la restauration."},

    // Prompt:
    {"FROM_RC", "Utiliser un catalogue de r\u00e9cup\u00e9ration"},

    // Message:
    {"DBID_REQUIRED", "Pour continuer, vous devez indiquer le DBID."},

    // Message:
    {"TARGET_NOT_IN_RC", "La base de donn\u00e9es cible n'est pas inscrite dans le catalogue de r\u00e9cup\u00e9ration indiqu\u00e9. Vous ne pouvez pas utiliser ce catalogue."},

    // Prompt:
    {"FROM_NO_RC", "Utiliser d'autres informations de sauvegarde"},

    // Prompt:
    {"FROM_AUTOBACKUP", "Utiliser une sauvegarde automatique"},

    // Message:
    {"AUTOBACKUP_REQUIRED_INFO", "Le nom de la base de donn\u00e9es et l'emplacement de la zone de r\u00e9cup\u00e9ration rapide sont obligatoires pour effectuer une restauration \u00e0 partir d'une sauvegarde automatique dans la zone de r\u00e9cup\u00e9ration rapide. Le DBID est obligatoire pour effectuer une restauration \u00e0 partir d'une sauvegarde automatique dans d'autres emplacements. Pour continuer, vous devez indiquer au moins un jeu d'informations."},

    // Prompt:
    {"FROM_BACKUP_NAME", "Restaurer directement \u00e0 partir de la sauvegarde indiqu\u00e9e"},

    // Message:
    {"FROM_BACKUP_NAME_TIP", "La sauvegarde peut \u00eatre une copie du fichier de contr\u00f4le ou un \u00e9l\u00e9ment de sauvegarde contenant le fichier de contr\u00f4le. Elle peut \u00eatre sur disque ou sur bande."},

    // LABEL:
    {"BACKUP_NAME", "Nom de la sauvegarde"},

    // Message:
    {"BACKUP_NAME_TIP", "R\u00e9pertoire inclus si la sauvegarde est sur disque"},

    // Prompt:
    {"AUTOBACKUP_LOC_RA", " Recovery Manager recherchera les sauvegardes automatiques dans la zone de r\u00e9cup\u00e9ration rapide. Indiquez un emplacement suppl\u00e9mentaire si des sauvegardes automatiques se trouvent en dehors de cette zone."},

    // MSG:
    {"AUTOBACKUP_LOC_NORA", "Entrez l'emplacement si vous disposez de sauvegardes automatiques sur disque. Si le champ est vide, Recovery Manager recherchera les sauvegardes automatiques dans l'emplacement par d\u00e9faut au sein du r\u00e9pertoire d'origine Oracle Home."},

    // MSG:
    {"AUTOBACKUP_DEFAULT", "Par d\u00e9faut, la sauvegarde automatique la plus r\u00e9cente issue des emplacements indiqu\u00e9s sera utilis\u00e9e. Pour effectuer une restauration \u00e0 partir d'une sauvegarde pr\u00e9c\u00e9dente, indiquez la date d'ex\u00e9cution de la sauvegarde \u00e0 l'aide de l'option avanc\u00e9e."},

    // MSG:
    {"RC_DEFAULT", "Par d\u00e9faut, la sauvegarde la plus r\u00e9cente sera utilis\u00e9e. Pour effectuer une restauration \u00e0 partir d'une sauvegarde pr\u00e9c\u00e9dente, s\u00e9lectionnez une option avanc\u00e9e."},

    // Prompt:
    {"AUTOBACKUP_DATE", "A partir de la sauvegarde automatique effectu\u00e9e \u00e0 la date indiqu\u00e9e"},

    // Message:
    {"SPECIFY_PARAMS", "Avant de poursuivre l'op\u00e9ration de restauration, indiquez les param\u00e8tres suivants."},

    // Prompt:
    {"DBID", "DBID"},

    // Prompt:
    {"FROM_AUTOBACKUP_DISK", "A partir d'une sauvegarde automatique sur disque"},

    // Prompt:
    {"DATABASE_NAME", "Nom de la base de donn\u00e9es (db_unique_name)"},

    // Prompt:
    {"RECOVERY_AREA", "Emplacement de la zone de r\u00e9cup\u00e9ration rapide"},

    // Message:
    {"RECOVERY_AREA_TIP", "Laissez le champ vide si la zone de r\u00e9cup\u00e9ration rapide n'est pas configur\u00e9e"},

    // Prompt:
    {"FROM_AUTOBACKUP_DISK_NORA", "A partir d'une sauvegarde automatique \u00e0 l'emplacement indiqu\u00e9 sur le disque"},

    // Prompt:
    {"AUTOBACKUP_LOCATION", "Emplacement de sauvegarde automatique sur le disque"},

    // MSG:
    {"TAPE_SETTINGS", "Param\u00e8tres de bande"},

    // Message:
    {"TAPE_SETTINGS_INTRO", "Par d\u00e9faut, Recovery Manager recherche sur le disque la sauvegarde appropri\u00e9e. Si vous disposez de sauvegardes sur bande, indiquez les param\u00e8tres de la biblioth\u00e8que Media Management Vendor (MMV)."},

    // Prompt:
    {"MMV_PARMS", "Param\u00e8tres de la biblioth\u00e8que Media Management Vendor (MMV)"},

    // Message:
    {"MMV_EXAMPLES", "Exemple : ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},

    // Message:
    {"ORIG_ORACLE_HOME_ERROR", "Le statut de la base de donn\u00e9es est inconnu car le r\u00e9pertoire d'origine Oracle Home n'est pas accessible. Vous devez indiquer un nouveau r\u00e9pertoire d'origine Oracle Home et restaurer le fichier SPFILE. L'instance de base de donn\u00e9es sera d\u00e9marr\u00e9e \u00e0 partir du nouveau r\u00e9pertoire d'origine Oracle Home."},

    // Message:
    {"ORACLE_HOME_ERROR", "Le r\u00e9pertoire d'origine Oracle Home indiqu\u00e9 n'existe pas."},

    // Message:
    {"SPFILE_LOC_INTRO1", "Vous devez entrer le mot de passe SYS. Un fichier de mots de passe sera cr\u00e9\u00e9 dans le r\u00e9pertoire {0} pour l''authentification distante. Par d\u00e9faut, le fichier SPFILE est restaur\u00e9 dans le r\u00e9pertoire {0}. S\u00e9lectionnez les param\u00e8tres avanc\u00e9s pour indiquer un autre emplacement pour le fichier SPFILE."},

    // Message:
    {"SPFILE_LOC_INTRO2", "Par d\u00e9faut, le fichier SPFILE sera restaur\u00e9 dans le r\u00e9pertoire {0}. S\u00e9lectionnez les param\u00e8tres avanc\u00e9s pour indiquer un autre emplacement pour le fichier SPFILE."},

    // Prompt:
    {"ORACLE_HOME", "R\u00e9pertoire d'origine Oracle Home"},

    // Message:
    {"ORACLE_HOME_TIP", "Le syst\u00e8me consid\u00e8re que la version {0} du logiciel Oracle est install\u00e9e."},

    // Message:
    {"PROVIDE_SYS_PASSWORD_INTRO", "Indiquez le mot de passe SYS de la base de donn\u00e9es d'origine. Le fichier de mots de passe distant sera cr\u00e9\u00e9 avec ce mot de passe dans le nouveau r\u00e9pertoire d'origine Oracle Home."},

    // Prompt:
    {"PROVIDE_SYS_PASSWORD", "Indiquer le mot de passe SYS"},

    // Prompt:
    {"CONFIRM_SYS_PASSWORD", "Confirmer le mot de passe SYS"},

    // Message:
    {"SYS_PASSWORD_MISMATCH", "Les mots de passe SYS ne correspondent pas. Saisissez-les de nouveau."},

    // Message:
    {"SYS_PASSWORD_EMPTY", "Vous devez entrer le mot de passe SYS"},

    // Message:
    {"SYS_PASSWORD2_EMPTY", "Vous devez entrer de nouveau le mot de passe SYS pour le confirmer."},

    // Prompt:
    {"CREATE_PASSWORD_FILE", "Cr\u00e9er un fichier de mots de passe pour permettre l'authentification distante"},

    // MSG:
    {"RENAME_SPFILE", "Pour restaurer le fichier SPFILE \u00e0 un autre emplacement, indiquez ses nouveaux nom et emplacement. Sinon, laissez le champ vide."},

    // MSG:
    {"RENAME_CONTROLFILE", "Le fichier de contr\u00f4le sera restaur\u00e9 sur la base des param\u00e8tres du fichier SPFILE (ou init.ora). Si vous choisissez d'effectuer une restauration \u00e0 des emplacements diff\u00e9rents, s\u00e9lectionnez les param\u00e8tres avanc\u00e9s."},

    // Prompt:
    {"SPFILE_NAME", "Nom du fichier SPFILE"},

    // Prompt:
    {"CONTROLFILE_NAME", "Nom du fichier de contr\u00f4le (avec le r\u00e9pertoire)"},

    // Message:
    {"RESTORE_CONFIRM", "La restauration de {0} peut \u00eatre assez longue. Voulez-vous l''effectuer maintenant ?"},

    // MSG:
    {"RESTORE_SPFILE_SUCCESS", "La restauration du fichier SPFILE a r\u00e9ussi et l'instance de base de donn\u00e9es a \u00e9t\u00e9 d\u00e9marr\u00e9e. "},

    // MSG:
    {"RESTORE_SPFILE_SUCCESS2", "La restauration du fichier SPFILE a r\u00e9ussi. Cependant, il est impossible d'ouvrir l'instance de base de donn\u00e9es. L'\u00e9tat actuel de la base de donn\u00e9es est NOMOUNT (STARTED). Vous devrez peut-\u00eatre restaurer les fichiers de contr\u00f4le."},

    // MSG:
    {"RESTORE_SPFILE_SUCCESS3", "La restauration du fichier SPFILE a r\u00e9ussi. Vous pouvez maintenant ouvrir la base de donn\u00e9es."},

    // MSG:
    {"RESTORE_SPFILE_SUCCESS4", "La restauration du fichier SPFILE a r\u00e9ussi. Vous pouvez maintenant ouvrir la base de donn\u00e9es avec l'option RESETLOGS."},

    // MSG:
    {"RESTORE_CONTROLFILE_SUCCESS", "La restauration du fichier de contr\u00f4le a r\u00e9ussi."},

    // MSG:
    {"RESTORE_SPFILE_ERROR", "Echec de la restauration du fichier SPFILE."},

    // MSG:
    {"RESTORE_CONTROLFILE_ERROR", "Echec de la restauration du fichier de contr\u00f4le."},

    // MSG:
    {"DETAILS", "Le r\u00e9sultat de l'op\u00e9ration est affich\u00e9 ci-dessous."},

    // MSG:
    {"DETAILS_OPEN_DB", "Le r\u00e9sultat de l'op\u00e9ration est affich\u00e9 ci-dessous. Vous pouvez maintenant ouvrir la base de donn\u00e9es."},

    // MSG:
    {"DETAILS_OPEN_DB_RESETLOGS", "Le r\u00e9sultat de l'op\u00e9ration est affich\u00e9 ci-dessous. Vous pouvez maintenant ouvrir la base de donn\u00e9es avec l'option RESETLOGS."},

    // Prompt:
    {"OPEN_DB", "Ouvrir la base de donn\u00e9es"},

    // MSG:
    {"OPEN_DB_SUCCESS", "L'ouverture de la base de donn\u00e9es a r\u00e9ussi."},

    // MSG:
    {"OPEN_DB_FAILURE", "Echec de l'ouverture de la base de donn\u00e9es"},

    // Message:
    {"OPEN_DB_INTRO", "Lors de l'ouverture de la base de donn\u00e9es, vous pouvez s\u00e9lectionner l'une des options suivantes."},

    // Prompt:
    {"OPEN_DB_READ_ONLY", "Ouvrir la base de donn\u00e9es en lecture seule pour v\u00e9rifier les donn\u00e9es avant la r\u00e9initialisation des journaux"},

    // Prompt:
    {"OPEN_DB_RESETLOGS", "Ouvrir la base de donn\u00e9es avec l'option RESTLOGS pour une utilisation de production"},

    // Page Title
    {"RECOVERY_SCN_TIME_OPTIONS_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Point dans le temps"},

    // Page Title
    {"RECOVERY_EVALUATE_ROWS_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Filtre d'interrogation des versions Flashback"},

    // Page Title
    {"RECOVERY_CHOOSE_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Choisir un SCN"},

    // Page Title
    {"RECOVERY_FLASHBACK_TABLES_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Tables Flashback"},

    // Page Title
    {"RECOVERY_DEPEND_OPTIONS_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Options de d\u00e9pendance"},

    // Page Title
    {"RECOVERY_DEPEND_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : D\u00e9pendances"},

    // Page Title
    {"RECOVERY_UNDROP_OBJ_SELECTION_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : S\u00e9lection d'objets supprim\u00e9s"},

    // Page Title
    {"RECOVERY_UNDROP_RENAME_PG", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Renommer"},

    // Flashback table optios page title
    {"SCN_TIME_OPTIONS_PG", "Point dans le temps"},

    // Flashback table optios page title
    {"EVALUATE_ROWS_PG", "Filtre d'interrogation de versions Flashback"},

    // Flashback table optios page title
    {"CHOOSE_PG", "Choisir un SCN"},

    // Flashback table optios page title
    {"FLASHBACK_TABLES_PG", "Faire un Flashback pour les tables"},

    // Flashback table optios page title
    {"DEPEND_OPTIONS_PG", "Options de d\u00e9pendance"},

    // Flashback table optios page title
    {"DEPEND_PG", "D\u00e9pendances"},

    // Flashback Dropped Object optios page title
    {"UNDROP_OBJ_SELECTION_PG", "S\u00e9lection d'objets supprim\u00e9s"},

    // Flashback Dropped Object optios page title
    {"UNDROP_RENAME_PG", "Renommer"},

    // Flashback table optios
    {"FLASHBACK_TABLES", "Faire un Flashback pour des tables existantes"},

    // Flashback dropped table optios
    {"UNDROP_TABLES", "Faire un Flashback pour des tables supprim\u00e9es"},

    // Message
    {"POINT_IN_TIME_INST", "Indiquez le point dans le temps jusqu'auquel effectuer la r\u00e9cup\u00e9ration."},

    // Point in time optios
    {"EVALUATE_ROW_CHANGES", "Evaluer les modifications et transactions de ligne pour d\u00e9finir un point dans le temps"},

    // Point in time optios
    {"KNOWN_SCN", "Faire un Flashback vers un SCN connu"},

    // Point in time optios
    {"KNOWN_TIMESTAMP", "Faire un Flashback vers un horodatage"},

    // Prompt
    {"IS_SCN_OR_TIME_KNOWN", "Voulez-vous \u00e9valuer les modifications/transactions de ligne sur une table pour choisir un SCN/horodatage ?"},

    // Point in time optios
    {"KNOWN_SCN_OR_TIME", "Non, je souhaite faire un Flashback pour des tables vers un SCN/horodatage connu."},

    // LABEL: for AM
    {"AM_LABEL", "AM"},

    // LABEL: for PM
    {"PM_LABEL", "PM"},

    // Point in time optios
    {"UNKNOWN_SCN_OR_TIME", "Oui."},

    // MSG:
    {"WHICH_TABLES_TO_FLASHBACK", "Sp\u00e9cifiez les tables pour lesquelles faire un Flashback."},

    // MSG:
    {"FLASHBACK_TABLES_INTRO", "L'application peut comporter des tables associ\u00e9es de mani\u00e8re logique \u00e0 cette table. Indiquez toutes les tables de ce type qui doivent faire l'objet d'un Flashback vers le SCN s\u00e9lectionn\u00e9."},

    // LABEL: 
    {"FLASHBACK_TIME", "Heure du Flashback"},

    // LABEL: 
    {"FLASHBACK_SCN", "SCN de Flashback"},

    // EDIT LABEL: 
    {"TABLES_LABEL", "Tables sur lesquelles effectuer un Flashback"},

    // EDIT HINT: with example input
    {"TABLES_INPUT_HINT", "Exemple : scott.emp, un nom de table par ligne"},

    // LABEL:
    {"SELECT_TABLES_LABEL", "Ajouter des tables"},

    // Page Title
    {"SELECT_TABLES_TITLE", "Faire un Flashback pour des tables : Ajouter des tables"},

    // LABEL: 
    {"SCHEMA_NAME_LABEL", "Nom de sch\u00e9ma"},

    // LABEL: 
    {"AVAILABLE_TABLES", "Tables disponibles"},

    // Page Title
    {"SELECT_SCHEMA_TITLE", "Rechercher et s\u00e9lectionner : Sch\u00e9ma"},

    // MSG:
    {"SELECT_SCHEMA_INTRO", "Pour rechercher un \u00e9l\u00e9ment, entrez un terme dans le champ, puis cliquez sur le bouton Rechercher. Pour afficher la liste de tous les \u00e9l\u00e9ments, videz la zone de recherche, puis cliquez sur Rechercher."},

    // LABEL: 
    {"AVAILABLE_SCHEMAS", "Sch\u00e9mas disponibles"},

    // MSG: Flashback name page INFO
    {"DEPEND_OPTIONS_INTRO1", "En fonction des relations de cl\u00e9 \u00e9trang\u00e8re, nous avons identifi\u00e9 les tables d\u00e9pendantes de celles pour lesquelles vous souhaitez faire un Flashback. S\u00e9lectionnez l'une des options suivantes."},

    // MSG: Flashback name page INFO
    {"DEPEND_OPTIONS_INTRO2", "S\u00e9lectionnez l'une des options pour d\u00e9terminer si un Flashback doit \u00eatre effectu\u00e9 pour les d\u00e9pendances de table."},

    // MSG: Flashback name page INFO
    {"CASCADE_OPTION", "Cascade : faire un Flashback pour les tables s\u00e9lectionn\u00e9es et toutes les tables d\u00e9pendantes"},

    // MSG: Flashback name page INFO
    {"CUSTOMIZE_OPTION", "Personnaliser : faire un Flashback pour les tables s\u00e9lectionn\u00e9es et certaines tables d\u00e9pendantes. Cela peut cr\u00e9er des donn\u00e9es incoh\u00e9rentes."},

    // MSG: Flashback name page INFO
    {"RESTRICT_OPTION", "Restreindre : faire un Flashback uniquement pour les tables s\u00e9lectionn\u00e9es. Cela peut cr\u00e9er des donn\u00e9es incoh\u00e9rentes."},

    // BUTTON:
    {"SHOW_DEPENDENCIES_BTN", "Afficher les d\u00e9pendances"},

    // Page Title
    {"SHOW_DEPEND_TITLE", "Options de d\u00e9pendances : Afficher les d\u00e9pendances"},

    // LABEL:
    {"TABLE_DEPEND_COL", "Tables d\u00e9pendantes"},

    // MSG:
    {"DEPENDENCIES_INTRO", "D\u00e9s\u00e9lectionnez les tables d\u00e9pendantes pour lesquelles vous ne souhaitez pas faire de Flashback. Cela peut donner des donn\u00e9es incoh\u00e9rentes."},

    // BUTTON:
    {"CUSTOMIZE_DEPEND_BTN", "Personnaliser les d\u00e9pendances pour lesquelles faire un Flashback"},

    // TABLE Colomn Header:
    {"SCHEMA_COL", "Sch\u00e9ma"},

    // TABLE Colomn Header:
    {"TABLE_COL", "Table"},

    // LABEL:
    {"SELECT_TAB_DEPEND_COL", "D\u00e9pendances de table s\u00e9lectionn\u00e9es"},

    // Page Title
    {"CUSTOMIZE_DEPEND_TITLE", "D\u00e9pendances : Personnaliser les d\u00e9pendances pour lesquelles faire un Flashback"},

    // MSG
    {"CUSTOMIZE_DEPEND_INTRO", "S\u00e9lectionner/D\u00e9s\u00e9lectionner les d\u00e9pendances de table pour lesquelles faire un Flashback"},

    // TABLE Colomn Header:
    {"TABLE_NAME_LABEL", "Nom de table"},

    // MSG:
    {"NO_DEPENDS_FOUND", "Aucune d\u00e9pendance trouv\u00e9e"},

    // MSG: Flashback name page INFO
    {"FBTXN_SUMMARY_INTRO", "Voici le r\u00e9capitulatif de la transaction Flashback."},

    // LABEL:
    {"SUMMARY_TXN_ID_LABEL", "ID de transaction :"},

    // LABEL:
    {"SUMMARY_TXN_OWNER_LABEL", "Propri\u00e9taire de transaction :"},

    // LABEL:
    {"SUMMARY_TXN_COMMIT_TIME_LABEL", "Heure de validation de la transaction :"},

    // MSG:
    {"FBTXN_SUMMARY_MSG1", "Les tables suivantes seront affect\u00e9es."},

    // MSG: Flashback submit page INFO
    {"IMMEDIATE_INTRO", "Un travail sera soumis imm\u00e9diatement pour l'ex\u00e9cution de l'op\u00e9ration de r\u00e9cup\u00e9ration. Indiquez le nom et la description de ce travail."},

    // MSG: Flashback summary page INFO
    {"SUMMARY_INTRO1", "Un Flashback sera fait pour les tables suivantes. Ces tables seront verrouill\u00e9es le temps de l'op\u00e9ration de Flashback."},

    // MSG: Flashback summary page INFO
    {"SUMMARY_INTRO2", "Passez ces informations en revue, puis cliquez sur Fin pour ex\u00e9cuter l'op\u00e9ration"},

    // LABEL:
    {"IMPACT_ANALYSIS", "Analyse d'impact"},

    // LABEL:
    {"SUMMARY_SCN_LABEL", "SCN"},

    // LABEL:
    {"SUMMARY_TIMESTAMP_LABEL", "Horodatage"},

    // MSG:
    {"SUMMARY_MSG1", "Une op\u00e9ration de Flashback sera appliqu\u00e9e aux tables suivantes."},

    // LABEL:
    {"SUMMARY_TABLES", "Tables"},

    // LABEL:
    {"SUMMARY_DEPENDENT_TABLES", "Tables d\u00e9pendantes"},

    // BUTTON:
    {"SHOW_ROW_CHANGES", "Afficher les modifications de ligne"},

    // BUTTON:
    {"SHOW_SQL", "Afficher le code SQL"},

    // TABLE Colomn Header:
    {"EVALUATE_TABLE_NAME", "Nom de table \u00e9valu\u00e9"},

    // BUTTON:
    {"SEARCH_LABEL", "Rechercher"},

    // LABEL:
    {"FILTER_ROWS_AND_COLUMNS_LABEL", "Filtrer les lignes et les colonnes"},

    // LABEL:
    {"EVALUATE_ROWS_INTRO", "Les interrogations de versions Flashback permettent d'interroger les m\u00e9tadonn\u00e9es et les donn\u00e9es d'historique dans un intervalle de temps. S\u00e9lectionnez les conditions de filtre permettant d'extraire les diff\u00e9rentes versions des lignes d'une table pr\u00e9sentes dans un intervalle de temps donn\u00e9. "},

    // SIDE BAR TITLE:
    {"ROW_FILTER_HEADER", "Filtre de ligne"},

    // SHUTTLE LABEL:
    {"AVAILABLE_COLUMNS", "Colonnes disponibles"},

    // SHUTTLE LABEL:
    {"SELECTED_COLUMNS", "Colonnes s\u00e9lectionn\u00e9es"},

    // MSG: in the side bar
    {"ROW_FILTER_INTRO", "Sp\u00e9cifiez une clause WHERE pour filtrer les lignes inutiles."},

    // EDIT LABEL: 
    {"TABLE_LABEL", "Table"},

    // EDIT HINT: with example tabel name
    {"TABLE_INPUT_HINT", "Exemple : SCOTT.EMP"},

    // EDIT LABEL: 
    {"COLUMNS_LABEL", "Etape 1. Choisir les colonnes"},

    // TEXT: put it in shuttle if get empty list
    {"ALL_COLUMNS", "<par d\u00e9faut, afficher toutes les colonnes>"},

    // EDIT HINT: with example column name
    {"COLUMNS_INPUT_HINT", "Exemple : EMPNO, un nom de colonne par ligne"},

    // EDIT LABEL: 
    {"WHERE_CLAUSE", "Etape 2. Limiter la valeur de ligne"},

    // EDIT LABEL: 
    {"WHERE_CLAUSE_2", "Etape 2. Limiter la valeur de ligne"},

    // MSG: for EVALUATE_ROW_CHANGE page
    {"WHERE_CLAUSE_INTRO", "Cr\u00e9ez une clause WHERE en fonction des colonnes s\u00e9lectionn\u00e9es ci-dessus, afin de restreindre la recherche \u00e0 un ensemble de valeurs pr\u00e9cis."},

    // EDIT LABEL: 
    {"TIME_RANGE", "Etape 3. S\u00e9lectionner un intervalle de temps"},

    // MSG: for EVALUATE_ROW_CHANGE page
    {"TIME_RANGE_INTRO", "Indiquez une plage pour les versions de ligne afin d'obtenir les versions n\u00e9cessaires \u00e0 l'analyse du point d'\u00e9chec."},

    // BUTTON:
    {"ENTER_COLUMN_NAME_BTN", "S\u00e9lectionner un nom de colonne"},

    // TEXT HINT: in edit field
    {"WHERE_CLAUSE_TIP", "Exemple : where JOB='CLERK'"},

    // BUTTON:
    {"SEARCH_BTN", "Rechercher"},

    // LABEL: row results
    {"RESULT_LABEL", "R\u00e9sultats de ligne"},

    // MSG: for row results page
    {"ROWS_RESULTS_INTRO", "S\u00e9lectionnez la ligne refl\u00e9tant au mieux les modifications apport\u00e9es."},

    // BUTTON:
    {"SELECT_COLUMNS_BTN", "S\u00e9lectionner des colonnes"},

    // LABEL: for row results page
    {"NO_ROWS_FOUND", "Aucune ligne trouv\u00e9e"},

    // Page Title
    {"SELECT_TABLE_TITLE", "Point dans le temps : S\u00e9lectionner une table"},

    // MSG:
    {"SELECT_TABLE_INTRO", "Pour rechercher un \u00e9l\u00e9ment, remplissez les champs de texte, puis cliquez sur le bouton Rechercher. Pour afficher la liste de tous les \u00e9l\u00e9ments, videz la zone de recherche, puis cliquez sur Rechercher."},

    // MSG:
    {"START_DATE_LABEL", "Date de d\u00e9but"},

    // MSG:
    {"END_DATE_LABEL", "Date de fin"},

    // Page Title
    {"SELECT_EVALUATE_COLS_TITLE", "Filtre d'interrogation de versions Flashback : S\u00e9lectionner des colonnes"},

    // MSG:
    {"SELECT_EVALUATE_COLS_INTRO", "Pour am\u00e9liorer les performances d'interrogation, s\u00e9lectionnez le sous-ensemble de colonnes \u00e0 afficher."},

    // Data grid column header: in select columns dialog
    {"COL_NAME_COL", "Nom de colonne"},

    // Data grid column header: in select columns dialog
    {"COL_DATATYPE_COL", "Type de donn\u00e9es"},

    // BUTTON:
    {"CONTINUE_BTN", "Continuer"},

    // Page Title
    {"ENTER_COL_NAME_TITLE", "Filtre d'interrogation de versions Flashback : S\u00e9lectionner un nom de colonne"},

    // LABEL:
    {"ROW_ID_LABEL", "ID de ligne"},

    // MSG:
    {"CHOOSE_INTRO", "Voici l'historique de la ligne. S\u00e9lectionnez la version \u00e0 enlever. Toutes les versions post\u00e9rieures \u00e0 cette version seront \u00e9galement enlev\u00e9es."},

    // BUTTON:
    {"SHOW_TXN_INFO", "Afficher les d\u00e9tails de transaction"},

    // Data grid column header: 
    {"FLASHBACK_SCN_COL", "SCN de Flashback"},

    // Data grid column header: 
    {"FLASHBACK_TIMESTAMP_COL", "Horodatage de Flashback"},

    // Data grid column header: 
    {"TXN_ID_COL", "ID de transaction"},

    // Data grid column header: 
    {"OPERATION_COL", "Op\u00e9ration"},

    // RADIO OPTION:
    {"FLASHBACK_TB", "Faire un Flashback pour les tables vers le SCN s\u00e9lectionn\u00e9"},

    // RADIO OPTION:
    {"FLASHBACK_TXN", "Faire un Flashback pour la transaction s\u00e9lectionn\u00e9e"},

    // LABEL:
    {"ROW_VERSIONS_RESULT", "R\u00e9sultat d'interrogation de versions Flashback"},

    // Page Title
    {"TXN_INFO_TITLE", "Choisir un SCN : D\u00e9tails de transaction"},

    // LABEL:
    {"TXN_ID_LABEL", "ID de transaction"},

    // LABEL:
    {"USER_LABEL", "Utilisateur"},

    // LABEL:
    {"COMMIT_TIME_LABEL", "Heure de validation (commit)"},

    // LABEL:
    {"COMMIT_SCN_LABEL", "SCN de validation (commit)"},

    // Data grid column header:
    {"TABLE_OWNER_COL", "Propri\u00e9taire de la table"},

    // Data grid column header:
    {"TABLE_NAME_COL", "Nom de la table"},

    // Data grid column header:
    {"UNDO_SQL_COL", "Code SQL d'annulation (undo)"},

    // BUTTON:
    {"SAVE_UNDO_SQL_BTN", "Enregistrer le code SQL d'annulation (undo) dans un fichier"},

    // BUTTON:
    {"OK_BTN", "OK"},

    // RADIO OPTION:
    {"SHOW_ALL_ROW_VERSIONS", "Afficher tout l'historique des lignes"},

    // Data grid column header:
    {"TIMESTAMP_LABEL", "Horodatage"},

    // Data grid column header:
    {"START_SCN", "SCN de d\u00e9but"},

    // Data grid column header:
    {"END_SCN", "SCN de fin"},

    // Data grid column header:
    {"START_TIME", "Heure de d\u00e9but"},

    // Data grid column header:
    {"END_TIME", "Heure de fin"},

    // MSG:
    {"ERROR_TITLE", "Erreur"},

    // MSG:
    {"WARNING_TITLE", "Avertissement"},

    // MSG:
    {"BASIC_ERROR_MSG", "Passez en revue les erreurs suivantes et corrigez-les, puis r\u00e9essayez :"},

    // MSG:
    {"TOO_MANY_MATCHED_ROWS", "Le nombre de lignes correspondantes est sup\u00e9rieur \u00e0 1 000 ; affinez l'interrogation."},

    // MSG:
    {"NO_MATCHED_ROWS", "Aucune ligne correspondante ; affinez l'interrogation."},

    // MSG:
    {"TOO_MANY_ROW_VERSIONS", "Le nombre de versions de ligne est sup\u00e9rieur \u00e0 1 000 ; affinez l'interrogation pour obtenir les versions de ligne appropri\u00e9es."},

    // MSG:
    {"NO_ROW_VERSIONS", "Aucune version de ligne trouv\u00e9e. Affinez l'interrogation pour filtrer les lignes et obtenir l'ensemble de versions de ligne appropri\u00e9."},

    // MSG:
    {"INSUFFICIENT_PRIVILEGE", "Vous ne disposez pas du privil\u00e8ge de base de donn\u00e9es FLASHBACK ANY TABLE permettant de faire des Flashback pour des tables. Vous pouvez s\u00e9lectionner un autre niveau d'objet pour r\u00e9cup\u00e9rer les donn\u00e9es ou faire un Flashback, ou demander les privil\u00e8ges ad\u00e9quats \u00e0 l'administrateur de base de donn\u00e9es."},

    // MSG:
    {"INSUFFICIENT_PRIVILEGE_VC", "Vous ne disposez pas du privil\u00e8ge de base de donn\u00e9es FLASHBACK ANY TABLE permettant de visualiser le contenu de la table. Vous pouvez demander les privil\u00e8ges ad\u00e9quats \u00e0 l'administrateur de base de donn\u00e9es."},

    // MSG:
    {"INVALID_TABLE_NAME", "Nom de table entr\u00e9, \"{0}\", non valide."},

    // MSG:
    {"INPUT_TABLE_FIRST", "Entrez une table valide dans le champ Table."},

    // MSG:
    {"ROW_ID_REQUIRED", "Vous n'avez s\u00e9lectionn\u00e9 aucune ligne. Cliquez sur le bouton Rechercher pour afficher toutes les lignes correspondantes et s\u00e9lectionnez-en une."},

    // MSG:
    {"SCN_TIME_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez choisir un SCN ou un horodatage."},

    // MSG:
    {"NO_SCN_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez sp\u00e9cifier un SCN."},

    // MSG:
    {"NO_TIME_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez sp\u00e9cifier un horodatage."},

    // MSG:
    {"INVALID_TIME_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez sp\u00e9cifier un horodatage valide."},

    // MSG:
    {"NO_WHERE_CLAUSE_ERROR", "Vous devez sp\u00e9cifier une clause WHERE pour filtrer les lignes afin d'obtenir l'ensemble de versions de ligne appropri\u00e9."},

    // MSG:
    {"NO_SCN_SELECTED_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez s\u00e9lectionner un SCN."},

    // MSG:
    {"NO_FB_TABLES_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez indiquer au moins une table."},

    // MSG:
    {"NO_TABLE_SELECTED_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez s\u00e9lectionner au moins une table."},

    // MSG:
    {"NO_OBJ_SELECTED_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez s\u00e9lectionner au moins un objet."},

    // MSG:
    {"NO_DBA_PRIV_ERROR", "Vous ne disposez pas du privil\u00e8ge SELECT ANY DICTIONARY permettant de poursuivre l'op\u00e9ration."},

    // MSG:
    {"NO_FB_TXN_PRIV_ERROR", "Vous ne disposez pas du privil\u00e8ge FLASHBACK ANY TRANSACTION permettant de poursuivre l'op\u00e9ration."},

    // MSG:
    {"NO_COLUMNS_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez s\u00e9lectionner au moins une colonne."},

    // MSG:
    {"INVALID_COMPATIBLE_ERROR", "Pour poursuivre l'op\u00e9ration, vous devez disposer d'une base de donn\u00e9es de version 10.0.0 ou sup\u00e9rieure."},

    // MSG:
    {"UNDROP_TB_CONFIRM_MSG", "Un Flashback a \u00e9t\u00e9 effectu\u00e9 sur les tables s\u00e9lectionn\u00e9es, {0}, \u00e0 partir de la corbeille."},

    // MSG:
    {"FLASHBACK_TB_CONFIRM_MSG", "Un Flashback a \u00e9t\u00e9 effectu\u00e9 pour les tables s\u00e9lectionn\u00e9es, {0}."},

    // MSG:
    {"FLASHBACK_TXN_CONFIRM_MSG", "Un Flashback a \u00e9t\u00e9 effectu\u00e9 sur la transaction s\u00e9lectionn\u00e9e."},

    // MSG:
    {"PURGE_OBJ_CONFIRM_MSG", "Souhaitez-vous purger les tables s\u00e9lectionn\u00e9es et tous leurs objets d\u00e9pendants r\u00e9pertori\u00e9s ci-dessous ? Si vous purgez ces objets, vous ne pourrez les r\u00e9cup\u00e9rer que depuis une sauvegarde effectu\u00e9e pr\u00e9c\u00e9demment."},

    // MSG:
    {"AFT_PURGE_OBJ_CONFIRM_MSG", "Les tables s\u00e9lectionn\u00e9es ont \u00e9t\u00e9 purg\u00e9es."},

    // Page Title
    {"SHOW_ROW_CHANGES_PG", "R\u00e9capitulatif : Afficher les modifications de ligne"},

    // MSG:
    {"SHOW_ROW_CHANGES_WARNING", "Si vous cliquez sur Continuer, les tables s\u00e9lectionn\u00e9es seront verrouill\u00e9es pour afficher les modifications de ligne de l'op\u00e9ration de Flashback. Le contenu ne sera pas modifi\u00e9. Pour d\u00e9verrouiller des tables verrouill\u00e9es, cliquez sur Soumettre pour effectuer une op\u00e9ration de Flashback qui d\u00e9verrouillera \u00e9galement les tables, ou cliquez sur Pr\u00e9c\u00e9dent pour revenir \u00e0 la page pr\u00e9c\u00e9dente et d\u00e9verrouiller les tables, ou encore choisissez Annuler sur la page de r\u00e9capitulatif pour quitter l'assistant et d\u00e9verrouiller les tables. Si vous ne souhaitez pas verrouiller les tables, cliquez sur Annuler sur cette page pour revenir \u00e0 la page de r\u00e9capitulatif."},

    // MSG:
    {"TABLES_LOCKED_WARNING", "Les tables s\u00e9lectionn\u00e9es sont actuellement verrouill\u00e9es en raison de l'affichage des modifications de ligne de l'op\u00e9ration de Flashback sur cette page."},

    // MSG:
    {"UNLOCK_TABLES_INFO", " Pour d\u00e9verrouiller les tables, cliquez sur Soumettre pour effectuer une op\u00e9ration de Flashback qui d\u00e9verrouillera \u00e9galement les tables, ou cliquez sur Pr\u00e9c\u00e9dent pour revenir \u00e0 la page pr\u00e9c\u00e9dente et d\u00e9verrouiller les tables, ou encore choisissez Annuler sur la page de r\u00e9capitulatif pour quitter l'assistant et d\u00e9verrouiller les tables."},

    // MSG:
    {"SHOW_ROW_CHANGES_DESC", "La table suivante affiche les lignes qui seront modifi\u00e9es apr\u00e8s l'op\u00e9ration de Flashback. Dans cette page, vous pouvez voir les diff\u00e9rences entre les lignes de contenu et le contenu qui r\u00e9sultera de l'op\u00e9ration de Flashback."},

    // COLUMN HEADER:
    {"TIME_COL", "Heure"},

    // COLUMN HEADER:
    {"ROW_ID_COL", "ID de ligne"},

    // HEADER LABEL:
    {"BEFORE_FLASHBACK", "avant le Flashback"},

    // HEADER LABEL:
    {"AFTER_FLASHBACK", "apr\u00e8s le Flashback"},

    // Page Title: for show row change page
    {"SHOW_SQL_TITLE", "Oracle Enterprise Manager - Afficher le code SQL"},

    // TAB TITLE:
    {"SQL", "SQL"},

    // TITLE:
    {"RECYCLE_BIN", "Corbeille"},

    // MSG: Purge table page INFO
    {"RECYCLE_BIN_INTRO", "Tous les objets d\u00e9pendants des tables s\u00e9lectionn\u00e9es pour l'op\u00e9ration de Flashback ou de purge feront \u00e9galement l'objet d'un Flashback ou d'une purge."},

    // TEXT: Purge table page
    {"RECYCLE_BIN_TEXT", "Lorsque vous supprimez une table \u00e0 partir d'un espace disque logique local non syst\u00e8me, Oracle ne r\u00e9cup\u00e8re pas imm\u00e9diatement l'espace associ\u00e9 \u00e0 cette table. Il place la table et ses objets associ\u00e9s dans la Corbeille ; ainsi, si la table est supprim\u00e9e par m\u00e9garde, vous pouvez la r\u00e9cup\u00e9rer (Flashback de la suppression) ult\u00e9rieurement."},

    // LABEL: Purge table page
    {"VIEW_OPTION_LABEL", "Option d'affichage"},

    // RADIO OPTION: Purge table page
    {"VIEW_YOUR_RECYCLEBIN", "Visualiser votre corbeille"},

    // RADIO OPTION: Purge table page
    {"VIEW_ALL_RECYCLEBIN", "Visualiser la corbeille de tous les utilisateurs"},

    // BUTTON: Purge table page
    {"PURGE_BTN", "Purger"},

    // BUTTON: Purge table page
    {"UNDROP_BTN", "Flashback de la suppression"},

    // Button: Purge table page
    {"VIEW_CONTENT_BTN", "Visualiser le contenu"},

    // Data grid column header: 
    {"OWNER_COL", "Propri\u00e9taire"},

    // Data grid column header: 
    {"OBJ_NAME_COL", "Nom de l'objet"},

    // Data grid column header: 
    {"OBJ_TYPE_COL", "Type d'objet"},

    // Data grid column header: 
    {"TABLESPACE_COL", "Espace disque logique"},

    // Data grid column header: 
    {"DROP_TIME_COL", "Heure de suppression"},

    // Data grid column header: 
    {"CREATE_TIME_COL", "Heure de cr\u00e9ation"},

    // Data grid column header: 
    {"SIZE_COL", "Taille"},

    // Data grid column header: 
    {"OPERATION_COL2", "Op\u00e9ration"},

    // LABEL: 
    {"NO_OBJ_FOUND", "Aucun objet trouv\u00e9"},

    // LABEL:
    {"RB_RESULT_LABEL", "R\u00e9sultats"},

    // Message 
    {"UNDROP_WARNING", "Si vous s\u00e9lectionnez un objet d\u00e9pendant pour lequel faire un Flashback, vous devez \u00e9galement s\u00e9lectionner la table correspondante. Si vous s\u00e9lectionnez un objet d\u00e9pendant sans s\u00e9lectionner la table correspondante, aucun Flashback ne sera effectu\u00e9."},

    // MSG:
    {"UNDROP_OBJ_INTRO", "Tous les objets d\u00e9pendants des tables s\u00e9lectionn\u00e9es pour l'op\u00e9ration de Flashback feront \u00e9galement l'objet d'un Flashback."},

    // MSG:
    {"UNDROP_OBJ_SEL_INTRO", "S\u00e9lectionnez dans la Corbeille les tables \u00e0 r\u00e9cup\u00e9rer. La table de r\u00e9sultats affiche les objets d\u00e9pendants qui seront r\u00e9cup\u00e9r\u00e9s en m\u00eame temps que les tables s\u00e9lectionn\u00e9es."},

    // Data grid column header: 
    {"NEWNAME_COL", "Nouveau nom"},

    // Data grid column header: 
    {"ORIGINAL_NAME_COL", "Nom d'origine"},

    // MSG:
    {"UNDROP_RENAME_INTRO", "Indiquez un nouveau nom pour les tables supprim\u00e9es."},

    // MSG: Flashback a dropped object submit page INFO
    {"UNDROP_SUMMARY_INTRO", "Voici les tables et objets d\u00e9pendants sur lesquels portera le Flashback."},

    // MSG:
    {"UNDROP_SUMMARY_MSG1", "Une op\u00e9ration de Flashback sera appliqu\u00e9e aux tables suivantes."},

    // MSG:
    {"UNDROP_SUMMARY_TABLE_NAME", "Nom de la table :"},

    // MSG:
    {"UNDROP_SUMMARY_NEW_NAME", "Nouveau nom :"},

    // MSG:
    {"UNDROP_SUMMARY_MSG2", "Objets d\u00e9pendants qui feront l'objet d'un Flashback :"},

    // MSG:
    {"UNDROP_SUMMARY_MSG3", "Objets d\u00e9pendants qui ne feront l'objet d'aucun Flashback :"},

    // LABEL:
    {"SHOW_ROW_HISTORY_SQL", "Afficher le code SQL des interrogations de versions Flashback"},

    // LABEL:
    {"SHOW_ROW_HISTORY_SQL_TITLE", "Filtre d'interrogation de versions Flashback : Afficher le code SQL des interrogations de versions Flashback"},

    // LABEL:
    {"ROW_HISTORY_SQL", "Filtre d'interrogation de versions Flashback : Code SQL des interrogations de versions Flashback"},

    // MSG:
    {"ERR_EMPTY_HOST_USERNAME", "Vous devez indiquer un nom utilisateur d'h\u00f4te."},

    // MSG:
    {"ERR_EMPTY_HOST_PASSWORD", "Vous devez indiquer un mot de passe d'h\u00f4te."},

    // MSG:
    {"ERR_EMPTY_DB_USERNAME", "Vous devez indiquer un nom utilisateur de base de donn\u00e9es."},

    // MSG:
    {"ERR_EMPTY_DB_PASSWORD", "Vous devez indiquer un mot de passe de base de donn\u00e9es."},

    // Prompt:
    {"CASCADE_CHOICE", "Faire un Flashback pour la table s\u00e9lectionn\u00e9e et tous les objets d\u00e9pendants (CASCADE)"},

    // Prompt:
    {"CUSTOMIZE_CHOICE", "Faire un Flashback pour les tables s\u00e9lectionn\u00e9es et certaines tables d\u00e9pendantes"},

    // Prompt:
    {"RESTRICT_CHOICE", "Faire un Flashback pour les tables s\u00e9lectionn\u00e9es uniquement"},

    // MSG:
    {"INCONSISTENT_HINT", "Cette op\u00e9ration peut cr\u00e9er des donn\u00e9es incoh\u00e9rentes."},

    // TEXT: 
    {"DEPENDENT_TABLE_PG", "Options de tables d\u00e9pendantes"},

    // TEXT: 
    {"RECOVERY_DEPENDENT_TABLE", "Effectuer la r\u00e9cup\u00e9ration au niveau objet : Options de tables d\u00e9pendantes"},

    // MSG: 
    {"SPFILE_RESTORE_FAIL_MSG", "Impossible de d\u00e9marrer l'instance avec le fichier SPFILE restaur\u00e9."},

    // MSG: 
    {"REP_WHOLEDB_RESTORE_MSG", "La base de donn\u00e9es cible est le r\u00e9f\u00e9rentiel Enterprise Manager. La restauration int\u00e9grale de la base de donn\u00e9es n'est PAS prise en charge pour la base de donn\u00e9es de r\u00e9f\u00e9rentiel."},

    // MSG: 
    {"CONN_REFRESH_FAIL_MSG", "Une exception a \u00e9t\u00e9 d\u00e9tect\u00e9e lors de la r\u00e9g\u00e9n\u00e9ration de la connexion \u00e0 la base de donn\u00e9es :"},

    // MSG:
    {"UNABLE_GO_BACK_MSG", "Impossible de revenir \u00e0 la page pr\u00e9c\u00e9dente."},

    // MSG: 
    {"UNABLE_GO_BACK_SCRIPT_MSG", "Vous ne pouvez pas revenir \u00e0 la page pr\u00e9c\u00e9dente de l'assistant, car vous avez modifi\u00e9 le script RMAN."},

    // MSG: 
    {"UNABLE_CONNECT_DB", "Connexion \u00e0 la base de donn\u00e9es impossible."},

    // MSG: 
    {"UNABLE_CONNECT_DB_OPEN", "La base de donn\u00e9es a l'\u00e9tat OPEN. Toutefois, EM ne parvient pas \u00e0 s'y connecter en raison de l'erreur ci-dessus. Corrigez cette erreur et r\u00e9essayez."},

    // Label
    {"MANAGE_RESTORE_POINTS", "G\u00e9rer les points de restauration"},

    // Button
    {"CREATE_RESTORE_POINT", "Cr\u00e9er un point de restauration"},

    // Button
    {"DELETE_RESTORE_POINT", "Supprimer un point de restauration"},

    // Column Name
    {"RESTORE_POINT", "Point de restauration"},

    // Button
    {"CREATE", "Cr\u00e9er"},

    // Button
    {"DELETE", "Supprimer"},

    // Title
    {"FLASHBACK_DB_TO", "R\u00e9cup\u00e9rer la totalit\u00e9 de la base de donn\u00e9es sur"},

    // Column Name
    {"RESTORE_POINT_NAME", "Nom de point de restauration"},

    // Column Name
    {"CREATION_TIME", "Heure de cr\u00e9ation"},

    // Column Name
    {"GUARANTEED", "Garanti"},

    // Column Name
    {"STORAGE_SIZE", "Taille de stockage"},

    // Column Name
    {"CREATION_SCN", "SCN de cr\u00e9ation"},

    // Column Name
    {"RESTORE_POINT_TYPE", "Type de point de restauration"},

    // TITLE 
    {"NORMAL_RP", "Point de restauration normal"},

    // TIP     
    {"NORMAL_RP_TIP", "Nom associ\u00e9 \u00e0 un point dans le temps de la base de donn\u00e9es situ\u00e9 dans le pass\u00e9. Les points de restauration normaux sont enlev\u00e9s du fichier de contr\u00f4le d\u00e8s qu'ils se situent au-del\u00e0 du point de r\u00e9cup\u00e9ration."},

    // TITLE  
    {"GUARANTEED_RP", "Point de restauration garanti"},

    // TIP    
    {"GUARANTEED_RP_TIP", "Point de restauration jusqu'auquel l'utilisateur peut toujours effectuer un Flashback de la base de donn\u00e9es. Les informations de journalisation sont conserv\u00e9es pour le point de restauration garanti d\u00e8s sa cr\u00e9ation. Les points de restauration garantis doivent \u00eatre supprim\u00e9s manuellement pour lib\u00e9rer l'espace occup\u00e9 par les donn\u00e9es de journalisation."},

    // Title
    {"INFO_TITLE", "Informations"},

    // Message 
    {"RP_CREATION_SUCCESS", "Cr\u00e9ation du point de restauration {0} r\u00e9ussie."},

    // Message 
    {"RP_CREATION_SUCCESS_NO_CONN", "La cr\u00e9ation du point de restauration {0} a r\u00e9ussi. Toutefois, le changement n''est pas visible \u00e0 cause de l''erreur de connexion de base de donn\u00e9es {1}."},

    // Message 
    {"RP_CREATION_FAILURE", "Echec de la cr\u00e9ation du point de restauration {0}."},

    // Message 
    {"RP_DELETION_SUCCESS", "Suppression du point de restauration {0} r\u00e9ussie."},

    // Message 
    {"RP_DELETION_SUCCESS_NO_CONN", "La suppression du point de restauration {0} a r\u00e9ussi. Toutefois, le changement n''est pas visible \u00e0 cause de l''erreur de connexion de base de donn\u00e9es {1}."},

    // Message 
    {"RP_DELETION_FAILURE", "Echec de la suppression du point de restauration {0}."},

    // Prompt
    {"RP_DELETION_CONFIRM", "Voulez-vous supprimer le point de restauration {0} ?"},

    // Prompt
    {"RP_FLASHBACK_CONFIRM", "Voulez-vous effectuer une r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es jusqu''au point de restauration {0} ? Si vous cliquez sur Oui, vous acc\u00e9dez \u00e0 la page Effectuer la r\u00e9cup\u00e9ration de la totalit\u00e9 de la base de donn\u00e9es."},

    // Prompt
    {"RP_FLASHBACK_CONFIRM_DBCTRL", "Pour pouvoir \u00eatre r\u00e9cup\u00e9r\u00e9e dans son int\u00e9gralit\u00e9 jusqu''au point de restauration {0}, la base de donn\u00e9es sera arr\u00eat\u00e9e, puis red\u00e9marr\u00e9e avec l''\u00e9tat MOUNTED. Voulez-vous arr\u00eater la base de donn\u00e9es maintenant ?"},

    // Error message
    {"RP_NAME_ERROR", "Vous devez indiquer le nom du point de restauration"},

    // EM Table Col Header
    {"SELECT_RESTORE_POINT", "S\u00e9lectionner un point de restauration"},

    // EM Table Col Header
    {"AVAILABLE_RESTORE_POINTS", "Points de restauration disponibles"},

    // MSG 
    {"MANAGE_RP_INTRO", "Un point de restauration est un point dans le temps auquel l'utilisateur a attribu\u00e9 un nom."},

    // LABEL
    {"RELATED_LINKS", "Liens associ\u00e9s"},

    // LINK text
    {"RECOVERY_SETTINGS", "Param\u00e8tres de r\u00e9cup\u00e9ration"},

    // Prompt 
    {"BOUNCE_CONFIRM", "La journalisation Flashback est actuellement d\u00e9sactiv\u00e9e. La base de donn\u00e9es sera arr\u00eat\u00e9e et red\u00e9marr\u00e9e avec l''\u00e9tat MOUNTED pour {0} ce point de restauration garanti {1}. La base de donn\u00e9es sera rouverte une fois le point de restauration cr\u00e9\u00e9. Vous devez fournir les informations d''identification et de connexion du syst\u00e8me d''exploitation pour arr\u00eater et red\u00e9marrer la base de donn\u00e9es. Voulez-vous continuer ?"},

    // Message
    {"CREATE_ACTION", "cr\u00e9er"},

    // Message
    {"DELETE_ACTION", "supprimer"},

    // Message
    {"FLASHBACK_NOLOG_ERROR", "{0} n''est pas un point de restauration garanti. Vous ne pouvez pas r\u00e9cup\u00e9rer l''int\u00e9gralit\u00e9 de la base de donn\u00e9es en effectuant un Flashback jusqu''\u00e0 ce point car la journalisation Flashback est d\u00e9sactiv\u00e9e. Pour r\u00e9cup\u00e9rer la base de donn\u00e9es enti\u00e8re via une sauvegarde existante, cliquez sur le lien Effectuer la r\u00e9cup\u00e9ration, au bas de la page."},
    // Message
    {"FLASHBACK_OUT_OF_RANGE_ERROR", "{0} n''est pas un point de restauration garanti. Vous ne pouvez pas r\u00e9cup\u00e9rer l''int\u00e9gralit\u00e9 de la base de donn\u00e9es en effectuant un Flashback jusqu''\u00e0 ce point, car il n''est pas dans la plage de journaux Flashback. Pour r\u00e9cup\u00e9rer la base de donn\u00e9es enti\u00e8re via une sauvegarde existante, cliquez sur le lien Effectuer la r\u00e9cup\u00e9ration, au bas de la page."},

    // Message
    {"FLASHBACK_ACTION", "Flashback"},

    // Message
    {"NA", "N/A"},

    // TEXT tip 
    {"NRP_STORAGE_TIP", "Le point de restauration non garanti ne requiert pas d'espace suppl\u00e9mentaire."},

    // Message 
    {"BOUNCE_DB_RP", "La base de donn\u00e9es sera arr\u00eat\u00e9e et mont\u00e9e pour {0} le point de restauration garanti. Veuillez patienter jusqu''\u00e0 la fin de l''op\u00e9ration. Cliquez ensuite sur R\u00e9g\u00e9n\u00e9rer. Vous vous reconnecterez pour visualiser la modification."},

    // Message 
    {"BOUNCE_DB_RP_REC", "La base de donn\u00e9es sera arr\u00eat\u00e9e et mont\u00e9e. Veuillez patienter jusqu'\u00e0 la fin de l'op\u00e9ration. Cliquez ensuite sur R\u00e9g\u00e9n\u00e9rer, puis utilisez le lien Effectuer la r\u00e9cup\u00e9ration pour continuer."},

  };

}
