/*
 * Supplies the Japanese strings for the profile screens through the standard ListResourceBundle
 * mechanism. ResourceBundle.getBundle picks this class by its _ja suffix, reads the table from
 * getContents, and answers lookups by key. Any key that is not listed here falls back to the
 * parent bundle in the lookup chain.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for Profile messages.
 *
 */
public class ProfileMsg_ja extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle loads it into its
   * lookup map only once, on first access.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair. A null in either slot makes loading fail with
   * NullPointerException. The trailing comma is legal and adds no row.
   */
  static final Object[][] contents =
    new Object[][]
    {
      {"GENERAL", "一般"},
      {"PASSWORD", "パスワード"},
      {"CREATE_PROFILE", "プロファイルの作成"},
      {"EDIT_PROFILE", "プロファイルの編集: {0}"},
      {"DETAILS", "詳細"},
      {"DATABASE_SERVICES", "データベース・サービス"},
      {"HISTORY", "履歴"},
      {"COMPLEXITY", "複雑なパスワード検証"},
      {"FAILED_LOGIN", "ログイン失敗"},
      {"CPU_SESS", "CPU/セッション(秒/100)"},
      {"CPU_CALL", "CPU/コール(秒/100)"},
      {"CONNECT_TIME", "接続時間(分)"},
      {"IDLE_TIME", "アイドル時間(分)"},
      {"CONCUR_SESS", "同時セッション(1ユーザー当たり)"},
      {"READS_SESS", "読取り/セッション(ブロック)"},
      {"READS_CALL", "読取り/コール(ブロック)"},
      {"PRIVATE_SGA", "プライベートSGA(KB)"},
      {"COMP_LIMIT", "コンポジット制限(サービス・ユニット)"},
      {"EXPIRE_DAYS", "有効期間(日)"},
      {"LOCK_DAYS", "期限切れ後の猶予日数"},
      {"NUM_PASSWORDS", "パスワード再利用前の変更回数"},
      {"KEEP_DAYS", "再利用できなくなるまでの日数"},
      {"COMPL_FUNCT", "複雑なパスワード検証のための関数"},
      {"LOCK_AFTER", "ロックされるまでのログイン試行失敗回数"},
      {"LOCK_FOR", "指定回数失敗後、ロックされる日数"},
      {"NAME_ERROR", "プロファイル名を指定する必要があります。"},
      {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "パスワードの保持日数が整数値に設定されている場合、保持するパスワード数はUNLIMITEDに設定する必要があります"},
      {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "保持するパスワード数が整数値に設定されている場合、パスワードを保持する日数はUNLIMITEDに設定する必要があります"},
      {"PROFILE_GENERAL_TITLE", "Oracle Enterprise Manager - プロファイル一般"},
      {"PROFILE_PASSWORD_TITLE", "Oracle Enterprise Manager - プロファイル・パスワード"},
      {"PROFILE_VIEW_TITLE", "Oracle Enterprise Manager - プロファイル・ビュー"},
      {"SQL_ERROR", "SQLエラー"},
    };
}
