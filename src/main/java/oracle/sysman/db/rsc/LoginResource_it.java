/*
 * Supplies Italian login-form labels and messages for the LoginResource keys, and
 * ResourceBundle.getBundle chooses it for Italian locales.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_it extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",	"Nome utente"},
    {"password", 	"Password"},
    {"connectString", 	"Stringa di connessione"},
    {"role",		"Connetti come"},
    {"database",	"Database"},
    {"prefCheck",	"Salva come credenziale preferenziale"},
    {"userNameError",	"Specificare il nome utente."},
    {"passwordError",	"Specificare la password."},
    {"roleError",	"Specificare il ruolo."},
    {"mainText",	"Correggere i seguenti errori:"},
    {"error",		"Errore"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    // Returns the shared array, in which each row is a key and its text. A null in either position
    // makes ListResourceBundle throw NullPointerException.
    return contents;
  }

}
