package oracle.sysman.db.rsc.net.lsnr;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese strings for the listener administration pages. ResourceBundle picks this
 * class for the pt_BR locale by its name suffix. A key missing here is looked up in the parent
 * bundles (pt, then the base name), so every key should match the base bundle's spelling exactly,
 * case included.
 */
public class ListenerMsg_pt_BR extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own key
   * map. Editing the array after that first lookup has no effect on this bundle instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so anything that writes into the result
    // changes it for every later caller that reads the array directly.
    return contents;
  }

  static final Object contents[][] =
  {
    {(Object) "LISTENER_NOT_UPDATED", (Object) "Não houve alteração no objeto de listener. Portanto, ele não foi modificado."}
    ,
    {(Object) "LSN_SUC_DELETE_MSG", (Object) "O listener \"{0}\" foi deletado com sucesso."}
    , {(Object) "GENERAL_TAB", (Object) "Geral"}, {(Object) "AUTHENTICATION_TAB", (Object) "Autenticação"}, {(Object) "LOG_TRACE_TAB", (Object) "Log & Rastreamento"}, {(Object) "DB_SERVICES_TAB", (Object) "Registro de Banco de Dados Estático"}, {(Object) "OTHER_SERVICES_TAB", (Object) "Outros Serviços"},
    {(Object) "LISTENERS_NAME_COL", (Object) "Nome"}, {(Object) "LISTENERS_ADDRESS_COL", (Object) "Detalhes do Protocolo"}, {(Object) "LISTENERS_SERVICES_COL", (Object) "Serviços de Banco de Dados"}, {(Object) "ADVANCED_SERVICES", (Object) "Serviços Avançados"}, {(Object) "LISTENER_STATUS_COL", (Object) "Status"},
    {(Object) "LISTENER_ISTARGET_COL", (Object) "Destino do Enterprise Manager"}, {(Object) "YES_LSN_TARGET", (Object) "Sim"},
    {(Object) "NO_LSN_TARGET", (Object) "Não é um destino"}, {(Object) "STOP", (Object) "Interromper"}, {(Object) "START", (Object) "Iniciar"},
    {(Object) "RESTART", (Object) "Reiniciar"}, {(Object) "CHANGE_STATE", (Object) "Iniciar/Interromper"}, {(Object) "CHANGE_STATE_CONFIRMATION", (Object) "Iniciar/Interromper: Confirmação"}, {(Object) "CHANGE_TRACE", (Object) "Alterar Rastreamento"},
    {(Object) "CHANGE_LOGGING", (Object) "Alterar Log"}, {(Object) "LSNRCTRL_STATUS", (Object) "Mostrar Status de Controle do Listener"}, {(Object) "LISTENER_STATUS_STARTED", (Object) "Iniciado"}, {(Object) "LISTENER_STATUS_STOPPED", (Object) "Interrompido"},
    {(Object) "LISTENERS_HDR", (Object) "Listeners: {0}"}, {(Object) "LISTENERS_HDR_DESC", (Object) "Estes são os listeners. Você pode editar, adicionar, deletar, iniciar, interromper ou recarregar um listener."},
    {(Object) "ADDRESSES_HDR", (Object) "Endereços"},
    {(Object) "ADD_ADDR_DESC", (Object) "Adicionar protocolo"},
    {(Object) "LISTENER_PAGE_HDR_CREATE", (Object) "Criar Listener"},
    {(Object) "LISTENER_PAGE_HDR_EDIT", (Object) "Editar Listener: {0}"}, {(Object) "LISTENERS_PROTOCOL_COL", (Object) "Protocolo"}, {(Object) "DETAILS", (Object) "Detalhes do Protocolo"}, {(Object) "NAME_FIELD", (Object) "Nome do Listener"}, {(Object) "NO_ADDRESS", (Object) "O listener deve ter pelo menos um endereço de listener."}, {(Object) "NO_NAME", (Object) "O nome do listener não pode estar em branco."},
    {(Object) "LOG_DISABLED", (Object) "Log Desativado"}, {(Object) "LOG_ENABLED", (Object) "Log Ativado"}, {(Object) "LOG_FILE", (Object) "Arquivo de Log"}, {(Object) "NO_LOG_FILE", (Object) "O arquivo de log não pode ficar em branco."},
    {(Object) "TRACE_DISABLED", (Object) "Rastreamento Desativado"}, {(Object) "TRACE_ENABLED", (Object) "Rastreamento Ativado"}, {(Object) "TRACE_FILE", (Object) "Arquivo de Rastreamento"}, {(Object) "NO_TRACE_FILE", (Object) "O arquivo de rastreamento não pode ficar em branco."},
    {(Object) "TRACE_LEVEL", (Object) "Nível de Rastreamento"}, {(Object) "TRACE_LEVEL_DESC", (Object) "Selecione um nível de rastreamento."}, {(Object) "TRACE_LEVEL_DESC_USER", (Object) "Informações básicas úteis para identificar condições de erro induzidas pelo usuário"},
    {(Object) "TRACE_LEVEL_DESC_ADMIN", (Object) "Informações detalhadas úteis para identificar problemas específicos da instalação"}, {(Object) "TRACE_LEVEL_DESC_SUPPORT", (Object) "Informações de rastreamento úteis para os Serviços de Suporte da Oracle"},
    {(Object) "TRACE_LEVEL_OFF", (Object) "Desativar rastreamento"}, {(Object) "TRACE_LEVEL_USER", (Object) "Usuário"}, {(Object) "TRACE_LEVEL_ADMIN", (Object) "Administrador"}, {(Object) "TRACE_LEVEL_SUPPORT", (Object) "Suporte"},
    {(Object) "LOGGING", (Object) "Log"}, {(Object) "TRACING", (Object) "Rastreamento"}, {(Object) "STATIC_SERVICE_REG_HDR", (Object) "Registro Estático de Serviço"}, {(Object) "STATIC_SERVICE_REG_DESC", (Object) "Configure o registro estático de bancos de dados para o listener. As informações de banco de dados para o Oracle8i ou releases mais recentes são registradas dinamicamente no listener durante a inicialização da instância. Portanto, o registro estático não é necessário para essas releases, a menos que você queira reinicializar o banco de dados a partir de outro sistema que não o Oracle Enterprise Manager. Clique em Ajuda para obter mais detalhes."},
    {(Object) "DB_SERVICE", (Object) "Um Serviço de Banco de Dados"}, {(Object) "CREATE_DB_SERVICE", (Object) "Adicionar Serviço de Banco de Dados"}, {(Object) "EDIT_DB_SERVICE", (Object) "Editar Serviço de Banco de Dados"}, {(Object) "OTHER_SERVICE", (Object) "Um Outro Serviço"},
    {(Object) "CREATE_OTHER_SERVICE", (Object) "Criar Outro Serviço"}, {(Object) "EDIT_OTHER_SERVICE", (Object) "Editar Outro Serviço"}, {(Object) "SELECT_DB_SERVICE_RADIO", (Object) "Selecionar um Serviço de banco de dados"},
    {(Object) "SELECT_DB_SERVICE_DESC", (Object) "Selecione um banco de dados na lista de destinos de banco de dados registrados a seguir."},
    {(Object) "SPECIFY_DB_SERVICE", (Object) "Especificar um serviço"}, {(Object) "GLOBAL_DATABASE_NAME", (Object) "Nome do Serviço"},
    {(Object) "GLOBAL_DATABASE_NAME_COL", (Object) "Nome do Serviço"}, {(Object) "ORACLE_HOME", (Object) "Diretório Oracle Home"}, {(Object) "ORACLE_HOME_COL", (Object) "Diretório Oracle Home"},
    {(Object) "COL", (Object) "Oracle SID (System Identifier)"}, {(Object) "SID", (Object) "Oracle SID (System Identifier)"}, {(Object) "NO_SID", (Object) "É necessário um Oracle SID (System Identifier) válido."},
    {(Object) "OTHER_SERVICES_BTN", (Object) "Outros Serviços"}, {(Object) "OTHER_SERVICES_DESC", (Object) "A tab Outros Serviços permite que você especifique os serviços não relacionados a banco de dados para os quais o listener deverá receber solicitações de conexão. Os serviços não relacionados a banco de dados podem ser procedures externos ou Serviços Heterogêneos. Clique em Ajuda para obter mais detalhes."},
    {(Object) "PROGRAM_NAME", (Object) "Nome do Programa"},
    {(Object) "NO_PROGRAM_NAME", (Object) "É necessário um nome de programa válido."},
    {(Object) "PROGRAM_NAME_COL", (Object) "Nome do Programa"}, {(Object) "PROGRAM_ARG_ZERO", (Object) "Argumento Zero do Programa"}, {(Object) "PROGRAM_ARGS", (Object) "Argumentos do Programa"},
    {(Object) "ENV_HDR", (Object) "Variáveis de Ambiente"}, {(Object) "ENV_VAR_DESC", (Object) "Informe as variáveis de ambiente que já deveriam ter sido definidas antes da inicialização do serviço."},
    {(Object) "ENV_VALUE_EMPTY", (Object) "Um dos valores das variáveis de ambiente está vazio."}, {(Object) "ENV_NAME_COL", (Object) "Nome"},
    {(Object) "ENV_VALUE_COL", (Object) "Valor"}, {(Object) "ENV_ROW_DELETE", (Object) "Deletar"}, {(Object) "LSN_CONFIG_ERROR_TITLE", (Object) "Mensagem de Erro de Administração do Listener"},
    {(Object) "LSN_CONFIG_ERROR", (Object) "A administração do listener não pode ser executada porque este Oracle Home \"{0}\" não é uma instalação de servidor."},
    {(Object) "LSN_STATUS_CHANGE_ERROR_TITLE", (Object) "Erro de Iniciar/Interromper Listener"},
    {(Object) "LISTENER_TARGET_DEL_CONFIRMATION", (Object) "Tem certeza de que deseja remover o destino {0} ({1}) e deletar a entrada do listener do arquivo listener.ora {2}?"}
    , {(
      Object) "CURRENT_STATUS", (Object) "Status Atual"}, {(Object) "LSN_TNS_ADMINISTRATION", (Object) "Administração"},
    {(Object) "LSN_TNS_ADMIN_LOC", (Object) "Localização de LISTENER.ORA"}, {(Object) "LSN_TNS_ADDRESS", (Object) "Endereço de Rede"},
    {(Object) "LSN_ALIAS", (Object) "Apelido"}, {(Object) "LSN_HOST", (Object) "Host"}, {(Object) "LSN_TNS_PING_MS", (Object) "Ping do TNS (ms)"},
    {(Object) "LSN_EST_CONN_MIN", (Object) "Conexões Estabelecidas por minuto"}, {(Object) "LSN_REFUSE_CONN_MIN", (Object) "Conexões Recusadas por minuto"}, {(Object) "LSN_OUTSTANDING_ALERTS", (Object) "Total de Alertas Pendentes"},
    {(Object) "LSN_SERVICED_DBS", (Object) "Bancos de Dados Atendidos"}, {(Object) "ERR_OCCUR", (Object) "Ocorreu um erro!"}, {(Object) "NO_DB_SERVICES_FOUND", (Object) "( Nenhum banco de dados é atendido. )"},
    {(Object) "ERROR_TITLE", (Object) "Mensagem de Erro"}, {(Object) "UPDATE_TITLE", (Object) "Mensagem de Atualização"}, {(Object) "CREATION_TITLE", (Object) "Mensagem de Criação"}, {(Object) "LSN_SUC_CREATION_MSG", (Object) "O listener \"{0}\" foi criado com sucesso."},
    {(Object) "LSN_FAIL_CREATION_MSG", (Object) "A criação do listener \"{0}\" falhou."}, {(Object) "LSN_SUC_UPDATE_MSG", (Object) "O listener \"{0}\" foi atualizado com sucesso."}, {(Object) "LSN_FAIL_UPDATE_MSG", (Object) "A atualização do listener \"{0}\" falhou."}, {(Object) "VIEW_DETAIL", (Object) "Exibir Detalhes"},
    {(Object) "LSN_TARGET_STATUS_CHANGE_NOTE", (Object) "Observe que o status atual nesta página é atualizado quando as informações do novo status são carregadas no repositório."},
    {(Object) "CURRENT_STATE_HEADER", (Object) "Ação no Listener {0}: Confirmação"}, {(Object) "CURRENT_STATUS_ERROR", (Object) "Erro ao obter o estado atual do listener {0} : {1}"},
    {(Object) "ACTIVITY_NAME", (Object) "{0} para {1}"}, {(Object) "START_OPERATION_CNFM_SUCC", (Object) "O listener \"{0}\" foi iniciado com sucesso."},
    {(Object) "START_OPERATION_CNFM_FAIL", (Object) "O listener \"{0}\" não pôde ser iniciado."}, {(Object) "START_PROCESS_NAME", (Object) "Iniciar Listener"}, {(Object) "START_PROCESSING_DESC", (Object) "Inicialização do listener em andamento."},
    {(Object) "START_PROCESS_DESC", (Object) "Iniciando o listener {0}"}, {(Object) "STOP_OPERATION_CNFM_SUCC", (Object) "O listener \"{0}\" foi interrompido com sucesso."},
    {(Object) "STOP_OPERATION_CNFM_FAIL", (Object) "O listener \"{0}\" não pôde ser interrompido."}, {(Object) "STOP_PROCESS_NAME", (Object) "Interromper Listener"}, {(Object) "STOP_PROCESSING_DESC", (Object) "Interrupção do listener está em andamento."},
    {(Object) "STOP_PROCESS_DESC", (Object) "Interrompendo o listener {0}."}, {(Object) "RESTART_OPERATION_CNFM_SUCC", (Object) "O listener \"{0}\" foi reiniciado com sucesso."},
    {(Object) "RESTART_OPERATION_CNFM_FAIL", (Object) "O listener \"{0}\" não pôde ser reiniciado."}, {(Object) "RESTART_PROCESS_NAME", (Object) "Reiniciar Listener"}, {(Object) "RESTART_PROCESSING_DESC", (Object) "Reinicialização do listener em andamento."},
    {(Object) "RESTART_PROCESS_DESC", (Object) "Reiniciando o listener {0}."},
    {(Object) "LOG_ENABLE_OPERATION_CNFM_SUCC", (Object) "Log para o listener \"{0}\" foi ativado com sucesso."},
    {(Object) "LOG_ENABLE_OPERATION_CNFM_FAIL", (Object) "Log para o listener \"{0}\" não pôde ser ativado."}, {(Object) "LOG_ENABLE_PROCESS_NAME", (Object) "Ativar Log do Listener"}, {(Object) "LOG_ENABLE_PROCESSING_DESC", (Object) "Ativação do log do listener em andamento."},
    {(Object) "LOG_ENABLE_PROCESS_DESC", (Object) "Ativando log para o listener {0}."},
    {(Object) "LOG_DISABLE_OPERATION_CNFM_SUCC", (Object) "Log para o listener \"{0}\" foi desativado com sucesso."},
    {(Object) "LOG_DISABLE_OPERATION_CNFM_FAIL", (Object) "Log para o listener \"{0}\" não pôde ser desativado."}, {(Object) "LOG_DISABLE_PROCESS_NAME", (Object) "Desativar Log do Listener"}, {(Object) "LOG_DISABLE_PROCESSING_DESC", (Object) "Desativação do log do listener em andamento."},
    {(Object) "LOG_DISABLE_PROCESS_DESC", (Object) "Desativando o log do listener {0}."},
    {(Object) "TRACE_LEVEL_OPERATION_CNFM_SUCC", (Object) "Rastreamento para o listener \"{0}\" foi definido com sucesso no nível \"{1}\"."},
    {(Object) "TRACE_LEVEL_OPERATION_CNFM_FAIL", (Object) "Rastreamento para o listener \"{0}\" não pôde ser definido no nível \"{1}\"."},
    {(Object) "TRACE_DISABLE_OPERATION_CNFM_SUCC", (Object) "Rastreamento para o listener \"{0}\" foi desativado com sucesso."},
    {(Object) "TRACE_DISABLE_OPERATION_CNFM_FAIL", (Object) "Rastreamento para o listener \"{0}\" não pôde ser desativado."},
    {(Object) "TRACE_LEVEL_PROCESS_NAME", (Object) "Definir Nível de Rastreamento do Listener"}, {(Object) "TRACE_DISABLE_PROCESS_NAME", (Object) "Desativar Rastreamento"}, {(Object) "TRACE_LEVEL_PROCESSING_DESC", (Object) "Definição do nível de rastreamento do listener em andamento."},
    {(Object) "TRACE_DISABLE_PROCESSING_DESC", (Object) "Desativação do rastreamento do listener em andamento."}, {(Object) "TRACE_LEVEL_PROCESS_DESC", (Object) "Definindo o rastreamento do listener {0} no nível \"{1}\"."},
    {(Object) "TRACE_DISABLE_PROCESS_DESC", (Object) "Desativando rastreamento para o listener {0}."}, {(Object) "LSNRCL_STATUS_TITLE", (Object) "Status de Controle do Listener"},
    {(Object) "LSNRCL_STATUS_PROCESSING_DESC", (Object) "Obtenção do status de controle do listener em andamento."},
    {(Object) "LSNRCL_STATUS_PROCESS_DESC", (Object) "Obtendo o status de controle do listener {0}."}, {(Object) "MK_TARGET_OPERATION_CNFM_SUCC", (Object) "O listener \"{0}\" foi transformado com sucesso em destino do Enterprise Manager \"{1}\"."},
    {(Object) "MK_TARGET_OPERATION_CNFM_FAIL", (Object) "O listener \"{0}\" não pôde ser transformado em destino do Enterprise Manager \"{1}\"."}, {(Object) "MK_TARGET_PROCESSING_DESC", (Object) "A criação do destino do listener está em andamento."}, {(Object) "MK_TARGET_PROCESS_DESC", (Object) "Tornando o listener do Enterprise Manager um destino para o listener {0}."},
    {(Object) "IS_A_TARGET_MSG", (Object) "O listener {0} já é destino do Enterprise Manager."}, {(Object) "IS_A_TARGET_STATE", (Object) "Já é um Destino"}, {(Object) "NO_TARGET_STATE", (Object) "Não é um Destino"}, {(Object) "START_STATE", (Object) "Iniciado"},
    {(Object) "STOP_STATE", (Object) "Interrompido"}, {(Object) "LOG_ENABLE_OP", (Object) "Ativar Log"}, {(Object) "LOG_DISABLE_OP", (Object) "Desativar Log"}, {(Object) "SET_TRACE_OP", (Object) "Definir Nível de Rastreamento"},
    {(Object) "LOG_ENABLE_STATE", (Object) "Log Ativado"}, {(Object) "LOG_DISABLE_STATE", (Object) "Log Desativado"}, {(Object) "TRACE_ENABLE_STATE", (Object) "Rastreamento Ativado no Nível {0}"}, {(Object) "TRACE_DISABLE_STATE", (Object) "Rastreamento Desativado"},
    {(Object) "LISTENER_DOWN_STATE", (Object) "Listener está desativado; não foi possível obter estado."}, {(Object) "NO_STATE_CHANGE_REASON", (Object) "A operação acima não pode ser executada porque {0}."}, {(Object) "NO_STATE_CHANGE", (Object) "A operação acima não pode ser executada."}, {(Object) "CURRENT_STATUS", (Object) "Status Atual"}, {(Object) "OPERATION", (Object) "Operação"},
    {(Object) "CONFIRM_OPERATION", (Object) "Tem certeza de que deseja efetuar esta operação?"}, {(Object) "CANNOT_CHANGE_TRACING", (Object) "Não é possível alterar o rastreamento para o listener {0} porque ele está desativado."}, {
        (Object
        ) "CANNOT_CHANGE_LOGGING", (Object) "Não é possível alterar o log porque o listener {0} está desativado."
    }, {(Object) "MAKE_TARGET", (Object) "Tornar Destino do Enterprise Manager"},
    {(Object) "CANNOT_MAKE_TARGET", (Object) "O listener {0} não pôde ser transformado em destino do Enterprise Manager porque não há porta TCP/IP."}, {(Object) "LISTENERS_PAGE", (Object) "a página de listeners"}, {
        (Object) "LISTENER_HOME_PAGE",
        (Object
        ) "a homepage de listener "
    },
    {(Object) "IN_CONSISTENT_LSNR_STATUS", (Object) "Este é o status atual correto do listener, apesar de não corresponder ao status atual em {0}."}, {(Object) "APPLY_OPTION_HDR", (Object) "Editar Confirmação: {0}"}, {(Object) "APPLY_OPTION_DESC", (Object) "Escolha se deseja ou não que o listener seja reiniciado."}, {(Object) "RESTART_LSN_OPTION", (Object) "Reiniciar"},
    {(Object) "RESTART_LSN_OPTION_TIP", (Object) "Se o listener não for interrompido e reiniciado, as alterações não terão efeito."}, {(Object) "RESTART_PROTOCL_CHANGED_TIP", (Object) "Como você alterou a lista de endereços, o listener será interrompido antes de as alterações serem aplicadas."}, {(Object) "NO_RESTART_LSN_OPTION", (Object) "Não Reiniciar"},
    {(Object) "NO_RESTART_LSN_OPTION_TIP", (Object) "O listener não será executado após a execução ser feita."}, {(Object) "TARGET_UPDATE", (Object) "Atualize a Propriedade de Destino do Enterprise Manager."}, {(Object) "TARGET_UPDATE_TIP", (Object) "Este listener é um destino do Enterprise Manager \"{0}\". A porta do listener foi alterada para {1}. Portanto, a propriedade PORT do destino também será atualizada para {1}. O valor atual é {2}."}, {
        (Object
        ) "TARGET_NO_PORT",
        (Object
        ) "Este listener é um destino do Enterprise Manager. As alterações não podem ser salvas, porque não há protocolo TCP/TCPS para o destino do listener. Você deverá reverter as alterações ou adicionar um protocolo TCP ou TCPS."
    },
    {(Object) "APPLY_ERROR", (Object) "Erro ao Aplicar Alterações"}, {(Object) "CREATE_ERROR", (Object) "Erro de Criação"}, {(Object) "SAVE_MSG", (Object) "Salvar Mensagem"},
    {(Object) "TARGET_CREATED_SUCC", (Object) "O destino do listener do Enterprise Manager {0} foi criado com sucesso."}, {(Object) "TARGET_CREATED_FAILED", (Object) "A criação do destino do listener {0} falhou; motivo: {1}."}, {(Object) "TARGET_UPDATE_SUCC", (Object) "O destino do listener {0} foi atualizado com sucesso. A porta será atualizada para {1}"},
    {(Object) "TARGET_UPDATE_FAILED", (Object) "A atualização do destino do listener {0} falhou. A porta não pode ser atualizada para {1}. Motivo: {2}."}, {(Object) "LSN_TARGET_NAME", (Object) "Nome do Destino do Listener"},
    {(Object) "LSN_TARGET_NAME_HDR", (Object) "Informe um nome para o destino do listener que vai identificá-lo exclusivamente no Enterprise Manager. Os nomes de destinos não podem ser duplicados no mesmo tipo de destino."},
    {(Object) "STOP_FOR_PROT_CHANGE", (Object) "Interrompendo o listener para alteração de protocolo"},
    {(Object) "OLD_PASSWORD_INCORRECT", (Object) "A senha antiga fornecida está incorreta."}, {(Object) "OLD_PASSWORD_INCORRECT_INLSNRCTL", (Object) "A senha antiga fornecida foi considerada incorreta durante a verificação com o controle de listener."}, {(Object) "INCORRECT_PASSWORD", (Object) "Senha Incorreta."},
    {(Object) "OLD_PASSWORD", (Object) "Antiga Senha"}, {(Object) "NEW_PASSWORD", (Object) "Nova Senha"}, {(Object) "CONFM_PASSWORD", (Object) "Confirmar Senha"}, {(Object) "PASSWORDS_DONOT_MATCH", (Object) "A nova senha e a senha confirmada devem ser iguais."}, {(Object) "RESTART_PASSWORD_CHANGED_TIP", (Object) "A senha foi alterada, e o listener será interrompido antes de as alterações serem aplicadas."},
    {(Object) "LSNR_PSWD_HDR", (Object) "Forneça a senha para o listener \"{0}\"."}, {(Object) "NO_PASS_RQD", (Object) "Não é necessária uma senha para operações de listener"}, {(Object) "PASS_RQD", (Object) "É necessária uma senha para operações de listener"},
    {(Object) "NEW_PASSWORD_NEEDED", (Object) "É necessária uma senha. Forneça uma senha e confirme-a."}, {(Object) "PROVIDE_NEW_PASSWORD_HDR", (Object) "Forneça uma nova senha e confirme-a."}, {(Object) "CHANGE_PASSWORD_HDR", (Object) "Para alterar a senha, forneça a antiga senha e a nova senha."}, {(Object) "LISTENER_CREDENTIAL_TITLE", (Object) "Login no Listener"},
    {(Object) "LISTENER_CREATE_ERROR", (Object) "Erro ao obter dados para a criação de um novo listener. Verifique se a localização de listener.ora \"{0}\" é válida."}, {(Object) "LISTENER_INIT_ERROR", (Object) "Erro ao obter dados para o listener \"{0}\". Verifique se o arquivo listener.ora em \"{1}\" contém esse listener."}, {(Object) "LISTENERS_INIT_ERROR", (Object) "Erro ao inicializar os listeners {0}."},
    {(Object) "ADDRESS_DESC", (Object) "O listener deve ter ao menos um endereço. Se o endereço for alterado, o listener será interrompido antes da aplicação das alterações."}, {(Object) "LSNRCTL_OUTPUT", (Object) "Saída do Controle do Listener (lsnrctl)"}, {(Object) "LISTENER_PORT_OCCUPIED_ERROR", (Object) "A porta \"{0}\" já está sendo utilizada por \"{1}\""},
    {(Object) "TARGET_STATE", (Object) "Estado"}, {(Object) "LISTENER_TARGET_EXISTS", (Object) "O Nome do Destino {0} já existe."}, {(Object) "ESTCONNS", (Object) "Conexões Estabelecidas"}, {(Object) "REFCONNS", (Object) "Conexões Recusadas"},
    {(Object) "CHART", (Object) "Gráfico de Desempenho do Listener"}, {(Object) "2HRS", (Object) "Últimas 2 horas"}, {(Object) "12HRS", (Object) "Últimas 12 horas"}, {(Object) "7DAYS", (Object) "Últimos 7 dias"},
    {(Object) "TIME", (Object) "Horário"}, {(Object) "DATE", (Object) "Data"}, {(Object) "YAXIS", (Object) "Média de Conexões Recusadas por minuto"}, {(Object) "VIEW", (Object) "Exibir Dados"},
    {(Object) "PRESENTATION", (Object) "Apresentação"}, {(Object) "IMAP", (Object) "IMAP"}, {(Object) "TARGET_UPDATE_LSNR_RENAME_TIP", (Object) "Este listener é um destino de Listener do Enterprise Manager \"{0}\". O nome da porta do listener foi alterado para {1}. Portanto, a propriedade LSNRNAME do destino também será atualizada para {1}. O valor atual é {2}."}, {(Object) "TARGET_UPDATE_PORT_LSNRNAME_TIP", (Object) "Este listener é um destino de Listener do Enterprise Manager \"{0}\". O nome do listener foi alterado para {1}. Portanto, a propriedade LSNRNAME do destino também será atualizada para {1}. O valor atual é {2}. A porta do listener foi alterada para {3}. Portanto, a propriedade PORT do destino também será atualizada para {3}. O valor atual é {4}."}
  };
}
