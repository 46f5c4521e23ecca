/*
 * Supplies Korean display text for the database configuration report and comparison screens as a
 * Java resource bundle. The JDK's ResourceBundle machinery calls getContents, turns the key/value
 * pairs in contents into a lookup table, and then answers getString or getObject by key. Keys are
 * the constant-style strings on the left of each pair. The values are page titles, prompts, button
 * labels, tab names, column headers and comparison results. A few values carry a {0} placeholder
 * that a caller fills in when formatting.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle and has the implicit public no-arg constructor,
 * ResourceBundle.getBundle can instantiate it when a Korean locale resolves to this class name. It
 * holds no state beyond the contents table.
 */
public class DBConfigCommonMsg_ko extends ListResourceBundle
{
  /**
   * Returns the contents array itself rather than a copy. ListResourceBundle calls this lazily on
   * the first key lookup and caches the pairs, so changes made to the array after that first
   * lookup do not change what the bundle returns.
   */
  public Object[][] getContents()
  {
    // No null check is needed here, because contents is set by a final field initializer during
    // construction; each instance builds and returns its own array.
    return contents;
  }

  /**
   * Each row is a key/value pair. Keys must be non-null Strings and values must be non-null, or
   * ListResourceBundle throws NullPointerException while building its table; if a key were
   * repeated, the later row would win. Rows with {0}, such as FIRST_DATABASE_COL, are patterns:
   * formatting that entry MessageFormat-style with the argument db1 gives 첫번째 데이터베이스: db1. Two
   * sets of comparison labels overlap in text. COMP_RESULT_NOTINFIRST and RIGHT_ONLY both read
   * 첫번째에 없음 (not in first), and COMP_RESULT_NOTINSECOND and LEFT_ONLY both read 두번째에 없음, so either
   * key yields the same label.
   */
  public final Object[][] contents = {
	  { "COMPARE_FIRST_TITLE", "Oracle Enterprise Manager - 데이터베이스 구성 비교: 첫번째 데이터베이스" }, 
	  { "COMPARE_SECOND_TITLE", "Oracle Enterprise Manager - 데이터베이스 구성 비교: 두번째 데이터베이스" }, 
	  { "DIFF_REPORT_TITLE", "Oracle Enterprise Manager - 데이터베이스 구성 비교: 결과" }, 
	  { "LAST_COLLECTED_CONFIGURATION_TITLE", "Oracle Enterprise Manager - 마지막으로 수집된 구성" }, 
	  { "COMPARE_FIRST_HEADER", "데이터베이스 구성 비교: 첫번째 데이터베이스" }, 
	  { "COMPARE_SECOND_HEADER", "데이터베이스 구성 비교: 두번째 데이터베이스" }, 
	  { "DIFF_REPORT_HEADER", "데이터베이스 구성 비교: 결과" }, 
	  { "LAST_COLLECTED_CONFIGURATION_HEADER", "마지막으로 수집된 구성" }, 
	  { "SAVED_CONFIGURATION_HEADER", "저장된 구성 보기" }, 
	  { "DATABASE_CONFIGURATION_HEADER", "데이터베이스 구성" }, 
	  { "SEARCH_FOR_DATABASE", "데이터베이스 검색" }, 
	  { "SELECT_FIRST_PROMPT", "비교할 첫번째 데이터베이스를 선택하십시오." }, 
	  { "SELECT_SECOND_PROMPT", "비교할 두번째 데이터베이스 선택" }, 
	  { "SELECT_SECOND_TO_COMPARE_PROMPT", "비교할 두번째 데이터베이스를 선택하십시오." }, 
	  { "FIRST_DATABASE_SELECTED", "선택된 첫번째 데이터베이스: " }, 
	  { "DATABASE_SHORT_PROMPT", "데이터베이스" }, 
	  { "HOST_SHORT_PROMPT", "호스트" }, 
	  { "DIFF_FILTER_PROMPT", "결과 표시" }, 
	  { "LAST_COLLECTED_AT_PROMPT", "데이터가 마지막으로 수집된 시간:" }, 
	  { "SHOW_HISTORY_TEXT", "기록 표시" }, 
	  { "SAVE_BUTTON_TEXT", "저장" }, 
	  { "COMPARE_CONFIG_BUTTON_TEXT", "구성 비교" }, 
	  { "COMPARE_CONFIG_JOB_BUTTON_TEXT", "다중 구성 작업 비교" }, 
	  { "CANCEL_BUTTON_TEXT", "취소" }, 
	  { "CONTINUE_BUTTON_TEXT", "계속" }, 
	  { "GO_BUTTON_TEXT", "실행" }, 
	  { "BACK_BUTTON_TEXT", "뒤로" }, 
	  { "COMPARE_BUTTON_TEXT", "비교" }, 
	  { "COMPARE_HOST_BUTTON_TEXT", "호스트 비교" }, 
	  { "FILTER_ALL_OPTION", "모두" }, 
	  { "FILTER_DIFFERENT_OPTION", "차이점" }, 
	  { "GENERAL_TAB", "일반 사항" }, 
	  { "SGA_TAB", "시스템 전역 영역" }, 
	  { "INIT_PARAMS_TAB", "초기화 매개변수" }, 
	  { "TBSP_TAB", "테이블스페이스" }, 
	  { "DATAFILE_TAB", "데이터 파일" }, 
	  { "CONTROLFILE_TAB", "제어 파일" }, 
	  { "REDO_TAB", "리두 로그" }, 
	  { "ROLLBACK_TAB", "롤백 세그먼트" }, 
	  { "HA_TAB", "고가용성" }, 
	  { "OPTIONS_TAB", "옵션" }, 
	  { "LICENSE_TAB", "라이센스" }, 
	  { "INIT_PARAMS_DISPLAY_NAME", "초기화 매개변수" }, 
	  { "INIT_PARAMS_HISTORY_DISPLAY_NAME", "초기화 매개변수 갱신 기록" }, 
	  { "DATAFILES_DISPLAY_NAME", "데이터 파일" }, 
	  { "REDO_DISPLAY_NAME", "리두 로그" }, 
	  { "TABLESPACES_DISPLAY_NAME", "테이블스페이스" }, 
	  { "INSTANCEINFO_DISPLAY_NAME", "데이터베이스 및 인스턴스 정보" }, 
	  { "CONTROLFILES_DISPLAY_NAME", "제어 파일" }, 
	  { "SGA_DISPLAY_NAME", "시스템 전역 영역" }, 
	  { "ROLLBACKSEGS_DISPLAY_NAME", "롤백 세그먼트" }, 
	  { "HA_DISPLAY_NAME", "고가용성 정보" }, 
	  { "LICENSE_DISPLAY_NAME", "라이센스" }, 
	  { "OPTIONS_DISPLAY_NAME", "옵션" }, 
	  { "UNKNOWN_DISPLAY_NAME", "알 수 없는 보고서 유형" }, 
	  { "SQL_EXCEPTION", "데이터베이스 오류: SQLException" }, 
	  { "COLLECTED_FROM_TARGET", "대상에서 수집" }, 
	  { "NO_DATA_FOUND", "(데이터를 찾을 수 없음)" },

	    // column headers
	  { "DATABASE_NAME_COL", "데이터베이스 이름" }, 
	  { "INSTANCE_NAME_COL", "인스턴스 이름" }, 
	  { "GLOBAL_DB_NAME_COL", "전역 이름" }, 
	  { "DB_VERSION_COL", "버전" }, 
	  { "HOST_NAME_COL", "호스트 이름" }, 
	  { "INSTANCE_START_TIME_COL", "인스턴스 시작 시간" }, 
	  { "RESTRICTED_MODE_COL", "제한 모드" }, 
	  { "ARCHIVE_LOG_MODE_COL", "아카이브 로그 모드" }, 

	  { "PARAMETER_NAME_COL", "매개변수 이름" }, 
	  { "VALUE_COL", "값" }, 
	  { "DEFAULT_COL", "기본값" }, 
	  { "DELTA_TIME_COL", "델타 시간" }, 
	  { "OPERATION_COL", "작업" }, 
	  { "NAME_COL", "이름" }, 
	  { "OLD_VALUE_COL", "이전 값" }, 
	  { "NEW_VALUE_COL", "새 값" }, 
	  { "SIZE_COL", "크기" }, 
	  { "STATUS_COL", "상태" }, 
	  { "TYPE_COL", "유형" }, 
	  { "EXT_MANAGEMENT_COL", "확장 영역 관리" }, 
	  { "ALLOCATION_COL", "할당" }, 
	  { "ENABLE_LOGGING_COL", "로깅 활성화" }, 
	  { "SIZE_M_COL", "크기(MB)" }, 
	  { "FREE_PCT_COL", "사용 가능한 크기(%)" }, 
	  { "INIT_EXT_K_COL", "초기 확장 영역(KB)" }, 
	  { "INCREASE_PCT_COL", "증가율(%)" }, 
	  { "MAXIMUM_EXTENTS_COL", "최대 확장 영역" }, 
	  { "BLOCK_SIZE_COL", "블록 크기(B)" }, 
	  { "FILE_NAME_COL", "파일 이름" }, 
	  { "TABLESPACE_COL", "테이블스페이스" }, 
	  { "AUTO_COL", "자동 확장 가능" }, 
	  { "INCREMENT_BLOCKS_COL", "증분(블록)" }, 
	  { "MAX_FILE_SIZE_M_COL", "최대 크기(MB)" }, 
	  { "GROUP_NUM_COL", "그룹 번호" }, 
	  { "MEMBERS_COL", "멤버" }, 
	  { "LOG_FILE_COL", "로그 파일" }, 
	  { "ARCHIVED_COL", "아카이브됨" }, 
	  { "SIZE_K_COL", "크기(KB)" }, 
	  { "SEQUENCE_NUM_COL", "시퀀스 번호" }, 
	  { "FIRST_CHANGE_NUM_COL", "첫번째 변경 번호" }, 
	  { "CREATION_DATE_COL", "생성 날짜" }, 
	  { "LAST_CHANGE_SCN_COL", "마지막 변경 SCN" }, 
	  { "LAST_MODIFIED_AT_COL", "마지막 수정 날짜" }, 
	  { "EXTENTS_COL", "확장 영역" }, 
	  { "INITIAL_SIZE_K_COL", "초기 크기(KB)" }, 
	  { "NEXT_SIZE_K_COL", "다음 크기(KB)" }, 
	  { "MAXIMUM_SESSIONS_COL", "최대 세션" }, 
	  { "WARNING_SESSIONS_COL", "경고 세션" }, 
	  { "CURRENT_SESSIONS_COL", "현재 세션" }, 
	  { "HIGHWATER_SESSIONS_COL", "고수위 세션" }, 
	  { "MAXIMUM_USERS_COL", "최대 사용자" }, 
	  { "PARAMETER_COL", "매개변수" }, 
	  { "LAST_COLLECTION_TIME_COL", "마지막 수집 시간" }, 
	  { "RESULT_COL", "결과" }, 
	  { "FIRST_DATABASE_COL", "첫번째 데이터베이스: {0}" }, 
	  { "SECOND_DATABASE_COL", "두번째 데이터베이스: {0}" }, 

	  { "TABLESPACE_NAME", "테이블스페이스 이름" }, 
	  { "ALLOCATION_TYPE", "할당" }, 
	  { "CONTENTS", "내용" }, 
	  { "EXTENT_MANAGEMENT", "확장 영역 관리" }, 
	  { "INCREMENT_BY", "증가율(%)" }, 
	  { "INITIAL_EXT_SIZE", "초기 확장 영역" }, 
	  { "LOGGING", "로깅 활성화" }, 
	  { "MAX_EXTENTS", "최대 확장 영역" }, 
	  { "NEXT_EXTENT", "다음 확장 영역" }, 
	  { "STATUS", "상태" }, 
	  { "TABLESPACE_SIZE", "테이블스페이스 크기" }, 
	  { "TABLESPACE_USED_SIZE", "사용된 테이블스페이스 크기" }, 
	  { "FIRST_DB", "첫번째 데이터베이스" }, 
	  { "SECOND_DB", "두번째 데이터베이스" }, 

	  { "FIRST_RACINST", "첫번째 클러스터 데이터베이스 인스턴스" }, 
	  { "SECOND_RACINST", "두번째 클러스터 데이터베이스 인스턴스" },

	  { "RAC_PROMPT", "클러스터 데이터베이스 인스턴스" }, 
	   
	  { "FORCE_LOGGING_COL", "강제 로깅" }, 
	  { "MTTR_COL", "인스턴스 복구 시간(초)" }, 
	  { "LAST_BACKUP_COL", "마지막 백업" }, 
	  { "CTL_AUTOBACKUP_STATE_COL", "제어 파일 자동 백업" }, 
	  { "CTL_AUTOBACKUP_FORMAT_COL", "제어 파일 자동 백업 형식" }, 
	  { "REC_AREA_LOC_COL", "플래시 복구 영역 위치" }, 
	  { "REC_AREA_SIZE_COL", "플래시 복구 영역 크기(바이트)" }, 
	   
	   
	  { "COMP_RESULT_SAME", "동일" }, 
	  { "COMP_RESULT_DIFF", "다름" }, 
	  { "COMP_RESULT_NOTINFIRST", "첫번째에 없음" }, 
	  { "COMP_RESULT_NOTINSECOND", "두번째에 없음" }, 

	  { "SAME", "동일함" }, 
	  { "DIFFERENT", "다름" }, 
	  { "RIGHT_ONLY", "첫번째에 없음" }, 
	  { "LEFT_ONLY", "두번째에 없음" }, 
	  { "TABLESPACE_DDP", "테이블스페이스: {0}" }, 
	  { "DATAFILE_DDP", "데이터 파일: {0}" }, 
	  { "CONTROLFILE_DDP", "제어 파일: {0}" }, 
	  { "REDOLOG_DDP", "리두 로그: {0}" }, 
	  { "ROLLBACKSEG_DDP", "롤백 세그먼트: {0}" }, 
	  { "RAC_CHOICE","인스턴스 보기" },
	  { "UNAVAILABLE", "사용할 수 없습니다."},
	   { "TIME_DETECTED", "감지된 시간"},
	
    };
   
}
