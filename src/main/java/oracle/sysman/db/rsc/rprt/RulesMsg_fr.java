/*
 * Holds the French translations for the rule-report keys of RulesMsgID as a ListResourceBundle.
 * Lookup works in two steps: the base class obtains the key/value rows from getContents and stores
 * them in its own table keyed by string. Afterwards getString resolves each key from that table
 * or, failing that, from the parent bundle. Each of the 46 keys of RulesMsgID has a row, in the
 * order the constants are declared.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * The _fr suffix ties this class to French locales under the RulesMsg base name when
 * ResourceBundle.getBundle resolves a bundle family. Loading it that way relies on the class being
 * public and having the default public no-argument constructor.
 */
public class RulesMsg_fr extends ListResourceBundle
{
  /**
   * @return object array
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the contents array object directly; nothing is copied or checked here, so any null
    // check on the rows happens only when the base class builds its table from them.
    return contents;
  }

  /**
   * Each inner array is {key, text}: index 0 is a RulesMsgID constant and index 1 a String. The
   * compiler turns the Unicode escapes into accented characters and joins the two literals of the
   * CONTROLFILE_AUTOBACKUP_MSG row into a single constant. REFRESHED_AT and DATA_LAST_COLLECTED_AT
   * end with a space, which keeps any text appended directly after them separate.
   * ListResourceBundle throws NullPointerException on a null key or value, and a duplicated key
   * keeps only its last row's value. Being an instance field, the array is filled during
   * construction, before getContents can be called.
   */
  public final Object[][] contents =
  {
    { RulesMsgID.RULES_GENERAL_TITLE,                           "Oracle Enterprise Manager - Conseils de configuration"},
    { RulesMsgID.RULES_GENERAL_HEADER,                           "Conseils de configuration"},
    { RulesMsgID.RULES_GENERAL_BREADCRUMB,                           " > Conseils de configuration"},

    { RulesMsgID.VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON,                           "Visualiser la configuration"},
    { RulesMsgID.REFRESH_BUTTON,                           "R\u00e9g\u00e9n\u00e9rer"},

    { RulesMsgID.CONTROL_FILES_MSG,                 "Utilisez au moins deux fichiers de contr\u00f4le, en les multiplexant sur des disques diff\u00e9rents"},
    { RulesMsgID.HIDDEN_PARAMETERS_MSG,             "Utilisez des param\u00e8tres d\u00e9crits par Oracle"},
    { RulesMsgID.SPFILE_USAGE_MSG,                  "Utilisez un fichier de param\u00e8tres c\u00f4t\u00e9 serveur pour mettre \u00e0 jour les modifications de mani\u00e8re dynamique"},
    { RulesMsgID.REDOLOG_FILES_MSG,                 "Utilisez au moins trois fichiers de journalisation."},
    { RulesMsgID.SYSTEM_RB_MSG,                     "Utilisez un espace disque logique d\u00e9di\u00e9 au lieu de l'espace disque logique SYSTEM pour l'espace d'annulation (undo)"},
    { RulesMsgID.REDOLOG_SIZE_MSG,                  "Utilisez un fichier de journalisation d'au moins 1 Mo"},
    { RulesMsgID.BLOCK_CHECKSUM_MSG,                 "Pour \u00e9viter toute baisse de performances, param\u00e9trez db_block_checksum sur TRUE uniquement \u00e0 des fins de diagnostic"},
    { RulesMsgID.DICTIONARY_TBSP_MSG,               "Appliquez une taille d'ensemble de blocs contigus unique aux espaces disque logiques DICTIONARY ou utilisez des espaces disque logiques g\u00e9r\u00e9s localement"},
    { RulesMsgID.UNLIMITED_AUTOEXT_MSG,             "D\u00e9terminez la taille maximale des fichiers de donn\u00e9es auto-extensibles"},
    { RulesMsgID.UNDO_TBSP_MSG,                     "Utilisez la gestion d'espace d'annulation (undo) automatique au lieu de segments d'annulation et d'une gestion d'annulation (rollback) manuelle."},
    { RulesMsgID.FORCE_LOGGING_MSG,                 "La base de donn\u00e9es principale n'est pas en mode Journalisation forc\u00e9e. Oracle recommande de placer la base de donn\u00e9es dans ce mode (alter database force logging) pour la prot\u00e9ger contre les \u00e9critures directes non journalis\u00e9es qui ne peuvent pas \u00eatre propag\u00e9es vers la base de donn\u00e9es de secours."},
    { RulesMsgID.RECOVERY_DEST_MSG,                 "L'emplacement de la zone de r\u00e9cup\u00e9ration rapide n'est pas d\u00e9fini. Oracle recommande de le d\u00e9finir pour offrir un emplacement de stockage unique pour tous les composants de r\u00e9cup\u00e9ration. Sp\u00e9cifiez cet emplacement \u00e0 partir des param\u00e8tres de r\u00e9cup\u00e9ration."},
    { RulesMsgID.RECOVERY_SIZE_MSG,                 "Oracle recommande d'utiliser une taille de zone de r\u00e9cup\u00e9ration rapide trois fois sup\u00e9rieure \u00e0 la taille de la base de donn\u00e9es. Param\u00e9trez cette taille sur la valeur recommand\u00e9e \u00e0 partir des param\u00e8tres de r\u00e9cup\u00e9ration."},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP_MSG,        "La sauvegarde automatique du fichier de contr\u00f4le et du fichier SPFILE n'est pas activ\u00e9e. La sauvegarde du fichier de contr\u00f4le est un aspect fondamental de la sauvegarde et de la r\u00e9cup\u00e9ration. " +
    "Activez cette fonctionnalit\u00e9 \u00e0 partir des param\u00e8tres de sauvegarde, de mani\u00e8re \u00e0 ce qu'un fichier de contr\u00f4le soit toujours accessible pour monter ou ouvrir la base de donn\u00e9es."},
    { RulesMsgID.RULE,                          "R\u00e8gle"},
    { RulesMsgID.DATABASE_GROUP,                "Groupe de bases de donn\u00e9es"},
    { RulesMsgID.ERROR,                         "Erreur"},
    { RulesMsgID.TARGET,                        "Cible"},
    { RulesMsgID.NO_DATA,                       "Aucune donn\u00e9e d\u00e9tect\u00e9e"},
    { RulesMsgID.CONTROL_FILES,                 "Fichiers de contr\u00f4le"},
    { RulesMsgID.HIDDEN_PARAMETERS,             "Param\u00e8tres masqu\u00e9s"},
    { RulesMsgID.SPFILE_USAGE,                  "Utilisation du fichier SPFILE"},
    { RulesMsgID.REDOLOG_FILES,                 "Fichiers de journalisation"},
    { RulesMsgID.SYSTEM_RB,                     "Segments d'annulation (rollback) SYSTEM"},
    { RulesMsgID.REDOLOG_SIZE,                  "Taille de fichier de journalisation"},
    { RulesMsgID.BLOCK_CHECKSUM,                "Total de contr\u00f4le des blocs"},
    { RulesMsgID.DICTIONARY_TBSP,               "Espace disque logique de dictionnaire"},
    { RulesMsgID.UNLIMITED_AUTOEXT,             "Auto-extension illimit\u00e9e"},
    { RulesMsgID.UNDO_TBSP,                     "Gestion de l'espace d'annulation"},
    { RulesMsgID.CONFIG_SETTINGS_STATUS,        "Statut des param\u00e8tres de configuration"},

    { RulesMsgID.NO_RECOMMENDED_SETTINGS,        "Aucun conseil de configuration trouv\u00e9."},

    { RulesMsgID.FORCE_LOGGING,                 "Journalisation forc\u00e9e"},
    { RulesMsgID.RECOVERY_DEST,                 "Emplacement de la zone de r\u00e9cup\u00e9ration rapide"},
    { RulesMsgID.RECOVERY_SIZE,                 "Taille de la zone de r\u00e9cup\u00e9ration rapide (Mo)"},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP,        "Sauvegarde automatique du fichier de contr\u00f4le"},
    { RulesMsgID.REFRESHED_AT,                  "R\u00e9g\u00e9n\u00e9r\u00e9 \u00e0 "},
    { RulesMsgID.DATA_LAST_COLLECTED_AT,        "Derni\u00e8re collecte de donn\u00e9es \u00e0 "},

    { RulesMsgID.INTERNAL_ERR,                  "Erreur interne"},
    { RulesMsgID.SQL_EXCEPTION,                 "Erreur : SQLException"},
    { RulesMsgID.INVALID_REP_TGT,               "Cible ou connexion de r\u00e9f\u00e9rentiel non valide"},
    { RulesMsgID.PAGE_REFRESHED,                "Page r\u00e9g\u00e9n\u00e9r\u00e9e"},
  };
}
