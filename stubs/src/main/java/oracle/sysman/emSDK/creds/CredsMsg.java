// Stand-in for the console framework's messages of the credential forms (host not available).
package oracle.sysman.emSDK.creds;

import java.util.ListResourceBundle;

/**
 * Texts of the credential checks.
 */
public class CredsMsg extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "userNameError", "Enter the user name." },
    { "passwordError", "Enter the password." },
    { "hostLoginError", "The host user name or password is not valid." },
    { "connectStringError", "Enter the connect string." },
    { "OSDBA_REQUIRED", "The host user must belong to the operating system group of database administrators." },
  };

  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
