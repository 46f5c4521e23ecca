/*
 * Provides the Italian display text for the backup, recovery, backup-management and script jobs
 * and their screens, as a java.util.ListResourceBundle. ResourceBundle.getBundle chooses this
 * class for locales whose language is Italian. ListResourceBundle reads getContents once it needs
 * its lookup table and then serves getString from it. A key with no row here is searched in any
 * parent bundle, and a key missing everywhere throws MissingResourceException.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * getBundle builds the class name from the base name and the _it suffix and creates the class
 * through the implicit public no-argument constructor. Both the name and that constructor must
 * therefore stay as they are.
 */
public class BackupJobMsg_it
  extends ListResourceBundle
{
  /**
   * Used by the ListResourceBundle machinery when it builds its lookup table. After that, lookups
   * on the same instance come from the stored table, not from fresh calls here.
   */
  public Object[][] getContents()
  {
    // Returns the one static array, not a copy, so instances share it and a modification by any
    // caller would be visible to later readers.
    return contents;
  }

  static final Object[][] contents =
  {
    // Backup Bean
    { "Backup_Backup", "Backup del database" },
    { "Backup_host_username", "Nome utente host" },
    { "Backup_host_password", "Password host" },
    { "Backup_db_connect_string", "Stringa di connessione al database" },
    { "Backup_db_username", "Nome utente database" },
    { "Backup_db_password", "Password database" },
    { "Backup_db_role", "Ruolo del database" },
    { "Backup_p_oracle_home", "Oracle home" },
    { "Backup_p_oracle_sid", "SID Oracle" },
    { "Backup_db_10_or_higher", "Versione 10g o successiva" },
    { "Backup_backup_strategy", "Strategia di backup" },
    { "Backup_device_type", "Destinazione" },
    { "Backup_is_cold_backup", "Backup non in linea" },
    { "Backup_use_rcvcat", "Recovery Catalog" },
    { "Backup_rcvcat_connect_string",
      "Stringa di connessione al Recovery Catalog" },
    { "Backup_rcvcat_username", "Nome utente Recovery Catalog" },
    { "Backup_rcvcat_password", "Password del Recovery Catalog" },
    { "Backup_rman_script", "Script RMAN" },
    { "Backup_daily_backup_script", "Script backup giornaliero" },
    { "Backup_weekly_backup_script", "Script backup settimanale" },
    { "Backup_weekly_backup_day", "Giorno backup settimanale" },
    { "Backup_rman_perl_script", "Script di backup" },
    { "Backup_do_blackout", "Sospensione attività" },
    { "Backup_db_name", "Nome database" },
    { "Backup_catalogParameters", "Preparazione RMAN" },
    { "Backup_PreBackup", "Operazioni precedenti al backup" },
    { "Backup_BackupOp", "Backup" },
    { "Backup_PostBackup", "Operazioni successive al backup" },
    { "Backup_PostBackupOnAbort",
      "Operazioni successive al backup in caso di interruzione" },

    // Recovery Bean
    { "Recovery_Recovery", "Recupero del database" },
    { "Recovery_host_username", "Nome utente host" },
    { "Recovery_host_password", "Password host" },
    { "Recovery_db_connect_string", "Stringa di connessione al database" },
    { "Recovery_db_username", "Nome utente database" },
    { "Recovery_db_password", "Password database" },
    { "Recovery_db_role", "Ruolo del database" },
    { "Recovery_p_oracle_home", "Oracle home" },
    { "Recovery_p_oracle_sid", "SID Oracle" },
    { "Recovery_use_rcvcat", "Recovery Catalog" },
    { "Recovery_rcvcat_connect_string",
      "Stringa di connessione al Recovery Catalog" },
    { "Recovery_rcvcat_username", "Nome utente Recovery Catalog" },
    { "Recovery_rcvcat_password", "Password del Recovery Catalog" },
    { "Recovery_rman_script", "Script RMAN" },
    { "Recovery_rman_perl_script", "Script di recupero" },
    { "Recovery_run_state", "Stato esecuzione" },
    { "Recovery_db_name", "Nome database" },
    { "Recovery_catalogParameters", "Inizializza" },
    { "Recovery_RecoveryOp", "Recupero" },

    // BkpMgmt Bean
    { "BkpMgmt_BkpMgmt", "Gestione backup" },
    { "BkpMgmt_host_username", "Nome utente host" },
    { "BkpMgmt_host_password", "Password host" },
    { "BkpMgmt_db_connect_string", "Stringa di connessione al database" },
    { "BkpMgmt_db_username", "Nome utente database" },
    { "BkpMgmt_db_password", "Password database" },
    { "BkpMgmt_db_role", "Ruolo del database" },
    { "BkpMgmt_p_oracle_home", "Oracle home" },
    { "BkpMgmt_p_oracle_sid", "SID Oracle" },
    { "BkpMgmt_use_rcvcat", "Recovery Catalog" },
    { "BkpMgmt_rcvcat_connect_string",
      "Stringa di connessione al Recovery Catalog" },
    { "BkpMgmt_rcvcat_username", "Nome utente Recovery Catalog" },
    { "BkpMgmt_rcvcat_password", "Password del Recovery Catalog" },
    { "BkpMgmt_rman_script", "Script RMAN" },
    { "BkpMgmt_rman_perl_script", "Script di gestione backup" },
    { "BkpMgmt_catalogParameters", "Inizializza" },
    { "BkpMgmt_Rman", "Gestione backup" },

    // RMANScript Bean
    { "RMANScript_RMANScript", "Script RMAN" },
    { "RMANScript_db_username", "Nome utente database" },
    { "RMANScript_db_role", "Ruolo del database" },
    { "RMANScript_host_username", "Nome utente host" },
    { "RMANScript_OracleHome", "Oracle home" },
    { "RMANScript_SID", "SID Oracle" },
    { "RMANScript_db_10_or_higher", "Versione 10g o successiva" },
    { "RMANScript_use_rcvcat", "Recovery Catalog" },
    { "RMANScript_rcvcat_connect_string",
      "Stringa di connessione al Recovery Catalog" },
    { "RMANScript_rcvcat_username", "Nome utente Recovery Catalog" },
    { "RMANScript_rman_script", "Script RMAN" },
    { "RMANScript_rman_perl_script", "Script" },
    { "RMANScript_catalogParameters", "Inizializza" },
    { "RMANScript_rmanCommand", "Esegui script RMAN" },

    // For User Interface
    { "CREATE_JOB_RMAN_SCRIPT", "Script RMAN" },
    { "CREATE_JOB_RMAN_SCRIPT_TIP",
      "Immettere i comandi RMAN o il nome di uno script completamente "
        + "qualificato sugli host remoti, ad esempio, \"@script.rcv\"." },

    { "CATALOG_CHECK", "Verifica delle impostazioni del repository RMAN in corso..." },

    { "BLACKOUT_START", "Avvio della sospensione attività in corso..." },
    { "BLACKOUT_STOP", "Arresto della sospensione attività incorso..." },

    { "Backup_StartBlackout", "Avvia sospensione attività" },
    { "Backup_StopBlackout", "Arresta sospensione attività" },
    { "Backup_SkipBlackoutStopOnAbort", "Salta sospensione attività in caso di interruzione" }
  };

}
