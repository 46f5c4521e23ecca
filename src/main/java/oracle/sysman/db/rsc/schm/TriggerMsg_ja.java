/*
 * Japanese text for a database trigger editor's labels, prompts and validation messages, supplied
 * to java.util.ResourceBundle as a table of key/value pairs. ResourceBundle.getBundle picks this
 * class when the requested locale is Japanese and asks getContents for the table; a key missing
 * here is looked up in the parent bundle instead.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class TriggerMsg_ja extends ListResourceBundle
{

  /**
   * Returns the shared static table itself; each row is a key followed by its localized string.
   */
  public Object[][] getContents() { return contents; }
  
  /**
   * Keys must stay identical to those in the other locale bundles in this package; values holding
   * {0} and {1} are positional placeholders the caller fills, printed here with a dot between
   * them.
   */
  static final Object[][] contents = {
    {"VIEW_TRIGGER","トリガーの表示"},
    {"CREATE_TRIGGER","トリガーの作成"},
    {"EDIT_TRIGGER","トリガーの編集"},
    {"ENABLE","有効化"},
    {"TRIGGER_BODY","トリガー本体"},
    {"TRIGGER_ON","対象オブジェクト"},
    {"WHEN","時期"},
    {"EVENT","イベント"},
    {"TRIGGER_FOR_EACH_ROW","行レベル・トリガー"},
    {"UPDATE_OF_COLUMNS","列の更新"},
    {"REFNG_OLD_AS","旧値参照"},
    {"REFNG_NEW_AS","新規値参照"},
    {"CONDITION","条件"},
    {"TRIGGERING_STMT","トリガーを実行する文"},
    {"REFERENCING","参照"},
    {"OLD_AS","旧値(OLD AS)"},
    {"NEW_AS","新規値(NEW AS)"},
    {"UPDATE_COL_ERROR","最初に表名を指定する必要があります"},
    {"FIRE_TRIGGER","起動タイミング"},
    {"FIRE_TRIGGER_ON_EVENT","イベントでトリガーの起動"},
    {"BEFORE","前"},
    {"AFTER","後"},
    {"INSERT","挿入"},
    {"DELETE","削除"},
    {"UPDATE","更新"},
    {"REPLACE_IF_EXISTS","置換"},
    {"ON_TABLE","表: "},
    {"ON_VIEW","ビュー: "},
    {"ON_SCHEMA","スキーマ: "},
    {"COLUMN","列"},
    {"TRIGGER_FIRE_EVENT","トリガーを起動"},
    {"TRIGGER_EVENT_TYPE","イベント・タイプ"},
    {"TRIGGER_COMPILE_SUCCESS","トリガーは、正常にコンパイルされました。"},
    {"TRIGGER_COMPILE_ERROR","トリガーは、エラーありでコンパイルされました。"},
    {"TRIGGER_MODIFY_SUCCESS","トリガーは、正常に変更されました。"},
    {"TRIGGER_NEED_BODY","トリガー本体が指定されている必要があります。"},
    {"TRIGGER_NEED_SCHEMA","スキーマが指定されている必要があります。"},
    {"TRIGGER_NEED_NAME","トリガー名が指定されている必要があります。"},
    {"TRIGGER_NEED_EVENT","1つ以上のトリガー・イベントが指定されている必要があります。"},
    {"TRIGGER_NEED_VIEW_NAME","ビュー名が指定されている必要があります。"},
    {"TRIGGER_NEED_TABLE_NAME","表名が指定されている必要があります。"},
    {"EDIT_TRIGGER_HEADER","トリガーの編集: {0}.{1}"},
    {"VIEW_TRIGGER_HEADER","トリガーの表示: {0}.{1}"},
    {"SUCCESS_CREATE_TRIGGER_WITH_WARNING","トリガー{0}は、コンパイル・エラーありで作成されました。"},
  };
}
