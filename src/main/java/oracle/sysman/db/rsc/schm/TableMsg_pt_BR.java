/*
 * Supplies the Brazilian Portuguese text for the table pages: headers, field labels, hints,
 * validation errors and drop options, each under a fixed string key. ResourceBundle.getBundle
 * returns this class for the base name TableMsg in this package when the locale is pt_BR.
 * ListResourceBundle reads the getContents array to answer getString and getObject. A key not
 * listed here is looked up in the bundle's parent, if getBundle gave it one. A key found nowhere
 * in that chain makes getString throw MissingResourceException. Some values carry {0} and {1}
 * placeholders that callers fill with their own arguments.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle the class needs only getContents. ResourceBundle.getBundle creates it
 * through its public no-argument constructor, which the compiler supplies because no constructor
 * is declared. Adding a constructor with parameters and no no-argument one would stop getBundle
 * from instantiating the bundle.
 */
public  class TableMsg_pt_BR extends ListResourceBundle {
	/**
	 * Gives ListResourceBundle the table it turns into its key lookup. Every key and every value
	 * here is a String, so getString can cast each value without a ClassCastException.
	 */
	public Object[][] getContents() 
	{ 
		// Returns the one static array shared by every instance, not a fresh copy, so the table
		// has to be complete once the class is initialised.
		return contents; 
	}

	/**
	 * Each row is a pair of key and translated text. A key must match the string callers pass,
	 * character for character, or the lookup falls through to the parent bundle. Accented letters
	 * are written as backslash-u escapes so the source stays ASCII, and embedded double quotes are
	 * backslash-escaped. Long texts are joined from constant pieces with +, so the trailing space
	 * on a piece is what separates its last word from the next. EDIT_HEADER with the arguments A
	 * and B reads "Editar Tabela: A.B". Rows with identical text, such as STNDRD_HEAP and
	 * STNDRD_OPT, still need separate entries because lookup is by key.
	 */
	static final Object[][] contents = {
	    {"CREATE_HEADER",             "Criar Tabela" },
	    {"EDIT_HEADER",               "Editar Tabela: {0}.{1}" },
	    {"VIEW_HEADER",               "Exibir Tabela: {0}.{1}" },
	    {"VIEW_PARTITION_HEADER",     "Exibir Tabela (Parti\u00e7\u00f5es): {0}.{1}" },
	    {"VIEW_TITLE",                "Oracle Enterprise Manager - View de Tabela" },
	    {"GENERAL_TITLE",             "Oracle Enterprise Manager - Tabela Geral" },
	    {"INSERT_COLUMN",             "Inserir Coluna:" },
	    {"STANDARD_DT",               "Tipo de Dados Padr\u00e3o" },
	    {"ABSTRACT_DT",               "Tipo de Dados Abstrato" },
	    {"CONSTRAINTS",               "Restri\u00e7\u00f5es" },
	    {"SCALE",                     "Escala" },
	    {"NOT_NULL",                  "N\u00e3o NULL" },
	    {"ADD_ROWS",                  "Adicionar 5 Colunas de Tabela" },
	    {"COLUMNS",                   "Especifica\u00e7\u00e3o da Coluna" },
	    {"XML_TYPE",                  "Tipo XML" },
	    {"COLUMNS_HEADER",            "Colunas" },
	    {"DEFAULT_VALUE",             "Valor Default" },
	    {"TBL_ORG",                   "Criar Tabela: Organiza\u00e7\u00e3o da Tabela" }, 
        {"ORG",                       "Organiza\u00e7\u00e3o" }, 
        {"STNDRD_HEAP",               "Padr\u00e3o, Organizada por Heap" }, 
        {"STNDRD_TMP",                "Padr\u00e3o, Tempor\u00e1ria" }, 
        {"STNDRD_TMP_SESS",           "Padr\u00e3o, Tempor\u00e1rio, Sess\u00e3o" },
        {"STNDRD_TMP_TRANS",          "Padr\u00e3o, Tempor\u00e1rio, Transa\u00e7\u00e3o" }, 
        {"IOT",                       "IOT" }, 
        {"IOT_FULL",                  "Tabela Organizada Por \u00cdndice" }, 
        {"CLUSTERED",                 "Clusterizado" }, 
        {"DEFINE_AS_CLUSTER",         "Definir tabela como parte de um Cluster" },
        {"ABSTRACT_TYPE",             "Inserir Coluna de Tipo de Dados Abstrato" }, 
        {"DEFINE_USING",              "Definir Usando" }, 
        {"SQL_INFO",                  "Informe uma instru\u00e7\u00e3o de sele\u00e7\u00e3o SQL a seguir. Os resultados dessa consulta ser\u00e3o usados para preencher esta tabela com dados." },
        {"OBJ_TYPE_HINT",             "Schema.ObjectType" }, 
        {"SQL_DEF_TIP",               "exemplo: Selecione * de scott.emp" }, 
        {"SET_DEFAULT_LOB_ATTRS",     "Definir Atributos de LOB Default" }, 
        {"INSERT_NEWCOLUMN_MESSAGE",  "A nova coluna ser\u00e1 inserida antes da coluna selecionada." },
        {"SIZE",                      "Tamanho" },
        {"SELECT_COLUMN",             "Selecione uma coluna." },

        {"TBL_ORG_TIP",               "A sele\u00e7\u00e3o da organiza\u00e7\u00e3o de uma tabela que n\u00e3o a padr\u00e3o " + 
                                       "criar\u00e1 uma nova p\u00e1gina de propriedade com as op\u00e7\u00f5es apropriadas" }, 
        {"TBL_ORG_TIP1",              "A especifica\u00e7\u00e3o da organiza\u00e7\u00e3o da tabela informa ao Oracle como " +
                                       "armazenar essa tabela na mem\u00f3ria. A primeira etapa na cria\u00e7\u00e3o de uma " +
                                       "tabela \u00e9 decidir qual organiza\u00e7\u00e3o ser\u00e1 utilizada." }, 
        {"STNDRD_OPT",                "Padr\u00e3o, Organizada por Heap" }, 
        {"IOT_OPT",                   "Tabela Organizada Por \u00cdndice (IOT)" }, 
        {"TEMP_OPT",                  "Tempor\u00e1rio" }, 
        {"TEMPORARY",                 "Dados Tempor\u00e1rios" }, 
        {"CLUSTERED_OPT",             "Em Cluster - Cria uma tabela com colunas em cluster." }, 
        {"EXTERNAL_OPT",              "Externa - Cria uma tabela para exibir dados de um arquivo." }, 
        
        {"ABSTRACT_SEARCH_INFO",      "Para encontrar um tipo de dados abstrato, informe o nome de um esquema ou um tipo de dados " + 
                                       "nos campos de texto e, em seguida, clique no bot\u00e3o \"Pesquisar\"." },
        {"ABSTRACT_NO_DATATYPES",     "Nenhum Tipo de Dado foi encontrado." }, 
        {"RESULTS",                   "Resultados" }, 
        {"NOT_NULL_DESC",             "N\u00e3o NULL" }, 
        {"ADD_ABSTRACT_DATATYPE",     "Adicionar Tipo de Dados Abstrato" }, 
        {"SEARCH_TEXT_ABSTRACT_DT",   "Para encontrar um tipo de dados abstrato, informe o nome de um esquema ou um tipo de dados nos campos de texto e, em seguida, clique no bot\u00e3o \"Pesquisar\"." }, 
        {"DATATYPE",                  "Tipo de Dados" },

        {"ATTRS_DEFAULT_PAGE_HEADER", "Atributos Avan\u00e7ados para a Coluna {0}: {1}" }, 
        {"LOB_STORAGE",               "Armazenamento de LOB" }, 
        {"ADVANCED_ATTRIBUTES",       "Atributos Avan\u00e7ados" }, 
        {"NO_DEF_LOB_ATTR",           "O tipo n\u00e3o \u00e9 lob" },
        {"NESTED_TABLE_NAME_REQUIRED","Nome da Tabela Aninhada deve ser especificado" }, 
        {"SIZE_SEMANTICS",            "Sem\u00e2ntica de Tamanho" },
        
        {"PRIMARY_KEY_COL",           "Coluna da Chave Prim\u00e1ria" }, 
        {"PRIMARY_KEY_INFO",          "Indica uma Coluna de Chave Prim\u00e1ria" },
        {"UNIQUE_KEY_INFO",           "Indica uma coluna de Chave Exclusiva" }, 
        {"NOT_NULL_CON",              "Restri\u00e7\u00e3o N\u00e3o NULA" }, 
        {"CONSTRAINT_NAME",           "Nome da Restri\u00e7\u00e3o" }, 
        
        // Spatial
        {"INDEX_EXISTS_ON_THIS_SPATIAL_COLUMN",        "Esta coluna tem um ou mais \u00cdndices Espaciais. Portanto, os atributos s\u00e3o somente para leitura." },
        {"GEODETIC_SPATIAL_COLUMN_DIMS_NONEDITABLE",   "Esta coluna Espacial se baseia em um sistema de Coordenadas Geod\u00e9ticas. Portanto, os limites para as duas primeiras Dimens\u00f5es n\u00e3o s\u00e3o edit\u00e1veis." },
        {"SRID_PAGE_HEADER",                           "Pesquisar IDs de Refer\u00eancia Espacial" },
        {"SRID_IN_PROGRESS",                           "Carregando IDs de Refer\u00eancia Espacial..." },
        
        {"CONSTRAINTS_TITLE",         "Oracle Enterprise Manager - Restri\u00e7\u00f5es de Tabela" }, 
        {"NO_CONSTRAINTS",            "Nenhum restri\u00e7\u00e3o foi definida." }, 
        {"ADD_CONSTRAINT_TITLE",      "Adicionar Restri\u00e7\u00e3o {0}" }, 
        {"EDIT_CONSTRAINT_TITLE",     "Editar Restri\u00e7\u00e3o {0}" }, 
        {"PRIMARY_DESC",              "Cada Tabela do banco de dados s\u00f3 pode ter uma restri\u00e7\u00e3o de chave " +
                                       "PRIM\u00c1RIA. Uma ou mais colunas podem compreender a restri\u00e7\u00e3o. As colunas de " +
                                       "chave prim\u00e1ria constituem um identificador exclusivo para cada linha da tabela. " +
                                       "As colunas de chave prim\u00e1ria n\u00e3o permitem valores nulos e a combina\u00e7\u00e3o " +
                                       "dos valores das  colunas de chave prim\u00e1ria deve ser exclusiva." }, 
        {"UNIQUE_DESC",               "At\u00e9 32 colunas podem compor uma restri\u00e7\u00e3o de chave EXCLUSIVA.  " +
                                       "As colunas de chave exclusiva constituem um identificador exclusivo para cada linha da tabela." }, 
        {"FOREIGN_DESC",              "Tabelas diferentes de um banco de dados podem estar relacionadas por colunas comuns. " +
                                       "As restri\u00e7\u00f5es de chave ESTRANGEIRA s\u00e3o usadas para preservar o relacionamento " +
                                       "entre essas colunas. Para cada linha de uma tabela, os valores das colunas de chave estrangeira " +
                                       "correspondem aos valores das colunas de chave prim\u00e1ria ou exclusiva referenciadas." }, 
        {"CHECK_DESC",                "Uma restri\u00e7\u00e3o de VERIFICA\u00c7\u00c3O em uma ou mais colunas requer que uma condi\u00e7\u00e3o " +
                                       "especificada seja verdadeira ou desconhecida para cada linha da tabela. Se uma instru\u00e7\u00e3o DML " +
                                       "resultar na condi\u00e7\u00e3o de avalia\u00e7\u00e3o da restri\u00e7\u00e3o de VERIFICA\u00c7\u00c3O para \"falso\", ent\u00e3o a instru\u00e7\u00e3o " +
                                       "ser\u00e1 submetida a rollback." }, 
        
        {"CHECK_CONDITION",           "Condi\u00e7\u00e3o de Verifica\u00e7\u00e3o" }, 
        {"DEFERRABLE_CONST",          "Adi\u00e1vel - Em transa\u00e7\u00f5es subseq\u00fcentes, permite que a verifica\u00e7\u00e3o de restri\u00e7\u00e3o " +
                                       "seja adiada at\u00e9 o final da transa\u00e7\u00e3o." }, 
        {"INIT_DEFERRED_CONST",       "Adiada Inicialmente - Define o comportamento adiado default " +
                                       "para verificar restri\u00e7\u00f5es no final de uma transa\u00e7\u00e3o." },
        {"VALIDATE_CONST",            "Validar - Marque para garantir que todos os dados existentes atendem aos crit\u00e9rios de restri\u00e7\u00e3o." }, 
        {"RELY_CONST",                "N\u00e3o impor a constraint (RELY) - A constraint n\u00e3o "+
                                       "\u00e9 usada para impor a integridade dos dados. " +
                                       "\u00c9 usada para expressar o relacionamento entre tabelas e views." }, 
        
        {"TABLE_COLUMNS",             "Colunas da Tabela" }, 
        {"REF_TABLE_COLUMNS",         "Colunas da Tabela Referenciada" }, 
        {"REF_TABLE",                 "Tabela Referenciada" },
        {"REF_TABLE_TIP",             "(SchemaName.TableName)" }, 
        {"DEFERRABLE",                "Adi\u00e1vel" }, 
        {"INITIALLY_DEFERRED",        "Adiada Inicialmente" }, 
        {"VALIDATE",                  "Validar" }, 
        {"CONSTRAINT_TYPE",           "Tipo de Restri\u00e7\u00e3o" }, 
        {"AVAILABLE_COLS",            "Colunas Dispon\u00edveis" },
        {"SELECTED_COLS",             "Colunas Selecionadas" }, 
        {"REFERENCED_SCHEMA",         "Esquema Referenciado" },
        {"CASCADE_ON_DELETE",         "Em Cascata ao Deletar" }, 
        {"SELECT_CONSTRAINT",         "Selecione uma restri\u00e7\u00e3o." }, 
        
        {"CLUSTER_COLUMNS_TITLE",     "Oracle Enterprise Manager - Colunas de Cluster" }, 
        
        {"STORAGE_TITLE",             "Oracle Enterprise Manager - Armazenamento de Tabela" },
        {"DEFAULT_LOB_HINT",          "Essas propriedades ser\u00e3o usadas como default "+
                                       "para o armazenamento de todos os LOBs." }, 
        
        {"OPTIONS_TITLE",                     "Oracle Enterprise Manager - Op\u00e7\u00f5es de Tabela" }, 
        {"PARALLEL_OPTION",                   "Paralelo - Use v\u00e1rios threads ao criar este objeto ou ao executar a DML em rela\u00e7\u00e3o a este objeto." }, 
        {"PARALLEL_DEGREE",                   "Grau Paralelo" }, 
        {"LOGGING_OPTION",                    "Log" }, 
        {"CACHE_OPTION",                      "Cache - Coloca dados acessados com freq\u00fc\u00eancia no in\u00edcio do cache de buffer." }, 
        {"MONITOR_OPTION",                    "Monitoramento - Coleta estat\u00edsticas de modifica\u00e7\u00e3o em uma tabela." }, 
        {"MONITORING",                        "Monitoramento" }, 
        {"CACHE_ENABLED",                     "Os dados acessados com freq\u00fc\u00eancia ser\u00e3o colocados no in\u00edcio do cache de buffer." }, 
        {"CACHE_DISABLED",                    "N\u00e3o haver\u00e1 posicionamento especial dos dados no cache de buffer." }, 
        {"ROW_MOVEMENT",                      "Ativar Movimenta\u00e7\u00e3o de Linhas" }, 
        
        {"PARTITIONS_TITLE",                  "Oracle Enterprise Manager - Parti\u00e7\u00f5es de Tabela" }, 
        {"NOT_SPECIFIED",                     "<Nenhum>" }, 
        
        {"IOT_TITLE",                         "Oracle Enterprise Manager - Propriedades de Tabela Organizada por \u00cdndice" }, 
        {"SESSION",                           "Espec\u00edfico da Sess\u00e3o" }, 
        {"TRANSACTION",                       "Espec\u00edfico da Transa\u00e7\u00e3o" }, 
        {"IOT_STORAGE",                       "Armazenamento de Overflow" },

        {"IOT_REQUIRES_PK_CREATE",            "As Tabelas Organizadas por \u00cdndice requerem uma restri\u00e7\u00e3o de chave prim\u00e1ria. " +
                                               "V\u00e1 para a tab Restri\u00e7\u00f5es e crie uma restri\u00e7\u00e3o de chave prim\u00e1ria para esta tabela." }, 
        {"IOT_REQUIRES_PK_EDIT",              "As Tabelas Organizadas por \u00cdndice requerem uma restri\u00e7\u00e3o de chave prim\u00e1ria. " +
                                                "A restri\u00e7\u00e3o de chave prim\u00e1ria n\u00e3o pode ser eliminada." }, 
       
        {"NAME_ERR",                          "Um nome de tabela deve ser especificado." }, 
        {"DEF_SQL_ERR",                       "Uma Instru\u00e7\u00e3o SQL deve ser especificada." }, 
        {"COLUMN_ERR",                        "Uma tabela deve conter pelo menos uma coluna." }, 
        {"COLUMN_SIZE_ERR",                   "A coluna {0} da tabela, com o nome {1}, deve ter um tamanho especificado." }, 
        {"COLUMN_NESTED_ERR",                 "A coluna da tabela {0}, que tem o nome {1}, dever\u00e1 ter um nome de tabela " +
                                               "aninhada. Selecione a coluna e clique no bot\u00e3o \"Atributos Avan\u00e7ados\" " +
                                               "para especificar um nome de tabela aninhada." }, 
        {"XML_TYPE_ATTRIB_ERR",               "Especifique atributos avan\u00e7ados para a coluna {0}, chamada {1}" }, 
        {"COL_INSERT_ERR",                    "Uma nova coluna n\u00e3o pode ser inserida antes de uma coluna existente." }, 
        {"COL_DROP_ERR",                      "Voc\u00ea n\u00e3o est\u00e1 autorizado a eliminar uma coluna existente." }, 
        {"INFORMATION_MESSAGE",               "Informa\u00e7\u00f5es" }, 
        {"CANT_INSERT_BEFORE_ORIGINAL_ROW",   "Uma nova coluna de tabela n\u00e3o pode ser inserida antes de " +
                                               "uma coluna de tabela existente. Selecione uma nova coluna de " +
                                               "tabela e depois clique no bot\u00e3o Inserir." }, 
        {"NESTED_TABLE_NAME_MUST_BE_SPECIFY", "As colunas do tipo Tipo de Tabela requerem que voc\u00ea " +
                                               "especifique um nome de Tabela Aninhada. Para fazer " +
                                               "isso, selecione a coluna na tabela de colunas e clique " +
                                                "no bot\u00e3o \"Atributos Avan\u00e7ados\". " }, 
        {"CON_INIT_ATTR_ERR",                 "Voc\u00ea n\u00e3o pode adiar inicialmente uma restri\u00e7\u00e3o que n\u00e3o \u00e9 adi\u00e1vel." }, 
        {"CON_RELY_ATTR_ERR",                 "Voc\u00ea n\u00e3o pode impor uma constraint que n\u00e3o est\u00e1 ativada." }, 
        {"CON_CHECK_ERR",                     "A condi\u00e7\u00e3o de verifica\u00e7\u00e3o deve ser especificada." }, 
        {"CON_COL_ERR",                       "Uma restri\u00e7\u00e3o deve incluir pelo menos uma coluna da tabela." }, 
        {"CON_REF_SCHM_ERR",                  "Um nome de esquema referenciado deve ser especificado." }, 
        {"CON_REF_TBL_ERR",                   "Um nome de tabela referenciada deve ser especificado." }, 
        {"CON_REF_COL_ERR",                   "Uma restri\u00e7\u00e3o de chave estrangeira deve incluir pelo menos " +
                                               "uma coluna da tabela referenciada." }, 
        {"CON_COL_CNT_ERR",                   "O n\u00famero de colunas da tabela referenciada deve ser " +
                                               "igual ao n\u00famero de colunas da tabela." }, 
        {"CON_INSERT_ERR",                    "Uma nova restri\u00e7\u00e3o n\u00e3o pode ser inserida antes de uma restri\u00e7\u00e3o existente." },
        {"NO_ABSTRACT_TYPE_ERROR",            "Um tipo de dados deve ser selecionado para criar uma coluna de tipo de dados abstrato. " +
                                               "Para encontrar um tipo de dados abstrato, informe um nome de esquema ou um tipo de dados " + 
                                               "e clique no bot\u00e3o \"Pesquisar\"." }, 
    	
    	{"DROP_OPTION",                       "Deleta a defini\u00e7\u00e3o de tabela, todos os seus dados e objetos dependentes (DROP)" }, 
        {"DROP_OPTION_TIP",                   "Os \u00edndices e triggers dependentes s\u00e3o deletados. Todas as views associadas, " +
                                               "unidades de programa PL/SQL e sin\u00f4nimos tornam-se inv\u00e1lidos." }, 
    	{"DROP_OPTION_CASCADE",               "Deletar todas as restri\u00e7\u00f5es de integridade referencial (CASCADE CONTRAINTS)" }, 
        {"DELETE_OPTION",                     "Deletar somente os dados (DELETE)" }, 
        {"TRUNCATE_OPTION",                   "Deletar somente os dados sem suporte a Rollback (TRUNCATE)" }, 
        {"TRUNCATE_OPTION_TIP",               "Mais eficiente, mas voc\u00ea n\u00e3o pode posteriormente fazer rollback dos dados." }
    };
}
