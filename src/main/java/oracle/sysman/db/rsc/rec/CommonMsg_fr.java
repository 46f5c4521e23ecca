/*
 * Supplies French text for a set of user-interface and error-message keys through Java's
 * ResourceBundle mechanism. All of the data sits in one static two-column table, and getContents
 * hands that table to ListResourceBundle. ListResourceBundle then builds its key lookup from it
 * the first time a key is requested. Callers do not use this class directly: they ask
 * ResourceBundle.getBundle for the CommonMsg family, and a French locale resolves to this class.
 * Keys are plain uppercase identifiers, and the text values are what pages and dialogs display.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is the locale part of the class name that ResourceBundle.getBundle matches when
 * it searches for a French bundle of the CommonMsg base name in this package, so renaming the
 * class or moving its package breaks that lookup. ListResourceBundle supplies handleGetObject and
 * getKeys, so getContents is the only method the class needs to override. A key that is missing
 * here is looked up in the parent bundle if getBundle attached one, and otherwise getString throws
 * MissingResourceException.
 */
public class CommonMsg_fr extends ListResourceBundle 
{
  /**
   * ListResourceBundle reads each row as {key, value} and loads the rows into a hash map. Every
   * key must be a String and neither cell may be null, or that load fails with an exception. If a
   * key appeared twice, the later row would replace the earlier one. For example,
   * getString("NEXT") on this bundle yields "Suivant", and getString("OK") yields "OK".
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every instance of the class reads the
    // same rows. The array is read when the lookup map is built, so editing its cells afterwards
    // would not change strings already served by that bundle.
    return contents;
  }
  
  static final Object[][] contents = 
  {
    {"CANCEL", "Annuler"},
    {"CONTINUE", "Continuer"},
    {"NEXT", "Suivant"},
    {"BACK", "Pr\u00E9c\u00E9dent"},
    {"SUBMIT_JOB", "Soumettre un travail"},
    {"JOBS", "Visualiser le travail"},
    {"OK", "OK"},
    {"JOB_SUCCESS", "Soumission du travail r\u00E9ussie."},
    {"VIEW_JOB_DBCONTROL", "La base de donn\u00E9es sera arr\u00EAt\u00E9e et mont\u00E9e pour ex\u00E9cuter ce travail. Veuillez patienter jusqu'\u00E0 la fin de cette op\u00E9ration. Cliquez sur Visualiser le travail pour revenir \u00E0 la page Statut du travail. Vous serez invit\u00E9 \u00E0 vous connecter."},
    {"JOB_FAILURE", "La soumission du travail a \u00E9chou\u00E9 pour la raison suivante"},
    {"SHOW_SCRIPT_INTRO", "Vous pouvez modifier le script RMAN avant de le soumettre. Cependant, si vous modifiez le script, vous ne pourrez pas revenir aux pages pr\u00E9c\u00E9dentes de l'assistant."},
    {"EDIT_RMAN_SCRIPT", "Modifier le script RMAN"},
    {"BOUNCE_DB_DBCONTROL", "La base de donn\u00E9es sera arr\u00EAt\u00E9e et d\u00E9marr\u00E9e/mont\u00E9e. Veuillez patienter jusqu'\u00E0 la fin de l'op\u00E9ration et cliquez sur R\u00E9g\u00E9n\u00E9rer. Vous reviendrez \u00E0 une page vous permettant d'acc\u00E9der \u00E0 l'assistant R\u00E9cup\u00E9ration."},
    {"ADD", "Ajouter"},
    {"REMOVE", "Enlever"},
    {"NO_ITEMS_SELECTED", "Aucun \u00E9l\u00E9ment s\u00E9lectionn\u00E9"},
    {"CRITERIA", "Entrez les crit\u00E8res de recherche pour filtrer les donn\u00E9es affich\u00E9es dans la table de r\u00E9sultats."},
    {"SEARCH", "Rechercher"},
    {"SEARCH_RESULTS", "R\u00E9sultats de la recherche"},
    {"GO", "Ex\u00E9cuter"},
    {"TABLESPACE_NAME", "Nom de l'espace disque logique"},
    {"TABLESPACE_NUM", "Num\u00E9ro de l'espace disque logique"},
    {"STATUS", "Statut"},
    {"CONTENTS", "Sommaire"},
    {"DATAFILE_NAME", "Nom du fichier de donn\u00E9es"},
    {"DATAFILE_NUM", "Num\u00E9ro du fichier de donn\u00E9es"},
    {"ENABLED", "Activ\u00E9"},
    {"SELECT", "S\u00E9lectionner"},
    {"NO_TABLESPACE_ERROR", "Vous devez s\u00E9lectionner au moins un espace disque logique."},
    {"NO_DATAFILE_ERROR", "Vous devez s\u00E9lectionner au moins un fichier de donn\u00E9es."},
    {"JOB_HEADER", "Travail"},
    {"JOB_NAME", "Nom du travail"},
    {"JOB_DESC", "Description du travail"},
    {"DATABASE", "Base de donn\u00E9es"},
    {"ERROR", "Erreur"},
    {"HOST_CREDENTIALS", "Informations d'identification et de connexion d'h\u00F4te"},
    {"USERNAME", "Nom utilisateur"},
    {"PASSWORD", "Mot de passe"},
    {"OS_CREDENTIALS", "Entrez les informations d'identification et de connexion de l'utilisateur qui ex\u00E9cute le processus serveur Oracle de base de donn\u00E9es cible."},
    {"OS_CREDENTIALS_BACKUP", "Pour effectuer une sauvegarde, fournissez les informations d'identification et de connexion du syst\u00E8me d'exploitation servant \u00E0 acc\u00E9der \u00E0 la base de donn\u00E9es cible."},
    {"OS_CREDENTIALS_RECOVERY", "Pour effectuer une r\u00E9cup\u00E9ration, fournissez les informations d'identification et de connexion du syst\u00E8me d'exploitation servant \u00E0 acc\u00E9der \u00E0 la base de donn\u00E9es cible."},
    {"OS_CREDENTIALS_BACKUP_SETTINGS", "Pour enregistrer les param\u00E8tres de sauvegarde, fournissez les informations d'identification et de connexion du syst\u00E8me d'exploitation servant \u00E0 acc\u00E9der \u00E0 la base de donn\u00E9es cible."},
    {"HOST_USER_NAME_ERROR", "Vous devez indiquer un nom utilisateur d'h\u00F4te."},
    {"HOST_PASSWORD_ERROR", "Vous devez indiquer un mot de passe d'h\u00F4te."},
    {"INCORRECT_PASSWORD_ERROR", "Nom utilisateur ou mot de passe incorrect"},
    {"DB_CREDENTIALS", "Informations d'identification et de connexion de base de donn\u00E9es"},
    {"SYSDBA_CREDENTIALS", "Entrez les informations d'identification et de connexion SYSDBA pour la base de donn\u00E9es cible. Ces informations sont n\u00E9cessaires \u00E0 la poursuite de l'op\u00E9ration. Vous ne pouvez pas laisser ces champs vides."},
    {"ROLE", "R\u00F4le"},
    {"TARGET_USER_NAME_ERROR", "Vous devez indiquer un nom utilisateur de base de donn\u00E9es."},
    {"TARGET_PASSWORD_ERROR", "Vous devez indiquer un mot de passe de base de donn\u00E9es."},
    {"ERROR_VALIDATION_TITLE", "Erreur de validation"},
    {"ERROR_VALIDATION_TEXT", "V\u00E9rifiez et corrigez les erreurs suivantes, puis r\u00E9essayez :"},
    {"VIEW_ERROR", "Visualiser les d\u00E9tails de l'erreur"},
    {"VIEW_DETAILS", "Visualiser les d\u00E9tails"},
    {"RC_ERROR_TITLE", "Informations de catalogue de r\u00E9cup\u00E9ration incorrectes"},
    {"NEW_RC_ERROR", "Enterprise Manager n'a pas connaissance du fait que la base de donn\u00E9es cible a \u00E9t\u00E9 inscrite dans un catalogue de r\u00E9cup\u00E9ration. Indiquez le catalogue de r\u00E9cup\u00E9ration \u00E0 utiliser."},
    {"RC_NOT_FOUND_ERROR", "La base de donn\u00E9es de catalogue de r\u00E9cup\u00E9ration indiqu\u00E9e n'est plus une base de donn\u00E9es rep\u00E9r\u00E9e. S\u00E9lectionnez une autre base de donn\u00E9es rep\u00E9r\u00E9e, ou indiquez la base de donn\u00E9es \u00E0 l'aide de l'h\u00F4te, du port ou du SID."},
    {"WRONG_RC_ERROR", "Les informations d'identification et de connexion du catalogue de r\u00E9cup\u00E9ration stock\u00E9es par Enterprise Manager sont incorrectes. Modifiez-les et r\u00E9essayez."},
    {"NO_RC_ERROR", "Ce type de catalogue de r\u00E9cup\u00E9ration n'existe pas."},
    {"OLD_RC_ERROR", "Version de type de catalogue {0} non compatible avec cette version de RMAN."},
    {"WARNING", "Avertissement"},
    {"TARGET_UNREGISTERED", "La base de donn\u00E9es cible n'est pas inscrite dans le catalogue de r\u00E9cup\u00E9ration."},
    {"TARGET_REGISTERED", "La base de donn\u00E9es cible a \u00E9t\u00E9 inscrite dans le catalogue de r\u00E9cup\u00E9ration."},
    {"TARGET_ERROR_TITLE", "Erreur dans la base de donn\u00E9es cible"},
    {"NO_DB_KEY_ERROR", "Impossible d'obtenir la valeur DB_KEY de la cible \u00E0 partir du catalogue de r\u00E9cup\u00E9ration."},
    {"JOB_SUBMISSION_SUCCESS", "Soumission du travail {0} \u00E0 {1} r\u00E9ussie"},
    {"JOB_SUBMISSION_FAILURE", "Echec de soumission du travail"},
    {"EDIT_RC", "Modifier les informations de catalogue de r\u00E9cup\u00E9ration"},
    {"RC_USERNAME", "Nom utilisateur de catalogue de r\u00E9cup\u00E9ration"},
    {"RC_PASSWORD", "Mot de passe de catalogue de r\u00E9cup\u00E9ration"},
    {"RC_DB", "Base de donn\u00E9es de catalogue de r\u00E9cup\u00E9ration"},
    {"SPECIFY_RC_DB", "Indiquez une base de donn\u00E9es de catalogue de r\u00E9cup\u00E9ration."},
    {"RC_DB_KNOWN", "S\u00E9lectionner une base de donn\u00E9es connue"},
    {"RC_DB_NEW", "Sp\u00E9cifier une nouvelle base de donn\u00E9es"},
    {"HOST", "H\u00F4te"},
    {"PORT", "Port"},
    {"SID", "SID"},
    {"CURRENT_DB_INFO", "Informations de base de donn\u00E9es en cours"},
    {"DB_STATUS", "Statut en cours"},
    {"ARCHIVELOG_MODE", "Mode ARCHIVELOG"},
    {"NUM_DF_NEED_RECOVERY", "Les fichiers de donn\u00E9es requi\u00E8rent une r\u00E9cup\u00E9ration apr\u00E8s d\u00E9faillance mat\u00E9rielle"},
    {"NUM_DF_CORRUPTED", "Fichiers de donn\u00E9es avec blocs endommag\u00E9s"},
    {"OFFLINE_TS", "Espaces disque logiques hors ligne"},
    {"ONGOING_BACKUPS", "Sauvegardes en cours"},
    {"ONGOING_BACKUP_WARNING", "Au moins un processus de sauvegarde actif d\u00E9tect\u00E9."},
    {"BACKUP_JOBS_TITLE", "Travaux de sauvegarde"},
    {"BACKUP_JOBS_INFO", "Des travaux de sauvegarde sont en cours d'ex\u00E9cution ou programm\u00E9s pour cette cible."},
    {"CF_TYPE", "Type de fichier de contr\u00F4le"},
    {"BACKUP_CF", "La base de donn\u00E9es est en cours de r\u00E9cup\u00E9ration via un fichier de contr\u00F4le de sauvegarde. Pour garantir la coh\u00E9rence de la base de donn\u00E9es, vous devez continuer et restaurer l'int\u00E9gralit\u00E9 de la base de donn\u00E9es."},
    {"CREATED_CF", "La base de donn\u00E9es est en cours de r\u00E9cup\u00E9ration via un fichier de contr\u00F4le cr\u00E9\u00E9. Pour garantir la coh\u00E9rence de la base de donn\u00E9es, vous devez continuer et restaurer l'int\u00E9gralit\u00E9 de la base de donn\u00E9es."},
    {"STANDBY_CF", "La base de donn\u00E9es est la base de donn\u00E9es de secours."},
    {"INFORMATION", "Informations"},
    {"DEFAULT", "par d\u00E9faut"},
    {"NOT_SPECIFIED", "non sp\u00E9cifi\u00E9"},
    {"NOT_SUPPORTED_SE", "non pris en charge dans Oracle Standard Edition"},
    {"SYSDBA_REQUIRED", "Pour continuer, vous devez vous connecter \u00E0 la base de donn\u00E9es en tant que SYSDBA. Pour ce faire, vous devez d'abord vous d\u00E9connecter, puis vous reconnecter en tant que SYSDBA."},
    {"CONNECT_AS", "Se connecter en tant que"},
    {"OSDBA_REQUIRED", "L'utilisateur sp\u00E9cifi\u00E9 n'est pas un membre DBA. La base de donn\u00E9es DBA n'\u00E9tant pas connect\u00E9e en tant que r\u00F4le SYSDBA, l'utilisateur doit \u00EAtre un membre DBA."},
    {"TRACKING_NOT_ENABLED_ERR", "Lorsque vous indiquez un fichier de suivi des modifications de blocs, vous devez \u00E9galement activer ce suivi."},
    {"TRACKING_FILE_NOT_SET_ERR", "La zone de base de donn\u00E9es n'\u00E9tant pas d\u00E9finie, vous devez indiquer un fichier de suivi des modifications de blocs."},
    {"COMPRESSED_COMPATIBLE_ERROR", "Pour prendre en charge l'ensemble de sauvegarde compress\u00E9, la version de base de donn\u00E9es compatible doit \u00EAtre param\u00E9tr\u00E9e sur 10.0.0 ou une version sup\u00E9rieure."},
    {"INC_BACKUP_TITLE", "Sauvegarde incr\u00E9mentielle"},
    {"COPY_INCR_ERR", "Une strat\u00E9gie de sauvegarde incr\u00E9mentielle n'est pas prise en charge avec le type de sauvegarde sur disque Copie d'image. Indiquez une autre strat\u00E9gie de sauvegarde, ou param\u00E9trez le type de sauvegarde sur disque sur Ensemble de sauvegarde ou Ensemble de sauvegarde compress\u00E9."},
    {"RC_PASSWORD_ERROR", "Vous devez indiquer un mot de passe de catalogue de r\u00E9cup\u00E9ration."},
    {"RC_USER_NAME_ERROR", "Vous devez indiquer un nom utilisateur de catalogue de r\u00E9cup\u00E9ration."},
    {"SHOW_ADVANCED_OPTIONS", "Afficher les options avanc\u00E9es"},
    {"HIDE_ADVANCED_OPTIONS", "Masquer les options avanc\u00E9es"},
    {"SHOW_ADVANCED_SETTINGS", "Afficher les param\u00E8tres avanc\u00E9s"},
    {"HIDE_ADVANCED_SETTINGS", "Masquer les param\u00E8tres avanc\u00E9s"},
    {"STEP", "Etape : "},
    {"NO", "Non"},
    {"YES", "Oui"},
    {"UNKNOWN", "Inconnu"},
    {"MMV_EXAMPLE1", "Exemple Legato : SBT_LIBRARY=/mmv/lib/libobk.so,ENV=(NSR_SERVER=nsr_srv,NSR_GROUP=bkpgrp)"},
    {"MMV_EXAMPLE2", "Exemple Veritas : SBT_LIBRARY=/mmv/lib/libobk.so,ENV=(NB_ORA_SERVER=nb_srv,NB_ORA_CLASS=orcl)"},
    {"PP_HEADER_REGISTER",    "Inscrire une base de donn\u00E9es"},
    {"PP_MESSAGE_REGISTER",   "Tentative d'inscription de la base de donn\u00E9es"},
    {"PP_TITLE_REGISTER",     "Inscription de la base de donn\u00E9es"},

    {"PP_HEADER_UNREGISTER",  "Annuler l'inscription d'une base de donn\u00E9es"},
    {"PP_MESSAGE_UNREGISTER", "Tentative de d\u00E9sinscription de la base de donn\u00E9es"},
    {"PP_TITLE_UNREGISTER",   "Annulation de l'inscription d'une base de donn\u00E9es"},

    {"PP_HEADER_RESYNCH",     "Resynchroniser le catalogue"},
    {"PP_MESSAGE_RESYNCH",    "Tentative de resynchronisation du catalogue"},
    {"PP_TITLE_RESYNCH",      "Resynchronisation du catalogue"},
    
   {"NO_EMD_ERROR", "Impossible de localiser EMD pour la cible {0}, type {1}."}
  };
}
