/*
 * Supplies the Brazilian Portuguese display text for the storage-management screens as a
 * java.util.ListResourceBundle whose only data is one static table of key and text pairs.
 * ResourceBundle.getBundle, asked for the base name oracle.sysman.db.rsc.osm.OsmObjectMsg with the
 * locale pt_BR, finds this class by its suffix and creates one instance. The inherited lookup then
 * calls getContents, turns the rows into a key table, and answers getString or getObject from it.
 * A key that is absent here goes to the parent bundle, if the loader linked one. If no bundle in
 * the chain has the key, getString throws MissingResourceException.
 */
package oracle.sysman.db.rsc.osm;

import java.util.ListResourceBundle;

/**
 * The class adds no lookup logic of its own; ListResourceBundle does all the work from the rows
 * that getContents hands back. Because getBundle finds the class by name, the name must keep the
 * exact base-name-plus-locale form. A class with a different suffix would be picked for a
 * different locale or never found. The class is public and extends ListResourceBundle, which gives
 * it the no-argument constructor that the loader needs to create it.
 */
public class OsmObjectMsg_pt_BR extends ListResourceBundle
{
  /**
   * This is the single hook ListResourceBundle requires: it reads the rows when it builds its key
   * table and never writes through its own API. Keys are matched exactly and case-sensitively, so
   * "DISKGROUPS" and "DISKGROUP(S)" are separate entries.
   */
  public Object[][] getContents()
  {
    // Every call returns the one shared static array itself, not a fresh copy. A caller that
    // changed a row would change what every later reader of this array sees.
    return contents;
  }

  /**
   * Each row is a two-element pair: a String key first, then the Portuguese text. If any row held
   * a null key or value, the inherited table build would throw NullPointerException. If two rows
   * shared a key, the later row would overwrite the earlier one in the table. Texts carrying {0},
   * {1} or {2} are indexed slots for the caller's arguments, so the index, not the position in the
   * sentence, picks the argument. For example, "Criar o Grupo de Discos {0} em {1}" takes a disk
   * group name first and a second value after it. Some texts come in paired unit variants, such as
   * SIZE_MB beside SIZE_GB and RESIZE_CONF beside RESIZE_CONF_GB, so the caller chooses the row
   * that matches the unit it displays. Values such as FORCE, NOFORCE, INCLUDING CONTENTS, HIGH,
   * NORMAL and EXTERNAL stay as uppercase English keywords. In DISK_STRING_DESC the Java escapes
   * are read once by the compiler, so the source text \\\\dev\\rdsk\\* becomes \\dev\rdsk\* in the
   * running program.
   */
  static final Object[][] contents = {
    { "OBSOLETE_MSG", "OBSOLETE_MSG" }, 
    { "OSM", "Gerenciamento de Armazenamento Automático" },

    { "SELECT", "Selecionar" },

    { "NAME", "Nome" },

    { "STATUS", "Status" },

    { "STATE", "Estado" },

    { "REDUNDANCY", "Redundância" },

    { "SIZE_MB", "Tamanho (MB)" },

    { "USED_MB", "Usado (MB)" },

    { "USED_PERCENT", "Usado (%)" },

    { "STRIPED", "Dividido" },

    { "SYSTEM", "Interno" },

    { "FREE", "Livre" },

    { "USABLE_FREE", "Livre Utilizável (MB)" },

    { "FAILURE_GROUP", "Por Grupo de Falhas" },

    { "OSM_DISK_NAME", "Nome do Disco ASM" },

    { "DISKGROUP", "Grupo de Discos" },

    { "PERFORMANCE", "Desempenho" },

    { "TEMPLATE", "Gabarito" },

    { "FILE", "Arquivo" },

    { "DIRECTORY", "Diretório" },

    { "ALIAS", "Apelido do Usuário" },

    { "DISK", "Disco" },

    { "DISKS", "disco(s)" },

    { "FAILGROUP", "Grupo com Falha" },

    { "CREATE", "Criar" },

    { "EDIT", "Editar" },

    { "REMOVE", "Remover" },

    { "GO", "Ir" },

    { "REFRESH", "Atualizar" },

    { "APPLY", "Aplicar" },

    { "REVERT", "Reverter" },

    { "OK", "OK" },

    { "CANCEL", "Cancelar" },

    { "SHOW_SQL", "Mostrar SQL" },

    { "N_A", "Não Disponível" },

    { "NOT_MONITORED", "Não Monitorado" },

    { "MOUNT_ALL", "Montar Tudo" },

    { "DISMOUNT_ALL", "Desmontar Tudo" },

    { "DETAILS", "Detalhes" },

    { "ACTIONS", "Ações" },

    { "DISKGROUPS", "Grupos de Discos" },

    { "DB_INSTANCES", "Instâncias do Banco de Dados" },

    { "VIEW_OPERATIONS", "Exibir Operações" },

    { "MOUNT", "Montar" },

    { "DISMOUNT", "Desmontar" },

    { "CHECK", "Verificar" },

    { "REPAIR", "Corrigir" },

    { "REBALANCE", "Rebalancear" },


    { "PENDING_OPERATIONS", "Operações Pendentes" },

    { "DISMOUNT_INFO", "Dismount_INFO" },

    { "DISMOUNT_ALL_INFO", "Dismount_INFO" },

    { "CHECK_INFO", "Check_INFO" },

    { "REPAIR_INFO", "Repair_INFO" },

    { "REBALANCE_INFO", "Rebalance_INFO" },

    { "TAKE_OFFLINE_INFO", "Tornar Offline_INFO" },

    { "RESIZE_INFO", "Info de Redimensionamento" },

    { "DISMOUNT_TEXT", "DismountT_TEXT" },

    { "DISMOUNT_ALL_TEXT", "DismountT_TEXT" },

    { "CHECK_TEXT", "CheckT_TEXT" },

    { "REPAIR_TEXT", "RepairT_TEXT" },

    { "REBALANCE_TEXT", "Rebalance_TEXT" },

    { "TAKE_OFFLINE_TEXT", "Tornar Offline_TEXT" },

    { "RESIZE_TEXT", "Redimensionar Texto" },

    { "ADD_DISK_SUCC_MSG", "O(s) Disco(s) foi(ram) adicionado(s) com sucesso." },

    { "DELETE_SUCC_MSG", "{0} {1} foi deletado com sucesso" },

    { "MOUNT_SUCC_MSG", " {0} {1} foi montado com sucesso" },

    { "DISMOUNT_SUCC_MSG", "{0} {1} foi desmontado com sucesso" },

    { "CHECK_SUCC_MSG", "{0} {1} foi verificado com sucesso" },

    { "REPAIR_SUCC_MSG", "{0} {1} foi corrigido com sucesso" },

    { "REBALANCE_SUCC_MSG", "A solicitação de rebalanceamento {0} {1} foi submetida" },

    { "RESIZE_SUCC_MSG", "{0} {1} foi redimensionado com sucesso" },

    { "TAKE_OFFLINE_SUCC_MSG", "{0} {1} foi colocado off-line com sucesso" },

    { "PLACE_ONLINE_SUCC_MSG", "{0} {1} foi colocado on-line com sucesso" },

    { "CREATE_DIRECTORY_SUCC_MSG", "{0} {1} foi criado com sucesso" },

    { "CREATE_ALIAS_SUCC_MSG", "{0} {1} foi criado com sucesso" },

    { "RENAME_DIRECTORY_SUCC_MSG", "{0} {1} foi renomeado com sucesso" },

    { "RENAME_ALIAS_SUCC_MSG", "{0} {1} foi renomeado com sucesso" },

    { "DELETE_SURE_MSG", "Tem certeza de que deseja remover {0} {1} do grupo de discos {2}?" },

    { "DELETE_INFG_SURE_MSG", "Tem certeza de que deseja remover {0} do grupo com proteção para falha {2}?" },

    { "TAKE_OFFLINE_SURE_MSG", "Tem certeza de que deseja colocar {0} {1} off-line?" },

    { "CHECK_SURE_MSG", "Tem certeza de que deseja verificar {0} {1}?" },

    { "RESIZE_SURE_MSG", "Tem certeza de que deseja redimensionar {0} {1}?" },

    { "ALL", "tudo" },

    { "CAPITALIZED_ALL", "Tudo" },

    { "ALL_DISKS", "todos os discos" },

    { "CHECK_INSTR", "O Operação de Verificação verifica a consistência interna dos metadados do Grupo de Discos. Se forem encontrados erros, uma mensagem com o resumo do erro será exibida, e os detalhes dos erros detectados serão reportados no log de alerta." },


    { "OFFLINE_DISKS", "Indica discos off-line" },

    { "USABLE_INSTR", "O espaço livre utilizável especifica o espaço que pode ser usado com segurança para dados. Um valor acima de zero significa que a redundância pode ser restaurada apropriadamente depois de uma falha no disco." },

    { "LEFT_PAREN", " (" },

    { "RIGHT_PAREN", ")" },

    { "MEMBER_DISK_SELECTION_LOST_MSG", "Um ou mais dos itens selecionados anteriormente não é(são) um disco(s) candidato(s); portanto, ele(s) não está(ão) mais selecionado(s)." },




    {"DISKGROUP(S)" , "Grupos de Discos" },

    { "SID", "SID" },

    { "DB_NAME", "Nome do Banco de Dados" },


    { "PENDING_OPERATIONS_HEADER", "Operações Pendentes: {0}" },

    { "OPERATION_TYPE", "Tipo de Operação" },

    { "DESIRED_POWER", "Potência Desejada" },


    { "ACTUAL_POWER", "Potência Real" },

    { "OPERATION_RATE", "Taxa de Operação (Unidades por minuto)" },

    { "PERCENT_COMPLETE", "% Concluído" },

    { "REMAINING_MINS", "Tempo Restante (minutos)" },

    { "CREATE_DG", "Criar Grupo de Discos" },

    { "HIGH", "HIGH" },

    { "NORM", "NORMAL" },

    { "EXTERN", "EXTERNAL" },

    { "AUTO_STARTUP", "Montar Automaticamente Durante a Inicialização" },

    { "MOUNT_TO_ALL_INSTANCES", "Monta este grupo de discos em todas as instâncias do Gerenciamento de Armazenamento Automático deste cluster" },

    { "SELECT_DISKS", "Selecione Discos de Membros" },

    { "SHOW_CANDIDATES", "Somente Discos para Candidatos" },

    { "SHOW_ALL", "Todos os Discos" },

    { "PATH", "Caminho" },

    { "SIZE", "Tamanho" },

    { "SIZE_UNIT", "Unidade de Tamanho" },

    { "HEADER_STATUS", "Status do Cabeçalho" },

    { "LABEL", "Label" },

    { "FORCE_USAGE", "Impor Uso" },

    { "GROUP_BY", "Agrupar por " },

    { "EDIT_DG", "Grupo de Discos: {0}" },

    { "GENERAL", "Geral" },

    { "MEMBER_DISK", "Disco Membro" },

    { "MEMBER_DISKS", "Discos Membros" },

    { "TEMPLATES", "Gabaritos" },

    { "FILES", "Arquivos" },

    { "PLACE_ONLINE", "Tornar On-line" },

    { "TAKE_OFFLINE", "Tornar Off-line" },

    { "RESIZE", "Redimensionar" },

    { "OSM_LIBRARY", "Biblioteca ASM" },

    { "READ_WRITE_ERR", "Erros de Leitura/Gravação" },

    { "MOUNT_STATUS", "Status de Montagem" },

    { "MODE_STATUS", "Status do Modo" },


    { "DISK_PROPERTIES_HEADER", "Disco Membro: {0}" },

    { "READS", "Leituras" },

    { "WRITES", "Gravações" },

    { "READ_ERRORS", "Erros de Leitura" },

    { "WRITE_ERRORS", "Erros de Gravação" },

    { "READ_TIME", "Tempo de Leitura" },

    { "WRITE_TIME", "Tempo de Gravação" },

    { "MOUNT_DATE", "Data de Montagem" },

    { "DISK_RESPONSE_TIME", "Tempo de Resposta do Disco" },

    { "DISK_IO_ACTIVITY", "Atividade de E/S do Disco" },

    { "DISK_THROUGHPUT", "Throughput do Disco" },

    { "DISK_IO_PS", "Operações de Entrada/Saída do Disco" },

    { "ADD_DISK_S", "Adicionar Discos" },

    { "CREATE_TEMPLATE", "Criar Gabarito" },

    { "EDIT_TEMPLATE", "Editar Gabarito: {0}" },

    { "TWO_WAY", "Bidimensional Espelhado" },

    { "THREE_WAY", "Tridimensional Espelhado" },

    { "UNPROTECTED", "Não protegido" },

    { "PARITY", "Protegido por Paridade" },

    { "MIRROR", "Espelhado" },

    { "YES", "Sim" },

    { "NO", "Não" },

    { "TEMPLATE_NAME", "Nome do Gabarito" },

    { "FINE", "Refinado" },

    { "COARSE", "Comum" },

    { "PROPERTIES_HEADER", "{0}: Propriedades" },

    { "CURRENT_DIRECTORY", "Diretório Atual" },

    { "CREATE_DIRECTORY", "Criar Diretório" },

    { "NEW_DIRECTORY", "Novo Diretório" },

    { "CREATE_ALIAS", "Criar Apelido" },

    { "RENAME_DIRECTORY", "Renomear Diretório" },

    { "RENAME_ALIAS", "Renomear Apelido" },

    { "RENAME", "Renomear" },

    { "RENAME_DIRECTORY_ORIG_PROMPT", "Nome do Diretório Original" },

    { "RENAME_ALIAS_ORIG_PROMPT", "Nome do Apelido Original" },

    { "RENAME_DIRECTORY_NEW_PROMPT", "Nome do Novo Diretório" },

    { "RENAME_ALIAS_NEW_PROMPT", "Nome do Novo Apelido" },

    { "FILES_SUMMARY", "Arquivos de Banco de Dados" },

    { "PROPERTIES", "Propriedades" },

    { "PHYSICAL_SIZE", "Tamanho Físico (KB)" },

    { "LOGICAL_SIZE", "Tamanho Lógico (KB)" },

    { "OSM_FILE", "Arquivo ASM" },

    { "ALIAS_NAME", "Apelido" },

    { "SYSTEM_NAME", "Nome do Sistema" },

    { "DIR_NAME", "Nome do Diretório" },

    { "PARENT_DIRECTORY", "Diretório Pai" },

    { "CREATE_DATE", "Data de Criação" },

    { "MODIFY_DATE", "Data da Modificação" },

    { "TYPE", "Tipo" },

    { "BLOCK_SIZE", "Tamanho do Bloco (bytes)" },

    { "BLOCKS", "Blocos" },

    { "SYSTEM_DIR", "Diretório do Sistema" },

    { "USER_DIR", "Diretório Criado pelo Usuário" },

    { "ERROR_NEED_DISKGROUP_NAME", "O nome do Grupo de Discos deve ser especificado" },

    { "ERROR_NEED_TEMPLATE_NAME", "O nome do gabarito deve ser especificado" },

    { "ERROR_NEED_ATLEAST_ONE_DISK", "Selecione um ou mais discos a serem adicionados ao Grupo de Discos" },

    { "ERROR_NEED_ATLEAST_TWO_DISKS", "Você precisa de pelo menos dois discos para criar um Grupo de Discos" },

    { "ERROR_NEED_ALIAS_NAME", "O apelido deve ser especificado." },

    { "ERROR_NEED_DIRECTORY_NAME", "O nome do diretório deve ser especificado." },

    { "OSM_LOGIN", "Login no Gerenciamento de Armazenamento Automático" },

    { "NO_SERVICED_DBS", "(Não há Bancos de Dados)" },

    { "SERVICED_DBS", "Bancos de Dados Atendidos" },

    { "DISK_IO_RESPONSE", "Tempo de Resposta de E/S do Disco" },

    { "AVAILABILITY", "Disponibilidade" },

    { "ALERTS", "Alertas" },

    { "MANUAL", "Manualmente" },

    { "AUTO30", "Automaticamente (30 Seg.)" },

    { "VIEW", "Exibir" },

    { "DEFAULT", "Resumo de E/S" },

    { "DETAILED", "Leituras/Gravações" },

    { "DG_USAGE", "Uso do Grupo de Discos" },

    { "DG_IO_RESPONSE", "Tempo de Resposta de Entrada/Saída do Grupo de Discos" },

    { "DG_READ_RESPONSE", "Tempo de Resposta de Leitura do Grupo de Discos" },

    { "DG_WRITE_RESPONSE", "Tempo de Resposta de Gravação do Grupo de Discos" },

    { "DG_IO_PS", "Operações de Entrada/Saída do Grupo de Discos" },

    { "DG_READS_PS", "Leituras do Grupo de Discos" },

    { "DG_WRITES_PS", "Gravações do Grupos de Discos" },

    { "DG_IO_THROUGHPUT", "Throughput do Grupo de Discos" },

    { "DG_READ_THROUGHPUT", "Throughput de Leitura do Grupo de Discos" },

    { "DG_WRITE_THROUGHPUT", "Throughput de Gravação do Grupo de Discos" },

    { "IO_RESPONSE_TIME", "Tempo de Resposta de E/S" },

    { "READ_RESPONSE_TIME", "Tempo de Resposta de Leitura" },

    { "WRITE_RESPONSE_TIME", "Tempo de Resposta de Gravação" },

    { "IO_PS", "Entrada/Saída por segundo" },

    { "READS_PS", "Leituras" },

    { "WRITES_PS", "Gravações" },

    { "IO_THROUGHPUT", "Throughput de E/S" },

    { "READ_THROUGHPUT", "Throughput de Leitura" },

    { "WRITE_THROUGHPUT", "Throughput de Gravação" },

    { "DG_CLUSTER_EXPLANATION", "Esta página mostra informações de desempenho em todo o cluster. Use os links abaixo dos gráficos para exibir gráficos que mostram o desempenho de membros de clusters individuais." },

    { "ERR_GET_DISK_IO_DATA", "Não foi possível recuperar estatísticas de entrada/saída do Grupo de Discos {0}. Erro:{1}" },

    { "DG_IO_ALT_TEXT", "Não foram encontrados dados Estatísticos de E/S" },

    { "DG_IO_SUMMARY", "Estatísticas de Entrada/Saída do Grupo de Discos" },

    { "DG_IO_CUMULATIVE_SUMMARY", "Estatísticas Cumulativas de Entrada/Saída do Grupo de Discos" },

    { "ACCUMULATED_SINCE", "Acumulado Desde" },

    { "AVG_RESPONSE_TIME", "Tempo Médio de Resposta (ms)" },


    { "AVG_THROUGHPUT", "Média de Throughput (MB por segundo)" },

    { "TOTAL_READS", "Total de Chamadas de Leitura" },

    { "TOTAL_WRITES", "Total de Chamadas de Gravação" },

    { "TOTAL_IO", "Total de Chamadas de E/S" },

    { "TOTAL_READ_ERRS", "Total de Erros de Leitura" },

    { "TOTAL_WRITE_ERRS", "Total de Erros de Gravação" },

    { "MS_UOM", "ms" },

    { "IO_UOM", "Entrada/Saída por segundo" },

    { "READS_UOM", "Leituras" },

    { "WRITES_UOM", "Gravações" },

    { "MB_PS_UOM", "MB por segundo" },

    { "MB_UOM", "MB" },

    { "PARAMETERS", "Parâmetros" },

    { "DISK_STRING", "Caminho de Descoberta de Disco" },

    { "AUTO_MOUNT_DGS", "Montagem Automática de Grupos de Discos" },

    { "REPAIR_TIME", "Tempo de Reparo do Disco (em segundos)" },

    { "REBALANCE_POWER", "Rebalancear Potência" },

    { "APPLY_SUCCESSFUL", "As alterações foram aplicadas com sucesso." },

    { "CONFIG_PARAMETERS", "Parâmetros de Configuração" },

    { "DISK_STRING_DESC", "Limita o conjunto de discos considerados para descoberta quando um novo disco é adicionado a um Grupo de Discos. A string do disco deverá coincidir com o caminho do disco, e não com o diretório que contém o disco. Por exemplo: /dev/rdsk/* para sistemas operacionais baseados no Unix e \\\\dev\\rdsk\\* para Windows." },


    { "AUTO_MOUNT_DGS_DESC", "A lista de nomes de Grupos de Discos a serem montados pelo ASM na inicialização ou quando o comando ALTER DISKGROUP ALL MOUNT é usado." },


    { "REPAIR_TIME_DESC", "Este valor é o número de segundos para permitir que um disco seja automaticamente colocado no Estado de Falha após um erro de Entrada/Saída para permanecer em seu Grupo de Discos." },

    { "REBALANCE_POWER_DESC", "Afeta a velocidade do rebalanceamento do grupo de discos. Valores mais altos usam mais largura de banda de entrada/saída e concluem o rebalanceamento mais rapidamente. Valores mais baixos tornam o rebalanceamento mais demorado, mas usam menos largura de banda de entrada/saída. Os valores vão de 1 a 11." },

    { "CREDENTIALS_HEADER", "Especificar Credenciais do Host e Gerenciamento de Armazenamento Automático" },


    { "SPECIFY_CREDENTIALS_DESC", "Especifique as credenciais a seguir para alterar o status do Gerenciamento de Armazenamento Automático." },


    { "SPECIFY_CREDENTIALS_RESTART_DESC", "Especifique as credenciais a seguir para reiniciar o Gerenciamento de Armazenamento Automático." },

    { "SPECIFY_HOST_CREDENTIALS_DESC", "Especifique o nome e a senha do usuário do sistema operacional para efetuar login na máquina na qual reside o Gerenciamento de Armazenamento Automático." },

    { "SPECIFY_OSM_CREDENTIALS", "Credenciais do Gerenciamento de Armazenamento Automático" },

    { "SPECIFY_OSM_CREDENTIALS_DESC", "Especifique as credenciais para o Gerenciamento de Armazenamento Automático." },

    { "SYSDBA_OSM_CREDENTIALS_LABEL", "Observe que você precisa efetuar login no Gerenciamento de Armazenamento Automático como SYSDBA ou SYSOPER para alterar o status." },

    { "SYSDBA_OSM_CREDENTIALS_RESTART_LABEL", "Observe que você precisa efetuar login no Gerenciamento de Armazenamento Automático como SYSDBA ou SYSOPER para reiniciar." },

    { "CURRENT_STATE_INFO", "O Gerenciamento de Armazenamento Automático está no momento no status {0}." },

    { "SYSOPER_OPERATION_DESC", "Uma vez que você está conectado como SYSOPER, as informações de estado do Gerenciamento de Armazenamento Automático não estão disponíveis para você. Caso precise saber o status atual do Gerenciamento de Armazenamento Automático, efetue login como SYSDBA. Caso contrário, você poderá executar uma inicialização ou desativação para o Gerenciador de Armazenamento Automático sem essas informações." },

    { "SPECIFY_OPERATION_DESC", "Especifique a operação que gostaria de executar" },

    { "SHUTDOWN", "Desativar instância do Gerenciamento de Armazenamento Automático" },

    { "MOUNT_DESC", "Esta operação tenta montar todos os grupos de discos especificados no arquivo de inicialização." },

    { "STATUS_MISMATCH_WARNING", "Este é o status atual correto do Gerenciamento de Armazenamento Automático, embora talvez não corresponda ao status atual da página de mapa do site." },


    { "SHUTDOWN_NORMAL_DESC", "O Gerenciamento de Armazenamento Automático aguarda a desativação normal de todos os bancos de dados dependentes antes de concluir a desativação do ASM." },

    { "SHUTDOWN_TRANSACTIONAL_DESC", "O Gerenciamento de Armazenamento Automático aguarda a desativação transacional de todos os bancos de dados dependentes antes de concluir a desativação do ASM." },

    { "SHUTDOWN_IMMEDIATE_DESC", "O Gerenciamento de Armazenamento Automático aguarda a desativação imediata de todos os bancos de dados dependentes antes de concluir a desativação do ASM." },

    { "SHUTDOWN_ABORT_DESC", "O Gerenciamento de Armazenamento Automático é desativado imediatamente." },

    { "BOUNCING_ACTIVITY", "Reiniciar Gerenciamento de Armazenamento Automático" },

    { "STARTUP_ACTIVITY", "Iniciar Gerenciamento de Armazenamento Automático" },

    { "SHUTDOWN_ACTIVITY", "Desativar Gerenciamento de Armazenamento Automático" },

    { "MOUNT_ACTIVITY", "Montagem de grupo de discos do Gerenciamento de Armazenamento Automático" },

    { "GENERAL_ACTIVITY", "Operação do Gerenciamento de Armazenamento Automático" },

    { "LONG_OPERATION_DESC", "{0} está em andamento. Aguarde..." },

    { "START", "Iniciar instância do Gerenciamento de Armazenamento Automático" },

    { "MOUNT_DISKGROUP", "Montar grupo de discos" },

    { "STARTUP_OPTIONS_RESTRICT", "Restringir o acesso ao Gerenciamento de Armazenamento Automático" },

    { "STARTUP_OPTIONS_RESTRICT_DESC", "Este modo impede que as instâncias do banco de dados estabeleçam conexão com a instância do ASM." },

    { "STARTUP_OPTIONS_FORCE", "Impor a inicialização do Gerenciamento de Armazenamento Automático" },

    { "STARTUP_OPTIONS_FORCE_DESC", "Impor a inicialização emite um aborto de desativação para o Gerenciamento de Armazenamento Automático antes de reiniciar o ASM." },

    { "CHANGE_STATE_UPDATE_MESSAGE_TEXT", "O estado do Gerenciamento de Armazenamento Automático foi alterado com sucesso de {0} para {1}." },

    { "CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT", "O estado do Gerenciamento de Armazenamento Automático foi alterado com sucesso para {0}." },

    { "RESTART_OSM_UPDATE_MESSAGE_TEXT", "O Gerenciamento de Armazenamento Automático foi reiniciado com sucesso com os novos parâmetros." },

    { "INVALID_OSM_CREDENTIALS", "Não foi possível conectar-se ao Gerenciamento de Armazenamento Automático - credenciais do ASM inválidas." },

    { "ERROR_RETRIEVE_OSM_STATUS", "Erro ao recuperar status atual do ASM" },


    { "SPECIFY_OSM_PASSWORD", "Informar senha do usuário do Gerenciamento de Armazenamento Automático" },

    { "CHANGE_STATUS", "Alterar Status" },

    { "SHUTDOWN_DESC", "desativar {0} " },

    { "STARTUP_DESC", "iniciar o Gerenciamento de Armazenamento Automático no modo {0}" },

    { "MOUNT_ONLY_DESC", "montar todos os grupos de discos" },

    { "MISSING_DISK_GROUP_TITLE", "Nome do Grupo de Discos Não Encontrado" },


    { "MISSING_DISK_GROUP_MESSAGE", "Nenhum disco montado/desmontado por causa de parâmetro não encontrado no arquivo de inicialização." },

    { "OPERATION_NOT_ALLOWED", "Operação Não Permitida" },

    { "RENAME_NOT_ALLOWED", "A renomeação do apelido do sistema ou do diretório de sistemas não é permitida" },

    { "CREATE_ALIAS_NOT_ALLOWED", "A criação de um apelido de usuário ou de um diretório não é permitida " },

    { "ROOT_DELETE_NOT_ALLOWED", "Não é possível deletar raiz do Grupo de Discos" },

    { "CREATE_DIR_NOT_ALLOWED", "Selecione um diretório sob o qual deseja criar o novo diretório" },

    { "DISMOUNT_DG_OPTIONS", "Desmontar Grupo de Discos: Opções" },

    { "DISMOUNT_DG_OPTIONS_INSTRUCTION", "Opções de Desmontagem" },

    { "FORCE", "FORCE" },

    { "NOFORCE", "NOFORCE" },

    { "DISMOUNT_FORCE_DESC", "Desmontar mesmo se arquivos estiverem abertos (FORCE)" },

    { "DISMOUNT_NOFORCE_DESC", "Ocorre falha se arquivos estiverem abertos (NOFORCE)" },
    { "CONTINUE", "Continuar" },


    { "MEMBER_DISK_COUNT", "Discos Membros" },


    { "CONFIRMATION", "Confirmação" },


    { "ADVANCED_OPTIONS", "Opções Avançadas" },


    { "ALL_MOUNT_SUCC_MSG", "Todos os Grupos de Discos foram montados com sucesso" },

    { "DISMOUNT_ALL_SUCC_MSG", "Todos os Grupos de Discos foram desmontados com sucesso" },



    { "DROPDG_OPTIONS", "Eliminar Grupo de Discos: Opções" },

    { "DROPDG_OPTIONS_INSTRUCTION", "Especifique a opção de eliminação de grupos de discos" },

    { "INCLUDE_CONTENTS", "INCLUDING CONTENTS" },

    { "EXCLUDE_CONTENTS", "EXCLUDING CONTENTS" },

    { "INCLUDE_CONTENTS_DESC", "Impõe a deleção mesmo se houver conteúdo (INCLUDING CONTENTS)." },

    { "EXCLUDE_CONTENTS_DESC", "Não impor deleção (EXCLUDING CONTENTS)" },

    { "DROPDISK_OPTIONS", "Remover Disco" },

    { "DROPDISK_OPTIONS_INSTRUCTION", "Especifique a opção de eliminação de disco" },

    { "DROPDISK_FORCE_DESC", "A Eliminação do Disco com a opção FORCE expele imediatamente o disco especificado do Grupo de Discos. Não haverá entrada/saída no disco, e o cabeçote do disco não será liberado." },


    { "DROPDISK_NOFORCE_DESC", "A Eliminação do Disco com a opção NOFORCE realoca todos os dados do disco especificado e remove o cabeçote do disco de modo que ele não mais pareça fazer parte do Grupo de Discos." },


    { "DROPDISK_INFG_OPTIONS", "Eliminar Discos no Grupo de Falhas: Opções" },

    { "DROPDISK_IINFG_OPTIONS_INSTRUCTION", "Todos os Grupos de Falhas foram eliminados. Especifique a opção de eliminação de discos" },

    { "DROPDISK_INFG_FORCE_DESC", "Eliminar Discos com a opção FORCE elimina imediatamente todos os discos do Grupo de Falhas. Não há realocação dos dados e o cabeçote não é liberado." },


    { "DROPDISK_INFG_NOFORCE_DESC", "Eliminar Discos com a opção NOFORCE realoca todos os dados de discos e limpa o cabeçote do disco de modo que ele não mais pareça fazer parte do grupo." },


    { "DROP_DIRECTORY_OPTIONS", "Eliminar Diretório: Opções" },


    { "DROP_DIRECTORY_OPTIONS_INSTRUCTION", "O diretório especificado será eliminado. Especifique a opção de eliminação de diretório" },

    { "DROP_DIRECTORY_FORCE_DESC", "A Eliminação de um Diretório com a opção FORCE sobrepõe o comportamento da opção NOFORCE (default)." },


    { "DROP_DIRECTORY_NOFORCE_DESC", "A Eliminação de um Diretório com a opção NOFORCE não eliminará o diretório especificado se ele contiver uma definição de apelido." },


    { "DEFAULT_SIZE", "Tamanho Máximo" },

    { "SPECIFIED_SIZE", "Tamanho Especificado" },

    { "KBYTES", "KB" },

    { "MBYTES", "MB" },

    { "GBYTES", "GB" },

    { "TBYTES", "TB" },

    { "RESIZE_DISK_OPTIONS", "Redimensionar Disco" },

    { "RESIZE_DISK_OPTIONS_INSTRUCTION", "Especifique a opção de redimensionamento de disco" },

    { "RESIZE_DEFAULT_DESC", "Redimensionar o disco para sua capacidade máxima." },


    { "RESIZE_SPECIFIED_DESC", "Redimensionar o disco para uma capacidade específica." },


    { "RESIZE_FAILGROUP_OPTIONS", "Redimensionar Discos no Grupo de Falhas: Opções" },

    { "RESIZE_FAILGROUP_OPTIONS_INSTRUCTION", "Especifique a opção de redimensionamento de discos do Grupo de Falhas" },

    { "RESIZE_FAILGROUP_DEFAULT_DESC", "Redimensionar com a opção default redimensiona todos os discos do Grupo de Falhas com a capacidade máxima." },


    { "RESIZE_FAILGROUP_SPECIFIED_DESC", "Redimensionar com um tamanho especificado redimensiona todos os discos do Grupo de Falhas com a capacidade especificada." },


    { "CREATE_DG_IN_PROGRESS", "Criação de Grupo de Discos em andamento. Aguarde..." },

    { "ADD_DISK_IN_PROGRESS", "Adição do Disco(s) em andamento. Aguarde..." },

    { "OPERATION_ON_INSTANCE", "{0} em {1}" },

    { "MOUNT_DISKGROUP_WITH_NAME", "Montar o Grupo de Discos {0}" },

    { "DISMOUNT_DISKGROUP_WITH_NAME", "Desmontar o Grupo de Discos {0}" },

    { "CREATE_DISKGROUP_WITH_NAME", "Criar o Grupo de Discos {0} em {1}" },

    { "MOUNT_ALL_DISKGROUPS", "Montar Todos os Grupos de Discos" },

    { "DISMOUNT_ALL_DISKGROUPS", "Desmontar Todos os Grupos de Discos" },

    { "PROCESSING", "Processando: {0}" },

    { "ERROR_NO_CONNECTION", "Erro: Não há conexão" },

    { "PROCESS_PLEASE_WAIT", "Aguarde enquanto a operação está sendo concluída. Você acessará automaticamente a próxima tela quando o processo estiver concluído." },


    { "PROCESS_MOUNTING_DISKGROUP", "O grupo de discos {0} está sendo montado." },

    { "PROCESS_DISMOUNTING_DISKGROUP", "O grupo de discos {0} está sendo desmontado." },

    { "PROCESS_MOUNTING_ALL_DISKGROUPS", "Todos os grupos de discos estão sendo montados agora." },

    { "PROCESS_DISMOUNTING_ALL_DISKGROUPS", "Todos os grupos de discos estão sendo desmontados agora." },

    { "PROCESS_CREATING_DISKGROUP", "O grupo de discos {0} está sendo criado." },

    { "PROCESS_TO_CANCEL", "Se você clicar em Cancelar, a operação será concluída no Gerenciamento de Armazenamento Automático atual, e os Gerenciamentos de Armazenamento Automático restantes serão ignorados." },


    { "ERROR_CANCELED", "A operação foi cancelada pelo usuário." },

    { "CRITICAL_LEGEND", "Limite Crítico" },

    { "WARNING_LEGEND", "Limite de Advertência" },

    { "OSM_DG_MINIMUM_DISKS", "Você precisa de discos de pelo menos dois grupos de falhas diferentes para criar um Grupo de Discos com redundância normal" },


    { "OSM_DG_MINIMUM_DISKS_HIGH", "Você precisa de discos de pelo menos três grupos de falhas diferentes para criar um Grupo de Discos com redundância alta" },


    { "OSM_DG_MINIMUM_DISKS_EXTERNAL", "Você precisa de pelo menos um disco para criar um Grupo de Discos com redundância externa" },

    { "OSM_NOFAILURE_WITH_EXTERNAL_DG", "Grupo com falha não pode ser especificado para um Grupo de Discos com redundância externa." },


    { "CLUSTER_ASM_INSTANCES", "Instâncias ASM do Cluster" },

    { "AVAILABLE_INSTANCES", "Instâncias Disponíveis" },

    { "SELECTED_INSTANCES", "Instâncias Selecionadas" },

    { "SPECIFY_RAC_HEADER", "Selecionar Instâncias do Cluster" },


    { "SPECIFY_RAC_INSTANCES", "Selecione instâncias do cluster para a operação específica:" },

    { "SPECIFY_RAC_INSTANCES_MOUNT", "Este ASM (Automatic Storage Management - Gerenciamento de Armazenamento Automático) está em cluster com outros ASMs. Selecione os ASMs com cluster nos quais o grupo de discos deve ser montado." },


    { "SPECIFY_RAC_INSTANCES_DISMOUNT", "Este ASM (Automatic Storage Management - Gerenciamento de Armazenamento Automático) está em cluster com outros ASMs. Selecione os ASMs com cluster nos quais o grupo de discos deve ser desmontado." },


    { "MOUNT_SPECIFY_RAC_INSTANCES_TITLE", "Montar: Selecionar Gerenciamentos de Armazenamento Automático com Cluster" },


    { "DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE", "Desmontar: Selecionar Gerenciamentos de Armazenamento Automático com Cluster" },


    { "OSMPAGE_HEADER", "Gerenciamento de Armazenamento Automático: {0}" },

    { "VIEW_DATA", "Exibir Dados" },

    { "REALTIME_MANUAL", "Tempo Real: Atualização Manual" },

    { "REALTIME_AUTO15", "Tempo Real: 15 Segundos de Atualização" },

    { "REALTIME_AUTO30", "Tempo Real: 30 Segundos de Renovação" },

    { "LAST24", "Últimas 24 Horas" },

    { "LAST7", "Últimos 7 Dias" },

    { "LAST31", "Últimos 31 Dias" },

    { "DISKGROUPS_DISKS", "Grupos de Discos e Discos" },


    { "INCLUDE_CONTENTS_HINT", "A deleção falhará se houver conteúdo e não for selecionado." },


    { "BY_DISK", "Por Disco" },

    { "IOPS", "IOPS" },

    { "OPERATIONS_PS", "Operações por segundo" },


    { "ADD", "Adicionar" }, 

    { "ADD_DISK_DESC", "Selecione os discos a serem adicionados a este grupo de discos. A lista representa todos os discos disponíveis no local especificado pelo caminho de descoberta de disco. Se você não vir discos que com certeza deveriam estar disponíveis, talvez precise alterar o caminho de descoberta de disco na configuração da Instância do ASM." },

    { "ASM_NAME", "Nome do ASM" },


    { "TOTAL_SIZE_GB", "Tamanho Total (GB)" },

    { "DISK_GROUP_USAGE_SIZE", "Tamanho de Uso do Grupo de Discos" },

    { "ADD_DISKS_CONF", "Os discos a seguir foram adicionados com sucesso ao grupo de discos: {0}." },


    { "REMOVE_OPTIONS", "Opções de Remoção" },

    { "REMOVE_NOFORCE", "Realocar Dados para Outros Discos (NOFORCE)" },

    { "REMOVE_FORCE", "Remover o Disco Sem Realocar Dados (FORCE)" },

    { "REMOVE_FORCE_DESC", "Dependendo dos atributos de redundância do grupo de discos, os dados poderão ser perdidos com esta opção." },


    { "REMOVE_CONF", "O disco {0} foi removido com sucesso." },

    { "RESIZE_OPTIONS", "Opções de redimensionamento" },

    { "RESIZE_CAPACITY", "Capacidade" },

    { "RESIZE_CONF", "O disco {0} foi redimensionado com sucesso para {1} MB." },

    { "TEMPLATE_DESC", "Cada tipo de arquivo do Oracle tem um gabarito default. O gabarito determina duas coisas sobre um arquivo: 1) espelhamento ou não-espelhamento (para grupos de discos com redundância normal). 2) striping comum ou refinado. Um usuário também pode criar gabaritos adicionais e escolher explicitamente criar arquivos usando os atributos especificados em um gabarito definido pelo usuário." },


    { "NO_EDIT", "Nenhuma edição foi feita no gabarito." },

    { "TEMPLATE_CONF", "O gabarito {0} foi editado com sucesso." },

    { "MOUNTED_INST", "{0}/{1}" },

    { "MIRROR_DESC", "O espelhamento do ASM protege dados críticos mantendo várias cópias dos dados." },


    { "STRIPING_DESC", "O striping do ASM é uma técnica para reduzir a latência de certas operações de entrada/saída." },


    { "CREATE_DIR", "Especifique o nome do novo diretório a ser criado no diretório pai." },

    { "FILE_FILENAME", "Arquivo: {0}" },

    { "ALIAS1", "Apelido" },

    { "DELETE", "Deletar" },

    { "REBALANCE_DESC", "O rebalanceamento distribui os dados dos arquivos uniformemente entre todos os discos do grupo. O ASM efetua o rebalanceamento de um grupo de discos automaticamente sempre que são adicionados ou eliminados discos. Embora o rebalanceamento manual seja raramente necessário, um administrador pode ocasionalmente precisar chamar manualmente um rebalanceamento. Este comando permite que o nível de paralelização seja definido dinamicamente." },


    { "REBALANCE_INST", "Operações de rebalanceamento redistribuem os dados uniformemente entre todas as unidades. O ASM faz o rebalanceamento automático de um grupo de discos sempre que discos são adicionados ou eliminados. Para fazer o rebalanceamento manual de todos os grupos de discos, especifique a Potência de Rebalanceamento. Quanto mais alto o valor da Potência de Rebalanceamento, mais rápida será a execução da operação. Valores mais baixos podem fazer com que o rebalanceamento seja mais demorado: no entanto, o consumo de largura de banda de entrada/saída é menor. Os valores variam de 1 a 11." },


    { "OPTIONS", "Opções" },

    { "CHECK_PENDING", "Verificar Status na Página de Operações Pendentes." },



    { "SIZE_GB", "Tamanho (GB)" },

    { "USED_GB", "Usado (GB)" },

    { "TOTAL_GB", "Tamanho Total (GB)" },

    { "USABLE_FREE_GB", "Livre Utilizável (GB)" },

    { "FREE_GB", "Livre (GB)" },

    { "DISKGROUP_USAGE_IN_GB", "Uso do Grupo de Discos (GB)" },

    
    { "DISKGROUP_USAGE_HIST_GB", "Histórico de Uso do Grupo de Discos" },



    { "SPACE_USED_GB", "Espaço Usado (GB)" },

    { "RESIZE_CONF_GB", "O disco {0} foi redimensionado com sucesso para {1} GB." },


    { "REMOVE_INSTR", "Clique em OK para remover os discos listados do Grupo de Discos." },

    { "FORCE_TIP", "A opção IMPOR expele imediatamente o disco do Grupo de Discos. Não haverá entrada/saída no disco, e o cabeçote do disco não será liberado. Isso poderá ser útil se o ASM não puder mais ler o disco a ser removido." },


    { "REMOVE_REBAL", "A remoção dos discos ativará uma operação de rebalanceamento automático para distribuir os dados uniformemente entre todas as unidades. A POTÊNCIA afeta a velocidade da operação de rebalanceamento. Valores mais altos usam mais largura de banda de entrada/saída e concluem o rebalanceamento mais rapidamente. Valores mais baixos tornam o rebalanceamento mais demorado, mas usam menos largura de banda de entrada/saída." },


    { "NO_SELECTION", "Nenhum objeto foi selecionado para a operação." }




  };

}
