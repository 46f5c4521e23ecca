/*
 * Holds Japanese text for the DirectoryObjectMsgID keys, used by ResourceBundle.getBundle for
 * locales whose language is Japanese, such as ja_JP. Keys not found here resolve in the parent
 * base bundle DirectoryObjectMsg. All values are literal Java strings, so non-ASCII characters
 * reach the bundle only if javac reads the source in its actual encoding.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so none of the base entries are copied in. English text
 * appears only through the parent link for keys missing here.
 */
public class DirectoryObjectMsg_ja extends ListResourceBundle
{
  /**
   * Returns the static array unchanged, and the bundle reads it once into its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0} placeholder sits inside the sentence without spaces. Formatting DIR_EXIST_MSG with
   * argument LOGS gives "ディレクトリLOGSは存在します".
   */
  static final Object[][] contents =
  {
    {
      DirectoryObjectMsgID.CREATE_DIRECTORY_OBJECT,
      "ディレクトリ・オブジェクトを作成"
    },
    {
      DirectoryObjectMsgID.EDIT_DIRECTORY_OBJECT,
      "ディレクトリ・オブジェクトを編集: {0}"
    },
    {
      DirectoryObjectMsgID.DELETE_DIRECTORY_OBJECT,
      "ディレクトリ・オブジェクトを削除: {0}"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_NAME,
      "ディレクトリ名"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PATH,
      "ディレクトリ・パス"
    },
    {
      DirectoryObjectMsgID.READ_ACCESS,
      "読取り権限"
    },
    {
      DirectoryObjectMsgID.WRITE_ACCESS,
      "書込み権限"
    },
    {
      DirectoryObjectMsgID.DIR_NAME_BLANK,
      "ディレクトリ名は空白にできません"
    },
    {
      DirectoryObjectMsgID.DIR_PATH_BLANK,
      "ディレクトリ・パスは空白にできません"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES,
      "ディレクトリ権限"
    },
    {
      DirectoryObjectMsgID.DIRECTORY_PRIVILEGES_CHANGED,
      "ディレクトリ・オブジェクトの権限が変更されました"
    },
    {
      DirectoryObjectMsgID.NULL_CONNECTION,
      "データベース接続は使用できません"
    },
    {
      DirectoryObjectMsgID.NULL_ATTRIBUTES,
      "ディレクトリ・オブジェクトの属性がNULLです"
    },
    {
      DirectoryObjectMsgID.GENERAL_TAB,
      "一般"
    },
    {
      DirectoryObjectMsgID.PRIVILEGE_TAB,
      "権限"
    },
    {
      DirectoryObjectMsgID.TEST_FILE_SYSTEM,
      "テスト・ファイルシステム"
    },
    {
      DirectoryObjectMsgID.USER_NAME,
      "ユーザー名"
    },
    {
      DirectoryObjectMsgID.REMOVE,
      "削除"
    },
    {
      DirectoryObjectMsgID.HOST_LOGIN_HEADER,
      "ホスト・ログイン"
    },
    {
      DirectoryObjectMsgID.PATH_CONFIRM_HEADER,
      "パスの確認"
    },
    {
      DirectoryObjectMsgID.AVAILABLE_USERS,
      "選択可能なユーザー"
    },
    {
      DirectoryObjectMsgID.SELECT_USER_HEADER,
      "ユーザーを選択"
    },
    {
      DirectoryObjectMsgID.USER_LIST_MSG,
      "このページには、このディレクトリに対する権限を所有するユーザーのリストが表示されます"
    },
    {
      DirectoryObjectMsgID.DIR_EXIST_MSG,
      "ディレクトリ{0}は存在します"
    },
    {
      DirectoryObjectMsgID.DIR_NOT_EXIST_MSG,
      "ディレクトリ{0}は存在しません"
    },
    {
      DirectoryObjectMsgID.NOT_SYSDBA_INFO,
      "SYSDBA権限でログインしていません。ディレクトリ・オブジェクトに権限を割り当てられません"
    },
    {
      DirectoryObjectMsgID.PERM_NO_CHANGE,
      "ユーザーの権限を変更していません。「SQL表示」は権限を変更した場合にのみ表示されます"
    }
  };
}
