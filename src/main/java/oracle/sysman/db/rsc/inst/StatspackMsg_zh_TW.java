/*
 * Maps the Statspack message keys to Traditional Chinese labels, which ResourceBundle selects for
 * the zh_TW locale instead of the zh_CN ones.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 *  Statspack resource Traditional Chinese bundle.
 */

public class StatspackMsg_zh_TW extends ListResourceBundle {

    /**
     * Each row is a two-element key/value pair, and ListResourceBundle turns the rows into its
     * lookup map the first time a key is requested.
     */
    public Object[][] getContents() {
        // Keys not listed here fall back to the parent bundle.
        return contents;
    }

  //LOCALIZE THE TEXT ON RHS
    static final Object[][] contents = {
        // TEXT LABELS
        {"STAT_NAME", "統計名稱" },
        {"VALUE", "值" },
        {"PER_SEC", "每秒" },
        {"PER_TRANS", "每一交易" },
        {"LOAD_PROFILE", "載入設定檔" },
        {"REDO_SIZE", "重做大小" },
        {"LOGICAL_READS", "邏輯讀取" },
        {"BLOCK_CHANGES", "區塊變更" },
        {"PHYSICAL_READS", "實體讀取" },
        {"PHYSICAL_WRITES", "實體寫入" },
        {"USER_CALLS", "使用者呼叫" },
        {"PARSES", "剖析" },
        {"HARD_PARSES", "硬性剖析" },
        {"SORTS", "排序" },
        {"LOGONS", "登入" },
        {"EXECUTES", "執行" },
        {"TRANSACTIONS", "交易" },
        {"WAITCLASS_HEADER", "等待類別的詳細資訊: {0}" },
        {"WAITCLASS_SAMPLECOUNT_LABEL", "總抽樣計數: {0}" },
        {"WAITCLASS_ENTITIES_OTHER", "其他"},
        {"WAITCLASS_DETAILHEADER_SESSIONTAB", "依事件的常用階段作業"},
        {"WAITCLASS_DETAILHEADER_SQLTAB", "依事件的常用 SQL"}
      };
}
