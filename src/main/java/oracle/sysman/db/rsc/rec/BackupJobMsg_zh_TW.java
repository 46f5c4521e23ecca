/*
 * Supplies Traditional Chinese display text for the same backup, recovery, backup-management and
 * RMAN-script jobs. It holds the same keys, in the same order, as the zh_CN table. Java's
 * ResourceBundle lookup selects this class by its zh_TW suffix, calls getContents to build the key
 * map, and serves getString requests from it. Because the locale is chosen only by class name, the
 * two regional tables must hold matching key sets, or lookups in one locale will miss strings
 * found in the other.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here; the ListResourceBundle base class handles key lookup,
 * enumeration and parent fallback. A key absent here and from every parent bundle makes getString
 * throw MissingResourceException. For that reason, a key added to one regional table needs a
 * matching entry here.
 */
public class BackupJobMsg_zh_TW extends ListResourceBundle
{
   /**
    * Rows are two-element arrays: element 0 is the exact, case-sensitive String key and element 1
    * is the value returned for it. The base class builds its lookup map from these rows, and
    * enumerating the bundle's keys yields them.
    */
   public Object[][] getContents()
   {
      // Hands out the shared static array directly, so all instances and callers see one set of
      // rows. Job-type prefixes keep repeated labels separate: the database user name text, for
      // instance, is stored under Backup_, Recovery_, BkpMgmt_ and RMANScript_, so each job type
      // can be relabeled on its own. The escaped quotes in CREATE_JOB_RMAN_SCRIPT_TIP show up
      // literally, so the tip displays "@script.rcv" in double quotes as an example of a script
      // name entered on the remote host.
      return contents;
   }

   // STRING CONSTANTS 
   static final Object[][] contents = 
   {
      {"Backup_Backup",                        "資料庫備份"},
      {"Backup_host_username",                 "主機使用者名稱"},
      {"Backup_host_password",                 "主機密碼"},
      {"Backup_db_connect_string",             "資料庫連線字串"},
      {"Backup_db_username",                   "資料庫使用者名稱"},
      {"Backup_db_password",                   "資料庫密碼"},
      {"Backup_db_role",                       "資料庫角色"},
      {"Backup_p_oracle_home",                 "Oracle 本位目錄"},
      {"Backup_p_oracle_sid",                  "Oracle SID"},
      {"Backup_db_10_or_higher",               "10g 或更新的版本"},
      {"Backup_backup_strategy",               "備份策略"},
      {"Backup_device_type",                   "目的地"},
      {"Backup_is_cold_backup",                "離線備份"},
      {"Backup_use_rcvcat",                    "復原目錄"},
      {"Backup_rcvcat_connect_string",         "復原目錄連線字串"},
      {"Backup_rcvcat_username",               "復原目錄使用者名稱"},
      {"Backup_rcvcat_password",               "復原目錄密碼"},
      {"Backup_rman_script",                   "RMAN 命令檔"},
      {"Backup_daily_backup_script",           "每日備份命令檔"},
      {"Backup_weekly_backup_script",          "每週備份命令檔"},
      {"Backup_weekly_backup_day",             "每週備份天次"},
      {"Backup_rman_perl_script",              "備份命令檔"}, 
      {"Backup_do_blackout",                   "中斷"},
      {"Backup_db_name",                       "資料庫名稱"},
      {"Backup_catalogParameters",             "RMAN 準備"},
      {"Backup_PreBackup",                     "前置備份"},
      {"Backup_BackupOp",                      "備份"},
      {"Backup_PostBackup",                    "後續備份"},
      {"Backup_PostBackupOnAbort",             "中止時執行後續備份"},
      {"Recovery_Recovery",                    "資料庫復原"},
      {"Recovery_host_username",               "主機使用者名稱"},
      {"Recovery_host_password",               "主機密碼"},
      {"Recovery_db_connect_string",           "資料庫連線字串"},
      {"Recovery_db_username",                 "資料庫使用者名稱"},
      {"Recovery_db_password",                 "資料庫密碼"},
      {"Recovery_db_role",                     "資料庫角色"},
      {"Recovery_p_oracle_home",               "Oracle 本位目錄"},
      {"Recovery_p_oracle_sid",                "Oracle SID"},
      {"Recovery_use_rcvcat",                  "復原目錄"},
      {"Recovery_rcvcat_connect_string",       "復原目錄連線字串"},
      {"Recovery_rcvcat_username",             "復原目錄使用者名稱"},
      {"Recovery_rcvcat_password",             "復原目錄密碼"},
      {"Recovery_rman_script",                 "RMAN 命令檔"},
      {"Recovery_rman_perl_script",            "復原命令檔"},
      {"Recovery_run_state",                   "執行狀態"},
      {"Recovery_db_name",                     "資料庫名稱"},
      {"Recovery_catalogParameters",           "起始"},
      {"Recovery_RecoveryOp",                  "復原"},
      {"BkpMgmt_BkpMgmt",                      "備份管理"},
      {"BkpMgmt_host_username",                "主機使用者名稱"},
      {"BkpMgmt_host_password",                "主機密碼"},
      {"BkpMgmt_db_connect_string",            "資料庫連線字串"},
      {"BkpMgmt_db_username",                  "資料庫使用者名稱"},
      {"BkpMgmt_db_password",                  "資料庫密碼"},
      {"BkpMgmt_db_role",                      "資料庫角色"},
      {"BkpMgmt_p_oracle_home",                "Oracle 本位目錄"},
      {"BkpMgmt_p_oracle_sid",                 "Oracle SID"},
      {"BkpMgmt_use_rcvcat",                   "復原目錄"},
      {"BkpMgmt_rcvcat_connect_string",        "復原目錄連線字串"},
      {"BkpMgmt_rcvcat_username",              "復原目錄使用者名稱"},
      {"BkpMgmt_rcvcat_password",              "復原目錄密碼"},
      {"BkpMgmt_rman_script",                  "RMAN 命令檔"},
      {"BkpMgmt_rman_perl_script",             "備份管理命令檔"},
      {"BkpMgmt_catalogParameters",            "起始"},
      {"BkpMgmt_Rman",                         "備份管理"},
      {"RMANScript_RMANScript",                "RMAN 命令檔"},
      {"RMANScript_db_username",               "資料庫使用者名稱"},
      {"RMANScript_db_role",                   "資料庫角色"},
      {"RMANScript_host_username",             "主機使用者名稱"},
      {"RMANScript_OracleHome",                "Oracle 本位目錄"},
      {"RMANScript_SID",                       "Oracle SID"},
      {"RMANScript_db_10_or_higher",           "10g 或更新的版本"},
      {"RMANScript_use_rcvcat",                "復原目錄"},
      {"RMANScript_rcvcat_connect_string",     "復原目錄連線字串"},
      {"RMANScript_rcvcat_username",           "復原目錄使用者名稱"},
      {"RMANScript_rman_script",               "RMAN 命令檔"},
      {"RMANScript_rman_perl_script",          "命令檔"},
      {"RMANScript_catalogParameters",         "起始"},
      {"RMANScript_rmanCommand",               "執行 RMAN 命令檔"},
      {"CREATE_JOB_RMAN_SCRIPT",               "RMAN 命令檔"},
      {"CREATE_JOB_RMAN_SCRIPT_TIP",           "在遠端主機輸入 RMAN 命令或完整的命令檔名稱, 例如 \"@script.rcv\""},
      {"CATALOG_CHECK",            	       "正在檢查 RMAN 儲存區域設定值..."},
      {"BLACKOUT_START",                       "正在開始中斷..."},
      {"BLACKOUT_STOP",                        "正在停止中斷..."},
      {"Backup_StartBlackout",                 "開始中斷"},
      {"Backup_StopBlackout",                  "停止中斷"},
      {"Backup_SkipBlackoutStopOnAbort",       "中止時略過中斷"}
   };
}
