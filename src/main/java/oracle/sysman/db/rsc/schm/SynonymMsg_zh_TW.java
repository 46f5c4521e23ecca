/*
 * Supplies Traditional Chinese display strings for the synonym screens, selected by
 * ResourceBundle.getBundle for a zh_TW locale.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SynonymMsg_zh_TW extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}


	/**
	 * Keys mirror those in the other SynonymMsg bundles here, so one lookup key works for each of
	 * these locales; a key missing from this table would be sought in the parent bundle instead.
	 */
	static final Object[][] contents =
	{
		{ "SYNONYM", "同義字" },
		{ "CREATE_SYNONYM", "建立同義字" },
		{ "EDIT_SYNONYM",   "編輯同義字" },
		{ "VIEW_SYNONYM",   "檢視同義字" },
		{ "AS_ALIAS_FOR",   "下列項目的別名" },
		{ "PUBLIC",         "公用" },
		{ "LOCAL",          "區域" },
		{ "LINK",           "連結" },
		{ "REMOTE",         "遠端" },
		{ "SERVICE_NAME",   "服務名稱" },
		{ "REFERENCING_OBJECT", "物件 (Schema.Object)" },
		{ "SEL_REF_SCHEMA_OBJECT_HEADER", "搜尋並選取: 參照的綱要和物件" },
		{ "SEARCH_SCHEMA_OBJECT_INST", "若要尋找您的項目, 請選取一個物件類型, 然後輸入綱要名稱和物件名稱來篩選您結果集中所顯示的資料, 接著按「執行」按鈕." },
		{ "SYNONYM_NEED_DEST_OBJECT", "必須指定目的地物件名稱." },
		{ "SYNONYM_NEED_SERVICE_NAME", "必須指定遠端資料庫服務名稱." },
		{ "SYNONYM_NEED_SCHEMA_NAME", "必須指定綱要." },
		{ "SYNONYM_NEED_OBJECT_NAME", "必須指定同義字名稱." },
		{ "EDIT_SYNONYM_HEADER", "編輯同義字: {0}.{1}" },
	    { "VIEW_SYNONYM_HEADER", "檢視同義字: {0}.{1}" },
	      	        
	};
}
