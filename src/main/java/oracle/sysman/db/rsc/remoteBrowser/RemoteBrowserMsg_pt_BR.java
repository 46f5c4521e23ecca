/*
 * Supplies the Brazilian Portuguese text for a remote file browser as key and message pairs: its
 * buttons, search hints, host credential panel, directory listing columns, and its error and
 * information messages. ResourceBundle.getBundle picks this class when the requested locale is
 * pt_BR and reads the pairs through getContents. Any key absent here is looked up in the parent
 * bundles instead. The keys are the contract with calling code, so they stay identical across the
 * locale classes and only the right-hand text changes.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the class name is what ResourceBundle.getBundle matches against the
 * locale's language and country, so renaming the class stops the lookup from finding these texts.
 */
public class RemoteBrowserMsg_pt_BR
  extends ListResourceBundle
{
  /**
   * Each row is a two-element array holding a String key and its message; ListResourceBundle
   * throws a NullPointerException for a null key or value when it builds its lookup table. An
   * entry holding {0} leaves one argument slot for the caller to fill, for example the directory
   * name in ERR_INVALID_DIRECTORY. Pieces joined with + are constants joined at compile time, so
   * the trailing space in "diretório {0}. " is what separates the two sentences.
   */
  static final Object[][] contents = {
     /* Browser Action Buttons   */
     {"SELECT_FILE",             "Pesquisar e Selecionar: Arquivo" },
     {"SELECT_DIR",              "Pesquisar e Selecionar: Diretório" },
     {"SELECT_FILE_OR_DIR",      "Pesquisar e Selecionar: Arquivo ou Diretório" },
     {"CANCEL",                  "Cancelar" },
     {"SELECT",                  "Selecionar" },
     {"CONTINUE",                "Continuar" },
     {"ERROR",                   "Erro" },
     {"INFO",                    "Informações" },

     /* Search                   */
     {"SEARCH",                  "Nome do Arquivo ou Diretório" },
     {"GO",                      "Ir" },
     {"SEARCH_TIP",              "Esta pesquisa faz distinção entre letras maiúsculas e minúsculas. Use * ou % como curinga." },
     {"DIRECTORY_TIP",           "Caminho do diretório apenas, sem curinga." },

     /* Host Credentials Panel   */ 
     {"HOST_TITLE",              "Credenciais do Host" },
     {"HOST_INFO",               "Informe as credenciais do host para navegar pelo sistema de arquivos do host." },
     {"HOST",                    "Host" },
     {"HOST_USER",               "Nome do Usuário do Host" },
     {"HOST_USER_PASS",          "Nome do Usuário e Senha do Host" },
     {"CHANGE",                  "Alteração" },

     /* Error Messages           */
     {"ERR_BAD_CREDS",           "O nome de usuário ou senha fornecida são inválidos. Informe credenciais de host válidas e clique no botão Continuar." },

     /* Current Directory        */
     {"CURRENT_DIRECTORY",       "Diretório Atual" },
     {"SET_DIRECTORY",           "Pesquisar no Diretório" },

     /* Directory Contents       */
     {"DIRECTORY_CONTENTS",      "Conteúdo do Diretório." },
     {"FILE",                    "Arquivo" },
     {"TYPE_FILE",               "Arquivo: {0}" },
     {"DIRECTORY",               "Diretório" },
     {"NO_ITEMS",                "Nenhum Item Encontrado." },
     {"NO_LS_DONE",              "Nenhuma Pesquisa Conduzida." },

     /* Remote File Information  */
     {"NAME",                    "Nome" },
     {"TYPE",                    "Tipo" },
     {"OWNER",                   "Proprietário" },
     {"GROUP",                   "Grupo" },
     {"SIZE",                    "Tamanho (KB)" },
     {"LAST_MODIFIED",           "Última Modificação" },

     /* Error Messages           */
     {"ERR_DIRECTORY",           "Ocorreu um erro ao tentar acessar o diretório especificado." },
     {"ERR_INVALID_DIRECTORY",   "Não foi possível acessar o diretório {0}. " +
                                 "Verifique o nome do diretório para ter certeza de que você inseriu um diretório válido." },
     {"ERR_NO_READ_DIRECTORY",  "Não foi possível ler o diretório {0}. " +
                                 "Talvez o usuário não tenha permissões de leitura para este diretório." },

     /* Information Messages     */
     {"INFO_NO_ITEMS_MATCHING_SEARCH",
                                  "Não foram encontrados nomes de item que atendam aos critérios de pesquisa {0}. "
                                  +"A pesquisa busca um correspondente exato e faz diferença entre maiúsculas e minúsculas. "
                                  +"Use o símbolo de curinga (*) caso não deseja uma correspondência exata (isto é, *.txt retornará todos os itens que terminem em .txt)." },
     {"INFO_MORE_THAN_2000_ITEMS",
                                  "Somente as primeiras 2.000 linhas foram recuperadas. Use \"Pesquisar\" para refinar a lista." },
     {"INFO_SEARCH_CRITERIA",      "Informe novos critérios de busca." },

     /* SQL Errors               */
     {"REP_CONNECTION",           "Conexão ao Repositório" },
     {"ERR_NO_REPOSITORY_CONNECTION",  "O Repositório foi perdido." },
     {"ERR_SQL_EXECUTION",        "Ocorreu um erro ao tentar executar uma instrução SQL." },

     /* Agent Errors              */
     {"ERR_AGENT_KEY",           "Agente" },
     {"ERR_WRONG_AGENT_VERSION",  "O agente 10.2 é necessário para navegar por sistemas de arquivo remotos. "+
                                 "Esta funcionalidade não está disponível para a versão {0} do agente." },
  
  };



  /**
   * Returns the static table itself. ListResourceBundle calls this once, on first lookup, to fill
   * its key map, and later lookups go through that map.
   */
  public Object[][] getContents() { return contents; }
}
