/*
 * Supplies Simplified Chinese text for the login labels and error messages, which
 * ResourceBundle.getBundle picks for the zh_CN locale.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_zh_CN extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Holds the same eleven keys as the other login bundles, one label or message each.
   */
  static final Object[][] contents = {
    {"userName",          "用户名"},
    {"password",          "口令"},
    {"connectString",     "连接字符串"},
    {"role",              "连接身份"},
    {"database",          "数据库"},    
    {"prefCheck",         "另存为首选身份证明"},

    {"userNameError",     "必须指定用户名。"},
    {"passwordError",     "必须指定口令。"},
    {"roleError",         "必须指定角色。"},
    {"mainText",          "请更正以下错误:"}, 
    {"error",         "错误"}, 
  };
}
