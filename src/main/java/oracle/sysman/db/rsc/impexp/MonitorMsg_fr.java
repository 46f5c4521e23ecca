/*
 * Supplies the French text for the job-monitoring screens. It covers status labels, the dialogs
 * for stopping, suspending or resuming a job, changing its parallelism or adding a file, error and
 * success messages, and field labels for the export, import and load steps.
 * ResourceBundle.getBundle picks this class when the requested locale is French.
 * ListResourceBundle then calls getContents and answers getString and getObject from the returned
 * key/text pairs. A key not found here is looked up in the parent bundle, and if no bundle in that
 * chain holds it, getString throws MissingResourceException.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only method written here; key lookup, parent
 * fallback and getKeys are inherited. getBundle finds the class by its base name plus the _fr
 * locale suffix, so the name and package must match what callers request. If this class cannot be
 * found, French callers get the parent bundle's text instead of an error, provided that parent
 * holds the key.
 */
public class MonitorMsg_fr extends ListResourceBundle
{

  /**
   * Each row is a pair: the key callers pass to getString, then the French text. Keys must stay
   * exactly as written; only the second element is translated. Values holding a placeholder such
   * as {0} are java.text.MessageFormat patterns, where a lone apostrophe starts a quoted section,
   * so those values double it. For example, formatting DATAPUMP_JOBS_TITLE with the argument X
   * gives "Travaux d'import et d'export : X". Values without a placeholder use a single
   * apostrophe, so adding {0} to one means doubling its apostrophes.
   */
  static final Object[][] contents =
  {
    {  "TITLE_INTRO" , "Surveiller le travail Data Pump" },

    {  "JOB_SUMMARY_TITLE" , "Travail : {0}" },

    {  "DATAPUMP_JOBS_TITLE" , "Travaux d''import et d''export : {0}" },

    { "MONITOR_JOB_FAILURE_TITLE" , "Impossible de surveiller le travail Data Pump" },

    { "JOB_STATUS"   ,                "Statut du travail" },

    { "CHANGE_JOB_STATE_BUTTON" ,     "Modifier l'état du travail" },

    { "PERCENT_DONE" ,                "Pourcentage effectué" },

    { "ERROR_COUNT" ,                 "Nombre d'erreurs non irrémédiables" },

     { "CHANGE_PARALLELISM"   ,        "Modifier le parallélisme" },

    { "THREAD_TABLE_HEADER" ,         "Objets en cours de {0}" },

    { "THREAD_TABLE_TEXT" ,           "Le nombre de lignes de cette table correspond au degré de parallélisme." },

    { "EXPORT_THREAD_TABLE_NAME" ,    "Exporté" },

    { "IMPORT_THREAD_TABLE_NAME" ,    "Importé" },

    { "FILE_TABLE_HEADER" ,           "{0} fichiers" },

    { "JOB_PERCENT_DONE_INFO" ,       "Le pourcentage effectué ne concerne que les données de table." },

    { "FILE_PERCENT_DONE_INFO" ,   "Le pourcentage de fichiers utilisé concerne uniquement les données de table." },

    { "CHANGE_PARALLELISM_TITLE" ,    "Modifier le parallélisme Data Pump" },

    { "PARALLELISM_TEXT" ,            "Vous pouvez obtenir un débit supérieur en augmentant le parallélisme, mais la consommation de ressources est alors plus élevée. L'utilisation d'un degré de parallélisme plus important que le nombre de fichiers dump ne présente aucun avantage. Le degré de parallélisme est modifié dès que vous cliquez sur OK." },

    { "ADD_FILE_TITLE" ,                "Ajouter le fichier {0}" },

    { "FILE_SIZE" ,                        "Taille maximale du fichier " },

    { "FIXED_FILE_SIZE" ,             "Fixe (Mo)" },


    { "CHANGE_JOB_STATE_TITLE",       "Modifier l'état du travail Data Pump" },

    { "JOB_EDIT_TEXT" ,
        "Sélectionnez l'état de travail à modifier. Cet état est modifié dès que vous cliquez sur OK." },


    { "JOB_STOP" ,                    "Arrêter" },

    { "JOB_STOP_TEXT" ,               "Le travail Data Pump sera arrêté et ne pourra pas être redémarré." },


    { "JOB_SUSPEND" ,                 "Suspendre" },

    {  "JOB_SUSPEND_TEXT" ,
    "Le travail Data Pump sera suspendu. Pour le reprendre ultérieurement, sélectionnez Modifier l'état du travail Data Pump, puis utilisez l'option Reprendre." },


    { "JOB_RESUME" ,                  "Reprendre" },

    { "JOB_RESUME_TEXT" ,             "Le travail Data Pump suspendu sera repris." },


    { "JOB_SKIP_CREATION" , "Ignorer la création de l'objet en cours" },
    { "JOB_SKIP_CREATION_TEXT" , "Le travail Data Pump a été arrêté en raison d'un problème de création d'un objet. Cet objet doit-il être ignoré au redémarrage ?" },

    // error messages
    {"INVALID_ARGUMENT_ERR" ,
        "Une erreur interne s'est produite. Contactez le support Oracle." },
    { "JOB_DOES_NOT_EXIST" ,
        "Le travail n'existe pas. Cause possible : le travail est terminé mais il n'existe aucune table maître pour lire les informations du travail. "},
    { "HANDLE_NOT_VALID" ,
        "Impossible d'obtenir le descripteur du travail. Cause possible : ce travail a peut-être été suspendu ou arrêté, ou il est terminé."},
    {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE" , "Echec de la modification du statut du travail "},
    {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE" , "Echec de la modification du parallélisme "},
    {"ERROR_ADD_FILE_FAILURE_TITLE" , "Echec de l'ajout du fichier "},
    {"DATABASE_NOT_AVAILABLE" , "Connexion de base de données non disponible "},
    { "JOB_STATE_UNKOWN" ,  "Etat du travail inconnu."},

// for job state checking
    { "CANNOT_CHANGE_STATE",
    "Etat du travail : {0}. Impossible de modifier cet état." },

    { "CANNOT_ADD_FILE",
    "Etat du travail : {0}. Impossible d''ajouter le fichier." },

    { "CANNOT_CHANGE_PARALLELISM",
    "Etat du travail : {0}. Impossible de modifier le parallélisme." },

    // for successful feedback messages
    { "ADD_FILE_SUCCESS_TITLE" , "Ajout du fichier réussi "},
    { "ADD_FILE_SUCCESS_TEXT" , "Le fichier a été ajouté "},

    { "CHANGE_JOB_STATE_SUCCESS_TITLE" , "Modification du statut du travail réussie "},
    { "CHANGE_JOB_STATE_SUCCESS_TEXT" , "Le statut du travail a été modifié"},

    { "CHANGE_PARALLELISM_SUCCESS_TITLE" , "Modification du parallélisme réussie "},
    { "CHANGE_PARALLELISM_SUCCESS_TEXT"   , "Le parallélisme du travail a été modifié"},

    { "Export_Export"        , "Exporter" },      // Beginning of property keys for Export
    { "Export_export_script" , "Script d'export" },
    { "Export_host_username" , "Nom utilisateur" },
    { "Export_host_password" , "Mot de passe" },
    { "Export_db_username"   , "Nom utilisateur de BdD" },
    { "Export_db_password"   , "Mot de passe de BdD" },
    { "Export_is_rac"        , "Base de données RAC" },
    { "Export_db_role_suffix", "Rôle de BdD" },
    { "Export_db_10_or_higher" , "Version de la base de données : 10g ou supérieure" },
    { "Export_job_name"       , "Nom de travail" },
    { "Export_ExportStep"     , "Exporter" },

    { "Import_Import"        , "Importer" },      // Beginning of property keys for Import
    { "Import_import_script" , "Script d'import" },
    { "Import_host_username" , "Nom utilisateur" },
    { "Import_host_password" , "Mot de passe" },
    { "Import_db_username"   , "Nom utilisateur de BdD" },
    { "Import_db_password"   , "Mot de passe de BdD" },
    { "Import_is_rac"        , "Base de données RAC" },
    { "Import_db_role_suffix", "Rôle de BdD" },
    { "Import_db_10_or_higher" , "Version de la base de données : 10g ou supérieure" },
    { "Import_job_name"       , "Nom de travail" },
    { "Import_ImportStep"     , "Importer" },

    { "Load_Load"        , "Charger" },      // Beginning of property keys for Load
    { "Load_load_script" , "Script de chargement" },
    { "Load_host_username" , "Nom utilisateur" },
    { "Load_host_password" , "Mot de passe" },
    { "Load_db_username"   , "Nom utilisateur de BdD" },
    { "Load_db_password"   , "Mot de passe de BdD" },
    { "Load_is_rac"        , "Base de données RAC" },
    { "Load_db_role_suffix", "Rôle de BdD" },
    { "Load_db_10_or_higher" , "Version de la base de données : 10g ou supérieure" },
    { "Load_LoadStep"     , "Charger" },


    { "DATAPUMP_JOB_STATUS_TIP" ,        "Si un travail d'import ou d'export d'une base de données 10g est suspendu, le statut Echec apparaîtra. Pour plus d'informations, reportez-vous à l'aide." },

    { "MONITOR_NOT_OWNER_ERROR" ,
    "Seul le propriétaire d'un travail Data Pump peut le surveiller. Pour surveiller le travail, déconnectez-vous de la base de données, puis reconnectez-vous en tant que propriétaire." },


    { "MONITOR_JOBS", "Surveiller les travaux d'import et d'export"},

    { "JOB_NAME" ,                       "Travail Data Pump" },

    { "JOB_OWNER" ,                     "Propriétaire" },

    { "VIEW_LOG_FILE" ,                   "Visualiser le fichier journal"},

    { "LOG_FILE_CONTENTS" ,                       "Contenu du fichier journal"},

    { "DELETE_DATAPUMP_JOB" ,             "Supprimer un travail Data Pump"},

    { "DATAPUMP_JOBS" ,             "Travaux d'import et d'export"},

    { "NO_DATAPUMP_JOBS_EXIST" ,             "Aucun travail Data Pump n'existe dans la base de données"},

    { "DUMP_FILE_SET_ERROR" ,             "Un problème est survenu lors de l''accès aux fichiers dump : {0}."},


    { "MONITOR_JOBS_TEXT" ,    "Dans les bases de données version 10g ou supérieure, Enterprise Manager utilise des travaux Data Pump pour effectuer les opérations d'import/export réelles. Même si les imports/exports réalisés par Enterprise Manager peuvent être surveillés depuis les pages Récapitulatif du travail, les travaux Data Pump définis en dehors de cette application ne peuvent être surveillés qu'à partir d'ici."},

    { "JOB_STOP_CONFIRMATION",        "Souhaitez-vous arrêter ce travail Data Pump : {0} ?"},

    { "JOB_STOP_CONFIRMATION_TEXT",
    "Les travaux Data Pump qui ont été arrêtés ne peuvent pas être redémarrés. En outre, si un travail Enterprise Manager est associé à ce travail Data Pump, il devra être supprimé séparément."},

  };

  /**
   * ListResourceBundle calls this when the bundle is first queried and builds its own key-to-text
   * map from the pairs. A null key or a null value makes that step throw NullPointerException, so
   * every row needs both elements. Rows are matched by key, not by position. The order here only
   * groups related entries: titles, job-state dialogs, errors, state checks, success messages,
   * then the Export_, Import_ and Load_ labels, which repeat the same suffixes for each operation.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static table itself rather than a new array, so every instance of this
    // bundle reads the same rows. Because ListResourceBundle indexes the rows once per bundle
    // instance, text is fixed from the first lookup onward for that instance. For example,
    // getString("JOB_SUMMARY_TITLE") returns "Travail : {0}", which the caller formats with the
    // job name, so a job called X is shown as "Travail : X".
    return contents;
  }
}
