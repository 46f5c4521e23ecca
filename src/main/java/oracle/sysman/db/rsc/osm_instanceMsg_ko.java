package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

// Korean display names and alert messages for the ASM instance target

public class osm_instanceMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
     * table. Later edits to the array therefore do not reach a bundle that is already loaded.
     * Because the class name ends in _ko, ResourceBundle picks this bundle for Korean locales. A
     * key not found here is looked up in the parent bundle with the same base name, so a missing
     * translation shows the parent's text instead of failing.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row must be exactly a key and a value. The key must be a String, and neither part may
     * be null, or loading the bundle throws. Keys must match the parent bundle's keys exactly,
     * since callers look them up by name. When a key appears more than once, as
     * osm_instance_usable_file_mb does, lookups return the value from the later row. The {0}, {1}
     * and {2} markers are filled positionally from the caller's arguments. Each _clear message
     * takes the same arguments as the alert message it pairs with. For example,
     * DiskGroup_Usage_alertmessage with the arguments DATA and 85 puts the group name and then the
     * percentage into the text. The Korean word order may place the markers differently from other
     * languages, so a translation must keep every index rather than keep the order. The groups of
     * rows are only there for readability: lookup goes by key, so moving rows has no effect unless
     * it changes which of two duplicate keys comes last.
     */
    static final Object[][]  contents = {
      
      // Generic messages

      {"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},

      // *** displayNames ***

      { "oracle_storage_manager", "자동 저장 영역 관리" },

      // *** Property names ***

      // Oracle home path property
      { "oracle_database_OracleHome_iprop", "Oracle 홈 경로" },
 
      // *** Credential names ***

      // Credential names
      { "oracle_database_UserName_iprop", "사용자 이름" },
         { "oracle_database_password_iprop", "암호" },
         { "oracle_database_role_iprop", "롤" },

      // Database information
      { "oracle_database_MachineName_iprop", "시스템 이름" },
      { "oracle_database_Port_iprop", "포트" },
      { "oracle_database_SID_iprop", "SID" },
      { "oracle_database_SvcName_iprop", "ASM 서비스 이름" },
      { "oracle_database_trace_iprop", "Perl 추적 레벨" },


      // Response field names
      { "osm_instance_resp", "응답" },
      { "resp_oraerr", "ORA- 오류" },
      { "osm_instance_resp_status", "상태" },

      // Disk group field names
      { "osm_instance_diskgroup_usage", "디스크 그룹 사용량" },
         { "osm_instance_dg_name", "디스크 그룹 이름" },
         { "osm_instance_total_mb", "총 공간(MB)" },
         { "osm_instance_free_mb", "사용 가능한 공간(MB)" },
      { "osm_instance_type", "유형" },
         { "osm_instance_used_pct", "사용된 공간(%)" },
         { "osm_instance_usable_file_mb", "사용 가능한 공간(MB)" },
         { "osm_instance_usable_total_mb", "안전하게 사용할 수 있는 총 공간(MB)" },
         { "osm_instance_102_used_pct", "안전하게 사용할 수 있는 공간 중 사용된 공간(%)" },
        { "osm_instance_mirror_free_mb", "안전한 오류 복구에 필요한 사용 가능한 공간(MB)" },
      { "osm_instance_redundancy_factor", "중복 요인" },
      { "osm_instance_usable_file_mb", "안전하게 사용할 수 있는 파일(MB)" },

      // Disk information field names.
      { "osm_instance_disk_path", "디스크 경로" },
      { "osm_instance_disk_name", "디스크 이름" },

      // Database disk group field names
      { "osm_instance_database_diskgroup_usage", "데이터베이스 디스크 그룹 사용량" },
         { "osm_instance_db_name", "데이터베이스 이름" },
         { "osm_instance_total_bytes", "총 바이트" },

      // Performance field names

      // Instance disk field names
      { "osm_instance_inst_disk_performance", "인스턴스 디스크 성능" },
         { "osm_instance_inst_id", "인스턴스 ID" },
         { "osm_instance_read_write_errs", "읽기 쓰기 오류" },
         { "osm_instance_read_response_time", "읽기 응답 시간" },
         { "osm_instance_write_response_time", "쓰기 응답 시간" },
         { "osm_instance_io_response_time", "응답 시간" },
         { "osm_instance_reads", "읽기" },
         { "osm_instance_writes", "쓰기" },
         { "osm_instance_io_ps", "IOPS" },
         { "osm_instance_read_throughput", "읽기 처리량" },
         { "osm_instance_write_throughput", "쓰기 처리량" },
         { "osm_instance_io_throughput", "IO 처리량" },

      // Cluster disk performance field names
      { "osm_instance_disk_performance", "클러스터 디스크 성능" },
         { "osm_instance_response_time", "응답 시간" },
         { "osm_instance_reads_ps", "초당 읽기" },
         { "osm_instance_writes_ps", "초당 쓰기" },
         { "osm_instance_io_per_sec", "초당 I/O" },
         { "osm_instance_writes_throughput", "쓰기 처리량" },

      // Single instance database disk group performance field names
      { "osm_instance_inst_disk_group_performance", "인스턴스 디스크 그룹 성능" },
         { "osm_instance_single_instance_disk_group_performance", "단일 인스턴스 디스크 그룹 성능" },

      // Cluster disk group performance field names
      { "osm_instance_disk_group_performance", "클러스터 디스크 그룹 성능" },

      // Individual database alert log field names.
      { "oracle_database_alertLog", "경보 로그" },
         { "oracle_database_alertLog_timeLine", "시간 기록/행 번호" },
         { "oracle_database_alertLog_genericErrStack", "경보 로그 오류 스택" },
         { "oracle_database_alertLog_archiveHungErrStack", "아카이브 정지 오류 스택" },
         { "oracle_database_alertLog_blockCorruptErrStack", "데이터 블록 손상 오류 스택" },
         { "oracle_database_alertLog_sessTerminateErrStack", "세션 종료 오류 스택" },
         { "oracle_database_alertLog_mediaFailureErrStack", "매체 고장 오류 스택" },
      { "oracle_database_alertLog_traceFileName", "경보 로그 오류 스택 추적 파일 이름" },
      { "oracle_database_alertLog_fileName", "경보 로그 이름" },


      // Cluster database alert log field names
      { "alertLogStatus", "경보 로그 오류 상태" },
         { "alertLogStatus_genericErrors", "일반 경보 로그 오류 상태" },
         { "alertLogStatus_archiveHungErrors", "아카이버 정지 경보 로그 오류 상태" },
         { "alertLogStatus_blockCorruptErrors", "데이터 블록 손상 경보 로그 오류 상태" },
         { "alertLogStatus_blockCorruptErrors_sht", "데이터 블록 손상 오류 상태" },
         { "alertLogStatus_sessTerminateErrors", "세션 종료 경보 로그 오류 상태" },
         { "alertLogStatus_sessTerminateErrors_sht", "세션 종료 오류 상태" },
         { "alertLogStatus_mediaFailureErrors", "매체 고장 경보 로그 오류 상태" },
         { "alertLogStatus_mediaFailureErrors_sht", "매체 고장 오류 상태" },
      { "oracle_database_alertLogContent", "경보 로그 컨텐트" },
      { "oracle_database_alertLog_content", "컨텐트" },

      // status information
      { "disk_status", "디스크 상태" },
      { "osm_instance_disk_mode_status", "디스크 모드 상태" },
      { "disk_status_rollup", "오프라인 디스크 수" },
      { "osm_instance_delta_offline", "델타 오프라인 디스크" },
     
      // *** Alert messages ***

      // Response status alert message
      { "Response_Status_alertmessage", "ASM 인스턴스 접속을 실패했습니다. {0}" },
      { "Response_Status_alertmessage_clear", "처리 - ASM 인스턴스 접속을 실패했습니다. {0}" },

      // Disk space usage alert message
      { "DiskGroup_Usage_alertmessage", "디스크 그룹 {0}의 {1}%가 사용되었습니다." },
      { "DiskGroup_Usage_alertmessage_clear", "해제됨 - 디스크 그룹 {0}의 {1}%가 사용되었습니다." },
 
      // Safe use of disk space usage alert message
      { "DiskGroup_102_usage_alertmessage", "디스크 그룹 {0}의 안전하게 사용할 수 있는 공간 중 {1}%가 사용되었습니다." },
      { "DiskGroup_102_usage_alertmessage_clear", "처리 - 디스크 그룹 {0}의 안전하게 사용할 수 있는 공간 중 {1}%가 사용되었습니다." },

      // Disk read/write error count
      { "Disk_ReadWrite_alertmessage", "{0}.{1} 디스크에 {2}개의 읽기/쓰기 오류가 있습니다." },
      { "Disk_ReadWrite_alertmessage_clear", "처리 - {0}.{1} 디스크에 {2}개의 읽기/쓰기 오류가 있습니다." },

      // Generic error stack alert message
      { "alertLog_genericErrStack_alertmessage", "ORA 오류 스택({0})이 {1}에 기록되었습니다." },
      { "alertLog_genericErrStack_alertmessage_clear", "해제됨 - ORA 오류 스택({0})이 {1}에 기록되었습니다." },

      // Archiver hung error stack alert message
      { "alertLog_archiveHungErrStack_alertmessage", "시간/행 번호 {0}에서 아카이버가 정지되었습니다." },
      { "alertLog_archiveHungErrStack_alertmessage_clear", "처리 - 시간/행 번호 {0}에서 아카이버가 정지되었습니다." },

      // Data block corrupt error stack alert message
      { "alertLog_blockCorruptErrStack_alertmessage", "시간/행 번호 {0}에서 데이터 블록이 손상되었습니다." },
      { "alertLog_blockCorruptErrStack_alertmessage_clear", "처리 - 시간/행 번호 {0}에서 데이터 블록이 손상되었습니다." },

      // Session terminate error stack alert message
      { "alertLog_sessTerminateErrStack_alertmessage", "시간/행 번호 {0}에서 세션이 종료되었습니다." },
      { "alertLog_sessTerminateErrStack_alertmessage_clear", "처리 - 시간/행 번호 {0}에서 세션이 종료되었습니다." },

      // Media failure error stack alert message
      { "alertLog_mediaFailureErrStack_alertmessage", "시간/행 번호 {0}에서 매체 고장이 발견되었습니다." },
      { "alertLog_mediaFailureErrStack_alertmessage_clear", "처리 - 시간/행 번호 {0}에서 매체 고장이 발견되었습니다." },

      // Generic errors alert message
      { "alertLogStatus_genericErrors_alertmessage", "ORA- 오류의 {0} 고유 유형이 경보 로그에서 발견되었습니다." },
      { "alertLogStatus_genericErrors_alertmessage_clear", "처리 - ORA- 오류의 {0} 고유 유형이 경보 로그에서 발견되었습니다." },

      // Archiver stop errors alert message
      { "alertLogStatus_archiveHungErrors_alertmessage", "경보 로그에서 아카이버 정지 오류가 발견되었습니다." },
      { "alertLogStatus_archiveHungErrors_alertmessage_clear", "처리 - 경보 로그에서 아카이버 정지 오류가 발견되었습니다." },

      // Data block corruption errors alert message
      { "alertLogStatus_blockCorruptErrors_alertmessage", "경보 로그에서 데이터 블록 손상 오류가 발견되었습니다." },
      { "alertLogStatus_blockCorruptErrors_alertmessage_clear", "처리 - 경보 로그에서 데이터 블록 손상 오류가 발견되었습니다." },

      // Session terminate errors alert message
      { "alertLogStatus_sessTerminateErrors_alertmessage", "경보 로그에서 세션 종료가 발견되었습니다." },
      { "alertLogStatus_sessTerminateErrors_alertmessage_clear", "처리 - 경보 로그에서 세션 종료가 발견되었습니다." },

      // Media failure errors alert message
      { "alertLogStatus_mediaFailureErrors_alertmessage", "경보 로그에서 매체 고장 오류가 발견되었습니다." },
      { "alertLogStatus_mediaFailureErrors_alertmessage_clear", "처리 - 경보 로그에서 매체 고장 오류가 발견되었습니다." },

      // Disk in offline mode status alert message
      { "modeStatusErr_alertmessage", "{0}.{1} 디스크가 오프라인입니다." },
      { "modeStatusErr_alertmessage_clear", "처리 - {0}.{1} 디스크가 오프라인입니다." },

      // Disk in offline mode status count alert message
      { "modeStatusCount_alertmessage", "{0} 디스크가 오프라인입니다." },
      { "modeStatusCount_alertmessage_clear", "처리 - {0} 디스크가 오프라인입니다." },

      // Credentials used to connect to the host and database.
      { "CREDS_SYSDBA_USER", "SYSDBA 사용자 이름" },
      { "CREDS_SYSDBA_PASSWORD", "SYSDBA 암호" },
      { "CREDS_SYSDBA_ROLE", "SYSDBA 롤" },
      { "CREDS_HOST_USER", "호스트 사용자 이름" },
      { "CREDS_HOST_PASSWORD", "호스트 암호" }

    };
}
