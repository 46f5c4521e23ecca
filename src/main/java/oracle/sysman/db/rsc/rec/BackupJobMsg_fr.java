/*
 * Holds the French display text for the backup, recovery, backup-management and script jobs and
 * their screens, served through java.util.ListResourceBundle. ResourceBundle.getBundle loads this
 * class when the requested locale's language is French. The superclass asks getContents for the
 * table before the first lookup and answers getString calls from the pairs it returns. If a key is
 * missing here, the search continues in any parent bundle that getBundle attached, and it ends in
 * MissingResourceException when no bundle has the key.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _fr, and the class must keep a public no-argument
 * constructor (here the implicit one). getBundle finds the class by that name and instantiates it
 * reflectively.
 */
public class BackupJobMsg_fr
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this while preparing its lookup table, and that instance then answers
   * from the table it built rather than calling here on each getString. Edits to the array after
   * that point do not reach that instance.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array directly, without copying it. As a result, all instances
    // use the same rows, and a caller that modified it would change every later reader's view.
    return contents;
  }

  /**
   * Rows are key/text pairs. Keys must be non-null Strings, and neither the key nor the text may
   * be null when the lookup is built. Keys are case-sensitive and must match the callers' keys
   * exactly. The prefix before the first underscore groups the keys by job type, as in
   * Recovery_run_state. Text containing an apostrophe, such as l'hôte, stays literal here because
   * getString returns it unchanged; only MessageFormat would treat the apostrophe as a quote.
   */
  static final Object[][] contents =
  {
    // Backup Bean
    { "Backup_Backup", "Sauvegarde de base de données" },
    { "Backup_host_username", "Nom utilisateur de l'hôte" },
    { "Backup_host_password", "Mot de passe de l'hôte" },
    { "Backup_db_connect_string", "Chaîne de connexion à la base de données" },
    { "Backup_db_username", "Nom utilisateur de la base de données" },
    { "Backup_db_password", "Mot de passe de la base de données" },
    { "Backup_db_role", "Rôle de la base de données" },
    { "Backup_p_oracle_home", "Répertoire d'origine Oracle Home" },
    { "Backup_p_oracle_sid", "SID Oracle" },
    { "Backup_db_10_or_higher", "Version 10g ou supérieure" },
    { "Backup_backup_strategy", "Stratégie de sauvegarde" },
    { "Backup_device_type", "Destination" },
    { "Backup_is_cold_backup", "Sauvegarde hors ligne" },
    { "Backup_use_rcvcat", "Catalogue de récupération" },
    { "Backup_rcvcat_connect_string",
      "Chaîne de connexion au catalogue de récupération" },
    { "Backup_rcvcat_username", "Nom utilisateur du catalogue de récupération" },
    { "Backup_rcvcat_password",
      "Mot de passe du catalogue de récupération" },
    { "Backup_rman_script", "Script RMAN" },
    { "Backup_daily_backup_script", "Script de sauvegarde quotidienne" },
    { "Backup_weekly_backup_script", "Script de sauvegarde hebdomadaire" },
    { "Backup_weekly_backup_day", "Jour de sauvegarde hebdomadaire" },
    { "Backup_rman_perl_script", "Script de sauvegarde" },
    { "Backup_do_blackout", "Coupure de notification" },
    { "Backup_db_name", "Nom de base de données" },
    { "Backup_catalogParameters", "Préparation de RMAN" },
    { "Backup_PreBackup", "Avant la sauvegarde" },
    { "Backup_BackupOp", "Sauvegarde" },
    { "Backup_PostBackup", "Après la sauvegarde" },
    { "Backup_PostBackupOnAbort",
      "Opérations après sauvegarde en cas d'abandon" },

    // Recovery Bean
    { "Recovery_Recovery", "Récupération de base de données" },
    { "Recovery_host_username", "Nom utilisateur de l'hôte" },
    { "Recovery_host_password", "Mot de passe de l'hôte" },
    { "Recovery_db_connect_string", "Chaîne de connexion à la base de données" },
    { "Recovery_db_username", "Nom utilisateur de la base de données" },
    { "Recovery_db_password", "Mot de passe de la base de données" },
    { "Recovery_db_role", "Rôle de la base de données" },
    { "Recovery_p_oracle_home", "Répertoire d'origine Oracle Home" },
    { "Recovery_p_oracle_sid", "SID Oracle" },
    { "Recovery_use_rcvcat", "Catalogue de récupération" },
    { "Recovery_rcvcat_connect_string",
      "Chaîne de connexion au catalogue de récupération" },
    { "Recovery_rcvcat_username", "Nom utilisateur du catalogue de récupération" },
    { "Recovery_rcvcat_password",
      "Mot de passe du catalogue de récupération" },
    { "Recovery_rman_script", "Script RMAN" },
    { "Recovery_rman_perl_script", "Script de récupération" },
    { "Recovery_run_state", "Etat d'exécution" },
    { "Recovery_db_name", "Nom de base de données" },
    { "Recovery_catalogParameters", "Initialiser" },
    { "Recovery_RecoveryOp", "Récupération" },

    // BkpMgmt Bean
    { "BkpMgmt_BkpMgmt", "Gestion des sauvegardes" },
    { "BkpMgmt_host_username", "Nom utilisateur de l'hôte" },
    { "BkpMgmt_host_password", "Mot de passe de l'hôte" },
    { "BkpMgmt_db_connect_string", "Chaîne de connexion à la base de données" },
    { "BkpMgmt_db_username", "Nom utilisateur de la base de données" },
    { "BkpMgmt_db_password", "Mot de passe de la base de données" },
    { "BkpMgmt_db_role", "Rôle de la base de données" },
    { "BkpMgmt_p_oracle_home", "Répertoire d'origine Oracle Home" },
    { "BkpMgmt_p_oracle_sid", "SID Oracle" },
    { "BkpMgmt_use_rcvcat", "Catalogue de récupération" },
    { "BkpMgmt_rcvcat_connect_string",
      "Chaîne de connexion au catalogue de récupération" },
    { "BkpMgmt_rcvcat_username",
      "Nom utilisateur du catalogue de récupération" },
    { "BkpMgmt_rcvcat_password",
      "Mot de passe du catalogue de récupération" },
    { "BkpMgmt_rman_script", "Script RMAN" },
    { "BkpMgmt_rman_perl_script", "Script de gestion des sauvegardes" },
    { "BkpMgmt_catalogParameters", "Initialiser" },
    { "BkpMgmt_Rman", "Gestion des sauvegardes" },

    // RMANScript Bean
    { "RMANScript_RMANScript", "Script RMAN" },
    { "RMANScript_db_username", "Nom utilisateur de la base de données" },
    { "RMANScript_db_role", "Rôle de la base de données" },
    { "RMANScript_host_username", "Nom utilisateur de l'hôte" },
    { "RMANScript_OracleHome", "Répertoire d'origine Oracle Home" },
    { "RMANScript_SID", "SID Oracle" },
    { "RMANScript_db_10_or_higher", "Version 10g ou supérieure" },
    { "RMANScript_use_rcvcat", "Catalogue de récupération" },
    { "RMANScript_rcvcat_connect_string",
      "Chaîne de connexion au catalogue de récupération" },
    { "RMANScript_rcvcat_username",
      "Nom utilisateur du catalogue de récupération" },
    { "RMANScript_rman_script", "Script RMAN" },
    { "RMANScript_rman_perl_script", "Script" },
    { "RMANScript_catalogParameters", "Initialiser" },
    { "RMANScript_rmanCommand", "Exécuter le script RMAN" },

    // For User Interface
    { "CREATE_JOB_RMAN_SCRIPT", "Script RMAN" },
    { "CREATE_JOB_RMAN_SCRIPT_TIP",
      "Entrez des commandes RMAN ou un nom de script qualifié complet sur les " +
      "hôtes distants, par exemple, \"@script.rcv\"" },

    { "CATALOG_CHECK",
      "Vérification des paramètres de référentiel RMAN..." },

    { "BLACKOUT_START", "Démarrage de la coupure de notification..." },
    { "BLACKOUT_STOP", "Arrêt de la coupure de notification..." },

    { "Backup_StartBlackout", "Démarrer la coupure" },
    { "Backup_StopBlackout", "Arrêter la coupure" },
    { "Backup_SkipBlackoutStopOnAbort", "Ignorer la coupure lors de l'abandon" }
  };

}
