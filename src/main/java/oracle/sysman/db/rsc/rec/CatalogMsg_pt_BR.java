/*
 * Supplies the Brazilian Portuguese display text for the recovery catalog screens. This covers
 * page and wizard titles, intro paragraphs, table column headers, action labels, confirmation
 * prompts, popup progress text, and success and error messages. All text sits in one static table
 * of key and translated-string pairs, which the standard ResourceBundle machinery turns into a key
 * lookup the first time the bundle is queried. Callers load it through ResourceBundle.getBundle
 * for the pt_BR locale and then ask for strings by key. Some entries hold numbered placeholders
 * that a message formatter fills in afterwards.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here; handleGetObject and
 * getKeys come from the superclass and answer from the table. The locale suffix in the class name
 * lets ResourceBundle.getBundle pick this class for a pt_BR request and chain it to any less
 * specific bundles of the same base name as parents. A key missing here is then looked up in those
 * parents, and getString throws MissingResourceException when no bundle in the chain holds it.
 * Lookups are exact, case-sensitive string matches on the first column.
 */
public class CatalogMsg_pt_BR extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily, the first time a key is requested or the key set is
     * enumerated. It copies every pair into a hash map that serves all later lookups on this
     * instance, so edits to the table after that first load are not seen by it. Because the pairs
     * go into a map, the first column must hold distinct strings; a repeated key would keep only
     * the later row's value. A null key or value in any row makes that first load fail with a
     * NullPointerException rather than skipping the row.
     */
    public Object[][] getContents() {
      // Returns the static table itself instead of building a new array per call, so every
      // instance of this bundle reads the same rows. Each instance reads them only once, while its
      // lookup map is built. Every value in the table is a String, so getString can be used for
      // any key here without a ClassCastException. Values also come back exactly as stored, with
      // any placeholders still unfilled.
      return contents;
    }
    
    /**
     * Each row is a two-element array of key then translated text, grouped by screen under the
     * section comments; row order has no effect on lookup. Values with {0} and {1} are patterns:
     * formatting REPOS_OPTION1_CONFIRM_AUTO with arguments db1 and cat1 gives "O banco de dados
     * db1 será registrado automaticamente no catálogo cat1." Under java.text.MessageFormat, each
     * doubled single quote in the last row yields one literal quote, so {0}=prim1 shows as
     * 'prim1'. ROLE_RECOVERY_CATALOG_OWNER and PRIV_CREATE_TYPE hold database role and privilege
     * names as written, not translated.
     */
    static final Object[][] contents =
    {
        // PAGE TEXT
        { "RECOVERY_CATALOG",                  "Definições do Catálogo de Recuperação"},
        { "CATALOG_INFO",                      "Informações de Catálogo"},
        {"SCHEDULE",                            "Programação"},
        { "STATUS",                         "Status"},

        // REPOSITORY ERROR
        { "RC_ERROR_TITLE",                    "Informações do Catálogo de Recuperação Incorretas"},
        { "NO_DB_KEY_ERROR",                   "Não é possível obter DB_KEY de destino do catálogo de recuperação."},
        // REGISTER/UNREGISTER
        { "UNREGISTER_SUCCESS",                "O banco de dados de destino teve seu registro cancelado no catálogo de recuperação."},
        { "REGISTER_SUCCESS",                  "O banco de dados de destino foi registrado no catálogo de recuperação."},
        { "RESYNC_SUCCESS",                    "O catálogo de recuperação foi ressincronizado com o banco de dados de destino."},
        
        
        
        { "CONNECT_STR",                    "Descritor TNS"},
        { "VALIDATE_CATALOG",               "Validar Categoria de Recuperação"},
        { "REGISTER",                       "Registrar Banco de Dados"},
        {"UNREGISTER",  "Cancelar Registro do Banco de Dados"},
        {"RESYNC",  "Ressincronizar Catálogo"},
        { "CLEAR_SETTINGS",                 "Limpar Configurações do Catálogo de Recuperação"},
        
        // REPOSITORY OPTION PAGE
        { "REPOS_INTRO1",                   "O repositório do Recovery Manager (RMAN) é um conjunto de metadados sobre o banco de dados de destino usado por operações de backup e recuperação. As informações podem ser armazenadas no arquivo de controle ou em um catálogo de recuperação - um esquema localizado em um banco de dados à parte que pode conter informações sobre um ou mais bancos de dados."},
        { "REPOS_INTRO2",                   "Se você selecionar um catálogo de recuperação no qual este banco de dados não está registrado, o banco de dados será registrado automaticamente quando você clicar em OK."},
        { "REPOS_OPTION1_LABEL",            "Usar Arquivo de Controle"},
        { "RMAN_RECORDS_LABEL",             "Manter Registros do RMAN (dias)"},
        { "RMAN_RECORDS_TIP",               "Especifique por quanto tempo os registros do RMAN devem ser mantidos no arquivo de controle para que possam ser reutilizados."},
        { "REPOS_OPTION2_LABEL",            "Usar Catálogo de Recuperação"},
        { "RECOVERY_CATALOG_LABEL",               "Catálogo de Recuperação"},
        { "RECOVERY_CATALOG_ADD",               "Adicionar Catálogo de Recuperação"},
        { "CREDS_TIP",                      "O nome de usuário e a senha do host deverão ser informados se o banco de dados não estiver registrado no catálogo selecionado."},
        { "REPOS_OPTION1_CONFIRM1",         "Tem certeza de que deseja usar o catálogo de recuperação {0}?"},
        { "REPOS_OPTION1_CONFIRM_AUTO",     "O banco de dados {0} será registrado automaticamente no catálogo {1}."},
        { "REPOS_OPTION1_CONFIRM_REG",      "O banco de dados {0} já está registrado no catálogo {1}."},
        { "REPOS_OPTION2_CONFIRM1",         "Tem certeza de que deseja usar o arquivo de controle em vez do catálogo de recuperação para operações de recuperação e backup?"},
        { "REPOS_OPTION2_CONFIRM2",         "O Enterprise Manager manterá as informações sobre o catálogo de recuperação para utilizá-las posteriormente caso você opte por reativar o uso do catálogo de recuperação."},
        { "OPERATION_NOCAT_ERROR",          "Não é possível executar a operação porque não há catálogos de recuperação configurados. Se você tiver um catálogo existente ou quiser criar um novo para usá-lo com este banco de dados, clique em Catálogos de Recuperação abaixo."},
        { "REGISTER_ERROR",                 "Erro durante a tentativa de registrar o banco de dados."},
        { "UNREGISTER_ERROR",              "Erro durante a tentativa de cancelar o registro do banco de dados"},
        { "RESYNC_ERROR","Erro durante a tentativa de ressincronizar o catálogo de recuperação."}, 
        { "NO_CATALOGS_DROPLIST",           "(Nenhum catálogo de recuperação configurado.)"},
        { "SCHEMA_AND_VERSION_ERROR",       "Erro durante a tentativa de verificar o esquema e a versão do catálogo de recuperação no banco de dados do catálogo de recuperação."},

        // Register page
        { "REGISTER_INTRO",                 "Registre o destino do banco de dados no catálogo de recuperação."},
        
        // Unregister page
        { "UNREGISTER_INTRO",               "Cancele o registro do destino do banco de dados no catálogo de recuperação. "},
        
        //resync page
        { "RESYNC_INTRO", "Ressincronize os metadados do RMAN relativos ao destino do banco de dados no catálogo de recuperação."},
        // CATALOG LIST
        { "CATALOG_LIST",               "Catálogos de Recuperação"},
        { "LIST_INTRO",                 "A tabela a seguir lista os catálogos de recuperação configurados para uso pelo Enterprise Manager."},
        { "NO_CATALOGS_ITEMS",          "Nenhum catálogo de recuperação configurado."},
        { "NO_CATALOGS_INFO",           "Não há nenhum catálogo de recuperação configurado. Clique em Adicionar para configurar e criar um catálogo de recuperação."},
        { "TABLE_COL_NAME",             "Nome"},
        { "TABLE_COL_TYPE",             "Tipo"},
        { "TABLE_COL_VERSION",          "Versão" },
        { "TABLE_COL_HOST",             "Host"},
        { "TABLE_COL_HOST_CLUSTER",      "Host/Cluster"},
        { "TABLE_COL_REC_USER",         "Nome do Usuário do Catálogo de Recuperação"},
        { "TABLE_COL_REC_VER",          "Versão do Catálogo de Recuperação"},
        { "TABLE_COL_REG_COUNT",        "Bancos de Dados Registrados"},
        { "TABLE_ACTION_ADD",           "Adicionar"},
        { "TABLE_ACTION_REMOVE",        "Remover"},
        { "TABLE_ACTION_UPGRADE",       "Upgrade"},
        { "TABLE_ACTION_EDIT",          "Editar"},
        { "ADD_SUCCESS",                "O banco de dados de catálogo de recuperação foi configurado com sucesso."},
        { "ADD_ERROR",                  "Erro durante a tentativa de adicionar um catálogo de recuperação."},
        { "EDIT_SUCCESS",               "As informações sobre o catálogo de recuperação foram atualizadas com sucesso."},
        { "EDIT_ERROR",                 "Erro durante a tentativa de editar o catálogo de recuperação."},
        { "REMOVE_SUCCESS",             "O catálogo de recuperação foi removido com sucesso."},
        { "REMOVE_ERROR",               "Erro durante a tentativa de remover o catálogo de recuperação."},
        { "UPGRADE_SUCCESS",             "O catálogo de recuperação foi submetido a upgrade com sucesso."},
        { "UPGRADE_ERROR",               "Erro durante a tentativa de submeter o catálogo de recuperação a upgrade."},
        
        // ADD CATALOG
        { "ADD_DATABASE_TITLE",         "Adicionar Catálogo de Recuperação: Banco de Dados"},
        { "ADD_DATABASE_INTRODB",       "Especifique o host, a porta e o SID de um banco de dados com um catálogo de recuperação existente juntamente com o nome do usuário e a senha no catálogo de recuperação."},
        { "ADD_DATABASE_INTROGC",         "Selecione um destino de banco de dados para o catálogo de recuperação ou especifique o host, a porta e o SID de um banco de dados que não seja um destino do Enterprise Manager."},
        { "ADD_DATABASE_INTRO2",        "O catálogo de recuperação deve ser armazenado em um banco de dados dedicado que esteja em um disco diferente daquele em que reside o banco de dados de destino. Faça backup para proteger o catálogo de recuperação."},
        { "ADD_DATABASE_SEL_TARGET",    "Selecione um destino de banco de dados"},
        { "ADD_DATABASE_TARGET",        "Destino do Banco de Dados"},
        { "ADD_DATABASE_SEL_NONTARGET","Especifique um banco de dados que não seja um destino do Enterprise Manager"},
        { "ADD_CREDS_TITLE",            "Adicionar Catálogo de Recuperação: Credenciais"},
        { "ADD_CREDS_FUNC",             "Credenciais"},
        { "ADD_CREDS_INTRO",            "Especifique as credenciais do Host e do Banco de Dados para o banco de dados do catálogo de recuperação."},
        { "ADD_CREDS_HOST_INTRO",       "Especifique o nome de usuário e a senha do sistema operacional para efetuar login na máquina onde está o banco de dados do catálogo de recuperação."},
        { "ADD_CREDS_HOST_TIP",         "O host deve ser um destino do Enterprise Manager."},
        { "ADD_CREDS_DB_INTRO",         "Especifique as credenciais para o banco de dados do catálogo de recuperação."},
        { "ADD_USER_TITLE",             "Adicionar Catálogo de Recuperação: Usuário"},
        { "ADD_USER_FUNC",              "Usuário"},
        { "ADD_USER_INTRO",             "Especifique um usuário existente do catálogo de recuperação que será utilizado para conexão com o banco de dados do catálogo durante operações de backup e recuperação. O usuário do catálogo de recuperação receberá as atribuições e os privilégios necessários, se for o caso, para criar e acessar o catálogo de recuperação."},
        { "ADD_REVIEW_TITLE",           "Adicionar Catálogo de Recuperação: Verificação"},
        { "ADD_REVIEW_FUNC",            "Verificação"},
        { "ADD_REVIEW_INTRO1",          "O banco de dados do catálogo de recuperação será configurado no Enterprise Manager."},
        { "ADD_REVIEW_DATABASE",        "Banco de Dados do Catálogo de Recuperação"},
        { "ADD_REVIEW_USER",            "Usuário do Catálogo de Recuperação"},
        { "ADD_REVIEW_ADD_ROLE",            "Atribuição a Adicionar para Usuário do Catálogo de Recuperação"},
        { "ADD_REVIEW_ADD_PRIV",            "Privilégio a Adicionar para Usuário do Catálogo de Recuperação"},
        { "ROLE_RECOVERY_CATALOG_OWNER","RECOVERY_CATALOG_OWNER"},
        { "PRIV_CREATE_TYPE",           "CREATE TYPE"},
        { "ADD_FINISH",                 "Finalizar"},
        
        // EDIT
        { "EDIT_DATABASE_TITLE",        "Editar Catálogo de Recuperação: Banco de Dados"},
        { "EDIT_CREDS_TITLE",           "Editar Catálogo de Recuperação: Credenciais"},
        { "EDIT_USER_TITLE",            "Editar Catálogo de Recuperação: Usuário"},
        { "EDIT_REVIEW_TITLE",          "Editar Catálogo de Recuperação: Verificação"},
        
        
        // REMOVE CATALOG
        { "REMOVE_TITLE",               "Remover Catálogo de Recuperação"},
        { "REMOVE_INTRO",               "O banco de dados do catálogo de recuperação será removido do Enterprise Manager. O esquema do catálogo também será eliminado do banco de dados do catálogo de recuperação, a menos que você opte por manter o catálogo."},
        { "REMOVE_DROP_CATALOG_CHECK",  "Elimine o esquema do catálogo de recuperação"},
        { "REMOVE_DROP_CATALOG_TIP",    "Todos os bancos de dados registrados serão afetados por esta operação."},
        { "REMOVE_CREDS_HOST_INTRO",    "Para eliminar o esquema do catálogo de recuperação, especifique o nome de usuário e a senha do sistema operacional da máquina onde está o banco de dados do catálogo de recuperação."},

        // UPGRADE CATALOG
        { "UPGRADE_TITLE",              "Submeter Catálogo de Recuperação a Upgrade"},
        { "UPGRADE_INTRO",              "Se necessário, o catálogo de recuperação existente será atualizado com a versão mais recente do esquema do catálogo de recuperação. Todos os bancos de dados registrados continuarão a funcionar com a versão mais recente do catálogo."},
        { "UPGRADE_CREDS_HOST_INTRO",   "Para atualizar o esquema do catálogo de recuperação, especifique o nome de usuário e a senha do sistema operacional da máquina onde está o banco de dados do catálogo de recuperação."},
        
        // Select/Search user dialog
        { "SELECT_USER_TITLE",          "Pesquisar e Selecionar: Usuário"},
        { "SELECT_USER_OBJECT",         "Usuário"},
        { "SELECT_USER_SEARCH_ITEM",    "Para localizar seu item, digite uma palavra no campo de texto e, em seguida, selecione o botão \"Ir\". Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique no botão \"Ir\"."},
        {"MSG_NO_ITEMS_FOUND",          "Não há itens."},
        
        // Popup messages
        { "PP_TITLE_ADD",               "Configurando o Catálogo"},
        { "PP_HEADER_ADD",              "Configurar Catálogo"},
        { "PP_MESSAGE_ADD",             "Tentando configurar catálogo"},
        { "PP_TITLE_REMOVE",            "Eliminando Catálogo"},
        { "PP_HEADER_REMOVE",           "Eliminar Catálogo"},
        { "PP_MESSAGE_REMOVE",          "Tentando eliminar catálogo"},
        { "NOT_AVAILABLE",             "n/a"},

        {"WARNING_MAIN_TEXT",         "O banco de dados de destino já está registrado em um catálogo de recuperação. Tem certeza de que deseja registrá-lo em outro catálogo de recuperação?"},
        {"WARNING_HEADER",            "Advertência"},

{"RC_SETTINGS_ERROR_FOR_PHY_STBY", "Não é possível configurar as definições do catálogo de recuperação para um banco de dados stand-by físico. Em vez disso, você deve configurar as definições do catálogo de recuperação para o banco de dados principal ''{0}''."}};


  }
