/*
 * Provides Korean values for the mapping-page keys, and ResourceBundle.getBundle chooses this
 * class for a Korean locale by its _ko suffix. As with the other locale tables, ListResourceBundle
 * takes the pairs from getContents, and any key left out is resolved from a parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_ko extends ListResourceBundle
{
    /**
     * The array returned here is the same static object on every call and is not rebuilt.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * The rows follow the same key set and order as the Italian and Japanese tables, and the order
     * does not affect lookup, which goes by key. Keeping the {0} marker in the two column messages
     * lets the caller's inserted column name appear. The \' sequences are plain single quotes in
     * the resulting Java strings.
     */
    static final Object[][] contents =
    {
        {"GENERAL", "일반 사항"},
        {"VIEW", "뷰"},
        {"CONSUMER_GROUP_MAPPING", "리소스 소비자 그룹 매핑"},
        {"SESSION_LOGIN_ATTRIBUTE_MAPPING", "세션 로그인 속성 매핑"},
        {"SESSION_RUNTIME_ATTRIBUTE_MAPPING", "세션 런타임 속성 매핑"},
        {"ATTRIBUTE_MAPPINGS", "속성 매핑"},
        {"CONSUMER_GROUP", "소비자 그룹"},
        {"CONSUMER_GROUP_NAME", "소비자 그룹 이름"},
        {"AVAILABLE_USERS", "사용 가능한 사용자"},
        {"USER", "사용자"},
        {"ORACLE_USER_MAP", "Oracle 사용자 맵"},
        {"CLIENT_OS_USER_MAP", "클라이언트 OS 사용자 맵"},
        {"CLIENT_PROGRAM_MAP", "클라이언트 프로그램 맵"},
        {"CLIENT_MACHINE_MAP", "클라이언트 시스템 맵"},
        {"SERVICE_NAME_MAP", "서비스 맵"},
        {"MODULE_NAME_MAP", "모듈 맵"},
        {"MODULE_NAME_AND_ACTION_MAP", "모듈 및 작업 맵"},
        {"EXPLICIT_MAP", "명시적 맵"},
        {"ORACLE_USER", "Oracle 사용자"},
        {"CLIENT_OS_USER", "클라이언트 OS 사용자"},
        {"CLIENT_PROGRAM", "클라이언트 프로그램"},
        {"CLIENT_MACHINE", "클라이언트 시스템"},
        {"SERVICE_NAME", "서비스"},
        {"MODULE_NAME", "모듈"},
        {"SERVICE_MODULE", "서비스 및 모듈"},
        {"MODULE_NAME_AND_ACTION", "모듈 및 작업"},
        {"SERVICE_MODULE_ACTION", "서비스, 모듈 및 작업"},
        {"EXPLICIT", "명시적"},
        {"PRIORITIES", "우선순위"},
        {"PRIORITY_REORDER_TEXT", "매핑 목록을 재정렬하여 우선순위를 설정하십시오. 목록의 맨 위에 있는 매핑이 최고 우선순위를 가집니다."},
        {"EXPLICIT_PRIORITY_MSG", "\'명시적\'의 우선순위가 항상 가장 높아야 합니다."},
        {"ADD", "추가"},
        {"REMOVE", "제거"},
        {"ADD_ROW", "다른 행 추가"},
        {"MAP_MODIFIED_MSG", "리소스 소비자 그룹 매핑이 성공적으로 수정되었습니다."},
        {"DUPLICATE_IN_COLUMN_MSG", "{0} 열은 중복된 값을 포함하면 안됩니다."},
        {"EMPTY_IN_COLUMN_MSG", "{0} 열은 빈 값을 포함하면 안됩니다."},
        {"RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - 리소스 소비자 그룹 매핑"},
        {"RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - 리소스 소비자 그룹 매핑 - 일반 사항"},
        {"RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - 리소스 소비자 그룹 매핑 - 뷰"},
        {"SERVICE_MODULE_MAP", "서비스 및 모듈 맵"},
        {"SERVICE_MODULE_ACTION_MAP", "서비스, 모듈 및 작업 맵"},
        {"ACTION_NAME", "작업"},
        {"AVAILABLE_SERVICES", "사용 가능한 서비스"},
        {"RSRC_MAPPING_INSTR", "세션 속성과 소비자 그룹 간의 매핑을 제공하여 세션에 소비자 그룹을 자동으로 지정하도록 리소스 관리자를 구성하십시오."},
    };
}
