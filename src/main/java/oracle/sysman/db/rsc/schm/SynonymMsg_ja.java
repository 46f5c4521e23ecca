/*
 * Supplies Japanese display strings for the synonym screens as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a Japanese locale by the _ja suffix on the base name
 * SynonymMsg.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SynonymMsg_ja extends ListResourceBundle {

	/**
	 * Hands the shared static table to ListResourceBundle, which reads it to build its key lookup;
	 * a key not listed here falls back to the parent bundle for a more general locale.
	 */
	public Object[][] getContents() {
		return contents;
	}


	static final Object[][] contents =
	{
		{ "SYNONYM", "シノニム" },
		{ "CREATE_SYNONYM", "シノニムの作成" },
		{ "EDIT_SYNONYM",   "シノニムの編集" },
		{ "VIEW_SYNONYM",   "シノニムの表示" },
		{ "AS_ALIAS_FOR",   "元となるオブジェクト" },
		{ "PUBLIC",         "パブリック" },
		{ "LOCAL",          "ローカル" },
		{ "LINK",           "リンク" },
		{ "REMOTE",         "リモート" },
		{ "SERVICE_NAME",   "サービス名" },
		{ "REFERENCING_OBJECT", "オブジェクト(Schema.Object)" },
		{ "SEL_REF_SCHEMA_OBJECT_HEADER", "検索と選択: 参照スキーマおよびオブジェクト" },
		{ "SEARCH_SCHEMA_OBJECT_INST", "項目を検索するには、オブジェクト・タイプを選択し、オプションでスキーマ名およびオブジェクト名を入力して、結果セットに表示されるデータをフィルタ処理してから「実行」ボタンをクリックしてください。" },
		{ "SYNONYM_NEED_DEST_OBJECT", "宛先オブジェクト名が指定されている必要があります。" },
		{ "SYNONYM_NEED_SERVICE_NAME", "リモート・データベース・サービス名が指定されている必要があります。" },
		{ "SYNONYM_NEED_SCHEMA_NAME", "スキーマが指定されている必要があります。" },
		{ "SYNONYM_NEED_OBJECT_NAME", "シノニム名が指定されている必要があります。" },
		{ "EDIT_SYNONYM_HEADER", "シノニムの編集: {0}.{1}" },
	    { "VIEW_SYNONYM_HEADER", "シノニムの表示: {0}.{1}" },
	    	       	        
	};
}
