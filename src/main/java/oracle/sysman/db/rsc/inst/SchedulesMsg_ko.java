/*
 * Supplies the Korean labels and messages of the scheduler schedule pages as key/text pairs in a
 * ListResourceBundle. ResourceBundle.getBundle selects it for Korean locales through the "_ko"
 * suffix. The bundle then answers exact, case-sensitive key lookups, for example
 * getString("DELETE") returning "삭제".
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class is used to contain the static NSL Message Strings for translation.
 **/
public class SchedulesMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this once to fill its lookup table before answering a key.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Each row pairs a key with its Korean String. "SCHEDULE" occurs twice, both times with "일정",
     * so that text is returned for the key regardless of which row the table keeps.
     */
    static final Object[][] contents = {
        {"SCHEDULES", "스케줄러 일정"},
        {"SCHEDULE", "일정"},
        {"CREATE_SCHEDULE", "일정 생성"},
        {"VIEW", "보기"},
        {"EDIT", "편집"},
        {"DELETE", "삭제"},
        {"CREATE_LIKE", "다음과 같이 생성"},
        {"NAME", "이름"},
        {"OWNER", "소유자"},
        {"COMMENT", "설명"},
        {"REF_DATE", "시작 날짜"},
        {"END_DATE", "종료 날짜"},
        {"EDIT_SCHEDULE", "일정 편집: "},
        {"VIEW_SCHEDULE", "일정 보기: "},
        {"GENERAL", "일반 사항"},
        {"SCHEDULE", "일정"},
        {"OPTIONS", "옵션"},
        {"ERROR", "ERROR"},
        {"NO_ITEM_FOUND", "항목을 찾을 수 없습니다."},
        {"NAME_SPECIFY", "이름을 지정해야 합니다."},
        {"OWNER_SPECIFY", "소유자를 지정해야 함"},
        {"RELATED_LINK", "관련 링크: "},
        {"JOBS", "작업"},
        {"FORCE_DROP", "강제 삭제"},
        {"NO_SCHEDULES_FOUND","일정을 찾을 수 없음"},
        {"SEL_OWNER_DESC","소유자를 선택하려면 누르십시오."},
        {"SEL_QUEUE_DESC","대기열을 선택하려면 누르십시오. 보안 대기열의 경우 에이전트 이름은 필수입니다."},
        {"CREATE", "생성"},
        {"FORCE_YES","일정이 삭제되며 모든 종속 개체가 비활성화됩니다."},
        {"FORCE_NO", "종속 개체가 있으면 삭제되지 않습니다."},
        {"SCHEDULE_TYPE", "일정 유형"},
        {"QUEUE_NAME", "대기열 이름"},
        {"QUEUE", "대기열"},
        {"AGENT_NAME", "에이전트 이름"},
        {"CONDITION", "조건"},
        {"STANDARD", "표준"},
        {"USE_EVENT", "이벤트"},
        {"CALENDAR", "달력(사용되지 않음)"},
        {"ICAL", "달력"},
        {"SEARCH_AND_SELECT_QUEUE", "검색 및 선택: 대기열"},
        {"SEARCH_FOR_QUEUE", "대기열 검색"},
        {"HIDDEN", "숨김"},
        {"CALENDAR_NOT_SUPPORTED", "달력 일정 유형은 현재 지원되지 않습니다."},
        {"QUEUE_LOV", "대기열 변경"},
        {"EVENT_PARAMETERS", "이벤트 매개변수"}
        
    };
}
