/*
 * Supplies Brazilian Portuguese display text for screens that create, edit and view database
 * resource plans: labels, table headings, page titles, instructions and validation messages. It is
 * a java.util.ListResourceBundle, so the lookup methods inherited from ResourceBundle, such as
 * getString, serve the entries of the one static table below. getContents hands that table to the
 * base class, which turns it into a key map the first time any key is looked up. Nothing else is
 * shared, and callers don't need to make calls in any order.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class by its name suffix when the requested locale is
 * Brazilian Portuguese. A key missing here is searched for in the parent chain, the pt-named and
 * then the base-named bundle of the same family, if they exist. If none holds the key, getString
 * throws MissingResourceException. So a key added to the base bundle but not here falls back to
 * the parent text instead of failing.
 */
public class RsrcPlanMsg_pt_BR extends ListResourceBundle{

    /**
     * Each row is a two-element pair: the lookup key first, then the displayed text. When the base
     * class builds its map, a null key or value makes it throw NullPointerException. A key that
     * appears twice keeps the text of its later row, because each row is put into a map in order.
     * Keys must stay exactly as written, since callers look them up by string. Entries holding
     * {0}, CPU_LEVEL and SWITCH_TO_GROUP_FMT, are patterns for java.text.MessageFormat. For
     * example, formatting CPU_LEVEL with the argument 2 yields "CPU2 (%)", and SWITCH_TO_GROUP_FMT
     * with a group name puts the name where {0} stands. In a pattern passed to MessageFormat, a
     * single quote starts quoted text, so a literal apostrophe there must be doubled. Several keys
     * share identical text, such as TIMEOUT and ACTIVATION_QUEUE, so changing one leaves the other
     * unchanged. The trailing comma after the last row is legal in a Java array initializer and
     * adds no empty row.
     */
    static final Object[][] contents =  {
            {"RSRC_PLAN_MGMT", "Gerenciamento de Planos de Recursos"},
            {"GENERAL", "Geral"},
            {"PARALLELISM", "Paralelismo"},
            {"SESSION_POOL", "Pool de Sessão"},
            {"UNDO_POOL", "Desfazer Pool"},
            {"EXECUTION_TIME", "Tempo Máximo de Execução"},
            {"GROUP_SWITCHING", "Alternância do Grupo de Consumidores"},
            {"IDLE_TIME", "Tempo de Inatividade"},
            {"CPU_RSRC_ALLOC", "Alocação de Recursos da CPU"},
            {"PLAN_NAME", "Nome do Plano"},
            {"PLAN_PROMPT", "Plano"},
            {"DESCRIPTION_PROMPT", "Descrição"},
            {"ACTIVATE_PLAN_PROMPT", "Ativar este plano"},
            {"ACTIVE_STATUS_PROMPT", "Status Ativo"},
            {"ACTIVE", "Ativo"},
            {"NOTACTIVE", "Não Ativo"},
            {"CPU_METHOD_PROMPT", "Método da CPU"},
            {"ACTIVE_SESSION_POOL_METHOD_PROMPT", "Método de Pool de Sessão Ativa"},
            {"AUTO_PLAN_SWITCH_ENABLED", "Troca Automática de Plano Ativada"},
            {"GROUP", "Grupo"},
            {"GROUP_SUBPLAN", "Grupo/Subplano"},
            {"GROUP_SUBPLAN_TABLE", "Tabela de Grupos/Subplanos"},
            {"CPU_LEVEL", "CPU{0} (%)"},
            {"LEVEL1", "Nível 1"},
            {"LEVEL2", "Nível 2"},
            {"LEVEL3", "Nível 3"},
            {"LEVEL4", "Nível 4"},
            {"LEVEL5", "Nível 5"},
            {"LEVEL6", "Nível 6"},
            {"LEVEL7", "Nível 7"},
            {"LEVEL8", "Nível 8"},
            {"DIRECTIVE_VALUES_TABLE", "Valores de Diretiva"},
            {"GROUP_SWITCHING_TABLE", "Alternância do Grupo de Consumidores"},
            {"GROUP_DIRECTIVE", "Diretiva do Grupo"},
            {"GROUP_DIRECTIVES", "Diretivas do Grupo"},
            {"ADVANCED_FEATURES", "Recursos Avançados"},
            {"GROUP_PRIVATE_MEMORY_TARGET", "Destino de Memória Privada (%)"},
            {"GROUP_UNDO_QUOTA", "Cota de Undo (%)"},
            {"EST_EXEC_TIME", "Tempo de Execução Máximo Estimado (seg)"},
            {"EXEC_TIME", "Tempo de Execução (seg)"},
            {"SWITCH_TO_GROUP", "Alternar para grupo"},
            {"USE_ESTIMATE_QUESTION", "Usar estimativa?"},
            {"MAX_DEGREE_PARALLELISM", "Grau Máximo de Paralelismo"},
            {"MAX_NUM_SESSIONS", "Número Máximo de Sessões Ativas"},
            {"TIMEOUT", "Timeout da Fila de Ativação (seg)"},
            {"MAX_UNDO_SPACE", "Espaço Máximo de Undo (KB)"},
            {"SESSIONS_PER_USER", "Sessões Concorrentes (Por Usuário)"},
            {"CPU_PER_STATEMENT", "CPU por Instrução (Seg./100)"},
            {"SHARED_SERVER_MAX", "SGA Privada (KB)"},
            {"MAX_IDLE_TIME", "Tempo Máximo de Inatividade (seg)"},
            {"MAX_IDLE_BLOCKER_TIME", "Tempo Máx. de Inatividade em Caso de Bloqueio de Outra Sessão (seg)"},
            {"SWITCH_BACK_AT_CALL_END", "Retornar no Final da Chamada"},
            {"SWITCH_BACK_AT_CALL_END_QUESTION", "Retornar no Final da Chamada?"},
            {"AVAILABLE_GROUPS_SUBPLANS", "Grupos/Subplanos Disponíveis"},
            {"SELECTED_GROUPS_SUBPLANS", "Grupos/Subplanos Selecionados"},
            {"SELECT_GROUPS_SUBPLANS_HDR", "Selecionar Grupos/Subplanos"},
            {"SELECT", "Selecionar"},
            {"MODIFY", "Modificar"},
            {"NAME_ERROR", "Um nome de plano deve ser especificado."},
            {"NAME_SPACE_ERROR", "O nome do plano não pode conter espaços."},
            {"NAME_QUOTE_ERROR", "O nome do plano não pode conter aspas simples."},
            {"NAME_LEAD_NUMBER_ERROR", "O nome do plano não pode começar por um número."},
            {"LEVEL_TOTAL_ERROR", "Os totais da coluna de nível não podem ultrapassar 100."},
            {"NONZERO_LEVEL_ERROR", "Uma coluna de nível totalizando 0 não pode oferecer recursos a níveis mais altos."},
            {"OTHER_GROUPS_ERROR", "O plano deve incluir o grupo de consumidores 'OTHER_GROUPS'."},
            {"DUP_NAME_ERROR", "Já existe um plano com esse nome."},
            {"PLAN_DELETE_ERROR", "Um plano que pertence a outro plano não pode ser deletado."},
            {"PLAN_MODIFIED_MSG", "O plano de recursos foi modificado com sucesso."},
            {"RSRC_PLAN_SELECT_GROUPS_TITLE", "Oracle Enterprise Manager - Plano de Recursos - Selecionar Planos/Subplanos"},
            {"RSRC_PLAN_GENERAL_TITLE", "Oracle Enterprise Manager - Plano de Recursos - Geral"},
            {"RSRC_PLAN_GROUP_DIRECTIVES_TITLE", "Oracle Enterprise Manager - Diretivas do Grupo do Plano de Recursos"},
            {"RSRC_PLAN_ADVANCED_FEATURES_TITLE", "Oracle Enterprise Manager - Recursos Avançados do Plano de Recursos"},
            {"RSRC_PLAN_PARALLELISM_TITLE", "Oracle Enterprise Manager - Paralelismo do Plano de Recursos"},
            {"RSRC_PLAN_SESSION_POOL_TITLE", "Oracle Enterprise Manager - Pool de Sessões do Plano de Recursos"},
            {"RSRC_PLAN_UNDO_POOL_TITLE", "Oracle Enterprise Manager - Pool de Undo do Plano de Recursos"},
            {"RSRC_PLAN_EXECUTION_TIME_TITLE", "Oracle Enterprise Manager - Tempo de Execução Máximo do Plano de Recursos"},
            {"RSRC_PLAN_GROUP_SWITCHING_TITLE", "Oracle Enterprise Manager - Alternância de Grupos do Plano de Recursos"},
            {"RSRC_PLAN_DETAILS_TITLE", "Oracle Enterprise Manager - Detalhes do Plano de Recursos"},
            {"RSRC_PLAN_DATABASE_SERVICES_TITLE", "Oracle Enterprise Manager - Serviços de Banco de Dados do Plano de Recursos"},
            {"RSRC_PLAN_VIEW_TITLE", "Oracle Enterprise Manager - View do Plano de Recursos"},
            {"CPU_ALLOCATION_METHOD", "Método de Alocação da CPU"},
            {"EMPHASIS", "Ênfase"},
            {"RATIO", "Relação"},
            {"PRIORITY", "Prioridade"},
            {"MAX_ACTIVE_SESSIONS", "Número máximo de sessões ativas"},
            {"ACTIVATION_QUEUE", "Timeout da Fila de Ativação (seg)"},
            {"EXEC_TIME_IN_GROUP", "Tempo de Execução Máximo no Grupo (seg)"},
            {"EXEC_TIME_IN_CALL", "Tempo de Execução Máximo na Chamada (seg)"},
            {"KILL_SESSION", "Eliminar Esta Sessão "},
            {"CANCEL_SQL", "Cancelar SQL"},
            {"ACTION_TO_TAKE", "Ação a Ser Executada"},
            {"SWITCH_TO_GROUP_FMT", "Alternar para o Grupo {0}"},
            {"USE_EST_TIME", "Usar tempo estimado?"},
            {"SWITCH_BACK_AFTER_CALL", "Alternar de volta ao grupo original após a chamada?"},
            {"SWITCH_BACK_ERROR_MSG", "Um valor finito para o Tempo Máximo de Execução deve ser especificado para alternar ao grupo original após a chamada."},
            {"ACTION_TO_TAKE_ERROR_MSG", "Quando o Tempo Máximo de Execução não é ilimitado, especifique uma Ação a Ser Executada."},
            {"MAX_EXEC_TIME", "Tempo Máximo de Execução (seg)"},
            {"MAX_EST_EXEC_TIME_TIP", "Especifique um tempo de execução máximo estimado. Se o banco de dados estimar que a SQL ultrapassará o limite especificado, a SQL não será executada e um erro será retornado."},
            {"MAX_EST_EXEC_TIME", "Tempo de Execução Máximo Estimado (seg)"},
            {"RSRC_PLAN_TYPE_INSTR", "Selecione um tipo de plano para especificar quanto da CPU está designado para cada grupo de consumidores ou subplano."},
            {"RSRC_EXECUTION_TIME_INSTR", "Especifique o tempo de execução máximo estimado. Se o banco de dados estimar que a SQL ultrapassará o limite especificado, a SQL não será executada e um erro será retornado."},
            {"RSRC_GROUP_SWITCHING_10G_INSTR", "Especifique o tempo máximo para execução de uma sessão em um grupo de consumidores antes de uma ação ser executada. Para selecionar a ação a ser executada, você pode optar por eliminar a sessão, cancelar a opção SQL atual ou alternar para outro grupo de consumidores. Se você optar por alternar para outro grupo de consumidores, especifique se haverá alternância ao final da chamada usando a marca de seleção 'alternar de volta ao grupo original após a chamada'. É útil escolher a alternância de volta ao grupo original após uma chamada  para aplicações de camadas em que o servidor da camada intermediária está usando o pool de sessões. "},
            {"RSRC_GROUP_SWITCHING_INSTR", "Especifique o tempo máximo de execução de uma sessão antes de uma medida ser tomada."},
            {"RSRC_IDLE_TIME_INSTR", "Especifique o tempo máximo de inatividade de uma sessão no grupo de consumidores."},
            {"RSRC_PARALLELISM_INSTR", "Especifique um limite para o grau de paralelismo de qualquer operação emitida por esse grupo de consumidores."},
            {"RSRC_SESSION_POOL_INSTR", "Especifique um limite para o número máximo de sessões ativas simultâneas para um grupo de consumidores. Todas as outras sessões aguardarão em uma fila de ativação."},
            {"RSRC_UNDO_POOL_INSTR", "Especifique o número máximo de operações de desfazer que podem ser geradas por um grupo de consumidores."},
            {"EXEC_TIME_IN_CALL_TIP", "Quando o 'Tempo Máximo de Execução na Chamada' é ultrapassado, uma sessão é retornada ao grupo de consumidores vigente no momento de login."},
    };

    /**
     * ListResourceBundle calls this method when it loads its lookup map, not on every getString.
     * The returned rows are then copied into that map, so the array is read once per bundle
     * instance. getBundle caches bundle instances, so this method is normally reached only on the
     * first lookup for the locale.
     */
    public Object[][] getContents() {
        // The same static array is returned each time, with no copy made. Every instance of this
        // bundle therefore reads the identical set of rows.
        return contents;
    }
}
