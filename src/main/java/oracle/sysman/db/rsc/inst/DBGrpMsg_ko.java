/*
 * Supplies the Korean text for the DBGrpMsg keys. ResourceBundle.getBundle chooses this class for
 * Korean locales, and ListResourceBundle reads its rows through getContents.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class is public and has the implicit no-arg constructor, which getBundle needs in order to
 * create it by name.
 */
public class DBGrpMsg_ko extends ListResourceBundle
{
    /**
     * The rows returned here become the superclass's lookup map the first time a key is requested.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Here ARCHIVE_AREA and DUMP_AREA end with a colon, unlike the other locales. The keys still
     * match the other locales one for one.
     */
    final static Object contents[][] =
    {
	{"MAIN_HEADER", "데이터베이스 그룹: {0}"},
	{"PCT_BOTTLENECK_HEADER", "대기 시간(%)별 최상위 5개 데이터베이스"},
	{"ALERT_HISTORY_HEADER", "경보 기록별 최상위 5개 데이터베이스"},
	{"SHORT_PCT_BOTTLENECK_HEADER", "대기 시간(%)"},
	{"SHORT_ALERT_HISTORY_HEADER", "경보 기록"},
	{"DETAIL_HEADER", "데이터베이스"},
	{"PERF_SUBTAB", "홈"},
	{"MAINTENANCE_SUBTAB", "유지 관리"},
	{"HOURS_2", "최근 2시간"},
	{"HOURS_24", "최근 24시간"},
	{"DAYS_7",   "최근 7일"},
	{"NAME", "이름"},
	{"STATUS", "가용성"},
	{"ALERTS", "경보"},
	{"RECOMM", "구성 권고 사항"},
	{"POLICY_VIOLATIONS", "정책 위반"},
	{"BOTTLENECK_CHART_DESC", "이 차트는 이 기간 동안 대기 시간(%) 측면에서 변동이 가장 많은 데이터베이스를 표시합니다."},
	{"ALERT_HIST", "경보 기록"},
	{"NO_DATA_LEGEND","데이터 없음"},
	{"STORAGE_ISSUES", "저장 영역 문제"},
	{"PROBLEM_TBSP", "문제 테이블스페이스"},
	{"ARCHIVE_AREA", "사용된 아카이브 영역(%):"},
	{"DUMP_AREA", "사용된 덤프 영역(%):"},
	{"SQL_ISSUES", "SQL 문제"},
	{"PROBLEM_SQL", "최상위 SQL 보고서"},
	{"CONF_RECOM", "구성 권고 사항"},
	{"RULE", "규칙"},
	{"DETECTED", "발견됨"},
	{"HARD_SOFT_CONFIG", "배치 요약"},
	{"SOFT_MAINTENANCE", "소프트웨어 유지 관리"},
	{"PATCH", "패치"},
	{"SEARCH", "검색"},
	{"COMPARE_HOSTS", "호스트 비교"},
	{"COMPARE_DATABASES", "데이터베이스 비교"},
	{"FOUND_ON", "발견 위치"},
	{"ERROR", "오류"},
	{"NO_RULE_FOUND", "규칙을 찾을 수 없음"},
	{"CONFIG_TYPES", "구성 유형"},
	{"VIEW", "보기"},
	{"GO", "실행"},
	{"NO_DATA", "데이터를 찾을 수 없습니다."},
	{"DB_SOFTWARE", "데이터베이스 소프트웨어"},
	{"MESSAGE", "메시지"},
	{"DATABASES", "데이터베이스"},
	{"VALUE", "값"},
	{"ADVICE", "권고 사항"}

    };
}
