/*
 * Supplies the Brazilian Portuguese text for the cluster database console as a Java resource
 * bundle: each entry pairs a fixed upper-case key with the translated label, heading, button
 * caption, hint or message shown to the user. The only behaviour is getContents handing the static
 * key/value table to ListResourceBundle, which turns it into a lookup map the first time a key is
 * requested. Callers normally reach this class through ResourceBundle.getBundle with a pt_BR
 * locale, and then call getString with one of the keys. Keys not found here are looked up in the
 * parent bundle chain that ResourceBundle sets up, if one exists.
 */
package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix "_pt_BR" to the family's
 * base name, so the class name and package must stay in step with that base name. It then creates
 * the class by reflection, so it must stay public and keep a public no-argument constructor; the
 * implicit default constructor meets that need. The bundle holds no state of its own beyond the
 * shared static table, so one loaded instance can serve every request for this locale.
 */
public class RacCommonMsg_pt_BR extends ListResourceBundle
{

    /**
     * Each inner array is one entry: element 0 is the String key and element 1 is the value
     * returned by getString or getObject. Every value here is a String, so getString can be used
     * for any key without a ClassCastException. When the base class loads the table it throws a
     * NullPointerException if any key or value is null, so new rows must give both. Values such as
     * START_SUCCESS contain numbered placeholders {0} and {1}. From the surrounding text, {0} is
     * the database name and {1} the list of instances. If such a pattern is passed through
     * MessageFormat, a literal single quote inside it must be written twice, or it will start a
     * quoted section and hide the placeholders that follow.
     */
    static final Object[][] contents = 
    {
        {
            "RAC_DATABASE", "Banco de Dados do Cluster"
        }, {
            "RAC_INSTANCE", "Instância do Banco de Dados"
        }, {
            "CLUSTER_TYPE", "Cluster"
        }, {
            "NAME", "Nome"
        }, {
            "RELATED_LINKS", "Links Relacionados"
        }, {
            "MORNITORING", "Monitoramento"
        }, {
            "TOP_SESSIONS", "Sessões Principais"
        }, {
            "TOP_CONSUMERS", "Principais Consumidores"
        }, {
            "DATABASE_LOCKS", "Bloqueios do Banco de Dados"
        }, {
            "RAC_DATABASE_LOCKS", "Bloqueios do Banco de Dados do Cluster"
        }, {
            "HEALTH_OVERVIEW", "Coerência do Cache do Cluster"
        }, {
            "LIBRARY_CACHE", "Bloqueios de Caches de Biblioteca e de Linha"
        }, {
            "INSTANCE_ACTIVITY", "Atividade de Instância"
        }, {
            "NO_ALERTS_ALT", "(Não Há Alertas!)"
        }, {
            "NO_COMPS_ALT", "(Não Há Componentes!)"
        }, {
            "NO_DATA_ALT", "(Não Há Dados!)"
        }, {
            "STARTUP_TIME", "Horário da Inicialização"
        }, {
            "BROWSE_SESSIONS", "Navegar pelas Sessões"
        },
        {
            "PAGE_REFRESHED", "Página Atualizada"
        }, {
            "OS_USER_NAME", "Nome do usuário do SO"
        }, {
            "OS_USER_PASS", "Senha de usuário do SO"
        }, {
            "DB_USER_NAME", "Nome do usuário do banco de dados"
        }, {
            "DB_USER_PASS", "Senha do usuário do banco de dados"
        }, {
            "ERROR_EMPTY", "Deve ser especificado."
        }, {
            "HOST_NAME", "Nome do Host"
        }, {
            "AVAILABLE_INSTANCES", "Instâncias Disponíveis"
        },
        {
            "SELECTED_INSTANCES", "Instâncias Selecionadas"
        }, {
            "FORCE_START", "Impor a inicialização da(s) instância(s)"
        }, {
            "RESTRICT_START", "Restringir acesso ao banco de dados"
        }, {
            "VIEW_STATUS", "Exibir status"
        }, {
            "CHANGE_STATUS", "Alterar Status"
        }, {

            "CHANGE_STATUS_DESC", "Inicializar ou fazer shutdown do banco de dados do cluster em todas as suas instâncias ou somente nas instâncias selecionadas."
        }, {
            "SPECIFY_CREDENTIALS_HEADER", "Inicializar/Encerrar: Especificar Credenciais"
        }, {
            "SPECIFY_CREDENTIALS_DESC", "Especifique as credenciais a seguir para alterar o status do banco de dados."
        }, {
            "SPECIFY_CLUSTER_CREDENTIALS", "Credenciais do Cluster"
        }, {
            "SPECIFY_CLUSTER_CREDENTIALS_DESC", "Especifique o nome e a senha de usuário para efetuar logon no cluster que hospeda o banco de dados do cluster."
        }, {

            "SINGLE_INST_STARTSHUT_TEXT", "Se não for possível inicializar/encerrar o banco de dados do cluster devido ao problema do SRVCTL, você pode iniciar uma destas instâncias: "
        }, {
            "SINGLE_INST_STARTSHUT_LINK", "Inicializar/Encerrar instância local"
        }, {
            "SPECIFY_DATABASE_CREDENTIALS", "Credenciais do Banco de Dados"
        }, {
            "SPECIFY_RAC_CREDENTIALS_DESC", "Especifique as credenciais para o banco de dados do cluster."
        }, {
            "SPECIFY_SYSDBA_CREDENTIALS_DESC", "Especifique as credenciais de SYSDBA para o banco de dados do cluster."
        },
        {
            "RAC_INST_STATUS_HEADER", "Inicializar/Encerrar: Selecionar Operação"
        },
        {

            "STARTSHUT_UPSTATUS_CLARIFY", "Uma instância 'ativada' pode estar em um estado aberto, montado ou não montado. Para alterar o status de uma instância em execução, primeiro desative-a."
        }, {
            "RAC_OPERATION_DESC", "Selecione as próximas operações que você deseja executar."
        }, {
            "RAC_STARTUP_OPT", "Inicializar/reinicializar o banco de dados ou as instâncias em um outro modo."
        }, {
            "RAC_SHUTDOWN_OPT", "Desativar o banco de dados ou as instâncias."
        }, {
            "STARTUP_BUTTON", "Inicializar"
        }, {
            "STARTUP_ALL_BUTTON", "Inicializar Tudo"
        }, {
            "SHUTDOWN_BUTTON", "Desativar"
        }, {
            "SHUTDOWN_ALL_BUTTON", "Desativar Tudo"
        }, {
            "RESTART_BUTTON", "Reiniciar"
        }, {
            "ADVANCED_OPTIONS_BUTTON", "Opções Avançadas"
        }, {
            "YES", "Sim"
        }, {
            "NO", "Não"
        }, {
            "DB_START_HEADER", "Inicializar"
        }, {
            "DB_SHUT_HEADER", "Desativar"
        }, {
            "DB_RESTART_HEADER", "Reiniciar"
        }, {
            "RETURN", "Retornar"
        },
        {
            "CONFIRM_STARTSHUT_HEADER", "Inicializar/Desativar: Confirmação"
        }, {
            "START_OPEN_TEXT", "inicializar instância(s) no modo aberto"
        }, {
            "START_MOUNT_TEXT", "inicializar instância(s) no modo montado"
        }, {
            "START_NOMOUNT_TEXT", "inicializar instância(s) no modo nomount (não montado)"
        }, {
            "SHUT_NORMAL_TEXT", "desativação normal"
        }, {
            "SHUT_IMMEDIATE_TEXT", "desativação imediata"
        }, {
            "SHUT_TRANSACTIONAL_TEXT", "desativação transacional"
        }, {
            "SHUT_ABORT_TEXT", "aborto de desativação"
        }, {
            "PROCESS_PAGELOAD_HEADER", "Inicializar/Desativar"
        }, {
            "PROCESS_PAGELOAD_TEXT", "Recuperando informações de status..."
        }, {
            "PROCESS_DB_START_TEXT", "Iniciando o banco de dados {0} na(s) instância(s): {1}..."
        }, {
            "PROCESS_DB_SHUT_TEXT", "Desativando o banco de dados {0} na(s) instância(s): {1}..."
        }, {
            "PROCESS_DB_RESTART_TEXT", "Reiniciando o banco de dados {0} em todas as instâncias..."
        }, {
            "START_SUCCESS", "O banco de dados {0} foi inicializado com sucesso na(s) instância(s): {1}."
        }, {
            "SHUT_SUCCESS", "O shutdown do banco de dados {0} foi feito com sucesso na(s) instância(s): {1}."
        }, {

            "RESTART_SUCCESS", "O banco de dados {0} foi reiniciado com sucesso na(s) instância(s): {1}."
        }, {
            "START_NOT_ALLOWED", "O banco de dados {0} já foi inicializado em todas as instâncias selecionadas: {1}."
        }, {

            "SHUT_NOT_ALLOWED", "O shutdown do banco de dados {0} já foi feito em todas as instâncias selecionadas: {1}."
        }, {
            "START_SUCCESS_TITLE", "Inicialização Bem-Sucedida"
        }, {
            "SHUT_SUCCESS_TITLE", "Desativação Bem-Sucedida"
        }, {
            "RESTART_SUCCESS_TITLE", "Reinicialização Bem-Sucedida"
        }, {
            "START_ERROR_TITLE", "Erro na Inicialização"
        }, {
            "SHUT_ERROR_TITLE", "Erro na Desativação"
        }, {
            "RESTART_ERROR_TITLE", "Erro na Reinicialização"
        }, {
            "STARTUP_DATABASE_HEADER", "Reinicializar: Opções Avançadas"
        }, {
            "SHUTDOWN_DATABASE_HEADER", "Desativar: Opções Avançadas"
        }, {
            "RAC_STARTUP_DESC", "Iniciar o banco de dados em um modo NOMOUNT, MOUNT ou OPENED."
        }, {
            "RAC_STARTUP_HINT_RADIO1", "Utilize se estiver tendo problemas ao iniciar uma instância"
        },
        {
            "RAC_STARTUP_HINT_RADIO2", "Utilize para limitar o acesso a administradores somente"
        }, {
            "ALERTS_SEVERITY", "Severidade"
        }, {
            "ALERTS_CATEGORY", "Categoria"
        }, {
            "ALERTS_METRIC_NAME", "Nome"
        }, {
            "ALERTS_MESSAGE", "Mensagem"
        }, {
            "ALERTS_TARGET", "Nome do Destino"
        }, {
            "ALERTS_TYPE", "Tipo de Destino"
        }, {
            "ALERTS_TRIGGERED", "Alerta Disparado"
        }, {
            "ALERTS_LAST_VALUE", "Último Valor"
        }, {
            "ALERTS_TIME", "Horário"
        }, {
            "CURRENT_STATUS", "Status"
        }, {
            "STATUS", "Status"
        }, {
            "NUM_OF_ALERTS", "Alertas"
        }, {
            "CONFIG_ADVICE", "Dica de Configuração"
        },
        {
            "HDM_RECOMM", "Dica ADDM"
        }, {
            "OSM_NAME", "ASM"
        }, {
            "COMPONENTS", "Componentes"
        }, {
            "INST_COMPONENTS", "Instâncias"
        }, {
            "HOST_COMPONENTS", "Hosts"
        }, {
            "INSTANCES", "Instâncias"
        }, {
            "ACTIVE_INSTANCES", "Instâncias Ativas"
        }, {
            "NODE_NAME", "Nome do Host"
        }, {

            "RESPONSE_TIME", "Tempo/Execução de Resposta"
        }, {
            "SESSIONS_IN_WAIT", "Sessões em Espera"
        }, {
            "WAIT_TIME", "Tempo de Espera %"
        }, {
            "ACTIVE_SESSIONS", "Sessões Ativas"
        }, {
            "INSTANCE_ID", "ID da Instância"
        }, {
            "INSTANCE_NUM", "Número da Instância"
        }, {
            "ACTIVE_INSTANCES", "Selecionar Instâncias"
        }, {

            "DATABASE_THROUGHPUT_RATE", "Taxa de Throughput do Banco de Dados"
        }, {
            "SERVICE_TIME", "Tempo do Serviço"
        }, {
            "INSTANCE_NAME", "Nome da Instância"
        }, {
            "BLOCK_STATISTICS", "Estatísticas de Acesso a Bloco"
        }, {
            "TOTAL_TRANSFER", "Transferência Por Segundo"
        }, {
            "PHYSICAL_READS", "Leituras Físicas Por Segundo"
        }, {
            "LOGICAL_READS", "Leituras Lógicas Por Segundo"
        }, {
            "NAME_SPACE", "Namespace"
        }, {
            "DLM_LOCK_REQUESTS", "Solicitações de Enfileiramento no GES"
        }, {
            "DLM_PIN_REQUESTS", "Solicitações de Pin no GES"
        }, {
            "DLM_INVALIDATION", "Invalidações do GES"
        }, {
            "PARAMETER", "Parâmetro"
        }, {
            "DLM_REQUESTS", "Solicitações do GES"
        }, {
            "DLM_CONFLICTS", "Conflitos do GES"
        }, {
            "CONFLICT_PRCNT", "Percentual de Conflito"
        }, {
            "AVG_CONVERT_TIME", "Tempo Médio de Conversão (ms)"
        },
        {
            "AVG_GET_TIME", "Tempo Médio de Obtenção (ms)"
        }, {
            "GLOBAL_CACHE_CONVERTS", "Conversões no Cache Global"
        }, {
            "GLOBAL_CACHE_GETS", "Gets no Cache Global"
        }, {

            "AVG_CURRENT_BLOCK_SERVE_TIME", "Tempo Médio de Atendimento no Bloco Atual (ms)"
        }, {

            "AVG_CURRENT_BLOCK_REQUEST_TIME", "Tempo Médio de Recebimento no Bloco Atual (ms)"
        }, {

            "CURRENT_BLOCKS_REQUESTED", "Blocos Atuais Recebidos no Cache Global por Segundo"
        }, {
            "AVG_CR_BLOCK_REQUEST_TIME", "Tempo Médio de Recebimento no Bloco CR (ms)"
        }, {
            "CR_BLOCKS_REQUESTED", "Blocos CR GC Recebidos por Segundo"
        }, {
            "BY_INSTANCE", "Por Instância"
        }, {
            "VIEW", "Exibir"
        }, {

            "GLOBAL_CACHE_CURRENT_BLOCK_REQUEST_HEADER", "Transferência do Bloco Atual do Cache Global"
        }, {

            "GLOBAL_CACHE_CR_BLOCK_REQUEST_HEADER", "Transferência de Bloco CR no Cache Global"
        }, {

            "GLOBAL_CACHE_CONVERT_HEADER", "Conversão do Cache Global"
        }, {

            "TOP_5_LIBRARY_CACHE_LOCK_HEADER", "5 Principais Bloqueios no Cache de Biblioteca"
        }, {

            "TOP_5_ROW_CACHE_LOCK_HEADER", "5 Principais Bloqueios no Cache de Linha"
        }, {

            "SEG_STATS_HEADER", "Estatísticas de Segmento"
        }, {
            "TOP_SEGMENTS", "Segmentos Principais"
        }, {
            "TOTAL_TRANSFER_BY_INST", "Transferência Total por Instância"
        }, {
            "LIBRARY_CACHE_LOCK_BY_INST", "Bloqueio do Cache de Biblioteca Por Instância"
        }, {
            "ROW_CACHE_LOCK_BY_INST", "Bloqueio do Cache de Linha por Instância"
        }, {

            "GLOBAL_CACHE_CONVERT_BY_INST", "Conversão do Cache Global por Instância"
        }, {

            "GLOBAL_CACHE_CURRENT_BLOCK_REQUEST_BY_INST", "Blocos Atuais do Cache Global Recebidos pela Instância"
        }, {

            "GLOBAL_CACHE_CR_BLOCK_REQUEST_BY_INST", "Blocos CR do Cache Global Recebidos pela Instância"
        }, {

            "SEG_STATS_BY_INST", "Estatísticas de Segmento Por Instância"
        }, {

            "EXCLUDE_SYS", "Excluir segmentos pertencentes a SYS (Recomendado)"
        }, {
            "GES_HEADER", "GES = Global Enqueue Service"
        }, {
            "TRANSACTIONS", "Transações"
        }, {
            "LOGONS", "Logons"
        }, {
            "REDOSIZE", "Tamanho de Redo (KB)"
        }, {
            "PHYREADS", "Leituras Físicas (KB)"
        }, {
            "VIEW_INSTANCE", "Exibir Instância"
        }, {
            "VIEW_LOCAL_INSTANCE", "Exibir Instância de Local"
        }, {
            "LOCAL_INSTANCE", "Instância Local"
        }, {
            "REMOTE_INSTANCE", "Instância Remota"
        }, {
            "CLASS", "Classe"
        }, {
            "CUR_BLOCK", "Blocos Atuais Recebidos Imediatamente"
        }, {
            "CUR_BUSY", "Blocos Atuais Recebidos Ocupados"
        }, {
            "CUR_CONGESTED", "Blocos Atuais Recebidos Congestionados"
        }, {
            "CR_BLOCK", "Blocos CR Recebidos Imediatamente"
        }, {
            "CR_BUSY", "Blocos CR Recebidos Ocupados"
        }, {
            "CR_CONGESTED", "Blocos CR Recebidos Congestionados"
        }, {

            "ADDITIONAL_LINKS", "Links Adicionais"
        }, {

            "ADDITIONAL_INSTANCE_MONITORING_LINKS", "Links Adicionais para Monitoramento de Instância"
        }, {
            "CUR_CACHE_TRANSFER_BY_INST", "Transferência de Bloco Atual para Instância Local"
        }, {
            "CR_CACHE_TRANSFER_BY_INST", "Transferência de Bloco CR para Instância Local"
        }, {

            "CACHE_TRANSFER_INTRO_TEXT", "Esta tabela pode se usada para identificar as classes de blocos sujeitas a atividade intensa do cache global, além de identificar as instâncias que estão transferindo a maioria dos blocos."
        }, {

            "CCC_INTRO_TEXT", "Os gráficos abaixo mostram o tempo que todas as instâncias estão aguardando para receber blocos do banco de dados, além da taxa global de transferência do cache e a atividade de entrada/saída em disco e na rede em comparação com leituras lógicas neste banco de dados de cluster. "
        }, {

            "CCC_TIP_TEXT", "As latências para operações RAC devem ser monitoradas com o decorrer do tempo, e aumentos significativos nos valores devem ser investigados. O tempo médio normal de recebimento para um bloco CR é de 5 milissegundos e o limite superior é 10; o tempo médio normal de recebimento para o bloco atual é de 5 milissegundos e o limite superior é 10."
        }, {

            "SEGMENT_STATS_INTRO_TEXT", "Esta tabela contém estatísticas coletadas de cada segmento. Apenas os 20 principais segmentos são listados com base na estatística Ordenar Por selecionada."
        }, {
            "VIEW_INSTANCES", "Exibir Instâncias"
        }, {
            "CURRENT_VALUE", "Valor Atual"
        }, {
            "AVERAGE_VALUE", "Valor Médio"
        }, {
            "MAX_VALUE", "Valor Máximo"
        }, {

            "SELECT_INST_SHORT_DESC", "Selecione a lista de instâncias que deseja monitorar."
        }, {
            "AVERAGE_CPU", "Média para CPU"
        }, {
            "CRITICAL", "Crítico"
        }, {

            "ADMIN_TIP", "Links administrativos no nível do banco de dados e que não são específicos para essa instância têm um ícone de banco de dados de cluster prefixado."
        }, {
            "CLUSTER_DATABASE_LIST", "Bancos de Dados de Cluster"
        }, {
            "UP_NODES", "Nós Ativados"
        }, {

            "RAC_INSTANCE_DELETE", "Você deseja deletar a instância {0} do banco de dados do cluster {1}. Retorne à lista de destinos e remova o banco de dados do cluster."
        }, {

            "RAC_DELETE_AGENT_ERROR_MSG", "O Agente de Gerenciamento que está monitorando este destino não está disponível no momento. A menos que o Agente tenha sido removido permanentemente do serviço, cancele esta operação; caso contrário, o destino só será deletado do Repositório de Gerenciamento."
        }, {

            "RAC_COMP_DELETE_AGENT_ERROR_MSG", "O(s) Agente(s) de Gerenciamento a seguir que está(ão) monitorando este destino composto não está(ão) disponível(veis) no momento. Recomendamos que inicie o(s) Agente(s) antes de continuar a operação."
        }, {

            "RAC_DATABASE_DELETE", "Você está prestes a deletar o banco de dados do cluster {0}, que contém as instâncias a seguir. Se você deletar o banco de dados do cluster, ele e todas as suas instâncias serão removidas. Deseja prosseguir?"
        }, {

            "CLUSTER_DELETE", "Você está prestes a deletar o cluster {0}, que contém os hosts a seguir. Remova os destinos do host que são membros do cluster antes de prosseguir com esta operação."
        }, {
            "CLUSTER_READY_DELETE", "Você está prestes a deletar o Cluster {0}. Deseja prosseguir?"
        }, {
            "OK_BUTTON", "OK"
        }, {
            "CANCEL_BUTTON", "Cancelar"
        }, {
            "CONTINUE_BUTTON", "Continuar"
        }, {
            "REFRESH_BUTTON", "Atualizar"
        }, {
            "NOT_AVALIABLE", "n/a"
        }, {
            "TARGETS_TAB", "Destinos"
        }, {
            "TARGETS_LOCATION", "Localização (Oracle Home)"
        },
        {
            "TARGETS_HOST", "Host"
        }, {
            "TARGETS_LAST_LOAD_TIME", "Horário da Última Carga"
        },
        {
            "WARNING_ALERT", "Número de Alertas de Advertência {0}"
        }, {
            "CRITICAL_ALERT", "Número de Alertas Críticos {0}"
        }, {
            "UP_SINCE", "Ativo Desde"
        }, {
            "DATABASE_NAME", "Nome do Banco de Dados"
        }, {
            "CONNECTION_DESCRIPTOR", "Descritor de Conexão"
        }, {
            "UP_INSTANCES", "Instâncias Ativas"
        }, {
            "CURRENT_UP_INSTANCES", "Instâncias Ativas Atuais: {0}"
        }, {
            "STATUS_NOT_READY_WARNING", "Os cálculos de Disponibilidade para alvo do banco de dados de cluster estão desativados. Ative o JOB DBMS EMD_MAINTENANCE.EXECUTE_EM_DBMS_JOB_PROCS para o Database Control."
        },
        {
            "STATUS_NOT_READY_WARNING_TITLE", "Configuração do JOB DBMS"
        }, {
            "THROUGHPUT", "Throughput"
        }, {
            "DB_THROUGHPUT", "Throughput do Banco de Dados"
        }, {
            "RATE", "Taxa"
        }, {
            "SESSION_ACTIVITY", "Atividade da Sessão"
        }, {

            "COHERENCY_VS_READS", "Coerência do Cache versus Leituras Lógicas de Sessão (%)"
        }, {
            "CHART", "Gráfico"
        }, {
            "TABLE", "Formato Tabular"
        }, {

            "VS_LOGREADS_BYINST", " x Leituras Lógicas por Instância"
        }, {
            "BYINST", "Por Instância"
        }, {
            "MS_UNIT", "Milissegundos"
        }, {
            "BLOCKS_UNIT", "Blocos Por Segundo"
        }, {
            "PERC_UNIT", "%"
        }, {

            "RATIO_HEADER", "Transferências de Blocos do Cache Global (versus Leituras Lógicas)"
        }, {

            "CURRATIO", "Blocos Atuais Recebidos no Cache Global"
        }, {
            "CRRATIO", "Blocos CR Recebidos no Cache Global"
        }, {

            "TRANSFER_HEADER", "Taxa de Transferência de Bloco do Cache Global"
        }, {
            "TOTAL", "Transferências de Bloco do Cache Global"
        }, {
            "LOGICAL", "Leituras Lógicas"
        }, {
            "PHYSICAL", "Leituras Físicas"
        }, {
            "TIME_HEADER", "Latência de Acesso do Bloco do Cache Global"
        }, {
            "AVGCURTIME", "Tempo Médio de Recebimento do Bloco Atual (ms)"
        },
        {
            "AVGCRTIME", "Tempo Médio de Recebimento do Bloco CR (ms)"
        }, {
            "ROWLCKWAITS", "Esperas por Bloqueio de Linha"
        }, {
            "BUFBUSY", "Buffer do CG Ocupado"
        }, {
            "OBJNAME", "Nome do Objeto"
        }, {
            "OBJTYPE", "Tipo"
        }, {
            "TOP_BY", "Ordenar Por"
        }, {
            "SQL_OBJECT", "Objeto SQL"
        }, {
            "SQL_ID", "SQL ID"
        }, {
            "HASH_VALUE", "Valor de Hash"
        }, {
            "DISK_READS", "Leituras de Disco"
        }, {
            "BUFFER_GETS", "Obtenções de Buffer"
        }, {
            "EXECUTIONS", "Execuções"
        }, {

            "SHARABLE_MEM", "Memória Compartilhável"
        }, {
            "SORTS", "Classificações"
        }, {
            "PARSE_CALLS", "Chamadas de Parse"
        }, {

            "ADVISOR_INTRO_TEXT", "O assistente de advisor será executado em uma das instâncias. Selecione a instância em que deseja acionar o assistente de advisor."
        }, {
            "WARNING_HEADER", "Advertência"
        }, {
            "ERROR_HEADER", "Erro"
        }, {

            "EMD_DOWN_TEXT", "O(s) Agente(s) de Gerenciamento anterior(es) que está(ão) monitorando este destino não está(ão) disponível(veis) no momento. Se o Agente tiver sido removido permanentemente do serviço, ative a opção a seguir e continue o processo de remoção. Caso contrário, cancele a operação, inicialize o(s) Agente(s) e tente remover o destino novamente."
        }, {
            "IGNORE_EMD_STATUS_LABEL", "Ignorar o status do(s) agente(s)"
        }, {
            "HOSTS_LOAD_AVERAGE", "Hosts: Carga Média"
        }, {
            "HOSTS_LOAD_AVERAGE_R2", "Média de Carga do Host do Cluster"
        }, {
            "HOSTS_RUNQUEUE_LENGTH", "Hosts: Tamanho da Fila de Execução"
        }, {
            "HOSTS_PAGING_RATE", "Hosts: Taxa de Paginação"
        }, {
            "AVG_HOSTS", "Média"
        }, {
            "MAX_HOSTS", "Máximo"
        }, {
            "MIN_HOSTS", "Mínimo"
        }, {
            "DB_THROUGHPUT_BY_INST", "Throughput do Banco de Dados por Instância: "
        },
        {
            "ACTIVE_SESSIONS_BY_INST", "Sessões Ativas por Instância:"
        }, {
            "CPU_UTIL_HEADER", "Utilização da CPU"
        }, {
            "MEM_UTIL_HEADER", "Utilização da Memória"
        }, {
            "IO_UTIL_HEADER", "Utilização da Entrada/Saída de Disco"
        }, {
            "CPU_UTIL_UNIT", "Total para CPU"
        }, {
            "MEM_UTIL_UNIT", "Utilização da Memória (%)"
        }, {
            "IO_UTIL_UNIT", "Total de Entradas/Saídas por Instância"
        }, {
            "CLUSTER_OS", "Sistema Operacional"
        }, {
            "CLUSTER_HW", "Plataforma de Hardware"
        }, {
            "CLUSTER_VER", "Versão do Clusterware"
        }, {
            "VIOLATIONS", "Violações de Política"
        }, {

            "SELECT_INSTLIST_INTRO_TEXT", "Selecione {0} instâncias cujo detalhamento você está interessado em mostrar."
        }, {

            "SELECT_HOSTLIST_INTRO_TEXT", "Selecione {0} nó(s) cujas informações de host você está interessado em mostrar."
        }, {
            "AVAILABLE_LIST", "Lista Disponível"
        }, {
            "SELECTED_LIST", "Lista Selecionada"
        }, {
            "CUSTOMIZE_BUTTON", "Personalizar"
        }, {
            "UPDATE_BUTTON", "Atualizar Gráfico"
        }, {

            "SCALABILITY_INTRO_TEXT", "Para personalizar o gráfico, selecione na tabela até {0} instâncias nas quais está interessado e clique em Atualizar Gráfico. Como alternativa, você pode clicar no botão Personalizar para fazer sua seleção."
        }, {

            "SCALABILITY_WARNING_TEXT", "Selecione até {0} instâncias para exibição"
        }, {
            "SCALABILITY_WARNING_TITLE", "Personalizar Instrução"
        }, {

            "NO_SELECTION_WARNING_TEXT", "Faça uma seleção e clique em Atualizar Gráfico."
        }, {
            "CUSTOMIZATION_HEADER", "Personalização"
        }, {

            "ADD_CLUSTER", "Adicionar Destino: Cluster"
        }, {
            "CLUSTER_NAME", "Nome do Cluster"
        }, {
            "CRS_HOME", "Home do CRS"
        }, {

            "CRS_HOME_TIP", "Forneça o caminho do home do CRS caso ele esteja instalado no cluster. Caso contrário, deixe em branco."
        }, {
            "AVAIL_HOSTS", "Hosts Disponíveis"
        }, {
            "SEL_HOSTS", "Hosts Selecionados"
        }, {
            "SEL_HOST_MSG", "Selecione os hosts que fazem parte deste cluster."
        }, {
            "ADD", "Adicionar"
        }, {
            "ERR_DUP_NAME", "O cluster {0} já existe."
        }, {
            "ERR_EMP_NAME", "O Nome do Cluster deve ser especificado."
        }, {
            "ERR_SPC_NAME", "O Nome do Cluster não deve conter espaços."
        }, {
            "ERR_EMP_HOST", "Selecione pelo menos um host."
        }, {
            "ERR_HST_IN_CLS", "O host {0} já está no cluster {1}."
        }, {
            "CONFIGURE_CLUSTER", "Configurar Destino: Cluster"
        },
        {
            "UPDATE", "Atualizar"
        }, {

            "ERR_REMOTE_HOST", "A remoção de um host existente de um cluster não é suportada."
        }, {

            "ERR_NO_CHG", "Nenhuma alteração na atualização."
        }, {

            "SAVE_CLUST", "Salvando o cluster {0} ... "
        }, {

            "SAVE_CLUST_T_HOST", "     Salvando o cluster {0} para o host {1} ... "
        }, {
            "DONE", "Concluído."
        }, {
            "UPDATE_CLUST", "Atualizar cluster {0} ... "
        }, {

            "CONFIG_TITLE", "Configuração da Associação"
        }, {

            "CONFIG_MSG", "A associação configurada para o banco de dados do cluster não corresponde à lista de instâncias do banco de dados. Atualize sua configuração pelo seguinte link:"
        }, {
            "CONFIG_LINK", "Configuração do Banco de Dados"
        }, {
            "IC_INTERCONNECTS", "Interconexões"
        }, {

            "IC_CURR_IC", "Interfaces Utilizadas por Bancos de Dados de Cluster"
        }, {
            "IC_CONF_IC", "Interfaces com Hosts"
        }, {
            "IC_NAME", "Nome da Interface"
        }, {
            "IC_IP", "Endereço IP"
        }, {
            "IC_TYPE", "Tipo de Interface"
        }, {
            "IC_OBJTYPE", "Tipo"
        }, {
            "IC_SRC", "Origem"
        }, {
            "IC_SUBNET", "Sub-rede"
        }, {
            "IC_NODE", "Nome do Host"
        }, {
            "IC_INPUT_RATE", "Taxa de Entrada (MB/seg)"
        }, {
            "IC_OUTPUT_RATE", "Taxa de Saída (MB/seg)"
        }, {
            "IC_INPUT_ERRORS", "Erro de Entrada"
        }, {
            "IC_OUTPUT_ERRORS", "Erros de Saída"
        }, {

            "IC_TARGET_NAME", "Nome do Banco de Dados (Nome da Instância)"
        }, {
            "IC_DB_NAME", "Nome do Banco de Dados"
        }, {
            "IC_INST_NAME", "Nome da Instância"
        }, {
            "IC_NO_DATA", "Não Há Dados Disponíveis."
        }, {
            "IC_TYPE_INTERFACE", "Interface"
        }, {

            "IC_STATS_TIP", "As taxas e erros de entrada/saída não são específicos das instâncias de banco de dados. Eles são rastreados no nível da interface de cada host."
        }, {
            "IC_PUBLIC_UNKDOWN", "Desconhecido"
        }, {
            "IC_INSTANCE_NAME", "Nome da Instância"
        }, {
            "IC_DETAILS", "Detalhes"
        }, {

            "IC_TOTAL_ERRORS", "Taxa Total de Erros (%)  (5 Últimos Minutos)"
        }, {

            "IC_TOTAL_RATE", "Taxa Total de Entrada/Saída (MB/Seg) (5 Últimos Minutos)"
        }, {
            "IC_TRANS_RATE", "Taxa de Transferência (MB/Seg) (5 Últimos Minutos)"
        }, {
            "IC_PUBLIC", "Público"
        }, {
            "IC_PRIVATE", "Privado"
        }, {
            "IC_TYPE_ALL", "Tudo"
        }, {
            "IC_PRIVATE_RATE", "Taxa de Transferência de Interconexão Privada (MB/Seg)"
        }, {
            "CRS_VERSION", "Versão de CRS"
        }, {

            "IC_INST_RATE_TIP", "A Taxa de Transferência é uma estimativa do tráfego da instância, pressupondo-se um tamanho de bloco uniforme no banco de dados."
        }, {
            "IC_TARGET_TYPE", "Tipo de Destino"
        }, {
            "IC_PRIVATE_TRANS_RATE_TIP", "A taxa de transferência na rede privada nos 5 últimos minutos."
        }, {

            "IC_PAGE_DESC", "A configuração de interconexão e a comunicação entre nós influenciará o desempenho dos bancos de dados do cluster. As tabelas abaixo mostram as interfaces de rede de todos os hosts e as interfaces de rede que estão sendo utilizadas por bancos de dados de cluster. É importante que os bancos de dados sejam configurados para utilizar uma interconexão privada para transferências de mensagens e de blocos."
        }, {
            "IC_FINDINGS", "Descobertas de Interconexões"
        }, {

            "IC_PAGE_DESC_NT", "A configuração de interconexão e a comunicação entre nós influenciará o desempenho dos bancos de dados do cluster. A tabela abaixo mostra as interfaces de rede de todos os hosts e as interfaces de rede que estão sendo utilizadas por bancos de dados de cluster. É importante que os bancos de dados sejam configurados para utilizar uma interconexão privada para transferências de mensagens e de blocos."
        }, {

            "MASTER_HOST_TIP", "* indica o host que está especificado atualmente para monitorar as métricas para o alvo Banco de Dados de Cluster ou Cluster mostrado na tabela. "
        }
    };


    /**
     * ListResourceBundle calls this method once, when it first needs to look up a key. It copies
     * each key/value row into its own map, and getString and getObject read from that map
     * afterwards. For example, a later call to getString("YES") on this bundle returns "Sim" from
     * that map without calling this method again.
     */
    public Object[][]
    getContents()
    {
        // The static array is returned as it is, with no copy made, so every instance of this
        // bundle uses the same table. Because the base class builds its lookup map from the array
        // only once, changing the array's elements after that first lookup would not affect the
        // strings that this bundle returns.
        return contents;
    }

}

/* end of RacCommonMsg_pt_BR.java */
