/*
 * Supplies the Korean display strings for the database feature usage pages through the standard
 * ResourceBundle mechanism. ResourceBundle.getBundle picks this class by its _ko suffix for a
 * Korean locale that has no more specific bundle. It calls getContents once and caches the pairs
 * in a lookup map. A key missing here is then looked up in the parent bundle for the less specific
 * locale.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Each row of contents is a key followed by its translation. Keys must be unique, and neither
 * entry may be null, because ListResourceBundle throws NullPointerException while building its
 * lookup map. Some keys share one text, such as HIGH_WATER and HIGH_WATER_MARK, so changing one
 * row leaves the other key unchanged.
 */
public class DBFeatureUsageMsg_ko extends ListResourceBundle
{
  // The translatable string keys and their translations.

  final static Object[][] contents =
  {
    {"DB_FEATURE_USAGE_STATS", "데이터베이스 사용량 통계"},
    {"USAGE_STATS", "사용량 통계"},
    {"FEATURE_USAGE", "기능 사용량"},
    {"HIGH_WATER", "고수위"},
    {"HOSTNAME", "호스트"},
    {"DATABASE", "데이터베이스"},
    {"FEATURE_NAME", "기능 이름"},
    {"CURRENTLY_USED", "현재 사용됨"},
    {"DETECTED_USAGES", "감지된 사용량"},
    {"TOTAL_SAMPLES", "총 샘플"},
    {"FIRST_USAGE_DATE", "첫번째 사용"},
    {"LAST_USAGE_DATE", "마지막 사용"},
    {"VERSION", "데이터베이스 버전"},
    {"NAME", "이름"},
    {"HIGH_WATER_MARK", "고수위"},
    {"LAST_SUPPLIED_VALUE", "마지막 샘플링 값"},
    {"LAST_SAMPLED_AT", "마지막 샘플"},
    {"NEXT_SAMPLED_AT", "다음 샘플"},
    {"SAMPLE_PERIOD", "샘플 기간(일)"},
    {"SHOW_VERSION", "버전 표시"},
    {"INSTANCE_NAME", "인스턴스 이름"},
    {"INSTANCE_VERSION", "데이터베이스 버전"},
    {"COUNT", "수"},
    {"LAST_SAMPLE_DATE", "마지막 샘플"},
    {"NEXT_SAMPLE_DATE", "다음 샘플"},
    {"LAST_SAMPLE_PERIOD", "마지막 샘플 기간(일)"},
    {"DESCRIPTION", "설명"},
    {"FEATURE_INFO", "추가 기능 정보"},
    {"RELATED_LINKS", "관련 링크"},
    {"PATCH", "패치"},
    {"CONFIGURATION_ADVICE", "구성 권고 사항"},
    {"FEATURE_USAGE_DESC", "데이터베이스 기능 사용량 통계는 다양한 데이터베이스 기능이 사용되는 대략적인 빈도를 제공합니다."},
    {"PRINTABLE_PAGE_BUTTON", "인쇄 가능 페이지"},
    {"HOST_NAME", "호스트"},
    {"DATABASE_NAME", "데이터베이스"},
    {"GROUP_NAME", "그룹 이름"},
    {"GROUP_HINT", "데이터베이스를 포함하는 그룹 지정"},
    {"FIRST_USAGE_START_DATE", "첫번째 사용 시작 날짜"},
    {"FIRST_USAGE_END_DATE", "첫번째 사용 종료 날짜"},
    {"LAST_USAGE_START_DATE", "마지막 사용 시작 날짜"},
    {"LAST_USAGE_END_DATE", "마지막 사용 종료 날짜"},
    {"SEARCH_CONFIGURATIONS_BREADCRUMB", "구성 검색"},
    {"FEATURE_USAGE_SEARCH_BREADCRUMB", "데이터베이스 기능 사용량 검색"},
    {"SEARCH_FEATURE_USAGE_TITLE", "Oracle Enterprise Manager - 데이터베이스 기능 사용량 검색"},
    {"SEARCH_FEATURE_USAGE_HEADER", "데이터베이스 기능 사용량 검색"},
    {"SEARCH_CRITERIA_TEXT", "검색 조건"},
    {"SEARCH_RESULTS_TEXT", "검색 결과"},
    {"SEARCH_BUTTON_TEXT", "검색"},
    {"CLEAR_BUTTON_TEXT", "지우기"},
    {"SEARCH_USING_SQL_BUTTON_TEXT", "SQL을 사용하여 검색"},
    {"SAVE_TO_FILE_BUTTON_TEXT", "파일에 저장"},
    {"REFRESH_BUTTON_TEXT", "새로 고침"},
    {"ANY", "임의"},
    {"CONTAINS", "포함"},
    {"MATCHES", "정확히 일치"},
    {"NOT_CONTAIN", "포함하지 않음"},
    {"NOT_MATCH", "일치하지 않음"},
    {"LESS_THAN", "미만"},
    {"LESS_THAN_EQUAL_TO", "이하"},
    {"GREATER_THAN", "초과"},
    {"GREATER_THAN_EQUAL_TO", "이상"},
    {"STARTS_WITH", "다음으로 시작"},
    {"NOT_START_WITH", "다음으로 시작되지 않음"},
    {"TRUE", "True"},
    {"FALSE", "False"},
    {"YES", "예"},
    {"NO", "아니오"},
    {"FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT", "이 검색 페이지를 사용하여 Oracle Enterprise Manager가 설치 및 모니터하는 모든 오라클 데이터베이스에 대해 수집된 데이터베이스 기능 사용량 통계를 검색할 수 있습니다. 예를 들면, '감지된 사용량이 없는 모든 데이터베이스 기능'을 검색할 수 있습니다."},
    {"INVALID_CARDINAL_NUMBER_ERROR", "0 또는 양의 정수여야 합니다."},
    {"INTERNAL_ERROR", "내부 오류"},
    {"INVALID_REP", "부적합한 저장소 접속입니다."},
    {"INVALID_QUY", "부적합한 질의입니다."},
    {"INVALID_OBJ", "부적합한 검색 객체 또는 질의 생성기입니다."},
    {"SEARCH_ERROR_SQL", "검색 오류: SQLException"},
    {"SEARCH_STATUS", "검색 상태"},
    {"NO_SEARCH_RESULTS_INFO", "지정된 조건과 일치하는 검색 결과를 찾을 수 없습니다."},
    {"SAVE_TO_FILE_ERR","파일에 저장 오류입니다."},
    {"HSW_CONFIG_PAGE_HDR","하드웨어 및 소프트웨어 구성"},
    {"JOBS_HDR","작업"},
    {"REFRESHED_AT","새로 고친 시간: "},
    {"NO_RESULTS_TO_SAVE","저장할 결과 없음"},
    {"NO_RESULTS_TO_SAVE_MSG","[검색]을 눌러 결과 테이블을 채운 다음 [파일에 저장]을 누르십시오."},
    {"CRITICAL", "위기"},
    {"WARNING", "경고"},
    {"INFORMATION", "정보"},
    {"IS_DEFAULT", "기본값"},
    {"PAGE_REFRESHED", "새로 고친 페이지"},
    {"NO_RESULT_FOUND","(결과를 찾을 수 없음)"},
    {"TARGET_TYPE","대상 유형"},
    {"AUX_COUNT","보조 수"}
  };

  // Constructor.

  public DBFeatureUsageMsg_ko()
  {
    // ResourceBundle.getBundle creates the class reflectively, so a public no-argument constructor
    // is required; it adds nothing to the superclass setup.
    super();
  }

  // Return the key/translation pairs.

  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance hands out the same rows.
    // ListResourceBundle reads them only when it first builds its lookup, so later edits to the
    // array would not show. Every value is a String, so getString works for each key; REFRESHED_AT
    // keeps its trailing colon and space verbatim.
    return(contents);
  }
}
