package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

// CHECKSTYLE:SKIP
public class QueueTableMsg_zh_TW extends ListResourceBundle {
	
	/**
	 * Returns the key/value pairs that this resource bundle exposes.
	 */
	public Object[][] getContents() {
		// Returns the shared array itself rather than a copy. ListResourceBundle builds its lookup
		// map from it on first use, so keys and values need to be fixed before any lookup happens.
		return contents;
	}

	/**
	 * Keys must match the base QueueTableMsg bundle so that the zh_TW locale overrides it, and any
	 * missing key falls back to the parent bundle's value. DELETE_MSG keeps its leading space
	 * because it is appended to other text. Product names and version labels stay untranslated,
	 * the same as in zh_CN.
	 */
	static final Object[][] contents =
	{
		// LOCALIZED
		{"QTABLE", "佇列表格"},
		// LOCALIZED 
		{"QTABLES", "佇列表格"},
		// LOCALIZED
		{"QTABLENAME","佇列表格"},
		// LOCALIZED
		{"SCHEMA", "綱要"},
		// LOCALIZED
		{"TYPE", "類型"},
		// LOCALIZED
		{"LOB_STORAGE", "LOB 儲存體"},
		// LOCALIZED
		{"NUM_QUEUES", "佇列數目"},
		// LOCALIZED	
		{"COMPATIBLE", "相容"},
		// LOCALIZED
		{"USER_COMMENT", "說明"},
		// LOCALIZED
		{"QUEUE_FEATURE_COMPAT", "佇列功能相容性"},
		// LOCALIZED
		{"RAW", "RAW"},
		// LOCALIZED
		{"OBJECT", "物件"},
		// LOCALIZED
		{"VARIANT", "變異"},
		// LOCALIZED
		{"ALLOW_MSG_GROUPING", "允許訊息群組"},
		// LOCALIZED
		{"ALLOW_SUBS", "允許多個訂戶"},
		// LOCALIZED
		{"PAYLOAD_TYPE", "有效負載 (Payload) 類型"},
		// LOCALIZED
		{"OPTIONS", "選項"},
		// LOCALIZED
		{"SORT_LIST", "排序順序"},
		// LOCALIZED
		{"SORT_LIST_INSTR", "指定要當成遞增排序索引鍵的資料欄. 使用特定排列機制建立佇列表格後, 佇列表格中的所有佇列都會繼承相同的預設值. 建立佇列表格後即無法更改佇列表格的順序."},
		// LOCALIZED
		{"PRIORITY", "優先順序"},
		// LOCALIZED
		{"ENQ_TIME", "排入佇列時間"},
		// LOCALIZED
		{"COMMIT_TIME", "確認時間"},
		// LOCALIZED
		{"PRIO_ENQ_TIME", "優先順序, 排入佇列時間"},
		// LOCALIZED
		{"PRIO_COMMIT_TIME", "優先順序, 確認時間"},
		// LOCALIZED
		{"ENQ_TIME_PRIO", "排入佇列時間, 優先順序"},
		// LOCALIZED
		{"COMPAT_80", "Oracle 8.0"},
		// LOCALIZED
		{"COMPAT_8i", "Oracle 8.1"},
		// LOCALIZED
		{"COMPAT_10","Oracle 10.0"},
		// LOCALIZED
		{"LOB_ATTR_NAME", "屬性名稱"},
		// LOCALIZED
		{"LOB_INSTR", "指定「佇列表格」內之大型物件 (LOB) 儲存體的參數"},
		// LOCALIZED
		{"DEFAULT_LOB_INSTR", "所有 LOB 皆使用相同的儲存體屬性"},
		// LOCALIZED
		{"SPECIFIC_LOB_INSTR", "每個 LOB 使用不同的儲存體屬性"},
		// LOCALIZED
		{"LOB_ATTRS", "指定 LOB 屬性"},
		// LOCALIZED
		{"SET_DEF_LOB", "設定預設 LOB 屬性"},
		// LOCALIZED
		{"SET_SPECIFIC_LOB", "指定 LOB 屬性"},
		// LOCALIZED
		{"DELETE_MSG", " 將會自動停止並刪除此佇列表格中的所有佇列."},
		// LOCALIZED
		{"NO_QTABLES_FOUND", "找不到佇列表格"},
		// LOCALIZED
		{"NO_LOBS_FOUND", "找不到 LOB"},
		// LOCALIZED
		{"V_QTABLE_NAME", "「佇列表格」名稱不能為空白"},
		// LOCALIZED
		{"V_SCHEMA_NAME", "「綱要」名稱不能為空白"},
		// LOCALIZED
		{"V_OBJECT_TYPE", "物件類型不能為空白"},
		// LOCALIZED
		{"LOB_ATTR_SUMMARY", "此表格顯示「佇列表格」有效負載中的 LOB"},
		// LOCALIZED
		{"SELECT_LOB", "選取 LOB"},
		// LOCALIZED
		{"QTABLE_LIST_SUMMARY", "此表格顯示資料庫中的「佇列表格」"},
		// LOCALIZED
		{"QTABLE_SELECT", "選取佇列表格"},
	};
	
}
