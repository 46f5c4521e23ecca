/*
 * Supplies Korean display text for a resource plan management interface as a ListResourceBundle.
 * Each row of one static two-column table pairs a lookup key with its translated string. The
 * ResourceBundle machinery calls getContents to load those pairs, and callers then fetch text by
 * key through getString or getObject. A few values contain MessageFormat placeholders such as {0},
 * which callers fill in at display time. The _ko suffix lets ResourceBundle.getBundle choose this
 * class for a Korean locale; a key not found here is looked up in a parent bundle, if one exists.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from getContents the first time a key is requested, so
 * this subclass only has to provide the table. It is public and has the implicit no-argument
 * constructor, which ResourceBundle.getBundle needs in order to create it by reflection.
 */
public class RsrcPlanMsg_ko extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a new array, so every call hands out the same
   * array. ListResourceBundle reads it once and copies the pairs into its own lookup map. Changing
   * the array after that first load does not change what getString returns.
   */
  public Object [][] getContents()
  {
    // Returning the field directly keeps the call cheap, but anything that writes to this array
    // changes the shared table for all later readers.
    return contents;
  }

  /**
   * Each inner array must hold exactly a key at index 0 and its string at index 1.
   * ListResourceBundle throws NullPointerException while loading if either element is null. If two
   * rows share a key, the later row replaces the earlier one in the lookup map. Repeated values
   * are allowed: GROUP_DIRECTIVE and GROUP_DIRECTIVES both map to the same text. The comment rows
   * only group entries for readers and have no effect on lookup. For example,
   * getString("CPU_LEVEL") yields "CPU{0} (%)", and MessageFormat.format with the argument 2 turns
   * that into "CPU2 (%)". Likewise, SWITCH_TO_GROUP_FMT takes a group name as {0}. Keys requested
   * in code must match these strings exactly, including case; otherwise getString throws
   * MissingResourceException once the parent bundles have also been searched.
   */
  static final Object[][] contents =
  { 
    { "RSRC_PLAN_MGMT",
      "리소스 계획 관리"
    },

    // Prompts and text labels

    { "GENERAL",
      "일반 사항"
    },

    { "PARALLELISM",
      "병렬화"
    },

    { "SESSION_POOL",
      "세션 풀"
    },

    { "UNDO_POOL",
      "실행 취소 풀"
    },

    { "EXECUTION_TIME",
      "최대 실행 시간"
    },

    { "GROUP_SWITCHING",
      "소비자 그룹 전환"
    },

    { "IDLE_TIME",
      "유휴 시간"
    },

    { "CPU_RSRC_ALLOC",
      "CPU 리소스 할당"
    },

    { "PLAN_NAME",
      "계획 이름"
    },

    { "PLAN_PROMPT",
      "계획"
    },

    { "DESCRIPTION_PROMPT",
      "설명"
    },

    { "ACTIVATE_PLAN_PROMPT",
      "이 계획 활성화"
    },

    { "ACTIVE_STATUS_PROMPT",
      "활성 상태"
    },

    { "ACTIVE",
      "활성"
    },

    { "NOTACTIVE",
      "활성화되지 않음"
    },

    { "CPU_METHOD_PROMPT",
      "CPU 방식"
    },

    { "ACTIVE_SESSION_POOL_METHOD_PROMPT",
      "활성 세션 풀 방식"
    },

    { "AUTO_PLAN_SWITCH_ENABLED",
      "자동 계획 전환이 활성화되었습니다."
    },

    { "GROUP",
      "그룹"
    },

    { "GROUP_SUBPLAN",
      "그룹/하위 계획"
    },

    { "GROUP_SUBPLAN_TABLE",
      "그룹/하위 계획 테이블"
    },

    { "CPU_LEVEL",
      "CPU{0} (%)"
    },

    { "LEVEL1",
      "레벨 1"
    },

    { "LEVEL2",
      "레벨 2"
    },

    { "LEVEL3",
      "레벨 3"
    },

    { "LEVEL4",
      "레벨 4"
    },

    { "LEVEL5",
      "레벨 5"
    },

    { "LEVEL6",
      "레벨 6"
    },

    { "LEVEL7",
      "레벨 7"
    },

    { "LEVEL8",
      "레벨 8"
    },

    { "DIRECTIVE_VALUES_TABLE",
      "지시어 값"
    },

    { "GROUP_SWITCHING_TABLE",
      "소비자 그룹 전환"
    },

    { "GROUP_DIRECTIVE",
      "그룹 지시어"
    },

    { "GROUP_DIRECTIVES",
      "그룹 지시어"
    },

    { "ADVANCED_FEATURES",
      "고급 기능"
    },

    { "GROUP_PRIVATE_MEMORY_TARGET",
      "전용 메모리 대상(%)"
    },

    { "GROUP_UNDO_QUOTA",
      "실행 취소 할당량(%)"
    },

    { "EST_EXEC_TIME",
      "최대 예상 실행 시간(초)"
    },

    { "EXEC_TIME",
      "실행 시간(초)"
    },

    { "SWITCH_TO_GROUP",
      "그룹으로 전환"
    },

    { "USE_ESTIMATE_QUESTION",
      "예측 사용?"
    },

    { "MAX_DEGREE_PARALLELISM",
      "최대 병렬도"
    },

    { "MAX_NUM_SESSIONS",
      "최대 활성 세션 수"
    },

    { "TIMEOUT",
      "활성화 대기열 시간 초과(초)"
    },

    { "MAX_UNDO_SPACE",
      "최대 실행 취소 공간(KB)"
    },

    { "SESSIONS_PER_USER",
      "동시 세션(사용자당)"
    },

    { "CPU_PER_STATEMENT",
      "명령문당 CPU(초/100)"
    },

    { "SHARED_SERVER_MAX",
      "전용 SGA(KB)"
    },

    { "MAX_IDLE_TIME",
      "최대 유휴 시간(초)"
    },

    { "MAX_IDLE_BLOCKER_TIME",
      "다른 세션을 차단할 경우 최대 유휴 시간(초)"
    },

    { "SWITCH_BACK_AT_CALL_END",
      "호출 종료 시 이전 상태로 전환"
    },
    
    { "SWITCH_BACK_AT_CALL_END_QUESTION",
      "호출 종료 시 이전 상태로 전환하겠습니까?"
    },

    { "AVAILABLE_GROUPS_SUBPLANS",
      "사용 가능한 그룹/하위 계획"
    },

    { "SELECTED_GROUPS_SUBPLANS",
      "선택된 그룹/하위 계획"
    },

    { "SELECT_GROUPS_SUBPLANS_HDR",
      "그룹/하위 계획 선택"
    },

    { "SELECT",
      "선택"
    },

    { "MODIFY",
      "수정"
    },

    // Error messages

    { "NAME_ERROR",
      "계획 이름을 지정해야 합니다."
    },

    { "NAME_SPACE_ERROR",
      "계획 이름은 공백을 포함할 수 없습니다."
    },

    { "NAME_QUOTE_ERROR",
      "계획 이름은 작은 따옴표를 포함할 수 없습니다."
    },

    { "NAME_LEAD_NUMBER_ERROR",
      "계획 이름은 숫자로 시작할 수 없습니다."
    },

    { "LEVEL_TOTAL_ERROR",
      "레벨 열 합계는 100을 초과할 수 없습니다."
    },

    { "NONZERO_LEVEL_ERROR",
      "레벨 열 합계가 0이면 상위 레벨에 리소스를 제공할 수 없습니다."
    },

    { "OTHER_GROUPS_ERROR",
      "계획은 소비자 그룹 'OTHER_GROUPS'를 포함해야 합니다."
    },

    { "DUP_NAME_ERROR",
      "이 이름의 계획이 존재합니다."
    },

    { "PLAN_DELETE_ERROR",
      "계획이 소유하고 있는 계획을 삭제할 수 없습니다."
    },

    { "PLAN_MODIFIED_MSG",
      "리소스 계획이 성공적으로 수정되었습니다."
    },

    { "RSRC_PLAN_SELECT_GROUPS_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 그룹/하위 계획 선택"
    },

    { "RSRC_PLAN_GENERAL_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 일반 사항"
    },

    { "RSRC_PLAN_GROUP_DIRECTIVES_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 그룹 지시어"
    },

    { "RSRC_PLAN_ADVANCED_FEATURES_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 고급 기능"
    },

    { "RSRC_PLAN_PARALLELISM_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 병렬화"
    },

    { "RSRC_PLAN_SESSION_POOL_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 세션 풀"
    },

    { "RSRC_PLAN_UNDO_POOL_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 실행 취소 풀"
    },

    { "RSRC_PLAN_EXECUTION_TIME_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 최대 실행 시간"
    },

    { "RSRC_PLAN_GROUP_SWITCHING_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 그룹 전환"
    },

    { "RSRC_PLAN_DETAILS_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 세부 정보"
    },

    { "RSRC_PLAN_DATABASE_SERVICES_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 데이터베이스 서비스"
    },

    { "RSRC_PLAN_VIEW_TITLE",
      "Oracle Enterprise Manager - 리소스 계획 보기"
    },

    // Table column headers 

    { "CPU_ALLOCATION_METHOD",
      "CPU 할당 방식"
    },

    { "EMPHASIS",
      "강조"
    },

    { "RATIO",
      "비율"
    },

    { "PRIORITY",
      "우선순위"
    },

    { "MAX_ACTIVE_SESSIONS",
      "최대 활성 세션 수"
    },

    { "ACTIVATION_QUEUE",
      "활성화 대기열 시간 초과(초)"
    },

    { "EXEC_TIME_IN_GROUP",
      "그룹 내 최대 실행 시간(초)"
    },

    { "EXEC_TIME_IN_CALL",
      "호출 시 최대 실행 시간(초)"
    },

    { "KILL_SESSION",
      "이 세션 종료"
    },

    { "CANCEL_SQL",
      "SQL 취소"
    },

    { "ACTION_TO_TAKE",
      "수행할 작업"
    },

    { "SWITCH_TO_GROUP_FMT",
      "{0} 그룹으로 전환"
    },

    { "USE_EST_TIME",
      "예상 시간을 사용하겠습니까?"
    },

    { "SWITCH_BACK_AFTER_CALL",
      "호출 후 원래 그룹으로 다시 전환"
    },

    // Error messages

    { "SWITCH_BACK_ERROR_MSG",
      "호출 후 원래 그룹으로 다시 전환하려면 [최대 실행 시간]에 대해 제한된 값을 지정해야 합니다."
    },

    { "ACTION_TO_TAKE_ERROR_MSG",
      "[최대 실행 시간]이 제한된 값일 경우 수행할 작업을 지정하십시오."
    },

    { "MAX_EXEC_TIME",
      "최대 실행 시간(초)"
    },

    { "MAX_EST_EXEC_TIME_TIP",
      "최대 예상 실행 시간을 지정하십시오. SQL이 지정된 제한을 초과할 것으로 데이터베이스에서 예측될 경우 SQL은 실행되지 않고 오류가 반환됩니다."
    },

    { "MAX_EST_EXEC_TIME",
      "최대 예상 실행 시간(초)"
    },
    { "RSRC_PLAN_TYPE_INSTR",
      "각 소비자 그룹이나 하위 계획에 지정할 CPU 양을 지정하는 계획 유형을 선택하십시오."
    },
    { "RSRC_EXECUTION_TIME_INSTR",
      "최대 예상 실행 시간을 지정하십시오. SQL이 지정된 제한을 초과할 것으로 데이터베이스에서 예측될 경우 SQL은 실행되지 않고 오류가 반환됩니다."
    },
    { "RSRC_GROUP_SWITCHING_10G_INSTR",
    "선택한 작업이 수행되기 전에 세션이 소비자 그룹에서 실행될 수 있는 최대 시간을 지정하십시오. 수행할 작업을 선택하기 위해 세션을 종료하거나, 현재 SQL 작업을 취소하거나, 다른 소비자 그룹으로 전환하도록 선택할 수도 있습니다. 다른 소비자 그룹으로 전환하도록 선택한 경우 '호출 후 원래 그룹으로 다시 전환' 체크 박스를 사용하여 호출 종료 시 다시 전환할지 여부를 지정하십시오. 중간 계층 서버에서 세션 풀링을 사용하고 있는 3-계층 응용 프로그램의 경우 호출 후 원래 그룹으로 다시 전환하도록 선택하는 것이 유용합니다."
    },
    { "RSRC_GROUP_SWITCHING_INSTR",
      "작업을 수행하기 전에 세션이 실행할 수 있는 최대 시간을 지정하십시오."
    },
    { "RSRC_IDLE_TIME_INSTR",
      "소비자 그룹 세션의 최대 유휴 시간을 지정하십시오."
    },
    { "RSRC_PARALLELISM_INSTR",
      "이 소비자 그룹에서 실행한 작업의 병렬도 제한을 지정하십시오."
    },
    { "RSRC_SESSION_POOL_INSTR",
      "소비자 그룹의 최대 동시 활성 세션 수 제한을 지정하십시오. 다른 모든 세션은 활성 대기열에서 대기합니다."
    },
    { "RSRC_UNDO_POOL_INSTR",
      "소비자 그룹에서 생성할 수 있는 최대 실행 취소 양을 지정하십시오."
    },
    { "EXEC_TIME_IN_CALL_TIP",
      "'호출 시 최대 실행 시간'을 초과할 경우 세션이 다시 로그인할 당시의 소비자 그룹으로 전환됩니다."
    }
  };
}
