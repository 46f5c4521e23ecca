/*
 * Supplies Brazilian Portuguese display text for list-of-values search-and-select dialogs, looked
 * up by fixed string keys: window titles, column headings, button labels, the empty-result message
 * and search help text. The class has no logic of its own. It is one locale entry in a Java
 * resource bundle family, and the inherited ResourceBundle code does every lookup. A caller asks
 * the bundle for a key such as "BUTTON_GO" and gets the text back, here "Ir". The only shared
 * state is the static key/value table, which the inherited lookup code reads on first use.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, lookups, key listing and fallback all come from
 * the base class; this class only hands over its pairs. ResourceBundle.getBundle uses the "_pt_BR"
 * suffix to match this class to the Brazilian Portuguese locale under the shared base name.
 * Renaming the class or moving its package breaks that match, and callers then fall back to a less
 * specific bundle. A key missing here is searched for in the parent bundle chain, and a key found
 * nowhere makes getString throw MissingResourceException.
 */
public class LovMsg_pt_BR extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
   * constructor, so this constructor must stay public and take no parameters. It does nothing
   * because all data lives in the static table.
   */
  public LovMsg_pt_BR()
  {
  }
  
  /**
   * The inherited lookup code calls this, walks the returned rows and copies each pair into its
   * own map before it serves the first key. Changes made to the array after that are not seen by a
   * bundle that is already loaded. A null key or value in any row makes the load fail with
   * NullPointerException, and if a key appeared twice the later row would overwrite the earlier
   * one.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call instead of building a new one, so every instance
    // of this class shares one table.
    return contents;
  }

  static final Object[][] contents = 
  {
	{"TITLE_GENERIC", "Pesquisar e Selecionar"},
	{"TITLE_DIMENSION_OBJECT", 	"Pesquisar e Selecionar: Objeto de Dimens\u00e3o"},
	{"TITLE_DIMENSION_OWNER", 	"Pesquisar e Selecionar: Propriet\u00e1rio de Dimens\u00e3o"},
	{"TITLE_FACT_SCHEMA", 		"Pesquisar e Selecionar: Esquema de Fatos"},	
	{"TITLE_FACT_TABLE", 		"Pesquisar e Selecionar: Tabela de Fatos"},
	{"TITLE_SCHEMA", 			"Pesquisar e Selecionar: Esquema"},
	{"TITLE_SCHEMA_TABLE", 		"Pesquisar e Selecionar: Esquema e Tabela"}, 
	{"TITLE_USER_OPEN", 		"Pesquisar e Selecionar: Usu\u00e1rio"},
        {"TITLE_RESTORE_POINT", "Pesquisar e Selecionar: Ponto de Restaura\u00e7\u00e3o" }, 
        {"TITLE_TAG", "Pesquisa e Selecionar: Tag" }, 
        {"TITLE_BACKUP_JOB", "Pesquisar e Selecionar: Job de Backup" }, 
	{"TITLE_TABLESPACE", 		"Pesquisar e Selecionar: Tablespace"},
	{"TITLE_SCHEMA_TRANSFORMATION","Pesquisar e Selecionar: Transforma\u00e7\u00e3o"},
	{"TITLE_SCHEMA_DBLINK", 	"Pesquisar e Selecionar: Link de Banco de Dados"},
	{"TITLE_SCHEMA_QTABLE", 	"Pesquisar e Selecionar: Tabela de Filas"},
	{"TITLE_QUEUE", 			"Pesquisar e Selecionar: Fila"},
	{"TITLE_PROXY_USER", 		"Pesquisar e Selecionar: Usu\u00e1rio Proxy"},	
	{"TITLE_DIRECTORY",			"Pesquisar e Selecionar: Diret\u00f3rio"},	
	{"TITLE_TABLE",             "Pesquisar e Selecionar: Tabela"},	
	{"TITLE_CONTEXT",           "Pesquisar e Selecionar: Contexto"},	
	{"TITLE_VIEW",              "Pesquisar e Selecionar: Exibir"},	
	{"TITLE_SEQUENCE",          "Pesquisar e Selecionar: Seq\u00fc\u00eancia"},	
	{"TITLE_PROCEDURE",         "Pesquisar e Selecionar: Procedure"},	
	{"TITLE_FUNCTION",          "Pesquisar e Selecionar: Fun\u00e7\u00e3o"},	
	{"TITLE_PACKAGE",           "Pesquisar e Selecionar: Package"},	
	{"TITLE_MVIEW",             "Pesquisar e Selecionar: View Materializada"},	
	{"TITLE_LIBRARY",           "Pesquisar e Selecionar: Biblioteca"},	   
    {"TITLE_OBJECTTYPE",        "Pesquisar e Selecionar: Tipo de Objeto"},
    {"TITLE_SYNONYM",           "Pesquisar e Selecionar: Sin\u00f4nimo"},	
    {"TITLE_TABLE_SYNONYM",     "Pesquisar e Selecionar: Sin\u00f4nimo para Tabela"}, 
    {"TITLE_VIEW_SYNONYM",      "Pesquisar e Selecionar: Sin\u00f4nimo para View"}, 
    {"TITLE_SEQUENCE_SYNONYM",  "Pesquisar e Selecionar: Sin\u00f4nimo para Seq\u00fc\u00eancia"}, 
    {"TITLE_PROCEDURE_SYNONYM", "Pesquisar e Selecionar: Sin\u00f4nimo para Procedure"}, 
    {"TITLE_FUNCTION_SYNONYM",  "Pesquisar e Selecionar: Sin\u00f4nimo para Fun\u00e7\u00e3o"}, 
    {"TITLE_PACKAGE_SYNONYM",   "Pesquisar e Selecionar: Sin\u00f4nimo para Package"}, 
    {"TITLE_MVIEW_SYNONYM",     "Pesquisar e Selecionar: Sin\u00f4nimo para View Materializada"}, 
    {"TITLE_ARRAYTYPE_SYNONYM", "Pesquisar e Selecionar: Sin\u00f4nimo para Tipo de Array"}, 
    {"TITLE_OBJECTTYPE_SYNONYM","Pesquisar e Selecionar: Sin\u00f4nimo para Tipo de Objeto"}, 
    {"TITLE_TABLETYPE_SYNONYM", "Pesquisar e Selecionar:  Sin\u00f4nimo para Tipo de Tabela"}, 
    {"TITLE_CLUSTER",  			"Pesquisar e Selecionar: Cluster"},
    {"TITLE_ALL_PROCEDURES",    "Pesquisar e Selecionar: Procedure"},	
	{"TITLE_STRM_TYPE", 	"Pesquisar e Selecionar: Tipo"},
	{"TITLE_RULESET", 	"Pesquisar e Selecionar: Conjunto de Regras"},
	{"DIMENSION_OBJECT", 	"Objeto de Dimens\u00e3o"},
	{"DIMENSION_OWNER", 	"Propriet\u00e1rio da Dimens\u00e3o"},
	{"EXTENT_MANAGEMENT", 	"Gerenciamento de Extens\u00f5es"},
	{"FACT_SCHEMA", 		"Esquema de Fato"},
	{"FACT_TABLE", 		"Tabela de Fatos"},
	{"FACT_TYPE", 			"Tipo de Fato"},
	{"SCHEMA", 			"Esquema"},
	{"USER", 			"Usu\u00e1rio"},
        {"RESTORE_POINT_NAME", "Nome do Ponto de Restaura\u00e7\u00e3o" }, 
        {"CREATION_TIME", "Hor\u00e1rio de Cria\u00e7\u00e3o" }, 
        {"GUARANTEED", "Garantido" }, 
        {"STORAGE_SIZE", "Tamanho de Armazenamento" },
        {"CREATION_SCN", "Cria\u00e7\u00e3o de SCN"},
        {"TAG", "Tag" }, 
        {"BACKUP_JOB_NAME", "Nome do Job de Backup" }, 
        {"START_TIME", "Hor\u00e1rio de In\u00edcio" }, 
        {"SESSION_KEY", "Chave de Sess\u00e3o" }, 
	{"SEGMENT_MANAGEMENT", 	"Gerenciamento de Segmentos"},
	{"STATUS", 			"Status"},
	{"OWNER", 	 	        "Propriet\u00e1rio"},
	{"TABLE",     		"Tabela"},
	{"TABLE_NAME", 		"Nome da Tabela"},	
	{"TABLESPACE", 	    "Tablespace"},
        {"TABLESPACE_NAME", "Nome do Tablespace"},
	{"TYPE", 	       		"Tipo"},	
	{"TRANSFORMATION", 	"Transforma\u00e7\u00e3o" },		
	{"DBLINK", 	"Link de Banco de Dados" },		
	{"QTABLE", 	"Tabela de Filas" },	
	{"QUEUE", 	"Fila" },
	{"PROXY", 	"Proxy" },
	{"CLIENT", 	"Cliente" },        
	{"NAME", 	"Nome" },		
	{"NAMESPACE", 	"Namespace"},	
	{"PACKAGE", 	"Package" },			
	{"PATH", 	"Caminho"},		
    {"OBJECT_SCHEMA", 	"Esquema de Objeto"},			
    {"REF_OBJECT_NAME",	"Nome do Objeto Ref."},			
    {"REF_OBJECT_TYPE",	"Tipo de Objeto Ref."},			
	{"BUTTON_GO", 		"Ir"},
	{"BUTTON_CANCEL", 	"Cancelar"},
	{"BUTTON_SELECT", 	"Selecionar"},
	{"MSG_NO_ITEMS_FOUND", "N\u00e3o h\u00e1 itens."},
	{"MSG_TEXT_SEARCH_ITEM", "Para filtrar a lista ou para procurar um item espec\u00edfico na lista, informe o texto no campo de texto e clique em Ir. Para ver todos os itens, limpe a caixa de pesquisa e clique em Ir."},	
	{"MSG_TEXT_SEARCH_TIP", "Por default, a pesquisa retorna todos valores correspondentes em letras mai\u00fasculas come\u00e7ando com a string informada. Para obter uma pesquisa exata, coloque a string de pesquisa entre aspas duplas. Voc\u00ea pode usar o s\u00edmbolo curinga  (%, *) em uma string entre aspas duplas."},	   
	{"SEARCH_FOR", 	"Procurar"},
	{"SEARCH_FOR_FACT_SCHEMA", 	"Procurar Esquema de Fato"},
	{"SEARCH_FOR_FACT_TABLE", 	"Procurar Tabela de Fatos"},
	{"SEARCH_FOR_SCHEMA", 	"Procurar Esquema"},
	{"SEARCH_FOR_TABLESPACE", 	"Procurar Tablespace"},
	{"SEARCH", 	"Pesquisa"},
	{"SELECT", 	"Selecionar"},
	{"RESULT", 	"Resultado"},
	
	{"SEARCH_SELECT_DISKGROUP",	"Pesquisar e Selecionar: Grupo de Discos"},	
	{"SEARCH_DISKGROUP", 	"Procurar Grupo de Discos"},
	{"DISK_GROUP_NAME", 	"Grupo de Discos"},
	{"STATE", 	"Estado"},
	{"REDUNDANCY", 	"Redund\u00e2ncia"},
	{"SIZE_MB", 	"Tamanho (MB)"},	
	{"PHYSICAL_FREE", 	"Mem\u00f3ria F\u00edsica Livre (MB)"},
	{"LOGICAL_FREE", 	"Mem\u00f3ria L\u00f3gica Livre (MB)"},
	{"SEARCH_SELECT_DIRECTORY_OBJECT",	"Pesquisar e Selecionar: Objeto de Diret\u00f3rio"},	
	{"SEARCH_DIRECTORY_OBJECT", 	"Procurar Objeto de Diret\u00f3rio"},	
        {"DIRECTORY_NAME", 	"Nome do Diret\u00f3rio"},	
        {"DIRECTORY_PATH", 	"Caminho do Diret\u00f3rio"},	
	{"STRM_TYPE", 	"Tipo"},	
	{"STRM_OWNER", 	"Propriet\u00e1rio"},	
	{"RULESET_OWNER", 	"Propriet\u00e1rio do Conjunto de Regras"},	
	{"RULESET_NAME", 	"Nome do Conjunto de Regras"},
	{"ERROR_LOV_DESC", 	"Coleta de LOV inv\u00e1lida"},
	{"XDBRES",             "Recurso do Banco de Dados XML"},
	{"XDBRES_OWNER",       "Nome do Esquema"},
	{"XDBRES_TYPE",        "Tipo"},
	{"XDBRES_FILE",        "Arquivo de Recursos de Banco de Dados XML"},
	{"XDBRES_FOLDER",      "Pasta de Recursos do Banco de Dados XML"},
	{"XDBRES_SCHEMAURL",   "URL do Esquema XML"},
	{"XDBACL_PRINCIPAL_NAME", "Nome Principal"},
	{"XDBACL_PRINCIPAL_TYPE", "Tipo Principal"},
	{"TITLE_XDBRES",         "Pesquisar e Selecionar: Recurso de Banco de Dados XML"},
	{"TITLE_XDBRES_FILE",    "Pesquisar e Selecionar: Arquivo de Recursos de Banco de Dados XML"},
	{"TITLE_XDBRES_FOLDER",  "Pesquisar e Selecionar: Pasta de Recursos de Banco de Dados XML"},
	{"TITLE_XDBRES_XMLSCH",  "Pesquisar e Selecionar:  Esquema XML"},
	{"TITLE_XDBACL_PRINCIPAL", "Pesquisar e Selecionar: Principal"},
         {"XDBRES_DISPNAME",        "Nome para Exibi\u00e7\u00e3o"},
	
	{"OWNER_NAME",         "Nome do Propriet\u00e1rio"},
	{"OBJECT_NAME",        "Nome do Objeto"},

  	{"PROCEDURE_NAME",   	  "Procedure"},
    {"TITLE_PROGRAM_OPEN",    "Pesquisar e Selecionar: Programa"},	
	{"PROGRAM",  	  	  "Programa"},
	{"TITLE_CHAIN_OPEN",      "Pesquisar e Selecionar: Cadeia"},	
	{"CHAIN",  	  	      "Cadeia"},
	{"TITLE_EVSCHD_OPEN",     "Pesquisar e Selecionar: Programa\u00e7\u00e3o de Eventos"},	
	{"EVENT_SCHEDULE",  	  	      "Programa\u00e7\u00e3o de Eventos"},

	{"TITLE_USERS",           "Pesquisar e Selecionar: Usu\u00e1rios"},		

	{"TITLE_STS",             "Pesquisar e Selecionar: Conjunto de Ajuste SQL"},
	{"DESCRIPTION",  	  	  "Descri\u00e7\u00e3o"},

 	{"TITLE_USER_WORKLOAD",           "Pesquisar e Selecionar: Carga de Trabalho Definida pelo Usu\u00e1rio"},

  };
  	 
}
