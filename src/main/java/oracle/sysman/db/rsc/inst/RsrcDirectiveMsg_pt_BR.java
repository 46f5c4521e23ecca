/*
 * Holds the Brazilian Portuguese (pt_BR) labels, prompts, error messages and window titles for the
 * resource group directive pages, under the same keys as the Korean and Chinese bundles.
 * ResourceBundle.getBundle picks this class for a pt_BR locale, and ListResourceBundle reads the
 * pairs once through getContents. Key lookups search that table first and then fall back to less
 * specific bundles.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Key lookups are case sensitive. A caller asking for "general" instead of "GENERAL" gets
 * MissingResourceException unless some fallback bundle holds that exact key.
 */
public class RsrcDirectiveMsg_pt_BR extends ListResourceBundle
{
  
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy. ListResourceBundle puts the pairs into its own
    // lookup map when it loads them.
    return contents;
  }

  /**
   * Prompt labels carry their units, minutes for connect time, seconds for idle and active times,
   * and percent for the undo, temp and memory target quotas, so a revised translation must keep
   * the same unit. Values such as ACTIVE_SESS_POOL_STRICT, EMPHASIS and UNLIMITED stay as the
   * uppercase identifiers, as in the other locale bundles.
   */
  static final Object[][] contents = 
  {
    {"RSRC_DIRECTIVE_MGMT",   "Gerenciamento de Diretivas do Grupo de Recursos"},
    {"GENERAL",   "Geral"},
    {"SESSION_LIMITS",   "Limites da Sessão"},
    {"DIRECTIVE_NAME",   "Nome da Diretiva do Grupo"},
    {"DIRECTIVE_PROMPT",   "Diretiva do Grupo"},
    {"DESCRIPTION_PROMPT",   "Descrição"},
    {"GROUP_DIRECTIVE",   "Diretiva do Grupo"},
    {"GROUP_MAX_SESSIONS_PROMPT",   "Máx. de Sessões do Grupo"},
    {"PARALLEL_DEGREE_LIMIT_PROMPT",   "Limite de Grau Paralelo"},
    {"SWITCH_TIME_PROMPT",   "Tempo de Alternância"},
    {"CONNECT_TIME_PROMPT",   "Tempo de Conexão (min)"},
    {"IDLE_TIME_IN_GROUP_PROMPT",   "Tempo de Inatividade no Grupo (seg)"},
    {"IDLE_TIME_SWITCH_PROMPT",   "Alternância de Tempo de Inatividade"},
    {"ACTIVE_TIME_IN_CALL_PROMPT",   "Tempo Ativo em Chamada (seg)"},
    {"ACTIVE_TIME_IN_GROUP_PROMPT",   "Tempo Ativo em Grupo (seg)"},
    {"GROUP_MEMORY_QUOTA_PROMPT",   "Cota de Memória do Grupo"},
    {"TARGET_UNDO_QUOTA_PROMPT",   "Cota de Undo do Alvo"},
    {"SWITCH_PROMPT",   "Alternar"},
    {"END_CALL_SWITCH_PROMPT",   "Finalizar Alternância de Chamada"},
    {"USE_ACTIVE_TIME_ESTIMATE_PROMPT",   "Usar Estimativa de Tempo Ativo"},
    {"IDLE_BLOCKER_TIME_PROMPT",   "Tempo Inativo de Bloqueador (seg)"},
    {"UNDO_QUOTA_PROMPT",   "Cota de Undo (%)"},
    {"TEMP_QUOTA_PROMPT",   "Cota de Temp (%)"},
    {"CPU_METHOD_PROMPT",   "Método da CPU"},
    {"ACTIVE_SESS_POOL_MTH_PROMPT",   "Método de Pool de Sessão Ativa"},
    {"ACTIVE_SESSION_LIMIT_PROMPT",   "Limite de Sessão Ativa"},
    {"PRIVATE_MEMORY_TARGET_PROMPT",   "Destino de Memória Privada (%)"},
    {"GROUP_PRIVATE_MEMORY_TARGET_PROMPT",   "Destino de Memória Privada do Grupo (%)"},
    {"LENIENT_SESS_POOL_MTH",   "ACTIVE_SESS_POOL_LENIENT"},
    {"STRICT_SESS_POOL_MTH",   "ACTIVE_SESS_POOL_STRICT"},
    {"EMPHASIS",   "EMPHASIS"},
    {"PRIORITY",   "PRIORITY"},
    {"UNLIMITED",   "UNLIMITED"},
    {"TERMINATE",   "TERMINATE"},
    {"NULL",   "NULL"},
    {"SIXTY_SECS",   "60 seg."},
    {"HOME",   "HOME"},
    {"MIDTIER_HDR",   "Camada intermediária"},
    {"CLIENT_SERVER_HDR",   "Cliente/Servidor"},
    {"MIDTIER_CLIENT_SERVER_HDR",   "Camada intermediária e Cliente/Servidor"},
    {"NAME_ERROR",   "Deve ser especificado um nome de diretiva do grupo."},
    {"NAME_SPACE_ERROR",   "O nome da diretiva do grupo não pode conter espaços."},
    {"DUP_NAME_ERROR",   "Já existe uma diretiva de grupo com esse nome."},
    {"DIRECTIVE_DELETE_ERROR",   "Uma diretiva de grupo que é propriedade de um plano não pode ser deletada."},
    {"DIRECTIVE_MODIFIED_MSG",   "A diretiva do grupo de recursos foi modificada com sucesso."},
    {"RSRC_DIRECTIVE_TITLE",   "Oracle Enterprise Manager - Diretiva do Grupo de Recursos"},
    {"RSRC_DIRECTIVE_GENERAL_TITLE",   "Oracle Enterprise Manager - Diretiva do Grupo de Recursos - Geral"},
    {"RSRC_DIRECTIVE_SESSION_LIMITS_TITLE",   "Oracle Enterprise Manager - Limites de Sessão da Diretiva do Grupo de Recursos"},
    {"RSRC_DIRECTIVE_VIEW_TITLE",   "Oracle Enterprise Manager - View da Diretiva do Grupo de Recursos"},
  };
}
