/*
 * Japanese display strings for database backup, recovery, backup-management and RMAN-script jobs,
 * packaged as a Java resource bundle. Each entry pairs a lookup key with its label or status text.
 * Most keys begin with a job prefix (Backup, Recovery, BkpMgmt or RMANScript) followed by a field
 * or step name. A few keys stand alone, such as the blackout and catalog-check progress messages.
 * When ResourceBundle.getBundle is called with the base name ending in BackupJobMsg and a Japanese
 * locale, it picks this class by its _ja suffix.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates the instance by reflection; a missing key makes getString throw MissingResourceException
 * unless a parent bundle supplies it.
 */
public class BackupJobMsg_ja extends ListResourceBundle {

    /**
     * Returns the same static array on every call rather than a copy; ListResourceBundle reads it
     * on first lookup to build its key table, so edits made to the array after that first lookup
     * are not seen.
     */
    public Object[][] getContents() { return contents;}

    /**
     * Each row must have exactly two elements, the String key first and its value second. Keys are
     * case-sensitive. The value for CREATE_JOB_RMAN_SCRIPT_TIP is joined from literals at compile
     * time and keeps its escaped quotes and trailing spaces. Package-private, so other classes in
     * this package can read it directly.
     */
    static final Object[][] contents = {

    { "Backup_Backup", "データベースのバックアップ" },
    { "Backup_host_username", "ホスト・ユーザー名" },
    { "Backup_host_password", "ホスト・パスワード" },
    { "Backup_db_connect_string", "データベース接続文字列" },
    { "Backup_db_username", "データベース・ユーザー名" },
    { "Backup_db_password", "データベース・パスワード" },
    { "Backup_db_role", "データベース・ロール" },
    { "Backup_p_oracle_home", "Oracleホーム" },
    { "Backup_p_oracle_sid", "Oracle SID" },
    { "Backup_db_10_or_higher", "バージョン10g以上" },
    { "Backup_backup_strategy", "バックアップ計画" },
    { "Backup_device_type", "接続先" },
    { "Backup_is_cold_backup", "オフライン・バックアップ" },
    { "Backup_use_rcvcat", "リカバリ・カタログ" },
    { "Backup_rcvcat_connect_string", "リカバリ・カタログ接続文字列"},
    { "Backup_rcvcat_username", "リカバリ・カタログのユーザー名" },
    { "Backup_rcvcat_password", "リカバリ・カタログのパスワード" },
    { "Backup_rman_script", "RMANスクリプト" },
    { "Backup_daily_backup_script", "日次バックアップ・スクリプト" },
    { "Backup_weekly_backup_script", "週次バックアップ・スクリプト" },
    { "Backup_weekly_backup_day", "週次バックアップ日" },
    { "Backup_rman_perl_script", "バックアップ・スクリプト" },
    { "Backup_do_blackout", "ブラックアウト" },

    { "Backup_db_name", "データベース名" },
    { "Backup_catalogParameters", "Recovery Managerの準備" },
    { "Backup_PreBackup", "バックアップ前" },
    { "Backup_BackupOp", "バックアップ" },
    { "Backup_PostBackup", "バックアップのポスト" },
    { "Backup_PostBackupOnAbort", "中断時にバックアップをポスト" },
    { "Recovery_Recovery", "データベースのリカバリ" },
    { "Recovery_host_username", "ホスト・ユーザー名" },
    { "Recovery_host_password", "ホスト・パスワード" },
    { "Recovery_db_connect_string", "データベース接続文字列" },
    { "Recovery_db_username", "データベース・ユーザー名" },
    { "Recovery_db_password", "データベース・パスワード" },
    { "Recovery_db_role", "データベース・ロール" },
    { "Recovery_p_oracle_home", "Oracleホーム" },
    { "Recovery_p_oracle_sid", "Oracle SID" },
    { "Recovery_use_rcvcat", "リカバリ・カタログ" },
    { "Recovery_rcvcat_connect_string", "リカバリ・カタログ接続文字列"},
    { "Recovery_rcvcat_username", "リカバリ・カタログのユーザー名" },
    { "Recovery_rcvcat_password", "リカバリ・カタログのパスワード" },
    { "Recovery_rman_script", "RMANスクリプト" },
    { "Recovery_rman_perl_script", "リカバリ・スクリプト" },
    { "Recovery_run_state", "実行状態" },
    { "Recovery_db_name", "データベース名" },
    { "Recovery_catalogParameters", "初期化" },
    { "Recovery_RecoveryOp", "リカバリ" },
    { "BkpMgmt_BkpMgmt", "バックアップ管理" },
    { "BkpMgmt_host_username", "ホスト・ユーザー名" },
    { "BkpMgmt_host_password", "ホスト・パスワード" },
    { "BkpMgmt_db_connect_string", "データベース接続文字列" },
    { "BkpMgmt_db_username", "データベース・ユーザー名" },
    { "BkpMgmt_db_password", "データベース・パスワード" },
    { "BkpMgmt_db_role", "データベース・ロール" },
    { "BkpMgmt_p_oracle_home", "Oracleホーム" },
    { "BkpMgmt_p_oracle_sid", "Oracle SID" },
    { "BkpMgmt_use_rcvcat", "リカバリ・カタログ" },
    { "BkpMgmt_rcvcat_connect_string", "リカバリ・カタログ接続文字列"},
    { "BkpMgmt_rcvcat_username", "リカバリ・カタログのユーザー名" },
    { "BkpMgmt_rcvcat_password", "リカバリ・カタログのパスワード" },
    { "BkpMgmt_rman_script", "RMANスクリプト" },
    { "BkpMgmt_rman_perl_script", "バックアップ管理スクリプト" },
    { "BkpMgmt_catalogParameters", "初期化" },
    { "BkpMgmt_Rman", "バックアップ管理" },
    { "RMANScript_RMANScript", "RMANスクリプト" },
    { "RMANScript_db_username", "データベース・ユーザー名" },
    { "RMANScript_db_role", "データベース・ロール" },
    { "RMANScript_host_username", "ホスト・ユーザー名" },
    { "RMANScript_OracleHome", "Oracleホーム" },
    { "RMANScript_SID", "Oracle SID" },
    { "RMANScript_db_10_or_higher", "バージョン10g以上" },
    { "RMANScript_use_rcvcat", "リカバリ・カタログ" },
    { "RMANScript_rcvcat_connect_string", "リカバリ・カタログ接続文字列"},
    { "RMANScript_rcvcat_username", "リカバリ・カタログのユーザー名" },
    { "RMANScript_rman_script", "RMANスクリプト" },
    { "RMANScript_rman_perl_script", "スクリプト" },
    { "RMANScript_catalogParameters", "初期化" },
    { "RMANScript_rmanCommand", "Recovery Managerスクリプトを実行" },
    { "CREATE_JOB_RMAN_SCRIPT", "RMANスクリプト" },
    { "CREATE_JOB_RMAN_SCRIPT_TIP", "リモート・ホストで、Recovery Managerコマンドまたは完全修飾されたスクリプト名(\""+"@script.rcv\"など)" +"を入力  " },
    { "CATALOG_CHECK", "Recovery Managerリポジトリの設定を確認中..." },
    { "BLACKOUT_START", "ブラックアウトを開始中..." },
    { "BLACKOUT_STOP", "ブラックアウトを停止中..." },
    { "Backup_StartBlackout", "ブラックアウトの開始" },
    { "Backup_StopBlackout", "ブラックアウトの停止" },
    { "Backup_SkipBlackoutStopOnAbort", "中断時にブラックアウトをスキップ" }
    };
}
