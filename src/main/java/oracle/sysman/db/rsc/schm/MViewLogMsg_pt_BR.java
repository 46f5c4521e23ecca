/*
 * Supplies the Brazilian Portuguese texts for the materialized view log screens as a
 * ListResourceBundle, which ResourceBundle.getBundle selects by the _pt_BR class-name suffix. On
 * the first lookup, ListResourceBundle calls getContents once and builds its key map from the
 * returned pairs. Keys are matched by exact string. A key missing here is searched for in the
 * parent bundles that getBundle chains behind this one.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class MViewLogMsg_pt_BR extends ListResourceBundle {
  /**
   * Returns the static array itself, not a copy; each row is a key followed by its text.
   */
  public Object[][] getContents() {
    return contents; 
  }  
  /**
   * The {0}.{1} rows use MessageFormat syntax: formatting EDIT_MVLOG_HEADER with arguments A and B
   * gives "Editar Log de View Materializada: A.B". The comma after the last row is legal Java and
   * adds no empty entry.
   */
  static final Object[][] contents = {
    {"SCHEMA_TABLE_LABEL", "Esquema.Tabela" },
    {"LOG_TABLE", "Tabela de Log"},
    {"MASTER_TABLE", "Tabela-Mestre"},
    {"REFRESH_TYPES", "Tipos de Atualização"},
    {"VALUE_OPTIONS", "Opções de Valor"},
    {"SELECT_COLUMN_INST", "Selecione colunas da lista de colunas da tabela de origem que precisam ser filtradas"},
    {"SELECT_TABLE_INST", "Utilize a lanterna para selecionar a tabela-mestre e, em seguida, aperte o botão Ir para configurar o estado apropriado"},

    {"ROW_ID", "ID da Linha"},
    {"PRIMARY_KEY", "Chave Primária"},
    {"INCLUDE_NEW_VALUES", "Incluir Novos Valores"},
    {"WITH_SEQUENCE_VALUES", "Com Valores de Seqüência"},
    {"FILTER_COLUMNS", "Filtrar Colunas"},
    {"DEFAULT", "default"},
    {"CREATE_HEADER", "Criar Log de View Materializada"},
    {"EDIT_HEADER", "Editar Log de View Materializada:"},
    {"VIEW_HEADER", "Exibir Log de View Materializada:"},
    {"PARALLEL_OPTION", "Paralela - Permite que você crie um log de view materializada e carregue-o em paralelo."},
    {"LOGGING_OPTION", "Log - Gera redo logs. As atualizações são mais lentas, mas recuperáveis."},
    {"CACHE_OPTION", "Cache - Coloca dados acessados com freqüência no início do cache de buffer."},
    {"MVLOG_NEW_VALUE_OPT", "Não é possível alterar a opção usar novos valores, a menos que novas colunas de filtro tenham sido adicionadas."},
    {"MVLOG_NEED_MTABLE_NAME", "Especifique o nome da tabela-mestre."},
    {"MVLOG_NEED_SCHEMA_NAME", "Especifique o nome do esquema."},
    {"MVLOG_NEED_TBSP_NAME", "Especifique o nome do tablespace."},
    {"MVLOG_NEED_REFRESH_TYPE",  "Selecione pelo menos um dos tipos de atualização."},
    {"MVLOG_NEED_FILTER_COLUMNS",  "Especifique primeiro algumas colunas de filtro."},    
    {"MVLOG_POPULATE_COLUMNS", "Preencher Colunas"},
    {"EDIT_MVLOG_HEADER", "Editar Log de View Materializada: {0}.{1}"},
    {"VIEW_MVLOG_HEADER", "Exibir Log de View Materializada: {0}.{1}"},
  }; 
}
