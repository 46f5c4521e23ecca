/*
 * Gives the Traditional Chinese messages for the directory object screens, handed to
 * ResourceBundle as key and text pairs when the zh_TW locale is requested.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix must match the locale's language and country, because getBundle builds the
 * class name to load from them.
 */
public class DirectoryObjectMsg_zh_TW extends ListResourceBundle
{
    /**
     * Returns the static table directly; the base class reads it once and answers each later
     * lookup from its own cached map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The {0} in EDIT_DIRECTORY_OBJECT, DELETE_DIRECTORY_OBJECT, DIR_EXIST_MSG and
     * DIR_NOT_EXIST_MSG stays in the text until a caller formats it with one argument, so showing
     * the raw string prints the braces literally.
     */
    static final Object[][] contents =
    {
        { "CREATE_DIRECTORY_OBJECT"      ,
          "建立目錄物件" },
        { "EDIT_DIRECTORY_OBJECT"      ,
          "編輯目錄物件: {0}" },
        { "DELETE_DIRECTORY_OBJECT"      ,
          "刪除目錄物件: {0}" },
        { "DIRECTORY_NAME"      ,
          "目錄名稱" },
        { "DIRECTORY_PATH"      ,
          "目錄路徑" },
        { "READ_ACCESS"      ,
          "讀取存取" },
        { "WRITE_ACCESS"      ,
          "寫入存取" },
        { "DIR_NAME_BLANK"      ,
          "「目錄名稱」不能留白" },
        { "DIR_PATH_BLANK"      ,
          "「目錄路徑」不能留白" },
        { "DIRECTORY_PRIVILEGES"      ,
          "目錄權限" },
        { "DIRECTORY_PRIVILEGES_CHANGED"      ,
          "已變更目錄物件上的權限" },
        { "NULL_CONNECTION"      ,
          "沒有資料庫連線" },
        { "NULL_ATTRIBUTES"      ,
          "目錄物件屬性是空值" },
        { "GENERAL_TAB"      ,
          "一般" },
        { "PRIVILEGE_TAB"      ,
          "權限" },
        { "TEST_FILE_SYSTEM"      ,
          "測試檔案系統" },
        { "USER_NAME"      ,
          "使用者名稱" },
        { "REMOVE"      ,
          "移除" },
        { "HOST_LOGIN_HEADER"      ,
          "主機登入" },
        { "PATH_CONFIRM_HEADER"      ,
          "路徑確認" },
        { "AVAILABLE_USERS"      ,
          "可用的使用者" },
        { "SELECT_USER_HEADER"      ,
          "選取使用者" },
        { "USER_LIST_MSG"      ,
          "此頁面顯示具有此目錄權限的使用者清單" },
        { "DIR_EXIST_MSG"      ,
          "目錄 {0} 存在" },
        { "DIR_NOT_EXIST_MSG"      ,
          "目錄 {0} 不存在" },
        { "NOT_SYSDBA_INFO"      ,
          "您不是以 SYSDBA 權限登入. 無法指定目錄物件的權限" },
        { "PERM_NO_CHANGE"      ,
          "您未變更使用者的權限. 只有當權限已經變更, 才會顯示 SQL" },
    };
}
