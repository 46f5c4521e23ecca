/*
 * Supplies the Brazilian Portuguese text for a multi-step wizard that gathers, estimates or
 * deletes optimizer statistics on databases, schemas, tables, indexes and their partitions. The
 * class is a ListResourceBundle: on the first key lookup the platform calls getContents and builds
 * its key-to-text map from the static contents table. After that, a lookup by a key such as
 * "STEP2_HEADER" returns the Portuguese string. The public String constants above that table hold
 * English words and are not rows of it, so callers read them as plain fields rather than through
 * getString.
 */
package oracle.sysman.db.rsc.alyz;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle pick this class for language pt and
 * country BR. A key missing from contents is looked up in the parent bundle chain, and getString
 * throws MissingResourceException if no bundle in that chain has it.
 */
public class AnalyzeMsg_pt_BR extends ListResourceBundle
{
    /**
     * Each static final String set from a literal is a compile-time constant, so javac copies its
     * value into every class that reads it. Changing a value anywhere in this block does not reach
     * such a caller until that caller is recompiled.
     */
    public static final String COMPUTE 		= "Compute 100%";
    public static final String DELETE   		= "Delete";
    public static final String ESTIMATE 		= "Estimate";

    /**
     * These search and object-type labels stay in English even in this Portuguese class. The
     * Portuguese wording for the same screens lives under separate keys in contents, such as
     * STEP3A_TABLE_HEADER, so editing these fields does not change what a bundle lookup returns.
     */
    public static final String SEARCH		= "Search";
    public static final String GO		= "Go";
    public static final String SCHEMAS		= "Schemas";
    public static final String TABLES		= "Tables";
    public static final String INDEXES		= "Indexes";
    public static final String TABLE_PARTITIONS	= "Table Partitions";
    public static final String INDEX_PARTITIONS	= "Index Partitions";
    public static final String TABLE_SUBPARTITIONS = "Table Subpartitions";
    public static final String INDEX_SUBPARTITIONS = "Index Subpartitions";

    /**
     * ALL_OBJECTS, like the other fields, is only reachable by name as a Java field; no row of
     * contents uses "ALL_OBJECTS" as a key.
     */
    public static final String TARGET_DATABASE	= "Target Database";
    public static final String ALL_OBJECTS	= "All Objects in Database";
    public static final String NAME		= "Name";
    public static final String TYPE		= "Type";
    public static final String METHOD		= "Method";

    /**
     * COLUMNS_TO_ANALYZE reads "Create Histograms for", the same wording as the Portuguese value
     * of key STEP3E_SCOPE, not its own name. The text, not the identifier, is what a screen using
     * it would show.
     */
    public static final String SAMPLING		= "Estimate Sampling";
    public static final String COLUMNS_TO_ANALYZE = "Create Histograms for";
    public static final String DEGREE		= "Parallel Degree";
    public static final String GRANULARITY	= "Granularity";
    public static final String CASCADE		= "Cascade";
    public static final String OPTIONS		= "Gathering Statistics on Objects";
    /**
     * The SORTABLE_ values carry leading spaces, and String.compareTo ranks a space below any
     * letter. Under a plain string sort they therefore order as: the two-space group "  DATABASE",
     * "  SCHEMA", "  TABLE  "; then the one-space group " INDEX  ", " TABLE PARTITION", " TABLE
     * SUBPARTITION"; then "INDEX PARTITION" and "INDEX SUBPARTITION". Adding or removing a single
     * space moves an entry between groups.
     */
    public static final String SORTABLE_DATABASE= "  DATABASE";
    public static final String SORTABLE_SCHEMA  = "  SCHEMA";
    /**
     * The two trailing spaces after TABLE do not affect its place under compareTo. "  TABLE"
     * already ranks after "  SCHEMA" at its third character, because T is greater than S.
     */
    public static final String SORTABLE_TABLE 	= "  TABLE  ";
    public static final String SORTABLE_INDEX 	= " INDEX  ";
    public static final String SORTABLE_TABLE_PART 	= " TABLE PARTITION";
    /**
     * With no leading space, the two INDEX partition values sort last. Among them, "INDEX P..."
     * comes before "INDEX S..." because P is less than S.
     */
    public static final String SORTABLE_INDEX_PART	= "INDEX PARTITION";
    public static final String SORTABLE_TABLE_SUBPART 	= " TABLE SUBPARTITION";
    public static final String SORTABLE_INDEX_SUBPART	= "INDEX SUBPARTITION";

   
    /**
     * The Portuguese descriptions that match the first three of these choices are the contents
     * rows STEP3E_GATHER_AUTO, STEP3E_GATHER_STALE and STEP3E_GATHER_EMPTY. The English field
     * values here are separate from them.
     */
    public static final String GATHER_AUTO		= "Gather Auto";
    public static final String GATHER_STALE		= "Gather Stale";
    public static final String GATHER_EMPTY		= "Gather Empty";
    public static final String GATHER_ALL		= "Gather All";

    /**
     * ROW and BLOCK name the two sampling kinds that contents describes under STEP2_ROW_SAMPLING
     * and STEP2_BLOCK_SAMPLING.
     */
    public static final String ROW		= "Row";
    public static final String BLOCK		= "Block";
    /**
     * The three column-scope labels match the contents keys STEP3E_SCOPE_INDEXED,
     * STEP3E_SCOPE_HIDDEN and STEP3E_SCOPE_ALL, which hold the Portuguese equivalents.
     */
    public static final String INDEXED_COLUMNS	= "Indexed Columns";
    public static final String HIDDEN_COLUMNS	= "Hidden Columns";
    public static final String ALL_COLUMNS	= "All Columns";
    public static final String ALL		= "All";
    public static final String DEFAULT		= "Default";
    /**
     * GLOBAL, PARTITION and SUBPARTITION sit beside DEFAULT and ALL as English level words next to
     * the GRANULARITY label. The Portuguese value of STEP3E_GRANULARITY is the matching heading in
     * contents.
     */
    public static final String GLOBAL		= "Global";
    public static final String PARTITION	= "Partition";
    public static final String SUBPARTITION	= "Subpartition";
    public static final String YES		= "Yes";
    public static final String NO		= "No";
    /**
     * OPTIONS_HEADER ends in two spaces and APPLYTOALL in one, so text joined straight after
     * either stays separated. For example, APPLYTOALL + TABLES gives "Apply the above options to
     * all selected Tables". Trimming these values would run the words together.
     */
    public static final String OPTIONS_HEADER	= "Gather Statistics Options:  "; 
    public static final String APPLYTOALL = "Apply the above options to all selected ";

    /**
     * ListResourceBundle calls this lazily, once per bundle instance, when the first lookup
     * arrives, and it copies the rows into its own map. Rows changed after that load do not reach
     * lookups on that instance.
     */
    public Object[][] getContents()
    {
        // The static array itself is returned, not a copy. Any caller that writes into the result
        // changes the table shared by every instance of this class that has not yet loaded its
        // map.
        return contents;
    }

	static final Object contents[][] = {
		{"WIZARD",		"Assistente de Coleta de Estat\u00edsticas"},
		{"STEP1", 		"Introdu\u00e7\u00e3o"},
		{"STEP1_HEADER", 	"Assistente de Coleta de Estat\u00edsticas: Introdu\u00e7\u00e3o"},
		{"STEP1_INTRO1",	"O Assistente de Coleta de Estat\u00edsticas o orientar\u00e1 durante o processo de gera\u00e7\u00e3o e modifica\u00e7\u00e3o de estat\u00edsticas otimizadas. As estat\u00edsticas ser\u00e3o armazenadas no dicion\u00e1rio de dados e usadas pelo otimizador baseado em custo. Estat\u00edsticas atualizadas podem melhorar muito o desempenho das consultas SQL com rela\u00e7\u00e3o a seus objetos."},
		{"STEP1_INTRO10i", 	" Para 10i, a Oracle recomenda que voc\u00ea utilize tarefas automatizadas para gerar estat\u00edsticas regularmente em janelas de manuten\u00e7\u00e3o. "},
		{"STEP1_INTRO2",	"O assistente de coleta de estat\u00edsticas permite:"},
		{"STEP1_INTRO3",	"- Coletar Estat\u00edsticas"},
		{"STEP1_INTRO4",	"- Estimar Estat\u00edsticas"},
		{"STEP1_INTRO5",	"- Deletar Estat\u00edsticas"},
		{"STEP1_INTRO6",	"Primeiro, voc\u00ea dever\u00e1 especificar as op\u00e7\u00f5es default para coletar estat\u00edsticas. Em seguida, voc\u00ea poder\u00e1 selecionar os objetos e personalizar as op\u00e7\u00f5es para gerar estat\u00edsticas. Por fim, voc\u00ea poder\u00e1 verificar a sua entrada e iniciar ou programar a tarefa de coleta de estat\u00edsticas."},
	    {"STEP1_INTRO7",	"Este assistente s\u00f3 deve ser usado em casos nos quais as tarefas automatizadas sejam inadequadas ou estejam desativadas. Por exemplo, talvez voc\u00ea queira coletar as estat\u00edsticas imediatamente, ou houve falha na execu\u00e7\u00e3o da sua tarefa automatizada dentro de uma janela de manuten\u00e7\u00e3o, ou ainda voc\u00ea queira personalizar as op\u00e7\u00f5es para coletar estat\u00edsticas."},
	    {"STEP1_INTRO8",    "A tarefa automatizada para coletar estat\u00edsticas est\u00e1 {0} para {1}"},
		{"STEP1_AUTOMATED",	"Tarefas Automatizadas"},
		{"ENABLED",			"ativado"},
		{"DISABLED",		"desativado"},
		{"INVALID_SCHEMA", 		"Esquema Inv\u00e1lido escolhido"},
		{"SYS_SYSTEM_RESTRICTED",	
						"Os objetos dos esquemas SYS e SYSTEM n\u00e3o podem ter estat\u00edsticas coletadas."},
		{"SYS",				"SYS"},
		{"SYSTEM",			"SYSTEM"},
		{"STEP2",			"M\u00e9todo Default"},
		{"STEP2_HEADER",	"Assistente de Coleta de Estat\u00edsticas: M\u00e9todo Default"},
		{"STEP2_INTRO1",	"O m\u00e9todo que voc\u00ea especificou aqui ser\u00e1 usado como m\u00e9todo default para todos os objetos selecionados. As estat\u00edsticas ser\u00e3o armazenadas no dicion\u00e1rio de dados e usadas pelo otimizador baseado em custo."},
		{"STEP2_INTRO2",	"Qual dos seguintes m\u00e9todos voc\u00ea gostaria de escolher?"},
		{"STEP2_DEFAULT_OPTION1", 	"Calcular estat\u00edsticas com base em todas as linhas dos objetos selecionados"},
		{"STEP2_DEFAULT_OPTION2", 	"Estimar estat\u00edsticas com base em algumas das linhas dos objetos selecionados. Esse m\u00e9todo \u00e9 mais r\u00e1pido, mas a estat\u00edstica \u00e9 menos precisa."},
		{"STEP2_DEFAULT_OPTION3", 	"Deletar estat\u00edsticas"},
		{"STEP2_DEFAULT_ESTIMATE",  "Estimativa Default (%) "},
		{"STEP2_ESTIMATE_DEFAULTED",  	"Default - O Oracle determina o melhor tamanho de amostragem para estat\u00edsticas adequadas"},	
		{"STEP2_ESTIMATE_DEFINED",  	"Percentual"},
		{"STEP2_ESTIMATE",  	"Estimar Percentual"},
		{"STEP2_ROW_SAMPLING",  		"Amostra de Linha - Mais preciso, mas talvez necessite processar mais dados"},	
		{"STEP2_BLOCK_SAMPLING",  		"Amostra de Bloco - Mais eficiente se os dados forem distribu\u00eddos aleatoriamente no disco"},	
		{"STEP2_WARNING",  			"A volta \u00e0s defini\u00e7\u00f5es default resultar\u00e1 na propaga\u00e7\u00e3o dessas defini\u00e7\u00f5es para todos os objetos selecionados para an\u00e1lise."},
		{"STEP3_TABLE_SELECTION", 	"Clique para selecionar um Objeto"},
		{"STEP3_LIST",				"Lista de Objetos"},
		{"STEP3A",	   				"Sele\u00e7\u00e3o de Objeto"},
		{"STEP3A_SCHEMA_HEADER",	"Pesquisar e Selecionar:  Esquemas"},
		{"STEP3A_TABLE_HEADER",		"Pesquisar e Selecionar:  Tabelas"},
		{"STEP3A_INDEX_HEADER",		"Pesquisar e Selecionar:  \u00cdndices"},
		{"STEP3A_TBLPART_HEADER",	"Pesquisar e Selecionar:  Parti\u00e7\u00f5es de Tabela"},
		{"STEP3A_NDXPART_HEADER",	"Pesquisar e Selecionar:  Parti\u00e7\u00f5es de \u00cdndice"},
		{"STEP3A_PARTITION",		"Parti\u00e7\u00e3o"},
		{"STEP3A_SCHEMAS",			"Informe todo ou parte de um nome de esquema para filtrar esquemas exibidos no conjunto de resultados a seguir e selecione aqueles com base nos quais as estat\u00edsticas ser\u00e3o coletadas."},
		{"STEP3A_TABLES",			"Informe um nome de esquema e/ou de tabela de forma parcial ou total para filtrar as tabelas exibidas no conjunto de resultados abaixo e selecione aquelas para as quais ser\u00e3o geradas estat\u00edsticas."},
		{"STEP3A_INDEXES",			"Informe o nome de um esquema ou o nome de um \u00edndice de forma parcial ou total para filtrar os \u00edndices exibidos no conjunto de resultados abaixo e selecione aqueles para os quais ser\u00e3o coletadas estat\u00edsticas."},
		{"STEP3A_TABLE_PART",		"Informe o nome de um esquema, o nome de um tabela particionada e/ou o nome de uma parti\u00e7\u00e3o de forma parcial ou total para filtrar as parti\u00e7\u00f5es exibidas no conjunto de resultados abaixo e selecione aquelas para as quais ser\u00e3o coletadas estat\u00edsticas."},
		{"STEP3A_INDEX_PART",		"Informe o nome de um esquema, o nome de um \u00edndice particionado ou nome de uma parti\u00e7\u00e3o de forma parcial ou total para filtrar as parti\u00e7\u00f5es exibidas no conjunto de resultados abaixo e selecione aquelas para os quais ser\u00e3o coletadas estat\u00edsticas."},
		{"STEP3A_TABLE_PART_HEAD",	"Esquema                              Tabela                              Parti\u00e7\u00e3o"},
		{"STEP3A_INDEX_PART_HEAD",	"Esquema                              \u00cdndice                              Parti\u00e7\u00e3o"},
		{"STEP3A_TIP",				"Os objetos pertencentes a SYS ou SYSTEM e aqueles j\u00e1 selecionados na p\u00e1gina Sele\u00e7\u00e3o de Objetos ser\u00e3o exclu\u00eddos da tabela anterior."},
		{"STEP3E",			"Personaliza\u00e7\u00e3o de Objetos"},
		{"STEP3E_INTRODUCTION",		"O processo pelo qual as estat\u00edsticas s\u00e3o coletadas no objeto a seguir pode ser personalizado atrav\u00e9s destas defini\u00e7\u00f5es."},
		{"STEP3E_OWNER",			"Propriet\u00e1rio"},
		{"STEP3E_NAME",				"Nome"},
		{"STEP3E_TYPE",				"Tipo de Objeto"},
		{"STEP3E_METHOD",			"M\u00e9todo"},
		{"STEP3E_PERCENTAGE",		"Percentual (%)"},
		{"STEP3E_PERCENTAGE_SUFFIX","aplica-se somente ao usar o m\u00e9todo de estimativa. Se nenhum percentual for fornecido para o m\u00e9todo de estimativa, ser\u00e1 adotada a estimativa default."},
		{"STEP3E_SAMPLING",			"M\u00e9todo de Amostra"},
		{"STEP3E_SCOPE",			"Criar Histogramas para"},
		{"STEP3E_SCOPE_ALL",		"Todas as Colunas"},
		{"STEP3E_SCOPE_INDEXED",	"Colunas Indexadas"},
		{"STEP3E_SCOPE_HIDDEN",		"Colunas Ocultas"},
		{"STEP3E_IN_PARALLEL",		"Coletar estat\u00edsticas em Paralelo"},
		{"STEP3E_DEGREE",			"Grau de Paralelismo"},
		{"STEP3E_GRANULARITY",		"Granularidade"},
		{"STEP3E_CASCADE_OPTION",	"Em Cascata - coletar estat\u00edsticas em \u00edndices tamb\u00e9m"},
		{"STEP3E_GATHER_METHOD",	"M\u00e9todo de Coletar Estat\u00edsticas"},
		{"STEP3E_GATHER_OPTION", 	"Coletando Estat\u00edsticas em Objetos"},
		{"STEP3E_ADVANCED_OPTION",	"Op\u00e7\u00f5es"},
		{"STEP3E_GATHER_AUTO",		"Default - O Oracle determina quais objetos precisam de novas estat\u00edsticas"},
		{"STEP3E_GATHER_STALE",		"Objetos com estat\u00edsticas desatualizadas"},
		{"STEP3E_GATHER_EMPTY",		"Objetos sem estat\u00edsticas"},
		{"STEP3E_GATHER_SCHEMA",	"Todos os objetos pertencentes a este esquema"},
		{"STEP3E_GATHER_DATABASE",	"Todos os objetos pertencentes a este banco de dados"},
		{"STEP3E_APPLY_SETTINGS_TO_ALL",  "Aplicar as op\u00e7\u00f5es anteriores a todos os itens selecionados"},
		{"STEP3E_DEGREE_DEFAULTED",		"Default"},
		{"STEP3E_DEGREE_DEFINED",		"Grau"},
		{"STEP3E_DEGREE_UNCHANGED",		"Grau inalterado"},
		{"STEP3E_DEGREE_WARNING",		"O grau \u00e9 um percentual e deve estar entre 0 e 100"},
		{"STEP3E_PERCENTAGE_UNCHANGED",	"Percentual inalterado"},
		{"STEP3E_PERCENTAGE_WARNING",	"Um percentual deve estar entre 0 e 100."},
		{"STEP3",			"Sele\u00e7\u00e3o de Objeto"},
		{"STEP3_HEADER",	"Assistente de Coleta de Estat\u00edsticas:  Sele\u00e7\u00e3o de Objetos"},
		{"STEP3_OBJECT_TYPES",		"Tipos de Objetos"},
		{"STEP3_OPTIONS",			"Op\u00e7\u00f5es"},
		{"STEP3_REMOVE",			"Remover"},
		{"STEP3_TARGET_PREFIX",		"Banco de Dados de Destino"},
		{"STEP3_TARGET_SUFFIX",		"(adicionado ao in\u00edcio da lista.)"},
		{"STEP3_INTRO1",	"O assistente de coleta de estat\u00edsticas permite que voc\u00ea recolha estat\u00edsticas para bancos de dados, esquemas, tabelas, \u00edndices e suas parti\u00e7\u00f5es associadas."},		
		{"STEP3_INTRO2", 	"Para quais objetos voc\u00ea gostaria de coletar estat\u00edsticas?"},
		{"STEP3_HELP",	   	"Se voc\u00ea selecionar o banco de dados de destino (mostrado a seguir), as estat\u00edsticas ser\u00e3o coletadas para todas as tabelas e \u00edndices desse banco de dados. Caso voc\u00ea selecione um esquema dentro do banco de dados de destino, as estat\u00edsticas ser\u00e3o recolhidas para todas as tabelas e \u00edndices pertencentes a esse esquema. Tamb\u00e9m \u00e9 poss\u00edvel coletar estat\u00edsticas por tabela ou por \u00edndice, efetivamente sobrepondo quaisquer defini\u00e7\u00f5es aos esquemas ou banco de dados m\u00e3e desses objetos." },
		{"STEP3_EDIT",	   	"Op\u00e7\u00f5es" },
		{"STEP3_NO_OBJECTS","Selecione um objeto cujas estat\u00edsticas ser\u00e3o coletadas." },
		{"STEP4", "Programa\u00e7\u00e3o" },
		{"STEP4_HEADER",	"Assistente de Coleta de Estat\u00edsticas: Programar An\u00e1lise"},
		{"STEP4_INTRO1",	"Voc\u00ea pode coletar estat\u00edsticas imediatamente ou em um hor\u00e1rio espec\u00edfico. Quando submetido ao sistema de jobs, este job ser\u00e1 identificado pela ID de Job a seguir."},		
		{"STEP4_INTRO2",	"Forne\u00e7a um nome de usu\u00e1rio e senha \u00e0 m\u00e1quina na qual este job ser\u00e1 executado."},		
		{"STEP4_TASK_ID", 	"ID do Job"},
		{"STEP4_RUN_IMMEDIATELY", "Executar Imediatamente"},
		{"STEP4_SCHEDULE_IN_NEXT_MAINTENANCE","Programar na pr\u00f3xima manuten\u00e7\u00e3o"},
		{"STEP4_SCHEDULE_ON",	"Programa\u00e7\u00e3o a Ser Iniciada \u00e0s"},	
		{"STARTTIME",			"Hor\u00e1rio de In\u00edcio"},
		{"STARTDATE",			"Data Inicial"},
		{"STEP4_WINDOW",		"janela"},
		{"STEP4_USERNAME",		"Nome do usu\u00e1rio"},
		{"STEP4_PASSWORD",		"Senha"},
		{"STEP4_HOST_CREDENTIALS",	"Credenciais do Host"},
		{"STEP4_SCHEDULE",		"Programa\u00e7\u00e3o"},
		{"STEP4_CREDENTIALS_USER_REQUIRED",	"O campo de Nome do Usu\u00e1rio \u00e9 obrigat\u00f3rio"},
		{"STEP4_CREDENTIALS_PASSWORD_REQUIRED",	"O campo Senha \u00e9 obrigat\u00f3rio"},
		{"STEP4_CREDENTIALS_REQUIRED",	"Os campos de Nome do Usu\u00e1rio e Senha s\u00e3o obrigat\u00f3rios"},
		{"STEP4_REQUIRED_MISSING",	"Campos Obrigat\u00f3rios N\u00e3o Encontrados"},
		{"STEP5",			"Verifica\u00e7\u00e3o"},
		{"STEP5_INTRO1",	"Revise a exatid\u00e3o do que se segue e fa\u00e7a as altera\u00e7\u00f5es necess\u00e1rias:"},
		{"STEP5_EXECUTION_TIME","Tempo de Execu\u00e7\u00e3o"},
		{"STEP5_INTRO2",	"SQL gerada para coletar estat\u00edsticas"},
		{"STEP5_HEADER",	"Assistente de Coleta de Estat\u00edsticas:  Revisar"},
		{"STEP5_IMMEDIATELY","Imediatamente"},
		{"STEP5_RUN_NOW",	"Finalizar"},
		{"STEP5_RUN_LATER", "Submeter"},
		{"STEP6_HEADER",	"Assistente de Coleta de Estat\u00edsticas:  Confirma\u00e7\u00e3o"},
		{"STEP6_INTRO1",	"A tarefa de Coleta de Estat\u00edsticas foi programada."},
		{"SUCCESS_WITH_ARGS", "O Job de Coleta de Estat\u00edsticas {0} foi submetido com sucesso"},
	};
}
