/*
 * Supplies Traditional Chinese text for the login labels and error messages, which
 * ResourceBundle.getBundle picks for the zh_TW locale.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * When a key is missing here, getString falls back along the bundle's parent chain and then
   * throws MissingResourceException.
   */
  static final Object[][] contents = {
    {"userName",          "使用者名稱"},
    {"password",          "密碼"},
    {"connectString",     "連線字串"},
    {"role",              "連線身份"},
    {"database",          "資料庫"},    
    {"prefCheck",         "另存為偏好的證明資料"},
                 
    {"userNameError",     "必須指定使用者名稱."},
    {"passwordError",     "必須指定密碼."},
    {"roleError",         "必須指定角色."},
    {"mainText",          "請更正下列錯誤:"}, 
    {"error",         "錯誤"}, 
  };
}
