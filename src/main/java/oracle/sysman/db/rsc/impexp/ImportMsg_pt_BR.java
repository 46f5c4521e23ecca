/*
 * Supplies Brazilian Portuguese texts for a database import tool as a
 * java.util.ListResourceBundle: page titles, prompts, option labels and their hints, progress
 * notes, and error and success messages. ResourceBundle.getBundle chooses this class when the
 * requested locale resolves to pt_BR, creates it through the public no-argument constructor, and
 * calls getContents once to fill its key-to-text lookup map. The static contents table is the only
 * state the class holds. A key missing from this table is looked up in the parent bundle of the
 * standard locale fallback chain, when such a parent has been loaded.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what ties this class to its locale: getBundle builds candidate names from a
 * base name plus language and country, so renaming the class or moving its package stops it from
 * being found for that locale. Superclass code handles all lookup, key enumeration and fallback.
 * This class only has to supply the table, and getObject and getString then read from the map the
 * superclass builds out of it.
 */
public class ImportMsg_pt_BR extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates bundle
   * classes by reflection through exactly this constructor. Removing it, adding parameters or
   * narrowing its access would make loading this bundle fail, and lookups would fall to other
   * candidates in the chain. Nothing is set up here, since all data sits in the static table.
   */
  public ImportMsg_pt_BR()
  {
  }

  /**
   * ListResourceBundle calls this the first time a key is requested and copies every row into a
   * map. Each row must have a String key in slot zero and a non-null value in slot one. A null key
   * or value makes that copy throw NullPointerException, and a non-String key makes it throw
   * ClassCastException. If a key appears twice, the later row replaces the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself. The superclass reads it only while building its map, so
    // edits to the rows change what a bundle returns only if they are made before that first
    // lookup.
    return contents;
  }

  static final Object[][] contents = 
  {
      { "TITLE_INTRODUCTION", "Importar: Introdu\u00E7\u00E3o"},
      { "TITLE_FILES", "Importar: Arquivos"},
      { "TITLE_REORDER_FILES", "Importar: Reordenar Arquivos"},
      { "TITLE_CREDENTIALS", "Importar: Credenciais"},
      { "TITLE_IMPORT_TYPE", "Importar: Tipo de Importa\u00E7\u00E3o"},
      { "TITLE_IMPORT_READ_PROCESSING", "Importar: Processamento: Arquivo de Importa\u00E7\u00E3o de Leitura"},
      { "TITLE_SELECT_USERS", "Importar: Esquemas"},
      { "TITLE_SELECT_TABLES", "Importar: Tabelas"},
      { "TITLE_SELECT_TABLESPACES", "Importar: Tablespaces"},
      { "TITLE_AVAILABLE_USERS", "Importar: Adicionar Esquemas"},
      { "TITLE_AVAILABLE_TABLES", "Importar: Adicionar Tabelas"},
      { "TITLE_AVAILABLE_TABLESPACES", "Importar: Adicionar Tablespaces"},
      { "TITLE_USER_MAPPING", "Importar: Remapeamento"},
      { "TITLE_OPTIONS", "Importar: Op\u00E7\u00F5es"},
      { "TITLE_SCHEDULE", "Importar: Programar"},
      { "TITLE_SUMMARY", "Importar: Verifica\u00E7\u00E3o"},
      { "TITLE_DIRECTORY_OBJECT_CREATE", "Importar: Criar Objeto de Diret\u00F3rio"},
      
      { "TITLE_NETWORK_INTRODUCTION", "Importar a Partir de Banco de Dados: Introdu\u00E7\u00E3o"},
      { "TITLE_NETWORK_FILES", "Importar a Partir de Banco de Dados: Origem"},
      { "TITLE_NETWORK_REORDER_FILES", "Importar a Partir de Banco de Dados: Reordenar Arquivos"},
      { "TITLE_NETWORK_CREDENTIALS", "Importar a Partir de Banco de Dados: Credenciais"},
      { "TITLE_NETWORK_IMPORT_TYPE", "Importar a Partir de Banco de Dados: Tipo de Importa\u00E7\u00E3o"},
      { "TITLE_NETWORK_SELECT_USERS", "Importar a Partir de Banco de Dados: Esquemas"},
      { "TITLE_NETWORK_SELECT_TABLES", "Importar a Partir de Banco de Dados: Tabelas"},
      { "TITLE_NETWORK_SELECT_TABLESPACES", "Importar a Partir de Banco de Dados: Tablespaces"},
      { "TITLE_NETWORK_AVAILABLE_USERS", "Importar a Partir de Banco de Dados: Adicionar Esquemas"},
      { "TITLE_NETWORK_AVAILABLE_TABLES", "Importar a Partir de Banco de Dados: Adicionar Tabelas"},
      { "TITLE_NETWORK_AVAILABLE_TABLESPACES", "Importar a Partir de Banco de Dados: Adicionar Tablespaces"},
      { "TITLE_NETWORK_USER_MAPPING", "Importar a Partir de Banco de Dados: Remapeamento"},
      { "TITLE_NETWORK_OPTIONS", "Importar a Partir de Banco de Dados: Op\u00E7\u00F5es"},
      { "TITLE_NETWORK_ESTIMATE_PROCESSING", "Importar a Partir de Banco de Dados: Estimar Tamanho do Disco"},
      { "TITLE_NETWORK_SCHEDULE", "Importar a Partir de Banco de Dados: Programar"},
      { "TITLE_NETWORK_SUMMARY", "Importar a Partir de Banco de Dados: Verifica\u00E7\u00E3o"},
      { "TITLE_NETWORK_ESTIMATE", "Importar a Partir de Banco de Dados: Estimar Espa\u00E7o em Disco"},
      { "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE", "Importar a Partir de Banco de Dados: Criar Objeto de Diret\u00F3rio"},
      

      { "IMPORT_FILES", "Arquivos a Serem Importados" },
      { "IMPORT_DBLINK", "Importar Link de Banco de Dados"},
      { "IMPORT_TYPE", "Tipo de Importa\u00E7\u00E3o"},
      { "USER_MAPPING", "Remapeamento"},
      { "DATA", "Origem"},
      { "IMPORT", "Importar"},
 
      { "INTRO_TEXT", "O Assistente de Importa\u00E7\u00E3o vai ajud\u00E1-lo a copiar dados para um banco de dados Oracle ao extra\u00ED-lo de um arquivo de exporta\u00E7\u00E3o (dump) de formato bin\u00E1rio previamente exportado."},
      { "SPECIFY_IMPORT_FILES", "Especifique o nome e caminho completo para os arquivos de importa\u00E7\u00E3o na m\u00E1quina do servidor de banco de dados."},
      { "SELECT_IMPORT_CHOICES", "Selecione entre as seguintes op\u00E7\u00F5es de importa\u00E7\u00E3o" },
      { "IMPORT_CHOICE_MANUAL", "Especifique manualmente o que deseja importar"},
      { "IMPORT_CHOICE_MANUAL_MORE", "Voc\u00EA precisa saber o conte\u00FAdo dos arquivos de importa\u00E7\u00E3o para usar corretamente esta op\u00E7\u00E3o."},
      { "IMPORT_CHOICE_MANUAL_DB_MORE", "Voc\u00EA precisa saber o conte\u00FAdo do banco de dados que est\u00E1 sendo importado para usar corretamente esta op\u00E7\u00E3o."},
      { "IMPORT_CHOICE_READ_FILE", "Leia os arquivos de importa\u00E7\u00E3o e selecione quais objetos deseja importar " },
      { "IMPORT_CHOICE_READ_DB", "Consulte o banco de dados que est\u00E1 sendo importado e selecione quais objetos voc\u00EA deseja importar." },
      { "IMPORT_CHOICE_READ_FILE_MORE", "O conte\u00FAdo dos arquivos \u00E9 exibido graficamente, e voc\u00EA pode ent\u00E3o selecionar facilmente os objetos que deseja importar." },
      { "IMPORT_CHOICE_READ_DB_MORE", "O conte\u00FAdo do banco de dados que est\u00E1 sendo importado \u00E9 exibido graficamente, e voc\u00EA pode selecionar facilmente os objetos que deseja importar." },
      { "IMPORT_FILE_ERROR", "Pelo menos um arquivo de importa\u00E7\u00E3o precisa ser especificado." },
      { "FILE_AT_ROW_DOES_NOT_EXIST_ERROR", "O arquivo na linha:{0} n\u00E3o existe."},
      { "COMMA_SEPARATED_LIST", "Uso: valor1,valor2..."},
      { "WHAT_IMPORT_TYPE", "Que tipo de importa\u00E7\u00E3o gostaria de fazer?"},
      { "ENTIRE_FILE", "Arquivos inteiros"},
      { "ENTIRE_DATABASE", "Banco de Dados Inteiro"},
      { "IMPORT_USER_MANUAL", "Todos os objetos dos esquemas selecionados ser\u00E3o importados dos arquivos em quest\u00E3o."},
      { "IMPORT_TABLE_MANUAL", "Somente as tabelas contidas nos esquemas escolhidos ser\u00E3o importadas dos arquivos de importa\u00E7\u00E3o."},
      { "IMPORT_TABLESPACE_MANUAL", "Somente os tablespaces selecionados ser\u00E3o importados dos arquivos de importa\u00E7\u00E3o."},
      { "IMPORT_TRANSPORT_TABLESPACE_MANUAL", "Somente os arquivos de dados para os tablespaces selecionados ser\u00E3o importados."},
      
      { "USERS_COLON", "Esquemas"},
      { "TABLES_COLON", "Tabelas"},
      { "TABLESPACES_COLON", "Tablespaces"},
      { "OWNERS_COLON", "Propriet\u00E1rios"},
      { "DATAFILES_COLON", "Arquivos de Dados"},
      { "FROM_USER_ERROR", "Deve ser especificado pelo menos um esquema."},
      { "TABLES_ERROR", "Pelo menos uma tabela deve ser especificada."},

      { "IMPORT_DATABASE_FILE", "Importa o banco de dados inteiro."},
      { "IMPORT_USER_FILE", "Permite que voc\u00EA escolha um ou mais esquemas e importe os objetos desses esquemas."},
      { "IMPORT_TABLE_FILE", "Permite que voc\u00EA escolha uma ou mais tabelas para importa\u00E7\u00E3o."},
      { "IMPORT_TABLE_FILE_10I", "Permite que voc\u00EA escolha uma ou mais tabelas de um esquema selecionado."},
      { "IMPORT_TABLESPACE_FILE", "Permite importar as tabelas de um ou mais tablespaces selecionados. Observa\u00E7\u00E3o: os tablespaces n\u00E3o ser\u00E3o importados e devem existir no banco de dados."},
      { "IMPORT_TRANSPORT_TABLESPACE_FILE", "Permite que voc\u00EA importe os metadados de transporte para um ou mais tablespaces escolhidos."},
      { "IMPORT_FILES_BEING_READ", "Os arquivos importados est\u00E3o sendo lidos."},
      { "SPECIFY_USERS", "Especifique os esquemas cujos objetos deseja importar." },
      { "SPECIFY_TABLES", "Especifique as tabelas e/ou parti\u00E7\u00F5es que voc\u00EA deseja importar." },
      { "SPECIFY_TABLESPACES", "Especifique os tablespaces que voc\u00EA deseja importar." },
      { "SPECIFY_TRANSPORT_TABLESPACES", "Especifique os tablespaces cujos metadados de objetos voc\u00EA deseja importar no modo de tablespace transport\u00E1vel." },
      { "TABLES_FROM_SAME_SCHEMA", "As tabelas devem pertencer ao mesmo esquema." },
      { "TABLES_FROM_THIS_SCHEMA", "As tabelas devem pertencer ao mesmo esquema <B>{0}</B>. Voc\u00EA pode selecionar tabelas de outro esquema removendo primeiro todos os objetos da p\u00E1gina Tabelas."},
      { "SELECT_USER_ERROR", "Deve ser selecionado pelo menos um esquema."},
      { "SELECT_TABLE_ERROR", "Pelo menos uma tabela deve ser selecionada."},

      { "SOURCE_SCHEMA", "Esquema de Origem" },
      { "DESTINATION_SCHEMA", "Esquema de Destino" },
      { "YOU_CAN_MAP_SCHEMAS", "Voc\u00EA pode importar para um esquema dados que estavam em um outro esquema."},
      { "REMAP_SCHEMAS_HEADER", "Remapear Esquemas"},
      
      { "SOURCE_TABLESPACE", "Tablespace de Origem" },
      { "DESTINATION_TABLESPACE", "Tablespace de Destino" },
      { "YOU_CAN_MAP_TABLESPACES", "Voc\u00EA pode importar para um tablespace dados que estavam em um outro tablespace."},
      { "REMAP_TABLESPACES_HEADER", "Remapear Tablespaces"},
      
      { "SOURCE_DATAFILE", "Arquivo de Dados de Origem"},
      { "DESTINATION_DATAFILE", "Arquivo de Dados de Destino"},
      { "YOU_CAN_MAP_DATAFILES", "Voc\u00EA pode alterar os nomes dos arquivos de dados no DDL do banco de dados que est\u00E1 sendo importado; voc\u00EA dever\u00E1 informar os nomes de arquivos de destino exatamente da forma como pretende exibi-los nas instru\u00E7\u00F5es SQL em que eles s\u00E3o referenciados."},
      { "REMAP_DATAFILES_HEADER", "Remapear Arquivos de Dados"},
      
      { "DATA_FILES_REUSE", "Reutiliza\u00E7\u00E3o de Arquivos de Dados" },
      { "NO_OVERWRITE_DATA_FILES", "N\u00E3o sobregravar arquivos de dados existentes" },
      { "OVERWRITE_DATA_FILES", "Sobrepor Arquivos de Dados Existentes" },
      { "OVERWRITE_DATA_FILES_HINT", "A a\u00E7\u00E3o a ser executada se a cria\u00E7\u00E3o de um tablespace colidir com arquivos j\u00E1 existentes. A a\u00E7\u00E3o default \u00E9 ignorar a cria\u00E7\u00E3o do tablespace."},
      
      { "OBJECT_CREATION_ERROR", "Erro de Cria\u00E7\u00E3o de Objeto" },
      { "REPORT_OBJECT_CREATION_ERROR", "Relatar erros de cria\u00E7\u00E3o de objeto" },
      { "NO_REPORT_OBJECT_CREATION_ERROR", "Ignorar erros de cria\u00E7\u00E3o de objeto durante a cria\u00E7\u00E3o de objetos de banco de dados" },
      
      { "UNUSABLE_INDEXES", "\u00CDndices N\u00E3o Utiliz\u00E1veis" },
      { "NO_SKIP_UNUSABLE_INDEXES", "N\u00E3o ignorar \u00EDndices definidos com o estado \u00CDndice N\u00E3o Utiliz\u00E1vel" },
      { "SKIP_UNUSABLE_INDEXES", "Ignorar \u00EDndices definidos com o estado \u00CDndice N\u00E3o Utiliz\u00E1vel" },

      { "WRITE_INDEX_CREATION_COMMANDS", "Gravar comandos de cria\u00E7\u00E3o de \u00EDndice em um arquivo"},
      
      { "INDEX_FILE_COLON", "Arquivo de \u00CDndice" },
      { "PERFORM_TOID_VALIDATION", "Executar valida\u00E7\u00E3o do identificador exclusivo desse tipo (TOID)"},
      { "SPECIFY_EXCLUDE_TOID", "Especificar tipos a serem exclu\u00EDdos da compara\u00E7\u00E3o do identificar exclusivo do tipo (TOID)."},
      { "INDEX_FILE_ERROR", "Deve ser especificado um arquivo de \u00EDndice."},
      { "SQL_FILE_ERROR", "Deve ser especificado um arquivo SQL."},
      
      { "ASSOCIATED_OBJECT_TYPES", "Especifique os objetos associados que gostaria de importar."},
      
      { "COMMIT", "Commit" },
      { "NO_COMMIT_EACH_INSERT", "N\u00E3o fazer commit ap\u00F3s cada inser\u00E7\u00E3o de array" },
      { "COMMIT_EACH_INSERT", "Commit Ap\u00F3s Cada Inser\u00E7\u00E3o de Array" },
      { "STATISTICS", "Estat\u00EDstica" },
      { "ANALYZE", "Analisar" },
      { "NO_EXECUTE_ANALYZE", "N\u00E3o executar instru\u00E7\u00F5es ANALYZE encontradas no arquivo de importa\u00E7\u00E3o" },
      { "EXECUTE_ANALYZE", "Executar instru\u00E7\u00F5es ANALYZE encontradas no arquivo de importa\u00E7\u00E3o" },
      { "YOU_CAN_RECALCULATE_STATISTICS", "Se, durante a exporta\u00E7\u00E3o, voc\u00EA tiver especificado a gera\u00E7\u00E3o de estat\u00EDsticas do otimizador de exporta\u00E7\u00E3o, encontrar\u00E1 o que precisa para recalcular essas estat\u00EDsticas durante a importa\u00E7\u00E3o. Voc\u00EA pode selecionar a op\u00E7\u00E3o Recalcular Estat\u00EDsticas de modo que a Importa\u00E7\u00E3o ignore as estat\u00EDsticas brutas que a Exporta\u00E7\u00E3o tiver gerado e importe apenas as instru\u00E7\u00F5es ANALYZE COMPUTE. Por default, as estat\u00EDsticas brutas ser\u00E3o usadas sempre que poss\u00EDvel." },
      { "NO_RECALCULATE_STATISTICS", "N\u00E3o recalcular a Estat\u00EDstica"},
      { "RECALCULATE_STATISTICS", "Recalcular Estat\u00EDstica"},
      
      { "GENERATE_SQL_FILE", "Gerar Arquivo SQL" },
      { "GENERATE_SQL_FILE_TEXT", "Um arquivo SQL com os comandos necess\u00E1rios ser\u00E1 criado; nada ser\u00E1 carregado no banco de dados."},
      { "GENERATE_ROW_DATA_FILE", "Salvar dados brutos que n\u00E3o forem carregados em um arquivo" },
     
      { "PARALLELISM_TEXT", "Especifique o n\u00FAmero m\u00E1ximo de threads de execu\u00E7\u00E3o ativa operando em nome do job de importa\u00E7\u00E3o. Esta op\u00E7\u00E3o permite que voc\u00EA fa\u00E7a um balanceamento entre o consumo de recursos e o tempo decorrido. O paralelismo s\u00F3 est\u00E1 dispon\u00EDvel no Enterprise Edition." },
      { "PARALLELISM_LABEL", "N\u00FAmero M\u00E1ximo de Threads no Job de Importa\u00E7\u00E3o"},
      
      { "OPERATION_TEXT", "Especifique um nome para a opera\u00E7\u00E3o de importa\u00E7\u00E3o. Se nenhum nome for especificado, ser\u00E1 gerado um nome default de sistema." },
      { "ERROR_ESTIMATE_FAILURE_TITLE", "Estimativa de Importa\u00E7\u00E3o Falhou" },
      { "ESTIMATE_SUCCESS_TITLE", "Importa\u00E7\u00E3o de Estimativa Bem-Sucedida" },

      { "KEEP_MASTER", "Manuten\u00E7\u00E3o ap\u00F3s a importa\u00E7\u00E3o da tabela est\u00E1 conclu\u00EDda"},

      { "ASSOCIATED_OBJECTS_LABEL", "Importar Conte\u00FAdo"},
      { "CONTENT_TEXT", "O que dever\u00E1 ser importado do Banco de Dados de Origem"},
      { "ALL_TEXT", "Importar metadados e dados"},
      { "DATA_ONLY_TEXT", "Importar apenas dados de linha da tabela"},
      { "METADATA_ONLY_TEXT", "Importar apenas defini\u00E7\u00F5es de objeto de banco de dados"},
      
      { "ACCESS_METHOD_TEXT", "Especifique o m\u00E9todo de carga espec\u00EDfico a ser usado pela importa\u00E7\u00E3o."},
      { "AUTOMATIC_TEXT", "A Importa\u00E7\u00E3o escolher\u00E1 o m\u00E9todo mais r\u00E1pido apropriado para cada tabela"},
      { "DIRECT_PATH_TEXT", "Importar tabelas usando um caminho direto"},
      { "EXTERNAL_TABLE_TEXT", "Importar tabelas usando tabelas externas"},
      
      { "TABLE_EXISTS", "A\u00E7\u00E3o a Ser Executada se a Tabela Existir"},
      { "TABLE_EXISTS_SKIP", "Ignorar"},
      { "TABLE_EXISTS_APPEND", "Acrescentar"},
      { "TABLE_EXISTS_TRUNCATE", "Truncar"},
      { "TABLE_EXISTS_REPLACE", "Substituir"},
      { "TABLE_EXISTS_SKIP_HINT", "A tabela, seus atributos e todo o seu conte\u00FAdo n\u00E3o ser\u00E3o importados se a tabela estiver obsoleta. "},
      { "TABLE_EXISTS_APPEND_HINT", "Os dados contidos na tabela a ser importada ser\u00E3o acrescentados ao final da tabela existente."},
      { "TABLE_EXISTS_TRUNCATE_HINT", "Os dados da tabela existente ser\u00E3o removidos. Os dados da origem da importa\u00E7\u00E3o v\u00E3o substitu\u00ED-los."},
      { "TABLE_EXISTS_REPLACE_HINT", "Os dados da tabela existente ser\u00E3o eliminados e recriados a partir da origem da importa\u00E7\u00E3o. Os dados da origem da importa\u00E7\u00E3o ser\u00E3o carregados na tabela recriada."},
      
      { "SPECIFY_IMPORT_FILES_10I", "Especifique o nome do diret\u00F3rio e os nomes dos arquivos de importa\u00E7\u00E3o na m\u00E1quina servidora do banco de dados."},
      
      { "IMPORT_DBLINK_TEXT", "Link de Banco de Dados"},
      { "SPECIFY_IMPORT_DBLINK", "Especifique o link do banco de dados 10g do qual importar."},

      
      { "JOB_TEXT", "Especifique um nome e uma descri\u00E7\u00E3o para o job de importa\u00E7\u00E3o. Especifique uma data para iniciar o job."},

      { "SQL_FILE", "Arquivo SQL"},
      
      { "SUMMARY_PARAMETERS", "Par\u00E2metros de Importa\u00E7\u00E3o" },
      { "SUMMARY_PL_SQL", "Importar PL/SQL" },
      { "SUMMARY_DBL_PL_SQL", "Importar de PL/SQL de Banco de Dados" },
      { "ERROR_SUBMIT_FAILURE_TITLE", "Submiss\u00E3o de Importa\u00E7\u00E3o Falhou" },
      { "ERROR_SUBMIT_SUCCESS_TITLE", "Submiss\u00E3o de Importa\u00E7\u00E3o Bem-sucedida" },
      { "ERROR_SUBMIT_SUCCESS_TEXT", "O job de importa\u00E7\u00E3o foi submetido com sucesso" },
      { "ERROR_IMPORT_OPERATION_TITLE", "Opera\u00E7\u00E3o de Importa\u00E7\u00E3o"},
      { "ERROR_READ_FAILED_TITLE", "Leitura de Importa\u00E7\u00E3o Falhou" },
      { "READ_SUCCESS_TITLE", "Leitura de Importa\u00E7\u00E3o Bem-sucedida" },
      { "READ_SUCCESS_MSG", "Os arquivos importados foram lidos com sucesso."},
      { "ERROR_READ_IN_PROGRESS_TITLE", "Leitura de Importa\u00E7\u00E3o J\u00E1 est\u00E1 em Andamento"},
      { "ERROR_READ_IN_PROGRESS_MSG", "Um Arquivo de Importa\u00E7\u00E3o j\u00E1 est\u00E1 sendo lido. Aguarde a opera\u00E7\u00E3o acabar e tente novamente."},
      { "NO_DIRECTORY_OBJECTS_TITLE", "N\u00E3o H\u00E1 Objetos de Diret\u00F3rios" },
      { "NO_DATABASE_LINKS_TITLE", "N\u00E3o H\u00E1 Links de Bancos de Dados" },
      
      { "ESTIMATE_DISK_SPACE_TEXT", "Calcula uma estimativa de quanto espa\u00E7o em disco o job de importa\u00E7\u00E3o consumir\u00E1 (em bytes). A estimativa \u00E9 que os dados da linha da tabela n\u00E3o incluam metadados." },
      { "ESTIMATE_NONE", "N\u00E3o estimar automaticamente os requisitos de espa\u00E7o em disco como parte da opera\u00E7\u00E3o de importa\u00E7\u00E3o" },
      { "ESTIMATE_NOW_TEXT", "Calcula a estimativa de espa\u00E7o que ser\u00E1 consumido sem executar a opera\u00E7\u00E3o de importa\u00E7\u00E3o. Isso pode levar alguns minutos." },
      
     { "PRE10I_TEXT", "Vers\u00E3o do Banco de Dados dos Arquivos a Serem Importados" },
      { "PRE10I_HINT", "Os atributos abaixo ser\u00E3o afetados pela altera\u00E7\u00E3o da vers\u00E3o. Observa\u00E7\u00E3o: se os arquivos foram produzidos usando o comando 'exp' original, selecione \"Anterior \u00E0 10g\", independentemente da vers\u00E3o do banco de dados." },
      { "PRE10I_10I_OR_LATER", "10g ou posterior" },
      { "PRE10I_PRIOR_TO_10I", "Anterior \u00E0 10g" },

      { "EXPORT_READ_CONSISTENT_VIEW", "Importar View dos Dados com Leitura Consistente" },
      { "FILTER_TEXT", "Especifique as cl\u00E1usulas de predicado da instru\u00E7\u00E3o SELECT a serem aplicadas \u00E0s tabelas que est\u00E3o sendo importadas. Se um Nome de Tabela n\u00E3o for fornecido para uma Cl\u00E1usula de Predicado espec\u00EDfica, a Cl\u00E1usula de Predicado ser\u00E1 aplicada a (e dever\u00E1 fazer sentido para) todas as tabelas que est\u00E3o sendo importadas."},
      { "AVAILABLE_USERS_TEXT", "Selecione o esquema que cont\u00E9m as tabelas a serem importadas." },
      { "FILE_TABLE_HINT", "Voc\u00EA pode usar curingas em um conjunto de arquivos de dump usando '%U' no nome do arquivo."},
      { "DBLINK_CREATE_INFO", "Clique no bot\u00E3o abaixo para criar um novo link de banco de dados."},
      { "DBLINK_CREATE_LABEL", "Criar Link de Banco de Dados"},      
      { "DBLINK_CREATE_SUCCESS", "O link de banco de dados foi criado com sucesso"},      
  
      { "TITLE_NETWORK_OPTIONS_FILTER", "Op\u00E7\u00F5es de Importa\u00E7\u00E3o: Adicionar Consulta" },

      { "INVALID_IMP_INCREMENTAL_TYPE_ERR", "Tipo de incremental de importa\u00E7\u00E3o inv\u00E1lido especificado." },
      { "INVALID_IMP_IMPORT_TYPE_ERR", "Tipo de importa\u00E7\u00E3o inv\u00E1lido especificado." },
      { "READDUMP_TCL_GENERATION_ERR", "Falha ao gerar o arquivo de script tcl. Foram especificados arquivos de importa\u00E7\u00E3o inv\u00E1lidos." },
      { "INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR", "Falha ao gerar o arquivo de par\u00E2metros para Importa\u00E7\u00E3o. Foram especificados arquivos de importa\u00E7\u00E3o inv\u00E1lidos." },
      { "INVALID_IMP_STATISTICS_TYPE_ERR", "Tipo de estat\u00EDstica inv\u00E1lido especificado." },
      { "INVALID_IMP_TABLE_EXISTS_ERR", "Foi especificado um tipo inv\u00E1lido de tabela." },
      { "INVALID_IMPORT_READ", "Foram geradas mensagens de erro IMP ou ORA durante a leitura do arquivo. Prov\u00E1vel causa: Voc\u00EA n\u00E3o tem permiss\u00F5es suficientes ou n\u00E3o pode importar o arquivo." },
      { "FILE_HAS_NO_READ_PERMISSIONS", "Voc\u00EA n\u00E3o tem permiss\u00E3o para ler o arquivo." },
      { "FILE_AT_ROW_HAS_NO_READ_PERMISSIONS", "O usu\u00E1rio n\u00E3o tem permiss\u00E3o para ler o arquivo especificado na linha {0}." },
      
      { "DATABASE_LINK_NOT_VALID", "O link de banco de dados n\u00E3o \u00E9 v\u00E1lido ou a vers\u00E3o do banco de dados \u00E9 anterior a 10.0.0." },
      { "NO_EXECUTE_PERMISSION", "O usu\u00E1rio n\u00E3o tem permiss\u00E3o de fazer uma Importa\u00E7\u00E3o." },
      { "NO_DIRECTORY_OBJECTS", "\u00C9 necess\u00E1rio um objeto de diret\u00F3rio no qual os arquivos ser\u00E3o criados. Use o bot\u00E3o Criar Objeto de Diret\u00F3rio para criar um objeto de diret\u00F3rio apropriado." },
      { "NO_DATABASE_LINKS", "\u00C9 necess\u00E1rio um link com o banco de dados que est\u00E1 sendo importado. Use o bot\u00E3o Criar Link de Banco de Dados para criar um link de banco de dados apropriado." },
      { "SELECT_ANY_DICTIONARY_ERROR", "O usu\u00E1rio n\u00E3o tem o privil\u00E9gio SELECT ANY DICTIONARY. O privil\u00E9gio \u00E9 necess\u00E1rio para Importa\u00E7\u00E3o." },
      { "DUMP_FILE_SET_ERROR", "H\u00E1 um problema na leitura dos arquivos importados: {0}." },

      { "NO_TABLLES_TITLE", "N\u00E3o H\u00E1 Tabelas Dispon\u00EDveis" },
      { "NO_TABLES_READ_ERROR", "N\u00E3o h\u00E1 tabelas nos arquivos de exporta\u00E7\u00E3o. Tente outro tipo de importa\u00E7\u00E3o." },
      
      { "NO_TABLLESPACES_TITLE", "Nenhum Tablespace Dispon\u00EDvel" },
      { "NO_TABLESPACES_READ_ERROR", "N\u00E3o h\u00E1 tablespaces nos arquivos de exporta\u00E7\u00E3o. Tente outro tipo de importa\u00E7\u00E3o." },
      
      { "IMPORT_IN_PROGRESS", "Importar: Processo em Andamento" },
      { "NETWORK_IN_PROGRESS", "Importar do Banco de Dados: Processo em Andamento" },

      { "TITLE_NETWORK_READ_PROCESSING", "Importar do Banco de Dados: Processando: Ler Banco de Dados de Importa\u00E7\u00E3o"},
      { "ERROR_NETWORK_READ_IN_PROGRESS_TITLE", "Leitura do Banco de Dados J\u00E1 em Andamento"},
      { "ERROR_NETWORK_READ_IN_PROGRESS_MSG", "Uma leitura de banco de dados j\u00E1 est\u00E1 em andamento. Aguarde o t\u00E9rmino dessa opera\u00E7\u00E3o e, em seguida, tente novamente."},
      { "NETWORK_READ_PROGRESS_DESCRIPTION", "A leitura do banco de dados j\u00E1 est\u00E1 em andamento. Isso pode levar algum tempo."},
      { "NETWORK_READ_SUCCESS_TITLE", "Leitura da Importa\u00E7\u00E3o do Banco de Dados Bem-Sucedida" },
      { "NETWORK_READ_SUCCESS_MSG", "O banco de dados de importa\u00E7\u00E3o foi lido com sucesso."},
      { "ERROR_NETWORK_READ_FAILED_TITLE", "Falha na Leitura da Importa\u00E7\u00E3o do Banco de Dados" },
      
      { "TABLE_SCHEMA_REMAP_TIP", "O esquema de qualquer tabela selecionada deve existir no banco de dados de importa\u00E7\u00E3o ou ser remapeado para um." },
      { "TABLE_MODE_SCHEMA_IMPORT_ERROR", "O conjunto de arquivos de dump foi criado por uma exporta\u00E7\u00E3o do tipo Tabela ou Tablespace. A importa\u00E7\u00E3o de tipo de esquema com base neste conjunto de arquivos de dump n\u00E3o \u00E9 suportada." },
   };
}
