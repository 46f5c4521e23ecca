/*
 * Supplies Korean display text for the database diagnostic report pages as a resource bundle that
 * maps constant string keys to translated labels, headings, button captions and messages. The Java
 * ResourceBundle machinery calls getContents when it first needs a key from this bundle. It builds
 * its own key lookup from the returned pairs and serves getString and getObject calls from that
 * lookup, so the class holds no other state. Several values carry numbered placeholders such as
 * {0} and {1} that a caller fills in when formatting. The keys, and the number and order of
 * arguments each message expects, must therefore stay in step with the code that reads and formats
 * them.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The _ko suffix follows the ResourceBundle naming convention, so ResourceBundle.getBundle picks
 * this class for a Korean locale. Keys missing here are looked up in the parent bundle with the
 * same base name. The package and base name must match the other locale variants exactly, or this
 * class is never found.
 */
public class HDMMsg_ko extends ListResourceBundle
{
	 /**
	  * Returns the static array itself rather than a copy. ListResourceBundle reads it on first
	  * key access and copies the pairs into a map it keeps, so changes made to the array after
	  * that are not seen by bundle lookups.
	  */
	 public Object[][] getContents()
	 {
	     return contents;
	 }

    /**
     * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
     * constructor, so this one must stay public and parameterless.
     */
    public HDMMsg_ko()
    {
       super();
    } 

    /**
     * Each row is a pair of a String key and its Korean text. A null key or value, or a key that
     * is not a String, makes ListResourceBundle throw when it builds its lookup. Placeholders use
     * MessageFormat index syntax: formatting CLICK_TO_SELECT_RUNS with "10:00" and "11:00" puts
     * those times at {0} and {1}. IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION uses only {3} and starts
     * with a space, so it needs at least four arguments. With three, MessageFormat leaves the
     * literal {3} in the text. A single quote added to any value would start a MessageFormat
     * quoted section and hide the placeholders after it.
     */
    static final Object[][] contents =
    {
      { "HDM", "ADDM" },

      { "HDM_FINDINGS_HEADER", "ADDM(자동 데이터베이스 진단 모니터)" },

      { "TASK_DETAIL_HEADER", "성능 분석" },

      { "GENERAL_HEADER", "일반 사항" },

      { "REPORT_HEADER", "보고서 보기" },
      
      { "SAVE_TO_FILE", "파일에 저장" },

      { "VIEW_SNAPSHOTS_BUTTON", "스냅샷 보기" },
      
      { "START_TIME", "기간 시작 시간" },

      { "END_TIME", "종료 시간" },

      { "DURATION", "지속 기간(분)" },

      { "DB_ELAPSED_TIME", "데이터베이스 시간(분)" },

      { "TASK_OWNER", "작업 소유자" },

      { "TASK_NAME", "작업 이름" },

      { "AVERAGE_ACTIVE_SESSIONS", "평균 활성 세션" },

      { "FINDING_TABLE_HEADER", "검색 결과" },

      { "FINDING_TABLE_COL_HEADER", "검색 결과" },

      { "IMPACT_TABLE_COL_HEADER", "영향(%)" },

      { "RECOMMENDATION_SUMMARY_TABLE_COL_HEADER", "권장 사항" },

      { "MILLISEC", "밀리초" },

      { "SEC", "초" },

      { "MINUTES", "분" },

      { "STATUS", "상태" },
      
      { "ERROR_MESSAGE", "오류 메시지" },
      
      { "REFRESH_BUTTON", "새로 고침" },

      { "NO_HDM_TASK_LABEL", "사용할 수 있는 ADDM 실행 없음" },

      { "INVALID_HDM_TASK", "작업 ID가 {0}인 작업은 더 이상 존재하지 않음" },

      { "NO_HDM_TASK_FOR_SNAPSHOT", "이 스냅샷 범위에 대해 존재하는 ADDM 실행이 없습니다." },

      { "NON_PROBLEMS_HEADER", "정보 검색 결과" },
      
      { "SHOW_NON_PROBLEMS", "정보 검색 결과 표시" },
      
      { "HIDE_NON_PROBLEMS", "정보 검색 결과 숨기기" },
      
      { "NO_FINDING_MESSAGE", "이 기간 동안 ADDM이 발견한 문제 없음" },
      
      { "FINDING_DETAILS_HEADER", "성능 검색 결과 세부 정보" },

      { "FINDING_HEADER", "검색 결과" },

      { "IMPACT_HEADER", "영향(분)" },

      { "RECOMMENDATION_HEADER", "권장 사항" },

      { "RECO_COL_HEADER", "범주" },

      { "BENEFIT_COL_HEADER", "향상(분)" },

      { "ACTION_LABEL", "작업" },

      { "SQL_TEXT_LABEL", "SQL 텍스트" },

      { "SQL_ID_LABEL", "SQL ID" },
      
      { "DB_OBJECT_LABEL", "데이터베이스 객체" },
      
      { "RATIONALE_LABEL", "근거" },

      { "MESSAGE_LABEL", "메시지" },

      { "SQL_TUNING_ADVISOR_BUTTON_LABEL", "지금 권고자 실행" },

      { "SEGMENT_ADVISOR_BUTTON_LABEL", "세그먼트 권고자 실행" },

      { "VIEW_SQL_TUNING_HISTORY", "튜닝 기록 보기" },
      
      { "VIEW_RATIONALE_LINK_LABEL", "근거 보기" },
      
      { "ADDITIONAL_INFO_HEADER", "추가 정보" },
      
      { "NO_REC_AVAILABLE_MESSAGE", "사용 가능한 권장 사항 없음" },
      
      { "WAIT_CLASS_INFO_HEADER", "대기 클래스 정보" },

      { "WAIT_CLASS_CHART_TITLE", "분석 기간 동안의 데이터베이스 시간 분석" },
      
      { "WAIT_CLASS", "대기 클래스" },
      
      { "WAIT_TIME", "대기(초)" },

      { "CLOSE_BUTTON", "닫기" },
      
      { "FINDINGS_PATH_HEADER", "검색 결과 경로" },

      { "RUN_SELECTED_SQL_TUNING_ADVISOR", "SQL 튜닝 권고자 일정 잡기" },

      { "MULTISELECT_REC_TABLE_LABEL", "항목 선택 및..." },

      { "NO_SQL_TO_TUNE", "SQL 튜닝 권고자 실행을 위해 선택된 SQL 문 없음" },

      { "CHOOSE_HDM_TASK", "데이터베이스 작업" },
      
      { "CHOOSE_HDM_DESC", "그래프 아래에서 ADDM 분석 기간을 식별하는 아이콘을 선택하십시오. 다른 분석 기간을 선택하려면 다른 아이콘을 누르십시오." },
      
      { "CHOOSE_HDM_DESC_2", "그래프의 음영 섹션은 분석에 포함된 기간을 식별합니다. 다른 분석 기간을 선택하려면 그래프 아래에 있는 아이콘을 누르십시오." },
      
      { "RUN_HDM_BTN", "ADDM 실행..." },

      { "RUN_HDM_HEADER", "ADDM 실행" },

      { "CREATE_HDM_TASK", "ADDM 실행" },

      { "EDIT_HDM_TASK", "ADDM 작업 편집" },
      
      { "SNAPSHOT_RANGE", "과거의 인스턴스 성능을 분석하려면 ADDM을 실행하십시오." },
      
      { "SNAPSHOT_RANGE_DESC", "[시작 시간] 또는 [종료 시간]을 선택하여 해당 시간을 지정한 다음 스냅샷을 선택하여 시간을 선택하십시오." },
      
      { "SPECIFY_PERIOD", "기간" },

      { "START_DATE_LABEL", "시작 날짜" },
      
      { "START_TIME_LABEL", "시작 시간" },
      
      { "CLICK_TO_SELECT_RUNS", "{0}에서 {1}(으)로 ADDM 실행을 선택하려면 여기를 누르십시오." },
      
      { "CLICK_TO_SELECT_SNAPSHOT", "{0}에서 {1}(으)로 스냅샷을 선택하려면 여기를 누르십시오." },
      
      { "END_DATE_LABEL", "종료 날짜" },
      
      { "END_TIME_LABEL", "종료 시간" },
      
      { "AM_LABEL", "오전" },
      
      { "PM_LABEL", "오후" },
      
      { "EDIT_HDM_HEADER", "ADDM 권고자" },
      
      { "HDM_RUN_SUCCESS_MSG", "{0} 작업이 성공적으로 생성되어 실행됨" },
      
      { "HDM_CREATED_WITH_EXECUTION_ERROR", "{0} 작업이 생성되었지만, 실행 시간 동안 다음 오류 발생: {1}" },
      
      { "INVALID_DURATION", "종료 시간은 시작 시간 이후여야 합니다." },
      
      { "RESET_CONFIRMATION_MSG", "이 작업에 대한 모든 기존 권장 사항과 중간 데이터가 제거됩니다. 작업을 계속하겠습니까?" },

      { "IMPLEMENT_REC_COMFIRMATION", "매개변수를 권장값으로 변경하겠습니까?" },

      { "IMPLEMENT_ALTER_PARAM_REC_COMMON", 
        "ADDM은 {0} 매개변수를 {1}에서 {2}(으)로 수정할 것을 권장합니다." },

      { "IMPLEMENT_ALTER_PARAM_NORECVAL",
        "ADDM은 {0} 매개변수를 수정할 것을 권장합니다. 현재 값은 {1}입니다." },
      
      { "IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION",
        " 권장 사항이 제시되었던 당시에 매개변수는 {3}(으)로 설정되었습니다." },
      
      { "IMPLEMENT_BUTTON_LABEL", "구현" },
      
      { "DB_HOME_HDM_FINDINGS_TABLE_HEADER", "ADDM 분석" },

      { "DB_HOME_HDM_FINDINGS_SUMMARY_LABEL", "ADDM 검색 결과" },
      
      { "DB_HOME_HDM_FINDINGS_NA", "사용 가능한 ADDM 실행 없음" },
      
      { "NO_REPORT_ALLOWED", "다른 사용자의 ADDM 작업 보고서를 볼 수 없습니다." },
      
      { "PERIOD_END_TIME", "기간 종료 시간" },
      
      { "SNAPSHOT_RANGE_DESC_2", "ADDM 분석을 위해서는 분석 기간을 지정하는 한 쌍의 AWR 스냅샷이 필요합니다. [기간 시작 시간] 또는 [기간 종료 시간] 옵션을 선택하고 그래프 아래의 아이콘을 눌러 분석 기간을 지정하십시오." }, 
      
      { "RUN_ADDM_NOW", "지금 ADDM 실행" },

      { "PICK_SNAPSHOT_RANGE", "스냅샷 범위 선택" },
      
      { "RUN_ADDM_PROCESSING", "스냅샷을 선택하면 자동으로 ADDM이 실행됩니다." },
      
      { "RUNNING_ADDM", "스냅샷을 선택하여 ADDM 실행" },
      
      { "RUN_ADDM_NOW_SUCCESSFUL", "ADDM이 성공적으로 실행되었습니다." },

      { "ICON_LEGEND_HEADER", "아이콘 키" },

      { "ICON_LEGEND_TEXT", "다양한 ADDM 작업 및 스냅샷 아이콘에 대한 범례입니다." },

      { "ADDM_SECTION", "ADDM 작업 범례" },

      { "ADDM_TASK_WITH_FINDINGS", "결과가 있는 작업" },

      { "SELECTED_ADDM_TASK_WITH_FINDINGS", "결과가 있는 작업을 선택했습니다." },

      { "ADDM_TASK_WITH_NO_FINDINGS", "결과가 없는 작업" },

      { "SELECTED_ADDM_TASK_WITH_NO_FINDINGS", "결과가 없는 작업을 선택했습니다." },

      { "ADDM_TASK_WITH_ERRORS", "오류가 있는 작업" },

      { "SELECTED_ADDM_TASK_WITH_ERRORS", "오류가 있는 작업을 선택했습니다." },

      { "MULTI_ADDM_TASKS", "다중 작업" },            

      { "SELECTED_MULTI_ADDM_TASKS", "다중 작업을 선택했습니다." },

      { "SNAPSHOT_SECTION", "스냅샷 범례" },
      
      { "SNAPSHOT", "스냅샷" },

      { "START_SNAPSHOT", "시작 스냅샷" },

      { "END_SNAPSHOT", "종료 스냅샷" },

      { "RUN_ADDM_NOW_HEADER", "현재 인스턴스 성능을 분석하려면 ADDM을 실행하십시오." },

      { "RUN_ADDM_NOW_DESC", "새 AWR 스냅샷을 생성하고 새 스냅샷 및 이전 스냅샷에 대해 ADDM을 실행합니다. 이 작업을 완료하려면 DBMS_WORKLOAD_REPOSITORY에 대한 EXECUTE 권한이 있어야 합니다." },

      { "RUN_ADDM_NOW_CONFIRM", "새 AWR 스냅샷을 생성하고 이 스냅샷 및 이전 스냅샷에 대해 ADDM을 실행하겠습니까?" },

      { "ZOOM", "확대/축소" },

      { "RUN", "실행" },

      { "NO_ACTIVE_SESSIONS_DATA_AVAILABLE", "AWR 데이터가 지워졌으므로 선택한 작업 기간에 대해 사용할 수 있는 활성 세션 데이터가 없습니다. 따라서 선택한 작업을 표시할 수 없습니다." },

      { "NO_SCROLL_LEFT", "이 기간 이전에 사용할 수 있는 AWR 데이터가 없습니다." },

      { "NO_SCROLL_RIGHT", "이 기간 이후에 사용할 수 있는 AWR 데이터가 없습니다." },
      
      { "TIME_RANGE", "시간 범위" },
      
      { "TIME_RANGE_VALUE", "{0} - {1}" }

    }; 
}
