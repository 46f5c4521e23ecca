/*
 * Supplies Brazilian Portuguese display text for a database auditing UI as a ListResourceBundle,
 * covering page titles, tool tips, table column headings, confirmation and error messages, report
 * instructions and file-viewing errors. Code asks ResourceBundle for a key, and ResourceBundle
 * reaches the static key/value table through getContents, which hands back the whole array. No
 * lookup logic lives here: the keys are the shared contract, so every key used elsewhere must
 * appear in each locale's table, or the lookup falls through to whatever parent bundle
 * ResourceBundle has chained in.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its name suffix for the pt_BR locale and builds it
 * reflectively through the implicit public no-argument constructor. Both the public modifier and
 * the lack of an explicit constructor with parameters are needed for that. Keys missing from this
 * table are resolved by ResourceBundle through its parent chain, if one exists, and otherwise
 * getString throws MissingResourceException.
 */
public class AuditMsg_pt_BR extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this lazily, on the first key lookup, to build its internal map, and
   * reuses that map for the life of the bundle instance. Returning a different or changing array
   * on later calls would therefore have no effect on lookups already served. Each row must be
   * exactly a two-element pair of String key then value: a null key or value makes the map build
   * fail with an exception. A repeated key keeps only the row that appears last.
   */
  public  Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so any caller that writes into it changes
    // the text seen by every instance of this bundle. ListResourceBundle only reads it when
    // building its lookup map.
    return contents;
  }

  /**
   * Rows are grouped by screen area with the section comments below. Values holding {0}, {1} and
   * so on are positional slots that the caller must fill before display. For example,
   * MODIFY_AUDIT_OBJ_HDR filled with "HR" and "EMP" reads "Modificar Opção de Auditoria Em
   * HR.EMP", and DAY_HOUR_MINUTE_SECOND_FMT filled with 2, 3, 4, 5 reads "2 dias 3 h 4 min 5 s".
   * If these strings go through java.text.MessageFormat, a single quote in a value starts a quoted
   * section. A literal apostrophe would therefore have to be doubled, and none of the current
   * values contain one. The values under auditing configuration are the database parameter names
   * themselves rather than translated labels, so they read the same in every locale. Adding a key
   * means adding it to each locale's table so lookups do not fall through.
   */
  static final Object[][] contents =
  {

    // page headers and titles
    { "CREATE_PRIV_AUDIT_HDR", "Adicionar Privilégio Auditado" },
    { "CREATE_STMT_AUDIT_HDR", "Adicionar Instrução Auditada" },
    { "CREATE_OBJ_AUDIT_HDR", "Adicionar Objeto Auditado" },
    { "CREATE_OBJ_AUDIT_HDR_WITH_ARGS", "Auditar Em {0}" },
    { "AUDITING_CONFIG_HDR", "Configuração" },
    { "AUDITING_SUMMARY_HDR", "Resumo" },
    { "AUDIT_TRAIL_HDR", "Trilha de Auditoria" },
    { "AUDIT_TRAILS_HDR", "Trilhas de Auditoria" },
    { "OS_AUDIT_TRAIL_HDR", "Trilha de Auditoria do SO" },

    { "DB_AUDIT_TRAIL_TXT", "Trilha de Auditoria de Banco de Dados" },
    { "CURRENT_AUDIT_SETTING", "Definição de Trilha de Auditoria do Banco de Dados Atual" },
    { "OS_AUDIT_TRAIL_TXT", "Trilha de Auditoria do Sistema Operacional" },

    { "AUDIT_SYS_USER_OP_HDR", "Auditar Operações de Usuário SYS" },
    { "AUDIT_FILE_DIR_HDR", "Auditar Diretório de Arquivo" },
    { "OBJECT_AUDIT_SETTING_HDR", "Opções Default para Futuros Objetos Auditados" },
    { "AUDIT_ATTR_HDR", "Atributos para {0}: {1}" },

    // tool tips and hints
    { "CREATE_AUDIT_OBJ_TIP", "Selecione o tipo de objeto para auditoria. Em seguida, especifique os atributos de auditoria desse tipo de objeto." },
    { "CREATE_AUDIT_PRIV_PRIVS_TIP", "É possível especificar um privilégio de sistema para auditar instruções SQL autorizadas pelo privilégio de sistema especificado." },
    { "CREATE_AUDIT_PRIV_ROLE_TIP", "É possível também especificar atribuições para auditoria. Entretanto, a Oracle recomenda auditar privilégios individuais, pois os privilégios de uma atribuição podem ser alterados entre versões de bancos de dados." },
    { "AUDIT_STMT_TIP", 
            "Especifique a granularidade a ser usada para auditar instruções DML. Instruções DDL são sempre auditadas por acesso."},
    { "AUDIT_BY_SESS_TIP", "Resuma gravando um único registro por sessão para o mesmo tipo de instrução no mesmo objeto."},
    { "AUDIT_BY_ACCESS_TIP", "Grave um registro toda vez que o tipo de instrução auditada for executado."},
    { "DEFAULT_AUDIT_OPTIONS_TIP", "A seguir, estão as opções de auditoria default para todos os tipos de objeto auditáveis. Qualquer objeto criado subseqüentemente será automaticamente auditado com as opções aplicáveis a esse tipo de objeto. Os registros auditados serão gravados se a instrução for executada com sucesso. A sessão indica a gravação de um único registro para todas as instruções SQL ou operações do mesmo tipo nos mesmos objetos da mesma sessão. O acesso indica a gravação de um registro para cada instrução de auditoria."},
    { "ON_SYNONYM_TIP", "Sinônimo para uma tabela, view, seqüência, procedimento, função armazenada, pacote, view materializada ou tipo definido pelo usuário." },

    { "PROXY_INPUT_HINT", "Proxy(Cliente),..." },
    { "ANY_USER_PROXY", "Qualquer Usuário ou Proxy" },
    { "SUCC_OR_FAIL", "Sucesso ou Falha" },
    { "SESSION", "Sessão" },
    { "ACCESS", "Acesso" },
    { "NOT_AUDITED", "NOT AUDITED" },
    { "SUCCESS", "Sucesso" }, 
    { "FAILURE", "Falha" },

    // auditing configuration
    { "AUDIT_TRAIL", "audit_trail" },
    { "AUDIT_FILE_DEST", "audit_file_dest" }, 
    { "AUDIT_SYS_OP", "audit_sys_operations" }, 
    { "CURRENT_STAT", "Status Atual" },


    // auditing summary 
    { "NUM_AUDITED_OBJS", "Objetos Auditados ({0})" },
    { "NUM_AUDITED_PRIVS", "Privilégios Auditados ({0})" },
    { "NUM_AUDITED_STMTS", "Instruções Auditadas ({0})" },
    { "AUDIT_BY_HDR", "Auditar Por" },
    { "AUDIT_STMT_EXEC_COND_HDR", "Condição de Execução de Instrução" },
    { "AUDIT_DML_STMT_BY_HDR", "Granularidade de Auditoria DML" },
    { "AUDITING_DETAIL_HDR", "Detalhe de Auditoria" },
    { "DELETE_STMT_AUDIT_OPTION_HDR", "Deletar Opção de Auditoria de Instrução" },
    { "DELETE_OBJ_AUDIT_OPTION_HDR", "Deletar Opção de Auditoria de Objeto Em {0}.{1}" },
    { "MODIFY_AUDIT_OBJ_HDR", "Modificar Opção de Auditoria Em {0}.{1}" },
    { "DEFAULT_AUDIT_OPTIONS_HDR", "Opções Default para Futuros Objetos Auditados" },

    { "DEFAULT_AUDIT_OPTIONS_TXT", "Opções de Auditoria Default" },
    { "SQL_STMT_OP_HDR", "Opção de Instrução SQL" },
    { "AUDITED_ROLES_HDR", "Atribuições Auditadas" },
    { "AVAILABLE_STMTS_HDR", "Instruções Disponíveis" },
    { "SELECTED_STMTS_HDR", "Instruções Selecionadas" },
    { "AVAILABLE_PRIVS_HDR", "Privilégios Disponíveis" },
    { "SELECTED_PRIVS_HDR", "Privilégios Selecionados" },
    { "AUDIT_BY_TXT", "Por" },
    { "AUDIT_WHENEVER_TXT", "Sempre que" },
    { "AUDIT_SESSION_OPT", "sessão" },
    { "AUDIT_ACCESS_OPT", "acesso" },
    { "AUDIT_SUCCESSFUL_OPT", "bem-sucedido" },
    { "AUDIT_NOT_SUCCESSFUL_OPT", "falha" },
    { "REF_OTYPE_TXT", "Tipo de Objeto com Referência" },
    { "STATEMENT_TXT", "Instrução" },
    { "AUDIT_ITEMS", "itens auditados" },
    { "OPTION_BY_USER", "{0} por {1}" },
    { "AUDIT_SCHEMA_HDR", "Esquema" },
    { "AUDIT_USER_HDR", "Usuário" },
    { "AUDIT_ONAME_HDR", "Nome do Objeto" },
    { "AUDIT_OPT_HDR", "Opções de Auditoria" },
    { "AUDIT_OTYPE_HDR", "Tipo de Objeto" },
    { "AUDIT_PROXY_HDR", "Proxy" },
    { "AUDIT_PRIVILEGE_HDR", "Privilégio" },
    { "AUDIT_STATEMENT_HDR", "Instrução" },
    { "AUDIT_SUCCESS_HDR", "Sucesso" },
    { "AUDIT_FAILURE_HDR", "Falha" },
    { "AUDIT_APPLICABLE_OBJECTS_HDR", "Tipos de Objeto Aplicáveis" },

    // confirmation message pages
    { "SUCCESS_CREATE_AUDITED_OBJS", "Os objetos auditados foram adicionados com sucesso." },
    { "SUCCESS_REMOVE_AUDITED_OBJS", "Os objetos auditados foram removidos com sucesso." },
    { "SUCCESS_CREATE_AUDITED_STMTS", "As instruções auditadas foram adicionadas com sucesso." },
    { "SUCCESS_REMOVE_AUDITED_STMTS", "As instruções auditadas foram removidas com sucesso." },
    { "SUCCESS_CREATE_AUDITED_PRIVS", "Os privilégios auditados foram adicionados com sucesso." },
    { "SUCCESS_REMOVE_AUDITED_PRIVS", "Os privilégios auditados foram removidos com sucesso." },
    { "SUCCESS_MODIFY_DEF_AUDIT_OPTIONS", "As opções de auditoria default foram modificadas com sucesso." },
    { "OBJECT_AUDITED_SUCCESS", "{0} {1} foi auditado com sucesso." },
    { "SURE_NO_AUDIT_OBJECTS", "Tem certeza de que deseja remover os {0} objetos auditados selecionados?" },
    { "NO_LONGER_AUDIT_OBJS_TXT", "As instruções auditadas removidas não serão mais auditadas nos objetos." },
    { "SURE_NO_AUDIT_STATEMENTS", "Tem certeza de que deseja remover as {0} instruções auditadas selecionadas?" },
    { "NO_LONGER_AUDIT_STMTS_TXT", "As instruções removidas não serão mais auditadas." },
    { "SURE_NO_AUDIT_PRIVILEGES", "Tem certeza de que deseja remover os {0} privilégios auditados selecionados?" },
    { "NO_LONGER_AUDIT_PRIVS_TXT", "Os privilégios removidos não serão mais auditados." },

    // audit trail summary
    { "AUDITED_FAILED_LOGINS", "Logins com Falha Auditados" },
    { "AUDITED_STMT", "Instrução Auditada" }, 
    { "AUDITED_STMTS", "Instruções Auditadas" },
    { "AUDITED_OBJS", "Objetos Auditados" },
    { "AUDITED_PRIVS", "Privilégios Auditados" },
    { "OS_AUDIT_TRAILS", "Trilhas de Auditoria do SO" },
    { "NO_AUDIT_OPT", "Nenhuma Opção de Auditoria" },
    { "HIDE_SQL", "Ocultar SQL" },
    { "SHOW_SQL", "Mostrar SQL" },
    { "PUBLIC", "Público" },
    { "NONE_PUBLIC", "Não Público" },

    { "FILTER_RESULT", "Filtrar Resultado" },
    { "AUDIT_DISABLED_HINT", "A auditoria padrão deste banco de dados está desativada. Para ativá-la, altere o parâmetro de configuração de Trilha de Auditoria e reinicie o banco de dados." },
    { "AUDIT_FILE_DEST_HINT", "O valor do Diretório de Arquivo de Auditoria só é eficaz quando a Trilha de Auditoria está definida como \"SO\" ou \"XML\"." },
    { "AUDIT_DEF_OPT_JAVA_OBJ_HINT", "Os Objetos do Esquema Java incluem origens java, classes java e recursos java." },
    { "AUDIT_TRAIL_NOT_VALID_HINT", "Todas as informações de trilha de auditoria não contêm dados ou contêm apenas registros de auditoria obsoletos."},
    { "AUDIT_TRAIL_HINT", "As informações de auditoria podem ser localizadas no banco de dados ou em um arquivo do sistema operacional. Algumas informações são sempre gravadas no arquivo de auditoria do sistema operacional ou no banco de dados."},
    { "AUDIT_TRAIL_USE_OS_HINT", "A trilha de auditoria atual está definida como \"{0}\", as Trilhas de Auditoria de Banco de Dados não terão informações atualizadas disponíveis. Convém usar a Trilha de Auditoria do Sistema Operacional para procurar registros de auditoria." },
    { "AUDIT_TRAIL_USE_DB_HINT", "A trilha de auditoria atual está definida como \"{0}\", as Trilhas de Auditoria do Sistema Operacional não terão informações atualizadas disponíveis. Convém usar a Trilha de Auditoria de Banco de Dados para procurar os registros de auditoria." },
    { "VIEW_AUDIT_TRAIL_TIP", "Para exibir o conteúdo da trilha de auditoria, clique no ícone de seleção de arquivo ao lado do campo Nome do Arquivo. Você também pode digitar o nome do arquivo e, em seguida, clicar no botão Exibir." },

    // error messages 
    { "NEED_USER_NAME", "Especifique primeiro o nome de usuário." } ,
    { "NEED_PROXY_NAME", "Especifique primeiro o nome do proxy." } ,
    { "NEED_PRIVILEGES_OR_ROLES", "Selecione primeiro alguns privilégios ou especifique algumas atribuições." } ,
    { "NEED_STATEMENTS", "Selecione primeiro algumas instruções." } ,
    { "NEED_ONAME", "Especifique o nome do objeto que você deseja auditar." } ,
    { "NEED_SYNONYM_NAME", "Especifique o nome do sinônimo que você deseja auditar." } ,
    { "NEED_PUBLIC_SYNONYM_NAME", "Este não é um nome de sinônimo público válido." } ,
    { "INVALID_PROXY_NAME_FORMAT", "Formato de nome de proxy inválido. O formato correto é Proxy(Cliente)." } ,

    // Table column headings
    { "USERNAME", "Nome de Usuário" } ,
    { "DB_NAME", "Nome do Banco de Dados" } ,
    { "OS_USERNAME", "Nome do Usuário do SO" } ,
    { "CLIENT_HOST", "Host do Cliente" } ,
    { "DATE_COLUMN", "Data" } ,
    { "TIMESTAMP", "Horário" } ,
    { "FAILED_LOGIN_COUNT", "Falha na Contagem de Login" } ,
    { "LOGIN_COUNT", "Contagem de Login" } ,
    { "SUCC_LOGIN_COUNT", "Contagem de Login Bem-sucedido" } ,
    { "DURATION", "Duração" } ,
    { "LOGIN_TIME", "Tempo de Login" } ,
    { "LOGOFF_TIME", "Tempo de Logoff" } ,
    { "SQL_TEXT", "Texto SQL" } ,
    { "OS_PRIVILEGE", "Privilégio do SO" } ,
    { "AUDIT_TYPE", "Tipo de Auditoria" } ,
    { "AUDIT_TRAIL_CONTENTS", "Conteúdo da Trilha de Auditoria: {0}" } ,

    // Graph labels
    { "SECOND_FMT", "{0} s" },
    { "MINUTE_SECOND_FMT", "{0} min {1} s" },
    { "HOUR_MINUTE_SECOND_FMT", "{0} h {1} min {2} s" },
    { "DAY_HOUR_MINUTE_SECOND_FMT", "{0} dias {1} h {2} min {3} s" },
    { "TOTAL_STARTUP_OP", "Total de Operações de Inicialização" },
    { "TOTAL_SHUTDOWN_OP", "Total de Operações de Shutdown" },
    { "TOTAL_CONNECT_OP", "Total de Operações de Conexão" },
    { "LAST_COLLECTION_TIMESTAMP", "Horário da Última Coleta" },

    // General report messages
    { "NEEDS_DB_SETTING_MSG", "A definição de auditoria de banco de dados atual é {0}. As informações mostradas nesta página não são atuais. Para consultar informações de auditoria de login de usuário atualizadas, a definição de banco de dados audit_trail deve conter DB ou DB_EXTENDED." },
    { "NEEDS_102_AUDIT_SETTING_MSG", "A definição de auditoria de banco de dados atual é {0}. As informações mostradas nesta página não são atuais. Para consultar informações de auditoria de login de usuário atualizadas, a definição de banco de dados audit_trail deve conter DB, DB_EXTENDED ou XML." },
    { "AUDIT_SESSION_NOT_AVAIL_MSG", "A sessão não está sendo auditada neste banco de dados. As informações mostradas nesta página não são atuais. Para consultar informações de login de usuário atualizadas, ative o privilégio Criar Sessão na página Definições de Auditoria." },
    { "NEEDS_102_DB_MSG", "Este relatório só se aplica a banco de dados com versão 10.2 e mais recente." },
    { "SYS_OP_REPORT_INVALID_SETTING_MSG", "A definição de auditoria de banco de dados atual é {0}. As informações mostradas nesta página não são atuais. Para consultar os registros de auditoria de operações de usuários SYS atualizados, a definição de banco de dados audit_trail deve conter XML" },
    { "NEED_SYS_OP_AUDIT_TURN_ON", "No momento, a opção audit_sys_operations está definida como falso. Para exibir informações de auditoria de operações de usuários SYS atualizadas, a opção audit_sys_operations deve estar definida como verdadeiro." },
    { "AUDIT_REPORT_INSTRUCTION", "Este relatório só pode ser gerado para o período quando o valor AUDIT_TRAIL contiver DB, DB_EXTENDED ou  XML (versão do Banco de Dados 10.2 e mais recente)." },

    // Instructions
    { "DB_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION", "Este relatório exibe tentativas de login com falha e informações detalhadas sobre login com falha para o banco de dados no período especificado. A tendência histórica para os usuários com os cinco principais logins com falha também são exibidos. Os dados em tempo real são recuperados na trilha de auditoria do banco de dados. Para que você possa ver informações atualizadas, a trilha de auditoria do banco de dados deverá estar ativada e especificada com uma definição de BD ou XML válida. Se a opção AUDIT_TRAIL for definida para o sistema operacional, verifique o arquivo de auditoria do sistema operacional para procurar os registros de auditoria." },
    { "GROUP_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION", "Este relatório exibe um resumo de tentativas de login com falha de cada banco de dados no grupo. Os dados atuais são baseados na última vez em que os dados de auditoria de login com falha foram coletados. A tendência histórica dos bancos de dados com as cinco principais falhas de login é baseada nos dados disponíveis no período especificado. Para que você possa ver informações atualizadas, a trilha de auditoria do banco de dados deverá estar ativada e especificada com uma definição de BD ou XML válida. Se a opção AUDIT_TRAIL for definida para o sistema operacional, verifique o arquivo de auditoria do sistema operacional para procurar os registros de auditoria." },
    { "DB_SUCC_LOGIN_AUDIT_REPORT_INSTRUCTION", "Este relatório exibe a contagem de logins bem-sucedidos por usuário e informações detalhadas sobre logins bem-sucedidas para o banco de dados no período de tempo especificado. Para que você possa ver informações atualizadas, a trilha de auditoria do banco de dados deverá estar ativada e especificada com uma definição de BD ou XML válida. Se a opção AUDIT_TRAIL for definida para o sistema operacional, verifique o arquivo de auditoria do sistema operacional para procurar os registros de auditoria." },
    { "SYS_OP_AUDIT_REPORT_INSTRUCTION", "Este relatório exibe registros de auditoria para inicialização, shutdown e conexão como SYSOPER ou SYSDBA para o banco de dados no período de tempo especificado. Se a opção AUDIT_SYS_OPERATIONS for definida como TRUE, todas as operações executadas pelos usuários que estabelecerem conexão como SYSDBA ou SYSOPER também serão mostradas. Os dados de tempo real são recuperados com base na trilha de auditoria do banco de dados. Para que você possa ver informações atualizadas, a trilha de auditoria do banco de dados deverá estar ativada e especificada com uma definição de BD ou XML válida. Se a opção AUDIT_TRAIL for definida para o sistema operacional, verifique o arquivo de auditoria do sistema operacional para procurar os registros de auditoria." },

    // Hints
    { "SYS_OP_AUDIT_REPORT_TIP", "Este relatório mostra apenas dados de auditoria para o período quando a AUDIT_TRAIL do banco de dados estiver definida para um dos seguintes valores: XML ou XML,EXTENDED. Se AUDIT_TRAIL estiver definida como SO, consulte o arquivo de auditoria do SO para procurar os registros de auditoria."}, 
    
    // Table column headings
    { "OS_USER", "Nome do Usuário do SO" },
    { "DB_USER", "Nome de Usuário" },
    { "OBJECT_SCHEMA", "Esquema" },
    { "OBJECT_NAME", "Nome do Objeto" },
    { "USERHOST", "Host do Usuário" },
    { "TERMINAL", "Terminal" },
    { "OWNER", "Esquema" },
    { "OBJ_NAME", "Nome do Objeto" },
    { "ACTION_NAME", "Ação" },
    { "NEW_OWNER", "Novo Proprietário" },
    { "NEW_NAME", "Novo Nome" },
    { "SES_ACTIONS", "Ações da Sessão" },
    { "COMMENT_TEXT", "Texto de Comentário" },
    { "SESSIONID", "ID da Sessão" },
    { "ENTRYID", "ID da Entrada" },
    { "STATEMENTID", "ID da Instrução" },
    { "RETURNCODE", "Código de Retorno" },
    { "PRIV_USED", "Privilégio" },
    { "SESSION_ID", "ID da Sessão" },
    { "CLIENT_ID", "ID do Cliente" },
    { "ECONTEXT_ID", "ID da Execução da Aplicação" },
    { "EXT_NAME", "Nome Externo de Usuário" },
    { "POLICY_NAME", "Nome da Política" },
    { "STATEMENT_TYPE", "Ação" },
    { "SESSION_CPU", "Tempo de CPU da Sessão" },
    { "EXTENDED_TIMESTAMP", "Tempo (No Fuso Horário da Sessão)" },
    { "PROXY_SESSIONID", "ID da Sessão Proxy" },
    { "GLOBAL_UID", "ID do Usuário Global" },
    { "INSTANCE_NUMBER", "Número da Instância" },
    { "OS_PROCESS", "Processo do SO" },
    { "TRANSACTIONID", "ID da Transação" },
    { "SCN", "Número de Alteração do Sistema (System Change Number - SCN)" },
    { "SQL_BIND", "Variável de Bind SQL" },
    { "OBJ_PRIVILEGE", "Privilégio de Objeto" },
    { "SYS_PRIVILEGE", "Privilégio de Sistema" },
    { "ADMIN_OPTION", "Opção Admin" },
    { "GRANTEE", "Favorecido" },
    { "AUDIT_OPTION", "Opção de Auditoria" },
    { "ACTION", "ID da Ação" },
    { "LOGOFF_LREAD", "Leitura Lógica de Sessão" },
    { "LOGOFF_PREAD", "Leitura Física de Sessão" },
    { "LOGOFF_LWRITE", "Gravação Lógica de Sessão" },
    { "LOGOFF_DLOCK", "Deadlocks de Sessão" },

    // For file viewing.
    { "FILE_IS_DIRECTORY", "Não é possível abrir {0} para exibição. Motivo: É um arquivo de diretório"},
    { "NO_CREATE_PERMISSIONS", "Não é possível abrir {0} para exibição. Motivo: O arquivo não existe. Além disso, você não tem privilégios suficientes para criar um novo arquivo neste diretório." },
    { "CANT_ACCESS_FILE", "Não é possível abrir {0} para exibição. Motivo: Não há privilégios de leitura" },
    { "NON_VIEWABLE_FILE_CONTENTS", "Não é possível abrir {0} para exibição. Motivo: O arquivo não contém texto editável." },
    { "FILE_TOO_BIG", "Não é possível abrir {0} para exibição. Motivo: O tamanho do arquivo é superior ao limite de 100 KB." }
  };
}
