/*
 * Supplies the Korean texts for the PL/SQL package, package body, function and procedure screens
 * as a ListResourceBundle. ResourceBundle.getBundle picks it for a Korean locale and follows the
 * parent chain for any key not listed here. Lookups go through getContents, which hands the single
 * static table to ListResourceBundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class PLSqlObjectMsg_ko extends ListResourceBundle {
	/**
     * Overrides ListResourceBundle.getContents
     */
	public Object[][] getContents() {
		return contents;
	}


	/**
	 * Each row is {key, text}, and keys must match the other PLSqlObjectMsg bundles exactly. As a
	 * MessageFormat pattern, "패키지 편집: {0}.{1}" with arguments HR and PKG gives "패키지 편집: HR.PKG".
	 */
	static final Object[][] contents = {
			{"PACKAGE", "패키지"},
			{"CREATE_PACKAGE", "패키지 생성"},
			{"EDIT_PACKAGE", "패키지 편집"},
			{"EDIT_PACKAGE_WITH_ARGS", "패키지 편집: {0}.{1}"},
			{"VIEW_PACKAGE", "패키지 보기: {0}.{1}"},
			{"PACKAGE_BODY", "패키지 본문"},
			{"CREATE_PACKAGEBODY", "패키지 본문 생성"},
			{"EDIT_PACKAGEBODY", "패키지 본문 편집"},
			{"EDIT_PACKAGEBODY_WITH_ARGS", "패키지 본문 편집: {0}.{1}"},
			{"VIEW_PACKAGEBODY", "패키지 본문 보기: {0}.{1}"},
			{"FUNCTION", "함수"},
			{"CREATE_FUNCTION", "함수 생성"},
			{"EDIT_FUNCTION", "함수 편집: {0}.{1}"},
			{"VIEW_FUNCTION", "함수 보기: {0}.{1}"},
			{"PROCEDURE", "프로시저"},
			{"CREATE_PROCEDURE", "프로시저 작성"},
			{"EDIT_PROCEDURE", "프로시저 편집: {0}.{1}"},
			{"VIEW_PROCEDURE", "프로시저 보기: {0}.{1}"},
			{"SOURCECODE_WRAPPED_TXT", "소스 코드가 래핑되어 있으므로 표시할 수 없습니다."},
			{"MODIFY_ERROR_MESSAGE", "{0} {1} 수정 시 컴파일 오류가 발생했습니다."},
			{"PLSQLOBJ_COMPILE_SUCCESS", "{0}이(가) 성공적으로 컴파일되었습니다."},
			{"PLSQLOBJ_COMPILE_ERROR", "{0} 컴파일 시 오류가 발생했습니다."},
			{"PLSQLOBJ_NEED_SOURCE_CODE", "소스 코드를 지정해야 합니다."},
			{"PLSQLOBJ_NEED_SCHEMA", "스키마를 지정해야 합니다."},
			{"PLSQLOBJ_NEED_NAME", "이름을 지정해야 합니다."},
			{"SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", "{0} {1} 생성 시 컴파일 오류가 발생했습니다."},
			{"NUM_PROC_FUNC", "프로시저 수: {0}.    함수 수: {1}."}
	};
}
