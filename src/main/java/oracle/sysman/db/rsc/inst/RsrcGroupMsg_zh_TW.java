/*
 * Supplies the Traditional Chinese display text for the resource consumer group dialogs as key and
 * string pairs. ResourceBundle.getBundle selects this class for locale zh_TW from its name suffix.
 * A key absent here is sought next in a zh bundle and then in the base bundle. A key that none of
 * them define makes getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This file is the Resource Group dialogs' resource bundle for locale zh_TW
 * for gui related strings.
 */

public class RsrcGroupMsg_zh_TW extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the static table as is. It is consulted once to fill the lookup
     * map, so edits to the array elements after the first lookup do not show.
     */
    public Object [][] getContents()
    {
        return contents;
    }

    /**
     * Only the text column is localized; the key column is identical across the bundles and is
     * what callers pass to getString. NUM_SELECTED_TIP keeps the {0} slot for MessageFormat, so an
     * argument of 4 gives 選取 4 個資料列.
     */
    static final Object[][] contents =
    {
        {"GENERAL",                         "一般"},
        {"ROLES",                           "角色"},
        {"ROLES_PROMPT",                    "角色"},
        {"CONSUMER_GROUP",                  "用戶群組"},
        {"CONSUMER_GROUP_NAME",             "用戶群組名稱"},
        {"CONSUMER_GROUP_PROMPT",           "用戶群組"},
        {"DESCRIPTION_PROMPT",              "說明"},
        {"USER",                            "使用者"},
        {"ADMIN_OPTION",                    "管理選項"},
        {"INITIAL_GROUP",                   "起始群組"},
        {"CURR_INITIAL_GROUP",              "目前的起始群組"},
        {"CURR_INIT_CONS_GROUP",            "目前的起始用戶群組"},
        {"AVAILABLE_ROLES",                 "可用的角色"},
        {"SELECTED_ROLES",                  "選取的角色"},
        {"AVAILABLE_USERS",                 "可用的使用者"},
        {"SELECTED_USERS",                  "選取的使用者"},
        {"USERS",                           "使用者"},
        {"SELECT_USERS_HDR",                "選取使用者"},
        {"SELECT",                          "選取"},
        {"ADD",                             "新增"},
        {"DELETE",                          "刪除"},
        {"REMOVE",                          "移除"},
        {"NAME_ERROR",                      "必須指定群組名稱."},
        {"NAME_SPACE_ERROR",                "群組名稱不能包含空格."},
        {"NAME_QUOTE_ERROR",                "群組名稱不能包含單引號."},
        {"NAME_LEAD_NUMBER_ERROR",          "群組名稱的開頭不能是數字."},
        {"DUP_NAME_ERROR",                  "已經有此名稱的群組存在."},
        {"GROUP_DELETE_ERROR",              "無法刪除規劃擁有的群組."},
        {"MANDATORY_GROUP_DELETE_ERROR",    "無法刪除必要的群組."},
        {"GROUP_MODIFIED_MSG",              "已順利修改資源群組."},
        {"ENTER_SEARCH_FILTER_MSG",         "請輸入搜尋條件來篩選顯示在表格中的資料."},
        {"NUM_SELECTED_TIP",                "您從先前檢視的記錄選取 {0} 個資料列."},
        {"RSRC_CONS_GROUP_MGMT",            "資源用戶群組管理"},
        {"RSRC_GROUP_SELECT_USERS_TITLE",   "Oracle Enterprise Manager - 資源用戶群組選取使用者"},
        {"RSRC_GROUP_GENERAL_TITLE",        "Oracle Enterprise Manager - 資源用戶群組一般"},
        {"RSRC_GROUP_ROLES_TITLE",          "Oracle Enterprise Manager - 資源用戶群組角色"},
        {"RSRC_GROUP_VIEW_TITLE",           "Oracle Enterprise Manager - 資源用戶群組視觀表"},
        {"RSRC_GROUP_ROLES_INSTR",          "將在此用戶群組執行階段作業的權限授與選取的角色."},
        {"RSRC_GROUP_SCHED_POLICY_INSTR",   "選取排程制定原則來指定在用戶群組的階段作業之間分配 CPU 的方式."},
        {"SCHEDULING_POLICY",               "排程制定原則"},
        {"ROUND_ROBIN",                     "遞迴"},
        {"RUN_TO_COMPLETION",               "執行到完成"}
    };
}
