/*
 * Supplies French login-form labels and messages for the LoginResource keys, and
 * ResourceBundle.getBundle selects it for French locales. Tabs rather than spaces separate the
 * entries, which does not affect the values, since only the quoted strings form the key and text.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_fr extends ListResourceBundle
{
  // the contents
  static final Object[][] contents = {
    {"userName",	"Nom utilisateur"},
    {"password", 	"Mot de passe"},
    {"connectString", 	"Chaîne de connexion"},
    {"role",		"Se connecter en tant que"},
    {"database",	"Base de données"},
    {"prefCheck",	"Enregistrer comme infos d'identification et de connexion stockées dans les préférences"},
    {"userNameError",	"Vous devez indiquer un nom utilisateur."},
    {"passwordError",	"Vous devez indiquer un mot de passe."},
    {"roleError",	"Vous devez indiquer un rôle."},
    {"mainText",	"Corrigez les erreurs suivantes :"},
    {"error", 		"Erreur"}
  };

  // gets the contents
  public Object [][] getContents()
  {
    return contents;
  }

}
