/*
 * Supplies Traditional Chinese text for the dbsnmp password-change dialog and its
 * target-configuration messages, keyed exactly as in the pt_BR and zh_CN bundles. ResourceBundle
 * lookup for the zh_TW locale finds this class by name suffix and loads its table from getContents
 * once. For keys absent here, lookup defers to the parent bundles.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

public class DBConfigSyncMsg_zh_TW extends ListResourceBundle {
    /**
     * Hands back the shared static array without copying. A null value or a non-String key in any
     * row makes ListResourceBundle fail while loading.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Sentences end with a period and two spaces, so a piece that ends a sentence keeps its
     * trailing spaces and one piece starts with a space. The {0} stays literal for the caller to
     * substitute. SYNC_BUTTON_INSTR puts two newlines between its paragraphs.
     */
    static final Object[][] contents = {
        {"CHANGE_DBSNMP_PWD", "變更 dbsnmp 密碼"},
        {"SYNC_DRILLDOWN_EDIT_INSTR", "輸入有權限可以更改此資料庫之 dbsnmp 密碼的使用者名稱和使用者密碼.  "+
                                      "輸入新 dbsnmp 密碼和確認密碼.  按一下「確定」即可設定此資料庫的新 dbsnmp 密碼,"+
                                      " 代理程式會將此密碼當成新「監督密碼」使用.  順利完成這項作業之後, 就會"+
                                      "將 dbsnmp 使用者解除鎖定."},
        {"SYNC_DRILLDOWN_ADD_INSTR", "輸入有權限可以更改此資料庫之 dbsnmp 密碼的使用者名稱和使用者密碼.  "+
                                      "輸入新 dbsnmp 密碼和確認密碼.  按一下「確定」即可設定此資料庫的新 dbsnmp 密碼.  "+
                                      "順利完成這項作業之後, 就會將 dbsnmp 使用者解除鎖定."},
        {"SYNC_BUTTON_INSTR", "以上顯示的錯誤訊息表示代理程式無法監督此資料庫, 因為代理程式無法登入.  "+
                               "若要更正這項錯誤,「監督密碼」必須與對應的 dbsnmp 資料庫密碼相符.\n\n"+
                               "若要變更 dbsnmp 資料庫密碼和「監督密碼」, 請按一下「變更 dbsnmp 密碼」按鈕.  "+
                               "這項作業也會將 dbsnmp 使用者解除鎖定."},

        {"USER_NAME", "使用者名稱"},
        {"USER_PASSWD", "密碼"},
        {"NEW_DBSNMP_PASSWD", "新 dbsnmp 密碼"},
        {"CONFIRM_DBSNMP_PASSWD", "確認新 dbsnmp 密碼"},
        {"SYNC_SUCCESS_EDIT", "已順利變更資料庫和代理程式的 dbsnmp 密碼.  系統也已將此新密碼設為「監督密碼」.  "+
                              "dbsnmp 資料庫使用者已經解除鎖定.  您現在可以繼續設定其他組態.  或者, 若要結束精靈, "+
                              "請按一下「取消」."},
        {"SYNC_SUCCESS_ADD", "已順利變更資料庫的 dbsnmp 密碼.  系統也已將此新密碼設為「監督密碼」.  "+
                              "dbsnmp 資料庫使用者已經解除鎖定.  您現在可以繼續設定此目標的組態.  或者, 若要結束"+
                              "精靈, 請按一下「取消」."},
        {"CONFIRMATION_ERROR", "確認密碼不相符" },
        {"USERNAME_SPECIFIED", "請指定使用者名稱" },
        {"PWD_SPECIFIED", "請指定密碼" },
        {"CONNECTION_FAILURE", "連線失敗"            },
        {"FAILED_CONNECTION_MSG", "無法使用指定的證明資料連線"},
        {"UNABLE_TO_SAVE_TGT_MSG", " : 無法將目標儲存到 {0}" },
        {"PARTIALLY_CONFIG_TGTS", "部分設定的目標"},
        {"TGTS_MISSING_MON_PWD", "{0} 選取的目標遺漏「監督密碼」."},
        {"REPOSITORY", "儲存區域"},
        {"EMD", "emd"},
        {"PARTIAL_CONFIG_LEGEND", "目標的組態圖示如果是這樣, 表示僅部分設定而已.  若要新增其中一個目標, "+
                              "請按一下組態資料欄中的這個圖示, 然後完成組態設定."}
    };
}
