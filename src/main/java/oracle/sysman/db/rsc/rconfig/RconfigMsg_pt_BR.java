/*
 * Supplies Brazilian Portuguese user-interface text for the wizards that convert a single-instance
 * database into a cluster database and add or delete cluster database instances. It covers page
 * titles, introductions, option tips, validation errors and job messages. Each string is fetched
 * by a fixed key through the standard ResourceBundle machinery, which calls getContents and
 * indexes the returned key/value pairs. The class keeps no state beyond the static table, so
 * callers need no particular call order. A caller gets this bundle by asking
 * ResourceBundle.getBundle for the base name with a pt_BR locale, and keys missing here are
 * searched in any parent bundle.
 */
package oracle.sysman.db.rsc.rconfig;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _pt_BR suffix to the base name and
 * creates it through the implicit public no-argument constructor. The class must therefore stay
 * public and must not declare only constructors that take parameters. ListResourceBundle supplies
 * handleGetObject and getKeys, and both are built on the pairs from getContents. getString casts
 * the value it finds to String, and every value here is a String, so the cast succeeds. A lookup
 * for a key that is not in this table moves on to the parent bundle. If no bundle in the chain has
 * the key, it throws MissingResourceException.
 */
public class RconfigMsg_pt_BR extends ListResourceBundle{
/**
 * Returns the shared static table itself, not a copy. ListResourceBundle calls this method on the
 * first lookup or key listing and loads each pair into a hash map keyed by the first element.
 * Later lookups read that map, so changes made to the array afterwards are not seen. When a key
 * appears twice, the later pair replaces the earlier one in the map. INSTANCE_NAME_DELETE is
 * listed twice with identical text, so lookups return the same string either way.
 */
public Object[][] getContents() {return contents;}

/**
 * Each row is a two-element pair: a String key that callers pass to getString, and the text it
 * yields. Keys must match exactly, including case. Leading spaces and newline characters, such as
 * the \n at the start of ASM_CREDENTIALS_RCONVERT, are part of the returned text. LSNR_EXIST_TIP,
 * DATA_EXIST_TIP and RECOVERY_EXIST_TIP each hold a {0} slot, which stays literal unless the
 * caller formats the string, for example with java.text.MessageFormat. Formatting LSNR_EXIST_TIP
 * with 1522 gives "...na porta 1522 dos hosts...". MessageFormat treats single quotes as escapes,
 * so formatting ASM_DG_ERROR_TEXT would drop the quotes around +.
 */
static final Object[][] contents =
    {
    
        {  "RCONVERT_INTRO", " Este assistente vai orientá-lo durante as etapas necessárias para converter um banco de dados com uma única instância a um banco de dados de cluster. Esse processo configurará o armazenamento compartilhado, adicionará listeners, adicionará instâncias de banco de dados e configurará alvos relacionados no Enterprise Manager. Para cada etapa, são executadas verificações para garantir que todos os pré-requisitos sejam satisfeitos para que o procedimento de conversão seja concluído com sucesso."},       
        {  "ADD_INTRO", " Este assistente vai orientá-lo durante as etapas necessárias para adicionar uma instância de banco de dados ao banco de dados do cluster. Esse processo estenderá o listener e o ASM (se aplicável) para o host adicionado. Para cada etapa, são executadas verificações para garantir que todos os pré-requisitos sejam satisfeitos para que a instância de banco seja adicionada com sucesso."},
        {   "DELETE_INTRO", " Este assistente vai orientá-lo durante as etapas necessárias para deletar uma instância do banco de dados do cluster. Para cada etapa, são executadas verificações para garantir que todos os pré-requisitos sejam satisfeitos para que a instância de banco seja deletada com sucesso."},
        {   "RCONVERT_WIZARD", "Assistente de Conversão de Banco de Dados de Cluster"},
        {   "ADD_WIZARD", "Assistente de Adição de Instância de Banco de Dados"},
        {   "DELETE_WIZARD", "Assistente de Deleção de Instância de Banco de Dados"},
        //Wizard pages
        {   "SPECIFY_CREDENTIALS", "Credenciais do Cluster"},
        {   "HOST_SELECTION", "Hosts"},
        {   "OPTIONS","Opções"},
        {   "SPECIFY_SHARED_STORAGE", "Armazenamento Compartilhado"},
        {   "SINGLE_HOST_SELECTION", "Host"},
        {   "INSTANCE_SELECTION", "Instância do Banco de Dados"},
        {   "REVIEW", "Verificação"},
        {   "SPECIFY_CREDENTIALS_CONVERT", "Converter em Banco de Dados de Cluster: Credenciais de Cluster"},
        {   "HOST_SELECTION_CONVERT", "Converter em Banco de Dados de Cluster: Hosts"},
        {   "OPTIONS_CONVERT", "Converter em Banco de Dados de Cluster: Opções"},
        {   "SPECIFY_SHARED_STORAGE_CONVERT", "Converter em Banco de Dados de Cluster: Armazenamento Compartilhado"},
        {   "REVIEW_CONVERT", "Converter em Banco de Dados de Cluster: Verificação"},
        {   "SPECIFY_CREDENTIALS_ADD", "Adicionar Instância: Credenciais do Cluster"},
        {   "HOST_SELECTION_ADD", "Adicionar Instância: Host"},
        {   "REVIEW_ADD", "Adicionar Instância: Verificação"},
        {   "SPECIFY_CREDENTIALS_DELETE", "Deletar Instância: Credenciais do Cluster"},
        {   "HOST_SELECTION_DELETE", "Deletar Instância: Instância do Banco de Dados"},
        {   "REVIEW_DELETE", "Deletar Instância: Verificação"},
        {   "NEW_INST_NAME", "Nome da Instância de Banco de Dados a ser adicionada"},
        
        {   "STANDBY_NOT_SUPPORTED", "Bancos de dados stand-by não são suportados."},
        {   "DATABASE_ALREADY_RAC", "Este banco de dados já é um banco de dados clusterizado. A conversão não é necessária."},
        {   "VERSION_NOT_SUPPORTED", "Apenas bancos de dados da versão 10gR2 ou mais recente são suportados."},
        
        {   "PERFORM_BACKUP", "Efetuar Backup"},
        {   "PERFORM_BACKUP_TEXT", "Recomendamos que um backup completo do banco de dados seja feito antes de uma tentativa de executar esta conversão."},
        {   "NOT_CLUSTER", "Este host não faz parte de um cluster. A operação de conversão é suportada apenas em hosts clusterizados."},
        {   "INSTANCE_NAME_ERROR", "O Nome da Instância do Banco de Dados tem um erro"},
        {   "INSTANCE_NAME_EMPTY","O Nome da Instância Não Pode ser nulo. Especifique o nome da nova instância a ser adicionada."},
        {   "HOST_CREDENTIALS", "Credenciais do Cluster"},
        {   "HOST_USERNAME", "Nome do Usuário do Cluster"},
        {   "OS_CREDENTIALS_RCONVERT", "Informe as credencias de host para o proprietário da instalação do Oracle Home a partir do qual as novas instâncias serão executadas."},
        {   "OS_CREDENTIALS_ADD_DELETE", "Informe as credencias de cluster para o proprietário da instalação do Oracle Home a partir do qual as novas instâncias do banco de dados estão sendo executadas."},
        {   "ASM_USERNAME", "Nome de Usuário ASM"},
        {   "ASM_CREDENTIALS", "Credenciais de ASM"},
        {   "ASM_CREDENTIALS_RCONVERT", "\nInforme as credenciais do usuário SYSDBA que está executando a instância asm.\n\n"},
        {  "HOST_SELECTION_INTRO_RCONVERT", "Selecione os hosts que deseja executar nas instâncias do cluster do banco de dados. O banco de dados do cluster será configurado para ser executado a partir do Oracle Home especificado. Você pode fornecer um Oracle Home alternativo para este banco de dados de cluster. A tabela abaixo lista todos os hosts do cluster juntamente com as informações sobre a instalação de Softwares de Banco de Dados no Oracle Home especificado."},
        {  "HOST_SELECTION_INTRO_ADD", "\nA lista de hosts a seguir tem software de banco de dados instalados que estão configurados para este cluster. Selecione um host para o qual deseja adicionar uma instância de banco de dados. Este host deverá ter acesso ao armazenamento compartilhado utilizado por este banco de dados."},
        {  "HOST_SELECTION_INTRO_DELETE"   , "\nNo momento, a lista de instâncias de banco de dados a seguir faz parte deste banco de dados de cluster. Selecione a instância de banco de dados que deseja deletar. Todos os arquivos relacionados a esta instância de banco de dados serão deletados."},
        { "HOST_NAME","Host"},
        { "IS_SOFTWARE_INSTALLED","Software de Banco de Dados Instalados"},
        { "STATUS","Status"},
        { "SELECT","Selecionar"},
        { "HOST_SELECTION_ERROR","Erro de Seleção de Host"},
        { "INSTANCE_SELECTION_ERROR","Erro de Seleção de Instância do Banco de Dados"},
        { "NO_HOST_SELECTED","Selecione pelo menos um host."},
        { "LOCALHOST_NOT_SELECTED","Host local deve ser selecionado."},
       {   "LISTENER_CONFIGURED", "Todos os nós têm um Listener em execução. Você pode optar por usar o listener existente ou criar um novo listener em todos os nós do cluster. O banco de dados clusterizado será registrado nos novos listeners de cada host."},
       {   "CONFIGURE_LISTENER", "É necessário configurar um listener para o banco de dados do cluster. Especifique um número de porta a ser usado para o novo listener."},
       {   "LSNR_EXIST_TIP", "Esta opção configura o listener na porta {0} dos hosts em que não há listener."},
       {   "LSNR_NEW_TIP", "Esta opção cria listeners na porta especificada em todos os hosts em que as instâncias de banco de dados serão criadas."},
       {   "DATA_EXIST_TIP", "Esta opção utiliza o armazenamento existente para arquivos de banco de dados {0}"},
       {   "DATA_NEW_TIP", "Esta opção criará uma nova área de armazenamento copiando arquivos do banco de dados contidos no local atual."},
       {   "RECOVERY_EXIST_TIP", "Esta opção utiliza as áreas de armazenamento existentes para arquivos de recuperação flash em {0}"},
       {   "RECOVERY_NEW_TIP", "Esta opção criará uma nova armazenamento copiando os arquivos de recuperação flash contidos no local atual."},
       {  "LISTENER_CONFIG_INTRO", "Selecione uma opção de configuração de listener. Você pode usar os listeners existentes ou criar novos listeners. Se você selecionar uma operação de listener existente, o Oracle estenderá o listener para hosts que ainda não tiverem sido configurados."},
       {   "LSNR_EXISTING", "Usar Listener Existente"},
       {   "LSNR_NEW", "Criar Novo Listener"},
       {   "LISTENER_PORT", "Porta do Listener"},
       {  "INSTANCE_PREFIX", "Prefixo para Instâncias do Banco de Dados do Cluster"},
       {  "INSTANCE_PREFIX_INTRO", "\nEspecifique um prefixo a ser usado para nomear as instâncias de bancos de dados clusterizados. O número da instância será concatenado com esse prefixo."},
       { "LISTENER_PORT_ERROR" ,"Erro na Porta do Listener"},
       { "INVALID_LISTENER_PORT","Porta de Listener Inválida"},
       { "INSTANCE_PREFIX_ERROR","Erro de Prefixo de Instância"},
       { "INSTANCE_PREFIX_EMPTY","Prefixo de Instância está vazio."},
       { "SPECIFY_SHARED_STORAGE_INTRO_DATA_NOT_SH", "\nOs arquivos do banco de dados atual não estão acessíveis para todos os nós. Especifique uma nova localização de armazenamento compartilhado para onde esses arquivos serão copiados."},
       { "SPECIFY_SHARED_STORAGE_INTRO_DATA", "Os arquivos atuais do banco de dados estão localizados na área de armazenamento compartilhado. Você pode optar por usar os arquivos de banco de dados existentes para o banco de dados do cluster ou pode especificar outro local, fazendo com que os arquivos atuais do banco de dados sejam copiados e utilizados para o banco de dados do cluster. Ao escolher esta opção, você configurará a sua área de armazenamento para usar o OMF (Oracle-Managed Files), utilizando o novo diretório como Área do Banco de Dados."},
       { "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY_NOT_SH", "\nO armazenamento atual para a Área de Flashback não está acessível para todos os hosts. Especifique um armazenamento compartilhado que seja acessível para todos os hosts. A Área de Recuperação Flash de um banco de dados de cluster será criada neste local." },
       { "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY", "A área de armazenamento atual para a Área de Recuperação Flashback está acessível para todos os hosts. Você pode optar por usar a área de recuperação flash existente para o banco de dados do cluster ou pode especificar outro local, fazendo com que os arquivos de recuperação atuais sejam copiados e utilizados para o banco de dados do cluster. Ao escolher esta opção, você configurará a sua área de armazenamento para usar o OMF (Oracle-Managed Files), utilizando o novo diretório como Área de Recuperação Flash." },
       { "DBAREA_EXISTING","Usar Arquivos de Banco de Dados Existentes"},
       { "DBAREA_NEW","Especifique uma Nova Localização"},
       { "DATABASE_AREA","Área do Banco de Dados"},
       { "RECOVERY_AREA_EXISTING","Usar Área de Recuperação Flash"},
       { "RECOVERY_AREA_NEW","Criar Nova Área de Recuperação Flash"},
       { "RECOVERY_AREA", "Área de Recuperação Flash"},
       { "DATABASE_AREA_ERROR", "Erro na Área do Banco de Dados"},
       { "DATABASE_AREA_ERROR_TEXT","Uma área de banco de dados deve ser informada."},
       { "ASM_DG_ERROR_TEXT","\nO banco de dados atual usa Armazenamento ASM. Especifique um nome de grupo de discos válido que comece com '+'"},
      { "RECOVERY_AREA_ERROR", "Erro ao especificar a Área de Recuperação Flash"},
      { "RECOVERY_AREA_ERROR_TEXT", "Uma Área de Recuperação Flash deve ser informada."},
       
        { "RCONVERT_HOSTS", "Hosts"},
        {"RCONVERT_INSTANCE_PREFIX","Prefixo para Instâncias do Banco de Dados do Cluster"},
        {"RCONVERT_DATABASE_AREA","Armazenamento para Arquivos de Banco de Dados"},
        {"RCONVERT_RECOVERY_AREA","Armazenamento para Área de Recuperação Flash"},
        {"ADD_NODE_NAME","Host"},
        {"INSTANCE_NAME_ADD","Nome da instância de banco de dados do cluster"},
        {"INSTANCE_NAME_DELETE" ,"A Instância de Banco de Dados está sendo deletada"},
        {"DELETE_NODE_NAME", "Host"},
        {"FINISH", "Finalizar"},
        {"JOB_SUCCESS" , "O job foi submetido com sucesso."},
        {"JOB_FAILURE"  ,"A submissão do job falhou pelo motivo a seguir"},
        {"VIEW_JOB" ,"Você pode exibir o status do job clicando no botão Exibir Job."},
        {"SUBMIT_JOB","Submeter Job"},
        {"JOBS","Exibir Job"},
        {"OK","OK"},
        {"DATABASE_NOT_RAC","Este não é um banco de dados de cluster. As operações Adicionar Instância e Deletar Instância só pode ser executadas em bancos de dados de cluster."},
        {"CANCEL","Cancelar"},
        {"YES","Sim"},
        {"NO","Não"},
        {"ERROR", "Erro"},
        {"VALIDATION_ERROR", "Erro de Validação"},
        {"VALIDATION_WARNING", "Advertência de Validação"},
        {"VALIDATION_INFO","Informações de Validação"},
        {"STORAGE_IS_SHARED", "\nO armazenamento atual para bancos de dados de uma única instância é compartilhado entre todos os nós. \nVocê pode usar o mesmo armazenamento para o banco de dados do cluster ou especificar outro armazenamento."},
        {"ERROR_GETTING_RETURN_VALUE","Erro ao obter um valor de retorno:"},
        {"JOB_DESC_RCONVERT" ,"Converter em um Banco de Dados de Cluster"},
        {"JOB_DESC_ADD","Adicionar Instância de Banco de Dados"},
        {"JOB_DESC_DELETE","Deletar Instância do Banco de Dados"},
        {"INSTANCE","Instância do Banco de Dados"},
        {"INSTANCES", "Instâncias de Bancos de Dados Existentes"},
        {"ONLY_ONE_HOST","Apenas um host pode ser selecionado para adição de uma instância."},
        { "SELECT_A_HOST","Selecione um host para adição de Instância de Banco de Dados."},
        { "SELECT_AN_INSTANCE" ,"Selecione a instância de banco de dados a ser deletada."},
        { "ONLY_ONE_INSTANCE" ,"Só é possível selecionar uma instância de banco de dados deleção."},
        { "NODE_NAME" ,"Nome do Host"},
        { "INSTANCE_NAME" ,"Nome da Instância do Banco de Dados"},
        { "INSTANCE_NAME_DELETE" ,"A Instância de Banco de Dados está sendo deletada"},
        { "CLUSTER_USERNAME" ,"Nome do Usuário do Cluster"},
        {"ORAHOME_ERROR" ,"Certifique-se de que o Oracle Home está configurado de forma adequada para este banco de dados."},
        {"SAME_STORAGE","igual ao armazenamento atual para bancos de dados com uma única instância"},
        {"SAME_LISTENER","igual ao Listener existente"},
        {"CONVERT_SUBMIT_JOB", "O job Converter em Banco de Dados de Cluster foi submetido com sucesso."},
        { "ADD_SUBMIT_JOB" ,"Job de Adição de Instância do Cluster do Banco de Dados foi submetido com sucesso."},
        { "DELETE_SUBMIT_JOB","Job Deletar Instância do Banco de Dados foi submetido com sucesso."},
        {"DETAILS", "Detalhes"},
        { "HOSTLIST_INTRO_RCONVERT", "Selecione os hosts que deseja executar nas instâncias do cluster do banco de dados. O banco de dados do cluster será configurado para ser executado a partir do Oracle Home especificado. Você pode fornecer um Oracle Home alternativo para este banco de dados de cluster. A coluna de detalhes mostra o motivo para uma instância de Banco de dados não poder ser adicionada a esse host. É feita uma validação para confirmar se a configuração de Clusterware é apropriada e se há a presença de Software  de Banco de Dados aplicável."},
        {"HOSTLIST_INTRO_ADD" , "Os hosts a seguir são configurados para este cluster. A coluna de detalhes mostra o motivo para uma instância de Banco de dados não poder ser adicionada a esse host. É feita uma validação para confirmar se a configuração de Clusterware é apropriada e se há a presença de Software  de Banco de Dados aplicável."},
        {"ADD_RAW","Este banco de dados de cluster utiliza armazenamento de dispositivo bruto. Antes de submeter o job, especifique o mapeamento de dispositivo bruto na seguinte localização:"},
        {"DBCONSOLE_RECONFIGURED","A deleção desta instância exigirá que a console de Banco de Dados seja reconfigurada. A console de Banco de dados estará indisponível durante este job. Consulte o seguinte arquivo para obter o novo URL:"}
    
    };
}
