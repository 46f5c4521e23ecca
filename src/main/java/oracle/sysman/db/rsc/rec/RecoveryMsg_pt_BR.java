/*
 * Supplies the Brazilian Portuguese text for a recovery wizard's screens as a standard Java
 * ListResourceBundle. The texts cover navigation labels, page titles, buttons, tips, confirmations
 * and error messages. The class holds no logic of its own: getContents hands the static key/value
 * table to the ListResourceBundle machinery, which turns it into a lookup map.
 * ResourceBundle.getBundle selects this class when the requested locale is pt_BR, because of the
 * _pt_BR suffix on the class name. Callers then read each string by its key through getString or
 * getObject.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * This class contains all recovery related resource strings.
 *   
 * @see java.util.ListResourceBundle
 *
 */
public class RecoveryMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the contents of the ResourceBundle as an array of pairs of
   * keys and values.
   *
   * @return the contents of the ResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Any change a caller makes to its rows
    // would be seen by every later call in the same class loader. ListResourceBundle calls this
    // method when it first needs a key and builds its own lookup map from the pairs. After that,
    // lookups go through the map, not through this array.
    return  contents;
  }

  static final Object[][] contents =
    {
      /* labels for all navigation bars for all wizards */
      { "RECOVERY_WIZARD",          "Assistente de Recupera\u00e7\u00e3o" },
      { "INTRODUCTION",             "Introdu\u00e7\u00e3o" },
      { "TYPE",                     "Tipo" },
      { "PITR",                     "Pontual" },
      { "RENAME",                   "Renomear" },
      { "FLASHBACK",                "Flashback" },
      { "SCHEDULE",                 "Programa\u00e7\u00e3o" },
      { "REVIEW",                   "Verifica\u00e7\u00e3o" },
      { "TABLESPACES",              "Tablespaces" },
      { "DATAFILES",                "Arquivos de Dados" },
      { "BACKUP",                   "Restaurar" },
      { "RANGE",                    "Faixa" },
      { "BLOCK_RECOVERY",           "Recupera\u00e7\u00e3o de Bloco" },
      { "CORRUPTED_BLOCKS",         "Blocos Danificados" },
      { "RESTORE_CONTROLFILE",      "Restaurar Arquivo de Controle" },
      { "RESTORE_SPFILE",           "Restaurar SPFILE" },
      { "RMAN_SCRIPT",              "Script do RMAN" },
      { "OPTIONS",                  "Op\u00e7\u00f5es" },

      //  page titles
      { "RECOVERY_TYPE",            "Executar Recupera\u00e7\u00e3o" },
      { "RECOVERY_DB_PITR",         "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Pontual" },
      { "RECOVERY_PITR",            "Efetuar Recupera\u00e7\u00e3o de Objeto: Pontual" },
      { "RECOVERY_DB_RENAME",       "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Renomear" },
      { "RECOVERY_RENAME",          "Efetuar Recupera\u00e7\u00e3o de Objeto: Renomear" },
      { "RECOVERY_FLASHBACK",       "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Flashback" },
      { "RECOVERY_DB_SCHEDULE",     "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Programar" },
      { "RECOVERY_SCHEDULE",        "Efetuar Recupera\u00e7\u00e3o de Objeto: Programar" },
      { "RECOVERY_DB_REVIEW",       "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Verifica\u00e7\u00e3o" },
      { "RECOVERY_REVIEW",          "Efetuar Recupera\u00e7\u00e3o de Objeto: Verifica\u00e7\u00e3o" },
      { "RECOVERY_DB_REVIEW_RMAN_SCRIPT", "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Verifica\u00e7\u00e3o: Editar Script do RMAN" },
      { "RECOVERY_REVIEW_RMAN_SCRIPT", "Efetuar Recupera\u00e7\u00e3o de Objeto: Verifica\u00e7\u00e3o: Editar Script do RMAN" },
      { "RECOVERY_TABLESPACES",     "Efetuar Recupera\u00e7\u00e3o de Objeto: Tablespaces" },
      { "RECOVERY_AVAILABLE_TS",    "Efetuar Recupera\u00e7\u00e3o de Objeto: Tablespaces: Tablespaces Dispon\u00edveis"},
      { "RECOVERY_DATAFILES",       "Efetuar Recupera\u00e7\u00e3o de Objeto: Arquivos de Dados" },
      { "RECOVERY_AVAILABLE_DF",    "Efetuar Recupera\u00e7\u00e3o de Objeto: Arquivos de Dados: Arquivos de Dados Dispon\u00edveis"},
      { "RECOVERY_DB_BACKUP",       "Executar Recupera\u00e7\u00e3o de Todo o Banco de Dados: Restaurar" },
      { "RECOVERY_BACKUP",          "Executar Recupera\u00e7\u00e3o em N\u00edvel de Objeto: Restaurar" },
      { "RECOVERY_RANGE",           "Efetuar Recupera\u00e7\u00e3o de Objeto: Faixa" },
      { "RECOVERY_BLOCK_RECOVERY",  "Efetuar Recupera\u00e7\u00e3o de Objeto: Recupera\u00e7\u00e3o de Bloco" },
      { "RECOVERY_CORRUPTED_BLOCKS","Efetuar Recupera\u00e7\u00e3o de Objeto: Blocos Danificados" },
      { "RECOVERY_RESTORE_CONTROLFILE","Executar Recupera\u00e7\u00e3o: Restaurar Arquivo de Controle" },
      { "RECOVERY_RESTORE_SPFILE",  "Executar Recupera\u00e7\u00e3o: Restaurar SPFILE" },
      { "RECOVERY_CREDENTIALS",     "Executar Recupera\u00e7\u00e3o: Credenciais" },
      { "RECOVERY_RESTORE_RESULT",  "Executar Recupera\u00e7\u00e3o: Resultado" },

      /* labels for buttons */
      { "CANCEL",                     "Cancelar" },
      { "CONTINUE",                   "Continuar" },
      { "NEXT",                       "Pr\u00f3ximo" },
      { "BACK_TO_OBJECT",             "Retornar a Executar Recupera\u00e7\u00e3o" },
      { "FINISH",                     "Finalizar" },
      { "SELECT",                     "Selecionar" },
      { "BACK",                       "Voltar"},
      { "RESTORE",                    "Restaurar"},
      { "SUBMIT_JOB",                 "Submeter Job" },
      { "GO",                         "Ir" },
      { "JOBS",                       "Exibir Job" },
      { "OK",                         "OK" },

      /* Messages about job submissions (title, success, error messages etc.) */
      { "JOB_SUCCESS",                "O job foi submetido com sucesso." },
      { "JOB_FAILURE",                "A submiss\u00e3o do job falhou pelo motivo a seguir" },
      { "VIEW_JOB",                   "Voc\u00ea pode exibir o status do job na tela de Jobs do Oracle Enterprise Manager clicando no bot\u00e3o Jobs. "},
      { "SUBMIT",                     "Submeter" },
      { "OPERATION_SUCCESS",          "Opera\u00e7\u00e3o Bem-Sucedida" },
      { "OPERATION_FAILURE",          "Falha na Opera\u00e7\u00e3o" },

      /* confirmation yn messages */
      { "CONFIRMATION",               "Confirma\u00e7\u00e3o" },
      { "NO",                         "N\u00e3o" },
      { "YES",                        "Sim" },

      { "SUMMARY_INTRO",              "Clique no bot\u00e3o Editar Script RMAN para exibir ou editar o script RMAN antes de submeter a opera\u00e7\u00e3o." },

      { "OBJECT_TYPE",                "Tipo de Objeto" },
      { "OPERATION_TYPE",             "Tipo de Opera\u00e7\u00e3o" },
      { "WHOLE_DATABASE",             "Banco de Dados Inteiro" },
      { "ARCHIVELOGS",                "Logs Arquivados" },
      { "TABLES",                     "Tabelas" },
      { "RESTORE_DB_ONLY_TIP",        "Voc\u00ea s\u00f3 pode restaurar o banco de dados inteiro." },
      { "BOUNCE_DB_NOAL_TIP",    "No momento, o banco de dados est\u00e1 no modo NOARCHIVELOG. Para restaurar o banco de dados inteiro, " +
                                 "voc\u00ea precisa restaurar o arquivo de controle e o banco de dados inteiro a partir do mesmo backup. " +
                              " O banco de dados ter\u00e1 shutdown e ser\u00e1 colocado no estado NOMOUNT (STARTED) para restaurar o arquivo de " +
                                 "controle primeiro. Tem certeza de que deseja fazer shutdown do banco de dados agora?"},
      { "BOUNCE_DB_AL_TIP",      "No momento, o banco de dados est\u00e1 no estado OPEN e no modo ARCHIVELOG. " +
                                 "Para executar uma recupera\u00e7\u00e3o do banco de dados inteiro, " +
                                 " primeiro voc\u00ea dever\u00e1 fazer shutdown e coloc\u00e1-lo no estado MOUNTED. " +
                                 "Tem certeza de que deseja fazer shutdown do banco de dados agora?"},
      { "CHANGE_DB_STATE",            "Alterar Estado do Banco de Dados" },
      { "OPERATION_INTRO",            "Selecione a opera\u00e7\u00e3o que deseja executar." },
      { "RESTORE_RECOVER",            "Restaurar e Recuperar" },
      { "RESTORE_ONLY",               "Restaurar Somente" },
      { "RECOVER_ONLY",               "Recuperar Somente" },
      { "BMR",                        "Recupera blocos de dados sem colocar os arquivos de dados off-line" },
      { "TSPITR",                     "Recupera\u00e7\u00e3o pontual de tablespace" },

      { "WIZARD_OVERVIEW_TITLE",      "Vis\u00e3o Geral" },
      //bullets
      { "WIZARD_OVERVIEW_B1",         "Restaura e/ou recupera o banco de dados inteiro ou objetos selecionados" },
      { "WIZARD_OVERVIEW_B2",         "Restaura arquivos para um novo local" },
      { "WIZARD_OVERVIEW_B3",         "Recupera tablespaces at\u00e9 o momento espec\u00edfico com base em um timestamp, " +
                                          "n\u00famero de altera\u00e7\u00e3o do sistema (SCN) ou n\u00famero de seq\u00fc\u00eancia de log" },
      { "WIZARD_OVERVIEW_B4",         "Recupera os blocos de dados do arquivo de dados marcados como danificados, " +
                                          "ou faz a recupera\u00e7\u00e3o com base nos IDs de blocos de arquivos de dados ou nos " +
                                          "endere\u00e7os de blocos do tablespace"},
      { "WIZARD_OVERVIEW_B5",         "Faz um flashback do banco de dados ou das tabelas at\u00e9 um n\u00famero de altera\u00e7\u00e3o do " +
                                          "sistema (SCN) ou timestamp espec\u00edfico"},

      /* recover whole database , option 1*/
      { "RECOVER_WDB_OP1", "Recuperar para o hor\u00e1rio atual ou um ponto no tempo anterior"},
      { "RECOVER_WDB_OP1_TIP_10FLSH","A op\u00e7\u00e3o de banco de dados de flashback est\u00e1 dispon\u00edvel para " +
                                        "uma recupera\u00e7\u00e3o mais r\u00e1pida. Voc\u00ea tamb\u00e9m pode recuperar para " +
                                        "um ponto no tempo anterior ao hor\u00e1rio de reten\u00e7\u00e3o do log do Flashback. " +
                                        "Nesse caso, ser\u00e3o usadas a recupera\u00e7\u00e3o e a restaura\u00e7\u00e3o tradicionais."},
      { "RECOVER_WDB_OP1_TIP_10",  "Os arquivos de dados ser\u00e3o restaurados do \u00faltimo backup utiliz\u00e1vel, conforme necess\u00e1rio."},
      { "RECOVER_WDB_OP1_TIP_PRE10",  "Os arquivos de dados ser\u00e3o restaurados do \u00faltimo backup, conforme necess\u00e1rio."},

      /* recover whole database , option 2*/
      { "RECOVER_WDB_OP2",          "Restaurar todos os arquivos de dados"},
      { "RECOVER_WDB_OP2_TIP", "Especifique o Hor\u00e1rio, SCN ou seq\u00fc\u00eancia de log. " +
                                "Ser\u00e1 usado o backup feito nesse hor\u00e1rio ou antes dele. N\u00e3o ser\u00e1 " +
                                "executada uma recupera\u00e7\u00e3o nessa opera\u00e7\u00e3o."},

      /* recover whole database , option 3*/
      { "RECOVER_WDB_OP3",          "Recuperar de arquivos de dados restaurados anteriormente"},


      /* recover tablespace , option 1*/
      { "RECOVER_TBS_OP1",          "Recuperar at\u00e9 o hor\u00e1rio atual ou um ponto no tempo anterior"},
      { "RECOVER_TBS_OP1_TIP",      "O arquivo de dados ser\u00e1 restaurado conforme necess\u00e1rio."},

      /* recover tablespace , option 2*/
      { "RECOVER_TBS_OP2",          "Restaurar tablespaces"},
      { "RECOVER_TBS_OP2_TIP",      "Especifique o Hor\u00e1rio, SCN ou seq\u00fc\u00eancia de log. " +
                                        "Ser\u00e1 usado o backup feito nesse hor\u00e1rio ou antes dele. N\u00e3o ser\u00e1 " +
                                        "executada uma recupera\u00e7\u00e3o nessa opera\u00e7\u00e3o."},

      /* recover tablespace , option 3*/
      { "RECOVER_TBS_OP3",          "Recuperar de tablespaces restaurados anteriormente"},

      /* recover datafile , option 1*/
      { "RECOVER_DF_OP1",          "Recuperar para hor\u00e1rio atual"},
      { "RECOVER_DF_OP1_TIP",      "O arquivo de dados ser\u00e1 restaurado conforme necess\u00e1rio."},

      /* recover datafile , option 2*/
      { "RECOVER_DF_OP2",          "Restaurar arquivos de dados"},
      { "RECOVER_DF_OP2_TIP",      "Especifique o Hor\u00e1rio, SCN ou seq\u00fc\u00eancia de log. " +
                                       "Ser\u00e1 usado o backup feito nesse hor\u00e1rio ou antes dele. N\u00e3o ser\u00e1 " +
                                    "executada uma recupera\u00e7\u00e3o nessa opera\u00e7\u00e3o."},

      /* recover datafile , option 3*/
      { "RECOVER_DF_OP3",          "Recuperar de arquivos de dados restaurados anteriormente"},

      /* for recover from archive logs*/
      { "RECOVER_LOG_OP2",          "Restaurar logs de arquivamento"},
      { "RECOVER_LOG_OP2_TIP",      "A faixa de logs de arquivamento pode ser especificada usando hor\u00e1rio, SCN "+
                                    "ou seq\u00fc\u00eancia de log."},
      
      /* page titles descriptions */
      { "RECOVERY_DB",              "Recupera\u00e7\u00e3o de Todo o Banco de Dados" },
      { "RECOVERY_OBJ",             "Recupera\u00e7\u00e3o em N\u00edvel de Objeto" },
      { "PERFORM_RECOVERY_DB",      "Efetuar Recupera\u00e7\u00e3o de Todo o Banco de Dados" },
      { "PERFORM_RECOVERY_OBJ",     "Efetuar Recupera\u00e7\u00e3o de Objeto" },

      /* introduction texts */
      { "RESTORE_RECOVER_DB_INTRO",  "Voc\u00ea pode restaurar e recuperar todo o banco de dados " +
                                         "at\u00e9 o hor\u00e1rio atual ou at\u00e9 um ponto no tempo anterior."},
      { "RESTORE_RECOVER_TS_INTRO",  "Voc\u00ea pode restaurar e recuperar tablespaces para o " +
                                        "hor\u00e1rio atual."},
      { "RESTORE_RECOVER_DF_INTRO",  "Voc\u00ea pode restaurar e recuperar arquivos de dados " +
                                        "para o hor\u00e1rio atual."},
      { "RESTORE_ONLY_DB_INTRO",     "Voc\u00ea pode selecionar um backup do qual ser\u00e1 restaurado " +
                                       "seu banco de dados especificando um timestamp, um SCN, um " +
                                       "n\u00famero de seq\u00fc\u00eancia de log ou uma tag."},
      { "RESTORE_ONLY_TS_INTRO",     "Voc\u00ea pode selecionar um backup do qual ser\u00e3o restaurados " +
                                       "seus tablespaces especificando um timestamp, um SCN, um " +
                                       "n\u00famero de seq\u00fc\u00eancia de log ou uma tag."},
      { "RESTORE_ONLY_DF_INTRO",     "Voc\u00ea pode selecionar um backup do qual ser\u00e3o restaurados " +
                                       "seus arquivos de dados especificando um timestamp, um SCN, um " +
                                       "n\u00famero de seq\u00fc\u00eancia de log ou uma tag."},
      { "RECOVER_ONLY_INTRO"  ,      "Voc\u00ea pode efetuar uma recupera\u00e7\u00e3o at\u00e9 o hor\u00e1rio atual " +
                                       "ou um ponto no tempo anterior, caso j\u00e1 tenha restaurado arquivos."},
      { "DB_PITR_INTRO",           "Voc\u00ea pode recuperar todo o banco de dados at\u00e9 o hor\u00e1rio atual ou " +
                                       "um ponto no tempo anterior."},
      { "TS_PITR_INTRO",           "Voc\u00ea pode recuperar tablespaces at\u00e9 o hor\u00e1rio atual ou " +
                                       "um ponto no tempo anterior."},
      { "PITR_CURRENT",             "Recuperar para o hor\u00e1rio atual" },
      { "PITR_PAST",                "Recuperar para um momento anterior" },
      { "PITR_FLASHBACK_TIP",   "O log de flashback foi ativado neste banco de dados. Considere usar flashback por hor\u00e1rio ou SCN " +
                                 "para obter uma recupera\u00e7\u00e3o pontual do banco de dados mais r\u00e1pida. Se voc\u00ea " +
                                 "optar por fazer uma recupera\u00e7\u00e3o por seq\u00fc\u00eancia, ou se o hor\u00e1rio at\u00e9 " +
                                 "o qual voc\u00ea quer fazer a recupera\u00e7\u00e3o se encontrar fora da faixa dos logs de flashback, " +
                                 "o Recovery Manager ser\u00e1 usado para executar uma recupera\u00e7\u00e3o pontual tradicional."},
      { "OLDEST_FLASHBACK_TIME",    "Hor\u00e1rio do Flashback Mais Antigo"},
      { "OLDEST_FLASHBACK_SCN",     "SCN do Flashback Mais Antigo"},
      { "DATE_LABEL",               "Data" },
      { "TIME_LABEL",               "Hor\u00e1rio" },
      { "SCN_LABEL",                "SCN" },
      { "LOGSEQ_LABEL",             "Seq\u00fc\u00eancia" },
      { "THREAD_LABEL",             "N\u00famero do Thread" },
      
      { "PITR_HINT",                "A recupera\u00e7\u00e3o anterior a um momento n\u00e3o permite a renomea\u00e7\u00e3o " +
                                    "de arquivos de dados. Essa etapa ser\u00e1 ignorada."},
      { "OPEN_READONLY",            "Abra o banco de dados no modo somente para leitura para " +
                                        "validar os dados ap\u00f3s esta recupera\u00e7\u00e3o pontual."},
      { "OPEN_READONLY_TIP",        "Se esta op\u00e7\u00e3o for selecionada, o banco de dados ser\u00e1 " +
                                        "aberto no modo leitura/grava\u00e7\u00e3o, e os redo logs on-line ser\u00e3o removidos."},

      /* page for database flashback at PITR */
      { "RECOVERY_FLASHBACK_DB_INTRO","O hor\u00e1rio especificado permite usar o banco de dados de flashback. " +
                                         "Deseja usar o flashback para recuperar?" },
      { "RECOVERY_FLASHBACK_DB_YES",  "Sim, utilize o flashback para colocar o banco de dados " +
                                         "de volta no momento especificado."},
      { "RECOVERY_FLASHBACK_DB_YES_TIP",  "O flashback \u00e9 r\u00e1pido, mas criar\u00e1 algumas limita\u00e7\u00f5es; por exemplo, "+
                                                 "voc\u00ea n\u00e3o poder\u00e1 recuperar um arquivo de dados eliminado. Se voc\u00ea " +
                                                 "selecionar a op\u00e7\u00e3o de flashback, a p\u00e1gina Renomear ser\u00e1 ignorada."},
      { "RECOVERY_FLASHBACK_DB_NO",  "N\u00e3o, utilize a recupera\u00e7\u00e3o pontual tradicional."},
      { "RECOVERY_FLASHBACK_DB_NO_TIP",  "O banco de dados ser\u00e1 restaurado a partir de um conjunto de " +
                                                 "backup apropriado e recuperado para o momento especificado."},

      { "RECOVERY_RENAME_INTRO", "Deseja restaurar os arquivos em outro local? Em caso afirmativo, " +
                                     "o arquivo de controle ser\u00e1 atualizado para usar o novo local."},
      { "RESTORE_RENAME_INTRO", "Deseja restaurar os arquivos em outro local?"},
      { "UPDATE_CONTROLFILE", "Atualize o arquivo de controle para utilizar os arquivos renomeados"},
      { "UPDATE_CONTROLFILE_TIP","Isso s\u00f3 ser\u00e1 aplic\u00e1vel se voc\u00ea tiver selecionado " +
                                        "'Sim' acima."},

      { "RENAME_NO",                "N\u00e3o. Restaure os arquivos no local default."},
      { "RENAME_YES_COMMON",        "Sim. Armazenar os arquivos em um novo local comum."},
      { "RENAME_TIP",               "Esta op\u00e7\u00e3o executar\u00e1 uma opera\u00e7\u00e3o de 'renomea\u00e7\u00e3o' do RMAN."},
      { "RENAME_COMMON_DIR",        "Localiza\u00e7\u00e3o"},
      { "RENAME_COMMON_DIR_ERROR",    "Deve ser especificado um local comum ou um grupo de discos OSM."},

      { "RENAME_YES_OMF",           "Sim. Restaure os arquivos como Oracle Managed Files."},
      { "RENAME_OMF_LOC",           "Localiza\u00e7\u00e3o para Oracle Managed Files"},
      { "ORIG_NAME",                "Nome Original"},
      { "NEW_NAME",                 "Novo Nome"},

      { "RECOVERY_TABLESPACES_INTRO",  "Preencha esta tabela com os tablespaces que deseja recuperar."},
      { "RESTORE_TABLESPACES_INTRO",   "Preencha esta tabela com os tablespaces que deseja restaurar."},
      { "PITR_TABLESPACES_INTRO",      "Preencha esta tabela com os tablespaces que deseja recuperar (conjunto de recupera\u00e7\u00e3o)."},
      { "PITR_TABLESPACES_TIP",        "Voc\u00ea dever\u00e1 verificar e resolver depend\u00eancias no conjunto " +
                                          "de recupera\u00e7\u00e3o antes de prosseguir."},
      { "AVAILABLE_TS",             "Tablespaces Dispon\u00edveis" },
      { "SELECTED_TS",              "Tablespaces Selecionados"},
      { "CHECK_DEPENDENCY",         "Verificar Depend\u00eancias"},

      { "RECOVERY_SET_SUCCESS",     "O conjunto de recupera\u00e7\u00e3o foi validado com "+
                                        "sucesso. V\u00e1 para a pr\u00f3xima p\u00e1gina."},
      { "RECOVERY_SET_FAILURE",     "As depend\u00eancias no conjunto de recupera\u00e7\u00e3o " +
                                        "dever\u00e3o ser resolvidas antes de prosseguir para a pr\u00f3xima p\u00e1gina."},

      { "AUXILIARY_INTRO",          "Voc\u00ea optou por efetuar uma recupera\u00e7\u00e3o pontual do tablespace (TSPITR). "+
                                        "Uma inst\u00e2ncia auxiliar ser\u00e1 criada automaticamente para recuperar os " +
                                        "tablespaces de backup. Especifique um local no disco para a inst\u00e2ncia auxiliar como a \u00e1rea de trabalho intermedi\u00e1ria."},
      { "AUXILIARY_LOCATION",       "Local Auxiliar"},
      { "AUXILIARY_LOCATION_TIP",   "Um diret\u00f3rio ou um nome de grupo de discos existente onde os " +
                                        "arquivos de dados e os redo logs on-line da inst\u00e2ncia auxiliar " +
                                        "poder\u00e3o ser criados."},
      { "AUXILIARY_REQUIRED",       "O local auxiliar dever\u00e1 ser fornecido para que voc\u00ea possa continuar."},

      { "BACKUP_TSPITR",            "Fazer backup dos tablespaces selecionados imediatamente ap\u00f3s a recupera\u00e7\u00e3o pontual" },
      { "BACKUP_TSPITR_TIP",        "Os tablespaces ser\u00e3o colocados on-line ap\u00f3s um backup bem-sucedido." },

      { "RECOVERY_DATAFILES_INTRO",  "Preencha esta tabela com os arquivos default que deseja recuperar."},
      { "RESTORE_DATAFILES_INTRO",   "Preencha esta tabela com os arquivos de dados que deseja restaurar."},
      { "AVAILABLE_DF",             "Arquivos de dados dispon\u00edveis" },
      { "SELECTED_DF",              "Arquivos de dados selecionados" },

      { "BACKUP_INTRO",              "Especifique um backup a partir do qual os seus arquivos ser\u00e3o restaurados."},
      { "MOST_RECENT_BACKUP",        "O backup mais recente"},
      { "PITR_BACKUP",               "O backup efetuado no momento especificado ou antes dele"},
      { "BACKUP_SELECTION",          "Sele\u00e7\u00e3o de Backup"},
      { "BACKUP_VALIDATION",         "Valida\u00e7\u00e3o de Backup"},
      { "BACKUP_TAG",                "O backup especificado por uma tag"},
      { "BACKUP_TAG_NAME",           "O backup especificado pela tag \"{0}\""},
      { "VALIDATE_BACKUP",           "Valida o backup especificado sem restaurar os arquivos de dados."},
      { "VALIDATE_BACKUP_TIP",       "Se for selecionada, a etapa \"Renomear\" ser\u00e1 ignorada. " +
                                     "Os arquivos de dados e tablespaces permanecer\u00e3o on-line durante a valida\u00e7\u00e3o."},
    
      { "RANGE_INTRO",               "Especifique a faixa dos logs arquivados que deseja restaurar por " +
                                         "hor\u00e1rio, SCN ou n\u00famero de seq\u00fc\u00eancia de log." +
                                         " Se voc\u00ea n\u00e3o selecionar \"at\u00e9\", os logs " +
                                         "arquivados at\u00e9 o momento atual ser\u00e3o restaurados."},
      { "BY_TIME",                  "Por Hora"},
      { "BY_SCN",                   "Por SCN"},
      { "BY_LOGSEQ",                "Por Seq\u00fc\u00eancia"},

      { "FROM_LABEL",               "De"},
      { "UNTIL_LABEL",              "At\u00e9"},
      { "FROM_DATE_LABEL",          "Data Inicial"},

      { "DATE_INPUT_TIP",           "Exemplo: 19 de mar\u00e7o de 2003"},
      { "CURRENT_TIME",             "Hor\u00e1rio Atual"},
      { "SPECIFIED_DATE",           "Uma Data/Hor\u00e1rio Especificado"},

      { "CURRENT_SCN",              "SCN Atual"},
      { "SPECIFIED_SCN",            "Um SCN Especificado"},

      { "CURRENT_SEQ",              "Seq\u00fc\u00eancia Atual"},
      { "SPECIFIED_SEQ",            "Uma Seq\u00fc\u00eancia Especificada"},

      { "BLOCK_RECOVERY_INTRO",     "Os blocos de dados poder\u00e3o ser recuperados com um dos m\u00e9todos a seguir."},
      { "CORRUPTION_LIST",          "Lista de Arquivos Danificados"},

      { "VALIDATE_DATABASE",        "Atualizar a Lista de Blocos de Dados Danificados"},
      { "VALIDATE_DATABASE_TIP",    "O banco de dados inteiro ser\u00e1 validado antes de voc\u00ea " +
                                        "passar para a pr\u00f3xima p\u00e1gina."},

      { "CORRUPTION_LIST_TEXT",     "Recupera todos os blocos de dados identificados como CORRUPTED durante "+
                                        "o backup e opera\u00e7\u00f5es de c\u00f3pia executadas pelo Gerenciador de Recupera\u00e7\u00e3o."},

      { "NO_CORRUPTED_BLOCKS",      "Nenhum bloco de dados danificado foi detectado pelo Gerenciador de Recupera\u00e7\u00e3o."},
      { "NO_CORRUPTED_BLOCKS_SPECIFIED", "Nenhum bloco de dados danificado foi especificado."},

      { "BMR_DF_TEXT",              "Especifique os arquivos de dados e os IDs de blocos do banco de dados que " +
                                        "precisam de recupera\u00e7\u00e3o."},
      { "BMR_TS_TEXT",              "Especifique os tablespaces e endere\u00e7os de blocos do banco de dados que " +
                                        "precisam de recupera\u00e7\u00e3o."},

      { "BLOCK_IDS",                "IDs de Bloco" },
      { "BLOCK_ADDRESSES",          "Endere\u00e7os de Blocos" },
      { "CORRUPTED_INTRO",          "A lista talvez n\u00e3o seja uma lista completa de blocos danificados, " +
                                        "porque eles s\u00e3o os \u00fanicos blocos detectados pelo RMAN." },
      { "UPDATE_LIST",              "Atualizar a lista de itens danificados ap\u00f3s a conclus\u00e3o da recupera\u00e7\u00e3o do bloco" },

      { "BLOCK_ID_INTRO",           "Especifique os blocos de dados a serem recuperados informando IDs de blocos " +
                                        "de dados no formato: 1, 5, 6, 7, 8 para os arquivos de dados." },
      { "CORRUPTION_LIST_INTRO",    "Os blocos de dados a seguir foram identificados como CORRUPTED durante " +
                                        "as opera\u00e7\u00f5es de backup e c\u00f3pia executadas pelo Gerenciador de " +
                                        "Recupera\u00e7\u00e3o."},
      { "DATAFILE_NAME",            "Nome do Arquivo de Dados"},
      { "FILE_NUM",                 "N\u00famero do Arquivo"},

      { "BLOCK_ADDRESS_INTRO",      "Especifique os blocos de dados a serem recuperados informando endere\u00e7os " +
                                        "de blocos de dados no formato: 1, 5, 6, 7, 8 para os tablespaces." },
      { "TABLESPACE_NAME",          "Nome do Tablespace"},
      { "TABLESPACE_NUM",           "N\u00famero do Tablespace"},

      { "OBJECT",                   "Objeto" },
      { "OPERATION",                "Opera\u00e7\u00e3o" },
      { "CONTROLFILE",              "Arquivo de Controle" },
      { "SPFILE",                   "Arquivo de par\u00e2metros do servidor (SPFILE)" },
      { "RESTORE_FROM",             "Backup a ser recuperado de" },
      { "DATA_BLOCKS",              "Blocos de Dados" },
      { "RENAMED_FILES",            "Arquivos Renomeados" },
      { "TO",                       "at\u00e9" },

      { "SHUTDOWN_DB",              "O banco de dados ser\u00e1 desativado para que este opera\u00e7\u00e3o seja realizada." },
      { "DB_DOWN_INFO",             "O Enterprise Manager n\u00e3o pode estabelecer conex\u00e3o com o banco de " +
                                        "dados. Voc\u00ea dever\u00e1 especificar as credenciais de host para " +
                                        "continuar. O usu\u00e1rio do host dever\u00e1 estar no grupo DBA."},
      { "DB_CLOSED_INFO",           "No momento, o banco de dados est\u00e1 fechado. A opera\u00e7\u00e3o para inicializar " +
                                        "o banco de dados falhou. Talvez seja necess\u00e1rio restaurar o arquivo SPFILE."},
      { "DB_NOMOUNT_INFO",          "No momento, o banco de dados est\u00e1 em um estado iniciado (NOMOUNT). A " +
                                        "opera\u00e7\u00e3o para inicializar o banco de dados falhou. Talvez seja " +
                                        "necess\u00e1rio restaurar o arquivo de controle."},

      { "DB_CLOSED_INFO_STARTUP",   "No momento, o banco de dados est\u00e1 fechado. Ele pode ter sido " +
                                        "submetido a shutdown durante uma opera\u00e7\u00e3o de manuten\u00e7\u00e3o. " +
                                        "Inicialize o banco de dados usando o link a seguir. Se voc\u00ea n\u00e3o " +
                                        "conseguir inicializar o banco de dados, talvez seja necess\u00e1rio " +
                                        "restaurar o SPFILE."},
      { "DB_NOMOUNT_INFO_STARTUP",  "No momento, o banco de dados est\u00e1 em um estado inicializado (NOMOUNT). Ele pode "+
                                        "ter sido submetido a shutdown durante uma opera\u00e7\u00e3o de manuten\u00e7\u00e3o. " +
                                        "Inicialize o banco de dados usando o link a seguir. Se voc\u00ea n\u00e3o " +
                                        "conseguir inicializar o banco dados, talvez seja necess\u00e1rio " +
                                        "restaurar o arquivo de controle."},
      { "STARTUP_DB",               "Iniciar o Banco de Dados"},

      { "RESTORE_CONTROLFILE_INTRO", "Voc\u00ea deve restaurar primeiro os arquivos de controle. Voc\u00ea " +
                                         "pode restaurar o arquivo de controle de um backup autom\u00e1tico anterior " +
                                         "ou de um cat\u00e1logo de recupera\u00e7\u00e3o. Especifique como deseja " +
                                         "restaurar seu arquivo de controle."},
      { "RESTORE_SPFILE_INTRO",  "O banco de dados ser\u00e1 iniciado usando o conjunto m\u00ednimo de par\u00e2metros. O Arquivo " +
                                 "de Par\u00e2metros do Servidor (SPFILE) ser\u00e1 restaurado de um backup autom\u00e1tico " +
                                 "anterior ou de um cat\u00e1logo de recupera\u00e7\u00e3o. O banco de dados ser\u00e1 desativado e " +
                                 "restaurado usando o SPFILE restaurado. Especifique como deseja restaurar seu SPFILE." },

      { "DATABASE_INFO",            "Digite as informa\u00e7\u00f5es de banco de dados a seguir. " +
                                        "As informa\u00e7\u00f5es ser\u00e3o usadas para restaurar o {0}."},
      { "BACKUP_INFO",              "Informa\u00e7\u00f5es de Backup" },
      { "BACKUP_INFO_INTRO",        "Selecione a op\u00e7\u00e3o de cat\u00e1logo de recupera\u00e7\u00e3o e forne\u00e7a " +
                                        "as informa\u00e7\u00f5es de acesso necess\u00e1rias. Caso voc\u00ea n\u00e3o tenha " +
                                        "configurado o cat\u00e1logo de recupera\u00e7\u00e3o ao efetuar os backups, poder\u00e1 " +
                                        "fazer a restaura\u00e7\u00e3o usando backups autom\u00e1ticos ou identificando o backup " +
                                        "espec\u00edfico com base no qual ser\u00e1 feita a restaura\u00e7\u00e3o." },

      { "FROM_RC",                  "Usar um Cat\u00e1logo de Recupera\u00e7\u00e3o" },
      { "DBID_REQUIRED",            "\u00c9 necess\u00e1rio fornecer um DBID para prosseguir." },
      { "TARGET_NOT_IN_RC",         "O banco de dados de destino n\u00e3o est\u00e1 registrado no cat\u00e1logo " +
                                        "de recupera\u00e7\u00e3o especificado. Voc\u00ea n\u00e3o pode usar o cat\u00e1logo " +
                                        "de recupera\u00e7\u00e3o."},

      { "FROM_NO_RC",               "Usar Outras Informa\u00e7\u00f5es de Backup" },
      { "FROM_AUTOBACKUP",          "Usar um Backup Autom\u00e1tico" },
      { "AUTOBACKUP_REQUIRED_INFO", "\u00c9 necess\u00e1rio tanto o nome do banco de dados quanto a " +
                                        "localiza\u00e7\u00e3o da \u00e1rea de recupera\u00e7\u00e3o flash para fazer " +
                                        "a restaura\u00e7\u00e3o com base em um backup autom\u00e1tico na \u00e1rea de " +
                                        "recupera\u00e7\u00e3o flash. \u00c9 necess\u00e1rio um DBID para fazer a " +
                                        "restaura\u00e7\u00e3o com base em um backup autom\u00e1tico em outros locais. " +
                                        "Voc\u00ea deve fornecer pelo menos uma parte das informa\u00e7\u00f5es para " +
                                        "poder prosseguir." },
      { "FROM_BACKUP_NAME",         "Restaurar diretamente de um backup especificado" },
      { "FROM_BACKUP_NAME_TIP",     "O backup pode ser uma c\u00f3pia do arquivo de controle ou parte de um backup " +
                                        "contendo o arquivo de controle. Pode ser feito em disco ou fita." },
      { "BACKUP_NAME",              "Nome do Backup" },
      { "BACKUP_NAME_TIP",          "Incluindo o diret\u00f3rio, caso o backup seja feito no disco" },
      { "AUTOBACKUP_LOC_RA",        " O Recovery Manager procurar\u00e1 backups autom\u00e1ticos na \u00e1rea de " +
                                        "recupera\u00e7\u00e3o flash. Especifique uma localiza\u00e7\u00e3o " +
                                        "adicional caso voc\u00ea tenha backups autom\u00e1ticos fora da " +
                                        "\u00e1rea de recupera\u00e7\u00e3o flash." },
      { "AUTOBACKUP_LOC_NORA",      "Informe a localiza\u00e7\u00e3o caso haja backups autom\u00e1ticos no " +
                                         "disco. Se voc\u00ea deix\u00e1-la em branco, o Recovery Manager " +
                                         "procurar\u00e1 backups autom\u00e1ticos na localiza\u00e7\u00e3o " +
                                         "default dentro do Oracle Home." },

      { "AUTOBACKUP_DEFAULT",       "Por default, ser\u00e1 usado o backup autom\u00e1tico mais recente das " +
                                        "localiza\u00e7\u00f5es especificadas. Se voc\u00ea quiser restaurar " +
                                        "de um backup anterior, especifique a data em que o backup foi " +
                                        "feito, usando a op\u00e7\u00e3o avan\u00e7ada." },
      { "RC_DEFAULT",  "Por default, o backup mais recente ser\u00e1 usado. Selecione uma op\u00e7\u00e3o avan\u00e7ada " +
                       "caso deseje restaurar com base em um backup anterior."  },
      { "AUTOBACKUP_DATE",          "Do backup autom\u00e1tico feito na data especificada" },
      { "SPECIFY_PARAMS",           "Especifique os par\u00e2metros a seguir antes de passar para a opera\u00e7\u00e3o " +
                                        "de restaura\u00e7\u00e3o." },
      { "DBID",                     "DBID" },
      { "FROM_AUTOBACKUP_DISK",     "A Partir de um Backup Autom\u00e1tico em Disco" },
      { "DATABASE_NAME",            "Nome do Banco de Dados (db_unique_name)" },
      { "RECOVERY_AREA",            "Localiza\u00e7\u00e3o da \u00c1rea de Recupera\u00e7\u00e3o Flash" },
      { "RECOVERY_AREA_TIP",        "Deixar o campo em branco caso a \u00e1rea de recupera\u00e7\u00e3o flash " +
                                        "n\u00e3o esteja configurada" },
      { "FROM_AUTOBACKUP_DISK_NORA","A Partir de um Backup Autom\u00e1tico no Local do Disco Especificado" },
      { "AUTOBACKUP_LOCATION",      "Localiza\u00e7\u00e3o do Disco de Backup Autom\u00e1tico" },
      { "TAPE_SETTINGS",            "Defini\u00e7\u00f5es de Fita" },
      { "TAPE_SETTINGS_INTRO",      "Por default, o Recovery Manager varrer\u00e1 o disco \u00e0 procura do backup " +
                                        "apropriado. Forne\u00e7a os Par\u00e2metros da Biblioteca Media Management " +
                                        "Vendor caso haja backups em fita." },
      { "MMV_PARMS",                "Par\u00e2metros da Biblioteca MMV (Media Management Vendor)" },
      { "MMV_EXAMPLES",             "Exemplo: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)" },
      { "ORIG_ORACLE_HOME_ERROR",   "O status do banco de dados \u00e9 desconhecido porque o Oracle Home n\u00e3o " +
                                        "est\u00e1 acess\u00edvel. Voc\u00ea deve especificar um novo Oracle Home e " +
                                        "restaurar o SPFILE. A inst\u00e2ncia do banco de dados ser\u00e1 iniciada pelo " +
                                        "novo Oracle Home." },
      { "ORACLE_HOME_ERROR",        "O Oracle Home especificado n\u00e3o existe." },
      { "SPFILE_LOC_INTRO1",        "Voc\u00ea deve fornecer a senha SYS. Um arquivo de senha ser\u00e1 criado no " +
                                        "diret\u00f3rio {0} para autentica\u00e7\u00e3o remota. Por default, o " +
                                        "SPFILE \u00e9 restaurado para o diret\u00f3rio {0}. Selecione as Defini\u00e7\u00f5es " +
                                        "Avan\u00e7adas para especificar uma localiza\u00e7\u00e3o alternativa " +
                                        "para o SPFILE." },
      { "SPFILE_LOC_INTRO2",        "Por default, o SPFILE ser\u00e1 restaurado para o diret\u00f3rio {0}. " +
                                        "Selecione as Defini\u00e7\u00f5es Avan\u00e7adas para especificar uma " +
                                        "localiza\u00e7\u00e3o alternativa para o SPFILE." },
      { "ORACLE_HOME",              "Oracle Home" },
      { "ORACLE_HOME_TIP",          "Parte-se do pressuposto que o software Oracle da vers\u00e3o {0} foi instalado." },
      { "PROVIDE_SYS_PASSWORD_INTRO", "Forne\u00e7a a Senha SYS do seu banco de dados original. O arquivo de senha " +
                                        "remota ser\u00e1 criada com essa senha no novo Oracle Home." },
      { "PROVIDE_SYS_PASSWORD",     "Fornecer Senha SYS" },
      { "CONFIRM_SYS_PASSWORD",     "Confirmar Senha de SYS" },
      { "SYS_PASSWORD_MISMATCH",    "As senhas SYS n\u00e3o est\u00e3o de acordo. Informe novamente." },
      { "SYS_PASSWORD_EMPTY",       "A Senha SYS tem que ser informada" },
      { "SYS_PASSWORD2_EMPTY",      "A Senha SYS deve ser informada novamente para confirma\u00e7\u00e3o." },
      { "CREATE_PASSWORD_FILE",     "Criar arquivo de senha para permitir a autentica\u00e7\u00e3o remota" },
      { "RENAME_SPFILE",            "Para restaurar o SPFILE em um local diferente, especifique o novo nome e o " +
                                        "local do SPFILE. Caso contr\u00e1rio, deixe o campo em branco." },
      { "RENAME_CONTROLFILE",       "O arquivo de controle ser\u00e1 restaurado com base nas defini\u00e7\u00f5es " +
                                        "do seu spfile (ou init.ora). Se voc\u00ea optar por restaurar em outras " +
                                        "localiza\u00e7\u00f5es, tente usar as Defini\u00e7\u00f5es Avan\u00e7adas." },
      { "SPFILE_NAME",              "Nome do SPFILE" },
      { "CONTROLFILE_NAME",         "Nome do Arquivo de Controle (incluindo Diret\u00f3rio)" },
      { "RESTORE_CONFIRM",          "A opera\u00e7\u00e3o para restaurar o {0} pode demorar um pouco para ser conclu\u00edda. " +
                                        "Tem certeza de que deseja execut\u00e1-la agora?" },

      {"RESTORE_SPFILE_SUCCESS",        "O SPFILE foi restaurado com sucesso e a inst\u00e2ncia do banco de dados foi iniciada com sucesso."},
      {"RESTORE_SPFILE_SUCCESS2",       "O SPFILE foi restaurado com sucesso. Por\u00e9m, n\u00e3o \u00e9 poss\u00edvel abrir " +
                                            "a inst\u00e2ncia do banco de dados. No momento, o banco de dados est\u00e1 no estado " +
                                            "inicializado (NOMOUNT). Talvez seja necess\u00e1rio restaurar os arquivos de controle."},
      { "RESTORE_SPFILE_SUCCESS3",        "O SPFILE foi restaurado com sucesso. Voc\u00ea pode continuar a abrir o banco de dados."},
      { "RESTORE_SPFILE_SUCCESS4",        "O SPFILE foi restaurado com sucesso. Voc\u00ea pode continuar a abrir o banco de dados " +
                                             "com a op\u00e7\u00e3o resetlogs."},
      { "RESTORE_CONTROLFILE_SUCCESS",  "O arquivo de controle foi restaurado com sucesso."},
      { "RESTORE_SPFILE_ERROR",         "Houve falha na opera\u00e7\u00e3o de restaura\u00e7\u00e3o do SPFILE."},
      { "RESTORE_CONTROLFILE_ERROR",    "Houve falha na opera\u00e7\u00e3o de restaura\u00e7\u00e3o do arquivo de controle."},
      { "DETAILS",                      "O resultado da opera\u00e7\u00e3o \u00e9 mostrado abaixo."},
      { "DETAILS_OPEN_DB",              "O resultado da opera\u00e7\u00e3o \u00e9 mostrado abaixo. Voc\u00ea pode continuar a abrir o banco de dados."},
      { "DETAILS_OPEN_DB_RESETLOGS",    "O resultado da opera\u00e7\u00e3o \u00e9 mostrado abaixo. Voc\u00ea pode continuar " +
                                             "a abrir o banco de dados com a op\u00e7\u00e3o resetlogs."},
      { "OPEN_DB",                      "Abrir Banco de Dados" },
      { "OPEN_DB_SUCCESS",              "O banco de dados foi aberto com sucesso." },
      { "OPEN_DB_FAILURE",              "Falha ao abrir o banco de dados" },
      { "OPEN_DB_INTRO",                "Voc\u00ea dever\u00e1 selecionar uma das op\u00e7\u00f5es a seguir ao abrir o banco de dados." },
      { "OPEN_DB_READ_ONLY",            "Abra o banco de dados como somente para leitura para verificar os dados antes de redefinir logs" },
      { "OPEN_DB_RESETLOGS",            "Abra o banco de dados com a op\u00e7\u00e3o resetlogs para uso em produ\u00e7\u00e3o" },
     
      /*
       * flashback table page titles
       */
      { "RECOVERY_SCN_TIME_OPTIONS_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Pontual" },
      { "RECOVERY_EVALUATE_ROWS_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Filtro de Consulta de Vers\u00f5es do Flashback" },
      { "RECOVERY_CHOOSE_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Escolher SCN" },
      { "RECOVERY_FLASHBACK_TABLES_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Tabelas de Flashback" },
      { "RECOVERY_DEPEND_OPTIONS_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Op\u00e7\u00f5es de Depend\u00eancia" },
      { "RECOVERY_DEPEND_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Depend\u00eancias" },
      { "RECOVERY_UNDROP_OBJ_SELECTION_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Sele\u00e7\u00e3o de Objetos Eliminados" },
      { "RECOVERY_UNDROP_RENAME_PG", "Efetuar Recupera\u00e7\u00e3o de Objeto: Renomear" },
    
      { "SCN_TIME_OPTIONS_PG", "Pontual" },
      { "EVALUATE_ROWS_PG", "Filtro de Consulta de Vers\u00f5es para Flashback" },
      { "CHOOSE_PG", "Escolher SCN" },
      { "FLASHBACK_TABLES_PG", "Tabelas de Flashback" },
      { "DEPEND_OPTIONS_PG", "Op\u00e7\u00f5es de Depend\u00eancia" },
      { "DEPEND_PG", "Depend\u00eancias" },
      { "UNDROP_OBJ_SELECTION_PG", "Sele\u00e7\u00e3o de Objetos Eliminados" },
      { "UNDROP_RENAME_PG", "Renomear" },
    
      /* flashback tables */
      /* labels */
      { "FLASHBACK_TABLES", "Tabelas Existentes para Flashback" },
      { "UNDROP_TABLES", "Tabelas Eliminadas para Flashback" },
      /* specify scn time label */
      { "POINT_IN_TIME_INST", "Especifique o ponto no tempo no qual ser\u00e1 feita a recupera\u00e7\u00e3o." },
      { "EVALUATE_ROW_CHANGES", "Avalie as altera\u00e7\u00f5es de fila e as transa\u00e7\u00f5es para decidir quanto a um ponto no tempo" },
      { "KNOWN_SCN", "Flashback para um SCN conhecido"},
      { "KNOWN_TIMESTAMP", "Flashback para um timestamp"},
      /* decide scn time label */
      { "IS_SCN_OR_TIME_KNOWN", "Gostaria de avaliar altera\u00e7\u00f5es de linha/transa\u00e7\u00f5es em uma tabela para decidir quanto a um SCN/timestamp?" },
      { "KNOWN_SCN_OR_TIME", "N\u00e3o. Gostaria de fazer flashback para um SCN/ timestamp conhecido." },
      { "AM_LABEL", "AM" },
      { "PM_LABEL", "PM" },
      { "UNKNOWN_SCN_OR_TIME", "Sim." },
      /* which table to flashback label and common labels */
      { "WHICH_TABLES_TO_FLASHBACK", "Especifique as tabelas para as quais gostaria de fazer flashback." },
      { "FLASHBACK_TABLES_INTRO", "Sua aplica\u00e7\u00e3o pode ter tabelas que estejam logicamente relacionadas a esta tabela. "+
                                             "Especifique todas as tabelas que dever\u00e3o ter flashback para o SCN selecionado." },
      { "FLASHBACK_TIME", "Hor\u00e1rio de Flashback" },
      { "FLASHBACK_SCN", "SCN para Flashback" },
      { "TABLES_LABEL", "Tabelas para Flashback" },
      { "TABLES_INPUT_HINT", "Exemplo: scott.emp, um nome de tabela por linha" },
      /* schemas and tables selection */
      { "SELECT_TABLES_LABEL", "Adicionar Tabelas" },
      { "SELECT_TABLES_TITLE", "Tabelas de Flashback: Adicionar Tabelas" },
      { "SCHEMA_NAME_LABEL", "Nome do Esquema" },
      { "AVAILABLE_TABLES", "Tabelas Dispon\u00edveis" },
      { "SELECT_SCHEMA_TITLE", "Pesquisar e Selecionar: Esquema" },
      { "SELECT_SCHEMA_INTRO", "Para localizar seu item, digite uma palavra no campo de texto e, em seguida, selecione o bot\u00e3o \"Pesquisar\". Para exibir uma lista de todos os itens, limpe a caixa de pesquisa e clique no bot\u00e3o \"Pesquisar\"." },
      { "AVAILABLE_SCHEMAS", "Esquemas Dispon\u00edveis" },
      /* table dependency options */
      { "DEPEND_OPTIONS_INTRO1", "Com base em relacionamentos de chave estrangeira, identificamos tabelas dependentes para as tabelas que dever\u00e3o" +
                                 " ter flashback. Selecione uma das op\u00e7\u00f5es a seguir." },
      { "DEPEND_OPTIONS_INTRO2", "Selecione uma das op\u00e7\u00f5es para se decidir se deseja fazer flashback das depend\u00eancias de tabela." },
      { "CASCADE_OPTION", "Em Cascata : Flashback nas tabelas selecionadas e todas as tabelas dependentes" },
      { "CUSTOMIZE_OPTION", "Personalizar : Flashback nas tabelas selecionadas e algumas das tabelas dependentes. Isso pode resultar em dados inconsistentes."},
      { "RESTRICT_OPTION", "Restringir : Flashback somente nas tabelas selecionadas. Isso pode resultar em dados inconsistentes." },
      /* table dependencies */
      { "SHOW_DEPENDENCIES_BTN", "Mostrar Depend\u00eancias" },
      { "SHOW_DEPEND_TITLE", "Op\u00e7\u00f5es de Depend\u00eancia: Mostrar Depend\u00eancias" },
      { "TABLE_DEPEND_COL", "Tabelas Dependentes" },
      { "DEPENDENCIES_INTRO", "Desselecione as tabelas dependentes para as quais n\u00e3o deseja fazer flashback. Isso pode resultar em dados inconsistentes." },
      { "CUSTOMIZE_DEPEND_BTN", "Personalizar Depend\u00eancias para Flashback" },
      { "SCHEMA_COL", "Esquema" },
      { "TABLE_COL", "Tabela" },
      { "SELECT_TAB_DEPEND_COL", "Depend\u00eancias de Tabela Selecionadas" },
      { "CUSTOMIZE_DEPEND_TITLE", "Depend\u00eancias: Personalizar Depend\u00eancias para Flashback" },
      { "CUSTOMIZE_DEPEND_INTRO", "Selecionar/Cancelar a sele\u00e7\u00e3o das depend\u00eancias de tabela para flashback" },
      { "TABLE_NAME_LABEL", "Nome da Tabela" },
      { "NO_DEPENDS_FOUND", "N\u00e3o Foram Encontradas Depend\u00eancias" },
      /* flashback txn summary */
      { "FBTXN_SUMMARY_INTRO", "A seguir est\u00e1 o resumo da transa\u00e7\u00e3o de flashback." },
      { "SUMMARY_TXN_ID_LABEL", "ID da Transa\u00e7\u00e3o:" },
      { "SUMMARY_TXN_OWNER_LABEL", "Propriet\u00e1rio da Transa\u00e7\u00e3o:" },
      { "SUMMARY_TXN_COMMIT_TIME_LABEL", "Hor\u00e1rio de Commit da Transa\u00e7\u00e3o:" },
      { "FBTXN_SUMMARY_MSG1", "As tabelas a seguir ser\u00e3o afetadas." },
      /* immediate flashback table */
      { "IMMEDIATE_INTRO", "Um job ser\u00e1 submetido imediatamente para executar a sua opera\u00e7\u00e3o de Recupera\u00e7\u00e3o. " +
                           "Forne\u00e7a o nome e a descri\u00e7\u00e3o desse job." },
      /* flashback table summary */
      { "SUMMARY_INTRO1", "As tabelas a seguir ter\u00e3o flashback. Elas ficar\u00e3o bloqueadas enquanto a opera\u00e7\u00e3o de flashback estiver em andamento." },
      { "SUMMARY_INTRO2", "Verifique essas informa\u00e7\u00f5es e pressione Finalizar para executar a opera\u00e7\u00e3o" },
      { "IMPACT_ANALYSIS", "An\u00e1lise de Impacto" },
      { "SUMMARY_SCN_LABEL", "SCN" },
      { "SUMMARY_TIMESTAMP_LABEL", "Timestamp" },
      { "SUMMARY_MSG1", "As tabelas a seguir ter\u00e3o flashback." },
      { "SUMMARY_TABLES", "Tabelas" },
      { "SUMMARY_DEPENDENT_TABLES", "Tabelas Dependentes" },
      { "SHOW_ROW_CHANGES", "Mostrar Altera\u00e7\u00f5es em Linhas" },
      { "SHOW_SQL", "Mostrar SQL" },
      /* evaluate row changes */
      { "EVALUATE_TABLE_NAME", "Nome da Tabela Avaliada" },
      { "SEARCH_LABEL", "Pesquisa" },
      { "FILTER_ROWS_AND_COLUMNS_LABEL", "Filtrar Linhas e Colunas" },
      { "EVALUATE_ROWS_INTRO", "A Consulta de Vers\u00f5es de Flashback permite consultar metadados e dados hist\u00f3ricos dentro de um intervalo de tempo." +
                               " Selecione as condi\u00e7\u00f5es de filtro que permitam recuperar as diferentes vers\u00f5es de linhas de uma" +
                               " tabela que existiram em um intervalo de tempo espec\u00edfico." },
      { "ROW_FILTER_HEADER", "Filtro de Linha" },
      { "AVAILABLE_COLUMNS", "Colunas Dispon\u00edveis" },
      { "SELECTED_COLUMNS", "Colunas Selecionadas" },
      { "ROW_FILTER_INTRO", "Especifique uma cl\u00e1usula WHERE para filtrar linhas desnecess\u00e1rias." },
      { "TABLE_LABEL", "Tabela" },
      { "TABLE_INPUT_HINT", "Exemplo: SCOTT.EMP" },
      { "COLUMNS_LABEL", "Etapa 1. Escolher Colunas" },
      { "ALL_COLUMNS", "<exibir todas as colunas como default>" },
      { "COLUMNS_INPUT_HINT", "Exemplo: EMPNO, um nome de coluna por linha" },
      { "WHERE_CLAUSE", "Etapa 2. Vincular o Valor da Linha" },
      { "WHERE_CLAUSE_2", "Etapa 2. Vincular o Valor da Linha" },
      { "WHERE_CLAUSE_INTRO", "Especifique uma cl\u00e1usula where com base nas colunas selecionadas anteriormente, para restringir a pesquisa a um determinado conjunto de valores." },
      { "TIME_RANGE", "Etapa 3. Selecionar Intervalo de Tempo" },
      { "TIME_RANGE_INTRO", "Especifique uma faixa de vers\u00f5es de linha para obter as vers\u00f5es necess\u00e1rias a fim de analisar o ponto de falha." },
      { "ENTER_COLUMN_NAME_BTN", "Selecione o Nome da Coluna" },
      { "WHERE_CLAUSE_TIP", "Exemplo: where JOB='CLERK'" },
      { "SEARCH_BTN", "Pesquisa" },
      { "RESULT_LABEL", "Resultados das Linhas" },
      { "ROWS_RESULTS_INTRO", "Selecione uma linha que melhor indique as altera\u00e7\u00f5es feitas."},
      { "SELECT_COLUMNS_BTN", "Selecionar Colunas" },
      { "NO_ROWS_FOUND", "N\u00e3o H\u00e1 Linhas" },
      /* table selection */
      { "SELECT_TABLE_TITLE", "Ponto no tempo: Selecionar Tabela" },
      { "SELECT_TABLE_INTRO", "Para localizar seu item, digite palavras nos campos de texto e, em seguida, selecione o bot\u00e3o \"Pesquisar\"."
                              + " Para exibir uma lista de todos os itens, limpe a caixa de pesquisa e clique no bot\u00e3o \"Pesquisar\"." },
      { "START_DATE_LABEL", "Data Inicial" },
      { "END_DATE_LABEL", "Data Final" },
      /* column selection */
      { "SELECT_EVALUATE_COLS_TITLE", "Filtro de Consulta de Vers\u00f5es de Flashback: Selecionar Colunas" },
      { "SELECT_EVALUATE_COLS_INTRO", "Para melhorar o desempenho da consulta, voc\u00ea pode selecionar um subconjunto das colunas a serem exibidas." },
      { "COL_NAME_COL", "Nome da Coluna" },
      { "COL_DATATYPE_COL", "Tipo de Dados" },
      { "CONTINUE_BTN", "Continuar" },
      { "ENTER_COL_NAME_TITLE", "Filtro de Consulta de Vers\u00f5es de Flashback: Selecionar Nome da Coluna" },
      { "ROW_ID_LABEL", "Id da Linha" },
      /* choose scn */
      { "CHOOSE_INTRO", "A seguir est\u00e1 o hist\u00f3rico da linha. Selecione a vers\u00e3o que voc\u00ea deseja remover."
                        + " Al\u00e9m disso, todas as vers\u00f5es posteriores a esta ser\u00e3o removidas." },
      { "SHOW_TXN_INFO", "Mostrar Detalhes da Transa\u00e7\u00e3o" },
      { "FLASHBACK_SCN_COL", "SCN para Flashback" },
      { "FLASHBACK_TIMESTAMP_COL", "Timestamp para Flashback" },
      { "TXN_ID_COL", "ID da Transa\u00e7\u00e3o" },
      { "OPERATION_COL", "Opera\u00e7\u00e3o" },
      { "FLASHBACK_TB", "Flashback das tabelas para o SCN selecionado" },
      { "FLASHBACK_TXN", "Flashback da transa\u00e7\u00e3o selecionada" },
      { "ROW_VERSIONS_RESULT", "Resultado da Consulta de Vers\u00f5es de Flashback" },
      /* transaction info */
      { "TXN_INFO_TITLE", "Escolher SCN: Detalhes da Transa\u00e7\u00e3o" },
      { "TXN_ID_LABEL", "ID da Transa\u00e7\u00e3o" },
      { "USER_LABEL", "Usu\u00e1rio" },
      { "COMMIT_TIME_LABEL", "Hor\u00e1rio de Commit" },
      { "COMMIT_SCN_LABEL", "Submeter SCN a Commit" },
      { "TABLE_OWNER_COL", "Propriet\u00e1rio da Tabela" },
      { "TABLE_NAME_COL", "Nome da Tabela" },
      { "UNDO_SQL_COL", "SQL de Undo" },
      { "SAVE_UNDO_SQL_BTN", "Salvar SQLs de Undo em um arquivo" },
      { "OK_BTN", "OK" },
      /* show all row versions */
      { "SHOW_ALL_ROW_VERSIONS", "Mostrar todo o hist\u00f3rico de linhas" },
      { "TIMESTAMP_LABEL", "Timestamp" },
      { "START_SCN", "SCN Inicial" },
      { "END_SCN", "SCN Final" },
      { "START_TIME", "Hor\u00e1rio de In\u00edcio" },
      { "END_TIME", "Hor\u00e1rio de T\u00e9rmino" },
      /* error and warning */
      { "ERROR_TITLE", "Erro" },
      { "WARNING_TITLE", "Advert\u00eancia" },
      { "BASIC_ERROR_MSG", "Examine e corrija os erros a seguir e, em seguida, repita a opera\u00e7\u00e3o:" },
      { "TOO_MANY_MATCHED_ROWS", "Existem mais de 1.000 linhas. Refine sua consulta para obter novamente as linhas correspondentes." },
      { "NO_MATCHED_ROWS", "N\u00e3o h\u00e1 linha correspondente. Refine sua consulta para obter novamente as linhas correspondentes." },
      { "TOO_MANY_ROW_VERSIONS", "H\u00e1 mais de 1.000 vers\u00f5es de linha. Refine sua consulta para obter as vers\u00f5es de linha apropriadas." },
      { "NO_ROW_VERSIONS", "N\u00e3o foi encontrada uma linha. Refina a sua consulta para filtrar as linhas e obter o conjunto de vers\u00f5es de linhas apropriadas." },
      { "INSUFFICIENT_PRIVILEGE", "Voc\u00ea n\u00e3o tem o privil\u00e9gio de banco de dados FLASHBACK ANY TABLE para fazer flashback de tabelas." +
                                  " Voc\u00ea pode selecionar outros n\u00edveis de objeto para recuperar ou fazer flashback dos dados, ou solicitar" +
                                  " o privil\u00e9gio adequado ao administrador do banco de dados para continuar sua opera\u00e7\u00e3o." },
      { "INSUFFICIENT_PRIVILEGE_VC", "Voc\u00ea n\u00e3o tem o privil\u00e9gio de banco de dados FLASHBACK ANY TABLE para exibir o conte\u00fado da tabela." +
                                     " Talvez voc\u00ea queira solicitar o privil\u00e9gio adequado ao administrador do banco de dados para continuar" +
                                     " sua opera\u00e7\u00e3o." },
      { "INVALID_TABLE_NAME", "Sua entrada, o nome da tabela \"{0}\", \u00e9 inv\u00e1lida." },
      { "INPUT_TABLE_FIRST", "Voc\u00ea dever\u00e1 informar uma tabela v\u00e1lida no campo \"Tabela\"." },
      { "ROW_ID_REQUIRED", "Voc\u00ea n\u00e3o selecionou nenhuma linha." +
                           " Escolha o bot\u00e3o \"Pesquisar\" para exibir todas as linhas correspondentes e selecionar uma das linhas." },
      { "SCN_TIME_ERROR", "Voc\u00ea deve optar entre scn ou timestamp para continuar a opera\u00e7\u00e3o." },
      { "NO_SCN_ERROR", "Voc\u00ea deve especificar um SCN para continuar a opera\u00e7\u00e3o." },
      { "NO_TIME_ERROR", "Voc\u00ea deve especificar um timestamp para continuar a opera\u00e7\u00e3o." },
      { "INVALID_TIME_ERROR", "Voc\u00ea deve especificar um timestamp v\u00e1lido para continuar a opera\u00e7\u00e3o." },
      { "NO_WHERE_CLAUSE_ERROR", "Voc\u00ea deve especificar uma cl\u00e1usula WHERE para filtrar linhas a fim de obter um conjunto apropriado de vers\u00f5es de linha." },
      { "NO_SCN_SELECTED_ERROR", "Voc\u00ea deve selecionar um SCN para continuar a opera\u00e7\u00e3o." },
      { "NO_FB_TABLES_ERROR", "Voc\u00ea deve especificar pelo menos uma tabela para continuar a opera\u00e7\u00e3o." },
      { "NO_TABLE_SELECTED_ERROR", "Voc\u00ea deve selecionar pelo menos uma tabela para continuar a opera\u00e7\u00e3o." },
      { "NO_OBJ_SELECTED_ERROR", "Voc\u00ea deve selecionar pelo menos um objeto para continuar a opera\u00e7\u00e3o." },
      { "NO_DBA_PRIV_ERROR", "Voc\u00ea n\u00e3o tem o privil\u00e9gio SELECT ANY DICTIONARY para continuar a opera\u00e7\u00e3o." },
      { "NO_FB_TXN_PRIV_ERROR", "Voc\u00ea n\u00e3o tem o privil\u00e9gio FLASHBACK ANY TRANSACTION para continuar a opera\u00e7\u00e3o." },
      { "NO_COLUMNS_ERROR", "Voc\u00ea deve selecionar pelo menos uma coluna para continuar a opera\u00e7\u00e3o." },
      { "INVALID_COMPATIBLE_ERROR", "A vers\u00e3o compat\u00edvel com o banco de dados precisa ser 10.0.0 " +
                                    "ou mais recente para continuar esta opera\u00e7\u00e3o." },
      /* Confirmation messages */
      { "UNDROP_TB_CONFIRM_MSG", "Os bancos de dados selecionados, {0}, tiveram flashback a partir da lixeira." },
      { "FLASHBACK_TB_CONFIRM_MSG", "As tabelas selecionadas, {0}, tiveram flashback." },
      { "FLASHBACK_TXN_CONFIRM_MSG", "A transa\u00e7\u00e3o selecionada teve flashback." },
      { "PURGE_OBJ_CONFIRM_MSG", "Tem certeza de que deseja expurgar as tabelas selecionadas e todos os seus objetos dependentes conforme" +
                                 " listado a seguir? Se voc\u00ea expurgar esses objetos, a \u00fanica forma de" +
                                 " recuper\u00e1-los ser\u00e1 usando um Backup conclu\u00eddo anteriormente."},
      { "AFT_PURGE_OBJ_CONFIRM_MSG", "As tabelas selecionadas foram expurgadas." },
      /* show row changes page */
      { "SHOW_ROW_CHANGES_PG", "Verifica\u00e7\u00e3o: Mostrar Altera\u00e7\u00f5es em Linhas" },
      { "SHOW_ROW_CHANGES_WARNING", "Se voc\u00ea pressionar Continuar, as tabelas selecionadas ser\u00e3o bloqueadas para mostrar as altera\u00e7\u00f5es em linhas da opera\u00e7\u00e3o de flashback."
                                    + " O conte\u00fado n\u00e3o ser\u00e1 alterado. Para desbloquear as tabelas ap\u00f3s seu bloqueio, pressione Submeter para efetuar uma opera\u00e7\u00e3o de flashback que"
                                    + " tamb\u00e9m desbloquear\u00e1 as tabelas, pressione Voltar para retornar \u00e0 p\u00e1gina anterior e desbloquear as tabelas,"
                                    + " ou pressione Cancelar na p\u00e1gina Verifica\u00e7\u00e3o para sair do assistente e desbloquear as tabelas."
                                    + " Se voc\u00ea n\u00e3o quiser bloquear as tabelas, pressione Cancelar nesta p\u00e1gina para voltar \u00e0 p\u00e1gina Revisar." },
      { "TABLES_LOCKED_WARNING", "As tabelas selecionadas est\u00e3o bloqueadas no momento para mostrar as altera\u00e7\u00f5es em linhas da opera\u00e7\u00e3o de flashback nesta p\u00e1gina." },
      { "UNLOCK_TABLES_INFO", " Para desbloquear as tabelas, pressione Submeter para efetuar uma opera\u00e7\u00e3o de flashback que"
                              + " tamb\u00e9m desbloquear\u00e1 as tabelas, pressione Voltar para retornar \u00e0 p\u00e1gina anterior e desbloquear as tabelas,"
                              + " ou pressione Cancelar na p\u00e1gina Verifica\u00e7\u00e3o para sair do assistente e desbloquear as tabelas." },
      { "SHOW_ROW_CHANGES_DESC", "A tabela a seguir exibe as linhas que ser\u00e3o alteradas ap\u00f3s a opera\u00e7\u00e3o de flashback. Nesta p\u00e1gina, voc\u00ea poder\u00e1 ver a diferen\u00e7a de conte\u00fado entre as linhas de conte\u00fado e o aspecto que o conte\u00fado ter\u00e1 ap\u00f3s a opera\u00e7\u00e3o de flashback."},
	 	{ "TIME_COL", "Hor\u00e1rio" },
	 	{ "ROW_ID_COL", "Id da Linha" },
	 	{ "BEFORE_FLASHBACK", "antes do flashback" },
	 	{ "AFTER_FLASHBACK", "depois do flashback" },
    
      { "SHOW_SQL_TITLE", "Oracle Enterprise Manager - Mostrar SQL" },
      { "SQL", "SQL" },
      /* labels */
      { "RECYCLE_BIN" , "Lixeira" },
      { "RECYCLE_BIN_INTRO", "Todos os objetos dependentes das tabelas que voc\u00ea selecionou para expurga\u00e7\u00e3o ou flashback tamb\u00e9m ser\u00e3o expurgados ou sofrer\u00e3o flashback." },
      { "RECYCLE_BIN_TEXT", "Quando voc\u00ea elimina uma tabela de um tablespace gerenciado localmente em um n\u00e3o sistema, o Oracle n\u00e3o solicita imediatamente o espa\u00e7o associado \u00e0 tabela. O Oracle coloca a tabela e quaisquer objetos associados na Lixeira, onde, caso a tabela tenha sido eliminada por engano, ela poder\u00e1 ser recuperada (Elimina\u00e7\u00e3o de Flashback) posteriormente." },
      { "VIEW_OPTION_LABEL", "Op\u00e7\u00e3o de Exibi\u00e7\u00e3o" },
      { "VIEW_YOUR_RECYCLEBIN", "Exibir sua Lixeira" },
      { "VIEW_ALL_RECYCLEBIN", "Exibir a Lixeira de todos os usu\u00e1rios" },
      { "PURGE_BTN", "Expurgar" },
      { "UNDROP_BTN", "Elimina\u00e7\u00e3o de Flashback" },
      { "VIEW_CONTENT_BTN", "Exibir Conte\u00fado" },
      { "OWNER_COL", "Propriet\u00e1rio" },
      { "OBJ_NAME_COL", "Nome do Objeto" },
      { "OBJ_TYPE_COL", "Tipo de Objeto" },
      { "TABLESPACE_COL", "Tablespace" },
      { "DROP_TIME_COL", "Hor\u00e1rio de Elimina\u00e7\u00e3o" },
      { "CREATE_TIME_COL", "Hor\u00e1rio de Cria\u00e7\u00e3o" },
      { "SIZE_COL", "Tamanho" },
      { "OPERATION_COL2", "Opera\u00e7\u00e3o" },
      { "NO_OBJ_FOUND", "N\u00e3o Foram Encontrados Objetos" },
      { "RB_RESULT_LABEL", "Resultados" },
      { "UNDROP_WARNING", "Se voc\u00ea selecionar um objeto dependente para flashback, dever\u00e1 selecionar tamb\u00e9m a tabela correspondente para"
                          + " fazer flashback dos objetos. Se voc\u00ea selecionar um objeto dependente sem selecionar a tabela correspondente, os"
                          + " objetos n\u00e3o sofrer\u00e3o flashback." },
      { "UNDROP_OBJ_INTRO", "Todos os objetos dependentes das tabelas selecionadas para flashback tamb\u00e9m sofrer\u00e3o flashback." },
      { "UNDROP_OBJ_SEL_INTRO", "Selecione na Lixeira as tabelas que voc\u00ea gostaria de recuperar. A tabela de Resultados mostra os objetos dependentes"
                                +" que tamb\u00e9m ser\u00e3o recuperados quando as tabelas selecionadas forem recuperadas." },
      { "NEWNAME_COL", "Novo Nome" },
      { "ORIGINAL_NAME_COL", "Nome Original" },
      { "UNDROP_RENAME_INTRO", "Especifique um novo nome para as tabelas eliminadas." },
      { "UNDROP_SUMMARY_INTRO", "A seguir s\u00e3o mostradas as tabelas e objetos dependentes que sofrer\u00e3o flashback." },
      { "UNDROP_SUMMARY_MSG1", "As tabelas a seguir ter\u00e3o flashback." },
      { "UNDROP_SUMMARY_TABLE_NAME", "Nome da Tabela:" },
      { "UNDROP_SUMMARY_NEW_NAME", "Novo Nome:" },
      { "UNDROP_SUMMARY_MSG2", "Os objetos dependentes que ter\u00e3o flashback:" },
      { "UNDROP_SUMMARY_MSG3", "Os objetos dependentes que n\u00e3o ter\u00e3o flashback:" },
      { "SHOW_ROW_HISTORY_SQL", "Mostrar Consulta SQL de Vers\u00f5es de Flashback" },
      { "SHOW_ROW_HISTORY_SQL_TITLE", "Filtro de Consulta de Vers\u00f5es de Flashback:Mostrar Consulta SQL de Vers\u00f5es de Flashback" },
      { "ROW_HISTORY_SQL", "Filtro de Consulta de Vers\u00f5es de Flashback: Consulta SQL de Vers\u00f5es de Flashback" },



      // errors:
      /* options error */
      { "ERR_EMPTY_HOST_USERNAME", "Deve ser especificado um nome de usu\u00e1rio para o host." },
      { "ERR_EMPTY_HOST_PASSWORD", "Deve ser especificada uma senha para o host." },
      { "ERR_EMPTY_DB_USERNAME", "Um nome de usu\u00e1rio de banco de dados deve ser especificado." },
      { "ERR_EMPTY_DB_PASSWORD", "Uma senha de banco de dados deve ser especificada." },
      { "CASCADE_CHOICE", "Flashback da tabela selecionada e todas as tabelas dependentes (EM CASCATA)" },
      { "CUSTOMIZE_CHOICE", "Flashback das tabelas selecionadas e algumas das tabelas dependentes" },
      { "RESTRICT_CHOICE", "Flashback somente das tabelas selecionadas" },
      { "INCONSISTENT_HINT", "Isso pode resultar em dados inconsistentes." },
      { "DEPENDENT_TABLE_PG", "Op\u00e7\u00f5es de Tabela Dependente" },
      { "RECOVERY_DEPENDENT_TABLE", "Efetuar Recupera\u00e7\u00e3o de Objeto: Op\u00e7\u00f5es de Tabela Dependente" },

      /* restore spfile error */
      {"SPFILE_RESTORE_FAIL_MSG","N\u00e3o foi poss\u00edvel iniciar a inst\u00e2ncia com o SPFILE restaurado."},

      /* restore entire database error */
      {"REP_WHOLEDB_RESTORE_MSG","O banco de dados de destino \u00e9 o Reposit\u00f3rio do Enterprise Manager. A restaura\u00e7\u00e3o de bancos de " +
                                     "dados inteiros N\u00c3O \u00e9 suportada para o banco de dados de reposit\u00f3rio."},

      /* refreshing connection credential error */
      { "CONN_REFRESH_FAIL_MSG", "Foi detectada uma exce\u00e7\u00e3o ao atualizar a conex\u00e3o do banco de dados:" },

      {"UNABLE_GO_BACK_MSG","N\u00e3o \u00e9 poss\u00edvel voltar \u00e0 p\u00e1gina anterior."},
      {"UNABLE_GO_BACK_SCRIPT_MSG","N\u00e3o \u00e9 poss\u00edvel voltar \u00e0 p\u00e1gina anterior do assistente porque voc\u00ea modificou o script RMAN."},
      {"UNABLE_CONNECT_DB","N\u00e3o \u00e9 poss\u00edvel estabelecer conex\u00e3o com o banco de dados."},
      {"UNABLE_CONNECT_DB_OPEN","No momento, o banco de dados est\u00e1 no estado OPEN. No entanto, o EM n\u00e3o pode estabelecer conex\u00e3o com o banco " +
                                    "de dados em decorr\u00eancia do erro acima. Corrija o erro acima e tente novamente."},

      /* restore to specified restore point*/
      { "MANAGE_RESTORE_POINTS", "Gerenciar Pontos de Restaura\u00e7\u00e3o" },
      { "CREATE_RESTORE_POINT", "Criar Ponto de Restaura\u00e7\u00e3o" },
      { "DELETE_RESTORE_POINT", "Deletar Ponto de Restaura\u00e7\u00e3o" },

      { "RESTORE_POINT", "Ponto de Restaura\u00e7\u00e3o" },
      { "CREATE", "Criar" },
      { "DELETE", "Deletar" },
      { "FLASHBACK_DB_TO", "Recuperar Todo o Banco de Dados para" },
      { "RESTORE_POINT_NAME", "Nome do Ponto de Restaura\u00e7\u00e3o" },
      { "CREATION_TIME", "Hor\u00e1rio de Cria\u00e7\u00e3o" },
      { "GUARANTEED", "Garantido" },
      { "STORAGE_SIZE", "Tamanho de Armazenamento" },
      { "CREATION_SCN", "Cria\u00e7\u00e3o de SCN" },
      { "RESTORE_POINT_TYPE", "Tipo de Ponto de Restaura\u00e7\u00e3o" },
      { "NORMAL_RP", "Ponto de Restaura\u00e7\u00e3o Normal" },
      { "NORMAL_RP_TIP", "Um nome associado a um momento passado do banco de dados. Os pontos de restaura\u00e7\u00e3o normais s\u00e3o removidos do arquivo de controle ap\u00f3s ultrapassarem o ponto de possibilidade de recupera\u00e7\u00e3o." },
      { "GUARANTEED_RP", "Ponto de Restaura\u00e7\u00e3o Garantido" },
      { "GUARANTEED_RP_TIP", "Um ponto de restaura\u00e7\u00e3o at\u00e9 o qual o usu\u00e1rio sempre pode fazer flashback do banco de dados. As informa\u00e7\u00f5es de log s\u00e3o preservadas para o ponto de restaura\u00e7\u00e3o garantido assim que ele \u00e9 criado. Os pontos de restaura\u00e7\u00e3o garantida devem ser manualmente deletados para liberar espa\u00e7o consumido pela gera\u00e7\u00e3o de logs." },

      { "INFO_TITLE", "Informa\u00e7\u00f5es" },
      { "RP_CREATION_SUCCESS", "O ponto de restaura\u00e7\u00e3o {0} foi criado com sucesso." },
      { "RP_CREATION_SUCCESS_NO_CONN", "O ponto de restaura\u00e7\u00e3o {0} foi criado com sucesso. No entanto, a altera\u00e7\u00e3o n\u00e3o \u00e9 vis\u00edvel devido a um erro na conex\u00e3o do banco de dados {1}."},
      { "RP_CREATION_FAILURE", "Falha na cria\u00e7\u00e3o do ponto de restaura\u00e7\u00e3o {0}." },
      { "RP_DELETION_SUCCESS", "O ponto de restaura\u00e7\u00e3o {0} foi deletado com sucesso." },
      { "RP_DELETION_SUCCESS_NO_CONN", "O ponto de restaura\u00e7\u00e3o {0} foi deletado com sucesso. Contudo, a altera\u00e7\u00e3o n\u00e3o \u00e9 vis\u00edvel devido a um erro na conex\u00e3o do banco de dados {1}."},
      { "RP_DELETION_FAILURE", "Falha na dele\u00e7\u00e3o do ponto de restaura\u00e7\u00e3o {0}." },
      { "RP_DELETION_CONFIRM", "Tem certeza de que deseja deletar o ponto de restaura\u00e7\u00e3o {0}?" },
      { "RP_FLASHBACK_CONFIRM", "Tem certeza de que deseja recuperar todo o banco de dados at\u00e9 o ponto de restaura\u00e7\u00e3o {0}? Se voc\u00ea clicar em ''Sim'', ser\u00e1 direcionado \u00e0 p\u00e1gina Efetuar Restaura\u00e7\u00e3o de Todo o Banco de Dados." },
      { "RP_FLASHBACK_CONFIRM_DBCTRL", "Para restaurar o banco de dados inteiro at\u00e9 o ponto de restaura\u00e7\u00e3o {0}, o banco de dados passar\u00e1 para o estado MOUNTED " +
                                           "primeiro. Tem certeza de que deseja fazer shutdown do banco de dados agora?" },
      { "RP_NAME_ERROR", "O ponto de restaura\u00e7\u00e3o n\u00e3o pode ficar em branco" },
      { "SELECT_RESTORE_POINT", "Selecionar Ponto de Restaura\u00e7\u00e3o" },
      { "AVAILABLE_RESTORE_POINTS", "Pontos de Restaura\u00e7\u00e3o Dispon\u00edveis" },
      { "MANAGE_RP_INTRO", "Um ponto de restaura\u00e7\u00e3o \u00e9 um nome definido pelo usu\u00e1rio para um ponto no tempo." },
      { "RELATED_LINKS", "Links Relacionados" },
      { "RECOVERY_SETTINGS", "Defini\u00e7\u00f5es de Recupera\u00e7\u00e3o" },
      { "BOUNCE_CONFIRM", "No momento, o log de flashback est\u00e1 desativado. O banco de dados ser\u00e1 devolvido ao estado MOUNTED para {0} " +
                              "este ponto de restaura\u00e7\u00e3o garantido {1}. O banco de dados ser\u00e1 reaberto ap\u00f3s a cria\u00e7\u00e3o do ponto de " +
                              "restaura\u00e7\u00e3o. Voc\u00ea deve fornecer as credenciais do SO para devolver o banco de dados. Deseja continuar?" },
      { "CREATE_ACTION", "criar" },
      { "DELETE_ACTION", "deletar" },
      { "FLASHBACK_NOLOG_ERROR", "{0} n\u00e3o \u00e9 um ponto de restaura\u00e7\u00e3o garantido. Voc\u00ea n\u00e3o pode recuperar o banco de dados inteiro " +
                                     "at\u00e9 esse ponto usando o flashback de banco de dados porque o log de flashback " +
                                     "est\u00e1 desativado no momento. Para recuperar o banco de dados inteiro " +
                                     "usando o backup existente, clique no link  ''Executar Recupera\u00e7\u00e3o'' na parte inferior da p\u00e1gina." },
      { "FLASHBACK_OUT_OF_RANGE_ERROR", "{0} n\u00e3o \u00e9 um ponto de restaura\u00e7\u00e3o garantido. Voc\u00ea n\u00e3o pode recuperar o banco de dados inteiro " +
                                            "at\u00e9 esse ponto usando o flashback de banco de dados porque esse ponto est\u00e1 " +
                                            "fora da faixa de logs de flashback. Para recuperar o banco de dados inteiro " +
                                            "usando um backup existente, clique no link  ''Executar Recupera\u00e7\u00e3o'' na parte " +
                                            "inferior da p\u00e1gina." },
      { "FLASHBACK_ACTION", "flashback" },
      { "NA", "N/A" },
      { "NRP_STORAGE_TIP", "O ponto de restaura\u00e7\u00e3o n\u00e3o garantido n\u00e3o requer armazenamento adicional." },
      { "BOUNCE_DB_RP", "Ser\u00e1 feito shutdown no banco de dados e ele ser\u00e1 montado em {0}, o ponto de restaura\u00e7\u00e3o garantido. " +
                            "Aguarde at\u00e9 que esta opera\u00e7\u00e3o seja conclu\u00edda e clique em ''Atualizar''. Efetue login novamente " +
                            "para ver a altera\u00e7\u00e3o." },
      { "BOUNCE_DB_RP_REC", "Ser\u00e1 feito shutdown no banco de dados e ele ser\u00e1 iniciado/montado. " +
                            "Aguarde at\u00e9 que esta opera\u00e7\u00e3o seja conclu\u00edda e clique em 'Atualizar'. " +
                            "Voc\u00ea dever\u00e1 continuar clicando no link 'Executar Recupera\u00e7\u00e3o'." },
    };
}
