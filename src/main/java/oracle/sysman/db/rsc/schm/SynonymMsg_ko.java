/*
 * Supplies Korean display strings for the synonym screens, chosen by ResourceBundle.getBundle for
 * a Korean locale through the _ko suffix on the base name.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SynonymMsg_ko extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}


	/**
	 * Each row is a key and its text, as ListResourceBundle requires; the keys must match those
	 * callers ask for, and a null key or value makes lookup throw NullPointerException.
	 */
	static final Object[][] contents =
	{
		{ "SYNONYM", "동의어" },
		{ "CREATE_SYNONYM", "동의어 생성" },
		{ "EDIT_SYNONYM",   "동의어 편집" },
		{ "VIEW_SYNONYM",   "동의어 보기" },
		{ "AS_ALIAS_FOR",   "별칭 대상" },
		{ "PUBLIC",         "공용" },
		{ "LOCAL",          "로컬" },
		{ "LINK",           "링크" },
		{ "REMOTE",         "원격" },
		{ "SERVICE_NAME",   "서비스 이름" },
		{ "REFERENCING_OBJECT", "객체(스키마.객체)" },
		{ "SEL_REF_SCHEMA_OBJECT_HEADER", "검색 및 선택: 참조되는 스키마 및 객체" },
		{ "SEARCH_SCHEMA_OBJECT_INST", "항목을 찾으려면 결과 집합에 표시되는 데이터를 필터링하기 위한 객체 유형을 선택하고, 선택적으로 스키마 이름 및 객체 이름을 입력한 다음 \"실행\" 단추를 누르십시오." },
		{ "SYNONYM_NEED_DEST_OBJECT", "대상 객체 이름을 지정해야 합니다." },
		{ "SYNONYM_NEED_SERVICE_NAME", "원격 데이터베이스 서비스 이름을 지정해야 합니다." },
		{ "SYNONYM_NEED_SCHEMA_NAME", "스키마를 지정해야 합니다." },
		{ "SYNONYM_NEED_OBJECT_NAME", "동의어 이름을 지정해야 합니다." },
		{ "EDIT_SYNONYM_HEADER", "동의어 편집: {0}.{1}" },
	    { "VIEW_SYNONYM_HEADER", "동의어 보기: {0}.{1}" },	    
	};
}
