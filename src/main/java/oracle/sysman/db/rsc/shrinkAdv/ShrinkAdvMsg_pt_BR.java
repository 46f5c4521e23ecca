/*
 * Supplies the Brazilian Portuguese text for the segment advisor screens as a fixed table of key
 * and text pairs. ResourceBundle.getBundle selects this class for the pt_BR locale by its
 * class-name suffix. ListResourceBundle then reads the table through getContents and serves each
 * lookup by key. The table covers the wizard steps, result tables, job status and error messages.
 * A key that is not listed here is looked up in whatever parent bundle getBundle has chained
 * behind this one. If no bundle in the chain has the key, the lookup throws
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.shrinkAdv;

import java.util.ListResourceBundle;

/**
 * The class defines nothing beyond the table and its accessor, so every lookup behaviour comes
 * from ListResourceBundle. That class calls getContents once, when the first lookup is made, and
 * builds a key-to-value map from the pairs. Later getString or getObject calls read that map. Keys
 * are matched exactly and case-sensitively, so a caller asking for "Search" instead of "SEARCH"
 * falls through to the parent bundle or fails.
 */
public class ShrinkAdvMsg_pt_BR extends ListResourceBundle 
{
   /**
    * Hands back the shared static array itself rather than a copy. ListResourceBundle copies the
    * pairs into its own map on first use, so editing the array after that point does not change
    * what lookups return. When it builds that map, ListResourceBundle requires each row's first
    * element to be a String, otherwise a ClassCastException is thrown. It also requires neither
    * element to be null, otherwise a NullPointerException is thrown, so every new row must keep
    * both elements filled.
    */
   public Object [] [] getContents() { return contents; }
   /**
    * Each inner array is one {key, value} pair, and the order of rows matters only when a key
    * repeats. The pairs go into a map in order, so a later row replaces an earlier one with the
    * same key. IMPLEMENT appears first as "Continuar" and later as "Implementar", so lookups
    * return "Implementar". Texts such as EXCEPTION and RESULTSET_SIZE_EXCEEDED contain {0}
    * placeholders, and the bundle returns them unfilled. RESULTSET_SIZE_EXCEEDED uses {0} twice,
    * so whatever fills it puts the same value in both places. Leading and trailing spaces, as in "
    * ou " and "está ", are kept exactly as written.
    */
   static final Object [] [] contents = 
   {
    {"TRAIN_START", "Escopo"},  
    {"TRAIN_OBJECTS", "Objetos"},
    {"TRAIN_OPTIONS", "Opções"},
    {"TRAIN_SCHEDULE", "Programação"},
    
    {"TRAIN_REVIEW", "Verificação"},
    {"TRAIN_TYPE", "Tipo"},
    {"EXCEPTION", "Exceção: {0}"},

    {"START_HEADER_BC", "Advisor de Segmento: Escopo"},
    {"START_HEADER_LAUNCH_CONTEXT", "Advisor de Segmento: Modo do Advisor"},
    {"START_ADVICE_FOR", "Você pode obter dicas sobre a compactação de segmentos para objetos de esquema individuais ou tablespaces inteiros."},
    {"SCOPE_TABLESPACES", "Tablespaces"},      
    {"SCOPE_SCHEMAS", "Objetos de Esquema"},
    {"SCOPE_DATABASE", "Banco de Dados"},      
    {"ADVISOR_PARAMETER_BRIEF", "Análise com Base nas Estatísticas Disponíveis (Limitada)"},
    {"ADVISOR_PARAMETER_BRIEF_HINT", "A análise será concluída dentro de 30 segundos. Por causa da limitação de tempo, talvez o advisor não possa concluir a avaliação de todos os segmentos."},
    {"ADVISOR_PARAMETER_BRIEF_HINT2", "A análise se baseará em estatísticas coletadas no segmento. Na ausência de estatísticas, nenhuma recomendação será gerada."},
    {"ADVISOR_PARAMETER_DETAILED", "Análise Completa de Todos os Segmentos (Abrangente)"},
    {"ADVISOR_PARAMETER_DETAILED_HINT", "O advisor fará uma amostragem dos objetos selecionados conforme necessário e gerará recomendações mais completas. A análise pode levar algum tempo para ser finalizada e será programada como um job."},
    {"ADVISOR_PARAMETER_DETAILED_HINT2", "Na ausência de estatísticas disponíveis, o advisor obterá uma amostra dos objetos selecionados conforme o necessário, e gerará recomendações mais completas. A análise pode levar um longo tempo para ser concluída."},
    {"SCOPE_DETAILED_BRIEF_DESC", "No modo abrangente, o advisor faz a amostragem de objetos conforme necessário e gera recomendações mais completas. No modo limitado, o advisor faz uma rápida recomendação utilizando as estatísticas disponíveis."},

    {"SCOPE_OVERVIEW", "Visão Geral"},
    {"SCOPE_OVERVIEW_P1", "O advisor de segmento determina se os objetos possuem espaço não usado que pode ser liberado, levando em consideração requisitos de espaço futuro. O cálculo de espaço futuro estimado é baseado no histórico de tendências. "},
    {"SCOPE_OVERVIEW_P2", "O advisor de segmento determina se os objetos possuem espaço não usado que pode ser liberado, levando em consideração requisitos de espaço futuro. O cálculo de espaço futuro estimado é baseado no histórico de tendências. Ele também detecta problemas de encadeamentos de linha nos segmentos."},
    {"SCOPE_INFO1", "A tarefa de análise automática de segmento para todo o banco de dados é ativada. Ela avaliará todos os segmentos com base na atividade e em dados históricos da DML. A execução desse assistente só será necessária se você quiser avaliar objetos específicos no modo Abrangente. As descobertas mais recentes estão aqui."},
    {"SCOPE_INFO2", "A Oracle recomenda que você ative a análise Automática de Segmento e que você obtenha atualizações do Advisor de Segmento diariamente. Ela avaliará todos os segmentos com base na atividade e em dados históricos da DML."},
    
    {"ADD", "Adicionar"},
    {"DELETE", "Deletar"},
    
    {"SELECT_OBJECTS_TABLESPACES_HEADER", "Advisor de Segmento: Tablespaces"},
    {"SELECT_OBJECTS_TABLESPACES_ADD_HEADER", "Tablespaces: Adicionar"},
    {"SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER", "Advisor de Segmento: Objetos de Esquema"},
    {"SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER", "Objetos de Esquema: Adicionar"},
    {"RESULTSET_SIZE_EXCEEDED", "O número de linhas retornadas pela pesquisa é maior que {0}. Apenas as {0} primeiras linhas serão exibidas. Restrinja seus critérios de filtro e pesquise novamente. "},
    {"AUTO_JOB_INFO_HDR", "Informações sobre o Advisor de Segmento Automático"},
    {"AUTO_JOB_INFO_ENABLED", "Iniciando no Oracle Database 10.2, a Oracle fornece um job Advisor de Segmento Automático que detecta automaticamente problemas de segmento. Qualquer problemas de segmento já detectado pode ser exibido usando-se o link abaixo."},
    {"AUTO_JOB_INFO_DISABLED", "Iniciando no Oracle Database 10.2, a Oracle fornece um job Advisor de Segmento Automático que detecta automaticamente problemas de segmento. O job advisor está desativado. A Oracle recomenda que o job de advisor seja ativado com o uso do link abaixo."},
    {"AUTO_TASK_STATUS", "Status de AUTO_SPACE_ADVISOR_JOB"},
    {"AUTOMATED_TASK_ENABLED", "Ativado"},
    {"AUTOMATED_TASK_DISABLED", "Desativado"},
    
    {"TS_ADD_TABLESPACE_INSTR", "Adicionar tablespaces a serem verificados pelo Advisor de Segmento."},
    {"TS_NO_TABLESPACES", "Não há tablespaces selecionados para análise"},
    {"TABLESPACES_TABLE", "Lista de Tablespaces"},    

    {"SCHEMA_ADD_OBJECTS_INSTR", "Adicionar objetos de esquema a serem verificados pelo Advisor de Segmento."},
    {"SCHEMA_NO_OBJECTS", "Não há objetos de esquema selecionados para análise"},
    {"SCHEMA_NO_SEARCH", "Nenhuma pesquisa foi conduzida"},
    {"SCHEMA_NO_ITEMS_FOUND", "Nenhum item encontrado"},
    {"SCHEMAS_ADD_SCHEMA_INSTR", "Clique em Adicionar para adicionar os esquemas a serem verificados pelo Advisor de Segmento."},
    {"SCHEMA_NO_SCHEMAS", "Não há esquemas selecionados para análise"},

    {"SCOPE_SHOW_OPTIONS", "Mostrar Opções Avançadas"},
    {"SCOPE_HIDE_OPTIONS", "Ocultar Opções Avançadas"},
    
    {"SEARCH", "Pesquisa"},

    {"TABLESPACE", "Tablespace"},
    {"AVAIL_TABLESPACE_OBJECTS", "Tablespaces Disponíveis"},
    {"AVAIL_SCHEMA_OBJECTS", "Resultados"},
    
    {"SEARCH_SEL_TBSPC_HDR", "Pesquisar e Selecionar: Tablespace"},
    {"SELECT_TBSPC_INSTR", "Para localizar um tablespace, informe um nome inteiro ou parte dele no campo de pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os tablespaces, remova o conteúdo do campo e clique em Ir."},

    // TABLESPACES_TABLE column headings
    {"COLUMN_NAME", "Nome"},
    {"COLUMN_TYPE", "Tipo"},
    {"COLUMN_EXTENT_MANAGEMENT", "Gerenciamento de Extensões"},
    {"COLUMN_SIZE", "Tamanho (MB)"},
    {"COLUMN_USED", "Usado (MB)"},
    {"COLUMN_USED_PERCENT", "Usado (%)"},
    
    {"TS_ADD_OK_NO_ROWS_ERROR", "Não foram selecionados tablespaces para adição à lista de objetos. Especifique critérios de pesquisa, clique em Pesquisar e selecione os objetos na tabela."},
    
    // Tablespace selection cell values
    {"SELECT_TABLESPACE", "Clique para selecionar um Tablespace"},    
    {"DICTIONARY_TABLESPACE", "DICTIONARY"},
    {"LOCAL_TABLESPACE", "LOCAL"},
    {"TABLESPACE_TYPE_TIP", "Tablespaces gerenciados por segmentação manual de espaço não podem ser selecionados para compactação."},

    // Schema search table column headings
    {"TYPE", "Tipo"},
    {"ALL_TYPES", "Todos os Tipos"},
    {"TABLES", "Tabela"},
    {"INDEXES", "Índice"},
    {"TABLE_PARTS", "Partição de Tabela"},
    {"INDEX_PARTS", "Partição de Índice"},
    {"TABLE_SUB_PARTS", "Subpartição de Tabela"},
    {"INDEX_SUB_PARTS", "Subpartição de Índice"},
    {"IOT_OVERFLOW", "Overflow de IOT"},
    {"IOT_OVERFLOW_PART", "Partição de Overflow de IOT"},
    {"LOBINDEX", "Índice Lob"},
    {"LOBSEGMENT", "Lob"},
    {"LOB_PARTITION", "Partição Lob"},
    {"LOB_SUBPARTITION", "Subpartição Lob"}, 
    {"SCHEMA", "Esquema"},
    {"OBJECT_NAME", "Objeto"},
    {"SEGMENT_NAME", "Segmento"},
    {"PARTITION_NAME", "Partição"},
    {"SUBPARTITION_NAME", "Subpartição"},
    {"SIZE", "Tamanho (MB)"},
    {"PARTITIONED", "Particionado"},
    
    // SCHEMA_OBJECTS_TABLE cell values
    {"SELECT_SCHEMA", "Clique para selecionar um Esquema"},        
    {"SCHEMA_ADD_OK_NO_ROWS_ERROR", "Nenhum objeto de esquema foi selecionado para adição à lista de objetos. Especifique os critérios de pesquisa, clique em Pesquisa e selecione os objetos na tabela."},
    
    {"SCHEMA_OBJECTS_TABLE", "Lista de Objetos de Esquema"},
    
    {"HDR_SEARCH_SEL_SCHEMA", "Pesquisar e Selecionar: Esquema"},
    {"SELECT_SCHEMA_INSTR", "Para localizar um esquema, informe um nome inteiro ou parte dele no campo de pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os esquemas, remova o conteúdo do campo e clique em Ir."},
    {"SCHEMA_LOV", "Esquema"},
    {"NO_SCHEMAS", "Não foram encontrados esquemas"},
    
    {"HDR_SEARCH_SEL_TABLESPACE", "Pesquisar e Selecionar: Tablespace"},
    {"SELECT_TABLESPACE_INSTR", "Para localizar um tablespace, informe um nome inteiro ou parte dele no campo de pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os tablespaces, remova o conteúdo do campo e clique em Ir."},
    {"TABLESPACE_LOV", "Tablespace"},
    {"NO_TABLESPACES", "Não há tablespaces"},

    // step 2
    {"OPTIONS_HEADER", "Advisor de Segmento: Opções"},
    {"ADVISOR_PARAMETERS", "Modo do Advisor"},
    {"ADVISOR_PARAMETER_BRIEF_DESC", "O advisor fará recomendações rápidas com base nas estatísticas disponíveis."}, 
    {"ADVISOR_PARAMETER_DETAILED_DESC", "O advisor fará amostragens dos objetos selecionados diretamente conforme necessário, gerando recomendações mais completas."},
    {"TIME_LIMIT", "Limite de Tempo para Análise"},
    {"TIME_LIMIT_SEC", "Limite de Tempo para Análise (minutos)"},    
    {"TIME_LIMIT_LIMITED", "Limitado"},
    {"TIME_LIMIT_LIMITED_SECS", "Limite de Tempo (minutos)"},
    {"TIME_LIMIT_UNLIMITED", "Ilimitado"},
    {"RETAIN_ADVISOR_RESULTS", "Retenção de Resultados do Advisor (dias)"},
    {"SHRINK_OFFLINE", "A operação de compactação tem uma fase curta durante a qual as consultas sobre os objetos podem ter problemas."},
    {"ADVANCED_OPTIONS", "Opções Avançadas"},
    {"IMPLEMENTATION_OPTION", "Opções de Implementação"},
    {"MSG_NO_TIME_LIMIT", "Não foi especificado um limite de tempo."},
    {"MSG_TIME_LIMIT_NAN", "O limite de tempo deve ser um número maior que 0"},
    {"MSG_RETENTION_RESULT_NAN", "A Retenção de Resultados do Advisor deve ser um número inteiro maior que 0"},
    
    // step 3
    {"SCHED_JOB_INFO_HDR", "Informações sobre o Job"},
    {"SCHED_TASK_INFO_HDR", "Informações Sobre a Tarefa"},
    {"SCHEDULE_HEADER", "Advisor de Segmento: Programação"},
    {"SCHEDULE_INSTR", "Esta operação pode consumir muitos recursos e deve ser programada para horários fora de pico."},
    {"OPTIONS_JOB_NAME", "Nome do Job"},
    {"OPTIONS_JOB_DESC", "Descrição do Job"},
    {"OPTIONS_TASK_NAME", "Nome da Tarefa"},
    {"OPTIONS_TASK_DESC", "Descrição da Tarefa"},
    {"SCHED_OPTIONS_HEADER", "Programação"},
    {"MSG_NO_JOB_NAME", "Não foi especificado um nome de job. É necessário um nome de job."}, 
    {"SUBMIT", "Submeter"}, //submit the training as a job
    {"DEFAULT_JOB_DESC", "Obter dicas sobre compactação com base na tendência de crescimento do objeto"},
    // step 4
    {"REVIEW_HEADER", "Advisor de Segmento: Verificação"},

    {"REVIEW_INSTR", "Esta página permite a verificação dos parâmetros de entrada escolhidos para o Advisor de Segmento. Na verdade, o advisor será submetido e executado como um job. Para Alterar uma dessas opções, você deverá usar o botão Voltar para revisitar a página em que a opção foi inicialmente definida."},
    {"SELECTED_OBJECTS", "Objetos Selecionados"},
    {"TABLESPACE_TYPE", "Tablespace"}, // tab name is Tablespace or Schema
    {"ADVISOR_OPTIONS", "Opções do Supervisor"},
    {"ADVISOR_MODE", "Modo do Advisor"},
    {"YES", "Sim"},
    {"NO", "Não"},    
    {"SHOW_SQL_HEADER", "Verificação: Mostrar SQL"},
    {"CREATE_TASK_AND_OBJECTS", "Criar script de objetos e tarefa"},
    {"EXECUTE_TASK", "Executar script de tarefa"},
    {"TASK_CONFIRMATION", "Tarefa do advisor criada com sucesso: {0}"},
    {"SELECTED_OBJECTS_TABLE", "Lista de Objetos Selecionados"},
    //step 5
    {"PROGRESS_HEADER", "Processando: Gerando Recomendações do Advisor de Segmento"}, 
    {"SHRINK_ADVISOR_SCR_INFO", "As Recomendações do Advisor de Segmento estão sendo geradas."},
    {"MIN_TO_COMPLETE", "O processo pode levar até 30 segundos para ser concluído."},
    {"IN_PROGRESS", "Processo em andamento."},
    {"CALL_SHRINK_ADV_FAILED", "Chamada do Advisor de Segmento falhou."},
    {"CALL_SHRINK_ADV_FAILED_EXC", "Falha na chamada do Advisor de Segmento com uma exceção: {0}"},
    {"CALL_SHRINK_ADV_PARTIAL", "Por causa da limitação de tempo no Modo Limitado, a tarefa do Advisor de Segmento foi interrompida e somente resultados parciais estarão disponíveis."},
    {"PROGRESS_TIP", "Não é possível cancelar esta operação. Ela continuará mesmo se a janela do browser estiver fechada."},

    // MAIN TABLE STRINGS -- after a search for segments has been done/results of job displayed
    // Table column heading strings
    {"RECOMMENDATIONS_MIX", "Foi selecionada uma mistura de Segmentos com diferentes recomendações. Selecione os segmentos com o mesmo tipo de recomendação. "},  
    {"RECOMMENDATION_DETAIL", "Detalhes da Recomendação"},
    {"RECOMMENDATION_DETAIL_HDR", "Detalhes da Recomendação para Tablespace: {0}"},
    {"SHOW_SQL", "Mostrar SQL"},
    {"ALL_RECOMMENDATIONS_VIEW", "Todas as Recomendações"},
    {"RECOMMENDATIONS_LAST_RUN", "Recomendações da Última Execução Automática"},
    {"IMPLEMENT", "Continuar"},
    {"SHRINK", "Compactar"},
    {"RETURN", "Retornar"},
    {"REORGANIZE", "Reorganizar"},
    {"IMPLEMENT", "Implementar"},
    {"TASK_INFO_HDR", "Informações Sobre a Tarefa"},
    {"RECOMMENDATION_OPTIONS_HDR", "Espaço Reutilizável por Segmento"},
    {"RECOMMENDATIONS_TO_SHRINK", "Recomendações"},
    {"ALL_RECOMMENDATIONS", "Exibir Todos os Segmentos"},
    {"RECOMMENDATIONS_HEADER", "Tarefa do Advisor de Segmento: {0}"}, 

    {"RECOMMENDATIONS_INFO_TB", "A tabela a seguir contém o resumo do espaço que pode ser reutilizado para os segmentos avaliados nesse tablespace. Com base nas tendências de crescimento, o advisor leva em consideração requisitos de espaço estimados para o futuro. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar espaço desperdiçado. Selecione o botão Detalhes da Recomendação para exibir e implementar as recomendações."},
    {"RECOMMENDATIONS_INFO", "A tabela a seguir contém as informações sobre o espaço que pode ser reutilizado para os segmentos avaliados no tablespace selecionado. Com base nas tendências de crescimento, o advisor leva em consideração requisitos de espaço estimados para o futuro. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar espaço desperdiçado. Selecione o segmento para implementar a recomendação."},
    {"RECOMMENDATIONS_INFO2", "O advisor gerou recomendações para os segmentos a seguir. Com base em tendências de crescimento, ele leva em consideração requisitos de espaço estimados para o futuro. A Oracle recomenda compactar os segmentos para liberar espaço desperdiçado. Selecione o botão Detalhes da Recomendação para exibir e implementar a recomendação."},

    {"RECOMMENDATIONS_NONE", "Nenhuma recomendação gerada para compactação"},
    {"RECOMMENDATIONS_NONE_SELECTED", "Não foram selecionados segmentos recomendados"},
    {"RECOMMENDATIONS_NONE_SHRINK", "Nenhum objeto com Recomendação de Compactação foi selecionado"},
    {"RECOMMENDATIONS_NONE_REORG", "Nenhum objeto com Recomendação de Reorganização foi selecionado"},
    {"SCHEDULE_SHRINK_HDR", "Compactar Segmento: Programar"},
    {"RECOMMENDATIONS_TS", "Tablespace"},
    {"RECOMMENDATIONS_SCHEMA", "Esquema"},
    {"RECOMMENDATIONS_OBJECT", "Segmento"},
    {"RECOMMENDATIONS_PARTITION", "Partição"},
        
    {"RECOMMENDATIONS_OBJECT_TYPE", "Tipo de Segmento"},
    {"RECOMMENDATIONS_SIZE", "Espaço Alocado (MB)"},
    {"RECOMMENDATIONS_USED_SIZE", "Espaço Utilizado (MB)"},
    {"RECOMMENDATIONS_WASTED_SPACE", "Espaço Reutilizável (MB)"},
    {"RECOMMENDATIONS_WASTED_SPACE_PERCENT", "Espaço Reutilizável (%)"},
    {"RECOMMENDATIONS_MIN_WASTED_SPACE", "Espaço Reutilizável Mínimo (MB)"},
    {"RECOMMENDATIONS_TOTAL_ROWS", "Total de Linhas"},
    {"RECOMMENDATIONS_CHAINED_ROWS", "Linhas Encadeadas (%)"},
    {"RECOMMENDATIONS_ACTION", "Recomendação"},
        
    {"RECOMMENDATIONS_IND_SEGS", "Obter espaço para segmentos individuais"},
    {"RECOMMENDATIONS", "Detalhes"},
    {"RECOMMENDATIONS_START_TIME", "Horário de Início da Tarefa"},   
    {"RECOMMENDATIONS_OBJ_GROWTH_TREND", "Exibir Tendência de Crescimento do Segmento"},   
    {"SELECT_RECOMMENDATION", "Clique para selecionar uma Recomendação"},    
    {"RECOMMENDATIONS_TABLE", "Lista de Recomendações"},
    {"RECOMMENDATIONS_FINDINGS", "Descobertas de Segmentos"},
    {"RECOMMENDATIONS_SHRINK", "Compactar"},
    {"RECOMMENDATIONS_REORG", "Reorganizar"},
    {"RECOMMENDATIONS_OR" , " ou "},    
    {"RECOMMENDATIONS_SHRINK_OR_REORG", "Compactar ou Reorganizar"},
    {"RECOMMENDATIONS_ENABLE_ROW_MOVEMENT", "Ativar Movimentação de Linhas"},
    {"RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK", "Ativar Movimentação de Linhas e Compactar"},
    {"RECOMMENDATIONS_INSUFFICIENT_DATA", "Nenhuma recomendação - Histórico de dados insuficiente"},
    {"RECOMMENDATIONS_TYPE_NOT_SUPPORTED", "Nenhuma recomendação - Tipo de segmento não suportado"},    
    {"RECOMMENDATIONS_DATABASE_TASK", "A tarefa do Advisor de Segmento para todo o banco de dados está "},
    {"RECOMMENDATIONS_EVALUATION_FREQUENCY","Freqüência da Avaliação"},
    {"RECOMMENDATIONS_ENABLED", "ativado"},
    {"RECOMMENDATIONS_DISABLED", "desativado"},
    {"RECOMMENDATIONS_ENABLE", "Ativar"},
    {"RECOMMENDATIONS_DISABLE", "Desativar"},
    {"RECOMMENDATIONS_ANALYSIS_BASED", "Análise baseado em"},
    {"RECOMMENDATIONS_ANALYSIS_STATS", "Somente estatísticas existentes"},
    {"RECOMMENDATIONS_ANALYSIS_SAMPLING", "Estatísticas e amostragens existentes"}, 

    {"FINDINGS_NONE", "Nenhum segmento encontrado"},
    {"ALL_RECOMMENDATIONS_HDR", "Recomendações do Advisor de Segmento"},
    {"ALL_RECOMMENDATIONS_INFO_TB", "O Oracle usa o job Advisor de Segmento Automático para detectar regularmente problemas de segmento em janelas de manutenção. A tabela a seguir contém um resumo do espaço mínimo que pode ser reutilizado para o segmentos avaliados nesse tablespace. Essas recomendações têm como origem as execuções mais recentes de jobs automáticos e programados pelo usuário para o advisor de segmento, sendo baseadas na tendência de crescimento do segmento. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar o espaço não utilizado. Selecione o botão Detalhes da Recomendação para exibir e implementar as recomendações."},
    {"ALL_RECOMMENDATIONS_INFO", "O Oracle usa o job Advisor de Segmento Automático para detectar regularmente problemas de segmento em janelas de manutenção. As recomendações a seguir são provenientes das execuções mais recentes de jobs automáticos e definidos pelo usuário para o advisor de segmento, sendo baseadas na tendência de crescimento do segmento. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar o espaço não utilizado. Selecione o segmento para implementar a recomendação."},    
    {"VIEW_SEGMENTS", "Exibir"},

    {"AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB", "O Oracle usa o job Advisor de Segmento Automático para detectar regularmente problemas de segmento em janelas de manutenção. A tabela a seguir contém um resumo do espaço mínimo que pode ser reutilizado para o segmentos avaliados nesse tablespace. Essas recomendações têm como origem a execução mais recente do job do advisor de segmento. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar o espaço não utilizado. Selecione o botão Detalhes da Recomendação para exibir e implementar as recomendações."},
    {"AUTO_LAST_RUN_RECOMMENDATIONS_INFO", "O Oracle usa o job Advisor de Segmento Automático para detectar regularmente problemas de segmento em janelas de manutenção. A tabela a seguir contém informações para os segmentos avaliados no tablespace selecionado. As recomendações são provenientes da execução mais recente do job automático do advisor de segmento. A Oracle recomenda compactar ou reorganizar esses segmentos para liberar o espaço não utilizado. Selecione o segmento para implementar a recomendação."},    

    {"SHRINK_OPT_HEADER", "Compactar Segmento: Opções"},
    {"TABLESPACE_TOTAL_HDR", "Espaço Reutilizável por Tablespace"},
    {"TABLESPACE_TOTAL_INFO", "A tabela a seguir mostra um resumo do espaço reutilizável mínimo por tablespace para os segmentos avaliados."},
    {"SEG_SPACE_MGMT", "Gerenciamento do Espaço de Segmentos"},
    {"TABLESPACE_SIZE", "Tamanho do Tablespace (MB)"},
    {"EVALUATED_SIZE", "Espaço Avaliado (%)"},

    {"RELATED_LINKS", "Links Relacionados"},

    {"PREDEFINED_JOB_CONFIG",  "Job Advisor de Segmento Automático"},
    {"RECOMMENDATIONS_AUTO_JOB_LAST_RUN", "Recomendações da Última Execução do Job Advisor de Segmento Automático"},
    {"ADVISOR_CENTRAL", "Advisor Central"},
    {"MANUAL_SEG_ADVISOR", "Executar Advisor de Segmento Manualmente"},

    {"JOB_SCHEDULER", "Programador de Jobs"},

    {"CHAINED_ROW_ANALYSIS", "Análise de Linhas Encadeadas"},
    {"CHAINED_ROW_ANALYSIS_INFO", "O Oracle usa o job Advisor de Segmento Automático para detectar regularmente problemas de segmento em janelas de manutenção. A tabela a seguir contém os segmentos que têm linhas encadeadas. Essas informações são provenientes de todas as execuções do job do advisor de segmento automático e de jobs do advisor de segmento programado pelo usuário."},
    {"CHAINED_ROW_INFO", "A tabela a seguir contém o segmentos que têm linhas encadeadas."},
    
    {"PROCESSING_TIME", "Tempo de Processamento"},
    {"REASON", "Motivo para Processar"},
    {"SEGS_PROCESSED_LAST_RUN", "Segmentos Processados na Última Execução"},
    {"SEGS_PROCESSED_LAST_RUN_INFO", "Estes segmentos foram avaliados durante a última execução do advisor de segmento automático"},
    {"ALL_SEGMENTS", "Todos os Segmentos"},

    {"CONFIG_HDR", "Job Advisor de Segmento Automático"},
    {"CONFIGURATION", "Configuração"},
    {"LAST_RUN_HDR", "Última Execução"},
    {"CONFIG_BTN", "Configurar"},
    {"AUTOMATED_TASK", "Status do Job"},
    {"LAST_RUN", "Horário"},
    {"LAST_RUN_TIME", "Horário da Última Execução"},
    {"LAST_RUN_STATUS", "Status"},
    {"NEXT_RUN", "Próxima Execução"},
    {"WINDOW_NEXT_RUN", "Grupo de Janelas para a Próxima Execução"},
    {"RUN_HISTORY", "Execuções Anteriores"},

    {"SYS_PRIVS", "O usuário SYS ou um usuário com privilégios ALTER no job do advisor de segmento automático ou com o privilégio CREATE ANY JOB pode configurar e exibir o job do advisor de segmento automático, além de exibir execuções anteriores."},
    {"SYS_PRIVS2", "O usuário SYS ou um usuário com privilégios ALTER no job do advisor de segmento automático pode configurar e exibir o job do advisor de segmento automático, além de exibir execuções anteriores."},
    {"SYSDBA_PRIVS", "São necessários privilégios SYSDBA ou SYSOPER para configurar e exibir o job do advisor de segmento automático e para exibir execuções anteriores."},
    {"SYSDBA_OPER_PRIVS", "São necessários privilégios SYSDBA ou SYSOPER para configurar e exibir o job do advisor de segmento automático e para exibir execuções anteriores."},
    //strings to display info in tables
    {"AUTO_SEGMENTS_PROCESSED", "Exibir Segmentos Processados"},
    {"AUTO_SEGMENTS_DETAILS", "Detalhes"},
    {"RUN_DURATION", " Duração (minutos)"},        

    {"ACTION_AUTO_JOB", "Um job do scheduler foi configurado automaticamente no banco de dados para executar o Advisor de Segmento (AUTO_SPACE_ADVISOR_JOB) no grupo de janelas de manutenção indicado."},
    {"NOT_AVAILABLE", "Não disponível"},
    {"SHOW_SHRINK_SQL_HDR", "Mostrar SQL"},
    {"OBJECT_GROWTH_TREND_HDR", "Tendência de Crescimento do Objeto"},
        
    {"RELATED_SEGS_INSTR", "Selecione os segmentos relacionados sobre os quais deseja obter dicas de compactação"},
    {"RELATED_SEGS_TIP", "Alguns objetos não podem ser selecionados para Compactação. Os objetos contidos em tablespaces e tabelas gerenciados por dicionário que não tiverem a movimentação de linha ativada não serão selecionados."},
    {"RELATED_SEGS_NO_OBJECTS", "Não foram selecionados segmentos relacionados para análise"},
    {"RELATED_SEGS_OBJ", "Segmentos Relacionados"},

    {"SUBMIT_JOB_FAILED_EXC", "Falha na submissão do job com uma exceção : {0}"},
    {"CANT_LAUNCH", "Erro ao acionar o Advisor de Compactação: {0}"},
    {"INSUFFICIENT_PRIVS", "Você não tem privilégios suficientes para exibir o Advisor. Consulte a Ajuda para obter informações sobre os privilégios necessários."},
    {"ALL_OTHER_RECOMMENDATIONS", "Descobertas"},      
    {"SEGMENT_ADVISOR", "Advisor de Segmento"} 
   };
}
