/*
 * Supplies Brazilian Portuguese strings for the profile screens. ResourceBundle.getBundle selects
 * this class for the pt_BR locale. A key that is not found here is looked up in the parent chain,
 * in the pt bundle if one exists and then in the base bundle. Callers fetch every string by key
 * through getContents.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for Profile messages.
 *
 */
public class ProfileMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the same static array on every call. ListResourceBundle converts it into a map once,
   * so the array is effectively read-only after the first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the names that the calling code looks up. A misspelled key here makes the
   * lookup fall back to the parent bundle instead. The two PASSWORD_REUSE rows are mirror
   * messages, each stating that when one reuse setting is an integer, the other must be unlimited.
   * The trailing comma adds no element.
   */
  static final Object[][] contents =
    new Object[][]
    {
      {"GENERAL", "Geral"},
      {"PASSWORD", "Senha"},
      {"CREATE_PROFILE", "Criar Perfil"},
      {"EDIT_PROFILE", "Editar Perfil: {0}"},
      {"DETAILS", "Detalhes"},
      {"DATABASE_SERVICES", "Serviços de Banco de Dados"},
      {"HISTORY", "Histórico"},
      {"COMPLEXITY", "Complexidade"},
      {"FAILED_LOGIN", "Login com Falha"},
      {"CPU_SESS", "CPU/Sessão (Seg/100)"},
      {"CPU_CALL", "CPU/Chamada (Seg./100)"},
      {"CONNECT_TIME", "Tempo de Conexão (Minutos)"},
      {"IDLE_TIME", "Tempo de Inatividade (Minutos)"},
      {"CONCUR_SESS", "Sessões Concorrentes (Por Usuário)"},
      {"READS_SESS", "Leituras/Sessão (Blocos)"},
      {"READS_CALL", "Leituras/Chamada (Blocos)"},
      {"PRIVATE_SGA", "SGA Privada (KBytes)"},
      {"COMP_LIMIT", "Limite Composto (Unidades de Serviço)"},
      {"EXPIRE_DAYS", "Expirar em (dias)"},
      {"LOCK_DAYS", "Bloquear (dias após a expiração)"},
      {"NUM_PASSWORDS", "Número de senhas a serem mantidas"},
      {"KEEP_DAYS", "Número de dias a serem mantidos para"},
      {"COMPL_FUNCT", "Função de complexidade"},
      {"LOCK_AFTER", "Número de tentativas de login com falha a serem bloqueadas após"},
      {"LOCK_FOR", "Número de dias a serem bloqueados para"},
      {"NAME_ERROR", "Um nome de perfil deve ser especificado."},
      {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "Se o número de dias para manter as senhas for definido com um valor inteiro, o número de senhas a serem mantidas deverá ser definido como ILIMITADO"},
      {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "Se o número de senhas a serem mantidas for definido com um valor inteiro, o número de dias a serem mantidos deverá ser definido como ILIMITADO"},
      {"PROFILE_GENERAL_TITLE", "Oracle Enterprise Manager - Perfil Geral"},
      {"PROFILE_PASSWORD_TITLE", "Oracle Enterprise Manager - Senha do Perfil"},
      {"PROFILE_VIEW_TITLE", "Oracle Enterprise Manager - View do Perfil"},
      {"SQL_ERROR", "Erro SQL"},
    };
}
