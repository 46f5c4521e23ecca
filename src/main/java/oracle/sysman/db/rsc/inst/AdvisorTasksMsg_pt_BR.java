/*
 * Supplies Brazilian Portuguese text for the advisor tasks pages as a fixed table of key/value
 * pairs. ListResourceBundle reads that table through getContents and answers getString and
 * getObject lookups by key. Callers fetch each message by its string key and, for entries
 * containing {0} or {1}, fill in the arguments themselves, usually with MessageFormat. The only
 * state is the static table, which every instance shares and which nothing here modifies.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Because of the _pt_BR suffix on the class name, ResourceBundle.getBundle loads this class for
 * the pt_BR locale. A key that is not in this table is looked up in the parent bundles that
 * getBundle chains in by base name. The superclass does all of the lookup work, so this class
 * needs no fields or constructor beyond the table.
 */
public class AdvisorTasksMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, lazily, on the first key lookup or key-set request, and
   * copies every row into its own hash map. Later lookups read that map, so edits to the array
   * after the first load are not seen. The static array reference is returned as is. A row with a
   * null key or null value makes that load throw NullPointerException. A key that appears twice
   * keeps the value from the later row.
   */
  public Object[][] getContents()
  {
    return contents;
  } 

  static final Object [][] contents = 
  {
    
    // ***** ADVISOR TASKS PAGE *****

    { "ALL_ADVISOR_TASKS","Todas as Tarefas do Advisor" },
    { "ADVISORY_CENTRAL","Advisor Central" },
    { "SEARCH_DESC","Selecione um tipo de advisor e, opcionalmente, " +
            "informe um nome de tarefa para filtrar os dados exibidos " +
            "no seu conjunto de resultados." },
    { "ADVISORS","Advisors" },
    { "ADVISOR_TASKS","Tarefas do Advisor" },
    { "SEARCH","Pesquisa" },
    { "RESULT","Resultados" },
    { "ADVISOR_DEFAULT_SETTING","Defini\u00E7\u00F5es Default do Advisor" },
    { "DATA_RETRIEVED","Coletados do Destino" },
    { "ADVISORY_TYPE","Tipo de Advisor" },
    { "NAME","Nome" },
    { "INST_NUM","N\u00FAmero da Inst\u00E2ncia" },
    { "DESCRIPTION","Descri\u00E7\u00E3o" },
    { "USER","Usu\u00E1rio" },
    { "STATUS","Status" },
    { "START_TIME","Hor\u00E1rio de In\u00EDcio" },
    { "END_TIME","Hor\u00E1rio de T\u00E9rmino" },
    { "EXPIRES_IN","Expira Em (dias)" },
    { "DAYS","dias" },
    { "NO_ITEM_FOUND","(Nenhum item encontrado)" },
    { "ADVISORY_TYPE_LABEL","Tipo de Advisor" },
    { "ALL_TYPES","Todos os Tipos" },
    { "TASK_NAME_LABEL","Nome da Tarefa" },
    { "ADVISOR_RUNS","Execu\u00E7\u00F5es do Advisor" },
    { "LAST_RUN","\u00DAltima Execu\u00E7\u00E3o" },
    { "LAST_24_HOURS","\u00DAltimas 24 Horas" },
    { "LAST_7_DAYS","\u00DAltimos 7 Dias" },
    { "ALL","Tudo" },
    { "ACTION_LABEL","A\u00E7\u00F5es" },
    { "VIEW_BTN","Exibir Defini\u00E7\u00E3o" },
    { "VIEW_RESULT_BTN","Exibir Resultado" },
    { "EDIT_BTN" , "Editar" },
    { "DELETE_BTN","Deletar" },
    { "CREATE_LIKE","Criar Como" },
    { "RESCHEDULE","Reprogramar" },
    { "INTERRUPT","Interromper" },
    { "CANCEL","Cancelar" },
    { "RESET","Redefinir" },
    { "CHANGE_EXPIRATION","Alterar Expira\u00E7\u00E3o" },
    { "GO_BTN","Ir" },
    { "DELETE_WARNING_MSG","Tem certeza de que deseja deletar a tarefa {0} ?" },
    { "INTERRUPT_WARNING_MSG","Tem certeza de que deseja interromper a tarefa {0} ?" },
    { "CANCEL_WARNING_MSG","Tem certeza de que deseja cancelar a tarefa {0} ?" },
    { "RESET_WARNING_MSG","Tem certeza de que deseja redefinir a tarefa {0} ?" },
    { "RESCHEDULE_WARNING_MSG","Todas as recomenda\u00E7\u00F5es e dados intermedi\u00E1rios da tarefa {0} "+
								"ser\u00E3o removidos ap\u00F3s a reprograma\u00E7\u00E3o da tarefa.  " +
                                "Tem certeza de que deseja reprogramar a tarefa {1}?" },
    { "DELETE_CONFIRM_MSG","A tarefa {0} foi deletada com sucesso" },
    { "INTERRUPT_CONFIRM_MSG","A tarefa {0} foi interrompida com sucesso" },
    { "CANCEL_CONFIRM_MSG","A tarefa {0} foi cancelada com sucesso" },
    { "RESET_CONFIRM_MSG","A tarefa {0} foi redefinida com sucesso" },
    { "CHANGE_EXPIRATION_CONFIRM_MSG","O dia de expira\u00E7\u00E3o da tarefa {0} " + 
                                        "foi alterado para {1}" },
    { "RESCHEDULE_CONFIRM_MSG","A tarefa {0} foi reprogramada com sucesso" },
    { "DELETE_OP","deletar" },
    { "INTERRUPT_OP",  "interromper" },
    { "CANCEL_OP","cancelar" },
    { "RESET_OP","redefinir" },
    { "EDIT_OP","editar" },
    { "VIEW_OP","view" },
    { "VIEW_RESULT_OP","exibir resultado" },
    { "CREATE_LIKE_OP","criar como" },
    { "RESCHEDULE_OP","reprogramar" },
    { "CHANGE_EXPIRATION_OP","alterar expira\u00E7\u00E3o" },
    { "NOT_OWNER_ERROR","Voc\u00EA s\u00F3 pode {0} a sua pr\u00F3pria tarefa" },
    { "TASK_NOT_RUNNING_ERROR","Voc\u00EA s\u00F3 pode {0} a tarefa que est\u00E1 " +
                                 "sendo executada no momento" },
    { "RESCHEDULE_INVALID","Voc\u00EA n\u00E3o pode reprogramar uma tarefa quando " +
                             "ela est\u00E1 {0}" },
    { "MUST_RESET","Voc\u00EA dever\u00E1 redefinir a tarefa com o status INICIAL " +
                     "antes de reprogram\u00E1-la" },
    { "NOT_SUPPORTED_OP",
      "Esta opera\u00E7\u00E3o, {0}, n\u00E3o \u00E9 suportada para o tipo de advisor " +
      "da tarefa selecionada" },
    { "INVALID_VALUE","Valor de entrada inv\u00E1lido. Informe um " +
                        "inteiro positivo." },
    { "NO_SELECTION_ERROR","N\u00E3o h\u00E1 tarefa selecionada. " +
                             "Selecione uma tarefa para executar a opera\u00E7\u00E3o" },
    { "RESCHEDULE_PAGE","Reprogramar" },
    { "CHANGE_EXPIRATION_PAGE","Alterar Expira\u00E7\u00E3o" },
    { "EXPIRES_IN_LABEL","Expira Em (dias)" },

    { "CREATED","CREATED" },
    { "SCHEDULED","SCHEDULED" },
    { "RUNNING","RUNNING" },
    { "INTERRUPTED","INTERRUPTED" },
    { "CANCELLED","CANCELLED" },
    { "COMPLETED","COMPLETED" },
    { "ERROR","ERROR" },
    { "JOB_FAILED","JOB FAILED" },
    { "JOB_STOPPED","JOB STOPPED" },
    { "GLOBAL","Global" },
    { "MEMORY_ADVISOR","Advisor de Mem\u00F3ria" },
    { "MTTR_ADVISOR","Advisor de MTTR" },
    { "TUNING_MODE","Modo do Advisor" },
    { "STARTED","Iniciado" },
    { "ENDED","Encerrado" },
    { "TIME_LIMIT","Limite de Tempo (segundos)" },
    { "TASK_STATUS","Status" },
    { "RUNNING_TIME","Tempo de Execu\u00E7\u00E3o (segundos)" },
    { "SECONDS","(segundos)" },
    { "TASK_ERROR","Erro de Tarefa" },

    { "SCHED_JOB","Job do Scheduler" },
    { "RUNNING_TASK_INVALID_OP","Voc\u00EA n\u00E3o pode {0} uma tarefa em execu\u00E7\u00E3o." },

    { "CHANGE_DEFAULT_EXPIRATION","Alterar Expira\u00E7\u00E3o Default" },
    { "SET_DEFAULT_EXPIRATION_DESC","N\u00famero de dias durante os quais as tarefas s\u00E3o mantidas no banco de dados antes de serem expurgadas." },
    { "CHANGE_DEFAULT_EXPIRATION_CONFIRM","Os dias de expira\u00E7\u00E3o default foram alterados para {0}." },

    { "EXPIRED","Expirado" },

    { "DURATION","Dura\u00E7\u00E3o (segundos)" },

    { "CHANGE_GLOBAL_PARAMETERS","Alterar Par\u00E2metros Default" },
    { "ALL_TASK_PARAMETERS","Todos os Par\u00E2metros da Tarefa" },
    { "ADDM_TASK_PARAMETERS","Par\u00E2metros da Tarefa ADDM:" },
    { "DBIO_EXPECTED","Lat\u00EAncia Esperada de E/S de Banco de Dados (microssegundos)" },
    { "SET_DBIO_EXPECTED_DESC","O valor dever ser o tempo m\u00E9dio necess\u00E1rio em microssegundos para ler um \u00FAnico bloco de banco de dados." },
    { "CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM","A E/S esperada do banco de dados default foi alterada para {0}." },
    { "NO_DEF_PARAM_CHANGE_MESSAGE","Nenhuma altera\u00E7\u00E3o foi feita nos par\u00E2metros de tarefa default" },
    { "CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "O(s) par\u00E2metro(s) de tarefa default foi(ram) alterados com sucesso."},

    { "REMOTE_INSTNACE_NOT_AVAILABLE", "A inst\u00E2ncia da tarefa selecionada n\u00E3o est\u00E1 dispon\u00EDvel; verifique o status da inst\u00E2ncia e tente novamente."},

    // Warning and error messages
    { "INSUFFICIENT_PRIVS_WARNING_R2","Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para executar " +
        "advisors. Voc\u00EA deve ter a atribui\u00E7\u00E3o OEM_ADVISOR para que possa fazer isso."},
   
   { "INSUFFICIENT_PRIVS_WARNING","Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para executar " +
         "advisors. Voc\u00EA deve ter os privil\u00E9gios ADVISOR, CREATE JOB e ADMINISTER SQL TUNING SET " +
         "para que possa fazer isso."},
   { "NO_EXEC_WR_PRIV","Voc\u00EA deve ter o privil\u00E9gio EXECUTE no "+
         "DBMS_WORKLOAD_REPOSITORY para concluir a tarefa."},
   
    { "SEARCH_HINT",
          "Por default, a pesquisa retorna todos valores correspondentes " +
          "em mai\u00FAsculas que come\u00E7am com a string informada. " +
          "Para obter uma correspond\u00EAncia exata ou com distin\u00E7\u00E3o " +
          "entre mai\u00FAsculas e min\u00FAsculas, coloque a string de " +
          "pesquisa entre aspas duplas. Voc\u00EA pode usar o s\u00EDmbolo " +
          "curinga (%) em uma string entre aspas duplas."}
  };
		  

}
