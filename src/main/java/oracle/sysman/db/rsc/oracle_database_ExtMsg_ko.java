/*
 * Supplies Korean text for string keys through Java's ResourceBundle mechanism.
 * ResourceBundle.getBundle matches the _ko suffix of the class name to the Korean locale, and the
 * inherited lookup reads the key/value pairs that getContents returns. The keys cover credential
 * field labels, numbered alert and advice messages in the 2000 and 3000 ranges, object-type labels
 * and metric display names. Callers fill the placeholders in the returned text themselves.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. ListResourceBundle builds its key-to-value map from that array
 * on the first lookup, and later getString calls are answered from the map.
 */
public class oracle_database_ExtMsg_ko extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, so any change a caller makes to its rows would be seen
   * by every later call and by the lookup map if it has not been built yet.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and ListResourceBundle throws NullPointerException for a null
   * key or value. Several CREDS_ keys map to their own key text, so a lookup for them returns that
   * key string unchanged. Values with {0}-style slots follow MessageFormat syntax. Keys 2009 and
   * 2010 instead carry a %d slot for a String.format-style integer, so one formatter cannot fill
   * both kinds.
   */
  static final Object[][] contents = {

  {"CREDS_DATABASE_USERNAME", "CREDS_DATABASE_USERNAME"},
  {"CREDS_DATABASE_PASSWORD", "CREDS_DATABASE_PASSWORD"},
  {"CREDS_DATABASE_ROLE", "CREDS_DATABASE_ROLE"},
  {"CREDS_DATABASE_HOSTTYPE_USERNAME", "호스트 사용자"},
  {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "호스트 암호"},
  {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
  {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},

  {"CREDS_NORMAL_USER", "일반 사용자 이름"},
  {"CREDS_NORMAL_PASSWORD", "일반 암호"},
  {"CREDS_NORMAL_ROLE", "일반 롤"},
  {"CREDS_SYSDBA_USER", "SYSDBA 사용자 이름"},
  {"CREDS_SYSDBA_PASSWORD", "SYSDBA 암호"},
  {"CREDS_SYSDBA_ROLE", "SYSDBA 롤"},
  {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
  {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
  {"CREDS_HOST_USER", "호스트 사용자 이름"},
  {"CREDS_HOST_PASSWORD", "호스트 암호"},
  {"CREDS_HOST", "호스트 인증서"},
  
  //------------------------
  // Undo messages 2000-2999
  //------------------------
  {"2000", "이전 스냅샷 오류 감지: SQL ID {0}, 스냅샷 SCN {1}, 최신 SCN {2}, 실행 취소 테이블스페이스 {3}, 현재 실행 취소 보존 기간 {4}."},
  {"2001", "이전 스냅샷 오류 감지: SQL ID {0}, 스냅샷 SCN {1}, 최신 SCN {2}, 롤백 세그먼트 {3}."},
  {"2002", "실행 취소 권고자를 실행하십시오."},
  {"2003", "롤백 세그먼트 사용을 확인하십시오."},

  {"2004", "재개 가능 세션 {0}(세션 ID {1})에 대한 작업이 {2} 테이블스페이스에서 오류 발생으로 인해 일시 중지되었습니다. 오류 메시지는 {3}입니다."},
  {"2005", "재개 가능 세션 {0}(세션 ID {1})에 대한 작업이 롤백 세그먼트 {2}에서 오류 발생으로 인해 일시 중지되었습니다. 오류 메시지는 {3}입니다."},
  {"2006", "재개 가능 세션 {0}(세션 ID {1})에 대한 작업이 {2}에서 오류 발생으로 인해 일시 중지되었습니다. 오류 메시지는 {3}입니다."},
  {"2007", "재개 가능 세션 {0}(세션 ID: {1})에 대한 작업이 사용자 할당량에서 오류 발생으로 인해 일시 중지되었습니다. 오류 메시지는 {2}입니다."},
  {"2008", "dba_resumable 뷰를 확인하십시오."},
  {"2009", "초기화 매개변수 undo_retention을 %d(으)로 설정하십시오."},
  {"2010", "실행 취소 테이블스페이스 크기를 %dMB로 조정하십시오."},
  {"3000", "{0} 테이블스페이스가 {1} 가득 참"},
  {"3001", "테이블스페이스에 공간 추가"},
  {"3500", "\"{0}\" 측정 단위는 {1}에 있습니다."},
  {"3501", "\"{2}\" 파일에 대한 \"{0}\" 측정 단위는 {1}에 있습니다."},
  {"3502", "\"{2}\" 서비스에 대한 \"{0}\" 측정 단위는 {1}에 있습니다."},
  {"3503", "이벤트 클래스 \"{2}\"에 대한 \"{0}\" 측정 단위는 {1}에 있습니다."}, 
  {"3504", "ADDM을 실행하면 시스템에 대해 추가 성능 분석을 가져올 수 있습니다."},
  {"3505", "{0} 세션이 {1}개의 다른 세션을 차단하고 있습니다."}, 
  {"3506", "\"{1}\" 인스턴스에 대한 \"{0}\" 측정 단위 임계값이 갱신되었습니다."},
  {"3507", "DBA_THRESHOLDS 뷰를 확인한 후 결과 확인"},
  {"3508", "\"테이블스페이스 공간 사용량\" 측정 단위 임계값이 갱신되었습니다."},
  {"UNDO_TABLESPACE", "실행 취소 테이블스페이스"},
  {"ROLLBACK_SEGMENT", "롤백 세그먼트"},
  {"TABLESPACE", "테이블스페이스"},
  {"DATA_OBJECT", "데이터 객체"},
  {"QUOTA", "할당량"},
  {"CLUSTER_DATABASE_INSTANCE", "클러스터 데이터베이스 인스턴스"},

      {"instance_throughput_tabscanall_ps", "총 테이블 스캔 - pre10g(초당)"},
      {"instance_throughput_tabscanall_pt", "총 테이블 스캔 - pre10g(트랜잭션당)"},
      {"instance_throughput_tabscansall_ps", "총 테이블 스캔 - 사용되지 않음(초당)"},
      {"instance_throughput_tabscansall_pt", "총 테이블 스캔 - 사용되지 않음(트랜잭션당)"},

      {"instance_efficiency_pxdwngrd25_pt", "25% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd25_pt_sht", "25% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd50_pt", "50% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd50_pt_sht", "50% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd75_pt", "75% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd75_pt_sht", "75% 이상 다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd99_ps", "다운그레이드된 병렬 실행 - 사용되지 않음(초당)"},
      {"instance_efficiency_pxdwngrd99_ps_sht", "다운그레이드된 병렬 실행 - 사용되지 않음 - 사용되지 않음(초당)"},
      {"instance_efficiency_pxdwngrd99_pt", "다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"},
      {"instance_efficiency_pxdwngrd99_pt_sht", "다운그레이드된 병렬 실행 - 사용되지 않음(트랜잭션당)"}
  };
}
