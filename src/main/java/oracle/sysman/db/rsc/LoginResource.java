/*
 * Holds the English labels and validation messages for a login form, keyed by field name.
 * ResourceBundle.getBundle falls back to this base bundle when no locale-specific LoginResource
 * class matches, and LoginResource_en inherits it unchanged.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",        "Username"},
    {"password",        "Password"},
    {"connectString",   "Connect String"},
    {"role",            "Connect As"},
    {"database",        "Database"},
    {"prefCheck",       "Save as Preferred Credential"},
    {"userNameError",   "Username must be specified."},
    {"passwordError",   "Password must be specified."},
    {"roleError",       "Role must be specified."},
    {"mainText",        "Please correct the following errors:"},
    {"error",           "Error"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    return contents;
  }

}
