/*
 * Supplies the Brazilian Portuguese text for the Top Consumers pages as a ListResourceBundle keyed
 * by fixed uppercase identifiers: column headers, button labels, page titles, success and failure
 * messages, and instructions for SQL tracing and statistics aggregation by service, module, action
 * and client. ResourceBundle.getBundle picks this class by its _pt_BR suffix when asked for the
 * TopConsumersMsg base name with that locale. The library then calls getContents and indexes the
 * pairs for getString lookups, and keys not found here fall through to any less specific parent
 * bundle. Values with {0}, {1} or {2} hold numbered argument slots that callers must fill.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

// This is the common resource bundle for Top Consumer page
//
public class TopConsumersMsg_pt_BR extends ListResourceBundle {
    /**
     * Hands the shared static table to ListResourceBundle, which reads it on the first key lookup
     * or key listing and builds its own map from the pairs, so later lookups do not read the array
     * again. The same array is returned on every call, not a copy. Each row must be a two-element
     * pair whose first element is a String key, and a null key or value in any row makes that load
     * throw NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Only the second column of each row is translated; the first must match the key strings the
     * pages ask for. Renaming a key here without changing its callers makes getString miss it, so
     * the lookup falls back to a parent bundle or throws MissingResourceException. Rows with
     * placeholders take their arguments in slot order: SESSION_FAILED_TO_ENABLE_SQL_TRACE takes
     * two values and shows them as a pair in parentheses, while VIEW_SQL_TRACE_INST_SMA takes
     * three, for service, module and action. The trace help texts end in a newline, so the command
     * shown after them starts on its own line.
     */
    static final Object[][] contents = {
        //Headers
        {"SERVICE", "Serviço"},
        {"MODULE", "Módulo"},
        {"ACTION", "Ação"},
        {"CLIENT_ID", "ID do Cliente"},
        {"ELAPSED_TIME_DELTA", "Tempo Decorrido Delta (segundos)"},
        {"CPU_TIME_DELTA", "Tempo de CPU Delta (segundos)"}, 
        {"PHYSICAL_IO_DELTA", "Entrada/Saída Física para Delta (blocos)"},
        {"ELAPSED_TIME_CUMUL", "Tempo Decorrido Cumulativo (segundos)"}, 
        {"CPU_TIME_CUMUL", "Tempo de CPU Cumulativo (segundos)"},
        {"PHYSICAL_IO_CUMUL", "Entrada/Saída Física Cumulativa (blocos)"},

	//Common Button names
        {"ENABLE_SQL_TRACE", "Ativar Rastreamento SQL"}, 
	{"DISABLE_SQL_TRACE", "Desativar Rastreamento SQL"},
        {"ENABLE_STAT_AGGR", "Ativar Agregação"},
        {"DISABLE_STAT_AGGR", "Desativar Agregação"},
	{"VIEW_SQL_TRACE_FILE", "Exibir Arquivo de Rastreamento SQL"}, 

        //Actions
	{"SQL_TRACE_ADMIN", "Ativar/Desativar Rastreamento SQL"},
        {"STAT_AGGR_ADMIN", "Ativar/Desativar Agregação"},
	{"SESSION_FAILED_TO_ENABLE_SQL_TRACE", "Falha ao ativar o rastreamento SQL para a sessão ({0},{1})."}, 
	{"SESSION_FAILED_TO_DISABLE_SQL_TRACE", "Falha ao desativar o rastreamento SQL para a sessão ({0},{1})."}, 
	{"FAILED_TO_ENABLE_SQL_TRACE", "Falha ao ativar rastreamento SQL."},
	{"FAILED_TO_DISABLE_SQL_TRACE", "Falha ao desativar rastreamento SQL."},
	{"FAILED_TO_ENABLE_STAT_AGGR", "Falha ao ativar agregação de estatísticas."},
	{"FAILED_TO_DISABLE_STAT_AGGR", "Falha ao desativar agregação de estatísticas."},
	{"SQL_TRACE_ENABLED", "Rastreamento SQL Ativado"},
	{"ENABLE_SQL_TRACE_INST", "Ative o rastreamento SQL em todas as instâncias de banco de dados do cluster ou especifique uma instância para ativação do rastreamento sql."},
	{"DISABLE_SQL_TRACE_INST", "Desative o rastreamento SQL em todas as instâncias de banco de dados do cluster ou especifique uma instância para desativação do rastreamento sql. Se o rastreamento tiver sido ativado em todas as instâncias, ele deverá ser desativado em todas elas. Se o rastreamento tiver sido ativado em instâncias específicas, ele deverá ser desativado separadamente em cada uma delas."},
	{"SWITCH_CONSUMER_GROUP", "Alternar Grupo de Consumidores"},
        {"ACTIONS", "Ações"},

        // Page title      
	{"SERVICE_DETAILS", "Serviço: {0}"},
	{"SM_DETAILS", "Módulo: {0}"}, 
	{"SMA_DETAILS", "Ação: {0}"},
	{"CLIENT_DETAILS", "Cliente: {0}"},

	//Charts headers
        {"NAME", "Nome"},
        {"DELTA_VAL", "Valor Delta"},
        {"CUMUL_VAL", "Valor Cumulativo"}, 
        {"MODULE_BREAKDOWN", "Módulos"},
        {"ACTION_BREAKDOWN", "Ações"},
        {"AGGR_ENABLED", "Agregação Ativada"},
        {"WAITS", "Esperas"},
        {"BINDS", "Associações"},

	// RAC specific messages
        {"INSTANCE_NAME", "Instância"},

        {"MULTI_SEL_FOR_VIEW_SQL_TRACE", "Você só pode exibir um arquivo de rastreamento SQL de cada vez. Selecione um único item e tente novamente."}, 
	{"VIEW_SQL_TRACE_INST_SERV", "A Oracle fornece uma ferramenta chamada Trace Analyzer para coletar dados de rastreamento referentes a um identificador específico e produzir um único arquivo de saída. O comando para gerar o arquivo de saída de rastreamento para o serviço {0} é mostrado abaixo:\n"}, 
        {"VIEW_SQL_TRACE_INST_SM", "A Oracle fornece uma ferramenta chamada Trace Analyzer para coletar dados de rastreamento referentes a um identificador específico e produzir um único arquivo de saída. O comando para gerar o arquivo de saída de rastreamento para o serviço {0}, módulo {1} é mostrado abaixo:\n"}, 
	{"VIEW_SQL_TRACE_INST_SMA", "A Oracle fornece uma ferramenta chamada Trace Analyzer para coletar dados de rastreamento referentes a um identificador específico e produzir um único arquivo de saída. O comando para gerar o arquivo de saída de rastreamento para o serviço {0}, módulo {1}, ação {2} é mostrado abaixo:\n"}, 
	{"VIEW_SQL_TRACE_INST_CLIENT", "A Oracle fornece uma ferramenta chamada Trace Analyzer para coletar dados de rastreamento referentes a um identificador específico e produzir um único arquivo de saída. O comando para gerar o arquivo de saída de rastreamento para o cliente {0} é mostrado abaixo:\n"}, 
	{"TKPROF_INST", "O arquivo de saída produzido pelo Trace Analyzer pode ser difícil de interpretar. Você pode usar o TKPROF para formatar os dados. O TKPROF fornece estatísticas tabuladas para cada instrução SQL. Ele também pode mostrar o plano de execução de cada instrução."}, 
	{"SESSION_SUCCEED_TO_ENABLE_SQL_TRACE", "O rastreamento SQL foi ativado com sucesso para a sessão ({0},{1})."},
	{"SESSION_SUCCEED_TO_DISABLE_SQL_TRACE", "O rastreamento SQL foi desativado com sucesso para a sessão ({0},{1})."},
	{"SUCCEED_TO_ENABLE_SQL_TRACE", "O Rastreamento SQL foi ativado para os itens selecionados."},
        {"SUCCEED_TO_DISABLE_SQL_TRACE", "O Rastreamento SQL foi desativado com sucesso para os itens selecionados."},
        {"SUCCEED_TO_ENABLE_STAT_AGGR", "A agregação de estatísticas foi ativada com sucesso para os itens selecionados."},
        {"SUCCEED_TO_DISABLE_STAT_AGGR", "A agregação de estatísticas foi desativada com sucesso para os itens selecionados."},
        {"SUCCEED_TO_DISABLE_STAT_AGGR", "A agregação de estatísticas foi desativada com sucesso para os itens selecionados."},

	//Service/module level settings
	{"SQL_TRACE_ENABLE_SM", "Ativar Rastreamento SQL para Serviço/Módulos"},
	{"SQL_TRACE_ADMIN_INST_SM", "Abaixo apresentamos uma lista de serviços/módulos ativados atualmente para o Rastreamento SQL. Para ativar o Rastreamento SQL em relação a um serviço/módulo que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse serviço/módulo ao final da lista. Para desativar o Rastreamento SQL em relação a um serviço/módulo que esteja ativado, selecione esse serviço/módulo e clique no botão Deletar."},
	{"MODULE_MISSING", "O nome do módulo não foi encontrado na linha: {0}."},
	{"DUPLICATE_SM", "A linha: {0} tem os mesmos nomes que uma linha anterior."},
	{"SM", "Serviço/Módulo"},
	{"SMA", "Serviço/Módulo/Ação"},
	{"CLIENT", "Cliente"},

	//Action level settings
	{"SQL_TRACE_ENABLE_SMA", "Ativar Rastreamento SQL para Serviço/Módulo/Ações"},
	{"SQL_TRACE_ADMIN_INST_SMA", "Abaixo apresentamos uma lista de serviços/módulos/ações ativados atualmente para o Rastreamento SQL. Para ativar o Rastreamento SQL em relação a um serviço/módulo/ação que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse serviço/módulo/ação ao final da lista. Para desativar o Rastreamento SQL em relação a um serviço/módulo/ação que esteja ativado, selecione esse serviço/módulo/ação e clique no botão Deletar."},
	{"ACTION_MISSING", "O nome da ação não foi encontrado na linha: {0}."},
	{"DUPLICATE_SMA", "A linha: {0} tem os mesmos nomes que uma linha anterior."},

	//Client level settings
	{"SQL_TRACE_ENABLE_CLIENT", "Ativar Rastreamento SQL para Clientes"},
	{"SQL_TRACE_ADMIN_INST_CLIENT", "Abaixo apresentamos uma lista de clientes ativados atualmente para o Rastreamento SQL. Para ativar o Rastreamento SQL em relação a um cliente que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse cliente ao final da lista. Para desativar o Rastreamento SQL em relação a um cliente que esteja ativado, selecione esse cliente e clique no botão Deletar."},
	{"CLIENT_MISSING", "O ID do cliente não foi encontrado na linha: {0}."},
	{"DUPLICATE_CLIENT", "A linha: {0} tem o mesmo nome que uma linha anterior."},

	//Statistics aggregation settings
	{"STAT_AGGR_ENABLE_SM", "Ativar Agregação de Estatísticas para Serviços/Módulos"},
	{"STAT_AGGR_ADMIN_INST_SM", "Abaixo apresentamos uma lista de serviços/módulos ativados atualmente para agregação de estatísticas. Para ativar a agregação de estatísticas em relação a um serviço/módulo que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse serviço/módulo ao final da lista. Para desativar a agregação de estatísticas em relação a um serviço/módulo que esteja ativado, selecione esse serviço/módulo e clique no botão Deletar."},
	{"STAT_AGGR_ENABLE_SMA", "Ativar Agregação de Estatísticas para Serviço/Módulo/Ações"},
	{"STAT_AGGR_ADMIN_INST_SMA", "Abaixo apresentamos uma lista de serviços/módulos/ações ativados atualmente para agregação de estatísticas. Para ativar a agregação de estatísticas em relação a um serviço/módulo/ação que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse serviço/módulo/ação ao final da lista. Para desativar a agregação de estatísticas em relação a um serviço/módulo/ação que esteja ativado, selecione esse serviço/módulo/ação e clique no botão Deletar."},
	{"STAT_AGGR_ENABLE_CLIENT", "Ativar Agregação de Estatísticas para Clientes"},
	{"STAT_AGGR_ADMIN_INST_CLIENT", "Abaixo apresentamos uma lista de clientes ativados atualmente para agregação de estatísticas. Para ativar a agregação de estatísticas em relação a um cliente que não esteja incluído nessa lista, clique no botão Adicionar para adicionar esse cliente ao final da lista. Para desativar a agregação de estatísticas em relação a um cliente que esteja ativado, selecione esse cliente e clique no botão Deletar."},
	{"ACT_PCT_5_MIN", "Atividade (% para os últimos 5 minutos)"},
        {"ACTIVE_SMA", "Ações Ativas"},
        {"ENABLED_SMA", "Ações com Agregação Ativada"},
        {"ACTIVE_SM", "Módulos Ativos"},
        {"ENABLED_SM", "Módulos com Agregação Ativada"},
	{"ACTIVE_SERVICE", "Servidores Ativos"},
	{"ENABLED_SERVICE", "Serviços com Agregação Ativada"},
        {"ACTIVE_CLIENT", "Clientes Ativos"},
        {"ENABLED_CLIENT", "Clientes com Agregação Ativada"},
	{"STAT_UNAVAILABLE_SERVICE", "Os dados de estatísticas não estão disponíveis porque a agregação de estatísticas não está ativada para o serviço selecionado"},
	{"STAT_UNAVAILABLE_SM", "Os dados de estatísticas não estão disponíveis porque a agregação de estatísticas não está ativada para o módulo selecionado"},
	{"STAT_UNAVAILABLE_SMA", "Os dados de estatísticas não estão disponíveis porque a agregação de estatísticas não está ativada para a ação selecionada"},
	{"STAT_UNAVAILABLE_CLIENT", "Não há dados estatísticos disponíveis porque a agregação de estatísticas não está ativada para o cliente selecionado"},

	// Global resource table  
        {"TOP_MODULES", "Principais Módulos"},
        {"TOP_ACTIONS", "Principais Ações"},
        {"TOP_MODULES_BY_SERVICE", "Principais Módulos (por Serviço)"},
        {"TOP_ACTIONS_BY_MODULE_BY_SERVICE", "Principais Ações (por Módulo) (por Serviço)"},
        {"ADD_MODULE", "Adicionar Módulo"},
        {"ADD_ACTION", "Adicionar Ação"}, 
	{"ADD_CLIENT", "Adicionar Cliente"},
        {"ADD_ANOTHER_ROW", "Adicionar Outra Linha"}, 
	{"ADD_MODULE_TEXT", "A adição de um módulo à lista abaixo fará com que o módulo seja ativado para agregação."},
        {"ADD_ACTION_TEXT", "A adição de um módulo à lista abaixo fará com que a ação seja ativada para agregação."},
        {"ADD_CLIENT_TEXT", "A adição de um cliente à lista fará com que o cliente seja ativado para agregação."},
	{"UNNAMED", "Sem nome" }, 
	{"ENABLED_MODULE", "Módulos Ativados"},
	{"ENABLED_ACTION", "Ações Ativadas"},
	{"TRACE_WITH_WAIT", "Rastreamento com Informações de Espera"},
        {"TRACE_WITH_BIND", "Rastreamento com Informações de Associações"},
	
	{"NO_SELECTION", "Não há seleção."},
	{"NOP_ENABLE_SQL_TRACE", "O Rastreamento SQL foi ativado para os itens selecionados."},
	{"NOP_DISABLE_SQL_TRACE", "O Rastreamento SQL foi desativado para os itens selecionados."},
        {"NOP_ENABLE_STAT_AGGR", "A agregação de estatísticas já foi ativada para os itens selecionados."},
        {"NOP_DISABLE_STAT_AGGR", "A agregação de estatísticas já foi desativada para os itens selecionados."},

	//RAC specific global messages      
       {"RAC_TOP_CONSUMERS", "Principais Consumidores do Banco de Dados do Cluster"},
       {"ACTIVE_MODULE", "Módulos Ativos"},
       {"ACTIVE_ACTION", "Ações Ativas"},
       {"NO_SERVICES_FOUND", "Não Há Serviços"},
       {"NO_MODULES_FOUND", "Não Há Módulos"},
       {"NO_ACTIONS_FOUND", "Não Há Ações"},
       {"NO_CLIENTS_FOUND", "Não Há Clientes"},
       {"RAC_RUNNING_INSTANCE_LIST_SERVICE", "Executando Instâncias que Atendem a este Serviço"},
       {"RAC_RUNNING_INSTANCE_LIST_MODULE", "Executando Instâncias que Servem este Módulo"},

        {"SERVICE_ADMIN_LINKTEXT", "Serviços de Bancos de Dados Gerenciados de Cluster"},
    };
}
