/*
 * Supplies Brazilian Portuguese text for the listener administration pages, keyed by fixed string
 * identifiers. The class is a java.util.ListResourceBundle, so ResourceBundle.getBundle selects it
 * by its _pt_BR suffix when the requested locale is pt_BR. Lookups go through the inherited
 * getString or getObject, which call getContents once, copy the pairs into an internal map and
 * answer every later lookup from that map. A value with numbered placeholders such as {0} and {1}
 * is a pattern; the caller fills the placeholders with values such as a listener name, port or
 * target name.
 */
package oracle.sysman.db.rsc.net.lsnr;

import java.util.ListResourceBundle;

/**
 * Adds no lookup logic of its own; key resolution, caching and fallback to parent bundles for
 * absent keys all come from ListResourceBundle and ResourceBundle. A key that is absent here and
 * in every bundle of the fallback chain makes getString throw MissingResourceException, so a new
 * key must use exactly the spelling the calling code uses.
 */
public class ListenerMsg_pt_BR extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle the first time a key is looked up or the keys are listed, not on
   * each lookup. Each inner array must be a two-element pair whose first element is a non-null
   * String key, because the base class casts and hashes that element when it builds its map.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy, so every instance of this bundle
    // reads the same pairs. The base class copies them into its own map during its first lookup,
    // so that instance does not see any change made to the array afterwards.
    return contents;
  }

  /**
   * Holds the key and translated value pairs; their order has no effect on lookup, because the
   * base class loads them into a map. "CURRENT_STATUS" appears twice with the same value; the map
   * keeps one entry per key, so lookup returns "Status Atual" either way. Placeholder numbers must
   * match the arguments the caller passes. For example, LISTENER_TARGET_DEL_CONFIRMATION uses {0},
   * {1} and {2}, so a call needs three arguments. TARGET_UPDATE_TIP uses {1} twice, so one
   * argument appears in two places in the sentence. TARGET_UPDATE_PORT_LSNRNAME_TIP goes up to
   * {4}, which means five arguments. Double quotes inside values are escaped as \" only because of
   * Java string syntax, and they show up as plain quotes in the text. Keys such as "2HRS" begin
   * with a digit, which a String key allows.
   */
  static final Object contents[][] =
  {
    {"LISTENER_NOT_UPDATED", "Não houve alteração no objeto de listener. Portanto, ele não foi modificado."}
    ,
    {"LSN_SUC_DELETE_MSG", "O listener \"{0}\" foi deletado com sucesso."}
    , {"GENERAL_TAB", "Geral"}, {"AUTHENTICATION_TAB", "Autenticação"}, {"LOG_TRACE_TAB", "Log & Rastreamento"}, {"DB_SERVICES_TAB", "Registro de Banco de Dados Estático"}, {"OTHER_SERVICES_TAB", "Outros Serviços"},
    {"LISTENERS_NAME_COL", "Nome"}, {"LISTENERS_ADDRESS_COL", "Detalhes do Protocolo"}, {"LISTENERS_SERVICES_COL", "Serviços de Banco de Dados"}, {"ADVANCED_SERVICES", "Serviços Avançados"}, {"LISTENER_STATUS_COL", "Status"},
    {"LISTENER_ISTARGET_COL", "Destino do Enterprise Manager"}, {"YES_LSN_TARGET", "Sim"},
    {"NO_LSN_TARGET", "Não é um destino"}, {"STOP", "Interromper"}, {"START", "Iniciar"},
    {"RESTART", "Reiniciar"}, {"CHANGE_STATE", "Iniciar/Interromper"}, {"CHANGE_STATE_CONFIRMATION", "Iniciar/Interromper: Confirmação"}, {"CHANGE_TRACE", "Alterar Rastreamento"},
    {"CHANGE_LOGGING", "Alterar Log"}, {"LSNRCTRL_STATUS", "Mostrar Status de Controle do Listener"}, {"LISTENER_STATUS_STARTED", "Iniciado"}, {"LISTENER_STATUS_STOPPED", "Interrompido"},
    {"LISTENERS_HDR", "Listeners: {0}"}, {"LISTENERS_HDR_DESC", "Estes são os listeners. Você pode editar, adicionar, deletar, iniciar, interromper ou recarregar um listener."},
    {"ADDRESSES_HDR", "Endereços"},
    {"ADD_ADDR_DESC", "Adicionar protocolo"},
    {"LISTENER_PAGE_HDR_CREATE", "Criar Listener"},
    {"LISTENER_PAGE_HDR_EDIT", "Editar Listener: {0}"}, {"LISTENERS_PROTOCOL_COL", "Protocolo"}, {"DETAILS", "Detalhes do Protocolo"}, {"NAME_FIELD", "Nome do Listener"}, {"NO_ADDRESS", "O listener deve ter pelo menos um endereço de listener."}, {"NO_NAME", "O nome do listener não pode estar em branco."},
    {"LOG_DISABLED", "Log Desativado"}, {"LOG_ENABLED", "Log Ativado"}, {"LOG_FILE", "Arquivo de Log"}, {"NO_LOG_FILE", "O arquivo de log não pode ficar em branco."},
    {"TRACE_DISABLED", "Rastreamento Desativado"}, {"TRACE_ENABLED", "Rastreamento Ativado"}, {"TRACE_FILE", "Arquivo de Rastreamento"}, {"NO_TRACE_FILE", "O arquivo de rastreamento não pode ficar em branco."},
    {"TRACE_LEVEL", "Nível de Rastreamento"}, {"TRACE_LEVEL_DESC", "Selecione um nível de rastreamento."}, {"TRACE_LEVEL_DESC_USER", "Informações básicas úteis para identificar condições de erro induzidas pelo usuário"},
    {"TRACE_LEVEL_DESC_ADMIN", "Informações detalhadas úteis para identificar problemas específicos da instalação"}, {"TRACE_LEVEL_DESC_SUPPORT", "Informações de rastreamento úteis para os Serviços de Suporte da Oracle"},
    {"TRACE_LEVEL_OFF", "Desativar rastreamento"}, {"TRACE_LEVEL_USER", "Usuário"}, {"TRACE_LEVEL_ADMIN", "Administrador"}, {"TRACE_LEVEL_SUPPORT", "Suporte"},
    {"LOGGING", "Log"}, {"TRACING", "Rastreamento"}, {"STATIC_SERVICE_REG_HDR", "Registro Estático de Serviço"}, {"STATIC_SERVICE_REG_DESC", "Configure o registro estático de bancos de dados para o listener. As informações de banco de dados para o Oracle8i ou releases mais recentes são registradas dinamicamente no listener durante a inicialização da instância. Portanto, o registro estático não é necessário para essas releases, a menos que você queira reinicializar o banco de dados a partir de outro sistema que não o Oracle Enterprise Manager. Clique em Ajuda para obter mais detalhes."},
    {"DB_SERVICE", "Um Serviço de Banco de Dados"}, {"CREATE_DB_SERVICE", "Adicionar Serviço de Banco de Dados"}, {"EDIT_DB_SERVICE", "Editar Serviço de Banco de Dados"}, {"OTHER_SERVICE", "Um Outro Serviço"},
    {"CREATE_OTHER_SERVICE", "Criar Outro Serviço"}, {"EDIT_OTHER_SERVICE", "Editar Outro Serviço"}, {"SELECT_DB_SERVICE_RADIO", "Selecionar um Serviço de banco de dados"},
    {"SELECT_DB_SERVICE_DESC", "Selecione um banco de dados na lista de destinos de banco de dados registrados a seguir."},
    {"SPECIFY_DB_SERVICE", "Especificar um serviço"}, {"GLOBAL_DATABASE_NAME", "Nome do Serviço"},
    {"GLOBAL_DATABASE_NAME_COL", "Nome do Serviço"}, {"ORACLE_HOME", "Diretório Oracle Home"}, {"ORACLE_HOME_COL", "Diretório Oracle Home"},
    {"COL", "Oracle SID (System Identifier)"}, {"SID", "Oracle SID (System Identifier)"}, {"NO_SID", "É necessário um Oracle SID (System Identifier) válido."},
    {"OTHER_SERVICES_BTN", "Outros Serviços"}, {"OTHER_SERVICES_DESC", "A tab Outros Serviços permite que você especifique os serviços não relacionados a banco de dados para os quais o listener deverá receber solicitações de conexão. Os serviços não relacionados a banco de dados podem ser procedures externos ou Serviços Heterogêneos. Clique em Ajuda para obter mais detalhes."},
    {"PROGRAM_NAME", "Nome do Programa"},
    {"NO_PROGRAM_NAME", "É necessário um nome de programa válido."},
    {"PROGRAM_NAME_COL", "Nome do Programa"}, {"PROGRAM_ARG_ZERO", "Argumento Zero do Programa"}, {"PROGRAM_ARGS", "Argumentos do Programa"},
    {"ENV_HDR", "Variáveis de Ambiente"}, {"ENV_VAR_DESC", "Informe as variáveis de ambiente que já deveriam ter sido definidas antes da inicialização do serviço."},
    {"ENV_VALUE_EMPTY", "Um dos valores das variáveis de ambiente está vazio."}, {"ENV_NAME_COL", "Nome"},
    {"ENV_VALUE_COL", "Valor"}, {"ENV_ROW_DELETE", "Deletar"}, {"LSN_CONFIG_ERROR_TITLE", "Mensagem de Erro de Administração do Listener"},
    {"LSN_CONFIG_ERROR", "A administração do listener não pode ser executada porque este Oracle Home \"{0}\" não é uma instalação de servidor."},
    {"LSN_STATUS_CHANGE_ERROR_TITLE", "Erro de Iniciar/Interromper Listener"},
    {"LISTENER_TARGET_DEL_CONFIRMATION", "Tem certeza de que deseja remover o destino {0} ({1}) e deletar a entrada do listener do arquivo listener.ora {2}?"}
    , {"CURRENT_STATUS", "Status Atual"}, {"LSN_TNS_ADMINISTRATION", "Administração"},
    {"LSN_TNS_ADMIN_LOC", "Localização de LISTENER.ORA"}, {"LSN_TNS_ADDRESS", "Endereço de Rede"},
    {"LSN_ALIAS", "Apelido"}, {"LSN_HOST", "Host"}, {"LSN_TNS_PING_MS", "Ping do TNS (ms)"},
    {"LSN_EST_CONN_MIN", "Conexões Estabelecidas por minuto"}, {"LSN_REFUSE_CONN_MIN", "Conexões Recusadas por minuto"}, {"LSN_OUTSTANDING_ALERTS", "Total de Alertas Pendentes"},
    {"LSN_SERVICED_DBS", "Bancos de Dados Atendidos"}, {"ERR_OCCUR", "Ocorreu um erro!"}, {"NO_DB_SERVICES_FOUND", "( Nenhum banco de dados é atendido. )"},
    {"ERROR_TITLE", "Mensagem de Erro"}, {"UPDATE_TITLE", "Mensagem de Atualização"}, {"CREATION_TITLE", "Mensagem de Criação"}, {"LSN_SUC_CREATION_MSG", "O listener \"{0}\" foi criado com sucesso."},
    {"LSN_FAIL_CREATION_MSG", "A criação do listener \"{0}\" falhou."}, {"LSN_SUC_UPDATE_MSG", "O listener \"{0}\" foi atualizado com sucesso."}, {"LSN_FAIL_UPDATE_MSG", "A atualização do listener \"{0}\" falhou."}, {"VIEW_DETAIL", "Exibir Detalhes"},
    {"LSN_TARGET_STATUS_CHANGE_NOTE", "Observe que o status atual nesta página é atualizado quando as informações do novo status são carregadas no repositório."},
    {"CURRENT_STATE_HEADER", "Ação no Listener {0}: Confirmação"}, {"CURRENT_STATUS_ERROR", "Erro ao obter o estado atual do listener {0} : {1}"},
    {"ACTIVITY_NAME", "{0} para {1}"}, {"START_OPERATION_CNFM_SUCC", "O listener \"{0}\" foi iniciado com sucesso."},
    {"START_OPERATION_CNFM_FAIL", "O listener \"{0}\" não pôde ser iniciado."}, {"START_PROCESS_NAME", "Iniciar Listener"}, {"START_PROCESSING_DESC", "Inicialização do listener em andamento."},
    {"START_PROCESS_DESC", "Iniciando o listener {0}"}, {"STOP_OPERATION_CNFM_SUCC", "O listener \"{0}\" foi interrompido com sucesso."},
    {"STOP_OPERATION_CNFM_FAIL", "O listener \"{0}\" não pôde ser interrompido."}, {"STOP_PROCESS_NAME", "Interromper Listener"}, {"STOP_PROCESSING_DESC", "Interrupção do listener está em andamento."},
    {"STOP_PROCESS_DESC", "Interrompendo o listener {0}."}, {"RESTART_OPERATION_CNFM_SUCC", "O listener \"{0}\" foi reiniciado com sucesso."},
    {"RESTART_OPERATION_CNFM_FAIL", "O listener \"{0}\" não pôde ser reiniciado."}, {"RESTART_PROCESS_NAME", "Reiniciar Listener"}, {"RESTART_PROCESSING_DESC", "Reinicialização do listener em andamento."},
    {"RESTART_PROCESS_DESC", "Reiniciando o listener {0}."},
    {"LOG_ENABLE_OPERATION_CNFM_SUCC", "Log para o listener \"{0}\" foi ativado com sucesso."},
    {"LOG_ENABLE_OPERATION_CNFM_FAIL", "Log para o listener \"{0}\" não pôde ser ativado."}, {"LOG_ENABLE_PROCESS_NAME", "Ativar Log do Listener"}, {"LOG_ENABLE_PROCESSING_DESC", "Ativação do log do listener em andamento."},
    {"LOG_ENABLE_PROCESS_DESC", "Ativando log para o listener {0}."},
    {"LOG_DISABLE_OPERATION_CNFM_SUCC", "Log para o listener \"{0}\" foi desativado com sucesso."},
    {"LOG_DISABLE_OPERATION_CNFM_FAIL", "Log para o listener \"{0}\" não pôde ser desativado."}, {"LOG_DISABLE_PROCESS_NAME", "Desativar Log do Listener"}, {"LOG_DISABLE_PROCESSING_DESC", "Desativação do log do listener em andamento."},
    {"LOG_DISABLE_PROCESS_DESC", "Desativando o log do listener {0}."},
    {"TRACE_LEVEL_OPERATION_CNFM_SUCC", "Rastreamento para o listener \"{0}\" foi definido com sucesso no nível \"{1}\"."},
    {"TRACE_LEVEL_OPERATION_CNFM_FAIL", "Rastreamento para o listener \"{0}\" não pôde ser definido no nível \"{1}\"."},
    {"TRACE_DISABLE_OPERATION_CNFM_SUCC", "Rastreamento para o listener \"{0}\" foi desativado com sucesso."},
    {"TRACE_DISABLE_OPERATION_CNFM_FAIL", "Rastreamento para o listener \"{0}\" não pôde ser desativado."},
    {"TRACE_LEVEL_PROCESS_NAME", "Definir Nível de Rastreamento do Listener"}, {"TRACE_DISABLE_PROCESS_NAME", "Desativar Rastreamento"}, {"TRACE_LEVEL_PROCESSING_DESC", "Definição do nível de rastreamento do listener em andamento."},
    {"TRACE_DISABLE_PROCESSING_DESC", "Desativação do rastreamento do listener em andamento."}, {"TRACE_LEVEL_PROCESS_DESC", "Definindo o rastreamento do listener {0} no nível \"{1}\"."},
    {"TRACE_DISABLE_PROCESS_DESC", "Desativando rastreamento para o listener {0}."}, {"LSNRCL_STATUS_TITLE", "Status de Controle do Listener"},
    {"LSNRCL_STATUS_PROCESSING_DESC", "Obtenção do status de controle do listener em andamento."},
    {"LSNRCL_STATUS_PROCESS_DESC", "Obtendo o status de controle do listener {0}."}, {"MK_TARGET_OPERATION_CNFM_SUCC", "O listener \"{0}\" foi transformado com sucesso em destino do Enterprise Manager \"{1}\"."},
    {"MK_TARGET_OPERATION_CNFM_FAIL", "O listener \"{0}\" não pôde ser transformado em destino do Enterprise Manager \"{1}\"."}, {"MK_TARGET_PROCESSING_DESC", "A criação do destino do listener está em andamento."}, {"MK_TARGET_PROCESS_DESC", "Tornando o listener do Enterprise Manager um destino para o listener {0}."},
    {"IS_A_TARGET_MSG", "O listener {0} já é destino do Enterprise Manager."}, {"IS_A_TARGET_STATE", "Já é um Destino"}, {"NO_TARGET_STATE", "Não é um Destino"}, {"START_STATE", "Iniciado"},
    {"STOP_STATE", "Interrompido"}, {"LOG_ENABLE_OP", "Ativar Log"}, {"LOG_DISABLE_OP", "Desativar Log"}, {"SET_TRACE_OP", "Definir Nível de Rastreamento"},
    {"LOG_ENABLE_STATE", "Log Ativado"}, {"LOG_DISABLE_STATE", "Log Desativado"}, {"TRACE_ENABLE_STATE", "Rastreamento Ativado no Nível {0}"}, {"TRACE_DISABLE_STATE", "Rastreamento Desativado"},
    {"LISTENER_DOWN_STATE", "Listener está desativado; não foi possível obter estado."}, {"NO_STATE_CHANGE_REASON", "A operação acima não pode ser executada porque {0}."}, {"NO_STATE_CHANGE", "A operação acima não pode ser executada."}, {"CURRENT_STATUS", "Status Atual"}, {"OPERATION", "Operação"},
    {"CONFIRM_OPERATION", "Tem certeza de que deseja efetuar esta operação?"}, {"CANNOT_CHANGE_TRACING", "Não é possível alterar o rastreamento para o listener {0} porque ele está desativado."}, {
        "CANNOT_CHANGE_LOGGING", "Não é possível alterar o log porque o listener {0} está desativado."
    }, {"MAKE_TARGET", "Tornar Destino do Enterprise Manager"},
    {"CANNOT_MAKE_TARGET", "O listener {0} não pôde ser transformado em destino do Enterprise Manager porque não há porta TCP/IP."}, {"LISTENERS_PAGE", "a página de listeners"}, {
        "LISTENER_HOME_PAGE",
        "a homepage de listener "
    },
    {"IN_CONSISTENT_LSNR_STATUS", "Este é o status atual correto do listener, apesar de não corresponder ao status atual em {0}."}, {"APPLY_OPTION_HDR", "Editar Confirmação: {0}"}, {"APPLY_OPTION_DESC", "Escolha se deseja ou não que o listener seja reiniciado."}, {"RESTART_LSN_OPTION", "Reiniciar"},
    {"RESTART_LSN_OPTION_TIP", "Se o listener não for interrompido e reiniciado, as alterações não terão efeito."}, {"RESTART_PROTOCL_CHANGED_TIP", "Como você alterou a lista de endereços, o listener será interrompido antes de as alterações serem aplicadas."}, {"NO_RESTART_LSN_OPTION", "Não Reiniciar"},
    {"NO_RESTART_LSN_OPTION_TIP", "O listener não será executado após a execução ser feita."}, {"TARGET_UPDATE", "Atualize a Propriedade de Destino do Enterprise Manager."}, {"TARGET_UPDATE_TIP", "Este listener é um destino do Enterprise Manager \"{0}\". A porta do listener foi alterada para {1}. Portanto, a propriedade PORT do destino também será atualizada para {1}. O valor atual é {2}."}, {
        "TARGET_NO_PORT",
        "Este listener é um destino do Enterprise Manager. As alterações não podem ser salvas, porque não há protocolo TCP/TCPS para o destino do listener. Você deverá reverter as alterações ou adicionar um protocolo TCP ou TCPS."
    },
    {"APPLY_ERROR", "Erro ao Aplicar Alterações"}, {"CREATE_ERROR", "Erro de Criação"}, {"SAVE_MSG", "Salvar Mensagem"},
    {"TARGET_CREATED_SUCC", "O destino do listener do Enterprise Manager {0} foi criado com sucesso."}, {"TARGET_CREATED_FAILED", "A criação do destino do listener {0} falhou; motivo: {1}."}, {"TARGET_UPDATE_SUCC", "O destino do listener {0} foi atualizado com sucesso. A porta será atualizada para {1}"},
    {"TARGET_UPDATE_FAILED", "A atualização do destino do listener {0} falhou. A porta não pode ser atualizada para {1}. Motivo: {2}."}, {"LSN_TARGET_NAME", "Nome do Destino do Listener"},
    {"LSN_TARGET_NAME_HDR", "Informe um nome para o destino do listener que vai identificá-lo exclusivamente no Enterprise Manager. Os nomes de destinos não podem ser duplicados no mesmo tipo de destino."},
    {"STOP_FOR_PROT_CHANGE", "Interrompendo o listener para alteração de protocolo"},
    {"OLD_PASSWORD_INCORRECT", "A senha antiga fornecida está incorreta."}, {"OLD_PASSWORD_INCORRECT_INLSNRCTL", "A senha antiga fornecida foi considerada incorreta durante a verificação com o controle de listener."}, {"INCORRECT_PASSWORD", "Senha Incorreta."},
    {"OLD_PASSWORD", "Antiga Senha"}, {"NEW_PASSWORD", "Nova Senha"}, {"CONFM_PASSWORD", "Confirmar Senha"}, {"PASSWORDS_DONOT_MATCH", "A nova senha e a senha confirmada devem ser iguais."}, {"RESTART_PASSWORD_CHANGED_TIP", "A senha foi alterada, e o listener será interrompido antes de as alterações serem aplicadas."},
    {"LSNR_PSWD_HDR", "Forneça a senha para o listener \"{0}\"."}, {"NO_PASS_RQD", "Não é necessária uma senha para operações de listener"}, {"PASS_RQD", "É necessária uma senha para operações de listener"},
    {"NEW_PASSWORD_NEEDED", "É necessária uma senha. Forneça uma senha e confirme-a."}, {"PROVIDE_NEW_PASSWORD_HDR", "Forneça uma nova senha e confirme-a."}, {"CHANGE_PASSWORD_HDR", "Para alterar a senha, forneça a antiga senha e a nova senha."}, {"LISTENER_CREDENTIAL_TITLE", "Login no Listener"},
    {"LISTENER_CREATE_ERROR", "Erro ao obter dados para a criação de um novo listener. Verifique se a localização de listener.ora \"{0}\" é válida."}, {"LISTENER_INIT_ERROR", "Erro ao obter dados para o listener \"{0}\". Verifique se o arquivo listener.ora em \"{1}\" contém esse listener."}, {"LISTENERS_INIT_ERROR", "Erro ao inicializar os listeners {0}."},
    {"ADDRESS_DESC", "O listener deve ter ao menos um endereço. Se o endereço for alterado, o listener será interrompido antes da aplicação das alterações."}, {"LSNRCTL_OUTPUT", "Saída do Controle do Listener (lsnrctl)"}, {"LISTENER_PORT_OCCUPIED_ERROR", "A porta \"{0}\" já está sendo utilizada por \"{1}\""},
    {"TARGET_STATE", "Estado"}, {"LISTENER_TARGET_EXISTS", "O Nome do Destino {0} já existe."}, {"ESTCONNS", "Conexões Estabelecidas"}, {"REFCONNS", "Conexões Recusadas"},
    {"CHART", "Gráfico de Desempenho do Listener"}, {"2HRS", "Últimas 2 horas"}, {"12HRS", "Últimas 12 horas"}, {"7DAYS", "Últimos 7 dias"},
    {"TIME", "Horário"}, {"DATE", "Data"}, {"YAXIS", "Média de Conexões Recusadas por minuto"}, {"VIEW", "Exibir Dados"},
    {"PRESENTATION", "Apresentação"}, {"IMAP", "IMAP"}, {"TARGET_UPDATE_LSNR_RENAME_TIP", "Este listener é um destino de Listener do Enterprise Manager \"{0}\". O nome da porta do listener foi alterado para {1}. Portanto, a propriedade LSNRNAME do destino também será atualizada para {1}. O valor atual é {2}."}, {"TARGET_UPDATE_PORT_LSNRNAME_TIP", "Este listener é um destino de Listener do Enterprise Manager \"{0}\". O nome do listener foi alterado para {1}. Portanto, a propriedade LSNRNAME do destino também será atualizada para {1}. O valor atual é {2}. A porta do listener foi alterada para {3}. Portanto, a propriedade PORT do destino também será atualizada para {3}. O valor atual é {4}."}
  };
}
