/*
 * Supplies Brazilian Portuguese display text for the scheduler chain screens as a fixed table of
 * string keys and values. ResourceBundle.getBundle selects this class for base name
 * oracle.sysman.db.rsc.inst.ChainsMsg and a pt_BR locale. ListResourceBundle then calls
 * getContents on the first lookup, copies the pairs into a map and answers getString from that
 * map. A key absent here is searched for in the parent bundles, and a key missing from every
 * bundle makes getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * getBundle creates the bundle reflectively, so the class must stay public with a public
 * no-argument constructor, which the implicit default constructor supplies.
 */
public class ChainsMsg_pt_BR extends ListResourceBundle
{

  /**
   * Hands back the shared static array itself. Each row must be a two-element pair of a String key
   * and a non-null value, because loading a null key or value throws NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Key matching is exact and case-sensitive. CHAIN appears twice with the same text; during
   * loading a later row replaces an earlier one with an equal key, so the map holds one CHAIN
   * entry. STEP_OBJECT_ERR and STEP_NAME_ERR contain a {0} argument marker in MessageFormat
   * syntax.
   */
  static final Object contents[][] = {
    { "CHAINS", "Cadeias do Scheduler"},
    { "CHAIN", "Cadeia"},
    { "CREATE_CHAIN", "Criar Cadeia"},
    { "VIEW", "Exibir"},
    { "EDIT", "Editar"},
    { "DELETE", "Deletar"},
    { "CREATE_LIKE", "Criar Como"},
    { "CREATE_JOB_USING_CHAIN", "Criar Job Usando Cadeia"},
    { "NAME", "Nome"},
    { "OWNER", "Esquema"},
    { "COMMENT", "Descrição"},
    { "EVAL_INTERVAL", "Intervalo de Avaliação (minutos)"},
    { "NO_OF_RULES", "Regras"},
    { "NO_OF_STEPS", "Etapas"},
    { "ENABLED", "Ativado"},
    { "YES", "Sim"},
    { "NO", "Não"},
    { "EDIT_CHAIN", "Editar Cadeia: "},
    { "VIEW_CHAIN", "Exibir Cadeia: "},
    { "GENERAL", "Geral"},
    { "CHAIN", "Cadeia"},
    { "OPTIONS", "Opções"},
    { "ERROR", "ERROR"},
    { "NO_ITEM_FOUND", "Nenhum item foi encontrado."},
    { "NAME_SPECIFY", "O nome deve ser especificado"},
    { "OWNER_SPECIFY", "Especifique o esquema."},
    { "RELATED_LINK", "Link Relacionado: "},
    { "JOBS", "Jobs"},
    { "FORCE_DROP", "Impor Eliminação"},
    { "NO_CHAINS_FOUND", "Não foram criadas ligações com o scheduler"},
    { "SEL_OWNER_DESC", "Clique para selecionar o esquema"},
    { "CREATE", "Criar"},
    { "FORCE_YES", "Se você eliminar a cadeia, todos os objetos dependentes serão desativados."},
    { "FORCE_NO", "Se houver objetos dependentes, ela não será eliminada."},
    { "SEARCH_SEL_USER_PROG", "Pesquisar e Selecionar: Programa"},
    { "SEARCH_SEL_USER_CHAIN", "Pesquisar e Selecionar: Cadeia"},
    { "SEARCH_SEL_USER_EVSCH", "Pesquisar e Selecionar: Programação de Evento"},
    { "RULESET_NAME", "Nome do Conjunto de Regras"},
    { "RULESET_OWNER", "Esquema de Conjunto de Regras"},
    { "USER_RULESET", "Conjunto de Regras do Usuário"},
    { "EVALINTERVAL_NOTE", "Se o Intervalo de Avaliação não for especificado, a reavaliação das regras só será feita quando o job iniciar e quando uma etapa for concluída. Se especificado, a avaliação ocorrerá periodicamente, sendo que o tempo entre as avaliações sucessivas é igual ao intervalo dado."},
    { "STEPS", "Etapas"},
    { "STEP_NAME", "Nome da Etapa"},
    { "STEP_TYPE", "Tipo"},
    { "STEP_OBJECT", "Nome do Objeto"},
    { "STEP_PAUSE", "Pausa"},
    { "STEP_SKIP", "Ignorar"},
    { "NO_STEPS_FOUND", "Nenhuma etapa foi definida"},
    { "ADD_STEPS", "Adicionar 5 Etapas"},
    { "STEP_OBJECT_ERR", "A etapa de cadeia chamada {0} deve ter um Nome de Objeto especificado."},
    { "STEP_NAME_ERR", "A etapa de cadeia com Objeto Chamado {0} deve ter um nome especificado."},
    { "TRUE", "TRUE"},
    { "FALSE", "FALSE"},
    { "STEP_TYPE_PROGRAM", "PROGRAM"},
    { "STEP_TYPE_SUBCHAIN", "SUBCHAIN"},
    { "STEP_TYPE_EVENT_SCHEDULE", "EVENT_SCHEDULE"},
    { "RULES", "Regras"},
    { "RULE_NAME", "Nome"},
    { "RULE_COND", "Condição"},
    { "RULE_ACTION", "Ação"},
    { "RULE_DESCR", "Descrição"},
    { "NO_RULES_FOUND", "Nenhuma regra foi definida"},
    { "ADD", "Criar"},
    { "EDIT_RULE", "Editar Regra:"},
    { "ADD_RULE", "Criar Regra"},
    { "RULE_NAME_SPECIFY", "O nome deve ser especificado"},
    { "CONDITION_SPECIFY", "A condição deve ser especificada"},
    { "ACTION_SPECIFY", "Ação deve ser especificada"},
    { "RULE_SPECIFY_NAME", "Especificar Nome"},
    { "RULE_SYSTEM_DEF", "Usar Nome Definido pelo Sistema"},
    { "TOPOLOGY", "Topologia"}
  };
}
