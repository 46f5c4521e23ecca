/*
 * Supplies Brazilian Portuguese text for the same login labels and error messages, which
 * ResourceBundle.getBundle picks when the requested locale is pt_BR.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class LoginResource_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, to build its key map; a null key or
   * value in the table makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents = {
    {"userName",          "Nome do usuário"},
    {"password",          "Senha"},
    {"connectString",     "String de Conexão"},
    {"role",              "Conectar Como"},
    {"database",          "Banco de Dados"},    
    {"prefCheck",         "Salvar como Credencial Preferencial"},

    {"userNameError",     "Especifique o nome do usuário."},
    {"passwordError",     "Especifique a senha."},
    {"roleError",         "Atribuição deve ser especificada."},
    {"mainText",          "Corrija os seguintes erros:"}, 
    {"error",         "Erro"}, 
  };
}
