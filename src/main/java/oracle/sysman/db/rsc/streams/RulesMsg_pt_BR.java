/*
 * Serves the Brazilian Portuguese texts for the rule-set management screens as a class-based Java
 * resource bundle. ResourceBundle.getBundle picks the class by its _pt_BR suffix and creates it
 * through the public no-argument constructor. On the first key lookup, ListResourceBundle calls
 * getContents once and copies every pair into its own lookup map, and later lookups read only that
 * map. A key not listed here is searched in the parent bundles of the locale chain, and one found
 * nowhere raises MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle already implements handleGetObject and getKeys on top of getContents, so this
 * subclass only supplies the array. The class name must stay the base name plus _pt_BR. Otherwise
 * getBundle no longer matches it to the pt_BR locale and falls back to a parent bundle.
 */
public class RulesMsg_pt_BR extends ListResourceBundle
{
  /**
   * getBundle creates class-based bundles by reflection through a public no-argument constructor.
   * This constructor has to remain public and parameterless even though it does nothing.
   */
  public RulesMsg_pt_BR()
  {}

  /**
   * ListResourceBundle calls this the first time it needs its lookup table, under its own lock,
   * and does not call it again for that instance. Editing the array after the first lookup
   * therefore has no effect on that bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, so every instance and every call sees the same array
    // object.
    return contents;
  }

  /**
   * Each row is a key then its text, and both must be non-null or building the lookup map throws
   * NullPointerException. A repeated key keeps only the later row's value. Accented letters are
   * written as Unicode escapes so the source stays plain ASCII. Numbered placeholders are filled
   * in by index, for example RULE_DROP_CONFIRMATION with arguments R1 and RS1 puts R1 where {0}
   * stands and RS1 at {1}. Escaped double quotes are printed literally and are not quoting
   * characters for MessageFormat. TABLE, SCHEMA and GLOBAL map to their own key text, and
   * EDIT_POSITIVE_RS and EDIT_NEGATIVE_RS share one text.
   */
  static final Object[][] contents = 
  {
    {
      "EDIT_POSITIVE_RS",
      "Gerenciar Conjunto de Regras"
    },
    {
      "EDIT_NEGATIVE_RS",
      "Gerenciar Conjunto de Regras"
    },  
    {
      "RS_DEFINITION",
      "O Conjunto de Regras cont\u00e9m uma ou mais regras, conforme mostrado na tabela a seguir. As regras do Conjunto de Regras positivo determinam o que deve ser inclu\u00eddo. Esta p\u00e1gina permite gerenciar regras dentro do Conjunto de Regras. Voc\u00ea pode adicionar, modificar e deletar regras dentro deste Conjunto de Regras."
    },
    {
      "NAME",
      "Nome"
    },
    {
      "OWNER",
      "Propriet\u00e1rio"
    },
    {
      "RULE_TYPE",
      "Tipo de Regra"
    },
    {
      "STREAMS_RULE_TYPE",
      "Tipo de Regra do Streams"
    },
    {
      "OBJECT",
      "Objeto"
    },
    {
      "EVALUATION_CTX",
      "Contexto de Avalia\u00e7\u00e3o"
    },
    {
      "REMOVE",
      "Remover"
    },
    {
      "DELETE",
      "Deletar"
    },
    {
      "SELECT",
      "Selecionar"
    },
    {
      "RULE_SET",
      "Conjunto de Regras"
    },
    {
      "RULE_DROP_CONFIRMATION",
      "Tem certeza de que deseja remover a regra \"{0}\" do Conjunto de Regras \"{1}\"?"
    },
    {
      "RULE_DELETE_CONFIRMATION",
      "A dele\u00e7\u00e3o da regra ir\u00e1 elimin\u00e1-la do banco de dados. Tem certeza de que deseja deletar a regra \"{0}\" ?"
    },
    {
      "EDIT_RULE",
      "Editar Regra"
    },
    {
      "ADD_RULES",
      "Adicionar Regras"
    },
    {
      "RULE_NAME",
      "Nome da Regra"
    },
    {
      "RULE_CONDITION",
      "Condi\u00e7\u00e3o da Regra"
    },
    {
      "ASSOCIATED_TRANSFORMATION",
      "Transforma\u00e7\u00e3o Associada"
    },
    {
      "ADD",
      "Adicionar"
    },
    {
      "CREATE",
      "Criar"
    },
    {
      "EDIT",
      "Editar"
    },
    {
      "CREATE_RULE",
      "Criar Regra"
    },
    {
      "CREATE_RULES",
      "Criar Regras"
    },
    {
      "GLOBAL_RULE",
      "Regra Global"
    },
    {
      "GLOBAL_RULE_DEF",
      "Especificar uma tarefa do Streams que seja relevante para todo o banco de dados"
    },
    {
      "SCHEMA_RULE",
      "Regra do Esquema"
    },
    {
      "SCHEMA_RULE_DEF",
      "Especificar uma tarefa do Streams que seja relevante para um esquema"
    },
    {
      "TABLE_RULE",
      "Regra da Tabela"
    },
    {
      "TABLE_RULE_DEF",
      "Especificar uma tarefa do Streams que seja relevante para uma tabela individual"
    },
    {
      "SUBSET_RULE",
      "Regra do Subconjunto"
    },
    {
      "SUBSET_RULE_DEF",
      "Especificar uma tarefa do Streams que seja um tipo especial de regra de tabela para altera\u00E7\u00f5es de DML"
    },
    {
      "MESG_PROP_RULE",
      "Regra de Propaga\u00e7\u00e3o de Mensagens"
    },
    {
      "MESG_PROP_RULE_DEF",
      "Regra de propaga\u00e7\u00e3o de mensagens"
    },
	{
          "MESG_RULE",
          "Regra de Mensagem"
	},
	{
          "MESG_RULE_DEF",
          "Especificar uma tarefa do Streams que seja relevante somente para um evento de enfileiramento feito pelo usu\u00e1rio de um tipo de mensagem espec\u00edfico"
	},
    {
      "CANCEL",
      "Cancelar"
    },
    {
      "OK",
      "OK"
    },
    {
      "BELONGS_TO_RULE_SET",
      "Pertence ao Conjunto de Regras"
    },
    {
      "ADD_USER_DEFINED_CONDITION",
      "Adicionar condi\u00e7\u00e3o definida pelo Usu\u00e1rio"
    },
    {
      "REM_DEL_RULE_TIP",
      "\"Remover\" remove a regra do Conjunto de Regras e \"Deletar\" elimina a regra do Banco de Dados"
    },
    {
      "CONFIRMATION",
      "Confirma\u00e7\u00e3o"
    },
    {
      "YES",
      "Sim"
    },
    {
      "NO",
      "N\u00e3o"
    },
    {
      "REMOVE_SUC_MSG",
      "Regra \"{0}\" removida com sucesso."
    },
    {
      "DELETE_SUC_MSG",
      "Regra \"{0}\" deletada com sucesso."
    },
    {
      "NO_ITEMS_FOUND",
      "Nenhum Item Encontrado."
    },
    {
      "RULE_SUMMARY",
      "Esta tabela lista o conjunto de regras."
    },

    {
      "SCHEMA_SUMMARY",
      "Esta tabela mostra todos os esquemas."
    },
    {
      "SN",
      "Esquema"
    },
    {
      "TN",
      "Tabela"
    },
    {
      "TABLE",
      "TABLE"
    },
    {
      "SCHEMA",
      "SCHEMA"
    },
    {
      "GLOBAL",
      "GLOBAL"
    },
    {
      "OP_TYPE",
      "Tipo de Opera\u00e7\u00e3o"
    },
    {
      "DML_CHNG",
      "Altera\u00e7\u00f5es de DML"
    },
    {
      "DDL_CHNG",
      "Altera\u00e7\u00f5es de DDL"
    },
    {
      "UDC",
      "Condi\u00e7\u00e3o Definida pelo Usu\u00e1rio"
    },
    {
      "CREATE_USER_DEF_RULES",
      "Criar regras definidas pelo usu\u00e1rio"
    },
    {
      "RELATED_LINKS",
      "Links Relacionados"
    },
    {
      "GLOBAL_RULE_SUC",
      "Regra global criada com sucesso."
    },
    {
      "ADD_RULE_SUC",
      "Regras adicionadas com sucesso ao Conjunto de Regras."
    },
    {
      "SCHEMA_RULE_SUC",
      "Regra de esquema criada com sucesso."
    },
    {
      "TABLE_RULE_SUC",
      "Regra de tabela criada com sucesso."
    },
	{
     "MESG_PROP_RULE_SUC",
     "Propaga\u00e7\u00e3o de Mensagens criada com sucesso."
	},
	{
      "MESG_RULE_SUC",
      "Regra de mensagem criada com sucesso."
	},
	{
      "SUBSET_RULE_SUC",
      "Regra do subconjunto criada com sucesso."
	},
    {
      "ERROR",
      "Erro"
    },
    {
      "SCHEMA_SEARCH_MSG",
      "Para localizar seu item, digite uma palavra no campo de texto e, em seguida, selecione o bot\u00e3o \"Ir\". Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique no bot\u00e3o \"Ir\"."
    },
    {
      "MT",
      "Tipo de Mensagem"
    },
    {
      "RC",
      "Condi\u00e7\u00e3o da Regra"
    },
    {
      "MESG_RULE_DEFINITION",
      "Uma regra para especificar uma tarefa do Streams que seja relevante somente para um evento de enfileiramento feito pelo usu\u00e1rio de um tipo de mensagem espec\u00edfico; voc\u00ea est\u00e1 especificando uma regra de mensagem. A condi\u00e7\u00e3o da regra depende do tipo de mensagem escolhido pelo usu\u00e1rio. Todos os nomes de vari\u00e1vel para as condi\u00e7\u00f5es da regra devem come\u00e7ar com \":msg\"."
    },
    {
      "MESG_PROP_RULE_DEFINITION",
      "A regra de Propaga\u00e7\u00e3o de Mensagens permite que o usu\u00e1rio especifique um tipo de mensagem e uma condi\u00e7\u00e3o de regra. A condi\u00e7\u00e3o de regra depende do tipo de mensagem escolhido pelo usu\u00e1rio. Todos os nomes de vari\u00e1vel para a condi\u00e7\u00e3o na regra devem come\u00e7ar com \":msg\"."
    },
	{
      "MISSING_MESG_TYPE",
      "O Tipo de Mensagem n\u00e3o pode ficar em branco."
	},
    {
      "MISSING_RULE_COND",
      "A Condi\u00e7\u00e3o da Regra n\u00e3o pode ficar em branco."
    },
    {
      "SUBSET_COND",
      "Condi\u00e7\u00e3o do Subconjunto"
    },
    {
      "ASSC_TRANS",
      "Transforma\u00e7\u00e3o Associada"
    },
    {
      "PLSQL_FUNC",
      "Criar Fun\u00e7\u00f5es PL/SQL"
    },
    {
      "RULE_SUC",
      "Regra criada com sucesso."
    },
    {
      "RULE_EDIT_SUC",
      "A regra \"{0}\" foi modificada com sucesso."
    },
    {
      "TRANS_TIP",
      "Associar uma fun\u00e7\u00e3o PL/SQL como uma transforma\u00e7\u00e3o para essa regra"
    },
    {
      "SHOW_ALL_SK",
      "Mostrar Tudo"
    },
    {
      "SCHEMA_SK",
      "Esquema"
    },
    {
      "TABLE_SK",
      "Tabela"
    },
    {
      "GLOBAL_SK",
      "Global"
    },
    {
      "NO_RULE_CONDITION",
      "A Condi\u00e7\u00e3o da Regra n\u00e3o pode ficar em branco."
    },
    {
      "RULE_NOT_UPDATED",
      "As condi\u00e7\u00f5es de Regra s\u00e3o iguais. Portanto, a regra n\u00e3o foi atualizada."
    },
    {
      "UPDATE_MSG",
      "Mensagem de Atualiza\u00E7\u00e3o"
    },
    {
      "INVALID_FUNC",
      "Fun\u00E7\u00e3o de Transforma\u00E7\u00e3o \u00E9 inv\u00E1lida."
    }
  };
}
