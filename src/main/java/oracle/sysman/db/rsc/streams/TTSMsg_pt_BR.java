/*
 * Supplies Brazilian Portuguese display text for a tablespace replication wizard by mapping fixed
 * string keys to translated messages. The class extends ListResourceBundle, so lookup code asks
 * the bundle for a key and the inherited machinery reads the table that getContents hands back.
 * The static contents array is the single store of every pair, and getContents is the way the
 * bundle machinery reaches it. Several values carry {0} placeholders or escaped quotes, and the
 * bundle returns them as literal text for a caller to fill in or display.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Localized Message Bundle
 *
 */
public class TTSMsg_pt_BR extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to obtain its key and value pairs, typically once, and then
     * builds its own lookup table from them, so later queries such as getString do not scan the
     * array again. Each row must be a two-element array holding a String key followed by its
     * value, and a null key or value makes the inherited loading throw NullPointerException. Under
     * the standard getBundle naming rules, a request for locale pt_BR can resolve to this class
     * through the _pt_BR suffix of its name. A key absent here sends getString to the parent
     * bundle, and it throws MissingResourceException if no bundle in the chain has the key.
     */
    public Object[][] getContents() { 
        // Returns the static array itself rather than a new copy, so every call yields the same
        // object with the same rows in the same order. The array is built once when the class is
        // initialized, so repeated calls cost only a field read.
        return contents;
    }
    
    /**
     * Each row pairs a key with Brazilian Portuguese text. The keys are the identifiers a caller
     * passes to the bundle, and only the second element of each row carries translated wording.
     * Keys are matched exactly, so TS and ts would be different entries. The OVERVIEW lines keep
     * their leading spaces and dashes as part of the displayed text, and SETUPFILE holds the file
     * name Replicate_Tablespaces.sql rather than prose. Inner double quotes, as in DIR_OBJS_INFO,
     * are backslash-escaped so they appear literally. TS_EXISTS has a {0} slot: if a caller fills
     * it with java.text.MessageFormat and passes USERS, the message reads destino: "USERS".
     */
    static final Object[][] contents = new Object[][] {
{"SRC_DB",              "Banco de Dados de Origem"},
{"DEST_DB",             "Banco de Dados de Destino"},
{"TS",                  "Tablespaces"},
{"REVIEW",              "Verificação"},
{"RTSDKEY",  "Replicar Tablespaces: Banco de Dados de Origem"},
{"REPKEY",  "Replicar Tablespaces: Tablespaces"},
{"OVERVIEW",	        "Visão Geral"},
{"OVERVIEW1",	        "O Oracle Streams permite a propagação e o gerenciamento de dados, transações e eventos em um fluxo de dados dentro do banco de dados ou entre bancos de dados. Este assistente permite copiar tablespaces entre 2 bancos de dados e configurar fluxos entre eles."},
{"OVERVIEW2",	        "  - Selecione o banco de dados de origem e de destino e forneça credenciais apropriadas de administrador do Streams"},
{"OVERVIEW3",	        "  - Especifique os parâmetros de replicação"},
{"OVERVIEW4",	        "  - Selecione os tablespaces a serem replicados"},
{"OVERVIEW5",	        "Como parte desta configuração, as seguintes ações são efetuadas:"},
{"OVERVIEW6",	        "  - O(s) tablespace(s) selecionado(s) é(são) definido(s) como somente leitura no banco de dados de origem"},
{"OVERVIEW7",	        "  - O(s) tablespace(s) selecionado(s) é(são) clonados e o arquivo de dump de exportação do Data pump e os arquivos de dados que formam o conjunto de tablespaces clonados estão armazenados no diretório do banco de dados de origem. O(s) tablepace(s) selecionado(s) tem(têm) privilégios de leitura e gravação para que outras aplicações possam retomar operações."},
{"OVERVIEW8",	        " - O arquivo de dump de exportação do Data pump e os arquivos de dados serão copiados para o diretório no banco de dados de destino. Em seguida, o conjunto de tablespaces copiados será anexado ao banco de dados de destino."},
{"OVERVIEW9",	        "  - O(s) tablespace(s) anexado(s) ao banco de dados é(são) definido(s) com privilégios de leitura/gravação para que outras aplicações possam retomar as operações"},
{"STRM_ADMIN",          "Administrador do Streams"},
{"STRM_PWD",            "Senha"},
{"CSA",                 "Criar Administrador do Streams"},
{"OK",                  "OK"},
{"CANCEL",              "Cancelar"},
{"FINISH",              "Finalizar"},
{"INFO",                "Informações"},
{"SDCSAKEY",  "Banco de Dados de Origem: Criar Administrador do Streams"},
{"DDCSAKEY",  "Banco de Dados de Destino: Criar Administrador do Streams"},
{"SAUKEY",              "Nome de Usuário do Administrador do Streams"},
{"SAPKEY",              "Senha do Administrador do Streams"},
{"CA_INFO",	        "O Administrador do Streams será criado com os seguintes privilégios: privilégio de sistema RESTRICTED SESSION, privilégios para enfileirar e desenfileirar eventos de qualquer fila, privilégios para gerenciar qualquer fila, privilégios para criar, alterar e executar Conjuntos de Regras, Regras e contextos de Avaliação no esquema do próprio usuário e em outros esquemas. O Usuário DBA para criar o Administrador do Streams deve ser um Administrador existente com privilégios SYSDBA."},
{"CA_TIP",	        "O Administrador do Streams será criado quando este assistente for concluído"},
{"SYSUSER",	        "Nome de usuário do DBA"},
{"SYSPWD",	        "Senha DBA"},
{"NO_SYS_CREDS",	"O Nome de Usuário DBA/Senha não pode ficar em branco"},
{"NO_STRM_CREDS",   "O Nome de Usuário do Administrador do Streams/Senha não pode ficar em branco"},
{"ERROR",	        "Erro"},
{"RTDDKEY",  "Replicar Tablespaces: Banco de Dados de Destino"},
{"DD",	            "Banco de Dados de Destino"},
{"DDGCINFO",        "Esta página mostra a lista de bancos de dados de destino. Selecione um banco de dados de destino e especifique as credenciais do Administrador do Streams."},
{"HOST",	        "Host"},
{"PORT",	        "Porta"},
{"PORT_ERROR",      "A porta deve ser um número válido."},
{"SIDSER",          "SID (ou) Nome do Serviço"},
{"DBC_TIP",	        "A criação de um Administrador do Streams requer as informações do banco de dados de destino. É obrigatório que essas informações sejam fornecidas antes de prosseguir com a criação de um Administrador do Streams"},
{"REPINFO",	        "Para especificar que a replicação deve ser configurada para um tablespace, mova o tablespace para a lista de Selecionados."},
{"TBLSPC",	        "Tablespace"},
{"AVAILABLE",	    "Disponível"},
{"SELECTED",	    "Selecionado"},
{"SSO",             "Opção de Configuração do Streams"},
{"GENERATE_SCRIPTS","Gerar scripts"},
{"DIR_OBJS",        "Objetos de Diretório"},
{"DIR_OBJS_INFO",   "Especifique um objeto de diretório no banco de dados de origem e de destino para armazenar o arquivo de dump gerado pela operação de Exportação de Data Pump e os arquivos de dados que compreendem o conjunto de tablespaces clonado. Você deve ter privilégios de \"Leitura\" e \"Gravação\" nesses objetos de diretório."},
{"CP",	            "Processo de Captura"},
{"PP",              "Propagação"},
{"AP",              "Processo de Aplicação"},
{"EFN",             "Nomes de Arquivos de Exportação"},
{"DF",              "Arquivo de Dump"},
{"LF",              "Arquivo de Log"},
{"QUEUE",           "Filas"},
{"PROCESS_NAMES",   "Nome do Processo"},
{"SQ",	            "Fila de Origem"},
{"SQT",             "Tabela de Filas de Origem"},
{"DQ",	            "Fila de Destino"},
{"DQT",	            "Tabela de Filas de Destino"},
{"HOST_INFO",       "Especifique as credenciais do host que está executando o banco de dados de origem. "},
{"HOST_CREDS",	    "Credenciais do Host"},
{"HOST_UN",	        "Nome do usuário"},
{"HOST_PWD",	    "Senha"},
{"CDO",	            "Criar Objeto de Diretório"},
{"OP",	            "Parâmetros Opcionais"},
{"DO",	            "Objeto de Diretório"},
{"SDO",	            "Selecionar Objeto de Diretório"},
{"DOSUMM",	        "Esta tabela lista os objetos de diretório neste banco de dados."},
{"SELECT",	        "Selecionar"},
{"NO_ITEMS_FOUND",	"Nenhum Item Encontrado."},
{"TSDIROBJ",	    "Tablespaces: Criar Objeto de Diretório"},
{"RTSUMMKEY",	    "Replicar Tablespaces: Revisar"},
{"RTSSKEY",         "Verificação: Salvar Scripts"},
{"RTS",	            "Replicar Script de Tablespaces"},
{"SS1",	            "Clique no botão Salvar para salvar o script na máquina local de onde você está acessando o Enterprise Manager. Você poderá executar este script no futuro, editando as informações necessárias."},
{"SETUPFILE",       "Replicate_Tablespaces.sql"},
{"QUEUE_NAME",      "Nome da Fila"},
{"QUEUE_OWNER",     "Proprietário da Fila"},
{"SELECT_QUEUE",    "Selecionar uma Fila"},
{"NO_HOST_CREDS",   "As credenciais do host não podem ficar em branco."},
{"NO_DIR_OBJS",     "Os Objetos de Diretório são necessários no banco de dados de Origem e de Destino."},
{"NO_QUEUES",       "As Filas são necessárias no banco de dados de Origem e de Destino."},
{"NO_TS_SELECTED",  "A Replicação de Tablespaces requer que alguns tablespaces sejam selecionados."},
{"TS_EXISTS",       "O(s) Tablespace(s) selecionado(s) já existe(m) no Banco de Dados de destino: \"{0}\". Selecione outro(s) Tablespace(s) para prosseguir com este assistente."},
{"NO_PROCS",        "Os processos do Streams não podem ficar em branco."},
{"INVALID_HOST_CREDS",  "Credenciais de host incorretas"},
{"LOGIN_ERROR",         "Erro de Login"},
{"GS_INFO",             "Se você escolher esta opção, vai gerar o script de configuração que contém todas as etapas executadas quando esse assistente for concluído. Este assistente salva o script na forma de sql no objeto de diretório de origem."},
{"CREATE_SRC_ADMIN",    "- Criar Administrador do Streams \"{0}\" no banco de dados de origem."},
{"CREATE_DEST_ADMIN",   "- Criar Administrador do Streams \"{0}\" no banco de dados de destino."},
{"REPLICATE_TABLESPACES",    " - Replicar o(s) Tablespace(s) a seguir \"{0}\" e manter esses tablespaces em ambos os bancos de dados usando o Streams."},
{"CHOSEN_STEP",         "Você optou por fazer o seguinte:"},
{"ENABLE_BI_REP",       "Configurar replicação Bidirecional"},
{"ENABLE_BI_REP_TIP",   "Configura a replicação bidirecional entre o banco de dados atual e o banco de dados de destino. Ambos os bancos de dados são configurados como bancos de dados de origem e destino e as propagações são configuradas entre os bancos de dados para propagar eventos."},
{"INVALID_STRM_ADMIN",  "Há um problema com as informações de conexão de destino. Ele pode ser decorrente de credenciais de host inválidas e/ou de credenciais de Administrador do Sistema inválidas."},
{"MISSING_HOST",        "Nome do host não pode ficar em branco."},
{"MISSING_PORT",        "A porta não pode ficar em branco."},
{"MISSING_SID",        "O SID ou o Nome do Serviço não pode ficar em branco."},
{"SETUP_STREAMS",       "  - Configurar Streams entre o banco de dados de origem e o banco de dados de destino"},
{"SCRIPT_OPTIONS",      "Scripts de Configuração"},
{"DO_NOT_GENERATE",     "Não gerar script"},
{"DO_NOT_GENERATE_TIP", "O assistente configura a replicação quando é concluído sem gerar um script detalhado"},
{"GENERATE_SCRIPT",     "Gerar script"},
{"GENERATE_SCRIPT_TIP",      "O assistente configura a replicação quando é concluído e também gera um script detalhado que contém todas as etapas executadas durante o processo. O assistente salva o script no objeto de diretório de origem"},
{"GENERATE_SCRIPT_ONLY",  "Gerar script apenas"},
{"GENERATE_SCRIPT_ONLY_TIP",   "O assistente não configura a replicação quando é concluído. Ele gera um script que contém todas as etapas realizadas pelos assistente e salva o script no objeto do diretório de origem. Execute o script no banco de dados de origem para configurar a replicação."},
} ;

}
