/*
 * Supplies Traditional Chinese display text for the same datafile pages, with the same keys in the
 * same order as DatafileMsg_zh_CN, so both locales resolve every key without falling back.
 * getBundle selects this class for the zh_TW locale by its name suffix. The ListResourceBundle
 * base then turns the rows into its key lookup on first use.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Like its zh_CN sibling, carries no state beyond the shared static table.
 */
public class DatafileMsg_zh_TW extends ListResourceBundle
{
    /**
     * Hands back the shared array directly; ListResourceBundle reads it once while loading its
     * lookup, and a null key or value, or a key that is not a String, makes that load fail.
     */
    public Object[][] getContents()
    {	
	    return contents;
    }
    /**
     * The two ERROR_DISK_GROUP_ALIAS_PATH_DIFF rows are separate entries with no placeholder, so
     * any code that shows them joins the pieces itself. Here PART2 begins with a comma, while the
     * zh_CN PART2 does not. Keys such as ERR_PLACE_ONLINE take two arguments, {0} and {1}.
     */
    static final Object[][] contents =
    {
/* File Page Message Strings */

	{ "TITLE_GENERAL", "資料檔一般頁面" },
	{ "TITLE_VIEW"   , "檢視資料檔" },
	{ "NAME"         , "名稱" },
	{ "FILE_NAME"    , "檔案名稱" },
	{ "FILE_PATH"    , "檔案目錄" },
	{ "PATH"         , "目錄" },
	{ "TABLESPACE"   , "表格空間" },
	{ "STATUS"       , "狀態" },
	{ "FILE_SIZE"    , "檔案大小" },
	{ "SIZE"         , "大小" },
	{ "FILE_SIZE_WITH_UNITS", "檔案大小 ({0})" },
	{ "AUTO_EXTEND"  , "自動擴充" },
	{ "EXTEND_INCREMENT", "增量" },
	{ "EXTEND_MAX_SIZE", "檔案大小上限" },
	{ "HDR_GENERAL"  , "一般" },
	{ "HDR_STORAGE"  , "儲存體" },
	{ "TAB_STORAGE"  , "儲存體配置" },
	{ "TXT_BYTES"    , "位元組" },
	{ "TXT_K_BYTES"  , "KB" },
	{ "TXT_TM_BYTES" , "MB" },
	{ "TXT_G_BYTES"  , "GB" },
	{ "TXT_T_BYTES"  , "TB" },
	{ "TXT_ONLINE"   , "線上" },
	{ "TXT_OFFLINE"  , "離線" },
	{ "TXT_RECOVER"  , "離線 (需要復原)" },
	{ "TXT_UNLIMITED", "無限" },
	{ "TXT_VALUE"    , "值" },

	{ "EM2GO_AUTO_EXTEND"  , "自動擴充" },
	{ "TXT_AUTO_EXTEND"    , "填滿時自動擴充資料檔 (AUTOEXTEND)" },
	{ "TXT_PLACE_ONLINE"   , "要讓資料檔 {0} 在線上?" },
	{ "TXT_PLACE_ONLINES"  , "確定要讓下列資料檔在線上? {0}" },
	{ "TXT_TAKE_OFFLINE"   , "要讓資料檔 {0} 離線?" },
	{ "TXT_TAKE_OFFLINES"  , "確定要讓下列資料檔離線? {0}" },
	{ "TXT_PLACED_ONLINE"  , "資料檔 {0} 在線上." },
	{ "TXT_PLACED_ONLINES" , "資料檔 {0} 在線上." },
	{ "TXT_TAKEN_OFFLINE"  , "資料檔 {0} 離線." },
	{ "TXT_TAKEN_OFFLINES" , "資料檔 {0} 離線." }, 
	{ "ERR_PLACE_ONLINE"   , "將資料檔 {0} 置於線上時發生以下錯誤: {1}." }, 
	{ "ERR_TAKE_OFFLINE"   , "將資料檔 {0} 離線失敗且發生以下錯誤: {1}." }, 

  	{ "ADD_DATAFILE", "新增資料檔" },
	{ "TXT_YES", "是" },
	{ "TXT_NO", "否" },
	{ "TXT_EXAMINE_ERRORS", "檢查並更正下列錯誤, 然後重試作業." },
	{ "TXT_SPECIFY_NAME", "必須指定資料檔名稱." },
	{ "TXT_SPECIFY_PATH", "必須指定資料檔目錄." },
	{ "TXT_SPECIFY_DISK_GROUP", "必須指定 DiskGroup 名稱." },
	{ "TXT_SELECT_TABLESPACE", "必須選取表格空間." },
	{ "CREATE_DATAFILE", "建立資料檔" },
	{ "EDIT_DATAFILE", "編輯資料檔: {0}" },
	{ "ERROR_ENTER_VALID_NUMBER", "請輸入一個有效的數字." },
 	{ "ERROR_ENTER_TABLESPACE", "請輸入表格空間名稱" },
	{ "ERROR_ENTER_POSITIVE_INTEGER", "請輸入正整數" },
 	{ "REUSE_EXISTING_FILE", "重複使用現有的檔案" },
	{ "STORAGE_TYPE", "儲存體類型" },
	{ "FILE_SYSTEM", "檔案系統" },
	{ "OSM_DISK_GROUP", "自動儲存體管理" },
 	{ "DISK_GROUP", "磁碟群組" },
	{"TEMPLATE","樣板"},
	{"ALIAS_DIRECTORY","別名目錄"},
	{"ALIAS_NAME","別名名稱"},
	{ "FILE_SIZE_UNIT", "檔案大小單位"},
	{ "EXTEND_INCREMENT_UNIT", "增量單位" },
	{ "EXTEND_MAX_SIZE_UNIT", "檔案大小上限單位" },	
	{"INVALID_PATH_CHAR","檔案路徑不得包含 '/' 和 '\\' 字元"},
	{"ERROR_INVALID_CHAR_ALIAS_PATH","「別名目錄」包含無效的字元 '\\'."},
	{"ERROR_SPECIFY_ALIAS_NAME","若指定「別名目錄」, 則還必須指定「別名名稱」."},
	{"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1","指定的「磁碟群組」, "},
	{"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2",", 與「別名目錄」欄位中指定的磁碟群組不符."},

	{ "CANT_DROP", "無法刪除資料檔" },
	{ "ERR_CANT_DROP", "無法刪除資料檔 {0}. 可能的原因包括: 資料檔不是空白的, 資料檔是表格空間中第一個或唯一的資料檔, 或者資料檔或表格空間是唯讀的." },
	{ "ERR_SYSTEM_TS", "無法刪除資料檔 {0}, 因為它屬於 SYSTEM 表格空間." },
	{ "DROP_DF_WARN", "您選擇將資料檔 {0} 自資料庫和檔案系統刪除. 資料檔一旦刪除後就無法擷取." },
	{ "CONTINUE", "確定要繼續?" }

    };
}
