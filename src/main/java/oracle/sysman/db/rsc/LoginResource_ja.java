/*
 * Supplies Japanese login-form labels and messages for the LoginResource keys, and
 * ResourceBundle.getBundle selects it for Japanese locales. The text is stored as Unicode string
 * literals, so the source must be compiled with a matching encoding.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_ja extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",        "ユーザー名"},
    {"password",        "パスワード"},
    {"connectString",   "接続文字列"},
    {"role",            "接続モード"},
    {"database",        "データベース"},
    {"prefCheck",       "優先資格証明として保存"},
    {"userNameError",   "ユーザー名を指定する必要があります。"},
    {"passwordError",   "パスワードを指定する必要があります。"},
    {"roleError",       "ロールを指定する必要があります。"},
    {"mainText",        "次のエラーを修正してください:"},
    {"error",           "エラー"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    return contents;
  }

}
