/*
 * Supplies Spanish login-form labels and messages for the keys defined in LoginResource, and
 * ResourceBundle.getBundle chooses it for Spanish locales.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_es extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",        "Usuario"},
    {"password",        "Contraseña"},
    {"connectString",   "Cadena de Conexión"},
    {"role",            "Conectar como"},
    {"database",        "Base de Datos"},
    {"prefCheck",       "Guardar como Credencial Preferida"},
    {"userNameError",   "Debe especificar el nombre de usuario."},
    {"passwordError",   "Se debe especificar la contraseña."},
    {"roleError",       "Se debe especificar el rol."},
    {"mainText",        "Corrija los siguientes errores:"},
    {"error",           "Error"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    // Returns the static array itself. ListResourceBundle reads it once on first lookup, so edits
    // to the array after loading are not seen.
    return contents;
  }

}
