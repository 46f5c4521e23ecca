/*
 * Japanese text for the redo log group keys, covering titles, labels, actions, validation errors
 * and failure messages. getBundle loads this class for the base name
 * oracle.sysman.db.rsc.stor.RedoLogMsg under a Japanese locale. On first lookup, its pairs are
 * copied from getContents into ListResourceBundle's cached map.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The public no-argument form lets getBundle create it reflectively.
 */
public class RedoLogMsg_ja extends ListResourceBundle
{
  /**
   * Gives the static array itself to ListResourceBundle, which reads it once.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Pairs of key and text, one row per key, and none may be null. In texts with {0}, MessageFormat
   * inserts the first argument, for example the member name in CONFIRM_DELETE.
   * REDOLOG_CONFIRM_TITLE and CONFIRMATIONS share the same text here but remain separate keys.
   */
  static final Object[][] contents = {

	    {"SHOW_SQL", "SQL表示"},
            {"REDOLOG_GENERAL_TITLE", "REDOログ・グループ"},
            {"REDOLOG_CONFIRM_TITLE", "確認"},
            {"ACTIONS", "アクション"},
            {"REMOVE", "削除"},
            {"PAGE_HEADER_CREATE", "REDOログ・グループの作成"},
            {"PAGE_HEADER_EDIT", "REDOログ・グループの編集: グループ{0}"},
            {"GROUP_NUM", "グループ番号"},
            {"FILE_SIZE", "ファイル・サイズ"},
            {"THREAD_NUM", "スレッド番号"},
            {"REDO_LOG_MEMBERS", "REDOログ・メンバー"},
            {"CREATE_REDO_LOG_MEMBER", "REDOログ・メンバーの追加"},
            {"EDIT_REDO_LOG_MEMBER", "REDOログ・メンバーの編集: {0}"},
            {"CHECK_REUSE", "ファイルの再利用"},
            {"ACTION_SWITCH_LOGFILE", "ログ・ファイルの切替え"},
            {"ACTION_FORCE_CHECKPOINT", "チェックポイントの強制"},
            {"ACTION_CLEAR_LOGFILE", "ログ・ファイルを消去"},
            {"ACTION_SIZING_ADVICE", "サイズ指定のアドバイス"},
            {"FILE_NAME", "ファイル名"},
            {"FILE_DIR", "ファイル・ディレクトリ"},
            {"MSG_SUCCESSFULLY_CREATED", "REDOログ・グループ{0}は正常に作成されました。"},
            {"UPDATE_MESSAGE", "更新メッセージ"},
	    {"ERROR_SPECIFY_GROUP_NUM", "グループ番号を指定する必要があります"},
	    {"ERROR_NEED_MEMBER", "1つ以上のREDOログ・メンバーを指定する必要があります"},
	    {"ERROR_NEED_FILE_NAME", "すべてのメンバー・ファイル名を指定する必要があります"},
	    {"ERROR_NEED_FILE_DIR", "すべてのメンバー・ディレクトリ・パスを指定する必要があります"},
	    {"ERROR_DUPLICATE_MEMBER", "重複したメンバーは許可されません"},
	    {"ERROR_ADD_NEED_FILE_NAME", "ファイル名を指定する必要があります"},
	    {"ERROR_ADD_NEED_FILE_DIR", "ファイル・ディレクトリを指定する必要があります"},
	    {"ERROR_DUPLICATE_FILE", "グループには、この名前およびパスのファイルがすでに含まれています"},
	    {"DATABASE_ERROR", "データベース・エラー"},

            {"CONFIRMATIONS", "確認"},
            {"CONFIRM_DELETE", "REDOログ・メンバー{0}の削除を選択しました。続行しますか。"},
            {"FAILED_SWITCH", "ログ・ファイルの切替えに失敗しました: {0}"},
            {"FAILED_FORCE_CHECKPOINT", "チェックポイントの強制に失敗しました: {0}"},
            {"FAILED_CLEAR_LOGFILE", "ログ・ファイルの消去に失敗しました: {0}"},
            {"FAILED_GET_SWITCH_INTERVAL", "ログ・スイッチ間隔の取得に失敗しました: {0}"},
	    {"FAILED_SWITCH_CONNECTION", "グループ{0}に対する接続の切替えに失敗しました。このグループのインスタンスに接続して、再度コマンドを発行してください。"},
	    {"FILE_SIZE_UNIT", "ファイル・サイズ単位"}
	};
}
