/*
 * Supplies the Korean text for the datafile screens as a key-to-string table that Java's
 * ResourceBundle machinery reads through getContents. ResourceBundle.getBundle picks this class
 * for a Korean locale when the requested base name ends in DatafileMsg. It looks keys up in this
 * table, and any key missing here is looked up in the parent bundle it links in. Nothing here
 * formats text: entries holding {0} or {1} are templates whose slots the caller fills, for example
 * the datafile name as {0} and the error text as {1} in ERR_PLACE_ONLINE.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The class keeps no state beyond the static array. ListResourceBundle builds its own lookup table
 * from the rows of getContents the first time a key is looked up.
 */
public class DatafileMsg_ko extends ListResourceBundle {
  /**
   * Hands back the shared static array itself, not a copy. ListResourceBundle throws a
   * NullPointerException for any row whose key or value is null, so both entries in every row must
   * stay non-null.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, text}, and the key must match the one the screens ask for and the one used
   * in the other language tables, such as the pt_BR table with the same keys. A key renamed here
   * alone stops matching, and its lookups go to the parent bundle instead. In the Java source "\\"
   * is one backslash in the loaded text. As a worked case, FILE_SIZE_WITH_UNITS with {0} set to
   * "MB" reads "파일 크기(MB)".
   */
  static final Object[][] contents = {

    // PageName

      { "TITLE_GENERAL",        "제어 파일 일반 사항 페이지"  },
      { "TITLE_VIEW",           "데이터 파일 보기"        },

    // Labels

      { "NAME",                 "이름"},
      { "FILE_NAME",            "파일 이름"},
      { "FILE_PATH",            "파일 디렉토리"},
      { "PATH",                 "디렉토리"},
      { "TABLESPACE",           "테이블스페이스"},
      { "STATUS",               "상태"},

      { "FILE_SIZE",            "파일 크기"},
      { "SIZE",                 "크기"},
      { "FILE_SIZE_WITH_UNITS", "파일 크기({0})"},
      { "AUTO_EXTEND",          "자동 확장"},
      { "EXTEND_INCREMENT",     "증분"},
      { "EXTEND_MAX_SIZE",      "최대 파일 크기"},

      { "HDR_GENERAL",          "일반 사항"},
      { "HDR_STORAGE",          "저장 영역"},
      { "TAB_STORAGE",          "저장 영역 레이아웃"},

      { "TXT_BYTES",            "바이트"},
      { "TXT_K_BYTES",          "KB"},
      { "TXT_TM_BYTES",         "MB"},
      { "TXT_G_BYTES",          "GB"},
      { "TXT_T_BYTES",          "TB"},
      { "TXT_ONLINE",           "온라인"},
      { "TXT_OFFLINE",          "오프라인"},
      { "TXT_RECOVER",          "오프라인(복구 필요)"},
      { "TXT_UNLIMITED",        "무제한"},
      { "TXT_VALUE",            "값"},

      { "EM2GO_AUTO_EXTEND",    "자동 확장"},
      { "TXT_AUTO_EXTEND",      "데이터 파일이 가득 차면 자동으로 확장됨(자동 확장)"},

      { "TXT_PLACE_ONLINE",     "데이터 파일 {0}을(를) 온라인으로 설정하시겠습니까?"},
      { "TXT_PLACE_ONLINES",    "데이터 파일 {0}을(를) 온라인으로 설정하시겠습니까? "},
      { "TXT_TAKE_OFFLINE",     "데이터 파일 {0}을(를) 오프라인으로 설정하시겠습니까?"},
      { "TXT_TAKE_OFFLINES",    "데이터 파일 {0}을(를) 오프라인으로 설정하시겠습니까?"},
      { "TXT_PLACED_ONLINE",    "데이터 파일 {0}이(가) 온라인으로 설정되었습니다."},
      { "TXT_PLACED_ONLINES",   "데이터 파일 {0}이(가) 온라인으로 설정되었습니다."},
      { "TXT_TAKEN_OFFLINE",    "데이터 파일 {0}이(가) 오프라인으로 설정되었습니다."},
      { "TXT_TAKEN_OFFLINES",   "데이터 파일 {0}이(가) 오프라인으로 설정되었습니다."},

      { "ERR_PLACE_ONLINE",     "{1} 오류로 인해 데이터 파일 {0} 온라인 설정을 실패했습니다."},
      { "ERR_TAKE_OFFLINE",     "{1} 오류로 인해 데이터 파일 {0} 오프라인 설정을 실패했습니다."},

    // Dialog titles

      { "ADD_DATAFILE",         "데이터 파일 추가"},

    // Miscellaneous

      { "TXT_YES",              "예"},
      { "TXT_NO",               "아니오"},


      { "TXT_EXAMINE_ERRORS",           "다음 오류를 확인하고 수정한 다음 작업을 다시 시도하십시오."},
      { "TXT_SPECIFY_NAME",             "데이터 파일 이름을 지정해야 합니다."},
      { "TXT_SPECIFY_PATH",             "데이터 파일 디렉토리를 지정해야 합니다."},
      { "TXT_SPECIFY_DISK_GROUP",       "디스크 그룹 이름을 지정해야 합니다."},
      { "TXT_SELECT_TABLESPACE",        "테이블스페이스를 선택해야 합니다."},

      { "CREATE_DATAFILE",           "데이터 파일 생성"},
      { "EDIT_DATAFILE",             "데이터 파일 편집: {0}"},



      // Validation error messages
      { "ERROR_ENTER_VALID_NUMBER",             "적합한 숫자를 입력하십시오."},
      { "ERROR_ENTER_TABLESPACE",               "테이블스페이스 이름을 입력하십시오."},
      { "ERROR_ENTER_POSITIVE_INTEGER",         "양의 정수를 입력하십시오."},

      // Create datafile labels
      { "REUSE_EXISTING_FILE",                  "기존 파일 재사용"},
      { "STORAGE_TYPE",                         "저장 영역 유형"},
      { "FILE_SYSTEM",                          "파일 시스템"},
      { "OSM_DISK_GROUP",                       "자동 저장 영역 관리"},
      { "DISK_GROUP",                           "디스크 그룹"},
      { "TEMPLATE",                             "템플리트"},
      { "ALIAS_DIRECTORY",                      "별칭 디렉토리"},
      { "ALIAS_NAME",                           "별칭 이름"},
      { "FILE_SIZE_UNIT",                       "파일 크기 단위"},
      { "EXTEND_INCREMENT_UNIT",                "증분 단위"},
      { "EXTEND_MAX_SIZE_UNIT",                 "최대 파일 크기 단위"},
      {"INVALID_PATH_CHAR",                     "파일 경로는 '/' 및 '\\' 문자를 둘 다 포함할 수 없습니다."},
      { "ERROR_INVALID_CHAR_ALIAS_PATH",        "별칭 디렉토리가 부적합한 문자 '\\'를 포함합니다."},
      { "ERROR_SPECIFY_ALIAS_NAME",             "별칭 디렉토리를 지정한 경우 별칭 이름도 지정해야 합니다."},
      { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1",       "지정한 디스크 그룹이 "},
      { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2",       "[별칭 디렉토리] 필드에 지정된 디스크 그룹과 일치하지 않습니다."},

      // Drop Datafiles
      { "CANT_DROP",                            "데이터 파일을 삭제할 수 없음"},
      { "ERR_CANT_DROP",                        "데이터 파일 {0}을(를) 삭제할 수 없습니다. 데이터 파일이 비어 있지 않거나, 데이터 파일이 테이블스페이스의 첫번째 또는 유일한 데이터 파일이거나, 데이터 파일 또는 테이블스페이스가 읽기 전용일 수 있습니다."},
      { "ERR_SYSTEM_TS",                        "데이터 파일 {0}은(는) SYSTEM 테이블스페이스에 속하기 때문에 삭제할 수 없습니다."},
      { "DROP_DF_WARN",                         "데이터베이스와 파일 시스템에서 데이터 파일 {0}을(를) 삭제하도록 선택했습니다. 삭제된 데이터 파일은 검색할 수 없습니다."},
      { "CONTINUE",                             "계속하시겠습니까?"}
  };
}
