/*
 * Supplies the Brazilian Portuguese text for the Streams management screens as one fixed table of
 * key–value pairs: labels, hints, help paragraphs and messages with {0} placeholders. Code reads a
 * value by key through the inherited ResourceBundle methods, for example getString("SRC_DB")
 * returns "Banco de Dados de Origem". The inherited ListResourceBundle logic calls getContents and
 * builds its key map from the returned array the first time a key is looked up. If a key is absent
 * from this table, getString falls back to a parent bundle in the locale chain, or throws
 * MissingResourceException if no bundle in that chain has the key.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what ResourceBundle.getBundle matches when it builds candidate class names
 * for the pt_BR locale from the base name oracle.sysman.db.rsc.streams.StreamsMsg, so renaming the
 * class or moving its package stops it from being found for that locale. The candidates after it
 * are StreamsMsg_pt and then StreamsMsg; any of them that exist become parents and answer keys
 * missing here. getBundle creates the class with its no-argument constructor, which here is the
 * implicit public one.
 */
public class StreamsMsg_pt_BR extends ListResourceBundle
{
  /**
   * Hands the inherited lookup logic the key–value table it indexes. ListResourceBundle calls this
   * while building its map, so every row must be a two-element array with a String key and a
   * non-null value. A null key or value makes that build fail with NullPointerException, and a key
   * that is not a String fails its cast.
   */
  public Object [][] getContents()
  {
    // Returns the same static array on every call rather than a copy. The inherited code copies
    // the pairs into its own map on first use, so changes made to the array after that are not
    // seen by lookups on the same bundle instance.
    return contents;
  }

  /**
   * Each row pairs a lookup key with its translated text. Row order matters only for a repeated
   * key: rows are put into a hash map in array order, so a second {"YES", ...} row placed later
   * would replace "Sim". Values containing {0}, such as INFO_MSG, NO_PRIV_MESG, CLONE_TS,
   * GEN_SCRIPT and OEM, are written in MessageFormat pattern syntax. For example, formatting OEM
   * with the argument 10 gives "Oracle Enterprise Manager (10) -". In such patterns a single
   * apostrophe starts a quoted section and must be written twice to appear as text. The multi-part
   * values, such as AQ_TM_PROCESSES_MSG and UNDO_RET_MESG, join their literals with + into one
   * compile-time constant string, so the space at the end of each piece is what separates words:
   * "...para efetuar o " + "monitoramento..." gives "o monitoramento", and without that space it
   * would read "omonitoramento".
   */
  static final Object[][] contents = {
    {"MAIN_LINK", "Streams"},
    {"STREAMS", "Streams"},
    {"VALIDATION_ERROR", "Erro de Validação"},
    {"STREAMS_SETUP_WIZARD", "Assistente de Configuração do Streams"},
    {"ORACLE_HOME", "Oracle Home"},
    {"SRC_DB", "Banco de Dados de Origem"},
    {"DEST_DB", "Banco de Dados de Destino"},
    {"CONFIG_PARAMS", "Configurar Replicação"},
    {"OBJ_SEL", "Seleção de Objeto"},
    {"REVIEW", "Verificação"},
    {"SOURCE_DB_NAME", "Nome do Banco de Dados de Origem"},
    {"STREAMS_ADMIN", "Administrador do Streams"},
    {"STREAMS_PASSWORD", "Senha"},
    {"CREATE_ADMIN", "Criar um Novo Administrador do Streams"},
    {"SYS_PWD", "Senha SYS ou SYSDBA"},
    {"SYS_PWD_HINT", "Especifique a Senha para SYS ou SYSDBA para criar o administrador do Streams."},
    {"PAGE1_HEADER", "Etapa 1 de 5: Banco de Dados de Origem"},
    {"CONFIG_PROBLEM", "Problema na configuração do banco de dados" },
    {"CONFIG_PROBLEM_MSG", "A configuração do Streams requer que o banco de dados seja executado no modo ARCHIVELOG. No momento, o banco de dados está sendo executado no modo NOARCHIVELOG. Recomendamos que você modifique essa definição pela página de administração de banco de dados e depois volte a executar este assistente." },
    {"ERROR", "Erro"},
    {"NO_HOST_CREDS", "As credenciais do host não podem ficar em branco"},
    {"GENERAL", "Geral"},
    {"OBJECTS", "Objetos"},
    {"SEARCH", "Pesquisa"},
    {"GO", "Ir"},
    {"RULE_TYPE", "Tipo de Regra"},
    {"CHANGE_TYPE", "Tipo de Alteração"},
    {"RULE_SET", "Tipo de Conjunto de Regras"},
    {"RULE_NAME", "Nome da Regra"},
    {"SAME_RULE_CONDITION", "Mesma Condição de Regra"},
    {"POS", "Conjunto de Regras Positivo"},
    {"NOS", "Conjunto de Regras Negativo"},
    {"SAME_CONDITION_MSG", "Mesma Condição de Regra indica se a definição ORIGINAL_RULE_CONDITION especificada na view  DBA_STREAMS_RULES corresponde à condição da regra atual. "},
    {"NAME", "Nome"},
    {"OBJ_SUMMARY", "Esta tabela mostra a lista de objetos que estão sendo propagados por este processo"},
    {"PROP_NAME", "Nome da Propagação"},
    {"SRC_Q", "Fila de Origem"},
    {"SRC_Q_SCHEMA", "Esquema de Fila de Origem"},
    {"DEST_Q", "Fila de Destino"},
    {"DEST_Q_SCHEMA", "Esquema de Fila de Destino"},
    {"DB_LINK", "Link de Banco de Dados de Destino"},
    {"NUM_OF_ERRORS", "Número de Erros"},
    {"POS_RULE_SET", "Nome do Conjunto de Regras Positivo"},
    {"NEG_RULE_SET", "Nome do Conjunto de Regras Negativo"},
    {"POS_RULE_SET_OWNER", "Proprietário do Conjunto de Regras Positivo"},
    {"NEG_RULE_SET_OWNER", "Proprietário do Conjunto de Regras Negativo"},
    {"START_DATE", "Data Inicial"},
    {"LAST_ERROR_TIME", "Horário do Último Erro"},
    {"LAST_ERROR_MSG", "Última Mensagem de Erro"},
    {"INSUFF_PRIVILEGES", "Este erro pode ter sido causado pela insuficiência de privilégios. Verifique se você tem privilégios suficientes para desempenhar essa ação." },
    {"CONFIRMATION", "Confirmação"},  
    {"INFO_MSG", "Você optou por remover toda a configuração do Streams no banco de dados \"{0}\". Sendo assim, todos os processos de captura, propagações e aplicações serão removidos. Além disso, as especificações de todos os handlers serão removidas. Não tente fazer isso, a menos que haja necessidade de remover objetos relacionados ao Streams do banco de dados. A remoção do Streams requer as credenciais do host que executam esse banco de dados. Além disso, você deve ser um Administrador do Streams para efetuar essa operação. Tem certeza de que deseja prosseguir? " },
    {"YES", "Sim"},
    {"NO", "Não"},
    {"OK", "OK"},
    {"NO_PRIV_MESG", "Você não tem os privilégios necessários para remover a configuração do Streams no banco de dados \"{0}\". Entre em contato com o Administrador do Banco de Dados para obter mais informações sobre os privilégios necessários."},
    {"REMOVE_JOB_MESG", "A operação de remoção da configuração do Streams foi iniciada. Clique no link para ver o status da operação ou em Ok para voltar à página principal."},
    {"HOST_USER", "Nome do Usuário do Host"},
    {"HOST_PASSWORD", "Senha do Host"},
    {"HOST_CREDS", "Credenciais do Host"},
    {"HOST_TIP", "Credenciais do SO da máquina que executa o banco de dados"},
    {"STREAMS_ADMINISTRATION", "Parâmetros de Inicialização do Streams"},
    {"RELATED_LINK", "Link Relacionado"},
    {"RELATED_LINKS", "Links Relacionados"},
    {"INITIALIZATION_PARAMETERS", "Parâmetros de Inicialização"},
    {"AQ_TM_PROCESSES_MSG",
     "Antes do Oracle Database 10g, os processos do gerenciador de tempo do Oracle Streams Advanced " +
     "Queues eram controlados por esse parâmetro, que tinha que ser definido como não-zero para efetuar o " +
     "monitoramento do tempo nas mensagens da fila e para processar mensagens com propriedades de atraso e " +
     "expiração especificadas. Embora não seja mais necessário definir esse parâmetro quando o Oracle Streams " +
     "Advanced Queues (ou Streams) é usado, se você realmente especificar um valor, ele será levado em conta. O " +
     "valor pode estar entre 0 e 10. Se você definir o valor para 0, desativará o processamento de segundo plano " +
     "do monitor de filas. É recomendado, entretanto, que você não especifique esse parâmetro e deixe que o " +
     "sistema se auto-sintonize."},
    {"JOB_QUEUE_PROCESSES_MSG",
     "A propagação é manipulada pelos Processos de Fila de Jobs. O número de " +
     "processos de fila de jobs iniciados em uma instância é controlado por esse parâmetro. " +
     "O valor default desse parâmetro é 0. Para que a propagação de mensagens ocorra, esse " +
     "parâmetro deve ser definido para o valor mínimo de 2. Ele poderá ser definido para " +
     "valores maiores caso haja muitas filas com base nas quais as mensagens tenham que " +
     "ser propagadas, ou caso haja muitos destinos para a propagação das mensagens, ou ainda, " +
     "se houver outros jobs na fila."},
    {"MANAGE_QUEUE_TABLES", "Tabelas de Filas"},
    {"MANAGE_TRANSFORMATIONS", "Transformações"},
    {"NO_SEARCH_DONE","Pesquisa Não Executada."},
    {"TTS_WIZ_LINK", "Assistente de Replicação de Tablespace do Streams"},
    {"SETUP", "Opções de Configuração"},
    {"SETUPWIZINFO", "O assistente de Configuração do Streams permite configurar e replicar todo o banco de dados, esquemas específicos ou tabelas específicas entre 2 bancos de dados."},
    {"TTSWIZINFO", "O assistente de replicação de Tablespaces do Streams permite a replicação e a manutenção de tablespaces entre bancos de dados."},
    {"MSGINFO", "O Messaging permite a criação e a configuração de filas."},
    {"REMOVE_STREAMS", "Remover Streams"},
    {"CAPTURE_OVERVIEW", "- Processo de captura é um processo em segundo plano do Oracle que varre o redo log do banco de dados para capturar alterações de DML e DDL feitas nos objetos de banco de dados. Ele formata essas alterações em eventos chamados LCRs (logical change records) e os coloca em uma fila."},
    {"PROPAGATION_OVERVIEW", "- As propagações enviam eventos de uma fila para outra, e essas filas podem estar no mesmo banco de dados ou em diferentes bancos de dados."},
    {"APPLY_OVERVIEW", "- Processo de aplicação é um processo em segundo plano do Oracle que desenfileira eventos e aplica cada um diretamente a um objeto de banco de dados ou envia eventos para aplicar handlers para processamento personalizado."},
    {"MESSAGING_OVERVIEW", "- O Oracle Streams Messaging, também chamado de Oracle Streams Advanced Queuing, oferece a funcionalidade de enfileiramento de mensagens integrado ao banco de dados."},
    {"CAPTURE_PROCS", "Processos de Captura"},
    {"CAPTURE_ERRORS", "Processos de Captura Apresentando Erros"},
    {"APPLY_PROCS", "Processos de Aplicação"},
    {"APPLY_ERRORS", "Processos de Aplicação Apresentando Erros"},
    {"PROPAGATION_JOBS", "Jobs de Propagação"},
    {"PROPAGATION_ERRORS", "Propagações Apresentando Erros"},
    {"QUEUE_TABLES", "Tabelas de Filas"},
    {"QUEUES", "Filas"},
    {"QUEUE_PROPAGATION_ERRORS", "Total de Erros de Propagação"},
    {"CAPTURE", "Capturar"},
    {"APPLY", "Aplicar"},
    {"PROPAGATION", "Propagação"},
    {"MESSAGING", "Mensagens"},
    {"OVERVIEW", "Visão Geral"},
    {"STREAMS_OVERVIEW", "O Oracle Streams permite o compartilhamento de informações. O Oracle Streams pode alterações no banco de dados e outras informações em um fluxo, que pode propagar informações dentro de um banco de dados ou entre bancos de dados. As informações especificadas são roteadas para destinos especificados. O resultado é um recurso que oferece maior funcionalidade e flexibilidade do que as soluções tradicionais de captura e gerenciamento de eventos, e de compartilhamento de eventos com outros bancos de dados e aplicações."},
    {"TABLE", "Tabela"},
    {"SCHEMA", "Esquema"},
    {"GLOBAL", "Global"},
    {"SUBSET", "Subconjunto"},
    {"DDL", "DDL"},
    {"DML", "DML"},
	{"REMOVE_TITLE","Remover Streams"},
	{"REMOVE_KEYINFO","Você pode optar por remover o Streams imediatamente ou programar sua remoção para mais tarde."},
	{"SETUP_TITLE","Verificação: Programar Job de Configuração do Streams"},
	{"SETUP_KEYINFO", "Você pode optar por executar a configuração imediatamente ou programar a configuração para ser executada mais tarde."},
	{"TTS_TITLE","Verificação: Programar"},
	{"TTS_KEYINFO","Você pode optar por executar a configuração imediatamente ou programar a configuração do TTS para ser executada mais tarde."},
    {"SETUP_STREAMS", "Configurar Streams"},
	{"CANCEL", "Cancelar"},
	{"SUBMIT", "Submeter"},
	{"DISTRIB_ERROR", "Para executar a validação, é necessário que o banco de dados de destino esteja ativo e em execução. Se o banco de dados de destino não puder ser contactado, verifique se o listener do banco de dados de destino está em execução."},
	{"TIMEZONE","Fuso Horário"},
	{"REPOSITORY","Repositório"},
	{"SETUP_OP_KEY","1. Operações de Configuração"},
	{"EXPIMP_OP_KEY","2. Operações de Exportação/Importação"},
	{"EXPIMP_OP_T1","- Exportar Todos os objetos selecionados no banco de dados de origem."},
	{"EXPIMP_OP_T2","- Importá-los para o banco de dados de destino."},
	{"STARTUP_OP_KEY","3. Operações de Inicialização"},
	{"STARTUP_OP_T1"," - Iniciar o processo de Aplicação primeiro no banco de dados de destino."},
	{"STARTUP_OP_T2"," - Iniciar o processo de Captura no banco de dados de origem."},
	{"CLONE_OP_KEY","2. Operações de Clonagem"},
	{"CLONE_TS","  - Clonar o(s) tablespace(s) \"{0}\" do banco de dados de origem no banco de dados de destino."},
	{"GEN_SCRIPT"," - Gerar um script no objeto do diretório de origem \"{0}\" que contém todas as instruções usadas para manter o conjunto de tabespaces especificado."},
	{"BI_DIR_OP"," - Configurar replicação Bidirecional entre os bancos de dados de origem e de destino."},
	{"UNDO_RET_MESG","Especifica (em segundos) o volume de informações de undo que tiveram commit e foram retidas no banco de dados. "+
	 	"Para um banco de dados que está executando um ou mais processos de captura, certifique-se de que este parâmetro está " +
	 	"definido para especificar um período de retenção de undo adequado. Se estiver executando um ou mais processos de captura e não estiver certo sobre a definição " +
	 	"adequada, tente definir esse parâmetro para pelo menos 3600. Além disso, certifique-se de que o tablespace de undo tem espaço suficiente para acomodar a definição UNDO_RETENTION."},
	{"STRM_POOL_MESG","Especifica (em bytes) o tamanho do pool do Streams. O pool do Streams contém eventos de fila armazenados no buffer. " +
		   "Além disso, o pool do Streams é usado para comunicações internas durante aplicações e capturas paralelas. " +
		   "Este parâmetro é modificável. Se este parâmetro for reduzido a zero quando uma instância estiver em execução, " +
		   "os processos e jobs do Streams não serão executados."},
	{"SGA_TAR_MESG","Especifica o tamanho total dos componentes da SGA (System Global Area). " +
		   "Se este parâmetro for definido como um valor diferente de zero, o tamanho do pool do Streams será gerenciado pelo Gerenciamento Automático da Memória Compartilhada."},
	{"PAR_MAX_MESG","Especifica o número máximo de processos de execução paralela e de processos de recuperação paralela de uma instância. À medida " +
		   "que a demanda aumentar, o Oracle aumentará o número de processos do número criado durante a inicialização da instância " +
		   "para este valor. Em um ambiente do Streams, cada processo de processo e cada processo de aplicação podem utilizar servidores de execução paralela. " +
		   "Defina este parâmetro de inicialização com um valor apropriado para ser certificar de que há servidores de execução paralela suficientes."},
    {"CAPTURE_NAME", "Nome do Processo de Captura"},
	{"PROPAGATE_NAME", "Nome da Propagação"},
	{"APPLY_NAME", "Nome do Processo de Aplicação"},
	{"ERROR_NUMBER", "Número do Erro"},
	{"ERROR_TIME","Horário do Erro"},
	{"ERROR_MESSAGE","Mensagem de Erro"},
	{"STREAMS_ERROR_PAGE","Erros do Streams"},
	{"ALL_CAPTURE_ERRORS","Processos de Captura Apresentando Erros"},
	{"ALL_PROPAGATION_ERRORS","Propagações Apresentando Erros"},
	{"ALL_APPLY_ERRORS","Processos de Aplicação Apresentando Erros"},
    {"OEM", "Oracle Enterprise Manager ({0}) -"},
    {"OEM_KEY","Oracle Enterprise Manager"},
    {"CHARSET","Selecione o conjunto de caracteres com o qual os scripts devem ser codificados. Por default, a codificação é UTF-8."},
    {"NO_EMPTY","Os Valores dos Parâmetro não podem ficar vazios."},
    {"VERSION_MISMATCH","Este assistente requer que os bancos de dados de origem e destino tenham a mesma versão."}
  };
}
