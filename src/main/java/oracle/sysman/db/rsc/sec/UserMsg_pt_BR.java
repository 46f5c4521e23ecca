/*
 * Supplies Brazilian Portuguese display text for the user-account screens as key/value pairs that
 * ResourceBundle lookups read. ResourceBundle.getBundle picks this class by its _pt_BR suffix and
 * calls getContents once to build its lookup table. For a key missing here, it falls back to any
 * parent bundle. Accented letters are written as Unicode escapes, which the compiler turns into
 * characters before parsing, so the file stays plain ASCII whatever source encoding the build
 * uses.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, since getBundle creates it by
 * reflection from its class name.
 */
public class UserMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a key followed by its text. A null in either cell makes the first lookup throw
   * NullPointerException, and a key listed twice keeps only its later value. Keys must match the
   * ones callers pass. EDIT_USER has a single {0} slot that takes one argument when formatted with
   * MessageFormat, while CONFIRM_CASCADE_DELETE needs two arguments, for {0} and {1}.
   */
  static final Object[][] contents=
  {
    {"USER", "Usu\u00E1rio"},
    {"CREATE_USER", "Criar Usu\u00E1rio"},
    {"EDIT_USER", "Editar Usu\u00E1rio: {0}"},
    {"AUTHENTICATION", "Autentica\u00E7\u00E3o"},
    {"PASSWORD", "Senha"},
    {"EXTERNAL", "Externa"},
    {"GLOBAL", "Global"},
    {"ENTER_PASSWORD", "Informar Senha"},
    {"CONFIRM_PASSWORD", "Confirmar Senha"},
    {"DEFAULTTABLESPACE", "Tablespace Default"},
    {"DEFAULTTABLESPACE_ERROR", "Selecione um Tablespace Default"},
    {"TEMPORARYTABLESPACE", "Tablespace Tempor\u00E1rio"},
    {"PROFILE", "Perfil"},
    {"EXTERNAL_MSG", "Para a op\u00E7\u00E3o Externa, a atribui\u00E7\u00E3o \u00E9 autorizada pelo sistema operacional, rede ou outra origem externa."},
    {"GLOBAL_MSG", "Para a op\u00E7\u00E3o Global, a atribui\u00E7\u00E3o \u00E9 autorizada globalmente por um servi\u00E7o de diret\u00F3rio da empresa."},
    {"ADD_OBJ_PRIV_MSG", "Selecione a categoria do objeto para adicionar privil\u00E9gios"},
    {"TABLESPACE_COLUMN_INDEX", "Tablespace"},
    {"QUOTASIZE_COLUMN_INDEX", "Cota"},
    {"VALUE_COLUMN_INDEX", "Valor"},
    {"UNITS_COLUMN_INDEX", "Unidade"},
    {"NONE", "Nenhum"},
    {"UNLIMITED", "Ilimitado"},
    {"VALUE", "Valor"},
    {"KBYTES", "KBytes"},
    {"MBYTES", "MBytes"},
    {"OEM_QUOTA_TITLE", "Oracle Enterprise Manager - Cotas"},
    {"QUOTA_TITLE", "Cota"},
    {"QUOTA_HEADER", "Cotas"},
    {"QUOTA_TAB", "Cotas"},
    {"PROXY_TAB", "Usu\u00E1rios de Proxy"},
    {"PROXYFOR_TAB", "Proxy para Usu\u00E1rios"},
    {"PROXY_TITLE", "Usu\u00E1rios de Proxy"},
    {"NOT_SAME_ERROR", "A senha e sua confirma\u00E7\u00E3o devem ser iguais"},
    {"BLANK_PASSWD_ERROR", "A senha n\u00E3o pode estar em branco"},
    {"CONFIRMATION_TITLE", "Confirma\u00E7\u00E3o"},
    {"EXPIRE_PASSWORD_NOW", "Expirar Senha agora"},
    {"LOCKED", "Bloqueado"},
    {"UNLOCKED", "Desbloqueado"},
    {"USERS_WHO_CAN_PROXY", "Usu\u00E1rios que podem usar o proxy deste usu\u00E1rio"},
    {"WHO_THIS_USER_CAN_PROXY", "Usu\u00E1rios para os quais este usu\u00E1rio pode usar proxy"},
    {"AVAILABLE_USERS", "Usu\u00E1rios Dispon\u00EDveis"},
    {"PROXY_USERS", "Usu\u00E1rios de Proxy"},
    {"USERS_PROXIED_FOR", "Usu\u00E1rios com proxy para"},
    {"TABLESPACE_SYSTEM_ASSIGNED", ""},
    {"TABLESPACE_SELECT", ""},
    {"PASSWORD_STATUS", "Status da Senha"},
    {"X500NAME", "Nome Distinto X.500"},
    { "BLANK_DNAME_ERROR", "O nome distinto n\u00E3o pode estar em branco"},
    { "EXPIREINFO", "Informe e confirme uma senha para cancelar a expira\u00E7\u00E3o da senha"},
    { "MOD_MSG", "O usu\u00E1rio {0} foi {1} com sucesso"},
    { "SELUSERS", "Selecionar Usu\u00E1rios"},
    { "REMOVE", "Remover"},
    {"QUOTAUNLIMITED", "Privil\u00E9gio de Sistema de Atribui\u00E7\u00E3o de Recurso ou de Tablespace Ilimitado concedido"},
    {"EXPIRE_MOD_MSG", "A senha do Usu\u00E1rio {0} expirou com sucesso"},
    {"CONFIRM_CASCADE_DELETE", "O usu\u00E1rio {0} ainda possui objeto(s). Tem certeza de que deseja remover o usu\u00E1rio {1} e o(s) objeto(s) ao mesmo tempo utilizando a op\u00E7\u00E3o CASCATA?"},
    {"PUBLIC_USER_GRP", "O grupo de usu\u00E1rios PUBLIC pode ser acessado por todos os usu\u00E1rios do banco de dados, todos os privil\u00E9gios e atribui\u00E7\u00F5es designados a PUBLIC podem ser acessados por todos os usu\u00E1rios do banco de dados. Para conceder privil\u00E9gios ou atribui\u00E7\u00F5es a PUBLIC, clique na guia correspondente."},
    {"NO_OP_ON_PUBLIC_USER_GRP", "Opera\u00E7\u00E3o n\u00E3o permitida em grupo de usu\u00E1rios PUBLIC."},

    {"USER_LOCK_OP_MSG", "bloquear"},
    {"USER_UNLOCK_OP_MSG", "desbloquear"},
    {"USER_EXPIRE_OP_MSG", "expirar senha de"},
    {"PASSWORD_MSG", "Para a atribui\u00E7\u00E3o Senha, a atribui\u00E7\u00E3o \u00E9 autorizada via senha."}
  };
  
  /**
   * Returns the shared static array itself rather than a copy, so the base class reads these rows
   * directly.
   */
  public Object[][] getContents()
  {
    // Changing rows after the first lookup has no effect on that lookup, because the base class
    // keeps its own table built from this first call.
    return contents;
  }
}
