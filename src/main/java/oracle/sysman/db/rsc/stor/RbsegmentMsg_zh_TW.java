/*
 * Supplies the Traditional Chinese (zh_TW) text for the rollback segment screens as a
 * ListResourceBundle. getContents hands the static key/value table to the ResourceBundle
 * machinery, which indexes it on first lookup and then answers getString calls by key. Keys here
 * are plain string literals, so each must match the key the caller asks for exactly. A key spelled
 * differently here is never found, and lookup moves on to a parent bundle or ends in
 * MissingResourceException. Entries with {0} or {1} hold argument slots that are returned
 * unformatted; the caller fills them.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 *  Chinese translation for rollback segment messages
 */
public class RbsegmentMsg_zh_TW extends ListResourceBundle
{
    /**
     * Called by ListResourceBundle when it first needs to build its lookup table. Each inner array
     * is one pair, with element 0 the key and element 1 the value, and a null in either position
     * makes that build throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // The shared static table is returned as is. Entry order has no effect on lookup because
        // the pairs are loaded into a map, and if a key appeared twice the later pair would win.
        return contents;
    }

    // Localized message text
    static final Object[][] contents =
    {
        {"TITLE_GENERAL",                  "倒回區段一般頁面"},
        {"TITLE_VIEW",                     "檢視倒回區段"},
        {"TITLE_SHRINK",                   "縮小倒回區段"},
        {"TAB_GENERAL",                    "一般"},
        {"TAB_EXTENTS",                    "擴充區塊"},
        {"LBL_NAME",                       "名稱"},
        {"LBL_TABLESPACE",                 "表格空間"},
        {"LBL_STATUS",                     "狀態"},
        {"LBL_INIT_SIZE",                  "起始大小"},
        {"LBL_NEXT_SIZE",                  "下一個大小"},
        {"LBL_OPT_SIZE",                   "最佳大小"},
        {"LBL_MINIMUM_NUM",                "最小數"},
        {"LBL_MAXIMUM_NUM",                "最大數"},
        {"LBL_RBSEGMENT",                  "倒回區段"},
        {"LBL_SIZE",                       "大小"},
        {"LBL_PUBLIC",                     "公用"},
        {"LBL_WRAPS",                      "自動換行"},
        {"LBL_SHRINKS",                    "縮小"},
        {"LBL_HIGH_WATER_MARK",            "上限標準"},
        {"LBL_ACTIVE_TRANS",               "作用中交易"},
        {"TXT_PUBLIC",                     "公用"},
        {"TXT_BYTES",                      "位元組"},
        {"TXT_K_BYTES",                    "KB"},
        {"TXT_M_BYTES",                    "MB"},
        {"TXT_ONLINE",                     "線上"},
        {"TXT_OFFLINE",                    "離線"},
        {"TXT_UNLIMITED",                  "無限"},
        {"TXT_VALUE",                      "值"},
        {"TXT_OPT_SIZE",                   "最佳大小"},
        {"TXT_YES",                        "是"},
        {"TXT_NO",                         "否"},
        {"DEF_SELECT",                     "<選取>"},
        {"TXT_EXAMINE_ERRORS",             "檢查並更正下列錯誤, 然後重試作業."},
        {"TXT_SPECIFY_NAME",               "必須指定倒回區段名稱."},
        {"TXT_SELECT_TABLESPACE",          "必須選取表格空間."},
        {"TXT_PLACE_ONLINE",               "確定要將倒回區段 {0} 置於線上?"},
        {"TXT_PLACE_ONLINES",              "確定要將下列倒回區段置於線上? {0}"},
        {"TXT_TAKE_OFFLINE",               "確定要讓倒回區段 {0} 離線?"},
        {"TXT_TAKE_OFFLINES",              "確定要讓下列倒回區段離線? {0}"},
        {"TXT_PLACED_ONLINE",              "倒回區段 {0} 已經置於線上."},
        {"TXT_PLACED_ONLINES",             "倒回區段 {0} 已經置於線上."},
        {"TXT_TAKEN_OFFLINE",              "倒回區段 {0} 已經離線."},
        {"TXT_TAKEN_OFFLINES",             "倒回區段 {0} 已經離線."},
        {"ERR_PLACE_ONLINE",               "將倒回區段 {0} 置於線上, 但發生以下錯誤: {1}."},
        {"ERR_TAKE_OFFLINE",               "讓倒回區段 {0} 離線失敗, 下列是發生的錯誤: {1}."},
        {"TXT_SHRINK_SUCCESSFUL",          "成功將倒回區段縮小."},
        {"TXT_SHRINK_ERROR",               "縮小倒回區段錯誤"},
        {"TXT_MUST_BE_INTEGER",            "值必須是有效的整數."},
        {"TXT_MUST_BE_POSITIVE",           "值必須大於 0."},
        {"TXT_DELETE_ONLINE_ERROR",        "無法刪除在線上的倒回區段.  請先讓區段離線, 在將其刪除."},
        {"CREATE_RBSEG",                   "建立倒回區段"},
        {"EDIT_RBSEG",                     "編輯倒回區段: {0}"},
        {"AUTO_UNDO_MGMT_DB",              "因為資料庫是在自動還原管理模式下, 所以無法建立倒回區段."},
        {"LBL_SIZE_UNIT",                  "大小單位"},
        {"LBL_INIT_SIZE_UNIT",             "起始大小單位"},
        {"LBL_NEXT_SIZE_UNIT",             "下一個大小單位"},
        {"LBL_OPT_SIZE_UNIT",              "最佳大小單位"},
        {"EXTENT_MANAGEMENT",              "擴充區塊管理"},
        {"DICTIONARY",                     "說明"},
        {"LOCAL",                          "區域"},
        {"MIGRATED_LOCAL",                 "區域, 已移轉"}
    };
}
