/*
 * Supplies the Japanese texts for the PL/SQL object message keys, and lookups pick this
 * ListResourceBundle for Japanese locales by its _ja suffix. Each row uses a PLSqlObjectMsgID
 * constant as its key and keeps the same {0} and {1} placeholders as the other locales.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

import static oracle.sysman.db.rsc.schm.PLSqlObjectMsgID.*;

public class PLSqlObjectMsg_ja extends ListResourceBundle {

	/**
	 * Returns the shared static array, and ListResourceBundle builds its lookup from these rows.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * The NUM_PROC_FUNC row ends each count with a full-width period, so that separator comes from
	 * this row's text.
	 */
	static final Object[][] contents = {
	
	{PACKAGE, "パッケージ"},
	{CREATE_PACKAGE, "パッケージの作成"},
	{EDIT_PACKAGE, "パッケージの編集"},
	{EDIT_PACKAGE_WITH_ARGS, "パッケージの編集: {0}.{1}"},
	{VIEW_PACKAGE, "パッケージの表示: {0}.{1}"},
	{PACKAGE_BODY, "パッケージ本体"},
	{CREATE_PACKAGEBODY, "パッケージ本体の作成"},
	{EDIT_PACKAGEBODY, "パッケージ本体の編集"},
	{EDIT_PACKAGEBODY_WITH_ARGS, "パッケージ本体の編集: {0}.{1}"},
	{VIEW_PACKAGEBODY, "パッケージ本体の表示: {0}.{1}"},
	{FUNCTION, "ファンクション"},
	{CREATE_FUNCTION, "ファンクションの作成"},
	{EDIT_FUNCTION, "ファンクションの編集: {0}.{1}"},	
	{VIEW_FUNCTION, "ファンクションの表示: {0}.{1}"},
	{PROCEDURE, "プロシージャ"},
	{CREATE_PROCEDURE, "プロシージャの作成"},
	{EDIT_PROCEDURE, "プロシージャの編集: {0}.{1}"},
	{VIEW_PROCEDURE, "プロシージャの表示: {0}.{1}"},
	{SOURCECODE_WRAPPED_TXT, "ソース・コードはラップされているため、表示できませんでした。"},
	{MODIFY_ERROR_MESSAGE, "{0} {1}はコンパイル・エラーにより変更されました。"},
	{PLSQLOBJ_COMPILE_SUCCESS, "{0}は、正常にコンパイルされました。"},
	{PLSQLOBJ_COMPILE_ERROR, "{0}はエラーありでコンパイルされました。"},
	{PLSQLOBJ_NEED_SOURCE_CODE, "ソース・コードが指定されている必要があります。"},
	{PLSQLOBJ_NEED_SCHEMA, "スキーマが指定されている必要があります。"},
	{PLSQLOBJ_NEED_NAME, "名前が指定されている必要があります。"},
	{SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING, "{0} {1}はコンパイル・エラーありで作成されました。"},
	{NUM_PROC_FUNC, "プロシージャ数: {0}。    ファンクション数: {1}。"}
	
	};
}
