/*
 * Supplies Brazilian Portuguese user-interface text for a wizard that creates a standby database
 * and adds it to a Data Guard configuration. The text covers the standby Oracle Home, file
 * locations, backup directory handling and host credentials. ResourceBundle lookups call
 * getContents once to build a key-to-text map from the static table and answer later lookups from
 * that map. Keys missing from the table are passed to the parent bundle, which can be set from
 * outside the class through _setParent. The {0}, {1} and {2} markers inside the texts are left in
 * place for the caller to fill in.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Through ListResourceBundle, the pt_BR suffix in the class name lets ResourceBundle.getBundle
 * select this class for the Brazilian Portuguese locale. Each lookup by key returns the Portuguese
 * text, and getString throws MissingResourceException when neither this bundle nor any parent
 * holds the key.
 */
public class DGCloneMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and copies every pair into its
   * own lookup map, so later changes to the table are not seen by lookups already served. A null
   * key or value in the table makes that first lookup fail with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every instance of the bundle reads
    // the same pairs.
    return contents;
  }

  /**
   * Makes the protected setParent callable from any class, so code that builds this bundle
   * directly can choose its fallback. For example, if the parent is a default-locale bundle, a key
   * absent here, such as one only defined for another screen, is answered by that parent instead
   * of raising MissingResourceException.
   */
  public void _setParent( ResourceBundle rb )
  {
    // Replaces any parent set before, including one chosen by ResourceBundle.getBundle, so the
    // latest call decides where unmatched keys are looked up.
    super.setParent( rb );
  }

  /**
   * Each row is a two-element pair of a String key and its Portuguese text, and ListResourceBundle
   * reads only those first two elements. Callers fill the placeholders with
   * java.text.MessageFormat or a similar formatter, for example passing a directory path as {0}
   * and a space amount split over {1} and {2} for DELETE_BS_MSG_PROMPT. In a text that is
   * formatted, a single quote also acts as a quoting mark, so 'Personalizar' would lose its quotes
   * in the output. The newline pair in SELECT_DESTINATION_INSTRUCTION puts a blank line between
   * its two paragraphs. When a key such as DESTINATION_HOSTNAME_PROMPT is listed twice, the later
   * row is the one put into the lookup map. Here both rows carry the same text, so lookups give
   * the same result either way.
   */
  static final Object[][] contents =
  {
    { "DELETE_BS_MSG_PROMPT", "Deleta o diretório {0} após a criação do banco de dados stand-by. O espaço mínimo necessário em disco é {1} {2}." },
    { "RETAIN_BS_MSG_PROMPT", "Retém o diretório {0} para a criação de um futuro banco de dados stand-by. O espaço mínimo necessário em disco é {1} {2}." },
    { "SELECT_DESTINATION_INSTRUCTION", "O banco de dados stand-by pode ser criado em qualquer Oracle Home que tenha sido descoberto pelo Enterprise Manager. Apenas os Oracle Homes dos hosts que corresponderem ao sistema operacional do host principal serão mostrados.\n\nSelecione o Oracle Home em que deseja criar o banco de dados stand-by."},
    { "LOCATION_INSTRUCTION", "Escolha a localização dos arquivos do banco de dados stand-by. Os nomes e localizações dos arquivos podem ser iguais aos do banco de dados principal, ou os arquivos podem ser colocados em uma estrutura de diretórios OFA (Oracle Optimal Flexible Architecture)." },
    { "BACKUP_SET_LOCATION_INTRO", "Escolha o método que será usado para tornar os arquivos de backup do banco de dados principal acessíveis para o host stand-by." },
    { "OPTIONS_DIFF_HOST_INSTRUCTION", "Esta opção requer que um local temporário no host stand-by armazene os arquivos de backup copiados do banco de dados principal. Esse diretório será deletado quando a criação do banco de dados stand-by estiver concluída." },
    { "OPTIONS_DIFF_HOST_INSTRUCTION2", "Esta opção não requer um diretório temporário no host stand-by. O backup do banco de dados principal será acessado diretamente do host stand-by." },
    { "NFS_MOUNT_OPTION", "Acessa o diretório de arquivos de backup do host principal diretamente a partir do host stand-by utilizando um nome de caminho de rede." },
    { "NFS_MOUNT_TIP", "Este é o nome do caminho de rede (por exemplo, NFS) a partir do qual o host stand-by poderá acessar o diretório de arquivos de backup do host principal." },
    { "SELECT_ORACLE_HOME_HEADER", "Localização do Banco de Dados Stand-by" },
    { "SOURCE_DBNAME_PROMPT", "Banco de Dados Principal" },
    { "SOURCE_HOSTNAME_PROMPT", "Host Principal" },
    { "DESTINATION_HOSTNAME_PROMPT", "Host Stand-by" },
    { "KEEP_SOURCE_DIR_PROMPT", "Mantém as localizações e os nomes de arquivos iguais aos do banco de dados principal" },
    { "KEEP_SOURCE_DIR_HINT", "Os arquivos do banco de dados serão criados usando os mesmos nomes e caminhos do banco de dados principal. Clique em 'Personalizar' para personalizar o local de cada arquivo do banco de dados." },
    { "DESTINATION_SID_PROMPT", "Banco de Dados Stand-by" },
    { "DEST_DB_NAME_HEADER", "Banco de Dados Stand-by" },
    { "DESTINATION_GLOBAL_NAME_PROMPT", "Nome do Banco de Dados Stand-by" },
    { "NEW_BACKUP_SET_PROMPT", "Executa um backup on-line do banco de dados principal" },
    { "EXISTING_BACKUP_SET_PROMPT", "Use um backup de uma criação do banco de dados stand-by anterior" },
    { "OVERVIEW_TITLE", "Visão Geral da Criação do Banco de Dados Stand-by" },
    { "OPTIONS_SAME_HOST_INSTRUCTION", "Como os bancos de dados principal e stand-by estão no mesmo host, os arquivos do banco de dados stand-by serão colocados em uma estrutura de diretórios OFA. Clique em 'Personalizar' para modificar nomes de arquivos." },
    { "OPTIONS_SAME_HOST_INSTRUCTION_9i", "Como os bancos de dados principal e stand-by estão no mesmo host, os arquivos do banco de dados stand-by serão colocados em uma estrutura de diretórios OFA. Clique em 'Personalizar' para modificar nomes de arquivos." },
    { "OPTIONS_OMF_SAME_HOST_INSTRUCTION", "Como o banco de dados principal está usando o OMF (Oracle Managed Files), o banco de dados stand-by será configurado para usar o OMF para assegurar uma configuração simétrica. Valores default foram selecionados para os locais OMF necessários no host stand-by." },
    { "SOURCE_HOST_CREDENTIAL_HEADER", "Credenciais do Host Principal" },
    { "DEST_HOST_CREDENTIAL_HEADER", "Credenciais do Host Stand-by" },
    { "SOURCE_HOST_CREDENTIAL_INSTRUCTION", "Informe as credenciais do usuário proprietário da instalação do servidor Oracle do banco de dados principal." },
    { "EXIST_BS_HOST_CREDENTIAL_INSTRUCTION", "Informe as credenciais de um usuário que poderá acessar o backup existente." },
    { "DEST_HOST_CREDENTIAL_INSTRUCTION", "Informe as credenciais do usuário proprietário da instalação do Oracle no Oracle Home selecionado abaixo." },
    { "BACKUP_OPTIONS_HEADER", "Diretório de Arquivos de Backup" },
    { "NEW_BACKUP_SET_INSTRUCTION", "Especifique uma localização no host principal em que um diretório poderá ser criado para armazenar os arquivos de backup do banco de dados principal." },
    { "NEW_BACKUP_SET_INSTRUCTION_TIP", "Opcionalmente, o diretório pode ser retido para criações de bancos de dados de dados stand-by futuros." },
    { "EXISTING_BACKUP_SET_INSTRUCTION", "Especifique um diretório no host principal ou stand-by contendo arquivos de backup retidos na criação de um banco de dados stand-by anterior." },
    { "DATABASE_FILE_LOCATIONS_HEADER", "Localização dos Arquivos do Banco de Dados Stand-by" },
    { "WARNING_TITLE_TEXT", "Adicionar Banco de Dados Stand-by: Advertência" },
    { "DEST_FILE_OVER_WRITE_SOURCE", "Os arquivos a seguir seriam sobregravados nos arquivos do banco de dados principal: " },
    { "OVERVIEW_NEW_BS", "O banco de dados stand-by {0} será criado e adicionado à configuração do Data Guard." },
    { "GLOBAL_DB_NAME_PROMPT", "Nome do Banco de Dados" },
    { "REVIEW_SOURCE_HEADER", "Banco de Dados Principal" },
    { "REVIEW_DESTINATION_HEADER", "Banco de Dados Stand-by" },
    { "DATABASE_FILES_HEADER", "Localização dos Arquivos do Banco de Dados Stand-by" },
    { "DATABASE_FILES_HEADER_1", "Armazenamento do Banco de Dados Stand-by" },
    { "SHARE_SOURCE_WORKING_DIR", "Compartilhar Diretório de Trabalho Principal" },
    { "NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION", "O Data Guard adicionará informações de configuração do banco de dados stand-by nos arquivos de configuração de rede (listener.ora e tnsnames.ora) contidos no diretório especificado do host stand-by." },
    { "DESTINATION_HOSTNAME_PROMPT", "Host Stand-by" },
    { "SAVED_BS_LOCATION_PROMPT", "Diretório de Arquivos de Backup" },
    { "BS_LOCATION_PROMPT", "Localização do Diretório de Arquivos de Backup" },
    { "BS_LOCATION_ERR", "Deve ser especificado um diretório de arquivos de backup." },
    { "EXISTING_BS_ERR", "Um diretório de arquivos de backup válido deve ser especificado." },
    { "SOURCE_BACKUP_PROMPT", "Diretório de Arquivos de Backup" },
    { "EXISTING_BACKUP_SET_LOCATION_HINT", "Este diretório contém arquivos de backup salvos da criação de um banco de dados stand-by anterior." },
    { "BACKUP_SET_LOCATION_HEADER", "Acesso do Arquivo de Backup do Host Stand-by" },
    { "TRANSFER_FILE_OPTION", "Transfere os arquivos do diretório de arquivos de backup do host principal para um diretório do host stand-by" },
    { "SOURCE_BS_LOCATION_LABEL", "Diretório de Arquivos de Backup do Host Principal" },
    { "DEST_BS_LOCATION_LABEL", "Nome do Caminho de Rede do Host Stand-by" },
    { "COMPRESS_BACKUP_FILES_HINT", "A compactação diminui o tamanho dos arquivos de backup e o tempo de transferência, mas também pode tornar a operação de backup e restauração dos arquivos de dados mais lenta." },
    { "ASM_TARGET_NOT_EXIST_ERR", "Como o banco de dados principal está usando o ASM, o Data Guard configurará o banco de dados stand-by automaticamente para usar o ASM. Entretanto, nenhuma instância ASM está sendo gerenciada como destino do EM no host stand-by selecionado. Para criar um banco de dados stand-by no host selecionado, adicione uma instância ASM como destino do EM." },
    { "SCHEDULE_INSTRUCTION", "Especifique um nome, uma descrição e o horário de início do job de backup." },
    { "RETAIN_WORKING_DIRECTORY", "Reter Diretório de Backup" },
    { "SOURCE_NAME", "Nome do Banco de Dados Principal" },
    { "NEW_NAME", "Nome do Banco de Dados Stand-by" },
    { "SOURCE_MEMBER", "Membro do Banco de Dados Principal" },
    { "DEST_MEMBER", "Membro do Banco de dados Stand-by" },
    { "SOURCE_DIR_OBJ_PATH", "Caminho do Diretório Principal" },
    { "DIR_OBJ_PATH", "Caminho do Diretório Stand-by" },
    { "SOURCE_DIR_OBJ_NAME", "Nome Banco de Dados Principal" },
    { "DEST_DIR_OBJ_NAME", "Nome do Diretório Stand-by" },
    { "DATABASE_NOT_OPEN", "O banco de dados de destino não está aberto. Ele deve estar aberto para que você possa adicionar um banco de dados stand-by." },
    { "COL_TO_LOCATION", "Localização Stand-by" },
    { "COL_NAME", "Nome" },
    { "COL_MEMBER", "Membro" },
    { "VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION", "O banco de dados principal contém os seguintes arquivos de redo log e arquivos de controle:" },
    { "SAME_DIR_PROMPT", "Coloca todos os arquivos no mesmo diretório" },
    { "CUSTOM_PROMPT", "Coloca os arquivos em diferentes diretórios" },
    { "DESTINATION_DBNAME_INSTRUCTION_PHYS", "Fornece um nome de instância para o novo banco de dados stand-by." },
    { "DG_COMPRESS_FILES", "Compactar Arquivos de Backup" },
    { "ASM_STANDBY", "Como o banco de dados principal está usando o ASM, o Data Guard configurará o banco de dados stand-by automaticamente para usar o ASM. Uma instância ASM descoberta será necessária no host stand-by escolhido abaixo. Se necessário, você terá de efetuar login na instância ASM." },
    { "ASM_STANDBY_TIP", "Se não houver uma instância ASM em execução no host stand-by especificado, ela deverá ser criada e descoberta para que você possa prosseguir com a criação do banco de dados stand-by." },
    { "STORAGE_TIP", "Escolha se os arquivos de banco de dados serão colocados em um sistema de arquivos convencional ou em dispositivos brutos." },
  };
}
