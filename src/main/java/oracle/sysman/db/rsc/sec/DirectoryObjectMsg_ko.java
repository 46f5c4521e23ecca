/*
 * Supplies the Korean text for the directory object screens as a fixed table of key and message
 * pairs, which java.util.ResourceBundle serves when a Korean locale is asked for. Lookup finds
 * this class through the _ko suffix on the base name and reads the table through getContents, then
 * answers each getString call from the map it builds.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _ko, or ResourceBundle.getBundle will not pick it
 * for a Korean locale.
 */
public class DirectoryObjectMsg_ko extends ListResourceBundle
{
    /**
     * Returns the static array itself; ListResourceBundle walks it on the first lookup and keeps
     * the pairs in its own map after that.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * A null key or value here makes loading throw NullPointerException, and a repeated key would
     * keep the later row.
     */
    static final Object[][] contents =
    {
        { "CREATE_DIRECTORY_OBJECT"      ,
          "디렉토리 객체 생성" },
        { "EDIT_DIRECTORY_OBJECT"      ,
          "디렉토리 객체 편집: {0}" },
        { "DELETE_DIRECTORY_OBJECT"      ,
          "디렉토리 객체 삭제: {0}" },
        { "DIRECTORY_NAME"      ,
          "디렉토리 이름" },
        { "DIRECTORY_PATH"      ,
          "디렉토리 경로" },
        { "READ_ACCESS"      ,
          "읽기 액세스" },
        { "WRITE_ACCESS"      ,
          "쓰기 액세스" },
        { "DIR_NAME_BLANK"      ,
          "디렉토리 이름을 비워 둘 수 없습니다." },
        { "DIR_PATH_BLANK"      ,
          "디렉토리 경로를 비워 둘 수 없습니다." },
        { "DIRECTORY_PRIVILEGES"      ,
          "디렉토리 권한" },
        { "DIRECTORY_PRIVILEGES_CHANGED"      ,
          "디렉토리 객체에 대한 권한이 변경되었습니다." },
        { "NULL_CONNECTION"      ,
          "데이터베이스에 접속할 수 없습니다." },
        { "NULL_ATTRIBUTES"      ,
          "디렉토리 객체 속성이 널입니다." },
        { "GENERAL_TAB"      ,
          "일반 사항" },
        { "PRIVILEGE_TAB"      ,
          "권한" },
        { "TEST_FILE_SYSTEM"      ,
          "테스트 파일 시스템" },
        { "USER_NAME"      ,
         "사용자 이름" },
        { "REMOVE"      ,
         "제거" },
        { "HOST_LOGIN_HEADER"      ,
         "호스트 로그인" },
        { "PATH_CONFIRM_HEADER"      ,
         "경로 확인" },
        { "AVAILABLE_USERS"      ,
         "사용 가능한 사용자" },
        { "SELECT_USER_HEADER"      ,
         "사용자 선택" },
        { "USER_LIST_MSG"      ,
         "이 페이지에는 이 디렉토리에 대한 권한을 가진 사용자 목록이 표시됩니다." },
        { "DIR_EXIST_MSG"      ,
         "{0} 디렉토리가 존재합니다." },
        { "DIR_NOT_EXIST_MSG"      ,
         "{0} 디렉토리가 존재하지 않습니다." },
        { "NOT_SYSDBA_INFO"      ,
         "SYSDBA 권한으로 로그인하지 않았습니다. 디렉토리 객체에 권한을 지정할 수 없습니다." },
        { "PERM_NO_CHANGE",
         "사용자에 대한 권한을 변경하지 않았습니다. [SQL 표시]는 권한이 변경된 경우에만 표시됩니다."},
    };
}
