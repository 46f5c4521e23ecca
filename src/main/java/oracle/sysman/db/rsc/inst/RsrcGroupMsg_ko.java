/*
 * Supplies the Korean display text for the resource consumer group dialogs as a table of key and
 * string pairs. ResourceBundle.getBundle picks this class when the requested locale is Korean,
 * because the class name ends in _ko. ListResourceBundle then calls getContents and answers
 * getString from those pairs. A key not listed here is looked up in the parent bundle of the
 * locale chain, and getString throws MissingResourceException when no bundle in the chain has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This file is the Resource Group dialogs' resource bundle for locale ko
 * for gui related strings.
 */

public class RsrcGroupMsg_ko extends ListResourceBundle
{
    /**
     * Hands the shared static array itself to ListResourceBundle, so every call returns the same
     * array. ListResourceBundle copies the pairs into its own lookup map on first use.
     */
    public Object [][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, text}, and keys are matched exactly and case-sensitively, so a key spelled
     * differently from the one a caller requests is never found here. The {0} in NUM_SELECTED_TIP
     * is a MessageFormat slot: formatted with 3, it reads 3개의 행.
     */
    static final Object[][] contents =
    {
        {"GENERAL",                         "일반 사항"},
        {"ROLES",                           "롤"},
        {"ROLES_PROMPT",                    "롤"},
        {"CONSUMER_GROUP",                  "소비자 그룹"},
        {"CONSUMER_GROUP_NAME",             "소비자 그룹 이름"},
        {"CONSUMER_GROUP_PROMPT",           "소비자 그룹"},
        {"DESCRIPTION_PROMPT",              "설명"},
        {"USER",                            "사용자"},
        {"ADMIN_OPTION",                    "관리 옵션"},
        {"INITIAL_GROUP",                   "초기 그룹"},
        {"CURR_INITIAL_GROUP",              "현재 초기 그룹"},
        {"CURR_INIT_CONS_GROUP",            "현재 초기 소비자 그룹"},
        {"AVAILABLE_ROLES",                 "사용 가능한 롤"},
        {"SELECTED_ROLES",                  "선택된 롤"},
        {"AVAILABLE_USERS",                 "사용 가능한 사용자"},
        {"SELECTED_USERS",                  "선택된 사용자"},
        {"USERS",                           "사용자"},
        {"SELECT_USERS_HDR",                "사용자 선택"},
        {"SELECT",                          "선택"},
        {"ADD",                             "추가"},
        {"DELETE",                          "삭제"},
        {"REMOVE",                          "제거"},
        {"NAME_ERROR",                      "그룹 이름을 지정해야 합니다."},
        {"NAME_SPACE_ERROR",                "그룹 이름은 공백을 포함할 수 없습니다."},
        {"NAME_QUOTE_ERROR",                "그룹 이름은 작은 따옴표를 포함할 수 없습니다."},
        {"NAME_LEAD_NUMBER_ERROR",          "그룹 이름은 숫자로 시작할 수 없습니다."},
        {"DUP_NAME_ERROR",                  "이 이름의 그룹이 존재합니다."},
        {"GROUP_DELETE_ERROR",              "계획이 소유하고 있는 그룹을 삭제할 수 없습니다."},
        {"MANDATORY_GROUP_DELETE_ERROR",    "필수 그룹을 삭제할 수 없습니다."},
        {"GROUP_MODIFIED_MSG",              "리소스 그룹이 성공적으로 수정되었습니다."},
        {"ENTER_SEARCH_FILTER_MSG",         "검색 조건을 입력하여 테이블에 표시되는 데이터를 필터링하십시오."},
        {"NUM_SELECTED_TIP",                "이전에 조회한 레코드에서 {0}개의 행을 선택했습니다."},
        {"RSRC_CONS_GROUP_MGMT",            "리소스 소비자 그룹 관리"},
        {"RSRC_GROUP_SELECT_USERS_TITLE",   "Oracle Enterprise Manager - 리소스 소비자 그룹 사용자 선택"},
        {"RSRC_GROUP_GENERAL_TITLE",        "Oracle Enterprise Manager - 리소스 소비자 그룹 일반 사항"},
        {"RSRC_GROUP_ROLES_TITLE",          "Oracle Enterprise Manager - 리소스 소비자 그룹 롤"},
        {"RSRC_GROUP_VIEW_TITLE",           "Oracle Enterprise Manager - 리소스 소비자 그룹 보기"},
        {"RSRC_GROUP_ROLES_INSTR",          "이 소비자 그룹의 세션을 실행할 수 있는 권한을 선택한 롤에 부여합니다."},
        {"RSRC_GROUP_SCHED_POLICY_INSTR",   "소비자 그룹의 세션 간에 CPU를 분배하는 방식을 지정하는 일정 정책을 선택하십시오."},
        {"SCHEDULING_POLICY",               "일정 정책"},
        {"ROUND_ROBIN",                     "라운드 로빈"},
        {"RUN_TO_COMPLETION",               "완료 시까지 실행"}
    };
}
