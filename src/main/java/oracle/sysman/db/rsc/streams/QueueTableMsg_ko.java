/*
 * Supplies the Korean texts for the queue-table screens as a ListResourceBundle that
 * ResourceBundle.getBundle selects by the _ko suffix; its keys match the Japanese and Brazilian
 * Portuguese bundles one for one. The values are raw Hangul literals, so javac must read this file
 * in the encoding it was saved in, or the strings arrive garbled.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class QueueTableMsg_ko extends ListResourceBundle {
  /**
   * QTABLE, QTABLES and QTABLENAME all map to the same text here, while COMPAT_80, COMPAT_8i,
   * COMPAT_10 and RAW keep the same untranslated values in every locale.
   */
  static final Object[][] contents = { { "QTABLE", "대기열 테이블" }, 
  
  { "QTABLES", "대기열 테이블" }, 
  
  { "QTABLENAME", "대기열 테이블" }, 
  
  { "SCHEMA", "스키마" }, 
  
  { "TYPE", "유형" }, 
  
  { "LOB_STORAGE", "LOB 저장 영역" }, 
  
  { "NUM_QUEUES", "대기열 수" }, 
  
  { "COMPATIBLE", "호환 가능" }, 
  
  { "USER_COMMENT", "설명" }, 
  
  { "QUEUE_FEATURE_COMPAT", "대기열 기능 호환성" }, 
  
  { "RAW", "RAW" }, 
  
  { "OBJECT", "객체" }, 
  
  { "VARIANT", "가변" }, 
  
  { "ALLOW_MSG_GROUPING", "메시지 그룹화 허용" }, 
  
  { "ALLOW_SUBS", "다중 가입자 허용" }, 
  
  { "PAYLOAD_TYPE", "페이로드 유형" }, 
  
  { "OPTIONS", "옵션" }, 
  
  { "SORT_LIST", "정렬 순서" }, 
  
  { "SORT_LIST_INSTR", "오름차순 정렬 키로 사용할 열을 지정하십시오. 특정 정렬 방식을 사용하여 대기열 테이블이 생성되면 대기열 테이블에 있는 모든 대기열이 동일한 기본값을 상속합니다. 대기열 테이블이 생성된 후에는 대기열 테이블의 순서를 변경할 수 없습니다." }, 
  
  { "PRIORITY", "우선순위" }, 
  
  { "ENQ_TIME", "대기열에 넣기 시간" }, 
  
  { "COMMIT_TIME", "커밋 시간" }, 
  
  { "PRIO_ENQ_TIME", "우선순위, 대기열에 넣기 시간" }, 
  
  { "PRIO_COMMIT_TIME", "우선순위, 커밋 시간" }, 
  
  { "ENQ_TIME_PRIO", "대기열 넣기 시간, 우선순위" }, 
  
  { "COMPAT_80", "Oracle 8.0" }, 
  
  { "COMPAT_8i", "Oracle 8.1" }, 
  
  { "COMPAT_10", "Oracle 10.0" }, 
  
  { "LOB_ATTR_NAME", "속성 이름" }, 
  
  { "LOB_INSTR", "대기열 테이블 내에 LOB(대용량 객체) 저장 영역에 대한 매개변수 지정" }, 
  
  { "DEFAULT_LOB_INSTR", "모든 LOB에 동일한 저장 영역 속성 사용" }, 
  
  { "SPECIFIC_LOB_INSTR", "LOB마다 다른 저장 영역 속성 사용" }, 
  
  { "LOB_ATTRS", "LOB 속성 지정" }, 
  
  { "SET_DEF_LOB", "기본 LOB 속성 설정" }, 
  
  { "SET_SPECIFIC_LOB", "LOB 속성 지정" }, 
  
  { "DELETE_MSG", " 이 대기열 테이블에 있는 모든 대기열이 정지되고 자동으로 삭제됩니다." }, 
  
  { "NO_QTABLES_FOUND", "대기열 테이블을 찾을 수 없습니다." }, 
  
  { "NO_LOBS_FOUND", "LOB을 찾을 수 없습니다." }, 
  
  { "V_QTABLE_NAME", "대기열 테이블 이름은 비워 둘 수 없습니다." }, 
  
  { "V_SCHEMA_NAME", "스키마 이름은 비워 둘 수 없습니다." }, 
  
  { "V_OBJECT_TYPE", "객체 유형은 비워 둘 수 없습니다." }, 
  
  { "LOB_ATTR_SUMMARY", "이 테이블은 대기열 테이블 페이로드의 LOB 목록을 보여줍니다." }, 
  
  { "SELECT_LOB", "LOB 선택" }, 
  
  { "QTABLE_LIST_SUMMARY", "이 테이블은 데이터베이스의 대기열 테이블 목록을 보여줍니다." }, 
  
  { "QTABLE_SELECT", "대기열 테이블 선택" } };
  
  /**
   * Hands back the static table, which ListResourceBundle turns into its lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
