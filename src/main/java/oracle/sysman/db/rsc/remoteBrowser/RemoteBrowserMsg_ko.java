/*
 * Supplies Korean display text for the remote file and directory browser as a ListResourceBundle,
 * pairing the string keys the browser requests with labels, tips and error messages. Lookup goes
 * through getContents, which exposes the single static table, and a key missing here falls back to
 * the parent bundle.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * ResourceBundle selects this class for Korean locales through the _ko suffix on the bundle base
 * name, so renaming the class breaks that match.
 */
public class RemoteBrowserMsg_ko  extends ListResourceBundle
{
  /**
   * Returns the shared array itself; ListResourceBundle reads it into its lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is a key then its text; values such as TYPE_FILE keep {0} so a caller can insert a
   * name, and the trailing space in SET_DIRECTORY is part of the text.
   */
  static final Object[][] contents = 
  {
      {"SELECT_FILE", "검색 및 선택: 파일"},
      {"SELECT_DIR", "검색 및 선택: 디렉토리"},
      {"SELECT_FILE_OR_DIR", "검색 및 선택: 파일 또는 디렉토리"},
      {"CANCEL", "취소"},
      {"SELECT", "선택"},
      {"CONTINUE", "계속"},
      {"ERROR", "오류"},
      {"INFO", "정보"},
      
      {"SEARCH", "파일 또는 디렉토리 이름"},
      {"GO", "실행"},   
      {"SEARCH_TIP", "이 검색은 대소문자를 구분합니다. * 또는 %를 대체 문자로 사용하십시오."},
      {"DIRECTORY_TIP", "디렉토리 경로 전용이며 대체 문자는 없습니다."},
      
      {"HOST_TITLE", "호스트 인증서"},
      {"HOST_INFO", "호스트 파일 시스템을 검색하려면 호스트 인증서를 입력하십시오."},
      {"HOST", "호스트"},
      {"HOST_USER", "호스트 사용자 이름"},
      {"HOST_USER_PASS", "호스트 사용자 이름 및 암호"},
      {"CHANGE", "변경"},
      {"ERR_BAD_CREDS", "입력한 사용자 이름 또는 암호가 부적합합니다. 적합한 호스트 인증서를 입력하고 [계속] 단추를 누르십시오."},
      
      {"CURRENT_DIRECTORY", "현재 디렉토리"},
      {"SET_DIRECTORY", "디렉토리에서 검색 "},
      {"DIRECTORY_CONTENTS", "디렉토리 내용"},
      {"FILE", "파일"},
      {"TYPE_FILE", "파일: {0}"},
      {"DIRECTORY", "디렉토리"},
      {"NO_ITEMS", "항목을 찾을 수 없습니다."},
      {"NO_LS_DONE", "수행된 조회가 없습니다."},
      {"NAME", "이름"},
      {"TYPE", "유형"},
      {"OWNER", "소유자"},
      {"GROUP", "그룹"},
      {"SIZE", "크기(KB)"},
      {"LAST_MODIFIED", "마지막 수정 날짜"},
      {"ERR_DIRECTORY", "지정된 디렉토리에 액세스하려는 중 오류가 발생했습니다."},
      {"ERR_INVALID_DIRECTORY", "{0} 디렉토리에 액세스할 수 없습니다. 적합한 디렉토리를 입력했는지 디렉토리 이름을 확인하십시오."},
      {"ERR_NO_READ_DIRECTORY", "{0} 디렉토리를 읽을 수 없습니다. 사용자에게 이 디렉토리에 대한 읽기 권한이 없을 수 있습니다."},
      {"INFO_NO_ITEMS_MATCHING_SEARCH", "검색 조건 {0}과(와) 일치하는 항목 이름을 찾을 수 없습니다. 이 검색은 대소문자를 구분하는 정확한 일치 검색입니다. 정확한 일치를 사용하지 않으려면 대체 문자 기호(*)를 사용하십시오. 예를 들어, *.txt를 사용하면 .txt로 끝나는 모든 항목이 반환됩니다."},
      {"INFO_MORE_THAN_2000_ITEMS", "처음 2000개의 행만 검색됩니다. 목록을 세분화하려면 \"검색\"을 사용하십시오."},
      {"INFO_SEARCH_CRITERIA", "새 검색 조건을 입력하십시오."},
      {"REP_CONNECTION", "저장소 접속"},
      {"ERR_NO_REPOSITORY_CONNECTION", "저장소가 손실되었습니다."},
      {"ERR_SQL_EXECUTION", "SQL 문을 실행하려는 중 오류가 발생했습니다."},
      {"ERR_AGENT_KEY", "에이전트"},
      {"ERR_WRONG_AGENT_VERSION", "원격 파일 시스템을 검색하려면 10.2 에이전트가 필요합니다. {0} 버전의 에이전트에서는 이 기능을 사용할 수 없습니다."}

  };
  
}
