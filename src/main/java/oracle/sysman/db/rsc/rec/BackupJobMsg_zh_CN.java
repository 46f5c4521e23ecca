/*
 * Supplies Simplified Chinese display text for database backup, recovery, backup-management and
 * RMAN-script jobs as a table of keys and strings. When a bundle for the zh_CN locale is
 * requested, Java's ResourceBundle lookup picks this class by its name suffix. It then calls
 * getContents to build its key map and answers getString calls from that map. Most keys carry a
 * job-type prefix (Backup_, Recovery_, BkpMgmt_, RMANScript_). A few unprefixed keys hold the
 * RMAN-script prompt and the catalog and blackout progress messages.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it only has to supply getContents. Key lookup, key enumeration
 * and falling back to a parent bundle all come from the base class. A key found neither here nor
 * in any parent makes getString throw MissingResourceException, so a key renamed in the calling
 * code must be renamed in this table too.
 */
public class BackupJobMsg_zh_CN extends ListResourceBundle
{
   /**
    * Each row is a two-element array: the base class reads element 0 as the String key and element
    * 1 as the value returned for that key. Keys are matched exactly and are case-sensitive, so
    * "Backup_Backup" and "backup_backup" would be different entries.
    */
   public Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so every instance and caller reads the
      // same rows. Identical text is deliberately stored under several prefixes; for example, the
      // host user name label appears under Backup_, Recovery_, BkpMgmt_ and RMANScript_, so one
      // job type's label can change without affecting the others. In CREATE_JOB_RMAN_SCRIPT_TIP
      // the escaped quotes appear literally, so the tip shows the example "@script.rcv" in double
      // quotes.
      return contents;
   }

   // STRING CONSTANTS 
   static final Object[][] contents = 
   {
      {"Backup_Backup",                   "数据库备份"},
      {"Backup_host_username",            "主机用户名"},
      {"Backup_host_password",            "主机口令"},
      {"Backup_db_connect_string",        "数据库连接字符串"},
      {"Backup_db_username",              "数据库用户名"},
      {"Backup_db_password",              "数据库口令"},
      {"Backup_db_role",                  "数据库角色"},
      {"Backup_p_oracle_home",            "Oracle 主目录"},
      {"Backup_p_oracle_sid",             "Oracle SID"},
      {"Backup_db_10_or_higher",          "10g 或更高版本"},
      {"Backup_backup_strategy",          "备份策略"},
      {"Backup_device_type",              "目标"},
      {"Backup_is_cold_backup",           "脱机备份"},
      {"Backup_use_rcvcat",               "恢复目录"},
      {"Backup_rcvcat_connect_string",    "恢复目录连接字符串"},
      {"Backup_rcvcat_username",          "恢复目录用户名"},
      {"Backup_rcvcat_password",          "恢复目录口令"},
      {"Backup_rman_script",              "RMAN 脚本"},
      {"Backup_daily_backup_script",      "每日备份脚本"},
      {"Backup_weekly_backup_script",     "每周备份脚本"},
      {"Backup_weekly_backup_day",        "每周备份日"},
      {"Backup_rman_perl_script",         "备份脚本"}, 
      {"Backup_do_blackout",              "封锁"},
      {"Backup_db_name",                  "数据库名"},
      {"Backup_catalogParameters",        "RMAN 预备"},
      {"Backup_PreBackup",                "预备份"},
      {"Backup_BackupOp",                 "备份"},
      {"Backup_PostBackup",               "后续备份"},
      {"Backup_PostBackupOnAbort",        "中止时进行后续备份"},
      {"Recovery_Recovery",               "数据库恢复"},
      {"Recovery_host_username",          "主机用户名"},
      {"Recovery_host_password",          "主机口令"},
      {"Recovery_db_connect_string",      "数据库连接字符串"},
      {"Recovery_db_username",            "数据库用户名"},
      {"Recovery_db_password",            "数据库口令"},
      {"Recovery_db_role",                "数据库角色"},
      {"Recovery_p_oracle_home",          "Oracle 主目录"},
      {"Recovery_p_oracle_sid",           "Oracle SID"},
      {"Recovery_use_rcvcat",             "恢复目录"},
      {"Recovery_rcvcat_connect_string",  "恢复目录连接字符串"},
      {"Recovery_rcvcat_username",        "恢复目录用户名"},
      {"Recovery_rcvcat_password",        "恢复目录口令"},
      {"Recovery_rman_script",            "RMAN 脚本"},
      {"Recovery_rman_perl_script",       "恢复脚本"},
      {"Recovery_run_state",              "运行状态"},
      {"Recovery_db_name",                "数据库名"},
      {"Recovery_catalogParameters",      "初始化"},
      {"Recovery_RecoveryOp",             "恢复"},
      {"BkpMgmt_BkpMgmt",                 "备份管理"},
      {"BkpMgmt_host_username",           "主机用户名"},
      {"BkpMgmt_host_password",           "主机口令"},
      {"BkpMgmt_db_connect_string",       "数据库连接字符串"},
      {"BkpMgmt_db_username",             "数据库用户名"},
      {"BkpMgmt_db_password",             "数据库口令"},
      {"BkpMgmt_db_role",                 "数据库角色"},
      {"BkpMgmt_p_oracle_home",           "Oracle 主目录"},
      {"BkpMgmt_p_oracle_sid",            "Oracle SID"},
      {"BkpMgmt_use_rcvcat",              "恢复目录"},
      {"BkpMgmt_rcvcat_connect_string",   "恢复目录连接字符串"},
      {"BkpMgmt_rcvcat_username",         "恢复目录用户名"},
      {"BkpMgmt_rcvcat_password",         "恢复目录口令"},
      {"BkpMgmt_rman_script",             "RMAN 脚本"},
      {"BkpMgmt_rman_perl_script",        "备份管理脚本"},
      {"BkpMgmt_catalogParameters",       "初始化"},
      {"BkpMgmt_Rman",                    "备份管理"},
      {"RMANScript_RMANScript",           "RMAN 脚本"},
      {"RMANScript_db_username",          "数据库用户名"},
      {"RMANScript_db_role",              "数据库角色"},
      {"RMANScript_host_username",        "主机用户名"},
      {"RMANScript_OracleHome",           "Oracle 主目录"},
      {"RMANScript_SID",                  "Oracle SID"},
      {"RMANScript_db_10_or_higher",      "10g 或更高版本"},
      {"RMANScript_use_rcvcat",           "恢复目录"},
      {"RMANScript_rcvcat_connect_string","恢复目录连接字符串"},
      {"RMANScript_rcvcat_username",      "恢复目录用户名"},
      {"RMANScript_rman_script",          "RMAN 脚本"},
      {"RMANScript_rman_perl_script",     "脚本"},
      {"RMANScript_catalogParameters",    "初始化"},
      {"RMANScript_rmanCommand",          "运行 RMAN 脚本"},
      {"CREATE_JOB_RMAN_SCRIPT",          "RMAN 脚本"},
      {"CREATE_JOB_RMAN_SCRIPT_TIP",      "在远程主机上输入 RMAN 命令或全限定脚本名, 例如 \"@script.rcv\""},
      {"CATALOG_CHECK",			  "正在检查 RMAN 资料档案库设置..."},
      {"BLACKOUT_START",                  "正在开始封锁..."},
      {"BLACKOUT_STOP",                   "正在停止封锁..."},
      {"Backup_StartBlackout",            "开始封锁"},
      {"Backup_StopBlackout",             "停止封锁"},
      {"Backup_SkipBlackoutStopOnAbort",  "中止时跳过封锁"}
   };
}
