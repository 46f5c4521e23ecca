/*
 * Supplies the Korean text for the grantee screens as key/value pairs that
 * java.util.ResourceBundle looks up by key. When ResourceBundle.getBundle is asked for this
 * package's GranteeMsg base name with a Korean locale, it can resolve to this class.
 * ListResourceBundle then calls getContents, builds its lookup table from the rows and answers
 * getString from that table. A key missing here is searched for in the parent bundle, if one
 * exists, so the keys should stay in step with the other language versions such as
 * GranteeMsg_pt_BR.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

//*****  Strings to be externalized...

public class GranteeMsg_ko extends ListResourceBundle 
{
	/**
	 * ListResourceBundle calls this the first time any key is requested and keeps the table it
	 * builds, so the rows are read once per bundle instance rather than on every lookup.
	 */
	public Object[][] getContents ()
	{
		// The static array itself is returned, not a copy, so every instance of this bundle shares
		// the same rows.
		return contents;
	}
		
	/**
	 * Each row is {key, value}. The key must be a String, and neither cell may be null, or
	 * building the lookup table throws. Row order does not matter, but a key that appeared twice
	 * would end up with the later row's value. Values containing {0} follow MessageFormat
	 * placeholder syntax. The leading spaces in some error texts are part of the value and will
	 * appear wherever the text is shown.
	 */
	static final Object[][] contents = 
	{
		{"GENERAL_TAB",			"일반 사항"},
		{"ROLE_TAB",			"롤"},
		{"SYSTEM_TAB",			"시스템 권한"},
		{"OBJECT_TAB",			"객체 권한"},
		{"CONSUMER_GROUP_TAB",  "소비자 그룹 전환 권한"},

     	{"SELECT_COLUMN",		"선택"},
		{"IS_OLD_COLUMN",		"이전 권한?"},
		{"ROLE_COLUMN",			"롤"},	
		{"SYSPRIV_COLUMN",		"시스템 권한"},
		{"OBJPRIV_COLUMN",		"객체 권한"}, 
		{"CONSUMERGRP_COLUMN",	"소비자 그룹"},
		{"ADMIN_COLUMN",		"관리 옵션"},
		{"DEFAULT_COLUMN",		"기본값"},
		{"SCHEMA_COLUMN",		"스키마"},
		{"OBJECT_COLUMN",		"객체"},
		{"GRANT_COLUMN",        "권한 부여 옵션"},

		{"TYPES_STRING",    "유형"},
		{"SEQUENCE_STRING",	"시퀀스"}, 
		{"SNAPSHOT_STRING", "스냅샷"},
		{"SYNONYM_STRING",	"동의어"}, 
		{"TABLE_STRING",	"테이블"}, 
		{"VIEW_STRING",	    "뷰"}, 
		{"FUNCTION_STRING",	"함수"},
		{"PACKAGE_STRING",	"패키지"}, 
		{"PACKAGEBODY_STRING",	"패키지 본문"},
		{"PROCEDURE_STRING","프로시저"},
		{"QUEUE_STRING",	"대기열"}, 
		{"JAVA_SOURCE_STRING",	"Java 소스"},
		{"JAVA_CLASS_STRING",	"Java 클래스"},
	    {"TABLE_COLUMN_STRING",	"테이블 열"}, 
		{"VIEW_COLUMN_STRING",	"뷰 열"},
		{"WORKSPACE_STRING",	"작업 영역"},
		
		{"SYSTEM_PRIVILEGE_HEADER",	"시스템 권한"},
		{"OBJECT_PRIVILEGE_HEADER",  "객체 권한"},
		{"ROLE_HEADER",				"롤"}, 
		{"CONSUMER_GROUP_HEADER",    "소비자 그룹"},
		{"GENERAL_TITLE",		"일반 사항"},
		{"SYSTEM_PRIVILEGE_TITLE",	"시스템 권한"},
		{"OBJECT_PRIVILEGE_TITLE",	"객체 권한"},
		{"ROLE_TITLE",			"롤"}, 
		{"CONSUMER_GROUP_TITLE",	"소비자 그룹"},
		{"ADD_OBJ_PRIV_BTN", "추가"},
		{"DEL_OBJ_PRIV_BTN", "삭제"},
		{"ADD_OBJ_PRIV_TITLE", "{0} 객체 권한 추가"},
		{"ADD_ROLE_PRIV_TITLE", "롤 수정"},
		{"ADD_SYS_PRIV_TITLE", "시스템 권한 수정"},
		{"ADD_CONSUMER_GROUP_TITLE", "소비자 그룹 수정"},    
		{"ADD_DEL_BTN", "목록 편집"},
		{"ADD_OBJ", "추가"},
		{"SELECT_SCHEMA_OBJECTS",		"{0} 객체 선택"},    
		{"SELECT_SCHEMA_OBJECTS_HINT", 	"(SchemaName.{0},...)"},    
		{"SELECT_COLUMN_OBJECTS",		"열 객체 선택"},    
		{"SELECT_COLUMN_OBJECTS_HINT", 	" (SchemaName.{0}.ColumnName,...)"},    
		{"SELECT_OBJECTS",			"객체 선택"},    
		{"SELECT_WKSPC_OBJECTS", "작업 영역 객체 선택"},
		{"SELECT_WKSPC_HINT",    "(Workspace1, Workspace2, ...)"},
		{"SELECT_OBJECTS_HINT",		"(ObjectName,...)"},    
		{"INITIALCONSGRP",              "기본 소비자 그룹"},
		{"NO_PASSWORD_ERROR", " 암호를 지정해야 함"},
		{"PASSWORD_NOT_MATCH_ERROR", " 입력한 암호가 일치하지 않습니다."},
		{"PRIV_ERROR", " 이 작업을 수행할 수 있는 권한이 부족합니다. 데이터베이스 객체나 스키마 외부의 객체를 생성, 편집 또는 삭제하는 데 적합한 시스템 및 객체 권한이 있어야 합니다."},
		

		{"AVAILCONS", "사용 가능한 소비자 그룹"},
		{"SELCONS", "선택된 소비자 그룹"},
		{"AVAILROLES", "사용 가능한 롤"},
		{"SELROLES", "선택된 롤"},
		{"AVAILSYS", "사용 가능한 시스템 권한"},
		{"SELSYS", "선택된 시스템 권한"},
		{"AVAILOBJ", "사용 가능한 권한"},
		{"SELOBJ", "선택된 권한"},

		
		{"SELECT_DEFAULT_TBSP_HINT", "기본 테이블스페이스를 선택하려면 누르십시오."},
    	{"SELECT_TEMP_TBSP_HINT", "임시 테이블스페이스를 선택하려면 누르십시오."},  
    	{"SELECT_OBJ_CLICK_TEXT", "객체를 선택하려면 누르십시오."},
		{"SELECT_COL_CLICK_TEXT", "열 객체를 선택하려면 누르십시오."},
		{"SELECT_WKSPC_CLICK_TEXT", "작업 영역 객체를 선택하려면 누르십시오."},
		{"SELECT_OBJ_TEXT", "객체를 선택한 다음 지정할 권한을 선택하십시오."},
		{"JOB_CLASS_TEXT",            "(작업 클래스 1, 작업 클래스 2,...)"},    
		{"WKSPC_NULL_ERROR",			"작업 영역 객체는 널일 수 없습니다."},
		{"JOBCLASS_NULL_ERROR",         "작업 클래스 객체는 널일 수 없습니다."},
		{"SCHEMA_NULL_ERROR",			"스키마 객체는 널일 수 없습니다."},
		{"SCHEMA_COL_OBJ_USAGE_ERROR",	"사용법: SchemaName.ObjectName.ColumnName"},
		{"SCHEMA_OBJ_USAGE_ERROR",		"사용법: SchemaName.ObjectName"},
		{"WKSPC_USAGE_ERROR",			"사용법: Workspace1,Workspace2,..."},
		{"PRIVS_NULL_ERROR",			"권한은 널일 수 없습니다."},
		{"QUOTE_ERROR",			"따옴표가 잘못 닫혔습니다."},

		{"USER_CONSGRP_TEXT", "리소스 소비자 그룹은 해당 처리 요구에 준하여 함께 그룹화되는 사용자 또는 세션의 그룹입니다. 사용자에게 특정 소비자 그룹으로 전환할 수 있는 권한이 부여된 경우 해당 사용자는 현재 소비자 그룹을 새 소비자 그룹으로 전환할 수 있습니다."}, 
		{"ROLE_CONSGRP_TEXT", "리소스 소비자 그룹은 해당 처리 요구에 준하여 함께 그룹화되는 사용자 또는 세션의 그룹입니다. 롤에 특정 리소스 소비자 그룹으로 전환할 수 있는 권한이 부여된 경우 해당 롤이 부여되어 활성화된 모든 사용자는 현재 소비자 그룹을 새 소비자 그룹으로 즉시 전환할 수 있습니다."},
		{"ADMIN_COLUMN_TIP", "다른 사용자에게 전환 권한 부여"}		
		};

}
