/*
 * Supplies Traditional Chinese strings for the profile screens. ResourceBundle.getBundle chooses
 * this class for the zh_TW locale and serves each key from the table returned by getContents.
 * Lookups that miss here continue in the parent bundle.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for Profile messages.
 *
 */
public class ProfileMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static table directly. ListResourceBundle reads it only once, when the first key
   * is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The keys use the same set of names as the other locale tables. A repeated key would keep only
   * its last value. The trailing comma adds no row.
   */
  static final Object[][] contents =
    new Object[][]
    {
      {"GENERAL", "一般"},
      {"PASSWORD", "密碼"},
      {"CREATE_PROFILE", "建立設定檔"},
      {"EDIT_PROFILE", "編輯設定檔: {0}"},
      {"DETAILS", "詳細資訊"},
      {"DATABASE_SERVICES", "資料庫服務"},
      {"HISTORY", "歷史記錄"},
      {"COMPLEXITY", "複雜性"},
      {"FAILED_LOGIN", "登入失敗"},
      {"CPU_SESS", "CPU/階段作業 (秒/100)"},
      {"CPU_CALL", "CPU/呼叫 (秒/100)"},
      {"CONNECT_TIME", "連線時間 (分鐘)"},
      {"IDLE_TIME", "閒置時間 (分鐘)"},
      {"CONCUR_SESS", "並行階段作業 (每一使用者)"},
      {"READS_SESS", "讀取/階段作業 (區塊)"},
      {"READS_CALL", "讀取/呼叫 (區塊)"},
      {"PRIVATE_SGA", "專用 SGA (KB)"},
      {"COMP_LIMIT", "複合限制 (服務單位)"},
      {"EXPIRE_DAYS", "到期日 (天)"},
      {"LOCK_DAYS", "鎖定 (過期之後的天數)"},
      {"NUM_PASSWORDS", "要保留的密碼數目"},
      {"KEEP_DAYS", "要保留的天數"},
      {"COMPL_FUNCT", "複雜性函數"},
      {"LOCK_AFTER", "登入失敗鎖定的嘗試次數"},
      {"LOCK_FOR", "鎖定天數"},
      {"NAME_ERROR", "必須指定設定檔名稱."},
      {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "如果密碼保留天數是設定成整數, 則保留的密碼數目會設定成 UNLIMITED"},
      {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "如果密碼保留數目是設定成整數, 則保留天數必須設定成 UNLIMITED"},
      {"PROFILE_GENERAL_TITLE", "Oracle Enterprise Manager - 設定檔一般"},
      {"PROFILE_PASSWORD_TITLE", "Oracle Enterprise Manager - 設定檔密碼"},
      {"PROFILE_VIEW_TITLE", "Oracle Enterprise Manager - 設定檔檢視"},
      {"SQL_ERROR", "SQL 錯誤"},
    };
}
