/*
 * Maps fixed message keys to Japanese labels for the Statspack load-profile table and wait-class
 * details, which ResourceBundle serves when the requested locale resolves to Japanese.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 *  Statspack resource Japanese bundle.
 */

public class StatspackMsg_ja extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on first lookup and builds its key map from these rows; a null
     * key or value in any row throws NullPointerException there.
     */
    public Object[][] getContents() {
        // Any key not listed here falls back to the parent bundle.
        return contents;
    }

  //LOCALIZE THE TEXT ON RHS
    static final Object[][] contents = {
        // TEXT LABELS
        {"STAT_NAME", "統計名" },
        {"VALUE", "値" },
        {"PER_SEC", "1秒当たり" },
        {"PER_TRANS", "1トランザクション当たり" },
        {"LOAD_PROFILE", "ロード・プロファイル" },
        {"REDO_SIZE", "REDOサイズ" },
        {"LOGICAL_READS", "論理読取り" },
        {"BLOCK_CHANGES", "ブロック変更" },
        {"PHYSICAL_READS", "物理読込み" },
        {"PHYSICAL_WRITES", "物理書込み" },
        {"USER_CALLS", "ユーザー・コール" },
        {"PARSES", "解析" },
        {"HARD_PARSES", "ハード解析" },
        {"SORTS", "ソート" },
        {"LOGONS", "ログオン" },
        {"EXECUTES", "実行" },
        {"TRANSACTIONS", "トランザクション" },
        {"WAITCLASS_HEADER", "待機クラスの詳細: {0}" },
        {"WAITCLASS_SAMPLECOUNT_LABEL", "合計サンプル件数: {0}" },
        {"WAITCLASS_ENTITIES_OTHER", "その他" },
        {"WAITCLASS_DETAILHEADER_SESSIONTAB", "イベントごとの上位セッション" },
        {"WAITCLASS_DETAILHEADER_SQLTAB", "イベントごとの上位SQL" }

      };
}
