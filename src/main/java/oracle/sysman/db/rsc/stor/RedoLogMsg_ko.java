/*
 * Korean text for the redo log group keys, covering titles, labels, actions, validation errors and
 * failure messages. getBundle picks this class for the base name
 * oracle.sysman.db.rsc.stor.RedoLogMsg under a Korean locale. ListResourceBundle caches the pairs
 * on first lookup, and keys missing here are served by the parent bundle.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Public with a no-argument constructor, as reflective loading by getBundle requires.
 */
public class RedoLogMsg_ko extends ListResourceBundle
{
  /**
   * Returns the shared array without copying. It is consumed once when the lookup map is built.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a unique key with non-null text. In {0} texts, the argument goes where the
   * placeholder sits, so PAGE_HEADER_EDIT puts the group number before the word for group. In
   * FAILED_SWITCH_CONNECTION, the '' prints as one apostrophe only when formatted.
   */
  static final Object[][] contents = {

	    {"SHOW_SQL", "SQL 표시"},
            {"REDOLOG_GENERAL_TITLE", "리두 로그 그룹"},
            {"REDOLOG_CONFIRM_TITLE", "확인"},
            {"ACTIONS", "작업"},
            {"REMOVE", "제거"},
            {"PAGE_HEADER_CREATE", "리두 로그 그룹 생성"},
            {"PAGE_HEADER_EDIT", "리두 로그 그룹 편집: {0} 그룹"},
            {"GROUP_NUM", "그룹 번호"},
            {"FILE_SIZE", "파일 크기"},
            {"THREAD_NUM", "스레드 #"},
            {"REDO_LOG_MEMBERS", "리두 로그 멤버"},
            {"CREATE_REDO_LOG_MEMBER", "리두 로그 멤버 추가"},
            {"EDIT_REDO_LOG_MEMBER", "리두 로그 멤버 편집: {0}"},
            {"CHECK_REUSE", "파일 재사용"},
            {"ACTION_SWITCH_LOGFILE", "로그 파일 전환"},
            {"ACTION_FORCE_CHECKPOINT", "체크포인트 강제 수행"},
            {"ACTION_CLEAR_LOGFILE", "로그 파일 지우기"},
            {"ACTION_SIZING_ADVICE", "크기 조정 권고 사항"},
            {"FILE_NAME", "파일 이름"},
            {"FILE_DIR", "파일 디렉토리"},
            {"MSG_SUCCESSFULLY_CREATED", "리두 로그 그룹 {0}이(가) 성공적으로 생성되었습니다!"},
            {"UPDATE_MESSAGE", "메시지 갱신"},
	    {"ERROR_SPECIFY_GROUP_NUM", "그룹 번호를 지정해야 합니다."},
	    {"ERROR_NEED_MEMBER", "적어도 하나의 리두 로그 멤버를 지정해야 함"},
	    {"ERROR_NEED_FILE_NAME", "모든 멤버 파일 이름을 지정해야 함"},
	    {"ERROR_NEED_FILE_DIR", "모든 멤버 디렉토리 경로를 지정해야 함"},
	    {"ERROR_DUPLICATE_MEMBER", "중복 멤버는 허용되지 않음"},
	    {"ERROR_ADD_NEED_FILE_NAME", "파일 이름을 지정해야 함"},
	    {"ERROR_ADD_NEED_FILE_DIR", "파일 디렉토리를 지정해야 함"},
	    {"ERROR_DUPLICATE_FILE", "그룹에 이미 이 이름과 경로를 가진 파일이 포함되어 있음"},
	    {"DATABASE_ERROR", "데이터베이스 오류"},

            {"CONFIRMATIONS", "확인"},
            {"CONFIRM_DELETE", "리두 로그 멤버 {0} 삭제를 선택했습니다. 계속하겠습니까?"},
            {"FAILED_SWITCH", "로그 파일 전환 실패: {0}"},
            {"FAILED_FORCE_CHECKPOINT", "체크포인트 강제 수행 실패: {0}"},
            {"FAILED_CLEAR_LOGFILE", "로그 파일 지우기 실패: {0}"},
            {"FAILED_GET_SWITCH_INTERVAL", "로그 전환 간격 가져오기 실패: {0}"},
	    {"FAILED_SWITCH_CONNECTION", "{0} 그룹에 대한 접속 전환 시도를 실패했습니다. 이 그룹의 인스턴스에 접속하고 명령을 다시 실행하십시오."},
	    {"FILE_SIZE_UNIT", "파일 크기 단위"}
	};
}
