/*
 * Supplies Korean display text for the labels and progress messages of backup, recovery,
 * backup-management and RMAN-script jobs, each keyed by a fixed string identifier. As a
 * ListResourceBundle, it is selected by ResourceBundle.getBundle through its _ko suffix when this
 * base name is requested with a Korean locale. getString calls are then resolved against the
 * key/value pairs that getContents returns. Only the values are localized. Each key must match the
 * key the caller asks for exactly, or the lookup falls through to any parent bundle and, failing
 * that, throws MissingResourceException.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * The class must be public and keep its implicit no-argument constructor, because ResourceBundle
 * instantiates it reflectively from the class name during bundle lookup.
 */
public class BackupJobMsg_ko extends ListResourceBundle
{

  static final Object[][] contents = {
    {"Backup_Backup", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC31\uC5C5"}, 
    {"Backup_host_username", "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Backup_host_password", "\uD638\uC2A4\uD2B8 \uC554\uD638"}, 
    {"Backup_db_connect_string", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"Backup_db_username", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Backup_db_password", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC554\uD638"}, 
    {"Backup_db_role", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB864"}, 
    {"Backup_p_oracle_home", "Oracle \uD648"}, 
    {"Backup_p_oracle_sid", "Oracle SID"}, 
    {"Backup_db_10_or_higher", "10g \uB610\uB294 \uC774\uD6C4 \uBC84\uC804"}, 
    {"Backup_backup_strategy", "\uBC31\uC5C5 \uC804\uB7B5"}, 
    {"Backup_device_type", "\uB300\uC0C1"}, 
    {"Backup_is_cold_backup", "\uC624\uD504\uB77C\uC778 \uBC31\uC5C5"}, 
    {"Backup_use_rcvcat", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8"}, 
    {"Backup_rcvcat_connect_string", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"Backup_rcvcat_username", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Backup_rcvcat_password", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC554\uD638"}, 
    {"Backup_rman_script", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Backup_daily_backup_script", "\uC77C \uB2E8\uC704 \uBC31\uC5C5 \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Backup_weekly_backup_script", "\uC8FC \uB2E8\uC704 \uBC31\uC5C5 \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Backup_weekly_backup_day", "\uC8FC \uB2E8\uC704 \uBC31\uC5C5 \uC694\uC77C"}, 
    {"Backup_rman_perl_script", "\uBC31\uC5C5 \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Backup_do_blackout", "\uC77C\uC2DC \uC911\uB2E8"}, 
    {"Backup_db_name", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"}, 
    {"Backup_catalogParameters", "RMAN \uC900\uBE44"},
    {"Backup_PreBackup", "\uC0AC\uC804 \uBC31\uC5C5"},
    {"Backup_BackupOp", "\uBC31\uC5C5"},
    {"Backup_PostBackup", "\uC0AC\uD6C4 \uBC31\uC5C5"},
    {"Backup_PostBackupOnAbort", "\uC911\uB2E8 \uC2DC \uC0AC\uD6C4 \uBC31\uC5C5"},

    {"Recovery_Recovery", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBCF5\uAD6C"}, 
    {"Recovery_host_username", "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Recovery_host_password", "\uD638\uC2A4\uD2B8 \uC554\uD638"}, 
    {"Recovery_db_connect_string", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"Recovery_db_username", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Recovery_db_password", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC554\uD638"}, 
    {"Recovery_db_role", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB864"}, 
    {"Recovery_p_oracle_home", "Oracle \uD648"}, 
    {"Recovery_p_oracle_sid", "Oracle SID"}, 
    {"Recovery_use_rcvcat", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8"}, 
    {"Recovery_rcvcat_connect_string", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"Recovery_rcvcat_username", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"Recovery_rcvcat_password", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC554\uD638"}, 
    {"Recovery_rman_script", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Recovery_rman_perl_script", "\uBCF5\uAD6C \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"Recovery_run_state", "\uC2E4\uD589 \uC0C1\uD0DC"}, 
    {"Recovery_db_name", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"}, 
    {"Recovery_catalogParameters", "\uCD08\uAE30\uD654"},
    {"Recovery_RecoveryOp", "\uBCF5\uAD6C"},
   
    {"BkpMgmt_BkpMgmt", "\uBC31\uC5C5 \uAD00\uB9AC"},
    {"BkpMgmt_host_username", "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"BkpMgmt_host_password", "\uD638\uC2A4\uD2B8 \uC554\uD638"}, 
    {"BkpMgmt_db_connect_string", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"BkpMgmt_db_username", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"BkpMgmt_db_password", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC554\uD638"}, 
    {"BkpMgmt_db_role", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB864"}, 
    {"BkpMgmt_p_oracle_home", "Oracle \uD648"}, 
    {"BkpMgmt_p_oracle_sid", "Oracle SID"}, 
    {"BkpMgmt_use_rcvcat", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8"}, 
    {"BkpMgmt_rcvcat_connect_string", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"BkpMgmt_rcvcat_username", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"BkpMgmt_rcvcat_password", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC554\uD638"}, 
    {"BkpMgmt_rman_script", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"BkpMgmt_rman_perl_script", "\uBC31\uC5C5 \uAD00\uB9AC \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"BkpMgmt_catalogParameters", "\uCD08\uAE30\uD654"},
    {"BkpMgmt_Rman", "\uBC31\uC5C5 \uAD00\uB9AC"},

    {"RMANScript_RMANScript", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"},
    {"RMANScript_db_username", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"RMANScript_db_role", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB864"}, 
    {"RMANScript_host_username", "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"RMANScript_OracleHome", "Oracle \uD648"}, 
    {"RMANScript_SID", "Oracle SID"}, 
    {"RMANScript_db_10_or_higher", "10g \uB610\uB294 \uC774\uD6C4 \uBC84\uC804"}, 
    {"RMANScript_use_rcvcat", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8"}, 
    {"RMANScript_rcvcat_connect_string", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC811\uC18D \uBB38\uC790\uC5F4"}, 
    {"RMANScript_rcvcat_username", "\uBCF5\uAD6C \uCE74\uD0C8\uB85C\uADF8 \uC0AC\uC6A9\uC790 \uC774\uB984"}, 
    {"RMANScript_rman_script", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"RMANScript_rman_perl_script", "\uC2A4\uD06C\uB9BD\uD2B8"},
    {"RMANScript_catalogParameters","\uCD08\uAE30\uD654"},
    {"RMANScript_rmanCommand", "RMAN \uC2A4\uD06C\uB9BD\uD2B8 \uC2E4\uD589"},

    {"CREATE_JOB_RMAN_SCRIPT", "RMAN \uC2A4\uD06C\uB9BD\uD2B8"}, 
    {"CREATE_JOB_RMAN_SCRIPT_TIP", "\uC6D0\uACA9 \uD638\uC2A4\uD2B8\uC758 RMAN \uBA85\uB839 \uB610\uB294 \uC804\uCCB4 \uC2A4\uD06C\uB9BD\uD2B8 \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624(\uC608: \"@script.rcv\")."}, 
    {"CATALOG_CHECK", "RMAN \uC800\uC7A5\uC18C \uC124\uC815\uC744 \uD655\uC778\uD558\uB294 \uC911..."}, 
    {"BLACKOUT_START", "\uC77C\uC2DC \uC911\uB2E8\uC744 \uC2DC\uC791\uD558\uB294 \uC911..."}, 
    {"BLACKOUT_STOP", "\uC77C\uC2DC \uC911\uB2E8\uC744 \uC815\uC9C0\uD558\uB294 \uC911..."},
    {"Backup_StartBlackout", "\uC77C\uC2DC \uC911\uB2E8 \uC2DC\uC791"},
    {"Backup_StopBlackout", "\uC77C\uC2DC \uC911\uB2E8 \uC815\uC9C0"},
    {"Backup_SkipBlackoutStopOnAbort", "\uC911\uB2E8 \uC2DC \uC77C\uC2DC \uC911\uB2E8 \uAC74\uB108\uB6F0\uAE30"}
  };

  /**
   * ListResourceBundle calls this lazily, on the first key lookup, and caches the pairs in its own
   * map. Later getString, getObject and getKeys calls are answered from that map rather than by
   * scanning the array.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned directly, so every instance of this bundle is backed by
    // the same table. Adding a translation needs only a new row in contents, not a change here.
    return contents;
  }
}
