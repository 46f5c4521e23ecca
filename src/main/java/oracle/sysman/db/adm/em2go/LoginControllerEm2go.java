/*
 * Login controller for em2go that only changes the default page to the em2go login view; a log4j
 * Category for the class is created when the class loads, using the same lazy Class-loading
 * helper.
 */
package oracle.sysman.db.adm.em2go;

import oracle.sysman.db.adm.LoginController;

import org.apache.log4j.Category;

public class LoginControllerEm2go extends LoginController
{
  protected String getDefaultPage()
  {
    return "/database/em2go/login";
  }

  static Category s_log = Category.getInstance(LoginControllerEm2go.s_selfClass == null ? (LoginControllerEm2go.s_selfClass = loadClass("oracle.sysman.db.adm.em2go.LoginControllerEm2go")):LoginControllerEm2go.s_selfClass);

  static Class s_selfClass;
  static Class loadClass(String p_className)
  {
    try {
      return Class.forName(p_className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
