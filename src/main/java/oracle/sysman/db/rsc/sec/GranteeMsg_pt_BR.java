/*
 * Supplies the Brazilian Portuguese text for the same grantee screens, as key/value pairs read
 * through java.util.ResourceBundle. For a pt_BR locale, ResourceBundle.getBundle with this
 * package's GranteeMsg base name can load this class, and the bundle's parent chain is searched
 * when a key is not found here. The keys are the contract with the calling code and with
 * GranteeMsg_ko. Renaming a key here alone means lookups for it either fall through to a parent
 * bundle or fail with MissingResourceException when no parent has it. Only the translated values
 * should differ between the language classes.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

//*****  Strings to be externalized...

public class GranteeMsg_pt_BR extends ListResourceBundle 
{
	/**
	 * Called by ListResourceBundle when the bundle first needs its lookup table. The rows are
	 * turned into a map at that point, so later changes to the array are not seen by an instance
	 * that has already loaded.
	 */
	public Object[][] getContents ()
	{
		// Hands back the shared static array directly. The array is final, but its rows are not,
		// so callers must treat it as read-only.
		return contents;
	}
		
	/**
	 * Rows pair a String key with its displayed text. A null key or value makes table loading
	 * throw NullPointerException, and a non-String key makes it throw ClassCastException. Entries
	 * with {0} are patterns for MessageFormat. For example, formatting "Selecionar Objetos {0}"
	 * with the argument "Tabela" gives "Selecionar Objetos Tabela", and
	 * "(Nome_do_Esquema.{0},...)" with "Tabela" gives "(Nome_do_Esquema.Tabela,...)". A single
	 * apostrophe added to such a pattern would be taken as a MessageFormat quote and must be
	 * doubled. Keys such as the *_NULL_ERROR and *_USAGE_ERROR ones keep their usage examples in
	 * English identifiers, which is how they are written in both language classes.
	 */
	static final Object[][] contents = 
	{
		{"GENERAL_TAB",			"Geral"},
		{"ROLE_TAB",			"Atribuições"},
		{"SYSTEM_TAB",			"Privilégios de Sistema"},
		{"OBJECT_TAB",			"Privilégios de Objeto"},
		{"CONSUMER_GROUP_TAB", "Grupos de Consumidores Alternando Privilégios"},

     	{"SELECT_COLUMN",		"Selecionar"},
		{"IS_OLD_COLUMN",		"É Antigo ?"},
		{"ROLE_COLUMN",			"Atribuição"},	
		{"SYSPRIV_COLUMN",		"Privilégio de Sistema"},
		{"OBJPRIV_COLUMN",		"Privilégio de Objeto"}, 
		{"CONSUMERGRP_COLUMN", "Grupo de Consumidores"},
		{"ADMIN_COLUMN",		"Opção Admin"},
		{"DEFAULT_COLUMN",		"Default"},
		{"SCHEMA_COLUMN",		"Esquema"},
		{"OBJECT_COLUMN",		"Objeto"},
		{"GRANT_COLUMN",			"Opção de Concessão"},

		{"TYPES_STRING",    "Tipos"},
		{"SEQUENCE_STRING",	"Seqüência"}, 
		{"SNAPSHOT_STRING", "Snapshot"},
		{"SYNONYM_STRING",	"Sinônimo"}, 
		{"TABLE_STRING",	"Tabela"}, 
		{"VIEW_STRING",	    "Exibir"}, 
		{"FUNCTION_STRING",	"Function"},
		{"PACKAGE_STRING",	"Package"}, 
		{"PACKAGEBODY_STRING",	"Corpo do Package"},
		{"PROCEDURE_STRING","Procedure"},
		{"QUEUE_STRING",	"Fila"}, 
		{"JAVA_SOURCE_STRING",	"Código-Fonte Java"},
		{"JAVA_CLASS_STRING",	"Classe Java"},
 	    {"TABLE_COLUMN_STRING",	"Coluna da Tabela"}, 
		{"VIEW_COLUMN_STRING",	"Coluna de View"}, 
		{"WORKSPACE_STRING",	"Espaço de Trabalho"},		
		{"SYSTEM_PRIVILEGE_HEADER",	"Privilégios de Sistema"},
		{"OBJECT_PRIVILEGE_HEADER",	"Privilégios de Objeto"},
		{"ROLE_HEADER",				"Atribuições"}, 
		{"CONSUMER_GROUP_HEADER",   "Grupos de Consumidores"},
		{"GENERAL_TITLE",		"Geral"},
		{"SYSTEM_PRIVILEGE_TITLE",	"Privilégios de Sistema"},
		{"OBJECT_PRIVILEGE_TITLE",	"Privilégios de Objeto"},
		{"ROLE_TITLE",			"Atribuições"}, 
		{"CONSUMER_GROUP_TITLE",   "Grupos de Consumidores"},
		{"ADD_OBJ_PRIV_BTN", "Adicionar"},
		{"DEL_OBJ_PRIV_BTN", "Deletar"},
		{"ADD_OBJ_PRIV_TITLE", "Adicionar Privilégios de Objeto {0}"},
		{"ADD_ROLE_PRIV_TITLE", "Modificar Atribuições"},
		{"ADD_SYS_PRIV_TITLE", "Modificar Privilégios de Sistema"},
	    {"ADD_CONSUMER_GROUP_TITLE", "Modificar Grupos de Consumidores"},
		{"ADD_DEL_BTN", "Editar Lista"},
		{"ADD_OBJ", "Adicionar"},
		{"SELECT_SCHEMA_OBJECTS",		"Selecionar Objetos {0}"},    
		{"SELECT_SCHEMA_OBJECTS_HINT", 	"(Nome_do_Esquema.{0},...)"},    
		{"SELECT_COLUMN_OBJECTS",		"Selecionar Objetos de Coluna"},    
		{"SELECT_COLUMN_OBJECTS_HINT", 	" (Nome_do_Esquema.{0}.Nome_da_Coluna,...)"},    
		{"SELECT_OBJECTS",			"Selecionar Objetos"},    
		{"SELECT_WKSPC_OBJECTS", "Selecionar Objetos de Espaço de Trabalho"},
		{"SELECT_WKSPC_HINT", 			"(Espaço_de_Trabalho1, Espaço_de_Trabalho2, ...)"},
		{"SELECT_OBJECTS_HINT",		"(Nome_do_Objeto,...)"},    
		{"INITIALCONSGRP",		"Grupo de Consumidores Default"},
		{"NO_PASSWORD_ERROR", " A senha deve ser especificada"},
		{"PASSWORD_NOT_MATCH_ERROR", " As senhas digitadas não correspondem."},
		{"PRIV_ERROR", " Você não tem privilégios suficientes para efetuar esta operação. É preciso ter os privilégios de sistema e objeto apropriados para criar, editar ou eliminar objetos de banco de dados ou objetos fora do seu esquema."},
		
		{"AVAILCONS", "Grupos de Consumidores Disponíveis"},
		{"SELCONS", "Grupos de Consumidores Selecionados"},
		{"AVAILROLES", "Atribuições Disponíveis"},
		{"SELROLES", "Atribuições Selecionadas"},
		{"AVAILSYS", "Privilégios de Sistema Disponíveis"},
		{"SELSYS", "Privilégios de Sistema Selecionados"},
		{"AVAILOBJ", "Privilégios Disponíveis"},
		{"SELOBJ", "Privilégios Selecionados"},

		{"SELECT_DEFAULT_TBSP_HINT", "Clique para selecionar um tablespace default"},
    	{"SELECT_TEMP_TBSP_HINT", "Clique para selecionar um tablespace temporário"},  
    	{"SELECT_OBJ_CLICK_TEXT", "Clique para selecionar um objeto"},
		{"SELECT_COL_CLICK_TEXT", "Clique para selecionar um objeto de coluna "},
		{"SELECT_WKSPC_CLICK_TEXT", "Clique para selecionar um objeto do espaço de trabalho"},
		{"SELECT_OBJ_TEXT", "Selecione o objeto e escolha privilégios a serem atribuídos"},
		{"JOB_CLASS_TEXT",            "(Classes de Job 1, Classes de Job 2,...)"},    
		{"WKSPC_NULL_ERROR",			"O objeto de espaço de trabalho não pode ser nulo"},
		{"JOBCLASS_NULL_ERROR",        "O objeto Classes de Job não pode ser nulo"},
		{"SCHEMA_NULL_ERROR",			"O objeto de esquema não pode ser nulo"},
		{"SCHEMA_COL_OBJ_USAGE_ERROR",	"Uso: SchemaName.ObjectName.ColumnName"},
		{"SCHEMA_OBJ_USAGE_ERROR",		"Uso: SchemaName.ObjectName"},
		{"WKSPC_USAGE_ERROR",			"Uso: Workspace1,Workspace2,..."},
		{"PRIVS_NULL_ERROR",			"Privilégios não podem ser nulos"},
		{"QUOTE_ERROR",			"Aspas não encerradas apropriadamente"},

		{"USER_CONSGRP_TEXT", "Os grupos de consumidores de recursos são grupos de usuários, ou sessões, reunidos com base em suas necessidades de processamento. Se um usuário receber permissão para alternar para determinado grupo de consumidores, esse usuário poderá passar do grupo de consumidores atual para o novo grupo de consumidores."},
		{"ROLE_CONSGRP_TEXT", "Os grupos de consumidores de recursos são grupos de usuários, ou sessões, reunidos com base em suas necessidades de processamento. Se uma atribuição receber permissão para alternar para determinado grupo de consumidores de recursos, todos os usuários que tiverem recebido e ativado essa atribuição poderão passar imediatamente do grupo de consumidores atual para o novo grupo de consumidores."},
		{"ADMIN_COLUMN_TIP", "Conceder privilégios de alternância para outras pessoas"}
		};

}
