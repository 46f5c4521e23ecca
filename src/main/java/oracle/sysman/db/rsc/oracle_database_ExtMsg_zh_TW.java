/*
 * Supplies Traditional Chinese texts for the zh_TW locale as a ListResourceBundle, with the same
 * keys in the same order as the zh_CN bundle. ResourceBundle.getBundle picks this class when the
 * requested locale resolves to zh_TW. ListResourceBundle then calls getContents once to build its
 * lookup map. A key missing here is looked up in the parent bundle, if one is chained. No instance
 * state exists, so lookups depend only on the static table.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Message texts are templates, and callers must format them with the matching API. Entries with
 * {0}, {1} and so on are MessageFormat patterns. Formatting "3505" with "42" and "3" yields "階段作業
 * 42 阻隔 3 其他階段作業". Entries "2009" and "2010" contain %d and are meant for String.format, so
 * formatting "2010" with 512 yields "將還原表格空間設為 512 MB". The CREDS_ keys are labels, and the _sht
 * keys hold short forms of the metric names above them. Adding a key that is already present
 * replaces the earlier value when the map is built.
 */
public class oracle_database_ExtMsg_zh_TW extends ListResourceBundle {
    /**
     * Returns the mapping of message keys to messages.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array directly, so every instance sees the same pairs. A
        // null key or value in it makes ListResourceBundle throw NullPointerException when it
        // builds its map.
        return contents;
    }

    /**
     * This is the list of key, value pairs. The key is used to get the
     * corresponding value.
     */
    static final Object[][] contents = {
            {"CREDS_DATABASE_USERNAME", "CREDS_DATABASE_USERNAME"},
            {"CREDS_DATABASE_PASSWORD", "CREDS_DATABASE_PASSWORD"},
            {"CREDS_DATABASE_ROLE", "CREDS_DATABASE_ROLE"},
            {"CREDS_DATABASE_HOSTTYPE_USERNAME", "主機使用者"},
            {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "主機密碼"},
            {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
            {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},
            {"CREDS_NORMAL_USER", "一般使用者名稱"},
            {"CREDS_NORMAL_PASSWORD", "一般密碼"},
            {"CREDS_NORMAL_ROLE", "一般使用者角色"},
            {"CREDS_SYSDBA_USER", "SYSDBA 使用者名稱"},
            {"CREDS_SYSDBA_PASSWORD", "SYSDBA 密碼"},
            {"CREDS_SYSDBA_ROLE", "SYSDBA 角色"},
            {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
            {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
            {"CREDS_HOST_USER", "主機使用者名稱"},
            {"CREDS_HOST_PASSWORD", "主機密碼"},
            {"CREDS_HOST", "主機證明資料"},
            {"2000", "偵測到「快照太舊錯誤」: SQL ID {0}, 快照 SCN {1}, 最近的 SCN {2}, 還原表格空間 {3}, 目前的還原保留 {4}."},
            {"2001", "偵測到「快照太舊錯誤」: SQL ID {0}, 快照 SCN {1}, 最近的 SCN {2}, 倒回區段 {3}."},
            {"2002", "請執行還原建議程式."},
            {"2003", "請檢查倒回區段使用狀態."},
            {"2004", "表格空間 {2} 發生錯誤, 已經暫停可繼續之階段作業 {0}, 階段作業 ID 為 {1} 的作業. 錯誤訊息為 {3}."},
            {"2005", "倒回區段 {2} 發生錯誤, 已經暫停可繼續之階段作業 {0}, 階段作業 ID 為 {1} 的作業. 錯誤訊息為 {3}."},
            {"2006", "{2} 發生錯誤, 已經暫停可繼續之階段作業 {0}, 階段作業 ID 為 {1} 的作業. 錯誤訊息為 {3}."},
            {"2007", "使用者配額發生錯誤, 已經暫停可繼續之階段作業 {0}, 階段作業 ID 為 {1} 的作業. 錯誤訊息為 {2}."},
            {"2008", "請檢查視觀表 dba_resumable."},
            {"2009", "將初始化參數 undo_retention 設為 %d."},
            {"2010", "將還原表格空間設為 %d MB"},
            {"3000", "表格空間 {0} 已經使用 {1}"},
            {"3001", "新增空間至表格空間"},
            {"3500", "測量結果 \"{0}\" 位於 {1}"},
            {"3501", "測量結果 \"{0}\" 位於檔案 \"{2}\" 的 {1}"},
            {"3502", "測量結果 \"{0}\" 位於服務 \"{2}\" 的 {1}"},
            {"3503", "測量結果 \"{0}\" 位於事件類別 \"{2}\" 的 {1}"},
            {"3504", "執行 ADDM 可獲得您系統的其他效能分析資料."},
            {"3505", "階段作業 {0} 阻隔 {1} 其他階段作業"},
            {"3506", "已更新執行處理 \"{1}\" 之 \"{0}\" 測量結果的臨界值"},
            {"3507", "檢視 DBA_THRESHOLDS 視觀表來驗證結果"},
            {"3508", "已更新「表格空間使用狀態」測量結果的臨界值"},
            {"UNDO_TABLESPACE", "還原表格空間"}, {"ROLLBACK_SEGMENT", "倒回區段"},
            {"TABLESPACE", "表格空間"}, {"DATA_OBJECT", "資料物件"},
            {"QUOTA", "配額"}, {"CLUSTER_DATABASE_INSTANCE", "叢集資料庫執行處理"},
            {"instance_throughput_tabscanall_ps", "總表格掃描 - pre10g (秒)"},
            {"instance_throughput_tabscanall_pt",
                    "總表格掃描 - pre10g (每一交易)"},
            {"instance_throughput_tabscansall_ps", "總表格掃描 - 過時 (秒)"},
            {"instance_throughput_tabscansall_pt",
                    "總表格掃描 - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd25_pt",
                    "降級 25% 或更多的平行執行 - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd25_pt_sht",
                    "PX 降級 >=25% - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd50_pt",
                    "降級 50% 或更多的平行執行 - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd50_pt_sht",
                    "PX 降級 >=50% - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd75_pt",
                    "降級 75% 或更多的平行執行 - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd75_pt_sht",
                    "PX 降級 >=75% - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd99_ps", "降級的平行執行 - 過時 (秒)"},
            {"instance_efficiency_pxdwngrd99_ps_sht",
                    "PX 降級 - 過時 - 過時 (秒)"},
            {"instance_efficiency_pxdwngrd99_pt", "降級的平行執行 - 過時 (每一交易)"},
            {"instance_efficiency_pxdwngrd99_pt_sht", "PX 降級 - 過時 (每一交易)"} };
}
