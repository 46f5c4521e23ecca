/*
 * Supplies the Brazilian Portuguese (pt_BR) text for the tablespace screens as a
 * ListResourceBundle, holding titles, field labels, hints, confirmation prompts, validation
 * errors, job-scheduling text, threshold settings and extent-map captions.
 * ResourceBundle.getBundle picks this class when the pt_BR locale is requested and calls
 * getContents, which hands back the static contents table. ListResourceBundle then builds its key
 * lookup from that table the first time a key is read. Any key not found here is looked up in the
 * parent bundles of the getBundle chain. Because each entry is found by its key string, the order
 * of the rows carries no meaning.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * This class defines a set of Tablespace localized strings (pt_BR).
 */
public class TablespaceMsg_pt_BR extends ListResourceBundle 
{

  /**
   * Return array of localized key/message pairs
   *
   * @return the key/message pairs
   */
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents =
  {
    {"SHOW_SQL", "Mostrar SQL"},

    {"TABLESPACE_GENERAL_TITLE", "Oracle Enterprise Manager - P\u00E1gina Geral do Tablespace"},
    {"TABLESPACE_STORAGE_TITLE", "Oracle Enterprise Manager - P\u00E1gina de Armazenamento do Tablespace"},
    {"TABLESPACE_OCCUPANTS_TITLE", "Oracle Enterprise Manager - P\u00E1gina Ocupantes de Tablespace"},
    {"TABLESPACE_VIEW_TITLE", "Oracle Enterprise Manager - Exibir Tablespace"},
    {"TABLESPACE_OFFLINE_TITLE", "Oracle Enterprise Manager - Colocar Tablespace Off-line"},

    {"TABLESPACE_OFFLINE_HEADER", "Colocar Tablespace Off-line"},
    {"TABLESPACE_VIEW_HEADER", "Exibir Tablespace"},

    {"MOVE_OCC_DEST_HEADER", "Alterar Tablespace: Escolher Destino"},
    {"MOVE_OCC_SCHEDULE_HEADER", "Alterar Tablespace: Programar Job"},

    {"GENERAL", "Geral"},
    {"STORAGE", "Armazenamento"},
    {"OCCUPANTS", "Ocupantes"},
    {"NAME", "Nome"},
    {"BFT_LABEL", "Tablespace para arquivos grandes"},
    {"YES", "Sim"},
    {"NO", "N\u00E3o"},
    {"UNDO_RETENTION_GUARANTEE", "Garantia de Reten\u00E7\u00E3o de Undo" },
    {"DATAFILES", "Arquivos de Dados"},
    {"STATUS", "Status"},
    {"READ_WRITE", "Leitura e Grava\u00E7\u00E3o"},
    {"READ_ONLY", "Somente Leitura"},
    {"OFFLINE", "Off-line"},
    {"TYPE", "Tipo"},
    {"PERMANENT", "Permanente"},
    {"TEMPORARY", "Tempor\u00E1rio"},
    {"DEFAULT_TEMP", "Tempor\u00E1rio Default"},
    {"DEFAULT_PERMANENT", "Permanente Default"},
    {"CHECK_DEFAULT_PERMANENT_TABLESPACE", "Define um tablespace permanente default"},
    {"CHECK_DEFAULT_TEMP_TABLESPACE", "Definir como tablespace tempor\u00E1rio default"},
    {"UNDO", "Desfazer"},

    {"OFFLINE_NORMAL", "Normal"},
    {"OFFLINE_TEMPORARY", "Tempor\u00E1rio"},
    {"OFFLINE_IMMEDIATE", "Imediato"},
    {"OFFLINE_FOR_RECOVER", "Para Recupera\u00E7\u00E3o"},

    {"FILE_NAME", "Nome"},
    {"FILE_DIR", "Diret\u00F3rio"},
    {"SIZE", "Tamanho"},
    {"SIZE_WITH_UNITS","Tamanho ({0})"},
    {"SIZE_WITH_MB","Tamanho (MB)"},
    {"SIZE_UNIT", "Unidade de Tamanho"},
    {"USED", "Usado"},
    {"USED_WITH_MB", "Usado (MB)"},

    {"EXTENT_MANAGEMENT", "Gerenciamento de Extens\u00F5es"},
    {"EXTENT_LOCAL", "local"},
    {"EXTENT_DICTIONARY", "dicion\u00E1rio"},
    {"MINIMUM_SIZE", "Tamanho M\u00EDnimo"},
    {"MINIMUM_SIZE_WITH_UNITS", "Tamanho M\u00EDnimo ({0})"},
    {"SEGMENT_SPACE_MANAGEMENT", "Gerenciamento do Espa\u00E7o de Segmentos"},

    {"SEGMENT_SPACE_MANAGEMENT_AUTOMATIC_HINT",
     "Os objetos do tablespace gerenciam automaticamente " +
     "seu espa\u00E7o livre. Esse recurso oferece alto desempenho para o " +
     "gerenciamento do espa\u00E7o livre. "},
    {"SEGMENT_SPACE_MANAGEMENT_MANUAL_HINT",
     "Os objetos do tablespace gerenciar\u00E3o automaticamente seu espa\u00E7o " +
     "livre usando listas livres. Esse recurso \u00E9 fornecido para " +
     "fins de retrocompatibilidade. "},

    {"AUTOMATIC", "Autom\u00E1tico"},
    {"MANUAL", "Manual"},

    {"ENABLE_LOGGING", "Ativar log"},
    {"ENABLE_LOGGING_YES_HINT", "Gera redo logs para a cria\u00E7\u00E3o de " +
     "tabelas, \u00EDndices e parti\u00E7\u00F5es, e para as inser\u00E7\u00F5es " +
     "subseq\u00FCentes. Recuper\u00E1vel"},
    {"ENABLE_LOGGING_NO_HINT", "As entradas de redo log s\u00E3o menores, " +
     "as opera\u00E7\u00F5es acima n\u00E3o ser\u00E3o registradas e " +
     "n\u00E3o s\u00E3o recuper\u00E1veis."},
    {"BLOCK_INFORMATION", "Informa\u00E7\u00F5es do bloco" },
    {"BLOCK_SIZE", "Tamanho do Bloco"},
    {"BLOCK_SIZE_WITH_UNITS", "Tamanho do bloco ({0})"},
    {"BLOCK_SIZE_WITH_BYTES", "Tamanho do Bloco (B)"},

    {"AUTOMATIC_ALLOCATION", "Autom\u00E1tico"},
    {"UNIFORM_ALLOCATION", "Uniforme"},
    {"ALLOCATION_TYPE", "Tipo de Aloca\u00E7\u00E3o"},
    {"INITIAL_SIZE", "Tamanho Inicial"},
    {"INITIAL_SIZE_WITH_UNITS","Tamanho Inicial ({0})"},
    {"NEXT_SIZE", "Pr\u00F3ximo Tamanho"},
    {"NEXT_SIZE_WITH_UNITS", "Pr\u00F3ximo Tamanho ({0})"},
    {"INCREMENT_SIZE", "Tamanho do incremento (%)"},
    {"MINIMUM_NUMBER", "N\u00FAmero M\u00EDnimo"},
    {"MAXIMUM", "N\u00FAmero M\u00E1ximo"},
    {"UNLIMITED", "Ilimitado"},
    {"VALUE", "Valor"},
    {"PERCENT_SIGN", "%"},

    {"ERROR_NEED_TABLESPACE_NAME", "O nome do tablespace deve ser especificado"},
    {"ERROR_NEED_DATAFILE_NAME", "O nome do arquivo de dados na linha:{0} deve ser especificado"},
    {"ERROR_NEED_DATAFILE_SIZE", "O tamanho do arquivo de dados na linha:{0} deve ser especificado"},

    {"VALIDATION_ERROR", "Erro de Valida\u00E7\u00E3o"},
    {"PLEASE_CORRECT_ERROR", "Corrija o seguinte erro:"},
    {"TXT_READONLY", "Tem certeza de que deseja tornar o tablespace {0} somente para leitura?"},
    {"TXT_WRITABLE", "Tem certeza de que deseja tornar o tablespace {0} grav\u00E1vel?"},
    {"TXT_DELETE", "Tem certeza de que deseja deletar o tablespace {0}?"},
    {"TXT_PLACE_ONLINE", "Tem certeza de que deseja colocar o tablespace {0} on-line?"},
    {"TXT_PLACE_ONLINES", "Tem certeza de que deseja colocar estes tablespaces on-line? {0}"},
    {"TXT_TAKE_OFFLINE", "Tem certeza de que deseja colocar o tablespace {0} off-line?"},
    {"TXT_PLACED_ONLINE", "Tablespace {0} colocado on-line."},
    {"TXT_PLACED_ONLINES", "Tablespaces {0} colocados on-line."},
    {"TXT_TAKEN_OFFLINE", "O tablespace {0} foi colocado off-line."},
    {"ERR_PLACE_ONLINE", "Falha ao colocar o tablespace {0} on-line, com o seguinte erro: {1}."},
    {"ERR_TAKE_OFFLINE", "Falha ao colocar o tablespace {0} off-line, com o seguinte erro:"},

    {"OFFLINE_MODES_TEXT", "Selecione um dos seguintes modos off-line:"},
    {"OFFLINE_MODE_NORMAL", "Normal"},
    {"OFFLINE_MODE_IMMEDIATE", "Imediato"},
    {"OFFLINE_MODE_TEMPORARY", "Tempor\u00E1rio"},
    {"OFFLINE_MODE_RECOVER", "Para Recupera\u00E7\u00E3o"},
    {"OFFLINE_MODE_NORMAL_HINT", "N\u00E3o existem condi\u00E7\u00F5es de erro para " +
                                 "os arquivos de dados do tablespace. O tablespace n\u00E3o requer " +
                                 "recupera\u00E7\u00E3o para voltar a ficar on-line."},
    {"OFFLINE_MODE_IMMEDIATE_HINT", "A recupera\u00E7\u00E3o de m\u00EDdia para o " +
                                    "tablespace \u00E9 necess\u00E1ria antes de o " +
                                    "tablespace ser colocado on-line. Voc\u00EA n\u00E3o " +
                                    "poder\u00E1 colocar um tablespace off-line imediatamente " +
                                    "se o banco de dados estiver sendo " +
                                    "executado no modo ARCHIVELOG."},
    {"OFFLINE_MODE_TEMPORARY_HINT", "Apenas os arquivos colocados off-line por " +
                                    "causa de erros dever\u00E3o ser recuperados antes de o " +
                                    "tablespace ser colocado on-line " +
                                    "novamente"},
    {"OFFLINE_MODE_RECOVER_HINT", "Coloca off-line os tablespaces do banco de dados " +
                                  "off-line no conjunto de " +
                                  "recupera\u00E7\u00E3o para " +
                                  "recupera\u00E7\u00E3o pontual de " +
                                  "tablespace."},

    {"CREATE_TABLESPACE", "Criar Tablespace"},
    {"EDIT_TABLESPACE", "Editar Tablespace: {0}"},
    {"EDIT_TABLESPACE_LINK", "Editar Tablespace"},
    {"DELETE_TABLESPACE", "Deletar Tablespace: {0}"},
    {"DROP_SUCCESS", "O tablespace {0} foi deletado com sucesso"},
    {"DROP_TBS_WARN", "Uma vez eliminado um tablespace, seus objetos e " +
                      "dados n\u00E3o estar\u00E3o mais dispon\u00EDveis. " +
                      "Recuper\u00E1-los pode ser um processo demorado. A Oracle recomenda um " +
                      "backup antes e ap\u00F3s eliminar um " +
                      "tablespace."},
    {"DROP_OS_DATAFILES", "Deletar arquivos de dados associados do SO"},
    {"DELETE_ERROR", "Erro de Dele\u00E7\u00E3o"},
    {"ERROR_CANNOT_DELETE_EXISTING_DATAFILE", "Os arquivos de dados existentes n\u00E3o podem ser deletados."},   
    {"ERROR_ENTER_VALID_NUMBER", "Informe um n\u00FAmero v\u00E1lido"},
    {"ERROR_ENTER_DATAFILE", "Pelo menos um arquivo de dados dever\u00E1 ser especificado"},
    {"ERROR_LOCAL_TEMP_READ_WRITE", "Os tablespaces tempor\u00E1rios gerenciados " +
                                    "localmente dever\u00E3o ter o status de Leitura/Grava\u00E7\u00E3o."},
    {"NONE", "Nenhum"},
    {"SINGLE_DATAFILE", "Utilize um tablespace para arquivo grande"},
    {"BFT_DATAFILE_ERROR", "Um tablespace para arquivo grande s\u00F3 pode conter um \u00FAnico arquivo"},
    {"BFT_ERROR", "O tablespace para arquivo grande \u00E9 suportado apenas " +
                  "para tablespaces gerenciados localmente com o gerenciamento autom\u00E1tico " +
                  "de espa\u00E7o e tablespaces tempor\u00E1rios e de undo."},
    {"BFT_HINT", "O tablespace s\u00F3 pode ter um arquivo de dados sem limite de tamanho pr\u00E1tico."},
    {"UNDOTBSCONFIRMMSG", "A inst\u00E2ncia {0} tem no momento {1} designado como seu tablespace " +
                           "de undo. Tem certeza de que deseja alterar " +
                           "para {2}?"},
    {"ADD_ANOTHER_ROW", "Adicionar Outra Linha"},
    {"HDR_TAKE_OFFLINE", "Coloca o Tablespace Off-line: {0}"},
    {"HDR_PLACE_ONLINE", "Colocar Tablespace On-line: {0}"},
    {"CLICK_ADD_DATAFILE_MSG", "Clique em Adicionar para adicionar um arquivo de dados."},
    {"OSM_GENERATED", "<Gerado por ASM>"},
    {"ADD_DATAFILE", ": Adicionar Arquivo de Dados"},
    {"EDIT_DATAFILE", ": Editar Arquivo de Dados"},
    {"LOCALLY_MANAGED", "Gerenciado Localmente"},
    {"DICTIONARY_MANAGED", "Gerenciado por Dicion\u00E1rio"},
    {"ASSIGN_TO_INSTANCE", "Designar \u00E0 Inst\u00E2ncia"},
    {"ASSIGNED_TO_INSTANCE", "Designado \u00E0 Inst\u00E2ncia"},
    {"OFFLINE_MODE", "Modo Off-line"},
    {"EXTENT_ALLOCATION", "Aloca\u00E7\u00E3o de Extens\u00E3o"},
    {"ADD_DATAFILE_SUCCESS", "O arquivo de dados {0} foi adicionado ao tablespace {1}"},
    {"ERR_ADD_DATAFILE", "O arquivo de dados falhou {0} com o seguinte erro: {1}."},
    {"ADD_DATAFILE_HDR", "Adicionar Arquivo de Dados"},

    {"SYSAUX_USAGE_HDR", "Utiliza\u00E7\u00E3o do Espa\u00E7o" },
    {"TOTAL_SPACE_USED_MB", "Espa\u00E7o Total Usado (MB)" },
    {"FREE_SPACE_MB", "Espa\u00E7o Livre (MB)"},
    {"SPACE_USED_MB", "Espa\u00E7o Usado (MB)"},
    {"SPACE_USED_PCT", "Espa\u00E7o Usado (%)" },
    {"SYSAUX_OCCUPANTS_HDR", "Ocupantes de SYSAUX" },
    {"CHANGE_TABLESPACE", "Alterar Tablespace" },
    {"SYSDBA_CAN_CHANGE_TABLESPACE", "Os usu\u00E1rios que efetuaram login como SYSDBA podem mover ocupantes para diferentes tablespaces." },
    {"MOVABLE", "Desloc\u00E1vel" },
    {"OCCUPANTS_OTHER", "Outro" },
    {"OCCUPANT", "Ocupante" },
    {"DESCRIPTION", "Descri\u00E7\u00E3o" },
    {"SOURCE_TABLESPACE", "Tablespace de Origem" },
    {"DESTINATION_TABLESPACE", "Tablespace de Destino" },
   {"AUTOEXTENSIBLE", "Com expans\u00E3o autom\u00E1tica" },
    {"TO_WHAT_TABLESPACE", "Para qual tablespace deseja mover este ocupante?" },
    {"SELECT_TBSPC_INSTR", "Para localizar um tablespace, informe um nome inteiro ou parte dele no campo de " +
                           "pesquisa e, em seguida, clique em Ir. Para ver uma lista de todos os tablespaces, " +
                           "remova o conte\u00FAdo do campo e clique em Ir." },
    {"ERROR_DEST_TABLESPACE_NONE", "Deve ser especificado um tablespace de destino." },
    {"ERROR_DEST_TABLESPACE_SAME", "Este ocupante j\u00E1 est\u00E1 no tablespace {0}." },
    {"ERROR_DEST_TABLESPACE_SYSTEM", "Os ocupantes n\u00E3o podem ser movidos para o tablespace SYSTEM." },
    {"ERROR_DEST_TABLESPACE_TEMP", "Os ocupantes n\u00E3o podem ser movidos para tablespaces tempor\u00E1rios." },
    {"ERROR_DEST_TABLESPACE_UNDO", "Os ocupantes n\u00E3o podem ser movidos para tablespaces de undo." },
    {"ERROR_DEST_TABLESPACE_SPACE", "O tablespace {0} n\u00E3o tem espa\u00E7o livre suficiente para  {1}. O tablespace {2} tem {3}MB dispon\u00EDveis e {4} requer {5}MB" },
    {"ERROR_DEST_TABLESPACE_QUOTA", "{0} n\u00E3o tem espa\u00E7o suficiente nesta conta no tablespace {1} para {2}.  {3} tem {4}MB em sua cota para este tablespace e {5} requer {6}MB." },
    {"ERROR_DEST_TABLESPACE_INVALID", "O tablespace {0} n\u00E3o \u00E9 um destino v\u00E1lido. O tablespace n\u00E3o existe, \u00E9 um tablespace tempor\u00E1rio ou \u00E9 um tablespace de undo." },
    {"JOB_TEXT", "Especifique um nome e uma descri\u00E7\u00E3o para a altera\u00E7\u00E3o do job de " +
                 "tablespace. Especifique uma data para o job come\u00E7ar." },
    {"JOB_PARAMETERS", "Par\u00E2metros do Job" },
    {"JOB_NAME", "Nome do Job" },
    {"JOB_DESCRIPTION", "Descri\u00E7\u00E3o" },
    {"JOB_SCHEDULE", "Programa\u00E7\u00E3o do Job" },
    {"JOB_START_NOW", "Iniciar Imediatamente" },
    {"JOB_START_LATER", "Especifique o Hor\u00E1rio de In\u00EDcio" },
    {"JOB_START_DATE", "Data Inicial" },
    {"JOB_START_DATE_EXAMPLE", "Exemplo: 10/15/2002" },
    {"JOB_START_TIME", "Hor\u00E1rio de In\u00EDcio" },
    {"JOB_AM", "AM" },
    {"JOB_PM", "PM" },
    {"SUBMIT", "Submeter" },
    {"HOST_CREDENTIALS", "Credenciais do Host" },
    {"HOST_USERNAME", "Nome do usu\u00E1rio" },
    {"HOST_PASSWORD", "Senha" },
    {"HOST_USER_NAME_ERROR", "Deve ser especificado um nome de usu\u00E1rio para o host." },
    {"HOST_PASSWORD_ERROR", "Deve ser especificada uma senha para o host." },
    {"INCORRECT_PASSWORD_ERROR", "Valor incorreto para nome do usu\u00E1rio ou senha" },
    {"JOB_NAME_ERROR", "Deve ser especificado um nome de job." },
    {"JOB_DATE_ERROR", "A Data Inicial deve ser especificada." },
    {"JOB_DATE_4_DIGIT_YEAR_ERROR", "O ano deve ser especificado como um n\u00FAmero de quatro d\u00EDgitos." },
    {"DB_CREDENTIALS", "Credenciais do Banco de Dados" },
    {"DB_CREDENTIALS_INSTRUCTION", "Informe as credenciais de um usu\u00E1rio com privil\u00E9gios de SYSDBA" },
    {"DB_USER_NAME_ERROR", "Um nome de usu\u00E1rio de banco de dados deve ser especificado." },
    {"DB_PASSWORD_ERROR", "Uma senha de banco de dados deve ser especificada." },
    {"DB_CREDENTIALS_ERROR", "As credenciais do banco de dados s\u00E3o inv\u00E1lidas. O valor do nome " +
                             "do usu\u00E1rio ou da senha est\u00E1 incorreto ou o usu\u00E1rio n\u00E3o tem " +
                             "privil\u00E9gios de DBA." },
    {"JOB_SUCCESSFULLY_SUBMITTED", "O job foi submetido com sucesso." },
    {"JOB_SUBMISSION_FAILED", "A submiss\u00E3o do job falhou pelo motivo a seguir" },
    {"YOU_CAN_VIEW_JOB", "Voc\u00EA pode exibir o status do job na tela Jobs do Oracle Enterprise Manager " +
                         "clicando no bot\u00E3o Exibir Job. " },
    {"VIEW_JOB", "Exibir Job" },
    {"ERROR_SUBMIT_FAILURE_TITLE", "Submiss\u00E3o de Altera\u00E7\u00E3o do Tablespace Falhou" },
    {"ERROR_SUBMIT_SUCCESS_TITLE", "Submiss\u00E3o de Altera\u00E7\u00E3o do Tablespace Bem-sucedida" },
    {"ERROR_SUBMIT_SUCCESS_TEXT", "O job para mover o ocupante {0} n\u00E3o foi submetido " +
                         "com sucesso. Clique " + "em OK para continuar a editar " +
                         "esse tablespace ou clique em Exibir Job para exibir o status deste " +
                         "job (as altera\u00E7\u00F5es feitas nesse tablespace ser\u00E3o perdidas)." },
    {"MOVE_OCCUPANT_ERROR_TITLE", "Erro de Altera\u00E7\u00E3o de Tablespace" },
    {"MOVE_OCCUPANT_ERROR_CANNOT_TEXT", "O Enterprise Manager n\u00E3o pode mover este ocupante " +
                                        "para fora de SYSAUX." },
    {"MOVE_OCCUPANT_ERROR_MANUAL_TEXT", "Este ocupante n\u00E3o pode ser movido manualmente." },
    {"THRESHOLDS", "Limites" },

    {"TBSPC_SPACE_USAGE", "Uso do Espa\u00E7o do Tablespace" },
    {"TBSPC_SIZE", "Tamanho do Tablespace (MB)" },
    {"AMOUNT_USED_MB", "Quantia Usada (MB)" },
    {"AMOUNT_USEC_PERC", "Quantia Usada (%)" },
    {"DB_DEFAULT_THRESHOLDS", "Limites Default para Espa\u00E7o Utilizado" },
    {"WARNING_PERC_USED", "Advert\u00EAncia (% usado)" },
    {"CRITICAL_PERC_USED", "Cr\u00EDtico (% usado)" },
    {"WARNING_MB_USED", "Advert\u00EAncia (MB usado)" },
    {"CRITICAL_MB_USED", "Cr\u00EDtico (MB usado)" },
    {"DB_DEFAULT_THRESHOLDS_DISABLED", "Os limites default para espa\u00E7o utilizado est\u00E3o desativados." },
    {"RELATED_LINK", "Link Relacionado" },
    {"MODIFY_DB_DEFAULT_THRESHOLDS", "Modificar" },
    {"THRESHOLD_OPTION", "Limites de M\u00E9trica Completa do Tablespace" },
    {"SPACE_USED_OPTION", "Limites para Espa\u00E7o Utilizado (%)" },
    {"FREE_SPACE_OPTION", "Limites de Espa\u00E7o Livre (MB)" },
    {"THRESHOLD_INFO", "Monitora a integridade do tablespace usando uma das m\u00E9tricas a seguir." },
    {"SPACE_USED_INFO", "Uma advert\u00EAncia ou alerta cr\u00EDtico ser\u00E1 gerado caso o percentual de espa\u00E7o utilizado " +
                        "ultrapasse o limite correspondente." },
    {"FREE_SPACE_INFO", "Uma advert\u00EAncia ou alerta cr\u00EDtico ser\u00E1 gerado caso o espa\u00E7o livre restante " +
                        "esteja abaixo do limite correspondente. Essa m\u00E9trica \u00E9 especialmente " +
                        "\u00FAtil para tablespaces grandes." },
    {"USE_DB_DEFAULT_THRESHOLDS", "Usar Limites Default de Banco de Dados" },
    {"SPECIFY_BY_PERC_USED", "Especificar Limites" },
    {"WARNING_PERC", "Advert\u00EAncia (%)" },
    {"CRITICAL_PERC", "Cr\u00EDtico (%)" },
    {"SPECIFY_BY_MB_USED", "Especifique os limites para espa\u00E7o utilizado por espa\u00E7o utilizado" },
    {"WARNING_MB", "Advert\u00EAncia (MB)" },
    {"CRITICAL_MB", "Cr\u00EDtico (MB)" },
    {"NOT_DEFINED", "N\u00E3o Definido" },
    {"DISABLE_THRESHOLDS", "Desativar Limites" },
    {"TBSPC_THRESHOLDS_REQUIRE_LOCAL", "Os limites de tablespace n\u00E3o podem ser definidos aqui para tablespaces gerenciados por dicion\u00E1rio. Utilize Defini\u00E7\u00F5es de M\u00E9trica e Pol\u00EDtica na Home page de banco de dados para definir limites para um tablespace gerenciado por dicion\u00E1rio." },
    {"ERR_DB_DEFAULT_THRESHOLDS_DISABLED", "A op\u00E7\u00E3o de limites default para espa\u00E7o utilizado est\u00E1 selecionada, mas os limites para espa\u00E7o utilizado est\u00E3o desativados." },
    {"ERR_THRESHOLD_PERC_RANGE", "Os valores cr\u00EDticos e de advert\u00EAncia usados em percentuais devem ser n\u00FAmeros inteiros entre 1 e 100, inclusive." },
    {"ERR_THRESHOLD_PERC_VALUES", "O valor de advert\u00EAncia para percentual utilizado deve ser menor que o valor cr\u00EDtico." },
    {"ERR_THRESHOLD_MB_LEQ_ZERO", "Os valores cr\u00EDticos e de advert\u00EAncia para espa\u00E7o livre devem ser maiores que 0." },
    {"ERR_THRESHOLD_MB_VALUES", "O valor de advert\u00EAncia para espa\u00E7o livre deve ser maior que o valor cr\u00EDtico." },
    {"NOT_AVAILABLE", "N\u00E3o dispon\u00EDvel" },
    {"MOD_DEF_SPACE_USED_THRESHOLDS", "Modificar Limites Default para M\u00E9trica de Banco de Dados" },
    {"MOD_DEF_TBSPC_THRESHOLDS", "Modificar Limites Default para Tablespace" },
    {"SPECIFY_BY_PERC_USED_DB", "Especificar Limites" },
    {"SPECIFY_DB_DEFAULT_THRESHOLDS", "Especificar Limites Default de Banco de Dados" },
    {"DISABLE_THRESHOLDS_DB", "Desativar Limites" },
    {"DISABLE_DB_DEFAULT_THRESHOLDS", "Desativar Limites Default de Banco de Dados" },
    {"THRESHOLDS_TBSPC_READONLY", "O tablespace est\u00E1 no modo somente para leitura. Os limites para espa\u00E7o utilizado podem ser especificados, mas nenhum alerta para espa\u00E7o utilizado ser\u00E1 gerado at\u00E9 que o tablespace esteja on-line no modo de leitura/grava\u00E7\u00E3o." },
    {"THRESHOLDS_TBSPC_OFFLINE", "O tablespace est\u00E1 off-line. Os limites para espa\u00E7o utilizado podem ser especificados, mas nenhum alerta para espa\u00E7o utilizado ser\u00E1 gerado " +
               "at\u00E9 que o tablespace esteja on-line no modo de leitura/grava\u00E7\u00E3o." },
    {"CHANGE_DEFAULTS_TIP", "Essas defini\u00E7\u00F5es ser\u00E3o usadas para qualquer tablespace para os quais n\u00E3o " +
               "tenham sido especificados limites. As altera\u00E7\u00F5es ter\u00E3o efeito no banco de dados " +
               "quando voc\u00EA clicar em OK." },
    {"CHANGE_DEFAULTS_SUCCESS", "Os limites de espa\u00E7o utilizado default foram modificados com sucesso no banco de dados." },
    {"SPACE_USED_THRESHOLDS_ARE_DB_DEFAULTS", "Este tablespace est\u00E1 utilizando os limites default para espa\u00E7o utilizado do banco de dados" },
    {"FREE_SPACE_THRESHOLDS_ARE_DB_DEFAULTS", "Este tablespace est\u00E1 utilizando os limites default para espa\u00E7o livre do banco de dados" },
    {"INITIAL_SIZE_UNIT", "Unidade de Tamanho Inicial" },
    {"NEXT_SIZE_UNIT", "Pr\u00F3xima Unidade de Tamanho" },
    {"MINIMUM_SIZE_UNIT", "Unidade de Tamanho M\u00EDnimo" },
    {"JOB_START_TIME_HOUR", "Hor\u00E1rio de In\u00EDcio (Hora)" },
    {"JOB_START_TIME_MINUTE", "Hor\u00E1rio de In\u00EDcio (Minuto)" },
    {"THRESHOLD_INIT_FAILED","Falha na inicializa\u00E7\u00E3o do limite. Verifique o arquivo de log para ver o rastreamento completo da pilha. Voc\u00EA pode continuar a editar o tablespace, mas n\u00E3o pode fazer altera\u00E7\u00F5es na tab de limites." },

    {"SHOW_SEGMENTS_TITLE", "Mostrar Conte\u00FAdo do Tablespace: {0}" },
    {"NO_SEGMENTS_FOUND", "Nenhum segmento encontrado" },
    {"NO_EXTENTS_FOUND", "N\u00E3o foram encontradas extens\u00F5es" },
    {"SHOW_SEGMENTS_DESC", "Esta tabela lista informa\u00E7\u00F5es sobre os segmentos que comp\u00F5em um tablespace." },
    {"SHOW_EXTENTS_DESC", "Esta tabela lista informa\u00E7\u00F5es sobre as extens\u00F5es que comp\u00F5em um segmento de " +
               "um tablespace." },
    {"TS_SEGMENTS", "Segmentos" },
    {"TS_EXTENTS", "Extens\u00F5es do Tablespace" },
    {"BLOCKSIZE_KB", "Tamanho do Bloco (KB)" },
    {"SEGMENT", "Segmento" },
    {"BLOCK_ID", "Id do Bloco" },
    {"EXTENT_ID", "Id da Extens\u00E3o" },
    {"SIZE_BLOCKS", "Tamanho (blocos)" },
    {"DATAFILE", "Arquivo de Dados" },
    {"FREE", "Livre" },
    {"HEADER", "Cabe\u00E7alho" },
    {"SELECTED", "Selecionado" },
    {"HL_EXTENTS", "Destacar Extens\u00F5es" },
    {"UNMAPPED", "Desmapeado" },
    {"TS_SEG_MGMT", "Gerenciamento de Segmentos" },
    {"TS_EXT_MGMT", "Gerenciamento de Extens\u00F5es"},
    {"TS_SHOW_MAP", "Mapeamento de Extens\u00F5es "},
    {"TS_SHOW_MAP_PROC", "Processando: Mapeamento de Extens\u00F5es" },
    {"TS_ZOOM", "Zoom" },
    {"TS_25_PCT", "25%" },
    {"TS_50_PCT", "50%" },
    {"TS_75_PCT", "75%" },
    {"TS_100_PCT", "100%" },
    {"TS_150_PCT", "150%" },
    {"TS_200_PCT", "200%" },
    {"TS_250_PCT", "250%" },
    {"TS_300_PCT", "300%" },
    {"PROCESS_EXTENTS", "Recuperando informa\u00E7\u00F5es de extens\u00E3o"},
    {"PROCESS_EXTENTS_INFO", "Recuperando informa\u00E7\u00F5es de extens\u00E3o necess\u00E1rias para criar o mapa de extens\u00F5es." },
    {"PROCESS_EXTENTS_INFO2", "Esse processo pode levar alguns minutos. Clique em Cancelar para voltar " +
                              "\u00E0 p\u00E1gina Mostrar Conte\u00FAdo do Tablespace." },
    {"PROCESS_SEGMENTS", "Recuperando informa\u00E7\u00F5es de segmento" },
    {"PROCESS_SEGMENTS_INFO", "Recuperando informa\u00E7\u00F5es de segmento para o tablespace selecionado." },
    {"PROCESS_SEGMENTS_INFO2", "Isso pode levar alguns minutos. Clique em Cancelar para voltar \u00E0 p\u00E1gina anterior." },
    {"TS_SHOW_CONTENTS","Mostrar Conte\u00FAdo do Tablespace" },
    {"TS_SHOW_CONTENTS_PROC", "Processando: Mostrar Conte\u00FAdo do Tablespace" },
    {"TS_SEARCH_TIP", "Voc\u00EA pode usar o s\u00EDmbolo de curinga (%) no nome do segmento." },
    {"TS_MIN_SIZE_TIP", "Tamanho M\u00EDnimo (KB)" },
    {"TS_MIN_EXTENTS_TIP", "M\u00EDnimo de Extens\u00F5es" },
    {"TS_CURR_EXT", "N\u00FAmero de Extens\u00F5es na Lista de Segmentos" },
    {"TS_CURR_EXT_TIP", "O n\u00FAmero m\u00E1ximo de extens\u00F5es que podem ser exibidas no Mapa de Extens\u00F5es " +
               "\u00E9 {0}. Use os filtros de pesquisa para refinar a lista de segmentos a fim de reduzir o n\u00FAmero " +
               "de extens\u00F5es. As extens\u00F5es pertencentes a segmentos que n\u00E3o correspondem aos crit\u00E9rios " +
               "de pesquisa aparecer\u00E3o como \u00E1reas n\u00E3o mapeadas." },
    {"TS_ALL_TYPES", "Todos os Tipos" },
    {"TS_TOO_MANY_EXTENTS", "Muitas Extens\u00F5es para Mapear" },
    {"TS_OUTOFMEM", "O mapeamento das extens\u00F5es ultrapassaram a mem\u00F3ria dispon\u00EDvel. Use os filtros de pesquisa " +
                    "para refinar a lista de segmentos a fim de reduzir o n\u00FAmero de extens\u00F5es."},
    {"TS_NO_MAP_FOR_TEMP", "O Conte\u00FAdo do Tablespace n\u00E3o pode ser mostrado para tablespaces tempor\u00E1rios."},
    {"TS_NO_SEGMENT", "A extens\u00E3o selecionada pertence a um segmento que n\u00E3o corresponde aos crit\u00E9rios " +
                      "de pesquisa atuais para os segmentos. Para exibir esse segmento, remova ou modifique os crit\u00E9rios " + 
                      "de pesquisa e pesquise novamente."},
    {"TS_NO_EXTENTS", "Nenhuma Extens\u00E3o a Ser Mapeada" },
    {"TS_NO_SEGMENTS", "N\u00E3o h\u00E1 segmentos no momento que correspondam aos crit\u00E9rios de " +
                       "pesquisa. Remova ou modifique os crit\u00E9rios de pesquisa e pesquise novamente."},
    {"ERR_SHOW_TABLESPACE_CONTENTS", "Falha ao Mostrar o Conte\u00FAdo do Tablespace {0}, com o seguinte erro:"},
    {"ERR_SHOW_SEGMENT_EXTENTS", "Falha ao Mostrar Extens\u00F5es do Segmento {0}, com o seguinte erro:"},
    {"SEGMENT_EXTENTS_TITLE", "Extens\u00F5es no Segmento: {0}"},
    {"TSMAP_INTERACTION", "Se voc\u00EA clicar no bot\u00E3o Destacar Extens\u00F5es para um segmento da tabela, " +
                          "todas as extens\u00F5es que pertencem a esse segmento ser\u00E3o destacadas no Mapa de " +
                          "Extens\u00F5es. Se clicar em uma extens\u00E3o utilizada no Mapa de Extens\u00F5es, " +
                          "selecionar\u00E1 o segmento ao qual essa extens\u00E3o pertence na tabela de segmentos." },    

    {"OCCUPANTS_UNKNOWN", "Desconhecido" },    
    {"OCCUPANTS_OTHERS", "Outros" },    
    {"FREE_SPACE", "Espa\u00E7o Livre" },    

  };
}
