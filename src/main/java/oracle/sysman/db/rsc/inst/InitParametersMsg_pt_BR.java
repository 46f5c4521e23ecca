/*
 * Supplies the Brazilian Portuguese text for an initialization-parameter screen as a fixed table
 * of key and translation pairs. Callers don't use the class directly: ResourceBundle.getBundle
 * selects it by its _pt_BR suffix when asked for the base name
 * oracle.sysman.db.rsc.inst.InitParametersMsg under a pt_BR locale, then reads strings by key.
 * Lookups go through the inherited ListResourceBundle methods, which call getContents and index
 * the pairs it returns. The keys cover buttons, column headers, dialog titles, status and error
 * messages, validation text and parameter category names.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * A key missing from this table falls back to the parent bundle that ResourceBundle links for the
 * locale, if one exists, so keys must match the other locale bundles exactly. For example,
 * getBundle with this base name and the pt-BR locale, followed by getString("YES"), yields "Sim",
 * and getString("CATEGORY_LOCKS") yields "Bloqueios". No constructor is declared, so the implicit
 * public no-argument one lets ResourceBundle create the class reflectively.
 */
public class InitParametersMsg_pt_BR extends ListResourceBundle {
  /**
   * ListResourceBundle calls this when it builds its key lookup and copies each pair into a map,
   * so a null key or value makes that load fail with a NullPointerException. If a key appeared
   * twice, the later pair would replace the earlier one. This method returns the shared static
   * array itself rather than a new copy on each call.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element pair: the key, which code passes to getString, then the translated
   * text. Row order does not matter for lookup. Some values begin with a space, such as " é
   * somente leitura." and " foi redefinido com sucesso.", so they keep a word break when joined
   * after a preceding name. INIT_HISTORY_TITLE holds a {0} placeholder in MessageFormat argument
   * syntax, meant to be filled with an argument before display. CATEGORY_HEADER_LABEL has the same
   * text as CATEGORY but is a separate key. Any new key needs its own distinct key string.
   */
  static final Object[][] contents =
  {
    {"NAME", "Nome"},
    {"VALUE", "Valor"},
    {"TYPE", "Tipo"},
    {"COMMENTS", "Comentários"},
    {"DEFAULT", "Modificado"},
    {"DYNAMIC", "Dinâmico"},
    {"CATEGORY", "Categoria"},
    {"INSTANCE", "Instância"},
    {"CONSTRAINT", "Restrição"},
    {"BASIC", "Básico"},
    {"HELP", "Ajuda"},
    {"SHOWSQL", "Mostrar SQL"},
    {"REVERT", "Reverter"},
    {"APPLY", "Aplicar"},
    {"GO", "Ir"},
    {"CANCEL", "Cancelar"},
    {"OK", "OK"},
    {"TRYAGAIN", "Tentar Novamente"},
    {"SHOWNAVIGATION", "Mostrar Navegação"},
    {"SHOWALL", "Mostrar Tudo"},
    {"ADD", "Adicionar"},
    {"RESET", "Redefinir"},
    {"GENINITORA", "Gerar init.ora"},
    {"YES", "Sim"},
    {"NO", "Não"},
    {"ALL", "Tudo"},
    {"SAVE_TO_FILE", "Salvar em Arquivo"},
    {"RUNNING", "Atual"},
    {"RUNNINGDESC", "Os valores de parâmetros listados aqui são utilizados atualmente pela(s) instância(s) em execução."},
    {"CONFIGURED", "SPFile"},
    {"CONFIGUREDDESC", "Os valores dos parâmetros listados aqui são do SPFILE"},
    {"INITPARAMETERSTITLE", "Parâmetros de Inicialização"},
    {"CONFIRMATIONTITLE", "Confirmação"},
    {"RELATEDLINKSTITLE", "Links Relacionados"},
    {"GENERATEDINITORA", "init.ora gerado"},
    {"INITPARAMCHGHISLINK", "Procurar Alterações nas Instâncias"},
    {"INITPARAMHISLINK", "Procurar Valores Mais Recentes nas Instâncias"},
    {"SEARCHLABEL", "Filtro"},
    {"SEARCHDESC", "Filtro por nome ou nome parcial"},
    {"UNSPECIFIED", "Não especificado"},
    {"SQLERROR", "Erro SQL"},
    {"SQLERRORMSG", "Corrija os seguintes erros:"},
    {"WARNING", "Advertência"},
    {"RESTARTDBMSG", "As alterações foram feitas com sucesso. Porém, você precisa reiniciar o banco de dados para chamar os parâmetros estáticos. Deseja reiniciar o banco de dados agora?"},
    {"UPDATE", "Mensagem de Atualização"},
    {"CHANGEMADEMSG", "As alterações foram bem-sucedidas. Pode demorar um pouco até que elas tenham efeito."},
    {"NOCHANGEMSG", "Nenhuma alteração a ser aplicada"},
    {"NOTSYSDBAMSG", "Você não está conectado com o privilégio SYSDBA. Somente os controles para parâmetros dinâmicos são editáveis."},
    {"SYSOPERERROR", "Erro de SYSOPER"},
    {"SYSOPERERRORMSG", "Para exibir ou editar parâmetros de inicialização, você deve efetuar logon como SYSDBA ou Normal."},
    {"SPFILETORUNNINGMSG", "Aplicar alterações no modo SPFile à(s) instância(s) em execução no momento. Para parâmetros estatísticos, você deverá reiniciar o banco de dados."},
    {"RUNNINGTOSPFILEMSG", "Aplicar alterações no modo de execução da(s) instância(s) atual ao SPFILE. Para parâmetros estatísticos, você deverá reiniciar o banco de dados."},
    {"CHANGESTATICMSG", "Você pode alterar os parâmetros estáticos no modo SPFile."},
    {"ADDERROR", "Adicionar Erro"},
    {"ISREADONLYMSG", " é somente leitura."},
    {"IDENTICALMSG", " deve ser idêntico em todas as instâncias."},
    {"DMLLOCKSMSG", "dml_locks deverá ser idêntico em todas as instâncias se seu valor for 0. Considere isso ao definir seu valor."},
    {"RESETERROR", "Redefinir Erro"},
    {"RESETERRORMSGPROMPT", "Ocorreu o erro a seguir durante a reinicialização."},
    {"RESETSUCMSG", " foi redefinido com sucesso."},
    {"REVERTTITLE", "Reverter Mensagem"},
    {"REVERTMSG", "Todas as alterações foram revertidas."},
    {"VALIDATIONERROR", "Erro de Validação"},
    {"VLDERR_UNIQUEEACHINST", "você deve especificar um valor exclusivo para cada instância."},
    {"VLDERR_DUPENT", "entradas duplicadas"},
    {"VLDERR_UNIQUEACROSSINST", "o valor deve ser exclusivo em todas as instâncias."},
    {"DATABASEERROR", "Erro do Banco de Dados"},
    {"NOPARAMETESRFOUND", "Nenhum parâmetro encontrado."},
    {"SEARCH_REVISIONS", "(Procurar revisões em todas as instâncias.)"},
    {"SEARCH_LATEST_VALUES", "(Procurar valores dos parâmetros de inicialização mais recentes em todas as instâncias.)"},
    {"RESET_PARAM_TIP", "Para redefinir um parâmetro com seu valor default, limpe a coluna 'valor'."},
    {"TIP", "DICA"},
    {"SHOW_ADVANCED", "Mostrar Parâmetros Avançados"},
    {"TIME", "Horário"},
    {"OLD_VALUE", "Valor Antigo"},
    {"NEW_VALUE", "Novo Valor"},
    {"REVISIONS", "Revisões"},
    {"INIT_HISTORY_TITLE", "Histórico do Parâmetro de Inicialização: {0}"},
    {"MISMATCH_MSG", "O servidor não pode executar a sua última solicitação porque os dados enviados pelo browser para a última solicitação eram obsoletos. Isso pode ter sido causado pelo fato de você ter pressionado o botão Voltar ou Atualizar do seu browser. Os dados atualizados são trazidos para o seu browser conforme descrito a seguir. Verifique-os e repita a solicitação.    "},
    {"NOSQLCHANGE", "Não há alterações ou as alterações não podem ser aplicadas com SQLs."},
    {"DBRESTARTPROMPT", "Mensagem referente à reinicialização do banco de dados"},
    {"DBEXCEPTIONPROMPT", "Exceção gerada após o banco de dados ser reinicializado"},
    {"ERR_RESET_ON_STAR", "No modo Atual, você só pode redefinir parâmetros com um nome de instância DIFERENTE de '*'. "},
    {"RAC_CONSTRAINT_WARNING", "Foram detectadas as advertências a seguir. Recomendamos que você remova as advertências antes de aplicar alterações. Tem certeza de que deseja prosseguir com a aplicação mesmo assim? "},
    {"CATEGORY_POOL", "Pools"},
    {"CATEGORY_CURSORS_N_LIBCACHE", "Cache de Biblioteca e Cursores"},
    {"CATEGORY_PROCESSES_N_SESSIONS", "Processos e Sessões"},
    {"CATEGORY_PARALLEL_QUERIES", "Execuções Paralelas"},
    {"CATEGORY_TXN_ROLLBACK", "Transações e Segmentos de Rollback"},
    {"CATEGORY_LOCKS", "Bloqueios"},
    {"CATEGORY_CACHE_N_IO", "Entrada/Saída"},
    {"CATEGORY_REDO_RECOVERY_CTRLFILE", "Redo log, Arquivo de Controle e Recuperação"},
    {"CATEGORY_ARCHIVE", "Arquivamento"},
    {"CATEGORY_BKUP_RESTORE", "Backup e Recuperação"},
    {"CATEGORY_STANDBY_DB", "Banco de Dados Stand-by"},
    {"CATEGORY_OPTIMIZER", "Otimizador"},
    {"CATEGORY_SORT_N_HASH", "Junções de Hash e Classificação"},
    {"CATEGORY_SEQUENCES", "Seqüências"},
    {"CATEGORY_OBJECTS", "Objetos e LOBs"},
    {"CATEGORY_MTS", "MTS"},
    {"CATEGORY_PLSQL", "PL/SQL"},
    {"CATEGORY_LICENSE_LIMITS", "Limites de Licença"},
    {"CATEGORY_SEC_N_AUDIT", "Segurança e Auditoria"},
    {"CATEGORY_NLS", "NLS"},
    {"CATEGORY_OPS", "Banco de Dados do Cluster"},
    {"CATEGORY_DISTRIBUTED", "Distribuído, Replicação e Snapshot"},
    {"CATEGORY_JOB_QUEUES", "Filas de Jobs"},
    {"CATEGORY_ANSI", "Compatibilidade com o ANSI"},
    {"CATEGORY_MIGRATION", "Migração e Compatibilidade"},
    {"CATEGORY_DUMP_STATISTICS", "Diagnósticos e Estatísticas"},
    {"CATEGORY_NWK_REG", "Registro na Rede"},
    {"CATEGORY_MEMORY", "Memória"},
    {"CATEGORY_SMU", "Gerenciamento Automático de Undo"},
    {"CATEGORY_FILE_CONFIGURATION", "Configuração do Arquivo"},
    {"CATEGORY_SGA_MEMORY", "Memória SGA"},
    {"CATEGORY_RESOURCE_MANAGER", "Gerenciador de Recursos"},
    {"CATEGORY_REDO_LOG_N_RECOVERY", "Redo Log e Recuperação"},
    {"CATEGORY_SORT_HASH_N_BITMAP_INDEXES", "Junções de Hash e Índices de Bitmap"},
    {"CATEGORY_TRANSACTIONS", "Transações"},
    {"CATEGORY_DATABASE_ID", "Identificação do Banco de Dados"},
    {"CATEGORY_INSTANCE_ID", "Identificação da Instância"},
    {"CATEGORY_MISC", "Diversos"},
    {"CATEGORY_HEADER_LABEL", "Categoria"},
    {"CATEGORY_SHARED_SERVER", "Servidor Compartilhado"},
    {"CATEGORY_STREAMS", "Streams"},
    {"CATEGORY_MAIL", "Correio"},
    {"CATEGORY_DATA_GUARD", "Data Guard"},
    {"CATEGORY_AUTO_STORAGE", "Gerenciamento de Armazenamento Automático"}
  };
}
