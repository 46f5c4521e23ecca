/*
 * Provides Brazilian Portuguese display text, keyed by string IDs, for screens covering
 * self-service login, password changes, wallet download, CA enrollment and enterprise user and
 * role administration. The class name follows the ResourceBundle naming pattern of base name plus
 * language and country suffix, so a bundle lookup for the base name EuserMsg with a pt_BR locale
 * can resolve to this class. The ListResourceBundle machinery reads the static table through
 * getContents, and callers then fetch text by key. The static getStr helper offers a shortcut
 * lookup, but it reads from an EuserMsg instance rather than from this table.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

public class EuserMsg_pt_BR extends ListResourceBundle implements EuserMsgID
{

  /**
   * Builds a new EuserMsg on every call and asks it for the key, so the text returned comes from
   * whatever that class resolves, not from the Portuguese entries below. No instance of this class
   * is involved, and nothing is cached between calls.
   */
  public static String getStr(String resourceID)
  {
    return new EuserMsg().getString(resourceID);
  }

  /**
   * ListResourceBundle calls this to obtain its key and value pairs and builds its lookup map from
   * them. It returns the shared static array itself, with no copy, so a caller that modifies the
   * rows would change the data seen by every instance.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"TITLE_SELF_SERVICE_LOGIN","Login Personalizado"},
    {"HEADER_SELF_SERVICE_LOGIN","Login Personalizado"},
    {"PLEASE_ENTER_USERNAME_PASSWD","Informe o nome de usu\u00e1rio e a senha:"},
    {"LOGIN","Login"},
    {"HOSTNAME","Nome do host"},
    {"PORT","Porta"},
    {"USERNAME","Nome do usu\u00e1rio"},
    {"PASSWD","Senha"},
    {"LOGIN_RESULT", "Resultado do Login"},
    {"LOGIN_SUCCESSFUL", "Login bem-sucedido"},
    {"LOGIN_FAILED", "Login falhou"},
    {"CHANGE_PASSWORD", "Alterar senha"},
    {"PASSWORD_HAS_BEEN_CHANGED","A senha foi alterada com sucesso"},
    {"CHANGE_PASSWORD_FAILED","Falha na altera\u00e7\u00e3o de senha"},
    {"BUTTON_LABEL_OK","OK"},
    {"TITLE_CHANGE_PASSWORD","Personalizada - Alterar Senha"},
    {"HEADER_CHANGE_PASSWORD","Personalizada - Alterar Senha"},
    {"HEADER_PLEASE_ENTER_THE_PASSWORDS","Informe as senhas"}, 
    {"PROMPT_OLD_PASSWORD","Antiga Senha"},
    {"PROMPT_NEW_PASSWORD","Nova Senha"},
    {"PROMPT_CONFIRM_PASSWORD","Confirmar Senha"},
    {"PROMPT_PASSWORD_HINT","Dica de Senha"},
    {"BUTTON_CHANGE_PASSWORD","Alterar Senha"},
    {"TITLE_DOWNLOAD_WALLET","Personalizada - Fazer Download da Wallet"},
    {"HEADER_DOWNLOAD_WALLET","Personalizada - Fazer Download da Wallet"},
    {"HEADER_PLEASE_ENTER_WALLET_PASSWORD","Informe a senha da wallet"},
    {"PROMPT_WALLET_PASSWORD","Senha da Wallet"},
    {"BUTTON_DOWNLOAD_WALLET","Download da Wallet"},
    {"MSG_DOWNLOAD_WALLET_SUCCESSFUL","Download da wallet bem-sucedido"},
    {"MSG_DOWNLOAD_WALLET_FAILED","Falha no download da wallet"},
    {"ENROLL_LOGIN","Login de CA"},
    {"DIRECTORY_SETTINGS","Defini\u00e7\u00f5es de Diret\u00f3rio"},
    {"AUTHENTICATION","Autentica\u00e7\u00e3o"},
    {"BUTTON_LABEL_LOGIN","Login"},
    {"BUTTON_LABEL_ENROLL_USER","Registrar Usu\u00e1rio"},
    {"BUTTON_LABEL_ENROLL_EMD","Registrar EMD"},
    {"CA_USERNAME","Nome de Usu\u00e1rio de CA"},
    {"DIRECTORY_PASSWORD","Senha do Diret\u00f3rio"},
    {"CA_WALLET_PASSWORD","Senha da Wallet de CA"},
    {"TITLE_ENROLL_LOGIN","Login de CA"},
    {"TITLE_ENROLL_USER","Registrar Usu\u00e1rio"},
    {"TITLE_ENROLL_EMD","Registrar EMD"},
    {"ENROLL_LOGIN_SUCCESSFUL", "Login de CA bem-sucedido"},
    {"ENROLL_LOGIN_FAILED", "Falha no login de CA"},
    {"ENROLL_USER_SUCCESSFUL","Registro de usu\u00e1rio bem-sucedido"},
    {"ENROLL_USER_FAILED","Falha no registro de usu\u00e1rio"},
    {"ENROLL_EMD_SUCCESSFUL","Registro de EMD bem-sucedido"},
    {"ENROLL_EMD_FAILED","Falha no registro de EMD"},
    {"CHECKBOX_LABEL_GENERATE_WALLET","Gerar wallet"},
    {"PROMPT_BASE","Base"},
    {"PROMPT_FIRST_NAME","Nome"},
    {"PROMPT_SURNAME","Sobrenome"},
    {"PROMPT_USER_PASSWORD","Senha do Usu\u00e1rio"},
    {"HEADER_SITE","Site"},
    {"PROMPT_COMPANY_NAME","Nome da Empresa"},
    {"PROMPT_SERVER_NAME","Nome do Servidor"},
    {"dummy","" },

    { "TITLE_EUS_VIEW", "Seguran\u00e7a do Usu\u00e1rio do Enterprise - Exibir Detalhe do Usu\u00e1rio" },
    { "TITLE_EUS_LOGIN","Seguran\u00e7a do Usu\u00e1rio do Enterprise - Login ldap" },
    { "TITLE_EUSER_SECURITY","Seguran\u00e7a do Usu\u00e1rio do Enterprise" },
    { "TITLE_EUS_EDIT_ROLE","Seguran\u00e7a do Usu\u00e1rio do Enterprise - Editar Atribui\u00e7\u00f5es" },
    { "TITLE_EUS_CHANGE_PWD","Seguran\u00e7a do Usu\u00e1rio do Enterprise - Alterar Senha" },
    { "TITLE_EUS_EDIT_GRANTEE","Seguran\u00e7a do Usu\u00e1rio do Enterprise - Editar Favorecidos" },
    { "TITLE_EUS_EDIT_GLOBALROLES", "Seguran\u00e7a do Usu\u00e1rio do Enterprise - Editar Atribui\u00e7\u00f5es Globais" },
    { "HEADER_EUSER_ADMIN","Administra\u00e7\u00e3o do Usu\u00e1rio do Enterprise" },
    { "HEADER_LDAP_LOGIN","Login no Servidor Ldap" },
    { "HEADER_EUSER","Usu\u00e1rios Enterprise" },
    { "HEADER_EROLE", "Atribui\u00e7\u00f5es Enterprise" },
    { "HEADER_EDIT_ROLE","Editar Atribui\u00e7\u00f5es" },
    { "HEADER_CHANGE_PWD","Alterar Senha" },
    { "HEADER_EDIT_GRANTEES","Editar Favorecidos" },
    { "HEADER_EDIT_GLOBAL_ROLES","Editar Atribui\u00e7\u00f5es Globais" },
    { "BUTTON_GO","Ir" },
    { "BUTTON_VIEW","Exibir" },
    { "BUTTON_CREATE_EUSER","Criar Usu\u00e1rio" },
    { "BUTTON_CREATE_EROLE", "Criar Atribui\u00e7\u00e3o" },
    { "BUTTON_CHANGE_PWD","Alterar Senha" },
    { "BUTTON_EDIT_GLOBAL_ROLES", "Editar Atribui\u00e7\u00f5es Globais" },
    { "BUTTON_EDIT_GRANTEES","Editar Favorecidos" },
    { "BUTTON_EDIT_ROLES","Editar Atribui\u00e7\u00f5es" },
    { "BUTTON_ADD_GLOBAL_ROLE","Adicionar Atribui\u00e7\u00e3o Global" },
    { "BUTTON_REMOVE","Remover" },
    { "BUTTON_CANCEL","CANCEL" },
    { "BUTTON_OK","OK" },
    { "LABEL_SELECT_EUSER_AND", "Selecione um Usu\u00e1rio do Enterprise e ..."},
    { "LABEL_SELECT_EROLE_AND", "Selecione uma Atribui\u00e7\u00e3o do Enterprise e ..."},
    { "LABEL_SEARCH", "Filtro"},
    { "LABEL_PASSWORD", "Senha:"},
    { "LABEL_PWD_CONFIRM", "Confirma\u00e7\u00e3o de Senha:"},
    { "LABEL_COMMON_NAME", "Nome Comum:"},
    { "LABEL_USER_ID", "ID do Usu\u00e1rio:"},
    { "LABEL_SURNAME", "Sobrenome:"},
    { "LABEL_EMAIL_ADDRESS", "Endere\u00e7o de E-mail:"},
    { "LABEL_PHONE_NUMBER", "N\u00famero do Telefone:"},
    { "LABEL_ALL_ATTRIBUTES" , "Todos os Atributos" },
    { "LABEL_AVAILABLE_ROLES","Atribui\u00e7\u00f5es Dispon\u00edveis"},
    { "LABEL_ASSIGNED_ROLES","Atribui\u00e7\u00f5es Designadas"},
    { "LABEL_AVAILABLE_USERS","Usu\u00e1rios Dispon\u00edveis" },
    { "LABEL_EUSER","Usu\u00e1rioE:"},
    { "LABEL_EROLE", "Atribui\u00e7\u00e3oE:"},
    { "LABEL_GLOBAL_ROLES","Atribui\u00e7\u00f5es Globais" },
    { "LABEL_GRANTED_USERS", "Usu\u00e1rios Beneficiados"},
    { "LABEL_LDAP_HOST", "Host:"},
    { "LABEL_LDAP_PORT", "Porta:"},
    { "LABEL_LDAP_UID", "UserID:"},
    { "LABEL_LDAP_PWD", "Senha:"},
    { "COL_ATTRIBUTE_NAME " , "Nome do Atributo"},
    { "COL_ATTRIBUTE_VALUE" , "Valor do Atributo"},
    { "COL_USER_NAME " , "Nome de Usu\u00e1rio"},
    { "COL_USER_DN " , "DN do Usu\u00e1rio"},
    { "COL_ROLE_NAME " , "Nome da Atribui\u00e7\u00e3o"},
    { "COL_ROLE_DN " , "DN da Atribui\u00e7\u00e3o" },
    { "COL_GROLE_NAME", "Nome da Atribui\u00e7\u00e3o Global"},
    { "COL_DATABASE_DN", "DN do Banco de Dados"},
    { "ERROR_PWD_CONFIRM", "Confirma\u00e7\u00e3o da Senha n\u00e3o corresponde \u00e0 Senha!"},
    { "ERROR_LOGIN", "Login falhou! Verifique a credencial informada/sua configura\u00e7\u00e3o de servidor. "},
    { "LINK_EUSER_ADMIN", "euser/userAdmin/euserAdmin"},
    { "LINK_EUSER_ADMIN_VIEW", "View de Administra\u00e7\u00e3o do Usu\u00e1rioE" },
    { "LINK_EUSER_ADMIN_VIEW", "View de Administra\u00e7\u00e3o do Usu\u00e1rioE" },
    { "LABEL_EUSER_EDIT_ROLE", "Edi\u00e7\u00e3o de Atribui\u00e7\u00e3o do Usu\u00e1rioE" },
    { "LABEL_EROLE_EDIT_GRANTEES", "Edi\u00e7\u00e3o de Favorecido da Atribui\u00e7\u00e3oE" },
    { "LABEL_EROLE_EDIT_GLOBAL_ROLES", "Edi\u00e7\u00e3o de Atribui\u00e7\u00e3o Global" },
    { "LABEL_EUSER_CHANGE_PWD", "Alterar Senha"},
    { "LABEL_PERFORMANCE", "Desempenho"},
    { "LABEL_EUS", "Administrador do Usu\u00e1rioE"},
    { "LABEL_OID", "OID"},
    { "LABEL_HOME", "Home"},
    { "LINK_EUSER_CHANGE_PWD", "Alterar Senha do Usu\u00e1rio"},
    { "LINK_EUSER_EDIT_ROLE", "Editar Atribui\u00e7\u00e3o"},
    { "LINK_EROLE_EDIT_GRANTEES", "Editar Favorecidos" },
    { "LINK_EROLE_EDIT_GLOBAL_ROLES", "Editar Atribui\u00e7\u00f5es Globais" }
  };

}
