/*
 * Supplies Brazilian Portuguese display text for a storage manager instance monitoring target. The
 * text covers labels for connection properties and credentials, headings for disk group usage,
 * disk and cluster performance and alert-log scanning columns, and alert messages with their
 * cleared counterparts. All text lives in one static key/value table. getContents hands that table
 * to ListResourceBundle, which builds a lookup from it the first time a key is requested and then
 * answers getString and getObject calls by key.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle with the base name oracle.sysman.db.rsc.osm_instanceMsg and a Brazilian
 * Portuguese locale picks this class by its _pt_BR suffix. A key missing here is searched for in
 * the parent bundles of the same family, if they exist, and otherwise getString throws
 * MissingResourceException. For that reason the keys must match, character for character, the ones
 * callers ask for.
 */
public class osm_instanceMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy, and ListResourceBundle reads it only when
   * it first builds its lookup. Each row is read as key then value. A null key or null value in
   * any row makes that loading throw NullPointerException, so every row needs both elements
   * filled.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element pair of lookup key and translated text, and only the text is
   * localized while keys stay as callers use them. Texts holding {0}, {1} and {2} follow
   * java.text.MessageFormat pattern syntax, and the argument at that index replaces each
   * placeholder. For example, formatting DiskGroup_Usage_alertmessage with DATA and 85 gives "O
   * Grupo de Discos DATA está 85% utilizado.". Every key ending in _alertmessage has a _clear
   * partner that repeats the text after an untranslated "CLEARED - " prefix. Keys ending in _sht
   * hold shorter forms of the label with the same name minus that suffix.
   */
  static final Object[][] contents = {{"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
				      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
				      {"oracle_storage_manager", "Gerenciamento de Armazenamento Automático" },
		{"oracle_database_OracleHome_iprop","Caminho do Oracle home" },
		{"oracle_database_UserName_iprop","Nome do usuário" },
		{"oracle_database_password_iprop","Senha" },
		{"oracle_database_role_iprop","Atribuição" },
		{"oracle_database_MachineName_iprop","Nome da máquina" },
		{"oracle_database_Port_iprop","Porta" },
		{"oracle_database_SID_iprop","SID" },
		{"oracle_database_SvcName_iprop","Nome do Serviço ASM" },
		{"oracle_database_trace_iprop","Nível de Rastreamento Perl" },

		//Response
		{"osm_instance_resp", "Resposta"},
		{"resp_oraerr", "ORA - Erro"},
		{"osm_instance_resp_status", "Status"},

		//DiskGroup Usage
		{"osm_instance_diskgroup_usage", "Uso do Grupo de Discos"},
		{"osm_instance_dg_name", "Nome do Grupo de Discos"},
		{"osm_instance_total_mb", "Total de MB"},
		{"osm_instance_free_mb", "MB Livres"},
		{"osm_instance_type", "Tipo"},
		{"osm_instance_used_pct", "% Usado"},
		{"osm_instance_usable_file_mb", "Livre Utilizável MB"},
		{"osm_instance_usable_total_mb", "Total de MB Utilizáveis de Forma Segura"},
		{"osm_instance_102_used_pct", "% Utilizados dentre os Utilizáveis de Forma Segura"},
		{"osm_instance_mirror_free_mb","MB Livres Necessários para Recuperação de Falhas Segura"},
		{"osm_instance_redundancy_factor","Fator de Redundância"},
		{"osm_instance_usable_file_mb","MB de Arquivo Utilizáveis de Forma Segura"},

		//Disk Usage
		{"osm_instance_disk_path","Caminho do Disco"},
		{"osm_instance_disk_name","Nome do Disco"},


		//Group Usage
		{"osm_instance_database_diskgroup_usage", "Uso do Grupo de Discos do Banco de Dados"},
		{"osm_instance_db_name", "Nome do Banco de Dados"},
		{"osm_instance_total_bytes", "Total de Bytes"},
		
		//Instance Performance		
		{"osm_instance_inst_disk_performance", "Desempenho do Disco da Instância"},
		{"osm_instance_inst_id", "ID da Instância"},		
		{"osm_instance_read_write_errs", "Erros de Leitura e Gravação"},
		{"osm_instance_read_response_time", "Tempo de Resposta de Leitura"},
		{"osm_instance_write_response_time", "Tempo de Resposta de Gravação"},
		{"osm_instance_io_response_time", "Tempo de Resposta"},
		{"osm_instance_reads", "Leituras"},
		{"osm_instance_writes", "Gravações"},
		{"osm_instance_io_ps", "IOPS"},
		{"osm_instance_read_throughput", "Throughput de Leitura"},
		{"osm_instance_write_throughput", "Throughput de Gravação"},
		{"osm_instance_io_throughput", "Throughput de E/S"},

		//Cluster Performance
		{"osm_instance_disk_performance", "Desempenho de Disco do Cluster"},
		{"osm_instance_response_time", "Tempo de Resposta"},
		{"osm_instance_reads_ps", "Leituras por segundo"},
		{"osm_instance_writes_ps", "Gravações por segundo"},
		{"osm_instance_io_per_sec", "Entrada/Saída por segundo"},
		{"osm_instance_writes_throughput", "Throughput de Gravação"},

		//single/multi instance diskgroup performance
		{"osm_instance_inst_disk_group_performance", "Desempenho do Grupo de Discos da Instância"},
		{"osm_instance_single_instance_disk_group_performance","Desempenho do Grupo de Discos da Instância Única"},
		{"osm_instance_disk_group_performance","Desempenho do Grupo de Discos do Cluster"},

		//AlertLog
		{"oracle_database_alertLog","Log de Alerta"},
		{"oracle_database_alertLog_timeLine","Timestamp/Número da Linha"},
		{"oracle_database_alertLog_genericErrStack","Pilha de Erros do Log de Alerta"},
		{"oracle_database_alertLog_archiveHungErrStack","Pilha de Erros Suspensos do Arquivamento"},
		{"oracle_database_alertLog_blockCorruptErrStack","Pilha de Erros com Danos no Bloco de Dados"},
		{"oracle_database_alertLog_sessTerminateErrStack","Sessão Encerrada com Pilha de Erros"},
		{"oracle_database_alertLog_mediaFailureErrStack","Pilha de Erro da Falha de Mídia"},
		{"oracle_database_alertLog_traceFileName","Nome do Arquivo de Rastreamento da Pilha de Erros do Log de Alerta"},
		{"oracle_database_alertLog_fileName","Nome do Log de Alerta"},
		{"alertLogStatus","Status do Erro do Log de Alerta"},
		{"alertLogStatus_genericErrors","Status do Erro do Log de Alerta Genérico"},
		{"alertLogStatus_archiveHungErrors","Status do Erro do Log de Alerta com Arquivador Suspenso"},
		{"alertLogStatus_blockCorruptErrors","Status do Erro do Log de Alerta com Danos no Bloco de Dados"},
		{"alertLogStatus_blockCorruptErrors_sht","Status do Erro com Danos no Bloco de Dados"},
		{"alertLogStatus_sessTerminateErrors","Status do Erro do Log de Alerta de Sessão Encerrada"},
		{"alertLogStatus_sessTerminateErrors_sht","Status do Erro de Sessão Encerrada"},
		{"alertLogStatus_mediaFailureErrors","Status do Erro do Log de Alerta de Falha de Mídia"},
		{"alertLogStatus_mediaFailureErrors_sht","Status do Erro de Falha de Mídia"},
		{"oracle_database_alertLogContent","Conteúdo do Log de Alerta"},
		{"oracle_database_alertLog_content","Conteúdo"},

		{"disk_status", "Status do Disco"},
		{"osm_instance_disk_mode_status", "Status do Modo de Disco"},
		{"disk_status_rollup", "Contagem de Discos Off-line"},
		{"osm_instance_delta_offline","Discos Off-line Delta"},

	  {"Response_Status_alertmessage","Falha ao conectar-se à instância do ASM. {0}"},
	  {"Response_Status_alertmessage_clear", "CLEARED - Falha ao estabelecer conexão com a instância do ASM: {0}."},
	  {"DiskGroup_Usage_alertmessage","O Grupo de Discos {0} está {1}% utilizado."},
	  {"DiskGroup_Usage_alertmessage_clear","CLEARED - O Grupo de Discos {0} está {1}% utilizado."},
	  {"DiskGroup_102_usage_alertmessage","O grupo de discos {0} utilizou {1}% de espaço livre utilizável com segurança."},
	  {"DiskGroup_102_usage_alertmessage_clear","CLEARED - O grupo de discos {0} utilizou {1}% de espaço livre utilizável com segurança."},
	{"Disk_ReadWrite_alertmessage","O disco {0}.{1} tem {2} erros de Leitura/Gravação."},
	{"Disk_ReadWrite_alertmessage_clear","CLEARED - O disco {0}.{1} tem {2} erros de Leitura/Gravação."},
	{"alertLog_genericErrStack_alertmessage","Pilha de erros ORA ({0}) conectada em {1}."},
	{"alertLog_genericErrStack_alertmessage_clear","CLEARED - Pilha de erros ORA ({0}) conectada em {1}."},
	{"alertLog_archiveHungErrStack_alertmessage","O arquivador está bloqueado no horário/número de linha: {0}."},
	{"alertLog_archiveHungErrStack_alertmessage_clear","CLEARED - Arquivador bloqueado no horário/número de linha: {0}."},
	{"alertLog_blockCorruptErrStack_alertmessage","Um bloco de dados foi corrompido na hora/número de linha: {0}."},
	{"alertLog_blockCorruptErrStack_alertmessage_clear","CLEARED - Um bloco de dados foi corrompido no horário/número de linha: {0}."},
	{"alertLog_sessTerminateErrStack_alertmessage","Uma sessão foi encerrada na hora/número de linha: {0}."},
	{"alertLog_sessTerminateErrStack_alertmessage_clear","CLEARED - Uma sessão foi encerrada no horário/número de linha: {0}."},
	{"alertLog_mediaFailureErrStack_alertmessage","Uma falha de mídia foi detectada no horário/número de linha: {0}."},
	{"alertLog_mediaFailureErrStack_alertmessage_clear","CLEARED - Uma falha de mídia foi detectada no horário/número de linha: {0}."},
	{"alertLogStatus_genericErrors_alertmessage","{0} tipos distintos de erros ORA foram encontrados no log de alerta."},
	{"alertLogStatus_genericErrors_alertmessage_clear","CLEARED - {0} tipos distintos de erros ORA foram encontrados no log de alerta."},
	{"alertLogStatus_archiveHungErrors_alertmessage","Erros do arquivador bloqueado foram encontrados no log de alerta."},
	{"alertLogStatus_archiveHungErrors_alertmessage_clear","CLEARED - Erros do arquivador bloqueado foram encontrados no log de alerta."},
	{"alertLogStatus_blockCorruptErrors_alertmessage","Erros de corrupção no bloco de dados foram encontrados no log de alerta."},
	{"alertLogStatus_blockCorruptErrors_alertmessage_clear","CLEARED - Erros de corrupção no bloco de dados foram encontrados no log de alerta."},
	{"alertLogStatus_sessTerminateErrors_alertmessage","Términos de sessão foram encontrados no log de alerta."},
	{"alertLogStatus_sessTerminateErrors_alertmessage_clear","CLEARED - Terminações de sessão encontradas no log de alerta."},
	{"alertLogStatus_mediaFailureErrors_alertmessage","Erros de falha de mídia foram encontrados no log de alerta."},
	{"alertLogStatus_mediaFailureErrors_alertmessage_clear","CLEARED - Erros de falha da mídia foram encontrados no log de alerta."},
	{"modeStatusErr_alertmessage","O disco {0}.{1} está off-line."},
	{"modeStatusErr_alertmessage_clear","CLEARED - O disco {0}.{1} está off-line."},
	{"modeStatusCount_alertmessage","{0} discos estão off-line."},
	{"modeStatusCount_alertmessage_clear","CLEARED - {0} discos estão off-line."},

    {"CREDS_SYSDBA_USER","Nome do usuário SYSDBA" },
    {"CREDS_SYSDBA_PASSWORD","Senha SYSDBA" },
    {"CREDS_SYSDBA_ROLE","Atribuição de SYSDBA" },
    {"CREDS_HOST_USER","Nome do Usuário do Host" },
    {"CREDS_HOST_PASSWORD","Senha do Host"}

};


}
