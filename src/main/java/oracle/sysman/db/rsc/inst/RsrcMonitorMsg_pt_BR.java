/*
 * Supplies Brazilian Portuguese display text for the resource monitor screens as a key/value table
 * read by java.util.ResourceBundle. ResourceBundle.getBundle picks this class by its _pt_BR name
 * suffix when asked for the RsrcMonitorMsg family with a pt-BR locale. It then calls getContents
 * once to build its lookup map, so getString("REFRESH") returns "Atualizar".
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Keys missing here are looked up in the parent bundle that getBundle links in for a less specific
 * locale. A misspelled key therefore makes lookups of the correct key fall through to that parent,
 * or throw MissingResourceException if no parent has it.
 */
public class RsrcMonitorMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static array itself. ListResourceBundle copies the pairs into a map on
   * first lookup, throws NullPointerException on a null key or value, and lets a later duplicate
   * key replace an earlier one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // The following keys should be the same as those used by RsrcMonitorMsg.java
  static final Object[][] contents =
  {
    {"RSRC_MONITORS",             "Monitores de Recursos"},
    {"CONSUMER_GROUP_STATISTICS", "Estatísticas do Grupo de Consumidores"},
    {"ACTIVE_PLAN_PROMPT",        "Plano de Recursos Ativo"},
    {"AVAILABLE_PLANS_PROMPT",    "Planos de Recursos Disponíveis"},
    {"CONSUMER_GROUP",            "Grupo de Consumidores"},
    {"ACTIVE_SESSIONS",           "Sessões Ativas"},
    {"SESSIONS_WAITING",          "Sessões em Espera"},
    {"REQUESTS",                  "Solicitações"},
    {"CPU_WAIT_TIME",             "Tempo de Espera de CPU"},
    {"CPU_WAITS",                 "Esperas de CPU"},
    {"CONSUMED_CPU_TIME",         "Tempo de CPU Consumido"},
    {"YIELDS",                    "Rendimentos"},
    {"REL_CPU_TIME_CONSUMED",     "Tempo de CPU Relativo Consumido"},
    {"TOTAL_CPU_WAIT_TIME",       "Tempo de Espera Total da CPU"},
    {"ACTIVATE",                  "Ativar"},
    {"EDIT",                      "Editar"},
    {"REFRESH",                   "Atualizar"},
    {"RESET",                     "Redefinir"},
    {"SHOW_ELAPSED_STATISTICS",   "Mostrar Estatísticas Decorridas"},
    {"LAST_RESET_PROMPT",         "Horário de Início Decorrido das Estatísticas"},
    {"NOT_RESET",                 "(sem redefinição)"},
    {"AUTOMATICALLY_30SEC",       "Automaticamente (30 seg.)"},
    {"MANUALLY",                  "Manualmente"},
    {"NO_ITEMS_FOUND",            "Nenhum item encontrado"},
    {"NO_ACTIVE_PLAN_NAME",       "<Nenhum Plano Ativo>"},
    {"NO_ACTIVE_PLAN",            "Nenhum Plano Ativo"},
    {"NO_ACTIVE_PLAN_EDIT_ERROR", "É necessário selecionar um plano a ser editado."},
    {"PLAN_ACTIVATED_MSG",        "O plano de recursos foi ativado com sucesso."},
    {"PLAN_DEACTIVATED_MSG",      "O plano de recursos foi desativado com sucesso."},
    {"OTHER_GROUPS_EDIT_MSG",     "O grupo de consumidores OTHER_GROUPS não pode ser editado."},
    {"RSRC_MONITORS_TITLE",       "Oracle Enterprise Manager - Monitores de Recursos"}
  };
}
