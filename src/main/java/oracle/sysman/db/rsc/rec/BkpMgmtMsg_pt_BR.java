/*
 * Supplies Brazilian Portuguese display text for a backup management interface, keyed by fixed
 * identifiers such as JOB_NAME or STATUS. The standard ResourceBundle lookup picks this class when
 * the requested locale is pt_BR. It then calls getContents to get the key and value pairs and
 * answers getString requests from them. The table is one static array shared by every instance,
 * and the shown code never changes it. Several values carry numbered placeholders that callers
 * fill in when formatting.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the base class
 * handles key lookup, caching and falling back to the parent bundle for any key not listed here.
 * The class name must keep the _pt_BR suffix, since getBundle finds locale variants by appending
 * the locale to the base name.
 */
public class BkpMgmtMsg_pt_BR extends ListResourceBundle
{
	/**
	 * Each row is a two-element pair: the key in column 0 is the identifier that code asks for,
	 * and the text in column 1 is what is shown. Only column 1 should be translated, because
	 * renaming a key breaks every lookup of it. A null key or value makes ListResourceBundle throw
	 * NullPointerException when it first loads the table. Values with {0} or {1} follow
	 * MessageFormat syntax, so BACKUP_REPORT_BY_DATE formatted with the arguments A and B yields
	 * "Exibir Relatório de Backup: De A a B". A literal apostrophe in such a value would need
	 * doubling.
	 */
	static final Object contents[][] = new Object[][]{
{"DATABASE","Banco de Dados"},
{"JOB_NAME","Nome do Job"},
{"START_TIME","Horário de Início"},
{"TIME_TAKEN","Tempo Utilizado"},
{"STATUS","Status"},
{"TYPE","Tipo"},
{"DEVICES","Dispositivos de Saída"},
{"INPUT_SIZE","Tamanho da Entrada"},
{"OUTPUT_SIZE","Tamanho da Saída"},
{"OUTPUT_RATE","Taxa de Saída por Segundo"},
{"OUTPUT_LOG","Log de Saída"},
{"OK","OK"},
{"GENERAL","Geral"},
{"JOB_PAGE_DESC_CF","Os jobs de backup a seguir são conhecidos para o banco de dados. Os dados são recuperados com base no arquivo de controle do banco de dados."},
{"JOB_PAGE_DESC_RC","Os jobs de backup a seguir são conhecidos para o banco de dados. Os dados são recuperados com base no catálogo de recuperação."},
{"VIEW_BKPMGMT","Exibir Conjuntos de Backup e Cópias-Imagem"},
{"SEARCH","Filtrar Por"},
{"CURRENT_DATABASE","Banco de Dados Atual"},
{"OPT_ALL","Tudo"},
{"OPT_8_HR","Em 8 horas"},
{"OPT_1_DAY","Em 1 dia"},
{"OPT_2_DAY","Em dois dias"},
{"OPT_1_WK","Em 1 semana"},
{"OPT_1_MON","Em 1 mês"},
{"GO","Ir"},
{"RESULT","Resultado"},
{"NO_JOB_FOUND","Nenhum Job de Backup Encontrado."},
{"BACKUP_REPORT", "Relatório de Backup"},
{"BY_JOB", "Por Job"},
{"BACKUP_JOB", "Job de Backup"},
{"BY_DATE", "Por Data"},
{"START_DATE", "Data Inicial"},
{"END_DATE", "Data Final"},
{"INPUT_SUMMARY", "Sumário de Entrada"},
{"DATAFILE", "Arquivo de Dados"},
{"FILES_BACKED_UP", "Arquivos Submetidos a Backup"},
{"DISTINCT_FILES", "Arquivos Distintos"},
{"DISTINCT_TABLESPACES", "Tablespaces Distintos"},
{"TOTAL_SIZE", "Tamanho Total"},
{"COMPRESSION_RATE", "Taxa de Compactação"},
{"OLDEST_CHECKPOINT_TIME", "Horário do Checkpoint Mais Antigo"},
{"NEWEST_CHECKPOINT_TIME", "Horário do Checkpoint Mais Recente "},
{"ARCHIVED_LOG", "Log Arquivado"},
{"RECOVERY_RANGE", "Faixa de Recuperação"},
{"CONTROL_FILE", "Arquivo de Controle"},
{"SPFILE", "SPFILE"},
{"OLDEST_MODIFICATION_TIME", "Horário da Modificação Mais Antiga"},
{"NEWEST_MODIFICATION_TIME", "Horário da Modificação Mais Recente"},
{"OUTPUT_SUMMARY","Resumo da Saída"},
{"BACKUP_SET","Conjunto de Backup"},
{"TOTAL_BACKUP_SETS","Total de Conjuntos de Backup"},
{"OLDEST_BACKUP","Backup Mais Antigo"},
{"NEWEST_BACKUP","Backup Mais Recente"},
{"IC_DF_CF","Cópia-Imagem - Arquivo de Dados/Arquivo de Controle"},
{"TOTAL_COPIES","Total de Cópias"},
{"DISTINCT_COPIES","Cópias Distintas"},
{"PC_DF_CF","Cópia Proxy - Arquivo de Dados/Arquivo de Controle"},
{"PC_ARCH_LOG","Cópia Proxy - Log Arquivado"},
{"INPUTS","Entradas"},
{"DATAFILES","Arquivos de Dados"},
{"NO_ITEM_FOUND","Nenhum Item Foi Encontrado."},
{"CONTROL_FILES","Arquivos de Controle"},
{"ARCHIVED_LOGS","Logs Arquivados"},
{"OUTPUTS","Saídas"},
{"BACKUP_SETS","Conjuntos de Backup"},
{"PIECES","Componentes de Backup"},
{"IC_DATAFILE","Cópias-Imagem - Arquivo de Dados"},
{"IC_CONTROLFILE","Cópias-Imagem - Arquivo de Controle"},
{"PC_DATAFILE","Cópias Proxy - Arquivo de Dados"},
{"PC_CONTROLFILE","Cópias Proxy - Arquivo de Controle"},
{"PC_ARCH_LOGS","Cópias Proxy - Log Arquivado"},
{"MANAGE_BACKUP_JOBS","Gerenciar Backups Atuais"},
{"SUMMARY_TITLE","Resumo do Job: {0}"},
{"KEY","Chave"},
{"COPIES","Cópias"},
{"COMPLETION_TIME","Horário de Conclusão"},
{"SIZE","Tamanho do Arquivo"},
{"INCREMENTAL_LEVEL","Nível Incremental"},
{"CONTAINED_IN","Tipo de Saída"},
{"CONTAINER_KEY","Chave de Saída"},
{"CHECKPOINT_TIME","Horário do Checkpoint "},
{"FILE_CHECKPOINT_SCN","SCN de Checkpoint de Arquivo"},
{"RESETLOGS_SCN","SCN de Resetlogs"},
{"DATAFILE_NUMBER","Número do Arquivo de Dados"},
{"TABLESPACE","Tablespace"},
{"CORRUPTIONS","Blocos Danificados"},
{"FILE_CREATION_TIME","Horário de Criação do Arquivo"},
{"NAME","Nome"},
{"THREAD_NUMBER","Número do Thread"},
{"SEQUENCE_NUMBER","Número de Seqüência"},
{"LOW_TIME","Horário de Baixa Carga"},
{"HIGH_TIME","Horário de Alta Carga"},
{"TAG","Tag"},
{"PIECE_NUMBER","Número do Componente"},
{"COPY_NUMBER","Número da Cópia"},
{"DEVICE","Dispositivo"},
{"COMPRESSED","Compactado"},
{"COPY_KEY","Chave (Cópia)"},
{"MODIFICATON_TIME","Horário de Modificação"},
{"TOTAL_N","Total"},
{"COMPLETED_N","Concluído"},
{"COMPLETED_WITH_WARNINGS","Concluído com Advertências"},
{"COMPLETED_WITH_ERRORS","Concluído com Erros"},
{"RUNNING","Em Execução"},
{"RUNNING_WITH_WARNINGS","Executando com Advertências"},
{"RUNNING_WITH_ERRORS","Executando com Erros"},
{"FAILED","Falhou"},
{"UNKNOWN","Desconhecido"},
{"NO_DATA_FOUND_JOB","Não foram encontrados dados para o job. A saída do job pode ter sido deletada."},
{"NO_DATA_FOUND_TIME","Não foram encontrados dados no período selecionado."},
{"JOB_REP_PAGE_DESC_CF","Os dados são recuperados do arquivo de controle do banco de dados."},
{"JOB_REP_PAGE_DESC_RC","Os dados são recuperados do catálogo de recuperação."},
{"JOB_DET_PAGE_DESC_CF","Os dados são recuperados do arquivo de controle do banco de dados."},
{"JOB_DET_PAGE_DESC_RC","Os dados são recuperados do catálogo de recuperação."},
{"INPUT_ERR_NO_JOB_SELECTED", "Um job de backup deve ser selecionado. "},
{"REP_SEARCH_TIP", "Você pode selecionar um banco de dados atual e gerar um relatório de backup por job ou por data."},
{"HOST","Host"},
{"BACKUP_NAME","Nome do Backup"},
{"LATEST_BACKUP_INTRO","O backup mais recente para cada banco de dados é listado abaixo. As informações são recuperadas com base no repositório do EM. Você pode exibir o backup para cada banco de dados seguindo os links."},
{"VERSION_TIP","Backups de bancos de dados Oracle 10g Release 1 ou anteriores não são reportados."},
{"REFRESH","Atualizar"},
                        {"RELATED_LINKS", "Links Relacionados"},
                        {"RECOVERY_CATALOGS", "Catálogos de Recuperação"},
                        {"VIEW_BACKUP_REPORT", "Relatórios de Backup"},
                        {"BACKUP_REPORT_BY_JOB", "Exibir Relatório de Backup: Job {0}"},
                        {"BACKUP_REPORT_BY_DATE", "Exibir Relatório de Backup: De {0} a {1}"},
			{"BACKUP_REPORT_NO_JOB", "Exibir Relatório de Backup: Não Foram Encontrados Jobs" },
{"ORACLE_BACKUP", "Oracle Secure Backup"},
	};

	/**
	 * ListResourceBundle calls this when it builds its lookup map, and application code does not
	 * normally call it. It takes no locale argument because the class itself fixes the locale.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so any caller that writes
		// into the returned rows changes the table for every instance of this class.
		return contents;
	}
}
