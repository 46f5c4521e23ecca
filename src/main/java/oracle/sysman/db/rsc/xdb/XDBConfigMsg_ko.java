/*
 * Supplies the Korean display strings for the XDB configuration pages as a ListResourceBundle. The
 * class holds a static table of key/value pairs, and getContents hands that table to the base
 * class. ResourceBundle.getBundle selects this class for a Korean locale because of the _ko name
 * suffix. Callers look strings up by key, so every key here must match the key used by callers and
 * by the other locale bundles. A key missing from this table falls back to the parent bundle in
 * the lookup chain.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

public class XDBConfigMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs the table and builds its key map from the
   * rows returned, so the static array itself is handed out rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element {String key, value} pair. A null key or value makes the base class
   * throw NullPointerException when it loads the table, and a repeated key lets the later row
   * replace the earlier one in the lookup map. The _INFO_1 and _INFO_2 rows are halves of one
   * sentence: here the condition comes first and the noun phrase second, and the first
   * session-timeout half ends with a space so the halves join cleanly. XDBCONFIG_STATIC_PARAMTOKEN
   * holds the asterisk that opens the restart notices.
   */
  static final Object[][] contents =
  {
    {"XDBCONFIG_TITLE", "XDB 구성"},

    {"XDBCONFIG_PAGEDESC",  "여기에 나열된 매개변수는 Oracle XML DB 프로토콜 서버에 사용됩니다. 동적 매개변수만 편집할 수 있습니다."},

    {"NOPARAMETERSFOUND",  "XDB 구성 매개변수를 찾을 수 없습니다."},
    {"XDBPARAMTABLE_COL_BASIC",  "기본"},
    {"XDBPARAMTABLE_COL_CATEGORY",  "범주"},
    {"XDBPARAMTABLE_COL_DEFAULT",  "기본값"},
    {"XDBPARAMTABLE_COL_DYNAMIC",  "동적"},
    {"XDBPARAMTABLE_COL_HELP",  "도움말"},
    {"XDBPARAMTABLE_COL_NAME",  "이름"},
    {"XDBPARAMTABLE_COL_REVISIONS",  "개정"},
    {"XDBPARAMTABLE_COL_TYPE",  "유형"},
    {"XDBPARAMTABLE_COL_VALUE",  "값"},

    {"XDBCONFIG_PAGEINFO",  "여기에 나열된 구성 매개변수의 출처는 Oracle XML DB 프로토콜 서버 구성을 위한 XML 데이터베이스 리소스 /xdbConfig.xml입니다."},
    {"XDBCONFIG_DYNAMICPARAM_INFO",  "* 변경 사항을 적용하려면 데이터베이스를 재시작해야 하는 매개변수를 나타냅니다."},

    {"XDBCONFIG_COMMONPROTOCOLS_HDR",  "FTP, HTTP 및 WebDAV 프로토콜용 공통 매개변수"},
    {"XDBCONFIG_FTPPROTOCOL_HDR",  "FTP 프로토콜 매개변수"},
    {"XDBCONFIG_HTTPPROTOCOL_HDR",  "HTTP 프로토콜 매개변수"},

    {"XDBCONFIG_RELATEDLINKS",  "관련 링크"},
    {"XDBCONFIG_MIMEMAPPINGS", "MIME 매핑"},
    {"XDBCONFIG_OTHERMAPPINGS",  "언어, 인코딩 및 문자 집합 매핑"},
    {"XDBCONFIG_WELCOMELIST", "시작 파일 목록"},
    {"XDBCONFIG_SESSION_POOL_SIZE", "세션 풀 크기"},
    {"XDBCONFIG_SESSPOOLSIZE_INFO", "풀의 세션 수"},
    {"XDBCONFIG_CALLTIMEOUT", "호출 시간 초과(초)"},
    {"XDBCONFIG_SESSIONTIMEOUT", "세션 시간 초과(초)"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_1", "프로토콜 고유 값을 사용할 수 없는 경우에 "},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_2", "사용할 기본값"},
    {"XDBCONFIG_DEFLOCKTIMEOUT", "기본 잠금 시간 초과(초)"},

    {"XDBCONFIG_FTPPORT", "FTP 포트"},
    {"XDBCONFIG_HTTPPORT", "HTTP 포트"},
    {"XDBCONFIG_SERVERNAME", "서버 이름"},
    {"XDBCONFIG_MAXHDRSIZE", "최대 헤더 크기(KB)"},
    {"XDBCONFIG_MAXREQBODY", "최대 요청 본문 크기(MB)"},
    {"XDBCONFIG_MAXREQBODY_INFO",  "이 크기를 초과하는 데이터는 무시됩니다."},
    {"XDBCONFIG_DEFCHARSET", "기본 URL 문자 집합"},
    {"XDBCONFIG_DEFCHARSET_INFO_1",  "요청에 지정되어 있지 않을 경우"},
    {"XDBCONFIG_DEFCHARSET_INFO_2",  "기본 URL 문자 집합이 사용됩니다."},

    {"XDBCONFIG_STATIC_PARAMMSG",  "* 변경된 경우, 매개변수를 적용하려면 데이터베이스를 재시작해야 함을 나타냅니다."},
    {"XDBCONFIG_STATIC_PARAMTOKEN", "*"},

    {"XDBCONFIG_NOUPDATE_MSG",  "XDB 구성을 수정할 수 있는 갱신 권한이 없습니다."},

    {"XDBCONFIG_MIMEMAP_INFO",  "XML 데이터베이스 리소스에 MIME 유형이 정의되어 있지 않을 경우 이러한 MIME 유형이 사용됩니다."},
    {"XDBCONFIG_EXTENSION", "확장"},
    {"XDBCONFIG_MIMEMAP_MIMETYPE", "MIME 유형"},
    {"XDBCONFIG_REMOVE", "제거"},
    {"XDBCONFIG_ADD5ROWS", "5개 행 추가"},
    {"XDBCONFIG_DELETE", "삭제"},
    {"XDBCONFIG_NOMAPPINGS_FOUND", "매핑을 찾을 수 없습니다."},
    {"XDBCONFIG_NOFILES_FOUND", "파일을 찾을 수 없습니다."},

    {"XDBCONFIG_LANGMAP_HEADER", "언어 매핑"},
    {"XDBCONFIG_ENCODMAP_HEADER", "인코딩 매핑"},
    {"XDBCONFIG_CHARSET_HEADER", "문자 집합 매핑"},

    {"XDBCONFIG_LANGMAP_LANG", "언어"},
    {"XDBCONFIG_LANGMAP_INFO",  "XML 데이터베이스 리소스에 언어가 정의되어 있지 않을 경우 이러한 언어 매핑이 사용됩니다."},

    {"XDBCONFIG_ENCODMAP_INFO", "XML 데이터베이스 리소스에 인코딩이 정의되어 있지 않을 경우 이러한 인코딩 매핑이 사용됩니다."},
    {"XDBCONFIG_ENCODMAP_ENCODING", "인코딩"},
    {"XDBCONFIG_CHARSET_INFO", "XML 데이터베이스 리소스에 문자 집합이 정의되어 있지 않을 경우 이러한 문자 집합 매핑이 사용됩니다."},

    {"XDBCONFIG_CHARMAP_CHARSET", "문자 집합"},
    {"XDBCONFIG_WELCOMEFILENAME", "파일 이름"},
    {"XDBCONFIG_WELCOMEFILE_INFO", "서버에서 사용하는 시작 파일 목록입니다."},
    {"XDBCONFIG_WELCOMEFILEADD", "시작 파일 추가"},

    {"XDBCONFIG_MAINPAGESAVE", "XDB 구성이 성공적으로 수정되었습니다."},
    {"XDBCONFIG_MIMEPAGESAVE", "MIME 매핑이 성공적으로 수정되었습니다."},
    {"XDBCONFIG_OTHERMAPPAGESAVE", "매핑이 성공적으로 수정되었습니다."},
    {"XDBCONFIG_WELCOMEFILESAVE", "시작 파일이 성공적으로 수정되었습니다."},

    {"XDBCONFIG_NOCHANGES", "변경된 사항이 없습니다."}
  };
}
