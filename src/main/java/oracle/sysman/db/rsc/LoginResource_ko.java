/*
 * Supplies Korean text for a login form's field labels and validation error messages, which
 * ResourceBundle.getBundle picks for the ko locale and reads through getContents.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Holds the same eleven keys as the other login bundles, one label or message each.
   */
  static final Object[][] contents = {
    {"userName",          "사용자 이름"},
    {"password",          "암호"},
    {"connectString",     "접속 문자열"},
    {"role",              "다음으로 접속"},
    {"database",          "데이터베이스"},
    {"prefCheck",         "선호 인증서로 저장"},

    {"userNameError",     "사용자 이름을 지정해야 합니다."},
    {"passwordError",     "암호를 지정해야 합니다."},
    {"roleError",         "롤을 지정해야 합니다."},
    {"mainText",          "수정해야 할 오류:"}, 
    {"error",         "오류"}, 
  };
}
