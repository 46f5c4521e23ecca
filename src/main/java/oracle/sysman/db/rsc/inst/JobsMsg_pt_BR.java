/*
 * Supplies Brazilian Portuguese display text for scheduler job pages, keyed by fixed English
 * identifiers such as RUN_NOW or JOB_STOP. ResourceBundle.getBundle finds this class by the locale
 * suffix pt_BR on the base name oracle.sysman.db.rsc.inst.JobsMsg and creates it through the
 * public no-argument constructor. The first lookup then calls getContents, which fills the lookup
 * table. The static contents array is the only state: the constructor does nothing, and
 * getContents only returns that array. Some values hold {0} placeholders, which need one argument
 * filled in before display.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Lookup logic comes from ListResourceBundle. On the first getObject or getString call it reads
 * getContents once, copies every key and value pair into a hash map, and answers every later
 * lookup from that map. A key missing here is passed on to the parent bundle, if getBundle
 * attached one. When no bundle in the chain has the key, getObject and getString throw
 * MissingResourceException. Keys match exactly and by case, so "Run_Now" finds nothing even though
 * "RUN_NOW" exists. getKeys returns the keys in no fixed order.
 */
public class JobsMsg_pt_BR extends ListResourceBundle {

  /**
   * The default ResourceBundle.Control creates bundles by reflection, so this class must stay
   * public and keep a public no-argument constructor. Without one, getBundle cannot use this class
   * and falls back to a less specific locale, or fails with MissingResourceException. Nothing is
   * set up here because all the data sits in the static array.
   */
  public JobsMsg_pt_BR() {}
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle calls this once,
   * inside its synchronized loading step, to build its map. Changes made to the array after the
   * first lookup therefore never reach a bundle that has already loaded. Each row must be a
   * two-element pair with a non-null String key and a non-null value. Otherwise loading throws
   * NullPointerException or ClassCastException. Values are stored as Object, so getObject returns
   * them unchanged and getString casts them to String.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Row order has no effect on lookup because the rows go into a hash map. When a key appears
   * twice, the later row replaces the earlier one. Values containing {0}, such as JOB_RUNNING, are
   * one-argument patterns: MessageFormat.format with the job name J1 gives "O job J1 está em
   * execução. Aguarde...". Under MessageFormat a single apostrophe starts quoted text, so a
   * literal apostrophe must be doubled there. MAX_RUNS_DESC has no placeholder, and getString
   * returns its 'COMPLETED' with the quotes kept. Some values, such as OK, TRUE and ERROR, are the
   * same as their keys.
   */
  static final Object[][] contents = {

  {"JOBS", "Jobs do Scheduler"},        /* used for page tab */

  { "SCHEDULED", "Programado" },
  { "RUNNING", "Em Execução" },
  { "UNSCHEDULED", "Desativado" },
  { "HISTORY", "Histórico" },
  { "CREATE_JOB", "Criar Job" },
  { "VIEW", "Exibir" },
  { "EDIT", "Editar" },
  { "DELETE", "Deletar" },
  { "CREATE_LIKE", "Criar Como" },
  { "RUN_NOW", "Executar Agora" },
  { "GO", "Ir" },

  { "NAME", "Nome" },
  { "OWNER","Proprietário"},
  { "START_DATE", "Data Inicial" },
  { "EXEC_DATE", "Data Programada" }, /* For the UnScheduled Jobs */
  { "EXECUTES", "Execuções Anteriores" },
  { "LAST_RUN_DATE", "Data da Última Execução" }, /*For the UnScheduled Jobs*/
  { "NEXT_START_DATE", "Próxima Data Inicial" }, /* For Scheduled Jobs */
  { "CLASS_NAME", "Classe do Job" },
  { "RUN_COUNT", "Contagem de Execuções" }, /* For Running Jobs */
  { "ELAPSED_TIME", "Tempo Decorrido (segundos)" }, /* For Running Jobs */
  { "CPU_TIME", "CPU Utilizado (segundos)" }, /* For Running Jobs */
  { "SESSION_ID", "ID da Sessão" }, /* For Running Jobs */
  { "RSC_GRP", "Grupo de Consumidores de Recursos" }, /* For Running Jobs */
  { "STATUS", "Status" }, /* For History Jobs and Job Log*/
  { "END_TIME", "Horário de Término" }, /* History Jobs */
  { "INSTANCE_ID", "ID da Instância" }, /* History Jobs */
  { "START_TIME", "Horário de Início" }, /* History Jobs, Job Run Details */
  { "LOG_ID", "ID do Log" },

  { "LOG_DATE", "Data do Log" }, /* JobLog */
  { "OPERATION", "Operação" }, /* JobLog */
  { "STOP", "Interromper" },
  { "KILL", "Eliminar" },

  { "DURATION", "Duração" },
  { "GENERAL", "Geral" },
  { "SCHEDULE", "Programação" },
  { "OPTIONS", "Opções" },
  { "ENABLED", "Ativado" },
  { "YES", "Sim" },
  { "NO", "Não" },
  { "DESCRIPTION", "Descrição" },
  { "JOB_CLASS", "Classe do Job" },  /* used for Class in General Section */
  { "SPECIFY_CLASS", "Especifique uma classe para este job. O gerenciamento de recursos é determinado por classe. A prioridade do job pode ser definida em cada classe."},
  { "CREATE_CLASS", "Criar Classe de Job" },
  { "START_PRIORITY", "Prioridade" }, /* used for Priority in General Section */
  { "VERY_HIGH", "Muito Alta" },
  { "HIGH", "Alto" },
  { "MEDIUM", "Médio" },
  { "LOW", "Baixo" },
  { "VERY_LOW", "Muito Baixa" },

  { "COMMAND", "Comando" },
  { "SPECIFY_PROGRAM", "Escolha um programa existente ou especifique um programa em linha para execução. O programa oferece reutilização de código e vantagens de desempenho em relação a um programa em linha."},
  { "CREATE_PROGRAM", "Criar Programa" },
  { "PROGRAM_NAME", "Nome do Programa" }, /* used for Program */
  { "INLINE_PRG", "Opção de Comando" },
  { "TYPE", "Tipo" }, /* used for Type of Program */
  { "PLSQL", "Bloco PL/SQL" },
  { "PROC", "Procedure Armazenado" },
  { "EXECUTABLE", "Executável" },
  { "SCHE_CAL", "Padrão" },
  { "SCHE_PLSQL", "Padrão Usando PL/SQL para intervalo repetido" },
  { "SCHE_WINDOW", "Use Janela Predefinida" },
  { "SCHE_NAME", "Use Programação Predefinida" },
  { "SCHE_EVENT", "Evento" }, /* Message Queue */
  { "SCHE_STD_ICAL", "Calendário" }, /* Oracle Standard iCal */
  { "PLSQL_DESC", "Informe a expressão de programação PL/SQL" },
  { "JOB_WEIGHT", "Peso do Job" }, /* used for Weight in Other Section */
  { "LOGGING_LEVEL", "Nível de Log" },
  { "MAX_RUNS", "Máximo de Execuções" },
  { "MAX_RUN_DURATION", "Duração de Execuções Máximas (minutos)" },
  { "MAX_FAILURES", "Máximo de Falhas" },
  { "INSTANCE_STICK", "Permanência na Instância" },
  { "STOP_WIN_EXIT", "Interromper Caso a Janela Seja Fechada" },
  { "SCHEDULE_LIMIT", "Limite de Programação (minutos)" },
  { "PERSISTENT", "Eliminação Automática" },

  { "RESTARTABLE","Reinicializável" },
  { "JOB_WEIGHT_DESC", "O job que inclui consultas paralelas deverá defini-las em relação a um número de escravos paralelos que deverão ser gerados" },
  { "LOGGING_LEVEL_DESC", "Especifique os requisitos de log para o job" },
  { "MAX_RUNS_DESC", "Número máximo de vezes consecutivas que este job tem permissão para ser executado, após o qual seu estado será alterado para 'COMPLETED'" },
  { "MAX_RUN_DURATION_DESC", "Tempo máximo que o job tem permissão para ser executado. Decorrido esse tempo, o job será interrompido." },
  { "MAX_FAILURES_DESC", "Número de vezes que um job pode falhar em execuções programadas consecutivas antes de ser automaticamente desativado" },
  { "INSTANCE_STICK_DESC", "Para uso no RAC. Se TRUE, o Scheduler executa o job na instância com carga mais leve. Se FALSE, o Scheduler escolhe a primeira instância na qual programar o job" },
  { "STOP_WIN_EXIT_DESC", "Se esta opção for selecionada, o job será interrompido se a janela associada for fechada" },
  { "SCHEDULE_LIMIT_DESC", "Tempo após o qual um job que não foi executado no tempo programado será reprogramado. Só é válido para jobs repetitivos" },
  { "PERSISTENT_DESC", "Especifique se o job deve ser eliminado após conclusão" },
  { "RESTARTABLE_DESC","Especifique se o job pode ser reiniciado manualmente ou no caso de falha" },
  { "SEL_QUEUE_DESC", "Clique para selecionar a Fila. Para uma Fila segura, o Nome do Agente é obrigatório." },

  { "ERROR", "ERROR" },
  { "NO_ITEM_FOUND", "Nenhum item foi encontrado." },    /* used for table */

  //// used for detailed page ////
  { "ACTIONS", "Ações" },
  { "FILTER_STATUS", "Status do Filtro" },
  { "EDIT_JOB", "Editar Job: " }, /* page title for Edit Job */
  { "NAME_SPECIFY", "O nome deve ser especificado" },
  { "OWNER_SPECIFY", "Proprietário deve ser especificado" },
  { "TRUE", "TRUE" },
  { "FALSE", "FALSE" },

  { "JOB", "Job" },
  { "END_DATE", "Data Final"},      /* For RunNow*/
  { "JOB_RUNNING", "O job {0} está em execução. Aguarde..." },  /* For RunNow */
  { "JOB_COMPLETE", "O job {0} foi concluído."},                /* For RunNow */
  { "JOB_RUN_PROGRESS", "Andamento da Execução de Job" },       /* For RunNow */
  { "VIEW_JOB", "Exibir Job: " }, /* Used as page title for View Job */

  { "SCHE_TYPE", "Tipo de Programação" },
  { "SEARCH_SEL_USER_PROG", "Pesquisar e Selecionar: Programa" },
  { "SEARCH_SEL_CLASS", "Pesquisar e Selecionar: Classe" },
  { "SEARCH_SEL_SCHED", "Pesquisar e Selecionar: Programação" },
  { "SEARCH_SEL_WIN", "Pesquisar e Selecionar: Janela e Grupos de Janelas" },
  { "SEARCH_SEL_PROC", "Pesquisar e Selecionar: Procedure" },
  { "SEARCH_SEL_CHAIN", "Pesquisar e Selecionar: Cadeia" },

  { "WINDOW", "Janela" },
  { "WINDOW_DESC", "Selecione uma janela ou um grupo de janelas. Você pode executar o job em várias janelas juntando-as em um grupo." },
  { "SCHEDULE_DESC", "Selecione uma programação existente." },
  { "FREQUENCY", "Freqüência" },

  { "PROCESS_ID", "ID do Processo" },
  { "USER_NAME", "Nome de Usuário" },
  { "LOG_INFO", "Informações sobre o Log" },
  { "ERROR_NO", "Número do Erro" },
  { "REQ_START_DATE", "Data Inicial da Solicitação" },
  { "ACT_START_DATE", "Data de Início Real" },
  { "RUN_DURATION", "Duração da Execução (minutos)" },
  { "DETAILS", "Detalhes" },

  { "OK", "OK" },           /* ok  button; Used for Edit Job/Schedule */
  { "REPEAT_INTERVAL", "Intervalo de Repetição" },    /* For Schedule */
  { "CREATE_WINDOW", "Criar Janela"},
  { "CREATE_SCHEDULE", "Criar Programação"},
  { "SHOW_DETAILS", "Exibir Detalhes" },

  { "ARGUMENTS", "Argumentos" }, /* Used for Job argument dialog */
  { "ARG_DESC", "Fornecer valores do argumento do job." }, /* Used for Job argument dialog */
  { "ORDER", "Ordem" },
  { "DEFAULT", "Default" },
  { "VALUE", "Valor" },
  { "ADD_ROW", "Adicionar Outra Linha" },
  { "SHOW_ARGS", "Mostrar Argumentos" },

  { "INDEFINITE", "Indefinido" },
  { "IMMEDIATELY", "Imediatamente" },

  { "SELECT_PROG", "Selecionar Opção de Comando" },
  { "SELECT_SCHED", "Selecionar Opção de Programação" },

  { "FORCE_DROP", "Impor" },        /*for DropJob*/
  { "SURE_STOP", "Tem certeza de que deseja interromper o job {0}?" },
  { "JOB_STOP", "Job {0} interrompido." },

  { "COMMAND_DESC", "Selecione o tipo de comando para o job e especifique os requisitos do comando." }, /* For Wizard*/
  { "SCHED_DESC", "Especifique a programação usando uma das seguintes opções." }, /* For Wizard*/
  { "SCHED_CAL", "Opção de Programação: Calendário"},
  { "SCHED_PLSQL", "Opção de Programação: Expressão PL/SQL"},
  { "SCHED_SCHEDULE", "Opção de Programação: Programação Existente"},
  { "SCHED_WIN", "Opção de Programação: Janela"},
  { "SHOW_OPS", "Mostrar todas as operações" }, /* For GridTable */

  { "INLINE_PROG", "Programa em Linha" },
  { "NO_SCHED_JOBS_FOUND", "Não foram encontrados jobs programados" },
  { "NO_RUNNING_JOBS_FOUND", "Nenhum job em execução foi encontrado" },
  { "NO_UNSCHED_JOBS_FOUND", "Nenhum job desprogramado foi encontrado" },
  { "NO_JOB_HIST_FOUND", "Nenhum histórico de job foi encontrado" },

  { "CREATE", "Criar" },

  //////// For Disabled
  { "LAST_RUN_STATUS", "Status da Última Execução" },  /*For Disabled*/
  { "DISABLED_DESC", "Um job desativado é um job que está desativado ou que permanece após a execução." }, /*For Disabled*/
  { "ENABLE", "Ativar" },   /* For Disabled*/

  //////// For Interactive Selection Table
  { "SEL_OWNER_DESC", "Clique para selecionar proprietário" },
  { "SEL_JOB_CLASS_DESC", "Clique para selecionar classe de job" },
  { "SEL_PROG_DESC", "Clique para selecionar programa" },
  { "SEL_SCHEDULE_DESC", "Clique para selecionar programação" },
  { "SEL_WIN_DESC", "Clique para selecionar janela ou grupo de janelas" },
  { "SEL_PROC_DESC", "Clique para selecionar procedure armazenado" },
  { "SEL_CHAIN_DESC", "Clique para selecionar a cadeia" },

  { "PRIORITY_DESC", "Define o nível de controle para a alocação de recursos de jobs concorrentes dentro da Classe de Job" },
  { "COMMAND_TYPE", "Tipo de Comando" }, /* For Edit job page */
  { "PROGRAM", "Programa" }, /*For Edit job page */
  { "EXECUTABLE_NAME", "Nome do Executável" },    /* For Edit job page */
  { "CHANGE_CMD_TYPE", "Alterar Tipo de Comando" }, /* Used when user change the Command Type */
  { "INC_FULL_PATH", "Incluir caminho completo" },

  { "PLSQL_TEXT", "PL/SQL" }, // For View Job - Program type
  { "INLINE_PLSQL", "PL/SQL" },
  { "INLINE_SP", "Procedure Armazenado" },
  { "INLINE_EXE", "Executável" },
  { "OFF", "Sem efetuar login (OFF)" },
  { "RUNS", "O log do job é somente execução (RUNS)" },
  { "FULL", "Log tudo (FULL)" },

  //// For Job Run Detail Page ////
  { "COMPLETE_DATE", "Data de Conclusão" },
  { "OP_DETAIL", "Detalhe da Operação" },
  { "RUN_DETAILS", "Executar Detalhe" },

  ///// Force option /////
  { "FORCE_YES", "Eliminar o job e interromper qualquer instância em execução." },
  { "FORCE_NO", "Se houver uma instância deste job em execução, ela não será eliminada." },
  ////// For Purge all //////////
  { "PURGE_LOG", "Expurgar Log"},
  { "PURGE_ALL_LOGS", "Expurgar Todos os Logs"},
  { "SURE_PURGE_ALL", "Deseja expurgar todos os logs? "},
  { "SURE_PURGE", "Quantos logs você deseja expurgar para o Job {0}? " },
  { "PURGE_ALL", "Expurgar Tudo" },
  { "PURGE_PART", "Número de dias para manter logs" },
  { "JOB_PURGE", "O Log do Job {0} está expurgado." },
  { "JOB_PURGE_ALL", "Todos os logs foram expurgados." },
  { "STOP_FORCE_YES", "Interrompa o job normalmente. Se houver falha, encerre-o à força." },
  { "STOP_FORCE_NO", "Interrompa o job normalmente." },
  { "USER_DEFINED", "Definido pelo Usuário" },
  ////// For Global Attributes //////////
  {"USE_DEFAULT", "Usar Default"},
  { "OPTION", "Opção" },
  { "GLOBAL_ATTRIBUTES", "Atributos Globais do Scheduler" },
  { "ATTRIBUTE", "Atributo" },
  { "LOG_HIST_DES", "Período de retenção em dias para logs de Janela e Job" },
  { "DEF_TIMEZONE_DES", "Fuso horário default para Scheduler"},
  { "MAX_JOB_SLAVE_DES", "Número máximo de processos com escravos de job" },
  { "TIME_ZONE_TIP", "As opções de fuso horário são acessíveis da página Programar na interface de usuário Criar Job." },

  ////// Chain ////////////////////

  { "VIEW_RUN", "Exibir Execução" },
  { "VIEW_DEFINITION", "Exibir Definição de Job" },
  { "CHAIN", "Cadeia" },
  { "CREATE_CHAIN", "Criar Cadeia" },
  { "STEP_STATUS", "Status da Etapa" },
  { "EVALUATE_CHAIN", "Avaliar Cadeia" },
  { "MORE_DETAIL", "Mais Detalhes" },
  { "SKIP", "Ignorar" },
  { "PAUSE", "Pausa" },
  { "STEP_NAME", "Nome da Etapa" },
  { "STATE", "Estado" },
  { "CHAIN_OWNER", "Proprietário da Cadeia" },
  { "CHAIN_NAME", "Nome da Cadeia" },
  { "ERROR_CODE", "Código de Erro" },
  {"NO_STEP_FOUND", "Não foram encontradas informações sobre a etapa" },

  { "VIEW_DATA", "Exibir Dados" },
  { "REAL_TIME_1MIN", "Tempo Real: 1 Minuto de Atualização" },
  { "REAL_TIME_MANUAL", "Tempo Real: Atualização Manual" },
  { "TOPOLOGY", "Topologia" },
  {"SKIP_CHANGE", "A opção SKIP foi alterada para a Etapa {0}."},
  { "PAUSE_CHANGE", "A opção PAUSE foi alterada para a Etapa {0}."},
  { "EVALUATE_CHAIN_MSG", "A cadeia do job {0} foi avaliada." },
  { "EDIT_DEFINITION", "Editar Definição do Job"},
  { "STOP_RUN", "Interromper Execução" },
  { "VIEW_JOB_STATUS", "Exibir Status do Job" },
  { "COMPLETED", "Concluído" },
  { "PAUSED", "Pausado" },
  { "NOT_STARTED", "Não Iniciado" },
  { "STOPPED", "Interrompido" },
  { "SUCCEEDED", "Bem-sucedido" },
  { "FAILED", "Falhou" },
  { "NA", "N/A" },
  { "ALL", "Tudo" },
   {"NOW_RUNNING", "em execução"},
  };

}
