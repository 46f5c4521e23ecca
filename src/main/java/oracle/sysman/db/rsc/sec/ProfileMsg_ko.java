/*
 * Supplies the Korean profile labels, titles and error texts, keyed identically to the other
 * locale tables. getBundle chooses this class for the ko locale and resolves each key through
 * getContents. Keys that are not found are resolved from the parent bundle.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for Profile messages.
 *
 */
public class ProfileMsg_ko extends ListResourceBundle
{
  /**
   * Hands back the static table directly. Because ListResourceBundle caches its contents after the
   * first lookup, edits to the array made later would not show.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * If a key is repeated, only its last value survives loading. In EDIT_PROFILE, {0} is a
   * MessageFormat-style slot, and it appears literally if the string is used unformatted.
   */
  static final Object[][] contents =
    new Object[][]
    {
      {"GENERAL", "일반 사항"},
      {"PASSWORD", "암호"},
      {"CREATE_PROFILE", "프로파일 생성"},
      {"EDIT_PROFILE", "프로파일 편집: {0}"},
      {"DETAILS", "세부 정보"},
      {"DATABASE_SERVICES", "데이터베이스 서비스"},
      {"HISTORY", "기록"},
      {"COMPLEXITY", "복잡성"},
      {"FAILED_LOGIN", "로그인을 실패함"},
      {"CPU_SESS", "CPU/세션(초/100)"},
      {"CPU_CALL", "CPU/호출(초/100)"},
      {"CONNECT_TIME", "접속 시간(분)"},
      {"IDLE_TIME", "유휴 시간(분)"},
      {"CONCUR_SESS", "동시 세션(사용자당)"},
      {"READS_SESS", "읽기/세션(블록)"},
      {"READS_CALL", "읽기/호출(블록)"},
      {"PRIVATE_SGA", "전용 SGA(KB)"},
      {"COMP_LIMIT", "조합 제한(서비스 단위)"},
      {"EXPIRE_DAYS", "암호 만기 시간(일)"},
      {"LOCK_DAYS", "잠금(만기일 이후)"},
      {"NUM_PASSWORDS", "보관할 암호 수"},
      {"KEEP_DAYS", "보관 일 수"},
      {"COMPL_FUNCT", "복잡성 함수"},
      {"LOCK_AFTER", "잠금 전 로그인 시도 실패 횟수"},
      {"LOCK_FOR", "잠금 일 수"},
      {"NAME_ERROR", "프로파일 이름을 지정해야 합니다."},
      {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "암호 보관 일 수가 정수 값으로 설정되어 있는 경우 보관할 암호 수를 UNLIMITED로 설정해야 함"},
      {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "보관할 암호 수가 정수 값으로 설정되어 있는 경우 암호 보관 일 수를 UNLIMITED로 설정해야 함"},
      {"PROFILE_GENERAL_TITLE", "Oracle Enterprise Manager - 프로파일 일반 사항"},
      {"PROFILE_PASSWORD_TITLE", "Oracle Enterprise Manager - 프로파일 암호"},
      {"PROFILE_VIEW_TITLE", "Oracle Enterprise Manager - 프로파일 보기"},
      {"SQL_ERROR", "SQL 오류"},
    };
}
