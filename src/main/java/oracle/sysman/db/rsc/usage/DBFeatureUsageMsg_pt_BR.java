/*
 * Supplies the Brazilian Portuguese display strings for the database feature usage pages, using
 * the same keys in the same order as the Korean bundle. For a locale of pt_BR,
 * ResourceBundle.getBundle tries the candidates pt_BR, then pt, then the base name, and picks this
 * class by its suffix. It then chains the less specific bundles as parents, so a key absent here
 * still resolves through them. The pairs come from getContents, which is called once to fill a
 * cached lookup map that all later getString calls read.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Each row of contents pairs a key with its translation. For example, getString("TRUE") returns
 * "Verdadeiro" and getString("NO") returns "Não". A key found in no bundle of the chain makes
 * getString throw MissingResourceException. Keys must stay unique and no entry may be null, or
 * ListResourceBundle fails with NullPointerException when it builds the map. HOSTNAME and
 * HOST_NAME both give "Host", and VERSION and INSTANCE_VERSION share one text, but each is still
 * looked up separately.
 */
public class DBFeatureUsageMsg_pt_BR extends ListResourceBundle
{
  // The translatable string keys and their translations.

  final static Object[][] contents =
  {
    {"DB_FEATURE_USAGE_STATS", "Estatísticas de Utilização do Banco de Dados"},
    {"USAGE_STATS", "Estatística de Uso"},
    {"FEATURE_USAGE", "Utilização do Recurso"},
    {"HIGH_WATER", "Marcas D'água Superiores"},
    {"HOSTNAME", "Host"},
    {"DATABASE", "Banco de Dados"},
    {"FEATURE_NAME", "Nome do Recurso"},
    {"CURRENTLY_USED", "Usado no Momento"},
    {"DETECTED_USAGES", "Utilizações Detectadas"},
    {"TOTAL_SAMPLES", "Total de Amostras"},
    {"FIRST_USAGE_DATE", "Primeira Utilização"},
    {"LAST_USAGE_DATE", "Última Utilização"},
    {"VERSION", "Versão do Banco de Dados"},
    {"NAME", "Nome"},
    {"HIGH_WATER_MARK", "Marca D'água Superior"},
    {"LAST_SUPPLIED_VALUE", "Último Valor de Amostragem"},
    {"LAST_SAMPLED_AT", "Última Amostra"},
    {"NEXT_SAMPLED_AT", "Próxima Amostra"},
    {"SAMPLE_PERIOD", "Período de Amostragem (dias)"},
    {"SHOW_VERSION", "Mostrar Versão"},
    {"INSTANCE_NAME", "Nome da Instância"},
    {"INSTANCE_VERSION", "Versão do Banco de Dados"},
    {"COUNT", "Contagem"},
    {"LAST_SAMPLE_DATE", "Última Amostra"},
    {"NEXT_SAMPLE_DATE", "Próxima Amostra"},
    {"LAST_SAMPLE_PERIOD", "Período da Última Amostragem (dias)"},
    {"DESCRIPTION", "Descrição"},
    {"FEATURE_INFO", "Informações Adicionais do Recurso"},
    {"RELATED_LINKS", "Links Relacionados"},
    {"PATCH", "Patch"},
    {"CONFIGURATION_ADVICE", "Dica de Configuração"},
    {"FEATURE_USAGE_DESC", "As Estatísticas de Utilização de Recursos do Banco de Dados fornecem uma visão geral da freqüência com que os diversos recursos do banco de dados são utilizados."},
    {"PRINTABLE_PAGE_BUTTON", "Página Imprimível"},
    {"HOST_NAME", "Host"},
    {"DATABASE_NAME", "Banco de Dados"},
    {"GROUP_NAME", "Nome do Grupo"},
    {"GROUP_HINT", "Especifica grupos que contêm banco de dados"},
    {"FIRST_USAGE_START_DATE", "Data Inicial da Primeira Utilização"},
    {"FIRST_USAGE_END_DATE", "Data de Término da Primeira Utilização"},
    {"LAST_USAGE_START_DATE", "Data Inicial da Última Utilização"},
    {"LAST_USAGE_END_DATE", "Data de Término da Última Utilização"},
    {"SEARCH_CONFIGURATIONS_BREADCRUMB", "Configurações de Pesquisa"},
    {"FEATURE_USAGE_SEARCH_BREADCRUMB", "Utilização do Recurso de Pesquisa do Banco de Dados"},
    {"SEARCH_FEATURE_USAGE_TITLE", "Oracle Enterprise Manager - Utilização do Recurso de Pesquisa do Banco de Dados"},
    {"SEARCH_FEATURE_USAGE_HEADER", "Utilização do Recurso de Pesquisa do Banco de Dados"},
    {"SEARCH_CRITERIA_TEXT", "Critérios de Pesquisa"},
    {"SEARCH_RESULTS_TEXT", "Resultados da Pesquisa"},
    {"SEARCH_BUTTON_TEXT", "Pesquisa"},
    {"CLEAR_BUTTON_TEXT", "Limpar"},
    {"SEARCH_USING_SQL_BUTTON_TEXT", "Pesquisar Usando SQL"},
    {"SAVE_TO_FILE_BUTTON_TEXT", "Salvar em Arquivo"},
    {"REFRESH_BUTTON_TEXT", "Atualizar"},
    {"ANY", "qualquer um"},
    {"CONTAINS", "contém"},
    {"MATCHES", "corresponde exatamente"},
    {"NOT_CONTAIN", "não contém"},
    {"NOT_MATCH", "não corresponde"},
    {"LESS_THAN", "menor que"},
    {"LESS_THAN_EQUAL_TO", "menor que ou igual a"},
    {"GREATER_THAN", "maior que"},
    {"GREATER_THAN_EQUAL_TO", "maior que ou igual a"},
    {"STARTS_WITH", "começa com"},
    {"NOT_START_WITH", "não começa com"},
    {"TRUE", "Verdadeiro"},
    {"FALSE", "Falso"},
    {"YES", "Sim"},
    {"NO", "Não"},
    {"FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT", "Esta página de pesquisa permite que você procure as estatísticas de utilização de recursos coletadas para todos os bancos de dados instalados e monitorados pelo Oracle Enterprise Manager. Por exemplo, você pode procurar 'todos os recursos do banco de dados que não tenham utilização detectada'."},
    {"INVALID_CARDINAL_NUMBER_ERROR", "Deve ser um número inteiro não negativo"},
    {"INTERNAL_ERROR", "Erro Interno"},
    {"INVALID_REP", "Conexão do repositório inválida."},
    {"INVALID_QUY", "Consulta inválida."},
    {"INVALID_OBJ", "Objeto de pesquisa ou gerador de consulta inválido."},
    {"SEARCH_ERROR_SQL", "Erro de Pesquisa: SQLException"},
    {"SEARCH_STATUS", "Status da Pesquisa"},
    {"NO_SEARCH_RESULTS_INFO","Nenhum Resultado da Pesquisa correspondente aos critérios especificados foi encontrado."},
    {"SAVE_TO_FILE_ERR","Salve em Arquivo de Erro."},
    {"HSW_CONFIG_PAGE_HDR","Configuração de Hardware & Software"},
    {"JOBS_HDR","Jobs"},
    {"REFRESHED_AT", "Atualizado Às"},
    {"NO_RESULTS_TO_SAVE", "Nenhum Resultado a Ser Salvo"},
    {"NO_RESULTS_TO_SAVE_MSG", "Pressione Pesquisar para preencher a tabela de resultados e, em seguida, pressione Salvar em Arquivo."},
    {"CRITICAL", "Crítico"},
    {"WARNING", "Advertência"},
    {"INFORMATION", "Informações"},
    {"IS_DEFAULT", "É Default"},
    {"PAGE_REFRESHED", "Página Atualizada"},
    {"NO_RESULT_FOUND","(Nenhum Resultado Encontrado)"},
    {"TARGET_TYPE","Tipo de Destino"},
    {"AUX_COUNT","Contagem Auxiliar"}

  };

  // Constructor.

  public DBFeatureUsageMsg_pt_BR()
  {
    // ResourceBundle.getBundle instantiates the class reflectively, which needs this public
    // no-argument constructor; it only runs the superclass setup.
    super();
  }

  // Return the key/translation pairs.

  public Object[][] getContents()
  {
    // Hands back the shared static array rather than a copy, so every instance sees the same rows.
    // ListResourceBundle builds its lookup from them only on first use, so a change to the array
    // after that would not appear in getString results. All values are Strings, so getString never
    // needs a cast beyond what the library does, and the text comes out exactly as written,
    // accents and ampersand included.
    return(contents);
  }
}
