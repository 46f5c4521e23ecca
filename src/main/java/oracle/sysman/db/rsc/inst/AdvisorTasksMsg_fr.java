/*
 * Supplies the French display text for the advisor task screens as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a French locale by its _fr suffix, and on the
 * first lookup ListResourceBundle calls getContents and copies the rows into its own key map.
 * Later getString calls are answered from that map. A key not listed here is looked for along the
 * parent bundle chain, and MissingResourceException is thrown only when no bundle in the chain has
 * it. Some values are plain labels and others are MessageFormat patterns with numbered
 * placeholders that callers fill in. Nothing changes after class initialization.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep a public no-argument constructor (here the implicit one), because
 * ResourceBundle.getBundle creates it by reflection from the name formed by the package, the base
 * name and the _fr suffix; renaming or moving the class hides it from that search, and lookups
 * then fall back to another bundle.
 */
public class AdvisorTasksMsg_fr extends ListResourceBundle
{
  
  /**
   * Called by ListResourceBundle when it builds its lookup map, not on every getString, so its
   * cost is paid once per loaded bundle instance. Each row must be a two-element array with a
   * String key first and a non-null value second, otherwise building the map throws and no key
   * from this bundle can be read.
   */
  public Object[][] getContents()
  {
     // Hands back the shared static array itself rather than a copy; since the superclass copies
     // the rows into its own map on load, strings already served by a loaded bundle do not track
     // later changes to the array's elements.
     return contents;
  }

  /**
   * Row order carries no meaning, and if a key appeared twice the later row would overwrite the
   * earlier one in the lookup map. Values containing {n} go through MessageFormat, which reads a
   * lone apostrophe as a quote mark, so those values write two apostrophes to print one. For
   * example, formatting TASK_NOT_RUNNING_ERROR with "interrompre" gives "Vous ne pouvez
   * interrompre que la tâche en cours d'exécution". RESCHEDULE_WARNING_MSG needs two arguments; an
   * unsupplied {1} comes out as the literal text "{1}". SEARCH_HINT's pieces are joined at compile
   * time into one string.
   */
  static final Object[][] contents = {

    {"ALL_ADVISOR_TASKS", "Toutes les tâches de la fonction de conseil" },

    {"ADVISORY_CENTRAL", "Centre de conseil" },

    {"SEARCH_DESC",
       "Sélectionnez un type de conseil et entrez éventuellement un nom de tâche pour filtrer les données affichées dans l'ensemble de résultats (ResultSet)."
    },

    {"ADVISORS",                "Fonctions de conseil"},

    {"ADVISOR_TASKS",           "Tâches de la fonction de conseil"},

    {"SEARCH",                  "Rechercher"},

    {"RESULT",                  "Résultats"},

    {"ADVISOR_DEFAULT_SETTING", "Paramètres par défaut de la fonction de conseil"},

    {"DATA_RETRIEVED",          "Collecté à partir de la cible"},

    {"ADVISORY_TYPE",           "Type de conseil"},

    {"NAME",                    "Nom"},

    {"INST_NUM",                "Numéro d'instance"},

    {"DESCRIPTION",             "Description"},

    {"USER",                    "Utilisateur"},

    {"STATUS",                  "Statut"},

    {"START_TIME",              "Heure de début"},

    {"END_TIME",                "Heure de fin"},

    {"EXPIRES_IN",               "Expire dans (jours)"},

    {"DAYS",                     "jours"},

    {"NO_ITEM_FOUND",            "(Aucun élément trouvé)"},

    {"ADVISORY_TYPE_LABEL",      "Type de conseil"},

    {"ALL_TYPES",                "Tous les types"},

    {"TASK_NAME_LABEL",          "Nom de tâche"},

    {"ADVISOR_RUNS",             "Exécutions de la fonction de conseil"},

    {"LAST_RUN",                 "Dernière exécution"},

    {"LAST_24_HOURS",            "Les dernières 24 heures"},

    {"LAST_7_DAYS",              "Les 7 derniers jours"},

    {"ALL",                      "Tout"},

    {"ACTION_LABEL",             "Actions"},

    {"VIEW_BTN",                 "Visualiser la définition"},

    {"VIEW_RESULT_BTN",          "Visualiser le résultat"},

    {"EDIT_BTN",                 "Modifier"},

    {"DELETE_BTN",               "Supprimer"},

    {"CREATE_LIKE",              "Créer comme"},

    {"RESCHEDULE",               "Reprogrammer"},

    {"INTERRUPT",                "Interrompre"},

    {"CANCEL",                   "Annuler"},

    {"RESET",                    "Réinitialiser"},

    {"CHANGE_EXPIRATION",        "Modifier la date d'expiration"},

    {"GO_BTN",                   "Exécuter"},

    {"DELETE_WARNING_MSG",       "Souhaitez-vous supprimer la tâche {0} ?"},

    {"INTERRUPT_WARNING_MSG",    "Souhaitez-vous interrompre la tâche {0} ?"},

    {"CANCEL_WARNING_MSG",       "Souhaitez-vous annuler la tâche {0} ?"},

    {"RESET_WARNING_MSG",        "Souhaitez-vous réinitialiser la tâche {0} ?"},

    {"RESCHEDULE_WARNING_MSG",   "Toutes les recommandations, ainsi que les données intermédiaires de la tâche {0}, seront enlevées une fois la tâche reprogrammée. Souhaitez-vous reprogrammer la tâche {1} ?"},

    {"DELETE_CONFIRM_MSG",       "Suppression de la tâche {0} réussie"},

    {"INTERRUPT_CONFIRM_MSG",    "Interruption de la tâche {0} réussie"},

    {"CANCEL_CONFIRM_MSG",       "Annulation de la tâche {0} réussie"},

    {"RESET_CONFIRM_MSG",        "Réinitialisation de la tâche {0} réussie"},

    {"CHANGE_EXPIRATION_CONFIRM_MSG", "Le jour d''expiration de la tâche {0} a été remplacé par {1}"},

    {"RESCHEDULE_CONFIRM_MSG",   "Reprogrammation de la tâche {0} réussie"},

    {"DELETE_OP",                "supprimer"},

    {"INTERRUPT_OP",             "interrompre"},

    {"CANCEL_OP",                "annuler"},

    {"RESET_OP",                 "réinitialiser"},

    {"EDIT_OP",                  "modifier"},

    {"VIEW_OP",                  "visualiser"},

    {"VIEW_RESULT_OP",           "visualiser le résultat"},

    {"CREATE_LIKE_OP",           "créer comme"},

    {"RESCHEDULE_OP",            "reprogrammer"},

    {"CHANGE_EXPIRATION_OP",     "modifier la date d'expiration"},

    {"NOT_OWNER_ERROR",          "Vous pouvez uniquement {0} votre propre tâche"},

    {"TASK_NOT_RUNNING_ERROR",   "Vous ne pouvez {0} que la tâche en cours d''exécution"},

   { "RESCHEDULE_INVALID",      "Vous ne pouvez pas reprogrammer une tâche lorsqu''elle est {0}"},

   { "MUST_RESET",              "Avant de reprogrammer une tâche, vous devez lui réattribuer son statut INITIAL"},

    {"NOT_SUPPORTED_OP",         "Cette opération, {0}, n''est pas prise en charge pour le type de conseil de la tâche sélectionnée"},

    {"INVALID_VALUE",            "Valeur entrée non valide. Entrez un entier positif."},

    {"NO_SELECTION_ERROR",       "Aucune tâche sélectionnée. Choisissez une tâche pour effectuer l'opération"},

    {"RESCHEDULE_PAGE",          "Reprogrammer"},

    {"CHANGE_EXPIRATION_PAGE",   "Modifier la date d'expiration"},

    {"EXPIRES_IN_LABEL",         "Expire dans (jours)"},

    {"CREATED",                  "CREE"},

    {"SCHEDULED",                "PROGRAMME"},

    {"RUNNING",                  "EN COURS D'EXECUTION"},

    {"INTERRUPTED",              "INTERROMPU"},

    {"CANCELLED",                "ANNULE"},

    {"COMPLETED",                "TERMINE"},

    {"ERROR",                    "ERREUR"},

    {"JOB_FAILED",               "JOB FAILED"},

    {"JOB_STOPPED",              "JOB STOPPED"},

    {"GLOBAL",                   "Global"},

    {"MEMORY_ADVISOR",           "Fonction de conseil sur la mémoire"},

    {"MTTR_ADVISOR",             "Fonction de conseil sur la durée moyenne de récupération"},

    {"TUNING_MODE",              "Mode de la fonction de conseil"},

    {"STARTED",                  "Démarré"},

    {"ENDED",                    "Terminé"},

    {"TIME_LIMIT",               "Durée maximale (secondes)"},

    {"TASK_STATUS",              "Statut"},

    {"RUNNING_TIME",             "Durée d'exécution (secondes)"},
    
    {"SECONDS",                 "(secondes)"},
    
    {"TASK_ERROR",              "Erreur de tâche"},

    {"SCHED_JOB",               "Travail de la fonction de programmation"},

    {"RUNNING_TASK_INVALID_OP", "Vous ne pouvez pas {0} une tâche en cours d''exécution."},

    {"CHANGE_DEFAULT_EXPIRATION", "Modifier le nombre de jours avant expiration par défaut"},

    {"SET_DEFAULT_EXPIRATION_DESC", "Nombre de jours pendant lequel les tâches sont conservées dans la base de données avant d'être purgées."},

    {"CHANGE_DEFAULT_EXPIRATION_CONFIRM", "Le nombre de jours par défaut avant expiration a été remplacé par {0}."},

    {"EXPIRED",                  "Arrivé à expiration"},

    {"DURATION",                 "Durée (secondes)"},

    {"CHANGE_GLOBAL_PARAMETERS", "Modifier les paramètres par défaut"},
  
    {"ALL_TASK_PARAMETERS",      "Tous les paramètres de tâche"},

    {"ADDM_TASK_PARAMETERS",     "Paramètres de tâche ADDM"},

    {"DBIO_EXPECTED",            "Latence d'E/S de base de données attendue (microsecondes)"},

    {"SET_DBIO_EXPECTED_DESC",   "La valeur doit être la durée moyenne nécessaire à la lecture d'un seul bloc de base de données, en microsecondes."},

    {"CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM", "La valeur d''E/S de base de données attendue par défaut a été changée en {0}."},

    {"NO_DEF_PARAM_CHANGE_MESSAGE", "Aucune modification apportée aux paramètres de tâche par défaut"},

    {"CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "La modification des paramètres de tâche par défaut a réussi."},

    {"REMOTE_INSTNACE_NOT_AVAILABLE", "L'instance de la tâche sélectionnée n'est pas disponible, vérifiez le statut de cette instance et réessayez."},
    
    {"INSUFFICIENT_PRIVS_WARNING_R2", "Vos privilèges sont insuffisants pour exécuter les fonctions de conseil. Pour ce faire, vous devez avoir le rôle OEM_ADVISOR."},

    {"INSUFFICIENT_PRIVS_WARNING",  "Vos privilèges sont insuffisants pour exécuter les fonctions de conseil. Pour ce faire, vous devez avoir les privilèges ADVISOR, CREATE JOB et ADMINISTER SQL TUNING SET."},

    {"NO_EXEC_WR_PRIV",     "Vous devez disposer du privilège EXECUTE sur DBMS_WORKLOAD_REPOSITORY pour effectuer cette tâche."},
    
    {"SEARCH_HINT", "Par défaut, la recherche renvoie toutes les correspondances en majuscules commençant par la chaîne saisie. "+
                    "Pour lancer une recherche exacte ou avec distinction maj/min, mettez la chaîne recherchée entre guillemets. "+
                    "Vous pouvez utiliser le caractère générique (%) dans une chaîne entre guillemets."}

  };


}
