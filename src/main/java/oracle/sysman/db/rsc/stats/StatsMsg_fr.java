/*
 * Supplies French text for the statistics user interface as a java.util.ListResourceBundle, so a
 * ResourceBundle lookup for this bundle family with a French locale resolves to this class. The
 * only data is the static two-column table of key and translated string, and getContents hands
 * that table to the ListResourceBundle machinery, which reads it to answer getString and getObject
 * calls by key. Keys absent from this table are looked up in whatever parent bundle
 * ResourceBundle.getBundle attached, if any. Several values carry a {0} placeholder, and in those
 * the apostrophe is written twice, which is the escaping java.text.MessageFormat expects for a
 * literal quote.
 */
package oracle.sysman.db.rsc.stats;

import java.util.ListResourceBundle;

/**
  * This resource bundle contains the French form of all the Statistics specific
  *  UI text.<p>
  * <b>nls_lang codes:</b> fr, French
  */


public class StatsMsg_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle, not by application code, when the bundle first needs its key and
   * value pairs; it loads them into its own lookup map, so editing the returned table after that
   * first read does not change what lookups return. Each row must hold exactly a non-null String
   * key at index 0 and a non-null value at index 1, because ListResourceBundle throws a
   * NullPointerException when loading a row with a null key or value.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, so every instance of this bundle
    // sees the same rows in the same order. A key listed twice would leave only the later value
    // reachable, since each later row replaces the earlier one for that key in the lookup map.
    // When adding a row with a {0} placeholder, write a literal apostrophe as two, as in the
    // exception messages and SCOPE_INTRO, or MessageFormat treats it as the start of quoted text
    // and the placeholder is not substituted.
    return contents;
  }


    // -----------------------------------------------------------------------
    // Generic messages
    // -----------------------------------------------------------------------
  static final Object[][] contents =
  {
      {"YES" ,                 "Oui" },
      {"NO" ,                  "Non" },

      // wizard train
      {"TRAIN_OBJECTS"       , "Objets" },
      {"TRAIN_ACTION"        , "Action" },
      {"TRAIN_SCOPE"         , "Etendue" },
      {"TRAIN_OPTIONS"       , "Options" },
      {"TRAIN_CUSTOM_OPTIONS", "Personnaliser les options" },
      {"TRAIN_TIME_OPTIONS"  , "Heure de restauration" },
      {"TRAIN_SCHEDULE"      , "Programmation" },
      {"TRAIN_REVIEW"        , "R\u00e9capitulatif" },
      
      // action page
      {"ACTION_OVERVIEW",           "Les statistiques de l\'optimiseur servent \u00e0 l\'optimiseur d\'interrogation \u00e0 choisir le meilleur plan d\'ex\u00e9cution pour chaque instruction SQL. L\'utilisation de statistiques \u00e0 jour peut consid\u00e9rablement am\u00e9liorer les performances des instructions SQL." },      
      {"ACTION_AUTO_JOB",              "GATHER_STATS_JOB met \u00e0 jour les statistiques de l\'optimiseur pour les objets comportant des statistiques p\u00e9rim\u00e9es ou manquantes. Ce travail est ex\u00e9cut\u00e9 r\u00e9guli\u00e8rement dans la fen\u00eatre de maintenance." } ,

      {"ACTION_HDR",           "G\u00e9rer les statistiques de l\'optimiseur" },
      {"CONFIG_HDR",           "Travail GATHER_STATS_JOB d\u00e9fini par Oracle" },
      {"CONFIGURATION",        "Configuration"},
      {"LAST_RUN_HDR",         "Derni\u00e8re ex\u00e9cution" },    
      {"CONFIG_BTN",           "Configurer" },
      {"AUTOMATED_TASK",       "Statut du travail" },
      {"LAST_RUN",             "Heure" },
      {"LAST_RUN_STATUS",      "Statut" },
      {"NEXT_RUN",             "Prochaine ex\u00e9cution" },
      {"WINDOW_NEXT_RUN",      "Groupe de fen\u00eatres pour la prochaine ex\u00e9cution" },
      {"RUN_HISTORY",          "Ex\u00e9cutions pr\u00e9c\u00e9dentes" },
      {"RETENTION_PERIOD",     "Dur\u00e9e de conservation" },
      {"RETENTION_PERIOD_TIP", "Nombre de jours pendant lesquels l\'historique des statistiques de l\'optimiseur sera conserv\u00e9." },
      {"RETENTION",            "Historique des statistiques" },
      {"AUTOMATED_TASK_ENABLED", "Activ\u00e9" },
      {"AUTOMATED_TASK_DISABLED", "D\u00e9sactiv\u00e9" },
      {"RETENTION_PERIOD_UNIT","Jours" },

      // Default optimizer stats options
      {"DEFAULT_OPTIONS_HDR",   "Options par d\u00e9faut des statistiques de l\'optimiseur" }, 
      {"EDIT",                  "Modifier" },
      {"GATHER_OPTIONS",        "Options de collecte" },
      {"ESTIMATE_PERCENTAGE",   "Pourcentage (estimation)" },
      {"INVALIDATE_CURSORS",    "Invalidation de curseur" },
      {"CASCADE",               "Cascade" },
      {"DEGREE_PARALLELISM",    "Degr\u00e9 de parall\u00e9lisme" },
      {"DEGREE_DEFINED",        "Degr\u00e9" },
      {"CREATE_HIST",           "Histogrammes" },    
      {"GRANULARITY",           "Degr\u00e9 de finesse" },
      {"GRANULARITY_TIP",       "Degr\u00e9 de finesse des statistiques de l\'optimiseur \u00e0 collecter, pertinent uniquement si la table est partitionn\u00e9e" },
      {"GLOBAL",                "Global" },
      {"GLOBAL_TIP",            "Statistiques globales de l\'optimiseur" },
      {"DEFAULT",               "Par d\u00e9faut" },
      {"DEFAULT_TIP",           "Statistiques de l\'optimiseur, globales et au niveau partition" },
      {"ALL",                   "Tout" },
      {"ALL_TIP",               "Statistiques globales, et au niveau partition et sous-partition" },
      {"PARTITION",             "Partition" },
      {"PARTITION_TIP",         "Statistiques de l\'optimiseur au niveau partition" } ,    
      {"SUBPARTITION",          "Sous-partition" } ,    
      {"SUBPARTITION_TIP",      "Statistiques de l\'optimiseur au niveau sous-partition" },
      {"AUTO",                  "Auto" } ,  
      {"AUTO_TIP",              "Oracle d\u00e9termine le degr\u00e9 de finesse en fonction du type de partitionnement." },
      {"GLOBAL_AND_PARTITION",  "Global et Partition" }, 
      {"GLOBAL_AND_PARTITION_TIP", "Statistiques de l\'optimiseur, globales et au niveau partition" },

      {"TARGET_OBJECT_CLASS",       "Classe d\'objets cible" },
      {"OPERATIONS",                "Op\u00e9rations" },

      // actions
      {"ACTION_GATHER",     "Collecter les statistiques de l\'optimiseur" },
      {"ACTION_GATHER_DEFAULTS", "Options de statistiques" },
      {"ACTION_DELETE",     "Supprimer les statistiques de l\'optimiseur" },
      {"ACTION_RESTORE",    "Restaurer les statistiques de l\'optimiseur" },
      {"ACTION_LOCK",       "Verrouiller les statistiques de l\'optimiseur" },
      {"ACTION_UNLOCK",     "D\u00e9verrouiller les statistiques de l\'optimiseur" },

      {"ACTION_GATHER_OP",     "collecter les statistiques de l\'optimiseur" },
      {"ACTION_DELETE_OP",     "supprimer les statistiques de l\'optimiseur" },
      {"ACTION_RESTORE_OP",    "restaurer les statistiques de l\'optimiseur" },
      {"ACTION_LOCK_OP",       "verrouiller les statistiques de l\'optimiseur" },
      {"ACTION_UNLOCK_OP",     "d\u00e9verrouiller les statistiques de l\'optimiseur" },

      {"ACTION_GATHERED",   "collect\u00e9" },
      {"ACTION_DELETED",    "supprim\u00e9" },
      {"ACTION_RESTORED",   "restaur\u00e9" },
      {"ACTION_LOCKED",     "verrouill\u00e9" },
      {"ACTION_UNLOCKED",   "d\u00e9verrouill\u00e9" },

      {"ACTION_GATHER_DESC",     "Collecter" },
      {"ACTION_DELETE_DESC",     "Supprimer" },
      {"ACTION_RESTORE_DESC",    "Restaurer" },
      {"ACTION_LOCK_DESC",       "Verrouiller" },
      {"ACTION_UNLOCK_DESC",     "D\u00e9verrouiller" },

      {"UPDATE_RETENTION_FAILED_EXC",   "L\'\'enregistrement de la dur\u00e9e de conservation a \u00e9chou\u00e9 avec l\'\'exception suivante : {0}" },

      {"SYS_PRIVS",     "L\'utilisateur SYS, ou un utilisateur dot\u00e9 des privil\u00e8ges ALTER sur le travail d\u00e9fini par Oracle ou du privil\u00e8ge CREATE ANY JOB, peut configurer et visualiser le travail d\u00e9fini par Oracle" },
      {"SYS_PRIVS2",     "L\'utilisateur SYS ou un utilisateur dot\u00e9 des privil\u00e8ges ALTER sur le travail d\u00e9fini par Oracle peut configurer et visualiser ce travail" },
      {"SYSDBA_PRIVS",     "Les privil\u00e8ges SYSDBA sont obligatoires pour configurer et visualiser le travail d\u00e9fini par Oracle" },
      {"SYSDBA_OPER_PRIVS",     "Les privil\u00e8ges SYSDBA ou SYSOPER sont obligatoires pour configurer et visualiser le travail d\u00e9fini par Oracle" },

      // JOB reporting
      {"RUN_DURATION", " Dur\u00e9e (mn)" },
      {"REPORT_OPERATIONS", "Op\u00e9rations statistiques (24 derni\u00e8res heures)" },
      {"REPORT_ANALYZED_OBJECTS", "Objets analys\u00e9s" },
      {"REPORT_STALE_OBJECTS", "Objets avec des statistiques obsol\u00e8tes" },
      {"REPORT_LOCKED_OBJECTS", "Objets avec des statistiques verrouill\u00e9es" },
      {"REPORT_HDR", "Statut en cours" },
      {"REPORT", "Visualiser" },
      {"RELATED_LINKS", "Liens associ\u00e9s" },
      {"INSUFFICIENT_PRIVS", "Vous avez besoin de privil\u00e8ges CREATE JOB ou CREATE ANY JOB pour ex\u00e9cuter les assistants" },

      {"AUTO_OBJECTS_ANALYZED", "Objets analys\u00e9s" },
      {"RELATED_LINK", "Liens associ\u00e9s" },
      {"SCHEDULER_JOB_LINK", "Fonction de programmation des travaux" },
      {"UNAVAILABLE", "Non disponible" },
          
      {"OBJECT_STATUS", "Statut de l\'objet" },

      {"CONFIGURE_STATS_HDR", "G\u00e9rer les statistiques de l\'optimiseur : Configuration" },
      {"CONFIGURE_AUTOMATED_TASK", "Configurer une t\u00e2che automatis\u00e9e" },
      {"ENABLE_AUTOMATED_TASK", "Activer une t\u00e2che automatis\u00e9e" },
      {"DISABLE_AUTOMATED_TASK", "D\u00e9sactiver une t\u00e2che automatis\u00e9e" },
      {"CONFIGURE_RETENTION_PERIOD", "Dur\u00e9e de conservation (jours)" },
      {"STATS_HISTORY_AVAILABILITY", "Historique des statistiques disponibles le plus ancien" },

      {"REPORT_OPERATIONS_HDR", "Op\u00e9rations statistiques" },
      {"REPORT_OBJ_ANALYZED_HDR", "Objets analys\u00e9s" },
      {"REPORT_OBJ_STALE_STATS_HDR", "Objets avec des statistiques obsol\u00e8tes" },
      {"REPORT_OBJ_LOCKED_STATS_HDR", "Objets avec des statistiques verrouill\u00e9es" },

      {"REPORT_OP_OPERATION", "Op\u00e9ration" },
      {"REPORT_OP_TARGET", "Objet" },
      {"REPORT_OP_START_TIME", "Heure de d\u00e9but" },
      {"REPORT_OP_DURATION", "Dur\u00e9e (mn)" },
      {"REPORT_OP_STATUS", "Statut" },

      {"REPORT_OBJECT_STATUS", "Statut de l\'objet" }, 
      {"REPORT_OBJECT_ANALYZED", "Analys\u00e9" },
      {"REPORT_OBJECT_STALE", "Obsol\u00e8te" },
      {"REPORT_OBJECT_MISSING", "Manquant" },
      {"REPORT_OBJECT", "Objet" },
      {"REPORT_SCHEMA", "Sch\u00e9ma" },
      {"REPORT_PARTITION", "Partition" },
      {"REPORT_SUBPARTITION", "Sous-partition" },
      {"REPORT_OBJECT_TYPE", "Type" },
      {"REPORT_LAST_ANALYZED", "Derni\u00e8re analyse" },
      {"REPORT_OBJECT_LOCKED", "Verrouill\u00e9" },
      {"REPORT_ELAPSED_TIME", "Temps \u00e9coul\u00e9" },
      {"REPORT_SAMPLE_PCT_USED", "Echantillon (%)" }, 
      {"REPORT_NUM_TIMES_ANALYZED", "Nombre d\'analyses" }, 
      {"REPORT_STALENESS", "Raison" },

      {"REPORT_LAST_SUCCESS_ANALYZED", "Derni\u00e8re analyse r\u00e9ussie" },
      {"REPORT_STATUS_LAST_ANALYZED", "Statut de la derni\u00e8re analyse" },
      {"REPORT_LOCK_TYPE", "Type de statistique" },

      {"REPORT_LAST", "Rapport sur la derni\u00e8re p\u00e9riode de" },
      {"REPORT_HOURS", "Heures" },
      {"REPORT_DAYS", "Jours" },  

      {"MSG_NO_REPORT_LAST", "L\'entr\u00e9e Rapport sur la derni\u00e8re p\u00e9riode de n\'a pas \u00e9t\u00e9 indiqu\u00e9e." },
      {"MSG_REPORT_LAST_NAN", "Le champ Rapport sur la derni\u00e8re p\u00e9riode de doit contenir un nombre sup\u00e9rieur \u00e0 0" },
      {"REPORT_ACTION", "Action" },
      {"REPORT_REASON", "Raison" },
      {"REPORT_ACTION_ERROR", "L\'op\u00e9ration n\'est pas autoris\u00e9e pour le type d\'objet s\u00e9lectionn\u00e9" },
         {"GATHER_LOCKED_OBJ"  , "L\'op\u00e9ration Collecter les statistiques de l\'optimiseur ne peut pas \u00eatre r\u00e9alis\u00e9e pour les objets dont les statistiques sont verrouill\u00e9es" },
         {"RESTORE_LOCKED_OBJ"  , "Les statistiques de l\'optimiseur sont verrouill\u00e9es pour l\'objet s\u00e9lectionn\u00e9. Vous devez s\u00e9lectionner l\'option permettant de restaurer les statistiques de l\'optimiseur pour les objets verrouill\u00e9s, \u00e0 l\'\u00e9tape Etendue. Cliquez sur Pr\u00e9c\u00e9dent pour revenir \u00e0 cette \u00e9tape." },
         {"DELETE_LOCKED_OBJ"  , "Les statistiques de l\'optimiseur sont verrouill\u00e9es pour l\'objet s\u00e9lectionn\u00e9. Vous devez s\u00e9lectionner l\'option permettant de supprimer les statistiques de l\'optimiseur pour les objets verrouill\u00e9s, \u00e0 l\'\u00e9tape Etendue. Cliquez sur Pr\u00e9c\u00e9dent pour revenir \u00e0 cette \u00e9tape." },


      {"PENDING", "En attente" },
      {"BEING_PROC", "En cours de traitement" },
      {"COMPLETED", "Termin\u00e9" },
      {"TIMEOUT", "D\u00e9lai d\u00e9pass\u00e9" },
      {"ERROR", "Erreur" },

      {"MISSING" , "Manquant" },
      {"STALE" , "Obsol\u00e8te" },
      
      // Edit defaults
      {"EDIT_DEFAULTS_HDR", "Options de statistiques" },
      {"RESET_DEFAULTS", "R\u00e9tablir les valeurs par d\u00e9faut" },
      {"GATHER_STATS_DEFAULTS", "Options par d\u00e9faut de collecte des statistiques de l\'optimiseur" },
      {"EDIT_DEFAULTS_INSTR", "Oracle recommande l\'utilisation de l\'option de collecte automatique pour les options de collecte des objets quand vous utilisez le processus Collecter les statistiques de l\'optimiseur pour des bases de donn\u00e9es et des sch\u00e9mas. Si vous ne voulez pas utiliser la collecte automatique, les valeurs par d\u00e9faut des autres options doivent \u00eatre d\u00e9finies ici. La modification de ces options aura un impact sur le travail GATHER_STATS_JOB d\u00e9fini par Oracle et sur les travaux d\u00e9finis par l\'utilisateur." },

      {"EDIT_DEFAULTS_FAILED_EXC",   "Echec de l\'\'enregistrement des options par d\u00e9faut avec l\'\'exception suivante : {0}" },
      {"RESET_DEFAULTS_FAILED_EXC",   "Echec de la r\u00e9initialisation des options par d\u00e9faut avec l\'\'exception suivante : {0}" },

      // Validation
      {"DEGREE_WARNING" , "L\'entr\u00e9e Degr\u00e9 est un pourcentage qui doit \u00eatre compris entre 0 et 100." },
      {"ESTIMATE_WARNING" , "L\'entr\u00e9e Estimation est un pourcentage qui doit \u00eatre compris entre 0 et 100." },
      
      // LOVs for opts
      {"TRUE_LABEL" , "Vrai" },
      {"FALSE_LABEL" , "Faux" },
      {"INV_CURSORS" , "Imm\u00e9diat" },       
      {"INV_CURSORS_TIP" , "Oracle invalide les curseurs pertinents imm\u00e9diatement apr\u00e8s la r\u00e9g\u00e9n\u00e9ration des statistiques pour chaque objet" },
      {"NOT_INV_CURSORS" , "Aucun" },  
      {"NOT_INV_CURSORS_TIP" , "Les curseurs ne sont pas invalid\u00e9s apr\u00e8s la r\u00e9g\u00e9n\u00e9ration des statistiques" },    
      {"CASCADE_AUTO" , "Automatique (recommand\u00e9 par Oracle)" },     
      {"CASCADE_AUTO_TIP" , "Oracle d\u00e9termine si les statistiques d\'index de l\'optimiseur doivent \u00eatre collect\u00e9es" },     
      {"INVALIDATE_AUTO" , "Automatique (recommand\u00e9 par Oracle)" }, 
      {"INVALIDATE_AUTO_TIP" , "Oracle d\u00e9termine le moment o\u00f9 les curseurs d\u00e9pendants doivent \u00eatre invalid\u00e9s" },     
      {"COMPUTE_PERCENTAGE" , "100%" }, 
      {"COMPUTE_PERCENTAGE_TIP" , "Calculer les statistiques de l\'optimiseur \u00e0 partir de toutes les lignes des objets s\u00e9lectionn\u00e9s" },   
      {"AUTO_PERCENTAGE" , "Automatique (recommand\u00e9 par Oracle)" },   
      {"AUTO_PERCENTAGE_TIP" , "Oracle d\u00e9termine la meilleure taille d\'\u00e9chantillon pour des statistiques d\'optimiseur fiables" },     
      {"AUTO_DEGREE" , "Auto" },   
      {"AUTO_DEGREE_TIP" , "Oracle d\u00e9termine automatiquement le degr\u00e9 de parall\u00e9lisme" },  
      {"DEGREE_DEFAULTED" , "Par d\u00e9faut" },    
      {"DEGREE_DEFAULTED_TIP" , "Valeurs par d\u00e9faut bas\u00e9es sur les param\u00e8tres d\'initialisation" },  
      {"DEGREE_NULL" , "Valeurs par d\u00e9faut de table" },
      {"DEGREE_NULL_TIP" , "Utilisez les valeurs par d\u00e9faut de table indiqu\u00e9es par la clause DEGREE dans l\'instruction de table CREATE TABLE ou ALTER"},   
      {"COLUMNS" , "Colonnes" },
      {"HISTOGRAMS_SIZE" , "Taille" },
      {"HISTOGRAMS_SIZE_NOT_SPEC" , "Non indiqu\u00e9" },
      {"HISTOGRAMS_SIZE_REPEAT" , "REPEAT" },    
      {"HISTOGRAMS_SIZE_REPEAT_TIP" , "Collecte les histogrammes uniquement dans les colonnes comportant d\u00e9j\u00e0 un histogramme" },     
      {"HISTOGRAMS_SIZE_AUTO" , "AUTO" },     
      {"HISTOGRAMS_SIZE_AUTO_TIP", "Oracle d\u00e9termine les colonnes o\u00f9 collecter des histogrammes en fonction de la r\u00e9partition des donn\u00e9es et de la charge globale des colonnes" },     
      {"HISTOGRAMS_SIZE_SKEWONLY", "SKEWONLY" },   
      {"HISTOGRAMS_SIZE_SKEWONLY_TIP", "Oracle d\u00e9termine les colonnes o\u00f9 collecter des histogrammes en fonction de la r\u00e9partition des donn\u00e9es dans les colonnes" },   
      {"HISTOGRAMS_SIZE_INTEGER" , "Entier" },   
      {"HISTOGRAMS_SIZE_INTEGER_TIP", "Nombre de buckets d\'histogramme dans la plage [1, 254]" },     

      {"SIZE_WARNING" , "La taille indiqu\u00e9e pour la cr\u00e9ation des histogrammes est un nombre qui doit \u00eatre compris entre 1 et 254." },
      {"CREATE_HIST_WARNING" , "Entrez une valeur pour Histogrammes" },      
      {"TARGET_OBJECT_CLASS_AUTO" , "Automatique (recommand\u00e9 par Oracle)" },  
      {"TARGET_OBJECT_CLASS_AUTO_TIP" , "Oracle d\u00e9termine les objets qui doivent \u00eatre analys\u00e9s" },
      {"TARGET_OBJECT_CLASS_ALL" , "Tout" },     
      {"TARGET_OBJECT_CLASS_ALL_TIP" , "Tous les objets de la base de donn\u00e9es" },
      {"TARGET_OBJECT_CLASS_ORACLE" , "Oracle" },  
      {"TARGET_OBJECT_CLASS_ORACLE_TIP" , "Objets des sch\u00e9mas de composant syst\u00e8me Oracle uniquement " },

    {"OPTIONS_UPDATED", "Les options statistiques ont \u00e9t\u00e9 mises \u00e0 jour avec succ\u00e8s." },
    {"OPTIONS_RESET", "Les options statistiques ont \u00e9t\u00e9 r\u00e9initialis\u00e9es avec succ\u00e8s avec les valeurs par d\u00e9faut recommand\u00e9es par Oracle." },
    {"STATS_OPTIONS_SHOW_SQL", "Options statistiques : Afficher le code SQL"},

    // Lock stats wizard
    {"LOCK_SCOPE_HDR",    "Verrouiller les statistiques de l\'optimiseur : Etendue" } ,
    {"LOCK_OBJECTS_HDR",  "Verrouiller les statistiques de l\'optimiseur : Objets" } ,   
    {"LOCK_SCHEDULE_HDR", "Verrouiller les statistiques de l\'optimiseur : Programmation" } ,   

    {"LOCK_REVIEW_HDR",   "Verrouiller les statistiques de l\'optimiseur : R\u00e9capitulatif" } ,   

    // Unlock stats wizard
    {"UNLOCK_SCOPE_HDR",   "D\u00e9verrouiller les statistiques de l\'optimiseur : Etendue" } ,
    {"UNLOCK_OBJECTS_HDR", "D\u00e9verrouiller les statistiques de l\'optimiseur : Objets" } ,   
    {"UNLOCK_SCHEDULE_HDR", "D\u00e9verrouiller les statistiques de l\'optimiseur : Programmation" } ,   

    {"UNLOCK_REVIEW_HDR",   "D\u00e9verrouiller les statistiques de l\'optimiseur : R\u00e9capitulatif" } ,   

    // Delete stats wizard
    {"DELETE_SCOPE_HDR",   "Supprimer les statistiques de l\'optimiseur : Etendue" } ,
    {"DELETE_OBJECTS_HDR", "Supprimer les statistiques de l\'optimiseur : Objets" } ,   
    {"DELETE_SCHEDULE_HDR", "Supprimer les statistiques de l\'optimiseur : Programmation" } ,   

    {"DELETE_REVIEW_HDR",   "Supprimer les statistiques de l\'optimiseur : R\u00e9capitulatif" },

    {"DELETE_INSTR1",    "La suppression de statistiques de l\'optimiseur \u00e0 partir du dictionnaire risque d\'avoir un impact n\u00e9gatif sur l\'optimiseur bas\u00e9 sur les co\u00fbts, vous devez donc utiliser cette op\u00e9ration avec prudence. " },
    {"DELETE_INSTR2",    "Toutefois, la suppression des statistiques de l\'optimiseur peut \u00eatre utile dans certaines circonstances. Pour plus d\'informations sur le moment appropri\u00e9 pour supprimer ces statistiques, reportez-vous au manuel Oracle Database Performance Tuning Guide." },
    {"DELETE_INSTR3",    "Pour les objets \u00e0 non-r\u00e9manence \u00e9lev\u00e9e, les statistiques collect\u00e9es ne seront probablement pas fiables et risquent d\'avoir un impact n\u00e9gatif sur les performances d\'interrogation. La suppression et le verrouillage des statistiques sur l\'objet impose la collecte dynamique de statistiques lors de l\'optimisation de l\'interrogation." },    

    {"DELETE_WARNING",   "Avertissement" } ,    

    // Gather stats wizard
    {"GATHER_SCOPE_HDR",   "Collecter les statistiques de l\'optimiseur : Etendue" } ,
    {"GATHER_OBJECTS_HDR", "Collecter les statistiques de l\'optimiseur : Objets" } ,   
    {"GATHER_OPTIONS_HDR", "Collecter les statistiques de l\'optimiseur : Options" } ,
    {"GATHER_SCHEDULE_HDR", "Collecter les statistiques de l\'optimiseur : Programmation" } ,
    {"GATHER_REVIEW_HDR",   "Collecter les statistiques de l\'optimiseur : R\u00e9capitulatif" } ,   

    // Restore stats wizard
    {"RESTORE_SCOPE_HDR",    "Restaurer les statistiques de l\'optimiseur : Etendue" } ,
    {"RESTORE_OBJECTS_HDR",  "Restaurer les statistiques de l\'optimiseur : Objets" } ,   
    {"RESTORE_OPTIONS_HDR",  "Restaurer les statistiques de l\'optimiseur : Options" }, 
    {"RESTORE_SCHEDULE_HDR", "Restaurer les statistiques de l\'optimiseur : Programmation" } ,   
    {"RESTORE_REVIEW_HDR",   "Restaurer les statistiques de l\'optimiseur : R\u00e9capitulatif" } ,   
    
    // Objects table subwindows
    {"OBJECTS_ADD_HDR_SCHEMA", "Objets : Ajouter des sch\u00e9mas" } ,       
    {"OBJECTS_ADD_HDR_TABLE",  "Objets : Ajouter des tables"  },      
    {"OBJECTS_ADD_HDR_INDEX" , "Objets : Ajouter des index"   },

    {"AUTO_TASK_STATUS" , "Statut du travail d\u00e9fini par Oracle"  },

    {"SHOW_SQL_HDR",         "R\u00e9capitulatif : Afficher le code SQL" } ,

    {"SCOPE_INTRO",       "S\u00e9lectionnez le type d\''objet pour lequel vous voulez {0}." },
    {"SCOPE_DATABASE",       "Base de donn\u00e9es" } ,
    {"SCOPE_SCHEMA",         "Sch\u00e9ma"         } , 
    {"SCOPE_TABLES",         "Tables"           } , 
    {"SCOPE_INDEXES",        "Index"           } , 
    {"SCOPE_FIXED_OBJECTS",  "Objets fixes"    } , 
    {"SCOPE_FIXED_OBJECTS_TIP",  "Structures/variables en m\u00e9moire des SGBDR, expos\u00e9es sous forme de tables des performances dynamiques. " } , 
    {"SCOPE_DICTIONARY_OBJECTS", "Objets de dictionnaire"    },
    {"SCOPE_DICTIONARY_OBJECTS_TIP", "Objets contenus dans SYS, SYSTEM et tous les sch\u00e9mas non d\u00e9finis par l\'utilisateur."},
    {"SCOPE_OVERVIEW10i1" , "Pour 10g, Oracle recommande l\'utilisation du travail GATHER_STATS_JOB d\u00e9fini par Oracle pour g\u00e9n\u00e9rer r\u00e9guli\u00e8rement des statistiques d\'optimiseur dans les fen\u00eatres de maintenance. Cet assistant ne doit \u00eatre utilis\u00e9 que quand le travail GATHER_STATS_JOB d\u00e9fini par Oracle n\'est pas appropri\u00e9 ou est d\u00e9sactiv\u00e9. Par exemple, si vous voulez collecter des statistiques d\'optimiseur imm\u00e9diatement, si le travail GATHER_STATS_JOB d\u00e9fini par Oracle n\'a pas pu s\'ex\u00e9cuter dans une fen\u00eatre de maintenance ou si vous voulez personnaliser les options de collecte des statistiques de l\'optimiseur." },
    {"SCOPE_TIP_10G",       "L\'\u00e9tape Objets est ignor\u00e9e quand vous s\u00e9lectionnez Base de donn\u00e9es, Objets fixes ou Objets de dictionnaire." } ,
    {"SCOPE_TIP",       "L\'\u00e9tape Objets est ignor\u00e9e lorsque vous s\u00e9lectionnez Base de donn\u00e9es." } ,
    {"SCOPE_OPTIONS",       "Options d\''\u00e9tendue : {0}" } ,
    {"SCOPE_OPTIONS_HDR",   "Options" },
    {"ORACLE_RECOMMENDED_OPTIONS",  "Utiliser les param\u00e8tres d\'option recommand\u00e9s par Oracle" } ,
    {"CUSTOMIZE_OPTIONS", "Personnaliser les options" } , 
    {"CUSTOMIZE_OPTIONS_TIP", "Vous pouvez personnaliser les options \u00e0 l\'\u00e9tape Personnaliser les options" } , 
    {"SCOPE_CUSTOMIZE_OPTIONS", "Personnaliser les options" } ,
    {"SCOPE_SHOW_OPTIONS", "Visualiser les param\u00e8tres d\'option recommand\u00e9s par Oracle" } ,
    {"SCOPE_HIDE_OPTIONS", "Masquer les param\u00e8tres d\'option recommand\u00e9s par Oracle" } ,      

    {"ACTION_RECOMM_OPTION_10i_TIP", "Oracle s\u00e9lectionne les objets pour lesquels collecter les statistiques de l\'optimiseur, en fonction de l\'activit\u00e9 concernant ces objets. Oracle utilise aussi les meilleures options pour g\u00e9n\u00e9rer les statistiques. Si vous s\u00e9lectionnez cette option, l\'\u00e9tape Personnaliser les options sera ignor\u00e9e. " } ,
    {"ACTION_RECOMM_OPTION_DB_TIP", "Oracle s\u00e9lectionne les objets pour lesquels collecter les statistiques de l\'optimiseur, en fonction de l\'activit\u00e9 concernant objets. Oracle utilise aussi les meilleures options pour g\u00e9n\u00e9rer les statistiques. L\'attribut de surveillance doit alors \u00eatre activ\u00e9 pour l\'objet. Si vous s\u00e9lectionnez cette option, l\'attribut de surveillance sera activ\u00e9 par le travail soumis et l\'\u00e9tape Personnaliser les options sera ignor\u00e9e. " } ,      
    {"ACTION_RECOMM_OPTION_SCHEMA_OBJ_TIP", "Oracle d\u00e9cidera des meilleures options de g\u00e9n\u00e9ration des statistiques de l\'optimiseur. Si vous s\u00e9lectionnez cette option, l\'\u00e9tape Personnaliser les options sera ignor\u00e9e." } ,      


    {"RESULTSET_SIZE_EXCEEDED",         "Le nombre de lignes renvoy\u00e9 par la recherche est sup\u00e9rieur \u00e0 {0}. Seules {0} lignes sont extraites. Utilisez Rechercher pour affiner la liste." } ,

    {"RESTORE_DATE_NULL"  , "Saisissez une valeur pour la date de restauration" } ,
    {"RESTORE_DATE_FUTURE" , "Saisissez une date de restauration situ\u00e9e dans le pass\u00e9." } ,
    {"RESTORE_DATE_BEFORE_AVAIL" , "Saisissez une date de restauration sup\u00e9rieure ou \u00e9gale \u00e0 celle du champ Historique des statistiques disponibles depuis." } ,

    {"SCHEMA_ADD_INSTR_GATHER"   , "Cette table contient les sch\u00e9mas pour lesquels les statistiques de l\'optimiseur vont \u00eatre collect\u00e9es. Cliquez sur Ajouter pour ajouter des sch\u00e9mas \u00e0 la table." } ,
    {"SCHEMA_ADD_INSTR_RESTORE"  , "Cette table contient les sch\u00e9mas pour lesquels les statistiques de l\'optimiseur seront restaur\u00e9es. Cliquez sur Ajouter pour ajouter des sch\u00e9mas \u00e0 la table." } ,
    {"SCHEMA_ADD_INSTR_DELETE"   , "Cette table contient les sch\u00e9mas pour lesquels les statistiques de l\'optimiseur seront supprim\u00e9es. Cliquez sur Ajouter pour ajouter des sch\u00e9mas \u00e0 la table." },
    {"SCHEMA_ADD_INSTR_LOCK"   , "Cette table contient les sch\u00e9mas pour lesquels les statistiques de l\'optimiseur seront verrouill\u00e9es. Cliquez sur Ajouter pour ajouter des sch\u00e9mas \u00e0 la table." } ,
    {"SCHEMA_ADD_INSTR_UNLOCK"   , "Cette table contient les sch\u00e9mas pour lesquels les statistiques de l\'optimiseur seront d\u00e9verrouill\u00e9es. Cliquez sur Ajouter pour ajouter des sch\u00e9mas \u00e0 la table." } , 
    {"SCHEMA_NO_SCHEMAS" , "Aucun sch\u00e9ma s\u00e9lectionn\u00e9" } ,    
    {"NO_SEARCH",        "(Aucune recherche ex\u00e9cut\u00e9e)" },
    {"NO_OBJECT_FOUND", "(Aucun objet)" } ,
    {"ADD_OBJECTS",      "Ajouter" },    
    {"SCHEMA_NAME" ,     "Nom" } ,              
    {"SELECT_SCHEMA",    "S\u00e9lectionner un sch\u00e9ma" } ,
    {"SCHEMAS_TABLE",    "Liste des sch\u00e9mas"   } , 
    {"SEARCH",           "Rechercher" } ,
    {"NAME",             "Nom" } ,
    {"SCHEMA_ADD_OK_NO_ROWS_ERROR", "Aucun sch\u00e9ma n\'a \u00e9t\u00e9 s\u00e9lectionn\u00e9 pour \u00eatre ajout\u00e9 \u00e0 la liste des sch\u00e9mas. Indiquez des crit\u00e8res de recherche, cliquez sur Rechercher et s\u00e9lectionnez les sch\u00e9mas dans la table." } ,  
    {"AVAIL_OBJECTS" ,   "Objets disponibles" },   
    
    {"ALTER_SCHEMA_MONITORING_FAILED_EXC",   "La modification de la surveillance de la table de sch\u00e9mas a \u00e9chou\u00e9 avec l\'\'exception : {0}" } ,    
    {"ALTER_DATABASE_MONITORING_FAILED_EXC",   "La modification de la surveillance de la table de bases de donn\u00e9es a \u00e9chou\u00e9 avec l\'\'exception : {0}" } ,    

    {"SCHEMA_OBJECTS_INSTR_TABLES_GATHER"   , "Cette table contient les objets de table pour lesquels les statistiques de l\'optimiseur vont \u00eatre collect\u00e9es. Cliquez sur Ajouter pour ajouter des objets \u00e0 la table." } ,
    {"SCHEMA_OBJECTS_INSTR_TABLES_RESTORE"  , "Cette table contient les objets de table pour lesquels les statistiques de l\'optimiseur vont \u00eatre restaur\u00e9es. Cliquez sur Ajouter pour ajouter des objets \u00e0 la table." } ,
    {"SCHEMA_OBJECTS_INSTR_TABLES_DELETE"   , "Cette table contient les objets de table pour lesquels les statistiques de l\'optimiseur vont \u00eatre supprim\u00e9es. Cliquez sur Ajouter pour ajouter des objets \u00e0 la table." },
    {"SCHEMA_OBJECTS_INSTR_TABLES_LOCK"     , "Cette table contient les objets de table pour lesquels les statistiques de l\'optimiseur vont \u00eatre verrouill\u00e9es. Cliquez sur Ajouter pour ajouter des objets \u00e0 la table." } ,
    {"SCHEMA_OBJECTS_INSTR_TABLES_UNLOCK"   , "Cette table contient les objets de table pour lesquels les statistiques de l\'optimiseur vont \u00eatre d\u00e9verrouill\u00e9es. Cliquez sur Ajouter pour ajouter des objets \u00e0 la table." } ,
    {"SCHEMA_OBJECTS_INSTR_INDEXES_GATHER"   , "Cette table contient les index pour lesquels les statistiques de l\'optimiseur vont \u00eatre collect\u00e9es. Cliquez sur Ajouter pour ajouter des index \u00e0 la table." } ,
    {"SCHEMA_OBJECTS_INSTR_INDEXES_DELETE"   , "Cette table contient les index pour lesquels les statistiques de l\'optimiseur vont \u00eatre supprim\u00e9es. Cliquez sur Ajouter pour ajouter des index \u00e0 la table." },
    {"SCHEMA_NO_OBJECTS" , "Aucun objet s\u00e9lectionn\u00e9" } ,    
    {"SCHEMA_OBJECTS_NAME" ,     "Nom" } ,  
    {"SCHEMA_OBJECTS_TYPE" ,     "Type" } ,   
    {"SCHEMA_OBJECTS_PARTITIONED" , "Partitionn\u00e9" } ,
    {"SCHEMA_OBJECTS_LAST_ANALYZED" , "Derni\u00e8re analyse" } ,
    {"SCHEMA_OBJECTS_STATS_LOCKED" , "Statistiques verrouill\u00e9es" } ,        
    {"SELECT_SCHEMA_OBJECT",    "S\u00e9lectionner un objet de sch\u00e9ma" } ,
    {"SCHEMA_OBJECT_TABLE",    "Liste d\'objets de sch\u00e9ma"   } ,     
    {"TYPE",             "Type" } ,
    {"ALL_TYPES",        "Tout" } ,   
    {"TABLES",           "Table" } ,   
    {"INDEXES",          "Index" } ,  
    {"TABLE_PARTS",      "Partition de table" } ,  
    {"INDEX_PARTS",      "Partition d\'index" } ,   
    {"TABLE_SUB_PARTS",  "Sous-partition de table" } ,   
    {"INDEX_SUB_PARTS",  "Sous-partition d\'index" } ,        
    {"SCHEMA",           "Sch\u00e9ma" } ,
    {"OBJECT_NAME",      "Objet" } ,
    {"PARTITION_NAME",   "Partition" } ,   
    {"SUBPARTITION_NAME",      "Sous-partition" } , 

    {"USER_PRIVS_CONTEXT", "Vous devez disposer de privil\u00e8ges suffisants pour g\u00e9rer les statistiques de l\'optimiseur pour les objets appartenant \u00e0 SYS. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,  

    {"SCHEMA_OBJ_ADD_OK_NO_ROWS_ERROR", "Aucun sch\u00e9ma d\'objet n\'a \u00e9t\u00e9 s\u00e9lectionn\u00e9 pour \u00eatre ajout\u00e9 \u00e0 la liste des objets. Indiquez des crit\u00e8res de recherche, cliquez sur Rechercher et s\u00e9lectionnez des objets dans la table." } , 

    {"USER_PRIVS", "La s\u00e9lection d\'objets sera d\u00e9sactiv\u00e9e si vous ne disposez pas de privil\u00e8ges suffisants. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,    
    {"USER_PRIVS_PRE10G", "Vous devez disposer de privil\u00e8ges suffisants pour g\u00e9rer les statistiques de l\'optimiseur pour les objets appartenant \u00e0 SYS. La s\u00e9lection d\'objets sera d\u00e9sactiv\u00e9e si vous ne disposez pas de privil\u00e8ges suffisants. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,    
    {"USER_PRIVS_GATHER", "La s\u00e9lection d\'objets sera d\u00e9sactiv\u00e9e si vous ne disposez pas de privil\u00e8ges suffisants ou si l\'objet est verrouill\u00e9. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,    
    {"USER_PRIVS_DELETE", "La s\u00e9lection d\'objets sera d\u00e9sactiv\u00e9e si vous ne disposez pas de privil\u00e8ges suffisants, ou si l\'objet est verrouill\u00e9 et que vous n\'avez pas s\u00e9lectionn\u00e9 l\'option de suppression des statistiques de l\'optimiseur pour les objets verrouill\u00e9s, \u00e0 l\'\u00e9tape Etendue. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,    
    {"USER_PRIVS_RESTORE", "La s\u00e9lection d\'objets sera d\u00e9sactiv\u00e9e si vous ne disposez pas de privil\u00e8ges suffisants, ou si l\'objet est verrouill\u00e9 et que vous n\'avez pas s\u00e9lectionn\u00e9 l\'option de restauration des statistiques de l\'optimiseur pour les objets verrouill\u00e9s, \u00e0 l\'\u00e9tape Etendue. Pour conna\u00eetre les privil\u00e8ges obligatoires, reportez-vous \u00e0 l\'aide." } ,    

    // scheduler stuff
    {"SCHED_JOB_NAME" , "Nom de travail" } , 
    {"SCHED_JOB_DESC" , "Description" } ,
    {"SCHED_OPTIONS_HEADER" , "Option de programmation" } ,
    {"JOB_EXISTS" , "Le nom de travail est d\u00e9j\u00e0 utilis\u00e9. Saisissez un autre nom." } ,
    {"MSG_NO_JOB_NAME" , "Aucun nom de travail n\'a \u00e9t\u00e9 indiqu\u00e9. Vous devez en indiquer un." } ,
    
    {"SELECTED_OBJECTS"  , "Objets s\u00e9lectionn\u00e9s" } ,   
    {"SHOW_SQL" , "Afficher le code SQL" } , 
    {"SQL" , "SQL" } , 
    {"RUN_IMMED", "Ex\u00e9cuter imm\u00e9diatement" } , 
    {"RUN_JOBTIME", "Heure de d\u00e9but programm\u00e9e" } , 
    {"SUBMIT", "Soumettre" } , 
    {"REVIEW_INSTR", "Un travail sera soumis \u00e0 {0} et sera ex\u00e9cut\u00e9 selon l\'\'horaire programm\u00e9." } , 
    {"RETURN", "Retour" } , 
    {"JOB_SUBMITTED", "Le travail {0} a \u00e9t\u00e9 soumis avec succ\u00e8s." } ,
    
    // action page stuff
    {"ACTION_INSTR",       "Quelle op\u00e9ration souhaitez-vous ex\u00e9cuter ?" } ,
    {"ACTION_RECOMM_OPTION", "Utiliser les options recommand\u00e9es par Oracle" } , 
    {"ACTION_CUSTOM_OPTION", "Personnaliser les options" } , 
    {"ACTION_CUSTOMIZE_OPTION", "Cochez la case Personnaliser les options pour personnaliser les options recommand\u00e9es par Oracle." } , 
    {"ACTION_RESTORE_INSTR", "Date" } , 
    {"ACTION_SET_PREFERENCES", "D\u00e9finir des pr\u00e9f\u00e9rences" } ,  
    {"ACTION_CONFIGURE", "Configurer les statistiques de l\'optimiseur" } ,   
    {"ACTION_FORCE_DELETE", "Supprimer les statistiques de l\'optimiseur pour les objets verrouill\u00e9s" } , 
    {"DEFAULTS_BTN",               "Enregistrer comme valeurs par d\u00e9faut" } , 
    {"DEFAULTS_SAVE_CONFIRM",              "Les valeurs par d\u00e9faut ont \u00e9t\u00e9 enregistr\u00e9es. Lors de la prochaine ex\u00e9cution du processus Collecter les statistiques, vos valeurs par d\u00e9faut appara\u00eetront sur cette page." }, 
    {"METHOD_HDR" , "M\u00e9thode de collecte des statistiques de l\'optimiseur" } , 
    {"METHOD_ESTIMATE_ROWS" , "Estimer les statistiques de l\'optimiseur sur la base de certaines lignes des objets s\u00e9lectionn\u00e9s. Cette m\u00e9thode est plus rapide, mais les statistiques sont moins fiables." } , 
    {"ESTIMATE_DEFAULT_PERCENTAGE" , "Valeur par d\u00e9faut - Oracle d\u00e9termine la meilleure taille d\'\u00e9chantillon pour des statistiques d\'optimiseur fiables" } , 
    {"ESTIMATE_DEFINED_PERCENTAGE" , "Pourcentage" } , 

    {"OBJECTS_HDR" , "Collecter les objets" } , 
    {"GATHER_SYS_OBJECTS" , "Collecter SYS" } , 
    {"SAMPLING" , "M\u00e9thode d\'\u00e9chantillonnage" } ,
    {"ROW_SAMPLING" , "Echantillon de lignes " } ,
    {"ROW_SAMPLING_TIP" , "Plus pr\u00e9cis, mais peut n\u00e9cessiter le traitement d\'une plus grande quantit\u00e9 de donn\u00e9es" } , 
    {"BLOCK_SAMPLING" , "Echantillon de bloc " } ,
    {"BLOCK_SAMPLING_TIP" , "Plus efficace si les donn\u00e9es sont r\u00e9parties sur le disque de fa\u00e7on al\u00e9atoire" } ,      
    {"ADVANCED_OPTIONS" , "Options" } ,
    {"CASCADE_OPTION" , "Cascade (inclure les index)" } ,
    {"CASCADE_OPTION_TIP" , "Collecter les statistiques de l\'optimiseur sur les index \u00e9galement." } ,
    {"STATS_IN_PARALLEL" , "Collecter les statistiques de l\'optimiseur en parall\u00e8le" } ,      
    {"ALL_COLUMNS" , "Toutes les colonnes" } ,
    {"HIDDEN_COLUMNS" , "Colonnes masqu\u00e9es" } ,
    {"INDEXED_COLUMNS" , "Colonnes index\u00e9es" } ,
    {"GATHER_OBJECTS_DEFAULT" , "Automatique (recommand\u00e9 par Oracle)" } ,
    {"GATHER_OBJECTS_DEFAULT_TIP" , "Oracle d\u00e9termine les objets n\u00e9cessitant de nouvelles statistiques de l\'optimiseur" } ,
    {"GATHER_OBJECTS_STALE" , "Objets avec des statistiques de l\'optimiseur obsol\u00e8tes" } ,
    {"GATHER_OBJECTS_EMPTY" , "Objets sans statistiques de l\'optimiseur" } ,
    {"GATHER_OBJECTS_ALL" , "Tous les objets" } ,      

    {"RESTORE_TIMESTAMP_INSTR" , "S\u00e9lectionnez l\'heure jusqu\'\u00e0 laquelle les statistiques de l\'optimiseur doivent \u00eatre restaur\u00e9es. Cette heure doit \u00eatre post\u00e9rieure \u00e0 celle de l\'historique des statistiques disponibles le plus ancien." } ,      
    {"RESTORE_FORCE" , "Pour les objets avec des statistiques de l\'optimiseur verrouill\u00e9es" } ,  
    {"RESTORE_FORCE_DESC" , "Restaurer les statistiques de l\'optimiseur pour les objets verrouill\u00e9s" } ,  
    {"RESTORE_FORCE_YES" , "Restaurer les statistiques de l\'optimiseur" } ,
    {"RESTORE_FORCE_NO" , "Ne pas restaurer les statistiques de l\'optimiseur" } , 

    {"DELETE_LOCK" , "Verrouiller les statistiques de l\'optimiseur pour les objets apr\u00e8s la suppression" } ,
    {"GATHER_LOCK" , "Verrouiller les statistiques de l\'optimiseur pour les objets apr\u00e8s la collecte" } ,
    {"RESTORE_LOCK" , "Verrouiller les statistiques de l\'optimiseur pour les objets apr\u00e8s la restauration" } ,
    {"RESTORE_TIMESTAMP" , "Heure de restauration" } ,  
    {"GATHER_SYS" , "Collecter les statistiques de l\'optimiseur pour les objets appartenant \u00e0 l\'utilisateur SYS." } ,  

    {"SCHEDULE_HDR" , "Assistant Statistiques : Programmation" } ,
    {"MSG_NO_HOST_USER_NAME" , "Aucun nom utilisateur d\'h\u00f4te indiqu\u00e9. Ce nom est obligatoire." } ,
    {"MSG_NO_HOST_PASSWORD" , "Aucun mot de passe d\'h\u00f4te indiqu\u00e9. Ce mot de passe est obligatoire." } ,
    {"MSG_NO_TARGET_USER_NAME" , "Aucun nom utilisateur de base de donn\u00e9es indiqu\u00e9. Ce nom est obligatoire." } ,
    {"MSG_NO_TARGET_PASSWORD" , "Aucun mot de passe de base de donn\u00e9es indiqu\u00e9. Ce mot de passe est obligatoire." } ,
    {"MSG_HOST_NOT_VERIFIED" , "Informations d\'identification et de connexion d\'h\u00f4te non v\u00e9rifi\u00e9es." } ,
    {"MSG_TARGET_NOT_VERIFIED" , "Informations d\'identification et de connexion de base de donn\u00e9es non v\u00e9rifi\u00e9es." } ,
    {"SCHED_HOST_CRED_HDR" , "Informations d\'identification et de connexion de l\'h\u00f4te" } ,
    {"SCHED_USERNAME" , "Nom utilisateur" } ,
    {"SCHED_PASSWORD" , "Mot de passe" } ,
    {"SCHED_DB_CRED_HDR" , "Informations d\'identification et de connexion de la base de donn\u00e9es" } ,
    {"SCHED_DB_USERNAME" , "Nom utilisateur" } ,
    {"SCHED_DB_PASSWORD" , "Mot de passe" } ,  
    {"SCHED_JOB_DEFAULT_DESC" , "Statistiques de l\'\'optimiseur {0} pour {1}" } ,
    {"SCHED_DATABASE" ,     "base de donn\u00e9es" } ,   
    {"SCHED_SCHEMA" ,       "sch\u00e9mas s\u00e9lectionn\u00e9s" } ,  
    {"SCHED_TABLES" ,       "tables s\u00e9lectionn\u00e9es" } ,  
    {"SCHED_INDEXES" ,      "index s\u00e9lectionn\u00e9s" } ,
    {"SCHED_FIXED_OBJECTS" , "objets fixes" } ,    
    {"SCHED_DICTIONARY_OBJECTS", "objets de dictionnaire"},
    {"SQL_SCRIPT_LENGTH" , "La taille du script PL/SQL d\u00e9passe la limite fix\u00e9e par le syst\u00e8me Travail. Copiez ce script et ex\u00e9cutez-le directement sur la cible, ou r\u00e9duisez le nombre d\'objets \u00e0 analyser." } , 

    {"SUBMIT_JOB_FAILED_EXC" , "La soumission du travail a \u00e9chou\u00e9 avec l\'\'exception : {0}" } , 
    {"EXECUTION_TIME" , "Heure d\'ex\u00e9cution" } ,  
    {"OBJECT_TYPE" , "Type d\'objet" } , 
    {"HDR_SEARCH_SEL_SCHEMA",     "Rechercher et s\u00e9lectionner : Sch\u00e9ma" } ,
    {"SELECT_SCHEMA_INSTR",    "Pour rechercher un sch\u00e9ma, saisissez une partie ou la totalit\u00e9 de son nom dans le champ de recherche, puis cliquez sur Ex\u00e9cuter. Pour obtenir la liste de tous les sch\u00e9mas, laissez le champ vide et cliquez sur Ex\u00e9cuter." } ,
    {"SCHEMA_LOV",           "Sch\u00e9ma" },
    {"NO_SCHEMAS", "Aucun sch\u00e9ma trouv\u00e9"}


  };


}
