package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the class name is what lets ResourceBundle.getBundle pick this class when
 * the requested locale is Brazilian Portuguese; the part before the suffix must match the base
 * name the caller asks for. If a requested key is absent here, ResourceBundle searches any parent
 * bundles in its candidate chain, and throws MissingResourceException if none of them has the key.
 * Keys are case-sensitive and must match exactly, so renaming a key in this table without also
 * renaming it where it is looked up makes that lookup fall through to a parent bundle or fail.
 */
public class RacServicesMsg_pt_BR extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this method when it builds its internal lookup table on first use,
   * not on every getString call, so changes made later to the returned array are not guaranteed to
   * show up in lookups. Each inner array must hold exactly a String key followed by a non-null
   * value; a null key or value makes the table build throw NullPointerException. For example, once
   * the bundle is loaded, getString("START_TITLE") yields "Iniciar Serviço", and
   * getString("RELOCATE_SUCCESS_TEXT") yields a sentence with {0}, {1} and {2} still in place for
   * the service name, source instance and target instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every call on every instance
    // of this bundle sees the same table. Distinct keys may carry the same text, such as ENABLE
    // and ENABLE_SERVICE, which both map to "Ativar"; lookups go only by key, so that repetition
    // is harmless.
    return contents;
  }

  /**
   * The array of localized messages for Brazilian Portuguese.
   */
  final static Object[][] contents = 
    {
        { "SERVICENAME", "Nome do Servi\u00E7o"},
        { "INSTANCENAME", "Nome da Inst\u00E2ncia"},
        { "RUNNING_INSTANCES", "Inst\u00E2ncias em Execu\u00E7\u00E3o"},
        { "PREFERRED_INSTANCES", "Inst\u00E2ncias Preferenciais"},
        { "AVAILABLE_INSTANCES", "Inst\u00E2ncias Dispon\u00EDveis"},
        { "TAF_POLICY", "Pol\u00EDtica de TAF (Transparent Application Failover)"},
        { "STATUS", "Status"},
        { "SERVICE_STATUS", "Status do Servi\u00E7o"},
        { "SERVICE_STATUS_FORINST", "Status do Servi\u00E7o para Inst\u00E2ncia"},
        { "INSTANCE_STATUS", "Status da Inst\u00E2ncia"},
        { "CONFIGURATION", "Pol\u00EDtica de Servi\u00E7o"},
        { "ADVICE", "Detalhes do Status"},
        { "ADVICE_MAIN_WARNING_SERVICE_DISABLED", "O servi\u00E7o ser\u00E1 desativado em todas as inst\u00E2ncias."},
        { "ADVICE_MAIN_WARNING_SERVICE_DOWN", "O servi\u00E7o n\u00E3o est\u00E1 sendo executado."},
        { "ADVICE_MAIN_WARNING_SERVICE_RUNNING", "O servi\u00E7o est\u00E1 sendo executado com advert\u00EAncias."},
        { "ADVICE_MAIN_WARNING_PREFINST_PROBLEM", "O servi\u00E7o est\u00E1 inativo em uma ou mais inst\u00E2ncias preferenciais."},
        {
         "ADVICE_MAIN_WARNING_PREFAVAILINST_PROBLEM",
         "O servi\u00E7o est\u00E1 inativo em uma ou mais das inst\u00E2ncias preferenciais e em uma ou mais das inst\u00E2ncias dispon\u00EDveis." },
        {
         "ADVICE_MAIN_WARNING_AVAILINST_PROBLEM",
         "H\u00E1 um problema com uma ou mais das inst\u00E2ncias dispon\u00EDveis." },
        { "ADVICE_MAIN_SERVICE_UP",
          "O servi\u00E7o est\u00E1 em execu\u00E7\u00E3o em todas as inst\u00E2ncias preferenciais." },
        { "ADVICE_DETAIL_WARNING_PREFINST_DOWN",
          "A inst\u00E2ncia preferencial est\u00E1 desativada." },
        { "ADVICE_DETAIL_WARNING_PREFINST_DISABLED",
          "O servi\u00E7o est\u00E1 desativado nesta inst\u00E2ncia preferencial." },
        { "ADVICE_DETAIL_WARNING_PREFINST_STOPPED",
          "O servi\u00E7o foi interrompido nesta inst\u00E2ncia preferencial." },
        { "ADVICE_DETAIL_WARNING_AVAILINST_DOWN",
          "A inst\u00E2ncia dispon\u00EDvel est\u00E1 inativa." },
        { "ADVICE_DETAIL_WARNING_AVAILINST_DISABLED",
          "O servi\u00E7o est\u00E1 desativado nesta inst\u00E2ncia dispon\u00EDvel." },
        { "SERVICES_TITLE", "Servi\u00E7os de Bancos de Dados Gerenciados de Cluster"},
        {
         "SERVICES_DESC",
         "A seguir, est\u00E1 o status de todos os servi\u00E7os gerenciados do cluster definidos para o banco de dados atual. Selecione um servi\u00E7o para gerenciar os estados de suas inst\u00E2ncias." },
        { "MANAGE_SERVICE", "Gerenciar"},
        { "START_SERVICE", "Iniciar"},
        { "STOP_SERVICE", "Interromper"},
        { "ENABLE_SERVICE", "Ativar"},
        { "DISABLE_SERVICE", "Desativar"},
        { "CREATE_SERVICE", "Criar Servi\u00E7o"},
        { "EDIT_SERVICE", "Editar Propriedades"},
        { "DELETE_SERVICE", "Deletar"},
        { "ENABLE", "Ativar"},
        { "DISABLE", "Desativar"},
        { "STOP", "Interromper"},
        { "START", "Iniciar"},
        { "RELOCATE", "Reposicionar"},
        { "ENABLE_ALL", "Ativar Tudo"},
        { "DISABLE_ALL", "Desativar Tudo"},
        { "STOP_ALL", "Interromper Tudo"},
        { "START_ALL", "Iniciar Tudo"},
        {
         "SERVICE_DETAILS_TITLE",
         "Servi\u00E7o de Banco de Dados Gerenciado de Cluster: {0}" },
        {
         "SERVICE_DETAILS_DESC",
         "O servi\u00E7o foi configurado para ser executado nas inst\u00E2ncias a seguir. Um servi\u00E7o pode ter sido interrompido em uma inst\u00E2ncia se a inst\u00E2ncia estava inativa ou o servi\u00E7o desativado. A inicializa\u00E7\u00E3o de um servi\u00E7o em uma inst\u00E2ncia inativa ativar\u00E1 primeiro a inst\u00E2ncia inativa." },
        { "OPERATION_DOALL_TEXT",
          "Executar opera\u00E7\u00E3o em todas as inst\u00E2ncias" },
        { "TIP_LABEL", "Dica"},
        { "INSTANCE_HEADER", "Inst\u00E2ncias"},
        {
         "TAF_NONE_TIP_TEXT",
         "Com esta pol\u00EDtica, o servi\u00E7o n\u00E3o executar\u00E1 failover para as inst\u00E2ncias dispon\u00EDveis." },
        {
         "TAF_BASIC_TIP_TEXT",
         "Com esta pol\u00EDtica, o servi\u00E7o executar\u00E1 failover para as inst\u00E2ncias dispon\u00EDveis usando conex\u00F5es estabelecidas no tempo de failover." },
        {
         "TAF_PRECONNECT_TIP_TEXT",
         "Com esta pol\u00EDtica, o servi\u00E7o executar\u00E1 failover para as inst\u00E2ncias dispon\u00EDveis usando conex\u00F5es estabelecidas antes do tempo de failover." },
        { "PAGE_REFRESHED", "P\u00E1gina Atualizada"},
        { "PERF_PAGE_LINKTEXT", "Desempenho do Servi\u00E7o"},
        { "TOP_CONSUMERS", "Principais Consumidores"},
        { "DETAILS", "Detalhes"},
        { "EDIT", "Editar"},
        {
         "SPECIFY_CREDENTIALS_HEADER",
         "Servi\u00E7os de Bancos de Dados Gerenciados de Cluster: Login no Cluster e no Banco de Dados" },
        {
         "SPECIFY_CREDENTIALS_DESC",
         "Especifique as credenciais a seguir para gerenciar servi\u00E7os para o banco de dados do cluster." },
        { "CLUSTER_USER_TEXT", "Nome do usu\u00E1rio"},
        { "CLUSTER_PASS_TEXT", "Senha"},
        { "ACTIONS", "A\u00E7\u00F5es"},
        { "OK_BUTTON", "OK"},
        { "CANCEL_BUTTON", "Cancelar"},
        { "LOGIN_BUTTON", "Login"},
        { "GO_BUTTON", "Ir"},
        { "REFRESH_BUTTON", "Atualizar"},
        { "ENABLE_TITLE", "Ativar Servi\u00E7o" },
        { "ENABLE_DESC",
          "Voc\u00EA pode ativar um servi\u00E7o em todas as suas inst\u00E2ncias preferenciais e dispon\u00EDveis ou em uma inst\u00E2ncia espec\u00EDfica." },
        { "ENABLE_DOALL_TEXT", "Ativar servi\u00E7o para todas as inst\u00E2ncias" },
        { "ENABLE_TABLE_DESC", "Selecione uma das seguintes inst\u00E2ncias:" },
        { "DISABLE_TITLE", "Desativar Servi\u00E7o" },
        { "DISABLE_DESC",
          "Voc\u00EA pode desativar um servi\u00E7o em todas as inst\u00E2ncias preferenciais e dispon\u00EDveis em que ele foi interrompido, ou pode desativar um servi\u00E7o em uma inst\u00E2ncia espec\u00EDfica. Para desativar o servi\u00E7o inicializado em uma inst\u00E2ncia, voc\u00EA deve primeiro interromper o servi\u00E7o." },
        { "DISABLE_DOALL_TEXT", "Desativar servi\u00E7o para todas as inst\u00E2ncias interrompidas" },
        { "DISABLE_TABLE_DESC", "Selecione uma das seguintes inst\u00E2ncias:" },
        { "START_TITLE", "Iniciar Servi\u00E7o" },
        { "START_DESC",
          "Voc\u00EA pode iniciar um servi\u00E7o ativado em todas as suas inst\u00E2ncias preferenciais, ou em uma inst\u00E2ncia espec\u00EDfica. N\u00E3o \u00E9 poss\u00EDvel iniciar um servi\u00E7o em uma inst\u00E2ncia desativada. Se uma inst\u00E2ncia preferencial estiver inativa, o servi\u00E7o ser\u00E1 iniciado em uma inst\u00E2ncia dispon\u00EDvel (se houver alguma definida). Para iniciar um servi\u00E7o desativado em uma inst\u00E2ncia, voc\u00EA deve primeiro ativar o servi\u00E7o." },
        { "START_DOALL_TEXT", "Iniciar servi\u00E7o" },
        { "START_TABLE_DESC", "Selecione uma das seguintes inst\u00E2ncias:" },
        { "STOP_TITLE", "Interromper Servi\u00E7o" },
        { "STOP_DESC",
          "Um servi\u00E7o pode ser interrompido em todas as suas inst\u00E2ncias preferenciais e dispon\u00EDveis que estiverem iniciadas no momento, ou pode ser interrompido apenas em uma inst\u00E2ncia espec\u00EDfica." },
        { "STOP_DOALL_TEXT", "Interromper servi\u00E7o para todas as inst\u00E2ncias" },
        { "STOP_TABLE_DESC", "Selecione uma das seguintes inst\u00E2ncias:" },
        { "RELOCATE_TITLE", "Reposicionar Servi\u00E7o da Inst\u00E2ncia: {0}" },
        { "RELOCATE_DESC",
          "Voc\u00EA pode realocar um servi\u00E7o de uma inst\u00E2ncia em que est\u00E1 sendo executado para uma inst\u00E2ncia de destino em que n\u00E3o est\u00E1 sendo executado. O servi\u00E7o deve ser realocado de uma inst\u00E2ncia preferencial para uma inst\u00E2ncia dispon\u00EDvel." },
        {
         "RELOCATE_FROMTABLE_DESC",
         "Selecione uma das seguintes inst\u00E2ncias em que o servi\u00E7o est\u00E1 sendo executado:" },
        {
         "RELOCATE_TARGETTABLE_DESC",
         "O realocamento de um servi\u00E7o de uma inst\u00E2ncia para outra interrompe o servi\u00E7o na primeira inst\u00E2ncia e inicia-o na segunda. Selecione uma inst\u00E2ncia para o destino realocado." },
        { "NO_SERVICES_FOUND", "N\u00E3o foram encontrados servi\u00E7os." },
        { "NO_INST_FOUND", "N\u00E3o foram encontradas inst\u00E2ncias." },
        { "NO_ENABLED_INST_FOUND", "Todas as inst\u00E2ncias est\u00E3o desativadas." },
        { "NO_STARTED_INST_FOUND", "N\u00E3o foram encontradas inst\u00E2ncias iniciadas." },
        { "NO_DISABLED_INST_FOUND", "Todas as inst\u00E2ncias est\u00E3o ativadas." },
        { "CONNECTION_ERROR", "Erro de Conex\u00E3o" },
        {
         "NO_EMDS_FOUND",
         "Todos os EMDs est\u00E3o inativos. Verifique se os EMDs foram iniciados com sucesso." },
        { "VALIDATION_ERROR", "Erro de Valida\u00E7\u00E3o" },
        { "INVALID_LOGIN", "Credenciais de login inv\u00E1lidas." },
        { "STATUS_ERROR", "Erro de Cole\u00E7\u00E3o de Status" },
        { "PROCESS_ERROR", "Erro de processamento" },
        { "INVALID_CREDENTIALS_MSG",
          "Informe credenciais v\u00E1lidas do sistemas operacional para os n\u00F3s que hospedam o banco de dados do cluster." },
        { "INVALID_CRED_TITLE", "Credenciais do Sistema Operacional Inv\u00E1lidas" },
        {
         "PARSE_ERROR_MSG",
         "Erro ao fazer parse da sa\u00EDda do SRVCTL. Certifique-se de que o SRVCTL est\u00E1 funcionando de forma adequada." },
        { "PARSE_ERROR_TITLE", "Erro de Parse no Srvctl" },
        {
         "SRVCTL_ERROR_MSG",
         "Ocorreu um erro ao chamar o utilit\u00E1rio SRVCTL no host: {0}. Certifique-se de que os processos CRS e o SRVCTL estejam funcionando de forma adequada neste host. Consulte o seguinte erro: " },
        {
         "SET_PROPS_SQL_ERROR_MSG",
         "Ocorreu a seguinte exce\u00E7\u00E3o SQL durante a defini\u00E7\u00E3o de propriedades de servi\u00E7o: {0}" },
        {
         "GET_PROPS_SQL_ERROR_MSG",
         "A seguinte exce\u00E7\u00E3o SQL ocorreu durante a recupera\u00E7\u00E3o de propriedades do servi\u00E7o: {0}" },
        { "SQL_EXCEPTION_TITLE", "Exce\u00E7\u00E3o SQL" },
        {
         "INVALID_PROP_ERROR",
         "{0}  Certifique-se de que o EM est\u00E1 corretamente configurado." },
        { "INVALID_PROP_ERROR_TITLE", "Problema de Configura\u00E7\u00E3o" },
        { "REMOTEOP_ERROR_TITLE", "Erro na Opera\u00E7\u00E3o" },
        {
         "SRVCTL_FROMOP_ERROR_MSG",
         "Ocorreu um erro durante a execu\u00E7\u00E3o da opera\u00E7\u00E3o. Certifique-se de que os processos CRS e o SRVCTL estejam funcionando de forma adequada. Atualize a p\u00E1gina para consultar o status atual. Consulte o seguinte erro: " },
        { "SRVCTL_ERROR_TITLE", "Erro no Srvctl" },
        {
         "UNKNOWN_ERROR_MSG",
         "Erro desconhecido ao coletar dados de servi\u00E7o. Certifique-se de que o CRS processado e o SRVCTL est\u00E3o funcionando corretamente." },
        { "UNKNOWN_ERROR_TITLE", "Erro Desconhecido" },
        { "ON_ALL_INSTANCES", "em todas as inst\u00E2ncias" },
        { "ON_ONE_INSTANCE", "na inst\u00E2ncia" },
        { "FROM_INSTANCE", "da inst\u00E2ncia" },
        { "TO_INSTANCE", "para a inst\u00E2ncia" },
        { "SELECT_INSTANCE", "Selecione uma inst\u00E2ncia." },
        { "ENABLE_ERROR", "Ativa\u00E7\u00E3o do Servi\u00E7o: Erro" },
        { "ENABLE_INFO", "Ativa\u00E7\u00E3o do Servi\u00E7o" },
        { "ENABLE_SUCCESS", "Ativa\u00E7\u00E3o do Servi\u00E7o: Bem-Sucedida" },
        { "ENABLE_SUCCESS_TEXT", "Servi\u00E7o ativado com sucesso" },
        {
         "ENABLE_NOINSTANCES_TEXT",
         "O servi\u00E7o {0} j\u00E1 est\u00E1 ativado em todas as inst\u00E2ncias preferenciais e dispon\u00EDveis." },
        { "INSTANCE_ALREADY_ENABLED", "O servi\u00E7o {0} j\u00E1 est\u00E1 ativado na inst\u00E2ncia {1}." },
        {
         "ENABLE_SUCCESS_ONE_INSTANCE",
         "O servi\u00E7o {0} foi ativado na inst\u00E2ncia {1} com sucesso." },
        {
         "ENABLE_SUCCESS_ALL_INSTANCES",
         "O servi\u00E7o {0} foi ativado em todas as inst\u00E2ncias com sucesso." },
        {
         "ENABLE_SUCCESS_SERVICE",
         "O servi\u00E7o {0} foi ativado com sucesso." },
        { "SERVICE_ALREADY_ENABLED", "O servi\u00E7o {0} j\u00E1 foi ativado." },
        { "DISABLE_ERROR", "Desativa\u00E7\u00E3o do Servi\u00E7o: Erro" },
        { "DISABLE_INFO", "Desativa\u00E7\u00E3o do Servi\u00E7o" },
        { "DISABLE_SUCCESS", "Desativa\u00E7\u00E3o do Servi\u00E7o: Bem-Sucedida" },
        { "DISABLE_SUCCESS_TEXT", "Servi\u00E7o desativado com sucesso" },
        {
         "DISABLE_NOINSTANCES_TEXT",
         "N\u00E3o \u00E9 poss\u00EDvel desativar o servi\u00E7o {0}. O servi\u00E7o j\u00E1 est\u00E1 desativado ou j\u00E1 foi iniciado em todas as inst\u00E2ncias preferenciais ou dispon\u00EDveis. Para desativar um servi\u00E7o iniciado em uma inst\u00E2ncia, primeiro interrompa o servi\u00E7o." },
        { "INSTANCE_ALREADY_DISABLED", "O servi\u00E7o {0} j\u00E1 est\u00E1 desativado na inst\u00E2ncia {1}." },
        {
         "NODISABLE_INSTANCE_STARTED",
         "N\u00E3o \u00E9 poss\u00EDvel desativar o servi\u00E7o {0} na inst\u00E2ncia {1} porque essa inst\u00E2ncia est\u00E1 iniciada no momento. Para desativar o servi\u00E7o na inst\u00E2ncia {1}, primeiro interrompa o servi\u00E7o." },
        {
         "DISABLE_SUCCESS_ONE_INSTANCE",
         "O servi\u00E7o {0} foi desativado na inst\u00E2ncia {1} com sucesso." },
        {
         "DISABLE_SUCCESS_ALL_INSTANCES",
         "O servi\u00E7o {0} foi desativado em todas as inst\u00E2ncias com sucesso." },
        {
         "DISABLE_SUCCESS_SERVICE",
         "O servi\u00E7o {0} foi desativado com sucesso." },
        { "SERVICE_ALREADY_DISABLED", "O servi\u00E7o {0} j\u00E1 foi desativado." },
        {
         "NODISABLE_SERVICE_STARTED",
         "O servi\u00E7o {0} n\u00E3o pode ser desativado porque est\u00E1 sendo executado em pelo menos uma inst\u00E2ncia. Para desativar o servi\u00E7o, primeiro interrompa-o." },
        { "START_ERROR", "Inicializa\u00E7\u00E3o do Servi\u00E7o: Erro" },
        { "START_INFO", "Inicializa\u00E7\u00E3o do Servi\u00E7o" },
        { "START_SUCCESS", "Inicializa\u00E7\u00E3o do Servi\u00E7o: Bem-Sucedida" },
        { "START_SUCCESS_TEXT", "Servi\u00E7o iniciado com sucesso" },
        {
         "START_NOINSTANCES_TEXT",
         "N\u00E3o \u00E9 poss\u00EDvel iniciar o servi\u00E7o {0}. O servi\u00E7o j\u00E1 foi iniciado ou desativado em todas as inst\u00E2ncias preferenciais ou dispon\u00EDveis. Para iniciar um servi\u00E7o desativado em uma inst\u00E2ncia, primeiro ative o servi\u00E7o." },
        { "INSTANCE_ALREADY_STARTED", "O servi\u00E7o {0} j\u00E1 foi iniciado na inst\u00E2ncia {1}." },
        {
         "NOSTART_INSTANCE_DISABLED",
         "N\u00E3o \u00E9 poss\u00EDvel iniciar o servi\u00E7o {0} na inst\u00E2ncia {1} porque o servi\u00E7o est\u00E1 desativado no momento. Para iniciar o servi\u00E7o na inst\u00E2ncia {1}, primeiro ative o servi\u00E7o." },
        {
         "START_SUCCESS_ONE_INSTANCE",
         "O servi\u00E7o {0} foi iniciado na inst\u00E2ncia {1} com sucesso." },
        {
         "START_SUCCESS_ALL_INSTANCES",
         "O servi\u00E7o {0} foi iniciado em todas as inst\u00E2ncias com sucesso." },
        {
         "START_SUCCESS_SERVICE",
         "O servi\u00E7o {0} foi iniciado com sucesso." },
        { "SERVICE_ALREADY_STARTED", "O servi\u00E7o {0} j\u00E1 foi iniciado." },
        {
         "SERVICE_ALREADY_STARTED_CARDINALITY",
         "O servi\u00E7o j\u00E1 foi iniciado em {0} inst\u00E2ncia(s), correspondendo ao n\u00FAmero de inst\u00E2ncias preferenciais definidas para este servi\u00E7o." },
        {
         "NOSTART_SERVICE_DISABLED",
         "O servi\u00E7o {0} n\u00E3o pode ser iniciado porque ele est\u00E1 desativado. Para iniciar o servi\u00E7o, primeiro ative-o." },
        { "STOP_ERROR", "Interrup\u00E7\u00E3o do Servi\u00E7o: Erro" },
        { "STOP_INFO", "Interrup\u00E7\u00E3o do Servi\u00E7o" },
        { "STOP_SUCCESS", "Interrup\u00E7\u00E3o do Servi\u00E7o: Bem-Sucedida" },
        { "STOP_SUCCESS_TEXT", "Servi\u00E7o interrompido com sucesso" },
        {
         "STOP_NOINSTANCES_TEXT",
         "O servi\u00E7o {0} j\u00E1 foi interrompido em todas as inst\u00E2ncias preferenciais e dispon\u00EDveis." },
        { "INSTANCE_ALREADY_STOPPED", "O servi\u00E7o {0} j\u00E1 foi interrompido na inst\u00E2ncia {1}." },
        {
         "STOP_SUCCESS_ONE_INSTANCE",
         "O servi\u00E7o {0} foi interrompido na inst\u00E2ncia {1} com sucesso." },
        {
         "STOP_SUCCESS_ALL_INSTANCES",
         "O servi\u00E7o {0} foi interrompido em todas as inst\u00E2ncias com sucesso." },
        {
         "STOP_SUCCESS_SERVICE",
         "O servi\u00E7o {0} foi interrompido com sucesso." },
        { "SERVICE_ALREADY_STOPPED", "O servi\u00E7o {0} j\u00E1 foi interrompido." },
        { "RELOCATE_ERROR", "Reposicionamento do Servi\u00E7o: Erro" },
        { "RELOCATE_INFO", "Reposicionamento do Servi\u00E7o" },
        { "RELOCATE_SUCCESS", "Reposicionamento do Servi\u00E7o: Bem-Sucedido" },
        {
         "RELOCATE_SUCCESS_TEXT",
         "O servi\u00E7o {0} foi realocado da inst\u00E2ncia {1} para a inst\u00E2ncia {2} com sucesso." },
        {
         "RELOCATE_NOINSTANCES_TEXT",
         "N\u00E3o \u00E9 poss\u00EDvel executar realoca\u00E7\u00E3o no servi\u00E7o selecionado. O servi\u00E7o n\u00E3o est\u00E1 sendo executado em nenhuma inst\u00E2ncia ou n\u00E3o h\u00E1 inst\u00E2ncias de destino dispon\u00EDveis." },
        {
         "RELOCATE_FROMINST_NOTSTARTED",
         "N\u00E3o \u00E9 poss\u00EDvel realocar o servi\u00E7o {0} da inst\u00E2ncia {1}. O servi\u00E7o n\u00E3o est\u00E1 sendo executado no momento na inst\u00E2ncia {1}. Para realocar, selecione uma inst\u00E2ncia na qual o servi\u00E7o est\u00E1 sendo executado." },
        {
         "RELOCATE_NOTARGETINST",
         "O servi\u00E7o {0} n\u00E3o pode ser realocado. N\u00E3o h\u00E1 inst\u00E2ncias de destino dispon\u00EDveis para realoca\u00E7\u00E3o. Para realocar, certifique-se de que o servi\u00E7o foi interrompido e ativado em pelo menos uma inst\u00E2ncia. Al\u00E9m disso, a realoca\u00E7\u00E3o deve ser feita entre uma inst\u00E2ncia preferencial e uma inst\u00E2ncia dispon\u00EDvel." },
        { "DISABLED_TEXT", "Desativado"},
        { "STOPPED_TEXT", "Interrompido"},
        { "STARTED_TEXT", "Em Execu\u00E7\u00E3o"},
        { "UNKNOWN_TEXT", "Desconhecido"},
        { "PREFERRED_TEXT", "Preferido"},
        { "AVAILABLE_TEXT", "Dispon\u00EDvel"},
        { "NOT_USED_TEXT", "N\u00E3o Utilizado"},
        { "PROCESS_START_SERVICE_TEXT", "Iniciando o servi\u00E7o {0}..." },
        { "PROCESS_STOP_SERVICE_TEXT", "Interrompendo o servi\u00E7o {0}..." },
        { "PROCESS_ENABLE_SERVICE_TEXT", "Ativando o servi\u00E7o {0}..." },
        { "PROCESS_DISABLE_SERVICE_TEXT", "Desativando o servi\u00E7o {0}..." },
        { "PROCESS_CREATE_SERVICE_TEXT", "Criando o servi\u00E7o {0}..." },
        { "PROCESS_EDIT_SERVICE_TEXT", "Editar o servi\u00E7o {0}..." },
        { "PROCESS_DELETE_SERVICE_TEXT", "Deletando o servi\u00E7o {0}..." },
        { "PROCESS_START_TEXT",
          "Iniciando o servi\u00E7o {0} na inst\u00E2ncia {1}..." },
        { "PROCESS_STOP_TEXT",
          "Interrompendo o servi\u00E7o {0} na inst\u00E2ncia {1}..." },
        { "PROCESS_ENABLE_TEXT",
          "Ativando o servi\u00E7o {0} na inst\u00E2ncia {1}..." },
        { "PROCESS_DISABLE_TEXT",
          "Desativando o servi\u00E7o {0} na inst\u00E2ncia {1}..." },
        {
         "PROCESS_RELOCATE_TEXT",
         "Reposicionando o servi\u00E7o {0} da inst\u00E2ncia {1} para a inst\u00E2ncia {2}..." },
        {
         "PROCESS_PAGELOAD_TEXT",
         "Recuperando informa\u00E7\u00F5es de status..." },
        { "CONFIRM_OP_HEADER", "Confirma\u00E7\u00E3o" },
        {
         "CONFIRM_DISABLE_SERVICE_TEXT",
         "Tem certeza de que deseja desativar o servi\u00E7o {0}?" },
        {
         "CONFIRM_STOP_SERVICE_TEXT",
         "Tem certeza de que deseja interromper o servi\u00E7o {0}?" },
        {
         "CONFIRM_DISABLE_TEXT",
         "Tem certeza de que deseja desativar o servi\u00E7o {0} na inst\u00E2ncia {1}?" },
        {
         "CONFIRM_STOP_TEXT",
         "Tem certeza de que deseja interromper o servi\u00E7o {0} na inst\u00E2ncia {1}?" },
        { "NO_BUTTON", "N\u00E3o"},
        { "YES_BUTTON", "Sim"},
        { "CREATE_SERVICE_TITLE", "Criar Servi\u00E7o" },
        { "CREATE_SERVICE_DESC",
          "Define um servi\u00E7o altamente dispon\u00EDvel especificando inst\u00E2ncias preferenciais e dispon\u00EDveis. Voc\u00EA tamb\u00E9m poder\u00E1 especificar propriedades de servi\u00E7o para personalizar mecanismos de failover, monitorar limites e gerenciar recursos." },
        { "EDIT_SERVICE_TITLE", "Editar Servi\u00E7o: {0}" },
        { "EDIT_SERVICE_DESC",
          "Edite as propriedades e a configura\u00E7\u00E3o da inst\u00E2ncia para o servi\u00E7o gerenciado pelo banco de dados do cluster." },
        { "DELETE_SERVICE_TITLE", "Deletar Servi\u00E7o: {0}" },
        {
         "DELETE_SERVICE_DESC",
         "Tem certeza de que deseja deletar o servi\u00E7o {0}? Ele ser\u00E1 interrompido antes da remo\u00E7\u00E3o." },
        { "TAF_NONE", "Nenhum"},
        { "TAF_BASIC", "B\u00E1sico"},
        { "TAF_PRECONNECT", "Pr\u00E9-conectar"},
        { "INSTANCE_CONFIGURATION", "Configura\u00E7\u00E3o de Alta Disponibilidade"},
        { "CREATE_SUCCESS", "Cria\u00E7\u00E3o de Servi\u00E7o: Bem-sucedida"},
        { "CREATE_SUCCESS_TEXT", "O servi\u00E7o {0} foi criado com sucesso."},
        { "CREATE_ERROR", "Cria\u00E7\u00E3o de Servi\u00E7o: Erro"},
        { "CREATE_INFO", "Criar Servi\u00E7o"},
        { "EDIT_SUCCESS", "Edi\u00E7\u00E3o de Servi\u00E7o: Bem-sucedida"},
        { "EDIT_SUCCESS_TEXT",
          "O servi\u00E7o {0} foi modificado com sucesso."},
        { "EDIT_ERROR", "Edi\u00E7\u00E3o de Servi\u00E7o: Erro"},
        { "EDIT_INFO", "Editar Servi\u00E7o"},
        { "DELETE_SUCCESS", "Dele\u00E7\u00E3o de Servi\u00E7o: Bem-sucedida"},
        { "DELETE_SUCCESS_TEXT",
          "O servi\u00E7o {0} foi deletado com sucesso."},
        { "DELETE_ERROR", "Dele\u00E7\u00E3o de Servi\u00E7o: Erro"},
        { "DELETE_INFO", "Deletar Servi\u00E7o"},
        {
         "NO_PREF_INST_SELECTED",
         "Selecione pelo menos uma inst\u00E2ncia preferida para o novo servi\u00E7o." },
        { "SERVICE_EXISTS", "J\u00E1 existe um servi\u00E7o com o nome {0}." },
        {
         "DTP_CARDINALITY_ONE",
         "Selecione exatamente uma inst\u00E2ncia preferencial para permitir DTP (distributed data processing)." },
        {
         "DISCONNECT_EXISTING_SESSIONS",
         "Desconectar sess\u00F5es existentes" },
        { "START_SERVICE_AFTER_ADD",
          "Iniciar o servi\u00E7o ap\u00F3s a cria\u00E7\u00E3o" },
        {
         "INSTANCE_CONFIG_TABLE_TIP",
         "Voc\u00EA deve selecionar pelo menos uma inst\u00E2ncia preferencial." },
        { "TEST_CONNECTION", "Testar Conex\u00E3o" },
        { "TEST_CONNECTION_SUCCESS",
          "Conex\u00E3o com o servi\u00E7o {0} foi estabelecida com sucesso." },
        {
         "TEST_CONNECTION_ERROR",
         "N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com o servi\u00E7o {0}: {1}" },
        {
         "TEST_CONNECTION_SERVICE_DOWN",
         "Iniciar servi\u00E7o em pelo menos uma inst\u00E2ncia antes de testar a conex\u00E3o." },
        { "SERVICE_PROPERTIES", "Propriedades do Servi\u00E7o" },
        { "NOTIFICATION_PROPERTIES",
          "Propriedades de Notifica\u00E7\u00E3o" },
        { "RESOURCE_MGMT_PROPERTIES",
          "Propriedades de Gerenciamento de Recursos" },
        {
         "ENABLE_METRICS_POSTING",
         "Ativar Supervis\u00E3o de Balanceamento de Carga" },
        {
         "ENABLE_METRICS_POSTING_TIP",
         "Ativar supervisionamento de balanceamento de carga com base na qualidade de servi\u00E7o." },
        { "SERVICE_TIME", "Tempo do Servi\u00E7o" },
        { "VELOCITY", "Throughput" },
        { "NOTIFICATIONS_DESC",
          "Ativa as propriedades a seguir para alta disponibilidade." },
        { "ENABLE_AQ_HA_NOTIFICATIONS",
          "Ativar FAN (Fast Application Notification) para Aplica\u00E7\u00F5es OCI e ODP.NET" },
        {
         "ENABLE_AQ_HA_NOTIFICATIONS_TIP",
         "Permite registrar a sua aplica\u00E7\u00E3o OCI para notifica\u00E7\u00E3o de eventos HA por meio do Enfileiramento Ativo do Streams." },
        { "ENABLE_DTP",
          "Ativar Processamento de Transa\u00E7\u00E3o Distribu\u00EDdo" },
        {
         "ENABLE_DTP_TIP",
         "Escolha esta op\u00E7\u00E3o para todas as transa\u00E7\u00F5es Distribu\u00EDdas, incluindo XA e JTA. Os servi\u00E7os com exatamente uma inst\u00E2ncia preferencial podem ativar esta op\u00E7\u00E3o." },
        { "CLB", "Meta do Equil\u00EDbrio de Carga da Conex\u00E3o" },
        {
         "CLB_TIP",
         "Faz o balanceamento das carga das conex\u00F5es com base no tempo decorrido (Curto) ou no n\u00FAmero de sess\u00F5es (Longo)." },
        { "CLB_LONG", "Longo" },
        { "CLB_SHORT", "Curto" },
        { "SERVICE_THRESHOLD_LEVELS", "N\u00EDveis de Limite de Servi\u00E7o" },
        {
         "THRESHOLDS_DESC",
         "Se forem especificados limites, alertas ser\u00E3o publicados quando o tempo de resposta decorrido do servi\u00E7o e/ou Tempo de CPU exceder(em) o limite. " },
        {
         "ELAPSED_TIME",
         "Limite de Tempo Decorrido (milissegundos)" },
        {
         "ELAPSED_TIME_TIP",
         "Alertas do servidor AWR s\u00E3o publicados quando o tempo de resposta decorrido exceder o limite fornecido." },
        {
         "CPU_TIME",
         "Limite de Tempo de CPU (milissegundos)" },
        {
         "CPU_TIME_TIP",
         "Os alertas do servidor AWR s\u00E3o publicados quando o tempo de CPU excede o limite fornecido." },
        { "WARNING", "Advert\u00eancia" },
        { "CRITICAL", "Cr\u00EDtico" },
        {
         "RESOURCE_MGMT_DESC",
         "Associa este servi\u00E7o a uma classe de job ou grupo de consumidores predefinido." },
        {
         "CONS_GROUP_LINK_TIP",
         "Para editar associa\u00E7\u00F5es de servi\u00E7os com um ou mais grupos de consumidores:" },
        {
         "JOB_CLASS_LINK_TIP",
         "Para editar associa\u00E7\u00F5es de servi\u00E7os com uma ou mais classes de jobs:" },
        { "CONSUMER_GROUP_MAPPING", "Mapeamento do Grupo de Consumidores" },
        {
         "CONSUMER_GROUP_MAPPING_TIP",
         "Selecione um grupo de consumidores predefinido para mapear o servi\u00E7o atual." },
        { "JOB_SCHEDULER_MAPPING", "Mapeamento do Agendador de Job" },
        {
         "JOB_SCHEDULER_MAPPING_TIP",
         "Selecione uma classe de job predefinida para mapear o servi\u00E7o atual." },
        { "SQL_ERROR", "Erro SQL"},
        { "NONE", "Nenhum"},
        { "CLICK_HERE", "Clique aqui."},
        { "PERFORMANCE_PAGE_LINK", "Desempenho do Servi\u00E7o"}
    };
}
