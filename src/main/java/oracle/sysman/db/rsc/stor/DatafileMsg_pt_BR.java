/*
 * Supplies the Brazilian Portuguese text for the datafile screens as a key-to-string table
 * returned by getContents. When ResourceBundle.getBundle is asked for a DatafileMsg bundle in the
 * pt_BR locale, it chooses this class by its name suffix. It then answers lookups from the table,
 * and any key not found here goes on to the parent bundle that getBundle links in. The strings are
 * only data: placeholders such as {0} and {1} stay in the text until the calling code substitutes
 * values into them.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which turns the rows from getContents into an internal map on first
 * lookup. This class itself therefore holds nothing but the static array, and it adds no lookup
 * logic of its own.
 */
public class DatafileMsg_pt_BR extends ListResourceBundle {
  /**
   * Returns the static array directly, so every lookup shares one table. ListResourceBundle
   * rejects any row with a null key or a null value by throwing a NullPointerException, so a new
   * row needs both a key and a text.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows are {key, text}, with the same keys as the Korean table, so a key added to one table but
   * not the other is found only through the parent bundle for the other locale. The plural
   * confirmations such as TXT_PLACE_ONLINES put {0} after the question, so the list of file names
   * the caller substitutes follows "a seguir on-line?". ERR_PLACE_ONLINE takes the datafile as {0}
   * and the error as {1}. ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1 ends with ", " and PART2 starts
   * with ", ". If a disk group name DATA is joined between them, the message reads "O Grupo de
   * Discos especificado, DATA, não corresponde ao grupo de discos especificado no campo Diretório
   * de Apelidos." Each "\\" in the source is a single backslash once the text is loaded.
   */
  static final Object[][] contents = {

    // PageName

      { "TITLE_GENERAL",        "Página Geral do Arquivo de Dados"  },
      { "TITLE_VIEW",           "Exibir Arquivo de Dados"        },

    // Labels

      { "NAME",                 "Nome"},
      { "FILE_NAME",            "Nome do Arquivo"},
      { "FILE_PATH",            "Diretório do Arquivo"},
      { "PATH",                 "Diretório"},
      { "TABLESPACE",           "Tablespace"},
      { "STATUS",               "Status"},

      { "FILE_SIZE",            "Tamanho do Arquivo"},
      { "SIZE",                 "Tamanho"},
      { "FILE_SIZE_WITH_UNITS", "Tamanho do Arquivo ({0})"},
      { "AUTO_EXTEND",          "Extensão Automática"},
      { "EXTEND_INCREMENT",     "Incremento"},
      { "EXTEND_MAX_SIZE",      "Tamanho Máximo do Arquivo"},

      { "HDR_GENERAL",          "Geral"},
      { "HDR_STORAGE",          "Armazenamento"},
      { "TAB_STORAGE",          "Layout de Armazenamento"},

      { "TXT_BYTES",            "Bytes"},
      { "TXT_K_BYTES",          "KB"},
      { "TXT_TM_BYTES",         "MB"},
      { "TXT_G_BYTES",          "GB"},
      { "TXT_T_BYTES",          "TB"},
      { "TXT_ONLINE",           "On-line"},
      { "TXT_OFFLINE",          "Off-line"},
      { "TXT_RECOVER",          "Off-line (Necessita de Recuperação)"},
      { "TXT_UNLIMITED",        "Ilimitado"},
      { "TXT_VALUE",            "Valor"},

      { "EM2GO_AUTO_EXTEND",    "Extensão Automática"},
      { "TXT_AUTO_EXTEND",      "Expande automaticamente o arquivo de dados quando cheio (AUTOEXTEND)"},

      { "TXT_PLACE_ONLINE",     "Tem certeza de que deseja colocar o arquivo de dados {0} on-line?"},
      { "TXT_PLACE_ONLINES",    "Tem certeza de que deseja colocar os arquivos de dados a seguir on-line? {0}"},
      { "TXT_TAKE_OFFLINE",     "Tem certeza de que deseja colocar o arquivo de dados {0} off-line?"},
      { "TXT_TAKE_OFFLINES",    "Tem certeza de que deseja colocar os arquivos de dados a seguir off-line? {0}"},
      { "TXT_PLACED_ONLINE",    "O arquivo de dados {0} foi colocado on-line."},
      { "TXT_PLACED_ONLINES",   "Os arquivos de dados {0} foram colocados on-line."},
      { "TXT_TAKEN_OFFLINE",    "Arquivo de dados {0} colocado off-line."},
      { "TXT_TAKEN_OFFLINES",   "Os arquivos de dados {0} foram colocados off-line."},

      { "ERR_PLACE_ONLINE",     "Falha na colocação do arquivo de dados {0} on-line com o seguinte erro: {1}."},
      { "ERR_TAKE_OFFLINE",     "Falha na colocação do arquivo de dados {0} off-line com o seguinte erro: {1}."},

    // Dialog titles

      { "ADD_DATAFILE",         "Adicionar Arquivo de Dados"},

    // Miscellaneous

      { "TXT_YES",              "Sim"},
      { "TXT_NO",               "Não"},


      { "TXT_EXAMINE_ERRORS",           "Examine e corrija o(s) erro(s) a seguir e, em seguida, repita a operação."},
      { "TXT_SPECIFY_NAME",             "Deve ser especificado um nome de arquivo de dados."},
      { "TXT_SPECIFY_PATH",             "Deve ser especificado um diretório de arquivos de dados."},
      { "TXT_SPECIFY_DISK_GROUP",       "Deve ser especificado um nome de Grupo de Discos."},
      { "TXT_SELECT_TABLESPACE",        "Um tablespace deve ser selecionado."},

      { "CREATE_DATAFILE",           "Criar Arquivo de Dados"},
      { "EDIT_DATAFILE",             "Editar Arquivo de Dados: {0}"},



      // Validation error messages
      { "ERROR_ENTER_VALID_NUMBER",             "Informe um número válido"},
      { "ERROR_ENTER_TABLESPACE",               "Informe um nome de tablespace"},
      { "ERROR_ENTER_POSITIVE_INTEGER",         "Informe um inteiro positivo"},

      // Create datafile labels
      { "REUSE_EXISTING_FILE",                  "Reutilizar Arquivo Existente"},
      { "STORAGE_TYPE",                         "Tipo de Armazenamento"},
      { "FILE_SYSTEM",                          "Sistema de Arquivos"},
      { "OSM_DISK_GROUP",                       "Gerenciamento de Armazenamento Automático"},
      { "DISK_GROUP",                           "Grupo de Discos"},
      { "TEMPLATE",                             "Gabarito"},
      { "ALIAS_DIRECTORY",                      "Diretório de Apelidos"},
      { "ALIAS_NAME",                           "Apelido"},
      { "FILE_SIZE_UNIT",                       "Unidade de Tamanhos de Arquivos"},
      { "EXTEND_INCREMENT_UNIT",                "Unidade de Incremento"},
      { "EXTEND_MAX_SIZE_UNIT",                 "Unidade de Tamanhos de Arquivos Máximos"},
      {"INVALID_PATH_CHAR",                     "O caminho do arquivo não pode conter os caracteres '/' e '\\'"},
      { "ERROR_INVALID_CHAR_ALIAS_PATH",        "O Diretório de Apelidos contém o caractere inválido '\\'."},
      { "ERROR_SPECIFY_ALIAS_NAME",             "Se for especificado um Diretório de Apelidos, um Apelido também deverá ser especificado."},
      { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1",       "O Grupo de Discos especificado, "},
      { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2",       ", não corresponde ao grupo de discos especificado no campo Diretório de Apelidos."},

      // Drop Datafiles
      { "CANT_DROP",                            "Não É Possível Deletar Arquivo de Dados"},
      { "ERR_CANT_DROP",                        "Não é possível deletar o arquivo de dados {0}. Possíveis motivos: o arquivo de dados não está vazio, o arquivo de dados é o primeiro ou o único arquivo de dados contido no tablespace ou o arquivo de dados ou o tablespace é somente para leitura."},
      { "ERR_SYSTEM_TS",                        "Não é possível deletar o arquivo de dados {0} porque ele pertence ao tablespace SYSTEM."},
      { "DROP_DF_WARN",                         "Você optou por deletar o arquivo de dados {0} do banco de dados e do sistema de arquivos. Uma vez deletados, os arquivos de dados não podem ser recuperados."},
      { "CONTINUE",                             "Tem certeza de que deseja continuar?"}
  };
}
