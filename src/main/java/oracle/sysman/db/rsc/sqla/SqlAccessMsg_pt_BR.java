/*
 * Supplies Brazilian Portuguese display text for the SQL Access Advisor screens as a Java
 * ListResourceBundle, where one static two-column table maps each String key to its message
 * String. The getContents method hands that table to the ListResourceBundle base class, which
 * reads the pairs and answers getString or getObject lookups by key. Entries run screen by screen:
 * initial options, workload source and filters, recommendation options, scheduling, review,
 * results, implementation, quick tune, and validation and privilege errors. The class keeps no
 * other state. ResourceBundle.getBundle selects it for the pt_BR locale when given the class name
 * without the _pt_BR suffix as the base name.
 */
package oracle.sysman.db.rsc.sqla;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for the SQL Access Advisor pages.
 */
public class SqlAccessMsg_pt_BR extends ListResourceBundle
{


  /**
   * Returns the key/value table that ListResourceBundle turns into its lookup map, and the base
   * class calls this method itself when it builds that map, so lookups by key go through getString
   * or getObject on the bundle. Each inner array must hold a String key at index 0 and its value
   * at index 1. Values such as "Custo Original ({0})" or the IMPL_CONFIRMATION text with {0}.{1}
   * are java.text.MessageFormat patterns, and they come back with the braces unfilled, so code
   * that shows them has to format them with arguments first. When one key appears in more than one
   * row, the lookup map keeps the value from the later row.
   */
  public Object[][] getContents()
  {
    // Returns the single static contents array itself, so every call and every instance share one
    // object. That array is built once during class initialization, before any instance can exist,
    // so this method can use it even though it is declared below. Java turns the Unicode escapes
    // into accented characters at compile time and folds each chain of + joined literals into one
    // constant, so each value is a single String at run time. A trailing comma inside a row, as in
    // the QT_PROGRESS_DESC row, is legal Java and adds no third element.
    return contents;
  } final static Object[][] contents =
  {
  { "DEF_OPT_TITLE", "Advisor de Acesso SQL: Op\u00E7\u00F5es Iniciais" },
  { "OVERVIEW_TITLE", "Vis\u00E3o Geral" },
  { "OVERVIEW_TEXT",
		  "O desempenho das consultas SQL muitas vezes pode ser melhorado, "
		      + "criando-se estruturas adicionais, como \u00CDndices e Views "
		      + "Materializadas, que ajudam na recupera\u00E7\u00E3o de dados. "
		      + "O Advisor de Acesso SQL avalia as instru\u00E7\u00F5es SQL em "
		      + "uma carga de trabalho e pode sugerir \u00EDndices, views "
		      + "materializadas e logs de views materializadas que melhorar\u00E3o "
		      + "o desempenho da carga de trabalho como um todo." },
  { "CONTINUE", "Continuar" },
  { "TNAME", "Nome" },
  { "DESCRIPTION", "Descri\u00E7\u00E3o" },
  { "TYPE", "Tipo" },
  { "TASK", "Tarefa" },
  { "TEMPLATE", "Gabarito" },
  { "DEF_TEMPLATE", "Gabarito Default" },
  { "TASKS_TEMPLATES", "Tarefas e Gabaritos" },
  { "TASKS_ONLY", "Tarefas Somente" },
  { "TEMPLATES_ONLY", "Gabaritos Somente" },
  { "VIEW_OPTS", "Op\u00E7\u00F5es de View" },
  { "NO_TASKS", "N\u00E3o h\u00E1 tarefas nem gabaritos" },
  { "SELECT_TASK_DESC", "Selecione uma tarefa ou um gabarito para basear as defini\u00E7\u00F5es "
                                      + "de op\u00E7\u00F5es iniciais." },
  { "DEF_OPTS_BUTTON", "Usar Op\u00E7\u00F5es Default" },
  { "DEF_OPTS_BUTTON_DESC", "A nova tarefa usar\u00E1 as op\u00E7\u00F5es recomendadas pela Oracle, "
                                             + "conforme definido no Gabarito Padr\u00E3o "
                                             + "do Enterprise Manager." },
  { "SEL_OPTS_BUTTON", "Herdar Op\u00E7\u00F5es de uma Tarefa ou Gabarito" },
  { "SEL_OPTS_BUTTON_DESC",
                            "A nova tarefa herdar\u00E1 op\u00E7\u00F5es da tarefa ou de um "
                                             + "gabarito selecionado. A tarefa ou o gabarito "
                                             + "selecionado permanecer\u00E1 inalterado." },
  { "TASK_CREATION_TEXT1", "Selecione um conjunto de op\u00E7\u00F5es iniciais." },
  { "TASK_OPTS", "Op\u00E7\u00F5es para Tarefa: " },
  { "TEMPLATE_OPTS", "Op\u00E7\u00F5es para Gabarito: " },
  { "LAST_MODIFIED", "\u00DAltima Modifica\u00E7\u00E3o" },
  { "TEMPLATE_TIP", "Voc\u00EA est\u00E1 selecionando o ponto inicial para o "
                                      + "advisor. Todas as op\u00E7\u00F5es podem ser "
                                      + "alteradas no advisor." },
  { "VIEW_OPTIONS_TASK_DESC", "Estas s\u00E3o as op\u00E7\u00F5es utilizadas nesta tarefa. "
                                                + "Se voc\u00EA selecionar esta tarefa como "
                                                + "ponto inicial, essas op\u00E7\u00F5es ser\u00E3o "
                                                + "inicialmente definidas na sua nova tarefa." },
  { "VIEW_OPTIONS_TEMP_DESC",
                             "Estas s\u00E3o as op\u00E7\u00F5es utilizadas neste gabarito. "
                                              + "Se voc\u00EA selecionar este gabarito como "
                                              + "ponto inicial, essas op\u00E7\u00F5es ser\u00E3o "
                                              + "inicialmente definidas na sua nova tarefa." },
  

  //Step Workload Page
  { "STEP_WORKLOAD", "Origem da Carga de Trabalho" },
  { "WORKLOAD_TITLE", "Advisor de Acesso SQL: Origem da Carga de Trabalho" },
  { "WORKLOAD_TEXT1",
		  "Selecione a origem da carga de trabalho que voc\u00EA deseja usar para a "
				  + "an\u00E1lise. "
				  + "A melhor carga de trabalho \u00E9 aquela que representa totalmente todas "
				  + "as instru\u00E7\u00F5es SQL que acessam as tabelas subjacentes." },
  { "WORKLOAD_OPTION_BUTTON", "Atividade SQL Atual e Recente" },
  { "WORKLOAD_OPTION_BUTTON_DESC", "As instru\u00E7\u00F5es SQL ser\u00E3o selecionadas no cache." },
  { "WKLD_USER", "Carga de Trabalho Definida pelo Usu\u00E1rio; Importar"
                                             + " SQL de uma Tabela ou View" },
  {
	  "WKLD_USER_DESC", "A tabela ou view deve conter pelo menos as colunas SQL_TEXT e" +
			  " USERNAME."
  },
  { "WKLD_HYPO3", "Criar uma Carga de Trabalho Hipot\u00E9tica com Base nos Esquemas e Tabelas a Seguir"
  }, { "WKLD_HYPO_DESC", "O advisor"
		+ " pode criar uma carga de trabalho hipot\u00E9tica caso as tabelas contenham"
		+ " restri\u00E7\u00F5es de dimens\u00E3o ou de chave prim\u00E1ria/estrangeira."
  },
  { "WKLD_HYPO_HINT", "Digite \"Esquema.%\" para especificar todas as tabelas"
		  + " que pertencem a um esquema em particular."
  }, { "WKLD_REPOS", "Importar Carga de Trabalho do Reposit\u00F3rio SQL" },
  { "WKLD_YES_FILTER", "Filtrar Carga de Trabalho com Base nestas Op\u00E7\u00F5es" },
  { "WKLD_NO_FILTER", "Avaliar Toda a Carga de Trabalho" },
  { "WKLD_TABLENAME", "Tabela" },
  { "WKLD_SQLTUNINGSET", "Conjunto de Ajuste SQL" },
  { "WKLDFLT_CONSIDER", "N\u00FAmero de Instru\u00E7\u00F5es" },
  { "WKLDFLT_STMTS", "Ordenar por" },
  { "WKLDFLT_USER_LIST", "Usu\u00E1rios" }, 
  { "WKLDFLT_TABLIST", "Tabelas" },
  { "WKLDFLT_MODLIST", "IDs de M\u00F3dulo" },
  { "WKLDFLT_ACTLIST", "A\u00E7\u00F5es" },
  { "WKLDFLT_FILTER", "Op\u00E7\u00F5es de Filtro" },
  { "COMMA", "Lista separada por v\u00EDrgulas" },
  { "FILTER_TIP", "Para cargas de trabalho que contenham um grande n\u00FAmero de instru\u00E7\u00F5es SQL, "
                                    + "a Oracle recomenda o uso de filtragem para reduzir o tempo de an\u00E1lise." },
  { "BUFFER_GETS", "Obten\u00E7\u00F5es de Buffer" },
  { "OPTIMIZER_COST", "Custo do Otimizador" },
  { "CPU_TIME", "Tempo de CPU" },
  { "DISK_READS", "Leituras de Disco" },
  { "ELAPSED_TIME", "Tempo Decorrido" },
  { "EXECUTIONS", "Execu\u00E7\u00F5es" },
  { "ACTIONS_MOD_DESC", "IDs de M\u00F3dulo e A\u00E7\u00F5es s\u00E3o strings que podem ser "
                                              + "associadas a instru\u00E7\u00F5es SQL via package DBMS_APPLICATION_INFO "
                                              + "para permitir melhores identifica\u00E7\u00E3o e ajuste de instru\u00E7\u00F5es SQL." }, 
  { "WKLDFLT_USER_EXC", "Excluir todas as instru\u00E7\u00F5es SQL "
                                         + "executadas por esses usu\u00E1rios" },
  { "WKLDFLT_SQLACC_EXC", "Excluir todas as instru\u00E7\u00F5es SQL que acessam qualquer uma "
                          + "dessas tabelas" },
  { "WKLDFLT_SQLID_EXC", "Excluir todas as instru\u00E7\u00F5es SQL associadas a estes IDs de "
                                           + "m\u00F3dulo" }, 
  { "WKLDFLT_ACTIONS", "Incluir apenas instru\u00E7\u00F5es SQL associadas a estas a\u00E7\u00F5es" }, 
  { "WKLDFLT_ACTIONS_EXC", "Excluir todas as "
		  + "instru\u00E7\u00F5es SQL associadas a estas a\u00E7\u00F5es" }, 
  { "WKLDFLT_SQLSTRING", "Incluir apenas instru\u00E7\u00F5es SQL que contenham estas substrings "
                                           + "de texto SQL" },
  { "WKLDFLT_SQLSTRING_EXC", "Excluir todas as "
		  + "instru\u00E7\u00F5es SQL que contenham estas substrings de texto SQL" }, 
  { "SQLTEXT", "Texto SQL" },
  { "SQLTEXT_INC", "Incluir Texto SQL" },
  { "SQLTEXT_EXC", "Excluir Texto SQL" },
  { "RES_CONSUMPTION", "Consumo de Recurso" },
  { "WKLD_REPOS_DESC", "Escolha qualquer Conjunto de Ajuste de SQL no Reposit\u00F3rio "
                                         + "de SQL." },
  { "WKLDFLT_USER", "Incluir apenas instru\u00E7\u00F5es "
                                         + "SQL executadas por estes usu\u00E1rios" },
  { "WKLDFLT_SQLACC", "Incluir apenas instru\u00E7\u00F5es SQL que acessem alguma dessas "
                                         + "tabelas" }, 
  { "WKLDFLT_TOP", "Incluir apenas as instru\u00E7\u00F5es "
                                         + "SQL que mais consomem recursos." }, 
  { "WKLDFLT_TEXT1",
	  "Voc\u00EA pode aplicar filtros para reduzir o escopo das instru\u00E7\u00F5es "
			  + "encontradas na carga de trabalho. A utiliza\u00E7\u00E3o de filtros tem duas "
			  + "vantagens. A primeira \u00E9 que ela permite direcionar o Advisor para "
			  + "que fa\u00E7a recomenda\u00E7\u00F5es com base em um subconjunto espec\u00EDfico "
			  + "de instru\u00E7\u00F5es da carga de trabalho, o que pode levar a "
			  + "recomenda\u00E7\u00F5es de melhor qualidade. A segunda \u00E9 que a remo\u00E7\u00E3o de "
			  + "instru\u00E7\u00F5es excedentes da carga de trabalho pode reduzir muito " 
			  + "o tempo de processamento."
  }, { "WKLDFLT_SQLID", "Incluir apenas instru\u00E7\u00F5es "
                                         + "SQL associadas a IDs deste m\u00F3dulo" },
  
  
  
  //Step Methods Page
  { "STEP_METHODS", "Op\u00E7\u00F5es de Recomenda\u00E7\u00E3o" },
  { "METHOD_TITLE", "Advisor de Acesso SQL: Op\u00E7\u00F5es de Recomenda\u00E7\u00E3o" },
  { "METHOD_TEXT1", "O advisor pode recomendar \u00EDndices e views materializadas "
                                      + "para reduzir seu tempo de leitura de dados. "
                                      + "Entretanto, voc\u00EA deve contrabalan\u00E7ar esta vantagem "
                                      + "com o custo de manter estruturas adicionais. "
                                      + "Selecione os tipos de estrutura a serem recomendados "
                                      + "pelo advisor." },
  { "METHOD_INDEXES", "\u00CDndices" },
  { "METHOD_MVS", "Views Materializadas" },
  { "METHOD_BOTH", "\u00CDndices e Views Materializadas" },
  { "METHOD_REC_TYPES", "Tipos de Recomenda\u00E7\u00E3o" },
  { "METHOD_ADV_OPT", "Op\u00E7\u00F5es Avan\u00E7adas" },
  { "OPT_SPACE", "Restri\u00E7\u00F5es de Espa\u00E7o" },
  { "OPT_TEXT2",
                    "\u00CDndices e views materializadas melhoram o desempenho \u00E0 custa do espa\u00E7o. "
                                    + "Quando o Advisor de Acesso SQL for chamado sem limita\u00E7\u00F5es de espa\u00E7o, ele "
                                    + "far\u00E1 as melhores recomenda\u00E7\u00F5es de "
                                    + "desempenho poss\u00EDveis. Quando verificar os resultados da tarefa, "
                                    + "voc\u00EA poder\u00E1 "
                                    + "decidir quais recomenda\u00E7\u00F5es dever\u00E3o ser implementadas." },
  { "OPT_TEXT3", "O limite de espa\u00E7o ser\u00E1 calculado adicionando-se o ajuste de espa\u00E7o ao espa\u00E7o em uso "
                                    + "no momento pelas estruturas de acesso existentes. Quando uma carga "
                                    + "de trabalho completa for especificada, voc\u00EA poder\u00E1 digitar um "
                                    + "ajuste de espa\u00E7o zero ou negativo. Isso far\u00E1 que o "
                                    + "Advisor de Acesso SQL recomende a elimina\u00E7\u00E3o do n\u00FAmero m\u00EDnimo de "
                                    + "estruturas de acesso existentes n\u00E3o essenciais para que o "
                                    + "tamanho total de armazenamento de estruturas retidas ou novas "
                                    + "esteja dentro do limite de espa\u00E7o calculado." }, 
  { "OPT_SPACE_QUES", "Deseja que a soma dos requisitos de espa\u00E7o de recomenda\u00E7\u00E3o "
                                        + "n\u00E3o ultrapasse determinado limite de espa\u00E7o?" },
  { "OPT_NO_SPACE", "N\u00E3o, mostre todas as recomenda\u00E7\u00F5es (espa\u00E7o ilimitado)" },
  { "OPT_YES_SPACE", "Sim, o espa\u00E7o \u00E9 limitado" },
  { "OPT_SPACE_LIMIT", "Ajuste de Espa\u00E7o" },
  { "OPT_SPACE_LIMIT_ERR", "Ajuste de espa\u00E7o n\u00E3o pode ser zero nem negativo para cargas "
                                             + "de trabalho parciais:" },
  { "OPT_MB", "MB" },
  { "OPT_GB", "GB" },
  { "OPT_TB", "TB" },
  { "OPT_MODE", "Modo do Advisor" },
  { "OPT_BRIEF", "A an\u00E1lise focalizar\u00E1 as instru\u00E7\u00F5es de custos mais altos" },
  { "OPT_DETAILED", "A an\u00E1lise ser\u00E1 exaustiva" },
  { "OPT_ADVANCED", "Op\u00E7\u00F5es de Ajuste" },
  { "OPT_PRIORITY", "Priorizar o ajuste de instru\u00E7\u00F5es SQL por" },
  { "OPT_DEF_STORAGE", "Locais de Armazenamento Default" },
  { "OPT_MODE_TEXT", "O advisor pode ser executado de dois modos, Limitado ou Abrangente. "
                                      + "O Modo Limitado destina-se a retornar rapidamente ap\u00F3s o "
                                      + "processamento das instru\u00E7\u00F5es com o maior custo, "
                                      + "potencialmente ignorando instru\u00E7\u00F5es com um custo abaixo de um "
                                      + "determinado limite. O Modo Abrangente efetua uma an\u00E1lise "
                                      + "exaustiva." },
  { "OPT_INDEX_SCHEMA", "Esquema de \u00CDndice" },
  { "OPT_INDEX_TBLSPACE", "Tablespace de \u00CDndice" },
  { "OPT_MV_SCHEMA", "Esquema de View Materializada" },
  { "OPT_MV_TBLSPACE", "Tablespace de View Materializada" },
  { "BRIEF", "Modo Limitado" },
  { "DETAILED", "Modo Abrangente" },
  { "EVALUATION_ONLY", "Somente Avalia\u00E7\u00E3o" },
  { "EVAL_TIP", "Avalia o uso de estruturas de acesso existentes e descreve que "
                                    + "estruturas de acesso est\u00E3o sendo atualmente usadas por esta carga "
                                    + "de trabalho. N\u00E3o ser\u00E3o recomendadas novas estruturas de acesso." },
  { "OPT_STORE_TEXT", "Por padr\u00E3o, os \u00EDndices ser\u00E3o colocados no esquema e no tablespace da "
                                    + "tabela a que fazem refer\u00EAncia, as views materializadas, no esquema e no "
                                    + "tablespace da primeira tabela a que fazem refer\u00EAncia na consulta e os logs "
                                    + "de views materializadas, no tablespace padr\u00E3o do esquema da a que fazem "
                                    + "refer\u00EAncia. Esses campos permitem alterar essas localiza\u00E7\u00F5es padr\u00E3o." }, 
  { "OPT_CREATION_COST", "Deixe que o Advisor considere os custos de cria\u00E7\u00E3o ao formar recomenda\u00E7\u00F5es" }, 
  { "OPT_CREATION_COST_DESC",
	  "Se esta op\u00E7\u00E3o for selecionada, o Advisor de Acesso SQL verificar\u00E1 o peso do "
			  + "custo da cria\u00E7\u00E3o de estruturas de acesso em rela\u00E7\u00E3o \u00E0 freq\u00FC\u00eancia e "
			  + "ao potencial de diminui\u00E7\u00E3o do tempo de execu\u00E7\u00E3o de instru\u00E7\u00F5es SQL. Se esta op\u00E7\u00E3o n\u00E3o for "
			  + "selecionada, o custo de cria\u00E7\u00E3o ser\u00E1 ignorado. Marque esta caixa "
			  + "se n\u00E3o quiser que recomenda\u00E7\u00F5es espec\u00EDficas sejam geradas para instru\u00E7\u00F5es que n\u00E3o "
			  + "s\u00E3o executadas com freq\u00fc\u00eancia."
  }, { "WKLD_CAT", "Categoriza\u00E7\u00E3o da Carga de Trabalho" },
  { "WKLD_COMPLETE", "Carga de Trabalho Conclu\u00EDda" },
  { "WKLD_COMPLETE_YES", "A carga de trabalho cont\u00E9m uma representa\u00E7\u00E3o completa "
		  + "das instru\u00E7\u00F5es SQL de aplicativos interessantes para as tabelas de destino; assim, "
		  + "inclua recomenda\u00E7\u00F5es para eliminar estruturas de acesso n\u00E3o utilizadas"
  },
  { "WKLD_COMPLETE_NO", "Podem estar ausentes da carga de trabalho Instru\u00E7\u00F5es SQL que talvez "
		  + "sejam prejudicadas pela remo\u00E7\u00E3o de estruturas de acesso; assim, n\u00E3o inclua recomenda\u00E7\u00F5es "
		  + "para eliminar estruturas de acesso n\u00E3o utilizadas" 
  },  { "OPT_PRIORITY_DESC",
	  "As Instru\u00E7\u00F5es SQL ser\u00E3o analisadas em ordem decrescente de valor "
			  + "da estat\u00EDstica priorizada."
  }, { "WKLDFLT_TYPE", "Volatilidade da Carga de Trabalho" },
  { "WKLD_READ_ONLY", "N\u00E3o use dados de volatilidade para limitar recomenda\u00E7\u00F5es" },
  { "WKLD_MIXED", "Deixe que o Advisor considere a volatilidade dos objetos "
                                      + "referenciados ao formar recomenda\u00E7\u00F5es" },
  { "WKLD_READ_ONLY_TIP", "A carga de trabalho privilegia "
                                          + "opera\u00E7\u00F5es somente para leitura (Data Warehouse)" },
  { "WKLD_MIXED_TIP",
                      "O desempenho de opera\u00E7\u00F5es de atualiza\u00E7\u00E3o/inser\u00E7\u00E3o/exclus\u00E3o \u00E9 cr\u00EDtico (OLTP)" },
  { "WKLD_PARTIAL", "Carga de Trabalho Parcial" },

  // Step Schedule Page
  { "REVI_SCHED", "Programa\u00E7\u00E3o" },
  { "SCHED_TITLE", "Advisor de Acesso SQL: Programa\u00E7\u00E3o" },
  { "REVI_TASKNAME", "Nome da Tarefa" },
  { "REVI_TASKDESC", "Descri\u00E7\u00E3o da Tarefa" },
  { "SCHED_OPTIONS", "Op\u00E7\u00F5es de Programa\u00E7\u00E3o" },
  { "DAYS_TO_EXPIRE", "Expira\u00E7\u00E3o da Tarefa (dias)" },
  { "DAYS_TO_EXPIRE_TIP",
                    "N\u00FAmero de dias que esta tarefa ser\u00E1 mantidas no banco de dados antes de ser expurgada." }, 
  { "SCHED_ADVISOR_TASKNAME", "Informa\u00E7\u00F5es da Tarefa do Advisor" },
  { "SCHED_TEXT", "A Oracle recomenda que as tarefas que geram recomenda\u00E7\u00F5es "
                                    + "de View Materializada devem ser programadas para execu\u00E7\u00E3o em "
                                    + "janelas de manuten\u00E7\u00E3o." },
  { "J_NONE", "Nenhum" },
  { "J_BASIC", "B\u00E1sico" },
  { "J_MODERATE", "Moderado" },
  { "J_FULL", "Completo" },
  { "JOURNALING", "N\u00EDvel de Lan\u00E7amento" },
  { "JOURNALING_TIP", "O n\u00EDvel de lan\u00E7amento controla o volume de informa\u00E7\u00F5es "
                                        + "registradas no armazenamento do Advisor durante a execu\u00E7\u00E3o da "
                                        + "tarefa. Essas informa\u00E7\u00F5es aparecem na tab Detalhes quando os "
                                        + "resultados de tarefa s\u00E3o exibidos." }, 
  // Step review Page
  { "STEP_REVIEW", "Verifica\u00E7\u00E3o" },
  { "REVI_TITLE", "Advisor de Acesso SQL: Verifica\u00E7\u00E3o" },
  { "REVI_TEXT1", "Verifique as op\u00E7\u00F5es e valores do Advisor de Acesso SQL selecionados." },
  { "OPTION", "Op\u00E7\u00E3o" },
  { "VALUE", "Valor" },
  { "MODIFIED", "Modificado" },
  { "STEP_OPTIONS", "Op\u00E7\u00F5es" },
  { "CACHE", "Cache de SQL" },
  { "USER_DEFINED", "Definido pelo Usu\u00E1rio" },
  { "HYPOTHETICAL", "Hipot\u00E9tico" },
  { "SQL_REPOSITORY", "Conjunto de Ajuste SQL" },
  { "INFORMATION", "Informa\u00E7\u00F5es" },
  { "FILTER_WARN", "N\u00E3o foram especificadas op\u00E7\u00F5es de filtro. Se esta carga "
                                       + "de trabalho contiver um grande n\u00FAmero de instru\u00E7\u00F5es "
                                       + "SQL, a an\u00E1lise do Advisor de Acesso SQL poder\u00E1 demorar "
                                       + "muito para ser conclu\u00EDda. Para especificar op\u00E7\u00F5es de filtro, clique no "
                                       + "link abaixo." },
  { "REVI_IMMED", "Executar Imediatamente" },
  { "REVI_JOBTIME", "Hor\u00E1rio Inicial Programado" },
  { "REVI_SUBMIT", "Submeter" },
  { "REVI_WKLD_ORDER", "Filtro SQL de Carga de Trabalho" },
  { "REVI_ANALYSIS_ORDER", "Estat\u00EDstica de Prioridade de SQL" },
  { "REV_SHOWSQL", "Verifica\u00E7\u00E3o: Mostrar SQL" },
  { "EXECUTION_TYPE", "Tipo de Recomenda\u00E7\u00E3o" },
  { "MODE", "Modo do Advisor" },
  { "SQL_LIMIT", "Limite Sql de Carga de Trabalho" },
  { "STORAGE_SIZE", "Ajuste de Espa\u00E7o" },
  { "OBSOLETE", "Tipo de Carga de Trabalho" },
  { "WORKLOAD_SCOPE", "Escopo da Carga de Trabalho" },
  { "DEF_INDEX_TABLESPACE", "Tablespace de \u00CDndice Default" },
  { "DEF_INDEX_OWNER", "Esquema de \u00CDndice Default" },
  { "DEF_MVIEW_TABLESPACE", "Tablespace de View Materializada Default" },
  { "DEF_MVIEW_OWNER", "Esquema de View Materializada Default" },
  { "DEF_MVLOG_TABLESPACE", "Tablespace MVLog Default" },
  { "WORKLOAD_INPUT_SOURCE", "Origem da Entrada da Carga de Trabalho" },
  { "MV_EXECUTION_TYPE", "Recomenda\u00E7\u00F5es de View Materializada" },
  { "INDEX_EXECUTION_TYPE", "Recomenda\u00E7\u00F5es de \u00CDndice" },
  { "FULL", "Carga de Trabalho Integral" },
  { "PARTIAL", "Carga de Trabalho Parcial" },
  { "ALL_TYPES", "Todos os M\u00E9todos" },
  { "INDEX_ONLY", "Somente \u00CDndices" },
  { "MVIEW_ONLY", "Somente Views Materializadas" },
  { "USERNAME_LIST", "Usu\u00E1rios Inclu\u00EDdos" },
  { "VALID_TABLE_LIST", "Tabelas Inclu\u00EDdas" },
  { "ACTION_LIST", "A\u00E7\u00F5es Inclu\u00EDdas" },
  { "CREATION_COST", "Custo de Cria\u00E7\u00E3o" },
  { "USE_CREATION_COST", "Considerar custo de cria\u00E7\u00E3o" },
  { "IGNORE_CREATION_COST", "Ignorar custo de cria\u00E7\u00E3o" },
  { "INVALID_TABLE_LIST", "Tabelas Exclu\u00EDdas" }, 
  { "TABLES_INC", "Incluir Tabelas" }, 
  { "TABLES_EXC", "Excluir Tabelas" },
  { "MODULE_LIST", "IDs do M\u00F3dulo Inclu\u00EDdos" },
  { "INVALID_MODULE_LIST", "IDs do M\u00F3dulo Exclu\u00EDdos" },
  { "INVALID_USERNAME_LIST", "Usu\u00E1rios Exclu\u00EDdos" },
  { "INVALID_ACTION_LIST", "A\u00E7\u00F5es Exclu\u00EDdas" },
  { "VALID_SQLSTRING_LIST", "Texto SQL Inclu\u00EDdo" },
  { "INVALID_SQLSTRING_LIST", "Texto SQL Exclu\u00EDdo" },

  // More descriptions
  { "OPT_MVLOG_TBLSPACE", "Tablespace do Log de View Materializada" }, 
  { "CREATION_COST_DESC",
	  "Quando especificado, o Advisor de Acesso SQL verificar\u00E1 o "
			  + "peso do custo de cria\u00E7\u00E3o de estruturas de acesso em rela\u00E7\u00E3o \u00E0 "
			  + "freq\u00FC\u00eancia de consultas e ao potencial de diminui\u00E7\u00E3o do seu tempo de "
			  + "execu\u00E7\u00E3o"
  },

  { "DAYS_TO_EXPIRE_DESC",
                           "Especifica o tempo de expira\u00E7\u00E3o em dias para a tarefa do Advisor "
                                            + "de Acesso SQL atual" }, {
                                "DEF_INDEX_OWNER_DESC",
                                "Especifica o propriet\u00E1rio default para novas recomenda\u00E7\u00F5es de \u00EDndice" }, {
                                "DEF_INDEX_TABLESPACE_DESC",
                                "Especifica o tablespace default para novas recomenda\u00E7\u00F5es de \u00EDndice" },
  { "DEF_MVIEW_OWNER_DESC", "Especifica o propriet\u00E1rio default para novas recomenda\u00E7\u00F5es "
                                                + "de view materializada" }, {
                                "DEF_MVIEW_TABLESPACE_DESC",
                                "Especifica o tablespace default para novas recomenda\u00E7\u00F5es de view materializada" },
  { "DEF_MVLOG_TABLESPACE_DESC", "Especifica o tablespace default para novas recomenda\u00E7\u00F5es de "
                                                 + "log de view materializada" }, 
  { "DML_VOLATILITY_DESC",
	  "Quando especificado, o Advisor de Acesso SQL considerar\u00E1 o "
			  + "impacto da atualiza\u00E7\u00E3o da manuten\u00E7\u00E3o de \u00EDndice e de view "
			  + "materializada na determina\u00E7\u00E3o das recomenda\u00E7\u00F5es"
  }, { "EVALUATION_ONLY_DESC",
	  "Quando selecionado, o Advisor de Acesso SQL analisar\u00E1 a carga de trabalho, "
			  + "mas descrever\u00E1 apenas que estruturas de acesso existentes est\u00E3o suportando a carga de "
			  + "trabalho"
  }, { "EXECUTION_TYPE_DESC", "O tipo de recomenda\u00E7\u00F5es desejadas" }, {
			  "IMPLEMENT_EXIT_ON_ERROR_DESC",
			  "Se marcado, este job de implementa\u00E7\u00E3o interromper\u00E1 o "
					  + "processamento em caso de erro. Se n\u00E3o estiver marcado, ele ignorar\u00E1 erros e "
					  + "continuar\u00E1 a processar todas as a\u00E7\u00F5es das recomenda\u00E7\u00F5es selecionadas."
		  }, { "IMPORT_WKLD_DESC", "A origem de instru\u00E7\u00F5es SQL a ser usada para criar a carga de trabalho" }
  , { "INDEX_NAME_TEMPLATE_DESC", "Especifica o formato a ser usado para gerar novos nomes de \u00EDndice" }, {
                                  "INVALID_ACTION_LIST_DESC",
                                  "Cont\u00E9m uma lista de a\u00E7\u00F5es de aplica\u00E7\u00E3o N\u00C3O eletivas para ajustes" }, {
                                  "INVALID_MODULE_LIST_DESC",
                                  "Cont\u00E9m uma lista de m\u00F3dulos da aplica\u00E7\u00E3o N\u00C3O eletivos para ajustes" }, {
                                  "INVALID_SQLSTRING_LIST_DESC",
                                  "Cont\u00E9m uma lista de itens que podem aparecer em instru\u00E7\u00F5es SQL. Se " +
                                  "uma instru\u00E7\u00E3o contiver "
                                                               + "um dos itens especificados, ela N\u00C3O ser\u00E1 eletiva para " +
                                                               "ajustes" }, {
                                  "INVALID_TABLE_LIST_DESC", "Cont\u00E9m uma lista totalmente qualificada de tabelas "
                                  + "N\u00C3O eletivas para ajustes" }, {
                                  "INVALID_USERNAME_LIST_DESC", "Cont\u00E9m uma lista de usu\u00E1rios que " +
                                  "executam instru\u00E7\u00F5es "
                                                               + "SQL N\u00C3O eletivas para ajustes" }, {
                                  "JOURNALING_DESC", "Controla o log de mensagens para o di\u00E1rio do advisor" }, {
                                  "MODE_DESC",
                                  "Especifica o modo como o Advisor de Acesso SQL operar\u00E1 durante uma an\u00E1lise: " +
                                  "limitado (resultados mais "
                                                               + "r\u00E1pidos) ou abrangente (recomenda\u00E7\u00F5es de qualidade mais alta)" }, {
                                  "MVIEW_NAME_TEMPLATE_DESC",
                                  "Especifica o formato a ser usado para gerar novos nomes de view materializada" }, {
                                  "ORDER_LIST_DESC",
                                  "Cont\u00E9m a ordem natural principal em que o Advisor de Acesso SQL " +
                                  "processa elementos da carga "
                                                               + "de trabalho durante a opera\u00E7\u00E3o de an\u00E1lise" }, {
                                  "ORDER_LIST_WKLD_DESC",
                                  "Cont\u00E9m a ordem natural principal em que o Advisor de Acesso SQL " +
                                  "processa elementos da carga "
                                                               + "de trabalho durante a opera\u00E7\u00E3o de importa\u00E7\u00E3o de "
                                                               + "carga de trabalho" },
  { "SHOW_RETAINS_DESC",
                       "Quando marcadas, as op\u00E7\u00F5es RETAIN ser\u00E3o exibidas em scripts e quando " +
                       "forem exibidos resultados de "
                                        + "tarefas do Advisor de Acesso SQL do Enterprise Manager" }, {
                       "SQL_LIMIT_DESC", "Especifica o n\u00FAmero de instru\u00E7\u00F5es SQL a serem analisadas" }, {
                       "STORAGE_CHANGE_DESC",
                       "Adicionado ou subtra\u00EDdo do uso de espa\u00E7o atual para determinar a quantidade de " +
                       "espa\u00E7o que "
                                               + "pode ser consumida por recomenda\u00E7\u00F5es do Advisor de Acesso SQL" }, {
                       "VALID_ACTION_LIST_DESC", "Cont\u00E9m uma lista de a\u00E7\u00F5es de aplica\u00E7\u00E3o eletivas " +
                                                 "para ajustes" }, {
                       "VALID_MODULE_LIST_DESC",
                       "Cont\u00E9m uma lista de m\u00F3dulos da aplica\u00E7\u00E3o eletivos para ajustes" }, {
                       "VALID_SQLSTRING_LIST_DESC",
                       "Cont\u00E9m uma lista de itens de texto que podem aparecer em " +
                       "instru\u00E7\u00F5es SQL. Se uma "
                                               + "instru\u00E7\u00E3o n\u00E3o contiver um dos itens especificados, n\u00E3o ser\u00E1 " +
                                               "eletiva para ajustes" }, {
                       "VALID_TABLE_LIST_DESC",
                       "Cont\u00E9m uma lista totalmente qualificada de tabelas eletivas para " +
                       "ajustes" }, {
                       "VALID_USERNAME_LIST_DESC",
                       "Cont\u00E9m uma lista de usu\u00E1rios que executam instru\u00E7\u00F5es SQL eletivas para ajustes" }, {
                       "WORKLOAD_SCOPE_DESC",
                       "Descreve o n\u00EDvel de cobertura da aplica\u00E7\u00E3o representada pela carga de trabalho" }, {
                       "OPTION_LIST_DESC", "Estas s\u00E3o as op\u00E7\u00F5es que foram selecionadas quando a tarefa " +
                                           "do advisor foi criada."
                     }, {
                           "JOURNAL_LIST_DESC",
                           "Estas s\u00E3o as mensagens que foram registradas no lan\u00E7amento do advisor enquanto a " +
                           "tarefa estava sendo "
                                                   + "executada. O volume de informa\u00E7\u00F5es registradas \u00E9 controlado pela " +
                                                   "op\u00E7\u00E3o \"N\u00EDvel de Lan\u00E7amento\" mostrada na tabela acima."
                         },
  { "REVREC_TASKHEADER", "Resultados por Tarefa: " }, { "REVREC_VIEWSUMM", "Resumo" },
  { "SUMM_WKLDPERF", "Desempenho Geral da Carga de Trabalho" },
  { "SUMM_WKLDGREEN", "Desempenho Aceit\u00E1vel" },
  { "SUMM_WKLDYELLOW", "Potencial de Melhoria" },
  { "SUMM_WKLDRED", "Potencial de Grande Melhoria" },
  { "SUMM_SQLPROCTIP", "Instru\u00E7\u00F5es restantes ap\u00F3s a aplica\u00E7\u00E3o dos filtros" },
  { "SUMM_SQLIMPR", "Potencial de Melhoria de Desempenho" },
  { "SUMM_RECTOTAL", "Recomenda\u00E7\u00F5es" },
  { "SUMM_NA", "N\u00E3o Dispon\u00EDvel" },
  { "SUMM_AVG_COST_REC", "M\u00E9dia da Melhoria de Custo para Instru\u00E7\u00F5es com Recomenda\u00E7\u00F5es" }, 
  { "SUMM_AVG_COST_WKLD", "M\u00E9dia da Melhoria de Custo para Toda a Carga de Trabalho" },
  { "SUMM_SPACE_REQ", "Requisitos de Espa\u00E7o ({0})" },
  { "SUMM_USER_SPACE_REQ", "Ajuste de Espa\u00E7o Especificado por Usu\u00E1rio" },
  { "SUMM_SHOW_STMT_BKDWN", "Mostrar Contagens de Instru\u00E7\u00F5es" },
  { "SUMM_HIDE_STMT_BKDWN", "Ocultar Contagens de Instru\u00E7\u00F5es" },
  { "SUMM_SHOW_REC_BKDWN", "Mostrar Contagens de A\u00E7\u00F5es de Recomenda\u00E7\u00E3o" },
  { "SUMM_HIDE_REC_BKDWN", "Ocultar Contagens de A\u00E7\u00F5es de Recomenda\u00E7\u00E3o" },
  { "SUMM_INSERT", "Inserir" },
  { "SUMM_SELECT", "Selecionar" },
  { "SUMM_UPDATE", "Atualizar" },
  { "SUMM_DELETE", "Deletar" },
  { "SUMM_MERGE", "Intercalar" },
  { "SUMM_SKIP_NO_STATS", "Ignorado (Estat\u00EDstica Inv\u00E1lida)" },
  { "SUMM_SKIP_NO_PRIVS", "Ignorado (Erros de Parse ou de Privil\u00E9gio)" }, { "SUMM_1X", "1x" },
  { "SUMM_2X", "2x" },   { "SUMM_4X", "4x" },   { "SUMM_6X", "6X" },  { "SUMM_8X", "8X" },   { "SUMM_10X", "10x" },
  { "SUMM_10X_PLUS", ">10x" }, { "SUMM_CREATE", "Criar" },  { "SUMM_DROP", "Eliminar" },   { "SUMM_RETAIN", "Reter" },  
  { "SUMM_ALTER", "Alterar" }, { "SUMM_INDEX", "\u00CDndice" }, { "SUMM_MV", "View Materializada" },  
  { "SUMM_MV_LOG", "Log de View Materializada" }, { "SUMM_NO_IMPR", "N\u00E3o Houve Melhoria de Desempenho" },  
  { "SUMM_PERC_WORKLOAD", "% de Instru\u00E7\u00F5es" },  { "SUMM_QUERY_RESP_IMPR", "Melhoria do Tempo de Execu\u00E7\u00E3o de Consulta" },
  { "SUMM_QUERY_SPEEDUP", "Fator de Melhoria de Consulta" },  { "SUMM_ORIG_COST", "Custo Original ({0})" },
  { "SUMM_NEW_COST", "Novo Custo ({0})" },
  { "SUMM_WKLD_IO_COST", "Custo de E/S de Carga de Trabalho" }, {
                                  "EVAL_ONLY_MODE",
                                  "Esta tarefa foi executada em modo de Avalia\u00E7\u00E3o Somente. Somente estruturas " +
                                  "de acesso "
                                                               + "existentes foram avaliadas." },
  { "REVREC_REC", "Recomenda\u00E7\u00F5es" },  { "ID", "ID" },  
  { "REVREC_SELECT", "Selecione Recomenda\u00E7\u00F5es para Implementa\u00E7\u00E3o" },  
  { "IMPLEMENT", "Programar Implementa\u00E7\u00E3o" },  { "COST_IMPR", "Melhoria de Custo" },  
  { "COST_IMPR_PERC", "Melhoria de Custo (%)" },  { "SQL_STMTS", "Instru\u00E7\u00F5es SQL Afetadas" },  
  { "NO_RECOMMENDATIONS", "Sem Recomenda\u00E7\u00F5es" },  { "VIEW_REC_DETAILS", "Detalhes da Recomenda\u00E7\u00E3o" },  
  {
	  "REVREC_RECDESC",
	  "Estes gr\u00E1fico e tabela listam recomenda\u00E7\u00F5es inicialmente "
			  + "em ordem decrescente de melhoria de custo. A implementa\u00E7\u00E3o da recomenda\u00E7\u00E3o "
			  + "mais alta melhorar\u00E1 o desempenho ao m\u00E1ximo."
  },  { "NOT_IMPL", "N\u00E3o Implementado" },  { "SUCC_IMPL", "Bem-sucedido" },  { "FAIL_IMPL", "Falhou" },  
  { "PART_IMPL", "Parcialmente Implementado" },  { "STATUS", "Status da Implementa\u00E7\u00E3o" },  
  { "SHOW_RETAINS", "Incluir A\u00E7\u00F5es de Reten\u00E7\u00E3o" },  { "REVREC_EVAL", "Recomenda\u00E7\u00F5es "
		  + "para Reter Estruturas de Acesso Existentes" },  { "REVREC_BARTITLE", "Recomenda\u00E7\u00F5es de Melhoria de Custo" },  
  { "REVREC_VIEWSQL", "Instru\u00E7\u00F5es SQL" },  { "STATEMENT", "Instru\u00E7\u00E3o" },  
  { "STMT_ID", "ID da Instru\u00E7\u00E3o" },  { "REC_ID", "ID da Recomenda\u00E7\u00E3o" },  
  { "ORIG_COST", "Custo Original" },  { "NEW_COST", "Novo Custo" },  { "EXEC_COUNT", "Contagem de Execu\u00E7\u00F5es" },  
  {
	  "REVSQL_CHARTDESC",
	  "Estes gr\u00E1fico e tabela listam instru\u00E7\u00F5es SQL inicialmente em ordem "
			  + "decrescente de melhoria de custo. A instru\u00E7\u00E3o SQL mais alta ter\u00E1 melhoria m\u00E1xima "
			  + "com a implementa\u00E7\u00E3o de sua recomenda\u00E7\u00E3o associada."
  },  { "REVSQL_EVAL", "Instru\u00E7\u00F5es SQL Beneficiadas por Estruturas de Acesso Existentes" },
  { "REVSQL_IMPROVE_PERC", "Instru\u00E7\u00F5es SQL por Melhoria de Custo" },  
  { "REVSQL_SELECTSQL", "Selecione as Instru\u00E7\u00F5es SQL a Serem Melhoradas" },
  { "REVREC_VIEWTASK", "Detalhes" },  { "INFO", "Informativo" },  { "WARNING", "Advert\u00EAncia" },  
  { "ERROR", "Erro" },  { "REVREC_OPTIONS", "Op\u00E7\u00F5es de Carga de Trabalho e Tarefa" },  
  { "J_ENTRIES", "Entradas de Di\u00E1rio" },  { "NO_J_ENTRIES", "Nenhuma Entrada de Di\u00E1rio" },  
  { "ENTRY", "Entrada" },  { "SEVERITY", "Severidade" },  { "ORDER", "Ordem" },  
  { "VIEW_JOB_DETAILS", "Exibir Detalhes do Job" },  
  { "EDITACT_TITLE", "Advisor de Acesso SQL: Editar A\u00E7\u00F5es" },  { "OPT_TBLSPACE", "Tablespace" },
  { "OPT_SCHEMA", "Esquema" },  { "AFFECTED_SQL", "C\u00F3digo SQL Afetado pela Recomenda\u00E7\u00E3o:" },
  { "AFFECTED_SQL2", "C\u00F3digo SQL Afetado pelas Recomenda\u00E7\u00F5es" },  { "MV_EXACT_MATCH", "Correspond\u00EAncia de Texto Exata" },
  { "MV_PARTIAL_MATCH", "Correspond\u00EAncia de Texto Parcial" },
  { "MV_GENERAL_MATCH", "Correspond\u00EAncia Geral" },
  { "ALL_TABLESPACES", "Definir Tablespace para Todas as A\u00E7\u00F5es" },
  { "SEL_TABLESPACE_TIP", "Clique para selecionar um tablespace" },
  { "ALL_SCHEMAS", "Definir Esquema para Todas as A\u00E7\u00F5es" },  { "SEL_SCHEMA_TIP", "Clique para selecionar um esquema" },
  { "APPLY", "Aplicar" },  { "REC_IDS", "IDs da Recomenda\u00E7\u00E3o" }, {
      "EDITACT_DESC",
      "O Advisor de Acesso SQL gera nomes de objeto default e utiliza os tablespaces e esquemas default especificados durante "
			  + "a cria\u00E7\u00E3o da tarefa, mas voc\u00EA pode alter\u00E1-los. Se voc\u00EA editar qualquer nome, os nomes dependentes, "
			  + "que s\u00E3o mostrados como somente leitura, ser\u00E3o atualizados de forma correspondente. Se o campo Tablespace for deixado em branco, "
			  + "o tablespace default do esquema ser\u00E1 usado. Quando voc\u00EA clicar em Aplicar ou em OK, o script SQL ser\u00E1 modificado, "
			  + "mas s\u00F3 ser\u00E1 realmente executado quando voc\u00EA selecionar 'Programar Implementa\u00E7\u00E3o' na p\u00E1gina Recomenda\u00E7\u00F5es ou Instru\u00E7\u00F5es SQL."
}, { "OBJ_TABLE", "Tabela-base" }, { "OBJ_TYPE", "Atributos de Objeto" }, { "INDEX_COLS", "Colunas Indexadas" },
  { "ACTIONS", "A\u00E7\u00F5es" },  { "ACTION", "A\u00E7\u00E3o" },  { "SPACE_USAGE", "Espa\u00E7o Utilizado Estimado (MB)" },  
  { "NAME", "Nome do Objeto" },  { "RECOMMENDATION", "Recomenda\u00E7\u00E3o: " },  
  { "NO_NAME", "Um nome de objeto deve ser especificado." },  { "NO_SCHEMA", "Um esquema deve ser especificado." },  
  { "IMPL_JOBID", "Nome do Job" }, {
			  "IMPL_TEXT1",
			  "O Advisor de Acesso SQL implementar\u00E1 todas as recomenda\u00E7\u00F5es desta tarefa atualmente selecionadas " +
			  "e ainda n\u00E3o implementadas. "
					  + "Esta tarefa de implementa\u00E7\u00E3o ser\u00E1 enviada e executada como um job. V\u00E1 para " +
					  "Jobs do Scheduler para verificar o status do job."
		  }, { "IMPL_SCHEDDESC", "Como a implementa\u00E7\u00E3o \u00E9 executada dentro de um job, voc\u00EA pode program\u00E1-la para execu" +
                                                                                            "\u00E7\u00E3o imediata ou em data e hor\u00E1rio posteriores."
                                 }, { "STOP_ON_ERROR", "Interromper em Caso de Erro" },
  { "QT", "Ajuste R\u00E1pido" },  { "QT_PROCESSING", "Processando: Ajuste R\u00E1pido" }, {
			  "QT_DESC",
			  "Digite uma instru\u00E7\u00E3o SQL que voc\u00EA deseje ajustar. Quando clicar em OK, ser\u00E1 iniciada " +
			  "a execu\u00E7\u00E3o de "
					  + "uma tarefa do Advisor de Aceso SQL para avaliar esta instru\u00E7\u00E3o SQL. As recomenda\u00E7\u00F5es ser\u00E3o exibidas " +
					  "ao t\u00E9rmino desta tarefa."
		  },
  { "QT_SQL", "Instru\u00E7\u00E3o SQL" },  { "QT_SCHEMA", "Esquema de Parse" },  { "QT_TASK_DESC", "Ajuste R\u00E1pido" },
  {
	  "QT_PROGRESS_DESC", "A tarefa de ajuste r\u00E1pido est\u00E1 em execu\u00E7\u00E3o.",
  }, {
										  "QT_PROGRESS_DESC2",
										  "Isto pode demorar alguns minutos, dependendo da sua instru\u00E7\u00E3o SQL.",
	    }, { "QT_TIP",
		  "N\u00E3o \u00E9 poss\u00EDvel cancelar esta opera\u00E7\u00E3o. Ela continuar\u00E1 mesmo se a janela do "
				  + "browser estiver fechada."
	  },
  { "HIDE_OPT", "Ocultar Op\u00E7\u00F5es" },  { "SHOW_OPT", "Mostrar Op\u00E7\u00F5es" }, { "QT_PROGRESS", "A tarefa de ajuste r\u00E1pido est\u00E1 em andamento." },
  { "CREATE_TASK_ERROR", "Erro ao criar tarefa de ajuste r\u00E1pido do Advisor de Acesso SQL: " },
  { "TASK_STATUS_ERROR", "Erro ao recuperar status de tarefa de ajuste r\u00E1pido: " },

  { "NO_WKLD_OPTIONS", "As op\u00E7\u00F5es de filtro de carga de trabalho e algumas op\u00E7\u00F5es " +
                        "de recomenda\u00E7\u00F5es n\u00E3o s\u00E3o " +"exibidas porque n\u00E3o s\u00E3o usadas " +
                        "durante avalia\u00E7\u00F5es de ajuste r\u00E1pido." },

  //Generic
  { "OBSOLETE", "THIS MESSAGE IS OBSOLETE!" }, 
  { "ADVISOR_NAME", "Advisor de Acesso SQL" }, 
  {
	  "TASK_CONFIRMATION", "Tarefa {0} do Advisor de Acesso SQL criada com sucesso."
  }, {
			  "IMPL_CONFIRMATION",
			  "Job de implementa\u00E7\u00E3o {0}.{1} do Advisor de Acesso SQL criado com sucesso."
		  }, { "OK", "OK" },  { "CANCEL", "Cancelar" },  { "SUBMIT", "Submeter" },  { "GO", "Ir" },
  { "SHOWSQL", "Mostrar SQL" },  { "YES", "Sim" }, { "NO", "N\u00E3o" }, { "CONFIRMATION", "Confirma\u00E7\u00E3o" },
  { "CONTINUE_QUESTION", "Tem certeza de que deseja continuar?" }, { "SQLACCESS_UNLIMITED", "Ilimitado" },
  { "SCHEDULE_OPTION", "SCHEDULE_OPTION" }, { "RESUBMIT_WARN",
	  "A ressubmiss\u00E3o de uma tarefa remover\u00E1 todas as recomenda\u00E7\u00F5es existentes e os " +
	  "dados associados." }, 
  { "RETURN", "Conclu\u00EDdo" }, { "DATABASE", "Banco de Dados" }, { "SELECT", "Selecionar" }, 

  { "NAME_TOO_LONG", "O nome do objeto excede o tamanho m\u00E1ximo permitido de 30 caracteres do " +
                      "identificador: " },
  { "QSM774", "N\u00E3o h\u00E1 instru\u00E7\u00F5es SQL a serem processadas para a tarefa {0}." }, { "WKLD_EMPTY",
	  "N\u00E3o foram criadas recomenda\u00E7\u00F5es porque a carga de trabalho estava vazia. As causas poss\u00EDveis incluem:"
  }, { "WKLD_EMPTY_R1",
	  "A origem da carga de trabalho selecionada n\u00E3o produziu instru\u00E7\u00F5es SQL ap\u00F3s o descarte das instru\u00E7\u00F5es " +
	  "ineleg\u00EDveis para ajuste." }, { "WKLD_EMPTY_R2",
		  "As op\u00E7\u00F5es de filtro de carga de trabalho especificadas exclu\u00EDram todas as instru\u00E7\u00F5es SQL na carga de trabalho."
	  }, { "WKLD_EMPTY_R3",
		  "Os esquemas e as tabelas especificados na carga de trabalho hipot\u00E9tica n\u00E3o continham tabelas de fato. " +
		  "Pelo menos uma tabela de fato deve ser inclu\u00EDda em uma carga de trabalho hipot\u00E9tica."
	  }, { "WKLD_EMPTY_R4",
		  "Os esquemas e tabelas especificados na carga de trabalho hipot\u00E9tica n\u00E3o tinham restri\u00E7\u00F5es de dimens\u00E3o ou chave " +
		  "prim\u00E1ria/estrangeira. Uma carga de trabalho hipot\u00E9tica deve incluir informa\u00E7\u00E3o da dimens\u00E3o."
	  },
  { "WKLD_EMPTY_R5", "O Conjunto de Ajustes SQL especificado n\u00E3o existe." }, { "NOT_OWNER_ERROR3",
	  "Voc\u00EA n\u00E3o \u00E9 o propriet\u00E1rio desta tarefa. Poder\u00E1 exibir as recomenda\u00E7\u00F5es, mas n\u00E3o " +
	  "implement\u00E1-las ou alter\u00E1-las."
  }, { "MV_WARNING",
	  "Jobs do Advisor de Acesso SQL que geram recomenda\u00E7\u00F5es de View Materializada devem ser programadas em " +
	  "janelas de manuten\u00E7\u00E3o." }, 

  { "TASK_ERROR", "Erro de Tarefa" },  { "TASK_WARNING", "Advert\u00EAncia de Tarefa" },  
  { "INVALID_TABLE", "A tabela n\u00E3o existe: " },  { "INVALID_TABLES", "As tabelas n\u00E3o existem: " },  
  { "TABLE_SPECIFIED", "A tabela deve ser especificada" },  { "INVALID_SCHEMA", "O esquema n\u00E3o existe: " },
  { "INVALID_TABLESPACE", "O tablespace n\u00E3o existe: " },  { "INVALID_USER", "O usu\u00E1rio n\u00E3o existe: " },
  { "INVALID_USERS", "Os usu\u00E1rios n\u00E3o existem: " },  { "USER_SPECIFIED", "O usu\u00E1rio deve ser especificado" },
  { "STS_SPECIFIED", "O Conjunto de Ajustes SQL deve ser especificado" }, { "INVALID_STS", "O Conjunto de Ajustes SQL n\u00E3o existe: " },
  { "VAL_ERROR", "Erro de Valida\u00E7\u00E3o" }, 
  { "SCHEDULE_NAME_MISSING", "Para esta op\u00E7\u00E3o de programa\u00E7\u00E3o, \u00E9 necess\u00E1rio haver um nome " +
                              "da programa\u00E7\u00E3o. Digite-o abaixo." },  
  { "WINDOW_NAME_MISSING", "Para esta op\u00E7\u00E3o de programa\u00E7\u00E3o, \u00E9 necess\u00E1rio haver um nome de janela " +
                                    "ou de grupo de janelas. Digite-o abaixo." },  
  { "TASK_DESC_TOO_LONG", "A descri\u00E7\u00E3o da tarefa excede o m\u00E1ximo permitido de 256 caracteres. Digite uma descri\u00E7\u00E3o " +
                                     "menor." },  
  { "TASK_NAME_TOO_LONG", "O nome da tarefa excede o m\u00E1ximo permitido de 25 caracteres. Digite um nome de tarefa menor." },  
  { "JOB_NAME_TOO_LONG", "O nome do job excede o m\u00E1ximo permitido de 30 caracteres. Digite um nome de job menor." },  
  { "JOB_EXISTS", "O nome do job j\u00E1 est\u00E1 em uso. Informe outro nome de job." }, 
  { "PRIV_ERR", "Erro de Privil\u00E9gio" }, 
  {
	  "INSUFFICIENT_PRIVS", "Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para exibir o Advisor de " +
	  "Acesso SQL. Consulte a Ajuda para obter informa\u00E7\u00F5es sobre os privil\u00E9gios necess\u00E1rios."
  }, {
	    "INSUFFICIENT_PRIVS2",
	    "Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para  exibir ou modificar esta tarefa. Se exibir as " +
	    "recomenda\u00E7\u00F5es, faltar\u00E3o algumas informa\u00E7\u00F5es e voc\u00EA n\u00E3o poder\u00E1 implementar ou alterar as recomenda\u00E7\u00F5es." +
	     " Consulte a Ajuda para obter informa\u00E7\u00F5es sobre os privil\u00E9gios necess\u00E1rios."
	}, { "INSUFFICIENT_PRIVS3",
		  "Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para exibir o Advisor de Acesso SQL. Para isso, voc\u00EA precisa " +
		  "da atribui\u00E7\u00E3o OEM_ADVISOR."
	  },

  {"WKLD_SCHEMA_TABLE", "Origem da Carga de Trabalho: Pesquisar e Selecionar Esquemas e Tabelas"},
  {"ADD", "Adicionar"},
  {"ADD_SCHEMA","Adicionar Esquema"},
  {"ADD_TABLES","Adicionar Tabelas"},

  {"SCHEMA", "Esquema"},
  {"TABLE", "Tabela"},
  {"SCHEMAS_TABLES", "Esquemas e Tabelas"},
  {"POPULATE_TABLES", "Preencher Lista de Tabelas"},
  {
	  "SCHEMA_TABLE_TEXT", "Os esquemas e tabelas adicionados aqui ser\u00E3o usados para criar uma " +
	  "carga de trabalho hipot\u00E9tica."
  }, {
	    "SCHEMA_TABLE_TEXT2",
	    "Os esquemas e tabelas adicionados aqui ser\u00E3o adicionados primeiro \u00E0 lista de filtros das tabelas de " +
	    "inclus\u00E3o e ou exclus\u00E3o."
  }, { "ADD_HINT", "Clique em Adicionar para adicionar todas as tabelas selecionadas no momento \u00E0 " +
                                   "carga de trabalho hipot\u00E9tica." },  
  { "ADD_HINT2", "Clique em Adicionar para adicionar todas as tabelas selecionadas no momento "
                                     + "\u00E0 lista de filtros das tabelas de inclus\u00E3o ou exclus\u00E3o." },  
  { "ADD_TABLES_HINT",
                                 "Clique em Adicionar Tabelas para adicionar todas as tabelas selecionadas no " +
                                 "momento \u00E0 carga de trabalho "
                                                         + "hipot\u00E9tica." },  
  { "ADD_TABLES_HINT2", "Clique em Adicionar Tabelas para adicionar todas as tabelas selecionadas " +
                                      "no momento \u00E0 lista de filtros de tabelas de inclus\u00E3o ou exclus\u00E3o." },
  { "ADD_SCHEMA_HINT",
                                  "Clique em Adicionar Esquema para adicionar todas as tabelas pertencentes ao " +
                                  "esquema atual \u00E0 carga de "
                                                          + "trabalho hipot\u00E9tica." }, 
  { "ADD_SCHEMA_HINT2",
                                   "Clique em Adicionar Esquema para adicionar todas as tabelas pertencentes ao " +
                                   "esquema atual \u00E0 lista de filtros" +
                                   " das tabelas de inclus\u00E3o ou exclus\u00E3o." } 

  };
}
