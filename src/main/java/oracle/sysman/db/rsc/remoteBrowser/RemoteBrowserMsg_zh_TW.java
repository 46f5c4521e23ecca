/*
 * Provides the Traditional Chinese messages for the remote file browser under the zh_TW locale,
 * using the same keys as the Portuguese and Simplified Chinese classes beside it.
 * ResourceBundle.getBundle selects it by class name, calls getContents, and falls back to parent
 * bundles for any key not listed. Entries containing {0} expect one value to be substituted in.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * The zh_TW suffix must match the locale's language and country for bundle lookup to find this
 * class.
 */
public class RemoteBrowserMsg_zh_TW
  extends ListResourceBundle
{
  /**
   * Keys are case-sensitive and must equal the callers' keys exactly; a misspelled key here leaves
   * the caller's key to fall back to the parent text. INFO_MORE_THAN_2000_ITEMS wraps its quoted
   * word in corner brackets, so it needs none of the \" escapes used in the zh_CN version.
   */
  static final Object[][] contents = {
     /* Browser Action Buttons   */
     {"SELECT_FILE",             "搜尋並選取: 檔案" },
     {"SELECT_DIR",              "搜尋並選取: 目錄" },
     {"SELECT_FILE_OR_DIR",      "搜尋並選取: 檔案或目錄" },
     {"CANCEL",                  "取消" },
     {"SELECT",                  "選取" },
     {"CONTINUE",                "繼續" },
     {"ERROR",                   "錯誤" },
     {"INFO",                    "資訊" },

     /* Search                   */
     {"SEARCH",                  "檔案或目錄名稱" },
     {"GO",                      "執行" },
     {"SEARCH_TIP",              "此搜尋會區分大小寫. 請使用 * 或 % 當成萬用字元." },
     {"DIRECTORY_TIP",           "限目錄路徑, 不接受萬用字元." },

     /* Host Credentials Panel   */ 
     {"HOST_TITLE",              "主機證明資料" },
     {"HOST_INFO",               "輸入主機證明資料來瀏覽主機檔案系統." },
     {"HOST",                    "主機" },
     {"HOST_USER",               "主機使用者名稱" },
     {"HOST_USER_PASS",          "主機使用者名稱和密碼" },
     {"CHANGE",                  "變更" },

     /* Error Messages           */
     {"ERR_BAD_CREDS",           "提供的使用者名稱或密碼無效. 請輸入有效的主機證明資料, 然後按一下「繼續」按鈕." },

     /* Current Directory        */
     {"CURRENT_DIRECTORY",       "目前的目錄" },
     {"SET_DIRECTORY",           "搜尋目錄" },

     /* Directory Contents       */
     {"DIRECTORY_CONTENTS",      "目錄內容." },
     {"FILE",                    "檔案" },
     {"TYPE_FILE",               "檔案: {0}" },
     {"DIRECTORY",               "目錄" },
     {"NO_ITEMS",                "找不到項目." },
     {"NO_LS_DONE",              "未執行查詢." },

     /* Remote File Information  */
     {"NAME",                    "名稱" },
     {"TYPE",                    "類型" },
     {"OWNER",                   "擁有者" },
     {"GROUP",                   "群組" },
     {"SIZE",                    "大小 (KB)" },
     {"LAST_MODIFIED",           "上次修改時間" },

     /* Error Messages           */
     {"ERR_DIRECTORY",           "嘗試存取指定的目錄時發生錯誤." },
     {"ERR_INVALID_DIRECTORY",   "無法存取目錄 {0}. 請檢查目錄名稱, 確定是否輸入有效的目錄." },
     {"ERR_NO_READ_DIRECTORY",   "無法讀取目錄 {0}. 使用者可能沒有此目錄的讀取權限." },

     /* Information Messages     */
     {"INFO_NO_ITEMS_MATCHING_SEARCH",
                                 "找不到符合搜尋條件 {0} 的項目名稱. 搜尋是區分大小寫的完全相符搜尋. 如果您不想執行完全相符的搜尋, 請使用萬用符號 (*) (例如, *.txt 會傳回所有結尾為 .txt 的項目)." },
     {"INFO_MORE_THAN_2000_ITEMS",
                                 "只會擷取前 2000 個資料列. 請使用「搜尋」來縮小清單." },
     {"INFO_SEARCH_CRITERIA",    "輸入新搜尋條件." },

     /* SQL Errors               */
     {"REP_CONNECTION",          "儲存區域連線" },
     {"ERR_NO_REPOSITORY_CONNECTION",     "「儲存區域」已經遺失." },
     {"ERR_SQL_EXECUTION",       "嘗試執行 SQL 敘述句時發生錯誤." },

     /* Agent Errors              */
     {"ERR_AGENT_KEY",          "代理程式" },
     {"ERR_WRONG_AGENT_VERSION", "瀏覽遠端檔案系統需要 10.2 代理程式.  {0} 版本的代理程式不提供這項功能." }
  };


  /**
   * Returns the static table directly, and ListResourceBundle reads it once to build its lookup
   * map.
   */
  public Object[][] getContents() { return contents; }
}
