/*
 * Supplies German login-form labels and error messages under the same eleven keys as
 * LoginResource, and ResourceBundle.getBundle selects it for German locales. The keys must stay
 * identical to the base bundle, since a key dropped here is resolved from the parent bundle
 * instead.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_de extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",        "Benutzername"},
    {"password",        "Kennwort"},
    {"connectString",   "Connect String"},
    {"role",            "Anmelden als"},
    {"database",        "Datenbank"},
    {"prefCheck",       "Als Bevorzugte ID-Daten speichern"},
    {"userNameError",   "Ein Benutzername muss angegeben werden."},
    {"passwordError",   "Das Kennwort muss angegeben werden."},
    {"roleError",       "Rolle muss angegeben werden."},
    {"mainText",        "Korrigieren Sie die folgenden Fehler:"},
    {"error",           "Fehler"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    return contents;
  }

}
