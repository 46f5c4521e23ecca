/*
 * Supplies French display text for a backup maintenance interface as a ListResourceBundle. A fixed
 * table pairs each string key with its text, and getContents hands that table to the bundle
 * machinery. ResourceBundle.getBundle picks this class by its _fr locale suffix, reads the table
 * through getContents, and builds a key lookup from it, so getString("CANCEL") yields Annuler. A
 * key missing here is looked up in a parent bundle with the same base name, if one exists;
 * otherwise the lookup throws MissingResourceException. Lookups are case-sensitive, so a caller
 * must use the exact upper-case keys listed in the table.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because handleGetObject
 * and getKeys come from the superclass. The superclass turns the rows into a map on first use.
 * getBundle creates this class by reflection, so it must stay public and keep its implicit public
 * no-argument constructor. A non-public class or a private constructor would make loading this
 * locale fail.
 */
public class MaintenanceMsg_fr extends ListResourceBundle{
    
  /**
   * Returns the shared static array itself rather than a copy, so every call sees the same rows. A
   * caller that changed a row would change the bundle's source data. The superclass calls this
   * once per bundle instance, when it first needs a value, and puts each row's first element in as
   * the key and its second element as the value. A row with a null key or a null value makes that
   * step throw NullPointerException. When two rows share a key, the later row's value replaces the
   * earlier one.
   */
  public Object[][] getContents()
  {
    // The rows are built once, when the class is initialised, and are not rebuilt on each call.
    // Every bundle instance that getBundle creates for this class therefore reads the same array.
    return contents;
  }
  
  /**
   * Values with numbered placeholders such as {0} and {1} are written for java.text.MessageFormat.
   * In MessageFormat a single apostrophe opens a quoted section, so these values double every
   * apostrophe, and a doubled one prints as one. For example, STATUS_ERR formatted with the
   * argument EXPIRED prints "Le statut n'est pas EXPIRED". Long values are split with + into
   * compile-time constants that are joined without any separator. The leading and trailing spaces
   * inside each piece, as in OS_CREDENTIALS and JOB_MSG, are what keep the words apart, and the
   * bundle returns every value with its spaces intact.
   */
  static final Object[][] contents = {
   {"Maintenance_WIZARD","Assistant de maintenance"},
   {"OPERATION","Opération"},
   {"BACKUPS","Sauvegardes"},
   {"FILES","Fichiers"},
   {"SUMMARY", "Récapitulatif"},
   {"CANCEL","Annuler"},
   {"NEXT","Suivant"},
   {"BACK", "Précédent"},
   {"FINISH", "Fin"},
   {"GENERATE_RMAN_SCRIPT", "Générer un script RMAN "},
   {"SUBMIT_JOB", "Soumettre le travail"},
   {"STATUS", "Statut"},
   {"JOBS", "Visualiser le travail"},
   {"OK", "OK"},
   {"JOB_SUCCESS", "Soumission du travail réussie."},
   {"JOB_FAILURE", "Echec de la soumission du travail pour la raison suivante"},
   {"VIEW_JOB", "Pour visualiser le statut du travail dans "
    + "Travaux Oracle Enterprise Manager, cliquez sur le bouton Travaux."},
   {"OPERATION_INTRO", "Sélectionner le mode de gestion des sauvegardes"},
   {"CATALOG_FILES", "Ecrire les fichiers dans le catalogue du référentiel Recovery Manager"},
   {"CATALOG_RA", "Ecrire tous les fichiers de la zone de récupération dans le catalogue du référentiel Recovery Manager"},
   {"CATALOG_DIR", "Ecrire les fichiers de l'emplacement disque spécifié dans le catalogue du référentiel Recovery Manager"},
   {"FILE_NAME", "Commence par"},
   {"FILE_NAME_TIP", "Entrer le répertoire et les premiers caractères du nom de fichier (par exemple, /usr/oracle/dest)"},
   {"DELETE_EXPIRED", "Sélectionner les sauvegardes expirées à supprimer"},
   {"CROSSCHECK", "Vérifier l'existence des sauvegardes (contre-vérification)"},
   {"DELETE_OBSOLETE", "Supprimer les sauvegardes obsolètes"},
   {"MODIFY_AVAILABILITY", "Modifier la disponibilité des sauvegardes"},
   {"CANNOT_CROSSCHECK", "Impossible de contre-vérifier les enregistrements obsolètes ou non disponibles."},
   {"CORRECT_ERR_TRY_AGAIN", "Corrigez les erreurs suivantes et réessayez :"},
   {"NON_SEL_RECORD", "Vous devez d'abord sélectionner des enregistrements"},
   {"ERR_CMD_EXEC", "Echec d''exécution de l''opération ''{0}''. Cliquez sur le lien suivant pour consulter les détails de l''erreur."},
   {"TSUC_CMD_EXEC", "Exécution de l''opération ''{0}'' réussie. "},
   {"WARNING_CMD_EXEC", "L''opération ''{0}'' a été effectuée avec des avertissements. "},
   {"ERR_REFRESH", "Exception détectée au cours de la régénération après l''exécution de l''opération : {0}. "},
   {"BACKUP_MGT", "Gérer les sauvegardes en cours"},
   {"CONFIRMATION", "Confirmation"},
   {"CATALOG_FILE", "Ecrire des fichiers supplémentaires dans le catalogue"},
   {"STATUS_ERR", "Le statut n''est pas {0}"},
   {"SEL_UNAVAIL", "Vous devez d'abord sélectionner des enregistrements non disponibles"},
   {"SEL_AVAIL", "Vous devez d'abord sélectionner des enregistrements disponibles"},
   {"HOST_USERNAME", "Nom utilisateur"},
   {"ERR_EMPTY_USERNAME", "Vous devez indiquer un nom utilisateur d'hôte."},
   {"ERR_EMPTY_PASSWORD", "Vous devez indiquer un mot de passe d'hôte."},
   {"HOST_PASSWORD", "Mot de passe" },
   {"ERR_DEL_OBSOLETE", "Utilisez le bouton Supprimer tous les éléments obsolètes pour supprimer les enregistrements obsolètes."},
   {"BACKUP_SET", "Ensembles de sauvegarde"},
   {"COPY", "Copies d'image"},
   {"CONFIRM_MSG", "L''opération ''{0}'' sera exécutée immédiatement et peut prendre un certain temps. Souhaitez-vous l''exécuter maintenant ?"},
   {"CONFIRM_SCRIPT", " Le script RMAN suivant sera exécuté :"},
   {"ERR_EMPTY_CATALOG_TYPE", "Vous devez sélectionner un type de catalogue"},
   {"ERR_EMPTY_FILE_NAME", "Vous devez indiquer un nom de fichier pour la deuxième option."},
   {"BACKUP_MGT_INST_MSG", "Ces données de sauvegarde ont été extraites du fichier de contrôle de base de données."},
   {"BACKUP_MGT_CATA_MSG", "Ces données de sauvegarde ont été extraites du catalogue de récupération."},
   {"BACKUP_TYPE", "Type de sauvegarde"},
   {"BACKUP", "Sauvegarde"},
   {"AVAILABLE", "Disponible"},
   {"EXPIRED", "Arrivé à expiration"},
   {"OBSOLETE", "Obsolète"},
   {"UNAVAILABLE", "Non disponible"},
   {"ALL", "Tous"},
   {"CONTENTS", "Contenu"},
   {"DATAFILE", "Fichier de données"},
   {"REDO_LOG", "Fichier de journalisation archivé"},
   {"SPFILE", "SPFILE"},
   {"CONTROL_FILE", "Fichier de contrôle"},
   {"START_TIME", "Heure de fin"},
   {"WITHIN_AN_HOUR", "D'ici 1 heure"},
   {"WITHIN_2_HOURS", "D'ici 2 heures"},
   {"WITHIN_8_HOURS", "D'ici 8 heures"},
   {"WITHIN_ONE_DAY", "D'ici 1 jour"},
   {"WITHIN_2_DAYS", "D'ici 2 jours"},
   {"WITHIN_A_WEEK", "D'ici 1 semaine"},
   {"WITHIN_A_MONTH", "D'ici 1 mois"},
   {"SEARCH", "Rechercher"},
   {"RESULTS", "Résultats"},
   {"CROSSCHECK_BUT", "Contre-vérifier"},
   {"CHANGE_TO_AVAILABLE", "Remplacer par Disponible"},
   {"CHANGE_TO_UNAVAILABLE", "Remplacer par Non disponible"},
   {"DELETE", "Supprimer"},
   {"HOST_CREDENTIALS","Informations d'identification et de connexion de l'hôte"},
   {"USER_NAME", "Nom utilisateur"},
   {"PASSWORD","Mot de passe"},
   {"OS_CREDENTIALS", "Pour effectuer des opérations de gestion des sauvegardes, fournissez"
   +" les informations d'identification et de connexion du système d'exploitation afin d'accéder à la base"
   +" de données cible."},
   {"CROSSCHECK_ALL", "Tout contre-vérifier"},
   {"DELETE_ALL_OBSOLETE", "Supprimer tous les éléments obsolètes"},
   {"DELETE_ALL_EXPIRED", "Supprimer tous les éléments arrivés à expiration"},
   {"VALIDATE", "Valider"},
   {"ERR_AL_VALIDATE", "La validation des copies de journal d'archivage n'est pas prise en charge."},
   {"COL_KEY", "Clé"},
   {"COL_TAG", "Balise"},
   {"COL_COMPLETION_TIME", "Heure de fin"},
   {"COL_CONTENTS", "Contenu"},
   {"COL_DEVICE_TYPE", "Type de périphérique"},
   {"COL_STATUS", "Statut"},
   {"COL_OBSOLETE", "Obsolète"},
   {"COL_KEEP", "Conserver"},
   {"COL_PIECES", "Eléments"},
   {"COL_NAME", "Nom"},
   {"COL_FILE_TYPE", "Type de fichier"},
   {"COL_DATAFILE_NUM", "Nombre de fichiers de données"},
   {"COL_FILE_NAME", "Nom de fichier"},
   {"COL_SIZE", "Taille (octets)"},
   {"COL_TABLESPACE", "Espace disque logique"},
   {"COL_FILE_CRT_SCN", "SCN de création de fichier"},
   {"COL_FILE_CKP_SCN", "SCN de point de contrôle de fichier"},
   {"COL_FILE_TIME", "Heure de dernière modification/point de contrôle de fichier"},
   {"COL_COMPRESSED", "Compressé"},
   {"NO_ITEMS_FOUND", "Aucun élément trouvé."},
   {"NONOBSOLETE", "Non obsolète"},
   {"OTHER", "Autre"},
   {"YES", "Oui"},
   {"NO", "Non"},
   {"PIECE_DET_TITLE", "Eléments de l''ensemble de sauvegarde : {0}"},
   {"CONTENT_DET_TITLE", "Contenu de l''ensemble de sauvegarde : {0}"},
   {"CATA_UNAVAIL_MSG", "Le catalogue de récupération n'est pas disponible en raison de l'erreur ci-dessous. "
     +"Les données de sauvegarde de la page sont extraites du fichier de contrôle de base de données."},
   {"ERROR", "Erreur"},
   {"OBSOLETE_TIP", "L'option Tous affiche les objets obsolètes et non obsolètes."},
   {"NOT_SUPPORT_MSG", "Seules les bases de données dont le numéro de version est au moins égal à 10, ou celles"
    + " utilisant un catalogue de récupération de version de schéma 10 sont prises en charge."
    + " Vous pouvez cliquer sur le lien suivant afin d'inscrire la base de données auprès d'un catalogue de"
    + " récupération."},
   {"REG_REC_CATALOG", "Inscrire la base de données dans le catalogue de récupération"},
   {"PROCESSING_TITLE", "Demande en cours"},
   {"PROCESSING_MSG", "Le serveur traite votre demande. Veuillez patienter..."},
   {"COMPLETION_TIME", "Heure de fin"},
   {"CONTINUE", "Continuer"},
   {"JOB_NAME", "Nom du travail"},
   {"JOB_DESC", "Description du travail"},
   {"JOB_TITLE", "{0} : Spécifier les paramètres du travail"},
   {"JOB_SUMMARY", "Récapitulatif"},
   {"ERROR_DET", "Visualiser l'erreur"},
   {"WARNING_DET", "Visualiser les avertissements"},
   {"JOB_DESC_DEFAULT", "Travail de gestion des sauvegardes pour ''{0}''"},
   {"JOB_SUB_FAIL", "Echec de la soumission du travail."},
   {"JOB_SUB_FAIL_MSG", "L''erreur suivante s''est produite lors de la soumission du travail ''{0}'' : {1}"},
   {"JOB_SUB_SUC", "Soumission du travail réussie."},
   {"JOB_SUB_SUC_MSG", "Soumission du travail ''{0}'' pour l''opération ''{1}'' réussie. "+
    "Ce travail sera exécuté à l''heure prévue."},
   {"JOB_MSG", "Un travail Enterprise Manager sera créé pour effectuer l'opération de "+
    "votre choix sur tous les ensembles de sauvegarde et copies d'image. "+
    "Spécifiez les paramètres permettant d'exécuter ce travail."},
   {"CRSCHK_DEL_MSG", "Exécutez l'opération Tout contre-vérifier avant l'opération Supprimer tous les éléments arrivés à expiration."},
   {"CRSCHK_DEL_MSG_HINT", "L'option Tout contre-vérifier met à jour le dernier statut des ensembles de sauvegarde et des copies d'image."},
   {"RMAN_SCRIPT", "Script RMAN"},
   {"SHOW_RMAN_SCRIPT", "Afficher le script RMAN"},
   {"FOREVER", "Indéfiniment"},
   {"N_A", "N/A"},
   {"OUTPUT_NA","La sortie du travail n'est plus disponible dans le fichier de contrôle de la base de données."},
   {"INCORRECT_PASSWORD_ERROR", "Nom utilisateur ou mot de passe incorrect"},
   {"OSDBA_REQUIRED", "L'utilisateur indiqué n'est pas un membre DBA. L'appartenance DBA est obligatoire car la base de données est connectée en tant que rôle non-SYSDBA."},
   {"GO", "Exécuter"},
   {"INPUT_FILES", "Fichiers d'entrée"},
   {"OUTPUT_FILES", "Fichiers de sortie"},
   {"SCHEDULE", "Programmer"},
   {"DB_DOWN_REC_CATA_DOWN","La base de données est arrêtée. Enterprise Manager ne peut pas se connecter au catalogue de récupération en raison de l'erreur suivante :"},
   {"DBID_UNAVAIL", "Impossible de déterminer le DBID de la base de données."},
   {"DB_DOWN_NO_CATA", "La base de données est arrêtée et n'est configurée avec aucun catalogue de récupération."}
};
}
