/*
 * Supplies French display text for the backup-management pages as a table of keys and strings that
 * java.util.ResourceBundle can load. The whole class is one static array returned by getContents.
 * ListResourceBundle reads that array on the first lookup and builds its own key map from it.
 * Callers fetch a label with getString, passing the key from the left column, and get back the
 * French string from the right column. Keys that are not found here are resolved through the
 * parent bundle chain that ResourceBundle.getBundle sets up for the requested locale.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _fr suffix against a French locale, so the class name must
 * stay the base name plus _fr for this table to be picked up. ListResourceBundle turns the pairs
 * into a map and answers handleGetObject and getKeys from it, which is why the class needs no
 * other members. If a key is renamed here but not in the callers, the lookup falls back to the
 * parent bundle. If no bundle in the chain has the key, it throws MissingResourceException.
 */
public class BkpMgmtMsg_fr extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a new copy, so every call sees the same
   * rows. ListResourceBundle calls this method when it first loads its lookup table and copies the
   * pairs into a map. A null key or a null value in any row makes that load fail with
   * NullPointerException. If a key appeared twice, the later row would replace the earlier one in
   * the map. Because the field is package-private, other classes in this package can also read it
   * without going through this method.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = 
  {

    /* Generic Messages */
    { "DATABASE",        "Base de donn\u00e9es" },
    { "JOB_NAME",        "Nom de travail" },
    { "START_TIME",      "Heure de d\u00e9but" },
    { "TIME_TAKEN",      "Temps n\u00e9cessaire" },
    { "STATUS",          "Statut" },
    { "TYPE",            "Type" },
    { "DEVICES",         "P\u00e9riph\u00e9riques de sortie" },
    { "INPUT_SIZE",      "Taille d'entr\u00e9e" },
    { "OUTPUT_SIZE",     "Taille de sortie" },
    { "OUTPUT_RATE",     "Taux de sortie par seconde" },
    { "OUTPUT_LOG",      "Journal de sortie" },
    { "OK",              "OK" },

    /* Summary Page: View All Backup Jobs */
    { "GENERAL",         "G\u00e9n\u00e9ral" },

    { "JOB_PAGE_DESC_CF", 
      "Les travaux de sauvegarde suivants sont connus de la base de "
      + "donn\u00e9es. Les donn\u00e9es sont extraites du fichier de "
      + "contr\u00f4le de base de donn\u00e9es."},

    { "JOB_PAGE_DESC_RC", 
      "Les travaux de sauvegarde suivants sont connus de la base de "
        + "donn\u00e9es. Les donn\u00e9es sont extraites du catalogue de "
        + "r\u00e9cup\u00e9ration."},

    { "VIEW_BKPMGMT",    "Visualiser les ensembles de sauvegarde et les copies d'image" },
    { "SEARCH",          "Filtrer par" },
    { "CURRENT_DATABASE","Base de donn\u00e9es en cours" },
    { "OPT_ALL",         "Tout" },
    { "OPT_8_HR",        "D'ici 8 heures" },
    { "OPT_1_DAY",       "D'ici 1 jour" },
    { "OPT_2_DAY",       "D'ici 2 jours" },
    { "OPT_1_WK",        "D'ici 1 semaine" },
    { "OPT_1_MON",       "D'ici 1 mois" },
    { "GO",              "Ex\u00e9cuter" },
    { "RESULT",          "R\u00e9sultat" },
    { "NO_JOB_FOUND",    "Aucun travail de sauvegarde trouv\u00e9." },

    /* Summary Page: Backup report */
    { "BACKUP_REPORT",   "Rapport de sauvegarde" },
    { "BY_JOB",          "Par travail" },
    { "BACKUP_JOB",      "Travail de sauvegarde" },
    { "BY_DATE",         "Par date" },
    { "START_DATE",      "Date de d\u00e9but" },
    { "END_DATE",        "Date de fin" },
    { "INPUT_SUMMARY",   "R\u00e9capitulatif d'entr\u00e9e" },
    { "DATAFILE",        "Fichier de donn\u00e9es" },
    { "FILES_BACKED_UP", "Fichiers sauvegard\u00e9s" },
    { "DISTINCT_FILES",  "Fichiers distincts" },
    { "DISTINCT_TABLESPACES", "Espaces disque logiques distincts" },
    { "TOTAL_SIZE",      "Taille totale" },
    { "COMPRESSION_RATE","Taux de compression" },
    { "OLDEST_CHECKPOINT_TIME", "Heure de point de reprise la plus ancienne" },
    { "NEWEST_CHECKPOINT_TIME", "Heure de point de reprise la plus r\u00e9cente" },
    { "ARCHIVED_LOG",    "Journal archiv\u00e9" },
    { "RECOVERY_RANGE",  "Plage de r\u00e9cup\u00e9ration" },
    { "CONTROL_FILE",    "Fichier de contr\u00f4le" },
    { "SPFILE",          "SPFILE" },

    { "OLDEST_MODIFICATION_TIME", "Heure de modification la plus ancienne" },
    { "NEWEST_MODIFICATION_TIME", "Heure de modification la plus r\u00e9cente" },

    { "OUTPUT_SUMMARY",   "R\u00e9capitulatif de sortie" },
    { "BACKUP_SET",       "Ensemble de sauvegarde" },
    { "TOTAL_BACKUP_SETS","Nombre total d'ensembles de sauvegarde" },
    { "OLDEST_BACKUP",    "Sauvegarde la plus ancienne" },
    { "NEWEST_BACKUP",    "Sauvegarde la plus r\u00e9cente" },
    { "IC_DF_CF",         "Copie d'image - Fichier de donn\u00e9es/fichier de contr\u00f4le" },
    { "TOTAL_COPIES",     "Nombre total de copies" },
    { "DISTINCT_COPIES",  "Copies distinctes" },
    { "PC_DF_CF",         "Copie proxy - Fichier de donn\u00e9es/fichier de contr\u00f4le" },
    { "PC_ARCH_LOG",      "Copie proxy - Journal archiv\u00e9" },

    { "INPUTS",           "Entr\u00e9es" },
    { "DATAFILES",        "Fichiers de donn\u00e9es" },
    { "NO_ITEM_FOUND",    "Aucun \u00e9l\u00e9ment trouv\u00e9." },
    { "CONTROL_FILES",    "Fichiers de contr\u00f4le" },
    { "ARCHIVED_LOGS",    "Journaux archiv\u00e9s" },
    { "OUTPUTS",          "Sorties" },
    { "BACKUP_SETS",      "Ensembles de sauvegarde" },
    { "PIECES",           "El\u00e9ments de sauvegarde" },
    { "IC_DATAFILE",      "Copies d'image - Fichier de donn\u00e9es" },
    { "IC_CONTROLFILE",   "Copies d'image - Fichier de contr\u00f4le" },
    { "PC_DATAFILE",      "Copies proxy - Fichier de donn\u00e9es" },
    { "PC_CONTROLFILE",   "Copies proxy - Fichier de contr\u00f4le" },
    { "PC_ARCH_LOGS",     "Copies proxy - Journal archiv\u00e9" },

    { "MANAGE_BACKUP_JOBS", "G\u00e9rer les sauvegardes en cours" },

    /* Summary Page: View details of a particular backup job specified by 
       the JOB_NAME, START_TIME */
    { "SUMMARY_TITLE",   "R\u00e9capitulatif du travail : {0}" },
    { "KEY",             "Cl\u00e9" },
    { "COPIES",          "Copies" },
    { "COMPLETION_TIME", "Heure d'ach\u00e8vement" },
    { "SIZE",            "Taille de fichier" },

    { "INCREMENTAL_LEVEL","Niveau incr\u00e9mentiel" },
    { "CONTAINED_IN",    "Type de sortie" },
    { "CONTAINER_KEY",   "Cl\u00e9 de sortie" },
    { "CHECKPOINT_TIME", "Date/Heure du point de reprise" },
    { "FILE_CHECKPOINT_SCN", "SCN de point de contr\u00f4le de fichier" },
    { "RESETLOGS_SCN",   "Num\u00e9ro SCN Resetlogs" },
    { "DATAFILE_NUMBER", "Num\u00e9ro de fichier de donn\u00e9es" },
    { "TABLESPACE",      "Espace disque logique" },
    { "CORRUPTIONS",     "Blocs endommag\u00e9s" },
    { "FILE_CREATION_TIME", "Heure de cr\u00e9ation du fichier" },
    { "NAME",              "Nom" },
    { "THREAD_NUMBER",   "Num\u00e9ro de thread" },
    { "SEQUENCE_NUMBER", "Num\u00e9ro de s\u00e9quence" },
    { "LOW_TIME",        "Heure inf\u00e9rieure" },
    { "HIGH_TIME",       "Heure sup\u00e9rieure" },
    { "TAG",             "Balise" },
    { "PIECE_NUMBER",    "Num\u00e9ro d'\u00e9l\u00e9ment" },
    { "COPY_NUMBER",     "Num\u00e9ro de copie" },
    { "DEVICE",          "P\u00e9riph\u00e9rique" },
    { "COMPRESSED",      "Compress\u00e9" },
    { "COPY_KEY",        "Cl\u00e9 de copie" },
    { "MODIFICATON_TIME","Heure de modification" },

    /* Job status messages */
    { "TOTAL_N",                    "Total" },
    { "COMPLETED_N",                "Termin\u00e9" },
    { "COMPLETED_WITH_WARNINGS",    "Termin\u00e9 avec des avertissements" },
    { "COMPLETED_WITH_ERRORS",      "Termin\u00e9 avec des erreurs" },
    { "RUNNING",                    "En cours d'ex\u00e9cution" },
    { "RUNNING_WITH_WARNINGS",      "En cours d'ex\u00e9cution avec des avertissements" },
    { "RUNNING_WITH_ERRORS",        "En cours d'ex\u00e9cution avec des erreurs" },
    { "FAILED",                     "Echec" },
    { "UNKNOWN",                    "Inconnu" },

    { "NO_DATA_FOUND_JOB", "Aucune donn\u00e9e n'a \u00e9t\u00e9 trouv\u00e9e pour le travail. La sortie de ce dernier a peut-\u00eatre \u00e9t\u00e9 supprim\u00e9e." },
    { "NO_DATA_FOUND_TIME", "Aucune donn\u00e9e n'a \u00e9t\u00e9 trouv\u00e9e dans la p\u00e9riode s\u00e9lectionn\u00e9e." },

    { "JOB_REP_PAGE_DESC_CF", 
      "Les donn\u00e9es sont extraites du fichier de contr\u00f4le de "
      + "base de donn\u00e9es."},

    { "JOB_REP_PAGE_DESC_RC", 
      "Les donn\u00e9es sont extraites du catalogue de "
      + "r\u00e9cup\u00e9ration."},

    { "JOB_DET_PAGE_DESC_CF", 
      "Les donn\u00e9es sont extraites du fichier de contr\u00f4le de "
       + "base de donn\u00e9es. "},

    { "JOB_DET_PAGE_DESC_RC", 
      "Les donn\u00e9es sont extraites du catalogue de "
       + "r\u00e9cup\u00e9ration. "},

    
    { "INPUT_ERR_NO_JOB_SELECTED",
      "Vous devez s\u00e9lectionner un travail de sauvegarde. "},


    { "REP_SEARCH_TIP" , "Vous pouvez s\u00e9lectionner une base de donn\u00e9es en cours, et g\u00e9n\u00e9rer un rapport de sauvegarde par travail ou par date." },

    /*  Latest backup report */
    { "HOST", "H\u00f4te"},
    { "BACKUP_NAME", "Nom de la sauvegarde"},
    { "LATEST_BACKUP_INTRO","La sauvegarde la plus r\u00e9cente de chaque base de donn\u00e9es est r\u00e9pertori\u00e9e ci-dessous. Les informations sont extraites du r\u00e9f\u00e9rentiel EM. Vous pouvez visualiser la sauvegarde de chaque base de donn\u00e9es en cliquant sur les liens."},
    { "VERSION_TIP", "Les sauvegardes des bases de donn\u00e9es Oracle 10g version 1 ou ant\u00e9rieures ne sont pas mentionn\u00e9es."},
    { "REFRESH", "R\u00e9g\u00e9n\u00e9rer"},

    { "RELATED_LINKS",            "Liens associ\u00e9s" },
    { "RECOVERY_CATALOGS",        "Catalogues de r\u00e9cup\u00e9ration" },
    { "VIEW_BACKUP_REPORT",       "Rapports de sauvegarde" },

    { "BACKUP_REPORT_BY_JOB",     "Visualiser le rapport de sauvegarde : travail {0}" },
    { "BACKUP_REPORT_BY_DATE",    "Visualiser le rapport de sauvegarde : du {0} au {1}" },
    { "BACKUP_REPORT_NO_JOB",     "Visualiser le rapport de sauvegarde : aucun travail trouv\u00e9" },
    { "ORACLE_BACKUP","Oracle Secure Backup"} 

  };
}
