/*
 * Supplies Brazilian Portuguese display text for an undo management screen, covering undo
 * retention, undo tablespaces, advisor charts, analysis periods and their messages, as a Java
 * ListResourceBundle keyed by string. The class is named after a base bundle plus the pt_BR locale
 * suffix, so ResourceBundle.getBundle can select it by naming convention when that locale is
 * requested and read it through getContents. The static contents table is the single source of
 * data. ListResourceBundle turns it into a lookup map on first access, and any key it lacks is
 * looked for in the parent bundle that getBundle links in.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class name must keep the base name followed by the _pt_BR suffix, because
 * ResourceBundle.getBundle builds candidate class names from the base name and locale and loads
 * the class by that name. Renaming it would make pt_BR lookups fall back to a less specific
 * bundle. Keys must match the keys that the other locale bundles of the same base name use.
 */
public class UndoMsg_pt_BR extends ListResourceBundle
{

  /**
   * ResourceBundle.getBundle creates the bundle through reflection with a public no-argument
   * constructor, so this constructor has to stay public and take no parameters. It does nothing
   * because all the data lives in the static contents table and is read later through getContents.
   */
  public UndoMsg_pt_BR()
  {
  }

  /**
   * ListResourceBundle calls this when it first needs to build its key-to-value map for a bundle
   * instance, then serves getString and getObject from that map. Each pair in the returned array
   * becomes one map entry. If two rows repeat a key, the row read later replaces the earlier one.
   * A row with a null key or value makes the map building throw a NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the one static array itself, not a copy. Any change made to it through this
    // reference before the map is built would show up in every bundle instance that reads it.
    return contents;
  }

  static final Object contents[][] = {

  // Título das curvas
  {"UNDO_CHART_TITLE", "Informativo de Undo"},
  // Legenda da Curva "Maxima Tx Rate"
  {"UNDO_HIGH_CURVE_LEGEND", "Espaço necessário com base em uma taxa máxima de geração de undo"},
  // Legenda da Curva "Media Tx Rate"
  {"UNDO_AVG_CURVE_LEGEND", "Espaço necessário com base em uma taxa média de geração de undo"},
  // Legenda do Ponto selecionado
  {"UNDO_HIGHLTPT_LEGEND", "Nova definição de retenção de undo"},
  {"ADVICETIP", "Você pode clicar nas linhas do gráfico para definir o novo valor."},
  // Label do menu exibido pela lista 'Gerenciamento de Undo'
  {"SMU_SM_UNDO","Automático"},
  {"SMU_RBS_UNDO","Manual"},
  // Dicas de tooltip
  {"UNDO_TOOLTIP_FMT_AVG", "Se você definir a Retenção de Undo como {0}, o espaço médio de undo necessário será {1} MB"},
  {"UNDO_TOOLTIP_FMT_MAX", "Se você definir a Retenção de Undo como {0}, o espaço máximo de undo necessário será {1} MB"},
  {"UNDO_SECONDS", "segundos"},
  {"UNDO_MINUTES", "minutos"},
  {"UNDO_HOURS", "horas"},
  {"UNDO_DAYS", "dias"},
  // Titulo do Eixo X
  {"UNDO_XAXIS_TITLE", "Retenção de Undo ({0})"},
  // Titulo do Eixo Y
  {"UNDO_YAXIS_TITLE","Espaço Necessário (MB)"},
  {"UNIT", "MB"},
  {"UNDO_MGMT", "Gerenciamento de Undo"},
  {"AUTO_UNDO_MGMT", "Gerenciamento Automático de Undo"},
  {"RBU_UNDO_MGMT", "Modo manual"},
  {"CURR_UNDO_TBS", "Tablespace de Undo"},
  {"CURR_UNDO_TBS_SIZE", "Tamanho do Tablespace de Undo (MB)"},
  {"CURR_UNDO_RET", "Nova Retenção Mínima de Undo"},
  {"CURRENT_UNDO_SETTINGS", "Definições de Undo Atuais"},
  {"UNDO_GENERATION_RATE","Taxa de Geração de Undo"},
  {"MAX_UNDO_RATE", "Máximo (KB/minuto)"},
  {"AVG_UNDO_RATE", "Média (KB/minuto)"},
  {"RATE", "KB/minuto"},
  // Mensagem de Alerta
  {"NOT_ENOUGH_WARNING", "O tamanho do tablespace de undo atual é menor que o tamanho sugerido para suportar a retenção atual."},
  {"SUCCESS_MSG_NOINCR", "A retenção de undo foi definida como {0} {1}. O tablespace de undo atual é {2}."},
  {"SUCCESS_MSG", "A retenção de undo foi definida como {0} {1}. Aumente o tamanho do tablespace de undo {2} para {3} MB para suportar a nova retenção."},
  {"UNDO_SPACE_REQUIRED", "Tablespace de Undo Necessário (MB)"},
  // Titulo do layout
  {"UNDO_ERROR", "Informativo de Undo: Erro"},
  {"OPEN_PARENTHESIS", " ("},
  {"CLOSE_PARENTHESIS", ")"},
  {"NO_UPPERCASE", "NÃO"},
  {"YES_UPPERCASE","SIM"},
  {"NO", "Não"},
  {"YES", "Sim"},
  {"OFF", "Desativado"},
  {"ON", "Ativado"},
  {"GO", "Ir"},

  {"BYTES", "Bytes"},
  {"TIME_INTERVAL", "Período de Análise Selecionado"},
  {"CHANGE_TIME_INTERVAL", "Período da Análise"},
  {"OK", "OK"},
  {"CANCEL", "Cancelar"},
  {"BACK", "Voltar"},
  {"ERROR", "Gerenciamento de Undo: Erro"},
  {"UPDATE_GRAPH","Atualizar Gráfico"},
  {"UPDATE_ANALYSIS_GRAPH","Atualizar Análise e Gráfico"},
  {"UPDATE_GRAPH_ANALYSIS","Atualizar Análise"},
  {"DISABLED", "Desativado"},
  {"ENABLED", "Ativado"},
  {"ENABLE", "Ativar"},
  {"ENABLE_AUTO_TUNE", "Ativar Retenção Automática de Undo"},
  {"OEMTITLE","Oracle Enterprise Manager - "},
  {"HIGHLIGHT_OUT_RANGE", "A retenção de undo especificada não está na faixa do gráfico"},
  {"NON_SVRMGMT_INSTRUCTION","A instância selecionada não contém o package DBMS_UNDO_ADV para suportar os recursos de Gerenciamento de Undo 10i.  Ou a instância não está disponível para ser gerenciada pelo Enterprise Manager. Verifique a instância selecionada."},
  {"RBU_MIGRATION_INSTRUCTION","No momento, a instância está configurada no modo de Gerenciamento Manual de Undo. A Oracle recomenda a migração para o modo de Gerenciamento Automático de Undo. Para migrar, crie um Tablespace de Undo com pelo menos {0}, adicione o parâmetro de inicialização {1} ao arquivo init.ora e, em seguida, reinicie o banco de dados."},
  {"NO_ITEMS_FOUND", "(Nenhum item encontrado)"},
  // Página Tabs
  {"UNDO_MANAGEMENT", "Gerenciamento de Undo"},
  {"USAGE", "Atividade do Sistema e Uso de Tablespace"},
  {"CONFIGURATION", "Configuração"},
  {"RECOMMENDATION", "Recomendações"},
  // Botões
  {"TURN_AUTO_TUNING_ON", "Ativar a Retenção Automática de Undo"},
  {"APPLY_RECOMMENDATION", "Aplicar Recomendações"},
  {"EDIT_TABLESPACE", "Editar Tablespace de Undo"},
  {"ONLINE_TABLESPACE","Tablespace de Undo On-line"},
  // Configuração
  {"TABLESPACE_NAME", "Tablespace"},
  {"TABLESPACE_SIZE", "Tamanho (MB)"},
  {"AUTO_EXTENSIBLE", "Expansível Automaticamente"},
  {"UNDO_RETENTION_TUNNING", "Retenção Automática de Undo"},
  {"UNDO_RETENTION", "Retenção de Undo (minutos)"},
  {"UNDO_RETENTION_GUARANTEE", "Garantia de Retenção"},
  {"RETENTION_GUARANTEE", "Garantia de Retenção"},
  {"LONGEST_RUNNING_QUERY", "Consulta com Execução Mais Longa ({0})"},
  {"TURN_ON", "Ativar"},
  {"AUTO_TUNED_BY_SYSTEM", "Automático"},
  {"CONFIRMATION", "Tem certeza de que deseja ativar a Retenção Automática de Undo?"},
  {"CONFIRMATION_TEXT", "Se você ativar a retenção automática de undo, o sistema ajustará automaticamente a retenção de undo. Quando a Retenção Automática de Undo estiver ativada, ela poderá ser desativada com a utilização do Advisor de Undo para definir explicitamente uma retenção de undo."},
  {"CHANGE_TABLESPACE", "Alterar Tablespace"},
  {"CHANGE_TABLESPACE_TITLE", "Alterar Tablespace de Undo"},
  {"SEARCH_INSTRUCTION", "Para localizar um tablespace de undo específico, informe uma palavra no campo de texto e, em seguida, clique no botão \"Ir\". Para ver uma lista de todos os tablespaces de undo, remova o conteúdo do campo de pesquisa e clique no botão \"Ir\"."},
  {"SEARCH_TABLESPACE", "Pesquisar Tablespace de Undo"},
  {"COL_TABLESPACE", "Tablespace de Undo"},
  {"COL_STATUS", "Status"},
  {"COL_EXT_MGMT", "Gerenciamento de Extensões"},
  {"COL_SIZE", "Tamanho (MB)"},
  {"CUR_TABLESPACE_NAME", "Tablespace de Undo Atual"},
  {"CUR_TABLESPACE_SIZE", "Tamanho do Tablespace (MB)"},
  {"TABLESPACE_SWITCHED", "O Tablespace de Undo foi alterado de {0} para {1}."},
  {"TABLESPACE_NOT_SWITCHED", "O Tablespace de Undo não foi alterado. {0} permanece como tablespace de undo atual."},
  // Tuning
  {"AUTO_TUNING", "Ajuste Automático de Retenção de Undo"},
  {"AUTO_TUNING_MINUTE", "Consulta de Execução Mais Longa"},
  {"MAX_POSSIBLE_QUERY", "Duração Máxima Possível da Consulta ou do Flashback"},
  {"AUTOTUNED_RETENTION_MINUTE", "Retenção de Undo Auto-Ajustada (minutos)"},
  // Utilização
  {"UNDO_TABLESPACE_USAGE", "Utilização de Tablespace de Undo"},
  {"USAGE_DETAILS", "Detalhes do Uso"},
  {"CHART_TITLE", "Taxa de Geração de Undo e Uso de Tablespace"},
  {"X_AXIS_LABEL", "Horário"},
  {"Y_AXIS_LABEL_RATE", "Taxa de Geração de Undo (KB/segundo)"},
  {"Y_AXIS_LABEL_SIZE", "Tamanho do Tablespace de Undo em MB"},
  {"TBS_SYSTEM", "Usado pelo Sistema"},
  {"TBS_FREE", "Disponível para Reutilização"},
  {"TBS_UNEXPIRED", "Retido para Uso por Consultas ou Flashback"},
  {"TBS_ACTIVE", "Usado por Transações Ativas"},
  // Recomendações do Advisor
  {"RECOMMENDATION_INSTRUCTION", "Escolha o período que melhor representa a atividade do sistema para obter as recomendações referentes à duração de retenção de undo e ao tamanho do tablespace de undo."},
  {"ANALYSIS", "Análise"},
  {"ANALYSIS_INSTRUCTION", "As recomendações se baseiam na atividade do sistema e no uso do tablespace de undo para o período de análise selecionado."},
  {"ANALYSIS_INSTRUCTION_NO_RECOMM", "Nenhuma recomendação se baseia na análise do período selecionado."},
  {"ANALYSIS_INSTRUCTION_TBS_ONLY", "Para garantir que a retenção de undo atual possa ser satisfeita, edite o tablespace de undo {0} para as recomendações mostradas abaixo."},
  {"ANALYSIS_INSTRUCTION_RETENTION_ONLY", "Utilize 'Aplicar Recomendações' para definir automaticamente a retenção de undo recomendada mostrada abaixo. Se o tablespace for muito pequeno para a retenção de Undo recomendada, você será aconselhado a aumentar o tamanho do tablespace."},
  {"ANALYSIS_INSTRUCTION_RETENTION_TBS", "Utilize \"Aplicar Recomendações\" para definir automaticamente a retenção de undo recomendada. Para garantir que a retenção de undo atual possa ser satisfeita, edite o tablespace de undo {0} para as recomendações mostradas abaixo."},
  {"ANALYSIS_INSTRUCTION_ONLINE_TBS", "As recomendações a seguir se baseiam na análise do período selecionado."},
  {"POTENTIAL_PROBLEMS", "Possíveis Problemas"},
  {"RECOMMENDED_ACTION", "Recomendações"},
  {"RECOMMENDATION_RATIONALE", "Motivo"},
  {"NO_PROBLEM_FOUND", "Nenhum Problema Encontrado"},
  {"NO_RECOMMENDATION", "Não Há Recomendação"},
  {"SHOW_DETAILS", "Mostrar Gráfico"},
  {"HIDE_DETAILS", "Ocultar Gráfico"},
  {"AVG_UNDO_GEN_RATE", "Taxa Média de Geração de Undo (KB/minuto)"},
  {"MAX_UNDO_GEN_RATE", "Taxa Máxima de Geração de Undo (KB/minuto)"},
  {"UNDO_ADVISOR", "Advisor de Undo"},
  {"ADVISOR_INSTRUCTION", "Utilize esta página para avaliar o impacto de uma nova definição de retenção de undo. Você pode alterar o Período de Análise para ver outros resultados analíticos e recomendações com base na atividade do sistema para esse período. Você também pode aplicar as definições de retenção de undo novas ou recomendadas."},
  {"ADVISOR_INSTRUCTION_AUTO_TUNE", "Como a Retenção Automática de Undo está ativada, a retenção de undo será definida automaticamente pelo sistema. Você pode desativar a Retenção Automática de Undo definindo uma Nova Retenção de Undo explícita abaixo e clicando em Aplicar. Utilize esta página para avaliar o impacto de uma nova definição de retenção de undo. Você pode alterar o Período de Análise para ver outros resultados analíticos e recomendações com base na atividade do sistema para esse período."},
  {"SET_RETENTION", "Definir Retenção de Undo"},
  {"ADVISOR_HEADER", "Supervisor"},
  {"ANALYSIS_HEADER", "Análise"},
  {"RECOMMENDATION_HEADER", "Recomendações"},
  {"TBS_RETENTION_GRAPH_HEADER", "Tamanho do Tablespace Necessário por Tempo da Retenção de Undo"},
  {"NEW_UNDO_RETENTION", "Nova Retenção de Undo"},
  {"NEW_UNDO_SIZE", "Tamanho do Tablespace Necessário para a Nova Retenção de Undo (MB)"},
  {"REQUIRED_UNDO_SIZE_CURR_RETENTION", "Tamanho do Tablespace Necessário para a Retenção de Undo Atual (MB)"},
  {"POSSIBLE_UNDO_RETENTION", "Retenção de Undo Máxima para o Tablespace Atual ({0})"},
  {"UNDO_RETENTION_SECOND", "Retenção de Undo (segundos)"},
  {"UNDO_RETENTION_MINUTE", "Retenção de Undo (minutos)"},
  {"UNDO_RETENTION_HOUR", "Retenção de Undo (horas)"},
  {"UNDO_RETENTION_DAY", "Retenção de Undo (dias)"},
  {"UNDO_RETENTION_NO_UNIT", "Retenção de Undo"},
  {"REQUIRED_UNDO_SIZE", "Tamanho do Tablespace Necessário (MB)"},
  {"CURRENT_UNDO_RETENTION", "Retenção de Undo Atual ({0})"},
  {"CURRENT_UNDO_SIZE", "Tamanho do Tablespace de Undo Atual (MB)"},
  {"REQUIRED_UNDO_RETENTION", "Retenção de Undo para Impedir um Erro de \"Snapshot Muito Antigo\" ({0})"},
  {"NEW_UNDO_RETENTION_MINUTE","Nova Retenção de Undo (minutos)"},
  {"RETENTION_INPUT_TOO_LARGE","A retenção de undo informada é muito longa. A retenção de undo mais longa suportada é de 2.147.483.647 segundos (maior número inteiro)."},
  {"RETENTION_FORMAT_ERROR","O número de retenção de undo informado não está em um formato suportado. A retenção de undo deverá ser um número inteiro não negativo."},
  {"RECOMMENDED_UNDO_RETENTION", "Retenção de Undo ({0})"},
  {"RETENTION_EMPTY", "Nenhuma retenção de undo foi informada."},
  {"RETENTION_NEGATIVE", "A retenção de undo informada é negativa. A retenção de undo deve ser um número inteiro não negativo."},
  {"UNDO_CURVE_LEGEND", "O espaço necessário para a retenção de undo especificada"},
  {"X_CURRENT_RETENTION", "Retenção de undo atual"},
  {"X_POSSIBLE_RETENTION", "Retenção de undo possível para o tamanho do tablespace atual"},
  {"X_RECOMMENDED_RETENTION", "Retenção de undo recomendada com base na consulta de execução mais longa"},
  {"Y_SPACE_REQUIRED", "Taxa de undo nos blocos por segundo"},
  {"ANNOTATION_CURRENT", "Atual"},
  {"ANNOTATION_RECOMMENDED", "Recomendado"},
  {"ANNOTATION_MAXIMUM", "Máximo para Tablespace"},
  {"ANNOTATION_NEW", "Novo"},
  {"UNDO_ADVISOR_GRAPH_TIP","Ao clicar em um ponto do gráfico, você atualizará o campo Nova Retenção de Undo."},
  {"INTERVAL_INFO", "Escolha o período que melhor representa a atividade do sistema"},
  {"LAST_SEVEN_DAYS", "Últimos Sete Dias"},
  {"LAST_ONE_DAY", "Último Dia"},
  {"LAST_ONE_HOUR","Última Hora"},
  {"CUSTOMIZE_INTERVAL","Personalizar Período"},
  {"INTERVAL_STARTS","Período Começa"},
  {"INTERVAL_ENDS","Período Termina"},
  {"INVALID_INTERVAL","Gerenciamento de Undo: Período Inválido"},
  {"INTERVAL_RULE","O final do período deverá ser posterior ao início do período"},
  {"AUTOTUNED_RETENTION","Retenção de Undo Ajustada Automaticamente"},
  {"LOW_THRESHOLD_RETENTION","Retenção de Undo"},
  {"TRIAL_RETENTION","Retenção de Undo Experimental"},
  {"BEST_RETENTION","Melhor Retenção de Undo Possível"},
  {"CEILING_RETENTION","Teto de Retenção de Undo Ajustado Automaticamente"},
  {"FLOOR_RETENTION","Piso de Retenção de Undo Ajustado Automaticamente"},
  {"MAXIMUM_RETENTION","Máximo de Retenção de Undo Possível"},
  {"RETENTION_INSTRUCTION","A retenção de Undo é ajustada automaticamente pelo sistema para a conclusão com sucesso de consultas de longa execução. A retenção de Undo não é ajustada abaixo do valor de limite inferior especificado no parâmetro undo_retention pelo usuário. Use esta página para avaliar o tamanho do tablespace do undo para uma nova configuração de retenção de undo e para definir o valor de limite inferior da retenção de undo. Você pode alterar o Período da Análise para ver outros resultados analíticos e recomendações com base na atividade do sistema naquele período."},
  {"NO_UNDO_TABLESPACE","É necessário um Tablespace de Undo on-line para que o banco de dados opere no modo Gerenciamento Automático de Undo. Clique em 'Tablespace de Undo On-line' para colocar o Tablespace de Undo on-line caso esteja off-line e, em seguida, use 'Alterar Tablespace' para selecionar um Tablespace de Undo."},
  {"NO_DATA_AVAILABLE","Os dados necessários para a análise não estão disponíveis no servidor de banco de dados durante o período selecionado."},
  {"RELATED_LINK","Link Relacionado"},
  {"MAXIMUM_EXTENSIBLE_TABLESPACE","Tamanho Máximo do Tablespace de Undo Extensível (MB)"},
  {"ANALYSIS_PERIOD","Período da Análise"},
  {"ANALYSIS_LONGEST_QUERY","Escolhido automaticamente com base na consulta mais demorada no período de análise"},
  {"ANALYSIS_LONGER_DURATION_QUERY","Especificar manualmente para permitir flashback ou consultas mais demoradas"},
  {"DESIRED_UNDO_RETENTION","Retenção de Undo Desejada"},
  {"DURATION","Duração"},
  {"EDIT_UNDO_RETENTION", "Editar Retenção de Undo"},
  {"UPDATE_ADVICE_GRAPH","Atualizar Dica e Gráfico"},
  {"HEADER_ADVICE", "Retenção de Undo e Dica de Dimensionamento do Tablespace de Undo"},
  {"HEADER_ADVICE_ANALYSIS_PERIOD", "Dica Baseada no Período de Análise"},
  {"HEADER_SYSTEM_ACTIVITY", "Atividade do Sistema Durante Período de Análise"},
  {"HEADER_TABLESPACE_INSTANCE", "Tablespace de Undo para esta Instância"},
  {"HEADER_UNDO_SETTINGS", "Definições de Retenção de Undo"},
  {"HINT_RECOMMENDED_SIZE", "Dica: O tamanho recomendado é três vezes o tamanho mínimo para permitir flutuações de carga de trabalho"},
  {"MSG_ADVICE_PARAGRAPH_1", "Retenção de undo é o tempo durante o qual os dados de undo são retidos nos tablespaces de undo. Os dados de undo devem ficar retidos durante a consulta de execução mais longa, a transação de execução mais longa e o flashback de duração mais longa (exceto o Banco de Dados de Flashback). O tablespace de undo deve ser grande o suficiente para armazenar o undo gerado pelo banco de dados durante o período de retenção de undo. O parâmetro de retenção de undo também é usado como o valor de retenção para colunas LOB."},
  {"MSG_ADVICE_PARAGRAPH_2", "Para o gerenciamento de undo totalmente automatizado, basta especificar a extensão automática do tablespace de undo. O banco de dados automaticamente reterá undo suficiente para atender a consultas de longa execução. Para permitir operações de flashback em um período maior que a consulta mais demorada, defina o valor de retenção de undo para a operação de flashback mais longa prevista; desse modo, o tablespace de undo será aumentado automaticamente conforme necessário. Se você especificar um tamanho fixo para o tablespace de undo, o banco de dados automaticamente maximizará o tempo de retenção para o tamanho do tablespace. O advisor abaixo o ajudará a prever o tamanho do tablespace de undo necessário para vários períodos de retenção com base no período de análise. O advisor deverá ser executado em cada instância de um banco de dados RAC. "},
  {"MSG_TS_BY_LONGEST_QUERY", "Tamanho de Tablespace Necessário para a Maior Duração de Consulta ou Flashback"},
  {"MSG_TIP_ANIMATED_GRAPH", "Ao clicar em um ponto do gráfico, você atualizará o campo Duração da Consulta ou do Flashback Antecipado"},
  {"NOTE_GRAPH", "OBSERVAÇÃO: Os Gráficos abaixo devem ter uma escala logarítmica para o eixo Y"},
  {"NUMBER_FAILED_TRANSACTION","Falha nas transações devido a um Tablespace de Undo pequeno"},
  {"NUMBER_FAILED_QUERY","Falha nas consultas devido à baixa Retenção"},
  {"WARNING_ANALYSIS_PERIOD", "Advertência: Como algumas transações ou consultas falharam durante o período de análise devido a retenção de undo inadequada, estas recomendações podem não ser precisas."},
  {"MIN_REQ_UNDO_TB_SIZE", "Tamanho Mínimo Necessário do Tablespace de Undo (MB)"},
  {"RECOMMENDED_UNDO_TB_SIZE", "Tamanho Recomendável do Tablespace de Undo (MB)"},

  };
}
