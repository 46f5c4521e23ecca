/*
 * Holds the Brazilian Portuguese text for the directory object screens as key and message pairs
 * that ResourceBundle serves for the pt_BR locale. A getBundle call reaches this class by its
 * _pt_BR suffix, reads the pairs once through getContents and keeps them in a cached map. A key
 * absent here is looked up in the parent bundle, if one is set, and a key found nowhere raises
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it relies on the public no-argument constructor
 * that Java supplies by default.
 */
public class DirectoryObjectMsg_pt_BR extends ListResourceBundle
{
    /**
     * Hands back the shared static array without a copy; only the first lookup on an instance
     * reads it.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Rows holding {0}, such as EDIT_DIRECTORY_OBJECT or DIR_EXIST_MSG, take one argument, so
     * formatting DIR_EXIST_MSG with java.text.MessageFormat and the value DATA_PUMP_DIR puts that
     * name where {0} stands. The comma after the last row is legal Java.
     */
    static final Object[][] contents =
    {
        { "CREATE_DIRECTORY_OBJECT"      ,
          "Criar Objeto de Diretório" },
        { "EDIT_DIRECTORY_OBJECT"      ,
          "Editar Objeto de Diretório: {0}" },
        { "DELETE_DIRECTORY_OBJECT"      ,
          "Deletar Objeto de Diretório: {0}" },
        { "DIRECTORY_NAME"      ,
          "Nome do Diretório" },
        { "DIRECTORY_PATH"      ,
          "Caminho do Diretório" },
        { "READ_ACCESS"      ,
          "Acesso para Leitura" },
        { "WRITE_ACCESS"      ,
          "Acesso para Gravação" },
        { "DIR_NAME_BLANK"      ,
          "Nome do Diretório não pode ficar em branco" },
        { "DIR_PATH_BLANK"      ,
          "Caminho do Diretório não pode ficar em branco" },
        { "DIRECTORY_PRIVILEGES"      ,
          "Privilégios no Diretório" },
        { "DIRECTORY_PRIVILEGES_CHANGED"      ,
          "Os privilégios no objeto diretório foram alterados" },
        { "NULL_CONNECTION"      ,
          "Conexão com banco de dados não disponível" },
        { "NULL_ATTRIBUTES"      ,
          "Os atributos do Objeto Diretório são nulos" },
        { "GENERAL_TAB"      ,
          "Geral" },
        { "PRIVILEGE_TAB"      ,
          "Privilégios" },
        { "TEST_FILE_SYSTEM"      ,
          "Sistema de Arquivos de Teste" },
        { "USER_NAME"      ,
          "Nome de Usuário" },
        { "REMOVE"      ,
          "Remover" },
        { "HOST_LOGIN_HEADER"      ,
          "Login no Host" },
        { "PATH_CONFIRM_HEADER"      ,
          "Confirmação do Caminho" },
        { "AVAILABLE_USERS"      ,
          "Usuários Disponíveis" },
        { "SELECT_USER_HEADER"      ,
          "Selecionar Usuários" },
        { "USER_LIST_MSG"      ,
          "Esta página mostra a lista de usuários que têm privilégios neste diretório" },
        { "DIR_EXIST_MSG"      ,
          "O diretório {0} existe" },
        { "DIR_NOT_EXIST_MSG"      ,
          "O diretório {0} não existe" },
        { "NOT_SYSDBA_INFO"      ,
          "Você não efetuou login com o privilégio SYSDBA. Não é possível atribuir privilégios ao objeto diretório" },
        { "PERM_NO_CHANGE"      ,
          "Você não fez alterações nas permissões para o(s) usuário(s). O SQL para exibição só será exibido se as permissões forem alteradas"},
    };
}
