/*
 * Supplies the English labels for backup, recovery, backup management and RMAN script jobs: their
 * parameters, steps and progress messages. Most keys have the form prefix_name, where the prefix
 * is Backup, Recovery, BkpMgmt or RMANScript. A key whose name repeats its prefix holds the name
 * of that job kind; for example, Recovery_Recovery gives "Database Recovery". ResourceBundle reads
 * the rows through getContents, callers take texts by key, and no text here holds a placeholder.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Base bundle for the backup job messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class BackupJobMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle loads these rows into a map on the first lookup, and lookup is exact and
   * case-sensitive. Backup_db_username resolves to "Database Username", but backup_db_username is
   * not found, and getString throws MissingResourceException unless a parent bundle holds that
   * key.
   */
  public Object[][] getContents()
  {
    // Returns the static table that all instances share. The same parameter name can read
    // differently under each prefix: Backup_rman_perl_script gives "Backup Script",
    // Recovery_rman_perl_script gives "Recovery Script" and RMANScript_rman_perl_script gives
    // "Script". A caller must therefore build the key with the right prefix. In the same way,
    // catalogParameters reads "RMAN Preparation" under Backup but "Initialize" under the other
    // three prefixes.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"Backup_Backup", "Database Backups"},
     {"Backup_host_username", "Host Username"},
     {"Backup_host_password", "Host Password"},
     {"Backup_db_connect_string", "Database Connect String"},
     {"Backup_db_username", "Database Username"},
     {"Backup_db_password", "Database Password"},
     {"Backup_db_role", "Database Role"},
     {"Backup_p_oracle_home", "Oracle Home"},
     {"Backup_p_oracle_sid", "Oracle SID"},
     {"Backup_db_10_or_higher", "Version 10g or Later"},
     {"Backup_backup_strategy", "Backup Strategy"},
     {"Backup_device_type", "Destination"},
     {"Backup_is_cold_backup", "Offline Backup"},
     {"Backup_use_rcvcat", "Recovery Catalog"},
     {"Backup_rcvcat_connect_string", "Recovery Catalog Connect String"},
     {"Backup_rcvcat_username", "Recovery Catalog Username"},
     {"Backup_rcvcat_password", "Recovery Catalog Password"},
     {"Backup_rman_script", "RMAN Script"},
     {"Backup_daily_backup_script", "Daily Backup Script"},
     {"Backup_weekly_backup_script", "Weekly Backup Script"},
     {"Backup_weekly_backup_day", "Weekly Backup Day"},
     {"Backup_rman_perl_script", "Backup Script"},
     {"Backup_do_blackout", "Notification Blackout"},
     {"Backup_db_name", "Database Name"},
     {"Backup_catalogParameters", "RMAN Preparation"},
     {"Backup_PreBackup", "Before Backup"},
     {"Backup_BackupOp", "Backup"},
     {"Backup_PostBackup", "After Backup"},
     {"Backup_PostBackupOnAbort", "Post-Backup Operations on Abort"},
     {"Recovery_Recovery", "Database Recovery"},
     {"Recovery_host_username", "Host Username"},
     {"Recovery_host_password", "Host Password"},
     {"Recovery_db_connect_string", "Database Connect String"},
     {"Recovery_db_username", "Database Username"},
     {"Recovery_db_password", "Database Password"},
     {"Recovery_db_role", "Database Role"},
     {"Recovery_p_oracle_home", "Oracle Home"},
     {"Recovery_p_oracle_sid", "Oracle SID"},
     {"Recovery_use_rcvcat", "Recovery Catalog"},
     {"Recovery_rcvcat_connect_string", "Recovery Catalog Connect String"},
     {"Recovery_rcvcat_username", "Recovery Catalog Username"},
     {"Recovery_rcvcat_password", "Recovery Catalog Password"},
     {"Recovery_rman_script", "RMAN Script"},
     {"Recovery_rman_perl_script", "Recovery Script"},
     {"Recovery_run_state", "Run State"},
     {"Recovery_db_name", "Database Name"},
     {"Recovery_catalogParameters", "Initialize"},
     {"Recovery_RecoveryOp", "Capture"},
     {"BkpMgmt_BkpMgmt", "Backup Management"},
     {"BkpMgmt_host_username", "Host Username"},
     {"BkpMgmt_host_password", "Host Password"},
     {"BkpMgmt_db_connect_string", "Database Connect String"},
     {"BkpMgmt_db_username", "Database Username"},
     {"BkpMgmt_db_password", "Database Password"},
     {"BkpMgmt_db_role", "Database Role"},
     {"BkpMgmt_p_oracle_home", "Oracle Home"},
     {"BkpMgmt_p_oracle_sid", "Oracle SID"},
     {"BkpMgmt_use_rcvcat", "Recovery Catalog"},
     {"BkpMgmt_rcvcat_connect_string", "Recovery Catalog Connect String"},
     {"BkpMgmt_rcvcat_username", "Recovery Catalog Username"},
     {"BkpMgmt_rcvcat_password", "Recovery Catalog Password"},
     {"BkpMgmt_rman_script", "RMAN Script"},
     {"BkpMgmt_rman_perl_script", "Backup Management Script"},
     {"BkpMgmt_catalogParameters", "Initialize"},
     {"BkpMgmt_Rman", "Backup Management"},
     {"RMANScript_RMANScript", "RMAN Script"},
     {"RMANScript_db_username", "Database Username"},
     {"RMANScript_db_role", "Database Role"},
     {"RMANScript_host_username", "Host Username"},
     {"RMANScript_OracleHome", "Oracle Home"},
     {"RMANScript_SID", "Oracle SID"},
     {"RMANScript_db_10_or_higher", "Version 10g or Later"},
     {"RMANScript_use_rcvcat", "Recovery Catalog"},
     {"RMANScript_rcvcat_connect_string", "Recovery Catalog Connect String"},
     {"RMANScript_rcvcat_username", "Recovery Catalog Username"},
     {"RMANScript_rman_script", "RMAN Script"},
     {"RMANScript_rman_perl_script", "Script"},
     {"RMANScript_catalogParameters", "Initialize"},
     {"RMANScript_rmanCommand", "Run RMAN Script"},
     {"CREATE_JOB_RMAN_SCRIPT", "RMAN Script"},
     {"CREATE_JOB_RMAN_SCRIPT_TIP", "Enter RMAN commands or a fully qualified script name on the remote hosts, for example \"@script.rcv\""},
     {"CATALOG_CHECK", "Checking RMAN repository settings..."},
     {"BLACKOUT_START", "Starting notification blackout..."},
     {"BLACKOUT_STOP", "Stopping notification blackout..."},
     {"Backup_StartBlackout", "Start Blackout"},
     {"Backup_StopBlackout", "Stop Blackout"},
     {"Backup_SkipBlackoutStopOnAbort", "Skip Blackout Stop on Abort"}
  };
}
