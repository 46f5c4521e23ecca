/*
 * Supplies the Korean text for the queue propagation schedule screens as a ListResourceBundle, so
 * looking up a key returns one of the strings in the table below. ResourceBundle.getBundle picks
 * this class for the Korean locale by the _ko suffix of its name, and any key not found here is
 * looked up in the parent bundle instead. The keys match the Brazilian Portuguese bundle row for
 * row, so a key added in one locale needs a row here too, or the parent's text is shown.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 *
 * <B>PURPOSE   :</B>   To display all the Queue Propagation Schedule
 *                      message which related to Queue Propagation.
 *                      This is according to the Korean locale.
 */

public class QueueScheduleMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies each row into its own map, so the
   * table is read once per loaded bundle.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so every instance of this bundle sees the same
    // rows.
    return (contents);
  }

  /**
   * Each row is a key and its Korean text. A null key or value makes the first lookup throw
   * NullPointerException, and a repeated key would let the later row win. PROPAGATIONSCHEDULES and
   * PROPAGATIONSCHEDULE map to the same text here, so the singular and plural captions read alike.
   */
  static final Object[][] contents =
    {
     {"PROPAGATIONSCHEDULES", "전달 일정"},
     {"PROPAGATIONSCHEDULE", "전달 일정"},
     {"NO_PROPAGATIONS_FOUND", "전달을 찾을 수 없습니다."},
     {"DESTINATION", "대상"},
     {"ENABLED", "활성화되었습니다."},
     {"QUEUE_NAME", "대기열 이름"},
     {"START_TIME", "시작 시간"},
     {"DBLINK", "데이터베이스 링크"},
     {"AM", "오전"},
     {"PM", "오후"},
     {"CREATE_DBLINK", "데이터베이스 링크 생성"},
     {"IMMEDIATELY", "즉시"},
     {"LATER", "나중에"},
     {"DATE", "날짜"},
     {"TIME", "시간"},
     {"TIMEZONE", "시간대"},
     {"PROPAGATION_DURATION", "전달 기간"},
     {"INFINITE", "무제한"},
     {"FINITE", "제한"},
     {"DURATION", "기간"},
     {"NEXT_TIME", "다음 시간"},
     {"SIMPLE", "단순"},
     {"ADVANCED", "고급"},
     {"ADVANCED_TIP","다음 전달 시간을 평가하는 함수를 입력하십시오."},
     {"FREQUENCY", "빈도"},
     {"REPEAT_PROPAGATION", "전달 반복"},
     {"LATENCY", "대기 시간"},
     {"LATENCY_INSTR", "전달 기간 동안 지정된 대상에 전달할 메시지가 없을 경우 지정된 대기 시간 동안 작업 대기열 프로세스는 메시지가 있는지 대기열을 검사하지 않습니다. 대기 시간이 0일 경우 작업 대기열 프로세스는 메시지가 대상의 대기열에 들어갈 때까지 기다립니다. 메시지는 대기열에 들어가는 즉시 전달됩니다. 리소스 소비를 최적화하도록 이 매개변수를 지정하십시오."},
     {"LATENCY_TIP", "메시지가 대기열에 들어간 이후부터 전달될 때까지의 최대 대기 시간을 지정하십시오."},
     {"LATENCY_SECONDS", "대기 시간(초)"},
     {"BY_SECONDS", "초 단위"},
     {"BY_MINUTES", "분 단위"},
     {"BY_HOURS", "시간 단위"},
     {"BY_DAYS", "일 단위"},
     {"SECONDS", "초"},
     {"MINUTES", "분"},
     {"HOURS", "시간"},
     {"DAYS", "일"},
     {"ENABLE_DISABLE", "활성화/비활성화"},
     {"ENABLE_CONFIRMATION", "이 전달 일정은 현재 비활성 상태입니다. 이 일정을 활성화하겠습니까?"},
     {"DISABLE_CONFIRMATION", "이 전달 일정은 현재 활성 상태입니다. 이 일정을 비활성화하겠습니까?"},
     {"PROPAGATE_PAGEINFO", "두 ANYDATA 대기열 사이에 전달 설정 매개변수를 지정하십시오."},
     {"SETUP_PROPAGATION", "전달 설정"},
     {"PROPAGATION_NAME", "전달 이름"},
     {"DESTINATION_DBLINK", "대상 데이터베이스 링크"},
     {"DESTINATION_QUEUE", "대상 대기열"},
     {"TIMEZONE_HINT", "대상 데이터베이스의 시간대"},
     {"SOURCE_QUEUE", "소스 대기열"},
     {"PROP_TIP", "새 전달을 생성하려면 전달 이름을 지정한 다음 [확인]을 누르십시오. 그러면 전달이 생성됩니다."},
     {"POSITIVE_RULESET", "양의 규칙 집합"},
     {"NEGATIVE_RULESET", "음의 규칙 집합"},
     {"LOCAL_DATABASE", "로컬 데이터베이스"},
     {"V_DURATION_EMPTY", "기간은 비워 둘 수 없습니다."},
     {"V_NEGATIVE_NUMBER", "0보다 큰 값을 입력하십시오."},
     {"V_LAT_NEGATIVE_NUMBER", "양수 값을 입력하십시오."},
     {"V_INVALID_NUMBER", "적합한 숫자를 입력하십시오."},
     {"NO_PROP_NAME", "전달 이름은 비워 둘 수 없습니다."},
     {"NO_SRC_Q", "소스 대기열은 비워 둘 수 없습니다."},
     {"NO_DEST_Q", "대상 대기열은 비워 둘 수 없습니다."},
     {"NO_DBLINK", "대상 데이터베이스 링크는 비워 둘 수 없습니다."},
     {"NO_POS", "양의 규칙 집합은 비워 둘 수 없습니다."},
     {"NO_NEG", "음의 규칙 집합은 비워 둘 수 없습니다."},
     {"SAME_RULESET" , "양의 규칙 집합과 음의 규칙 집합은 동일할 수 없습니다. 다른 규칙 집합을 선택하십시오."},
     {"VALIDATION_ERROR", "검증 오류"},
     {"PROP_SUMMARY", "이 테이블에는 여러 대상에 대한 전달 일정 목록이 표시됩니다."},
     {"SELECT_PROP", "전달 일정을 선택하십시오."},
    };
}
