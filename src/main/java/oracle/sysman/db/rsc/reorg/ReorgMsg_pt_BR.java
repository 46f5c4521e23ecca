/*
 * Supplies Brazilian Portuguese display text for a wizard that reorganizes database objects,
 * schemas and tablespaces and converts dictionary-managed tablespaces to locally managed ones. The
 * text covers step names, page headers, instructions, buttons, table column headers, impact-report
 * labels and validation and error messages. The class does no work beyond handing its key/value
 * table to the standard ListResourceBundle machinery. That machinery finds the class by the pt_BR
 * suffix when ResourceBundle.getBundle is asked for this base name with that locale. It then calls
 * getContents to build its lookup, and each later getString call answers from that lookup.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

/**
 * Because this is a ListResourceBundle, ResourceBundle.getBundle must be able to create it
 * reflectively, so it relies on the class being public and on its implicit public no-argument
 * constructor. For a key missing here, lookup falls back through the parent chain of less specific
 * bundles (the _pt variant, then the base bundle without a suffix) when those exist. A key found
 * nowhere in the chain makes getString throw MissingResourceException.
 */
public class ReorgMsg_pt_BR extends ListResourceBundle
{
  /**
   * The ListResourceBundle base class calls this when it first needs a value and copies the pairs
   * into its own map, so later lookups do not scan the array. Every row must be a two-element pair
   * with a non-null String key and a non-null value. A null in either position makes that map
   * building fail with NullPointerException. If a key appeared twice, the pair read later would
   * replace the earlier one.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every instance and every caller shares
    // one table. Changing an element through the returned reference would alter the text for all
    // later bundle loads that read it.
    return contents;
  }

  /**
   * Each row is {key, translated text}. The keys are the same identifiers the other locale bundles
   * use, so only the second element is translated. Row order and the section comments have no
   * effect on lookup, because the base class indexes the pairs by key. Whitespace is kept exactly
   * as written. Examples are the leading spaces in the OVERVIEW_MSG2 to OVERVIEW_MSG5 bullet lines
   * and the trailing space in prefixes such as "AdminObjectException: ", which callers append text
   * after. Values containing {0}, such as MSG_INV_SORT_AREA_SIZE or UNKNOWN_REORG_TYPE, are
   * java.text.MessageFormat-style patterns. The placeholder is filled in only if the caller
   * formats the value; if not, the braces show literally. MessageFormat also treats a single
   * apostrophe as a quote character, so any literal apostrophe in a value that passes through it
   * must be doubled.
   */
  static final Object[][] contents = 
  {
    // LEFT NAVIGATION
    { "STEP_TYPE", "Tipo" },
    { "STEP_OBJECTS", "Objetos" },
    { "STEP_OPTIONS", "Opções" },
    { "STEP_SCRIPT", "Script" },
    { "STEP_SCHEDULE", "Programação" },
    { "STEP_TABLESPACE", "Tablespace" },

    // PAGE HEADER
    { "HDR_REORG_TYPE", "Reorganizar Objetos: Tipo" },
    { "HDR_REORG_OBJECTS", "Reorganizar Objetos: Objetos" },
    { "HDR_REORG_OPTIONS", "Reorganizar Objetos: Opções" },
    { "HDR_REORG_SCRIPT", "Reorganizar Objetos: Script" },
    { "HDR_REORG_SCHEDULE", "Reorganizar Objetos: Programação" },

    { "HDR_OBJECTS_ADD", "Objetos: Adicionar" },
    { "HDR_OBJECTS_BY_TYPE", "Objetos: Definir Atributos por Tipo" },

    { "HDR_OBJECTS_SET_ATTR", "Objetos: Definir Atributos" },

    { "HDR_CNVRT_TABLESPACE", "Tornar Tablespace Gerenciado Localmente: Tablespace" },
    { "HDR_CNVRT_OPTIONS", "Tornar Tablespace Gerenciado Localmente: Opções" },
    { "HDR_CNVRT_SCRIPT", "Tornar Tablespace Gerenciado Localmente: Script" },
    { "HDR_CNVRT_SCHEDULE", "Tornar Tablespace Gerenciado Localmente: Programação" },

    { "HDR_CONFIRMATION", "Confirmação" },

    { "HDR_GEN_REORG_SCR", "Processando: Gerando Script de Reorganização" },
    { "HDR_GEN_CNVRT_SCR", "Processando: Gerando Script de Conversão de Tablespace" },

    { "HDR_SEARCH_SEL_TBSPC", "Pesquisar e Selecionar: Tablespace" },

    // OVERVIEW
    { "OVERVIEW", "Visão Geral" },
    { "OVERVIEW_MSG1", "A reorganização é necessária para:" },
    { "OVERVIEW_MSG2", "  - Reconstruir índices fragmentados" },
    { "OVERVIEW_MSG3", "  - Reconstruir tabelas fragmentadas" },
    { "OVERVIEW_MSG4", "  - Reposicionar objetos em outro tablespace" },
    { "OVERVIEW_MSG5", "  - Recriar objetos com atributos de armazenamento ideal" },

    // REORG TYPE
    { "REORG_OBJ_OR_TBSPC", "Você pode reorganizar objetos de esquema individuais, um esquema inteiro ou um tablespace inteiro." },
    { "SELECT_REORG_TYPE", "Selecione o tipo de reorganização:" },
    { "SELECT_CNVRT_TBSPC", "Selecione o tablespace gerenciado por dicionário que será convertido em gerenciado localmente." },

    // SCHEMA OBJECTS
    { "SCHEMA_OBJECTS", "Objetos de Esquema" },
    { "TABLESPACE", "Tablespace" },
    { "SELECTED_INSTR", "Esta tabela contém os objetos de esquema a serem reorganizados. Clique em Adicionar para adicionar objetos de esquema à tabela." },
    { "SELECT_TBSPC", "Selecione o tablespace a ser reorganizado." },
    { "NO_SCHEMA_OBJS", "Não há objetos selecionados" },
    { "NO_TABLESPACES", "Não há tablespaces" },

    // METHOD
    { "METHOD_HDR", "Método" },
    { "METHOD_INSTR", "Alguns tipos de objetos podem ser reorganizados localmente. Com uma reorganização on-line, os objetos têm maior disponibilidade mas a reorganização é mais lenta. Deseja que a reorganização tenha mais rapidez ou disponibilidade?" },
    { "METHOD_SPEED", "Velocidade (off-line) - a disponibilidade do objeto não é importante" },
    { "METHOD_AVAIL", "Disponibilidade (on-line) - a disponibilidade do objeto é importante" },
    { "METHOD_USE_ROWID", "Usar método ROWID - adiciona colunas ocultas à tabela" },

    // SCRATCH TABLESPACE
    { "SCR_TBSPC_HDR", "Tablespace Scratch" },
    { "SCR_TBSPC_INSTR", "As reorganizações são executadas dentro do banco de dados e requerem espaço livre suficiente. O tablespace scratch é utilizado para o armazenamento intermediário de objetos durante a reorganização." },
    { "SCR_TBSPC_CURR", "Utilizar tablespace atual" },
    { "SCR_TBSPC_NEW", "Utilizar tablespace scratch" },
    { "SCR_TBSPC_REN", "Utilizar recurso de renomeação de tablespace" },

    // OBJECT PARAMETERS
    { "OBJ_PARS_HDR", "Parâmetros de Objeto" },
    { "OBJ_PARS_USE_PAR", "Utilizar execução paralela quando possível" },
    { "OBJ_PARS_PAR_DEGREE", "Grau Paralelo" },
    { "OBJ_PARS_PAR_DEFAULT", "Default" },
    { "OBJ_PARS_PAR_VALUE", "Valor" },
    { "OBJ_PARS_NO_LOGGING", "Reconstruir índices sem log para reorganização mais rápida" },
    { "OBJ_PARS_UPD_CBO", "Atualizar estatísticas existentes do otimizador baseado em custo" },
    { "OBJ_PARS_COMPUTE", "Calcular estatísticas com base em todas as linhas dos objetos selecionados" },
    { "OBJ_PARS_ESTIMATE", "Estimar estatísticas com base em algumas das linhas dos objetos selecionados. Este método é mais rápido, mas as estatísticas são menos precisas." },
    { "OBJ_PARS_ESTIMATE_PERCENTAGE", "Estimar Percentual" },
    { "OBJ_PARS_DEFAULT", "Default - O Oracle determina o melhor tamanho de amostragem para estatísticas adequadas" },
    { "OBJ_PARS_PERCENTAGE", "Percentual" },
    { "OBJ_PARS_SPEC_ROWS", "Especifique o número de linhas inseridas entre commits quando reorganizar tabelas com colunas LONG" },
    { "OBJ_PARS_NUM_ROWS", "Número de Linhas" },
    { "SESS_PARS_HDR", "Parâmetros da Sessão" },
    { "SESS_PARS_WRK_SIZ_POL", "Política de Tamanho da Área de Trabalho" },
    { "SESS_PARS_POL_MANUAL", "MANUAL" },
    { "SESS_PARS_POL_AUTO", "AUTO" },
    { "SESS_PARS_SRT_SIZ", "Tamanho da Área de Classificação (KB)" },
    { "SESS_PARS_SRT_SIZ_TIP", "(O tamanho da área de classificação tem um impacto significativo no desempenho da criação de índices.)" },
    { "SESS_PARS_MUL_RD_CNT", "Contagem da Leitura de Vários Blocos" },

    // REORG SCRIPT (REORGANIZAR OBJETOS)
    { "GEN_REORG_INSTR", "Clique em Gerar para gerar o script SQL que executará a reorganização." },

    // REORG SCRIPT (TABLESPACE CONVERSION)
    { "GEN_CNVRT_INSTR", "Clique em Gerar para gerar o script SQL que executará a conversão de tablespace." },

    // REORG SCRIPT (COMMON TO BOTH)
    { "IMPACT_REPORT", "Relatório de Impacto" },
    { "SCRIPT_SUMMARY", "Resumo do Script" },
    { "SCRIPT_NAME", "Nome do Script" },
    { "CREATE_INSTR", "Utilize esta página para modificar o nome do script de reorganização. Opcionalmente, você pode criar o script sem submeter um job para executá-lo. Para fazer isso, informe um nome de arquivo de script e credenciais de host e, em seguida, clique em Criar. O script será criado no nó do banco de dados de destino." },
    { "HOST_USERNAME", "Nome do Usuário do Host" },
    { "HOST_PASSWORD", "Senha do Host" },

    // SCHEDULE (REORGANIZAR OBJETOS)
    { "SCHED_REORG_INSTR", "Um job será submetido para executar o script de reorganização. O job de reorganização poderá ser submetido para ser executado imediatamente ou em uma data e horário futuros." },

    // SCHEDULE (TABLESPACE CONVERSION)
    { "SCHED_CNVRT_INSTR", "Um job será submetido para executar o script de conversão. O job de conversão poderá ser submetido imediatamente ou em uma data e horário futuros." },

    // SCHEDULE (COMMON TO BOTH)
    { "SCHED_JOB_NAME", "Nome do Job" },
    { "SCHED_JOB_NAME_DEF", "Reorganizar" },
    { "SCHED_JOB_DESC", "Descrição" },
    { "SCHED_OPT_HDR", "Opção de Programação" },
    { "SCHED_OPT_IMMED", "Executar Imediatamente" },
    { "SCHED_OPT_LATER", "Programar para Depois" },
    { "SCHED_OPT_DATE", "Data Inicial" },
    { "SCHED_OPT_FORMAT", "MN/dd/aaaa" },
    { "SCHED_OPT_EXAMPLE", "(por exemplo, 10/15/2002)" },
    { "SCHED_OPT_TIME", "Horário de Início" },
    { "SCHED_OPT_AM", "AM" },
    { "SCHED_OPT_PM", "PM" },
    { "SCHED_HOST_CRED_HDR", "Credenciais do Host" },
    { "SCHED_DB_CRED_HDR", "Credenciais do Banco de Dados" },
    { "SCHED_USERNAME", "Nome do usuário" },
    { "SCHED_PASSWORD", "Senha" },

    // SEARCH SCHEMA OBJECTS
    { "SEARCH", "Pesquisa" },
    { "TYPE", "Tipo" },
    { "ALL_TYPES", "Todos os Tipos" },
    { "TABLES", "Tabelas" },
    { "INDEXES", "Índices" },
    { "TABLE_PARTS", "Partições de Tabela" },
    { "INDEX_PARTS", "Partições de Índice" },
    { "SCHEMA", "Esquema" },
    { "OBJECT_NAME", "Nome do Objeto" },
    { "SIZE", "Tamanho (KB)" },
    { "NO_OBJECTS_FOUND", "Nenhum objeto encontrado" },

    // SPECIFY OBJECT ATTRIBUTES BY OBJECT TYPE (REORGANIZE OBJECTS)
    { "BY_TYPE_INSTR", "É possível especificar dois conjuntos de atributos baseados em tipos - um conjunto se aplica a todas as tabelas, partições de tabela e subpartições de tabela selecionadas e o outro se aplica a todos os índices, partições de índice e subpartições de índice selecionados." },
    { "BY_TYPE_TIP", "Os atributos especificados aqui sobregravarão os definidos para objetos individuais. Os atributos de objeto individuais podem ser definidos após a definição de atributos por tipo." },

    { "BY_TYPE_TABLES", "Tablespace de Destino para Tabelas, Partições de Tabela e Subpartições de Tabela" },
    { "BY_TYPE_INDEXES", "Tablespace de Destino para Índices, Partições de Índice e Subpartições de Índice" },
    { "BY_TYPE_TBSPC_CURR", "Deixar os objetos no tablespace atual" },
    { "BY_TYPE_TBSPC_NEW", "Reposicionar objetos em outro tablespace" },


    // SPECIFY OBJECT ATTRIBUTES (REORGANIZE OBJECTS)
    { "OBJ_ATTR_GENERAL", "Geral" },
    { "OBJ_ATTR_STORAGE", "Armazenamento" },
    { "OBJ_ATTR_DEP_OBJS", "Segmentos Relacionados" },
    { "OBJ_ATTR_INSTR", "Os atributos de objeto que podem ser modificados durante a reorganização são mostrados nessas páginas. Faça alterações de atributo e clique em OK." },
    { "OBJ_ATTR_GEN_TIP", "Um objeto ou seus segmentos relacionados podem ser realocados do tablespace atual para outro tablespace durante a reorganização." },
    { "OBJ_ATTR_DEP_TIP", "O tipo de gerenciamento de extensão e o tipo de gerenciamento de espaço de segmento do tablespace de um segmento relacionado determinam que atributos estão ativados." },
    { "OBJ_ATTR_TBSPC_CURR", "Deixar objeto no tablespace atual" },
    { "OBJ_ATTR_TBSPC_NEW", "Reposicionar objeto em outro tablespace" },
    { "OBJ_ATTR_IOT_ATTRS", "Atributos IOT" },
    { "OBJ_ATTR_PCT_THRESHOLD", "Limite Reservado no Espaço de Bloco do Índice (%)" },
    { "OBJ_ATTR_ENABLE_KEY_COMP", "Ativar compactação de chave" },
    { "OBJ_ATTR_PREFIX_LENGTH", "Tamanho do Prefixo de Compactação de Chave" },
    { "OBJ_ATTR_INCLUDING_COL", "Coluna INCLUDING" },
    { "OBJ_ATTR_OVERFLOW_SEG", "Segmento de Overflow " },
    { "OBJ_ATTR_LOB_COLUMNS", "Colunas de LOB " },
    { "OBJ_ATTR_SUBPARTITIONS", "Subpartições" },

    // ATTRIBUTES (TABLESPACE CONVERSION)
    { "ATTRIBUTES", "Atributos" },
    { "REORG_TBSPC_ATTR_INSTR", "Os atributos de tablespace que podem ser modificados durante a reorganização são mostrados nesta página. Faça as alterações de atributo necessárias e clique em OK." },
    { "CNVRT_TBSPC_ATTR_INSTR", "Os atributos de tablespace que podem ser especificados durante a conversão de um tablespace gerenciado por dicionário em um tablespace gerenciado localmente são mostrados nesta página. Faça as alterações de atributo necessárias e clique em OK." },
    { "TABLESPACE_NAME", "Nome do Tablespace" },
    { "TABLESPACE_TYPE", "Tipo" },
    { "EXTENT_MGMT", "Gerenciamento de Extensões" },
    { "EXTENT_ALLOC", "Alocação de Extensão" },

    // PROCESSING (REORGANIZE OBJECTS)
    { "GEN_REORG_SCR_INFO", "O script de reorganização está sendo gerado." },
    // PROCESSING (TABLESPACE CONVERSION)
    { "GEN_CNVRT_SCR_INFO", "O script de conversão de tablespace está sendo gerado." },
    // PROCESSING (COMMON TO BOTH)
    { "MIN_TO_COMPLETE", "Este processo pode levar até 15 minutos para ser concluído." },
    { "IN_PROGRESS", "Processo em andamento." },

    // SEARCH AND SELECT TABLESPACE (CONVERT)
    { "SELECT_TBSPC_INSTR", "Para localizar um tablespace, informe um nome inteiro ou parte dele no campo de pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os tablespaces, remova o conteúdo do campo e clique em Ir." },
    { "SELECT_TBSPC_SEARCH", "Pesquisa" },
    { "SELECT_TBSPC_RESULTS", "Resultados" },
    { "SELECT_TBSPC_SEARCH_BY", "Pesquisar por" },

    // FINISHED
    { "REORG_JOB_SUBMITTED", "O job de reorganização foi submetido." },
    { "REORG_JOB_INSTR", "Clique em Exibir Job para ver o job submetido. Clique em OK para retornar ao ponto de acionamento." },

    // BUTTON LABELS
    { "BTN_OK", "OK" },
    { "BTN_GO", "Ir" },
    { "BTN_CANCEL", "Cancelar" },
    { "BTN_ADD", "Adicionar" },
    { "BTN_SET_ATTR_BY_TYPE", "Definir Atributos por Tipo" },
    { "BTN_SET_ATTR", "Definir Atributos" },
    { "BTN_REMOVE", "Remover" },
    { "BTN_SUBMIT", "Submeter Job" },
    { "BTN_GENERATE", "Gerar" },
    { "BTN_PRINTABLE_PAGE", "Página Imprimível" },
    { "BTN_CREATE", "Criar" },
    { "BTN_SEARCH", "Pesquisa" },
    { "BTN_SELECT", "Selecionar" },
    { "BTN_VIEW_JOB", "Exibir Job" },

    // TABLE COLUMN HEADER
    { "COL_TABLESPACE", "Tablespace" },
    { "COL_NAME", "Nome" },
    { "COL_TYPE", "Tipo" },
    { "COL_EXTENT_MGMT", "Gerenciamento de Extensões" },
    { "COL_SEGMENT_MGMT", "Gerenciamento de Segmentos" },
    { "COL_CURR_TBSPC", "Tablespace Atual" },
    { "COL_CURR_EXT_MGMT", "Gerenciamento de Extensões Atuais" },
    { "COL_CURR_SEG_MGMT", "Gerenciamento de Segmentos Atuais" },
    { "COL_DEST_TBSPC", "Tablespace de Destino" },
    { "COL_DEST_EXT_MGMT", "Gerenciamento de Extensões de Destino" },
    { "COL_DEST_SEG_MGMT", "Gerenciamento de Segmentos de Destinos" },
    { "COL_SIZE", "Tamanho (KB)" },
    { "COL_MODIFIED", "Modificado" },
    { "COL_PARTITIONED", "Particionado" },
    { "COL_IOT", "IOT" },
    { "COL_CLUSTERED", "Clusterizado" },
    { "COL_FREE_SPACE", "Espaço Livre (%)" },
    { "COL_USED_SPACE", "Espaço Usado (%)" },
    { "COL_INIT_TRANS", "Transações Iniciais" },
    { "COL_MAX_TRANS", "Máximo de Transações" },
    { "COL_INIT_EXT_SIZE", "Tamanho da Extensão Inicial (KB)" },
    { "COL_NEXT_EXT_SIZE", "Tamanho da Próxima Extensão (KB)" },
    { "COL_EXT_INCR_SIZE", "Tamanho do Incremento de Extensão (%)" },
    { "COL_MIN_EXTENTS", "Mínimo de Extensões" },
    { "COL_MAX_EXTENTS", "Número Máximo de Extensões" },
    { "COL_FREE_LISTS", "Free Lists" },
    { "COL_FREE_LIST_GRPS", "Grupos de Free Lists" },
    { "COL_CHUNK", "Parte" },
    { "COL_PCTVERSION", "PCTVERSION" },
    { "COL_STORE_IN_ROW", "Armazenar na Linha" },

    // Messages
    { "MSG_SCRIPT_GEN_EXC", "Exceção durante geração de script:" },
    { "MSG_DEP_OBJ_UPD_PROB", "Problema ao atualizar segmentos relacionados" },
    { "MSG_NO_SCHEMA_OBJ_SEL", "Nenhum objeto de esquema foi selecionado. Clique em Adicionar para escolher os objetos de esquema a serem reorganizados." },
    { "MSG_NO_SCRATCH_TBSPC1", "Um tablespace scratch não foi especificado. Especifique um tablespace scratch ou selecione 'Usar tablespace atual'." },
    { "MSG_NO_SCRATCH_TBSPC2", "Um tablespace scratch não foi especificado. É necessário um tablespace scratch durante a reorganização de um tablespace." },
    { "MSG_SCRIPT_FILE_EXISTS", "O nome do arquivo de script especificado já existe." },
    { "MSG_NO_IMPACT_REPORT", "O Relatório de Impacto e o Resumo de Script não foram gerados. Clique em Gerar para gerá-los antes de continuar." },
    { "MSG_OBJ_SEARCH_SQL_EXC", "Exceção SQL com consulta para pesquisa de objetos de esquema:" },
    { "MSG_NO_SCHEMA_OBJ_TO_ADD", "Nenhum esquema foi selecionado para adição à lista de reorganização. Especifique critérios de pesquisa, clique em Pesquisar e selecione objetos na tabela." },
    { "MSG_NO_REORG_BEAN", "Não há bean de reorganização disponível." },
    { "MSG_ADMIN_OBJ_EXC", "AdminObjectException: " },
    { "MSG_SQL_EXC", "Exceção SQL:" },
    { "MSG_UNKNOWN_OBJ_TYPE", "Tipo de objeto desconhecido." },
    { "MSG_NO_CHANGE_TBSPC_ATTR", "Nenhum atributo de tablespace pode ser alterado durante a reorganização de um tablespace gerenciado por dicionário." },
    { "MSG_REORG_GEN_EXC", "ReorgGeneralException: " },
    { "MSG_CM_UTIL_ASSERT_EXC", "CMUtilAssertionException: " },
    { "MSG_TRDB_ACCESS_EXC", "TRDBAccessException: " },
    { "MSG_HOST_CRED_NOT_VALID", "As credenciais do host não são válidas." },
    { "MSG_SCRIPT_DIR_NOT_CREATED", "O diretório de arquivo de script especificado não pôde ser criado." },
    { "MSG_SUBMIT_JOB_EXC", "Exceção ao submeter o job:" },
    { "MSG_SCRIPT_EXISTS", "O nome do arquivo de script especificado já existe." },
    { "MSG_NO_SCRIPT_DIR", "O diretório de arquivo de script especificado não existe." },
    { "MSG_DIR_NOT_CREATED", "O diretório especificado não pôde ser criado." },
    { "MSG_CREATE_SCRIPT_EXC", "Exceção durante criação do script: " },
    { "MSG_SCRIPT_GEN", "Script gerado" },
    { "MSG_AVAIL_OBJ", "Objetos Disponíveis" },
    { "MSG_SCRIPT_NAME", "Reorganize_" },
    { "MSG_SCRIPT_GEN_CANCEL", "Geração do script cancelada. Logo, você retornará à página anterior. Aguarde." },
    { "MSG_NO_REORG_OBJ", "Objeto de reorganização não disponível." },
    { "MSG_UNKNOWN_TABLESPACE", "Tablespace desconhecido" },
    { "HDR_TABLESPACE_SET_ATTR", "Tablespace: Definir Atributos" },

    // Scratch tablespace for tablespace conversion
    { "MSG_NO_SCRATCH_TBSPC3", "Um tablespace scratch não foi especificado. É necessário um tablespace scratch durante a conversão de um tablespace." },

    // Object parameter validation
    { "MSG_INV_PARALLEL_DEGREE", "Valor inválido para grau paralelo. Os valores devem estar entre 0 e 100." },
    { "MSG_INV_CBO_PERCENTAGE", "Valor inválido para percentual de estimativa de estatísticas CBO. O valor deve estar entre 1 e 99. " },
    { "MSG_INV_NUM_COMMIT_ROWS", "Valor inválido para o número de linhas a serem gravadas entre commits. O valor deve ser maior que 0." },
    { "MSG_INV_SORT_AREA_SIZE", "Valor inválido para o tamanho da área de classificação. O valor mínimo é: {0} KB." },

    { "MSG_REORG_OBJ_NOT_AVAIL", "Objeto de reorganização não está disponível - acione o assistente novamente e tente outra vez." },
    { "MSG_SCRIPT_GEN_WARNING", "Ocorreu uma advertência durante a geração do script. Consulte o Relatório de Impacto para obter detalhes." },
    { "MSG_SCRIPT_GEN_RSRC_WARNING", "Ocorreu uma advertência de recurso durante a geração do script. Consulte o Relatório de Impacto para obter detalhes." },
    { "MSG_SCRIPT_GEN_ERROR", "Ocorreu um erro durante a geração do script. Consulte o Relatório de Impacto para obter detalhes." },
    { "MSG_EXC_GETTING_IMPACT_RPT", "TRDBAccessException ao obter o Relatório de Impacto ou o Resumo de Script: {0}" },
    { "MSG_SCRIPT_GEN_FAILED", "Falha na geração do script." },
    { "MSG_SCRIPT_GEN_FAILED_EXC", "Falha na geração de script com uma exceção: {0}" },
    { "MSG_SCRIPT_GEN_UNKNOWN_STATUS", "Status da conclusão da geração de script desconhecido: {0}" },

    // Tablespace attribute validation
    { "MSG_INV_UNIFORM_EXT_SIZE", "Valor inválido para tamanho uniforme de extensões. O valor mínimo é: {0} KB." },

    // Search and Select Schema
    { "HDR_SEARCH_SEL_SCHEMA", "Pesquisar e Selecionar: Esquema" },
    { "SELECT_SCHEMA_INSTR", "Para localizar um esquema, informe um nome inteiro ou parte dele no campo de pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os esquemas, remova o conteúdo do campo e clique em Ir." },
    { "NO_SCHEMAS", "Não há esquemas" },

    // Tablespace selection
    { "CANNOT_REORG_TBSPC", "O tablespace selecionado não pode ser reorganizado. O Oracle não suporta a reorganização dos seguintes tablespaces: SYSTEM, SYSAUX (10g ou mais recente), temporário, undo, off-line ou somente para leitura." },
    { "CANNOT_CNVRT_TBSPC", "O tablespace selecionado não pode ser convertido. O Oracle não suporta a conversão dos seguintes tablespaces: SYSTEM, temporário, off-line ou somente para leitura." },
    { "SQLEXC_TBSPC_INFO", "Exceção SQL ao obter informações sobre tablespace:" },

    { "SQLEXC_TBSPC_SEARCH", "Exceção SQL com consulta para pesquisa de tablespaces:" },
    { "SQLEXC_ADD_SEL", "Exceção SQL ao adicionar seleção aos selecionados: " },

    { "HDR_WARNING", "Advertência" },
    { "HDR_ERROR", "Erro" },

    { "NOT_DICTIONARY_MGMT", "O tablespace selecionado não é gerenciado por dicionário. Selecione um tablespace gerenciado por dicionário." },

    // Job Submission
    { "INT_ERR_JOB", "Ocorreu um erro interno durante a submissão do job. Saia do assistente usando o botão Cancelar e comece novamente. Talvez seja necessário efetuar logout." },
    { "DUPL_JOB_NAME", "Já existe um job com o nome especificado. O nome do job deve ser exclusivo. Informe outro nome de job." },
    { "SQLEXC_JOB", "Exceção SQL ao submeter o job:" },
    { "ERROR_JOB", "Ocorreu um erro durante a submissão do job. Certifique-se de que as credenciais de host são válidas e de que elas especificam uma conta com privilégios suficientes para gravar dados no diretório em que o script será criado." },

    // Validations
    { "NO_DBA_ROLE", "Você não tem a atribuição de DBA. Você pode continuar, mas talvez não tenha os privilégios necessários para executar o script de reorganização. Clique em Ajuda para obter mais informações." },

    { "REORG_NEED_SEL_DCT", "A conta de banco de dados não tem o privilégio SELECT ANY DICTIONARY. Esse privilégio é necessário para Reorganizar Objetos." },
    { "REORG_NEED_SEL_CAT", "A conta de banco de dados não tem SELECT_CATALOG_ROLE. Essa atribuição é necessária para Reorganizar Objetos." },

    { "CNVRT_NEED_SEL_DCT", "A conta de banco de dados não tem o privilégio SELECT ANY DICTIONARY. Esse privilégio é necessário para Tornar Tablespaces Gerenciados Localmente." },
    { "CNVRT_NEED_SEL_CAT", "A conta de banco de dados não tem SELECT_CATALOG_ROLE. Essa atribuição é necessária para Tornar Tablespaces Gerenciados Localmente." },

    { "SQLEXC_SEL_CATDCT", "Exceção SQL ao verificar a existência do privilégio SELECT_CATALOG_ROLE (8.1.7) ou SELECT ANY DICTIONARY (9i ou mais recente): " },
    { "SQLEXC_DBA_ROLE", "Exceção SQL ao verificar atribuição de DBA:" },

    // Script File
    { "INT_ERR_SCR", "Ocorreu um erro interno durante a criação do script. Saia do assistente com o botão Cancelar e comece novamente. Talvez seja necessário efetuar logout." },
    { "ERROR_SCR", "Ocorreu um erro interno durante a criação do script. Certifique-se de que o nome de arquivo do script é válido e de que o diretório existe. Certifique-se também de que as credenciais de host são válidas e de que elas especificam uma conta com privilégios suficientes para gravar dados no diretório em que o script será criado." },

    { "ERR_HOST_CREDS1", "Ocorreu um erro interno durante a verificação de credenciais de host. Certifique-se de que as credenciais de host são válidas e de que elas especificam uma conta com privilégios suficientes para gravar dados no diretório em que o script de reorganização será criado. Erro de verificação de credenciais:" },
    { "ERR_HOST_CREDS2", "Ocorreu um erro durante a verificação das credenciais de host. Talvez você precise sair do assistente, usando o botão Cancelar, e começar novamente." },

    { "ERR_FILE_CHECK", "Ocorreu um erro durante a verificação de que o arquivo de script já existe. Corrija o erro e tente novamente. Mensagem de erro:" },
    { "DUPL_FILE_NAME", "Já existe um arquivo com o nome de arquivo de script especificado. Especifique outro nome ou diretório." },

    { "ERR_DIR_CHECK", "Ocorreu um erro durante a verificação de que o diretório de arquivos existe. Corrija o erro e tente novamente. Mensagem de erro:" },

    { "ERR_DIR_CREATE1", "Ocorreu um erro durante a tentativa de criar um diretório de arquivo de script. Corrija o erro e tente novamente. Mensagem de erro:" },
    { "ERR_DIR_CREATE2", "O diretório de arquivos de script não pôde ser criado. Tente outro diretório. Certifique-se de que as credenciais de host especificam uma conta com acesso de gravação ao diretório." },

    { "SCRIPT_CREATED", "Script criado." },

    { "ERR_DB_CONN_DESC", "Não é possível obter um descritor de conexão para o banco de dados. Saia do assistente usando o botão Cancelar e comece novamente." },
    { "SCR_GEN_EXC", "Exceção durante geração de script:" },
    { "SCR_GEN_INPUT_EXC", "Exceção de Entrada durante geração de script:" },
    { "SCR_GEN_BACKEND_EXC", "Exceção de Backend durante geração de script:" },
    { "SCR_GEN_SQL_EXC", "Exceção SQL durante geração de script:" },

    // Impact Report 
    { "IR_MOST_SERIOUS_MSG", "Severidade de Mensagem Mais Grave" },
    { "IR_SCR_GEN_STARTED", "Geração Iniciada" },
    { "IR_SCR_GEN_COMPLETED", "Geração Concluída" },
    { "IR_SCR_GEN_SUMMARY", "Resumo da Geração de Script" },

    { "IR_SCR_GEN_INFO", "Informações sobre a Geração de Script" },
    { "IR_SCR_GEN_INFO_TIP", "A tabela a seguir fornece informações sobre os objetos e recursos examinados durante a geração de scripts e lista os detalhes de advertências ou erros detectados." }, 

    { "IR_OBJECT_TYPE", "Tipo de Objeto" },
    { "IR_OBJECT_NAME", "Nome do Objeto" },
    { "IR_MESSAGE_SEVERITY", "Severidade da Mensagem" },
    { "IR_MESSAGE_TYPE", "Tipo de Mensagem" },
    { "IR_MESSAGE", "Mensagem" },

    { "ERR_LVL_UNKNOWN", "Desconhecido:" },
    { "ERR_LVL_NO_ERROR", "NO ERRORS" },
    { "ERR_LVL_INFORMATION", "INFORMATION" },
    { "ERR_LVL_WARNING", "WARNING" },
    { "ERR_LVL_RESOURCE_WARNING", "RESOURCE WARNING" },
    { "ERR_LVL_ERROR", "ERROR" },

    // Additional texts
    { "CLICK_NEXT", "Ao clicar em Próximo, você dará início à geração do script, o que pode levar algum tempo dependendo dos objetos e opções selecionados. Você poderá cancelar a geração do script, se necessário. Quando a geração de script estiver concluída, o assistente prosseguirá para a etapa Relatório de Impacto." },
    { "NEED_SCRIPT_NAME", "Um nome de um script deve ser especificado." },
    { "HOST_CRED_ERROR", "Erro ao validar credenciais de host." },
    { "SCRIPT_CREATE_EXC", "Exceção durante criação do script: " },
    { "SCRIPT_SAVED_TARGET", "Script salvo no host de destino:" },
    { "SCRIPT_SAVED_OMS", "Script salvo no host OMS: " },

    { "UNKNOWN_SCRIPT_OPTION", "Opção de salvamento de script ou de exibição de script desconhecida." },

    { "NO_TARGET_NAME", "O nome do destino não está disponível. O assistente não poderá continuar sem um nome de destino. Tente novamente." },
    { "NO_TARGET_PROPS", "Não foi possível recuperar propriedades de destino do repositório. O assistente não pode continuar sem essas propriedades. Nome do destino:" },
    { "WIZARD_CANNOT_CONTINUE", "O assistente não tem informações suficientes para continuar. Acione-o novamente e repita a operação." },

    // Summary
    { "STEP_REVIEW", "Verificação" },
    { "SCRIPT", "Script" },
    { "SCRIPT_INFO", "O resumo de script é uma lista de comandos de bancos de dados que será usada para reorganizar os objetos selecionados. O script completo é um script PL/SQL que inclui funções, procedures e outros comandos necessários durante a reorganização. O script completo será criado quando você submeter o job e será executado pelo job para executar a reorganização." },
    { "FULL_SCRIPT", "Resumo Completo" },
    { "NO_SCRIPT_SUMMARY", "Nenhum resumo de script disponível. Verifique o Relatório de Impacto para aferição de problemas." },
    { "NO_SCRIPT", "Nenhum script disponível. Verifique o Relatório de Impacto para aferição de problemas." },

    { "SAVE_FULL_SCRIPT", "Salvar Script Completo" },
    { "SAVE_FULL_SCRIPT_OMS", "Salvar script completo no host OMS" },
    { "SAVE_FULL_SCRIPT_TARGET", "Salvar script completo no host de destino" },
    { "JOB_SCHEDULE", "Programação do Job" },
    { "VIEW", "Exibir" },
    { "SCRIPT_LOCATION", "Localização do Script" },

    { "IR_NO_WARN_OR_ERR", "O Relatório de Impacto não identificou advertências ou erros durante a geração de scripts." },
    { "IR_HAS_WARNINGS", "O Relatório de Impacto identificou a ocorrência de advertências durante a geração de scripts. Resolva os problemas relatados antes de submeter o job." },
    { "IR_HAS_ERRORS", "O Relatório de Impacto identificou a ocorrência de erros durante a geração de scripts. Resolva os problemas relatados antes de submeter o job." },

    { "SPECIFY_JOB_NAME", "Deve ser especificado um nome de job." },

    { "JOB_NAME_TOO_LONG", "O nome do job é longo demais. O nome tem que ter até 64 caracteres." },
    { "SPECIFY_HOST_USERNAME", "Deve ser especificado um nome de usuário para o host." },
    { "SPECIFY_HOST_PASSWORD", "Deve ser especificada uma senha para o host." },
    { "SPECIFY_START_DATE", "Deve ser especificada uma data de início." },
    { "START_TIME_NOT_AVAIL", "<horário de início não disponível>" },
    { "END_TIME_NOT_AVAIL", "<horário de término não disponível>" },

    { "PARTITION_NAME", "Nome da Partição" },

    // Minimum size filter for object search
    { "MINIMUM_SIZE_KB", "Tamanho Mínimo (KB)" },
    { "MINIMUM_SIZE_CB", "Incluir filtro de tamanho mínimo na consulta de pesquisa" },
    { "MINIMUM_SIZE_TIP", "A filtragem por tamanho pode resultar em uma consulta mais lenta" },

    // Schema reorganization
    { "SCHEMAS", "Esquemas" },
    { "SELECT_SCHEMA", "Selecione o esquema a ser reorganizado." },
    { "COL_TBSPC_DEF", "Tablespace Default" },
    { "COL_TBSPC_TMP", "Tablespace Temporário" },
    { "SCHEMA_ATTR_TIP", "Os tipos de objeto a seguir são automaticamente incluídos na reorganização do esquema: tabelas, índices, partições e subpartições de tabela e partições e subpartições de índice. As colunas LOB e/ou segmentos de overflow podem ser incluídos na reorganização, marcando as caixas de seleção apropriadas a seguir." },
    { "INCLUDE_LOB_COLUMNS", "Incluir colunas LOB" },
    { "INCLUDE_OVERFLOW_SEGMENTS", "Incluir segmentos de overflow" },
    { "UNKNOWN_REORG_TYPE", "Tipo de reorganização desconhecido: {0}" },
    { "REORG_SCHEMA_HDR", "Processando: Gerando Script de Reorganização para o Esquema" },
    { "REORG_SCHEMA_INFO", "O esquema selecionado está sendo expandido e o script de reorganização será gerado. Isso pode levar alguns minutos." },
    { "REORG_SCHEMA_ERR_EXAMINE", "Ocorreu um erro ao expandir o esquema. Verifique e corrija o erro a seguir e repita a operação: {0}" },
    { "REORG_SCHEMA_ERR_NOOBJS", "O esquema não contém nenhum objeto que possa ser reorganizado." },
    { "REORG_SCHEMA_STEP0", "Consulta para objetos de esquema (tabelas e índices)" },
    { "REORG_SCHEMA_STEP1", "Expandindo a lista de objetos de esquema" },
    { "REORG_SCHEMA_STEP2", "Gerando script de reorganização - isso pode levar até 15 minutos" },
    { "REORG_SCHEMA_STEP0_DONE", "A consulta para objetos de esquema (tabelas e índices) foi concluída" },
    { "REORG_SCHEMA_STEP1_DONE", "A expansão da lista de objetos de esquema foi concluída" },
    { "REORG_SCHEMA_STEP2_DONE", "A geração do script de reorganização foi concluída" },

    // Messages
    { "VALMSG_ERRORSOCCURRED", "Ocorreram um ou mais erros ao validar os atributos do objeto. Examine e corrija os erros a seguir e repita a operação." },
    { "VALMSG_RELOTBSPCEMPTY", "Não foi especificado um tablespace para relocalizar esse objeto. Especifique um tablespace ou selecione 'Deixar objeto no tablespace atual'." },
    { "VALMSG_RELOTBSPCSAME", "O tablespace especificado para realocar esse objeto é o mesmo que o tablespace atual do objeto. Especifique outro tablespace." },
    { "VALMSG_RELOTBSPCINVALID", "O tablespace especificado para realocar esse objeto não existe ou não pode ser usado. Especifique outro tablespace." },
    { "VALMSG_OVERTBSPCEMPTY", "Não foi especificado um tablespace de destino para o segmento de overflow. É preciso especificar um tablespace de destino." },
    { "VALMSG_OVERTBSPCINVALID", "O tablespace de destino especificado para o segmento de overflow não existe ou não pode ser usado. Especifique outro tablespace." },

    // Recycle Bin
    { "SHOW_ADVANCED_OPTIONS", "Mostrar Opções Avançadas" },
    { "HIDE_ADVANCED_OPTIONS", "Ocultar Opções Avançadas" },
    { "RECYCLE_BIN_OPTIONS", "Opções da Lixeira" },
    { "PURGE_RECYCLE_BIN", "O script de reorganização incluirá comandos para expurgar a lixeira" },

    // Script generation failures
    { "MSG_SCRIPT_GEN_NOTOK1", "Falha na geração do script. Você não pode avançar no assistente. Examine o Relatório de Impacto para saber mais detalhes, corrija os erros e gere novamente o script." },
    { "MSG_SCRIPT_GEN_NOTOK2", "Ocorreu um erro interno durante a geração do script. Saia do assistente com o botão Cancelar e comece novamente. Talvez seja necessário efetuar logout." },

    // Unsupported object types
    { "OBJECT_TYPE_NOT_SUPPORTED", "O tipo de objeto selecionado não é suportado por Reorganizar Objetos. Os  tipos de objetos não suportados incluem tabelas clusterizadas, tabelas temporárias, tabelas externas, índices de cluster e índices de bitmap." },
  };
}
