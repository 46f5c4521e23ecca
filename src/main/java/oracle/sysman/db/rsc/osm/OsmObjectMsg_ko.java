/*
 * Supplies the Korean display strings for the storage-management pages as a ListResourceBundle of
 * key and text pairs, which the ResourceBundle lookup machinery reads through getContents. Callers
 * never build this class themselves: ResourceBundle.getBundle picks it by its "_ko" suffix when
 * the requested locale is Korean, then answers getString calls from the pairs below. Any key not
 * found here is looked up in the parent bundle of the same base name, if one is present. Several
 * values hold MessageFormat style placeholders such as {0} and {1} that the caller must fill in.
 */
package oracle.sysman.db.rsc.osm;

import java.util.ListResourceBundle;

/**
 Korean message bundle for the ASM object pages.
 **/


public class OsmObjectMsg_ko extends ListResourceBundle {

    /**
     * Overrides the protected abstract ListResourceBundle method and widens it to public, which
     * Java allows. ListResourceBundle calls it to build its key lookup, so each row must be a
     * two-element array with a String key first and the text second. The contract requires both to
     * be non-null. Each key must match exactly, case included, the one the pages request; for
     * example "OK" and "CHECK" both map to the same Korean word but stay separate keys.
     * Placeholder counts matter to callers: DELETE_SURE_MSG reads {0}, {1} and {2}, so a caller
     * passing two arguments leaves "{2}" printed as is.
     */
    public Object[][] getContents() {

        // Returns the single static array shared by every instance, not a fresh copy, so the same
        // rows come back on each call. The array itself is final, but its rows can still be
        // changed in place, and any such change would be seen by every holder of the reference.
        return contents;
    }

    // Message strings
    static final Object[][] contents ={
        {"OBSOLETE_MSG",                    "OBSOLETE_MSG"},
        {"OSM",                             "자동 저장 영역 관리"},
        {"SELECT",                          "선택"},
        {"NAME",                            "이름"},
        {"STATUS",                          "상태"},
        {"STATE",                           "상태"},
        {"REDUNDANCY",                      "중복"},
        {"SIZE_MB",                         "크기(MB)"},
        {"USED_MB",                         "사용됨(MB)"},
        {"USED_PERCENT",                    "사용됨(%)"},
        {"STRIPED",                         "분할됨"},
        {"SYSTEM",                          "내부"},
        {"FREE",                            "사용 가능"},
        {"USABLE_FREE",                     "사용 가능한 공간(MB)"},
        {"FAILURE_GROUP",                   "실패 그룹별"},
        {"OSM_DISK_NAME",                   "ASM 디스크 이름"},
        {"DISKGROUP",                       "디스크 그룹"},
        {"PERFORMANCE",                     "성능"},
        {"TEMPLATE",                        "템플리트"},
        {"FILE",                            "파일"},
        {"DIRECTORY",                       "디렉토리"},
        {"ALIAS",                           "사용자 별칭"},
        {"DISK",                            "디스크"},
        {"DISKS",                           "디스크"},
        {"FAILGROUP",                       "실패 그룹"},
        {"CREATE",                          "생성"},
        {"EDIT",                            "편집"},
        {"REMOVE",                          "제거"},
        {"GO",                              "실행"},
        {"REFRESH",                         "새로 고침"},
        {"APPLY",                           "적용"},
        {"REVERT",                          "복원"},
        {"OK",                              "확인"},
        {"CANCEL",                          "취소"},
        {"SHOW_SQL",                        "SQL 표시"},
        {"N_A",                             "사용할 수 없음"},
        {"NOT_MONITORED",                   "모니터되지 않음"},
        {"MOUNT_ALL",                       "모두 마운트"},
        {"DISMOUNT_ALL",                    "모두 마운트 해제"},
        {"DETAILS",                         "세부 정보"},
        {"ACTIONS",                         "작업"},
        {"DISKGROUPS",                      "디스크 그룹"},
        {"DB_INSTANCES",                    "데이터베이스 인스턴스"},
        {"VIEW_OPERATIONS",                 "작업 보기"},
        {"MOUNT",                           "마운트"},
        {"DISMOUNT",                        "마운트 해제"},
        {"CHECK",                           "확인"},
        {"REPAIR",                          "복구"},
        {"REBALANCE",                       "균형 재조정"},
        {"PENDING_OPERATIONS",              "보류 작업"},
        {"DISMOUNT_INFO",                   "Dismount_INFO"},
        {"DISMOUNT_ALL_INFO",               "Dismount_INFO"},
        {"CHECK_INFO",                      "Check_INFO"},
        {"REPAIR_INFO",                     "Repair_INFO"},
        {"REBALANCE_INFO",                  "Rebalance_INFO"},
        {"TAKE_OFFLINE_INFO",               "Offline_INFO 가져오기"},
        {"RESIZE_INFO",                     "크기 조정 정보"},
        {"DISMOUNT_TEXT",                   "DismountT_TEXT"},
        {"DISMOUNT_ALL_TEXT",               "DismountT_TEXT"},
        {"CHECK_TEXT",                      "CheckT_TEXT"},
        {"REPAIR_TEXT",                     "RepairT_TEXT"},
        {"REBALANCE_TEXT",                  "Rebalance_TEXT"},
        {"TAKE_OFFLINE_TEXT",               "Offline_TEXT 가져오기"},
        {"RESIZE_TEXT",                     "텍스트 크기 조정"},
        {"ADD_DISK_SUCC_MSG",               "디스크가 성공적으로 추가되었습니다."},
        {"DELETE_SUCC_MSG",                 "{0} {1}이(가) 성공적으로 삭제됨"},
        {"MOUNT_SUCC_MSG",                  "{0} {1}이(가) 성공적으로 마운트됨"},
        {"DISMOUNT_SUCC_MSG",               "{0} {1}이(가) 성공적으로 마운트 해제됨"},
        {"CHECK_SUCC_MSG",                  "{0} {1}이(가) 성공적으로 확인됨"},
        {"REPAIR_SUCC_MSG",                 "{0} {1}이(가) 성공적으로 복구됨"},
        {"REBALANCE_SUCC_MSG",              "{0} {1} 균형 재조정 요청이 성공적으로 제출됨"},
        {"RESIZE_SUCC_MSG",                 "{0} {1} 크기가 성공적으로 조정됨"},
        {"TAKE_OFFLINE_SUCC_MSG",           "{0} {1}이(가) 성공적으로 오프라인으로 설정됨"},
        {"PLACE_ONLINE_SUCC_MSG",           "{0} {1}이(가) 성공적으로 온라인으로 설정됨"},
        {"CREATE_DIRECTORY_SUCC_MSG",       "{0} {1}이(가) 성공적으로 생성됨"},
        {"CREATE_ALIAS_SUCC_MSG",           "{0} {1}이(가) 성공적으로 생성됨"},
        {"RENAME_DIRECTORY_SUCC_MSG",       "{0} {1}의 이름이 성공적으로 바뀜"},
        {"RENAME_ALIAS_SUCC_MSG",           "{0} {1}의 이름이 성공적으로 바뀜"},
        {"DELETE_SURE_MSG",                 "디스크 그룹 {2}에서 {0} {1}을(를) 제거하겠습니까?"},
        {"DELETE_INFG_SURE_MSG",            "실패 그룹 {2}에서 {0}을(를) 제거하겠습니까?"},
        {"TAKE_OFFLINE_SURE_MSG",           "{0} {1}을(를) 오프라인으로 설정하겠습니까?"},
        {"CHECK_SURE_MSG",                  "{0} {1}을(를) 확인하겠습니까?"},
        {"RESIZE_SURE_MSG",                 "{0} {1} 크기를 조정하겠습니까?"},
        {"ALL",                             "모두"},
        {"CAPITALIZED_ALL",                 "모두"},
        {"ALL_DISKS",                       "모든 디스크"},
        {"CHECK_INSTR",                     "작업 확인은 디스크 그룹 메타 데이터의 내부 일관성을 확인합니다. 오류가 발견되면 요약 오류 메시지가 표시되고 발견된 오류의 세부 정보가 경보 로그에 보고됩니다."},
        {"OFFLINE_DISKS",                   "오프라인 디스크를 나타냅니다."},
        {"USABLE_INSTR",                    "사용 가능한 공간은 안전하게 데이터에 사용할 수 있는 공간을 지정합니다. 0보다 큰 값은 디스크 오류 후 중복성이 적절히 복원될 수 있음을 의미합니다."},
        {"LEFT_PAREN",                      " ("},
        {"RIGHT_PAREN",                     ")"},
        {"MEMBER_DISK_SELECTION_LOST_MSG",  "이전에 선택한 항목 중 하나 이상은 후보 디스크가 아니므로 더 이상 선택되지 않습니다."},
        {"DISKGROUP(S)",                    "디스크 그룹"},
        {"SID",                             "SID"},
        {"DB_NAME",                         "데이터베이스 이름"},
        {"PENDING_OPERATIONS_HEADER",       "보류 중인 작업: {0}"},
        {"OPERATION_TYPE",                  "작업 유형"},
        {"DESIRED_POWER",                   "기대 처리 능력"},
        {"ACTUAL_POWER",                    "실제 처리 능력"},
        {"OPERATION_RATE",                  "작업 속도(분당 단위)"},
        {"PERCENT_COMPLETE",                "% 완료"},
        {"REMAINING_MINS",                  "남은 시간(분)"},
        {"CREATE_DG",                       "디스크 그룹 생성"},
        {"HIGH",                            "HIGH"},
        {"NORM",                            "NORMAL"},
        {"EXTERN",                          "EXTERNAL"},
        {"AUTO_STARTUP",                    "시작 중 자동 마운트"},
        {"MOUNT_TO_ALL_INSTANCES",          "이 클러스터의 모든 자동 저장 영역 관리 인스턴스에 이 디스크 그룹 마운트"},
        {"SELECT_DISKS",                    "멤버 디스크 선택"},
        {"SHOW_CANDIDATES",                 "후보 디스크만"},
        {"SHOW_ALL",                        "모든 디스크"},
        {"PATH",                            "경로"},
        {"SIZE",                            "크기"},
        {"SIZE_UNIT",                       "크기 단위"},
        {"HEADER_STATUS",                   "헤더 상태"},
        {"LABEL",                           "레이블"},
        {"FORCE_USAGE",                     "강제 사용"},
        {"GROUP_BY",                        "그룹 기준"},
        {"EDIT_DG",                         "디스크 그룹: {0}"},
        {"GENERAL",                         "일반 사항"},
        {"MEMBER_DISK",                     "멤버 디스크"},
        {"MEMBER_DISKS",                    "멤버 디스크"},
        {"TEMPLATES",                       "템플리트"},
        {"FILES",                           "파일"},
        {"PLACE_ONLINE",                    "온라인으로 설정"},
        {"TAKE_OFFLINE",                    "오프라인으로 설정"},
        {"RESIZE",                          "크기 조정"},
        {"OSM_LIBRARY",                     "ASM 라이브러리"},
        {"READ_WRITE_ERR",                  "읽기/쓰기 오류"},
        {"MOUNT_STATUS",                    "마운트 상태"},
        {"MODE_STATUS",                     "모드 상태"},
        {"DISK_PROPERTIES_HEADER",          "멤버 디스크: {0}"},
        {"READS",                           "읽기"},
        {"WRITES",                          "쓰기"},
        {"READ_ERRORS",                     "읽기 오류"},
        {"WRITE_ERRORS",                    "쓰기 오류"},
        {"READ_TIME",                       "읽기 시간"},
        {"WRITE_TIME",                      "쓰기 시간"},
        {"MOUNT_DATE",                      "마운트 날짜"},
        {"DISK_RESPONSE_TIME",              "디스크 응답 시간"},
        {"DISK_IO_ACTIVITY",                "디스크 I/O 작업"},
        {"DISK_THROUGHPUT",                 "디스크 처리량"},
        {"DISK_IO_PS",                      "디스크 I/O 작업"},
        {"ADD_DISK_S",                      "디스크 추가"},
        {"CREATE_TEMPLATE",                 "템플리트 생성"},
        {"EDIT_TEMPLATE",                   "템플리트 편집: {0}"},
        {"TWO_WAY",                         "양방향으로 이중화됨"},
        {"THREE_WAY",                       "삼방향으로 이중화됨"},
        {"UNPROTECTED",                     "보호되지 않음"},
        {"PARITY",                          "패리티 보호됨"},
        {"MIRROR",                          "이중화됨"},
        {"YES",                             "예"},
        {"NO",                              "아니오"},
        {"TEMPLATE_NAME",                   "템플리트 이름"},
        {"FINE",                            "미세"},
        {"COARSE",                          "일반"},
        {"PROPERTIES_HEADER",               "{0}: 속성"},
        {"CURRENT_DIRECTORY",               "현재 디렉토리"},
        {"CREATE_DIRECTORY",                "디렉토리 생성"},
        {"NEW_DIRECTORY",                   "새 디렉토리"},
        {"CREATE_ALIAS",                    "별칭 생성"},
        {"RENAME_DIRECTORY",                "디렉토리 이름 바꾸기"},
        {"RENAME_ALIAS",                    "별칭 이름 바꾸기"},
        {"RENAME",                          "이름 바꾸기"},
        {"RENAME_DIRECTORY_ORIG_PROMPT",    "원래 디렉토리 이름"},
        {"RENAME_ALIAS_ORIG_PROMPT",        "원래 별칭 이름"},
        {"RENAME_DIRECTORY_NEW_PROMPT",     "새 디렉토리 이름"},
        {"RENAME_ALIAS_NEW_PROMPT",         "새 별칭 이름"},
        {"FILES_SUMMARY",                   "데이터베이스 파일"},
        {"PROPERTIES",                      "속성"},
        {"PHYSICAL_SIZE",                   "물리적 크기(KB)"},
        {"LOGICAL_SIZE",                    "논리적 크기(KB)"},
        {"OSM_FILE",                        "ASM 파일"},
        {"ALIAS_NAME",                      "별칭 이름"},
        {"SYSTEM_NAME",                     "시스템 이름"},
        {"DIR_NAME",                        "디렉토리 이름"},
        {"PARENT_DIRECTORY",                "상위 디렉토리"},
        {"CREATE_DATE",                     "생성 날짜"},
        {"MODIFY_DATE",                     "수정 날짜"},
        {"TYPE",                            "유형"},
        {"BLOCK_SIZE",                      "블록 크기(바이트)"},
        {"BLOCKS",                          "블록"},
        {"SYSTEM_DIR",                      "시스템 디렉토리"},
        {"USER_DIR",                        "사용자가 생성한 디렉토리"},
        {"ERROR_NEED_DISKGROUP_NAME",       "디스크 그룹 이름을 지정해야 함"},
        {"ERROR_NEED_TEMPLATE_NAME",        "템플리트 이름을 지정해야 함"},
        {"ERROR_NEED_ATLEAST_ONE_DISK",     "디스크 그룹에 추가될 디스크를 한 개 이상 선택해야 함"},
        {"ERROR_NEED_ATLEAST_TWO_DISKS",    "디스크 그룹을 생성하려면 두 개 이상의 디스크가 필요함"},
        {"ERROR_NEED_ALIAS_NAME",           "별칭 이름을 지정해야 합니다."},
        {"ERROR_NEED_DIRECTORY_NAME",       "디렉토리 이름을 지정해야 합니다."},
        {"OSM_LOGIN",                       "자동 저장 영역 관리 로그인"},
        {"NO_SERVICED_DBS",                 "(데이터베이스가 없습니다.)"},
        {"SERVICED_DBS",                    "제공된 데이터베이스"},
        {"DISK_IO_RESPONSE",                "디스크 I/O 응답 시간"},
        {"AVAILABILITY",                    "가용성"},
        {"ALERTS",                          "경보"},
        {"MANUAL",                          "수동"},
        {"AUTO30",                          "자동(30초)"},
        {"VIEW",                            "보기"},
        {"DEFAULT",                         "I/O 요약"},
        {"DETAILED",                        "읽기/쓰기"},
        {"DG_USAGE",                        "디스크 그룹 사용량"},
        {"DG_IO_RESPONSE",                  "디스크 그룹 I/O 응답 시간"},
        {"DG_READ_RESPONSE",                "디스크 그룹 읽기 응답 시간"},
        {"DG_WRITE_RESPONSE",               "디스크 그룹 쓰기 응답 시간"},
        {"DG_IO_PS",                        "디스크 그룹 I/O 작업"},
        {"DG_READS_PS",                     "디스크 그룹 읽기"},
        {"DG_WRITES_PS",                    "디스크 그룹 쓰기"},
        {"DG_IO_THROUGHPUT",                "디스크 그룹 처리량"},
        {"DG_READ_THROUGHPUT",              "디스크 그룹 읽기 처리량"},
        {"DG_WRITE_THROUGHPUT",             "디스크 그룹 쓰기 처리량"},
        {"IO_RESPONSE_TIME",                "I/O 응답 시간"},
        {"READ_RESPONSE_TIME",              "읽기 응답 시간"},
        {"WRITE_RESPONSE_TIME",             "쓰기 응답 시간"},
        {"IO_PS",                           "초당 I/O"},
        {"READS_PS",                        "읽기"},
        {"WRITES_PS",                       "쓰기"},
        {"IO_THROUGHPUT",                   "I/O 처리량"},
        {"READ_THROUGHPUT",                 "읽기 처리량"},
        {"WRITE_THROUGHPUT",                "쓰기 처리량"},
        {"DG_CLUSTER_EXPLANATION",          "이 페이지는 클러스터 전체 성능 정보를 보여줍니다. 그래프 아래의 링크를 사용하여 개별 클러스터 멤버의 성능을 보여주는 그래프를 볼 수 있습니다."},
        {"ERR_GET_DISK_IO_DATA",            "{0} 디스크 그룹 I/O 통계를 검색할 수 없습니다. 오류: {1}"},
        {"DG_IO_ALT_TEXT",                  "I/O 통계 데이터를 찾을 수 없음"},
        {"DG_IO_SUMMARY",                   "디스크 그룹 I/O 통계"},
        {"DG_IO_CUMULATIVE_SUMMARY",        "디스크 그룹 I/O 누적 통계"},
        {"ACCUMULATED_SINCE",               "다음 이후로 누적됨"},
        {"AVG_RESPONSE_TIME",               "평균 응답 시간(밀리초)"},
        {"AVG_THROUGHPUT",                  "평균 처리량(초당 MB)"},
        {"TOTAL_READS",                     "총 읽기 호출"},
        {"TOTAL_WRITES",                    "총 쓰기 호출"},
        {"TOTAL_IO",                        "총 I/O 호출"},
        {"TOTAL_READ_ERRS",                 "총 읽기 오류"},
        {"TOTAL_WRITE_ERRS",                "총 쓰기 오류"},
        {"MS_UOM",                          "밀리초"},
        {"IO_UOM",                          "초당 I/O"},
        {"READS_UOM",                       "읽기"},
        {"WRITES_UOM",                      "쓰기"},
        {"MB_PS_UOM",                       "초당 MB"},
        {"MB_UOM",                          "MB"},
        {"PARAMETERS",                      "매개변수"},
        {"DISK_STRING",                     "디스크 검색 경로"},
        {"AUTO_MOUNT_DGS",                  "디스크 그룹 자동 마운트"},
        {"REPAIR_TIME",                     "디스크 복구 시간(초)"},
        {"REBALANCE_POWER",                 "밸런싱 조정 능력"},
        {"APPLY_SUCCESSFUL",                "변경 사항이 성공적으로 적용되었습니다."},
        {"CONFIG_PARAMETERS",               "구성 매개변수"},
        {
            "DISK_STRING_DESC",
"디스크 그룹에 새 디스크가 추가된 경우 검색 시 고려할 디스크 집합을 제한합니다. 디스크 문자열은 디스크를 포함하는 디렉토리가 아닌 디스크 경로와 일치해야 합니다. 예를 들어, Unix 기반 OS의 경우 /dev/rdsk/*이고 Windows의 경우 \\\\dev\\rdsk\\*입니다."
        },
        {
            "AUTO_MOUNT_DGS_DESC",
            "시작 시 또는 ALTER DISKGROUP ALL MOUNT 명령이 사용될 때 ASM에 의해 마운트될 디스크 그룹 이름 목록입니다."
        },
        {
            "REPAIR_TIME_DESC",
"이 값은 IO 오류 후 자동으로 실패 상태가 된 디스크가 해당 디스크 그룹에 남아 있을 수 있는 시간(초)입니다."
        },
        {
            "REBALANCE_POWER_DESC",
"디스크 그룹 밸런싱 조정 속도에 영향을 줍니다. 값이 높을수록 더 많은 I/O 대역폭이 사용되고 밸런싱 조정이 더 빠르게 완료됩니다. 값이 낮을수록 밸런싱 조정 시간은 더 오래 걸리지만 I/O 대역폭은 더 적게 사용됩니다. 값의 범위는 1과 11 사이입니다."
        },
        {
            "CREDENTIALS_HEADER",
            "호스트 및 자동 저장 영역 관리 인증서 지정"
        },
        {
            "SPECIFY_CREDENTIALS_DESC",
            "자동 저장 영역 관리의 상태를 변경하려면 다음 인증서를 지정하십시오."
        },
        {
            "SPECIFY_CREDENTIALS_RESTART_DESC",
            "자동 저장 영역 관리를 재시작하려면 다음 인증서를 지정하십시오."
        },
        {
            "SPECIFY_HOST_CREDENTIALS_DESC",
            "자동 저장 영역 관리가 상주하는 시스템에 로그인하려면 OS 사용자 이름과 암호를 지정하십시오."
        },
        {
            "SPECIFY_OSM_CREDENTIALS",
            "자동 저장 영역 관리 인증서"
        },
        {
            "SPECIFY_OSM_CREDENTIALS_DESC",
            "자동 저장 영역 관리 인증서를 지정하십시오."
        },
        {
            "SYSDBA_OSM_CREDENTIALS_LABEL",
            "상태를 변경하려면 자동 저장 영역 관리에 SYSDBA 또는 SYSOPER로 로그인해야 한다는 점에 유념하십시오."
        },
        {
            "SYSDBA_OSM_CREDENTIALS_RESTART_LABEL",
            "재시작하려면 자동 저장 영역 관리에 SYSDBA 또는 SYSOPER로 로그인해야 한다는 점에 유념하십시오."
        },
        {
            "CURRENT_STATE_INFO",
            "자동 저장 영역 관리는 현재 {0} 상태입니다."
        },
        {
            "SYSOPER_OPERATION_DESC",
"SYSOPER로 로그인했으므로 자동 저장 영역 관리 상태 정보를 확인할 수 없습니다. 자동 저장 영역 관리의 현재 상태를 알아야 하는 경우 SYSDBA로 로그인하십시오. 그렇지 않으면 자동 저장 영역 관리 시작 또는 종료만 수행할 수 있습니다."
        },
        {
            "SPECIFY_OPERATION_DESC",
            "수행할 작업 지정"
        },
        {
            "SHUTDOWN",
            "자동 저장 영역 관리 인스턴스 종료"
        },
        {
            "MOUNT_DESC",
            "이 작업은 초기화 파일에 지정된 모든 디스크 그룹을 마운트하려고 합니다."
        },
        {
            "STATUS_MISMATCH_WARNING",
            "이 상태는 사이트맵 페이지의 현재 상태와 일치하지 않을 수 있지만 정확한 현재 자동 저장 영역 관리 상태입니다."
        },
        {
            "SHUTDOWN_NORMAL_DESC",
            "자동 저장 영역 관리는 종료를 완료하기 전에 모든 종속 데이터베이스의 정상 종료를 기다립니다."
        },
        {
            "SHUTDOWN_TRANSACTIONAL_DESC",
            "자동 저장 영역 관리는 종료를 완료하기 전에 모든 종속 데이터베이스의 트랜잭션 종료를 기다립니다."
        },
        {
            "SHUTDOWN_IMMEDIATE_DESC",
            "자동 저장 영역 관리는 종료를 완료하기 전에 모든 종속 데이터베이스의 즉시 종료를 기다립니다."
        },
        {
            "SHUTDOWN_ABORT_DESC",
            "자동 저장 영역 관리가 즉시 종료됩니다."
        },
        {
            "BOUNCING_ACTIVITY",
            "자동 저장 영역 재시작"
        },
        {
            "STARTUP_ACTIVITY",
            "자동 저장 영역 관리 시작"
        },
        {
            "SHUTDOWN_ACTIVITY",
            "자동 저장 영역 관리 종료"
        },
        {
            "MOUNT_ACTIVITY",
            "자동 저장 영역 관리 디스크 그룹 마운트"
        },
        {
            "GENERAL_ACTIVITY",
            "자동 저장 영역 관리 작업"
        },
        {
            "LONG_OPERATION_DESC",
            "{0}이(가) 진행 중입니다. 기다리십시오."
        },
        {
            "START",
            "자동 저장 영역 관리 인스턴스 시작"
        },
        {
            "MOUNT_DISKGROUP",
            "디스크 그룹 마운트"
        },
        {
            "STARTUP_OPTIONS_RESTRICT",
            "자동 저장 영역 관리에 대한 액세스 제한"
        },
        {
            "STARTUP_OPTIONS_RESTRICT_DESC",
            "이 모드는 데이터베이스 인스턴스가 ASM 인스턴스에 접속하는 것을 방지합니다."
        },
        {
            "STARTUP_OPTIONS_FORCE",
            "자동 저장 영역 관리 강제 시작"
        },
        {
            "STARTUP_OPTIONS_FORCE_DESC",
            "강제 시작을 사용하면 자동 저장 영역 관리의 종료가 중단된 다음 ASM이 재시작됩니다."
        },
        {
            "CHANGE_STATE_UPDATE_MESSAGE_TEXT",
            "자동 저장 영역 관리 상태가 성공적으로 {0}에서 {1}(으)로 변경되었습니다."
        },
        {
            "CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT",
            "자동 저장 영역 관리 상태가 성공적으로 {0}(으)로 변경되었습니다."
        },
        {
            "RESTART_OSM_UPDATE_MESSAGE_TEXT",
            "자동 저장 영역 관리가 새 매개변수를 사용하여 성공적으로 재시작되었습니다."
        },
        {
            "INVALID_OSM_CREDENTIALS",
            "자동 저장 영역 관리에 접속할 수 없음 - 부적합한 ASM 인증서"
        },
        {
            "ERROR_RETRIEVE_OSM_STATUS",
            "현재 ASM 상태를 검색하는 중 오류 발생"
        },
        {
            "SPECIFY_OSM_PASSWORD",
            "자동 저장 영역 관리 사용자 암호 입력"
        },
        {
            "CHANGE_STATUS",
            "상태 변경"
        },
        {
            "SHUTDOWN_DESC",
            "{0} 종료 "
        },
        {
            "STARTUP_DESC",
            "{0} 모드로 자동 저장 영역 관리 시작"
        },
        {
            "MOUNT_ONLY_DESC",
            "모든 디스크 그룹 마운트"
        },
        {
            "MISSING_DISK_GROUP_TITLE",
            "누락된 디스크 그룹 이름"
        },
        {
            "MISSING_DISK_GROUP_MESSAGE",
            "초기화 파일에 매개변수가 누락되어 디스크 그룹이 마운트/마운트 해제되지 않았습니다."
        },
        {
            "OPERATION_NOT_ALLOWED",
            "작업이 허용되지 않음"
        },
        {
            "RENAME_NOT_ALLOWED",
            "시스템 별칭이나 시스템 디렉토리의 이름 바꾸기는 허용되지 않음"
        },
        {
            "CREATE_ALIAS_NOT_ALLOWED",
            "사용자 별칭이나 디렉토리에 별칭 생성은 허용되지 않음"
        },
        {
            "ROOT_DELETE_NOT_ALLOWED",
            "디스크 그룹 루트를 삭제할 수 없음"
        },
        {
            "CREATE_DIR_NOT_ALLOWED",
            "새 디렉토리를 생성하고자 하는 디렉토리 선택"
        },
        {
            "DISMOUNT_DG_OPTIONS",
            "디스크 그룹 마운트 해제: 옵션"
        },
        {
            "DISMOUNT_DG_OPTIONS_INSTRUCTION",
            "마운트 해제 옵션"
        },
        {
            "FORCE",
            "FORCE"
        },
        {
            "NOFORCE",
            "NOFORCE"
        },
        {
            "DISMOUNT_FORCE_DESC",
            "파일이 열려 있어도 마운트 해제(FORCE)"
        },
        {
            "DISMOUNT_NOFORCE_DESC",
            "파일이 열려 있는 경우 실패(NOFORCE)"
        },
        {
            "CONTINUE",
            "계속"
        },
        {
            "MEMBER_DISK_COUNT",
            "멤버 디스크"
        },
        {
            "CONFIRMATION",
            "확인"
        },
        {
            "ADVANCED_OPTIONS",
            "고급 옵션"
        },
        {
            "ALL_MOUNT_SUCC_MSG",
            "모든 디스크 그룹이 성공적으로 마운트됨"
        },
        {
            "DISMOUNT_ALL_SUCC_MSG",
            "모든 디스크 그룹이 성공적으로 마운트 해제됨"
        },
        {
            "DROPDG_OPTIONS",
            "디스크 그룹 삭제: 옵션"
        },
        {
            "DROPDG_OPTIONS_INSTRUCTION",
            "디스크 그룹 삭제 옵션 지정"
        },
        {
            "INCLUDE_CONTENTS",
            "INCLUDING CONTENTS"
        },
        {
            "EXCLUDE_CONTENTS",
            "EXCLUDING CONTENTS"
        },
        {
            "INCLUDE_CONTENTS_DESC",
            "내용이 있어도 강제 삭제(내용 포함)"
        },
        {
            "EXCLUDE_CONTENTS_DESC",
            "강제 삭제 안함(내용 제외)"
        },
        {
            "DROPDISK_OPTIONS",
            "디스크 제거"
        },
        {
            "DROPDISK_OPTIONS_INSTRUCTION",
            "디스크 삭제 옵션 지정"
        },
        {
            "DROPDISK_FORCE_DESC",
            "FORCE 옵션을 사용한 디스크 삭제는 디스크 그룹에서 지정된 디스크를 즉시 제거합니다. 디스크에 대한 I/O가 시도되지 않으며 디스크 헤더는 지워지지 않습니다."
        },
        {
            "DROPDISK_NOFORCE_DESC",
            "NOFORCE 옵션을 사용한 디스크 삭제는 지정된 디스크의 모든 데이터를 재배치하고 디스크 헤더를 지우므로 해당 디스크가 더 이상 디스크 그룹의 일부로 나타나지 않습니다."
        },
        {
            "DROPDISK_INFG_OPTIONS",
            "실패 그룹의 디스크 삭제: 옵션"
        },
        {
            "DROPDISK_IINFG_OPTIONS_INSTRUCTION",
            "실패 그룹의 모든 디스크가 삭제됩니다. 디스크 삭제 옵션을 지정하십시오."
        },
        {
            "DROPDISK_INFG_FORCE_DESC",
            "FORCE 옵션을 사용한 디스크 삭제는 실패 그룹의 모든 디스크를 즉시 삭제합니다. 데이터 재배치가 시도되지 않으며 헤더는 지워지지 않습니다."
        },
        {
            "DROPDISK_INFG_NOFORCE_DESC",
            "NOFORCE 옵션을 사용한 디스크 삭제는 디스크의 모든 데이터를 재배치하고 디스크 헤더를 지우므로 해당 디스크가 더 이상 그룹의 일부로 나타나지 않습니다."
        },
        {
            "DROP_DIRECTORY_OPTIONS",
            "디렉토리 삭제: 옵션"
        },
        {
            "DROP_DIRECTORY_OPTIONS_INSTRUCTION",
            "지정된 디렉토리가 삭제됩니다. 디렉토리 삭제 옵션을 지정하십시오."
        },
        {
            "DROP_DIRECTORY_FORCE_DESC",
            "FORCE 옵션을 사용한 디렉토리 삭제는 NOFORCE(기본값) 옵션의 동작보다 우선 적용됩니다."
        },
        {
            "DROP_DIRECTORY_NOFORCE_DESC",
            "NOFORCE 옵션을 사용한 디렉토리 삭제는 지정된 디렉토리가 별칭 정의를 포함하는 경우 해당 디렉토리를 삭제하지 않습니다."
        },
        {
            "DEFAULT_SIZE",
            "최대 크기"
        },
        {
            "SPECIFIED_SIZE",
            "지정된 크기"
        },
        {
            "KBYTES",
            "KB"
        },
        {
            "MBYTES",
            "MB"
        },
        {
            "GBYTES",
            "GB"
        },
        {
            "TBYTES",
            "TB"
        },
        {
            "RESIZE_DISK_OPTIONS",
            "디스크 크기 조정"
        },
        {
            "RESIZE_DISK_OPTIONS_INSTRUCTION",
            "디스크 크기 조정 옵션 지정"
        },
        {
            "RESIZE_DEFAULT_DESC",
            "디스크 크기를 최대 용량으로 조정하십시오."
        },
        {
            "RESIZE_SPECIFIED_DESC",
            "디스크 크기를 특정 용량으로 조정하십시오."
        },
        {
            "RESIZE_FAILGROUP_OPTIONS",
            "실패 그룹의 디스크 크기 조정: 옵션"
        },
        {
            "RESIZE_FAILGROUP_OPTIONS_INSTRUCTION",
            "실패 그룹의 디스크 크기 조정 옵션 지정"
        },
        {
            "RESIZE_FAILGROUP_DEFAULT_DESC",
            "기본 옵션을 사용한 크기 조정은 실패 그룹에 있는 모든 디스크의 크기를 최대 용량으로 조정합니다."
        },
        {
            "RESIZE_FAILGROUP_SPECIFIED_DESC",
            "지정된 크기를 사용한 크기 조정은 실패 그룹에 있는 모든 디스크의 크기를 지정된 용량으로 조정합니다."
        },
        {
            "CREATE_DG_IN_PROGRESS",
            "디스크 그룹 생성이 진행 중입니다. 기다리십시오."
        },
        {
            "ADD_DISK_IN_PROGRESS",
            "디스크를 추가하는 중입니다. 기다리십시오."
        },
        {
            "OPERATION_ON_INSTANCE",
            "{1}의 {0}"
        },
        {
            "MOUNT_DISKGROUP_WITH_NAME",
            "디스크 그룹 {0} 마운트"
        },
        {
            "DISMOUNT_DISKGROUP_WITH_NAME",
            "디스크 그룹 {0} 마운트 해제"
        },
        {
            "CREATE_DISKGROUP_WITH_NAME",
            "{1}에 디스크 그룹 {0} 생성"
        },
        {
            "MOUNT_ALL_DISKGROUPS",
            "모든 디스크 그룹 마운트"
        },
        {
            "DISMOUNT_ALL_DISKGROUPS",
            "모든 디스크 그룹 마운트 해제"
        },
        {
            "PROCESSING",
            "처리 중: {0}"
        },
        {
            "ERROR_NO_CONNECTION",
            "오류: 접속 없음"
        },
        {
            "PROCESS_PLEASE_WAIT",
            "작업이 완료되는 동안 기다리십시오. 프로세스가 완료되면 다음 화면이 자동으로 나타납니다."
        },
        {
            "PROCESS_MOUNTING_DISKGROUP",
            "디스크 그룹 {0}을(를) 마운트하는 중입니다."
        },
        {
            "PROCESS_DISMOUNTING_DISKGROUP",
            "디스크 그룹 {0}의 마운트를 해제하는 중입니다."
        },
        {
            "PROCESS_MOUNTING_ALL_DISKGROUPS",
            "모든 디스크 그룹을 마운트하는 중입니다."
        },
        {
            "PROCESS_DISMOUNTING_ALL_DISKGROUPS",
            "모든 디스크 그룹의 마운트를 해제하는 중입니다."
        },
        {
            "PROCESS_CREATING_DISKGROUP",
            "디스크 그룹 {0}을(를) 생성하는 중입니다."
        },
        {
            "PROCESS_TO_CANCEL",
            "[취소]를 누르면 현재 자동 저장 영역 관리에서 작업이 완료되고 나머지 자동 저장 영역 관리를 건너 뜁니다."
        },
        {
            "ERROR_CANCELED",
            "작업이 사용자에 의해 취소되었습니다."
        },
        {
            "CRITICAL_LEGEND",
            "한계 임계값"
        },
        {
            "WARNING_LEGEND",
            "경고 임계값"
        },
        {
            "OSM_DG_MINIMUM_DISKS",
            "보통의 중복성을 가지는 디스크 그룹을 생성하려면 적어도 두 개의 다른 실패 그룹에 있는 디스크가 필요함"
        },
        {
            "OSM_DG_MINIMUM_DISKS_HIGH",
            "높은 중복성을 가지는 디스크 그룹을 생성하려면 적어도 세 개의 다른 실패 그룹에 있는 디스크가 필요함"
        },
        {
            "OSM_DG_MINIMUM_DISKS_EXTERNAL",
            "외부 중복성을 가지는 디스크 그룹을 생성하려면 적어도 하나의 디스크가 필요함"
        },
        {
            "OSM_NOFAILURE_WITH_EXTERNAL_DG",
            "실패 그룹은 외부 중복성을 가지는 디스크 그룹에 대해 지정될 수 없습니다."
        },
        {
            "CLUSTER_ASM_INSTANCES",
            "클러스터 ASM 인스턴스"
        },
        {
            "AVAILABLE_INSTANCES",
            "사용 가능한 인스턴스"
        },
        {
            "SELECTED_INSTANCES",
            "선택된 인스턴스"
        },
        {
            "SPECIFY_RAC_HEADER",
            "클러스터 인스턴스 선택"
        },
        {
            "SPECIFY_RAC_INSTANCES",
            "특정 작업에 대한 클러스터 인스턴스 선택:"
        },
        {
            "SPECIFY_RAC_INSTANCES_MOUNT",
            "이 ASM(자동 저장 영역 관리)은 다른 ASM과 함께 클러스터화됩니다. 디스크 그룹이 마운트될 클러스터화된 ASM을 선택하십시오."
        },
        {
            "SPECIFY_RAC_INSTANCES_DISMOUNT",
            "이 ASM(자동 저장 영역 관리)은 다른 ASM과 함께 클러스터화됩니다. 디스크 그룹의 마운트가 해제될 클러스터화된 ASM을 선택하십시오."
        },
        {
            "MOUNT_SPECIFY_RAC_INSTANCES_TITLE",
            "마운트: 클러스터화된 자동 저장 영역 관리 선택"
        },
        {
            "DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE",
            "마운트 해제: 클러스터화된 자동 저장 영역 관리 선택"
        },
        {
            "OSMPAGE_HEADER",
            "자동 저장 영역 관리: {0}"
        },
        {
            "VIEW_DATA",
            "데이터 보기"
        },
        {
            "REALTIME_MANUAL",
            "실시간: 수동 새로 고침"
        },
        {
            "REALTIME_AUTO15",
            "실시간: 15초 간격 새로 고침"
        },
        {
            "REALTIME_AUTO30",
            "실시간: 30초 간격 새로 고침"
        },
        {
            "LAST24",
            "최근 24시간"
        },
        {
            "LAST7",
            "최근 7일"
        },
        {
            "LAST31",
            "최근 31일"
        },
        {
            "DISKGROUPS_DISKS",
            "디스크 그룹 및 디스크"
        },
        {
            "INCLUDE_CONTENTS_HINT",
            "내용이 있는데 선택되지 않은 경우 삭제를 실패합니다."
        },
        {
            "BY_DISK",
            "디스크별"
        },
        {
            "IOPS",
            "IOPS"
        },
        {
            "OPERATIONS_PS",
            "초당 작업"
        },
        {
            "ADD",
            "추가"
        },
        {
            "ADD_DISK_DESC",
            "이 디스크 그룹에 추가할 디스크를 선택하십시오. 이 목록은 디스크 검색 경로로 지정된 위치에서 사용 가능한 모든 디스크를 나타냅니다. 제공되어야 할 디스크가 보이지 않으면 ASM 인스턴스 구성에서 디스크 검색 경로를 변경해야 할 수 있습니다."
        },
        {
            "ASM_NAME",
            "ASM 이름"
        },
        {
            "TOTAL_SIZE_GB",
            "총 크기(GB)"
        },
        {
            "DISK_GROUP_USAGE_SIZE",
            "디스크 그룹 사용량 크기"
        },
        {
            "ADD_DISKS_CONF",
            "다음 디스크가 이 디스크 그룹에 성공적으로 추가됨: {0}."
        },
        {
            "REMOVE_OPTIONS",
            "제거 옵션"
        },
        {
            "REMOVE_NOFORCE",
            "기타 디스크에 데이터 재배치(NOFORCE)"
        },
        {
            "REMOVE_FORCE",
            "데이터를 재배치하지 않은 채 디스크 제거(FORCE)"
        },
        {
            "REMOVE_FORCE_DESC",
            "디스크 그룹의 중복 속성에 따라 이 옵션을 사용하는 데이터가 손실될 수 있습니다."
        },
        {
            "REMOVE_CONF",
            "{0} 디스크가 성공적으로 제거되었습니다."
        },
        {
            "RESIZE_OPTIONS",
            "크기 조정 옵션"
        },
        {
            "RESIZE_CAPACITY",
            "용량"
        },
        {
            "RESIZE_CONF",
            "{0} 디스크 크기가 성공적으로 {1}MB로 조정되었습니다."
        },
        {
            "TEMPLATE_DESC",
"각 Oracle 파일 유형은 기본 템플리트를 가집니다. 템플리트는 파일에 대한 두 가지 사항, 즉 1) 이중화 또는 이중화 없음(보통의 중복성을 가지는 디스크 그룹의 경우) 및 2) 일반 또는 미세 분할을 결정합니다. 사용자는 추가 템플리트를 생성할 수도 있고, 사용자가 정의한 템플리트에 지정된 속성을 사용하여 파일을 생성하도록 명시적으로 선택할 수도 있습니다."
        },
        {
            "NO_EDIT",
            "템플리트에 대해 수행된 편집 사항이 없습니다."
        },
        {
            "TEMPLATE_CONF",
            "{0} 템플리트가 성공적으로 편집되었습니다."
        },
        {
            "MOUNTED_INST",
            "{0}/{1}"
        },
        {
            "MIRROR_DESC",
            "ASM 이중화는 데이터의 여러 복사본을 유지 관리하여 중요한 데이터를 보호합니다."
        },
        {
            "STRIPING_DESC",
            "ASM 분할은 특정 I/O 작업의 대기 시간을 줄이기 위한 기술입니다."
        },
        {
            "CREATE_DIR",
            "상위 디렉토리에 생성될 새 디렉토리의 이름을 지정하십시오."
        },
        {
            "FILE_FILENAME",
            "파일: {0}"
        },
        {
            "ALIAS1",
            "별칭"
        },
        {
            "DELETE",
            "삭제"
        },
        {
            "REBALANCE_DESC",
            "밸런싱 조정은 파일 데이터를 그룹의 모든 디스크에 균등하게 분산합니다. ASM은 디스크가 추가 또는 삭제될 때마다 디스크 그룹의 밸런싱을 자동으로 조정합니다. 수동 밸런싱 조정이 필요한 경우는 거의 없지만 관리자는 때때로 밸런싱 조정을 수동으로 호출해야 할 경우가 있을 수 있습니다. 이 명령을 사용하여 병렬화 레벨을 동적으로 설정할 수 있습니다."
        },
        {
            "REBALANCE_INST",
            "밸런싱 조정 작업은 데이터를 모든 드라이브에 균등하게 재분산합니다. ASM은 디스크가 추가 또는 삭제될 때마다 디스크 그룹의 밸런싱을 자동으로 조정합니다. 모든 디스크 그룹의 밸런싱을 수동으로 조정하려면 [밸런싱 조정 능력]을 지정해야 합니다. 값이 높을수록 더 많은 I/O 대역폭이 사용되고 밸런싱 조정이 더 빠르게 완료됩니다. 값이 낮을수록 밸런싱 조정 시간은 더 오래 걸리지만 I/O 대역폭은 더 적게 사용됩니다. 값의 범위는 1과 11 사이입니다."
        },
        {
            "OPTIONS",
            "옵션"
        },
        {
            "CHECK_PENDING",
            "[보류 중인 작업] 페이지에서 [상태]를 확인하십시오."
        },
        {
            "SIZE_GB",
            "크기(GB)"
        },
        {
            "USED_GB",
            "사용됨(GB)"
        },
        {
            "TOTAL_GB",
            "총 크기(GB)"
        },
        {
            "USABLE_FREE_GB",
            "사용 가능한 공간(GB)"
        },
        {
            "FREE_GB",
            "사용 가능(GB)"
        },
        {
            "DISKGROUP_USAGE_IN_GB",
            "디스크 그룹 사용량(GB)"
        },
        {
            "DISKGROUP_USAGE_HIST_GB",
            "디스크 그룹 사용량 기록"
        },
        {
            "SPACE_USED_GB",
            "사용된 공간(GB)"
        },
        {
            "RESIZE_CONF_GB",
            "{0} 디스크의 크기가 성공적으로 {1}GB로 조정되었습니다."
        },
        {
            "REMOVE_INSTR",
            "디스크 그룹에서 나열된 디스크를 제거하려면 [확인]을 누르십시오."
        },
        {
            "FORCE_TIP",
            "FORCE 옵션은 디스크 그룹에서 디스크를 즉시 제거합니다. 디스크에 대한 I/O가 시도되지 않으며 디스크 헤더는 지워지지 않습니다. 이 옵션은 ASM이 제거할 디스크를 더 이상 읽을 수 없는 경우에 유용합니다."
        },
        {
            "REMOVE_REBAL",
            "디스크를 제거하면 자동 밸런싱 조정 작업이 실행되어 데이터를 모든 드라이브에 균일하게 분산합니다. POWER는 밸런싱 조정 작업의 속도에 영향을 미칩니다. 값이 높을 경우 I/O 대역폭은 늘어나지만 전체 밸런싱 조정을 보다 빨리 수행할 수 있습니다. 값이 낮을 경우 밸런싱 조정 시간은 늘어나는 반면 I/O 대역폭은 감소합니다."
        },
        {
            "NO_SELECTION",
            "작업에 대해 선택된 객체가 없습니다."
        },
    };

}
