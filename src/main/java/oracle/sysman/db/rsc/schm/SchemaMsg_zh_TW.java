/*
 * Supplies Traditional Chinese (Taiwan) display text for schema-object pages as a fixed table of
 * key/value pairs. The table covers labels, page titles, space-usage and segment-shrink
 * instructions, job and credential prompts, privilege options and error messages. The JDK's
 * ResourceBundle.getBundle picks this class by its _zh_TW name suffix when that locale is
 * requested, then answers getString calls from the table that getContents hands back. Keys are the
 * lookup contract with calling code, so they stay in English and must match what callers pass;
 * only the values are translated. Several values carry numbered placeholders such as {0} and {1}
 * that a caller fills in before display.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means getContents is the only method needed. The base class turns
 * the pairs into a lookup map on first use and answers handleGetObject and getKeys from that map.
 * A key missing here is looked up in a parent bundle, if getBundle found one.
 */
public class SchemaMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself rather than a copy. The base class reads it once when
	 * building its map, so edits to the array after the first lookup are not seen.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, value}; every key must be a String, and a null key or value makes loading
	 * the table throw NullPointerException. If a key appeared twice, the later row would replace
	 * the earlier one. Adjacent literals joined with + form one compile-time constant, so a long
	 * message such as SEGMENTS_INSTRUCTION is still a single value. Placeholder numbers give
	 * argument positions: SHRINK_MVIEW_ROWMOVE_ERR takes four arguments, {0} through {3}, in two
	 * dotted pairs.
	 */
	static final Object[][] contents = {
		{ "DEFAULT_NONE",        "<無>" },
		{ "ATTRIBUTES",          "屬性" },
		{ "SPECIFIC_ATTRIBUTES", "{0} 屬性" },
		{ "DEFINITION",          "定義" },

		{ "SIZE",  "大小"},
		{ "SCALE", "比例"},

		{ "OEM_TITLE",               "Oracle Enterprise Manager - {0}"},
  		{ "INSERT",                  "插入" },
  		{ "PARTITIONS" ,             "分割區" },

		{ "SPACE_USAGE_TITLE",       "空間使用狀態頁面" },
		{ "SPACE_USAGE",             "空間使用狀態"},
		{ "SPACE_USAGE_TREND",       "空間使用趨勢" },
		{ "SPACE_USAGE_TREND_TITLE", "{0} {1} 的空間使用趨勢" },
		{ "SPACE_USED",              "使用空間(KB)" },
		{ "SPACE_ALLOCATED",         "配置的空間(KB)" },
		{ "WASTED_SPACE",            "浪費的空間 (%)" },
		{ "ALLOCATED",               "已配置" },
		{ "MB_USED",                 "已使用 (MB)" },
		{ "MB_ALLOCATED",            "已配置 (MB)" },
		{ "KB_USED",                 "已使用 (KB)" },
		{ "KB_ALLOCATED",            "已配置 (KB)" },
		{ "PROJECTED",               "預計" },


  		{ "SEGMENTS_INSTRUCTION",
				"「相依區段」是構成此資料庫物件的所有區段. 資料庫會收集並儲存這些區段的歷史空間使用狀態資訊." +
				"「空間使用趨勢」會顯示此歷史資料. 您可以輸入未來日期, 然後按一下「重新整理」按鈕來產生空間使用預測. " +
				"取得空間使用趨勢是一項耗時的作業, 可能會需要一些時間."
  		},
  		{ "CANNOT_SHOW_CHART_MSG",
  			   "此區段沒有「空間使用趨勢」.「空間使用趨勢」 " +
  			   "只有在已收集足夠的區段歷史資料後才會顯示."
  		},
  		{ "SPACE_USAGE_REFRESH_TIP",
  			   "選取一個區段, 然後按一下「重新整理」按鈕來查看「空間使用趨勢」."
  		},
  		{ "SPACE_USAGE_TREND_TIP",
  			   "將時間設定成未來的日期將會產生該日期的空間使用預測. " +
  			   "取得「空間使用趨勢」是一項可能需要一些時間來進行的耗時作業."
  		},

		{ "SHRINK_TITLE",      "縮小區段頁面" },
		{ "SHRINK_HEADER",     "縮小區段: {0}.{1}" },
		{ "SHRINK_OPT_PG_HEADER", "縮小區段: 選項" },
		{ "SHRINK_INSTRUCTIONS",
			   "縮小作業會壓縮片段化的空間, 並視情況釋出空間. " +
			   "縮小作業將需要一些時間,  而且會被排定為工作."
		},
		{ "SHRINK_OPT_HEADER",      "縮小選項" },
		{ "SHRINK_OPT_OFFLINE",     "壓縮區段並釋出空間" },
		{ "SHRINK_OPT_OFFLINE_TEXT",
			   "此選項會先壓縮區段, 然後釋出復原的空間給表格空間. " +
			   "在簡短的釋出空間階段, 參照此區段的所有游標可能無效, " +
			   "而且區段的查詢可能受影響."
		},
		{ "SHRINK_OPT_ONLINE",      "壓縮區段" },
		{ "SHRINK_OPT_ONLINE_TEXT",
			   "此選項會壓縮區段資料但不會釋出復原的空間. " +
			   "您可以在壓縮資料後執行「壓縮區段並釋出空間」, " +
			   "快速釋出復原的空間."
		},
		{ "SHRINK_SEGMENT_HEADER",    "選擇區段" },
		{ "SHRINK_THIS_SEG",          "僅縮小 {0}.{1}" },
		{ "SHRINK_CASCADE",           "縮小 {0}.{1} 和所有相依區段" },
		{ "SHRINK_RELATED_SEGS",      "縮小選取的相依區段" },
		{ "SHRINK_TBL_ROWMOVE_ERR",
     			   "若要縮小表格區段 {0}.{1}, 必須在區段啟用資料列移動功能.  此區段目前停用資料列移動功能."
		},
		{ "SHRINK_MVIEW_ROWMOVE_ERR",
			   "若要縮小 {0}.{1}, 必須在表格區段 {2}.{3} 啟用資料列移動功能. " +
			   "此區段目前停用資料列移動功能."
		},
		{ "SHRINK_TABLESPACE_ERR",
					"您只能縮小表格空間具備本機擴充區塊管理和自動區段管理的區段. 區段 {0}.{1} 在具備 {2} 擴充區塊管理和 {3} 區段管理的表格空間中."
		},


		{ "AVG_SPC_FREELIST_BLKS",    "平均空間可用清單區塊" },
		{ "NUM_FREELIST_BLKS",        "可用清單區塊數目" },
		{ "NEVER_ANALYZED",           "一律不分析" },
		{ "N_A",                      "n/a" },
		{ "SHRINK_JOB_PG_HEADER",     "縮小區段: 排程" },
		{ "SUBMIT_JOB_FAILED_EXC",    "送出工作失敗, 發生異常狀況: {0}" },


		{ "JOB_NAME",                 "工作名稱" },
		{ "JOB_DESC",                 "說明" },
		{ "SCHED_OPT_HDR",            "排程選項" },
		{ "HOST_CRED_HDR",            "主機證明資料" },
		{ "DATABASE_CRED_HDR",        "資料庫證明資料" },
		{ "USERNAME",                 "使用者名稱" },
		{ "PASSWORD",                 "密碼" },


		{ "MSG_NO_JOB_NAME",
			   "尚未指定工作名稱. 必須指定工作名稱."
		},
		{ "MSG_NO_HOST_USER_NAME",
			   "尚未指定主機使用者名稱. 必須指定主機使用者名稱."
		},
		{ "MSG_NO_HOST_PASSWORD",
			   "尚未指定主機密碼. 必須指定主機密碼."
		},
		{ "MSG_NO_TARGET_USER_NAME",
			   "尚未指定資料庫使用者名稱. 必須指定資料庫使用者名稱."
		},
		{ "MSG_NO_TARGET_PASSWORD",
			   "尚未指定資料庫密碼. 必須指定資料庫密碼."
		},
		{ "MSG_HOST_NOT_VERIFIED",    "未驗證主機證明資料." },
		{ "MSG_TARGET_NOT_VERIFIED",  "未驗證資料庫證明資料." },


		{ "JOB_INSTR",
			   "將會送出工作來建立物件. 工作可以在送出後立即執行, 或排定在之後的日期和時間執行."
		},

		{ "SQL_SCRIPT_LENGTH",
			   "「PL SQL 命令檔」的大小超過「工作系統」設定的限制. 請複製「PL SQL 命令檔」並直接在目標執行, 或者減少要分析的物件數目."
		},
		{ "CLUSTER_COLUMNS",          "叢集資料欄" },
		{ "SEGMENTS",                 "區段" },
		{ "RELATED_SEGMENTS",         "相依區段" },
		{ "SELECT_SEGMENTS",          "選取此相依區段" },
		{ "MAPPING_TABLE",            "使用對應表格" },
		{ "PARALLEL_DEGREE",          "平行程度" },
		{ "FROM",                     "從" },
		{ "TO",                       "至" },


		{ "PRIVILEGE",             "權限" },
		{ "GRANTEE",               "受權者" },
		{ "GRANTOR",               "授予者" },
		{ "GRANT_OPTION",          "授權選項" },
		{ "GRANT_NEW_PRIV_TXT",    "授予新權限" },
		{ "DELETE_OBJ_PRIV_TXT",   "刪除物件權限" },
  		{ "REVOKE_PRIV_CASCADE_OPT",
  		  		             "CASCADE CONSTRAINTS - 刪除被呼叫者使用 REFERENCE 權限定義的所有引用整合性限制條件." },
  		{ "REVOKE_PRIV_FORCE_OPT",
  		  		             "FORCE - 撤銷包含表格或類型相依性之使用者定義類型的 EXECUTE 權限." },


		{ "TASK_EXISTS",                   "此工作名稱已經在使用中. 請輸入其他工作名稱." },
		{ "SPACE_USAGE_INFO_NONE_PRIV_USER", "連線之使用者的權限不足, 無法取得區段空間使用狀態資料." },
		{ "SPACE_USAGE_TREND_NONE_PRIV_USER", "連線之使用者的權限不足, 無法取得物件成長趨勢資料." },
		{ "SPACE_USAGE_NO_HIST_DATA", "歷史資料不足, 無法產生物件成長趨勢圖表." },
		{ "SPACE_USAGE_INVALID_DATE", "指定的日期無效. 選取的日期將沒有任何資料." },
	};
}
