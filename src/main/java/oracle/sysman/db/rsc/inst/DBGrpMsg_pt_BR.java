/*
 * Supplies Brazilian Portuguese text for the database group pages: ResourceBundle.getBundle picks
 * this class by its _pt_BR suffix and serves each string by key from the table that getContents
 * returns.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so that lookup, key enumeration and parent fallback all come from the
 * JDK class; this class only defines the table.
 */
public class DBGrpMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static array itself. The base class reads it on the first lookup and throws
   * NullPointerException if any key or value in it is null.
   */
  public Object[][] getContents() {
    return contents;
  }
  
    /**
     * Rows are {key, text} pairs with case-sensitive keys. MAIN_HEADER keeps the {0} slot, so
     * formatting it with a group name such as Vendas yields Grupo de Bancos de Dados: Vendas.
     */
    static final Object[][] contents = {
        {"MAIN_HEADER", "Grupo de Bancos de Dados: {0}"},
        {"PCT_BOTTLENECK_HEADER", "5 Principais Bancos de Dados por Tempo de Espera (%)"},
        {"ALERT_HISTORY_HEADER", "5 Principais Bancos de Dados por Histórico de Alerta"},
        {"SHORT_PCT_BOTTLENECK_HEADER", "Tempo de Espera (%)"},
        {"SHORT_ALERT_HISTORY_HEADER", "Histórico de Alerta"},
        {"DETAIL_HEADER", "Bancos de Dados"},
        {"PERF_SUBTAB", "Home"},
        {"MAINTENANCE_SUBTAB", "Manutenção"},
        {"HOURS_2", "Últimas 2 Horas"},
        {"HOURS_24", "Últimas 24 Horas"},
        {"DAYS_7", "Últimos 7 Dias"},
        {"NAME", "Nome"},
        {"STATUS", "Disponibilidade"},
        {"ALERTS", "Alertas"},
        {"RECOMM", "Dica de Configuração"},
        {"POLICY_VIOLATIONS", "Violações de Política"},
        {"BOTTLENECK_CHART_DESC", "Este gráfico mostra bancos de dados com as maiores alterações em tempo de espera (%) durante este período."},
        {"ALERT_HIST", "Histórico de Alerta"},
        {"NO_DATA_LEGEND", "Não Há Dados"},
        {"STORAGE_ISSUES", "Problemas de Armazenamento"},
        {"PROBLEM_TBSP", "Tablespaces com Problemas"},
        {"ARCHIVE_AREA", "Área de Arquivamento:% usado"},
        {"DUMP_AREA", "Área de Dump:% usado"},
        {"SQL_ISSUES", "Problemas de SQL"},
        {"PROBLEM_SQL", "Relatório Top SQL"},
        {"CONF_RECOM", "Dica de Configuração"},
        {"RULE", "Regra"},
        {"DETECTED", "Detectado"},
        {"HARD_SOFT_CONFIG", "Resumo de Disponibilizações"},
        {"SOFT_MAINTENANCE", "Manutenção de Software"},
        {"PATCH", "Patch"},
        {"SEARCH", "Pesquisa"},
        {"COMPARE_HOSTS", "Comparar Hosts"},
        {"COMPARE_DATABASES", "Comparar Bancos de Dados"},
        {"FOUND_ON", "encontrado em"},
        {"ERROR", "Erro"},
        {"NO_RULE_FOUND", "Não foram encontradas regras"},
        {"CONFIG_TYPES", "Tipos de Config."},
        {"VIEW", "Exibir"},
        {"GO", "Ir"},
        {"NO_DATA", "Não Há Dados"},
        {"DB_SOFTWARE", "Software de Banco de Dados"},
        {"MESSAGE", "Mensagem"},
        {"DATABASES", "Bancos de Dados"},
        {"VALUE", "Valor"},
        {"ADVICE", "Dica"}
    };
}
