package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the backup job messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class BackupJobMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"Backup_Backup", "Database Backups"},
     {"Backup_host_username", "Host Username"},
     {"Backup_host_password", "Password of Host"},
     {"Backup_db_connect_string", "Chain of Connection of Database"},
     {"Backup_db_username", "Database Username"},
     {"Backup_db_password", "Password of Database"},
     {"Backup_db_role", "Database Role"},
     {"Backup_p_oracle_home", "Oracle Home"},
     {"Backup_p_oracle_sid", "SID of Oracle"},
     {"Backup_db_10_or_higher", "Version 10g or upper"},
     {"Backup_backup_strategy", "Backup Strategy"},
     {"Backup_device_type", "Destination"},
     {"Backup_is_cold_backup", "Offline Backup"},
     {"Backup_use_rcvcat", "Recovery Catalogs"},
     {"Backup_rcvcat_connect_string", "Chain of Connection of the Catalogue of Recovery"},
     {"Backup_rcvcat_username", "Recovery Catalog Username"},
     {"Backup_rcvcat_password", "Password of Catalogue of Recovery"},
     {"Backup_rman_script", "RMAN Script"},
     {"Backup_daily_backup_script", "File of Commandos of Daily Backup"},
     {"Backup_weekly_backup_script", "Archive of Commandos of Weekly Backup"},
     {"Backup_weekly_backup_day", "Weekly Backup Day"},
     {"Backup_rman_perl_script", "Archive of Commandos of Backup"},
     {"Backup_do_blackout", "Interruption"},
     {"Backup_db_name", "Database Name"},
     {"Backup_catalogParameters", "Preparation of RMAN"},
     {"Backup_PreBackup", "Anterior Backup"},
     {"Backup_BackupOp", "Backup"},
     {"Backup_PostBackup", "Back Backup"},
     {"Backup_PostBackupOnAbort", "Back Backup when Aborting"},
     {"Recovery_Recovery", "Recovery of Database"},
     {"Recovery_host_username", "Host Username"},
     {"Recovery_host_password", "Password of Host"},
     {"Recovery_db_connect_string", "Chain of Connection of Database"},
     {"Recovery_db_username", "Database Username"},
     {"Recovery_db_password", "Password of Database"},
     {"Recovery_db_role", "Database Role"},
     {"Recovery_p_oracle_home", "Oracle Home"},
     {"Recovery_p_oracle_sid", "SID of Oracle"},
     {"Recovery_use_rcvcat", "Recovery Catalogs"},
     {"Recovery_rcvcat_connect_string", "Chain of Connection of the Catalogue of Recovery"},
     {"Recovery_rcvcat_username", "Recovery Catalog Username"},
     {"Recovery_rcvcat_password", "Password of Catalogue of Recovery"},
     {"Recovery_rman_script", "RMAN Script"},
     {"Recovery_rman_perl_script", "File of Commandos of Recovery"},
     {"Recovery_run_state", "Been of Execution"},
     {"Recovery_db_name", "Database Name"},
     {"Recovery_catalogParameters", "Startup"},
     {"Recovery_RecoveryOp", "Capture"},
     {"BkpMgmt_BkpMgmt", "Management of Backups"},
     {"BkpMgmt_host_username", "Host Username"},
     {"BkpMgmt_host_password", "Password of Host"},
     {"BkpMgmt_db_connect_string", "Chain of Connection of Database"},
     {"BkpMgmt_db_username", "Database Username"},
     {"BkpMgmt_db_password", "Password of Database"},
     {"BkpMgmt_db_role", "Database Role"},
     {"BkpMgmt_p_oracle_home", "Oracle Home"},
     {"BkpMgmt_p_oracle_sid", "SID of Oracle"},
     {"BkpMgmt_use_rcvcat", "Recovery Catalogs"},
     {"BkpMgmt_rcvcat_connect_string", "Chain of Connection of the Catalogue of Recovery"},
     {"BkpMgmt_rcvcat_username", "Recovery Catalog Username"},
     {"BkpMgmt_rcvcat_password", "Password of Catalogue of Recovery"},
     {"BkpMgmt_rman_script", "RMAN Script"},
     {"BkpMgmt_rman_perl_script", "File of Commandos of Management of Backups"},
     {"BkpMgmt_catalogParameters", "Startup"},
     {"BkpMgmt_Rman", "Management of Backups"},
     {"RMANScript_RMANScript", "RMAN Script"},
     {"RMANScript_db_username", "Database Username"},
     {"RMANScript_db_role", "Database Role"},
     {"RMANScript_host_username", "Host Username"},
     {"RMANScript_OracleHome", "Oracle Home"},
     {"RMANScript_SID", "SID of Oracle"},
     {"RMANScript_db_10_or_higher", "Version 10g or upper"},
     {"RMANScript_use_rcvcat", "Recovery Catalogs"},
     {"RMANScript_rcvcat_connect_string", "Chain of Connection of the Catalogue of Recovery"},
     {"RMANScript_rcvcat_username", "Recovery Catalog Username"},
     {"RMANScript_rman_script", "RMAN Script"},
     {"RMANScript_rman_perl_script", "File of Commandos"},
     {"RMANScript_catalogParameters", "Startup"},
     {"RMANScript_rmanCommand", "Execute Archive of Commandos of RMAN"},
     {"CREATE_JOB_RMAN_SCRIPT", "RMAN Script"},
     {"CREATE_JOB_RMAN_SCRIPT_TIP", "Enter commandos of RMAN or a name of archive of commandos totally qualified in the hosts remote, for example, \"@script.rcv\""},
     {"CATALOG_CHECK", "Checking values of the repository of RMAN..."},
     {"BLACKOUT_START", "Initiating interruption..."},
     {"BLACKOUT_STOP", "Stopping interruption..."},
     {"Backup_StartBlackout", "Initiate Interruption"},
     {"Backup_StopBlackout", "Stop Interruption"},
     {"Backup_SkipBlackoutStopOnAbort", "Jump Interruption when Aborting"}
  };
}
