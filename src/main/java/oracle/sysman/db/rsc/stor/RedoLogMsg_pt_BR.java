/*
 * Brazilian Portuguese text for the redo log group screens, kept as key/value rows that
 * java.util.ListResourceBundle serves by key. ResourceBundle.getBundle selects this class from its
 * _pt_BR suffix when the requested locale matches, and getString then returns the Portuguese text
 * for a key such as ACTIONS. Several entries hold a {0} slot that the caller fills, for example
 * the group in PAGE_HEADER_EDIT.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The class name must stay exactly RedoLogMsg_pt_BR, because getBundle finds locale variants by
 * adding the locale suffix to the base name.
 */
public class RedoLogMsg_pt_BR extends ListResourceBundle
{
	/**
	 * Returns the static table itself, not a copy, and ListResourceBundle reads it to build its
	 * lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is {key, text}. Keys are case-sensitive and must match what callers pass. A key
	 * missing here makes getString look in parent bundles, and it throws MissingResourceException
	 * if none has the key. Adjacent literals joined by + form one message at compile time.
	 */
	static final Object contents[][] = {
			{ "SHOW_SQL",
							"Mostrar SQL" },
			{ "REDOLOG_GENERAL_TITLE",
							"Grupo de Redo Log" },
			{ "REDOLOG_CONFIRM_TITLE",
							"Confirmação" },
			{ "ACTIONS",
							"Ações" },
			{ "REMOVE",
							"Remover" },
			{ "PAGE_HEADER_CREATE",
							"Criar grupo de redo log" },
			{ "PAGE_HEADER_EDIT",
							"Editar grupo de redo log : Grupo {0}" },

			{ "GROUP_NUM",
							"Núm. do Grupo" },
			{ "FILE_SIZE",
							"Tamanho do arquivo" },
			{ "THREAD_NUM",
							"Nr. Thread" },
			{ "REDO_LOG_MEMBERS",
							"Membros de Redo Log" },
			{ "CREATE_REDO_LOG_MEMBER",
							"Adicionar Membro de Redo Log" },
			{ "EDIT_REDO_LOG_MEMBER",
							"Editar Membro de Redo Log: {0}" },

			{ "CHECK_REUSE",
							"Reutilizar Arquivo" },
			{ "ACTION_SWITCH_LOGFILE",
							"Alternar arquivo de log" },
			{ "ACTION_FORCE_CHECKPOINT",
							"Impor checkpoint" },
			{ "ACTION_CLEAR_LOGFILE",
							"Limpar arquivo de log" },
			{ "ACTION_SIZING_ADVICE",
							"Dica de dimensionamento" },
			{ "FILE_NAME",
							"Nome do Arquivo" },
			{ "FILE_DIR",
							"Diretório do Arquivo" },
			{ "MSG_SUCCESSFULLY_CREATED",
							"O Grupo de Redo Log {0} foi criado com sucesso!" },
			{ "UPDATE_MESSAGE",
							"Mensagem de Atualização" },
			{ "ERROR_SPECIFY_GROUP_NUM",
							"O no. do grupo deve ser especificado" },
			{ "ERROR_NEED_MEMBER",
							"Pelo menos um membro de redo log deve ser especificado" },
			{ "ERROR_NEED_FILE_NAME",
							"Todos os nomes de arquivos membros devem ser especificados" },
			{ "ERROR_NEED_FILE_DIR",
							"Todos os caminhos de diretório de membros devem ser especificados" },
			{ "ERROR_DUPLICATE_MEMBER",
							"Membros duplicados não são permitidos" },
			{ "ERROR_ADD_NEED_FILE_NAME",
							"O nome do arquivo deve ser especificado" },
			{ "ERROR_ADD_NEED_FILE_DIR",
							"O diretório de arquivos deve ser especificado" },
			{ "ERROR_DUPLICATE_FILE",
							"O grupo já contém um arquivo com esse nome e caminho" },
			{ "DATABASE_ERROR",
							"Erro do Banco de Dados" },
			{ "CONFIRMATIONS",
							"Confirmações" },
			{ "CONFIRM_DELETE",
							"Você optou por deletar o membro de redo log {0}. Deseja prosseguir?" },
			{ "FAILED_SWITCH",
							"Falha ao alternar arquivo de log: {0}" },
			{ "FAILED_FORCE_CHECKPOINT",
							"Falha ao impor checkpoint: {0}" },
			{ "FAILED_CLEAR_LOGFILE",
							"Falha ao limpar o arquivo de log: {0}" },
			{ "FAILED_GET_SWITCH_INTERVAL",
							"Falha ao obter o intervalo de alternância de log: {0}" },
			/* FAILED_SWITCH_CONNECTION=Could not switch connection to group {0}. 
			* {0} is the redo group name*/
			{ "FAILED_SWITCH_CONNECTION",
							"A tentativa de alternar a conexão para o Grupo {0} falhou. Estabeleça conexão com a instância desse "+
							"grupo e execute o comando novamente." },
			/* FILE_SIZE_UNIT="File Size Unit" */
			{ "FILE_SIZE_UNIT",
							"Unidade de Tamanhos de Arquivos" },
	};
}
