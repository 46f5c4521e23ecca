package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be written here, because handleGetObject and getKeys are inherited from
 * ListResourceBundle and read the map it builds from the returned array. The class must stay
 * public with a no-argument constructor (here the implicit default), because the bundle loader
 * creates it reflectively.
 */
public class ConfigMsg_pt_BR extends ListResourceBundle
{


 /**
  * Each inner array must hold exactly a String key at index 0 and its value at index 1. The
  * superclass casts the key to String and throws a NullPointerException for a null key or value
  * when it loads the table. For example, getBundle with base name
  * oracle.sysman.db.rsc.rec.ConfigMsg and locale pt_BR, then getString("DAYS"), finds the row for
  * DAYS and returns "Dias". Asking for a key that is missing from this bundle and from all its
  * parents throws MissingResourceException.
  */
 public Object[][] getContents()
 {
   // The same static array is returned on every call rather than a copy, so code that edits it
   // changes the table for every user of this class. The superclass reads the array when it first
   // builds its map for a bundle instance and afterwards looks only at that map. Edits made after
   // that first lookup therefore do not reach a bundle that is already loaded.
   return contents;
 }
 /**
  * Brazilian Portuguese display strings for the backup settings pages,
  * keyed by message id.
  */
 static final Object[][] contents =
  {

      { "BACKUP_SETTINGS"        , "Defini\u00E7\u00F5es de Backup"},
      { "DEVICE"                 , "Dispositivo"},
      { "BACKUP_SETS"            , "Conjuntos de Backup"},
      { "POLICY"                 , "Pol\u00EDtica"},
      { "MMV_PARMS"              , "Par\u00E2metros MMV"},
      { "OK"                     , "OK"},
      { "CANCEL"                 ,  "Cancelar"},
      { "PARALLELISM"            ,  "Paralelismo"},
      { "PARALLELISM_TIP"        ,  "Fluxos concorrentes para unidades de disco"},
      { "DISK_CONFIG"            ,  "Defini\u00E7\u00F5es de Disco"},
      { "RECOVERY_AREA",            "\u00C1rea de Recupera\u00E7\u00E3o Flash"},
      { "DISK_FORMAT",              "Localiza\u00E7\u00E3o do Backup em Disco"},
      {"DISK_LOCATION_TIP_RA",      "A \u00E1rea de recupera\u00E7\u00E3o flash \u00E9 o seu local de backup atual no disco. Se quiser sobregravar o local de backup em disco, especifique um diret\u00F3rio ou um nome de grupo de discos existente."},
      {"DISK_LOCATION_TIP_NORA", "O nome de um diret\u00F3rio ou de um grupo de discos existente onde o backup dos arquivos do banco de dados ser\u00E1 feito. Se voc\u00EA n\u00E3o especificar um local, o backup dos arquivos do banco de dados ser\u00E1 feito no local default espec\u00EDfico para a plataforma dentro do Oracle Home. A Oracle recomenda que voc\u00EA configure a \u00E1rea de recupera\u00E7\u00E3o flashback como a localiza\u00E7\u00E3o do backup em disco. Caso contr\u00E1rio, especifique um local que esteja fora do disco em que o Oracle Home est\u00E1 instalado."},
      {"CONFIGURE_FRA",             "Configure a \u00C1rea de Recupera\u00E7\u00E3o Flash"},
      {"DISK_LOCATION_TIP_NORA_PRE10", "O nome de um diret\u00F3rio ou de um grupo de discos existente onde o backup dos arquivos do banco de dados ser\u00E1 feito. Se voc\u00EA n\u00E3o especificar um local, o backup dos arquivos do banco de dados ser\u00E1 feito no local default espec\u00EDfico para a plataforma dentro do Oracle home. A Oracle recomenda que voc\u00EA especifique um disco que n\u00E3o seja aquele em que o Oracle Home reside. "},
      {"DISK_LOCATION_TIP_RO_RA",      "O backup dos arquivos do banco de dados ser\u00E1 feito na \u00E1rea de recupera\u00E7\u00E3o flash."},
      {"DISK_LOCATION_TIP_RO_DIR",  "O backup dos arquivos do banco de dados ser\u00E1 feito no diret\u00F3rio ou no grupo de discos especificado."},
      {"DISK_LOCATION_TIP_RO_DEF",  "O backup dos arquivos do banco de dados ser\u00E1 feito no local default espec\u00EDfico para a plataforma dentro do Oracle Home."},
      { "DISK_BACKUP_TYPE"       ,  "Tipo de Backup em Disco"},
      { "TAPE_BACKUP_TYPE"       , "Tipo de Backup em Fita"},
      {"BACKUP_SET",                "Conjunto de Backup"},
      {"BACKUP_SET_TIP",            "Um formato de arquivo de backup Oracle que permite backups mais eficientes ao juntar v\u00E1rios arquivos de backup em um arquivo de sa\u00EDda."},
      {"COMPRESSED_BACKUP_SET",     "Conjunto de Backup Compactado"},
      {"COMPRESSED_BACKUP_SET_TIP", "Um conjunto de backup Oracle em que os dados s\u00E3o compactados para reduzir seu tamanho."},
      {"IMAGE_COPY",                "C\u00F3pia-Imagem"},
      {"IMAGE_COPY_TIP",            "Uma c\u00F3pia id\u00EAntica dos arquivos do banco de dados que pode ser usada em seu estado atual para executar a recupera\u00E7\u00E3o."},
      {"TEST_DISK",                 "Teste de Backup em Disco"},
      {"TAPE_CONFIG"             ,  "Defini\u00E7\u00F5es de Fita"},
      {"CONFIGURE_TAPE"          , "Configurar backups em fita"},
      {"NUM_TAPES"               , "Unidades de Fita"},
      {"NUM_TAPES_TIP"           ,  "Fluxos concorrentes para unidades de fita"},
      {"MMV_EXAMPLE"             ,  "Exemplo: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},
      {"MOUNT_TIP"               ,  "As unidades de fita devem ser montadas antes de o backup ser efetuado. Voc\u00EA deve verificar se as defini\u00E7\u00F5es de fita s\u00E3o v\u00E1lidas, clicando em 'Testar Backup em Fita', antes de salv\u00E1-las."},
      {"MMV_LIBRARY"             ,  "Par\u00E2metros da Biblioteca MMV (Media Management Vendor)"},
      { "TEST_TAPE"              ,  "Teste de Backup em Fita"},
      {"DISK_BACKUP_SUCCESS"     ,  "Teste de Backup em Disco Bem-Sucedido!"},
      {"TAPE_BACKUP_SUCCESS"     ,  "Teste de Backup em Fita Bem-sucedido!"},
      {"DISK_BACKUP_FAILURE"     ,  "Teste de Backup em Disco Falhou!"},
      {"TAPE_BACKUP_FAILURE"     , "Falha no Teste de Backup em Fita!"},
      {"NO_DEFAULT_BEAN"             , "Bean Default N\u00E3o Existe!"},
      {"NO_REP_CONN"             , "N\u00E3o H\u00E1 Conex\u00E3o com o Reposit\u00F3rio!"},
      { "MMV_PARMS_INTRO"        ,  "Informe o nome e o valor de cada par\u00E2metro do software de gerenciamento de m\u00EDdia correspondente. A string de par\u00E2metro ser\u00E1 constru\u00EDda com base nos nomes e valores."},
      { "NAME"                   , "Nome"},
      { "VALUE"                  ,  "Valor"},
      {"LIMIT_SET_SIZE"          , "Tamanho M\u00E1ximo do Conjunto de Backup"},
      { "LIMIT_PIECE_SIZE"       , "Tamanho M\u00E1ximo do Componente (Arquivo) de Backup"},
      {"LIMIT_PIECE_SIZE_TIP"    , "Especifique um valor para restringir o tamanho de cada componente de backup."},
      { "KBYTES"                 , "KB"},
      { "MBYTES"                 , "MB"},
      { "GBYTES"                 , "GB"},
      {"COPY_INTRO"              , "Especifique o n\u00FAmero de backups id\u00EAnticos a serem gerados ao fazer backup em fita."},
      {"NUM_DF_COPY"             , "C\u00F3pias de Backups de Arquivos de Dados"},
      {"NUM_DF_COPY_TIP"         , "Especifique o n\u00FAmero de c\u00F3pias id\u00EAnticas para backups de arquivos de dados."},
      {"NUM_AL_COPY"             , "C\u00F3pias de Backup de Logs de Arquivamento"},
      {"NUM_AL_COPY_TIP"         , "Especifique o n\u00FAmero de c\u00F3pias id\u00EAnticas para backups de logs de arquivamento."},
      {"COPY_TIP"                , "Os par\u00E2metros a seguir requerem uma configura\u00E7\u00E3o adicional em diferentes pools de m\u00EDdia."},
      {"BACKUP_POLICY"           , "Pol\u00EDtica de Backup"},
      {"AUTOBACKUP"              , "Faz backup autom\u00E1tico do arquivo de controle e do arquivo de par\u00E2metros do servidor (SPFILE) com todas as altera\u00E7\u00F5es de backup e de estrutura no banco de dados"},
      { "AUTOBACKUP_LOCATION"    , "Localiza\u00E7\u00E3o do Disco de Backup Autom\u00E1tico"},
      {"AUTOBACKUP_LOCATION_TIP_RA", "O nome de um diret\u00F3rio ou de um grupo de discos existente no qual o backup do arquivo de controle e do arquivo de par\u00E2metros do servidor ser\u00E1 feito. Se voc\u00EA n\u00E3o especificar um local, o backup dos arquivos ser\u00E1 feito na \u00E1rea de recupera\u00E7\u00E3o flash."},
      {"AUTOBACKUP_LOCATION_TIP_NORA", "O nome de um diret\u00F3rio ou de um grupo de discos existente no qual o backup do arquivo de controle e do arquivo de par\u00E2metros do servidor ser\u00E1 feito. Se voc\u00EA n\u00E3o especificar um local, o backup dos arquivos ser\u00E1 feito no local default espec\u00EDfico para a plataforma no Oracle Home. A Oracle recomenda que voc\u00EA especifique um disco que n\u00E3o seja aquele em que o Oracle Home reside."},
      {"OPTIMIZE"                       , "Otimize o backup de um banco de dados inteiro ignorando os arquivos inalterados, tais como arquivos somente para leitura e arquivos de dados off-line que j\u00E1 t\u00EAm backup"},
      {"OPTIMIZE"                       , "Otimize o backup do banco de dados inteiro ignorando os arquivos inalterados, tais como arquivos somente para leitura e arquivos off-line que j\u00E1 t\u00EAm backup"},
      {"EXCLUDE_TS"                     , "Tablespaces Exclu\u00EDdos do Backup do Banco de Dados Inteiro"},
      {"EXCLUDE_TS_INTRO"               , "Preencha esta tabela com os tablespaces que deseja excluir de um backup do banco de dados inteiro. Utilize o bot\u00E3o Adicionar para adicionar tablespaces a esta tabela."},
      {"EXCLUDE_TS_TIP"                 , "O backup desses tablespaces pode ser feito separadamente, usando o backup de tablespaces."},
      {"EDIT"                           , "Editar"},
      {"BLOCK_CHANGE_ENABLE"            , "Ativa o rastreamento de altera\u00E7\u00F5es de bloco para backups incrementais mais r\u00E1pidos"},
      {"BLOCK_CHANGE_FILE"              , "Arquivo de Rastreamento de Altera\u00E7\u00E3o de Bloco"},
      {"BLOCK_CHANGE_FILE_TIP"          , "Especifique uma localiza\u00E7\u00E3o e um arquivo, caso contr\u00E1rio um Oracle Managed File ser\u00E1 criado na \u00E1rea de banco de dados."},
      {"RETENTION_POLICY"               , "Pol\u00EDtica de Reten\u00E7\u00E3o"},
      {"NO_DELETE"                      , "Reter Todos os Backups"},
      {"NO_DELETE_TIP"                  , "Voc\u00EA deve deletar manualmente quaisquer backups"},
      {"RECOVERY_WINDOW"                , "Ret\u00E9m backups necess\u00E1rios para uma recupera\u00E7\u00E3o a qualquer momento dentro do n\u00FAmero de dias especificados (recupera\u00E7\u00E3o pontual)"},
      {"RECOVERY_WINDOW_TIP"            , "Janela de Recupera\u00E7\u00E3o"},
      {"DAYS"                           , "Dias"},
      {"REDUNDANCY"                     , "Reter pelo menos o n\u00FAmero especificado de backups integrais de cada arquivo de dados"},
      {"REDUNDANCY_TIP"                 , "Redund\u00E2ncia"},
      {"NUMBER"                         , "Backups"},
      {"AVAILABLE_TS"                   , "Tablespaces Dispon\u00EDveis"},
      {"OVERRIDE_BACKUP_POLICY"         , "Sobrepor Pol\u00EDtica de Backup"},
      {"FORCE"                          , "Faz backup de todos os arquivos do banco de dados, inclusive dos arquivos somente para leitura e off-line, mesmo que eles n\u00E3o tenham sido alterados desde o \u00FAltimo backup"},
      {"NOEXCLUDE"                      , "Incluir todos os tablespaces no backup do banco de dados"},
      {"OVERRIDE_RETENTION_POLICY"      , "Sobrepor Pol\u00EDtica de Reten\u00E7\u00E3o"},
      {"NO_KEEP"                        , "N\u00E3o sobrepor a pol\u00EDtica de reten\u00E7\u00E3o"},
      {"KEEP"                           , "Manter este backup pelo n\u00FAmero de dias especificado"},
      {"KEEP_FOREVER"                   , "Manter este backup para sempre"},
      {"NO_POLICY"                     , "Nenhuma pol\u00EDtica de backup ou reten\u00E7\u00E3o pode ser sobreposta para este backup."},
      {"UPDATE_ERR"                     , "Ocorreu um erro ao configurar as defini\u00E7\u00F5es de backup."},
      {"PROGRESS_PAGE_HEADER_TAPE"      , "Teste de Backup em Fita"},
      {"PROGRESS_PAGE_TITLE_TAPE"       , "Testando backup em fita"},
      {"PROGRESS_PAGE_MESSAGE_TAPE"     , "Teste de Backup em Fita em andamento."},
      {"PROGRESS_PAGE_HEADER_DISK"      , "Teste de Backup em Disco"},
      {"PROGRESS_PAGE_TITLE_DISK"       , "Testando backup em disco."},
      {"PROGRESS_PAGE_MESSAGE_DISK"     , "Teste de Backup em Disco em andamento."},
      {"AL_POLICY_HEADER",                "Pol\u00EDtica de Dele\u00E7\u00E3o de Log de Arquivamento da \u00C1rea de Recupera\u00E7\u00E3o Flash"},
      {"AL_POLICY_NONE",                  "Deletar logs de arquivamento que tiveram backup em um dispositivo terci\u00E1rio e est\u00E3o obsoletos com base na pol\u00EDtica de reten\u00E7\u00E3o"},
      {"AL_POLICY_STANDBY",               "Deletar logs de arquivamento ap\u00F3s terem sido aplicados ao banco de dados stand-by."},
      {"AL_POLICY_STANDBY_TIP",           "Escolha esta pol\u00EDtica se n\u00E3o estiver fazendo backups deste banco de dados."},
      {"AL_POLICY_INTRO",                 "Especifique a pol\u00EDtica de dele\u00E7\u00E3o para os arquivos de redo log armazenados na \u00E1rea de recupera\u00E7\u00E3o flash. Os redo logs arquivados ser\u00E3o eleg\u00EDveis para dele\u00E7\u00E3o se a \u00E1rea de recupera\u00E7\u00E3o flash ficar cheia."},
      {"MMS_INTRO",                 "Se voc\u00EA precisar configurar um gerenciador de m\u00EDdia produzido por um fornecedor terceirizado, especifique os par\u00E2metros de biblioteca."},

  };
}
